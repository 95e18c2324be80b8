/*
 * Builds the print data for a treaty's endorsement detail report over one accounting period. The
 * period is turned into start and end dates, the user's permission condition is added, and the
 * endorsement rows for the treaty, section, print kind, currency and limit are loaded. For each
 * row, the endorsement type codes are replaced by their names. The row also gets this treaty's
 * share rate and changed sum insured from the PrpPreinsTrial records of that endorsement and
 * danger unit, and its amounts are summed and reformatted. A trailing Total row and the treaty
 * record stamped with the period complete the returned DTO. No rows, or no treaty record, raise a
 * UserException.
 */
package com.sylarix.reins.out.bl.action.custom;

import com.sylarix.function.power.bl.action.custom.BLPowerAction;
import com.sylarix.reins.function.insutil.bl.action.domain.BLPrpDcodeAction;
import com.sylarix.reins.function.insutil.bl.action.domain.BLPrpDcompanyAction;
import com.sylarix.reins.function.insutil.dto.domain.PrpDcodeDto;
import com.sylarix.reins.function.insutil.dto.domain.PrpDcompanyDto;
import com.sylarix.reins.out.bl.action.domain.BLPrpPreinsTrialAction;
import com.sylarix.reins.out.dto.custom.AccTtyReendorDto;
import com.sylarix.reins.out.dto.custom.AccTtyReendorPrintDto;
import com.sylarix.reins.out.dto.custom.ColResultDto;
import com.sylarix.reins.out.dto.domain.FhTreatyDto;
import com.sylarix.reins.out.dto.domain.PrpPreinsTrialDto;
import com.sylarix.reins.out.resource.dtofactory.custom.DBTtyReportPrint;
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
import java.util.StringTokenizer;

public class BLAccTtyAnXinReendorPrintAction {


