// Stand-in for the host platform's API, written from this add-on's calls; the platform brings the real one.
package com.orchestranetworks.service;

/**
 * A user, equal to another when the logins are.
 */
public record UserReference(String userId) {

	public static UserReference forUser(String pUserId) {
		return new UserReference(pUserId);
	}

	public static Role forSpecificRole(String pRoleName) {
		return Role.forSpecificRole(pRoleName);
	}
}
