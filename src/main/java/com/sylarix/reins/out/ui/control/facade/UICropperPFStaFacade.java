/*
 * Handles a Struts request that builds a per-region statistics report for risk codes starting with
 * 31 and flagged ZC, grouped into six lists keyed by risk code. execute reads the date ranges and
 * filters from request parameters, then calls readyForExcelData to copy them back into request
 * attributes for a later export. It then calls getSQLQueryCondition to turn the comma-separated
 * riskcode and region filters into a WHERE clause. When direction is copperPFSta,
 * getCropperPFReport runs one large Oracle query with that clause appended, and places the lists
 * in the request for the forwarded page. escapeSql doubles single quotes in every value spliced
 * into SQL text.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.out.cropperpfsta.CropperPFStaSchema;
import com.sylarix.reins.out.prpdcodeschema.PrpDCodeSchema;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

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
 * Holds no fields, so each request's values travel only through method parameters and request
 * attributes.
 */
public class UICropperPFStaFacade extends Action {
	
	//页面跳转
	public ActionForward execute(ActionMapping actionMapping, ActionForm actionForm,
			HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse) throws Exception {
		// Stays empty unless direction matches below, so the forward lookup then uses the empty
		// name.
		String temp = "";
		// Each parameter may be null when absent from the request; the dates are spliced into
		// to_date(...,'yyyy-mm-dd') literals, so they must use that format.
		String direction = httpServletRequest.getParameter("direction");
		String startInsuranceDate = httpServletRequest.getParameter("startInsuranceDate");
		String endInsuranceDate = httpServletRequest.getParameter("endInsuranceDate");
		String validdateStart = httpServletRequest.getParameter("validdateStart");
		String validdateEnd = httpServletRequest.getParameter("validdateEnd");
		String underWriteEndDateStart = httpServletRequest.getParameter("underWriteEndDateStart");
		String underWriteEndDateEnd = httpServletRequest.getParameter("underWriteEndDateEnd");
		String riskcode = httpServletRequest.getParameter("riskcode");
		String region = httpServletRequest.getParameter("region");
		//为后续导出保存相关信息
		readyForExcelData(httpServletRequest, startInsuranceDate, endInsuranceDate, validdateStart, validdateEnd, underWriteEndDateStart, underWriteEndDateEnd, riskcode, region);
		//组装查询条件
		String myConditions = getSQLQueryCondition(riskcode, region);
		//申明
		List<CropperPFStaSchema> listShuiDao = new ArrayList<CropperPFStaSchema>();
		// These lists are created empty here and filled by getCropperPFReport, which also stores
		// them in the request. A risk code with no matching rows still yields an empty list
		// attribute.
		List<CropperPFStaSchema> listWheat = new ArrayList<CropperPFStaSchema>();
		List<CropperPFStaSchema> listYouCai = new ArrayList<CropperPFStaSchema>();
		List<CropperPFStaSchema> listYuMi = new ArrayList<CropperPFStaSchema>();
		List<CropperPFStaSchema> listMianHua = new ArrayList<CropperPFStaSchema>();
		List<CropperPFStaSchema> listDaDou = new ArrayList<CropperPFStaSchema>();
		// The report query runs only for this exact direction value; readyForExcelData and
		// getSQLQueryCondition have already run regardless.
		if("copperPFSta".equals(direction)){
			getCropperPFReport(httpServletRequest,startInsuranceDate,endInsuranceDate,validdateStart,validdateEnd,underWriteEndDateStart,underWriteEndDateEnd,myConditions,
					listShuiDao,listWheat,listYouCai,listYuMi,listMianHua,listDaDou);
			// Names the forward that renders the lists stored in the request.
			temp = "copperPFSta";
		}
		return actionMapping.findForward(temp);
	}
	
