/*
 * Builds a treaty's outstanding-loss print report in two steps. prepareAccTtyRepayOSLossPrintData
 * turns the account period into a cutoff date, checks that the treaty exists and fetches its repay
 * rows. prepareAccTtyRepayOSLoss turns those rows into numbered detail lines, adds a trailing
 * Total line and attaches the treaty header. For each row it also looks up the reinsurance policy,
 * the last matching trial record's claim sum, company names and the damage-code text. Query
 * conditions are built by concatenating strings, with values passed through escapeSql first.
 */
package com.sylarix.reins.out.bl.action.custom;

import com.sylarix.reins.function.insutil.bl.action.domain.BLPrpDcodeAction;
import com.sylarix.reins.function.insutil.bl.action.domain.BLPrpDcompanyAction;
import com.sylarix.reins.out.bl.action.domain.BLPrpLreinsTrialAction;
import com.sylarix.reins.out.dto.custom.AccTtyRepayOSLossDto;
import com.sylarix.reins.out.dto.custom.AccTtyRepayOSLossPrintDto;
import com.sylarix.reins.out.dto.custom.ColResultDto;
import com.sylarix.reins.out.dto.domain.FcoRepolicyDto;
import com.sylarix.reins.out.dto.domain.FhTreatyDto;
import com.sylarix.reins.out.dto.domain.FloPayDto;
import com.sylarix.reins.out.dto.domain.FloRepayDto;
import com.sylarix.reins.out.dto.domain.PrpLreinsTrialDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhTreaty;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFloPay;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFloRepay;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFloRetot;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class BLAccTtyRepayOSLossPrintAction {

	public BLAccTtyRepayOSLossPrintAction() {

	}

	/**
	 * 准备账单赔款/分期赔款/历史修正数据。
	 * 
	 * @param argTreatyNo
	 * @param argAccPeriod
	 * @param argComCode
	 * @param dbManager
	 * @return Collection
	 * @throws SQLException
	 * @throws Exception
	 */
	public Collection prepareAccTtyRepayOSLossPrintData(String argTreatyNo,
			String argAccPeriod, String argComCode, String argBusinessFlag,
			String argSectionNo,String argUserCode,String argIncludeSubCom, DBManager dbManager) throws SQLException, Exception {

		// Remains a fresh DateTime unless the period converts to a ColResultDto; in that case the
		// result's end date becomes the cutoff passed to the repay query.
		DateTime tClaimDate = new DateTime();

		Collection tFloRepayDtoList = null; // 返回集合
        ColResultDto colResultDto=null;
		FhTreatyDto tFhTreatyDto = null;
		// Never assigned, so the repay query always receives an empty class code.
		String tClassCode = "";

		colResultDto = new BLSffAction()
				.pChgSerialToDate(argAccPeriod);

		if (colResultDto != null) { // if(1)
			tClaimDate = colResultDto.getEndDate();
		}
		// 获得FhTreaty信息
		tFhTreatyDto = new DBFhTreaty(dbManager).findByPrimaryKey(argTreatyNo);
		// A missing treaty stops processing with error code -12001, before any repay rows are
		// read.
		if (tFhTreatyDto == null) { // if(2)
			// 抛出异常
			throw new UserException(
					-98, -12001,
					getClass().getName()
							+ ".prepareAccTtyRepayOSLossPrintData(" + argTreatyNo
							+ "," + argAccPeriod + "," + argComCode + ")");
		} // if(2)
		// 取该分保单位帐单日之前的赔款/分期赔款/历史修正数据。
		tFloRepayDtoList = new DBFloRepay(dbManager).getRepayInfoOfTty(
				argTreatyNo, argComCode, tClassCode,
				tClaimDate, "R",argBusinessFlag, "1",argSectionNo,argUserCode,argIncludeSubCom);		
		// Null and empty results both raise error code -7010, so a returned collection always has
		// at least one row.
		if (tFloRepayDtoList == null || tFloRepayDtoList.size() == 0) { // if(3)
			throw new UserException(
					-98, -7010,
					getClass().getName()
							+ ".prepareAccTtyRepayOSLossPrintData(" + argTreatyNo
							+ "," + argAccPeriod + "," + argComCode + ")");
		}
		return tFloRepayDtoList;
	}

	/**
	 * 准备账单赔款OSLoss。
	 * 
	 * @param argTreatyNo
	 * @param argAccPeriod
	 * @param argRepayDtoList
	 * @param argSectionNo
	 * @param dbManager
	 * @return AccTtyRepayOSLossPrintDto
	 * @throws SQLException
	 * @throws Exception
	 */
	public AccTtyRepayOSLossPrintDto prepareAccTtyRepayOSLoss(String argTreatyNo,
			String argAccPeriod, Collection argRepayDtoList,String argSectionNo, DBManager dbManager)
			throws SQLException, Exception {
		//工作变量
		// 返回
		AccTtyRepayOSLossPrintDto tAccTtyRepayOSLossPrintDto = new AccTtyRepayOSLossPrintDto();
		// Every loop pass overwrites this with the current row's damage date, which is then passed
		// as a string to getReMainInfo.
		DateTime tDamageDate = new DateTime();
		DateTime tExchDate = new DateTime();
		
		int tSerialNo = 0;
		
		double tBaseRate = 0;
		double tTtyShareRate = 0;
		double tAmount = 0.00;
		double sumClaim = 0.00;
		double tSumAmount = 0.00;
		double tOutStanding = 0.00;
		double tAmountInUSD = 0.00;
		double tClaimInUSD = 0.00;
		double tOSLossInUSD = 0.00;
		double tOSInTty = 0.00;
		String tClassCode = "";
		String tRepayNo = "";
		String tConditions = "";
		String tClaimNo = "";
		String tRepolicyNo = "";
		String  tPreComCode = "";
		String tPreComName = "";
		String tPayCode = "";
		String tTCurrency="";//分保单位结算币种
		String tSCurrency="";//原币种
		String[] tPayInfo = null;

		AccTtyRepayOSLossDto tAccTtyRepayOSLossDto = null;
		FloRepayDto tFloRepayDto = null;
		FloPayDto tFloPayDto = null;
		FhTreatyDto tFhTreatyDto = null;
		FcoRepolicyDto tFcoRepolicyDto = null;
		Collection tAccTtyRepayOSLossDtoList = new ArrayList();
		Collection tFloReTotDtoList = null;
		Collection damageCodeDtoList = null;
		Collection reinsTrialList = null;

		BLRepolicyAction tBLRepolicyAction = new BLRepolicyAction();
		DBFloRetot tDBFloRetot = new DBFloRetot(dbManager);
		DBFloPay tDBFloPay=new DBFloPay(dbManager);
		Iterator tIterator = null;
		
		// Rates are divided by 100 before formatting, so a stored 25 becomes 0.25 and prints as
		// "25.000000%".
		DecimalFormat percentFormat = new DecimalFormat("0.000000%");
		// Adds thousands grouping and two decimals, e.g. 1234567.5 prints as "1,234,567.50".
		DecimalFormat decimalFormat = new DecimalFormat("##,##0.00");
		BLAccTtyRepayLossPrintAction blAccTtyRepayLossPrintAction= new BLAccTtyRepayLossPrintAction();
		PrpLreinsTrialDto prpLreinsTrialDto = new PrpLreinsTrialDto();
		
		//获得结算币种和核销日期
		tFhTreatyDto = new DBFhTreaty(dbManager).findByPrimaryKey(argTreatyNo);
		// The treaty's currency fills the Currency column on every detail line, while each row's
		// own currency goes into OrigCurrency.
		tTCurrency=tFhTreatyDto.getCurrency();
		tFhTreatyDto.setRefNo(tFhTreatyDto.getRefNo());
		tFhTreatyDto.setAccPeriod(argAccPeriod);
		tFhTreatyDto.setAccDate(30);
		
		// The treaty DTO is altered only in memory, with the period and dates for this print, and
		// is then handed to the print DTO.
		tFhTreatyDto.setCloseDate(new DateTime(DateTime.current(),13));
		//从公共代码表得到代码―中文名称对照。
		tConditions = " CodeType='DamageCode'";
		// Loaded once before the loop; getCodeEValue looks each row's damage code up in this list.
		damageCodeDtoList = new BLPrpDcodeAction().findByConditions(dbManager,
				tConditions);
		tPreComName = "";
		
		BLPrpDcompanyAction blPrpDcompanyAction=new BLPrpDcompanyAction();
		String CenterCode="";
		String CenterName="";
		String UpperComName="";
		// 循环赔款/分期赔款。
		tIterator = argRepayDtoList.iterator();
		while (tIterator.hasNext()) { // while(1)
			// The serial number is bumped first, and the detail line is added right after. A row
			// skipped by the continue below still leaves a line holding only its serial and repay
			// numbers, and it adds nothing to the totals.
			tSerialNo = tSerialNo + 1;
			// 取当前赔款/分期赔款/历史修正流水。
			tFloRepayDto = (FloRepayDto) tIterator.next();

			// 增加赔款明细到返回列表。
			tAccTtyRepayOSLossDto = new AccTtyRepayOSLossDto();
			tAccTtyRepayOSLossDtoList.add(tAccTtyRepayOSLossDto);
			tRepayNo = tFloRepayDto.getRepayNo();
			tRepolicyNo = tFloRepayDto.getRepolicyNo();

			tAccTtyRepayOSLossDto.setSerialNo(String.valueOf(tSerialNo));
			tAccTtyRepayOSLossDto.setRepayNo(tRepayNo);
			tConditions = " RepayNo='" + escapeSql(tRepayNo) + "'";
			tFloReTotDtoList = tDBFloRetot.findByConditions(tConditions);
			tClaimNo = tFloRepayDto.getClaimNo();
			// 取当前流水的出险日期。
			tDamageDate = tFloRepayDto.getDamageDate();

			tFcoRepolicyDto = tBLRepolicyAction.getReMainInfo(tRepolicyNo,
					tDamageDate.toString(), dbManager);

			// 再保险单保险单不存在？
			if (tFcoRepolicyDto == null) { // if(2.1)
				// Rows without a reinsurance policy for their damage date are left out of all
				// later fields and sums.
				continue;
			} // if(2.1)
			tBaseRate = tFcoRepolicyDto.getBaseRate(); // 分入比例=再保单比例		
			tSCurrency=tFloRepayDto.getCurrency();

			// Trial records are matched on claim, danger and treaty. The section filter is added
			// only when argSectionNo is non-empty, so a null argSectionNo throws here.
			tConditions=" claimNo ='"+escapeSql(tFloRepayDto.getClaimNo())+"' AND dangerNo='"+escapeSql(String.valueOf(tFloRepayDto.getDangerNo()))+"' AND treatyNo='"+escapeSql(argTreatyNo)+"'";
			if(!argSectionNo.equals("")){
				tConditions=tConditions+" AND sectionNo='"+escapeSql(argSectionNo)+"'";
			}
			System.out.println("conditions----------------"+tConditions);
			reinsTrialList = new BLPrpLreinsTrialAction().findByConditions(dbManager, tConditions);
			Iterator reinsTrialIterator = reinsTrialList.iterator();
			// Only the last matching record is kept. If nothing matches, sumClaim comes from the
			// previous row's record, or from the blank DTO created before the loop.
			while (reinsTrialIterator.hasNext()) {
				prpLreinsTrialDto = (PrpLreinsTrialDto) reinsTrialIterator.next();
			}
			sumClaim = prpLreinsTrialDto.getSumClaim();
			tAccTtyRepayOSLossDto.setReg(blPrpDcompanyAction.getComCName(dbManager, tFloRepayDto.getComCode()));  //登记公司
			// 登记公司，中心公司，一级公司
			tAccTtyRepayOSLossDto.setComCode(tFloRepayDto.getComCode());
			CenterCode=blPrpDcompanyAction.getCenterCode(dbManager, tFloRepayDto.getComCode());
			CenterName = blPrpDcompanyAction.getComCName(dbManager, CenterCode);
			// The upper company code is the first two characters of the company code followed by
			// six zeros, e.g. "31010500" gives "31000000". The company code must therefore be at
			// least two characters long.
			UpperComName = blPrpDcompanyAction.getComCName(dbManager, tFloRepayDto.getComCode().substring(0, 2)+"000000");
			tAccTtyRepayOSLossDto.setCenterName(CenterName);
			tAccTtyRepayOSLossDto.setUpperComName(UpperComName);
			tAccTtyRepayOSLossDto.setPolicyNo(tFloRepayDto.getPolicyNo());
			tAccTtyRepayOSLossDto.setPayNo(tFloRepayDto.getPayNo());
			tAccTtyRepayOSLossDto.setInsured(tFloRepayDto.getInsuredName());	
			tAccTtyRepayOSLossDto.setInterest(tFloRepayDto.getItemName());
			tAccTtyRepayOSLossDto.setType(tFloRepayDto.getRiskCode());	
			tAccTtyRepayOSLossDto
					.setPeriod(""+tFloRepayDto.getStartDate()+"~"+tFloRepayDto.getEndDate());
			tAccTtyRepayOSLossDto.setLossDate(tFloRepayDto.getDamageDate());		
			tAccTtyRepayOSLossDto
					.setLossReason(blAccTtyRepayLossPrintAction.getCodeEValue(damageCodeDtoList, tFloRepayDto.getDamageCode()));
			tAccTtyRepayOSLossDto.setCurrency(tTCurrency);
			tAccTtyRepayOSLossDto.setOrigCurrency(tSCurrency);// 原币		
			tAccTtyRepayOSLossDto.setClaimOrig(decimalFormat.format(sumClaim));
			tAccTtyRepayOSLossDto.setOSLossOrig(decimalFormat.format(tFloRepayDto.getOutStanding()));
			tAmount = tFloRepayDto.getAmount();
			tOutStanding = tFloRepayDto.getOutStanding();
			tExchDate = tFloRepayDto.getDamageDate();
			// 累计赔款金额合计            
	
			tSumAmount = tSumAmount +tAmount;
			// 该流水的赔款金额
			tAccTtyRepayOSLossDto
					.setAmount(decimalFormat.format(tAmount));
			// The ClaimInUSD column and its total show the trial sumClaim without any conversion.
			tClaimInUSD = tClaimInUSD+sumClaim;
			tAccTtyRepayOSLossDto
					.setClaimInUSD(decimalFormat.format(sumClaim));
			// The OS-loss total sums each row's outstanding amount as stored.
			tOSLossInUSD = tOSLossInUSD + tOutStanding;
			tAccTtyRepayOSLossDto
			         .setOSLossInUSD(decimalFormat.format(tOutStanding));
			tTtyShareRate = tFloRepayDto.getSumShareRate();
			tAccTtyRepayOSLossDto.setTtyShareRate(percentFormat.format(tTtyShareRate/100));
			// The row's sumPayValue is both shown on the line and added to the tty outstanding
			// total.
			tOSInTty=tOSInTty+tFloRepayDto.getSumPayValue();
			tAccTtyRepayOSLossDto
			    .setOSInTty(decimalFormat.format(tFloRepayDto.getSumPayValue()));
			// The coinsurance share comes from the reinsurance policy's base rate, shown as a
			// percentage after dividing by 100.
			tAccTtyRepayOSLossDto.setCoinsShare(percentFormat.format(tBaseRate/100));
			
		} // while(1)
		//总计
		tAccTtyRepayOSLossDto = new AccTtyRepayOSLossDto();
		tAccTtyRepayOSLossDtoList.add(tAccTtyRepayOSLossDto);
		tAccTtyRepayOSLossDto.setSerialNo("Total");
		tAccTtyRepayOSLossDto.setAmount(decimalFormat.format(tSumAmount));
		tAccTtyRepayOSLossDto.setClaimInUSD(decimalFormat.format(tClaimInUSD));
		tAccTtyRepayOSLossDto.setOSLossInUSD(decimalFormat.format(tOSLossInUSD));
		tAccTtyRepayOSLossDto.setOSInTty(decimalFormat.format(tOSInTty));
		
		// 填写险类代码及合约信息
		tAccTtyRepayOSLossPrintDto.setClassCode(tClassCode);
		tAccTtyRepayOSLossPrintDto.setFhTreatyDto(tFhTreatyDto);
		// 返回打印明细。		
		tAccTtyRepayOSLossPrintDto
				.setAccTtyRepayOSLossDtoList(tAccTtyRepayOSLossDtoList);
		return tAccTtyRepayOSLossPrintDto;
	}

	// 转义查询条件中的单引号
	private static String escapeSql(String value) {
		// Each single quote is doubled so a value stays inside its quoted literal, e.g. O'Brien
		// becomes O''Brien.
		if (value == null) {
			return null;
		}
		return value.replace("'", "''");
	}

}
