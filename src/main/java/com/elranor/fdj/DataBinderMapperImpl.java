/*
 * Maps a layout resource id to the binding class for it, for the ten layouts this app binds. NAMES
 * and LAYOUTS are parallel arrays. The index found in LAYOUTS picks both the expected view tag and
 * the switch case that builds the binding.
 */
package com.elranor.fdj;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elranor.fdj.databinding.*;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Entry i must describe the same layout as LAYOUTS[i] and switch case i; reordering one without
   * the others builds the wrong binding.
   */
  private static final String[] NAMES = {"activity_album", "activity_bright_display", "activity_camera",
      "activity_flashlight", "activity_main", "activity_widget_description", "view_load_error",
      "view_loading", "view_no_data", "view_no_network"};

  private static final int[] LAYOUTS = {R.layout.activity_album, R.layout.activity_bright_display,
      R.layout.activity_camera, R.layout.activity_flashlight, R.layout.activity_main,
      R.layout.activity_widget_description, R.layout.view_load_error, R.layout.view_loading,
      R.layout.view_no_data, R.layout.view_no_network};

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Linear scan; an id not in LAYOUTS falls through to null, telling the caller this mapper does
    // not handle it.
    for (int i = 0; i < LAYOUTS.length; i++) {
      if (LAYOUTS[i] != layoutId) continue;
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The root must carry the tag layout/<name>_0. For activity_main, index 4, that is
      // layout/activity_main_0, and a match returns ActivityMainBindingImpl.
      if (!("layout/" + NAMES[i] + "_0").equals(tag)) {
        throw new IllegalArgumentException("The tag for " + NAMES[i] + " is invalid. Received: " + tag);
      }
      switch (i) {
        case 0: return new ActivityAlbumBindingImpl(component, view);
        case 1: return new ActivityBrightDisplayBindingImpl(component, view);
        case 2: return new ActivityCameraBindingImpl(component, view);
        case 3: return new ActivityFlashlightBindingImpl(component, view);
        case 4: return new ActivityMainBindingImpl(component, view);
        case 5: return new ActivityWidgetDescriptionBindingImpl(component, view);
        case 6: return new ViewLoadErrorBindingImpl(component, view);
        case 7: return new ViewLoadingBindingImpl(component, view);
        case 8: return new ViewNoDataBindingImpl(component, view);
        // Only index 9, view_no_network, is left after cases 0 to 8.
        default: return new ViewNoNetworkBindingImpl(component, view);
      }
    }
    return null;
  }
}
