/*
 * Adds two methods to BLFreportResultActionBase. convertDto has an empty body, so calling it has
 * no effect. getMaxRow wraps the caller's dbManager in a new DBFreportResult, turns blank
 * conditions into "1=1", and returns the number that DBFreportResult.getMaxRow reports.
 */
package com.sylarix.reins.report.bl.action.domain;

import com.sylarix.reins.report.dto.domain.FreportResultDto;
import com.sylarix.reins.report.resource.dtofactory.domain.DBFreportResult;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

/**
 * <p/>
 * ================== BLFreportResultAction :: 校验结果表 ==================
 */
public class BLFreportResultAction extends BLFreportResultActionBase
{
    private static Logger logger = Logger.getLogger(BLFreportResultAction.class);

    /**
     * 功能：dto转换的预留方法，当前为空实现
     *
     * @param dbManager            DBManager
     * @param freportResultDto freportResultDto
     * @param cmdString            String
     */
    public void convertDto(DBManager dbManager, FreportResultDto freportResultDto, String cmdString)
            throws Exception {
    }

    /**
     * <p/>
     * description: 根据条件conditions查询最大行，conditions为空串时按1=1处理
     *
     * @param dbManager  dbManager
     * @param conditions conditions
     * @return int
     */
    public int getMaxRow(DBManager dbManager, String conditions)
            throws Exception
    {
        DBFreportResult dbFreportResult = new DBFreportResult(dbManager);

        // A null conditions makes trim() throw NullPointerException. An input of "" or "   "
        // becomes "1=1", so the maximum is taken over all rows.
        if (conditions.trim().length() == 0)
        {
            conditions = "1=1";
        }

        // The int comes straight from DBFreportResult.getMaxRow; no arithmetic is done on it here.
        int count = dbFreportResult.getMaxRow(conditions);
        return (count);
    }

}
