package com.cytalia.core.domain;

import java.util.Date;

/**
 * Licence information. No licence key format is known, so the licence is always the evaluation
 * licence, which names no customer, number or dates.
 */
public class LicInfo {
	/**
	 * Version of the running product.
	 */
	private final String productVersion;

	public LicInfo(String productVersion) {
		this.productVersion = productVersion;
	}

	public LicType getLicType() {
		return LicType.EVALUATION;
	}

	public String getProductVersion() {
		return productVersion;
	}

	/**
	 * Always the running product version.
	 */
	public String getCurrentVersion() {
		return productVersion;
	}

	/**
	 * The customer, number and date getters always return null, so callers must allow for null.
	 */
	public String getCustomerCompany() {
		return null;
	}

	public String getCustomerContactPerson() {
		return null;
	}

	public String getCustomerContactEmail() {
		return null;
	}

	public String getCustomerContactAddress() {
		return null;
	}

	public String getLicenceNumber() {
		return null;
	}

	public Date getLicenceFrom() {
		return null;
	}

	public Date getLicenceExpires() {
		return null;
	}
}
