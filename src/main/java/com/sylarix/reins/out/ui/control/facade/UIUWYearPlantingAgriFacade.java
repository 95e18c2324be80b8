/*
 * Builds an agricultural underwriting-year report for a Struts request. execute copies the query
 * parameters into request attributes for an Excel export, and runs the report only when direction
 * is "topTen", then forwards to UWYearPlantingAgriResult. getUWYearPlantingAgriReport finds the
 * active treaty for the underwriting year. It uses the treaty's start and end dates as the policy
 * start window and its start date as the lower bound of the endorsement and claim-settlement
 * windows, then runs the query from getReportSQL in one transaction. getReportSQL sums three
 * unioned sources per risk code: original policies, endorsements and settled claims. escapeSql and
 * toSqlInList quote the values placed into SQL literals.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.out.bl.facade.BLFhXTreatyFacade;
import com.sylarix.reins.out.dto.custom.UWYearPlantingAgriDto;
import com.sylarix.reins.out.dto.domain.FhXTreatyDto;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UIUWYearPlantingAgriFacade extends Action {

	@Override
	public ActionForward execute(ActionMapping actionMapping,
			ActionForm actionForm, HttpServletRequest httpServletRequest,
			HttpServletResponse httpServletResponse) throws Exception {

		// 接收外部操作的标志
		String direction = httpServletRequest.getParameter("direction");
		//获取选择的险种
		String riskCode = httpServletRequest.getParameter("riskCode");
		String UWyear = httpServletRequest.getParameter("UWyear");
		String endorValidDateEnd = httpServletRequest.getParameter("endorValidDateEnd");
		String underwriteEndDateEnd = httpServletRequest.getParameter("underwriteEndDateEnd");
		String excel = httpServletRequest.getParameter("excel");
		
		// Runs before the direction check, so the parameters are echoed into the request on every
		// call, including calls that run no query.
		readyDataForExcel(httpServletRequest, UWyear
				, underwriteEndDateEnd
				, endorValidDateEnd
				, riskCode
				, excel);
		
		// Stays empty unless direction is "topTen", so any other direction asks the mapping for a
		// forward named by the empty string.
		String forward = "";
		
		
		// ===========================================================================
		// 业务逻辑处理
		// ===========================================================================

		ArrayList UWYearPlantingAgrilist;
		
		if ("topTen".equals(direction)) {
			// The UWYearPlantingAgri attribute is set only on this branch; other directions leave
			// it unset.
			UWYearPlantingAgrilist = getUWYearPlantingAgriReport(httpServletRequest, UWyear
					, underwriteEndDateEnd
					, endorValidDateEnd
					, riskCode
					);
			// 将业务数据放入request中
			httpServletRequest.setAttribute("UWYearPlantingAgri", UWYearPlantingAgrilist);
			forward = "UWYearPlantingAgriResult";
		}
		
		return actionMapping.findForward(forward);
	}

	/**
	 * 获取结果
	 */
	public ArrayList<UWYearPlantingAgriDto> getUWYearPlantingAgriReport(
			HttpServletRequest httpServletRequest,
			String UWyear
			, String underwriteEndDateEnd
			, String endorValidDateEnd
			, String riskCode
			)
			throws Exception {

		// Holds one DTO per risk code returned by the grouped query, and stays empty when no
		// active treaty matches.
		ArrayList<UWYearPlantingAgriDto> topTenLargestRisksList = new ArrayList<UWYearPlantingAgriDto>();// 结果
		UWYearPlantingAgriDto uWYearPlantingAgriDto = null;
		
		// 创建一个DBManger对象
		DBManager dbManager = new DBManager();
		
		// All four default to empty and are filled from the treaty only when one is found; with no
		// treaty the query is never built.
		String pDateStart = "";//保险起期开始日期
		String pDateEnd = "";//保险起期结束日期
		String underwriteEndDateStart = ""; // 核赔日期开始时间
		String endorValidDateStart = ""; // 批改生效日期开始时间

		try {
			// 打开jndi链接
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));

			// 开始事务
			dbManager.beginTransaction();

			
			BLFhXTreatyFacade blFhXTreatyFacade = new BLFhXTreatyFacade();
			com.sylarix.reins.out.dto.domain.FhXTreatyDto  dto = new FhXTreatyDto();
			// Only treaties with ttystatus '1' for the given year qualify; a single quote in the
			// year is doubled before it goes into the literal.
			String conditions = " uwyear='"+ escapeSql(UWyear) +"' and ttystatus='1'";
			ArrayList arrlist = (ArrayList)blFhXTreatyFacade.findByConditions(conditions);
			if (null != arrlist && arrlist.size()>0){
				// When several treaties match, only the first one returned is used. Its start date
				// becomes the lower bound of the policy, claim-settlement and endorsement windows,
				// while its end date closes only the policy start window.
				dto = (FhXTreatyDto)arrlist.get(0);
				pDateStart = dto.getStartDate().toString();
				pDateEnd = dto.getEndDate().toString();
				underwriteEndDateStart = dto.getStartDate().toString();
				endorValidDateStart = dto.getStartDate().toString();
				// 组成报表查询sql
				String sqlString = getReportSQL(
						pDateStart
						, pDateEnd
						, underwriteEndDateStart
						, underwriteEndDateEnd
						, endorValidDateStart
						, endorValidDateEnd
						, riskCode);
				// 执行报表查询sql
				ResultSet resultSet = dbManager.executeQuery(sqlString);
				

				// Columns are read by position and must match the select list of getReportSQL:
				// risk code, unit amount, area, sum insured, premium, paid claims. The risk code
				// itself is what goes into riskName.
				while (resultSet.next()) {
					uWYearPlantingAgriDto = new UWYearPlantingAgriDto();
					uWYearPlantingAgriDto.setRiskName(resultSet.getString(1)); //险种
					uWYearPlantingAgriDto.setUnitAmount(resultSet.getDouble(2));// 每亩保险金额
					uWYearPlantingAgriDto.setTotalInsureArea(resultSet.getDouble(3));//投保经营面积
					uWYearPlantingAgriDto.setSumAmount(resultSet.getDouble(4));// 累计保额
					uWYearPlantingAgriDto.setSumpremium(resultSet.getDouble(5));//已赚保费
					uWYearPlantingAgriDto.setSumpaid(resultSet.getDouble(6));//已决赔款
					uWYearPlantingAgriDto.setSsumpremium("");//备注名2
					topTenLargestRisksList.add(uWYearPlantingAgriDto);
				}
				// 关闭结果集
				resultSet.close();
			}
			
			// 提交事务
			dbManager.commitTransaction();

		} catch (Exception e) {
			// 如果中途出错则回滚事务
			dbManager.rollbackTransaction();

			// The original exception is rethrown after the rollback, so callers see the database
			// failure rather than an empty list.
			throw e;
		} finally {
			dbManager.close();
		}
		// Empty when no active treaty exists for the year or when the query returns no rows.
		return topTenLargestRisksList;
	}

	/**
	 * 拼接报表查询sql
	 * 
	 * @param pDateStart  
	 *            保险起期开始日期
	 * @param pDateEnd 
	 *            保险起期结束日期
	 * @param underwriteEndDateStart 
	 *            核赔日期开始时间
	 * @param underwriteEndDateEnd 
	 *            核赔日期结束时间
	 * @param endorValidDateStart 
	 *            批改生效日期开始时间
	 * @param endorValidDateEnd 
	 *            批改生效日期结束时间
	 * @param riskCode 
	 *            所选险种
	 * @return 报表查询sql
	 */
	public String getReportSQL(
			String pDateStart
			, String pDateEnd
			, String underwriteEndDateStart
			, String underwriteEndDateEnd
			, String endorValidDateStart
			, String endorValidDateEnd
			, String riskCode)
		{

		// The three union all branches share the same five columns so the outer query can sum
		// them. Policy rows contribute area, amount and premium with zero paid; endorsement rows
		// contribute the changes to those values; claim rows contribute only sumpaid.
		StringBuffer sqlBuffer = new StringBuffer(); // 报表查询sql
		// Built once and reused in all three branches; for riskCode "A1, 'B2',C'3" it yields
		// 'A1','B2','C''3'.
		String riskCodeList = toSqlInList(riskCode);
		sqlBuffer.append(" select cg.riskcode,");
		// decode guards the division: when total area is 0 the unit amount is 0; otherwise, for
		// example, a sum insured of 50000 over an area of 100 gives 500.
		sqlBuffer.append("  decode(sum(cg.statquantity),0,0,sum(cg.sumamount) / sum(cg.statquantity)) as unitamount,");//每亩保额
		sqlBuffer.append("  sum(cg.statquantity),");//投保经营面积总计（统计数量）
		sqlBuffer.append("  sum(cg.sumamount),");//累计保额
		sqlBuffer.append("  sum(cg.sumpremium),");//已赚保费
		sqlBuffer.append("  sum(sumpaid)");//已决赔款
		sqlBuffer.append("  from (select co.riskcode     as riskcode,");//险种
		sqlBuffer.append("  co.statquantity as statquantity,");//投保经营面积
		sqlBuffer.append("  co.sumamount    as sumamount,");//保额
		sqlBuffer.append("  co.sumpremium   as sumpremium,");//保费(原币)
		sqlBuffer.append("  0               as sumpaid");//已决赔款
		sqlBuffer.append("  from prpcmainorigin co");
		sqlBuffer.append("  where co.classcode = '31'");//险类代码（31-农业保险）
		// The treaty dates are inserted unescaped, as produced by the DTO's toString, and must
		// already be in the YYYY-MM-DD form a date literal takes.
		sqlBuffer.append("  and co.startdate between date '" + pDateStart + "' and date'"
				+ pDateEnd + "'");//起期时间
		sqlBuffer.append("  and co.underwriteflag in ('1', '3')");//核保标志（1：核保通过 3：自动核保通过）
		sqlBuffer.append("  and co.riskcode in (" + riskCodeList + ") ");//在险种复选框选择的险种
		sqlBuffer.append("  union all");
		
		sqlBuffer.append("  select p.riskcode        as riskcode,");
		sqlBuffer.append("  p.chgstatquantity as statquantity,");
		sqlBuffer.append("  p.chgamount       as sumamount,");
		sqlBuffer.append("  p.chgpremium   as sumpremium,");
		
		sqlBuffer.append("  0 as sumpaid");
		
		sqlBuffer.append("  from prppmain p, prpphead pd, prpcmain c");
		sqlBuffer.append("  where p.endorseno = pd.endorseno");
		sqlBuffer.append("  and c.policyno = p.policyno");
		// An endorsement counts by the later of its valid date and its underwriting end date, so
		// one that is valid early but approved late falls into the window by its approval date.
		sqlBuffer.append("  and greatest(pd.validdate, pd.underwriteenddate) between date'"
				+ escapeSql(endorValidDateStart) + "' and date'" + escapeSql(endorValidDateEnd) + "' ");
		// Endorsements are also limited to policies whose start date lies in the treaty period,
		// which is why prpcmain is joined.
		sqlBuffer.append("  and c.startdate between date '" + pDateStart + "' and date'"
				+ pDateEnd + "'");
		sqlBuffer.append("  and p.underwriteflag in ('1', '3')");//核保标志（1：核保通过 3：自动核保通过）
		sqlBuffer.append("  and p.classcode = '31'");//险类代码（31-农业保险）
		sqlBuffer.append("  and p.riskcode in (" + riskCodeList + ") ");
		sqlBuffer.append("  union all");
		sqlBuffer.append("  select cm.riskcode as riskcode,");//险种
		sqlBuffer.append("  0 as statquantity,");//投保经营面积
		sqlBuffer.append("  0 as sumamount,");
		sqlBuffer.append("  0 as sumpremium,");
		sqlBuffer.append("  p.sumpaid as sumpaid");//已决赔款(原币)
		sqlBuffer.append("  from prplcompensate p, prplclaim l, prpcmain cm");
		sqlBuffer.append("  where l.claimno = p.claimno");
		sqlBuffer.append("  and l.policyno = cm.policyno");
		sqlBuffer.append("  and cm.classcode = '31'");//险类代码（31-农业保险）
		sqlBuffer.append("  and cm.riskcode in (" + riskCodeList + ") ");
		sqlBuffer.append("  and p.underwriteflag in ('1', '3')");//核保标志（1：核保通过 3：自动核保通过）
		// Claim settlements are windowed by underwriting end date, from the treaty start to the
		// requested end, and must belong to agricultural policies that started inside the treaty
		// period.
		sqlBuffer.append("  and p.underwriteenddate between date '" + escapeSql(underwriteEndDateStart)
				+ "' and date'" + escapeSql(underwriteEndDateEnd) + "' ");
		sqlBuffer.append("  and cm.startdate between date '" + pDateStart + "' and date'"
				+ pDateEnd + "') cg");
		sqlBuffer.append("  group by cg.riskcode");
		return sqlBuffer.toString();
	}
	
	/**
	 * 转义sql字符串常量中的单引号
	 */
	private static String escapeSql(String value) {
		// Doubles each single quote, so a'b becomes a''b; a null input is returned as null.
		return value == null ? null : value.replace("'", "''");
	}
	
	/**
	 * 将逗号分隔的险种代码转换为sql字符串常量列表
	 */
	private static String toSqlInList(String value) {
		// Null gives null, which the callers' string concatenation turns into the text null inside
		// the in list.
		if (value == null) {
			return null;
		}
		StringBuffer buffer = new StringBuffer();
		String[] items = value.split(",");
		for (int i = 0; i < items.length; i++) {
			String item = items[i].trim();
			// Items already wrapped in single quotes are unwrapped first so they are not quoted
			// twice; a lone quote character, of length 1, is kept and escaped instead.
			if (item.length() >= 2 && item.startsWith("'") && item.endsWith("'")) {
				item = item.substring(1, item.length() - 1);
			}
			if (i > 0) {
				buffer.append(",");
			}
			// Each item is escaped and quoted; an empty item from input such as "A1,,B2" becomes
			// ''.
			buffer.append("'").append(escapeSql(item)).append("'");
		}
		return buffer.toString();
	}
	
	/*
	 * 查询条件以供推送到前台用以导出excel
	 * */
	public void readyDataForExcel(
			HttpServletRequest httpServletRequest
			, String UWyear
			, String underwriteEndDateEnd
			, String endorValidDateEnd
			, String riskCode
			, String excel
			){
		// Only the end dates are echoed here; the start dates come from the treaty and are never
		// put into the request.
		httpServletRequest.setAttribute("UWyear", UWyear);
		// 批改生效日期结束日期
		httpServletRequest.setAttribute("endorValidDateEnd", endorValidDateEnd);
		// 核赔日期结束时间
		httpServletRequest.setAttribute("underwriteEndDateEnd",
				underwriteEndDateEnd);
		//所选险种
		httpServletRequest.setAttribute("riskCode", riskCode);

		// 导出excel标志
		httpServletRequest.setAttribute("excel", excel);
	}

}
