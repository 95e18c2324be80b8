/*
 * Produces the treaty paid-claims statistics report. execute builds two SQL filter fragments from
 * the request parameters. conditions1 filters the fzpayacc part by treaty, section, reinsurer and
 * account period. conditions2 filters the grouped fzacc part by the extra treaty numbers,
 * reinsurer and the date range of the period's quarter. When direction is tpps,
 * getReinsTreatyPrePayReport runs getReportSQL's query, maps each row to a TPrePayStaSchema, and
 * puts the list and its column totals on the request. readyDataForExcel runs first so the page can
 * refill its form.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.out.tprepaysta.TPrePayStaSchema;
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

public class UITPrePayStaFacade extends Action {
	public ActionForward execute(ActionMapping actionMapping, 
			ActionForm actionForm,
			HttpServletRequest httpServletRequest,
			HttpServletResponse httpServletResponse) throws Exception {
		
		String direction = httpServletRequest.getParameter("direction");
		String treatyNoChuans = httpServletRequest.getParameter("treatyNo");	//主合约号-多选传串
		String sectionNo = httpServletRequest.getParameter("sectionNo");	//分区号
		String xTreatyNoChuans = httpServletRequest.getParameter("xTreatyNo"); //附加主合约OR主附加主合约
		String fhReins = httpServletRequest.getParameter("fhReins"); //再保公司-多选传串
		String accPeriod = httpServletRequest.getParameter("accPeriod"); //账期
		String excel = httpServletRequest.getParameter("excel");
		// Runs before any filtering, so the raw parameter strings are echoed back even if building
		// the query later fails.
		readyDataForExcel(httpServletRequest, treatyNoChuans, sectionNo, xTreatyNoChuans, fhReins, accPeriod, excel);
		String forward = "";
		String conditions1 = "";
		String conditions2 = "";
		// conditions1 is appended after acctype='12' in the SQL, so every fragment begins with
		// "and". For example, treatyNo "T1,T2" gives "and treatyno in('T1','T2')".
		if ("".equals(treatyNoChuans)) {
			conditions1 = " and 1=1";
		} else {
			String[] treatyNoS = treatyNoChuans.split(",");
			for (int i=0; i<treatyNoS.length; i++) {
				if (i == 0) {
					conditions1 += "and treatyno in('" + escapeSql(treatyNoS[i]) + "'"; 
				} else {
					conditions1 += ",'" + escapeSql(treatyNoS[i]) + "'";
				}
			}
			conditions1 += ")";
		}
		
		// The value "-" means no section was chosen; an empty string would instead filter on
		// sectionno=''.
		if ("-".equals(sectionNo)) {	//若选择无则不管是否有分区，数据都要
			conditions1 += " and 1=1";
		} else {
			conditions1 += " and sectionno='" + escapeSql(sectionNo) + "'";
		}
		
		//主附加主合约处理
		if ("".equals(xTreatyNoChuans)) {
			conditions2 = " 1=1";
		} else {
			String[] xTreatyNoS = xTreatyNoChuans.split(",");
			for (int i=0; i<xTreatyNoS.length; i++) {
				if (i == 0) {
					conditions2 += " treatyno in('" + escapeSql(xTreatyNoS[i]) + "'"; 
				} else {
					conditions2 += ",'" + escapeSql(xTreatyNoS[i]) + "'";
				}
			}
			conditions2 += ")";
		}

		//分再公司处理
		if ("".equals(fhReins)) {	//若选择全部分公司，数据都要
			conditions1 += " and 1=1";
			conditions2 += " and 1=1";
		} else {
			// The same reinsurer list is applied to both fragments so both halves of the union
			// cover the same companies.
			String[] fhReinsArray = fhReins.split(",");
			for (int i=0; i<fhReinsArray.length; i++) {
				if (i == 0) {
					conditions1 += " and reinscode in ('" + escapeSql(fhReinsArray[i]) + "'"; 
					conditions2 += " and reinscode in ('" + escapeSql(fhReinsArray[i]) + "'"; 
				} else {
					conditions1 += ",'" + escapeSql(fhReinsArray[i]) + "'";
					conditions2 += ",'" + escapeSql(fhReinsArray[i]) + "'";
				}
			}
			conditions1 += ")";
			conditions2 += ")";
		}
		
		//账期处理
		if ("".equals(accPeriod)) {	//若不选择账期，则全部账期都要
			conditions1 += " and 1=1";
			conditions2 += " and 1=1";
		} else {
			// The payment part matches accperiod exactly. The other part compares accdate with
			// byQuarterGetDate's range, where element 0 is the start and element 1 the end, both
			// as yyyy-mm-dd and inclusive via between.
			conditions1 += " and accperiod='" + escapeSql(accPeriod) + "'";
			UICheckItemFacade uiCheckItemFacade = new UICheckItemFacade();
			String[] dates = uiCheckItemFacade.byQuarterGetDate(accPeriod);	//根据传入的季度得到指定季度的起止日期
			conditions2 += " and accdate between to_date('" + escapeSql(dates[0]) + "','yyyy-mm-dd') and to_date('" + escapeSql(dates[1]) +"','yyyy-mm-dd')";
		}
		
		// Any other direction runs no query and leaves forward empty.
		if ("tpps".equals(direction)) {
			Collection<TPrePayStaSchema> TPrePayStaSchemaList = 
				getReinsTreatyPrePayReport(httpServletRequest, conditions1, conditions2);
			httpServletRequest.setAttribute("TPrePayStaSchemaList", TPrePayStaSchemaList);
			forward = "tprepays";
		}
		
		return actionMapping.findForward(forward);
	}
	
	/**
	 * 取得合约已付赔款统计报表，并将合计值放入request
	 * @param httpServletRequest
	 * @param conditions1 分出财务已付部分的查询条件
	 * @param conditions2 分耗部分的查询条件
	 * @throws Exception 
	 */
	public Collection<TPrePayStaSchema> getReinsTreatyPrePayReport(HttpServletRequest httpServletRequest,
			String conditions1 ,
			String conditions2) throws Exception {
		
		Collection<TPrePayStaSchema> TPrePayStaSchemaList = new ArrayList<TPrePayStaSchema>();
		
		// Running totals of the two report columns, in the same already-divided units as each row.
		double sumFbf = 0;
		double sumThpk = 0;
		
		DBManager dbManager = new DBManager();
		
		try {
			// The connection comes from the JNDI name configured as sysconst.REINS_JNDI. Any
			// exception rolls the transaction back and is rethrown, and close runs in every case.
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();
			
			String sqlString = getReportSQL(conditions1,conditions2);
			ResultSet resultSet = dbManager.executeQuery(sqlString);
			while (resultSet.next()) {
				//报表上各字段一行
				TPrePayStaSchema schema = new TPrePayStaSchema();
				schema.setReinscode(dbManager.getString(resultSet,"reinscode"));
				schema.setReinsname(dbManager.getString(resultSet,"reinsname"));
				schema.setTreatyno(dbManager.getString(resultSet, "treatyno"));
				schema.setTreatyname(dbManager.getString(resultSet, "treatyname"));
				schema.setSharerate(dbManager.getDouble(resultSet, "sharerate"));
				
				schema.setFbf(dbManager.getDouble(resultSet,"fbf"));
				// Each value is read a second time for the total, so a row's fbf and the total
				// always agree.
				sumFbf += dbManager.getDouble(resultSet,"fbf");
				
				schema.setThpk(dbManager.getDouble(resultSet,"thpk"));
				sumThpk += dbManager.getDouble(resultSet,"thpk");
				
				TPrePayStaSchemaList.add(schema);
			}
			resultSet.close();
			dbManager.commitTransaction();
		} catch (Exception ex) {
			dbManager.rollbackTransaction();
			throw ex;
		} finally {
			dbManager.close();
		}
		
		// The totals reach the request only after the query succeeds, because an exception leaves
		// the method before this point.
		httpServletRequest.setAttribute("sumFbf",sumFbf);
		httpServletRequest.setAttribute("sumThpk",sumThpk);
		
		return TPrePayStaSchemaList;
	}
	
	/**
	 * 拼报表的SQL
	 */
	public String getReportSQL(String conditions1 ,String conditions2) {
		// The first union branch joins filtered fzpayacc rows to per-payaccno sums of fzpayitem
		// and takes treaty names from fhtreaty. The second branch groups fzacc and fzitem rows by
		// treaty, section, risk, reinsurer, date and share, applies conditions2, and takes names
		// from gyic.fhxtreaty. The combined rows are grouped per reinsurer, treaty and share,
		// amounts are divided by 10000, and prpdreins supplies the reinsurer long name.
		String sqlString = null;

		sqlString = "select t6.reinscode as reinscode,r.longname as reinsname," +
		"t6.treatyno as treatyno,t6.treatyname as treatyname, " +
		" t6.sharerate as sharerate,t6.fbf/10000 as fbf,t6.thpk/10000 as thpk " +
		" from ( " +
		" select reinscode,treatyno,treatyname,round(sharerate,2) as sharerate,sum(fbf) as fbf,sum(thpk) as thpk " +
		" from ( " +
		" select t1.treatyno as treatyno,t2.treatyname as treatyname,t1.riskcode as riskcode, " +
		" t1.reinscode as reinscode,t1.accperiod as accperiod,t1.sharerate as sharerate, " +
		" t1.fbf as fbf,t1.thpk as thpk " +
		" from ( " +
		" select a.treatyno as treatyno,a.sectionno as sectionno,a.riskcode as riskcode, " +
		" a.reinscode as reinscode,a.accperiod as accperiod,a.sharerate as sharerate, " +
		" i.fbf as fbf,i.thpk as thpk " +
		" from ( " +
		" select accno,payaccno,treatyno,sectionno,riskcode,reinscode,accperiod,sharerate " +
		" from fzpayacc  " +
		" where acctype='12' " + 
		conditions1 + " " +
		" ) a,( " +
		" select payaccno,sum(decode(itemcode,'01',itemvalue,0)) as fbf, " +
		" sum(decode(itemcode,'11',itemvalue,0)) as thpk " +
		" from fzpayitem " +
		" where itemcode='01' or itemcode='11' " +
		" group by payaccno " +
		" ) i " +
		" where a.payaccno=i.payaccno " +
		" ) t1,fhtreaty t2 " +
		" where t1.treatyno=t2.treatyno " +
		" union all " +
		" select t3.treatyno as treatyno,t4.treatyname as treatyname,t3.riskcode as riskcode,t3.reinscode as reinscode, " +
		" t3.accperiod as accperiod,t3.sharerate as sharerate,t3.fbf as fbf,t3.thpk as thpk " +
		" from ( " +
		" select treatyno,sectionno,riskcode,reinscode,to_char(accdate,'yyyy-mm-dd') as accperiod,sharerate,fbf,thpk " +
		" from ( " +
		" select treatyno,sectionno,riskcode,reinscode,accdate,sharerate,fbf,pk as thpk " +
		" from ( " +
		" select a.treatyno as treatyno,a.sectionno as sectionno,i.riskcode as riskcode, " +
		" a.reinscode as reinscode,a.accdate as accdate,a.sharerate as sharerate, " +
		" sum(decode(substr(a.flag,10,1),'3',i.itemvalue,0)) as fbf, " +
		" sum(decode(substr(a.flag,10,1),'2',i.itemvalue,0)) as pk " +
		" from fzacc a,fzitem i " +
		" where a.accno=i.accno and a.opttype='0' " +
		" and a.acctype='13' " +
		" and (substr(a.flag,10,1)='3' or substr(a.flag,10,1)='2') " +
		" group by a.treatyno,a.sectionno,i.riskcode,a.reinscode,a.accdate,a.sharerate " +
		" ) chphy " +
		" where " + conditions2 + " " +
		" ) t " +
		" ) t3,gyic.fhxtreaty t4 " +
		" where t3.treatyno=t4.treatycode " +
		" ) t5 " +
		" group by reinscode,treatyno,treatyname,sharerate " +
		" order by reinscode,treatyno " +
		" ) t6,prpdreins r " +
		" where t6.reinscode=r.reinscode";
		
		return sqlString;
	}
	
	/**
	 * 数据为导出Excel准备
	 * @param httpServletRequest
	 * @param excel
	 */
	public void readyDataForExcel(HttpServletRequest httpServletRequest,
			String treatyNoChuans,
			String sectionNo,
			String xTreatyNoChuans,
			String fhReins,
			String accPeriod,
			String excel) {
		// Filter values are echoed only when excel is "0". The excel flag itself is always set, so
		// the page can tell which mode it is in.
		if ("0".equals(excel)) {	//排除导出Excel时的数据传入
			httpServletRequest.setAttribute("treatyNo", treatyNoChuans);
			httpServletRequest.setAttribute("sectionNo", sectionNo);
			httpServletRequest.setAttribute("xTreatyNo", xTreatyNoChuans);
			httpServletRequest.setAttribute("fhReins", fhReins);
			httpServletRequest.setAttribute("accPeriod", accPeriod);
		}
		httpServletRequest.setAttribute("excel",excel);
	}
	
	//单引号转义，防止拼接查询条件时被注入
	private static String escapeSql(String value) {
		// Doubles single quotes so each value stays inside its quoted literal, for example a'b
		// becomes a''b; null passes through unchanged.
		return value == null ? null : value.replace("'", "''");
	}

}
