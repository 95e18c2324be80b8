/*
 * Rebuilds all reinsurance data for one policy inside a single database transaction.
 * reCreateRepolicy opens the connection, then calls the helpers in a fixed order: delete FSO
 * interface rows, endorsement (FPO) rows, claim repayment (FLO) rows, repolicy (FCO) rows and
 * preinsurance trial rows, reset the reinsure flag on the danger units, then regenerate
 * everything. Every helper works on the caller's DBManager, so all deletes, updates and inserts
 * commit or roll back together. SQL conditions are built by string concatenation, with quote
 * doubling single quotes in each value.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.prpall.dto.domain.PrpCmainDto;
import com.sylarix.prpall.dto.domain.PrpLclaimDto;
import com.sylarix.prpall.dto.domain.PrpLcompensateDto;
import com.sylarix.prpall.dto.domain.PrpPheadDto;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpCmain;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpLclaim;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpLcompensate;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpPhead;
import com.sylarix.reins.common.resource.dtofactory.custom.DBPDangerUnit;
import com.sylarix.reins.out.bl.action.custom.BLReendorAction;
import com.sylarix.reins.out.bl.action.custom.BLRepayAction;
import com.sylarix.reins.out.bl.action.custom.BLRepolicyAction;
import com.sylarix.reins.out.dto.custom.RepolicyDto;
import com.sylarix.reins.out.dto.domain.PrpCdangerUnitDto;
import com.sylarix.reins.out.dto.domain.PrpLdangerUnitDto;
import com.sylarix.reins.out.dto.domain.PrpPdangerUnitDto;
import com.sylarix.reins.out.dto.domain.PrpTdangerUnitDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFcoAbstract;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFcoFac;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFcoRecoins;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFcoRepolicy;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFcoRetot;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFcoShare;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFloAbstract;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFloReitem;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFloRepay;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFloRetot;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFloShare;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFpoAbstract;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFpoFac;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFpoRecoins;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFpoReendor;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFpoRetot;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFpoShare;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFsoBranch;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFsoBranchD;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFsoReplan;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpCdangerUnit;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpLdangerUnit;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpPdangerUnit;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpPreinsShare;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpPreinsTrial;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpTdangerUnit;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;
import com.sylarix.undwrt.bl.action.custom.BLReinsAction;
import com.sylarix.undwrt.bl.action.custom.BLReinsLTrialAction;
import com.sylarix.undwrt.bl.action.custom.BLReinsPTrialAction;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/***************************************************************************
 * <p>Description: 重新生成保单的分保计算、分保信息</p>
 **************************************************************************/
public class BLReCreateRepolicyFacade {

	/**
	 * Returns an empty string when all steps succeed; any exception from a step rolls back the
	 * transaction and is rethrown to the caller.
	 */
	public String reCreateRepolicy(String policyno) throws UserException, SQLException, Exception{
		String message = "";
		DBManager dbManager = new DBManager();
		try{  
			//打开连接，启动事务
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			// The transaction starts before the first delete so that a failure during regeneration
			// also restores every row the delete steps removed.
			dbManager.beginTransaction();
		//   删除所有FSO信息 	
			deleteFso(policyno,dbManager);
		//	1　删除所有背批，包括背批信息，背批危险单位信息及背批分保计算信息
			deleteReedor(policyno,dbManager);
    	//	2　删除所有理赔，包括还款信息及还款明细信息
			deleteRepay(policyno,dbManager);	
	    //  3 删除所有再保信息
			deleteRepolicy(policyno,dbManager);
		//	4　删除所有trial信息 	
			deletePreinsTrialAndShare(policyno,dbManager);
		//	5  更新PrpCdangerUnit,PrpPdangerUnit,PrpLdangerUnit表的再保标志位
			updatePrpDanger(policyno,dbManager);
		//	6  顺序排列所有的背批和理赔，调用计算算法
			createRepolicy(policyno,dbManager);
			
			// Commit happens only after all seven steps finish, so a partial rebuild is never
			// stored.
			dbManager.commitTransaction();
		}catch (Exception e) {
			   // Rollback undoes the deletes, the flag resets and any rows regeneration had
			   // already inserted on this connection.
			   dbManager.rollbackTransaction();
		   // The message is set before the exception is rethrown, so it does not reach the caller
		   // through the return value.
		   message = "保单"+policyno+"重新生成失败";
		   throw e;
		}finally {
	    //	关闭连接
		   dbManager.close();
		}
		// Only the success path reaches this return, so the value is the empty string set at the
		// start.
		return message;
	}
	
