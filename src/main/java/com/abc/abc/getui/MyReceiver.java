/*
 * Receives the broadcasts that IntentService sends and shows each one's text as a long toast.
 */
package com.abc.abc.getui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * Shows the text of each push message to the player.
 */
public class MyReceiver extends BroadcastReceiver {

    /**
     * The toast is built on this activity, not on the context passed to onReceive.
     */
    private final Activity activity;

    public MyReceiver(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Toast.makeText(activity, intent.getStringExtra(IntentService.EXTRA_TEXT), Toast.LENGTH_LONG).show();
    }
}
