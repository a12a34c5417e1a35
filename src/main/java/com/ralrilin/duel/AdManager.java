/*
 * A process-wide holder of the interstitial ad and of the stored ad-free flags. setup must supply
 * the activity first; until then the other methods do nothing or return false. loadInterstitial
 * creates and requests an ad on the UI thread, and showInterstitial later displays it if loading
 * has finished. Both skip their work when either the ad-free flag or the promotional flag is set
 * in the default shared preferences. setPromo sets the promotional flag once within a fixed time
 * window, and openShop launches the shop activity.
 */
package com.ralrilin.duel;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Calendar;
import java.util.Date;

public class AdManager {

    private static final AdManager INSTANCE = new AdManager();

    private static final String AD_MOB_INT = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";

    /**
     * This key is public so other code can set or read the ad-free flag in the same default
     * preferences.
     */
    public static final String AD_DISABLED = "AD_DISABLED";
    private static final String PROMO_AD_DISABLED = "PROMO_AD_DISABLED";

    private static final String PROMO_TEXT = "You have now ad-free version, thanks to App of the Day!";

    public static AdManager getInstance() {
        return INSTANCE;
    }

    private Activity activity;
    private InterstitialAd interstitial;

    public void setup(Activity activity) {
        this.activity = activity;
    }

    public void loadInterstitial() {

        if (activity == null) {
            return;
        }

        SharedPreferences opt = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
        boolean disableAd = opt.getBoolean(AD_DISABLED, false);
        boolean promoAd = opt.getBoolean(PROMO_AD_DISABLED, false);

        if (disableAd || promoAd) {
            return;
        }

        // The ad object is built on the UI thread. Each call replaces any earlier interstitial
        // with a new one.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                interstitial = new InterstitialAd(activity);
                interstitial.setAdUnitId(AD_MOB_INT);

                AdRequest adRequest = new AdRequest.Builder().build();
                interstitial.loadAd(adRequest);
            }
        });
    }

    public void showInterstitial() {

        // interstitial stays null until a loadInterstitial runnable has run, so a show before that
        // is dropped.
        if (activity == null || interstitial == null) {
            return;
        }

        SharedPreferences opt = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
        boolean disableAd = opt.getBoolean(AD_DISABLED, false);
        boolean promoAd = opt.getBoolean(PROMO_AD_DISABLED, false);

        if (disableAd || promoAd) {
            return;
        }

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Nothing is shown while the request is still pending or if it failed.
                if (interstitial.isLoaded()) {
                    interstitial.show();
                }
            }
        });
    }

    public boolean isPromo(){

        if (activity != null) {
            SharedPreferences opt = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
            return opt.getBoolean(PROMO_AD_DISABLED, false);
        }

        return false;
    }

    private boolean isAdFree(){

        if (activity != null) {
            SharedPreferences opt = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
            return opt.getBoolean(AD_DISABLED, false);
        }

        return false;
    }

    public void setPromo(){

        // This applies only once: an existing promo or ad-free flag returns early, so the toast
        // cannot repeat.
        if (isPromo() || isAdFree()) {
            return;
        }

        //get promo dates
        Calendar start = Calendar.getInstance();
        start.set(2014, 4, 2, 18, 0, 0);

        Calendar end = Calendar.getInstance();
        end.set(2014, 4, 4, 19, 0, 0);

        // get current date time with date()
        Date current = new Date();

        // Both bounds are exclusive. Outside the window nothing is stored.
        boolean isActive = current.after(start.getTime()) && current.before(end.getTime());
        if (!isActive) {
            return;
        }

        if (activity != null) {
            SharedPreferences opt = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
            SharedPreferences.Editor prefsEdit = opt.edit();
            prefsEdit.putBoolean(PROMO_AD_DISABLED, true);
            // commit writes synchronously, so the flag is in place before the toast appears and
            // before any later load or show checks it.
            prefsEdit.commit();

            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(activity, PROMO_TEXT, Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    public void openShop() {

        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Intent shop = new Intent(activity, ShopActivity.class);
                    activity.startActivity(shop);
                }
            });
        }
    }
}
