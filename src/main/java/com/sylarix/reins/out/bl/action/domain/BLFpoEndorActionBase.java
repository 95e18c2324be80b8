/*
 * Business-layer access to endorsement rows keyed by endorNo alone. Each method creates a fresh
 * DBFpoEndor on the DBManager it is given and forwards one call, so nothing is shared between
 * calls and the caller controls the connection and transaction. Before any query, blank or
 * whitespace-only conditions are replaced by "1=1", an always-true SQL predicate. Null conditions
 * fail with NullPointerException at trim.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FpoEndorDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFpoEndor;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLFpoEndorActionBase {
    private static Logger logger = Logger.getLogger(BLFpoEndorActionBase.class);

    public BLFpoEndorActionBase() {
    }

    public void insert(DBManager dbManager, FpoEndorDto fpoEndorDto) throws Exception {
        DBFpoEndor dbFpoEndor = new DBFpoEndor(dbManager);
        dbFpoEndor.insert(fpoEndorDto);
    }

    public void delete(DBManager dbManager, String endorNo) throws Exception {
        DBFpoEndor dbFpoEndor = new DBFpoEndor(dbManager);
        dbFpoEndor.delete(endorNo);
    }

    public void deleteByConditions(DBManager dbManager, String conditions) throws Exception {
        DBFpoEndor dbFpoEndor = new DBFpoEndor(dbManager);
        dbFpoEndor.deleteByConditions(conditions);
    }

    public void update(DBManager dbManager, FpoEndorDto fpoEndorDto) throws Exception {
        DBFpoEndor dbFpoEndor = new DBFpoEndor(dbManager);
        dbFpoEndor.update(fpoEndorDto);
    }

    public FpoEndorDto findByPrimaryKey(DBManager dbManager, String endorNo) throws Exception {
        DBFpoEndor dbFpoEndor = new DBFpoEndor(dbManager);
        FpoEndorDto fpoEndorDto = null;
        fpoEndorDto = dbFpoEndor.findByPrimaryKey(endorNo);
        return fpoEndorDto;
    }

    /**
     * Issues a count query and then a page query, and packs count, pageNo, the constant 1,
     * rowsPerPage and the fetched rows into a PageRecord. Rows inserted between the two queries
     * can make the total and the page disagree.
     */
    public PageRecord findByConditions(DBManager dbManager, String conditions, int pageNo, int rowsPerPage) throws Exception {
        DBFpoEndor dbFpoEndor = new DBFpoEndor(dbManager);
        Collection collection = new ArrayList();
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }
        // Only the count sees the conditions rewritten by SqlUtils.getWherePartForGetCount; the
        // page query gets the original text.
        int count = dbFpoEndor.getCount(SqlUtils.getWherePartForGetCount(conditions));
        collection = dbFpoEndor.findByConditions(conditions, pageNo, rowsPerPage);
        PageRecord pageRecord = new PageRecord(count, pageNo, 1, rowsPerPage, collection);
        return pageRecord;
    }

    public Collection findByConditions(DBManager dbManager, String conditions) throws Exception {
        DBFpoEndor dbFpoEndor = new DBFpoEndor(dbManager);
        Collection collection = new ArrayList();
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }
        // Page number and page size are both passed as 0 to the paged finder, and the rows come
        // back without a total.
        collection = dbFpoEndor.findByConditions(conditions, 0, 0);
        return collection;
    }

    public int getCount(DBManager dbManager, String conditions) throws Exception {
        DBFpoEndor dbFpoEndor = new DBFpoEndor(dbManager);
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }
        // Here the conditions go to getCount untouched, unlike in the paged finder above.
        int count = dbFpoEndor.getCount(conditions);
        return count;
    }

}
