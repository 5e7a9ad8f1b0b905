/*
 * Form for creating or changing a TNS item: a code with a domain choice, a value in a monospace
 * area and a comment. updateView loads an item and its domain list into the fields and keeps both;
 * Save then builds a new TnsItemTO from the fields, keeping only the loaded item's id, takes the
 * domain at the list box's selected index, and passes it with this panel to EditDatabaseModel for
 * validation and saving. Connect asks the model to check only the value text, and Remove and
 * Templates pass on the loaded item or the value area. Because Save and Remove read the stored
 * item, updateView must run before they are used.
 */
package com.cytalia.gui.client.panels;

import com.github.gwtbootstrap.client.ui.Button;
import com.github.gwtbootstrap.client.ui.ControlGroup;
import com.github.gwtbootstrap.client.ui.ControlLabel;
import com.github.gwtbootstrap.client.ui.Controls;
import com.github.gwtbootstrap.client.ui.Fieldset;
import com.github.gwtbootstrap.client.ui.Form;
import com.github.gwtbootstrap.client.ui.HelpInline;
import com.github.gwtbootstrap.client.ui.Legend;
import com.github.gwtbootstrap.client.ui.ListBox;
import com.github.gwtbootstrap.client.ui.TextArea;
import com.github.gwtbootstrap.client.ui.TextBox;
import com.github.gwtbootstrap.client.ui.constants.ButtonType;
import com.github.gwtbootstrap.client.ui.constants.ControlGroupType;
import com.github.gwtbootstrap.client.ui.constants.FormType;
import com.github.gwtbootstrap.client.ui.constants.IconType;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.user.client.ui.HTML;
import com.cytalia.gui.client.MenuType;
import com.cytalia.gui.client.MessageType;
import com.cytalia.gui.client.ViewUtils;
import com.cytalia.gui.client.models.EditDatabaseModel;
import com.cytalia.gui.shared.to.TnsDomainTO;
import com.cytalia.gui.shared.to.TnsItemTO;

import java.util.List;

/**
 * Panel for adding and editing a TNS item.
 *
 */
public class EditDatabasePanel extends AbstractPanel {

	// Edit fields
	ListBox domainsListBox;
	/**
	 * Limited to 100 characters.
	 */
	TextBox codeTextBox;
	TextArea valueTextArea;
	TextArea commentTextArea;
	
	Button databasesButton;
	Button saveButton;
	Button removeButton;
	Button connectButton;
	Button connectTemplateButton;

	/**
	 * Kept as fields so the status setters can switch a group between normal and error display.
	 */
	final ControlGroup codeControlGroup = new ControlGroup();
	final ControlGroup valueControlGroup = new ControlGroup();
	final ControlGroup commentControlGroup = new ControlGroup();

	final HelpInline codeHelpInline = new HelpInline();
	final HelpInline valueHelpInline = new HelpInline();
	/**
	 * Shown in the legend; it holds "New item" or the loaded item's code.
	 */
	final HTML idLabel = new HTML("");
	
	/**
	 * Set by updateView; Save copies its id and Remove passes it to ViewUtils.
	 */
	TnsItemTO tnsItem;
	/**
	 * Entries line up with the list box because updateView adds one box entry per domain in list
	 * order.
	 */
	List<TnsDomainTO> domains;

	public EditDatabasePanel() {
		init();
		updateShownMenu(MenuType.DATABASES);
	}
	
