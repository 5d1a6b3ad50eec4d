/*
 * Holds a string LiveData for the gallery screen, set to a fixed message when created.
 */
package com.veltatia.deliversdfasd.ui.gallery;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

public class GalleryViewModel extends ViewModel {
    private MutableLiveData<String> message ;

    public GalleryViewModel() {
        message = new MutableLiveData<>();
        message.setValue("This is gallery fragment");
    }
}
