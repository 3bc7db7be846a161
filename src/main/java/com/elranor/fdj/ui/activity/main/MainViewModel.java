/*
 * Empty view model for the home screen layout, with nothing beyond BaseViewModel.
 */
package com.elranor.fdj.ui.activity.main;

import com.elranor.fdj.base.viewmodel.BaseViewModel;

public class MainViewModel extends BaseViewModel {
}
