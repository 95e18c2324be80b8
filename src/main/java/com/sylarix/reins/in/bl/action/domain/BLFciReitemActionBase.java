/*
 * Pass-through business layer for DBFciReitem: every call creates its own DBFciReitem bound to the
 * supplied DBManager and forwards to it, leaving transaction and connection handling to the
 * caller. Row identity is a repolicy number plus a double serial number. Queries and counts treat
 * an empty or whitespace-only condition as "1=1", so every row matches; passing null instead
 * throws NullPointerException from trim().
 */
package com.sylarix.reins.in.bl.action.domain;

import com.sylarix.reins.in.dto.domain.FciReitemDto;
import com.sylarix.reins.in.resource.dtofactory.domain.DBFciReitem;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

/**
 * <p>
 * Title: JavaBean Action 的BLBase类。
 * </p>
 */
public class BLFciReitemActionBase{

    private static Logger logger = Logger.getLogger(BLFciReitemActionBase.class);

    /**
     * add方法。新添加对象资料。
     */
    public void insert(DBManager dbMgr, FciReitemDto fciReitemDto) throws Exception{
        DBFciReitem dbFciReitem = new DBFciReitem(dbMgr);
        dbFciReitem.insert(fciReitemDto);
    }

    /**
     * delete方法。删除一条数据。
     */
    public void delete(DBManager dbMgr, String strRepolicyNo, double dblSerialNo) throws Exception{
        DBFciReitem dbFciReitem = new DBFciReitem(dbMgr);
        dbFciReitem.delete(strRepolicyNo, dblSerialNo);
    }
    
    /**
     * 根据条件删除数据
     * @param dbMgr
     * @param strCondition
     * @throws Exception
     */
    public void deleteByConditions(DBManager dbMgr, String strCondition) throws Exception{
    	DBFciReitem dbFciReitem = new DBFciReitem(dbMgr);
    	// Here the condition is not checked or defaulted, so a blank string reaches the DB layer
    	// unchanged.
    	dbFciReitem.deleteByConditions(strCondition);
    }

    /**
     * update方法。更新一条数据。
     */
    public void update(DBManager dbMgr, FciReitemDto fciReitemDto) throws Exception{
        DBFciReitem dbFciReitem = new DBFciReitem(dbMgr);
        dbFciReitem.update(fciReitemDto);
    }

    /**
     * findByPrimaryKey方法。依据主键查询一条数据。
     */
    public FciReitemDto findByPrimaryKey(DBManager dbMgr, String strRepolicyNo, double dblSerialNo) throws Exception{
        DBFciReitem dbFciReitem = new DBFciReitem(dbMgr);
        FciReitemDto fciReitemDto = null;
        fciReitemDto = dbFciReitem.findByPrimaryKey(strRepolicyNo, dblSerialNo);
        return fciReitemDto;
    }

    /**
     * findByConditions方法。依据条件查询数据。
     */
    public PageRecord findByConditions(DBManager dbMgr, String strCondition, int pageNo, int rowsPerPage) throws Exception{
        DBFciReitem dbFciReitem = new DBFciReitem(dbMgr);
        Collection colFciReitem = new ArrayList();
        if(strCondition.trim().length() == 0){
        	strCondition = "1=1";
        }
        // The total uses the condition after SqlUtils.getWherePartForGetCount rewrites it, whereas
        // the page fetch uses the raw condition; if the two diverge, the count and the rows
        // describe different sets.
        int intRowCount = dbFciReitem.getCount(SqlUtils.getWherePartForGetCount(strCondition));
        colFciReitem = dbFciReitem.findByConditions(strCondition, pageNo, rowsPerPage);
        // Wraps the total match count, requested page number, page size and the current page's
        // rows together.
        PageRecord pageRecord = new PageRecord(intRowCount, pageNo, 1, rowsPerPage, colFciReitem);
        return pageRecord;
    }
    
    /**
     * findByConditions方法。依据条件查询数据。
     */
    public Collection findByConditions(DBManager dbMgr, String strCondition) throws Exception{
        DBFciReitem dbFciReitem = new DBFciReitem(dbMgr);
        Collection colFciReitem = new ArrayList();
        if(strCondition.trim().length() == 0){
        	strCondition = "1=1";
        }
        // Requests rows with 0 for page number and page size and does no separate count, unlike
        // the paged version.
        colFciReitem = dbFciReitem.findByConditions(strCondition, 0, 0);
        return colFciReitem;
    }

    /**
     * getCount方法。依据条件查询数据库中的记录数。
     */
    public int getCount(DBManager dbMgr, String strCondition) throws Exception{
        DBFciReitem dbFciReitem = new DBFciReitem(dbMgr);
        if(strCondition.trim().length() == 0){
        	strCondition = "1=1";
        }
        // Counts on the raw condition, without the SqlUtils step the paged query applies.
        int intCount = dbFciReitem.getCount(strCondition);
        return intCount;
    }
}
