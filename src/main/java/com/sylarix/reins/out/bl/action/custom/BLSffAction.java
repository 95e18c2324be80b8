/*
 * Splits the ceded premium of a treaty reinsurance policy into one payment record per plan, and
 * trims accounting periods that are already closed for a treaty. authorizeOfTty builds treaty
 * replan and branch-detail records for each proportional abstract entry, using the replan and
 * branch-D actions. It then divides each replan record's pay value across the danger unit's plans
 * in proportion to plan fee, adds the results to p_fsoReplanDtoList and passes them to
 * calBranchdPeriod. calUnAccPeriod divides a treaty's range into accounting periods and drops
 * those up to the latest period recorded for that treaty. It uses pChgSerialToDate to turn a
 * period code into start and end dates.
 */
package com.sylarix.reins.out.bl.action.custom;

import com.sylarix.reins.common.dto.custom.MaxPeriodDto;
import com.sylarix.reins.out.bl.action.domain.BLFcoShareAction;
import com.sylarix.reins.out.bl.action.domain.BLFhTreatyAction;
import com.sylarix.reins.out.bl.action.domain.BLFsoBranchDAction;
import com.sylarix.reins.out.bl.action.domain.BLFsoReplanAction;
import com.sylarix.reins.out.bl.action.domain.BLPrpCdangerPlanAction;
import com.sylarix.reins.out.bl.action.domain.BLPrpCdangerUnitAction;
import com.sylarix.reins.out.dto.custom.ColResultDto;
import com.sylarix.reins.out.dto.custom.PeriodDto;
import com.sylarix.reins.out.dto.domain.FcoAbstractDto;
import com.sylarix.reins.out.dto.domain.FcoRepolicyDto;
import com.sylarix.reins.out.dto.domain.FhTreatyDto;
import com.sylarix.reins.out.dto.domain.FsoReplanDto;
import com.sylarix.reins.out.dto.domain.PrpCdangerPlanDto;
import com.sylarix.reins.out.dto.domain.PrpCdangerUnitDto;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class BLSffAction {
	// 合同分保：生成再保计划并按计划拆分分保费
	public void
			authorizeOfTty(FcoRepolicyDto p_fcoRepolicyDto, double p_coinsShareMeOfRepolicy,
					Collection p_fcoAbstractDtoList, Collection p_coinsShareListOfRepolicy, // 共保列表
					Collection p_fsoBranchDtoList, Collection p_fsoReplanDtoList,
					Collection p_fsoBranchdDtoList, String p_riskCode, String p_uwYear,
					DateTime p_payDate, DBManager dbManager) throws SQLException, Exception {
		// Two-decimal format that rounds each plan's share before the share is taken off the
		// remainder, so the last plan absorbs the rounding difference.
		DecimalFormat idecimalFormat = new DecimalFormat("0.00");
		int i = 0;
		int planIndex = 0;
		String treatyNo = "";
		String sectionNo = "";
		double premium = 0;
		double premiumDay = 0, ttyShareRate = 0, premTotal = 0, premPriod = 0;
		int priodDays = 0;
		int insuranceDays = 0;
		String belongType = "";
		String repolicyNo = "";
		String policyNo = "";
		String conditions = "";
		int dangerNo = 0;
		DateTime branchDPayDate = p_payDate;
		DateTime replanPayDate = p_payDate;

		// 方法类
		BLFcoShareAction blFcoShareAction = new BLFcoShareAction();
		BLFsoReplanAction blFsoReplanAction = new BLFsoReplanAction();
		BLFsoBranchDAction blFsoBranchDAction = new BLFsoBranchDAction();
		BLPrpCdangerUnitAction blPrpCdangerUnitAction = new BLPrpCdangerUnitAction();
		BLPrpCdangerPlanAction blPrpCdangerPlanAction = new BLPrpCdangerPlanAction();
		// List
		Collection fsoReplanDtoTtyList = new ArrayList();
		Collection fsoBranchDDtoTtyList = new ArrayList();
		// 分出及持有分出
		Collection fcoShareDtoList = new ArrayList();
		// Dto类
		Collection statiPremList = new ArrayList();
		PrpCdangerUnitDto prpCdangerUnitDto = new PrpCdangerUnitDto();
		Collection prpCdangerPlanList = new ArrayList();
		PrpCdangerPlanDto prpCdangerPlanDto = new PrpCdangerPlanDto();
		FcoAbstractDto fcoAbstractDto = null;
		FsoReplanDto fsoReplanDto = null;
		FsoReplanDto fsoReplanDto1 = null;
		PeriodDto periodDto = null;
		double sumPremium = 0;
		double repremiumOfTty = 0, repremiumOfTtyTimes = 0;
		repolicyNo = p_fcoRepolicyDto.getRepolicyNo();
		policyNo = p_fcoRepolicyDto.getPolicyNo();
		dangerNo = p_fcoRepolicyDto.getDangerNo();
		// 取单险种保费
		prpCdangerUnitDto = blPrpCdangerUnitAction.findByPrimaryKey(dbManager, policyNo, dangerNo);
		// 得到单险种下保费
		sumPremium = prpCdangerUnitDto.getPremium();

		// 取保单下当前险种险别下的所有保险计划
		conditions = " policyNo= '" + (policyNo == null ? null : policyNo.replace("'", "''"))
				+ "' AND dangerNo = " + dangerNo;
		// The policy number above has its single quotes doubled so it stays inside the SQL
		// literal. Every plan of this policy and danger number is loaded, and their order decides
		// which plan counts as the last one below.
		prpCdangerPlanList = blPrpCdangerPlanAction.findByConditions(dbManager, conditions);

		// Any failure below is printed and then rethrown unchanged, so the caller still receives
		// it.
		try {
			// 根据再保单号获得所有的分出信息(包括合同与临分)
			fcoShareDtoList = blFcoShareAction.getShareInfoLegTty(repolicyNo, dbManager);
			// 合计合同分出比例
			blFcoShareAction.sumTreatyShare(fcoShareDtoList);
			// Only abstract entries whose reins mode starts with "2" or "0" produce records, and
			// all others are skipped. Each entry that is kept appends to fsoReplanDtoTtyList and
			// fsoBranchDDtoTtyList, which accumulate across every treaty and section.
			Iterator itabstract = p_fcoAbstractDtoList.iterator();
			while (itabstract.hasNext()) { // 对某一个原保单生成分保记录
				fcoAbstractDto = (FcoAbstractDto) itabstract.next();
				// 比例合同
				if (!(fcoAbstractDto.getReinsMode().substring(0, 1).equals("2")
						|| fcoAbstractDto.getReinsMode().substring(0, 1).equals("0"))) {
					continue;
				}
				treatyNo = fcoAbstractDto.getTreatyNo();
				sectionNo = fcoAbstractDto.getSectionNo();

				// Premium summed by statistic type for this treaty and section feeds both the
				// replan builder and the branch-detail builder.
				statiPremList = blPrpCdangerUnitAction.sumPremOnStatiType(repolicyNo, treatyNo,
						sectionNo, dbManager);
				// 生成SFF_REPLAN表
				blFsoReplanAction.crtReplanTty(p_payDate, fsoReplanDtoTtyList, fcoShareDtoList,
						statiPremList, treatyNo, sectionNo, p_coinsShareMeOfRepolicy, p_riskCode,
						p_uwYear);

				// 生成SFF_BRANCHD表
				ttyShareRate = fcoAbstractDto.getShareRate();
				// Receives fsoReplanDtoTtyList after crtReplanTty has appended to it for this
				// treaty and section.
				blFsoBranchDAction.crtBranchdTty(p_payDate, treatyNo, sectionNo, ttyShareRate,
						p_coinsShareListOfRepolicy, statiPremList, p_fsoBranchDtoList,
						fsoBranchDDtoTtyList, fsoReplanDtoTtyList, p_coinsShareListOfRepolicy);
			}

			// ====按保险计划拆分合同分保费====
			Iterator itreplantty = fsoReplanDtoTtyList.iterator();
			int tempIndex = 0;
			double planFee = 0;
			DateTime planDate = new DateTime();
			// Each accumulated treaty replan record is split into one record per plan, and
			// planIndex and replanPayDate restart for every record.
			while (itreplantty.hasNext()) {
				fsoReplanDto = (FsoReplanDto) itreplantty.next();
				treatyNo = fsoReplanDto.getTreatyNo();
				// 保存的分保费
				repremiumOfTty = fsoReplanDto.getPayValue();
				// 计划个数
				planIndex = 0;
				// 付费日期重置为初始日期
				replanPayDate = p_payDate;
				// 剩余未分配的分保费
				double repremiumOfTtyLast = 0;
				// The remainder starts at the full pay value and loses each plan's rounded share,
				// which lets the last plan take whatever is left.
				repremiumOfTtyLast = repremiumOfTty;
				// 按每个计划明细生成一条"再保计划"记录
				Iterator itcdangerplan = prpCdangerPlanList.iterator();
				while (itcdangerplan.hasNext()) { // 一个再保记录要拆成多个再保计划记录
					planIndex += 1; // 从第一个计划开始
					prpCdangerPlanDto = (PrpCdangerPlanDto) itcdangerplan.next();
					planFee = prpCdangerPlanDto.getPlanFee();
					planDate = prpCdangerPlanDto.getPlanDate();
					// Share = payValue × planFee / sumPremium, rounded to two decimals. For
					// example, a pay value of 100 with three plans of 100 against a unit premium
					// of 300 gives 33.33 each. A unit premium of zero or less makes every share 0,
					// so the last plan takes the full pay value.
					if (sumPremium > 0) {
						repremiumOfTtyTimes = Double.parseDouble(idecimalFormat
								.format(repremiumOfTty * (planFee / sumPremium)));
					} else {
						repremiumOfTtyTimes = 0;
					}
					repremiumOfTtyLast -= repremiumOfTtyTimes;
					// Fields are copied one by one from the source record. PayTimes and PayValue
					// are copied here but replaced further down.
					fsoReplanDto1 = new FsoReplanDto();
					// 将fsoReplan中相同的属性copy过来
					fsoReplanDto1.setRepolicyNo(fsoReplanDto.getRepolicyNo());
					fsoReplanDto1.setClassCode(fsoReplanDto.getClassCode());
					// 批单号
					fsoReplanDto1.setReendorNo(fsoReplanDto.getReendorNo());
					fsoReplanDto1.setRepayNo(fsoReplanDto.getRepayNo());
					fsoReplanDto1.setPayType(fsoReplanDto.getPayType());
					fsoReplanDto1.setUwYear(fsoReplanDto.getUwYear());
					fsoReplanDto1.setRiskCode(fsoReplanDto.getRiskCode());
					fsoReplanDto1.setSerialNo(fsoReplanDto.getSerialNo());
					fsoReplanDto1.setPayTimes(fsoReplanDto.getPayTimes());
					fsoReplanDto1.setReinsMode(fsoReplanDto.getReinsMode());
					fsoReplanDto1.setTreatyNo(fsoReplanDto.getTreatyNo());
					fsoReplanDto1.setSectionNo(fsoReplanDto.getSectionNo());
					fsoReplanDto1.setReinsType(fsoReplanDto.getReinsType());
					fsoReplanDto1.setReinsNo(fsoReplanDto.getReinsNo());
					fsoReplanDto1.setReinsCode(fsoReplanDto.getReinsCode());
					fsoReplanDto1.setReinsName(fsoReplanDto.getReinsName());
					fsoReplanDto1.setFReinsCode(fsoReplanDto.getFReinsCode());
					fsoReplanDto1.setFReinsName(fsoReplanDto.getFReinsName());
					fsoReplanDto1.setCurrency(fsoReplanDto.getCurrency());
					fsoReplanDto1.setPayValue(fsoReplanDto.getPayValue());

					// The first plan keeps p_payDate. Later plans move to their own plan date only
					// when it is not earlier than the current pay date, so dates never go
					// backward. Plan dates that are all earlier than p_payDate leave every record
					// at p_payDate.
					if (planIndex == 1) {// 第一次付款日期不变
					} else {
						if (!planDate.before(replanPayDate)) {
							replanPayDate = planDate;
						}
					}
					fsoReplanDto1.setPayTimes(planIndex);
					fsoReplanDto1.setPayDate(new DateTime(replanPayDate, 13));

					fsoReplanDto1.setBelongType(fsoReplanDto.getBelongType());
					fsoReplanDto1.setAccFlag(fsoReplanDto.getAccFlag());
					fsoReplanDto1.setAccNo(fsoReplanDto.getAccNo());
					fsoReplanDto1.setFlag(fsoReplanDto.getFlag());
					fsoReplanDto1.setNoTaxPremium(fsoReplanDto.getNoTaxPremium());
					fsoReplanDto1.setVatTaxRate(fsoReplanDto.getVatTaxRate());
					fsoReplanDto1.setTaxFee(fsoReplanDto.getTaxFee());
					// The last plan pays the remainder plus its own share. In the 100 example the
					// remainder after three shares of 33.33 is 0.01, so the last plan pays 33.34
					// and the three records total exactly 100.00. An empty plan list produces no
					// split records.
					if (planIndex == prpCdangerPlanList.size()) { // 最后一个计划（采用加截法）
						fsoReplanDto1.setPayValue(repremiumOfTtyLast + repremiumOfTtyTimes);
					} else { // 中间计划（乘比例）
						fsoReplanDto1.setPayValue(repremiumOfTtyTimes);
					}
					p_fsoReplanDtoList.add(fsoReplanDto1);
				}

				// ======按旬拆分FSO_BRANCHD======
				belongType = fsoReplanDto.getBelongType();
				treatyNo = fsoReplanDto.getTreatyNo();
				sectionNo = fsoReplanDto.getSectionNo();
				// p_fsoReplanDtoList now holds the split records from this replan record, from
				// every earlier one, and anything the caller added. branchDPayDate is always
				// p_payDate.
				blFsoBranchDAction.calBranchdPeriod(policyNo, dangerNo, treatyNo, sectionNo,
						fsoBranchDDtoTtyList, p_fsoBranchdDtoList, p_fsoReplanDtoList, belongType,
						branchDPayDate, dbManager);
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
	}

	// 计算未结算的账务周期（起止期间）
	public void calUnAccPeriod(DateTime p_startDate, DateTime p_endDate, String p_treatyNo,
			Collection p_unAccPeriodList, Collection p_maxPriodDtoList, DBManager dbManager)
			throws SQLException, Exception {
		int i = 0;
		int paytimes = 0;
		int days = 0;
		int count = 0;
		FhTreatyDto fhTreatyDto = null;
		ColResultDto colResultDto = null;
		MaxPeriodDto maxPeriodDto = null;
		PeriodDto periodDto = null;
		BLFhTreatyAction blFhTreatyAction = new BLFhTreatyAction();
		fhTreatyDto = blFhTreatyAction.findByPrimaryKey(dbManager, p_treatyNo);
		// 划分各账务周期
		p_unAccPeriodList = blFhTreatyAction.calAccPeriods(p_startDate, p_endDate, fhTreatyDto,
				p_unAccPeriodList);
		// p_unAccPeriodList now refers to the collection returned by calAccPeriods, and the
		// removals below act on that collection. This search stops at the first max-period entry
		// with this treaty number and converts its period code to dates.
		Iterator itmaxpriod = p_maxPriodDtoList.iterator();
		while (itmaxpriod.hasNext()) {
			count += 1;
			maxPeriodDto = (MaxPeriodDto) itmaxpriod.next();
			if (maxPeriodDto.getTreatyNo().equals(p_treatyNo)) {
				colResultDto = pChgSerialToDate(maxPeriodDto.getMaxAccPeriod());
				break;
			}
		}
		// 所有maxPrio搜索完毕仍找不到该treaty时，不再去除unAccPeriod
		if (colResultDto == null) {
			return;
		}
		// A period is removed when DateTime.intervalDay between its end date and the closed
		// period's end date is zero or more. The remaining periods are renumbered from 1 in list
		// order, and the first one's start is reset to p_startDate.
		int paytimes_new = 0;
		Iterator itperiod = p_unAccPeriodList.iterator();
		while (itperiod.hasNext()) {
			periodDto = (PeriodDto) itperiod.next();
			if (DateTime.intervalDay(periodDto.getEndDate(), 0, colResultDto.getEndDate(), 0) > -1) {
				itperiod.remove();
			} else {
				// 重新编号paytimes，第一期的起期取p_startDate
				paytimes_new += 1;
				periodDto.setPayTimes(paytimes_new);
				if (periodDto.getPayTimes() == 1) {
					periodDto.setStartDate(p_startDate);
				}
			}
		}
	}

	// 根据系列号计算起止日期
	public ColResultDto pChgSerialToDate(String accPeroid) throws Exception {
		
		int pos = 0;
		int iLength = 0;
		int iNumber = 0;
		String str = "";
		String str1 = "";
		String tempstr = "";
		DateTime tdate1 = null, tdate2 = null;// 起止
		ColResultDto colResultDto = new ColResultDto();
		// The first four characters are the year. The characters between the first '-' and the
		// last character are the period number, and the last character is the kind (Y, H, Q or M).
		// For example, "YYYY-3Q" has number 3 and kind Q, which gives July 1 to September 30 of
		// that year.
		pos = accPeroid.indexOf("-");
		System.out.println("pospos" + pos);
		iLength = accPeroid.length();
		System.out.println("iLength == " + iLength);
		// When there is no '-' after the first character, neither date is set on the result.
		if (pos > 0) {
			tempstr = accPeroid.substring(0, 4);
			str = accPeroid.substring(pos + 1, (iLength - 1));
			// 转换字符为int型
			System.out.println("$$$$$$$$$$str" + str);
			iNumber = Integer.parseInt(str);
			System.out.println("$$$$$$$$$$inumber:" + iNumber);
			str1 = accPeroid.substring((iLength - 1), iLength);
			System.out.println("$$$$$$$$$$str1" + str1);
			if (str1.equals("Y")) {// 年度
				tdate1 = new DateTime((tempstr + "-" + "1" + "-" + "1"), 13);
				tdate2 = new DateTime((tempstr + "-" + "12" + "-" + "31"), 13);
			}
			// For H, number 1 is the first half and any other number is the second half.
			if (str1.equals("H")) {// 半年度
				if (iNumber == 1) {
					tdate1 = new DateTime((tempstr + "-" + "1" + "-" + "1"), 13);
					tdate2 = new DateTime((tempstr + "-" + "6" + "-" + "30"), 13);
				} else {
					tdate1 = new DateTime((tempstr + "-" + "7" + "-" + "1"), 13);
					tdate2 = new DateTime((tempstr + "-" + "12" + "-" + "31"), 13);
				}
			}
			// For Q and M, a number outside 1–4 or 1–12, or any unknown kind letter, leaves both
			// dates null in the result.
			if (str1.equals("Q")) {// 季度会计
				switch (iNumber) {
				case 1:
					tdate1 = new DateTime((tempstr + "-" + "1" + "-" + "1"), 13);
					tdate2 = new DateTime((tempstr + "-" + "3" + "-" + "31"), 13);
					break;
				case 2:
					tdate1 = new DateTime((tempstr + "-" + "4" + "-" + "1"), 13);
					tdate2 = new DateTime((tempstr + "-" + "6" + "-" + "30"), 13);
					break;
				case 3:
					tdate1 = new DateTime((tempstr + "-" + "7" + "-" + "1"), 13);
					tdate2 = new DateTime((tempstr + "-" + "9" + "-" + "30"), 13);
					break;
				case 4:
					tdate1 = new DateTime((tempstr + "-" + "10" + "-" + "1"), 13);
					tdate2 = new DateTime((tempstr + "-" + "12" + "-" + "31"), 13);
					break;
				}
			}
			if (str1.equals("M")) {// 月度会计
				switch (iNumber) {
				// Each month's end is the first day of the next month minus one day, which follows
				// month lengths and leap years. December uses 12-31 directly because there is no
				// next month in the same year.
				case 1:
					tdate1 = new DateTime((tempstr + "-" + "1" + "-" + "1"), 13);
					tdate2 = new DateTime((tempstr + "-" + "2" + "-" + "1"),
							13).addDay(-1);
					break;
				case 2:
					tdate1 = new DateTime((tempstr + "-" + "2" + "-" + "1"), 13);
					tdate2 = new DateTime((tempstr + "-" + "3" + "-" + "1"),
							13).addDay(-1);
					break;
				case 3:
					tdate1 = new DateTime((tempstr + "-" + "3" + "-" + "1"), 13);
					tdate2 = new DateTime((tempstr + "-" + "4" + "-" + "1"),
							13).addDay(-1);
					break;
				case 4:
					tdate1 = new DateTime((tempstr + "-" + "4" + "-" + "1"), 13);
					tdate2 = new DateTime((tempstr + "-" + "5" + "-" + "1"),
							13).addDay(-1);
					break;
				case 5:
					tdate1 = new DateTime((tempstr + "-" + "5" + "-" + "1"), 13);
					tdate2 = new DateTime((tempstr + "-" + "6" + "-" + "1"),
							13).addDay(-1);
					break;
				case 6:
					tdate1 = new DateTime((tempstr + "-" + "6" + "-" + "1"), 13);
					tdate2 = new DateTime((tempstr + "-" + "7" + "-" + "1"),
							13).addDay(-1);
					break;
				case 7:
					tdate1 = new DateTime((tempstr + "-" + "7" + "-" + "1"), 13);
					tdate2 = new DateTime((tempstr + "-" + "8" + "-" + "1"),
							13).addDay(-1);
					break;
				case 8:
					tdate1 = new DateTime((tempstr + "-" + "8" + "-" + "1"), 13);
					tdate2 = new DateTime((tempstr + "-" + "9" + "-" + "1"),
							13).addDay(-1);
					break;
				case 9:
					tdate1 = new DateTime((tempstr + "-" + "9" + "-" + "1"), 13);
					tdate2 = new DateTime((tempstr + "-" + "10" + "-" + "1"),
							13).addDay(-1);
					break;
				case 10:
					tdate1 = new DateTime((tempstr + "-" + "10" + "-" + "1"), 13);
					tdate2 = new DateTime((tempstr + "-" + "11" + "-" + "1"),
							13).addDay(-1);
					break;
				case 11:
					tdate1 = new DateTime((tempstr + "-" + "11" + "-" + "1"), 13);
					tdate2 = new DateTime((tempstr + "-" + "12" + "-" + "1"),
							13).addDay(-1);
					break;
				case 12:
					tdate1 = new DateTime((tempstr + "-" + "12" + "-" + "1"), 13);
					tdate2 = new DateTime((tempstr + "-" + "12" + "-" + "31"),
							13);
					break;
				}
			}
			colResultDto.setStartDate(tdate1);
			colResultDto.setEndDate(tdate2);
		}
		return colResultDto;
	}


}
