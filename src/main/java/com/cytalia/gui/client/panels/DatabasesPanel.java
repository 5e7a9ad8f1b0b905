/*
 * Builds the database list view: a cell table of TNS items with link-style button columns that
 * pass the clicked row straight to ViewUtils, plus a text filter and a count line. Admin rights,
 * read from AppState once while the widgets are built, decide whether edit and remove columns, a
 * selection model and a create button exist at all. Filtering writes the box text into the shared
 * database filter in AppState and asks ViewUtils to show the databases again. updateView takes a
 * list result and fills the table and count label, and may disable the create button. The
 * constructor builds the widgets first and only then selects the databases menu entry.
 */
package com.cytalia.gui.client.panels;

import com.github.gwtbootstrap.client.ui.AppendButton;
import com.github.gwtbootstrap.client.ui.Button;
import com.github.gwtbootstrap.client.ui.ButtonCell;
import com.github.gwtbootstrap.client.ui.CellTable;
import com.github.gwtbootstrap.client.ui.ControlGroup;
import com.github.gwtbootstrap.client.ui.TextBox;
import com.github.gwtbootstrap.client.ui.constants.AlternateSize;
import com.github.gwtbootstrap.client.ui.constants.ButtonType;
import com.github.gwtbootstrap.client.ui.constants.IconType;
import com.google.gwt.cell.client.FieldUpdater;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.dom.client.KeyCodes;
import com.google.gwt.event.dom.client.KeyDownEvent;
import com.google.gwt.event.dom.client.KeyDownHandler;
import com.google.gwt.user.cellview.client.Column;
import com.google.gwt.user.cellview.client.HasKeyboardSelectionPolicy;
import com.google.gwt.user.cellview.client.TextColumn;
import com.google.gwt.user.client.ui.HTML;
import com.google.gwt.user.client.ui.HorizontalPanel;
import com.google.gwt.user.client.ui.VerticalPanel;
import com.google.gwt.view.client.SingleSelectionModel;
import com.cytalia.gui.client.AppState;
import com.cytalia.gui.client.MenuType;
import com.cytalia.gui.client.MessageType;
import com.cytalia.gui.client.ViewUtils;
import com.cytalia.gui.shared.to.TnsItemListResultTO;
import com.cytalia.gui.shared.to.TnsItemTO;

/**
 * Panel for displaying all databases. From here, the user can view each database and filter the list,
 * or edit, remove and create databases if it has admin privileges.
 *
 */
public class DatabasesPanel extends AbstractPanel {
	
	/**
	 * Its column set is fixed when init runs, so a later change of the admin flag does not add or
	 * remove columns.
	 */
	CellTable<TnsItemTO> table;
	/**
	 * Assigned only when AppState.isAdmin() is true during init and left null otherwise;
	 * updateView guards its use with the same admin check.
	 */
	Button createButton;
	HTML countLabel;
	Button filterButton;
	Button clearFilterButton;
	TextBox filterTextBox;
	
	public DatabasesPanel() {
		init();
		updateShownMenu(MenuType.DATABASES);
	}

