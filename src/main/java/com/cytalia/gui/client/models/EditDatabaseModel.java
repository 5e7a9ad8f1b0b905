/*
 * Drives the edit-database screen. It loads the domain list for the panel, tests a connect string
 * against the server, validates and saves the edited item, and removes it. Admin calls return a
 * ResponseTO whose requires-auth flag sends the user to login instead of acting on the result.
 * After a successful save or removal, the app goes back to the database list with a success
 * message.
 */
package com.cytalia.gui.client.models;

import com.google.gwt.user.client.rpc.AsyncCallback;
import com.cytalia.gui.client.MessageType;
import com.cytalia.gui.client.ViewUtils;
import com.cytalia.gui.client.panels.EditDatabasePanel;
import com.cytalia.gui.shared.ValidationUtils;
import com.cytalia.gui.shared.to.ResponseTO;
import com.cytalia.gui.shared.to.TnsDomainTO;
import com.cytalia.gui.shared.to.TnsItemTO;

import java.util.Arrays;
import java.util.List;

@SuppressWarnings("unused")
public class EditDatabaseModel extends AbstractModel<TnsItemTO, EditDatabasePanel> {

    /**
     * Fetches the domain list on every call and passes it to the panel together with the current
     * entity.
     */
    public void updateView() {
        getMainService().getTnsDomainList(new AsyncCallback<List<TnsDomainTO>>() {
            public void onSuccess(final List<TnsDomainTO> tnsDomainTOs) {
                getWidget().updateView(getEntity(), tnsDomainTOs);
            }

            public void onFailure(final Throwable throwable) {
                showFailure(throwable);
            }
        });
    }

    /**
     * Sends the current entity as it is, without the null check that validateAndSave makes.
     */
    public void removeEntity() {
        getMainAdminService().removeTnsItem(getEntity(), new AsyncCallback<ResponseTO<Void>>() {
            public void onSuccess(final ResponseTO<Void> result) {
                if (result.isRequiresAuth()) {
                    ViewUtils.requestLogin();
                } else {
                    ViewUtils.showDatabases(Arrays.asList(getMessages().itemRemovedMessage()), MessageType.SUCCESS);
                }
            }

            public void onFailure(final Throwable throwable) {
                showFailure(throwable);
            }
        });
    }

    public void validateConnection(final String connectString) {
        // Null, empty or all-whitespace strings, such as "  ", are rejected locally with a
        // warning, and no server call is made.
        if (connectString == null || connectString.trim().length() == 0) {
            getWidget().formatMessage(getMessages().emptyConnectStringValidation(), MessageType.WARNING);
            return;
        }
        //connect
        getMainAdminService().connectToOracle(connectString, new AsyncCallback<Boolean>() {
            // A false result is shown as a connect-failed warning; only a thrown error reaches
            // showFailure.
            public void onSuccess(final Boolean ok) {
                if (ok) {
                    getWidget().formatMessage(getMessages().connectSuccessfulMessage(), MessageType.SUCCESS);
                } else {
                    getWidget().formatMessage(getMessages().connectFailedMessage(), MessageType.WARNING);
                }
            }

            public void onFailure(final Throwable throwable) {
                showFailure(throwable);
            }
        });
    }

    /**
     * Checks the code and then the domain, and checks the value for emptiness and then for syntax,
     * so each field shows at most one message. Both fields are checked before returning, so every
     * field gets its status.
     */
    public void validateAndSave() {
        final TnsItemTO entity = getEntity();
        if (entity == null)
            throw new IllegalArgumentException("Entity not specified");

        boolean validated = true;
        //validate code
        if (!ValidationUtils.validateNonEmpty(entity.getCode())) {
            getWidget().setCodeStatus(false, getMessages().codeCannotBeEmptyValidation());
            validated = false;
        } else if (entity.getDomain() == null) {
            getWidget().setCodeStatus(false, getMessages().domainCannotBeEmptyValidation());
            validated = false;
        } else {
            getWidget().setCodeStatus(true, null);
        }
        //validate value
        if (!ValidationUtils.validateNonEmpty(entity.getValue())) {
            getWidget().setValueStatus(false, getMessages().connectStringCannotBeEmptyValidation());
            validated = false;
        } else if (!ValidationUtils.validateConnectionString(entity.getValue())) {
            getWidget().setValueStatus(false, getMessages().connectStringNotValidValidation());
            validated = false;
        } else {
            getWidget().setValueStatus(true, null);
        }
        if (!validated)
            return;

        //update
        getMainAdminService().updateTnsItem(getEntity(), new AsyncCallback<ResponseTO<Boolean>>() {
            public void onSuccess(final ResponseTO<Boolean> response) {
                if (response.isRequiresAuth()) {
                    ViewUtils.requestLogin();
                } else {
                    // A false object is reported to the panel as an existing item, and the screen
                    // stays open instead of going back to the list.
                    if (response.getObject()) {
                        ViewUtils.showDatabases(Arrays.asList(getMessages().databaseConfSavedMessage()), MessageType.SUCCESS);
                    } else {
                        getWidget().setItemAlreadyExists();
                    }
                }
            }

            public void onFailure(final Throwable throwable) {
                showFailure(throwable);
            }
        });

    }

}
