/*
 * Holds the settings for one directory server connection, filled field by field by
 * DirectoryUtils.getActiveConnections from a Connection table record. It derives the server URL
 * from the host, the port and the encryption method. It also derives whether a bind needs
 * credentials from the authentication method.
 */
package com.garvavik.directory.model;

import com.garvavik.directory.bean.LdapRoleRequestBean;
import com.garvavik.directory.bean.LdapUserRequestBean;
import com.garvavik.directory.utils.Constants;

import java.util.List;

public class LdapConnection {
	private String name;
	private String hostName;
	private int port;
	private String encryptionMethod;
	private String authenticationMethod;
	private String username;
	private String password;
	/**
	 * The list contents are assigned as read from the record and are not copied or checked here.
	 */
	private List<LdapUserRequestBean> usersSearchBases;
	private List<LdapRoleRequestBean> groupsSearchBases;

	public String getAuthenticationMethod() {
		return authenticationMethod;
	}

	public String getEncryptionMethod() {
		return encryptionMethod;
	}

	public List<LdapRoleRequestBean> getGroupsSearchBases() {
		return groupsSearchBases;
	}

	public String getHostName() {
		return hostName;
	}

	public String getName() {
		return name;
	}

	public String getPassword() {
		return password;
	}

	public int getPort() {
		return port;
	}

	public String getProviderURL() {
		String url = "ldap";
		if (isEncryptedWithSSL())
			url += "s";
		url += "://" + hostName + ":" + port;
		return url;
	}

	public String getUsername() {
		return username;
	}

	public List<LdapUserRequestBean> getUsersSearchBases() {
		return usersSearchBases;
	}

	/**
	 * The match is exact and case-sensitive, so "ssl" or a null method counts as unencrypted.
	 */
	public boolean isEncryptedWithSSL() {
		return Constants.ENCRYPT_METH_SSL.equals(encryptionMethod);
	}

	/**
	 * True only when the method is exactly "simple"; any other value, including null, means no
	 * username or password is expected.
	 */
	public boolean needsCredentials() {
		return Constants.AUTH_METH_SIMPLE.equals(authenticationMethod);
	}

	public void setAuthenticationMethod(String authenticationMethod) {
		this.authenticationMethod = authenticationMethod;
	}

	public void setEncryptionMethod(String encryptionMethod) {
		this.encryptionMethod = encryptionMethod;
	}

	public void setGroupsSearchBases(List<LdapRoleRequestBean> groupsSearchBases) {
		this.groupsSearchBases = groupsSearchBases;
	}

	public void setHostName(String hostName) {
		this.hostName = hostName;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public void setUsersSearchBases(List<LdapUserRequestBean> usersSearchBases) {
		this.usersSearchBases = usersSearchBases;
	}

}
