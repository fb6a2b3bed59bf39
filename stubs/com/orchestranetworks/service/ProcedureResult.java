// Stand-in for the host platform's API, written from this add-on's calls; the platform brings the real one.
package com.orchestranetworks.service;

/**
 * What a procedure run ended with: its failure, or null when it succeeded.
 */
public class ProcedureResult {

	private final OperationException exception;

	ProcedureResult(OperationException pException) {
		exception = pException;
	}

	public boolean hasFailed() {
		return exception != null;
	}

	public OperationException getException() {
		return exception;
	}
}
