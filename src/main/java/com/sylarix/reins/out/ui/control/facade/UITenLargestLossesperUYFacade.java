/*
 * Answers a Struts request for a report: for policies whose start date lies in a given range, it
 * returns the ten claim and danger-unit pairs with the largest combined paid and outstanding
 * amount. execute reads the date parameters and fills in the underwrite end date from the current
 * time when it is missing. It copies every parameter back onto the request through
 * readyDataForExcel, and runs the report only when direction is topTen.
 * getTopTenLargestLossesperUYReport runs the single Oracle query string that getReportSQL builds
 * from the quote-escaped dates, on a connection opened for that call. It maps each row into a
 * TopTenLargestLossesperUYDto and leaves the list on the request under
 * topTenLargestLossesperUYList.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.out.dto.custom.TopTenLargestLossesperUYDto;
import com.sylarix.sysframework.common.datatype.DateTime;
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
 * Has no instance fields, so the one Action instance that Struts shares between requests carries
 * no per-request state; everything lives in locals and request attributes.
 */
public class UITenLargestLossesperUYFacade extends Action {

	/**
	 * Returns the mapping's forward named topTenLargestLossesperUYResult after filling the request
	 * for the result page. For any other direction, including a missing one, no query runs and the
	 * forward lookup uses an empty name.
	 */
	public ActionForward execute(ActionMapping actionMapping,
			ActionForm actionForm, HttpServletRequest httpServletRequest,
			HttpServletResponse httpServletResponse) throws Exception {
      // Only the exact value topTen triggers the report; the comparison is case-sensitive and
      // tolerates null.
      String direction = httpServletRequest.getParameter("direction");
      
      // Policy start date bounds, spliced into the SQL with the format yyyy-mm-dd, so they must
      // arrive as that text for to_date to parse them.
      String PDateStart = httpServletRequest.getParameter("PDateStart");
      String PDateEnd = httpServletRequest.getParameter("PDateEnd");
      
      // Underwrite end date bounds; the SQL appends 00:00:00 to the start and 23:59:59 to the end,
      // so equal start and end values cover that whole day.
      String underwriteEndDateStart = httpServletRequest.getParameter("underwriteEndDateStart");
      String underwriteEndDateEnd = httpServletRequest.getParameter("underwriteEndDateEnd");
      
      // Only the end bound gets a default. A null or empty value becomes a string built from the
      // current time, and that defaulted value is what both the SQL and the copied request
      // attribute see.
      if(underwriteEndDateEnd==null || "".equals(underwriteEndDateEnd)){
    	  underwriteEndDateEnd = new DateTime(DateTime.current(),13).toString();
      }
      // The copy-back happens before the direction check, so the form values and the excel flag
      // reach the forwarded page on every request, whichever branch runs.
      String excel = httpServletRequest.getParameter("excel");
      readyDataForExcel(httpServletRequest,PDateStart,PDateEnd,underwriteEndDateStart,underwriteEndDateEnd,excel);
      
      String forward = "";
      if("topTen".equals(direction))
      { 
    	  // The query runs within this call; any database exception propagates out of execute
    	  // after the rollback in the report method.
    	  Collection<TopTenLargestLossesperUYDto> TopTenLargestLossesperUYList=getTopTenLargestLossesperUYReport(PDateStart,PDateEnd,underwriteEndDateStart,underwriteEndDateEnd);
    	  httpServletRequest.setAttribute("topTenLargestLossesperUYList", TopTenLargestLossesperUYList);
    	  forward="topTenLargestLossesperUYResult";
      }
      return actionMapping.findForward(forward);
	}
	
