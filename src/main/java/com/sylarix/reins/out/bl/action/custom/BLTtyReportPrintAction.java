/*
 * Builds the data for one treaty report print from a report code, an underwriting year and a date
 * range. The report's stored SQL parts from BLFxReportAction are joined with a date and year
 * filter, and each returned row is then filled in with more data. For most report codes the rows
 * are policy DTOs. These are sorted into six lists by class code, with class 11 split further by
 * comparing a converted sum insured against a threshold. Each list then gets clause titles, item
 * names, war premium, ship details, plans or coinsurance share, and is set on one
 * TtyReportPrintDto. For report codes 04, 05, 38 and 39 the rows come from DBTtyReportPrint
 * instead and get a quake-extension flag and clause titles; every query shares the caller's
 * DBManager.
 */
package com.sylarix.reins.out.bl.action.custom;

import com.sylarix.reins.function.insutil.bl.action.custom.BLPubRateAction;
import com.sylarix.reins.function.insutil.bl.action.domain.BLPrpDStatiTypeAction;
import com.sylarix.reins.function.insutil.bl.action.domain.BLPrpDshipAction;
import com.sylarix.reins.function.insutil.dto.domain.PrpDshipDto;
import com.sylarix.reins.out.bl.action.domain.BLFcoClauseAction;
import com.sylarix.reins.out.bl.action.domain.BLFcoCoinsAction;
import com.sylarix.reins.out.bl.action.domain.BLFcoItemAction;
import com.sylarix.reins.out.dto.custom.TtyReportPrintDto;
import com.sylarix.reins.out.dto.domain.FcoClauseDto;
import com.sylarix.reins.out.dto.domain.FcoItemDto;
import com.sylarix.reins.out.dto.domain.FcoPolicyDto;
import com.sylarix.reins.out.resource.dtofactory.custom.DBTtyReportPrint;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFcoPolicy;
import com.sylarix.reins.utility.bl.action.domain.BLFxConditionAction;
import com.sylarix.reins.utility.bl.action.domain.BLFxReportAction;
import com.sylarix.reins.utility.dto.domain.FxConditionDto;
import com.sylarix.reins.utility.dto.domain.FxReportDto;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Has no fields, so nothing carries over between calls: every call builds its own helper actions
 * and its own result DTO.
 */
public class BLTtyReportPrintAction {

