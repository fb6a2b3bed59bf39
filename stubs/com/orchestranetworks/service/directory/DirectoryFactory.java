// Stand-in for the host platform's API, written from this add-on's calls; the platform brings the real one.
package com.orchestranetworks.service.directory;

import com.onwbp.adaptation.AdaptationHome;

/**
 * What the platform creates its directory through.
 */
public abstract class DirectoryFactory {

	public abstract Directory createDirectory(AdaptationHome pHome) throws Exception;
}
