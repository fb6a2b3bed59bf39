/*
 * Scheduled task that runs SynchronizeGroupsProcedure in the Directory dataspace, under the
 * session given to the task. If the procedure fails, its exception is rethrown so that the
 * scheduler records the run as failed.
 */
package com.garvavik.directory.scheduler;

import com.garvavik.directory.procedure.SynchronizeGroupsProcedure;
import com.garvavik.directory.utils.DirectoryUtils;
import com.orchestranetworks.scheduler.ScheduledExecutionContext;
import com.orchestranetworks.scheduler.ScheduledTask;
import com.orchestranetworks.scheduler.ScheduledTaskInterruption;
import com.orchestranetworks.service.OperationException;
import com.orchestranetworks.service.ProcedureResult;
import com.orchestranetworks.service.ProgrammaticService;

public class SynchronizeGroups extends ScheduledTask {

	@Override
	public void execute(ScheduledExecutionContext pContext) throws OperationException, ScheduledTaskInterruption {
		ProgrammaticService srv = ProgrammaticService.createForSession(pContext.getSession(),
				DirectoryUtils.getDirectoryDataspace(pContext.getRepository()));
		ProcedureResult result = srv.execute(new SynchronizeGroupsProcedure());
		// Without this check, a failed procedure would end the task normally and the failure would
		// go unseen.
		if (result.hasFailed())
			throw result.getException();

	}

}
