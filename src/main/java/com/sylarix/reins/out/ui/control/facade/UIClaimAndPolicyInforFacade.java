/*
 * Builds a policy-versus-claim reconciliation list for a Struts request. execute reads the date
 * and risk filters from the request. It has getClaimAndPolicyConditons turn the damage date range
 * and the comma-separated risk codes into a trailing where clause, and has readyForExcelData copy
 * the filters back onto the request. Only when direction is "clanpol" does it call
 * getClaimAndPolicyInformation, which splices the dates into one Oracle query, maps each row to a
 * ClaimAndPolicySchema and returns the list; execute stores it as claimAndPolicyList and forwards
 * to "claimandpolicy". escapeSqlLiteral doubles single quotes in each value placed inside a quoted
 * SQL literal.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.out.claimandpolicy.ClaimAndPolicySchema;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * 保单赔案对账
 */
public class UIClaimAndPolicyInforFacade extends Action {
	
	/**
	 * The steps run in a fixed order: read the filters, build the conditions, echo the filters,
	 * then query. An exception from the query propagates out of execute after readyForExcelData
	 * has already set its attributes.
	 */
	public ActionForward execute(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse) throws Exception {
		String direction = httpServletRequest.getParameter("direction");
		
		//从前台页面接受的参数
		String startInsuranceDate = httpServletRequest.getParameter("startInsuranceDate");// 起保日期开始
		String endInsuranceDate = httpServletRequest.getParameter("endInsuranceDate");//起保日期结束
		String validdateStart = httpServletRequest.getParameter("validdateStart"); //保监正常保费--回单确认时间开始
		String validdateEnd = httpServletRequest.getParameter("validdateEnd");//保监正常保费--回单确认时间结束
		String underWriteEndDateStart = httpServletRequest.getParameter("underWriteEndDateStart"); //保监正常赔款--审核时间 开始
		String underWriteEndDateEnd = httpServletRequest.getParameter("underWriteEndDateEnd");//保监正常赔款--审核时间 结束
		String damageStarDate = httpServletRequest.getParameter("damageStarDate");// 出险日期开始
		String damageEndDate = httpServletRequest.getParameter("damageEndDate");// 出险日期结束
		String riskcode = httpServletRequest.getParameter("riskcode");// 险别代码
		String excel = httpServletRequest.getParameter("excel");
		//拼接出险日期和险别的sql查询条件
		String myConditions = "clanpol".equals(direction) ? this.getClaimAndPolicyConditons(damageStarDate, damageEndDate, riskcode) : "";
		// This runs for every direction and before the query, so the echoed filters and the excel
		// flag reach the request even when no list is produced.
		this.readyForExcelData(httpServletRequest, startInsuranceDate,
				endInsuranceDate, validdateStart, validdateEnd,
				underWriteEndDateStart, underWriteEndDateEnd, damageStarDate,
				damageEndDate, riskcode, excel);
		// This stays empty unless direction is "clanpol", in which case the forward name becomes
		// "claimandpolicy".
		String Retrue = "";
		
		
		if("clanpol".equals(direction)){
			List<ClaimAndPolicySchema> claimAndPolicyList = this.getClaimAndPolicyInformation(startInsuranceDate, 
					endInsuranceDate, validdateStart, validdateEnd, underWriteEndDateStart, 
					underWriteEndDateEnd, myConditions);
			httpServletRequest.setAttribute("claimAndPolicyList", claimAndPolicyList);
			Retrue = "claimandpolicy";
		}
		return actionMapping.findForward(Retrue);
	}
	
