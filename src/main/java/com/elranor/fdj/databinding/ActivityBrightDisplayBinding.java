/*
 * Typed access to the bright-display layout's views and its bindable BrightDisplayViewModel. The
 * generated subclass pulls thirteen views out of the inflated tree and passes them to the
 * constructor, which stores each in a final field. Callers get an instance from the inflate
 * overloads, which build the layout, or from bind, which wraps an existing root. The overloads
 * without a component use DataBindingUtil's default component.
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
import com.elranor.fdj.ui.activity.brightdisplay.BrightDisplayViewModel;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

/** Binding for activity_bright_display. */
public abstract class ActivityBrightDisplayBinding extends ViewDataBinding {
  /**
   * Final and assigned once in the constructor, like every view field here, so each reference
   * never changes after construction.
   */
  @NonNull
  public final ColorSeekBar csbColor;

  @NonNull
  public final FrameLayout llAd;

  @NonNull
  public final LinearLayout llColor;

  @NonNull
  public final LinearLayout llDisplay;

  @NonNull
  public final LinearLayout llTop;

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
  public final TextView tvColor;

  @NonNull
  public final TextView tvSos;

  @NonNull
  public final TextView tvTwinkle;

  /**
   * Holds whatever setViewModel last received; null until that first call, and getViewModel
   * returns it unchanged.
   */
  @Bindable
  protected BrightDisplayViewModel mViewModel;

  /**
   * Parameter order is fixed by this signature, and the subclass must pass views in exactly this
   * order. It takes them from slots that do not follow it: csbColor comes from slot 8 while llAd
   * comes from slot 12.
   */
  protected ActivityBrightDisplayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ColorSeekBar csbColor, FrameLayout llAd, LinearLayout llColor,
      LinearLayout llDisplay, LinearLayout llTop, LinearLayout llTwinkle,
      RelativeLayout rlAd, SeekBar sbTwinkle, TextView tvAdClose,
      TextView tvBack, TextView tvColor, TextView tvSos,
      TextView tvTwinkle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.csbColor = csbColor;
    this.llAd = llAd;
    this.llColor = llColor;
    this.llDisplay = llDisplay;
    this.llTop = llTop;
    this.llTwinkle = llTwinkle;
    this.rlAd = rlAd;
    this.sbTwinkle = sbTwinkle;
    this.tvAdClose = tvAdClose;
    this.tvBack = tvBack;
    this.tvColor = tvColor;
    this.tvSos = tvSos;
    this.tvTwinkle = tvTwinkle;
  }

  /**
   * The concrete binding implements this by storing the reference; no view update follows.
   */
  public abstract void setViewModel(@Nullable BrightDisplayViewModel viewModel);

  @Nullable
  public BrightDisplayViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates with the default component; the layout id is always activity_bright_display.
   */
  @NonNull
  public static ActivityBrightDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A non-null root with attachToRoot true adds the inflated views to that parent; with false, the
   * root is used only for layout parameters.
   */
  @NonNull
  @Deprecated
  public static ActivityBrightDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBrightDisplayBinding>inflateInternal(inflater, R.layout.activity_bright_display, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBrightDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached: no parent and attachToRoot false, so adding the root view to the screen is
   * the caller's job.
   */
  @NonNull
  @Deprecated
  public static ActivityBrightDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBrightDisplayBinding>inflateInternal(inflater, R.layout.activity_bright_display, null, false, component);
  }

  /**
   * Convenience form that supplies DataBindingUtil's default component.
   */
  public static ActivityBrightDisplayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Goes through the registered mapper, which requires the view to be this layout's root with the
   * tag DataBinderMapperImpl.getDataBinder expects, and throws otherwise.
   */
  @Deprecated
  public static ActivityBrightDisplayBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBrightDisplayBinding)bind(component, view, R.layout.activity_bright_display);
  }
}
