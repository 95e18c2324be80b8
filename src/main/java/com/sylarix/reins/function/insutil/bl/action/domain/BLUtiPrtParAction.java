/*
 * Extends BLUtiPrtParActionBase and overrides convertDto with an empty body, so a call with any
 * DBManager, UtiPrtParDto and action string does no work and returns at once.
 */
package com.sylarix.reins.function.insutil.bl.action.domain;

import com.sylarix.reins.function.insutil.dto.domain.UtiPrtParDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class BLUtiPrtParAction extends BLUtiPrtParActionBase {
    private static Logger log = Logger.getLogger(BLUtiPrtParAction.class
            .getName());

    @Override
    public void convertDto(DBManager dbManager, UtiPrtParDto utiPrtParDto,
                           String action) throws Exception {

    }
}
