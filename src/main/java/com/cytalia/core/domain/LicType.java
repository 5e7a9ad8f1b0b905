package com.cytalia.core.domain;

/**
 * Licence type; the names are the ones the client shows.
 */
public enum LicType {
	/**
	 * LicInfo only ever returns EVALUATION.
	 */
	EVALUATION, STANDARD, ENTERPRISE
}
