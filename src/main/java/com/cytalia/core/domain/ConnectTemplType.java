package com.cytalia.core.domain;

/**
 * Connect template type; the names match ConnectTemplTypeTO.
 */
public enum ConnectTemplType {
	/**
	 * Only SID and ADDRESS_LIST change the built descriptor; the others build a service name
	 * descriptor.
	 */
	SERVICE_NAME, SID, CUSTOM, ADDRESS_LIST
}
