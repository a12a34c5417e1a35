// Push SDK stand-in.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;

public class PushManager {

	private static final PushManager INSTANCE = new PushManager();

	private Class<?> intentServiceClass;

	public static PushManager getInstance() { return INSTANCE; }

	public void initialize(Context context, Class<?> serviceClass) {
		context.startService(new Intent(context, serviceClass));
	}

	public void registerPushIntentService(Context context, Class<?> intentServiceClass) {
		// Only stores the class; the real SDK delivers messages there.
		this.intentServiceClass = intentServiceClass;
	}
}
