package com.sylarix.reins.legal.bl.action.domain;

import com.sylarix.reins.legal.dto.domain.FgoRePlanDto;
import com.sylarix.reins.legal.resource.dtofactory.domain.DBFgoRePlan;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The action class which process the database table business logic.该Action对应数据库表FGO_RE_PLAN
 * 
 */
public class BLFgoRePlanActionBase {
	private static Logger logger = Logger.getLogger(BLFgoRePlanActionBase.class);

	/**
	 * Holds no state beyond the static logger. Every method wraps the caller's dbManager in a new
	 * DBFgoRePlan, leaving connection and transaction handling to the caller.
	 */
	public BLFgoRePlanActionBase() {
	}

	/**
	 * The method insert to insert a record to table database
	 * 向数据表FGO_RE_PLAN插入一条记录
	 * 
	 * @param dbManager
	 *            DBManager (connection)
	 * @param fgoRePlanDto
	 *            FgoRePlanDto the Dto need to be insert 需要插入的Dto
	 */
	public void insert(DBManager dbManager, FgoRePlanDto fgoRePlanDto)
			throws Exception {
		DBFgoRePlan dbFgoRePlan = new DBFgoRePlan(dbManager);
		dbFgoRePlan.insert(fgoRePlanDto);
	}

	/**
	 * The method delete to delete a record from table database by primary key
	 * 根据主键，从数据库表FGO_RE_PLAN删除一条记录
	 * 
	 * @param dbManager
	 *            DBManager (connection)
	 * @param certifyNo
	 * @param classCode
	 * @param accPeriod
	 * @param serialNo
	 */
	public void delete(DBManager dbManager, String certifyNo,
			String classCode, String accPeriod, double serialNo)
			throws Exception {
		DBFgoRePlan dbFgoRePlan = new DBFgoRePlan(dbManager);
		// Key order is certifyNo, classCode, accPeriod, serialNo. serialNo is last here, unlike in
		// the FGO_BRANCH_D key, where it comes third.
		dbFgoRePlan.delete(certifyNo, classCode, accPeriod, serialNo);
	}
	
	
	/**
	 * Unlike the finders, blank conditions are not replaced by 1=1; the string goes to DBFgoRePlan
	 * unchanged.
	 */
	public void deleteByConditions(DBManager dbManager,String  conditions
	) throws Exception
	{
		DBFgoRePlan dbFgoRePlan = new DBFgoRePlan(dbManager);
		dbFgoRePlan.deleteByConditions(conditions);
	}    
	

	/**
	 * The method update to update a record in the Fgo_re_plan
	 * 数据库表FGO_RE_PLAN中更新一条记录
	 * 
	 * @param dbManager
	 *            DBManager (connection)
	 * @param fgoRePlanDto
	 *            FgoRePlanDto the Dto containing the data need to update
	 *            fgoRePlanDto中的内容将用于更新数据库表FGO_RE_PLAN
	 */
	public void update(DBManager dbManager, FgoRePlanDto fgoRePlanDto)
			throws Exception {
		DBFgoRePlan dbFgoRePlan = new DBFgoRePlan(dbManager);
		dbFgoRePlan.update(fgoRePlanDto);
	}

	/**
	 * The method findByPrimaryKey to return a Dto-Object, the object store data
	 * of the record selected by primary key
	 * 根据主键，从数据库表FGO_RE_PLAN中取出记录，并将记录封装成Dto对象返回
	 * 
	 * @param dbManager
	 *            DBManager (connection)
	 * @param certifyNo
	 * @param classCode
	 * @param accPeriod
	 * @param serialNo
	 * @return FgoRePlanDto
	 */
	public FgoRePlanDto findByPrimaryKey(DBManager dbManager,
			String certifyNo, String classCode, String accPeriod,
			double serialNo) throws Exception {
		DBFgoRePlan dbFgoRePlan = new DBFgoRePlan(dbManager);
		FgoRePlanDto fgoRePlanDto = null;
		// Same four-part key order as delete. The result is returned with no not-found check.
		fgoRePlanDto = dbFgoRePlan.findByPrimaryKey(certifyNo, classCode, accPeriod, serialNo);
		return fgoRePlanDto;
	}

    /**
     * The method findByConditions to return a PageRecord-Object
     * 从数据库表FGO_RE_PLAN中查询，依据传入的参数conditions,返回pageRecord对象，里面将包含记录的一般封装成FgoRePlanDto对象,
     * 结果的起始记录条数由pageNo,rowsPerPage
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
    	DBFgoRePlan dbFgoRePlan = new DBFgoRePlan(dbManager);
        Collection c = new ArrayList();

        // trim() throws NullPointerException on a null conditions. Blank or whitespace-only input
        // becomes 1=1, which is true for every row, so the whole table is counted and paged.
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }

        // 计算取回的记录条数
        int count = dbFgoRePlan.getCount(SqlUtils.getWherePartForGetCount(
                    conditions));

        // 条件查询
        c = dbFgoRePlan.findByConditions(conditions, pageNo, rowsPerPage);

        //计算页数
        int pageCount = 1; //TODO,根据count,rowsPerPage来计算pageCount

        // count comes from a separate query before the page fetch. pageCount is always 1, whatever
        // count and rowsPerPage are.
        PageRecord pageRecord = new PageRecord(count, 
                pageNo,
                pageCount, //返回的页数（一般为1）
                rowsPerPage, c);

        return pageRecord;
    }   

    /**
     * The method findByConditions to return a collection
     * 根据Where字句，从数据库表FGO_RE_PLAN中查询，并将记录封装成CollectionOjbect（里面都是FgoRePlanDto）返回
     * @param dbManager
     *            DBManager (connection)
     * @param conditions
     *            String the where part of the sql
     * @return Collection
     */
    public Collection findByConditions(DBManager dbManager, String conditions)
        throws Exception {
    	DBFgoRePlan dbFgoRePlan = new DBFgoRePlan(dbManager);
        Collection c = new ArrayList();

        // Same blank-to-1=1 rule as the paged finder, with no count query or PageRecord.
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }

        //条件查询
        c = dbFgoRePlan.findByConditions(conditions, 0, 0);
        return c;
    }
    
    /**
     * The method getCount to return the count of a search
     * 根据where字句，统计数据库FGO_RE_PLAN中表记录的条数，并返回
     * @param dbManager
     *            DBManager (connection)
     * @param conditions
     *            String the where part of the sql
     * @return int the count of the search
     */
    public int getCount(DBManager dbManager, String conditions)
        throws Exception {
    	DBFgoRePlan dbFgoRePlan = new DBFgoRePlan(dbManager);

        // Blank conditions count every row. Conditions go straight to getCount, without
        // SqlUtils.getWherePartForGetCount as in the paged finder.
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }

        //统计
        int count = dbFgoRePlan.getCount(conditions);

        return count;
    }      

}
