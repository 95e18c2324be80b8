/*
 * Business-layer front for PrpDAccount records, keyed by a code plus an int serial number. Every
 * method creates a fresh DBPrpDAccount over the caller's DBManager and delegates, keeping no
 * instance state and leaving the connection and transaction to the caller. Reads by condition
 * replace a blank filter with "1=1". The paged read combines a total count with one page of rows
 * in a PageRecord, while the unpaged read calls the DAO's one-argument search. Exceptions
 * propagate unchanged.
 */
package com.sylarix.reins.utility.bl.action.domain;

import com.sylarix.reins.utility.dto.domain.PrpDAccountDto;
import com.sylarix.reins.utility.resource.dtofactory.domain.DBPrpDAccount;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLPrpDAccountActionBase{

    private static Logger logger = Logger
                    .getLogger(BLPrpDAccountActionBase.class);

    public void insert(DBManager dbManager, PrpDAccountDto prpDAccountDto)
                    throws Exception {
            DBPrpDAccount dbPrpDAccount = new DBPrpDAccount(dbManager);
            dbPrpDAccount.insert(prpDAccountDto);
    }

    /**
     * Here the serial number is an int, unlike the double used by other record types in this
     * package, and findByPrimaryKey takes the same pair.
     */
    public void delete(DBManager dbManager, String reinsCode, int serialNo)
                    throws Exception {
            DBPrpDAccount dbPrpDAccount = new DBPrpDAccount(dbManager);
            dbPrpDAccount.delete(reinsCode,serialNo);
    }

    public void deleteByConditions(DBManager dbManager, String conditions)
                    throws Exception {
            DBPrpDAccount dbPrpDAccount = new DBPrpDAccount(dbManager);
            dbPrpDAccount.deleteByConditions(conditions);
    }

    public void update(DBManager dbManager, PrpDAccountDto prpDAccountDto)
                    throws Exception {
            DBPrpDAccount dbPrpDAccount = new DBPrpDAccount(dbManager);
            dbPrpDAccount.update(prpDAccountDto);
    }

    public PrpDAccountDto findByPrimaryKey(DBManager dbManager, String reinsCode,int serialNo)
                    throws Exception {
            DBPrpDAccount dbPrpDAccount = new DBPrpDAccount(dbManager);
            PrpDAccountDto prpDAccountDto = null;
            prpDAccountDto = dbPrpDAccount.findByPrimaryKey(reinsCode,serialNo);
            return prpDAccountDto;
    }

    /**
     * The count is fetched before the page, with no page arguments, so the total covers all
     * matches. For example, 7 accounts read at 5 per page report 7 on both pages.
     */
    public PageRecord findByConditions(DBManager dbManager, String conditions, int pageNo, int rowsPerPage)
                    throws Exception {
            DBPrpDAccount dbPrpDAccount = new DBPrpDAccount(dbManager);
            Collection collection = new ArrayList();
            // A null conditions value throws NullPointerException, and whitespace-only input is
            // replaced like an empty one.
            if (conditions.trim().length() == 0) {
                conditions = "1=1";
            }
            // The conditions pass through SqlUtils.getWherePartForGetCount for the count only, and
            // the page query uses them as given.
            int count = dbPrpDAccount.getCount(SqlUtils.getWherePartForGetCount(conditions));
            collection = dbPrpDAccount.findByConditions(conditions, pageNo, rowsPerPage);
            // The third argument is always 1 regardless of the page requested.
            PageRecord pageRecord = new PageRecord(count, pageNo, 1,rowsPerPage,collection);
            return pageRecord;
    }

    public Collection findByConditions(DBManager dbManager, String conditions)
                    throws Exception {
            DBPrpDAccount dbPrpDAccount = new DBPrpDAccount(dbManager);
            Collection collection = new ArrayList();
            if (conditions.trim().length() == 0) {
                conditions = "1=1";
            }
            // This class calls the DAO's single-argument findByConditions instead of passing zero
            // paging values as the other base classes do.
            collection = dbPrpDAccount.findByConditions(conditions);
            return collection;
    }


    /**
     * The blank check matches the other reads, but the conditions go to getCount directly, without
     * the SqlUtils step the paged read applies.
     */
    public int getCount(DBManager dbManager, String conditions)
                    throws Exception {
            DBPrpDAccount dbPrpDAccount = new DBPrpDAccount(dbManager);
            if (conditions.trim().length() == 0) {
                conditions = "1=1";
            }
            int count = dbPrpDAccount.getCount(conditions);
            return count;
    }
}
