/*
 * Builds reinsurance report data by assembling Oracle SQL text, running it through the supplied
 * DBManager and copying each result row into report DTOs. Dates, the underwriting year, code lists
 * and whole condition fragments from the caller are spliced straight into the SQL, so callers must
 * pass them already in the form each query expects. The outstanding-claim methods also total
 * amounts per section A, B and C, publish those totals as HttpServletRequest attributes, and then
 * call dealObjectByFlag or dealObjectByFlagWater to add missing sections and sort the list. Only
 * prepareReportPrint creates, fills and drops a table of its own; no other state is shared between
 * calls.
 */
package com.sylarix.reins.report.resource.dtofactory.custom;

import com.sylarix.reins.report.dto.custom.OutstandingDto;
import com.sylarix.reins.report.dto.custom.ReportDto;
import com.sylarix.reins.report.dto.custom.ReportPrintDto;
import com.sylarix.reins.report.dto.custom.ShareAmountOfLargeDto;
import com.sylarix.reins.report.dto.custom.SharePaidOfLargeDto;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import javax.servlet.http.HttpServletRequest;

/**
 * Has no fields, so separate calls do not affect each other; the only state a call leaves behind
 * is the request attributes it sets or, in prepareReportPrint, its temporary table while that call
 * runs.
 */
public class DBReportPrint {
   /**
    * Collects one row per zone from testzone with a policy count (Bishu) and a formatted amount
    * (Baoe), using either the quake or the hurricane query. condition1 must be a yyyy-mm-dd date;
    * condition2 and condition3 are raw SQL predicates that are pasted in unchanged. If RiskKind
    * matches neither name, no list is set on the returned ReportPrintDto.
    */
   public ReportPrintDto prepareReportPrint(String condition1, String condition2, String condition3, String RiskKind, DBManager dbManager) throws Exception {
	      ReportPrintDto reportPrintDto = new ReportPrintDto();
	      Collection sqlStr = new ArrayList();
	      DecimalFormat idecimalFormat2 = new DecimalFormat("#,##0.00");
	      // The random name lets concurrent calls each have their own table: "RPT" plus the first
	      // 20 hex digits of a UUID with its dashes removed gives a 23-character name.
	      String tableName = "RPT" + UUID.randomUUID().toString().replace("-", "").substring(0, 20);
	      // The columns mirror ID, Ename and Cname from testzone, so the insert below can copy
	      // those rows straight across.
	      String tempTable1 = " Create table "+tableName+" ( ID         int            NOT NULL, Ename      VARCHAR2(22)   NOT NULL, Cname      VARCHAR2(22)   NOT NULL)";
	      sqlStr.add(tempTable1);
	      String tempSql = "";
	      // The distinct select keeps one row per zone, and this table becomes the left side of
	      // the outer join, so every zone gets a report row even when it has no matching business.
	      tempSql =" insert into "+tableName+" (ID,Ename,Cname) select distinct ID,Ename,Cname from testzone order by id ";
	      sqlStr.add(tempSql);
	      // The create and the insert run in list order, each committed at once, so the table
	      // exists and is filled before either report query reads it.
	      for(int i=0;i<sqlStr.size();i++){
	    	  dbManager.executeUpdate((String)((ArrayList)sqlStr).get(i));  
	    	  dbManager.commitTransaction();
	      }
	      // The finally block drops the temporary table whether the report query succeeds or
	      // throws.
	      try {
	      // Uses condition2 to choose the policies counted by address, plus any policy that has a
	      // prpcitemkind row with kindcode 115 and a kindname matching the LIKE pattern.
	      if(RiskKind.equals("quake")){
	      StringBuffer sqlBuffer = new StringBuffer();
	      // Outer query: every zone row from the temporary table, with bishu and baoe taken from
	      // the per-Cname aggregate when one exists and left null otherwise.
	      sqlBuffer.append("     select test.id,test.cname,test.ename,a.bishu,a.baoe");  
	      sqlBuffer.append("           from "+tableName+" test left outer join (select a.cname,bishu,baoe");              
	      sqlBuffer.append("                                            from (select cname,sum(riskno)as bishu ");
	      // Oracle reads a start position of 0 in substr as 1, so this keeps the first four
	      // characters of the address code; zones and policy addresses are matched on that
	      // four-character prefix.
	      sqlBuffer.append("                                                         from (select substr(addresscode,0,4) addresscode,cname from testzone) a, ");
	      sqlBuffer.append("                                                              (select count(amount) riskno,addresscode");
	      // Each policy, risk and address prefix is grouped to one row before the join, so a
	      // policy listed at several addresses sharing a prefix is counted once for that prefix.
	      sqlBuffer.append("                                                                      from (select policyno,riskcode,substr(addresscode,0,4) addresscode from prpcaddress where "+condition2+"  or policyno in (Select policyno From prpcitemkind Where kindcode ='115'and kindname Like '%地震%') group by policyno,riskcode,substr(addresscode,0,4) order by policyno) a,");
	      // Only reinsurance-policy rows whose start date is before condition1 and whose
	      // repolicyno appears in fcoshare under condition3 are counted; count(amount) counts
	      // those joined rows per prefix, and the totals are then summed across all prefixes of a
	      // Cname.
	      sqlBuffer.append("                                                                           (select policyno,amount from fcorepolicy where repolicyno in (select repolicyno from fcoshare where "+condition3+") and startdate<to_date('"+condition1+"','yyyy-mm-dd')) b ");
	      sqlBuffer.append("                                                                      where a.policyno = b.policyno group by addresscode order by addresscode) b  ");
          sqlBuffer.append("                                                         where a.addresscode=b.addresscode group by cname ) a,  ");
          // Second aggregate: the share amount per Cname, built from per-policy fcoshare totals,
          // joined to each policy's address prefix and summed up to the zone name.
          sqlBuffer.append("                                                 (select Cname,sum(amount)as baoe ");
          sqlBuffer.append("                                                          from (select substr(addresscode,0,4) addresscode,Cname from TestZone) a,  ");
	      sqlBuffer.append("                                                               (select substr(addresscode,0,4) addresscode,sum(amount)as amount   ");
	      sqlBuffer.append("                                                                      from prpcaddress a,  ");
          // Amounts in CNY are taken as they are and USD amounts are multiplied by the fixed
          // factor; decode gives null for any other currency, and sum skips nulls, so those shares
          // add nothing.
          sqlBuffer.append("                                                                           (select b.policyno,sum(decode(a.currency, 'CNY',  a.amount, 'USD',  8.0702 * a.amount))as amount ");
	      sqlBuffer.append("                                                                                   from (select policyno,repolicyno  ");            
	      sqlBuffer.append("                                                                                                    from fcorepolicy ");
	      // AND binds tighter than OR here: a policy qualifies if it starts before condition1 and
	      // meets condition2, or if it has the matching prpcitemkind row regardless of its start
	      // date.
	      sqlBuffer.append("							          where (startdate < to_date('"+condition1+"','yyyy-mm-dd')and "+condition2+"  ) ");
	      sqlBuffer.append("                                                                                                           or (policyno in (Select policyno From prpcitemkind Where kindcode in ('115')and kindname Like '%地震%')) ) b,");
	      sqlBuffer.append("                                                                                        (select repolicyno,amount,currency from fcoshare where "+condition3+") a  ");                  
          sqlBuffer.append("                                                                                   where a.repolicyno=b.repolicyno  ");
          sqlBuffer.append("                                                                           group by policyno) b ");          
          sqlBuffer.append("                                                                      where a.policyno=b.policyno group by addresscode) b ");    
          sqlBuffer.append("                                                          where a.addresscode=b.addresscode group by cname   ) b");  
          sqlBuffer.append("                                           where a.cname=b.cname ");
          sqlBuffer.append("                                      )a");
          // Zones are matched to the aggregates by Cname, and ordering by ID keeps the report in
          // the temporary table's zone order.
          sqlBuffer.append("            on test.cname=a.cname order by id");
          Collection reportDtoList_step = new ArrayList();           
          ResultSet resultSet = dbManager.executeQuery(sqlBuffer.toString());
          while(resultSet.next()){
        	  ReportDto reportDto = new ReportDto();
        	  reportDto.setId(dbManager.getInt(resultSet,"ID"));
        	  reportDto.setCname(dbManager.getString(resultSet,"Cname"));
        	  reportDto.setEname(dbManager.getString(resultSet,"Ename"));
        	  reportDto.setBishu(dbManager.getInt(resultSet,"Bishu"));
        	  // Baoe is stored as text with thousands separators and two decimals, for example
        	  // 1234567.5 becomes "1,234,567.50".
        	  reportDto.setBaoe(idecimalFormat2.format(dbManager.getDouble(resultSet,"Baoe")));
        	  reportDtoList_step.add(reportDto);
          }
          resultSet.close();
          // Setting the list only after the whole result set has been read means a failure
          // part-way through leaves no partial list on the DTO.
          reportPrintDto.setReportDtoList(reportDtoList_step);
	      }/*台风模块*/
	      if(RiskKind.equals("hurricane")){
	    	  StringBuffer sqlBuffer1 = new StringBuffer();
		      sqlBuffer1.append("     select test.id,test.cname,test.ename,a.bishu,a.baoe");  
		      sqlBuffer1.append("           from "+tableName+" test left outer join (select a.cname,bishu,baoe");              
		      sqlBuffer1.append("                                            from (select cname,sum(riskno)as bishu ");
		      sqlBuffer1.append("                                                         from (select substr(addresscode,0,4) addresscode,cname from testzone) a, ");
		      sqlBuffer1.append("                                                              (select count(amount) riskno,addresscode");
		      // Same shape as the quake query, but condition2 is replaced by fixed risk codes 0801
		      // and 0802, and the extra policies are those with prpcitemkind rows for risk codes
		      // 0101 or 0107 and kind codes P04 or P03.
		      sqlBuffer1.append("                                                                      from (select policyno,riskcode,substr(addresscode,0,4) addresscode from prpcaddress where riskcode in('0801','0802')  or policyno in (Select  policyno From prpcitemkind Where riskcode In ('0101','0107') And kindcode In('P04','P03')) group by policyno,riskcode,substr(addresscode,0,4) order by policyno) a,");
		      sqlBuffer1.append("                                                                           (select policyno,amount from fcorepolicy where repolicyno in (select repolicyno from fcoshare where "+condition3+") and startdate<to_date('"+condition1+"','yyyy-mm-dd')) b ");
		      sqlBuffer1.append("                                                                      where a.policyno = b.policyno group by addresscode order by addresscode) b  ");
	          sqlBuffer1.append("                                                         where a.addresscode=b.addresscode group by cname ) a,  ");
	          sqlBuffer1.append("                                                 (select Cname,sum(amount)as baoe ");
	          sqlBuffer1.append("                                                          from (select substr(addresscode,0,4) addresscode,Cname from TestZone) a,  ");
		      sqlBuffer1.append("                                                               (select substr(addresscode,0,4) addresscode,sum(amount)as amount   ");
		      sqlBuffer1.append("                                                                      from prpcaddress a,  ");
	          sqlBuffer1.append("                                                                           (select b.policyno,sum(decode(a.currency, 'CNY',  a.amount, 'USD',  8.0702 * a.amount))as amount ");
		      sqlBuffer1.append("                                                                                   from (select policyno,repolicyno  ");            
		      sqlBuffer1.append("                                                                                                    from fcorepolicy ");
		      // The same fixed risk codes apply to the amount side, again ORed with the
		      // prpcitemkind policies, which are included whatever their start date.
		      sqlBuffer1.append("							   where (startdate < to_date('"+condition1+"','yyyy-mm-dd')and riskcode in('0801','0802')  ) ");
		      sqlBuffer1.append("                                                                                                           or (policyno in (Select  policyno From prpcitemkind Where riskcode In ('0101','0107') And kindcode In('P04','P03')))) b,");
		      sqlBuffer1.append("                                                                                        (select repolicyno,amount,currency from fcoshare where "+condition3+") a  ");                  
	          sqlBuffer1.append("                                                                                   where a.repolicyno=b.repolicyno  ");
	          sqlBuffer1.append("                                                                           group by policyno) b ");          
	          sqlBuffer1.append("                                                                      where a.policyno=b.policyno group by addresscode) b ");    
	          sqlBuffer1.append("                                                          where a.addresscode=b.addresscode group by cname   ) b");  
	          sqlBuffer1.append("                                           where a.cname=b.cname ");
	          sqlBuffer1.append("                                      )a");
	          sqlBuffer1.append("                                    on test.cname=a.cname order by id");
	          Collection reportDtoList_step1 = new ArrayList();           
	          ResultSet resultSet1 = dbManager.executeQuery(sqlBuffer1.toString());
	          while(resultSet1.next()){
	        	  ReportDto reportDto = new ReportDto();
	        	  reportDto.setId(dbManager.getInt(resultSet1,"ID"));
	        	  reportDto.setCname(dbManager.getString(resultSet1,"Cname"));
	        	  reportDto.setEname(dbManager.getString(resultSet1,"Ename"));
	        	  reportDto.setBishu(dbManager.getInt(resultSet1,"Bishu"));
	        	  reportDto.setBaoe(idecimalFormat2.format(dbManager.getDouble(resultSet1,"Baoe")));
	        	  reportDtoList_step1.add(reportDto);
	          }
	          // The quake and hurricane names are distinct, so at most one of the two branches
	          // sets the list on the DTO.
	          reportPrintDto.setReportDtoList(reportDtoList_step1);
	      }
	      } finally {
          // The drop reuses the generated name, so it removes only the table this call created.
          dbManager.executeUpdate("drop table "+tableName);
	      }
	    return reportPrintDto;
   
	    
	      }
   
