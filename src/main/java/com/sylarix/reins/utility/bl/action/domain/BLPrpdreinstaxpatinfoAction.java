package com.sylarix.reins.utility.bl.action.domain;

import com.sylarix.reins.utility.dto.domain.PrpdreinstaxpatinfoDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

/**
 * <p>
 * Title:Prpdreinstaxpatinfo的Action(V1.0)
 * </p>
 * <p>
 * Description: 税务信息表(Prpdreinstaxpatinfo的Action)
 * </p>
 */
public class BLPrpdreinstaxpatinfoAction extends BLPrpdreinstaxpatinfoActionBase {
    /**
     * convertDto is empty and ignores its arguments, sMode included. Data access is inherited from
     * BLPrpdreinstaxpatinfoActionBase.
     */
    private static Logger logger = Logger.getLogger(BLPrpdreinstaxpatinfoAction.class);

    /**
     * 转换数据对象(当前不做处理)
     * 
     * @param dbManager
     *            DBManager类
     * @param prpdreinstaxpatinfoDto
     *            税务信息表数据对象
     * @param sMode
     *            模式字符串,无用
     * @throws Exception
     */
    public void convertDto(DBManager dbManager, PrpdreinstaxpatinfoDto prpdreinstaxpatinfoDto, String sMode)
            throws Exception {
    }
}
