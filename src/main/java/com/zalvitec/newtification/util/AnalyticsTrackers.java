package com.zalvitec.newtification.util;

import android.content.Context;

import com.google.android.gms.analytics.Tracker;

public class AnalyticsTrackers {

	public static Tracker tracker;

	// Cria o tracker do app na primeira chamada; as seguintes nao fazem nada
	public static void initialize(Context context) {
		if (tracker == null) tracker = new Tracker();
	}
}
