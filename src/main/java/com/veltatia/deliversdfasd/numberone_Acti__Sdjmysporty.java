/*
 * An activity that speaks a guide text aloud with TextToSpeech while loading banner, native and
 * interstitial ads chosen by MyPreference status flags. Startup is a chain: onCreate finds the
 * views and starts the ads, then setupPlayer wires the title, image and play button and launches
 * the TTS data check with request code 100. Next, onActivityResult creates the TextToSpeech engine
 * only if the check passes, and onInit then enables the play button. Pressing back stops speech.
 * When the back-ads flag is "1", it also shows an interstitial from the first enabled network and
 * leaves for numberone_Acti__Valesporty only after that ad closes or fails. With Appnext, the
 * custom screen, or no network, it leaves at once.
 */
package com.veltatia.deliversdfasd;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.banners.BannerAdRequest;
import com.appnext.banners.BannerSize;
import com.appnext.banners.BannerView;
import com.appnext.base.Appnext;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.ArrayList;
import java.util.List;

public class numberone_Acti__Sdjmysporty extends AppCompatActivity implements
TextToSpeech.OnInitListener {
	/**
	 * 0 means idle; the click handler sets 255 after starting speech and tests only against 0, so
	 * any non-zero value means "Stop" was shown.
	 */
	int playState = 0;
	private TextView titleView;
	/**
	 * Stays null until onActivityResult receives a passing voice-data check, which is why
	 * onBackPressed and onDestroy test it for null.
	 */
	TextToSpeech tts;
	private Button playButton;
	ImageView speakerImage;
	private LinearLayout adContainerView;
	NativeAdLayout nativeAdLayout;
	private NativeAd nativeAd;
	// banner
	// Banner admob
	com.google.android.gms.ads.AdView mobBanner;
	// Banner facebook
	AdView bannerAdView;
	// admob native
	TemplateView templateView;
	// admob ad
	com.google.android.gms.ads.InterstitialAd mobInterstitial;
	//facebook ad
	InterstitialAd interstitialAd;
	//Appnext
	Interstitial appnextInterstitial;
	/**
	 * Same flow as the native binder in the sibling activity: unregister the ad, inflate the ad
	 * layout into native_ad_container, replace the AdOptionsView, fill in the texts, then register
	 * the title and call-to-action as clickable.
	 */
	private void populateNativeAd(NativeAd ad) {
		// Unregister last ad
		ad.unregisterView();

		// Add the Ad view into the ad container.
		nativeAdLayout = findViewById(R.id.native_ad_container);
		LayoutInflater inflater = LayoutInflater.from(this);
		// Inflate the Ad view.
		adContainerView = (LinearLayout) inflater.inflate(R.layout.numberone_ads____mplsporty, nativeAdLayout, false);
		nativeAdLayout.addView(adContainerView);

		// Add the AdOptionsView
		LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
		AdOptionsView adOptionsView = new AdOptionsView(this, ad, nativeAdLayout);
		adChoicesContainer.removeAllViews();
		adChoicesContainer.addView(adOptionsView, 0);

		// Create native UI using the ad metadata.
		MediaView nativeAdIcon = adContainerView.findViewById(R.id.native_ad_icon);
		TextView nativeAdTitle = adContainerView.findViewById(R.id.native_ad_title);
		MediaView nativeAdMedia = adContainerView.findViewById(R.id.native_ad_media);
		TextView nativeAdSocialContext = adContainerView.findViewById(R.id.native_ad_social_context);
		TextView nativeAdBody = adContainerView.findViewById(R.id.native_ad_body);
		TextView sponsoredLabel = adContainerView.findViewById(R.id.native_ad_sponsored_label);
		Button nativeAdCallToAction = adContainerView.findViewById(R.id.native_ad_call_to_action);

		// Set the Text.
		nativeAdTitle.setText(ad.getAdvertiserName());
		nativeAdBody.setText(ad.getAdBodyText());
		nativeAdSocialContext.setText(ad.getAdSocialContext());
		nativeAdCallToAction.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
		nativeAdCallToAction.setText(ad.getAdCallToAction());
		sponsoredLabel.setText(ad.getSponsoredTranslation());

		// Create a list of clickable views
		List<View> clickableViews = new ArrayList<>();
		clickableViews.add(nativeAdTitle);
		clickableViews.add(nativeAdCallToAction);

		// Register the Title and CTA button to listen for clicks.
		ad.registerViewForInteraction(
			adContainerView,
			nativeAdMedia,
			nativeAdIcon,
			clickableViews);
	}

	/**
	 * Depends on onCreate having already assigned speakerImage and playButton, since both get
	 * listeners here. The title comes from the static numberone_Acti__Dartmsporty.titleText.
	 */
	private void setupPlayer() {
		titleView = findViewById(R.id.tvt);
		titleView.setText(numberone_Acti__Dartmsporty.titleText);
		// image
		if (MyPreference.getPromoStatus().equals("1"))
		{
			// The image is shown and loaded only when the image status is "1"; the click listener
			// below is attached either way.
			speakerImage.setVisibility(View.VISIBLE);
			com.bumptech.glide.Glide.with(this).load(R.drawable.numberone_mdikfrgsporty).into(speakerImage);
		}
		speakerImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MainActivity.openSecondLink(numberone_Acti__Sdjmysporty.this);
			}
		});
		playButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// First press: the button reads Stop and the text is spoken. With guideSource 1
				// that is Dartmsporty.guideText; with any other value it is
				// Gorlsporty.moreGuideText. QUEUE_FLUSH discards anything already queued, so each
				// start begins from the top. The next press resets the label to Play, sets
				// playState back to 0 and stops the engine.
				if (playState == 0) {
					playButton.setText("Stop");
					if (numberone_Acti__Dartmsporty.guideSource==1) {
						tts.speak(numberone_Acti__Dartmsporty.guideText, TextToSpeech.QUEUE_FLUSH, null);
					}
					else
					{
						tts.speak(numberone_Acti__Gorlsporty.moreGuideText,TextToSpeech.QUEUE_FLUSH,null);
					}
					playState = 255;
				} else {
					playButton.setText("Play");
					playState = 0;
					tts.stop();
				}
			}
		});
		// setOnClickListener made the button clickable again; it stays off until onInit succeeds.
		playButton.setClickable(false);
		Intent checkTTSIntent = new Intent();
		// Request code 100 is the value onActivityResult matches to create the engine.
		checkTTSIntent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
		startActivityForResult(checkTTSIntent, 100);
	}
	
	private void loadNativeAd() {
	    // Instantiate a NativeAd object.
	    nativeAd = new NativeAd(this, MyPreference.getFacebookNativeId());
	    NativeAdListener nativeAdListener = new NativeAdListener() {

	        @Override
	        public void onMediaDownloaded(Ad ad) {
	            // Native ad finished downloading all assets
	        }

	        @Override
	        public void onError(Ad ad, AdError adError) {
	            // Native ad failed to load
	        }

	        @Override
	        public void onAdLoaded(Ad ad) {
	            // Only show the ad that is currently requested
	            if (nativeAd == null || nativeAd != ad) {
	                return;
	            }
	            // Inflate Native Ad into Container
	            populateNativeAd(nativeAd);
	        }

	        @Override
	        public void onAdClicked(Ad ad) {
	            // Native ad clicked
	        }

	        @Override
	        public void onLoggingImpression(Ad ad) {
	            // Native ad impression
	        }
	    };

	    // Request an ad
	    nativeAd.loadAd(
	            nativeAd.buildLoadAdConfig()
	                    .withAdListener(nativeAdListener)
	                    .build()
	    );
	}
	/**
	 * Acts only when the Facebook status is "1". It calls loadAd unless an ad is already loaded,
	 * and shows the ad only if it is loaded and not invalidated. It is called from
	 * onBackPressed's Facebook branch and
	 * again from that branch's onAdLoaded callback.
	 */
	public void showInterstitialAd()
	{
		try
		{
			if(MyPreference.getFacebookStatus().equals("1"))
			{
				if (!interstitialAd.isAdLoaded()) {
					interstitialAd.loadAd();
				}
				if (interstitialAd!=null&&interstitialAd.isAdLoaded())
				{
					if (interstitialAd.isAdInvalidated())
					{
						return;
					}
					interstitialAd.show();
				}
			}
		}catch (Exception e)
		{
			e.printStackTrace();
		}

	}
	public void back(View w)
	{
		onBackPressed();
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
							Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request 100, from setupPlayer, is handled. A passing result creates the engine with
		// this activity as OnInitListener. Any other result launches the TTS data install screen
		// and leaves tts null.
		if (requestCode == 100)
		{
			if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS)
			{
				tts = new TextToSpeech(this, this);
			}
			else
			{
				Intent installIntent = new Intent();
				installIntent
				.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
				startActivity(installIntent);
			}
		}
	}
