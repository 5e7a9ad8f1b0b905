/*
 * Top menu entries, each naming the page element that holds its link.
 */
package com.cytalia.gui.client;

public enum MenuType {
    DATABASES("link_databases"),
    HELP("link_help"),
    NONE("");

    String id;

    MenuType(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
