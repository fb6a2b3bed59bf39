// Stand-in for the host platform's API, written from this add-on's calls; the platform brings the real one.
package com.orchestranetworks.service.directory;

import com.orchestranetworks.service.Role;
import com.orchestranetworks.service.UserReference;

/**
 * Builds and saves the entities of a default directory. A save replaces the entity with the same
 * role name or login; its second argument is not read by this stand-in.
 */
public class DirectoryDefaultHelper {

	public static DirectoryDefault.RoleEntity newRole(Role pRole) {
		return new DirectoryDefault.RoleEntity(pRole);
	}

	public static DirectoryDefault.UserEntity newUser(UserReference pUser, DirectoryDefault pDirectory) {
		return new DirectoryDefault.UserEntity(pUser);
	}

	public static void saveRole(DirectoryDefault.RoleEntity pRole, String pKey, DirectoryDefault pDirectory) {
		pDirectory.getRoles().put(pRole.getRole().roleName(), pRole);
	}

	public static void saveUser(DirectoryDefault.UserEntity pUser, String pKey, DirectoryDefault pDirectory) {
		pDirectory.getUsers().put(pUser.getUserReference().userId(), pUser);
	}
}
