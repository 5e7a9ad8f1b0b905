/*
 * Holds client-wide state in static fields: the logged-in user, where null means nobody is logged
 * in, and one database filter shared by all screens.
 */
package com.cytalia.gui.client;

import com.cytalia.gui.shared.to.TnsFilterTO;
import com.cytalia.gui.shared.to.UserTO;

public class AppState {
    private AppState() {
    }

    private static UserTO loggedUser;
    /**
     * It is built once with user messages requested, and getDatabaseFilter always returns this
     * same instance, so settings written to it persist.
     */
    private static final TnsFilterTO databaseFilter;
    static {
        databaseFilter = new TnsFilterTO();
        databaseFilter.setRequestUserMessage(true);
    }

    public static UserTO getLoggedUser() {
        return loggedUser;
    }

    public static void setLoggedUser(UserTO loggedUser) {
        AppState.loggedUser = loggedUser;
    }

    public static boolean isAdmin() {
        return getLoggedUser() != null && getLoggedUser().isAdmin();
    }

    public static boolean isAuthenticated() {
        return getLoggedUser() != null && getLoggedUser().isAuthenticated();
    }

    public static TnsFilterTO getDatabaseFilter() {
        return databaseFilter;
    }
}