	/**
	 * Runs first in reCreateRepolicy because its FsoReplan condition selects from fcorepolicy,
	 * which deleteRepolicy later empties for this policy; with the order reversed, the subquery
	 * would find no rows and FsoReplan rows would stay.
	 */
	public void deleteFso(String policyno, DBManager dbManager) throws Exception{	  	
  	/**
	      *删除再保SO接口表fsoreplan中信息
	      *deleteFsoReplan 
    */ 
  	  String replanConditions = " repolicyno in (select repolicyno         from fcorepolicy f      where f.policyno = '"+quote(policyno)+"')";
  	  // This condition selects recertify numbers from fsobranch, so FsoBranchD rows must be
  	  // deleted before the fsobranch rows they are found through.
  	  String branchdConditions = " recertifyno in(select distinct (recertifyno) from fsobranch where policyno = '"+quote(policyno)+"')";
  	  DBFsoReplan dbFsoReplan=new DBFsoReplan(dbManager);
  	  dbFsoReplan.deleteByConditions(replanConditions);
  	  /**
       *删除再保SO接口表FsoBranchD中信息
       *deleteFsoBranchD
      */   	  
  	  DBFsoBranchD dbFsoBranchD=new DBFsoBranchD(dbManager);
  	  // Uses the fsobranch subquery while the parent rows still exist.
  	  dbFsoBranchD.deleteByConditions(branchdConditions);
  	  /**
       *删除再保SO接口表FsoBranch中信息
       *deleteFsoBranch 
    */ 
  	 DBFsoBranch dbFsoBranch=new DBFsoBranch(dbManager);
  	 // The parent fsobranch rows go last, after the detail rows that depended on them for lookup.
  	 dbFsoBranch.deleteByConditions(" policyno = '"+quote(policyno)+"'");
  
  }
	
	
	/**
     * 删除再保FPO表中信息,包括：
     * deleteFpoReendor	删除再保fpo 表fpoReendor
     * deleteFpoAbstract	删除再保fpo 表fpoAbstract
     * deleteFpoRetot		删除再保fpo 表fpoRetot
     * deleteFpoFac			删除再保fpo 表fpoFac
     * deleteFpoShare		删除再保fpo 表fpoShare
     * deleteFpoRecoins		删除再保fpo 表fpoRecoins
     * @param policyno
     * @param dbManager
     * @throws Exception
     */
	public void deleteReedor(String policyno, DBManager dbManager) throws Exception{
      /**
       * 该保单下所有背批号的查询条件
      */   
	 	String reendorconditions ="reendorno in(select reendorno from FpoReendor where policyno='"+quote(policyno)+"')";
      /**
       * 删除再保FPO表fpoRetot中信息
       * deleteFpoRetot
      */
      DBFpoRetot dbFPoretot=new DBFpoRetot(dbManager);
      // All child tables are matched through a subquery on FpoReendor, so they are deleted before
      // FpoReendor itself is deleted at the end of this method.
      dbFPoretot.deleteByConditions(reendorconditions);
      	/**
       * 删除再保FPO表fpoAbstract中信息
       * deleteFpoAbstract
      */
      DBFpoAbstract dbFpoAbstract = new DBFpoAbstract(dbManager);
      dbFpoAbstract.deleteByConditions(reendorconditions);
      /**
       * 删除再保FPO表fpoRecoins中信息
       * deleteFpoRecoins
      */
      DBFpoRecoins dbFpoRecoins = new DBFpoRecoins(dbManager);
      dbFpoRecoins.deleteByConditions(reendorconditions);
      	/**
       * 删除再保FPO表fpoFac中信息
       * deleteFpoFac
      */
      DBFpoFac dbFpoFac = new DBFpoFac(dbManager);
      dbFpoFac.deleteByConditions(reendorconditions);

      	/**
       * 删除再保FPO表fpoShare中信息
       * deleteFpoShare
      */
      DBFpoShare dbFpoShare = new DBFpoShare(dbManager);
      dbFpoShare.deleteByConditions(reendorconditions);
      
      DBFpoReendor dbFpoReendor=new DBFpoReendor(dbManager);
      // FpoReendor is matched by policy number and removed last. Deleting it earlier would make
      // every preceding subquery match nothing.
      dbFpoReendor.deleteByConditions(" policyno = '"+quote(policyno)+"'");
	}	

	
	/** 
     *  删除再保FLO表中信息，包括：
     *  deleteFloReitem		删除再保FLO表FLOREITEM的数据
     *  deleteFloRetot		删除再保FLO表FLORETOT的数据
     *  deleteFloAbstract	删除再保FLO表FLOABSTRACT的数据
     *  deleteFloShare		删除再保FLO表FLOSHARE的数据
     *  deleteFloRepay		删除再保FLO表FLOREPAY的数据
     * @param policyno
     * @param dbManager
     * @throws Exception
     */

