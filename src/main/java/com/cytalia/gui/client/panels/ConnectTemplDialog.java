/*
 * Modal for entering a connection template in one of three forms, each a ConnectTemplPanel on its
 * own tab. Insert collects the selected tab's panel and its data into a ConnectTemplModel,
 * together with this dialog and the target text box, and then hands over to validateAndSave. The
 * insert handler itself never hides the dialog. Cancel only hides it.
 */
package com.cytalia.gui.client.panels;

import com.github.gwtbootstrap.client.ui.Button;
import com.github.gwtbootstrap.client.ui.ModalFooter;
import com.github.gwtbootstrap.client.ui.Tab;
import com.github.gwtbootstrap.client.ui.TabPanel;
import com.github.gwtbootstrap.client.ui.base.TextBoxBase;
import com.github.gwtbootstrap.client.ui.constants.BackdropType;
import com.github.gwtbootstrap.client.ui.constants.ButtonType;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.cytalia.gui.client.models.ConnectTemplModel;
import com.cytalia.gui.shared.to.ConnectTemplTypeTO;

public class ConnectTemplDialog extends AbstractDialog {

	/**
	 * The three panels are held for the dialog's whole life, and the same instances feed both the
	 * insert handler and setFocus.
	 */
	final ConnectTemplPanel serviceNamePanel = new ConnectTemplPanel(ConnectTemplTypeTO.SERVICE_NAME);
	final ConnectTemplPanel sidPanel = new ConnectTemplPanel(ConnectTemplTypeTO.SID);
	final ConnectTemplPanel addressListPanel = new ConnectTemplPanel(ConnectTemplTypeTO.ADDRESS_LIST);
	final TabPanel tabPanel = new TabPanel();
	final Tab serviceNameTab = new Tab();
	final Tab sidTab = new Tab();
	final Tab addressListTab = new Tab();
	/**
	 * Box that receives the result; it is passed to the model on every insert click.
	 */
	TextBoxBase targetTextBox;

	public ConnectTemplDialog(TextBoxBase targetTextBox) {
		super();

		// init() runs before targetTextBox is assigned. That works because the insert handler
		// reads the field only when clicked, and by then the constructor has finished.
		init();
		this.targetTextBox = targetTextBox;
	}

	void init() {
		setTitle(getMessages().connectionTemplateTitle());
		setCloseVisible(false);
		setBackdrop(BackdropType.NORMAL);
		setKeyboard(true);
		setAnimation(true);

		serviceNameTab.setHeading(getMessages().serviceNameTabTitle());
		serviceNameTab.add(serviceNamePanel);

		sidTab.setHeading(getMessages().sidTabTitle());
		sidTab.add(sidPanel);

		addressListTab.setHeading(getMessages().addressListTabTitle());
		addressListTab.add(addressListPanel);

		// Tabs are added in this order, so indexes 0, 1 and 2 mean service name, SID and address
		// list in both the insert handler and setFocus. Reordering these lines means changing both
		// switches.
		tabPanel.add(serviceNameTab);
		tabPanel.add(sidTab);
		tabPanel.add(addressListTab);
		// Starting on tab 0 means an insert or setFocus before any tab click acts on the service
		// name panel.
		tabPanel.selectTab(0);

		Button insertButton = new Button(getMessages().insertButton());
		insertButton.setType(ButtonType.PRIMARY);
		Button cancelButton = new Button(getMessages().cancelButton());

		ModalFooter footer = new ModalFooter();
		footer.add(insertButton);
		footer.add(cancelButton);
		add(tabPanel);
		add(footer);

		insertButton.addClickHandler(new ClickHandler() {

			@Override
			public void onClick(ClickEvent event) {
				// The model receives the panel as well as its data so validation can mark that
				// panel's invalid fields. The model also receives the dialog, so it can close it on
				// success.
				ConnectTemplModel connectTemplModel = new ConnectTemplModel();
				// Maps the selected index to its panel. For example, after the SID tab is clicked
				// the index is 1, so sidPanel and its data go to the model.
				switch (tabPanel.getSelectedTab()) {
				case 0:
					connectTemplModel.setWidget(serviceNamePanel);
					connectTemplModel.setEntity(serviceNamePanel.getConnectTemplInfo());
					break;
				case 1:
					connectTemplModel.setWidget(sidPanel);
					connectTemplModel.setEntity(sidPanel.getConnectTemplInfo());
					break;
				case 2:
					connectTemplModel.setWidget(addressListPanel);
					connectTemplModel.setEntity(addressListPanel.getConnectTemplInfo());
					break;
				}
				connectTemplModel.setParentDialog(ConnectTemplDialog.this);
				connectTemplModel.setTargetTextBox(targetTextBox);
				connectTemplModel.validateAndSave();
			}
		});
		cancelButton.addClickHandler(new ClickHandler() {

			@Override
			public void onClick(ClickEvent event) {
				hide();
			}
		});
	}

	/**
	 * Forwards focus to the first field of the selected tab's panel. An index outside 0 to 2
	 * matches no case and leaves focus unchanged.
	 */
	public void setFocus() {
		switch (tabPanel.getSelectedTab()) {
		case 0:
			serviceNamePanel.setFocus();
			break;
		case 1:
			sidPanel.setFocus();
			break;
		case 2:
			addressListPanel.setFocus();
			break;
		}
	}
}
