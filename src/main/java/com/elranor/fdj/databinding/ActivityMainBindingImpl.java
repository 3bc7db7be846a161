/*
 * Concrete binding for activity_main. The static table maps each named view id to an index, and
 * mapBindings fills a 10-slot array by those indexes, with the untagged root LinearLayout in slot
 * 0. The private constructor then hands the entries to ActivityMainBinding by index. A long bit
 * mask, mDirtyFlags, records pending work: invalidateAll sets it and requests a rebind,
 * executeBindings only clears it, and hasPendingBindings reports whether it is nonzero.
 * setVariable routes the viewModel variable id to setViewModel, which only stores the reference.
 */
package com.elranor.fdj.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elranor.fdj.BR;
import com.elranor.fdj.R;

public class ActivityMainBindingImpl extends ActivityMainBinding   {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is not listed because it holds the root view. Indexes 1 to 9 must match the
        // bindings[] slots the constructor reads; for example, R.id.ll_ad maps to 7, and
        // bindings[7] becomes llAd.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_setting, 1);
        sViewsWithIds.put(R.id.tv_fdj, 2);
        sViewsWithIds.put(R.id.tv_fdtp, 3);
        sViewsWithIds.put(R.id.tv_sdt, 4);
        sViewsWithIds.put(R.id.ll_sos, 5);
        sViewsWithIds.put(R.id.tv_sos_text, 6);
        sViewsWithIds.put(R.id.ll_ad, 7);
        sViewsWithIds.put(R.id.ll_no_ad, 8);
        sViewsWithIds.put(R.id.iv_no_ad, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array size: the root in slot 0 plus the nine ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are registered, which is why onFieldChange has an empty switch and
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared after mapping, then setRootTag stores this binding on the root
        // so the view can be traced back to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so executeBindings runs once before the
        // first frame.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1 (0x2); bit 0, mapped to viewModel below, stays clear.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for BR.viewModel, and false for any other id, telling the caller the
        // layout has no such variable.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.elranor.fdj.ui.activity.main.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.elranor.fdj.ui.activity.main.MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expression in this layout reads the view model, so executing a rebind only clears
            // the pending flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
