/*
 * Runs a reinsurance adjustment calculation for one treaty layer and hands the figures to a Struts
 * view. The action loads the treaty, its sections, risks, companies, adjustment bands and booked
 * amounts. For each section and risk it asks the statistics helpers for premium and paid totals
 * grouped by risk code and business type. A second pass over the same section objects turns those
 * totals into one calculation row per section, plus a per-risk split of its adjustment premium, in
 * the mode picked by accType. Each statistics call opens, uses and closes its own DBManager, and
 * every helper builds its SQL by string concatenation with values quoted through escapeSql.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.common.bl.facade.BLFhRiskCategoryFacade;
import com.sylarix.reins.common.bl.facade.BLFhRiskConfigFacade;
import com.sylarix.reins.function.insutil.ui.control.action.UIPrpDriskAction;
import com.sylarix.reins.out.bl.facade.BLFhXAdjustFacade;
import com.sylarix.reins.out.bl.facade.BLFhXCompanyFacade;
import com.sylarix.reins.out.bl.facade.BLFhXRiskRateFacade;
import com.sylarix.reins.out.bl.facade.BLFhXSectionFacade;
import com.sylarix.reins.out.bl.facade.BLFhXTreatyFacade;
import com.sylarix.reins.out.bl.facade.BLFhxRiskFacade;
import com.sylarix.reins.out.dto.domain.FhXAdjustCalDto;
import com.sylarix.reins.out.dto.domain.FhXAdjustDto;
import com.sylarix.reins.out.dto.domain.FhXCompanyDto;
import com.sylarix.reins.out.dto.domain.FhXRiskRateDto;
import com.sylarix.reins.out.dto.domain.FhXSectionDto;
import com.sylarix.reins.out.dto.domain.FhXTreatyDto;
import com.sylarix.reins.out.dto.domain.FhxRiskDto;
import com.sylarix.reins.out.dto.domain.FhxStatInfoDto;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * A Struts action with no fields, so all state lives in the locals of execute and in the DTOs it
 * updates.
 */
public class UIXAccAdjustCalFacade extends Action{
	
