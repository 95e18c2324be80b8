/*
 * Forwards PrpReinsVerify inserts, deletes, searches and counts to a DBPrpReinsVerify built for
 * each call on the caller's DBManager. Transactions and closing stay with the caller. The paged
 * search combines a count query and a page query into one PageRecord.
 */
package com.sylarix.reins.in.bl.action.domain;

import com.sylarix.reins.in.dto.domain.PrpReinsVerifyDto;
import com.sylarix.reins.in.resource.dtofactory.domain.DBPrpReinsVerify;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;

/**
 * JavaBean Action 的BL类。
 */
public class BLPrpReinsVerifyAction {

    public BLPrpReinsVerifyAction() {
    }

    /**
     * insert方法。新添加对象资料。
     */
    public void insert(DBManager dbManager, PrpReinsVerifyDto prpReinsVerifyDto) throws Exception {
        DBPrpReinsVerify dbPrpReinsVerify = new DBPrpReinsVerify(dbManager);
        dbPrpReinsVerify.insert(prpReinsVerifyDto);
    }

    /**
     * delete方法。删除一条数据。
     */
    public void delete(DBManager dbManager, String CertiNo) throws Exception {
        DBPrpReinsVerify dbPrpReinsVerify = new DBPrpReinsVerify(dbManager);
        dbPrpReinsVerify.delete(CertiNo);
    }

    /**
     * findByConditions方法。依据条件查询数据。
     */
    public PageRecord findByConditions(DBManager dbManager, String condition, int page, int nLinesPerPage) throws Exception {
        DBPrpReinsVerify dbPrpReinsVerify = new DBPrpReinsVerify(dbManager);
        // A blank or whitespace-only condition becomes 1=1, so the Where clause stays valid and
        // matches every row. A null condition makes trim() throw NullPointerException.
        if (condition.trim().length() == 0) {
            condition = "1=1";
        }
        // The total is counted on the condition as returned by SqlUtils.getWherePartForGetCount,
        // while the page below uses the condition as given. The two run as separate queries on the
        // same manager.
        int count = dbPrpReinsVerify.getCount(SqlUtils.getWherePartForGetCount(condition));
        Collection result = dbPrpReinsVerify.findByConditions(condition, page, nLinesPerPage);
        return new PageRecord(count, page, 1, nLinesPerPage, result);
    }

    /**
     * findByConditions方法。依据条件查询数据。
     */
    public Collection findByConditions(DBManager dbManager, String condition) throws Exception {
        DBPrpReinsVerify dbPrpReinsVerify = new DBPrpReinsVerify(dbManager);
        // Unlike the paged overload, this one passes the condition on unchanged, with no 1=1
        // default for blank text.
        return dbPrpReinsVerify.findByConditions(condition);
    }

    /**
     * getCount方法。依据条件查询数据库中的记录数。
     */
    public int getCount(DBManager dbManager, String condition) throws Exception {
        DBPrpReinsVerify dbPrpReinsVerify = new DBPrpReinsVerify(dbManager);
        return dbPrpReinsVerify.getCount(condition);
    }
}
