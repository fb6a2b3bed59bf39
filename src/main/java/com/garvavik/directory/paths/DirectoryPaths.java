/*
 * Declares the schema paths of the Directory data model. Paths at the top level are absolute under
 * /root. Paths in the nested class are relative "./" paths, which are resolved against a record of
 * the Connection table when read or used in a predicate.
 */
package com.garvavik.directory.paths;

import com.orchestranetworks.schema.Path;

public interface DirectoryPaths {

	public static final Path _Root = Path.parse("/root");

	public static final Path _Type = _Root.add("Type");

	public static final Path _Synchronization = _Root.add("synchronization");

	/**
	 * Groups the Connection table path with the relative paths of its fields, which DirectoryUtils
	 * reads from each record.
	 */
	public final static class _Connection {

		/**
		 * Kept private and exposed through getPathInSchema, because the bare name would clash with
		 * the enclosing class name inside this class.
		 */
		private static final Path _Connection = _Root.add("Connection");

		public static Path getPathInSchema() {
			return _Connection;
		}

		public final static Path _Name = Path.parse("./name");
		public final static Path _Active = Path.parse("./active");
		public final static Path _Priority = Path.parse("./priority");
		public final static Path _HostName = Path.parse("./hostName");
		public final static Path _Port = Path.parse("./port");
		public final static Path _EncryptionMethod = Path.parse("./encryptionMethod");
		public final static Path _AuthenticationMethod = Path.parse("./authenticationMethod");
		public final static Path _Username = Path.parse("./username");
		public final static Path _Password = Path.parse("./password");
		public final static Path _UsersSearchBases = Path.parse("./usersSearchBases");
		/**
		 * Paths to the request and filter subfields within each entry of the search-bases lists.
		 */
		public final static Path _UsersSearchBases_Request = Path.parse("./usersSearchBases/request");
		public final static Path _UsersSearchBases_Filter = Path.parse("./usersSearchBases/filter");
		public final static Path _GroupsSearchBases = Path.parse("./groupsSearchBases");
		public final static Path _GroupsSearchBases_Request = Path.parse("./groupsSearchBases/request");
		public final static Path _GroupsSearchBases_Filter = Path.parse("./groupsSearchBases/filter");

	}

}