	/**
	 * The start and end strings are wrapped in DateTime, and their string form is placed inside
	 * SYLARIX_to_date with the mask YYYY-MM-DD. The result always holds either the five policy
	 * lists or the QG list, never both.
	 */
	public TtyReportPrintDto findByConditions(String reportCode,
			String uwYear, String startDate, String endDate, DBManager dbManager)
			throws Exception, UserException, java.sql.SQLException {
		DateTime startDate1 = new DateTime(startDate);
		DateTime endDate1 = new DateTime(endDate);
		BLFxReportAction blFxReportAction = new BLFxReportAction();

		FxReportDto fxReportDto = new FxReportDto();
		// 根据报表编号查询
		fxReportDto = blFxReportAction.findByPrimaryKey(dbManager, reportCode);
		String strSql = "";
		// The query is select part 1 + select part 2 + the stored where clause + the appended date
		// and year conditions + the stored order by, so the stored where text must end where an
		// AND can follow. Single quotes in uwYear are doubled to keep it inside its literal, e.g.
		// 20'24 becomes UwYear='20''24'.
		strSql += fxReportDto.getSelectStr1() + fxReportDto.getSelectStr2()
				+ fxReportDto.getWhereStr()
				+ " AND ReportDate Between SYLARIX_to_date( '" + startDate1
				+ "','YYYY-MM-DD')" + " AND SYLARIX_to_date('" + endDate1
				+ "' , 'YYYY-MM-DD')" + " AND UwYear='"
				+ String.valueOf(uwYear).replace("'", "''") + "' "
				+ fxReportDto.getOrderBy();
		System.out.println("-----------strsql--- " + strSql);
		Collection fcoPolicyDtoList;
		TtyReportPrintDto ttyReportPrintDto = null;
		FcoPolicyDto fcoPolicyDto = null;
		ttyReportPrintDto = new TtyReportPrintDto();
		// These scratch values are reused by every loop below and overwritten record by record.
		String strNopay = "";
		String strRemarks = "";
		String noticeNo = "";
		String riskCode = "";
		String kindCode = "";
		String classCode = "";
		DateTime exchDate = null;
		Iterator iterator = null;
		System.out.println("%%%%%%%%%%the reportCode is: " + reportCode);
		// Report codes 04, 05, 38 and 39 take the else branch and read rows through
		// DBTtyReportPrint; every other code reads FcoPolicy rows and sorts them by class code.
		if ((!reportCode.equals("04")) && (!reportCode.equals("05")) &&(!reportCode.equals("38"))
				&&(!reportCode.equals("39"))) {
			DBFcoPolicy dbFcoPolicy = new DBFcoPolicy(dbManager);

			// Class 11 goes to CLarge or CSmall, 12 to Oil, 15 to 19 to ZAHZAI or ZABZAG, and 09
			// or 10 to Y. Rows with any other class code are fetched but reach no list and so are
			// missing from the result.
			Collection fcoPolicyDtoListCLarge = new ArrayList();
			Collection fcoPolicyDtoListCSmall = new ArrayList();
			Collection fcoPolicyDtoListOil = new ArrayList();
			Collection fcoPolicyDtoListZAHZAI = new ArrayList();
			Collection fcoPolicyDtoListZABZAG = new ArrayList();
			Collection fcoPolicyDtoListY = new ArrayList();

			System.out
					.println("--------------------dbFcoPolicy.findByReportPrintConditions(strSql,dbManager)");
			fcoPolicyDtoList =  dbFcoPolicy.findByReportPrintConditions(
					strSql, dbManager);
			

			// fill into list: fcoPolicyDtoListCLarge/fcoPolicyDtoListCSmall
			// ship
			// fill into list: fcoPolicyDtoListOil
			// oil
			// fill into list: fcoPolicyDtoListZAHZAI/fcoPolicyDtoListZABZAG
			// fill into list: fcoPolicyDtoListY
			fcoPolicyDto=null;
			System.out.println("--------fcoPolicyDtoList.size()-------" +fcoPolicyDtoList.size());
			if (fcoPolicyDtoList != null) {
				iterator = fcoPolicyDtoList.iterator();
				while (iterator.hasNext()) {
					fcoPolicyDto = (FcoPolicyDto) iterator.next();

					// ship
					if (fcoPolicyDto.getClassCode().equals("11")) {
						// The uwYear parameter is replaced by the policy's own year. The SQL was
						// already built, so only the threshold lookup below sees the new value.
						uwYear = fcoPolicyDto.getUwYear().trim();
						classCode = fcoPolicyDto.getClassCode().trim();
						riskCode = fcoPolicyDto.getRiskCode().trim();
						exchDate = fcoPolicyDto.getStartDate();
						System.out.println("exchdate" + exchDate);
						String currency = fcoPolicyDto.getCurrency().trim();
						String mainPolicyNo = fcoPolicyDto.getMainPolicyNo()
								.trim();
						// Sums the amounts of every row that shares this main policy number,
						// converted into this policy's currency, so the size test covers the whole
						// main policy rather than this one share.
						double dblAmount = getPolicyAmount(dbManager,
								mainPolicyNo, currency, exchDate);
						System.out.println("---dblAmount---" + dblAmount);
						// Example: a summed amount of 12,000,000 against a point value of
						// 10,000,000 in the same currency goes to CLarge. An amount exactly equal
						// to the point value, or a missing threshold row, goes to CSmall because
						// the test is strictly greater.
						if(isLargeConvey(dbManager,classCode,   riskCode,   uwYear,   currency,dblAmount,   exchDate)){
							fcoPolicyDtoListCLarge.add(fcoPolicyDto);
							System.out.println("isLarge-----------------");
						}
						else {
							System.out.println("+++++++++++___________the fcoPolicyDto.getConveyCode is:" + fcoPolicyDto.getConveyCode());
							fcoPolicyDtoListCSmall.add(fcoPolicyDto);
							System.out.println("isSmall-----------------");
						}
					}

					// oil
					if (fcoPolicyDto.getClassCode().equals("12")) {
						System.out.println("fcoPolicyDto.getClassCode().equals(O)"
										+ fcoPolicyDto.getClassCode().equals(
														"12"));
						fcoPolicyDtoListOil.add(fcoPolicyDto);
					}
					// class codes 15-19, split by risk code ZAH/ZAI
					if (fcoPolicyDto.getClassCode().equals("15")
							|| (fcoPolicyDto.getClassCode().equals("16"))
							|| (fcoPolicyDto.getClassCode().equals("17"))
							|| (fcoPolicyDto.getClassCode().equals("18"))
							|| (fcoPolicyDto.getClassCode().equals("19"))) {
						// Within classes 15 to 19, risk ZAI or ZAH goes to one list and every
						// other risk goes to the ZABZAG list.
						if (fcoPolicyDto.getRiskCode().equals("ZAI")
								|| (fcoPolicyDto.getRiskCode().equals("ZAH")))
							fcoPolicyDtoListZAHZAI.add(fcoPolicyDto);
						else
							fcoPolicyDtoListZABZAG.add(fcoPolicyDto);
					}
					// class codes 09 and 10
					if (fcoPolicyDto.getClassCode().equals("09")
							|| (fcoPolicyDto.getClassCode().equals("10")))
						fcoPolicyDtoListY.add(fcoPolicyDto);
				}
			}

			// ship large:fcoPolicyDtoListCLarge->ttyReportPrintDto->result
			BLFcoItemAction blFcoItemAction = null;
			BLPrpDshipAction blPrpDshipAction = null;
			Iterator iterator1 = null;
			FcoPolicyDto fcoPolicyDtoCLarge = null;
			if (fcoPolicyDtoListCLarge != null) {
				iterator = fcoPolicyDtoListCLarge.iterator();
				while (iterator.hasNext()) {
					fcoPolicyDtoCLarge = (FcoPolicyDto) iterator.next();

					// Clause titles with code T0009 for this notice, joined by semicolons, become
					// the policy's nopay text.
					strNopay = getNopay(dbManager, fcoPolicyDtoCLarge
							.getNoticeNo(), "T0009");
					fcoPolicyDtoCLarge.setStrNopay(strNopay);

					Collection fcoItemDtoList = new ArrayList();
					blFcoItemAction = new BLFcoItemAction();
					// Only the first item's kind code is copied onto the policy; the item list
					// itself is passed on to getWarInfo.
					fcoItemDtoList = blFcoItemAction.findByNoticeNo(
							fcoPolicyDtoCLarge.getNoticeNo(), dbManager);
					// 取kindcode
					if (fcoItemDtoList != null) {
						iterator1 = fcoItemDtoList.iterator();
						if (iterator1.hasNext()) {
							FcoItemDto fcoItemDto = (FcoItemDto) iterator1
									.next();
							kindCode = fcoItemDto.getKindCode();
							fcoPolicyDtoCLarge.setKindCode(kindCode);
						}
					}
					exchDate = fcoPolicyDtoCLarge.getStartDate();
					// getWarInfo always returns a new DTO; its premium and rate stay 0 when no
					// item matches the war type.
					fcoPolicyDto = getWarInfo(dbManager, fcoItemDtoList,
							kindCode, exchDate);
					if (fcoPolicyDto != null) {
						fcoPolicyDtoCLarge.setWarPremium(fcoPolicyDto
								.getWarPremium());
						fcoPolicyDtoCLarge.setWarRate(fcoPolicyDto.getWarRate());
					}
					blPrpDshipAction = new BLPrpDshipAction();
					// Ship name and registry site come from the ship record keyed by the policy's
					// convey code and stay unset when no record is found.
					PrpDshipDto prpDshipDto = blPrpDshipAction
							.findByPrimaryKey(dbManager, fcoPolicyDtoCLarge
									.getConveyCode());

					if (prpDshipDto != null) {
						fcoPolicyDtoCLarge.setShipCName(prpDshipDto
								.getShipCName());
						fcoPolicyDtoCLarge.setRegistrySite(prpDshipDto
								.getRegistrySite());
					}
				}
			}
			// Each list is stored even when it is empty, so the result never holds a null list in
			// this branch.
			ttyReportPrintDto.setFcoPolicyDtoListCLarge(fcoPolicyDtoListCLarge);
			// ship small:fcoPolicyDtoListCSmall->ttyReportPrintDto->result
			FcoPolicyDto fcoPolicyDtoCSmall = null;
			// Small ships get the same enrichment as large ones: nopay clauses, first item kind
			// code, war premium and rate, and ship details.
			if (fcoPolicyDtoListCSmall != null) {
				iterator = fcoPolicyDtoListCSmall.iterator();
				while (iterator.hasNext()) {
					fcoPolicyDtoCSmall = (FcoPolicyDto) iterator.next();

					strNopay = getNopay(dbManager, fcoPolicyDtoCSmall
							.getNoticeNo(), "T0009");
					fcoPolicyDtoCSmall.setStrNopay(strNopay);
					
					Collection fcoItemDtoList = new ArrayList();
					blFcoItemAction = new BLFcoItemAction();
					fcoItemDtoList = blFcoItemAction.findByNoticeNo(
							fcoPolicyDtoCSmall.getNoticeNo(), dbManager);
					// 取kindcode
					if (fcoItemDtoList != null) {
						iterator1 = fcoItemDtoList.iterator();
						if (iterator1.hasNext()) {
							FcoItemDto fcoItemDto = (FcoItemDto) iterator1
									.next();
							kindCode = fcoItemDto.getKindCode();
							fcoPolicyDtoCSmall.setKindCode(kindCode);
							System.out.println("&&&&&&&&&&&&&&&&&&&&the converyCode is:"+fcoPolicyDtoCSmall.getConveyCode());
						}
					}
					exchDate = fcoPolicyDtoCSmall.getStartDate();
					fcoPolicyDto = getWarInfo(dbManager, fcoItemDtoList,
							kindCode, exchDate);
					if (fcoPolicyDto != null) {
						fcoPolicyDtoCSmall.setWarPremium(fcoPolicyDto
								.getWarPremium());
						fcoPolicyDtoCSmall.setWarRate(fcoPolicyDto.getWarRate());
					}
					blPrpDshipAction = new BLPrpDshipAction();
					PrpDshipDto prpDshipDto = blPrpDshipAction
							.findByPrimaryKey(dbManager, fcoPolicyDtoCSmall
									.getConveyCode());
					
					if (prpDshipDto != null) {
						System.out.println( "$$$$$$$$$$$$$$$$ the prpDshipDto is: " +prpDshipDto);						
						fcoPolicyDtoCSmall.setShipCName(prpDshipDto.getShipCName());
						fcoPolicyDtoCSmall.setRegistrySite(prpDshipDto.getRegistrySite());
					}
				}
			}
			ttyReportPrintDto.setFcoPolicyDtoListCSmall(fcoPolicyDtoListCSmall);

			// oil:fcoPolicyDtoListOil->ttyReportPrintDto->result
			FcoPolicyDto fcoPolicyDtoOil = null;
			strNopay = "";
			strRemarks = "";
			Collection fsoPlanDtoList = null;
			BLPlanAction blPlanAction = new BLPlanAction();
			double coinsShare = 0;
			BLFcoCoinsAction blFcoCoinsAction = new BLFcoCoinsAction();
			Collection fcoCoinsDtoList = null;
			if (fcoPolicyDtoListOil != null) {
				iterator = fcoPolicyDtoListOil.iterator();
				while (iterator.hasNext()) {
					fcoPolicyDtoOil = (FcoPolicyDto) iterator.next();

					// Oil policies get two clause lookups on the same notice: T0009 titles become
					// the nopay text and T8002 titles become the remarks.
					strNopay = getNopay(dbManager, fcoPolicyDtoOil
							.getNoticeNo(), "T0009");
					fcoPolicyDtoOil.setStrNopay(strNopay);

					strRemarks = getNopay(dbManager, fcoPolicyDtoOil
							.getNoticeNo(), "T8002");
					fcoPolicyDtoOil.setStrRemarks(strRemarks);

					// Plans are stored on the policy as returned by getPlanbyNoticeNo.
					fsoPlanDtoList = blPlanAction.getPlanbyNoticeNo(
							fcoPolicyDtoOil.getNoticeNo(), dbManager);
					fcoPolicyDtoOil.setFsoPlanDtoList(fsoPlanDtoList);
					System.out.println("fsoPlanDtoList.size()------" + fsoPlanDtoList.size());
					fcoCoinsDtoList = blFcoCoinsAction.findByNoticeNo(
							fcoPolicyDtoOil.getNoticeNo(), dbManager);
					System.out.println("fcoCoinsDtoList.size()------" + fcoCoinsDtoList.size());
					// Fill the coinsShare into the FcoPolicyDto
					coinsShare = getCoinsShare(fcoCoinsDtoList);
					fcoPolicyDtoOil.setCoinsShare(coinsShare);
				}
			}
			ttyReportPrintDto.setFcoPolicyDtoListOil(fcoPolicyDtoListOil);

			// ZAH,ZAI :fcoPolicyDtoListZAHZAI->ttyReportPrintDto->result
			FcoPolicyDto fcoPolicyDtoZAHZAI = null;
			strNopay = "";
			strRemarks = "";
			String strItemName = "";
			if (fcoPolicyDtoListZAHZAI != null) {
				iterator = fcoPolicyDtoListZAHZAI.iterator();
				while (iterator.hasNext()) {
					fcoPolicyDtoZAHZAI = (FcoPolicyDto) iterator.next();

					// ZAH/ZAI policies get the T0009 and T8002 clause titles and the name of their
					// first item only.
					strNopay = getNopay(dbManager, fcoPolicyDtoZAHZAI
							.getNoticeNo(), "T0009");
					fcoPolicyDtoZAHZAI.setStrNopay(strNopay);

					strRemarks = getNopay(dbManager, fcoPolicyDtoZAHZAI
							.getNoticeNo(), "T8002");
					fcoPolicyDtoZAHZAI.setStrRemarks(strRemarks);

					Collection fcoItemDtoList = new ArrayList();
					blFcoItemAction = new BLFcoItemAction();
					fcoItemDtoList = blFcoItemAction.findByNoticeNo(
							fcoPolicyDtoZAHZAI.getNoticeNo(), dbManager);
					if (fcoItemDtoList != null) {
						iterator1 = fcoItemDtoList.iterator();
						if (iterator1.hasNext()) {
							FcoItemDto fcoItemDto = (FcoItemDto) iterator1
									.next();
							strItemName = fcoItemDto.getItemName();
							fcoPolicyDtoZAHZAI.setStrItemName(strItemName);
						}
					}
				}
			}
			// This list goes to the result through setFcoPolicyDtoList16011602.
			ttyReportPrintDto.setFcoPolicyDtoList16011602(fcoPolicyDtoListZAHZAI);

			// other risks of class 15-19:fcoPolicyDtoListZABZAG->ttyReportPrintDto->result
			FcoPolicyDto fcoPolicyDtoZABZAG = null;
			strNopay = "";
			strRemarks = "";
			if (fcoPolicyDtoListZABZAG != null) {
				iterator = fcoPolicyDtoListZABZAG.iterator();
				while (iterator.hasNext()) {
					fcoPolicyDtoZABZAG = (FcoPolicyDto) iterator.next();

					// The remaining class 15 to 19 policies get only the two clause lookups and no
					// item lookup.
					strNopay = getNopay(dbManager, fcoPolicyDtoZABZAG
							.getNoticeNo(), "T0009");
					fcoPolicyDtoZABZAG.setStrNopay(strNopay);
					System.out.println("fcoPolicyDtoZABZAG.getStrNopay()"
							+ fcoPolicyDtoZABZAG.getStrNopay());
					strRemarks = getNopay(dbManager, fcoPolicyDtoZABZAG
							.getNoticeNo(), "T8002");
					fcoPolicyDtoZABZAG.setStrRemarks(strRemarks);
				}
			}
			ttyReportPrintDto.setFcoPolicyDtoList1502ZAG(fcoPolicyDtoListZABZAG);

			// class 09/10 :fcoPolicyDtoListY->ttyReportPrintDto->result
			FcoPolicyDto fcoPolicyDtoY = null;
			strNopay = "";
			double overAgePremium = 0;
			strItemName = "";
			if (fcoPolicyDtoListY != null) {
				iterator = fcoPolicyDtoListY.iterator();
				while (iterator.hasNext()) {
					fcoPolicyDtoY = (FcoPolicyDto) iterator.next();

					// Class 09 and 10 policies get the T0009 titles, a slash-joined item name text
					// and the premium of their kind 608 item.
					strNopay = getNopay(dbManager, fcoPolicyDtoY.getNoticeNo(),
							"T0009");
					fcoPolicyDtoY.setStrNopay(strNopay);

					Collection fcoItemDtoList = new ArrayList();
					blFcoItemAction = new BLFcoItemAction();
					fcoItemDtoList = blFcoItemAction.findByNoticeNo(
							fcoPolicyDtoY.getNoticeNo(), dbManager);
					System.out.println("fcoItemDtoList.size()"
							+ fcoItemDtoList.size());
					if (fcoItemDtoList != null) {
						iterator1 = fcoItemDtoList.iterator();
						while (iterator1.hasNext()) {
							FcoItemDto fcoItemDto = (FcoItemDto) iterator1
									.next();
							// Each item name is appended after a slash, so items A then B add /A/B
							// to strItemName.
							strItemName = strItemName + "/"
									+ fcoItemDto.getItemName();
							// Kind code is trimmed before the compare. If several items have kind
							// 608 the last one's premium is kept, and if none has it
							// overAgePremium is not set on the policy.
							if (fcoItemDto.getKindCode().trim().equals("608")){
								overAgePremium = fcoItemDto.getPremium();
								fcoPolicyDtoY.setOverAgePremium(overAgePremium);
							}
								
						}
						fcoPolicyDtoY.setStrItemName(strItemName);
						
					}

				}
			}
			ttyReportPrintDto.setFcoPolicyDtoListY(fcoPolicyDtoListY);
			
			
		} else {
			
			DBTtyReportPrint dbTtyReportPrint = new DBTtyReportPrint(); 
			Collection ttyReportPrintDtoListQG = new ArrayList();
			System.out.println("--------------------dbTtyReportPrint.findByConditions(strSql,dbManager)-----------------");

			ttyReportPrintDtoListQG = dbTtyReportPrint.findByConditions(strSql,
					dbManager);
			
			// One lookup helper serves every row; it decides whether a row's risk and kind have a
			// stati type entry 01 valid at the row's start date.
			BLPrpDStatiTypeAction blPrpDStatiTypeAction = new BLPrpDStatiTypeAction();

			
			TtyReportPrintDto ttyReportPrintDtoQG = new TtyReportPrintDto();
			if(ttyReportPrintDtoListQG != null){
				iterator = ttyReportPrintDtoListQG.iterator();
				while(iterator.hasNext()){
					ttyReportPrintDtoQG = (TtyReportPrintDto)iterator.next();
					noticeNo = ttyReportPrintDtoQG.getNoticeNo();
					riskCode = ttyReportPrintDtoQG.getRiskCode();
					kindCode = ttyReportPrintDtoQG.getKindCode();
					DateTime validDate = ttyReportPrintDtoQG.getStartDate();
					boolean quakeExtendFlag = false;
					// The flag is true only when getInfo returns a non-null result for risk, kind,
					// type 01 and start date.
					if(blPrpDStatiTypeAction.getInfo(dbManager, riskCode, kindCode, "01", validDate)!=null)
						quakeExtendFlag = true;
					ttyReportPrintDtoQG.setQuakeExtendFlag(quakeExtendFlag);
					
					strNopay = getNopay(dbManager, noticeNo,
							"T0009");
					ttyReportPrintDtoQG.setStrNopay(strNopay);
				}
			}
			// In this branch only the QG list is set; the policy lists of the result stay unset.
			ttyReportPrintDto.setTtyReportPrintDtoListQG(ttyReportPrintDtoListQG);
		}
		

		System.out
				.println("--------------------BLTtyReportPrintAction execute-----------------");
		return ttyReportPrintDto;
	}

