package com.garvavik.directory.example;

import com.garvavik.directory.ConnectedDirectoryFactory;
import com.garvavik.directory.bean.LdapRoleRequestBean;
import com.garvavik.directory.bean.LdapUserRequestBean;
import com.garvavik.directory.bean.RoleMappingBean;
import com.garvavik.directory.bean.UserMappingBean;
import com.garvavik.directory.paths.DirectoryPaths._Connection;
import com.garvavik.directory.scheduler.SynchronizeGroups;
import com.garvavik.directory.scheduler.SynchronizeUsers;
import com.garvavik.directory.utils.Constants;
import com.garvavik.directory.utils.DirectoryUtils;
import com.onwbp.adaptation.Adaptation;
import com.onwbp.adaptation.AdaptationTable;
import com.orchestranetworks.instance.Repository;
import com.orchestranetworks.scheduler.ScheduledExecutionContext;
import com.orchestranetworks.service.Role;
import com.orchestranetworks.service.directory.Directory;
import com.orchestranetworks.service.directory.DirectoryDefault;
import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;
import com.unboundid.ldap.sdk.OperationType;
import com.unboundid.ldif.LDIFReader;

import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.security.Principal;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

/**
 * Does the platform's part: starts an LDAP server on loopback from an LDIF file, configures the
 * Directory dataset for it, runs both scheduled tasks and signs a request on through the directory
 * that the factory creates. The optional argument names another LDIF file with the same layout.
 */
public class DirectoryExample {

	public static final String BIND_DN = "cn=Directory Manager";
	public static final String BIND_PASSWORD = "secret";

	public static void main(String[] args) throws Exception {
		InMemoryDirectoryServer server = startServer(args.length > 0 ? args[0] : null);
		try {
			Repository repository = createRepository(server.getListenPort());
			Directory directory = new ConnectedDirectoryFactory()
					.createDirectory(DirectoryUtils.getDirectoryDataspace(repository));
			ScheduledExecutionContext context = new ScheduledExecutionContext(repository);
			new SynchronizeGroups().execute(context);
			new SynchronizeUsers().execute(context);

			DirectoryDefault saved = DirectoryDefault.getInstance(repository);
			for (DirectoryDefault.RoleEntity role : saved.getRoles().values()) {
				System.out.println("role " + role.getRole().roleName() + ": label=" + role.getLabel().text()
						+ ", description=" + role.getDescription().text() + ", email=" + role.getEmail());
			}
			for (DirectoryDefault.UserEntity user : saved.getUsers().values()) {
				System.out.println("user " + user.getUserReference().userId() + ": " + user.getFirstName() + " "
						+ user.getLastName() + ", email=" + user.getEmail() + ", jobTitle=" + user.getJobTitle()
						+ ", office=" + user.getOfficePhoneNumber() + ", mobile=" + user.getMobilePhoneNumber()
						+ ", fax=" + user.getFaxNumber() + ", comments=" + user.getComments() + ", roles="
						+ user.getSpecificRoles().stream().map(Role::roleName).toList() + ", administrator="
						+ user.isBuiltInAdministrator());
			}

			String principal = "EXAMPLE\\" + saved.getUsers().keySet().stream().findFirst().orElse("nobody");
			System.out.println("sign-on as " + principal + ": "
					+ directory.authenticateUserFromHttpRequest(request(principal)));
			System.out.println("sign-on without principal: " + directory.authenticateUserFromHttpRequest(request(null)));
		} finally {
			server.shutDown(true);
		}
	}

	/**
	 * An LDAP server on a free loopback port that answers searches only after a bind, loaded from
	 * the LDIF file at pLdifPath, or from the one shipped beside this class when it is null.
	 */
	public static InMemoryDirectoryServer startServer(String pLdifPath) throws Exception {
		InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig("dc=example,dc=com");
		config.addAdditionalBindCredentials(BIND_DN, BIND_PASSWORD);
		config.setAuthenticationRequiredOperationTypes(OperationType.SEARCH);
		// Without schema checking memberOf is stored as plain data.
		config.setSchema(null);
		config.setListenerConfigs(
				InMemoryListenerConfig.createLDAPConfig("ldap", InetAddress.getLoopbackAddress(), 0, null));
		InMemoryDirectoryServer server = new InMemoryDirectoryServer(config);
		server.importFromLDIF(true, pLdifPath != null ? new LDIFReader(pLdifPath)
				: new LDIFReader(DirectoryExample.class.getResourceAsStream("example.ldif")));
		server.startListening();
		return server;
	}

	/**
	 * The Directory dataspace and dataset, with one active connection to the server at pPort and
	 * one inactive connection to a port where nothing listens.
	 */
	public static Repository createRepository(int pPort) {
		Repository repository = new Repository();
		AdaptationTable table = repository.createHome(Constants.DIRECTORY_HOME_KEY)
				.createAdaptation(Constants.DIRECTORY_ADAPTATION_NAME).createTable(_Connection.getPathInSchema());
		addConnection(table, "example", 1, pPort, true);
		addConnection(table, "unreachable", 2, 1, false);
		return repository;
	}

	public static Adaptation addConnection(AdaptationTable pTable, String pName, int pPriority, int pPort,
			boolean pActive) {
		UserMappingBean users = new UserMappingBean();
		users.setLogin("uid");
		users.setFirstName("givenName");
		users.setLastname("sn");
		users.setEmail("mail");
		users.setJobTitle("title");
		users.setOfficePhoneNumber("telephoneNumber");
		users.setMobilePhoneNumber("mobile");
		users.setFaxNumber("facsimileTelephoneNumber");
		users.setComments("description");
		RoleMappingBean roles = new RoleMappingBean();
		roles.setName("cn");
		roles.setLabel("displayName");
		roles.setDescription("description");
		roles.setEmail("mail");
		return pTable.createOccurrence().set(_Connection._Name, pName).set(_Connection._Active, pActive)
				.set(_Connection._Priority, pPriority).set(_Connection._HostName, "127.0.0.1")
				.set(_Connection._Port, pPort).set(_Connection._AuthenticationMethod, Constants.AUTH_METH_SIMPLE)
				.set(_Connection._Username, BIND_DN).set(_Connection._Password, BIND_PASSWORD)
				.set(_Connection._UsersSearchBases,
						List.of(new LdapUserRequestBean("ou=People,dc=example,dc=com", "(objectClass=inetOrgPerson)",
								null, List.of("Admins"), users)))
				.set(_Connection._GroupsSearchBases, List.of(new LdapRoleRequestBean("ou=Groups,dc=example,dc=com",
						"(objectClass=groupOfNames)", null, roles)));
	}

	/**
	 * A request whose container principal is pPrincipal, or that has none when it is null.
	 */
	public static HttpServletRequest request(String pPrincipal) {
		Principal principal = pPrincipal != null ? () -> pPrincipal : null;
		return (HttpServletRequest) Proxy.newProxyInstance(DirectoryExample.class.getClassLoader(),
				new Class<?>[] { HttpServletRequest.class },
				(proxy, method, arguments) -> "getUserPrincipal".equals(method.getName()) ? principal : null);
	}
}
