// Stand-in for the host platform's API, written from this add-on's calls; the platform brings the real one.
package com.orchestranetworks.scheduler;

import com.orchestranetworks.service.OperationException;

/**
 * A task that the platform's scheduler runs.
 */
public abstract class ScheduledTask {

	public abstract void execute(ScheduledExecutionContext pContext)
			throws OperationException, ScheduledTaskInterruption;
}
