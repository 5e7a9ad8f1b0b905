/*
 * Tag entity model bound to the databases panel, with nothing added.
 */
package com.cytalia.gui.client.models;

import com.cytalia.gui.client.panels.DatabasesPanel;
import com.cytalia.gui.shared.to.TnsTagTO;

public class TagsModel extends AbstractModel<TnsTagTO, DatabasesPanel> {

}
