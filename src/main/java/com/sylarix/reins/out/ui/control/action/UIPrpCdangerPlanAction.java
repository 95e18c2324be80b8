/*
 * Wraps a find-by-conditions command: the condition string goes in unchanged, and the command's
 * result comes back cast to a Collection with no paging.
 */
package com.sylarix.reins.out.ui.control.action;

import com.sylarix.reins.out.ui.model.PrpCdangerPlanFindByConditionsCommand;

import java.util.Collection;

public class UIPrpCdangerPlanAction {

    public Collection findByConditions(String conditions)  throws Exception {
        PrpCdangerPlanFindByConditionsCommand cmd = new PrpCdangerPlanFindByConditionsCommand(conditions);
        return (Collection)cmd.execute();
    }
}
