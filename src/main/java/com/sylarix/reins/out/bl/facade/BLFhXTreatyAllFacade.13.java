package com.sylarix.reins.out.bl.facade;
import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.common.dto.domain.FzPlanMainDto;
import com.sylarix.reins.out.bl.action.domain.BLFhXPlanAction;
import com.sylarix.reins.out.bl.action.domain.BLFhXRiskRateAction;
import com.sylarix.reins.out.bl.action.domain.BLFhXTreatyAction;
import com.sylarix.reins.out.bl.action.domain.BLFzAccAction;
import com.sylarix.reins.out.bl.action.domain.BLFzItemAction;
import com.sylarix.reins.out.bl.action.domain.BLFzPlanDetailAction;
import com.sylarix.reins.out.bl.action.domain.BLFzPlanMainAction;
import com.sylarix.reins.out.bl.action.domain.BLFzReinsAccAction;
import com.sylarix.reins.out.bl.action.domain.BLFzReinsItemAction;
import com.sylarix.reins.out.dto.custom.AccExcessOfLossDto;
import com.sylarix.reins.out.dto.domain.FhXRiskRateDto;
import com.sylarix.reins.out.dto.domain.FhXTreatyDto;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Facade that saves treaty plans and builds and stores account data from them. Each write method
 * runs in its own transaction on the REINS_JNDI connection.
 */
public class BLFhXTreatyAllFacade{

	public void saveFhXPlan(Collection fhXPlanDtoList,String treatyNo) throws Exception {
		BLFhXPlanAction blFhXPlanAction = new BLFhXPlanAction();
		BLFhXTreatyAction blFhXTreatyAction = new BLFhXTreatyAction();
		
		DBManager dbManager = new DBManager();
		FhXRiskRateDto fhXRiskRateDto = null;
		FhXRiskRateDto fhXRiskRateDtoTemp = null;
		try{
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();
			// The old plans of the treaty are deleted and the new list inserted in one
			// transaction, so a failure leaves the old plans in place.
			blFhXPlanAction.delete(dbManager, treatyNo);

			blFhXPlanAction.insertAll(dbManager, fhXPlanDtoList);

			FhXTreatyDto fhXTreatyDto = blFhXTreatyAction.findByPrimaryKey(dbManager,treatyNo);
			// flag must have at least 10 characters, or substring throws; the rebuilt flag is
			// exactly 10 long, e.g. "0000000000" becomes "0100000000".
			String flag = fhXTreatyDto.getFlag();
			// mark the second flag position as "plan saved"
			flag = flag.substring(0,1) + "1" +flag.substring(2,10);
			blFhXTreatyAction.updateFlag(dbManager,treatyNo,flag);

			dbManager.commitTransaction();
		}catch(Exception e){
			dbManager.rollbackTransaction();
			throw e;
		}finally{
			dbManager.close();
		}
	}

