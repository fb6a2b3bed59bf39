package com.garvavik.directory.model;

import java.util.List;

/**
 * Plain holder for one directory entry. Every field may be null, and no setter checks its value.
 */
public class LdapUser {

	private String login;
	/**
	 * Several fields are capitalized, but callers only use the lowercase getters and setters.
	 */
	private String Salutation;
	private String FirstName;
	private String LastName;
	private String Email;
	private String Avatar;
	private String initial;
	/**
	 * SynchronizeUsersProcedure never copies this value. It sets a random UUID as the password
	 * instead.
	 */
	private String Password;
	/**
	 * May be null. convertToRoleList turns null or empty into an empty list.
	 */
	private List<String> roles;
	private String jobTitle;
	private String officePhoneNumber;
	private String mobilePhoneNumber;
	private String faxNumber;
	private String Comments;
	/**
	 * A Boolean, so it can be null. The users procedure treats both null and false as not
	 * administrator.
	 */
	private Boolean isAdministrator;

	/**
	 * @return the avatar
	 */
	public String getAvatar() {
		return Avatar;
	}

	/**
	 * @return the comments
	 */
	public String getComments() {
		return Comments;
	}

	/**
	 * @return the email
	 */
	public String getEmail() {
		return Email;
	}

	/**
	 * @return the faxNumber
	 */
	public String getFaxNumber() {
		return faxNumber;
	}

	/**
	 * @return the firstName
	 */
	public String getFirstName() {
		return FirstName;
	}

	/**
	 * @return the initial
	 */
	public String getInitial() {
		return initial;
	}

	/**
	 * @return the isAdministrator
	 */
	public Boolean getIsAdministrator() {
		return isAdministrator;
	}

	/**
	 * @return the jobTitle
	 */
	public String getJobTitle() {
		return jobTitle;
	}

	/**
	 * @return the lastName
	 */
	public String getLastName() {
		return LastName;
	}

	/**
	 * @return the login
	 */
	public String getLogin() {
		return login;
	}

	/**
	 * @return the mobilePhoneNumber
	 */
	public String getMobilePhoneNumber() {
		return mobilePhoneNumber;
	}

	/**
	 * @return the officePhoneNumber
	 */
	public String getOfficePhoneNumber() {
		return officePhoneNumber;
	}

	/**
	 * @return the password
	 */
	public String getPassword() {
		return Password;
	}

	/**
	 * @return the roles
	 */
	public List<String> getRoles() {
		return roles;
	}

	/**
	 * @return the salutation
	 */
	public String getSalutation() {
		return Salutation;
	}

	/**
	 * @param avatar
	 *            the avatar to set
	 */
	public void setAvatar(String avatar) {
		Avatar = avatar;
	}

	/**
	 * @param comments
	 *            the comments to set
	 */
	public void setComments(String comments) {
		Comments = comments;
	}

	/**
	 * @param email
	 *            the email to set
	 */
	public void setEmail(String email) {
		Email = email;
	}

	/**
	 * @param faxNumber
	 *            the faxNumber to set
	 */
	public void setFaxNumber(String faxNumber) {
		this.faxNumber = faxNumber;
	}

	/**
	 * @param firstName
	 *            the firstName to set
	 */
	public void setFirstName(String firstName) {
		FirstName = firstName;
	}

	/**
	 * @param initial
	 *            the initial to set
	 */
	public void setInitial(String initial) {
		this.initial = initial;
	}

	/**
	 * @param isAdministrator
	 *            the isAdministrator to set
	 */
	public void setIsAdministrator(Boolean isAdministrator) {
		this.isAdministrator = isAdministrator;
	}

	/**
	 * @param jobTitle
	 *            the jobTitle to set
	 */
	public void setJobTitle(String jobTitle) {
		this.jobTitle = jobTitle;
	}

	/**
	 * @param lastName
	 *            the lastName to set
	 */
	public void setLastName(String lastName) {
		LastName = lastName;
	}

	/**
	 * @param login
	 *            the login to set
	 */
	public void setLogin(String login) {
		this.login = login;
	}

	/**
	 * @param mobilePhoneNumber
	 *            the mobilePhoneNumber to set
	 */
	public void setMobilePhoneNumber(String mobilePhoneNumber) {
		this.mobilePhoneNumber = mobilePhoneNumber;
	}

	/**
	 * @param officePhoneNumber
	 *            the officePhoneNumber to set
	 */
	public void setOfficePhoneNumber(String officePhoneNumber) {
		this.officePhoneNumber = officePhoneNumber;
	}

	/**
	 * @param password
	 *            the password to set
	 */
	public void setPassword(String password) {
		Password = password;
	}

	/**
	 * @param roles
	 *            the roles to set
	 */
	public void setRoles(List<String> roles) {
		this.roles = roles;
	}

	/**
	 * @param salutation
	 *            the salutation to set
	 */
	public void setSalutation(String salutation) {
		Salutation = salutation;
	}

}
