/*
 * Empty view model bound to the flashlight layout; it adds nothing to BaseViewModel.
 */
package com.elranor.fdj.ui.activity.flashlight;

import com.elranor.fdj.base.viewmodel.BaseViewModel;

public class FlashlightViewModel extends BaseViewModel {

    public FlashlightViewModel() {
    }
}
