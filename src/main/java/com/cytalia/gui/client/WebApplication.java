/*
 * Starts the client: it sets the window title, registers HistoryManager so that token changes
 * switch screens, and then asks UserModel to check the logged user.
 */
package com.cytalia.gui.client;

import com.google.gwt.core.client.EntryPoint;
import com.google.gwt.core.client.GWT;
import com.google.gwt.dom.client.Document;
import com.google.gwt.user.client.History;
import com.cytalia.gui.client.models.UserModel;

/**
 * Main class for GWT client.
 */
public class WebApplication implements EntryPoint {
    private final AppMessages messages = GWT.create(AppMessages.class);

    public void onModuleLoad() {
        setBrowserWindowTitle(messages.appTitle());
        History.addValueChangeHandler(new HistoryManager());

        UserModel model = new UserModel();
        model.checkLoggedUser();
    }

    public static void setBrowserWindowTitle(String title) {
        // Document.get() is checked before the title is set; with no document the call does
        // nothing.
        if (Document.get() != null) {
            Document.get().setTitle(title);
        }
    }
}
