/*
 * Extends BLFreportTableActionBase and inherits its FreportTable insert, delete, update, lookup
 * and query methods; it adds a convertDto method that takes a connection, a DTO and a mode string.
 */
package com.sylarix.reins.report.bl.action.domain;

import com.sylarix.reins.report.dto.domain.FreportTableDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class BLFreportTableAction extends BLFreportTableActionBase {
    // Logger object
    private static Logger logger = Logger.getLogger(
            com.sylarix.reins.report.bl.action.domain.BLFreportTableAction.class);

    public BLFreportTableAction() {
    }

    public void convertDto(DBManager dbManager, FreportTableDto freportTableDto, String mode)
            throws Exception {
        ;
    }

}
