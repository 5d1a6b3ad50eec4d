package com.veltatia.deliversdfasd;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Guide screen, opened by Acti__Bnsjmv's language buttons with the name and upper extras. The key
 * in selectedGuide is "e" or "h" for the language plus the part of name after "data", and its
 * text is the guide string one behind the key ("etwo" shows english_guide_one). Speak (English
 * only) leads to numberone_Acti__Valesporty and More to numberone_Acti__Mokelsporty, or both to
 * the custom screen when the custom ad flag is "1". The statics are read by the later screens.
 */
public class numberone_Acti__Dartmsporty extends AppCompatActivity {
    public static String selectedGuide, titleText, guideText;
    /** 1 when the speaker should read guideText, 2 when it should read the more-guide text. */
    public static int guideSource;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.numberone_acti__dartmsporty);
        boolean english = "english".equals(Acti__Bnsjmv.selectedLanguage);
        selectedGuide = (english ? "e" : "h") + getIntent().getStringExtra("name").substring("data".length());
        titleText = getIntent().getStringExtra("upper");
        guideText = getString(guideString(selectedGuide));

        ((TextView) findViewById(R.id.title)).setText(titleText);
        ((TextView) findViewById(R.id.guide)).setText(guideText);
        View speakButton = findViewById(R.id.btn_speak);
        speakButton.setVisibility(english ? View.VISIBLE : View.GONE);
        speakButton.setOnClickListener(view -> open(1, "btn_speak", numberone_Acti__Valesporty.class));
        findViewById(R.id.btn_more).setOnClickListener(view -> open(2, "btn_more_guide", numberone_Acti__Mokelsporty.class));
    }

    private static int guideString(String key) {
        switch (key) {
            case "etwo":
                return R.string.english_guide_one;
            case "efour":
                return R.string.english_guide_three;
            case "esix":
                return R.string.english_guide_five;
            case "htwo":
                return R.string.hindi_guide_one;
            case "hfour":
                return R.string.hindi_guide_three;
            default:
                return R.string.hindi_guide_five;
        }
    }

    private void open(int source, String screenKey, Class<?> next) {
        guideSource = source;
        if (MyPreference.getCustomAdStatus().equals("1")) {
            MyPreference.sourceScreen = screenKey;
            startActivity(new Intent(this, numberone_Acti__xmdmv.class));
        } else {
            startActivity(new Intent(this, next));
        }
    }
}
