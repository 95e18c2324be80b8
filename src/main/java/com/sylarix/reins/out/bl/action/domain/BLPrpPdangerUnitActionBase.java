/*
 * Wraps DBPrpPdangerUnit with insert, update, delete and query methods for danger unit rows keyed
 * by endorsement number and danger number. Each call builds a new DBPrpPdangerUnit on the caller's
 * DBManager, so connections and commits remain that manager's concern. Blank query conditions
 * become "1=1" to match every row, and null conditions fail in trim(). The two paged queries share
 * the same count step and differ only in which finder fills the page.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.PrpPdangerUnitDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpPdangerUnit;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLPrpPdangerUnitActionBase {
    private static Logger logger = Logger.getLogger(BLPrpPdangerUnitActionBase.class);

    public BLPrpPdangerUnitActionBase() {
    }

    public void insert(DBManager dbManager, PrpPdangerUnitDto dtoIn)
            throws Exception {
        DBPrpPdangerUnit dbPrpPdangerUnit = new DBPrpPdangerUnit(dbManager);
        dbPrpPdangerUnit.insert(dtoIn);
    }

    public void insertAll(DBManager dbManager, Collection colDtoIn)
            throws Exception {
        DBPrpPdangerUnit dbPrpPdangerUnit = new DBPrpPdangerUnit(dbManager);
        dbPrpPdangerUnit.insertAll(colDtoIn);
    }

    /**
     * Unit rows have a two-part key with no currency, unlike the total table's three-part key.
     */
    public void delete(DBManager dbManager, String endorseNo, int dangerNo)
            throws Exception {
        DBPrpPdangerUnit dbPrpPdangerUnit = new DBPrpPdangerUnit(dbManager);
        dbPrpPdangerUnit.delete(endorseNo, dangerNo);
    }

    /**
     * The condition string is passed through unchanged; a blank string is not replaced here.
     */
    public void deleteByConditions(DBManager dbManager, String conditions)
            throws Exception {
        DBPrpPdangerUnit dbPrpPdangerUnit = new DBPrpPdangerUnit(dbManager);
        dbPrpPdangerUnit.deleteByConditions(conditions);
    }

    public void update(DBManager dbManager, PrpPdangerUnitDto dtoIn)
            throws Exception {
        DBPrpPdangerUnit dbPrpPdangerUnit = new DBPrpPdangerUnit(dbManager);
        dbPrpPdangerUnit.update(dtoIn);
    }

    public PrpPdangerUnitDto findByPrimaryKey(DBManager dbManager,
                                              String endorseNo, int dangerNo) throws Exception {
        DBPrpPdangerUnit dbPrpPdangerUnit = new DBPrpPdangerUnit(dbManager);
        PrpPdangerUnitDto prpPdangerUnitDto = null;
        prpPdangerUnitDto = dbPrpPdangerUnit.findByPrimaryKey(endorseNo,
                dangerNo);
        return prpPdangerUnitDto;
    }

    /**
     * For example, pageNo 2 and rowsPerPage 20 are both handed to the finder, while totalNum
     * counts every matching row so the PageRecord can describe all pages.
     */
    public PageRecord findByConditions(DBManager dbManager, String conditions,
                                       int pageNo, int rowsPerPage) throws Exception {
        DBPrpPdangerUnit dbPrpPdangerUnit = new DBPrpPdangerUnit(dbManager);
        Collection retCol = new ArrayList();
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }
        int totalNum = dbPrpPdangerUnit.getCount(SqlUtils
                .getWherePartForGetCount(conditions));
        retCol = dbPrpPdangerUnit
                .findByConditions(conditions, pageNo, rowsPerPage);
        PageRecord retPageRecord = new PageRecord(totalNum, pageNo, 1,
                rowsPerPage, retCol);
        return retPageRecord;
    }

    /**
     * The count uses the plain where part, so it agrees with the page only while
     * findByConditionsForShow filters on the same conditions.
     */
    public PageRecord findByConditionsForShow(DBManager dbManager, String conditions,
                                       int pageNo, int rowsPerPage) throws Exception {
        DBPrpPdangerUnit dbPrpPdangerUnit = new DBPrpPdangerUnit(dbManager);
        Collection retCol = new ArrayList();
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }
        int totalNum = dbPrpPdangerUnit.getCount(SqlUtils
                .getWherePartForGetCount(conditions));
        retCol = dbPrpPdangerUnit
                .findByConditionsForShow(conditions, pageNo, rowsPerPage);
        PageRecord retPageRecord = new PageRecord(totalNum, pageNo, 1,
                rowsPerPage, retCol);
        return retPageRecord;
    }

    public Collection findByConditions(DBManager dbManager, String conditions)
            throws Exception {
        DBPrpPdangerUnit dbPrpPdangerUnit = new DBPrpPdangerUnit(dbManager);
        Collection retCol = new ArrayList();
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }
        retCol = dbPrpPdangerUnit
                .findByConditions(conditions);
        return retCol;
    }

    /**
     * This counts with the full condition string rather than the where part extracted by SqlUtils.
     */
    public int getCount(DBManager dbManager, String conditions)
            throws Exception {
        DBPrpPdangerUnit dbPrpPdangerUnit = new DBPrpPdangerUnit(dbManager);
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }
        int totalNum = dbPrpPdangerUnit.getCount(conditions);
        return totalNum;
    }
}
