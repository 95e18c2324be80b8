/*
 * Builds a claim statistics report from filter parameters. Dates and the risk code list are
 * escaped for use inside SQL literals, sumClaim is parsed as a number, and WHERE fragments on
 * columns prefixed c. are assembled according to reinsType. The fragments go to
 * BLWJRepayPrintFacade: one three-part call when reinsType is "0" and a single-condition call
 * otherwise. Each returned WJRepayPrintDto then has its risk code, damage reason and company value
 * replaced in place by display names, and the list plus the raw inputs are stored on the request
 * for the success page.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.out.bl.facade.BLWJRepayPrintFacade;
import com.sylarix.reins.out.dto.custom.WJRepayPrintDto;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.utiall.blsvr.BLPrpDcode;
import com.sylarix.utiall.blsvr.BLPrpDcompany;
import com.sylarix.utiall.blsvr.BLPrpDrisk;

import java.sql.SQLException;
import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UIFacWJRepayPrintFacade extends Action {
	public ActionForward execute(ActionMapping actionMapping,
			ActionForm actionForm, HttpServletRequest httpServletRequest,
			HttpServletResponse httpServletResponse) throws Exception {
		
		String claimDateStart = "" ;
		String claimDateEnd = "" ;
        String claimCancelDate = "" ;
        String endCaseDate = "";
		String sumClaim = "" ;
		String reinsType = "" ;
		String riskcode = "" ;
		String excel = "";
		String forward = "" ;
		String conditions = "";
		String conditions1 = "";
		String conditions2 = "";
		String conditions3 = "";
		try{
			claimDateStart = httpServletRequest.getParameter("claimDateStart");
			claimDateEnd = httpServletRequest.getParameter("claimDateEnd") ;
            endCaseDate = httpServletRequest.getParameter("endCaseDate");
            claimCancelDate = httpServletRequest.getParameter("claimCancelDate") ;
			sumClaim = httpServletRequest.getParameter("sumClaim") ;
			reinsType = httpServletRequest.getParameter("reinsType") ;
			riskcode = httpServletRequest.getParameter("riskCode") ;
			excel = httpServletRequest.getParameter("excel") ;
			
			System.out.println("UIFacWJRepayPrintFacade!!!");
			// sqlText doubles single quotes so each date stays inside its date'...' literal; a
			// null parameter stays null.
			String claimDateStartSql = sqlText(claimDateStart);
			String claimDateEndSql = sqlText(claimDateEnd);
			String endCaseDateSql = sqlText(endCaseDate);
			String claimCancelDateSql = sqlText(claimCancelDate);
			// sqlInList rewrites the risk code list as quoted items for the in( ) clause; only
			// reinsType "1" and the three-part case use it.
			String riskcodeSql = sqlInList(riskcode);
			// 准备需要查询的条件
			conditions += " 1=1 " ;
			conditions1 += " 1=1 " ;
			conditions2 += " 1=1 " ;
			conditions3 += " 1=1 " ;
			// Type 1 requires a claim date within the inclusive range, end-case and cancel dates
			// that are empty or after the given dates, sumClaim at least the entered amount, and a
			// risk code in the list. Parsing sumClaim as a double puts its numeric form into the
			// text, so "500" becomes c.sumClaim>=500.0, and non-numeric input throws
			// NumberFormatException.
			if(reinsType.equals("1")){
                conditions += " and c.claimdate>=date'" + claimDateStartSql + "'" + " and c.claimdate<=date'" + claimDateEndSql 
                                + "' and (c.endcasedate is null or c.endcasedate>date'" + endCaseDateSql
                                + "') and (c.canceldate is null or c.canceldate>date'" + claimCancelDateSql
                                + "') and c.sumClaim>=" + Double.parseDouble(sumClaim) + " and c.riskcode in( "+riskcodeSql + ")";
			}else if(reinsType.equals("2")){
				   // Type 2 keeps the date and amount filters but drops the risk code list, and
				   // requires a prplreinstrial row for the same claimno whose reinsmode begins
				   // with 2.
				   conditions += " and c.claimdate>="  + "date'" + claimDateStartSql+ "'"
					                + " "+ " and c.claimdate<="  + "date'" + claimDateEndSql + "' "
					                + " and c.sumClaim>=" + Double.parseDouble(sumClaim) + " "
	                                + " and (c.endcasedate is null or endcasedate>date'"+ endCaseDateSql +"')"
	                                + " and (c.canceldate is null or c.canceldate>date'"+ claimCancelDateSql +"')"
	                                + " and exists (select 1 from prplreinstrial t where t.claimno = c.claimno and substr(t.reinsmode, 0, 1) = '2')";
			}else if(reinsType.equals("3")){
				   // Type 3 is the same filter with reinsmode beginning with 3.
				   conditions += " and c.claimdate>="  + "date'" + claimDateStartSql+ "'"
					                + " "+ " and c.claimdate<="  + "date'" + claimDateEndSql + "' "
					                + " and c.sumClaim>=" + Double.parseDouble(sumClaim) + " "
	                                + " and (c.endcasedate is null or endcasedate>date'"+ endCaseDateSql +"')"
	                                + " and (c.canceldate is null or c.canceldate>date'"+ claimCancelDateSql +"')"
		                            + " and exists (select 1 from prplreinstrial t where t.claimno = c.claimno and substr(t.reinsmode, 0, 1) = '3')" ;
			}else{
				  // Any other type builds all three filters, matching types 1, 2 and 3 above, each
				  // in its own string so they can be passed separately.
				  conditions1 += " and c.claimdate>=date'" + claimDateStartSql + "'" + " and c.claimdate<=date'" + claimDateEndSql 
				                  + "' and (c.endcasedate is null or c.endcasedate>date'" + endCaseDateSql
				                  + "') and (c.canceldate is null or c.canceldate>date'" + claimCancelDateSql
				                  + "') and c.sumClaim>=" + Double.parseDouble(sumClaim) + " and c.riskcode in( "+riskcodeSql + ")";
				  conditions2 += " and c.claimdate>="  + "date'" + claimDateStartSql+ "'"
	                              + " "+ " and c.claimdate<="  + "date'" + claimDateEndSql + "' "
	                              + " and c.sumClaim>=" + Double.parseDouble(sumClaim) + " "
	                              + " and (c.endcasedate is null or endcasedate>date'"+ endCaseDateSql +"')"
	                              + " and (c.canceldate is null or c.canceldate>date'"+ claimCancelDateSql +"')"
	                              + " and exists (select 1 from prplreinstrial t where t.claimno = c.claimno " +
	                              		" and substr(t.reinsmode, 0, 1) = '2')";
				  conditions3 += " and c.claimdate>="  + "date'" + claimDateStartSql+ "'"
	                              + " "+ " and c.claimdate<="  + "date'" + claimDateEndSql + "' "
	                              + " and c.sumClaim>=" + Double.parseDouble(sumClaim) + " "
	                              + " and (c.endcasedate is null or endcasedate>date'"+ endCaseDateSql +"')"
	                              + " and (c.canceldate is null or c.canceldate>date'"+ claimCancelDateSql +"')"
	                              + " and exists (select 1 from prplreinstrial t where t.claimno = c.claimno " +
	                              		" and substr(t.reinsmode, 0, 1) = '3')";
			}
			
			// The unescaped inputs are echoed back as attributes under their parameter names, with
			// riskcode stored as riskCode.
			httpServletRequest.setAttribute("claimDateStart", claimDateStart) ;
			httpServletRequest.setAttribute("claimDateEnd", claimDateEnd);
            httpServletRequest.setAttribute("endCaseDate", endCaseDate);
            httpServletRequest.setAttribute("claimCancelDate", claimCancelDate) ;
			httpServletRequest.setAttribute("sumClaim", sumClaim) ;
			httpServletRequest.setAttribute("reinsType", reinsType) ;
			httpServletRequest.setAttribute("riskCode",riskcode) ;
			httpServletRequest.setAttribute("excel",excel) ;
			BLWJRepayPrintFacade blWJRepayPrintFacade = new BLWJRepayPrintFacade();
			//临分分入险种分出入险险种摊赔对外统计表
			ArrayList floRepayPrintDtolist = null;
			// Only "0" selects prepareWJRepayAll with conditions1 to conditions3; every other
			// value passes conditions.
			if(!reinsType.equals("0")){
			       // 调用BL层
			       floRepayPrintDtolist = (ArrayList)blWJRepayPrintFacade.prepareWJRepay(conditions);
			}else{
				   // 调用BL层
				   floRepayPrintDtolist = (ArrayList)blWJRepayPrintFacade.prepareWJRepayAll(conditions1,conditions2,conditions3);
			}
			WJRepayPrintDto repayPrintDto = null;
          //险种导入的代码转化为用户所看的文字
            BLPrpDcode prpDcode = new  BLPrpDcode();
            BLPrpDrisk prpDrisk = new BLPrpDrisk();
            BLPrpDcompany prpDcompany = new BLPrpDcompany();
            String riskcname="";
            String damagername="";
            String comname="";
            // The rows are changed in place, so the list stored on the request carries display
            // names instead of codes.
            if(floRepayPrintDtolist!=null){
                 for(int i=0;i<floRepayPrintDtolist.size();i++){
                	 repayPrintDto = (WJRepayPrintDto)floRepayPrintDtolist.get(i);
                      riskcname = prpDrisk.translateCode(repayPrintDto.getRiskCode(),true);
                      // Damage reasons are looked up under the DamageCode code type.
                      damagername = prpDcode.translateCode("DamageCode",repayPrintDto.getDamageReason(),true);
                      // The value held in comName is passed to the company translator and replaced
                      // with its result.
                      comname = prpDcompany.translateCode(repayPrintDto.getComName(),true);
                      repayPrintDto.setRiskCode(riskcname);
                      repayPrintDto.setDamageReason(damagername);
                      repayPrintDto.setComName(comname);
                 }
            }
			httpServletRequest.setAttribute("floRepayPrintDtolist", floRepayPrintDtolist);
			
			forward = "success";
		}catch (UserException usee) {
			throw usee;
		} catch (SQLException sqle) {
			throw sqle;
		} catch (Exception e) {
			throw e;
		}
		
		return actionMapping.findForward(forward);
	  }

	/**
	 * Doubles every single quote, so a'b becomes a''b and the value can sit inside a quoted SQL
	 * literal; null is returned as null.
	 */
	private static String sqlText(String value) {
		return value == null ? null : value.replaceAll("'", "''");
	}

	/**
	 * Splits on commas, trims each item, strips one pair of surrounding quotes and re-quotes the
	 * item with its inner quotes doubled, so " 01, '02' " becomes '01','02'. Null or blank input
	 * is returned as given, and empty items between commas become ''.
	 */
	private static String sqlInList(String value) {
		if (value == null || value.trim().length() == 0) {
			return value;
		}
		String[] items = value.split(",");
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < items.length; i++) {
			String item = items[i].trim();
			// The length test keeps a lone ' from passing both the prefix and suffix checks and
			// reaching substring(1, 0), which would throw.
			if (item.length() >= 2 && item.startsWith("'") && item.endsWith("'")) {
				item = item.substring(1, item.length() - 1);
			}
			// The separator goes only between items, so no leading or trailing comma appears.
			if (buffer.length() > 0) {
				buffer.append(",");
			}
			buffer.append("'").append(item.replaceAll("'", "''")).append("'");
		}
		return buffer.toString();
	}
}
