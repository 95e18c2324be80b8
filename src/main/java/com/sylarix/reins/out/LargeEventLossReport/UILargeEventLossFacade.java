/*
 * Produces a large-event loss report for a Struts web request. execute reads policy start-date and
 * claim-approval-date ranges plus a comma-separated list of risk codes, then calls
 * getLargeEventLossReport. That method first looks up which risk codes belong to treaty sections
 * described as '财产险' and '工程险', using the same open connection. It then runs one aggregated Oracle
 * query that yields one row per claim and maps each row into a LargeEventLossDto, filling either
 * the P-prefixed or the E-prefixed amount group. getPESectionAndRiskCode is a separate lookup that
 * opens its own connection and is not called from execute.
 */
package com.sylarix.reins.out.LargeEventLossReport;

import com.sylarix.reins.out.RisksAndClaimsProfileReport.SectionNoAndRiskDto;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;
import com.sylarix.utility.string.Str;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Struts action: the framework calls execute per request, and the class holds no fields, so
 * nothing is shared between requests.
 */
public class UILargeEventLossFacade extends Action {

	/**
	 * Reads the filter parameters, builds the report list, and copies both the list and the echoed
	 * filters into request attributes before forwarding to "queryResult". The view uses the excel
	 * attribute to choose between page and spreadsheet output. riskCode and startInsuranceDate are
	 * dereferenced directly, so both must be present in the request.
	 */
	@Override
	public ActionForward execute(
		ActionMapping mapping,
		ActionForm form,
		HttpServletRequest request,
		HttpServletResponse response)
		throws Exception {
		

		// 转向标记
		String forward = "queryResult";
		//保单起期开始
		String startInsuranceDate = request.getParameter("startInsuranceDate");
		//保单起期结束
		String endInsuranceDate = request.getParameter("endInsuranceDate");
		//核赔通过时间开始
		String underWriteEndDateStart = request.getParameter("underWriteEndDateStart");
		//核赔通过时间结束
		String underWriteEndDateEnd = request.getParameter("underWriteEndDateEnd");
		// When the approval end date is absent or empty it defaults to the current system time
		// formatted by DateTime. The query appends " 23:59:59" to this value and parses it with
		// 'YYYY-MM-DD HH24:MI:SS', so the default has to render as a date-only string for that
		// parse to succeed.
		if(underWriteEndDateEnd == null || "".equals(underWriteEndDateEnd)){
			// 取得系统时间
			underWriteEndDateEnd = new DateTime(DateTime.current(),
					13).toString();
		}
		//险种代码
		String riskCode = request.getParameter("riskCode");
		//excel导出标记
		String excel = request.getParameter("excel");
		//险种代码 放数组
		String[] riskCodeArray = riskCode.split(",");
		//获取保单起期年份
		String year = startInsuranceDate.substring(0,4);
		//保单起期年份加1 作为续转年
		String renewalYear = String.valueOf(Integer.parseInt(year)+1); 
		//获取数据集
		List<LargeEventLossDto> largeEventLossDtoList = getLargeEventLossReport(startInsuranceDate,
						endInsuranceDate,underWriteEndDateStart,underWriteEndDateEnd, riskCodeArray);
		// Each filter is echoed back so the result page can show it or rebuild the same query.
		// Note that underWriteEndDateEnd is echoed after defaulting, so the page sees the date
		// that was actually used.
		request.setAttribute("largeEventLossDtoList", largeEventLossDtoList);	
		request.setAttribute("excel", excel);		
		request.setAttribute("startInsuranceDate", startInsuranceDate);	
		request.setAttribute("endInsuranceDate", endInsuranceDate);	
		request.setAttribute("underWriteEndDateStart", underWriteEndDateStart);	
		request.setAttribute("underWriteEndDateEnd", underWriteEndDateEnd);	
		request.setAttribute("riskCode", riskCode);	
		// renewalYear is the first four characters of startInsuranceDate parsed as an integer plus
		// one. A start date beginning with a non-numeric prefix throws NumberFormatException
		// before any attribute is set.
		request.setAttribute("renewalYear", renewalYear); //续转年
		return mapping.findForward(forward);
		
	}

