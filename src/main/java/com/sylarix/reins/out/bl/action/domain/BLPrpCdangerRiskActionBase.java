/*
 * Thin pass-through layer over the DBPrpCdangerRisk data access object. Every method builds a new
 * DBPrpCdangerRisk on the caller's DBManager and forwards its arguments, so no state is kept
 * between calls and the caller decides the connection. Rows are addressed either by policyNo,
 * dangerNo and serialNo or by a where-clause string. The find and count methods turn a blank
 * condition into one that matches every row, while deleteByConditions forwards its condition
 * unchanged.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.PrpCdangerRiskDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpCdangerRisk;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

/**
 * <p> PrpCdangerRisk 的基础业务操作。</p>
 */
public class BLPrpCdangerRiskActionBase
{
	private static Logger logger = Logger.getLogger(BLPrpCdangerRiskActionBase.class);
	/**
	 *业务数据对象操作：增加业务数据库对象信息
	 *@param prpCdangerRiskDto：PrpCdangerRiskDto
	 */
	public void insert( DBManager dbManager ,  PrpCdangerRiskDto prpCdangerRiskDto) throws Exception{
		
		// The DAO is built for this call on the given dbManager, so the insert runs on whatever
		// connection the caller set up.
		DBPrpCdangerRisk dbPrpCdangerRisk = new DBPrpCdangerRisk(dbManager);
		dbPrpCdangerRisk.insert(prpCdangerRiskDto);
	}
	/**
	 *业务数据对象操作：删除业务数据库对象信息
	 *@param policyNo：PolicyNo
	 *@param dangerNo：DangerNo
	 *@param serialNo：SerialNo
	 */
	public void delete( DBManager dbManager ,  String policyNo, int dangerNo, int serialNo) throws Exception{	

	    DBPrpCdangerRisk dbPrpCdangerRisk = new DBPrpCdangerRisk(dbManager);
		dbPrpCdangerRisk.delete(policyNo,dangerNo,serialNo);			
	}
	/**
	* 通过条件删除
	*/
	public void deleteByConditions(DBManager dbManager ,String conditions) throws Exception{	

	    DBPrpCdangerRisk dbPrpCdangerRisk = new DBPrpCdangerRisk(dbManager);
		// The condition string is forwarded as is; unlike the find and count methods, a blank
		// string gets no "1=1" substitution here.
		dbPrpCdangerRisk.deleteByConditions(conditions);			
	}
	/**
	 * 业务数据对象操作：修改业务数据库对象信息
	 *@param prpCdangerRiskDto：PrpCdangerRiskDto
	 */
	public void update( DBManager dbManager ,   PrpCdangerRiskDto prpCdangerRiskDto) throws Exception{
		
		DBPrpCdangerRisk dbPrpCdangerRisk = new DBPrpCdangerRisk(dbManager);
		dbPrpCdangerRisk.update(prpCdangerRiskDto);
	}
	/**
	 * 业务数据对象操作：根据主键查找业务数据库对象信息
	 *@param policyNo：PolicyNo
	 *@param dangerNo：DangerNo
	 *@param serialNo：SerialNo
	 */
	public PrpCdangerRiskDto findByPrimaryKey( DBManager dbManager ,  String policyNo,  int dangerNo,  int serialNo) throws Exception{
		
		DBPrpCdangerRisk dbPrpCdangerRisk = new DBPrpCdangerRisk(dbManager);
		PrpCdangerRiskDto prpCdangerRiskDto = null;
		prpCdangerRiskDto = dbPrpCdangerRisk.findByPrimaryKey(policyNo,dangerNo,serialNo);
		return prpCdangerRiskDto;
	}
	/**
	 * 业务数据对象操作：根据条件查找业务数据库对象信息
	 *@param conditions 查询条件
	 *@param pageNo 查询页号
	 *@param rowsPerPage 每页行数
	 */
	public PageRecord findByConditions( DBManager dbManager , String conditions, int pageNo, int rowsPerPage) throws Exception {
		
		DBPrpCdangerRisk dbPrpCdangerRisk = new DBPrpCdangerRisk(dbManager);
		Collection prpCdangerRiskDtoCollection = new ArrayList();
		// conditions must not be null, since trim() is called on it; an empty or all-blank string
		// is replaced by "1=1", so "   " selects every row.
		if( conditions.trim().length() == 0 )
			conditions = "1=1";
		// The total is counted first, over the where part that SqlUtils derives from the same
		// conditions, so it covers all matching rows and not only the requested page.
		int changeTime = dbPrpCdangerRisk.getCount( SqlUtils.getWherePartForGetCount(conditions));
		prpCdangerRiskDtoCollection = dbPrpCdangerRisk.findByConditions(conditions,pageNo, rowsPerPage);
		// The PageRecord carries that total, the requested page number and page size, and the rows
		// of the one fetched page.
		PageRecord pageRecord = new PageRecord(changeTime,pageNo,1,rowsPerPage, prpCdangerRiskDtoCollection);
		return pageRecord;
	}
	/**
	 * 业务数据对象操作：根据条件查找业务数据库对象信息
	 *@param conditions 查询条件
	 */
	public Collection findByConditions( DBManager dbManager , String conditions) throws Exception {
		
		DBPrpCdangerRisk dbPrpCdangerRisk = new DBPrpCdangerRisk(dbManager);
		Collection prpCdangerRiskDtoCollection = new ArrayList();
		if( conditions.trim().length() == 0 )
			conditions = "1=1";
		prpCdangerRiskDtoCollection = dbPrpCdangerRisk.findByConditions(conditions);
		return prpCdangerRiskDtoCollection;
	}
	/**
	 * 业务数据对象操作：根据条件查找业务数据库对象数量
	 *@param conditions 查询条件
	 */
	public int getCount( DBManager dbManager , String conditions) throws Exception {
		
		DBPrpCdangerRisk dbPrpCdangerRisk = new DBPrpCdangerRisk(dbManager);
		if( conditions.trim().length() == 0 )
			conditions = "1=1";
		// Here the count receives the conditions directly, not passed through
		// SqlUtils.getWherePartForGetCount as in the paged find.
		int changeTime = dbPrpCdangerRisk.getCount(conditions);
		return changeTime;
	}
}