   /**
    * 大额保单分保保额查询
    * @param uwyear
    * @param startDate
    * @param endDate
    * @param classCode
    * @param ExceptRiskCode
    * @param currency
    * @param dbManager
    * @return
    * @throws Exception
    */
   
   public Collection prepareShareAmountOfLargePrint(String uwyear ,String startDate , String endDate, String classCode,String ExceptRiskCode
		   ,String currency, DBManager dbManager) throws Exception {
	   List srcs = new ArrayList();
	   // Selects the 15 policies with the largest total amount among those with premium or
	   // endorsement entries paid in the date range on treaties of the given underwriting year.
	   // classCode, and ExceptRiskCode when given, must be ready-made SQL IN lists such as
	   // 'A','B'. startDate and endDate must be yyyy-mm-dd because they become ANSI date literals.
	   // The currency argument does not enter the query.
	   Collection shareAmountOfLargeDtoList = new ArrayList();
	   ShareAmountOfLargeDto shareAmountOfLargeDto = null;
	    
	   StringBuffer strBuffer = new StringBuffer();
	   strBuffer.append("select res.insuredname as insuredname,          ");
	   strBuffer.append("       res.startdate as startdate,              ");
	   strBuffer.append("       res.enddate as enddate,                  ");
	   strBuffer.append("       res.riskcname as riskcname,              ");
	   strBuffer.append("       res.sumamount as sumamount ,             ");
	   strBuffer.append("       res.shareAmount as shareAmount ,         ");
	   strBuffer.append("       res.sumpremium as sumpremium ,           ");
	   strBuffer.append("       res.sharePremium  as sharePremium        ");
	   strBuffer.append("  from (select cm.insuredname as insuredname,   ");
	   strBuffer.append("       cm.startdate as startdate,              ");
	   strBuffer.append("       cm.enddate as enddate,                  ");
	   strBuffer.append("       r.riskcname,                            ");
	   strBuffer.append("       t.sumamount,                            ");
	   strBuffer.append("       t.shareAmount,                          ");
	   strBuffer.append("       t.sumpremium,                           ");
	   strBuffer.append("       t.sharePremium                          ");
	   strBuffer.append("  from (select h.policyno,                     ");
	   strBuffer.append("               sum(h.amount) sumamount,        ");
	   // shareAmount and sharePremium add only rows whose ReinsMode is 221 or 231 and count every
	   // other row as 0. For example, rows of 80,000,000 in mode 231 and 30,000,000 in another
	   // mode give sumamount 110,000,000 and shareAmount 80,000,000.
	   strBuffer.append("               sum(decode(ReinsMode,           ");
	   strBuffer.append("                          '231',               ");
	   strBuffer.append("                          h.amount,            ");
	   strBuffer.append("                          '221',               ");
	   strBuffer.append("                          h.amount,            ");
	   strBuffer.append("                          0)) as shareAmount,  ");
	   strBuffer.append("               sum(h.premium) sumpremium,      ");
	   strBuffer.append("               sum(decode(ReinsMode,           ");
	   strBuffer.append("                          '231',               ");
	   strBuffer.append("                          h.premium,           ");
	   strBuffer.append("                          '221',               ");
	   strBuffer.append("                          h.premium,           ");
	   strBuffer.append("                          0)) as sharePremium  ");
	   strBuffer.append("          from fsobranch h                     ");
	   // A policy is chosen through its recertifyno: any detail row of type P or E paid between
	   // the two dates on a treaty of the year qualifies the whole certificate, and then every P
	   // or E row of that certificate in fsobranch is summed.
	   strBuffer.append("         where h.recertifyno in                ");
	   strBuffer.append("               (select distinct (d.recertifyno)");
	   strBuffer.append("                  from fsobranchd d            ");
	   strBuffer.append("                 where d.paytype in ('P', 'E') ");
	   strBuffer.append("                   and d.paydate between date  ");
	   strBuffer.append("                 '"+startDate+"'                  ");
	   strBuffer.append("                   and date '"+endDate+"'        ");
	   // The uwyear value is quoted as a string, so it must match fhtreaty.uwyear exactly as
	   // stored.
	   strBuffer.append("                   and d.treatyno in (select treatyno ");                                //根据报表查询起止时间和再保险年度拿到的treatyNo列表去查询
       strBuffer.append("	from fhtreaty t ");
       strBuffer.append("      where t.uwyear = '"+uwyear+"'))");
   
       strBuffer.append("           and h.opttype in ('P', 'E')         ");
       // classCode is pasted inside the parentheses unchanged, so an empty string yields "in ()",
       // which Oracle rejects.
       strBuffer.append("           and h.classcode in ("+classCode+") ");
       // Risk codes are excluded only when a non-empty list is given; null or "" leaves every risk
       // code in the report.
       if(ExceptRiskCode!=null&&!"".equals(ExceptRiskCode)){
    	   strBuffer.append("           and h.riskcode not in ("+ExceptRiskCode+") ");
       }    
	   strBuffer.append("         group by h.policyno                   ");
	   // The ordering inside the inline view has no effect on the final result; the ranking comes
	   // from the ordering just before rownum is applied.
	   strBuffer.append("         order by sum(h.amount) desc) t,       ");
	   strBuffer.append("       prpcmain cm,                            ");
	   strBuffer.append("       prpdrisk r                             ");
	   strBuffer.append(" where 1 =1                              ");
	   strBuffer.append("   and t.policyno = cm.policyno                ");
	   strBuffer.append("   and r.riskcode = cm.riskcode              ");
	   // Only policies whose summed amount is at least 100,000,000 and whose shared amount is not
	   // zero are kept, so a large policy with no 221 or 231 rows is dropped.
	   strBuffer.append("   and t.sumamount >= 100000000                ");
	   strBuffer.append("   and t.shareamount != 0                      ");
	   strBuffer.append("   order by t.sumamount desc       ) res       ");
	   // rownum is applied to the already sorted inline view res, so this keeps the 15 largest
	   // sumamount rows; ties at the fifteenth place are cut in whatever order Oracle returns
	   // them.
	   strBuffer.append("    where rownum <= 15             ");
	   ResultSet result = dbManager.executeQuery(strBuffer.toString());
	   try {
		   // Serial numbers start at 1 and follow the descending sumamount order of the result
		   // set.
		   int i = 1;
		   while(result.next()){
		        shareAmountOfLargeDto = new ShareAmountOfLargeDto();
		        shareAmountOfLargeDto.setSerialno(i++);
		        shareAmountOfLargeDto.setInsuredName(dbManager.getString(result,"insuredname"));
		        shareAmountOfLargeDto.setStartDate(dbManager.getDateTime(result,"startdate"));
		        shareAmountOfLargeDto.setEndDate(dbManager.getDateTime(result,"enddate"));
		        shareAmountOfLargeDto.setClassCover(dbManager.getString(result,"riskcname"));
		        shareAmountOfLargeDto.setSumAmount(dbManager.getDouble(result,"sumamount"));
		        shareAmountOfLargeDto.setShareSumAmount(dbManager.getDouble(result,"shareAmount"));
		        shareAmountOfLargeDto.setSumPremium(dbManager.getDouble(result,"sumpremium"));
		        shareAmountOfLargeDto.setShareSumPremium(dbManager.getDouble(result,"sharePremium"));
		        shareAmountOfLargeDtoList.add(shareAmountOfLargeDto);
		    }
		    result.close();
		    return shareAmountOfLargeDtoList;
	   }
	   catch(Exception e) {
		   // The stack trace is printed, the result set is closed and the same exception is
		   // rethrown, so the caller still sees the failure.
		   e.printStackTrace();
		   result.close();
		   throw e;
	   }
   }
  
