/*
 * Receives the outcome of a yes/no confirmation, one method per answer.
 */
package com.cytalia.gui.client.panels;

public interface ConfirmCallback {

	void onConfirmed();

	void onCanceled();
}
