/*
 * Basic database operations for endorsement clause rows. Each method builds a new DBFpoClause on
 * the DBManager it receives and delegates to it, so the connection stays under the caller's
 * control. Rows are addressed by endorsement number plus serial number, or by a condition string.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FpoClauseDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFpoClause;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Action:保单明细条款 服务
 */
public class BLFpoClauseActionBase {
    private static Logger logger = Logger.getLogger(BLFpoClauseActionBase.class);

    public BLFpoClauseActionBase() {
    }

    public void insert(DBManager dbManager, FpoClauseDto fpoClauseDto) throws Exception {
        // Nothing is cached between calls, so the methods can be used in any order with any
        // DBManager.
        DBFpoClause dbFpoClause = new DBFpoClause(dbManager);
        dbFpoClause.insert(fpoClauseDto);
    }

    /**
     * The row key is endorNo together with a double serialNo, the same pair findByPrimaryKey
     * takes.
     */
    public void delete(DBManager dbManager, String endorNo, double serialNo) throws Exception {
        DBFpoClause dbFpoClause = new DBFpoClause(dbManager);
        dbFpoClause.delete(endorNo, serialNo);
    }

    /**
     * conditions is passed on unchanged; unlike the find and count methods, a blank string is not
     * replaced here.
     */
    public void deleteByConditions(DBManager dbManager, String conditions) throws Exception {
        DBFpoClause dbFpoClause = new DBFpoClause(dbManager);
        dbFpoClause.deleteByConditions(conditions);
    }

    public void update(DBManager dbManager, FpoClauseDto fpoClauseDto) throws Exception {
        DBFpoClause dbFpoClause = new DBFpoClause(dbManager);
        dbFpoClause.update(fpoClauseDto);
    }

    public FpoClauseDto findByPrimaryKey(DBManager dbManager, String endorNo, double serialNo) throws Exception {
        DBFpoClause dbFpoClause = new DBFpoClause(dbManager);
        FpoClauseDto fpoClauseDto = null;
        fpoClauseDto = dbFpoClause.findByPrimaryKey(endorNo, serialNo);
        return fpoClauseDto;
    }

    /**
     * conditions must be non-null because trim() is called on it. A blank string becomes "1=1",
     * which every row satisfies. The total is counted on the where part from
     * SqlUtils.getWherePartForGetCount, while the page itself is fetched with the raw conditions.
     */
    public PageRecord findByConditions(DBManager dbManager, String conditions, int pageNo, int rowsPerPage) throws Exception {
        DBFpoClause dbFpoClause = new DBFpoClause(dbManager);
        Collection collection = new ArrayList();
        PageRecord pageRecord;
        int count;
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }
        count = dbFpoClause.getCount(SqlUtils.getWherePartForGetCount(conditions));
        collection = dbFpoClause.findByConditions(conditions, pageNo, rowsPerPage);
        pageRecord = new PageRecord(count, pageNo, 1, rowsPerPage, collection);
        return pageRecord;
    }

    public Collection findByConditions(DBManager dbManager, String conditions) throws Exception {
        DBFpoClause dbFpoClause = new DBFpoClause(dbManager);
        Collection collection = new ArrayList();
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }
        // Passes 0 for both page number and rows per page, and returns the collection without a
        // PageRecord or count.
        collection = dbFpoClause.findByConditions(conditions, 0, 0);
        return collection;
    }

    public int getCount(DBManager dbManager, String conditions) throws Exception {
        DBFpoClause dbFpoClause = new DBFpoClause(dbManager);
        int count;
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }
        // Unlike the paged findByConditions, the conditions reach getCount without passing through
        // SqlUtils.getWherePartForGetCount.
        count = dbFpoClause.getCount(conditions);
        return count;
    }
}