   /**
    * 大额赔款分保查询
    */ 
   public List prepareSharePaidOfLargePrint(String uwyear,
                                                 String startDate,
                                                 String endDate,
                                                 DBManager dbManager)
		   																	 throws Exception{
	   // Lists claims whose incurred amount (paid plus outstanding) is at least 1,000,000 and that
	   // have a non-zero share under reinsurance modes 221 or 231, on treaties of the given year
	   // whose type is 91, 92, 81 or 82, or 21 or 31 with a null flag. The inner union builds
	   // paid, outstanding and settled-reduction rows per repayno; the outer query adds them up
	   // per policy and claim details. startDate and endDate must be yyyy-mm-dd.
	   StringBuffer strBuffer = new StringBuffer();    
	   List sharePaidOfLargeList = new ArrayList();
        strBuffer.append("select risk.riskcname,                                                                 ");
	    strBuffer.append("       t.policyno,                                                                     ");
	    strBuffer.append("       t.insuredname,                                                                  ");
	    strBuffer.append("       t.damagedate,                                                                   ");
	    strBuffer.append("       t.damagereason,                                                                 ");
	    // A claim whose inner rows all carry suminsured 0, meaning it has no paid rows in the
	    // range, falls back to the amount stored on its florepay row.
	    strBuffer.append("       decode(sum(suminsured), 0, f.amount, sum(suminsured)) as suminsured,            ");
	    // When no paid share exists, the shared sum insured is prorated by the outstanding share.
	    // For example f.amount 1,000,000 with shareOutstanding 300,000 and outstanding 1,200,000
	    // gives 1,000,000 × 300,000 / 1,200,000 = 250,000.00.
	    strBuffer.append("       round(decode(sum(shareSumInsured),                                              ");
	    strBuffer.append("                    0,                                                                 ");
	    strBuffer.append("                    f.amount * sum(shareOutstanding) / sum(oustanding),                ");
	    strBuffer.append("                    sum(shareSumInsured)),                                             ");
	    strBuffer.append("             2) as shareSumInsured,                                                    ");
	    strBuffer.append("       sum(paid) as paid,                                                              ");
	    strBuffer.append("       sum(oustanding) as oustanding,                                                  ");
	    strBuffer.append("       sum(coPaid) as coPaid,                                                          ");
	    strBuffer.append("       sum(sharepaid) as sharepaid,                                                    ");
	    strBuffer.append("       sum(shareOutstanding) as shareOutstanding,                                      ");
	    strBuffer.append("       sum(shareCOpaid) as shareCOpaid                                                 ");
	    strBuffer.append("  from (select r.repayno,                                                              ");
	    strBuffer.append("               r.riskcode,                                                             ");
	    strBuffer.append("               r.policyno,                                                             ");
	    strBuffer.append("               r.insuredname,                                                          ");
	    strBuffer.append("               r.damagedate,                                                           ");
	    strBuffer.append("               r.damagereason,                                                         ");
	    strBuffer.append("               r.amount as suminsured,                                                 ");
	    // Paid branch: the sum insured is split by the fraction of paid value that is shared. For
	    // example r.amount 5,000,000 with 400,000 paid in mode 221 out of 1,000,000 paid in total
	    // gives 2,000,000.00.
	    strBuffer.append("               round(r.amount * sum(decode(d.reinsmode,                                ");
	    strBuffer.append("                                           '221',                                      ");
	    strBuffer.append("                                           d.payvalue,                                 ");
	    strBuffer.append("                                           '231',                                      ");
	    strBuffer.append("                                           d.payvalue,                                 ");
	    strBuffer.append("                                           0)) / sum(d.payvalue),                      ");
	    strBuffer.append("                     2) as shareSumInsured,                                            ");
	    strBuffer.append("               sum(d.payvalue) as paid,                                                ");
	    // Each union branch fills the columns it does not compute with 0, so all three branches
	    // line up and the outer sums add paid, outstanding and reductions column by column.
	    strBuffer.append("               0 as oustanding,                                                        ");
	    strBuffer.append("               sum(d.payvalue) as coPaid,                                              ");
	    strBuffer.append("               sum(decode(d.reinsmode,                                                 ");
	    strBuffer.append("                          '221',                                                       ");
	    strBuffer.append("                          d.payvalue,                                                  ");
	    strBuffer.append("                          '231',                                                       ");
	    strBuffer.append("                          d.payvalue,                                                  ");
	    strBuffer.append("                          0)) as sharepaid,                                            ");
	    strBuffer.append("               0 as shareOutstanding,                                                  ");
	    strBuffer.append("               sum(decode(d.reinsmode,                                                 ");
	    strBuffer.append("                          '221',                                                       ");
	    strBuffer.append("                          d.payvalue,                                                  ");
	    strBuffer.append("                          '231',                                                       ");
	    strBuffer.append("                          d.payvalue,                                                  ");
	    strBuffer.append("                          0)) as shareCOpaid                                           ");
	    // Paid rows are detail rows of pay type C or F paid between startDate and endDate, joined
	    // to florepay by repayno.
	    strBuffer.append("          from fsobranchd d, florepay r                                                ");
	    strBuffer.append("         where d.recertifyno = r.repayno                                               ");
	    strBuffer.append("           and d.paytype in ('C', 'F')                                                 ");
	    strBuffer.append("           and d.paydate between date '"+startDate+"' and date '"+endDate+"'           ");
	    strBuffer.append("           and d.treatyno in(select y.treatyno from fhtreaty y where y.uwyear='"+uwyear+"'");
	    strBuffer.append("          and ( y.treatytype in ('91' , '92' , '81' , '82' ) or ( y.treatytype in ('21' ,  '31'  ) and y.flag is  null  ) )  )                                  ");
	    strBuffer.append("         group by r.repayno,                                                           ");
	    strBuffer.append("                  r.riskcode,                                                          ");
	    strBuffer.append("                  r.policyno,                                                          ");
	    strBuffer.append("                  r.insuredname,                                                       ");
	    strBuffer.append("                  r.damagedate,                                                        ");
	    strBuffer.append("                  r.damagereason,                                                      ");
	    strBuffer.append("                  r.amount                                                             ");
	    // A repayno whose paid value has no 221 or 231 part contributes no paid row at all.
	    strBuffer.append("        having sum(decode(d.reinsmode, '221', d.payvalue, '231', d.payvalue, 0)) != 0  ");
	    // Outstanding branch: pay type O rows for claims registered by the end of endDate and
	    // neither closed nor cancelled by then; coPaid receives the same value, so incurred equals
	    // paid plus outstanding.
	    strBuffer.append("        union all                                                                      ");
	    strBuffer.append(" select r.repayno,                                                                     ");
	    strBuffer.append("        r.riskcode,                                                                    ");
	    strBuffer.append("        r.policyno,                                                                    ");
	    strBuffer.append("        r.insuredname,                                                                 ");
	    strBuffer.append("        r.damagedate,                                                                  ");
	    strBuffer.append("        r.damagereason,                                                                ");
	    strBuffer.append("        0 as suminsured,                                                               ");
	    strBuffer.append("        0 as shareSumInsured,                                                          ");
	    strBuffer.append("        0 as paid,                                                                     ");
	    strBuffer.append("        sum(d.payvalue) as oustanding,                                                 ");
	    strBuffer.append("        sum(d.payvalue) as coPaid,                                                     ");
	    strBuffer.append("        0 as sharepaid,                                                                ");
	    strBuffer.append("        sum(decode(d.reinsmode,                                                        ");
	    strBuffer.append("                   '221',                                                              ");
	    strBuffer.append("                   d.payvalue,                                                         ");
	    strBuffer.append("                   '231',                                                              ");
	    strBuffer.append("                   d.payvalue,                                                         ");
	    strBuffer.append("                   0)) as shareOutstanding,                                            ");
	    strBuffer.append("        sum(decode(d.reinsmode,                                                        ");
	    strBuffer.append("                   '221',                                                              ");
	    strBuffer.append("                   d.payvalue,                                                         ");
	    strBuffer.append("                   '231',                                                              ");
	    strBuffer.append("                   d.payvalue,                                                         ");
	    strBuffer.append("                   0)) as shareCOpaid                                                  ");
	    strBuffer.append("   from florepay r, prplclaim l, fsobranchd d                                          ");
	    strBuffer.append("  where r.claimno = l.claimno                                                          ");
	    strBuffer.append("    and r.repayno = d.recertifyno                                                      ");
	    strBuffer.append("    and d.paytype in ('O')                                                             ");
	    // Appending " 23:59:59" to endDate makes the cut-off the last second of that day instead
	    // of its midnight start.
	    strBuffer.append("    and (l.EndCaseDate IS NULL OR l.EndCaseDate > to_date('"+endDate+" 23:59:59','yyyy-mm-dd hh24:mi:ss') )                  ");
	    strBuffer.append("    and l.ClaimDate <= to_date('"+endDate+" 23:59:59','yyyy-mm-dd hh24:mi:ss')                                                                      ");
	    strBuffer.append("    and (l.canceldate is null OR l.canceldate > to_date('"+endDate+" 23:59:59','yyyy-mm-dd hh24:mi:ss') )                    ");
	    strBuffer.append("    and d.treatyno in(select y.treatyno from fhtreaty y where  y.uwyear='" + uwyear +"'   ");
	    strBuffer.append("          and ( y.treatytype in ('91' , '92' , '81' , '82' ) or ( y.treatytype in ('21' ,  '31'  ) and y.flag is  null  ) )  )                                  ");
	    strBuffer.append("  group by r.repayno,                                                                  ");
	    strBuffer.append("           r.riskcode,                                                                 ");
	    strBuffer.append("           r.policyno,                                                                 ");
	    strBuffer.append("           r.insuredname,                                                              ");
	    strBuffer.append("           r.damagedate,                                                               ");
	    strBuffer.append("           r.damagereason                                                              ");
	    // Settled-reduction branch: payments of type C or F on compensations with UnderWriteFlag 1
	    // or 3 finished by endDate, on claims still open then, are entered as negatives so they
	    // reduce outstanding. For example 800,000 outstanding minus 300,000 settled leaves
	    // 500,000.
	    strBuffer.append(" union all                                                                             ");
	    strBuffer.append(" select r.repayno,                                                                     ");
	    strBuffer.append("        r.riskcode,                                                                    ");
	    strBuffer.append("        r.policyno,                                                                    ");
	    strBuffer.append("        r.insuredname,                                                                 ");
	    strBuffer.append("        r.damagedate,                                                                  ");
	    strBuffer.append("        r.damagereason,                                                                ");
	    strBuffer.append("        0 as suminsured,                                                               ");
	    strBuffer.append("        0 as shareSumInsured,                                                          ");
	    strBuffer.append("        0 as paid,                                                                     ");
	    strBuffer.append("        -sum(d.payvalue) as oustanding,                                                ");
	    strBuffer.append("        -sum(d.payvalue) as coPaid,                                                    ");
	    strBuffer.append("        0 as sharepaid,                                                                ");
	    strBuffer.append("        -sum(decode(d.reinsmode,                                                       ");
	    strBuffer.append("                    '221',                                                             ");
	    strBuffer.append("                    d.payvalue,                                                        ");
	    strBuffer.append("                    '231',                                                             ");
	    strBuffer.append("                    d.payvalue,                                                        ");
	    strBuffer.append("                    0)) as shareOutstanding,                                           ");
	    strBuffer.append("        -sum(decode(d.reinsmode,                                                       ");
	    strBuffer.append("                    '221',                                                             ");
	    strBuffer.append("                    d.payvalue,                                                        ");
	    strBuffer.append("                    '231',                                                             ");
	    strBuffer.append("                    d.payvalue,                                                        ");
	    strBuffer.append("                    0)) as shareCOpaid                                                 ");
	    strBuffer.append("   from prplclaim l, prplcompensate e, fsobranchd d, florepay r                        ");
	    strBuffer.append("  where l.claimno = e.claimno                                                          ");
	    strBuffer.append("    and e.compensateno = r.mainclaimno                                                 ");
	    strBuffer.append("    and r.repayno = d.recertifyno                                                      ");
	    strBuffer.append("    and (l.EndCaseDate IS NULL OR l.EndCaseDate > to_date('"+endDate+" 23:59:59','yyyy-mm-dd hh24:mi:ss') )                  ");
	    strBuffer.append("    and l.ClaimDate <= to_date('"+endDate+" 23:59:59','yyyy-mm-dd hh24:mi:ss')                                             ");
	    strBuffer.append("    and d.paytype in ('C', 'F')                                                        ");
	    // Only compensations whose underwrite flag is 1 or 3 and whose underwrite end date falls
	    // by the end of endDate reduce the outstanding amount.
	    strBuffer.append("    and e.UnderWriteFlag IN ('1', '3')                                                 ");
	    strBuffer.append("    and e.UnderWriteEndDate <= to_date('"+endDate+" 23:59:59','yyyy-mm-dd hh24:mi:ss')                                     ");
	    strBuffer.append("    and d.treatyno in(select y.treatyno from fhtreaty y where  y.uwyear='" + uwyear +"'  ");
	    strBuffer.append("           and ( y.treatytype in ('91' , '92' , '81' , '82' ) or ( y.treatytype in ('21' ,  '31'  ) and y.flag is  null  ) )  )                                  ");
	    strBuffer.append("  group by r.repayno,                                                                  ");
	    strBuffer.append("           r.riskcode,                                                                 ");
	    strBuffer.append("           r.policyno,                                                                 ");
	    strBuffer.append("           r.insuredname,                                                              ");
	    strBuffer.append("           r.damagedate,                                                               ");
	    strBuffer.append("           r.damagereason) t,                                                          ");
	    strBuffer.append("       florepay f,                                                                     ");
	    strBuffer.append("       prpdrisk risk                                                                   ");
	    // The join to florepay supplies f.amount for the fallbacks above, and the join to prpdrisk
	    // drops any row whose risk code has no prpdrisk entry.
	    strBuffer.append(" where t.repayno = f.repayno                                                           ");
	    strBuffer.append("   and t.riskcode = risk.riskcode                                                      ");
	    strBuffer.append(" group by risk.riskcname,                                                              ");
	    strBuffer.append("          t.policyno,                                                                  ");
	    strBuffer.append("          t.insuredname,                                                               ");
	    strBuffer.append("          t.damagedate,                                                                ");
	    strBuffer.append("          t.damagereason,                                                              ");
	    strBuffer.append("          f.amount                                                                     ");
	    // The limits apply to the summed totals, so a claim with 600,000 paid and 500,000
	    // outstanding (coPaid 1,100,000) passes, while either part alone would not.
	    strBuffer.append("having sum(shareCOpaid) != 0 and sum(coPaid) >= 1000000                                ");
	    // Rows are returned largest incurred first, and the Java loop keeps that order.
	    strBuffer.append(" order by coPaid desc                                                                  ");
	    ResultSet result = dbManager.executeQuery(strBuffer.toString());
	    // Each column maps to one DTO field; coPaid becomes the incurred total and shareCOpaid the
	    // treaty's incurred share.
	    while(result.next()){
        	SharePaidOfLargeDto sharePaidOfLargeDto = new SharePaidOfLargeDto();
        	sharePaidOfLargeDto.setClassCover(dbManager.getString(result, "riskcname"));
        	sharePaidOfLargeDto.setPolicyno(dbManager.getString(result, "policyno"));
        	sharePaidOfLargeDto.setDamagedate(dbManager.getDateTime(result, "damagedate"));
        	sharePaidOfLargeDto.setDamagereason(dbManager.getString(result, "damagereason"));
        	sharePaidOfLargeDto.setInsuredName(dbManager.getString(result, "insuredname"));
        	sharePaidOfLargeDto.setAmount(dbManager.getDouble(result, "suminsured"));
        	sharePaidOfLargeDto.setTreatyAmount(dbManager.getDouble(result, "shareSumInsured"));
        	sharePaidOfLargeDto.setSumPaid(dbManager.getDouble(result, "paid"));
        	sharePaidOfLargeDto.setSumOutstanding(dbManager.getDouble(result, "oustanding"));
        	sharePaidOfLargeDto.setSumIncurred(dbManager.getDouble(result, "coPaid"));
        	sharePaidOfLargeDto.setTreatyPaid(dbManager.getDouble(result, "sharepaid"));
        	sharePaidOfLargeDto.setTreatyOutstanding(dbManager.getDouble(result, "shareOutstanding"));
        	sharePaidOfLargeDto.setTreatyIncurred(dbManager.getDouble(result, "shareCOpaid"));
        	sharePaidOfLargeList.add(sharePaidOfLargeDto);
        }
        // Unlike the share-amount methods, there is no try block here, so the result set is closed
        // only when the loop completes without an exception.
        result.close();
		return sharePaidOfLargeList;
   }
   
	
	
