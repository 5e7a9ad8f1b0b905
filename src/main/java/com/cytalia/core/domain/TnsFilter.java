package com.cytalia.core.domain;

/**
 * Filter of the TNS item list.
 */
public class TnsFilter {
	/**
	 * Name pattern; '*' stands for any run of characters, '?' for one.
	 */
	private String code;
	/**
	 * Asks for the user message in the result.
	 */
	private boolean requestUserMessage;

	public String getCode() {
		return code;
	}

	/**
	 * Trimmed and matched case-insensitively against the whole id; null or blank matches every
	 * item.
	 */
	public void setCode(String code) {
		this.code = code;
	}

	public boolean isRequestUserMessage() {
		return requestUserMessage;
	}

	public void setRequestUserMessage(boolean requestUserMessage) {
		this.requestUserMessage = requestUserMessage;
	}
}
