/*
 * Manages excess-of-loss treaty records. Each method that touches the database opens its own
 * DBManager on the sysconst.REINS_JNDI data source and delegates to the per-table action classes.
 * It commits on success, rolls back and rethrows on any exception, and closes in finally. A treaty
 * row and its four child lists (reins, final reins, section, risk) travel together in an
 * AccExcessOfLossDto, and child rows are selected or deleted through a treatyNo condition string
 * escaped by quoteLiteral. setTreatyNo and setAccExcessOfLossDtoDto only stamp keys onto DTOs in
 * memory, and the synchronized methods run one at a time on a given facade instance.
 */
package com.sylarix.reins.in.bl.facade;

import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.common.dto.domain.FzItemDto;
import com.sylarix.reins.common.dto.domain.FzPlanDetailDto;
import com.sylarix.reins.common.dto.domain.FzPlanMainDto;
import com.sylarix.reins.function.insutil.bl.action.custom.BLBillAction;
import com.sylarix.reins.out.bl.action.domain.BLFhXFinalReinsAction;
import com.sylarix.reins.out.bl.action.domain.BLFhXReinsAction;
import com.sylarix.reins.out.bl.action.domain.BLFhXSectionAction;
import com.sylarix.reins.out.bl.action.domain.BLFhXTreatyAction;
import com.sylarix.reins.out.bl.action.domain.BLFhXTreatyActionBase;
import com.sylarix.reins.out.bl.action.domain.BLFhxRiskAction;
import com.sylarix.reins.out.bl.action.domain.BLFzAccAction;
import com.sylarix.reins.out.bl.action.domain.BLFzAccActionBase;
import com.sylarix.reins.out.bl.action.domain.BLFzItemAction;
import com.sylarix.reins.out.bl.action.domain.BLFzPlanDetailAction;
import com.sylarix.reins.out.bl.action.domain.BLFzPlanMainAction;
import com.sylarix.reins.out.dto.custom.AccExcessOfLossDto;
import com.sylarix.reins.out.dto.domain.FhXFinalReinsDto;
import com.sylarix.reins.out.dto.domain.FhXReinsDto;
import com.sylarix.reins.out.dto.domain.FhXRiskRateDto;
import com.sylarix.reins.out.dto.domain.FhXSectionDto;
import com.sylarix.reins.out.dto.domain.FhXTreatyDto;
import com.sylarix.reins.out.dto.domain.FhxRiskDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhXTreaty;
import com.sylarix.reins.payment.bl.action.domain.BLPrpJreinsFeeAction;
import com.sylarix.reins.payment.dto.domain.PrpJreinsFeeDto;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class BLFhTreatyFacade {

	/**
	 * Doubles every single quote so the value can sit inside a '...' SQL literal: O'Brien becomes
	 * O''Brien, giving treatyNo='O''Brien'. A null comes back as null, and string concatenation
	 * then writes the text null into the condition.
	 */
	private static String quoteLiteral(String value) {
		return value == null ? null : value.replaceAll("'", "''");
	}
	
	/**
	 * 根据实体查询的findByConditions
	 * 
	 * @param strConditions
	 *            String 查询条件
	 * @return Collection 查询结果集合
	 * @throws SQLException
	 * @throws Exception
	 */
	public Collection findByConditions(String strConditions)
			throws SQLException, Exception {
		Collection resultDtoList = new ArrayList();
		DBManager dbManager = new DBManager();
		// The connection is opened before the try, so a failure to open propagates without
		// reaching the rollback or the close in finally.
		dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
		try {

			BLFhXTreatyAction treatyAction = new BLFhXTreatyAction();
			// strConditions is passed through as raw SQL text, so the caller must quote any values
			// it embeds.
			resultDtoList = treatyAction.findByConditions(dbManager,
					strConditions);
			dbManager.commitTransaction();
		} catch (Exception e) {
			dbManager.rollbackTransaction();
			throw e;
		} finally {
			dbManager.close();
		}
		return resultDtoList;
	}
	/**
	 * Loads one treaty row by its number on a connection of its own; the empty DTO created above
	 * is replaced by whatever the action returns.
	 */
	public FhXTreatyDto findByPrimaryKey(String treatyNo)
	throws SQLException, Exception {
		FhXTreatyDto resultFhXTreatyDto = new FhXTreatyDto();
		DBManager dbManager = new DBManager();
		dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
		try {
			BLFhXTreatyAction treatyAction = new BLFhXTreatyAction();
			resultFhXTreatyDto = treatyAction.findByPrimaryKey(dbManager,
					treatyNo);
			dbManager.commitTransaction();
		} catch (Exception e) {
			dbManager.rollbackTransaction();
			throw e;
		} finally {
			dbManager.close();
		}
		return resultFhXTreatyDto;
	}
	
	/**
	 * Assembles a treaty and its child rows into one AccExcessOfLossDto, reading all five inside a
	 * single transaction on one connection. The queries are keyed on treatyNo.
	 */
	public synchronized AccExcessOfLossDto findByPrimaryKey(String treatyNo,String accNo) throws Exception{
		AccExcessOfLossDto resultAccExcessOfLossDto=new AccExcessOfLossDto();
		
		DBManager dbManager = new DBManager();
		
		BLFzAccAction fzAccAction=new BLFzAccAction();
		BLFhXTreatyAction treatyAction=new BLFhXTreatyAction();
		BLFhXReinsAction fhXReinsAction=new BLFhXReinsAction();
		BLFhXFinalReinsAction fhXFinalReinsAction=new BLFhXFinalReinsAction();
		BLFhXSectionAction fhXSectionAction=new BLFhXSectionAction();
		BLFhxRiskAction fhxRiskAction=new BLFhxRiskAction();
		//DTO变量
		FzAccDto fzAccDto=null;
		FhXTreatyDto fhXTreatyDto=null;
		Collection resultFhXReinsDtoList=null;
		Collection resultFhXFinalReinsDtoList=null;
		Collection resultFhXSectionDtoList=null;
		Collection resultFhXRiskDtoList=null;
		
		
		try{
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();
			
			
			//for condition
			String conditions=" treatyNo='"+quoteLiteral(treatyNo)+"'";
			
			
			//查询BLFhXTreatyDto、FhXReinsDto、FhXFinalReinsDto、FhXSectionDto、FhxRiskDto
			fhXTreatyDto=treatyAction.findByPrimaryKey(dbManager, treatyNo);
			// The same condition, e.g. treatyNo='XL01', filters each of the four child tables by
			// its treatyNo column.
			resultFhXReinsDtoList=fhXReinsAction.findByConditions(dbManager, conditions);
			resultFhXFinalReinsDtoList=fhXFinalReinsAction.findByConditions(dbManager, conditions);
			resultFhXSectionDtoList=fhXSectionAction.findByConditions(dbManager, conditions);
			resultFhXRiskDtoList=fhxRiskAction.findByConditions(dbManager, conditions);
			//填充AccExcessOfLossDto
			resultAccExcessOfLossDto.setFhxTreatyDto(fhXTreatyDto);
			resultAccExcessOfLossDto.setFhXReinsList(resultFhXReinsDtoList);
			resultAccExcessOfLossDto.setFhXFinalReinsList(resultFhXFinalReinsDtoList);
			resultAccExcessOfLossDto.setFhXSectionDtoList(resultFhXSectionDtoList);
			resultAccExcessOfLossDto.setFhXRiskDtoList(resultFhXRiskDtoList);
			
			dbManager.commitTransaction();
		
		}catch (Exception e) {
			dbManager.rollbackTransaction();
			throw e;
		} finally {
			dbManager.close();
		}
		
		return resultAccExcessOfLossDto;
	}
	
	/**
	 * Stores a new treaty with its child rows in one transaction and returns the generated treaty
	 * number. The number is drawn first and pushed into every child DTO by setTreatyNo before any
	 * insert, so all rows share it. An exception anywhere rolls back every insert, and the passed
	 * DTO is modified in place.
	 */
	public synchronized String insert(AccExcessOfLossDto accExcessOfLossDto, String comCode) throws Exception {
		DBManager dbManager = new DBManager();
		BLFhXTreatyAction treatyAction = new BLFhXTreatyAction();
		BLFhXReinsAction fhXReinsAction = new BLFhXReinsAction();
		BLFhXFinalReinsAction fhXFinalReinsAction = new BLFhXFinalReinsAction();
		BLFhXSectionAction fhXSectionAction = new BLFhXSectionAction();
		BLFhxRiskAction fhxRiskAction = new BLFhxRiskAction();
		BLBillAction billAction = new BLBillAction();

		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();
			// 调单证接口生成统一账工号
			String treatyNo = billAction.getFhxTreatyNo(dbManager, "P", "R",accExcessOfLossDto.getFzAccDto().getUwYear());
			this.setTreatyNo(accExcessOfLossDto, treatyNo);
			String fzaccNo = billAction.getNo(dbManager, "X", comCode, Integer
					.parseInt(accExcessOfLossDto.getFzAccDto().getUwYear()),
					"N", "R", "00", accExcessOfLossDto.getIsessionID());
			// The account number is written both as FzAcc's accNo and as the treaty's refNo, which
			// ties the treaty row to the account.
			accExcessOfLossDto.getFzAccDto().setAccNo(fzaccNo);
			accExcessOfLossDto.getFhxTreatyDto().setRefNo(fzaccNo);
			// Treaty插入
			treatyAction.insert(dbManager, accExcessOfLossDto.getFhxTreatyDto());
			// FhXReins插入
			fhXReinsAction.insertDtoList(dbManager,
				accExcessOfLossDto.getFhXReinsList());
			// FhXFinReins插入
			fhXFinalReinsAction.insertAll(dbManager,
					accExcessOfLossDto.getFhXFinalReinsList());
			// FhXSection插入
			fhXSectionAction.insertAll(dbManager,
					accExcessOfLossDto.getFhXSectionDtoList());
			// FhXRisk插入
			fhxRiskAction.insertAll(dbManager, accExcessOfLossDto.getFhXRiskDtoList());
			// Commit comes only after all five tables are written, so a partly stored treaty is
			// never committed.
			dbManager.commitTransaction();
			
			return treatyNo;
		} catch (Exception e) {
			dbManager.rollbackTransaction();
			throw e;
		} finally {
			dbManager.close();
		}
	}
	
	/**
	 * Replaces a treaty. The treaty row is updated in place, while each child table is cleared by
	 * treatyNo and refilled from the DTO lists, so rows missing from a list are removed. Deletes
	 * and inserts share one transaction, so a failed insert restores the old rows on rollback.
	 */
	public synchronized void update(AccExcessOfLossDto accExcessOfLossDto, String treatyNo,String AccNo) throws Exception {
		//实例化各action
		DBManager dbManager = new DBManager();
		BLFhXTreatyAction treatyAction = new BLFhXTreatyAction();
		BLFhXReinsAction fhXReinsAction = new BLFhXReinsAction();
		BLFhXFinalReinsAction fhXFinalReinsAction = new BLFhXFinalReinsAction();
		BLFhXSectionAction fhXSectionAction = new BLFhXSectionAction();
		BLFhxRiskAction fhxRiskAction = new BLFhxRiskAction();
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();
			// 条件
			String conditions = " treatyno='" + quoteLiteral(treatyNo) + "'";
			// Stamps treatyNo into the DTOs first, so the reinserted rows carry the same key the
			// delete condition uses.
			this.setTreatyNo(accExcessOfLossDto, treatyNo);
			// Treaty更新
			treatyAction.update(dbManager, accExcessOfLossDto
					.getFhxTreatyDto());
			// FhXReins更新
			fhXReinsAction.deleteByConditions(dbManager, conditions);
			// Each delete must run before its insert; in the reverse order, the freshly inserted
			// rows would match the condition and be removed.
			fhXReinsAction.insertDtoList(dbManager, accExcessOfLossDto.getFhXReinsList());
			// FhXFinReins更新
			fhXFinalReinsAction.deleteByConditions(dbManager, conditions);
			fhXFinalReinsAction.insertDtoList(dbManager, accExcessOfLossDto.getFhXFinalReinsList());
			// FhXSection更新
			fhXSectionAction.deleteByConditions(dbManager, conditions);
			fhXSectionAction.insertDtoList(dbManager, accExcessOfLossDto.getFhXSectionDtoList());
			// FhXRisk更新
			fhxRiskAction.deleteByConditions(dbManager, conditions);
			fhxRiskAction.insertDtoList(dbManager, accExcessOfLossDto.getFhXRiskDtoList());
			dbManager.commitTransaction();
		} catch (Exception e) {
			dbManager.rollbackTransaction();
			throw e;
		} finally {
			dbManager.close();
		}
	}
	
	/**
	 * Stamps accNo onto the FzAcc record, the treaty's refNo and every row of the item, plan main,
	 * plan detail and risk rate lists, then returns the same DTO. Iterators are used, so any
	 * Collection type works. An empty list is skipped, and a null list throws
	 * NullPointerException.
	 */
	public AccExcessOfLossDto setAccExcessOfLossDtoDto(AccExcessOfLossDto accExcessOfLossDto, String accNo) {
		accExcessOfLossDto.getFzAccDto().setAccNo(accNo);
		accExcessOfLossDto.getFhxTreatyDto().setRefNo(accNo);
		
		Collection fzitemDtoList = accExcessOfLossDto.getFzItemList();		
		Iterator itTmp = fzitemDtoList.iterator();
		while (itTmp.hasNext()) {
			FzItemDto fzitemDto = (FzItemDto) itTmp.next();
			fzitemDto.setAccNo(accNo);
		}
		Collection fzPlanMainDtoList = accExcessOfLossDto.getFzPlanMainDtoList();		
		itTmp = fzPlanMainDtoList.iterator();
		while (itTmp.hasNext()) {
			FzPlanMainDto fzPlanMainDto = (FzPlanMainDto) itTmp.next();
			fzPlanMainDto.setAccNo(accNo);
		}
		Collection fzPlanDetailDtoList = accExcessOfLossDto.getFzPlanDetailDtoList();		
		itTmp = fzPlanDetailDtoList.iterator();
		while (itTmp.hasNext()) {
			FzPlanDetailDto fzPlanDetailDto = (FzPlanDetailDto) itTmp.next();
			fzPlanDetailDto.setAccNo(accNo);
		}		
		Collection fhXRiskRateDtoList=accExcessOfLossDto.getFhXRiskRateList();
		itTmp = fhXRiskRateDtoList.iterator();
		while (itTmp.hasNext()) {
			FhXRiskRateDto fhXRiskRateDto = (FhXRiskRateDto) itTmp.next();
			fhXRiskRateDto.setAccNo(accNo);
		}
		return accExcessOfLossDto;
	}
	/**
	 * Writes treatyno as the treaty's treatyCode, as FzAcc's treatyNo and as every child row's
	 * treatyNo, then returns the same DTO. Each list is cast to ArrayList for indexed access, so a
	 * non-empty list of another Collection type throws ClassCastException; an empty list never
	 * enters its loop.
	 */
	public AccExcessOfLossDto setTreatyNo(AccExcessOfLossDto accExcessOfLossDto, String treatyno) {
		accExcessOfLossDto.getFhxTreatyDto().setTreatyCode(treatyno);
		accExcessOfLossDto.getFzAccDto().setTreatyNo(treatyno);
		for (int i = 0; i < accExcessOfLossDto.getFhXReinsList().size(); i++) {
			ArrayList list = (ArrayList) accExcessOfLossDto.getFhXReinsList();
			FhXReinsDto fhXReinsDto = (FhXReinsDto) list.get(i);
			fhXReinsDto.setTreatyNo(treatyno);
		}
		for (int i = 0; i < accExcessOfLossDto.getFhXFinalReinsList().size(); i++) {
			ArrayList list = (ArrayList) accExcessOfLossDto.getFhXFinalReinsList();
			FhXFinalReinsDto fhXFinalReinsDto = (FhXFinalReinsDto) list.get(i);
			fhXFinalReinsDto.setTreatyNo(treatyno);
		}
		for (int i = 0; i < accExcessOfLossDto.getFhXSectionDtoList().size(); i++) {
			ArrayList list = (ArrayList) accExcessOfLossDto.getFhXSectionDtoList();
			FhXSectionDto fhXSectionDto = (FhXSectionDto) list.get(i);
			fhXSectionDto.setTreatyNo(treatyno);
		}
		for (int i = 0; i < accExcessOfLossDto.getFhXRiskDtoList().size(); i++) {
			ArrayList list = (ArrayList) accExcessOfLossDto.getFhXRiskDtoList();
			FhxRiskDto fhxRiskDto = (FhxRiskDto) list.get(i);
			fhxRiskDto.setTreatyNo(treatyno);
		}
		return accExcessOfLossDto;
	}
	/**
	 * Marks a treaty as settled in one transaction. The treaty row is read first because
	 * updateSettleStatus1 takes its current flag along with the treaty number and user code.
	 * Returns true whenever no exception was thrown; failures roll back and propagate.
	 */
	public synchronized Boolean settleTreaty(String treatyNo, String accNo,String userCode) throws Exception {
		
		//实例化各action及dto
		DBManager dbManager = new DBManager();
		
		BLFhXTreatyActionBase fhXTreatyAction = new BLFhXTreatyActionBase();
		BLFzAccActionBase blFzAccAction = new BLFzAccActionBase();
		BLFzItemAction blFzItemAction =new BLFzItemAction();
		BLFzPlanMainAction blFzPlanMainAction = new BLFzPlanMainAction();
		BLFzPlanDetailAction blFzPlanDetailAction = new BLFzPlanDetailAction();
		PrpJreinsFeeDto prpJreinsFeeDto=new PrpJreinsFeeDto();
		
		FhXTreatyDto fhXTreatyDto = null;
		FzAccDto fzAccDto = null;
		Collection fzItemDtoList = null;
		Collection fzPlanMainDtoList = null;
		Collection fzPlanDetailDtoList = null;
		ArrayList prpJreinsFeeDtoList = new ArrayList();
		try{
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();
			
			//BLPrpJreinsFeeAction类
			BLPrpJreinsFeeAction prpJreinsFeeAction = new BLPrpJreinsFeeAction();
			
			// DBFhXTreaty is bound to this transaction's DBManager, so the status update commits
			// or rolls back together with the read.
			DBFhXTreaty fhXTreaty = new DBFhXTreaty(dbManager);
			 //查找相对应的DTO
			
			fhXTreatyDto = fhXTreatyAction
					.findByPrimaryKey(dbManager, treatyNo);

			
			//状态变为结算
			fhXTreaty.updateSettleStatus1(treatyNo,userCode,fhXTreatyDto.getFlag());
			
			String strConditions = " AccNo = '" + quoteLiteral(accNo) +"' ";
			dbManager.commitTransaction();
		
		}catch (Exception e) {
			dbManager.rollbackTransaction();
			throw e;
		} finally {
			dbManager.close();
		}
		return true;
	}
	/**
	 * Removes an account and its treaty in one transaction: the FzAcc row by accNo, the four child
	 * tables by treatyNo, and the treaty row last, after its child rows are gone. Any failure
	 * rolls back all of the deletions.
	 */
	public synchronized void deleteAcc(String treatyNo, String accNo) throws Exception {
		DBManager dbManager = new DBManager();
		BLFzAccAction fzAccAction = new BLFzAccAction();
		BLFhXReinsAction fhXReinsAction = new BLFhXReinsAction();
		BLFhXFinalReinsAction fhXFinalReinsAction = new BLFhXFinalReinsAction();
		BLFhXSectionAction fhXSectionAction = new BLFhXSectionAction();
		BLFhxRiskAction fhxRiskAction = new BLFhxRiskAction();
		BLFhXTreatyAction treatyAction = new BLFhXTreatyAction();
		try {
			// The condition is built before the connection opens; quoteLiteral doubles any quotes
			// in treatyNo.
			String conditions = " treatyNo ='" +quoteLiteral(treatyNo)+"'";
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();
			//删除FzAcc
			fzAccAction.delete(dbManager, accNo);
			//删除FhXReins
			fhXReinsAction.deleteByConditions(dbManager, conditions);
			//删除FhXFinalReins
			fhXFinalReinsAction.deleteByConditions(dbManager, conditions);
			//删除FhXSection
			fhXSectionAction.deleteByConditions(dbManager, conditions);
			//删除FhXRisk
			fhxRiskAction.deleteByConditions(dbManager, conditions);
			//删除FhXTreaty
			treatyAction.delete(dbManager, treatyNo);
			dbManager.commitTransaction();
		} catch (Exception e) {
			dbManager.rollbackTransaction();
			throw e;
		} finally {
			dbManager.close();
		}

	}
}