    public void deleteRepay(String policyno, DBManager dbManager) throws Exception{
     /**
      * 删除再保FLO表FLOREITEM的数据
      * deleteFloReitem
      */
    	String repayconditions =" repayno in(select repayno from florepay where policyno='"+quote(policyno)+"')";
      DBFloReitem dbFloReItem = new DBFloReitem(dbManager);
      // repayconditions looks up repay numbers in florepay, so FloReitem, FloRetot and FloAbstract
      // are cleared while florepay still holds this policy's rows.
      dbFloReItem.deleteByConditions(repayconditions);
      /**
      * 删除再保FLO表FLORETOT的数据
      * deleteFloRetot
      */
      DBFloRetot dbFloReTot = new DBFloRetot(dbManager);
      dbFloReTot.deleteByConditions(repayconditions);
      /**
      * 删除再保FLO表FLOABSTRACT的数据
      * deleteFloAbstract
      */
      DBFloAbstract dbFloAbstract = new DBFloAbstract(dbManager);
      dbFloAbstract.deleteByConditions(repayconditions);
      /**
      * 删除再保FLO表FLOSHARE的数据
      * deleteFloShare
      */
      DBFloShare dbFloShare = new DBFloShare(dbManager);
      // FloShare is filtered directly by policy number rather than through the florepay subquery.
      dbFloShare.deleteByConditions(" policyno='"+quote(policyno)+"'");
      /**
      * 删除再保FLO表FLOREPAY的数据
      * deleteFloRepay
      */
      DBFloRepay dbFlorepay = new DBFloRepay(dbManager);
      // florepay is deleted last because the earlier conditions depend on it.
      dbFlorepay.deleteByConditions(" policyno='"+quote(policyno)+"'");
    }

    public void deleteRepolicy(String policyno, DBManager dbManager) throws Exception{
    	// Same pattern as the FPO and FLO deletes: child tables are found through fcorepolicy, so
    	// fcorepolicy is deleted only at the end.
    	String repolicyconditions="repolicyno in(select repolicyno from fcorepolicy where policyno='"+quote(policyno)+"')";
        /**
         * 删除再保FCO表FCORETOT信息
         * deleteFcoRetot
        */
        DBFcoRetot dbFcoRetot = new DBFcoRetot(dbManager);
        dbFcoRetot.deleteByConditions(repolicyconditions);
        /**
         * 删除再保FCO表FCOFAC信息
         * deleteFcoFac
        */
        DBFcoFac dbFcoFac = new DBFcoFac(dbManager);
        dbFcoFac.deleteByConditions(repolicyconditions);
        /**
         * 删除再保FCO表FCORECOINS信息
         * deleteFcoRecoIns
        */
        DBFcoRecoins dbFcoRecoins = new DBFcoRecoins(dbManager);
        dbFcoRecoins.deleteByConditions(repolicyconditions);
        /**
         * 删除再保FCO表FCOABSTRACT信息
         * deleteFcoAbstract
        */
        DBFcoAbstract dbFcoAbstract = new DBFcoAbstract(dbManager);
        dbFcoAbstract.deleteByConditions(repolicyconditions);
        /**
         * 删除再保FCO表FCOSHARE信息
         * deleteFcoShare
        */
        DBFcoShare dbFcoShare = new DBFcoShare(dbManager);
        dbFcoShare.deleteByConditions(repolicyconditions);
        /**
         * 删除再保FCO表FCOREPOLICY信息
         * deletefcoRepolicy
        */
        DBFcoRepolicy dbFcorepolicy = new DBFcoRepolicy(dbManager);
        // Removing fcorepolicy here is also why deleteFso must run before this method.
        dbFcorepolicy.deleteByConditions(" policyno='"+quote(policyno)+"'");
    	
    }
  
