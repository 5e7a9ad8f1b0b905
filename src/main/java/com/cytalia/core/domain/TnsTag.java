package com.cytalia.core.domain;

/**
 * TNS tag; its code is given only when it is created.
 */
public class TnsTag {
	/**
	 * Tag code.
	 */
	private final String code;

	/**
	 * The code has no setter and is fixed once constructed.
	 */
	public TnsTag(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}
}
