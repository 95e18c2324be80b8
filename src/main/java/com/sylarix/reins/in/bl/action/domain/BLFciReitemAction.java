package com.sylarix.reins.in.bl.action.domain;

import com.sylarix.reins.in.dto.domain.FciReitemDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

/**
 * 
 * <p>
 * Title: JavaBean Action 的BL类
 * </p>
 */
public class BLFciReitemAction extends BLFciReitemActionBase {
    /**
     * Only an empty convertDto is added here; everything else comes from BLFciReitemActionBase.
     * The DTO is never altered, for insert or update.
     */
    private static Logger logger = Logger.getLogger(BLFciReitemAction.class);

    /**
     * DTO转换方法
     * @param dbMgr
     * @param fciReitemDto
     * @param strInsertOrUpdate
     * @throws Exception
     */
    public void convertDto(DBManager dbMgr, FciReitemDto fciReitemDto, String strInsertOrUpdate) throws Exception {
    }

}
