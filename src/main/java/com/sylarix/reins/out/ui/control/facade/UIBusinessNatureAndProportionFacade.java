/*
 * Produces a premium breakdown report by business nature for the selected risk codes. execute
 * copies the filter parameters into request attributes and runs the report only when direction is
 * "topTen". getReportSQL builds a query that sums original policy premiums and endorsement premium
 * changes within a start-date window, splitting each total into nature '0' and natures '1' to '5'.
 * getBusinessNatureAndProportionDtoReport runs that query in a transaction and maps each row to a
 * BusinessNatureAndProportionDto. escapeSqlLiteral and toSqlInList prepare the user values before
 * they are spliced into the SQL text.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.out.dto.custom.BusinessNatureAndProportionDto;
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

/**
 * <p>
 * Title:业务性质保费比例报表业务逻辑类
 * </p>
 */
public class UIBusinessNatureAndProportionFacade extends Action {
	/**
	 * 业务性质保费比例报表功能入口
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		String direction = request.getParameter("direction");
		String riskCode = request.getParameter("riskCode");
		String pDateStart = request.getParameter("PDateStart");
		String pDateEnd = request.getParameter("PDateEnd");
		String underwriteEndDateStart = request.getParameter("endorValidDateStart");
		String underwriteEndDateEnd   = request.getParameter("endorValidDateEnd");
		// readyDataForExcel copies excel and the other filter values into request attributes on
		// every request, before direction is checked. The forwarded page therefore receives them
		// even when no report runs.
		String excel = request.getParameter("excel");
		// 为导出到excel进行数据准备
		readyDataForExcel(request, pDateStart, pDateEnd, underwriteEndDateStart, underwriteEndDateEnd, riskCode, excel);
		String forward = "";
		// For any other direction, including a missing one, no query runs and forward stays empty.
		// The empty name is then looked up in the mapping.
		if ("topTen".equals(direction)) {
			Collection<BusinessNatureAndProportionDto> businessNatureAndProportionList = getBusinessNatureAndProportionDtoReport(pDateStart, pDateEnd, underwriteEndDateStart, underwriteEndDateEnd, riskCode);
			request.setAttribute("businessNatureAndProportionList",
					businessNatureAndProportionList);
			forward = "businessNatureAndProportionResult";
		}

		return mapping.findForward(forward);
	}

	/**
	 * 执行sql语句，把结果封装到businessNatureAndProportionList中
	 * 
	 * @param pDateStart
	 * @param pDateEnd
	 * @param underwriteEndDateStart
	 * @param underwriteEndDateEnd
	 * @param riskCode
	 * @return
	 * @throws Exception
	 */
	public Collection<BusinessNatureAndProportionDto> getBusinessNatureAndProportionDtoReport(
			String pDateStart, String pDateEnd, String underwriteEndDateStart, String underwriteEndDateEnd, String riskCode)
			throws Exception {
		Collection<BusinessNatureAndProportionDto> topTenLargestRisksList = new ArrayList<BusinessNatureAndProportionDto>();
		BusinessNatureAndProportionDto topTenLargestRisksDto = null;
		DBManager dbManager = new DBManager(); // create DB() object
		try {
			// The data source name is read from the sysconst.REINS_JNDI configuration key.
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI")); // connect Reins DB
			dbManager.beginTransaction();
			String sqlString = getReportSQL(pDateStart, pDateEnd, underwriteEndDateStart, underwriteEndDateEnd, riskCode);
			// The outer query aggregates without GROUP BY, so the result has exactly one row and
			// the list holds a single dto. Sums over no matching rows come back as SQL NULL, which
			// getDouble reads as 0.
			ResultSet resultSet = dbManager.executeQuery(sqlString);
			while (resultSet.next()) {
				topTenLargestRisksDto = new BusinessNatureAndProportionDto();
				topTenLargestRisksDto.setSumpremium(resultSet.getDouble(1)); // 总保费
				topTenLargestRisksDto.setZJsumpremium(resultSet.getDouble(2)); // 业务性质为0的保费
				topTenLargestRisksDto.setDLsumpremium(resultSet.getDouble(3)); // 业务性质为1至5的保费
				topTenLargestRisksList.add(topTenLargestRisksDto);
			}
			resultSet.close();
			dbManager.commitTransaction();
		} catch (Exception e) {
			// Any failure, including one during SQL building or row mapping, is rolled back and
			// the original exception is rethrown. The finally block closes the connection on both
			// the success and the failure path.
			dbManager.rollbackTransaction();
			throw e;
		} finally {
			dbManager.close();
		}
		return topTenLargestRisksList;
	}

