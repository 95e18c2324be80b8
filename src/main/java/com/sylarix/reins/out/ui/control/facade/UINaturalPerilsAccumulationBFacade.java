/*
 * Serves a Struts request for a two-part accumulation report that gives policy counts and amounts
 * per reinsurance branch code. `execute` copies the request filters into request attributes. Only
 * for direction "topTen" does it then run two aggregate queries in sequence: the first is fixed to
 * risk code 0106, and the second uses the caller's risk code list plus class code 08 for
 * "EarthQuake". Each query is built as SQL text with its date filters quote-escaped and runs in
 * its own connection and transaction. The first call creates the DTO and the second fills the same
 * DTO's B fields, so they must run in that order; the DTOs and two fixed province lists then go to
 * the view.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.out.dto.custom.NaturalPerilsAccumulationDto;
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
 * <p>Title: 巨灾风险分保列表-B</p>
 */
public class UINaturalPerilsAccumulationBFacade extends Action {

	/**
	 * Entry point called by Struts for each request. Parameters are read, echoed back as request
	 * attributes, and used to run the report only when direction is "topTen". The method returns
	 * whatever forward the mapping defines for the chosen name. Any exception from the database
	 * calls is propagated unchanged to the Struts framework.
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) throws Exception {

		// `getParameter` returns null for any parameter missing from the request. The date and
		// risk values are passed on as they are, so a missing value reaches the SQL builders as
		// null.
		String direction = request.getParameter("direction");
		String PDateStart = request.getParameter("PDateStart");
		String PDateEnd = request.getParameter("PDateEnd");
		String riskCode = request.getParameter("riskCode");
		String riskType = request.getParameter("riskType");
		String endorValidDateStart = request.getParameter("endorValidDateStart");
		String endorValidDateEnd = request.getParameter("endorValidDateEnd");
		// The excel flag is never used for branching here. It is only handed to
		// `readyDataForExcel` so that the result page can read it back.
		String excel 				= request.getParameter("excel");
		
		// This runs before the direction check, so the filter values are stored on the request
		// even when no report is produced.
		readyDataForExcel(request, PDateStart, PDateEnd, endorValidDateStart, endorValidDateEnd, riskCode, riskType, excel);
		
		// If direction is not "topTen", this stays empty and `findForward` is asked for a forward
		// with an empty name.
		String forward = "";

		// This list of fifteen province names, and the fourteen-name list below it, are built
		// fresh on every request and do not filter either query. They reach the view only as the
		// attributes "list" and "list1".
		ArrayList CSshareList = new ArrayList();
		CSshareList.add("Beijing");
		CSshareList.add("Tianjin");
		CSshareList.add("Hebei");
		CSshareList.add("Liaoning");
		CSshareList.add("Jilin");
		CSshareList.add("Heilongjiang");
		CSshareList.add("Nei Mongol");
		CSshareList.add("Shanxi");
		CSshareList.add("Shaanxi");
		CSshareList.add("Shandong");
		CSshareList.add("Henan");
		CSshareList.add("Jiangsu");
		CSshareList.add("Shanghai");
		CSshareList.add("Zhejiang");
		CSshareList.add("Hubei");
		ArrayList YEshareList = new ArrayList();
		YEshareList.add("Jiangxi");
		YEshareList.add("Fujian");
		YEshareList.add("Hunan");
		YEshareList.add("Guangdong");
		YEshareList.add("Guangxi");
		YEshareList.add("Guizhou");
		YEshareList.add("Yunnan");
		YEshareList.add("Sichuan");
		YEshareList.add("Gansu");
		YEshareList.add("Ningxia");
		YEshareList.add("Qinghai");
		YEshareList.add("Xinjiang");
		YEshareList.add("zang");
		YEshareList.add("Chongqing");


		// Calling equals on the constant keeps this check free of a NullPointerException when
		// direction is absent. Any value other than exactly "topTen" (case-sensitive) skips both
		// queries.
		if ("topTen".equals(direction)) {
			// The first query returns a collection with one new DTO that holds the risk-code-0106
			// totals. This collection must exist and be non-empty before the second call, which
			// writes into its first element.
			Collection NaturalPerilsAccumulationList = getNaturalPerilsAccumulationReport(PDateStart, PDateEnd, endorValidDateStart, endorValidDateEnd, riskCode, riskType);
			// The second query writes its totals into the B setters of the DTO created above, and
			// the returned collection holds that same object. For example, if the first call sets
			// a CS count of 3 and this call finds 2, the DTO ends with CSshareCount 3 and
			// CSshareCountB 2.
			NaturalPerilsAccumulationList = getNaturalPerilsAccumulationReport1(PDateStart, PDateEnd, endorValidDateStart, endorValidDateEnd, riskCode, riskType,NaturalPerilsAccumulationList);
			// The page reads the report DTOs under this attribute name, and the two province lists
			// under "list" and "list1".
			request.setAttribute("NaturalPerilsAccumulationList", NaturalPerilsAccumulationList);
			request.setAttribute("list", CSshareList);
			request.setAttribute("list1", YEshareList);
			forward = "NaturalPerilsAccumulationBResult";
		}
		// The forward name chosen above is resolved through the Struts mapping configuration.
		return mapping.findForward(forward);
	}

	/**
	 * Runs the fixed risk code 0106 query and wraps each result row in a new DTO. The query's
	 * outer select is a set of aggregates with no group by, so exactly one row comes back and the
	 * returned collection holds one DTO. The riskCode and riskType arguments are passed on to
	 * `getReportSQL`. Every database step runs inside one transaction on a connection opened and
	 * closed by this method.
	 */
	public Collection<NaturalPerilsAccumulationDto> getNaturalPerilsAccumulationReport(String PDateStart, String PDateEnd, String endorValidDateStart, String endorValidDateEnd, String riskCode, String riskType) throws Exception {
		// The collection is a raw ArrayList returned as a typed Collection. Only
		// NaturalPerilsAccumulationDto instances are ever added to it.
		Collection topTenLargestRisksList = new ArrayList();
		NaturalPerilsAccumulationDto topTenLargestRisksDto = null;
		DBManager dbManager = new DBManager();
		
	
		try {
			// The connection is looked up by the data source name stored under the config key
			// "sysconst.REINS_JNDI". The transaction is started before the query so that it can be
			// committed or rolled back below.
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();
			
			// Building the SQL escapes single quotes in the four date filters. A null date becomes
			// the text "null" inside a date literal, so the database rejects the query and the
			// catch block rolls back and rethrows.
			String sqlString = getReportSQL(PDateStart, PDateEnd, endorValidDateStart, endorValidDateEnd, riskCode, riskType);
			
			ResultSet resultSet = dbManager.executeQuery(sqlString);
			
			
					
			// Because the query always yields a single aggregate row, this loop body runs once per
			// call.
			while (resultSet.next()) {
				topTenLargestRisksDto = new NaturalPerilsAccumulationDto();
				// Columns are read by position, and their order matches the ten sums in the outer
				// select of `getReportSQL`: four counts, four amounts, then the total count and
				// total amount. Per standard JDBC, getInt and getDouble return 0 when a sum is
				// NULL because its branch matched no rows.
				topTenLargestRisksDto.setCSshareCount(resultSet.getInt(1));
				topTenLargestRisksDto.setYEshareCount(resultSet.getInt(2));
				topTenLargestRisksDto.setLFshareCount(resultSet.getInt(3));
				topTenLargestRisksDto.setZLshareCount(resultSet.getInt(4));
				topTenLargestRisksDto.setCSshareAmount(resultSet.getDouble(5));
				topTenLargestRisksDto.setYEshareAmount(resultSet.getDouble(6));
				topTenLargestRisksDto.setLFshareAmount(resultSet.getDouble(7));
				topTenLargestRisksDto.setZLshareAmount(resultSet.getDouble(8));
				// Columns 9 and 10 come only from the last union branch, which totals insured
				// amounts per policy. They do not come from the branch amounts.
				topTenLargestRisksDto.setSumCount(resultSet.getInt(9));
				topTenLargestRisksDto.setSumamount(resultSet.getDouble(10));
			
				topTenLargestRisksList.add(topTenLargestRisksDto);	
			}

			// The result set is closed only on the success path. On failure, the connection close
			// in the finally block is the only cleanup.
			resultSet.close();
			// The work is read-only, so committing just ends the transaction before the connection
			// is closed.
			dbManager.commitTransaction();
		} catch (Exception e) {
			// Any failure, including SQL errors from a malformed date, rolls back the transaction
			// and rethrows the same exception to `execute`.
			dbManager.rollbackTransaction();
			throw e;
		} finally {
			// The connection is closed whether the query succeeded or failed.
			dbManager.close();
		}
		return topTenLargestRisksList;
	}
	
	
	/**
	 * Runs the query built by `getReportSQL1` for the caller's risk code list and stores its ten
	 * totals in the B fields of an existing DTO. The DTO is taken from
	 * NaturalPerilsAccumulationList rather than created new. The collection passed in must
	 * therefore hold at least one element, normally the one built by
	 * `getNaturalPerilsAccumulationReport`. An empty collection makes `iterator().next()` throw
	 * NoSuchElementException, which the catch block rolls back and rethrows.
	 */
	public Collection<NaturalPerilsAccumulationDto> getNaturalPerilsAccumulationReport1(String PDateStart, String PDateEnd, String endorValidDateStart, String endorValidDateEnd, String riskCode, String riskType,Collection<NaturalPerilsAccumulationDto> NaturalPerilsAccumulationList) throws Exception {
		Collection topTenLargestRisksList = new ArrayList();
		NaturalPerilsAccumulationDto topTenLargestRisksDto = null;
		DBManager dbManager = new DBManager();
		
	
		try {
			// The connection and transaction handling matches the first report method, with its
			// own connection, transaction and close.
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();
			
			// Before building the SQL, `getReportSQL1` validates riskCode, and it calls equals on
			// riskType. The risk code list must therefore contain only allowed characters, and
			// riskType must be non-null.
			String sqlString = getReportSQL1(PDateStart, PDateEnd, endorValidDateStart, endorValidDateEnd, riskCode, riskType);
			
			ResultSet resultSet = dbManager.executeQuery(sqlString);
			
			
					
			while (resultSet.next()) {
				// A fresh iterator is created each time, so this always yields the collection's
				// first element. The loop runs once for the single aggregate row, so that first
				// DTO is updated in place.
				topTenLargestRisksDto = NaturalPerilsAccumulationList.iterator().next();
				// The column positions match the ten sums in `getReportSQL1`, and every value goes
				// to a B setter. The values set by the first query stay untouched on the same
				// object.
				topTenLargestRisksDto.setCSshareCountB(resultSet.getInt(1));
				topTenLargestRisksDto.setYEshareCountB(resultSet.getInt(2));
				topTenLargestRisksDto.setLFshareCountB(resultSet.getInt(3));
				topTenLargestRisksDto.setZLshareCountB(resultSet.getInt(4));
				topTenLargestRisksDto.setCSshareAmountB(resultSet.getDouble(5));
				topTenLargestRisksDto.setYEshareAmountB(resultSet.getDouble(6));
				topTenLargestRisksDto.setLFshareAmountB(resultSet.getDouble(7));
				topTenLargestRisksDto.setZLshareAmountB(resultSet.getDouble(8));
				topTenLargestRisksDto.setSumCountB(resultSet.getInt(9));
				topTenLargestRisksDto.setSumamountB(resultSet.getDouble(10));
			
				// The same DTO object is added to the new list. The caller's collection and the
				// returned one therefore share that instance with both sets of totals.
				topTenLargestRisksList.add(topTenLargestRisksDto);	
			}

			resultSet.close();
			dbManager.commitTransaction();
		} catch (Exception e) {
			dbManager.rollbackTransaction();
			throw e;
		} finally {
			dbManager.close();
		}
		return topTenLargestRisksList;
	}	
	/**
	 * Builds one Oracle query whose outer select sums ten columns over a union all of five
	 * aggregate branches. Each branch fills only its own columns and puts zeros in the rest, so
	 * the outer sums combine them into one row. The first four branches count distinct policies
	 * and sum their branch amounts for specific reinsmode codes. The fifth totals insured amounts
	 * per policy. The risk code is fixed to '0106' in every branch.
	 */
	public String getReportSQL(String PDateStart, String PDateEnd, String endorValidDateStart, String endorValidDateEnd, String riskCode, String riskType) {
		// Only the four date strings are escaped, because riskCode and riskType are not inserted
		// into this query. A null date stays null here and is later concatenated as the text
		// "null".
		PDateStart = escapeQuotes(PDateStart);
		PDateEnd = escapeQuotes(PDateEnd);
		endorValidDateStart = escapeQuotes(endorValidDateStart);
		endorValidDateEnd = escapeQuotes(endorValidDateEnd);
		StringBuffer sqlBuffer = new StringBuffer();
		// Outer select: column 1 gets the CS count from the first branch, column 2 the YE count
		// from the second, and so on. For example, branch rows (3,0,…) and (0,5,…) sum to (3,5,…).
		// A branch with no matching rows contributes NULL sums, which SUM ignores.
		sqlBuffer.append("select sum(t.CScount),");
		sqlBuffer.append("       sum(t.YEcount),");
		sqlBuffer.append("       sum(t.LFcount),");
		sqlBuffer.append("       sum(t.ZLcount),");
		sqlBuffer.append("       sum(t.CSamount),");
		sqlBuffer.append("       sum(t.YEamount),");
		sqlBuffer.append("       sum(t.LFamount),");
		sqlBuffer.append("       sum(t.ZLamount),");
		sqlBuffer.append("       sum(sumcount),");
		sqlBuffer.append("       sum(sumamount)");
		// First branch: it counts distinct policy numbers and sums amounts for reinsmode '231'.
		// Because count(distinct) is used, a policy that appears in both the policy and
		// endorsement parts counts once, but all of its amounts are still added.
		sqlBuffer.append("  from (select count(distinct(t.policyno)) as CScount,");
		sqlBuffer.append("               0 as YEcount,");
		sqlBuffer.append("               0 as LFcount,");
		sqlBuffer.append("               0 as ZLcount,");
		sqlBuffer.append("               sum(t.amount) as CSamount,");
		sqlBuffer.append("               0 as YEamount,");
		sqlBuffer.append("               0 as LFamount,");
		sqlBuffer.append("               0 as ZLamount,");
		sqlBuffer.append("               0 as sumcount,");
		sqlBuffer.append("               0 as sumamount");
		sqlBuffer.append("          from (select res.policyno, res.amount");
		// Policy part: each fsobranch row is linked to fcorepolicy through recertifyno =
		// repolicyno. Only rows with opttype 'P' are kept.
		sqlBuffer.append("                  from (select fbh.policyno, fbh.amount");
		sqlBuffer.append("                          from fsobranch fbh, fcorepolicy y");
		sqlBuffer.append("                         where fbh.recertifyno = y.repolicyno");
		sqlBuffer.append("                           and fbh.reinsmode = '231'");
		sqlBuffer.append("                           and fbh.opttype = 'P'");
		// The policy start date must fall within PDateStart and PDateEnd inclusive. Oracle date
		// literals require the yyyy-mm-dd form, so other formats make the whole query fail.
		sqlBuffer.append("                           and y.startdate between date");
		sqlBuffer.append("                         '"+PDateStart+"'");  
		sqlBuffer.append("                           and date '" + PDateEnd + "'");
		// Only policies whose underwriteflag is '1' or '3' are counted. The same flag test appears
		// in every branch.
		sqlBuffer.append("                           and y.underwriteflag in ('1', '3')");
		sqlBuffer.append("                           and y.riskcode='0106'");
		// Excludes any policy whose prpcmain record has '1' as the fourth character of othflag.
		// This test is repeated in every policy and endorsement part.
		sqlBuffer.append("                           and not exists");
		sqlBuffer.append("                         (select (1)");
		sqlBuffer.append("                                  from prpcmain cm");
		sqlBuffer.append("                                 where cm.policyno = y.policyno");
		sqlBuffer.append("                                   and substr(cm.othflag, 4, 1) = '1')");
		// The endorsement part is appended with union all rather than union, so identical policyno
		// and amount rows from the two parts are all kept and all summed.
		sqlBuffer.append("                        union all");
		sqlBuffer.append("                        select fbh.policyno, fbh.amount");
		sqlBuffer.append("                          from fsobranch  fbh,");
		sqlBuffer.append("                               fporeendor r,");
		sqlBuffer.append("                               prpphead   pd,");
		sqlBuffer.append("                               prpcmain   cm");
		// Endorsement part: fsobranch rows with opttype 'E' are joined to the reinsurance
		// endorsement through reendorno. From there they are joined to the endorsement header
		// through endorno, and to the policy through policyno.
		sqlBuffer.append("                         where fbh.recertifyno = r.reendorno");
		sqlBuffer.append("                           and r.endorno = pd.endorseno");
		sqlBuffer.append("                           and r.policyno = cm.policyno");
		sqlBuffer.append("                           and fbh.reinsmode = '231'");
		sqlBuffer.append("                           and fbh.opttype = 'E'");
		// The endorsement effective-date bounds are optional and each is added only when non-null
		// and non-empty. The compared value is the later of validdate and underwriteenddate, and
		// both bounds are inclusive. For example, validdate 2020-03-01 and underwriteenddate
		// 2020-03-05 are compared as 2020-03-05.
		if(endorValidDateStart != null && !"".equals(endorValidDateStart)){
			sqlBuffer.append("                          and greatest(pd.validdate,pd.underwriteenddate) >= to_date('"+endorValidDateStart+"','yyyy-mm-dd')   ");
		}
		if(endorValidDateEnd != null && !"".equals(endorValidDateEnd)){
			sqlBuffer.append("                          and greatest(pd.validdate,pd.underwriteenddate) <= to_date('"+endorValidDateEnd+"','yyyy-mm-dd')   ");
		}
			// Endorsements are also limited by their policy's start date falling within the same
			// PDate range. The policy part uses the same range.
			sqlBuffer.append("                            and   cm.startdate between date");
			sqlBuffer.append("                         '"+PDateStart+"'");
			sqlBuffer.append("                           and date");
			sqlBuffer.append("                         '"+PDateEnd+"'");
			sqlBuffer.append("                           and cm.riskcode='0106'");
			sqlBuffer.append("                           and cm.underwriteflag in ('1', '3')");
		// Inside this subquery the alias cm names a new prpcmain row and hides the outer cm, so
		// the correlation goes through r.policyno.
		sqlBuffer.append("                           and not exists");
		sqlBuffer.append("                         (select (1)");
		sqlBuffer.append("                                  from prpcmain cm");
		sqlBuffer.append("                                 where cm.policyno = r.policyno");
		sqlBuffer.append("                                   and substr(cm.othflag, 4, 1) = '1')) res) t");
		// Second branch: it has the same shape as the first but filters reinsmode '221'. It fills
		// only the YE count and amount columns.
		sqlBuffer.append("        union all");
		sqlBuffer.append("        select 0 as CScount,");
		sqlBuffer.append("               count(distinct(t.policyno)) as YEcount,");
		sqlBuffer.append("               0 as LFcount,");
		sqlBuffer.append("               0 as ZLcount,");
		sqlBuffer.append("               0 as CSamount,");
		sqlBuffer.append("               sum(t.amount) as YEamount,");
		sqlBuffer.append("               0 as LFamount,");
		sqlBuffer.append("               0 as ZLamount,");
		sqlBuffer.append("               0 as sumcount,");
		sqlBuffer.append("               0 as sumamount");
		sqlBuffer.append("          from (select res.policyno, res.amount");
		sqlBuffer.append("                  from (select fbh.policyno, fbh.amount");
		sqlBuffer.append("                          from fsobranch fbh, fcorepolicy y");
		sqlBuffer.append("                         where fbh.recertifyno = y.repolicyno");
		sqlBuffer.append("                           and fbh.reinsmode = '221'");
		sqlBuffer.append("                           and fbh.opttype = 'P'");
		sqlBuffer.append("                           and y.startdate between date");
		sqlBuffer.append("                         '"+PDateStart+"'");  
		sqlBuffer.append("                           and date '" + PDateEnd + "'");
		sqlBuffer.append("                           and y.underwriteflag in ('1', '3')");
		sqlBuffer.append("                           and y.riskcode='0106'");
		sqlBuffer.append("                           and not exists");
		sqlBuffer.append("                         (select (1)");
		sqlBuffer.append("                                  from prpcmain cm");
		sqlBuffer.append("                                 where cm.policyno = y.policyno");
		sqlBuffer.append("                                   and substr(cm.othflag, 4, 1) = '1')");
		sqlBuffer.append("                        union all");
		sqlBuffer.append("                        select fbh.policyno, fbh.amount");
		sqlBuffer.append("                          from fsobranch  fbh,");
		sqlBuffer.append("                               fporeendor r,");
		sqlBuffer.append("                               prpphead   pd,");
		sqlBuffer.append("                               prpcmain   cm");
		sqlBuffer.append("                         where fbh.recertifyno = r.reendorno");
		sqlBuffer.append("                           and r.endorno = pd.endorseno");
		sqlBuffer.append("                           and r.policyno = cm.policyno");
		sqlBuffer.append("                           and fbh.reinsmode = '221'");
		sqlBuffer.append("                           and fbh.opttype = 'E'");
		if(endorValidDateStart != null && !"".equals(endorValidDateStart)){
			sqlBuffer.append("                          and greatest(pd.validdate,pd.underwriteenddate) >= to_date('"+endorValidDateStart+"','yyyy-mm-dd')   ");
		}
		if(endorValidDateEnd != null && !"".equals(endorValidDateEnd)){
			sqlBuffer.append("                          and greatest(pd.validdate,pd.underwriteenddate) <= to_date('"+endorValidDateEnd+"','yyyy-mm-dd')   ");
		}
			sqlBuffer.append("                           and    cm.startdate between date");
			sqlBuffer.append("                         '"+PDateStart+"'");
			sqlBuffer.append("                           and date");
			sqlBuffer.append("                         '"+PDateEnd+"'");
			sqlBuffer.append("                           and cm.riskcode='0106'");
			sqlBuffer.append("                           and cm.underwriteflag in ('1', '3')");
		sqlBuffer.append("                           and not exists");
		sqlBuffer.append("                         (select (1)");
		sqlBuffer.append("                                  from prpcmain cm");
		sqlBuffer.append("                                 where cm.policyno = r.policyno");
		sqlBuffer.append("                                   and substr(cm.othflag, 4, 1) = '1')) res) t");
		// Third branch: it has the same shape again with reinsmode '391', and it fills only the LF
		// count and amount columns.
		sqlBuffer.append("        union all");
		sqlBuffer.append("        select 0 as CScount,");
		sqlBuffer.append("               0 as YEcount,");
		sqlBuffer.append("               count(distinct(t.policyno)) as LFcount,");
		sqlBuffer.append("               0 as ZLcount,");
		sqlBuffer.append("               0 as CSamount,");
		sqlBuffer.append("               0 as YEamount,");
		sqlBuffer.append("               sum(t.amount) as LFamount,");
		sqlBuffer.append("               0 as ZLamount,");
		sqlBuffer.append("               0 as sumcount,");
		sqlBuffer.append("               0 as sumamount");
		sqlBuffer.append("          from (select res.policyno, res.amount");
		sqlBuffer.append("                  from (select fbh.policyno, fbh.amount");
		sqlBuffer.append("                          from fsobranch fbh, fcorepolicy y");
		sqlBuffer.append("                         where fbh.recertifyno = y.repolicyno");
		sqlBuffer.append("                           and fbh.reinsmode = '391'");
		sqlBuffer.append("                           and fbh.opttype = 'P'");
		sqlBuffer.append("                           and y.startdate between date");
		sqlBuffer.append("                         '"+PDateStart+"'");  
		sqlBuffer.append("                           and date '" + PDateEnd + "'");
		sqlBuffer.append("                           and y.underwriteflag in ('1', '3')");
		sqlBuffer.append("                           and y.riskcode='0106'");
		sqlBuffer.append("                           and not exists");
		sqlBuffer.append("                         (select (1)");
		sqlBuffer.append("                                  from prpcmain cm");
		sqlBuffer.append("                                 where cm.policyno = y.policyno");
		sqlBuffer.append("                                   and substr(cm.othflag, 4, 1) = '1')");
		sqlBuffer.append("                        union all");
		sqlBuffer.append("                        select fbh.policyno, fbh.amount");
		sqlBuffer.append("                          from fsobranch  fbh,");
		sqlBuffer.append("                               fporeendor r,");
		sqlBuffer.append("                               prpphead   pd,");
		sqlBuffer.append("                               prpcmain   cm");
		sqlBuffer.append("                         where fbh.recertifyno = r.reendorno");
		sqlBuffer.append("                           and r.endorno = pd.endorseno");
		sqlBuffer.append("                           and r.policyno = cm.policyno");
		sqlBuffer.append("                           and fbh.reinsmode = '391'");
		sqlBuffer.append("                           and fbh.opttype = 'E'");
		if(endorValidDateStart != null && !"".equals(endorValidDateStart)){
			sqlBuffer.append("                          and greatest(pd.validdate,pd.underwriteenddate) >= to_date('"+endorValidDateStart+"','yyyy-mm-dd')   ");
		}
		if(endorValidDateEnd != null && !"".equals(endorValidDateEnd)){
			sqlBuffer.append("                          and greatest(pd.validdate,pd.underwriteenddate) <= to_date('"+endorValidDateEnd+"','yyyy-mm-dd')   ");
		}
			sqlBuffer.append("                          and      cm.startdate between date");
			sqlBuffer.append("                         '"+PDateStart+"'");
			sqlBuffer.append("                           and date");
			sqlBuffer.append("                         '"+PDateEnd+"'");
			sqlBuffer.append("                           and cm.riskcode='0106'");
			sqlBuffer.append("                           and cm.underwriteflag in ('1', '3')");
		sqlBuffer.append("                           and not exists");
		sqlBuffer.append("                         (select (1)");
		sqlBuffer.append("                                  from prpcmain cm");
		sqlBuffer.append("                                 where cm.policyno = r.policyno");
		sqlBuffer.append("                                   and substr(cm.othflag, 4, 1) = '1')) res) t");
		// Fourth branch: it first totals each policy's amounts per code group. It then keeps only
		// policies that also carry a '231' amount and counts them, summing only their '181'/'182'
		// amounts.
		sqlBuffer.append("        union all");
		sqlBuffer.append("        select 0 as CScount,");
		sqlBuffer.append("               0 as YEcount,");
		sqlBuffer.append("               0 as LFcount,");
		sqlBuffer.append("               count(distinct(t.policyno)) as ZLcount,");
		sqlBuffer.append("               0 as CSamount,");
		sqlBuffer.append("               0 as YEamount,");
		sqlBuffer.append("               0 as LFamount,");
		sqlBuffer.append("               sum(t.ZLshareAmount) as ZLamount,");
		sqlBuffer.append("               0 as sumcount,");
		sqlBuffer.append("               0 as sumamount");
		sqlBuffer.append("          from (select res.policyno,");
		sqlBuffer.append("                       sum(res.ZLshareAmount) as ZLshareAmount,");
		sqlBuffer.append("                       sum(res.CSshareAmount) as CSshareAmount");
		sqlBuffer.append("                  from (select fbh.policyno,");
		// decode splits each row's amount into two columns. Rows with reinsmode '181' or '182' go
		// to ZLshareAmount and rows with '231' go to CSshareAmount, and each column gets 0
		// otherwise. This part has no reinsmode filter, so rows with any other code add zeros to
		// both columns.
		sqlBuffer.append("                               decode(fbh.reinsmode,");
		sqlBuffer.append("                                      '181',");
		sqlBuffer.append("                                      fbh.amount,");
		sqlBuffer.append("                                      '182',");
		sqlBuffer.append("                                      fbh.amount,");
		sqlBuffer.append("                                      0) as ZLshareAmount,");
		sqlBuffer.append("                               decode(fbh.reinsmode, '231', fbh.amount, 0) as CSshareAmount");
		sqlBuffer.append("                          from fsobranch fbh, fcorepolicy y");
		sqlBuffer.append("                         where fbh.recertifyno = y.repolicyno");
		sqlBuffer.append("                           and fbh.opttype = 'P'");
		sqlBuffer.append("                           and y.startdate between date");
		sqlBuffer.append("                         '"+PDateStart+"'");  
		sqlBuffer.append("                           and date '" + PDateEnd + "'");
		sqlBuffer.append("                           and y.underwriteflag in ('1', '3')");
		sqlBuffer.append("                           and y.riskcode='0106'"); 
		sqlBuffer.append("                           and not exists");
		sqlBuffer.append("                         (select (1)");
		sqlBuffer.append("                                  from prpcmain cm");
		sqlBuffer.append("                                 where cm.policyno = y.policyno");
		sqlBuffer.append("                                   and substr(cm.othflag, 4, 1) = '1')");
		sqlBuffer.append("                        union all");
		sqlBuffer.append("                        select fbh.policyno,");
		sqlBuffer.append("                               decode(fbh.reinsmode,");
		sqlBuffer.append("                                      '181',");
		sqlBuffer.append("                                      fbh.amount,");
		sqlBuffer.append("                                      '182',");
		sqlBuffer.append("                                      fbh.amount,");
		sqlBuffer.append("                                      0) as ZLshareAmount,");
		sqlBuffer.append("                               decode(fbh.reinsmode, '231', fbh.amount, 0) as CSshareAmount");
		sqlBuffer.append("                          from fsobranch  fbh,");
		sqlBuffer.append("                               fporeendor r,");
		sqlBuffer.append("                               prpphead   pd,");
		sqlBuffer.append("                               prpcmain   cm");
		sqlBuffer.append("                         where fbh.recertifyno = r.reendorno");
		sqlBuffer.append("                           and r.endorno = pd.endorseno");
		sqlBuffer.append("                           and r.policyno = cm.policyno");
		sqlBuffer.append("                           and fbh.opttype = 'E'");
		if(endorValidDateStart != null && !"".equals(endorValidDateStart)){
			sqlBuffer.append("                          and greatest(pd.validdate,pd.underwriteenddate) >= to_date('"+endorValidDateStart+"','yyyy-mm-dd')   ");
		}
		if(endorValidDateEnd != null && !"".equals(endorValidDateEnd)){
			sqlBuffer.append("                          and greatest(pd.validdate,pd.underwriteenddate) <= to_date('"+endorValidDateEnd+"','yyyy-mm-dd')   ");
		}
			sqlBuffer.append("                           and    cm.startdate between date");
			sqlBuffer.append("                         '"+PDateStart+"'");
			sqlBuffer.append("                           and date");
			sqlBuffer.append("                         '" + PDateEnd + "'");
			sqlBuffer.append("                           and cm.riskcode='0106'");
			sqlBuffer.append("                           and cm.underwriteflag in ('1', '3')");
		sqlBuffer.append("                           and not exists");
		sqlBuffer.append("                         (select (1)");
		sqlBuffer.append("                                  from prpcmain cm");
		sqlBuffer.append("                                 where cm.policyno = r.policyno");
		sqlBuffer.append("                                   and substr(cm.othflag, 4, 1) = '1')) res");
		// Grouping by policy sums both columns per policy before the filter. Example: policy A has
		// rows 181:50, 182:10 and 231:20, giving ZL 60 and CS 20, so it is kept and adds 60.
		// Policy B has only 182:30, giving CS 0, so it is dropped.
		sqlBuffer.append("                 group by res.policyno) t");
		sqlBuffer.append("         where t.CSshareAmount > 0");
		// Fifth branch: it counts the distinct policies and sums their total insured amounts. The
		// rows come from the original policy amounts plus the endorsement changes.
		sqlBuffer.append("        union all");
		sqlBuffer.append("        select 0 as CScount,");
		sqlBuffer.append("               0 as YEcount,");
		sqlBuffer.append("               0 as LFcount,");
		sqlBuffer.append("               0 as ZLcount,");
		sqlBuffer.append("               0 as CSamount,");
		sqlBuffer.append("               0 as YEamount,");
		sqlBuffer.append("               0 as LFamount,");
		sqlBuffer.append("               0 as ZLamount,");
		sqlBuffer.append("               count(distinct res.policyno) as sumcount,");
		sqlBuffer.append("               sum(res.sumamount) as sumamount");
		// The per-policy totals cm are joined to prpcmain c, so only policy numbers that exist in
		// prpcmain are counted. The amount taken is cm.sumamount, the computed total, and not
		// c.sumamount.
		sqlBuffer.append("          from (select c.policyno, cm.sumamount");
		sqlBuffer.append("                  from prpcmain c,");
		sqlBuffer.append("                       (select po.policyno, sum(sumamount) as sumamount");
		sqlBuffer.append("                          from (select p.policyno, p.sumamount");
		// Original amounts are read from prpcmainorigin for policies where the later of startdate
		// and underwriteenddate falls within the PDate range.
		sqlBuffer.append("                                  from prpcmainorigin p");
		sqlBuffer.append("                                 where greatest(p.startdate,");
		sqlBuffer.append("                                                p.underwriteenddate) between date");
		sqlBuffer.append("                         '"+PDateStart+"'");  
		sqlBuffer.append("                           and date '" + PDateEnd + "'");
		sqlBuffer.append("                           and p.riskcode='0106'");
		sqlBuffer.append("                                   and p.underwriteflag in ('1', '3')");
		// Endorsement amounts are summed per policy from chgamount, so a policy with two
		// endorsements of +100 and −40 contributes 60. The outer group by then adds that to the
		// original amount, for example 1000 + 60 = 1060.
		sqlBuffer.append("                                union all");
		sqlBuffer.append("                                select pm.policyno,");
		sqlBuffer.append("                                       sum(pm.chgamount) as sumamount");
		sqlBuffer.append("                                  from prppmain pm, prpphead pd");
		sqlBuffer.append("                                 where pm.endorseno = pd.endorseno");
		// These are the same optional endorsement effective-date bounds, applied here to the
		// endorsement header that is joined by endorseno.
		if(endorValidDateStart != null && !"".equals(endorValidDateStart)){
			sqlBuffer.append("                          and greatest(pd.validdate,pd.underwriteenddate) >= to_date('"+endorValidDateStart+"','yyyy-mm-dd')   ");
		}
		if(endorValidDateEnd != null && !"".equals(endorValidDateEnd)){
			sqlBuffer.append("                          and greatest(pd.validdate,pd.underwriteenddate) <= to_date('"+endorValidDateEnd+"','yyyy-mm-dd')   ");
		}
		// Endorsement rows are limited by the start date of the prppmain row and risk code '0106'.
		// The underwrite flag is taken from the header pd rather than from pm.
		sqlBuffer.append("                           and    pm.startdate between date");
		sqlBuffer.append("                         '"+PDateStart+"'");
		sqlBuffer.append("                           and date");
		sqlBuffer.append("                         '"+PDateEnd+"'");
		sqlBuffer.append("                           and pm.riskcode='0106'");
		sqlBuffer.append("                                   and pd.underwriteflag in ('1', '3')");
		sqlBuffer.append("                                 group by pm.policyno) po");
		// Grouping the union by policy merges each policy's original row and endorsement row into
		// one total before the join.
		sqlBuffer.append("                         group by po.policyno) cm");
		sqlBuffer.append("                 where c.policyno = cm.policyno");
		sqlBuffer.append("                 order by c.sumamount desc) res");
		// The closing alias t is the derived table over which the outer sums run.
		sqlBuffer.append("        ) t");
		return sqlBuffer.toString();
	}
	
	
	/**
	 * Builds the same five-branch query as `getReportSQL`, but each risk filter uses the caller's
	 * riskCode list, and riskType "EarthQuake" adds classcode '08' to every part. The resulting
	 * columns keep the same order, so `getNaturalPerilsAccumulationReport1` can read them by the
	 * same positions. riskType must be non-null, because equals is called on it directly.
	 */
	public String getReportSQL1(String PDateStart, String PDateEnd, String endorValidDateStart, String endorValidDateEnd, String riskCode, String riskType) {
		PDateStart = escapeQuotes(PDateStart);
		PDateEnd = escapeQuotes(PDateEnd);
		endorValidDateStart = escapeQuotes(endorValidDateStart);
		endorValidDateEnd = escapeQuotes(endorValidDateEnd);
		// riskCode is not escaped, because it is placed unquoted inside "in (...)". It is checked
		// instead, and a list containing a character outside the allowed set throws
		// IllegalArgumentException before any SQL is built. A null list passes the check and
		// becomes "in (null)", which matches no rows.
		checkCodeList(riskCode);
		StringBuffer sqlBuffer = new StringBuffer();
		sqlBuffer.append("select sum(t.CScount),");
		sqlBuffer.append("       sum(t.YEcount),");
		sqlBuffer.append("       sum(t.LFcount),");
		sqlBuffer.append("       sum(t.ZLcount),");
		sqlBuffer.append("       sum(t.CSamount),");
		sqlBuffer.append("       sum(t.YEamount),");
		sqlBuffer.append("       sum(t.LFamount),");
		sqlBuffer.append("       sum(t.ZLamount),");
		sqlBuffer.append("       sum(sumcount),");
		sqlBuffer.append("       sum(sumamount)");
		sqlBuffer.append("  from (select count(distinct(t.policyno)) as CScount,");
		sqlBuffer.append("               0 as YEcount,");
		sqlBuffer.append("               0 as LFcount,");
		sqlBuffer.append("               0 as ZLcount,");
		sqlBuffer.append("               sum(t.amount) as CSamount,");
		sqlBuffer.append("               0 as YEamount,");
		sqlBuffer.append("               0 as LFamount,");
		sqlBuffer.append("               0 as ZLamount,");
		sqlBuffer.append("               0 as sumcount,");
		sqlBuffer.append("               0 as sumamount");
		sqlBuffer.append("          from (select res.policyno, res.amount");
		sqlBuffer.append("                  from (select fbh.policyno, fbh.amount");
		sqlBuffer.append("                          from fsobranch fbh, fcorepolicy y");
		sqlBuffer.append("                         where fbh.recertifyno = y.repolicyno");
		sqlBuffer.append("                           and fbh.reinsmode = '231'");
		sqlBuffer.append("                           and fbh.opttype = 'P'");
		sqlBuffer.append("                           and y.startdate between date");
		sqlBuffer.append("                         '"+PDateStart+"'");  
		sqlBuffer.append("                           and date '" + PDateEnd + "'");
		sqlBuffer.append("                           and y.underwriteflag in ('1', '3')");
		// For riskType exactly "EarthQuake" (case-sensitive), both class code '08' and the risk
		// code list are required. Any other value filters on the risk code list alone.
		if (riskType.equals("EarthQuake")) {
			sqlBuffer.append("                           and y.classcode='08'");
			sqlBuffer.append("                           and y.riskcode in ("+riskCode+")");
		} else {
			sqlBuffer.append("                           and y.riskcode in ("+riskCode+")");
		}
		sqlBuffer.append("                           and not exists");
		sqlBuffer.append("                         (select (1)");
		sqlBuffer.append("                                  from prpcmain cm");
		sqlBuffer.append("                                 where cm.policyno = y.policyno");
		sqlBuffer.append("                                   and substr(cm.othflag, 4, 1) = '1')");
		sqlBuffer.append("                        union all");
		sqlBuffer.append("                        select fbh.policyno, fbh.amount");
		sqlBuffer.append("                          from fsobranch  fbh,");
		sqlBuffer.append("                               fporeendor r,");
		sqlBuffer.append("                               prpphead   pd,");
		sqlBuffer.append("                               prpcmain   cm");
		sqlBuffer.append("                         where fbh.recertifyno = r.reendorno");
		sqlBuffer.append("                           and r.endorno = pd.endorseno");
		sqlBuffer.append("                           and r.policyno = cm.policyno");
		sqlBuffer.append("                           and fbh.reinsmode = '231'");
		sqlBuffer.append("                           and fbh.opttype = 'E'");
		if(endorValidDateStart != null && !"".equals(endorValidDateStart)){
			sqlBuffer.append("                          and greatest(pd.validdate,pd.underwriteenddate) >= to_date('"+endorValidDateStart+"','yyyy-mm-dd')   ");
		}
		if(endorValidDateEnd != null && !"".equals(endorValidDateEnd)){
			sqlBuffer.append("                          and greatest(pd.validdate,pd.underwriteenddate) <= to_date('"+endorValidDateEnd+"','yyyy-mm-dd')   ");
		}
			sqlBuffer.append("                           and    cm.startdate between date");
			sqlBuffer.append("                         '"+PDateStart+"'");
			sqlBuffer.append("                           and date");
			sqlBuffer.append("                         '"+PDateEnd+"'");
			// Endorsement parts apply the same choice to the policy row cm, so policy and
			// endorsement rows are filtered on the same codes.
			if (riskType.equals("EarthQuake")) {
				sqlBuffer.append("                           and cm.classcode='08'");
				sqlBuffer.append("                           and cm.riskcode in ("+riskCode+")");
			} else {
				sqlBuffer.append("                           and cm.riskcode in ("+riskCode+")");
			}
			sqlBuffer.append("                           and cm.underwriteflag in ('1', '3')");
		sqlBuffer.append("                           and not exists");
		sqlBuffer.append("                         (select (1)");
		sqlBuffer.append("                                  from prpcmain cm");
		sqlBuffer.append("                                 where cm.policyno = r.policyno");
		sqlBuffer.append("                                   and substr(cm.othflag, 4, 1) = '1')) res) t");
		// Second branch, reinsmode '221', with the same risk and class filters as the first.
		sqlBuffer.append("        union all");
		sqlBuffer.append("        select 0 as CScount,");
		sqlBuffer.append("               count(distinct(t.policyno)) as YEcount,");
		sqlBuffer.append("               0 as LFcount,");
		sqlBuffer.append("               0 as ZLcount,");
		sqlBuffer.append("               0 as CSamount,");
		sqlBuffer.append("               sum(t.amount) as YEamount,");
		sqlBuffer.append("               0 as LFamount,");
		sqlBuffer.append("               0 as ZLamount,");
		sqlBuffer.append("               0 as sumcount,");
		sqlBuffer.append("               0 as sumamount");
		sqlBuffer.append("          from (select res.policyno, res.amount");
		sqlBuffer.append("                  from (select fbh.policyno, fbh.amount");
		sqlBuffer.append("                          from fsobranch fbh, fcorepolicy y");
		sqlBuffer.append("                         where fbh.recertifyno = y.repolicyno");
		sqlBuffer.append("                           and fbh.reinsmode = '221'");
		sqlBuffer.append("                           and fbh.opttype = 'P'");
		sqlBuffer.append("                           and y.startdate between date");
		sqlBuffer.append("                         '"+PDateStart+"'");  
		sqlBuffer.append("                           and date '" + PDateEnd + "'");
		sqlBuffer.append("                           and y.underwriteflag in ('1', '3')");
		if (riskType.equals("EarthQuake")) {
			sqlBuffer.append("                           and y.classcode='08'");
			sqlBuffer.append("                           and y.riskcode in ("+riskCode+")");
		} else {
			sqlBuffer.append("                           and y.riskcode in ("+riskCode+")");
		}
		sqlBuffer.append("                           and not exists");
		sqlBuffer.append("                         (select (1)");
		sqlBuffer.append("                                  from prpcmain cm");
		sqlBuffer.append("                                 where cm.policyno = y.policyno");
		sqlBuffer.append("                                   and substr(cm.othflag, 4, 1) = '1')");
		sqlBuffer.append("                        union all");
		sqlBuffer.append("                        select fbh.policyno, fbh.amount");
		sqlBuffer.append("                          from fsobranch  fbh,");
		sqlBuffer.append("                               fporeendor r,");
		sqlBuffer.append("                               prpphead   pd,");
		sqlBuffer.append("                               prpcmain   cm");
		sqlBuffer.append("                         where fbh.recertifyno = r.reendorno");
		sqlBuffer.append("                           and r.endorno = pd.endorseno");
		sqlBuffer.append("                           and r.policyno = cm.policyno");
		sqlBuffer.append("                           and fbh.reinsmode = '221'");
		sqlBuffer.append("                           and fbh.opttype = 'E'");
		if(endorValidDateStart != null && !"".equals(endorValidDateStart)){
			sqlBuffer.append("                          and greatest(pd.validdate,pd.underwriteenddate) >= to_date('"+endorValidDateStart+"','yyyy-mm-dd')   ");
		}
		if(endorValidDateEnd != null && !"".equals(endorValidDateEnd)){
			sqlBuffer.append("                          and greatest(pd.validdate,pd.underwriteenddate) <= to_date('"+endorValidDateEnd+"','yyyy-mm-dd')   ");
		}
			sqlBuffer.append("                          and     cm.startdate between date");
			sqlBuffer.append("                         '"+PDateStart+"'");
			sqlBuffer.append("                           and date");
			sqlBuffer.append("                         '"+PDateEnd+"'");
			// The two conditions here are in a different order from the other parts, but since
			// both are joined by and, the rows selected are the same.
			if (riskType.equals("EarthQuake")) {
				sqlBuffer.append("                           and cm.riskcode in ("+riskCode+")");
				sqlBuffer.append("                           and cm.classcode='08'");
			} else {
				sqlBuffer.append("                           and cm.riskcode in ("+riskCode+")");
			}
			sqlBuffer.append("                           and cm.underwriteflag in ('1', '3')");
		sqlBuffer.append("                           and not exists");
		sqlBuffer.append("                         (select (1)");
		sqlBuffer.append("                                  from prpcmain cm");
		sqlBuffer.append("                                 where cm.policyno = r.policyno");
		sqlBuffer.append("                                   and substr(cm.othflag, 4, 1) = '1')) res) t");
		// Third branch, reinsmode '391', with the same risk and class filters.
		sqlBuffer.append("        union all");
		sqlBuffer.append("        select 0 as CScount,");
		sqlBuffer.append("               0 as YEcount,");
		sqlBuffer.append("               count(distinct(t.policyno)) as LFcount,");
		sqlBuffer.append("               0 as ZLcount,");
		sqlBuffer.append("               0 as CSamount,");
		sqlBuffer.append("               0 as YEamount,");
		sqlBuffer.append("               sum(t.amount) as LFamount,");
		sqlBuffer.append("               0 as ZLamount,");
		sqlBuffer.append("               0 as sumcount,");
		sqlBuffer.append("               0 as sumamount");
		sqlBuffer.append("          from (select res.policyno, res.amount");
		sqlBuffer.append("                  from (select fbh.policyno, fbh.amount");
		sqlBuffer.append("                          from fsobranch fbh, fcorepolicy y");
		sqlBuffer.append("                         where fbh.recertifyno = y.repolicyno");
		sqlBuffer.append("                           and fbh.reinsmode = '391'");
		sqlBuffer.append("                           and fbh.opttype = 'P'");
		sqlBuffer.append("                           and y.startdate between date");
		sqlBuffer.append("                         '"+PDateStart+"'");  
		sqlBuffer.append("                           and date '" + PDateEnd + "'");
		sqlBuffer.append("                           and y.underwriteflag in ('1', '3')");
		if (riskType.equals("EarthQuake")) {
			sqlBuffer.append("                           and y.classcode='08'");
			sqlBuffer.append("                           and y.riskcode in ("+riskCode+")");
		} else {
			sqlBuffer.append("                           and y.riskcode in ("+riskCode+")");
		}
		sqlBuffer.append("                           and not exists");
		sqlBuffer.append("                         (select (1)");
		sqlBuffer.append("                                  from prpcmain cm");
		sqlBuffer.append("                                 where cm.policyno = y.policyno");
		sqlBuffer.append("                                   and substr(cm.othflag, 4, 1) = '1')");
		sqlBuffer.append("                        union all");
		sqlBuffer.append("                        select fbh.policyno, fbh.amount");
		sqlBuffer.append("                          from fsobranch  fbh,");
		sqlBuffer.append("                               fporeendor r,");
		sqlBuffer.append("                               prpphead   pd,");
		sqlBuffer.append("                               prpcmain   cm");
		sqlBuffer.append("                         where fbh.recertifyno = r.reendorno");
		sqlBuffer.append("                           and r.endorno = pd.endorseno");
		sqlBuffer.append("                           and r.policyno = cm.policyno");
		sqlBuffer.append("                           and fbh.reinsmode = '391'");
		sqlBuffer.append("                           and fbh.opttype = 'E'");
		if(endorValidDateStart != null && !"".equals(endorValidDateStart)){
			sqlBuffer.append("                          and greatest(pd.validdate,pd.underwriteenddate) >= to_date('"+endorValidDateStart+"','yyyy-mm-dd')   ");
		}
		if(endorValidDateEnd != null && !"".equals(endorValidDateEnd)){
			sqlBuffer.append("                          and greatest(pd.validdate,pd.underwriteenddate) <= to_date('"+endorValidDateEnd+"','yyyy-mm-dd')   ");
		}
			sqlBuffer.append("                          and     cm.startdate between date");
			sqlBuffer.append("                         '"+PDateStart+"'");
			sqlBuffer.append("                           and date");
			sqlBuffer.append("                         '"+PDateEnd+"'");
			if (riskType.equals("EarthQuake")) {
				sqlBuffer.append("                           and cm.classcode='08'");
				sqlBuffer.append("                           and cm.riskcode in ("+riskCode+")");
			} else {
				sqlBuffer.append("                           and cm.riskcode in ("+riskCode+")");
			}
			sqlBuffer.append("                           and cm.underwriteflag in ('1', '3')");
		sqlBuffer.append("                           and not exists");
		sqlBuffer.append("                         (select (1)");
		sqlBuffer.append("                                  from prpcmain cm");
		sqlBuffer.append("                                 where cm.policyno = r.policyno");
		sqlBuffer.append("                                   and substr(cm.othflag, 4, 1) = '1')) res) t");
		// Fourth branch: the same per-policy decode, group and CS > 0 filter as in `getReportSQL`,
		// now limited by the risk code list and, for "EarthQuake", the class code.
		sqlBuffer.append("        union all");
		sqlBuffer.append("        select 0 as CScount,");
		sqlBuffer.append("               0 as YEcount,");
		sqlBuffer.append("               0 as LFcount,");
		sqlBuffer.append("               count(distinct(t.policyno)) as ZLcount,");
		sqlBuffer.append("               0 as CSamount,");
		sqlBuffer.append("               0 as YEamount,");
		sqlBuffer.append("               0 as LFamount,");
		sqlBuffer.append("               sum(t.ZLshareAmount) as ZLamount,");
		sqlBuffer.append("               0 as sumcount,");
		sqlBuffer.append("               0 as sumamount");
		sqlBuffer.append("          from (select res.policyno,");
		sqlBuffer.append("                       sum(res.ZLshareAmount) as ZLshareAmount,");
		sqlBuffer.append("                       sum(res.CSshareAmount) as CSshareAmount");
		sqlBuffer.append("                  from (select fbh.policyno,");
		sqlBuffer.append("                               decode(fbh.reinsmode,");
		sqlBuffer.append("                                      '181',");
		sqlBuffer.append("                                      fbh.amount,");
		sqlBuffer.append("                                      '182',");
		sqlBuffer.append("                                      fbh.amount,");
		sqlBuffer.append("                                      0) as ZLshareAmount,");
		sqlBuffer.append("                               decode(fbh.reinsmode, '231', fbh.amount, 0) as CSshareAmount");
		sqlBuffer.append("                          from fsobranch fbh, fcorepolicy y");
		sqlBuffer.append("                         where fbh.recertifyno = y.repolicyno");
		sqlBuffer.append("                           and fbh.opttype = 'P'");
		sqlBuffer.append("                           and y.startdate between date");
		sqlBuffer.append("                         '"+PDateStart+"'");  
		sqlBuffer.append("                           and date '" + PDateEnd + "'");
		sqlBuffer.append("                           and y.underwriteflag in ('1', '3')");
		// The policy part of the fourth branch has no reinsmode filter, so the class and risk code
		// conditions are its only product filters.
		if (riskType.equals("EarthQuake")) {
			sqlBuffer.append("                           and y.classcode='08'");
			sqlBuffer.append("                           and y.riskcode in ("+riskCode+")");
		} else {
			sqlBuffer.append("                           and y.riskcode in ("+riskCode+")");
		}
		sqlBuffer.append("                           and not exists");
		sqlBuffer.append("                         (select (1)");
		sqlBuffer.append("                                  from prpcmain cm");
		sqlBuffer.append("                                 where cm.policyno = y.policyno");
		sqlBuffer.append("                                   and substr(cm.othflag, 4, 1) = '1')");
		sqlBuffer.append("                        union all");
		sqlBuffer.append("                        select fbh.policyno,");
		sqlBuffer.append("                               decode(fbh.reinsmode,");
		sqlBuffer.append("                                      '181',");
		sqlBuffer.append("                                      fbh.amount,");
		sqlBuffer.append("                                      '182',");
		sqlBuffer.append("                                      fbh.amount,");
		sqlBuffer.append("                                      0) as ZLshareAmount,");
		sqlBuffer.append("                               decode(fbh.reinsmode, '231', fbh.amount, 0) as CSshareAmount");
		sqlBuffer.append("                          from fsobranch  fbh,");
		sqlBuffer.append("                               fporeendor r,");
		sqlBuffer.append("                               prpphead   pd,");
		sqlBuffer.append("                               prpcmain   cm");
		sqlBuffer.append("                         where fbh.recertifyno = r.reendorno");
		sqlBuffer.append("                           and r.endorno = pd.endorseno");
		sqlBuffer.append("                           and r.policyno = cm.policyno");
		sqlBuffer.append("                           and fbh.opttype = 'E'");
		if(endorValidDateStart != null && !"".equals(endorValidDateStart)){
			sqlBuffer.append("                          and greatest(pd.validdate,pd.underwriteenddate) >= to_date('"+endorValidDateStart+"','yyyy-mm-dd')   ");
		}
		if(endorValidDateEnd != null && !"".equals(endorValidDateEnd)){
			sqlBuffer.append("                          and greatest(pd.validdate,pd.underwriteenddate) <= to_date('"+endorValidDateEnd+"','yyyy-mm-dd')   ");
		}
			sqlBuffer.append("                           and    cm.startdate between date");
			sqlBuffer.append("                         '"+PDateStart+"'");
			sqlBuffer.append("                           and date");
			sqlBuffer.append("                         '"+PDateEnd+"'");
			if (riskType.equals("EarthQuake")) {
				sqlBuffer.append("                           and cm.classcode='08'");
				sqlBuffer.append("                           and cm.riskcode in ("+riskCode+")");
			} else {
				sqlBuffer.append("                           and cm.riskcode in ("+riskCode+")");
			}
			sqlBuffer.append("                           and cm.underwriteflag in ('1', '3')");
		sqlBuffer.append("                           and not exists");
		sqlBuffer.append("                         (select (1)");
		sqlBuffer.append("                                  from prpcmain cm");
		sqlBuffer.append("                                 where cm.policyno = r.policyno");
		sqlBuffer.append("                                   and substr(cm.othflag, 4, 1) = '1')) res");
		sqlBuffer.append("                 group by res.policyno) t");
		sqlBuffer.append("         where t.CSshareAmount > 0");
		sqlBuffer.append("        union all");
		sqlBuffer.append("        select 0 as CScount,");
		sqlBuffer.append("               0 as YEcount,");
		sqlBuffer.append("               0 as LFcount,");
		sqlBuffer.append("               0 as ZLcount,");
		sqlBuffer.append("               0 as CSamount,");
		sqlBuffer.append("               0 as YEamount,");
		sqlBuffer.append("               0 as LFamount,");
		sqlBuffer.append("               0 as ZLamount,");
		sqlBuffer.append("               count(distinct res.policyno) as sumcount,");
		sqlBuffer.append("               sum(res.sumamount) as sumamount");
		sqlBuffer.append("          from (select c.policyno, cm.sumamount");
		sqlBuffer.append("                  from prpcmain c,");
		sqlBuffer.append("                       (select po.policyno, sum(sumamount) as sumamount");
		sqlBuffer.append("                          from (select p.policyno, p.sumamount");
		sqlBuffer.append("                                  from prpcmainorigin p");
		sqlBuffer.append("                                 where greatest(p.startdate,");
		sqlBuffer.append("                                                p.underwriteenddate) between date");
		sqlBuffer.append("                         '"+PDateStart+"'");  
		sqlBuffer.append("                           and date '" + PDateEnd + "'");
		// In the fifth branch, the original amounts from prpcmainorigin take the same risk and
		// class filters.
		if (riskType.equals("EarthQuake")) {
			sqlBuffer.append("                           and p.classcode='08'");
			sqlBuffer.append("                           and p.riskcode in ("+riskCode+")");
		} else {
			sqlBuffer.append("                           and p.riskcode in ("+riskCode+")");
		}
		sqlBuffer.append("                                   and p.underwriteflag in ('1', '3')");
		sqlBuffer.append("                                union all");
		sqlBuffer.append("                                select pm.policyno,");
		sqlBuffer.append("                                       sum(pm.chgamount) as sumamount");
		sqlBuffer.append("                                  from prppmain pm, prpphead pd");
		sqlBuffer.append("                                 where pm.endorseno = pd.endorseno");
		if(endorValidDateStart != null && !"".equals(endorValidDateStart)){
			sqlBuffer.append("                          and greatest(pd.validdate,pd.underwriteenddate) >= to_date('"+endorValidDateStart+"','yyyy-mm-dd')   ");
		}
		if(endorValidDateEnd != null && !"".equals(endorValidDateEnd)){
			sqlBuffer.append("                          and greatest(pd.validdate,pd.underwriteenddate) <= to_date('"+endorValidDateEnd+"','yyyy-mm-dd')   ");
		}
		sqlBuffer.append("                           and    pm.startdate between date");
		sqlBuffer.append("                         '"+PDateStart+"'");
		sqlBuffer.append("                           and date");
		sqlBuffer.append("                         '"+PDateEnd+"'");
		// Endorsement amounts from prppmain are filtered on pm's own class and risk codes. The
		// underwrite flag still comes from the header pd.
		if (riskType.equals("EarthQuake")) {
			sqlBuffer.append("                           and pm.classcode='08'");
			sqlBuffer.append("                           and pm.riskcode in ("+riskCode+")");
		} else {
			sqlBuffer.append("                           and pm.riskcode in ("+riskCode+")");
		}
		sqlBuffer.append("                                   and pd.underwriteflag in ('1', '3')");
		sqlBuffer.append("                                 group by pm.policyno) po");
		sqlBuffer.append("                         group by po.policyno) cm");
		sqlBuffer.append("                 where c.policyno = cm.policyno");
		sqlBuffer.append("                 order by c.sumamount desc) res");
		sqlBuffer.append("        ) t");
		return sqlBuffer.toString();
	}
	
