package com.cytalia.core.services;

import com.cytalia.core.domain.User;

import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;

/**
 * Checks users against the users table and keeps the signed-in user in the HTTP session.
 */
public class AuthService implements IAuthService {
	/**
	 * Session attribute of the signed-in user.
	 */
	private static final String USER_ATTRIBUTE = "user";
	/**
	 * Role that makes a user an administrator.
	 */
	private static final String ADMIN_ROLE = "ADMIN";

	private final JdbcTemplate jdbcTemplate;

	public AuthService(DataSource dataSource) {
		this.jdbcTemplate = new JdbcTemplate(dataSource);
	}

	@Override
	public User authenticate(String login, String password) {
		// Built before the lookup, so a failed sign-in still returns a non-null user with its
		// login.
		final User user = new User();
		user.setLogin(login);

		final List<Map<String, Object>> rows = jdbcTemplate.queryForList(
				"SELECT NAME, EMAIL FROM APP_USER WHERE LOGIN = ? AND PASSWORD = ?",
				login, password);
		// No match returns an unauthenticated user and leaves the session as it was, so a user
		// already signed in stays signed in.
		if (rows.isEmpty()) {
			return user;
		}

		// Only the first row is read if several match.
		user.setName((String) rows.get(0).get("NAME"));
		user.setEmail((String) rows.get(0).get("EMAIL"));
		user.setUserRoles(jdbcTemplate.queryForList(
				"SELECT ROLE_CODE FROM APP_USER_ROLE WHERE LOGIN = ? ORDER BY ROLE_CODE",
				String.class, login));
		// Derived from the roles, so it must follow the role query.
		user.setAdmin(user.getUserRoles().contains(ADMIN_ROLE));
		user.setAuthenticated(true);
		// Stored last, so the session only ever holds a filled, authenticated user.
		session().setAttribute(USER_ATTRIBUTE, user, RequestAttributes.SCOPE_SESSION);

		return user;
	}

	@Override
	public User getUser() {
		return (User) session().getAttribute(USER_ATTRIBUTE, RequestAttributes.SCOPE_SESSION);
	}

	@Override
	public void logout() {
		session().removeAttribute(USER_ATTRIBUTE, RequestAttributes.SCOPE_SESSION);
	}

	/**
	 * Attributes of the current request, bound by the request context listener.
	 */
	private RequestAttributes session() {
		// Throws IllegalStateException when no request is bound to the thread, so all three
		// methods need a web request.
		return RequestContextHolder.currentRequestAttributes();
	}
}
