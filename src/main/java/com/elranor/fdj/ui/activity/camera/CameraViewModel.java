/*
 * Empty view model that CameraActivity creates and binds to its layout.
 */
package com.elranor.fdj.ui.activity.camera;

import com.elranor.fdj.base.viewmodel.BaseViewModel;

public class CameraViewModel extends BaseViewModel {
}
