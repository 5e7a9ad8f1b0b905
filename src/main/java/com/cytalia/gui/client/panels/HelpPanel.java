/*
 * Shows the help page as HTML from the message bundle, filled with the application's context root,
 * and selects the help menu entry.
 */
package com.cytalia.gui.client.panels;

import com.google.gwt.user.client.ui.HTML;
import com.cytalia.gui.client.MenuType;
import com.cytalia.gui.shared.WebUtils;

/**
 * Panel for showing the help page.
 *
 */
public class HelpPanel extends AbstractPanel {

	public HelpPanel() {
		init();
		updateShownMenu(MenuType.HELP);
	}

	private void init() {
		String appContextRoot = WebUtils.getAppContextRoot();
		initWidget(new HTML(getMessages().helpPageHTML(appContextRoot)));
	}
	
}
