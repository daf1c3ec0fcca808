/*
 * Returns the device's GCM registration id. It registers once and stores the id in the default
 * shared preferences, so later calls from any context of the app get the same value.
 */
package com.zalvitec.newtification.controller;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.android.gms.gcm.GoogleCloudMessaging;

public class UserController {

	private static UserController instance;

	public static UserController getInstance() {
		if (instance == null) instance = new UserController();
		return instance;
	}

	public String getGcmIdUser(Context context) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		// The check is on the key, not the value, so a stored id is kept and register() runs only
		// when no id is stored yet.
		if (!sharedPreferences.contains("gcmId")) {
			sharedPreferences.edit().putString("gcmId", GoogleCloudMessaging.getInstance(context).register()).apply();
		}
		return sharedPreferences.getString("gcmId", null);
	}
}
