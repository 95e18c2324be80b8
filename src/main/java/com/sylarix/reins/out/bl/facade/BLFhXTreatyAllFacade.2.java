package com.sylarix.reins.out.bl.facade;

import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.common.dto.domain.FzItemDto;
import com.sylarix.reins.common.dto.domain.FzPlanDetailDto;
import com.sylarix.reins.common.dto.domain.FzPlanMainDto;
import com.sylarix.reins.function.insutil.bl.action.custom.BLBillAction;
import com.sylarix.reins.out.bl.action.domain.BLFhXAdjustAction;
import com.sylarix.reins.out.bl.action.domain.BLFhXCompanyAction;
import com.sylarix.reins.out.bl.action.domain.BLFhXFinalReinsAction;
import com.sylarix.reins.out.bl.action.domain.BLFhXLayerSecAction;
import com.sylarix.reins.out.bl.action.domain.BLFhXPaymentAction;
import com.sylarix.reins.out.bl.action.domain.BLFhXReinsAction;
import com.sylarix.reins.out.bl.action.domain.BLFhXReinstTimesAction;
import com.sylarix.reins.out.bl.action.domain.BLFhXSectionAction;
import com.sylarix.reins.out.bl.action.domain.BLFhXTreatyAction;
import com.sylarix.reins.out.bl.action.domain.BLFhxRiskAction;
import com.sylarix.reins.out.bl.action.domain.BLFzAccAction;
import com.sylarix.reins.out.bl.action.domain.BLFzAccActionBase;
import com.sylarix.reins.out.bl.action.domain.BLFzItemAction;
import com.sylarix.reins.out.bl.action.domain.BLFzPlanDetailAction;
import com.sylarix.reins.out.bl.action.domain.BLFzPlanMainAction;
import com.sylarix.reins.out.dto.domain.FhXAdjustDto;
import com.sylarix.reins.out.dto.domain.FhXCompanyDto;
import com.sylarix.reins.out.dto.domain.FhXFinalReinsDto;
import com.sylarix.reins.out.dto.domain.FhXLayerSecDto;
import com.sylarix.reins.out.dto.domain.FhXPaymentDto;
import com.sylarix.reins.out.dto.domain.FhXReinsDto;
import com.sylarix.reins.out.dto.domain.FhXReinstTimesDto;
import com.sylarix.reins.out.dto.domain.FhXSectionDto;
import com.sylarix.reins.out.dto.domain.FhXTreatyDto;
import com.sylarix.reins.out.dto.domain.FhxRiskDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhXTreaty;
import com.sylarix.reins.payment.bl.action.domain.BLPrpJreinsFeeAction;
import com.sylarix.reins.payment.dto.domain.PrpJreinsFeeDto;
import com.sylarix.reins.payment.dto.domain.PrpJreinsFeeItemDto;
import com.sylarix.reins.payment.resource.dtofactory.domain.DBPrpJreinsFee;
import com.sylarix.reins.payment.resource.dtofactory.domain.DBPrpJreinsFeeItem;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.reference.DBManager;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Facade for outward treaty work: settling one account into the fee tables, and renewing treaties
 * into the next underwriting year.
 */
