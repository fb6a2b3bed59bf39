// Stand-in for the host platform's API, written from this add-on's calls; the platform brings the real one.
package com.orchestranetworks.service;

import com.onwbp.adaptation.AdaptationHome;

/**
 * Runs procedures in one dataspace for a session.
 */
public class ProgrammaticService {

	private final AdaptationHome home;

	private ProgrammaticService(AdaptationHome pHome) {
		home = pHome;
	}

	public static ProgrammaticService createForSession(Session pSession, AdaptationHome pHome) {
		return new ProgrammaticService(pHome);
	}

	/**
	 * A procedure's failure is not thrown: it is held in the result.
	 */
	public ProcedureResult execute(Procedure pProcedure) {
		try {
			pProcedure.execute(new ProcedureContext(home));
			return new ProcedureResult(null);
		} catch (Exception e) {
			return new ProcedureResult(new OperationException(e));
		}
	}
}
