// Stand-in for the host platform's API, written from this add-on's calls; the platform brings the real one.
package com.onwbp.adaptation;

import com.orchestranetworks.schema.Path;

import java.util.Comparator;

/**
 * The fields that records are sorted by, each ascending, in the order they were added.
 */
public class RequestSortCriteria {

	Comparator<Adaptation> order = (first, second) -> 0;

	@SuppressWarnings({ "rawtypes", "unchecked" })
	public void add(Path pPath) {
		order = order.thenComparing(record -> (Comparable) record.get(pPath),
				Comparator.nullsLast(Comparator.naturalOrder()));
	}
}
