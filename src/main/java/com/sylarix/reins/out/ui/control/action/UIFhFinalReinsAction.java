/*
 * Fetches FhFinalReins records for a condition string by executing
 * FhFinalReinsFindByConditionsCommand. The condition goes to the command as given, and its result
 * is returned cast to a Collection.
 */
package com.sylarix.reins.out.ui.control.action;

import com.sylarix.reins.out.ui.model.FhFinalReinsFindByConditionsCommand;
import com.sylarix.sysframework.web.control.BaseProcessAction;

import java.util.Collection;

public class UIFhFinalReinsAction extends BaseProcessAction {

    public Collection findByConditions(String conditions) throws Exception {
        FhFinalReinsFindByConditionsCommand command = new FhFinalReinsFindByConditionsCommand(conditions);
        Collection collection = (Collection)command.executeCommand();
        return collection;

    }
}