	private void init() {
		codeTextBox = new TextBox();
		codeTextBox.setId("codeId");
		codeTextBox.setFocus(true);
		codeTextBox.setMaxLength(100);
		codeTextBox.addStyleName("span3");
		
		domainsListBox = new ListBox();
		domainsListBox.setVisibleItemCount(1);
		domainsListBox.addStyleName("span4");
		
		valueTextArea = new TextArea();
		valueTextArea.setId("valueId");
		// Eight visible lines in a monospace font for the TNS value text.
		valueTextArea.setVisibleLines(8);
		valueTextArea.addStyleName("span7");
		valueTextArea.addStyleName("monospace");
		
		commentTextArea = new TextArea();
		commentTextArea.setId("commentId");
		commentTextArea.setVisibleLines(3);
		commentTextArea.addStyleName("span7");
		
		Form form = new Form();
		form.setType(FormType.HORIZONTAL);

		Fieldset fieldset = new Fieldset();
		
		Legend legend = new Legend();
		legend.add(idLabel);
		fieldset.add(legend);
		
		// CODE
		Controls codeControls = new Controls();
		codeControls.setControlsRow(true);
		codeControls.add(codeTextBox);
		codeControls.add(domainsListBox);
		codeControls.add(codeHelpInline);

		ControlLabel codeLabel = new ControlLabel(getMessages().dbCodeLabel());
		// Ties the label to the text box through the "codeId" element id.
		codeLabel.setFor("codeId");
		codeControlGroup.add(codeLabel);
		codeControlGroup.add(codeControls);
		
		// VALUE
		ControlLabel valueLabel = new ControlLabel(getMessages().tnsCodeLabel());
		valueLabel.setFor("valueId");
		
		Controls valueControls = new Controls();
		valueControls.add(valueTextArea);
		valueControls.add(valueHelpInline);

		valueControlGroup.add(valueLabel);
		valueControlGroup.add(valueControls);
		
		// COMMENT
		ControlLabel commentLabel = new ControlLabel(getMessages().dbCommentLabel());
		commentLabel.setFor("commentId");
		
		Controls commentControls = new Controls();
		commentControls.add(commentTextArea);
		
		commentControlGroup.add(commentLabel);
		commentControlGroup.add(commentControls);

		//
		// BUTTONS
		//
		saveButton = new Button("Save changes");
		saveButton.setType(ButtonType.PRIMARY);
		saveButton.addClickHandler(new ClickHandler() {
			public void onClick(ClickEvent event) {
				// A fresh object: code, value and comment come from the fields and only the id is
				// copied from the loaded item.
				TnsItemTO to = new TnsItemTO();
				to.setId(tnsItem.getId());
				to.setCode(codeTextBox.getText());
				to.setValue(valueTextArea.getText());
				to.setComment(commentTextArea.getText());
				// -1 means nothing is selected, and the domain is then left unset; otherwise the
				// index picks the matching domain from the stored list.
				int selectedIndex = domainsListBox.getSelectedIndex();
				if (domains != null && selectedIndex != -1)
					to.setDomain(domains.get(selectedIndex));
				
				EditDatabaseModel model = new EditDatabaseModel();
				model.setEntity(to);
				model.setWidget(EditDatabasePanel.this);
				// Validation and saving are done by the model, which is given this panel as its
				// widget.
				model.validateAndSave();
			}
		});

		databasesButton = new Button(getMessages().showListButton());
		databasesButton.addClickHandler(new ClickHandler() {
			public void onClick(ClickEvent event) {
				ViewUtils.showDatabases(null, MessageType.NONE);
			}
		});
		
		connectButton = new Button(getMessages().connectButton());
		connectButton.addClickHandler(new ClickHandler() {
			public void onClick(ClickEvent event) {
				EditDatabaseModel model = new EditDatabaseModel();
				model.setWidget(EditDatabasePanel.this);
				// Only the value text is checked; no entity is set on the model.
				model.validateConnection(valueTextArea.getText());
			}
		});
		
		connectButton.addStyleName("pull-right");
		
		removeButton = new Button(getMessages().removeButton());
		// Hidden until updateView receives an item that already has a code.
		removeButton.setVisible(false);
		removeButton.setType(ButtonType.DANGER);
		removeButton.addClickHandler(new ClickHandler() {
			public void onClick(ClickEvent event) {
				ViewUtils.removeDatabase(tnsItem);
			}
		});
		
		connectTemplateButton = new Button(getMessages().useTemplateButton(), IconType.MAGIC);
		connectTemplateButton.addClickHandler(new ClickHandler() {
			public void onClick(ClickEvent event) {
				// The template view receives the value area itself.
				ViewUtils.showTemplates(valueTextArea);
			}
		});
		
		ControlGroup buttonGroup = new ControlGroup();
		Controls actionControls = new Controls();
		actionControls.addStyleName("span7");
		actionControls.add(saveButton);
		actionControls.add(databasesButton);
		actionControls.add(removeButton);
		actionControls.add(connectTemplateButton);
		actionControls.add(connectButton);
		buttonGroup.add(actionControls);

		// Messages appear above the code, value and comment groups, with the buttons last.
		fieldset.add(messagesPanel);
		fieldset.add(codeControlGroup);
		fieldset.add(valueControlGroup);
		fieldset.add(commentControlGroup);
		fieldset.add(buttonGroup);
		
		form.add(fieldset);
		
		initWidget(form);
	}

	/**
	 * Remembers the item and domains, fills the fields, and preselects the item's domain when one
	 * of the listed domains matches it.
	 */
	public void updateView(TnsItemTO tnsItem, List<TnsDomainTO> domains) {
		
		this.domains = domains;
		this.tnsItem = tnsItem;
		
		// A null code marks a new item: the legend says so and Remove stays hidden.
		if (tnsItem.getCode() == null) {
			idLabel.setText("New item");
		}
		else {
			idLabel.setText(tnsItem.getCode());
			removeButton.setVisible(true);
		}
		
		codeTextBox.setText(tnsItem.getCode());
		valueTextArea.setText(tnsItem.getValue());
		commentTextArea.setText(tnsItem.getComment());
		
		int selectedIndex = -1;
		int index = 0;
		if (domains != null && !domains.isEmpty()) {
			for (TnsDomainTO domain: domains) {
				domainsListBox.addItem(domain.getCode().toUpperCase());
				// Codes are compared ignoring case, so an item domain "b" with domains [A, B]
				// gives index 1; if several match, the last one wins.
				if (tnsItem.getDomain() != null && tnsItem.getDomain().getCode().equalsIgnoreCase(domain.getCode()))
					selectedIndex = index;
				index++;
			}
			// With no match the list box keeps its default selection.
			if (selectedIndex != -1)
				domainsListBox.setSelectedIndex(selectedIndex);
		}		
	}
	
	public void setFocus() {
		setFocus(codeTextBox);
	}
	
	public void setCodeStatus(boolean valid, String message) {
		// A valid field clears both the error style and the help text; an invalid one shows the
		// given message.
		codeControlGroup.setType(valid? ControlGroupType.NONE : ControlGroupType.ERROR);
		codeHelpInline.setText(valid? "" : message);
	}
	
	public void setValueStatus(boolean valid, String message) {
		valueControlGroup.setType(valid? ControlGroupType.NONE : ControlGroupType.ERROR);
		valueHelpInline.setText(valid? "" : message);
	}

	/**
	 * Shows the already-exists text as an error in the messages panel.
	 */
	public void setItemAlreadyExists() {
		formatMessage(getMessages().itemAlreadyExistsMessage(), MessageType.ERROR);
	}
}