	/**
	 * 未决赔款准备金报表查询
	 * @param uwyear
	 * @param startDate
	 * @param endDate
	 * @param dbManager
	 * @return
	 * @throws Exception
	 */
	public Collection prepareOutstandingPrint(String uwyear,String startDate,String endDate, 
			DBManager dbManager, HttpServletRequest httpServletRequest) throws Exception{
		// Returns outstanding claim amounts per section, risk code and currency for treaties of
		// the year with type 21, or 31 with a null first flag character. It also stores the A, B
		// and C totals on the request as sumOutstandingA, B and C, and returns the list padded and
		// sorted by dealObjectByFlag. startDate does not enter the query.
		ArrayList outStandingList = new ArrayList();		
		StringBuffer sqlBuffer = new StringBuffer();
		
		// The outer query adds the risk name from prpdrisk to the net outstanding per section,
		// risk code and currency; risk codes with no prpdrisk row are left out.
		sqlBuffer.append(" select   mx.sectionno as sectionno, ");
		sqlBuffer.append(" mx.riskcode as riskcode, ");
		sqlBuffer.append(" rr.riskcname as riskcname, ");
		sqlBuffer.append(" mx.currency as currency, ");
		sqlBuffer.append(" mx.outstanding as outstanding ");
		sqlBuffer.append(" from     (select   t.sectionno, ");
		sqlBuffer.append(" t.riskcode, ");
		sqlBuffer.append(" t.currency, ");
		sqlBuffer.append(" sum(outstanding) as outstanding ");
		sqlBuffer.append(" from     (select   d.sectionno, ");
		sqlBuffer.append(" r.riskcode, ");
		sqlBuffer.append(" d.currency, ");
		sqlBuffer.append(" sum(d.payvalue) as outstanding ");
		sqlBuffer.append(" from     florepay r, ");
		sqlBuffer.append(" prplclaim l, ");
		sqlBuffer.append(" fsobranchd d ");
		sqlBuffer.append(" where    r.claimno = l.claimno ");
		sqlBuffer.append(" and r.repayno = d.recertifyno ");
		// Matching risk codes on both florepay and the detail row keeps only detail entries booked
		// under the claim's own risk.
		sqlBuffer.append(" and r.riskcode = d.riskcode ");
		// Positive side: pay types O and F on claims registered by endDate and neither closed nor
		// cancelled by then.
		sqlBuffer.append(" and d.paytype in ('O', ");
		sqlBuffer.append(" 'F') ");
		sqlBuffer.append(" and (l.endcasedate is null ");
		sqlBuffer.append(" or l.endcasedate > to_date('"+endDate+" 23:59:59','yyyy-mm-dd hh24:mi:ss')) ");
		sqlBuffer.append(" and l.claimdate <= to_date('"+endDate+" 23:59:59','yyyy-mm-dd hh24:mi:ss') ");
		sqlBuffer.append(" and (l.canceldate is null ");
		sqlBuffer.append(" or l.canceldate > to_date('"+endDate+" 23:59:59','yyyy-mm-dd hh24:mi:ss')) ");
		// substr(flag,1,1) is null holds when flag is null or, in Oracle, an empty string, since
		// Oracle treats the empty string as null.
		sqlBuffer.append(" and d.treatyno in (select treatyno ");
		sqlBuffer.append(" from   fhtreaty ");
		sqlBuffer.append(" where  uwyear = '"+uwyear+"' ");
		sqlBuffer.append(" and (treatytype = '21' ");
		sqlBuffer.append(" or (treatytype = '31' ");
		sqlBuffer.append(" and substr(flag,1,1) is null ))) ");
		sqlBuffer.append(" group by d.sectionno, ");
		sqlBuffer.append(" r.riskcode, ");
		sqlBuffer.append(" d.currency ");
		// Negative side: settled C and F payments on compensations with underwrite flag 1 or 3
		// finished by endDate. These offset the positive rows in the outer sum, so the report
		// shows net outstanding.
		sqlBuffer.append(" union all ");
		sqlBuffer.append(" select   d.sectionno, ");
		sqlBuffer.append(" r.riskcode, ");
		sqlBuffer.append(" d.currency, ");
		sqlBuffer.append(" -sum(d.payvalue) as outstanding ");
		sqlBuffer.append(" from     prplclaim l, ");
		sqlBuffer.append(" prplcompensate e, ");
		sqlBuffer.append(" fsobranchd d, ");
		sqlBuffer.append(" florepay r ");
		sqlBuffer.append(" where    l.claimno = e.claimno ");
		sqlBuffer.append(" and e.compensateno = r.mainclaimno ");
		sqlBuffer.append(" and r.repayno = d.recertifyno ");
		sqlBuffer.append(" and r.riskcode = d.riskcode ");
		sqlBuffer.append(" and (l.endcasedate is null ");
		sqlBuffer.append(" or l.endcasedate > to_date('"+endDate+" 23:59:59','yyyy-mm-dd hh24:mi:ss')) ");
		sqlBuffer.append(" and l.claimdate <= to_date('"+endDate+" 23:59:59','yyyy-mm-dd hh24:mi:ss') ");
		sqlBuffer.append(" and d.paytype in ('C', ");
		sqlBuffer.append(" 'F') ");
		sqlBuffer.append(" and e.underwriteflag in ('1', ");
		sqlBuffer.append(" '3') ");
		sqlBuffer.append(" and e.underwriteenddate <= to_date('"+endDate+" 23:59:59','yyyy-mm-dd hh24:mi:ss') ");
		sqlBuffer.append(" and d.treatyno in (select treatyno ");
		sqlBuffer.append(" from   fhtreaty ");
		sqlBuffer.append(" where  uwyear = '"+uwyear+"' ");
		sqlBuffer.append(" and (treatytype = '21' ");
		sqlBuffer.append(" or (treatytype = '31' ");
		sqlBuffer.append(" and substr(flag,1,1) is null ))) ");
		sqlBuffer.append(" group by d.sectionno, ");
		sqlBuffer.append(" r.riskcode, ");
		sqlBuffer.append(" d.currency) t ");
		// Summing the union per section, risk and currency nets the two sides. For example 800,000
		// from the positive side and -300,000 from the negative side give 500,000.
		sqlBuffer.append(" group by t.sectionno, ");
		sqlBuffer.append(" riskcode, ");
		sqlBuffer.append(" t.currency) mx, ");
		sqlBuffer.append(" prpdrisk rr ");
		sqlBuffer.append(" where    mx.riskcode = rr.riskcode ");
		sqlBuffer.append(" order by mx.sectionno ");
		ResultSet result = dbManager.executeQuery(sqlBuffer.toString());
		try{
			// The flags record which of sections A, B and C had at least one row, so
			// dealObjectByFlag can add a zero row for each one that did not.
			boolean existAFlag = false;
			boolean existBFlag = false;
			boolean existCFlag = false;
			double sumOutstandingA = 0; 
			double sumOutstandingB = 0; 
			double sumOutstandingC = 0; 
			while(result.next()){
				OutstandingDto outStandingDto = new OutstandingDto();
				String mySection = dbManager.getString(result,"sectionno");
				// Rows are totalled by their section; a row whose section is not A, B or C is
				// still listed but adds to no total and sets no flag.
				if("A".equals(mySection)){
					outStandingDto.setSection("A");
					sumOutstandingA += dbManager.getDouble(result,"outstanding");
					existAFlag = true;
				}else if("B".equals(mySection)){
					outStandingDto.setSection("B");	
					sumOutstandingB += dbManager.getDouble(result,"outstanding");
					existBFlag = true;
				}else if("C".equals(mySection)){
					outStandingDto.setSection("C");	
					sumOutstandingC += dbManager.getDouble(result,"outstanding");
					existCFlag = true;
				}	
				outStandingDto.setRiskcode(dbManager.getString(result,"riskcode"));
				outStandingDto.setRiskcname(dbManager.getString(result,"riskcname"));
				outStandingDto.setCurrency(dbManager.getString(result,"currency"));
				outStandingDto.setOutstanding(dbManager.getDouble(result,"outstanding"));
				outStandingList.add(outStandingDto);
			}
			// The totals are boxed as Double attributes on the request, so whatever renders the
			// page reads them under these exact names.
			httpServletRequest.setAttribute("sumOutstandingA", sumOutstandingA );
			httpServletRequest.setAttribute("sumOutstandingB", sumOutstandingB );
			httpServletRequest.setAttribute("sumOutstandingC", sumOutstandingC );
			// Padding and sorting happen after the totals, so the zero rows added for empty
			// sections do not change any total.
			dealObjectByFlag(outStandingList,existAFlag,existBFlag,existCFlag);
			result.close();
			return outStandingList;
		}catch(Exception e){
			e.printStackTrace();
			result.close();
			throw e;
		}		
	}
	
	
	/**
	 * 
	 * @param outStandingList
	 * 处理分别不包含ABC中的一个或多个数据
	 * 
	 */
	public void dealObjectByFlag(ArrayList outStandingList,boolean existAFlag,boolean existBFlag,boolean existCFlag){
      // An empty section gets a placeholder with empty strings and 0.0, so the report always shows
      // all three sections. For example, if only B rows exist, placeholders A and C are appended
      // after them.
      if(existAFlag==false){
    	  OutstandingDto outStandingDto = new OutstandingDto();
    	  outStandingDto.setSection("A");	
    	  outStandingDto.setRiskcode("");
    	  outStandingDto.setRiskcname("");
    	  outStandingDto.setCurrency("");
    	  outStandingDto.setOutstanding(0.0);
		  outStandingList.add(outStandingDto);
      }
      if(existBFlag==false){
    	  OutstandingDto outStandingDto = new OutstandingDto();
    	  outStandingDto.setSection("B");	
    	  outStandingDto.setRiskcode("");
    	  outStandingDto.setRiskcname("");
    	  outStandingDto.setCurrency("");
    	  outStandingDto.setOutstanding(0.0);
		  outStandingList.add(outStandingDto);
      }
      if(existCFlag==false){
    	  OutstandingDto outStandingDto = new OutstandingDto();
    	  outStandingDto.setSection("C");	
    	  outStandingDto.setRiskcode("");
    	  outStandingDto.setRiskcname("");
    	  outStandingDto.setCurrency("");
    	  outStandingDto.setOutstanding(0.0);
		  outStandingList.add(outStandingDto);
      }
      // Exchange sort on the section letter: for each position i, any later row with a smaller
      // section is swapped into i, so the appended placeholders move to their places. Equal
      // sections can change order: B1, B2, A becomes A, B2, B1.
      for(int i=0;i<outStandingList.size()-1;i++){
    	  for(int j=i+1;j<outStandingList.size();j++){
    		  OutstandingDto dtoJ = (OutstandingDto)outStandingList.get(j);
    		  String newDtoI = ((OutstandingDto)outStandingList.get(i)).getSection();
    		  // compareTo orders sections by character value, so A comes before B and B before C.
    		  if(newDtoI.compareTo(dtoJ.getSection())>0){
    			  Collections.swap(outStandingList, i, j);
    		  }
    	  }
      }
	}
	
