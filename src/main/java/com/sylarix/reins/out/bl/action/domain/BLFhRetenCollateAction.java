package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FhRetenCollateDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

/**
 * 业务封装实体类型
 * class BLFhRetenCollateAction
 *
 */
public class BLFhRetenCollateAction extends BLFhRetenCollateActionBase {
    /**
     * 日志记录句柄
     */
    private static Logger logger = Logger.getLogger(BLFhRetenCollateAction.
            class);

    /**
     * 转换DTO，业务处理
     *
     * @param dbManager DBManager
     * @param fhRetenCollateDto FhRetenCollateDto
     * @param mode String
     * @throws Exception
     */
    public void convertDto(DBManager dbManager,
                           FhRetenCollateDto fhRetenCollateDto,
                           String mode) throws Exception {

    }
}