@Override
public void onBackPressed() {
    // Any ongoing speech is stopped before any ad or navigation, whichever branch follows.
    if (tts != null) {
        tts.stop();
    }
    // super.onBackPressed is never called, so every way out of this screen is an explicit
    // finish(). If the back-ads flag is not "1", the activity just finishes.
    if (MyPreference.getBackAdStatus().equals("1"))
	{
		try {
			AdsSettings.init();
		}catch (Exception e)
		{
			e.printStackTrace();
		}
		// These SDK inits run on every back press that reaches this branch, before any
		// interstitial is built.
		Appnext.init(this);
		try
		{
			// The Appnext interstitial is created and loaded whichever network is chosen below,
			// muted and set so the back button cannot close it.
			appnextInterstitial = new Interstitial(this,MyPreference.getAppnextPlacementId());
			appnextInterstitial.loadAd();
			appnextInterstitial.setMute(true);
			appnextInterstitial.setBackButtonCanClose(false);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		AdRequest adMobRequest = new AdRequest.Builder().build();
    	try{
			// A new AdMob interstitial replaces the one made in onCreate, so the ad shown here is
			// loaded at back-press time.
			mobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
			mobInterstitial.setAdUnitId(MyPreference.getAdmobInterstitialId());
			mobInterstitial.loadAd(adMobRequest);
		}
    	catch (Exception e)
		{
			e.printStackTrace();
		}
    	// The loading dialog is dismissed by every branch. For AdMob this happens in the
    	// listener's onAdOpened or onAdFailedToLoad callback, for Facebook when the ad is displayed
    	// or errors, and for the other branches
    	// right away.
    	final Dialog aLoad = MyPreference.showProgressDialog(this);
    	if (MyPreference.getAdmobStatus().equals("1"))
		{
			if (mobInterstitial.isLoaded())
			{
				mobInterstitial.show();
			}
			// Both onAdClosed and onAdFailedToLoad start numberone_Acti__Valesporty and finish this activity, so
			// navigation waits for one of those callbacks. k repeats the check-and-call on
			// mobInterstitial made just above.
			mobInterstitial.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {
					startActivity(new Intent(numberone_Acti__Sdjmysporty.this,numberone_Acti__Valesporty.class));
					finish();
					super.onAdClosed();
				}

				@Override
				public void onAdFailedToLoad(int erroCode) {
					MyPreference.dismissProgressDialog(aLoad);
					startActivity(new Intent(numberone_Acti__Sdjmysporty.this,numberone_Acti__Valesporty.class));
					finish();
					super.onAdFailedToLoad(erroCode);
				}
				@Override
				public void onAdLoaded() {
					if (mobInterstitial.isLoaded())
					{
						mobInterstitial.show();
					}
					super.onAdLoaded();
				}

				@Override
				public void onAdOpened() {
					super.onAdOpened();
					MyPreference.dismissProgressDialog(aLoad);
				}
			});
		} else if (MyPreference.getFacebookStatus().equals("1")) {
			// This first call can show the interstitial already loaded in onCreate. The listener
			// below then requests a new load, and its onAdLoaded calls showInterstitialAd again.
			showInterstitialAd();
			InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
				@Override
				public void onInterstitialDisplayed(Ad ad) {
					MyPreference.dismissProgressDialog(aLoad);
				}

				// Whether the ad is dismissed or errors, the flow continues to
				// numberone_Acti__Valesporty and this activity finishes.
				@Override
				public void onInterstitialDismissed(Ad ad) {
					startActivity(new Intent(numberone_Acti__Sdjmysporty.this,numberone_Acti__Valesporty.class));
					finish();
				}
				@Override
				public void onError(Ad ad, AdError adError) {
					MyPreference.dismissProgressDialog(aLoad);
					startActivity(new Intent(numberone_Acti__Sdjmysporty.this,numberone_Acti__Valesporty.class));
					finish();
				}
				@Override
				public void onAdLoaded(Ad ad) {
					showInterstitialAd();
				}

				@Override
				public void onAdClicked(Ad ad) {

				}
				@Override
				public void onLoggingImpression(Ad ad) {

				}
			};
			interstitialAd.loadAd(
			interstitialAd.buildLoadAdConfig()
			.withAdListener(interstitialAdListener)
			.build()
			);
		} else if (MyPreference.getAppnextStatus().equals("1")) {
			MyPreference.dismissProgressDialog(aLoad);
			// The next screen is started and this activity finished before showAd is called on the
			// Appnext interstitial loaded above.
			startActivity(new Intent(this,numberone_Acti__Valesporty.class));
			finish();
			try
			{
				appnextInterstitial.showAd();
			}catch (Exception e)
			{
				e.printStackTrace();
			}
		} else if (MyPreference.getCustomAdStatus().equals("1")) {
		    MyPreference.dismissProgressDialog(aLoad);
		    // The static MyPreference.sourceScreen is set to "back_screen" before
		    // numberone_Acti__xmdmv is started.
		    MyPreference.sourceScreen = "back_screen";
		    startActivity(new Intent(this,numberone_Acti__xmdmv.class));
		    finish();
		}else
		{
			MyPreference.dismissProgressDialog(aLoad);
			startActivity(new Intent(numberone_Acti__Sdjmysporty.this,numberone_Acti__Valesporty.class));
			finish();
		}
	}
	else
	{
		finish();
	}
}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Views are found before setupPlayer runs, since it uses playButton and speakerImage; the
		// button starts unclickable until onInit reports success.
		setContentView(R.layout.numberone_acti__nmktysporty);
		playButton = findViewById(R.id.play);
		playButton.setClickable(false);
		//native ad
		templateView = findViewById(R.id.my_template);
		speakerImage = findViewById(R.id.img2);
		// facebook
		try
		{
			interstitialAd = new InterstitialAd(this,MyPreference.getFacebookInterstitialId());
			interstitialAd.loadAd();
		}catch (Exception e)
		{
			e.printStackTrace();
		}
		//admob
		AdRequest adMobRequest = new AdRequest.Builder().build();
		try {
			mobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
			mobInterstitial.setAdUnitId(MyPreference.getAdmobInterstitialId());
			mobInterstitial.loadAd(adMobRequest);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		// The player is set up after the interstitial setup and before banners and native ads, so
		// the TTS check activity is launched during onCreate.
		setupPlayer();
		try
		{
			//Banner admob
			if (MyPreference.getAdmobStatus().equals("1"))
			{
				mobBanner = new com.google.android.gms.ads.AdView(this);
				try {
					mobBanner.setAdUnitId(MyPreference.getAdmobBannerId());
				}catch (Exception e)
				{
					e.printStackTrace();
				}
				// Banner choice follows the same order as the sibling activity: AdMob, then
				// Facebook, then Appnext's layout BannerView under R.id.banner, with only the
				// first "1" flag used.
				mobBanner.setAdSize(com.google.android.gms.ads.AdSize.g);
				mobBanner.loadAd(adMobRequest);
				LinearLayout layout = findViewById(R.id.banner_container);
				layout.setVisibility(View.VISIBLE);
				layout.addView(mobBanner);
			}
			else if (MyPreference.getFacebookStatus().equals("1"))
			{
				try
				{
					bannerAdView = new AdView(this,MyPreference.getFacebookBannerId(),AdSize.BANNER_HEIGHT_50);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
				LinearLayout layout = findViewById(R.id.banner_container);
				layout.addView(bannerAdView);
				layout.setVisibility(View.VISIBLE);
				bannerAdView.loadAd();
			}
			//appnext banner
			else if (MyPreference.getAppnextStatus().equals("1"))
			{
				BannerView bannerView = new BannerView(this);
				BannerView mBannerView = findViewById(R.id.banner);
				try
				{
					mBannerView.setPlacementId(MyPreference.getAppnextPlacementId());
				}catch (Exception e)
				{
					e.printStackTrace();
				}
				BannerAdRequest bannerAdRequest = new BannerAdRequest();
				mBannerView.loadAd(bannerAdRequest);
				bannerView.setBannerSize(BannerSize.BANNER);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		// native ad
		try
		{
			// The native slot uses the TemplateView for AdMob or loadNativeAd for Facebook; no
			// other flag shows a native ad.
			if (MyPreference.getAdmobStatus().equals("1"))
			{
				templateView.setVisibility(View.VISIBLE);
				AdLoader.Builder adMobLoaderBuilder = new AdLoader.Builder(this,MyPreference.getAdmobNativeId());
				adMobLoaderBuilder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
					private ColorDrawable background;
					@Override
	                public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeTemplateAd) {
	    				NativeTemplateStyle.Builder builder = new NativeTemplateStyle.Builder();
	                    builder.b(background);
	                    NativeTemplateStyle styles = builder.build();
	                    templateView.setStyles(styles);
	                    templateView.setNativeAd(nativeTemplateAd);
	                    
	                }
				});
				AdLoader adMobLoader = adMobLoaderBuilder.build();
				AdRequest adMobRequest1 = new AdRequest.Builder().build();
				adMobLoader.loadAd(adMobRequest1);
			}
			else if (MyPreference.getFacebookStatus().equals("1"))
			{
				loadNativeAd();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	@Override
	protected void onDestroy() {
	    super.onDestroy();
	    // tts is null if the voice check failed, so it is stopped and shut down only when it exists.
	    if (tts != null) {
	        tts.stop();
	        tts.shutdown();
	    }
	}
@SuppressLint("WrongConstant")
@Override
public void onInit(int status) {
	// SUCCESS enables the button with the Play label, and ERROR disables it with an
	// unsupported-device message. Any other status leaves the button unchanged.
	if(status == TextToSpeech.SUCCESS)
	{
		playButton.setText("Play");
		playButton.setClickable(true);
	}
	if(status == TextToSpeech.ERROR)
	{
		playButton.setText("Your device not supported");
		playButton.setClickable(false);
	}
}
}
