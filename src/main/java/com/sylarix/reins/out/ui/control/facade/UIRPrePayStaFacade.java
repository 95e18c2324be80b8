/*
 * Turns the query parameters from a report page into Oracle SQL text, runs it through DBManager
 * and hands one row per reinsurer, plus five column totals, to the rprepays forward. execute reads
 * the parameters, copies them into request attributes through readyDataForExcel and picks
 * getSQLStringBySF or getSQLStringBySFHY by hasFac. It also builds an IN list for the xTreatyNo
 * treaties. Only when direction is rpps does it call getReinsPersonPrePayStaReport, which runs the
 * chosen query and an optional second query for those treaties in one transaction. The class keeps
 * no fields: all state travels through method arguments and request attributes, and request values
 * spliced into string literals pass through escapeSql first.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.out.rprepaysta.RPrePayStaSchema;
import com.sylarix.reins.report.pub.UIReportPrintTool;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * 给UI层提供报表用数据的Facade类
 */
public class UIRPrePayStaFacade extends Action{
    /**
     * Entry point called by Struts for each request. Parameters are read as raw strings, and a
     * parameter absent from the request is null. The Excel attributes and the SQL text are built
     * before direction is checked, so that work is done even when no report runs. The method
     * returns whatever the mapping holds for the name in forward, which is still empty unless
     * direction is rpps.
     */
    public ActionForward execute(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest httpServletRequest,HttpServletResponse httpServletResponse) throws Exception {
        //内部数据，页面跳转方向
        String direction = httpServletRequest.getParameter("direction");
        //输入页面的查询条件
        String treatyNoChuans = httpServletRequest.getParameter("treatyNo");
        // Only the exact value "-" means no section filter in the builders; any other value, the
        // empty string included, becomes an equality test on sectionno, so an empty value matches
        // sectionno=''.
        String sectionNo = httpServletRequest.getParameter("sectionNo");
        // Comma-separated reinsurer codes; the empty string means no reinsurer filter in every
        // builder.
        String fhReins = httpServletRequest.getParameter("fhReins");
        // Passed to getDateByQuarter to get the date bounds and copied to the request. Only
        // dealRPrePayStaQueryCondition turns it into a filter; in getSQLStringBySF and
        // getSQLStringBySFHY it adds none.
        String accPeriod = httpServletRequest.getParameter("accPeriod");
        // "1" selects the builder that also counts acctype '10' rows, and "0" selects the one that
        // leaves them out.
        String hasFac = httpServletRequest.getParameter("hasFac");
        // Comma-separated treaty codes used only by the extra query in
        // getReinsPersonPrePayStaReport, through the xConditions fragment built below.
        String xTreatyNOChuans = httpServletRequest.getParameter("xTreatyNo");
        // Only the exact value "1" makes the report method run the extra query and append its row;
        // null or any other value skips it.
        String hasXTreaty = httpServletRequest.getParameter("hasXTreaty");
        //页面跳转后的forward名字
        String forward = "";
        //生成Excel所用的重要数据放入Request中
        readyDataForExcel(httpServletRequest,treatyNoChuans,sectionNo,fhReins,accPeriod,hasFac,xTreatyNOChuans,hasXTreaty);
        //处理查询条件Query Condition,如需参考getSQLString方法使用
        dealRPrePayStaQueryCondition(treatyNoChuans,sectionNo,fhReins,accPeriod); 
        //根据QUARTER确定查询的起始日期
        String[] date = new String[4];
        // The builders read only indexes 1 to 3. date[2] and date[3] bound yearmonth ranges
        // compared as text, date[3] is also parsed with the yyyymm mask in the extra query, and
        // date[1] is compared with payrefdate, in some branches through an Oracle date literal,
        // which needs the YYYY-MM-DD form.
        date = new UIReportPrintTool().getDateByQuarter(accPeriod);
        String sqlString = "";
        // Only "1" and "0" choose a builder; any other hasFac value, or a missing one, leaves
        // sqlString as the empty string.
        if("1".equals(hasFac)){
        	// The chosen builder escapes its own copy of date; the array held here stays unescaped
        	// and is escaped again inside the report method.
        	sqlString = getSQLStringBySF(treatyNoChuans,sectionNo,fhReins,accPeriod,date);
        }else if("0".equals(hasFac)){
        	// Same parameters and same output columns as getSQLStringBySF, so the report method
        	// reads either result the same way.
        	sqlString = getSQLStringBySFHY(treatyNoChuans,sectionNo,fhReins,accPeriod,date);
        }
        //处理超赔的Sql条件
        String xConditions = "";
        // A null or empty xTreatyNo leaves xConditions empty, so the extra query then covers every
        // treaty in prpjreinsfee for the month.
        if(xTreatyNOChuans != null && !"".equals(xTreatyNOChuans)){
        	// String.split drops trailing empty parts, so "A,B," yields two codes, while "A,,B"
        	// yields an empty middle code that becomes '' in the list.
        	String[] treatyNoS = xTreatyNOChuans.split(",");
        	for(int i=0;i<treatyNoS.length;i++){
        		if(i==0){
        			// The first code opens the IN list and later codes extend it, so "A,B" becomes
        			// " and ce.treatyno in ('A','B')". The ce prefix must match the table alias in
        			// the extra query, where this fragment is appended to two branches.
        			xConditions = xConditions + " and ce.treatyno in ('" + escapeSql(treatyNoS[i]) + "'";
        		}else{
        			// Each later code is quoted and escaped the same way as the first and joined
        			// with a comma.
        			xConditions = xConditions + ",'" + escapeSql(treatyNoS[i]) + "'";
        		}
        	}
        	// Closes the parenthesis opened by the first code.
        	xConditions = xConditions + ")";
        }
        //根据不同的跳转生成正式数据集合
        //嵌套列表数据
        Collection<RPrePayStaSchema> RPrePayStaSchemaList = null;
        //预付摊回保费情况
        if("rpps".equals(direction)){       
        	// Gets the query text and the unescaped date array; the five totals come back as
        	// separate request attributes set inside the call, not through the return value.
        	RPrePayStaSchemaList = getReinsPersonPrePayStaReport(httpServletRequest,sqlString,date,xConditions,hasXTreaty);
            // Exposes the rows to the forward target as the RPrePayStaSchemaList attribute.
            httpServletRequest.setAttribute("RPrePayStaSchemaList",RPrePayStaSchemaList);
            forward="rprepays";
        }    
        // When direction is not rpps, forward is still the empty string and no database work has
        // happened.
        return actionMapping.findForward(forward);
    }
    
