// Stand-in for the host platform's API, written from this add-on's calls; the platform brings the real one.
package com.onwbp.adaptation;

import com.orchestranetworks.schema.Path;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A dataset, holding tables, or a record, holding values; both by path.
 */
public class Adaptation {

	private final Map<Path, AdaptationTable> tables = new HashMap<>();
	private final Map<Path, Object> values = new HashMap<>();

	public AdaptationTable createTable(Path pPath) {
		AdaptationTable table = new AdaptationTable();
		tables.put(pPath, table);
		return table;
	}

	/**
	 * The table, or null when the dataset has none at this path.
	 */
	public AdaptationTable getTable(Path pPath) {
		return tables.get(pPath);
	}

	public Object get(Path pPath) {
		return values.get(pPath);
	}

	public int get_int(Path pPath) {
		return (Integer) values.get(pPath);
	}

	@SuppressWarnings("rawtypes")
	public List getList(Path pPath) {
		return (List) values.get(pPath);
	}

	public String getString(Path pPath) {
		return (String) values.get(pPath);
	}

	public Adaptation set(Path pPath, Object pValue) {
		values.put(pPath, pValue);
		return this;
	}
}
