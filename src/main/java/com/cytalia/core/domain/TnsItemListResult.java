package com.cytalia.core.domain;

import java.util.List;

/**
 * Result of a TNS item list request.
 */
public class TnsItemListResult {
	/**
	 * Served items that match the filter.
	 */
	private List<TnsItem> list;
	/**
	 * Count of all records.
	 */
	private int totalCount;
	/**
	 * True when the licence keeps some records back.
	 */
	private boolean limited;
	private String userMessage;

	public List<TnsItem> getList() {
		return list;
	}

	public void setList(List<TnsItem> list) {
		this.list = list;
	}

	/**
	 * Ignores both the filter and the licence limit, so it can exceed the list size.
	 */
	public int getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	public boolean isLimited() {
		return limited;
	}

	public void setLimited(boolean limited) {
		this.limited = limited;
	}

	/**
	 * Set only when the filter asks for it and the result is limited; otherwise null.
	 */
	public String getUserMessage() {
		return userMessage;
	}

	public void setUserMessage(String userMessage) {
		this.userMessage = userMessage;
	}
}