	//种植险统计查询，按险种分组放入请求
	public void getCropperPFReport(HttpServletRequest httpServletRequest,String startInsuranceDate,String endInsuranceDate,String validdateStart,String validdateEnd,
			String underWriteEndDateStart,String underWriteEndDateEnd,String myConditions,List<CropperPFStaSchema> listShuiDao,List<CropperPFStaSchema> listWheat,List<CropperPFStaSchema> listYouCai,
			List<CropperPFStaSchema> listYuMi,List<CropperPFStaSchema> listMianHua,List<CropperPFStaSchema> listDaDou) throws Exception{
		//单引号转义，防止SQL注入
		startInsuranceDate = escapeSql(startInsuranceDate);
		// Each date is escaped before concatenation; a null stays null and is concatenated as the
		// text null.
		endInsuranceDate = escapeSql(endInsuranceDate);
		validdateStart = escapeSql(validdateStart);
		validdateEnd = escapeSql(validdateEnd);
		underWriteEndDateStart = escapeSql(underWriteEndDateStart);
		underWriteEndDateEnd = escapeSql(underWriteEndDateEnd);
		//执行对象
		DBManager dbManager = new DBManager();
		// Any failure in open, query or row mapping reaches the catch below, which rolls back and
		// rethrows, while finally always closes the manager.
		try{
			// The JNDI name comes from configuration under sysconst.REINS_JNDI.
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			// The work here only reads, yet it runs inside a transaction that is committed on
			// success and rolled back on error.
			dbManager.beginTransaction();
			StringBuffer sqlBuffer = new StringBuffer();
			// The outer select reads the fixed column list from subquery mtt, so the filter
			// appended after ") mtt" can refer to riskcode and businesstown by these plain names.
			sqlBuffer.append(" select riskcode,riskcname,businesstown,codecname,amount,statquantity,premium,bdsl,disasterarea,peiansl,yjpk,wjpk ");
			sqlBuffer.append(" from ( ");
			sqlBuffer.append("     select mt.riskcode as riskcode,mr.riskcname as riskcname,mt.businesstown as businesstown,mc.codecname as codecname, ");
			sqlBuffer.append("     amount,statquantity,premium,bdsl,disasterarea,peiansl,yjpk,wjpk ");
			sqlBuffer.append("     from ( ");
			sqlBuffer.append("         select t5.riskcode as riskcode,t5.businesstown as businesstown,amount,statquantity,premium,bdsl, ");
			sqlBuffer.append("         disasterarea,peiansl,yjpk,wjpk ");
			sqlBuffer.append("         from ( ");
			// t2 folds two branches into one row per riskcode and businesstown. One branch carries
			// amount, premium and bdsl with statquantity 0; the other carries statquantity with
			// the rest 0. Summing again merges them. For example, (100, 5, 2, 0) and (0, 0, 0, 30)
			// become (100, 5, 2, 30).
			sqlBuffer.append("             select riskcode,businesstown,sum(amount) as amount,sum(premium) as premium,sum(bdsl) as bdsl, ");
			sqlBuffer.append("             sum(statquantity) as statquantity ");
			sqlBuffer.append("             from ( ");
			// Adds original-policy totals to endorsement change totals from t1 for each riskcode
			// and businesstown.
			sqlBuffer.append("                 select riskcode,businesstown,sum(amount) as amount,sum(premium) as premium,sum(bdsl) as bdsl,0 as statquantity ");
			sqlBuffer.append("                 from ( ");
			// Original policies count only when their startdate lies in the insurance date range;
			// bdsl counts policyno rows here, and the endorsement branch adds 0 to it.
			sqlBuffer.append("                     select riskcode,businesstown,sum(sumamount) as amount,sum(sumpremium) as premium, ");
			sqlBuffer.append("                     count(policyno) as bdsl ");
			sqlBuffer.append("                     from prpcmainorigin ");
			sqlBuffer.append("                     where riskcode in ( ");
			sqlBuffer.append("                         select riskcode ");
			sqlBuffer.append("                         from prpdrisk ");
			sqlBuffer.append("                         where riskcode like '31%' and flag='ZC' ");
			sqlBuffer.append("                     ) and underwriteflag in ('1','3') ");
			sqlBuffer.append("                     and startdate between to_date('"+startInsuranceDate+"','yyyy-mm-dd') and to_date('"+endInsuranceDate+"','yyyy-mm-dd') ");
			sqlBuffer.append("                     group by riskcode,businesstown ");
			sqlBuffer.append("                     union all ");
			// Endorsement amounts and premiums are changes (chgamount, chgpremium) added to the
			// policy totals. They count when the later of validdate and underwriteenddate falls in
			// the validdate range and the policy start falls in the insurance range.
			sqlBuffer.append("                     select pm.riskcode as riskcode,pm.businesstown as businesstown,sum(pm.chgamount) as amount, ");
			sqlBuffer.append("                     sum(pm.chgpremium) as premium,0 as bdsl ");
			sqlBuffer.append("                     from prpphead h,prppmain pm ");
			sqlBuffer.append("                     where h.endorseno=pm.endorseno ");
			sqlBuffer.append("                     and pm.riskcode in ( ");
			sqlBuffer.append("                         select riskcode ");
			sqlBuffer.append("                         from prpdrisk ");
			sqlBuffer.append("                         where riskcode like '31%' and flag='ZC' ");
			sqlBuffer.append("                     ) and h.underwriteflag in ('1','3') ");
			// greatest picks the later of the two header dates, so an endorsement is dated by
			// whichever of the two comes last.
			sqlBuffer.append("                     and greatest(h.validdate,h.underwriteenddate) ");
			sqlBuffer.append("                     between to_date('"+validdateStart+"','yyyy-mm-dd') and to_date('"+validdateEnd+"','yyyy-mm-dd') ");
			sqlBuffer.append("                     and pm.startdate between to_date('"+startInsuranceDate+"','yyyy-mm-dd') and to_date('"+endInsuranceDate+"','yyyy-mm-dd') ");
			sqlBuffer.append("                     group by pm.riskcode,pm.businesstown ");
			sqlBuffer.append("                 ) t1 ");
			sqlBuffer.append("                 group by riskcode,businesstown ");
			sqlBuffer.append("                 union all ");
			// Mirrors the amount branch for statquantity: original quantities plus endorsement
			// chgstatquantity, with the same date windows.
			sqlBuffer.append("                 select riskcode,businesstown,0 as amount,0 as premium,0 as bdsl,sum(statquantity) as statquantity ");
			sqlBuffer.append("                 from ( ");
			sqlBuffer.append("                     select riskcode,businesstown,sum(statquantity) as statquantity ");
			sqlBuffer.append("                     from prpcmainorigin ");
			sqlBuffer.append("                     where riskcode in ( ");
			sqlBuffer.append("                         select riskcode ");
			sqlBuffer.append("                         from prpdrisk ");
			sqlBuffer.append("                         where riskcode like '31%' and flag='ZC' ");
			sqlBuffer.append("                     ) and underwriteflag in ('1','3') and startdate between to_date('"+startInsuranceDate+"','yyyy-mm-dd') and to_date('"+endInsuranceDate+"','yyyy-mm-dd') ");
			sqlBuffer.append("                     group by riskcode,businesstown ");
			sqlBuffer.append("                     union all ");
			// Endorsement quantity changes use the same greatest(validdate,underwriteenddate)
			// window as the amount branch, so the two stay aligned.
			sqlBuffer.append("                     select pm.riskcode as riskcode,pm.businesstown as businesstown,sum(pm.chgstatquantity) as statquantity ");
			sqlBuffer.append("                     from prpphead h,prppmain pm ");
			sqlBuffer.append("                     where h.endorseno=pm.endorseno ");
			sqlBuffer.append("                     and pm.riskcode in ( ");
			sqlBuffer.append("                         select riskcode ");
			sqlBuffer.append("                         from prpdrisk ");
			sqlBuffer.append("                         where riskcode like '31%' and flag='ZC' ");
			sqlBuffer.append("                     ) and h.underwriteflag in ('1','3') ");
			sqlBuffer.append("                     and greatest(h.validdate,h.underwriteenddate) ");
			sqlBuffer.append("                     between to_date('"+validdateStart+"','yyyy-mm-dd') and to_date('"+validdateEnd+"','yyyy-mm-dd') ");
			sqlBuffer.append("                     and pm.startdate between to_date('"+startInsuranceDate+"','yyyy-mm-dd') and to_date('"+endInsuranceDate+"','yyyy-mm-dd') ");
			sqlBuffer.append("                     group by pm.riskcode,pm.businesstown ");
			sqlBuffer.append("                 ) cbmj ");
			sqlBuffer.append("                 group by riskcode,businesstown ");
			sqlBuffer.append("             ) t2 ");
			sqlBuffer.append("             group by riskcode,businesstown ");
			// t5 holds policy-side totals; the subquery that starts here becomes t6 and holds
			// claim-side totals for the same keys.
			sqlBuffer.append("         ) t5,( ");
			// Like t2, each branch below fills one measure and zeroes the others, and this sum
			// collapses them to one row per riskcode and businesstown.
			sqlBuffer.append("             select riskcode,businesstown,sum(disasterarea) as disasterarea,sum(yjpk) as yjpk,sum(wjpk) as wjpk,sum(peiansl) as peiansl ");
			sqlBuffer.append("             from ( ");
			// disasterarea sums lossesnumber from compensation records whose underwriteenddate
			// lies in the underwriting window, for policies started in the insurance range.
			sqlBuffer.append("                 select o.riskcode as riskcode,o.businesstown as businesstown,sum(s.lossesnumber) as disasterarea, ");
			sqlBuffer.append("                 0 as yjpk,0 as wjpk,0 as peiansl ");
			sqlBuffer.append("                 from prpcmainorigin o,prplcompensate s ");
			sqlBuffer.append("                 where o.policyno=s.policyno and o.riskcode=s.riskcode ");
			sqlBuffer.append("                 and o.riskcode in ( ");
			sqlBuffer.append("                     select riskcode ");
			sqlBuffer.append("                     from prpdrisk ");
			sqlBuffer.append("                     where riskcode like '31%' and flag='ZC' ");
			sqlBuffer.append("                 ) and o.startdate between to_date('"+startInsuranceDate+"','yyyy-mm-dd') and to_date('"+endInsuranceDate+"','yyyy-mm-dd') ");
			sqlBuffer.append("                 and s.underwriteflag in ('1','3') ");
			sqlBuffer.append("                 and s.underwriteenddate between to_date('"+underWriteEndDateStart+"','yyyy-mm-dd') and to_date('"+underWriteEndDateEnd+"','yyyy-mm-dd') ");
			sqlBuffer.append("                 group by o.riskcode,o.businesstown ");
			sqlBuffer.append("                 union all ");
			// yjpk sums sumpaid of compensations in the underwriting window. The claim's riskcode
			// selects the code, and the originating policy supplies businesstown.
			sqlBuffer.append("                 select lc.riskcode as riskcode,o.businesstown as businesstown,0 as disasterarea, ");
			sqlBuffer.append("                 sum(s.sumpaid) as yjpk,0 as wjpk,0 as peiansl ");
			sqlBuffer.append("                 from prplclaim lc,prplcompensate s,prpcmainorigin o ");
			sqlBuffer.append("                 where lc.claimno=s.claimno and s.policyno=o.policyno ");
			sqlBuffer.append("                 and lc.riskcode in ( ");
			sqlBuffer.append("                     select riskcode ");
			sqlBuffer.append("                     from prpdrisk ");
			sqlBuffer.append("                     where riskcode like '31%' and flag='ZC' ");
			sqlBuffer.append("                 ) and s.underwriteflag in ('1','3') and s.underwriteenddate between to_date('"+underWriteEndDateStart+"','yyyy-mm-dd') and to_date('"+underWriteEndDateEnd+"','yyyy-mm-dd') ");
			sqlBuffer.append("                 and o.startdate between to_date('"+startInsuranceDate+"','yyyy-mm-dd') and to_date('"+endInsuranceDate+"','yyyy-mm-dd') ");
			sqlBuffer.append("                 group by lc.riskcode,o.businesstown ");
			sqlBuffer.append("                 union all ");
			// wjpk nets claimed against paid: sumclaim of claims still open at
			// underWriteEndDateEnd, minus sumpaid of their compensations dated on or before that
			// day. For example, a claim of 500 with 200 paid leaves 300.
			sqlBuffer.append("                 select riskcode,businesstown,0 as disasterarea,0 as yjpk,sum(pk) as wjpk,0 as peiansl ");
			sqlBuffer.append("                 from ( ");
			// A claim is open when it was made on or before the end date and neither ended nor was
			// cancelled by then; null endcasedate or canceldate counts as not yet happened.
			sqlBuffer.append("                     select lc.riskcode as riskcode,o.businesstown as businesstown,sum(lc.sumclaim) as pk ");
			sqlBuffer.append("                     from prplclaim lc,prpcmainorigin o ");
			sqlBuffer.append("                     where lc.policyno=o.policyno ");
			sqlBuffer.append("                     and lc.riskcode in( ");
			sqlBuffer.append("                         select riskcode ");
			sqlBuffer.append("                         from prpdrisk ");
			sqlBuffer.append("                         where riskcode like '31%' and flag='ZC' ");
			sqlBuffer.append("                     ) ");
			// Only underWriteEndDateEnd bounds this branch; the start of the underwriting window
			// is not used.
			sqlBuffer.append("                     and lc.claimdate <= to_date('"+underWriteEndDateEnd+"','yyyy-mm-dd') ");
			sqlBuffer.append("                     and (lc.endcasedate is null or lc.endcasedate > to_date('"+underWriteEndDateEnd+"','yyyy-mm-dd')) ");
			sqlBuffer.append("                     and (lc.canceldate is null or lc.canceldate > to_date('"+underWriteEndDateEnd+"','yyyy-mm-dd')) ");
			sqlBuffer.append("                     and o.startdate between to_date('"+startInsuranceDate+"','yyyy-mm-dd') and to_date('"+endInsuranceDate+"','yyyy-mm-dd') ");
			sqlBuffer.append("                     group by lc.riskcode,o.businesstown ");
			sqlBuffer.append("                     union all ");
			// Multiplying by -1 lets the outer sum(pk) subtract payments from the claimed amounts.
			// This branch checks endcasedate but not canceldate.
			sqlBuffer.append("                     select lc.riskcode as riskcode,o.businesstown as businesstown,sum((-1)*s.sumpaid) as pk ");
			sqlBuffer.append("                     from prplclaim lc,prplcompensate s,prpcmainorigin o ");
			sqlBuffer.append("                     where lc.claimno=s.claimno and s.policyno=o.policyno ");
			sqlBuffer.append("                     and lc.riskcode in ( ");
			sqlBuffer.append("                         select riskcode ");
			sqlBuffer.append("                         from prpdrisk ");
			sqlBuffer.append("                         where riskcode like '31%' and flag='ZC' ");
			sqlBuffer.append("                     ) and lc.claimdate<=to_date('"+underWriteEndDateEnd+"','yyyy-mm-dd') ");
			sqlBuffer.append("                     and (lc.endcasedate is null or lc.endcasedate>to_date('"+underWriteEndDateEnd+"','yyyy-mm-dd')) ");
			sqlBuffer.append("                     and s.underwriteflag in ('1','3') and s.underwriteenddate<=to_date('"+underWriteEndDateEnd+"','yyyy-mm-dd') ");
			sqlBuffer.append("                     and o.startdate between to_date('"+startInsuranceDate+"','yyyy-mm-dd') and to_date('"+endInsuranceDate+"','yyyy-mm-dd') ");
			sqlBuffer.append("                     group by lc.riskcode,o.businesstown ");
			sqlBuffer.append("                 ) w ");
			sqlBuffer.append("                 group by riskcode,businesstown ");
			sqlBuffer.append("                 union all ");
			// peiansl counts distinct claim numbers from the union below, so a claim found through
			// several compensations or through both branches counts once.
			sqlBuffer.append("                 select riskcode,businesstown,0 as disasterarea,0 as yjpk,0as wjpk,count(distinct claimno) as peiansl ");
			sqlBuffer.append("                 from ( ");
			sqlBuffer.append("                     select lc.riskcode as riskcode,o.businesstown as businesstown,s.claimno as claimno ");
			sqlBuffer.append("                     from prplclaim lc,prplcompensate s,prpcmainorigin o ");
			sqlBuffer.append("                     where lc.claimno=s.claimno and s.policyno=o.policyno ");
			sqlBuffer.append("                     and lc.riskcode in ( ");
			sqlBuffer.append("                         select riskcode ");
			sqlBuffer.append("                         from prpdrisk ");
			sqlBuffer.append("                         where riskcode like '31%' and flag='ZC' ");
			sqlBuffer.append("                     ) and s.underwriteflag in ('1','3') and s.underwriteenddate between to_date('"+underWriteEndDateStart+"','yyyy-mm-dd') and to_date('"+underWriteEndDateEnd+"','yyyy-mm-dd') ");
			sqlBuffer.append("                     and o.startdate between to_date('"+startInsuranceDate+"','yyyy-mm-dd') and to_date('"+endInsuranceDate+"','yyyy-mm-dd') ");
			// Adds claims still open at the end date to the claims with compensations in the
			// window, before the distinct count.
			sqlBuffer.append("                     union all ");
			// This inner union joins the open-claim list with claims that have compensations up to
			// the end date; duplicates are removed only by the count(distinct) above.
			sqlBuffer.append("                     select riskcode,businesstown,claimno ");
			sqlBuffer.append("                     from ( ");
			sqlBuffer.append("                         select lc.riskcode as riskcode,o.businesstown as businesstown,lc.claimno as claimno ");
			sqlBuffer.append("                         from prplclaim lc,prpcmainorigin o ");
			sqlBuffer.append("                         where lc.policyno=o.policyno ");
			sqlBuffer.append("                         and lc.riskcode in( ");
			sqlBuffer.append("                             select riskcode ");
			sqlBuffer.append("                             from prpdrisk ");
			sqlBuffer.append("                             where riskcode like '31%' and flag='ZC' ");
			sqlBuffer.append("                         ) ");
			sqlBuffer.append("                         and lc.claimdate <= to_date('"+underWriteEndDateEnd+"','yyyy-mm-dd') ");
			sqlBuffer.append("                         and (lc.endcasedate is null or lc.endcasedate > to_date('"+underWriteEndDateEnd+"','yyyy-mm-dd')) ");
			sqlBuffer.append("                         and (lc.canceldate is null or lc.canceldate > to_date('"+underWriteEndDateEnd+"','yyyy-mm-dd')) ");
			sqlBuffer.append("                         and o.startdate between to_date('"+startInsuranceDate+"','yyyy-mm-dd') and to_date('"+endInsuranceDate+"','yyyy-mm-dd') ");
			sqlBuffer.append("                         union all ");
			sqlBuffer.append("                         select lc.riskcode as riskcode,o.businesstown as businesstown,lc.claimno as claimno ");
			sqlBuffer.append("                         from prplclaim lc,prplcompensate s,prpcmainorigin o ");
			sqlBuffer.append("                         where lc.claimno=s.claimno and s.policyno=o.policyno ");
			sqlBuffer.append("                         and lc.riskcode in ( ");
			sqlBuffer.append("                             select riskcode ");
			sqlBuffer.append("                             from prpdrisk ");
			sqlBuffer.append("                             where riskcode like '31%' and flag='ZC' ");
			sqlBuffer.append("                         ) and lc.claimdate<=to_date('"+underWriteEndDateEnd+"','yyyy-mm-dd') ");
			sqlBuffer.append("                         and (lc.endcasedate is null or lc.endcasedate>to_date('"+underWriteEndDateEnd+"','yyyy-mm-dd')) ");
			sqlBuffer.append("                         and s.underwriteflag in ('1','3') and s.underwriteenddate<=to_date('"+underWriteEndDateEnd+"','yyyy-mm-dd') ");
			sqlBuffer.append("                         and o.startdate between to_date('"+startInsuranceDate+"','yyyy-mm-dd') and to_date('"+endInsuranceDate+"','yyyy-mm-dd') ");
			sqlBuffer.append("                     ) w ");
			sqlBuffer.append("                 ) t3 ");
			sqlBuffer.append("                 group by riskcode,businesstown ");
			sqlBuffer.append("             ) t4 ");
			sqlBuffer.append("             group by riskcode,businesstown ");
			sqlBuffer.append("         ) t6 ");
			// The (+) marks make this an Oracle outer join, so each t5 row survives even without
			// claim data. Its claim columns are then null.
			sqlBuffer.append("         where t5.riskcode=t6.riskcode(+) ");
			sqlBuffer.append("         and t5.businesstown=t6.businesstown(+) ");
			sqlBuffer.append("     ) mt,( ");
			// Region names come from prpdcode rows of type BusinessZone, matched on codecode.
			sqlBuffer.append("         select codecode,codecname ");
			sqlBuffer.append("         from prpdcode ");
			sqlBuffer.append("         where codetype='BusinessZone' ");
			sqlBuffer.append("     ) mc,prpdrisk mr ");
			// These are inner joins, so a row whose businesstown has no BusinessZone code, or
			// whose riskcode is missing from prpdrisk, is dropped from the report.
			sqlBuffer.append("     where mt.riskcode=mr.riskcode and mt.businesstown=mc.codecode ");
			// The sort on businesstown is applied inside mtt, before the filter from
			// getSQLQueryCondition is added.
			sqlBuffer.append("     order by mt.businesstown");
			sqlBuffer.append(" ) mtt ");
			// Appends the WHERE clause from getSQLQueryCondition, which always starts with " where
			// ", directly after the mtt alias.
			sqlBuffer.append(myConditions);
			// The whole statement is sent as one literal string with no bind parameters.
			ResultSet resultSet = dbManager.executeQuery(sqlBuffer.toString());
			while(resultSet.next()){
				CropperPFStaSchema schema =  new CropperPFStaSchema();
				schema.setRiskCode(resultSet.getString("riskcode"));
				schema.setRiskCName(resultSet.getString("riskcname"));
				schema.setRegionCode(resultSet.getString("businesstown"));
				schema.setRegionName(resultSet.getString("codecname"));
				// JDBC getDouble returns 0 for SQL NULL, so rows without claim data from the outer
				// join show 0 for disasterarea, yjpk and wjpk.
				schema.setAmount(resultSet.getDouble("amount"));
				schema.setInsureArea(resultSet.getDouble("statquantity"));
				schema.setPremium(resultSet.getDouble("premium"));
				// bdsl and peiansl are read as strings; for an outer-joined row with no claims,
				// getString returns null for peiansl.
				schema.setBdsl(resultSet.getString("bdsl"));
				schema.setDisasterArea(resultSet.getDouble("disasterarea"));
				schema.setPeiAnShL(resultSet.getString("peiansl"));
				schema.setYjpk(resultSet.getDouble("yjpk"));
				schema.setWjpk(resultSet.getDouble("wjpk"));
				// riskcode cannot be null here because the join to prpdrisk requires a match. Rows
				// whose code is not one of these six values are read but added to no list.
				if(schema.getRiskCode().equals("3101")){
					listShuiDao.add(schema);
				}else if(schema.getRiskCode().equals("3107")){
					listWheat.add(schema);
				}else if(schema.getRiskCode().equals("3108")){
					listYouCai.add(schema);
				}else if(schema.getRiskCode().equals("3114")){
					listYuMi.add(schema);
				}else if(schema.getRiskCode().equals("3122")){
					listMianHua.add(schema);
				}else if(schema.getRiskCode().equals("3126")){
					listDaDou.add(schema);
				}
			}
			// Attributes are set only after every row is read; if an exception is thrown first,
			// none are set.
			httpServletRequest.setAttribute("listShuiDao", listShuiDao);
			httpServletRequest.setAttribute("listWheat", listWheat);
			httpServletRequest.setAttribute("listYouCai", listYouCai);
			httpServletRequest.setAttribute("listYuMi", listYuMi);
			httpServletRequest.setAttribute("listMianHua", listMianHua);
			httpServletRequest.setAttribute("listDaDou", listDaDou);
			resultSet.close();
			// Commits only after the lists are in the request.
			dbManager.commitTransaction();
		} catch (Exception e) {
			// Rolls back and rethrows the same exception, so execute fails instead of forwarding.
			dbManager.rollbackTransaction();
			throw e;
		} finally {
			dbManager.close();
		}
	}
	
