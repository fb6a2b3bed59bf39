// Stand-in for the host platform's API, written from this add-on's calls; the platform brings the real one.
package com.orchestranetworks.instance;

/**
 * The key of a dataspace, equal to another when the branch names are.
 */
public record HomeKey(String branchName) {

	public static HomeKey forBranchName(String pBranchName) {
		return new HomeKey(pBranchName);
	}
}
