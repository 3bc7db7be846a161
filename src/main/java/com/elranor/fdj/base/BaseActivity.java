/*
 * Base for screens built on a data-bound layout and a view model, plus a VIP check read from
 * stored preferences. onCreate creates the binding and makes the activity its lifecycle owner
 * before handing off to the subclass hooks, so every hook already has mDataBinding.
 */
package com.elranor.fdj.base;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elranor.fdj.base.viewmodel.BaseViewModel;
import com.elranor.fdj.util.SPUtils;

/**
 * Every screen: inflates its layout through data binding, then runs initViewModel, bindViewModel
 * and init in that order.
 */
public abstract class BaseActivity<B extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity {

    /** Written from the backend's vip/is answer; 1 means VIP. */
    public static final String VIP_KEY = "vip";

    protected B mDataBinding;
    protected VM mViewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDataBinding = DataBindingUtil.setContentView(this, getLayoutResId());
        // With a lifecycle owner set, LiveData read by the layout updates the views only while
        // this activity is active.
        mDataBinding.setLifecycleOwner(this);
        initViewModel();
        bindViewModel();
        init();
    }

    protected abstract int getLayoutResId();

    protected abstract void initViewModel();

    protected abstract void bindViewModel();

    protected abstract void init();

    public boolean isVip() {
        return isVip(this);
    }

    public static boolean isVip(Context context) {
        // Only a stored 1 counts. A missing key yields the default 0, and any other value, such as
        // 2, gives false.
        return SPUtils.getInt(context, VIP_KEY, 0) == 1;
    }
}
