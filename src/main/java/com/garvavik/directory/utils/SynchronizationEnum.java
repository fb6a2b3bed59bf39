/*
 * Lists the synchronization modes, each paired with its string label.
 */
package com.garvavik.directory.utils;

public enum SynchronizationEnum {
	ON_CONNECTION("onConnection"), 
	SCHEDULED("scheduled");

	private final String label;

	private SynchronizationEnum(String label) {
		this.label = label;
	}

	public String getLabel() {
		return label;
	}

}
