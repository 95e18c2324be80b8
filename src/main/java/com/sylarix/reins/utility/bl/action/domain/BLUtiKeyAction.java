package com.sylarix.reins.utility.bl.action.domain;

import com.sylarix.reins.utility.dto.domain.UtiKeyDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

/**
 * <p> 
 * Title:UtiKey的Action(V1.0)
 * </p>
 * <p>
 * Description: (UtiKey的Action)
 * </p>
 */
public class BLUtiKeyAction extends BLUtiKeyActionBase{
    /**
     * convertDto is a no-op that ignores all its arguments. Everything else comes from
     * BLUtiKeyActionBase.
     */
    private static Logger logger = Logger.getLogger(BLUtiKeyAction.class);

    /**
     * 转换数据对象(当前不做处理)
     * 
     * @param dbManager DBManager类
     * @param utiKeyDto 数据对象
     * @param sMode 模式字符串,无用
     * @throws Exception
     */
    public void convertDto(DBManager dbManager, UtiKeyDto utiKeyDto,
                           String sMode) throws Exception {
    }
}
