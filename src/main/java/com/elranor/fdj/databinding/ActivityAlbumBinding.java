/*
 * Typed access to the album layout's views plus its one bindable variable, an AlbumViewModel. The
 * generated subclass fills every view field from the view tree in its constructor. The static
 * inflate methods create an instance by inflating the layout, and the bind methods create one by
 * wrapping a view that already holds it. The overloads without a component pass DataBindingUtil's
 * default component.
 */
package com.elranor.fdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elranor.fdj.R;
import com.elranor.fdj.ui.activity.album.AlbumViewModel;
import com.elranor.fdj.ui.view.VerticalSeekBar;
import com.github.chrisbanes.photoview.PhotoView;

/** Binding for activity_album. */
public abstract class ActivityAlbumBinding extends ViewDataBinding {
  /**
   * Every view field is final and set once in the constructor, so each reference stays the same
   * for the life of the binding.
   */
  @NonNull
  public final PhotoView ivPic;

  @NonNull
  public final FrameLayout llAd;

  @NonNull
  public final LinearLayout llSeekbar;

  @NonNull
  public final RelativeLayout rlAd;

  @NonNull
  public final RelativeLayout rlPic;

  @NonNull
  public final VerticalSeekBar sbZoom;

  @NonNull
  public final TextView svRotate;

  @NonNull
  public final TextView svZoom;

  @NonNull
  public final TextView tvAdClose;

  @NonNull
  public final TextView tvBack;

  /**
   * Null until setViewModel is called; getViewModel returns the same reference, or null.
   */
  @Bindable
  protected AlbumViewModel mViewModel;

  /**
   * Views arrive in the order of the parameters here, not in the order of their ids in the layout;
   * the subclass picks each one from its bindings array by slot index.
   */
  protected ActivityAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PhotoView ivPic, FrameLayout llAd, LinearLayout llSeekbar,
      RelativeLayout rlAd, RelativeLayout rlPic, VerticalSeekBar sbZoom,
      TextView svRotate, TextView svZoom, TextView tvAdClose,
      TextView tvBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPic = ivPic;
    this.llAd = llAd;
    this.llSeekbar = llSeekbar;
    this.rlAd = rlAd;
    this.rlPic = rlPic;
    this.sbZoom = sbZoom;
    this.svRotate = svRotate;
    this.svZoom = svZoom;
    this.tvAdClose = tvAdClose;
    this.tvBack = tvBack;
  }

  /**
   * The generated subclass implements this by storing the reference only.
   */
  public abstract void setViewModel(@Nullable AlbumViewModel viewModel);

  @Nullable
  public AlbumViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends in inflateInternal with the fixed activity_album id, so the result
   * is always this binding type.
   */
  @NonNull
  @Deprecated
  public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAlbumBinding>inflateInternal(inflater, R.layout.activity_album, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add getRoot() to a view
   * hierarchy itself.
   */
  @NonNull
  @Deprecated
  public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAlbumBinding>inflateInternal(inflater, R.layout.activity_album, null, false, component);
  }

  public static ActivityAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Resolves through the registered mapper, so the view must be this layout's root still carrying
   * the tag that DataBinderMapperImpl.getDataBinder checks; otherwise that check throws.
   */
  @Deprecated
  public static ActivityAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAlbumBinding)bind(component, view, R.layout.activity_album);
  }
}
