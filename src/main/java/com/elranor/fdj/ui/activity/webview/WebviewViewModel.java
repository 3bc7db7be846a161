/*
 * Adds no state or behaviour to BaseViewModel and has only a no-argument constructor.
 */
package com.elranor.fdj.ui.activity.webview;

import com.elranor.fdj.base.viewmodel.BaseViewModel;

public class WebviewViewModel extends BaseViewModel {


    public WebviewViewModel(){
    }
}
