/*
 * Converts data between core domain objects and the GUI transfer objects used by the RPC services,
 * through overloaded static copy methods, most of them in both directions. Every method returns
 * null for null input. Otherwise it builds a new target object and copies fields one by one
 * through getters and setters. Item copies hand their nested domain to the domain overloads. Type
 * values cross between the two sides by constant name.
 */
package com.cytalia.gui.server;

import com.cytalia.core.domain.ConnectTemplInfo;
import com.cytalia.core.domain.ConnectTemplType;
import com.cytalia.core.domain.LicInfo;
import com.cytalia.core.domain.TnsDomain;
import com.cytalia.core.domain.TnsFilter;
import com.cytalia.core.domain.TnsItem;
import com.cytalia.core.domain.TnsTag;
import com.cytalia.core.domain.User;
import com.cytalia.gui.shared.to.ConnectTemplInfoTO;
import com.cytalia.gui.shared.to.ConnectTemplTypeTO;
import com.cytalia.gui.shared.to.LicInfoTO;
import com.cytalia.gui.shared.to.TnsDomainTO;
import com.cytalia.gui.shared.to.TnsFilterTO;
import com.cytalia.gui.shared.to.TnsItemTO;
import com.cytalia.gui.shared.to.TnsTagTO;
import com.cytalia.gui.shared.to.UserTO;

/**
 * Convert Utils copies data from core domains to gui transfer objects and vice
 * versa.
 */
public class ConvertUtils {

	/**
	 * Copy tnsItem.
	 * 
	 * @param tnsItemTO
	 *            tnsItem
	 * @return tnsItem
	 */
	public static TnsItem copy(TnsItemTO tnsItemTO) {
		// Stays null unless the input is present, so null in always gives null out instead of an
		// empty item.
		TnsItem result = null;

		if (tnsItemTO != null) {
			result = new TnsItem();
			result.setId(tnsItemTO.getId());
			result.setCode(tnsItemTO.getCode());
			result.setComment(tnsItemTO.getComment());
			// The static type of the getter selects copy(TnsDomainTO), so a null domain becomes a
			// null domain on the core item instead of failing.
			result.setDomain(copy(tnsItemTO.getDomain()));
			result.setJdbcLdapValue(tnsItemTO.getJdbcLdapValue());
			result.setJdbcValue(tnsItemTO.getJdbcValue());
			result.setValue(tnsItemTO.getValue());
		}

		return result;
	}

	/**
	 * Copy tnsItem.
	 * 
	 * @param tnsItem
	 *            tnsItem
	 * @return tnsItemTO
	 */
	public static TnsItemTO copy(TnsItem tnsItem) {
		TnsItemTO result = null;

		if (tnsItem != null) {
			result = new TnsItemTO();
			result.setId(tnsItem.getId());
			result.setCode(tnsItem.getCode());
			result.setComment(tnsItem.getComment());
			// The mirror step picks copy(TnsDomain), with the same null-to-null rule for the
			// nested domain.
			result.setDomain(copy(tnsItem.getDomain()));
			result.setJdbcLdapValue(tnsItem.getJdbcLdapValue());
			result.setJdbcValue(tnsItem.getJdbcValue());
			result.setValue(tnsItem.getValue());
		}

		return result;
	}

	/**
	 * Copy tnsDomain.
	 * 
	 * @param tnsDomain
	 *            tnsDomain
	 * @return tnsDomainTO
	 */
	public static TnsDomainTO copy(TnsDomain tnsDomain) {
		TnsDomainTO result = null;

		if (tnsDomain != null) {
			result = new TnsDomainTO();
			// The code is the only domain field copied in either direction, so a round trip keeps
			// just the code.
			result.setCode(tnsDomain.getCode());
		}

		return result;
	}

	/**
	 * Copy tnsDomainTO.
	 * 
	 * @param tnsDomainTO
	 *            tnsDomain
	 * @return tnsDomain
	 */
	public static TnsDomain copy(TnsDomainTO tnsDomainTO) {
		TnsDomain result = null;

		if (tnsDomainTO != null) {
			result = new TnsDomain();
			result.setCode(tnsDomainTO.getCode());
		}

		return result;
	}

	/**
	 * Copy tnsFilter.
	 * 
	 * @param tnsFilterTO
	 *            tnsFilterTO
	 * @return tnsFilter
	 */
	public static TnsFilter copy(TnsFilterTO tnsFilterTO) {
		TnsFilter result = null;

		if (tnsFilterTO != null) {
			result = new TnsFilter();
			result.setCode(tnsFilterTO.getCode());
			// Besides the code, only the request-user-message flag crosses over, and
			// copy(TnsFilter) below carries the same two fields back.
			result.setRequestUserMessage(tnsFilterTO.isRequestUserMessage());
		}

		return result;
	}

