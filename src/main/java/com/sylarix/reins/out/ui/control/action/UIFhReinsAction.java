/*
 * Provides thin lookups for FhReins records, each building one command and returning its
 * executeCommand result cast to the expected type.
 */
package com.sylarix.reins.out.ui.control.action;

import com.sylarix.reins.out.dto.domain.FhReinsDto;
import com.sylarix.reins.out.ui.model.FhReinsFindByConditionsCommand;
import com.sylarix.reins.out.ui.model.FhReinsFindByPrimaryKeyCommand;
import com.sylarix.sysframework.web.control.BaseProcessAction;

import java.util.Collection;

public class UIFhReinsAction extends BaseProcessAction {

	public Collection findByConditions(String conditions) throws Exception {
		// The condition string reaches the command exactly as given, with no quoting or checking
		// in this method.
		FhReinsFindByConditionsCommand command = new FhReinsFindByConditionsCommand(
				conditions);
		Collection collection = (Collection) command.executeCommand();
		return (collection);
	}

	public FhReinsDto findByPrimaryKey(String treatyNo, String reinsCode)
			throws Exception {
		// Looks up one record by its treatyNo and reinsCode pair.
		FhReinsFindByPrimaryKeyCommand command = new FhReinsFindByPrimaryKeyCommand(
				treatyNo, reinsCode);
		FhReinsDto fhReinsDto = (FhReinsDto) command.executeCommand();
		return fhReinsDto;
	}

}
