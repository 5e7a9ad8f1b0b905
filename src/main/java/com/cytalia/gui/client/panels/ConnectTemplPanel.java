/*
 * Vertical form for one connection template type. The type is fixed at construction and decides
 * which fields appear: server name and port always, a second server name and port for
 * ADDRESS_LIST, service name for SERVICE_NAME and ADDRESS_LIST, and SID for SID. Text boxes for
 * all fields are created whatever the type. getConnectTemplInfo reads every box into a transfer
 * object. Per-field status setters mark or clear errors through each field's control group and
 * inline help.
 */
package com.cytalia.gui.client.panels;

import com.github.gwtbootstrap.client.ui.ControlGroup;
import com.github.gwtbootstrap.client.ui.ControlLabel;
import com.github.gwtbootstrap.client.ui.Fieldset;
import com.github.gwtbootstrap.client.ui.Form;
import com.github.gwtbootstrap.client.ui.HelpInline;
import com.github.gwtbootstrap.client.ui.TextBox;
import com.github.gwtbootstrap.client.ui.constants.ControlGroupType;
import com.github.gwtbootstrap.client.ui.constants.FormType;
import com.cytalia.gui.shared.to.ConnectTemplInfoTO;
import com.cytalia.gui.shared.to.ConnectTemplTypeTO;

/**
 * Panel for connection template.
 */
public class ConnectTemplPanel extends AbstractPanel {

	/**
	 * Set before init() runs, because init() reads it to choose the fields and to build the ids.
	 */
	ConnectTemplTypeTO connectTemplType;
	TextBox serverNameTextBox;
	TextBox serverName2TextBox;
	TextBox portTextBox;
	TextBox port2TextBox;
	TextBox protocolTextBox;
	TextBox serviceNameTextBox;
	TextBox sidTextBox;

	/**
	 * Control groups and inline helps are created up front and shared between init(), which places
	 * them, and the status setters, which restyle them.
	 */
	final ControlGroup serverNameControlGroup = new ControlGroup();
	final ControlGroup serverName2ControlGroup = new ControlGroup();
	final ControlGroup portControlGroup = new ControlGroup();
	final ControlGroup port2ControlGroup = new ControlGroup();
	final ControlGroup protocolControlGroup = new ControlGroup();
	final ControlGroup serviceNameControlGroup = new ControlGroup();
	final ControlGroup sidControlGroup = new ControlGroup();

	final HelpInline serverNameHelpInline = new HelpInline();
	final HelpInline serverName2HelpInline = new HelpInline();
	final HelpInline portHelpInline = new HelpInline();
	final HelpInline port2HelpInline = new HelpInline();
	final HelpInline protocolHelpInline = new HelpInline();
	final HelpInline serviceNameHelpInline = new HelpInline();
	final HelpInline sidHelpInline = new HelpInline();

	public ConnectTemplPanel(ConnectTemplTypeTO connectTemplType) {
		super();

		this.connectTemplType = connectTemplType;
		init();
	}

