package com.cytalia.core.domain;

/**
 * TNS item: one named connect descriptor of the registry.
 */
public class TnsItem {
	/**
	 * Item id, the name CODE.DOMAIN in upper case; null for a new item.
	 */
	private String id;
	/**
	 * Upper-cased with the domain code to form the id, but stored as typed.
	 */
	private String code;
	private TnsDomain domain;
	/**
	 * TNS connect descriptor.
	 */
	private String value;
	/**
	 * Each line goes into the tnsnames file as a "# " line above the entry; a blank comment is
	 * left out.
	 */
	private String comment;
	/**
	 * Thin driver URL derived from value each time items are read; it is never saved.
	 */
	private String jdbcValue;
	/**
	 * Points at the code under the domain's OracleContext on the LDAP server; derived on read,
	 * never saved.
	 */
	private String jdbcLdapValue;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public TnsDomain getDomain() {
		return domain;
	}

	public void setDomain(TnsDomain domain) {
		this.domain = domain;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public String getJdbcValue() {
		return jdbcValue;
	}

	public void setJdbcValue(String jdbcValue) {
		this.jdbcValue = jdbcValue;
	}

	public String getJdbcLdapValue() {
		return jdbcLdapValue;
	}

	public void setJdbcLdapValue(String jdbcLdapValue) {
		this.jdbcLdapValue = jdbcLdapValue;
	}
}
