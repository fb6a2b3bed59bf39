/*
 * Carries one group's values as read from LDAP; SynchronizeGroupsProcedure turns each into a
 * specific role, with name as the role name, label and description as info messages and mail as
 * the role email.
 */
package com.garvavik.directory.model;

/**
 * Plain holder for one LDAP group.
 */
public class LdapGroup {
	private String name;
	private String label;
	private String description;
	private String mail;

	public LdapGroup() {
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

	public String getMail() {
		return mail;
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

	public void setMail(String mail) {
		this.mail = mail;
	}

}
