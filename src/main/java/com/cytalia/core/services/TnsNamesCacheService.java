package com.cytalia.core.services;

import com.cytalia.core.domain.TnsFilter;
import com.cytalia.core.domain.TnsItem;
import com.cytalia.core.domain.TnsItemListResult;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Keeps the TNS items in memory and serves them under the evaluation licence.
 */
public class TnsNamesCacheService implements ITnsNamesCacheService {
	/**
	 * The evaluation licence serves the first records by name and no others.
	 */
	private static final int EVALUATION_RECORD_LIMIT = 10;

	/**
	 * Source of the items, read at first use and on every reload.
	 */
	private final ITnsNamesService tnsNamesService;
	/**
	 * Path of the tnsnames file written after each change.
	 */
	private final String tnsNamesFile;
	/**
	 * All items by name; null until first used.
	 */
	private List<TnsItem> items;

	public TnsNamesCacheService(ITnsNamesService tnsNamesService, String tnsNamesFile) {
		this.tnsNamesService = tnsNamesService;
		this.tnsNamesFile = tnsNamesFile;
	}

	@Override
	public synchronized TnsItemListResult getTnsItemList(TnsFilter filter, boolean reload) {
		// Loads first, so items is set before its size is read below.
		final List<TnsItem> served = getServedItems(reload);
		final Pattern pattern = toPattern(filter.getCode());

		final List<TnsItem> list = new ArrayList<TnsItem>();
		for (final TnsItem item : served) {
			// Matching is on the whole id CODE.DOMAIN, so a pattern must cover the domain too:
			// "orcl*" matches ORCL.EXAMPLE.COM, "orcl" does not.
			if (pattern.matcher(item.getId()).matches()) {
				list.add(item);
			}
		}

		final TnsItemListResult result = new TnsItemListResult();
		result.setList(list);
		// Counts every stored record: with 25 stored this is 25, though at most 10 are listed.
		result.setTotalCount(items.size());
		// True only when more than 10 records are stored.
		result.setLimited(served.size() < items.size());
		if (filter.isRequestUserMessage() && result.isLimited()) {
			result.setUserMessage("Evaluation licence: only the first " + EVALUATION_RECORD_LIMIT
					+ " of " + items.size() + " database records are served.");
		}

		return result;
	}

	@Override
	public synchronized TnsItem getTnsItem(String code, String domain, boolean reload) {
		// Same name rule as the stored ids: "orcl" and "example.com" find ORCL.EXAMPLE.COM. An
		// item past the first 10 is not served and gives null.
		final String name = (code + "." + domain).toUpperCase();
		for (final TnsItem item : getServedItems(reload)) {
			if (item.getId().equals(name)) {
				return item;
			}
		}

		return null;
	}

	@Override
	public synchronized void updateRemoteTnsNamesFile() throws IOException {
		final List<String> lines = new ArrayList<String>();
		// Reloads first, so the file follows the store after a change; only served items are
		// written.
		for (final TnsItem item : getServedItems(true)) {
			if (item.getComment() != null && !item.getComment().trim().isEmpty()) {
				// Splits on LF or CRLF, so each comment line gets its own "# " prefix.
				for (final String line : item.getComment().split("\\r?\\n")) {
					lines.add("# " + line);
				}
			}
			lines.add(item.getId() + " =");
			// The descriptor is written as stored, on the line under the name, with an empty line
			// after the entry.
			lines.add(item.getValue());
			lines.add("");
		}

		final Path path = Paths.get(tnsNamesFile);
		// A bare file name has no parent, so no directories are created for it.
		if (path.getParent() != null) {
			Files.createDirectories(path.getParent());
		}
		// Replaces the whole file each time.
		Files.write(path, lines, StandardCharsets.UTF_8);
	}

	/**
	 * Loads the items at first use or when asked to reload, and returns those the licence serves.
	 */
	private List<TnsItem> getServedItems(boolean reload) {
		if (items == null || reload) {
			items = tnsNamesService.getTnsItemList();
		}

		// For example, 25 items serve the first 10 by id; 4 items serve all 4.
		return items.subList(0, Math.min(items.size(), EVALUATION_RECORD_LIMIT));
	}

	/**
	 * Turns a filter code into a case-insensitive pattern of the whole name: '*' matches any run
	 * of characters, '?' one character, and a blank code everything.
	 */
	private static Pattern toPattern(String code) {
		final StringBuilder regex = new StringBuilder();
		if (code == null || code.trim().isEmpty()) {
			regex.append(".*");
		} else {
			for (final char c : code.trim().toCharArray()) {
				if (c == '*') {
					regex.append(".*");
				} else if (c == '?') {
					regex.append('.');
				} else {
					// Quoting every other character keeps signs like '.' literal, so "A.B" matches
					// only a real dot.
					regex.append(Pattern.quote(String.valueOf(c)));
				}
			}
		}

		// Used with matches(), so the pattern must cover the whole id.
		return Pattern.compile(regex.toString(), Pattern.CASE_INSENSITIVE);
	}
}
