/*
 * Subclass of BLFhXReinstTimesActionBase that adds no data access of its own, so callers get every
 * insert, delete, update, lookup and count method from the base class.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FhXReinstTimesDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class BLFhXReinstTimesAction extends BLFhXReinstTimesActionBase {
    private static Logger logger = Logger.getLogger(BLFhXReinstTimesAction.class);

    public BLFhXReinstTimesAction() {
    }

    public void convertDto(DBManager dbManager, FhXReinstTimesDto fhXReinstTimesDto, String mode) throws Exception {

    }
}
