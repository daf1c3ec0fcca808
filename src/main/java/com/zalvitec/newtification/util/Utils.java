/*
 * Static helpers that recognise the paid build by its package name and send screen-view and event
 * hits through AnalyticsTrackers.tracker, which AnalyticsTrackers.initialize must set first.
 */
package com.zalvitec.newtification.util;

import android.content.Context;

import com.google.android.gms.analytics.HitBuilders;

public class Utils {

	public static boolean isProVersion(Context context) {
		return "com.zalvitec.newtificationspro".equals(context.getPackageName());
	}

	public static void sendHitOpenActivityAnalytics(String screen) {
		// The screen name stays on the tracker, so it also labels later event hits.
		AnalyticsTrackers.tracker.setScreenName(screen);
		AnalyticsTrackers.tracker.send(new HitBuilders.ScreenViewBuilder().build());
	}

	public static void sendEventAnalyticsTracker(String category, String action) {
		AnalyticsTrackers.tracker.send(new HitBuilders.EventBuilder().setCategory(category).setAction(action).build());
	}
}
