/*
 * Opens a connection to the UNDWRTDATASOURCE data source on each call and hands it to the action
 * classes BLReinsUnitAction, BLMergeDangerApplyAction, BLReinsAction and BLGetMiddleCostAction.
 * Through them it runs reinsurance simulation, enquiry flag updates, risk evaluation and retention
 * lookups. Each method owns its DBManager: it is opened inside try and closed in finally, so no
 * connection outlives a call. Three methods wrap their work in beginTransaction and
 * commitTransaction and roll back on any exception; the rest never begin a transaction. Failures
 * are rethrown unchanged and, except in two methods, logged first.
 */
package com.sylarix.reins.out.mergeDanger.bl.facade;

import com.sylarix.mergeDanger.bl.action.BLMergeDangerApplyAction;
import com.sylarix.mergeDanger.bl.action.BLReinsUnitAction;
import com.sylarix.reins.out.bl.action.custom.BLGetMiddleCostAction;
import com.sylarix.reins.out.dto.domain.FeoEnquiryDto;
import com.sylarix.reins.out.dto.domain.FhRetenDto;
import com.sylarix.reins.out.mergeDanger.dto.domain.PrpCdangerMainItemDto;
import com.sylarix.reins.out.mergeDanger.resource.dtofactory.domain.DBPrpCdangerMainItem;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFeoEnquiry;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;
import com.sylarix.undwrt.bl.action.custom.BLReinsAction;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BLReinsUnitFacade{
	/**
	 * Every catch that logs passes the method signature text together with the exception, so the
	 * stack trace is recorded before the rethrow.
	 */
	private static final Log logger = LogFactory.getLog(BLReinsUnitFacade.class);
	
	public BLReinsUnitFacade() {}
	
	/**
     * 描述：按危险单位模拟分保试算
     * @param certiNo,classCode,certiType
     * @throws Exception
     */
    public void simulateRepolicyByDangerNo(String certiNo,String classCode,String certiType)throws Exception{
        //第一步：数据库连接
        DBManager dbManager = new DBManager();
        //第二步：业务行为类
        BLMergeDangerApplyAction blMergeDangerApplyAction = new BLMergeDangerApplyAction();
        // open sits inside try, so a failure while opening goes through the same catch and finally
        // as the rest of the work.
        try{
            dbManager.open(AppConfig.get("sysconst.UNDWRTDATASOURCE"));
            dbManager.beginTransaction();
            BLReinsUnitAction blReinsUnitAction = new BLReinsUnitAction();
            // These three calls run in one transaction on the same connection: the simulation by
            // danger number runs first, then the RZ2 cleanup and reinsSimulateShare3, which are
            // keyed only by certiNo. An exception in any of them rolls back all three. classCode
            // and certiType reach only the first call.
            blReinsUnitAction.simulateRepolicyByDangerNo(certiNo,classCode,certiType,dbManager);
            blMergeDangerApplyAction.reinsSimulateDelRZ2(dbManager,certiNo);                                               //删除试算之前的信息（RZ2）
            blMergeDangerApplyAction.reinsSimulateShare3(dbManager,certiNo);
            dbManager.commitTransaction();
        }catch(SQLException se){
        	dbManager.rollbackTransaction();
            logger.error("simulateRepolicyByDangerNo(String, String, String)", se);
            throw se;
        }catch(Exception e){
        	dbManager.rollbackTransaction();
            logger.error("simulateRepolicyByDangerNo(String, String, String)", e);
            throw e;
        }finally{
            dbManager.close();
        }   
    }
    

    /**
     * 描述：根据业务号更新每张单证询价表的核保标志
     * @param businessNo,certiType,state
     * @throws Exception
     */
    public void updateEveryBussinessFacFlag(String businessNo,String certiType,String state)throws Exception{
        //第一步：数据库连接
        DBManager dbManager = new DBManager();
        try{
            dbManager.open(AppConfig.get("sysconst.UNDWRTDATASOURCE"));
            dbManager.beginTransaction();
            //获取险种分单的信息表对象
            String strCondition= "";
            String ceritNo = "";
            // The certiType argument is overwritten here, so only each item's own certiType, read
            // inside the loop, affects the update.
            certiType = "";
            DBPrpCdangerMainItem dbPrpCdangerMainItem = new DBPrpCdangerMainItem(dbManager);
            DBFeoEnquiry dbFeoEnquiry =new DBFeoEnquiry(dbManager);
            //根据业务单号和标志查询险种分单信息
            ArrayList prpCdangerMainItemList = (ArrayList)dbPrpCdangerMainItem.findByConditions("unitCertiNo='"+String.valueOf(businessNo).replace("'", "''")+"' and flag='N' " );
            // A null or empty result skips the loop, and the transaction is still committed with
            // no updates.
            if(prpCdangerMainItemList!=null&&prpCdangerMainItemList.size()>0){
                for(int i=0 ;i<prpCdangerMainItemList.size();i++){
                    PrpCdangerMainItemDto prpCdangerMainItemDto = (PrpCdangerMainItemDto)prpCdangerMainItemList.get(i);
                    //证单号码
                    ceritNo = prpCdangerMainItemDto.getCertiNo();
                    //证单类型
                    certiType = prpCdangerMainItemDto.getCertiType();
                    //按单证类型拼接更新语句（单引号转义）
                    if("T".equals(certiType)){
                        strCondition= "update feoEnquiry set verifyFlag='"+String.valueOf(state).replace("'", "''")+"' where proposalno='"+String.valueOf(ceritNo).replace("'", "''")+"' and enquiryType='"+certiType+"' ";
                    }
                    if("P".equals(certiType)){
                        strCondition= "update feoEnquiry set verifyFlag='"+String.valueOf(state).replace("'", "''")+"' where policyno='"+String.valueOf(ceritNo).replace("'", "''")+"' and enquiryType='"+certiType+"' ";
                    }
                    if("E".equals(certiType)){
                        strCondition= "update feoEnquiry set verifyFlag='"+String.valueOf(state).replace("'", "''")+"' where endorseno='"+String.valueOf(ceritNo).replace("'", "''")+"' and enquiryType='"+certiType+"' ";
                    }
                    //更新分保状态
                    dbManager.executeUpdate(strCondition);
                }
            }
            
            // All the per-item updates are committed together here; an exception in any of them
            // rolls back the updates already made in the loop.
            dbManager.commitTransaction();
        }catch(SQLException se){
        	dbManager.rollbackTransaction();
            throw se;
        }catch(Exception e){
        	dbManager.rollbackTransaction();
            throw e;
        }finally{
            dbManager.close();
        }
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
        Collection result = null;
        // Read-only path: no transaction is begun, and exceptions are rethrown without logging, so
        // only the caller reports them.
        try{
            dbManager.open(AppConfig.get("sysconst.UNDWRTDATASOURCE"));
            BLReinsUnitAction blReinsUnitAction = new BLReinsUnitAction();
            // The action's collection for this business number, danger number and type is held
            // here and returned after finally has closed the connection.
            result = blReinsUnitAction.getReinsTrialInfo(businessNo,dangerNo,businessType,dbManager);
        }catch(SQLException se){
            throw se;
        }catch(Exception e){
            throw e;
        }finally{
            dbManager.close();
        }
        return result;
    }

    
    
	/**
	 * 描述：评估风险
	 * 
	 * @param dangerRiskCollection,businessType
	 * @throws Exception
	 */
	public FhRetenDto evaluateDangerRisk(Collection dangerRiskCollection,String businessType) throws Exception{
		DBManager dbManager = new DBManager();
		Collection result = null;
		// Stays null unless the action call completes; because every exception is rethrown, a null
		// return can only come from the action itself.
		FhRetenDto fhRetenDto = null;
		try {
			dbManager.open(AppConfig.get("sysconst.UNDWRTDATASOURCE"));
			// 实例业务逻辑类
			BLReinsAction blReinsAction = new BLReinsAction();
			// BLReinsAction does the evaluation on this connection; the facade only manages the
			// connection's lifetime and the logging.
			fhRetenDto = blReinsAction.evaluateDangerRisk(dangerRiskCollection,businessType,dbManager);
		} catch (SQLException se) {
		    logger.error("evaluateDangerRisk(Collection, String)", se);
			throw se;
		} catch (Exception e) {
		    logger.error("evaluateDangerRisk(Collection, String)", e);
			throw e;
		} finally {
			dbManager.close();
		}
		return fhRetenDto;
	}
    
	/**
	 * 描述：传入险种代码，得到该险种下的分单险种
	 * @param riskCode
	 * @throws Exception
	 */
	public Collection getDangerRiskKind(String riskCode) throws Exception{
		DBManager dbManager = new DBManager();
		Collection collection = null;
		try {
			dbManager.open(AppConfig.get("sysconst.UNDWRTDATASOURCE"));
			// 实例业务逻辑类
			BLReinsAction blReinsAction = new BLReinsAction();
			// riskCode goes straight to the action, and the collection it returns is handed back
			// after the connection is closed.
			collection = blReinsAction.getDangerRiskKind(riskCode,
					dbManager);
		} catch (SQLException se) {
			logger.error("getDangerRiskKind(String)", se);
			throw se;
		} catch (Exception e) {
			logger.error("getDangerRiskKind(String)", e);
			throw e;
		} finally {
			dbManager.close();
		}
		return collection;
	}

	/**
	 * 描述：得到系数说明
	 * @param strCondition,busStatus
	 * @throws Exception
	 */
	public Collection getFhModulusItemName(String strCondition,String busStatus) throws Exception{
		DBManager dbManager = new DBManager();
		Collection collection = null;
		try {
			dbManager.open(AppConfig.get("sysconst.UNDWRTDATASOURCE"));
			// 实例业务逻辑类
			BLReinsAction blReinsAction = new BLReinsAction();
			// strCondition and busStatus are passed through unchanged; this facade neither builds
			// nor alters the condition.
			collection = blReinsAction.getFhModulusItemName(strCondition,busStatus,dbManager);
		} catch (SQLException se) {
			logger.error("getFhModulusItemName(String, String)", se);
			throw se;
		} catch (Exception e) {
			logger.error("getFhModulusItemName(String, String)", e);
			throw e;
		} finally {
			dbManager.close();
		}
		return collection;
	}
	
	/**
	 * 描述：得到询价系数因子内容
	 * 
	 * @param strCondition
	 * @throws Exception
	 */
	public FeoEnquiryDto getFeoEnquiryInfo(String strCondition) throws Exception{
		DBManager dbManager = new DBManager();
		Collection collection = null;
		// This blank DTO is replaced by the action's return value. When the action throws, the
		// exception propagates, so the blank instance is never returned.
		FeoEnquiryDto feoEnquiryDto = new FeoEnquiryDto();
		try {
			dbManager.open(AppConfig.get("sysconst.UNDWRTDATASOURCE"));
			// 实例业务逻辑类
			BLReinsAction blReinsAction = new BLReinsAction();
			feoEnquiryDto = blReinsAction.getFeoEnquiryInfo(strCondition,
					dbManager);
		} catch (SQLException se) {
		    logger.error("getFeoEnquiryInfo(String)", se);
			throw se;
		} catch (Exception e) {
		    logger.error("getFeoEnquiryInfo(String)", e);
			throw	e;
		} finally {
			dbManager.close();
		}
		return feoEnquiryDto;
	}
	
	/**
	 * 描述：设置系数因子内容
	 * 
	 * @param ErrorValue,dangerNo,businessNo,businessType
	 * @throws Exception
	 */
	public void setDangerInfoErrorValue(String ErrorValue,String dangerNo,String businessNo,String businessType)throws Exception{
		DBManager dbManager = new DBManager();
		Collection collection = null;
		try {
			dbManager.open(AppConfig.get("sysconst.UNDWRTDATASOURCE"));
			// 实例业务逻辑类
			BLReinsAction blReinsAction = new BLReinsAction();
			// Runs without beginTransaction, so this method issues no commit or rollback; the
			// connection is simply closed in finally.
			blReinsAction.setDangerInfoErrorValue(ErrorValue, dangerNo,
					businessNo, businessType, dbManager);
		} catch (SQLException se) {
		    logger.error("setDangerInfoErrorValue(String, String, String, String)", se);
			throw se;
		} catch (Exception e) {
		    logger.error("setDangerInfoErrorValue(String, String, String, String)", e);
			throw e;
		} finally {
			dbManager.close();
		}
	}
	
	/**
	 * 描述：传入险种代码，得到该险种下的分单险种
	 * @param riskCode
	 * @throws Exception
	 */
	public Collection getDangerExItemKind(String riskCode) throws Exception{
		DBManager dbManager = new DBManager();
		Collection collection = null;
		try {
			dbManager.open(AppConfig.get("sysconst.UNDWRTDATASOURCE"));
			// 实例业务逻辑类
			BLReinsAction blReinsAction = new BLReinsAction();
			// Same connection-per-call wrapper as getDangerRiskKind, but the lookup goes through
			// getDangerExItemKind.
			collection = blReinsAction.getDangerExItemKind(riskCode,dbManager);
		} catch (SQLException se) {
			logger.error("getDangerExItemKind(String)", se);
			throw se;
		} catch (Exception e) {
			logger.error("getDangerExItemKind(String)", e);
			throw e;
		} finally {
			dbManager.close();
		}
		return collection;
	}
	
	/**
	 * 描述：保存系数因子内容(没有做合单)
	 * @param collection,businessNo,businessType
	 * @throws Exception
	 */
	public void reinsSaveRiskInfoNoDangerUnit(Collection collection,String businessNo,String businessType)throws Exception{
		DBManager dbManager = new DBManager();
		try {
			dbManager.open(AppConfig.get("sysconst.UNDWRTDATASOURCE"));
			// 实例业务逻辑类
			BLReinsAction blReinsAction = new BLReinsAction();
			// The whole collection is saved by one action call on this connection, and the facade
			// opens no transaction around it.
			blReinsAction.reinsSaveRiskInfoNoDangerUnit(collection,businessNo,businessType,dbManager);
		} catch (SQLException se) {
		    logger.error("reinsSaveRiskInfoNoDangerUnit(Collection, String, String)", se);
			throw se;
		} catch (Exception e) {
		    logger.error("reinsSaveRiskInfoNoDangerUnit(Collection, String, String)", e);
			throw e;
		} finally {
			dbManager.close();
		}
	}
	
	/**
	 * 描述：获得分保自留额及上限
	 * @param strCondition
	 * @throws Exception
	 */
	public Collection getFhRetenValue(String strCondition) throws Exception{
		DBManager dbManager = new DBManager();
		Collection colletion = null;
		try {
			dbManager.open(AppConfig.get("sysconst.UNDWRTDATASOURCE"));
			// 实例业务逻辑类
			BLReinsAction blReinsAction = new BLReinsAction();
			// strCondition is passed as given, and the retention collection from the action is
			// returned once the connection closes.
			colletion = blReinsAction.getFhRetenValue(strCondition,dbManager);
		} catch (SQLException se) {
			logger.error("getFhRetenValue(String)", se);
			throw se;
		} catch (Exception e) {
			logger.error("getFhRetenValue(String)", e);
			throw e;
		} finally {
			dbManager.close();
		}
		return colletion;
	}
	
	/**
     * 描述：获取批单中间费用差额
     * @param endorseNo,policyNo
     * @throws Exception
     */
    public double getEndorChgMiddleCost(String endorseNo,String policyNo)throws Exception{
        //数据库连接
        DBManager dbManager = new DBManager();
        // 0.0 is only a starting value: on success the action's result overwrites it, and on
        // failure the exception propagates instead.
        double chgDisfee = 0.0;
        try{
            dbManager.open(AppConfig.get("sysconst.UNDWRTDATASOURCE"));
            BLGetMiddleCostAction blGetMiddleCostAction = new BLGetMiddleCostAction();
            chgDisfee = blGetMiddleCostAction.getEndorMiddleCost(endorseNo,policyNo,dbManager);
        }catch(SQLException se){
            logger.error("getEndorChgMiddleCost(String, String)", se);
            throw se;
        }catch(Exception e){
            logger.error("getEndorChgMiddleCost(String, String)", e);
            throw e;
        }finally{
            dbManager.close();
        }
        return chgDisfee;
    }

    /**
     * 描述：更新保单或者批单的费用
     * @param certiNo,certiType
     * @throws Exception
     */
    public void updateDisFee(String certiNo,String certiType)throws Exception{
        //数据库连接
        DBManager dbManager = new DBManager();
        try{
            dbManager.open(AppConfig.get("sysconst.UNDWRTDATASOURCE"));
            // The fee update runs inside its own transaction and is committed only if the action
            // returns normally.
            dbManager.beginTransaction();
            //实例化业务处理类
            BLReinsAction blReinsAction = new BLReinsAction();
            blReinsAction.updateDisFee(certiNo,certiType,dbManager);
            dbManager.commitTransaction();
        }catch(SQLException se){
            logger.error("updateDisFee(String, String)", se);
            // Here the failure is logged before the rollback, the reverse of
            // simulateRepolicyByDangerNo, but the outcome is the same: rollback, then rethrow.
            dbManager.rollbackTransaction();
            throw se;
        }catch(Exception e){
            logger.error("updateDisFee(String, String)", e);
            dbManager.rollbackTransaction();
            throw e;
        }finally{
            dbManager.close();
        }
    }
    
    /**
     * 描述：判断自留额配置是否有效
     * @param uwYear,riskCode
     * @throws Exception
     */
    public boolean ifRetenConfigValid(String uwYear,String riskCode)throws Exception{
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.UNDWRTDATASOURCE"));
            // 实例业务逻辑类
            BLReinsAction blReinsAction = new BLReinsAction();
            // Returning from inside try still runs the finally block, so the connection is closed
            // before the boolean reaches the caller.
            return blReinsAction.ifRetenConfigValid(uwYear,riskCode,dbManager);
        } catch (SQLException se) {
            logger.error("ifRetenConfigValid(String, String)", se);
            throw se;
        } catch (Exception e) {
            logger.error("ifRetenConfigValid(String, String)", e);
            throw e;
        } finally {
            dbManager.close();
        }
    }
}
