/*
 * Authenticates a user from the servlet container's principal when one is present, keeping only
 * the login part of the name, and otherwise falls back to the default directory authentication.
 */
package com.garvavik.directory;

import com.onwbp.adaptation.AdaptationHome;
import com.orchestranetworks.service.UserReference;
import com.orchestranetworks.service.directory.AuthenticationException;
import com.orchestranetworks.service.directory.DirectoryDefault;

import javax.servlet.http.HttpServletRequest;

public class ConnectedDirectory extends DirectoryDefault {

	protected ConnectedDirectory(AdaptationHome pHome) {
		super(pHome);
	}

	@Override
	public UserReference authenticateUserFromHttpRequest(HttpServletRequest request) throws AuthenticationException {
		if (request.getUserPrincipal() != null && request.getUserPrincipal().getName() != null) {
			// Splitting DOMAIN\jdoe on its single backslash gives [DOMAIN, jdoe], so index 1
			// yields jdoe.
			return UserReference.forUser(request.getUserPrincipal().getName().split("\\\\")[1]); // Principal name
																					// is DOMAIN\\login
		}
		return super.authenticateUserFromHttpRequest(request);
	}
}
