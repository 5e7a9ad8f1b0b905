/*
 * Passes the current entity straight to the panel, with no server call.
 */
package com.cytalia.gui.client.models;

import com.cytalia.gui.client.panels.ViewDatabasePanel;
import com.cytalia.gui.shared.to.TnsItemTO;

@SuppressWarnings("unused")
public class ViewDatabaseModel extends AbstractModel<TnsItemTO, ViewDatabasePanel> {

    public void updateView() {
        getWidget().updateView(getEntity());
    }
}
