package com.veltatia.deliversdfasd.ui.home;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.o;

public class HomeViewModel extends ViewModel {

    private o<String> mText;

    /**
     * The constructor passes one fixed string to mText.
     */
    public HomeViewModel() {
        mText = new o<>();
        mText.k("This is home fragment");
    }
}
