/*
 * Builds a report of settled claim payments for each underwriting year and each risk, plus each
 * risk's share of that year's total. execute parses the quote-separated riskCode list and echoes
 * the parameters through readyDataForExcel. Only when direction is "topTen" does it call
 * getCBpolicyByBusinessTownReport, which finds each year's treaty period and runs the SQL from
 * getReportSQL. The per-year lists are then put in the requested risk order, zero-filled for
 * absent risks, and given shares that total 100. Results go to the request as
 * CBpolicyAgriClaimPaylist, risklist and UWYearList, which line up by index.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.out.bl.facade.BLFhXTreatyFacade;
import com.sylarix.reins.out.dto.custom.CBpolicyAgriClaimPayDto;
import com.sylarix.reins.out.dto.domain.FhXTreatyDto;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * 类描述 : 农险已决赔款按险种统计.
 */
public class UICBpolicyAgriClaimPayFacade extends Action {

	/**
	 * 方法描述 : 查询处理出口类.
	 *
	 * @param mapping
	 *            请求配置文件中的映射配置对象.
	 * @param form
	 *            请求表单映射对象.
	 * @param request
	 *            客户请求对象.
	 * @param response
	 *            客户响应对象.
	 * @return 请求的转向对象 ActionForward 对象.
	 * @throws Exception
	 *             如果有异常，则向上抛出.
	 * @see #getCBpolicyByBusinessTownReport(HttpServletRequest, String, String, String) .
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form,
	                             HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		// Fixes the column order for every year's row list; each entry is a code of at least four
		// characters.
		ArrayList<String> risklist = new ArrayList<String>();  //险种列表
		String direction = request.getParameter("direction"); // 查询标志
		String UWyear = request.getParameter("UWyear"); // 业务年度
		String riskCode = request.getParameter("riskCode");//险种
		String underwriteEndDateEnd = request.getParameter("underwriteEndDateEnd");
		String excel = request.getParameter("excel");
		// Splitting on the quote isolates the codes: "'3101','3102'" gives "", "3101", ",",
		// "3102", and the length check below drops the empty and comma pieces. riskCode must be
		// non-null here.
		String[] RiskCode = riskCode.split("'");

		double sumPaidTotal = 0;
		double sumProportion = 0;
		for (int i = 0; i < RiskCode.length; i++) {
			if (RiskCode[i].length() >= 4) {
				risklist.add(RiskCode[i]);
			}
		}

		// Shares are rounded to six decimals by formatting and parsing back, so each stored double
		// has at most six fractional digits.
		DecimalFormat deformat = new DecimalFormat("0.000000");

		// The parameters are echoed before the direction check, so the page and its Excel export
		// see them even when no query runs.
		readyDataForExcel(request, UWyear, underwriteEndDateEnd, excel, riskCode);
		String forward = "";
		// Any other direction leaves forward empty and sets no result lists.
		if ("topTen".equals(direction)) { // 查询被单点击
			ArrayList<CBpolicyAgriClaimPayDto> list = new ArrayList<CBpolicyAgriClaimPayDto>();
			ArrayList listAll = new ArrayList();
			CBpolicyAgriClaimPayDto cBpolicyByBusinessTownDto = null;
			// 按业务年度查询各险种的已决赔款.
			ArrayList CBpolicyByBusinessTownlist = getCBpolicyByBusinessTownReport(
					request, UWyear, underwriteEndDateEnd, riskCode);
			HashMap map = new HashMap();

			// Each element is one year's list of DTOs, in the same order as the UWYearList
			// attribute set by the query method.
			for (int i = 0; i < CBpolicyByBusinessTownlist.size(); i++) {
				ArrayList<CBpolicyAgriClaimPayDto> riskSumAmountList =
						(ArrayList) CBpolicyByBusinessTownlist.get(i);
				map = new HashMap();
				for (int j = 0; j < riskSumAmountList.size(); j++) {
					// Keyed by getRiskName, which the query fills with the risk code, so the keys
					// match the risklist entries.
					map.put(riskSumAmountList.get(j).getRiskName(), riskSumAmountList.get(j));
				}
				list = new ArrayList<CBpolicyAgriClaimPayDto>();
				// Rebuilds the row in risklist order; a requested risk with no claims gets a DTO
				// with zero paid, so every year has the same columns.
				for (int l = 0; l < risklist.size(); l++) {
					if (!map.containsKey(risklist.get(l))) {
						cBpolicyByBusinessTownDto = new CBpolicyAgriClaimPayDto();
						cBpolicyByBusinessTownDto.setRiskName(risklist.get(l).toString());
						cBpolicyByBusinessTownDto.setSumpaid(0);
						map.put(risklist.get(l), cBpolicyByBusinessTownDto);
					}
					list.add((CBpolicyAgriClaimPayDto) map.get(risklist.get(l)));
				}
				sumProportion = 0;
				sumPaidTotal = 0;
				for (int k = 0; k < list.size(); k++) {
					sumPaidTotal += list.get(k).getSumpaid();
				}
				// A zero total sets every share to 0 instead of dividing by zero.
				if (sumPaidTotal != 0) {
					for (int k = 0; k < list.size(); k++) {
						if (list.get(k).getSumpaid() == 0) {
							list.get(k).setProportion(Double.parseDouble(deformat.format(0)));
						} else {
							list.get(k).setProportion(Double.parseDouble(deformat.format(list.get(k).getSumpaid() / sumPaidTotal * 100)));
							sumProportion += Double.parseDouble(deformat.format(list.get(k).getSumpaid() / sumPaidTotal * 100));
						}
					}
					// 最后一个非零险种的占比用100减去其余占比，保证合计为100
					for (int k = 0; k < list.size(); k++) {
						// Rounding drift would otherwise leave the total short. Example: paid 1,
						// 1, 1 gives 33.333333 each and a running sum of 99.999999; removing the
						// last risk's share leaves 66.666666, so that risk becomes 33.333334.
						if (list.get(list.size() - 1 - k).getSumpaid() != 0) {
							sumProportion -= Double.parseDouble(deformat.format(list.get(list.size() - 1 - k).getSumpaid() / sumPaidTotal * 100));
							list.get(list.size() - 1 - k).setProportion(Double.parseDouble(deformat.format(100 - sumProportion)));
							break;
						}
					}
				} else {
					for (int k = 0; k < list.size(); k++) {
						list.get(k).setProportion(Double.parseDouble(deformat.format(0)));
					}
				}
				// listAll keeps the year order returned by the query, already reversed there.
				listAll.add(list);
			}



			request.setAttribute("CBpolicyAgriClaimPaylist", listAll);
			request.setAttribute("risklist", risklist);
			forward = "CBpolicyAgriClaimPayResult"; // 转向到查询结果页面
		}

		return mapping.findForward(forward);
	}

	/**
	 * 方法描述 : 获取列表--默认查询.
	 *
	 * @param request 客户请求对象.
	 * @return 各业务年度的险种赔款列表.
	 * @throws Exception 如果有异常，则向上抛出.
	 * @see #getReportSQL(String, String, String, String, String) .
	 */
	public ArrayList<CBpolicyAgriClaimPayDto> getCBpolicyByBusinessTownReport(HttpServletRequest request, String UWyear, String underwriteEndDateEnd, String riskcode) throws Exception {
		// Holds the current year's rows and is replaced for each year.
		ArrayList<CBpolicyAgriClaimPayDto> topTenLargestRisksList = null;
		CBpolicyAgriClaimPayDto cBpolicyByBusinessTownDto = null;
		ArrayList listYear = new ArrayList();
		// Collects the four-character years in step with listYear, so index i of UWYearList labels
		// index i of the returned list.
		ArrayList list = new ArrayList(); //用来存放业务年度

		DBManager dbManager = new DBManager();
		String pDateStart = "";
		String pDateEnd = "";
		String underwriteEndDateStart = "";
		// Uses the same quote split as riskCode; pieces shorter than four characters are skipped
		// and longer ones are cut to their first four, e.g. "2021a" becomes "2021".
		String[] uwyear = UWyear.split("'");

		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			// The per-year queries only read. The transaction is committed after the loop; any
			// exception rolls it back and is rethrown, and the connection is closed either way.
			dbManager.beginTransaction();

			for (int i = 0; i < uwyear.length; i++) {
				if (uwyear[i].length() >= 4) {
					if (uwyear[i].length() > 4) {
						uwyear[i] = uwyear[i].substring(0, 4);
					}
					BLFhXTreatyFacade blFhXTreatyFacade = new BLFhXTreatyFacade();
					FhXTreatyDto dto = new FhXTreatyDto();
					String conditions = " uwyear='" + uwyear[i] + "' and ttystatus='1'";
					// Looks up the treaty for this year with ttystatus '1'; only the first match
					// is used, and its start and end dates bound the query.
					ArrayList arrlist = (ArrayList) blFhXTreatyFacade.findByConditions(conditions);
					if (null != arrlist && arrlist.size() > 0) {
						dto = (FhXTreatyDto) arrlist.get(0);
						pDateStart = dto.getStartDate().toString();
						pDateEnd = dto.getEndDate().toString();
						// The claim underwrite-end window runs from the treaty start date to the
						// user-supplied underwriteEndDateEnd.
						underwriteEndDateStart = dto.getStartDate().toString();

						String sqlString = getReportSQL(pDateStart, pDateEnd, underwriteEndDateStart, underwriteEndDateEnd, riskcode);
						ResultSet resultSet = dbManager.executeQuery(sqlString);
						topTenLargestRisksList = new ArrayList<CBpolicyAgriClaimPayDto>();
						while (resultSet.next()) {
							cBpolicyByBusinessTownDto = new CBpolicyAgriClaimPayDto();
							cBpolicyByBusinessTownDto.setRiskName(resultSet.getString(1));
							cBpolicyByBusinessTownDto.setSumpaid(resultSet.getDouble(2));
							cBpolicyByBusinessTownDto.setUWyear(uwyear[i]);
							topTenLargestRisksList.add(cBpolicyByBusinessTownDto);
						}
						resultSet.close();
					} else {
						// A year with no matching treaty still gets an empty list, so years and
						// lists stay paired.
						topTenLargestRisksList = new ArrayList<CBpolicyAgriClaimPayDto>();
					}
					list.add(uwyear[i]);
					listYear.add(topTenLargestRisksList);
				}
			}

			dbManager.commitTransaction();
			// Both lists are reversed together, so the years come out in the opposite order from
			// the request while staying paired.
			Collections.reverse(listYear);
			Collections.reverse(list);
			request.setAttribute("UWYearList", list);
		} catch (Exception e) {
			dbManager.rollbackTransaction();
			throw e;
		} finally {
			dbManager.close();
		}
		// Each element is itself an ArrayList of DTOs for one year, holding risk code, summed paid
		// and year.
		return listYear;
	}

	/**
	 * 取农险已决赔款报表SQL.
	 *
	 * @param pDateStart 取数期间起期.
	 * @param pDateEnd   取数期间止期
	 * @return SQL字符串.
	 */
	public String getReportSQL(String pDateStart, String pDateEnd, String underwriteEndDateStart, String underwriteEndDateEnd, String riskcode) {
		// 险种代码逐个加引号重新拼接，日期中的引号转义，防止SQL注入
		StringBuffer riskcodeIn = new StringBuffer();
		// A null riskcode yields no codes; otherwise the same quote split and four-character rule
		// as execute applies.
		String[] riskcodes = riskcode == null ? new String[0] : riskcode.split("'");
		for (int i = 0; i < riskcodes.length; i++) {
			if (riskcodes[i].length() >= 4) {
				riskcodeIn.append(riskcodeIn.length() > 0 ? ",'" : "'").append(riskcodes[i]).append("'");
			}
		}
		// An empty code list becomes '' so the IN clause never ends up empty.
		if (riskcodeIn.length() == 0) {
			riskcodeIn.append("''");
		}
		// Doubling single quotes keeps the end date inside its date literal.
		String endDate = underwriteEndDateEnd == null ? null : underwriteEndDateEnd.replace("'", "''");
		StringBuffer sqlBuffer = new StringBuffer();
		sqlBuffer.append("select cm.riskcode as riskcode,");
		sqlBuffer.append("       sum(p.sumpaid) as sumpaid");
		sqlBuffer.append("  from prplcompensate p, prplclaim l, prpcmain cm");
		sqlBuffer.append(" where l.claimno = p.claimno");
		sqlBuffer.append("   and l.policyno = cm.policyno");
		sqlBuffer.append("   and cm.classcode = '31'");
		// Sums paid per risk for compensations joined through claims to policies, filtered by
		// class code, risk codes and underwrite flags.
		sqlBuffer.append("   and cm.riskcode in ("+riskcodeIn+")");
		sqlBuffer.append("   and p.underwriteflag in ('1', '3')");
		// The compensation's underwrite end date must fall between the treaty start and the
		// requested end, and the policy start date must fall within the treaty period. Rows come
		// back grouped and ordered by risk code.
		sqlBuffer.append("   and p.underwriteenddate between date '"+underwriteEndDateStart+"' and date");
		sqlBuffer.append(" '"+endDate+"' and cm.startdate between date '"+pDateStart+"' and date");
		sqlBuffer.append(" '"+pDateEnd+"'");
		sqlBuffer.append(" group by cm.riskcode");
		sqlBuffer.append(" order by cm.riskcode");
		return sqlBuffer.toString();
	}

	/**
	 * 方法描述 : 保存Excel所需的数据.
	 *
	 * @param request   客户请求对象.
	 */
	public void readyDataForExcel(HttpServletRequest request, String
			UWyear, String underwriteEndDateEnd, String excel, String riskCode) {

		// These attributes are set whatever the direction, so the page and its Excel export always
		// see the criteria.
		request.setAttribute("UWyear", UWyear);
		request.setAttribute("riskCode", riskCode);
		request.setAttribute("underwriteEndDateEnd", underwriteEndDateEnd);
		request.setAttribute("excel", excel);
	}
}
