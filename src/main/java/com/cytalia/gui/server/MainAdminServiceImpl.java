package com.cytalia.gui.server;

import com.cytalia.core.domain.Response;
import com.cytalia.gui.client.MainAdminService;
import com.cytalia.gui.shared.to.ResponseTO;
import com.cytalia.gui.shared.to.TnsItemTO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Service main implementation for admin commands.
 */
public class MainAdminServiceImpl extends AbstractMainService implements
		MainAdminService {
	/**
	 * Serial version UID
	 */
	private static final long serialVersionUID = 9116351621777860016L;
	/**
	 * Logger.
	 */
	private static Logger log = LoggerFactory
			.getLogger(MainAdminServiceImpl.class);

	/**
	 * Updates tnsItem.
	 * 
	 * @param tnsItem
	 *            tnsItem
	 * @return update response
	 */
	@Override
	public ResponseTO<Boolean> updateTnsItem(TnsItemTO tnsItem) {
		try {
			// The item is saved first, and only then is the remote tns names file refreshed, so
			// the refresh sees the change. If the save throws, no refresh happens.
			final Response result = getTnsNamesService().updateTnsItem(
					ConvertUtils.copy(tnsItem));

			// Request update tns file on remote server
			getTnsNamesCacheService().updateRemoteTnsNamesFile();

			final ResponseTO<Boolean> responseTO = new ResponseTO<Boolean>();
			// The core response object is cast to Boolean; any other type causes a
			// ClassCastException, which is wrapped like other failures.
			responseTO.setObject((Boolean) result.getObject());
			responseTO.setRequiresAuth(result.isRequiresAuth());

			return responseTO;
		} catch (final Exception e) {
			// Every failure is logged and rethrown as an unchecked exception, so the RPC layer
			// reports it to the client as a failure.
			log.error("Error", e);
			throw new RuntimeException("Error", e);
		}
	}

	/**
	 * Connect to Oracle with the given string.
	 * 
	 * @param connectString
	 *            connectString
	 * @return connection result
	 */
	@Override
	public boolean connectToOracle(String connectString) {
		try {
			return getTnsToolsService().connectToOracle(connectString);
		} catch (final Exception e) {
			log.error("Error", e);
			throw new RuntimeException("Error", e);
		}
	}

	/**
	 * Removes current tnsitem from the file.
	 * 
	 * @param to
	 *            tnsItemTO
	 */
	@Override
	public ResponseTO<Void> removeTnsItem(TnsItemTO to) {
		try {
			// The delete follows the same order as the update: remove the item, then refresh the
			// remote file. Only the auth flag is returned.
			final Response result = getTnsNamesService().delete(
					ConvertUtils.copy(to));

			// Request update tns file on remote server
			getTnsNamesCacheService().updateRemoteTnsNamesFile();

			final ResponseTO<Void> responseTO = new ResponseTO<Void>();
			responseTO.setRequiresAuth(result.isRequiresAuth());

			return responseTO;
		} catch (final Exception e) {
			log.error("Error", e);
			throw new RuntimeException("Error", e);
		}
	}
}
