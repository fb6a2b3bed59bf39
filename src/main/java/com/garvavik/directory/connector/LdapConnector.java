/*
 * Reads groups and users from every active LDAP connection of the repository and turns each search
 * result into an LdapGroup or LdapUser. For each connection, getGroups and getUsers open a context
 * through getInitialDirContext, walk every configured search base, fetch results in pages of 100
 * and close the context when done. Attribute names come from each base's mapping bean, and only
 * the first value of a mapped attribute is kept. For users, memberOf values are also parsed into
 * role names and checked against the base's administrator roles.
 */
package com.garvavik.directory.connector;

import com.garvavik.directory.bean.LdapRoleRequestBean;
import com.garvavik.directory.bean.LdapUserRequestBean;
import com.garvavik.directory.bean.RoleMappingBean;
import com.garvavik.directory.bean.UserMappingBean;
import com.garvavik.directory.model.LdapConnection;
import com.garvavik.directory.model.LdapGroup;
import com.garvavik.directory.model.LdapUser;
import com.garvavik.directory.utils.DirectoryUtils;
import com.garvavik.directory.utils.ScopeEnum;
import com.orchestranetworks.instance.Repository;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.naming.CompoundName;
import javax.naming.Context;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;
import javax.naming.ldap.Control;
import javax.naming.ldap.InitialLdapContext;
import javax.naming.ldap.PagedResultsControl;
import javax.naming.ldap.PagedResultsResponseControl;

public class LdapConnector {

	/**
	 * Fetched once in the constructor and shared by both search methods.
	 */
	private final List<LdapConnection> connections;

	public LdapConnector(Repository pRepository) {
		connections = DirectoryUtils.getActiveConnections(pRepository);
	}

	/**
	 * Groups from all connections and bases go into one list; a NamingException or IOException
	 * aborts the whole call after the current context is closed.
	 */
	public List<LdapGroup> getGroups() throws NamingException, IOException {
		List<LdapGroup> groups = new ArrayList<LdapGroup>();
		for (LdapConnection connection : connections) {

			InitialLdapContext context = getInitialDirContext(connection);
			// Activate paged results
			int pageSize = 100; // 100 page size
			// Server-issued paging cookie; the do-while below repeats a search until it is null.
			byte[] cookie = null;
			try {
				// The first request asks for 100 entries per page and is marked non-critical, so a
				// server without paging support may still answer.
				context.setRequestControls(new Control[] { new PagedResultsControl(pageSize, false) });
				for (LdapRoleRequestBean base : connection.getGroupsSearchBases()) {
					SearchControls sc = new SearchControls();
					// A null scope searches the whole subtree below the base.
					if (base.getScope() != null) {
						sc.setSearchScope(ScopeEnum.getFromLabel(base.getScope()).getScope());
					} else {
						sc.setSearchScope(ScopeEnum.SUBTREE.getScope());
					}
					do {
						// Each pass reruns the same base and filter; the request controls set at
						// the end of the previous pass carry the cookie that selects the next
						// page.
						NamingEnumeration<SearchResult> results = context.search(base.getRequest(), base.getFilter(),
								sc);
						RoleMappingBean mapping = base.getMapping();
						// Iterate over a batch of search results
						while (results != null && results.hasMore()) {
							// Get the next search result
							SearchResult result = results.next();
							LdapGroup group = new LdapGroup();

							// A group is kept only when its name attribute is mapped and present;
							// label, description and mail are optional. The mapping of this base
							// must not be null.
							if (mapping.getName() != null && result.getAttributes().get(mapping.getName()) != null) {
								group.setName(result.getAttributes().get(mapping.getName()).get(0).toString());

								if (mapping.getLabel() != null && result.getAttributes().get(mapping.getLabel()) != null) {
									group.setLabel(result.getAttributes().get(mapping.getLabel()).get(0).toString());
								}

								if (mapping.getDescription() != null
										&& result.getAttributes().get(mapping.getDescription()) != null) {
									group.setDescription(
											result.getAttributes().get(mapping.getDescription()).get(0).toString());
								}

								if (mapping.getEmail() != null && result.getAttributes().get(mapping.getEmail()) != null) {
									group.setMail(result.getAttributes().get(mapping.getEmail()).get(0).toString());
								}
								groups.add(group);
							}
						}

						// Examine the paged results control response
						Control[] controls = context.getResponseControls();
						// When no PagedResultsResponseControl comes back, cookie keeps its
						// previous value; on the first page it is still null, so the loop stops
						// after one pass.
						if (controls != null) {
							for (int i = 0; i < controls.length; i++) {
								if (controls[i] instanceof PagedResultsResponseControl) {
									PagedResultsResponseControl prrc = (PagedResultsResponseControl) controls[i];
									// getCookie returns null once the server has no more entries,
									// which ends the do-while.
									cookie = prrc.getCookie();
								}
							}
						}

						// Re-activate paged results
						context.setRequestControls(new Control[] { new PagedResultsControl(pageSize, cookie, true) });

					} while (cookie != null);
				}

			} finally {
				// Clean up
				context.close();
			}
		}
		return groups;
	}

