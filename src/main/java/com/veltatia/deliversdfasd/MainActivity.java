package com.veltatia.deliversdfasd;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Launcher. Loads the ads settings, then after two seconds opens the custom screen when the custom
 * ad flag is "1", else the home screen, and finishes. Also holds the helpers that other screens
 * call to go home or to open the links from the settings.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        MyPreference.initialize();
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (MyPreference.getCustomAdStatus().equals("1")) {
                MyPreference.sourceScreen = "mainacti";
                startActivity(new Intent(this, numberone_Acti__xmdmv.class));
            } else {
                proceed(this);
            }
            finish();
        }, 2000);
    }

    public static void proceed(Activity activity) {
        activity.startActivity(new Intent(activity, NavigationDrawer.class));
    }

    public static void openFirstLink(Activity activity) {
        openLink(activity, "first_link");
    }

    public static void openSecondLink(Activity activity) {
        openLink(activity, "second_link");
    }

    public static void showCustomAd(Context context) {
        openLink(context, "custom_ad_link");
    }

    private static void openLink(Context context, String key) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MyPreference.value(key))));
    }
}
