/* Stand-in do GCM (nao servido aqui): register() entrega um id de registro novo e aleatorio, sem rede. */
package com.google.android.gms.gcm;

import android.content.Context;

import java.util.UUID;

public class GoogleCloudMessaging {

	public static GoogleCloudMessaging getInstance(Context context) {
		return new GoogleCloudMessaging();
	}

	public String register(String... senderIds) {
		return UUID.randomUUID().toString();
	}
}
