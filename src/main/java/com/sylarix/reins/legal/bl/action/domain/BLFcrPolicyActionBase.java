package com.sylarix.reins.legal.bl.action.domain;

import com.sylarix.reins.legal.dto.domain.FcrPolicyDto;
import com.sylarix.reins.legal.resource.dtofactory.domain.DBFcrPolicy;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The action class which process the database table business logic. 關於表FCR_POLICY的基本操作都存在這裏
 * 
 */
public class BLFcrPolicyActionBase {
	private static Logger logger = Logger
			.getLogger(BLFcrPolicyActionBase.class);

	/**
	 * Holds no state beyond the static logger. Every method wraps the caller's dbManager in a new
	 * DBFcrPolicy and never opens, commits or closes it.
	 */
	public BLFcrPolicyActionBase() {
	}

	/**
	 * The method insert to insert a record to table database
	 * 向數據表FCR_POLICY插入一條記錄
	 * 
	 * @param dbManager
	 *            DBManager (connection)
	 * @param fcrPolicyDto
	 *            FcrPolicyDto the Dto need to be insert 需要插入的Dto
	 */
	public void insert(DBManager dbManager, FcrPolicyDto fcrPolicyDto)
			throws Exception {
		DBFcrPolicy dbFcrPolicy = new DBFcrPolicy(dbManager);
		dbFcrPolicy.insert(fcrPolicyDto);
	}

	/**
	 * The method delete to delete a record from table database by primary key
	 * 根據主鍵，從數據庫表FCR_POLICY刪除一條記錄
	 * 
	 * @param dbManager
	 *            DBManager (connection)
	 * @param makeComCode
	 * @param classCode
	 * @param policyNo
	 */
	public void delete(DBManager dbManager, String makeComCode,
			String classCode, String policyNo) throws Exception {
		DBFcrPolicy dbFcrPolicy = new DBFcrPolicy(dbManager);
		// Key order is makeComCode, classCode, policyNo. All three are Strings, so swapped
		// arguments still compile and match a different key.
		dbFcrPolicy.delete(makeComCode, classCode, policyNo);
	}
	
	
	/**
	 * Unlike the finders, blank conditions are not replaced by 1=1 here; the string reaches
	 * DBFcrPolicy unchanged.
	 */
	public void deleteByConditions(DBManager dbManager,String  conditions
	) throws Exception
	{
		DBFcrPolicy dbFcrPolicy = new DBFcrPolicy(dbManager);
		dbFcrPolicy.deleteByConditions(conditions);
	}    
	

	/**
	 * The method update to update a record in the Fcr_policy
	 * 數據庫表FCR_POLICY中更新一條記錄
	 * 
	 * @param dbManager
	 *            DBManager (connection)
	 * @param fcrPolicyDto
	 *            FcrPolicyDto the Dto containing the data need to update
	 *            fcrPolicyDto中的內容將用於更新數據庫表FCR_POLICY
	 */
	public void update(DBManager dbManager, FcrPolicyDto fcrPolicyDto)
			throws Exception {
		DBFcrPolicy dbFcrPolicy = new DBFcrPolicy(dbManager);
		dbFcrPolicy.update(fcrPolicyDto);
	}

	/**
	 * The method findByPrimaryKey to return a Dto-Object, the object store data
	 * of the record selected by primary key
	 * 根據主鍵，從數據庫表FCR_POLICY中取出記錄，并將記錄封裝成Dto對象返回
	 * 
	 * @param dbManager
	 *            DBManager (connection)
	 * @param makeComCode
	 * @param classCode
	 * @param policyNo
	 * @return FcrPolicyDto
	 */
	public FcrPolicyDto findByPrimaryKey(DBManager dbManager,
			String makeComCode, String classCode, String policyNo)
			throws Exception {
		DBFcrPolicy dbFcrPolicy = new DBFcrPolicy(dbManager);
		FcrPolicyDto fcrPolicyDto = null;
		// The DAO result is returned as is, with no not-found check added here.
		fcrPolicyDto = dbFcrPolicy.findByPrimaryKey(makeComCode, classCode,
				policyNo);
		return fcrPolicyDto;
	}

    /**
     * The method findByConditions to return a PageRecord-Object
     * 從數據庫表FCR_POLICY中查詢，依據傳入的參數conditions,返回pageRecord對象，裏面將包含記錄的一般封裝成FcrPolicyDto對象,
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
    	DBFcrPolicy dbFcrPolicy = new DBFcrPolicy(dbManager);
        Collection c = new ArrayList();

        // A null conditions throws NullPointerException on trim(). Blank or whitespace-only
        // conditions become 1=1, which is true for every row, so all rows match.
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }

        // 計算取回的記錄條數
        int count = dbFcrPolicy.getCount(SqlUtils.getWherePartForGetCount(
                    conditions));

        // 條件查詢
        c = dbFcrPolicy.findByConditions(conditions, pageNo, rowsPerPage);

        //計算頁數
        int pageCount = 1; //TODO,根據count,rowsPerPage來計算pageCount

        // count comes from its own query, run before the page fetch. pageCount is always 1,
        // whatever count and rowsPerPage are.
        PageRecord pageRecord = new PageRecord(count, 
                pageNo,
                pageCount, //返回的頁數（一般為1）
                rowsPerPage, c);

        return pageRecord;
    }   

    /**
     * The method findByConditions to return a collection
     * 根據Where字句，從數據庫表FCR_POLICY中查詢，并將記錄封裝成CollectionOjbect（裏面都是FcrPolicyDto）返回
     * @param dbManager
     *            DBManager (connection)
     * @param conditions
     *            String the where part of the sql
     * @return Collection
     */
    public Collection findByConditions(DBManager dbManager, String conditions)
        throws Exception {
    	DBFcrPolicy dbFcrPolicy = new DBFcrPolicy(dbManager);
        Collection c = new ArrayList();

        // Same blank-to-1=1 rule as the paged variant, but no count query is run here.
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }

        //條件查詢
        c = dbFcrPolicy.findByConditions(conditions, 0, 0);
        return c;
    }
    
    /**
     * The method getCount to return the count of a search
     * 根據where字句，統計數據庫FCR_POLICY中表記錄的條數，并返回
     * @param dbManager
     *            DBManager (connection)
     * @param conditions
     *            String the where part of the sql
     * @return int the count of the search
     */
    public int getCount(DBManager dbManager, String conditions)
        throws Exception {
    	DBFcrPolicy dbFcrPolicy = new DBFcrPolicy(dbManager);

        // Blank conditions count every row via 1=1. Unlike the paged finder, conditions are passed
        // without SqlUtils.getWherePartForGetCount.
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }

        //統計
        int count = dbFcrPolicy.getCount(conditions);

        return count;
    }      

}
