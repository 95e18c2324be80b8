/*
 * Struts action behind a reinsurance detail report. execute reads the filter parameters, echoes
 * them back as request attributes, fills two dropdown lists (reinsurers and underwriting years)
 * and turns a quarter-style accounting period into a start and end date. getSQLString builds one
 * large Oracle query from the escaped filters, setBusinessList runs it and maps each row into a
 * BusinessListSchema, and execute then splits those rows by treaty number and totals them per
 * treaty. Everything reaches the page through request attributes, with per-treaty values keyed by
 * a numeric suffix. The direction parameter decides both which treaty types the query selects and
 * which forward is returned, and each query method opens and closes its own DBManager.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.out.bl.facade.BLFhSectionReinsFacade;
import com.sylarix.reins.out.bl.facade.BLFhTreatyFacade;
import com.sylarix.reins.out.businesslist.BusinessListSchema;
import com.sylarix.reins.out.dto.domain.FhSectionReinsDto;
import com.sylarix.reins.out.dto.domain.FhTreatyDto;
import com.sylarix.reins.utility.dto.domain.PrpDReinsDto;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * <p>Description:</p> 
 * 一般业务流水簿/非水明细表查询，含“直保保费”、“再保费”、“再保费增值税”、“再保费税金”、“再保费附加”、“再保费代扣”列
 */
