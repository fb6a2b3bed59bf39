/*
 * Holds one user search for LdapConnector: the search base, the LDAP filter, a scope label, the
 * attribute mapping for user fields, and the group names that mark a user as administrator.
 */
package com.garvavik.directory.bean;

import java.util.List;

public class LdapUserRequestBean {
	private String request;
	private String filter;
	private String scope;
	/**
	 * Matched against the CN value taken from each memberOf entry; any match sets the user's
	 * administrator flag, and null turns the check off.
	 */
	private List<String> adminRole;
	private UserMappingBean mapping;

	public LdapUserRequestBean() {
	}

	public LdapUserRequestBean(String request, String filter, String scope, List<String> adminRole,
			UserMappingBean mapping) {
		this.request = request;
		this.filter = filter;
		this.scope = scope;
		this.mapping = mapping;
		this.adminRole = adminRole;
	}

	public List<String> getAdminRole() {
		return adminRole;
	}

	public String getFilter() {
		return filter;
	}

	public UserMappingBean getMapping() {
		return mapping;
	}

	public String getRequest() {
		return request;
	}

	public String getScope() {
		return scope;
	}

	public void setAdminRole(List<String> adminRole) {
		this.adminRole = adminRole;
	}

	public void setFilter(String filter) {
		this.filter = filter;
	}

	public void setMapping(UserMappingBean mapping) {
		this.mapping = mapping;
	}

	public void setRequest(String request) {
		this.request = request;
	}

	public void setScope(String scope) {
		this.scope = scope;
	}

}
