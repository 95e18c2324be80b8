/*
 * Business-layer access to facultative entries keyed by reendorNo and the numeric reinsNo, which
 * BLFpoFacAction extends with list-building helpers. Every operation creates a new DBFpoFac on the
 * supplied DBManager and delegates one call, so no state carries over between calls and the caller
 * manages connection and transaction. Query methods substitute the always-true SQL predicate "1=1"
 * for blank conditions. Null conditions throw NullPointerException at trim.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FpoFacDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFpoFac;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLFpoFacActionBase {
    private static Logger logger = Logger.getLogger(BLFpoFacActionBase.class);

    public BLFpoFacActionBase() {
    }

    public void insert(DBManager dbManager, FpoFacDto fpoFacDto) throws Exception {
        DBFpoFac dbFpoFac = new DBFpoFac(dbManager);
        dbFpoFac.insert(fpoFacDto);
    }

    public void delete(DBManager dbManager, String reendorNo, int reinsNo) throws Exception {
        DBFpoFac dbFpoFac = new DBFpoFac(dbManager);
        dbFpoFac.delete(reendorNo, reinsNo);
    }

    public void deleteByConditions(DBManager dbManager, String conditions) throws Exception {
        DBFpoFac dbFpoFac = new DBFpoFac(dbManager);
        dbFpoFac.deleteByConditions(conditions);
    }

    public void update(DBManager dbManager, FpoFacDto fpoFacDto) throws Exception {
        DBFpoFac dbFpoFac = new DBFpoFac(dbManager);
        dbFpoFac.update(fpoFacDto);
    }

    public FpoFacDto findByPrimaryKey(DBManager dbManager, String reendorNo, int reinsNo) throws Exception {
        DBFpoFac dbFpoFac = new DBFpoFac(dbManager);
        FpoFacDto fpoFacDto = null;
        fpoFacDto = dbFpoFac.findByPrimaryKey(reendorNo, reinsNo);
        return fpoFacDto;
    }

    /**
     * Counts, then loads the requested page, and returns both together with pageNo, the constant 1
     * and rowsPerPage in one PageRecord. The total and the rows come from two separate queries.
     */
    public PageRecord findByConditions(DBManager dbManager, String conditions, int pageNo, int rowsPerPage) throws Exception {
        DBFpoFac dbFpoFac = new DBFpoFac(dbManager);
        Collection collection = new ArrayList();
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }
        // The count receives the conditions rewritten by SqlUtils.getWherePartForGetCount; the row
        // query gets the original string.
        int count = dbFpoFac.getCount(SqlUtils.getWherePartForGetCount(conditions));
        collection = dbFpoFac.findByConditions(conditions, pageNo, rowsPerPage);
        PageRecord pageRecord = new PageRecord(count, pageNo, 1, rowsPerPage, collection);
        return pageRecord;
    }

    public Collection findByConditions(DBManager dbManager, String conditions) throws Exception {
        DBFpoFac dbFpoFac = new DBFpoFac(dbManager);
        Collection collection = new ArrayList();
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }
        // Delegates to the paged finder with 0 as both page number and page size, and skips
        // counting.
        collection = dbFpoFac.findByConditions(conditions, 0, 0);
        return collection;
    }

    public int getCount(DBManager dbManager, String conditions) throws Exception {
        DBFpoFac dbFpoFac = new DBFpoFac(dbManager);
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }
        // The conditions are handed to getCount as they are, without the
        // SqlUtils.getWherePartForGetCount step used by the paged finder.
        int count = dbFpoFac.getCount(conditions);
        return count;
    }

}
