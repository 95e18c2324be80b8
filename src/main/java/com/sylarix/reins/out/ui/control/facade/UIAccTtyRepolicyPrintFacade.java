/*
 * Serves the print screens for treaty reinsurance output as a single Struts action. execute picks
 * one branch from the operateType request parameter, gathers treaty, reinsurer and detail data
 * through the UI action classes, and stores it as request attributes for the page named by the
 * returned forward. A permission check on the session user runs before any branch and chooses one
 * of two power codes by operateType. The three detail-report branches build an SQL fragment from
 * the report filters and pass it, with the date range, to UIAccTtyRepolicyPrintAction. isLeapYear,
 * getValidTreatyOfUwyear and escapeSql are helpers that those branches call.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.platform.dto.domain.PrpDuserDto;
import com.sylarix.platform.ui.control.action.LogUtils;
import com.sylarix.platform.ui.control.action.UIPowerAction;
import com.sylarix.reins.out.dto.custom.AccTtyRepolicyPrintDto;
import com.sylarix.reins.out.dto.domain.FhReinsDto;
import com.sylarix.reins.out.dto.domain.FhTreatyDto;
import com.sylarix.reins.out.ui.control.action.UIAccAction;
import com.sylarix.reins.out.ui.control.action.UIAccTtyRepolicyPrintAction;
import com.sylarix.reins.out.ui.control.action.UIFhReinsAction;
import com.sylarix.reins.out.ui.control.action.UIFhTreatyAction;
import com.sylarix.reins.out.ui.control.action.UIPrpCdangerItemAction;
import com.sylarix.reins.out.ui.control.viewhelper.AccTtyRepolicyPrintViewHelper;
import com.sylarix.reins.out.ui.control.viewhelper.AccViewHelper;
import com.sylarix.reins.utility.dto.domain.PrpDReinsDto;
import com.sylarix.reins.utility.ui.control.action.UIPrpDReinsAction;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Struts shares one Action instance across requests, so all working state for a request is kept in
 * execute's local variables.
 */