public class UITtyBusinessListFacade extends Action {
	/**
	 * Runs in a fixed order: filter echo, dropdown data, date range, main query, then per-treaty
	 * grouping. byQuarterGetDate must run before setBusinessList because the query needs the date
	 * pair. The request must carry treatyNo and accPeriod, since both are split or cut without a
	 * null check.
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		
		// Drives two choices: the treaty types the SQL selects and the forward name returned at
		// the end; only "businessList" and "businessWaterList" are acted on.
		String direction = request.getParameter("direction");//标识 流水簿 还是 非水比例
		
		// Comma-separated treaty numbers; the same string is split again below to group rows and
		// to number the per-treaty attributes.
		String treatyNoChuan = request.getParameter("treatyNo");//合同号
		// A value of "-" means every section; anything else becomes an equality filter in the
		// query.
		String sectionNo = request.getParameter("sectionNo");//账单分区
		// An empty string means no currency filter; "CNY" also sets the display name below.
		String currency = request.getParameter("currency");//币种
		// Comma-separated reinsurer codes; empty means no reinsurer filter in the main query.
		String fhReinsChuan = request.getParameter("fhReins");//分入公司
		// Expected as year, dash, two-digit quarter and "Q", e.g. "YYYY-03Q"; byQuarterGetDate
		// relies on that layout.
		String accPeriod = request.getParameter("accPeriod");//账单日期
		// Comma-separated; applied only to the outermost query level, and empty means all risks.
		String riskCodeChuan = request.getParameter("riskCode");//险种代码
		
		// Placeholder; replaced by the array byQuarterGetDate returns.
		String[] dates = new String[2];//会计期间 对应的起保日-终保日
		
		String forward = "";
		
		//分合同汇总数据
		double sumZBF = 0.0;//直保保费
		double sumZYBF = 0.0;//直业保费
		double sumZMBF = 0.0;//直免保费
		double sumYJPK = 0.0;//原接赔款
		double sumFBF = 0.0;//分保费
		double sumFBFVAT = 0.0;//分保费增值税
		double sumVAT = 0.0;//增值税
		double sumVATFJ = 0.0;//分保费附加
		double sumVATWH = 0.0;//分保费代扣
		double sumSHUI = 0.0;//分保费税金
		double sumFBSHXF = 0.0;//摩托车改交强分摊险手续费
		double sumTHPK = 0.0;//摊回赔款
		double sumXJCX = 0.0;//现金赔款
		double sumFBBalance = 0.0;//分保账户余额
		double sumWJPK = 0.0;//未决赔款 
		// Claim counts are int because setBusinessList reads them with getInt.
		int sumYJPASL = 0;//原接赔案数量
		int sumWJPKSL =0;//未决赔案数量
		// Sum of each row's reinsBalance, that is the row's balance times its share rate over 100.
		double sumReinsBalance = 0.0;//计算后的分入人年结余（分保账户余额等组成）
		
		
		//非水比例相关数据准备
		readyDataForExcel(request, treatyNoChuan, sectionNo, currency,
				fhReinsChuan, accPeriod, riskCodeChuan);
		
		// Stays empty for every currency except CNY, so the page gets an empty name otherwise.
		String myCurrencyName = "";//币种中文描述
		
		//准备币种描述数据
		if ("CNY".equals(currency)) {
			myCurrencyName = "人民币";
		}
		
		//分入公司下拉框数据
		List<PrpDReinsDto> prpDReinsDtoList = queryReins(fhReinsChuan);
		
		//操作年度下拉框数据
		List<String> uwYearList = queryUwYear(treatyNoChuan);
		
		//将下拉框数据，放入request内
		request.setAttribute("prpDReinsDtoList", prpDReinsDtoList);
		// Dropdown data is placed before the main query runs and does not depend on its result.
		request.setAttribute("uwYearList", uwYearList);
		//查询页面 数据获取 结束 ******************************************************************************
		
		//结果页面 业务数据获取				*************************************************************
		
		List<BusinessListSchema> resultList = new ArrayList<BusinessListSchema>();
		
		//某一合同下 的  数据集合
		List<BusinessListSchema> businessListSchemaList = new ArrayList<BusinessListSchema>();
		
		//某一会计期间，对应的起期、止期
		dates = byQuarterGetDate(accPeriod);
		
		//获取非水比例页面数据
		resultList = setBusinessList(request, direction, accPeriod, treatyNoChuan, sectionNo, currency,
				fhReinsChuan, riskCodeChuan, dates);
		
		//获取 页面数据循环的 数组，即：查询条件中，选择的 合同号
		String[] treatyNoArray = treatyNoChuan.split(",");
		
		// Holds the treaty number of the row being inspected; reused across iterations.
		String treatyNo = "";
		// Created once and reused for every treaty lookup in the loop.
		BLFhTreatyFacade blFhTreatyFacade = new BLFhTreatyFacade();
		BLFhSectionReinsFacade blFhSectionReinsFacade = new BLFhSectionReinsFacade();
		FhTreatyDto fhTreatyDto = new FhTreatyDto();
		FhSectionReinsDto fhSectionReinsDto = new FhSectionReinsDto();
		// One pass per requested treaty in request order; index i becomes the suffix of every
		// attribute set in this pass, so the first treaty's totals land in "sumFBF0", the second's
		// in "sumFBF1", and treatyNoLength tells the page how many suffixes exist.
		for (int i = 0; i < treatyNoArray.length; i++) {//按合同循环
			//***** 从此循环 *****
			
			//各合同汇总值
			sumZBF = 0;
			// All totals are reset at the start of each treaty so one treaty's sums never carry
			// into the next.
			sumYJPK = 0;
			sumFBF = 0;
			sumFBSHXF = 0;
			sumTHPK = 0;
			sumXJCX = 0;
			sumFBBalance = 0;
			sumWJPK = 0;
			sumYJPASL = 0;
			sumWJPKSL = 0;
			sumReinsBalance = 0.0;
			sumZYBF = 0;
			sumZMBF = 0;
			sumFBFVAT = 0;
			sumVAT = 0;
			sumVATFJ = 0;
			sumVATWH = 0;
			sumSHUI = 0;
			
			//循环获取合同对象
			fhTreatyDto	= blFhTreatyFacade.findByPrimaryKey(treatyNoArray[i]);
			
			//每循环一次，重置该数据集合，方便放入 外层集合中
			businessListSchemaList = new ArrayList<BusinessListSchema>();
			
			//数据处理			*****************************************************
			if (resultList != null && resultList.size() > 0) {//有数据
				
				// Scans the whole result list once per treaty; matching rows keep the SQL's order
				// of treaty, section, class and risk.
				for (int j = 0; j < resultList.size(); j++) {
					
					BusinessListSchema businessListSchema = resultList.get(j);
					
					treatyNo = businessListSchema.getTreatyno();
					
					// Exact string equality against the split parameter, so with "A, B" the second
					// entry " B" matches no row and that treaty gets an empty list and zero
					// totals.
					if (treatyNo.equals(treatyNoArray[i])) {//同一个合同
						//************************* 各合同汇总值 ****************************
						businessListSchema.setReinsurerate(fhTreatyDto.getReinsRate());//根据合同号，获取分保比例，并赋值
						// The rate set just above replaces the rounded rate the query returned
						// with the treaty's own rate from findByPrimaryKey. The sums add raw
						// doubles, so fbf values 0.1 and 0.2 total 0.30000000000000004 before any
						// formatting on the page.
						sumZBF = sumZBF + businessListSchema.getZpremium();
						sumYJPK = sumYJPK + businessListSchema.getYjpk();
						sumFBF = sumFBF + businessListSchema.getFbf();
						sumFBSHXF = sumFBSHXF + businessListSchema.getMshxf();
						sumTHPK = sumTHPK + businessListSchema.getThpk();
						sumFBBalance = sumFBBalance + businessListSchema.getBalance();
						sumWJPK = sumWJPK + businessListSchema.getWjpk();
						sumYJPASL = sumYJPASL + businessListSchema.getYjpeiansl();
						sumWJPKSL	= sumWJPKSL + businessListSchema.getWjpeiansl();
						// jshrye carries the query's reinsBalance column, so this adds up balance
						// times share rate for each row.
						sumReinsBalance	= sumReinsBalance + businessListSchema.getJshrye();
						sumZYBF += businessListSchema.getZypremium();
						sumZMBF += businessListSchema.getZmpremium();
						sumFBFVAT += businessListSchema.getFbfvat();
						sumVAT += businessListSchema.getVat();
						sumVATFJ += businessListSchema.getVatfj();
						sumVATWH += businessListSchema.getVatwh();
						sumSHUI += businessListSchema.getShui();
						
						// The same schema object now sits in both resultList and this list, so the
						// rate set above is visible through either.
						businessListSchemaList.add(businessListSchema);
					}
				}
			}
			
			// The page gets each treaty's type under the same index as its rows and totals.
			request.setAttribute("treatyType" + i, fhTreatyDto.getTreatyType());//合同类型
			request.setAttribute("businessListSchemaList" + i, businessListSchemaList);
			// Each total is stored under its name plus the treaty index, boxed as Double, or as
			// Integer for the two claim counts.
			request.setAttribute("sumZBF" + i, sumZBF);//该合同直保保费合计
			request.setAttribute("sumYJPK" + i, sumYJPK);//该合同原接赔款合计
			request.setAttribute("sumFBF" + i, sumFBF);//该合同分保费合计
			request.setAttribute("sumFBSHXF" + i, sumFBSHXF);//该合同摩托车改交强分摊险手续费合计
			request.setAttribute("sumTHPK" + i, sumTHPK);//该合同摊回赔款合计
			request.setAttribute("sumXJCX" + i, sumXJCX);//现金赔款合计
			request.setAttribute("sumFBBalance" + i, sumFBBalance);//该合同分保账户余额合计
			request.setAttribute("sumWJPK" + i, sumWJPK);//该合同未决赔款合计
			request.setAttribute("sumYJPASL" + i, sumYJPASL);//该合同原接赔案数量合计
			request.setAttribute("sumWJPKSL" + i, sumWJPKSL);//该合同未决赔案数量合计
			request.setAttribute("sumReinsBalance" + i, sumReinsBalance);//分入金额合计
			request.setAttribute("sumZYBF" + i, sumZYBF);//该合同直业保费合计
			request.setAttribute("sumZMBF" + i, sumZMBF);//该合同直免保费合计
			request.setAttribute("sumFBFVAT" + i, sumFBFVAT);//该合同再保费增值税合计
			request.setAttribute("sumVAT" + i, sumVAT);//该合同增值税合计
			request.setAttribute("sumVATFJ" + i, sumVATFJ);//该合同附加合计
			request.setAttribute("sumVATWH" + i, sumVATWH);//该合同代扣合计
			request.setAttribute("sumSHUI" + i, sumSHUI);//该合同税金合计
		}
		// Tells the page how many indexed attribute sets to read back, counting from 0.
		request.setAttribute("treatyNoLength", treatyNoArray.length);//合同数组长度
		// Both strings are in "yyyy-mm-dd" form, unescaped.
		request.setAttribute("dates", dates);//账单日期，对应的起、止日
		request.setAttribute("myCurrencyName", myCurrencyName);//币种中文描述
		
		//设置返回页面
		if ("businessList".equals(direction)) {
			// These forward names must exist in the Struts mapping for this action.
			forward = "queryBusinessList";
		} else if ("businessWaterList".equals(direction)) {
			forward = "queryBusinessWaterList";
		}
		
		// With any other direction the forward name passed here stays the empty string.
		return mapping.findForward(forward);
	}
	
	
	/**
	 * 设置 一般业务流水簿
	 * @param request
	 * @param direction
	 * @param accPeriod
	 * @param treatyNoChuan
	 * @param sectionNo
	 * @param currency
	 * @param fhReinsChuan
	 * @param riskCodeChuan
	 * @param dates 
	 * @return
	 * @throws Exception
	 */
	public List<BusinessListSchema> setBusinessList(HttpServletRequest request,
			String direction, String accPeriod, String treatyNoChuan,String sectionNo, String currency, String fhReinsChuan,
			String riskCodeChuan, String[] dates) throws Exception {
		
		// Maps every row of the query, column by column, into a new BusinessListSchema; the list
		// keeps the SQL's order, and an empty result gives an empty list, never null.
		List<BusinessListSchema> businessListSchemaCSList = new ArrayList<BusinessListSchema>();
		BusinessListSchema businessListSchemaCS = null;
		List<Object> values = new ArrayList<Object>();
		
		// Each call opens its own connection from the JNDI name held in AppConfig and closes it in
		// the finally block, whether the query succeeds or throws.
		DBManager dbManager = new DBManager();
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();

			ResultSet resultSet = null;

			// Quote escaping happens inside getSQLString, so raw parameters are passed here.
			String sqlStr = getSQLString(request, direction, accPeriod, treatyNoChuan, sectionNo, currency,
					fhReinsChuan, riskCodeChuan, dates);
			
			resultSet = dbManager.executeQuery(sqlStr);
			
			// Column labels read below must match the aliases of the outer select in getSQLString;
			// renaming an alias there breaks the lookup here.
			while (resultSet.next()) {
				businessListSchemaCS = new BusinessListSchema();
				businessListSchemaCS.setTreatyno(resultSet.getString("treatyno"));//合同号
				businessListSchemaCS.setSectionno(resultSet.getString("sectionno"));
				businessListSchemaCS.setClasscode(resultSet.getString("classcode"));//险类代码
				businessListSchemaCS.setClassname(resultSet.getString("classname"));//险类名称
				businessListSchemaCS.setRiskcode(resultSet.getString("riskcode"));//险种代码
				// The label is riskcname, as aliased in the SQL, not riskname.
				businessListSchemaCS.setRiskname(resultSet.getString("riskcname"));//险种名称
				businessListSchemaCS.setZpremium(resultSet.getDouble("zpremium"));//直保保费
				businessListSchemaCS.setYjpk(resultSet.getDouble("yjpk"));//原接赔款
				// execute later overwrites this value with the treaty's own rate.
				businessListSchemaCS.setReinsurerate(resultSet.getDouble("reinsurerate"));//分保比例
				businessListSchemaCS.setFbf(resultSet.getDouble("fbf"));//分保费
				businessListSchemaCS.setMshxf(resultSet.getDouble("mshxf"));//摩托车改交强分摊险手续费
				businessListSchemaCS.setThpk(resultSet.getDouble("thpk"));//摊回赔款
				businessListSchemaCS.setBalance(resultSet.getDouble("balance"));//分保账户余额
				businessListSchemaCS.setWjpk(resultSet.getDouble("wjpk"));//未决赔款
				// getInt and getDouble return 0 for SQL NULL; the query already replaces nulls
				// with 0 in most columns.
				businessListSchemaCS.setYjpeiansl(resultSet.getInt("yjpeiansl"));//原接赔案数量
				businessListSchemaCS.setWjpeiansl(resultSet.getInt("wjpeiansl"));//未决赔案数量
				businessListSchemaCS.setSharerate(resultSet.getDouble("sharerate"));//份额
				// The reinsBalance column feeds the jshrye property, which execute sums as
				// sumReinsBalance.
				businessListSchemaCS.setJshrye(resultSet.getDouble("reinsBalance"));//分入人年结余
				businessListSchemaCS.setZypremium(resultSet.getDouble("zypremium"));//直业保费
				businessListSchemaCS.setZmpremium(resultSet.getDouble("zmpremium"));//直免保费
				businessListSchemaCS.setFbfvat(resultSet.getDouble("fbfvat"));//分保费增值税
				businessListSchemaCS.setVat(resultSet.getDouble("vat"));//增值税
				businessListSchemaCS.setVatfj(resultSet.getDouble("vatfj"));//附加
				businessListSchemaCS.setVatwh(resultSet.getDouble("vatwh"));//代扣
				businessListSchemaCS.setShui(resultSet.getDouble("shui"));//税金
				businessListSchemaCSList.add(businessListSchemaCS);
			}
			// Closed before the commit on the success path.
			resultSet.close();
			dbManager.commitTransaction();
		} catch (Exception e) {
			// Only reads happen inside this transaction; on any exception it is rolled back and
			// the same exception is rethrown to execute and on to Struts.
			dbManager.rollbackTransaction();
			throw e;
		} finally {
			dbManager.close();
		}
		return businessListSchemaCSList;
	}
	
	
	/**
	 * 构建SQL语句
	 * @param direction
	 * @param accPeriod
	 * @param treatyNoChuan
	 * @param sectionNo
	 * @param currency
	 * @param fhReinsChuan
	 * @param riskCodeChuan
	 * @param dates
	 * @return
	 */
	public String getSQLString(HttpServletRequest request, String direction,
			String accPeriod, String treatyNoChuan,String sectionNo, String currency, String fhReinsChuan,
			String riskCodeChuan, String[] dates) {
		//拼入SQL的参数先转义单引号
		accPeriod = escapeSql(accPeriod);
		// Every string pasted into the SQL first has its single quotes doubled by escapeSql, so a
		// value such as O'Brien sits in the literal as O''Brien.
		treatyNoChuan = escapeSql(treatyNoChuan);
		sectionNo = escapeSql(sectionNo);
		currency = escapeSql(currency);
		fhReinsChuan = escapeSql(fhReinsChuan);
		riskCodeChuan = escapeSql(riskCodeChuan);
		// A fresh array is built, so the caller's dates array keeps its unescaped values, which
		// execute posts to the page.
		dates = new String[] {escapeSql(dates[0]), escapeSql(dates[1])};
		
		// Builds an IN list from the comma-separated numbers: "A,B" becomes "treatyno in
		// ('A','B')". The fragment carries no table prefix, so the SQL writes "t1.", "d." or "d2."
		// directly before it where needed.
		String myTreatyConditions = "";//合同号
		String[] treatyNoArray = treatyNoChuan.split(",");
		for (int i = 0; i < treatyNoArray.length; i++) {
			if (i == 0) {
				myTreatyConditions = "treatyno in ('" + treatyNoArray[i] + "'";
			} else {
				myTreatyConditions = myTreatyConditions + ",'" + treatyNoArray[i] + "'";
			}
		}
		myTreatyConditions = myTreatyConditions + ")";
		// Four variants of the same section filter, one per alias used below (t1, d, d2 and the
		// unaliased fhsectionreins); " and 1=1" keeps the SQL valid when no filter applies.
		String mySectionConditions1=" and 1=1";
		String mySectionConditions2=" and 1=1";
		String mySectionConditions3=" and 1=1";
		String mySectionConditions4=" and 1=1";
		// Only "-" turns the section filter off; an empty sectionNo becomes sectionno=''.
		if(!"-".equals(sectionNo)){//- 表示全部分区
			mySectionConditions1=" and t1.sectionno='"+sectionNo+"'";
			mySectionConditions2=" and d.sectionno='"+sectionNo+"'";
			mySectionConditions3=" and d2.sectionno='"+sectionNo+"'";
			mySectionConditions4=" and sectionno='"+sectionNo+"'";
		}
		// Three currency variants for the aliases t1, d and d2; the fhsectionreins and fhrisk
		// subqueries get no currency filter.
		String myCurrencyConditions1 = " and 1=1";//币种条件
		String myCurrencyConditions2 = " and 1=1";//币种条件
		String myCurrencyConditions3 = " and 1=1";//币种条件
		if (!"".equals(currency)) {//有币种条件
			myCurrencyConditions1 = " and t1.currency='" + currency + "'";
			myCurrencyConditions2 = " and d.currency='" + currency + "'";
			myCurrencyConditions3 = " and d2.currency='" + currency + "'";
		}
		// The reinsurer filter is built twice, unprefixed for fhsectionreins and with t1 for the
		// pay-account rows; both stay " and 1=1" when the parameter is empty.
		String[] fhReinsArray = fhReinsChuan.split(",");//分入公司
		String myFhReinsConditons = " and 1=1";
		if(!"".equals(fhReinsChuan)){
			for (int i = 0; i < fhReinsArray.length; i++) {
				if (i == 0) {
					myFhReinsConditons =  " and reinscode in ('" + fhReinsArray[i] + "'";
				} else {
					myFhReinsConditons = myFhReinsConditons + ",'" + fhReinsArray[i] + "'";
				}
			}
			myFhReinsConditons = myFhReinsConditons + ")";
		}
		String myFhReinsConditons1 = " and 1=1";
		if(!"".equals(fhReinsChuan)){
			for (int i = 0; i < fhReinsArray.length; i++) {
				if (i == 0) {
					myFhReinsConditons1 =  " and t1.reinscode in ('" + fhReinsArray[i] + "'";
				} else {
					myFhReinsConditons1 = myFhReinsConditons1 + ",'" + fhReinsArray[i] + "'";
				}
			}
			myFhReinsConditons1 = myFhReinsConditons1 + ")";
		}
		
		// Applied on mt.riskcode after all sums are formed, so it drops result rows but does not
		// change the totals within any row that remains.
		String[] riskCodeArray = riskCodeChuan.split(",");//险种代码
		String myRiskCodeConditions = " and 1=1";
		
		if(!"".equals(riskCodeChuan)){
			for (int i = 0; i < riskCodeArray.length; i++) {
				if (i == 0) {
					myRiskCodeConditions =  " and mt.riskcode in ('" + riskCodeArray[i] + "'";
				} else {
					myRiskCodeConditions = myRiskCodeConditions + ",'" + riskCodeArray[i] + "'";
				}
			}
			myRiskCodeConditions = myRiskCodeConditions + ")";
		}
		
		//判断返回界面，从而确定 合同类型
		String treatyType = "";
		// businessList selects treaty types '21' and '31', businessWaterList only '31'; the string
		// is pasted into an IN list below.
		if ("businessList".equals(direction)) {//比例
			treatyType = " '21' , '31' ";
		} else if ("businessWaterList".equals(direction)) {//非比例
			treatyType = " '31' ";
		}
	
		// Built from the inside out: t1 (pay accounts of the period) joined with t2 (item sums per
		// pay account) gives ta; tb adds outstanding claims and claim counts and tc adds reinsurer
		// share rates, forming td; td is joined with te (direct premiums) and tf (original claims)
		// into mt, which finally gets class and risk names.
		StringBuffer sqlBuffer = new StringBuffer();
		
		// These outer aliases are the exact labels setBusinessList reads.
		sqlBuffer.append(" select mt.treatyno as treatyno,mt.sectionno as sectionno,mt.classcode as classcode,mc.classname as classname, ");
		sqlBuffer.append(" mt.riskcode as riskcode,mr.riskcname as riskcname,mt.zpremium as zpremium, mt.zypremium as zypremium, mt.zmpremium as zmpremium, mt.yjpk as yjpk,mt.reinsurerate as reinsurerate, ");
		sqlBuffer.append(" mt.fbf as fbf,mt.fbfvat as fbfvat,mt.vat as vat,mt.vatfj as vatfj, mt.vatwh as vatwh, mt.shui as shui,mt.mshxf as mshxf,mt.thpk as thpk,mt.balance as balance,mt.wjpk as wjpk,mt.yjpeiansl as yjpeiansl, ");
		sqlBuffer.append(" mt.wjpeiansl as wjpeiansl,mt.sharerate as sharerate,mt.reinsBalance as reinsBalance ");
		sqlBuffer.append(" from ( ");
		sqlBuffer.append("     select td.treatyno as treatyno,td.sectionno as sectionno,td.classcode as classcode,td.riskcode as riskcode, ");
		// decode(x,null,0,x) turns a value missing from an outer join into 0.
		sqlBuffer.append("     decode(te.zpremium,null,0,te.zpremium) as zpremium, decode(tf.yjpk,null,0,tf.yjpk) as yjpk, ");
		sqlBuffer.append("     decode(te.zypremium, null, 0, te.zypremium) as zypremium,decode(te.zmpremium, null, 0, te.zmpremium) as zmpremium, ");
		sqlBuffer.append("     td.reinsurerate as reinsurerate,td.fbf as fbf,td.mshxf as mshxf,td.thpk as thpk,td.balance as balance, ");
		sqlBuffer.append("     td.fbfvat as fbfvat, td.vat as vat,td.vatfj as vatfj,td.vatwh as vatwh,td.shui as shui, ");
		sqlBuffer.append("     td.wjpk as wjpk,td.yjpeiansl as yjpeiansl,td.wjpeiansl as wjpeiansl,td.sharerate as sharerate, ");
		sqlBuffer.append("     td.reinsBalance as reinsBalance ");
		sqlBuffer.append("     from ( ");
		sqlBuffer.append("         select ta.treatyno as treatyno,ta.sectionno as sectionno,ta.classcode as classcode,ta.riskcode as riskcode, ");
		// round(...,2) rounds to two decimals; thpk is the summed item '11' value pk from t2.
		sqlBuffer.append("         round(ta.reinsurerate,2) as reinsurerate,round(ta.fbf,2) as fbf,round(ta.mshxf,2) as mshxf,round(ta.pk,2) as thpk, ");
		sqlBuffer.append("         round(ta.fbfvat, 2) as fbfvat,round(ta.vat, 2) as  vat,round(ta.vatfj, 2) as  vatfj,round(ta.vatwh, 2) as  vatwh,round(ta.shui, 2) as  shui,");
		sqlBuffer.append("         decode(tb.wjpk,null,0,round(tb.wjpk,2)) as wjpk,round(ta.balance,2) as balance, ");
		sqlBuffer.append("         decode(tb.yjpeiansl,null,0,tb.yjpeiansl) as yjpeiansl,decode(tb.wjpeiansl,null,0,tb.wjpeiansl) as wjpeiansl, ");
		sqlBuffer.append("         decode(tc.sharerate,null,0,round(tc.sharerate,2)) as sharerate, ");
		// reinsBalance is balance times share rate over 100, rounded: balance 1000 with sharerate
		// 25 gives 250.00; without a matching tc row it is 0.
		sqlBuffer.append("         decode(tc.sharerate,null,0,round((ta.balance*tc.sharerate/100),2)) as reinsBalance ");
		sqlBuffer.append("         from ( ");
		// Sums items over all pay accounts sharing treaty, section, class, risk, currency and
		// rate, so several pay accounts of one period collapse into one row.
		sqlBuffer.append("             select treatyno,sectionno,classcode,riskcode,currency,reinsurerate,sum(fbf) as fbf,sum(mshxf) as mshxf, ");
		sqlBuffer.append(" \t\t\t   sum(fbfvat) as fbfvat, sum(vat) vat,sum(vatfj) vatfj,sum(vatwh) vatwh,sum(shui) shui,");
		sqlBuffer.append("             sum(pk) as pk,sum(balance) as balance ");
		sqlBuffer.append("             from ( ");
		sqlBuffer.append("                   select t1.treatyno as treatyno,t1.sectionno as sectionno,t1.currency as currency, ");
		sqlBuffer.append("                   t1.classcode as classcode,t1.riskcode as riskcode,t1.reinsurerate as reinsurerate, ");
		sqlBuffer.append(" \t\t\t\t\t t2.fbfvat as fbfvat, t2.vat as vat,t2.vatfj as vatfj,t2.vatwh as vatwh,t2.shui as shui,");
		sqlBuffer.append("                   t2.fbf as fbf,t2.mshxf as mshxf,t2.pk as pk,t2.balance as balance ");
		sqlBuffer.append("                   from ( ");
		sqlBuffer.append("                       select a.payaccno as payaccno,a.treatyno as treatyno,a.sectionno as sectionno, ");
		sqlBuffer.append("                       a.reinscode as reinscode , a.currency as currency,a.classcode as classcode,a.riskcode as riskcode, ");
		sqlBuffer.append("                       s.reinsurerate as reinsurerate ");
		// Implicit inner joins: a pay account survives only if its section and its treaty exist in
		// the same currency.
		sqlBuffer.append("                       from fzpayacc a,fhsection s,fhtreaty t ");
		sqlBuffer.append("                       where a.treatyno=s.treatyno and a.sectionno=s.sectionno and a.currency=s.currency ");
		sqlBuffer.append("                       and a.treatyno=t.treatyno and a.currency=t.currency ");
		// Fixes the account type to '12', the treaty types chosen by direction and the exact
		// accounting-period string from the request.
		sqlBuffer.append("                       and a.acctype='12' and t.treatytype in ("+treatyType+") and a.accperiod='"+accPeriod+"' ");
		sqlBuffer.append("                       order by a.treatyno,a.reinscode ");
		sqlBuffer.append("                   ) t1,( ");
		// balance = fbf + fbfvat - shui - shxf - pk + vat - vatfj; e.g. fbf 100, fbfvat 6, shui 2,
		// shxf 10, pk 30, vat 5 and vatfj 1 give 68.
		sqlBuffer.append("                       select payaccno,currency,fbf, fbfvat,vat, vatfj,vatwh,shui,shxf as mshxf,pk,fbf+fbfvat-shui-shxf-pk+vat-vatfj as balance ");
		sqlBuffer.append("                       from ( ");
		sqlBuffer.append("                           select i.payaccno as payaccno,i.currency as currency, ");
		// Each column sums itemvalue only for rows matching its item code and flag and adds 0
		// otherwise, so one pass over fzpayitem yields every amount per pay account and currency;
		// item '01' with flag '0' or null goes to fbf, with flag '1' or '2' to fbfvat.
		sqlBuffer.append("                           sum(case when ( i.itemcode ='01' and (i.flag ='0' or i.flag is null)) then i.itemvalue else 0 end) as fbf, ");
		sqlBuffer.append("                           sum(case when ( i.itemcode ='01' and i.flag in ('1','2')) then i.itemvalue else 0 end) as fbfvat,");
		sqlBuffer.append("                           sum(case when ( i.itemcode ='08' and i.flag ='0') then i.itemvalue else 0 end) as vat,");
		sqlBuffer.append("                           sum(case when i.itemcode ='09' then i.itemvalue else 0 end) as vatfj,");
		sqlBuffer.append("                           sum(case when ( i.itemcode ='08' and i.flag ='1') then i.itemvalue else 0 end) as vatwh,");
		sqlBuffer.append("                           sum(decode(i.itemcode,'02',i.itemvalue,0)) as shxf, ");
		sqlBuffer.append("                           sum(decode(i.itemcode,'03',i.itemvalue,0)) as shui, ");
		sqlBuffer.append("                           sum(decode(i.itemcode,'11',i.itemvalue,0)) as pk ");
		// This aggregation covers the whole fzpayitem table before it is joined by payaccno.
		sqlBuffer.append("                           from fzpayitem i ");
		sqlBuffer.append("                           group by i.payaccno,i.currency ");
		sqlBuffer.append("                       ) tfzpayitem ");
		sqlBuffer.append("                   ) t2 ");
		// (+) is Oracle outer-join syntax: pay accounts with no items still appear, with null
		// amounts from t2.
		sqlBuffer.append("                   where t1.payaccno=t2.payaccno(+) and t1."+myTreatyConditions+" ");
		sqlBuffer.append("                   "+mySectionConditions1+" "+myCurrencyConditions1+" "+myFhReinsConditons1);
		sqlBuffer.append("             ) tt ");
		// Currency and rate are part of the key, so different currencies of one treaty stay
		// separate rows.
		sqlBuffer.append("             group by treatyno,sectionno,classcode,riskcode,currency,reinsurerate ");
		sqlBuffer.append("         ) ta,( ");
		sqlBuffer.append("             select treatyno,sectionno,classcode,riskcode,currency,sum(wjpk) as wjpk, ");
		sqlBuffer.append("             sum(yjpeiansl) as yjpeiansl,sum(wjpeiansl) as wjpeiansl ");
		sqlBuffer.append("             from ( ");
		// Two branches joined by union all: one carries only wjpk with zero counts, the other only
		// counts with zero wjpk, and the outer group by adds them into one row per key.
		sqlBuffer.append("                 select treatyno,sectionno,classcode,riskcode,currency,wjpk,0 as yjpeiansl,0 as wjpeiansl ");
		sqlBuffer.append("                 from ( ");
		sqlBuffer.append("                     select treatyno,sectionno,classcode,riskcode,currency,sum(pk) as wjpk ");
		sqlBuffer.append("                     from ( ");
		// Claims reported by the period end and neither closed nor cancelled by then; the end date
		// is extended to 23:59:59 so the whole last day counts.
		sqlBuffer.append("                         select d.treatyno as treatyno,d.sectionno as sectionno,d.classcode as classcode, ");
		sqlBuffer.append("                         d.riskcode as riskcode,d.currency as currency,sum(d.payvalue) as pk ");
		sqlBuffer.append("                         from florepay lo,prplclaim cl,fsobranchd d ");
		sqlBuffer.append("                         where lo.claimno=cl.claimno  ");
		sqlBuffer.append("                         and lo.repayno=d.recertifyno ");
		sqlBuffer.append("                         and d.paytype in ('O','F') ");
		sqlBuffer.append("                         and cl.claimdate<=to_date('"+dates[1]+" 23:59:59','yyyy-mm-dd hh24:mi:ss') ");
		sqlBuffer.append("                         and (cl.endcasedate is null or cl.endcasedate>to_date('"+dates[1]+" 23:59:59','yyyy-mm-dd hh24:mi:ss')) ");
		sqlBuffer.append("                         and (cl.canceldate is null or cl.canceldate>to_date('"+dates[1]+" 23:59:59','yyyy-mm-dd hh24:mi:ss')) ");
		sqlBuffer.append("                         and d."+myTreatyConditions+" ");
		sqlBuffer.append("                         "+mySectionConditions2+" "+myCurrencyConditions2+" ");
		sqlBuffer.append("                         and d.paydate between to_date('"+dates[0]+"','yyyy-mm-dd') and to_date('"+dates[1]+"','yyyy-mm-dd') ");
		sqlBuffer.append("                         group by d.treatyno,d.sectionno,d.classcode,d.riskcode,d.currency ");
		sqlBuffer.append("                         union all ");
		sqlBuffer.append("                         select d.treatyno as treatyno,d.sectionno as sectionno,d.classcode as classcode, ");
		// This branch negates payvalue, so its sums offset the first branch within the same key:
		// 500 from the first and 200 from this one give wjpk 300.
		sqlBuffer.append("                         d.riskcode as riskcode,d.currency as currency,sum((-1)*d.payvalue) as pk ");
		sqlBuffer.append("                         from florepay lo,prplclaim cl,prplcompensate s,fsobranchd d ");
		sqlBuffer.append("                         where lo.repayno=d.recertifyno and lo.mainclaimno=s.compensateno ");
		sqlBuffer.append("                         and cl.claimno=s.claimno and d.paytype in ('C','F') ");
		// Limited to compensations with underwriteflag '1' or '3' whose underwriting ended by the
		// period end, on claims whose case ends after it.
		sqlBuffer.append("                         and s.underwriteflag in ('1','3') ");
		sqlBuffer.append("                         and s.underwriteenddate<=to_date('"+dates[1]+" 23:59:59','yyyy-mm-dd hh24:mi:ss') ");
		sqlBuffer.append("                         and cl.claimdate<=to_date('"+dates[1]+" 23:59:59','yyyy-mm-dd hh24:mi:ss') ");
		sqlBuffer.append("                         and cl.endcasedate>to_date('"+dates[1]+" 23:59:59','yyyy-mm-dd hh24:mi:ss') ");
		sqlBuffer.append("                         and d."+myTreatyConditions+" ");
		sqlBuffer.append("                         "+mySectionConditions2+" "+myCurrencyConditions2+" ");
		sqlBuffer.append("                         and d.paydate between to_date('"+dates[0]+"','yyyy-mm-dd') and to_date('"+dates[1]+"','yyyy-mm-dd') ");
		sqlBuffer.append("                         group by d.treatyno,d.sectionno,d.classcode,d.riskcode,d.currency ");
		sqlBuffer.append("                     ) wjpkt ");
		sqlBuffer.append("                     group by treatyno,sectionno,classcode,riskcode,currency ");
		sqlBuffer.append("                 ) wjt ");
		sqlBuffer.append("                 union all ");
		sqlBuffer.append("                 select treatyno,sectionno,classcode,riskcode,currency,0 as wjpk,yjpeiansl,wjpeiansl ");
		sqlBuffer.append("                 from ( ");
		sqlBuffer.append("                     select treatyno,sectionno,classcode,riskcode,currency,sum(yjpeiansl) as yjpeiansl,sum(wjpeiansl) as wjpeiansl ");
		sqlBuffer.append("                     from ( ");
		sqlBuffer.append("                         select treatyno,sectionno,classcode,riskcode,currency,yjpeiansl,0 as wjpeiansl ");
		sqlBuffer.append("                         from ( ");
		sqlBuffer.append("                             select d1.treatyno as treatyno,d1.sectionno as sectionno,d1.classcode as classcode, ");
		// Counts distinct payno per key, so a payment spread over several fsobranchd rows counts
		// once.
		sqlBuffer.append("                             d1.riskcode as riskcode,d1.currency as currency,count(distinct lo.payno) as yjpeiansl ");
		sqlBuffer.append("                             from fsobranchd d1,florepay lo ");
		sqlBuffer.append("                             where d1.recertifyno=lo.repayno ");
		sqlBuffer.append("                             and d1.paytype in ('C','F') ");
		// exists keeps a d1 row when any fsobranchd row with the same recertifyno matches the
		// treaty, section and currency filters, so d1 itself is not filtered on those columns.
		sqlBuffer.append("                             and exists ( ");
		sqlBuffer.append("                                 select 1 ");
		sqlBuffer.append("                                 from fsobranchd d2 ");
		sqlBuffer.append("                                 where d1.recertifyno=d2.recertifyno ");
		sqlBuffer.append("                                 and d2."+myTreatyConditions+" "+mySectionConditions3+" "+myCurrencyConditions3+" ");
		sqlBuffer.append("                             ) and d1.paydate between to_date('"+dates[0]+"','yyyy-mm-dd') and to_date('"+dates[1]+"','yyyy-mm-dd') ");
		sqlBuffer.append("                             group by d1.treatyno,d1.sectionno,d1.classcode,d1.riskcode,d1.currency ");
		sqlBuffer.append("                         ) yjsl ");
		sqlBuffer.append("                         union all ");
		sqlBuffer.append("                         select treatyno,sectionno,classcode,riskcode,currency,0 as yjpeiansl,wjpeiansl ");
		sqlBuffer.append("                         from ( ");
		// count(distinct claimno) over both branches, so a claim found by both is counted once per
		// key.
		sqlBuffer.append("                             select treatyno,sectionno,classcode,riskcode,currency,count(distinct claimno) as wjpeiansl ");
		sqlBuffer.append("                             from ( ");
		sqlBuffer.append("                                 select d.treatyno as treatyno,d.sectionno as sectionno,d.classcode as classcode, ");
		sqlBuffer.append("                                 d.riskcode as riskcode,d.currency as currency,cl.claimno as claimno ");
		sqlBuffer.append("                                 from florepay lo,prplclaim cl,fsobranchd d ");
		sqlBuffer.append("                                 where lo.claimno=cl.claimno  ");
		sqlBuffer.append("                                 and lo.repayno=d.recertifyno ");
		sqlBuffer.append("                                 and d.paytype in ('O','F') ");
		sqlBuffer.append("                                 and cl.claimdate<=to_date('"+dates[1]+" 23:59:59','yyyy-mm-dd hh24:mi:ss') ");
		sqlBuffer.append("                                 and (cl.endcasedate is null or cl.endcasedate>to_date('"+dates[1]+" 23:59:59','yyyy-mm-dd hh24:mi:ss')) ");
		sqlBuffer.append("                                 and (cl.canceldate is null or cl.canceldate>to_date('"+dates[1]+" 23:59:59','yyyy-mm-dd hh24:mi:ss')) ");
		sqlBuffer.append("                                 and d."+myTreatyConditions+" ");
		sqlBuffer.append("                                 "+mySectionConditions2+" "+myCurrencyConditions2+" ");
		sqlBuffer.append("                                 and d.paydate between to_date('"+dates[0]+"','yyyy-mm-dd') and to_date('"+dates[1]+"','yyyy-mm-dd') ");
		sqlBuffer.append("                                 union all ");
		sqlBuffer.append("                                 select d.treatyno as treatyno,d.sectionno as sectionno,d.classcode as classcode, ");
		sqlBuffer.append("                                 d.riskcode as riskcode,d.currency as currency,cl.claimno as claimno ");
		sqlBuffer.append("                                 from florepay lo,prplclaim cl,prplcompensate s,fsobranchd d ");
		sqlBuffer.append("                                 where lo.repayno=d.recertifyno and lo.mainclaimno=s.compensateno ");
		sqlBuffer.append("                                 and cl.claimno=s.claimno and d.paytype in ('C','F') ");
		sqlBuffer.append("                                 and s.underwriteflag in ('1','3') ");
		sqlBuffer.append("                                 and s.underwriteenddate<=to_date('"+dates[1]+" 23:59:59','yyyy-mm-dd hh24:mi:ss') ");
		sqlBuffer.append("                                 and cl.claimdate<=to_date('"+dates[1]+" 23:59:59','yyyy-mm-dd hh24:mi:ss') ");
		sqlBuffer.append("                                 and cl.endcasedate>to_date('"+dates[1]+" 23:59:59','yyyy-mm-dd hh24:mi:ss') ");
		sqlBuffer.append("                                 and d."+myTreatyConditions+" ");
		sqlBuffer.append("                                 "+mySectionConditions2+" "+myCurrencyConditions2+" ");
		sqlBuffer.append("                                 and d.paydate between to_date('"+dates[0]+"','yyyy-mm-dd') and to_date('"+dates[1]+"','yyyy-mm-dd') ");
		sqlBuffer.append("                             ) wjpkt ");
		sqlBuffer.append("                             group by treatyno,sectionno,classcode,riskcode,currency ");
		sqlBuffer.append("                         ) wjsl ");
		sqlBuffer.append("                     ) peiansl ");
		sqlBuffer.append("                     group by treatyno,sectionno,classcode,riskcode,currency ");
		sqlBuffer.append("                 ) peiansl ");
		sqlBuffer.append("             ) tt ");
		sqlBuffer.append("             group by treatyno,sectionno,classcode,riskcode,currency ");
		sqlBuffer.append("         ) tb,( ");
		// One row per reinsurer of each selected section, narrowed by the reinsurer parameter.
		sqlBuffer.append("             select treatyno,sectionno,reinscode,sharerate ");
		sqlBuffer.append("             from fhsectionreins ");
		sqlBuffer.append("             where " + myTreatyConditions + " "+mySectionConditions4+"  ");
		sqlBuffer.append("             " + myFhReinsConditons + " ");//分入公司
		sqlBuffer.append("         ) tc ");
		// tc is joined only on treaty and section, so a section with three reinsurers yields three
		// rows per ta row, each with its own sharerate and reinsBalance; with no tc match the row
		// appears once with share 0.
		sqlBuffer.append("         where ta.treatyno=tb.treatyno(+) and ta.sectionno=tb.sectionno(+) ");
		sqlBuffer.append("         and ta.classcode=tb.classcode(+) and ta.riskcode=tb.riskcode(+) ");
		sqlBuffer.append("         and ta.treatyno=tc.treatyno(+) and ta.sectionno=tc.sectionno(+) ");
		sqlBuffer.append("     ) td,( ");
		// zpremium sums taxtype '0'; zypremium and zmpremium sum taxtype '1' split by taxflag '1'
		// and '2'.
		sqlBuffer.append("         select d1.classcode as classcode,d1.riskcode as riskcode,d1.currency as currency,f.sectionno,sum(case when d1.taxtype='0' then d1.payvalue else 0 end) as zpremium, ");
		sqlBuffer.append("\t\t\tsum(case when d1.taxflag='1' and d1.taxtype='1' then d1.payvalue else 0 end) as zypremium,");
		sqlBuffer.append("\t\t\tsum(case when d1.taxflag='2' and d1.taxtype='1' then d1.payvalue else 0 end) as zmpremium ");
		// fhrisk supplies the risk codes, business types and sections linked to the chosen
		// treaties; a business type of '99' matches every d1 business type.
		sqlBuffer.append("         from fsobranchd d1,(select distinct riskcode, businesstype, sectionno from fhrisk where "+myTreatyConditions+" ) f ");
		sqlBuffer.append("         where d1.riskcode = f.riskcode ");
		sqlBuffer.append("         and ((d1.businesstype = f.businesstype and f.businesstype != '99') or f.businesstype = '99') ");
		// Only paytype 'P' and 'E' rows are summed as premium here.
		sqlBuffer.append("         and d1.paytype in ('P','E') ");
		sqlBuffer.append("         and exists ( ");
		sqlBuffer.append("             select 1 ");
		sqlBuffer.append("             from fsobranchd d2 ");
		sqlBuffer.append("             where d1.recertifyno=d2.recertifyno ");
		sqlBuffer.append("             and d2."+myTreatyConditions+" "+mySectionConditions3+" "+myCurrencyConditions3+" ");
		sqlBuffer.append("         ) and d1.paydate between to_date('"+dates[0]+"','yyyy-mm-dd') and to_date('"+dates[1]+"','yyyy-mm-dd') ");
		// Grouped without treaty number, so te rows are keyed by class, risk, currency and section
		// only.
		sqlBuffer.append("         group by d1.classcode,d1.riskcode,d1.currency,f.sectionno ");
		sqlBuffer.append("     ) te,( ");
		// tf matches rows the same way as te but sums paytype 'C' and 'F' amounts into yjpk.
		sqlBuffer.append("         select d1.classcode as classcode,d1.riskcode as riskcode,d1.currency as currency,f.sectionno,sum(d1.payvalue) as yjpk ");
		sqlBuffer.append("         from fsobranchd d1,(select distinct riskcode, businesstype, sectionno from fhrisk where "+myTreatyConditions+" ) f ");
		sqlBuffer.append("         where d1.riskcode = f.riskcode ");
		sqlBuffer.append("         and ((d1.businesstype = f.businesstype and f.businesstype != '99') or f.businesstype = '99') ");
		sqlBuffer.append("         and d1.paytype in ('C','F') ");
		sqlBuffer.append("         and exists ( ");
		sqlBuffer.append("             select 1 ");
		sqlBuffer.append("             from fsobranchd d2 ");
		sqlBuffer.append("             where d1.recertifyno=d2.recertifyno  ");
		sqlBuffer.append("             and d2."+myTreatyConditions+" "+mySectionConditions3+" "+myCurrencyConditions3+" ");
		sqlBuffer.append("         ) and d1.paydate between to_date('"+dates[0]+"','yyyy-mm-dd') and to_date('"+dates[1]+"','yyyy-mm-dd') ");
		sqlBuffer.append("         group by d1.classcode,d1.riskcode,d1.currency,f.sectionno ");
		sqlBuffer.append("     ) tf ");
		// te and tf join on class, risk and section, not on treaty or currency; missing matches
		// become 0 through the decode in td's select.
		sqlBuffer.append("     where td.classcode=te.classcode(+) and td.riskcode=te.riskcode(+) and td.sectionno = te.sectionno(+)  ");
		sqlBuffer.append("     and td.classcode=tf.classcode(+) and td.riskcode=tf.riskcode(+) and td.sectionno = tf.sectionno(+) ");
		sqlBuffer.append(" ) mt,prpdclass mc,prpdrisk mr ");
		// Inner joins with prpdclass and prpdrisk, so a row whose class or risk code has no entry
		// there is dropped.
		sqlBuffer.append(" where mt.classcode=mc.classcode and mt.riskcode=mr.riskcode ");
		sqlBuffer.append(myRiskCodeConditions);
		// execute relies on this ordering to keep each treaty's rows in section, class and risk
		// order.
		sqlBuffer.append(" order by mt.treatyno,mt.sectionno,mt.classcode,mt.riskcode ");
		
		// Prints the full SQL to standard output on every call.
		System.out.println(" 非水明细查询SQL：@@@@@@@" + sqlBuffer.toString());
		
		return sqlBuffer.toString();
	}
	
	/**
	 * 查询结果页面，数据处理
	 * @param request
	 * @param treatyNoChuan
	 * @param sectionNo
	 * @param currency
	 * @param fhReinsChuan
	 * @param accPeriod
	 * @param riskCodeChuan
	 */
	public void readyDataForExcel(HttpServletRequest request,
			String treatyNoChuan, String sectionNo, String currency, String fhReinsChuan,
			String accPeriod, String riskCodeChuan) {
		
		// Copies the excel flag and each filter back into request attributes under the parameter
		// names, so the page can refill its form; the values are the raw, unescaped strings.
		String excel = request.getParameter("excel");
		request.setAttribute("excel", excel);
		request.setAttribute("treatyNo", treatyNoChuan);
		request.setAttribute("sectionNo", sectionNo);
		request.setAttribute("currency", currency);
		request.setAttribute("fhReins", fhReinsChuan);
		request.setAttribute("accPeriod", accPeriod);//账单日期，即 会计期间
		request.setAttribute("riskCode", riskCodeChuan);
	}
	
	
	/**
	 * 根据会计期间，获得对应的起保日与终保日
	 * @param accPeriod
	 * @return
	 */
	public String[] byQuarterGetDate(String accPeriod) {
		// Keeps the first five characters, dash included, as the prefix and the rest as the
		// quarter code, then appends month and day: "YYYY-02Q" gives "YYYY-04-01" and
		// "YYYY-06-30". accPeriod must be at least five characters long or substring throws.
		String year = accPeriod.substring(0, 5);//截取当前年，以-分割
		String quarter = accPeriod.substring(5);//截取会计期间，即季度
		String[] date=new String[2];
		// A quarter code other than 01Q to 04Q leaves both slots null, so the concatenation below
		// yields the prefix followed by "null".
		if (quarter.equals("01Q")) {
			date[0] = "01-01";
			date[1] = "03-31";
		} else if (quarter.equals("02Q")) {
			date[0] = "04-01";
			date[1] = "06-30";
		} else if (quarter.equals("03Q")) {
			date[0] = "07-01";
			date[1] = "09-30";
		} else if (quarter.equals("04Q")) {
			date[0] = "10-01";
			date[1] = "12-31";
		}
		date[0] = year + date[0];
		date[1] = year + date[1];
		return date;
		}
	
	/**
	 * 查询  分入公司，供选择和筛选用
	 * @param fhReinsChuan 分入公司代码
	 * @return
	 * @throws Exception 
	 */
	public List<PrpDReinsDto> queryReins(String fhReinsChuan) throws Exception{
		// Reads code and long name from prpdreins for the given comma-separated codes, using its
		// own connection and transaction in the same pattern as setBusinessList.
		List<PrpDReinsDto> prpDReinsDtoList = new ArrayList<PrpDReinsDto>();
		String reinsCodeConditions = " where 1=1";
		
		// split always returns at least one element, so the loop always replaces " where 1=1"; an
		// empty parameter yields "where reinscode in ('')".
		String[] fhReinsArray = escapeSql(fhReinsChuan).split(",");
		for (int i = 0; i < fhReinsArray.length; i++) {
			if(0 == i){
				reinsCodeConditions = " where reinscode in ('" + fhReinsArray[i] + "'";
			}else{
				reinsCodeConditions = reinsCodeConditions + ",'" + fhReinsArray[i] + "'";
			}
		}
		// Closes the IN list opened in the first iteration.
		reinsCodeConditions = reinsCodeConditions + ")";
		
		DBManager dbManager = new DBManager();
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();
			
			StringBuffer sqlBuffer = new StringBuffer();
			sqlBuffer.append(" select reinscode,longname ");
			sqlBuffer.append(" from prpdreins ");
			sqlBuffer.append(reinsCodeConditions);
			
			// There is no ORDER BY, so the dropdown follows whatever order the database returns.
			ResultSet resultSet = dbManager.executeQuery(sqlBuffer.toString());
			
			while (resultSet.next()) {
				PrpDReinsDto prpDReinsDto = new PrpDReinsDto();
				prpDReinsDto.setReinsCode(resultSet.getString("reinscode"));
				prpDReinsDto.setLongName(resultSet.getString("longname"));
				
				prpDReinsDtoList.add(prpDReinsDto);
			}
			
			resultSet.close();
			dbManager.commitTransaction();
		} catch (Exception e) {
			// The exception is rethrown after rollback, so execute fails before the main query
			// runs.
			dbManager.rollbackTransaction();
			throw e;
		} finally {
			dbManager.close();
		}
		return prpDReinsDtoList;
	}
	
	
	/**
	 * 查询  操作年度
	 * @param treatyNoChuan
	 * @return
	 * @throws Exception 
	 */
	public List<String> queryUwYear(String treatyNoChuan) throws Exception{
		// Builds the same kind of IN list as queryReins and passes the bare condition to
		// findByConditions; duplicate years collapse in a HashSet before sorting.
		List<String> uwYearList = new ArrayList<String>();
		String myTreatyNoConditions = " 1=1";
		String[] treatyNoArray = escapeSql(treatyNoChuan).split(",");
		for (int i = 0; i < treatyNoArray.length; i++) {
			if (i == 0) {
				myTreatyNoConditions = " treatyno in ('" + treatyNoArray[i] + "'";
			} else {
				myTreatyNoConditions = myTreatyNoConditions + ",'" + treatyNoArray[i] + "'";
			}
		}
		myTreatyNoConditions = myTreatyNoConditions + ")";
		
		//按合同号条件，查询合同的操作年度
		BLFhTreatyFacade blFhTreatyFacade = new BLFhTreatyFacade();
		List<FhTreatyDto> fhTreatyDtoList = (List<FhTreatyDto>) blFhTreatyFacade
											.findByConditions(myTreatyNoConditions);
		//获取select分合同对象,捞取"操作年度"--->uwyear
		Set<String> uwYearSet = new HashSet<String>();//去重
		for (int i = 0; i < fhTreatyDtoList.size(); i++) {
			FhTreatyDto fhTreatyDto = fhTreatyDtoList.get(i);
			uwYearSet.add(fhTreatyDto.getUwYear());
		}
		//处理uwyearset为uwyearlist
		Iterator<String> uwYearSetIterator = uwYearSet.iterator();
		while(uwYearSetIterator.hasNext()){
			String myUwYear = uwYearSetIterator.next();
			uwYearList.add(myUwYear);
		}
		// Sorting is needed because HashSet iteration order is unspecified; the strings compare
		// lexically, which matches numeric order for years of equal length.
		Collections.sort(uwYearList);
		
		return uwYearList;
	}
	
	/**
	 * 转义拼入SQL字符串中的单引号
	 * @param value
	 * @return
	 */
	private String escapeSql(String value) {
		// Doubles every single quote so a value can sit inside a quoted SQL literal: "a'b" becomes
		// "a''b"; null passes through as null.
		if (value == null) {
			return null;
		}
		return value.replace("'", "''");
	}
}
