/*
 * Kinds of user message, each carrying a style name; NONE's style name is empty.
 */
package com.cytalia.gui.client;

public enum MessageType {
    NONE(""),
    ERROR("error"),
    WARNING("warning"),
    SUCCESS("success");

    String style;

    MessageType(String style) {
        this.style = style;
    }

    public String getStyle() {
        return style;
    }
}