	/**
	 * 得到执行报表的sql语句
	 * 
	 * @return
	 */
	public String getReportSQL(String pDateStart, String pDateEnd, String underwriteEndDateStart, String underwriteEndDateEnd, String riskCode) {
		StringBuffer sqlBuffer = new StringBuffer();
		// 日期值放入sql字符串字面量前转义单引号
		pDateStart = escapeSqlLiteral(pDateStart);
		pDateEnd = escapeSqlLiteral(pDateEnd);
		underwriteEndDateStart = escapeSqlLiteral(underwriteEndDateStart);
		underwriteEndDateEnd = escapeSqlLiteral(underwriteEndDateEnd);
		// 险种代码逐项作为sql字符串字面量放入in列表
		riskCode = toSqlInList(riskCode);

		/** 组装查询数据的sql语句 */
		sqlBuffer.append(" select");
		sqlBuffer.append(" sum(res.sumpremium),");
		sqlBuffer.append(" sum(res.ZJsumpremium),");
		sqlBuffer.append(" sum(res.DLsumpremium)");
		sqlBuffer.append(" from ");
		sqlBuffer.append(" (select ");
		sqlBuffer.append(" sum(sumpremium) as sumpremium,");
		// decode puts a row's premium in ZJsumpremium when businessnature is '0', and in
		// DLsumpremium when it is '1' to '5'. Any other nature counts only toward sumpremium, so
		// sumpremium can exceed the other two combined.
		sqlBuffer.append(" sum(decode(cm.businessnature,'0',cm.sumpremium,0)) as ZJsumpremium,");
		sqlBuffer.append(" sum(decode(cm.businessnature,'1',cm.sumpremium,'2',cm.sumpremium,'3',cm.sumpremium,'4',cm.sumpremium,'5',cm.sumpremium,0)) as DLsumpremium ");
		sqlBuffer.append(" from prpcmainorigin cm ");
		sqlBuffer.append(" where cm.startdate between date '"
				+ pDateStart + "' and date '" + pDateEnd + "'");
		sqlBuffer.append(" and cm.riskcode in ("+riskCode+") ");
		sqlBuffer.append(" and cm.underwriteflag in ('1', '3') ");
		// union all keeps both subquery rows, so the outer sums add the policy premiums to the
		// endorsement premium changes.
		sqlBuffer.append(" union all ");
		sqlBuffer.append(" select ");
		sqlBuffer.append(" sum(pm.chgpremium) as sumpremium,");
		sqlBuffer.append(" sum(decode(pm.businessnature,'0',pm.chgpremium,0)) as ZJsumpremium,");
		sqlBuffer.append(" sum(decode(pm.businessnature,'1',pm.chgpremium,'2',pm.chgpremium,'3',pm.chgpremium,'4',pm.chgpremium,'5',pm.chgpremium,0)) as DLsumpremium ");
		sqlBuffer.append(" from prppmain pm, prpphead pd ");
		sqlBuffer.append(" where pm.endorseno = pd.endorseno ");
		sqlBuffer.append(" and pd.underwriteflag in ('1', '3') ");
		sqlBuffer.append(" and pd.riskcode in ("+riskCode+") ");
		// Each endorsement date bound is optional: a null or empty value leaves that side open.
		// Otherwise the later of validdate and underwriteenddate is compared with the value parsed
		// as yyyy-mm-dd.
		if (underwriteEndDateStart != null && !"".equals(underwriteEndDateStart)) {
			sqlBuffer.append(" and greatest(pd.validdate,pd.underwriteenddate) >= to_date('"+underwriteEndDateStart+"','yyyy-mm-dd')   ");
		}
		if (underwriteEndDateEnd != null && !"".equals(underwriteEndDateEnd)) {
			sqlBuffer.append(" and greatest(pd.validdate,pd.underwriteenddate) <= to_date('"+underwriteEndDateEnd+"','yyyy-mm-dd')   ");
		}
		// Both halves filter on the same start-date window, and between makes it inclusive at both
		// ends.
		sqlBuffer.append(" and pm.startdate between date '"
				+ pDateStart + "' and date '" + pDateEnd + "'");
		sqlBuffer.append(" ) res");
		return sqlBuffer.toString();
	}

	/**
	 * Returns null for null input; otherwise it doubles every single quote, which is the standard
	 * SQL string escape.
	 */
	private static String escapeSqlLiteral(String value) {
		if (value == null) {
			return null;
		}
		return value.replace("'", "''");
	}

	/**
	 * Splits on commas, trims each item, strips one pair of enclosing single quotes if present,
	 * then escapes and re-quotes it. For "A, 'B'" the items are "A" and "'B'", giving 'A','B'. A
	 * lone "'" is too short to strip and becomes ''''. Null input returns null, which the caller
	 * concatenates as in (null).
	 */
	private static String toSqlInList(String value) {
		if (value == null) {
			return null;
		}
		StringBuffer list = new StringBuffer();
		String[] items = value.split(",");
		for (int i = 0; i < items.length; i++) {
			String item = items[i].trim();
			if (item.length() >= 2 && item.startsWith("'") && item.endsWith("'")) {
				item = item.substring(1, item.length() - 1);
			}
			if (list.length() > 0) {
				list.append(",");
			}
			list.append("'").append(escapeSqlLiteral(item)).append("'");
		}
		return list.toString();
	}

	/**
	 * 为导出到excel准备数据存储到request
	 * 
	 * @param request
	 * @param PDateStart
	 * @param PDateEnd
	 * @param riskCode
	 * @param excel
	 */
	public void readyDataForExcel(HttpServletRequest request,
			String PDateStart, String PDateEnd, String underwriteEndDateStart, String underwriteEndDateEnd, String riskCode, String excel) {
		// The attribute names reuse the request parameter names, so the underwrite end date bounds
		// appear as endorValidDateStart and endorValidDateEnd.
		request.setAttribute("PDateStart", PDateStart);
		request.setAttribute("PDateEnd", PDateEnd);
		request.setAttribute("endorValidDateStart", underwriteEndDateStart);
		request.setAttribute("endorValidDateEnd", underwriteEndDateEnd);
		request.setAttribute("riskCode", riskCode);
		request.setAttribute("excel", excel);
	}
}
