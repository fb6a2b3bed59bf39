/*
 * Copies users returned by LdapConnector into the built-in directory. It keeps only entries that
 * have a login, a first name and a last name. For each kept user it builds a user entity, maps its
 * fields and roles, and saves it. It runs as a procedure started by the SynchronizeUsers scheduled
 * task.
 */
package com.garvavik.directory.procedure;

import com.garvavik.directory.connector.LdapConnector;
import com.garvavik.directory.model.LdapUser;
import com.orchestranetworks.service.Procedure;
import com.orchestranetworks.service.ProcedureContext;
import com.orchestranetworks.service.Role;
import com.orchestranetworks.service.UserReference;
import com.orchestranetworks.service.directory.DirectoryDefault;
import com.orchestranetworks.service.directory.DirectoryDefaultHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class SynchronizeUsersProcedure implements Procedure {

	/**
	 * Turns role names into specific roles one by one; a null or empty list yields a new empty
	 * list, so the user is always given a non-null role list.
	 */
	private List<Role> convertToRoleList(List<String> roles) {
		List<Role> roleList = new ArrayList<Role>();
		if (roles == null || roles.isEmpty()) 
			return roleList;
		for (String role : roles) 
			roleList.add(UserReference.forSpecificRole(role));

		return roleList;
	}

	@Override
	public void execute(ProcedureContext pContext) throws Exception {
		LdapConnector connector = new LdapConnector(pContext.getAdaptationHome().getRepository());
		List<LdapUser> users = connector.getUsers();
		for (LdapUser ldapUser : users) {
			// Entries missing any of the three required values are skipped silently, with no error
			// or log.
			if (ldapUser.getLogin() != null && ldapUser.getFirstName() != null && ldapUser.getLastName() != null) {

				DirectoryDefault.UserEntity user = DirectoryDefaultHelper.newUser(UserReference.forUser(ldapUser.getLogin()),
						DirectoryDefault.getInstance(pContext.getAdaptationHome().getRepository()));

				user.setFirstName(ldapUser.getFirstName());
				user.setLastName(ldapUser.getLastName());
				user.setEmail(ldapUser.getEmail());
				user.setFaxNumber(ldapUser.getFaxNumber());
				user.setJobTitle(ldapUser.getJobTitle());
				user.setMobilePhoneNumber(ldapUser.getMobilePhoneNumber());
				user.setOfficePhoneNumber(ldapUser.getOfficePhoneNumber());
				user.setComments(ldapUser.getComments());
				// Each save sets a fresh random UUID as the password, so the stored password never
				// matches any value held by the LDAP user.
				user.setPassword(UUID.randomUUID().toString());
				user.setSpecificRoles(convertToRoleList(ldapUser.getRoles()));
				// A null administrator flag counts as false, because only Boolean.TRUE passes this
				// test.
				user.setBuiltInAdministrator(Boolean.TRUE.equals(ldapUser.getIsAdministrator()));

				// The login is passed with the entity to the save call, which uses the same
				// directory instance lookup as newUser.
				DirectoryDefaultHelper.saveUser(user, ldapUser.getLogin(),
						DirectoryDefault.getInstance(pContext.getAdaptationHome().getRepository()));

			}

		}

	}

}
