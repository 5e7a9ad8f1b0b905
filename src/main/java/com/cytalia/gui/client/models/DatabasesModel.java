/*
 * Loads the database list for the current shared filter from the main service, stores it as the
 * entity and passes it to the panel.
 */
package com.cytalia.gui.client.models;

import com.google.gwt.user.client.rpc.AsyncCallback;
import com.cytalia.gui.client.AppState;
import com.cytalia.gui.client.panels.DatabasesPanel;
import com.cytalia.gui.shared.to.TnsItemListResultTO;

import java.util.ArrayList;

public class DatabasesModel extends AbstractModel<TnsItemListResultTO, DatabasesPanel> {

    public void loadAll() {
        // Resets the entity to an empty, unlimited result with a count of zero before the call, so
        // getEntity returns that empty result rather than the previous one while the request is
        // pending.
        TnsItemListResultTO to = new TnsItemListResultTO();
        to.setLimited(false);
        to.setList(new ArrayList<>());
        to.setTotalCount(0);
        setEntity(to);
        getMainService().getTnsItems(AppState.getDatabaseFilter(), new AsyncCallback<TnsItemListResultTO>() {
            public void onSuccess(final TnsItemListResultTO tnsItemListResultTO) {
                // set entity
                setEntity(tnsItemListResultTO);
                // update widget
                getWidget().updateView(getEntity());
                // update filter
                if (AppState.getDatabaseFilter().isRequestUserMessage()) {
                    AppState.getDatabaseFilter().setRequestUserMessage(false);
                }
            }

            public void onFailure(final Throwable throwable) {
                showFailure(throwable);
            }
        });
    }

}
