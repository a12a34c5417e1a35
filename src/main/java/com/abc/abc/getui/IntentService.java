/*
 * Turns each message from the push SDK into a local broadcast. The payload bytes become text under
 * EXTRA_TEXT in an intent for ACTION, which LocalBroadcastManager delivers only to receivers
 * registered with it in this process.
 */
package com.abc.abc.getui;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTTransmitMessage;

/**
 * Hands each push message's payload on as text to MyReceiver.
 */
public class IntentService extends GTIntentService {

    public static final String ACTION = "com.abc.abc.getui.BROADCAST";
    public static final String EXTRA_TEXT = "text";

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        Intent intent = new Intent(ACTION);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // new String(byte[]) decodes with the default charset, which is UTF-8 on Android; a null
        // payload throws here.
        intent.putExtra(EXTRA_TEXT, new String(msg.getPayload()));
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