	/**
	 * 
	 * @param outStandingList
	 * 处理分别不包含水险的A B中的一个或2个数据
	 * 
	 */
	public void dealObjectByFlagWater(ArrayList outStandingList,boolean existAFlag,boolean existBFlag){
      // Water variant of dealObjectByFlag: it only adds placeholders for sections A and B, so a
      // missing C gets no row.
      if(existAFlag==false){
    	  OutstandingDto outStandingDto = new OutstandingDto();
    	  outStandingDto.setSection("A");	
    	  outStandingDto.setRiskcode("");
    	  outStandingDto.setRiskcname("");
    	  outStandingDto.setCurrency("");
    	  outStandingDto.setOutstanding(0.0);
		  outStandingList.add(outStandingDto);
      }
      if(existBFlag==false){
    	  OutstandingDto outStandingDto = new OutstandingDto();
    	  outStandingDto.setSection("B");	
    	  outStandingDto.setRiskcode("");
    	  outStandingDto.setRiskcname("");
    	  outStandingDto.setCurrency("");
    	  outStandingDto.setOutstanding(0.0);
		  outStandingList.add(outStandingDto);
      }
      // Same exchange sort as dealObjectByFlag, ordering the rows by section letter after the
      // placeholders are appended.
      for(int i=0;i<outStandingList.size()-1;i++){
    	  for(int j=i+1;j<outStandingList.size();j++){
    		  OutstandingDto dtoJ = (OutstandingDto)outStandingList.get(j);
    		  String newDtoI = ((OutstandingDto)outStandingList.get(i)).getSection();
    		  if(newDtoI.compareTo(dtoJ.getSection())>0){
    			  Collections.swap(outStandingList, i, j);
    		  }
    	  }
      }
	}
	
	
	/**
	 * 输出未决赔款查询
	 * @param uwyear
	 * @param startDate
	 * @param endDate
	 * @param treatyType
	 * @param dbManager
	 * @return
	 * @throws Exception
	 */
	public Collection prepareMXOutstandingPrint(String uwyear,String startDate,String endDate,String treatyType, 
			DBManager dbManager, HttpServletRequest httpServletRequest) throws Exception{
		ArrayList outStandingList = new ArrayList();		
		// Same report as prepareOutstandingPrint, but the treaty type is chosen by the argument.
		// Any value other than 21 or 31 leaves the condition empty, so every treaty of the year is
		// included, and no totals are set on the request.
		String treatyTypeConditions = "";
		if("21".equals(treatyType)){
			treatyTypeConditions = " and treatytype = '21' ";
		}else if("31".equals(treatyType)){
			// Type 31 is further limited to treaties whose flag starts with nothing (null or
			// empty), the same rule prepareOutstandingPrint uses.
			treatyTypeConditions = " and treatytype = '31' and substr(flag,1,1) is null ";
		}
		StringBuffer sqlBuffer = new StringBuffer();
		sqlBuffer.append(" select   mx.sectionno as sectionno, ");
		sqlBuffer.append(" mx.riskcode as riskcode, ");
		sqlBuffer.append(" rr.riskcname as riskcname, ");
		sqlBuffer.append(" mx.currency as currency, ");
		sqlBuffer.append(" mx.outstanding as outstanding ");
		sqlBuffer.append(" from     (select   t.sectionno, ");
		sqlBuffer.append(" t.riskcode, ");
		sqlBuffer.append(" t.currency, ");
		sqlBuffer.append(" sum(outstanding) as outstanding ");
		sqlBuffer.append(" from     (select   d.sectionno, ");
		sqlBuffer.append(" r.riskcode, ");
		sqlBuffer.append(" d.currency, ");
		sqlBuffer.append(" sum(d.payvalue) as outstanding ");
		sqlBuffer.append(" from     florepay r, ");
		sqlBuffer.append(" prplclaim l, ");
		sqlBuffer.append(" fsobranchd d ");
		sqlBuffer.append(" where    r.claimno = l.claimno ");
		sqlBuffer.append(" and r.repayno = d.recertifyno ");
		sqlBuffer.append(" and r.riskcode = d.riskcode ");
		sqlBuffer.append(" and d.paytype in ('O', ");
		sqlBuffer.append(" 'F') ");
		sqlBuffer.append(" and (l.endcasedate is null ");
		sqlBuffer.append(" or l.endcasedate > to_date('"+endDate+" 23:59:59','yyyy-mm-dd hh24:mi:ss')) ");
		sqlBuffer.append(" and l.claimdate <= to_date('"+endDate+" 23:59:59','yyyy-mm-dd hh24:mi:ss') ");
		sqlBuffer.append(" and (l.canceldate is null ");
		sqlBuffer.append(" or l.canceldate > to_date('"+endDate+" 23:59:59','yyyy-mm-dd hh24:mi:ss')) ");
		sqlBuffer.append(" and d.treatyno in (select treatyno ");
		sqlBuffer.append(" from   fhtreaty ");
		sqlBuffer.append(" where  uwyear = '"+uwyear+"' ");
		// The condition is appended inside both treaty subqueries, so the positive and the
		// negative side always cover the same treaties.
		sqlBuffer.append(treatyTypeConditions+")");
		sqlBuffer.append(" group by d.sectionno, ");
		sqlBuffer.append(" r.riskcode, ");
		sqlBuffer.append(" d.currency ");
		sqlBuffer.append(" union all ");
		sqlBuffer.append(" select   d.sectionno, ");
		sqlBuffer.append(" r.riskcode, ");
		sqlBuffer.append(" d.currency, ");
		sqlBuffer.append(" -sum(d.payvalue) as outstanding ");
		sqlBuffer.append(" from     prplclaim l, ");
		sqlBuffer.append(" prplcompensate e, ");
		sqlBuffer.append(" fsobranchd d, ");
		sqlBuffer.append(" florepay r ");
		sqlBuffer.append(" where    l.claimno = e.claimno ");
		sqlBuffer.append(" and e.compensateno = r.mainclaimno ");
		sqlBuffer.append(" and r.repayno = d.recertifyno ");
		sqlBuffer.append(" and r.riskcode = d.riskcode ");
		sqlBuffer.append(" and (l.endcasedate is null ");
		sqlBuffer.append(" or l.endcasedate > to_date('"+endDate+" 23:59:59','yyyy-mm-dd hh24:mi:ss')) ");
		sqlBuffer.append(" and l.claimdate <= to_date('"+endDate+" 23:59:59','yyyy-mm-dd hh24:mi:ss') ");
		sqlBuffer.append(" and d.paytype in ('C', ");
		sqlBuffer.append(" 'F') ");
		sqlBuffer.append(" and e.underwriteflag in ('1', ");
		sqlBuffer.append(" '3') ");
		sqlBuffer.append(" and e.underwriteenddate <= to_date('"+endDate+" 23:59:59','yyyy-mm-dd hh24:mi:ss') ");
		sqlBuffer.append(" and d.treatyno in (select treatyno ");
		sqlBuffer.append(" from   fhtreaty ");
		sqlBuffer.append(" where  uwyear = '"+uwyear+"' ");
		sqlBuffer.append(treatyTypeConditions+")");
		sqlBuffer.append(" group by d.sectionno, ");
		sqlBuffer.append(" r.riskcode, ");
		sqlBuffer.append(" d.currency) t ");
		sqlBuffer.append(" group by t.sectionno, ");
		sqlBuffer.append(" riskcode, ");
		sqlBuffer.append(" t.currency) mx, ");
		sqlBuffer.append(" prpdrisk rr ");
		sqlBuffer.append(" where    mx.riskcode = rr.riskcode ");
		sqlBuffer.append(" order by mx.sectionno ");
		ResultSet result = dbManager.executeQuery(sqlBuffer.toString());
		try{
			boolean existAFlag = false;
			boolean existBFlag = false;
			boolean existCFlag = false;
			double sumOutstandingA = 0; 
			double sumOutstandingB = 0; 
			double sumOutstandingC = 0; 
			while(result.next()){
				OutstandingDto outStandingDto = new OutstandingDto();
				String mySection = dbManager.getString(result,"sectionno");
				if("A".equals(mySection)){
					outStandingDto.setSection("A");
					sumOutstandingA += dbManager.getDouble(result,"outstanding");
					existAFlag = true;
				}else if("B".equals(mySection)){
					outStandingDto.setSection("B");	
					sumOutstandingB += dbManager.getDouble(result,"outstanding");
					existBFlag = true;
				}else if("C".equals(mySection)){
					outStandingDto.setSection("C");	
					sumOutstandingC += dbManager.getDouble(result,"outstanding");
					existCFlag = true;
				}	
				outStandingDto.setRiskcode(dbManager.getString(result,"riskcode"));
				outStandingDto.setRiskcname(dbManager.getString(result,"riskcname"));
				outStandingDto.setCurrency(dbManager.getString(result,"currency"));
				outStandingDto.setOutstanding(dbManager.getDouble(result,"outstanding"));
				outStandingList.add(outStandingDto);
			}
			// The attribute names carry the treaty type, so the totals for type 21 and type 31 can
			// sit on the same request without overwriting each other.
			if("21".equals(treatyType)){
				httpServletRequest.setAttribute("sumFSYEOutstandingA", sumOutstandingA );
				httpServletRequest.setAttribute("sumFSYEOutstandingB", sumOutstandingB );
				httpServletRequest.setAttribute("sumFSYEOutstandingC", sumOutstandingC );
			}else if("31".equals(treatyType)){
				httpServletRequest.setAttribute("sumFSCSOutstandingA", sumOutstandingA );
				httpServletRequest.setAttribute("sumFSCSOutstandingB", sumOutstandingB );
				httpServletRequest.setAttribute("sumFSCSOutstandingC", sumOutstandingC );
			}
			// Padding and sorting always run, whatever the treaty type.
			dealObjectByFlag(outStandingList,existAFlag,existBFlag,existCFlag);
			result.close();
			return outStandingList;
		}catch(Exception e){
			e.printStackTrace();
			result.close();
			throw e;
		}		
	}
	
