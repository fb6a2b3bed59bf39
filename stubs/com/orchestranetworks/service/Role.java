// Stand-in for the host platform's API, written from this add-on's calls; the platform brings the real one.
package com.orchestranetworks.service;

/**
 * A specific role, equal to another when the names are.
 */
public record Role(String roleName) {

	public static Role forSpecificRole(String pRoleName) {
		return new Role(pRoleName);
	}
}
