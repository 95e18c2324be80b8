/*
 * Retrieves FhItem records for a condition string through FhItemFindByConditionsCommand. The
 * condition is passed unchanged, and whatever the command returns is cast to a Collection and
 * returned.
 */
package com.sylarix.reins.out.ui.control.action;

import com.sylarix.reins.out.ui.model.FhItemFindByConditionsCommand;
import com.sylarix.sysframework.web.control.BaseProcessAction;

import java.util.Collection;

public class UIFhItemAction extends BaseProcessAction {

    public Collection findByConditions(String conditions) throws Exception {
        FhItemFindByConditionsCommand command = new FhItemFindByConditionsCommand(conditions);
        Collection collection = (Collection)command.executeCommand();
        return collection;

    }
}