	/**
	 * Loads every clause of the notice and keeps those whose clause code equals the trimmed code
	 * argument. Each kept title is placed before the earlier ones, followed by a semicolon, so
	 * titles A then B give "B;A;". It returns an empty string when nothing matches or the list is
	 * null.
	 */
	private String getNopay(DBManager dbManager, String noticeNo,
			String kindCode) throws UserException, Exception {
		Collection fcoClauseDtoList = new ArrayList();
		BLFcoClauseAction blFcoClauseAction = new BLFcoClauseAction();
		FcoClauseDto fcoClauseDto;
		fcoClauseDtoList = blFcoClauseAction.findByNoticeNo(noticeNo, dbManager);
		String strNopay = "";
		if (fcoClauseDtoList != null) {
			Iterator iterator = fcoClauseDtoList.iterator();
			while (iterator.hasNext()) {
				fcoClauseDto = (FcoClauseDto) iterator.next();
				if (fcoClauseDto.getClauseCode().equals(kindCode.trim()))
					strNopay = fcoClauseDto.getClauseTitle() + ";" + strNopay;
			}
		}
		return strNopay;
	}

	/**
	 * method@getPolicyAmount
	 * 
	 * 转换成分保单所有保险项的所有保额之和
	 * 
	 * @param dbManager
	 * @param mainPolicyNo
	 * @param currency
	 * @param exchDate
	 * @return double dblSumAmount
	 * @throws Exception
	 */
	private double getPolicyAmount(DBManager dbManager, String mainPolicyNo,
			String currency, DateTime exchDate) throws UserException, Exception {
		// The target currency is the caller's policy currency. Example: rows of 1,000 in that
		// currency and 500 in another at rate 7 sum to 1,000 + 3,500 = 4,500. A row whose rate is
		// not positive adds 0, because changeCurrency returns 0 in that case.
		double dblAmount = 0;
		double dblSumAmount = 0;
		String SCurrency = "";
		Collection sumPolicyList;
		FcoPolicyDto fcoPolicyDto = null;
		DBFcoPolicy dbFcoPolicy = new DBFcoPolicy(dbManager);

		sumPolicyList = dbFcoPolicy.getSumAmount(mainPolicyNo, dbManager);

		System.out.println("sumPolicyList.size()-----------"
				+ sumPolicyList.size());
		if (sumPolicyList != null) {
			Iterator iterator = sumPolicyList.iterator();
			while (iterator.hasNext()) {
				fcoPolicyDto = (FcoPolicyDto) iterator.next();
				SCurrency = fcoPolicyDto.getCurrency();
				dblAmount = fcoPolicyDto.getAmount();
				if (!SCurrency.equals(currency)) {
					dblAmount = changeCurrency(dbManager, dblAmount, SCurrency,
							currency, exchDate);
				}
				dblSumAmount = dblSumAmount + dblAmount;
			}
		}
		System.out.println("dblSumAmount------------" + dblSumAmount);
		return dblSumAmount;
	}

