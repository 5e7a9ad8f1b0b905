package com.cytalia.core.services;

import com.cytalia.core.domain.User;

/**
 * Sign-in of the users; the signed-in user is kept in the HTTP session.
 */
public interface IAuthService {
	/**
	 * Checks the login and password; never returns null.
	 *
	 * @return the user, authenticated or not
	 */
	User authenticate(String login, String password);

	/**
	 * @return the signed-in user of the session, or null
	 */
	User getUser();

	/**
	 * Signs the session's user out.
	 */
	void logout();
}
