/*
 * Serves a Struts request that reports, for each underwriting year, the summed insured amount,
 * premium and paid claims of class '31' business in each business zone of one fixed zone group.
 * execute first copies the request parameters back into request attributes. Only when direction is
 * 'topTen' does it call getCBpolicyByBusinessTownReport, which looks up each year's treaty period
 * and runs the SQL from getReportSQL once per year inside one transaction. That call also leaves
 * the year list and the zone-name list on the request. execute then pads each year's rows so every
 * zone name appears in the same order, gives zones without data zero totals, and forwards to the
 * result view.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.out.bl.facade.BLFhXTreatyFacade;
import com.sylarix.reins.out.dto.custom.CBpolicyByBusinessTownDto;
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

/**
 * Holds no state of its own; all data moves through request parameters and request attributes.
 */
public class UICBpolicyByBusinessTownFacade extends Action {
	/**
	 * Returns the 'CBpolicyByBusinessTownResult' forward only when direction is 'topTen'; any
	 * other value, including a missing parameter, leaves forward empty and asks the mapping for a
	 * forward named by the empty string.
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form,HttpServletRequest request,HttpServletResponse response) throws Exception {
		String direction = request.getParameter("direction");
		String UWyear = request.getParameter("UWyear");
		String endorValidDateEnd = request.getParameter("endorValidDateEnd");
		String underwriteEndDateEnd = request.getParameter("underwriteEndDateEnd");
		String excel = request.getParameter("excel");
		// Runs before the direction check, so the filter values reach the view on every request; a
		// null parameter stored this way clears that attribute, because the servlet API treats
		// setAttribute with null like removeAttribute.
		this.readyDataForExcel(request  ,UWyear , endorValidDateEnd , underwriteEndDateEnd , excel);
		String forward = "";
		if("topTen".equals(direction)) {
			CBpolicyByBusinessTownDto cBpolicyByBusinessTownDto = null;
			// Each element is itself the list of one year's rows. The call also sets UWYearList
			// and comNamelist on the request, so it must run before comNamelist is read on the
			// next line.
			ArrayList CBpolicyByBusinessTownlist              = getCBpolicyByBusinessTownReport(request ,UWyear , endorValidDateEnd , underwriteEndDateEnd);
			ArrayList comNamelist = (ArrayList)request.getAttribute("comNamelist");
			ArrayList list = new ArrayList();
			HashMap map = new HashMap();
			for (int i=0; i<CBpolicyByBusinessTownlist.size(); i++) {
				ArrayList<CBpolicyByBusinessTownDto> riskSumAmountList = (ArrayList)CBpolicyByBusinessTownlist.get(i);
				// A fresh map for each year keeps one year's rows from filling another year's
				// gaps; if two rows share a zone name, the later row replaces the earlier one.
				map = new HashMap();
				for (int j=0; j<riskSumAmountList.size(); j++) {
					map.put(riskSumAmountList.get(j).getComName(), riskSumAmountList.get(j));
				}
				ArrayList list1 = new ArrayList();
				// Walks the zone names in lookup order, so every inner list has the same length
				// and each zone keeps its position across years. For example, with names [A, B, C]
				// and a row only for B, that year's list becomes [A zero, B row, C zero].
				for (int l=0; l<comNamelist.size(); l++) {
					if (!map.containsKey(comNamelist.get(l))) {
						// A zone with no row that year gets a placeholder whose three totals are
						// all 0.0; it is also put into the map so the get below finds it.
						cBpolicyByBusinessTownDto = new CBpolicyByBusinessTownDto();
						cBpolicyByBusinessTownDto.setComName(comNamelist.get(l).toString());
						cBpolicyByBusinessTownDto.setSumAmount(0.0);
						cBpolicyByBusinessTownDto.setSumpremium(0.0);
						cBpolicyByBusinessTownDto.setSumpaid(0.0);
						map.put(comNamelist.get(l), cBpolicyByBusinessTownDto);
					}
					list1.add((CBpolicyByBusinessTownDto) map.get(comNamelist.get(l)));
				}
				list.add(list1);
			}
			// Replaces the raw per-year result with the padded lists, which stay in the reversed
			// year order that matches UWYearList.
			request.setAttribute("CBpolicyByBusinessTownlist", list);
			forward = "CBpolicyByBusinessTownResult";
		}
		return mapping.findForward(forward);
	}
	
    /***
     * @param request               请求参数
     * @param UWyear                业务年度，多个年度以单引号分隔
     * @param endorValidDateEnd     批改生效截止日期
     * @param underwriteEndDateEnd  赔款核赔截止日期
     * @return ArrayList            按年度分组的CBpolicyByBusinessTownDto对象集合
     * @throws Exception
     */
    public ArrayList<CBpolicyByBusinessTownDto> getCBpolicyByBusinessTownReport(HttpServletRequest request , String UWyear , 
    																			 String endorValidDateEnd , String underwriteEndDateEnd) throws Exception {
        String sql      = null;
        ArrayList<CBpolicyByBusinessTownDto> topTenLargestRisksList = null;
        CBpolicyByBusinessTownDto            cBpolicyByBusinessTownDto = null;
        
        BLPrpDcode  prpDcode = new BLPrpDcode();
        // This zone filter is repeated inside each branch of getReportSQL, so the names collected
        // here and the zones the SQL returns are drawn from the same code set; change both
        // together.
        String iWherePart = " codetype = 'BusinessZone' and Flag = '2' and NewCodeCode = '340000'";
        prpDcode.query(iWherePart);
        ArrayList listYear = new ArrayList();
        ArrayList list = new ArrayList();
        ArrayList comNamelist = new ArrayList();


        DBManager dbManager = new DBManager();
        String pDateStart = "";
        String pDateEnd = "";
        String underwriteEndDateStart = "";
        String endorValidDateStart    = "";
        // UWyear is expected to wrap each year in single quotes. Splitting "'2019','2020'" on the
        // quote yields "", "2019", ",", "2020" (the trailing empty string is dropped), and the
        // length check below discards the separators. A null UWyear throws NullPointerException
        // here, before any connection is opened.
        String[] uwyear = UWyear.split("'");
        try {
            // JNDI 获取连接对象
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            //开始事务
            dbManager.beginTransaction();
            for(int i=0; i<uwyear.length; i++){
            	// Pieces shorter than four characters are skipped and add nothing to either list;
            	// longer pieces are cut to their first four characters, so "2019x" becomes "2019".
            	if(uwyear[i].length()>=4){
            		if(uwyear[i].length()>4){
            			uwyear[i] = uwyear[i].substring(0, 4);
            		}
            		BLFhXTreatyFacade blFhXTreatyFacade = new BLFhXTreatyFacade();
            		FhXTreatyDto dto=new FhXTreatyDto();
            		String conditions=" uwyear='"+uwyear[i]+"' and ttystatus='1'";
            		// Looks up a treaty with ttystatus '1' for the year. Only the first match is
            		// used, so if several exist, the order returned by findByConditions decides
            		// the period.
            		ArrayList arrlist=(ArrayList) blFhXTreatyFacade.findByConditions(conditions);
            		if(null!=arrlist&&arrlist.size()>0){
            			dto=(FhXTreatyDto) arrlist.get(0);
            			// The treaty's start and end dates bound the policy start period in all
            			// three SQL branches. Its start date also opens the endorsement and
            			// claim-settlement windows, whose end dates come from the request.
            			pDateStart = dto.getStartDate().toString();
            			pDateEnd = dto.getEndDate().toString();
            			underwriteEndDateStart = dto.getStartDate().toString();
            			endorValidDateStart = dto.getStartDate().toString();
            			//构造SQL
            			sql = this.getReportSQL(pDateStart, pDateEnd , underwriteEndDateStart, underwriteEndDateEnd, endorValidDateStart, endorValidDateEnd);
            			// All yearly queries share the connection and transaction opened above.
            			// Columns are read by position and must match getReportSQL's select order:
            			// name, amount, premium, paid.
            			ResultSet resultSet = dbManager.executeQuery(sql);
            			topTenLargestRisksList = new ArrayList<CBpolicyByBusinessTownDto>();
            			while(resultSet.next()){
            				cBpolicyByBusinessTownDto = new CBpolicyByBusinessTownDto();
            				cBpolicyByBusinessTownDto.setComName(resultSet.getString(1));
            				cBpolicyByBusinessTownDto.setSumAmount(resultSet.getDouble(2));
            				cBpolicyByBusinessTownDto.setSumpremium(resultSet.getDouble(3));
            				cBpolicyByBusinessTownDto.setSumpaid(resultSet.getDouble(4));
            				cBpolicyByBusinessTownDto.setUWyear(uwyear[i]);
            				topTenLargestRisksList.add(cBpolicyByBusinessTownDto);
            			}
            			resultSet.close();
            	    }else{
            	    	// A year with no matching treaty still gets an entry, an empty list, so
            	    	// the year list and the data list keep the same length and stay aligned by
            	    	// index.
            	    	topTenLargestRisksList = new ArrayList<CBpolicyByBusinessTownDto>();
            	    }
            		list.add(uwyear[i]);
            		listYear.add(topTenLargestRisksList);
            	}
            }
            dbManager.commitTransaction();
            // Both lists are reversed together, so index i of UWYearList still matches index i of
            // the returned data; as a result, the last year in the UWyear parameter comes first.
            Collections.reverse(listYear);
            Collections.reverse(list);
            request.setAttribute("UWYearList", list);
            
            // Zone names come from the lookup made before the try, in the order BLPrpDcode
            // returned them; execute uses this order for every year.
            for (int j=0; j<prpDcode.getSize(); j++) {
                comNamelist.add(prpDcode.getArr(j).getCodeCName());
			}
            request.setAttribute("comNamelist", comNamelist);
        } catch (Exception ex) {
            // Any failure in the treaty lookups, the queries or the reads undoes the transaction
            // and is rethrown, so execute never forwards a partial report; finally closes the
            // connection in both cases.
            dbManager.rollbackTransaction();
            throw ex;
        }finally {
            dbManager.close();
        }
        return listYear;
    }
    /**
     * 功能：构造按营业区域汇总保额、保费、赔款的查询SQL
     * @param pDateStart
     * @param pDateEnd
     * @param underwriteEndDateStart
     * @param underwriteEndDateEnd
     * @param endorValidDateStart
     * @param endorValidDateEnd
     * @return
     */
    public String getReportSQL(String pDateStart,String pDateEnd,String underwriteEndDateStart,
    						   String underwriteEndDateEnd,String endorValidDateStart,String endorValidDateEnd){
        // Builds one query from three union all branches over class '31' business in the filtered
        // zones. Original policies supply amount and premium, endorsements supply their change
        // amount and change premium, and claim compensations supply paid amounts. Each branch puts
        // 0 in the columns it does not supply, so all rows can be summed together.
        StringBuffer sqlBuffer = new StringBuffer();
        // The outermost select replaces each zone code with its name through a scalar subquery on
        // prpdcode, which must match at most one row per code. This happens after grouping and
        // ordering by code, so rows arrive sorted by code, not by name.
        sqlBuffer.append("select (select codecname from prpdcode where codetype='BusinessZone' and codecode = re.businesstown) as businesstown,"); 
		sqlBuffer.append("        re.sumamount,");                                                                                                    
		sqlBuffer.append("        re.sumpremium,");                                                                                                   
		sqlBuffer.append("        re.sumpaid");                                                                                                       
		sqlBuffer.append("   from (select res.businesstown as businesstown,");                                                                        
		sqlBuffer.append("                sum(res.sumamount) as sumamount,");                                                                         
		sqlBuffer.append("                sum(res.sumpremium) as sumpremium,");                                                                       
		sqlBuffer.append("                sum(res.sumpaid) as sumpaid");                                                                              
		sqlBuffer.append("           from (select cg.businesstown as businesstown,");                                                                 
		sqlBuffer.append("                        cg.sumamount    as sumamount,");                                                                    
		sqlBuffer.append("                        cg.sumpremium   as sumpremium,");                                                                   
		sqlBuffer.append("                        cg.sumpaid      as sumpaid");                                                                       
		sqlBuffer.append("                   from (select co.businesstown as businesstown,");                                                         
		sqlBuffer.append("                                co.sumamount    as sumamount,");                                                            
		sqlBuffer.append("                                co.sumpremium   as sumpremium,");                                                           
		sqlBuffer.append("                                0               as sumpaid");                                                               
		// Original-policy branch: a policy counts when its start date falls in the treaty period
		// and its underwriteflag is '1' or '3'.
		sqlBuffer.append("                           from prpcmainorigin co");                                                                        
		sqlBuffer.append("                          where co.classcode = '31'");                                                                      
		sqlBuffer.append("                            and co.businesstown in ");
		sqlBuffer.append("                                (select codecode");
		sqlBuffer.append("                                   from prpdcode");
		sqlBuffer.append("                                  where codetype = 'BusinessZone'");
		sqlBuffer.append("                                    and Flag = '2'");
		sqlBuffer.append("                                    and NewCodeCode = '340000')");
		sqlBuffer.append("                            and co.startdate between date");
		sqlBuffer.append("                          '" + pDateStart + "'");          			  
		sqlBuffer.append("                            and date");                              
		sqlBuffer.append("                          '" + pDateEnd + "'");          			  
		sqlBuffer.append("                            and co.underwriteflag in ('1', '3')");                               
																														
		sqlBuffer.append("                         union all");			  											            
		sqlBuffer.append("                         select p.businesstown as businesstown,");                          
		sqlBuffer.append("                                p.chgamount    as sumamount,");                             
		sqlBuffer.append("                                p.chgpremium   as sumpremium,");                            
		sqlBuffer.append("                                0              as sumpaid");                                
		// Endorsement branch: the zone is taken from the endorsement row p, but the zone filter
		// and the start-period test apply to the underlying policy c. An endorsement counts when
		// the later of its valid date and its underwriting end date falls in the endorsement
		// window.
		sqlBuffer.append("                           from prppmain p, prpphead pd, prpcmain c");                      
		sqlBuffer.append("                          where p.endorseno = pd.endorseno");                               
		sqlBuffer.append("                            and c.policyno = p.policyno");                                   
		sqlBuffer.append("                            and c.businesstown in");
		sqlBuffer.append("                                (select codecode");
		sqlBuffer.append("                                   from prpdcode");
		sqlBuffer.append("                                  where codetype = 'BusinessZone'");
		sqlBuffer.append("                                    and Flag = '2'");
		sqlBuffer.append("                                    and NewCodeCode = '340000')");
		sqlBuffer.append("                            and greatest(pd.validdate, pd.underwriteenddate) between date");
		sqlBuffer.append("                          '" + endorValidDateStart + "'");       
		sqlBuffer.append("                            and date");                            
		// Only the two end dates supplied by the request pass through escapeSql; the start dates
		// come from the treaty record.
		sqlBuffer.append("                          '" + escapeSql(endorValidDateEnd) + "'");        		
		sqlBuffer.append("                                                                   and c.startdate between date");
		sqlBuffer.append("                          '" + pDateStart + "'");
		sqlBuffer.append("                            and date '" + pDateEnd + "'");
		sqlBuffer.append("                            and p.underwriteflag in ('1', '3')");
		sqlBuffer.append("                            and p.classcode = '31'");
		sqlBuffer.append("                                                                                                     ");

		sqlBuffer.append("                         union all                                                                   ");
		sqlBuffer.append("                         select cm.businesstown as businesstown,");                                  
		sqlBuffer.append("                               0               as sumamount,");                                      
		sqlBuffer.append("                               0               as sumpremium,");                                     
		sqlBuffer.append("                               p.sumpaid       as sumpaid");                                         
		// Claim branch: each compensation reaches its policy through the claim. It counts when its
		// underwriting end date falls in the claim window and, as in the other branches, the
		// policy start date lies inside the treaty period.
		sqlBuffer.append("                          from prplcompensate p, prplclaim l, prpcmain cm");                         
		sqlBuffer.append("                         where l.claimno = p.claimno");                                               
		sqlBuffer.append("                           and l.policyno = cm.policyno");                                            
		sqlBuffer.append("                           and cm.classcode = '31'");                                                 
		sqlBuffer.append("                           and cm.businesstown in");
		sqlBuffer.append("                               (select codecode");
		sqlBuffer.append("                                  from prpdcode");
		sqlBuffer.append("                                 where codetype = 'BusinessZone'");
		sqlBuffer.append("                                   and Flag = '2'");
		sqlBuffer.append("                                   and NewCodeCode = '340000')");
		sqlBuffer.append("                           and p.underwriteflag in ('1', '3')");                                      
		sqlBuffer.append("                           and p.underwriteenddate between date");
		sqlBuffer.append("                         '" + underwriteEndDateStart + "'");       		
		sqlBuffer.append("                           and date");                              		
		sqlBuffer.append("                         '" + escapeSql(underwriteEndDateEnd) + "'");            
		sqlBuffer.append("	                                                                  and cm.startdate between date");
		sqlBuffer.append("                         '" + pDateStart + "'");
		// Closes the union as cg; res selects its rows unchanged before they are summed per zone
		// code.
		sqlBuffer.append("                           and date '" + pDateEnd + "') cg) res"); 
		sqlBuffer.append("         group by res.businesstown");                             
		sqlBuffer.append("         order by res.businesstown) re");                         

        return sqlBuffer.toString();
    }

    // 转义SQL字符串字面量中的单引号
    private static String escapeSql(String value) {
    	// Doubling each quote keeps the value inside its quoted literal, so a'b becomes a''b. A
    	// null is returned as null, which string concatenation then writes into the SQL as the
    	// text null.
    	return value == null ? null : value.replace("'", "''");
    }
    
    /**
     * Copies the filter parameters and the excel flag into request attributes under the same
     * names, so the result view can show them again.
     */
    public void readyDataForExcel(HttpServletRequest request  ,String UWyear , String endorValidDateEnd , String underwriteEndDateEnd , String excel){
    	request.setAttribute("UWyear", UWyear);
    	request.setAttribute("endorValidDateEnd", endorValidDateEnd);
    	request.setAttribute("underwriteEndDateEnd", underwriteEndDateEnd);
    	request.setAttribute("excel", excel);
    }
}
