/*
 * Maps the scope labels used in configuration to the JNDI SearchControls scope constants that a
 * search needs.
 */
package com.garvavik.directory.utils;

import javax.naming.directory.SearchControls;

public enum ScopeEnum {

	OBJECT("object", SearchControls.OBJECT_SCOPE), 
	ONE_LEVEL("oneLevel", SearchControls.ONELEVEL_SCOPE), 
	SUBTREE("subTree", SearchControls.SUBTREE_SCOPE);

	/**
	 * Compares labels by a linear, case-sensitive search; "subTree" gives SUBTREE, while
	 * "subtree", an unknown label or null gives null.
	 */
	public static ScopeEnum getFromLabel(String searchedLabel) {
		for (ScopeEnum scopeEnum : values()) {
			if (scopeEnum.getLabel().equals(searchedLabel))
				return scopeEnum;
		}
		return null;
	}

	private final String label;

	private final int scope;

	private ScopeEnum(String label, int scope) {
		this.label = label;
		this.scope = scope;
	}

	public String getLabel() {
		return label;
	}

	public int getScope() {
		return scope;
	}

}
