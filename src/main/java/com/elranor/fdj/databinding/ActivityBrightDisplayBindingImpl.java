/*
 * Concrete binding for the bright-display layout. Its constructor collects thirteen id-bearing
 * views plus the root from the inflated tree, hands them to the parent's fields and marks a rebind
 * pending. With no binding expressions in the layout, executeBindings only resets the dirty flags,
 * and setViewModel keeps the view model without touching any view.
 */
package com.elranor.fdj.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elranor.fdj.BR;
import com.elranor.fdj.R;

public class ActivityBrightDisplayBindingImpl extends ActivityBrightDisplayBinding   {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers for each view id; slot 0 is reserved for the root, so the thirteen ids take
        // 1 to 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_display, 1);
        sViewsWithIds.put(R.id.ll_top, 2);
        sViewsWithIds.put(R.id.tv_back, 3);
        sViewsWithIds.put(R.id.tv_color, 4);
        sViewsWithIds.put(R.id.tv_twinkle, 5);
        sViewsWithIds.put(R.id.tv_sos, 6);
        sViewsWithIds.put(R.id.ll_color, 7);
        sViewsWithIds.put(R.id.csb_color, 8);
        sViewsWithIds.put(R.id.ll_twinkle, 9);
        sViewsWithIds.put(R.id.sb_twinkle, 10);
        sViewsWithIds.put(R.id.rl_ad, 11);
        sViewsWithIds.put(R.id.ll_ad, 12);
        sViewsWithIds.put(R.id.tv_ad_close, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityBrightDisplayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 14 slots, the root plus thirteen ids; this must stay at least one
        // above the largest index, 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityBrightDisplayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable local fields (count 0), matching the empty onFieldChange. Example:
        // R.id.csb_color has slot 8, so bindings[8] is cast to ColorSeekBar and stored as
        // csbColor.
        super(bindingComponent, root, 0
            , (com.rtugeek.android.colorseekbar.ColorSeekBar) bindings[8]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.SeekBar) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // Requires the layout's root to be a RelativeLayout, or this cast throws.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Drops the layout tag that getDataBinder validated, then setRootTag ties this binding to
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already run by this point, so the all-ones value below is
        // overwritten with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 1, the null flag in the mapping, is set, which keeps
                // hasPendingBindings true until executeBindings clears it.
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
        boolean variableSet = true;
        // Accepts only id 1, viewModel; any other variable id returns false with no effect.
        if (BR.viewModel == variableId) {
            setViewModel((com.elranor.fdj.ui.activity.brightdisplay.BrightDisplayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.elranor.fdj.ui.activity.brightdisplay.BrightDisplayViewModel ViewModel) {
        // Only the reference is stored; no flag is set and no rebind is requested.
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
            // Resets all flags; nothing else runs because the layout has no expressions to apply.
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
