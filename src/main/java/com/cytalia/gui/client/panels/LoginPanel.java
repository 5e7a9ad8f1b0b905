/*
 * Builds a user login form with name and password fields. Clicking the login button or pressing
 * Enter in the password field calls login, which copies the current text into a new UserTO and
 * hands it, with this panel, to UserModel for validation and authentication. The status setters
 * switch each field between normal and error display with a fixed validation message.
 * setUserNotAuthenticated shows a warning and clears only the password field. The constructor
 * shows no menu entry.
 */
package com.cytalia.gui.client.panels;

import com.github.gwtbootstrap.client.ui.Button;
import com.github.gwtbootstrap.client.ui.ControlGroup;
import com.github.gwtbootstrap.client.ui.ControlLabel;
import com.github.gwtbootstrap.client.ui.Fieldset;
import com.github.gwtbootstrap.client.ui.Form;
import com.github.gwtbootstrap.client.ui.FormActions;
import com.github.gwtbootstrap.client.ui.HelpInline;
import com.github.gwtbootstrap.client.ui.Legend;
import com.github.gwtbootstrap.client.ui.PasswordTextBox;
import com.github.gwtbootstrap.client.ui.TextBox;
import com.github.gwtbootstrap.client.ui.constants.ButtonType;
import com.github.gwtbootstrap.client.ui.constants.ControlGroupType;
import com.github.gwtbootstrap.client.ui.constants.FormType;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.dom.client.KeyCodes;
import com.google.gwt.event.dom.client.KeyDownEvent;
import com.google.gwt.event.dom.client.KeyDownHandler;
import com.cytalia.gui.client.MenuType;
import com.cytalia.gui.client.MessageType;
import com.cytalia.gui.client.models.UserModel;
import com.cytalia.gui.shared.to.UserTO;

/**
 * Panel for allowing the user to authenticate.
 *
 */
public class LoginPanel extends AbstractPanel {
	
	TextBox userName;
	PasswordTextBox userPassword;
	Button loginButton;

	final ControlGroup userNameControlGroup = new ControlGroup();
	final ControlGroup userPasswordControlGroup = new ControlGroup();
	
	final HelpInline userNameHelpInline = new HelpInline();
	final HelpInline userPasswordHelpInline = new HelpInline();
	
	public LoginPanel() {
		init();
		updateShownMenu(MenuType.NONE);
	}

	private void init() {
		userName = new TextBox();
		// Both fields are limited to 50 characters.
		userName.setMaxLength(50);
		userName.setFocus(true);
		userName.setId("userNameId");
		
		userPassword = new PasswordTextBox();
		userPassword.setMaxLength(50);
		userPassword.setId("userPasswordId");
		// Only the password field submits on Enter; Enter in the name field does nothing here.
		userPassword.addKeyDownHandler(new KeyDownHandler() {
			public void onKeyDown(KeyDownEvent event) {
				if (event.getNativeKeyCode() == KeyCodes.KEY_ENTER)
					login();
			}
		});
		
		loginButton = new Button();
		loginButton.setType(ButtonType.PRIMARY);
		loginButton.setText(getMessages().loginButton());
		loginButton.addClickHandler(new ClickHandler() {
			public void onClick(ClickEvent event) {
				login();
			}
		});
		
		Form form = new Form();
		form.setType(FormType.VERTICAL);

		Fieldset fieldset = new Fieldset();
		fieldset.add(new Legend("User Login"));

		// USER LOGIN
		ControlLabel userNameLabel = new ControlLabel("<font color=\"red\">*</font> " + getMessages().userName());
		userNameLabel.setFor("userNameId");

		ControlLabel userPasswordLabel = new ControlLabel("<font color=\"red\">*</font> " + getMessages().userPassword());
		userPasswordLabel.setFor("userPasswordId");

		userNameControlGroup.add(userNameLabel);
		userNameControlGroup.add(userName);
		userNameControlGroup.add(userNameHelpInline);
		
		userPasswordControlGroup.add(userPasswordLabel);
		userPasswordControlGroup.add(userPassword);
		userPasswordControlGroup.add(userPasswordHelpInline);

		// BUTTONS
		FormActions actions = new FormActions();
		actions.add(loginButton);
		
		// The messages panel sits above the fields so warnings show at the top of the form.
		fieldset.add(messagesPanel);
		fieldset.add(userNameControlGroup);
		fieldset.add(userPasswordControlGroup);
		fieldset.add(actions);
		
		form.add(fieldset);
		
		initWidget(form);
	}

	private void login() {
		// Built from the current field text on every attempt; empty-field checks are left to the
		// model.
		UserTO to = new UserTO();
		to.setLogin(userName.getText());
		to.setPassword(userPassword.getText());
		UserModel model = new UserModel();
		model.setEntity(to);
		model.setWidget(this);
		model.validateAndAuthenticate();
	}

	public void setFocus() {
		setFocus(userName);
	}

	/**
	 * True clears the error style and help text; false shows the empty-name validation message.
	 */
	public void setUserNameStatus(boolean valid) {
		userNameControlGroup.setType(valid? ControlGroupType.NONE : ControlGroupType.ERROR);
		userNameHelpInline.setText(valid? "" : getMessages().userNameCannotBeEmptyValidation());
	}
	
	public void setUserPasswordStatus(boolean valid) {
		userPasswordControlGroup.setType(valid? ControlGroupType.NONE : ControlGroupType.ERROR);
		userPasswordHelpInline.setText(valid? "" : getMessages().userPasswordCannotBeEmptyValidation());
	}
	
	public void setUserNotAuthenticated() {
		formatMessage(getMessages().userNotAuthenticatedMessage(), MessageType.WARNING);
		// Clears only the password, so the user name stays for the next attempt.
		userPassword.setText("");
	}

}
