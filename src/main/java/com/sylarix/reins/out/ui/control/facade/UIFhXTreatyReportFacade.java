/*
 * Builds the annual claims report per risk code (险种) for the page reached when direction is
 * "yearReportForm". execute reads the date ranges and risk-code list from the request, passes them
 * to readyDataForExcel and getRiskConditions, then hands everything to getFhXTreatyYearReportForm.
 * That method runs one nested SQL query, turns each row into a FhXTreatyYearReportSchema and adds
 * up column totals. The rows and totals reach the page only as request attributes. escapeSql
 * doubles single quotes in every value spliced into the SQL text.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.out.fhxyearform.FhXTreatyYearReportSchema;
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
 * 统计报表
 *
 */
public class UIFhXTreatyReportFacade extends Action {

	/**
	 * Echoes the filters back for Excel export and builds the risk-code clause before checking
	 * direction, so both happen on every request. Only the yearReportForm path queries the
	 * database and fills the list and total attributes.
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {

		// 获取传递过来的参数
		// 获取报表查询条件
		String direction = request.getParameter("direction");// 跳转到的页面
		String startInsuranceDate = request.getParameter("startInsuranceDate");// 年度报表的起保日期(开始）
		String endInsuranceDate = request.getParameter("endInsuranceDate");// 年度报表的起保日期（结束）
		String validdateStart = request.getParameter("validdateStart");// 批单数据(开始)
		String validdateEnd = request.getParameter("validdateEnd");// 批单数据(结束)
		String underWriteEndDateStart = request.getParameter("underWriteEndDateStart");// 理赔的审核日期（开始）
		String underWriteEndDateEnd = request.getParameter("underWriteEndDateEnd");// 理赔的审核日期（结束）
		String riskcodeChuans = request.getParameter("riskcode");// 险种字符串（穿）
		// 准备数据到excel表
		readyDataForExcel(request, startInsuranceDate, endInsuranceDate, validdateStart, validdateEnd,
				underWriteEndDateStart, underWriteEndDateEnd, riskcodeChuans);
		// 形成险种查询条件
		String riskConditions = getRiskConditions(riskcodeChuans);
		// 保单数量合计
		int sumBDSL = 0;
		// 保单保额合计
		double sumAmount = 0;
		// 保费合计
		double sumPremium = 0;
		// 已决赔款合计
		double sumYJPK = 0;
		// 未决赔款合计
		double sumWJPK = 0;
		// 赔付率合计
		double sumPFLV = 0;

		// Stays empty when direction is anything else, so findForward gets "" and the list and
		// totals are never set on the request.
		String forward = "";
		if ("yearReportForm".equals(direction)) {
			// This empty list is replaced by the one the report method returns. The zero totals
			// below are passed by value, so the method works on its own copies and the locals here
			// stay zero.
			List<FhXTreatyYearReportSchema> fhXTreatyYearReportList = new ArrayList<FhXTreatyYearReportSchema>();
			// 产生年度出险报表
			fhXTreatyYearReportList = getFhXTreatyYearReportForm(request, startInsuranceDate, endInsuranceDate,
					validdateStart, validdateEnd, underWriteEndDateStart, underWriteEndDateEnd, riskConditions, sumBDSL,
					sumAmount, sumPremium, sumYJPK, sumWJPK, sumPFLV);
			request.setAttribute("fhXTreatyYearReportList", fhXTreatyYearReportList);
			forward = "yearReportForm";
		}
		return mapping.findForward(forward);
	}

	/**
	 * 形成年度出险报表
	 */
	public List<FhXTreatyYearReportSchema> getFhXTreatyYearReportForm(HttpServletRequest request,
			String startInsuranceDate, String endInsuranceDate, String validdateStart, String validdateEnd,
			String underWriteEndDateStart, String underWriteEndDateEnd, String riskConditions, int sumBDSL,
			double sumAmount, double sumPremium, double sumYJPK, double sumWJPK, double sumPFLV) throws Exception {

		// Stays empty when the query returns no rows, and is then returned as is while all six
		// totals are still set to zero.
		List<FhXTreatyYearReportSchema> fhXTreatyYearReportList = new ArrayList<FhXTreatyYearReportSchema>();

		// 拼入SQL的日期参数转义单引号
		startInsuranceDate = escapeSql(startInsuranceDate);
		endInsuranceDate = escapeSql(endInsuranceDate);
		validdateStart = escapeSql(validdateStart);
		validdateEnd = escapeSql(validdateEnd);
		underWriteEndDateStart = escapeSql(underWriteEndDateStart);
		underWriteEndDateEnd = escapeSql(underWriteEndDateEnd);

		// 获得数据库连接
		DBManager dbManager = new DBManager();
		try {
			// The data source is looked up by the name held under config key sysconst.REINS_JNDI.
			// Any failure from here on rolls back and closes the connection in the catch and
			// finally blocks.
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			// 启动事务
			dbManager.beginTransaction();

			StringBuffer sqlBuffer = new StringBuffer();

			// The outer select takes one merged row per risk code. Each inner branch fills only
			// its own columns and sets the others to 0, so after union all, sum() per riskcode
			// joins policy, count and claim figures into a single row. For example, a premium row
			// (riskcode, 500, 0, …) and a paid-claims row (riskcode, 0, …, 120, 0) become
			// (riskcode, 500, …, 120, 0).
			sqlBuffer.append(" select cpr.riskcode as riskcode,r.riskcname as riskcname,amount,premium,bdsl,yjpk,wjpk ");
			sqlBuffer.append(" from ( ");
			sqlBuffer.append("     select riskcode,sum(amount) as amount,sum(premium) as premium,sum(bdsl) as bdsl,sum(yjpk) as yjpk,sum(wjpk) as wjpk ");
			sqlBuffer.append("     from ( ");
			sqlBuffer.append("         select riskcode,amount,premium,bdsl,0 as yjpk, 0 as wjpk ");
			sqlBuffer.append("         from ( ");
			sqlBuffer.append("             select riskcode,sum(amount) as amount,sum(premium) as premium,sum(bdsl) as bdsl ");
			sqlBuffer.append("             from ( ");
			sqlBuffer.append("                 select riskcode,amount,premium,0 as bdsl ");
			sqlBuffer.append("                 from ( ");
			sqlBuffer.append("                     select riskcode,sum(amount) as amount,sum(premium) as premium ");
			sqlBuffer.append("                     from ( ");
			sqlBuffer.append("                         select riskcode,sum(sumamount) as amount,sum(sumpremium) as premium ");
			sqlBuffer.append("                         from prpcmainorigin ");
			// Only policies with underwriteflag 1 or 3 count, and their startdate must fall in the
			// insurance-date range.
			sqlBuffer.append("                         where underwriteflag in ('1','3') ");
			sqlBuffer.append("                         and startdate between to_date('" + startInsuranceDate
					+ "','yyyy-mm-dd') and to_date('" + endInsuranceDate + "','yyyy-mm-dd') ");
			sqlBuffer.append("                         group by riskcode ");
			sqlBuffer.append("                         union all ");
			// Endorsements add their chgamount and chgpremium to the original policy amount and
			// premium, filtered by the validdate range rather than the insurance-date range.
			sqlBuffer
					.append("                         select h.riskcode as riskcode,sum(pm.chgamount) as amount,sum(pm.chgpremium) as premium ");
			sqlBuffer.append("                         from prpphead h,prppmain pm ");
			sqlBuffer.append("                         where h.endorseno=pm.endorseno ");
			sqlBuffer.append("                         and h.underwriteflag in ('1','3') ");
			sqlBuffer.append("                         and pm.startdate between to_date('" + validdateStart
					+ "','yyyy-mm-dd') and to_date('" + validdateEnd + "','yyyy-mm-dd') ");
			// Takes the later of validdate and underwriteenddate. The endorsement must also fall
			// in the validdate range on that later date, not only on pm.startdate.
			sqlBuffer
					.append("                         and case when h.validdate-h.underwriteenddate>0 then h.validdate else h.underwriteenddate end ");
			sqlBuffer.append("                         between to_date('" + validdateStart + "','yyyy-mm-dd') and to_date('" + validdateEnd
					+ "','yyyy-mm-dd') ");
			sqlBuffer.append("                         group by h.riskcode ");
			sqlBuffer.append("                     ) bdxx ");
			sqlBuffer.append("                     group by riskcode ");
			sqlBuffer.append("                 ) bdxx1 ");
			sqlBuffer.append("                 union all ");
			// The policy count is a separate branch because count(distinct policyno) cannot be
			// mixed into the amount sums, which also include endorsement rows.
			sqlBuffer.append("                 select riskcode,0 as amount,0 as premium,bdsl ");
			sqlBuffer.append("                 from ( ");
			sqlBuffer.append("                     select riskcode,count(distinct policyno) as bdsl ");
			sqlBuffer.append("                     from prpcmainorigin  ");
			sqlBuffer.append("                     where underwriteflag in ('1','3') ");
			sqlBuffer.append("                     and startdate between to_date('" + startInsuranceDate
					+ "','yyyy-mm-dd') and to_date('" + endInsuranceDate + "','yyyy-mm-dd') ");
			sqlBuffer.append("                     group by riskcode ");
			sqlBuffer.append("                 ) bdxx2 ");
			sqlBuffer.append("             ) bdxx ");
			sqlBuffer.append("             group by riskcode ");
			sqlBuffer.append("         ) bdxxt ");
			sqlBuffer.append("         union all ");
			// Claim figures use only policies whose prpcmain startdate is in the insurance-date
			// range, so they line up with the policy rows above.
			sqlBuffer.append("         select riskcode,0 as amount,0 as premium,0 as bdsl,yjpk,wjpk ");
			sqlBuffer.append("         from ( ");
			sqlBuffer.append("             select riskcode,sum(yjpk) as yjpk,sum(wjpk) as wjpk ");
			sqlBuffer.append("             from ( ");
			sqlBuffer.append("                 select riskcode,yjpk,0 as wjpk ");
			sqlBuffer.append("                 from ( ");
			sqlBuffer
					.append("                     select lc.riskcode as riskcode,sum(s.sumpaid) as yjpk ");
			// Paid claims (yjpk) are the compensation sumpaid whose underwriteenddate lies in the
			// claim approval range.
			sqlBuffer.append("                     from prplclaim lc,prplcompensate s,prpcmain cm ");
			sqlBuffer.append("                     where lc.claimno=s.claimno and  s.policyno=cm.policyno ");
			sqlBuffer.append("                     and s.underwriteflag in ('1','3') ");
			sqlBuffer.append("                     and s.underwriteenddate between to_date('"
					+ underWriteEndDateStart + "','yyyy-mm-dd') and to_date('" + underWriteEndDateEnd
					+ "','yyyy-mm-dd') ");
			sqlBuffer.append("                     and cm.startdate between to_date('" + startInsuranceDate + "','yyyy-mm-dd') and to_date('" + endInsuranceDate
					+ "','yyyy-mm-dd') ");
			sqlBuffer.append("                     group by lc.riskcode ");
			sqlBuffer.append("                 ) yjpkt ");
			sqlBuffer.append("                 union all ");
			sqlBuffer.append("                 select riskcode,0 as yjpk,wjpk ");
			sqlBuffer.append("                 from ( ");
			sqlBuffer
					.append("                     select riskcode,sum(sumOutstanding) as wjpk ");
			sqlBuffer.append("                     from ( ");
			// Outstanding claims (wjpk) start from the claimed amount of claims that exist by the
			// end of the approval range and are neither closed nor cancelled by then.
			sqlBuffer
					.append("                         select lc.riskcode as riskcode,sum(lc.sumclaim) as sumOutstanding ");
			sqlBuffer.append("                         from prplclaim lc,prpcmain cm ");
			sqlBuffer.append("                         where lc.policyno=cm.policyno ");
			sqlBuffer.append("                         and cm.startdate between to_date('" + startInsuranceDate + "','yyyy-mm-dd') and to_date('" + endInsuranceDate
					+ "','yyyy-mm-dd') ");
			sqlBuffer.append("                         and lc.claimdate <= to_date('" + underWriteEndDateEnd + "','yyyy-mm-dd') ");
			sqlBuffer.append("                         and (lc.endcasedate is null or lc.endcasedate >to_date('" + underWriteEndDateEnd
					+ "','yyyy-mm-dd')) ");
			sqlBuffer.append("                         and (lc.canceldate is null or lc.canceldate>to_date('" + underWriteEndDateEnd
					+ "','yyyy-mm-dd')) ");
			sqlBuffer.append("                         group by lc.riskcode ");
			sqlBuffer.append("                         union all ");
			// Payments approved up to the end date on those same open claims are added with a
			// negative sign. For example, a claim of 1000 with 300 already paid leaves 700
			// outstanding. This branch has no canceldate filter.
			sqlBuffer
					.append("                         select lc.riskcode as riskcode,sum((-1)*s.sumpaid) as sumOutstanding ");
			sqlBuffer.append("                         from prplclaim lc,prplcompensate s,prpcmain cm ");
			sqlBuffer
					.append("                         where lc.claimno=s.claimno and s.policyno=cm.policyno ");
			sqlBuffer.append("                         and lc.claimdate <=to_date('" + underWriteEndDateEnd + "','yyyy-mm-dd') ");
			sqlBuffer.append("                         and (lc.endcasedate is null or lc.endcasedate>to_date('" + underWriteEndDateEnd
					+ "','yyyy-mm-dd')) ");
			sqlBuffer.append("                         and s.underwriteflag in ('1','3') ");
			sqlBuffer.append("                         and s.underwriteenddate <=to_date('" + underWriteEndDateEnd + "','yyyy-mm-dd') ");
			sqlBuffer.append("                         and cm.startdate between to_date('" + startInsuranceDate + "','yyyy-mm-dd') and to_date('" + endInsuranceDate
					+ "','yyyy-mm-dd') ");
			sqlBuffer.append("                         group by lc.riskcode ");
			sqlBuffer.append("                     ) wjpk ");
			sqlBuffer.append("                     group by riskcode ");
			sqlBuffer.append("                 ) wjpkt ");
			sqlBuffer.append("             ) pkt ");
			sqlBuffer.append("             group by riskcode ");
			sqlBuffer.append("         ) pkxxt ");
			sqlBuffer.append("     ) cpr ");
			sqlBuffer.append("     group by riskcode ");
			// Only risk codes starting with 31 and flagged ZC in prpdrisk show up, and cpr holds a
			// row only for codes that have some policy or claim data. The risk name comes from
			// this join.
			sqlBuffer.append(" ) cpr,( ");
			sqlBuffer.append("   select riskcode,riskcname ");
			sqlBuffer.append("   from prpdrisk  ");
			sqlBuffer.append("   where riskcode like '31%' and flag='ZC' ");
			sqlBuffer.append(" ) r ");
			sqlBuffer.append(" where cpr.riskcode=r.riskcode ");
			// 加上险种查询条件
			sqlBuffer.append(riskConditions);
			sqlBuffer.append(" order by r.riskcode");

			// 执行sql语句
			ResultSet resultSet = dbManager.executeQuery(sqlBuffer.toString());

			// Each total adds the same value that was just stored on the schema, so the totals
			// always match the sum of the listed rows.
			while (resultSet.next()) {
				FhXTreatyYearReportSchema schema = new FhXTreatyYearReportSchema();
				schema.setRiskCName(resultSet.getString("riskcname"));// 险种名称
				schema.setQuantityOfPolicy(resultSet.getInt("bdsl"));// 保单数量
				sumBDSL += resultSet.getInt("bdsl");// 保单数量合计
				schema.setAmount(resultSet.getDouble("amount"));// 保单保额
				sumAmount += resultSet.getDouble("amount");// 保额合计
				schema.setPremium(resultSet.getDouble("premium"));// 保费
				sumPremium += resultSet.getDouble("premium");// 保费合计
				schema.setYjpk(resultSet.getDouble("yjpk"));// 已决赔款
				sumYJPK += resultSet.getDouble("yjpk");// 已决赔款合计
				schema.setWjpk(resultSet.getDouble("wjpk"));// 未决赔款
				sumWJPK += resultSet.getDouble("wjpk");// 未决赔款合计
				// The loss ratio is paid plus outstanding over premium, as a percentage. For
				// example, (300 + 200) / 10000 × 100 = 5.0.
				schema.setPflv((schema.getYjpk() + schema.getWjpk()) / schema.getPremium() * 100);// 赔付率
				// The loss-ratio total adds up the per-row percentages. It is not worked out again
				// from the premium and claim totals.
				sumPFLV += schema.getPflv();// 赔付率合计
				fhXTreatyYearReportList.add(schema);
			}
			// The commit comes after the result set is fully read, and the connection is closed
			// only in finally.
			resultSet.close();
			// 提交事务
			dbManager.commitTransaction();

		} catch (Exception e) {
			// The exception is rethrown after rollback, so the totals below are never set when the
			// query fails.
			dbManager.rollbackTransaction();
			throw e;
		} finally {
			// 关闭数据库连接
			dbManager.close();
		}
		// The totals go out as request attributes because the method's parameters are primitive
		// copies that the caller never sees.
		request.setAttribute("sumBDSL", sumBDSL);
		request.setAttribute("sumAmount", sumAmount);
		request.setAttribute("sumPremium", sumPremium);
		request.setAttribute("sumYJPK", sumYJPK);
		request.setAttribute("sumWJPK", sumWJPK);
		request.setAttribute("sumPFLV", sumPFLV);
		return fhXTreatyYearReportList;
	}

