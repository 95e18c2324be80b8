/*
 * Entry points for facultative bills: each public method opens its own DBManager on the REINS_JNDI
 * data source, runs action classes against it and always closes it in finally. genAcc creates
 * bills for every eligible treaty in an accounting period inside one transaction. findByPrimaryKey
 * and update load and save a bill together with its plan data, and delete removes bills with one
 * transaction per bill. settleTreaty and checkAccTreaty look up or check a treaty's bills, and
 * callers pass plain values without ever seeing the connection.
 */
package com.sylarix.reins.legal.bl.facade;

import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFzAcc;
import com.sylarix.reins.function.insutil.bl.action.custom.BLBillAction;
import com.sylarix.reins.legal.bl.action.custom.BLAccLegalAction;
import com.sylarix.reins.legal.bl.action.domain.BLFgoBranchDAction;
import com.sylarix.reins.legal.bl.action.domain.BLFgoRePlanAction;
import com.sylarix.reins.out.bl.action.custom.BLAccAction;
import com.sylarix.reins.out.bl.action.custom.BLSffAction;
import com.sylarix.reins.out.bl.action.domain.BLFcoFacAction;
import com.sylarix.reins.out.bl.action.domain.BLFhTreatyAction;
import com.sylarix.reins.out.bl.action.domain.BLFzPlanDetailAction;
import com.sylarix.reins.out.bl.action.domain.BLFzPlanMainAction;
import com.sylarix.reins.out.dto.custom.AccAddiDto;
import com.sylarix.reins.out.dto.custom.AccDto;
import com.sylarix.reins.out.dto.custom.ColResultDto;
import com.sylarix.reins.out.dto.domain.FhTreatyDto;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class BLAccLegalFacade {
	
	public BLAccLegalFacade() {
	
	}

	/**
	 * 业务描述：根据相关条件批量生成账单
	 * @param accPeriod 会计期间
	 * @param accType 账单类型:LB-临分分出，LR-临分分入
	 * @param createrCode 制单人
	 * @param comCode 机构
	 * @param optType 操作类型:0-预留，1-实现
	 * @exception Exception
	 */
	public void genAcc(String accPeriod, String accType, String createrCode, String comCode, String optType) throws UserException,SQLException, Exception {
		
		// One transaction spans the LB or LR branch and every treaty in it, so a failure on any
		// treaty rolls back the bills already built for earlier treaties in this call.
		DBManager dbManager = new DBManager();
		BLAccLegalAction blAccLegalAction=new BLAccLegalAction();
		AccDto accDto = null;
		ColResultDto colResultDto = null;
		Collection fhTreatyList = null;
		BLFgoBranchDAction blFgoBranchDAction=new BLFgoBranchDAction();
		BLFgoRePlanAction blFgoReplanAction=new BLFgoRePlanAction();
		BLFhTreatyAction blFhTreatyAction = new BLFhTreatyAction();
		FhTreatyDto fhTreatyDto = null;
		String startDate = "";
		String endDate = "";
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();
			// An accType other than LB or LR matches neither branch, so the empty transaction is
			// committed and nothing is generated.
			if(accType.equals("LB")){
				//根据起始会计期间取得起始日期、截至日期
				colResultDto = new BLSffAction().pChgSerialToDate(accPeriod);
				// The period's start and end dates are turned into strings once and reused for
				// treaty selection, bill creation and the branch-table update.
				startDate = colResultDto.getStartDate().toString();
				endDate = colResultDto.getEndDate().toString();
				//取得可生成临分分出账单的合约
				fhTreatyList= blFgoBranchDAction.getLegalTreaty(startDate,endDate,dbManager);
				if(fhTreatyList.size()==0){	//判断是否有相应的合约
					// Having no eligible outward treaty in the date range is reported as
					// UserException -12001 rather than treated as an empty run.
					throw new UserException(-98, -12001, this.getClass().getName() + ".genAcc");
				}
				Iterator it = fhTreatyList.iterator();
				//对每个合约生成账单
				while(it.hasNext()){
					fhTreatyDto = (FhTreatyDto)it.next();
					// The list entry is used only for its treaty number; the full treaty row is
					// reloaded by primary key, and that reloaded DTO is what bill creation sees.
					fhTreatyDto = blFhTreatyAction.findByPrimaryKey(dbManager, fhTreatyDto.getTreatyNo());
					//生成临分分出账单,在此实现账单差异处理
					accDto = blAccLegalAction.createOLegalBAcc(fhTreatyDto.getTreatyNo(),accPeriod,createrCode,comCode,startDate,endDate,fhTreatyDto,optType,dbManager);
					// A null result means no bill for this treaty, which is then skipped without
					// touching the branch table or the settle flag; optType reaches only this
					// outward path.
					if(accDto!=null){
						//保存分出账单
						blAccLegalAction.save(accDto,dbManager);
						//更新临分分出表
						blFgoBranchDAction.updateForLegalB(accDto,startDate,endDate,fhTreatyDto.getTreatyNo(),dbManager);
						//更新临分合约结清标志
						blAccLegalAction.setSettleFlagTreaty(fhTreatyDto.getTreatyNo(),accPeriod,dbManager);						
					}
				}
			}
			// This is an independent if rather than an else-if, but accType cannot equal both
			// codes, so at most one branch runs.
			if(accType.equals("LR")){
				//根据起始会计期间取得起始日期、截至日期
				colResultDto = new BLSffAction().pChgSerialToDate(accPeriod);
				startDate = colResultDto.getStartDate().toString();
				endDate = colResultDto.getEndDate().toString();
				//取得可生成临分分入账单的合约
				fhTreatyList = blFgoReplanAction.getLegalTreaty(startDate,endDate,dbManager);
				//判断是否有相应的合约
				if(fhTreatyList.size()==0){
					throw new UserException(-98, -12001, this.getClass().getName() + ".genAcc");
				}
				Iterator it = fhTreatyList.iterator();
				//对每个合约生成账单
				while(it.hasNext()){
					fhTreatyDto = (FhTreatyDto)it.next();
					fhTreatyDto = blFhTreatyAction.findByPrimaryKey(dbManager, fhTreatyDto.getTreatyNo());
					accDto = blAccLegalAction.createOLegalRAcc(fhTreatyDto.getTreatyNo(),accPeriod,createrCode,comCode,startDate,endDate,fhTreatyDto,dbManager);
					// Here a missing bill list is an error rather than a skip: UserException -9017
					// names the treaty and period, and the whole run is rolled back.
					if(accDto.getFzAccDtoList() == null) {
						throw new UserException(-98, -9017, this.getClass().getName() + ".genAcc("+fhTreatyDto.getTreatyNo()+","+accPeriod+")");
					}						
					//保存临分分入账单
					blAccLegalAction.save(accDto,dbManager);
					//更新分入分出表
					blFgoReplanAction.updateForLegalR(fhTreatyDto.getUwYear(),fhTreatyDto.getTreatyNo(),startDate,endDate,dbManager);
					//更新临分合约结清标志
					blAccLegalAction.setSettleFlagTreaty(fhTreatyDto.getTreatyNo(),accPeriod,dbManager);
				}
		
			}
			dbManager.commitTransaction();
		} catch(SQLException e) {
			dbManager.rollbackTransaction();
			throw e;
		} catch(Exception e) {
			dbManager.rollbackTransaction();
			throw e;
		} finally {
			dbManager.close();
		}

	}

	/**
	 * Reads one bill without opening a transaction; the object returned is the one loaded by
	 * BLAccAction, after mergePlanInfo and mergePlanDetailInfo have each been given it.
	 */
	public AccAddiDto findByPrimaryKey(String accNo) throws SQLException, Exception {

		AccAddiDto accAddiDto = new AccAddiDto();
		BLAccAction blAccAction = new BLAccAction();
		BLFzPlanMainAction blFzPlanMainAction = new BLFzPlanMainAction();
		BLFzPlanDetailAction blFzPlanDetailAction = new BLFzPlanDetailAction();


		DBManager dbManager = new DBManager();

		try {

			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			
			accAddiDto = blAccAction.findByPrimaryKey(accNo,dbManager); 
			blFzPlanMainAction.mergePlanInfo(accAddiDto);
			blFzPlanDetailAction.mergePlanDetailInfo(accAddiDto);
				
		} catch(Exception e) {
			throw e;
		} finally {
			dbManager.close();
		}
		return accAddiDto;

	}

	public void update(AccAddiDto accAddiDto) throws SQLException, Exception {

		BLAccAction blAccAction = new BLAccAction();
		BLFcoFacAction blFcoFacAction = new BLFcoFacAction();
		Collection mergePlanList = new ArrayList() ;
		Collection mergePlanDetailList = new ArrayList() ;
		Collection facReinsAllList = new ArrayList() ;
		DBManager dbManager = new DBManager();
		try {

			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));

			// Only bills of type 10 get their reinsurance split rebuilt. The facultative
			// reinsurance rows for the bill's repolicy number, plus the current items and plan
			// lists, go to crtOFacRSplitFReins, and the plan lists are then stored back on the DTO
			// as its plan main and plan detail lists before saving.
			if( accAddiDto.getFzAccDto().getAccType().equals("10")){
				mergePlanList = accAddiDto.getMergePlanList() ;
				mergePlanDetailList = accAddiDto.getMergePlanDetailList() ;

				facReinsAllList = blFcoFacAction.getReinsForFacRAll(dbManager,accAddiDto.getFzAccDto().getRepolicyNo());
				blAccAction.crtOFacRSplitFReins(facReinsAllList,accAddiDto.getFzAccDto(),accAddiDto.getFzItemDtoList(),mergePlanList,mergePlanDetailList,dbManager);
				
				accAddiDto.setFzPlanMainDtoList(mergePlanList);
				accAddiDto.setFzPlanDetailDtoList(mergePlanDetailList);
				
			}
			// The transaction starts only after the split is rebuilt, so those reads happen
			// outside it and the transaction covers just the update call.
			dbManager.beginTransaction();
			blAccAction.update(accAddiDto,dbManager);
			dbManager.commitTransaction();
		} catch(Exception e) {	
			dbManager.rollbackTransaction();
			throw e;
		} finally {
			dbManager.close();
			
		}
	}
	
	
	
	
	/**
	 * 业务描述：根据传入的账单号码集合将账单和账单明细删除
	 * @param accNos 账单号码集合
	 * @exception com.sylarix.sysframework.exceptionlog.UserException;java.sql.SQLException;java.lang.Exception
	 */

	public void delete(Collection accNos) throws UserException , SQLException, Exception {

		DBManager dbManager = new DBManager();
		FzAccDto fzAccDto = null;//账单信息Dto
		int i=0;
		String accNo ="";

		String tableName ="fzaccl";

		Iterator iterator = null ;
		BLBillAction blBillAction=new BLBillAction();
		try {

			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			// A null collection deletes nothing and still returns normally.
			if(accNos!=null){
				iterator = accNos.iterator();
				while(iterator.hasNext()){
					accNo = (String)iterator.next();
					// Each bill number gets its own transaction, in which its delete and the putNo
					// call on table fzaccl commit together. When a later bill fails, bills already
					// committed stay deleted and only the current one is rolled back.
					dbManager.beginTransaction();
					new BLAccLegalAction().delete(accNo,dbManager);
					blBillAction.putNo(dbManager,tableName,accNo);
					dbManager.commitTransaction();
				}
						
			}

		} catch(SQLException sqle) {
			dbManager.rollbackTransaction();
			throw sqle;
		} catch(Exception e) {	
			dbManager.rollbackTransaction();
			throw e;
		} finally {
			dbManager.close();
		}

 
	}

	/**
	 * 业务描述：合约的结清
	 * @param treatyNo 合约号
	 * @param accPeriod 会计期间
	 * @param accType 账单类型
	 * @param userCode 用户代码
	 * @param comCode 机构代码
	 * @exception com.sylarix.sysframework.exceptionlog.UserException; java.sql.SQLException; java.lang.Exception
	 */
	public void settleTreaty(String treatyNo, String accPeriod, String accType, String userCode, String comCode) throws UserException , SQLException, Exception {


		DBManager dbManager = new DBManager();
		Collection fzAccDtoList = null;
		Iterator iterator = null;
		FzAccDto  fzAccDto = null;
		String conditions="";
		try {

			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));	
			System.out.println("---------accType"+accType);
			// Only accType 2 builds a query: TreatyNo and AccPeriod must match, OptType must be 0,
			// the second character of AccType must be 2 and AccKind must be G, with treaty number
			// and period passed through escapeSql first.
			if(accType.equals("2")) {
				conditions = " TreatyNo = '" + escapeSql(treatyNo) + "' AND AccPeriod = '" + escapeSql(accPeriod) + "'" +
						 		 " AND OptType = '0' AND SubStr(AccType,2,1) = '2'" + 
						 		 " AND AccKind = 'G'";
				fzAccDtoList = new DBFzAcc(dbManager).findByConditions(conditions);
			}
			
			dbManager.beginTransaction();
			dbManager.commitTransaction();
			
		} catch(UserException usse) {
			throw usse;
		} catch(SQLException sqle) {
			dbManager.rollbackTransaction();
			throw sqle;
		} catch(Exception e) {	
			throw e;
		} finally {
			dbManager.close();
		}

	
	}

	/**
	 * Opens a connection but no transaction and lets BLAccLegalAction.checkAccTreaty do the
	 * checking; any exception it throws passes through unchanged and the connection is still
	 * closed.
	 */
	public void checkAccTreaty(String accNo, String accKind, String accPeriod)  throws UserException, SQLException, Exception {
		
		DBManager dbManager = new DBManager();
		
		try {

			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			
			new BLAccLegalAction().checkAccTreaty(accNo,accKind,accPeriod,dbManager); //生成通知及日志由异常的抛出点完成
				
		
		
		} catch(UserException usse) {
			throw usse;
		} catch(SQLException sqle) {
			throw sqle;
		} catch(Exception e) {	
			throw e;
		} finally {
			dbManager.close();
		}
		
		
	}

	//转义SQL字符串常量中的单引号
	private static String escapeSql(String value) {
		// Doubles every single quote so the value can sit inside a quoted SQL literal, for example
		// AB'C becomes AB''C; null comes back as null, which string concatenation then writes as
		// the text null.
		return value == null ? null : value.replace("'", "''");
	}

}
