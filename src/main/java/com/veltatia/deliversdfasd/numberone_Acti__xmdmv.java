/*
 * Shows one full-screen picture from a fixed list of four drawables and decides where to go next
 * from the screen key held in the static MyPreference.sourceScreen. onCreate sets the layout and
 * fills the picture list, then setupListeners binds both views, loads the picture through
 * showImage and attaches the click handlers. Tapping the picture stores 5 in
 * MyPreference.adCounter and then either opens NavigationDrawer or hands off to
 * MainActivity.proceed. Tapping the close view opens a screen chosen by the key and finishes this
 * one for most keys. The back key is ignored, so leaving depends on these two handlers.
 */
package com.veltatia.deliversdfasd;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class numberone_Acti__xmdmv extends AppCompatActivity {
    // Keys of the screen that opened this one, as stored in MyPreference.sourceScreen
    private static final String FIRST = "mainacti";
    private static final String SECOND = "exitacti";
    private static final String THIRD = "back_screen";
    private static final String FIFTH = "centeracti";
    private static final String SIX = "speack_acti";
    private static final String SEVEN = "start_speak_sound";
    private static final String EIGHT = "btn_speak";
    private static final String NINE = "btn_more_guide";
    private static final String TEN = "start_more_guide";
    private static final String ELEVEN = "start_btn_two";
    private static final String TWELVE = "start_btn_four";
    private static final String THIRTEEN = "select_english";
    private static final String FOURTEEN = "select_hindi";
    private static final String FIFTEEN = "start_btn_six";

    /**
     * NAME and UPPER are extra keys on outgoing intents, and the DATA_ values are sent under NAME
     * to Acti__Bnsjmv.
     */
    private static final String NAME = "name";
    private static final String UPPER = "upper";
    private static final String DATA_TWO = "datatwo";
    private static final String DATA_FOUR = "datafour";
    private static final String DATA_SIX = "datasix";

    /**
     * fullImage is the Glide target for the chosen drawable, and closeImage runs the key-based
     * exit switch.
     */
    private ImageView fullImage, closeImage;
    /**
     * Drawable resource ids filled in onCreate. It must hold entries before showImage runs,
     * because images.get on an empty list throws IndexOutOfBoundsException.
     */
    ArrayList<Integer> images = new ArrayList<>();

    /**
     * Needs setContentView to have run already, or findViewById returns null and setting the
     * listeners throws.
     */
    private void setupListeners() {
        fullImage = findViewById(R.id.full_img);
        closeImage = findViewById(R.id.close_img);
        // Called only after fullImage is assigned, because showImage uses it as the Glide target.
        showImage(MyPreference.sourceScreen);

        fullImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before either branch, so whichever screen runs next reads 5 from the shared
                // counter.
                MyPreference.adCounter = 5;

                // A null sourceScreen throws NullPointerException here, because equals is called
                // on it.
                if (MyPreference.sourceScreen.equals(FIRST)) {

                    // finish is not called on this path, so this screen stays on the back stack
                    // below NavigationDrawer.
                    startActivity(new Intent(numberone_Acti__xmdmv.this, NavigationDrawer.class));
                } else {
                    // Every key other than FIRST, including keys not listed above, goes through
                    // MainActivity.proceed, and then this screen is closed.
                    MainActivity.proceed(numberone_Acti__xmdmv.this);
                    finish();
                }
            }
        });
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A string switch matches with equals and throws on null. For example,
                // "centeracti" matches FIFTH and opens numberone_Acti__Stikrmsporty.
                switch (MyPreference.sourceScreen) {
                    case FIRST:
                        startActivity(new Intent(numberone_Acti__xmdmv.this, NavigationDrawer.class));

                        finish();
                        break;

                    case SECOND:
                        startActivity(new Intent(numberone_Acti__xmdmv.this, Acti__Zdskmsporty.class));

                        finish();
                        break;

                    // No new screen is started here, so finishing returns to whatever activity is
                    // below in the back stack.
                    case THIRD:
                        finish();

                        break;
                    case FIFTH:
                        startActivity(new Intent(numberone_Acti__xmdmv.this, numberone_Acti__Stikrmsporty.class));

                        finish();
                        break;
                    // SIX and EIGHT lead to the same activity.
                    case SIX:
                        startActivity(new Intent(numberone_Acti__xmdmv.this, numberone_Acti__Valesporty.class));

                        finish();
                        break;
                    case SEVEN:

                        startActivity(new Intent(numberone_Acti__xmdmv.this, numberone_Acti__Sdjmysporty.class));
                        finish();
                        break;
                    case EIGHT:
                        startActivity(new Intent(numberone_Acti__xmdmv.this, numberone_Acti__Valesporty.class));

                        finish();
                        break;
                    case NINE:
                        startActivity(new Intent(numberone_Acti__xmdmv.this, numberone_Acti__Mokelsporty.class));

                        finish();
                        break;
                    case TEN:
                        startActivity(new Intent(numberone_Acti__xmdmv.this, numberone_Acti__Gorlsporty.class));

                        finish();
                        break;
                    case ELEVEN:

                        // ELEVEN, TWELVE and FIFTEEN all open Acti__Bnsjmv and differ only in
                        // their extras. For example, "start_btn_two" sends NAME "datatwo" and
                        // UPPER set to the text of R.string.btn_one.
                        startActivity(new Intent(numberone_Acti__xmdmv.this, Acti__Bnsjmv.class)
                                .putExtra(NAME, DATA_TWO)
                                .putExtra(UPPER, getResources().getString(R.string.btn_one)));
                        finish();
                        break;
                    case TWELVE:
                        startActivity(new Intent(numberone_Acti__xmdmv.this, Acti__Bnsjmv.class)
                                .putExtra(NAME, DATA_FOUR)
                                .putExtra(UPPER, getResources().getString(R.string.btn_three)));
                        finish();
                        break;
                    case THIRTEEN:
                        // THIRTEEN and FOURTEEN forward the static Acti__Bnsjmv.userName and
                        // upperTitle as read at click time, so they carry whatever was last stored
                        // in those fields.
                        startActivity(new Intent(numberone_Acti__xmdmv.this, numberone_Acti__Dartmsporty.class)
                                .putExtra(NAME, Acti__Bnsjmv.userName)
                                .putExtra(UPPER, Acti__Bnsjmv.upperTitle));

                        finish();
                        break;
                    case FOURTEEN:
                        startActivity(new Intent(numberone_Acti__xmdmv.this, numberone_Acti__Dartmsporty.class)
                                .putExtra(NAME, Acti__Bnsjmv.userName)
                                .putExtra(UPPER, Acti__Bnsjmv.upperTitle));
                        finish();

                        break;
                    case FIFTEEN:
                        startActivity(new Intent(numberone_Acti__xmdmv.this, Acti__Bnsjmv.class)
                                .putExtra(NAME, DATA_SIX)
                                .putExtra(UPPER, getResources().getString(R.string.btn_five)));
                        finish();
                        break;
                    // For an unknown key, tapping close does nothing and this screen stays open.
                    default:
                        break;


                }

            }
        });
    }

    /**
     * Every listed key ends in the same Glide load into fullImage. A key that is not listed loads
     * nothing, leaving whatever the layout shows.
     */
    private void showImage(String s) {
        // getExtras is null when the launching intent has no extras, which is why each read below
        // is guarded.
        Bundle extras = getIntent().getExtras();
        switch (s) {
            case FIRST:
                // The index comes from MyPreference.indexBetween(0, 3). The list holds four
                // entries, so any index from 0 to 3 is valid. Glide loads the drawable
                // asynchronously into fullImage.
                com.bumptech.glide.Glide.with(this).load(images.get(MyPreference.indexBetween(0, 3))).into(fullImage);
                break;
            case SECOND:

                com.bumptech.glide.Glide.with(this).load(images.get(MyPreference.indexBetween(0, 3))).into(fullImage);
                break;
            case THIRD:

                com.bumptech.glide.Glide.with(this).load(images.get(MyPreference.indexBetween(0, 3))).into(fullImage);
                break;

            case FIFTH:

                com.bumptech.glide.Glide.with(this).load(images.get(MyPreference.indexBetween(0, 3))).into(fullImage);
                break;


            case SIX:

                com.bumptech.glide.Glide.with(this).load(images.get(MyPreference.indexBetween(0, 3))).into(fullImage);
                break;
            case SEVEN:

                com.bumptech.glide.Glide.with(this).load(images.get(MyPreference.indexBetween(0, 3))).into(fullImage);
                break;
            case EIGHT:

                com.bumptech.glide.Glide.with(this).load(images.get(MyPreference.indexBetween(0, 3))).into(fullImage);
                break;

            case NINE:

                com.bumptech.glide.Glide.with(this).load(images.get(MyPreference.indexBetween(0, 3))).into(fullImage);
                break;


            case TEN:

                com.bumptech.glide.Glide.with(this).load(images.get(MyPreference.indexBetween(0, 3))).into(fullImage);
                break;


            case ELEVEN:
                if (extras != null) {
                    String name = extras.getString(NAME);
                    String text = extras.getString(UPPER);
                }
                com.bumptech.glide.Glide.with(this).load(images.get(MyPreference.indexBetween(0, 3))).into(fullImage);
                break;
            case TWELVE:
                if (extras != null) {
                    String name = extras.getString(NAME);
                    String text = extras.getString(UPPER);
                }
                com.bumptech.glide.Glide.with(this).load(images.get(MyPreference.indexBetween(0, 3))).into(fullImage);
                break;
            case THIRTEEN:
                if (extras != null) {
                    String name = extras.getString(NAME);
                    String text = extras.getString(UPPER);
                }

                com.bumptech.glide.Glide.with(this).load(images.get(MyPreference.indexBetween(0, 3))).into(fullImage);
                break;
            case FOURTEEN:
                if (extras != null) {
                    String name = extras.getString(NAME);
                    String text = extras.getString(UPPER);
                }

                com.bumptech.glide.Glide.with(this).load(images.get(MyPreference.indexBetween(0, 3))).into(fullImage);
                break;
            case FIFTEEN:
                if (extras != null) {
                    String name = extras.getString(NAME);
                    String text = extras.getString(UPPER);
                }

                com.bumptech.glide.Glide.with(this).load(images.get(MyPreference.indexBetween(0, 3))).into(fullImage);
                break;

            // No picture is requested for an unrecognised key.
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setupListeners so that its findViewById calls can resolve full_img and
        // close_img.
        setContentView(R.layout.acti__div);

        // Added in order as indices 0 to 3. Index 0 and index 3 refer to the same drawable.
        images.add(R.drawable.numberone_xndbf__msporty);
        images.add(R.drawable.numberone_fjnde__mycsporty);
        images.add(R.drawable.numberone_jndfds_mycircle_my);
        images.add(R.drawable.numberone_xndbf__msporty);
        // Runs last, once the layout and picture list are both ready.
        setupListeners();
    }

    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen
    }
}
