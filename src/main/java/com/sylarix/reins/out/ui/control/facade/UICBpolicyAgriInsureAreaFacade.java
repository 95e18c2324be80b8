/*
 * Serves a Struts request that builds two report lists for an underwriting year and places them on
 * the request for the view. execute echoes the query parameters back as request attributes. Then,
 * only when direction is "topTen", it runs two reports: one grouped by risk code and one
 * single-row summary keyed by fidcard. Each report takes the first treaty with status '1' for the
 * year, uses its start and end dates as the policy start-date window, and uses the request's
 * endorValidDateEnd as the upper bound for endorsements. Each report opens its own DBManager
 * transaction, builds SQL text by concatenation, and maps result columns by position into
 * CBpolicyAgriInsureAreaDto objects.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.out.bl.facade.BLFhXTreatyFacade;
import com.sylarix.reins.out.dto.custom.CBpolicyAgriInsureAreaDto;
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

/**
 * Holds no fields: every value lives in locals and request attributes, so one Action instance can
 * serve concurrent requests.
 */
public class UICBpolicyAgriInsureAreaFacade extends Action{
	
	@Override
	public ActionForward execute(ActionMapping actionMapping, ActionForm actionForm,
			HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse) throws Exception {
		String direction = httpServletRequest.getParameter("direction");
		String riskCode = httpServletRequest.getParameter("riskCode");
		String UWyear = httpServletRequest.getParameter("UWyear");
		// The parameter named endorValidDateEnd is held as underwriteEndDateEnd and becomes the
		// upper bound of the endorsement date window in both queries.
		String underwriteEndDateEnd = httpServletRequest.getParameter("endorValidDateEnd");
		String excel = httpServletRequest.getParameter("excel");
		String forward = "";
		// Runs before the direction check, so the parameters are echoed to the view even when no
		// report is built.
		readyDataForExcel(httpServletRequest, UWyear, underwriteEndDateEnd,riskCode, excel);
		// Any other direction, including a missing one, leaves forward empty and sets no list
		// attributes.
		if("topTen".equals(direction)){
			ArrayList<CBpolicyAgriInsureAreaDto> CBpolicyAgriInsureArealist = getCEARPeriodProfileSplittingUYReport(httpServletRequest,UWyear,underwriteEndDateEnd,riskCode);
			// The three-argument overload takes no risk code, so the fidcard summary is never
			// narrowed by riskCode.
			ArrayList<CBpolicyAgriInsureAreaDto> CBpolicyAgriInsureArealist1 = getCEARPeriodProfileSplittingUYReport(httpServletRequest,UWyear,underwriteEndDateEnd);
			httpServletRequest.setAttribute("CBpolicyAgriInsureArealist", CBpolicyAgriInsureArealist);
			httpServletRequest.setAttribute("CBpolicyAgriInsureArealist1", CBpolicyAgriInsureArealist1);
			forward = "CBpolicyAgriInsureAreaResult";
		}
			return actionMapping.findForward(forward);
	}
	
