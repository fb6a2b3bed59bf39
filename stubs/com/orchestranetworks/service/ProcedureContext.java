// Stand-in for the host platform's API, written from this add-on's calls; the platform brings the real one.
package com.orchestranetworks.service;

import com.onwbp.adaptation.AdaptationHome;

/**
 * What a procedure runs in: its dataspace.
 */
public class ProcedureContext {

	private final AdaptationHome adaptationHome;

	ProcedureContext(AdaptationHome pAdaptationHome) {
		adaptationHome = pAdaptationHome;
	}

	public AdaptationHome getAdaptationHome() {
		return adaptationHome;
	}
}
