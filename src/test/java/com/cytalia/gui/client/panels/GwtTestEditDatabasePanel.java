/*
 * Checks, in the GWT test runner, that the edit form's remove button is hidden when the form is
 * empty and becomes visible once the form holds an item with an id.
 */
package com.cytalia.gui.client.panels;

import com.cytalia.gui.shared.to.TnsItemTO;
import com.google.gwt.junit.client.GWTTestCase;
import com.google.gwt.user.client.ui.RootPanel;

/**
 * Runs the edit form in the browser emulation of the GWT test runner.
 */
public class GwtTestEditDatabasePanel extends GWTTestCase {

	@Override
	public String getModuleName() {
		// Names the GWT module the runner loads; the panel must belong to it.
		return "com.cytalia.gui.WebApplication";
	}

	public void testRemoveButtonShownForStoredItem() {
		EditDatabasePanel panel = new EditDatabasePanel();
		RootPanel.get().add(panel);
		assertFalse(panel.removeButton.isVisible());

		TnsItemTO item = new TnsItemTO();
		item.setId("1");
		item.setCode("ORCL");
		// An item with an id stands for a stored item; the second argument is passed as null.
		panel.updateView(item, null);

		assertTrue(panel.removeButton.isAttached());
		assertTrue(panel.removeButton.isVisible());
	}
}
