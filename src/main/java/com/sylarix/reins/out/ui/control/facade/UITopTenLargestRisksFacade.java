/*
 * Serves a reinsurance report as a Struts action: execute copies the filter parameters back onto
 * the request and, only when direction is "topTen", loads the ten largest risks into the request
 * for the result page. The data path runs execute, then getTopTenLargestRisksReport, which opens a
 * connection and runs the Oracle SQL built by getReportSQL, whose literals pass through
 * toSqlInList and escapeSql. The query unions policy rows (opttype 'P') with endorsement rows
 * (opttype 'E'), sums them per policy and danger number, and keeps the ten with the largest total
 * amount. Each result row becomes a TopTenLargestRisksDto read by column position.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.out.dto.custom.TopTenLargestRisksDto;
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

public class UITopTenLargestRisksFacade extends Action{
	/**
	 * Each request parameter is null when it is absent, and any of them may be passed on as null.
	 * The date parameters are expected in yyyy-mm-dd form because the SQL parses them with that
	 * mask.
	 */
	public ActionForward execute(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse) throws Exception {
		String direction=httpServletRequest.getParameter("direction");		//报表的类型
		String riskCode=httpServletRequest.getParameter("riskCode");		//险种代码
		String PDateStart=httpServletRequest.getParameter("PDateStart");	//承保开始日期
		String PDateEnd=httpServletRequest.getParameter("PDateEnd");		//承保结束日期		
		String endorValidDateStart=httpServletRequest.getParameter("endorValidDateStart");//批改表的批单录入结束日期开始
		String endorValidDateEnd=httpServletRequest.getParameter("endorValidDateEnd");//批改表的批单录入结束日期结束		
		String excel=httpServletRequest.getParameter("excel");
		// The filters are echoed onto the request before the direction check, so the attributes
		// are set whatever report type was asked for.
		readyDataForExcel(httpServletRequest, riskCode, PDateStart, PDateEnd, endorValidDateStart, endorValidDateEnd,excel);
		String forward = "";
		// For any direction other than "topTen", forward stays the empty string and that name is
		// what gets passed to findForward, and no query runs.
		if ("topTen".equals(direction)) { 			//显示十大标的
			Collection<TopTenLargestRisksDto> topTenLargestRisksList = getTopTenLargestRisksReport(riskCode, PDateStart, PDateEnd,endorValidDateStart, endorValidDateEnd);
		    httpServletRequest.setAttribute("topTenLargestRisksList", topTenLargestRisksList);
		    forward = "topTenLargestRisksResult";
		}
		return actionMapping.findForward(forward);
	}
	/**
	 * 查询保额最大的十个标的
	 * @param riskCode 险种代码
	 * @param PDateStart 承保开始日期
	 * @param PDateEnd 承保结束日期
	 * @param endorValidDateStart 批单日期开始
	 * @param endorValidDateEnd 批单日期结束
	 * @return 十大标的列表
	 * @throws Exception 数据库访问出错时
	 */
	public Collection<TopTenLargestRisksDto> getTopTenLargestRisksReport(String riskCode, String PDateStart, String PDateEnd,String endorValidDateStart, String endorValidDateEnd) throws Exception {
		// Stays empty when the query finds no matching danger unit, so the page receives an empty
		// collection rather than null.
		Collection<TopTenLargestRisksDto> topTenLargestRisksList = new ArrayList<TopTenLargestRisksDto>();
		TopTenLargestRisksDto topTenLargestRisksDto = null;
		DBManager dbManager = new DBManager();
		try {
			 // The connection comes from the JNDI name stored under the config key; the read runs
			 // inside a transaction that is committed on success and rolled back on any exception.
			 dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			 dbManager.beginTransaction();
			 String sqlString = getReportSQL(riskCode, PDateStart, PDateEnd,endorValidDateStart, endorValidDateEnd);
			 // Columns are read by position, so the order of the sixteen select-list items in
			 // getReportSQL must match the setter calls below one for one.
			 ResultSet resultSet = dbManager.executeQuery(sqlString); 
			 while (resultSet.next()) {
				 topTenLargestRisksDto = new TopTenLargestRisksDto();
				 topTenLargestRisksDto.setInsuredname(resultSet.getString(1));
				 topTenLargestRisksDto.setStartdate(resultSet.getDate(2));
				 topTenLargestRisksDto.setEnddate(resultSet.getDate(3));
				 topTenLargestRisksDto.setInsuredaddress(resultSet.getString(4));
				 topTenLargestRisksDto.setBusinesssource(resultSet.getString(5));
				 // Column 6 is the percentage of amount held under the CS, YE and LF buckets,
				 // rounded to six places; for example 300 + 200 + 100 over an amount of 1000 gives
				 // 60. The ZL bucket is not part of it.
				 topTenLargestRisksDto.setShareRate(resultSet
				
				.getDouble(6));
				 topTenLargestRisksDto.setSumamount(resultSet.getDouble(7));
				 topTenLargestRisksDto.setCSshareAmount(resultSet.getDouble(8));
				 topTenLargestRisksDto.setYEshareAmount(resultSet.getDouble(9));
				 topTenLargestRisksDto.setLFshareAmount(resultSet.getDouble(10));
				 topTenLargestRisksDto.setZLshareAmount(resultSet.getDouble(11));
				 topTenLargestRisksDto.setSumpremium(resultSet.getDouble(12));
				 topTenLargestRisksDto.setCSsharePremium(resultSet.getDouble(13));
				 topTenLargestRisksDto.setYEsharePremium(resultSet.getDouble(14));
				 topTenLargestRisksDto.setLFsharePremium(resultSet.getDouble(15));
				 topTenLargestRisksDto.setZLsharePremium(resultSet.getDouble(16));
				 
				 // The business source is a scalar subquery, so it is SQL NULL when no code row
				 // matches and getString returns null; it is swapped for "" so the page shows a
				 // blank.
				 if(topTenLargestRisksDto.getBusinesssource()==null){
               		 topTenLargestRisksDto.setBusinesssource("");
               	 }
				 
				 topTenLargestRisksList.add(topTenLargestRisksDto);
			 }
			 resultSet.close();
			 dbManager.commitTransaction();
		} catch (Exception e) {
			// The rollback runs before the exception is rethrown unchanged, so the caller sees the
			// original failure.
			dbManager.rollbackTransaction();
			throw e;
		} finally {
			// Closing in finally releases the connection on both the normal and the failing path.
			dbManager.close();
		}
		return topTenLargestRisksList;
	}
	
	/**
	 * Builds the whole report as one Oracle statement: the inner query orders by summed amount
	 * descending and the outer rownum filter keeps the first ten, which works because rownum is
	 * assigned to rows as they leave the already ordered subquery.
	 */
	public String getReportSQL(String riskCode, String PDateStart, String PDateEnd,String endorValidDateStart, String endorValidDateEnd) {
		StringBuffer sqlBuffer = new StringBuffer();	
		sqlBuffer.append("select * ");
	    sqlBuffer.append("from   (select   c.insuredname,");
	    sqlBuffer.append("                 c.startdate,");
	    sqlBuffer.append("                 c.enddate,");
	    sqlBuffer.append("                 c.insuredaddress,");
	    // The name is looked up from prpdcode using the businesssource of the policy's
	    // prpcmainprop row, as a scalar subquery that expects at most one row there.
	    sqlBuffer.append("                 (select d.codecname");
	    sqlBuffer.append("                  from   prpdcode d");
	    sqlBuffer.append("                  where  d.codecode = (select op.businesssource");
	    sqlBuffer.append("                                from   prpcmainprop op");
	    sqlBuffer.append("                                where  op.policyno = c.policyno)),");
	    // The division by s.amount relies on the s.amount != 0 condition further down, which drops
	    // rows whose total is zero before this expression can divide by it.
	    sqlBuffer.append("                 round((s.csshareamount + s.yeshareamount + s.lfshareamount) / s.amount * 100,");
	    sqlBuffer.append("                       6),");
	    sqlBuffer.append("                 s.amount,");
	    sqlBuffer.append("                 s.csshareamount,");
	    sqlBuffer.append("                 s.yeshareamount,");
	    sqlBuffer.append("                 s.lfshareamount,");
	    sqlBuffer.append("                 s.zlshareamount,");
	    sqlBuffer.append("                 s.premium,");
	    sqlBuffer.append("                 s.cssharepremium,");
	    sqlBuffer.append("                 s.yesharepremium,");
	    sqlBuffer.append("                 s.lfsharepremium,");
	    sqlBuffer.append("                 s.zlsharepremium");
	    sqlBuffer.append("        from     prpcmain c,");
	    // Subquery s adds up the two union branches per policy number and danger number, so a
	    // danger unit present in both the policy and the endorsement branch ends as a single row.
	    sqlBuffer.append("                 (select   sh.policyno,");
	    sqlBuffer.append("                           sh.dangerno,");
	    sqlBuffer.append("                           sum(amount) as amount,");
	    sqlBuffer.append("                           sum(premium) as premium,");
	    sqlBuffer.append("                           sum(csshareamount) as csshareamount,");
	    sqlBuffer.append("                           sum(yeshareamount) as yeshareamount,");
	    sqlBuffer.append("                           sum(lfshareamount) as lfshareamount,");
	    sqlBuffer.append("                           sum(zlshareamount) as zlshareamount,");
	    sqlBuffer.append("                           sum(cssharepremium) as cssharepremium,");
	    sqlBuffer.append("                           sum(yesharepremium) as yesharepremium,");
	    sqlBuffer.append("                           sum(lfsharepremium) as lfsharepremium,");
	    sqlBuffer.append("                           sum(zlsharepremium) as zlsharepremium");
	    sqlBuffer.append("                  from     (select   fbh.policyno,");
	    sqlBuffer.append("                                     y.dangerno,");
	    sqlBuffer.append("                                     sum(fbh.amount) as amount,");
	    sqlBuffer.append("                                     sum(fbh.premium) as premium,");
	    // Each decode routes a fsobranch row's amount or premium into one bucket by reinsmode and
	    // adds 0 to the others; '391' and '392' both land in LF and '181' and '182' both in ZL.
	    // For example, rows of 500 under '231', 300 under '391' and 200 under any other mode give
	    // amount 1000, csshareamount 500 and lfshareamount 300.
	    sqlBuffer.append("                                     sum(decode(fbh.reinsmode,'231',fbh.amount,");
	    sqlBuffer.append("                                                              0)) as csshareamount,");
	    sqlBuffer.append("                                     sum(decode(fbh.reinsmode,'221',fbh.amount,");
	    sqlBuffer.append("                                                              0)) as yeshareamount,");
	    sqlBuffer.append("                                     sum(decode(fbh.reinsmode,'391',fbh.amount,");
	    sqlBuffer.append("                                                              '392',fbh.amount,");
	    sqlBuffer.append("                                                              0)) as lfshareamount,");
	    sqlBuffer.append("                                     sum(decode(fbh.reinsmode,'181',fbh.amount,");
	    sqlBuffer.append("                                                              '182',fbh.amount,");
	    sqlBuffer.append("                                                              0)) as zlshareamount,");
	    sqlBuffer.append("                                     sum(decode(fbh.reinsmode,'231',fbh.premium,");
	    sqlBuffer.append("                                                              0)) as cssharepremium,");
	    sqlBuffer.append("                                     sum(decode(fbh.reinsmode,'221',fbh.premium,");
	    sqlBuffer.append("                                                              0)) as yesharepremium,");
	    sqlBuffer.append("                                     sum(decode(fbh.reinsmode,'391',fbh.premium,");
	    sqlBuffer.append("                                                              '392',fbh.premium,");
	    sqlBuffer.append("                                                              0)) as lfsharepremium,");
	    sqlBuffer.append("                                     sum(decode(fbh.reinsmode,'181',fbh.premium,");
	    sqlBuffer.append("                                                              '182',fbh.premium,");
	    sqlBuffer.append("                                                              0)) as zlsharepremium");
	    // The policy branch reaches the danger number by joining fsobranch to fcorepolicy on
	    // recertifyno = repolicyno and then to prpcdangerunit on policy and danger number.
	    sqlBuffer.append("                            from     fsobranch fbh,");
	    sqlBuffer.append("                                     fcorepolicy y,");
	    sqlBuffer.append("                                     prpcdangerunit cu");
	    sqlBuffer.append("                            where    fbh.recertifyno = y.repolicyno");
	    sqlBuffer.append("                              and cu.policyno = y.policyno");
	    sqlBuffer.append("                              and cu.dangerno = y.dangerno");
	    sqlBuffer.append("                              and fbh.opttype in ('P')");
	    // The risk code parameter may hold several comma-separated codes; toSqlInList turns them
	    // into quoted literals for the IN list.
	    sqlBuffer.append("                              and fbh.riskcode in ("+toSqlInList(riskCode)+")");
	    // BETWEEN includes both ends, so policies starting on PDateStart or on PDateEnd are
	    // counted.
	    sqlBuffer.append("                              and y.startdate between to_date('"+escapeSql(PDateStart)+"','yyyy-mm-dd')");
	    sqlBuffer.append("                                                                                    and to_date('"+escapeSql(PDateEnd)+"','yyyy-mm-dd')");
	    sqlBuffer.append("                              and y.underwriteflag in ('1',");
	    sqlBuffer.append("                                                       '3')");
	    // Only reinsurance records that have at least one fsobranchd detail of mode '231' or '221'
	    // with paytype 'P' are kept; the detail rows are only tested, never summed.
	    sqlBuffer.append("                              and exists (select 1");
	    sqlBuffer.append("                                          from   fsobranchd chd");
	    sqlBuffer.append("                                          where  chd.recertifyno = y.repolicyno");
	    sqlBuffer.append("                                          and chd.reinsmode in ('231' , '221')");
	    sqlBuffer.append("                                          and chd.paytype in ('P'))");
	    sqlBuffer.append("                            group by fbh.policyno,");
	    sqlBuffer.append("                                     y.dangerno");
	    // UNION ALL keeps a policy and danger pair that appears in both branches as two rows so
	    // the outer group by adds them, where UNION would drop exact duplicates.
	    sqlBuffer.append("                            union all");
	    sqlBuffer.append("                            select   fbh.policyno,");
	    sqlBuffer.append("                                     r.dangerno,");
	    sqlBuffer.append("                                     sum(fbh.amount) as amount,");
	    sqlBuffer.append("                                     sum(fbh.premium) as premium,");
	    sqlBuffer.append("                                     sum(decode(fbh.reinsmode,'231',fbh.amount,");
	    sqlBuffer.append("                                                              0)) as csshareamount,");
	    sqlBuffer.append("                                     sum(decode(fbh.reinsmode,'221',fbh.amount,");
	    sqlBuffer.append("                                                              0)) as yeshareamount,");
	    sqlBuffer.append("                                     sum(decode(fbh.reinsmode,'391',fbh.amount,");
	    sqlBuffer.append("                                                              '392',fbh.amount,");
	    sqlBuffer.append("                                                              0)) as lfshareamount,");
	    sqlBuffer.append("                                     sum(decode(fbh.reinsmode,'181',fbh.amount,");
	    sqlBuffer.append("                                                              '182',fbh.amount,");
	    sqlBuffer.append("                                                              0)) as zlshareamount,");
	    sqlBuffer.append("                                     sum(decode(fbh.reinsmode,'231',fbh.premium,");
	    sqlBuffer.append("                                                              0)) as cssharepremium,");
	    sqlBuffer.append("                                     sum(decode(fbh.reinsmode,'221',fbh.premium,");
	    sqlBuffer.append("                                                              0)) as yesharepremium,");
	    sqlBuffer.append("                                     sum(decode(fbh.reinsmode,'391',fbh.premium,");
	    sqlBuffer.append("                                                              '392',fbh.premium,");
	    sqlBuffer.append("                                                              0)) as lfsharepremium,");
	    sqlBuffer.append("                                     sum(decode(fbh.reinsmode,'181',fbh.premium,");
	    sqlBuffer.append("                                                              '182',fbh.premium,");
	    sqlBuffer.append("                                                              0)) as zlsharepremium");
	    // The endorsement branch links fsobranch to fporeendor by reendorno, to prpphead by
	    // endorsement number and to prpcmain for the policy's start date and flag.
	    sqlBuffer.append("                            from     fsobranch fbh,");
	    sqlBuffer.append("                                     fporeendor r,");
	    sqlBuffer.append("                                     prpphead pd,");
	    sqlBuffer.append("                                     prpcmain cm");
	    sqlBuffer.append("                            where    fbh.recertifyno = r.reendorno");
	    sqlBuffer.append("                              and r.endorno = pd.endorseno");
	    sqlBuffer.append("                              and r.policyno = cm.policyno");
	    sqlBuffer.append("                              and fbh.opttype in ('E')");
	    sqlBuffer.append("                              and fbh.riskcode in ("+toSqlInList(riskCode)+")");
        // The endorsement date bounds are optional: each is added only when non-null and
        // non-empty, and they test the later of validdate and underwriteenddate.
        if (endorValidDateStart != null
			&& !"".equals(endorValidDateStart)) {
		    sqlBuffer.append("                          and greatest(pd.validdate,pd.underwriteenddate) >= to_date('"+escapeSql(endorValidDateStart)+"','yyyy-mm-dd')   ");
        }
        if (endorValidDateEnd != null
			&& !"".equals(endorValidDateEnd)) {
            sqlBuffer.append("                          and greatest(pd.validdate,pd.underwriteenddate) <= to_date('"+escapeSql(endorValidDateEnd)+"','yyyy-mm-dd')   ");
	    }
	    // In this branch the underwriting period is checked on the policy's own start date in
	    // prpcmain.
	    sqlBuffer.append("                              and cm.startdate between to_date('"+escapeSql(PDateStart)+"','yyyy-mm-dd')");
	    sqlBuffer.append("                                                                                      and to_date('"+escapeSql(PDateEnd)+"','yyyy-mm-dd')");
	    sqlBuffer.append("                              and cm.underwriteflag in ('1',");
	    sqlBuffer.append("                                                        '3')");
	    // Both the policy and the endorsement head must have underwriteflag '1' or '3' for the
	    // endorsement to count.
	    sqlBuffer.append("                              and pd.underwriteflag in ('1','3')");
	    // Same detail test as the policy branch, but matched on the endorsement's reendorno and
	    // paytype 'E'.
	    sqlBuffer.append("                              and exists (select 1");
	    sqlBuffer.append("                                          from   fsobranchd chd");
	    sqlBuffer.append("                                          where  chd.recertifyno = r.reendorno");
	    sqlBuffer.append("                                          and chd.reinsmode in ('231', '221')");
	    sqlBuffer.append("                                          and chd.paytype in ('E'))");
	    sqlBuffer.append("                            group by fbh.policyno,");
	    sqlBuffer.append("                                     r.dangerno) sh");
	    sqlBuffer.append("                  group by sh.policyno,");
	    sqlBuffer.append("                           sh.dangerno) s");
	    // Joining prpcmain c supplies the insured name, address and policy dates for each summed
	    // danger unit.
	    sqlBuffer.append("        where    s.policyno = c.policyno");
	    sqlBuffer.append("          and s.amount != 0");
	    sqlBuffer.append("        order by s.amount desc) ");
	    // Fewer than ten rows are returned when fewer danger units qualify.
	    sqlBuffer.append("where  rownum <= 10");
		return sqlBuffer.toString();
	}
	
	/** 转义SQL字符串字面量中的单引号 */
	private static String escapeSql(String value) {
		// Doubles each single quote so the value can sit inside a quoted SQL literal, for example
		// a'b becomes a''b; null is returned as null.
		return value == null ? null : value.replace("'", "''");
	}
	
	/** 将逗号分隔的代码列表转换为SQL字符串字面量列表 */
	private static String toSqlInList(String value) {
		// With no risk code the IN list becomes IN (null), which no row satisfies, so both
		// branches return nothing.
		if (value == null) {
			return "null";
		}
		StringBuffer listBuffer = new StringBuffer();
		// Each comma-separated item is trimmed, loses one pair of surrounding quotes and is
		// requoted, so " 'A' ,B" becomes 'A','B'.
		String[] items = value.split(",");
		for (int i = 0; i < items.length; i++) {
			String item = items[i].trim();
			// The length check stops a lone quote from being stripped, since substring(1, 0) would
			// throw for a one-character item.
			if (item.length() >= 2 && item.startsWith("'") && item.endsWith("'")) {
				item = item.substring(1, item.length() - 1);
			}
			// The separator goes before every item except the first, so no trailing comma is
			// produced.
			if (i > 0) {
				listBuffer.append(",");
			}
			listBuffer.append("'").append(escapeSql(item)).append("'");
		}
		return listBuffer.toString();
	}
	
	/**
	 * Stores the raw filter values under their parameter names so the result page or a spreadsheet
	 * export can rebuild the same query; under the servlet contract a null value removes that
	 * attribute instead of storing it.
	 */
	public void readyDataForExcel(HttpServletRequest httpServletRequest, String riskCode, String PDateStart, String PDateEnd,String endorValidDateStart, String endorValidDateEnd,String excel) {
		httpServletRequest.setAttribute("riskCode", riskCode);
		httpServletRequest.setAttribute("PDateStart", PDateStart);
		httpServletRequest.setAttribute("PDateEnd",    PDateEnd);
		httpServletRequest.setAttribute("endorValidDateStart",    endorValidDateStart);
		httpServletRequest.setAttribute("endorValidDateEnd",    endorValidDateEnd);
		httpServletRequest.setAttribute("excel",    excel);
	}
}
