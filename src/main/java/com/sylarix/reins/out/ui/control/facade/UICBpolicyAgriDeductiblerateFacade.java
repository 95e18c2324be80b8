/*
 * Builds a report of coverage rates and deductible rates for each underwriting year and each risk,
 * with their counts, sums and averages. execute parses the quote-separated riskCode list and
 * echoes the parameters through readyDataForExcel. For direction "topTen" it calls
 * getCBpolicyAgriDeductiblerateReport, which finds each year's treaty period and runs the SQL from
 * getReportSQL. Each year's rows are then laid out in the requested risk order, with zero-filled
 * DTOs for risks absent from the data. Results reach the page as CBpolicyAgriDeductibleratelist,
 * risklist and UWYearList, paired by index.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.out.bl.facade.BLFhXTreatyFacade;
import com.sylarix.reins.out.dto.custom.CBpolicyAgriDeductiblerateDto;
import com.sylarix.reins.out.dto.domain.FhXTreatyDto;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * 类描述 : 农险费率及免赔率按险种统计.
 */
public class UICBpolicyAgriDeductiblerateFacade extends Action {

	/**
	 * 方法描述 : 查询处理出口类.
	 *
	 * @param mapping  请求配置文件中的映射配置对象.
	 * @param form     请求表单映射对象.
	 * @param request  客户请求对象.
	 * @param response 客户响应对象.
	 * @return 请求的转向对象 ActionForward 对象.
	 * @throws Exception 如果有异常，则向上抛出.
	 * @see #getCBpolicyAgriDeductiblerateReport(HttpServletRequest, String, String) .
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form,
	                             HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		// Holds the requested risk codes and fixes the column order for every year.
		ArrayList list = new ArrayList();
		// Holds one row list per year, in the order of UWYearList.
		ArrayList listNew = new ArrayList();
		String direction = request.getParameter("direction"); // 查询标志
		String riskCode = request.getParameter("riskCode");//险种
		String UWyear = request.getParameter("UWyear");
		String excel = request.getParameter("excel");

		// Set before the direction check, so the parameters reach the page even when no query
		// runs.
		readyDataForExcel(request, UWyear, riskCode, excel); // 保存Excel所需要的数据
		CBpolicyAgriDeductiblerateDto topTenLargestRisksDto = null;

		String forward = ""; //存放转向的名称，如果有值，则是转向路径.
		// riskCode must be non-null: "'3101','3102'" yields "", "3101", ",", "3102", and the
		// length check keeps only the two codes.
		String[] RiskCode = riskCode.split("'");

		for (int i = 0; i < RiskCode.length; i++) {

			if (RiskCode[i].length() >= 4) {
				list.add(RiskCode[i]);
			}

		}

		// Any other direction leaves forward empty and sets no result lists.
		if ("topTen".equals(direction)) { // 查询被单点击

			ArrayList list1 = new ArrayList();
			HashMap map = new HashMap();
			ArrayList CBpolicyAgriDeductibleratelist = getCBpolicyAgriDeductiblerateReport(request, UWyear, riskCode);
			for (int i = 0; i < CBpolicyAgriDeductibleratelist.size(); i++) {
				ArrayList<CBpolicyAgriDeductiblerateDto> agriDeductiblerateList =
						(ArrayList<CBpolicyAgriDeductiblerateDto>) CBpolicyAgriDeductibleratelist.get(i);
				map = new HashMap();

				for (int j = 0; j < agriDeductiblerateList.size(); j++) {
					// Keyed by the risk code returned in column 1, so the keys match the entries
					// of list.
					map.put(agriDeductiblerateList.get(j).getRiskName(), agriDeductiblerateList.get(j));
				}
				list1 = new ArrayList();
				for (int l = 0; l < list.size(); l++) {
					// A risk with no kind rows in that year gets a DTO with every count, sum and
					// average at 0, keeping all years the same width.
					if (!map.containsKey(list.get(l))) {
						topTenLargestRisksDto = new CBpolicyAgriDeductiblerateDto();
						topTenLargestRisksDto.setRiskName(list.get(l).toString());
						topTenLargestRisksDto.setKindRatenum(0);
						topTenLargestRisksDto.setKindRatesum(0);
						topTenLargestRisksDto.setDeductiblerateSum(0);
						topTenLargestRisksDto.setDeductiblerateAvg(0);
						topTenLargestRisksDto.setKindRateAvg(0);
						map.put(list.get(l), topTenLargestRisksDto);
					}
					// Row order follows the request, not the SQL's order by risk code.
					list1.add((CBpolicyAgriDeductiblerateDto) map.get(list.get(l)));
				}
				listNew.add(list1);
			}
			request.setAttribute("risklist", list);
			request.setAttribute("CBpolicyAgriDeductibleratelist", listNew);
			forward = "CBpolicyAgriDeductiblerateResult"; // 转向到查询结果页面
		}

		return mapping.findForward(forward);
	}


	/**
	 * 方法描述 : 获取列表--各险种费率及免赔率.
	 *
	 * @param request 客户请求对象.
	 * @return 各业务年度的险种统计列表.
	 * @throws Exception 如果有异常，则向上抛出.
	 * @see #getReportSQL(String, String, String) .
	 */
	public ArrayList<CBpolicyAgriDeductiblerateDto> getCBpolicyAgriDeductiblerateReport(HttpServletRequest request, String UWyear, String riskCode) throws Exception {
		//存放单个年度的险种统计结果
		ArrayList<CBpolicyAgriDeductiblerateDto> topTenLargestRisksList = new ArrayList<CBpolicyAgriDeductiblerateDto>();
		//存放值
		CBpolicyAgriDeductiblerateDto topTenLargestRisksDto = null;
		//数据库连接
		DBManager dbManager = new DBManager();
		ArrayList listYear = new ArrayList(); //用来存放各业务年度的统计结果
		// Years are kept in request order and are not reversed, unlike in the claim report; index
		// i of UWYearList labels index i of the result.
		ArrayList list = new ArrayList(); //用来存放业务年度
		String pDateStart = "";
		String pDateEnd = "";
		// Pieces under four characters are skipped and longer ones are cut to four, e.g. "2021x"
		// becomes "2021".
		String[] uwyear = UWyear.split("'");
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			// The queries run inside a transaction committed after the loop; any exception rolls
			// it back and is rethrown, and the connection is closed in finally.
			dbManager.beginTransaction();

			for (int i = 0; i < uwyear.length; i++) {
				if (uwyear[i].length() >= 4) {
					if (uwyear[i].length() > 4) {
						uwyear[i] = uwyear[i].substring(0, 4);
					}
					BLFhXTreatyFacade blFhXTreatyFacade = new BLFhXTreatyFacade();
					FhXTreatyDto dto = new FhXTreatyDto();
					String conditions = " uwyear='" + uwyear[i] + "' and ttystatus='1'";
					// The first treaty for the year with ttystatus '1' supplies the period bounds.
					ArrayList arrlist = (ArrayList) blFhXTreatyFacade.findByConditions(conditions);
					if (null != arrlist && arrlist.size() > 0) {
						dto = (FhXTreatyDto) arrlist.get(0);
						pDateStart = dto.getStartDate().toString();
						pDateEnd = dto.getEndDate().toString();
						String sqlString = getReportSQL(pDateStart, pDateEnd, riskCode);
						ResultSet resultSet = dbManager.executeQuery(sqlString);
						topTenLargestRisksList = new ArrayList<CBpolicyAgriDeductiblerateDto>();

						while (resultSet.next()) {
							topTenLargestRisksDto = new CBpolicyAgriDeductiblerateDto();
							topTenLargestRisksDto.setRiskName(resultSet.getString(1));
							// Column 2 is the count of kind rows; columns 3 and 4 are the summed
							// rate and the summed deductible rate.
							topTenLargestRisksDto.setKindRatenum(resultSet.getInt(2));
							topTenLargestRisksDto.setKindRatesum(resultSet.getDouble(3));
							topTenLargestRisksDto.setDeductiblerateSum(resultSet.getDouble(4));
							// Each average is the sum divided by the count, and a zero count sets
							// both averages to 0. Example: 4 kinds with rates summing to 2.0 and
							// deductible rates summing to 0.6 give averages of 0.5 and 0.15.
							if (topTenLargestRisksDto.getKindRatenum() == 0) {
								topTenLargestRisksDto.setDeductiblerateAvg(0);
								topTenLargestRisksDto.setKindRateAvg(0);
							} else {
								topTenLargestRisksDto.setDeductiblerateAvg((topTenLargestRisksDto.getDeductiblerateSum()) / (topTenLargestRisksDto.getKindRatenum()));
								topTenLargestRisksDto.setKindRateAvg((topTenLargestRisksDto.getKindRatesum()) / (topTenLargestRisksDto.getKindRatenum()));
							}

							topTenLargestRisksList.add(topTenLargestRisksDto);
						}
						resultSet.close();
					} else {
						// A year with no treaty still adds an empty list, so years and results
						// stay aligned.
						topTenLargestRisksList = new ArrayList<CBpolicyAgriDeductiblerateDto>();
					}
					list.add(uwyear[i]);
					listYear.add(topTenLargestRisksList);
				}
			}

			dbManager.commitTransaction();

			request.setAttribute("UWYearList", list);

		} catch (Exception e) {
			dbManager.rollbackTransaction();
			throw e;
		} finally {
			dbManager.close();
		}

