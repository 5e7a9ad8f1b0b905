/*
 * Carries a user's identity and rights from the sign-in check to later calls. AuthService fills it
 * from the user and role tables and stores it as a session attribute, which is why it is
 * Serializable.
 */
package com.cytalia.core.domain;

import java.io.Serializable;
import java.util.List;

/**
 * User of the application; kept in the HTTP session once signed in.
 */
public class User implements Serializable {
	/**
	 * Serial version UID
	 */
	private static final long serialVersionUID = 2719263491529174046L;

	private String login;
	private String name;
	private String email;
	/**
	 * Set to true only when the login and password matched a row; otherwise the object holds just
	 * the login.
	 */
	private boolean authenticated;
	/**
	 * True when userRoles contains ADMIN; TnsNamesService refuses every change while it is false
	 * or no user is signed in.
	 */
	private boolean admin;
	private List<String> userRoles;

	public String getLogin() {
		return login;
	}

	public void setLogin(String login) {
		this.login = login;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public boolean isAuthenticated() {
		return authenticated;
	}

	public void setAuthenticated(boolean authenticated) {
		this.authenticated = authenticated;
	}

	public boolean isAdmin() {
		return admin;
	}

	public void setAdmin(boolean admin) {
		this.admin = admin;
	}

	public List<String> getUserRoles() {
		return userRoles;
	}

	public void setUserRoles(List<String> userRoles) {
		this.userRoles = userRoles;
	}
}
