/*
 * Builds an aggregated report for the "topTen" request: one row per policy-term band, with a
 * policy count, sum insured, premium and ceded shares grouped by reinsurance mode. execute first
 * copies the search criteria into request attributes. The report method then opens a database
 * session, looks up the qualifying risk codes, builds one SQL statement from the dates and those
 * codes, and maps each result row to a DTO by column position. The risk-code lookup runs on the
 * report's open DBManager, so it must be called between open and close. The request's own riskCode
 * parameter is only echoed back to the page; the query uses the codes read from the database.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.out.dto.custom.CEARPeriodProfileSplittingUYDto;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UICEARPeriodProfileSplittingUYFacade extends Action{

	@Override
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest req, HttpServletResponse res) throws Exception {
		    
           // The endorValidDateStart/End parameters feed the underwriteEndDate variables, which
           // filter endorsements by their underwrite date in getReportSQL.
           String  direction=req.getParameter("direction");
           String PDateStart = req.getParameter("PDateStart");
           String PDateEnd = req.getParameter("PDateEnd");
           String riskCode = req.getParameter("riskCode");
           String underwriteEndDateStart = req.getParameter("endorValidDateStart");
           String underwriteEndDateEnd = req.getParameter("endorValidDateEnd");
           // All criteria, including excel, go to readyDataForExcel before the direction check, so
           // they reach the page on every request.
           String excel = req.getParameter("excel");
           
           //声明对应的导出Excel的数据
           readyDataForExcel(req, PDateStart, PDateEnd, 
        		   underwriteEndDateStart,underwriteEndDateEnd,	 riskCode, excel);
            
           	
           // Stays empty unless direction is "topTen"; in that case no query runs and the empty
           // name is passed to findForward.
           String forward = "";
           if("topTen".equals(direction)) {
        	   //1.查询信息
        	   Collection<CEARPeriodProfileSplittingUYDto> CEARPeriodProfileSplittingUYlist =
        		   getCEARPeriodProfileSplittingUYReport( PDateStart,  PDateEnd, 
        				    underwriteEndDateStart, underwriteEndDateEnd);
               //2.设值
        	   req.setAttribute("CEARPeriodProfileSplittingUYList", 
        			           CEARPeriodProfileSplittingUYlist);
               //3.页面提交设置
               forward = "cEARPeriodProfileSplittingUYResult";
           }
           return mapping.findForward(forward);
	}
	/***
	 * 按保险期限分段汇总工程险的保额、保费及各分出方式的份额
	 * @param PDateStart 起保日期起
	 * @param PDateEnd 起保日期止
	 * @param underwriteEndDateStart 批改核保生效日期起
	 * @param underwriteEndDateEnd 批改核保生效日期止
	 * @return 各期限段的汇总结果
	 * @throws Exception 
	 */
    public Collection<CEARPeriodProfileSplittingUYDto> getCEARPeriodProfileSplittingUYReport(String PDateStart, 
    		String PDateEnd, String underwriteEndDateStart,String underwriteEndDateEnd) throws Exception {
           //声明一个集合，用于存放查询结果
           Collection<CEARPeriodProfileSplittingUYDto> topTenLargestRisksList = 
                   new ArrayList<CEARPeriodProfileSplittingUYDto>();
           // One DTO is built per result row, and each row is one term band, so the list holds at
           // most five bands plus one null-period band for policies whose end date precedes their
           // start date.
           CEARPeriodProfileSplittingUYDto topTenLargestRisksDto = null;
           DBManager dbManager = new DBManager();
           try {
               // The JNDI name comes from the configuration key sysconst.REINS_JNDI; both queries
               // below share this connection and transaction.
               dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
               dbManager.beginTransaction();
               //查询工程险的险类和业务的拼接字符串
               String riskCode = getRiskCodeBySectionDesc(dbManager);
               //声明查询sql
               String sql = getReportSQL(PDateStart, PDateEnd,underwriteEndDateStart,
            		   underwriteEndDateEnd,riskCode);
               ResultSet rs = dbManager.executeQuery(sql);
               while (rs.next()) {
               	topTenLargestRisksDto = new CEARPeriodProfileSplittingUYDto();
               	
                   // Column positions 1 to 12 follow the select list at the top of getReportSQL:
                   // period, distinct policy count, sum insured, four amount shares, total
                   // premium, four premium shares. Reordering that select list requires matching
                   // changes here.
                   topTenLargestRisksDto.setPeriod(rs.getString(1));
                   topTenLargestRisksDto.setTotalPolicyno(rs.getInt(2));
                   topTenLargestRisksDto.setSumamount(rs.getDouble(3));

                   topTenLargestRisksDto.setCSshareAmount(rs.getDouble(4));
                   topTenLargestRisksDto.setYEshareAmount(rs.getDouble(5));
                   topTenLargestRisksDto.setLFshareAmount(rs.getDouble(6));
                   topTenLargestRisksDto.setZLshareAmount(rs.getDouble(7));

                   topTenLargestRisksDto.setSumpremium(rs.getDouble(8));
                   topTenLargestRisksDto.setCSsharePremium(rs.getDouble(9));
                   topTenLargestRisksDto.setYEsharePremium(rs.getDouble(10));
                   topTenLargestRisksDto.setLFsharePremium(rs.getDouble(11));
                   topTenLargestRisksDto.setZLsharePremium(rs.getDouble(12));
                   topTenLargestRisksList.add(topTenLargestRisksDto);
               }
               rs.close();
               // Both statements are selects, so the commit only ends the transaction.
               dbManager.commitTransaction();
           } catch (Exception e) {
               // Any failure, including one from the risk-code lookup, is rolled back and rethrown
               // to execute; finally still closes the manager.
               dbManager.rollbackTransaction();
               throw e;
           } finally {
               dbManager.close();
           }

           // The list is empty when no policy passes the filters.
           return topTenLargestRisksList;
	}
    
    /***
     * 拼接按保险期限分段汇总的查询sql
     * @param PDateStart 起保日期起
     * @param PDateEnd 起保日期止
     * @param underwriteEndDateStart 批改核保生效日期起
     * @param underwriteEndDateEnd 批改核保生效日期止
     * @param riskCode 险种条件串
     * @return 查询sql
     */
   public  String getReportSQL(String PDateStart, String PDateEnd, String underwriteEndDateStart, String underwriteEndDateEnd,
		  String riskCode){
           //转义单引号，防止页面参数破坏sql
           PDateStart = escapeSql(PDateStart);
           PDateEnd = escapeSql(PDateEnd);
           underwriteEndDateStart = escapeSql(underwriteEndDateStart);
           underwriteEndDateEnd = escapeSql(underwriteEndDateEnd);
           // The statement nests three levels: the innermost derived tables total shares and sums
           // per policy, the middle level labels each policy with its term band, and the outer
           // level sums per band.
           StringBuffer sqlBuffer = new StringBuffer();

           // These are twelve output columns, read by position in
           // getCEARPeriodProfileSplittingUYReport; count(distinct) counts a policy once per band
           // even if it appears in several rows.
           sqlBuffer.append(" select  res.period, count(distinct res.policyno), sum(res.sumamount), sum(res.CSshareAmount),");
           sqlBuffer.append(" sum(res.YEshareAmount), sum(res.LFshareAmount), sum(res.ZLshareAmount), sum(res.sumpremium), ");
           sqlBuffer.append(" sum(res.CSsharePremium),sum(res.YEsharePremium),sum(res.LFsharePremium),sum(res.ZLsharePremium) ");
           sqlBuffer.append(" from ( ");

           sqlBuffer.append(" select case");
           // months_between on the policy's end and start dates picks the band, with the upper
           // boundary inclusive: exactly 12 months gives '0-1Yrs' and 18 months gives '1-2Yrs'. A
           // negative span matches no branch and yields a null period.
           sqlBuffer.append(" when months_between(c.enddate,c.startdate) >= 0 and months_between(c.enddate,c.startdate) <= 12 then");
           sqlBuffer.append("  '0-1Yrs'");
           sqlBuffer.append(" when months_between(c.enddate,c.startdate) > 12 and months_between(c.enddate,c.startdate) <= 24 then");
           sqlBuffer.append("  '1-2Yrs'");
           sqlBuffer.append(" when months_between(c.enddate,c.startdate) > 24 and months_between(c.enddate,c.startdate) <= 36 then");
           sqlBuffer.append("  '2-3Yrs'");
           sqlBuffer.append(" when months_between(c.enddate,c.startdate) > 36 and months_between(c.enddate,c.startdate) <= 48 then");
           sqlBuffer.append("  '3-4Yrs'");
           sqlBuffer.append(" when months_between(c.enddate,c.startdate) > 48 then");
           sqlBuffer.append("  'Over-4Yrs'");
           sqlBuffer.append(" end  as period,");

           sqlBuffer.append(" c.policyno, cm.sumamount,s.CSshareAmount,s.YEshareAmount,s.LFshareAmount,s.ZLshareAmount,");
           sqlBuffer.append(" cm.sumpremium,s.CSsharePremium,s.YEsharePremium, s.LFsharePremium,s.ZLsharePremium");
               

           // s holds each policy's ceded shares and cm its total sum insured and premium; both are
           // joined to prpcmain c by policy number further down.
           sqlBuffer.append(" from prpcmain c,(select sh.policyno,");
           sqlBuffer.append(" sum(CSshareAmount) as CSshareAmount,");
           sqlBuffer.append(" sum(YEshareAmount) as YEshareAmount,");
           sqlBuffer.append(" sum(LFshareAmount) as LFshareAmount,");
           sqlBuffer.append(" sum(ZLshareAmount) as ZLshareAmount,");

           sqlBuffer.append(" sum(CSsharePremium) as CSsharePremium,");
           sqlBuffer.append(" sum(YEsharePremium) as YEsharePremium,");
           sqlBuffer.append(" sum(LFsharePremium) as LFsharePremium,");
           sqlBuffer.append(" sum(ZLsharePremium) as ZLsharePremium");
           

           sqlBuffer.append(" from (select fbh.policyno,");
           // decode routes each fsobranch row into one column by reinsmode and adds 0 to the
           // others. For example, rows with mode '391' amount 100 and mode '392' amount 50 give
           // LFshareAmount 150 for that policy.
           sqlBuffer.append(" sum(decode(fbh.reinsmode,'231',fbh.amount,0)) as CSshareAmount,");
           sqlBuffer.append(" sum(decode(fbh.reinsmode,'221',fbh.amount,0)) as YEshareAmount,");
           sqlBuffer.append(" sum(decode(fbh.reinsmode,'391',fbh.amount,'392',fbh.amount,0)) as LFshareAmount,");
           sqlBuffer.append(" sum(decode(fbh.reinsmode,'181',fbh.amount,'182',fbh.amount,0)) as ZLshareAmount,");

           sqlBuffer.append(" sum(decode(fbh.reinsmode,'231',fbh.premium,0)) as CSsharePremium,");
           sqlBuffer.append(" sum(decode(fbh.reinsmode,'221',fbh.premium,0)) as YEsharePremium,");
           sqlBuffer.append(" sum(decode(fbh.reinsmode,'391',fbh.premium,'392',fbh.premium,0)) as LFsharePremium,");
           sqlBuffer.append(" sum(decode(fbh.reinsmode,'181',fbh.premium,'182',fbh.premium,0)) as ZLsharePremium");
           
           // The first branch takes policy-level rows (opttype 'P') matched to fcorepolicy,
           // filtered by the policy's start date and underwrite flag.
           sqlBuffer.append(" from fsobranch fbh, fcorepolicy y");
           sqlBuffer.append(" where fbh.recertifyno = y.repolicyno");
           sqlBuffer.append(" and fbh.opttype in ('P')");
           sqlBuffer.append(" and fbh.riskcode in (" + riskCode + ") ") ;
           sqlBuffer.append(" and y.startdate between date '" + PDateStart + "' and date '" + PDateEnd + "'");
           sqlBuffer.append(" and y.underwriteflag in ('1', '3')");

           sqlBuffer.append(" group by fbh.policyno");
           // Union all keeps both branches' rows for the same policy; the outer group by on
           // sh.policyno then merges them into one share row.
           sqlBuffer.append(" union all");
           sqlBuffer.append(" select fbh.policyno,");
           sqlBuffer.append(" sum(decode(fbh.reinsmode,'231',fbh.amount,0)) as CSshareAmount,");
           sqlBuffer.append(" sum(decode(fbh.reinsmode,'221',fbh.amount,0)) as YEshareAmount,");
           sqlBuffer.append(" sum(decode(fbh.reinsmode,'391',fbh.amount,'392',fbh.amount,0)) as LFshareAmount,");
           sqlBuffer.append(" sum(decode(fbh.reinsmode,'181',fbh.amount,'182',fbh.amount,0)) as ZLshareAmount,");

           sqlBuffer.append(" sum(decode(fbh.reinsmode,'231',fbh.premium,0)) as CSsharePremium,");
           sqlBuffer.append(" sum(decode(fbh.reinsmode,'221',fbh.premium,0)) as YEsharePremium,");
           sqlBuffer.append(" sum(decode(fbh.reinsmode,'391',fbh.premium,'392',fbh.premium,0)) as LFsharePremium,");
           sqlBuffer.append(" sum(decode(fbh.reinsmode,'181',fbh.premium,'182',fbh.premium,0)) as ZLsharePremium  ");

           // The second branch takes endorsement rows (opttype 'E') reached through fporeendor and
           // prpphead, filtered by the underlying policy's start date in prpcmain.
           sqlBuffer.append(" from fsobranch  fbh,");
           sqlBuffer.append(" fporeendor r,");
           sqlBuffer.append(" prpphead   pd,");
           sqlBuffer.append(" prpcmain   cm");
           sqlBuffer.append(" where fbh.recertifyno = r.reendorno");
           sqlBuffer.append(" and r.endorno = pd.endorseno");
           sqlBuffer.append(" and r.policyno = cm.policyno");
           sqlBuffer.append(" and fbh.opttype in ('E')");
           sqlBuffer.append(" and fbh.riskcode in (" + riskCode + ") ");
           //核保终期(累计调整)
           if(underwriteEndDateStart != null && !"".equals(underwriteEndDateStart)) {
        	   // greatest picks the later of the endorsement's valid date and underwrite end date.
        	   // Each bound is appended only when supplied, so an omitted bound leaves that side
        	   // open.
        	   sqlBuffer.append(" and greatest(pd.validdate,pd.underwriteenddate) >= to_date('" + underwriteEndDateStart + "','yyyy-mm-dd')   ");
           }
           //核保终期(累计调整)
           if(underwriteEndDateEnd != null && !"".equals(underwriteEndDateEnd)) {
        	   sqlBuffer.append(" and greatest(pd.validdate,pd.underwriteenddate) <= to_date('" + underwriteEndDateEnd + "','yyyy-mm-dd')   ");
           }
           
           sqlBuffer.append(" and cm.startdate between date '" + PDateStart + "' and date '" + PDateEnd + "'");
           sqlBuffer.append(" and cm.underwriteflag in ('1', '3')");
           sqlBuffer.append(" group by fbh.policyno) sh");
           sqlBuffer.append(" group by sh.policyno ) s,");

           // cm adds the original sum insured and premium from prpcmainorigin to the change
           // amounts of qualifying endorsements from prppmain, giving adjusted totals per policy.
           sqlBuffer.append(" (select po.policyno,");
           sqlBuffer.append(" sum(sumamount) as sumamount,");
           sqlBuffer.append(" sum(sumpremium) as sumpremium");
           sqlBuffer.append(" from (select p.policyno, p.sumamount, p.sumpremium");
           sqlBuffer.append(" from prpcmainorigin p");
           sqlBuffer.append(" where ");
           sqlBuffer.append(" p.startdate between date '" + PDateStart + "' and date '" + PDateEnd + "' ");
           sqlBuffer.append(" and p.underwriteflag in ('1', '3')");
           sqlBuffer.append(" and p.riskcode in (" + riskCode + ") ");
           sqlBuffer.append(" union all");
           sqlBuffer.append(" select pm.policyno,");
           sqlBuffer.append(" sum(pm.chgamount) as sumamount,");
           sqlBuffer.append(" sum(pm.chgpremium) as sumpremium");
           sqlBuffer.append(" from prppmain pm, prpphead pd");
           sqlBuffer.append(" where pm.endorseno = pd.endorseno");
           //核保终期(累计调整)
           if(underwriteEndDateStart != null && !"".equals(underwriteEndDateStart)) {
        	   // These are the same optional bounds as in the endorsement share branch, so the
        	   // shares and the totals cover the same endorsements.
        	   sqlBuffer.append(" and greatest(pd.validdate,pd.underwriteenddate) >= to_date('" + underwriteEndDateStart + "','yyyy-mm-dd')   ");
           }
           //核保终期(累计调整)
           if(underwriteEndDateEnd != null && !"".equals(underwriteEndDateEnd)) {
        	   sqlBuffer.append(" and greatest(pd.validdate,pd.underwriteenddate) <= to_date('" + underwriteEndDateEnd + "','yyyy-mm-dd')   ");
           }
           sqlBuffer.append(" and pm.startdate between date '" + PDateStart + "' and date '" + PDateEnd + "'");
           sqlBuffer.append(" and pm.riskcode in (" + riskCode + ") ");
           sqlBuffer.append(" and pd.underwriteflag in ('1', '3')");

           sqlBuffer.append(" group by pm.policyno) po");
           sqlBuffer.append(" group by po.policyno) cm");

           // Only policies that have both share rows and total rows survive this inner join.
           sqlBuffer.append(" where s.policyno = cm.policyno");
           sqlBuffer.append(" and s.policyno = c.policyno");

           sqlBuffer.append(" order by c.sumamount desc ) res ");
           
           //只保留CS分出保额大于0的数据
           sqlBuffer.append(" where res.CSshareAmount > 0");
           

           // Grouping by the band label collapses all policies of a band into one report row.
           sqlBuffer.append(" group by res.period ");
          
           // The labels sort as strings and digits precede 'O', so the order is 0-1Yrs, 1-2Yrs,
           // 2-3Yrs, 3-4Yrs, Over-4Yrs; a null band is placed wherever the database puts nulls.
           sqlBuffer.append(" order by res.period asc");
           return sqlBuffer.toString();
   }

   /**
    * Doubles each single quote so the value stays inside its quoted SQL literal; null is returned
    * unchanged.
    */
   private static String escapeSql(String value) {
           return value == null ? null : value.replace("'", "''");
   }
   
   /**
    * 将查询条件放入请求，供导出Excel使用
    * @param req
    * @param PDateStart
    * @param PDateEnd
    * @param underwriteEndDateStart
    * @param underwriteEndDateEnd
    * @param riskCode
    * @param excel
    */
   public void readyDataForExcel(HttpServletRequest req, String PDateStart,String PDateEnd, 
		   String underwriteEndDateStart,String underwriteEndDateEnd,	 String riskCode,String excel) {
	   
	       // The endorValidDate attribute names mirror the request parameter names rather than the
	       // method's parameter names, so the page reads them under the names it submitted.
	       req.setAttribute("PDateStart", PDateStart);
           req.setAttribute("PDateEnd", PDateEnd);
           
           //核保生效日期(累计调整)
           req.setAttribute("endorValidDateStart", underwriteEndDateStart);
           req.setAttribute("endorValidDateEnd", underwriteEndDateEnd);
           
    	   req.setAttribute("riskCode", riskCode);
           req.setAttribute("excel", excel);
   }
   
	/**
	 * Runs on the caller's open DBManager and returns the risk codes as a quoted, comma-separated
	 * list for an SQL in clause.
	 */
	public  String  getRiskCodeBySectionDesc(DBManager dbManager) throws Exception {
    	 List<String> riskCodeList = new ArrayList<String>();
		 StringBuffer sqlBuffer = new StringBuffer();
		 String riskCodeConditions = "";
		 // distinct applies to the section and risk-code pair, so a code used in two sections
		 // appears twice in the list, which only repeats an entry in the in clause.
		 sqlBuffer.append(" select distinct sectionno,riskcode ");
		 sqlBuffer.append(" from fhrisk ");
		 sqlBuffer.append(" where treatyno in (select treatyno ");
		 sqlBuffer.append(" from fhtreaty ");
		 // Only treaties outside these treaty types and with a null flag count, both when choosing
		 // risks and when choosing sections.
		 sqlBuffer.append(" where treatytype not in ('61', '81', '82', '91', '92') ");
		 sqlBuffer.append(" and flag is null) ");
		 sqlBuffer.append(" and sectionno in (select distinct sectionno ");
		 sqlBuffer.append(" from fhsection ");
		 sqlBuffer.append(" where treatyno in (select treatyno ");
		 sqlBuffer.append(" from fhtreaty ");
		 sqlBuffer.append(" where treatytype not in ");
		 sqlBuffer.append(" ('61', '81', '82', '91', '92') ");
		 sqlBuffer.append(" and flag is null) ");
		 // Keeps only sections whose description contains the engineering-insurance phrase.
		 sqlBuffer.append(" and sectioncdesc like '%工程险%' ) ");
		 sqlBuffer.append(" order by sectionno,riskcode ");

		 //查询
		 ResultSet rs = dbManager.executeQuery(sqlBuffer.toString());
		 while (rs.next()) {
			 String riskCode = rs.getString("riskcode");
			 riskCodeList.add(riskCode);
			 // Each code is quoted and followed by a comma; codes A and B build 'A','B', before
			 // the trim.
			 riskCodeConditions = riskCodeConditions + "'" + riskCode +  "'" + ",";
		 }
		 rs.close();
		 // Drops the trailing comma. With no rows the string is empty and substring throws
		 // StringIndexOutOfBoundsException, which the caller rolls back and rethrows.
		 riskCodeConditions = riskCodeConditions.substring(0,riskCodeConditions.length()-1);
		 return riskCodeConditions;
	 }

}
