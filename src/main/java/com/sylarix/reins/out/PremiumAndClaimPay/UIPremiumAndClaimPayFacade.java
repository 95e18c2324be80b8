/*
 * Builds a reinsurance report that gives, for each risk code, retained premium, paid claims and
 * outstanding claims, together with the amounts ceded to each reinsurer, and adds a totals row. It
 * also builds year, quarter and month trees of accounting periods. execute splits the
 * comma-separated request parameters and turns the periods into a sorted list of start and end
 * dates. It then runs a policy query and a reinsurance query inside one DBManager transaction and
 * attaches each risk code's reinsurer rows and their sums to that risk code's row. Finally it
 * totals the rows and puts results and criteria on the request for the "queryResult" forward. Each
 * public method without a DBManager argument opens a connection, runs a transaction, commits or
 * rolls back, and closes it around an overload that takes the DBManager, so that overload can also
 * run inside a caller's own transaction.
 */
package com.sylarix.reins.out.PremiumAndClaimPay;

import com.sylarix.reins.out.dto.custom.ColResultDto;
import com.sylarix.reins.out.ui.control.action.UIFhPeriodStateAction;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;
import com.sylarix.utility.string.Str;

import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * 临财分出保费和赔款执行表查询结果处理类
 */
public class UIPremiumAndClaimPayFacade extends Action {
	/**
	 * Struts entry point. treatyNo, accPeriod, riskCode and fhReins must all be present, because
	 * each one is split without a null check and a missing parameter throws NullPointerException.
	 * acckind must be "G" or "I": any other value yields an empty date list, and the report query
	 * then fails when it reads the first date.
	 */
	@Override
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		// The only forward name this action returns, so both a query and an export land on the
		// same mapping.
		String forward = "queryResult";
		/*********在Struts中接受页面多选的数据***********************/
		String excel = request.getParameter("excel");// 用于判断是点击了查询还是导出excel
		// Each of these parameters is one comma-separated string built from the page's
		// multi-select.
		String treatyNo = request.getParameter("treatyNo");
		String fhReins = request.getParameter("fhReins");
		String accPeriod = request.getParameter("accPeriod");
		String riskCode = request.getParameter("riskCode");
		// Either "G" (periods resolved through UIFhPeriodStateAction) or "I" (periods read as
		// year-month codes); the choice drives both the date range and the acctype filter of the
		// reinsurance query.
		String acckind = request.getParameter("acckind");

		// For example, "T1,T2" becomes ["T1","T2"]. A parameter with no comma becomes a
		// one-element array, which getConditionsByArray turns into a one-item IN list.
		String[] treatyNoArray = treatyNo.split(",");
		String[] accPeriodArray = accPeriod.split(",");
		String[] riskCodeArray = riskCode.split(",");
		
		// 根据会计类型（会计季度或会计月份）得到起止日期集合
		List<String> interregionalDateList = getAccperiodArrayList(acckind, accPeriodArray);
		
