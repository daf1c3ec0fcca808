/*
 * Reads and changes a device's keyword list through the keyword web service and gives the parsed
 * list to a callback on the main thread. One shared instance serves callers. Both operations make
 * the same call, and each gets back the list the service replies with.
 */
package com.zalvitec.newtification.controller;

import com.zalvitec.newtification.bean.Keyword;
import com.zalvitec.newtification.util.Webservice;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

public class KeywordController {

	private static KeywordController instance;

	public interface KeywordOnLoadListener {
		void onFinish(List<Keyword> keywords);
	}

	public static KeywordController getInstance() {
		if (instance == null) instance = new KeywordController();
		return instance;
	}

	public void getList(String gcmId, KeywordOnLoadListener listener) {
		// An empty acao matches neither insert nor delete, so the service just returns the current
		// list.
		alterData(gcmId, "", "", listener);
	}

	// acao "i" insere, "d" apaga; o listener recebe a lista do aparelho, ou null sem resposta
	public void alterData(String gcmId, String acao, String keyword, final KeywordOnLoadListener listener) {
		new Webservice.Chamada() {
			@Override
			protected void onPostExecute(Object json) {
				// A reply that is not a JSON array, including null from a failed request, gives
				// the listener null rather than an empty list; the reply ["a","ab"] gives two
				// Keywords.
				List<Keyword> keywords = json instanceof JSONArray ? new ArrayList<Keyword>() : null;
				for (int i = 0; keywords != null && i < ((JSONArray) json).length(); i++) {
					keywords.add(new Keyword(((JSONArray) json).optString(i)));
				}
				listener.onFinish(keywords);
			}
		}.execute("keyword", "gcmId", gcmId, "acao", acao, "keyword", keyword);
	}
}
