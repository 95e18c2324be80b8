/*
 * Pass-through layer over the DBPrpCdangerTot data access object. Each method makes a new
 * DBPrpCdangerTot on the caller's DBManager and hands its arguments on, keeping no state of its
 * own. A row is addressed by policyNo, dangerNo and sCurrency, or by a where-clause string.
 * Besides the single-row writes there is insertAll for a whole collection. The find and count
 * methods turn a blank condition into one matching every row.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.PrpCdangerTotDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpCdangerTot;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

/**
 * <p> PrpCdangerTot 的基础业务操作。</p>
 */
public class BLPrpCdangerTotActionBase
{
	private static Logger logger = Logger.getLogger( BLPrpCdangerTotActionBase.class);
	/**
	 *业务数据对象操作：增加业务数据库对象信息
	 *@param prpCdangerTotDto：PrpCdangerTotDto
	 */
	public void insert( DBManager dbManager , PrpCdangerTotDto prpCdangerTotDto) throws Exception{
		
		DBPrpCdangerTot dbPrpCdangerTot = new DBPrpCdangerTot(dbManager);
		dbPrpCdangerTot.insert(prpCdangerTotDto);
	}
	/**
	 *业务数据对象操作：增加业务数据库对象信息
	 *@param collection PrpCdangerTotDto集合
	 */
	public void insertAll( DBManager dbManager , Collection collection) throws Exception{
		
		DBPrpCdangerTot dbPrpCdangerTot = new DBPrpCdangerTot(dbManager);
		// The collection goes to the DAO in a single call, in the shape that
		// BLPrpCdangerTotAction.getInfoByPolicyNo returns.
		dbPrpCdangerTot.insertAll(collection);
	}
	/**
	 *业务数据对象操作：删除业务数据库对象信息
	 *@param policyNo：PolicyNo
	 *@param dangerNo：DangerNo
	 *@param sCurrency：SCurrency
	 */
	public void delete( DBManager dbManager ,  String policyNo, int dangerNo, String sCurrency) throws Exception{	
	    DBPrpCdangerTot dbPrpCdangerTot = new DBPrpCdangerTot(dbManager);
		// The third key part is the source currency as a string, unlike the risk table, whose
		// third key part is an int serial number.
		dbPrpCdangerTot.delete(policyNo,dangerNo,sCurrency);			
	}
	/**
	* 通过条件删除
	*/
	public void deleteByConditions(DBManager dbManager ,String conditions) throws Exception{	

	    DBPrpCdangerTot dbPrpCdangerTot = new DBPrpCdangerTot(dbManager);
		// No blank-to-"1=1" substitution is done here; conditions reach the DAO unchanged.
		dbPrpCdangerTot.deleteByConditions(conditions);			
	}
	/**
	 * 业务数据对象操作：修改业务数据库对象信息
	 *@param prpCdangerTotDto：PrpCdangerTotDto
	 */
	public void update( DBManager dbManager ,  PrpCdangerTotDto prpCdangerTotDto) throws Exception{
		
		DBPrpCdangerTot dbPrpCdangerTot = new DBPrpCdangerTot(dbManager);
		dbPrpCdangerTot.update(prpCdangerTotDto);
	}
	/**
	 * 业务数据对象操作：根据主键查找业务数据库对象信息
	 *@param policyNo：PolicyNo
	 *@param dangerNo：DangerNo
	 *@param sCurrency：SCurrency
	 */
	public PrpCdangerTotDto findByPrimaryKey( DBManager dbManager , String policyNo, int dangerNo, String sCurrency) throws Exception{
		
		DBPrpCdangerTot dbPrpCdangerTot = new DBPrpCdangerTot(dbManager);
		PrpCdangerTotDto prpCdangerTotDto = null;
		prpCdangerTotDto = dbPrpCdangerTot.findByPrimaryKey(policyNo,dangerNo,sCurrency);
		return prpCdangerTotDto;
	}
	/**
	 * 业务数据对象操作：根据条件查找业务数据库对象信息
	 *@param conditions 查询条件
	 *@param pageNo 查询页号
	 *@param rowsPerPage 每页行数
	 */
	public PageRecord findByConditions( DBManager dbManager , String conditions, int pageNo, int rowsPerPage) throws Exception {
		
		DBPrpCdangerTot dbPrpCdangerTot = new DBPrpCdangerTot(dbManager);
		Collection prpCdangerTotDtoCollection = new ArrayList();
		// conditions must be non-null because of trim(); a blank value becomes "1=1" so that every
		// row matches.
		if( conditions.trim().length() == 0 )
			conditions = "1=1";
		// Count and page fetch are two separate queries, and the total covers all rows matching
		// the where part that SqlUtils derives from the conditions.
		int changeTime = dbPrpCdangerTot.getCount( SqlUtils.getWherePartForGetCount(conditions));
		prpCdangerTotDtoCollection = dbPrpCdangerTot.findByConditions(conditions,pageNo, rowsPerPage);
		PageRecord pageRecord = new PageRecord(changeTime,pageNo,1,rowsPerPage, prpCdangerTotDtoCollection);
		return pageRecord;
	}
	/**
	 * 业务数据对象操作：根据条件查找业务数据库对象信息
	 *@param conditions 查询条件
	 */
	public Collection findByConditions( DBManager dbManager , String conditions) throws Exception {
		
		DBPrpCdangerTot dbPrpCdangerTot = new DBPrpCdangerTot(dbManager);
		Collection prpCdangerTotDtoCollection = new ArrayList();
		// The same blank-to-"1=1" rule as the paged find applies, and conditions must again be
		// non-null.
		if( conditions.trim().length() == 0 )
			conditions = "1=1";
		prpCdangerTotDtoCollection = dbPrpCdangerTot.findByConditions(conditions);
		return prpCdangerTotDtoCollection;
	}
	/**
	 * 业务数据对象操作：根据条件查找业务数据库对象数量
	 *@param conditions 查询条件
	 */
	public int getCount( DBManager dbManager , String conditions) throws Exception {
		
		DBPrpCdangerTot dbPrpCdangerTot = new DBPrpCdangerTot(dbManager);
		if( conditions.trim().length() == 0 )
			conditions = "1=1";
		// The raw conditions go to getCount here, without SqlUtils.getWherePartForGetCount.
		int changeTime = dbPrpCdangerTot.getCount(conditions);
		return changeTime;
	}
}
