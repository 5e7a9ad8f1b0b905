/*
 * Builds and switches the client's screens. Each show method creates a fresh panel, and the list,
 * view and edit screens also bind a model to it. The method then shows the panel and records a
 * history token through HistoryManager.addPage, and HistoryManager calls back into these methods
 * when the token changes. Page-wide parts such as the menu, the login line and the licence footer
 * are rebuilt by replacing the contents of fixed element ids through addRootWidget. Removal and
 * logout go through WebUtils.confirm and run only in onConfirmed.
 */
package com.cytalia.gui.client;

import com.github.gwtbootstrap.client.ui.base.TextBoxBase;
import com.google.gwt.core.client.GWT;
import com.google.gwt.dom.client.Style;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.i18n.client.DateTimeFormat;
import com.google.gwt.user.client.ui.Anchor;
import com.google.gwt.user.client.ui.HTML;
import com.google.gwt.user.client.ui.HorizontalPanel;
import com.google.gwt.user.client.ui.RootPanel;
import com.google.gwt.user.client.ui.Widget;
import com.cytalia.gui.client.models.DatabasesModel;
import com.cytalia.gui.client.models.EditDatabaseModel;
import com.cytalia.gui.client.models.LicModel;
import com.cytalia.gui.client.models.UserModel;
import com.cytalia.gui.client.models.ViewDatabaseModel;
import com.cytalia.gui.client.panels.ConfirmCallback;
import com.cytalia.gui.client.panels.ConnectTemplDialog;
import com.cytalia.gui.client.panels.DatabasesPanel;
import com.cytalia.gui.client.panels.EditDatabasePanel;
import com.cytalia.gui.client.panels.HelpPanel;
import com.cytalia.gui.client.panels.LoginPanel;
import com.cytalia.gui.client.panels.ViewDatabasePanel;
import com.cytalia.gui.shared.WebUtils;
import com.cytalia.gui.shared.to.LicInfoTO;
import com.cytalia.gui.shared.to.TnsItemTO;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class ViewUtils {
    /**
     * One generated message instance serves all the static methods.
     */
    private static final AppMessages messages = GWT.create(AppMessages.class);

    private ViewUtils() {
    }

    /**
     * Callers with nothing to report pass null and MessageType.NONE. The list data is requested
     * only after the panel is shown and focused, through the model the panel was bound to.
     */
    public static void showDatabases(final List<String> messageList, final MessageType messageType) {
        final DatabasesModel model = new DatabasesModel();
        final DatabasesPanel panel = new DatabasesPanel();
        model.setWidget(panel);
        panel.formatMessages(messageList, messageType);
        panel.show();
        panel.setFocus();
        model.loadAll();
        HistoryManager.addPage(HistoryManager.PageType.DB_LIST);
    }

    public static void viewDatabase(TnsItemTO tnsItem) {
        ViewDatabasePanel panel = new ViewDatabasePanel();
        ViewDatabaseModel model = new ViewDatabaseModel();
        model.setWidget(panel);
        model.setEntity(tnsItem);
        model.updateView();
        panel.show();
        HistoryManager.addPage(HistoryManager.PageType.DB_LIST);
    }

    public static void editDatabase(TnsItemTO entity) {
        EditDatabasePanel panel = new EditDatabasePanel();
        EditDatabaseModel model = new EditDatabaseModel();
        model.setWidget(panel);
        model.setEntity(entity);
        model.updateView();
        panel.show();
        panel.setFocus();
        // A null id marks a new item, so the token becomes "add", which HistoryManager maps back
        // to addDatabase; items with an id record the list token.
        if (entity.getId() == null) {
            HistoryManager.addPage(HistoryManager.PageType.ADD_DB);
        } else {
            HistoryManager.addPage(HistoryManager.PageType.DB_LIST);
        }
    }

    public static void removeDatabase(final TnsItemTO tnsItem) {
        // Builds the upper-cased display name, so the code must not be null. Code "sales" with
        // domain code "corp" gives "SALES.CORP", and without a domain just "SALES".
        String dbName = tnsItem.getCode().toUpperCase() + (tnsItem.getDomain() != null
                ? ("." + tnsItem.getDomain().getCode().toUpperCase()) : "");
        WebUtils.confirm(messages.confirmDatabaseRemove(dbName), new ConfirmCallback() {
            public void onConfirmed() {
                // Removal uses a model with no widget bound, holding only the item; cancelling the
                // dialog leaves everything unchanged.
                EditDatabaseModel model = new EditDatabaseModel();
                model.setEntity(tnsItem);
                model.removeEntity();
                HistoryManager.addPage(HistoryManager.PageType.DB_LIST);
            }

            public void onCanceled() {
            }
        });
    }

    public static void showHelp() {
        final HelpPanel panel = new HelpPanel();
        panel.show();
        HistoryManager.addPage(HistoryManager.PageType.HELP);
    }

    public static void showLogin(List<String> messageList, MessageType messageType) {
        final LoginPanel panel = new LoginPanel();
        panel.formatMessages(messageList, messageType);
        panel.show();
        panel.setFocus();
        HistoryManager.addPage(HistoryManager.PageType.LOGIN);
    }

    public static void updateShownMenu(MenuType selected) {
        // Rebuilds every menu link except NONE, which has no element. The container whose id
        // matches selected gets the "active" style and all others have it cleared, so passing NONE
        // leaves no entry highlighted.
        for (MenuType menuType : MenuType.values()) {
            if (menuType == MenuType.NONE) {
                continue;
            }

            Anchor anchor = new Anchor();
            anchor.setStyleName("");
            switch (menuType) {
                case DATABASES:
                    anchor.setText(messages.databasesMenu());
                    anchor.addClickHandler(new ClickHandler() {
                        public void onClick(ClickEvent event) {
                            showDatabases(null, MessageType.NONE);
                        }
                    });
                    break;
                case HELP:
                    anchor.setText(messages.helpMenu());
                    anchor.addClickHandler(new ClickHandler() {
                        public void onClick(ClickEvent event) {
                            showHelp();
                        }
                    });
                    break;
                default:
            }

            // Missing containers are skipped here and in addRootWidget, so a page without a menu
            // element simply shows no link for it.
            RootPanel root = RootPanel.get(menuType.getId());
            if (menuType == selected) {
                if (root != null) {
                    root.setStyleName("active");
                }
            } else if (root != null) {
                root.setStyleName("");
            }

            addRootWidget(menuType.getId(), anchor);
        }
    }

    public static void updateLicenceAndProductVersion(LicInfoTO licInfoTO) {
        String licence = "Copyright &copy; 2013 "
                + "<a href=\"http://www.dbregistry.example\" target=\"_blank\">dbregistry.example</a><br/>";
        String expires = getDate(licInfoTO.getLicenceExpires());
        if ("EVALUATION".equals(licInfoTO.getLicType())) {
            licence += "Evaluation licence limited to first 10 database records";
        } else if ("STANDARD".equals(licInfoTO.getLicType())) {
            licence += "Standard licence assigned to: "
                    + getCompany(licInfoTO.getCustomerCompany()) + " (limited to first 10 database records)"
                    + ", licence expires: " + expires
                    + ", licence number: " + licInfoTO.getLicenceNumber();
        } else if ("ENTERPRISE".equals(licInfoTO.getLicType())) {
            licence += "Enterprise licence assigned to: "
                    + getCompany(licInfoTO.getCustomerCompany()) + ", support expires: " + expires
                    + ", licence number: " + licInfoTO.getLicenceNumber();
        }

        HTML lb = new HTML(licence);
        HTML hb = new HTML("Version " + licInfoTO.getProductVersion());
        addRootWidget("prod_licence", lb);
        addRootWidget("prod_version", hb);
    }

    /**
     * Formats with the locale's medium date pattern; a null date prints "NEVER".
     */
    private static String getDate(Date dt) {
        if (dt == null) {
            return "NEVER";
        }
        return DateTimeFormat.getFormat(DateTimeFormat.PredefinedFormat.DATE_MEDIUM).format(dt);
    }

    /**
     * Null, empty or whitespace-only names give "NOBODY", and other names are returned untrimmed.
     */
    private static String getCompany(String company) {
        return (company == null || company.trim().length() == 0) ? "NOBODY" : company;
    }

    /**
     * Rebuilds the login line from AppState, so it must be called again whenever the logged user
     * changes, as requestLogin does. With the default texts it reads "<login> (Logout)" or "Not
     * Logged (Login)", and only the middle word is clickable.
     */
    public static void updateTopMenu() {
        HTML label = new HTML();
        Anchor anchor = new Anchor();
        anchor.setStyleName("hand");

        if (AppState.getLoggedUser() == null) {
            label.setText(messages.notLoggedMenu() + " (");
            anchor.setText(messages.loginMenu());
            anchor.addClickHandler(new ClickHandler() {
                public void onClick(ClickEvent event) {
                    ViewUtils.showLogin(null, MessageType.NONE);
                }
            });
        } else {
            label.setText(messages.loggedUserMenu(AppState.getLoggedUser().getLogin()) + " (");
            anchor.setText(messages.logoutMenu());
            anchor.addClickHandler(new ClickHandler() {
                public void onClick(ClickEvent event) {
                    ViewUtils.logout();
                }
            });
        }
        HorizontalPanel panel = new HorizontalPanel();
        panel.add(label);
        panel.add(anchor);
        panel.add(new HTML(")"));

        addRootWidget("top_login", panel);
    }

    /**
     * Clears the container before adding, so repeated calls replace the previous widget instead of
     * stacking; an id absent from the page makes the call a no-op.
     */
    private static void addRootWidget(String panelId, Widget widget) {
        RootPanel root = RootPanel.get(panelId);
        if (root != null) {
            root.clear();
            root.add(widget);
        }
    }

    public static void logout() {
        // Only confirming runs the logout through UserModel; cancelling does nothing.
        WebUtils.confirm(messages.confirmLogout(), new ConfirmCallback() {
            public void onConfirmed() {
                UserModel model = new UserModel();
                model.logout();
            }

            public void onCanceled() {
            }
        });
    }

    public static void showTemplates(TextBoxBase textbox) {
        ConnectTemplDialog panel = new ConnectTemplDialog(textbox);
        // Places the dialog 120 pixels from the top; the text box is handed to the dialog's
        // constructor.
        panel.getElement().getStyle().setTop(120, Style.Unit.PX);
        panel.show();
        panel.setFocus();
    }

    public static void updateLicence() {
        new LicModel().updateView();
    }

    public static void addDatabase() {
        editDatabase(new TnsItemTO());
    }

    public static void requestLogin() {
        // The order matters: the user is cleared first so that updateTopMenu shows the not-logged
        // state, and then the login page opens with the ERROR-styled login-again message.
        AppState.setLoggedUser(null);
        updateTopMenu();
        showLogin(Arrays.asList(messages.loginAgainMessage()), MessageType.ERROR);
    }
}
