/*
 * Drives the admin and main services, set up by ServletTestSupport, through whole jobs. It adds,
 * renames and removes items while checking the rewritten tnsnames file. It also checks that a name
 * belonging to another item is refused, that changes without an administrator are refused, and
 * that a connection test to a closed port answers quickly.
 */
package com.cytalia.gui.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cytalia.gui.shared.to.ResponseTO;
import com.cytalia.gui.shared.to.TnsItemTO;

import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

/**
 * Admin jobs: add, edit and remove with the tnsnames file, the admin check and the connection
 * test.
 */
public class MainAdminServiceImplTest extends ServletTestSupport {

	/**
	 * Reads the whole file as UTF-8, the charset the cache service writes.
	 */
	private String tnsNames() throws Exception {
		return new String(Files.readAllBytes(tnsNamesFile.toPath()), StandardCharsets.UTF_8);
	}

	@Test
	public void addEditAndRemoveRewriteTheTnsNamesFile() throws Exception {
		mainService.authenticate("admin", "admin");

		ResponseTO<Boolean> response = adminService.updateTnsItem(item(null, "orcl", "EXAMPLE.COM",
				descriptor("db1"), "main\nsecond"));
		assertFalse(response.isRequiresAuth());
		assertTrue(response.getObject());
		assertTrue(add("hr", "CORP.EXAMPLE.ORG"));
		// Entries appear in id order, so HR comes before ORCL. The two-line comment turns into two
		// "# " lines above the name, and each entry ends with a blank line.
		assertEquals("HR.CORP.EXAMPLE.ORG =\n" + descriptor("hr") + "\n\n"
				+ "# main\n# second\nORCL.EXAMPLE.COM =\n" + descriptor("db1") + "\n\n", tnsNames());

		response = adminService.updateTnsItem(item("ORCL.EXAMPLE.COM", "orcl2", "EXAMPLE.COM",
				descriptor("db2"), null));
		assertTrue(response.getObject());
		// The rename changed the id, so the old name no longer finds any item.
		assertNull(mainService.getTnsItem("orcl", "EXAMPLE.COM"));
		assertEquals(descriptor("db2"), mainService.getTnsItem("orcl2", "EXAMPLE.COM").getValue());
		// The comment was set to null, so no "#" lines remain above ORCL2.
		assertEquals("HR.CORP.EXAMPLE.ORG =\n" + descriptor("hr") + "\n\n"
				+ "ORCL2.EXAMPLE.COM =\n" + descriptor("db2") + "\n\n", tnsNames());

		final ResponseTO<Void> removed = adminService.removeTnsItem(
				mainService.getTnsItem("hr", "CORP.EXAMPLE.ORG"));
		assertFalse(removed.isRequiresAuth());
		assertNull(mainService.getTnsItem("hr", "CORP.EXAMPLE.ORG"));
		assertEquals("ORCL2.EXAMPLE.COM =\n" + descriptor("db2") + "\n\n", tnsNames());
	}

	@Test
	public void nameOfAnotherItemIsRefusedOnAddAndOnRename() {
		mainService.authenticate("admin", "admin");
		assertTrue(add("orcl", "EXAMPLE.COM"));
		assertTrue(add("hr", "EXAMPLE.COM"));

		// Differs only in case, but names are upper-cased, so this hits ORCL.EXAMPLE.COM and is
		// refused.
		assertFalse(add("ORCL", "example.com"));
		final TnsItemTO rename = item("HR.EXAMPLE.COM", "Orcl", "EXAMPLE.COM", descriptor("x"), null);
		// Renaming HR to Orcl would produce ORCL.EXAMPLE.COM, the other item's id, so nothing is
		// written and the old descriptor stays.
		assertFalse(adminService.updateTnsItem(rename).getObject());
		assertEquals(descriptor("hr"), mainService.getTnsItem("hr", "EXAMPLE.COM").getValue());

		final TnsItemTO keepName = item("HR.EXAMPLE.COM", "hr", "EXAMPLE.COM", descriptor("y"), null);
		// Keeping its own name is allowed, because the check skips the item's own id.
		assertTrue(adminService.updateTnsItem(keepName).getObject());
		assertEquals(descriptor("y"), mainService.getTnsItem("hr", "EXAMPLE.COM").getValue());
	}

	@Test
	public void changesRequireAnAdministrator() {
		mainService.authenticate("admin", "admin");
		add("orcl", "EXAMPLE.COM");
		final TnsItemTO orcl = mainService.getTnsItem("orcl", "EXAMPLE.COM");

		// Both cases must be refused: null means no one is signed in, and "user" signs in as a
		// user without the administrator flag.
		for (final String login : new String[] { null, "user" }) {
			mainService.logout();
			if (login != null) {
				mainService.authenticate(login, login);
			}
			assertTrue(adminService.updateTnsItem(item(null, "hr", "EXAMPLE.COM", descriptor("hr"),
					null)).isRequiresAuth());
			assertTrue(adminService.removeTnsItem(orcl).isRequiresAuth());
			// Only the item added as admin exists, so neither refused call wrote a row.
			assertEquals(1, list(null, false).getTotalCount());
			assertNull(mainService.getTnsItem("hr", "EXAMPLE.COM"));
		}
	}

	@Test
	public void connectionTestAnswersFalseWhenTheDriverIsRefused() throws Exception {
		final int port;
		// Binding port 0 picks a free port, and closing the socket leaves nothing listening there,
		// so the driver's connect is refused.
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		final long start = System.currentTimeMillis();
		assertFalse(adminService.connectToOracle("(DESCRIPTION=(ADDRESS=(PROTOCOL=tcp)(HOST=localhost)(PORT="
				+ port + "))(CONNECT_DATA=(SERVICE_NAME=orcl)))"));
		// The refusal must come back within ten seconds rather than waiting out a long timeout.
		assertTrue(System.currentTimeMillis() - start < 10000);
	}
}
