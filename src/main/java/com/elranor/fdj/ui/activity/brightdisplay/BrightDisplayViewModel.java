/*
 * Empty view model for the bright display screen; it adds nothing to its base.
 */
package com.elranor.fdj.ui.activity.brightdisplay;

import com.elranor.fdj.base.viewmodel.BaseViewModel;

public class BrightDisplayViewModel extends BaseViewModel {

    public BrightDisplayViewModel() {
        super();
    }

}
