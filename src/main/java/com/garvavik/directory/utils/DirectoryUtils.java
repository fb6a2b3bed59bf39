/*
 * Finds the Directory dataspace, then its dataset, then the Connection table, and reads the active
 * connections from it. Each lookup step returns null as soon as the step before it finds nothing.
 * getActiveConnections turns that null into an empty list, so callers never receive null from it.
 * The scheduled tasks use getDirectoryDataspace to choose where their procedures run.
 */
package com.garvavik.directory.utils;

import com.onwbp.adaptation.Adaptation;
import com.onwbp.adaptation.AdaptationHome;
import com.onwbp.adaptation.AdaptationTable;
import com.onwbp.adaptation.RequestSortCriteria;
import com.garvavik.directory.model.LdapConnection;
import com.garvavik.directory.paths.DirectoryPaths;
import com.orchestranetworks.instance.Repository;

import java.util.ArrayList;
import java.util.List;

public class DirectoryUtils {

	/**
	 * Selects only records whose active field is true and maps each one into a new LdapConnection,
	 * in the order of the table query.
	 */
	public static List<LdapConnection> getActiveConnections(Repository pRepository) {
		ArrayList<LdapConnection> connections = new ArrayList<LdapConnection>();
		AdaptationTable table = getConnectionsTable(pRepository);
		if (table == null)
			return connections;

		// Builds an XPath predicate on the relative active path, giving "./active = true".
		String predicate = DirectoryPaths._Connection._Active.format() + " = true";

		RequestSortCriteria sortCriteria = new RequestSortCriteria();
		// Sorting on priority makes the returned list follow ascending priority values.
		sortCriteria.add(DirectoryPaths._Connection._Priority);

		for (Adaptation record : table.selectOccurrences(predicate, sortCriteria)) {
			LdapConnection connection = new LdapConnection();
			connection.setName(record.getString(DirectoryPaths._Connection._Name));
			connection.setHostName(record.getString(DirectoryPaths._Connection._HostName));
			// get_int reads the port as a primitive int.
			connection.setPort(record.get_int(DirectoryPaths._Connection._Port));
			connection.setEncryptionMethod(record.getString(DirectoryPaths._Connection._EncryptionMethod));
			connection.setAuthenticationMethod(record.getString(DirectoryPaths._Connection._AuthenticationMethod));
			connection.setUsername(record.getString(DirectoryPaths._Connection._Username));
			connection.setPassword(record.getString(DirectoryPaths._Connection._Password));
			connection.setUsersSearchBases(record.getList(DirectoryPaths._Connection._UsersSearchBases));
			connection.setGroupsSearchBases(record.getList(DirectoryPaths._Connection._GroupsSearchBases));
			connections.add(connection);
		}

		return connections;
	}

	public static AdaptationTable getConnectionsTable(Repository pRepository) {
		Adaptation dataset = getDirectoryDataset(pRepository);
		if (dataset == null)
			return null;
		return dataset.getTable(DirectoryPaths._Connection.getPathInSchema());
	}

	/**
	 * Returns null if the dataspace is missing or has no dataset named "Directory".
	 */
	public static Adaptation getDirectoryDataset(Repository pRepository) {
		AdaptationHome dataspace = getDirectoryDataspace(pRepository);
		if (dataspace == null)
			return null;
		return dataspace.findAdaptationOrNull(Constants.DIRECTORY_ADAPTATION_NAME);
	}

	public static AdaptationHome getDirectoryDataspace(Repository pRepository) {
		return pRepository.lookupHome(Constants.DIRECTORY_HOME_KEY);
	}
}
