/*
 * Queries FhInterest records matching the given condition string by executing
 * FhInterestFindByConditionsCommand. The command's result is handed back to the caller cast to a
 * Collection.
 */
package com.sylarix.reins.out.ui.control.action;

import com.sylarix.reins.out.ui.model.FhInterestFindByConditionsCommand;
import com.sylarix.sysframework.web.control.BaseProcessAction;

import java.util.Collection;

public class UIFhInterestAction extends BaseProcessAction {

    public Collection findByConditions(String conditions) throws Exception {
        FhInterestFindByConditionsCommand command = new FhInterestFindByConditionsCommand(conditions);
        Collection collection = (Collection)command.executeCommand();
        return collection;

    }
}
