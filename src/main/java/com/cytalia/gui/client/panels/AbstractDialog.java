package com.cytalia.gui.client.panels;

import com.github.gwtbootstrap.client.ui.Modal;
import com.google.gwt.core.client.GWT;
import com.cytalia.gui.client.AppMessages;

/**
 * Abstract dialog that defines some common utility methods for concrete
 * dialog classes.
 */
public abstract class AbstractDialog extends Modal {

	/**
	 * Each dialog gets its own bundle instance from GWT.create, which the generated messages
	 * implementation backs.
	 */
	final AppMessages messages = GWT.create(AppMessages.class);

	public AppMessages getMessages() {
		return messages;
	}
}