	/**
	 * Builds the account, item, plan and reins records from the risk-rate rows without writing
	 * them; updateXAccPlan stores the result.
	 */
	public AccExcessOfLossDto generateXAccByPlan(String treatyNo,String accType,String userCode,String comCode,Collection fhXPlanDtoList) throws Exception {
		BLFzAccFacade blFzAccFacade = new BLFzAccFacade();
		BLFhXRiskRateFacade blFhXRiskRateFacade = new BLFhXRiskRateFacade();
		BLFhXTreatyFacade blFhXTreatyFacade = new BLFhXTreatyFacade();
		
		String conditions = "";
		int serialNo = 0;
		Collection fhXRiskRateDtoList0 = new ArrayList();
		Collection fzAccDtoList0 = null;
		Collection fzAccDtoList1 = null;
		Collection fhXRiskRateDtoList02 = null;
		Collection fhXRiskRateDtoListJS = null;
		Collection fhXRiskRateDtoListTemp = null;
		Collection fhXRiskRateDtoList = null;
		AccExcessOfLossDto accExcessOfLossDto = null;
		FhXRiskRateDto fhXRiskRateDto = null;
		FhXRiskRateDto fhXRiskRateDtoTemp = null;
		FzAccDto fzAccDto = null;
		// quotes are doubled so the treaty number stays inside its SQL literal
		String treatyNoSql = String.valueOf(treatyNo).replace("'", "''");

		try{

			conditions = " treatyNo = '" + treatyNoSql + "' ";
			serialNo = blFhXRiskRateFacade.getMaxNo(conditions);

			conditions = " treatyNo = '" + treatyNoSql + "' and itemcode = '2' and accType='02'  ";
			fhXRiskRateDtoList02 = blFhXRiskRateFacade.findByConditions(conditions);


			fhXRiskRateDtoListTemp = getFhXRiskRateByXPlan(fhXRiskRateDtoList02,fhXPlanDtoList);

			conditions = " treatyNo = '" + treatyNoSql + "' and itemcode = '2' and accType='JS' ";
			fhXRiskRateDtoListJS = blFhXRiskRateFacade.findByConditions(conditions);


			// Oracle-style substr is 1-based: characters 9-10 must be "13", and the first
			// character splits the accounts into fzAccDtoList0 and fzAccDtoList1.
			conditions = " treatyNo = '" + treatyNoSql + "' and substr(flag,9,2) = '13' and substr(flag,1,1) = '0'  ";
			fzAccDtoList0 = blFzAccFacade.findByConditions(conditions);

			conditions = " treatyNo = '" + treatyNoSql + "' and substr(flag,9,2) = '13' and substr(flag,1,1) = '1'  ";
			fzAccDtoList1 = blFzAccFacade.findByConditions(conditions);

			// With no open account (first flag character '0'), nothing is built and the method
			// returns null.
			if(fzAccDtoList0!=null&&fzAccDtoList0.size()>0){
				fhXRiskRateDtoList = new ArrayList();

				// The first open account is the default target for amounts moved from the
				// fzAccDtoList1 accounts.
				fzAccDto = (FzAccDto) ((ArrayList)fzAccDtoList0).get(0);
				String accNoTemp = fzAccDto.getAccNo();
				DateTime accDate = fzAccDto.getAccDate();
				// accNoTemp and accDate are not reset for each account, so an account with no
				// same-reinsCode match in fzAccDtoList0 falls back to the target picked for the
				// previous account, or to the first entry.
				if(fzAccDtoList1!=null&&fzAccDtoList1.size()>0){
					Iterator fzAccDtoList1Iterator = fzAccDtoList1.iterator();
					while(fzAccDtoList1Iterator.hasNext()){
						fzAccDto = (FzAccDto)fzAccDtoList1Iterator.next();
						String accNo = fzAccDto.getAccNo();
						String reinsCode = fzAccDto.getReinsCode();
						Iterator it1 = fzAccDtoList0.iterator();
						while(it1.hasNext()){
							FzAccDto fzAccDto1 = (FzAccDto)it1.next();
							if(reinsCode.equals(fzAccDto1.getReinsCode())){
								accNoTemp = fzAccDto1.getAccNo();
								accDate = fzAccDto1.getAccDate();
								break;
							}
						}
						// reverse the settled amounts into the open account
						Iterator it = fhXRiskRateDtoListJS.iterator();
						while(it.hasNext()){
							fhXRiskRateDto = (FhXRiskRateDto)it.next();
							if(accNo.equals(fhXRiskRateDto.getAccNo())){
								FhXRiskRateDto fhXRiskRateDtoTemp1 = new FhXRiskRateDto();
								fhXRiskRateDtoTemp1.autoFhXRiskRateDto(fhXRiskRateDto);
								fhXRiskRateDtoTemp1.setAccNo(accNoTemp);
								fhXRiskRateDtoTemp1.setPayDate(accDate);
								fhXRiskRateDtoTemp1.setItemValue(-fhXRiskRateDtoTemp1.getItemValue());
								fhXRiskRateDtoTemp1.setShareValue(-fhXRiskRateDtoTemp1.getShareValue());
								fhXRiskRateDtoTemp1.setShareValue3(-fhXRiskRateDtoTemp1.getShareValue3());
								fhXRiskRateDtoList.add(fhXRiskRateDtoTemp1);
							}
						}
						// The plan-based 02 rows of the same account move to the target account
						// with their signs unchanged.
						it = fhXRiskRateDtoListTemp.iterator();
						while(it.hasNext()){
							fhXRiskRateDto = (FhXRiskRateDto)it.next();
							if(accNo.equals(fhXRiskRateDto.getAccNo())){
								FhXRiskRateDto fhXRiskRateDtoTemp1 = new FhXRiskRateDto();
								fhXRiskRateDtoTemp1.autoFhXRiskRateDto(fhXRiskRateDto);
								fhXRiskRateDtoTemp1.setAccNo(accNoTemp);
								fhXRiskRateDtoTemp1.setPayDate(accDate);
								fhXRiskRateDtoList.add(fhXRiskRateDtoTemp1);
							}
						}
					}
				}
				// Rows already on open accounts are added as the same objects, not copies.
				Iterator fzAccDtoList0Iterator = fzAccDtoList0.iterator();
				while(fzAccDtoList0Iterator.hasNext()){
					fzAccDto = (FzAccDto)fzAccDtoList0Iterator.next();
					String accNo = fzAccDto.getAccNo(); 
					Iterator it = fhXRiskRateDtoListTemp.iterator();
					while(it.hasNext()){
						fhXRiskRateDto = (FhXRiskRateDto)it.next();
						if(accNo.equals(fhXRiskRateDto.getAccNo())){
							fhXRiskRateDtoList.add(fhXRiskRateDto);
						}
					}
				}
				// The list is reused to hold the merged rows.
				fhXRiskRateDtoListTemp = new ArrayList();


				boolean flag = false;


				// merge rows with the same key by summing their values
				Iterator fhXRiskRateDtoListIterator = fhXRiskRateDtoList.iterator();
				while(fhXRiskRateDtoListIterator.hasNext()){
					fhXRiskRateDto = (FhXRiskRateDto)fhXRiskRateDtoListIterator.next();
					flag = false;
					Iterator it = fhXRiskRateDtoListTemp.iterator();
					while(it.hasNext()){
						fhXRiskRateDtoTemp = (FhXRiskRateDto)it.next();
						if(fhXRiskRateDto.getReinsCode().equals(fhXRiskRateDtoTemp.getReinsCode())
								&&fhXRiskRateDto.getFreinsCode().equals(fhXRiskRateDtoTemp.getFreinsCode())
								&&fhXRiskRateDto.getRiskCode().equals(fhXRiskRateDtoTemp.getRiskCode())
								&&fhXRiskRateDto.getRiskCodeSub().equals(fhXRiskRateDtoTemp.getRiskCodeSub())
								&&fhXRiskRateDto.getPolicyType().equals(fhXRiskRateDtoTemp.getPolicyType())
								&&fhXRiskRateDto.getBusinessType1().equals(fhXRiskRateDtoTemp.getBusinessType1())
								&&fhXRiskRateDto.getAccNo().equals(fhXRiskRateDtoTemp.getAccNo())
								&&fhXRiskRateDto.getPayDate().equals(fhXRiskRateDtoTemp.getPayDate())
								&&fhXRiskRateDto.getPayNo().equals(fhXRiskRateDtoTemp.getPayNo()) ){
							fhXRiskRateDtoTemp.setItemValue(fhXRiskRateDtoTemp.getItemValue() + fhXRiskRateDto.getItemValue());
							fhXRiskRateDtoTemp.setShareValue(fhXRiskRateDtoTemp.getShareValue() + fhXRiskRateDto.getShareValue());
							fhXRiskRateDtoTemp.setShareValue3(fhXRiskRateDtoTemp.getShareValue3() + fhXRiskRateDto.getShareValue3());
							flag = true;
						}
						if(flag) break;
					}
					// Only unmatched rows are copied and numbered, starting at the value getMaxNo
					// returned: with 7, the first three new keys get 7, 8 and 9.
					if(!flag){
						FhXRiskRateDto fhXRiskRateDtoTemp1 = new FhXRiskRateDto();
						fhXRiskRateDtoTemp1.autoFhXRiskRateDto(fhXRiskRateDto);
						fhXRiskRateDtoTemp1.setSerialNo(serialNo++);
						fhXRiskRateDtoListTemp.add(fhXRiskRateDtoTemp1);
					}
				}

				FhXTreatyDto fhXTreatyDto = blFhXTreatyFacade.findByPrimaryKey(treatyNo);
				DateTime dateTime = new DateTime(DateTime.current(),16);

				Collection fzItemDtoList = getFzItemDtoListByRiskRate(accType,fhXRiskRateDtoListTemp);
				Collection fzReinsAccDtoList = getFzreinsAccListByRiakRate(accType,userCode,comCode,fhXTreatyDto,dateTime,fhXRiskRateDtoListTemp);
				Collection fzReinsItemDtoList =  getFzReinsItemDtoListByRiskRate(accType,fhXRiskRateDtoListTemp);

				Collection fzPlanMainDtoList = new java.util.ArrayList();

				String accNoStr = "";
				Iterator itFzAccDtoList = fzAccDtoList0.iterator();
				while(itFzAccDtoList.hasNext()) {
					fzAccDto = (FzAccDto)itFzAccDtoList.next();
					// Every account number is followed by "</br>", the last one too, e.g.
					// "A1</br>A2</br>".
					accNoStr += fzAccDto.getAccNo()+"</br>";
					fzAccDto.setUpdaterCode(userCode);
					fzAccDto.setUpdateDate(dateTime);
					
					FzPlanMainDto fzPlanMainDto = iAddPlanInfo(fzAccDto);
					fzPlanMainDtoList.add(fzPlanMainDto);
				}

				Collection fzPlanDetailDtoList = iAddPlanDetailInfo(1,fzItemDtoList);


				accExcessOfLossDto = new AccExcessOfLossDto();
				accExcessOfLossDto.setFhXRiskRateList(fhXRiskRateDtoListTemp);
				accExcessOfLossDto.setFzAccDtoList(fzAccDtoList0);
				accExcessOfLossDto.setFzItemList(fzItemDtoList);
				accExcessOfLossDto.setFzPlanMainDtoList(fzPlanMainDtoList);
				accExcessOfLossDto.setFzPlanDetailDtoList(fzPlanDetailDtoList);
				accExcessOfLossDto.setAccNoStr(accNoStr);
				accExcessOfLossDto.setFzReinsAccList(fzReinsAccDtoList);
				accExcessOfLossDto.setFzReinsItemList(fzReinsItemDtoList);
			}

		}catch (Exception e) {
			throw e;
		}
		return accExcessOfLossDto;
	}


