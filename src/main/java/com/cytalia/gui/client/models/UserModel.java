/*
 * Handles login, logout and session checks for the login panel. Each records its result as the
 * logged user in the shared AppState and refreshes the menus and the database list. On success,
 * every path ends in the databases view, and server errors go to the generic failure alert.
 */
package com.cytalia.gui.client.models;

import com.google.gwt.user.client.rpc.AsyncCallback;
import com.cytalia.gui.client.AppState;
import com.cytalia.gui.client.MenuType;
import com.cytalia.gui.client.MessageType;
import com.cytalia.gui.client.ViewUtils;
import com.cytalia.gui.client.panels.LoginPanel;
import com.cytalia.gui.shared.ValidationUtils;
import com.cytalia.gui.shared.to.UserTO;

@SuppressWarnings("unused")
public class UserModel extends AbstractModel<UserTO, LoginPanel> {

    /**
     * Both fields are validated and marked before the decision, so an empty login and an empty
     * password are flagged together. The server is called only when both are non-empty.
     */
    public void validateAndAuthenticate() {
        final UserTO entity = getEntity();
        if (entity == null)
            throw new IllegalArgumentException("Entity not specified");

        boolean validatedUserName = ValidationUtils.validateNonEmpty(entity.getLogin());
        boolean validatedUserPass = ValidationUtils.validateNonEmpty(entity.getPassword());
        getWidget().setUserNameStatus(validatedUserName);
        getWidget().setUserPasswordStatus(validatedUserPass);
        if (validatedUserName && validatedUserPass) {
            //authentication check with server
            getMainService().authenticate(entity.getLogin(), entity.getPassword(), new AsyncCallback<UserTO>() {
                public void onSuccess(final UserTO user) {
                    // An unauthenticated reply leaves AppState unchanged and only marks the panel.
                    if (user.isAuthenticated()) {
                        AppState.setLoggedUser(user);
                        //display main view
                        showHome();
                    } else {
                        getWidget().setUserNotAuthenticated();
                    }
                }

                public void onFailure(final Throwable throwable) {
                    showFailure(throwable);
                }
            });
        }
    }

    public void logout() {
        getMainService().logout(new AsyncCallback<Void>() {
            public void onSuccess(final Void aVoid) {
                AppState.setLoggedUser(null);
                //clear the code set in the database filter
                AppState.getDatabaseFilter().setCode(null);
                showHome();
            }

            public void onFailure(final Throwable throwable) {
                showFailure(throwable);
            }
        });
    }

    public void checkLoggedUser() {
        getMainService().getUser(new AsyncCallback<UserTO>() {
            // The returned user is stored as it is before the top menu is rebuilt and the list is
            // shown.
            public void onSuccess(final UserTO user) {
                AppState.setLoggedUser(user);
                ViewUtils.updateTopMenu();
                ViewUtils.showDatabases(null, MessageType.NONE);
                //update licence
                ViewUtils.updateLicence();
            }

            public void onFailure(final Throwable throwable) {
                showFailure(throwable);
            }
        });
    }

    /**
     * Refreshes the top menu, selects the databases menu entry and shows the database list with no
     * message. The login and logout callbacks share it.
     */
    void showHome() {
        ViewUtils.updateTopMenu();
        ViewUtils.updateShownMenu(MenuType.DATABASES);
        ViewUtils.showDatabases(null, MessageType.NONE);
    }

}