	/**
	 * Copy tnsFilter.
	 * 
	 * @param tnsFilter
	 *            tnsFilter
	 * @return tnsFilterTO
	 */
	public static TnsFilterTO copy(TnsFilter tnsFilter) {
		TnsFilterTO result = null;

		if (tnsFilter != null) {
			result = new TnsFilterTO();
			result.setCode(tnsFilter.getCode());
			result.setRequestUserMessage(tnsFilter.isRequestUserMessage());
		}

		return result;
	}

	/**
	 * Copy tnsTagTO.
	 * 
	 * @param tnsTagTO
	 *            tnsTag
	 * @return tnsTagTO
	 */
	public static TnsTag copy(TnsTagTO tnsTagTO) {
		TnsTag result = null;

		if (tnsTagTO != null) {
			// The core tag is built through its code constructor, while the transfer side below
			// uses a no-argument constructor and a setter.
			result = new TnsTag(tnsTagTO.getCode());
		}

		return result;
	}

	/**
	 * Copy tnsTag.
	 * 
	 * @param tnsTag
	 *            tnsTag
	 * @return tnsTagTO
	 */
	public static TnsTagTO copy(TnsTag tnsTag) {
		TnsTagTO result = null;

		if (tnsTag != null) {
			result = new TnsTagTO();
			result.setCode(tnsTag.getCode());
		}

		return result;
	}

	/**
	 * Copy user.
	 * 
	 * @param user
	 *            user
	 * @return user
	 */
	public static UserTO copy(User user) {
		UserTO result = null;

		if (user != null) {
			result = new UserTO();
			result.setLogin(user.getLogin());
			result.setName(user.getName());
			result.setEmail(user.getEmail());
			result.setAdmin(user.isAdmin());
			result.setAuthenticated(user.isAuthenticated());
			// The roles go across exactly as the user's getter returns them, with no per-element
			// conversion.
			result.setUserRoles(user.getUserRoles());
		}

		return result;
	}

	/**
	 * Copy connectTemplInfo.
	 *
	 * @param to
	 *            connectTemplInfo
	 * @return com.cytalia.core.domain.ConnectTemplInfo
	 */
	public static ConnectTemplInfo copy(ConnectTemplInfoTO to) {
		ConnectTemplInfo result = null;

		if (to != null) {
			result = new ConnectTemplInfo();

			// The type is matched by name. The transfer value's toString text is passed to the
			// domain type's valueOf, so a value X becomes the domain's X, and both sides must
			// spell their constants alike. A null type is skipped and left at the new object's
			// default.
			if (to.getConnectTemplType() != null)
				result.setConnectTemplType(ConnectTemplType.valueOf(to
						.getConnectTemplType().toString()));

			// Ports, protocol, both server names, service name and SID are copied unchanged, with
			// no checks on their values.
			result.setPort(to.getPort());
			result.setPort2(to.getPort2());
			result.setProtocol(to.getProtocol());
			result.setServerName2(to.getServerName2());
			result.setServerName(to.getServerName());
			result.setServiceName(to.getServiceName());
			result.setSid(to.getSid());
		}

		return result;
	}

	/**
	 * Copy connectTemplInfo.
	 *
	 * @param info
	 *            connectTemplInfo
	 * @return com.cytalia.gui.shared.to.ConnectTemplInfoTO
	 */
	public static ConnectTemplInfoTO copy(ConnectTemplInfo info) {
		ConnectTemplInfoTO result = null;

		if (info != null) {
			result = new ConnectTemplInfoTO();

			// Same name-based mapping in the other direction, from the domain type to the transfer
			// type. A null type is again skipped.
			if (info.getConnectTemplType() != null)
				result.setConnectTemplType(ConnectTemplTypeTO.valueOf(info
						.getConnectTemplType().toString()));

			result.setPort(info.getPort());
			result.setPort2(info.getPort2());
			result.setProtocol(info.getProtocol());
			result.setServerName(info.getServerName());
			result.setServerName2(info.getServerName2());
			result.setServiceName(info.getServiceName());
			result.setSid(info.getSid());
		}

		return result;
	}

	/**
	 * Copy license information.
	 * 
	 * @param info
	 *            license information
	 * 
	 * @return LicInfoTO instance
	 */
	public static LicInfoTO copy(LicInfo info) {
		LicInfoTO result = null;

		if (info != null) {
			result = new LicInfoTO();

			result.setCustomerCompany(info.getCustomerCompany());
			result.setCustomerContactAddress(info.getCustomerContactAddress());
			result.setCustomerContactEmail(info.getCustomerContactEmail());
			result.setCustomerContactPerson(info.getCustomerContactPerson());
			result.setLicenceExpires(info.getLicenceExpires());
			// The license type is sent as its string form, and the other license fields are copied
			// as they are.
			result.setLicType(info.getLicType().toString());
			result.setCurrentVersion(info.getCurrentVersion());
			result.setLicenceFrom(info.getLicenceFrom());
			result.setProductVersion(info.getProductVersion());
			result.setLicenceNumber(info.getLicenceNumber());
		}

		return result;
	}
}
