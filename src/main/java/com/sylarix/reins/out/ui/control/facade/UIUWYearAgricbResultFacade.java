/*
 * Builds a per-risk underwriting statistics report for the selected underwriting years and risk
 * codes. execute reads the request parameters, copies them back as request attributes, and on the
 * "topTen" direction calls getUWYearPlantingAgriReport. That method looks up each year's active
 * treaty to get its date window, runs the SQL from getReportSQL once per year on one DBManager
 * transaction, and maps each row to a UWYearAgricbResultDto. execute then reorders the rows by the
 * requested risk codes. The escapeLiteral and toInList helpers shape every value that getReportSQL
 * puts into the SQL text.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.out.bl.facade.BLFhXTreatyFacade;
import com.sylarix.reins.out.dto.custom.UWYearAgricbResultDto;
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
 * Title:农险能力维度/险种承保能力统计</p>
 * 
 */
public class UIUWYearAgricbResultFacade extends Action {
	/**
	 * Result rows go into the "UWYearPlantingAgri" request attribute, and the
	 * "UWYearAgricbResultResult" forward is used only when direction equals "topTen".
	 */
	public ActionForward execute(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest httpServletRequest,
			HttpServletResponse httpServletResponse) throws Exception {
		ArrayList list = new ArrayList();
		String direction = httpServletRequest.getParameter("direction");
		String riskCode = httpServletRequest.getParameter("riskCode");
		String UWyear = httpServletRequest.getParameter("UWyear");
		String endorValidDateEnd = httpServletRequest.getParameter("endorValidDateEnd");
		String underwriteEndDateEnd = httpServletRequest.getParameter("underwriteEndDateEnd");
		String excel = httpServletRequest.getParameter("excel");
		// The risk codes arrive quote-delimited. For "'3101','3102'" the split gives "", "3101",
		// "," and "3102", and the length-4 filter keeps only "3101" and "3102".
		String[] RiskCode = riskCode.split("'");
		for (int i = 0; i < RiskCode.length; i++) {
			if(RiskCode[i].length() >= 4){
				list.add(RiskCode[i]);
			}
		}
		// Runs before the direction check, so the raw parameters are echoed back whatever the
		// direction.
		readyDataForExcel(httpServletRequest, UWyear, endorValidDateEnd, underwriteEndDateEnd,riskCode,excel);
		
		ArrayList list1 = new ArrayList();
		String forward = "";
		if ("topTen".equals(direction)) {
			ArrayList UWYearPlantingAgrilist = this.getUWYearPlantingAgriReport(httpServletRequest, UWyear, endorValidDateEnd, underwriteEndDateEnd,riskCode);
			// The outer loop runs over the requested codes, so the output is grouped in request
			// order and follows year order within each code. Rows whose riskName (the riskcode
			// column) matches no requested code are dropped.
			for (int i = 0; i < list.size(); i++) {
				for (int j = 0; j < UWYearPlantingAgrilist.size(); j++) {
					UWYearAgricbResultDto uWYearPlantingAgriDto = (UWYearAgricbResultDto)UWYearPlantingAgrilist.get(j);	
					if(list.get(i).equals(uWYearPlantingAgriDto.getRiskName())){
						list1.add(uWYearPlantingAgriDto);
					}
				 }
			}
			httpServletRequest.setAttribute("UWYearPlantingAgri", list1);
			forward = "UWYearAgricbResultResult";
		}
		return actionMapping.findForward(forward);
	}