	/**
	 * 输出未决赔款查询 水险
	 * @param uwyear
	 * @param startDate
	 * @param endDate
	 * @param treatyType
	 * @param dbManager
	 * @return
	 * @throws Exception
	 */
	public Collection prepareMXOutstandingPrintWater(String uwyear,String startDate,String endDate,String treatyType, 
			DBManager dbManager, HttpServletRequest httpServletRequest) throws Exception{
		ArrayList outStandingList = new ArrayList();		
		// Fixed to type 31 treaties whose flag has a first character, the complement of the type
		// 31 rule in the methods above; the treatyType argument does not change it.
		String treatyTypeConditions = " and treatytype = '31' and substr(flag,1,1) is not null ";
		StringBuffer sqlBuffer = new StringBuffer();
		sqlBuffer.append(" select   mx.sectionno as sectionno, ");
		sqlBuffer.append(" mx.riskcode as riskcode, ");
		sqlBuffer.append(" rr.riskcname as riskcname, ");
		sqlBuffer.append(" mx.currency as currency, ");
		sqlBuffer.append(" mx.outstanding as outstanding ");
		sqlBuffer.append(" from     (select   t.sectionno, ");
		sqlBuffer.append(" t.riskcode, ");
		sqlBuffer.append(" t.currency, ");
		sqlBuffer.append(" sum(outstanding) as outstanding ");
		sqlBuffer.append(" from     (select   d.sectionno, ");
		sqlBuffer.append(" r.riskcode, ");
		sqlBuffer.append(" d.currency, ");
		sqlBuffer.append(" sum(d.payvalue) as outstanding ");
		sqlBuffer.append(" from     florepay r, ");
		sqlBuffer.append(" prplclaim l, ");
		sqlBuffer.append(" fsobranchd d ");
		sqlBuffer.append(" where    r.claimno = l.claimno ");
		sqlBuffer.append(" and r.repayno = d.recertifyno ");
		sqlBuffer.append(" and r.riskcode = d.riskcode ");
		sqlBuffer.append(" and d.paytype in ('O', ");
		sqlBuffer.append(" 'F') ");
		sqlBuffer.append(" and (l.endcasedate is null ");
		sqlBuffer.append(" or l.endcasedate > to_date('"+endDate+" 23:59:59','yyyy-mm-dd hh24:mi:ss')) ");
		sqlBuffer.append(" and l.claimdate <= to_date('"+endDate+" 23:59:59','yyyy-mm-dd hh24:mi:ss') ");
		sqlBuffer.append(" and (l.canceldate is null ");
		sqlBuffer.append(" or l.canceldate > to_date('"+endDate+" 23:59:59','yyyy-mm-dd hh24:mi:ss')) ");
		sqlBuffer.append(" and d.treatyno in (select treatyno ");
		sqlBuffer.append(" from   fhtreaty ");
		sqlBuffer.append(" where  uwyear = '"+uwyear+"' ");
		sqlBuffer.append(treatyTypeConditions+")");
		sqlBuffer.append(" group by d.sectionno, ");
		sqlBuffer.append(" r.riskcode, ");
		sqlBuffer.append(" d.currency ");
		sqlBuffer.append(" union all ");
		sqlBuffer.append(" select   d.sectionno, ");
		sqlBuffer.append(" r.riskcode, ");
		sqlBuffer.append(" d.currency, ");
		sqlBuffer.append(" -sum(d.payvalue) as outstanding ");
		sqlBuffer.append(" from     prplclaim l, ");
		sqlBuffer.append(" prplcompensate e, ");
		sqlBuffer.append(" fsobranchd d, ");
		sqlBuffer.append(" florepay r ");
		sqlBuffer.append(" where    l.claimno = e.claimno ");
		sqlBuffer.append(" and e.compensateno = r.mainclaimno ");
		sqlBuffer.append(" and r.repayno = d.recertifyno ");
		sqlBuffer.append(" and r.riskcode = d.riskcode ");
		sqlBuffer.append(" and (l.endcasedate is null ");
		sqlBuffer.append(" or l.endcasedate > to_date('"+endDate+" 23:59:59','yyyy-mm-dd hh24:mi:ss')) ");
		sqlBuffer.append(" and l.claimdate <= to_date('"+endDate+" 23:59:59','yyyy-mm-dd hh24:mi:ss') ");
		sqlBuffer.append(" and d.paytype in ('C', ");
		sqlBuffer.append(" 'F') ");
		sqlBuffer.append(" and e.underwriteflag in ('1', ");
		sqlBuffer.append(" '3') ");
		sqlBuffer.append(" and e.underwriteenddate <= to_date('"+endDate+" 23:59:59','yyyy-mm-dd hh24:mi:ss') ");
		sqlBuffer.append(" and d.treatyno in (select treatyno ");
		sqlBuffer.append(" from   fhtreaty ");
		sqlBuffer.append(" where  uwyear = '"+uwyear+"' ");
		sqlBuffer.append(treatyTypeConditions+")");
		sqlBuffer.append(" group by d.sectionno, ");
		sqlBuffer.append(" r.riskcode, ");
		sqlBuffer.append(" d.currency) t ");
		sqlBuffer.append(" group by t.sectionno, ");
		sqlBuffer.append(" riskcode, ");
		sqlBuffer.append(" t.currency) mx, ");
		sqlBuffer.append(" prpdrisk rr ");
		sqlBuffer.append(" where    mx.riskcode = rr.riskcode ");
		sqlBuffer.append(" order by mx.sectionno ");
		ResultSet result = dbManager.executeQuery(sqlBuffer.toString());
		try{
			boolean existAFlag = false;
			boolean existBFlag = false;
			double sumOutstandingA = 0; 
			double sumOutstandingB = 0; 
			// Only sections A and B are totalled and flagged; rows of any other section are listed
			// without a total.
			while(result.next()){
				OutstandingDto outStandingDto = new OutstandingDto();
				String mySection = dbManager.getString(result,"sectionno");
				if("A".equals(mySection)){
					outStandingDto.setSection("A");
					sumOutstandingA += dbManager.getDouble(result,"outstanding");
					existAFlag = true;
				}else if("B".equals(mySection)){
					outStandingDto.setSection("B");	
					sumOutstandingB += dbManager.getDouble(result,"outstanding");
					existBFlag = true;
				}	
				outStandingDto.setRiskcode(dbManager.getString(result,"riskcode"));
				outStandingDto.setRiskcname(dbManager.getString(result,"riskcname"));
				outStandingDto.setCurrency(dbManager.getString(result,"currency"));
				outStandingDto.setOutstanding(dbManager.getDouble(result,"outstanding"));
				outStandingList.add(outStandingDto);
			}
				// Totals go to sumSXCSOutstandingA and B, separate from the names the other
				// outstanding methods use.
				httpServletRequest.setAttribute("sumSXCSOutstandingA", sumOutstandingA );
				httpServletRequest.setAttribute("sumSXCSOutstandingB", sumOutstandingB );
			
			// Uses the two-section padder, so only A and B placeholders can be added before the
			// sort.
			dealObjectByFlagWater(outStandingList,existAFlag,existBFlag);
			result.close();
			return outStandingList;
		}catch(Exception e){
			e.printStackTrace();
			result.close();
			throw e;
		}		
	}
   
