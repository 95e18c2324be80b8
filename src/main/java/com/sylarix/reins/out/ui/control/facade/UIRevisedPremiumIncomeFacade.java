/*
 * Builds a premium report in which each risk code's premium is split across five reinsurance-mode
 * buckets and each bucket is also shown as a percentage of that code's total. The Struts action
 * echoes the request filters back as request attributes for the Excel export and, only when
 * direction is "topTen", runs the query. The query path goes through
 * getClaimPayAndProportionReport, which gets its SQL from getReportSQL, reads one DTO per row
 * inside a DBManager transaction and then computes the five ratios. The SQL builder passes risk
 * codes through toInList and dates through escapeLiteral before inlining them.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.out.dto.custom.RevisedPremiumIncomeDto;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * 修正保费收入报表 前端 UIRevisedPremiumIncomeFacade.java<br>
 * 
 */

public class UIRevisedPremiumIncomeFacade extends Action {
	/**
	 * 修正保费收入报表（合约）
	 * 
	 * @param actionMapping
	 * @param actionForm
	 * @param httpServletRequest
	 * @param httpServletResponse
	 * @return ActionForward actionForward
	 * @throws Exception
	 * 
	 */
	public ActionForward execute(ActionMapping actionMapping, ActionForm actionForm, 
			HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse) throws Exception {

		// Each value is the raw request parameter and is null when the parameter is absent; none
		// of them is checked or trimmed here.
		String direction = httpServletRequest.getParameter("direction");
		String riskCode = httpServletRequest.getParameter("riskCode");
		String pDateStart = httpServletRequest.getParameter("PDateStart");
		String pDateEnd = httpServletRequest.getParameter("PDateEnd");
		String endorValidDateStart = httpServletRequest.getParameter("endorValidDateStart");
		String endorValidDateEnd = httpServletRequest.getParameter("endorValidDateEnd");
		// The excel flag does not change what runs here; it is only passed on as a request
		// attribute.
		String excel = httpServletRequest.getParameter("excel");
        //为excel导出准备数据
        readyDataForExcel(httpServletRequest,pDateStart,pDateEnd,endorValidDateStart,endorValidDateEnd,riskCode,excel);
        // The forward stays an empty string unless the direction is "topTen", and that empty name
        // is what gets passed to findForward.
        String forward = "";
        // The "topTen" check is written as a constant-first equals, so a missing direction
        // parameter just skips the query and does not throw.
        if("topTen".equals(direction)){
    	    Collection < RevisedPremiumIncomeDto > RevisedPremiumIncomelist = new ArrayList < RevisedPremiumIncomeDto >();
    	    //根据「前端往后端送的数据」查询账表数据
    	    RevisedPremiumIncomelist = getClaimPayAndProportionReport(pDateStart,pDateEnd,
    	                                               endorValidDateStart,endorValidDateEnd,riskCode);
    	    //传送「修正后保费收入报表」数据列表
    	    httpServletRequest.setAttribute("RevisedPremiumIncomeList",RevisedPremiumIncomelist);
    	    // This name has to match a forward set up for this action in the Struts mapping.
    	    forward = "RevisedPremiumIncomeResult";
        }
	    // The forward is looked up by name; any other direction value falls through with the empty
	    // name from above.
	    return actionMapping.findForward(forward);
	}

	/**
     * 描述：查询账表数据
     * 
     * @param String直接业务开始日期，String直接业务截至日期，String批单保单起期开始日期，String批单批改起始日期截至日期
     * String险种代码
     * @return list[] 所有险种的报账数据
     * @throws Exception
     */
    
