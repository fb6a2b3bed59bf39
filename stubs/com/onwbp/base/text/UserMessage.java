// Stand-in for the host platform's API, written from this add-on's calls; the platform brings the real one.
package com.onwbp.base.text;

/**
 * A message shown to users; its text may be null.
 */
public record UserMessage(String text) {

	public static UserMessage createInfo(String pText) {
		return new UserMessage(pText);
	}
}