	/**
	 * Reads the request, builds section ledgers in a first loop, and computes adjustment rows in a
	 * second loop that reads back what the first loop stored on each FhXSectionDto. It then
	 * publishes the results as request attributes. The second loop relies on the first having set
	 * actualGNPI, sumPaid, paidRate, sumValidPaid and the risk list on every section, so the two
	 * loops must keep this order.
	 */
	public ActionForward execute(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse) throws Exception {
		// All parameters arrive as raw strings. treatyNo and layerNo drive the lookups, accDate
		// ends the accounting window in the queries, sumPaidType switches on the extra claim
		// sources, and accType picks the mode and the view.
		String accType = httpServletRequest.getParameter("accType");
		String accDate  = httpServletRequest.getParameter("accDate");
		String treatyNo = httpServletRequest.getParameter("treatyNo");
		String layerNo = httpServletRequest.getParameter("layerNo");
		String id = httpServletRequest.getParameter("id");
		String sumPaidType = httpServletRequest.getParameter("sumPaidType");
		// A missing id becomes an empty string, so later code only tests for emptiness; an empty
		// id steers the dispatcher away from the event-claim query variants.
		if(id == null){
			id = "";
		}
		
		//进入哪个页面
		String forward = "success";
		
		String conditions = "";
		// accType picks both the view and the calculation branch: '2' gives AdjustCalSuccess, '3'
		// gives PaidCalSuccess. Any other value keeps success, and the second loop then adds no
		// calculation rows even though the first loop still runs all statistics queries.
		if("2".equals(accType)){
			forward = "AdjustCalSuccess";
		}else if("3".equals(accType)){
			forward = "PaidCalSuccess";
		}
		
		BLFhXSectionFacade blFhXSectionFacade   = new BLFhXSectionFacade();
		BLFhxRiskFacade blFhXRiskFacade = new BLFhxRiskFacade();
		BLFhXCompanyFacade blFhXCompanyFacade   = new BLFhXCompanyFacade();
		BLFhXAdjustFacade blFhXAdjustFacade   = new BLFhXAdjustFacade();
		BLFhXTreatyFacade blFhXTreatyFacade   = new BLFhXTreatyFacade();
		BLFhXRiskRateFacade blFhXRiskRateFacade   = new BLFhXRiskRateFacade();
		new BLFhRiskConfigFacade();
		BLFhRiskCategoryFacade blRiskCategoryFacade =new BLFhRiskCategoryFacade();
		// prpDriskAction is used only to turn risk codes into display names for the detail rows,
		// and blRiskCategoryFacade does the same for category codes.
		UIPrpDriskAction prpDriskAction = new UIPrpDriskAction();
		
		try {
			//计算方法
			DecimalFormat formatTow = new DecimalFormat("0.00");
			DecimalFormat formatSix = new DecimalFormat("0.000000");
			//合同信息
			FhXTreatyDto fhXTreatyDto = blFhXTreatyFacade.findByPrimaryKey(treatyNo);
			String startDate = fhXTreatyDto.getStartDate().toString();
			String endDate = fhXTreatyDto.getEndDate().toString();
			// treatyType '73' selects the excess-of-loss path throughout this class, and any other
			// value follows the limit-paid path. calculateFlag chooses the query family in the
			// dispatcher. dataFlag decides how risk codes are matched in SQL and how they are
			// named in the detail rows.
			String treatyType = fhXTreatyDto.getTreatyType();
			String dataFlag = fhXTreatyDto.getDataFlag();
			String calculateFlag = fhXTreatyDto.getCalculateFlag();
			
			//再保结构基础信息
			conditions = " treatyNo = '" + escapeSql(treatyNo) + "' and layerNo = '" + escapeSql(layerNo) + "' ";
			// All four collections share one treaty-and-layer filter, and the loops match their
			// rows to a section by sectionNo in memory. The section collection drives both loops,
			// so its iteration order fixes the order of results and of serial numbers.
			Collection fhXSectionDtoList = blFhXSectionFacade.findByConditions(conditions);
			Collection fhXRiskDtoList = blFhXRiskFacade.findByConditions(conditions);
			Collection fhXCompanyDtoList = blFhXCompanyFacade.findByConditions(conditions);
			Collection fhXAdjustDtoList = blFhXAdjustFacade.findByConditions(conditions);
			// Risk-rate rows are narrowed to acctype JS with an account number. Their itemCode
			// values '2', '3' and '4' are summed per section in the second loop.
			conditions = " treatyNo = '" + escapeSql(treatyNo) + "' and layerNo = '" + escapeSql(layerNo) + "' and acctype = 'JS' and accno is not null ";
			Collection fhXRiskRateDtoList = blFhXRiskRateFacade.findByConditions(conditions);
			
			// The root company code is the fallback scope when the layer has no company rows at
			// all.
			String rootComCode =  AppConfig.get("sysconst.ROOTCOMCODE");
			ArrayList fhXRiskDtoListTemp = null;
			Collection statInfoList = null;
			// First loop: for each section, totals the statistics of its risks into section
			// premium, paid and valid paid, and attaches one detail FhxRiskDto per statistics row.
			Iterator it = fhXSectionDtoList.iterator();
			while (it.hasNext()) {
				FhXSectionDto fhXSectionDto = (FhXSectionDto) it.next();
				String sectionNo = fhXSectionDto.getSectionNo();
				// Three accumulators, reset for every section, for premium, paid and valid paid.
				double sectionActualGNPI = 0.0;//实际分保费
				double sectionSumPaid = 0.0;//实际赔款
				double sectionSumValidPaid = 0.0;//有效赔款
				
				//险别下的机构代码
				String comCodeStr = "";
				
				// Builds a comma-separated list of quoted company codes for the SQL in clauses.
				// With no company rows for the layer, only the root company is used, and the
				// hierarchical subqueries then widen it to every company under the root.
				if (fhXCompanyDtoList==null||fhXCompanyDtoList.size()==0) {
					comCodeStr = "'" + escapeSql(rootComCode) + "' ";
				} else {
					Iterator itCompanyList = fhXCompanyDtoList.iterator();
					while (itCompanyList.hasNext()) {
						FhXCompanyDto fhXCompanyDto = (FhXCompanyDto) itCompanyList.next();
						// Only company rows for this section contribute, so sections of one layer
						// can cover different company trees.
						if (sectionNo.equals(fhXCompanyDto.getSectionNo())) {
							comCodeStr = comCodeStr + "'" + escapeSql(fhXCompanyDto.getComCode()) + "' ,";
						}
					}
					// Drops the trailing comma, e.g. "'A' ,'B' ," becomes "'A' ,'B' ". When the
					// layer has company rows, at least one of them must belong to this section,
					// because substring(0, -1) on an empty string throws
					// StringIndexOutOfBoundsException.
					comCodeStr = comCodeStr.substring(0, comCodeStr.length() - 1);
				}
				// A new list per section, stored on that section at the end of the pass, so detail
				// rows never mix between sections.
				fhXRiskDtoListTemp = new ArrayList();
				Iterator itRiskDtoList = fhXRiskDtoList.iterator();
				while (itRiskDtoList.hasNext()) {
					FhxRiskDto fhXRiskDto = (FhxRiskDto) itRiskDtoList
							.next();
					// Each risk row of this section leads to one dispatcher call, and each call
					// opens and closes its own database connection.
					if (sectionNo.equals(fhXRiskDto.getSectionNo())) {
						String policyType = fhXRiskDto.getPolicyType();
						// The risk code is quoted singly here. The query helpers either match it
						// directly or treat it as a category code to expand through fhriskconfig,
						// depending on dataFlag.
						String riskCodeStr =  "'"+escapeSql(fhXRiskDto.getRiskCode()) + "'";
						//在线客户：根据分险别根据险种查询统计数据
						double paidRate = 0;//赔付率
						double sumValidPaid = 0.0;//有效赔款
						
						//在线客户根据险种分保险别的不同条件获取实际保费和实际赔款
						 statInfoList = getStatInfoBySectionRisk(escapeSql(treatyNo),
								treatyType,escapeSql(id), startDate, endDate, escapeSql(accDate),
								riskCodeStr, escapeSql(policyType), comCodeStr,sumPaidType,dataFlag,calculateFlag);
						// Every statistics row becomes its own detail row. It combines the
						// configured risk with the row's risk code as riskCodeSub and the row's
						// premium, paid and business type, so one configured risk can yield
						// several sub-risk rows.
						Iterator itStatInfoList = statInfoList.iterator();
						while (itStatInfoList.hasNext()) {
							FhxStatInfoDto fhxStatInfoDto = (FhxStatInfoDto) itStatInfoList.next();
							FhxRiskDto fhXRiskDtoTemp = new FhxRiskDto();
							fhXRiskDtoTemp.autoCopyFhxRisk(fhXRiskDto);
							fhXRiskDtoTemp.setRiskCodeSub(fhxStatInfoDto.getRiskCode());
							fhXRiskDtoTemp.setActualGNPI(fhxStatInfoDto.getSumPremium());
							fhXRiskDtoTemp.setSumpaid(fhxStatInfoDto.getSumPaid());
							fhXRiskDtoTemp.setBusinessType1(fhxStatInfoDto.getBusinessType1());
							// Excess-of-loss: valid paid is only the part of the loss ratio above
							// the section start point, applied to premium. Example: premium 1000
							// and paid 300 give paidRate 30.000000; with startPoint 20 valid paid
							// is 1000 × (30 − 20) / 100 = 100.00. No new value is computed when
							// premium is zero or the rate does not exceed the start point.
							if ("73".equals(treatyType)) {//超赔合同
								//计算赔付率
								if (fhxStatInfoDto.getSumPremium() != 0) {
								    // The zero-premium check avoids a division by zero. The rate
								    // is rounded to six decimals before it is compared with the
								    // start point.
								    paidRate = Double.parseDouble(formatSix.format((fhxStatInfoDto.getSumPaid()/fhxStatInfoDto.getSumPremium()*100)));
								}
								//如果赔付率大于起赔点
								if (paidRate > fhXSectionDto.getStartPoint()) {
									sumValidPaid = Double.parseDouble(formatTow.format(fhxStatInfoDto.getSumPremium()*(paidRate-fhXSectionDto.getStartPoint())/100));
								}
							}else { //限额赔付合同
								// Limit-paid treaties count all paid as valid paid, and this
								// branch does not assign paidRate.
								sumValidPaid = fhxStatInfoDto.getSumPaid();
							}
							fhXRiskDtoTemp.setPaidRate(paidRate);
							fhXRiskDtoTemp.setSumValidPaid(sumValidPaid);
							
							// Section totals accumulate over every risk and every statistics row.
							// The section paid rate is later derived from these totals, not
							// averaged from the risk rates.
							sectionSumValidPaid = sectionSumValidPaid + sumValidPaid;
							sectionActualGNPI =sectionActualGNPI +fhxStatInfoDto.getSumPremium();
							sectionSumPaid = sectionSumPaid + fhxStatInfoDto.getSumPaid();
							fhXRiskDtoListTemp.add(fhXRiskDtoTemp);
						}
						
					}
				}
				//险别赔付率
				double sectionPaidRate = 0;
				// Section paid rate as a percentage of premium with six decimals; zero premium
				// leaves it at 0. Example: paid 450000 on premium 1000000 gives 45.000000.
				if (sectionActualGNPI != 0) {
					sectionPaidRate = Double.parseDouble(formatSix.format((sectionSumPaid/sectionActualGNPI)*100));
				}
				//将险别台账添加到险别对象中
				fhXSectionDto.setPaidRate(sectionPaidRate);
				fhXSectionDto.setSumValidPaid(sectionSumValidPaid);
				fhXSectionDto.setFhXRiskDtoList(fhXRiskDtoListTemp);
				fhXSectionDto.setActualGNPI(sectionActualGNPI);
				fhXSectionDto.setSumPaid(sectionSumPaid);
			}
			
			//根据台帐信息，算出各种调整保费-------------------------------------------------------------------
			Collection fhXAdjustCalDtoListRelust = new ArrayList();
			Collection fhXRiskDtoListRelust = new ArrayList();
			FhXAdjustCalDto fhXAdjustCalDto = null;
			// serialNo increases once per section in iteration order, also for sections whose row
			// is not added to the result.
			int serialNo = 1;
			it = fhXSectionDtoList.iterator();
			while (it.hasNext()) {
				// Reads the totals the first loop stored on the section; no query runs in this
				// loop.
				FhXSectionDto fhXSectionDto = (FhXSectionDto) it.next();
				String sectionNo = fhXSectionDto.getSectionNo();
				//险别实际保费和赔款
				double sectionActualGNPI = fhXSectionDto.getActualGNPI();
				double sectionSumPaid = fhXSectionDto.getSumPaid();
				//险别赔付率
				double sectionPaidRate = fhXSectionDto.getPaidRate();
				
				// Booked amounts start at zero for each section and stay zero when no JS risk-rate
				// row exists for it.
				double mdp = 0;//最低保费
				double payPremium = 0;//已付保费
				double payPaid = 0;//已付赔款
				
				// Sums this section's booked amounts by itemCode: '2' into mdp, '3' into
				// payPremium, '4' into payPaid. Several rows with one code add up, and other codes
				// are ignored.
				Iterator itFhxRiskRateList = fhXRiskRateDtoList.iterator();
				while(itFhxRiskRateList.hasNext()) {
					FhXRiskRateDto fhXRiskRateDto=(FhXRiskRateDto)itFhxRiskRateList.next();
					if(sectionNo.equals(fhXRiskRateDto.getSectionNo())&& "2".equals(fhXRiskRateDto.getItemCode())){
						mdp = mdp + fhXRiskRateDto.getShareValue();
					}
					if(sectionNo.equals(fhXRiskRateDto.getSectionNo())&& "3".equals(fhXRiskRateDto.getItemCode())){
						payPremium = payPremium + fhXRiskRateDto.getShareValue();
					}
					if(sectionNo.equals(fhXRiskRateDto.getSectionNo())&& "4".equals(fhXRiskRateDto.getItemCode())){
						payPaid = payPaid + fhXRiskRateDto.getShareValue();
					}
				}
				//已付保费增加最低保费
				payPremium = payPremium +mdp;
				
				fhXAdjustCalDto = new FhXAdjustCalDto();
				fhXAdjustCalDto.setTreatyNo(fhXSectionDto.getTreatyNo());
				fhXAdjustCalDto.setSerialNo(serialNo++);
				fhXAdjustCalDto.setLayerNo(fhXSectionDto.getLayerNo());
				fhXAdjustCalDto.setSectionNo(sectionNo);
				//调整起始日期
				fhXAdjustCalDto.setAdjustDate(new DateTime(accDate,13));

				// Adjust mode: the final premium is section premium times an adjust rate taken
				// from the section's bands, and the adjust premium is what remains after
				// subtracting premium already paid, mdp included. Every computed value is also
				// written to its Ori twin.
				if ("2".equals(accType)) {//调差起算
					//根据险别赔付率
					fhXAdjustCalDto.setMdp(mdp);
					fhXAdjustCalDto.setMdpOri(mdp);
					fhXAdjustCalDto.setPayPremium(payPremium);
					fhXAdjustCalDto.setPayPremiumOri(payPremium);
					fhXAdjustCalDto.setActualGnpi(sectionActualGNPI);
					fhXAdjustCalDto.setSumPaid(sectionSumPaid);
					fhXAdjustCalDto.setActualGnpiOri(sectionActualGNPI);
					fhXAdjustCalDto.setSumPaidOri(sectionSumPaid);
					fhXAdjustCalDto.setPaidRate(sectionPaidRate);
					fhXAdjustCalDto.setPaidRateOri(sectionPaidRate);
					// The section's estiGnpiRate is kept when no band matches.
					double adjustRate =fhXSectionDto.getEstiGnpiRate();
					// Adjust rows are scanned in collection order and the scan stops at the first
					// band that matches, so overlapping bands resolve to whichever comes first.
					Iterator itAdjustDtoList = fhXAdjustDtoList.iterator();
					while (itAdjustDtoList.hasNext()) {
						FhXAdjustDto fhXAdjustDto = (FhXAdjustDto) itAdjustDtoList.next();
						if(sectionNo.equals(fhXAdjustDto.getSectionNo())) {
							if ("73".equals(treatyType)) {//超赔合同
								// Excess-of-loss bands test the section paid rate against
								// paidRateMin and paidRateMax, both ends inclusive. Example: a
								// paid rate of 45 falls into a 40 to 60 band and takes its
								// adjustRate.
								if (sectionPaidRate >= fhXAdjustDto.getPaidRateMin() && sectionPaidRate <= fhXAdjustDto.getPaidRateMax()) {
									adjustRate = fhXAdjustDto.getAdjustRate();
									break;
								}
							}else { //限额赔付合同
								if (sectionActualGNPI >= fhXAdjustDto.getPaidLimitMin() && sectionPaidRate <= fhXAdjustDto.getPaidLimitMax()) {
									adjustRate = fhXAdjustDto.getAdjustRate();
									break;
								}
							}
						}
					}
					fhXAdjustCalDto.setAdjustRate(adjustRate);
					// Rounded to two decimals. Example: premium 1000000 with adjustRate 12 gives
					// 120000.00, and with payPremium 80000 the adjust premium is 40000.00. The
					// adjust premium goes negative whenever payPremium exceeds the final premium.
					double finalPremium =Double.parseDouble(formatTow.format((sectionActualGNPI*adjustRate/100)));
					double adjustPremium = finalPremium - payPremium;
					fhXAdjustCalDto.setFinalPremium(finalPremium);
					fhXAdjustCalDto.setAdjustPremium(adjustPremium);
					
					fhXAdjustCalDto.setAdjustRateOri(adjustRate);
					fhXAdjustCalDto.setFinalPremiumOri(finalPremium);
					fhXAdjustCalDto.setAdjustPremiumOri(adjustPremium);
					// The row takes the section's currency, and rows are added in section order.
					fhXAdjustCalDto.setCurrency(fhXSectionDto.getCurrency());
					fhXAdjustCalDtoListRelust.add(fhXAdjustCalDto);
					//层次调整保费明细
					ArrayList sectionRiskList = fhXSectionDto.getFhXRiskDtoList();
					double riskShareTol = 0.0;
					double riskAdjustPremiumTol = 0.0;
					// An empty risk list skips the loop, and the section row then has no detail
					// rows.
					int riskLength = sectionRiskList.size();
					for(int i = 0;i<riskLength;i++) {
						FhxRiskDto fhXRiskDto = (FhxRiskDto)sectionRiskList.get(i);
						// Share of section premium in percent, six decimals; the row premium is
						// that share of the adjust premium, two decimals.
						double shareRate = Double.parseDouble(formatSix.format((fhXRiskDto.getActualGNPI()/ sectionActualGNPI)*100));
						double riskAdjustPremium = Double.parseDouble(formatTow.format(shareRate*adjustPremium/100));
						// The last row takes whatever is left, so shares add up to exactly 100 and
						// premiums to exactly adjustPremium despite rounding. Example:
						// adjustPremium 100 over three equal rows gives 33.333333 and 33.33 to
						// each of the first two, with totals 66.666666 and 66.66. The last row
						// then gets 33.333334 and 33.34.
						if(i==riskLength-1) {
							shareRate =  100 - riskShareTol;
							riskAdjustPremium = adjustPremium - riskAdjustPremiumTol;
						}else {
							riskShareTol = riskShareTol + shareRate;
							riskAdjustPremiumTol = riskAdjustPremiumTol + riskAdjustPremium;
						}	
						// With dataFlag '1' the configured risk code is named through the category
						// facade, otherwise through the risk action. The sub-risk code from the
						// statistics is always named through the risk action.
						if ("1".equals(fhXTreatyDto.getDataFlag())) {
							fhXRiskDto.setRiskName(blRiskCategoryFacade.transCodeToName(fhXRiskDto.getRiskCode()));
							fhXRiskDto.setRiskNameSub(prpDriskAction.transCodeToName(fhXRiskDto.getRiskCodeSub()));
						} else {
							fhXRiskDto.setRiskName(prpDriskAction.transCodeToName(fhXRiskDto.getRiskCode()));
							fhXRiskDto.setRiskNameSub(prpDriskAction.transCodeToName(fhXRiskDto.getRiskCodeSub()));
						}
						fhXRiskDto.setActualShareRate(shareRate);
						fhXRiskDto.setAdjustPremium(riskAdjustPremium);
						// Detail rows come from the section's risk list and are appended to one
						// flat result list shared by all sections.
						fhXRiskDtoListRelust.add(fhXRiskDto);
					}
				}
				else if ("3".equals(accType)) {//调整起算
					fhXAdjustCalDto.setPayPremium(payPaid);
					fhXAdjustCalDto.setPayPremiumOri(payPaid);
					fhXAdjustCalDto.setActualGnpi(sectionActualGNPI);
					fhXAdjustCalDto.setSumPaid(sectionSumPaid);
					fhXAdjustCalDto.setActualGnpiOri(sectionActualGNPI);
					fhXAdjustCalDto.setSumPaidOri(sectionSumPaid);
					fhXAdjustCalDto.setPaidRate(sectionPaidRate);
					fhXAdjustCalDto.setPaidRateOri(sectionPaidRate);
					
					double finalPremium = 0.0;
					double adjustPremium = 0.0;
					if ("73".equals(treatyType)) {//超赔合同
						// For excess-of-loss the section's startPoint and endPoint are recorded;
						// for limit-paid, startLimit and endLimit go into the same fields.
						fhXAdjustCalDto.setStartPoint(fhXSectionDto.getStartPoint());
						fhXAdjustCalDto.setEndPoint(fhXSectionDto.getEndPoint());

						// Piecewise on the paid rate, each result a percentage of premium rounded
						// to two decimals: below the start gives nothing, between the points gives
						// the excess over the start, above the end gives the full band width.
						// Example with start 70, end 120 and premium 1000000: rate 90 gives
						// 200000.00 and rate 150 gives 500000.00.
						if (sectionPaidRate < fhXSectionDto.getStartPoint()) {
							finalPremium = 0.0;
						} else if (sectionPaidRate >= fhXSectionDto.getStartPoint() && sectionPaidRate<= fhXSectionDto.getEndPoint()) {
							finalPremium = Double.parseDouble(formatTow.format((sectionPaidRate - fhXSectionDto.getStartPoint()) * sectionActualGNPI/100));
						} else if (sectionPaidRate > fhXSectionDto.getEndPoint()) {
							finalPremium = Double.parseDouble(formatTow.format((fhXSectionDto.getEndPoint() - fhXSectionDto.getStartPoint()) * sectionActualGNPI/100));
						}
					} else {//限额赔付合同
						fhXAdjustCalDto.setStartPoint(fhXSectionDto.getStartLimit());
						fhXAdjustCalDto.setEndPoint(fhXSectionDto.getEndLimit());
						// Same pattern on the absolute paid amount, without rounding. Example with
						// limits 1000000 to 5000000: paid 3000000 gives 2000000, paid 6000000
						// gives 4000000 and paid 800000 gives 0.
						if (sectionSumPaid < fhXSectionDto.getStartLimit()) {
							finalPremium = 0.0;
						} else if (sectionSumPaid >= fhXSectionDto.getStartLimit() &&
								   sectionSumPaid <= fhXSectionDto.getEndLimit()) {
							finalPremium = sectionSumPaid-fhXSectionDto.getStartLimit();
						} else if (sectionSumPaid > fhXSectionDto.getEndLimit()) {
							finalPremium = fhXSectionDto.getEndLimit() - fhXSectionDto.getStartLimit();
						}
					}
					// Example: final 200000 with payPaid 150000 leaves an adjust premium of 50000.
					adjustPremium = finalPremium - payPaid;
					
					fhXAdjustCalDto.setFinalPremium(finalPremium);
					fhXAdjustCalDto.setAdjustPremium(adjustPremium);
					
					fhXAdjustCalDto.setFinalPremiumOri(finalPremium);
					fhXAdjustCalDto.setAdjustPremiumOri(adjustPremium);
					fhXAdjustCalDto.setCurrency(fhXSectionDto.getCurrency());
					fhXAdjustCalDtoListRelust.add(fhXAdjustCalDto);
					//层次调整保费明细
					ArrayList sectionRiskList = fhXSectionDto.getFhXRiskDtoList();
					double riskShareTol = 0.0;
					double riskAdjustPremiumTol = 0.0;
					double shareRate = 0.0;
					double riskAdjustPremium = 0.0;
					// This mode splits by valid paid instead of premium, using the section total
					// from the first loop. That total is also stored on every detail row.
					double sumValidPaid = fhXSectionDto.getSumValidPaid();
					int riskLength = sectionRiskList.size();
					FhxRiskDto fhXRiskDto = null;
					for(int i = 0;i<riskLength;i++) {
						fhXRiskDto = (FhxRiskDto)sectionRiskList.get(i);
						// A zero total would divide by zero, so each row gets a share of 0. The
						// last row then takes 100 percent and the whole adjust premium through the
						// remainder rule below.
						if (sumValidPaid == 0) {
							shareRate = 0;
						} else {
							// Example: a row valid paid of 100 out of a section total of 400 gives
							// a share of 25.000000.
							shareRate = Double.parseDouble(formatSix.format((fhXRiskDto.getSumValidPaid()/sumValidPaid)*100));
						}
						// Example: a share of 25 applied to an adjust premium of 50000 gives
						// 12500.00.
						riskAdjustPremium = Double.parseDouble(formatTow.format(shareRate*adjustPremium/100));
						// As in adjust mode, the last row absorbs the rounding, so the row
						// premiums sum to adjustPremium exactly.
						if(i==riskLength-1) {
							shareRate =  100 - riskShareTol;
							riskAdjustPremium = adjustPremium - riskAdjustPremiumTol;
						}else {
							riskShareTol = riskShareTol + shareRate;
							riskAdjustPremiumTol = riskAdjustPremiumTol + riskAdjustPremium;
						}	
						if ("1".equals(fhXTreatyDto.getDataFlag())) {
							fhXRiskDto.setRiskName(blRiskCategoryFacade.transCodeToName(fhXRiskDto.getRiskCode()));
							fhXRiskDto.setRiskNameSub(prpDriskAction.transCodeToName(fhXRiskDto.getRiskCodeSub()));
						} else {
							fhXRiskDto.setRiskName(prpDriskAction.transCodeToName(fhXRiskDto.getRiskCode()));
							fhXRiskDto.setRiskNameSub(prpDriskAction.transCodeToName(fhXRiskDto.getRiskCodeSub()));
						}
						fhXRiskDto.setActualShareRate(shareRate);
						fhXRiskDto.setAdjustPremium(riskAdjustPremium);
						fhXRiskDto.setSumValidPaidTol(sumValidPaid);
						fhXRiskDtoListRelust.add(fhXRiskDto);
					}
				}
			}
			
			// Results reach the view only as request attributes; the layer number is published
			// under the key index.
			httpServletRequest.setAttribute("fhXAdjustCalDtoList", fhXAdjustCalDtoListRelust);
			httpServletRequest.setAttribute("fhXRiskDtoList", fhXRiskDtoListRelust);
			httpServletRequest.setAttribute("treatyType", treatyType);
			httpServletRequest.setAttribute("index", layerNo);
			
		} catch (Exception e) {
			throw e;
		} 
		
		return actionMapping.findForward(forward);
	}
	