    public Collection < RevisedPremiumIncomeDto > getClaimPayAndProportionReport(
			    							String pDateStart,String pDateEnd,
			    							String endorValidDateStart,String endorValidDateEnd,String riskCode) throws Exception{
		
        
        // Holds one DTO per result row, in the query's order by riskcode, so the report comes out
        // sorted by risk code.
        ArrayList < RevisedPremiumIncomeDto > topTenLargestRisksList = new ArrayList < RevisedPremiumIncomeDto>();
        RevisedPremiumIncomeDto topTenLargestRisksDto = null;

        // Six fixed decimal places; each ratio is formatted with this pattern and parsed back,
        // which rounds it to six decimals.
        DecimalFormat deformat = new DecimalFormat("0.000000");
        String sqlString = "";

        // A new DBManager is made on each call and closed in the finally block, so no connection
        // is shared between requests.
        DBManager dbManager = new DBManager();
        try {
        	
            // 打开SQL连接
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            // The read runs inside a transaction so that the catch block can roll it back and the
            // connection is always closed in the same way.
            dbManager.beginTransaction();
            // 按险种查询报表数据
            sqlString = getReportSQL(pDateStart,pDateEnd,endorValidDateStart,endorValidDateEnd,riskCode);
            
            // The column indices read below (1 to 8) depend on the select order in getReportSQL:
            // riskcode, riskname, then the xy, cs, ye, lf and zl shares, then the total premium.
            // Changing one requires changing the other.
            ResultSet resultSet = dbManager.executeQuery(sqlString);
            while (resultSet.next()) {
            	topTenLargestRisksDto = new RevisedPremiumIncomeDto();
            	topTenLargestRisksDto.setRiskCode(resultSet.getString(1));//险种代码
            	topTenLargestRisksDto.setRiskName(resultSet.getString(2));//险种名称
            	// JDBC getDouble returns 0 for an SQL NULL, so a bucket with no matching rows
            	// shows up as 0 and not as null.
            	topTenLargestRisksDto.setXYsumpremium(resultSet.getDouble(3));//险种（直接业务）溢额合约分出保费
            	topTenLargestRisksDto.setCSsumpremium(resultSet.getDouble(4));//险种（直接业务）成数合约分出保费
            	topTenLargestRisksDto.setYEsumpremium(resultSet.getDouble(5));//险种（直接业务）赔贴合约分出保费
            	topTenLargestRisksDto.setLFsumpremium(resultSet.getDouble(6));//险种（直接业务）溢损合约分出保费
            	topTenLargestRisksDto.setZLsumpremium(resultSet.getDouble(7));//险种（直接业务）超赔合约分出保费
            	topTenLargestRisksDto.setSumpremium(resultSet.getDouble(8));//险种（直接业务）总的保费
            	// Rows are added as they are read, before any ratio is set; the ratio fields stay
            	// unset until the loop after the commit.
            	topTenLargestRisksList.add(topTenLargestRisksDto);
            }
            resultSet.close();
            // The commit comes right after the read; the ratio loop below does only arithmetic on
            // the DTOs and needs no database access.
            dbManager.commitTransaction();
            //占比为各合约分出保费/总保费*100，总保费为0时占比均为0
            if(topTenLargestRisksList!=null && topTenLargestRisksList.size()>0){
            	// For example, XY share 250 and total 1000 give 250/1000*100 = 25, stored as 25.0;
            	// a share of 1 over 3 gives 33.333333 after the six-decimal rounding. The five
            	// shares need not add up to the total, so the ratios need not add up to 100.
            	for(int k=0; k<topTenLargestRisksList.size();k++){
            		// A zero total would turn the double divisions below into NaN or Infinity, so
            		// all five ratios are set to 0 for such rows.
            		if(topTenLargestRisksList.get(k).getSumpremium() == 0 ){
            			topTenLargestRisksList.get(k).setXYProportion(Double.parseDouble(deformat.format(0.0)));
            	    	topTenLargestRisksList.get(k).setYEProportion(Double.parseDouble(deformat.format(0.0)));
            	    	topTenLargestRisksList.get(k).setCSProportion(Double.parseDouble(deformat.format(0.0)));
            	    	topTenLargestRisksList.get(k).setLFProportion(Double.parseDouble(deformat.format(0.0)));
            	    	topTenLargestRisksList.get(k).setZLProportion(Double.parseDouble(deformat.format(0.0)));
            		}else{
            			//set溢额占比
                    	topTenLargestRisksList.get(k).setXYProportion(Double.parseDouble(deformat.format
                    		(topTenLargestRisksList.get(k).getXYsumpremium()/topTenLargestRisksList.get(k).getSumpremium()*100)));
                    	//set成数占比
                    	topTenLargestRisksList.get(k).setCSProportion(Double.parseDouble(deformat.format
                    		(topTenLargestRisksList.get(k).getCSsumpremium()/topTenLargestRisksList.get(k).getSumpremium()*100)));
                    	//set赔贴占比
                    	topTenLargestRisksList.get(k).setYEProportion(Double.parseDouble(deformat.format
                    		(topTenLargestRisksList.get(k).getYEsumpremium()/topTenLargestRisksList.get(k).getSumpremium()*100)));
                    	//set溢损占比
                    	topTenLargestRisksList.get(k).setLFProportion(Double.parseDouble(deformat.format
                    		(topTenLargestRisksList.get(k).getLFsumpremium()/topTenLargestRisksList.get(k).getSumpremium()*100)));
                    	//set超赔占比
                    	topTenLargestRisksList.get(k).setZLProportion(Double.parseDouble(deformat.format
                    		(topTenLargestRisksList.get(k).getZLsumpremium()/topTenLargestRisksList.get(k).getSumpremium()*100)));
            		}
            	}
            }
        } catch (Exception e) {
            // On any failure, including one in the ratio loop, the transaction is rolled back and
            // the same exception is rethrown to the action.
            dbManager.rollbackTransaction();
            throw e;
        } finally {
            // The connection is closed on both the success and the failure path.
            dbManager.close();
        }
		// Returns an empty list when the query finds no rows; the method never returns null.
		return topTenLargestRisksList;
	}
    
