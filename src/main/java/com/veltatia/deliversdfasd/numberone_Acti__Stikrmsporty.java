package com.veltatia.deliversdfasd;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Guide list, opened by the start button of numberone_Acti__Crekmsporty and by the custom screen.
 * Each button opens Acti__Bnsjmv with its data key and label, or, when the custom ad flag is "1",
 * the custom screen under its own source key.
 */
public class numberone_Acti__Stikrmsporty extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.numberone_acti__stikrmsporty);
        bind(R.id.btn_one, "datatwo", R.string.btn_one, "start_btn_two");
        bind(R.id.btn_three, "datafour", R.string.btn_three, "start_btn_four");
        bind(R.id.btn_five, "datasix", R.string.btn_five, "start_btn_six");
    }

    private void bind(int buttonId, String name, int label, String source) {
        findViewById(buttonId).setOnClickListener(view -> {
            if (MyPreference.getCustomAdStatus().equals("1")) {
                MyPreference.sourceScreen = source;
                startActivity(new Intent(this, numberone_Acti__xmdmv.class));
            } else {
                startActivity(new Intent(this, Acti__Bnsjmv.class).putExtra("name", name).putExtra("upper", getString(label)));
            }
        });
    }
}