	/**************************************************************************************************************
	 * 获取在线客户的分险别实际保费和实际赔款数据
	 * @param treatyType
	 * @param startDate
	 * @param endDate
	 * @return
	 * @throws Exception
	 */
	private Collection getStatInfoBySectionRisk(String treatyNo,String treatyType,String id,String startDate, String endDate, String accDate,
										String riskCodeStr, String policyType, String comCodeStr,String sumPaidType,String dataFlag,String calucateFlag)throws Exception {
		
		// Opens one connection from the JNDI name in sysconst.REINS_JNDI and calls exactly one
		// query helper inside a transaction. The transaction is committed after the read, rolled
		// back and rethrown on failure, and the connection is closed in every case. calculateFlag
		// '1' selects the Reten family, which takes premium and paid from the fsobranch table; any
		// other value selects the plain family.
		Collection list = new ArrayList();
		DBManager dbManager = new DBManager();
         
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();
			// Within a family, treatyType '73' takes the full variant, a non-empty id takes the
			// event-claim variant, and otherwise the premium-only variant runs. For '73' the id is
			// not consulted, so excess-of-loss treaties get claims from compensation records even
			// when an id is given.
			if ("1".equals(calucateFlag)) {
				if ("73".equals(treatyType)) {
					list = getStatInfoBySectionRiskReten(dbManager,treatyType,id,startDate,endDate,accDate,riskCodeStr,
							policyType,comCodeStr,sumPaidType,dataFlag);
				}else if (id != null && !"".equals(id)) {
					
					list = getStatInfoBySectionRiskReten2(dbManager,treatyNo,treatyType,id,startDate,endDate,accDate,riskCodeStr,
							policyType,comCodeStr,sumPaidType,dataFlag);
				}else {
					list = getStatInfoBySectionRiskReten1(dbManager,treatyType,id,startDate,endDate,accDate,riskCodeStr,
							policyType,comCodeStr,sumPaidType,dataFlag);
				}
			}else {
				if ("73".equals(treatyType)) {
					list = getStatInfoBySectionRisk(dbManager,treatyType,id,startDate,endDate,accDate,riskCodeStr,
							policyType,comCodeStr,sumPaidType,dataFlag);
				}else if (id != null && !"".equals(id)) {
					
					list = getStatInfoBySectionRisk2(dbManager,treatyNo,treatyType,id,startDate,endDate,accDate,riskCodeStr,
							policyType,comCodeStr,sumPaidType,dataFlag);
				}else {
					list = getStatInfoBySectionRisk1(dbManager,treatyType,id,startDate,endDate,accDate,riskCodeStr,
							policyType,comCodeStr,sumPaidType,dataFlag);
				}
			}
			
			// The helpers only read, yet the transaction is still committed before the connection
			// closes.
			dbManager.commitTransaction();
		} catch (Exception e) {
			dbManager.rollbackTransaction();
			// The exception is rethrown after rollback, and execute passes it on unchanged to
			// Struts.
			throw e;
		} finally{
			dbManager.close();
		}
		
