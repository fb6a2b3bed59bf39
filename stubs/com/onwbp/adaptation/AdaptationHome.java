// Stand-in for the host platform's API, written from this add-on's calls; the platform brings the real one.
package com.onwbp.adaptation;

import com.orchestranetworks.instance.Repository;

import java.util.HashMap;
import java.util.Map;

/**
 * A dataspace: the datasets it holds, by name.
 */
public class AdaptationHome {

	private final Repository repository;
	private final Map<AdaptationName, Adaptation> datasets = new HashMap<>();

	public AdaptationHome(Repository pRepository) {
		repository = pRepository;
	}

	public Adaptation createAdaptation(AdaptationName pName) {
		Adaptation dataset = new Adaptation();
		datasets.put(pName, dataset);
		return dataset;
	}

	/**
	 * The dataset, or null when none has this name.
	 */
	public Adaptation findAdaptationOrNull(AdaptationName pName) {
		return datasets.get(pName);
	}

	public Repository getRepository() {
		return repository;
	}
}
