/*
 * Thin business layer over DBFciReclause: each public method builds a fresh DBFciReclause around
 * the caller's DBManager and forwards one call, so the class keeps no instance state and the
 * connection's lifetime stays with the caller. Single rows are addressed by a repolicy number plus
 * a double serial number. The query and count methods replace a blank condition with "1=1", which
 * is true for every row, so an empty filter selects everything. A null condition throws
 * NullPointerException at trim().
 */
package com.sylarix.reins.in.bl.action.domain;

import com.sylarix.reins.in.dto.domain.FciReclauseDto;
import com.sylarix.reins.in.resource.dtofactory.domain.DBFciReclause;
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
 * <p>
 * Description: 再保险险种条款BLBase类。
 * </p>
 */
public class BLFciReclauseActionBase{

    private static Logger logger = Logger.getLogger(BLFciReclauseActionBase.class);

    /**
     * add方法。新添加对象资料。
     */
    public void insert(DBManager dbMgr, FciReclauseDto fciReclauseDto) throws Exception{
        DBFciReclause dbFciReclause = new DBFciReclause(dbMgr);
        dbFciReclause.insert(fciReclauseDto);
    }

    /**
     * delete方法。删除一条数据。
     */
    public void delete(DBManager dbMgr, String strRepolicyNo, double dblSerialNo) throws Exception{
        DBFciReclause dbFciReclause = new DBFciReclause(dbMgr);
        dbFciReclause.delete(strRepolicyNo, dblSerialNo);
    }
    
    /**
     * 根据条件删除数据
     * @param dbMgr
     * @param strCondition
     * @throws Exception
     */
    public void deleteByConditions(DBManager dbMgr, String strCondition) throws Exception{
    	DBFciReclause dbFciReclause = new DBFciReclause(dbMgr);
    	// The condition is passed through as given; unlike the query methods, a blank string is
    	// not rewritten to "1=1" here.
    	dbFciReclause.deleteByConditions(strCondition);
    }

    /**
     * update方法。更新一条数据。
     */
    public void update(DBManager dbMgr, FciReclauseDto fciReclauseDto) throws Exception{
        DBFciReclause dbFciReclause = new DBFciReclause(dbMgr);
        dbFciReclause.update(fciReclauseDto);
    }

    /**
     * findByPrimaryKey方法。依据主键查询一条数据。
     */
    public FciReclauseDto findByPrimaryKey(DBManager dbMgr, String strRepolicyNo, double dblSerialNo) throws Exception{
        DBFciReclause dbFciReclause = new DBFciReclause(dbMgr);
        FciReclauseDto fciReclauseDto = null;
        fciReclauseDto = dbFciReclause.findByPrimaryKey(strRepolicyNo, dblSerialNo);
        return fciReclauseDto;
    }

    /**
     * findByConditions方法。依据条件查询数据。
     */
    public PageRecord findByConditions(DBManager dbMgr, String strCondition, int pageNo, int rowsPerPage) throws Exception{
        DBFciReclause dbFciReclause = new DBFciReclause(dbMgr);
        Collection colFciReclause = new ArrayList();
        if(strCondition.trim().length() == 0){
        	strCondition = "1=1";
        }
        // The total is counted on the condition after SqlUtils.getWherePartForGetCount reshapes
        // it, while the next step fetches rows with the raw condition, so both forms must select
        // the same rows for the total to match the page.
        int intRowCount = dbFciReclause.getCount(SqlUtils.getWherePartForGetCount(strCondition));
        colFciReclause = dbFciReclause.findByConditions(strCondition, pageNo, rowsPerPage);
        // Packs the full match count, the requested page number and page size, and the rows of
        // that one page into a single result.
        PageRecord pageRecord = new PageRecord(intRowCount, pageNo, 1, rowsPerPage, colFciReclause);
        return pageRecord;
    }
    
    /**
     * findByConditions方法。依据条件查询数据。
     */
    public Collection findByConditions(DBManager dbMgr, String strCondition) throws Exception{
        DBFciReclause dbFciReclause = new DBFciReclause(dbMgr);
        Collection colFciReclause = new ArrayList();
        if(strCondition.trim().length() == 0){
        	strCondition = "1=1";
        }
        // Unlike the paged overload, this passes 0 for both page number and page size and runs no
        // separate count query.
        colFciReclause = dbFciReclause.findByConditions(strCondition, 0, 0);
        return colFciReclause;
    }

    /**
     * getCount方法。依据条件查询数据库中的记录数。
     */
    public int getCount(DBManager dbMgr, String strCondition) throws Exception{
        DBFciReclause dbFciReclause = new DBFciReclause(dbMgr);
        if(strCondition.trim().length() == 0){
        	strCondition = "1=1";
        }
        // The condition goes straight to getCount here, without the SqlUtils step used by the
        // paged query.
        int intCount = dbFciReclause.getCount(strCondition);
        return intCount;
    }
}