		return list;
	}
	
	/**
	 * 根据险种分保险别的不同条件获取实际保费和实际赔款（按保单、批单及赔案统计）
	 */
	private Collection getStatInfoBySectionRisk(DBManager dbManager, String treatyType, String id, String startDate, String endDate, String accDate,
										String riskCodeStr, String policyType, String comCodeStr,String sumPaidType,String dataFlag)throws Exception {
		
	    // This overload, chosen by its leading DBManager argument, is the full plain variant. It
	    // collects policy premium, endorsement premium and compensation paid for the given risk,
	    // company tree, policy type and dates, plus extra claim rows when sumPaidType is '1'. It
	    // first reads riskCodeStr as category codes and expands them into risk codes from
	    // fhriskconfig.
	    StringBuffer sqlBuffer = new StringBuffer();
	    StringBuffer sqlBuffer1 = new StringBuffer();
	    // The category lookup runs whatever dataFlag is; its result is used in the filters only
	    // when dataFlag is not '0'.
	    sqlBuffer1.append(" select riskcode from fhriskconfig" +
		 		" where riskcategorycode in (" + riskCodeStr + ") ");
	    String riskCodeStr1 = "";
	    int riskCodeCount=0;
   	ResultSet resultSet1 = dbManager.executeQuery(sqlBuffer1.toString());
   	while (resultSet1.next()) {
    	// Found codes are quoted and comma-joined like the company list, and riskCodeCount records
    	// how many there are.
    	riskCodeStr1 = riskCodeStr1 + "'" + escapeSql(dbManager.getString(resultSet1, 1)) + "' ,";
    	riskCodeCount++;
	    	
		}
   	// The trailing comma is cut without a check, so the lookup must return at least one row even
   	// when dataFlag is '0'; with no rows, substring(0, -1) throws.
   	riskCodeStr1 = riskCodeStr1.substring(0, riskCodeStr1.length() - 1);
   	resultSet1.close();
	    // The outer query sums premium and paid per risk code and business type over a union of
	    // branches. Each branch supplies one measure and 0 for the other, so a risk with both
	    // premium and claims comes out as a single row.
	    sqlBuffer.append("select riskcode, businesstype1,                              					");
	    sqlBuffer.append("		sum(sumpremium) as sumpremium, sum(sumpaid) as sumpaid                       ");
	    sqlBuffer.append("   from (select p.riskcode,                                                        ");
	    sqlBuffer.append("                p.businesstype1,                                                   ");
	    sqlBuffer.append("                p.sumpremium as sumpremium,                                        ");
	    sqlBuffer.append("                0 as sumpaid                         								 ");
	    // Policy branch: one row per policy with underwriteflag '1' or '3', an othflag whose
	    // fourth character is not '1', businessflag not '1' and a class code not starting with YA.
	    sqlBuffer.append("           from prpcmainorigin p                                                   ");
	    sqlBuffer.append("          where 1 = 1                                                              ");
	    sqlBuffer.append("            and p.underwriteflag in ('1', '3')                                     ");
	    sqlBuffer.append("            and substr(p.othflag, 4, 1) != '1'                                     ");
        sqlBuffer.append("            and p.businessflag <> '1'                                              ");
	    sqlBuffer.append("            and p.classcode not like 'YA%'                                         ");
	    // Oracle hierarchical filter: the listed companies plus every company below them through
	    // uppercomcode. The prior comcode != comcode condition stops a company that names itself
	    // as its parent from being visited again.
	    sqlBuffer.append("            and p.comcode in                                 						 ");
	    sqlBuffer.append("                (select comcode                             						 ");
	    sqlBuffer.append("                   from prpdcompany dc                      						 ");
	    sqlBuffer.append("                  start with comcode in (" + comCodeStr + ")      				 ");
	    sqlBuffer.append("                 connect by prior comcode = uppercomcode    						 ");
	    sqlBuffer.append("                        and prior comcode != comcode)       						 ");
	    // Policy type '00' means no filter. Any other value is mapped to source codes through
	    // prpdcode rows of type PolicyTypeReinsCP whose newcodecode matches.
	    if(!"00".equals(policyType)){
	    	sqlBuffer.append("		 and p.policyType in (select codecode from prpdcode         			 ");
	    	sqlBuffer.append("                     			where newcodecode = '" + policyType + "'       		 ");
	    	sqlBuffer.append("                      			and codetype = 'PolicyTypeReinsCP')  					 ");

	    }
	    // dataFlag '0' matches the passed risk code directly. Otherwise the expanded codes are
	    // used, with = for exactly one code and in for several.
	    if ("0".equals(dataFlag)) {
	    	sqlBuffer.append("            and p.riskcode in (" + riskCodeStr +" )             		     ");

	    }else {
	    	if (riskCodeCount==1) {
	    	sqlBuffer.append("            and p.riskcode =" + riskCodeStr1 +"    							    	");
	    	}else {
	    		sqlBuffer.append("            and p.riskcode in(" + riskCodeStr1 +")    						     ");
	    	}

	    }
	    // Oracle's greatest returns null when either date is null, so such a policy is left out.
	    // Otherwise the later of start and underwrite-end date must fall within the treaty period.
	    sqlBuffer.append("            and greatest(p.startdate, p.underwriteenddate)      					 ");
	    sqlBuffer.append("                between to_date('" + startDate + "', 'yyyy-mm-dd')      			 ");
	    sqlBuffer.append("                and to_date('" + endDate + "', 'yyyy-mm-dd')                           ");
	    sqlBuffer.append("         union all                                                                 ");
	    sqlBuffer.append("         select cm.riskcode,                                                       ");
	    sqlBuffer.append("                cm.businesstype1,                                                  ");
	    sqlBuffer.append("                sum(cm.chgpremium) as sumpremium,                                   ");
	    sqlBuffer.append("                0 as sumpaid                         								              ");
	    // Endorsement branch: change premium summed per risk and business type. The endorsement's
	    // later of valid and underwrite-end date must fall between the treaty start and the
	    // accounting date, and the endorsed record's later of start and underwrite-end date must
	    // fall within the treaty period.
	    sqlBuffer.append("           from prppmain cm, prpphead pd                                           ");
	    sqlBuffer.append("          where cm.endorseno = pd.endorseno                                        ");
	    sqlBuffer.append("            and substr(cm.othflag, 4, 1) != '1'                                    ");
	    sqlBuffer.append("            and cm.endorseno = pd.endorseno                                        ");
	    sqlBuffer.append("            and cm.businessflag <> '1'                                             ");
	    sqlBuffer.append("            and cm.classcode not like 'YA%'                                        ");
	    sqlBuffer.append("            and cm.comcode in                               							");
	    sqlBuffer.append("                (select comcode                             							");
	    sqlBuffer.append("                   from prpdcompany dc                      							");
	    sqlBuffer.append("                  start with comcode in ("+ comCodeStr+")      						");
	    sqlBuffer.append("                 connect by prior comcode = uppercomcode    							");
	    sqlBuffer.append("                        and prior comcode != comcode)       							");
	    if(!"00".equals(policyType)){
	    	sqlBuffer.append("		 and cm.policyType in (select codecode from prpdcode         			");
	    	sqlBuffer.append("                     			where newcodecode = '" + policyType + "'       			");
	    	sqlBuffer.append("                      			and codetype = 'PolicyTypeReinsCP')  				");
	    }
	    if ("0".equals(dataFlag)) {
		    sqlBuffer.append("            and cm.riskcode in (" + riskCodeStr +" )             				");
	    }else {
	    	if (riskCodeCount==1) {
	    	sqlBuffer.append("            and cm.riskcode =" + riskCodeStr1 +"    								");
	    	}else {
	    		sqlBuffer.append("            and cm.riskcode in(" + riskCodeStr1 +")    								");
	    	}
	    }
	    sqlBuffer.append("            and greatest(pd.validdate, pd.underwriteenddate) between         		");
	    sqlBuffer.append("                to_date('" + startDate + "', 'yyyy-mm-dd') and                		");
	    sqlBuffer.append("                to_date('" + accDate + "', 'yyyy-mm-dd')                      	");
	    sqlBuffer.append("            and greatest(cm.startdate, cm.underwriteenddate) between         		");
	    sqlBuffer.append("                to_date('" + startDate + "', 'yyyy-mm-dd') and              			");
	    sqlBuffer.append("                to_date('" + endDate + "', 'yyyy-mm-dd')                      		");
	    sqlBuffer.append("          group by cm.riskcode, cm.businesstype1     								");
	    sqlBuffer.append("  union all 																			");
	    // Claim branch: compensation amounts with underwriteflag '1' or '3', summed per risk and
	    // business type. Their underwrite-end time must run from the treaty start at midnight to
	    // 23:59:59 on the accounting date, so claims underwritten at any time on accDate count.
	    sqlBuffer.append("  select riskcode, e.businesstype1,0 as sumpremium ,  							") ;
	    sqlBuffer.append("  			sum(sumpaid) as sumpaid 												") ;
	    sqlBuffer.append("  			     from prplcompensate e  			         	  						") ;
	    sqlBuffer.append("          		where underwriteflag in ('1', '3')            							") ;
	    if ("0".equals(dataFlag)) {
		    sqlBuffer.append("       and e.riskcode in (" + riskCodeStr +" )             							");

	    }else {
	    	if (riskCodeCount==1) {
	    	sqlBuffer.append("            and e.riskcode =" + riskCodeStr1 +"    								");
	    	}else {
	    		sqlBuffer.append("            and e.riskcode in(" + riskCodeStr1 +")    								");
	    	}

	    }
	    // Claims are limited to the same company tree as premium.
	    sqlBuffer.append("         		and e.comcode in                                 						") ;
	    sqlBuffer.append("             			(select comcode                              						") ;
	    sqlBuffer.append("                			from prpdcompany                             						") ;
	    sqlBuffer.append("               			start with comcode in ("+ comCodeStr+")       					") ;
	    sqlBuffer.append("              			connect by prior comcode = uppercomcode        						") ;
	    sqlBuffer.append("                    	 	and prior comcode != comcode)               					") ;
	    // The exists subquery ties each claim to a policy in prpcmain with underwriteflag '1' or
	    // '3' whose later of start and underwrite-end date lies in the treaty period. The
	    // policy-type filter is applied there, because the compensation row itself carries no
	    // policy-type condition.
	    sqlBuffer.append("          		and exists                                               				") ;
	    sqlBuffer.append("     (select 1                                                							") ;
	    sqlBuffer.append("               from prpcmain cm                                  						") ;
	    sqlBuffer.append("              where cm.policyno = e.policyno                     						") ;
	    sqlBuffer.append("                and greatest(cm.startdate, cm.underwriteenddate) between 				") ;
	    sqlBuffer.append("                    to_date('" + startDate + "', 'yyyy-mm-dd') and       					") ;
	    sqlBuffer.append("                    to_date('" + endDate + "', 'yyyy-mm-dd')             					") ;
	    if(!"00".equals(policyType)){																			
	    	sqlBuffer.append("                 and cm.policytype in                                 				") ;
	    	sqlBuffer.append("                     (select codecode                                 				") ;
	    	sqlBuffer.append("                        from prpdcode                                 				") ;
	    	sqlBuffer.append("                       where newcodecode = '" + policyType + "'      					") ;
	   		sqlBuffer.append("                         and codetype = 'PolicyTypeReinsCP')          				") ;
	    }
	    sqlBuffer.append("      			   and cm.underwriteflag in ('1', '3'))  								") ;
	    sqlBuffer.append("  	  		and e.underwriteenddate between          							") ;
	    sqlBuffer.append("             to_date('" + startDate + " 00:00:00', 'yyyy-mm-dd hh24:mi:ss') and   	") ;
	    sqlBuffer.append("             to_date('" + accDate + " 23:59:59', 'yyyy-mm-dd hh24:mi:ss')      		") ;
	    sqlBuffer.append("         group by riskcode, e.businesstype1       								") ;
	    // sumPaidType '1' adds the same claim selection from prplcompensatefy as a second paid
	    // source, summed together with prplcompensate by the outer group.
	    if ("1".equals(sumPaidType)) {
	    	 sqlBuffer.append(" 		union all                                              ");
	    	 sqlBuffer.append(" 		select riskcode, e.businesstype1,0 as sumpremium, sum(sumpaid) as sumpaid    ");
	    	 sqlBuffer.append(" 			 from prplcompensatefy e     ");
	    	 sqlBuffer.append(" 			  where underwriteflag in ('1', '3')     ");
		    // The extra source follows the same risk-code rule as every other branch.
		    if ("0".equals(dataFlag)) {
			    sqlBuffer.append("       and e.riskcode in (" + riskCodeStr +" )             				");

		    }else {
		    	if (riskCodeCount==1) {
		    	sqlBuffer.append("            and e.riskcode =" + riskCodeStr1 +"    								");
		    	}else {
		    		sqlBuffer.append("            and e.riskcode in(" + riskCodeStr1 +")    								");
		    	}

		    }
		    sqlBuffer.append("         		and e.comcode in                                 						") ;
		    sqlBuffer.append("             			(select comcode                              						") ;
		    sqlBuffer.append("                			from prpdcompany                             						") ;
		    sqlBuffer.append("               			start with comcode in ("+ comCodeStr+")       					") ;
		    sqlBuffer.append("              			connect by prior comcode = uppercomcode        						") ;
		    sqlBuffer.append("                    	 	and prior comcode != comcode)               					") ;
		    sqlBuffer.append("          		and exists                                               				") ;
		    sqlBuffer.append("     (select 1                                                							") ;
		    sqlBuffer.append("               from prpcmain cm                                  						") ;
		    sqlBuffer.append("              where cm.policyno = e.policyno                     						") ;
		    sqlBuffer.append("                and greatest(cm.startdate, cm.underwriteenddate) between 				") ;
		    sqlBuffer.append("                    to_date('" + startDate + "', 'yyyy-mm-dd') and       					") ;
		    sqlBuffer.append("                    to_date('" + endDate + "', 'yyyy-mm-dd')             					") ;
		    if(!"00".equals(policyType)){																			
		    	sqlBuffer.append("                 and cm.policytype in                                 				") ;
		    	sqlBuffer.append("                     (select codecode                                 				") ;
		    	sqlBuffer.append("                        from prpdcode                                 				") ;
		    	sqlBuffer.append("                       where newcodecode = '" + policyType + "'      					") ;
		   		sqlBuffer.append("                         and codetype = 'PolicyTypeReinsCP')          				") ;
		    }	
		    sqlBuffer.append("      			   and cm.underwriteflag in ('1', '3'))  								") ;
		    sqlBuffer.append("  	  		and e.underwriteenddate between          							") ;
		    sqlBuffer.append("             to_date('" + startDate + " 00:00:00', 'yyyy-mm-dd hh24:mi:ss') and   	") ;
		    sqlBuffer.append("             to_date('" + accDate + " 23:59:59', 'yyyy-mm-dd hh24:mi:ss')      		") ;
		    sqlBuffer.append("         group by riskcode, e.businesstype1       								");
	    }
	    // The outer group merges rows from all branches. A risk code with neither premium nor
	    // claims in the windows gives no row, and the caller then adds no detail row for it.
	    sqlBuffer.append(" )group by riskcode, businesstype1                                                  ");
	 
	   ResultSet resultSet = dbManager.executeQuery(sqlBuffer.toString());
		Collection list = new ArrayList();
		// Columns are read by position, so the select order must stay risk code, business type,
		// premium, paid.
		while (resultSet.next()) {
			FhxStatInfoDto fhxStatInfoDto = new FhxStatInfoDto();
			//险别代码
			fhxStatInfoDto.setRiskCode(dbManager.getString(resultSet, 1));
			// 业务类型
			fhxStatInfoDto.setBusinessType1(dbManager.getString(resultSet, 2));
			//保费
			fhxStatInfoDto.setSumPremium(dbManager.getDouble(resultSet, 3));
			//赔款
			fhxStatInfoDto.setSumPaid(dbManager.getDouble(resultSet, 4));
			list.add(fhxStatInfoDto);
			
		}
		// The result set is closed before returning, so callers receive only the built list.
		resultSet.close();
		return list;
	}
	
	/**
	 * 根据险种分保险别的不同条件获取实际保费（只统计保单和批单）
	 */
	private Collection getStatInfoBySectionRisk1(DBManager dbManager, String treatyType, String id, String startDate, String endDate, String accDate,
										String riskCodeStr, String policyType, String comCodeStr,String sumPaidType,String dataFlag)throws Exception {
		
	    // Premium-only plain variant, used for non-'73' treaties when no id is given. It has the
	    // same policy and endorsement branches as the full variant but no claim branch, so every
	    // row has paid 0 and sumPaidType is not consulted.
	    StringBuffer sqlBuffer = new StringBuffer();
	    StringBuffer sqlBuffer1 = new StringBuffer();
	    sqlBuffer1.append(" select riskcode from fhriskconfig" +
		 		" where riskcategorycode in (" + riskCodeStr + ") ");
	    String riskCodeStr1 = "";
	    int riskCodeCount=0;
   	// Same category lookup as the full variant, on the connection the dispatcher opened.
   	ResultSet resultSet1 = dbManager.executeQuery(sqlBuffer1.toString());
   	while (resultSet1.next()) {
    	riskCodeStr1 = riskCodeStr1 + "'" + escapeSql(dbManager.getString(resultSet1, 1)) + "' ,";
    	riskCodeCount++;
	    	
		}
   	// As in the full variant, an empty lookup result makes this substring throw.
   	riskCodeStr1 = riskCodeStr1.substring(0, riskCodeStr1.length() - 1);
   	resultSet1.close();
	    sqlBuffer.append("select riskcode, businesstype1,                              					");
	    sqlBuffer.append("		sum(sumpremium) as sumpremium, sum(sumpaid) as sumpaid                       ");
	    sqlBuffer.append("   from (select p.riskcode,                                                        ");
	    sqlBuffer.append("                p.businesstype1,                                                   ");
	    sqlBuffer.append("                p.sumpremium as sumpremium,                                        ");
	    sqlBuffer.append("                0 as sumpaid                         								 ");
	    sqlBuffer.append("           from prpcmainorigin p                                                   ");
	    sqlBuffer.append("          where 1 = 1                                                              ");
	    sqlBuffer.append("            and p.underwriteflag in ('1', '3')                                     ");
	    sqlBuffer.append("            and substr(p.othflag, 4, 1) != '1'                                     ");
        sqlBuffer.append("            and p.businessflag <> '1'                                              ");
	    sqlBuffer.append("            and p.classcode not like 'YA%'                                         ");
	    sqlBuffer.append("            and p.comcode in                                 						 ");
	    sqlBuffer.append("                (select comcode                             						 ");
	    sqlBuffer.append("                   from prpdcompany dc                      						 ");
	    sqlBuffer.append("                  start with comcode in (" + comCodeStr + ")      				 ");
	    sqlBuffer.append("                 connect by prior comcode = uppercomcode    						 ");
	    sqlBuffer.append("                        and prior comcode != comcode)       						 ");
	    if(!"00".equals(policyType)){
	    	sqlBuffer.append("		 and p.policyType in (select codecode from prpdcode         			 ");
	    	sqlBuffer.append("                     			where newcodecode = '" + policyType + "'       		 ");
	    	sqlBuffer.append("                      			and codetype = 'PolicyTypeReinsCP')  					 ");

	    }
	    if ("0".equals(dataFlag)) {
	    	sqlBuffer.append("            and p.riskcode in (" + riskCodeStr +" )             		     ");

	    }else {
	    	if (riskCodeCount==1) {
	    	sqlBuffer.append("            and p.riskcode =" + riskCodeStr1 +"                               ");
	    	}else {
	    		sqlBuffer.append("            and p.riskcode in(" + riskCodeStr1 +")                            ");
	    	}

	    }
	    sqlBuffer.append("            and greatest(p.startdate, p.underwriteenddate)      					 ");
	    sqlBuffer.append("                between to_date('" + startDate + "', 'yyyy-mm-dd')      			 ");
	    sqlBuffer.append("                and to_date('" + endDate + "', 'yyyy-mm-dd')                           ");
	    sqlBuffer.append("         union all                                                                 ");
	    sqlBuffer.append("         select cm.riskcode,                                                       ");
	    sqlBuffer.append("                cm.businesstype1,                                                  ");
	    sqlBuffer.append("                sum(cm.chgpremium) as sumpremium,                                   ");
	    sqlBuffer.append("                0 as sumpaid                         								              ");
	    sqlBuffer.append("           from prppmain cm, prpphead pd                                           ");
	    sqlBuffer.append("          where cm.endorseno = pd.endorseno                                        ");
	    sqlBuffer.append("            and substr(cm.othflag, 4, 1) != '1'                                    ");
	    sqlBuffer.append("            and cm.endorseno = pd.endorseno                                        ");
	    sqlBuffer.append("            and cm.businessflag <> '1'                                             ");
	    sqlBuffer.append("            and cm.classcode not like 'YA%'                                        ");
	    sqlBuffer.append("            and cm.comcode in                               							");
	    sqlBuffer.append("                (select comcode                             							");
	    sqlBuffer.append("                   from prpdcompany dc                      							");
	    sqlBuffer.append("                  start with comcode in ("+ comCodeStr+")      						");
	    sqlBuffer.append("                 connect by prior comcode = uppercomcode    							");
	    sqlBuffer.append("                        and prior comcode != comcode)       							");
	    if(!"00".equals(policyType)){
	    	sqlBuffer.append("		 and cm.policyType in (select codecode from prpdcode         			");
	    	sqlBuffer.append("                     			where newcodecode = '" + policyType + "'       			");
	    	sqlBuffer.append("                      			and codetype = 'PolicyTypeReinsCP')  				");
	    }
	    if ("0".equals(dataFlag)) {
		    sqlBuffer.append("            and cm.riskcode in (" + riskCodeStr +" )             				");
	    }else {
	    	if (riskCodeCount==1) {
	    	sqlBuffer.append("            and cm.riskcode =" + riskCodeStr1 +"                             	    ");
	    	}else {
	    		sqlBuffer.append("            and cm.riskcode in(" + riskCodeStr1 +")                          ");
	    	}
	    }
	    // The endorsement window ends at accDate while the policy window ends at the treaty end
	    // date.
	    sqlBuffer.append("            and greatest(pd.validdate, pd.underwriteenddate) between         		");
	    sqlBuffer.append("                to_date('" + startDate + "', 'yyyy-mm-dd') and                		");
	    sqlBuffer.append("                to_date('" + accDate + "', 'yyyy-mm-dd')                      	 		");
	    sqlBuffer.append("            and greatest(cm.startdate, cm.underwriteenddate) between         		");
	    sqlBuffer.append("                to_date('" + startDate + "', 'yyyy-mm-dd') and              			");
	    sqlBuffer.append("                to_date('" + endDate + "', 'yyyy-mm-dd')                      		");
	    sqlBuffer.append("          group by cm.riskcode, cm.businesstype1     								");

	    // With no claim branch, the outer sum of paid is always 0.
	    sqlBuffer.append(" )group by riskcode, businesstype1                                                  ");
	 
	   ResultSet resultSet = dbManager.executeQuery(sqlBuffer.toString());
		Collection list = new ArrayList();
		// Each row becomes a statistics DTO by column position: code, business type, premium,
		// paid.
		while (resultSet.next()) {
			FhxStatInfoDto fhxStatInfoDto = new FhxStatInfoDto();
			//险别代码
			fhxStatInfoDto.setRiskCode(dbManager.getString(resultSet, 1));
			// 业务类型
			fhxStatInfoDto.setBusinessType1(dbManager.getString(resultSet, 2));
			//保费
			fhxStatInfoDto.setSumPremium(dbManager.getDouble(resultSet, 3));
			//赔款
			fhxStatInfoDto.setSumPaid(dbManager.getDouble(resultSet, 4));
			list.add(fhxStatInfoDto);
			
		}
		resultSet.close();
		return list;
	}

