/*
 * Drives the main service through one mock session over a fresh database per test, checking the
 * start-page data, sign-in state, item lookup, name filtering, the evaluation licence cap and the
 * connect-template descriptors. Records are written through adminService after signing in as
 * admin, then read back through mainService. The helpers add, list and item build these calls, and
 * ids reduces a list result to its ids in the order the service returns them.
 */
package com.cytalia.gui.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cytalia.gui.shared.ValidationUtils;
import com.cytalia.gui.shared.to.ConnectTemplInfoTO;
import com.cytalia.gui.shared.to.ConnectTemplTypeTO;
import com.cytalia.gui.shared.to.LicInfoTO;
import com.cytalia.gui.shared.to.TnsDomainTO;
import com.cytalia.gui.shared.to.TnsItemListResultTO;
import com.cytalia.gui.shared.to.TnsItemTO;
import com.cytalia.gui.shared.to.TnsTagTO;
import com.cytalia.gui.shared.to.UserTO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * Jobs of the main service: start page, sign-in, list, filter, view, templates.
 */
public class MainServiceImplTest extends ServletTestSupport {

	/**
	 * Keeps the service's order, so comparing the result with a fixed list also checks how the
	 * items are sorted.
	 */
	private List<String> ids(TnsItemListResultTO result) {
		final List<String> ids = new ArrayList<String>();
		for (final TnsItemTO item : result.getList()) {
			ids.add(item.getId());
		}
		return ids;
	}

	@Test
	public void startPageHasNoUserTheEvaluationLicenceAndTheSeededDomainsAndTags() {
		// No authenticate call has run yet, so the session holds no user.
		assertNull(mainService.getUser());

		final LicInfoTO licInfo = mainService.getLicInfo();
		assertEquals("EVALUATION", licInfo.getLicType());
		assertEquals("1.0.0", licInfo.getProductVersion());

		final List<String> domains = new ArrayList<String>();
		for (final TnsDomainTO domain : mainService.getTnsDomainList()) {
			domains.add(domain.getCode());
		}
		// The fresh database already holds these two domains and two tags, returned in this order.
		assertEquals(Arrays.asList("CORP.EXAMPLE.ORG", "EXAMPLE.COM"), domains);
		final List<String> tags = new ArrayList<String>();
		for (final TnsTagTO tag : mainService.getTnsTagList()) {
			tags.add(tag.getCode());
		}
		assertEquals(Arrays.asList("PRODUCTION", "TEST"), tags);

		// An empty store answers with a zero count and an unlimited result, even when a user
		// message is requested.
		final TnsItemListResultTO result = list(null, true);
		assertEquals(0, result.getTotalCount());
		assertTrue(result.getList().isEmpty());
		assertFalse(result.isLimited());
	}

	@Test
	public void signInKeepsTheUserInTheSessionUntilSignOut() {
		// A failed login still returns a user object, but it is marked unauthenticated and the
		// session stays without a user.
		final UserTO wrong = mainService.authenticate("admin", "wrong");
		assertNotNull(wrong);
		assertFalse(wrong.isAuthenticated());
		assertNull(mainService.getUser());

		final UserTO user = mainService.authenticate("user", "user");
		assertTrue(user.isAuthenticated());
		assertFalse(user.isAdmin());

		// Signing in again as admin replaces the earlier user in the session, as the following
		// getUser calls show.
		final UserTO admin = mainService.authenticate("admin", "admin");
		assertTrue(admin.isAuthenticated());
		assertTrue(admin.isAdmin());
		assertEquals("admin", mainService.getUser().getLogin());
		assertTrue(mainService.getUser().isAdmin());

		mainService.logout();
		assertNull(mainService.getUser());
	}

	@Test
	public void viewedItemCarriesItsJdbcValues() {
		// Items are written through the admin service, so each test that adds data signs in as
		// admin first.
		mainService.authenticate("admin", "admin");
		// A null id stores a new item; the descriptor is spread over lines with spaces around the
		// equals sign.
		adminService.updateTnsItem(item(null, "orcl", "CORP.EXAMPLE.ORG",
				"(DESCRIPTION =\n  (ADDRESS=(PROTOCOL=tcp)(HOST=db1)(PORT=1521))\n  (CONNECT_DATA=(SID=orcl)))",
				"note"));

		// Code and domain are given in lower case but find the upper-case id
		// ORCL.CORP.EXAMPLE.ORG, so lookup ignores case.
		final TnsItemTO item = mainService.getTnsItem("orcl", "corp.example.org");
		assertEquals("ORCL.CORP.EXAMPLE.ORG", item.getId());
		assertEquals("CORP.EXAMPLE.ORG", item.getDomain().getCode());
		assertEquals("note", item.getComment());
		// The JDBC value strips the newlines and spaces from the stored descriptor and adds the
		// thin URL prefix.
		assertEquals("jdbc:oracle:thin:@(DESCRIPTION=(ADDRESS=(PROTOCOL=tcp)(HOST=db1)(PORT=1521))(CONNECT_DATA=(SID=orcl)))",
				item.getJdbcValue());
		// The LDAP form puts the code before cn=OracleContext and turns each domain label into a
		// dc part: CORP.EXAMPLE.ORG gives dc=CORP,dc=EXAMPLE,dc=ORG.
		assertEquals("jdbc:oracle:thin:@ldap://localhost:389/orcl,cn=OracleContext,dc=CORP,dc=EXAMPLE,dc=ORG",
				item.getJdbcLdapValue());
		// The same code under another domain is a different item, and none was stored there.
		assertNull(mainService.getTnsItem("orcl", "example.com"));
	}

