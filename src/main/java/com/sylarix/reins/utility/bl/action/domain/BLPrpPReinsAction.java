package com.sylarix.reins.utility.bl.action.domain;

import com.sylarix.reins.utility.dto.domain.PrpPReinsDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

/**
 * <p>
 * Title:PrpPReins的Action(V1.0)
 * </p>
 * <p>
 * Description: PrpPReins的Action
 * </p>
 */
public class BLPrpPReinsAction extends BLPrpPReinsActionBase {
    /**
     * convertDto does nothing with any argument. Inserting, reading and querying come from
     * BLPrpPReinsActionBase.
     */
    private static Logger logger = Logger.getLogger(BLPrpPReinsAction.class);

    /**
     * 转换数据对象(当前不做处理)
     * 
     * @param dbManager
     *            DBManager类
     * @param prpPReinsDto
     *            数据对象
     * @param sMode
     *            模式字符串,无用
     * @throws Exception
     */
    public void convertDto(DBManager dbManager, PrpPReinsDto prpPReinsDto, String sMode) throws Exception {
    }
}
