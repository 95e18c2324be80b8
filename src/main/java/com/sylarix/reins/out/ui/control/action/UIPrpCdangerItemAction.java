/*
 * Passes a caller-built condition string to a find-by-conditions command and returns the command's
 * result, cast to an unpaged Collection.
 */
package com.sylarix.reins.out.ui.control.action;

import com.sylarix.reins.out.ui.model.PrpCdangerItemFindByConditionsCommand;

import java.util.Collection;

public class UIPrpCdangerItemAction {
	
    public Collection findByConditions(String conditions)  throws Exception {
        PrpCdangerItemFindByConditionsCommand cmd = new PrpCdangerItemFindByConditionsCommand(conditions);
        return (Collection)cmd.execute();
    }
}