	//查询条件组装
	public String getSQLQueryCondition(String riskcode, String region){
		// The clause always starts with " where ", and the riskcode part always comes first, so
		// the region part can always start with " and ".
		String myConditions = " where ";
		// An empty riskcode string turns into the always-true 1=1, which keeps the following " and
		// ..." valid SQL.
		if("".equals(riskcode)){
			myConditions = myConditions+"1=1";
		}else{
			// Splitting on commas builds an IN list. For example, "3101,3107" gives " where
			// riskcode in ('3101','3107'".
			String [] riskCodes = riskcode.split(",");
			for(int i=0;i<riskCodes.length;i++){
				if(i==0){
					// Each item is quoted after escapeSql doubles its quotes; spaces around commas
					// are kept as part of the value.
					myConditions = myConditions+" riskcode in ('"+escapeSql(riskCodes[i])+"'";
				}else{
					myConditions = myConditions+",'"+escapeSql(riskCodes[i])+"'";
				}
			}
			myConditions = myConditions + ")";
		}
		// Region follows the same pattern. For example, riskcode "" and region "A,B" produce "
		// where 1=1 and businesstown in ('A','B')".
		if("".equals(region)){
			// The extra " and 1=1" leaves the filter unchanged when no region is given.
			myConditions = myConditions+" and 1=1";
		}else{
			String [] regions = region.split(",");
			for(int i=0;i<regions.length;i++){
				if(i==0){
					myConditions = myConditions+" and businesstown in ('"+escapeSql(regions[i])+"'";
				}else{
					myConditions = myConditions+",'"+escapeSql(regions[i])+"'";
				}
			}
			// Closes the IN list opened at index 0; the split always yields at least one element,
			// so the list is never empty.
			myConditions = myConditions+")";	
		}
		// The caller appends this text directly after the report query's closing alias.
		return myConditions;
	}
	