	public void updateXAccPlan(AccExcessOfLossDto accExcessOfLossDto,Collection fhXPlanDtoList,
			String treatyNo) throws Exception{
		DBManager dbManager = new DBManager();
		BLFhXTreatyAction blFhXTreatyAction = new BLFhXTreatyAction();
		BLFzAccAction blFzAcction =  new BLFzAccAction();
		BLFzItemAction blFzItemAction = new BLFzItemAction();
		BLFzPlanMainAction blFzPlanMainAction = new BLFzPlanMainAction();
		BLFzPlanDetailAction blFzPlanDetailAction = new BLFzPlanDetailAction();
		BLFzReinsAccAction blFzReinsAccAction = new BLFzReinsAccAction();
		BLFzReinsItemAction blFzReinsItemAction = new BLFzReinsItemAction();
		BLFhXRiskRateAction  bLFhXRiskRateAction = new BLFhXRiskRateAction();
		BLFhXPlanAction blFhXPlanAction = new BLFhXPlanAction();
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();
			if(accExcessOfLossDto!=null){
				Collection fzAccDtoList = accExcessOfLossDto.getFzAccDtoList();
				String conditions = "";
				if(fzAccDtoList!=null&&fzAccDtoList.size()>0){
					Iterator it = fzAccDtoList.iterator();
					while(it.hasNext()){
						FzAccDto fzAccDto = (FzAccDto)it.next();
						String accNo = fzAccDto.getAccNo();
						// quotes are doubled so the account number stays inside its SQL literal
						String accNoSql = String.valueOf(accNo).replace("'", "''");
						
						// Child rows are removed before their parents: plan detail before plan
						// main, and reins item before reins acc.
						blFzPlanDetailAction.deleteList(dbManager,accNo);
						blFzPlanMainAction.deleteList(dbManager,accNo);
						blFzItemAction.deleteList(dbManager,accNo);
						conditions = " reinsaccno in (select reinsaccno from fzreinsacc where accno = '"+accNoSql+"') ";
						// This must run before the fzreinsacc delete below, because its subquery
						// finds the reinsaccno values through fzreinsacc.
						blFzReinsItemAction.deleteByConditions(dbManager,conditions);
						conditions = "  accno = '"+accNoSql+"' ";
						blFzReinsAccAction.deleteByConditions(dbManager,conditions);
						
						
						// Only the JS risk-rate rows of this account are removed; other accType
						// rows stay.
						conditions = "  accno = '"+accNoSql+"' and accType = 'JS' ";
						bLFhXRiskRateAction.deleteByConditions(dbManager,conditions);
						blFzAcction.update(dbManager,fzAccDto);
					}


					// Inserts start only after every account's old rows are gone, so new rows
					// keyed by the same accNo are not deleted again.
					blFzItemAction.fzXInsertList(dbManager,accExcessOfLossDto.getFzItemList());
					blFzPlanMainAction.fzXInsertList(dbManager,accExcessOfLossDto.getFzPlanMainDtoList());
					blFzPlanDetailAction.fzXInsertList(dbManager,accExcessOfLossDto.getFzPlanDetailDtoList());
					blFzReinsAccAction.insertAll(dbManager,accExcessOfLossDto.getFzReinsAccList());
					blFzReinsItemAction.insertAll(dbManager,accExcessOfLossDto.getFzReinsItemList());

					bLFhXRiskRateAction.fzXInsertList(dbManager,accExcessOfLossDto.getFhXRiskRateList());
				}
			}
			// Old plans are not deleted here but set to status "0" before the new list goes in.
			// This also runs when no accounts were passed.
			blFhXPlanAction.updateValidStatus(dbManager,treatyNo,"0");
			blFhXPlanAction.insertAll(dbManager,fhXPlanDtoList);
			dbManager.commitTransaction();
		}catch (Exception e) {
			dbManager.rollbackTransaction();
			throw e;
		}finally{
			dbManager.close();
		}
	}
}
