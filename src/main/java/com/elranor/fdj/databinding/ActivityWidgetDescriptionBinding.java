/*
 * Gives typed access to three views of the activity_widget_description layout (llContent, slider,
 * tvBack) and a bindable WidgetDescriptionViewModel slot. Each inflate or bind overload that takes
 * no component fetches DataBindingUtil's default component and delegates to the deprecated
 * overload that takes one. That overload hands the layout id to ViewDataBinding. The concrete
 * subclass implements setViewModel, so getViewModel returns whatever that subclass stored.
 */
package com.elranor.fdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elranor.fdj.R;
import com.elranor.fdj.ui.activity.setting.WidgetDescriptionViewModel;

import ss.com.bannerslider.Slider;

public abstract class ActivityWidgetDescriptionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final Slider slider;

  @NonNull
  public final RelativeLayout tvBack;

  @Bindable
  protected WidgetDescriptionViewModel mViewModel;

  /**
   * Receives the views the subclass has already located. The local field count passes to
   * ViewDataBinding, which sizes its table of observed fields from it.
   */
  protected ActivityWidgetDescriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llContent, Slider slider, RelativeLayout tvBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContent = llContent;
    this.slider = slider;
    this.tvBack = tvBack;
  }

  public abstract void setViewModel(@Nullable WidgetDescriptionViewModel viewModel);

  @Nullable
  public WidgetDescriptionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityWidgetDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWidgetDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWidgetDescriptionBinding>inflateInternal(inflater, R.layout.activity_widget_description, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWidgetDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWidgetDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root view is detached and has no
    // parent layout parameters.
    return ViewDataBinding.<ActivityWidgetDescriptionBinding>inflateInternal(inflater, R.layout.activity_widget_description, null, false, component);
  }

  public static ActivityWidgetDescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWidgetDescriptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_widget_description tree, since the result is cast
    // to this type.
    return (ActivityWidgetDescriptionBinding)bind(component, view, R.layout.activity_widget_description);
  }
}
