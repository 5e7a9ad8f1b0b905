/*
 * Pins the shared validators with pairs of accepted and rejected inputs for connection strings,
 * required fields, ports, host names and IPv4 and IPv6 addresses.
 */
package com.cytalia.gui.shared;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Checks of the edit and template forms.
 */
public class ValidationUtilsTest {

	@Test
	public void connectionStringNeedsBalancedParentheses() {
		assertTrue(ValidationUtils.validateConnectionString("(DESCRIPTION=(ADDRESS=(HOST=h)))"));
		// Blank input counts as a valid connection string.
		assertTrue(ValidationUtils.validateConnectionString(" "));
		// One opening parenthesis too many fails, and so does one closing parenthesis too many.
		assertFalse(ValidationUtils.validateConnectionString("(DESCRIPTION=(ADDRESS=(HOST=h))"));
		assertFalse(ValidationUtils.validateConnectionString("(DESCRIPTION=))"));
	}

	@Test
	public void requiredFieldsAndPorts() {
		// Whitespace alone counts as empty.
		assertFalse(ValidationUtils.validateNonEmpty("  "));
		assertTrue(ValidationUtils.validateNumber("1521"));
		assertFalse(ValidationUtils.validateNumber("15a1"));
		// Only digits pass, so a minus sign is rejected as well as letters.
		assertFalse(ValidationUtils.validateNumber("-1"));
	}

	@Test
	public void serverNames() {
		assertTrue(ValidationUtils.validateDomainName("db-1.example.com"));
		// Labels may contain a hyphen but may not start with one; a trailing dot, an underscore
		// and an all-numeric name all fail.
		assertFalse(ValidationUtils.validateDomainName("-db.example.com"));
		assertFalse(ValidationUtils.validateDomainName("db.example."));
		assertFalse(ValidationUtils.validateDomainName("db_1.example.com"));
		assertFalse(ValidationUtils.validateDomainName("10.0.0"));

		assertTrue(ValidationUtils.validateIp4Address("192.0.2.255"));
		// Each octet must be at most 255, and all four octets must be present.
		assertFalse(ValidationUtils.validateIp4Address("192.0.2.256"));
		assertFalse(ValidationUtils.validateIp4Address("192.0.2"));

		// Only the full eight-group form inside square brackets passes; the compressed :: form and
		// an address without brackets fail.
		assertTrue(ValidationUtils.validateIp6Address("[fe80:0:0:0:0:0:0:1]"));
		assertFalse(ValidationUtils.validateIp6Address("[fe80::1]"));
		assertFalse(ValidationUtils.validateIp6Address("fe80:0:0:0:0:0:0:1"));
	}
}
