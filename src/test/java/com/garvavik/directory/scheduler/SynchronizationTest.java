/*
 * Runs the two scheduled synchronization tasks against an in-memory LDAP server loaded from the
 * example LDIF, then checks what lands in the default directory. Each test gets its own server,
 * repository and context from start, and stop shuts the server down, so data and ports don't carry
 * over. Several tests edit the active connection's configuration or add entries to the server
 * between setup and the task run. Those edits exercise paging, search scope, authentication and
 * the ordering of connections.
 */
package com.garvavik.directory.scheduler;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garvavik.directory.bean.LdapUserRequestBean;
import com.garvavik.directory.example.DirectoryExample;
import com.garvavik.directory.model.LdapConnection;
import com.garvavik.directory.paths.DirectoryPaths._Connection;
import com.garvavik.directory.utils.DirectoryUtils;
import com.onwbp.adaptation.RequestSortCriteria;
import com.orchestranetworks.instance.Repository;
import com.orchestranetworks.scheduler.ScheduledExecutionContext;
import com.orchestranetworks.service.OperationException;
import com.orchestranetworks.service.Role;
import com.orchestranetworks.service.directory.DirectoryDefault;
import com.unboundid.ldap.listener.InMemoryDirectoryServer;

import java.util.List;
import java.util.Map;

