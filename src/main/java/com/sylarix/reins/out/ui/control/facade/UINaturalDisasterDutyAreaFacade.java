/*
 * Builds a natural-disaster liability report for one area as a Struts action. It reads the filters
 * from request parameters and copies them back as request attributes for the page or Excel view.
 * It then loads treaty names and underwriting years for the report title and runs one large Oracle
 * aggregate query. Three helpers build SQL fragments that getNaturalDisasterDutyAreaReport splices
 * into that query: a treaty in-list, a two-digit company-code prefix and the outer select list.
 * The class-code substring tests in getQueryResultLie and in the result loop must match, so that
 * every column read was also selected. Each database method opens and closes its own DBManager
 * connection.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.out.bl.facade.BLFhTreatyFacade;
import com.sylarix.reins.out.dto.domain.FhTreatyDto;
import com.sylarix.reins.out.naturalDisasterDutyReport.NaturalDisasterDutyAreaSchema;
import com.sylarix.reins.out.naturalDisasterDutyReport.NaturalDisasterDutySchema;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 *@description :自然灾害责任统计地区型报告
 */
public class UINaturalDisasterDutyAreaFacade extends Action {
	/**
	 * Handles one report request in a fixed order: copy the filters to the request, load the title
	 * data, build the SQL fragments and then, only when direction is "naturalDisasterDutyReport",
	 * run the query and forward to "naturaldisasterdutyreport"; for any other direction the
	 * forward name stays empty.
	 */
	@Override
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) throws Exception {
		// Only the value "naturalDisasterDutyReport" triggers the query below; any other value,
		// including a missing parameter, skips it.
		String direction = request.getParameter("direction");
		// Policy start-date range bounds, passed later to Oracle to_date with the 'yyyy-mm-dd'
		// mask, so they must be in that form.
		String startInsuranceDate = request.getParameter("startInsuranceDate");//起保开始日期
		String endInsuranceDate = request.getParameter("endInsuranceDate");//起保结束日期
		// Endorsement effective-date bounds, checked only in the endorsement branches of the query
		// against the later of h.validdate and h.underwriteenddate.
		String validdateStart = request.getParameter("validdateStart");//批改生效开始日期
		String validdateEnd = request.getParameter("validdateEnd");//批改生效结束日期
		// Comma-separated treaty numbers such as "T1,T2"; the parameter must be present because it
		// is split unconditionally below.
		String treatyNoChuan = request.getParameter("treatyNo");//选中的合同
		String area = request.getParameter("area");//选中的地区
		// Comma-separated class codes whose raw text is tested with contains("03,04"),
		// contains("01") and contains("08"), so "03,04" is matched only with the two codes
		// adjacent and in that order.
		String classCodeChuan = request.getParameter("classCode");//选中的险别
		// When this equals "0" the full filter set is copied back to the request; any other value
		// copies only the start-date range and this flag itself.
		String excel = request.getParameter("excel");
		String forward = "";

		//把查询条件做成能在excel里显示的
		readyDataForExcel(request,startInsuranceDate,endInsuranceDate,validdateStart,validdateEnd,
				treatyNoChuan,area,classCodeChuan,excel);

		// Splitting "T1,T2" yields {"T1","T2"}; the same array feeds both the title lookup and the
		// fhrisk in-list, so the report title and the figures cover the same treaties.
		String[] treatyNoS = treatyNoChuan.split(",");//拆后的合同
		// Runs before the main query and stores treatyNameList and uwYearList as request
		// attributes; a failure here throws out of execute before any report data is built.
		getReportTitleData(request,treatyNoS);//查询报表标题

		//组装合同查询语句
		String myTreatyNoConditions = getTreatyQueryConditions(treatyNoS);

		//组装地区查询语句
		String myAreaConditions = getAreaQueryConditions(area);

		//组装列结果集查询语句
		String myLieConditions = getQueryResultLie(classCodeChuan);

		if ("naturalDisasterDutyReport".equals(direction)) {
			// The three fragments built above are passed through unchanged and spliced into the
			// SQL text; the date strings are escaped inside the called method.
			List<NaturalDisasterDutyAreaSchema> naturalDisasterDutyAreaList = getNaturalDisasterDutyAreaReport(startInsuranceDate,
					endInsuranceDate, validdateStart, validdateEnd, classCodeChuan, myTreatyNoConditions, myAreaConditions, myLieConditions);
			// The list holds at most one row, because the outer query sums every union branch into
			// a single result row.
			request.setAttribute("naturalDisasterDutyAreaList", naturalDisasterDutyAreaList);
			forward = "naturaldisasterdutyreport";
		}
		// Struts resolves the forward by name from the action mapping configuration.
		return mapping.findForward(forward);
	}

	/**
	 * 自然灾害责任统计地区型报告查询
	 * @param startInsuranceDate
	 * @param endInsuranceDate
	 * @param validdateStart
	 * @param validdateEnd
	 * @param classCodeChuan
	 * @param myTreatyNoConditions
	 * @param myAreaConditions
	 * @param myLieConditions
	 * @return
	 * @throws Exception 
	 */
	public List<NaturalDisasterDutyAreaSchema> getNaturalDisasterDutyAreaReport(
			String startInsuranceDate, String endInsuranceDate,
			String validdateStart, String validdateEnd, String classCodeChuan, String myTreatyNoConditions,
			String myAreaConditions, String myLieConditions) throws Exception {
		// Single quotes in each date are doubled before being placed inside the quoted to_date
		// literals, so a value like "a'b" becomes "a''b" and stays one literal.
		startInsuranceDate = escapeSql(startInsuranceDate);
		endInsuranceDate = escapeSql(endInsuranceDate);
		validdateStart = escapeSql(validdateStart);
		validdateEnd = escapeSql(validdateEnd);
		List<NaturalDisasterDutyAreaSchema> naturalDisasterDutyAreaList = new ArrayList<NaturalDisasterDutyAreaSchema>();
		DBManager dbManager = new DBManager();
		try {
			// The connection name comes from the sysconst.REINS_JNDI configuration entry.
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			// The whole read runs inside one transaction that is committed after the rows are
			// mapped and rolled back if any step throws.
			dbManager.beginTransaction();
			StringBuffer sqlBuffer = new StringBuffer();
			// The outer select list comes from getQueryResultLie and sums only the columns for the
			// chosen class groups, so the result row carries just those aliases.
			sqlBuffer.append(myLieConditions);
			// Five blocks t1 to t5 are joined with union all; each puts its totals in its own two
			// column slots and zeros in all the others, so summing the column over the union gives
			// each block's figure.
			sqlBuffer.append(" from ( ");
			// Block t1 covers class codes '03' and '04': amount1 is the total insured amount and
			// iksl1 the item-kind count, taken from policies and endorsements that pass the date,
			// underwrite-flag, treaty-risk and area filters.
			sqlBuffer.append("     select sum(amount) as amount1,sum(iksl) as iksl1,0 as amount2,0 as iksl2,0 as amount3,0 as iksl3, ");
			sqlBuffer.append("     0 as amount4,0 as iksl4,0 as amount5,0 as iksl5,0 as amount6,0 as iksl6 ");
			sqlBuffer.append("     from ( ");
			// The amount and count are computed as separate rows, shaped (amount, 0) and (0,
			// iksl), then united and summed, so one pass yields both figures without joining the
			// two subqueries.
			sqlBuffer.append("         select sum(amount) as amount,0 as iksl ");
			sqlBuffer.append("         from ( ");
			// Per policy, the original item amounts and the endorsement change amounts are united
			// and re-summed, so a policy with origin amount 100 and an endorsement chgamount of
			// -20 adds 80.
			sqlBuffer.append("             select policyno,sum(amount) as amount ");
			sqlBuffer.append("             from ( ");
			sqlBuffer.append("                 select io.policyno as policyno, sum(io.amount) as amount ");
			sqlBuffer.append("                 from prpcmainorigin mo, prpcitemkindorigin io ");
			sqlBuffer.append("                 where mo.policyno = io.policyno ");
			// Only underwrite flags '1' and '3' count, for original policies here and for
			// endorsement heads below.
			sqlBuffer.append("                 and mo.underwriteflag in ('1', '3') ");
			sqlBuffer.append("                 and mo.startdate ");
			// Oracle between is inclusive, so policies starting on either boundary date are
			// included.
			sqlBuffer.append("                 between to_date('"+startInsuranceDate+"', 'yyyy-mm-dd') and to_date('"+endInsuranceDate+"', 'yyyy-mm-dd') ");
			sqlBuffer.append("                 and mo.classcode in ('03', '04') ");
			sqlBuffer.append("                 and mo.riskcode in( ");
			// Restricts to risk codes that fhrisk links to the selected treaties via the "where
			// treatyno in (...)" fragment from getTreatyQueryConditions.
			sqlBuffer.append("                     select distinct riskcode ");
			sqlBuffer.append("                     from fhrisk ");
			sqlBuffer.append("                     "+myTreatyNoConditions+" ");
			sqlBuffer.append("                 ) and io.calculateflag = 'Y' ");
			// Compares the first two characters of the company code with the code from
			// getAreaQueryConditions, for example "34" for 安徽 matching comcode "3401...".
			sqlBuffer.append("                 and substr(mo.comcode, 0, 2) = '"+myAreaConditions+"' ");
			sqlBuffer.append("                 group by io.policyno ");
			sqlBuffer.append("                 union all ");
			// Endorsement rows contribute chgamount, the change in insured amount, rather than a
			// full amount, and are tied to their policy through prppmain.
			sqlBuffer.append("                 select pm.policyno as policyno, sum(i.chgamount) as amount ");
			sqlBuffer.append("                 from prpphead h, prppmain pm, prppitemkind i ");
			sqlBuffer.append("                 where h.endorseno = pm.endorseno ");
			sqlBuffer.append("                 and h.endorseno = i.endorseno ");
			sqlBuffer.append("                 and pm.startdate ");
			sqlBuffer.append("                 between to_date('"+startInsuranceDate+"', 'yyyy-mm-dd') and to_date('"+endInsuranceDate+"', 'yyyy-mm-dd') ");
			sqlBuffer.append("                 and h.underwriteflag in ('1', '3') ");
			// An endorsement counts for the effective-date range by whichever is later of its
			// valid date and its underwrite end date.
			sqlBuffer.append("                 and greatest(h.validdate, h.underwriteenddate) ");
			sqlBuffer.append("                 between to_date('"+validdateStart+"', 'yyyy-mm-dd') and to_date('"+validdateEnd+"', 'yyyy-mm-dd') ");
			sqlBuffer.append("                 and pm.classcode in ('03', '04') ");
			sqlBuffer.append("                 and pm.riskcode in ( ");
			sqlBuffer.append("                     select distinct riskcode ");
			sqlBuffer.append("                     from fhrisk ");
			sqlBuffer.append("                     " + myTreatyNoConditions + " ");
			sqlBuffer.append("                 ) ");
			sqlBuffer.append("                 and i.calculateflag = 'Y' ");
			sqlBuffer.append("                 and substr(pm.comcode, 0, 2) = '"+myAreaConditions+"' ");
			sqlBuffer.append("                 group by pm.policyno ");
			sqlBuffer.append("             ) am ");
			sqlBuffer.append("             group by policyno ");
			sqlBuffer.append("         ) zam ");
			sqlBuffer.append("         union all ");
			// Count half of t1: distinct item-kind numbers per policy across original and
			// endorsement rows, summed over policies.
			sqlBuffer.append("         select 0 as amount,sum(iksl) as iksl ");
			sqlBuffer.append("         from ( ");
			// count(distinct) per policy stops an item kind that appears both in the original
			// policy and in an endorsement from being counted twice; item kind 1 in both and item
			// kind 2 only in the endorsement gives 2.
			sqlBuffer.append("             select policyno,count(distinct itemkindno) as iksl ");
			sqlBuffer.append("             from ( ");
			sqlBuffer.append("                 select mo.policyno as policyno, io.itemkindno as itemkindno ");//计算标的数量
			sqlBuffer.append("                 from prpcmainorigin mo, prpcitemkindorigin io ");
			sqlBuffer.append("                 where mo.policyno = io.policyno ");
			sqlBuffer.append("                 and mo.underwriteflag in ('1', '3') ");
			sqlBuffer.append("                 and mo.startdate  ");
			sqlBuffer.append("                 between to_date('"+startInsuranceDate+"', 'yyyy-mm-dd') and to_date('"+endInsuranceDate+"', 'yyyy-mm-dd') ");
			sqlBuffer.append("                 and mo.classcode in ('03', '04') ");
			sqlBuffer.append("                 and mo.riskcode in ( ");
			sqlBuffer.append("                     select distinct riskcode ");
			sqlBuffer.append("                     from fhrisk ");
			sqlBuffer.append("                     "+myTreatyNoConditions+" ");
			sqlBuffer.append("                 ) ");
			sqlBuffer.append("                 and io.calculateflag = 'Y' ");
			sqlBuffer.append("                 and substr(mo.comcode, 0, 2) = '"+myAreaConditions+"' ");
			sqlBuffer.append("                 union all ");
			sqlBuffer.append("                 select pm.policyno as policyno,i.itemkindno as itemkindno ");
			sqlBuffer.append("                 from prpphead h, prppmain pm, prppitemkind i ");
			sqlBuffer.append("                 where h.endorseno = pm.endorseno ");
			sqlBuffer.append("                 and h.endorseno = i.endorseno ");
			sqlBuffer.append("                 and pm.startdate ");
			sqlBuffer.append("                 between to_date('"+startInsuranceDate+"', 'yyyy-mm-dd') and to_date('"+endInsuranceDate+"', 'yyyy-mm-dd') ");
			sqlBuffer.append("                 and h.underwriteflag in ('1', '3') ");
			sqlBuffer.append("                 and greatest(h.validdate, h.underwriteenddate) ");
			sqlBuffer.append("                 between to_date('"+validdateStart+"', 'yyyy-mm-dd') and to_date('"+validdateEnd+"', 'yyyy-mm-dd') ");
			sqlBuffer.append("                 and pm.classcode in ('03', '04') ");
			sqlBuffer.append("                 and pm.riskcode in ( ");
			sqlBuffer.append("                     select distinct riskcode ");
			sqlBuffer.append("                     from fhrisk ");
			sqlBuffer.append("                     "+myTreatyNoConditions+" ");
			sqlBuffer.append("                 ) ");
			sqlBuffer.append("                 and i.calculateflag = 'Y' ");
			sqlBuffer.append("                 and substr(pm.comcode, 0, 2) = '"+myAreaConditions+"' ");
			sqlBuffer.append("             ) ikslt ");
			sqlBuffer.append("             group by policyno ");
			sqlBuffer.append("         ) ikslt ");
			sqlBuffer.append("     ) t1 ");//表1************************************************************
			sqlBuffer.append("     union all ");
			// Block t2 covers class code '01' items whose detail name starts with 建筑物, writing
			// into amount2 and iksl2.
			sqlBuffer.append("     select 0 as amount1,0 as iksl1,sum(amount) as amount2,sum(iksl) as iksl2,0 as amount3,0 as iksl3, ");
			sqlBuffer.append("     0 as amount4,0 as iksl4,0 as amount5,0 as iksl5,0 as amount6,0 as iksl6 ");
			sqlBuffer.append("     from ( ");
			sqlBuffer.append("         select sum(amount) as amount,0 as iksl ");
			sqlBuffer.append("         from ( ");
			sqlBuffer.append("             select policyno,sum(amount) as amount ");
			sqlBuffer.append("             from ( ");
			sqlBuffer.append("                 select io.policyno as policyno, sum(io.amount) as amount ");
			sqlBuffer.append("                 from prpcmainorigin mo, prpcitemkindorigin io ");
			sqlBuffer.append("                 where mo.policyno = io.policyno and mo.underwriteflag in ('1', '3') ");
			sqlBuffer.append("                 and mo.startdate ");
			sqlBuffer.append("                 between to_date('"+startInsuranceDate+"', 'yyyy-mm-dd') and to_date('"+endInsuranceDate+"', 'yyyy-mm-dd') ");
			sqlBuffer.append("                 and mo.classcode in ('01') ");
			sqlBuffer.append("                 and mo.riskcode in( ");
			sqlBuffer.append("                     select distinct riskcode ");
			sqlBuffer.append("                     from fhrisk ");
			sqlBuffer.append("                     "+myTreatyNoConditions+" ");
			sqlBuffer.append("                 ) and io.calculateflag = 'Y' ");
			sqlBuffer.append("                 and substr(mo.comcode, 0, 2) = '"+myAreaConditions+"' ");
			// This prefix filter splits class '01' between t2 and t3: t2 keeps the names that
			// match and t3 takes those that do not.
			sqlBuffer.append("                 and io.itemdetailname like '建筑物%' ");
			sqlBuffer.append("                 group by io.policyno ");
			sqlBuffer.append("                 union all ");
			sqlBuffer.append("                 select pm.policyno as policyno, sum(i.chgamount) as amount ");
			sqlBuffer.append("                 from prpphead h, prppmain pm, prppitemkind i ");
			sqlBuffer.append("                 where h.endorseno = pm.endorseno ");
			sqlBuffer.append("                 and h.endorseno = i.endorseno ");
			sqlBuffer.append("                 and pm.startdate ");
			sqlBuffer.append("                 between to_date('"+startInsuranceDate+"', 'yyyy-mm-dd') and to_date('"+endInsuranceDate+"', 'yyyy-mm-dd') ");
			sqlBuffer.append("                 and h.underwriteflag in ('1', '3') and greatest(h.validdate, h.underwriteenddate) ");
			sqlBuffer.append("                 between to_date('"+validdateStart+"', 'yyyy-mm-dd') and to_date('"+validdateEnd+"', 'yyyy-mm-dd') ");
			sqlBuffer.append("                 and pm.classcode in ('01') ");
			sqlBuffer.append("                 and pm.riskcode in ( ");
			sqlBuffer.append("                     select distinct riskcode ");
			sqlBuffer.append("                     from fhrisk ");
			sqlBuffer.append("                     "+myTreatyNoConditions+" ");
			sqlBuffer.append("                 ) and i.calculateflag = 'Y' ");
			sqlBuffer.append("                 and substr(pm.comcode, 0, 2) = '"+myAreaConditions+"' ");
			sqlBuffer.append("                 and i.itemdetailname like '建筑物%' ");
			sqlBuffer.append("                 group by pm.policyno ");
			sqlBuffer.append("             ) am ");
			sqlBuffer.append("             group by policyno ");
			sqlBuffer.append("         ) zam ");
			sqlBuffer.append("         union all ");
			sqlBuffer.append("         select 0 as amount,sum(iksl) as iksl ");
			sqlBuffer.append("         from ( ");
			sqlBuffer.append("             select policyno,count(distinct itemkindno) as iksl ");
			sqlBuffer.append("             from ( ");
			sqlBuffer.append("                 select mo.policyno as policyno,io.itemkindno as itemkindno ");
			sqlBuffer.append("                 from prpcmainorigin mo, prpcitemkindorigin io ");
			sqlBuffer.append("                 where mo.policyno = io.policyno and mo.underwriteflag in ('1', '3') ");
			sqlBuffer.append("                 and mo.startdate  ");
			sqlBuffer.append("                 between to_date('"+startInsuranceDate+"', 'yyyy-mm-dd') and to_date('"+endInsuranceDate+"', 'yyyy-mm-dd') ");
			sqlBuffer.append("                 and mo.classcode in ('01') ");
			sqlBuffer.append("                 and mo.riskcode in ( ");
			sqlBuffer.append("                     select distinct riskcode ");
			sqlBuffer.append("                     from fhrisk ");
			sqlBuffer.append("                     "+myTreatyNoConditions+" ");
			sqlBuffer.append("                 ) and io.calculateflag = 'Y' ");
			sqlBuffer.append("                 and substr(mo.comcode, 0, 2) = '"+myAreaConditions+"' ");
			sqlBuffer.append("                 and io.itemdetailname like '建筑物%' ");
			sqlBuffer.append("                 union all ");
			sqlBuffer.append("                 select pm.policyno as policyno, i.itemkindno as itemkindno ");
			sqlBuffer.append("                 from prpphead h, prppmain pm, prppitemkind i ");
			sqlBuffer.append("                 where h.endorseno = pm.endorseno and h.endorseno = i.endorseno ");
			sqlBuffer.append("                 and pm.startdate ");
			sqlBuffer.append("                 between to_date('"+startInsuranceDate+"', 'yyyy-mm-dd') and to_date('"+endInsuranceDate+"', 'yyyy-mm-dd') ");
			sqlBuffer.append("                 and h.underwriteflag in ('1', '3') ");
			sqlBuffer.append("                 and greatest(h.validdate, h.underwriteenddate) ");
			sqlBuffer.append("                 between to_date('"+validdateStart+"', 'yyyy-mm-dd') and to_date('"+validdateEnd+"', 'yyyy-mm-dd') ");
			sqlBuffer.append("                 and pm.classcode in ('01') ");
			sqlBuffer.append("                 and pm.riskcode in ( ");
			sqlBuffer.append("                     select distinct riskcode ");
			sqlBuffer.append("                     from fhrisk ");
			sqlBuffer.append("                     "+myTreatyNoConditions+" ");
			sqlBuffer.append("                 ) and i.calculateflag = 'Y' ");
			sqlBuffer.append("                 and substr(pm.comcode, 0, 2) = '"+myAreaConditions+"' ");
			sqlBuffer.append("                 and i.itemdetailname like '建筑物%' ");
			sqlBuffer.append("             ) itslt ");
			sqlBuffer.append("             group by policyno ");
			sqlBuffer.append("         ) ikslt ");
			sqlBuffer.append("     ) t2 ");//表2************************************************************
			sqlBuffer.append("     union all  ");
			// Block t3 covers class code '01' items whose detail name does not start with 建筑物,
			// excluding risk code 0106. Its count column is aliased bdsl3, but a union takes its
			// column names from the first branch, so the value is read as iksl3.
			sqlBuffer.append("     select 0 as amount1,0 as iksl1,0 as amount2,0 as iksl2,sum(amount) as amount3,sum(bdsl) as bdsl3, ");
			sqlBuffer.append("     0 as amount4,0 as iksl4,0 as amount5,0 as iksl5,0 as amount6,0 as iksl6 ");
			sqlBuffer.append("     from ( ");
			sqlBuffer.append("         select sum(amount) as amount,0 as bdsl ");
			sqlBuffer.append("         from ( ");
			sqlBuffer.append("             select policyno,sum(amount) as amount ");
			sqlBuffer.append("             from ( ");
			sqlBuffer.append("                 select io.policyno as policyno, sum(io.amount) as amount ");
			sqlBuffer.append("                 from prpcmainorigin mo, prpcitemkindorigin io ");
			sqlBuffer.append("                 where mo.policyno = io.policyno and mo.underwriteflag in ('1', '3') ");
			sqlBuffer.append("                 and mo.startdate ");
			sqlBuffer.append("                 between to_date('"+startInsuranceDate+"', 'yyyy-mm-dd') and to_date('"+endInsuranceDate+"', 'yyyy-mm-dd') ");
			sqlBuffer.append("                 and mo.classcode in ('01') ");
			sqlBuffer.append("                 and mo.riskcode in ( ");
			sqlBuffer.append("                     select distinct riskcode ");
			sqlBuffer.append("                     from fhrisk ");
			sqlBuffer.append("                     "+myTreatyNoConditions+" ");
			sqlBuffer.append("                 ) and io.calculateflag = 'Y' ");
			sqlBuffer.append("                 and substr(mo.comcode, 0, 2) = '"+myAreaConditions+"' ");
			sqlBuffer.append("                 and io.itemdetailname not like '建筑物%' ");
			// Risk code 0106 is kept out of t3 because t4 counts that risk code on its own.
			sqlBuffer.append("                 and mo.riskcode != '0106' ");//排除险种0106
			sqlBuffer.append("                 group by io.policyno ");
			sqlBuffer.append("                 union all ");
			sqlBuffer.append("                 select pm.policyno as policyno, sum(i.chgamount) as amount ");
			sqlBuffer.append("                 from prpphead h, prppmain pm, prppitemkind i ");
			sqlBuffer.append("                 where h.endorseno = pm.endorseno ");
			sqlBuffer.append("                 and h.endorseno = i.endorseno ");
			sqlBuffer.append("                 and pm.startdate ");
			sqlBuffer.append("                 between to_date('"+startInsuranceDate+"', 'yyyy-mm-dd') and to_date('"+endInsuranceDate+"', 'yyyy-mm-dd') ");
			sqlBuffer.append("                 and h.underwriteflag in ('1', '3') ");
			sqlBuffer.append("                 and greatest(h.validdate, h.underwriteenddate) ");
			sqlBuffer.append("                 between to_date('"+validdateStart+"', 'yyyy-mm-dd') and to_date('"+validdateEnd+"', 'yyyy-mm-dd') ");
			sqlBuffer.append("                 and pm.classcode in ('01') ");
			sqlBuffer.append("                 and pm.riskcode in( ");
			sqlBuffer.append("                     select distinct riskcode ");
			sqlBuffer.append("                     from fhrisk ");
			sqlBuffer.append("                     "+myTreatyNoConditions+" ");
			sqlBuffer.append("                 ) and i.calculateflag = 'Y' ");
			sqlBuffer.append("                 and substr(pm.comcode, 0, 2) = '"+myAreaConditions+"' ");
			sqlBuffer.append("                 and i.itemdetailname not like '建筑物%' ");
			sqlBuffer.append("                 and pm.riskcode != '0106' ");//排除险种0106
			sqlBuffer.append("                 group by pm.policyno ");
			sqlBuffer.append("             ) am ");
			sqlBuffer.append("             group by policyno ");
			sqlBuffer.append("         ) am ");
			sqlBuffer.append("         union all ");
			sqlBuffer.append("         select 0 as amount,sum(iksl) as iksl ");
			sqlBuffer.append("         from ( ");
			sqlBuffer.append("             select policyno,count(distinct itemkindno) as iksl ");
			sqlBuffer.append("             from ( ");
			sqlBuffer.append("                 select mo.policyno as policyno,io.itemkindno as itemkindno ");
			sqlBuffer.append("                 from prpcmainorigin mo, prpcitemkindorigin io ");
			sqlBuffer.append("                 where mo.policyno = io.policyno ");
			sqlBuffer.append("                 and mo.underwriteflag in ('1', '3') ");
			sqlBuffer.append("                 and mo.startdate ");
			sqlBuffer.append("                 between to_date('"+startInsuranceDate+"', 'yyyy-mm-dd') and to_date('"+endInsuranceDate+"', 'yyyy-mm-dd') ");
			sqlBuffer.append("                 and mo.classcode in ('01') ");
			sqlBuffer.append("                 and mo.riskcode in ( ");
			sqlBuffer.append("                     select distinct riskcode ");
			sqlBuffer.append("                     from fhrisk ");
			sqlBuffer.append("                     "+myTreatyNoConditions+" ");
			sqlBuffer.append("                 ) ");
			sqlBuffer.append("                 and io.calculateflag = 'Y' ");
			sqlBuffer.append("                 and substr(mo.comcode, 0, 2) = '"+myAreaConditions+"' ");
			sqlBuffer.append("                 and io.itemdetailname not like '建筑物%' ");
			sqlBuffer.append("                 and mo.riskcode != '0106' ");//排除险种0106
			sqlBuffer.append("                 union all ");
			sqlBuffer.append("                 select pm.policyno as policyno,i.itemkindno as itemkindno ");
			sqlBuffer.append("                 from prpphead h, prppmain pm, prppitemkind i ");
			sqlBuffer.append("                 where h.endorseno = pm.endorseno ");
			sqlBuffer.append("                 and h.endorseno = i.endorseno ");
			sqlBuffer.append("                 and pm.startdate ");
			sqlBuffer.append("                 between to_date('"+startInsuranceDate+"', 'yyyy-mm-dd') and to_date('"+endInsuranceDate+"', 'yyyy-mm-dd') ");
			sqlBuffer.append("                 and h.underwriteflag in ('1', '3') ");
			sqlBuffer.append("                 and greatest(h.validdate, h.underwriteenddate) ");
			sqlBuffer.append("                 between to_date('"+validdateStart+"', 'yyyy-mm-dd') and to_date('"+validdateEnd+"', 'yyyy-mm-dd') ");
			sqlBuffer.append("                 and pm.classcode in ('01') ");
			sqlBuffer.append("                 and pm.riskcode in ( ");
			sqlBuffer.append("                     select distinct riskcode ");
			sqlBuffer.append("                     from fhrisk ");
			sqlBuffer.append("                     "+myTreatyNoConditions+" ");
			sqlBuffer.append("                 ) and i.calculateflag = 'Y' ");
			sqlBuffer.append("                 and substr(pm.comcode, 0, 2) = '"+myAreaConditions+"' ");
			sqlBuffer.append("                 and i.itemdetailname not like '建筑物%' ");
			sqlBuffer.append("                 and pm.riskcode != '0106' ");//排除险种0106
			sqlBuffer.append("             ) ikslt ");
			sqlBuffer.append("             group by policyno ");
			sqlBuffer.append("         ) ikslt ");
			sqlBuffer.append("     ) t3 ");//表3************************************************************
			sqlBuffer.append("     union all ");
			// Block t4 covers class code '01' policies with risk code 0106 whatever their item
			// detail name, writing into amount4 and iksl4.
			sqlBuffer.append("     select 0 as amount1,0 as iksl1,0 as amount2,0 as iksl2,0 as amount3,0 as iksl3, ");
			sqlBuffer.append("     sum(amount) as amount4,sum(iksl) as iksl4,0 as amount5,0 as iksl5,0 as amount6,0 as iksl6 ");
			sqlBuffer.append("     from ( ");
			sqlBuffer.append("         select sum(amount) as amount,0 as iksl ");
			sqlBuffer.append("         from ( ");
			sqlBuffer.append("             select policyno,sum(amount) as amount ");
			sqlBuffer.append("             from ( ");
			sqlBuffer.append("                 select io.policyno as policyno, sum(io.amount) as amount ");
			sqlBuffer.append("                 from prpcmainorigin mo, prpcitemkindorigin io ");
			sqlBuffer.append("                 where mo.policyno = io.policyno ");
			sqlBuffer.append("                 and mo.underwriteflag in ('1', '3') ");
			sqlBuffer.append("                 and mo.startdate ");
			sqlBuffer.append("                 between to_date('"+startInsuranceDate+"', 'yyyy-mm-dd') and to_date('"+endInsuranceDate+"', 'yyyy-mm-dd') ");
			sqlBuffer.append("                 and mo.classcode in ('01') ");
			sqlBuffer.append("                 and mo.riskcode in ( ");
			sqlBuffer.append("                     select distinct riskcode ");
			sqlBuffer.append("                     from fhrisk ");
			sqlBuffer.append("                     "+myTreatyNoConditions+" ");
			sqlBuffer.append("                 ) and io.calculateflag = 'Y' ");
			sqlBuffer.append("                 and substr(mo.comcode, 0, 2) = '"+myAreaConditions+"' ");
			// Mirrors the exclusion in t3, so every class '01' item under risk 0106 falls in t4,
			// not t3. Under risk 0106, items whose names start with 建筑物 are also counted in t2,
			// since t2 has no risk-code filter.
			sqlBuffer.append("                 and mo.riskcode = '0106' ");
			sqlBuffer.append("                 group by io.policyno ");
			sqlBuffer.append("                 union all ");
			sqlBuffer.append("                 select pm.policyno as policyno, sum(i.chgamount) as amount ");
			sqlBuffer.append("                 from prpphead h, prppmain pm, prppitemkind i ");
			sqlBuffer.append("                 where h.endorseno = pm.endorseno ");
			sqlBuffer.append("                 and h.endorseno = i.endorseno ");
			sqlBuffer.append("                 and pm.startdate ");
			sqlBuffer.append("                 between to_date('"+startInsuranceDate+"', 'yyyy-mm-dd') and to_date('"+endInsuranceDate+"', 'yyyy-mm-dd') ");
			sqlBuffer.append("                 and h.underwriteflag in ('1', '3') ");
			sqlBuffer.append("                 and greatest(h.validdate, h.underwriteenddate) ");
			sqlBuffer.append("                 between to_date('"+validdateStart+"', 'yyyy-mm-dd') and to_date('"+validdateEnd+"', 'yyyy-mm-dd') ");
			sqlBuffer.append("                 and pm.classcode in ('01') ");
			sqlBuffer.append("                 and pm.riskcode in ( ");
			sqlBuffer.append("                     select distinct riskcode ");
			sqlBuffer.append("                     from fhrisk ");
			sqlBuffer.append("                     "+myTreatyNoConditions+" ");
			sqlBuffer.append("                 ) ");
			sqlBuffer.append("                 and i.calculateflag = 'Y' ");
			sqlBuffer.append("                 and substr(pm.comcode, 0, 2) = '"+myAreaConditions+"' ");
			sqlBuffer.append("                 and pm.riskcode = '0106' ");
			sqlBuffer.append("                 group by pm.policyno ");
			sqlBuffer.append("             ) am ");
			sqlBuffer.append("             group by policyno ");
			sqlBuffer.append("         ) zam ");
			sqlBuffer.append("         union all ");
			sqlBuffer.append("         select 0 as amount,sum(iksl) as iksl ");
			sqlBuffer.append("         from ( ");
			sqlBuffer.append("             select policyno,count(distinct itemkindno) as iksl ");
			sqlBuffer.append("             from ( ");
			sqlBuffer.append("                 select mo.policyno as policyno,io.itemkindno as itemkindno ");
			sqlBuffer.append("                 from prpcmainorigin mo, prpcitemkindorigin io ");
			sqlBuffer.append("                 where mo.policyno = io.policyno ");
			sqlBuffer.append("                 and mo.underwriteflag in ('1', '3') ");
			sqlBuffer.append("                 and mo.startdate ");
			sqlBuffer.append("                 between to_date('"+startInsuranceDate+"', 'yyyy-mm-dd') and to_date('"+endInsuranceDate+"', 'yyyy-mm-dd') ");
			sqlBuffer.append("                 and mo.classcode in ('01') ");
			sqlBuffer.append("                 and mo.riskcode in ( ");
			sqlBuffer.append("                     select distinct riskcode ");
			sqlBuffer.append("                     from fhrisk ");
			sqlBuffer.append("                     "+myTreatyNoConditions+" ");
			sqlBuffer.append("                 ) and io.calculateflag = 'Y' ");
			sqlBuffer.append("                 and substr(mo.comcode, 0, 2) = '"+myAreaConditions+"' ");
			sqlBuffer.append("                 and mo.riskcode = '0106' ");
			sqlBuffer.append("                 union all ");
			sqlBuffer.append("                 select pm.policyno as policyno,i.itemkindno as itemkindno ");
			sqlBuffer.append("                 from prpphead h, prppmain pm, prppitemkind i ");
			sqlBuffer.append("                 where h.endorseno = pm.endorseno and h.endorseno = i.endorseno ");
			sqlBuffer.append("                 and pm.startdate ");
			sqlBuffer.append("                 between to_date('"+startInsuranceDate+"', 'yyyy-mm-dd') and to_date('"+endInsuranceDate+"', 'yyyy-mm-dd') ");
			sqlBuffer.append("                 and h.underwriteflag in ('1', '3') ");
			sqlBuffer.append("                 and greatest(h.validdate, h.underwriteenddate) ");
			sqlBuffer.append("                 between to_date('"+validdateStart+"', 'yyyy-mm-dd') and to_date('"+validdateEnd+"', 'yyyy-mm-dd') ");
			sqlBuffer.append("                 and pm.classcode in ('01') ");
			sqlBuffer.append("                 and pm.riskcode in ( ");
			sqlBuffer.append("                     select distinct riskcode ");
			sqlBuffer.append("                     from fhrisk ");
			sqlBuffer.append("                     "+myTreatyNoConditions+" ");
			sqlBuffer.append("                 ) and i.calculateflag = 'Y' ");
			sqlBuffer.append("                 and substr(pm.comcode, 0, 2) = '"+myAreaConditions+"' ");
			sqlBuffer.append("                 and pm.riskcode = '0106' ");
			sqlBuffer.append("             ) ikslt ");
			sqlBuffer.append("             group by policyno ");
			sqlBuffer.append("         ) iksl ");
			sqlBuffer.append("     ) t4 ");//表4************************************************************
			sqlBuffer.append("     union all ");
			// Block t5 covers class code '08', writing into amount5 and iksl5, with no item-name
			// or risk-code split.
			sqlBuffer.append("     select 0 as amount1,0 as iksl1,0 as amount2,0 as iksl2,0 as amount3,0 as iksl3,0 as amount4,0 as iksl4, ");
			sqlBuffer.append("     sum(amount) as amount5,sum(iksl) as iksl5,0 as amount6,0 as iksl6 ");
			sqlBuffer.append("     from ( ");
			sqlBuffer.append("         select sum(amount) as amount,0 as iksl ");
			sqlBuffer.append("         from ( ");
			sqlBuffer.append("             select policyno,sum(amount) as amount ");
			sqlBuffer.append("             from ( ");
			sqlBuffer.append("                 select io.policyno as policyno, sum(io.amount) as amount ");
			sqlBuffer.append("                 from prpcmainorigin mo, prpcitemkindorigin io ");
			sqlBuffer.append("                 where mo.policyno = io.policyno ");
			sqlBuffer.append("                 and mo.underwriteflag in ('1', '3') ");
			sqlBuffer.append("                 and mo.startdate  ");
			sqlBuffer.append("                 between to_date('"+startInsuranceDate+"', 'yyyy-mm-dd') and to_date('"+endInsuranceDate+"', 'yyyy-mm-dd') ");
			sqlBuffer.append("                 and mo.classcode in ('08') ");
			sqlBuffer.append("                 and mo.riskcode in ( ");
			sqlBuffer.append("                     select distinct riskcode ");
			sqlBuffer.append("                     from fhrisk ");
			sqlBuffer.append("                     "+myTreatyNoConditions+" ");
			sqlBuffer.append("                 ) and io.calculateflag = 'Y' ");
			sqlBuffer.append("                 and substr(mo.comcode, 0, 2) = '"+myAreaConditions+"' ");
			sqlBuffer.append("                 group by io.policyno ");
			sqlBuffer.append("                 union all ");
			sqlBuffer.append("                 select pm.policyno as policyno, sum(i.chgamount) as amount ");
			sqlBuffer.append("                 from prpphead h, prppmain pm, prppitemkind i ");
			sqlBuffer.append("                 where h.endorseno = pm.endorseno and h.endorseno = i.endorseno ");
			sqlBuffer.append("                 and pm.startdate ");
			sqlBuffer.append("                 between to_date('"+startInsuranceDate+"', 'yyyy-mm-dd') and to_date('"+endInsuranceDate+"', 'yyyy-mm-dd') ");
			sqlBuffer.append("                 and h.underwriteflag in ('1', '3') ");
			sqlBuffer.append("                 and greatest(h.validdate, h.underwriteenddate) ");
			sqlBuffer.append("                 between to_date('"+validdateStart+"', 'yyyy-mm-dd') and to_date('"+validdateEnd+"', 'yyyy-mm-dd') ");
			sqlBuffer.append("                 and pm.classcode in ('08') ");
			sqlBuffer.append("                 and pm.riskcode in ( ");
			sqlBuffer.append("                     select distinct riskcode ");
			sqlBuffer.append("                     from fhrisk ");
			sqlBuffer.append("                     "+myTreatyNoConditions+" ");
			sqlBuffer.append("                 ) and i.calculateflag = 'Y' ");
			sqlBuffer.append("                 and substr(pm.comcode, 0, 2) = '"+myAreaConditions+"' ");
			sqlBuffer.append("                 group by pm.policyno ");
			sqlBuffer.append("             ) am ");
			sqlBuffer.append("             group by policyno ");
			sqlBuffer.append("         ) zam ");
			sqlBuffer.append("         union all  ");
			sqlBuffer.append("         select 0 as amount,sum(iksl) as iksl ");
			sqlBuffer.append("         from ( ");
			sqlBuffer.append("             select policyno,count(distinct itemkindno) as iksl ");
			sqlBuffer.append("             from ( ");
			sqlBuffer.append("                 select mo.policyno as policyno,io.itemkindno as itemkindno ");
			sqlBuffer.append("                 from prpcmainorigin mo, prpcitemkindorigin io ");
			sqlBuffer.append("                 where mo.policyno = io.policyno and mo.underwriteflag in ('1', '3') ");
			sqlBuffer.append("                 and mo.startdate  ");
			sqlBuffer.append("                 between to_date('"+startInsuranceDate+"', 'yyyy-mm-dd') and to_date('"+endInsuranceDate+"', 'yyyy-mm-dd') ");
			sqlBuffer.append("                 and mo.classcode in ('08') ");
			sqlBuffer.append("                 and mo.riskcode in ( ");
			sqlBuffer.append("                     select distinct riskcode ");
			sqlBuffer.append("                     from fhrisk ");
			sqlBuffer.append("                     "+myTreatyNoConditions+" ");
			sqlBuffer.append("                 ) and io.calculateflag = 'Y' ");
			sqlBuffer.append("                 and substr(mo.comcode, 0, 2) = '"+myAreaConditions+"' ");
			sqlBuffer.append("                 union all ");
			sqlBuffer.append("                 select pm.policyno as policyno,i.itemkindno as itemkindno ");
			sqlBuffer.append("                 from prpphead h, prppmain pm, prppitemkind i ");
			sqlBuffer.append("                 where h.endorseno = pm.endorseno and h.endorseno = i.endorseno ");
			sqlBuffer.append("                 and pm.startdate ");
			sqlBuffer.append("                 between to_date('"+startInsuranceDate+"', 'yyyy-mm-dd') and to_date('"+endInsuranceDate+"', 'yyyy-mm-dd') ");
			sqlBuffer.append("                 and h.underwriteflag in ('1', '3') ");
			sqlBuffer.append("                 and greatest(h.validdate, h.underwriteenddate) ");
			sqlBuffer.append("                 between to_date('"+validdateStart+"', 'yyyy-mm-dd') and to_date('"+validdateEnd+"', 'yyyy-mm-dd') ");
			sqlBuffer.append("                 and pm.classcode in ('08') ");
			sqlBuffer.append("                 and pm.riskcode in ( ");
			sqlBuffer.append("                     select distinct riskcode ");
			sqlBuffer.append("                     from fhrisk ");
			sqlBuffer.append("                     "+myTreatyNoConditions+" ");
			sqlBuffer.append("                 ) and i.calculateflag = 'Y' ");
			sqlBuffer.append("                 and substr(pm.comcode, 0, 2) = '"+myAreaConditions+"' ");
			sqlBuffer.append("             ) ikslt ");
			sqlBuffer.append("             group by policyno ");
			sqlBuffer.append("         ) ikslt ");
			sqlBuffer.append("     ) t5 ");//表5************************************************************
			// The outer alias closes the derived table that the leading select sums over; with no
			// group by, the aggregate returns exactly one row.
			sqlBuffer.append(" ) tzt ");
			//统一结果
			ResultSet resultSet = dbManager.executeQuery(sqlBuffer.toString());
			// Reads the single aggregate row into a schema object; columns are read only under the
			// same class-code tests that put them in the select list, because reading an alias
			// that was not selected would throw.
			while (resultSet.next()) {
				NaturalDisasterDutyAreaSchema schema = new NaturalDisasterDutyAreaSchema();
				// The area label is fixed to 安徽 for every row, matching the only area
				// getAreaQueryConditions maps to a code.
				schema.setArea("安徽");//地区为安徽
				if (classCodeChuan.contains("03,04")) {
					schema.setAmount1(resultSet.getDouble("amount1"));
					schema.setIksl1(resultSet.getDouble("iksl1"));
				}
				// Class '01' fills the figures of three blocks, t2, t3 and t4, since all three
				// split the same class.
				if (classCodeChuan.contains("01")) {
					schema.setAmount2(resultSet.getDouble("amount2"));
					schema.setIksl2(resultSet.getDouble("iksl2"));
					schema.setAmount3(resultSet.getDouble("amount3"));
					schema.setIksl3(resultSet.getDouble("iksl3"));
					schema.setAmount4(resultSet.getDouble("amount4"));
					schema.setIksl4(resultSet.getDouble("iksl4"));
				}
				// Class '08' reads amount5/iksl5 from t5 and also amount6/iksl6, which
				// getQueryResultLie selects together with them.
				if (classCodeChuan.contains("08")) {
					schema.setAmount5(resultSet.getDouble("amount5"));
					schema.setIksl5(resultSet.getDouble("iksl5"));
					schema.setAmount6(resultSet.getDouble("amount6"));
					schema.setIksl6(resultSet.getDouble("iksl6"));
				}
				naturalDisasterDutyAreaList.add(schema);
			}
			resultSet.close();
			// Committing only after the loop keeps the result set open and the transaction active
			// while rows are read.
			dbManager.commitTransaction();
		} catch (Exception e) {
			// Any failure while querying or mapping rolls back and is rethrown to execute; the
			// finally block closes the connection on both paths.
			dbManager.rollbackTransaction();
			throw e;
		} finally {
			dbManager.close();
		}
		return naturalDisasterDutyAreaList;
	}

	/**
	 * 组装列结果集查询语句
	 * @param classCodeChuan
	 * @return
	 */
	public String getQueryResultLie(String classCodeChuan) {
		// Builds the outer select list from the class codes: each matched group adds its sum
		// columns in a fixed order, with "03,04" first, then "01", then "08".
		List<String> myLieList = new ArrayList<String>();
		Map<String, String> myLieMap = new HashMap<String, String>();
		// Each entry re-sums the per-block columns and keeps their aliases, so the result loop can
		// read them by the same names.
		myLieMap.put("03,04", "sum(amount1) as amount1,sum(iksl1) as iksl1");
		myLieMap.put("01", "sum(amount2) as amount2,sum(iksl2) as iksl2,sum(amount3) as amount3,sum(iksl3) as iksl3,sum(amount4) as amount4,sum(iksl4) as iksl4");
		myLieMap.put("08", "sum(amount5) as amount5,sum(iksl5) as iksl5,sum(amount6) as amount6,sum(iksl6) as iksl6");
		// Substring tests on the raw comma list; for "01,08" the second and third tests match and
		// the first does not.
		if (classCodeChuan.contains("03,04")) {
			myLieList.add(myLieMap.get("03,04"));
		}
		if (classCodeChuan.contains("01")) {
			myLieList.add(myLieMap.get("01"));
		}
		if (classCodeChuan.contains("08")) {
			myLieList.add(myLieMap.get("08"));
		}
		String myLieConditions = "";
		// The first fragment opens the list with " select " and the rest are joined by commas; for
		// "01,08" the result is " select sum(amount2) as amount2,...,sum(iksl4) as
		// iksl4,sum(amount5) as amount5,...,sum(iksl6) as iksl6 ".
		for (int i = 0; i < myLieList.size(); i++) {
			if (i == 0) {
				myLieConditions = " select "+myLieList.get(i);
			} else {
				myLieConditions = myLieConditions +","+myLieList.get(i);
			}
		}
		// The trailing space keeps the list separate from the " from ( " text that the caller
		// appends next.
		myLieConditions = myLieConditions+" ";
		return myLieConditions;
	}

	/**
	 * 组装地区查询语句
	 * @param area
	 * @return
	 */
	public String getAreaQueryConditions(String area) {
		// Maps an area name to the two-digit company-code prefix the query compares against
		// substr(comcode, 0, 2); only 安徽 is mapped, to "34", and any other value, including null,
		// yields an empty string.
		String myAreaConditions = "";
		if ("安徽".equals(area)) {//安徽的comcode是34
			myAreaConditions = "34";
		}
		return myAreaConditions;
	}

	/**
	 * 组装合同查询语句
	 * @param treatyNoS
	 * @return
	 */
	public String getTreatyQueryConditions(String[] treatyNoS) {
		// Builds " where treatyno in ('T1','T2')" from {"T1","T2"}; the clause is opened on the
		// first element and closed after the loop, and every number is quote-escaped first.
		String myTreatyNoConditions = "";
		// Element order is kept and duplicates are not removed; in an in-list a repeated number
		// has no effect on the result.
		for (int i = 0; i < treatyNoS.length; i++) {
			if (i == 0) {
				myTreatyNoConditions = " where treatyno in ('"+escapeSql(treatyNoS[i])+"'";
			} else {
				myTreatyNoConditions = myTreatyNoConditions +
						",'"+escapeSql(treatyNoS[i])+"'";
			}
		}
		// The closing parenthesis is appended after the loop, so a single treaty gives " where
		// treatyno in ('T1')".
		myTreatyNoConditions = myTreatyNoConditions+")";
		return myTreatyNoConditions;
	}

	/**
	 * 把查询条件做成能在excel里显示的
	 * @param request
	 * @param startInsuranceDate
	 * @param endInsuranceDate
	 * @param validdateStart
	 * @param validdateEnd
	 * @param treatyNoChuan
	 * @param area
	 * @param classCodeChuan
	 * @param excel
	 */
	public void readyDataForExcel(HttpServletRequest request,String startInsuranceDate,
			String endInsuranceDate,String validdateStart,String validdateEnd,
			String treatyNoChuan,String area,String classCodeChuan, String excel) {
		// Both start-date bounds are always stored under their parameter names, so the page can
		// show the period in either output mode.
		request.setAttribute("startInsuranceDate", startInsuranceDate);
		request.setAttribute("endInsuranceDate", endInsuranceDate);
		// With excel equal to "0" the remaining filters are copied back as well, under the same
		// names as their parameters.
		if ("0".equals(excel)) {
			request.setAttribute("validdateStart", validdateStart);
			request.setAttribute("validdateEnd", validdateEnd);
			request.setAttribute("treatyNo", treatyNoChuan);
			request.setAttribute("area", area);
			request.setAttribute("classCode", classCodeChuan);
		}
		// The excel flag itself is always stored, so the view can tell which mode the request was
		// made in.
		request.setAttribute("excel", excel);
	}

	/**
	 * 查询报表标题数据
	 * @param request
	 * @param treatyNoS
	 * @throws Exception
	 */
	public void getReportTitleData(HttpServletRequest request, String[] treatyNoS) throws Exception {
		// Loads the treaty records for the title: names in the order the facade returns them, and
		// underwriting years with duplicates removed and sorted.
		BLFhTreatyFacade blFhTreatyFacade = new BLFhTreatyFacade();
		String myFhTreatyConditions = "";
		// Same in-list as getTreatyQueryConditions but without the leading where keyword; for
		// {"T1","T2"} it yields " treatyno in ('T1','T2')", which is passed to findByConditions.
		for (int i = 0; i < treatyNoS.length; i++) {
			if (i == 0) {
				myFhTreatyConditions = " treatyno in ('"+escapeSql(treatyNoS[i])+"'";
			} else {
				myFhTreatyConditions = myFhTreatyConditions + ",'" + escapeSql(treatyNoS[i]) + "'";
			}
		}
		myFhTreatyConditions = myFhTreatyConditions + ")";
		List<String> treatyNameList = new ArrayList<String>();
		Set<String> uwYearSet = new HashSet<String>();
		List<String> uwYearList = new ArrayList<String>();
		// The returned list is cast to FhTreatyDto elements; each record adds one treaty name, so
		// two treaties that share a name both appear.
		List<FhTreatyDto> fhTreatyDtoList = (List<FhTreatyDto>) blFhTreatyFacade.findByConditions(myFhTreatyConditions);
		for (int i = 0; i < fhTreatyDtoList.size(); i++) {
			FhTreatyDto fhTreatyDto = fhTreatyDtoList.get(i);
			treatyNameList.add(fhTreatyDto.getTreatyName());
			// The HashSet removes repeated years, so treaties from 2019, 2020 and 2019 leave
			// {"2019","2020"}.
			uwYearSet.add(fhTreatyDto.getUwYear());
		}
		//uwyear排序
		Iterator<String> uwYearIterator = uwYearSet.iterator();
		while (uwYearIterator.hasNext()) {
			String uwYear = uwYearIterator.next();
			uwYearList.add(uwYear);
		}
		// String sort order; for years of equal length this matches numeric order, giving
		// ["2019","2020"].
		Collections.sort(uwYearList);
		request.setAttribute("treatyNameList", treatyNameList);//合同名称
		request.setAttribute("uwYearList", uwYearList);//合同uwyear
	}

	/**
	 * 根据险别代码获取险别名称
	 * @param classCodeList
	 * @return 
	 * @throws Exception 
	 */
	public List<NaturalDisasterDutySchema> getClassNameByClassCode(List<String> classCodeList) throws Exception {
		// Looks up class names for the given class codes in prpdclass and returns one schema
		// object per matching row, carrying code and name.
		DBManager dbManager = new DBManager();
		String myConditions = "";
		// Builds " where classcode in ('01','08')" from ["01","08"]; the clause is opened on the
		// first element and closed after the loop, so the list is expected to hold at least one
		// code.
		for (int i = 0; i < classCodeList.size(); i++) {
			if (i == 0) {
				myConditions = " where classcode in ('"+escapeSql(classCodeList.get(i))+"'";
			} else {
				myConditions = myConditions +
						",'"+escapeSql(classCodeList.get(i))+"'";
			}
		}
		myConditions = myConditions + ")";
		List<NaturalDisasterDutySchema> classSchemaList = new ArrayList<NaturalDisasterDutySchema>();
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			// The read runs in its own transaction on its own connection, separate from the report
			// query, with the same commit, rollback and close pattern.
			dbManager.beginTransaction();
			// The condition string starts with a space, so appending it straight after the table
			// name forms valid SQL.
			String sqlString = "select classcode,classname from prpdclass"+myConditions+"";
			ResultSet resultSet = dbManager.executeQuery(sqlString);
			// Rows come back in whatever order the database returns them, because the query has no
			// order by.
			while (resultSet.next()) {
				NaturalDisasterDutySchema schema = new NaturalDisasterDutySchema();
				schema.setClassCode(resultSet.getString("classcode"));
				schema.setClassName(resultSet.getString("classname"));
				classSchemaList.add(schema);
			}
			resultSet.close();
			dbManager.commitTransaction();
		} catch (Exception e) {
			dbManager.rollbackTransaction();
			throw e;
		} finally {
			dbManager.close();
		}
		return classSchemaList;
	}

	/**
	 * 转义SQL字符串字面量中的单引号
	 * @param value
	 * @return
	 */
	private static String escapeSql(String value) {
		// Doubles each single quote so the value stays inside one SQL string literal, for example
		// "a'b" becomes "a''b"; null is returned unchanged.
		return value == null ? null : value.replace("'", "''");
	}
}
