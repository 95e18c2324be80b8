/*
 * Lists the ten claims with the largest summed paid amounts across class '31' policies, with all
 * four date bounds supplied by the request. execute echoes the parameters for export and, for
 * direction "topTen", calls getTopTenLargestLossesperUYReport. That method runs the single query
 * from getReportSQL in one transaction and maps each row to a DTO. It does not filter by risk code
 * or treaty lookup, unlike the per-risk version.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.out.dto.custom.CBpolicyAgriMaxPaidDto;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UICBpolicyAgriTopTenMaxPaidFacade extends Action {

	/**
	 * Builds the report only when direction is "topTen"; otherwise forward stays an empty string.
	 */
	public ActionForward execute(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse) throws Exception {
		String direction = httpServletRequest.getParameter("direction");//报表类型
		// These four request values go unchanged (apart from quote escaping) into date literals in
		// the SQL.
		String pDateStart = httpServletRequest.getParameter("PDateStart");//PDateStart为审核开始时间
		String pDateEnd = httpServletRequest.getParameter("PDateEnd");//PDateEnd为审核结束时间
		String underwriteEndDateStart = httpServletRequest.getParameter("underwriteEndDateStart");//underwriteEndDateStart定核开始时间
		String underwriteEndDateEnd = httpServletRequest.getParameter("underwriteEndDateEnd");//underwriteEndDateEnd定核结束时间
		String excel = httpServletRequest.getParameter("excel");//判断是否输出Excel
		// 为导出到Excel做准备
		readyDataForExcel(httpServletRequest, pDateStart, pDateEnd,underwriteEndDateStart,underwriteEndDateEnd, excel);
		String forward = "";
		// 生成报表
		if ("topTen".equals(direction)) {
			// The result holds up to ten claims, largest paid total first.
			Collection<CBpolicyAgriMaxPaidDto> topTenCBpolicyAgriMaxPaidList = getTopTenLargestLossesperUYReport(pDateStart, pDateEnd,underwriteEndDateStart,underwriteEndDateEnd);
			// 设置数据
			httpServletRequest.setAttribute("topTenCBpolicyAgriMaxPaidList", topTenCBpolicyAgriMaxPaidList);
			forward = "CBpolicyAgriTopTenMaxPaidResult";
		}
		return actionMapping.findForward(forward);
	}

	/**
	 * 用途：准备TopTenLargestRisks当前的表报信息
	 * 
	 * @param pDateStart
	 * @param pDateEnd
	 * @param underwriteEndDateStart
	 * @param underwriteEndDateEnd
	 * @return
	 * @throws Exception
	 */
	public Collection<CBpolicyAgriMaxPaidDto> getTopTenLargestLossesperUYReport(String pDateStart, String pDateEnd,String underwriteEndDateStart,String underwriteEndDateEnd) throws Exception {
		// Stays empty when no claim matches the two date windows.
		Collection<CBpolicyAgriMaxPaidDto> topTenLargestRisksList = new ArrayList<CBpolicyAgriMaxPaidDto>();
		CBpolicyAgriMaxPaidDto uWYearPlantingAgriDto = null;
		// 获取数据库连接
		DBManager dbManager = new DBManager();
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();
			ResultSet resultSet;
			// 获取表报中的数据
			String sqlString = getReportSQL(pDateStart, pDateEnd,underwriteEndDateStart,underwriteEndDateEnd);
			resultSet = dbManager.executeQuery(sqlString);
			// 填充数据
			while (resultSet.next()) {
				uWYearPlantingAgriDto = new CBpolicyAgriMaxPaidDto();
				uWYearPlantingAgriDto.setRiskName(resultSet.getString(2)); // 险种
				uWYearPlantingAgriDto.setAppliaddress(resultSet.getString(3)); // 投保地点
				uWYearPlantingAgriDto.setDamagestartdate(resultSet.getDate(4)); // 出险日期
				uWYearPlantingAgriDto.setDamagename(resultSet.getString(5)); // 出险原因
				uWYearPlantingAgriDto.setSumpaid(resultSet.getDouble(1)); // 赔款金额
				topTenLargestRisksList.add(uWYearPlantingAgriDto);
			}
			// Closed before the commit; any failure rolls back and is rethrown, and the connection
			// is closed in every case.
			resultSet.close();
			// 提交数据库提交
			dbManager.commitTransaction();
		} catch (Exception e) {
			// 事务回滚
			dbManager.rollbackTransaction();
			// 抛出异常
			throw e;
		} finally {
			// 关闭数据库连接
			dbManager.close();
		}
		return topTenLargestRisksList;
	}

	/**
	 * 用途：获取TopTenLargestLossesperUYReport当前表报信息
	 * 
	 * @param pDateStart
	 *            审核开始日期，pDateEnd 审核截止日期
	 * 
	 * @return SQL
	 */
	public String getReportSQL(String pDateStart, String pDateEnd,String underwriteEndDateStart,String underwriteEndDateEnd) {
		// Groups compensations per claim, ranks the claims by total paid, and fills in details for
		// the top rows through scalar subqueries on the claim.
		StringBuffer sqlBuffer = new StringBuffer();
		sqlBuffer.append("select t.sumpaid as sumpaid,");
		sqlBuffer.append("       (select pp.riskcode from prplclaim pp where pp.claimno=t.claimno) as damagestartdate,");
		sqlBuffer.append("       (select cmm.appliaddress from prplclaim pp,prpcmain cmm where pp.claimno=t.claimno and cmm.policyno=pp.policyno) as damagestartdate,");
		sqlBuffer.append("       (select pp.damagestartdate from prplclaim pp where pp.claimno=t.claimno) as damagestartdate,");
		sqlBuffer.append("       (select pp.damagename from prplclaim pp where pp.claimno=t.claimno) as damagename");
		sqlBuffer.append("  from ");
		// The sum covers every compensation row of the claim that passes the flag and date filters
		// below.
		sqlBuffer.append("  (select sum(pl.sumpaid) as sumpaid,");
		sqlBuffer.append(" pc.claimno as claimno");
		sqlBuffer.append(" from prplcompensate pl, prpcmain cm, prplclaim pc");
		sqlBuffer.append("   where pl.policyno = cm.policyno");
		sqlBuffer.append("   and pl.claimno = pc.claimno");
		sqlBuffer.append("   and pc.policyno = cm.policyno");
		sqlBuffer.append("   and cm.classcode = '31'");
		sqlBuffer.append("   and pl.underwriteflag='1'");
		// The policy start date must lie between the first two dates, and the compensation
		// underwrite end date between the last two.
		sqlBuffer.append("   and cm.startdate between date '" + escapeSql(pDateStart) + "' and date");
		sqlBuffer.append(" '" + escapeSql(pDateEnd) + "' and pl.underwriteenddate between date");
		sqlBuffer.append(" '" + escapeSql(underwriteEndDateStart) + "'");
		sqlBuffer.append("   and date");
		sqlBuffer.append(" '" + escapeSql(underwriteEndDateEnd) + "'");
		sqlBuffer.append("  group by pc.claimno");
		// Ordering happens inside the subquery, so rownum <= 10 keeps the ten highest totals.
		// Fewer rows come back if fewer claims qualify.
		sqlBuffer.append(" order by sumpaid desc) t where rownum <= 10");

		return sqlBuffer.toString();
	}

	/**
	 * 获取列表页面中的查询条件，为导出EXcel做准备
	 * 
	 * @param httpServletRequest
	 */
	public void readyDataForExcel(HttpServletRequest httpServletRequest, String PDateStart, String PDateEnd,String underwriteEndDateStart,String underwriteEndDateEnd, String excel) {
		// 设置查询条件
		httpServletRequest.setAttribute("PDateStart", PDateStart);
		httpServletRequest.setAttribute("PDateEnd", PDateEnd);
		httpServletRequest.setAttribute("underwriteEndDateStart", underwriteEndDateStart);
		httpServletRequest.setAttribute("underwriteEndDateEnd", underwriteEndDateEnd);
		httpServletRequest.setAttribute("excel", excel);
	}

	// 转义SQL字符串字面量中的单引号
	private static String escapeSql(String value) {
		// Doubles single quotes so that each date value stays inside its literal, for example a'b
		// becomes a''b; null passes through.
		return value == null ? null : value.replace("'", "''");
	}

}