    /**
     * 删除预估分保试算信息
     * 删除DBPrpPreinsTrial的数据
     * 删除DBPrpPreinsShare的数据
     * @param policyno
     * @param dbManager
     * @throws Exception
    */
    public void deletePreinsTrialAndShare(String policyno, DBManager dbManager) throws Exception{
	    DBPrpPreinsTrial dbPrpPreinsTrial = new DBPrpPreinsTrial(dbManager);
        DBPrpPreinsShare dbPrpPreinsShare = new DBPrpPreinsShare(dbManager);
        // Share rows are deleted before trial rows; both are filtered by the same policy number.
        dbPrpPreinsShare.deleteByConditions(" policyno='"+quote(policyno)+"'");
        dbPrpPreinsTrial.deleteByConditions(" policyno='"+quote(policyno)+"'");
    
    }
    
    
    
    /**
     * 更新prpdanger表的再保标志位
     * @param policyno
     * @param dbManager
     * @throws Exception
     */
    public void updatePrpDanger(String policyno, DBManager dbManager) throws Exception{
    	DBPrpCdangerUnit dbPrpCdangerUnit =new DBPrpCdangerUnit(dbManager);
	    // Loads every policy danger unit of the policy, sets its reinsure flag to "0" and writes
	    // each row back one at a time. An empty result simply skips the loop.
	    ArrayList prpCdangerList=(ArrayList)dbPrpCdangerUnit.findByConditions(" policyno='"+quote(policyno)+"'");
	    int cdangerSize=prpCdangerList.size();
	    for(int i=0;i<cdangerSize;i++){
		    // The new instance is replaced at once by the list element, so the update works on the
		    // loaded row with all its other fields unchanged.
		    PrpCdangerUnitDto prpCdangerUnitDto=new PrpCdangerUnitDto();
		    prpCdangerUnitDto=(PrpCdangerUnitDto)prpCdangerList.get(i);
		    prpCdangerUnitDto.setReinsureFlag("0");
		    dbPrpCdangerUnit.update(prpCdangerUnitDto);
	    }
	    
	    DBPrpPdangerUnit dbPrpPdangerUnit=new DBPrpPdangerUnit(dbManager);
	    // Endorsement danger units are reset the same way, so regeneration treats them as not yet
	    // reinsured.
	    ArrayList prpPdangerList=(ArrayList)dbPrpPdangerUnit.findByConditions(" policyno='"+quote(policyno)+"'");
	    int pdangerSize=prpPdangerList.size();
	    for(int i=0;i<pdangerSize;i++){
		    PrpPdangerUnitDto prpPdangerUnitDto=new PrpPdangerUnitDto();
		    prpPdangerUnitDto=(PrpPdangerUnitDto)prpPdangerList.get(i);
		    prpPdangerUnitDto.setReinsureFlag("0");
		    dbPrpPdangerUnit.update(prpPdangerUnitDto);
	    }
	    
	    DBPrpLdangerUnit dbPrpLdangerUnit=new DBPrpLdangerUnit(dbManager);
	    // Claim danger units get the same flag reset as the policy and endorsement units.
	    ArrayList prpLdangerList=(ArrayList)dbPrpLdangerUnit.findByConditions(" policyno='"+quote(policyno)+"'");
	    int ldangerSize=prpLdangerList.size();
	    for(int i=0;i<ldangerSize;i++){
		    PrpLdangerUnitDto prpLdangerUnitDto=new PrpLdangerUnitDto();
		    prpLdangerUnitDto=(PrpLdangerUnitDto)prpLdangerList.get(i);
		    prpLdangerUnitDto.setReinsureFlag("0");
		    dbPrpLdangerUnit.update(prpLdangerUnitDto);
	    }
    }
    