	/**
	 * 查询大事件损失报表数据
	 * @Title: getLargeEventLossReport
	 * @param startInsuranceDate
	 * @param endInsuranceDate
	 * @param underWriteEndDateStart
	 * @param underWriteEndDateEnd
	 * @param riskCodeArray
	 * @throws Exception
	 */
	public List<LargeEventLossDto> getLargeEventLossReport(String startInsuranceDate,String endInsuranceDate,
			String underWriteEndDateStart,String underWriteEndDateEnd,String[] riskCodeArray)
	throws Exception {
		
		// The returned list holds one DTO per claim row, in the query's descending order of sumpay
		// + claimpay. It is empty when no claim matches.
		List<LargeEventLossDto> largeEventLossDtoList = new ArrayList<LargeEventLossDto>();
		
		// Every value spliced into the SQL text has its single quotes doubled, so "a'b" becomes
		// "a''b" and stays inside its quoted literal. A null stays null and would be concatenated
		// as the text "null".
		startInsuranceDate = escapeSql(startInsuranceDate);
		endInsuranceDate = escapeSql(endInsuranceDate);
		underWriteEndDateStart = escapeSql(underWriteEndDateStart);
		underWriteEndDateEnd = escapeSql(underWriteEndDateEnd);
		
		// Builds a quoted, parenthesised IN list from the codes. For example, {"A1","B2"} becomes
		// ('A1','B2'), a single code "X" becomes ('X'), and an empty riskCode string splits to
		// {""} and gives ('').
		String riskCodeStr = "(";
		for (int i = 0; i < riskCodeArray.length; i++) {
			// Only elements before the last one get a trailing comma, so the list never ends with
			// ",)".
			if (i < riskCodeArray.length - 1) {
				riskCodeStr = riskCodeStr + "'" + escapeSql(riskCodeArray[i]) + "',";
			} else {
				riskCodeStr = riskCodeStr + "'" + escapeSql(riskCodeArray[i]) + "'";
			}
		}
		riskCodeStr = riskCodeStr + ")";
		
		// The lists start empty, so if the lookups below fail the catch block rethrows instead of
		// leaving them partially used.
		List<String> riskCodeP = new ArrayList<String>();
		List<String> riskCodeE = new ArrayList<String>();
		
		StringBuffer sqlBuffer = new StringBuffer();
		DBManager dbManager = new DBManager();
		try {
			// The connection name comes from the sysconst.REINS_JNDI setting. The transaction
			// wraps only reads and is committed after the rows are consumed.
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();
			
			// Both lookups reuse this open dbManager and must run after open. The argument is
			// inserted verbatim into an IN clause, so it is passed already wrapped as ('…').
			riskCodeP = getRiskCodeBySectionDesc(dbManager, "('财产险')");
			riskCodeE = getRiskCodeBySectionDesc(dbManager, "('工程险')");
			
			// Query layout: the outer select joins per-claim totals (tr) to prplclaim for risk
			// code and damage details. tr sums an inner union (r) of four branches: paid total,
			// netted claimpay, paid split by reinsmode, and netted claimpay split by reinsmode.
			// Each branch fills only its own columns and returns 0 in the others so UNION ALL
			// lines up by position.
			sqlBuffer.append(" select tr.claimno as claimno, ");
			sqlBuffer.append(" lc.riskcode as riskcode, ");
			sqlBuffer.append(" to_char(lc.damagestartdate,'yyyy-mm-dd') as damagedate, ");
			sqlBuffer.append(" lc.damageaddress as damageaddress, ");
			sqlBuffer.append(" lc.damagename as damagename, ");
			sqlBuffer.append(" tr.sumpay as sumpay, ");
			sqlBuffer.append(" tr.cssumpay as cssumpay, ");
			sqlBuffer.append(" tr.yesumpay as yesumpay, ");
			sqlBuffer.append(" tr.lfsumpay as lfsumpay, ");
			sqlBuffer.append(" tr.zlsumpay as zlsumpay, ");
			sqlBuffer.append(" tr.claimpay as claimpay, ");
			sqlBuffer.append(" tr.csclaimpay as csclaimpay, ");
			sqlBuffer.append(" tr.yeclaimpay as yeclaimpay, ");
			sqlBuffer.append(" tr.lfclaimpay as lfclaimpay, ");
			sqlBuffer.append(" tr.zlclaimpay as zlclaimpay ");
			// tr regroups the union by claimno. A claim that appears in several branches therefore
			// collapses to one row whose columns each come from the single branch that fills them.
			sqlBuffer.append(" from   (select   claimno as claimno, ");
			sqlBuffer.append(" sum(sumpay) as sumpay, ");
			sqlBuffer.append(" sum(cssumpay) as cssumpay, ");
			sqlBuffer.append(" sum(yesumpay) as yesumpay, ");
			sqlBuffer.append(" sum(lfsumpay) as lfsumpay, ");
			sqlBuffer.append(" sum(zlsumpay) as zlsumpay, ");
			sqlBuffer.append(" sum(claimpay) as claimpay, ");
			sqlBuffer.append(" sum(csclaimpay) as csclaimpay, ");
			sqlBuffer.append(" sum(yeclaimpay) as yeclaimpay, ");
			sqlBuffer.append(" sum(lfclaimpay) as lfclaimpay, ");
			sqlBuffer.append(" sum(zlclaimpay) as zlclaimpay ");
			// Branch 1 sums florepay.sumpay for compensations whose approval date falls inside the
			// requested window. It reaches the claim through lo.claimno = s.compensateno.
			sqlBuffer.append(" from     (select   lc.claimno, ");
			sqlBuffer.append(" sum(lo.sumpay) as sumpay, ");
			sqlBuffer.append(" 0 as cssumpay, ");
			sqlBuffer.append(" 0 as yesumpay, ");
			sqlBuffer.append(" 0 as lfsumpay, ");
			sqlBuffer.append(" 0 as zlsumpay, ");
			sqlBuffer.append(" 0 as claimpay, ");
			sqlBuffer.append(" 0 as csclaimpay, ");
			sqlBuffer.append(" 0 as yeclaimpay, ");
			sqlBuffer.append(" 0 as lfclaimpay, ");
			sqlBuffer.append(" 0 as zlclaimpay ");
			sqlBuffer.append(" from     florepay lo, ");
			sqlBuffer.append(" prplcompensate s, ");
			sqlBuffer.append(" prplclaim lc, ");
			sqlBuffer.append(" prpcmain cm ");
			sqlBuffer.append(" where    lo.claimno = s.compensateno ");
			sqlBuffer.append(" and s.claimno = lc.claimno ");
			sqlBuffer.append(" and lc.policyno = cm.policyno ");
			// Only compensations with underwriteflag '1' or '3' are counted here and in every
			// other compensation-based branch.
			sqlBuffer.append(" and s.underwriteflag in ('1', ");
			sqlBuffer.append(" '3') ");
			// The window is inclusive from 00:00:00 on the start day to 23:59:59 on the end day.
			// Both parameters must be yyyy-mm-dd strings, or to_date raises an error and the catch
			// block rolls back.
			sqlBuffer.append(" and s.underwriteenddate between to_date('"+underWriteEndDateStart+" 00:00:00','YYYY-MM-DD HH24:MI:SS') ");
			sqlBuffer.append(" and to_date('"+underWriteEndDateEnd+" 23:59:59','YYYY-MM-DD HH24:MI:SS') ");
			// Every branch also restricts the policy start date to [startInsuranceDate,
			// endInsuranceDate] and the policy risk code to the requested list.
			sqlBuffer.append(" and cm.startdate between to_date('" + startInsuranceDate
							+ "','yyyy-mm-dd') ");
			sqlBuffer.append(" and to_date('"+ endInsuranceDate + "','yyyy-mm-dd') ");
			sqlBuffer.append(" and cm.riskcode in " + riskCodeStr + " ");
			sqlBuffer.append(" group by lc.claimno ");
			// Branch 2 computes claimpay per claim as the sum of the inner wj set. That set adds
			// paytype 'O' amounts and subtracts paytype 'C'/'F' amounts, so the result is a net
			// figure as of the approval end date.
			sqlBuffer.append(" union all ");
			sqlBuffer.append(" select   claimno, ");
			sqlBuffer.append(" 0 as sumpay, ");
			sqlBuffer.append(" 0 as cssumpay, ");
			sqlBuffer.append(" 0 as yesumpay, ");
			sqlBuffer.append(" 0 as lfsumpay, ");
			sqlBuffer.append(" 0 as zlsumpay, ");
			sqlBuffer.append(" sum(claimpay) as claimpay, ");
			sqlBuffer.append(" 0 as csclaimpay, ");
			sqlBuffer.append(" 0 as yeclaimpay, ");
			sqlBuffer.append(" 0 as lfclaimpay, ");
			sqlBuffer.append(" 0 as zlclaimpay ");
			// Positive part: paytype 'O' payvalue for claims registered by the end date and
			// neither closed nor cancelled by then.
			sqlBuffer.append(" from     (select   cl.claimno, ");
			sqlBuffer.append(" sum(d.payvalue) as claimpay ");
			sqlBuffer.append(" from     florepay lo, ");
			sqlBuffer.append(" prplclaim cl, ");
			sqlBuffer.append(" fsobranchd d, ");
			sqlBuffer.append(" prpcmain cm ");
			sqlBuffer.append(" where    lo.claimno = cl.claimno ");
			sqlBuffer.append(" and lo.repayno = d.recertifyno ");
			sqlBuffer.append(" and cl.policyno = cm.policyno ");
			sqlBuffer.append(" and d.paytype in ('O') ");
			sqlBuffer.append(" and cl.claimdate <= to_date('"+underWriteEndDateEnd+" 23:59:59','YYYY-MM-DD HH24:MI:SS') ");
			// A null endcasedate or canceldate counts as still open. A date later than the end
			// date also counts as open, so the report can be run as of a past date.
			sqlBuffer.append(" and (cl.endcasedate is null  ");
			sqlBuffer.append(" or cl.endcasedate > to_date('"+underWriteEndDateEnd+" 23:59:59','YYYY-MM-DD HH24:MI:SS')) ");
			sqlBuffer.append(" and (cl.canceldate is null  ");
			sqlBuffer.append(" or cl.canceldate > to_date('"+underWriteEndDateEnd+" 23:59:59','YYYY-MM-DD HH24:MI:SS')) ");
			sqlBuffer.append(" and cm.startdate between to_date('" + startInsuranceDate
								+ "','yyyy-mm-dd') ");
			sqlBuffer.append(" and to_date('" + endInsuranceDate
								+ "','yyyy-mm-dd') ");
			sqlBuffer.append(" and cm.riskcode in " + riskCodeStr + " ");
			sqlBuffer.append(" group by cl.claimno ");
			// Negative part: paytype 'C'/'F' payvalue of compensations approved by the end date on
			// claims still open then. It is multiplied by -1 so that the outer sum nets it off.
			sqlBuffer.append(" union all ");
			sqlBuffer.append(" select   lc.claimno, ");
			sqlBuffer.append(" (-1) * sum(d.payvalue) as claimpay ");
			sqlBuffer.append(" from     florepay lo, ");
			sqlBuffer.append(" prplclaim lc, ");
			sqlBuffer.append(" fsobranchd d, ");
			sqlBuffer.append(" prpcmain cm, ");
			sqlBuffer.append(" prplcompensate s ");
			sqlBuffer.append(" where    lc.claimno = s.claimno ");
			// This part links florepay to the compensation through lo.mainclaimno, while the other
			// compensation branches use lo.claimno.
			sqlBuffer.append(" and s.compensateno = lo.mainclaimno ");
			sqlBuffer.append(" and lo.repayno = d.recertifyno ");
			sqlBuffer.append(" and lc.policyno = cm.policyno ");
			sqlBuffer.append(" and d.paytype in ('C', ");
			sqlBuffer.append(" 'F') ");
			sqlBuffer.append(" and lc.claimdate <= to_date('"+underWriteEndDateEnd+" 23:59:59','YYYY-MM-DD HH24:MI:SS') ");
								
			sqlBuffer.append(" and (lc.endcasedate is null  ");
			sqlBuffer.append(" or lc.endcasedate > to_date('"+underWriteEndDateEnd+" 23:59:59','YYYY-MM-DD HH24:MI:SS')) ");
			sqlBuffer.append(" and s.underwriteflag in ('1', ");
			sqlBuffer.append(" '3') ");
			// Unlike branches 1 and 3, there is only an upper bound on the approval date here, so
			// earlier approvals are subtracted too.
			sqlBuffer.append(" and s.underwriteenddate <= to_date('"+underWriteEndDateEnd+" 23:59:59','YYYY-MM-DD HH24:MI:SS') ");
								
			sqlBuffer.append(" and cm.startdate between to_date('" + startInsuranceDate
								+ "','yyyy-mm-dd') ");
			sqlBuffer.append(" and to_date('" + endInsuranceDate
								+ "','yyyy-mm-dd') ");
			sqlBuffer.append(" and cm.riskcode in " + riskCodeStr + " ");
			sqlBuffer.append(" group by lc.claimno) wj ");
			sqlBuffer.append(" group by claimno ");
			// Branch 3 splits paytype 'C'/'F' amounts of compensations approved in the window into
			// four columns by reinsmode. It uses the same joins and filters as branch 1.
			sqlBuffer.append(" union all ");
			sqlBuffer.append(" select   lc.claimno, ");
			sqlBuffer.append(" 0 as sumpay, ");
			// decode sends payvalue to a column only when reinsmode matches that column's code(s).
			// Any other reinsmode adds 0, so such amounts appear in none of the four split
			// columns.
			sqlBuffer.append(" sum(decode(d.reinsmode,'231',d.payvalue, ");
			sqlBuffer.append(" 0)) as cssumpay, ");
			sqlBuffer.append(" sum(decode(d.reinsmode,'221',d.payvalue, ");
			sqlBuffer.append(" 0)) as yesumpay, ");
			sqlBuffer.append(" sum(decode(d.reinsmode,'391',d.payvalue,'392',d.payvalue, ");
			sqlBuffer.append(" 0)) as lfsumpay, ");
			sqlBuffer.append(" sum(decode(d.reinsmode,'181',d.payvalue, ");
			sqlBuffer.append(" '182',d.payvalue, ");
			sqlBuffer.append(" 0)) as zlsumpay, ");
			sqlBuffer.append(" 0 as claimpay, ");
			sqlBuffer.append(" 0 as csclaimpay, ");
			sqlBuffer.append(" 0 as yeclaimpay, ");
			sqlBuffer.append(" 0 as lfclaimpay, ");
			sqlBuffer.append(" 0 aszlclaimpay ");
			sqlBuffer.append(" from     fsobranchd d, ");
			sqlBuffer.append(" florepay lo, ");
			sqlBuffer.append(" prplcompensate s, ");
			sqlBuffer.append(" prplclaim lc, ");
			sqlBuffer.append(" prpcmain cm ");
			sqlBuffer.append(" where    d.recertifyno = lo.repayno ");
			sqlBuffer.append(" and lo.claimno = s.compensateno ");
			sqlBuffer.append(" and lc.claimno = s.claimno ");
			sqlBuffer.append(" and lc.policyno = cm.policyno ");
			sqlBuffer.append(" and d.paytype in ('C', ");
			sqlBuffer.append(" 'F') ");
			sqlBuffer.append(" and s.underwriteflag in ('1', ");
			sqlBuffer.append(" '3') ");
			sqlBuffer.append(" and s.underwriteenddate between to_date('"+underWriteEndDateStart+" 00:00:00','YYYY-MM-DD HH24:MI:SS') ");
			sqlBuffer.append(" and to_date('"+underWriteEndDateEnd+" 23:59:59','YYYY-MM-DD HH24:MI:SS') ");
			sqlBuffer.append(" and cm.startdate between to_date('" + startInsuranceDate
								+ "','yyyy-mm-dd') ");
			sqlBuffer.append(" and to_date('" + endInsuranceDate
								+ "','yyyy-mm-dd') ");
			sqlBuffer.append(" and cm.riskcode in " + riskCodeStr + " ");
			sqlBuffer.append(" group by lc.claimno ");
			// Branch 4 repeats the branch 2 netting but splits both the positive 'O' part and the
			// negative 'C'/'F' part by the same reinsmode codes as branch 3.
			sqlBuffer.append(" union all ");
			sqlBuffer.append(" select   claimno, ");
			sqlBuffer.append(" 0 as sumpay, ");
			sqlBuffer.append(" 0 as cssumpay, ");
			sqlBuffer.append(" 0 as yesumpay, ");
			sqlBuffer.append(" 0 as lfsumpay, ");
			sqlBuffer.append(" 0 as zlsumpay, ");
			sqlBuffer.append(" 0 as claimpay, ");
			sqlBuffer.append(" sum(csclaimpay) as csclaimpay, ");
			sqlBuffer.append(" sum(yeclaimpay) as yeclaimpay, ");
			sqlBuffer.append(" sum(lfclaimpay) as lfclaimpay, ");
			sqlBuffer.append(" sum(zlclaimpay) as zlclaimpay ");
			sqlBuffer.append(" from     (select   lc.claimno, ");
			sqlBuffer.append(" sum(decode(d.reinsmode,'231',d.payvalue, ");
			sqlBuffer.append(" 0)) as csclaimpay, ");
			sqlBuffer.append(" sum(decode(d.reinsmode,'221',d.payvalue, ");
			sqlBuffer.append(" 0)) as yeclaimpay, ");
			sqlBuffer.append(" sum(decode(d.reinsmode,'391',d.payvalue,'392',d.payvalue, ");
			sqlBuffer.append(" 0)) as lfclaimpay, ");
			sqlBuffer.append(" sum(decode(d.reinsmode,'181',d.payvalue, ");
			sqlBuffer.append(" '182',d.payvalue, ");
			sqlBuffer.append(" 0)) as zlclaimpay ");
			sqlBuffer.append(" from     fsobranchd d, ");
			sqlBuffer.append(" florepay lo, ");
			sqlBuffer.append(" prplclaim lc, ");
			sqlBuffer.append(" prpcmain cm ");
			sqlBuffer.append(" where    d.recertifyno = lo.repayno ");
			sqlBuffer.append(" and lo.claimno = lc.claimno ");
			sqlBuffer.append(" and lc.policyno = cm.policyno ");
			sqlBuffer.append(" and d.paytype in ('O') ");
			sqlBuffer.append(" and lc.claimdate <= to_date('"+underWriteEndDateEnd+" 23:59:59','YYYY-MM-DD HH24:MI:SS') ");
			sqlBuffer.append(" and (lc.endcasedate is null ");
			sqlBuffer.append(" or lc.endcasedate > to_date('"+underWriteEndDateEnd+" 23:59:59','YYYY-MM-DD HH24:MI:SS')) ");
			sqlBuffer.append(" and (lc.canceldate is null  ");
			sqlBuffer.append(" or lc.canceldate > to_date('"+underWriteEndDateEnd+" 23:59:59','YYYY-MM-DD HH24:MI:SS')) ");
			sqlBuffer.append(" and cm.startdate between to_date('" + startInsuranceDate
								+ "','yyyy-mm-dd') ");
			sqlBuffer.append(" and to_date('" + endInsuranceDate
								+ "','yyyy-mm-dd') ");
			sqlBuffer.append(" and cm.riskcode in " + riskCodeStr + " ");
			sqlBuffer.append(" group by lc.claimno ");
			sqlBuffer.append(" union all ");
			// The negated split sums line up column by column with the positive part above, so
			// summing over fwj yields net split amounts per claim.
			sqlBuffer.append(" select   lc.claimno, ");
			sqlBuffer.append(" (-1) * sum(decode(d.reinsmode,'231',d.payvalue, ");
			sqlBuffer.append(" 0)) as csclaimpay, ");
			sqlBuffer.append(" (-1) * sum(decode(d.reinsmode,'221',d.payvalue, ");
			sqlBuffer.append(" 0)) as yeclaimpay, ");
			sqlBuffer.append(" (-1) * sum(decode(d.reinsmode,'391',d.payvalue,'392',d.payvalue, ");
			sqlBuffer.append(" 0)) as lfclaimpay, ");
			sqlBuffer.append(" (-1) * sum(decode(d.reinsmode,'181',d.payvalue, ");
			sqlBuffer.append(" '182',d.payvalue, ");
			sqlBuffer.append(" 0)) as zlclaimpay ");
			sqlBuffer.append(" from     fsobranchd d, ");
			sqlBuffer.append(" florepay lo, ");
			sqlBuffer.append(" prplclaim lc, ");
			sqlBuffer.append(" prplcompensate s, ");
			sqlBuffer.append(" prpcmain cm ");
			sqlBuffer.append(" where    d.recertifyno = lo.repayno ");
			sqlBuffer.append(" and lo.claimno = s.compensateno ");
			sqlBuffer.append(" and lc.claimno = s.claimno ");
			sqlBuffer.append(" and lc.policyno = cm.policyno ");
			sqlBuffer.append(" and d.paytype in ('C', ");
			sqlBuffer.append(" 'F') ");
			sqlBuffer.append(" and lc.claimdate <= to_date('"+underWriteEndDateEnd+" 23:59:59','YYYY-MM-DD HH24:MI:SS') ");
			sqlBuffer.append(" and (lc.endcasedate is null ");
			sqlBuffer.append(" or lc.endcasedate > to_date('"+underWriteEndDateEnd+" 23:59:59','YYYY-MM-DD HH24:MI:SS')) ");
			sqlBuffer.append(" and s.underwriteflag in ('1', ");
			sqlBuffer.append(" '3') ");
			sqlBuffer.append(" and s.underwriteenddate <= to_date('"+underWriteEndDateEnd+" 23:59:59','YYYY-MM-DD HH24:MI:SS') ");
			sqlBuffer.append(" and cm.startdate between to_date('" + startInsuranceDate
								+ "','yyyy-mm-dd') ");
			sqlBuffer.append(" and to_date('" + endInsuranceDate
								+ "','yyyy-mm-dd') ");
			sqlBuffer.append(" and cm.riskcode in " + riskCodeStr + " ");
			sqlBuffer.append(" group by lc.claimno) fwj ");
			sqlBuffer.append(" group by claimno) r ");
			// The tr alias closes the per-claim totals. From here on each claimno appears at most
			// once before the join.
			sqlBuffer.append(" group by claimno) tr, ");
			// Joining back to prplclaim supplies riskcode and the damage fields. The risk code
			// used for the P/E choice below is therefore the claim's, while the filters above used
			// the policy's (cm.riskcode).
			sqlBuffer.append(" prplclaim lc ");
			sqlBuffer.append(" where  tr.claimno = lc.claimno ");
			// Claims with the largest combined sumpay + claimpay come first, and the list keeps
			// this order.
			sqlBuffer.append(" order by tr.sumpay+tr.claimpay desc ");
			
			// getDouble follows JDBC and returns 0 for SQL NULL, so an amount column that is null
			// after aggregation becomes 0 in the DTO.
			ResultSet resultSet = dbManager.executeQuery(sqlBuffer.toString());
			while (resultSet.next()) {
				LargeEventLossDto largeEventLossDto = new LargeEventLossDto();
				
				largeEventLossDto.setDamageDate(resultSet.getString("damagedate"));
				largeEventLossDto.setDamageName(resultSet.getString("damagename"));
				largeEventLossDto.setDamageAddress(resultSet.getString("damageaddress"));
				
				// The P list is checked first, so a risk code found in both lists fills only the
				// P-prefixed fields. All amounts are passed through Str.round with 2 as the second
				// argument.
				if(riskCodeP.contains(resultSet.getString("riskcode"))){
					largeEventLossDto.setPSumpay(Str.round(resultSet.getDouble("sumpay"), 2));
					largeEventLossDto.setPCSSumpay(Str.round(resultSet.getDouble("cssumpay"), 2));
					largeEventLossDto.setPYESumpay(Str.round(resultSet.getDouble("yesumpay"), 2));
					largeEventLossDto.setPLFSumpay(Str.round(resultSet.getDouble("lfsumpay"), 2));
					largeEventLossDto.setPZLSumpay(Str.round(resultSet.getDouble("zlsumpay"), 2));
					
					largeEventLossDto.setPClaimpay(Str.round(resultSet.getDouble("claimpay"), 2));
					largeEventLossDto.setPCSClaimpay(Str.round(resultSet.getDouble("csclaimpay"), 2));
					largeEventLossDto.setPYEClaimpay(Str.round(resultSet.getDouble("yeclaimpay"), 2));
					largeEventLossDto.setPLFClaimpay(Str.round(resultSet.getDouble("lfclaimpay"), 2));
					largeEventLossDto.setPZLClaimpay(Str.round(resultSet.getDouble("zlclaimpay"), 2));
				}else if(riskCodeE.contains(resultSet.getString("riskcode"))){
					largeEventLossDto.setESumpay(Str.round(resultSet.getDouble("sumpay"), 2));
					largeEventLossDto.setECSSumpay(Str.round(resultSet.getDouble("cssumpay"), 2));
					largeEventLossDto.setEYESumpay(Str.round(resultSet.getDouble("yesumpay"), 2));
					largeEventLossDto.setELFSumpay(Str.round(resultSet.getDouble("lfsumpay"), 2));
					largeEventLossDto.setEZLSumpay(Str.round(resultSet.getDouble("zlsumpay"), 2));
					
					largeEventLossDto.setEClaimpay(Str.round(resultSet.getDouble("claimpay"), 2));
					largeEventLossDto.setECSClaimpay(Str.round(resultSet.getDouble("csclaimpay"), 2));
					largeEventLossDto.setEYEClaimpay(Str.round(resultSet.getDouble("yeclaimpay"), 2));
					largeEventLossDto.setELFClaimpay(Str.round(resultSet.getDouble("lfclaimpay"), 2));
					largeEventLossDto.setEZLClaimpay(Str.round(resultSet.getDouble("zlclaimpay"), 2));
				}
				
				// A row whose risk code is in neither list is still added, carrying only its
				// damage date, name and address.
				largeEventLossDtoList.add(largeEventLossDto);

			}
			
			// The result set is closed and the transaction committed only after every row has been
			// read.
			resultSet.close();
			dbManager.commitTransaction();
		} catch (Exception e) {
			// Any failure, including a malformed date in to_date, rolls back and rethrows the
			// original exception to the caller.
			dbManager.rollbackTransaction();
			throw e;
		} finally {
			// The connection is closed on both the success and the failure path.
			dbManager.close();
		}
		return largeEventLossDtoList;
	}
	/**
	 * 查询所有层段和险种代码
	 * @Title: getPESectionAndRiskCode
	 * @throws Exception
	 */
	public List<SectionNoAndRiskDto> getPESectionAndRiskCode()
	throws Exception {
		// Lists the distinct (section, risk code, Chinese risk name) combinations for sections
		// described as '财产险' or '工程险', ordered by section then risk code. Unlike
		// getRiskCodeBySectionDesc, it opens, commits and closes its own connection.
		List<SectionNoAndRiskDto> sectionNoAndRiskDtoList = new ArrayList<SectionNoAndRiskDto>();
		DBManager dbManager = new DBManager();
		try{
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();
			StringBuffer sqlBuffer = new StringBuffer();
			// DISTINCT removes duplicates produced when the same section and risk code occur under
			// several qualifying treaties.
			sqlBuffer.append(" select distinct r.sectionno  as sectionno, ");
			sqlBuffer.append(" r.riskcode   as riskcode, ");
			sqlBuffer.append(" dr.riskcname as riskcname ");
			sqlBuffer.append(" from fhrisk r, prpdrisk dr ");
			sqlBuffer.append(" where r.riskcode = dr.riskcode ");
			// Treaties qualify only when their treatytype is outside the listed codes and their
			// flag is null. The same filter is applied again inside the section subquery.
			sqlBuffer.append(" and r.treatyno in ");
			sqlBuffer.append(" (select t.treatyno ");
			sqlBuffer.append(" from fhtreaty t ");
			sqlBuffer.append(" where t.treatytype not in ('61', '81', '82', '91', '92') ");
			sqlBuffer.append(" and t.flag is null) ");
			sqlBuffer.append(" and r.sectionno in ");
			sqlBuffer.append(" (select distinct s.sectionno ");
			sqlBuffer.append(" from fhsection s ");
			sqlBuffer.append(" where s.treatyno in ");
			sqlBuffer.append(" (select t.treatyno ");
			sqlBuffer.append(" from fhtreaty t ");
			sqlBuffer.append(" where t.treatytype not in ('61', '81', '82', '91', '92') ");
			// Here the section descriptions are fixed literals, whereas getRiskCodeBySectionDesc
			// takes them as a parameter.
			sqlBuffer.append(" and t.flag is null) and s.sectioncdesc in ('财产险','工程险')) ");
			sqlBuffer.append(" order by r.sectionno, r.riskcode ");
			
			ResultSet resultSet =  dbManager.executeQuery(sqlBuffer.toString());
			while(resultSet.next()){
				SectionNoAndRiskDto sectionNoAndRiskDto = new SectionNoAndRiskDto();
				sectionNoAndRiskDto.setSectionNo(resultSet.getString("sectionno"));
				sectionNoAndRiskDto.setRiskCode(resultSet.getString("riskcode"));
				sectionNoAndRiskDto.setRiskName(resultSet.getString("riskcname"));
				sectionNoAndRiskDtoList.add(sectionNoAndRiskDto);
			}
			resultSet.close();
			// Commit, rollback-and-rethrow, and close follow the same pattern as
			// getLargeEventLossReport.
			dbManager.commitTransaction();
		}catch(Exception e){
			dbManager.rollbackTransaction();
			throw e;			
		}finally{		
			dbManager.close();			
		}
		return sectionNoAndRiskDtoList;
	}
	
	
	/**
	 * 按层段描述查询险种代码
	 * @Title: getRiskCodeBySectionDesc
	 * @throws Exception
	 */
	public List<String> getRiskCodeBySectionDesc(DBManager dbManager,String sectiondesc)
	throws Exception {
		// Returns the risk codes whose sections match the given descriptions, using the same
		// treaty filters as getPESectionAndRiskCode. The query is distinct on (sectionno,
		// riskcode), so a code used in two sections appears twice. The only caller uses contains,
		// so duplicates do not change its result.
		List<String> riskCodeList = new ArrayList<String>();
		StringBuffer sqlBuffer = new StringBuffer();
		sqlBuffer.append(" select distinct sectionno,riskcode ");
		sqlBuffer.append(" from fhrisk ");
		sqlBuffer.append(" where treatyno in (select treatyno ");
		sqlBuffer.append(" from fhtreaty ");
		sqlBuffer.append(" where treatytype not in ('61', '81', '82', '91', '92') ");
		sqlBuffer.append(" and flag is null) ");
		sqlBuffer.append(" and sectionno in (select distinct sectionno ");
		sqlBuffer.append(" from fhsection ");
		sqlBuffer.append(" where treatyno in (select treatyno ");
		sqlBuffer.append(" from fhtreaty ");
		sqlBuffer.append(" where treatytype not in ");
		sqlBuffer.append(" ('61', '81', '82', '91', '92') ");
		sqlBuffer.append(" and flag is null) ");
		// sectiondesc is spliced in unchanged and must already be a parenthesised, quoted list
		// such as ('工程险').
		sqlBuffer.append(" and sectioncdesc in "+sectiondesc+") ");
		sqlBuffer.append(" order by sectionno,riskcode ");
		
		// The query runs on the caller's dbManager, so this method neither opens nor commits nor
		// closes it. The caller's try block handles failure cleanup.
		ResultSet resultSet =  dbManager.executeQuery(sqlBuffer.toString());
		while(resultSet.next()){
			String riskCode = resultSet.getString("riskcode");
			riskCodeList.add(riskCode);
		}
		resultSet.close();
		return riskCodeList;
	}
	
	/**
	 * 转义SQL字符串中的单引号
	 */
	private static String escapeSql(String value) {
		// A null input passes through as null rather than throwing.
		if (value == null) {
			return null;
		}
		// Doubling each single quote means the value cannot end the surrounding SQL string literal
		// early; other characters are left unchanged.
		return value.replace("'", "''");
	}
}