public class BLFhXTreatyAllFacade{
	/**
	 * 合约分保结算
	 * @param dbManager
	 * @param treatyNo
	 * @param accNo
	 * @param userCode
	 * @return 已存在入账记录时返回false，否则返回true
	 * @throws Exception
	 */
	public Boolean settleXTreaty(
			DBManager dbManager,String treatyNo ,String accNo , String userCode) throws Exception{
		// The caller supplies the DBManager and its transaction; this method never commits, and on
		// any exception it rolls back the caller's transaction and rethrows.
		BLFzAccActionBase blFzAcctionBase = new BLFzAccActionBase();		
		BLFzItemAction blFzItemAction = new BLFzItemAction();
		BLFzPlanMainAction blFzPlanMainAction = new BLFzPlanMainAction();
		BLFzPlanDetailAction blFzPlanDetailAction = new BLFzPlanDetailAction();
		//保存入账表记录的dto
		PrpJreinsFeeDto prpJreinsFeeDto = new PrpJreinsFeeDto();
		//保存取fzAcc表记录的dto
		FzAccDto fzAccDto = null;
		//取fzitem表记录的列表
		Collection fzItemDtoList = null;
		//取fzplan_main表记录的列表
		Collection fzPlanMainDtoList = null;
		//取fzplan_detail表记录的列表
		Collection fzPlanDetailDtoList = null;
		//保存入账表明细记录的列表
		Collection prpJreinsFeeItemList = new ArrayList();
		try{
			BLPrpJreinsFeeAction blPrpJreinsFee = new BLPrpJreinsFeeAction();
			DBFhXTreaty dbFhXTreaty = new DBFhXTreaty(dbManager);
			// 更新合约的结算状态
			dbFhXTreaty.updateSettleStatus(treatyNo, userCode);
			FhXTreatyDto fhXTreatyDto = dbFhXTreaty.findByPrimaryKey(treatyNo);	    	    
			// 进行结算的校验
			String strConditions = " AccNo = '" + String.valueOf(accNo).replace("'", "''") + "' ";
			int count = blPrpJreinsFee.getCount(dbManager,strConditions);
			// Any existing fee row for this AccNo stops settlement and nothing is inserted, so
			// settling the same account twice adds no second set of rows.
			if (count != 0) {
				return false;
			}
			// 取fzAcc表中记录
			fzAccDto = blFzAcctionBase.findByPrimaryKey(dbManager, accNo);
			// 取fzitem表中记录
			fzItemDtoList = blFzItemAction.fzXGetFzItemList(dbManager, accNo);
			// 取fzplan_main表中记录
			fzPlanMainDtoList = blFzPlanMainAction.getFzPlanMainList(dbManager,accNo);
			// 取fzplan_detail表中记录
			fzPlanDetailDtoList = blFzPlanDetailAction.fzXGetPlanDetailList(dbManager,accNo);
			Iterator itfzplanmain = fzPlanMainDtoList.iterator();
			FzPlanMainDto fzPlanMainDto ;
			// Every pass overwrites the same header DTO, so only the last plan-main row's SerialNo
			// is kept as PayNo. If the list is empty, the header is still inserted with only its
			// default values.
			while(itfzplanmain.hasNext()){
				fzPlanMainDto = (FzPlanMainDto)itfzplanmain.next();
				// 组装入账表主记录
				prpJreinsFeeDto.setAccNo(fzAccDto.getAccNo());
				prpJreinsFeeDto.setPayAccNo(fzAccDto.getAccNo());
				prpJreinsFeeDto.setPayNo(fzPlanMainDto.getSerialNo());
				prpJreinsFeeDto.setOptType(fzAccDto.getOptType());
				prpJreinsFeeDto.setAccType(fzAccDto.getAccType());
				prpJreinsFeeDto.setAccKind(fzAccDto.getAccKind());
				prpJreinsFeeDto.setComCode(fzAccDto.getComCode());
				prpJreinsFeeDto.setTreatyType(fhXTreatyDto.getTreatyType());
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
				// The creation time is the current time, not a value read from the account row.
				com.sylarix.sysframework.common.datatype.DateTime d1 = new com.sylarix.sysframework.common.datatype.DateTime();
				prpJreinsFeeDto.setCreateDate(d1.current());
				prpJreinsFeeDto.setBelongType(fzAccDto.getBelongType());
			}
			FzItemDto fzItemDto;
			FzPlanDetailDto fzPlanDetailDto;
			Iterator itfzitem = fzItemDtoList.iterator();
			Iterator itfzplandetail = fzPlanDetailDtoList.iterator();
			// Item and plan-detail rows are paired by position. The detail list must have at least
			// as many entries as the item list, or next() throws and the transaction is rolled
			// back.
			while(itfzitem.hasNext()){
				fzItemDto = (FzItemDto)itfzitem.next();
				fzPlanDetailDto = (FzPlanDetailDto)itfzplandetail.next();
				// 组装入账表明细记录
				PrpJreinsFeeItemDto prpJreinsFeeItemDto = new PrpJreinsFeeItemDto();
				prpJreinsFeeItemDto.setAccNo(fzItemDto.getAccNo());
				// PayAccNo always comes from the account header, while AccNo comes from the item
				// row.
				prpJreinsFeeItemDto.setPayAccNo(fzAccDto.getAccNo());
				prpJreinsFeeItemDto.setPayNo(fzPlanDetailDto.getSerialNo());
	    		prpJreinsFeeItemDto.setItemNo(fzItemDto.getItemNo());
	    		prpJreinsFeeItemDto.setItemCode(fzPlanDetailDto.getItemCode());
	    		prpJreinsFeeItemDto.setItemRate(fzItemDto.getItemRate());
	    		prpJreinsFeeItemDto.setCurrency1(fzPlanDetailDto.getCurrency());
	    		prpJreinsFeeItemDto.setItemValue(fzPlanDetailDto.getItemValue());
	    		prpJreinsFeeItemDto.setItemFlag(fzPlanDetailDto.getItemFlag());
	    		prpJreinsFeeItemDto.setFlag(fzPlanDetailDto.getFlag());
	    		prpJreinsFeeItemDto.setRiskCode(fzPlanDetailDto.getRiskCode());
	    		prpJreinsFeeItemDto.setBusinessType1(fzPlanDetailDto.getBusinessType1());
	    		prpJreinsFeeItemDto.setPolicyType(fzPlanDetailDto.getPolicyType());
	    		prpJreinsFeeItemList.add(prpJreinsFeeItemDto);
			}

			// The header and detail rows are inserted only after both lists are built, so a
			// failure while building them writes nothing.
			DBPrpJreinsFee dbPrpJreinsFee = new DBPrpJreinsFee(dbManager );
			dbPrpJreinsFee.insert(prpJreinsFeeDto);
			DBPrpJreinsFeeItem dbPrpJreinsFeeItem = new DBPrpJreinsFeeItem(dbManager );
			dbPrpJreinsFeeItem.fzXInsertAll(prpJreinsFeeItemList);
			BLFzAccAction blFzAccAction = new BLFzAccAction();
			// This runs last, so it only runs once both inserts have succeeded on the same
			// connection.
			blFzAccAction.setSettleFlagFacOfLoss(accNo,dbManager);
		}catch(Exception e){
			dbManager.rollbackTransaction();
			throw e;
		}

		return true;
	}	
	/*===========================================================
	 * 续转分出合约
	 *===========================================================*/
    public  String renewalFhXTreaty(String []treatyNos, String userCode)throws Exception{
    	
    	// Unlike settleXTreaty, this method owns its connection and transaction. All treaties
    	// share one transaction, so one failure undoes every renewal in the call.
    	DBManager dbManager = new DBManager();    	
    	BLFhXLayerSecAction blFhXLayerAction=new BLFhXLayerSecAction();
    	BLFhXSectionAction blFhXSectionAction=new BLFhXSectionAction();
    	BLFhxRiskAction blFhXRiskAction=new BLFhxRiskAction();
    	BLFhXAdjustAction blFhXAdjustAction=new BLFhXAdjustAction();
    	BLFhXReinsAction blFhXReinsAction=new BLFhXReinsAction();
    	BLFhXFinalReinsAction blFhXFinalReinsAction=new BLFhXFinalReinsAction();
    	BLFhXPaymentAction blFhXPaymentAction=new BLFhXPaymentAction();
    	BLFhXReinstTimesAction blFhXReinstTimesAction=new BLFhXReinstTimesAction();
    	BLFhXCompanyAction blFhXCompanyAction=new BLFhXCompanyAction();
    	BLFhXTreatyAction blFhXTreatyAction=new BLFhXTreatyAction();
    	BLBillAction blBillAction = new BLBillAction();
    	
    	FhXTreatyDto fhXTreatyDto=null;
    	String exTreatyNo="";
    	String treatyNo="";
    	String content="";
    	   	
    	try{
    		dbManager.open(com.sylarix.sysframework.reference.AppConfig.get("sysconst.REINS_JNDI"));
    		dbManager.beginTransaction();
    		// One timestamp is taken per call, so every renewed treaty gets the same CreateDate.
    		DateTime dateTime=new DateTime(com.sylarix.sysframework.common.datatype.DateTime
	    	  		.current(), 16);
    		
	    	// A null or empty array skips the loop and still commits an empty transaction,
	    	// returning an empty string.
	    	if(treatyNos!=null&&treatyNos.length>0){
	    		for(int i=1;i<treatyNos.length;i++){
	    			treatyNo=treatyNos[i];
	    			fhXTreatyDto=blFhXTreatyAction.findByPrimaryKey(dbManager,treatyNo);
	    			// Java adds the integers before appending "", so a year of N becomes the
	    			// string N+1. A non-numeric UWYear throws and rolls everything back.
	    			String unyear=Integer.parseInt(fhXTreatyDto.getUWYear())+1+"";
	    			exTreatyNo=blBillAction.getFhxTreatyNo(dbManager, "O", "N", unyear);
	    			String startDateTemp = fhXTreatyDto.getStartDate().toString();
	    			String endDateTemp = fhXTreatyDto.getEndDate().toString();
	    			// Only the first four characters are treated as the year. Integer addition
	    			// happens before string concatenation, so the year becomes year+1 and the rest
	    			// of the text stays as it was.
	    			String startDate = Integer.parseInt(startDateTemp.substring(0, 4)) + 1+startDateTemp.substring(4);
	    			String endDate = Integer.parseInt(endDateTemp.substring(0, 4)) + 1+endDateTemp.substring(4);
	    			// The loaded DTO is reused as the new record. ExTreatyNo keeps a link back to
	    			// the source treaty.
	    			fhXTreatyDto.setTreatyCode(exTreatyNo);
	    			fhXTreatyDto.setExTreatyNo(treatyNo);
	    			fhXTreatyDto.setUWYear(unyear);
	    			fhXTreatyDto.setStartDate(new DateTime(startDate,13));
	    			fhXTreatyDto.setEndDate(new DateTime(endDate,13));
	    			fhXTreatyDto.setCreateCode(userCode);
	    			fhXTreatyDto.setCreateDate(dateTime);
	    			fhXTreatyDto.setTtyStatus("0");//置合同状态
	    			// Update and check fields are cleared so the copy does not carry over the
	    			// source treaty's approval data.
	    			fhXTreatyDto.setUpdateCode("");//更新人
	    			fhXTreatyDto.setUpdateDate(new DateTime());//更新日期
	    			fhXTreatyDto.setCheckCode("");//审核人
	    			fhXTreatyDto.setCheckDate(new DateTime());//审核日期
	    			fhXTreatyDto.setFlag("0000000000");
	    			// 获取层级
	    			String conditions = " treatyno = '"+String.valueOf(treatyNo).replace("'", "''")+"'  ";
	    			Collection fhXLayerDtoList=blFhXLayerAction.findByConditions(dbManager,conditions);
	    			Iterator itFhXLayerDtoList=fhXLayerDtoList.iterator();
	    			// The layer DTOs are changed in place, so the same collection is passed to
	    			// insertAll below.
	    			while (itFhXLayerDtoList.hasNext()) {
						FhXLayerSecDto fhXLayerDto = (FhXLayerSecDto) itFhXLayerDtoList
								.next();
						fhXLayerDto.setTreatyNo(exTreatyNo);
					}
	    			Collection FhXSectionDtoList=blFhXSectionAction.findByConditions(dbManager,conditions);
	    			Collection FhXRiskDtoList=blFhXRiskAction.findByConditions(dbManager,conditions);
	    			Collection FhXAdjustDtoList=blFhXAdjustAction.findByConditions(dbManager,conditions);
	    			Collection FhXReinsDtoList=blFhXReinsAction.findByConditions(dbManager,conditions);
	    			Collection FhXFinalReinsDtoList=blFhXFinalReinsAction.findByConditions(dbManager,conditions);
	    			Collection FhXPaymentDtoList=blFhXPaymentAction.findByConditions(dbManager,conditions);
	    			Collection FhXReinsTTimesDtoList=blFhXReinstTimesAction.findByConditions(dbManager,conditions);
	    			Collection FhXCompanyDtoList=blFhXCompanyAction.findByConditions(dbManager,conditions);
					// 修改treayno  begin
	    			if(FhXSectionDtoList!=null&&FhXSectionDtoList.size()>0){
	    				Iterator it=FhXSectionDtoList.iterator(); 
	    				while(it.hasNext()){
	    					FhXSectionDto obj= (FhXSectionDto)it.next();
	    					obj.setTreatyNo(exTreatyNo);
	    				}
	    			}
	    			if(FhXRiskDtoList!=null&&FhXRiskDtoList.size()>0){
	    				Iterator it=FhXRiskDtoList.iterator(); 
	    				while(it.hasNext()){
	    					FhxRiskDto obj= (FhxRiskDto)it.next();
	    					obj.setTreatyNo(exTreatyNo);
	    				}
	    			}
	    			if(FhXAdjustDtoList!=null&&FhXAdjustDtoList.size()>0){
	    				Iterator it=FhXAdjustDtoList.iterator(); 
	    				while(it.hasNext()){
	    					FhXAdjustDto obj= (FhXAdjustDto)it.next();
	    					obj.setTreatyNo(exTreatyNo);
	    					// Adjust dates move forward one year, in the same way as the treaty
	    					// start and end dates.
	    					String adjustDateTemp= obj.getAdjustDate().toString();
	    					String adjustDate = Integer.parseInt(adjustDateTemp.substring(0, 4)) + 1+adjustDateTemp.substring(4);
	    					obj.setAdjustDate(new DateTime(adjustDate,13));
	    				}
	    			}
	    			if(FhXReinsDtoList!=null&&FhXReinsDtoList.size()>0){
	    				Iterator it=FhXReinsDtoList.iterator(); 
	    				while(it.hasNext()){
	    					FhXReinsDto obj= (FhXReinsDto)it.next();
	    					obj.setTreatyNo(exTreatyNo);
	    				}
	    			}
	    			if(FhXFinalReinsDtoList!=null&&FhXFinalReinsDtoList.size()>0){
	    				Iterator it=FhXFinalReinsDtoList.iterator(); 
	    				while(it.hasNext()){
	    					FhXFinalReinsDto obj= (FhXFinalReinsDto)it.next();
	    					obj.setTreatyNo(exTreatyNo);
	    				}
	    			}
	    			if(FhXPaymentDtoList!=null&&FhXPaymentDtoList.size()>0){
	    				Iterator it=FhXPaymentDtoList.iterator(); 
	    				while(it.hasNext()){
	    					FhXPaymentDto obj= (FhXPaymentDto)it.next();
	    					obj.setTreatyNo(exTreatyNo);
	    					// Payment dates also move forward one year. Other child tables only
	    					// get the new treaty number.
	    					String payDateTemp = obj.getPayDate().toString();
	    					String payDate = Integer.parseInt(payDateTemp.substring(0, 4)) + 1+payDateTemp.substring(4);
	    					obj.setPayDate(new DateTime(payDate,13));
	    				}
	    			}
	    			if(FhXReinsTTimesDtoList!=null&&FhXReinsTTimesDtoList.size()>0){
	    				Iterator it=FhXReinsTTimesDtoList.iterator(); 
	    				while(it.hasNext()){
	    					FhXReinstTimesDto obj= (FhXReinstTimesDto)it.next();
	    					obj.setTreatyNo(exTreatyNo);
	    				}
	    			}
	    			if(FhXCompanyDtoList!=null&&FhXCompanyDtoList.size()>0){
	    				Iterator it=FhXCompanyDtoList.iterator(); 
	    				while(it.hasNext()){
	    					FhXCompanyDto obj= (FhXCompanyDto)it.next();
	    					obj.setTreatyNo(exTreatyNo);
	    				}
	    			}
	    			// 修改treayno  end
	    			//插入数据
	    			blFhXTreatyAction.insert(dbManager,fhXTreatyDto);
	    			blFhXLayerAction.insertAll(dbManager,fhXLayerDtoList);
	    			blFhXSectionAction.insertAll(dbManager,FhXSectionDtoList);
	    			blFhXRiskAction.insertAll(dbManager,FhXRiskDtoList);
	    			blFhXAdjustAction.insertAll(dbManager,FhXAdjustDtoList);
	    			blFhXReinsAction.insertAll(dbManager,FhXReinsDtoList);
	    			blFhXFinalReinsAction.insertAll(dbManager,FhXFinalReinsDtoList);
	    			blFhXPaymentAction.insertAll(dbManager,FhXPaymentDtoList);
	    			blFhXReinstTimesAction.insertAll(dbManager,FhXReinsTTimesDtoList);
	    			blFhXCompanyAction.insertAll(dbManager,FhXCompanyDtoList);
	    			// The message is built as HTML, with one line per renewed treaty.
	    			content= content+"续转合约"+treatyNo+"成功，续转的合约号为"+exTreatyNo+"<br>";
	    		}
	    	}
	    	// The commit happens once, after every treaty has been copied.
	    	dbManager.commitTransaction();
    	}catch(Exception e){
    		dbManager.rollbackTransaction();
    		throw e;
    	}finally{
    		// The connection is closed on both success and failure.
    		dbManager.close();
    	}
    	return content;
    }
}
