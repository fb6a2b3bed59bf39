// Stand-in for the host platform's API, written from this add-on's calls; the platform brings the real one.
package com.orchestranetworks.scheduler;

import com.orchestranetworks.instance.Repository;
import com.orchestranetworks.service.Session;

/**
 * What the scheduler hands a task: its session and the repository.
 */
public class ScheduledExecutionContext {

	private final Repository repository;
	private final Session session = new Session();

	public ScheduledExecutionContext(Repository pRepository) {
		repository = pRepository;
	}

	public Repository getRepository() {
		return repository;
	}

	public Session getSession() {
		return session;
	}
}
