/*
 * Gives the merged-danger screens access to the REINS data source, with the connection managed
 * here. Two lookups delegate to DBMergeDangerReinsTrial and one to BLMergeDangerReinsTrialAction,
 * while submitMergeDangerTask drives a full submission. Every method opens its own DBManager,
 * passes that same manager to the class it calls, and closes it in finally. The lookups log
 * failures and rethrow them; the submission runs all its writes in one transaction and rolls it
 * back on any exception.
 */
package com.sylarix.reins.out.mergeDanger.bl.facade;

import com.sylarix.reins.out.mergeDanger.bl.action.custom.BLMergeDangerReinsTrialAction;
import com.sylarix.reins.out.mergeDanger.resource.dtofactory.custom.DBMergeDangerReinsTrial;
import com.sylarix.reins.out.mergeDanger.resource.dtofactory.domain.DBPrpCdangerMainItem;
import com.sylarix.reins.out.mergeDanger.ui.control.viewHelper.MergeDangerSubmitDealViewHelper;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BLMergeDangerReinsTrialFacade {
	
    private static final Log logger = LogFactory.getLog(BLMergeDangerReinsTrialFacade.class);
    
    public BLMergeDangerReinsTrialFacade() {}
    
    /**
	  * 描述：合单摘要数据交互
	  * @param businessNo,businessType
	  * @return Collection
	  * @throws Exception
	  */
    public Collection getMergeDangerCertiNoInfo(String businessNo,String businessType) throws Exception{
    	//数据库连接
		DBManager dbManager = new DBManager();
		Collection resultColl = null;
		// open is called before try, so the finally close only covers a connection that opened
		// successfully.
		dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
		try{
		   //业务行为类
		   BLMergeDangerReinsTrialAction blMergeDangerReinsTrialAction = new BLMergeDangerReinsTrialAction();
		   resultColl = blMergeDangerReinsTrialAction.getMergeDangerCertiNoInfo(businessNo,businessType,dbManager);
		   
		}catch (Exception e) {
		    logger.error("getMergeDangerCertiNoInfo(String, String)", e);
		    throw e;
		}finally{
		   dbManager.close();
		}
		return resultColl;
    }
    
    /**
	  * 描述：合单筹划单数据交互
	  * @param unitCertiNo,businessNo,dangerNo,businessType
	  * @return Collection
	  * @throws Exception
	  */
    public Collection getReinsTrialUnitInfo(String unitCertiNo,String businessNo,String dangerNo,String businessType) throws Exception{
    	//数据库连接
		DBManager dbManager = new DBManager();
		Collection resultColl = null;
		dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
		try{
		   //数据访问类
		   DBMergeDangerReinsTrial bLMergeDangerReinsTrial = new DBMergeDangerReinsTrial();
		   // The data-access object is built without a connection and receives dbManager on each
		   // call, so its query runs on this method's connection.
		   resultColl = bLMergeDangerReinsTrial.getReinsTrialUnitInfo(unitCertiNo,businessNo,dangerNo,businessType,dbManager);
		   
		}catch (Exception e) {
		    logger.error("getReinsTrialUnitInfo(String, String)", e);
		    throw e;
		}finally{
		   dbManager.close();
		}
		return resultColl;
    }
    
    /**
	  * 描述：合单份数分保及其代理分保
	  * @param businessNo,dangerNo,businessType
	  * @return Collection
	  * @throws Exception
	  */
    public Collection getReinsTrialInfo(String businessNo,String dangerNo,String businessType) throws Exception{
    	//数据库连接
		DBManager dbManager = new DBManager();
		Collection resultColl = null;
		dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
		try{
		   
		   //数据访问类
		   DBMergeDangerReinsTrial bLMergeDangerReinsTrial = new DBMergeDangerReinsTrial();
		   resultColl = bLMergeDangerReinsTrial.getReinsTrialInfo(businessNo,dangerNo,businessType,dbManager);
		   
		}catch (Exception e) {
		    logger.error("getReinsTrialInfo(String, String)", e);
		    throw e;
		}finally{
		   dbManager.close();
		}
		return resultColl;
    }
    
    /**
     * Submits a merged unit in two passes over its PrpCdangerMainItem rows: items whose third
     * calculateFlag character is N are handled first, then those with Y, and last the unit's flag
     * is updated. Endorsement rows (certiType E) and policy rows (P or T) are fetched separately
     * for each pass.
     */
    public void submitMergeDangerTask(String unitCertiNo,HttpServletRequest request) throws Exception {
		//数据库连接
		DBManager dbManager = new DBManager();
		dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
		MergeDangerSubmitDealViewHelper viewHelper = new MergeDangerSubmitDealViewHelper();
		try{
			// The queries and the helper's writes share this transaction, so a failure in the Y
			// pass also undoes the N pass.
			dbManager.beginTransaction();
			DBPrpCdangerMainItem dbPrpCdangerMainItem = new DBPrpCdangerMainItem(dbManager);
			String conditions = "";
			//拼接查询条件用，单引号转义
			String safeUnitCertiNo = String.valueOf(unitCertiNo).replace("'", "''");
			//批单的分出险种（初始状态）
		    Collection endorseDangerMainItems = new ArrayList();
		    //保单的分出险种（初始状态）
		    Collection policyDangerMainItems = new ArrayList();
		    
			//批单没有参与批单合单险种统保分出的信息
			conditions = " unitCertiNo='"+safeUnitCertiNo+"' and substr(calculateFlag,3,1) = 'N' and certiType='E' order by policyNo,certiNo";
			// substr is 1-based, so a calculateFlag of YYN yields N at position 3 and that item
			// falls into this first pass. Sorting by policyNo, then certiNo, hands the helper each
			// policy's items together.
			endorseDangerMainItems = dbPrpCdangerMainItem.findByConditions(conditions);
			//保单没有参与批单合单险种统保分出的信息
			conditions = " unitCertiNo='"+safeUnitCertiNo+"' and substr(calculateFlag,3,1) = 'N' and certiType in ('P' , 'T') order by policyNo,certiNo";
			// Both P and T rows count as policy-side items.
			policyDangerMainItems = dbPrpCdangerMainItem.findByConditions(conditions);
			//（No）处理未参与单证的命处理
			viewHelper.submitTaskAccFlagN(unitCertiNo,policyDangerMainItems,endorseDangerMainItems,dbManager);
			
			//批单参与批单合单险种统保分出的信息
			conditions = " unitCertiNo='"+safeUnitCertiNo+"' and substr(calculateFlag,3,1) = 'Y' and certiType='E' order by policyNo,certiNo";
			// The same two variables are reassigned, so the N-pass lists are no longer referenced
			// once the Y-pass queries run.
			endorseDangerMainItems = dbPrpCdangerMainItem.findByConditions(conditions);
			//保单参与批单合单险种统保分出的信息
			conditions = " unitCertiNo='"+safeUnitCertiNo+"' and substr(calculateFlag,3,1) = 'Y' and certiType in ('P' , 'T') order by policyNo,certiNo";
			policyDangerMainItems = dbPrpCdangerMainItem.findByConditions(conditions);
			//（Y）处理参与单证的命处理
			viewHelper.submitTaskAccFlagY(unitCertiNo,policyDangerMainItems,endorseDangerMainItems,request,dbManager);
			//更新合单的处理标志
			viewHelper.updateUnitDangerFlag(unitCertiNo,dbManager);
			dbManager.commitTransaction();
		}catch (Exception e) {
			// Unlike the lookups, this method does not log the failure; it rolls the transaction
			// back and rethrows the exception.
			dbManager.rollbackTransaction();
		    throw e;
		}finally{
		   dbManager.close();
		}
    }
}
