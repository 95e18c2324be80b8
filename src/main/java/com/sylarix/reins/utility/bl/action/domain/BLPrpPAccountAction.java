package com.sylarix.reins.utility.bl.action.domain;

import com.sylarix.reins.utility.dto.domain.PrpPAccountDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

/**
 * <p>
 * Title:PrpPAccount的Action(V1.0)
 * </p>
 * <p>
 * Description: PrpPAccount的Action
 * </p>
 */
public class BLPrpPAccountAction extends BLPrpPAccountActionBase {
    /**
     * convertDto is a no-op that ignores its arguments, sMode included. All data access is
     * inherited from BLPrpPAccountActionBase.
     */
    private static Logger logger = Logger.getLogger(BLPrpPAccountAction.class);

    /**
     * 转换数据对象(当前不做处理)
     * 
     * @param dbManager
     *            DBManager类
     * @param prpPAccountDto
     *            数据对象
     * @param sMode
     *            模式字符串,无用
     * @throws Exception
     */
    public void convertDto(DBManager dbManager, PrpPAccountDto prpPAccountDto, String sMode) throws Exception {
    }
}