	/**
	 * @return AccTtyReendorPrintDto
	 */
	public AccTtyReendorPrintDto prepareAccTtyReendor(String treatyNo, String accPeriod, String accPrintKind, String currency,String sectionNo,String userCode,String limitValue, DBManager dbManager) throws SQLException,Exception {
	    //Entity
	    AccTtyReendorPrintDto accTtyReendorPrintDto = new AccTtyReendorPrintDto();

	    //Context
	    String conditions = "";
	    String classCode = "";
	    double sumAmountChg = 0;
	    double sumPremiumChg = 0;
	    double sumAmountChgInTty = 0;
	    double sumPremiumChgInTty = 0;
	    double sumEQPremiumChgInTty = 0;
	    DateTime startDate = new DateTime();
	    DateTime endDate = new DateTime();
	    ColResultDto colResultDto = null;
	    AccTtyReendorDto accTtyReendorDto = null;
	    FhTreatyDto fhTreatyDto = null;
	    Collection accTtyReendorDtoList = new ArrayList();
	    // The six-decimal pattern is for rates, so 12.5 gives 12.500000. The grouped two-decimal
	    // pattern is for money, so 1234.5 gives 1,234.50.
	    DecimalFormat idecimalFormat = new DecimalFormat("0.000000");
	    DecimalFormat idecimalFormat2 = new DecimalFormat("##,##0.00");

	    String allComCode = "";

	    //根据起期，止期，获取分单合约明细业务
	    colResultDto = new BLSffAction().pChgSerialToDate(accPeriod);
	    // When the period does not resolve, both dates keep the values from new DateTime() and are
	    // still passed to the query as text.
	    if(colResultDto != null){
	        startDate = colResultDto.getStartDate();
	        endDate = colResultDto.getEndDate();
	    }

	    BLPrpDcompanyAction blprpdcompanyaction = new BLPrpDcompanyAction();
	    PrpDcompanyDto tmpprpdcompanydto = new PrpDcompanyDto();
	    Collection CPrpDcompanyDto = new ArrayList();

	    conditions = "";

		//---------------------------------------------------------------
		//     判断用户查询权限
		//---------------------------------------------------------------
		conditions += new BLPowerAction().getPowerCondition(dbManager, userCode, "0000", AppConfig.get("sysconst.TASKCODE_ZBZDDY"), "a");

	    // The permission condition is handed to the query as SQL text. The returned collection is
	    // also the report body, so the Total row appended later travels with it.
	    accTtyReendorDtoList = new DBTtyReportPrint().getAccAnXinFBEndorDetail(startDate.toString(),endDate.toString(),treatyNo,sectionNo,accPrintKind,currency,limitValue,conditions,dbManager);

	    if(accTtyReendorDtoList != null && accTtyReendorDtoList.size() != 0){

		    Iterator it = accTtyReendorDtoList.iterator();
			while(it.hasNext())
			{
			    accTtyReendorDto = (AccTtyReendorDto)it.next();
			    //把批改类型代码转换成汉字

			    StringTokenizer stz = new StringTokenizer(accTtyReendorDto.getEndorType(),",");
			    // EndorType holds comma-separated codes. Each code is looked up in the EndorType
			    // code table and its name is appended after a comma, so two codes A,B become
			    // ",nameA,nameB" before substring(1) cuts the leading comma. An empty code string
			    // leaves EndorTypeStr empty, and substring(1) then throws.
			    String EndorTypeStr = "";
				while (stz.hasMoreTokens()) {
				    String EndorType = stz.nextToken();
				    PrpDcodeDto prpDcodeDto = new BLPrpDcodeAction().findByPrimaryKey(dbManager,"EndorType", EndorType);
				    EndorTypeStr += ","+prpDcodeDto.getCodeCName();
				}
				accTtyReendorDto.setEndorType(EndorTypeStr.substring(1));
				//获取保单分出结果
				conditions = " endorseno='"+escapeSql(accTtyReendorDto.getEndorNo())+"' and dangerno='"+escapeSql(accTtyReendorDto.getDangerNo())+"' ";
				Collection prpPreinsTrialDtoList = new BLPrpPreinsTrialAction().findByConditions(dbManager,conditions);

				Iterator prpPreinsTrialIt = prpPreinsTrialDtoList.iterator();
				PrpPreinsTrialDto prpPreinsTrialDto = null;
				// These rate and amount holders restart at zero for every endorsement row.
				double FacShareRate = 0.0; //摊出合约比例:FAC1,FAC2,FAC3
				double RenShareRate = 0.0; //临分比例:F001
				double TtyShareRate = 0.0; //摊出合约比例:本合约
				double SIInTreatyD = 0.0;
				double OthShareRate = 0.0; //摊出比例:分摊本合约的其他合约
				while(prpPreinsTrialIt.hasNext())
				{

				    prpPreinsTrialDto = (PrpPreinsTrialDto)prpPreinsTrialIt.next();
				    // Only the first character of the reinsurance mode is the case key. A
				    // non-digit makes parseInt throw NumberFormatException, and an empty mode
				    // makes substring throw.
				    int mode = Integer.parseInt(prpPreinsTrialDto.getReinsMode().substring(0,1));
				    //获取摊出比率、临分比率、FAC比率

				    switch(mode)
				    {
					    case 0://正常比例合约非分保
					    case 2://正常比例合约分保
					        // In modes 0 and 2, a record of this treaty overwrites the rate and
					        // changed amount, so if several match, the last one wins. Rates from
					        // other treaties add up in OthShareRate. Modes outside 0 to 3 are
					        // ignored.
					        if(prpPreinsTrialDto.getTreatyNo().equals(treatyNo))
					        {
					            TtyShareRate = prpPreinsTrialDto.getShareRate();
					            SIInTreatyD = prpPreinsTrialDto.getChgAmount();
							}else{

							    OthShareRate += prpPreinsTrialDto.getShareRate();
							}
							break;
					    case 1://临分
					        RenShareRate += prpPreinsTrialDto.getShareRate();
					        break;
					    case 3://FAC
					        FacShareRate += prpPreinsTrialDto.getShareRate();
					        break;
				    }
				}

				// The raw amounts are parsed here, before the setters below replace them with
				// grouped text such as 1,234.50 that Double.parseDouble cannot read. Reformatting
				// first would break these sums.
				sumAmountChg += Double.parseDouble(accTtyReendorDto.getAmountChg());
				sumPremiumChg += Double.parseDouble(accTtyReendorDto.getPremiumChg());
				// The treaty's changed sum insured comes from the trial records, not the
				// endorsement row, and is 0 when no record matches the treaty.
				sumAmountChgInTty += SIInTreatyD;
				sumPremiumChgInTty += Double.parseDouble(accTtyReendorDto.getPremiumInTty());
				accTtyReendorDto.setTtyShareRate(String.valueOf(idecimalFormat.format(TtyShareRate)+"%"));
				accTtyReendorDto.setSIInTreaty(String.valueOf(idecimalFormat2.format(SIInTreatyD)));

				accTtyReendorDto.setAmountChg(idecimalFormat2.format(Double.parseDouble(accTtyReendorDto.getAmountChg())));
				accTtyReendorDto.setPremiumChg(idecimalFormat2.format(Double.parseDouble(accTtyReendorDto.getPremiumChg())));
				accTtyReendorDto.setPremiumInTty(idecimalFormat2.format(Double.parseDouble(accTtyReendorDto.getPremiumInTty())));
			}


			// The Total row is added only after iteration ends, since adding inside the loop would
			// invalidate the iterator. It carries only the summed money fields and the serial
			// number Total.
			accTtyReendorDto = new AccTtyReendorDto();
			accTtyReendorDto.setSerialNo("Total");
			accTtyReendorDto.setAmountChg(idecimalFormat2.format(sumAmountChg));
			accTtyReendorDto.setPremiumChg(idecimalFormat2.format(sumPremiumChg));
			accTtyReendorDto.setSIInTreaty(idecimalFormat2.format(sumAmountChgInTty));
			accTtyReendorDto.setPremiumInTty(idecimalFormat2.format(sumPremiumChgInTty));


			accTtyReendorDto.setEQPremiumInTty(idecimalFormat2.format(sumEQPremiumChgInTty));
			accTtyReendorDtoList.add(accTtyReendorDto);

			DBFhTreaty dbfhtreaty = new DBFhTreaty(dbManager);
			fhTreatyDto = dbfhtreaty.findByPrimaryKey(treatyNo);
			// A missing treaty record aborts the report even when rows were found.
			if(fhTreatyDto == null){
			    throw new UserException(-98,-12001,getClass().getName()+".prepareAccTtyRepolicy("+treatyNo+","+accPeriod+","+allComCode+")");
			}else{
			    fhTreatyDto.setRefNo(fhTreatyDto==null?"":fhTreatyDto.getRefNo());
			    String tmp = accPeriod;
			    // The treaty DTO carries the requested period so the printout can show it.
			    fhTreatyDto.setAccPeriod(tmp);
			}
	    }else{
	        // An empty or null result list ends here with a UserException instead of an empty
	        // report.
	        throw new UserException(-98,-6004,getClass().getName()+".prepareAccTtyReendor("+treatyNo+","+accPeriod+","+allComCode+")");
	    }

	    accTtyReendorPrintDto.setAccTtyReendorDtoList(accTtyReendorDtoList);
	    accTtyReendorPrintDto.setClassCode(classCode);
	    accTtyReendorPrintDto.setFhTreatyDto(fhTreatyDto);

	    return accTtyReendorPrintDto;
  }

	//单引号转义，用于拼接SQL条件
	private static String escapeSql(String value) {
	    // Every single quote is doubled, so it's becomes it''s. A null passes through and is then
	    // concatenated into the condition as the text null.
	    return value == null ? null : value.replace("'", "''");
	}

}
