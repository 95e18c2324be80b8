package com.sylarix.reins.utility.bl.action.domain;

import com.sylarix.reins.utility.dto.domain.PrpDartItemDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

/**
 * <p>
 * Title:PrpDartItem的Action(V1.0)
 * </p>
 * <p>
 * Description: ART科目代码表(PrpDartItem的Action)
 * </p>
 */
public class BLPrpDartItemAction extends BLPrpDartItemActionBase {
    /**
     * convertDto does nothing and ignores all three arguments, including sMode. Every other method
     * comes from BLPrpDartItemActionBase.
     */
    private static Logger logger = Logger.getLogger(BLPrpDartItemAction.class);

    /**
     * 转换数据对象(当前不做处理)
     * 
     * @param dbManager
     *            DBManager类
     * @param prpDartItemDto
     *            数据对象
     * @param sMode
     *            模式字符串,无用
     * @throws Exception
     */
    public void convertDto(DBManager dbManager, PrpDartItemDto prpDartItemDto, String sMode) throws Exception {
    }
}