    /**
     * 按顺序重新生成分保信息：
     * 1  投保单危险单位模拟分保
     * 2  保单危险单位生成并审核分保单
     * 3  批单危险单位按顺序生成并审核分批单
     * 4  理赔危险单位按顺序生成并审核分赔案
     * @param policyno 保单号
     * @param dbManager
     * @throws Exception 
     */
    public void createRepolicy(String policyno, DBManager dbManager) throws Exception{
      // comCode and createCode are reassigned in each step from that step's source record and
      // passed to the generate and approve calls.
      String comCode="";
      String createCode="";
    //1  投保单危险单位模拟分保
      DBPrpTdangerUnit dbPrpTdangerUnit =new DBPrpTdangerUnit(dbManager);
      DBPrpCmain dbPrpCmain1=new DBPrpCmain(dbManager);
      // The policy main row supplies the proposal number. get(0) throws if no row exists, which
      // aborts the rebuild and triggers the rollback.
      List listforPro=(ArrayList)dbPrpCmain1.findByConditions(" policyno='"+quote(policyno) +"'");
	  PrpCmainDto prpCmainDto1=(PrpCmainDto)listforPro.get(0);
	  String proposalno=prpCmainDto1.getProposalNo();
      ArrayList prpTdangerList=(ArrayList)dbPrpTdangerUnit.findByConditions(" proposalno='"+quote(proposalno)+"'");
      BLReinsAction blReinsAction=new BLReinsAction();
      int tdangerSize=prpTdangerList.size();
      for(int i=0;i<tdangerSize;i++){
	    PrpTdangerUnitDto prpTdangerUnitDto=new PrpTdangerUnitDto();
	    prpTdangerUnitDto=(PrpTdangerUnitDto)prpTdangerList.get(i);
	    // Each proposal danger unit triggers a simulation with certificate type "T" for the
	    // proposal number.
	    blReinsAction.simulateRepolicyByDangerNo(prpTdangerUnitDto.getProposalNo(), "", "T",dbManager);
      }
  //2  for every dangerNo of the policy generate and approve the repolicy
      DBPrpCdangerUnit dbPrpCdangerUnit =new DBPrpCdangerUnit(dbManager);
      BLReinsPTrialAction blReinsPTrialAction=new BLReinsPTrialAction();
      BLRepolicyAction blRepolicyAction=new BLRepolicyAction();
      
      // Ordering by danger number makes repolicies generate and approve in ascending danger number
      // sequence.
      ArrayList prpCdangerList=(ArrayList)dbPrpCdangerUnit.findByConditions(" policyno='"+quote(policyno)+"' order by dangerno");
      int cdangerSize=prpCdangerList.size();
      String repolicyNo="";
      for(int i=0;i<cdangerSize;i++){
	   PrpCdangerUnitDto prpCdangerUnitDto=new PrpCdangerUnitDto();
	   prpCdangerUnitDto=(PrpCdangerUnitDto)prpCdangerList.get(i);
	   DBPrpCmain dbPrpCmain=new DBPrpCmain(dbManager);
	   // The policy main row gives the making company as comCode and the operator as createCode
	   // for this unit's repolicy.
	   List list=(ArrayList)dbPrpCmain.findByConditions(" policyno='"+quote(prpCdangerUnitDto.getPolicyNo())+"'");
	   PrpCmainDto prpCmainDto=(PrpCmainDto)list.get(0);
	   comCode=prpCmainDto.getMakeCom();
	   createCode=prpCmainDto.getOperatorCode();
	   // Simulation with type "P" runs before genRepolicy, which returns the new repolicy number
	   // that approve then uses.
	   blReinsAction.simulateRepolicyByDangerNo(prpCdangerUnitDto.getPolicyNo(), "", "P",dbManager);
	   repolicyNo=blRepolicyAction.genRepolicy(prpCdangerUnitDto.getPolicyNo(), prpCdangerUnitDto.getDangerNo(), comCode, createCode,dbManager);
	   blRepolicyAction.approve(repolicyNo,createCode,dbManager);
      }
      //3 Pdanger --- ordered endorse danger units
      DBPrpPdangerUnit dbPrpPdangerUnit=new DBPrpPdangerUnit(dbManager);
      BLReendorAction blReendorAction=new BLReendorAction();
      // orderPDangerUnit returns the endorsement danger units in the sequence their reinsurance
      // must be rebuilt. The same list drives both loops below.
      ArrayList prpPdangerList=(ArrayList)dbPrpPdangerUnit.orderPDangerUnit(policyno);
      int pdangerSize=prpPdangerList.size();
      String reendorNo="";
      // All trial info for every endorsement unit is deleted before any unit is regenerated, so no
      // regeneration reads trial data left from the previous run.
      for(int i=0;i<pdangerSize;i++){
		PrpPdangerUnitDto prpPdangerUnitDto=new PrpPdangerUnitDto();
		prpPdangerUnitDto=(PrpPdangerUnitDto)prpPdangerList.get(i);
		blReinsPTrialAction.deleteReinsPrialInfo(prpPdangerUnitDto.getEndorseNo(),prpPdangerUnitDto.getDangerNo(),dbManager);
      }
      for(int i=0;i<pdangerSize;i++){
		PrpPdangerUnitDto prpPdangerUnitDto=new PrpPdangerUnitDto();
	    prpPdangerUnitDto=(PrpPdangerUnitDto)prpPdangerList.get(i);
		DBPrpPhead dbPrpPhead=new DBPrpPhead(dbManager);
		// The endorsement head supplies the making company and underwriter code. get(0) throws if
		// the endorsement has no head row.
		List list=(ArrayList)dbPrpPhead.findByConditions(" endorseno='"+quote(prpPdangerUnitDto.getEndorseNo())+"'");
		PrpPheadDto prpPheadDto=(PrpPheadDto)list.get(0);
		comCode=prpPheadDto.getMakeCom();
		createCode=prpPheadDto.getUnderWriteCode();
		// Simulation with type "E" runs for the endorsement before its reendor record is
		// generated.
		blReinsAction.simulateRepolicyByDangerNo(prpPdangerUnitDto.getEndorseNo(), "", "E",dbManager);
		//是否要背批计算
		String policyNo = prpPdangerUnitDto.getPolicyNo();
		String endorseNo = prpPdangerUnitDto.getEndorseNo();		
		int dangerNo = prpPdangerUnitDto.getDangerNo();
		// A nonzero result is the danger number when this unit did not exist before this
		// endorsement; zero means it already existed.
		int myNewDangerNo = judgeIsNewDangerNo(policyNo,endorseNo,dangerNo,dbManager);
		if(myNewDangerNo!=0){
		    //生成Repolicy信息
		    DBPrpCmain dbPrpCmain = new DBPrpCmain(dbManager);
		    PrpCmainDto prpCmainDto = dbPrpCmain.findByPrimaryKey(policyNo);		
		    String createrCode =  prpCmainDto.getOperatorCode();	
		    BLRepolicyAction  bLRepolicyAction = new BLRepolicyAction();
		    RepolicyDto  repolicyDto = null;
		    // For a danger unit new to this endorsement, a zero repolicy record is built first. It
		    // is saved only when the action returns a non-null dto.
		    repolicyDto = bLRepolicyAction.genZeroRepolicyInfo(endorseNo, policyNo, myNewDangerNo, createrCode,dbManager);
		    if (repolicyDto!=null){
		    	bLRepolicyAction.save(repolicyDto,dbManager);
		    }
		}
		// genReendor returns the new reendor number, which approve needs. The units are processed
		// in orderPDangerUnit's order so each builds on the previous one.
		reendorNo=blReendorAction.genReendor(prpPdangerUnitDto.getEndorseNo(),prpPdangerUnitDto.getDangerNo(),prpPdangerUnitDto.getPolicyNo(),comCode,createCode,dbManager);
		blReendorAction.approve(reendorNo,createCode,dbManager);
     }
    
    //4 Ldanger --- ordered claim danger units
    DBPrpLdangerUnit dbPrpLdangerUnit=new DBPrpLdangerUnit(dbManager);
    BLReinsLTrialAction blReinsLTrialAction=new BLReinsLTrialAction();
    BLRepayAction blRepayAction=new BLRepayAction();
    // orderlDangerUnit returns the claim danger units in processing order. Each unit is
    // recalculated, generated and checked in turn.
    ArrayList prpLdangerList=(ArrayList)dbPrpLdangerUnit.orderlDangerUnit(policyno);
	int ldangerSize=prpLdangerList.size();
	String repayNo="";
	for(int i=0;i<ldangerSize;i++){
	    PrpLdangerUnitDto prpLdangerUnitDto=new PrpLdangerUnitDto();
	    prpLdangerUnitDto=(PrpLdangerUnitDto)prpLdangerList.get(i);
	    // Certificate type "1" takes company and operator from the claim record. For types other
	    // than "1" and "3", comCode and createCode keep whatever values the previous unit or step
	    // left.
	    if("1".equals(prpLdangerUnitDto.getCertiType())) {
		    
		    DBPrpLclaim dbPrpLclaim=new DBPrpLclaim(dbManager);
		    List list=(ArrayList)dbPrpLclaim.findByConditions(" claimno='"+quote(prpLdangerUnitDto.getClaimNo())+"'");
		    PrpLclaimDto prpLclaimDto=(PrpLclaimDto)list.get(0);
		    comCode=prpLclaimDto.getComCode();
		    createCode=prpLclaimDto.getOperatorCode();
	    }else if("3".equals(prpLdangerUnitDto.getCertiType())) {
            DBPrpLcompensate dbPrpLcompensate=new DBPrpLcompensate(dbManager);
		    List list=(ArrayList)dbPrpLcompensate.findByConditions(" compensateno='"+quote(prpLdangerUnitDto.getCertiNo())+"'");
		    PrpLcompensateDto prpLcompensateDto=(PrpLcompensateDto)list.get(0);
		    //核赔标志不为1或3的计算书不处理
		    if(!"1".equals(prpLcompensateDto.getUnderWriteFlag()) && !"3".equals(prpLcompensateDto.getUnderWriteFlag())){
		    	continue;
		    }
		    comCode=prpLcompensateDto.getComCode();
		    createCode=prpLcompensateDto.getUnderWriteCode();
	    }	    
	    // Old trial info for this certificate, danger number and claim add-times value is removed
	    // before CalRepay recalculates it.
	    blReinsLTrialAction.deleteReinsTrialInfo(prpLdangerUnitDto.getCertiNo(),prpLdangerUnitDto.getDangerNo(),dbManager,prpLdangerUnitDto.getClaimADDTimes());
	    blReinsLTrialAction.CalRepay(prpLdangerUnitDto, dbManager);
	    // genRepay returns the repay number that checkRepay then uses with the same createCode.
	    repayNo=blRepayAction.genRepay(prpLdangerUnitDto.getCertiNo(),prpLdangerUnitDto.getDangerNo(),comCode,createCode,
	    		dbManager,prpLdangerUnitDto.getClaimADDTimes());
		blRepayAction.checkRepay(repayNo,createCode,dbManager);
	    }
    }
    
