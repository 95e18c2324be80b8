/*
 * Business layer for DBFciRecoins rows, where every method wraps a new DBFciRecoins on the
 * DBManager it receives and makes one delegated call, so nothing is cached between calls. Records
 * are keyed by repolicy number together with a double serial number. Both query overloads and
 * getCount turn an empty or all-blank condition into "1=1", matching every row, while a null
 * condition fails with NullPointerException when trimmed.
 */
package com.sylarix.reins.in.bl.action.domain;

import com.sylarix.reins.in.dto.domain.FciRecoinsDto;
import com.sylarix.reins.in.resource.dtofactory.domain.DBFciRecoins;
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
public class BLFciRecoinsActionBase{

    private static Logger logger = Logger.getLogger(BLFciRecoinsActionBase.class);

    /**
     * add方法。新添加对象资料。
     */
    public void insert(DBManager dbMgr, FciRecoinsDto fciRecoinsDto) throws Exception{
        DBFciRecoins dbFciRecoins = new DBFciRecoins(dbMgr);
        dbFciRecoins.insert(fciRecoinsDto);
    }

    /**
     * delete方法。删除一条数据。
     */
    public void delete(DBManager dbMgr, String strRepolicyNo, double dblSerialNo) throws Exception{
        DBFciRecoins dbFciRecoins = new DBFciRecoins(dbMgr);
        dbFciRecoins.delete(strRepolicyNo, dblSerialNo);
    }
    
    /**
     * 根据条件删除数据
     * @param dbMgr
     * @param strCondition
     * @throws Exception
     */
    public void deleteByConditions(DBManager dbMgr, String strCondition) throws Exception{
    	DBFciRecoins dbFciRecoins = new DBFciRecoins(dbMgr);
    	// No blank-condition substitution happens on this path; the string reaches the DB layer
    	// exactly as passed.
    	dbFciRecoins.deleteByConditions(strCondition);
    }

    /**
     * update方法。更新一条数据。
     */
    public void update(DBManager dbMgr, FciRecoinsDto fciRecoinsDto) throws Exception{
        DBFciRecoins dbFciRecoins = new DBFciRecoins(dbMgr);
        dbFciRecoins.update(fciRecoinsDto);
    }

    /**
     * findByPrimaryKey方法。依据主键查询一条数据。
     */
    public FciRecoinsDto findByPrimaryKey(DBManager dbMgr, String strRepolicyNo, double dblSerialNo) throws Exception{
        DBFciRecoins dbFciRecoins = new DBFciRecoins(dbMgr);
        FciRecoinsDto fciRecoinsDto = null;
        fciRecoinsDto = dbFciRecoins.findByPrimaryKey(strRepolicyNo, dblSerialNo);
        return fciRecoinsDto;
    }

    /**
     * findByConditions方法。依据条件查询数据。
     */
    public PageRecord findByConditions(DBManager dbMgr, String strCondition, int pageNo, int rowsPerPage) throws Exception{
        DBFciRecoins dbFciRecoins = new DBFciRecoins(dbMgr);
        Collection colFciRecoins = new ArrayList();
        if(strCondition.trim().length() == 0){
        	strCondition = "1=1";
        }
        // The count runs on the condition rewritten by SqlUtils.getWherePartForGetCount, but the
        // row fetch below uses the original text, so the two forms must select identical rows for
        // the reported total to be consistent.
        int intRowCount = dbFciRecoins.getCount(SqlUtils.getWherePartForGetCount(strCondition));
        colFciRecoins = dbFciRecoins.findByConditions(strCondition, pageNo, rowsPerPage);
        // Combines the overall match count, page number, page size and only this page's rows into
        // the returned page record.
        PageRecord pageRecord = new PageRecord(intRowCount, pageNo, 1, rowsPerPage, colFciRecoins);
        return pageRecord;
    }
    
    /**
     * findByConditions方法。依据条件查询数据。
     */
    public Collection findByConditions(DBManager dbMgr, String strCondition) throws Exception{
        DBFciRecoins dbFciRecoins = new DBFciRecoins(dbMgr);
        Collection colFciRecoins = new ArrayList();
        if(strCondition.trim().length() == 0){
        	strCondition = "1=1";
        }
        // Fetches with 0 as both page number and page size and skips the count query that the
        // paged overload runs.
        colFciRecoins = dbFciRecoins.findByConditions(strCondition, 0, 0);
        return colFciRecoins;
    }

    /**
     * getCount方法。依据条件查询数据库中的记录数。
     */
    public int getCount(DBManager dbMgr, String strCondition) throws Exception{
        DBFciRecoins dbFciRecoins = new DBFciRecoins(dbMgr);
        if(strCondition.trim().length() == 0){
        	strCondition = "1=1";
        }
        // Counts on the condition as given, with no SqlUtils rewriting as in the paged query.
        int intCount = dbFciRecoins.getCount(strCondition);
        return intCount;
    }
}
