// Push SDK stand-in.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.igexin.sdk.message.GTTransmitMessage;

public abstract class GTIntentService extends Service {

	public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);

	@Override
	public IBinder onBind(Intent intent) { return null; }
}
