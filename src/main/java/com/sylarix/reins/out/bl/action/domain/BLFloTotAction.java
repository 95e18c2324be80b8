/*
 * Adds an empty convertDto hook to the inherited data-access operations for totals rows that
 * getExchRate in BLFloRetotAction reads rates from.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FloTotDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class BLFloTotAction extends BLFloTotActionBase {
    /**
     * 日志实例
     */
    private static Logger logger = Logger.getLogger(BLFloTotAction.class);
    /** 构造方法 */
    public BLFloTotAction() {

    }

    /** 默认 convertDto 方法 */
    public void convertDto(DBManager dbManager, FloTotDto floTotDto,
            String mode) throws Exception {

    }
}
