/*
 * Serves a Struts report of settled and outstanding claim payments per risk code, with each
 * amount's percentage share. execute reads the policy start range, the underwriting end range and
 * the risk codes from request parameters. When the last underwriting date is blank it uses the
 * current date, and it copies every parameter back onto the request for the Excel export. Only
 * when direction is "topTen" does it call getClaimPayAndProportionReport. That method runs the SQL
 * from getReportSQL, reads one row per risk code and computes both percentages before the list
 * goes to the result page.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.out.dto.custom.ClaimPayAndProportionDto;
import com.sylarix.sysframework.common.datatype.DateTime;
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
 * 险种已决/未决赔款及占比报表－Action处理
 *
 */
public class UITotalClaimPayAndProportionacade extends Action{

	/**
	 * The forward is "claimPayAndProportionResult" only when direction equals "topTen". For any
	 * other value, including null, findForward receives the empty string and no report is queried.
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
		//如果结束日期为空，取当前系统日期
		if(underwriteEndDateEnd==null||"".equals(underwriteEndDateEnd)){
			// The default is applied before readyDataForExcel, so the filled-in date is both
			// echoed to the page and used as every 23:59:59 cutoff in getReportSQL. The start of
			// the underwriting range gets no default.
			underwriteEndDateEnd = new DateTime(DateTime.current(),13).toString();
		}
		String excel = httpServletRequest.getParameter("excel");
		//为导出Excel作数据准备
		readyDataForExcel(httpServletRequest, pDateStart, pDateEnd, underwriteEndDateStart, underwriteEndDateEnd, riskCode, excel);
		String forward = "";
		// The constant is the receiver, so a missing direction parameter compares as false instead
		// of throwing.
		if("topTen".equals(direction)){
			Collection<ClaimPayAndProportionDto> ClaimPayAndProportionlist = getClaimPayAndProportionReport(pDateStart, pDateEnd,underwriteEndDateStart,underwriteEndDateEnd, riskCode);
			httpServletRequest.setAttribute("claimPayAndProportionList", ClaimPayAndProportionlist);
			forward = "claimPayAndProportionResult";
		}
	    return actionMapping.findForward(forward); 
	}
	/**
	 * 获取各险种已决赔款、未决赔款及其所占比例
	 * @param pDateStart
	 * @param pDateEnd
	 * @param underwriteEndDateStart
	 * @param underwriteEndDateEnd
	 * @param riskCode
	 * @return
	 */
	public Collection<ClaimPayAndProportionDto>  getClaimPayAndProportionReport(String pDateStart,
			String pDateEnd,String underwriteEndDateStart,String underwriteEndDateEnd, String riskCode)throws Exception{
		//声明ArrayList
		ArrayList<ClaimPayAndProportionDto> largestRisksList = new ArrayList<ClaimPayAndProportionDto>();
		ArrayList<ClaimPayAndProportionDto> topTenLargestRisksListNew = new ArrayList<ClaimPayAndProportionDto>();
		ClaimPayAndProportionDto topTenLargestRisksDto = null;
		// Percentages are rounded by formatting them with six decimals and parsing the text back,
		// so 33.33333333 becomes 33.333333.
		DecimalFormat deformat = new DecimalFormat("0.000000");
		double totalYJ = 0.0;
		double totalWJ = 0.0;
		double wjsumProportion = 0.0;
		double yjsumProportion = 0.0;
		// 定义 DBManager对象
	    DBManager dbManager = new DBManager();	    
	    // The query runs inside a transaction. On any exception it is rolled back and rethrown,
	    // and the finally block closes the connection on every path.
	    try {
	        // 连接数据库
	        dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			// 启动事务
			dbManager.beginTransaction();
			//取得SQL语句 
			String sqlString =getReportSQL(pDateStart, pDateEnd, underwriteEndDateStart, underwriteEndDateEnd,riskCode );
			// Columns follow getReportSQL's select list: risk code, risk name, settled sum,
			// outstanding sum. There is one row per risk code, ordered by code.
			ResultSet resultSet = dbManager.executeQuery(sqlString);
			//循环赋值
			while(resultSet.next()){
				topTenLargestRisksDto = new ClaimPayAndProportionDto();
				topTenLargestRisksDto.setRiskCode(resultSet.getString(1));//险种代码
				topTenLargestRisksDto.setRiskName(resultSet.getString(2));//险种
				// JDBC getDouble returns 0 for SQL NULL, so a risk with no settled or outstanding
				// amount reads as 0.0.
				topTenLargestRisksDto.setYjsumClaimPay(resultSet.getDouble(3));//已决赔款
				topTenLargestRisksDto.setWjsumClaimPay(resultSet.getDouble(4));//未决赔款
				topTenLargestRisksListNew.add(topTenLargestRisksDto);
			}
			resultSet.close();

		    // 提交事务
			dbManager.commitTransaction();
			//已决赔款X比例和未决赔款X比例
			for(int k = 0;k<topTenLargestRisksListNew.size();k++){
				// When settled plus outstanding is exactly zero, both shares are set to 0 and the
				// division below is skipped.
				if((topTenLargestRisksListNew.get(k).getYjsumClaimPay()+topTenLargestRisksListNew.get(k).getWjsumClaimPay())==0){
					topTenLargestRisksListNew.get(k).setYjsumProportion(Double.parseDouble(deformat.format(0.00)));
					topTenLargestRisksListNew.get(k).setWjsumProportion(Double.parseDouble(deformat.format(0.00)));
				}else{
					// Each share is the amount over the row's combined total, times 100. For
					// example, settled 300 and outstanding 100 give 300/400*100 = 75.0 and
					// 100/400*100 = 25.0.
					topTenLargestRisksListNew.get(k).setYjsumProportion(Double.parseDouble(deformat.format(topTenLargestRisksListNew.get(k).getYjsumClaimPay()/(topTenLargestRisksListNew.get(k).getYjsumClaimPay()+topTenLargestRisksListNew.get(k).getWjsumClaimPay())*100)));
					topTenLargestRisksListNew.get(k).setWjsumProportion(Double.parseDouble(deformat.format(topTenLargestRisksListNew.get(k).getWjsumClaimPay()/(topTenLargestRisksListNew.get(k).getYjsumClaimPay()+topTenLargestRisksListNew.get(k).getWjsumClaimPay())*100)));
				}
			}
		}catch(Exception e){
			// 发生异常,回滚事务
			dbManager.rollbackTransaction();
			// The rethrow happens after the rollback, so execute propagates the original exception
			// to the framework.
			throw e;
		}finally{
			// 数据库断开连接
			dbManager.close();
		}
		// The list is empty when the query returns no rows.
		return topTenLargestRisksListNew;
	}

/**
 * 取得 SQL语句：
 * 各险种已决赔款、未决赔款查询SQL
 * @param pDateStart
 * @param pDateEnd
 * @param underwriteEndDateStart
 * @param underwriteEndDateEnd
 * @param riskCode
 * @return
 */
public String getReportSQL(String pDateStart,String pDateEnd,String underwriteEndDateStart,String underwriteEndDateEnd, String riskCode){
	// Single quotes are doubled so each value stays inside its SQL string literal. A null value
	// stays null, and string concatenation then writes it as the text null.
	pDateStart = quoteLiteral(pDateStart);
	pDateEnd = quoteLiteral(pDateEnd);
	underwriteEndDateStart = quoteLiteral(underwriteEndDateStart);
	underwriteEndDateEnd = quoteLiteral(underwriteEndDateEnd);
	// riskCodeList turns the raw list into quoted SQL literals for the three IN clauses below, for
	// example 01, '02' becomes '01','02'.
	riskCode = riskCodeList(riskCode);
	StringBuffer sqlBuffer = new StringBuffer();
	sqlBuffer.append(" select       t.riskcode as riskcode,");//险种代码
	sqlBuffer.append("  ( select dr.riskcname from prpdrisk dr where dr.riskcode = t.riskcode ) as riskname ,");//险种
	sqlBuffer.append(" sum(t.yjsumpaid) as yjsumpaid,");//已决赔款
	sqlBuffer.append(" sum(t.wjsumpaid) as wjsumpaid");//未决赔款
	sqlBuffer.append(" from ");
	// The inner union produces per-policy rows from three branches. The middle layer keeps rows
	// whose policy is found in prpcmain pc and sums them per risk. The outer select attaches the
	// risk name from prpdrisk.
	sqlBuffer.append(" (select res.riskcode as riskcode,");
	sqlBuffer.append(" sum(res.yjsumpaid) as yjsumpaid,");
	sqlBuffer.append(" sum(res.wjsumpaid) as wjsumpaid ");
	sqlBuffer.append(" from prpcmain pc,");	
	// This first branch gives settled amounts. It sums compensation payments with underwriteflag 1
	// or 3 whose underwriting end date falls in the requested range, per policy, and reports
	// outstanding as 0.
	sqlBuffer.append(" (select cm.policyno as policyno,");
	sqlBuffer.append(" cm.riskcode as riskcode,");
	sqlBuffer.append(" sum(p.sumpaid) as yjsumpaid,");
	sqlBuffer.append(" 0 as wjsumpaid");
	sqlBuffer.append(" from prplcompensate p, prplclaim l, prpcmain cm");
	sqlBuffer.append(" where l.claimno = p.claimno");
	sqlBuffer.append(" and l.policyno = cm.policyno");
	// The same class-code list appears in every branch of both reports' queries and must be
	// changed in all of them together.
	sqlBuffer.append(" and cm.classcode in('01','08','27','15','09','11','05')");
	sqlBuffer.append(" and p.underwriteflag in ('1', '3')");
	sqlBuffer.append(" and cm.riskcode in (" + riskCode + ") ");
	// The bounds are widened to whole days, the start from 00:00:00 and the end to 23:59:59, so
	// both bound days count in full. Both values must be in YYYY-MM-DD form for to_date.
	sqlBuffer.append(" and p.underwriteenddate between to_date( '"+underwriteEndDateStart+" 00:00:00','YYYY-MM-DD HH24:MI:SS') and to_date( '"+underwriteEndDateEnd+" 23:59:59','YYYY-MM-DD HH24:MI:SS') ");
	// date'…' is an ANSI date literal, so the policy start bounds must be YYYY-MM-DD. BETWEEN
	// includes both ends.
	sqlBuffer.append(" and cm.startdate between date'"+pDateStart+"' and date '"+pDateEnd+"'");
	sqlBuffer.append(" group by cm.riskcode,cm.policyno ");
	sqlBuffer.append(" union all ");
	// The second branch adds reported loss amounts as outstanding. It counts losses entered by the
	// cutoff day, on claims made by then and neither closed nor cancelled by then.
	sqlBuffer.append(" select  cm.policyno as policyno, ");
	sqlBuffer.append(" cm.riskcode as riskcode,");
	sqlBuffer.append(" 0 as yjsumpaid,");
	sqlBuffer.append(" sum(lo.sumclaim) as wjsumpaid");
	sqlBuffer.append(" from prplclaim l,prpLclaimLoss lo, prpcmain cm");
	sqlBuffer.append(" where  l.policyno = cm.policyno ");
	sqlBuffer.append(" and l.claimno=lo.claimno");
	sqlBuffer.append(" and cm.classcode in('01','08','27','15','09','11','05')");
	sqlBuffer.append(" and lo.InputDate <=  to_date( '"+underwriteEndDateEnd+" 23:59:59','YYYY-MM-DD HH24:MI:SS')");
	sqlBuffer.append(" and cm.riskcode in (" + riskCode + ") ");
	sqlBuffer.append(" and (l.EndCaseDate IS NULL OR l.EndCaseDate > to_date( '"+underwriteEndDateEnd+" 23:59:59','YYYY-MM-DD HH24:MI:SS') ) ");
	sqlBuffer.append(" and l.ClaimDate <= to_date( '"+underwriteEndDateEnd+" 23:59:59','YYYY-MM-DD HH24:MI:SS') ");
	sqlBuffer.append(" and (l.canceldate is null OR l.canceldate > to_date( '"+underwriteEndDateEnd+" 23:59:59','YYYY-MM-DD HH24:MI:SS') ) ");
	sqlBuffer.append(" and cm.startdate between date'"+pDateStart+"' and date '"+pDateEnd+"'");
	sqlBuffer.append(" group by cm.riskcode,cm.policyno ");
	sqlBuffer.append(" union all ");
	// The third branch subtracts payments on claims still open at the cutoff, so outstanding
	// equals reported loss minus amounts already paid. Unlike the first branch it has no lower
	// date bound, so payments before the range start are still deducted.
	sqlBuffer.append(" select ");
	sqlBuffer.append(" cm.policyno as policyno,");
	sqlBuffer.append(" cm.riskcode as riskcode,");
	sqlBuffer.append(" 0 as yjsumpaid,");
	sqlBuffer.append(" -sum(p.sumpaid) as wjsumpaid");
	sqlBuffer.append(" from prplclaim      l,");
	sqlBuffer.append(" prplcompensate p,");
	sqlBuffer.append(" prpcmain       cm");
	sqlBuffer.append(" where l.claimno = p.claimno");
	sqlBuffer.append(" and l.policyno = cm.policyno");
	sqlBuffer.append(" and (l.EndCaseDate IS NULL OR l.EndCaseDate >  to_date( '"+underwriteEndDateEnd+" 23:59:59','YYYY-MM-DD HH24:MI:SS') ) ");
	sqlBuffer.append(" and l.ClaimDate <= to_date( '"+underwriteEndDateEnd+" 23:59:59','YYYY-MM-DD HH24:MI:SS') ");
	sqlBuffer.append(" and p.UnderWriteFlag IN ('1', '3')");
	sqlBuffer.append(" and cm.classcode in('01','08','27','15','09','11','05')");
	sqlBuffer.append(" and cm.riskcode in (" + riskCode + ") ");
	sqlBuffer.append(" and p.UnderWriteEndDate <= to_date( '"+underwriteEndDateEnd+" 23:59:59','YYYY-MM-DD HH24:MI:SS') ");
	sqlBuffer.append(" and cm.startdate between date'"+pDateStart+"' and date '"+pDateEnd+"'" );
	sqlBuffer.append(" group by cm.riskcode,cm.policyno) res");
	sqlBuffer.append(" where res.policyno=pc.policyno");
	sqlBuffer.append(" group by res.riskcode) t");
	sqlBuffer.append(" group by riskcode");
	// The report rows come out in risk-code order.
	sqlBuffer.append(" order by riskcode");
	return sqlBuffer.toString();
}

private static String quoteLiteral(String value){
	return value == null ? null : value.replace("'", "''");
}

/**
 * Splits on commas, trims each code and strips one pair of surrounding quotes. It then doubles any
 * inner quotes and wraps the code in quotes again. split drops trailing empty pieces, but an empty
 * input still yields one empty code, giving ''.
 */
private static String riskCodeList(String riskCode){
	if(riskCode == null){
		return null;
	}
	StringBuffer list = new StringBuffer();
	String[] codes = riskCode.split(",");
	for(int i = 0; i < codes.length; i++){
		String code = codes[i].trim();
		// The length check keeps a lone quote character from being treated as a quoted pair. That
		// character is instead doubled and wrapped.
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

		// Each value is stored under its request parameter name so the result page and the Excel
		// export can repeat the query. Under the servlet API, setting a null value removes the
		// attribute.
		httpServletRequest.setAttribute("PDateStart", PDateStart);
		httpServletRequest.setAttribute("PDateEnd", PDateEnd);
		httpServletRequest.setAttribute("endorValidDateStart", underwriteEndDateStart);
		httpServletRequest.setAttribute("endorValidDateEnd", underwriteEndDateEnd);
		httpServletRequest.setAttribute("riskCode", riskCode);
		httpServletRequest.setAttribute("excel", excel);
	}
}
