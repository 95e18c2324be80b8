/*
 * Reads treaty numbers, risk codes and an underwrite end date range from the request and echoes
 * them to the request for an export view. When direction is "ndlr", it runs one aggregate SQL
 * query and forwards the rows to "naturaldisasterlossreport". The query gives, per treaty,
 * underwriting year and risk code, a settled amount (yjpk) and an outstanding amount (wjpk). The
 * other public methods are lookups: treaty list, distinct years, merged accounting periods, and
 * risks per treaty. Each database method opens its own DBManager on the REINS_JNDI source inside a
 * transaction. It rolls back and rethrows on any exception and closes in finally.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.out.bl.facade.BLFhTreatyFacade;
import com.sylarix.reins.out.dto.domain.FhTreatyDto;
import com.sylarix.reins.out.naturalDisasterLossReport.NaturalDisasterLossSchema;
import com.sylarix.reins.out.naturalDisasterRisk.NaturalDisasterRiskSchema;
import com.sylarix.reins.out.ui.control.action.UIAccAction;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UINaturalDisasterLossFacade extends Action {
    public ActionForward execute(ActionMapping mapping, ActionForm form,
	    HttpServletRequest request, HttpServletResponse response)
	    throws Exception {
	String direction = request.getParameter("direction");
	String treatyNoS = request.getParameter("treatyNo");
	String riskCodeS = request.getParameter("riskCode");
	String underWriteEndDateStart = request
		.getParameter("underWriteEndDateStart");
	String underWriteEndDateEnd = request
		.getParameter("underWriteEndDateEnd");
	String excel = request.getParameter("excel");
	// This runs before the direction check, so the input values are always written back to the
	// request, even when no report is built.
	readyDataForExcel(request, treatyNoS, riskCodeS,
		underWriteEndDateStart, underWriteEndDateEnd, excel);
	// The treaty clause uses alias d and is inserted into each inner subquery over fsobranchd d;
	// the risk clause uses alias mpk and is only valid at the outer level.
	String myTreatyNoConditions = getTreatyConditions(treatyNoS);
	String myConditions = getTQueryConditions(riskCodeS);
	String forward = "";
	// For any other direction no query runs and forward stays the empty string.
	if ("ndlr".equals(direction)) {
	    List<NaturalDisasterLossSchema> naturalDisasterLossList = getNaturalDisasterLossReport(
		    underWriteEndDateStart, underWriteEndDateEnd,
		    myTreatyNoConditions, myConditions);
	    request.setAttribute("naturalDisasterLossList",
		    naturalDisasterLossList);
	    forward = "naturaldisasterlossreport";
	}
	return mapping.findForward(forward);
    }

    /**
     * 根据条件查询基本信息。 未决赔款的起始时间不做限定 , 未决赔款：
     * 报案日期<=查询止期 and (结案日期>查询止期) and (销案日期>查询止期)
     * 
     * @param underWriteEndDateStart
     * @param underWriteEndDateEnd
     * @param myTreatyNoConditions
     * @param myConditions
     * @return
     * @throws Exception
     */
    public List<NaturalDisasterLossSchema> getNaturalDisasterLossReport(
	    String underWriteEndDateStart, String underWriteEndDateEnd,
	    String myTreatyNoConditions, String myConditions) throws Exception {
	// Both dates are inserted into to_date(..., 'yyyy-mm-dd'), so they must arrive in that format
	// or Oracle rejects the statement.
	underWriteEndDateStart = escapeSql(underWriteEndDateStart);
	underWriteEndDateEnd = escapeSql(underWriteEndDateEnd);
	List<NaturalDisasterLossSchema> naturalDisasterLossList = new ArrayList<NaturalDisasterLossSchema>();
	DBManager dbManager = new DBManager();
	try {

	    dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
	    dbManager.beginTransaction();

	    StringBuffer sqlBuffer = new StringBuffer();
	    // The outer select joins the aggregated mpk rows to fhtreaty and prpdrisk only to add the
	    // treaty and risk names.
	    sqlBuffer.append(" select mpk.treatyno as treatyno,t.treatyname as treatyname,mpk.uwyear as uwyear,mpk.riskcode as riskcode, ");
	    sqlBuffer.append(" r.riskcname as riskcname,mpk.yjpk as yjpk,mpk.wjpk as wjpk ");
	    sqlBuffer.append(" from ( ");
	    // Each union branch puts 0 in the column it does not fill. Summing per key therefore
	    // merges them: settled (T1,2020,R1,500,0) and outstanding (T1,2020,R1,0,300) become one
	    // row with 500 and 300.
	    sqlBuffer.append("     select treatyno,uwyear,riskcode,sum(yjpk) as yjpk,sum(wjpk) as wjpk ");
	    sqlBuffer.append("     from ( ");

	    // 一、已决赔款
	    sqlBuffer.append("         select treatyno,uwyear,riskcode,yjpk,0 as wjpk ");
	    sqlBuffer.append("         from ( ");
	    sqlBuffer.append("             select d.treatyno as treatyno,d.uwyear as uwyear,d.riskcode as riskcode,sum(d.payvalue) as yjpk ");
	    sqlBuffer.append("             from prplclaim lc,prplcompensate co,fsobranchd d,florepay lo ");
	    sqlBuffer.append("             where lc.claimno=co.claimno ");
	    sqlBuffer.append("             and co.compensateno=lo.mainclaimno ");
	    sqlBuffer.append("             and lo.repayno=d.recertifyno  ");
	    sqlBuffer.append("             and d.paytype in ('C','F') ");
	    sqlBuffer.append("             and co.underwriteflag in ('1','3') ");
	    // BETWEEN includes both bounds.
	    sqlBuffer.append("             and co.underwriteenddate between to_date('"
		    + underWriteEndDateStart
		    + "','yyyy-mm-dd') and to_date('"
		    + underWriteEndDateEnd + "','yyyy-mm-dd') ");
	    sqlBuffer.append("             " + myTreatyNoConditions + " ");
	    // Each of the three amount subqueries keeps only repay rows whose damagecode starts with
	    // '1'.
	    sqlBuffer.append("             and substr(lo.damagecode,1,1)='1'");
	    sqlBuffer.append("             group by d.treatyno,d.uwyear,d.riskcode ");
	    sqlBuffer.append("         ) yjpkt ");

	    sqlBuffer.append("         union all ");

	    // 二、未决赔款
	    sqlBuffer.append("         select treatyno,uwyear,riskcode,0 as yjpk,wjpk ");
	    sqlBuffer.append("         from ( ");
	    sqlBuffer.append("             select treatyno,uwyear,riskcode,sum(pk) as wjpk ");
	    sqlBuffer.append("             from ( ");

	    // 〈A〉止期时点上，危险单位尚未定损结案的报案
	    sqlBuffer.append("                 select d.treatyno as treatyno,d.uwyear as uwyear,d.riskcode as riskcode,sum(d.payvalue) as pk ");
	    sqlBuffer.append("                 from florepay lo,prplclaim lc,fsobranchd d ");
	    sqlBuffer.append("                 where lo.claimno=lc.claimno ");
	    sqlBuffer.append("                 and lo.repayno=d.recertifyno ");
	    sqlBuffer.append("                 and d.paytype in ('O','F') ");
	    sqlBuffer.append("                 and lc.claimdate<=to_date('"
		    + underWriteEndDateEnd + "','yyyy-mm-dd') ");
	    sqlBuffer.append("                 and (lc.endcasedate is null or lc.endcasedate>to_date('"
		    + underWriteEndDateEnd + "','yyyy-mm-dd')) ");
	    sqlBuffer.append("                 and (lc.canceldate is null or lc.canceldate>to_date('"
		    + underWriteEndDateEnd + "','yyyy-mm-dd')) ");
	    sqlBuffer.append("                 " + myTreatyNoConditions + " ");
	    sqlBuffer.append("                 and substr(lo.damagecode,1,1)='1'");
	    sqlBuffer.append("                 group by d.treatyno,d.uwyear,d.riskcode ");

	    sqlBuffer.append("                 union all ");

	    // 〈B〉扣除止期前已核赔的赔案理算
	    sqlBuffer.append("                 select d.treatyno as treatyno,d.uwyear as uwyear,d.riskcode as riskcode,sum((-1)*d.payvalue) as pk ");
	    sqlBuffer.append("                 from prplclaim lc,prplcompensate co,fsobranchd d,florepay lo ");
	    sqlBuffer.append("                 where lc.claimno=co.claimno ");
	    sqlBuffer.append("                 and co.compensateno=lo.mainclaimno ");
	    sqlBuffer.append("                 and lo.repayno=d.recertifyno ");
	    sqlBuffer.append("                 and lc.claimdate<=to_date('"
		    + underWriteEndDateEnd + "','yyyy-mm-dd') ");
	    sqlBuffer.append("                 and (lc.endcasedate is null or lc.endcasedate>to_date('"
		    + underWriteEndDateEnd + "','yyyy-mm-dd')) ");
	    sqlBuffer.append("                 and d.paytype in ('C','F') ");
	    sqlBuffer.append("                 and co.underwriteflag in ('1','3') ");
	    sqlBuffer.append("                 and co.underwriteenddate<=to_date('"
		    + underWriteEndDateEnd + "','yyyy-mm-dd') ");
	    sqlBuffer.append("                 " + myTreatyNoConditions + " ");
	    sqlBuffer.append("                 and substr(lo.damagecode,1,1)='1'");
	    sqlBuffer.append("                 group by d.treatyno,d.uwyear,d.riskcode ");

	    sqlBuffer.append("             ) wjpkt ");
	    sqlBuffer.append("             group by treatyno,uwyear,riskcode ");

	    sqlBuffer.append("         ) wjpkt ");

	    sqlBuffer.append("     ) pk ");
	    sqlBuffer.append("     group by treatyno,uwyear,riskcode ");

	    sqlBuffer.append(" ) mpk,fhtreaty t,prpdrisk r ");
	    // These are inner joins, so a key whose treatyno is missing from fhtreaty or whose
	    // riskcode is missing from prpdrisk is dropped from the report.
	    sqlBuffer.append(" where mpk.treatyno=t.treatyno and mpk.riskcode=r.riskcode ");
	    // myConditions always begins with " and", so it extends this WHERE clause directly.
	    sqlBuffer.append(myConditions);
	    sqlBuffer.append(" order by mpk.treatyno,mpk.uwyear,mpk.riskcode");

	    ResultSet resultSet = dbManager.executeQuery(sqlBuffer.toString());
	    while (resultSet.next()) {
		NaturalDisasterLossSchema schema = new NaturalDisasterLossSchema();
		schema.setTreatyno(resultSet.getString("treatyno"));
		schema.setTreatyname(resultSet.getString("treatyname"));
		schema.setUwyear(resultSet.getString("uwyear"));
		schema.setRiskcode(resultSet.getString("riskcode"));
		schema.setRiskcname(resultSet.getString("riskcname"));
		// getDouble returns 0 for a SQL NULL, so a missing sum shows as zero.
		schema.setYjpk(resultSet.getDouble("yjpk"));
		schema.setWjpk(resultSet.getDouble("wjpk"));
		naturalDisasterLossList.add(schema);
	    }
	    resultSet.close();

	    dbManager.commitTransaction();
	} catch (Exception e) {
	    dbManager.rollbackTransaction();
	    throw e;
	} finally {
	    dbManager.close();
	}
	return naturalDisasterLossList;
    }

    /**
     * Null or empty input gives the no-op " and 1=1". "R1,R2" gives " and mpk.riskcode in
     * ('R1','R2')". Items are not trimmed, so "R1, R2" keeps the space inside the second literal.
     */
    public String getTQueryConditions(String riskCodeS) {
	if (riskCodeS == null || riskCodeS.length() == 0) {
	    return " and 1=1";
	}
	String[] riskCodeArray = riskCodeS.split(",");
	String myConditions = " and 1=1";
	for (int i = 0; i < riskCodeArray.length; i++) {
	    if (i == 0) {
		myConditions = " and mpk.riskcode in ('" + escapeSql(riskCodeArray[i])
			+ "'";
	    } else {
		myConditions = myConditions + ",'" + escapeSql(riskCodeArray[i]) + "'";
	    }
	}
	myConditions = myConditions + ")";

	return myConditions;
    }

    /**
     * Same construction as the risk clause, but against d.treatyno: "T1,T2" gives " and d.treatyno
     * in ('T1','T2')".
     */
    public String getTreatyConditions(String treatyNoS) {
	if (treatyNoS == null || treatyNoS.length() == 0) {
	    return " and 1=1";
	}
	String[] treatyNoArray = treatyNoS.split(",");

	String myTreatyNoConditions = " and 1=1";
	for (int i = 0; i < treatyNoArray.length; i++) {
	    if (i == 0) {
		myTreatyNoConditions = " and d.treatyno in ('"
			+ escapeSql(treatyNoArray[i]) + "'";
	    } else {
		myTreatyNoConditions = myTreatyNoConditions + ",'"
			+ escapeSql(treatyNoArray[i]) + "'";
	    }
	}
	myTreatyNoConditions = myTreatyNoConditions + ")";

	return myTreatyNoConditions;
    }

    /**
     * 为导出excel准备数据
     * 
     * @param request
     * @param treatyNoS
     * @param riskCodeS
     * @param underWriteEndDateStart
     * @param underWriteEndDateEnd
     * @param excel
     */
    public void readyDataForExcel(HttpServletRequest request,
	    String treatyNoS, String riskCodeS,
	    String underWriteEndDateStart, String underWriteEndDateEnd,
	    String excel) {
	// The date bounds and the excel flag are always echoed; treaty and risk codes are echoed only
	// when excel is "0".
	request.setAttribute("underWriteEndDateStart",
		underWriteEndDateStart);
	request.setAttribute("underWriteEndDateEnd", underWriteEndDateEnd);
	if ("0".equals(excel)) {
	    request.setAttribute("treatyNo", treatyNoS);
	    request.setAttribute("riskCode", riskCodeS);
	}
	request.setAttribute("excel", excel);
    }

    /**
     * 取得所有业务合同
     * 
     * @return
     * @throws Exception
     */
    public List<FhTreatyDto> getTteatyList() throws Exception {
	List<FhTreatyDto> fhTreatyDtoList = new ArrayList<FhTreatyDto>();

	BLFhTreatyFacade blFhTreatyFacade = new BLFhTreatyFacade();
	// Treaty types 81, 82, 91 and 92 are excluded, and results are ordered by treaty number.
	String conditions = " treatytype not in ('81','82','91','92') order by treatyno";

	// This is an unchecked cast; it relies on findByConditions returning a List of FhTreatyDto.
	fhTreatyDtoList = ((List<FhTreatyDto>) blFhTreatyFacade
		.findByConditions(conditions));

	return fhTreatyDtoList;
    }

    /**
     * 取得所有合同年度
     * 
     * @return
     * @throws Exception
     */
    public List<String> getTreatyUwYear() throws Exception {
	List<FhTreatyDto> fhTreatyDtoList = this.getTteatyList();

	// The HashSet removes duplicate years, since many treaties share one underwriting year.
	Set<String> uwYearSet = new HashSet<String>();
	List<String> uwYearList = new ArrayList<String>();
	for (int i = 0; i < fhTreatyDtoList.size(); i++) {
	    String uwYear = fhTreatyDtoList.get(i).getUwYear();
	    uwYearSet.add(uwYear);
	}

	Iterator<String> uwYearIterator = uwYearSet.iterator();
	while (uwYearIterator.hasNext()) {
	    String uwYear = uwYearIterator.next();
	    uwYearList.add(uwYear);
	}

	// Sorting ascending and then reversing gives descending string order: "2019","2021","2020"
	// becomes "2021","2020","2019". This matches numeric order only while all years have the same
	// length.
	Collections.sort(uwYearList);
	// 降序排列
	Collections.reverse(uwYearList);

	return uwYearList;
    }

    /**
     * 根据合同号选择核算期
     * 
     * @param treatyNoS
     * @return
     * @throws SQLException
     * @throws Exception
     */
    public List<String> getAccPeriod(String[] treatyNoS) throws SQLException,
	    Exception {

	// At least one treaty number is required: the merged result is written back into the list from
	// the last getAccPeriodSerial call, and that reference stays null when the loop never runs.
	UIAccAction uiAccAction = new UIAccAction();
	List<String> accPeriodList = null;
	Set<String> accPeriodSet = new HashSet<String>();
	for (int i = 0; i < treatyNoS.length; i++) {
	    accPeriodList = (List<String>) uiAccAction
		    .getAccPeriodSerial(treatyNoS[i]);
	    for (int j = 0; j < accPeriodList.size(); j++) {
		String myAccPeriod = accPeriodList.get(j);
		accPeriodSet.add(myAccPeriod);
	    }

	}

	// The list is cleared and refilled from the set, so a period shared by several treaties
	// appears once; it is then sorted ascending as strings.
	accPeriodList.clear();

	Iterator<String> accPeriodIterator = accPeriodSet.iterator();
	while (accPeriodIterator.hasNext()) {
	    String myAccPeriod = accPeriodIterator.next();
	    accPeriodList.add(myAccPeriod);
	}

	Collections.sort(accPeriodList);
	return accPeriodList;
    }

    /**
     * 根据合同动态获取险种
     * 
     * @throws Exception
     * 
     */
    public List<NaturalDisasterRiskSchema> getRiskByTreatyNo(String[] treatyNoS)
	    throws Exception {
	// Builds " and fr.treatyno in ('T1','T2')" from the array; the array must hold at least one
	// treaty number for the IN list to be well formed.
	String myRiskConditions = " and 1=1";
	for (int i = 0; i < treatyNoS.length; i++) {
	    if (i == 0) {
		myRiskConditions = " and fr.treatyno in ('" + escapeSql(treatyNoS[i])
			+ "'";
	    } else {
		myRiskConditions = myRiskConditions + ",'" + escapeSql(treatyNoS[i])
			+ "'";
	    }
	}
	myRiskConditions = myRiskConditions + ")";

	List<NaturalDisasterRiskSchema> riskList = new ArrayList<NaturalDisasterRiskSchema>();
	DBManager dbManager = new DBManager();
	try {

	    dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
	    dbManager.beginTransaction();

	    StringBuffer sqlBuffer = new StringBuffer();
	    // DISTINCT collapses a risk code linked to several of the chosen treaties into one row.
	    sqlBuffer.append(" select distinct fr.riskcode as riskcode,dr.riskcname as riskcname ");
	    sqlBuffer.append(" from fhrisk fr,prpdrisk dr ");
	    sqlBuffer.append(" where fr.riskcode=dr.riskcode ");
	    sqlBuffer.append(myRiskConditions);
	    sqlBuffer.append(" order by fr.riskcode");

	    ResultSet resultSet = dbManager.executeQuery(sqlBuffer.toString());
	    while (resultSet.next()) {
		NaturalDisasterRiskSchema schema = new NaturalDisasterRiskSchema();
		schema.setRiskcode(resultSet.getString("riskcode"));
		schema.setRiskcname(resultSet.getString("riskcname"));
		riskList.add(schema);
	    }
	    resultSet.close();

	    dbManager.commitTransaction();
	} catch (Exception e) {
	    dbManager.rollbackTransaction();
	    throw e;
	} finally {
	    dbManager.close();
	}

	return riskList;
    }

    /** Doubles single quotes so the value can sit inside a SQL string literal. */
    private static String escapeSql(String value) {
	// Null is returned as null; otherwise each single quote is doubled, e.g. it's becomes it''s.
	return value == null ? null : value.replace("'", "''");
    }

}
