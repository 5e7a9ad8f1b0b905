/*
 * Builds TNS connect descriptors from template fields by string concatenation. It checks a
 * descriptor by opening a JDBC connection with a fixed test account and closing it at once. The
 * check turns the descriptor into a thin driver URL through TnsNamesService.toJdbcUrl, and reports
 * any SQLException as false after logging its message.
 */
package com.cytalia.core.services;

import com.cytalia.core.domain.ConnectTemplInfo;
import com.cytalia.core.domain.ConnectTemplType;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Builds connect descriptors and tests them with the Oracle thin JDBC driver.
 */
public class TnsToolsService implements ITnsToolsService {
	/**
	 * Logger.
	 */
	private static Logger log = LoggerFactory.getLogger(TnsToolsService.class);

	/**
	 * Test account of the connection test.
	 */
	private final String user;
	private final String password;
	/**
	 * Login timeout of the connection test, in seconds.
	 */
	private final int loginTimeout;

	public TnsToolsService(String user, String password, int loginTimeout) {
		this.user = user;
		this.password = password;
		this.loginTimeout = loginTimeout;
	}

	@Override
	public String getConnectTemplateString(ConnectTemplInfo info) {
		String address = address(info.getProtocol(), info.getServerName(), info.getPort());
		String connectData = "(SERVICE_NAME=" + info.getServiceName() + ")";
		if (info.getConnectTemplType() == ConnectTemplType.SID) {
			connectData = "(SID=" + info.getSid() + ")";
		} else if (info.getConnectTemplType() == ConnectTemplType.ADDRESS_LIST) {
			// Wraps both addresses in one ADDRESS_LIST, the first from serverName and port and the
			// second from serverName2 and port2, both with the same protocol.
			address = "(ADDRESS_LIST=" + address
					+ address(info.getProtocol(), info.getServerName2(), info.getPort2()) + ")";
		}

		// For example, protocol tcp, host db1, port 1521 and service orcl give
		// (DESCRIPTION=(ADDRESS=(PROTOCOL=tcp)(HOST=db1)(PORT=1521))(CONNECT_DATA=(SERVICE_NAME=orcl))).
		return "(DESCRIPTION=" + address + "(CONNECT_DATA=" + connectData + "))";
	}

	@Override
	public boolean connectToOracle(String connectString) {
		final Properties properties = new Properties();
		properties.setProperty("user", user);
		properties.setProperty("password", password);
		// Converts the timeout from seconds to milliseconds; for example 5 becomes "5000".
		properties.setProperty("oracle.net.CONNECT_TIMEOUT", String.valueOf(loginTimeout * 1000));

		try (Connection connection = DriverManager.getConnection(
				TnsNamesService.toJdbcUrl(connectString), properties)) {
			// Try-with-resources closes the connection at once; reaching this line means the
			// driver accepted the login.
			return true;
		} catch (final SQLException e) {
			log.info("Connection test refused: {}", e.getMessage());
			return false;
		}
	}

	private static String address(String protocol, String host, String port) {
		return "(ADDRESS=(PROTOCOL=" + protocol + ")(HOST=" + host + ")(PORT=" + port + "))";
	}
}
