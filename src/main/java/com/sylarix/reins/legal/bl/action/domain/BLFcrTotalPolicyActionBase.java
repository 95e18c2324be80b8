package com.sylarix.reins.legal.bl.action.domain;

import com.sylarix.reins.legal.dto.domain.FcrTotalPolicyDto;
import com.sylarix.reins.legal.resource.dtofactory.domain.DBFcrTotalPolicy;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The action class which process the database table business logic.該Action對應數據庫表FCR_TOTAL_POLICY
 * 
 */
public class BLFcrTotalPolicyActionBase {
	private static Logger logger = Logger
			.getLogger(BLFcrTotalPolicyActionBase.class);

	/**
	 * Holds no state beyond the static logger. Each method wraps the caller's dbManager in a new
	 * DBFcrTotalPolicy and never opens, commits or closes it.
	 */
	public BLFcrTotalPolicyActionBase() {
	}

	/**
	 * The method insert to insert a record to table database
	 * 向數據表FCR_TOTAL_POLICY插入一條記錄
	 * 
	 * @param dbManager
	 *            DBManager (connection)
	 * @param fcrTotalPolicyDto
	 *            FcrTotalPolicyDto the Dto need to be insert 需要插入的Dto
	 */
	public void insert(DBManager dbManager, FcrTotalPolicyDto fcrTotalPolicyDto)
			throws Exception {
		DBFcrTotalPolicy dbFcrTotalPolicy = new DBFcrTotalPolicy(dbManager);
		dbFcrTotalPolicy.insert(fcrTotalPolicyDto);
	}

	/**
	 * The method delete to delete a record from table database by primary key
	 * 根據主鍵，從數據庫表FCR_TOTAL_POLICY刪除一條記錄
	 * 
	 * @param dbManager
	 *            DBManager (connection)
	 * @param makeComCode
	 * @param accPeriod
	 * @param uwYear
	 * @param classCode
	 * @param riskCode
	 * @param currency
	 */
	public void delete(DBManager dbManager, String makeComCode,
			String accPeriod, String uwYear, String classCode,
			String riskCode, String currency) throws Exception {
		DBFcrTotalPolicy dbFcrTotalPolicy = new DBFcrTotalPolicy(dbManager);
		// The key has six String parts in the order makeComCode, accPeriod, uwYear, classCode,
		// riskCode, currency. A swapped pair still compiles, so keep this order.
		dbFcrTotalPolicy.delete(makeComCode, accPeriod, uwYear, classCode, riskCode, currency);
	}
	
	
	/**
	 * There is no blank check here, unlike in the finders. An empty conditions string is handed to
	 * DBFcrTotalPolicy as is rather than widened to 1=1.
	 */
	public void deleteByConditions(DBManager dbManager,String  conditions
	) throws Exception
	{
		DBFcrTotalPolicy dbFcrTotalPolicy = new DBFcrTotalPolicy(dbManager);
		dbFcrTotalPolicy.deleteByConditions(conditions);
	}    
	

	/**
	 * The method update to update a record in the Fcr_total_policy
	 * 數據庫表FCR_TOTAL_POLICY中更新一條記錄
	 * 
	 * @param dbManager
	 *            DBManager (connection)
	 * @param fcrTotalPolicyDto
	 *            FcrTotalPolicyDto the Dto containing the data need to update
	 *            fcrTotalPolicyDto中的內容將用於更新數據庫表FCR_TOTAL_POLICY
	 */
	public void update(DBManager dbManager, FcrTotalPolicyDto fcrTotalPolicyDto)
			throws Exception {
		DBFcrTotalPolicy dbFcrTotalPolicy = new DBFcrTotalPolicy(dbManager);
		dbFcrTotalPolicy.update(fcrTotalPolicyDto);
	}