/**
 * 调差
 * @param dbManager
 * @param treatyNo
 * @param treatyType
 * @param id
 * @param startDate
 * @param endDate
 * @param accDate
 * @param riskCodeStr
 * @param policyType
 * @param comCodeStr
 * @param sumPaidType
 * @param dataFlag
 * @return Collection
 * @throws Exception
 */
	private Collection getStatInfoBySectionRisk2(DBManager dbManager, String treatyNo, String treatyType, String id, String startDate, String endDate, String accDate,
										String riskCodeStr, String policyType, String comCodeStr,String sumPaidType,String dataFlag)throws Exception {
		
	    // Event-claim plain variant, used for non-'73' treaties with a non-empty id. Premium is
	    // gathered as in the other plain variants, and paid comes from the fhxeventclaim rows of
	    // this treaty and id.
	    StringBuffer sqlBuffer = new StringBuffer();
	    StringBuffer sqlBuffer1 = new StringBuffer();
	    sqlBuffer1.append(" select riskcode from fhriskconfig" +
		 		" where riskcategorycode in (" + riskCodeStr + ") ");
	    String riskCodeStr1 = "";
	    int riskCodeCount=0;
   	// The category lookup again runs first, and its codes filter only the premium branches.
   	ResultSet resultSet1 = dbManager.executeQuery(sqlBuffer1.toString());
   	while (resultSet1.next()) {
    	riskCodeStr1 = riskCodeStr1 + "'" + escapeSql(dbManager.getString(resultSet1, 1)) + "' ,";
    	riskCodeCount++;
	    	
		}
   	riskCodeStr1 = riskCodeStr1.substring(0, riskCodeStr1.length() - 1);
   	resultSet1.close();
	    sqlBuffer.append("select riskcode, businesstype1,                              					");
	    sqlBuffer.append("		sum(sumpremium) as sumpremium, sum(sumpaid) as sumpaid                       ");
	    sqlBuffer.append("   from (select p.riskcode,                                                        ");
	    sqlBuffer.append("                p.businesstype1,                                                   ");
	    sqlBuffer.append("                p.sumpremium as sumpremium,                                        ");
	    sqlBuffer.append("                0 as sumpaid                         								 ");
	    sqlBuffer.append("           from prpcmainorigin p                                                   ");
	    sqlBuffer.append("          where 1 = 1                                                              ");
	    sqlBuffer.append("            and p.underwriteflag in ('1', '3')                                     ");
	    sqlBuffer.append("            and substr(p.othflag, 4, 1) != '1'                                     ");
        sqlBuffer.append("            and p.businessflag <> '1'                                              ");
	    sqlBuffer.append("            and p.classcode not like 'YA%'                                         ");
	    sqlBuffer.append("            and p.comcode in                                 						 ");
	    sqlBuffer.append("                (select comcode                             						 ");
	    sqlBuffer.append("                   from prpdcompany dc                      						 ");
	    sqlBuffer.append("                  start with comcode in (" + comCodeStr + ")      				 ");
	    sqlBuffer.append("                 connect by prior comcode = uppercomcode    						 ");
	    sqlBuffer.append("                        and prior comcode != comcode)       						 ");
	    if(!"00".equals(policyType)){
	    	sqlBuffer.append("		 and p.policyType in (select codecode from prpdcode         			 ");
	    	sqlBuffer.append("                     			where newcodecode = '" + policyType + "'       		 ");
	    	sqlBuffer.append("                      			and codetype = 'PolicyTypeReinsCP')  					 ");

	    }
	    if ("0".equals(dataFlag)) {
	    	sqlBuffer.append("            and p.riskcode in (" + riskCodeStr +" )             		     ");

	    }else {
	    	if (riskCodeCount==1) {
	    	sqlBuffer.append("        and p.riskcode =" + riskCodeStr1 +"                           		");
	    	}else {
	    		sqlBuffer.append("        and p.riskcode in(" + riskCodeStr1 +")                           	");
	    	}

	    }
	    sqlBuffer.append("            and greatest(p.startdate, p.underwriteenddate)      					 ");
	    sqlBuffer.append("                between to_date('" + startDate + "', 'yyyy-mm-dd')      			 ");
	    sqlBuffer.append("                and to_date('" + endDate + "', 'yyyy-mm-dd')                           ");
	    sqlBuffer.append("         union all                                                                 ");
	    sqlBuffer.append("         select cm.riskcode,                                                       ");
	    sqlBuffer.append("                cm.businesstype1,                                                  ");
	    sqlBuffer.append("                sum(cm.chgpremium) as sumpremium,                                   ");
	    sqlBuffer.append("                0 as sumpaid                         								 ");
	    sqlBuffer.append("           from prppmain cm, prpphead pd                                           ");
	    sqlBuffer.append("          where cm.endorseno = pd.endorseno                                        ");
	    sqlBuffer.append("            and substr(cm.othflag, 4, 1) != '1'                                    ");
	    sqlBuffer.append("            and cm.endorseno = pd.endorseno                                        ");
	    sqlBuffer.append("            and cm.businessflag <> '1'                                             ");
	    sqlBuffer.append("            and cm.classcode not like 'YA%'                                        ");
	    sqlBuffer.append("            and cm.comcode in                               							");
	    sqlBuffer.append("                (select comcode                             							");
	    sqlBuffer.append("                   from prpdcompany dc                      							");
	    sqlBuffer.append("                  start with comcode in ("+ comCodeStr+")      						");
	    sqlBuffer.append("                 connect by prior comcode = uppercomcode    							");
	    sqlBuffer.append("                        and prior comcode != comcode)       							");
	    if(!"00".equals(policyType)){
	    	sqlBuffer.append("		 and cm.policyType in (select codecode from prpdcode         			");
	    	sqlBuffer.append("                     			where newcodecode = '" + policyType + "'       			");
	    	sqlBuffer.append("                      			and codetype = 'PolicyTypeReinsCP')  				");
	    }
	    if ("0".equals(dataFlag)) {
		    sqlBuffer.append("            and cm.riskcode in (" + riskCodeStr +" )             				");
	    }else {
	    	if (riskCodeCount==1) {
	    	sqlBuffer.append("        and cm.riskcode =" + riskCodeStr1 +"                        		   	");
	    	}else {
	    		sqlBuffer.append("        and cm.riskcode in(" + riskCodeStr1 +")                      	");
	    	}
	    }
	    // The premium windows match the other plain variants; only the paid side differs.
	    sqlBuffer.append("            and greatest(pd.validdate, pd.underwriteenddate) between         		");
	    sqlBuffer.append("                to_date('" + startDate + "', 'yyyy-mm-dd') and                		");
	    sqlBuffer.append("                to_date('" + accDate + "', 'yyyy-mm-dd')                      	 		");
	    sqlBuffer.append("            and greatest(cm.startdate, cm.underwriteenddate) between         		");
	    sqlBuffer.append("                to_date('" + startDate + "', 'yyyy-mm-dd') and              			");
	    sqlBuffer.append("                to_date('" + endDate + "', 'yyyy-mm-dd')                      		");
	    sqlBuffer.append("          group by cm.riskcode, cm.businesstype1     								");

		sqlBuffer.append("  union all 																			");
	    sqlBuffer.append("  select f.riskcode, f.businesstype1,0 as sumpremium ,  						") ;
	    sqlBuffer.append("       		sum(e.sumpaid) as sumpaid 												") ;
	    // Claim rows are picked by treatyno and id alone and joined to prplcompensate only to
	    // obtain each claim's risk code and business type. The risk, company, policy-type and date
	    // filters of the premium branches do not apply here.
	    sqlBuffer.append("       		from fhxeventclaim e  , prplcompensate f												") ;
	    sqlBuffer.append("     			    where f.compensateno = e.compensateno                               ") ;
	    // treatyNo and id arrive already passed through escapeSql by execute and are placed inside
	    // the literals as they are.
	    sqlBuffer.append("     		   		and e.treatyno = '" + treatyNo + "'              ")  ;
	    sqlBuffer.append("				    and e.id = '" + id + "'                                			 		") ;
	    sqlBuffer.append(" 				group by f.riskcode, f.businesstype1                                    ") ;																						
	    // sumPaidType '1' adds each event claim's sumOtherFee as further paid, merged by the outer
	    // group.
	    if ("1".equals(sumPaidType)) {
	    	 sqlBuffer.append(" 		union all                                              ");
	    	 sqlBuffer.append(" 		select f.riskcode,f.businesstype1,0 as sumpremium ,sum(e.sumOtherFee) as sumpaid    ");
	    	 sqlBuffer.append(" 			 from fhxeventclaim e  , prplcompensate f     ");
		     sqlBuffer.append(" 			    where f.compensateno = e.compensateno  ") ;
		     sqlBuffer.append("     		   		and e.treatyno = '" + treatyNo + "'              ")  ;
		     sqlBuffer.append("				    and e.id = '" + id + "'                                			 	");
		     sqlBuffer.append(" 				group by f.riskcode, f.businesstype1                                ");
	    }
	    // The outer group combines premium rows and event-claim rows per risk code and business
	    // type.
	    sqlBuffer.append(" )group by riskcode, businesstype1                                                	");
	 
	   ResultSet resultSet = dbManager.executeQuery(sqlBuffer.toString());
		Collection list = new ArrayList();
		// Columns map by position into the statistics DTO, in the same order as the select list.
		while (resultSet.next()) {
			FhxStatInfoDto fhxStatInfoDto = new FhxStatInfoDto();
			//险别代码
			fhxStatInfoDto.setRiskCode(dbManager.getString(resultSet, 1));
			// 业务类型
			fhxStatInfoDto.setBusinessType1(dbManager.getString(resultSet, 2));
			//保费
			fhxStatInfoDto.setSumPremium(dbManager.getDouble(resultSet, 3));
			//赔款
			fhxStatInfoDto.setSumPaid(dbManager.getDouble(resultSet, 4));
			list.add(fhxStatInfoDto);
			
		}
		resultSet.close();
		return list;
	}
	
	/**
	 * 根据险种分保险别的不同条件获取实际保费和实际赔款（按分保明细统计）
	 * 
	 * @param dbManager
	 * @param treatyType
	 * @param id
	 * @param startDate
	 * @param endDate
	 * @param accDate
	 * @param riskCodeStr
	 * @param policyType
	 * @param comCodeStr
	 * @param sumPaidType
	 * @param dataFlag
	 * @return
	 * @throws Exception
	 */
		private Collection getStatInfoBySectionRiskReten(DBManager dbManager, String treatyType, String id, String startDate, String endDate, String accDate,
											String riskCodeStr, String policyType, String comCodeStr,String sumPaidType,String dataFlag)throws Exception {
			
		    // Full Reten variant, used for '73' treaties when calculateFlag is '1'. Premium and
		    // paid come from fsobranch rows with reinsmode 181 or 182 instead of from the policy
		    // and claim amounts.
		    StringBuffer sqlBuffer = new StringBuffer();
		    StringBuffer sqlBuffer1 = new StringBuffer();
		    sqlBuffer1.append(" select riskcode from fhriskconfig" +
			 		" where riskcategorycode in (" + riskCodeStr + ") ");
		    String riskCodeStr1 = "";
		    int riskCodeCount=0;
	   	// Same category expansion as the plain family; an empty result again throws at the
	   	// substring below.
	   	ResultSet resultSet1 = dbManager.executeQuery(sqlBuffer1.toString());
	   	while (resultSet1.next()) {
	    	riskCodeStr1 = riskCodeStr1 + "'" + escapeSql(dbManager.getString(resultSet1, 1)) + "' ,";
	    	riskCodeCount++;
		    	
			}
	   	riskCodeStr1 = riskCodeStr1.substring(0, riskCodeStr1.length() - 1);
	   	resultSet1.close();

		    sqlBuffer.append("select riskcode, businesstype1,                              					");
		    sqlBuffer.append("		sum(sumpremium) as sumpremium, sum(sumpaid) as sumpaid                       ");
		    sqlBuffer.append("   from (select p.riskcode,                                                        ");
		    sqlBuffer.append("                p.businesstype1,                                                   ");
		    sqlBuffer.append("                d.premium as sumpremium,                                        ");
		    sqlBuffer.append("                0 as sumpaid                         								 ");
		    // Joins each origin policy to its branch records through fcorepolicy, so the premium
		    // is the branch premium of opttype P rows. One policy contributes one row per matching
		    // branch record.
		    sqlBuffer.append("     from prpcmainorigin p ,fsobranch  d ,fcorepolicy co                                 ");
		    sqlBuffer.append("         where d.recertifyno = co.repolicyno                                         ");
		    sqlBuffer.append("         and p.policyno = co.policyno                                         ");
		    sqlBuffer.append("         and d.reinsmode in ('182' , '181')                                    ");
		    sqlBuffer.append("         and d.opttype = 'P'                                                   ");
		    sqlBuffer.append("            and p.comcode in                                 						 ");
		    sqlBuffer.append("                (select comcode                             						 ");
		    sqlBuffer.append("                   from prpdcompany dc                      						 ");
		    sqlBuffer.append("                  start with comcode in (" + comCodeStr + ")      				 ");
		    sqlBuffer.append("                 connect by prior comcode = uppercomcode    						 ");
		    sqlBuffer.append("                        and prior comcode != comcode)       						 ");
		    if(!"00".equals(policyType)){
		    	sqlBuffer.append("		 and p.policyType in (select codecode from prpdcode         			 ");
		    	sqlBuffer.append("                     			where newcodecode = '" + policyType + "'       		 ");
		    	sqlBuffer.append("                      			and codetype = 'PolicyTypeReinsCP')  					 ");

		    }
		    if ("0".equals(dataFlag)) {
		    	sqlBuffer.append("       and p.riskcode in (" + riskCodeStr +" )             		     	    ");

		    }else {
		    	if (riskCodeCount==1) {
		    	sqlBuffer.append("    and p.riskcode =" + riskCodeStr1 +"                           		        ");
		    	}else {
		    		sqlBuffer.append("    and p.riskcode in(" + riskCodeStr1 +")                         		 ");
		    	}

		    }
		    // The policy date test here uses startdate alone, between the treaty start and end
		    // dates.
		    sqlBuffer.append("            and p.startdate between to_date('" + startDate + "', 'yyyy-mm-dd')      					 ");
		    sqlBuffer.append("                and to_date('" + endDate + "', 'yyyy-mm-dd')                           ");
		    sqlBuffer.append("         union all                                                                 ");
		    sqlBuffer.append("         select cm.riskcode,                                                       ");
		    sqlBuffer.append("                cm.businesstype1,                                                  ");
		    sqlBuffer.append("                sum(d.premium) as sumpremium,                                   	 ");
		    sqlBuffer.append("                0 as sumpaid                         								              ");
		    // Endorsement branch: branch premium of opttype E rows linked through fporeendor to
		    // the endorsement, summed per risk and business type.
		    sqlBuffer.append("           from prppmain cm, prpphead pd ,fsobranch  d ,fporeendor po           		  ");
		    sqlBuffer.append("                 where d.recertifyno = po.reendorno                                 ");
		    sqlBuffer.append("                 and po.endorno = pd.endorseno                                      ");
		    sqlBuffer.append("                 and cm.endorseno = pd.endorseno                                    ");
		    sqlBuffer.append("                 and d.reinsmode in ('182' , '181')                                 ");
		    sqlBuffer.append("                 and d.opttype = 'E'                                                ");
		    sqlBuffer.append("            and substr(cm.othflag, 4, 1) != '1'                                    ");
		    sqlBuffer.append("            and cm.endorseno = pd.endorseno                                        ");
		    sqlBuffer.append("            and cm.businessflag <> '1'                                             ");
		    sqlBuffer.append("            and cm.classcode not like 'YA%'                                        ");
		    sqlBuffer.append("            and cm.comcode in                               							");
		    sqlBuffer.append("                (select comcode                             							");
		    sqlBuffer.append("                   from prpdcompany dc                      							");
		    sqlBuffer.append("                  start with comcode in ("+ comCodeStr+")      						");
		    sqlBuffer.append("                 connect by prior comcode = uppercomcode    							");
		    sqlBuffer.append("                        and prior comcode != comcode)       							");
		    if(!"00".equals(policyType)){
		    	sqlBuffer.append("		 and cm.policyType in (select codecode from prpdcode         			");
		    	sqlBuffer.append("                     			where newcodecode = '" + policyType + "'       			");
		    	sqlBuffer.append("                      			and codetype = 'PolicyTypeReinsCP')  				");
		    }
		    if ("0".equals(dataFlag)) {
			    sqlBuffer.append("            and cm.riskcode in (" + riskCodeStr +" )             				");
		    }else {
		    	if (riskCodeCount==1) {
		    	sqlBuffer.append("    and cm.riskcode =" + riskCodeStr1 +"                           		        ");
		    	}else {
		    		sqlBuffer.append("    and cm.riskcode in(" + riskCodeStr1 +")                         		 ");
		    	}
		    }
		    // The endorsement's later of valid and underwrite-end date must fall between the
		    // treaty start and accDate, and the endorsement row's startdate must fall within the
		    // treaty period.
		    sqlBuffer.append("            and greatest(pd.validdate, pd.underwriteenddate) between         		");
		    sqlBuffer.append("                to_date('" + startDate + "', 'yyyy-mm-dd') and                		");
		    sqlBuffer.append("                to_date('" + accDate + "', 'yyyy-mm-dd')                      	 		");
		    sqlBuffer.append("            and cm.startdate between         		");
		    sqlBuffer.append("                to_date('" + startDate + "', 'yyyy-mm-dd') and              			");
		    sqlBuffer.append("                to_date('" + endDate + "', 'yyyy-mm-dd')                      		");
		    sqlBuffer.append("          group by cm.riskcode, cm.businesstype1     								");
		    sqlBuffer.append("  union all 																			");
		    // Claim branch: branch payvalue tied to the compensation through florepay on claim
		    // number, compensation number and policy number.
		    sqlBuffer.append("  select e.riskcode, e.businesstype1,0 as sumpremium ,  							") ;
		    sqlBuffer.append("  			sum(d.payvalue) as sumpaid 												") ;
		    sqlBuffer.append("                  from prplcompensate e,fsobranch  d ,florepay lo        ");
		    sqlBuffer.append("                 where d.recertifyno = lo.repayno                                      ");
		    sqlBuffer.append("                 and lo.payno = e.claimno                                              ");
		    sqlBuffer.append("                 and lo.mainclaimno = e.compensateno                                 ");
		    sqlBuffer.append("                 and lo.policyno = e.policyno                                        ");
		    sqlBuffer.append("                 and d.policyno = e.policyno                                        ");
		    // Both reinsmode values and the opttypes C and F count as paid, and the branch row
		    // must belong to the same policy as the compensation.
		    sqlBuffer.append("                 and d.reinsmode in ('181' , '182')                                  ");
		    sqlBuffer.append("                 and d.opttype in ('C' , 'F')                                        ");
		    sqlBuffer.append("         and e.underwriteflag in ('1', '3')                                        ");
		    if ("0".equals(dataFlag)) {
			    sqlBuffer.append("       and e.riskcode in (" + riskCodeStr +" )             							");

		    }else {
		    	if (riskCodeCount==1) {
		    	sqlBuffer.append("    and e.riskcode =" + riskCodeStr1 +"                           		        ");
		    	}else {
		    		sqlBuffer.append("    and e.riskcode in(" + riskCodeStr1 +")                         		 ");
		    	}

		    }
		    // Company tree, the exists check on prpcmain and the claim date window follow the
		    // plain claim branch.
		    sqlBuffer.append("         		and e.comcode in                                 						") ;
		    sqlBuffer.append("             			(select comcode                              						") ;
		    sqlBuffer.append("                			from prpdcompany                             						") ;
		    sqlBuffer.append("               			start with comcode in ("+ comCodeStr+")       					") ;
		    sqlBuffer.append("              			connect by prior comcode = uppercomcode        						") ;
		    sqlBuffer.append("                    	 	and prior comcode != comcode)               					") ;
		    sqlBuffer.append("          		and exists                                               				") ;
		    sqlBuffer.append("     (select 1                                                							") ;
		    sqlBuffer.append("               from prpcmain cm                                  						") ;
		    sqlBuffer.append("              where cm.policyno = e.policyno                     						") ;
		    sqlBuffer.append("                and greatest(cm.startdate, cm.underwriteenddate) between 				") ;
		    sqlBuffer.append("                    to_date('" + startDate + "', 'yyyy-mm-dd') and       					") ;
		    sqlBuffer.append("                    to_date('" + endDate + "', 'yyyy-mm-dd')             					") ;
		    if(!"00".equals(policyType)){																			
		    	sqlBuffer.append("                 and cm.policytype in                                 				") ;
		    	sqlBuffer.append("                     (select codecode                                 				") ;
		    	sqlBuffer.append("                        from prpdcode                                 				") ;
		    	sqlBuffer.append("                       where newcodecode = '" + policyType + "'      					") ;
		   		sqlBuffer.append("                         and codetype = 'PolicyTypeReinsCP')          				") ;
		    }
		    sqlBuffer.append("      			   and cm.underwriteflag in ('1', '3'))  								") ;
		    sqlBuffer.append("  	  		and e.underwriteenddate between          							") ;
		    sqlBuffer.append("             to_date('" + startDate + " 00:00:00', 'yyyy-mm-dd hh24:mi:ss') and   	") ;
		    sqlBuffer.append("             to_date('" + accDate + " 23:59:59', 'yyyy-mm-dd hh24:mi:ss')      		") ;
		    sqlBuffer.append("         group by e.riskcode, e.businesstype1       								");
		    // sumPaidType '1' adds prplcompensatefy amounts read directly from that table, not
		    // through fsobranch.
		    if ("1".equals(sumPaidType)) {
		    	 sqlBuffer.append(" 		union all                                              ");
		    	 sqlBuffer.append(" 		select riskcode, e.businesstype1,0 as sumpremium, sum(sumpaid) as sumpaid    ");
		    	 sqlBuffer.append(" 			 from prplcompensatefy e     ");
		    	 sqlBuffer.append(" 			  where underwriteflag in ('1', '3')     ");
			    if ("0".equals(dataFlag)) {
				    sqlBuffer.append("       and e.riskcode in (" + riskCodeStr +" )             				");

			    }else {
			    	if (riskCodeCount==1) {
			    	sqlBuffer.append("    and e.riskcode =" + riskCodeStr1 +"                           		        ");
			    	}else {
			    		sqlBuffer.append("    and e.riskcode in(" + riskCodeStr1 +")                         		 ");
			    	}

			    }
			    sqlBuffer.append("         		and e.comcode in                                 						") ;
			    sqlBuffer.append("             			(select comcode                              						") ;
			    sqlBuffer.append("                			from prpdcompany                             						") ;
			    sqlBuffer.append("               			start with comcode in ("+ comCodeStr+")       					") ;
			    sqlBuffer.append("              			connect by prior comcode = uppercomcode        						") ;
			    sqlBuffer.append("                    	 	and prior comcode != comcode)               					") ;
			    sqlBuffer.append("          		and exists                                               				") ;
			    sqlBuffer.append("     (select 1                                                							") ;
			    sqlBuffer.append("               from prpcmain cm                                  						") ;
			    sqlBuffer.append("              where cm.policyno = e.policyno                     						") ;
			    sqlBuffer.append("                and greatest(cm.startdate, cm.underwriteenddate) between 				") ;
			    sqlBuffer.append("                    to_date('" + startDate + "', 'yyyy-mm-dd') and       					") ;
			    sqlBuffer.append("                    to_date('" + endDate + "', 'yyyy-mm-dd')             					") ;
			    if(!"00".equals(policyType)){																			
			    	sqlBuffer.append("                 and cm.policytype in                                 				") ;
			    	sqlBuffer.append("                     (select codecode                                 				") ;
			    	sqlBuffer.append("                        from prpdcode                                 				") ;
			    	sqlBuffer.append("                       where newcodecode = '" + policyType + "'      					") ;
			   		sqlBuffer.append("                         and codetype = 'PolicyTypeReinsCP')          				") ;
			    }
			    sqlBuffer.append("      			   and cm.underwriteflag in ('1', '3'))  								") ;
			    sqlBuffer.append("  	  		and e.underwriteenddate between          							") ;
			    sqlBuffer.append("             to_date('" + startDate + " 00:00:00', 'yyyy-mm-dd hh24:mi:ss') and   	") ;
			    sqlBuffer.append("             to_date('" + accDate + " 23:59:59', 'yyyy-mm-dd hh24:mi:ss')      		") ;
			    sqlBuffer.append("         group by riskcode, e.businesstype1       								");
		    }
		    // The outer grouping merges branch premium and branch paid per risk code and business
		    // type.
		    sqlBuffer.append(" )group by riskcode, businesstype1                                                  ");
		 
		   ResultSet resultSet = dbManager.executeQuery(sqlBuffer.toString());
			Collection list = new ArrayList();
			// Rows map by position as in the plain variants.
			while (resultSet.next()) {
				FhxStatInfoDto fhxStatInfoDto = new FhxStatInfoDto();
				//险别代码
				fhxStatInfoDto.setRiskCode(dbManager.getString(resultSet, 1));
				// 业务类型
				fhxStatInfoDto.setBusinessType1(dbManager.getString(resultSet, 2));
				//保费
				fhxStatInfoDto.setSumPremium(dbManager.getDouble(resultSet, 3));
				//赔款
				fhxStatInfoDto.setSumPaid(dbManager.getDouble(resultSet, 4));
				list.add(fhxStatInfoDto);
				
			}
			resultSet.close();
			return list;
		}
		
