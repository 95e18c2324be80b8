/*
 * Finds commission rate records matching a condition string by running
 * FhCommRateFindByConditionsCommand. The condition is passed through unchanged, and the command's
 * result is returned cast to a Collection.
 */
package com.sylarix.reins.out.ui.control.action;

import com.sylarix.reins.out.ui.model.FhCommRateFindByConditionsCommand;
import com.sylarix.sysframework.web.control.BaseProcessAction;

import java.util.Collection;

public class UIFhCommRateAction extends BaseProcessAction {

    public Collection findByConditions(String conditions) throws Exception {
        FhCommRateFindByConditionsCommand command = new FhCommRateFindByConditionsCommand(conditions);
        Collection collection = (Collection)command.executeCommand();
        return collection;

    }
}