	/**
	 * @param httpServletRequest
	 * @param UWyear
	 * @param underwriteEndDateEnd
	 */
	public ArrayList<CBpolicyAgriInsureAreaDto> getCEARPeriodProfileSplittingUYReport(HttpServletRequest httpServletRequest,String UWyear,String underwriteEndDateEnd,String riskCode) throws Exception{
		// Builds one DTO per risk-code row. When no treaty matches the year, it commits and
		// returns an empty list. On any exception it rolls back and rethrows, and the finally
		// block closes the connection in every case.
		DBManager dbManager = new DBManager();
		ArrayList<CBpolicyAgriInsureAreaDto> topTenLargestRisksList = new ArrayList<CBpolicyAgriInsureAreaDto>();
		CBpolicyAgriInsureAreaDto topTenLargestRisksDto = null;
		String pDateStart="";
		String pDateEnd="";
		String underwriteEndDateStart="";
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();
			BLFhXTreatyFacade blFhXTreatyFacade = new BLFhXTreatyFacade();
			FhXTreatyDto dto = new FhXTreatyDto();
			// UWyear has its quotes doubled before it enters the condition text, so a value such
			// as a'b becomes a''b and stays inside the literal.
			String conditions = " uwyear='"+escapeSql(UWyear)+"' and ttystatus='1'";
			ArrayList arrlist = (ArrayList)blFhXTreatyFacade.findByConditions(conditions);
			if(null!=arrlist && arrlist.size()>0){
				// Only the first matching treaty is used when several share the year. Its start
				// date serves both as the policy window start and as the endorsement window start.
				dto = (FhXTreatyDto)arrlist.get(0);
				pDateStart= dto.getStartDate().toString();
				pDateEnd= dto.getEndDate().toString();
				underwriteEndDateStart= dto.getStartDate().toString();
				
				String sqlString =getReportSQL(pDateStart,pDateEnd,underwriteEndDateStart,underwriteEndDateEnd,riskCode);
				ResultSet resultSet = dbManager.executeQuery(sqlString);
				
				topTenLargestRisksList = new ArrayList<CBpolicyAgriInsureAreaDto>();
				while (resultSet.next()) {
					topTenLargestRisksDto = new CBpolicyAgriInsureAreaDto();
					// Columns are read by position from getReportSQL: 1 risk code, 2 largest
					// per-policy sumamount, 3 largest per-policy statquantity (stored as
					// SuminsuredMax), 5 summed policy count, 6 summed statquantity, 7 summed
					// sumamount. Column 4 is not read.
					topTenLargestRisksDto.setRiskName(resultSet.getString(1));
					topTenLargestRisksDto.setSumAmountMax(resultSet.getDouble(2));
					topTenLargestRisksDto.setSuminsuredMax(resultSet.getDouble(3));
					topTenLargestRisksDto.setPolicyCount(resultSet.getInt(5));
					topTenLargestRisksDto.setStatquantity(resultSet.getDouble(6));
					topTenLargestRisksDto.setSumAmount(resultSet.getDouble(7));
					// Averages divide the totals by the policy count; for example, sumamount 1000
					// over 4 policies gives 250. A zero count sets both averages to 0, and
					// SuminsuredAvg is derived from statquantity.
					if((Integer.valueOf(topTenLargestRisksDto.getPolicyCount())!=null)&& topTenLargestRisksDto.getPolicyCount()!=0){
						topTenLargestRisksDto.setSumAmountAvg(topTenLargestRisksDto.getSumAmount()/topTenLargestRisksDto.getPolicyCount());
						topTenLargestRisksDto.setSuminsuredAvg(topTenLargestRisksDto.getStatquantity()/topTenLargestRisksDto.getPolicyCount());
					}else{
						topTenLargestRisksDto.setSumAmountAvg(0d);
						topTenLargestRisksDto.setSuminsuredAvg(0d);
					}
					topTenLargestRisksList.add(topTenLargestRisksDto);
				}
				resultSet.close();
			}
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
	 * @param httpServletRequest
	 * @param UWyear
	 * @param underwriteEndDateEnd
	 */
	public ArrayList<CBpolicyAgriInsureAreaDto> getCEARPeriodProfileSplittingUYReport(HttpServletRequest httpServletRequest,String UWyear,String underwriteEndDateEnd) throws Exception{
		// Follows the same flow as the risk-code overload but uses getReportSQL1. That query has
		// no outer GROUP BY, so it yields exactly one row whenever a treaty is found.
		DBManager dbManager = new DBManager();
		ArrayList<CBpolicyAgriInsureAreaDto> topTenLargestRisksList = new ArrayList<CBpolicyAgriInsureAreaDto>();
		CBpolicyAgriInsureAreaDto topTenLargestRisksDto = null;
		String pDateStart="";
		String pDateEnd="";
		String underwriteEndDateStart="";
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();
			BLFhXTreatyFacade blFhXTreatyFacade = new BLFhXTreatyFacade();
			FhXTreatyDto dto = new FhXTreatyDto();
			String conditions = " uwyear='"+escapeSql(UWyear)+"' and ttystatus='1'";
			ArrayList arrlist = (ArrayList)blFhXTreatyFacade.findByConditions(conditions);
			if(null!=arrlist && arrlist.size()>0){
				dto = (FhXTreatyDto)arrlist.get(0);
				pDateStart= dto.getStartDate().toString();
				pDateEnd= dto.getEndDate().toString();
				underwriteEndDateStart= dto.getStartDate().toString();
				
				String sqlString =getReportSQL1(pDateStart,pDateEnd,underwriteEndDateStart,underwriteEndDateEnd);
				ResultSet resultSet = dbManager.executeQuery(sqlString);
				
				topTenLargestRisksList = new ArrayList<CBpolicyAgriInsureAreaDto>();
				while (resultSet.next()) {
					topTenLargestRisksDto = new CBpolicyAgriInsureAreaDto();
					// Columns by position: 1 largest per-fidcard area, 2 number of fidcards
					// counted, 3 total area. On an empty data set the aggregates are SQL NULL,
					// which getDouble and getInt read as 0.
					topTenLargestRisksDto.setSumInsureAreaMax(resultSet.getDouble(1));
					topTenLargestRisksDto.setFidCardCount(resultSet.getInt(2));
					topTenLargestRisksDto.setSumInsureArea(resultSet.getDouble(3));
					if((Integer.valueOf(topTenLargestRisksDto.getFidCardCount())!=null)&& topTenLargestRisksDto.getFidCardCount()!=0){
						// For example, a total area of 500 over 20 fidcards gives an average of
						// 25; a zero count gives 0.
						topTenLargestRisksDto.setSumInsureAreaAvg(topTenLargestRisksDto.getSumInsureArea()/topTenLargestRisksDto.getFidCardCount());
					}else{
						topTenLargestRisksDto.setSumInsureAreaAvg(0d);
					}
					topTenLargestRisksList.add(topTenLargestRisksDto);
				}
				resultSet.close();
			}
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
	 * @param pDateStart
	 * @param pDateEnd
	 * @param underwriteEndDateEnd
	 * @return
	 */
	public String getReportSQL(String pDateStart,String pDateEnd,String underwriteEndDateStart,String underwriteEndDateEnd,String riskCode){
		// riskCode is taken as quoted codes. Splitting on the quote and keeping pieces of four or
		// more characters turns '3101','3102' back into the IN list '3101','3102', because the
		// short comma pieces between quotes fail the length test. A null value, or one with no
		// such piece, adds no risk-code filter.
		StringBuffer sqlBuffer = new StringBuffer();
		StringBuffer riskCodeIn = new StringBuffer();
		String[] riskCodes = riskCode == null ? new String[0] : riskCode.split("'");
		for (int i = 0; i < riskCodes.length; i++) {
			if (riskCodes[i].length() >= 4) {
				riskCodeIn.append(riskCodeIn.length() > 0 ? ",'" : "'").append(riskCodes[i]).append("'");
			}
		}
		// The seven selected columns must stay in this order, because
		// getCEARPeriodProfileSplittingUYReport reads them by position.
		sqlBuffer.append("select t.riskcode as riskcode,");
		sqlBuffer.append("       max(t.sumamount),");
		sqlBuffer.append("       max(t.statquantity),");
		sqlBuffer.append("       max(t.suminsured),");
		sqlBuffer.append("       sum(t.BusinessCount) as PolicyCount,");
		sqlBuffer.append("       sum(decode(t.statquantity, null, 0, t.statquantity)) as statquantity,");
		sqlBuffer.append("       sum(decode(t.sumamount, null, 0, t.sumamount)) as sumamount");
		sqlBuffer.append("  from (select sum(res.sumamount) as sumamount,");
		sqlBuffer.append("               sum(res.statquantity) as statquantity,");
		sqlBuffer.append("               sum(res.suminsured) as suminsured,");
		sqlBuffer.append("               sum(res.BusinessCount) as BusinessCount,");
		sqlBuffer.append("               res.riskcode as riskcode,");
		sqlBuffer.append("               res.policyno as policyno");
		// The innermost union yields one row per original policy, whose BusinessCount is 1 from
		// count(distinct policyno). It also yields one row per endorsement and endorsement type,
		// whose endorseno fills the policyno column.
		sqlBuffer.append("  from (select sum(o.sumamount) as sumamount,");
		sqlBuffer.append("               sum(o.statquantity) as statquantity,");
		sqlBuffer.append("               sum(o.suminsured) as suminsured,");
		sqlBuffer.append("               count(distinct o.policyno) as BusinessCount,");
		sqlBuffer.append("               o.policyno as policyno,");
		sqlBuffer.append("               o.riskcode as riskcode");
		sqlBuffer.append("          from prpcmainorigin o");
		sqlBuffer.append("         where o.classcode = '31'");
		// Treaty dates are spliced inside date '...' literals, so their string form must be one
		// the database accepts as a date literal.
		sqlBuffer.append("           and o.startdate between date '"+pDateStart+"' and date");
		sqlBuffer.append("         '"+pDateEnd+"'");
		sqlBuffer.append("           and o.underwriteflag in ('1', '3')");
		if(riskCodeIn.length()>0){
			sqlBuffer.append("           and o.riskcode in ("+riskCodeIn+")");
		}
		sqlBuffer.append("         group by o.riskcode, o.policyno");
		sqlBuffer.append("        union all");
		sqlBuffer.append("        select sum(p.chgamount) as sumamount,");
		sqlBuffer.append("               sum(p.chgstatquantity) as statquantity,");
		sqlBuffer.append("               sum(p.chginsured) as suminsured,");
		sqlBuffer.append("               decode(pd.endortype,'19',-1,'21',-1,0) as BusinessCount,");//满期或退保的业务不需要算业务笔数
		sqlBuffer.append("               p.endorseno as policyno,");
		sqlBuffer.append("               pd.riskcode as riskcode");
		sqlBuffer.append("          from prppmain p, prpphead pd, prpcmain c");
		sqlBuffer.append("         where p.endorseno = pd.endorseno");
		sqlBuffer.append("           and c.policyno = p.policyno");
		// An endorsement is included when the later of its valid date and underwrite end date
		// falls between the treaty start and the requested end date, and its policy started within
		// the treaty window.
		sqlBuffer.append("           and greatest(pd.validdate, pd.underwriteenddate) between date");
		sqlBuffer.append("         '"+underwriteEndDateStart+"'");
		sqlBuffer.append("           and date");
		sqlBuffer.append("         '"+escapeSql(underwriteEndDateEnd)+"' and c.startdate between date");
		sqlBuffer.append("         '"+pDateStart+"'");
		sqlBuffer.append("           and date '"+pDateEnd+"'");
		sqlBuffer.append("           and p.underwriteflag in ('1', '3')");
		sqlBuffer.append("           and p.classcode = '31'");
		if(riskCodeIn.length()>0){
			sqlBuffer.append("           and pd.riskcode in ("+riskCodeIn+")");
		}
		sqlBuffer.append("         group by p.endorseno, pd.riskcode,pd.endortype) res");
		// The middle level totals each riskcode and policyno pair. The outer level then takes the
		// largest pair total and sums counts and amounts per risk code, with decode turning null
		// sums into 0.
		sqlBuffer.append("         group by res.riskcode,res.policyno) t");
		sqlBuffer.append(" group by t.riskcode");
	
		return sqlBuffer.toString();
	}	
	
	/**
	 * @param pDateStart
	 * @param pDateEnd
	 * @param underwriteEndDateEnd
	 * @return
	 */
	public String getReportSQL1(String pDateStart,String pDateEnd,String underwriteEndDateStart,String underwriteEndDateEnd){
		// Builds a single-row area summary whose fidcard rows come from tables on the NYXDB link,
		// joined to local policy tables.
		StringBuffer sqlBuffer = new StringBuffer();
		sqlBuffer.append("select ");
		sqlBuffer.append("       max(res.insurearea),");
		sqlBuffer.append("       sum(decode(res.insureCount,null,0,res.insureCount)) as PolicyCount,");
		sqlBuffer.append("       sum(decode(res.insurearea, null, 0, res.insurearea)) as insurearea");
		sqlBuffer.append("  from (select ");
		sqlBuffer.append("               sum(t.insurearea) as insurearea,");
		sqlBuffer.append("               sum(t.insureCount) as insureCount,");
		sqlBuffer.append("               t.fidcard as fidcard");
		sqlBuffer.append("  from (select ");
		sqlBuffer.append("               sum(po.insurearea) as insurearea,");
		// Grouped by fidcard, count(distinct po.fidcard) is 1 per group, so the outer sum counts
		// distinct fidcards holding an original policy; endorsement rows add 0.
		sqlBuffer.append("               count(distinct po.fidcard) as insureCount,");
		sqlBuffer.append("               po.fidcard as fidcard");
		sqlBuffer.append("          from prpcmain o,insuremainlist@NYXDB ny,plantingpolicylist@NYXDB po");
		sqlBuffer.append("         where o.policyno=ny.policyno ");
		sqlBuffer.append("           and ny.inusrelistcode=po.inusrelistcode");
		sqlBuffer.append("           and po.validity='1'");
		sqlBuffer.append("           and o.classcode = '31'");
		sqlBuffer.append("           and o.startdate between date '"+pDateStart+"' and date");
		sqlBuffer.append("         '"+pDateEnd+"'");
		sqlBuffer.append("           and o.underwriteflag in ('1', '3')");
		sqlBuffer.append("           group by po.fidcard ");
		sqlBuffer.append("        union all");
		sqlBuffer.append("        select ");
		sqlBuffer.append("               sum(p.chginsurearea) as suminsured,");
		sqlBuffer.append("               0 as insureCount ,         ");
		sqlBuffer.append("               p.fidcard as fidcard          ");
		// Endorsement area changes join back to prpphead through both policyno and endorseno, and
		// use the same two date windows as getReportSQL.
		sqlBuffer.append("          from plantingendorchgdetail@NYXDB p, plantingendorhead@NYXDB pd, prpcmain c,prpphead ph");
		sqlBuffer.append("         where p.endorseno = pd.endorseno");
		sqlBuffer.append("           and c.policyno = pd.policyno");
		sqlBuffer.append("           and ph.policyno=c.policyno");
		sqlBuffer.append("           and ph.endorseno=pd.endorseno");
		sqlBuffer.append("           and greatest(ph.validdate, ph.underwriteenddate) between date");
		sqlBuffer.append("         '"+underwriteEndDateStart+"'");
		sqlBuffer.append("           and date");
		sqlBuffer.append("         '"+escapeSql(underwriteEndDateEnd)+"' and c.startdate between date");
		sqlBuffer.append("         '"+pDateStart+"'");
		sqlBuffer.append("           and date '"+pDateEnd+"'");
		sqlBuffer.append("           and c.underwriteflag in ('1', '3')");
		sqlBuffer.append("           and p.classcode = '31'");
		// The middle level merges policy and endorsement rows per fidcard. The outer select has no
		// group by, so it folds every fidcard into one row.
		sqlBuffer.append("           and p.validity='1' group by p.fidcard) t group by t.fidcard) res ");
		return sqlBuffer.toString();
	}	

	/**
	 * @param httpServletRequest
	 * @param UWyear
	 * @param underwriteEndDateEnd
	 * @param riskCode
	 * @param excel
	 */
	public void readyDataForExcel(HttpServletRequest httpServletRequest, String UWyear, String underwriteEndDateEnd, String riskCode, String excel) {
		// The attributes reuse the request parameter names, so the view can read back the values
		// that produced the report.
		httpServletRequest.setAttribute("UWyear", UWyear);
		httpServletRequest.setAttribute("endorValidDateEnd", underwriteEndDateEnd);
		httpServletRequest.setAttribute("riskCode", riskCode);
		httpServletRequest.setAttribute("excel", excel);
	}

	// Doubles single quotes so a request value cannot end the SQL string literal; null stays null
	private static String escapeSql(String value) {
		return value == null ? null : value.replace("'", "''");
	}

}
