/*
 * Wraps the DBSwfLogReins data-access object: each method builds a new DBSwfLogReins on the
 * caller's DBManager and hands one insert, update, key lookup or conditional query to it. No state
 * is kept between calls, so the caller's DBManager holds whatever connection and transaction the
 * work runs in. The paged queries count the matches before reading a page, so the PageRecord they
 * return reports the full total. Only the paged findByConditions refuses to run when that count
 * passes the configured maximum. findAllStatusByConditions also counts the rows in
 * DBSwfLogReinsStore.
 */
package com.sylarix.reins.workflow.bl.action.domain;

import com.sylarix.reins.workflow.dto.domain.SwfLogReinsDto;
import com.sylarix.reins.workflow.resource.dtofactory.domain.DBSwfLogReins;
import com.sylarix.reins.workflow.resource.dtofactory.domain.DBSwfLogReinsStore;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.DataUtils;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BLSwfLogReinsActionBase {
    private static Log logger = LogFactory.getLog(BLSwfLogReinsActionBase.class);

    public BLSwfLogReinsActionBase() {
    }

    /**
     * 插入
     * @throws Exception
     */
    public void insert(DBManager aDBManager, SwfLogReinsDto aSwfLogReinsDto) throws Exception {
        DBSwfLogReins dBSwfLogReins = new DBSwfLogReins(aDBManager);
        dBSwfLogReins.insert(aSwfLogReinsDto);
    }

    /**
     * 更新
     * @throws Exception
     */
    public void update(DBManager aDBManager, SwfLogReinsDto aSwfLogReinsDto) throws Exception {
        DBSwfLogReins dBSwfLogReins = new DBSwfLogReins(aDBManager);
        dBSwfLogReins.update(aSwfLogReinsDto);
    }

    /**
     * FindByPrimaryKey
     * @throws Exception
     */
    public SwfLogReinsDto findByPrimaryKey(DBManager aDBManager, String iFlowID, int iLogNo) throws Exception {
        DBSwfLogReins dBSwfLogReins = new DBSwfLogReins(aDBManager);
        return dBSwfLogReins.findByPrimaryKey(iFlowID, iLogNo);
    }

    /**
     * FindByConditions
     * @throws Exception
     */
    public PageRecord findByConditions(DBManager aDBManager, String iWherePart, int pageIndex, int limtCount) throws Exception {
        DBSwfLogReins dBSwfLogReins = new DBSwfLogReins(aDBManager);
        // A blank where part becomes 1=1 so the generated SQL still has a valid condition that
        // matches every row. A null where part throws NullPointerException at trim.
        if (iWherePart.trim().length() == 0) {
            iWherePart = "1=1";
        }
        // The count runs before the page is fetched, so an over-limit query is refused without
        // reading any rows, and the count is the total later passed to PageRecord.
        int count = dBSwfLogReins.getCount(SqlUtils.getWherePartForGetCount(iWherePart));
        // A limit of 0 switches the check off. For example, with a limit of 5000, a count of 5001
        // throws UserException and a count of 5000 passes.
        int maxCount = Integer.parseInt(DataUtils.nullToZero(AppConfig.get("sysconst.MaxQueryCount")));
        if (maxCount != 0 && count > maxCount) {
            throw new UserException(1, 3, "0000", "查询结果个数超过系统限制");
        }
        Collection collection = dBSwfLogReins.findByConditions(iWherePart, pageIndex, limtCount);
        return new PageRecord(count, pageIndex, 1, limtCount, collection);
    }

    /**
     * FindByConditions
     * @throws Exception
     */
    public Collection findByConditions(DBManager aDBManager, String iWherePart) throws Exception {
        DBSwfLogReins dBSwfLogReins = new DBSwfLogReins(aDBManager);
        // This uses the same blank-to-1=1 rule as the paged query, but with no count and no limit
        // check, so every matching row is returned in one collection.
        if (iWherePart.trim().length() == 0) {
            iWherePart = "1=1";
        }
        return dBSwfLogReins.findByConditions(iWherePart);
    }

    /**
     * 查询节点日志, 包括已结束流程转入SwfLogReinsStore的日志, 按日志编号排序
     * @throws Exception
     */
    public PageRecord findAllStatusByConditions(DBManager aDBManager, String swflogConditions, String swflogStoreConditions,
            int pageIndex, int limtCount) throws Exception {
        DBSwfLogReins dBSwfLogReins = new DBSwfLogReins(aDBManager);
        Collection collection = dBSwfLogReins.findAllStatusByConditions(swflogConditions, swflogStoreConditions,
                pageIndex, limtCount);
        // The total is the count in the live table under its condition plus the count in the store
        // table under its own condition, so paging spans both. Neither condition gets the
        // blank-to-1=1 rule and no maximum is enforced here.
        int count = dBSwfLogReins.getCount(swflogConditions) + new DBSwfLogReinsStore(aDBManager).getCount(swflogStoreConditions);
        return new PageRecord(count, pageIndex, 1, limtCount, collection);
    }
}
