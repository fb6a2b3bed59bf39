// Stand-in for the host platform's API, written from this add-on's calls; the platform brings the real one.
package com.orchestranetworks.service;

/**
 * The session that a scheduled task runs with.
 */
public class Session {
}
