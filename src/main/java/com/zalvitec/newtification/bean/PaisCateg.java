/*
 * One pairing of a country and a category, with display names, short codes and whether
 * notifications for it are on; only ativado can change after construction, through setAtivado.
 */
package com.zalvitec.newtification.bean;

public class PaisCateg {

	private String pais;
	/**
	 * Short codes name a pairing in service calls; the server keys an enabled pairing as
	 * sigla_pais/sigla_categoria, for example BR/ESP.
	 */
	private String sigla_pais;
	private String categoria;
	private String sigla_categoria;
	private boolean ativado;

	public PaisCateg(String pais, String sigla_pais, String categoria, String sigla_categoria, boolean ativado) {
		this.pais = pais;
		this.sigla_pais = sigla_pais;
		this.categoria = categoria;
		this.sigla_categoria = sigla_categoria;
		this.ativado = ativado;
	}

	public String getPais() {
		return pais;
	}

	public String getSigla_pais() {
		return sigla_pais;
	}

	public String getCategoria() {
		return categoria;
	}

	public String getSigla_categoria() {
		return sigla_categoria;
	}

	public boolean isAtivado() {
		return ativado;
	}

	public void setAtivado(boolean ativado) {
		this.ativado = ativado;
	}
}
