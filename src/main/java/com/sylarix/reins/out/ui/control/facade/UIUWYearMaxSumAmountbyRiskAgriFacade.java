/*
 * Reports, for each selected underwriting year and risk code, the largest total sum insured of any
 * single policy including its endorsements. execute parses the quote-delimited risk codes and
 * years and calls getCEARPeriodProfileSplittingUYReport. That method returns one list of
 * UWYearMaxSumAmountDto per qualifying year, in the same order as execute's year list. execute
 * turns each year's list into a map from requested code to amount, defaulting to 0, and stores
 * these maps under the year in the "mapYear" attribute. The DB work runs in one DBManager
 * transaction, and getReportSQL builds the per-year SQL through escapeLiteral and toInList.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.out.bl.facade.BLFhXTreatyFacade;
import com.sylarix.reins.out.dto.custom.UWYearMaxSumAmountDto;
import com.sylarix.reins.out.dto.domain.FhXTreatyDto;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Title:分保年度最大单一风险单位保险金额</p>
 * 
 */
public class UIUWYearMaxSumAmountbyRiskAgriFacade extends Action {
	public ActionForward execute(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest httpServletRequest,
			HttpServletResponse httpServletResponse) throws Exception {
		ArrayList list = new ArrayList();
		String direction = httpServletRequest.getParameter("direction");
		String riskCode = httpServletRequest.getParameter("riskCode");
		String UWyear = httpServletRequest.getParameter("UWyear");
		String[] RiskCode = riskCode.split("'");
		String[] uwyear = UWyear.split("'");
		for (int i = 0; i < RiskCode.length; i++) {
			if(RiskCode[i].length() >= 4){
				list.add(RiskCode[i]);
			}
		}
		httpServletRequest.setAttribute("RiskCodeList",list );
		// The endorsement end date parameter serves as the upper bound for both the endorsement
		// window and the echoed attribute.
		String underwriteEndDateEnd = httpServletRequest.getParameter("endorValidDateEnd");
		String excel = httpServletRequest.getParameter("excel");
		ArrayList listYear  = new ArrayList();
		HashMap mapYear = new HashMap();
		// Applies the same filter and four-character cut as the report method, so listYear lines
		// up index by index with the per-year lists it returns.
		for (int i = 0; i < uwyear.length; i++) {
			if(uwyear[i].length() >= 4){
				if(uwyear[i].length() > 4){
					uwyear[i] = (String) uwyear[i].subSequence(0, 4);
				}
				listYear.add(uwyear[i]);
			}
		}
		readyDataForExcel(httpServletRequest, UWyear, underwriteEndDateEnd, riskCode,excel);
		
		String forward = "";
		if ("topTen".equals(direction)) {
			ArrayList UWYearMaxSumAmountlist = getCEARPeriodProfileSplittingUYReport(httpServletRequest, UWyear,underwriteEndDateEnd, riskCode);
			for (int i = 0; i < UWYearMaxSumAmountlist.size(); i++) {
				ArrayList<UWYearMaxSumAmountDto>riskSumAmountList = (ArrayList) UWYearMaxSumAmountlist.get(i);
				// Every requested code starts at 0, so codes with no data still appear for each
				// year.
				HashMap map = new HashMap();
				for (int k = 0; k < list.size(); k++) {
					map.put(list.get(k), 0);
				}
				for (int j = 0; j < riskSumAmountList.size(); j++) {
					UWYearMaxSumAmountDto dto = riskSumAmountList.get(j);
					// Only requested codes are kept, and the code's 0 is replaced with the queried
					// maximum.
					if(map.containsKey(dto.getRiskName())){
						map.remove(dto.getRiskName());
						map.put(dto.getRiskName(), dto.getSumAmount());
					}
				}
				mapYear.put(listYear.get(i), map);
			}
			
			httpServletRequest.setAttribute("mapYear", mapYear);
			forward = "UWYearMaxSumAmountResult";
		}
		return actionMapping.findForward(forward);
	}

