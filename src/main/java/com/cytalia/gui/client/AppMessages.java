/*
 * Supplies every user-visible text of the client as a GWT Messages interface. GWT.create generates
 * an implementation whose methods return the text for the current locale, falling back to each
 * @DefaultMessage. Each method is its own key, so methods that share a default text, such as the
 * three returning "Login", can still be translated differently. Arguments fill the {0} and {1}
 * placeholders in order, and callers format numbers themselves and pass them as strings. ViewUtils
 * and WebApplication each get their own instance through GWT.create.
 */
package com.cytalia.gui.client;

import com.google.gwt.i18n.client.Messages;

public interface AppMessages extends Messages {

    @DefaultMessage("dbregistry.example - The Database Registry")
    public String appTitle();

    @DefaultMessage("Login")
    public String loginTitle();
    
    @DefaultMessage("Not Logged")
    public String notLoggedUser();
    
    @DefaultMessage("Login")
    public String loginWindowTitle();
    
    @DefaultMessage("User Name")
    public String userName();
    
    @DefaultMessage("Password")
    public String userPassword();
    
    @DefaultMessage("Login")
    public String loginButton();
    
    @DefaultMessage("Help")
    public String helpWindowTitle();
    
    /**
     * ViewUtils.removeDatabase passes the upper-cased name, with the domain code after a dot when
     * the item has a domain; "SALES.CORP" gives "Do you really want to remove SALES.CORP?".
     */
    @DefaultMessage("Do you really want to remove {0}?")
    public String confirmDatabaseRemove(String database);
    
    /**
     * The argument is not referenced by the default text, so it only matters to a translation that
     * uses {0}; it is marked optional, as GWT requires of an unused argument.
     */
    @DefaultMessage("Help")
    public String helpPageHTML(@Optional String empty);
    
    @DefaultMessage("Databases")
    public String databasesMenu();

    @DefaultMessage("Help")
    public String helpMenu();
    
    @DefaultMessage("Not Logged")
    public String notLoggedMenu();

    /**
     * The pattern is only the argument, so the default returns the login unchanged while a
     * translation can wrap it in other words; ViewUtils.updateTopMenu appends " (" after it.
     */
    @DefaultMessage("{0}")
    public String loggedUserMenu(String loggedUser);

    @DefaultMessage("Login")
    public String loginMenu();

    @DefaultMessage("Logout")
    public String logoutMenu();

    @DefaultMessage("Do you really want to log out?")
    public String confirmLogout();
    
    /**
     * ViewUtils.requestLogin shows this as an ERROR-type message on the login page, after it has
     * cleared the logged user.
     */
    @DefaultMessage("Please, login as an administration and repeat the action.")
    public String loginAgainMessage();

    /**
     * The text has no placeholder, so no error detail is passed in; it only points the user to an
     * administrator and the server logs.
     */
    @DefaultMessage("Unexpected error occured. Please, contact an administrator to check the server logs!")
    public String unexpectedErrorOccured();

    //Validation
    @DefaultMessage("Server name is not valid.")
    public String serverNameNotValidValidation();
    
    /**
     * The "[2]" here and in the other second-server labels is literal text, not a placeholder;
     * only braces are substituted.
     */
    @DefaultMessage("Server name [2] is not valid.")
    public String serverName2NotValidValidation();
    
    @DefaultMessage("Port number is not valid.")
    public String portNumberNotValidValidation();
    
    @DefaultMessage("Port number [2] is not valid.")
    public String portNumber2NotValidValidation();
    
    @DefaultMessage("Protocol is not valid.")
    public String protocolNotValidValidation();
    
    @DefaultMessage("Service name is require.")
    public String serviceNameRequiredValidation();
    
    @DefaultMessage("SID is required.")
    public String sidRequiredValidation();
    
    @DefaultMessage("Item successfully removed.")
    public String itemRemovedMessage();
    
    @DefaultMessage("Empty string cannot be checked.")
    public String emptyConnectStringValidation();
    
    /**
     * Success and failure texts for a connection test; the capitalised WAS and WAS NOT are part of
     * the text and appear as written.
     */
    @DefaultMessage("Connecting to the database WAS successful.")
    public String connectSuccessfulMessage();
    
    @DefaultMessage("Connecting to the database WAS NOT successful.")
    public String connectFailedMessage();
    
    @DefaultMessage("Code cannot be empty")
    public String codeCannotBeEmptyValidation();

