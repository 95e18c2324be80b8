/*
 * Serves a Struts action for the treaty screens, and splits reinsurance premium across risk codes
 * and companies in proportion to last underwriting year's premium. execute reads actionType, hands
 * the request to one UIFhxTreatyAction method and returns the matching forward. apportionRepremium
 * and getSystemAutoApportionResult each have a wrapper overload that opens a DBManager on the
 * REINS_JNDI source, runs the DBManager overload in one transaction, commits, or rolls back and
 * rethrows, and always closes. Both take their date window from getPreYearFhXTreatyInterregional,
 * whose treaty record for the previous year (from getPreYear) gives a start and end date used in
 * premium-sum SQL.
 */
package com.sylarix.reins.in.ui.control.facade;

import com.sylarix.reins.in.ui.control.action.UIFhxTreatyAction;
import com.sylarix.reins.out.dto.domain.FhXTreatyDto;
import com.sylarix.reins.out.fhxtreatyinput.ApportionBaseDetailDto;
import com.sylarix.reins.out.fhxtreatyinput.ApportionBaseMainDto;
import com.sylarix.reins.out.fhxtreatyinput.ApportionResultDetailDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhXTreaty;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;
import com.sylarix.utility.string.Str;

import java.sql.ResultSet;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * A new UIFhxTreatyAction is made per request, and the apportion helpers keep no fields, so calls
 * share no state.
 */
public class UIFhxTreatyFacade extends Action {
	/**
	 * Dispatches on the actionType request parameter; several actions reuse the same forward name,
	 * e.g. insert, update, settleAcc and deleteAcc all go to "insertResult".
	 */
	public ActionForward execute(ActionMapping actionMapping,
			ActionForm actionForm, HttpServletRequest httpServletRequest,
			HttpServletResponse httpServletResponse) throws Exception {
		String actionType = httpServletRequest.getParameter("actionType");
		// A missing or unmatched actionType leaves this empty, so findForward looks up an empty
		// name and no UIFhxTreatyAction method runs.
		String forward = "";
	    UIFhxTreatyAction uiFhxTreatyAction = new UIFhxTreatyAction();

	    if ("insert".equals(actionType)) {
	    	uiFhxTreatyAction.insert(httpServletRequest,httpServletResponse);
	        forward = "insertResult";
	    }else if ("update".equals(actionType)) {
	    	uiFhxTreatyAction.update(httpServletRequest,httpServletResponse);
	        forward = "insertResult";
	    }else if ("viewList".equals(actionType)) {
	    	uiFhxTreatyAction.prepareUpdate(httpServletRequest,httpServletResponse);
	        forward = "viewList";
	    }else if ("viewAcc".equals(actionType)) {
	    	uiFhxTreatyAction.beforeUpdate(httpServletRequest,httpServletResponse);
	    	// Only the viewAcc path copies the export parameters, after beforeUpdate has filled
	    	// the request.
	    	dealExportExcelData(httpServletRequest);
	        forward = "view";
	    }else if ("beforeUpdate".equals(actionType)) {
	    	uiFhxTreatyAction.beforeUpdate(httpServletRequest,httpServletResponse);
	        forward = "beforeUpdate";
	    }else if ("settleAcc".equals(actionType)) {
	    	uiFhxTreatyAction.settleTreaty(httpServletRequest,httpServletResponse);
	        forward = "insertResult";
	    }else if ("deleteAcc".equals(actionType)) {
	    	uiFhxTreatyAction.deleteAcc(httpServletRequest,httpServletResponse);
	        forward = "insertResult";
	    }else if ("queryList".equals(actionType)) {
	    	uiFhxTreatyAction.updateList(httpServletRequest,httpServletResponse);
	        forward = "queryResult";
	    }else if ("autoAcc".equals(actionType)){
			uiFhxTreatyAction.autoAcc(httpServletRequest, httpServletResponse);
			forward = "autoAcc";
		}
	    return actionMapping.findForward(forward);
	  }

	// 处理导出Excel需要的参数信息
	public void dealExportExcelData(HttpServletRequest httpServletRequest) {
		// Copies the raw excel and exportType parameters, null if absent, into request attributes
		// so the view forward can read them.
		String excel = httpServletRequest.getParameter("excel");
		String exportType = httpServletRequest.getParameter("exportType");
		httpServletRequest.setAttribute("excel", excel);
		httpServletRequest.setAttribute("exportType", exportType);
	}
	
