package com.cytalia.gui.client.panels;

import com.github.gwtbootstrap.client.ui.Alert;
import com.github.gwtbootstrap.client.ui.base.TextBoxBase;
import com.github.gwtbootstrap.client.ui.constants.AlertType;
import com.google.gwt.core.client.GWT;
import com.google.gwt.core.client.Scheduler;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.FlowPanel;
import com.cytalia.gui.client.AppMessages;
import com.cytalia.gui.client.MenuType;
import com.cytalia.gui.client.MessageType;
import com.cytalia.gui.client.ViewUtils;
import com.cytalia.gui.shared.WebUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract panel that defines some common utility methods for concrete panel
 * classes.
 */
public abstract class AbstractPanel extends Composite {

	final AppMessages messages = GWT.create(AppMessages.class);
	protected final FlowPanel messagesPanel = new FlowPanel();

	public AbstractPanel() {
		super();
	}

	/**
	 * Displays this panel on the screen.
	 */
	public void show() {
		WebUtils.show("content", this);
	}

	/**
	 * Update the currently selected menu to the given menu.
	 */
	public void updateShownMenu(MenuType menuType) {
		ViewUtils.updateShownMenu(menuType);
	}

	/**
	 * Retrieve the application message bundle.
	 */
	public AppMessages getMessages() {
		return messages;
	}

	/**
	 * Displays a message of type <code>messageType</code>.
	 * 
	 * @param message
	 *            Message to display.
	 * @param messageType
	 *            Type of message to display.
	 */
	public void formatMessage(String message, MessageType messageType) {
		// Wraps the single message so both entry points share one rendering path.
		List<String> messages = new ArrayList<String>();
		messages.add(message);
		formatMessages(messages, messageType);
	}

	/**
	 * Displays a set of messages of type <messageType>.
	 * 
	 * @param messages
	 *            Set of messages to display.
	 * @param messageType
	 *            Type of messages to display.
	 */
	public void formatMessages(List<String> messages, MessageType messageType) {
		// A null or empty list clears all shown alerts. A non-empty list appends, so earlier
		// alerts stay until cleared this way.
		if ((messages != null) && (!messages.isEmpty())) {
			for (String message : messages) {
				Alert alert = new Alert();

				// A null messageType throws NullPointerException when the switch unboxes it, but
				// only if messages is non-empty.
				switch (messageType) {
				case ERROR:
					alert.setType(AlertType.ERROR);
					break;
				case SUCCESS:
					alert.setType(AlertType.SUCCESS);
					break;
				case WARNING:
					alert.setType(AlertType.WARNING);
					break;
				case NONE:
					alert.setType(AlertType.INFO);
					break;
				}

				alert.setAnimation(true);
				// Each alert can be dismissed on its own by its close button.
				alert.setClose(true);
				alert.setText(message);

				messagesPanel.add(alert);
			}
		} else {
			messagesPanel.clear();
		}
	}

	/**
	 * Deferred so focus is set after the current event loop finishes, once the box is attached and
	 * visible. Calling setFocus directly during construction or show would have no effect.
	 */
	protected void setFocus(final TextBoxBase textBox) {
		Scheduler.get().scheduleDeferred(new Scheduler.ScheduledCommand() {

			@Override
			public void execute() {
				textBox.setFocus(true);
			}
		});
	}
}
