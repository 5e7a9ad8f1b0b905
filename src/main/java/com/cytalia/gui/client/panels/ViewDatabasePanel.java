package com.cytalia.gui.client.panels;

import com.github.gwtbootstrap.client.ui.Button;
import com.github.gwtbootstrap.client.ui.ControlGroup;
import com.github.gwtbootstrap.client.ui.ControlLabel;
import com.github.gwtbootstrap.client.ui.Fieldset;
import com.github.gwtbootstrap.client.ui.Form;
import com.github.gwtbootstrap.client.ui.FormActions;
import com.github.gwtbootstrap.client.ui.Legend;
import com.github.gwtbootstrap.client.ui.TextArea;
import com.github.gwtbootstrap.client.ui.constants.AlternateSize;
import com.github.gwtbootstrap.client.ui.constants.ButtonType;
import com.github.gwtbootstrap.client.ui.constants.FormType;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.user.client.ui.HTML;
import com.cytalia.gui.client.MenuType;
import com.cytalia.gui.client.MessageType;
import com.cytalia.gui.client.ViewUtils;
import com.cytalia.gui.shared.to.TnsItemTO;

/**
 * Panel to view details of previously selected record on another panel.
 */
public class ViewDatabasePanel extends AbstractPanel {

	/**
	 * Field value tns value.
	 */
	TextArea valueTextArea;

	/**
	 * Field value jdbc value.
	 */
	TextArea jdbcTextArea;

	/**
	 * Field value ldap jdbc value.
	 */
	TextArea ldapJdbcTextArea;

	/**
	 * Field value comment.
	 */
	TextArea commentTextArea;

	/**
	 * Field tns id.
	 */
	final HTML idLabel = new HTML("");

	/**
	 * Group value tns control.
	 */
	final ControlGroup valueControlGroup = new ControlGroup();

	/**
	 * Group value jdbc control.
	 */
	final ControlGroup jdbcControlGroup = new ControlGroup();

	/**
	 * Group value ldap jdbc control.
	 */
	final ControlGroup ldapJdbcControlGroup = new ControlGroup();

	/**
	 * Group comment control.
	 */
	final ControlGroup commentControlGroup = new ControlGroup();

	/**
	 * Button databases.
	 */
	Button databasesButton;

	/**
	 * Constructor panel.
	 */
	public ViewDatabasePanel() {
		// Builds every widget and calls initWidget before the menu is updated, so the panel is
		// fully composed by the time updateShownMenu runs.
		init();
		updateShownMenu(MenuType.DATABASES);
	}

	/**
	 * Init panel.
	 */
	private void init() {

		// Field value tns value
		valueTextArea = new TextArea();
		// The ids set on the text areas must match the setFor targets of the labels below;
		// renaming one without the other breaks the label-to-field link.
		valueTextArea.setId("valueId");
		// Only the first text area asks for focus; the others are read-only displays as well, so
		// focus here only places the caret and does not enable editing.
		valueTextArea.setFocus(true);
		valueTextArea.setCharacterWidth(50);
		valueTextArea.setVisibleLines(7);
		valueTextArea.setReadOnly(true);
		valueTextArea.setAlternateSize(AlternateSize.XXLARGE);

		// Field value jdbc value
		jdbcTextArea = new TextArea();
		jdbcTextArea.setId("jdbcId");
		jdbcTextArea.setCharacterWidth(50);
		jdbcTextArea.setVisibleLines(3);
		jdbcTextArea.setReadOnly(true);
		jdbcTextArea.setAlternateSize(AlternateSize.XXLARGE);

		// Field value jdbc ldap value
		ldapJdbcTextArea = new TextArea();
		ldapJdbcTextArea.setId("ldapJdbcId");
		ldapJdbcTextArea.setCharacterWidth(50);
		ldapJdbcTextArea.setVisibleLines(3);
		ldapJdbcTextArea.setReadOnly(true);
		ldapJdbcTextArea.setAlternateSize(AlternateSize.XXLARGE);

		// Field value comment
		commentTextArea = new TextArea();
		commentTextArea.setId("commentId");
		commentTextArea.setCharacterWidth(50);
		commentTextArea.setVisibleLines(3);
		commentTextArea.setReadOnly(true);
		commentTextArea.setAlternateSize(AlternateSize.XXLARGE);

		// Button databases
		databasesButton = new Button(getMessages().showListButton());
		databasesButton.setType(ButtonType.PRIMARY);
		databasesButton.addClickHandler(new ClickHandler() {

			public void onClick(ClickEvent event) {
				// Passes no item and MessageType.NONE, so returning to the list shows no status
				// message.
				ViewUtils.showDatabases(null, MessageType.NONE);
			}

		});

		final Form form = new Form();
		form.setType(FormType.VERTICAL);

		final Fieldset fieldSet = new Fieldset();

		// Field tns id
		final Legend legend = new Legend();
		// The legend holds the HTML id label, which stays empty until updateView fills it.
		legend.add(idLabel);
		fieldSet.add(legend);

		// Group value tns control
		final ControlLabel valueLabel = new ControlLabel(getMessages().tnsCodeLabel());
		valueLabel.setFor("valueId");
		valueControlGroup.add(valueLabel);
		valueControlGroup.add(valueTextArea);

		// Group value jdbc control
		final ControlLabel jdbcLabel = new ControlLabel(getMessages().jdbcCodeLabel());
		jdbcLabel.setFor("jdbcId");
		jdbcControlGroup.add(jdbcLabel);
		jdbcControlGroup.add(jdbcTextArea);

		// Group value jdbc ldap control
		final ControlLabel ldapJdbcLabel = new ControlLabel(getMessages().jdbcLdapCodeLabel());
		ldapJdbcLabel.setFor("ldapJdbcId");
		ldapJdbcControlGroup.add(ldapJdbcLabel);
		ldapJdbcControlGroup.add(ldapJdbcTextArea);

		// Group comment control
		final ControlLabel commentLabel = new ControlLabel(getMessages().dbCommentLabel());
		commentLabel.setFor("commentId");
		commentControlGroup.add(commentLabel);
		commentControlGroup.add(commentTextArea);

		final FormActions formActions = new FormActions();
		formActions.add(databasesButton);

		// The order of adds is the order on screen: messages first, then tns, jdbc, ldap jdbc and
		// comment groups, then the button row.
		fieldSet.add(messagesPanel);
		fieldSet.add(valueControlGroup);
		fieldSet.add(jdbcControlGroup);
		fieldSet.add(ldapJdbcControlGroup);
		fieldSet.add(commentControlGroup);
		fieldSet.add(formActions);
		form.add(fieldSet);

		// initWidget must be the last step, after the form tree is complete.
		initWidget(form);
	}

	/**
	 * Update data on the form.
	 * 
	 * @param tnsItem
	 *            TnsItemTO instance
	 */
	public void updateView(TnsItemTO tnsItem) {
		// getId must not be null here or toUpperCase throws; the id is shown upper-cased, for
		// example "orcl" becomes "ORCL". The other fields are set as they are.
		idLabel.setText(tnsItem.getId().toUpperCase());
		valueTextArea.setText(tnsItem.getValue());
		jdbcTextArea.setText(tnsItem.getJdbcValue());
		ldapJdbcTextArea.setText(tnsItem.getJdbcLdapValue());
		commentTextArea.setText(tnsItem.getComment());
	}
}
