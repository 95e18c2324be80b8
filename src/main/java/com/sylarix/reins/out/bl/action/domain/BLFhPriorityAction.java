package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FhPriorityDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

/**
 * 业务封装实体类型
 * class BLFhPriorityAction
 *
 */
public class BLFhPriorityAction extends BLFhPriorityActionBase {
    /**
     * 日志记录句柄
     */
    private static Logger logger = Logger.getLogger(BLFhPriorityAction.class);

    /**
     * 转换DTO，业务处理
     *
     * @param dbManager DBManager
     * @param fhPriorityDto FhPriorityDto
     * @param mode String
     * @throws Exception
     */
    public void convertDto(DBManager dbManager,
            FhPriorityDto fhPriorityDto, String mode) throws Exception {

    }
}
