/*
 * Shows a modal yes/no question and reports the answer to a ConfirmCallback. The constructor
 * builds the whole dialog and confirm() only shows it. Each button runs its callback method first
 * and then hides the dialog.
 */
package com.cytalia.gui.client.panels;

import com.github.gwtbootstrap.client.ui.Button;
import com.github.gwtbootstrap.client.ui.ModalFooter;
import com.github.gwtbootstrap.client.ui.constants.BackdropType;
import com.github.gwtbootstrap.client.ui.constants.ButtonType;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.HTML;

public class ConfirmDialog extends AbstractDialog {

	String question;
	ConfirmCallback confirmCallback;

	public ConfirmDialog(String question, ConfirmCallback confirmCallback) {
		super();

		this.question = question;
		this.confirmCallback = confirmCallback;
		init();
	}

	private void init() {

		// Escape and a click on the normal backdrop also close the modal, but then neither
		// callback method runs; only the two buttons report an answer.
		setCloseVisible(false);
		setBackdrop(BackdropType.NORMAL);
		setKeyboard(true);
		setAnimation(true);

		HTML html = new HTML("<i class=\"icon-warning-sign\"></i>&nbsp;&nbsp;&nbsp;<b>" + question + "</b>");
		FlowPanel flowPanel = new FlowPanel();
		flowPanel.add(html);
		add(flowPanel);

		Button yesButton = new Button(getMessages().yesButton());
		yesButton.setType(ButtonType.PRIMARY);
		Button noButton = new Button(getMessages().noButton());

		yesButton.addClickHandler(new ClickHandler() {

			@Override
			public void onClick(ClickEvent event) {
				// The callback runs before hide(), so it still sees the dialog open. A null
				// callback is not caught at construction and would throw here, on the first click.
				confirmCallback.onConfirmed();
				hide();
			}
		});
		noButton.addClickHandler(new ClickHandler() {

			@Override
			public void onClick(ClickEvent event) {
				confirmCallback.onCanceled();
				hide();
			}
		});

		ModalFooter footer = new ModalFooter();
		footer.add(yesButton);
		footer.add(noButton);
		add(html);
		add(footer);
	}

	public void confirm() {
		show();
	}
}
