/*
 * Looks up FhExItemKind records for a caller-supplied condition string by running
 * FhExItemKindFindByConditionsCommand. The condition is not altered, and the command's result
 * comes back cast to a Collection.
 */
package com.sylarix.reins.out.ui.control.action;

import com.sylarix.reins.out.ui.model.FhExItemKindFindByConditionsCommand;
import com.sylarix.sysframework.web.control.BaseProcessAction;

import java.util.Collection;

public class UIFhExItemKindAction extends BaseProcessAction {

    public Collection findByConditions(String conditions) throws Exception {
        FhExItemKindFindByConditionsCommand command = new FhExItemKindFindByConditionsCommand(conditions);
        Collection collection = (Collection)command.executeCommand();
        return collection;

    }
}
