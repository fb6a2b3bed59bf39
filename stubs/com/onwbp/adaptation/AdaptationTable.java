// Stand-in for the host platform's API, written from this add-on's calls; the platform brings the real one.
package com.onwbp.adaptation;

import com.orchestranetworks.schema.Path;

import java.util.ArrayList;
import java.util.List;

/**
 * A table: its records, in the order they were created.
 */
public class AdaptationTable {

	private final List<Adaptation> records = new ArrayList<>();

	public Adaptation createOccurrence() {
		Adaptation record = new Adaptation();
		records.add(record);
		return record;
	}

	/**
	 * The records for which a predicate of the form "./field = value" holds, sorted by the criteria.
	 */
	public List<Adaptation> selectOccurrences(String pPredicate, RequestSortCriteria pSortCriteria) {
		int equals = pPredicate.indexOf('=');
		Path path = Path.parse(pPredicate.substring(0, equals).trim());
		String value = pPredicate.substring(equals + 1).trim();
		List<Adaptation> selected = new ArrayList<>();
		for (Adaptation record : records) {
			if (value.equals(String.valueOf(record.get(path)))) {
				selected.add(record);
			}
		}
		selected.sort(pSortCriteria.order);
		return selected;
	}
}