    //预付摊回保费情况调用方法
    public Collection<RPrePayStaSchema> getReinsPersonPrePayStaReport(HttpServletRequest httpServletRequest,String sqlString,String[] date,String xConditions,String hasXTreaty) throws Exception {
        // escapeSql returns a new array, so the caller's array is untouched. The array passed in
        // is the one held by execute, not the copy escaped inside the builders, because those
        // builders only reassign their own parameter; quotes are therefore doubled once here.
        date = escapeSql(date);
        // Rows are appended in the order the database returns them; the main queries have no ORDER
        // BY.
        Collection<RPrePayStaSchema> RPrePayStaSchemaList = new ArrayList<RPrePayStaSchema>();
        // Five running totals, one per column, summed over the main rows and the optional extra
        // row; each stays 0.0 when there are no rows at all.
        double sumFbf = 0.0;//分保费
        double sumShxf = 0.0;//手续费
        double sumPk = 0.0;//赔款
        double sumYsfbkx = 0.0;//应收分保款项
        double sumYffbf = 0.0;//应付分保费
        // One DBManager holds a single connection for both queries; it is closed in the finally
        // block whatever happens.
        DBManager dbManager = new DBManager();
        try{
            // The data source is looked up under the JNDI name held in AppConfig.
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            // Both reads run inside one transaction, committed after the last read and rolled back
            // if any step throws.
            dbManager.beginTransaction();
            // The result must carry the columns reinscode, reinscname, fbf, shxf, pk, ysfbkx and
            // yffbf, which are the outer aliases of getSQLStringBySF and getSQLStringBySFHY;
            // renaming an alias there breaks these reads.
            ResultSet resultSet = dbManager.executeQuery(sqlString);
            while(resultSet.next()){
                // One schema object per result row, so a reinsurer appears once for each reinscode
                // and longname pair the query groups by.
                RPrePayStaSchema schema = new RPrePayStaSchema();
                // reinscname carries the longname from prpdreins, chosen by the builders'
                // subqueries.
                schema.setReinscode(resultSet.getString("reinscode"));
                schema.setReinsname(resultSet.getString("reinscname"));
                // Each numeric column is read twice from the same row, once for the bean and once
                // for its total, so bean values and totals agree.
                schema.setFbf(dbManager.getDouble(resultSet,"fbf"));
                sumFbf+=dbManager.getDouble(resultSet,"fbf");
                schema.setShxf(dbManager.getDouble(resultSet,"shxf"));
                sumShxf+=dbManager.getDouble(resultSet,"shxf");
                schema.setPk(dbManager.getDouble(resultSet,"pk"));
                sumPk+=dbManager.getDouble(resultSet,"pk");
                // The ysfbkx column goes into setYshfbkx and yffbf into setYffbkx; the setter
                // names differ from the column names.
                schema.setYshfbkx(dbManager.getDouble(resultSet,"ysfbkx"));
                sumYsfbkx+=dbManager.getDouble(resultSet,"ysfbkx");
                schema.setYffbkx(dbManager.getDouble(resultSet,"yffbf"));
                sumYffbf+=dbManager.getDouble(resultSet,"yffbf");
                // Added to the list before the extra row, so any extra row is always last.
                RPrePayStaSchemaList.add(schema);
            }
            // Closed before the second query is issued on the same DBManager.
            resultSet.close();
            //查询超赔部分
            if("1".equals(hasXTreaty)){
            	// Created before it is known whether a row comes back; it is added to the list
            	// only inside the branch below.
            	RPrePayStaSchema schemaCP = new RPrePayStaSchema();
            	// Subquery r nets per-accperiod sums of planfeecny from prpjcpreinsfee, where
            	// accperiod 'P' feeds fcbf and 'C' feeds pk: rows for yearmonth date[3] minus rows
            	// for three months earlier, found by add_months(-3) on date[3] read as yyyymm, so
            	// month 5 subtracts month 2 and month 2 subtracts month 11 of the prior year.
            	// Subquery t sums accarticlebalance at date[3] over the listed directionidx paths,
            	// negating itemcodes 6203 and 2261 and keeping 1211 as is. Each value is divided
            	// by 10000 without rounding.
            	sqlString = " "
            		+" select r.fcbf / 10000 as fbf,                                                               "
    				+"        r.pk / 10000 as pk,                                                                   "
    				+"        t.shxf/10000 as shxf,                                                                  "
    				+"        t.ysfbzk/ 10000 as ysfbkx,                                                             "
    				+"        t.yffbzk / 10000 as yffbf                                                       "
    				+"   from (select sum(fcbf)  as fcbf, sum(pk) as pk from (select ce.accperiod,                          "
    				+"                sum(decode(ce.accperiod, 'P', ce.planfeecny, 0)) as fcbf,                             "
    				+"                sum(decode(ce.accperiod, 'C', ce.planfeecny, 0)) as pk                           "
    				+"           from prpjcpreinsfee ce                                                               "
    				+"          where ce.yearmonth in ('"+date[3]+"')                                           "
    				+ xConditions
    				+"          group by ce.accperiod                                                         "
    				+"         union all                                                                             "
    				+"         select ce.accperiod,                                                                  "
    				+"                -sum(decode(ce.accperiod, 'P', ce.planfeecny, 0)) as fcbf,                     "
    				+"                -sum(decode(ce.accperiod, 'C', ce.planfeecny, 0)) as pk                        "
    				+"           from prpjcpreinsfee ce                                                              "
    				+"          where ce.yearmonth in                                                                 "
    				+"                (to_char(add_months(to_date('"+date[3]+"', 'yyyymm'), -3),                  "
    				+"                         'yyyymm'))                                                            "
    				+ xConditions
    				+"          group by ce.accperiod)) r,                                                            "
    				+"        (select sum(decode(acc.itemcode, '6203', -acc.balancesource, 0)) as shxf, "
    				+"                sum(decode(acc.itemcode, '1211', acc.balancesource, 0)) as ysfbzk,   "
    				+"                sum(decode(acc.itemcode, '2261', -acc.balancesource, 0)) as yffbzk     "
    				+"           from accarticlebalance acc                                                        "
    				+"          where acc.directionidx in                                                          "
    				+"                ('1211/01/01/04/', '1211/01/02/04/', '1211/02/01/04/',                       "
    				+"                 '1211/02/02/04/', '1211/03/01/04/', '1211/03/02/04/',                       "
    				+"                 '2261/01/04/', '2261/02/04/', '2261/03/01/04/',                             "
    				+"                 '2261/03/02/04/', '2261/04/01/04/', '2261/04/02/04/', '6203/01/04/', '6203/02/04/',                      "
    				+"                 '2261/05/01/04/', '2261/05/02/04/')                                         "
    				+"            and acc.itemcode in ('1211', '2261' , '6203')                                               "
    				+"           and acc.yearmonth = '"+date[3]+"') t                                  ";
		        // Runs on the same connection and inside the same transaction as the main query.
		        ResultSet resultSet1 = dbManager.executeQuery(sqlString);
		        // r and t both aggregate without GROUP BY, so each returns exactly one row and
		        // their cross join returns one as well; this branch runs whenever the query
		        // succeeds. Sums over no matching rows come back as SQL NULL and are read through
		        // dbManager.getDouble like the main rows.
		        if(resultSet1.next()){
		        	// The fixed code and name make the extra amounts appear as one more reinsurer
		        	// line.
		        	schemaCP.setReinscode("RA9999");
		        	schemaCP.setReinsname("超赔虚拟再保人");
		        	// Each value is added into the same five totals as the main rows, so the
		        	// totals include this line.
		        	schemaCP.setFbf(dbManager.getDouble(resultSet1,"fbf"));
		            sumFbf+=dbManager.getDouble(resultSet1,"fbf");
		            schemaCP.setShxf(dbManager.getDouble(resultSet1,"shxf"));
		            sumShxf+=dbManager.getDouble(resultSet1,"shxf");
		            schemaCP.setPk(dbManager.getDouble(resultSet1,"pk"));
		            sumPk+=dbManager.getDouble(resultSet1,"pk");
		            schemaCP.setYshfbkx(dbManager.getDouble(resultSet1,"ysfbkx"));
		            sumYsfbkx+=dbManager.getDouble(resultSet1,"ysfbkx");
		            schemaCP.setYffbkx(dbManager.getDouble(resultSet1,"yffbf"));
		            sumYffbf+=dbManager.getDouble(resultSet1,"yffbf");
		            // Appended after every main row, so it is always the last list element.
		            RPrePayStaSchemaList.add(schemaCP);
		        }
		        // Closed before the commit; any exception before this point goes to the rollback
		        // path instead.
		        resultSet1.close();
            }
            
            // Commits after both reads; nothing is written, so the commit only ends the
            // transaction.
            dbManager.commitTransaction();
        }catch(Exception e){
            // Rolls back, then rethrows the original exception, so the caller sees the real
            // failure and the total attributes below are never set.
            dbManager.rollbackTransaction();
            throw e;
        }finally {
            // Runs on success and on failure, so the connection is released either way.
            dbManager.close();
        }
        // Totals are set only after both queries succeed; autoboxing stores them as Double objects
        // under these five names.
        httpServletRequest.setAttribute("sumFbf",sumFbf);
        httpServletRequest.setAttribute("sumShxf",sumShxf);
        httpServletRequest.setAttribute("sumPk",sumPk);
        httpServletRequest.setAttribute("sumYsfbkx",sumYsfbkx);
        httpServletRequest.setAttribute("sumYffbf",sumYffbf);
        return RPrePayStaSchemaList;
    }
    