	//SQL字符串字面量中的单引号转义
	private static String escapeSql(String value){
		// Doubles every single quote so the value stays inside a quoted SQL literal; for example,
		// a'b becomes a''b. Null is returned as null.
		return value == null ? null : value.replace("'", "''");
	}
	
	//Excel数据准备
	public void readyForExcelData(HttpServletRequest httpServletRequest,String startInsuranceDate,String endInsuranceDate,String validdateStart,String validdateEnd,String underWriteEndDateStart,String underWriteEndDateEnd,String riskcode,String region){
		// The excel parameter decides whether the date and region filters are echoed back; it may
		// be null.
		String excel = httpServletRequest.getParameter("excel");
		// Only the literal "0" echoes the date ranges and region, which are kept as raw, unescaped
		// values.
		if("0".equals(excel)){
			httpServletRequest.setAttribute("startInsuranceDate", startInsuranceDate);
			httpServletRequest.setAttribute("endInsuranceDate", endInsuranceDate);
			httpServletRequest.setAttribute("validdateStart", validdateStart);
			httpServletRequest.setAttribute("validdateEnd", validdateEnd);
			httpServletRequest.setAttribute("underWriteEndDateStart", underWriteEndDateStart);
			httpServletRequest.setAttribute("underWriteEndDateEnd", underWriteEndDateEnd);
			httpServletRequest.setAttribute("region", region);
		}
		// riskcode and excel are stored for every request, including a null excel value.
		httpServletRequest.setAttribute("riskcode", riskcode);
		httpServletRequest.setAttribute("excel", excel);
	}
	
