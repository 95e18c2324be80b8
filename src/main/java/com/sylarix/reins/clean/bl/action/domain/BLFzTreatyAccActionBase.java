/*
 * Business layer over the account-set table: each method builds a new DBFzTreatyAcc on the
 * caller's DBManager, forwards its arguments and returns the result, keeping no state between
 * calls. Searches and counts replace a blank where clause with 1=1. The paged search combines a
 * count and a page fetch into one PageRecord.
 */
package com.sylarix.reins.clean.bl.action.domain;

import com.sylarix.reins.clean.dto.domain.FzTreatyAccDto;
import com.sylarix.reins.clean.resource.dtofactory.domain.DBFzTreatyAcc;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

/**
 * <p>Title: BLFzTreatyAcc </p>
 * <p>Description: 套账管理</p>
 */

public class BLFzTreatyAccActionBase {
    private static Logger logger = Logger.getLogger(BLFzTreatyAccActionBase.class);

    public BLFzTreatyAccActionBase() {
    }

    public void insert(DBManager db, FzTreatyAccDto dto) throws Exception {
       DBFzTreatyAcc dbFzTreatyAcc = new DBFzTreatyAcc(db);
       dbFzTreatyAcc.insert(dto);
    }
    /**
     * Rows are keyed by treaty number, serial number and account type together, the same three
     * values findByPrimaryKey takes.
     */
    public void delete(DBManager db, String treatyNo, int serialNo, String accType) throws Exception {
       DBFzTreatyAcc dbFzTreatyAcc = new DBFzTreatyAcc(db);
       dbFzTreatyAcc.delete(treatyNo, serialNo, accType);
    }

    /**
     * The where string is forwarded unchanged, so a blank one is not turned into 1=1 here.
     */
    public void deleteByConditions(DBManager db, String whereStr) throws Exception {
        DBFzTreatyAcc dbFzTreatyAcc = new DBFzTreatyAcc(db);
        dbFzTreatyAcc.deleteByConditions(whereStr);
    }
    public void update(DBManager db, FzTreatyAccDto dto) throws Exception {
       DBFzTreatyAcc dbFzTreatyAcc = new DBFzTreatyAcc(db);
       dbFzTreatyAcc.update(dto);
    }
    public FzTreatyAccDto findByPrimaryKey(DBManager db, String treatyNo, int serialNo, String acctype) throws Exception {
       DBFzTreatyAcc dbFzTreatyAcc = new DBFzTreatyAcc(db);
        FzTreatyAccDto dto = null;
        dto = dbFzTreatyAcc.findByPrimaryKey(treatyNo, serialNo, acctype);
        return dto;
    }
    
    public PageRecord findByConditions(DBManager db,String where,int currentPage,int pageSize) throws Exception {
        DBFzTreatyAcc dbFzTreatyAcc = new DBFzTreatyAcc(db);
        Collection result = new ArrayList();
         // A null where throws NullPointerException on trim; a blank one such as "  " becomes 1=1
         // and matches every row.
         if( where.trim().length() == 0 ) where = "1=1";
         // The total comes from a separate count on the where part SqlUtils derives, so it is not
         // the size of the returned page.
         int count=dbFzTreatyAcc.getCount(SqlUtils.getWherePartForGetCount(where));
         result = dbFzTreatyAcc.findByConditions( where,currentPage,pageSize);
         PageRecord pageRecord = new PageRecord(count,currentPage,1,pageSize,result);
        return pageRecord ;
    }
    
    /**     * 无分页要求的查询
     */
    public Collection findByConditions(DBManager db,String where) throws Exception
        {
            DBFzTreatyAcc dbFzTreatyAcc = new DBFzTreatyAcc(db);
            Collection result = new ArrayList();
            if( where.trim().length() == 0 ) where = "1=1";
            result = dbFzTreatyAcc.findByConditions( where);
            return result;

        }
    
    public int  getCount(DBManager db,String where) throws Exception{
           DBFzTreatyAcc dbFzTreatyAcc = new DBFzTreatyAcc(db);
            // Unlike the paged search, the count here uses the full where string, not the part
            // SqlUtils derives.
            if( where.trim().length() == 0 ) where = "1=1";
            int count=dbFzTreatyAcc.getCount(where);
            
            return count;
        }
}
