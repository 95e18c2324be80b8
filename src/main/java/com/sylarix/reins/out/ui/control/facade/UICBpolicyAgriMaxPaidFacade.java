/*
 * Finds, for each requested risk code, the single claim with the largest summed paid amount on
 * class '31' policies. The policies must start inside the underwriting-year treaty window, and
 * their compensations must be underwritten between the treaty start and a requested end date.
 * execute echoes the parameters for export and, for direction "topTen", calls
 * getCBpolicyAgriMaxPaidReport. That method splits the quoted code list, looks up the treaty
 * dates, then runs the query from getReportSQL once per code and collects the rows into one list.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.out.bl.facade.BLFhXTreatyFacade;
import com.sylarix.reins.out.dto.custom.CBpolicyAgriMaxPaidDto;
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

public class UICBpolicyAgriMaxPaidFacade extends Action {

	/**
	 * Builds the report only when direction is "topTen"; otherwise forward is left as an empty
	 * string.
	 */
	public ActionForward execute(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse) throws Exception {
		String direction = httpServletRequest.getParameter("direction");//报表类型
		String riskCode = httpServletRequest.getParameter("riskCode");
		String UWyear = httpServletRequest.getParameter("UWyear");
		String underwriteEndDateEnd = httpServletRequest.getParameter("underwriteEndDateEnd");
		String excel = httpServletRequest.getParameter("excel");//判断是否输出Excel
		
		// 为导出到Excel做准备
		readyDataForExcel(httpServletRequest, UWyear,underwriteEndDateEnd, riskCode, excel);
		String forward = "";
		// 生成报表
		if ("topTen".equals(direction)) {
			// The list holds at most one claim per risk code, in the order the codes appear in the
			// parameter.
			ArrayList CBpolicyAgriMaxPaidlist = getCBpolicyAgriMaxPaidReport(httpServletRequest,UWyear,underwriteEndDateEnd,riskCode);
			// 设置数据
			httpServletRequest.setAttribute("CBpolicyAgriMaxPaid", CBpolicyAgriMaxPaidlist);
			forward = "CBpolicyAgriMaxPaidResult";
		}
		return actionMapping.findForward(forward);
	}

	/**
	 * 用途：准备CBpolicyAgriMaxPaid当前的表报信息
	 * 
	 * @param httpServletRequest
	 * @param UWyear
	 * @param underwriteEndDateEnd
	 * @param riskCode
	 * @return
	 * @throws Exception
	 */
	public ArrayList<CBpolicyAgriMaxPaidDto> getCBpolicyAgriMaxPaidReport(HttpServletRequest httpServletRequest,String UWyear,String underwriteEndDateEnd,String riskCode) throws Exception {
		// Stays empty when no treaty matches the year or no code yields a claim.
		ArrayList<CBpolicyAgriMaxPaidDto> topTenLargestRisksList = new ArrayList<CBpolicyAgriMaxPaidDto>();
		CBpolicyAgriMaxPaidDto uWYearPlantingAgriDto = null;
		ArrayList list = new ArrayList();
		// 获取数据库连接
		DBManager dbManager = new DBManager();
	
		String pDateStart = "";
		String pDateEnd = "";
		String underwriteEndDateStart = "";
		// Splitting the quoted list on the quote character and keeping parts of length 4 or more
		// turns "'3101','3102'" into 3101 and 3102.
		String[] RiskCode = riskCode.split("'");
		for (int i = 0; i < RiskCode.length; i++) {
			if (RiskCode[i].length() >= 4) {
				list.add(RiskCode[i]);
			}
		}
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();
			BLFhXTreatyFacade blFhXTreatyFacade = new BLFhXTreatyFacade();
			FhXTreatyDto dto = new FhXTreatyDto();
			// The year is escaped because it is inserted directly into the lookup condition.
			String conditions = " uwyear='" + escapeSql(UWyear) + "' and ttystatus='1'";
			ArrayList arrlist = (ArrayList) blFhXTreatyFacade.findByConditions(conditions);
            // The date window comes only from the first matching treaty. All querying happens
            // inside this branch.
            if(null!=arrlist&&arrlist.size()>0){
            	dto = (FhXTreatyDto)arrlist.get(0);
            	pDateStart = dto.getStartDate().toString();
				pDateEnd = dto.getEndDate().toString();
            
			ResultSet resultSet;
			// The window for compensation underwrite end dates opens at the treaty start; its end
			// comes from the request.
			underwriteEndDateStart = dto.getStartDate().toString(); //理赔清单起始日期取业务年度的起始时间
			// 填充数据
			for (int i = 0; i < list.size(); i++) {
			// One query per code, so n codes mean n round trips against the same connection.
			String sqlString = getReportSQL(pDateStart, pDateEnd, underwriteEndDateStart, underwriteEndDateEnd,list.get(i).toString());
			// 获取表报中的数据
			resultSet = dbManager.executeQuery(sqlString);
			
				// Column 1 is the paid sum and columns 2–5 are the risk code, address, damage date
				// and damage name; the fixed row limit in the query gives at most one row per
				// code.
				while (resultSet.next()) {
					uWYearPlantingAgriDto = new CBpolicyAgriMaxPaidDto();
					uWYearPlantingAgriDto.setRiskName(resultSet.getString(2));
					uWYearPlantingAgriDto.setAppliaddress(resultSet.getString(3)); // 投保地点
					uWYearPlantingAgriDto.setDamagestartdate(resultSet.getDate(4)); // 出险日期
					uWYearPlantingAgriDto.setDamagename(resultSet.getString(5)); // 出险原因
					uWYearPlantingAgriDto.setSumpaid(resultSet.getDouble(1)); // 赔款金额
					topTenLargestRisksList.add(uWYearPlantingAgriDto);
				}
				// Closing the result set and committing are both done once per code inside the
				// loop, not once at the end.
				resultSet.close();
				// 提交数据库提交
				dbManager.commitTransaction();
			}
			}
		} catch (Exception e) {
			// 事务回滚
			dbManager.rollbackTransaction();
			// 抛出异常
			throw e;
		} finally {
			// 关闭数据库连接
			dbManager.close();
		}
		return topTenLargestRisksList;
	}

	/**
	 * 用途：获取CBpolicyAgriMaxPaid当前表报信息
	 * 
	 * @param pDateStart
	 *            开始日期，pDateEnd 截止日期
	 * 
	 * @return SQL
	 */
	public String getReportSQL(String pDateStart, String pDateEnd, String underwriteEndDateStart, String underwriteEndDateEnd ,String riskCode) {
		// Sums compensation amounts per claim, orders the claims by that sum descending, and keeps
		// the first row. Scalar subqueries on the claim then add its risk code, policy address,
		// damage date and damage name.
		StringBuffer sqlBuffer = new StringBuffer();
		sqlBuffer.append("select t.sumpaid as sumpaid,");
		// Each of these subqueries looks up one value for the chosen claim number.
		sqlBuffer.append("       (select pp.riskcode from prplclaim pp where pp.claimno=t.claimno) as damagestartdate,");
		sqlBuffer.append("       (select cmm.appliaddress from prplclaim pp,prpcmain cmm where pp.claimno=t.claimno and cmm.policyno=pp.policyno) as damagestartdate,");
		sqlBuffer.append("       (select pp.damagestartdate from prplclaim pp where pp.claimno=t.claimno) as damagestartdate,");
		sqlBuffer.append("       (select pp.damagename from prplclaim pp where pp.claimno=t.claimno) as damagename");
		sqlBuffer.append("  from ");
		sqlBuffer.append("  (select sum(pl.sumpaid) as sumpaid,");
		sqlBuffer.append(" pc.claimno as claimno");
		sqlBuffer.append(" from prplcompensate pl, prpcmain cm, prplclaim pc");
		sqlBuffer.append("   where pl.policyno = cm.policyno");
		sqlBuffer.append("   and pl.claimno = pc.claimno");
		sqlBuffer.append("   and pc.policyno = cm.policyno");
		sqlBuffer.append("   and cm.classcode = '31'");
		// Restricts the query to the single escaped risk code passed in.
		sqlBuffer.append("   and cm.riskcode = '"+escapeSql(riskCode)+"'");
		sqlBuffer.append("   and pl.underwriteflag='1'");
		// The policy start date must lie in the treaty window, and the compensation underwrite end
		// date must lie between the two claim-window dates.
		sqlBuffer.append("   and cm.startdate between date '" + escapeSql(pDateStart) + "' and date");
		sqlBuffer.append(" '" + escapeSql(pDateEnd) + "' and pl.underwriteenddate between date");
		sqlBuffer.append(" '" + escapeSql(underwriteEndDateStart) + "'");
		sqlBuffer.append("   and date");
		sqlBuffer.append(" '" + escapeSql(underwriteEndDateEnd) + "'");
		sqlBuffer.append("  group by pc.claimno");
		// The ordering is done in the inner query, so taking the first row keeps the claim with
		// the highest total.
		sqlBuffer.append(" order by sumpaid desc) t where rownum <= 1");
		
		return sqlBuffer.toString();
	}

	/**
	 * 获取列表页面中的查询条件，为导出EXcel做准备
	 * 
	 * @param httpServletRequest
	 */
	public void readyDataForExcel(HttpServletRequest httpServletRequest, String UWyear, String underwriteEndDateEnd, String riskCode, String excel) {
		// 设置查询条件
		httpServletRequest.setAttribute("UWyear", UWyear);
		httpServletRequest.setAttribute("underwriteEndDateEnd", underwriteEndDateEnd);
		httpServletRequest.setAttribute("riskCode", riskCode);
		
		httpServletRequest.setAttribute("excel", excel);
	}

	// 转义SQL字符串字面量中的单引号
	private static String escapeSql(String value) {
		return value == null ? null : value.replace("'", "''");
	}

}
