/*
 * Provides excess-of-loss treaty operations. Each public call opens its own DBManager on the
 * REINS_JNDI data source, runs one or more BL action calls on it, commits, and on any exception
 * rolls back and rethrows; the connection is closed in finally. The compound calls read or write
 * an AccExcessOfLossDto bundle made of two groups: a treaty row with its reinsurer,
 * coinsurance-ratio and 'YG' risk-rate lists, keyed by treaty number, and a bill row with its
 * item, plan main and plan detail lists, keyed by bill number. insert and update first stamp those
 * keys on the bundle through setTreatyNo and setAccExcessOfLossDtoDto, then write the rows.
 * settleXTreaty turns a stored bill into a payment notice with item rows, and deleteAcc removes a
 * bill and its child rows.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.common.dto.domain.FzItemDto;
import com.sylarix.reins.common.dto.domain.FzPlanDetailDto;
import com.sylarix.reins.common.dto.domain.FzPlanMainDto;
import com.sylarix.reins.function.insutil.bl.action.custom.BLBillAction;
import com.sylarix.reins.out.bl.action.domain.BLFhXComRatioAction;
import com.sylarix.reins.out.bl.action.domain.BLFhXReinsAction;
import com.sylarix.reins.out.bl.action.domain.BLFhXRiskRateAction;
import com.sylarix.reins.out.bl.action.domain.BLFhXTreatyAction;
import com.sylarix.reins.out.bl.action.domain.BLFzAccAction;
import com.sylarix.reins.out.bl.action.domain.BLFzAccActionBase;
import com.sylarix.reins.out.bl.action.domain.BLFzItemAction;
import com.sylarix.reins.out.bl.action.domain.BLFzPlanDetailAction;
import com.sylarix.reins.out.bl.action.domain.BLFzPlanMainAction;
import com.sylarix.reins.out.dto.custom.AccExcessOfLossDto;
import com.sylarix.reins.out.dto.domain.FhXComRatioDto;
import com.sylarix.reins.out.dto.domain.FhXReinsDto;
import com.sylarix.reins.out.dto.domain.FhXRiskRateDto;
import com.sylarix.reins.out.dto.domain.FhXTreatyDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhXTreaty;
import com.sylarix.reins.payment.bl.action.domain.BLPrpJreinsFeeAction;
import com.sylarix.reins.payment.dto.domain.PrpJreinsFeeDto;
import com.sylarix.reins.payment.dto.domain.PrpJreinsFeeItemDto;
import com.sylarix.reins.payment.resource.dtofactory.domain.DBPrpJreinsFee;
import com.sylarix.reins.payment.resource.dtofactory.domain.DBPrpJreinsFeeItem;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class BLFhXTreatyFacade extends BLFhXTreatyFacadeBase {

	/**
	 * Runs the caller's condition string as a where clause through BLFhXTreatyAction, then commits
	 * the read. The string is passed on as given, so any quoting inside it is the caller's job.
	 */
	public Collection findByConditions(String conditions) throws SQLException,Exception {
		Collection collection = new ArrayList();
		DBManager dbManager = new DBManager();
		dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
		try{
			BLFhXTreatyAction blFhXTreatyAction = new BLFhXTreatyAction();
			collection = blFhXTreatyAction.findByConditions(dbManager,conditions);
			dbManager.commitTransaction();
		}
		catch ( Exception e) {
			dbManager.rollbackTransaction();
			throw e;
		}finally {
			dbManager.close();
		}
        return collection;
	}

	/**
	 * Loads one treaty by its number on a fresh connection. The empty FhXTreatyDto made first is
	 * replaced by whatever the action returns, so on a missing key the caller gets the action's
	 * result, not that empty dto.
	 */
	public FhXTreatyDto findByPrimaryKey(String treatyNo) throws SQLException,Exception {
		FhXTreatyDto fhXTreatyDto = new FhXTreatyDto();
		DBManager dbManager = new DBManager();
		dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
		try{
			BLFhXTreatyAction blFhXTreatyAction = new BLFhXTreatyAction();
			fhXTreatyDto = blFhXTreatyAction.findByPrimaryKey(dbManager,treatyNo);
			dbManager.commitTransaction();
		}
		catch ( Exception e) {
			dbManager.rollbackTransaction();
			throw e;
		}finally {
			dbManager.close();
		}
        return fhXTreatyDto;
	}
	/**
	 * 查询帐单，溢额合同，暂收 ,分保条件 合赔合同 ,溢额分保单,险种分保费率详细信息
	 * @param treatyNo
	 * @param accNo
	 * @return
	 * @throws Exception
	 */
	public synchronized AccExcessOfLossDto findByPrimaryKey(String treatyNo,String accNo)throws Exception {
		// All eight reads share one connection and one transaction. Because the method is
		// synchronized, only one thread at a time can run it or any other synchronized method on
		// the same facade instance. Treaty-keyed lists use treatyNo and bill-keyed ones use accNo;
		// the two numbers are not checked against each other here.
		AccExcessOfLossDto accExcessOfLossDto = new AccExcessOfLossDto();
		DBManager dbManager = new DBManager();
		BLFzAccAction blFzAcction = new BLFzAccAction();
		BLFhXTreatyAction blFhXTreatyAction = new BLFhXTreatyAction();
		BLFhXReinsAction blFhXReinsAction = new BLFhXReinsAction();
		BLFzItemAction blFzItemAction  = new BLFzItemAction();
		BLFzPlanMainAction blFzPlanMainAction = new BLFzPlanMainAction();
		BLFzPlanDetailAction blFzPlanDetailAction = new BLFzPlanDetailAction();
		BLFhXComRatioAction blFhXComRatioAction = new BLFhXComRatioAction();
		BLFhXRiskRateAction blFhXRiskRateAction = new BLFhXRiskRateAction();
		FhXTreatyDto fhXTreatyDto=null;
		Collection fhXReinsDtoList= null;
		FzAccDto fzAccDto= null;
		Collection fzItemDtoList=null;
		Collection fzPlanMainDtoList = null;
		Collection fzPlanDetailDtoList = null;
		Collection fhXComRatioDtoList = null;
		Collection fhXRiskRateDtoList = null;
		try{
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();
			fhXTreatyDto = blFhXTreatyAction.findByPrimaryKey(dbManager,treatyNo);
			// treatyNo goes through escapeSql because it is spliced into a quoted SQL literal: for
			// example, a'b becomes TreatyNo='a''b'.
			fhXReinsDtoList = blFhXReinsAction.findByConditions(dbManager," TreatyNo='"+escapeSql(treatyNo)+"'");
			fzAccDto = blFzAcction.findByPrimaryKey(dbManager, accNo);
			fzItemDtoList = blFzItemAction.fzXGetFzItemList(dbManager, accNo);
			fzPlanMainDtoList = blFzPlanMainAction.getFzPlanMainList(dbManager, accNo);
			fzPlanDetailDtoList = blFzPlanDetailAction.fzXGetPlanDetailList(dbManager, accNo);
			fhXComRatioDtoList = blFhXComRatioAction.findByConditions(dbManager, " TreatyNo='"+escapeSql(treatyNo)+"'");
			// Only risk rates with accType 'YG' are loaded, which is the same subset that update
			// deletes and rewrites.
			fhXRiskRateDtoList = blFhXRiskRateAction.findByConditions(dbManager, " TreatyNo='"+escapeSql(treatyNo)+"' and accType='YG'");
			accExcessOfLossDto.setFhxTreatyDto(fhXTreatyDto);
			accExcessOfLossDto.setFhXReinsList(fhXReinsDtoList);
			accExcessOfLossDto.setFzAccDto(fzAccDto);
			accExcessOfLossDto.setFzItemList(fzItemDtoList);
			accExcessOfLossDto.setFzPlanMainDtoList(fzPlanMainDtoList);
			accExcessOfLossDto.setFzPlanDetailDtoList(fzPlanDetailDtoList);
			accExcessOfLossDto.setFhXComRatioList(fhXComRatioDtoList);
			accExcessOfLossDto.setFhXRiskRateList(fhXRiskRateDtoList);
			// The commit comes only after every part is set on the bundle; if any read fails, the
			// transaction is rolled back and no bundle is returned.
			dbManager.commitTransaction();
		}
		catch ( Exception e) {
			dbManager.rollbackTransaction();
			throw e;
		}finally {
			dbManager.close();
		}
        return accExcessOfLossDto;
	}
	/**
	 * 插入溢额合同，分保条件,合赔基本信息，溢额分保单相关项
	 * 
	 * @param accExcessOfLossDto
	 * @param comCode
	 * @return 新生成的合同号
	 * @throws Exception
	 */

	public synchronized String insert(AccExcessOfLossDto accExcessOfLossDto,String comCode)throws Exception {

		// The bill row is written through BLFzAccActionBase here, while the read, update and
		// delete methods in this class use BLFzAccAction.
		DBManager dbManager = new DBManager();
		BLFzAccActionBase blFzAcctionBase = new BLFzAccActionBase();
		BLFhXTreatyAction blFhXTreatyAction = new BLFhXTreatyAction();
		BLFhXReinsAction blFhXReinsAction = new BLFhXReinsAction();
		BLFzItemAction blFzItemAction  = new BLFzItemAction();
		BLFzPlanMainAction blFzPlanMainAction = new BLFzPlanMainAction();
		BLFzPlanDetailAction blFzPlanDetailAction = new BLFzPlanDetailAction();
		BLFhXComRatioAction blFhXComRatioAction = new BLFhXComRatioAction();
		BLFhXRiskRateAction blFhXRiskRateAction = new BLFhXRiskRateAction();
		BLBillAction blBillAction = new BLBillAction();
		try{
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();
			// Both numbers are drawn inside the transaction before any row is written, so every
			// row inserted below already carries them. The treaty number depends on the bill's
			// underwriting year, so getFzAccDto must be non-null.
			String treatyNo = blBillAction.getFhxTreatyNo(dbManager,"O", "N", accExcessOfLossDto.getFzAccDto().getUwYear());
			//1、更改溢额合同表编号，更改溢额分保分出人相关表
			setTreatyNo(accExcessOfLossDto,treatyNo);
			// The bill number is built from comCode, the underwriting year parsed as an int and
			// the bundle's session id. A non-numeric year throws NumberFormatException, and the
			// catch then rolls back.
			String fzaccNo=blBillAction.getNo(dbManager,"X", comCode, Integer.parseInt(accExcessOfLossDto.getFzAccDto().getUwYear()),"M","R","00",accExcessOfLossDto.getIsessionID());
			//2、设置溢额分保单相关项帐单号
			setAccExcessOfLossDtoDto(accExcessOfLossDto,fzaccNo);
			//3、插入溢额分保合同
			blFhXTreatyAction.insert(dbManager, accExcessOfLossDto.getFhxTreatyDto());
			//4、插入溢额分保合同分出公司
			blFhXReinsAction.insertDtoList(dbManager, accExcessOfLossDto.getFhXReinsList());
			//5、插入溢额分保单
			blFzAcctionBase.insert(dbManager, accExcessOfLossDto.getFzAccDto());
			//6、插入溢额分保计算公式
			blFzItemAction.fzXInsertList(dbManager, accExcessOfLossDto.getFzItemList());
			//7、插入溢额分保再保计划
			blFzPlanMainAction.fzXInsertList(dbManager, accExcessOfLossDto.getFzPlanMainDtoList());
			//8、插入溢额再保，险分出人，再保余额计划
			blFzPlanDetailAction.fzXInsertList(dbManager, accExcessOfLossDto.getFzPlanDetailDtoList());
			//9、插入共保比例
			blFhXComRatioAction.insertAll(dbManager, accExcessOfLossDto.getFhXComRatioList());
			//10、插入费率详细信息
			blFhXRiskRateAction.insertAll(dbManager, accExcessOfLossDto.getFhXRiskRateList());
			dbManager.commitTransaction();
            // The new treaty number is returned only after the commit. The bill number is not
            // returned, but it stays set on the bundle's FzAccDto and its child dtos.
            return treatyNo;
		}
		catch ( Exception e) {
			dbManager.rollbackTransaction();
			throw e;
		}finally {
			dbManager.close();
		}
	}
	/**
	 * 修改溢额合同，帐单基本信息，溢额分保单相关项
	 * 
	 * @throws Exception
	 */

	public synchronized void update(AccExcessOfLossDto accExcessOfLossDto,String treatyNo,String AccNo)throws Exception {
		DBManager dbManager = new DBManager();
		BLFhXTreatyAction blFhXTreatyAction = new BLFhXTreatyAction();
		BLFhXReinsAction blFhXReinsAction = new BLFhXReinsAction();
		BLFzAccAction blFzAcction = new BLFzAccAction();
		BLFzItemAction blFzItemAction  = new BLFzItemAction();
		BLFzPlanMainAction blFzPlanMainAction = new BLFzPlanMainAction();
		BLFzPlanDetailAction blFzPlanDetailAction = new BLFzPlanDetailAction();
		BLFhXComRatioAction blFhXComRatioAction = new BLFhXComRatioAction();
		BLFhXRiskRateAction blFhXRiskRateAction = new BLFhXRiskRateAction();
		try{
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();
			// Update replaces rather than patches: the treaty and bill rows are updated in place,
			// while every child list is deleted by key and reinserted from the bundle. Any child
			// row missing from the bundle is therefore removed.
			setTreatyNo(accExcessOfLossDto,treatyNo);//设置合同号
			blFhXTreatyAction.update(dbManager, accExcessOfLossDto.getFhxTreatyDto());//修改溢额合同
			// The reinsurer rows are deleted by treatyNo after setTreatyNo has stamped that same
			// number on the incoming list, so the next line recreates them under that number.
			blFhXReinsAction.deleteByConditions(dbManager, " treatyno='" + escapeSql(treatyNo) +"'");
			blFhXReinsAction.insertDtoList(dbManager, accExcessOfLossDto.getFhXReinsList());//修改溢额合同相关公司
			setAccExcessOfLossDtoDto(accExcessOfLossDto,AccNo);//设置溢额分保单相关项帐单号
			blFzAcction.update(dbManager, accExcessOfLossDto.getFzAccDto());//修改账单
			// Plan detail rows are removed before plan main and item rows, the same order
			// deleteAcc uses. All deletes finish before any reinsert, so the new rows are never
			// caught by a delete.
			blFzPlanDetailAction.deleteList(dbManager, AccNo);
			blFzPlanMainAction.deleteList(dbManager, AccNo);
			blFzItemAction.deleteList(dbManager, AccNo);
			blFhXComRatioAction.deleteByConditions(dbManager, " treatyno='" + escapeSql(treatyNo) +"'");
			// Only 'YG' rates are deleted, so rate rows of other account types under this treaty
			// survive the update.
			blFhXRiskRateAction.deleteByConditions(dbManager, " treatyno='" + escapeSql(treatyNo) +"' and accType ='YG'");			
			blFzItemAction.fzXInsertList(dbManager, accExcessOfLossDto.getFzItemList());//修改溢额分保计算公式
			blFzPlanMainAction.fzXInsertList(dbManager, accExcessOfLossDto.getFzPlanMainDtoList());//修改溢额分保再保计划
			blFzPlanDetailAction.fzXInsertList(dbManager, accExcessOfLossDto.getFzPlanDetailDtoList());//修改溢额再保，险分出人，再保余额计划
			blFhXComRatioAction.insertAll(dbManager, accExcessOfLossDto.getFhXComRatioList());//修改共保比例
			blFhXRiskRateAction.fzXInsertList(dbManager, accExcessOfLossDto.getFhXRiskRateList());//插入费率详细信息
			dbManager.commitTransaction();
		}catch ( Exception e) {
			dbManager.rollbackTransaction();
			throw e;
		}finally {
			dbManager.close();
		}
	}
	/**
	 * 
	 * @param accExcessOfLossDto
	 * @param accNo----用于设置相关表单号
	 * @return
	 */
	public AccExcessOfLossDto setAccExcessOfLossDtoDto(AccExcessOfLossDto accExcessOfLossDto,String accNo){
		
    	//1、设置帐单帐单号
        accExcessOfLossDto.getFzAccDto().setAccNo(accNo);
        //2、设置溢额合同帐单号
        accExcessOfLossDto.getFhxTreatyDto().setRefNo(accNo);
        //3、设置计算公式帐单号
        Collection fzitemDtoList = accExcessOfLossDto.getFzItemList();
        // Each list stamped here is iterated without a null check, so it must be non-null; an
        // empty list leaves nothing to stamp. The treaty's RefNo also receives the bill number.
        // The reinsurer and coinsurance lists are not touched, because they carry only the treaty
        // number.
        Iterator itTmp = fzitemDtoList.iterator();
        while(itTmp.hasNext()){
             FzItemDto fzitemDto =(FzItemDto)itTmp.next();
             fzitemDto.setAccNo(accNo);
        }
        //4、设置再保计划账单号
        Collection fzPlanMainDtoList = accExcessOfLossDto.getFzPlanMainDtoList();
        itTmp = fzPlanMainDtoList.iterator();
        while(itTmp.hasNext()){
             FzPlanMainDto fzPlanMainDto =(FzPlanMainDto)itTmp.next();
             fzPlanMainDto.setAccNo(accNo);
        }
        //5、设置再保再保，险分出人，再保余额计划账单号
        Collection fzPlanDetailDtoList = accExcessOfLossDto.getFzPlanDetailDtoList();
        itTmp = fzPlanDetailDtoList.iterator();
        while(itTmp.hasNext()){
             FzPlanDetailDto fzPlanDetailDto =(FzPlanDetailDto)itTmp.next();
             fzPlanDetailDto.setAccNo(accNo);
        }
        //6、设置险种费率详细
        Collection fhXRiskRateDtoList = accExcessOfLossDto.getFhXRiskRateList();
        // Risk rates carry both keys: setTreatyNo gives them the treaty number and this loop gives
        // them the bill number.
        itTmp = fhXRiskRateDtoList.iterator();
        while(itTmp.hasNext()){
            FhXRiskRateDto fhXRiskRateDto = (FhXRiskRateDto)itTmp.next();
            fhXRiskRateDto.setAccNo(accNo);
        }
		return accExcessOfLossDto;
	}
	/**
	 * 
	 * @param accExcessOfLossDto
	 * @param treatyno-----用于设置所有相关表合同号
	 * @return
	 */
	public AccExcessOfLossDto setTreatyNo(AccExcessOfLossDto accExcessOfLossDto,String treatyno){

        //1、设置合同编号
        accExcessOfLossDto.getFhxTreatyDto().setTreatyCode(treatyno);

        //2、设置帐单合同号
        accExcessOfLossDto.getFzAccDto().setTreatyNo(treatyno);

        //3、设置合同公司再保分出公司
        for(int i=0;i<accExcessOfLossDto.getFhXReinsList().size();i++){
            ArrayList list=(ArrayList)accExcessOfLossDto.getFhXReinsList();
            FhXReinsDto fhXReinsDto=(FhXReinsDto)list.get(0);
            fhXReinsDto.setTreatyNo(treatyno);
        }
        //4、设置合同公司再保分出公司
        for(int i=0;i<accExcessOfLossDto.getFhXReinsList().size();i++){
            // The loops call size() and fetch the list again on every index. The casts require the
            // bundle to hold ArrayList instances; any other Collection type throws
            // ClassCastException. The treaty dto itself receives the number as its TreatyCode.
            ArrayList list=(ArrayList)accExcessOfLossDto.getFhXReinsList();
            FhXReinsDto fhXReinsDto=(FhXReinsDto)list.get(i);
            fhXReinsDto.setTreatyNo(treatyno);
        }
        //5、设置合同共保比例合同号
        for(int i=0;i<accExcessOfLossDto.getFhXComRatioList().size();i++){
            // Coinsurance ratios receive only the treaty number, never a bill number.
            ArrayList list=(ArrayList)accExcessOfLossDto.getFhXComRatioList();
            FhXComRatioDto fhXComRatioDto=(FhXComRatioDto)list.get(i);
            fhXComRatioDto.setTreatyNo(treatyno);
        }
        //6、设置险种费率详细合同号
        for(int i=0;i<accExcessOfLossDto.getFhXRiskRateList().size();i++){
            ArrayList list=(ArrayList)accExcessOfLossDto.getFhXRiskRateList();
            FhXRiskRateDto fhXRiskRateDto=(FhXRiskRateDto)list.get(i);
            fhXRiskRateDto.setTreatyNo(treatyno);
        }
        
		return accExcessOfLossDto;
	}
	/**
	 * 合同状态变为结分后，将账单中的计算结果生成付款通知书
	 * 根据帐单建立付款通知书dto
	 * 根据帐单明细建立付款通知书明细dto
	 * 已存在该帐单的付款通知书时返回false
	 * @param treatyNo,accNo,userCode
	 * @return
	 * @throws Exception
	 */
	public synchronized Boolean settleXTreaty(String treatyNo,String accNo,String userCode)throws Exception {
		// The status change, the duplicate check, the notice inserts and the settle flag all run
		// in one transaction, so they stand or fall together.
		DBManager dbManager = new DBManager();
		BLFzAccActionBase blFzAcctionBase = new BLFzAccActionBase();
		BLFzItemAction blFzItemAction= new BLFzItemAction();
		BLFzPlanMainAction blFzPlanMainAction = new BLFzPlanMainAction();
		BLFzPlanDetailAction blFzPlanDetailAction = new BLFzPlanDetailAction();
		PrpJreinsFeeDto prpJreinsFeeDto = new PrpJreinsFeeDto();
		FzAccDto fzAccDto= null;
		Collection fzItemDtoList=null;
		Collection fzPlanMainDtoList = null;
		Collection fzPlanDetailDtoList = null;
		Collection prpJreinsFeeItemList = new ArrayList();
		
		try{
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();
			BLPrpJreinsFeeAction blPrpJreinsFee=new BLPrpJreinsFeeAction();
			DBFhXTreaty dbFhXTreaty=new DBFhXTreaty(dbManager);
			// The treaty's settle status is changed before the duplicate check. If a notice
			// already exists, the rollback below undoes this change too.
			dbFhXTreaty.updateSettleStatus(treatyNo, userCode);//修改合同结分信息
			//插入付款通知书、付款通知书明细
			String strConditions=" AccNo = '" + escapeSql(accNo) + "' ";
			// count is the number of payment-notice rows already stored for this bill; any nonzero
			// value means a notice exists.
			int count=blPrpJreinsFee.getCount(dbManager,strConditions);
			if(count!=0){
				// The rollback is explicit because returning here skips the commit. The finally
				// block still closes the connection, and the caller gets false with nothing
				// written.
				dbManager.rollbackTransaction();
				return false;
			}
			fzAccDto = blFzAcctionBase.findByPrimaryKey(dbManager, accNo);
			fzItemDtoList = blFzItemAction.fzXGetFzItemList(dbManager, accNo);
			fzPlanMainDtoList = blFzPlanMainAction.getFzPlanMainList(dbManager, accNo);
			fzPlanDetailDtoList = blFzPlanDetailAction.fzXGetPlanDetailList(dbManager, accNo);
			
			// Every pass writes into the same PrpJreinsFeeDto, so one header is built. All its
			// fields except PayNo come from the bill, and PayNo ends up holding the serial number
			// of the last plan main row visited.
			Iterator itfzplanmain = fzPlanMainDtoList.iterator();
			//建立付款通知书dto
			while (itfzplanmain.hasNext()){
				FzPlanMainDto fzPlanMainDto= (FzPlanMainDto)itfzplanmain.next();
				prpJreinsFeeDto.setAccNo(fzAccDto.getAccNo());
				prpJreinsFeeDto.setPayAccNo(fzAccDto.getAccNo());
				prpJreinsFeeDto.setPayNo(fzPlanMainDto.getSerialNo());
				prpJreinsFeeDto.setOptType(fzAccDto.getOptType());
				prpJreinsFeeDto.setAccType(fzAccDto.getAccType());
				prpJreinsFeeDto.setAccKind(fzAccDto.getAccKind());
				prpJreinsFeeDto.setComCode(fzAccDto.getComCode());
				prpJreinsFeeDto.setTreatyType("73");//合同类别（每种合同写死）
				prpJreinsFeeDto.setTreatyNo(fzAccDto.getTreatyNo());
				prpJreinsFeeDto.setSectionNo(fzAccDto.getSectionNo());
				prpJreinsFeeDto.setTreatyName(fzAccDto.getTreatyName());
				prpJreinsFeeDto.setAccPeriod(fzAccDto.getAccPeriod());
				prpJreinsFeeDto.setReinsType(fzAccDto.getReinsType());
				prpJreinsFeeDto.setReinsCode(fzAccDto.getReinsCode());
				prpJreinsFeeDto.setReinsName(fzAccDto.getReinsName());
				prpJreinsFeeDto.setUwYear(fzAccDto.getUwYear());
				prpJreinsFeeDto.setClassCode(fzAccDto.getClassCode());
				prpJreinsFeeDto.setRiskCode(fzAccDto.getRiskCode());
				prpJreinsFeeDto.setCurrency1(fzAccDto.getCurrency());
				prpJreinsFeeDto.setPlanFee(fzAccDto.getBalance());
				prpJreinsFeeDto.setRemark(fzAccDto.getRemarks());
				prpJreinsFeeDto.setSepeFlag(fzAccDto.getSepeFlag());
				prpJreinsFeeDto.setMakeComCode(fzAccDto.getMakeComCode());
				prpJreinsFeeDto.setAccDate(fzAccDto.getAccDate());
				prpJreinsFeeDto.setCreaterCode(fzAccDto.getCreaterCode());
				prpJreinsFeeDto.setCreateDate(new DateTime().current());	
				prpJreinsFeeDto.setBelongType(fzAccDto.getBelongType());
			}
			//建立付款通知书明细dto
			Iterator itfzitem = fzItemDtoList.iterator();
			// Items and plan details are paired by position, one notice item per bill item. The
			// plan detail list must therefore have at least as many entries as the item list, or
			// next() throws NoSuchElementException; extra plan details are ignored.
			Iterator itfzplandetail = fzPlanDetailDtoList.iterator();
			while (itfzitem.hasNext()){
				FzItemDto fzItemDto1= (FzItemDto)itfzitem.next();
				FzPlanDetailDto fzPlanDetailDto1= (FzPlanDetailDto)itfzplandetail.next();
				PrpJreinsFeeItemDto prpJreinsFeeItemDto = new PrpJreinsFeeItemDto();
				prpJreinsFeeItemDto.setAccNo(fzItemDto1.getAccNo());
				prpJreinsFeeItemDto.setPayAccNo(fzAccDto.getAccNo());
				prpJreinsFeeItemDto.setPayNo(fzPlanDetailDto1.getSerialNo());
				prpJreinsFeeItemDto.setItemNo(fzItemDto1.getItemNo());
				prpJreinsFeeItemDto.setItemCode(fzPlanDetailDto1.getItemCode());//再保详细品种代码
				prpJreinsFeeItemDto.setItemRate(fzItemDto1.getItemRate());
				prpJreinsFeeItemDto.setCurrency1(fzPlanDetailDto1.getCurrency());
				prpJreinsFeeItemDto.setItemValue(fzPlanDetailDto1.getItemValue());
				prpJreinsFeeItemDto.setItemFlag(fzPlanDetailDto1.getItemFlag());
				prpJreinsFeeItemDto.setFlag(fzPlanDetailDto1.getFlag());
				prpJreinsFeeItemDto.setRiskCode(fzPlanDetailDto1.getRiskCode());
				prpJreinsFeeItemDto.setBusinessType1(fzPlanDetailDto1.getBusinessType1());
				prpJreinsFeeItemDto.setPolicyType(fzPlanDetailDto1.getPolicyType());//保单类型
				prpJreinsFeeItemList.add(prpJreinsFeeItemDto);
			}	
			// The header is written before its items, and then the bill's settle flag is set, all
			// on the same connection before the commit.
			new DBPrpJreinsFee(dbManager).insert(prpJreinsFeeDto);//插入付款通知书数据
			new DBPrpJreinsFeeItem(dbManager).fzXInsertAll(prpJreinsFeeItemList);//插入付款通知书明细数据
			// setSettleFlagFacOfLoss receives this connection, so the flag change joins the same
			// transaction.
			new BLFzAccAction().setSettleFlagFacOfLoss(accNo,dbManager);
			dbManager.commitTransaction();

		}
		catch ( Exception e) {
			dbManager.rollbackTransaction();
			throw e;
		}finally {
			dbManager.close();
		}
		return true;
	}
	/**
	 * 删除帐单主表，计算公式主表，相应从表
	 * @throws Exception 
	 */
	public  synchronized void  deleteAcc(String accNo)throws Exception{
	
		// Only bill-keyed rows are deleted; the treaty, its reinsurers, ratios and rates remain.
		DBManager dbManager = new DBManager();
		BLFzAccAction blFzAcction =new  BLFzAccAction();
		BLFzItemAction blFzItemAction = new BLFzItemAction();
		BLFzPlanMainAction blFzPlanMainAction = new BLFzPlanMainAction();
		BLFzPlanDetailAction blFzPlanDetailAction = new BLFzPlanDetailAction();
		try{
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();
			// Child rows go first (plan detail, then plan main, then items) and the bill row goes
			// last. Any failure rolls back all four deletes.
			blFzPlanDetailAction.deleteList(dbManager, accNo);
			blFzPlanMainAction.deleteList(dbManager, accNo);
			blFzItemAction.deleteList(dbManager,accNo);
			blFzAcction.delete(dbManager,accNo);
			dbManager.commitTransaction();
		}
		catch ( Exception e) {
			dbManager.rollbackTransaction();
			throw e;
		}finally {
			dbManager.close();
		}
	}

	/**
	 * 转义拼接到查询条件中的单引号
	 */
	private static String escapeSql(String value){
		// Doubles each single quote so the value can sit inside a quoted SQL literal: for example,
		// x'y becomes x''y. Null comes back as null, which string concatenation then writes as the
		// text null.
		return value == null ? null : value.replace("'", "''");
	}
}