    /**
     * 描述：报账SQL
     * 
     * @param String直接业务开始日期，String直接业务截至日期，String批单保单起期开始日期，String批单批改起始日期截至日期
     * String险种代码
     * @return sql查询的SQL
     */
    public String getReportSQL(String pDateStart, String pDateEnd,String endorValidDateStart,String endorValidDateEnd,String riskCode){
        // The riskCode parameter can be a comma-separated list; it is turned into quoted SQL
        // literals so it can go inside both IN (...) clauses below.
        riskCode = toInList(riskCode);
        // Single quotes in the dates are doubled before they are placed between quotes in the SQL
        // text; a null date stays null.
        pDateStart = escapeLiteral(pDateStart);
        pDateEnd = escapeLiteral(pDateEnd);
        endorValidDateStart = escapeLiteral(endorValidDateStart);
        endorValidDateEnd = escapeLiteral(endorValidDateEnd);
        // The SQL is assembled as text with the filter values inlined, so every appended fragment
        // needs to start or end with whitespace to keep tokens apart.
        StringBuffer sqlBuffer = new StringBuffer();
        // Outer level: one row per risk code, in the column order that the ResultSet reader
        // expects by index.
        sqlBuffer.append("select riskcode,                                                                                 ");
        // The risk name comes from a scalar subquery on prpdrisk; a code with no matching row gets
        // a null name.
        sqlBuffer.append("       (select dr.riskcname from prpdrisk dr where dr.riskcode = t.riskcode) as riskname,        ");
        sqlBuffer.append("       xysharepremium,                                                                           ");
        sqlBuffer.append("       cssharepremium,                                                                           ");
        sqlBuffer.append("       yesharepremium,                                                                           ");
        sqlBuffer.append("       lfsharepremium,                                                                           ");
        sqlBuffer.append("       zlsharepremium,                                                                           ");
        sqlBuffer.append("       premium                                                                                   ");
        // Middle level: adds up the two union branches per risk code, so a code that appears in
        // both the policy and the endorsement branch ends up as a single row.
        sqlBuffer.append("  from (select riskcode,                                                                         ");
        sqlBuffer.append("               sum(premium) as premium,                                                          ");
        sqlBuffer.append("               sum(xysharepremium) as xysharepremium,                                            ");
        sqlBuffer.append("               sum(cssharepremium) as cssharepremium,                                            ");
        sqlBuffer.append("               sum(yesharepremium) as yesharepremium,                                            ");
        sqlBuffer.append("               sum(lfsharepremium) as lfsharepremium,                                            ");
        sqlBuffer.append("               sum(zlsharepremium) as zlsharepremium                                             ");
        // First branch: policy-type reinsurance rows, grouped by the risk code on fsobranch.
        sqlBuffer.append("          from (select fbh.riskcode,                                                             ");
        // The total sums every matching row's premium, whatever its reinsmode, while each bucket
        // below counts only its own modes; so the buckets can add up to less than the total.
        sqlBuffer.append("                       sum(fbh.premium) as premium,                                              ");
        // Each decode adds a row's premium to this bucket only when reinsmode equals the listed
        // code, and adds 0 otherwise.
        sqlBuffer.append("                       sum(decode(fbh.reinsmode, '261', fbh.premium, 0)) as xysharepremium,      ");
        sqlBuffer.append("                       sum(decode(fbh.reinsmode, '231', fbh.premium, 0)) as cssharepremium,      ");
        sqlBuffer.append("                       sum(decode(fbh.reinsmode, '221', fbh.premium, 0)) as yesharepremium,      ");
        // The lf and zl buckets each take two reinsmode codes.
        sqlBuffer.append("                       sum(decode(fbh.reinsmode,                                                 ");
        sqlBuffer.append("                                  '391',                                                         ");
        sqlBuffer.append("                                  fbh.premium,                                                   ");
        sqlBuffer.append("                                  '392',                                                         ");
        sqlBuffer.append("                                  fbh.premium,                                                   ");
        sqlBuffer.append("                                  0)) as lfsharepremium,                                         ");
        sqlBuffer.append("                       sum(decode(fbh.reinsmode,                                                 ");
        sqlBuffer.append("                                  '181',                                                         ");
        sqlBuffer.append("                                  fbh.premium,                                                   ");
        sqlBuffer.append("                                  '182',                                                         ");
        sqlBuffer.append("                                  fbh.premium,                                                   ");
        sqlBuffer.append("                                  0)) as zlsharepremium                                          ");
        // Reinsurance rows are linked to the policy through fcorepolicy (recertifyno to
        // repolicyno), then to prpcmain by policy number.
        sqlBuffer.append("                  from fsobranch fbh, fcorepolicy y, prpcmain cm                                 ");
        sqlBuffer.append("                 where fbh.recertifyno = y.repolicyno                                            ");
        sqlBuffer.append("                   and cm.policyno = y.policyno                                                  ");
        // Only rows with opttype 'P' are taken here; the 'E' rows come in the second branch.
        sqlBuffer.append("                   and fbh.opttype in ('P')                                                      ");
        sqlBuffer.append("                   and fbh.classcode not in ('31', '32')                                         ");
        // The same quoted list filters both the reinsurance row's risk code and the policy's risk
        // code, so a row has to match on both.
        sqlBuffer.append("           \t\t and fbh.riskcode  in ("+riskCode+")"); 
        sqlBuffer.append("           \t\t and cm.riskcode  in ("+riskCode+")"); 
        sqlBuffer.append("                   and cm.underwriteflag in ('1', '3')                                           ");
        // The policy start-date range is always appended. Dates are written as ANSI date literals,
        // so they need to be in yyyy-mm-dd form.
        sqlBuffer.append("           \t\t and cm.startdate between date"); 
        sqlBuffer.append("                         '"+pDateStart+"'");          
        sqlBuffer.append("                           and date '"+pDateEnd+"'");           
        // A row counts only when its certificate also has a fsobranchd detail row with reinsmode
        // '231' or '221' and the same paytype 'P'.
        sqlBuffer.append("                   and exists (select 1                                                          ");
        sqlBuffer.append("                          from fsobranchd chd                                                    ");
        sqlBuffer.append("                         where chd.recertifyno = fbh.recertifyno                                 ");
        sqlBuffer.append("                           and chd.reinsmode in (  '231' , '221' )                               ");  
        sqlBuffer.append("                           and chd.paytype in ('P'))                                             ");
        sqlBuffer.append("                 group by fbh.riskcode                                                           ");
        // UNION ALL keeps both branch rows for the same risk code; the middle level then adds them
        // together.
        sqlBuffer.append("                union all                                                                        ");
        // Second branch: endorsement-type rows, grouped by the policy's risk code and not by the
        // risk code on fsobranch.
        sqlBuffer.append("                select cm.riskcode,                                                              ");
        sqlBuffer.append("                       sum(fbh.premium) as premium,                                              ");
        sqlBuffer.append("                       sum(decode(fbh.reinsmode, '261', fbh.premium, 0)) as xysharepremium,      ");
        sqlBuffer.append("                       sum(decode(fbh.reinsmode, '231', fbh.premium, 0)) as cssharepremium,      ");
        sqlBuffer.append("                       sum(decode(fbh.reinsmode, '221', fbh.premium, 0)) as yesharepremium,      ");
        sqlBuffer.append("                       sum(decode(fbh.reinsmode,                                                 ");
        sqlBuffer.append("                                  '391',                                                         ");
        sqlBuffer.append("                                  fbh.premium,                                                   ");
        sqlBuffer.append("                                  '392',                                                         ");
        sqlBuffer.append("                                  fbh.premium,                                                   ");
        sqlBuffer.append("                                  0)) as lfsharepremium,                                         ");
        sqlBuffer.append("                       sum(decode(fbh.reinsmode,                                                 ");
        sqlBuffer.append("                                  '181',                                                         ");
        sqlBuffer.append("                                  fbh.premium,                                                   ");
        sqlBuffer.append("                                  '182',                                                         ");
        sqlBuffer.append("                                  fbh.premium,                                                   ");
        sqlBuffer.append("                                  0)) as zlsharepremium                                          ");
        // Endorsement rows are linked through fporeendor (reendorno to recertifyno) and prpphead
        // to the policy in prpcmain.
        sqlBuffer.append("                  from fsobranch fbh, fporeendor r, prpphead pd, prpcmain cm                     ");
        sqlBuffer.append("                 where fbh.recertifyno = r.reendorno                                             ");
        sqlBuffer.append("                   and r.endorno = pd.endorseno                                                  ");
        sqlBuffer.append("                   and pd.policyno = cm.policyno                                                 ");
        // Only opttype 'E' rows are taken, matching paytype 'E' in the exists clause below.
        sqlBuffer.append("                   and fbh.opttype in ('E')                                                      ");
        sqlBuffer.append("                   and fbh.classcode not in ('31', '32')                                         ");
        sqlBuffer.append("           \t\t and fbh.riskcode  in ("+riskCode+")                                           ");              
        sqlBuffer.append("           \t\t and cm.riskcode  in ("+riskCode+")                                            ");             
        sqlBuffer.append("                   and cm.underwriteflag in ('1', '3')                                           ");
        sqlBuffer.append("           \t\t and cm.startdate between date                                                 ");
        sqlBuffer.append("                         '"+pDateStart+"'                                                        ");          
        sqlBuffer.append("                           and date '"+pDateEnd+"'                                               ");     
        // The lower bound on the endorsement effective date is added only when a non-empty value
        // was given; the later of validdate and underwriteenddate is the date compared.
        if(endorValidDateStart !=null && !"".equals(endorValidDateStart)){
            sqlBuffer.append("               and greatest(pd.validdate,pd.underwriteenddate) >= to_date('"+endorValidDateStart+"','yyyy-mm-dd')   ");  
        }
        // The upper bound is optional in the same way, so either end of the endorsement date range
        // can be left open.
        if(endorValidDateEnd !=null && !"".equals(endorValidDateEnd)){
            sqlBuffer.append("              and greatest(pd.validdate,pd.underwriteenddate) <= to_date('"+endorValidDateEnd+"','yyyy-mm-dd')   ");  
        }
        sqlBuffer.append("                   and cm.underwriteflag in ('1', '3')                                           ");   
        sqlBuffer.append("                   and exists (select 1                                                          ");
        sqlBuffer.append("                          from fsobranchd chd                                                    ");
        sqlBuffer.append("                         where chd.recertifyno = fbh.recertifyno                                 ");
        sqlBuffer.append("                                and chd.reinsmode  in (  '231' , '221' )                         ");
        sqlBuffer.append("                           and chd.paytype in ('E'))                                             ");
        // Grouping here is on cm.riskcode, so endorsement premium is credited to the policy's risk
        // code.
        sqlBuffer.append("                 group by cm.riskcode                                                            ");
        sqlBuffer.append("              )                                                                                  ");
        // The outer level reads from this per-code aggregate, named t.
        sqlBuffer.append("         group by riskcode) t                                                                    ");
        // The order by riskcode gives the list order that the report shows.
        sqlBuffer.append(" order by riskcode                                                                               ");
        return sqlBuffer.toString();
    }

