package com.cytalia.core.services;

import com.cytalia.core.domain.ConnectTemplInfo;

/**
 * Connect string tools.
 */
public interface ITnsToolsService {
	/**
	 * @return the TNS connect descriptor for the template
	 */
	String getConnectTemplateString(ConnectTemplInfo info);

	/**
	 * @return true when a connection to the descriptor opens
	 */
	boolean connectToOracle(String connectString);
}
