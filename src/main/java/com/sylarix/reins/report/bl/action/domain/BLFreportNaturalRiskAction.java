/*
 * Extends BLFreportNaturalRiskActionBase, inheriting its insert, update, delete and query methods,
 * and adds convertDto. Because convertDto's body is empty, calling it neither reads nor changes
 * the DTO, the dbManager or cmdString.
 */
package com.sylarix.reins.report.bl.action.domain;

import com.sylarix.reins.report.dto.domain.FreportNaturalRiskDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

/**
 * <p/>
 * ==================
 * BLFreportNaturalRiskAction :: 信保自然灾害巨灾报表备案 ==================
 */
public class BLFreportNaturalRiskAction extends BLFreportNaturalRiskActionBase
{
    /**
     * Static logger for this subclass, separate from the one declared in the base class.
     */
    private static Logger logger = Logger.getLogger(BLFreportNaturalRiskAction.class);

    /**
     * 功能：dto转换的预留方法，当前为空实现
     * 
     * @param dbManager
     *            DBManager
     * @param freportNaturalRiskDto
     *            freportNaturalRiskDto
     * @param cmdString
     *            String
     */
    public void convertDto(DBManager dbManager, FreportNaturalRiskDto freportNaturalRiskDto, String cmdString)
            throws Exception
    {
    }
}
