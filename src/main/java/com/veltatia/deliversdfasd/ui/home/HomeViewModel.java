/*
 * Holds one LiveData string, set to a fixed home-screen text when the view model is constructed.
 */
package com.veltatia.deliversdfasd.ui.home;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

public class HomeViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    public HomeViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is home fragment");
    }
}
