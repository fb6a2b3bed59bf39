// Stand-in for the host platform's API, written from this add-on's calls; the platform brings the real one.
package com.orchestranetworks.instance;

import com.onwbp.adaptation.AdaptationHome;

import java.util.HashMap;
import java.util.Map;

/**
 * The dataspaces of one platform, in memory.
 */
public class Repository {

	private final Map<HomeKey, AdaptationHome> homes = new HashMap<>();

	public AdaptationHome createHome(HomeKey pKey) {
		AdaptationHome home = new AdaptationHome(this);
		homes.put(pKey, home);
		return home;
	}

	/**
	 * The dataspace, or null when none has this key.
	 */
	public AdaptationHome lookupHome(HomeKey pKey) {
		return homes.get(pKey);
	}
}