		// The dates set the date-range filters of the policy query, while accPeriodArray and
		// acckind filter the reinsurance accounts by their stored period codes, so both views must
		// describe the same periods.
		List<PemiumAndClaimPayDto> pemiumAndClaimPayDtoList = getPemiumAndClaimPayReport(
				treatyNoArray, fhReins, interregionalDateList, riskCodeArray,accPeriodArray,acckind);
		// 计算合计值
		PremiumAndClaimPayTotalDto premiumAndClaimPayTotalDto = getPremiumAndClaimPayTotalResult(pemiumAndClaimPayDtoList);
		// The date list goes back to the page with the results, so the page can show the range
		// that was actually queried.
		request.setAttribute("interregionalDateList", interregionalDateList);
		request.setAttribute("premiumAndClaimPayTotalDto", premiumAndClaimPayTotalDto);
		request.setAttribute("pemiumAndClaimPayDtoList", pemiumAndClaimPayDtoList);
		// 回传以下查询条件
		request.setAttribute("excel", excel);
		// The raw comma-separated strings, not the split arrays, are echoed so the page can refill
		// its selections unchanged.
		request.setAttribute("treatyNo", treatyNo);
		request.setAttribute("fhReins", fhReins);
		request.setAttribute("acckind", acckind);
		request.setAttribute("accPeriod", accPeriod);
		request.setAttribute("riskCode", riskCode);
		// A null from findForward would mean the mapping defines no "queryResult" forward.
		return mapping.findForward(forward);
	}

	/**
	 * 获取会计期间
	 * @param acckind
	 * @param accPeriodArray
	 * @throws Exception
	 */
	public List<String> getAccperiodArrayList(String acckind, String[] accPeriodArray)throws Exception {
		// The result holds date strings, two per "G" period or two in total for "I". Callers use
		// only its first and last entries as the overall range.
		List<String> interregionalDateList = new ArrayList<String>();

		// For "G", each period code is resolved by UIFhPeriodStateAction, so the format of these
		// codes is whatever pChgSerialToDate accepts.
		if ("G".equals(acckind)) {
			UIFhPeriodStateAction uiFhPeriodStateAction = new UIFhPeriodStateAction();

			// Every period adds its own start and end date, so n periods give 2n entries before
			// sorting.
			for (int i = 0; i < accPeriodArray.length; i++) {
				ColResultDto colResultDto = uiFhPeriodStateAction.pChgSerialToDate(accPeriodArray[i]);// 根据会计期转化成会计起期日期和会计止期日期

				// The strings come from toString on the dates returned by ColResultDto; the later
				// sort relies on that form sorting in date order.
				interregionalDateList.add(colResultDto.getStartDate().toString());// 起期
				interregionalDateList.add(colResultDto.getEndDate().toString());// 止期
			}
		} else if ("I".equals(acckind)) {
			String interregionalBegin = getFirstDayOfMonth(accPeriodArray);// 起
			String interregionalEnd = getLastDayOfMonth(accPeriodArray);// 止

			interregionalDateList.add(interregionalBegin);
			interregionalDateList.add(interregionalEnd);
		}
		// The sort is by string, which matches date order for fixed-width, year-first strings such
		// as yyyy-MM-dd. After it, element 0 is the earliest start and the last element is the
		// latest end that getPemiumAndClaimPayReport reads.
		Collections.sort(interregionalDateList);		
		
		// Returns an empty list when acckind is neither "G" nor "I".
		return interregionalDateList;
	}
	
	

	/**
	 * 计算合计值
	 * @param pemiumAndClaimPayDtoList 明细集合
	 * @return
	 */
	public PremiumAndClaimPayTotalDto getPremiumAndClaimPayTotalResult(List<PemiumAndClaimPayDto> pemiumAndClaimPayDtoList) {
		// One accumulator per report column, summed over the detail rows. An empty list leaves
		// every accumulator at 0.0, so the totals row then shows zeros.
		double totalPremium = 0.0d;	// 合计保费（自留保费）
		double totalSumPay = 0.0d;	// 合计赔款实付
		double totalOutStanding = 0.0d;	// 合计赔款未付
		double totalXyRePremium = 0.0d;	// 合计协议分出保费
		double totalCsyeRePremium = 0.0d;	// 合计事故超赔保费
		double totalOthRePremium = 0.0d;	// 合计其它分保保费
		double totalSumRePremium = 0.0d;	// 合计保费总计(结余)
		double totalThSumPay = 0.0d;	// 合计摊回赔款
		double totalShuiJin = 0.0d;	// 合计税金
		double totalYongJin = 0.0d;	// 合计佣金
		
		// ***开始算合计值***
		for(int i=0;i<pemiumAndClaimPayDtoList.size();i++){
			// Each row carries both its own policy figures and the reinsurance sums already
			// attached to it, so one pass covers all ten columns.
			PemiumAndClaimPayDto pemiumAndClaimPayDto = pemiumAndClaimPayDtoList.get(i);
			
			// 合计值
			totalPremium += pemiumAndClaimPayDto.getPremium();	
			totalSumPay += pemiumAndClaimPayDto.getSumPay();	
			totalOutStanding += pemiumAndClaimPayDto.getOutStanding();	
			totalXyRePremium += pemiumAndClaimPayDto.getXyRePremium();	
			totalCsyeRePremium += pemiumAndClaimPayDto.getCsyeRePremium();	
			totalOthRePremium += pemiumAndClaimPayDto.getOthRePremium();
			totalSumRePremium += pemiumAndClaimPayDto.getSumRePremium();	
			totalThSumPay += pemiumAndClaimPayDto.getThSumPay();
			totalShuiJin += pemiumAndClaimPayDto.getShuiJin();		
			totalYongJin += pemiumAndClaimPayDto.getYongJin();
		}
		// ***结束算合计值***
		
		//***开始编辑合计行对象数据***
		PremiumAndClaimPayTotalDto premiumAndClaimPayTotalDto = new PremiumAndClaimPayTotalDto();
		// Each sum is passed through Str.round with 2 decimals, the same call and scale used on
		// the values read from the database.
		premiumAndClaimPayTotalDto.setTotalPremium(Str.round(totalPremium, 2));
		premiumAndClaimPayTotalDto.setTotalSumPay(Str.round(totalSumPay, 2));
		premiumAndClaimPayTotalDto.setTotalOutStanding(Str.round(totalOutStanding, 2));
		premiumAndClaimPayTotalDto.setTotalXyRePremium(Str.round(totalXyRePremium, 2));
		premiumAndClaimPayTotalDto.setTotalCsyeRePremium(Str.round(totalCsyeRePremium, 2));
		premiumAndClaimPayTotalDto.setTotalOthRePremium(Str.round(totalOthRePremium, 2));
		premiumAndClaimPayTotalDto.setTotalSumRePremium(Str.round(totalSumRePremium, 2));
		premiumAndClaimPayTotalDto.setTotalThSumPay(Str.round(totalThSumPay, 2));
		premiumAndClaimPayTotalDto.setTotalShuiJin(Str.round(totalShuiJin, 2));
		premiumAndClaimPayTotalDto.setTotalYongJin(Str.round(totalYongJin, 2));
		//***结束编辑合计行对象数据***
				
		return premiumAndClaimPayTotalDto;
	}
	
	
	/**
	 * 获取报表信息
	 * @param treatyNoArray 条约号数组
	 * @param fhReins	再保公司
	 * @param interregionalDateList	起期和止期
	 * @param riskCodeArray	险种
	 * @param accPeriodArray	会计期间
	 * @param acckind	会计类型
	 * @throws Exception
	 */
	public List<PemiumAndClaimPayDto> getPemiumAndClaimPayReport(String[] treatyNoArray, String fhReins, List<String> interregionalDateList,
			String[] riskCodeArray,String[] accPeriodArray,String acckind) throws Exception {
		
		// This list is replaced by the inner call's result; it is returned as-is only if that call
		// never completes, which cannot happen because any exception is rethrown.
		List<PemiumAndClaimPayDto> pemiumAndClaimPayDtoList = new ArrayList<PemiumAndClaimPayDto>();

		// A new DBManager per call. It is closed in finally, so no connection outlives this
		// method.
		DBManager dbManager = new DBManager();
		try {
			// The data source comes from the sysconst.REINS_JNDI configuration key, the same key
			// every wrapper in this class uses.
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			// Both report queries run inside this one transaction, so they share one connection
			// between begin and commit.
			dbManager.beginTransaction();

			/************* ******* 获取分层面的对象放入队列，获取分险种的对象放入队列****************/
			pemiumAndClaimPayDtoList = getPemiumAndClaimPayReport(dbManager,treatyNoArray, fhReins,
					interregionalDateList, riskCodeArray,accPeriodArray,acckind);
			
			dbManager.commitTransaction();
		} catch (Exception ex) {
			// Rolls back and rethrows the same exception, so the caller sees the original failure
			// rather than a wrapped one.
			dbManager.rollbackTransaction();
			throw ex;
		} finally {
			// Runs on success and on failure alike, after the commit or rollback.
			dbManager.close();
		}
		return pemiumAndClaimPayDtoList;
	}

	/**
	 *	获取分险种的自留保费、赔款信息,以及分层面的再保信息
	 * @param dbManager DBManager
	 * @param treatyNoArray 条约号数组
	 * @param fhReins	再保公司
	 * @param interregionalDateList	起期和止期
	 * @param riskCodeArray	险种
	 * @param accPeriodArray	会计期间
	 * @param acckind	会计类型
	 * @return
	 * @throws Exception
	 */
	public List<PemiumAndClaimPayDto> getPemiumAndClaimPayReport(DBManager dbManager,String[] treatyNoArray,String fhReins,
			List<String> interregionalDateList, String[] riskCodeArray,String[] accPeriodArray,String acckind) throws Exception {

		// An empty fhReins splits to one empty element, which getConditionsByArray turns into
		// "('')". getReinsQuerySql checks for exactly that text and then drops the reinsurer
		// filter.
		String[] fhReinsArray = fhReins.split(",");
		// Each condition is a ready-to-append SQL IN list, with single quotes inside values
		// doubled.
		String treatyNoConditions = getConditionsByArray(treatyNoArray);
		String fhReinsConditions = getConditionsByArray(fhReinsArray);
		String riskCodeConditions =getConditionsByArray(riskCodeArray);
		String accPeriodConditions =getConditionsByArray(accPeriodArray);
		// Relies on interregionalDateList being sorted. An empty list throws
		// IndexOutOfBoundsException here, before any query runs.
		String startDate = interregionalDateList.get(0);
		String endDate = interregionalDateList.get(interregionalDateList.size() - 1);
		StringBuffer sqlBuffer = new StringBuffer();
		//分险种的自留保费、赔款信息
		sqlBuffer = getPolicyQuerySql(treatyNoConditions, riskCodeConditions, fhReinsConditions, accPeriodConditions, startDate, endDate);			
		List<PemiumAndClaimPayDto> pemiumAndClaimPayDtoPolicyList = new ArrayList<PemiumAndClaimPayDto>();		
		// One row per risk code, because the outer query groups and orders by riskcode, so this
		// list already follows report order.
		ResultSet resultSet = dbManager.executeQuery(sqlBuffer.toString());
		while (resultSet.next()) {
			PemiumAndClaimPayDto pemiumAndClaimPayDto = new PemiumAndClaimPayDto();
			pemiumAndClaimPayDto.setRiskCode(resultSet.getString("riskcode"));
			pemiumAndClaimPayDto.setRiskName(resultSet.getString("riskcname"));
			// Each amount is rounded to 2 places as it is read, so the totals row adds up exactly
			// the rounded values.
			pemiumAndClaimPayDto.setPremium(Str.round(resultSet.getDouble("premium"),2));
			pemiumAndClaimPayDto.setSumPay(Str.round(resultSet.getDouble("yjpk"),2));
			pemiumAndClaimPayDto.setOutStanding(Str.round(resultSet.getDouble("wjpk"),2));				
			pemiumAndClaimPayDtoPolicyList.add(pemiumAndClaimPayDto);
		}
		
		// 分险种、分再保人的再保信息
		sqlBuffer = getReinsQuerySql(treatyNoConditions, riskCodeConditions, fhReinsConditions, accPeriodConditions,acckind,startDate, endDate);
		List<PemiumAndClaimPayReinsDto> pemiumAndClaimPayDtoReinsList = new ArrayList<PemiumAndClaimPayReinsDto>();
		// The reference is reassigned to the second result set, so the close below acts on this
		// second set.
		resultSet = dbManager.executeQuery(sqlBuffer.toString());
		while (resultSet.next()) {
			PemiumAndClaimPayReinsDto pemiumAndClaimPayDto = new PemiumAndClaimPayReinsDto();
			pemiumAndClaimPayDto.setRiskcode(resultSet.getString("riskcode"));
			pemiumAndClaimPayDto.setReinsCode(resultSet.getString("reinscode"));
			pemiumAndClaimPayDto.setReinsName(resultSet.getString("reinsname"));
			pemiumAndClaimPayDto.setXyRePremium(Str.round(resultSet.getDouble("xyfbf"),2));
			pemiumAndClaimPayDto.setCsyeRePremium(Str.round(resultSet.getDouble("fshfbf"),2));
			pemiumAndClaimPayDto.setOthRePremium(Str.round(resultSet.getDouble("othfbf"),2));
			pemiumAndClaimPayDto.setSumRePremium(Str.round(resultSet.getDouble("totalfbf"),2));
			pemiumAndClaimPayDto.setThSumPay(Str.round(resultSet.getDouble("thpk"),2));
			pemiumAndClaimPayDto.setShuiJin(Str.round(resultSet.getDouble("shuijin"),2));
			pemiumAndClaimPayDto.setYongJin(Str.round(resultSet.getDouble("shxf"),2));
			pemiumAndClaimPayDtoReinsList.add(pemiumAndClaimPayDto);
		}
		resultSet.close();
		
		/*********按险种汇总再保信息并挂到险种记录下******/
		PemiumAndClaimPayReinsDto pemiumAndClaimPayReinsDto = null;
		// Filled once per risk code with that risk code's reinsurer rows, then attached to the
		// risk code's row.
		Collection pemiumAndClaimPayDtoPolicyReinsList = null;
		String riskcode = "";
		// Every reinsurance row is scanned once for each policy row. Reinsurer rows whose risk
		// code has no policy row are never attached and so do not appear in the report.
		Iterator ite = pemiumAndClaimPayDtoPolicyList.iterator();// 险种循环
		while (ite.hasNext()) {
			PemiumAndClaimPayDto pemiumAndClaimPayDto = (PemiumAndClaimPayDto) ite.next();
			riskcode = pemiumAndClaimPayDto.getRiskCode();
			// Records whether at least one reinsurer row matched this risk code.
			boolean flag = false;
			// Local sums, reset for each risk code, of the reinsurer rows that match it.
			double xyRePremium = 0d;	// 协议分出保费
			double csyeRePremium = 0d;	// 超赔分出保费
			double othRePremium = 0d;	// 其它分出保费
			double sumRePremium = 0d;	// 结余
			double thSumPay = 0d;	// 摊回赔款
			double shuiJin = 0d;	// 税金
			double yongJin = 0d;	// 佣金
			
			pemiumAndClaimPayDtoPolicyReinsList = new ArrayList<PemiumAndClaimPayReinsDto>();
			Iterator iterator = pemiumAndClaimPayDtoReinsList.iterator();// 再保信息循环
			while (iterator.hasNext()) {
				pemiumAndClaimPayReinsDto = (PemiumAndClaimPayReinsDto) iterator.next();
				// Matching is on the exact riskcode string returned by the two queries.
				if (riskcode.equals(pemiumAndClaimPayReinsDto.getRiskcode())) {
					flag = true;
					xyRePremium += pemiumAndClaimPayReinsDto.getXyRePremium();
					csyeRePremium += pemiumAndClaimPayReinsDto.getCsyeRePremium();
					othRePremium += pemiumAndClaimPayReinsDto.getOthRePremium();
					sumRePremium += pemiumAndClaimPayReinsDto.getSumRePremium();
					thSumPay += pemiumAndClaimPayReinsDto.getThSumPay();
					shuiJin += pemiumAndClaimPayReinsDto.getShuiJin();
					yongJin += pemiumAndClaimPayReinsDto.getYongJin();					
					// The same reinsurer dto object is added to the sub-list, so the page sees the
					// rounded per-reinsurer values read above.
					pemiumAndClaimPayDtoPolicyReinsList.add(pemiumAndClaimPayReinsDto);
					
				}
			}
			// With no match, the sub-list holds one placeholder dto carrying only the risk code.
			// Every policy row therefore has a non-empty sub-list, and the page can render at
			// least one sub-row, while the sums below stay 0.
			if (!flag) {
				pemiumAndClaimPayDtoPolicyReinsList = new ArrayList<PemiumAndClaimPayReinsDto>();
				pemiumAndClaimPayReinsDto = new PemiumAndClaimPayReinsDto();
				pemiumAndClaimPayReinsDto.setRiskcode(riskcode);
				pemiumAndClaimPayDtoPolicyReinsList.add(pemiumAndClaimPayReinsDto);
			}

			// These setters overwrite any reinsurance values on the row with sums of the
			// already-rounded reinsurer values. For example, 10.25 and 3.10 are set as 13.35
			// without a further rounding step.
			pemiumAndClaimPayDto.setXyRePremium(xyRePremium);
			pemiumAndClaimPayDto.setCsyeRePremium(csyeRePremium);
			pemiumAndClaimPayDto.setOthRePremium(othRePremium);
			pemiumAndClaimPayDto.setSumRePremium(sumRePremium);
			pemiumAndClaimPayDto.setThSumPay(thSumPay);
			pemiumAndClaimPayDto.setShuiJin(shuiJin);
			pemiumAndClaimPayDto.setYongJin(yongJin);			
			pemiumAndClaimPayDto.setPemiumAndClaimPayReinsList(pemiumAndClaimPayDtoPolicyReinsList);
		}
		// The order and the set of risk codes follow the policy query alone.
		return pemiumAndClaimPayDtoPolicyList;
	}

	
	/**
	 * 获取季度会计期
	 * @throws Exception
	 */
	public List<DTreeAccperiodDto> getDTreeQAccperiodList() throws Exception{
		
		// Same open, transaction, commit or rollback and close pattern as
		// getPemiumAndClaimPayReport; replaced by the inner call's result.
		List<DTreeAccperiodDto> dTreeAccperiodDtoList = new ArrayList<DTreeAccperiodDto>();
		
		DBManager dbManager = new DBManager();
		try {
			// Uses the same REINS_JNDI data source as the report query.
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();

			dTreeAccperiodDtoList = getDTreeQAccperiodList(dbManager);
			
			// The work is a single read, and the commit ends the transaction begun above.
			dbManager.commitTransaction();
		} catch (Exception ex) {
			// Rolls back and rethrows unchanged, and finally still closes the connection.
			dbManager.rollbackTransaction();
			throw ex;
		} finally {
			dbManager.close();
		}
		
		return dTreeAccperiodDtoList;
	}
	

	/**
	 * 获取季度会计期
	 * @throws Exception
	 */
	public List<DTreeAccperiodDto> getDTreeQAccperiodList(DBManager dbManager) throws Exception {
		// Builds a flat list of tree nodes, each linked to its parent by timeParentId. For
		// example, uwyear 2020 yields "2020" with parent "1", then "2020-01Q" to "2020-04Q" with
		// parent "2020".
		List<DTreeAccperiodDto> dTreeAccperiodDtoList = new ArrayList<DTreeAccperiodDto>();
		List<String> uwYearList = new ArrayList<String>();	
		List<String> quarterList = new ArrayList<String>();
		// Fixed quarter codes. The zero-padded numbers keep them in string order 01Q to 04Q.
		quarterList.add("01Q");
		quarterList.add("02Q");
		quarterList.add("03Q");
		quarterList.add("04Q");
		
		StringBuffer sqlBuffer = new StringBuffer();
		// distinct returns each underwriting year once, however many treaties carry it.
		sqlBuffer.append(" select distinct uwyear ");
		sqlBuffer.append(" from fhtreaty ");
		sqlBuffer.append(" where treatytype not in ('81', '82', '91', '92') ");// 过滤掉事故超赔和巨灾超赔
		// The years come back ascending, which sets the order of the year nodes.
		sqlBuffer.append(" order by uwyear ");
	
		ResultSet resultSet = dbManager.executeQuery(sqlBuffer.toString());
		while (resultSet.next()) {
			// Read as a string, so node ids keep the column's text form.
			String uwyear = resultSet.getString("uwyear");
			uwYearList.add(uwyear);
		}
		resultSet.close();
		
		// All year nodes are added first. The id "1" is used only as their parent and is never
		// added as a node here.
		for(int i=0;i<uwYearList.size();i++){
			DTreeAccperiodDto dTreeAccperiodDto = new DTreeAccperiodDto();
			String year = uwYearList.get(i);
			dTreeAccperiodDto.setTimeId(year);
			// Every year node hangs under the fixed parent id "1".
			dTreeAccperiodDto.setTimeParentId("1");
			dTreeAccperiodDtoList.add(dTreeAccperiodDto);
		}
		
		// Quarter nodes come after all year nodes, four per year in 01Q to 04Q order. With no
		// years in the table, the result is empty.
		for(int i=0;i<uwYearList.size();i++){
			String year = uwYearList.get(i);
			
			for(int j=0;j<quarterList.size();j++){	
				DTreeAccperiodDto dTreeAccperiodDto = new DTreeAccperiodDto();
				String quarter = quarterList.get(j);
				// The quarter id is built as year, dash, quarter code, so it stays unique across
				// years.
				String quarterId = year+"-"+quarter;
				dTreeAccperiodDto.setTimeId(quarterId);
				dTreeAccperiodDto.setTimeParentId(year);
				dTreeAccperiodDtoList.add(dTreeAccperiodDto);
			}				
		}
		
		return dTreeAccperiodDtoList;
	}

	
	/**
	 * 获取月度会计期
	 * @throws Exception
	 */
	public List<DTreeAccperiodDto> getDTreeMAccperiodList() throws Exception {
		// Wrapper with the same connection and transaction pattern as the quarter tree, around the
		// month-tree builder.
		List<DTreeAccperiodDto> dTreeAccperiodDtoList = new ArrayList<DTreeAccperiodDto>();
		
		DBManager dbManager = new DBManager();
		try {
			// Same REINS_JNDI data source as the other queries in this class.
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();

			dTreeAccperiodDtoList = getDTreeMAccperiodList(dbManager);
			
			dbManager.commitTransaction();
		} catch (Exception ex) {
			// Rolls back and rethrows unchanged; the connection is closed in finally.
			dbManager.rollbackTransaction();
			throw ex;
		} finally {
			dbManager.close();
		}
		
		return dTreeAccperiodDtoList;
	}

	
	/**
	 * 获取月度会计期
	 * @throws Exception
	 */
	public List<DTreeAccperiodDto> getDTreeMAccperiodList(DBManager dbManager) throws Exception {
		// Builds the same year and quarter nodes as the quarter tree and adds twelve month nodes
		// per year under their quarters. For example, "2020-05M" has the parent "2020-02Q".
		List<DTreeAccperiodDto> dTreeAccperiodDtoList = new ArrayList<DTreeAccperiodDto>();
		List<String> uwYearList = new ArrayList<String>();		
		List<String> quarterList = new ArrayList<String>();
		quarterList.add("01Q");
		quarterList.add("02Q");
		quarterList.add("03Q");
		quarterList.add("04Q");
		// Maps each month code to the quarter it belongs to. Its keys are the full set of month
		// nodes emitted for each year.
		Map<String,String> monthQuarterMap = new HashMap<String,String>();
		monthQuarterMap.put("01M", "01Q");
		monthQuarterMap.put("02M", "01Q");
		monthQuarterMap.put("03M", "01Q");
		monthQuarterMap.put("04M", "02Q");
		monthQuarterMap.put("05M", "02Q");
		monthQuarterMap.put("06M", "02Q");
		monthQuarterMap.put("07M", "03Q");
		monthQuarterMap.put("08M", "03Q");
		monthQuarterMap.put("09M", "03Q");
		monthQuarterMap.put("10M", "04Q");
		monthQuarterMap.put("11M", "04Q");
		monthQuarterMap.put("12M", "04Q");
		
		StringBuffer sqlBuffer = new StringBuffer();
		// Same year source and treaty-type filter as the quarter tree, so both trees list the same
		// years.
		sqlBuffer.append(" select distinct uwyear ");
		sqlBuffer.append(" from fhtreaty ");
		sqlBuffer.append(" where treatytype not in ('81', '82', '91', '92') ");// 过滤掉事故超赔和巨灾超赔
		sqlBuffer.append(" order by uwyear ");
	
		// Distinct years, ascending.
		ResultSet resultSet = dbManager.executeQuery(sqlBuffer.toString());
		while (resultSet.next()) {
			String uwyear = resultSet.getString("uwyear");
			uwYearList.add(uwyear);
		}
		resultSet.close();
		
		// Year nodes first, each under the fixed parent "1".
		for(int i=0;i<uwYearList.size();i++){
			DTreeAccperiodDto dTreeAccperiodDto = new DTreeAccperiodDto();
			String year = uwYearList.get(i);
			dTreeAccperiodDto.setTimeId(year);
			dTreeAccperiodDto.setTimeParentId("1");
			dTreeAccperiodDtoList.add(dTreeAccperiodDto);
		}
		
		// For each year, its four quarter nodes come first and then its twelve month nodes, so a
		// parent always precedes its children in the list.
		for(int i=0;i<uwYearList.size();i++){
			String year = uwYearList.get(i);
			
			for(int j=0;j<quarterList.size();j++){	
				DTreeAccperiodDto dTreeAccperiodDto = new DTreeAccperiodDto();
				String quarter = quarterList.get(j);
				String quarterId = year+"-"+quarter;
				dTreeAccperiodDto.setTimeId(quarterId);
				dTreeAccperiodDto.setTimeParentId(year);
				dTreeAccperiodDtoList.add(dTreeAccperiodDto);
			}	
			
			// 对月份进行排序
			Set<String> monthSet = monthQuarterMap.keySet();
			List<String> monthList = new ArrayList<String>();
			monthList.addAll(monthSet);
			Collections.sort(monthList);
			
			for(int k=0;k<monthList.size();k++){	
				DTreeAccperiodDto dTreeAccperiodDto = new DTreeAccperiodDto();
				// The month code comes from the sorted keys and its quarter from the map, so every
				// month node points at a quarter node already added for the same year.
				String halfMonth = monthList.get(k);
				String halfQuarter = monthQuarterMap.get(halfMonth);
				// For example, year "2020" and "11M" give id "2020-11M" and parent "2020-04Q".
				dTreeAccperiodDto.setTimeId(year+"-"+halfMonth);
				dTreeAccperiodDto.setTimeParentId(year+"-"+halfQuarter);
				dTreeAccperiodDtoList.add(dTreeAccperiodDto);
			}				
			
		}
		
		return dTreeAccperiodDtoList;
	}
	
	/**
	 * 将数组拼成SQL的in条件，单引号转义
	 */
	public String getConditionsByArray(String[] strArrays){
		// For example, ["A","O'B"] gives "('A','O''B')", and an empty array gives "()". A single
		// empty element gives "('')", the text getReinsQuerySql treats as no filter.
		String conditions = "(";
		for(int i=0;i<strArrays.length;i++){
			// Each embedded single quote is doubled so the value stays one SQL string literal.
			String value = strArrays[i].replace("'", "''");
			// A comma follows every item except the last, so the list has no trailing comma.
			if(i<strArrays.length-1){
				conditions += "'"+value+"'"+",";
			}else{
				conditions += "'"+value+"'";
			}
		}
		conditions +=")";
		return conditions;
	}

	/**
	 * 获取会计起期
	 * @param accPeriodArray
	 */
	public String getFirstDayOfMonth(String[] accPeriodArray){
		// Only accPeriodArray[0] is read. Its first four characters are the year and characters 5
		// and 6 the month, so an element must have at least 7 characters. For example, "2021-03M"
		// gives 2021 and 3.
		String beginDate = "";
		// A non-numeric year throws NumberFormatException, which reaches execute's caller.
		int beginYear = Integer.parseInt(accPeriodArray[0].substring(0, 4));
		int beginMonth = Integer.parseInt(accPeriodArray[0].substring(5, 7));
		
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.YEAR, beginYear);
		// Calendar months start at 0, so month 3 is set as 2.
		cal.set(Calendar.MONTH, beginMonth - 1);
		// getMinimum gives the smallest day-of-month, 1, so the date becomes the first day of the
		// chosen month.
		cal.set(Calendar.DAY_OF_MONTH, cal.getMinimum(Calendar.DAY_OF_MONTH));
		// Only the date part is formatted, so the current time of day left on the calendar does
		// not appear in the result.
		beginDate = new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
		return beginDate;
	}


	/**
	 * 获取会计止期
	 * @param accPeriodArray
	 */
	public String getLastDayOfMonth(String[] accPeriodArray) {
		String endDate = "";
		// Reads the last array element with the same year and month positions as
		// getFirstDayOfMonth. For example, "2021-05M" gives 2021 and 5.
		int endYear = Integer.parseInt(accPeriodArray[accPeriodArray.length-1].substring(0, 4));
		int endMonth = Integer.parseInt(accPeriodArray[accPeriodArray.length-1].substring(5, 7));
		Calendar cal = Calendar.getInstance();

		// 先置为1号，避免当天日期超出目标月天数时月份进位
		cal.set(Calendar.DAY_OF_MONTH, 1);
		cal.set(Calendar.YEAR, endYear);
		cal.set(Calendar.MONTH, endMonth - 1);
		// getActualMaximum accounts for month length and leap years. For example, 2024-02 gives 29
		// and 2023-02 gives 28, so the result is "2024-02-29" or "2023-02-28".
		cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));

		// Formatted as yyyy-MM-dd to match the form getFirstDayOfMonth returns and to sort
		// correctly next to it.
		endDate = new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
		return endDate;
	}
	
	
	/**
	 * 分险种的自留保费、赔款查询语句
	 * @param treatyNoConditions
	 * @param riskCodeConditions
	 * @param fhReinsConditions
	 * @param accPeriodConditions
	 * @param startDate
	 * @param endDate
	 * @return
	 */
	public StringBuffer getPolicyQuerySql(String treatyNoConditions, String riskCodeConditions, String fhReinsConditions, String accPeriodConditions,String startDate,String endDate) {
		// The query sums two branches, one with premium and zero claims and one with zero premium
		// and claims, and the outer group by folds them into one row per risk code with premium,
		// yjpk and wjpk. A policy counts only if fsobranch links it to one of the selected
		// treaties.
		StringBuffer sqlBuffer = new StringBuffer();
		sqlBuffer.append(" select riskcode,                                                                     ");
		// A correlated lookup of the risk name. It is null when prpdrisk has no row for the risk
		// code.
		sqlBuffer.append(" \t\t(select riskcname from prpdrisk dr where dr.riskcode = t.riskcode ) as riskcname,");
		sqlBuffer.append("        sum(premium) as premium,                                                      ");
		sqlBuffer.append("        sum(yjpk) as yjpk,                                                            ");
		sqlBuffer.append("        sum(wjpk) as wjpk                                                             ");
		sqlBuffer.append("   from (select riskcode,                                                             ");
		sqlBuffer.append("                sum(premium) as premium,                                              ");
		sqlBuffer.append("                0 as yjpk,                                                            ");// 按会计期间赔款已付
		sqlBuffer.append("                0 as wjpk                                                             ");// 按会计期间赔款未付
		// Premium from policy plan rows that have no endorsement number. Endorsement premium is
		// added by the second half of this union.
		sqlBuffer.append("           from (select co.riskcode, sum(cp.planfee) as premium                       ");// 保单单证保费
		sqlBuffer.append("                   from prpcmainorigin co, prpcplan cp                                ");
		sqlBuffer.append("                  where co.policyno = cp.policyno                                     ");
		sqlBuffer.append("                    and cp.endorseno is null                                          ");// 批单号为空
		sqlBuffer.append("                    and co.underwriteflag in ('1', '3')                               ");// 承保状态为签单
		sqlBuffer.append("                    and co.riskcode in "+riskCodeConditions+"                         ");// 险类代码
		// greatest picks the later of the underwriting end date and the plan date (class '05') or
		// plan start date (other classes), and that later date must fall in the range. For
		// example, underwriting on 2021-04-02 with a start date of 2021-03-15 puts the row in
		// April.
		sqlBuffer.append("                    and greatest(co.underwriteenddate,                                ");// 签单时间
		sqlBuffer.append("                                 decode(co.classcode,                                 ");
		sqlBuffer.append("                                        '05',                                         ");
		sqlBuffer.append("                                        cp.plandate,                                  ");// 货运险实收时间
		sqlBuffer.append("                                        cp.planstartdate)) between                    ");// 其它险保单起期
		// The dates come from getAccperiodArrayList in yyyy-mm-dd form, so the to_date mask must
		// match that form.
		sqlBuffer.append("                        to_date('"+startDate+"', 'yyyy-mm-dd') and                    ");
		sqlBuffer.append("                        to_date('"+endDate+"', 'yyyy-mm-dd')                          ");
		sqlBuffer.append("                    and exists                                                        ");
		sqlBuffer.append("                  (select 1                                                           ");
		sqlBuffer.append("                           from fsobranch b                                           ");
		sqlBuffer.append("                          where b.policyno = co.policyno                              ");
		// Limits the rows to policies shared under the selected treaties. It is repeated in each
		// branch, so every amount obeys the same filter.
		sqlBuffer.append("                            and b.treatyno in "+treatyNoConditions+")                 ");
		sqlBuffer.append("                  group by co.riskcode                                                ");
		sqlBuffer.append("                 union all                                                            ");
		// Endorsement premium changes, which can be negative, are summed with the plan premium
		// under the same risk code.
		sqlBuffer.append("                 select pm.riskcode, sum(pm.chgpremium) as premium                    ");// 保单批单保费
		sqlBuffer.append("                   from prpphead ph, prppmain pm                                      ");
		sqlBuffer.append("                  where ph.endorseno = pm.endorseno                                   ");
		sqlBuffer.append("                    and pm.riskcode in "+riskCodeConditions+"                         ");// 险类代码
		sqlBuffer.append("                    and ph.underwriteflag in ('1', '3')                               ");// 承保状态为签单
		// An endorsement must meet two date tests: the later of its start and underwriting dates,
		// and the later of its valid and underwriting dates, must both fall in the range.
		sqlBuffer.append("                    and greatest(pm.startdate, pm.underwriteenddate) between          ");// 起期
		sqlBuffer.append("                        to_date('"+startDate+"', 'yyyy-mm-dd') and                    ");
		sqlBuffer.append("                        to_date('"+endDate+"', 'yyyy-mm-dd')                          ");
		sqlBuffer.append("                    and greatest(ph.validdate, ph.underwriteenddate) between          ");// 起期
		sqlBuffer.append("                        to_date('"+startDate+"', 'yyyy-mm-dd') and                    ");
		sqlBuffer.append("                        to_date('"+endDate+"', 'yyyy-mm-dd')                          ");
		sqlBuffer.append("                    and exists                                                        ");
		sqlBuffer.append("                  (select 1                                                           ");
		sqlBuffer.append("                           from fsobranch b                                           ");
		sqlBuffer.append("                          where b.policyno = pm.policyno                              ");
		sqlBuffer.append("                            and b.treatyno in "+treatyNoConditions+")                 ");
		sqlBuffer.append("                  group by pm.riskcode) bd                                            ");
		sqlBuffer.append("          group by riskcode                                                           ");
		sqlBuffer.append("         union all                                                                    ");
		sqlBuffer.append("         select riskcode,                                                             ");
		sqlBuffer.append("                0 as premium,                                                         ");// 自留保费
		// Claim amounts go in a separate branch with premium 0, so the outer sums add them without
		// double counting premium.
		sqlBuffer.append("                sum(yjpk) as yjpk,                                                    ");// 按会计期间赔款已付
		sqlBuffer.append("                sum(wjpk) as wjpk                                                     ");// 按会计期间赔款未付
		sqlBuffer.append("           from (select riskcode, yjpk, 0 as wjpk                                     ");
		sqlBuffer.append("                   from (select lc.riskcode as riskcode,                              ");
		// Paid amount: compensation rows whose approval time falls within the range, from 00:00:00
		// on the start day to 23:59:59 on the end day.
		sqlBuffer.append("                                sum(s.sumpaid) as yjpk                                ");// 按会计期间赔款已付
		sqlBuffer.append("                           from prplclaim      lc,                                    ");
		sqlBuffer.append("                                prplcompensate s,                                     ");
		sqlBuffer.append("                                prpcmain       cm                                     ");
		sqlBuffer.append("                          where lc.claimno = s.claimno                                ");
		sqlBuffer.append("                            and s.policyno = cm.policyno                              ");
		sqlBuffer.append("                            and s.underwriteflag in ('1', '3')                        ");// 赔款金额核销
		sqlBuffer.append("                            and s.underwriteenddate between                           ");// 核销时间在起止期内
		sqlBuffer.append("                                to_date('"+startDate+" 00:00:00',                     ");
		sqlBuffer.append("                                        'YYYY-MM-DD HH24:MI:SS') and                  ");
		sqlBuffer.append("                                to_date('"+endDate+" 23:59:59',                       ");
		sqlBuffer.append("                                        'YYYY-MM-DD HH24:MI:SS')                      ");
		// Paid claims are also limited to policies whose later start or underwriting date falls in
		// the range, the same rule used for premium.
		sqlBuffer.append("                            and greatest(cm.startdate,                                ");// 按保单起期
		sqlBuffer.append("                                         cm.underwriteenddate) between                ");
		sqlBuffer.append("                                to_date('"+startDate+"', 'yyyy-mm-dd') and            ");
		sqlBuffer.append("                                to_date('"+endDate+"', 'yyyy-mm-dd')                  ");
		sqlBuffer.append("                            and cm.riskcode in "+riskCodeConditions+"                 ");// 险类代码
		sqlBuffer.append("                            and exists                                                ");
		sqlBuffer.append("                          (select 1                                                   ");
		sqlBuffer.append("                                   from fsobranch b                                   ");
		sqlBuffer.append("                                  where b.policyno = cm.policyno                      ");
		sqlBuffer.append("                                    and b.treatyno in                                 ");
		sqlBuffer.append("                                        "+treatyNoConditions+")                       ");
		sqlBuffer.append("                          group by lc.riskcode) yjpkt                                 ");
		sqlBuffer.append("                 union all                                                            ");
		sqlBuffer.append("                 select riskcode, 0 as yjpk, wjpk                                     ");
		sqlBuffer.append("                   from (select riskcode, sum(sumoutstanding) as wjpk                 ");
		sqlBuffer.append("                           from (select lc.riskcode as riskcode,                      ");
		// Outstanding amount: the claimed sums of claims registered by the end of the range that
		// were neither closed nor cancelled by then.
		sqlBuffer.append("                                        sum(lc.sumclaim) as sumoutstanding            ");// 未结案立案金额
		sqlBuffer.append("                                   from prplclaim lc, prpcmain cm                     ");
		sqlBuffer.append("                                  where lc.policyno = cm.policyno                     ");
		sqlBuffer.append("                                    and greatest(cm.startdate,                        ");// 按保单起期
		sqlBuffer.append("                                                 cm.underwriteenddate) between        ");
		sqlBuffer.append("                                        to_date('"+startDate+"',                      ");
		sqlBuffer.append("                                                'yyyy-mm-dd') and                     ");
		sqlBuffer.append("                                        to_date('"+endDate+"',                        ");
		sqlBuffer.append("                                                'yyyy-mm-dd')                         ");
		sqlBuffer.append("                                    and cm.riskcode in                                ");
		sqlBuffer.append("                                        "+riskCodeConditions+"                        ");// 险类代码
		// Each cutoff uses endDate at 23:59:59, so claims registered at any time on the last day
		// are included.
		sqlBuffer.append("                                    and lc.claimdate <=                               ");
		sqlBuffer.append("                                        to_date('"+endDate+" 23:59:59',               ");
		sqlBuffer.append("                                                'YYYY-MM-DD HH24:MI:SS')              ");
		sqlBuffer.append("                                    and (lc.endcasedate is null or                    ");
		sqlBuffer.append("                                        lc.endcasedate >                              ");
		sqlBuffer.append("                                        to_date('"+endDate+" 23:59:59',               ");
		sqlBuffer.append("                                                 'YYYY-MM-DD HH24:MI:SS'))            ");
		sqlBuffer.append("                                    and (lc.canceldate is null or                     ");
		sqlBuffer.append("                                        lc.canceldate >                               ");
		sqlBuffer.append("                                        to_date('"+endDate+" 23:59:59',               ");
		sqlBuffer.append("                                                 'YYYY-MM-DD HH24:MI:SS'))            ");
		sqlBuffer.append("                                    and exists                                        ");
		sqlBuffer.append("                                  (select 1                                           ");
		sqlBuffer.append("                                           from fsobranch b                           ");
		sqlBuffer.append("                                          where b.policyno = cm.policyno              ");
		sqlBuffer.append("                                            and b.treatyno in                         ");
		sqlBuffer.append("                                                "+treatyNoConditions+")               ");
		sqlBuffer.append("                                  group by lc.riskcode                                ");
		sqlBuffer.append("                                 union all                                            ");
		sqlBuffer.append("                                 select lc.riskcode as riskcode,                      ");
		// The paid amounts on claims still open at the end date are subtracted. For example,
		// claimed 1000 with 300 paid by the end date leaves wjpk 700.
		sqlBuffer.append("                                        sum((-1) * s.sumpaid) as sumoutstanding       ");// 减去未结案已赔金额
		sqlBuffer.append("                                   from prplclaim      lc,                            ");
		sqlBuffer.append("                                        prplcompensate s,                             ");
		sqlBuffer.append("                                        prpcmain       cm                             ");
		sqlBuffer.append("                                  where lc.claimno = s.claimno                        ");
		sqlBuffer.append("                                    and s.policyno = cm.policyno                      ");
		sqlBuffer.append("                                    and lc.claimdate <=                               ");
		sqlBuffer.append("                                        to_date('"+endDate+" 23:59:59',               ");
		sqlBuffer.append("                                                'YYYY-MM-DD HH24:MI:SS')              ");
		sqlBuffer.append("                                    and (lc.endcasedate is null or                    ");
		sqlBuffer.append("                                        lc.endcasedate >                              ");
		sqlBuffer.append("                                        to_date('"+endDate+" 23:59:59',               ");
		sqlBuffer.append("                                                 'YYYY-MM-DD HH24:MI:SS'))            ");
		sqlBuffer.append("                                    and s.underwriteflag in ('1', '3')                ");// 赔款金额核销
		sqlBuffer.append("                                    and s.underwriteenddate <=                        ");
		sqlBuffer.append("                                        to_date('"+endDate+" 23:59:59',               ");
		sqlBuffer.append("                                                'YYYY-MM-DD HH24:MI:SS')              ");
		sqlBuffer.append("                                    and cm.riskcode in                                ");
		sqlBuffer.append("                                        "+riskCodeConditions+"                        ");// 险类代码
		sqlBuffer.append("                                    and greatest(cm.startdate,                        ");// 按保单起期
		sqlBuffer.append("                                                 cm.underwriteenddate) between        ");
		sqlBuffer.append("                                        to_date('"+startDate+"',                      ");
		sqlBuffer.append("                                                'yyyy-mm-dd') and                     ");
		sqlBuffer.append("                                        to_date('"+endDate+"',                        ");
		sqlBuffer.append("                                                'yyyy-mm-dd')                         ");
		sqlBuffer.append("                                    and exists                                        ");
		sqlBuffer.append("                                  (select 1                                           ");
		sqlBuffer.append("                                           from fsobranch b                           ");
		sqlBuffer.append("                                          where b.policyno = cm.policyno              ");
		sqlBuffer.append("                                            and b.treatyno in                         ");
		sqlBuffer.append("                                                "+treatyNoConditions+")               ");
		sqlBuffer.append("                                  group by lc.riskcode) wjpk                          ");
		sqlBuffer.append("                          group by riskcode) wjpkt) pkt                               ");
		// The risk code is filtered again on the combined rows, so the outer query sees only the
		// selected risk codes.
		sqlBuffer.append("          where riskcode in "+riskCodeConditions+"                                    ");
		sqlBuffer.append("          group by riskcode) t                                                      ");
		sqlBuffer.append("  group by t.riskcode                                                                   ");
		// This ordering becomes the row order of the report and of its totals input.
		sqlBuffer.append("  order by t.riskcode                                                                ");
		return sqlBuffer;
	}
	
	
	/**
	 * 分险种、分再保人的再保信息查询语句
	 * @param treatyNoConditions
	 * @param riskCodeConditions
	 * @param fhReinsConditions
	 * @param accPeriodConditions
	 * @param acckind
	 * @param startDate
	 * @param endDate
	 * @return
	 */
	public StringBuffer getReinsQuerySql(String treatyNoConditions,String riskCodeConditions,String fhReinsConditions,String accPeriodConditions,String acckind,String startDate,String endDate) {

		// "I" maps to acctype "01" and "G" to "12". Only these two values give a mapping; others
		// leave accType empty.
		String accType = "";
		if ("I".equals(acckind)) {
			accType = "01";// 月度
		} else if ("G".equals(acckind)) {
			accType = "12";// 季度
		}
		
		
		StringBuffer sqlBuffer = new StringBuffer();
		// The outer query adds two branches per risk code and reinsurer pair. The first splits
		// item '01' amounts into three columns by treaty type and flag. The second gathers item
		// codes '01', '02', '03' and '11' into their own columns.
		sqlBuffer.append(" select riskcode,                                                             ");
		sqlBuffer.append("        reinscode,                                                            ");
		// A correlated lookup of the reinsurer's long name. It is null when prpdreins has no row
		// for the code.
		sqlBuffer.append(" \t\t(select longname from prpdreins dr where dr.reinscode = t.reinscode ) as reinsname,");
		sqlBuffer.append("        sum(xyfbf) as xyfbf,                                                  ");// 协议分保费
		sqlBuffer.append("        sum(fshfbf) as fshfbf,                                                ");// 超赔分保费
		sqlBuffer.append("        sum(othfbf) as othfbf,                                                ");// 其它分保费
		sqlBuffer.append("        sum(fbf) as totalfbf,                                                 ");// 结余 
		sqlBuffer.append("        sum(shxf) as shxf,                                                    ");// 佣金
		sqlBuffer.append("        sum(shuijin) as shuijin,                                              ");// 税金
		sqlBuffer.append("        sum(thpk) as thpk                                                     ");// 摊回赔款
		sqlBuffer.append("   from (select riskcode,                                                     ");
		sqlBuffer.append("                reinscode,                                                    ");
		sqlBuffer.append("                sum(xyfbf) as xyfbf,                                          ");// 协议分保费
		sqlBuffer.append("                sum(fshfbf) as fshfbf,                                        ");// 超赔分保费
		sqlBuffer.append("                sum(othfbf) as othfbf,                                        ");// 其它分保费
		sqlBuffer.append("                0 as fbf,                                                     ");// 结余 
		sqlBuffer.append("                0 as shxf,                                                    ");// 佣金
		sqlBuffer.append("                0 as shuijin,                                                 ");// 税金
		sqlBuffer.append("                0 as thpk                                                     ");// 摊回赔款
		sqlBuffer.append("           from (select a.riskcode,                                           ");
		sqlBuffer.append("                        a.reinscode,                                          ");
		sqlBuffer.append("                        t.treatytype,                                         ");
		sqlBuffer.append("                        t.flag,                                               ");
		// The case runs on each group of risk, reinsurer, treaty type and flag, so every group's
		// '01' sum goes to the column its treaty type and flag select. Type '31' is split on the
		// flag: null goes to fshfbf and 'W' to othfbf.
		sqlBuffer.append("                        case                                                  ");
		sqlBuffer.append("                          when t.treatytype = '61' then                       ");
		sqlBuffer.append("                           sum(i.itemvalue)                                   ");
		sqlBuffer.append("                          else                                                ");
		sqlBuffer.append("                           0                                                  ");
		sqlBuffer.append("                        end as xyfbf,                                         ");// 协议分保费
		sqlBuffer.append("                        case                                                  ");
		sqlBuffer.append("                          when t.treatytype = '21' or                         ");
		sqlBuffer.append("                               (t.treatytype = '31' and t.flag is null) then  ");
		sqlBuffer.append("                           sum(i.itemvalue)                                   ");
		sqlBuffer.append("                          else                                                ");
		sqlBuffer.append("                           0                                                  ");
		sqlBuffer.append("                        end as fshfbf,                                        ");// 超赔分保费
		sqlBuffer.append("                        case                                                  ");
		sqlBuffer.append("                          when t.treatytype not in ('21', '31', '61') or      ");
		sqlBuffer.append("                               (t.treatytype = '31' and t.flag = 'W') then    ");
		sqlBuffer.append("                           sum(i.itemvalue)                                   ");
		sqlBuffer.append("                          else                                                ");
		sqlBuffer.append("                           0                                                  ");
		sqlBuffer.append("                        end as othfbf                                         ");// 其它分保费
		// Joins fhtreaty only to read the treaty type and flag for the split, on a.treatyno.
		sqlBuffer.append("                   from fzreinsacc a, fzreinsitem i, fhtreaty t               ");
		sqlBuffer.append("                  where a.reinsaccno = i.reinsaccno                           ");
		sqlBuffer.append("                    and a.treatyno = t.treatyno                               ");
		sqlBuffer.append("                    and i.itemcode = '01'                                     ");// 结余
		sqlBuffer.append("                    and a.riskcode in "+riskCodeConditions+"                  ");
		// Skips the reinsurer filter when fhReins was empty, so all reinsurers on the selected
		// treaties are returned.
		if (!"('')".equals(fhReinsConditions)) {
			sqlBuffer.append("                    and a.reinscode in "+fhReinsConditions+"                  ");
		}
		sqlBuffer.append("                    and a.opttype = '0'                                       ");// 正常计算
		// acckind and accType are written into the SQL as literals, so an account row must match
		// both the period kind and the interface that created it.
		sqlBuffer.append("                    and a.acckind = '"+acckind+"'                             ");// 会计类型：月度/季度
		sqlBuffer.append("                    and a.acctype = '"+accType+"'                             ");// 表明本账户是属于哪个接口生成的
		sqlBuffer.append("                    and a.treatyno in "+treatyNoConditions+"                  ");// 再保合同
		// Unlike the policy query, accounts are chosen by their stored period codes. The page's
		// period codes must therefore match the form held in a.accperiod.
		sqlBuffer.append("                    and a.accperiod in "+accPeriodConditions+"                ");// 会计期间
		// Grouping by treaty type and flag as well keeps each case above working on one treaty
		// type at a time before the regrouping below.
		sqlBuffer.append("                  group by a.riskcode, a.reinscode, t.treatytype, t.flag) fbf ");
		sqlBuffer.append("          group by riskcode, reinscode                                        ");
		sqlBuffer.append("         union all                                                            ");
		sqlBuffer.append("         select a.riskcode,                                                   ");
		sqlBuffer.append("                a.reinscode,                                                  ");
		sqlBuffer.append("                0 as xyfbf,                                                   ");// 协议分保费
		sqlBuffer.append("                0 as fshfbf,                                                  ");// 超赔分保费
		sqlBuffer.append("                0 as othfbf,                                                  ");// 其它分保费
		// decode turns each item code into its own column and puts 0 elsewhere. Item '01'
		// therefore feeds both the split columns of the first branch and this total.
		sqlBuffer.append("                sum(decode(i.itemcode, '01', i.itemvalue, 0)) as fbf,         ");// 结余
		sqlBuffer.append("                sum(decode(i.itemcode, '02', i.itemvalue, 0)) as shxf,        ");// 佣金
		sqlBuffer.append("                sum(decode(i.itemcode, '03', i.itemvalue, 0)) as shuijin,     ");// 税金
		sqlBuffer.append("                sum(decode(i.itemcode, '11', i.itemvalue, 0)) as thpk         ");// 摊回赔款
		// This branch does not join fhtreaty, so its totals include items whatever the treaty's
		// type.
		sqlBuffer.append("           from fzreinsacc a, fzreinsitem i                                   ");
		sqlBuffer.append("          where a.reinsaccno = i.reinsaccno                                   ");
		sqlBuffer.append("            and a.riskcode in "+riskCodeConditions+"                          ");
		if (!"('')".equals(fhReinsConditions)) {
			sqlBuffer.append("                    and a.reinscode in "+fhReinsConditions+"                  ");
		}
		sqlBuffer.append("            and a.opttype = '0'                                               ");// 正常计算
		sqlBuffer.append("            and a.acckind = '"+acckind+"'                                     ");// 会计类型：月度/季度
		sqlBuffer.append("            and a.acctype = '"+accType+"'                                     ");// 表明本账户是属于哪个接口生成的
		sqlBuffer.append("            and a.treatyno in "+treatyNoConditions+"                          ");// 再保合同
		sqlBuffer.append("            and a.accperiod in "+accPeriodConditions+"                        ");// 会计期间
		// Each branch yields at most one row per risk code and reinsurer pair. The outer group by
		// adds the two into the single row read by getPemiumAndClaimPayReport.
		sqlBuffer.append("          group by a.riskcode, a.reinscode) t                              ");
		sqlBuffer.append("  group by riskcode, reinscode                                                ");
		
		return sqlBuffer;
	}
}
