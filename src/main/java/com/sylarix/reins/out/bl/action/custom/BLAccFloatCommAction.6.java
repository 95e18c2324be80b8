package com.sylarix.reins.out.bl.action.custom;

import com.sylarix.reins.clean.bl.action.domain.BLFzTreatyAccAction;
import com.sylarix.reins.clean.dto.domain.FzTreatyAccDto;
import com.sylarix.reins.function.insutil.bl.action.domain.BLPrpDcompanyAction;
import com.sylarix.reins.out.bl.action.domain.BLFhSectionReinsAction;
import com.sylarix.reins.out.bl.action.domain.BLFhTreatyAction;
import com.sylarix.reins.out.bl.action.domain.BLFsoReplanAction;
import com.sylarix.reins.out.dto.custom.AccDto;
import com.sylarix.reins.out.dto.custom.AccFloatCommisionDto;
import com.sylarix.reins.out.dto.custom.AccPremiumDto;
import com.sylarix.reins.out.dto.domain.FhSectionDto;
import com.sylarix.reins.out.dto.domain.FhTreatyDto;
import com.sylarix.reins.out.dto.domain.FsoReplanDto;
import com.sylarix.reins.out.resource.dtofactory.custom.DBAcc;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.DBManager;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class BLAccFloatCommAction {

	/**
	 * Builds the outward treaty account of one section from premiums, pay values,
	 * outstanding and cash losses and the floating commission.
	 * @param strTreatyNo
	 * @param sectionNo
	 * @param strSerialNo
	 * @param strCreaterCode
	 * @param strMakeComCode
	 * @param strStartDate
	 * @param strEndDate
	 * @param dbManager
	 * @return
	 * @throws UserException
	 * @throws SQLException
	 * @throws Exception
	 */
	public AccDto createOTtyRAcc(String strTreatyNo, String sectionNo,
			String strSerialNo, String strCreaterCode, String strMakeComCode,
			String strStartDate, String strEndDate,
			FhTreatyDto fhTreatyDto, FhSectionDto fhSectionDto, String accKind,DBManager dbManager)
			throws UserException, SQLException, Exception {
		AccDto accDto = new AccDto();
		Collection premiumList = new ArrayList();
		Collection payValueList = new ArrayList();
		Collection valueList = new ArrayList();
		Collection fhSectionReinsList = new ArrayList();
		Collection valueForReinsList = new ArrayList();
		Collection fzAccList = new ArrayList();
		Collection fzItemList = new ArrayList();
		Collection fzPlanList = new ArrayList();
		Collection fzDetailList = new ArrayList();
		
		Collection osList = new ArrayList();
		String uwYear = "";
		UserException userException = null;
		String conditions = "";
		String periodWhere = "";
		Collection fzCashLossList = new ArrayList();
		double floatCommissionValue = 0.00;
		int count = 0;
		String belongType = "";
		
		uwYear = fhTreatyDto.getUwYear();
		if(fhTreatyDto != null){
			if(fhSectionDto.getClassCode().equals("01")){
				premiumList = new BLFsoReplanAction().getOTtyRPremiumC(strTreatyNo, sectionNo , uwYear,
						strStartDate, strEndDate, accKind, dbManager);
			}else{
				premiumList = new BLFsoReplanAction().getOTtyRPremium(strTreatyNo, sectionNo , uwYear,
						strStartDate, strEndDate, accKind, dbManager);
			}
			payValueList = new BLFsoReplanAction().getOTtyRPayvalue(
					strTreatyNo, sectionNo, uwYear, strStartDate, strEndDate, accKind,dbManager);
			osList = iCrtOTtyRCalOSLoss(strTreatyNo, sectionNo, strStartDate, strEndDate,fhSectionDto.getClassCode(), dbManager);
			
			// a quarter serial number covers the periods of its three months
			if(strSerialNo.substring(5,8).equals("01Q")){
				periodWhere =  strSerialNo.substring(0,4)+"-01M' ,'"+strSerialNo.substring(0,4)+"-02M' ,'"+strSerialNo.substring(0,4)+"-03M ";
				}
			if(strSerialNo.substring(5,8).equals("02Q")){
				periodWhere =   strSerialNo.substring(0,4)+"-04M' ,'"+strSerialNo.substring(0,4)+"-05M' ,'"+strSerialNo.substring(0,4)+"-06M ";
						
				}
			if(strSerialNo.substring(5,8).equals("03Q")){
				periodWhere =  strSerialNo.substring(0,4)+"-07M' ,'"+strSerialNo.substring(0,4)+"-08M' ,'"+strSerialNo.substring(0,4)+"-09M ";
						
				}
			if(strSerialNo.substring(5,8).equals("04Q")){
				periodWhere =  strSerialNo.substring(0,4)+"-10M' ,'"+strSerialNo.substring(0,4)+"-11M' ,'"+strSerialNo.substring(0,4)+"-12M ";
				}
			if(strSerialNo.substring(7,8).equals("M")){
				periodWhere =  strSerialNo;
				}
			
			fzCashLossList = new DBAcc().getAccCashLoss(strTreatyNo,sectionNo, periodWhere, "" , "1", dbManager);
			
			floatCommissionValue = iCrtOTtyRCalFloatComm(strTreatyNo,sectionNo,strEndDate,accKind,strSerialNo,dbManager);
			
			if (premiumList.size() != 0 || payValueList.size()!= 0|| floatCommissionValue != 0 ||osList.size()!= 0 ){
				conditions = " TreatyNo ='" + strTreatyNo + "' AND sectionNo = '" + sectionNo + "'";
				fhSectionReinsList = new BLFhSectionReinsAction().findByConditions(dbManager, conditions);
				
				// reinsurer values are created for the first belong type and for the first differing one
				Iterator itPermium = premiumList.iterator();
				if(premiumList.size()>0){
					while(itPermium.hasNext()){
						FsoReplanDto premiumDto = (FsoReplanDto)itPermium.next();
						if(++count == 1){
							belongType = premiumDto.getBelongType();
							iCrtOTtyRAccCrtRsReins(fhTreatyDto, fhSectionDto, sectionNo, premiumList, payValueList,
									valueForReinsList, osList,fzCashLossList, floatCommissionValue, belongType, dbManager);
						}
						if(!belongType.equals(premiumDto.getBelongType())){
							iCrtOTtyRAccCrtRsReins(fhTreatyDto, fhSectionDto, sectionNo, premiumList, payValueList,
									valueForReinsList, osList, fzCashLossList,floatCommissionValue, premiumDto.getBelongType(), dbManager);
							break;
						}
					}
				}else{
					iCrtOTtyRAccCrtRsReins(fhTreatyDto, fhSectionDto, sectionNo, premiumList, payValueList,
							valueForReinsList, osList, fzCashLossList,floatCommissionValue, "00", dbManager);
				}
				
				iCrtOTtyRAcc(strTreatyNo, sectionNo, uwYear, strSerialNo,
						strMakeComCode, fhSectionReinsList, valueForReinsList,
						fzAccList, fzItemList, dbManager);
				
				if (fzAccList.size() != 0) {
					accDto = iCrtOTtyRSetAccDetail(uwYear, strSerialNo, "1",
							strCreaterCode, fhTreatyDto, fhSectionReinsList, fzAccList, fzItemList,
							fzPlanList, fzDetailList, accKind);
				} else {
					userException = new UserException(-98, -9051, this
							.getClass().getName()
							+ ".iCrtOTtyRAcc("
							+ strTreatyNo
							+ ","
							+ sectionNo + ")");
					throw userException;
				}
			}
		} else {
			userException = new UserException(-98, -12001, this.getClass()
					.getName()
					+ ".createOTtyRAcc("
					+ strTreatyNo
					+ "," + sectionNo + ")");
			throw userException;
		}
		
		return accDto;
	}
	
	/**
	 * Computes the floating commission of one section from the confirmed treaty account,
	 * shared out by premium.
	 * @param treatyNo
	 * @param sectionNo
	 * @param strEndDate
	 * @param dbManager
	 * @return
	 * @throws Exception
	 */
	public double iCrtOTtyRCalFloatComm(String treatyNo,String sectionNo,String strEndDate,String accKind,String serialNo,DBManager dbManager) throws Exception{
		try{
			BLFzTreatyAccAction blTreatyAccAction = new BLFzTreatyAccAction();
			ArrayList accPremiumDtoList = new ArrayList();
			String accperiod = serialNo.replace("M", "C");
			String accType = "";
			if("G".equals(accKind))accType="12";
			
			AccPremiumDto accPremiumDto;
			
			DecimalFormat idecimalFormat = new DecimalFormat("0.00");
			
			FhTreatyDto fhTreatyDto = new BLFhTreatyAction().findByPrimaryKey(dbManager, treatyNo);
			String treatyStartDate = fhTreatyDto.getStartDate().toString();
			
			accPremiumDtoList = (ArrayList) new BLFsoReplanAction().getTtyPremiumExistFloatCommBySection(treatyNo, treatyStartDate, strEndDate, dbManager);
			
			double sumFloatCommission=0;
			double sumPremium=0;
			ArrayList fzTreatyAccList = (ArrayList)blTreatyAccAction.findByConditions(dbManager, " treatyno = '"+treatyNo+"' and accperiod = '"+accperiod+"' and acctype = '"+accType+"'");
			if(fzTreatyAccList == null || fzTreatyAccList.size() == 0){
				throw new Exception("\u5c1a\u672a\u751f\u6210\u6d6e\u52a8\u624b\u7eed\u8d39\u6570\u636e!");
			}else{
				FzTreatyAccDto fzTreatyAccDto = (FzTreatyAccDto)fzTreatyAccList.get(0);
				if("0".equals(String.valueOf(fzTreatyAccDto.getFlag().charAt(0)))){
					throw new Exception("\u6d6e\u52a8\u624b\u7eed\u8d39\u6570\u636e\u5c1a\u672a\u786e\u8ba4!");
				}else{
					sumFloatCommission = fzTreatyAccDto.getFinalCommission();
					sumPremium = fzTreatyAccDto.getRePremium();
				}
			}
			
			if(sumFloatCommission != 0){
				AccFloatCommisionDto accFloatCommisionDto;

				if((accPremiumDtoList.size() != 0)&&  accPremiumDtoList.size()>1){
					double preFloatValue = 0.0;
					for (int i = 0; i < accPremiumDtoList.size(); i++) {
						accPremiumDto = (AccPremiumDto) accPremiumDtoList.get(i);
						
						accFloatCommisionDto = new AccFloatCommisionDto();
						accFloatCommisionDto.setComcode(accPremiumDto.getPayCode());
						accFloatCommisionDto.setRiskCode(accPremiumDto.getRiskCode());
						accFloatCommisionDto.setComtype(accPremiumDto.getCoinsType());
						accFloatCommisionDto.setBusinessflag(accPremiumDto.getBusinessFlag());
						accFloatCommisionDto.setBelongtype(accPremiumDto.getBelongType());
						accFloatCommisionDto.setCurrency(accPremiumDto.getCurrency());

						if(i == accPremiumDtoList.size() -1){
							// the last entry takes the remainder
							accFloatCommisionDto.setFloatCommision(sumFloatCommission - preFloatValue);
							
						}else{
							// share by premium, rounded to two decimals
							double thisFloat = Double.parseDouble(idecimalFormat.format(accPremiumDto.getPremium()/sumPremium*sumFloatCommission));
							preFloatValue = thisFloat + preFloatValue;
							accFloatCommisionDto.setFloatCommision(thisFloat);
						}
						if(sectionNo.equals(accPremiumDto.getSectionNo())){
							sumFloatCommission = accFloatCommisionDto.getFloatCommision();
						}
					}
				}
			}
			return sumFloatCommission;
		}catch(UserException ue){
			ue.printStackTrace();
			throw ue;
		} catch (Exception e) {
			
			e.printStackTrace();
			throw e;
		}
		
	}
	/**
	 * Shares the floating commission of the confirmed treaty account out by premium
	 * and returns the entries of the given section.
	 * @param treatyNo
	 * @param sectionNo
	 * @param strEndDate
	 * @param dbManager
	 * @return
	 * @throws Exception
	 */
	private Collection iCrtOTtyRCalFloatCommExistRiskCode(String treatyNo,String sectionNo,String strEndDate,String accKind,String serialNo,DBManager dbManager) throws Exception{
		ArrayList accPremiumDtoList = new ArrayList();
		ArrayList accFloatCommisionDtoList = new ArrayList();
		
		try{
			DecimalFormat idecimalFormat = new DecimalFormat("0.00");
			
			FhTreatyDto fhTreatyDto = new BLFhTreatyAction().findByPrimaryKey(dbManager, treatyNo);
			String treatyStartDate = fhTreatyDto.getStartDate().toString();
			
			accPremiumDtoList = (ArrayList) new BLFsoReplanAction().getTtyPremiumExistFloatCommByRiskCode(treatyNo, treatyStartDate, strEndDate, dbManager);
			BLFzTreatyAccAction blTreatyAccAction = new BLFzTreatyAccAction();
			String accperiod = serialNo.replace("M", "C");
			String accType = "";
			if("G".equals(accKind))accType="12";
			double sumPremium=0;
			double sumFloatCommission=0;
			ArrayList fzTreatyAccList = (ArrayList)blTreatyAccAction.findByConditions(dbManager, " treatyno = '"+treatyNo+"' and accperiod = '"+accperiod+"' and acctype = '"+accType+"'");
			if(fzTreatyAccList == null || fzTreatyAccList.size() == 0){
				throw new Exception("\u5c1a\u672a\u751f\u6210\u6d6e\u52a8\u624b\u7eed\u8d39\u6570\u636e!");
			}else{
				FzTreatyAccDto fzTreatyAccDto = (FzTreatyAccDto)fzTreatyAccList.get(0);
				if("0".equals(String.valueOf(fzTreatyAccDto.getFlag().charAt(0)))){
					throw new Exception("\u6d6e\u52a8\u624b\u7eed\u8d39\u6570\u636e\u5c1a\u672a\u786e\u8ba4!");
				}else{
					sumFloatCommission = fzTreatyAccDto.getFinalCommission();
					sumPremium = fzTreatyAccDto.getRePremium();
				}
			}
			if(sumFloatCommission != 0){
				AccPremiumDto accPremiumDto;
				
				AccFloatCommisionDto accFloatCommisionDto;
	
				if(accPremiumDtoList.size() != 0){
					double preFloatValue = 0.0;
					for (int i = 0; i < accPremiumDtoList.size(); i++) {
						accPremiumDto = (AccPremiumDto) accPremiumDtoList.get(i);
						accFloatCommisionDto = new AccFloatCommisionDto();
						
						accFloatCommisionDto.setComcode(accPremiumDto.getPayCode());
						accFloatCommisionDto.setRiskCode(accPremiumDto.getRiskCode());
						accFloatCommisionDto.setComName(new BLPrpDcompanyAction().getComCName(dbManager, accPremiumDto.getPayCode()));
						accFloatCommisionDto.setComtype(accPremiumDto.getCoinsType());
						accFloatCommisionDto.setBusinessflag(accPremiumDto.getBusinessFlag());
						accFloatCommisionDto.setBelongtype(accPremiumDto.getBelongType());
						accFloatCommisionDto.setCurrency(accPremiumDto.getCurrency());
						accFloatCommisionDto.setBusinessType1(accPremiumDto.getBusinesstype1());
						
						if(i == accPremiumDtoList.size() -1){
							// the last entry takes the remainder
							accFloatCommisionDto.setFloatCommision(sumFloatCommission - preFloatValue);
						}else{
							// share by premium, rounded to two decimals
							double thisFloat = Double.parseDouble(idecimalFormat.format(accPremiumDto.getPremium()/sumPremium*sumFloatCommission));
							preFloatValue = thisFloat + preFloatValue;
							accFloatCommisionDto.setFloatCommision(thisFloat);
						}
						if(sectionNo.equals(accPremiumDto.getSectionNo())){
							accFloatCommisionDtoList.add(accFloatCommisionDto);
						}
					}
				}
			}
			return accFloatCommisionDtoList;
		}catch(UserException ue){
			ue.printStackTrace();
			throw ue;
		} catch (Exception e) {
			
			e.printStackTrace();
			throw e;
		}
	}
}
