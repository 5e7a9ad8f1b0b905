package com.cytalia.core.services;

import com.cytalia.core.domain.TnsFilter;
import com.cytalia.core.domain.TnsItem;
import com.cytalia.core.domain.TnsItemListResult;

import java.io.IOException;

/**
 * The TNS items in memory, as the licence serves them.
 */
public interface ITnsNamesCacheService {
	/**
	 * @return served items matching the filter; reload reads the store again first
	 */
	TnsItemListResult getTnsItemList(TnsFilter filter, boolean reload);

	/**
	 * @return the served item of that code and domain, or null
	 */
	TnsItem getTnsItem(String code, String domain, boolean reload);

	/**
	 * Reloads the items and writes the served ones to the tnsnames file.
	 */
	void updateRemoteTnsNamesFile() throws IOException;
}
