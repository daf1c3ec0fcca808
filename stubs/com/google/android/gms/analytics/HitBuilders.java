/* Stand-in dos HitBuilders do Google Analytics (nao servido aqui): cada hit e um mapa de campos. */
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {

	public static class ScreenViewBuilder extends EventBuilder {
	}

	public static class EventBuilder extends HashMap<String, String> {

		public EventBuilder setCategory(String category) {
			put("category", category);
			return this;
		}

		public EventBuilder setAction(String action) {
			put("action", action);
			return this;
		}

		public Map<String, String> build() {
			return this;
		}
	}
}