	/**
	 * The method findByPrimaryKey to return a Dto-Object, the object store data
	 * of the record selected by primary key
	 * 根據主鍵，從數據庫表FCR_TOTAL_POLICY中取出記錄，并將記錄封裝成Dto對象返回
	 * 
	 * @param dbManager
	 *            DBManager (connection)
	 * @param makeComCode
	 * @param accPeriod
	 * @param uwYear
	 * @param classCode
	 * @param riskCode
	 * @param currency
	 * @return FcrTotalPolicyDto
	 */
	public FcrTotalPolicyDto findByPrimaryKey(DBManager dbManager,
			String makeComCode, String accPeriod, String uwYear,
			String classCode, String riskCode, String currency)
			throws Exception {
		DBFcrTotalPolicy dbFcrTotalPolicy = new DBFcrTotalPolicy(dbManager);
		FcrTotalPolicyDto fcrTotalPolicyDto = null;
		// Same six-part key order as delete. The DAO result is returned unchanged, with no
		// not-found check.
		fcrTotalPolicyDto = dbFcrTotalPolicy.findByPrimaryKey(makeComCode,
				accPeriod, uwYear, classCode, riskCode, currency);
		return fcrTotalPolicyDto;
	}

    /**
     * The method findByConditions to return a PageRecord-Object
     * 從數據庫表FCR_TOTAL_POLICY中查詢，依據傳入的參數conditions,返回pageRecord對象，裏面將包含記錄的一般封裝成FcrTotalPolicyDto對象,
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
    	DBFcrTotalPolicy dbFcrTotalPolicy = new DBFcrTotalPolicy(dbManager);
        Collection c = new ArrayList();

        // trim() on a null conditions throws NullPointerException. Blank or whitespace-only input
        // becomes 1=1, which holds for every row, so the whole table is counted and paged.
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }

        // 計算取回的記錄條數
        int count = dbFcrTotalPolicy.getCount(SqlUtils.getWherePartForGetCount(
                    conditions));

        // 條件查詢
        c = dbFcrTotalPolicy.findByConditions(conditions, pageNo, rowsPerPage);

        //計算頁數
        int pageCount = 1; //TODO,根據count,rowsPerPage來計算pageCount

        // count is taken by a separate query before the page fetch. pageCount is always 1,
        // regardless of count and rowsPerPage.
        PageRecord pageRecord = new PageRecord(count, 
                pageNo,
                pageCount, //返回的頁數（一般為1）
                rowsPerPage, c);

        return pageRecord;
    }   

    /**
     * The method findByConditions to return a collection
     * 根據Where字句，從數據庫表FCR_TOTAL_POLICY中查詢，并將記錄封裝成CollectionOjbect（裏面都是FcrTotalPolicyDto）返回
     * @param dbManager
     *            DBManager (connection)
     * @param conditions
     *            String the where part of the sql
     * @return Collection
     */
    public Collection findByConditions(DBManager dbManager, String conditions)
        throws Exception {
    	DBFcrTotalPolicy dbFcrTotalPolicy = new DBFcrTotalPolicy(dbManager);
        Collection c = new ArrayList();

        // Same blank-to-1=1 handling as the paged finder, but without a count query or PageRecord
        // wrapper.
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }

        //條件查詢
        c = dbFcrTotalPolicy.findByConditions(conditions, 0, 0);
        return c;
    }
    
    /**
     * The method getCount to return the count of a search
     * 根據where字句，統計數據庫FCR_TOTAL_POLICY中表記錄的條數，并返回
     * @param dbManager
     *            DBManager (connection)
     * @param conditions
     *            String the where part of the sql
     * @return int the count of the search
     */
    public int getCount(DBManager dbManager, String conditions)
        throws Exception {
    	DBFcrTotalPolicy dbFcrTotalPolicy = new DBFcrTotalPolicy(dbManager);

        // Blank conditions count the whole table. Conditions go to getCount directly, not through
        // SqlUtils.getWherePartForGetCount as in the paged finder.
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }

        //統計
        int count = dbFcrTotalPolicy.getCount(conditions);

        return count;
    }      

}