	/**
	 * Runs the caller's SQL unchanged and maps each row to a PrpDCodeSchema. The query must return
	 * codetype, codecode, codecname, codeename, newcodecode, validstatus and flag, or getString
	 * throws.
	 */
	public List<PrpDCodeSchema> getQueryResult(String mySql) throws Exception {
		DBManager dbManager = new DBManager();
		List<PrpDCodeSchema>  prpDCodeList = new ArrayList<PrpDCodeSchema>();
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();
			// Uses the same open, transaction, rollback and close pattern as getCropperPFReport.
			ResultSet myResult = dbManager.executeQuery(mySql);
			while (myResult.next()) {
				PrpDCodeSchema schema = new PrpDCodeSchema();
				schema.setCodetype(myResult.getString("codetype"));
				schema.setCodecode(myResult.getString("codecode"));
				schema.setCodecname(myResult.getString("codecname"));
				schema.setCodeename(myResult.getString("codeename"));
				schema.setNewcodecode(myResult.getString("newcodecode"));
				schema.setValidstatus(myResult.getString("validstatus"));
				schema.setFlag(myResult.getString("flag"));
				prpDCodeList.add(schema);
			}
			myResult.close();
			dbManager.commitTransaction();
		} catch (Exception e) {
			dbManager.rollbackTransaction();
			throw e;
		} finally {
			dbManager.close();
		}
		// Returns an empty list when the query yields no rows; errors are rethrown rather than
		// returned as an empty list.
		return prpDCodeList;
	}
}
