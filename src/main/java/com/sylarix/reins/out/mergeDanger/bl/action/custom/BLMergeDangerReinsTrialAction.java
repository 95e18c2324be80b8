/*
 * Business-layer facade for multi-risk reinsurance trial data. Each method creates a new
 * DBMergeDangerReinsTrial and hands its arguments, including the caller's DBManager, straight to
 * the method of the same name there. No state is kept between calls, so connection and transaction
 * handling belong to whoever owns the DBManager. Results and exceptions come back unchanged.
 */
package com.sylarix.reins.out.mergeDanger.bl.action.custom;

import com.sylarix.reins.out.mergeDanger.resource.dtofactory.custom.DBMergeDangerReinsTrial;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 多险种分保试算业务逻辑处理Action
 */
public class BLMergeDangerReinsTrialAction {
	
	private static final Log logger = LogFactory.getLog(BLMergeDangerReinsTrialAction.class);
	
	/**
	 * 获取单证信息
	 * @param businessNo 业务号
	 * @param businessType 业务类型
	 */
	public Collection getMergeDangerCertiNoInfo(String businessNo,String businessType,DBManager dbManager)throws Exception{
		// A fresh data-access object on every call keeps this class stateless, and the collection
		// returned is whatever the query layer built.
		DBMergeDangerReinsTrial dbMergeDangerReinsTrial = new DBMergeDangerReinsTrial();
		Collection collection = dbMergeDangerReinsTrial.getMergeDangerCertiNoInfo(businessNo,businessType,dbManager);
		return collection;
	}
	
	/**
	 * 根据单证号码查询分保试算单位信息
	 * @param unitCertiNo 试算单位单证
	 * @param businessNo 业务号
	 * @param dangerNo 风险号码
	 * @param businessType 业务类型
	 */
	public Collection getReinsTrialUnitInfo(String unitCertiNo,String businessNo, String dangerNo,String businessType,DBManager dbManager)throws Exception{
		// dangerNo travels as a String here, unlike the int risk number used as a key by
		// BLPrpCdangerMainActionBase, so callers bridging the two must convert it.
		DBMergeDangerReinsTrial dbMergeDangerReinsTrial = new DBMergeDangerReinsTrial();
		Collection collection = dbMergeDangerReinsTrial.getReinsTrialUnitInfo(unitCertiNo, businessNo,dangerNo,businessType,dbManager);
		return collection;
	}
	
	/**
	 * 查询进入分保试算的信息列表
	 * @param businessNo 业务号
	 * @param dangerNo 风险号码
	 * @param businessType 业务类型
	 */
	public Collection getReinsTrialInfo(String businessNo,String dangerNo,String businessType,DBManager dbManager)throws Exception{
		DBMergeDangerReinsTrial dbMergeDangerReinsTrial = new DBMergeDangerReinsTrial();
		Collection collection = dbMergeDangerReinsTrial.getReinsTrialInfo(businessNo, dangerNo,businessType,dbManager);
		return collection;
	}
	
	/**
	 * 在保存分保试算空数据时调用，复制节点的数据到任务单位信息表
	 * @param unitCertiNo 试算单位单证
	 * @param dbManager 数据库交互句柄
	 */
	public void copyReinsTrialShareUnit(String unitCertiNo, DBManager dbManager)throws Exception{
		// Writes through the caller's DBManager and returns nothing; this method neither commits
		// nor rolls back, so that is left to the owner of the manager.
		DBMergeDangerReinsTrial dbMergeDangerReinsTrial = new DBMergeDangerReinsTrial();
		dbMergeDangerReinsTrial.copyReinsTrialShareUnit(unitCertiNo,dbManager);
	}
	
}
