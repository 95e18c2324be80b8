package com.sylarix.reins.legal.bl.action.domain;

import com.sylarix.reins.legal.dto.domain.FgoBranchDDto;
import com.sylarix.reins.legal.resource.dtofactory.domain.DBFgoBranchD;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The action class which process the database table business logic.該Action對應數據庫表FGO_BRANCH_D
 * 
 */
public class BLFgoBranchDActionBase {
	private static Logger logger = Logger.getLogger(BLFgoBranchDActionBase.class);

	/**
	 * Holds no state beyond the static logger. Each method wraps the caller's dbManager in a new
	 * DBFgoBranchD and leaves connection and transaction handling to the caller.
	 */
	public BLFgoBranchDActionBase() {
	}

	/**
	 * The method insert to insert a record to table database
	 * 向數據表FGO_BRANCH_D插入一條記錄
	 * 
	 * @param dbManager
	 *            DBManager (connection)
	 * @param fgoBranchDDto
	 *            FgoBranchDDto the Dto need to be insert 需要插入的Dto
	 */
	public void insert(DBManager dbManager, FgoBranchDDto fgoBranchDDto)
			throws Exception {
		DBFgoBranchD dbFgoBranchD = new DBFgoBranchD(dbManager);
		dbFgoBranchD.insert(fgoBranchDDto);
	}

	/**
	 * The method delete to delete a record from table database by primary key
	 * 根據主鍵，從數據庫表FGO_BRANCH_D刪除一條記錄
	 * 
	 * @param dbManager
	 *            DBManager (connection)
	 * @param certifyNo
	 * @param classCode
	 * @param serialNo
	 * @param accPeriod
	 * @param comCode
	 * @param currency
	 */
	public void delete(DBManager dbManager, String certifyNo,
			String classCode, double serialNo, String accPeriod,
			String comCode, String currency) throws Exception {
		DBFgoBranchD dbFgoBranchD = new DBFgoBranchD(dbManager);
		// Key order is certifyNo, classCode, serialNo, accPeriod, comCode, currency. serialNo is a
		// double, and the String parts can be swapped without a compile error.
		dbFgoBranchD.delete(certifyNo, classCode, serialNo, accPeriod, comCode, currency);
	}
	
	
	/**
	 * Blank conditions are not widened to 1=1 here as they are in the finders; the string reaches
	 * DBFgoBranchD unchanged.
	 */
	public void deleteByConditions(DBManager dbManager,String  conditions
	) throws Exception
	{
		DBFgoBranchD dbFgoBranchD = new DBFgoBranchD(dbManager);
		dbFgoBranchD.deleteByConditions(conditions);
	}    
	

	/**
	 * The method update to update a record in the Fgo_branch_d
	 * 數據庫表FGO_BRANCH_D中更新一條記錄
	 * 
	 * @param dbManager
	 *            DBManager (connection)
	 * @param fgoBranchDDto
	 *            FgoBranchDDto the Dto containing the data need to update
	 *            fgoBranchDDto中的內容將用於更新數據庫表FGO_BRANCH_D
	 */
	public void update(DBManager dbManager, FgoBranchDDto fgoBranchDDto)
			throws Exception {
		DBFgoBranchD dbFgoBranchD = new DBFgoBranchD(dbManager);
		dbFgoBranchD.update(fgoBranchDDto);
	}

	/**
	 * The method findByPrimaryKey to return a Dto-Object, the object store data
	 * of the record selected by primary key
	 * 根據主鍵，從數據庫表FGO_BRANCH_D中取出記錄，并將記錄封裝成Dto對象返回
	 * 
	 * @param dbManager
	 *            DBManager (connection)
	 * @param certifyNo
	 * @param classCode
	 * @param serialNo
	 * @param accPeriod
	 * @param comCode
	 * @param currency
	 * @return FgoBranchDDto
	 */
	public FgoBranchDDto findByPrimaryKey(DBManager dbManager,
			String certifyNo, String classCode, double serialNo,
			String accPeriod, String comCode, String currency)
			throws Exception {
		DBFgoBranchD dbFgoBranchD = new DBFgoBranchD(dbManager);
		FgoBranchDDto fgoBranchDDto = null;
		// Same key order as delete, with serialNo third. The DAO result is returned without a
		// not-found check.
		fgoBranchDDto = dbFgoBranchD.findByPrimaryKey(certifyNo, classCode,
				serialNo, accPeriod, comCode, currency);
		return fgoBranchDDto;
	}

    /**
     * The method findByConditions to return a PageRecord-Object
     * 從數據庫表FGO_BRANCH_D中查詢，依據傳入的參數conditions,返回pageRecord對象，裏面將包含記錄的一般封裝成FgoBranchDDto對象,
     * 結果的起始記錄條數由pageNo,rowsPerPage
     * @param dbManager
     *            DBManager (connection)
     * @param conditions
     *            String the where part of the sql
     * @param pageNo
     *            int the start point of the record 
     * @param rowsPerPage
     *            int the page size
     * @return PageRecord
     */
    public PageRecord findByConditions(DBManager dbManager, String conditions,
        int pageNo, int rowsPerPage) throws Exception {
    	DBFgoBranchD dbFgoBranchD = new DBFgoBranchD(dbManager);
        Collection c = new ArrayList();

        // A null conditions throws NullPointerException on trim(). Blank or whitespace-only
        // conditions become 1=1, which is true for every row, so nothing is filtered.
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }

        // 計算取回的記錄條數
        int count = dbFgoBranchD.getCount(SqlUtils.getWherePartForGetCount(
                    conditions));

        // 條件查詢
        c = dbFgoBranchD.findByConditions(conditions, pageNo, rowsPerPage);

        //計算頁數
        int pageCount = 1; //TODO,根據count,rowsPerPage來計算pageCount

        // count comes from its own query, run before the page fetch. pageCount is always 1,
        // independent of count and rowsPerPage.
        PageRecord pageRecord = new PageRecord(count, 
                pageNo,
                pageCount, //返回的頁數（一般為1）
                rowsPerPage, c);

        return pageRecord;
    }   

    /**
     * The method findByConditions to return a collection
     * 根據Where字句，從數據庫表FGO_BRANCH_D中查詢，并將記錄封裝成CollectionOjbect（裏面都是FgoBranchDDto）返回
     * @param dbManager
     *            DBManager (connection)
     * @param conditions
     *            String the where part of the sql
     * @return Collection
     */
    public Collection findByConditions(DBManager dbManager, String conditions)
        throws Exception {
    	DBFgoBranchD dbFgoBranchD = new DBFgoBranchD(dbManager);
        Collection c = new ArrayList();

        // Blank handling matches the paged finder; there is no count query or PageRecord here.
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }

        //條件查詢
        c = dbFgoBranchD.findByConditions(conditions, 0, 0);
        return c;
    }
    
    /**
     * The method getCount to return the count of a search
     * 根據where字句，統計數據庫FGO_BRANCH_D中表記錄的條數，并返回
     * @param dbManager
     *            DBManager (connection)
     * @param conditions
     *            String the where part of the sql
     * @return int the count of the search
     */
    public int getCount(DBManager dbManager, String conditions)
        throws Exception {
    	DBFgoBranchD dbFgoBranchD = new DBFgoBranchD(dbManager);

        // Blank conditions count all rows. Unlike the paged finder, conditions are not passed
        // through SqlUtils.getWherePartForGetCount.
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }

        //統計
        int count = dbFgoBranchD.getCount(conditions);

        return count;
    }      

}