	/**
	 * Accumulates rows for every qualifying year into one list. A year with no active treaty adds
	 * nothing.
	 */
	public ArrayList<UWYearAgricbResultDto> getUWYearPlantingAgriReport(HttpServletRequest httpServletRequest, String UWyear,String endorValidDateEnd,String underwriteEndDateEnd,String riskCode) throws Exception {
		ArrayList<UWYearAgricbResultDto> topTenLargestRisksList = new ArrayList<UWYearAgricbResultDto>();
		UWYearAgricbResultDto uWYearPlantingAgriDto = null;

		DBManager dbManager = new DBManager();

		String pDateStart = "", pDateEnd = "";
		String underwriteEndDateStart = "",  endorValidDateStart = "";
		String reportSQL = "";
		// Years use the same quote-delimited format as risk codes. A piece shorter than four
		// characters is skipped, and a longer one is cut to its first four characters.
		String[] uwyear = UWyear.split("'");
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();   
			for (int i = 0; i < uwyear.length; i++) {
				if(uwyear[i].length() >= 4){
					if(uwyear[i].length() > 4){
						uwyear[i] = (String) uwyear[i].subSequence(0, 4);
					}
				BLFhXTreatyFacade blFhXTreatyFacade = new BLFhXTreatyFacade();
				FhXTreatyDto dto = new FhXTreatyDto();
				// Only the first matching treaty row is used, and its start and end dates become
				// the policy start-date window.
				String conditions = " uwyear='"+uwyear[i]+"' and ttystatus='1'";
				ArrayList arrlist = (ArrayList) blFhXTreatyFacade.findByConditions(conditions);
				if (null != arrlist&&arrlist.size()>0) {
					dto = (FhXTreatyDto) arrlist.get(0);
					pDateStart = dto.getStartDate().toString();
					pDateEnd = dto.getEndDate().toString();
					
					// Endorsement and claim windows both open at the treaty start date and close
					// at the caller-supplied end dates.
					underwriteEndDateStart = dto.getStartDate().toString();
					endorValidDateStart = dto.getStartDate().toString();
					
					reportSQL = getReportSQL(pDateStart, pDateEnd, underwriteEndDateStart, underwriteEndDateEnd,endorValidDateStart, endorValidDateEnd,riskCode);
					// Each year's query runs on the same connection inside the transaction opened
					// above.
					ResultSet resultSet = dbManager.executeQuery(reportSQL);
					while(resultSet.next()) {
						uWYearPlantingAgriDto = new UWYearAgricbResultDto();
			   			// Columns map by position: 1 riskcode, 2 policy count, 4 quantity, 5 sum
			   			// amount, 6 premium, 7 claim count, 8 paid and 9 paid rate. Column 3 is
			   			// not read.
			   			uWYearPlantingAgriDto.setRiskName(resultSet.getString(1));
			   			uWYearPlantingAgriDto.setPolicynum(resultSet.getInt(2));
			   			uWYearPlantingAgriDto.setTotalInsureArea(resultSet.getDouble(4));
			   			uWYearPlantingAgriDto.setSumAmount(resultSet.getDouble(5));
			   			
			   			uWYearPlantingAgriDto.setSumpremium(resultSet.getDouble(6));
			   			uWYearPlantingAgriDto.setSumpaidnum(resultSet.getInt(7));
			   			uWYearPlantingAgriDto.setSumpaid(resultSet.getDouble(8));
			   			uWYearPlantingAgriDto.setPaidrate(resultSet.getDouble(9));
			   			
			   			uWYearPlantingAgriDto.setUWyear(uwyear[i]);
			   			topTenLargestRisksList.add(uWYearPlantingAgriDto);
			   		}
					resultSet.close();	
				}
			}
			}
			// Any failure rolls back and rethrows, and the finally block closes the connection on
			// both paths.
			dbManager.commitTransaction();
		}catch(Exception e){
			dbManager.rollbackTransaction();
			throw e;
		}finally{
			dbManager.close();
		}
		