/**
 * 根据分保明细获取实际保费（只统计保单和批单）
 */
private Collection getStatInfoBySectionRiskReten1(DBManager dbManager, String treatyType, String id, String startDate, String endDate, String accDate,
										String riskCodeStr, String policyType, String comCodeStr,String sumPaidType,String dataFlag)throws Exception {
			
		    // Premium-only Reten variant for non-'73' treaties with no id. It has no claim branch,
		    // so paid is 0 in every row and sumPaidType is not consulted.
		    StringBuffer sqlBuffer = new StringBuffer();
		    StringBuffer sqlBuffer1 = new StringBuffer();
		    sqlBuffer1.append(" select riskcode from fhriskconfig" +
			 		" where riskcategorycode in (" + riskCodeStr + ") ");
		    String riskCodeStr1 = "";
		    int riskCodeCount=0;
	   	// The category lookup still runs and must return at least one row for the substring below.
	   	ResultSet resultSet1 = dbManager.executeQuery(sqlBuffer1.toString());
	   	while (resultSet1.next()) {
	    	riskCodeStr1 = riskCodeStr1 + "'" + escapeSql(dbManager.getString(resultSet1, 1)) + "' ,";
	    	riskCodeCount++;
		    	
			}
	   	riskCodeStr1 = riskCodeStr1.substring(0, riskCodeStr1.length() - 1);
	   	resultSet1.close();

		    sqlBuffer.append("select riskcode, businesstype1,                              					");
		    sqlBuffer.append("		sum(sumpremium) as sumpremium, sum(sumpaid) as sumpaid                       ");
		    sqlBuffer.append("   from (select p.riskcode,                                                        ");
		    sqlBuffer.append("                p.businesstype1,                                                   ");
		    sqlBuffer.append("                d.premium as sumpremium,                                        ");
		    sqlBuffer.append("                0 as sumpaid                         								 ");
		    // Policy premium comes from opttype P branch rows; this branch also applies the
		    // underwrite, othflag, businessflag and class filters.
		    sqlBuffer.append("     from prpcmainorigin p ,fsobranch  d ,fcorepolicy co                                 ");
		    sqlBuffer.append("                 where d.recertifyno = co.repolicyno                                         ");
		    sqlBuffer.append("                 and p.policyno = co.policyno                                         ");
		    sqlBuffer.append("                 and d.reinsmode in ('182' , '181')                                    ");
		    sqlBuffer.append("                 and d.opttype = 'P'                                                   ");
		    sqlBuffer.append("            and p.underwriteflag in ('1', '3')                                     ");
		    sqlBuffer.append("            and substr(p.othflag, 4, 1) != '1'                                     ");
	        sqlBuffer.append("            and p.businessflag <> '1'                                              ");
		    sqlBuffer.append("            and p.classcode not like 'YA%'                                         ");
		    sqlBuffer.append("            and p.comcode in                                 						 ");
		    sqlBuffer.append("                (select comcode                             						 ");
		    sqlBuffer.append("                   from prpdcompany dc                      						 ");
		    sqlBuffer.append("                  start with comcode in (" + comCodeStr + ")      				 ");
		    sqlBuffer.append("                 connect by prior comcode = uppercomcode    						 ");
		    sqlBuffer.append("                        and prior comcode != comcode)       						 ");
		    if(!"00".equals(policyType)){
		    	sqlBuffer.append("		 and p.policyType in (select codecode from prpdcode         			 ");
		    	sqlBuffer.append("                     			where newcodecode = '" + policyType + "'       		 ");
		    	sqlBuffer.append("                      			and codetype = 'PolicyTypeReinsCP')  					 ");

		    }
		    if ("0".equals(dataFlag)) {
		    	sqlBuffer.append("       and p.riskcode in (" + riskCodeStr +" )             		     	    ");

		    }else {
		    	if (riskCodeCount==1) {
		    	sqlBuffer.append("    and p.riskcode =" + riskCodeStr1 +"                           		        ");
		    	}else {
		    		sqlBuffer.append("    and p.riskcode in(" + riskCodeStr1 +")                       		 ");
		    	}

		    }
		    // Policy dates are tested on startdate alone, between the treaty start and end dates.
		    sqlBuffer.append("            and p.startdate      					 ");
		    sqlBuffer.append("                between to_date('" + startDate + "', 'yyyy-mm-dd')      					 ");
		    sqlBuffer.append("                and to_date('" + endDate + "', 'yyyy-mm-dd')                           ");
		    sqlBuffer.append("         union all                                                                 ");
		    sqlBuffer.append("         select cm.riskcode,                                                       ");
		    sqlBuffer.append("                cm.businesstype1,                                                  ");
		    sqlBuffer.append("                sum(cm.chgpremium) as sumpremium,                                   ");
		    sqlBuffer.append("                0 as sumpaid                         								              ");
		    sqlBuffer.append("                  from prppmain cm, prpphead pd ,fsobranch  d ,fporeendor po           ");
		    sqlBuffer.append("                 where d.recertifyno = po.reendorno                                    ");
		    sqlBuffer.append("                 and po.endorno = pd.endorseno                                         ");
		    sqlBuffer.append("                 and cm.endorseno = pd.endorseno                                       ");
		    sqlBuffer.append("                 and d.reinsmode in ('182' , '181')                                    ");
		    sqlBuffer.append("                 and d.opttype = 'E'                                                   ");
		    sqlBuffer.append("            and substr(cm.othflag, 4, 1) != '1'                                    ");
		    sqlBuffer.append("            and cm.endorseno = pd.endorseno                                        ");
		    sqlBuffer.append("            and cm.businessflag <> '1'                                             ");
		    sqlBuffer.append("            and cm.classcode not like 'YA%'                                        ");
		    sqlBuffer.append("            and cm.comcode in                               							");
		    sqlBuffer.append("                (select comcode                             							");
		    sqlBuffer.append("                   from prpdcompany dc                      							");
		    sqlBuffer.append("                  start with comcode in ("+ comCodeStr+")      						");
		    sqlBuffer.append("                 connect by prior comcode = uppercomcode    							");
		    sqlBuffer.append("                        and prior comcode != comcode)       							");
		    if(!"00".equals(policyType)){
		    	sqlBuffer.append("		 and cm.policyType in (select codecode from prpdcode         			");
		    	sqlBuffer.append("                     			where newcodecode = '" + policyType + "'       			");
		    	sqlBuffer.append("                      			and codetype = 'PolicyTypeReinsCP')  				");
		    }
		    if ("0".equals(dataFlag)) {
			    sqlBuffer.append("            and cm.riskcode in (" + riskCodeStr +" )             				");
		    }else {
		    	if (riskCodeCount==1) {
		    	sqlBuffer.append("    and cm.riskcode =" + riskCodeStr1 +"                           		        ");
		    	}else {
		    		sqlBuffer.append("    and cm.riskcode in(" + riskCodeStr1 +")                         		 ");
		    	}
		    }
		    // The endorsement window runs from the treaty start to accDate, and the endorsement
		    // startdate must lie within the treaty period.
		    sqlBuffer.append("            and greatest(pd.validdate, pd.underwriteenddate) between         		");
		    sqlBuffer.append("                to_date('" + startDate + "', 'yyyy-mm-dd') and                		");
		    sqlBuffer.append("                to_date('" + accDate + "', 'yyyy-mm-dd')                     	 		 ");
		    sqlBuffer.append("            and cm.startdate between         		");
		    sqlBuffer.append("                to_date('" + startDate + "', 'yyyy-mm-dd') and              			");
		    sqlBuffer.append("                to_date('" + endDate + "', 'yyyy-mm-dd')                      		");
		    sqlBuffer.append("          group by cm.riskcode, cm.businesstype1     								");

		    // No claim branch follows, so the outer paid sum is 0.
		    sqlBuffer.append(" )group by riskcode, businesstype1                                                  ");
		 
		   ResultSet resultSet = dbManager.executeQuery(sqlBuffer.toString());
			Collection list = new ArrayList();
			// Rows map by position into statistics DTOs.
			while (resultSet.next()) {
				FhxStatInfoDto fhxStatInfoDto = new FhxStatInfoDto();
				//险别代码
				fhxStatInfoDto.setRiskCode(dbManager.getString(resultSet, 1));
				// 业务类型
				fhxStatInfoDto.setBusinessType1(dbManager.getString(resultSet, 2));
				//保费
				fhxStatInfoDto.setSumPremium(dbManager.getDouble(resultSet, 3));
				//赔款
				fhxStatInfoDto.setSumPaid(dbManager.getDouble(resultSet, 4));
				list.add(fhxStatInfoDto);
				
			}
			resultSet.close();
			return list;
		}

