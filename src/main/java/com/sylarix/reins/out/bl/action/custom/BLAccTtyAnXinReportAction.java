/*
 * Builds the print data for a treaty's policy detail report over one accounting period. The period
 * is turned into start and end dates, the user's permission condition is added, and policy rows
 * for the treaty, section, print kind, currency and limit are loaded. For each row, the
 * PrpCreinsTrial records of that policy and danger unit supply this treaty's share rate and sum
 * insured, plus summed rates of other treaties and of modes 1 and 3. Amounts are then totalled and
 * reformatted. The rows, a Total row and the treaty record stamped with period and close date go
 * into the returned DTO. No rows or no treaty record raise a UserException.
 */
package com.sylarix.reins.out.bl.action.custom;

import com.sylarix.function.power.bl.action.custom.BLPowerAction;
import com.sylarix.reins.out.bl.action.domain.BLPrpCreinsTrialAction;
import com.sylarix.reins.out.dto.custom.AccTtyRepolicyDto;
import com.sylarix.reins.out.dto.custom.AccTtyRepolicyPrintDto;
import com.sylarix.reins.out.dto.custom.ColResultDto;
import com.sylarix.reins.out.dto.domain.FhTreatyDto;
import com.sylarix.reins.out.dto.domain.PrpCreinsTrialDto;
import com.sylarix.reins.out.resource.dtofactory.custom.DBTtyReportPrint;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhStatiType;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhTreaty;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class BLAccTtyAnXinReportAction {


	/**
	 * @return AccTtyRepolicyPrintDto
	 */
	public AccTtyRepolicyPrintDto prepareAccTtyRepolicy(String treatyNo, String accPeriod, String accPrintKind, String currency,String sectionNo,String userCode,String limitValue, DBManager dbManager) throws SQLException, Exception {

		//Entity
		AccTtyRepolicyPrintDto accTtyRepolicyPrintDto = new AccTtyRepolicyPrintDto();
		AccTtyRepolicyDto accTtyRepolicyDto = null;

		//Context
		ColResultDto colResultDto = null;
		FhTreatyDto fhTreatyDto = null;
		DateTime startDate = new DateTime();
		DateTime endDate = new DateTime();
		Collection accTtyRepolicyDtoList = new ArrayList();
		Collection fhStatiTypeDtoList = null;

		String classCode = "",
		       conditions = "";

		// SIInTreaty, sumAmount, sumPremium and PremiumInTty accumulate across all policy rows and
		// feed only the Total row.
		double SIInTreaty  = 0,          //计入本合约的SI
		        sumAmount = 0,              //总保险金额
				sumPremium = 0,             //总保险费
				EQPremiumInTty =0 ,          //摊出本合约比例的应分保保费
				PremiumInTty = 0;

		DecimalFormat idecimalFormat = new DecimalFormat("0.000000");
		// Money is shown grouped with two decimals, so 0.5 becomes 0.50 and 1234567.891 becomes
		// 1,234,567.89.
		DecimalFormat idecimalFormat2 = new DecimalFormat("#,##0.00");
		String allComCode = "";
		//根据起期，止期，获取分单合约明细业务
		colResultDto = new BLSffAction().pChgSerialToDate(accPeriod);
		// If the period does not resolve, both dates keep the values from new DateTime().
		if(colResultDto != null){
		    startDate = colResultDto.getStartDate();
		    endDate = colResultDto.getEndDate();
		}

		conditions = "";

		//---------------------------------------------------------------
		//     判断用户查询权限
		//---------------------------------------------------------------
		conditions += new BLPowerAction().getPowerCondition(dbManager, userCode, "0000", AppConfig.get("sysconst.TASKCODE_ZBZDDY"), "a");

		// The permission condition is passed as SQL text with the filters. The returned collection
		// becomes the report body.
		accTtyRepolicyDtoList = new DBTtyReportPrint().getAccAnXinFBRepolicyDetail(startDate.toString(),endDate.toString(),treatyNo,sectionNo,accPrintKind,currency,limitValue,conditions,dbManager);

		if(accTtyRepolicyDtoList != null && accTtyRepolicyDtoList.size() != 0){

		    Iterator it = accTtyRepolicyDtoList.iterator();
			while(it.hasNext())
			{
			    accTtyRepolicyDto = (AccTtyRepolicyDto)it.next();
			    //获取保单分出结果
				conditions = " policyno='"+escapeSql(accTtyRepolicyDto.getPolicyNo())+"' and dangerno='"+escapeSql(accTtyRepolicyDto.getDangerNo())+"' ";
				Collection prpcreinstrialDtoList = new BLPrpCreinsTrialAction().findByConditions(dbManager,conditions);

				Iterator PrpcreinstrialIt = prpcreinstrialDtoList.iterator();
				PrpCreinsTrialDto prpcreinstrialDto = null;
				// All five holders restart at zero for each policy row.
				double FacShareRate = 0.0; //摊出合约比例:FAC1,FAC2,FAC3
				double RenShareRate = 0.0; //临分比例:F001
				double TtyShareRate = 0.0; //摊出合约比例:本合同
				double SIInTreatyD = 0.0;
				double OthShareRate = 0.0; //摊出比例:分摊本合同的其他合同
				while(PrpcreinstrialIt.hasNext())
				{

				    prpcreinstrialDto = (PrpCreinsTrialDto)PrpcreinstrialIt.next();
				    // Only the first character of the reinsurance mode selects the case. A
				    // non-digit throws NumberFormatException, and an empty mode makes substring
				    // throw.
				    int mode = Integer.parseInt(prpcreinstrialDto.getReinsMode().substring(0,1));
				    //获取摊出比率、临分比率、FAC比率

				    switch(mode)
				    {
					    case 0://正常比例合约非分保
					    case 2://正常比例合约分保
					        // In modes 0 and 2, a record of this treaty overwrites the rate and
					        // sum insured, so if several match, the last one wins. Other treaties'
					        // rates are summed. Modes outside 0 to 3 are ignored.
					        if(prpcreinstrialDto.getTreatyNo().equals(treatyNo))
					        {
					            TtyShareRate = prpcreinstrialDto.getShareRate();
					            SIInTreatyD = prpcreinstrialDto.getAmount();
							}else{

							    OthShareRate += prpcreinstrialDto.getShareRate();
							}
							break;
					    case 1://临分
					        RenShareRate += prpcreinstrialDto.getShareRate();
					        break;
					    case 3://FAC
					        FacShareRate += prpcreinstrialDto.getShareRate();
					        break;
				    }
				}

				accTtyRepolicyDto.setSIInTreaty(String.valueOf(idecimalFormat2.format(SIInTreatyD)));
				// Rates print with six decimals and a percent sign, so 12.5 shows as 12.500000%.
				// With no trial records, every rate is 0.000000% and the treaty sum insured is
				// 0.00.
				accTtyRepolicyDto.setOthShareRate(String.valueOf(idecimalFormat.format(OthShareRate)+"%"));
				accTtyRepolicyDto.setTtyShareRate(String.valueOf(idecimalFormat.format(TtyShareRate)+"%"));
				accTtyRepolicyDto.setRenShareRate(String.valueOf(idecimalFormat.format(RenShareRate)+"%"));
				accTtyRepolicyDto.setFacShareRate(String.valueOf(idecimalFormat.format(FacShareRate)+"%"));

				// The raw strings are parsed before the setters below overwrite them with grouped
				// text like 1,234.50, which parseDouble cannot read back.
				sumAmount += Double.parseDouble(accTtyRepolicyDto.getAmount());
				sumPremium += Double.parseDouble(accTtyRepolicyDto.getPremium());
				SIInTreaty += SIInTreatyD;

				PremiumInTty += Double.parseDouble(accTtyRepolicyDto.getPremiumInTty());

				accTtyRepolicyDto.setAmount(idecimalFormat2.format(Double.parseDouble(accTtyRepolicyDto.getAmount())));
				accTtyRepolicyDto.setPremium(idecimalFormat2.format(Double.parseDouble(accTtyRepolicyDto.getPremium())));
				accTtyRepolicyDto.setPremiumInTty(idecimalFormat2.format(Double.parseDouble(accTtyRepolicyDto.getPremiumInTty())));
			}

			// The Total row is appended after the loop so the iterator is not disturbed. It holds
			// only summed money fields.
			accTtyRepolicyDto = new AccTtyRepolicyDto();
			accTtyRepolicyDto.setSerialNo("Total");
			accTtyRepolicyDto.setAmount(idecimalFormat2.format(sumAmount));
			accTtyRepolicyDto.setPremium(idecimalFormat2.format(sumPremium));
			accTtyRepolicyDto.setSIInTreaty(idecimalFormat2.format(SIInTreaty));
			accTtyRepolicyDto.setPremiumInTty(idecimalFormat2.format(PremiumInTty));
			accTtyRepolicyDto.setEQPremiumInTty(idecimalFormat2.format(EQPremiumInTty));
			accTtyRepolicyDtoList.add(accTtyRepolicyDto);

			DBFhTreaty dbfhtreaty = new DBFhTreaty(dbManager);
			fhTreatyDto = dbfhtreaty.findByPrimaryKey(treatyNo);
			// A missing treaty record aborts the report even when rows were found.
			if(fhTreatyDto == null){
			    throw new UserException(-98,-12001,getClass().getName()+".prepareAccTtyRepolicy("+treatyNo+","+accPeriod+","+allComCode+")");
			}else{
			    fhTreatyDto.setRefNo(fhTreatyDto==null?"":fhTreatyDto.getRefNo());
			    String tmp = accPeriod;
			    fhTreatyDto.setAccPeriod(tmp);

			    DateTime dateTime = new DateTime();
			    // The close date is stamped from the current time when the report is prepared.
			    fhTreatyDto.setCloseDate(new DateTime(DateTime.current(),13));
			}
			// Statistics types are looked up by treaty and narrowed to the section only when
			// sectionNo is non-empty. A null sectionNo makes equals throw NullPointerException.
			conditions = "TreatyNo='"+escapeSql(treatyNo)+"' ";

			if(!sectionNo.equals("")){

			    conditions += " and SectionNo='"+escapeSql(sectionNo)+"' ";
			}

			fhStatiTypeDtoList = new DBFhStatiType(dbManager).findByConditions(conditions);

			accTtyRepolicyPrintDto.setFhTreatyDto(fhTreatyDto);
			accTtyRepolicyPrintDto.setAccTtyRepolicyDtoList(accTtyRepolicyDtoList);
			accTtyRepolicyPrintDto.setClassCode(classCode);
	    }else{
	        // An empty or null result list ends with a UserException instead of an empty report.
	        throw new UserException(-98,-4005,getClass().getName()+".prepareAccTtyRepolicy("+treatyNo+","+accPeriod+","+allComCode+")");
	    }

	    return accTtyRepolicyPrintDto;
   	}

	//单引号转义，用于拼接SQL条件
	private static String escapeSql(String value) {
	    // Every single quote is doubled, so it's becomes it''s. A null passes through unchanged.
	    return value == null ? null : value.replace("'", "''");
	}
}