public class UIAccTtyRepolicyPrintFacade extends Action {
	/**
	 * Exactly one branch of the if/else chain sets the forward name, and every branch sets one.
	 * Values read from the request are copied back as attributes so the target page can show the
	 * chosen criteria again.
	 */
	public ActionForward execute(ActionMapping actionMapping,
			ActionForm actionForm, HttpServletRequest httpServletRequest,
			HttpServletResponse httpServletResponse) throws Exception {

		String forward = "";

		String treatyNo = "";

		String refNo = "";

		String accPeriod = "";

		String comCode = "";

		String sectionNo = "";

		String classCode = "";

		String businessFlag = "";

		String printType = "";

		String includeSubCom = "";

		Collection newColInfo = null;

		Collection EQColInfo = null;

		Collection accCompanyDtoList = null;

		int maxPayTimes = 0;

		AccTtyRepolicyPrintDto accTtyRepolicyPrintDto = null;

		AccTtyRepolicyPrintViewHelper accTtyRepolicyPrintViewHelper = new AccTtyRepolicyPrintViewHelper();
		AccViewHelper accViewHelper = new AccViewHelper();
		UIAccTtyRepolicyPrintAction uiAccTtyRepolicyPrintAction = new UIAccTtyRepolicyPrintAction();

		// 日志信息相关
		PrpDuserDto iPrpDuserDto = new PrpDuserDto();
		// The session must hold a PrpDuserDto under "user". Without it, getUserCode throws a
		// NullPointerException before any permission check runs.
		iPrpDuserDto = (PrpDuserDto) httpServletRequest.getSession()
				.getAttribute("user");
		String print_user_code = iPrpDuserDto.getUserCode();

		Collection fhReinsList = null;
		String reinsCode = "";

		String startDate = httpServletRequest.getParameter("startDate");
		String endDate = httpServletRequest.getParameter("endDate");
		String treatyName = "";
		String outType = "";

		String acckind = httpServletRequest.getParameter("acckindradio"); // G是估计数
		System.out.println("getoperateType:"
				+ httpServletRequest.getParameter("operateType"));

		// The six listed operateType values, the three query forms and the three reports they
		// submit, require the outside print power. Every other value, including a missing
		// operateType, falls to the inside power. checkPower runs before the try block, so
		// anything it throws ends execute before any logging or query.
		if (httpServletRequest.getParameter("operateType") != null
				&& (httpServletRequest.getParameter("operateType").equals(
						"AccFRDetailQuery")
						|| httpServletRequest.getParameter("operateType")
								.equals("AccFRRepayDetailQuery") || httpServletRequest
						.getParameter("operateType").equals(
								"AccFRRepayDetailOutStandingQuery")
						|| httpServletRequest.getParameter("operateType")
								.equals("AccFRDetail")
						|| httpServletRequest.getParameter("operateType")
								.equals("AccFRRepayDetail")
						|| httpServletRequest.getParameter("operateType")
								.equals("AccFRRepayDetailOutStanding"))) {
			System.out.println("outside checkPower operateType "
					+ httpServletRequest.getParameter("operateType"));
			UIPowerAction.checkPower(iPrpDuserDto,
					"reins.reinsout.ttyacc.print.outside");

		} else // 国内业务合同分保清单打印权限控制
		{
			System.out.println("inside checkPower operateType "
					+ httpServletRequest.getParameter("operateType"));

			UIPowerAction.checkPower(iPrpDuserDto,
					"reins.reinsout.ttyacc.print.inside");
		}

		try {
			// The log entry is written before the branch runs. It is therefore recorded whichever
			// branch is taken, and also when a later lookup throws.
			LogUtils.info(iPrpDuserDto, "分出子系统合同分保清单打印", iPrpDuserDto
					.getUserName()
					+ "打印成功");

			// 本期信息
			if (httpServletRequest.getParameter("operateType") != null
					&& httpServletRequest.getParameter("operateType").equals(
							"AccPeriod")) {

				// Entry-form branch: the treaty, print type and reference number are echoed back,
				// and the period, section and company lists are loaded for that treaty.
				treatyNo = httpServletRequest.getParameter("treatyNo");
				printType = httpServletRequest.getParameter("printType");
				refNo = httpServletRequest.getParameter("refNo");

				httpServletRequest.setAttribute("treatyNo", treatyNo);
				httpServletRequest.setAttribute("printType", printType);
				httpServletRequest.setAttribute("refNo", refNo);

				// 账期列表
				accViewHelper.accPeriodToRequest(httpServletRequest,
						new UIAccAction().getAccPeriodSerial(treatyNo));
				// 区段编码列表
				accViewHelper.accSectionNoToRequest(httpServletRequest,
						new UIAccAction().getAccSectionNoSerial(treatyNo),
						"ttyRepolicy");
				// 参保公司列表
				accViewHelper.accCompanyToRequest(httpServletRequest,
						accCompanyDtoList);

				// Underwriting years are read straight from the fhtreaty table through
				// getValidTreatyOfUwyear rather than through the UI action layer.
				List<String> validUwyearList = getValidTreatyOfUwyear();
				httpServletRequest.setAttribute("validUwyearList",
						validUwyearList);

				forward = "AccPeriod";

			}
			// 统计分保余额明细表
			else if (httpServletRequest.getParameter("operateType") != null
					&& (httpServletRequest.getParameter("operateType").equals(
							"AccFRDetailQuery")
							|| httpServletRequest.getParameter("operateType")
									.equals("AccFRRepayDetailQuery") || httpServletRequest
							.getParameter("operateType").equals(
									"AccFRRepayDetailOutStandingQuery"))) {

				// Query-form branch shared by the three detail queries. It loads the treaty name,
				// the participating reinsurers and the period and section lists so the user can
				// pick criteria for the matching report.
				treatyNo = httpServletRequest.getParameter("treatyNo");

				// 根据treatyNo查询获得合同名称
				FhTreatyDto fhTreatyDto = new UIFhTreatyAction()
						.findByPrimaryKey(treatyNo);
				// findByPrimaryKey must return a treaty for this number; a null result makes
				// getTreatyName throw.
				treatyName = fhTreatyDto.getTreatyName();

				// 获取参保公司列表
				fhReinsList = new UIFhReinsAction()
						.findByConditions(" treatyNo= '" + escapeSql(treatyNo) + "'");

				// 账期列表
				accViewHelper.accPeriodToRequest(httpServletRequest,
						new UIAccAction().getAccPeriodSerial(treatyNo));
				// 区段编码列表
				accViewHelper.accSectionNoToRequest(httpServletRequest,
						new UIAccAction().getAccSectionNoSerial(treatyNo),
						"ttyRepolicy");

				httpServletRequest.setAttribute("treatyNo", treatyNo);
				httpServletRequest.setAttribute("treatyName", treatyName);

				httpServletRequest.setAttribute("fhReinsList", fhReinsList);

				httpServletRequest.setAttribute("operateType",
						httpServletRequest.getParameter("operateType"));

				// The forward name equals the incoming operateType, so each of the three query
				// values needs a forward of the same name in the Struts mapping.
				forward = httpServletRequest.getParameter("operateType");
			}

			// 以下为统计分保余额明细表发起的查询
			else if (httpServletRequest.getParameter("operateType") != null
					&& httpServletRequest.getParameter("operateType").equals(
							"AccFRDetail")) {

				// An acckind of "G" reads the period from accPeriod; any other value, including a
				// missing parameter, reads estimateAccPeriod. The accPeriod parameter must be
				// present and at least seven characters long, or substring(6, 7) throws.
				if ("G".equals(acckind)) {// 静态
					accPeriod = httpServletRequest.getParameter("accPeriod");
					startDate = httpServletRequest.getParameter("startDate");
					if (accPeriod.substring(6, 7).equals("2")
							|| accPeriod.substring(6, 7).equals("3")) {
						endDate = httpServletRequest.getParameter("endDate");
					} else {
						endDate = httpServletRequest.getParameter("endDate");
					}
				}
				else {// 动态
					// estimateAccPeriod is read with the year in characters 0–3 and the month in
					// characters 5–6. For example, "2016-02" gives month "02", and
					// isLeapYear("2016") returns true. A value shorter than seven characters
					// throws StringIndexOutOfBoundsException.
					accPeriod = httpServletRequest
							.getParameter("estimateAccPeriod");
					if (accPeriod.substring(5, 7).equals("04")
							|| accPeriod.substring(5, 7).equals("06")
							|| accPeriod.substring(5, 7).equals("09")
							|| accPeriod.substring(5, 7).equals("11")) {
						endDate = httpServletRequest.getParameter("endDate");
					} else {
						if (accPeriod.substring(5, 7).equals("02")) {
							if (isLeapYear(accPeriod.substring(0, 4))) {
								endDate = httpServletRequest
										.getParameter("endDate");
							} else {
								endDate = httpServletRequest
										.getParameter("endDate");
							}
						} else {
							endDate = httpServletRequest
									.getParameter("endDate");
						}
					}
				}
				treatyNo = httpServletRequest.getParameter("treatyNo");
				sectionNo = httpServletRequest.getParameter("sectionNo");
				outType = httpServletRequest.getParameter("outType");
				String reportType = httpServletRequest
						.getParameter("reportType");
				String addSQL = "";
				// This is the fragment used when no reportType is sent or it matches none of the
				// cases below: it closes the parenthesis and sorts by company, risk and policy.
				// The fragment becomes the last argument of getAccFRDetail.
				addSQL = ")order by comcode,riskcode,policyno";

				if (reportType != null) {
					if (reportType.equals("orderbyAmount")) {
						// minMoney and printAmount are required for this report type. Commas are
						// stripped first, so "1,500" parses as 1500.0; a missing or non-numeric
						// value throws.
						double minMoney = Double.parseDouble(httpServletRequest
								.getParameter("minMoney").trim().replaceAll(
										",", ""));
						int printAmount = Integer
								.parseInt(httpServletRequest.getParameter(
										"printAmount").trim());
						// The four tests are separate ifs, so with non-negative inputs exactly one
						// matches: both zero, only a count, only a minimum, or both. For example,
						// minMoney 0 and printAmount 20 give "  order by treatyAmount desc ) where
						// rownum <= 20". The sort stays inside the parenthesis, so rownum keeps
						// the 20 largest rows.
						if (0 == (minMoney + printAmount)) {
							addSQL = " )order by treatyAmount desc";
						}
						if (0 == minMoney && printAmount > 0) {
							addSQL = "  order by treatyAmount desc ) where  rownum <= "
									+ printAmount;
						}
						// With only a minimum, for example 5000, the double is concatenated as
						// "5000.0", giving ") where treatyAmount > 5000.0 order by treatyAmount
						// desc".
						if (0 == printAmount && minMoney > 0) {
							addSQL = ") where treatyAmount > " + minMoney
									+ " order by treatyAmount desc";
						}

						// A positive product means both values are positive. The sort stays inside
						// the parenthesis, and the outer filter applies both the row limit and the
						// minimum amount.
						if ((printAmount * minMoney) > 0) {
							addSQL = " order by treatyAmount desc ) where  rownum <= "
									+ printAmount
									+ " and  treatyAmount >"
									+ minMoney;
						}
					}
					// Same four-way choice as orderbyAmount, but ranking on payvalue instead of
					// treatyAmount.
					if (reportType.equals("orderbyPremium")) {
						double minMoney = Double.parseDouble(httpServletRequest
								.getParameter("minMoney").trim().replaceAll(
										",", ""));
						int printAmount = Integer
								.parseInt(httpServletRequest.getParameter(
										"printAmount").trim());
						if (0 == (minMoney + printAmount)) {
							addSQL = " )order by payvalue desc";
						}

						if (0 == minMoney && printAmount > 0) {
							addSQL = "  order by payvalue desc ) where  rownum <= "
									+ printAmount;
						}
						if (0 == printAmount && minMoney > 0) {
							addSQL = ") where payvalue > " + minMoney
									+ " order by payvalue desc";
						}

						if ((printAmount * minMoney) > 0) {
							addSQL = " order by payvalue desc ) where  rownum <= "
									+ printAmount
									+ " and  payvalue >"
									+ minMoney;
						}

					}
					// Keeps only rows whose flag column has '1' as its second character, then
					// applies the default ordering.
					if (reportType.equals("overlimit")) {
						addSQL = " ) where substr(flag,2,1)='1' ";
						addSQL += " order by comcode,riskcode,policyno";
					}
					// The closing parenthesis is followed by the aliases a, b and c, so the
					// earlier part acts as an inline view a joined to PrpCdangerUnit and
					// FhExItemKind on risk code, policy number and item kind. sectionNo is matched
					// with LIKE '%...%', so section "2" also matches "12" or "20". escapeSql
					// doubles the quotes in both values so they stay inside their literals.
					if (reportType.equals("special")) {
						addSQL = new StringBuilder()
								.append(
										")a,PrpCdangerUnit b,FhExItemKind c  where c.treatyNo ='")
								.append(escapeSql(treatyNo)).append("'").append(
										" and c.sectionNo like '%").append(
										escapeSql(sectionNo)).append("%' ").append(
										" and a.riskcode=c.riskcode ").append(
										" and a.riskcode=b.riskcode ").append(
										" and a.policyno=b.policyno  ").append(
										" and c.ItemKind=b.ItemKind ")
								.toString();
						addSQL += " order by a.comCode,a.riskcode,a.policyno";
					}
				}
				// The treaty, the reinsurer-on-treaty record and the reinsurer master record are
				// loaded from the treatyNo and reinsCode request parameters for the report header.
				FhTreatyDto fhTreatyDto = new UIFhTreatyAction()
						.findByPrimaryKey(treatyNo);

				// 获取分保结算明细表所需主表fhReinsDto、prpDReinsDto的信息

				reinsCode = httpServletRequest.getParameter("reinsCode");
				UIFhReinsAction uiFhReinsAction = new UIFhReinsAction();
				Collection prpCdangerItemList = null;

				FhReinsDto fhReinsDto = uiFhReinsAction.findByPrimaryKey(
						treatyNo, reinsCode);
				UIPrpDReinsAction uiPrpDReinsAction = new UIPrpDReinsAction();
				PrpDReinsDto prpDReinsDto = uiPrpDReinsAction
						.findByPrimaryKey(reinsCode);

				// Fetches the detail rows for the date range, treaty, section and reinsurer. The
				// startDate and endDate used here come from the request parameters read above.
				Collection accFRDetailList = uiAccTtyRepolicyPrintAction
						.getAccFRDetail(startDate, endDate, treatyNo,
								sectionNo, reinsCode, addSQL);

				// The currency list is derived from the fetched rows, so it holds only currencies
				// that occur in this result.
				httpServletRequest.setAttribute("currencyList",
						uiAccTtyRepolicyPrintAction
								.getCurrencyRepolicyList(accFRDetailList));

				httpServletRequest.setAttribute("accFRDetailList",
						accFRDetailList);

				// 危险单位
				prpCdangerItemList = new UIPrpCdangerItemAction()
						.findByConditions(" serialno = '1' ");
				// Danger-unit items are loaded with a fixed condition of serialno '1', independent
				// of treaty or period.
				httpServletRequest.setAttribute("prpCdangerItemList",
						prpCdangerItemList);

				httpServletRequest.setAttribute("fhTreatyDto", fhTreatyDto); // 合同信息

				// 获取分保结算明细表所需信息
				httpServletRequest.setAttribute("fhReinsDto", fhReinsDto);
				httpServletRequest.setAttribute("reinsCode", reinsCode);
				httpServletRequest.setAttribute("prpDReinsDto", prpDReinsDto);

				httpServletRequest.setAttribute("outType", outType);
				httpServletRequest.setAttribute("accPeriod", accPeriod);
				httpServletRequest.setAttribute("sectionNo", sectionNo);
				httpServletRequest.setAttribute("startDate", startDate);
				httpServletRequest.setAttribute("endDate", endDate);

				// Each report branch forwards to a fixed name equal to its own operateType value.
				forward = "AccFRDetail";
			}

			// 提取赔款余额
			else if (httpServletRequest.getParameter("operateType") != null
					&& httpServletRequest.getParameter("operateType").equals(
							"AccFRRepayDetail")) {

				// Reads the period the same way as the AccFRDetail branch, with the same length
				// requirement on accPeriod and estimateAccPeriod.
				if ("G".equals(acckind)) {// 静态
					accPeriod = httpServletRequest.getParameter("accPeriod");
					startDate = httpServletRequest.getParameter("startDate");
					if (accPeriod.substring(6, 7).equals("2")
							|| accPeriod.substring(6, 7).equals("3")) {
						endDate = httpServletRequest.getParameter("endDate");
					} else {
						endDate = httpServletRequest.getParameter("endDate");
					}
				} else {// 动态
					accPeriod = httpServletRequest
							.getParameter("estimateAccPeriod");
					startDate = httpServletRequest.getParameter("startDate");
					if (accPeriod.substring(5, 7).equals("04")
							|| accPeriod.substring(5, 7).equals("06")
							|| accPeriod.substring(5, 7).equals("09")
							|| accPeriod.substring(5, 7).equals("11")) {
						endDate = httpServletRequest.getParameter("endDate");
					} else {
						if (accPeriod.substring(5, 7).equals("02")) {
							if (isLeapYear(accPeriod.substring(0, 4))) {
								endDate = httpServletRequest
										.getParameter("endDate");
							} else {
								endDate = httpServletRequest
										.getParameter("endDate");
							}
						} else {
							endDate = httpServletRequest
									.getParameter("endDate");
						}
					}
				}

				treatyNo = httpServletRequest.getParameter("treatyNo");
				sectionNo = httpServletRequest.getParameter("sectionNo");

				outType = httpServletRequest.getParameter("outType");
				String reportType = httpServletRequest
						.getParameter("reportType");
				String addSQL = "";
				// The claims-repayment branch uses the same fragment scheme. Here orderbyLoss
				// ranks on sumpay, and huge is an extra report type.
				addSQL = " )order by comCode,riskcode,policyno";

				if (reportType != null) {
					if (reportType.equals("orderbyLoss")) {
						double minMoney = Double.parseDouble(httpServletRequest
								.getParameter("minMoney").trim().replaceAll(
										",", ""));
						int printAmount = Integer
								.parseInt(httpServletRequest.getParameter(
										"printAmount").trim());
						if (0 == (minMoney + printAmount)) {
							addSQL = " )order by sumpay desc";
						}
						if (0 == minMoney && printAmount > 0) {
							addSQL = "  order by sumpay desc ) where  rownum <= "
									+ printAmount;
						}
						if (0 == printAmount && minMoney > 0) {
							addSQL = ") where sumpay > " + minMoney
									+ " order by sumpay desc";
						}

						if ((printAmount * minMoney) > 0) {
							addSQL = " order by sumpay desc ) where  rownum <= "
									+ printAmount
									+ " and  sumpay >"
									+ minMoney;
						}
					}
					// huge joins the inline view to prplclaim on claimNo and keeps only claims
					// whose CATASTROPHECODE1 is set.
					if (reportType.equals("huge")) {
						addSQL = ")a,prplclaim b where a.claimNo = b.claimNo and b.CATASTROPHECODE1 is not null";
						addSQL += " order by a.comCode,a.riskcode,a.policyno";
					}
					if (reportType.equals("overlimit")) {
						addSQL = " ) where substr(flag,2,1)='1' ";
						addSQL += " order by comcode,riskcode,policyno";
					}
					if (reportType.equals("special")) {
						addSQL = new StringBuilder()
								.append(
										")a,PrpCdangerUnit b,FhExItemKind c  where c.treatyNo ='")
								.append(escapeSql(treatyNo)).append("'").append(
										" and c.sectionNo like '%").append(
										escapeSql(sectionNo)).append("%' ").append(
										" and a.riskcode=c.riskcode ").append(
										" and a.riskcode=b.riskcode ").append(
										" and a.policyno=b.policyno  ").append(
										" and c.ItemKind=b.ItemKind ")
								.toString();
						addSQL += " order by a.comCode,a.riskcode,a.policyno";
					}
				}

				FhTreatyDto fhTreatyDto = new UIFhTreatyAction()
						.findByPrimaryKey(treatyNo);

				// 获取分保结算明细表所需主表fhReinsDto、prpDReinsDto的信息

				reinsCode = httpServletRequest.getParameter("reinsCode");
				UIFhReinsAction uiFhReinsAction = new UIFhReinsAction();

				FhReinsDto fhReinsDto = uiFhReinsAction.findByPrimaryKey(
						treatyNo, reinsCode);
				UIPrpDReinsAction uiPrpDReinsAction = new UIPrpDReinsAction();
				PrpDReinsDto prpDReinsDto = uiPrpDReinsAction
						.findByPrimaryKey(reinsCode);

				Collection accFRRepayDetailList = uiAccTtyRepolicyPrintAction
						.getAccFRRepayDetail(startDate, endDate, treatyNo,
								sectionNo, reinsCode, addSQL);
				// Repayment rows build their currency list with getCurrencyRepayList rather than
				// getCurrencyRepolicyList.
				httpServletRequest.setAttribute("currencyList",
						uiAccTtyRepolicyPrintAction
								.getCurrencyRepayList(accFRRepayDetailList));

				httpServletRequest.setAttribute("accFRRepayDetailList",
						accFRRepayDetailList);

				httpServletRequest.setAttribute("fhTreatyDto", fhTreatyDto);

				// 获取分保结算明细表所需信息
				httpServletRequest.setAttribute("reinsCode", reinsCode);
				httpServletRequest.setAttribute("prpDReinsDto", prpDReinsDto);
				httpServletRequest.setAttribute("fhReinsDto", fhReinsDto);

				httpServletRequest.setAttribute("outType", outType);
				httpServletRequest.setAttribute("sectionNo", sectionNo);
				httpServletRequest.setAttribute("accPeriod", accPeriod);
				httpServletRequest.setAttribute("startDate", startDate);
				httpServletRequest.setAttribute("endDate", endDate);
				forward = "AccFRRepayDetail";

			}

			// 拖欠赔款明细表
			else if (httpServletRequest.getParameter("operateType") != null
					&& httpServletRequest.getParameter("operateType").equals(
							"AccFRRepayDetailOutStanding")) {

				// Outstanding-claims branch. Apart from ranking on outStanding through
				// orderbyOSLoss, it follows the AccFRRepayDetail branch.
				if ("G".equals(acckind)) {// 静态
					accPeriod = httpServletRequest.getParameter("accPeriod");
					startDate = httpServletRequest.getParameter("startDate");
					if (accPeriod.substring(6, 7).equals("2")
							|| accPeriod.substring(6, 7).equals("3")) {
						endDate = httpServletRequest.getParameter("endDate");
					} else {
						endDate = httpServletRequest.getParameter("endDate");
					}
				} else {// 动态
					accPeriod = httpServletRequest
							.getParameter("estimateAccPeriod");
					startDate = httpServletRequest.getParameter("startDate");
					if (accPeriod.substring(5, 7).equals("04")
							|| accPeriod.substring(5, 7).equals("06")
							|| accPeriod.substring(5, 7).equals("09")
							|| accPeriod.substring(5, 7).equals("11")) {
						endDate = httpServletRequest.getParameter("endDate");
					} else {
						if (accPeriod.substring(5, 7).equals("02")) {
							if (isLeapYear(accPeriod.substring(0, 4))) {
								endDate = httpServletRequest
										.getParameter("endDate");
							} else {
								endDate = httpServletRequest
										.getParameter("endDate");
							}
						} else {
							endDate = httpServletRequest
									.getParameter("endDate");
						}
					}
				}

				treatyNo = httpServletRequest.getParameter("treatyNo");
				sectionNo = httpServletRequest.getParameter("sectionNo");
				reinsCode = httpServletRequest.getParameter("reinsCode");
				outType = httpServletRequest.getParameter("outType");
				// accPeriod is reread from the accPeriod parameter here, replacing any
				// estimateAccPeriod value from the dynamic branch. The request attribute therefore
				// always carries the accPeriod parameter in this branch.
				accPeriod = httpServletRequest.getParameter("accPeriod");
				String reportType = httpServletRequest
						.getParameter("reportType");
				String addSQL = "";
				addSQL = ")order by comCode,riskcode,policyno";

				if (reportType != null) {
					if (reportType.equals("orderbyOSLoss")) {
						double minMoney = Double.parseDouble(httpServletRequest
								.getParameter("minMoney").trim().replaceAll(
										",", ""));
						int printAmount = Integer
								.parseInt(httpServletRequest.getParameter(
										"printAmount").trim());
						if (0 == (minMoney + printAmount)) {
							addSQL = " )order by outStanding desc";
						}
						if (0 == minMoney && printAmount > 0) {
							addSQL = "  order by outStanding desc ) where  rownum <= "
									+ printAmount;
						}
						if (0 == printAmount && minMoney > 0) {
							addSQL = ") where outStanding > " + minMoney
									+ " order by outStanding desc";
						}

						if ((printAmount * minMoney) > 0) {
							addSQL = " order by outStanding desc ) where  rownum <= "
									+ printAmount
									+ " and  outStanding >"
									+ minMoney;
						}
					}
					if (reportType.equals("huge")) {
						addSQL = ")a,prplclaim b where a.claimNo = b.claimNo and b.CATASTROPHECODE1 is not null";
						addSQL += " order by a.comCode,a.riskcode,a.policyno";
					}
					if (reportType.equals("overlimit")) {
						addSQL = " ) where substr(flag,2,1)='1' ";
						addSQL += " order by comcode,riskcode,policyno";
					}
					if (reportType.equals("special")) {
						addSQL = new StringBuilder()
								.append(
										")a,PrpCdangerUnit b,FhExItemKind c  where c.treatyNo ='")
								.append(escapeSql(treatyNo)).append("'").append(
										" and c.sectionNo like '%").append(
										escapeSql(sectionNo)).append("%' ").append(
										" and a.riskcode=c.riskcode ").append(
										" and a.riskcode=b.riskcode ").append(
										" and a.policyno=b.policyno  ").append(
										" and c.ItemKind=b.ItemKind ")
								.toString();
						addSQL += " order by a.comCode,a.riskcode,a.policyno";
					}
				}

				FhTreatyDto fhTreatyDto = new UIFhTreatyAction()
						.findByPrimaryKey(treatyNo);

				// 获取分保结算明细表所需主表fhReinsDto、prpDReinsDto的信息
				UIFhReinsAction uiFhReinsAction = new UIFhReinsAction();

				FhReinsDto fhReinsDto = uiFhReinsAction.findByPrimaryKey(
						treatyNo, reinsCode);
				UIPrpDReinsAction uiPrpDReinsAction = new UIPrpDReinsAction();
				PrpDReinsDto prpDReinsDto = uiPrpDReinsAction
						.findByPrimaryKey(reinsCode);

				Collection accFRRepayDetailOutStandingList = uiAccTtyRepolicyPrintAction
						.getAccFRRepayDetailOutStanding(startDate, endDate,
								treatyNo, sectionNo, reinsCode, addSQL);
				// Outstanding rows use the same repayment currency helper as the AccFRRepayDetail
				// branch.
				httpServletRequest
						.setAttribute("currencyList", uiAccTtyRepolicyPrintAction
								.getCurrencyRepayList(accFRRepayDetailOutStandingList));
				httpServletRequest.setAttribute(
						"accFRRepayDetailOutStandingList",
						accFRRepayDetailOutStandingList);

				httpServletRequest.setAttribute("fhTreatyDto", fhTreatyDto);
				// 获取分保结算明细表所需信息
				httpServletRequest.setAttribute("reinsCode", reinsCode);
				httpServletRequest.setAttribute("prpDReinsDto", prpDReinsDto);
				httpServletRequest.setAttribute("fhReinsDto", fhReinsDto);
				httpServletRequest.setAttribute("outType", outType);
				httpServletRequest.setAttribute("sectionNo", sectionNo);
				httpServletRequest.setAttribute("accPeriod", accPeriod);
				httpServletRequest.setAttribute("startDate", startDate);
				httpServletRequest.setAttribute("endDate", endDate);
				forward = "AccFRRepayDetailOutStanding";

			} else {
				// Fallback branch, also taken when operateType is absent. Missing or empty dates
				// are replaced by fixed defaults before they are echoed back and used for the
				// query.
				if (startDate == null || "".equals(startDate)) {
					startDate = "2007-01-01";
				}
				if (endDate == null || "".equals(endDate)) {
					endDate = "2017-12-31";
				}

				comCode = httpServletRequest.getParameter("comCode");
				String treatyYear = httpServletRequest
						.getParameter("treatyYear");
				sectionNo = httpServletRequest.getParameter("sectionNo");
				businessFlag = httpServletRequest.getParameter("businessFlag");
				String accPrintkind = httpServletRequest
						.getParameter("accPrintkindradio");// G是估计数

				httpServletRequest.setAttribute("comCode", comCode);
				httpServletRequest.setAttribute("sectionNo", sectionNo);
				httpServletRequest.setAttribute("businessFlag", businessFlag);
				httpServletRequest
						.setAttribute("accPrintkindradio", accPrintkind);
				httpServletRequest.setAttribute("startDate", startDate);
				httpServletRequest.setAttribute("endDate", endDate);
				includeSubCom = httpServletRequest.getParameter("includeSubCom");

				Collection accTtyRepolicyDtoList = new ArrayList();
				// prepareAccTtyRepolicy receives treatyYear, the possibly defaulted dates,
				// businessFlag and sectionNo; its result is the list the page shows.
				accTtyRepolicyDtoList = uiAccTtyRepolicyPrintAction
						.prepareAccTtyRepolicy(treatyYear, startDate, endDate,
								businessFlag, sectionNo);

				httpServletRequest.setAttribute("treatyYear", treatyYear);
				httpServletRequest.setAttribute("startDate", startDate);
				httpServletRequest.setAttribute("endDate", endDate);
				httpServletRequest.setAttribute("accTtyRepolicyDtoList",
						accTtyRepolicyDtoList);
				forward = "AccTtyRepolicy";
			}
		} catch (UserException usee) {
			// The three catch clauses rethrow each exception unchanged, so errors reach the Struts
			// framework exactly as the lookups threw them.
			throw usee;
		} catch (SQLException sqle) {
			throw sqle;
		} catch (Exception e) {
			throw e;
		}
		// findForward resolves the chosen name against the forwards configured for this mapping.
		return actionMapping.findForward(forward);
	}

