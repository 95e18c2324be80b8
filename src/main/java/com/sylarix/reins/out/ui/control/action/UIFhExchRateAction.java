/*
 * Runs FhExchRateFindByConditionsCommand with the given condition string to fetch exchange rate
 * records. The command's result is returned to the caller cast to a Collection, with no further
 * filtering.
 */
package com.sylarix.reins.out.ui.control.action;

import com.sylarix.reins.out.ui.model.FhExchRateFindByConditionsCommand;
import com.sylarix.sysframework.web.control.BaseProcessAction;

import java.util.Collection;

public class UIFhExchRateAction extends BaseProcessAction {

    public Collection findByConditions(String conditions) throws Exception {
        FhExchRateFindByConditionsCommand command = new FhExchRateFindByConditionsCommand(conditions);
        Collection collection = (Collection)command.executeCommand();
        return collection;

    }
}
