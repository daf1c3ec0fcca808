/*
 * Runs GET requests to the app's web service on a background thread and parses the reply body as a
 * JSON value.
 */
package com.zalvitec.newtification.util;

import android.os.AsyncTask;

import com.zalvitec.newtification.bean.WsResponse;

import org.json.JSONException;
import org.json.JSONTokener;

import java.io.IOException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

public class Webservice {

	// O servidor stand-in de stubs/ nesta maquina
	public static String URL_BASE = "http://127.0.0.1:8086/";

	// execute(servico, nome, valor...) chama fora da thread principal; onPostExecute recebe o JSON, ou null
	public static abstract class Chamada extends AsyncTask<String, Void, Object> {
		@Override
		protected Object doInBackground(String... parametros) {
			try {
				// parametros[0] is the service path and the rest are name/value pairs, so
				// ("keyword","gcmId","x","acao","i") builds keyword?gcmId=x&acao=i& after
				// URL_BASE.
				StringBuilder url = new StringBuilder(URL_BASE + parametros[0] + "?");
				for (int i = 1; i < parametros.length; i += 2) {
					// Only the values are URL-encoded as UTF-8; the names are appended as given.
					url.append(parametros[i]).append('=').append(URLEncoder.encode(parametros[i + 1], "UTF-8")).append('&');
				}
				// The \A delimiter makes next() return the whole body as one token; nextValue then
				// gives a JSONObject, a JSONArray or a plain value.
				return new JSONTokener(new Scanner(new URL(url.toString()).openStream(), "UTF-8").useDelimiter("\\A").next()).nextValue();
			} catch (IOException | JSONException e) {
				// Network and parse failures both become null, which the controllers treat as no
				// reply.
				return null;
			}
		}
	}

	public static boolean isSuccessResponse(WsResponse wsResponse) {
		// Null, as returned after a failed call, counts as failure.
		return wsResponse != null && wsResponse.isSucesso();
	}
}