/**
 * 
 * @param dbManager
 * @param treatyNo
 * @param treatyType
 * @param id
 * @param startDate
 * @param endDate
 * @param accDate
 * @param riskCodeStr
 * @param policyType
 * @param comCodeStr
 * @param sumPaidType
 * @param dataFlag
 * @return
 * @throws Exception
 */
private Collection getStatInfoBySectionRiskReten2(DBManager dbManager, String treatyNo, String treatyType, String id, String startDate, String endDate, String accDate,
										String riskCodeStr, String policyType, String comCodeStr,String sumPaidType,String dataFlag)throws Exception {
		
	    // Event-claim Reten variant for non-'73' treaties with an id. Premium comes from fsobranch
	    // policy and endorsement rows, and paid comes from fhxeventclaim for this treaty and id.
	    StringBuffer sqlBuffer = new StringBuffer();
	    StringBuffer sqlBuffer1 = new StringBuffer();
	    sqlBuffer1.append(" select riskcode from fhriskconfig" +
		 		" where riskcategorycode in (" + riskCodeStr + ") ");
	    String riskCodeStr1 = "";
	    int riskCodeCount=0;
   	// Category lookup on the shared connection; its codes filter only the premium branches.
   	ResultSet resultSet1 = dbManager.executeQuery(sqlBuffer1.toString());
   	while (resultSet1.next()) {
    	riskCodeStr1 = riskCodeStr1 + "'" + escapeSql(dbManager.getString(resultSet1, 1)) + "' ,";
    	riskCodeCount++;
	    	
		}
   	riskCodeStr1 = riskCodeStr1.substring(0, riskCodeStr1.length() - 1);
   	resultSet1.close();

	    sqlBuffer.append("select riskcode, businesstype1,                              					");
	    sqlBuffer.append("		sum(sumpremium) as sumpremium, sum(sumpaid) as sumpaid                       ");
	    sqlBuffer.append("   from (select p.riskcode,                                                        ");
	    sqlBuffer.append("                p.businesstype1,                                                   ");
	    sqlBuffer.append("                d.premium as sumpremium,                                        ");
	    sqlBuffer.append("                0 as sumpaid                         								 ");
	    // Same policy branch as the premium-only Reten variant: branch premium of opttype P rows
	    // with the underwrite, othflag, businessflag and class filters.
	    sqlBuffer.append("                  from prpcmainorigin p ,fsobranch  d ,fcorepolicy co                                 ");
	    sqlBuffer.append("                 where d.recertifyno = co.repolicyno                                         ");
	    sqlBuffer.append("                 and p.policyno = co.policyno                                         ");
	    sqlBuffer.append("                 and d.reinsmode in ('182' , '181')                                    ");
	    sqlBuffer.append("                 and d.opttype = 'P'                                                   ");
	    sqlBuffer.append("            and p.underwriteflag in ('1', '3')                                     ");
	    sqlBuffer.append("            and substr(p.othflag, 4, 1) != '1'                                     ");
        sqlBuffer.append("            and p.businessflag <> '1'                                              ");
	    sqlBuffer.append("            and p.classcode not like 'YA%'                                         ");
	    sqlBuffer.append("            and p.comcode in                                 						 ");
	    sqlBuffer.append("                (select comcode                             						 ");
	    sqlBuffer.append("                   from prpdcompany dc                      						 ");
	    sqlBuffer.append("                  start with comcode in (" + comCodeStr + ")      				 ");
	    sqlBuffer.append("                 connect by prior comcode = uppercomcode    						 ");
	    sqlBuffer.append("                        and prior comcode != comcode)       						 ");
	    if(!"00".equals(policyType)){
	    	sqlBuffer.append("		 and p.policyType in (select codecode from prpdcode         			 ");
	    	sqlBuffer.append("                     			where newcodecode = '" + policyType + "'       		 ");
	    	sqlBuffer.append("                      			and codetype = 'PolicyTypeReinsCP')  					 ");

	    }
	    if ("0".equals(dataFlag)) {
	    	sqlBuffer.append("            and p.riskcode in (" + riskCodeStr +" )             		     ");

	    }else {
	    	if (riskCodeCount==1) {
	    	sqlBuffer.append("    and p.riskcode =" + riskCodeStr1 +"                           		        ");
	    	}else {
	    		sqlBuffer.append("    and p.riskcode in(" + riskCodeStr1 +")                       		 ");
	    	}

	    }
	    sqlBuffer.append("            and p.startdate      					 ");
	    sqlBuffer.append("                between to_date('" + startDate + "', 'yyyy-mm-dd')      					 ");
	    sqlBuffer.append("                and to_date('" + endDate + "', 'yyyy-mm-dd')                           ");
	    sqlBuffer.append("         union all                                                                 ");
	    sqlBuffer.append("         select cm.riskcode,                                                       ");
	    sqlBuffer.append("                cm.businesstype1,                                                  ");
	    // Endorsement premium is the summed branch premium of opttype E rows linked through
	    // fporeendor.
	    sqlBuffer.append("                sum(d.premium) as sumpremium,                                   ");
	    sqlBuffer.append("                0 as sumpaid                         								              ");
	    sqlBuffer.append("                  from prppmain cm, prpphead pd ,fsobranch  d ,fporeendor po           ");
	    sqlBuffer.append("                 where d.recertifyno = po.reendorno                                    ");
	    sqlBuffer.append("                 and po.endorno = pd.endorseno                                         ");
	    sqlBuffer.append("                 and cm.endorseno = pd.endorseno                                       ");
	    sqlBuffer.append("                 and d.reinsmode in ('182' , '181')                                    ");
	    sqlBuffer.append("                 and d.opttype = 'E'                                                   ");
	    sqlBuffer.append("            and substr(cm.othflag, 4, 1) != '1'                                    ");
	    sqlBuffer.append("            and cm.businessflag <> '1'                                             ");
	    sqlBuffer.append("            and cm.classcode not like 'YA%'                                        ");
	    sqlBuffer.append("            and cm.comcode in                               							");
	    sqlBuffer.append("                (select comcode                             							");
	    sqlBuffer.append("                   from prpdcompany dc                      							");
	    sqlBuffer.append("                  start with comcode in ("+ comCodeStr+")      						");
	    sqlBuffer.append("                 connect by prior comcode = uppercomcode    							");
	    sqlBuffer.append("                        and prior comcode != comcode)       							");
	    if(!"00".equals(policyType)){
	    	sqlBuffer.append("		 and cm.policyType in (select codecode from prpdcode         			");
	    	sqlBuffer.append("                     			where newcodecode = '" + policyType + "'       			");
	    	sqlBuffer.append("                      			and codetype = 'PolicyTypeReinsCP')  				");
	    }
	    if ("0".equals(dataFlag)) {
		    sqlBuffer.append("            and cm.riskcode in (" + riskCodeStr +" )             				");
	    }else {
	    	if (riskCodeCount==1) {
	    	sqlBuffer.append("    and cm.riskcode =" + riskCodeStr1 +"                           		        ");
	    	}else {
	    		sqlBuffer.append("    and cm.riskcode in(" + riskCodeStr1 +")                         		 ");
	    	}
	    }
	    // The endorsement must take effect between the treaty start and accDate, and its startdate
	    // must lie within the treaty period.
	    sqlBuffer.append("            and greatest(pd.validdate, pd.underwriteenddate) between         		");
	    sqlBuffer.append("                to_date('" + startDate + "', 'yyyy-mm-dd') and                		");
	    sqlBuffer.append("                to_date('" + accDate + "', 'yyyy-mm-dd')                     	 		 ");
	    sqlBuffer.append("            and cm.startdate between         		");
	    sqlBuffer.append("                to_date('" + startDate + "', 'yyyy-mm-dd') and              			");
	    sqlBuffer.append("                to_date('" + endDate + "', 'yyyy-mm-dd')                      		");
	    sqlBuffer.append("          group by cm.riskcode, cm.businesstype1     								");
		// The event-claim selection matches the plain variant, with rows keyed only by treaty
		// number and id.
		sqlBuffer.append("  union all 																			");
	    sqlBuffer.append("  select f.riskcode, f.businesstype1,0 as sumpremium ,  						") ;
	    sqlBuffer.append("       		sum(e.sumpaid) as sumpaid 												") ;
	    sqlBuffer.append("       		from fhxeventclaim e  , prplcompensate f												") ;
	    sqlBuffer.append("     			    where f.compensateno = e.compensateno                               ") ;
	    sqlBuffer.append("     		   		and e.treatyno = '" + treatyNo + "'              ")  ;
	    sqlBuffer.append("				    and e.id = '" + id + "'                                			 		") ;
	    sqlBuffer.append(" 				group by f.riskcode, f.businesstype1                                    ") ;																						
	    if ("1".equals(sumPaidType)) {
	    	 sqlBuffer.append(" 		union all                                              ");
	    	 sqlBuffer.append(" 		select f.riskcode,f.businesstype1,0 as sumpremium ,sum(e.sumOtherFee) as sumpaid    ");
	    	 sqlBuffer.append(" 			 from fhxeventclaim e  , prplcompensate f     ");
		     sqlBuffer.append(" 			    where f.compensateno = e.compensateno  ") ;
		     sqlBuffer.append("     		   		and e.treatyno = '" + treatyNo + "'              ")  ;
		     sqlBuffer.append("				    and e.id = '" + id + "'                                			 	");
		     sqlBuffer.append(" 				group by f.riskcode, f.businesstype1                                ");
	    }
	    // The outer group merges branch premium with event-claim paid per risk code and business
	    // type.
	    sqlBuffer.append(" )group by riskcode, businesstype1                                                	");
	 
	   ResultSet resultSet = dbManager.executeQuery(sqlBuffer.toString());
		Collection list = new ArrayList();
		// Rows map by position, risk code first and paid last.
		while (resultSet.next()) {
			FhxStatInfoDto fhxStatInfoDto = new FhxStatInfoDto();
			//险别代码
			fhxStatInfoDto.setRiskCode(dbManager.getString(resultSet, 1));
			// 业务类型
			fhxStatInfoDto.setBusinessType1(dbManager.getString(resultSet, 2));
			//保费
			fhxStatInfoDto.setSumPremium(dbManager.getDouble(resultSet, 3));
			//赔款
			fhxStatInfoDto.setSumPaid(dbManager.getDouble(resultSet, 4));
			list.add(fhxStatInfoDto);
			
		}
		resultSet.close();
		return list;
	}

	/**
	 * 转义拼接到SQL字符串常量中的单引号
	 */
	private static String escapeSql(String value) {
		// Doubles each single quote so the value stays inside a quoted SQL literal; for example
		// A'B becomes A''B. null is returned as null, and string concatenation then writes it as
		// the text null.
		return value == null ? null : value.replace("'", "''");
	}
}