	/**
	 * 水险大额保单分保保额查询
	 * @param uwyear
	 * @param startDate
	 * @param endDate
	 * @param classCode
	 * @param currency
	 * @param dbManager
	 * @return
	 * @throws Exception
	 */
	public Collection prepareShareAmountOfLargePrintWater(String uwyear ,String startDate , String endDate, String classCode
			   ,String currency, DBManager dbManager) throws Exception {
		   List srcs = new ArrayList();
		   Collection shareAmountOfLargeDtoList = new ArrayList();
		   ShareAmountOfLargeDto shareAmountOfLargeDto = null;
		    
		   // Same top-15 selection as prepareShareAmountOfLargePrint, with three differences: only
		   // mode 231 counts as shared, the treaties must have a non-null flag, and the amount
		   // threshold is 10,000,000. No risk codes are excluded, and the currency argument does
		   // not enter the query.
		   StringBuffer strBuffer = new StringBuffer();
		   strBuffer.append("select res.insuredname as insuredname,          ");
		   strBuffer.append("       res.startdate as startdate,              ");
		   strBuffer.append("       res.enddate as enddate,                  ");
		   strBuffer.append("       res.riskcname as riskcname,              ");
		   strBuffer.append("       res.sumamount as sumamount ,             ");
		   strBuffer.append("       res.shareAmount as shareAmount ,         ");
		   strBuffer.append("       res.sumpremium as sumpremium ,           ");
		   strBuffer.append("       res.sharePremium  as sharePremium        ");
		   strBuffer.append(" from ( select cm.insuredname as insuredname,          ");
		   strBuffer.append("       cm.startdate as startdate,              ");
		   strBuffer.append("       cm.enddate as enddate,                  ");
		   strBuffer.append("       r.riskcname,                            ");
		   strBuffer.append("       t.sumamount,                            ");
		   strBuffer.append("       t.shareAmount,                          ");
		   strBuffer.append("       t.sumpremium,                           ");
		   strBuffer.append("       t.sharePremium                          ");
		   strBuffer.append("  from (select h.policyno,                     ");
		   strBuffer.append("               sum(h.amount) sumamount,        ");
		   // Only ReinsMode 231 counts toward the shared amount and premium; mode 221 rows count
		   // toward the totals only.
		   strBuffer.append("               sum(decode(ReinsMode,           ");
		   strBuffer.append("                          '231',               ");
		   strBuffer.append("                          h.amount,            ");
		   strBuffer.append("                          0)) as shareAmount,  ");
		   strBuffer.append("               sum(h.premium) sumpremium,      ");
		   strBuffer.append("               sum(decode(ReinsMode,           ");
		   strBuffer.append("                          '231',               ");
		   strBuffer.append("                          h.premium,           ");
		   strBuffer.append("                          0)) as sharePremium  ");
		   strBuffer.append("          from fsobranch h                     ");
		   strBuffer.append("         where h.recertifyno in                ");
		   strBuffer.append("               (select distinct (d.recertifyno)");
		   strBuffer.append("                  from fsobranchd d            ");
		   strBuffer.append("                 where d.paytype in ('P', 'E') ");
		   strBuffer.append("                   and d.paydate between date  ");
		   strBuffer.append("                 '"+startDate+"'                  ");
		   strBuffer.append("                   and date '"+endDate+"'        ");
		   strBuffer.append("                   and d.treatyno in (select treatyno ");   //拿到在此期间内有清单分入业务的treatyno
	       strBuffer.append("	from fhtreaty t ");
	       // Only treaties of the year with a non-null flag qualify a certificate; treaty type is
	       // not checked.
	       strBuffer.append("      where t.uwyear = '"+uwyear+"' and t.flag is not null  ))");
	       strBuffer.append("           and h.opttype in ('P', 'E')         ");
	       // classCode must again be a ready-made IN list, pasted in unchanged.
	       strBuffer.append("           and h.classcode in ("+classCode+") ");
		   strBuffer.append("         group by h.policyno                   ");
		   strBuffer.append("         order by sum(h.amount) desc) t,       ");
		   strBuffer.append("       prpcmain cm,                            ");
		   strBuffer.append("       prpdrisk r                             ");
		   strBuffer.append(" where 1 =1                             ");
		   strBuffer.append("   and t.policyno = cm.policyno                ");
		   strBuffer.append("   and r.riskcode = cm.riskcode              ");
		   // The threshold is 10,000,000 here instead of the 100,000,000 used by
		   // prepareShareAmountOfLargePrint.
		   strBuffer.append("   and t.sumamount >= 10000000                ");
		   strBuffer.append("   and t.shareamount != 0                      ");
		   strBuffer.append("   order by t.sumamount desc       ) res       ");
		   strBuffer.append("    where rownum <= 15             ");
		   ResultSet result = dbManager.executeQuery(strBuffer.toString());
		   try {
			   int i = 1;
			   while(result.next()){
			        shareAmountOfLargeDto = new ShareAmountOfLargeDto();
			        shareAmountOfLargeDto.setSerialno(i++);
			        shareAmountOfLargeDto.setInsuredName(dbManager.getString(result,"insuredname"));
			        shareAmountOfLargeDto.setStartDate(dbManager.getDateTime(result,"startdate"));
			        shareAmountOfLargeDto.setEndDate(dbManager.getDateTime(result,"enddate"));
			        shareAmountOfLargeDto.setClassCover(dbManager.getString(result,"riskcname"));
			        shareAmountOfLargeDto.setSumAmount(dbManager.getDouble(result,"sumamount"));
			        shareAmountOfLargeDto.setShareSumAmount(dbManager.getDouble(result,"shareAmount"));
			        shareAmountOfLargeDto.setSumPremium(dbManager.getDouble(result,"sumpremium"));
			        shareAmountOfLargeDto.setShareSumPremium(dbManager.getDouble(result,"sharePremium"));
			        shareAmountOfLargeDtoList.add(shareAmountOfLargeDto);
			    }
			    result.close();
			    return shareAmountOfLargeDtoList;
		   }
		   catch(Exception e) {
			   e.printStackTrace();
			   result.close();
			   throw e;
		   }
	   }
	/**
	 * 水险大额赔款分保查询
	 * @param uwyear
	 * @param startDate
	 * @param endDate
	 * @param dbManager
	 * @return
	 * @throws Exception
	 */
	public List prepareSharePaidOfLargePrintWater(String uwyear,
            String startDate,
            String endDate,
            DBManager dbManager)
throws Exception{
		   StringBuffer strBuffer = new StringBuffer();    
		   List sharePaidOfLargeList = new ArrayList();
	        // Same three-branch claim report as prepareSharePaidOfLargePrint, but only mode 231
	        // counts as shared, and type 21 and 31 treaties must have a non-null flag; types 91,
	        // 92, 81 and 82 qualify either way.
	        strBuffer.append("select risk.riskcname,                                                                 ");
		    strBuffer.append("       t.policyno,                                                                     ");
		    strBuffer.append("       t.insuredname,                                                                  ");
		    strBuffer.append("       t.damagedate,                                                                   ");
		    strBuffer.append("       t.damagereason,                                                                 ");
		    strBuffer.append("       decode(sum(suminsured), 0, f.amount, sum(suminsured)) as suminsured,            ");
		    strBuffer.append("       round(decode(sum(shareSumInsured),                                              ");
		    strBuffer.append("                    0,                                                                 ");
		    strBuffer.append("                    f.amount * sum(shareOutstanding) / sum(oustanding),                ");
		    strBuffer.append("                    sum(shareSumInsured)),                                             ");
		    strBuffer.append("             2) as shareSumInsured,                                                    ");
		    strBuffer.append("       sum(paid) as paid,                                                              ");
		    strBuffer.append("       sum(oustanding) as oustanding,                                                  ");
		    strBuffer.append("       sum(coPaid) as coPaid,                                                          ");
		    strBuffer.append("       sum(sharepaid) as sharepaid,                                                    ");
		    strBuffer.append("       sum(shareOutstanding) as shareOutstanding,                                      ");
		    strBuffer.append("       sum(shareCOpaid) as shareCOpaid                                                 ");
		    strBuffer.append("  from (select r.repayno,                                                              ");
		    strBuffer.append("               r.riskcode,                                                             ");
		    strBuffer.append("               r.policyno,                                                             ");
		    strBuffer.append("               r.insuredname,                                                          ");
		    strBuffer.append("               r.damagedate,                                                           ");
		    strBuffer.append("               r.damagereason,                                                         ");
		    strBuffer.append("               r.amount as suminsured,                                                 ");
		    // The paid share of the sum insured uses only mode 231. For example r.amount 2,000,000
		    // with 500,000 of 1,000,000 paid in mode 231 gives 1,000,000.00.
		    strBuffer.append("               round(r.amount * sum(decode(d.reinsmode,                                ");
		    strBuffer.append("                                           '231',                                      ");
		    strBuffer.append("                                           d.payvalue,                                 ");
		    strBuffer.append("                                           0)) / sum(d.payvalue),                      ");
		    strBuffer.append("                     2) as shareSumInsured,                                            ");
		    strBuffer.append("               sum(d.payvalue) as paid,                                                ");
		    strBuffer.append("               0 as oustanding,                                                        ");
		    strBuffer.append("               sum(d.payvalue) as coPaid,                                              ");
		    strBuffer.append("               sum(decode(d.reinsmode,                                                 ");
		    strBuffer.append("                          '231',                                                       ");
		    strBuffer.append("                          d.payvalue,                                                  ");
		    strBuffer.append("                          0)) as sharepaid,                                            ");
		    strBuffer.append("               0 as shareOutstanding,                                                  ");
		    strBuffer.append("               sum(decode(d.reinsmode,                                                 ");
		    strBuffer.append("                          '231',                                                       ");
		    strBuffer.append("                          d.payvalue,                                                  ");
		    strBuffer.append("                          0)) as shareCOpaid                                           ");
		    strBuffer.append("          from fsobranchd d, florepay r                                                ");
		    strBuffer.append("         where d.recertifyno = r.repayno                                               ");
		    strBuffer.append("           and d.paytype in ('C', 'F')                                                 ");
		    strBuffer.append("           and d.paydate between date '"+startDate+"' and date '"+endDate+"'           ");
		    strBuffer.append("           and d.treatyno in(select y.treatyno from fhtreaty y where y.uwyear='"+uwyear+"'");
		    // The flag test is reversed from the non-water query, so types 21 and 31 split between
		    // the two reports by whether flag is null.
		    strBuffer.append("           and ( y.treatytype in ('91' , '92' , '81' , '82' ) or ( y.treatytype in ('21' ,  '31'  ) and y.flag is not null  ) )   )                              ");
		    strBuffer.append("         group by r.repayno,                                                           ");
		    strBuffer.append("                  r.riskcode,                                                          ");
		    strBuffer.append("                  r.policyno,                                                          ");
		    strBuffer.append("                  r.insuredname,                                                       ");
		    strBuffer.append("                  r.damagedate,                                                        ");
		    strBuffer.append("                  r.damagereason,                                                      ");
		    strBuffer.append("                  r.amount                                                             ");
		    // A paid row is kept only when its mode 231 part is non-zero, matching the mode 231
		    // columns above.
		    strBuffer.append("        having sum(decode(d.reinsmode,'231', d.payvalue, 0)) != 0                      ");
		    strBuffer.append("        union all                                                                      ");
		    strBuffer.append(" select r.repayno,                                                                     ");
		    strBuffer.append("        r.riskcode,                                                                    ");
		    strBuffer.append("        r.policyno,                                                                    ");
		    strBuffer.append("        r.insuredname,                                                                 ");
		    strBuffer.append("        r.damagedate,                                                                  ");
		    strBuffer.append("        r.damagereason,                                                                ");
		    strBuffer.append("        0 as suminsured,                                                               ");
		    strBuffer.append("        0 as shareSumInsured,                                                          ");
		    strBuffer.append("        0 as paid,                                                                     ");
		    strBuffer.append("        sum(d.payvalue) as oustanding,                                                 ");
		    strBuffer.append("        sum(d.payvalue) as coPaid,                                                     ");
		    strBuffer.append("        0 as sharepaid,                                                                ");
		    strBuffer.append("        sum(decode(d.reinsmode,                                                        ");
		    strBuffer.append("                   '231',                                                              ");
		    strBuffer.append("                   d.payvalue,                                                         ");
		    strBuffer.append("                   0)) as shareOutstanding,                                            ");
		    strBuffer.append("        sum(decode(d.reinsmode,                                                        ");
		    strBuffer.append("                   '231',                                                              ");
		    strBuffer.append("                   d.payvalue,                                                         ");
		    strBuffer.append("                   0)) as shareCOpaid                                                  ");
		    strBuffer.append("   from florepay r, prplclaim l, fsobranchd d                                          ");
		    strBuffer.append("  where r.claimno = l.claimno                                                          ");
		    strBuffer.append("    and r.repayno = d.recertifyno                                                      ");
		    strBuffer.append("    and d.paytype in ('O')                                                             ");
		    strBuffer.append("    and (l.EndCaseDate IS NULL OR l.EndCaseDate > to_date('"+endDate+" 23:59:59','yyyy-mm-dd hh24:mi:ss') )                  ");
		    strBuffer.append("    and l.ClaimDate <= to_date('"+endDate+" 23:59:59','yyyy-mm-dd hh24:mi:ss')                                                                       ");
		    strBuffer.append("    and (l.canceldate is null OR l.canceldate > to_date('"+endDate+" 23:59:59','yyyy-mm-dd hh24:mi:ss') )                    ");
		    strBuffer.append("           and d.treatyno in(select y.treatyno from fhtreaty y where                   ");
		    strBuffer.append("           y.uwyear='" + uwyear +"' and ( y.treatytype in ('91' , '92' , '81' , '82' ) or ( y.treatytype in ('21' ,  '31'  ) and y.flag is not null  ) )   )                              ");
		    strBuffer.append("  group by r.repayno,                                                                  ");
		    strBuffer.append("           r.riskcode,                                                                 ");
		    strBuffer.append("           r.policyno,                                                                 ");
		    strBuffer.append("           r.insuredname,                                                              ");
		    strBuffer.append("           r.damagedate,                                                               ");
		    strBuffer.append("           r.damagereason                                                              ");
		    strBuffer.append(" union all                                                                             ");
		    strBuffer.append(" select r.repayno,                                                                     ");
		    strBuffer.append("        r.riskcode,                                                                    ");
		    strBuffer.append("        r.policyno,                                                                    ");
		    strBuffer.append("        r.insuredname,                                                                 ");
		    strBuffer.append("        r.damagedate,                                                                  ");
		    strBuffer.append("        r.damagereason,                                                                ");
		    strBuffer.append("        0 as suminsured,                                                               ");
		    strBuffer.append("        0 as shareSumInsured,                                                          ");
		    strBuffer.append("        0 as paid,                                                                     ");
		    strBuffer.append("        -sum(d.payvalue) as oustanding,                                                ");
		    strBuffer.append("        -sum(d.payvalue) as coPaid,                                                    ");
		    strBuffer.append("        0 as sharepaid,                                                                ");
		    strBuffer.append("        -sum(decode(d.reinsmode,                                                       ");
		    strBuffer.append("                    '231',                                                             ");
		    strBuffer.append("                    d.payvalue,                                                        ");
		    strBuffer.append("                    0)) as shareOutstanding,                                           ");
		    strBuffer.append("        -sum(decode(d.reinsmode,                                                       ");
		    strBuffer.append("                    '231',                                                             ");
		    strBuffer.append("                    d.payvalue,                                                        ");
		    strBuffer.append("                    0)) as shareCOpaid                                                 ");
		    strBuffer.append("   from prplclaim l, prplcompensate e, fsobranchd d, florepay r                        ");
		    strBuffer.append("  where l.claimno = e.claimno                                                          ");
		    strBuffer.append("    and e.compensateno = r.mainclaimno                                                 ");
		    strBuffer.append("    and r.repayno = d.recertifyno                                                      ");
		    strBuffer.append("    and (l.EndCaseDate IS NULL OR l.EndCaseDate > to_date('"+endDate+" 23:59:59','yyyy-mm-dd hh24:mi:ss'))                  ");
		    strBuffer.append("    and l.ClaimDate <= to_date('"+endDate+" 23:59:59','yyyy-mm-dd hh24:mi:ss')                                             ");
		    strBuffer.append("    and d.paytype in ('C', 'F')                                                        ");
		    strBuffer.append("    and e.UnderWriteFlag IN ('1', '3')                                                 ");
		    strBuffer.append("    and e.UnderWriteEndDate <= to_date('"+endDate+" 23:59:59','yyyy-mm-dd hh24:mi:ss')                                     ");
		    strBuffer.append("           and d.treatyno in(select y.treatyno from fhtreaty y where                   ");
		    strBuffer.append("           y.uwyear='" + uwyear +"' and ( y.treatytype in ('91' , '92' , '81' , '82' ) or ( y.treatytype in ('21' ,  '31'  ) and y.flag is not null  ) )   )                              ");
		    strBuffer.append("  group by r.repayno,                                                                  ");
		    strBuffer.append("           r.riskcode,                                                                 ");
		    strBuffer.append("           r.policyno,                                                                 ");
		    strBuffer.append("           r.insuredname,                                                              ");
		    strBuffer.append("           r.damagedate,                                                               ");
		    strBuffer.append("           r.damagereason) t,                                                          ");
		    strBuffer.append("       florepay f,                                                                     ");
		    strBuffer.append("       prpdrisk risk                                                                   ");
		    strBuffer.append(" where t.repayno = f.repayno                                                           ");
		    strBuffer.append("   and t.riskcode = risk.riskcode                                                      ");
		    strBuffer.append(" group by risk.riskcname,                                                              ");
		    strBuffer.append("          t.policyno,                                                                  ");
		    strBuffer.append("          t.insuredname,                                                               ");
		    strBuffer.append("          t.damagedate,                                                                ");
		    strBuffer.append("          t.damagereason,                                                              ");
		    strBuffer.append("          f.amount                                                                     ");
		    // Same limits as the non-water report: a non-zero treaty incurred share and total
		    // incurred of at least 1,000,000.
		    strBuffer.append("having sum(shareCOpaid) != 0 and sum(coPaid) >= 1000000                                ");
		    strBuffer.append(" order by coPaid desc                                                                  ");
		    ResultSet result = dbManager.executeQuery(strBuffer.toString());
		    while(result.next()){
	        	SharePaidOfLargeDto sharePaidOfLargeDto = new SharePaidOfLargeDto();
	        	sharePaidOfLargeDto.setClassCover(dbManager.getString(result, "riskcname"));
	        	sharePaidOfLargeDto.setPolicyno(dbManager.getString(result, "policyno"));
	        	sharePaidOfLargeDto.setDamagedate(dbManager.getDateTime(result, "damagedate"));
	        	sharePaidOfLargeDto.setDamagereason(dbManager.getString(result, "damagereason"));
	        	sharePaidOfLargeDto.setInsuredName(dbManager.getString(result, "insuredname"));
	        	sharePaidOfLargeDto.setAmount(dbManager.getDouble(result, "suminsured"));
	        	sharePaidOfLargeDto.setTreatyAmount(dbManager.getDouble(result, "shareSumInsured"));
	        	sharePaidOfLargeDto.setSumPaid(dbManager.getDouble(result, "paid"));
	        	sharePaidOfLargeDto.setSumOutstanding(dbManager.getDouble(result, "oustanding"));
	        	sharePaidOfLargeDto.setSumIncurred(dbManager.getDouble(result, "coPaid"));
	        	sharePaidOfLargeDto.setTreatyPaid(dbManager.getDouble(result, "sharepaid"));
	        	sharePaidOfLargeDto.setTreatyOutstanding(dbManager.getDouble(result, "shareOutstanding"));
	        	sharePaidOfLargeDto.setTreatyIncurred(dbManager.getDouble(result, "shareCOpaid"));
	        	sharePaidOfLargeList.add(sharePaidOfLargeDto);
	        }
	        result.close();
			return sharePaidOfLargeList;
		   }
	
