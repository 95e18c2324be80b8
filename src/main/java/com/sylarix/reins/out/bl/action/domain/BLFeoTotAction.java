/*
 * Concrete action for FeoTot records: it inherits all methods from BLFeoTotActionBase and adds an
 * empty convertDto that has no effect when called.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FeoTotDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class
        BLFeoTotAction extends BLFeoTotActionBase {
    private static Logger logger = Logger.getLogger(BLFeoTotAction.class);

    public BLFeoTotAction() {
    }

    /**
     * 可在此处加扩展方法
     */
    public void convertDto(DBManager dbManager, FeoTotDto feoTotDto, String
            mode) throws Exception {

    }
}
