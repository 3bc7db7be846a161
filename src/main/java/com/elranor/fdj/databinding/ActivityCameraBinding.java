/*
 * Typed access to the camera layout's views and its bindable CameraViewModel. The generated
 * subclass hands nine views, including the camera PreviewView and two vertical seek bars, to the
 * constructor, which keeps each in a final field. The inflate overloads create the layout and its
 * binding together, while bind wraps a root that is already inflated; the overloads without a
 * component pass DataBindingUtil's default component.
 */
package com.elranor.fdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.camera.view.PreviewView;

import com.elranor.fdj.R;
import com.elranor.fdj.ui.activity.camera.CameraViewModel;
import com.elranor.fdj.ui.view.VerticalSeekBar;

/** Binding for activity_camera. */
public abstract class ActivityCameraBinding extends ViewDataBinding {
  /**
   * Each view field is set once in the constructor and never reassigned, so it is safe to cache.
   */
  @NonNull
  public final PreviewView cameraView;

  @NonNull
  public final FrameLayout llAd;

  @NonNull
  public final RelativeLayout rlAd;

  @NonNull
  public final VerticalSeekBar sbBrightness;

  @NonNull
  public final VerticalSeekBar sbZoom;

  @NonNull
  public final TextView svChange;

  @NonNull
  public final TextView tvAdClose;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvFlashlight;

  /**
   * Null until setViewModel is first called; getViewModel returns the stored reference as is.
   */
  @Bindable
  protected CameraViewModel mViewModel;

  /**
   * The subclass must pass views in this parameter order, which differs from their slot order:
   * sbBrightness comes from slot 4 and sbZoom from slot 3.
   */
  protected ActivityCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PreviewView cameraView, FrameLayout llAd, RelativeLayout rlAd,
      VerticalSeekBar sbBrightness, VerticalSeekBar sbZoom, TextView svChange,
      TextView tvAdClose, TextView tvBack, TextView tvFlashlight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraView = cameraView;
    this.llAd = llAd;
    this.rlAd = rlAd;
    this.sbBrightness = sbBrightness;
    this.sbZoom = sbZoom;
    this.svChange = svChange;
    this.tvAdClose = tvAdClose;
    this.tvBack = tvBack;
    this.tvFlashlight = tvFlashlight;
  }

  /**
   * The concrete binding only assigns this to mViewModel.
   */
  public abstract void setViewModel(@Nullable CameraViewModel viewModel);

  @Nullable
  public CameraViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Supplies the default component and the activity_camera layout id, so the result is always an
   * ActivityCameraBinding.
   */
  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true and a non-null root, the inflated views are added to that parent;
   * otherwise root only provides layout parameters.
   */
  @NonNull
  @Deprecated
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCameraBinding>inflateInternal(inflater, R.layout.activity_camera, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, leaving the caller to attach the root view.
   */
  @NonNull
  @Deprecated
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCameraBinding>inflateInternal(inflater, R.layout.activity_camera, null, false, component);
  }

  public static ActivityCameraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Resolves through the registered mapper, so the view must be the camera layout's root still
   * tagged as DataBinderMapperImpl.getDataBinder checks, or that check throws.
   */
  @Deprecated
  public static ActivityCameraBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCameraBinding)bind(component, view, R.layout.activity_camera);
  }
}