	// 判断是否闰年
	public boolean isLeapYear(String year) {
		boolean flag = false;
		int y;
		y = Integer.parseInt(year);
		// Gregorian rule: divisible by 4 but not by 100, or divisible by 400. 2024 and 2000 give
		// true; 1900 gives false. A non-numeric year throws NumberFormatException.
		if ((y % 4 == 0 && y % 100 != 0) || y % 400 == 0) {
			flag = true;
		}
		return flag;
	}

	/**
	 * 获取有效合同的业务年度列表
	 * 
	 * @return
	 * @throws Exception
	 */
	public List<String> getValidTreatyOfUwyear() throws Exception {
		// An empty list is returned when the query finds no rows.
		List<String> validUwyearList = new ArrayList<String>();

		DBManager dbManager = new DBManager();
		try {
			// The data source name is read from configuration under sysconst.REINS_JNDI. open must
			// succeed before the transaction starts.
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();

			StringBuffer sqlBuffer = new StringBuffer();
			sqlBuffer.append(" select distinct uwyear ");
			sqlBuffer.append(" from fhtreaty ");
			// Treaties of the four listed treaty types are left out. distinct with order by uwyear
			// gives each year once, in uwyear order.
			sqlBuffer.append(" where treatytype not in ('81','82','91','92') ");
			sqlBuffer.append(" order by uwyear");

			ResultSet resultSet = dbManager.executeQuery(sqlBuffer.toString());
			// Each row's uwyear is read as a string and appended in query order.
			while (resultSet.next()) {
				String uwyear = resultSet.getString("uwyear");
				validUwyearList.add(uwyear);
			}
			resultSet.close();

			dbManager.commitTransaction();
		} catch (Exception e) {
			// On any failure the transaction is rolled back and the same exception is rethrown.
			// The finally block closes the manager on both the success and the failure path.
			dbManager.rollbackTransaction();
			throw e;
		} finally {
			dbManager.close();
		}

		return validUwyearList;
	}

	// 转义SQL字符串中的单引号
	private static String escapeSql(String value) {
		// Doubling each single quote keeps the value inside an SQL string literal; for example,
		// AB'C becomes AB''C. null is returned as null, and string concatenation then writes it as
		// the text null.
		return value == null ? null : value.replace("'", "''");
	}
}
