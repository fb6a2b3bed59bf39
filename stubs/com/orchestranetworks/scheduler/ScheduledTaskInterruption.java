// Stand-in for the host platform's API, written from this add-on's calls; the platform brings the real one.
package com.orchestranetworks.scheduler;

public class ScheduledTaskInterruption extends Exception {

	private static final long serialVersionUID = 1L;
}
