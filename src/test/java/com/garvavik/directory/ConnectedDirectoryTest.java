/*
 * Checks that the factory builds a ConnectedDirectory for the Directory dataspace and hands back
 * the same instance when asked again for it. It also checks sign-on by container principal.
 */
package com.garvavik.directory;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.garvavik.directory.example.DirectoryExample;
import com.garvavik.directory.utils.DirectoryUtils;
import com.onwbp.adaptation.AdaptationHome;
import com.orchestranetworks.service.UserReference;
import com.orchestranetworks.service.directory.Directory;

import org.junit.jupiter.api.Test;

class ConnectedDirectoryTest {

	@Test
	void principalDomainLoginSignsOn() throws Exception {
		// No server is started, so the active connection points at port 1 where nothing listens;
		// sign-on is still expected to succeed.
		AdaptationHome home = DirectoryUtils.getDirectoryDataspace(DirectoryExample.createRepository(1));
		ConnectedDirectoryFactory factory = new ConnectedDirectoryFactory();
		Directory directory = factory.createDirectory(home);

		assertInstanceOf(ConnectedDirectory.class, directory);
		assertSame(directory, factory.createDirectory(home));
		// The expected reference shows that the domain part before the backslash is dropped.
		assertEquals(UserReference.forUser("ajones"),
				directory.authenticateUserFromHttpRequest(DirectoryExample.request("EXAMPLE\\ajones")));
		// A request without a principal is expected to give null rather than an exception.
		assertNull(directory.authenticateUserFromHttpRequest(DirectoryExample.request(null)));
	}
}