  //生成Excel所用的重要数据放入Request中
    public void readyDataForExcel(HttpServletRequest httpServletRequest,String treatyNoChuans,String sectionNo,String fhReins,String accPeriod,String hasFac,String xTreatyNOChuans,String hasXTreaty){
        //生成Excel用的标志
        String excel = httpServletRequest.getParameter("excel");
        //如果没有生成Excel的请求，则将查询用跳转条件设入request
        if("0".equals(excel)){
            // Only an excel value of exactly "0" re-exposes the query inputs; a missing excel
            // parameter is null and skips this block, as does any other value.
            httpServletRequest.setAttribute("treatyNo",treatyNoChuans);
            httpServletRequest.setAttribute("sectionNo",sectionNo);
            httpServletRequest.setAttribute("fhReins",fhReins);
            httpServletRequest.setAttribute("hasFac",hasFac);
            httpServletRequest.setAttribute("xTreatyNOChuans",xTreatyNOChuans);
            // xTreatyNo is stored under the attribute name xTreatyNOChuans, not under its
            // parameter name.
            httpServletRequest.setAttribute("hasXTreaty",hasXTreaty);
        }
        // excel and accPeriod are set in every case, excel possibly as null, so the page can
        // always tell which mode it is in.
        httpServletRequest.setAttribute("excel",excel);
        httpServletRequest.setAttribute("accPeriod",accPeriod);
    }
    
    //根据查询条件生成报表SQL
    public String getSQLString(String conditions){
        // Builds a per-reinsurer query over fzpayacc and fzpayitem records with acctype '12'.
        // conditions is used raw, so it must already be escaped and use the a. alias, as
        // dealRPrePayStaQueryCondition produces; it is spliced into four places, including a
        // prpjreinspayment subquery.
        String sqlString = null;
        // In each copy, fzpayitem rows are pivoted by itemcode ('01' to fbf, '02' plus '03' to
        // shxf, '11' to pk), summed per payaccno and joined to fzpayacc. t1 sums per reinscode. a1
        // gives each reinscode's total fbf and shxf+pk; a2 does the same only for payaccno values
        // with a prpjreinspayment row of opttype '0' and non-null payrefno. The outer join with
        // nvl keeps codes missing from a2: zfbf 800 with a2 300 gives 500, with no a2 row 800.
        // Inner joins to t2 and prpdreins drop unmatched codes; values are divided by 10000 and
        // rounded to six places.
        sqlString = "select t.reinscode as reinscode," +
                "r.longname as reinscname," +
                "round(t.fbf/10000,6) as fbf" +
                ",round(t.shxf/10000,6) as shxf" +
                ",  round(t.pk/10000,6) as pk," +
                "round(t.ysfbkx/10000,6) as ysfbkx," +
                "round(t.yffbf/10000,6) as yffbf" +
                "  from (" +
                "  select t1.reinscode as reinscode,t1.fbf as fbf,t1.shxf as shxf,t1.pk as pk," +
                "  t2.ysfbkx as ysfbkx,t2.yffbf as yffbf" +
                "  from (" +
                "  select reinscode,sum(fbf) as fbf,sum(shxf) as shxf,sum(pk) as pk" +
                "  from (" +
                "  select a.treatyno as treatyno,a.sectionno as sectionno,a.reinscode as reinscode," +
                "  a.accperiod as accperiod,a.riskcode as riskcode,b.fbf as fbf,b.shxf as shxf,b.pk as pk" +
                "  from (" +
                "  select a.payaccno as payaccno,a.treatyno as treatyno,a.sectionno as sectionno," +
                "  a.reinscode as reinscode,a.accperiod as accperiod,a.riskcode as riskcode" +
                "  from fzpayacc a" +
                "  where a.acctype='12' "+conditions+" "+
                " ) a,( " +
                " select payaccno,sum(fbf) as fbf,sum(shxf+shui) as shxf,sum(pk) as pk "+
                " from ( "+
                " select i.payaccno as payaccno,decode(i.itemcode,'01',i.itemvalue,0) as fbf, "+
                " decode(i.itemcode,'02',i.itemvalue,0) as shxf,decode(i.itemcode,'03',i.itemvalue,0) as shui, "+
                " decode(i.itemcode,'11',i.itemvalue,0) as pk "+
                " from fzpayitem i "+
                " where i.itemcode in ('01','02','03','11') "+
                " ) t "+
                " group by payaccno "+
                " ) b "+
                " where a.payaccno=b.payaccno "+
                " ) t1 "+
                " group by reinscode "+
                " ) t1,( "+
                " select a1.reinscode as reinscode,(a1.zysfbkx-nvl(a2.ysfbkx,0)) as ysfbkx,(a1.zfbf-nvl(a2.yffbf,0)) as yffbf "+
                " from ( "+
                " select reinscode,sum(fbf) as zfbf,sum(shxf)+sum(pk) as zysfbkx "+
                " from ( "+
                " select a.treatyno as treatyno,a.sectionno as sectionno,a.reinscode as reinscode, "+
                " a.accperiod as accperiod,a.riskcode as riskcode,b.fbf as fbf,b.shxf as shxf,b.pk as pk "+
                " from ( "+
                " select a.payaccno as payaccno,a.treatyno as treatyno,a.sectionno as sectionno, "+
                " a.reinscode as reinscode,a.accperiod as accperiod,a.riskcode as riskcode "+
                " from fzpayacc a "+
                " where a.acctype='12' "+conditions+" "+
                " ) a,( " +
                " select payaccno,sum(fbf) as fbf,sum(shxf+shui) as shxf,sum(pk) as pk "+
                " from ( "+
                " select i.payaccno as payaccno,decode(i.itemcode,'01',i.itemvalue,0) as fbf, "+
                " decode(i.itemcode,'02',i.itemvalue,0) as shxf,decode(i.itemcode,'03',i.itemvalue,0) as shui, "+
                " decode(i.itemcode,'11',i.itemvalue,0) as pk "+
                " from fzpayitem i "+
                " where i.itemcode in ('01','02','03','11') "+
                " ) t "+
                " group by payaccno "+
                " ) b "+
                " where a.payaccno=b.payaccno "+
                " ) t1 "+
                " group by reinscode "+
                " ) a1,( " +
                " select reinscode,sum(fbf) as yffbf,sum(shxf)+sum(pk) as ysfbkx "+
                " from ( "+
                " select a.treatyno as treatyno,a.sectionno as sectionno,a.reinscode as reinscode, "+
                " a.accperiod as accperiod,a.riskcode as riskcode,b.fbf as fbf,b.shxf as shxf,b.pk as pk "+
                " from ( "+
                " select a.payaccno as payaccno,a.treatyno as treatyno,a.sectionno as sectionno, "+
                " a.reinscode as reinscode,a.accperiod as accperiod,a.riskcode as riskcode "+
                " from fzpayacc a "+
                " where a.acctype='12' "+conditions+" "+
                " and a.payaccno in( "+
                " select distinct payaccno "+
                " from prpjreinspayment "+
                " where acctype='12' and opttype='0' and payrefno is not null "+conditions+"" +
                " ) "+
                " ) a,( "+
                " select payaccno,sum(fbf) as fbf,sum(shxf+shui) as shxf,sum(pk) as pk "+
                " from ( "+
                " select i.payaccno as payaccno,decode(i.itemcode,'01',i.itemvalue,0) as fbf, "+
                " decode(i.itemcode,'02',i.itemvalue,0) as shxf,decode(i.itemcode,'03',i.itemvalue,0) as shui, "+
                " decode(i.itemcode,'11',i.itemvalue,0) as pk "+
                " from fzpayitem i "+
                " where i.itemcode in ('01','02','03','11') "+
                " ) t "+
                " group by payaccno "+
                " ) b "+
                " where a.payaccno=b.payaccno "+
                " ) t1 "+
                " group by reinscode "+
                " ) a2 "+
                " where a1.reinscode=a2.reinscode(+) "+
                " ) t2 "+
                " where t1.reinscode=t2.reinscode "+
                " ) t,prpdreins r "+
                " where t.reinscode=r.reinscode ";
        // Returns a single SQL statement with no trailing semicolon, as DBManager.executeQuery
        // receives it elsewhere in this class.
        return sqlString;
    }
    
