/*
 * Validates a connection-template form and, when every checked field passes, asks the main service
 * to build a connect string from it. It then writes that string into a text box supplied by the
 * caller and closes the enclosing dialog. The entity, panel, dialog and target text box must all
 * be set before validateAndSave. The panel gets a status for each check and gets focus when any
 * check fails.
 */
package com.cytalia.gui.client.models;

import com.github.gwtbootstrap.client.ui.Modal;
import com.github.gwtbootstrap.client.ui.base.TextBoxBase;
import com.google.gwt.user.client.rpc.AsyncCallback;
import com.cytalia.gui.client.panels.ConnectTemplPanel;
import com.cytalia.gui.shared.ValidationUtils;
import com.cytalia.gui.shared.to.ConnectTemplInfoTO;
import com.cytalia.gui.shared.to.ConnectTemplTypeTO;

public class ConnectTemplModel extends AbstractModel<ConnectTemplInfoTO, ConnectTemplPanel> {

    //state
    Modal parentDialog;
    TextBoxBase targetTextBox;

    public Modal getParentDialog() {
        return parentDialog;
    }

    public void setParentDialog(final Modal parentDialog) {
        this.parentDialog = parentDialog;
    }

    public TextBoxBase getTargetTextBox() {
        return targetTextBox;
    }

    public void setTargetTextBox(final TextBoxBase targetTextBox) {
        this.targetTextBox = targetTextBox;
    }

    /**
     * Runs every check that applies without stopping at the first failure, so the panel can mark
     * all bad fields at once. The checks depend on the template type: ADDRESS_LIST checks both
     * server names, both ports and the service name; SERVICE_NAME checks the service name; SID
     * checks the SID. Server name, port and protocol are checked for every type.
     */
    public void validateAndSave() {
        final ConnectTemplInfoTO entity = getEntity();
        // A missing entity is a caller error: nothing is validated and no RPC is sent.
        if (entity == null)
            throw new IllegalArgumentException("Entity not specified");
        boolean validated = true;
        //validation
        boolean ok = validateDomain(entity.getServerName());
        getWidget().setServerNameStatus(ok);
        if (!ok)
            validated = false;
        if (entity.getConnectTemplType() == ConnectTemplTypeTO.ADDRESS_LIST) {
            ok = validateDomain(entity.getServerName2());
            getWidget().setServerName2Status(ok);
            if (!ok)
                validated = false;
        }
        ok = ValidationUtils.validateNumber(entity.getPort());
        getWidget().setPortStatus(ok);
        if (!ok)
            validated = false;
        if (entity.getConnectTemplType() == ConnectTemplTypeTO.ADDRESS_LIST) {
            ok = ValidationUtils.validateNumber(entity.getPort2());
            getWidget().setPort2Status(ok);
            if (!ok)
                validated = false;
        }
        ok = ValidationUtils.validateNonEmpty(entity.getProtocol());
        getWidget().setProtocolStatus(ok);
        if (!ok)
            validated = false;
        if (entity.getConnectTemplType() == ConnectTemplTypeTO.SERVICE_NAME || entity.getConnectTemplType() == ConnectTemplTypeTO.ADDRESS_LIST) {
            ok = ValidationUtils.validateNonEmpty(entity.getServiceName());
            getWidget().setServiceNameStatus(ok);
            if (!ok)
                validated = false;
        }
        if (entity.getConnectTemplType() == ConnectTemplTypeTO.SID) {
            ok = ValidationUtils.validateNonEmpty(entity.getSid());
            getWidget().setSidStatus(ok);
            if (!ok)
                validated = false;
        }
        if (validated) {
            getMainService().getConnectTemplateString(entity, new AsyncCallback<String>() {
                public void onSuccess(final String text) {
                    targetTextBox.setText(text);
                    parentDialog.hide();
                }

                // The dialog closes on failure as well as on success, but the target text box
                // keeps its old text.
                public void onFailure(final Throwable throwable) {
                    parentDialog.hide();
                    showFailure(throwable);
                }
            });
        } else {
            getWidget().setFocus();
        }
    }

    /**
     * Accepts a host given as a domain name, an IPv4 address or an IPv6 address, and returns true
     * if any one of the three checks passes.
     */
    private boolean validateDomain(final String value) {
        return ValidationUtils.validateDomainName(value) || ValidationUtils.validateIp4Address(value) || ValidationUtils
                .validateIp6Address(value);
    }

}