		return topTenLargestRisksList;
	}
	
	/**
	 * 按险种汇总保单、批单和赔款数据。
	 * 
	 * @return SQL
	 */
	public String getReportSQL(String pDateStart, String pDateEnd, String underwriteEndDateStart, String underwriteEndDateEnd,String endorValidDateStart, String endorValidDateEnd,String riskCode){
		// Each date is embedded inside a quoted SQL date literal, so its quotes must be doubled
		// first.
		pDateStart = escapeLiteral(pDateStart);
		pDateEnd = escapeLiteral(pDateEnd);
		underwriteEndDateStart = escapeLiteral(underwriteEndDateStart);
		underwriteEndDateEnd = escapeLiteral(underwriteEndDateEnd);
		endorValidDateStart = escapeLiteral(endorValidDateStart);
		endorValidDateEnd = escapeLiteral(endorValidDateEnd);
		riskCode = toInList(riskCode);
		StringBuffer sqlBuffer = new StringBuffer();
		sqlBuffer.append(" select cg.riskcode,");
		// The policy count takes the policy rows ('00') and subtracts the endorsement counts of
		// types '19' and '21'. For example, 50 policies with 3 type-'19' endorsements gives 47.
		sqlBuffer.append("  sum(decode(cg.EndorType, '00', cg.BusinessCount, 0) - decode(cg.EndorType, '19', cg.BusinessCount, 0) - decode(cg.EndorType, '21', cg.BusinessCount, 0)) as PolicyCount,");
		// decode returns 0 when the total quantity is 0, which avoids division by zero.
		sqlBuffer.append("  decode(sum(cg.statquantity),0,0,sum(cg.sumamount) / sum(cg.statquantity)) as unitamount,");
		sqlBuffer.append("  sum(cg.statquantity),");
		sqlBuffer.append("  sum(cg.sumamount),");
		sqlBuffer.append("  sum(cg.sumpremium),");
		sqlBuffer.append("  count(cg.claimno),");
		sqlBuffer.append("  sum(sumpaid),");
		// The paid rate is paid divided by premium times 100. For example, 30 paid on 120 premium
		// gives 25, and a total premium of 0 gives 0.
		sqlBuffer.append("  decode(sum(cg.sumpremium),0,0,sum(sumpaid) / sum(cg.sumpremium) * 100)");
		// The inner query unions three branches: original policies, endorsements and claim
		// payments. Each branch fills the other branches' measures with 0 so the outer group by
		// riskcode can sum them together.
		sqlBuffer.append("  from (select co.riskcode     as riskcode,");
		sqlBuffer.append("  count(distinct co.policyno) as BusinessCount,");
		sqlBuffer.append("  sum(co.statquantity) as statquantity,");
		sqlBuffer.append("  sum(co.sumamount)    as sumamount,");
		sqlBuffer.append("  sum(co.sumpremium)   as sumpremium,");
		sqlBuffer.append("  '00' as EndorType,");
		sqlBuffer.append("  ''              as claimno,");
		sqlBuffer.append("  0               as sumpaid");
		sqlBuffer.append("  from prpcmainorigin co,prpcmain cm");
		sqlBuffer.append("  where co.classcode = '31'");
		sqlBuffer.append("  and co.policyno=cm.policyno ");
		sqlBuffer.append("  and co.riskcode in ("+riskCode +") ");
		sqlBuffer.append("  and co.startdate between date '"+pDateStart+"' and date'"+pDateEnd+"'");
		sqlBuffer.append("  and co.underwriteflag in ('1', '3')");
		sqlBuffer.append("  and cm.underwriteflag in ('1', '3')");
		sqlBuffer.append("  group by co.riskcode ");
		sqlBuffer.append("  union all");
		sqlBuffer.append("  select p.riskcode        as riskcode,");
		sqlBuffer.append("  count(distinct p.endorseno) as BusinessCount,");
		sqlBuffer.append("  sum(p.chgstatquantity) as statquantity,");
		sqlBuffer.append("  sum(p.chgamount)       as sumamount,");
		sqlBuffer.append("   sum(p.chgpremium)   as sumpremium,");
		sqlBuffer.append("  pd.endortype as EndorType,");
		sqlBuffer.append("  ''              as claimno,");
		sqlBuffer.append("  0 as sumpaid");
		sqlBuffer.append("  from prppmain p, prpphead pd, prpcmain c");
		sqlBuffer.append("  where p.endorseno = pd.endorseno");
		sqlBuffer.append("  and c.policyno = p.policyno");
		// An endorsement counts when the later of its valid date and underwrite-end date falls in
		// the endorsement window, and its policy starts in the treaty window.
		sqlBuffer.append("  and greatest(pd.validdate, pd.underwriteenddate) between date'"+endorValidDateStart+"' and date'"+endorValidDateEnd+"' ");
		sqlBuffer.append("  and c.startdate between date '"+pDateStart+"' and date'"+pDateEnd+"'");
		sqlBuffer.append("  and p.underwriteflag in ('1', '3')");
		sqlBuffer.append("  and p.classcode = '31'");
		sqlBuffer.append("  and p.riskcode in ("+riskCode +") ");
		sqlBuffer.append("  group by p.riskcode ,pd.endortype ");
		sqlBuffer.append("  union all");
		sqlBuffer.append("  select cm.riskcode as riskcode,");
		sqlBuffer.append("  0     as BusinessCount,");
		sqlBuffer.append("  0 as statquantity,");
		sqlBuffer.append("  0 as sumamount,");
		sqlBuffer.append("  0 as sumpremium,");
		sqlBuffer.append("   '' as EndorType,");
		// The claim branch is grouped per claim, so count(cg.claimno) in the outer query counts
		// distinct claims per risk.
		sqlBuffer.append("  l.claimno              as claimno,");
		sqlBuffer.append("  sum(p.sumpaid) as sumpaid");
		sqlBuffer.append("  from prplcompensate p, prplclaim l, prpcmain cm");
		sqlBuffer.append("  where l.claimno = p.claimno");
		sqlBuffer.append("  and l.policyno = cm.policyno");
		sqlBuffer.append("  and cm.classcode = '31'");
		sqlBuffer.append("  and cm.riskcode in ("+riskCode +") ");
		sqlBuffer.append(" and p.underwriteflag in ('1', '3')");
		// Payments are filtered by their underwrite-end date, and the claim's policy must start in
		// the treaty window.
		sqlBuffer.append(" and p.underwriteenddate between date '"+underwriteEndDateStart+"' and date'"+underwriteEndDateEnd+"' ");
		sqlBuffer.append(" and cm.startdate between date '"+pDateStart+"' and date'"+pDateEnd+"' group by cm.riskcode,l.claimno) cg");
		sqlBuffer.append(" group by cg.riskcode");

		return sqlBuffer.toString();
	}

	private static String escapeLiteral(String value) {
		// String.valueOf turns null into the text "null". Single quotes are doubled so the value
		// stays inside its SQL literal.
		return String.valueOf(value).replace("'", "''");
	}

	/**
	 * Produces an SQL IN list, for example "'3101','3102'" from "'3101','3102'", keeping only
	 * pieces of at least four characters. A null input gives the literal null, and input with no
	 * qualifying piece gives an empty string.
	 */
	private static String toInList(String riskCode) {
		if (riskCode == null) {
			return "null";
		}
		StringBuffer buffer = new StringBuffer();
		String[] codes = riskCode.split("'");
		for (int i = 0; i < codes.length; i++) {
			if (codes[i].length() >= 4) {
				if (buffer.length() > 0) {
					buffer.append(",");
				}
				buffer.append("'").append(codes[i]).append("'");
			}
		}
		return buffer.toString();
	}
	
	/**
	 * Stores the raw parameters as request attributes so the result page can repeat the query, for
	 * example for the excel export.
	 */
	public void readyDataForExcel(HttpServletRequest httpServletRequest, String UWyear, String endorValidDateEnd, String underwriteEndDateEnd,String riskCode,String excel) {
		httpServletRequest.setAttribute("UWyear", UWyear);
		httpServletRequest.setAttribute("endorValidDateEnd", endorValidDateEnd);
		httpServletRequest.setAttribute("underwriteEndDateEnd", underwriteEndDateEnd);
		httpServletRequest.setAttribute("riskCode", riskCode);
		httpServletRequest.setAttribute("excel", excel);
	}
}