	private void init() {
		VerticalPanel panel = new VerticalPanel();
		panel.setSpacing(5);
		panel.add(messagesPanel);
		
		table = new CellTable<TnsItemTO>();
		table.addStyleName("list-databases-table");
		table.setKeyboardSelectionPolicy(HasKeyboardSelectionPolicy.KeyboardSelectionPolicy.ENABLED);
		
		Column<TnsItemTO, String> codeColumn = new TextColumn<TnsItemTO>() {
			@Override
			public String getValue(TnsItemTO to) {
				// Shows the item id in upper case, so an item whose id is null fails here.
				return to.getId().toUpperCase();
			}
		};
		table.addColumn(codeColumn, getMessages().databaseTableColumn());
		
		// View Button
		ButtonCell viewCell = new ButtonCell();
		viewCell.setType(ButtonType.LINK);
		
		// Every row shows the same translated button label; the cell value is only the caption,
		// and clicks are routed through the field updater below.
		Column<TnsItemTO, String> viewColumn = new Column<TnsItemTO, String>(viewCell) {
			@Override
			public String getValue(TnsItemTO to) {
				return getMessages().viewButton();
			}
		};
		// The row index and caption are ignored; the row's TnsItemTO itself is handed to
		// ViewUtils.
		viewColumn.setFieldUpdater(new FieldUpdater<TnsItemTO, String>() {
			@Override
			public void update(int rowIndex, TnsItemTO to, String value) {
				ViewUtils.viewDatabase(to);
			}
		});
		table.addColumn(viewColumn, getMessages().viewTableColumn());
		
		// Evaluated once at build time; non-admins get only the code and view columns and no
		// create button.
		if (AppState.isAdmin()) {
			
			// Edit Button
			ButtonCell editCell = new ButtonCell();
			editCell.setType(ButtonType.LINK);
			
			Column<TnsItemTO, String> editColumn = new Column<TnsItemTO, String>(editCell) {
				@Override
				public String getValue(TnsItemTO to) {
					return getMessages().editButton();
				}
			};
			editColumn.setFieldUpdater(new FieldUpdater<TnsItemTO, String>() {
				@Override
				public void update(int rowIndex, TnsItemTO to, String value) {
					// Called when the user clicks on a button cell.
					ViewUtils.editDatabase(to);
				}
			});
			table.addColumn(editColumn, getMessages().editTableColumn());
			
			// Remove Button
			ButtonCell removeCell = new ButtonCell();
			removeCell.setType(ButtonType.LINK);
	
			Column<TnsItemTO, String> removeColumn = new Column<TnsItemTO, String>(removeCell) {
				@Override
				public String getValue(TnsItemTO to) {
					return getMessages().removeButton();
				}
			};
			removeColumn.setFieldUpdater(new FieldUpdater<TnsItemTO, String>() {
				@Override
				public void update(int rowIndex, TnsItemTO to, String value) {
					// Called when the user clicks on a button cell.
					ViewUtils.removeDatabase(to);
				}
			});
			table.addColumn(removeColumn, getMessages().removeTableColumn());
	
			// Add a selection model to handle user selection.
			final SingleSelectionModel<TnsItemTO> selectionModel = new SingleSelectionModel<TnsItemTO>();
			table.setSelectionModel(selectionModel);
			createButton = new Button(getMessages().addDatabaseButton(), IconType.PLUS_SIGN);
			createButton.setType(ButtonType.LINK);
			createButton.setTitle(getMessages().addDatabaseButtonTitle());
			createButton.addClickHandler(new ClickHandler() {
				@Override
				public void onClick(ClickEvent event) {
					ViewUtils.addDatabase();
				}
			});
			
			// Added before the filter group, so the create button sits above the filter and the
			// table.
			panel.add(createButton);
		}
		
		// Filter
		filterButton = new Button(getMessages().filterButton(), IconType.FILTER);
		filterButton.setTitle(getMessages().filterButtonTitle());
		filterButton.addClickHandler(new ClickHandler() {
			public void onClick(ClickEvent event) {
				filterDatabases();
			}
		});
		
		clearFilterButton = new Button(getMessages().clearButton(), IconType.REMOVE);
		clearFilterButton.setTitle(getMessages().clearButtonTitle());
		clearFilterButton.addClickHandler(new ClickHandler() {
			public void onClick(ClickEvent event) {
				// Clearing first means filterDatabases stores an empty code in the shared filter.
				filterTextBox.setText("");
				filterDatabases();
			}
		});
		
		filterTextBox = new TextBox();
		// Caps the query at 60 characters.
		filterTextBox.setMaxLength(60);
		filterTextBox.setAlternateSize(AlternateSize.XLARGE);
		filterTextBox.setPlaceholder("Search query...");
		filterTextBox.addKeyDownHandler(new KeyDownHandler() {
			public void onKeyDown(KeyDownEvent event) {
				// Enter in the box runs the same filter action as the filter button.
				if (event.getNativeKeyCode() == KeyCodes.KEY_ENTER)
					filterDatabases();
			}
		});
		// Guards against a missing filter before the previous query is restored into the box.
		if (AppState.getDatabaseFilter() != null)
			filterTextBox.setText(AppState.getDatabaseFilter().getCode());
		
		// The append group joins the text box and both buttons into one control row.
		ControlGroup filterGroup = new ControlGroup();
		AppendButton appendButton = new AppendButton();
		appendButton.add(filterTextBox);
		appendButton.add(filterButton);
		appendButton.add(clearFilterButton);
		filterGroup.add(appendButton);
		
		// Count label
		countLabel = new HTML();
		HorizontalPanel countPanel = new HorizontalPanel();
		countPanel.setHorizontalAlignment(HorizontalPanel.ALIGN_CENTER);
		countPanel.add(countLabel);
		
		// Final layout from top to bottom: messages, create button for admins, filter, table,
		// count.
		panel.add(filterGroup);
		panel.add(table);
		panel.add(countPanel);
		
		initWidget(panel);
	}

	/**
	 * Shows any user message as a warning, then shows every returned row and writes a count line
	 * comparing the total with the number shown.
	 */
	public void updateView(TnsItemListResultTO to) {
		if (to.getUserMessage() != null) {
			formatMessage(to.getUserMessage(), MessageType.WARNING);
		}
		// set the data to be displayed
		int size = to.getList().size();
		// The row count is marked exact and the visible range covers the whole list, so all rows
		// are shown with no paging; for 12 items the range is 0 to 12.
		table.setRowCount(size, true);
		table.setVisibleRange(0, size);
		table.setRowData(0, to.getList());

		// If the total equals the rows shown, only the total is printed; for a total of 40 with 12
		// rows shown, the filtered label receives "40" and "12".
		String countText = to.getTotalCount() == size
						 ? getMessages().totalCountLabel(to.getTotalCount() + "")
						 : getMessages().totalCountWithFilterLabel(to.getTotalCount() + "", size + "");
		countLabel.setText(countText);
		
		// A limited result disables creation for admins; nothing here enables the button again.
		if (to.isLimited() && AppState.isAdmin())
			createButton.setEnabled(false);
	}

	/**
	 * Stores the current box text as the filter code in AppState, then asks ViewUtils to reload
	 * the list with no message.
	 */
	void filterDatabases() {
		AppState.getDatabaseFilter().setCode(filterTextBox.getText());
		ViewUtils.showDatabases(null, MessageType.NONE);
	}
	
	/**
	 * Gives keyboard focus to the filter box.
	 */
	public void setFocus() {
		setFocus(filterTextBox);
	}

}
