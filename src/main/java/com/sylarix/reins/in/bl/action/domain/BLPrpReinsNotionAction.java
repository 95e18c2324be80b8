/*
 * Extends the notion action base with a no-argument constructor and a convertDto method that does
 * nothing, so all its working behavior comes from the base class.
 */
package com.sylarix.reins.in.bl.action.domain;

import com.sylarix.reins.in.dto.domain.PrpReinsNotionDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class BLPrpReinsNotionAction extends BLPrpReinsNotionActionBase{

    // ClassName
    private static Logger logger = Logger
            .getLogger(BLPrpReinsNotionAction.class);

    public BLPrpReinsNotionAction() {
        super();
    }

    public void convertDto(DBManager dbManager,
            PrpReinsNotionDto prpReinsNotionDto, String mode) throws Exception {
    }

}
