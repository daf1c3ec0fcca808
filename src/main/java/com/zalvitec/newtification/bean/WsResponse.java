/*
 * Holds only the success flag read from a service's JSON reply.
 */
package com.zalvitec.newtification.bean;

public class WsResponse {

	private boolean sucesso;

	public WsResponse(boolean sucesso) {
		this.sucesso = sucesso;
	}

	public boolean isSucesso() {
		return sucesso;
	}
}