    //处理查询条件
    public String dealRPrePayStaQueryCondition(String treatyNoChuans,String sectionNo,String fhReins,String accPeriod){
        // Builds the fragment for getSQLString: each test uses the a. alias and starts with " and
        // ", so the whole string can follow an existing WHERE clause.
        String conditions = "";
        // An empty treaty list adds the placeholder " and 1=1", which filters nothing but keeps
        // the fragment in the same shape.
        if("".equals(treatyNoChuans)){
            conditions = " and 1=1";
        }else{
            String[] treatyNoS = treatyNoChuans.split(",");
            for(int i=0;i<treatyNoS.length;i++){
                if(i==0){
                    // Example: treatyNo "T1,T2", sectionNo "-", fhReins "" and accPeriod "" give "
                    // and a.treatyno in ('T1','T2') and 1=1 and 1=1 and 1=1".
                    conditions = conditions + " and a.treatyno in ('" + escapeSql(treatyNoS[i]) + "'";
                }else{
                    conditions = conditions + ",'" + escapeSql(treatyNoS[i]) + "'";
                }
            }
            conditions = conditions + ")";
        }
        // Only the exact string "-" skips the section test; an empty sectionNo produces
        // a.sectionno=''.
        if("-".equals(sectionNo)){
           conditions = conditions+" and 1=1";
        }else{
            // The section number is quoted as text even if the column holds digits.
            conditions = conditions+" and a.sectionno='"+escapeSql(sectionNo)+"'";
        }
        if("".equals(fhReins)){
            conditions = conditions + " and 1=1";
        }else{
            // Reinsurer codes follow the same split and IN-list rule as treaty codes, so "R1,R2"
            // becomes " and a.reinscode in ('R1','R2')".
            String[] fhReinsArray = fhReins.split(",");
            for(int i=0;i<fhReinsArray.length;i++){
                if(i==0){
                    conditions = conditions + " and a.reinscode in ('" + escapeSql(fhReinsArray[i]) + "'";
                }else{
                    conditions = conditions + ",'" + escapeSql(fhReinsArray[i]) + "'";
                }
            }
            conditions = conditions + ")";
        }
        if("".equals(accPeriod)){
            conditions = conditions + " and 1=1";
        }else{
            // Unlike the two main builders, a non-empty accPeriod here becomes an equality test on
            // accperiod.
            conditions = conditions + " and a.accperiod='"+escapeSql(accPeriod)+"'";
        }
        // Returns the fragment; it always starts with " and " and is never empty.
        return conditions;
    }
    
