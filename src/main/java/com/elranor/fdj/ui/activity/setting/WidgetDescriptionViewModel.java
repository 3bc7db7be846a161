/*
 * Adds nothing to BaseViewModel and gives WidgetDescriptionActivity its own view model type.
 */
package com.elranor.fdj.ui.activity.setting;

import com.elranor.fdj.base.viewmodel.BaseViewModel;

public class WidgetDescriptionViewModel extends BaseViewModel {
}
