/*
 * Wraps DBPrpPdangerTot with insert, update, delete and query methods for danger total rows keyed
 * by endorsement number, danger number and source currency. Each method creates a new
 * DBPrpPdangerTot on the caller's DBManager, so connection and transaction handling stay with that
 * manager. The query methods replace a blank condition string with "1=1" so every row matches. A
 * null condition string throws NullPointerException from trim().
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.PrpPdangerTotDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpPdangerTot;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLPrpPdangerTotActionBase {
    private static Logger logger = Logger.getLogger(BLPrpPdangerTotActionBase.class);

    public BLPrpPdangerTotActionBase() {
    }

    public void insert(DBManager dbManager, PrpPdangerTotDto dtoIn)
            throws Exception {
        DBPrpPdangerTot dbPrpPdangerTot = new DBPrpPdangerTot(dbManager);
        dbPrpPdangerTot.insert(dtoIn);
    }

    public void insertAll(DBManager dbManager, Collection colDtoIn)
            throws Exception {
        DBPrpPdangerTot dbPrpPdangerTot = new DBPrpPdangerTot(dbManager);
        dbPrpPdangerTot.insertAll(colDtoIn);
    }

    public void delete(DBManager dbManager, String endorseNo, int dangerNo,
                       String sCurrency) throws Exception {
        DBPrpPdangerTot dbPrpPdangerTot = new DBPrpPdangerTot(dbManager);
        dbPrpPdangerTot.delete(endorseNo, dangerNo, sCurrency);
    }

    /**
     * The condition string is passed through unchanged; unlike the query methods, a blank string
     * is not replaced.
     */
    public void deleteByConditions(DBManager dbManager, String conditions)
            throws Exception {
        DBPrpPdangerTot dbPrpPdangerTot = new DBPrpPdangerTot(dbManager);
        dbPrpPdangerTot.deleteByConditions(conditions);
    }

    public void update(DBManager dbManager, PrpPdangerTotDto dtoIn)
            throws Exception {
        DBPrpPdangerTot dbPrpPdangerTot = new DBPrpPdangerTot(dbManager);
        dbPrpPdangerTot.update(dtoIn);
    }

    public PrpPdangerTotDto findByPrimaryKey(DBManager dbManager,
                                             String endorseNo, int dangerNo, String sCurrency) throws Exception {
        DBPrpPdangerTot dbPrpPdangerTot = new DBPrpPdangerTot(dbManager);
        PrpPdangerTotDto prpPdangerTotDto = null;
        prpPdangerTotDto = dbPrpPdangerTot.findByPrimaryKey(endorseNo,
                dangerNo, sCurrency);
        return prpPdangerTotDto;
    }

    /**
     * The total count is taken over the where part that SqlUtils.getWherePartForGetCount extracts,
     * while the page itself comes from findByConditions with pageNo and rowsPerPage. Both results
     * are wrapped in a PageRecord.
     */
    public PageRecord findByConditions(DBManager dbManager, String conditions,
                                       int pageNo, int rowsPerPage) throws Exception {
        DBPrpPdangerTot dbPrpPdangerTot = new DBPrpPdangerTot(dbManager);
        Collection retCol = new ArrayList();
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }
        int totalNum = dbPrpPdangerTot.getCount(SqlUtils
                .getWherePartForGetCount(conditions));
        retCol = dbPrpPdangerTot
                .findByConditions(conditions, pageNo, rowsPerPage);
        PageRecord retPageRecord = new PageRecord(totalNum, pageNo, 1,
                rowsPerPage, retCol);
        return retPageRecord;
    }


    public Collection findByConditions(DBManager dbManager, String conditions)
            throws Exception {
        DBPrpPdangerTot dbPrpPdangerTot = new DBPrpPdangerTot(dbManager);
        Collection retCol = new ArrayList();
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }
        retCol = dbPrpPdangerTot
                .findByConditions(conditions);
        return retCol;
    }

    /**
     * This counts with the full condition string, whereas the paged query counts over the where
     * part that SqlUtils extracts.
     */
    public int getCount(DBManager dbManager, String conditions)
            throws Exception {
        DBPrpPdangerTot dbPrpPdangerTot = new DBPrpPdangerTot(dbManager);
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }
        int totalNum = dbPrpPdangerTot.getCount(conditions);
        return totalNum;
    }
}