    /**
     * 预付摊回保费情况查询SQL（含临分）
     */
    public String getSQLStringBySF(String treatyNoChuans,String sectionNo,String fhReins,String accPeriod,String[] date){
    	// The escaped copy replaces only this local parameter; execute's array keeps its original
    	// values.
    	date = escapeSql(date);
    	// conditions uses the f. alias and goes into most prpjreinsfee and prpjreinspayment
    	// branches; conditionsReins uses t. and is applied once to the outermost select, after all
    	// parts are merged. The acctype '10' branches take neither filter.
    	String conditions = "";
    	String conditionsReins = "";
    	if("".equals(treatyNoChuans)){
    		conditions = " and 1=1";
    	}else{
    		String[] treatyNoS = treatyNoChuans.split(",");
    		for(int i=0;i<treatyNoS.length;i++){
    			if(i==0){
    				// "T1,T2" becomes " and f.treatyno in ('T1','T2')"; the f. prefix must match
    				// the alias of prpjreinsfee or prpjreinspayment in every branch that receives
    				// it.
    				conditions = conditions + " and f.treatyno in ('" + escapeSql(treatyNoS[i]) + "'";
    			}else{
    				conditions = conditions + ",'" + escapeSql(treatyNoS[i]) + "'";
    			}
    		}
    		conditions = conditions + ")";
    	}
    	// As in the other builders, only "-" skips the section test.
    	if("-".equals(sectionNo)){
    		conditions = conditions+" and 1=1";
    	}else{
    		conditions = conditions+" and f.sectionno='"+escapeSql(sectionNo)+"'";
    	}
    	// An empty fhReins appends a placeholder that filters nothing; the outer WHERE already
    	// starts with 1=1.
    	if("".equals(fhReins)){
    		conditionsReins = conditionsReins + " and 1=1";
    	}else{
    		String[] fhReinsArray = fhReins.split(",");
    		for(int i=0;i<fhReinsArray.length;i++){
    			if(i==0){
    				// t. refers to the outermost union alias, so reinsurers are filtered after
    				// their amounts are combined; "R1,R2" yields " and t.reinscode in
    				// ('R1','R2')".
    				conditionsReins = conditionsReins + " and t.reinscode in ('" + escapeSql(fhReinsArray[i]) + "'";
    			}else{
    				conditionsReins = conditionsReins + ",'" + escapeSql(fhReinsArray[i]) + "'";
    			}
    		}
    		conditionsReins = conditionsReins + ")";
    	}
    	// accPeriod adds no filter here; the quarter reaches the query only through date.
    	if("".equals(accPeriod)){
    		conditions = conditions + " and 1=1";
    	}
    	// The outer select sums five columns per reinsurer over a UNION ALL of three parts. In a
    	// UNION ALL the column names come from the first branch and values line up by position, so
    	// the bf alias in part two still lands in fbf, and every part must keep the order
    	// reinscode, longname, fbf, shxf, thpk, ys, yf. Each part divides by 10000 and rounds to
    	// six places before the outer sum.
    	String sqlString = null;
    	// Part one, per treaty: items '01', '02' plus '03', and '11' from prpjreinsfee rows with
    	// opttype '0' and acctype neither '12' nor '10', yearmonth date[2] to date[3], minus
    	// acctype '01' amounts whose accperiod ends in M and whose fhperiodstate span lies within
    	// the span of a period having acctype '02' rows in that range. Sums join fhreins and scale
    	// by sharerate/100: 200000 at sharerate 25 gives 50000, shown as 5. acctype '10' rows,
    	// grouped by reinscode, unscaled and unfiltered by treaty or section, are added. A
    	// reinsurer with two share rates yields two inner rows, merged by the group by.
    	sqlString =
    		"select t.reinscode as reinscode,                          "
    		+"t.longname as reinscname,                "
    		+"sum(t.fbf) as fbf,                       "
    		+"sum(t.shxf)as shxf,                      "
    		+"sum(t.thpk) as pk ,                      "
    		+"sum(t.ys) as ysfbkx ,                    "
    		+"sum(t.yf) as yffbf                 "
   			+"from ( "
    		+"select t1.reinscode,                    "
    		+"t1.longname,                             "
    		+"round(sum(t1.fbf)/10000,6) as fbf,             "//保费合计
    		+"round(sum(t1.shxf)/10000,6) as shxf,           "//手续费合计
    		+"round(sum(t1.thpk)/10000,6) as thpk ,          "//摊回赔款合计
    		+"0 as ys ,                                      "
    		+"0 as yf                                    "
    		+"from (select h.reinscode as reinscode,                      "
    		+"(select dr.longname                              "
    		+"from prpdreins dr                             "
    		+"where dr.reinscode = h.reinscode) as longname,                  "
    		+"sum(a.fbf) * h.sharerate / 100 as fbf,                           "
    		+"sum(a.shxf)  * h.sharerate / 100 as shxf,                        "
    		+"sum(a.thpk) * h.sharerate / 100 as thpk                       "
    		+"from (select f.treatyno,                                                      "
    		+"sum(decode(i.itemcode, '01', i.itemvalue, 0)) as fbf,                           "
    		+"sum(decode(i.itemcode,                                      "
    		+"'02',                                            "
    		+"i.itemvalue,                                     "
    		+"'03',                                            "
    		+"i.itemvalue,                                     "
    		+"0)) as shxf,                          "
    		+"sum(decode(i.itemcode, '11', i.itemvalue, 0)) as thpk                   "
    		+"from prpjreinsfee f, prpjreinsfeeitem i                   "
    		+"where f.accno = i.accno                                      "
    		+"and f.payaccno = i.payaccno                                "
    		+"and f.opttype = '0'                                    "
    		+"and f.yearmonth between '"+date[2]+"' and '"+date[3]+"'  "
    		+conditions
    		+" and f.acctype <> '12'           "
    		+"and f.acctype <> '10'           "
    		+"group by f.treatyno               "
    		+"union all                          "
    		+"select f.treatyno,                 "
    		+"-sum(decode(i.itemcode, '01', i.itemvalue, 0)) as fbf,  "
    		+"-sum(decode(i.itemcode,        "
    		+"'02',              "
    		+"i.itemvalue,       "
    		+"'03',              "
    		+"i.itemvalue,       "
    		+"0)) as shxf,       "
    		+"-sum(decode(i.itemcode, '11', i.itemvalue, 0)) as thpk  "
    		+"from prpjreinsfee f, prpjreinsfeeitem i  "
    		+"where f.accno = i.accno                   "
    		+"and f.payaccno = i.payaccno             "
    		+"and f.opttype = '0'                  "
    		+conditions
    		+" and f.accperiod in                      "
    		+  "(select distinct t.accperiod        "
		    +		"from fhperiodstate t             "
		    +		"where t.accperiod like '%M'       "
		    +		"and exists                      "
		    +		"(select 1                         "
		    +			  "from fhperiodstate w     "
		    +		  	  "where w.accperiod in      "
		    +		        "(select distinct f.accperiod    "
		    +		           "from prpjreinsfee f          "
		    +		          "where f.yearmonth between '"+date[2]+"' and '"+date[3]+"'  "
		    +		            "and f.acctype = '02')      "
		    +		    "and w.startdate <= t.startdate     "
		    +		    "and w.enddate >= t.enddate)        "
		    +"        )                                             "
    		+"and f.acctype = '01'                               "
    		+"group by f.treatyno) a,                              "
    		+"fhreins h                                              "
    		+"where 1 = 1                                                  "
    		+"and a.treatyno = h.treatyno                                "
    		+"group by h.reinscode, h.sharerate                            "
    		+"union all                                                    "
    		+"select f.reinscode as reinscode,                              "
    		+"(select dr.longname                                    "
    		+"from prpdreins dr                                   "
    		+"where dr.reinscode = f.reinscode) as longname,       "
    		+"sum(decode(i.itemcode, '01', i.itemvalue, 0)) as fbf,  "
    		+"sum(decode(i.itemcode,                                 "
    		+"'02',                                       "
    		+"i.itemvalue,                                "
    		+"'03',                                       "
    		+"i.itemvalue,                                "
    		+"0)) as shxf,                                "
    		+"sum(decode(i.itemcode, '11', i.itemvalue, 0)) as thpk  "
    		+"from prpjreinsfee f, prpjreinsfeeitem i                     "
    		+"where f.accno = i.accno                                      "
    		+"and f.payaccno = i.payaccno                                "
    		+"and f.opttype = '0'                  "
    		+"and f.yearmonth between '"+date[2]+"' and '"+date[3]+"'  "
    		+"and f.acctype = '10'                                       "
    		+"group by f.reinscode) t1                                     "
    		+"group by t1.reinscode, t1.longname                                   "
    		+"union all "
    		+ " " +
    				"select " +
    				"		 t.reinscode as reinscode, " +
    				"        (select longname from prpdreins dr where dr.reinscode = t.reinscode) as longname, " +
    				"        round(sum(t.fbf)/10000,6) as bf, " +//分保费
    				"        round(sum(t.shxf)/10000,6) as shxf, " +//手续费
    				"        round(sum(t.thpk)/10000,6) as pk, " +//赔款
    				"        round(sum(t.ys)/10000,6) as ys, " +//应收
    				"        round(sum(t.yf)/10000,6) as yf " +//应付
    				"   from ( " +
    				"  		select f.treatyno, " +
    				"         	   f.reinscode, " +
    				"         	   sum(decode(i.itemcode, '01', i.itemvalue, 0)) as fbf, " +
    				"       	   sum(decode(i.itemcode, " +
    				"		   '02',  " +
    				"		   i.itemvalue,  " +
    				"		   '03',  " +
    				"		   i.itemvalue,  " +
    				"		   '41',  " +
    				"		   i.itemvalue,  " +
    				"		   0)) as shxf,  " +
    				"		   sum(decode(i.itemcode, '11', i.itemvalue, 0)) as thpk, " +
    				"		   0 as yf, " +
    				"		   0 as ys " +
    				"	  from prpjreinsfee f, prpjreinsfeeitem i " +
    				" 	 where f.payaccno = i.payaccno " +
    				"   	and f.accno = i.accno " +
     				"   and f.yearmonth between '"+date[2]+"' and '"+date[3]+"' " +
    				conditions+
    				"   	and f.acctype in ('14') " +
    				"   	and f.opttype = '2' " +
    				" 	group by f.treatyno, f.reinscode " +
    				"  		union all " +
    				"  		select f.treatyno, " +
    				" 	  	   f.reinscode, " +
    				" 		   0 as fbf, " +
    				" 		   0 as shxf, " +
    				" 		   0 as thpk, " +
    				"   	   sum(decode(d.itemcode, '01', d.itemvalue, 0)) as yf, " +
    				"   	   sum(decode(d.itemcode, " +
    				"			  '02', " +
    				"       		  d.itemvalue, " +
    				"    		  '03', " +
    				"       		  d.itemvalue, " +
    				"   	 		  '41', " +
    				"       		  d.itemvalue, " +
    				"   	 		  '11', " +
    				"       		  d.itemvalue, " +
    				"   	 		  0)) as ys " +
    				"  	  from prpjreinsfeeitem d, prpjreinsfee f " +
    				" 	 where 1 = 1 " +
    				"	   and d.accno = f.accno " +
    				"   	and d.payaccno = f.payaccno " +
    			    "		   and f.yearmonth <= '"+ date[3] +"' " +
    				conditions+
    				"	    and f.acctype in ( '14')	 " +
    				"	    and f.opttype in ( '2' ) " +
    				"  	  group by f.treatyno, f.reinscode " +
    				"   union all " +
    				"    select f.treatyno, " +
    				" 	  f.reinscode, " +
    				"  	  0 as fbf, " +
    				"   	  0 as shxf, " +
    				"		  0 as thpk, " +
    				"		  -sum(decode(d.itemcode, '01', d.itemvalue, 0)) as yf, " +
    				"         -sum(decode(d.itemcode, " +
    				"                 '02', " +
    				"                 d.itemvalue, " +
    				"                 '41', " +
    				"                 d.itemvalue, " +
    				"		  '03', " +
    				"      	  d.itemvalue, " +
    				"                 '11', " +
    				"                 d.itemvalue, " +
    				"                 0)) as ys " +
    				"          from prpjreinsfeeitem d, prpjreinspayment f " +
    				"         where 1 = 1 " +
    				"           and d.accno = f.accno " +
    				"           and d.payaccno = f.payaccno " +
    				"           and f.payrefdate is not null " +
    				"		  	and f.payrefdate <= '"+ date[1] +"' " +
    				conditions+
    				"           and f.acctype in ('14') " +
    				"          and f.opttype in ( '2' ) " +
    				"		 group by f.treatyno, f.reinscode " +
    				"		 ) t " +
    				" group by t.treatyno, t.reinscode " +
    				" having sum(t.fbf) <> 0 or sum(t.shxf) <> 0 or sum(t.thpk) <> 0 or sum(t.yf) <> 0 or sum(t.ys) <> 0 " +
    				" union all "+
    				"select t2.reinscode, " +
    				"       t2.longname, " +
    				"       0 as fbf , " +
    				"       0 as shxf, " +
    				"       0 as thpk , " +
    				"       round(sum(t2.ys) / 10000, 6) as ys, "+
    				"       round(sum(t2.yf) / 10000, 6) as yf "+
    				"  from (select h.reinscode as reinscode, " +
    				"               (select dr.longname " +
    				"                  from prpdreins dr " +
    				"                 where dr.reinscode = h.reinscode) as longname, " +
    				"               sum(a.ys) * h.sharerate / 100 as ys, " +
    				"               sum(a.yf) * h.sharerate / 100 as yf " +
    				"          from (" +
    				"	            select f.treatyno, " +
    				"		       	   	   sum(decode(d.itemcode, '01', d.itemvalue, 0)) as yf, " +
    				"		      		   sum(decode(d.itemcode, '02', d.itemvalue, '03',d.itemvalue,'11',d.itemvalue, 0)) as ys   " +
    				" 		 	  from prpjreinsfeeitem d, prpjreinsfee f " +
    				"  			 where 1 = 1 " +
    				"   		   and d.accno = f.accno " +
    				"   		   and d.payaccno = f.payaccno " +
    				"   		   and f.opttype = '0'                  "+
    				"   and f.yearmonth <= '"+ date[3] +"' " +
    				conditions+
                    "   		   and f.acctype in ('12')  " +
    				" 			 group by f.treatyno " +
    				" 			union all " +
    				" 			select f.treatyno, " +
    				"       		   -sum(decode(d.itemcode, '01', d.itemvalue, 0)) as yf, " +
    				"       		   -sum(decode(d.itemcode, '02', d.itemvalue, '03',d.itemvalue,'11',d.itemvalue, 0)) as ys   " +
    				"  		  from prpjreinsfeeitem d, prpjreinspayment f " +
    				" 		 where 1 = 1 " +
    				"   		   and d.accno = f.accno " +
    				"   		   and d.payaccno = f.payaccno " +
    				"   		   and f.opttype = '0'                  "+
    				"   		   and f.payrefdate is not null " +
    				"   		   and f.payrefdate <= date '"+ date[1] +"' " +
    				conditions+
    				"   		   and f.acctype in ('12')  " +
    				" 			 group by f.treatyno " +                                                                                          
    				" 			union all " +
    				" 			select f.treatyno, " +
    				"       		   sum(decode(d.itemcode, '01', d.itemvalue, 0)) as yf,  " +
    				"       		   sum(decode(d.itemcode, '02', d.itemvalue, '03',d.itemvalue,'11',d.itemvalue, 0)) as ys   " +
    		        "  		  from prpjreinsfeeitem d, prpjreinsfee f " +                  
    		        " 		 where 1 = 1                      " +
    		        "   		   and d.accno = f.accno          " +
    		        "   		   and d.payaccno = f.payaccno    " +
    				"   		   and f.opttype = '0'                  "+
    		        "   and f.yearmonth <= '"+ date[3] +"' " +
    		        conditions+
    		        "   		   and f.acctype = '01'           " +
    		        " 			 group by f.treatyno              " +
    		        " 			union all                         " +
    		        " 			select f.treatyno,                " +
    				"       		   -sum(decode(d.itemcode, '01', d.itemvalue, 0)) as yf,  " +
    				"       		   -sum(decode(d.itemcode, '02', d.itemvalue, '03',d.itemvalue,'11',d.itemvalue, 0)) as ys   " +
    				"  		  from prpjreinsfeeitem d, prpjreinsfee f  " +
    				" 		 where 1 = 1                               " +
    				"   		   and d.accno = f.accno                   " +
    				"   		   and d.payaccno = f.payaccno             " +
    				"   		   and f.opttype = '0'                  "+
                   conditions+
    		                    "   		   and f.accperiod in                      "+
	    				"       (select distinct t.accperiod        "+
	    				"          from fhperiodstate t             "+
	    				"         where t.accperiod like '%M'       "+
	    				"           and exists                      "+
	    				"         (select 1                         "+
	    				"                  from fhperiodstate w     "+
	    				"                 where w.accperiod in      "+
	    				"                       (select distinct f.accperiod  "+
	    				"                          from prpjreinsfee f        "+
	    				"                         where f.yearmonth <= '"+date[3]+"'    "+
	    				"                           and f.acctype = '12')     "+
	    				"                   and w.startdate <= t.startdate    "+
	    				"                   and w.enddate >= t.enddate))      "+
	    				"                   and f.acctype = '01'                              "+
	    				" 			 group by f.treatyno                                 " +
	    				" 			) a,                                                 " +
	    				" 		   fhreins h                                             " +
	    				" 	 where 1 = 1                                                 " +
	    				" 	   and a.treatyno = h.treatyno                               " +
	    				" 	 group by h.reinscode, h.sharerate                           " +
	    				" 	union all                                                    " +
	    				" 	select aa.reinscode as reinscode,                            " +
	    				" 	 	   (select dr.longname                                   " +
	    				" 		      from prpdreins dr                                  " +
	    				" 		     where dr.reinscode = aa.reinscode) as longname,     " +
	    				" 		   sum(aa.ys) as ys,                                     " +
	    				" 	 	   sum(aa.yf) as yf                                      " +
	    				" 	  from (                                                     " +
	    				"	   	select f.treatyno,                                   " +
	    				"   		   f.reinscode,                                 " +
	    				"   		   sum(decode(d.itemcode, '01', d.itemvalue, 0)) as yf,  " +
	    				"           sum(decode(d.itemcode, '02', d.itemvalue, '03',d.itemvalue,'11',d.itemvalue, 0)) as ys   " +
	    				"     from prpjreinsfeeitem d, prpjreinsfee f        " +
	    				" 	 where 1 = 1                                     " +
	    				"   	   and d.accno = f.accno                         " +
	    				"   	   and d.payaccno = f.payaccno                   " +
	    				"   	   and f.opttype = '0'                  "+
	    				 "   and f.yearmonth <= '"+ date[3] +"' " +
	    				"   	   and f.acctype in ('10')                       " +
	    				" 	   group by f.treatyno, f.reinscode                " +
	    				"   union all                                        " +
	    				" 	select f.treatyno,                              " +
	    				"         f.reinscode,                             " +
	    				"        -sum(decode(d.itemcode, '01', d.itemvalue, 0)) as yf,  " +
	    				"        -sum(decode(d.itemcode, '02', d.itemvalue, '03',d.itemvalue,'11',d.itemvalue, 0)) as ys    " +
	    				"     from prpjreinsfeeitem d, prpjreinspayment f   " +
	    				" 	 where 1 = 1                                     " +
	    				"   	   and d.accno = f.accno                        " +
	    				"   	   and d.payaccno = f.payaccno                  " +
	    				"   	   and f.opttype = '0'                  "+
	    				"   	   and f.payrefdate is not null                 " +
	    				"   	   and f.payrefdate <= date '"+date[1]+"'  " +
	    				"   	   and f.acctype in ('10')                      " +
	    				" 	  group by f.treatyno, f.reinscode              " +
	    				"   ) aa                                             " +
	    				" 	group by aa.reinscode) t2                               " +
	    				" group by t2.reinscode, t2.longname having (sum(t2.ys) != 0 or sum(t2.yf) != 0)   "+
	    				")t "//按再保人过滤
	    		+" where 1= 1      "
	    		+ conditionsReins
	    		+" group by t.reinscode, t.longname      ";
    	// Part two takes acctype '14' rows with opttype '2' per treaty and reinsurer; ys and yf
    	// are items accrued up to date[3] minus prpjreinspayment amounts with payrefdate at most
    	// date[1]. Part three nets acctype '12' and '01' balances the same way and scales them per
    	// treaty by sharerate, adding unscaled acctype '10' balances. Groups whose sums are all
    	// zero are dropped by the HAVING clauses. The result has one row per reinscode and
    	// longname pair.
    	return sqlString;
    }
    