	/**
	 * 
	 * @param classCode
	 * @param riskCode
	 * @param uwYear
	 * @param currency
	 * @param dblAmount 转换后的保额
	 * @param exchDate
	 * @return boolean 如果大船返回true,否则为小船
	 */
	private boolean isLargeConvey(DBManager dbManager, String classCode,
			String riskCode, String uwYear, String currency, double dblAmount,
			DateTime exchDate) throws UserException, Exception {
		// Looks up condition type B for the class, risk, year and date, and converts the amount
		// into that condition's currency before comparing. Example: 1,000,000 at rate 7 is
		// 7,000,000, which is large only if the point value is below 7,000,000. With no condition
		// row the result is false.
		String TCurrency = "";
		boolean isLargeConvey = false;

		Collection fxConditionDtoList = null;
		BLFxConditionAction blFxConditionAction = new BLFxConditionAction();
		FxConditionDto fxConditionDto = null;
		
			fxConditionDto = blFxConditionAction.getInfo(dbManager,
					"B", classCode, riskCode, uwYear, exchDate);
			if (fxConditionDto != null) {
				TCurrency = fxConditionDto.getCurrency();
				System.out.println("currency:" + currency);
				System.out.println("TCurrency:" + TCurrency);
				if (!currency.equals(TCurrency)) {
					dblAmount = changeCurrency(dbManager, dblAmount, currency,
							TCurrency, exchDate);
					System.out.println(" new  dblAmount:" + dblAmount);
				}
				System.out.println("fxConditionDto.getPointValue()----"
						+ fxConditionDto.getPointValue());
				if (dblAmount > fxConditionDto.getPointValue()) {
					isLargeConvey = true;
					System.out.println("isLargeConvey =" + isLargeConvey);
				}
			} else {
				isLargeConvey = false;
			}
		return isLargeConvey;
	}

