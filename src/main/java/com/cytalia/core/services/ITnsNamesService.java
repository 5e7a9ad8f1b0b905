package com.cytalia.core.services;

import com.cytalia.core.domain.LicInfo;
import com.cytalia.core.domain.Response;
import com.cytalia.core.domain.TnsDomain;
import com.cytalia.core.domain.TnsItem;
import com.cytalia.core.domain.TnsTag;

import java.util.List;

/**
 * Store of the TNS items, domains and tags.
 */
public interface ITnsNamesService {
	/**
	 * Saves a new (id null) or edited item; needs an administrator.
	 *
	 * @return response whose object is false when the name belongs to another item
	 */
	Response updateTnsItem(TnsItem item);

	/**
	 * Removes the item by its id; needs an administrator.
	 */
	Response delete(TnsItem item);

	/**
	 * Sorted by code.
	 */
	List<TnsDomain> getDomainList();

	/**
	 * Sorted by code.
	 */
	List<TnsTag> getTagList();

	/**
	 * Always an evaluation licence carrying the configured product version.
	 */
	LicInfo getLicInfo();

	/**
	 * @return all items by name, with their JDBC values
	 */
	List<TnsItem> getTnsItemList();
}
