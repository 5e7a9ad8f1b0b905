/*
 * Serves the GUI's RPC calls for login and logout, fetching one TNS item or a filtered list, tag
 * and domain lists, connect-template strings, license info and the current user. Each method gets
 * a core service from the Spring context through the inherited getters and calls it. It then maps
 * the core result into transfer objects with ConvertUtils. Most methods log any exception and
 * rethrow it wrapped in a RuntimeException. getConnectTemplateString, getLicInfo and getUser have
 * no such handler, so their exceptions pass through unlogged.
 */
package com.cytalia.gui.server;

import com.cytalia.core.domain.TnsDomain;
import com.cytalia.core.domain.TnsItem;
import com.cytalia.core.domain.TnsItemListResult;
import com.cytalia.core.domain.TnsTag;
import com.cytalia.gui.client.MainService;
import com.cytalia.gui.shared.to.ConnectTemplInfoTO;
import com.cytalia.gui.shared.to.LicInfoTO;
import com.cytalia.gui.shared.to.TnsDomainTO;
import com.cytalia.gui.shared.to.TnsFilterTO;
import com.cytalia.gui.shared.to.TnsItemListResultTO;
import com.cytalia.gui.shared.to.TnsItemTO;
import com.cytalia.gui.shared.to.TnsTagTO;
import com.cytalia.gui.shared.to.UserTO;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Service main implementation class.
 */
public class MainServiceImpl extends AbstractMainService implements
		MainService {
	/**
	 * Serial version UID
	 */
	private static final long serialVersionUID = -5706918919361047324L;
	/**
	 * Logger.
	 */
	private static Logger log = LoggerFactory.getLogger(MainServiceImpl.class);

	/**
	 * Authenticates user.
	 * 
	 * @return user
	 */
	@Override
	public UserTO authenticate(String login, String password) {
		// Any exception, checked or not, is logged here and reaches the RPC caller as an unchecked
		// RuntimeException with the original as its cause.
		try {
			// Whatever user the auth service returns is converted, and a null result gives a null
			// UserTO to the client.
			return ConvertUtils.copy(getAuthService().authenticate(login,
					password));
		} catch (final Exception e) {
			log.error("Error", e);
			throw new RuntimeException("Error", e);
		}
	}

	/**
	 * Returns TnsItem.
	 * 
	 * @param id
	 *            id
	 * @param code
	 *            code
	 * @return tns item
	 */
	@Override
	public TnsItemTO getTnsItem(String id, String code) {
		try {
			// The item is read through the cache service, not the names service, and a null item
			// becomes a null transfer object.
			return ConvertUtils.copy(getTnsNamesCacheService().getTnsItem(id,
					code, false));
		} catch (final Exception e) {
			log.error("Error", e);
			throw new RuntimeException("Error", e);
		}
	}

	/**
	 * Returns tnsItems list
	 * 
	 * @param filterTO
	 *            filter instance
	 * @return tnsItems list
	 */
	@Override
	public TnsItemListResultTO getTnsItems(TnsFilterTO filterTO) {
		try {
			// The filter is converted first, so a null filter reaches the cache service as null.
			final TnsItemListResult tnsItemList = getTnsNamesCacheService()
					.getTnsItemList(ConvertUtils.copy(filterTO), false);

			final TnsItemListResultTO result = new TnsItemListResultTO();
			final List<TnsItemTO> list = new ArrayList<TnsItemTO>();
			result.setList(list);
			// Total count, limited flag and user message are copied from the core result
			// unchanged, and only the items need conversion.
			result.setTotalCount(tnsItemList.getTotalCount());
			result.setLimited(tnsItemList.isLimited());
			result.setUserMessage(tnsItemList.getUserMessage());

			// Items are converted one by one in the core list's order, so the client sees the same
			// ordering.
			for (final TnsItem tnsItem : tnsItemList.getList()) {
				list.add(ConvertUtils.copy(tnsItem));
			}

			return result;
		} catch (final Exception e) {
			log.error("Error", e);
			throw new RuntimeException("Error", e);
		}
	}

	/**
	 * Get tag list
	 * 
	 * @return tag list
	 */
	@Override
	public List<TnsTagTO> getTnsTagList() {
		try {
			// Tags come straight from the names service and are converted element by element into
			// a new list.
			final List<TnsTag> tnsTagList = getTnsNamesService().getTagList();

			final List<TnsTagTO> result = new ArrayList<TnsTagTO>();

			for (final TnsTag tnsTag : tnsTagList) {
				result.add(ConvertUtils.copy(tnsTag));
			}

			return result;
		} catch (final Exception e) {
			log.error("Error", e);
			throw new RuntimeException("Error", e);
		}
	}

	/**
	 * Get domain list
	 * 
	 * @return domain list
	 */
	@Override
	public List<TnsDomainTO> getTnsDomainList() {
		try {
			// Domains follow the same pattern as tags, each copied to a transfer object that
			// carries only its code.
			final List<TnsDomain> tnsDomainList = getTnsNamesService()
					.getDomainList();

			final List<TnsDomainTO> result = new ArrayList<TnsDomainTO>();

			for (final TnsDomain tnsDomain : tnsDomainList) {
				result.add(ConvertUtils.copy(tnsDomain));
			}

			return result;
		} catch (final Exception e) {
			log.error("Error", e);
			throw new RuntimeException("Error", e);
		}
	}

	@Override
	public void logout() {
		try {
			// Logout is left entirely to the auth service, and any failure is logged and wrapped
			// like the other calls.
			getAuthService().logout();
		} catch (final Exception e) {
			log.error("Error", e);
			throw new RuntimeException("Error", e);
		}
	}

	/**
	 * Получить строку connectTemplate
	 * 
	 * @param ctiTO
	 *            Исходные данные connectString
	 * @return Строка connectString
	 */
	@Override
	public String getConnectTemplateString(ConnectTemplInfoTO ctiTO) {
		// The transfer info is converted to the core form, and the service builds the string. This
		// call has no try block, so errors pass through unlogged.
		return getTnsToolsService().getConnectTemplateString(
				ConvertUtils.copy(ctiTO));
	}

	/**
	 * Возвращает результирующий TO с info
	 * 
	 * @return LicInfoTO
	 */
	@Override
	public LicInfoTO getLicInfo() {
		// The license info comes from the names service, not the auth service, and is converted
		// without a local handler.
		return ConvertUtils.copy(getTnsNamesService().getLicInfo());
	}

	/**
	 * Возвращает результирующий TO с информацией о пользователе
	 * 
	 * @return UserTO
	 */
	@Override
	public UserTO getUser() {
		// A null current user from the auth service becomes a null UserTO for the client.
		return ConvertUtils.copy(getAuthService().getUser());
	}
}
