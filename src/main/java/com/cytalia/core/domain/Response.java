package com.cytalia.core.domain;

/**
 * Response of a service call that needs an administrator.
 */
public class Response {
	/**
	 * Result object of the call.
	 */
	private Object object;
	/**
	 * True when the call was refused because no administrator is signed in.
	 */
	private boolean requiresAuth;

	public Object getObject() {
		return object;
	}

	/**
	 * Stays null for a refused call, and for delete in every case.
	 */
	public void setObject(Object object) {
		this.object = object;
	}

	public boolean isRequiresAuth() {
		return requiresAuth;
	}

	public void setRequiresAuth(boolean requiresAuth) {
		this.requiresAuth = requiresAuth;
	}
}