	/**
	 * Builds a JNDI environment for the connection's URL and authentication method; principal and
	 * password are added only when the connection needs credentials, and the ssl protocol only
	 * when it is flagged encrypted.
	 */
	private InitialLdapContext getInitialDirContext(LdapConnection connection) throws NamingException {
		Properties env = new Properties();
		env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
		env.put(Context.PROVIDER_URL, connection.getProviderURL());
		env.put(Context.SECURITY_AUTHENTICATION, connection.getAuthenticationMethod());
		if (connection.needsCredentials()) {
			env.put(Context.SECURITY_PRINCIPAL, connection.getUsername());
			env.put(Context.SECURITY_CREDENTIALS, connection.getPassword());
		}
		if (connection.isEncryptedWithSSL()) {
			env.put(Context.SECURITY_PROTOCOL, "ssl");
		}
		// Referrals returned by the server are chased automatically instead of raising a
		// ReferralException.
		env.put(Context.REFERRAL, "follow");

		// No connection controls are passed here; paging is set afterwards through
		// setRequestControls on the returned context.
		return new InitialLdapContext(env, null);
	}

	/**
	 * Works like getGroups, but every entry is added even when no login is found, leaving unmapped
	 * fields unset.
	 */
	public List<LdapUser> getUsers() throws NamingException, IOException {

		List<LdapUser> users = new ArrayList<LdapUser>();
		for (LdapConnection connection : connections) {
			InitialLdapContext context = getInitialDirContext(connection);
			// Activate paged results
			int pageSize = 100;
			byte[] cookie = null;
			try {
				context.setRequestControls(new Control[] { new PagedResultsControl(pageSize, false) });
				for (LdapUserRequestBean base : connection.getUsersSearchBases()) {

					SearchControls sc = new SearchControls();
					if (base.getScope() != null) {
						sc.setSearchScope(ScopeEnum.getFromLabel(base.getScope()).getScope());
					} else {
						sc.setSearchScope(ScopeEnum.SUBTREE.getScope());
					}
					do {
						NamingEnumeration<SearchResult> results = context.search(base.getRequest(), base.getFilter(),
								sc);
						UserMappingBean mapping = base.getMapping();
						// Iterate over a batch of search results
						while (results != null && results.hasMore()) {
							// Get the next search result
							SearchResult result = results.next();
							LdapUser user = new LdapUser();

							if (mapping.getLogin() != null && result.getAttributes().get(mapping.getLogin()) != null) {
								user.setLogin(result.getAttributes().get(mapping.getLogin()).get(0).toString());
							}

							if (mapping.getFirstName() != null
									&& result.getAttributes().get(mapping.getFirstName()) != null) {
								user.setFirstName(result.getAttributes().get(mapping.getFirstName()).get(0).toString());
							}

							if (mapping.getLastname() != null
									&& result.getAttributes().get(mapping.getLastname()) != null) {
								user.setLastName(result.getAttributes().get(mapping.getLastname()).get(0).toString());
							}

							if (mapping.getInitials() != null
									&& result.getAttributes().get(mapping.getInitials()) != null) {
								user.setInitial(result.getAttributes().get(mapping.getInitials()).get(0).toString());
							}

							if (mapping.getEmail() != null && result.getAttributes().get(mapping.getEmail()) != null) {
								user.setEmail(result.getAttributes().get(mapping.getEmail()).get(0).toString());
							}

							if (mapping.getJobTitle() != null
									&& result.getAttributes().get(mapping.getJobTitle()) != null) {
								user.setJobTitle(result.getAttributes().get(mapping.getJobTitle()).get(0).toString());
							}

							if (mapping.getOfficePhoneNumber() != null
									&& result.getAttributes().get(mapping.getOfficePhoneNumber()) != null) {
								user.setOfficePhoneNumber(
										result.getAttributes().get(mapping.getOfficePhoneNumber()).get(0).toString());
							}

							if (mapping.getMobilePhoneNumber() != null
									&& result.getAttributes().get(mapping.getMobilePhoneNumber()) != null) {
								user.setMobilePhoneNumber(
										result.getAttributes().get(mapping.getMobilePhoneNumber()).get(0).toString());
							}

							if (mapping.getFaxNumber() != null
									&& result.getAttributes().get(mapping.getFaxNumber()) != null) {
								user.setFaxNumber(result.getAttributes().get(mapping.getFaxNumber()).get(0).toString());
							}

							if (mapping.getComments() != null
									&& result.getAttributes().get(mapping.getComments()) != null) {
								user.setComments(result.getAttributes().get(mapping.getComments()).get(0).toString());
							}

							// memberOf is read by its literal name, not through the mapping; each
							// value is parsed below as a comma-separated DN.
							Attribute rolesAttribute = result.getAttributes().get("memberOf");
							List<String> roles = new ArrayList<>();
							if (rolesAttribute != null) {
								for (int i = 0; i < rolesAttribute.size(); i++) {
									String memberOf = rolesAttribute.get(i).toString();
									// CompoundName syntax: components separated by commas, read
									// left to right, with backslash escapes, double-quote quoting
									// and trimmed blanks, so an escaped comma inside a name does
									// not split it.
									Properties syntax = new Properties();
									syntax.setProperty("jndi.syntax.direction", "left_to_right");
									syntax.setProperty("jndi.syntax.separator", ",");
									syntax.setProperty("jndi.syntax.ignorecase", "true");
									syntax.setProperty("jndi.syntax.escape", "\\");
									syntax.setProperty("jndi.syntax.trimblanks", "true");
									syntax.setProperty("jndi.syntax.separator.typeval", "=");
									syntax.setProperty("jndi.syntax.beginquote", "\"");

									// For CN=Admins,OU=Groups,DC=corp,DC=local the components are
									// CN=Admins, OU=Groups, DC=corp and DC=local; only the first
									// yields a role, Admins.
									CompoundName cn = new CompoundName(memberOf, syntax);
									for (int j = 0; j < cn.size(); j++) {
										String cnRole = cn.get(j);
										String[] cnRoles = cnRole.split("=");
										// Only components splitting into exactly two parts with an
										// uppercase CN key count, so cn=Admins or a value that
										// itself contains = is skipped.
										if (cnRoles != null && cnRoles.length == 2 && "CN".equals(cnRoles[0])
												&& cnRoles[1] != null) {
											String role = cnRoles[1];
											// A role listed in adminRole marks the user as
											// administrator; the flag is only set to TRUE here,
											// never cleared.
											if (base.getAdminRole() != null && base.getAdminRole().contains(role)) {
												user.setIsAdministrator(Boolean.TRUE);
											}
											roles.add(cnRoles[1]);
										}
									}
								}
								// Roles are set only when memberOf exists, so users without it
								// keep whatever LdapUser holds by default.
								user.setRoles(roles);
							}
							users.add(user);
						}
						// Examine the paged results control response
						Control[] controls = context.getResponseControls();
						if (controls != null) {
							for (int i = 0; i < controls.length; i++) {
								if (controls[i] instanceof PagedResultsResponseControl) {
									PagedResultsResponseControl prrc = (PagedResultsResponseControl) controls[i];
									cookie = prrc.getCookie();
								}
							}
						}

						// Re-activate paged results
						context.setRequestControls(new Control[] { new PagedResultsControl(pageSize, cookie, true) });

					} while (cookie != null);
				}
			} finally {
				// Clean up
				context.close();
			}
		}
		return users;
	}

}