	@Test
	public void filterMatchesWholeNamesWithWildcardsIgnoringCase() {
		mainService.authenticate("admin", "admin");
		add("orcl", "EXAMPLE.COM");
		add("orcl2", "EXAMPLE.COM");
		add("hr", "CORP.EXAMPLE.ORG");

		// The pattern must cover the whole id: orcl* matches both ORCL ids, orcl?.example.com only
		// ORCL2 because ? stands for one character, and *.corp.* only the HR item.
		assertEquals(Arrays.asList("ORCL.EXAMPLE.COM", "ORCL2.EXAMPLE.COM"), ids(list("orcl*", false)));
		assertEquals(Arrays.asList("ORCL2.EXAMPLE.COM"), ids(list("orcl?.example.com", false)));
		assertEquals(Arrays.asList("HR.CORP.EXAMPLE.ORG"), ids(list("*.corp.*", false)));
		// A bare code is not a whole id, so it matches nothing; a parenthesis is taken literally
		// and also just matches nothing.
		assertEquals(Arrays.asList(), ids(list("orcl", false)));
		assertEquals(Arrays.asList(), ids(list("orcl.example(com", false)));
		// A blank filter acts as no filter and returns all three items.
		final TnsItemListResultTO all = list("  ", false);
		assertEquals(3, all.getList().size());
		assertEquals(3, all.getTotalCount());
		// totalCount counts every stored item, not only the matches: orcl matches none here yet
		// still reports 3.
		assertEquals(3, list("orcl", false).getTotalCount());
	}

	@Test
	public void evaluationLicenceServesTheFirstTenRecordsByName() {
		mainService.authenticate("admin", "admin");
		// Inserting db12 down to db01 stores the items in reverse name order, which shows that the
		// ten served are chosen by name.
		for (int i = 12; i >= 1; i--) {
			add(String.format("db%02d", i), "EXAMPLE.COM");
		}

		// Twelve are stored, so the evaluation licence serves ten, DB01 through DB10, marks the
		// result limited and adds a message because one was requested.
		final TnsItemListResultTO result = list(null, true);
		assertEquals(12, result.getTotalCount());
		assertTrue(result.isLimited());
		assertEquals(10, result.getList().size());
		assertEquals("DB01.EXAMPLE.COM", result.getList().get(0).getId());
		assertEquals("DB10.EXAMPLE.COM", result.getList().get(9).getId());
		assertNotNull(result.getUserMessage());
		// Without the request flag no message is attached, even though the result is still
		// limited.
		assertNull(list(null, false).getUserMessage());
		// Records beyond the first ten are hidden from filters and from direct lookup as well.
		assertTrue(ids(list("db11*", false)).isEmpty());
		assertNull(mainService.getTnsItem("db11", "example.com"));

		// Removing two leaves exactly ten, which is no longer limited, so the cap only applies
		// above ten.
		adminService.removeTnsItem(item("DB12.EXAMPLE.COM", "db12", "EXAMPLE.COM", null, null));
		adminService.removeTnsItem(item("DB11.EXAMPLE.COM", "db11", "EXAMPLE.COM", null, null));
		final TnsItemListResultTO unlimited = list(null, true);
		assertFalse(unlimited.isLimited());
		assertNull(unlimited.getUserMessage());
	}

	@Test
	public void templatesBuildValidDescriptorsForEachTab() {
		// Templates need no sign-in; one set of form values feeds all three template types.
		final ConnectTemplInfoTO info = new ConnectTemplInfoTO();
		info.setProtocol("tcp");
		info.setServerName("db1.example.com");
		info.setPort("1521");
		info.setServerName2("db2.example.com");
		info.setPort2("1522");
		info.setServiceName("orcl.example.com");
		info.setSid("ORCL");

		// Each row pairs a template type name with its expected descriptor; ADDRESS_LIST uses both
		// servers with the service name, not the SID.
		final String[][] expected = {
				{ "SERVICE_NAME", "(DESCRIPTION=(ADDRESS=(PROTOCOL=tcp)(HOST=db1.example.com)(PORT=1521))(CONNECT_DATA=(SERVICE_NAME=orcl.example.com)))" },
				{ "SID", "(DESCRIPTION=(ADDRESS=(PROTOCOL=tcp)(HOST=db1.example.com)(PORT=1521))(CONNECT_DATA=(SID=ORCL)))" },
				{ "ADDRESS_LIST", "(DESCRIPTION=(ADDRESS_LIST=(ADDRESS=(PROTOCOL=tcp)(HOST=db1.example.com)(PORT=1521))"
						+ "(ADDRESS=(PROTOCOL=tcp)(HOST=db2.example.com)(PORT=1522)))(CONNECT_DATA=(SERVICE_NAME=orcl.example.com)))" } };
		for (final String[] tab : expected) {
			info.setConnectTemplType(ConnectTemplTypeTO.valueOf(tab[0]));
			final String descriptor = mainService.getConnectTemplateString(info);
			assertEquals(tab[1], descriptor);
			// Every generated descriptor must also pass the forms' parenthesis check.
			assertTrue(ValidationUtils.validateConnectionString(descriptor));
		}
	}
}