import javax.naming.NoPermissionException;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SynchronizationTest {

	/**
	 * Rebuilt before each test, so changes a test makes to the server or the connection stay
	 * within that test.
	 */
	private InMemoryDirectoryServer server;
	private Repository repository;
	private ScheduledExecutionContext context;

	@BeforeEach
	void start() throws Exception {
		server = DirectoryExample.startServer(null);
		repository = DirectoryExample.createRepository(server.getListenPort());
		context = new ScheduledExecutionContext(repository);
	}

	@AfterEach
	void stop() {
		server.shutDown(true);
	}

	/**
	 * Runs the users task and returns the saved users keyed by user name, which is the key the
	 * assertions look up.
	 */
	private Map<String, DirectoryDefault.UserEntity> synchronizeUsers() throws Exception {
		new SynchronizeUsers().execute(context);
		return DirectoryDefault.getInstance(repository).getUsers();
	}

	/**
	 * The first users search base of the first active connection, which is the example one; tests
	 * change it in place and expect the next run to see the change.
	 */
	private LdapUserRequestBean usersSearchBase() {
		return DirectoryUtils.getActiveConnections(repository).get(0).getUsersSearchBases().get(0);
	}

	@Test
	void usersAreSavedWithMappedFieldsRolesAndAdministratorFlag() throws Exception {
		// The inactive connection points where nothing listens: reading it would fail the task.
		Map<String, DirectoryDefault.UserEntity> users = synchronizeUsers();

		// Sorted so the check does not depend on the map's iteration order.
		assertEquals(List.of("ajones", "bsmith", "cbrown"), users.keySet().stream().sorted().toList());
		DirectoryDefault.UserEntity alice = users.get("ajones");
		assertEquals(List.of("Alice", "Jones", "alice.jones@example.com", "IT Manager", "+1 555 0100", "+1 555 0101",
				"+1 555 0102", "Runs the platform"),
				List.of(alice.getFirstName(), alice.getLastName(), alice.getEmail(), alice.getJobTitle(),
						alice.getOfficePhoneNumber(), alice.getMobilePhoneNumber(), alice.getFaxNumber(),
						alice.getComments()));
		// Only presence is checked, since SynchronizeUsersProcedure sets a new random UUID on
		// every run.
		assertNotNull(alice.getPassword());
		// Two groups give two roles; the OU and DC components give none; an escaped comma stays.
		assertEquals(List.of(Role.forSpecificRole("Admins"), Role.forSpecificRole("Staff")), alice.getSpecificRoles());
		assertEquals(List.of(Role.forSpecificRole("Sales, EMEA")), users.get("bsmith").getSpecificRoles());
		assertEquals(List.of(), users.get("cbrown").getSpecificRoles());
		// Alice is the only one of the three with the Admins role, and Admins is the group list
		// the example passes to the users search base.
		assertTrue(alice.isBuiltInAdministrator());
		assertFalse(users.get("bsmith").isBuiltInAdministrator());
		assertFalse(users.get("cbrown").isBuiltInAdministrator());
	}

	@Test
	void groupsAreSavedAsSpecificRoles() throws Exception {
		new SynchronizeGroups().execute(context);

		Map<String, DirectoryDefault.RoleEntity> roles = DirectoryDefault.getInstance(repository).getRoles();
		// Role names come from cn, so the escaped comma in a group name survives into the key.
		assertEquals(List.of("Admins", "Sales, EMEA", "Staff"), roles.keySet().stream().sorted().toList());
		DirectoryDefault.RoleEntity admins = roles.get("Admins");
		assertEquals(List.of("Administrators", "Administer the platform", "admins@example.com"),
				List.of(admins.getLabel().text(), admins.getDescription().text(), admins.getEmail()));
	}

	@Test
	void groupsWithoutMappedNameAreSkipped() throws Exception {
		// Clears the attribute that names each role, in the live configuration that the next run
		// reads.
		DirectoryUtils.getActiveConnections(repository).get(0).getGroupsSearchBases().get(0).getMapping().setName(null);

		new SynchronizeGroups().execute(context);

		assertTrue(DirectoryDefault.getInstance(repository).getRoles().isEmpty());
	}

	@Test
	void allPagesOfResultsArrive() throws Exception {
		// The parent entry has to exist before the server accepts entries below it.
		server.add("dn: ou=Bulk,dc=example,dc=com", "objectClass: organizationalUnit", "ou: Bulk");
		// Each entry has uid, givenName and sn, so SynchronizeUsersProcedure skips none of them
		// for a missing name.
		for (int i = 0; i < 150; i++) {
			server.add("dn: uid=user" + i + ",ou=Bulk,dc=example,dc=com", "objectClass: inetOrgPerson", "uid: user" + i,
					"givenName: User", "sn: Number" + i);
		}
		// Limits the search to the new unit, so the count covers only the bulk entries.
		usersSearchBase().setRequest("ou=Bulk,dc=example,dc=com");

		assertEquals(150, synchronizeUsers().size());
	}

	@Test
	void oneLevelScopeStopsBelowItsBase() throws Exception {
		// The expected list shows that cbrown lies deeper than the direct children of the base and
		// drops out.
		usersSearchBase().setScope("oneLevel");

		assertEquals(List.of("ajones", "bsmith"), synchronizeUsers().keySet().stream().sorted().toList());
	}

	@Test
	void onlySimpleAuthenticationSendsCredentials() {
		// The server answers searches only after a bind, so with no authentication sent, both
		// tasks are expected to fail.
		DirectoryUtils.getConnectionsTable(repository).selectOccurrences("./active = true", new RequestSortCriteria())
				.get(0).set(_Connection._AuthenticationMethod, "none");

		OperationException e = assertThrows(OperationException.class, () -> new SynchronizeUsers().execute(context));
		// The LDAP refusal is expected to come through as the cause of the OperationException.
		assertInstanceOf(NoPermissionException.class, e.getCause());
		assertThrows(OperationException.class, () -> new SynchronizeGroups().execute(context));
	}

	@Test
	void activeConnectionsComeInPriorityOrder() {
		// Both extra connections point at port 1 but are never contacted, because only their order
		// is checked. They are added out of priority order, so the result shows sorting by
		// priority rather than by insertion.
		DirectoryExample.addConnection(DirectoryUtils.getConnectionsTable(repository), "third", 3, 1, true);
		DirectoryExample.addConnection(DirectoryUtils.getConnectionsTable(repository), "second", 2, 1, true);

		assertEquals(List.of("example", "second", "third"),
				DirectoryUtils.getActiveConnections(repository).stream().map(LdapConnection::getName).toList());
	}
}
