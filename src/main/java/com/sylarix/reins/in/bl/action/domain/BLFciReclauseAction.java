package com.sylarix.reins.in.bl.action.domain;

import com.sylarix.reins.in.dto.domain.FciReclauseDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

/**
 * 
 * <p>
 * Title: JavaBean Action 的BL类
 * </p>
 * <p>
 * Description: 再保险险种条款BLClass文件
 * </p>
 */
public class BLFciReclauseAction extends BLFciReclauseActionBase {
    /**
     * All data access is inherited from BLFciReclauseActionBase. convertDto has an empty body, so
     * it leaves the DTO unchanged whatever strInsertOrUpdate holds.
     */
    private static Logger logger = Logger.getLogger(BLFciReclauseAction.class);

    /**
     * DTO转换方法
     * @param dbMgr
     * @param fciReclauseDto
     * @param strInsertOrUpdate
     * @throws Exception
     */
    public void convertDto(DBManager dbMgr, FciReclauseDto fciReclauseDto, String strInsertOrUpdate) throws Exception {
    }

}