	/**
	 * Opens its own DBManager for this call, runs the one SQL string from getReportSQL, and builds
	 * one DTO per row in the order the query returns them, which is descending total. The list
	 * holds at most ten entries because of the outer rownum limit, and it is empty rather than
	 * null when nothing matches.
	 */
	public Collection<TopTenLargestLossesperUYDto> getTopTenLargestLossesperUYReport(String PDateStart,String PDateEnd,String underwriteEndDateStart,String underwriteEndDateEnd) throws Exception
	{
		Collection<TopTenLargestLossesperUYDto> topTenLargestRisksList = new ArrayList<TopTenLargestLossesperUYDto>();
		// Reused only as a loop variable; a fresh DTO is created for each row, so no two list
		// entries share an object.
		TopTenLargestLossesperUYDto topTenLargestRisksDto = null;
		DBManager dbManager = new DBManager();
		try
		{
			// The data source is looked up by the JNDI name stored under the configuration key
			// sysconst.REINS_JNDI.
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			// The query only reads, yet it runs between begin and commit so that the catch block
			// has a transaction to roll back.
			dbManager.beginTransaction();
			
			// The dates are already spliced into this text, so no bind parameters are set on the
			// query.
			String sqlString = getReportSQL(PDateStart,PDateEnd,underwriteEndDateStart,underwriteEndDateEnd);
			ResultSet resultSet = dbManager.executeQuery(sqlString);
			// One pass over the result set; with the outer rownum limit this loop runs at most ten
			// times.
			while(resultSet.next())
			{
				topTenLargestRisksDto = new TopTenLargestLossesperUYDto();
				
				// Columns are read by position. Column 1 is f.claimno and is not copied into the
				// DTO; columns 2 to 7 come from the scalar subqueries on prplclaim and prpdclass.
				topTenLargestRisksDto.setInsuredname(resultSet.getString(2));
				topTenLargestRisksDto.setStartdate(resultSet.getDate(3));
				topTenLargestRisksDto.setEnddate(resultSet.getDate(4));
				topTenLargestRisksDto.setClassname(resultSet.getString(5));
				
				topTenLargestRisksDto.setDamagertime(resultSet.getDate(6));
				// Column 7 holds lc.damagename although the SQL aliases it damagercode; only the
				// position matters here.
				topTenLargestRisksDto.setDamagename(resultSet.getString(7));
				// Column 8 is the unaliased rounded share percentage; JDBC getDouble yields 0.0
				// for a SQL null.
				topTenLargestRisksDto.setShareRate(resultSet.getDouble(8));
				topTenLargestRisksDto.setSumpay(resultSet.getDouble(9));
				topTenLargestRisksDto.setClaimpay(resultSet.getDouble(10));
				
				// Columns 11 to 15 are the summed amounts from subquery f, in the same order as
				// the outer select lists them.
				topTenLargestRisksDto.setTotalpay(resultSet.getDouble(11));
				topTenLargestRisksDto.setCSsumpay(resultSet.getDouble(12));
				topTenLargestRisksDto.setYEsumpay(resultSet.getDouble(13));
				topTenLargestRisksDto.setLFsumpay(resultSet.getDouble(14));
				topTenLargestRisksDto.setZLsumpay(resultSet.getDouble(15));
				
				// Column 16 is one of the two fixed status labels chosen by the decode in the SQL.
				topTenLargestRisksDto.setClaimstatus(resultSet.getString(16));

				
				topTenLargestRisksList.add(topTenLargestRisksDto);
			}
			// Closed before commit on the success path; the finally block closes the DBManager
			// whether or not an exception occurred.
			resultSet.close();
		    dbManager.commitTransaction();
			
		}catch(Exception e) {
			// Any failure after the open rolls back and is rethrown unchanged, so execute sees the
			// original exception type.
			dbManager.rollbackTransaction();
			throw e;
		}finally {
			// Runs on both success and failure and releases the connection opened above.
			dbManager.close();
		}
		
		return topTenLargestRisksList;
	}
	
