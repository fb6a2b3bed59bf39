/*
 * Holds shared keys: the "Directory" dataspace key and dataset name used by DirectoryUtils, and
 * the exact strings that LdapConnection matches for SSL and simple authentication.
 */
package com.garvavik.directory.utils;

import com.onwbp.adaptation.AdaptationName;
import com.orchestranetworks.instance.HomeKey;

public class Constants {

	public static final HomeKey DIRECTORY_HOME_KEY = HomeKey.forBranchName("Directory");
	public static final AdaptationName DIRECTORY_ADAPTATION_NAME = AdaptationName.forName("Directory");
	public static final String ENCRYPT_METH_SSL = "SSL";
	public static final String AUTH_METH_SIMPLE = "simple";

}
