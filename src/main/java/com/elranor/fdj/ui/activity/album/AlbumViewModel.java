/*
 * Empty view model for the album screen; it adds nothing to its base.
 */
package com.elranor.fdj.ui.activity.album;

import com.elranor.fdj.base.viewmodel.BaseViewModel;

public class AlbumViewModel extends BaseViewModel {

    public AlbumViewModel() {
        super();
    }

}
