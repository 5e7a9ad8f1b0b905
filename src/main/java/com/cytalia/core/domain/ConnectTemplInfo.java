/*
 * Holds the fields of a connect string template as plain properties, with no checks of its own.
 * TnsToolsService.getConnectTemplateString reads these fields to build a TNS connect descriptor.
 * It takes the service name or the SID according to the template type, and it uses the second
 * server and port only for an address list.
 */
package com.cytalia.core.domain;

/**
 * Fields of a connect string template.
 */
public class ConnectTemplInfo {
	/**
	 * Chooses which fields the descriptor uses. SID reads sid, and ADDRESS_LIST adds serverName2
	 * and port2. Any other type, null included, takes serviceName.
	 */
	private ConnectTemplType connectTemplType;
	private String protocol;
	private String serverName;
	/**
	 * Kept as text and copied into the descriptor as it stands, so no numeric range is enforced
	 * here.
	 */
	private String port;
	/**
	 * Second address, for the address list only.
	 */
	private String serverName2;
	private String port2;
	private String serviceName;
	private String sid;

	public ConnectTemplType getConnectTemplType() {
		return connectTemplType;
	}

	public void setConnectTemplType(ConnectTemplType connectTemplType) {
		this.connectTemplType = connectTemplType;
	}

	public String getProtocol() {
		return protocol;
	}

	public void setProtocol(String protocol) {
		this.protocol = protocol;
	}

	public String getServerName() {
		return serverName;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public String getPort() {
		return port;
	}

	public void setPort(String port) {
		this.port = port;
	}

	public String getServerName2() {
		return serverName2;
	}

	public void setServerName2(String serverName2) {
		this.serverName2 = serverName2;
	}

	public String getPort2() {
		return port2;
	}

	public void setPort2(String port2) {
		this.port2 = port2;
	}

	public String getServiceName() {
		return serviceName;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public String getSid() {
		return sid;
	}

	public void setSid(String sid) {
		this.sid = sid;
	}
}
