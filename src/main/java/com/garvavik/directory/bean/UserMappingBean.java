/*
 * Holds, for user entries, the LDAP attribute that supplies each user field, and travels inside
 * each users search base of a connection. DirectoryExample fills it with inetOrgPerson names such
 * as uid, givenName and sn, and sets the same mapping on both of its connections.
 */
package com.garvavik.directory.bean;

/**
 * The LDAP attribute names read for each user; an unset name leaves that field unset.
 */
public class UserMappingBean {
	/**
	 * The value read through it becomes the user's key in the directory, and
	 * SynchronizeUsersProcedure skips any entry whose login, first name or last name comes out
	 * null.
	 */
	private String login;
	private String firstName;
	private String lastname;
	/**
	 * The example leaves this unset, and SynchronizeUsersProcedure sets no initials on the users
	 * it saves.
	 */
	private String initials;
	private String email;
	private String jobTitle;
	private String officePhoneNumber;
	private String mobilePhoneNumber;
	private String faxNumber;
	/**
	 * The example maps this to description, the same attribute it uses for a role's description.
	 */
	private String comments;

	public UserMappingBean() {
	}

	public String getLogin() {
		return login;
	}

	public String getFirstName() {
		return firstName;
	}

	public String getLastname() {
		return lastname;
	}

	public String getInitials() {
		return initials;
	}

	public String getEmail() {
		return email;
	}

	public String getJobTitle() {
		return jobTitle;
	}

	public String getOfficePhoneNumber() {
		return officePhoneNumber;
	}

	public String getMobilePhoneNumber() {
		return mobilePhoneNumber;
	}

	public String getFaxNumber() {
		return faxNumber;
	}

	public String getComments() {
		return comments;
	}

	public void setLogin(String login) {
		this.login = login;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public void setLastname(String lastname) {
		this.lastname = lastname;
	}

	public void setInitials(String initials) {
		this.initials = initials;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setJobTitle(String jobTitle) {
		this.jobTitle = jobTitle;
	}

	public void setOfficePhoneNumber(String officePhoneNumber) {
		this.officePhoneNumber = officePhoneNumber;
	}

	public void setMobilePhoneNumber(String mobilePhoneNumber) {
		this.mobilePhoneNumber = mobilePhoneNumber;
	}

	public void setFaxNumber(String faxNumber) {
		this.faxNumber = faxNumber;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

}