	/**
	 * 获取保单赔案对账数据
	 * @param startInsuranceDate
	 * @param endInsuranceDate
	 * @param validdateStart
	 * @param validdateEnd
	 * @param underWriteEndDateStart
	 * @param underWriteEndDateEnd
	 * @param myConditions
	 * @return
	 * @throws Exception
	 */
	public List<ClaimAndPolicySchema> getClaimAndPolicyInformation(String startInsuranceDate, String endInsuranceDate, 
			String validdateStart, String validdateEnd, String underWriteEndDateStart, String underWriteEndDateEnd,
			String myConditions) throws Exception{
		// 转义单引号，防止日期参数破坏sql字符串
		startInsuranceDate = escapeSqlLiteral(startInsuranceDate);
		endInsuranceDate = escapeSqlLiteral(endInsuranceDate);
		validdateStart = escapeSqlLiteral(validdateStart);
		validdateEnd = escapeSqlLiteral(validdateEnd);
		underWriteEndDateStart = escapeSqlLiteral(underWriteEndDateStart);
		underWriteEndDateEnd = escapeSqlLiteral(underWriteEndDateEnd);
		List<ClaimAndPolicySchema> claimAndPolicyList = new ArrayList<ClaimAndPolicySchema>();
		// Each call opens its own DBManager on the JNDI name from the sysconst.REINS_JNDI setting
		// and closes it in finally, so no connection is held between calls.
		DBManager dbManager = new DBManager();
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			// The read runs inside a transaction that is committed after all rows are mapped; on
			// any exception it is rolled back and the same exception is rethrown.
			dbManager.beginTransaction();
			StringBuffer sqlBuffer = new StringBuffer();
			// The outer select formats damageenddate as yyyy-mm-dd text, but the where clause
			// appended from myConditions refers to pc's columns, so its between compares the
			// unformatted damage end date.
			sqlBuffer.append(" select policyno,operatedate,to_char(damageenddate,'yyyy-mm-dd') as damageenddate,damagename,reportdate,riskcode,businesstown,businesscounty, ");
			sqlBuffer.append(" chbzw,statquantity,amount,shzmj,sumclaim,sumpaid ");
			sqlBuffer.append(" from ( ");
			sqlBuffer.append("     select bdxx.policyno as policyno,to_char(bdxx.operatedate,'yyyy-mm-dd') as operatedate, ");
			sqlBuffer.append("     lpxx1.damageenddate as damageenddate,lpxx1.damagename as damagename, ");
			sqlBuffer.append("     to_char(lpxx1.reportdate,'yyyy-mm-dd') as reportdate,bdxx.riskcode as riskcode, ");
			// Town and county codes are replaced by their codecname from prpdcode under codetype
			// BusinessZone; a code with no match gives null.
			sqlBuffer.append("     (select codecname from prpdcode  where codecode = bdxx.businesstown and codetype = 'BusinessZone') as businesstown, ");
			sqlBuffer.append("     (select codecname from prpdcode  where codecode = bdxx.businesscounty and codetype = 'BusinessZone') as businesscounty, ");
			sqlBuffer.append("     bdxx.chbzw as chbzw,bdxx.statquantity as statquantity,bdxx.amount as amount,lpxx2.shzmj as shzmj, ");
			sqlBuffer.append("     lpxx2.sumclaim as sumclaim,lpxx2.sumpaid as sumpaid ");
			sqlBuffer.append("     from ( ");
			// bdxx joins the policy details from bdxx1 with the amount totals from bdxx2.
			sqlBuffer.append("         select bdxx1.policyno as policyno,bdxx1.operatedate as operatedate,bdxx1.businesstown as businesstown, ");
			sqlBuffer.append("         bdxx1.businesscounty as businesscounty,bdxx1.riskcode as riskcode,bdxx1.chbzw as chbzw, ");
			sqlBuffer.append("         bdxx1.statquantity as statquantity,bdxx2.amount as amount ");
			sqlBuffer.append("         from ( ");
			sqlBuffer.append("             select cm.policyno as policyno,cm.operatedate as operatedate,cm.businesstown as businesstown, ");
			// Oracle treats substr start position 0 as 1, so chbzw holds the first two characters
			// of the risk name.
			sqlBuffer.append("             cm.businesscounty as businesscounty,mr.riskcode as riskcode,substr(mr.riskcname,0,2) as chbzw, ");
			sqlBuffer.append("             cm.statquantity as statquantity ");
			sqlBuffer.append("             from prpcmainorigin cm,( ");
			sqlBuffer.append("                 select riskcode,riskcname ");
			sqlBuffer.append("                 from prpdrisk ");
			// The same prpdrisk filter (riskcode like '31%' and flag 'ZC') is repeated in each
			// sub-select below, so a change to the risk scope must be made in every copy.
			sqlBuffer.append("                 where riskcode like '31%' and flag='ZC' ");
			sqlBuffer.append("             ) mr ");
			sqlBuffer.append("             where cm.riskcode=mr.riskcode ");
			sqlBuffer.append("             and cm.underwriteflag in ('1','3') ");
			sqlBuffer.append("             and cm.startdate between to_date('"+startInsuranceDate+"','yyyy-mm-dd') and to_date('"+endInsuranceDate+"','yyyy-mm-dd') ");
			sqlBuffer.append("         ) bdxx1,( ");
			// bdxx2 totals the amount per policy, risk, town and county. The first branch sums
			// sumamount of original policies, the second sums chgamount of endorsements, and the
			// outer group adds them; for example, 100000 original plus a -20000 endorsement gives
			// 80000.
			sqlBuffer.append("             select policyno,riskcode,businesstown,businesscounty,sum(amount) as amount ");
			sqlBuffer.append("             from ( ");
			sqlBuffer.append("                 select policyno,riskcode,businesstown,businesscounty,sum(sumamount) as amount ");
			sqlBuffer.append("                 from prpcmainorigin ");
			sqlBuffer.append("                 where underwriteflag in ('1','3') ");
			sqlBuffer.append("                 and startdate between to_date('"+startInsuranceDate+"','yyyy-mm-dd') and to_date('"+endInsuranceDate+"','yyyy-mm-dd') ");
			sqlBuffer.append("                 and riskcode in ( ");
			sqlBuffer.append("                     select riskcode ");
			sqlBuffer.append("                     from prpdrisk ");
			sqlBuffer.append("                     where riskcode like '31%' and flag='ZC' ");
			sqlBuffer.append("                 ) ");
			sqlBuffer.append("                 group by policyno,riskcode,businesstown,businesscounty ");
			sqlBuffer.append("                 union all ");
			sqlBuffer.append("                 select pm.policyno,pm.riskcode,pm.businesstown,pm.businesscounty,sum(pm.chgamount) as amount ");
			sqlBuffer.append("                 from prpphead h,prppmain pm ");
			sqlBuffer.append("                 where h.endorseno=pm.endorseno ");
			sqlBuffer.append("                 and pm.riskcode in ( ");
			sqlBuffer.append("                     select riskcode ");
			sqlBuffer.append("                     from prpdrisk ");
			sqlBuffer.append("                     where riskcode like '31%' and flag='ZC' ");
			sqlBuffer.append("                 ) and h.underwriteflag in ('1','3') ");
			sqlBuffer.append("                 and pm.startdate between to_date('"+startInsuranceDate+"','yyyy-mm-dd') and to_date('"+endInsuranceDate+"','yyyy-mm-dd') ");
			// Only endorsements are filtered by the confirmation window. The later of validdate
			// and underwriteenddate must fall between validdateStart and validdateEnd, so an
			// endorsement confirmed outside it adds nothing to the amount.
			sqlBuffer.append("                 and greatest(h.validdate,h.underwriteenddate) between to_date('"+validdateStart+"','yyyy-mm-dd') and to_date('"+validdateEnd+"','yyyy-mm-dd') ");
			sqlBuffer.append("                 group by pm.policyno,pm.riskcode,pm.businesstown,pm.businesscounty ");
			sqlBuffer.append("             ) zam ");
			sqlBuffer.append("             group by policyno,riskcode,businesstown,businesscounty ");
			sqlBuffer.append("         ) bdxx2 ");
			// The join is on policyno alone, so each bdxx2 group of a policy (one per risk, town
			// and county combination) yields its own bdxx row.
			sqlBuffer.append("         where bdxx1.policyno=bdxx2.policyno ");
			sqlBuffer.append("     ) bdxx,( ");
			// lpxx1 lists one row per claim on a policy whose start date is in the insurance
			// range. Each row carries the damage end date, the DamageCode name of the registered
			// damage code and the registration's report date.
			sqlBuffer.append("         select cl.claimno as claimno,cl.policyno as policyno,cl.riskcode as riskcode, ");
			sqlBuffer.append("         cl.damageenddate as damageenddate, ");
			sqlBuffer.append("         mc.codecname as damagename,re.reportdate as reportdate ");
			sqlBuffer.append("         from prplregist re,prplclaim cl,( ");
			sqlBuffer.append("             select codecode,codecname ");
			sqlBuffer.append("             from prpdcode ");
			sqlBuffer.append("             where codetype='DamageCode' ");
			sqlBuffer.append("         ) mc,prpcmainorigin mo ");
			sqlBuffer.append("         where re.registno=cl.registno and re.damagecode=mc.codecode ");
			sqlBuffer.append("         and cl.policyno=mo.policyno ");
			// This claim set has no lower date bound. It keeps claims opened up to the review end
			// date that are uncancelled or were cancelled after that date.
			sqlBuffer.append("         and cl.claimdate<=to_date('"+underWriteEndDateEnd+"','yyyy-mm-dd') ");
			sqlBuffer.append("         and (cl.canceldate is null or cl.canceldate>to_date('"+underWriteEndDateEnd+"','yyyy-mm-dd')) ");
			sqlBuffer.append("         and cl.riskcode in ( ");
			sqlBuffer.append("             select riskcode ");
			sqlBuffer.append("             from prpdrisk ");
			sqlBuffer.append("             where riskcode like '31%' and flag='ZC' ");
			sqlBuffer.append("         )  ");
			sqlBuffer.append("         and mo.startdate between to_date('"+startInsuranceDate+"','yyyy-mm-dd') and to_date('"+endInsuranceDate+"','yyyy-mm-dd') ");
			sqlBuffer.append("     ) lpxx1,( ");
			// lpxx2 merges three union branches per claim, where each branch fills one measure and
			// puts 0 in the others. For example, rows (5,0,0), (0,1000,0) and (0,0,800) become
			// shzmj 5, sumclaim 1000 and sumpaid 800.
			sqlBuffer.append("         select claimno,policyno,riskcode,sum(shzmj) as shzmj,sum(sumclaim) as sumclaim,sum(sumpaid) as sumpaid ");
			sqlBuffer.append("         from ( ");
			// Losses and paid amounts come only from compensation records with underwriteflag 1 or
			// 3 and an underwriteenddate inside the review window. sumclaim needs only the claim
			// date in that window.
			sqlBuffer.append("             select cl.claimno as claimno,co.policyno as policyno,co.riskcode as riskcode,sum(co.lossesnumber) as shzmj,0 as sumclaim,0 as sumpaid ");
			sqlBuffer.append("             from prpcmainorigin mo,prplcompensate co,prplclaim cl ");
			sqlBuffer.append("             where mo.policyno=co.policyno  ");
			sqlBuffer.append("             and co.claimno=cl.claimno ");
			sqlBuffer.append("             and mo.startdate between to_date('"+startInsuranceDate+"','yyyy-mm-dd') and to_date('"+endInsuranceDate+"','yyyy-mm-dd') ");
			// Unlike lpxx1, the claim date here must also be on or after underWriteEndDateStart,
			// so a claim listed in lpxx1 may have no lpxx2 row and come back with null sums.
			sqlBuffer.append("             and cl.claimdate between to_date('"+underWriteEndDateStart+"','yyyy-mm-dd') and to_date('"+underWriteEndDateEnd+"','yyyy-mm-dd') ");
			sqlBuffer.append("             and (cl.canceldate is null or cl.canceldate>to_date('"+underWriteEndDateEnd+"','yyyy-mm-dd')) ");
			sqlBuffer.append("             and mo.riskcode in ( ");
			sqlBuffer.append("                 select riskcode ");
			sqlBuffer.append("                 from prpdrisk ");
			sqlBuffer.append("                 where riskcode like '31%' and flag='ZC' ");
			sqlBuffer.append("             ) ");
			sqlBuffer.append("             and co.underwriteflag in ('1','3') ");
			sqlBuffer.append("             and co.underwriteenddate between to_date('"+underWriteEndDateStart+"','yyyy-mm-dd') and to_date('"+underWriteEndDateEnd+"','yyyy-mm-dd') ");
			sqlBuffer.append("             group by cl.claimno,co.policyno,co.riskcode ");
			sqlBuffer.append("             union all ");
			sqlBuffer.append("             select cl.claimno as claimno,cl.policyno as policyno,cl.riskcode as riskcode,0 as shzmj,sum(cl.sumclaim) as sumclaim,0 as sumpaid ");
			sqlBuffer.append("             from prpcmainorigin mo,prplclaim cl ");
			sqlBuffer.append("             where mo.policyno=cl.policyno ");
			sqlBuffer.append("             and mo.riskcode in ( ");
			sqlBuffer.append("                 select riskcode ");
			sqlBuffer.append("                 from prpdrisk ");
			sqlBuffer.append("                 where riskcode like '31%' and flag='ZC' ");
			sqlBuffer.append("             ) ");
			sqlBuffer.append("             and mo.startdate between to_date('"+startInsuranceDate+"','yyyy-mm-dd') and to_date('"+endInsuranceDate+"','yyyy-mm-dd') ");
			sqlBuffer.append("             and cl.claimdate between to_date('"+underWriteEndDateStart+"','yyyy-mm-dd') and to_date('"+underWriteEndDateEnd+"','yyyy-mm-dd') ");
			sqlBuffer.append("             and (cl.canceldate is null or cl.canceldate>to_date('"+underWriteEndDateEnd+"','yyyy-mm-dd')) ");
			sqlBuffer.append("             group by cl.claimno,cl.policyno,cl.riskcode ");
			sqlBuffer.append("             union all ");
			sqlBuffer.append("             select cl.claimno as claimno,co.policyno as policyno,co.riskcode as riskcode,0 as shzmj,0 as sumclaim,sum(co.sumpaid) as sumpaid ");
			sqlBuffer.append("             from prpcmainorigin mo,prplclaim cl,prplcompensate co ");
			sqlBuffer.append("             where mo.policyno=co.policyno and cl.claimno=co.claimno ");
			sqlBuffer.append("             and cl.claimdate between to_date('"+underWriteEndDateStart+"','yyyy-mm-dd') and to_date('"+underWriteEndDateEnd+"','yyyy-mm-dd') ");
			sqlBuffer.append("             and (cl.canceldate is null or cl.canceldate>to_date('"+underWriteEndDateEnd+"','yyyy-mm-dd')) ");
			sqlBuffer.append("             and co.underwriteflag in ('1','3') ");
			sqlBuffer.append("             and co.underwriteenddate between to_date('"+underWriteEndDateStart+"','yyyy-mm-dd') and to_date('"+underWriteEndDateEnd+"','yyyy-mm-dd') ");
			sqlBuffer.append("             and co.riskcode in ( ");
			sqlBuffer.append("                 select riskcode ");
			sqlBuffer.append("                 from prpdrisk ");
			sqlBuffer.append("                 where riskcode like '31%' and flag='ZC' ");
			sqlBuffer.append("             ) ");
			sqlBuffer.append("             and mo.startdate between to_date('"+startInsuranceDate+"','yyyy-mm-dd') and to_date('"+endInsuranceDate+"','yyyy-mm-dd') ");
			sqlBuffer.append("             group by cl.claimno,co.policyno,co.riskcode ");
			sqlBuffer.append("         ) lpxx ");
			sqlBuffer.append("         group by claimno,policyno,riskcode ");
			sqlBuffer.append("     ) lpxx2 ");
			// The Oracle (+) outer joins keep every bdxx row. A policy with no claims gets one row
			// with null claim columns, and a claim with no lpxx2 match keeps null sums.
			sqlBuffer.append("     where bdxx.policyno=lpxx1.policyno(+) ");
			sqlBuffer.append("     and bdxx.policyno=lpxx2.policyno(+) ");
			sqlBuffer.append("     and lpxx1.claimno=lpxx2.claimno(+) ");
			sqlBuffer.append(" ) pc ");
			// The text is appended after the pc alias, so it must begin with its own where, as
			// getClaimAndPolicyConditons produces. With a damage date range set, rows with a null
			// damage end date, such as policies without claims, fail the between and drop out.
			sqlBuffer.append(myConditions);
			sqlBuffer.append(" order by policyno");
			ResultSet resultSet = dbManager.executeQuery(sqlBuffer.toString());
			// Rows arrive sorted by policyno, so the claims of one policy appear as consecutive
			// entries.
			while(resultSet.next()){
				ClaimAndPolicySchema schema = new ClaimAndPolicySchema();
				schema.setPolicyno(resultSet.getString("policyno"));
				schema.setOperatedate(resultSet.getString("operatedate"));
				schema.setDamageenddate(resultSet.getString("damageenddate"));
				schema.setDamagename(resultSet.getString("damagename"));
				schema.setReportdate(resultSet.getString("reportdate"));
				schema.setBusinesstown(resultSet.getString("businesstown"));
				schema.setBusinesscounty(resultSet.getString("businesscounty"));
				schema.setRiskcode(resultSet.getString("riskcode"));
				schema.setChbzw(resultSet.getString("chbzw"));
				// getDouble returns 0 for SQL NULL, so a row without claim sums shows 0 for shzmj,
				// sumclaim and sumpaid, the same as a real zero.
				schema.setStatquantity(resultSet.getDouble("statquantity"));
				schema.setAmount(resultSet.getDouble("amount"));
				schema.setShzmj(resultSet.getDouble("shzmj"));
				schema.setSumclaim(resultSet.getDouble("sumclaim"));
				schema.setSumpaid(resultSet.getDouble("sumpaid"));
				claimAndPolicyList.add(schema);
			}
			resultSet.close();
			dbManager.commitTransaction();
		} catch (Exception e) {
			dbManager.rollbackTransaction();
			throw e;
		}finally{
			dbManager.close();
		}
		return claimAndPolicyList;
	}
	
	/**
	 * 生成保单赔案对账sql条件
	 * @param damageStarDate
	 * @param damageEndDate
	 * @param riskcode
	 * @return
	 */
	public String getClaimAndPolicyConditons(String damageStarDate, String damageEndDate, String riskcode){
		String myConditions = "";
		// The range is added only when both damage dates are non-empty. Otherwise the placeholder
		// where 1=1 lets the risk condition start with and.
		if(!"".equals(damageStarDate)&&!"".equals(damageEndDate))
		{
			myConditions = " where damageenddate between to_date('"+escapeSqlLiteral(damageStarDate)+"','yyyy-mm-dd') and to_date('"+escapeSqlLiteral(damageEndDate)+"','yyyy-mm-dd')";
		}else
		{
			myConditions = " where 1=1";
		}
		// Each comma-separated code becomes a quoted, escaped list item; for example, "3101,3102"
		// yields " and riskcode in ('3101','3102')". Spaces are not trimmed, so "3101, 3102"
		// yields ' 3102'. The first item opens the list and the closing parenthesis is added after
		// the loop.
		String[] riskcodeS = riskcode.split(",");
		for(int i=0;i<riskcodeS.length;i++){
			if(i == 0){
				myConditions = myConditions + " and riskcode in ('"+escapeSqlLiteral(riskcodeS[i])+"'";
		    }else {
		    	myConditions = myConditions + ",'"+escapeSqlLiteral(riskcodeS[i])+"'";
		    }
		}
		myConditions = myConditions + ")";
		return myConditions;
	}
	
	// 单引号加倍后才拼入sql字符串常量
	private static String escapeSqlLiteral(String value){
		// Doubling turns O'Neil into O''Neil, which stays inside one SQL literal; null is returned
		// unchanged.
		return value == null ? null : value.replace("'", "''");
	}
	
	
	//paired to Excel
	public void readyForExcelData(HttpServletRequest httpServletRequest, String startInsuranceDate, String endInsuranceDate,
			String validdateStart, String validdateEnd,
			String underWriteEndDateStart, String underWriteEndDateEnd,
			String damageStarDate, String damageEndDate, String riskcode,
			String excel) {
		// The filters are echoed only when excel is exactly "0", while the excel flag itself is
		// always set, including when it is null.
		if("0".equals(excel))
		{
			httpServletRequest.setAttribute("startInsuranceDate", startInsuranceDate);
			httpServletRequest.setAttribute("endInsuranceDate", endInsuranceDate);
			httpServletRequest.setAttribute("validdateStart", validdateStart);
			httpServletRequest.setAttribute("validdateEnd", validdateEnd);
			httpServletRequest.setAttribute("underWriteEndDateStart", underWriteEndDateStart);
			httpServletRequest.setAttribute("underWriteEndDateEnd", underWriteEndDateEnd);
			httpServletRequest.setAttribute("damageStarDate", damageStarDate);
			httpServletRequest.setAttribute("damageEndDate", damageEndDate);
			httpServletRequest.setAttribute("riskcode", riskcode);
		}
		httpServletRequest.setAttribute("excel", excel);
	}
}
