/*
 * Shows the shop layout and sells the single ad_free product through BillingProcessor, which calls
 * back into the IBillingHandler methods below. A confirmed purchase stores AdManager.AD_DISABLED
 * as true in the default shared preferences. A failed start and a billing error both show the same
 * short toast.
 */
package com.ralrilin.duel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;

/**
 * Sells the ad-free version through Google Play billing.
 */
public class ShopActivity extends Activity implements BillingProcessor.IBillingHandler {

    private static final String LICENSE_KEY = "YOUR_GOOGLE_PLAY_LICENSE_KEY";
    private static final String AD_FREE_PRODUCT_ID = "ad_free";

    private BillingProcessor billing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop);
        // Created for each activity instance and released in onDestroy. Passing this as the
        // handler routes the billing callbacks to this class.
        billing = new BillingProcessor(this, LICENSE_KEY, this);

        findViewById(R.id.buyButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // purchase returns false when the purchase flow could not be started; the toast is
                // then the only feedback.
                if (!billing.purchase(ShopActivity.this, AD_FREE_PRODUCT_ID)) {
                    Toast.makeText(ShopActivity.this, R.string.purchase_failed, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The billing library handles results of its own purchase flow; any other result falls
        // through to the default handling.
        if (!billing.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        billing.release();
        super.onDestroy();
    }

    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {
        // commit stores the flag before the thank-you toast, so screens shown afterwards read ads
        // as disabled.
        PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putBoolean(AdManager.AD_DISABLED, true).commit();
        Toast.makeText(this, R.string.purchase_thanks, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onBillingError(int errorCode, Throwable error) {
        Toast.makeText(this, R.string.purchase_failed, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPurchaseHistoryRestored() {
    }

    @Override
    public void onBillingInitialized() {
    }
}
