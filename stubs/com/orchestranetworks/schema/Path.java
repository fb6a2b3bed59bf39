// Stand-in for the host platform's API, written from this add-on's calls; the platform brings the real one.
package com.orchestranetworks.schema;

/**
 * A path in a schema, equal to another when its text is.
 */
public record Path(String format) {

	public static Path parse(String pPath) {
		return new Path(pPath);
	}

	/**
	 * The child path named pStep.
	 */
	public Path add(String pStep) {
		return new Path(format + "/" + pStep);
	}
}
