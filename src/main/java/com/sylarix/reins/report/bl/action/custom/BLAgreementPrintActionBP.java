/*
 * Produces the summary rows for the BP agreement prints from one combined premium-and-pay query
 * per call, so no merging of two lists is needed. Both report methods resolve accperiod through
 * BLFhPeriodStateAction to a start and end DateTime. They then query DBAgreementPrintBP for that
 * window and adjust the rows in place before returning the same list. The second method differs
 * only in calling the New query and passing reinsCodeChuan. No state is shared between calls.
 */
package com.sylarix.reins.report.bl.action.custom;

import com.sylarix.reins.out.bl.action.domain.BLFhPeriodStateAction;
import com.sylarix.reins.out.dto.domain.FhPeriodStateDto;
import com.sylarix.reins.report.dto.custom.AgreementSummaryDto;
import com.sylarix.reins.report.resource.dtofactory.custom.DBAgreementPrintBP;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLAgreementPrintActionBP {

	public BLAgreementPrintActionBP() {
	}
	public Collection getAgreementSummaryList(String treatyNo,String sectionNo,String printType,String currency,String accperiod,
			DBManager dbManager) throws Exception {

		Collection agreementSummaryList = new ArrayList();
		Collection agreementSummaryList1= new ArrayList();
		DBAgreementPrintBP dbAgreementPrint = new DBAgreementPrintBP();
		DateTime startDate = null;
		DateTime endDate = null;
		FhPeriodStateDto fhPeriodStateDto = null;			
		// Only the first period row is read. An empty result throws IndexOutOfBoundsException, and
		// a null element leaves both dates null for the query.
		ArrayList fhperiodstateDtoList = (ArrayList)new BLFhPeriodStateAction().findByConditions(dbManager, "accperiod='"+escapeSql(accperiod)+"'");
		fhPeriodStateDto = (FhPeriodStateDto)fhperiodstateDtoList.get(0);		
		if(fhPeriodStateDto != null){
			startDate = fhPeriodStateDto.getStartDate();
			endDate = fhPeriodStateDto.getEndDate();
		}	
		agreementSummaryList = dbAgreementPrint.getAgreementSumPremiumAndPay(treatyNo, sectionNo,currency,startDate,endDate,dbManager);		
		double sumBalanceOfPaid = 0.0;
		for(int i=0;i<agreementSummaryList.size();i++){
			// The cast requires the query to return an ArrayList; anything else throws
			// ClassCastException.
			AgreementSummaryDto agreementSummaryDto = (AgreementSummaryDto)((ArrayList)agreementSummaryList).get(i);
			// Only rows with a non-empty, non-null kind code are adjusted; all others are returned
			// untouched.
			if ( !"".equals(agreementSummaryDto.getKindCode())&&null!=agreementSummaryDto.getKindCode() ){
				agreementSummaryDto.setCashLoss(agreementSummaryDto.getCashLoss());
				
				agreementSummaryDto.setRemark(agreementSummaryDto.getRemark());
				// Zero balance and zero amount with a paid loss turn the loss into a negative
				// balance, e.g. paid loss 1200 gives -1200.
				if(agreementSummaryDto.getBalance() == 0 && agreementSummaryDto.getAmount() == 0 && agreementSummaryDto.getPaidLoss() != 0){
					agreementSummaryDto.setBalance(-agreementSummaryDto.getPaidLoss());
					sumBalanceOfPaid = sumBalanceOfPaid + (-agreementSummaryDto.getPaidLoss());					
				}
			}
		}
		
		return agreementSummaryList;
	}
	public Collection getAgreementSummaryNewList(String treatyNo,String sectionNo,String printType,String currency,String accperiod,String reinsCodeChuan,
			DBManager dbManager) throws Exception {

		Collection agreementSummaryList = new ArrayList();
		Collection agreementSummaryList1= new ArrayList();
		DBAgreementPrintBP dbAgreementPrint = new DBAgreementPrintBP();
		DateTime startDate = null;
		DateTime endDate = null;
		FhPeriodStateDto fhPeriodStateDto = null;			
		ArrayList fhperiodstateDtoList = (ArrayList)new BLFhPeriodStateAction().findByConditions(dbManager, "accperiod='"+escapeSql(accperiod)+"'");
		fhPeriodStateDto = (FhPeriodStateDto)fhperiodstateDtoList.get(0);		
		if(fhPeriodStateDto != null){
			startDate = fhPeriodStateDto.getStartDate();
			endDate = fhPeriodStateDto.getEndDate();
		}	
		// Same flow as getAgreementSummaryList, with reinsCodeChuan passed to the New query
		// between endDate and dbManager.
		agreementSummaryList = dbAgreementPrint.getAgreementSumPremiumAndPayNew(treatyNo, sectionNo,currency,startDate,endDate,reinsCodeChuan,dbManager);
		
		double sumBalanceOfPaid = 0.0;
		for(int i=0;i<agreementSummaryList.size();i++){
			AgreementSummaryDto agreementSummaryDto = (AgreementSummaryDto)((ArrayList)agreementSummaryList).get(i);
			if ( !"".equals(agreementSummaryDto.getKindCode())&&null!=agreementSummaryDto.getKindCode() ){
				agreementSummaryDto.setCashLoss(agreementSummaryDto.getCashLoss());
				
				agreementSummaryDto.setRemark(agreementSummaryDto.getRemark());
				// Applies the same negative-balance rule as the other summary method to each row
				// whose kind code is set.
				if(agreementSummaryDto.getBalance() == 0 && agreementSummaryDto.getAmount() == 0 && agreementSummaryDto.getPaidLoss() != 0){
					agreementSummaryDto.setBalance(-agreementSummaryDto.getPaidLoss());
					sumBalanceOfPaid=sumBalanceOfPaid + (-agreementSummaryDto.getPaidLoss());					
				}
			}
		}
		
		return agreementSummaryList;
	}

	// 单引号转义，防止条件串被注入
	private static String escapeSql(String value) {
		// Doubles each single quote, so a'b becomes a''b; null is returned as null.
		return value == null ? null : value.replace("'", "''");
	}

}
