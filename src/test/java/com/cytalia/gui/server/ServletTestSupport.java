/*
 * Gives each test the two service servlets running against a Spring context, a new in-memory H2
 * database and a tnsnames file in a temporary folder. It also binds one mock HTTP session to the
 * current thread, so the signed-in user carries across calls within a test. startServlets must run
 * before any service call, and stopServlets ends the request and context afterwards. The helpers
 * build item objects, add items through the admin service and run filtered listings through the
 * main service.
 */
package com.cytalia.gui.server;

import com.cytalia.gui.shared.to.ResponseTO;
import com.cytalia.gui.shared.to.TnsDomainTO;
import com.cytalia.gui.shared.to.TnsFilterTO;
import com.cytalia.gui.shared.to.TnsItemListResultTO;
import com.cytalia.gui.shared.to.TnsItemTO;

import java.io.File;
import java.util.UUID;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletRequestEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockServletConfig;
import org.springframework.mock.web.MockServletContext;
import org.springframework.web.context.ContextLoaderListener;
import org.springframework.web.context.request.RequestContextListener;

/**
 * Starts the servlets as web.xml does: the Spring context over a fresh in-memory H2 database and
 * a temporary tnsnames file, and one HTTP session bound to the calls.
 */
public abstract class ServletTestSupport {
	/**
	 * JUnit creates and deletes this folder around each test, so each test gets its own tnsnames
	 * file.
	 */
	@Rule
	public final TemporaryFolder folder = new TemporaryFolder();

	/**
	 * The servlets are created directly, so they only work after init, which startServlets calls.
	 */
	protected final MainServiceImpl mainService = new MainServiceImpl();
	protected final MainAdminServiceImpl adminService = new MainAdminServiceImpl();
	protected File tnsNamesFile;

	private final MockServletContext servletContext = new MockServletContext();
	private final ContextLoaderListener contextLoader = new ContextLoaderListener();
	private final RequestContextListener requestContext = new RequestContextListener();
	/**
	 * Kept so that stopServlets ends the same request that startServlets began.
	 */
	private ServletRequestEvent request;

	@Before
	public void startServlets() throws Exception {
		tnsNamesFile = new File(folder.getRoot(), "tnsnames.ora");
		// The random name gives each test an empty database, and DB_CLOSE_DELAY=-1 keeps an
		// in-memory H2 database alive until the JVM exits, even while no connection is open.
		System.setProperty("db.url", "jdbc:h2:mem:" + UUID.randomUUID() + ";DB_CLOSE_DELAY=-1");
		// System properties are JVM-wide, so each test overwrites the values left by the previous
		// test.
		System.setProperty("tnsnames.file", tnsNamesFile.getPath());
		System.setProperty("oracle.login.timeout", "3");

		servletContext.addInitParameter("contextConfigLocation", "classpath:applicationContext.xml");
		// The context is started before the servlets' init, and both use the same servlet context.
		contextLoader.contextInitialized(new ServletContextEvent(servletContext));
		mainService.init(new MockServletConfig(servletContext));
		adminService.init(new MockServletConfig(servletContext));

		final MockHttpServletRequest httpRequest = new MockHttpServletRequest(servletContext);
		httpRequest.setSession(new MockHttpSession(servletContext));
		request = new ServletRequestEvent(servletContext, httpRequest);
		// Binds the request and its session to the current thread, so every service call in the
		// test shares this one session.
		requestContext.requestInitialized(request);
	}

	@After
	public void stopServlets() {
		// Ends the request before closing the context, reversing the start order.
		requestContext.requestDestroyed(request);
		contextLoader.contextDestroyed(new ServletContextEvent(servletContext));
	}

	/**
	 * Fills only the fields the tests use; the domain is a new object that carries just its code.
	 */
	protected static TnsItemTO item(String id, String code, String domain, String value,
			String comment) {
		final TnsItemTO item = new TnsItemTO();
		item.setId(id);
		item.setCode(code);
		item.setDomain(new TnsDomainTO());
		item.getDomain().setCode(domain);
		item.setValue(value);
		item.setComment(comment);
		return item;
	}

	/**
	 * Builds a balanced TCP descriptor on port 1521 with service name orcl for the given host.
	 */
	protected static String descriptor(String host) {
		return "(DESCRIPTION=(ADDRESS=(PROTOCOL=tcp)(HOST=" + host
				+ ")(PORT=1521))(CONNECT_DATA=(SERVICE_NAME=orcl)))";
	}

	/**
	 * Stores a new item whose descriptor uses the code as its host; the Boolean in the response is
	 * unboxed, so a response with a null object throws a NullPointerException.
	 */
	protected boolean add(String code, String domain) {
		final ResponseTO<Boolean> response = adminService.updateTnsItem(item(null, code, domain,
				descriptor(code), null));
		return response.getObject();
	}

	/**
	 * A null or blank code lists everything, and requestUserMessage asks the service to attach a
	 * message when the result is limited.
	 */
	protected TnsItemListResultTO list(String filterCode, boolean requestUserMessage) {
		final TnsFilterTO filter = new TnsFilterTO();
		filter.setCode(filterCode);
		filter.setRequestUserMessage(requestUserMessage);
		return mainService.getTnsItems(filter);
	}
}