		// Each element is an ArrayList of DTOs for one year.
		return listYear;

	}

	/**
	 * 方法描述 : 取农险费率及免赔率报表SQL.
	 *
	 * @param pDateStart 取数期间起期.
	 * @param pDateEnd   取数期间止期
	 * @return SQL字符串.
	 */
	public String getReportSQL(String pDateStart, String pDateEnd, String riskCode) {
		// 险种代码逐个加引号重新拼接，防止SQL注入
		StringBuffer riskCodeIn = new StringBuffer();
		// A null riskCode yields no codes; otherwise the same split and four-character rule as
		// execute applies.
		String[] riskCodes = riskCode == null ? new String[0] : riskCode.split("'");
		for (int i = 0; i < riskCodes.length; i++) {
			if (riskCodes[i].length() >= 4) {
				riskCodeIn.append(riskCodeIn.length() > 0 ? ",'" : "'").append(riskCodes[i]).append("'");
			}
		}
		// An empty code list becomes '' so the IN clause always has an entry.
		if (riskCodeIn.length() == 0) {
			riskCodeIn.append("''");
		}
		StringBuffer sqlBuffer = new StringBuffer();
		sqlBuffer.append("select res.riskcode as riskcode,");
		// The inner query lists one row per policy kind, and the outer query counts and sums those
		// rows per risk code.
		sqlBuffer.append("       count(res.kindcode) as countnum,");
		sqlBuffer.append("       sum(res.rate) as rate,");
		sqlBuffer.append("       sum(res.deductiblerate) as deductiblerate");
		sqlBuffer.append("  from (select cm.riskcode as riskcode,");
		sqlBuffer.append("               ik.kindcode as kindcode,");
		sqlBuffer.append("               ik.rate as rate,");
		sqlBuffer.append("               ik.deductiblerate as deductiblerate");
		sqlBuffer.append("          from prpcitemkind ik, prpcmain cm, prpdkind pd");
		sqlBuffer.append("         where ik.policyno = cm.policyno");
		sqlBuffer.append("           and ik.kindcode = pd.kindcode");
		sqlBuffer.append("           and cm.classcode = '31'");
		sqlBuffer.append("           and cm.underwriteflag in('1','3')");
		sqlBuffer.append("           and cm.riskCode in ("+riskCodeIn+")");
		// A policy counts in the period when the later of its start date and its underwrite end
		// date falls inside the treaty period.
		sqlBuffer.append("           and greatest(cm.startdate,cm.underwriteenddate) between date '"+pDateStart+"' and date");
		sqlBuffer.append("         '"+pDateEnd+"') res");
		sqlBuffer.append(" group by res.riskcode");
		sqlBuffer.append(" order by res.riskcode");


		return sqlBuffer.toString();
	}

	/**
	 * 方法描述 : 保存Excel所需的数据.
	 *
	 * @param request   客户请求对象.
	 */
	public void readyDataForExcel(HttpServletRequest request, String
			UWyear, String riskCode, String excel) {
		// Set on every request, so the page and its Excel export see the criteria used.
		request.setAttribute("UWyear", UWyear);
		request.setAttribute("riskCode", riskCode);
		request.setAttribute("excel", excel);
	}
}
