/*
 * Wraps single-table operations on FzAcc: every method builds a fresh DBFzAcc over the caller's
 * DBManager and forwards the call to it, so opening the connection, running the transaction and
 * closing it stay with the caller. The query methods replace a blank condition string with "1=1"
 * so the generated WHERE clause stays valid and matches every row. A null condition throws
 * NullPointerException at trim(). The paged query runs a count and then a page fetch on the same
 * manager.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFzAcc;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;

public class BLFzAccActionBase {
    private static Logger logger = Logger.getLogger(BLFzAccActionBase.class);


    /**
     * 向FzAcc表插入一条记录
     */
	public void insert(DBManager dbManager, FzAccDto fzAccDto) throws Exception{
		DBFzAcc dbFzAcc = new DBFzAcc(dbManager);
		dbFzAcc.insert(fzAccDto);     
    }


    /**
     * 删除FzAcc表中的一条记录
     */
    public void delete(DBManager dbManager,String accNo) throws Exception{
        DBFzAcc dbFzAcc = new DBFzAcc(dbManager);
        dbFzAcc.delete(accNo);
    }
    /**
     * 按条件删除FzAcc表中的记录
     */
    public void deleteByConditions(DBManager dbManager,String conditions) throws Exception{
        DBFzAcc dbFzAcc = new DBFzAcc(dbManager);
        dbFzAcc.deleteByConditions(conditions);
    }


    /**
     * 更新FzAcc表中的一条记录
     */
    public void update(DBManager dbManager, FzAccDto fzAccDto) throws Exception{
        DBFzAcc dbFzAcc = new DBFzAcc(dbManager);
        dbFzAcc.update(fzAccDto);
    }


    /**
     * 按主键查询FzAcc表中的一条记录
     */
    public FzAccDto findByPrimaryKey(DBManager dbManager,String accNo) throws Exception{
        DBFzAcc dbFzAcc = new DBFzAcc(dbManager);
        FzAccDto  fzAccDto = null;

        // The result is whatever DBFzAcc.findByPrimaryKey returns for this key, passed back
        // without any check.
        fzAccDto = dbFzAcc.findByPrimaryKey(accNo);
        return  fzAccDto;
    }


    /**
     * 根据条件查询FzAcc表中的多条记录
     */
    public PageRecord findByConditions(DBManager dbManager, String conditions, int pageNo, int rowsPerPage) throws Exception{
        DBFzAcc dbFzAcc = new DBFzAcc(dbManager);
        Collection collection = new java.util.ArrayList();

        // Only whitespace counts as blank: "  " becomes "1=1", while any other text goes to the
        // DAO unchanged.
        if (conditions.trim().length() == 0)
            conditions = "1=1";

        // The total is counted on the WHERE part SqlUtils derives from the conditions, not on the
        // raw string. The count and the page are two separate queries, so rows changed between
        // them can make the total and the page disagree.
        int count = dbFzAcc.getCount(SqlUtils.getWherePartForGetCount(conditions));

        collection = dbFzAcc.findByConditions(conditions, pageNo, rowsPerPage);

        // The total row count from the count query is packed together with the requested page
        // number, page size and fetched rows.
        PageRecord pageRecord = new PageRecord(count, pageNo, 1, rowsPerPage, collection);

        return pageRecord;
    }


    /**
     * 根据条件查询FzAcc表中的多条记录
     */
    public Collection findByConditions(DBManager dbManager, String conditions) throws Exception{
        DBFzAcc dbFzAcc = new DBFzAcc(dbManager);
        Collection collection = new java.util.ArrayList();

        if (conditions.trim().length() == 0)
            conditions = "1=1";

        // Reuses the paged finder with 0 as both page number and rows per page, and runs no count
        // query, unlike the paged overload.
        collection = dbFzAcc.findByConditions(conditions, 0, 0);

        return collection;
    }


    /**
     * 查询公共代码
     */
    public Collection findComCodeByConditions(DBManager dbManager, String conditions) throws Exception{
        DBFzAcc dbFzAcc = new DBFzAcc(dbManager);
        Collection collection = new java.util.ArrayList();

        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }

        // Goes to the DAO's separate findComCodeByConditions query rather than findByConditions,
        // again with 0 and 0 as paging arguments.
        collection = dbFzAcc.findComCodeByConditions(conditions, 0, 0);

        return collection;
    }




    /**
     * 取得FzAcc表中满足条件的记录个数
     */
    public int getCount(DBManager dbManager, String conditions) throws Exception{
        DBFzAcc dbFzAcc = new DBFzAcc(dbManager);
        if (conditions.trim().length() == 0)
            conditions = "1=1";

        // Unlike the paged query, the condition reaches getCount as given, without passing through
        // SqlUtils.getWherePartForGetCount.
        int count = dbFzAcc.getCount(conditions);

        return count;
    }

    /**
     * 根据账单号取得账单数据
     */
    public FzAccDto findByAccNo(DBManager dbManager, String AccNo) throws Exception{
        DBFzAcc dbFzAcc = new DBFzAcc(dbManager);
        FzAccDto  fzAccDto = new FzAccDto();

        // This is the same lookup as findByPrimaryKey; the method returns the DAO result, not the
        // DTO created just before.
        fzAccDto = dbFzAcc.findByPrimaryKey(AccNo);
        return  fzAccDto;
    }


}
