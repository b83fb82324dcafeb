package com.dornetor.candybackgroundpicture;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

/**
 * Holds the one interstitial and the activity that loaded it; shows it at once or after the
 * wait screen apparajito.
 */
public class InterstitialHelper {

    static final int WAIT_REQUEST = 1;

    static String applicationId;
    static InterstitialAd interstitialAd;
    static Activity activity;

    // Keeps the ad application id that load hands to the ads SDK.
    public static void setApplicationId(String adAppId) {
        applicationId = adAppId;
    }

    public static void load(String adUnitId, Activity mActivity) {
        activity = mActivity;
        MobileAds.initialize(mActivity, applicationId);
        interstitialAd = new InterstitialAd(mActivity);
        interstitialAd.setAdUnitId(adUnitId);
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public static boolean isLoaded() {
        return interstitialAd != null && interstitialAd.isLoaded();
    }

    // How many interstitials have been shown: the "tenders" count that nicholson raises.
    public static long shownCount(Context mContext) {
        return mContext.getSharedPreferences(mContext.getString(R.string.passes), Context.MODE_PRIVATE)
                .getLong("tenders", 0);
    }

    // Shows the ad at once, or first waits that many seconds on apparajito.
    public static void show(long seconds) {
        if (seconds == 0) {
            interstitialAd.show();
        } else {
            Intent wait = new Intent(activity, apparajito.class);
            wait.putExtra("ali", seconds * 1000);
            activity.startActivityForResult(wait, WAIT_REQUEST);
        }
    }

    // The wait screen came back: show the ad that is loaded.
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == WAIT_REQUEST && resultCode == Activity.RESULT_OK && isLoaded()) {
            interstitialAd.show();
        }
    }

    public static void release() {
        interstitialAd = null;
        activity = null;
    }
}
