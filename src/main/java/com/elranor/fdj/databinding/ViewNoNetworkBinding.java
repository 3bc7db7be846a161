/*
 * Gives typed access to the image and text views of the view_no_network layout and a bindable
 * BaseViewModel slot. Each inflate or bind overload that takes no component uses DataBindingUtil's
 * default component and delegates to the deprecated overload that takes one. That overload hands
 * the layout id to ViewDataBinding. setViewModel is implemented by the concrete subclass, which
 * stores the model that getViewModel returns.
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

public abstract class ViewNoNetworkBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgNoNetwork;

  @NonNull
  public final TextView tvNoNetwork;

  @Bindable
  protected BaseViewModel mViewModel;

  /**
   * The subclass supplies both located views and a local field count for ViewDataBinding.
   */
  protected ViewNoNetworkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgNoNetwork, TextView tvNoNetwork) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgNoNetwork = imgNoNetwork;
    this.tvNoNetwork = tvNoNetwork;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewNoNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewNoNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewNoNetworkBinding>inflateInternal(inflater, R.layout.view_no_network, root, attachToRoot, component);
  }

  @NonNull
  public static ViewNoNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewNoNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the returned root view detached.
    return ViewDataBinding.<ViewNoNetworkBinding>inflateInternal(inflater, R.layout.view_no_network, null, false, component);
  }

  public static ViewNoNetworkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewNoNetworkBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a view_no_network tree, since the result is cast to this type.
    return (ViewNoNetworkBinding)bind(component, view, R.layout.view_no_network);
  }
}
