/*
 * Wraps single-table operations on FzCancel, keyed by sourceNo. Each method creates a new
 * DBFzCancel on the caller's DBManager and delegates to it, so transaction and connection handling
 * stay with the caller. A blank condition string is replaced with "1=1" so the query covers the
 * whole table; a null condition fails at trim(). The paged query takes its total from a count
 * query and its rows from a second query.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.common.dto.domain.FzCancelDto;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFzCancel;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;

public class BLFzCancelActionBase {
    private static Logger logger = Logger.getLogger(BLFzCancelActionBase.class);


    /**
     * 向FzCancel表插入一条记录
     */
	public void insert(DBManager dbManager, FzCancelDto fzCancelDto) throws Exception{
		DBFzCancel dbFzCancel = new DBFzCancel(dbManager);
		dbFzCancel.insert(fzCancelDto);     
    }


    /**
     * 删除FzCancel表中的一条记录
     */
    public void delete(DBManager dbManager,String sourceNo) throws Exception{
        DBFzCancel dbFzCancel = new DBFzCancel(dbManager);
        // Removes the row whose key is sourceNo; the key is passed to the DAO without any check
        // for null or empty.
        dbFzCancel.delete(sourceNo);
    }
    /**
     * 按条件删除FzCancel表中的记录
     */
    public void deleteByConditions(DBManager dbManager,String conditions) throws Exception{
        DBFzCancel dbFzCancel = new DBFzCancel(dbManager);
        dbFzCancel.deleteByConditions(conditions);
    }


    /**
     * 更新FzCancel表中的一条记录
     */
    public void update(DBManager dbManager, FzCancelDto fzCancelDto) throws Exception{
        DBFzCancel dbFzCancel = new DBFzCancel(dbManager);
        dbFzCancel.update(fzCancelDto);
    }


    /**
     * 按主键查询FzCancel表中的一条记录
     */
    public FzCancelDto findByPrimaryKey(DBManager dbManager,String sourceNo) throws Exception{
        DBFzCancel dbFzCancel = new DBFzCancel(dbManager);
        FzCancelDto  fzCancelDto = null;

        fzCancelDto = dbFzCancel.findByPrimaryKey(sourceNo);
        return  fzCancelDto;
    }


    /**
     * 根据条件查询FzCancel表中的多条记录
     */
    public PageRecord findByConditions(DBManager dbManager, String conditions, int pageNo, int rowsPerPage) throws Exception{
        DBFzCancel dbFzCancel = new DBFzCancel(dbManager);
        Collection collection = new java.util.ArrayList();

        // Whitespace-only conditions such as " " become "1=1", so an empty filter returns every
        // row instead of producing an empty WHERE clause.
        if (conditions.trim().length() == 0)
            conditions = "1=1";

        // The total comes from the WHERE part SqlUtils extracts from the conditions. Because it is
        // a separate query from the page fetch, concurrent changes can make the total and the page
        // disagree.
        int count = dbFzCancel.getCount(SqlUtils.getWherePartForGetCount(conditions));

        collection = dbFzCancel.findByConditions(conditions, pageNo, rowsPerPage);

        PageRecord pageRecord = new PageRecord(count, pageNo, 1, rowsPerPage, collection);

        return pageRecord;
    }


    /**
     * 根据条件查询FzCancel表中的多条记录
     */
    public Collection findByConditions(DBManager dbManager, String conditions) throws Exception{
        DBFzCancel dbFzCancel = new DBFzCancel(dbManager);
        Collection collection = new java.util.ArrayList();

        if (conditions.trim().length() == 0)
            conditions = "1=1";

        // Passes 0 as both page number and page size to the paged finder and runs no count query.
        collection = dbFzCancel.findByConditions(conditions, 0, 0);

        return collection;
    }



    /**
     * 取得FzCancel表中满足条件的记录个数
     */
    public int getCount(DBManager dbManager, String conditions) throws Exception{
        DBFzCancel dbFzCancel = new DBFzCancel(dbManager);
        if (conditions.trim().length() == 0)
            conditions = "1=1";

        // Here the raw condition goes to getCount, whereas the paged query first passes it through
        // SqlUtils.getWherePartForGetCount.
        int count = dbFzCancel.getCount(conditions);

        return count;
    }

}
