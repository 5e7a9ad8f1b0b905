/*
 * Reads and writes the TNS items, domains and tags in the database through a JdbcTemplate, and
 * derives the thin driver and LDAP URLs of each item as it reads it. Each change first calls
 * adminResponse, which looks up the session user through IAuthService. Without an administrator, a
 * change returns a response marked requiresAuth and touches no row. An item's id is its upper-case
 * name CODE.DOMAIN, and updateTnsItem keeps that id unique before it inserts or updates.
 */
package com.cytalia.core.services;

import com.cytalia.core.domain.LicInfo;
import com.cytalia.core.domain.Response;
import com.cytalia.core.domain.TnsDomain;
import com.cytalia.core.domain.TnsItem;
import com.cytalia.core.domain.TnsTag;
import com.cytalia.core.domain.User;

import java.util.List;

import javax.sql.DataSource;

import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Store of the TNS items, domains and tags in the database.
 */
public class TnsNamesService implements ITnsNamesService {
	/**
	 * Prefix of the Oracle thin driver URLs.
	 */
	private static final String JDBC_URL_PREFIX = "jdbc:oracle:thin:@";

	private final JdbcTemplate jdbcTemplate;
	private final IAuthService authService;
	/**
	 * Product version from the settings.
	 */
	private final String productVersion;
	/**
	 * LDAP server (host:port) of the JDBC/LDAP values.
	 */
	private final String ldapServer;

	public TnsNamesService(DataSource dataSource, IAuthService authService,
			String productVersion, String ldapServer) {
		this.jdbcTemplate = new JdbcTemplate(dataSource);
		this.authService = authService;
		this.productVersion = productVersion;
		this.ldapServer = ldapServer;
	}

	/**
	 * Returns the thin driver URL of a connect descriptor.
	 *
	 * @param value
	 *            connect descriptor
	 * @return the URL, the descriptor without whitespace
	 */
	public static String toJdbcUrl(String value) {
		// Removes every whitespace character, so a descriptor typed over several lines becomes a
		// single token; for example "(DESCRIPTION = (ADDRESS=...))" becomes
		// "jdbc:oracle:thin:@(DESCRIPTION=(ADDRESS=...))". The value must not be null.
		return JDBC_URL_PREFIX + value.replaceAll("\\s", "");
	}

	@Override
	public Response updateTnsItem(TnsItem item) {
		final Response response = adminResponse();
		if (response.isRequiresAuth()) {
			return response;
		}

		// Builds the id the row will carry. For example, code "orcl" in domain "example.com" gives
		// "ORCL.EXAMPLE.COM", so names that differ only in case collide.
		final String name = (item.getCode() + "." + item.getDomain().getCode())
				.toUpperCase();
		// A new item may not take an existing name, an edited one not another item's name.
		final boolean taken = !name.equals(item.getId()) && jdbcTemplate.queryForObject(
				"SELECT COUNT(*) FROM TNS_ITEM WHERE ID = ?", Integer.class, name) > 0;
		if (!taken) {
			if (item.getId() == null) {
				jdbcTemplate.update(
						"INSERT INTO TNS_ITEM (ID, CODE, DOMAIN_CODE, TNS_VALUE, TNS_COMMENT) VALUES (?, ?, ?, ?, ?)",
						name, item.getCode(), item.getDomain().getCode(), item.getValue(),
						item.getComment());
			} else {
				// Matches the row by its old id and sets the new one, so a rename moves the item
				// rather than copying it.
				jdbcTemplate.update(
						"UPDATE TNS_ITEM SET ID = ?, CODE = ?, DOMAIN_CODE = ?, TNS_VALUE = ?, TNS_COMMENT = ? WHERE ID = ?",
						name, item.getCode(), item.getDomain().getCode(), item.getValue(),
						item.getComment(), item.getId());
			}
		}
		// True when a row was inserted or updated, false when the name already belonged to another
		// item and nothing was written.
		response.setObject(!taken);

		return response;
	}

	@Override
	public Response delete(TnsItem item) {
		final Response response = adminResponse();
		if (!response.isRequiresAuth()) {
			// Deletes by id only; an id with no row deletes nothing and gives the same response.
			jdbcTemplate.update("DELETE FROM TNS_ITEM WHERE ID = ?", item.getId());
		}

		return response;
	}

	@Override
	public List<TnsDomain> getDomainList() {
		// Each row becomes a TnsDomain holding only its code, in code order.
		return jdbcTemplate.query("SELECT CODE FROM TNS_DOMAIN ORDER BY CODE", (rs, i) -> {
			final TnsDomain domain = new TnsDomain();
			domain.setCode(rs.getString("CODE"));
			return domain;
		});
	}

	@Override
	public List<TnsTag> getTagList() {
		return jdbcTemplate.query("SELECT CODE FROM TNS_TAG ORDER BY CODE",
				(rs, i) -> new TnsTag(rs.getString("CODE")));
	}

	@Override
	public LicInfo getLicInfo() {
		return new LicInfo(productVersion);
	}

	@Override
	public List<TnsItem> getTnsItemList() {
		// Ordered by id, so the cache's "first records by name" are the first rows of this list.
		return jdbcTemplate.query(
				"SELECT ID, CODE, DOMAIN_CODE, TNS_VALUE, TNS_COMMENT FROM TNS_ITEM ORDER BY ID",
				(rs, i) -> {
					final TnsItem item = new TnsItem();
					item.setId(rs.getString("ID"));
					item.setCode(rs.getString("CODE"));
					item.setDomain(new TnsDomain());
					item.getDomain().setCode(rs.getString("DOMAIN_CODE"));
					item.setValue(rs.getString("TNS_VALUE"));
					item.setComment(rs.getString("TNS_COMMENT"));
					item.setJdbcValue(toJdbcUrl(item.getValue()));
					item.setJdbcLdapValue(JDBC_URL_PREFIX + "ldap://" + ldapServer + "/"
							+ item.getCode() + ",cn=OracleContext,dc="
							+ item.getDomain().getCode().replace(".", ",dc="));
					return item;
				});
	}

	/**
	 * Returns an empty response, which requires authentication when no administrator is signed
	 * in.
	 */
	private Response adminResponse() {
		final User user = authService.getUser();
		final Response response = new Response();
		// Refuses both when no one is signed in and when the signed-in user lacks the admin flag;
		// callers must check isRequiresAuth before doing any work.
		response.setRequiresAuth(user == null || !user.isAdmin());
		return response;
	}
}