    //判断是否要加上背批初始信息，添加0表头表体
	 private int judgeIsNewDangerNo(String policyNo,String endorseNo,int dangerNo,DBManager dbManager) throws Exception{
		// Returns the danger number when it does not exist in the state before this endorsement,
		// otherwise 0. Example: for the first endorsement with danger 3 and no PrpCdangerUnit row
		// (policy, 3), it returns 3. If that row exists, it returns 0.
		BLReinsPTrialAction blReinsPTrialAction = new BLReinsPTrialAction();
		boolean isFirstEndorse =
			blReinsPTrialAction.isFirstEndor(endorseNo,policyNo, dbManager);
		int newDangerNo = 0;
		if (isFirstEndorse){
		    DBPrpCdangerUnit dbPrpCdangerUnit = new DBPrpCdangerUnit(dbManager);
		    PrpCdangerUnitDto prpCdangerUnitDto = dbPrpCdangerUnit.findByPrimaryKey(policyNo, dangerNo);
		    if (prpCdangerUnitDto == null){
		    	newDangerNo = dangerNo;
		    }
		}else{
		    DBPrpPdangerUnit dbPrpPdangerUnit = new DBPrpPdangerUnit(dbManager);
		    DBPDangerUnit dbPDangerUnit = new DBPDangerUnit();
//		    取得本次背批前的一次背批号
		    String preEndorseNo = dbPDangerUnit.getPreviousEndorseNo(endorseNo,policyNo, dbManager);
		    PrpPdangerUnitDto prpPdangerUnitDto = dbPrpPdangerUnit.findByPrimaryKey(preEndorseNo, dangerNo);
		    if (prpPdangerUnitDto == null){
		    	newDangerNo = dangerNo;
		    }
		}
		return newDangerNo;
	}

	 //转义SQL字符串字面量中的单引号
	 private static String quote(String value){
		// Doubles each single quote so a value such as O'Neil becomes O''Neil inside the quoted
		// SQL literal. A null value returns null, which concatenation turns into the text "null".
		return value == null ? null : value.replace("'", "''");
	 }
	
}
