package com.veltatia.deliversdfasd;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Exit screen, opened by NavigationDrawer's back press and by the custom screen's "exitacti". It
 * shows a short exit message; back closes it.
 */
public class Acti__Zdskmsporty extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.numberone_acti__zdskmsporty);
    }
}
