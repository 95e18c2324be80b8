/*
 * Thin data-access layer for settlement totals rows keyed by repayNo and sCurrency. Each method
 * wraps the caller's DBManager in a new DBFloRetot and delegates one operation, so no state is
 * held between calls and the caller controls the transaction. Condition strings are raw SQL WHERE
 * fragments, and blank ones are widened to match every row.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FloRetotDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFloRetot;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLFloRetotActionBase {
    /**
     * 日志实例
     */
    private static Logger logger = Logger.getLogger(BLFloRetotActionBase.class);
    /** 构造方法 */
    public BLFloRetotActionBase() {

    }

    public void insert(DBManager dbManager, FloRetotDto floRetotDto)
            throws Exception {
        DBFloRetot dbFloRetot = new DBFloRetot(dbManager);
        dbFloRetot.insert(floRetotDto);
    }

    /**
     * Deletes the single row identified by the composite key repayNo plus sCurrency.
     */
    public void delete(DBManager dbManager, String repayNo, String sCurrency)
            throws Exception {
        DBFloRetot dbFloRetot = new DBFloRetot(dbManager);
        dbFloRetot.delete(repayNo, sCurrency);
    }

    public void deleteByConditions(DBManager dbManager, String conditions)
            throws Exception {
        DBFloRetot dbFloRetot = new DBFloRetot(dbManager);
        dbFloRetot.deleteByConditions(conditions);
    }

    public void update(DBManager dbManager, FloRetotDto floRetotDto)
            throws Exception {
        DBFloRetot dbFloRetot = new DBFloRetot(dbManager);
        dbFloRetot.update(floRetotDto);
    }

    public FloRetotDto findByPrimaryKey(DBManager dbManager, String repayNo,
            String sCurrency) throws Exception {
        DBFloRetot dbFloRetot = new DBFloRetot(dbManager);
        FloRetotDto floRetotDto = null;
        floRetotDto = dbFloRetot.findByPrimaryKey(repayNo, sCurrency);
        return floRetotDto;
    }

    /**
     * The total count is taken over the WHERE part that SqlUtils extracts from conditions, and the
     * page of rows is fetched with the full conditions. Both go into the PageRecord.
     */
    public PageRecord findByConditions(DBManager dbManager, String conditions,
            int pageNo, int rowsPerPage) throws Exception {
        DBFloRetot dbFloRetot = new DBFloRetot(dbManager);
        Collection collection = new ArrayList();
        // A blank or all-space string becomes "1=1" so that every row matches. A null string
        // throws NullPointerException on trim.
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }
        int count = dbFloRetot.getCount(SqlUtils
                .getWherePartForGetCount(conditions));
        collection = dbFloRetot.findByConditions(conditions, pageNo, rowsPerPage);
        PageRecord pageRecord = new PageRecord(count, pageNo, 1, rowsPerPage,
                collection);
        return pageRecord;
    }
    public Collection findByConditions(DBManager dbManager,
            String conditions) throws Exception {
        DBFloRetot dbFloRetot = new DBFloRetot(dbManager);
        Collection collection = new ArrayList();
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }
        // Unlike the paged variant, this calls the one-argument finder and returns every matching
        // row.
        collection = dbFloRetot.findByConditions(conditions);        
        return collection;
    }

    public int getCount(DBManager dbManager, String conditions)
            throws Exception {
        DBFloRetot dbFloRetot = new DBFloRetot(dbManager);
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }
        // The conditions are passed through as given, without the SqlUtils extraction used in the
        // paged finder.
        int count = dbFloRetot.getCount(conditions);
        return count;
    }
}
