/*
 * Holds one group search for LdapConnector: the search base, the LDAP filter, a scope label and
 * the attribute mapping used to fill each group.
 */
package com.garvavik.directory.bean;

public class LdapRoleRequestBean {
	private String request;
	private String filter;
	/**
	 * Label resolved through ScopeEnum; when null, the connector searches the whole subtree below
	 * the base.
	 */
	private String scope;
	private RoleMappingBean mapping;

	public LdapRoleRequestBean() {

	}

	public LdapRoleRequestBean(String request, String filter, String scope, RoleMappingBean mapping) {
		this.request = request;
		this.filter = filter;
		this.scope = scope;
		this.mapping = mapping;
	}

	public String getFilter() {
		return filter;
	}

	public RoleMappingBean getMapping() {
		return mapping;
	}

	public String getRequest() {
		return request;
	}

	public String getScope() {
		return scope;
	}

	public void setFilter(String filter) {
		this.filter = filter;
	}

	public void setMapping(RoleMappingBean mapping) {
		this.mapping = mapping;
	}

	public void setRequest(String request) {
		this.request = request;
	}

	public void setScope(String scope) {
		this.scope = scope;
	}

}