    /**
     * 预付摊回保费情况查询SQL（不含临分）
     */
    public String getSQLStringBySFHY(String treatyNoChuans,String sectionNo,String fhReins,String accPeriod,String[] date){
    	// Builds the same query as getSQLStringBySF except that no branch reads acctype '10' rows;
    	// the first branch's acctype <> '10' test then excludes them entirely.
    	date = escapeSql(date);
    	// Same alias split: conditions on f. for the prpjreinsfee and prpjreinspayment branches,
    	// conditionsReins on t. for the outermost select.
    	String conditions = "";
    	String conditionsReins = "";
    	// Only the empty string means no treaty filter.
    	if("".equals(treatyNoChuans)){
    		conditions = " and 1=1";
    	}else{
    		String[] treatyNoS = treatyNoChuans.split(",");
    		for(int i=0;i<treatyNoS.length;i++){
    			if(i==0){
    				// Produces the same IN-list text as the other builder, with the f. prefix.
    				conditions = conditions + " and f.treatyno in ('" + escapeSql(treatyNoS[i]) + "'";
    			}else{
    				conditions = conditions + ",'" + escapeSql(treatyNoS[i]) + "'";
    			}
    		}
    		conditions = conditions + ")";
    	}
    	if("-".equals(sectionNo)){
    		conditions = conditions+" and 1=1";
    	}else{
    		// An empty sectionNo still filters on f.sectionno='', as in the other builders.
    		conditions = conditions+" and f.sectionno='"+escapeSql(sectionNo)+"'";
    	}
    	if("".equals(fhReins)){
    		conditionsReins = conditionsReins + " and 1=1";
    	}else{
    		String[] fhReinsArray = fhReins.split(",");
    		for(int i=0;i<fhReinsArray.length;i++){
    			if(i==0){
    				// Applied after the union, so a reinsurer left out here still contributes
    				// nothing to any part.
    				conditionsReins = conditionsReins + " and t.reinscode in ('" + escapeSql(fhReinsArray[i]) + "'";
    			}else{
    				conditionsReins = conditionsReins + ",'" + escapeSql(fhReinsArray[i]) + "'";
    			}
    		}
    		conditionsReins = conditionsReins + ")";
    	}
    	// As in getSQLStringBySF, accPeriod adds no filter.
    	if("".equals(accPeriod)){
    		conditions = conditions + " and 1=1";
    	}
    	String sqlString = null;
    	// Same three-part UNION ALL and column order as getSQLStringBySF, with part one reduced to
    	// the fhreins-scaled treaty sums and part three to the scaled treaty balances. Any change
    	// to column order, aliases or the 10000 scaling must be made in both builders, because the
    	// report method reads either result through the same names.
    	sqlString =
    		"select t.reinscode as reinscode,                          "
    		+"t.longname as reinscname,                "
    		+"sum(t.fbf) as fbf,                       "
    		+"sum(t.shxf)as shxf,                      "
    		+"sum(t.thpk) as pk ,                      "
    		+"sum(t.ys) as ysfbkx ,                    "
    		+"sum(t.yf) as yffbf                 "
   			+"from ( "
    		+"select t1.reinscode,                    "
    		+"t1.longname,                             "
    		+"round(sum(t1.fbf)/10000,6) as fbf,             "//保费合计
    		+"round(sum(t1.shxf)/10000,6) as shxf,           "//手续费合计
    		+"round(sum(t1.thpk)/10000,6) as thpk ,          "//摊回赔款合计
    		+"0 as ys ,                                      "
    		+"0 as yf                                    "
    		+"from (select h.reinscode as reinscode,                      "
    		+"(select dr.longname                              "
    		+"from prpdreins dr                             "
    		+"where dr.reinscode = h.reinscode) as longname,                  "
    		+"sum(a.fbf) * h.sharerate / 100 as fbf,                           "
    		+"sum(a.shxf)  * h.sharerate / 100 as shxf,                        "
    		+"sum(a.thpk) * h.sharerate / 100 as thpk                       "
    		+"from (select f.treatyno,                                                      "
    		+"sum(decode(i.itemcode, '01', i.itemvalue, 0)) as fbf,                           "
    		+"sum(decode(i.itemcode,                                      "
    		+"'02',                                            "
    		+"i.itemvalue,                                     "
    		+"'03',                                            "
    		+"i.itemvalue,                                     "
    		+"0)) as shxf,                          "
    		+"sum(decode(i.itemcode, '11', i.itemvalue, 0)) as thpk                   "
    		+"from prpjreinsfee f, prpjreinsfeeitem i                   "
    		+"where f.accno = i.accno                                      "
    		+"and f.payaccno = i.payaccno                                "
    		+"and f.opttype = '0'                                    "
    		+"and f.yearmonth between '"+date[2]+"' and '"+date[3]+"'  "
    		+conditions
    		+" and f.acctype <> '12'           "
    		+"and f.acctype <> '10'           "
    		+"group by f.treatyno               "
    		+"union all                          "
    		+"select f.treatyno,                 "
    		+"-sum(decode(i.itemcode, '01', i.itemvalue, 0)) as fbf,  "
    		+"-sum(decode(i.itemcode,        "
    		+"'02',              "
    		+"i.itemvalue,       "
    		+"'03',              "
    		+"i.itemvalue,       "
    		+"0)) as shxf,       "
    		+"-sum(decode(i.itemcode, '11', i.itemvalue, 0)) as thpk  "
    		+"from prpjreinsfee f, prpjreinsfeeitem i  "
    		+"where f.accno = i.accno                   "
    		+"and f.payaccno = i.payaccno             "
    		+"and f.opttype = '0'                  "
    		+conditions
    		+" and f.accperiod in                      "
    		+  "(select distinct t.accperiod        "
		    +		"from fhperiodstate t             "
		    +		"where t.accperiod like '%M'       "
		    +		"and exists                      "
		    +		"(select 1                         "
		    +			  "from fhperiodstate w     "
		    +		  	  "where w.accperiod in      "
		    +		        "(select distinct f.accperiod    "
		    +		           "from prpjreinsfee f          "
		    +		          "where f.yearmonth between '"+date[2]+"' and '"+date[3]+"'  "
		    +		            "and f.acctype = '02')      "
		    +		    "and w.startdate <= t.startdate     "
		    +		    "and w.enddate >= t.enddate)        "
		    +"        )                                             "
    		+"and f.acctype = '01'                               "
    		+"group by f.treatyno) a,                              "
    		+"fhreins h                                              "
    		+"where 1 = 1                                                  "
    		+"and a.treatyno = h.treatyno                                "
    		+"group by h.reinscode, h.sharerate                            "
    		+") t1                           "
    		+"group by t1.reinscode, t1.longname "
    		+"union all "
    		+ " " +
    				"select " +
    				"		 t.reinscode as reinscode, " +
    				"        (select longname from prpdreins dr where dr.reinscode = t.reinscode) as longname, " +
    				"        round(sum(t.fbf)/10000,6) as bf, " +//分保费
    				"        round(sum(t.shxf)/10000,6) as shxf, " +//手续费
    				"        round(sum(t.thpk)/10000,6) as pk, " +//赔款
    				"        round(sum(t.ys)/10000,6) as ys, " +//应收
    				"        round(sum(t.yf)/10000,6) as yf " +//应付
    				"   from ( " +
    				"  		select f.treatyno, " +
    				"         	   f.reinscode, " +
    				"         	   sum(decode(i.itemcode, '01', i.itemvalue, 0)) as fbf, " +
    				"       	   sum(decode(i.itemcode, " +
    				"		   '02',  " +
    				"		   i.itemvalue,  " +
    				"		   '03',  " +
    				"		   i.itemvalue,  " +
    				"		   '41',  " +
    				"		   i.itemvalue,  " +
    				"		   0)) as shxf,  " +
    				"		   sum(decode(i.itemcode, '11', i.itemvalue, 0)) as thpk, " +
    				"		   0 as yf, " +
    				"		   0 as ys " +
    				"	  from prpjreinsfee f, prpjreinsfeeitem i " +
    				" 	 where f.payaccno = i.payaccno " +
    				"   	and f.accno = i.accno " +
     				"   and f.yearmonth between '"+date[2]+"' and '"+date[3]+"' " +
    				conditions+
    				"   	and f.acctype in ('14') " +
    				"   	and f.opttype = '2' " +
    				" 	group by f.treatyno, f.reinscode " +
    				"  		union all " +
    				"  		select f.treatyno, " +
    				" 	  	   f.reinscode, " +
    				" 		   0 as fbf, " +
    				" 		   0 as shxf, " +
    				" 		   0 as thpk, " +
    				"   	   sum(decode(d.itemcode, '01', d.itemvalue, 0)) as yf, " +
    				"   	   sum(decode(d.itemcode, " +
    				"			  '02', " +
    				"       		  d.itemvalue, " +
    				"    		  '03', " +
    				"       		  d.itemvalue, " +
    				"   	 		  '41', " +
    				"       		  d.itemvalue, " +
    				"   	 		  '11', " +
    				"       		  d.itemvalue, " +
    				"   	 		  0)) as ys " +
    				"  	  from prpjreinsfeeitem d, prpjreinsfee f " +
    				" 	 where 1 = 1 " +
    				"	   and d.accno = f.accno " +
    				"   	and d.payaccno = f.payaccno " +
    			    "		   and f.yearmonth <= '"+ date[3] +"' " +
    				conditions+
    				"	    and f.acctype in ( '14')	 " +
    				"	    and f.opttype in ( '2' ) " +
    				"  	  group by f.treatyno, f.reinscode " +
    				"   union all " +
    				"    select f.treatyno, " +
    				" 	  f.reinscode, " +
    				"  	  0 as fbf, " +
    				"   	  0 as shxf, " +
    				"		  0 as thpk, " +
    				"		  -sum(decode(d.itemcode, '01', d.itemvalue, 0)) as yf, " +
    				"         -sum(decode(d.itemcode, " +
    				"                 '02', " +
    				"                 d.itemvalue, " +
    				"                 '41', " +
    				"                 d.itemvalue, " +
    				"		  '03', " +
    				"      	  d.itemvalue, " +
    				"                 '11', " +
    				"                 d.itemvalue, " +
    				"                 0)) as ys " +
    				"          from prpjreinsfeeitem d, prpjreinspayment f " +
    				"         where 1 = 1 " +
    				"           and d.accno = f.accno " +
    				"           and d.payaccno = f.payaccno " +
    				"           and f.payrefdate is not null " +
    				"		  	and f.payrefdate <= '"+ date[1] +"' " +
    				conditions+
    				"           and f.acctype in ('14') " +
    				"          and f.opttype in ( '2' ) " +
    				"		 group by f.treatyno, f.reinscode " +
    				"		 ) t " +
    				" group by t.treatyno, t.reinscode " +
    				" having sum(t.fbf) <> 0 or sum(t.shxf) <> 0 or sum(t.thpk) <> 0 or sum(t.yf) <> 0 or sum(t.ys) <> 0 " +
    				" union all "+
    				"select t2.reinscode, " +
    				"       t2.longname, " +
    				"       0 as fbf , " +
    				"       0 as shxf, " +
    				"       0 as thpk , " +
    				"       round(sum(t2.ys) / 10000, 6) as ys, "+
    				"       round(sum(t2.yf) / 10000, 6) as yf "+
    				"  from (select h.reinscode as reinscode, " +
    				"               (select dr.longname " +
    				"                  from prpdreins dr " +
    				"                 where dr.reinscode = h.reinscode) as longname, " +
    				"               sum(a.ys) * h.sharerate / 100 as ys, " +
    				"               sum(a.yf) * h.sharerate / 100 as yf " +
    				"          from (" +
    				"	            select f.treatyno, " +
    				"		       	   	   sum(decode(d.itemcode, '01', d.itemvalue, 0)) as yf, " +
    				"		      		   sum(decode(d.itemcode, '02', d.itemvalue, '03',d.itemvalue,'11',d.itemvalue, 0)) as ys   " +
    				" 		 	  from prpjreinsfeeitem d, prpjreinsfee f " +
    				"  			 where 1 = 1 " +
    				"   		   and d.accno = f.accno " +
    				"   		   and d.payaccno = f.payaccno " +
    				"   		   and f.opttype = '0'                  "+
    				"   and f.yearmonth <= '"+ date[3] +"' " +
    				conditions+
                    "   		   and f.acctype in ('12')  " +
    				" 			 group by f.treatyno " +
    				" 			union all " +
    				" 			select f.treatyno, " +
    				"       		   -sum(decode(d.itemcode, '01', d.itemvalue, 0)) as yf, " +
    				"       		   -sum(decode(d.itemcode, '02', d.itemvalue, '03',d.itemvalue,'11',d.itemvalue, 0)) as ys   " +
    				"  		  from prpjreinsfeeitem d, prpjreinspayment f " +
    				" 		 where 1 = 1 " +
    				"   		   and d.accno = f.accno " +
    				"   		   and d.payaccno = f.payaccno " +
    				"   		   and f.opttype = '0'                  "+
    				"   		   and f.payrefdate is not null " +
    				"   		   and f.payrefdate <= date '"+ date[1] +"' " +
    				conditions+
    				"   		   and f.acctype in ('12')  " +
    				" 			 group by f.treatyno " +                                                                                          
    				" 			union all " +
    				" 			select f.treatyno, " +
    				"       		   sum(decode(d.itemcode, '01', d.itemvalue, 0)) as yf,  " +
    				"       		   sum(decode(d.itemcode, '02', d.itemvalue, '03',d.itemvalue,'11',d.itemvalue, 0)) as ys   " +
    		        "  		  from prpjreinsfeeitem d, prpjreinsfee f " +                  
    		        " 		 where 1 = 1                      " +
    		        "   		   and d.accno = f.accno          " +
    		        "   		   and d.payaccno = f.payaccno    " +
    				"   		   and f.opttype = '0'                  "+
    		        "   and f.yearmonth <= '"+ date[3] +"' " +
    		        conditions+
    		        "   		   and f.acctype = '01'           " +
    		        " 			 group by f.treatyno              " +
    		        " 			union all                         " +
    		        " 			select f.treatyno,                " +
    				"       		   -sum(decode(d.itemcode, '01', d.itemvalue, 0)) as yf,  " +
    				"       		   -sum(decode(d.itemcode, '02', d.itemvalue, '03',d.itemvalue,'11',d.itemvalue, 0)) as ys   " +
    				"  		  from prpjreinsfeeitem d, prpjreinsfee f  " +
    				" 		 where 1 = 1                               " +
    				"   		   and d.accno = f.accno                   " +
    				"   		   and d.payaccno = f.payaccno             " +
    				"   		   and f.opttype = '0'                  "+
                   conditions+
    		                    "   		   and f.accperiod in                      "+
	    				"       (select distinct t.accperiod        "+
	    				"          from fhperiodstate t             "+
	    				"         where t.accperiod like '%M'       "+
	    				"           and exists                      "+
	    				"         (select 1                         "+
	    				"                  from fhperiodstate w     "+
	    				"                 where w.accperiod in      "+
	    				"                       (select distinct f.accperiod  "+
	    				"                          from prpjreinsfee f        "+
	    				"                         where f.yearmonth <= '"+date[3]+"'    "+
	    				"                           and f.acctype = '12')     "+
	    				"                   and w.startdate <= t.startdate    "+
	    				"                   and w.enddate >= t.enddate))      "+
	    				"                   and f.acctype = '01'                              "+
	    				" 			 group by f.treatyno                                 " +
	    				" 			) a,                                                 " +
	    				" 		   fhreins h                                             " +
	    				" 	 where 1 = 1                                                 " +
	    				" 	   and a.treatyno = h.treatyno                               " +
	    				" 	 group by h.reinscode, h.sharerate                           " +
	    				") t2 "
	    		  +"group by t2.reinscode, t2.longname having (sum(t2.ys) != 0 or sum(t2.yf) != 0)   "
	    		  +")t "//按再保人过滤
	    		+" where 1 =1     "
	    		+ conditionsReins
	    		+" group by t.reinscode, t.longname      ";
    	// The returned text ends with the GROUP BY on reinscode and longname, so the report method
    	// gets one row per pair.
    	return sqlString;
    }
    
    //转义单引号，防止SQL注入
    private static String escapeSql(String value){
        // Doubles each single quote so the value stays inside one SQL string literal: a'b becomes
        // a''b. Null input returns null.
        return value == null ? null : value.replace("'", "''");
    }
    
    //转义数组中各值的单引号
    private static String[] escapeSql(String[] values){
        // A null array comes back as null rather than an empty array.
        if(values == null){
            return null;
        }
        // Writes into a new array of the same length, so the caller's array keeps its unescaped
        // values.
        String[] result = new String[values.length];
        for(int i=0;i<values.length;i++){
            // Null elements stay null through the single-value overload.
            result[i] = escapeSql(values[i]);
        }
        return result;
    }
    
}
