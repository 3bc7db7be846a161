/*
 * Gives typed access to the image and text views of the view_load_error layout and a bindable
 * BaseViewModel slot. Each inflate or bind overload that takes no component uses DataBindingUtil's
 * default component and delegates to the deprecated overload that takes one. That overload hands
 * the layout id to ViewDataBinding. setViewModel is left to the concrete subclass, which stores
 * the model read back by getViewModel.
 */
package com.elranor.fdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elranor.fdj.R;
import com.elranor.fdj.base.viewmodel.BaseViewModel;

public abstract class ViewLoadErrorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgLoadError;

  @NonNull
  public final TextView tvLoadError;

  @Bindable
  protected BaseViewModel mViewModel;

  /**
   * The subclass supplies both views and a local field count, which ViewDataBinding uses to size
   * its table of observed fields.
   */
  protected ViewLoadErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgLoadError, TextView tvLoadError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgLoadError = imgLoadError;
    this.tvLoadError = tvLoadError;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewLoadErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLoadErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewLoadErrorBinding>inflateInternal(inflater, R.layout.view_load_error, root, attachToRoot, component);
  }

  @NonNull
  public static ViewLoadErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLoadErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the returned root view detached.
    return ViewDataBinding.<ViewLoadErrorBinding>inflateInternal(inflater, R.layout.view_load_error, null, false, component);
  }

  public static ViewLoadErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewLoadErrorBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a view_load_error tree, because the result is cast to this
    // type.
    return (ViewLoadErrorBinding)bind(component, view, R.layout.view_load_error);
  }
}
