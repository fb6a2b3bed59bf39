// Stand-in for the host platform's API, written from this add-on's calls; the platform brings the real one.
package com.orchestranetworks.service.directory;

import com.onwbp.adaptation.AdaptationHome;
import com.onwbp.base.text.UserMessage;
import com.orchestranetworks.instance.Repository;
import com.orchestranetworks.service.Role;
import com.orchestranetworks.service.UserReference;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

/**
 * The platform's own directory: the users and roles saved in it, by login and by role name.
 */
public class DirectoryDefault extends Directory {

	public static class RoleEntity {
		private final Role role;
		private UserMessage label;
		private UserMessage description;
		private String email;

		RoleEntity(Role pRole) {
			role = pRole;
		}

		public UserMessage getDescription() {
			return description;
		}

		public String getEmail() {
			return email;
		}

		public UserMessage getLabel() {
			return label;
		}

		public Role getRole() {
			return role;
		}

		public void setDescription(UserMessage description) {
			this.description = description;
		}

		public void setEmail(String email) {
			this.email = email;
		}

		public void setLabel(UserMessage label) {
			this.label = label;
		}
	}

	public static class UserEntity {
		private final UserReference userReference;
		private String firstName;
		private String lastName;
		private String email;
		private String faxNumber;
		private String jobTitle;
		private String mobilePhoneNumber;
		private String officePhoneNumber;
		private String comments;
		private String password;
		private List<Role> specificRoles;
		private boolean builtInAdministrator;

		UserEntity(UserReference pUserReference) {
			userReference = pUserReference;
		}

		public String getComments() {
			return comments;
		}

		public String getEmail() {
			return email;
		}

		public String getFaxNumber() {
			return faxNumber;
		}

		public String getFirstName() {
			return firstName;
		}

		public String getJobTitle() {
			return jobTitle;
		}

		public String getLastName() {
			return lastName;
		}

		public String getMobilePhoneNumber() {
			return mobilePhoneNumber;
		}

		public String getOfficePhoneNumber() {
			return officePhoneNumber;
		}

		public String getPassword() {
			return password;
		}

		public List<Role> getSpecificRoles() {
			return specificRoles;
		}

		public UserReference getUserReference() {
			return userReference;
		}

		public boolean isBuiltInAdministrator() {
			return builtInAdministrator;
		}

		public void setBuiltInAdministrator(boolean builtInAdministrator) {
			this.builtInAdministrator = builtInAdministrator;
		}

		public void setComments(String comments) {
			this.comments = comments;
		}

		public void setEmail(String email) {
			this.email = email;
		}

		public void setFaxNumber(String faxNumber) {
			this.faxNumber = faxNumber;
		}

		public void setFirstName(String firstName) {
			this.firstName = firstName;
		}

		public void setJobTitle(String jobTitle) {
			this.jobTitle = jobTitle;
		}

		public void setLastName(String lastName) {
			this.lastName = lastName;
		}

		public void setMobilePhoneNumber(String mobilePhoneNumber) {
			this.mobilePhoneNumber = mobilePhoneNumber;
		}

		public void setOfficePhoneNumber(String officePhoneNumber) {
			this.officePhoneNumber = officePhoneNumber;
		}

		public void setPassword(String password) {
			this.password = password;
		}

		public void setSpecificRoles(List<Role> specificRoles) {
			this.specificRoles = specificRoles;
		}
	}

	private static final Map<Repository, DirectoryDefault> INSTANCES = new HashMap<>();

	/**
	 * The one default directory of the repository.
	 */
	public static synchronized DirectoryDefault getInstance(Repository pRepository) {
		return INSTANCES.computeIfAbsent(pRepository, repository -> new DirectoryDefault(null));
	}

	private final Map<String, RoleEntity> roles = new LinkedHashMap<>();
	private final Map<String, UserEntity> users = new LinkedHashMap<>();

	/**
	 * The home is ignored in this stub, so the directory starts empty and keeps users and roles
	 * only in the two in-memory maps, whereas the platform's default directory reads and saves
	 * them in the repository.
	 */
	public DirectoryDefault(AdaptationHome pHome) {
	}

	/**
	 * Null: a default directory without sign-on authenticates no request by itself.
	 */
	@Override
	public UserReference authenticateUserFromHttpRequest(HttpServletRequest request) throws AuthenticationException {
		return null;
	}

	public Map<String, RoleEntity> getRoles() {
		return roles;
	}

	public Map<String, UserEntity> getUsers() {
		return users;
	}
}
