package com.cytalia.core.domain;

/**
 * TNS domain, identified by its code.
 */
public class TnsDomain {
	/**
	 * Domain code, e.g. EXAMPLE.COM.
	 */
	private String code;

	public String getCode() {
		return code;
	}

	/**
	 * Each dot in the code becomes a ",dc=" part of the JDBC/LDAP value.
	 */
	public void setCode(String code) {
		this.code = code;
	}
}
