/*
 * Holds, for group entries, the LDAP attribute that supplies each role field; the example maps
 * name to cn, label to displayName, description to description and email to mail.
 */
package com.garvavik.directory.bean;

/**
 * The LDAP attribute names read for each group.
 */
public class RoleMappingBean {
	/**
	 * When this is null, the synchronization test expects no roles to be saved.
	 */
	private String name;
	private String label;
	private String description;
	private String email;

	public RoleMappingBean() {
	}

	public String getName() {
		return name;
	}

	public String getLabel() {
		return label;
	}

	public String getDescription() {
		return description;
	}

	public String getEmail() {
		return email;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setEmail(String email) {
		this.email = email;
	}

}