	 /**
	  * Stores each filter value on the request under its parameter name, so the result page can
	  * show the chosen filters or pass them on. Null values are stored as null attributes. No
	  * checks or conversions are applied.
	  */
	 public void readyDataForExcel(HttpServletRequest request, String PDateStart,
				 					String PDateEnd, String endorValidDateStart, String endorValidDateEnd, String riskCode, String riskType, String excel) {
			
		 request.setAttribute("PDateStart",PDateStart);
		 request.setAttribute("PDateEnd",PDateEnd);
		 request.setAttribute("endorValidDateStart",endorValidDateStart);
		 request.setAttribute("endorValidDateEnd",endorValidDateEnd);
		 request.setAttribute("riskCode",riskCode);
		 request.setAttribute("riskType",riskType);
		 request.setAttribute("excel",excel);
	 }

	// Doubles single quotes so a value stays inside its SQL string literal
	private static String escapeQuotes(String value) {
		// A null value is returned unchanged, so callers must still handle the null case
		// themselves.
		if (value == null) {
			return null;
		}
		// Example: O'Brien becomes O''Brien, which the database reads back as the single original
		// quote inside the literal.
		return value.replace("'", "''");
	}

	// The risk code list is put into "in (...)" as is, so it may only hold quoted codes separated by commas
	private static void checkCodeList(String codeList) {
		// The pattern allows only word characters, single quotes, commas and whitespace, in any
		// order and any number. For example, '0106','0107' passes, while 0106) fails because the
		// parenthesis is not in the allowed set. A null list is skipped.
		if (codeList != null && !codeList.matches("[\\w',\\s]*")) {
			throw new IllegalArgumentException("Invalid riskCode");
		}
	}
}