	/**
	 * Builds the whole report query as one string without touching the database. Each input is
	 * quote-escaped first and then spliced into to_date literals. The result nests four levels:
	 * six union all branches produce partial amounts per claim and danger unit, two group-bys sum
	 * them, the outer select adds claim details and a share percentage, and the outermost select
	 * keeps the first ten rows.
	 */
	public String getReportSQL(String PDateStart,String PDateEnd,String underwriteEndDateStart,String underwriteEndDateEnd)
	{
		// Escaping reassigns the parameters themselves, so every concatenation below uses the
		// doubled-quote form.
		PDateStart = escapeSqlLiteral(PDateStart);
		PDateEnd = escapeSqlLiteral(PDateEnd);
		underwriteEndDateStart = escapeSqlLiteral(underwriteEndDateStart);
		underwriteEndDateEnd = escapeSqlLiteral(underwriteEndDateEnd);
		StringBuffer sqlBuffer = new StringBuffer();
		// Outermost level: exists only to apply the rownum limit after the inner query has been
		// sorted.
		sqlBuffer.append(" select *");
		sqlBuffer.append(" from   (select   f.claimno,");
		// Each claim detail comes from its own scalar subquery keyed on f.claimno, which expects
		// at most one prplclaim row per claim number; no matching row gives null.
		sqlBuffer.append("                 (select lc.insuredname");
		sqlBuffer.append("                  from   prplclaim lc");
		sqlBuffer.append("                  where  lc.claimno = f.claimno) as insuredname,");
		sqlBuffer.append("                 (select lc.startdate");
		sqlBuffer.append("                  from   prplclaim lc");
		sqlBuffer.append("                  where  lc.claimno = f.claimno) as startdate,");
		sqlBuffer.append("                 (select lc.enddate");
		sqlBuffer.append("                  from   prplclaim lc");
		sqlBuffer.append("                  where  lc.claimno = f.claimno) as enddate,");
		// max() collapses the class join to one value, so several prpdclass rows matching one
		// class code still yield a single name.
		sqlBuffer.append("                 (select max(dc.classname)");
		sqlBuffer.append("                  from   prplclaim lc,");
		sqlBuffer.append("                         prpdclass dc");
		sqlBuffer.append("                  where  lc.claimno = f.claimno");
		sqlBuffer.append("                  and dc.classcode = lc.classcode) as classname,");
		sqlBuffer.append("                 (select lc.damagestartdate");
		sqlBuffer.append("                  from   prplclaim lc");
		sqlBuffer.append("                  where  lc.claimno = f.claimno) as damagertime,");
		sqlBuffer.append("                 (select lc.damagename");
		sqlBuffer.append("                  from   prplclaim lc");
		sqlBuffer.append("                  where  lc.claimno = f.claimno) as damagercode,");
		// Share is the cs, ye and lf amounts over the total, times 100, rounded to six places;
		// zlsumpay is left out. Example: cssumpay 300, yesumpay 100, lfsumpay 100 and totalpay
		// 1000 give 500 / 1000 * 100 = 50.000000. The divisor is not zero here because rows with a
		// zero totalpay are filtered out below.
		sqlBuffer.append("                 round((f.cssumpay + f.yesumpay + f.lfsumpay) / f.totalpay * 100,");
		sqlBuffer.append("                       6),");
		sqlBuffer.append("                 f.sumpay,");
		sqlBuffer.append("                 f.claimpay,");
		sqlBuffer.append("                 f.totalpay,");
		sqlBuffer.append("                 f.cssumpay,");
		sqlBuffer.append("                 f.yesumpay,");
		sqlBuffer.append("                 f.lfsumpay,");
		sqlBuffer.append("                 f.zlsumpay,");
		
		
		// The subquery returns the end-case date only when it is before the end of the underwrite
		// end day. A missing date, or one at or after that cutoff, gives no row and so null.
		// Oracle decode treats null as matching null, so null picks the first label and any date
		// picks the second.
		sqlBuffer.append("                 decode((select lc.endcasedate");
		sqlBuffer.append("                         from   prplclaim lc");
		sqlBuffer.append("                         where  lc.claimno = f.claimno");
		sqlBuffer.append("                         and lc.endcasedate < to_date('"+underwriteEndDateEnd+" 23:59:59','YYYY-MM-DD HH24:MI:SS')),");
		sqlBuffer.append("                        null,'未结案',");
		sqlBuffer.append("                        '已结案') as claimstatus"); 
		
		// Subquery f regroups the union by claimno and dangerno, so one claim can appear in
		// several report rows, one per danger unit.
		sqlBuffer.append("        from     (select   t.claimno,");
		sqlBuffer.append("                           t.dangerno,");
		sqlBuffer.append("                           sum(t.sumpay) as sumpay,");
		sqlBuffer.append("                           sum(t.claimpay) as claimpay,");
		// totalpay adds the paid and outstanding columns for each pair. Each branch fills only its
		// own columns and zeroes the rest, so the sums combine across branches. Example: branch
		// one gives sumpay 800, branch two claimpay 500 and branch three claimpay -200, so the
		// pair gets sumpay 800, claimpay 300 and totalpay 1100.
		sqlBuffer.append("                           sum(t.sumpay + t.claimpay) as totalpay,");
		sqlBuffer.append("                           sum(t.cssumpay) as cssumpay,");
		sqlBuffer.append("                           sum(t.yesumpay) as yesumpay,");
		sqlBuffer.append("                           sum(t.lfsumpay) as lfsumpay,");
		sqlBuffer.append("                           sum(t.zlsumpay) as zlsumpay");
		// Passes the union through unchanged as t; all grouping happens one level up.
		sqlBuffer.append("                  from     (select res.claimno,");
		sqlBuffer.append("                                   res.dangerno,");
		sqlBuffer.append("                                   res.sumpay,");
		sqlBuffer.append("                                   res.claimpay,");
		sqlBuffer.append("                                   res.cssumpay,");
		sqlBuffer.append("                                   res.yesumpay,");
		sqlBuffer.append("                                   res.lfsumpay,");
		sqlBuffer.append("                                   res.zlsumpay");
		// Branch one sums florepay.sumpay for compensations whose underwrite end date lies in the
		// given range and whose underwriteflag is 1 or 3.
		sqlBuffer.append("                            from   (select   l.claimno,");
		sqlBuffer.append("                                             flo.dangerno,");
		sqlBuffer.append("                                             sum(flo.sumpay) as sumpay,");
		// The zero columns keep all six union all branches column-compatible; each branch fills
		// only the columns it owns.
		sqlBuffer.append("                                             0 as claimpay,");
		sqlBuffer.append("                                             0 as cssumpay,");
		sqlBuffer.append("                                             0 as yesumpay,");
		sqlBuffer.append("                                             0 as lfsumpay,");
		sqlBuffer.append("                                             0 as zlsumpay");
		sqlBuffer.append("                                    from     florepay flo,");
		sqlBuffer.append("                                             prplcompensate p,");
		sqlBuffer.append("                                             prplclaim l,");
		sqlBuffer.append("                                             prpcmain cm");
		// Here florepay.claimno is matched to the compensation number. Branches two and five join
		// florepay.claimno straight to prplclaim.claimno instead.
		sqlBuffer.append("                                    where    p.compensateno = flo.claimno");
		sqlBuffer.append("                                      and l.claimno = p.claimno");
		sqlBuffer.append("                                      and l.policyno = cm.policyno");
		sqlBuffer.append("                                      and p.underwriteflag in ('1',");
		sqlBuffer.append("                                                               '3')");
		sqlBuffer.append("                                      and p.underwriteenddate between to_date('"+underwriteEndDateStart+" 00:00:00','YYYY-MM-DD HH24:MI:SS')");
		sqlBuffer.append("                                                                      and to_date('"+underwriteEndDateEnd+" 23:59:59','YYYY-MM-DD HH24:MI:SS')");
		// These policy filters recur in every branch: start date between the two bounds, both
		// included; class code outside 09 and 11; and a risk code listed in fhrisk for a treaty of
		// type 21 or 31.
		sqlBuffer.append("                                      and cm.startdate between to_date('"+PDateStart+"','yyyy-mm-dd')");
		sqlBuffer.append("                                                                                              and to_date('"+PDateEnd+"','yyyy-mm-dd')");
		sqlBuffer.append("                                      and cm.classcode not in ('09',");
		sqlBuffer.append("                                                               '11')");
		sqlBuffer.append("                                      and cm.riskcode in (select distinct (riskcode)");
		sqlBuffer.append("                                                          from   fhrisk");
		sqlBuffer.append("                                                          where  treatyno in (select distinct (treatyno)");
		sqlBuffer.append("                                                                       from   fhtreaty");
		sqlBuffer.append("                                                                       where  treatytype in ('21',");
		sqlBuffer.append("                                                                                      '31')))");
		// Keeps a florepay row only when some fsobranchd row for the same repayno has reinsmode
		// 231 and paytype C or F; the sum itself is still taken over florepay.sumpay.
		sqlBuffer.append("                                      and exists (select 1");
		sqlBuffer.append("                                                  from   fsobranchd chd");
		sqlBuffer.append("                                                  where  chd.recertifyno = flo.repayno");
		sqlBuffer.append("                                                  and chd.reinsmode in ('231')");
		sqlBuffer.append("                                                  and chd.paytype in ('C',");
		sqlBuffer.append("                                                                      'F'))");
		sqlBuffer.append("                                    group by l.claimno,");
		sqlBuffer.append("                                             flo.dangerno");
		// union all rather than union, so identical partial rows from different branches are all
		// kept and summed instead of being collapsed into one.
		sqlBuffer.append("                                    union all");
		// Branch two sums fsobranchd payvalue with paytype O into claimpay.
		sqlBuffer.append("                                    select   l.claimno,");
		sqlBuffer.append("                                             flo.dangerno,");
		sqlBuffer.append("                                             0 as sumpay,");
		sqlBuffer.append("                                             sum(d.payvalue) as claimpay,");
		sqlBuffer.append("                                             0 as cssumpay,");
		sqlBuffer.append("                                             0 as yesumpay,");
		sqlBuffer.append("                                             0 as lfsumpay,");
		sqlBuffer.append("                                             0 as zlsumpay");
		sqlBuffer.append("                                    from     florepay flo,");
		sqlBuffer.append("                                             prplclaim l,");
		sqlBuffer.append("                                             fsobranchd d,");
		sqlBuffer.append("                                             prpcmain cm");
		sqlBuffer.append("                                    where    flo.claimno = l.claimno");
		// The join takes every fsobranchd row for the repayno that has paytype O, whatever its
		// reinsmode; the exists clause below only requires one of them to carry reinsmode 231.
		sqlBuffer.append("                                      and flo.repayno = d.recertifyno");
		sqlBuffer.append("                                      and l.policyno = cm.policyno");
		sqlBuffer.append("                                      and d.paytype in ('O')");
		// The claim must be open at the cutoff: not ended, or ended after the end of the
		// underwrite end day; reported by that cutoff; and not cancelled, or cancelled after it.
		// No lower date bound applies, so underwriteEndDateStart does not affect this branch.
		sqlBuffer.append("                                      and (l.endcasedate is null ");
		sqlBuffer.append("                                            or l.endcasedate > to_date('"+underwriteEndDateEnd+" 23:59:59','YYYY-MM-DD HH24:MI:SS'))");
		sqlBuffer.append("                                      and l.claimdate <= to_date('"+underwriteEndDateEnd+" 23:59:59','YYYY-MM-DD HH24:MI:SS')");
		sqlBuffer.append("                                      and (l.canceldate is null ");
		sqlBuffer.append("                                            or l.canceldate > to_date('"+underwriteEndDateEnd+" 23:59:59','YYYY-MM-DD HH24:MI:SS'))");
		sqlBuffer.append("                                      and cm.startdate between to_date('"+PDateStart+"','yyyy-mm-dd')");
		sqlBuffer.append("                                                                                              and to_date('"+PDateEnd+"','yyyy-mm-dd')");
		sqlBuffer.append("                                      and cm.classcode not in ('09',");
		sqlBuffer.append("                                                               '11')");
		sqlBuffer.append("                                      and cm.riskcode in (select distinct (riskcode)");
		sqlBuffer.append("                                                          from   fhrisk");
		sqlBuffer.append("                                                          where  treatyno in (select distinct (treatyno)");
		sqlBuffer.append("                                                                       from   fhtreaty");
		sqlBuffer.append("                                                                       where  treatytype in ('21',");
		sqlBuffer.append("                                                                                      '31')))");
		sqlBuffer.append("                                      and exists (select 1");
		sqlBuffer.append("                                                  from   fsobranchd chd");
		sqlBuffer.append("                                                  where  chd.recertifyno = flo.repayno");
		sqlBuffer.append("                                                  and chd.reinsmode in ('231')");
		sqlBuffer.append("                                                  and chd.paytype in ('O'))");
		sqlBuffer.append("                                    group by l.claimno,");
		sqlBuffer.append("                                             flo.dangerno");
		sqlBuffer.append("                                    union all");
		// Branch three subtracts C and F payvalue from claimpay for claims still open at the
		// cutoff. Because it also groups by claimno and dangerno, these amounts are taken off
		// branch two's figure for the same pair.
		sqlBuffer.append("                                    select   l.claimno,");
		sqlBuffer.append("                                             flo.dangerno,");
		sqlBuffer.append("                                             0 as sumpay,");
		sqlBuffer.append("                                             -sum(d.payvalue) as claimpay,");
		sqlBuffer.append("                                             0 as cssumpay,");
		sqlBuffer.append("                                             0 as yesumpay,");
		sqlBuffer.append("                                             0 as lfsumpay,");
		sqlBuffer.append("                                             0 as zlsumpay");
		sqlBuffer.append("                                    from     prplclaim l,");
		sqlBuffer.append("                                             prplcompensate p,");
		sqlBuffer.append("                                             fsobranchd d,");
		sqlBuffer.append("                                             florepay flo,");
		sqlBuffer.append("                                             prpcmain cm");
		sqlBuffer.append("                                    where    l.claimno = p.claimno");
		// This branch joins florepay by mainclaimno to the compensation number; branches one and
		// four use florepay.claimno for that join.
		sqlBuffer.append("                                      and p.compensateno = flo.mainclaimno");
		sqlBuffer.append("                                      and flo.repayno = d.recertifyno");
		sqlBuffer.append("                                      and l.policyno = cm.policyno");
		sqlBuffer.append("                                      and (l.endcasedate is null ");
		sqlBuffer.append("                                            or l.endcasedate > to_date('"+underwriteEndDateEnd+" 23:59:59','YYYY-MM-DD HH24:MI:SS'))");
		sqlBuffer.append("                                      and l.claimdate <= to_date('"+underwriteEndDateEnd+" 23:59:59','YYYY-MM-DD HH24:MI:SS')");
		sqlBuffer.append("                                      and d.paytype in ('C',");
		sqlBuffer.append("                                                        'F')");
		sqlBuffer.append("                                      and p.underwriteflag in ('1',");
		sqlBuffer.append("                                                               '3')");
		// Only an upper bound on the underwrite end date, so compensations underwritten before
		// underwriteEndDateStart are included too.
		sqlBuffer.append("                                      and p.underwriteenddate <= to_date('"+underwriteEndDateEnd+" 23:59:59','YYYY-MM-DD HH24:MI:SS')");
		sqlBuffer.append("                                      and cm.startdate between to_date('"+PDateStart+"','yyyy-mm-dd')");
		sqlBuffer.append("                                                                                              and to_date('"+PDateEnd+"','yyyy-mm-dd')");
		sqlBuffer.append("                                      and cm.classcode not in ('09',");
		sqlBuffer.append("                                                               '11')");
		sqlBuffer.append("                                      and cm.riskcode in (select distinct (riskcode)");
		sqlBuffer.append("                                                          from   fhrisk");
		sqlBuffer.append("                                                          where  treatyno in (select distinct (treatyno)");
		sqlBuffer.append("                                                                       from   fhtreaty");
		sqlBuffer.append("                                                                       where  treatytype in ('21',");
		sqlBuffer.append("                                                                                      '31')))");
		sqlBuffer.append("                                      and exists (select 1");
		sqlBuffer.append("                                                  from   fsobranchd chd");
		sqlBuffer.append("                                                  where  chd.recertifyno = flo.repayno");
		sqlBuffer.append("                                                  and chd.reinsmode in ('231')");
		sqlBuffer.append("                                                  and chd.paytype in ('C',");
		sqlBuffer.append("                                                                      'F'))");
		sqlBuffer.append("                                    group by l.claimno,");
		sqlBuffer.append("                                             flo.dangerno");
		sqlBuffer.append("                                    union all");
		// Branch four takes reinsurance amounts for paytypes C and F whose compensations were
		// underwritten within the range. It spreads them over four columns by reinsmode: 231 goes
		// to cssumpay, 221 to yesumpay, 391 to lfsumpay, and 181 or 182 to zlsumpay. Any other
		// reinsmode adds 0 to every column.
		sqlBuffer.append("                                    select   l.claimno,");
		sqlBuffer.append("                                             flo.dangerno,");
		sqlBuffer.append("                                             0 as sumpay,");
		sqlBuffer.append("                                             0 as claimpay,");
		sqlBuffer.append("                                             sum(decode(fbd.reinsmode,'231',fbd.payvalue,");
		sqlBuffer.append("                                                                      0)) as cssumpay,");
		sqlBuffer.append("                                             sum(decode(fbd.reinsmode,'221',fbd.payvalue,");
		sqlBuffer.append("                                                                      0)) as yesumpay,");
		sqlBuffer.append("                                             sum(decode(fbd.reinsmode,'391',fbd.payvalue,");
		sqlBuffer.append("                                                                      0)) as lfsumpay,");
		// Example: two rows for one pair, reinsmode 231 with 40 and 182 with 10, give cssumpay 40,
		// yesumpay 0, lfsumpay 0 and zlsumpay 10.
		sqlBuffer.append("                                             sum(decode(fbd.reinsmode,'181',fbd.payvalue,");
		sqlBuffer.append("                                                                      '182',fbd.payvalue,");
		sqlBuffer.append("                                                                      0)) as zlsumpay");
		sqlBuffer.append("                                    from     fsobranchd fbd,");
		sqlBuffer.append("                                             florepay flo,");
		sqlBuffer.append("                                             prplcompensate p,");
		sqlBuffer.append("                                             prplclaim l,");
		sqlBuffer.append("                                             prpcmain cm");
		// This branch has no exists clause; reinsmode only steers the decode columns above.
		sqlBuffer.append("                                    where    fbd.recertifyno = flo.repayno");
		sqlBuffer.append("                                      and p.compensateno = flo.claimno");
		sqlBuffer.append("                                      and l.claimno = p.claimno");
		sqlBuffer.append("                                      and l.policyno = cm.policyno");
		sqlBuffer.append("                                      and fbd.paytype in ('C',");
		sqlBuffer.append("                                                          'F')");
		sqlBuffer.append("                                      and p.underwriteflag in ('1',");
		sqlBuffer.append("                                                               '3')");
		sqlBuffer.append("                                      and p.underwriteenddate between to_date('"+underwriteEndDateStart+" 00:00:00','YYYY-MM-DD HH24:MI:SS')");
		sqlBuffer.append("                                                                      and to_date('"+underwriteEndDateEnd+" 23:59:59','YYYY-MM-DD HH24:MI:SS')");
		sqlBuffer.append("                                      and cm.startdate between to_date('"+PDateStart+"','yyyy-mm-dd')");
		sqlBuffer.append("                                                                                              and to_date('"+PDateEnd+"','yyyy-mm-dd')");
		sqlBuffer.append("                                      and cm.classcode not in ('09',");
		sqlBuffer.append("                                                               '11')");
		sqlBuffer.append("                                      and cm.riskcode in (select distinct (riskcode)");
		sqlBuffer.append("                                                          from   fhrisk");
		sqlBuffer.append("                                                          where  treatyno in (select distinct (treatyno)");
		sqlBuffer.append("                                                                       from   fhtreaty");
		sqlBuffer.append("                                                                       where  treatytype in ('21',");
		sqlBuffer.append("                                                                                      '31')))");
		sqlBuffer.append("                                    group by l.claimno,");
		sqlBuffer.append("                                             flo.dangerno");
		sqlBuffer.append("                                    union all");
		// Branch five applies the same reinsmode split to paytype O rows, under branch two's
		// open-claim conditions.
		sqlBuffer.append("                                    select   l.claimno,");
		sqlBuffer.append("                                             flo.dangerno,");
		sqlBuffer.append("                                             0 as sumpay,");
		sqlBuffer.append("                                             0 as claimpay,");
		sqlBuffer.append("                                             sum(decode(fbd.reinsmode,'231',fbd.payvalue,");
		sqlBuffer.append("                                                                      0)) as cssumpay,");
		sqlBuffer.append("                                             sum(decode(fbd.reinsmode,'221',fbd.payvalue,");
		sqlBuffer.append("                                                                      0)) as yesumpay,");
		sqlBuffer.append("                                             sum(decode(fbd.reinsmode,'391',fbd.payvalue,");
		sqlBuffer.append("                                                                      0)) as lfsumpay,");
		sqlBuffer.append("                                             sum(decode(fbd.reinsmode,'181',fbd.payvalue,");
		sqlBuffer.append("                                                                      '182',fbd.payvalue,");
		sqlBuffer.append("                                                                      0)) as zlsumpay");
		sqlBuffer.append("                                    from     fsobranchd fbd,");
		sqlBuffer.append("                                             florepay flo,");
		sqlBuffer.append("                                             prplclaim l,");
		sqlBuffer.append("                                             prpcmain cm");
		// Joins florepay.claimno straight to the claim, as branch two does.
		sqlBuffer.append("                                    where    fbd.recertifyno = flo.repayno");
		sqlBuffer.append("                                      and l.claimno = flo.claimno");
		sqlBuffer.append("                                      and l.policyno = cm.policyno");
		sqlBuffer.append("                                      and fbd.paytype in ('O')");
		sqlBuffer.append("                                      and (l.endcasedate is null ");
		sqlBuffer.append("                                            or l.endcasedate > to_date('"+underwriteEndDateEnd+" 23:59:59','YYYY-MM-DD HH24:MI:SS'))");
		sqlBuffer.append("                                      and l.claimdate <= to_date('"+underwriteEndDateEnd+" 23:59:59','YYYY-MM-DD HH24:MI:SS')");
		sqlBuffer.append("                                      and (l.canceldate is null ");
		sqlBuffer.append("                                            or l.canceldate > to_date('"+underwriteEndDateEnd+" 23:59:59','YYYY-MM-DD HH24:MI:SS'))");
		sqlBuffer.append("                                      and cm.startdate between to_date('"+PDateStart+"','yyyy-mm-dd')");
		sqlBuffer.append("                                                                                              and to_date('"+PDateEnd+"','yyyy-mm-dd')");
		sqlBuffer.append("                                      and cm.classcode not in ('09',");
		sqlBuffer.append("                                                               '11')");
		sqlBuffer.append("                                      and cm.riskcode in (select distinct (riskcode)");
		sqlBuffer.append("                                                          from   fhrisk");
		sqlBuffer.append("                                                          where  treatyno in (select distinct (treatyno)");
		sqlBuffer.append("                                                                       from   fhtreaty");
		sqlBuffer.append("                                                                       where  treatytype in ('21',");
		sqlBuffer.append("                                                                                      '31')))");
		sqlBuffer.append("                                    group by l.claimno,");
		sqlBuffer.append("                                             flo.dangerno");
		sqlBuffer.append("                                    union all");
		// Branch six subtracts the C and F reinsurance split for claims still open at the cutoff,
		// which mirrors what branch three does for claimpay.
		sqlBuffer.append("                                    select   l.claimno,");
		sqlBuffer.append("                                             flo.dangerno,");
		sqlBuffer.append("                                             0 as sumpay,");
		sqlBuffer.append("                                             0 as claimpay,");
		// Example: a pair with cssumpay 500 from branch five and 200 here ends with 500 - 200 =
		// 300, plus anything branch four added.
		sqlBuffer.append("                                             -sum(decode(fbd.reinsmode,'231',fbd.payvalue,");
		sqlBuffer.append("                                                                       0)) as cssumpay,");
		sqlBuffer.append("                                             -sum(decode(fbd.reinsmode,'221',fbd.payvalue,");
		sqlBuffer.append("                                                                       0)) as yesumpay,");
		sqlBuffer.append("                                             -sum(decode(fbd.reinsmode,'391',fbd.payvalue,");
		sqlBuffer.append("                                                                       0)) as lfsumpay,");
		sqlBuffer.append("                                             -sum(decode(fbd.reinsmode,'181',fbd.payvalue,");
		sqlBuffer.append("                                                                       '182',fbd.payvalue,");
		sqlBuffer.append("                                                                       0)) as zlsumpay");
		sqlBuffer.append("                                    from     fsobranchd fbd,");
		sqlBuffer.append("                                             florepay flo,");
		sqlBuffer.append("                                             prplcompensate p,");
		sqlBuffer.append("                                             prplclaim l,");
		sqlBuffer.append("                                             prpcmain cm");
		sqlBuffer.append("                                    where    fbd.recertifyno = flo.repayno");
		sqlBuffer.append("                                      and p.compensateno = flo.claimno");
		sqlBuffer.append("                                      and l.claimno = p.claimno");
		sqlBuffer.append("                                      and l.policyno = cm.policyno");
		sqlBuffer.append("                                      and (l.endcasedate is null ");
		sqlBuffer.append("                                            or l.endcasedate > to_date('"+underwriteEndDateEnd+" 23:59:59','YYYY-MM-DD HH24:MI:SS'))");
		sqlBuffer.append("                                      and l.claimdate <= to_date('"+underwriteEndDateEnd+" 23:59:59','YYYY-MM-DD HH24:MI:SS')");
		sqlBuffer.append("                                      and fbd.paytype in ('C',");
		sqlBuffer.append("                                                          'F')");
		sqlBuffer.append("                                      and p.underwriteflag in ('1',");
		sqlBuffer.append("                                                               '3')");
		// Only an upper bound, as in branch three, so compensations underwritten before
		// underwriteEndDateStart are subtracted as well.
		sqlBuffer.append("                                      and p.underwriteenddate <= to_date('"+underwriteEndDateEnd+" 23:59:59','YYYY-MM-DD HH24:MI:SS')");
		sqlBuffer.append("                                      and cm.startdate between to_date('"+PDateStart+"','yyyy-mm-dd')");
		sqlBuffer.append("                                                                                              and to_date('"+PDateEnd+"','yyyy-mm-dd')");
		sqlBuffer.append("                                      and cm.classcode not in ('09',");
		sqlBuffer.append("                                                               '11')");
		sqlBuffer.append("                                      and cm.riskcode in (select distinct (riskcode)");
		sqlBuffer.append("                                                          from   fhrisk");
		sqlBuffer.append("                                                          where  treatyno in (select distinct (treatyno)");
		sqlBuffer.append("                                                                       from   fhtreaty");
		sqlBuffer.append("                                                                       where  treatytype in ('21',");
		sqlBuffer.append("                                                                                      '31')))");
		// This group-by belongs to branch six; the closing parentheses then end the union as res
		// and the pass-through as t.
		sqlBuffer.append("                  group by l.claimno,");
		sqlBuffer.append("                                             flo.dangerno) res) t");
		// Second grouping: adds up all six branches' partial rows for each claim and danger-unit
		// pair.
		sqlBuffer.append("                  group by t.claimno,");
		sqlBuffer.append("                           t.dangerno) f");
		// Drops pairs whose amounts net to zero, which also keeps the share division from dividing
		// by zero; pairs with negative totals remain and sort after the positive ones.
		sqlBuffer.append("        where    f.totalpay != 0");
		// Sorting stays inside this inline view and rownum is applied one level out. Oracle
		// assigns rownum as rows are fetched, so a limit at this same level would take ten rows
		// before the sort.
		sqlBuffer.append("        order by f.totalpay desc)");
		// Yields at most ten rows, the highest totalpay values; fewer come back when fewer pairs
		// pass the filters.
		sqlBuffer.append(" where  rownum <= 10");
		
		// Returns only the SQL text; the caller executes it and reads columns by position, so the
		// select-list order above must match the getters there.
		return sqlBuffer.toString();
	}
	
	// Doubles single quotes so a value cannot end the SQL string literal it is placed in
	private static String escapeSqlLiteral(String value)
	{
		// Example: a value containing one single quote comes back with two single quotes in that
		// place; a null input is returned as null.
		return value == null ? null : value.replace("'", "''");
	}
	
	/**
	 * Copies the five values onto the request under their own parameter names so that the
	 * forwarded page can read them back. underwriteEndDateEnd arrives here already defaulted by
	 * execute.
	 */
	public void readyDataForExcel(HttpServletRequest httpServletRequest,String PDateStart,String PDateEnd,String underwriteEndDateStart,String underwriteEndDateEnd,String excel)
	{
		httpServletRequest.setAttribute("PDateStart", PDateStart);
		httpServletRequest.setAttribute("PDateEnd", PDateEnd);
		httpServletRequest.setAttribute("underwriteEndDateStart", underwriteEndDateStart);
		httpServletRequest.setAttribute("underwriteEndDateEnd", underwriteEndDateEnd);
		httpServletRequest.setAttribute("excel", excel);
	}
}
