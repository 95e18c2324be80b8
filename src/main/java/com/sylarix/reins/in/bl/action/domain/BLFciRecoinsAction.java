package com.sylarix.reins.in.bl.action.domain;

import com.sylarix.reins.in.dto.domain.FciRecoinsDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

/**
 * 
 * <p>
 * Title: JavaBean Action 的BL类
 * </p>
 */
public class BLFciRecoinsAction extends BLFciRecoinsActionBase {
    /**
     * All data access is inherited from BLFciRecoinsActionBase. convertDto has an empty body and
     * leaves the DTO unchanged for insert and update alike.
     */
    private static Logger logger = Logger.getLogger(BLFciRecoinsAction.class);

    /**
     * DTO转换方法
     * @param dbMgr
     * @param fciRecoinsDto
     * @param strInsertOrUpdate
     * @throws Exception
     */
    public void convertDto(DBManager dbMgr, FciRecoinsDto fciRecoinsDto, String strInsertOrUpdate) throws Exception {
    }

}
