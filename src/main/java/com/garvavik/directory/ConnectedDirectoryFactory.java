/*
 * Hands out one ConnectedDirectory per factory instance, created on the first call.
 */
package com.garvavik.directory;

import com.onwbp.adaptation.AdaptationHome;
import com.orchestranetworks.service.directory.Directory;
import com.orchestranetworks.service.directory.DirectoryFactory;

public class ConnectedDirectoryFactory extends DirectoryFactory {

	private Directory directory = null;

	@Override
	public Directory createDirectory(AdaptationHome pHome) throws Exception {
		// Later calls return the cached directory and ignore the home they pass.
		if (directory == null) {
			directory = new ConnectedDirectory(pHome);
		}
		return directory;
	}

}
