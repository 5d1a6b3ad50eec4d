package com.veltatia.deliversdfasd.ui.gallery;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.o;

/**
 * GalleryFragment obtains this through ViewModelProvider, so it survives configuration changes.
 */
public class GalleryViewModel extends ViewModel {
    private o<String> message ;

    public GalleryViewModel() {
        message = new o<>();
        message.k("This is gallery fragment");
    }
}
