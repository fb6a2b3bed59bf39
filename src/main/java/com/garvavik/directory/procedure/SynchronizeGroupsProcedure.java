/*
 * Copies groups returned by LdapConnector into roles of the built-in directory. For each group, it
 * builds a role named after the group, sets its description, label and mail, and saves it through
 * DirectoryDefaultHelper. It runs inside a ProgrammaticService procedure on the Directory
 * dataspace, as started by the SynchronizeGroups scheduled task.
 */
package com.garvavik.directory.procedure;

import com.onwbp.base.text.UserMessage;
import com.garvavik.directory.connector.LdapConnector;
import com.garvavik.directory.model.LdapGroup;
import com.orchestranetworks.service.Procedure;
import com.orchestranetworks.service.ProcedureContext;
import com.orchestranetworks.service.Role;
import com.orchestranetworks.service.directory.DirectoryDefault;
import com.orchestranetworks.service.directory.DirectoryDefaultHelper;

import java.util.List;

public class SynchronizeGroupsProcedure implements Procedure {

	@Override
	public void execute(ProcedureContext pContext) throws Exception {
		LdapConnector connector = new LdapConnector(pContext.getAdaptationHome().getRepository());
		List<LdapGroup> groups = connector.getGroups();
		for (LdapGroup group : groups) {
			// The group name becomes the specific role's identifier, so two groups with the same
			// name both save to one role.
			DirectoryDefault.RoleEntity role = DirectoryDefaultHelper.newRole(Role.forSpecificRole(group.getName()));
			role.setDescription(UserMessage.createInfo(group.getDescription()));
			role.setLabel(UserMessage.createInfo(group.getLabel()));
			role.setEmail(group.getMail());
			// The DirectoryDefault instance is looked up again for each group from the repository
			// of the procedure's dataspace.
			DirectoryDefaultHelper.saveRole(role, null,
					DirectoryDefault.getInstance(pContext.getAdaptationHome().getRepository()));

		}

	}

}