    /**
     * Doubles every single quote so the value can sit inside a quoted SQL literal; null passes
     * through unchanged.
     */
    private static String escapeLiteral(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Turns a comma-separated code string into a list of quoted literals. For example, "a, 'b'"
     * becomes 'a','b', and an empty string becomes a single empty literal ''.
     */
    private static String toInList(String codes) {
        StringBuffer list = new StringBuffer();
        // String.valueOf turns a null input into the text "null", so a missing riskCode gives the
        // single literal 'null'.
        String[] items = String.valueOf(codes).split(",");
        for (int i = 0; i < items.length; i++) {
            String item = items[i].trim();
            // Strips one pair of surrounding quotes so that codes sent already quoted are not
            // quoted twice; a lone "'" has length 1 and is kept as it is.
            if (item.length() > 1 && item.startsWith("'") && item.endsWith("'")) {
                item = item.substring(1, item.length() - 1);
            }
            if (list.length() > 0) {
                list.append(",");
            }
            // Any quotes left inside the item are doubled before it is wrapped in quotes; the
            // items are joined by commas with no spaces.
            list.append("'").append(item.replace("'", "''")).append("'");
        }
        return list.toString();
    }
    
    
    /**
     * 描述：为excel导出准备数据
     * 
     * @param String直接业务开始日期，String直接业务截至日期，String批单保单起期开始日期，String批单批改起始日期截至日期
     * String险种代码
     */
    public void readyDataForExcel(HttpServletRequest httpServletRequest,String PDateStart,String PDateEnd,String endorValidDateStart,String endorValidDateEnd,String riskCode,String excel) {
        // The attribute names match the request parameter names, so the page can rebuild the
        // export request from the same filter values.
        httpServletRequest.setAttribute("PDateStart", PDateStart);
        httpServletRequest.setAttribute("PDateEnd", PDateEnd);
        httpServletRequest.setAttribute("endorValidDateStart", endorValidDateStart);
        httpServletRequest.setAttribute("endorValidDateEnd", endorValidDateEnd);
        httpServletRequest.setAttribute("riskCode", riskCode);
        httpServletRequest.setAttribute("excel", excel);
    }
	
	
}
