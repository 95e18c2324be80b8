/*
 * Extends BLFreportRiskConfigActionBase and adds convertDto, whose empty body means calling it
 * changes nothing. All persistence work therefore comes from the inherited methods.
 */
package com.sylarix.reins.report.bl.action.domain;

import com.sylarix.reins.report.dto.domain.FreportRiskConfigDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

/**
 * <p/>
 * ================== BLFreportRiskConfigAction :: 分出险别配置表 ==================
 */
public class BLFreportRiskConfigAction extends BLFreportRiskConfigActionBase {
    /**
     * Class-level static logger, distinct from the one in the base class.
     */
    private static Logger logger = Logger
            .getLogger(BLFreportRiskConfigAction.class);

    /**
     * 功能：dto转换的预留方法，当前为空实现
     *
     * @param dbManager               DBManager
     * @param freportRiskConfigDto freportRiskConfigDto
     * @param cmdString               String
     */
    public void convertDto(DBManager dbManager, FreportRiskConfigDto freportRiskConfigDto, String cmdString) throws Exception {
    }
}