	/**
	 * Outstanding report by section, risk code and currency for all treaties of the year on one
	 * side of the water split. waterType "noWater" takes type 21, plus type 31 with a null flag;
	 * "water" takes type 31 with a non-null flag. Any other value applies no type filter, sets no
	 * request attributes and skips padding and sorting. startDate does not enter the query.
	 */
	public Collection prepareMXAllOutstandingPrint(String uwyear,String startDate,String endDate, String waterType,
			DBManager dbManager, HttpServletRequest httpServletRequest) throws Exception{
		ArrayList outStandingList = new ArrayList();		
		// Unlike prepareOutstandingPrint, flag is tested directly with is null or is not null, not
		// through substr.
		String treatyTypeConditions = "";
		if("noWater".equals(waterType)){			// 非水险选择条件
			
			treatyTypeConditions = " and (treatytype = '21' or (treatytype = '31' and flag is null)) ";
			
		}else if("water".equals(waterType)){		// 水险选择条件
			
			treatyTypeConditions = " and treatytype = '31' and flag is not null ";
			
		}
		StringBuffer sqlBuffer = new StringBuffer();
		sqlBuffer.append(" select  mx.sectionno, ");
		sqlBuffer.append(" mx.riskcode as riskcode, ");
		// The risk name comes from a scalar subquery, so a risk code with no prpdrisk row stays in
		// the report with a null name instead of being dropped as in the join-based methods.
		sqlBuffer.append("  (select dr.riskcname from prpdrisk dr where dr.riskcode = mx.riskcode) as riskcname, ");
		sqlBuffer.append(" mx.currency as currency, ");
		sqlBuffer.append(" sum(mx.outstanding) as outstanding ");
		sqlBuffer.append(" from     (select   t.sectionno, ");
		sqlBuffer.append(" t.riskcode, ");
		sqlBuffer.append(" t.currency, ");
		sqlBuffer.append(" sum(outstanding) as outstanding ");
		// Each certificate's section is taken from its own detail rows in mode 221 or 231. Several
		// distinct sections for one recertifyno make Oracle raise a single-row subquery error, and
		// none leaves the section null.
		sqlBuffer.append(" from     (select  ( select distinct d2.sectionno from fsobranchd d2 where d.recertifyno = d2.recertifyno "
						+" and d2.reinsmode in ('221', '231')) as sectionno, ");
		sqlBuffer.append(" r.riskcode, ");
		sqlBuffer.append(" d.currency, ");
		sqlBuffer.append(" sum(d.payvalue) as outstanding ");
		sqlBuffer.append(" from     florepay r, ");
		sqlBuffer.append(" prplclaim l, ");
		sqlBuffer.append(" fsobranchd d ");
		sqlBuffer.append(" where    r.claimno = l.claimno ");
		sqlBuffer.append(" and r.repayno = d.recertifyno ");
		sqlBuffer.append(" and r.riskcode = d.riskcode ");
		sqlBuffer.append(" and d.paytype in ('O', ");
		sqlBuffer.append(" 'F') ");
		sqlBuffer.append(" and (l.endcasedate is null ");
		sqlBuffer.append(" or l.endcasedate > to_date('"+endDate+" 23:59:59','yyyy-mm-dd hh24:mi:ss')) ");
		sqlBuffer.append(" and l.claimdate <= to_date('"+endDate+" 23:59:59','yyyy-mm-dd hh24:mi:ss') ");
		sqlBuffer.append(" and (l.canceldate is null ");
		sqlBuffer.append(" or l.canceldate > to_date('"+endDate+" 23:59:59','yyyy-mm-dd hh24:mi:ss')) ");
		// A certificate qualifies when any of its detail rows is on a matching treaty, and then
		// all its O and F rows count, including rows on other treaties.
		sqlBuffer.append(" and exists ");
		sqlBuffer.append(" (select 1 ");
        sqlBuffer.append("          from fsobranchd d1 ");
        sqlBuffer.append("         where d.recertifyno = d1.recertifyno ");
        sqlBuffer.append("            and d1.treatyno in ");
        sqlBuffer.append("                (select treatyno ");
        sqlBuffer.append("                    from fhtreaty ");
        sqlBuffer.append("                   where uwyear = '"+uwyear+"' ");
        sqlBuffer.append(treatyTypeConditions+")) ");
        // Grouping first by recertifyno lets each certificate's section lookup run per
        // certificate; the later grouping then folds certificates into section, risk and currency.
        sqlBuffer.append(" group by d.recertifyno, ");
        sqlBuffer.append(" r.riskcode, ");
		sqlBuffer.append(" d.currency ");
		sqlBuffer.append(" union all ");
		sqlBuffer.append(" select  ( select distinct d2.sectionno from fsobranchd d2 where d.recertifyno = d2.recertifyno "
						+" and d2.reinsmode in ('221', '231')) as sectionno, ");
		sqlBuffer.append(" r.riskcode, ");
		sqlBuffer.append(" d.currency, ");
		sqlBuffer.append(" -sum(d.payvalue) as outstanding ");
		sqlBuffer.append(" from     prplclaim l, ");
		sqlBuffer.append(" prplcompensate e, ");
		sqlBuffer.append(" fsobranchd d, ");
		sqlBuffer.append(" florepay r ");
		sqlBuffer.append(" where    l.claimno = e.claimno ");
		sqlBuffer.append(" and e.compensateno = r.mainclaimno ");
		sqlBuffer.append(" and r.repayno = d.recertifyno ");
		sqlBuffer.append(" and r.riskcode = d.riskcode ");
		sqlBuffer.append(" and (l.endcasedate is null ");
		sqlBuffer.append(" or l.endcasedate > to_date('"+endDate+" 23:59:59','yyyy-mm-dd hh24:mi:ss')) ");
		sqlBuffer.append(" and l.claimdate <= to_date('"+endDate+" 23:59:59','yyyy-mm-dd hh24:mi:ss') ");
		sqlBuffer.append(" and d.paytype in ('C', ");
		sqlBuffer.append(" 'F') ");
		sqlBuffer.append(" and e.underwriteflag in ('1', ");
		sqlBuffer.append(" '3') ");
		sqlBuffer.append(" and e.underwriteenddate <= to_date('"+endDate+" 23:59:59','yyyy-mm-dd hh24:mi:ss') ");
		sqlBuffer.append(" and exists ");
		sqlBuffer.append(" (select 1 ");
        sqlBuffer.append("          from fsobranchd d1 ");
        sqlBuffer.append("         where d.recertifyno = d1.recertifyno ");
        sqlBuffer.append("            and d1.treatyno in ");
        sqlBuffer.append("                (select treatyno ");
        sqlBuffer.append("                    from fhtreaty ");
        sqlBuffer.append("                   where uwyear = '"+uwyear+"' ");
        sqlBuffer.append(treatyTypeConditions+")) ");
        sqlBuffer.append(" group by d.recertifyno, ");
        sqlBuffer.append(" r.riskcode, ");
		sqlBuffer.append(" d.currency) t ");
		// Positive and negative rows are netted per section, risk and currency here, just as in
		// the other outstanding queries.
		sqlBuffer.append(" group by t.sectionno, ");
		sqlBuffer.append(" riskcode, ");
		sqlBuffer.append(" t.currency) mx ");
		// A further grouping on the same keys, with ordering by section, risk and currency, so
		// each combination appears once and rows come out grouped by section.
		sqlBuffer.append("  group by mx.sectionno, mx.riskcode, mx.currency ");
		sqlBuffer.append("  order by mx.sectionno, mx.riskcode, mx.currency ");
		ResultSet result = dbManager.executeQuery(sqlBuffer.toString());
		try{
			boolean existAFlag = false;
			boolean existBFlag = false;
			boolean existCFlag = false;
			double sumOutstandingA = 0; 
			double sumOutstandingB = 0; 
			double sumOutstandingC = 0; 
			while(result.next()){
				OutstandingDto outStandingDto = new OutstandingDto();
				String mySection = dbManager.getString(result,"sectionno");
				
				if ("A".equals(mySection)) {
					
					outStandingDto.setSection("A");
					sumOutstandingA += dbManager.getDouble(result,"outstanding");
					existAFlag = true;
					
				} else if ("B".equals(mySection)) {
					
					outStandingDto.setSection("B");	
					sumOutstandingB += dbManager.getDouble(result,"outstanding");
					existBFlag = true;
					
				} else if ("C".equals(mySection)) {
					
					outStandingDto.setSection("C");	
					sumOutstandingC += dbManager.getDouble(result,"outstanding");
					existCFlag = true;
					
				}
				
				// 设置险种代码、名称
				outStandingDto.setRiskcode(dbManager.getString(result,"riskcode"));
				outStandingDto.setRiskcname(dbManager.getString(result,"riskcname"));
				outStandingDto.setCurrency(dbManager.getString(result,"currency"));
				outStandingDto.setOutstanding(dbManager.getDouble(result,"outstanding"));
				outStandingList.add(outStandingDto);
				
			}
			
			// The non-water path publishes all three section totals and pads sections A, B and C.
			if ("noWater".equals(waterType)) {
				
				// 非水险总计
				httpServletRequest.setAttribute("sumFSAllOutstandingA", sumOutstandingA );
				httpServletRequest.setAttribute("sumFSAllOutstandingB", sumOutstandingB );
				httpServletRequest.setAttribute("sumFSAllOutstandingC", sumOutstandingC );
				dealObjectByFlag(outStandingList,existAFlag,existBFlag,existCFlag);
				
			} else if ("water".equals(waterType)) {
				
				// 水险总计
				httpServletRequest.setAttribute("sumSXAllOutstandingA", sumOutstandingA);
				// The water path publishes only the A and B totals; section C rows, if any, are
				// still in the list.
				httpServletRequest.setAttribute("sumSXAllOutstandingB", sumOutstandingB);

				// 补齐缺少的分节并排序
				dealObjectByFlagWater(outStandingList, existAFlag,existBFlag);
				
			} 
			// The result set is closed on success here and in the catch block on failure, so it is
			// never left open.
			result.close();
			return outStandingList;
			
		} catch(Exception e){
			
			e.printStackTrace();
			result.close();
			throw e;
			
		}		
	}
   
}