    @DefaultMessage("Connection string cannot be empty")
    public String connectStringCannotBeEmptyValidation();
    
    @DefaultMessage("Domain cannot be empty")
    public String domainCannotBeEmptyValidation();
    
    @DefaultMessage("Connection string is not valid")
    public String connectStringNotValidValidation();
    
    @DefaultMessage("Database configuration successfully saved.")
    public String databaseConfSavedMessage();
    
    @DefaultMessage("The item already exists and cannot be saved.")
    public String itemAlreadyExistsMessage();
    
    @DefaultMessage("User name cannot be empty.")
    public String userNameCannotBeEmptyValidation();

    @DefaultMessage("User password cannot be empty.")
    public String userPasswordCannotBeEmptyValidation();
    
    @DefaultMessage("User not authenticated.")
    public String userNotAuthenticatedMessage();

    //Labels
    @DefaultMessage("Connection Template")
    public String connectionTemplateTitle();

    @DefaultMessage("Service Name")
    public String serviceNameTabTitle();

    @DefaultMessage("SID")
    public String sidTabTitle();

    @DefaultMessage("Address List")
    public String addressListTabTitle();

    @DefaultMessage("Insert")
    public String insertButton();

    @DefaultMessage("Cancel")
    public String cancelButton();

    /**
     * A value rather than a caption, so translating it changes the protocol string that callers
     * receive.
     */
    @DefaultMessage("tcp")
    public String protocolTcpValue();
    
    @DefaultMessage("Server Name")   
    public String serverNameLabel();
    
    @DefaultMessage("Server Name [2]")
    public String serverName2Label();
     
    @DefaultMessage("Port")
    public String portLabel();
     
    @DefaultMessage("Port [2]")
    public String port2Label();
     
    @DefaultMessage("Service Name")
    public String serviceNameLabel();
     
    @DefaultMessage("SID")
    public String sidLabel();
    
    @DefaultMessage("Database")
    public String databaseTableColumn();

    @DefaultMessage("View")
    public String viewTableColumn();
    
    @DefaultMessage("Edit")
    public String editTableColumn();
    
    @DefaultMessage("Remove")
    public String removeTableColumn();

    @DefaultMessage("View")
    public String viewButton();

    @DefaultMessage("Edit")
    public String editButton();

    @DefaultMessage("Remove")
    public String removeButton();

    @DefaultMessage("Add database")
    public String addDatabaseButton();

    @DefaultMessage("Add database")
    public String addDatabaseButtonTitle();

    @DefaultMessage("Filter")
    public String filterButton();

    /**
     * The wildcard characters named here are only part of the caption; this interface does no
     * matching.
     */
    @DefaultMessage("Filter Databases (use * or ? as wildcards)")
    public String filterButtonTitle();

    @DefaultMessage("Clear")
    public String clearButton();

    @DefaultMessage("Clear filter string and show all databases")
    public String clearButtonTitle();

    @DefaultMessage("Filter: ")
    public String filterLabel();

    /**
     * totalCountLabel("42") gives "[Total: 42]".
     */
    @DefaultMessage("[Total: {0}]")
    public String totalCountLabel(String totalCount);

    /**
     * {0} is the total and {1} the filtered count, in argument order, so ("42", "7") gives
     * "[Total: 42, after filtering: 7]".
     */
    @DefaultMessage("[Total: {0}, after filtering: {1}]")
    public String totalCountWithFilterLabel(String totalCount, String filteredCount);

    @DefaultMessage("Use Template")
    public String useTemplateButton();

    /**
     * The name refers to showing the list again, but the default caption is "Cancel", the same
     * text as cancelButton.
     */
    @DefaultMessage("Cancel")
    public String showListButton();

    @DefaultMessage("Test connection")
    public String connectButton();

    @DefaultMessage("Database name")
    public String dbCodeLabel();

    @DefaultMessage("TNS connection string")
    public String tnsCodeLabel();

    @DefaultMessage("Comment")
    public String dbCommentLabel();

    @DefaultMessage("JDBC")
    public String jdbcCodeLabel();

    @DefaultMessage("JDBC/LDAP")
    public String jdbcLdapCodeLabel();
    
    @DefaultMessage("Actions")
    public String actionsLabel();
    
    @DefaultMessage("Yes")
    public String yesButton();

    @DefaultMessage("No")
    public String noButton();
}