	void init() {
		Form form = new Form();
		form.setType(FormType.VERTICAL);

		// Every box is created for every type, so getConnectTemplInfo and the setters never meet a
		// null box, even for fields this type does not show.
		serverNameTextBox = new TextBox();
		serverNameTextBox.setMaxLength(50);
		// Ids end with the type so that panels of different types in one page never share an id.
		// Each label's setFor below must use exactly the same string to point at its box.
		serverNameTextBox.setId("serverNameId" + connectTemplType.toString());
		serverName2TextBox = new TextBox();
		serverName2TextBox.setMaxLength(50);
		serverName2TextBox.setId("serverName2Id" + connectTemplType.toString());
		portTextBox = new TextBox();
		// Five characters fit the largest TCP port, 65535. The box itself still accepts non-digits
		// or a value such as 99999.
		portTextBox.setMaxLength(5);
		portTextBox.setId("portId" + connectTemplType.toString());
		port2TextBox = new TextBox();
		port2TextBox.setMaxLength(5);
		port2TextBox.setId("port2Id" + connectTemplType.toString());
		protocolTextBox = new TextBox();
		protocolTextBox.setMaxLength(5);
		// The protocol box starts with a value from the message bundle rather than being empty, so
		// that value is what getConnectTemplInfo returns unless the text is changed.
		protocolTextBox.setText(getMessages().protocolTcpValue());
		protocolTextBox.setId("protocolId" + connectTemplType.toString());
		serviceNameTextBox = new TextBox();
		serviceNameTextBox.setMaxLength(50);
		serviceNameTextBox.setId("serviceNameId" + connectTemplType.toString());
		sidTextBox = new TextBox();
		sidTextBox.setMaxLength(50);
		sidTextBox.setId("sidId" + connectTemplType.toString());

		Fieldset fieldset = new Fieldset();
		// controlLabel is reused for each group. Each group needs a freshly created label before
		// setFor; otherwise the previous group's label would be retargeted and moved.
		ControlLabel controlLabel = new ControlLabel(getMessages().serverNameLabel());
		controlLabel.setFor("serverNameId" + connectTemplType.toString());
		serverNameControlGroup.add(controlLabel);
		serverNameControlGroup.add(serverNameTextBox);
		serverNameControlGroup.add(serverNameHelpInline);
		fieldset.add(serverNameControlGroup);

		controlLabel = new ControlLabel(getMessages().portLabel());
		controlLabel.setFor("portId" + connectTemplType.toString());
		portControlGroup.add(controlLabel);
		portControlGroup.add(portTextBox);
		portControlGroup.add(portHelpInline);
		fieldset.add(portControlGroup);

		// for address list
		if (connectTemplType == ConnectTemplTypeTO.ADDRESS_LIST) {
			controlLabel = new ControlLabel(getMessages().serverName2Label());
			controlLabel.setFor("serverName2Id" + connectTemplType.toString());
			serverName2ControlGroup.add(controlLabel);
			serverName2ControlGroup.add(serverName2TextBox);
			serverName2ControlGroup.add(serverName2HelpInline);
			fieldset.add(serverName2ControlGroup);

			controlLabel = new ControlLabel(getMessages().port2Label());
			controlLabel.setFor("port2Id" + connectTemplType.toString());
			port2ControlGroup.add(controlLabel);
			port2ControlGroup.add(port2TextBox);
			port2ControlGroup.add(port2HelpInline);
			fieldset.add(port2ControlGroup);
		}
		// Service name appears for both SERVICE_NAME and ADDRESS_LIST. An address list form
		// therefore shows five fields, and each of the other two types shows three.
		if ((connectTemplType == ConnectTemplTypeTO.SERVICE_NAME) || (connectTemplType == ConnectTemplTypeTO.ADDRESS_LIST)) {
			controlLabel = new ControlLabel(getMessages().serviceNameLabel());
			controlLabel.setFor("serviceNameId" + connectTemplType.toString());
			serviceNameControlGroup.add(controlLabel);
			serviceNameControlGroup.add(serviceNameTextBox);
			serviceNameControlGroup.add(serviceNameHelpInline);
			fieldset.add(serviceNameControlGroup);
		}
		if (connectTemplType == ConnectTemplTypeTO.SID) {
			controlLabel = new ControlLabel(getMessages().sidLabel());
			controlLabel.setFor("sidId" + connectTemplType.toString());
			sidControlGroup.add(controlLabel);
			sidControlGroup.add(sidTextBox);
			sidControlGroup.add(sidHelpInline);
			fieldset.add(sidControlGroup);
		}
		form.add(fieldset);

		// Composite requires initWidget to be called once, with the finished form, before the
		// panel is used.
		initWidget(form);
	}

