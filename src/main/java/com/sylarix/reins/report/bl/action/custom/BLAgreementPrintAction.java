/*
 * Builds the row collections for agreement print reports: section A detail lists, premium and pay
 * summaries, and amount bands closed by a total row. Each report method first resolves accperiod
 * through BLFhPeriodStateAction into a start and end DateTime. It then asks DBAgreementPrint for
 * the rows in that window and post-processes them in place, merging pay rows into premium rows by
 * kind code or amount band. No state is kept between calls, and the caller's DBManager is reused
 * for every query. The results are cast to ArrayList, so the data layer must return ArrayList
 * instances.
 */
package com.sylarix.reins.report.bl.action.custom;

import com.sylarix.reins.out.bl.action.domain.BLFhPeriodStateAction;
import com.sylarix.reins.out.dto.domain.FhPeriodStateDto;
import com.sylarix.reins.report.dto.custom.AgreementBandDto;
import com.sylarix.reins.report.dto.custom.AgreementDetailDto;
import com.sylarix.reins.report.dto.custom.AgreementSummaryDto;
import com.sylarix.reins.report.resource.dtofactory.custom.DBAgreementPrint;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class BLAgreementPrintAction {


	/***************************************************************
	* 方法描述: 根据treatyno取分保明细列表，并填充每张保单的标的明细
	*@param treatyno：分保协议号,classCode：节别,currency：币别,accperiod：账期,dbManager：数据库连接对象
	*@return：由AgreementDetailDto组成的ArrayList
	***************************************************************	*/
	public Collection getAgreementDetailList(String treatyno,String classCode,String currency,String accperiod,
			DBManager dbManager) throws Exception {

		Collection agreementDetailList = new ArrayList();
		DBAgreementPrint dbAgreementPrint = new DBAgreementPrint();
		DateTime startDate = null;
		DateTime endDate = null;
		FhPeriodStateDto fhPeriodStateDto = null;			
		// The period filter is built as a string with quotes doubled by escapeSql; a null
		// accperiod becomes the text null inside the quotes.
		ArrayList fhperiodstateDtoList = (ArrayList)new BLFhPeriodStateAction().findByConditions(dbManager, "accperiod='"+escapeSql(accperiod)+"'");
		// Only the first matching period row is used, and an empty result makes get(0) throw
		// IndexOutOfBoundsException.
		fhPeriodStateDto = (FhPeriodStateDto)fhperiodstateDtoList.get(0);		
		// A null element leaves both dates null, and they are still passed to the query.
		if(fhPeriodStateDto != null){
			startDate = fhPeriodStateDto.getStartDate();
			endDate = fhPeriodStateDto.getEndDate();
		}	
		// Only class code A produces rows. Any other code returns the empty list, and a null
		// classCode throws NullPointerException.
		if (classCode.equals("A")) {
			agreementDetailList = dbAgreementPrint.getAgreementSecionA(treatyno, currency, startDate,
					endDate,dbManager);			
			Iterator itDetail = agreementDetailList.iterator();
			// Each detail row costs one more getItemDetail query keyed by its policy number, so n
			// rows mean n extra queries.
			while (itDetail.hasNext()) {
				AgreementDetailDto agreementDetailDto = (AgreementDetailDto) itDetail.next();
				agreementDetailDto.setItem(dbAgreementPrint.getItemDetail(dbManager,
						agreementDetailDto.getPolicyNo()));
			}
		} 
		return agreementDetailList;
	}

	/**
	 * Returns summary rows per kind code. For summaryPremium the pay figures are merged into the
	 * premium rows; any other printType returns the pay rows with no merge.
	 */
	public Collection getAgreementSummaryList(String treatyno,String printType,String currency,String accperiod,
			DBManager dbManager) throws Exception {

		Collection agreementSummaryList = new ArrayList();
		// Stays empty unless printType is summaryPremium, which makes the merge loop below do
		// nothing for other types.
		Collection agreementSummaryList1= new ArrayList();
		DBAgreementPrint dbAgreementPrint = new DBAgreementPrint();
		DateTime startDate = null;
		DateTime endDate = null;
		FhPeriodStateDto fhPeriodStateDto = null;			
		ArrayList fhperiodstateDtoList = (ArrayList)new BLFhPeriodStateAction().findByConditions(dbManager, "accperiod='"+escapeSql(accperiod)+"'");
		fhPeriodStateDto = (FhPeriodStateDto)fhperiodstateDtoList.get(0);		
		if(fhPeriodStateDto != null){
			startDate = fhPeriodStateDto.getStartDate();
			endDate = fhPeriodStateDto.getEndDate();
		}	
		if(printType.equals("summaryPremium")){
			agreementSummaryList = dbAgreementPrint.getAgreementSummaryPremium(treatyno,currency,startDate,endDate,dbManager);
			agreementSummaryList1 = dbAgreementPrint.getAgreementSummaryPay(treatyno,currency,startDate,endDate,dbManager);
		}else{
			agreementSummaryList = dbAgreementPrint.getAgreementSummaryPay(treatyno,currency,startDate,endDate,dbManager);
		}
		
		// Running total of the negative balances assigned during the merge, added to the last row
		// afterwards.
		double sumBalanceOfPaid = 0.0;
		for(int i=0;i<agreementSummaryList.size();i++){
			AgreementSummaryDto agreementSummaryDto = (AgreementSummaryDto)((ArrayList)agreementSummaryList).get(i);
			// There is no break, so when several pay rows share a kind code, the last one's pay,
			// losses, outstanding, count and remark win.
			for (int j =0;j<agreementSummaryList1.size();j++){
				AgreementSummaryDto agreementSummaryDto1 = (AgreementSummaryDto)((ArrayList)agreementSummaryList1).get(j);
				// Rows with a null or empty kind code are never merged. The empty check is
				// null-tolerant, and the null check comes before the equals call.
				if ( !"".equals(agreementSummaryDto.getKindCode())&&null!=agreementSummaryDto.getKindCode() && agreementSummaryDto.getKindCode().equals(agreementSummaryDto1.getKindCode()) ){
					//险别代码相等说明填充其他栏位
					agreementSummaryDto.setPay(agreementSummaryDto1.getPay());
					agreementSummaryDto.setPaidLoss(agreementSummaryDto1.getPaidLoss());
					agreementSummaryDto.setCashLoss(agreementSummaryDto1.getCashLoss());
					agreementSummaryDto.setOutstanding(agreementSummaryDto1.getOutstanding());
					agreementSummaryDto.setQuantityOfPay(agreementSummaryDto1.getQuantityOfPay());
					agreementSummaryDto.setRemark(agreementSummaryDto1.getRemark());
					// A row with no balance and no amount but a paid loss takes the loss as a
					// negative balance, e.g. paid loss 500 gives -500. The balance is then
					// non-zero, so later matches cannot apply it twice.
					if(agreementSummaryDto.getBalance() == 0 && agreementSummaryDto.getAmount() == 0 && agreementSummaryDto1.getPaidLoss() != 0){
						agreementSummaryDto.setBalance(-agreementSummaryDto1.getPaidLoss());
						sumBalanceOfPaid = sumBalanceOfPaid + (-agreementSummaryDto1.getPaidLoss());
					}
										
				}
			}
		}
		
		// The last row absorbs the summed negatives, e.g. balance 10000 plus -500 gives 9500. An
		// empty list is returned as it is.
		if(!agreementSummaryList.isEmpty()){
			AgreementSummaryDto lastAgreementSummaryDto = (AgreementSummaryDto)((ArrayList)agreementSummaryList).get(agreementSummaryList.size()-1);
			lastAgreementSummaryDto.setBalance(lastAgreementSummaryDto.getBalance()+sumBalanceOfPaid);	
		}
		return agreementSummaryList;
	}
	/**
	 * Builds the amount-band rows for printType bandpremium with pay figures merged in, and always
	 * appends one total row. Any other printType yields only a total row of zeros.
	 */
	public Collection getAgreementBandList(String treatyno,String printType,String classCode,String currency,String accperiod,
			DBManager dbManager) throws Exception {

		Collection agreementBandList = new ArrayList();
		Collection agreementBandListPay = new ArrayList();
		// Label placed in the amount-band column of the appended total row.
		String totalStr = "总计";

		double pays = 0.0;
		int quantityOfPays = 0 ;
		double outstandings = 0.0;
		int quantityOfPolicys = 0;
		double amountCumulations = 0.0;
		double premiumCumulations = 0.0;
		
		DBAgreementPrint dbAgreementPrint = new DBAgreementPrint();
		String className = "";
		String riskCombination = "";
		DateTime startDate = null;
		DateTime endDate = null;
		FhPeriodStateDto fhPeriodStateDto = null;			
		ArrayList fhperiodstateDtoList = (ArrayList)new BLFhPeriodStateAction().findByConditions(dbManager, "accperiod='"+escapeSql(accperiod)+"'");
		fhPeriodStateDto = (FhPeriodStateDto)fhperiodstateDtoList.get(0);		
		if(fhPeriodStateDto != null){
			startDate = fhPeriodStateDto.getStartDate();
			endDate = fhPeriodStateDto.getEndDate();
		}	
		// Codes 01, 02 and 08 pick a class name and look up the treaty's risk combination. Every
		// other code is treated as Hull with a fixed literal, and a null code throws
		// NullPointerException.
		if(classCode.equals("01")){
			className = "Property";
			riskCombination = getRiskCombination(treatyno, classCode, dbManager);
		}
		else if(classCode.equals("02")){
			className = "Cargo";
			riskCombination = getRiskCombination(treatyno, classCode, dbManager);
		}
		else if(classCode.equals("08")){
			className = "CAR/EAR/MB";
			riskCombination = getRiskCombination(treatyno, classCode, dbManager);
		}else{
			className = "Hull";
			// Hull skips the lookup and uses this literal, which already carries its own single
			// quotes.
			riskCombination = "'0205'";
		}

		if(printType.equals("bandpremium")){
			agreementBandList = dbAgreementPrint.getAgreementBandPremium(treatyno,className,riskCombination,currency,startDate,endDate,dbManager);	
			agreementBandListPay = dbAgreementPrint.getAgreementBandPay(treatyno,className,riskCombination,currency,startDate,endDate,dbManager);
		}

		for(int i=0;i<agreementBandList.size();i++){
			AgreementBandDto agreementBandDto = (AgreementBandDto)((ArrayList)agreementBandList).get(i);
			// The break stops at the first pay row whose band equals this row's band, so later
			// duplicates in the pay list are ignored.
			for(int j=0;j<agreementBandListPay.size();j++){
				AgreementBandDto agreementBandDtoPay = (AgreementBandDto)((ArrayList)agreementBandListPay).get(j);
				// The pay row's band must be non-null and this row's band non-empty before equals
				// is called on this row's band.
				if (null!=agreementBandDtoPay.getAmountBand()&&!"".equals(agreementBandDto.getAmountBand())&&
						agreementBandDto.getAmountBand().equals(agreementBandDtoPay.getAmountBand())){
						agreementBandDto.setPay(agreementBandDtoPay.getPay());
						agreementBandDto.setQuantityOfPay(agreementBandDtoPay.getQuantityOfPay());
						agreementBandDto.setOutstanding(agreementBandDtoPay.getOutstanding());
						break;
				}
			}
		}
		/*
		 * 循环求总计
		 */
		for(int i=0;i<agreementBandList.size();i++){
			// Totals add the merged values, e.g. two bands with pay 100 and 250 give a total pay
			// of 350.
			AgreementBandDto agreementBandDto = (AgreementBandDto)((ArrayList)agreementBandList).get(i);
			pays += agreementBandDto.getPay();
			quantityOfPays += agreementBandDto.getQuantityOfPay();
			outstandings += agreementBandDto.getOutstanding();
			quantityOfPolicys += agreementBandDto.getQuantityOfPolicy();
			amountCumulations += agreementBandDto.getAmountCumulation();
			premiumCumulations += agreementBandDto.getPremiumCumulation();
		}
		
		AgreementBandDto agreementBandDto = new AgreementBandDto();
		agreementBandDto.setAmountBand(totalStr);
		agreementBandDto.setAmountCumulation(amountCumulations);
		agreementBandDto.setOutstanding(outstandings);
		agreementBandDto.setPay(pays);
		agreementBandDto.setQuantityOfPay(quantityOfPays);
		agreementBandDto.setQuantityOfPolicy(quantityOfPolicys);
		agreementBandDto.setPremiumCumulation(premiumCumulations);
		// Appending needs a mutable collection from the data layer, and the total row always ends
		// up after every band row.
		agreementBandList.add(agreementBandDto);
		return agreementBandList;
	}
	/**
	 * Delegates to DBAgreementPrint with no throws clause, so only unchecked exceptions can leave
	 * this method.
	 */
	public String getRiskCombination(String treatyno,String classcode,DBManager dbManager) {

		DBAgreementPrint dbAgreementPrint = new DBAgreementPrint();
		String riskCombination = "";
		
		riskCombination = dbAgreementPrint.getRiskCombination(treatyno,classcode,dbManager);		
		return riskCombination;
	}
	public BLAgreementPrintAction() {
	}
	
	/**
	 * 按业务年度取A节分保明细
	 * @param uwYear
	 * @param classCode
	 * @param currency
	 * @param accperiod
	 * @param dbManager
	 * @return
	 * @throws Exception
	 */
	public Collection getAgreementDetailListFBMX(String uwYear,String classCode,String currency,String accperiod,
			DBManager dbManager) throws Exception {

		Collection agreementDetailList = new ArrayList();
		DBAgreementPrint dbAgreementPrint = new DBAgreementPrint();
		DateTime startDate = null;
		DateTime endDate = null;
		FhPeriodStateDto fhPeriodStateDto = null;			
		ArrayList fhperiodstateDtoList = (ArrayList)new BLFhPeriodStateAction().findByConditions(dbManager, "accperiod='"+escapeSql(accperiod)+"'");
		fhPeriodStateDto = (FhPeriodStateDto)fhperiodstateDtoList.get(0);		
		if(fhPeriodStateDto != null){
			startDate = fhPeriodStateDto.getStartDate();
			endDate = fhPeriodStateDto.getEndDate();
		}	
		// Same flow as getAgreementDetailList, but the section A rows are selected by uwYear
		// instead of treaty number.
		if (classCode.equals("A")) {
			agreementDetailList = dbAgreementPrint.getAgreementSecionA_FBMX(uwYear,currency,startDate,endDate,dbManager);			
			Iterator itDetail = agreementDetailList.iterator();
			// One getItemDetail query per row fills that row's item detail from its policy number.
			while (itDetail.hasNext()) {
				AgreementDetailDto agreementDetailDto = (AgreementDetailDto) itDetail.next();
				agreementDetailDto.setItem(dbAgreementPrint.getItemDetail(dbManager,
						agreementDetailDto.getPolicyNo()));
			}
		} 
		return agreementDetailList;
	}

	// 单引号转义，防止条件串被注入
	private static String escapeSql(String value) {
		// Doubles each single quote, so a'b becomes a''b; null is returned as null.
		return value == null ? null : value.replace("'", "''");
	}
	
}
