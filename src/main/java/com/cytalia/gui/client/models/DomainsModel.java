/*
 * Model for domain entities; it adds nothing to the base model.
 */
package com.cytalia.gui.client.models;

import com.cytalia.gui.client.panels.DatabasesPanel;
import com.cytalia.gui.shared.to.TnsDomainTO;

public class DomainsModel extends AbstractModel<TnsDomainTO, DatabasesPanel> {

}
