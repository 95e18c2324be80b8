package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FhRetenDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

/**
 * 业务封装实体类型
 * class BLFhRetenAction
 *
 */
public class BLFhRetenAction extends BLFhRetenActionBase {
    /**
     * 日志记录句柄
     */
    private static Logger logger = Logger.getLogger(BLFhRetenAction.class);

    /**
     * 转换DTO，业务处理
     *
     * @param dbManager DBManager
     * @param fhRetenDto FhRetenDto
     * @param mode String
     * @throws Exception
     */
    public void convertDto(DBManager dbManager,
            FhRetenDto fhRetenDto, String mode) throws Exception {

    }
}
