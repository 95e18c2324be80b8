/*
 * Business-layer front for FxQryWhere records. Every call makes a fresh DBFxQryWhere bound to the
 * caller's DBManager and hands the work to it. Nothing is cached on the instance, so calls can
 * come in any order, and the caller manages the connection and the transaction. Filtered reads
 * turn a blank filter into "1=1", and the paged variant returns a PageRecord holding the overall
 * match count plus one page of rows. DAO exceptions propagate without being caught.
 */
package com.sylarix.reins.utility.bl.action.domain;

import com.sylarix.reins.utility.dto.domain.FxQryWhereDto;
import com.sylarix.reins.utility.resource.dtofactory.domain.DBFxQryWhere;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLFxQryWhereActionBase{

    private static Logger logger = Logger
                    .getLogger(BLFxQryWhereActionBase.class);

    public void insert(DBManager dbManager, FxQryWhereDto fxQryWhereDto)
                    throws Exception {
            DBFxQryWhere dbFxQryWhere = new DBFxQryWhere(dbManager);
            dbFxQryWhere.insert(fxQryWhereDto);
    }

    /**
     * The key has two parts, a query code and a double serial number, and findByPrimaryKey uses
     * the same pair.
     */
    public void delete(DBManager dbManager, String qryCode, double serialNo)
                    throws Exception {
            DBFxQryWhere dbFxQryWhere = new DBFxQryWhere(dbManager);
            dbFxQryWhere.delete(qryCode,serialNo);
    }

    /**
     * This passes the conditions straight through, without the blank-to-"1=1" substitution the
     * read methods apply.
     */
    public void deleteByConditions(DBManager dbManager, String conditions)
                    throws Exception {
            DBFxQryWhere dbFxQryWhere = new DBFxQryWhere(dbManager);
            dbFxQryWhere.deleteByConditions(conditions);
    }

    public void update(DBManager dbManager, FxQryWhereDto fxQryWhereDto)
                    throws Exception {
            DBFxQryWhere dbFxQryWhere = new DBFxQryWhere(dbManager);
            dbFxQryWhere.update(fxQryWhereDto);
    }

    public FxQryWhereDto findByPrimaryKey(DBManager dbManager, String qryCode,double serialNo)
                    throws Exception {
            DBFxQryWhere dbFxQryWhere = new DBFxQryWhere(dbManager);
            FxQryWhereDto fxQryWhereDto = null;
            fxQryWhereDto = dbFxQryWhere.findByPrimaryKey(qryCode,serialNo);
            return fxQryWhereDto;
    }

    /**
     * The total is fetched before the rows and without page arguments, so it counts every match.
     * For example, 12 matches viewed at page 2 with 5 rows per page still carry a total of 12.
     */
    public PageRecord findByConditions(DBManager dbManager, String conditions, int pageNo, int rowsPerPage)
                    throws Exception {
            DBFxQryWhere dbFxQryWhere = new DBFxQryWhere(dbManager);
            Collection collection = new ArrayList();
            // A null string fails here with NullPointerException, and a string of spaces trims to
            // length zero and is replaced.
            if (conditions.trim().length() == 0) {
                conditions = "1=1";
            }
            // The count call receives the conditions after SqlUtils.getWherePartForGetCount has
            // processed them, unlike the page fetch that follows.
            int count = dbFxQryWhere.getCount(SqlUtils.getWherePartForGetCount(conditions));
            collection = dbFxQryWhere.findByConditions(conditions, pageNo, rowsPerPage);
            // The constant 1 is always supplied as PageRecord's third argument.
            PageRecord pageRecord = new PageRecord(count, pageNo, 1,rowsPerPage,collection);
            return pageRecord;
    }

    public Collection findByConditions(DBManager dbManager, String conditions)
                    throws Exception {
            DBFxQryWhere dbFxQryWhere = new DBFxQryWhere(dbManager);
            Collection collection = new ArrayList();
            if (conditions.trim().length() == 0) {
                conditions = "1=1";
            }
            // The unpaged overload signals no paging by sending zero for both the page number and
            // the page size.
            collection = dbFxQryWhere.findByConditions(conditions,0,0);
            return collection;
    }


    public int getCount(DBManager dbManager, String conditions)
                    throws Exception {
            DBFxQryWhere dbFxQryWhere = new DBFxQryWhere(dbManager);
            if (conditions.trim().length() == 0) {
                conditions = "1=1";
            }
            int count = dbFxQryWhere.getCount(conditions);
            return count;
    }
}
