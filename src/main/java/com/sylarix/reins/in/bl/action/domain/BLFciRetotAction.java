package com.sylarix.reins.in.bl.action.domain;

import com.sylarix.reins.in.dto.domain.FciRetotDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

/**
 * 
 * <p>
 * Title: JavaBean Action 的BL类
 * </p>
 */
public class BLFciRetotAction extends BLFciRetotActionBase {
    /**
     * All data access comes from BLFciRetotActionBase. convertDto has an empty body and leaves the
     * DTO unchanged for insert and update.
     */
    private static Logger logger = Logger.getLogger(BLFciRetotAction.class);

    /**
     * DTO转换方法
     * @param dbMgr
     * @param fciRetotDto
     * @param strInsertOrUpdate
     * @throws Exception
     */
    public void convertDto(DBManager dbMgr, FciRetotDto fciRetotDto, String strInsertOrUpdate) throws Exception {
    }

}
