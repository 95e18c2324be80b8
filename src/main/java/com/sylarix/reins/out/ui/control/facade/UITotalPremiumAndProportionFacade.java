/*
 * Serves a Struts report of premium per risk code and each risk's share of the total premium.
 * execute echoes the request parameters for Excel export. For direction "topTen" it loads per-risk
 * premium rows through getCEARPeriodProfileSplittingUYReport and the grand total through
 * getCEARPeriodProfileSplittingUYReport1, then sets each row's share of that total. Premium is
 * original policy premium from prpcmainorigin plus endorsement premium changes from
 * prppmain/prpphead, filtered by policy start date, class codes and underwrite flags. Endorsements
 * are also limited by the later of their validity and underwriting end dates, but only when those
 * bounds are supplied.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.out.dto.custom.TotalPremiumAndProportionDto;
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
 * 险种保费及保费占比报表－Action处理
 *
 */
public class UITotalPremiumAndProportionFacade extends Action{

	/**
	 * Blank underwriting dates get no default here. Instead, getReportSQL and getReportSQL1 leave
	 * out the matching endorsement filter.
	 */
	public ActionForward execute(ActionMapping actionMapping, ActionForm actionForm,
			HttpServletRequest httpServletRequest,
			HttpServletResponse httpServletResponse) throws Exception {
		String direction = httpServletRequest.getParameter("direction");
		String riskCode = httpServletRequest.getParameter("riskCode");
		String pDateStart = httpServletRequest.getParameter("PDateStart");
		String pDateEnd = httpServletRequest.getParameter("PDateEnd");
		String underwriteEndDateStart = httpServletRequest.getParameter("endorValidDateStart");
		String underwriteEndDateEnd = httpServletRequest.getParameter("endorValidDateEnd");
		String excel = httpServletRequest.getParameter("excel");
		//为导出Excel作数据准备
		readyDataForExcel(httpServletRequest, pDateStart, pDateEnd, underwriteEndDateStart, underwriteEndDateEnd, riskCode, excel);
		String forward = "";
		if("topTen".equals(direction)){
			// The cast holds because the method builds and returns an ArrayList.
			ArrayList<TotalPremiumAndProportionDto> TotalPremiumAndProportionlist =
				(ArrayList<TotalPremiumAndProportionDto>) getCEARPeriodProfileSplittingUYReport(pDateStart, pDateEnd,underwriteEndDateStart,underwriteEndDateEnd, riskCode);
			// The total comes from getReportSQL1, which has no risk-code filter. The selected
			// rows' shares are therefore measured against all risks and need not add up to 100.
			double totalPremium = getCEARPeriodProfileSplittingUYReport1(pDateStart, pDateEnd,underwriteEndDateStart,underwriteEndDateEnd, riskCode);
			DecimalFormat deformat1 = new DecimalFormat("0.000000");
			TotalPremiumAndProportionDto topTenLargestRisksDto = null;
			for(int i = 0;i<TotalPremiumAndProportionlist.size();i++){
				topTenLargestRisksDto = TotalPremiumAndProportionlist.get(i);
				// For example, a premium of 250 against a total of 1000 gives 250/1000*100 =
				// 25.000000, stored as 25.0.
				topTenLargestRisksDto.setRiskProportion(Double.parseDouble(deformat1.format(topTenLargestRisksDto.getSumpremium()/totalPremium*100)));
			}
			httpServletRequest.setAttribute("TotalPremiumAndProportionList", TotalPremiumAndProportionlist);
			// The double total is autoboxed to a Double for the request attribute.
			httpServletRequest.setAttribute("totalPremium", totalPremium);
			forward = "totalPremiumAndProportionResult";
		}
	    return actionMapping.findForward(forward);
	}
	/**
	 * 返回各险种保费合计的统计结果，统计起期和止期为业务起期
	 * @param pDateStart
	 * @param pDateEnd
	 * @param underwriteEndDateStart
	 * @param underwriteEndDateEnd
	 * @param riskCode
	 * @return
	 */
	public Collection<TotalPremiumAndProportionDto> getCEARPeriodProfileSplittingUYReport(String pDateStart,String pDateEnd,String underwriteEndDateStart,String underwriteEndDateEnd, String riskCode)throws Exception{
		//声明ArrayList
		ArrayList<TotalPremiumAndProportionDto> topTenLargestRisksList = new ArrayList<TotalPremiumAndProportionDto>();
		TotalPremiumAndProportionDto topTenLargestRisksDto = null;
		DecimalFormat deformat = new DecimalFormat("#,##0.000000");
		// 定义 DBManager对象
	    DBManager dbManager = new DBManager();
	    try {
	        // 连接数据库
	        dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			// 启动事务
			dbManager.beginTransaction();
			//取得SQL语句
			String sqlString =getReportSQL(pDateStart, pDateEnd, underwriteEndDateStart, underwriteEndDateEnd,riskCode );
			// Columns follow getReportSQL's select list: risk code, risk name, summed premium.
			// JDBC getDouble reads a NULL sum as 0.
			ResultSet resultSet = dbManager.executeQuery(sqlString);
			//循环赋值
			while(resultSet.next()){
				topTenLargestRisksDto = new TotalPremiumAndProportionDto();
				topTenLargestRisksDto.setRiskCode(resultSet.getString(1));//险种代码
				topTenLargestRisksDto.setRiskName(resultSet.getString(2));//险种
				topTenLargestRisksDto.setSumpremium(resultSet.getDouble(3));//自留保费
				topTenLargestRisksList.add(topTenLargestRisksDto);
			}
			sqlString =getReportSQL1(pDateStart, pDateEnd, underwriteEndDateStart, underwriteEndDateEnd );
			resultSet = dbManager.executeQuery(sqlString);
			//循环赋值
			while(resultSet.next()){
				topTenLargestRisksDto = new TotalPremiumAndProportionDto();
				topTenLargestRisksDto.setSumpremium(resultSet.getDouble(1));//总自留保费合计
			}
			resultSet.close();

		    // 提交事务
			dbManager.commitTransaction();
		}catch(Exception e){
			// 发生异常,回滚事务
			dbManager.rollbackTransaction();
			throw e;
		}finally{
			// 数据库断开连接
			dbManager.close();
		}
		// Rows come back one per risk code, in risk-code order.
		return topTenLargestRisksList;
	}
	/**
	 * 返回统计期间内的保费总计
	 */
	public double getCEARPeriodProfileSplittingUYReport1(String pDateStart,String pDateEnd,String underwriteEndDateStart,String underwriteEndDateEnd, String riskCode)throws Exception{
		TotalPremiumAndProportionDto topTenLargestRisksDto = null;
		DecimalFormat deformat = new DecimalFormat("#,##0.000000");
		// 定义 DBManager对象
	    DBManager dbManager = new DBManager();
	    double premium=0.0;
	    try {
	        // 连接数据库
	        dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			// 启动事务
			dbManager.beginTransaction();
			//取得SQL语句
			String sqlString =getReportSQL1(pDateStart, pDateEnd, underwriteEndDateStart, underwriteEndDateEnd );
			ResultSet resultSet = dbManager.executeQuery(sqlString);
			//循环赋值
			while(resultSet.next()){
				// The total query returns a single row. The loop adds its value to 0.0, and a NULL
				// sum reads as 0.
				premium=premium+resultSet.getDouble(1);//总自留保费合计
			}
			resultSet.close();

		    // 提交事务
			dbManager.commitTransaction();
		}catch(Exception e){
			// 发生异常,回滚事务
			dbManager.rollbackTransaction();
			throw e;
		}finally{
			// 数据库断开连接
			dbManager.close();
		}
		return premium;
	}
/**
 * 取得 SQL语句：
 * 各险种保费合计
 * @param pDateStart
 * @param pDateEnd
 * @param underwriteEndDateStart
 * @param underwriteEndDateEnd
 * @param riskCode
 * @return
 */
public String getReportSQL(String pDateStart,String pDateEnd,String underwriteEndDateStart,String underwriteEndDateEnd, String riskCode){
	// Quotes are doubled so each value stays inside its SQL literal. A null stays null, so the
	// emptiness checks below still see it.
	pDateStart = quoteLiteral(pDateStart);
	pDateEnd = quoteLiteral(pDateEnd);
	underwriteEndDateStart = quoteLiteral(underwriteEndDateStart);
	underwriteEndDateEnd = quoteLiteral(underwriteEndDateEnd);
	riskCode = riskCodeList(riskCode);
	StringBuffer sqlBuffer = new StringBuffer();
	// Original policy premiums and endorsement premium changes are each summed per risk in the
	// union. The outer query adds the two parts for each risk and looks up its name.
	sqlBuffer.append("select res.riskcode ,");//险种代码
	sqlBuffer.append("  ( select dr.riskcname from prpdrisk dr where dr.riskcode = res.riskcode ) as riskname ,");//险种
	sqlBuffer.append(" sum(res.sumpremium)");//自留保费
	sqlBuffer.append(" from (");
	sqlBuffer.append(" select ");
	sqlBuffer.append(" cm.riskcode  as riskcode,");
	sqlBuffer.append(" sum(cm.sumpremium) as sumpremium ");
	// This is the original policy branch, counting policies with underwriteflag 1 or 3 whose start
	// date lies in the inclusive range.
	sqlBuffer.append(" from prpcmainorigin cm ");
	sqlBuffer.append(" where cm.startdate between date '" + pDateStart + "' and date '" + pDateEnd + "'");
	sqlBuffer.append(" and cm.classcode in('01','08','27','15','09','11','05')");
	sqlBuffer.append(" and cm.riskcode in (" + riskCode + ") ");
	sqlBuffer.append(" and cm.underwriteflag in ('1', '3')");
	sqlBuffer.append(" group by cm.riskcode ");
	sqlBuffer.append(" union all ");
	// This is the endorsement branch, where underwrite flag, class code and risk code are taken
	// from the prpphead row joined by endorsement number.
	sqlBuffer.append(" select ");
	sqlBuffer.append(" pm.riskcode as riskcode,");
	sqlBuffer.append(" sum(pm.chgpremium) as sumpremium ");
	sqlBuffer.append(" from prppmain pm, prpphead pd ");
	sqlBuffer.append(" where pm.endorseno = pd.endorseno  ");
	sqlBuffer.append(" and pd.underwriteflag in ('1', '3')");
	sqlBuffer.append(" and pd.classcode in('01','08','27','15','09','11','05') ");
	sqlBuffer.append(" and pd.riskcode in (" + riskCode + ") ");
	// The endorsement counts from the later of its validity date and its underwriting end date.
	// Each bound is applied only when it is non-null and non-empty.
	if(underwriteEndDateStart!=null&&!"".equals(underwriteEndDateStart)){
		sqlBuffer.append(" and greatest(pd.validdate,pd.underwriteenddate) >= to_date('"+ underwriteEndDateStart +"','yyyy-mm-dd')   " );
	}
	if(underwriteEndDateEnd!=null&&!"".equals(underwriteEndDateEnd)){
		sqlBuffer.append(" and greatest(pd.validdate,pd.underwriteenddate) <= to_date('"+ underwriteEndDateEnd+"','yyyy-mm-dd')   " );
	}
	// Endorsements are also limited by the policy start date held on their prppmain row.
	sqlBuffer.append(" and pm.startdate between date '" + pDateStart + "' and date '" + pDateEnd + "'");
	sqlBuffer.append(" group by pm.riskcode ");
	sqlBuffer.append(" ) res group by res.riskcode order by res.riskcode ");
	return sqlBuffer.toString();
}
/**
 * 取得 SQL语句：
 * 统计期间内的保费总计
 */
public String getReportSQL1(String pDateStart,String pDateEnd,String underwriteEndDateStart,String underwriteEndDateEnd){
	// These are the same premium filters as getReportSQL without the risk-code clause, so the
	// result is the grand total across every risk code.
	pDateStart = quoteLiteral(pDateStart);
	pDateEnd = quoteLiteral(pDateEnd);
	underwriteEndDateStart = quoteLiteral(underwriteEndDateStart);
	underwriteEndDateEnd = quoteLiteral(underwriteEndDateEnd);
	StringBuffer sqlBuffer = new StringBuffer();
	// The outer sum adds the two single-row branch sums. A branch with no rows yields NULL, which
	// SUM skips. If both are NULL the result is NULL, which the caller reads as 0.
	sqlBuffer.append("select");
	sqlBuffer.append(" sum(res.sumpremium)");//自留保费
	sqlBuffer.append(" from ");
	sqlBuffer.append("( select sum(sumpremium)  as sumpremium");
	sqlBuffer.append(" from prpcmainorigin  ");
	sqlBuffer.append(" where startdate between date '" + pDateStart + "' and date '" + pDateEnd + "' ");
	sqlBuffer.append(" and classcode in('01','08','27','15','09','11','05')");
	sqlBuffer.append(" and underwriteflag in ('1', '3')");
	sqlBuffer.append(" union all");
	sqlBuffer.append(" select sum(chgpremium) as sumpremium");
	sqlBuffer.append(" from prppmain m,prpphead p where m.endorseno = p.endorseno");
	sqlBuffer.append(" and p.underwriteflag in ('1', '3')");
	sqlBuffer.append(" and m.classcode in('01','08','27','15','09','11','05') ");
	if(underwriteEndDateStart!=null&&!"".equals(underwriteEndDateStart)){
		sqlBuffer.append("                          and greatest(p.validdate,p.underwriteenddate) >= to_date('"
				+ underwriteEndDateStart + "','yyyy-mm-dd')   ");
	}
	if(underwriteEndDateEnd!=null&&!"".equals(underwriteEndDateEnd)){
		sqlBuffer.append("                          and greatest(p.validdate,p.underwriteenddate) <= to_date('"
				+ underwriteEndDateEnd + "','yyyy-mm-dd')   ");
	}
	sqlBuffer.append(" and m.startdate between date '" + pDateStart + "' and date '" + pDateEnd + "'");
     sqlBuffer.append(" ) res");
     return sqlBuffer.toString();
	}

/**
 * Doubles single quotes so a value stays inside its SQL string literal, and keeps null as null.
 */
private static String quoteLiteral(String value){
	return value == null ? null : value.replace("'", "''");
}

/**
 * Builds the quoted IN list. For example 01, '02' becomes '01','02', and inner quotes are doubled.
 */
private static String riskCodeList(String riskCode){
	if(riskCode == null){
		return null;
	}
	StringBuffer list = new StringBuffer();
	String[] codes = riskCode.split(",");
	for(int i = 0; i < codes.length; i++){
		String code = codes[i].trim();
		if(code.length() >= 2 && code.startsWith("'") && code.endsWith("'")){
			code = code.substring(1, code.length() - 1);
		}
		if(list.length() > 0){
			list.append(",");
		}
		list.append("'").append(code.replace("'", "''")).append("'");
	}
	return list.toString();
}

/**
 * 组织导出excel文件所需数据
 *
 * @param httpServletRequest
 * @param PDateStart
 * @param PDateEnd
 * @param underwriteEndDateStart
 * @param underwriteEndDateEnd
 * @param riskCode
 * @param excel
 */
public void readyDataForExcel(HttpServletRequest httpServletRequest,
		String PDateStart,String PDateEnd, String underwriteEndDateStart,String underwriteEndDateEnd,
		String riskCode, String excel) {

	// Values are echoed under their parameter names so the Excel export and result page can
	// rebuild the query.
	httpServletRequest.setAttribute("PDateStart", PDateStart);
	httpServletRequest.setAttribute("PDateEnd", PDateEnd);
	httpServletRequest.setAttribute("endorValidDateStart", underwriteEndDateStart);
	httpServletRequest.setAttribute("endorValidDateEnd", underwriteEndDateEnd);
	httpServletRequest.setAttribute("riskCode", riskCode);
	httpServletRequest.setAttribute("excel", excel);
}
}
