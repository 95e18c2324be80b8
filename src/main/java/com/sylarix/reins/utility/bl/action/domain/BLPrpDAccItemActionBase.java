/*
 * Business-layer front for PrpDAccItem records, whose key pairs an item code with a year string.
 * Each operation constructs a new DBPrpDAccItem around the supplied DBManager and delegates to it,
 * so no state is shared between calls and the caller controls the connection and transaction.
 * Filtered reads substitute "1=1" for a blank filter, and the paged read returns a PageRecord
 * holding the full match count and one page of rows. DAO exceptions pass through to the caller.
 */
package com.sylarix.reins.utility.bl.action.domain;

import com.sylarix.reins.utility.dto.domain.PrpDAccItemDto;
import com.sylarix.reins.utility.resource.dtofactory.domain.DBPrpDAccItem;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLPrpDAccItemActionBase{

    private static Logger logger = Logger
                    .getLogger(BLPrpDAccItemActionBase.class);

    public void insert(DBManager dbManager, PrpDAccItemDto prpDAccItemDto)
                    throws Exception {
            DBPrpDAccItem dbPrpDAccItem = new DBPrpDAccItem(dbManager);
            dbPrpDAccItem.insert(prpDAccItemDto);
    }

    /**
     * Both parts of the key are strings, given in the order item code then year, the same order
     * findByPrimaryKey uses.
     */
    public void delete(DBManager dbManager, String accItemCode, String accYear)
    		throws Exception {
    	DBPrpDAccItem dbPrpDAccItem = new DBPrpDAccItem(dbManager);
        dbPrpDAccItem.delete(accItemCode, accYear);
    }

    /**
     * Unlike the reads, this forwards a blank conditions string without replacing it.
     */
    public void deleteByConditions(DBManager dbManager, String conditions)
                    throws Exception {
            DBPrpDAccItem dbPrpDAccItem = new DBPrpDAccItem(dbManager);
            dbPrpDAccItem.deleteByConditions(conditions);
    }

    public void update(DBManager dbManager, PrpDAccItemDto prpDAccItemDto)
                    throws Exception {
            DBPrpDAccItem dbPrpDAccItem = new DBPrpDAccItem(dbManager);
            dbPrpDAccItem.update(prpDAccItemDto);
    }

    public PrpDAccItemDto findByPrimaryKey(DBManager dbManager,String accItemCode,String accYear)
                    throws Exception {
            DBPrpDAccItem dbPrpDAccItem = new DBPrpDAccItem(dbManager);
            PrpDAccItemDto prpDAccItemDto = null;
            prpDAccItemDto = dbPrpDAccItem.findByPrimaryKey(accItemCode, accYear);
            return prpDAccItemDto;
    }

    /**
     * The count is taken first and without paging, so it reflects all matching rows. For example,
     * 18 items read at 10 per page report 18 on both pages.
     */
    public PageRecord findByConditions(DBManager dbManager, String conditions, int pageNo, int rowsPerPage)
                    throws Exception {
            DBPrpDAccItem dbPrpDAccItem = new DBPrpDAccItem(dbManager);
            Collection collection = new ArrayList();
            // If conditions is null, trim throws NullPointerException, and only-whitespace input
            // is treated as empty.
            if (conditions.trim().length() == 0) {
                conditions = "1=1";
            }
            // Only the count sees the conditions after SqlUtils.getWherePartForGetCount, and
            // findByConditions below gets the raw text.
            int count = dbPrpDAccItem.getCount(SqlUtils.getWherePartForGetCount(conditions));
            collection = dbPrpDAccItem.findByConditions(conditions, pageNo, rowsPerPage);
            // The third argument is always the constant 1.
            PageRecord pageRecord = new PageRecord(count, pageNo, 1,rowsPerPage,collection);
            return pageRecord;
    }

    public Collection findByConditions(DBManager dbManager, String conditions)
                    throws Exception {
            DBPrpDAccItem dbPrpDAccItem = new DBPrpDAccItem(dbManager);
            Collection collection = new ArrayList();
            if (conditions.trim().length() == 0) {
                conditions = "1=1";
            }
            // This overload asks for all rows by passing zero for both page number and rows per
            // page.
            collection = dbPrpDAccItem.findByConditions(conditions,0,0);
            return collection;
    }


    public int getCount(DBManager dbManager, String conditions)
                    throws Exception {
            DBPrpDAccItem dbPrpDAccItem = new DBPrpDAccItem(dbManager);
            if (conditions.trim().length() == 0) {
                conditions = "1=1";
            }
            int count = dbPrpDAccItem.getCount(conditions);
            return count;
    }
}
