// Stand-in for the host platform's API, written from this add-on's calls; the platform brings the real one.
package com.orchestranetworks.service.directory;

import com.orchestranetworks.service.UserReference;

import javax.servlet.http.HttpServletRequest;

/**
 * Where the platform authenticates its users.
 */
public abstract class Directory {

	/**
	 * The user that the request authenticates, or null for none.
	 */
	public abstract UserReference authenticateUserFromHttpRequest(HttpServletRequest request)
			throws AuthenticationException;
}