	/**
	 * Returns a list whose elements are per-year row lists. A year without an active treaty gets
	 * an empty list, which keeps positions aligned with the years. Also sets "UWYearList" to the
	 * trimmed years in that order.
	 */
	public ArrayList<UWYearMaxSumAmountDto> getCEARPeriodProfileSplittingUYReport(HttpServletRequest httpServletRequest, String UWyear,String underwriteEndDateEnd,String riskCode) throws Exception {
		ArrayList<UWYearMaxSumAmountDto> topTenLargestRisksList = new ArrayList<UWYearMaxSumAmountDto>();
		ArrayList  list = new ArrayList();
		ArrayList  listYear =  new ArrayList();
		UWYearMaxSumAmountDto topTenLargestRisksDto = null;

		DBManager dbManager = new DBManager();

		String pDateStart = "", pDateEnd = "";
		String underwriteEndDateStart = "";
		String reportSQL = "";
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
				String conditions = " uwyear='"+uwyear[i]+"' and ttystatus='1'";
				// The first active treaty row for the year supplies the policy start-date window.
				ArrayList arrlist = (ArrayList) blFhXTreatyFacade.findByConditions(conditions);
				if (null != arrlist&&arrlist.size()>0) {
					dto = (FhXTreatyDto) arrlist.get(0);
					pDateStart = dto.getStartDate().toString();
					pDateEnd = dto.getEndDate().toString();
					
					underwriteEndDateStart = dto.getStartDate().toString();

					reportSQL = getReportSQL(pDateStart, pDateEnd, underwriteEndDateStart, underwriteEndDateEnd,riskCode);
					ResultSet resultSet = dbManager.executeQuery(reportSQL);
					// A fresh list per year, so each year's rows stay separate in listYear.
					topTenLargestRisksList = new ArrayList<UWYearMaxSumAmountDto>();
					while(resultSet.next()) {
						topTenLargestRisksDto = new UWYearMaxSumAmountDto();
			   			// Column 1 is the riskcode and column 2 its maximum per-policy sum amount.
			   			topTenLargestRisksDto.setRiskName(resultSet.getString(1));
			   			topTenLargestRisksDto.setSumAmount(resultSet.getDouble(2));

			   			topTenLargestRisksDto.setUWyear(uwyear[i]);
			   			topTenLargestRisksList.add(topTenLargestRisksDto);

			   		}
					resultSet.close();		
				}else{
					topTenLargestRisksList = new ArrayList<UWYearMaxSumAmountDto>();
				}
				listYear.add(topTenLargestRisksList);
				list.add(uwyear[i]);
				}
			}
			httpServletRequest.setAttribute("UWYearList",list);
			dbManager.commitTransaction();
		}catch(Exception e){
			dbManager.rollbackTransaction();
			throw e;
		}finally{
			dbManager.close();
		}
		return listYear;
	}

	/**
	 * 按险种取单张保单（含批改）的最大保险金额。
	 * 
	 * @return SQL
	 */
	public String getReportSQL(String pDateStart, String pDateEnd, String underwriteEndDateStart, String underwriteEndDateEnd,String riskCode){
		pDateStart = escapeLiteral(pDateStart);
		pDateEnd = escapeLiteral(pDateEnd);
		underwriteEndDateStart = escapeLiteral(underwriteEndDateStart);
		underwriteEndDateEnd = escapeLiteral(underwriteEndDateEnd);
		riskCode = toInList(riskCode);
		StringBuffer sqlBuffer = new StringBuffer();
		sqlBuffer.append(" select cm.riskcode as riskcode,");
		sqlBuffer.append("   max(cm.sumamount)");
		// The inner union gathers original sums insured and endorsement changes. These are summed
		// per risk and policy, and the outer query takes the largest policy total per risk. For
		// example, original 100 plus changes of 20 and -5 gives 115 for that policy.
		sqlBuffer.append("   from (select sum(sumamount) as sumamount,");
		sqlBuffer.append("   riskcode as riskcode,");
		sqlBuffer.append("   policyno as policyno");
		sqlBuffer.append("   from (select o.sumamount as sumamount,");
		sqlBuffer.append("   o.riskcode  as riskcode,");
		sqlBuffer.append("   o.policyno  as policyno");
		sqlBuffer.append("   from prpcmainorigin o");
		sqlBuffer.append("  where o.startdate between date '"+pDateStart+"' and date'"+pDateEnd+"'");
		sqlBuffer.append("  and o.underwriteflag in ('1', '3')");
		sqlBuffer.append("   and o.classcode = '31'");
		sqlBuffer.append("  and o.riskcode in ("+riskCode +") ");	
		sqlBuffer.append("   union all");
		sqlBuffer.append("   select p.chgamount as sumamount,");
		sqlBuffer.append("     p.riskcode  as riskcode,");
		sqlBuffer.append("     p.policyno  as policyno");
		sqlBuffer.append("   from prppmain p, prpphead pd,prpcmain c");
		sqlBuffer.append("   where p.endorseno = pd.endorseno");
		sqlBuffer.append("   and c.policyno=p.policyno");
		// Endorsements count when the later of their valid and underwrite-end dates falls between
		// the treaty start and the supplied end date.
		sqlBuffer.append("   and greatest(pd.validdate, pd.underwriteenddate) between date");
		sqlBuffer.append("  '"+pDateStart+"'");
		sqlBuffer.append("    and date '"+underwriteEndDateEnd+"'");
		sqlBuffer.append("    and c.startdate between date '"+pDateStart+"' and date'"+pDateEnd+"'");
		sqlBuffer.append("    and p.underwriteflag in ('1', '3')");
		sqlBuffer.append("  and p.riskcode in ("+riskCode +") ");	
		sqlBuffer.append("   and p.classcode = '31')      ");
		sqlBuffer.append("   group by riskcode, policyno       ");
		sqlBuffer.append("   ) cm");
		sqlBuffer.append("  group by cm.riskcode");
		return sqlBuffer.toString();
	}

	private static String escapeLiteral(String value) {
		// String.valueOf turns null into "null", and single quotes are doubled to keep the value
		// inside its literal.
		return String.valueOf(value).replace("'", "''");
	}

	/**
	 * Builds the quoted IN list from the delimited codes, keeping pieces of four or more
	 * characters. A null input yields the literal null.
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
	 * Echoes the raw parameters as request attributes for the result page and excel export.
	 */
	public void readyDataForExcel(HttpServletRequest httpServletRequest, String UWyear, String underwriteEndDateEnd,String riskCode,String excel) {
		httpServletRequest.setAttribute("UWyear", UWyear);
		httpServletRequest.setAttribute("endorValidDateEnd", underwriteEndDateEnd);
		httpServletRequest.setAttribute("riskCode", riskCode);
		httpServletRequest.setAttribute("excel", excel);
	}
}
