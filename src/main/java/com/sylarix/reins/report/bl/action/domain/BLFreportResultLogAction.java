/*
 * Extends BLFreportResultLogActionBase and adds only convertDto. Its empty body leaves the DTO,
 * dbManager and cmdString untouched, so the inherited methods do all the work.
 */
package com.sylarix.reins.report.bl.action.domain;

import com.sylarix.reins.report.dto.domain.FreportResultLogDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

/**
 * <p/>
 * ================== BLFreportResultLogAction :: 校验结果日志表 ==================
 */
public class BLFreportResultLogAction extends BLFreportResultLogActionBase
{
    /**
     * Static logger separate from the base class's own.
     */
    private static Logger logger = Logger
            .getLogger(BLFreportResultLogAction.class);

    /**
     * 功能：dto转换的预留方法，当前为空实现
     *
     * @param dbManager               DBManager
     * @param freportResultLogDto freportResultLogDto
     * @param cmdString               String
     */
    public void convertDto(DBManager dbManager, FreportResultLogDto freportResultLogDto, String cmdString) throws Exception {
    }
}