	/**
	 * 形成险种查询条件
	 */
	public String getRiskConditions(String riskcodeChuans) {
		String riskConditions = "and 1=1";
		// The comma-separated codes go into one quoted "in" list, each one escaped. For example,
		// "3101,3102" gives ('3101','3102'). An empty string splits into one empty element, which
		// gives ('') and matches no risk code.
		String[] riskcodeS = riskcodeChuans.split(",");
		for (int i = 0; i < riskcodeS.length; i++) {
			if (i == 0) {
				riskConditions += "and r.riskcode in ('" + escapeSql(riskcodeS[i]) + "'";
			} else {
				riskConditions += ",'" + escapeSql(riskcodeS[i]) + "'";
			}
		}
		// Closes the parenthesis opened in the first pass of the loop. The split always returns at
		// least one element, so that first pass always runs.
		riskConditions += ")";
		return riskConditions;
	}

	/**
	 * 准备数据到excel表
	 */
	public void readyDataForExcel(HttpServletRequest request, String startInsuranceDate, String endInsuranceDate,
			String validdateStart, String validdateEnd, String underWriteEndDateStart, String underWriteEndDateEnd,
			String riskcodeChuans) {
		// The filters are copied back only when excel is "0". The excel value itself is always
		// copied back, even when it is null.
		String excel = request.getParameter("excel");
		if ("0".equals(excel)) {
			// 将查询条件放回request容器
			request.setAttribute("startInsuranceDate", startInsuranceDate);
			request.setAttribute("endInsuranceDate", endInsuranceDate);
			request.setAttribute("validdateStart", validdateStart);
			request.setAttribute("validdateEnd", validdateEnd);
			request.setAttribute("underWriteEndDateStart", underWriteEndDateStart);
			request.setAttribute("underWriteEndDateEnd", underWriteEndDateEnd);
			request.setAttribute("riskcode", riskcodeChuans);
		}
		request.setAttribute("excel", excel);
	}

	// SQL字符串字面量中的单引号转义
	private String escapeSql(String value) {
		// Doubles each single quote so the value stays inside its quoted SQL literal. For example,
		// o'x becomes o''x. Null passes through as null.
		return value == null ? null : value.replace("'", "''");
	}

}
