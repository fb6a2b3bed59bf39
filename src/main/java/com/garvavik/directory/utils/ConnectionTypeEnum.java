/*
 * Lists the connection modes, each paired with the string label that stands for it.
 */
package com.garvavik.directory.utils;

public enum ConnectionTypeEnum {

	USE_DEFAULT_DIRECTORY("useDefaultDirectory"),
	USE_DEFAULT_DIRECTORY_WITH_CACHE("useDefaultDirectoryWithCache"),
	CACHE_ONLY("cacheOnly");

	private final String label;

	private ConnectionTypeEnum(String label) {
		this.label = label;
	}

	public String getLabel() {
		return label;
	}

}
