/*
 * Maps browser history tokens to screens. WebApplication registers an instance as the History
 * value-change handler, which turns a token into a PageType and calls the matching ViewUtils
 * method. ViewUtils in turn records each shown screen with addPage. addPage adds a token without
 * raising an event, so showing a screen never re-enters onValueChange.
 */
package com.cytalia.gui.client;

import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.event.logical.shared.ValueChangeHandler;
import com.google.gwt.user.client.History;

public class HistoryManager implements ValueChangeHandler<String> {
    public static enum PageType {
        DB_LIST("list"), HELP("help"), ADD_DB("add"), LOGIN("login"),
        VIEW_DB("view"), EDIT_DB("edit");

        String id;

        PageType(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        /**
         * Matches the token exactly and case-sensitively; null, blank or unknown tokens give null,
         * so "Help" gives null while "help" gives HELP.
         */
        public static PageType getById(String id) {
            if (id == null || id.trim().length() == 0) {
                return null;
            }

            for (PageType pageType : PageType.values()) {
                if (id.equals(pageType.getId())) {
                    return pageType;
                }
            }

            return null;
        }
    }

    public void onValueChange(ValueChangeEvent<String> event) {
        PageType page = PageType.getById(event.getValue());
        // Unknown or empty tokens fall back to the database list.
        if (page == null) {
            showDefaultPage();
            return;
        }
        switch (page) {
            case DB_LIST:
                showDefaultPage();
                break;
            case HELP:
                ViewUtils.showHelp();
                break;
            case ADD_DB:
                ViewUtils.addDatabase();
                break;
            case VIEW_DB:
                break;
            case EDIT_DB:
                break;
            case LOGIN:
                ViewUtils.showLogin(null, MessageType.NONE);
                break;
        }
    }

    public static void addPage(HistoryManager.PageType type) {
        History.newItem(type.getId(), false);
    }

    private void showDefaultPage() {
        ViewUtils.showDatabases(null, MessageType.NONE);
    }
}
