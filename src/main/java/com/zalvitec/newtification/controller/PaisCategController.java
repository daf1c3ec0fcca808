/*
 * Reads the country and category catalogue with each entry's enabled state, and switches
 * notifications for one pairing on or off. Both calls go through Webservice.Chamada, so the
 * request runs off the main thread and the listener runs on it. Replies become a list of PaisCateg
 * or a WsResponse. A failed or unexpected reply reaches the listener as null.
 */
package com.zalvitec.newtification.controller;

import com.zalvitec.newtification.bean.PaisCateg;
import com.zalvitec.newtification.bean.WsResponse;
import com.zalvitec.newtification.util.Webservice;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class PaisCategController {

	private static PaisCategController instance;

	public interface PaisCategLoadListener {
		void onFinish(List<PaisCateg> listPaisCateg);
	}

	public interface PaisCategPostListener {
		void onFinish(WsResponse wsResponse);
	}

	public static PaisCategController getInstance() {
		if (instance == null) instance = new PaisCategController();
		return instance;
	}

	// As categorias de cada pais, ligadas ou nao (somenteAtivados: so as ligadas)
	public void getList(String gcmId, boolean somenteAtivados, boolean ordenadoPorPais, final PaisCategLoadListener listener) {
		new Webservice.Chamada() {
			@Override
			protected void onPostExecute(Object json) {
				// Each element is itself an array [pais, sigla_pais, categoria, sigla_categoria,
				// ativado], for example ["Brasil","BR","Esportes","ESP",false].
				List<PaisCateg> lista = json instanceof JSONArray ? new ArrayList<PaisCateg>() : null;
				for (int i = 0; lista != null && i < ((JSONArray) json).length(); i++) {
					JSONArray item = ((JSONArray) json).optJSONArray(i);
					// Positions 0 to 4 go to the constructor in order; optString and optBoolean
					// return defaults for missing values instead of throwing.
					lista.add(new PaisCateg(item.optString(0), item.optString(1), item.optString(2), item.optString(3), item.optBoolean(4)));
				}
				listener.onFinish(lista);
			}
		}.execute("paiscateg", "gcmId", gcmId, "ativados", "" + somenteAtivados, "ordenado", "" + ordenadoPorPais);
	}

	/**
	 * ativado is sent as the text true or false, and the pairing is named by its two codes, not by
	 * its display names.
	 */
	public void configNotification(String gcmId, boolean ativado, String siglaPais, String siglaCategoria, final PaisCategPostListener listener) {
		new Webservice.Chamada() {
			@Override
			protected void onPostExecute(Object json) {
				// A JSON object gives a WsResponse from its sucesso field, false if that field is
				// absent; anything else passes null, which Webservice.isSuccessResponse treats as
				// failure.
				listener.onFinish(json instanceof JSONObject ? new WsResponse(((JSONObject) json).optBoolean("sucesso")) : null);
			}
		}.execute("notificacao", "gcmId", gcmId, "ativado", "" + ativado, "sigla_pais", siglaPais, "sigla_categoria", siglaCategoria);
	}
}
