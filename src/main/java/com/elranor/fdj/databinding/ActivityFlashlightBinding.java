/*
 * Typed access to the flashlight layout's views and its bindable FlashlightViewModel. The
 * generated subclass locates nine views in the inflated tree and passes them to the constructor,
 * which stores each in a final field. Instances come either from the inflate overloads, which
 * build the layout, or from bind, which wraps a root already inflated; the forms without a
 * component use DataBindingUtil's default component.
 */
package com.elranor.fdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elranor.fdj.R;
import com.elranor.fdj.ui.activity.flashlight.FlashlightViewModel;

/** Binding for activity_flashlight. */
public abstract class ActivityFlashlightBinding extends ViewDataBinding {
  /**
   * Like every view field here, set once in the constructor and unchanged afterwards.
   */
  @NonNull
  public final FrameLayout llAd;

  @NonNull
  public final LinearLayout llTwinkle;

  @NonNull
  public final RelativeLayout rlAd;

  @NonNull
  public final SeekBar sbTwinkle;

  @NonNull
  public final TextView tvAdClose;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvBrightDisplay;

  @NonNull
  public final TextView tvFlashlight;

  @NonNull
  public final TextView tvOnOff;

  /**
   * Null until setViewModel runs; getViewModel simply returns this field.
   */
  @Bindable
  protected FlashlightViewModel mViewModel;

  /**
   * The subclass must supply views in this parameter order, not in slot order: tvOnOff is last
   * here but comes from slot 2.
   */
  protected ActivityFlashlightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout llAd, LinearLayout llTwinkle, RelativeLayout rlAd,
      SeekBar sbTwinkle, TextView tvAdClose, TextView tvBack,
      TextView tvBrightDisplay, TextView tvFlashlight, TextView tvOnOff) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAd = llAd;
    this.llTwinkle = llTwinkle;
    this.rlAd = rlAd;
    this.sbTwinkle = sbTwinkle;
    this.tvAdClose = tvAdClose;
    this.tvBack = tvBack;
    this.tvBrightDisplay = tvBrightDisplay;
    this.tvFlashlight = tvFlashlight;
    this.tvOnOff = tvOnOff;
  }

  /**
   * Implemented in the concrete binding by assigning mViewModel and nothing more.
   */
  public abstract void setViewModel(@Nullable FlashlightViewModel viewModel);

  @Nullable
  public FlashlightViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Passes the default component along with the fixed activity_flashlight id, so the result is
   * always this binding type.
   */
  @NonNull
  public static ActivityFlashlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A non-null root with attachToRoot true attaches the inflated views to it; with false, root
   * only supplies layout parameters.
   */
  @NonNull
  @Deprecated
  public static ActivityFlashlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFlashlightBinding>inflateInternal(inflater, R.layout.activity_flashlight, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFlashlightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent and no attaching, so the caller must place the returned root view in a hierarchy.
   */
  @NonNull
  @Deprecated
  public static ActivityFlashlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFlashlightBinding>inflateInternal(inflater, R.layout.activity_flashlight, null, false, component);
  }

  public static ActivityFlashlightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Goes through the registered mapper, so the view has to be the flashlight layout's root with
   * the tag DataBinderMapperImpl.getDataBinder checks, or that check throws.
   */
  @Deprecated
  public static ActivityFlashlightBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFlashlightBinding)bind(component, view, R.layout.activity_flashlight);
  }
}
