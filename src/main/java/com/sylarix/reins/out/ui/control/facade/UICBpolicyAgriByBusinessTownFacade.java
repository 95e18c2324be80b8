/*
 * A Struts action that builds a per-town policy report: for each requested risk code and
 * underwriting year it sums statistical quantity, sum amount, premium and paid claims per business
 * town. It passes the resulting nested lists to the view through request attributes. execute
 * parses the quoted list parameters, echoes the raw inputs back through readyDataForExcel and, for
 * the topTen direction, calls getCBpolicyByBusinessTownReport once per risk code. That method
 * looks up each year's treaty period, runs the SQL from getReportSQL inside one transaction, and
 * leaves the year list and the town names in the request, which execute reads straight after each
 * call. execute then pads each year's rows with zero entries so that every year lists all towns in
 * the same order.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.out.bl.facade.BLFhXTreatyFacade;
import com.sylarix.reins.out.dto.custom.CBpolicyAgriByBusinessTownDto;
import com.sylarix.reins.out.dto.domain.FhXTreatyDto;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;
import com.sylarix.utiall.blsvr.BLPrpDcode;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UICBpolicyAgriByBusinessTownFacade extends Action {

	/**
	 * Only the topTen direction runs the report and forwards to CBpolicyAgriByBusinessTownResult;
	 * for any other direction forward stays an empty string, though risk-code parsing and the
	 * input echo still happen.
	 */
	public ActionForward execute(ActionMapping actionMapping,
			ActionForm actionForm, HttpServletRequest httpServletRequest,
			HttpServletResponse httpServletResponse) throws Exception {

		// Holds the parsed risk codes; it drives the outer loop, so index k of listAll belongs to
		// risklist entry k, and both are exposed to the view.
		ArrayList risklist =  new ArrayList();
		
		String direction = httpServletRequest.getParameter("direction");
		String UWyear = httpServletRequest.getParameter("UWyear");
		String riskCode = httpServletRequest.getParameter("riskCode");
	
		String endorValidDateEnd = httpServletRequest
				.getParameter("endorValidDateEnd");
		String underwriteEndDateEnd = httpServletRequest
				.getParameter("underwriteEndDateEnd");

		String excel = httpServletRequest.getParameter("excel");
		
		//获取多个入参的险种 
		String RiskCode[] = riskCode.split("'");
		// riskCode must be present, since split is called on it directly. For '3101','3102' the
		// split on the quote gives "", 3101, "," and 3102, and the length test keeps only the two
		// codes.
		for(int i=0;i<RiskCode.length;i++){
			if(RiskCode[i].length()>=4){
				risklist.add(RiskCode[i]);
				}
		}
		
		// Runs before the direction check, so the view gets the inputs back even when no report is
		// built.
		readyDataForExcel(httpServletRequest, UWyear, endorValidDateEnd,
				underwriteEndDateEnd, excel,riskCode);

		String forward = "";
 
		// 走"查询"流程
		if ("topTen".equals(direction)) { 
			
			ArrayList list = new ArrayList();
			ArrayList listAll = new ArrayList();
		    CBpolicyAgriByBusinessTownDto cBpolicyByBusinessTownDto = null ;
		    
			for(int k =0;k<risklist.size();k++){
				
				ArrayList CBpolicyByBusinessTownlist = getCBpolicyByBusinessTownReport(httpServletRequest,
						UWyear, endorValidDateEnd, underwriteEndDateEnd,risklist.get(k).toString());
				// This read depends on the report call just above, which is what stores
				// comNamelist in the request.
				ArrayList comNamelist =  (ArrayList)httpServletRequest.getAttribute("comNamelist");
				HashMap map = new HashMap();
				 list = new ArrayList();
				
				for(int i = 0 ;i<CBpolicyByBusinessTownlist.size();i++){
					// Each element of the returned list is one year's rows, in the reversed year
					// order set by the report method.
					ArrayList<CBpolicyAgriByBusinessTownDto> riskSumAmountList = (ArrayList<CBpolicyAgriByBusinessTownDto>) CBpolicyByBusinessTownlist
					.get(i);
					 // The map is keyed on comName, which the SQL fills from prpdcode's codecname,
					 // the same field comNamelist is built from, so a town's row and its name
					 // match.
					 map = new HashMap();
					
					for (int j = 0; j < riskSumAmountList.size(); j++) {
						// map would hold the comName and
						// CBpolicyAgriByBusinessTownDto
						map.put(riskSumAmountList.get(j).getComName(),
								riskSumAmountList.get(j));
					}
					
					// list1 follows comNamelist's order, not the SQL's, and a town with no rows
					// gets a DTO with all four figures at 0.0. With comNamelist [A, B, C] and rows
					// only for B, list1 holds a zero A, the real B and a zero C.
					ArrayList list1 = new ArrayList();
					for (int l = 0; l < comNamelist.size(); l++) {
						// if the year's list does not contain the business town, construct
						// an empty one
						if (!map.containsKey(comNamelist.get(l))) {
							cBpolicyByBusinessTownDto = new CBpolicyAgriByBusinessTownDto();
							cBpolicyByBusinessTownDto.setComName(comNamelist.get(l)
									.toString());
							cBpolicyByBusinessTownDto.setSumAmount(0.0);
							cBpolicyByBusinessTownDto.setSumpremium(0.0);
							cBpolicyByBusinessTownDto.setStatquantity(0.0);
							cBpolicyByBusinessTownDto.setSumpaid(0.0);

							// The filler is put into the map so that the get below returns either
							// the real row or the zero row.
							map.put(comNamelist.get(l), cBpolicyByBusinessTownDto);
						}
						list1.add((CBpolicyAgriByBusinessTownDto) map.get(comNamelist.get(l)));
					}
					list.add(list1);
				}
				
				// listAll ends up three levels deep: risk code, then year, then town.
				listAll.add(list);
			}
			
			
			httpServletRequest.setAttribute("CBpolicyByBusinessTownlist", listAll);
			// 放入险种
			httpServletRequest.setAttribute("risklist", risklist);

			forward = "CBpolicyAgriByBusinessTownResult";
		}

		return actionMapping.findForward(forward);
	}

	/**
	 * Despite its declared element type, the returned list holds one inner list of DTOs per parsed
	 * year, in reverse of the UWyear order. As a side effect it sets UWYearList and comNamelist on
	 * the request.
	 */
	public ArrayList<CBpolicyAgriByBusinessTownDto> getCBpolicyByBusinessTownReport(
			HttpServletRequest httpServletRequest, String UWyear,
			String endorValidDateEnd, String underwriteEndDateEnd,String riskcode) throws Exception {

		// A fresh list is made for each year, and a year with no matching treaty still gets an
		// empty one, so year positions stay aligned with UWYearList.
		ArrayList<CBpolicyAgriByBusinessTownDto>topTenLargestRisksList = null;
		  
		 CBpolicyAgriByBusinessTownDto cBpolicyByBusinessTownDto=null ;
		

			//	获取市级名字
			BLPrpDcode prpDcode = new BLPrpDcode();
			   // Town names are loaded with the same filter the report SQL uses in its town
			   // subqueries. This query runs before the DBManager is opened, outside its
			   // transaction.
			   String sql = " codetype = 'BusinessZone' and Flag = '2' and NewCodeCode = '340000'";
			   prpDcode.query(sql);
			   
			   // listYear and list are parallel: entry i of list names the year whose rows are at
			   // entry i of listYear.
			   ArrayList listYear= new ArrayList();
			   ArrayList list= new ArrayList();
			   ArrayList comNamelist = new ArrayList();
		  
		  
		DBManager dbManager = new DBManager();
		// These start empty and are set from the treaty only when one is found for the year.
		String pDateStart = ""; // 合同成立开始日期当年
		String pDateEnd = "";// 合同成立结束日期当年
		String underwriteEndDateStart = "";// 出单日期开始
		String endorValidDateStart = "";// 批改日期开始
		String uwyear[] = UWyear.split("'");
		try {
			// use one dbmanager for database operation in one business
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();

			
			
			// Uses the same quoted-list parsing as the risk codes: tokens shorter than four
			// characters are skipped and longer ones are cut to four, so a token 2020A becomes
			// 2020.
			for(int i =0;i<uwyear.length;i++){
				if(uwyear[i].length()>=4){
					if(uwyear[i].length()>4)
						uwyear[i]=uwyear[i].substring(0,4);
				BLFhXTreatyFacade blFhXTreatyFacade = new BLFhXTreatyFacade();
				FhXTreatyDto dto = new FhXTreatyDto();
				
				// Only treaties with ttystatus '1' for the year count; when several match, the
				// dates of the first row returned are used.
				String conditions = " uwyear='"+uwyear[i]+"'" +
				" and ttystatus='1'";
				
				ArrayList arrlist = (ArrayList) blFhXTreatyFacade
						.findByConditions(conditions);
				if (null != arrlist&&arrlist.size()>0) {
					dto = (FhXTreatyDto) arrlist.get(0);
					// The treaty start date opens the contract, underwriting and endorsement
					// windows alike; only the latter two windows take their end dates from the
					// request.
					pDateStart = dto.getStartDate().toString();
					pDateEnd = dto.getEndDate().toString();
					underwriteEndDateStart = dto.getStartDate().toString();
					endorValidDateStart = dto.getStartDate().toString();
					
					
					String sqlString = getReportSQL(pDateStart, pDateEnd,
							underwriteEndDateStart, underwriteEndDateEnd,
							endorValidDateStart, endorValidDateEnd,riskcode);
					
					 
					ResultSet resultSet = dbManager.executeQuery(sqlString);
					topTenLargestRisksList = new  ArrayList<CBpolicyAgriByBusinessTownDto>();
					// Column indexes follow getReportSQL's select order: name, quantity, amount,
					// premium, paid. Quantity comes before amount, so changing that select
					// requires changing these reads.
					while (resultSet.next()) {
						cBpolicyByBusinessTownDto = new CBpolicyAgriByBusinessTownDto();
						cBpolicyByBusinessTownDto.setComName(resultSet.getString(1));
						cBpolicyByBusinessTownDto.setStatquantity(resultSet.getDouble(2));
						cBpolicyByBusinessTownDto.setSumAmount(resultSet.getDouble(3));
						cBpolicyByBusinessTownDto.setSumpremium(resultSet.getDouble(4));
						cBpolicyByBusinessTownDto.setSumpaid(resultSet.getDouble(5));
						cBpolicyByBusinessTownDto.setUWyear(uwyear[i]);
						// put it into list
						topTenLargestRisksList.add(cBpolicyByBusinessTownDto);
					}
					resultSet.close();
				}else{
					topTenLargestRisksList = new  ArrayList<CBpolicyAgriByBusinessTownDto>();
				}
				
				list.add(uwyear[i]);
				listYear.add(topTenLargestRisksList);
	}
		}
			
			// The commit comes only after every year has been queried.
			dbManager.commitTransaction();
			// Both lists are reversed together so they stay parallel: years 2019, 2020, 2021 come
			// out as 2021, 2020, 2019.
			Collections.reverse(listYear);
			Collections.reverse(list);
			
			httpServletRequest.setAttribute("UWYearList", list);
			
			// The town names keep the order in which prpDcode returned them, and execute uses that
			// order for every year list.
			for(int j=0;j<prpDcode.getSize();j++){
				   comNamelist.add(prpDcode.getArr(j).getCodeCName());
				   }
			httpServletRequest.setAttribute("comNamelist", comNamelist);
			
		} catch (Exception e) {
			// On any failure the transaction is rolled back and the exception is rethrown, so the
			// attributes set after the failure point are missing; finally closes the connection in
			// every case.
			dbManager.rollbackTransaction();
			throw e;
		} finally {
			dbManager.close();
		}


		return  listYear;
		
	}
	
	
	/**
	 * Builds the SQL that sums quantity, amount, premium and paid claims
	 * per business town for the given risk code and date ranges.
	 */
	public String getReportSQL(String pDateStart, String pDateEnd,
			String underwriteEndDateStart, String underwriteEndDateEnd,
			String endorValidDateStart, String endorValidDateEnd,String riskcode) {

		// values taken from the request are quoted as SQL literals
		underwriteEndDateEnd = escapeSql(underwriteEndDateEnd);
		endorValidDateEnd = escapeSql(endorValidDateEnd);
		riskcode = escapeSql(riskcode);

		// Three union-all branches each supply some measures and put 0 in the others, so the group
		// sum merges policy, endorsement and claim figures into one row per town.
		StringBuffer sqlBuffer = new StringBuffer();
		sqlBuffer
		.append("select (select codecname from prpdcode where codetype='BusinessZone' and codecode = re.businesstown) as businesstown,");
		sqlBuffer.append("        re.statquantity,");
		sqlBuffer.append("        re.sumamount,");
		sqlBuffer.append("        re.sumpremium,");
		sqlBuffer.append("        re.sumpaid");
		sqlBuffer.append("   from (select res.businesstown as businesstown,");
		sqlBuffer.append("                sum(res.statquantity) as statquantity,");
		sqlBuffer.append("                sum(res.sumamount) as sumamount,");
		sqlBuffer.append("                sum(res.sumpremium) as sumpremium,");
		sqlBuffer.append("                sum(res.sumpaid) as sumpaid");
		sqlBuffer.append("           from (select cg.businesstown as businesstown,");
		sqlBuffer.append("                        cg.statquantity    as statquantity,");
		sqlBuffer.append("                        cg.sumamount    as sumamount,");
		sqlBuffer.append("                        cg.sumpremium   as sumpremium,");
		sqlBuffer.append("                        cg.sumpaid      as sumpaid");
		sqlBuffer.append("                   from (select co.businesstown as businesstown,");
		sqlBuffer.append("                                co.statquantity    as statquantity,");
		sqlBuffer.append("                                co.sumamount    as sumamount,");
		sqlBuffer.append("                                co.sumpremium   as sumpremium,");
		sqlBuffer.append("                                0               as sumpaid");
		// First branch: figures from original policies of class 31 and the given risk code,
		// started within the treaty period, with underwriteflag 1 or 3.
		sqlBuffer.append("                           from prpcmainorigin co");
		sqlBuffer.append("                          where co.classcode = '31'");
		sqlBuffer.append("                          and co.riskcode = '"+riskcode+"'"); 
		sqlBuffer.append("                            and co.businesstown in"); 
		sqlBuffer.append("                                (select codecode"); 
		sqlBuffer.append("                                   from prpdcode");
		sqlBuffer.append("                                  where codetype = 'BusinessZone'");
		sqlBuffer.append("                                    and Flag = '2'"); 
		sqlBuffer.append("                                    and NewCodeCode = '340000')"); 
		sqlBuffer.append("                            and co.startdate between date");
		sqlBuffer.append("                          '"+pDateStart+"'");
		sqlBuffer.append("                            and date");
		sqlBuffer.append("                          '"+pDateEnd+"'"); 
		sqlBuffer.append("                            and co.underwriteflag in ('1', '3')");
		sqlBuffer.append("                         union all");
		sqlBuffer.append("                         select p.businesstown as businesstown,");
		sqlBuffer.append("                                p.chgstatquantity    as statquantity,");
		sqlBuffer.append("                                p.chgamount    as sumamount,");
		sqlBuffer.append("                                p.chgpremium   as sumpremium,");
		sqlBuffer.append("                                0              as sumpaid");
		// Second branch: endorsement change amounts for policies that started within the treaty
		// period.
		sqlBuffer.append("                           from prppmain p, prpphead pd, prpcmain c");
		sqlBuffer.append("                          where p.endorseno = pd.endorseno");
		sqlBuffer.append("                            and c.policyno = p.policyno");
		sqlBuffer.append("                            and c.businesstown in");
		sqlBuffer.append("                                (select codecode");
		sqlBuffer.append("                                   from prpdcode");
		sqlBuffer.append("                                  where codetype = 'BusinessZone'");
		sqlBuffer.append("                                    and Flag = '2'"); 
		sqlBuffer.append("                                    and NewCodeCode = '340000')");	
		// greatest takes the later of the two dates, so an endorsement valid in March but
		// underwritten in May is placed by its May date.
		sqlBuffer.append("                            and greatest(pd.validdate, pd.underwriteenddate) between date");
		sqlBuffer.append("                          '"+endorValidDateStart+"'");
		sqlBuffer.append("                            and date");
		sqlBuffer.append("                          '"+endorValidDateEnd+"' and c.startdate between date");
		sqlBuffer.append("                          '"+pDateStart+"'");  
		sqlBuffer.append("                            and date '"+pDateEnd+"'");
		sqlBuffer.append("                            and p.underwriteflag in ('1', '3')");
		sqlBuffer.append("                            and p.classcode = '31'");
		sqlBuffer.append("                          and p.riskcode = '"+riskcode+"'");
		sqlBuffer.append("                         union all");
		sqlBuffer.append("                         select cm.businesstown as businesstown,");
		sqlBuffer.append("                               0               as statquantity,");
		sqlBuffer.append("                               0               as sumamount,");
		sqlBuffer.append("                               0               as sumpremium,");
		sqlBuffer.append("                               p.sumpaid       as sumpaid");
		// Third branch: paid compensation, joined through the claim to its policy, counted by the
		// compensation's underwrite end date within the underwriting window, with the town taken
		// from the policy.
		sqlBuffer.append("                          from prplcompensate p, prplclaim l, prpcmain cm");
		sqlBuffer.append("                         where l.claimno = p.claimno");
		sqlBuffer.append("                           and l.policyno = cm.policyno");
		sqlBuffer.append("                           and cm.classcode = '31'");
		
		sqlBuffer.append("                          and cm.riskcode = '"+riskcode+"'");
		
		sqlBuffer.append("                           and cm.businesstown in");
		sqlBuffer.append("                               (select codecode");
		sqlBuffer.append("                                  from prpdcode");
		sqlBuffer.append("                                 where codetype = 'BusinessZone'");
		sqlBuffer.append("                                   and Flag = '2'"); 
		sqlBuffer.append("                                   and NewCodeCode = '340000')");
		sqlBuffer.append("                           and p.underwriteflag in ('1', '3')");
		sqlBuffer.append("                           and p.underwriteenddate between date");
		sqlBuffer.append("                         '"+underwriteEndDateStart+"'" );
		sqlBuffer.append("                           and date");
		sqlBuffer.append("                         '"+underwriteEndDateEnd+"' and cm.startdate between date");
		sqlBuffer.append("                         '"+pDateStart+"'");
		sqlBuffer.append("                           and date '"+pDateEnd+"') cg) res");
		// Rows are grouped by town code; their order here does not affect execute, which reorders
		// them by comNamelist.
		sqlBuffer.append("         group by res.businesstown");
		sqlBuffer.append("         order by res.businesstown) re");

		return sqlBuffer.toString();
	}

	private static String escapeSql(String value) {
		// Doubling quotes keeps a value as a single literal: 31'01 becomes 31''01. A null input
		// returns null, which the concatenation writes as the word null.
		return value == null ? null : value.replace("'", "''");
	}
	
	/**
	 * Stores the raw, unescaped parameter values as request attributes under their own parameter
	 * names, so the forwarded view can read them back.
	 */
	public void readyDataForExcel(HttpServletRequest httpServletRequest,
			String UWyear, String endorValidDateEnd,
			String underwriteEndDateEnd,String excel,String riskCode) {

		httpServletRequest.setAttribute("UWyear", UWyear);
		httpServletRequest.setAttribute("riskCode", riskCode);
		httpServletRequest.setAttribute("endorValidDateEnd", endorValidDateEnd);
		httpServletRequest.setAttribute("underwriteEndDateEnd",
				underwriteEndDateEnd);
		httpServletRequest.setAttribute("excel", excel);
	}
}
