/*
 * Gives table-level operations on FhTreatyCleanDate rows: insert, update, delete by key or by
 * condition, lookup by key, and condition queries with or without paging, plus counting. Every
 * method builds a fresh DBFhTreatyCleanDate on the caller's DBManager and delegates to it, so
 * connection and transaction handling stay with the caller. Condition strings are passed on as SQL
 * where-clause text. The query and count methods replace a blank condition with 1=1 so that it
 * matches every row.
 */
package com.sylarix.reins.out.bl.action.custom;

import com.sylarix.reins.out.dto.domain.FhTreatyCleanDateDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhTreatyCleanDate;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

/**
 * BLFhTreatyCleanDateActionBase(合约终结)ActionBase类
 * 
 * 
 * @Table: FhTreatyCleanDate
 */

public class BLFhTreatyCleanDateActionBase {
    private static Logger logger = Logger.getLogger(BLFhTreatyCleanDateActionBase.class); //日志记录器

    /**
     * insert(新增数据)
     * 
     * @param dbManager
     *            DBManager
     * @param fhTreatyCleanDateDto
     *            FhTreatyCleanDateDto
     */
    public void insert(
            DBManager dbManager,
            FhTreatyCleanDateDto fhTreatyCleanDateDto) throws Exception {
        // The DTO is written as given, with no field conversion at this level.
        DBFhTreatyCleanDate dbFhTreatyCleanDate = new DBFhTreatyCleanDate(
                dbManager);
        dbFhTreatyCleanDate.insert(fhTreatyCleanDateDto);
    }

    /**
     * delete (根据主键删除)
     * 
     * @param dbManager
     *            DBManager
     * @param treayNo
     * @param serialNo
     */
    public void delete(DBManager dbManager, String treayNo, int serialNo)
            throws Exception {
        // The key is the treaty number plus the serial number; findByPrimaryKey identifies a row
        // by the same pair.
        DBFhTreatyCleanDate dbFhTreatyCleanDate = new DBFhTreatyCleanDate(
                dbManager);
        dbFhTreatyCleanDate.delete(treayNo, serialNo);
    }

    /**
     * deleteByConditions (按照条件删除)
     * 
     * @param dbManager
     *            DBManager
     * @param conditions
     *            String
     */
    public void deleteByConditions(DBManager dbManager, String conditions)
            throws Exception {
        // Unlike the query and count methods, this one passes a blank condition on unchanged
        // instead of replacing it with 1=1.
        DBFhTreatyCleanDate dbFhTreatyCleanDate = new DBFhTreatyCleanDate(
                dbManager);
        dbFhTreatyCleanDate.deleteByConditions(conditions);
    }

    /**
     * update(更新数据)
     * 
     * @param dbManager
     *            DBManager
     * @param fhTreatyCleanDateDto
     *            FhTreatyCleanDateDto
     */
    public void update(DBManager dbManager,
            FhTreatyCleanDateDto fhTreatyCleanDateDto) throws Exception {
        DBFhTreatyCleanDate dbFhTreatyCleanDate = new DBFhTreatyCleanDate(
                dbManager);
        dbFhTreatyCleanDate.update(fhTreatyCleanDateDto);
    }

    /**
     * findByPrimaryKey (根据主键查询数据)
     * 
     * @param dbManager
     *            DBManager
     * @param treayNo
     * @param serialNo
     * @return FhTreatyCleanDateDto
     */
    public FhTreatyCleanDateDto findByPrimaryKey(DBManager dbManager,
            String treayNo, int serialNo) throws Exception {
        DBFhTreatyCleanDate dbFhTreatyCleanDate = new DBFhTreatyCleanDate(
                dbManager);
        FhTreatyCleanDateDto fhTreatyCleanDateDto = null;
        // Returns whatever the DB object returns for the key, with no null check or conversion
        // here.
        fhTreatyCleanDateDto = dbFhTreatyCleanDate.findByPrimaryKey(treayNo,
                serialNo);
        return fhTreatyCleanDateDto;
    }

    /**
     * findByConditions (按照条件分页查询)
     * 
     * @param dbManager
     *            DBManager
     * @param conditions
     *            String
     * @param pageNo
     * @param rowsPerPage
     * @return PageRecord
     */
    public PageRecord findByConditions(DBManager dbManager, String conditions,
            int pageNo, int rowsPerPage) throws Exception {
        DBFhTreatyCleanDate dbFhTreatyCleanDate = new DBFhTreatyCleanDate(
                dbManager);
        Collection collection = new ArrayList();
        PageRecord pageRecord = null;

        // A blank condition becomes 1=1 so the built where clause stays valid and matches all
        // rows. A null condition throws from trim.
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }
        // The total is counted from the where part that SqlUtils extracts, so the page record
        // knows the full size while the fetch below is limited by pageNo and rowsPerPage.
        int count = dbFhTreatyCleanDate.getCount(SqlUtils
                .getWherePartForGetCount(conditions));
        collection = dbFhTreatyCleanDate.findByConditions(conditions, pageNo,
                rowsPerPage);
        pageRecord = new PageRecord(count, pageNo, 1, rowsPerPage, collection);
        return pageRecord;
    }

    /**
     * findByConditions (按照条件查询)
     * 
     * @param dbManager
     *            DBManager
     * @param conditions
     *            String
     * @return Collection
     */
    public Collection findByConditions(DBManager dbManager, String conditions)
            throws Exception {
        DBFhTreatyCleanDate dbFhTreatyCleanDate = new DBFhTreatyCleanDate(
                dbManager);
        Collection collection = new ArrayList();

        // Applies the same blank-to-1=1 rule as the paged query, but fetches all matches with no
        // count.
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }
        collection = dbFhTreatyCleanDate.findByConditions(conditions);
        return collection;
    }

    /**
     * getCount (按照条件查询取得记录条数)
     * 
     * @param dbManager
     *            DBManager
     * @param conditions
     *            String
     * @return int
     */
    public int getCount(DBManager dbManager, String conditions) throws Exception {
        DBFhTreatyCleanDate dbFhTreatyCleanDate = new DBFhTreatyCleanDate(
                dbManager);
        int count;
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }
        // The condition goes to getCount as is, without the where-part extraction that the paged
        // query applies.
        count = dbFhTreatyCleanDate.getCount(conditions);
        return count;
    }

}
