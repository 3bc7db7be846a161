/*
 * Shows the view model's errorMsg string in tvLoadError. setViewModel raises flag 0x2, notifies
 * observers and requests a rebind. executeBindings then reads viewModel.errorMsg and registers it
 * as local field 0, so a later change to that LiveData reaches onFieldChange. That path raises
 * flag 0x1 and lets the base class rebind. Flags are copied and cleared under the instance lock,
 * so a change made during a pass triggers another one.
 */
package com.elranor.fdj.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elranor.fdj.BR;
import com.elranor.fdj.R;

public class ViewLoadErrorBindingImpl extends ViewLoadErrorBinding   {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only img_load_error has an id entry, at slot 2. tvLoadError sits in slot 1 without one
        // and is found by its tag, which the constructor clears afterwards.
        sViewsWithIds.put(R.id.img_load_error, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewLoadErrorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root 0, tvLoadError 1, imgLoadError 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewLoadErrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, id 0, which is reserved for the errorMsg LiveData.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLoadError.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the catch-all flag; it lies inside the 0x7 mask that executeBindings
                // tests, so the first pass reads errorMsg.
                mDirtyFlags = 0x4L;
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
        if (BR.viewModel == variableId) {
            setViewModel((com.elranor.fdj.base.viewmodel.BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.elranor.fdj.base.viewmodel.BaseViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps any flag already pending, for example 0x1 from an errorMsg change.
            mDirtyFlags |= 0x2L;
        }
        // Lets listeners on this binding's viewModel property hear the change; the rebind request
        // then schedules executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is always the errorMsg LiveData registered in executeBindings,
                // which makes the cast hold.
                return onChangeViewModelErrorMsg((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelErrorMsg(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelErrorMsg, int fieldId) {
        // A LiveData change arrives with BR._all. Any other field id is ignored and returns false,
        // so no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true lets the base class schedule a rebind for flag 0x1.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means flags raised after this point are left for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelErrorMsg = null;
        com.elranor.fdj.base.viewmodel.BaseViewModel viewModel = mViewModel;
        java.lang.String viewModelErrorMsgGetValue = null;

        // 0x7 covers all three flags, so any of them rereads errorMsg. For example, after an
        // errorMsg change the flags are 0x1, and 0x1 & 0x7 = 1.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.errorMsg
                    viewModelErrorMsg = viewModel.errorMsg;
                }
                // Registering null drops any earlier observation, and a new LiveData replaces the
                // old one. The observation only takes effect once a lifecycle owner is set on the
                // binding.
                updateLiveDataRegistration(0, viewModelErrorMsg);


                // With a null model or a null errorMsg, the text value stays null and is passed on
                // as null.
                if (viewModelErrorMsg != null) {
                    // read viewModel.errorMsg.getValue()
                    viewModelErrorMsgGetValue = viewModelErrorMsg.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Same mask as above, so the text is set on every pass that read the value; the
            // adapter skips the call when the text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLoadError, viewModelErrorMsgGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.errorMsg
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
