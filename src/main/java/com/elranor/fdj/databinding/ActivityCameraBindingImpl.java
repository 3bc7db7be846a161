/*
 * Concrete binding for the camera layout. The constructor maps nine id-bearing views plus the root
 * into a bindings array, passes them to the parent in its parameter order and schedules a rebind.
 * The layout has no binding expressions, so executeBindings just clears the dirty flags and
 * setViewModel just keeps the view model.
 */
package com.elranor.fdj.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elranor.fdj.BR;
import com.elranor.fdj.R;

public class ActivityCameraBindingImpl extends ActivityCameraBinding   {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // View id to bindings slot; slot 0 holds the root, so the nine ids use 1 to 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_back, 1);
        sViewsWithIds.put(R.id.camera_view, 2);
        sViewsWithIds.put(R.id.sb_zoom, 3);
        sViewsWithIds.put(R.id.sb_brightness, 4);
        sViewsWithIds.put(R.id.tv_flashlight, 5);
        sViewsWithIds.put(R.id.sv_change, 6);
        sViewsWithIds.put(R.id.rl_ad, 7);
        sViewsWithIds.put(R.id.ll_ad, 8);
        sViewsWithIds.put(R.id.tv_ad_close, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCameraBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots, the root plus nine ids; this count has to stay above the largest index, 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityCameraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, so no observable fields are watched and onFieldChange has no cases.
        // Example: R.id.camera_view is slot 2, so bindings[2] is cast to PreviewView and becomes
        // cameraView.
        super(bindingComponent, root, 0
            , (androidx.camera.view.PreviewView) bindings[2]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.elranor.fdj.ui.view.VerticalSeekBar) bindings[4]
            , (com.elranor.fdj.ui.view.VerticalSeekBar) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // The root of the layout must be a LinearLayout for this cast.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout tag checked by getDataBinder; setRootTag then stores this binding on
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so it replaces the all-ones starting value of
        // mDirtyFlags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 1 alone, the null flag per the mapping, which makes hasPendingBindings
                // true until the next executeBindings.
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
        // Only variable id 1, viewModel, is handled; others return false and nothing changes.
        if (BR.viewModel == variableId) {
            setViewModel((com.elranor.fdj.ui.activity.camera.CameraViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.elranor.fdj.ui.activity.camera.CameraViewModel ViewModel) {
        // Keeps the reference only; no dirty flag is set and requestRebind is not called.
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
            // Resets the flags and writes no views, since the layout binds no expressions.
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
