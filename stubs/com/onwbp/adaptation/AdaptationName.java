// Stand-in for the host platform's API, written from this add-on's calls; the platform brings the real one.
package com.onwbp.adaptation;

/**
 * The name of a dataset, equal to another when the names are.
 */
public record AdaptationName(String name) {

	public static AdaptationName forName(String pName) {
		return new AdaptationName(pName);
	}
}