	/**
	 * Get and return the connection template info from the UI.
	 */
	public ConnectTemplInfoTO getConnectTemplInfo() {
		// Each call builds a new object holding the text of every box, shown or not, plus the
		// type. A SID panel therefore returns empty serverName2, port2 and serviceName, and ports
		// stay unparsed strings.
		ConnectTemplInfoTO connectTemplInfo = new ConnectTemplInfoTO();
		connectTemplInfo.setConnectTemplType(connectTemplType);
		connectTemplInfo.setServerName(serverNameTextBox.getText());
		connectTemplInfo.setServerName2(serverName2TextBox.getText());
		connectTemplInfo.setPort(portTextBox.getText());
		connectTemplInfo.setPort2(port2TextBox.getText());
		connectTemplInfo.setProtocol(protocolTextBox.getText());
		connectTemplInfo.setServiceName(serviceNameTextBox.getText());
		connectTemplInfo.setSid(sidTextBox.getText());
		return connectTemplInfo;
	}

	public void setFocus() {
		// Always targets the server name box. The inherited helper defers the focus call until the
		// current event's code has finished.
		setFocus(serverNameTextBox);
	}

	/**
	 * Set the server name status as valid or invalid.
	 * 
	 * @param valid
	 *            true for valid, false for invalid.
	 */
	public void setServerNameStatus(boolean valid) {
		// Passing true clears an earlier error by resetting the group to NONE and the help text to
		// empty, so a setter can safely be called on every validation attempt.
		this.serverNameControlGroup.setType(valid ? ControlGroupType.NONE : ControlGroupType.ERROR);
		this.serverNameHelpInline.setText(valid ? "" : getMessages().serverNameNotValidValidation());
	}

	/**
	 * Set the server name 2 status as valid or invalid.
	 * 
	 * @param valid
	 *            true for valid, false for invalid.
	 */
	public void setServerName2Status(boolean valid) {
		this.serverName2ControlGroup.setType(valid ? ControlGroupType.NONE : ControlGroupType.ERROR);
		this.serverName2HelpInline.setText(valid ? "" : getMessages().serverName2NotValidValidation());
	}

	/**
	 * Set the protocol status as valid or invalid.
	 * 
	 * @param valid
	 *            true for valid, false for invalid.
	 */
	public void setProtocolStatus(boolean valid) {
		this.protocolControlGroup.setType(valid ? ControlGroupType.NONE : ControlGroupType.ERROR);
		this.protocolHelpInline.setText(valid ? "" : getMessages().protocolNotValidValidation());
	}

	/**
	 * Set the port status as valid or invalid.
	 * 
	 * @param valid
	 *            true for valid, false for invalid.
	 */
	public void setPortStatus(boolean valid) {
		this.portControlGroup.setType(valid ? ControlGroupType.NONE : ControlGroupType.ERROR);
		this.portHelpInline.setText(valid ? "" : getMessages().portNumberNotValidValidation());
	}

	/**
	 * Set the port 2 status as valid or invalid.
	 * 
	 * @param valid
	 *            true for valid, false for invalid.
	 */
	public void setPort2Status(boolean valid) {
		this.port2ControlGroup.setType(valid ? ControlGroupType.NONE : ControlGroupType.ERROR);
		this.port2HelpInline.setText(valid ? "" : getMessages().portNumber2NotValidValidation());
	}

	/**
	 * Set the service name status as valid or invalid.
	 * 
	 * @param valid
	 *            true for valid, false for invalid.
	 */
	public void setServiceNameStatus(boolean valid) {
		this.serviceNameControlGroup.setType(valid ? ControlGroupType.NONE : ControlGroupType.ERROR);
		// Service name and SID use required-field messages, while names and ports use not-valid
		// messages.
		this.serviceNameHelpInline.setText(valid ? "" : getMessages().serviceNameRequiredValidation());
	}

	/**
	 * Set the SID status as valid or invalid.
	 * 
	 * @param valid
	 *            true for valid, false for invalid.
	 */
	public void setSidStatus(boolean valid) {
		this.sidControlGroup.setType(valid ? ControlGroupType.NONE : ControlGroupType.ERROR);
		this.sidHelpInline.setText(valid ? "" : getMessages().sidRequiredValidation());
	}
}