	/**
	 * method@changeCurrency
	 * 
	 * @param dbManager
	 * @param dblValue
	 * @param SCurrency
	 * @param TCurrency
	 * @param datDate
	 * @return double dblValue
	 * @throws Exception
	 */

	private double changeCurrency(DBManager dbManager, double dblValue,
			String SCurrency, String TCurrency, DateTime datDate)
			throws UserException, Exception {

		// Multiplies by the rate from BLPubRateAction for the given date, e.g. 200 at 6.5 gives
		// 1,300. A rate of zero or less gives 0, not the unchanged value, so callers that sum
		// amounts silently drop such rows.
		double dblExchRate = 0;
		dblExchRate = BLPubRateAction.getExchangeRate(dbManager, SCurrency,
				TCurrency, datDate);
		if (dblExchRate > 0)
			dblValue = dblValue * dblExchRate;
		else
			dblValue = 0;
		return dblValue;
	}

	private FcoPolicyDto getWarInfo(DBManager dbManager,
			Collection fcoItemDtoList, String currency, DateTime exchDate)
			throws UserException, Exception {
		
		// Takes the risk code from the first item only and checks for stati type 02 by risk. It
		// then checks each item's kind code against type 02 for that risk and date. Matching items
		// add their premium to warPremium, and the rate of the last matching item is kept.
		Collection prpDStatiTypeDtoList = new ArrayList();
		String warCurrency = "";
		double warPremium = 0;
		double warRate = 0;
		String riskCode = "";
		String kindCode = "";
		BLPrpDStatiTypeAction blPrpDStatiTypeAction = new BLPrpDStatiTypeAction();
		prpDStatiTypeDtoList = null;
		if (fcoItemDtoList != null) {
			Iterator iterator = fcoItemDtoList.iterator();
			if (iterator.hasNext()) {
				FcoItemDto fcoItemDto = (FcoItemDto) iterator.next();
				riskCode = fcoItemDto.getRiskCode();
				System.out.println("getwarInfo() riskCode" + riskCode);
			}
		}
		System.out.println("exchDate---------" + exchDate);
		prpDStatiTypeDtoList = blPrpDStatiTypeAction.getInfoRisk(dbManager,
				riskCode, "02", exchDate);
		System.out.println("getInfoRisk() prpDStatiTypeActionDtoList.size()"
				+ prpDStatiTypeDtoList.size());

		System.out.println("fcoItemDtoList.size---------"
				+ fcoItemDtoList.size());
		if (prpDStatiTypeDtoList != null && fcoItemDtoList != null) {

			Iterator iterator = fcoItemDtoList.iterator();
			while (iterator.hasNext()) {
				FcoItemDto fcoItemDto = (FcoItemDto) iterator.next();
				kindCode = fcoItemDto.getKindCode();
				prpDStatiTypeDtoList = blPrpDStatiTypeAction.getInfo(dbManager,
						riskCode, kindCode, "02", exchDate);
				System.out.println("riskCode---------" + riskCode);
				System.out.println("kindCode---------" + kindCode);
				System.out.println("exchDate---------" + exchDate);
				System.out
						.println("getInfo() prpDStatiTypeActionDtoList.size()"
								+ prpDStatiTypeDtoList.size());
				if (prpDStatiTypeDtoList != null) {
					warCurrency = fcoItemDto.getCurrency();
					warPremium = warPremium + fcoItemDto.getPremium();
					warRate = fcoItemDto.getRate();
					// When a matching item's currency differs from the third argument,
					// changeCurrency is applied to the accumulated warPremium at that point, not
					// only to this item's premium.
					if (!warCurrency.equals(currency)) {
						warPremium = changeCurrency(dbManager, warPremium,
								warCurrency, currency, exchDate);
					}
				}
			}
		}
		// A fresh DTO carries only the war premium and rate; the caller copies these two fields
		// onto its own policy.
		FcoPolicyDto fcoPolicyDto = new FcoPolicyDto();
		fcoPolicyDto.setWarPremium(warPremium);
		fcoPolicyDto.setWarRate(warRate);

		return fcoPolicyDto;
	}

	// Sum the coinsurance share of coinsType "1"
	private double getCoinsShare(Collection fcoCoinsDtoList)
			throws UserException, Exception {
		// The type is fixed to 1, so rows of any other coinsurance type never count toward the
		// share stored on oil policies.
		String coinsType = "";
		double coinsShare = 0;
		coinsType = "1"; // Choose "1"
		BLFcoCoinsAction blFcoCoinsAction = new BLFcoCoinsAction();
		// The summing itself is done by BLFcoCoinsAction.sumCoinsShare over the rows already
		// loaded for the notice.
		coinsShare = blFcoCoinsAction.sumCoinsShare(fcoCoinsDtoList, coinsType);
		return coinsShare;

	}
}
