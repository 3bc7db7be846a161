/*
 * Holds typed references to the views of the activity_main layout and a MainViewModel variable,
 * and offers static factories that inflate that layout or attach to a view that is already
 * inflated. The inflate and bind overloads without a component pass DataBindingUtil's default
 * component to the overloads that take one. Those overloads hand R.layout.activity_main to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. A subclass supplies the views through
 * the constructor and implements setViewModel, while getViewModel returns whatever mViewModel
 * holds, which is null until something assigns it.
 */
package com.elranor.fdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elranor.fdj.R;
import com.elranor.fdj.ui.activity.main.MainViewModel;

/** Binding for activity_main. */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivNoAd;

  @NonNull
  public final FrameLayout llAd;

  @NonNull
  public final LinearLayout llNoAd;

  @NonNull
  public final LinearLayout llSos;

  @NonNull
  public final TextView tvFdj;

  @NonNull
  public final TextView tvFdtp;

  @NonNull
  public final TextView tvSdt;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvSosText;

  /**
   * Read by getViewModel; it stays null until a subclass's setViewModel assigns it.
   */
  @Bindable
  protected MainViewModel mViewModel;

  /**
   * Each view is stored as passed, with no null check, and _localFieldCount goes unchanged to
   * ViewDataBinding.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivNoAd, FrameLayout llAd, LinearLayout llNoAd,
      LinearLayout llSos, TextView tvFdj, TextView tvFdtp,
      TextView tvSdt, TextView tvSetting, TextView tvSosText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNoAd = ivNoAd;
    this.llAd = llAd;
    this.llNoAd = llNoAd;
    this.llSos = llSos;
    this.tvFdj = tvFdj;
    this.tvFdtp = tvFdtp;
    this.tvSdt = tvSdt;
    this.tvSetting = tvSetting;
    this.tvSosText = tvSosText;
  }

  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with DataBindingUtil's default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attaches nowhere, so the caller must add getRoot() to its own
    // hierarchy.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base type; it binds the given
    // view against the activity_main layout id.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
