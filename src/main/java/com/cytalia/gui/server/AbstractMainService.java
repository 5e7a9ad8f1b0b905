package com.cytalia.gui.server;

import com.google.gwt.user.server.rpc.RemoteServiceServlet;
import com.cytalia.core.services.IAuthService;
import com.cytalia.core.services.ITnsNamesCacheService;
import com.cytalia.core.services.ITnsNamesService;
import com.cytalia.core.services.ITnsToolsService;

import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;

/**
 * Service main abstract implementation class.
 */
public abstract class AbstractMainService extends RemoteServiceServlet {
	/**
	 * Serial version UID
	 */
	private static final long serialVersionUID = 8491508012750623089L;

	/**
	 * Returns WebApplicationContext.
	 *
	 * @return org.springframework.web.context.WebApplicationContext
	 */
	protected WebApplicationContext getApplicationContext() {
		// Looks up the Spring context bound to this servlet's ServletContext on every call.
		return WebApplicationContextUtils
				.getWebApplicationContext(getServletContext());
	}

	/**
	 * Returns TnsNamesService.
	 *
	 * @return com.cytalia.core.services.ITnsNamesService
	 */
	protected ITnsNamesService getTnsNamesService() {
		// Bean names are plain strings and must match the names in the Spring configuration; a
		// mismatch fails only at call time.
		return (ITnsNamesService) getApplicationContext().getBean(
				"tnsNamesService");
	}

	/**
	 * Returns TnsNamesCacheService.
	 *
	 * @return com.cytalia.core.services.ITnsNamesCacheService
	 */
	protected ITnsNamesCacheService getTnsNamesCacheService() {
		return (ITnsNamesCacheService) getApplicationContext().getBean(
				"tnsNamesCacheService");
	}

	/**
	 * Returns TnsToolsService.
	 * 
	 * @return TnsToolsService instance
	 */
	protected ITnsToolsService getTnsToolsService() {
		return (ITnsToolsService) getApplicationContext().getBean(
				"tnsToolsService");
	}

	/**
	 * Returns AuthService.
	 * 
	 * @return AuthService instance
	 */
	protected IAuthService getAuthService() {
		return (IAuthService) getApplicationContext().getBean("authService");
	}
}
