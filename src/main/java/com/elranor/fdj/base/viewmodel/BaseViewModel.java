package com.elranor.fdj.base.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Shared view-model state: the error text shown by view_load_error, and the reload request that a
 * tap on view_no_network raises for the screen to act on.
 */
public class BaseViewModel extends ViewModel {

    public final MutableLiveData<String> errorMsg = new MutableLiveData<>();

    public final MutableLiveData<Boolean> reloadRequested = new MutableLiveData<>(false);

    public void reloadData() {
        // setValue must run on the main thread, and observers are notified again even when the
        // value is already true.
        reloadRequested.setValue(true);
    }
}
