/*
 * Builds a per-risk report of average, minimum and maximum item rates, deductible rates and
 * discounts for policies of class '31', inside the date window of the underwriting-year treaty.
 * execute splits the quoted risk-code list from the request and calls
 * getCBpolicyAgriKindRateReport. That method finds the treaty's start and end dates and runs the
 * grouped query from getReportSQL. execute then folds the one or two grouped rows per risk (main
 * kind versus other kinds) into one DTO per risk. readyDataForExcel puts the raw request
 * parameters back on the request so the result page can rebuild the same query for export.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.out.bl.facade.BLFhXTreatyFacade;
import com.sylarix.reins.out.dto.custom.CBpolicyAgriKindRateDto;
import com.sylarix.reins.out.dto.domain.FhXTreatyDto;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UICBpolicyAgriKindRateFacade extends Action {

	/**
	 * Reads the parameters, echoes them to the request, and builds the report only when direction
	 * is "topTen". Otherwise forward stays an empty string.
	 */
	public ActionForward execute(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse) throws Exception {
		ArrayList list = new ArrayList();
		ArrayList listNew = new ArrayList();
		String direction = httpServletRequest.getParameter("direction");//报表类型
		String riskCode = httpServletRequest.getParameter("riskCode");
		String UWyear = httpServletRequest.getParameter("UWyear");
		String excel = httpServletRequest.getParameter("excel");//判断是否输出Excel

		// 为导出到Excel做准备
		readyDataForExcel(httpServletRequest, UWyear, riskCode, excel);
		String forward = "";
		CBpolicyAgriKindRateDto cbpolicyAgriKindRateDto = null;
		CBpolicyAgriKindRateDto cbpolicyAgriKindRateDtoSub = null;
		// The risk-code parameter is a quoted list, so splitting on the quote character leaves
		// codes and separators. For "'3101','3102'" the parts are "", "3101", "," and "3102". The
		// length check keeps only "3101" and "3102".
		String[] RiskCode = riskCode.split("'");
		for (int i = 0; i < RiskCode.length; i++) {
			if (RiskCode[i].length() >= 4) {
				list.add(RiskCode[i]);
			}
		}
		boolean isInList = false;
		// 生成报表
		if ("topTen".equals(direction)) {
		    ArrayList CBpolicyAgriKindRatelist = getCBpolicyAgriKindRateReport(httpServletRequest,UWyear,riskCode);	
			for(int i=0;i<list.size();i++){
				// Reset for each requested code so that a code with no grouped rows adds nothing
				// to listNew.
				isInList = false; //默认为false
				cbpolicyAgriKindRateDto = new CBpolicyAgriKindRateDto();
				// Scans every grouped row for the current code; the query yields at most one row
				// per (risk, flag) pair.
				for(int j=0;j<CBpolicyAgriKindRatelist.size();j++){
					cbpolicyAgriKindRateDtoSub = (CBpolicyAgriKindRateDto) CBpolicyAgriKindRatelist.get(j);
					if(cbpolicyAgriKindRateDtoSub.getRiskName().equals(list.get(i).toString())){
						isInList = true; //有数据
						// Flag "1" rows supply the main-kind figures and the risk name. Any other
						// flag fills only the sub-kind fields, so a risk with only non-"1" rows
						// gets no risk name set.
						if(cbpolicyAgriKindRateDtoSub.getCalculateflag().equals("1")){ //标示主险
							cbpolicyAgriKindRateDto.setRiskName(cbpolicyAgriKindRateDtoSub.getRiskName());
							// A zero count would mean dividing by zero, so all three averages are
							// forced to 0 instead.
							if(cbpolicyAgriKindRateDtoSub.getKindRatenum()==0){
								cbpolicyAgriKindRateDto.setKindMainRateAvg(0);
								cbpolicyAgriKindRateDto.setDeductiblerateAvg(0);
								cbpolicyAgriKindRateDto.setDiscount(0);
							}else{
								// Averages are the column sums divided by the row count. For
								// example, a rate sum of 0.3 over 3 rows gives an average of 0.1.
								cbpolicyAgriKindRateDto.setKindMainRateAvg(cbpolicyAgriKindRateDtoSub.getKindRatesum()/ cbpolicyAgriKindRateDtoSub.getKindRatenum());
								cbpolicyAgriKindRateDto.setDeductiblerateAvg(cbpolicyAgriKindRateDtoSub.getDeductiblerateSum()/ cbpolicyAgriKindRateDtoSub.getKindRatenum());
								cbpolicyAgriKindRateDto.setDiscount(cbpolicyAgriKindRateDtoSub.getDiscount()/ cbpolicyAgriKindRateDtoSub.getKindRatenum()); //计算平均数
							}
							cbpolicyAgriKindRateDto.setKindMainRateMin(cbpolicyAgriKindRateDtoSub.getKindRateMin());
							cbpolicyAgriKindRateDto.setKindMainRateMax(cbpolicyAgriKindRateDtoSub.getKindRateMax());
							cbpolicyAgriKindRateDto.setDeductiblerateMin(cbpolicyAgriKindRateDtoSub.getDeductiblerateMin());
							cbpolicyAgriKindRateDto.setDeductiblerateMax(cbpolicyAgriKindRateDtoSub.getDeductiblerateMax());
						}else{
							// If several non-"1" flag groups exist for one risk, each later row
							// overwrites the sub-kind fields of the earlier one.
							if(cbpolicyAgriKindRateDtoSub.getKindRatenum()==0){
								cbpolicyAgriKindRateDto.setKindSubRateAvg(0);
							}else{
								cbpolicyAgriKindRateDto.setKindSubRateAvg(cbpolicyAgriKindRateDtoSub.getKindRatesum()/ cbpolicyAgriKindRateDtoSub.getKindRatenum());
							}
							cbpolicyAgriKindRateDto.setKindSubRateMax(cbpolicyAgriKindRateDtoSub.getKindRateMax());
							cbpolicyAgriKindRateDto.setKindSubRateMin(cbpolicyAgriKindRateDtoSub.getKindRateMin());
						}
					}
				}
				// One DTO per requested code that matched at least one row, in the order the codes
				// were given.
				if(isInList){
					listNew.add(cbpolicyAgriKindRateDto);
				}
				
			}
			
            // 设置数据
 			httpServletRequest.setAttribute("CBpolicyAgriKindRatelist", listNew);
			// The page reads the list under the attribute name set just above, and this forward
			// name selects that page.
			forward = "CBpolicyAgriKindRateResult";
		}

		return actionMapping.findForward(forward);
	}

	/**
	 * 用途：准备CBpolicyAgriKindRate当前的表报信息
	 * 
	 * @param httpServletRequest
	 * @param UWyear
	 * @param riskCode
	 * @return
	 * @throws Exception
	 */
	public ArrayList<CBpolicyAgriKindRateDto> getCBpolicyAgriKindRateReport(HttpServletRequest httpServletRequest,String UWyear,String riskCode) throws Exception {
		// Stays empty when no treaty matches the year, because the query only runs inside the
		// treaty branch.
		ArrayList<CBpolicyAgriKindRateDto> topTenLargestRisksList = new ArrayList<CBpolicyAgriKindRateDto>();
		CBpolicyAgriKindRateDto topTenLargestRisksDto = null;
		// 获取数据库连接
		DBManager dbManager = new DBManager();
		String pDateStart = "";
		String pDateEnd = "";
		try {
			// The JNDI name comes from configuration. The transaction is opened before the lookup
			// and query, and it is committed or rolled back below.
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();
			BLFhXTreatyFacade blFhXTreatyFacade = new BLFhXTreatyFacade();
			FhXTreatyDto dto = new FhXTreatyDto();
			// The year is escaped because it is pasted straight into the condition text.
			String conditions = " uwyear='" + escapeSql(UWyear) + "' and ttystatus='1'";
			ArrayList arrlist = (ArrayList) blFhXTreatyFacade.findByConditions(conditions);
            // Only the first matching treaty supplies the date window; the query, the row loop and
            // the close all sit inside this branch.
            if(null!=arrlist&&arrlist.size()>0){
            	dto = (FhXTreatyDto)arrlist.get(0);
            	pDateStart = dto.getStartDate().toString();
				pDateEnd = dto.getEndDate().toString();
            
			ResultSet resultSet;
			// 获取表报中的数据
			String sqlString = getReportSQL(pDateStart, pDateEnd,riskCode);
			resultSet = dbManager.executeQuery(sqlString);
			// 填充数据
			topTenLargestRisksList = new ArrayList<CBpolicyAgriKindRateDto>();
			// Column positions follow the select order in getReportSQL: risk code, flag, max/min
			// rate, max/min deductible, count, then the three sums.
			while (resultSet.next()) {
				topTenLargestRisksDto = new CBpolicyAgriKindRateDto();
				topTenLargestRisksDto.setRiskName(resultSet.getString(1)); // 险种
				topTenLargestRisksDto.setCalculateflag(resultSet.getString(2));
				topTenLargestRisksDto.setKindRateMax(resultSet.getDouble(3)); // 费率最大值
				topTenLargestRisksDto.setKindRateMin(resultSet.getDouble(4)); // 费率最小值
				topTenLargestRisksDto.setDeductiblerateMax(resultSet.getDouble(5)); // 绝对免赔率最大值
				topTenLargestRisksDto.setDeductiblerateMin(resultSet.getDouble(6)); // 绝对免赔率最小值
				topTenLargestRisksDto.setKindRatenum(resultSet.getInt(7));			//费率数量
				topTenLargestRisksDto.setKindRatesum(resultSet.getDouble(8));		//费率总和
				topTenLargestRisksDto.setDeductiblerateSum(resultSet.getDouble(9));	//绝对免赔率总和
				topTenLargestRisksDto.setDiscount(resultSet.getDouble(10));			//折扣总和
				topTenLargestRisksList.add(topTenLargestRisksDto);
			}
			resultSet.close();
        }
			// 提交数据库提交
			dbManager.commitTransaction();
		} catch (Exception e) {
			// 事务回滚
			dbManager.rollbackTransaction();
			// 抛出异常
			throw e;
		} finally {
			// 关闭数据库连接
			dbManager.close();
		}
		// Rows come back ordered by risk code, with one entry per (risk, flag) group.
		return topTenLargestRisksList;
	}

	/**
	 * 用途：获取CBpolicyAgriKindRate当前表报信息
	 * 
	 * @param pDateStart
	 *            开始日期，pDateEnd 截止日期
	 * @param riskCode
	 *            以逗号分隔、带引号的险种代码列表
	 * 
	 * @return SQL
	 */
	public String getReportSQL(String pDateStart, String pDateEnd,String riskCode) {
		// Groups item-kind rows of qualifying policies by risk and by kind flag, returning max,
		// min, count and sums, so that the caller can derive averages.
		StringBuffer sqlBuffer = new StringBuffer();
		sqlBuffer.append("select res.riskcode as riskcode,");
		sqlBuffer.append("       res.calculateflag as calculateflag,");
		sqlBuffer.append("       max(res.rate) as maxrate,");
		sqlBuffer.append("       min(res.rate) as minrate,");
		sqlBuffer.append("       max(res.deductiblerate) as maxdeductiblerate,");
		sqlBuffer.append("       min(res.deductiblerate) as mindeductiblerate,");
		// decode yields null for flags other than '1' or '2', and count skips nulls, so only those
		// two flags are counted.
		sqlBuffer.append("       count(decode(res.calculateflag,'1','主险','2','附加险')) as countnum,");
		sqlBuffer.append("       sum(res.rate) as rate,");
		sqlBuffer.append("       sum(res.deductiblerate) as deductiblerate,");
		sqlBuffer.append("       sum(res.discount) as discount");
		sqlBuffer.append("  from (select cm.riskcode as riskcode,");
		// The flag used for grouping is the single character at position 3 of the kind
		// definition's calculateflag.
		sqlBuffer.append("               substr(pd.calculateflag, 3, 1) as calculateflag,");
		sqlBuffer.append("               ik.kindcode as kindcode,");
		sqlBuffer.append("               ik.rate as rate,");
		sqlBuffer.append("               ik.deductiblerate as deductiblerate,");
		sqlBuffer.append("               ik.discount as discount");
		sqlBuffer.append("          from prpcitemkind ik, prpcmain cm, prpdkind pd");
		sqlBuffer.append("         where ik.policyno = cm.policyno");
		sqlBuffer.append("           and ik.kindcode = pd.kindcode");
		sqlBuffer.append("           and cm.classcode = '31'");
		sqlBuffer.append("           and cm.underwriteflag in('1','3')");
		// Only the policy rows whose risk code is in the rebuilt, escaped list are included.
		sqlBuffer.append("           and cm.riskCode in ("+toSqlInList(riskCode)+")");
		// A policy falls in the window when the later of its start date and its underwrite end
		// date lies between the treaty's start and end dates.
		sqlBuffer.append("           and greatest(cm.startdate,cm.underwriteenddate) between date '" + escapeSql(pDateStart)+ "' and date");
		sqlBuffer.append("         '" + escapeSql(pDateEnd) + "') res");
		sqlBuffer.append(" group by res.riskcode, res.calculateflag");
		sqlBuffer.append(" order by res.riskcode");	

		return sqlBuffer.toString();
	}

	/**
	 * 获取列表页面中的查询条件，为导出EXcel做准备
	 * 
	 * @param httpServletRequest
	 */
	public void readyDataForExcel(HttpServletRequest httpServletRequest, String UWyear,String riskCode, String excel) {
		// 设置查询条件
		httpServletRequest.setAttribute("UWyear", UWyear);
		httpServletRequest.setAttribute("riskCode", riskCode);
		httpServletRequest.setAttribute("excel", excel);
	}

	// 转义SQL字符串字面量中的单引号
	private static String escapeSql(String value) {
		// Doubles each single quote, so a'b becomes a''b and stays one SQL literal; null passes
		// through.
		return value == null ? null : value.replace("'", "''");
	}

	// 将以逗号分隔、带引号的险种代码列表转换为SQL字符串字面量列表
	private static String toSqlInList(String values) {
		if (values == null) {
			return null;
		}
		StringBuffer buffer = new StringBuffer();
		// Splits on commas, trims each item, strips one pair of surrounding quotes, escapes and
		// requotes it. For example, "'3101', '3102'" becomes '3101','3102'.
		String[] items = values.split(",");
		for (int i = 0; i < items.length; i++) {
			String item = items[i].trim();
			// Unquoted items are kept as they are and still get wrapped in quotes below.
			if (item.length() >= 2 && item.startsWith("'") && item.endsWith("'")) {
				item = item.substring(1, item.length() - 1);
			}
			// A comma is written only between items, never before the first one.
			if (buffer.length() > 0) {
				buffer.append(",");
			}
			buffer.append("'").append(escapeSql(item)).append("'");
		}
		return buffer.toString();
	}

}