	/**
	 * Opens its own connection and transaction, then delegates; any exception rolls back and is
	 * rethrown, and close runs either way.
	 */
	public String apportionRepremium(String riskCodeS, String sumRePremium) throws Exception{
		String rePremiumResult = "";
		DBManager dbManager = new DBManager();
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();
			rePremiumResult = apportionRepremium(dbManager, riskCodeS, sumRePremium);
			dbManager.commitTransaction();
		} catch (Exception e) {
			dbManager.rollbackTransaction();
			throw e;
		} finally {
			dbManager.close();
		}
		return rePremiumResult;
	}
	
	/**
	 * Returns the comma-joined reinsurance shares per risk code in riskCodeS order. Every code but
	 * the last gets sumRePremium times its share of last year's premium; the last gets the
	 * remainder, so the parts add up to the input. Example: codes A,B,C each with 100 of 300 total
	 * premium and sumRePremium "100" gives 33.33, 33.33, then 100 − 66.66 = 33.34, returned as
	 * "33.33,33.33,33.34".
	 */
	public String apportionRepremium(DBManager dbManager, String riskCodeS, String sumRePremium) throws Exception{
		//格式化
		DecimalFormat deformat = new DecimalFormat("0.00");
		String rePremiumResult = "";
		
		//查找专合上年度区间
		String[] InterregionalArray = getPreYearFhXTreatyInterregional(dbManager);
		
		//该险种总保费
		double sumPremium = getSumPremiumByRiskCode(dbManager, InterregionalArray, riskCodeS);
		
		//传的进项想要转成double型
		double sumRePremiumDouble = Double.parseDouble(sumRePremium);
		// Running total of the rounded shares already handed out, used to compute the last code's
		// remainder.
		double sumApportionResult = 0;
		double tempApportionResult = 0;
		//将所要拆分的险种转成数组
		String[] riskCodeArray = riskCodeS.split(",");
		for(int i = 0; i<riskCodeArray.length; i++){
			// The last code is never queried on its own; its share is whatever the earlier rounded
			// shares leave.
			if(i<riskCodeArray.length-1){
				//得到某险种总保费
				double riskCodeSumPremium = getSumPremiumByRiskCode(dbManager, InterregionalArray, riskCodeArray[i]);
				//占总保费比例
				double proportion = riskCodeSumPremium/sumPremium;
				
				//得到拆分费用 保留两位小数
				tempApportionResult = Str.round((sumRePremiumDouble*proportion), 2);
				//防止出现精度缺失
				sumApportionResult += tempApportionResult;
				// DecimalFormat "0.00" always prints two decimals, so 33.3 becomes "33.30".
				rePremiumResult += deformat.format(tempApportionResult) + ",";
			}else{
				//用传进的再保费减去前面的费用
				tempApportionResult = sumRePremiumDouble - sumApportionResult;
				rePremiumResult += deformat.format(tempApportionResult);
			}
		}
		
		return rePremiumResult;
	}
	
	//计算某险种所占保费以及全部保费
	public double getSumPremiumByRiskCode(DBManager dbManager, String[] interregionalArray, String riskCodeS)
			throws Exception {
		// Stays 0 when the query returns no row; a SQL sum over no rows gives null, which
		// getDouble reads as 0.
		double totalSumPremium = 0;
		//将所要拆分的险种转成数组
		String[] riskCodeArray = riskCodeS.split(",");
		// Builds an SQL IN list such as ('A','B') from the comma-separated codes.
		String riskCodeConditions = "(";

		//元素之间添加，单引号转义
		for (int i=0;i<riskCodeArray.length;i++) {
			// Doubling a single quote keeps it inside the SQL string literal instead of ending it.
			String riskCodeValue = riskCodeArray[i].replace("'", "''");
			if (i != riskCodeArray.length - 1) {
				riskCodeConditions += "'" + riskCodeValue + "',";
			} else {
				riskCodeConditions += "'" + riskCodeValue + "'";
			}
		}
		riskCodeConditions += ")";
		//用于保存sql语句
		StringBuffer sqlBuffer = new StringBuffer();
		sqlBuffer.append(" select sum(sumpremium) as sumpremium ");
		sqlBuffer.append(" from   (select p.policyno, ");
		sqlBuffer.append(" p.sumpremium as sumpremium ");
		sqlBuffer.append(" from   prpcmainorigin p ");
		// sign(start − underwriteenddate) is 1 only when start is later, so this CASE uses the
		// later of the two dates as the policy's effective date and requires it to fall within the
		// treaty window.
		sqlBuffer.append(" where  case sign(p.startdate - p.underwriteenddate) ");
		sqlBuffer.append(" when 1 then p.startdate ");
		sqlBuffer.append(" else p.underwriteenddate ");
		sqlBuffer.append(" end >= to_date('"
				+ interregionalArray[0] + "','yyyy-mm-dd') ");
		sqlBuffer.append(" and case sign(p.startdate - p.underwriteenddate) ");
		sqlBuffer.append(" when 1 then p.startdate ");
		sqlBuffer.append(" else p.underwriteenddate ");
		sqlBuffer.append(" end <= to_date('"
				+ interregionalArray[1] + "','yyyy-mm-dd') ");
		sqlBuffer.append(" and p.underwriteflag in ('1', ");
		sqlBuffer.append(" '3') ");
		sqlBuffer.append(" and substr(p.othflag,4,1) != '1' ");
		sqlBuffer.append(" and p.businessflag <> '1' ");
		sqlBuffer.append(" and p.classcode not like 'YA%' ");
		sqlBuffer.append(" and p.riskcode in "
				+ riskCodeConditions + " ");
		// The second branch adds endorsement change premium, summed per policy, to the original
		// policy premium, and the outer select totals both.
		sqlBuffer.append(" union all ");
		sqlBuffer.append(" select   cm.policyno, ");
		sqlBuffer.append(" sum(cm.chgpremium) as sumpremium ");
		sqlBuffer.append(" from     prppmain cm, ");
		sqlBuffer.append(" prpphead pd ");
		sqlBuffer.append(" where    case sign(pd.validdate - pd.underwriteenddate) ");
		sqlBuffer.append(" when 1 then pd.validdate ");
		sqlBuffer.append(" else pd.underwriteenddate ");
		sqlBuffer.append(" end >= to_date('"
				+ interregionalArray[0] + "','yyyy-mm-dd') ");
		sqlBuffer.append(" and case sign(pd.validdate - pd.underwriteenddate) ");
		sqlBuffer.append(" when 1 then pd.validdate ");
		sqlBuffer.append(" else pd.underwriteenddate ");
		// For endorsement headers the upper bound is today's date, not the window end; the
		// endorsement's own policy dates, checked below, must still fall in the window.
		sqlBuffer.append(" end <= to_date(to_char(sysdate,'yyyy-mm-dd'),'yyyy-mm-dd') ");
		sqlBuffer.append(" and pd.underwriteflag in ('1', ");
		sqlBuffer.append(" '3') ");
		sqlBuffer.append(" and substr(cm.othflag,4,1) != '1' ");
		sqlBuffer.append(" and case sign(cm.startdate - cm.underwriteenddate) ");
		sqlBuffer.append(" when 1 then cm.startdate ");
		sqlBuffer.append(" else cm.underwriteenddate ");
		sqlBuffer.append(" end >= to_date('"
				+ interregionalArray[0] + "','yyyy-mm-dd') ");
		sqlBuffer.append(" and case sign(cm.startdate - cm.underwriteenddate) ");
		sqlBuffer.append(" when 1 then cm.startdate ");
		sqlBuffer.append(" else cm.underwriteenddate ");
		sqlBuffer.append(" end <= to_date('"
				+ interregionalArray[1] + "','yyyy-mm-dd') ");
		sqlBuffer.append(" and cm.endorseno = pd.endorseno ");
		sqlBuffer.append(" and cm.businessflag <> '1' ");
		sqlBuffer.append(" and cm.classcode not like 'YA%' ");
		sqlBuffer.append(" and cm.riskcode in "
				+ riskCodeConditions + " ");
		// The inner group by collapses each policy's endorsements into one row before the outer
		// sum.
		sqlBuffer.append(" group by cm.policyno) ");
		
		// The outer sum has no group by, so it returns at most one row holding the total for all
		// listed codes.
		ResultSet resultSet = dbManager.executeQuery(sqlBuffer.toString());
		if (resultSet.next()) {
			totalSumPremium = resultSet.getDouble("sumpremium");
		}
		return totalSumPremium;
	}
	
	/**
	 * Finds treaty records with uwyear equal to the previous year and uses the first returned; the
	 * result is {startDate, endDate} as the DTO's string forms. Both callers pass these directly
	 * into to_date(...,'yyyy-mm-dd').
	 */
	public String[] getPreYearFhXTreatyInterregional(DBManager dbManager)
			throws Exception {
		String fhXTreatyInterregional = "";
		//获得当前年的上一年
		String strPreYear = getPreYear();
		FhXTreatyDto fhXTreatyDto = null;
		DBFhXTreaty dbFhXTreaty = new DBFhXTreaty(dbManager);
		Collection fhXTreatyCollection = dbFhXTreaty
				.findByConditions(" uwyear='" + strPreYear + "'");
		Iterator fhXTreatyIterator = fhXTreatyCollection.iterator();
		// When several treaties share the year, only the first in collection order supplies the
		// dates.
		if (fhXTreatyIterator.hasNext()) {
			fhXTreatyDto = (FhXTreatyDto) fhXTreatyIterator.next();
		}
		
		fhXTreatyInterregional = fhXTreatyDto.getStartDate() + ","
				+ fhXTreatyDto.getEndDate();

		// Joining with a comma and splitting again gives a two-element array, as long as neither
		// date string contains a comma.
		String[] InterregionalArray = fhXTreatyInterregional.split(",");
		return InterregionalArray;
	}
	
	//获得当前年的上一年
	public String getPreYear(){
		// Returns the current year minus one as a string, e.g. year Y gives "Y−1".
		String strPreYear = "";
		DateTime currentdate = null;
		currentdate = new DateTime();
		DateTime dateTime = DateTime.current();
		currentdate = new DateTime(dateTime.toString().substring(0, 10));
		// Reads the year from the first four characters of DateTime.current().toString(), so that
		// text must begin with a four-digit year.
		int preYear = Integer.parseInt(dateTime.toString().substring(0, 4)) - 1;
		strPreYear = String.valueOf(preYear);
		return strPreYear;
	}
	
	/**
	 * Connection and transaction wrapper around the DBManager overload, with the same
	 * rollback-and-rethrow handling as the other wrapper.
	 */
	public List<ApportionResultDetailDto> getSystemAutoApportionResult(
			String riskCodeSequence, String businessType1Sequence) 
			throws Exception{
		List<ApportionResultDetailDto> apportionResultDetailDtoList = new ArrayList<ApportionResultDetailDto>();
		DBManager dbManager = new DBManager();
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();
			apportionResultDetailDtoList = getSystemAutoApportionResult(
					dbManager, riskCodeSequence, businessType1Sequence);
			dbManager.commitTransaction();
		} catch (Exception e) {
			dbManager.rollbackTransaction();
			throw e;
		} finally {
			dbManager.close();
		}
		return apportionResultDetailDtoList;
	}
	
	/**
	 * Returns one result per company under each (risk code, business type) pair, holding that
	 * company's percentage of the pair's previous-year premium. The two sequences are parallel:
	 * entry i of each forms a pair, so businessType1Sequence needs at least as many entries as
	 * riskCodeSequence.
	 */
	public List<ApportionResultDetailDto> getSystemAutoApportionResult(
			DBManager dbManager,String riskCodeSequence , String businessType1Sequence)
			throws Exception {
		String[] riskCodeArray = riskCodeSequence.split(",");
		String[] businessType1Array = businessType1Sequence.split(",");
		String riskCodeConditions = "(";

		// Same quote-doubled IN list as in getSumPremiumByRiskCode.
		for (int i = 0; i < riskCodeArray.length; i++) {
			String riskCodeValue = riskCodeArray[i].replace("'", "''");
			if (i != riskCodeArray.length - 1) {
				riskCodeConditions += "'" + riskCodeValue + "',";
			} else {
				riskCodeConditions += "'" + riskCodeValue + "'";
			}
		}
		riskCodeConditions += ")";

		String[] InterregionalArray = getPreYearFhXTreatyInterregional(dbManager);

		StringBuffer sqlBuffer = new StringBuffer();
		sqlBuffer.append(" select riskcode, ");
		sqlBuffer.append(" (select r.riskcname from prpdrisk r where r.riskcode = t.riskcode) as riskcname, ");
		sqlBuffer.append(" businesstype1, ");
		sqlBuffer.append(" comcode, ");
		sqlBuffer.append(" (select c.comcname from prpdcompany c where c.comcode = t.comcode) as comcname, ");
		// Each premium is rounded to two places before summing per risk code, business type and
		// company.
		sqlBuffer.append(" sum(round(sumpremium, 2)) as sumpremium ");
		sqlBuffer.append(" from (select p.riskcode, ");
		sqlBuffer.append(" p.businesstype1, ");
		sqlBuffer.append(" p.comcode, ");
		sqlBuffer.append(" p.sumpremium as sumpremium ");
		sqlBuffer.append(" from prpcmainorigin p ");
		sqlBuffer.append(" where case sign(p.startdate - p.underwriteenddate) ");
		sqlBuffer.append(" when 1 then ");
		sqlBuffer.append(" p.startdate ");
		sqlBuffer.append(" else ");
		sqlBuffer.append(" p.underwriteenddate ");
		sqlBuffer.append(" end >= to_date('" + InterregionalArray[0]
				+ "', 'yyyy-mm-dd') ");
		sqlBuffer.append(" and case sign(p.startdate - p.underwriteenddate) ");
		sqlBuffer.append(" when 1 then ");
		sqlBuffer.append(" p.startdate ");
		sqlBuffer.append(" else ");
		sqlBuffer.append(" p.underwriteenddate ");
		sqlBuffer.append(" end <= to_date('" + InterregionalArray[1]
				+ "', 'yyyy-mm-dd') ");
		sqlBuffer.append(" and p.underwriteflag in ('1', '3') ");
		sqlBuffer.append(" and substr(p.othflag, 4, 1) != '1' ");
		sqlBuffer.append(" and p.businessflag <> '1' ");
		sqlBuffer.append(" and p.classcode not like 'YA%' ");
		sqlBuffer.append(" and p.riskcode in " + riskCodeConditions + " ");
		// Only companies whose prpdcompany row has centerflag '1' and flag '2' take part, in both
		// union branches.
		sqlBuffer.append(" and exists (select d.comcode ");
		sqlBuffer.append(" from prpdcompany d ");
		sqlBuffer.append(" where d.centerflag = '1' ");
		sqlBuffer.append(" and d.flag = '2' ");
		sqlBuffer.append(" and d.comcode = p.comcode) ");
		sqlBuffer.append(" union all ");
		sqlBuffer.append(" select cm.riskcode, ");
		sqlBuffer.append(" cm.businesstype1, ");
		sqlBuffer.append(" cm.comcode, ");
		sqlBuffer.append(" sum(cm.chgpremium) as sumpremium ");
		sqlBuffer.append(" from prppmain cm, prpphead pd ");
		sqlBuffer.append(" where case sign(pd.validdate - pd.underwriteenddate) ");
		sqlBuffer.append(" when 1 then ");
		sqlBuffer.append(" pd.validdate ");
		sqlBuffer.append(" else ");
		sqlBuffer.append(" pd.underwriteenddate ");
		sqlBuffer.append(" end >= to_date('" + InterregionalArray[0]
				+ "', 'yyyy-mm-dd') ");
		sqlBuffer.append(" and case sign(pd.validdate - pd.underwriteenddate) ");
		sqlBuffer.append(" when 1 then ");
		sqlBuffer.append(" pd.validdate ");
		sqlBuffer.append(" else ");
		sqlBuffer.append(" pd.underwriteenddate ");
		sqlBuffer.append(" end <= to_date(to_char(sysdate, 'yyyy-mm-dd'), 'yyyy-mm-dd') ");
		sqlBuffer.append(" and pd.underwriteflag in ('1', '3') ");
		sqlBuffer.append(" and substr(cm.othflag, 4, 1) != '1' ");
		sqlBuffer.append(" and case sign(cm.startdate - cm.underwriteenddate) ");
		sqlBuffer.append(" when 1 then ");
		sqlBuffer.append(" cm.startdate ");
		sqlBuffer.append(" else ");
		sqlBuffer.append(" cm.underwriteenddate ");
		sqlBuffer.append(" end >= to_date('" + InterregionalArray[0]
				+ "', 'yyyy-mm-dd') ");
		sqlBuffer.append(" and case sign(cm.startdate - cm.underwriteenddate) ");
		sqlBuffer.append(" when 1 then ");
		sqlBuffer.append(" cm.startdate ");
		sqlBuffer.append(" else ");
		sqlBuffer.append(" cm.underwriteenddate ");
		sqlBuffer.append(" end <= to_date('" + InterregionalArray[1]
				+ "', 'yyyy-mm-dd') ");
		sqlBuffer.append(" and cm.endorseno = pd.endorseno ");
		sqlBuffer.append(" and cm.businessflag <> '1' ");
		sqlBuffer.append(" and cm.classcode not like 'YA%' ");
		sqlBuffer.append(" and cm.riskcode in " + riskCodeConditions + " ");
		sqlBuffer.append(" and exists (select d.comcode ");
		sqlBuffer.append(" from prpdcompany d ");
		sqlBuffer.append(" where d.centerflag = '1' ");
		sqlBuffer.append(" and d.flag = '2' ");
		sqlBuffer.append(" and d.comcode = cm.comcode) ");
		// The inner group by sums endorsement change premium per risk, type and company; the outer
		// one then merges it with original policy premium for the same key.
		sqlBuffer.append(" group by cm.riskcode, cm.businesstype1, cm.comcode) t ");
		sqlBuffer.append(" group by riskcode, businesstype1, comcode ");
		sqlBuffer.append(" order by riskcode, businesstype1, comcode ");

		List<ApportionBaseDetailDto> apportionBaseDetailDtoList = new ArrayList<ApportionBaseDetailDto>();
		ResultSet resultSet = dbManager.executeQuery(sqlBuffer.toString());
		// Each row becomes one company-level detail; order follows riskcode, businesstype1,
		// comcode.
		while (resultSet.next()) {
			ApportionBaseDetailDto apportionBaseDetailDto = new ApportionBaseDetailDto();
			apportionBaseDetailDto.setRiskCode(resultSet.getString("riskcode"));
			apportionBaseDetailDto.setRiskCname(resultSet.getString("riskcname"));
			apportionBaseDetailDto.setBusinessType1(resultSet.getString("businesstype1"));
			apportionBaseDetailDto.setComCode(resultSet.getString("comcode"));
			apportionBaseDetailDto.setComCname(resultSet.getString("comcname"));
			apportionBaseDetailDto.setComCodeSumPremium(Str.round(resultSet.getDouble("sumpremium"), 2));
			apportionBaseDetailDtoList.add(apportionBaseDetailDto);
		}
		
		List<List<ApportionBaseDetailDto>> apportionBaseDetailDtoDetailList = new ArrayList<List<ApportionBaseDetailDto>>();
		List<ApportionBaseMainDto> apportionBaseMainDtoList = new ArrayList<ApportionBaseMainDto>();
		// Groups details by input pair in input order; index i of the group list lines up with
		// index i of the summary list. A duplicated pair in the input yields a duplicated group.
		for (int i=0; i<riskCodeArray.length; i++){
			List<ApportionBaseDetailDto> apportionBaseDetailDtoShareList = new ArrayList<ApportionBaseDetailDto>();
			double totalPremium = 0;
			
			//险种及业务类型汇总对象
			ApportionBaseMainDto apportionBaseMainDto = new ApportionBaseMainDto();
			apportionBaseMainDto.setRiskCode(riskCodeArray[i]);
			apportionBaseMainDto.setBusinessType1(businessType1Array[i]);
			
			for (int j=0; j<apportionBaseDetailDtoList.size(); j++){
				ApportionBaseDetailDto apportionBaseDetailDto = apportionBaseDetailDtoList.get(j);
				String riskCode = apportionBaseDetailDto.getRiskCode();
				String riskCname = apportionBaseDetailDto.getRiskCname();
				String businessType1 = apportionBaseDetailDto.getBusinessType1();
				// The match is exact on both fields, so a queried row whose business type is not
				// listed for its risk code is dropped.
				if(riskCodeArray[i].equals(riskCode) && businessType1Array[i].equals(businessType1)){
					String comCode = apportionBaseDetailDto.getComCode();
					String comCname = apportionBaseDetailDto.getComCname();
					double comCodeSumPremium = apportionBaseDetailDto.getComCodeSumPremium();
					
					//机构保费明细对象
					ApportionBaseDetailDto apportionBaseDetailDtoShare = new ApportionBaseDetailDto();
					apportionBaseDetailDtoShare.setRiskCode(riskCode);
					apportionBaseDetailDtoShare.setRiskCname(riskCname);
					apportionBaseDetailDtoShare.setBusinessType1(businessType1);
					apportionBaseDetailDtoShare.setComCode(comCode);
					apportionBaseDetailDtoShare.setComCname(comCname);
					apportionBaseDetailDtoShare.setComCodeSumPremium(Str.round(comCodeSumPremium, 2));
					
					apportionBaseDetailDtoShareList.add(apportionBaseDetailDtoShare);
					
					// Adds the company premium already rounded when read from the result set, so
					// the pair total is a sum of two-place values.
					totalPremium += apportionBaseDetailDto.getComCodeSumPremium();
				}
			}
			
			// A pair with no matching rows keeps a total of 0 and an empty share list, so it adds
			// no results below.
			apportionBaseMainDto.setSumPremium(Str.round(totalPremium, 2));
			apportionBaseMainDtoList.add(apportionBaseMainDto);
			apportionBaseDetailDtoDetailList.add(apportionBaseDetailDtoShareList);
		}
		
		List<ApportionResultDetailDto> apportionResultDetailDtoList = new ArrayList<ApportionResultDetailDto>();
		// For each group, turns company premiums into percentages of the group total.
		for (int i=0; i<apportionBaseDetailDtoDetailList.size(); i++){
			List<ApportionBaseDetailDto> apportionBaseDetailDtoShareList = apportionBaseDetailDtoDetailList.get(i);
			double sumApportion = 0;
			for (int j=0; j<apportionBaseDetailDtoShareList.size(); j++){
				ApportionBaseDetailDto apportionBaseDetailDtoShare = apportionBaseDetailDtoShareList.get(j);
				
				String riskCode = apportionBaseDetailDtoShare.getRiskCode();
				String businessType1 = apportionBaseDetailDtoShare.getBusinessType1();
				double sumComPremium = 0;
				double comCodeProportion = 0;
				for (int k=0; k<apportionBaseMainDtoList.size(); k++){
					ApportionBaseMainDto apportionBaseMainDto = apportionBaseMainDtoList.get(i);
					if(riskCode.equals(apportionBaseMainDto.getRiskCode()) && businessType1.equals(apportionBaseMainDto.getBusinessType1())){
						// The matched pair total becomes the divisor for each company's
						// percentage.
						sumComPremium = Str.round(apportionBaseMainDto.getSumPremium(), 2);
						break;
					}
				}
				
				//组装返回结果相关信息
				ApportionResultDetailDto apportionResultDetailDto = new ApportionResultDetailDto();
				apportionResultDetailDto.setRiskCode(apportionBaseDetailDtoShare.getRiskCode());
				apportionResultDetailDto.setRiskName(apportionBaseDetailDtoShare.getRiskCname());
				apportionResultDetailDto.setBusinessType1(apportionBaseDetailDtoShare.getBusinessType1());
				apportionResultDetailDto.setComCode(apportionBaseDetailDtoShare.getComCode());
				apportionResultDetailDto.setComName(apportionBaseDetailDtoShare.getComCname());
				// Every company but the last gets its own rounded percentage; the last takes 100
				// minus the rest so the group sums to 100. Example: three companies at 100 each of
				// 300 give 33.3333, 33.3333, then 100 − 66.6666 = 33.3334.
				if (j < apportionBaseDetailDtoShareList.size() - 1) {
					comCodeProportion = Str.round(apportionBaseDetailDtoShare.getComCodeSumPremium() / sumComPremium * 100, 4);
					sumApportion = sumApportion + comCodeProportion;
				} else {
					comCodeProportion = Str.round(100 - sumApportion, 4);
				}
				apportionResultDetailDto.setComCodeProportion(comCodeProportion);
				
				apportionResultDetailDtoList.add(apportionResultDetailDto);
			}
		}
		
		return apportionResultDetailDtoList;
	}
}
