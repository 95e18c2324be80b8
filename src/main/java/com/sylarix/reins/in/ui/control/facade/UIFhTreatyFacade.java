/*
 * Serves a Struts action that routes reinsurance treaty requests by the actionType parameter to
 * UIFhyTreatyAction and picks the forward name, and it also provides premium apportionment helpers
 * that read the database. Both apportionment entry points open a DBManager on the configured JNDI
 * name, run in one transaction and delegate to overloads that take the caller's DBManager. Those
 * overloads first fetch the previous underwriting year's settlement interval from the FhXTreaty
 * records. They then sum policy premiums plus endorsement premium changes in that interval, either
 * for a whole risk-code set or per risk code, business source and company. Rounding leftovers go
 * to the last item so that the parts add back to the total.
 */
package com.sylarix.reins.in.ui.control.facade;

import com.sylarix.reins.in.ui.control.action.UIFhyTreatyAction;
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
 * Holds no fields, so each method works only from its arguments, the request and the database.
 */
public class UIFhTreatyFacade extends Action {

	/**
	 * Each branch calls one UIFhyTreatyAction method and picks the forward name; insert, update,
	 * settleAcc and deleteAcc all share the insertResult forward. A missing or unknown actionType
	 * leaves resultFlag empty, so findForward is asked for an empty name.
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		String actionType = request.getParameter("actionType");
		String flagType = request.getParameter("flagType");
		String resultFlag = "";
		// A new UIFhyTreatyAction is made for each request, so nothing is kept between calls.
		UIFhyTreatyAction uiFhyTreatyAction = new UIFhyTreatyAction();

		if ("insert".equals(actionType)) {
			/* 输入新保单结算保单 */
			uiFhyTreatyAction.insert(request, response);
			resultFlag = "insertResult";
		} else if ("update".equals(actionType)) {
			/* 修正已经结算的保单 */
			uiFhyTreatyAction.update(request, response);
			resultFlag = "insertResult";
		} else if ("viewList".equals(actionType)) {
			/* 展示预选结算保单列表 */
			uiFhyTreatyAction.prepareUpdate(request, response);
			resultFlag = "viewList";
		} else if ("viewAcc".equals(actionType)) {
			/* 查看预选结算保单信息 */
			uiFhyTreatyAction.beforeUpdate(request, response);
			/* 将导出参数回写到请求属性中 */
			dealExportExcelData(request);
			// viewAcc runs the same lookup as beforeUpdate, but it also exposes the export
			// parameters and uses the view forward instead.
			resultFlag = "view";
		} else if ("beforeUpdate".equals(actionType)) {
			/* 查看结算保单信息 */
			uiFhyTreatyAction.beforeUpdate(request, response);
			resultFlag = "beforeUpdate";
		} else if ("settleAcc".equals(actionType)) {
			/* 预选保单结算 */
			uiFhyTreatyAction.settleTreaty(request, response);
			resultFlag = "insertResult";
		} else if ("deleteAcc".equals(actionType)) {
			/* 删除预结算保单 */
			uiFhyTreatyAction.deleteAcc(request, response);
			resultFlag = "insertResult";
		} else if ("queryList".equals(actionType)) {
			/* 结算保单查询列表页 */
			uiFhyTreatyAction.updateList(request, response);
			resultFlag = "queryResult";
		} else if ("autoAcc".equals(actionType)) {
			/* 保单自动结算 */
			uiFhyTreatyAction.autoAcc(request, response);
			resultFlag = "autoAcc";
		}
		return mapping.findForward(resultFlag);
	}

	/**
	 * 将请求参数excel、exportType回写到请求属性中
	 * @param request
	 */
	public void dealExportExcelData(HttpServletRequest request) {
		// Copies the values as they are; a missing parameter gives null, which the servlet API
		// treats as removing the attribute.
		String excel = request.getParameter("excel");
		String exportType = request.getParameter("exportType");
		request.setAttribute("excel", excel);
		request.setAttribute("exportType", exportType);
	}

	/**
	 * 按险种对分保保费合计进行比例分摊
	 * 
	 * @param riskCodeS
	 *            险种集(形如：0501,0601,0502,0402)
	 * @param sumRePremium
	 *            分保保费合计(形如1111121212.50)
	 * @return 分摊后的各险种保费结果(形如
	 *         1111110000.50,1111111212.50,0.00,0.00)
	 * @throws Exception
	 */
	public String apportionRepremium(String riskCodeS, String sumRePremium)
			throws Exception {

		String rePremiumResult = "";

		// The connection is owned here: it is opened from the JNDI name under sysconst.REINS_JNDI
		// and closed in finally whether the work succeeds or not.
		DBManager dbManager = new DBManager();

		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();
			rePremiumResult = apportionRepremium(dbManager, riskCodeS,
					sumRePremium);

			dbManager.commitTransaction();
		} catch (Exception e) {
			// Any failure in the delegate rolls the transaction back and rethrows the same
			// exception to the caller.
			dbManager.rollbackTransaction();
			throw e;
		} finally {
			dbManager.close();
		}
		return rePremiumResult;
	}

	/**
	 * 按险种对分保保费合计进行比例分摊
	 * 
	 * @param dbManager
	 *            数据库操作管理
	 * @param riskCodeS
	 *            险种集(形如：0501,0601,0502,0402)
	 * @param sumRePremium
	 *            分保保费合计(形如1111121212.50)
	 * @return 分摊后的各险种保费结果(形如
	 *         1111110000.50,1111111212.50,0.00,0.00)
	 * @throws Exception
	 */
	public String apportionRepremium(DBManager dbManager, String riskCodeS,
			String sumRePremium) throws Exception {

		// The 0.00 pattern formats each share with two decimals, so the result string is comma
		// separated in the same order as riskCodeS.
		DecimalFormat deformat = new DecimalFormat("0.00");

		String rePremiumResult = "";

		/** 上年度FhXTreaty结算区间 */
		String[] InterregionalArray = getPreYearFhXTreatyInterregional(dbManager);

		/** 按险种查询上年度FhXTreaty结算区间内，所有 总保费合计 */
		double sumPremium = getSumPremiumByRiskCode(dbManager,
				InterregionalArray, riskCodeS);

		// sumPremium is the combined premium of all listed risk codes and is the denominator for
		// every share. A non-numeric sumRePremium makes parseDouble throw NumberFormatException.
		double sumRePremiumDouble = Double.parseDouble(sumRePremium);
		double sumApportionResult = 0.00;
		double tempApportionResult = 0.00;

		/** 险种集转险种数组 */
		String[] riskCodeArray = riskCodeS.split(",");

		// Example: riskCodeS 0501,0601 with sumRePremium 100.00 and prior-year totals of 300 and
		// 600 (combined 900) gives 0501 a share of 100 × 300/900 = 33.33 and 0601 the remainder
		// 66.67, so the result is 33.33,66.67. Each code except the last costs one extra query.
		for (int i = 0; i < riskCodeArray.length; i++) {
			if (i < riskCodeArray.length - 1) {
				/** 按险种查询上年度FhXTreaty结算区间内总保费 */
				double riskCodeSumPremium = getSumPremiumByRiskCode(dbManager,
						InterregionalArray, riskCodeArray[i]);
				/** 占比 */
				double proportion = riskCodeSumPremium / sumPremium;
				// Each share is rounded to cents before it is added to sumApportionResult, so the
				// remainder given to the last code makes the parts sum exactly to the total. If
				// the combined premium is zero, the double division yields NaN or infinity rather
				// than throwing.
				tempApportionResult = Str.round(sumRePremiumDouble * proportion, 2);
				sumApportionResult += tempApportionResult;
				rePremiumResult = rePremiumResult
						+ deformat.format(tempApportionResult) + ",";

			} else {
				/** 最后一个险种取剩余保费，保证合计不变 */
				tempApportionResult = sumRePremiumDouble
						- sumApportionResult;
				// With a single risk code the loop comes straight here, and the whole sumRePremium
				// is returned.
				rePremiumResult = rePremiumResult + deformat.format(tempApportionResult);
			}
		}
		
		return rePremiumResult;
	}

	/**
	 * 按险种查询上年度FhXTreaty结算区间内，所有保费合计
	 * 
	 * @param dbManager
	 * @param interregionalArray
	 *            上年度FhXTreaty结算区间(形如：2012-01-01,2012-12-31)
	 * @param riskCodeS
	 *            险种集(形如：0501,0601,0502,0402)
	 * @return 某险种区间内保费合计 sumPremium
	 * @throws Exception
	 */
	public double getSumPremiumByRiskCode(DBManager dbManager,
			String[] interregionalArray, String riskCodeS) throws Exception {
		// Stays 0.00 when no row is read; a SUM over no matching rows gives SQL NULL, which
		// getDouble also reads as 0.
		double totalSumPremium = 0.00;

		/** 险种集转险种数组 */
		String[] riskCodeArray = riskCodeS.split(",");
		// Builds an IN list such as ('0501','0601') and doubles any single quote inside a code; an
		// empty riskCodeS yields ('').
		String riskCodeConditions = "(";
		for (int i = 0; i < riskCodeArray.length; i++) {
			String riskCodeValue = riskCodeArray[i].replace("'", "''");
			if (i != (riskCodeArray.length - 1)) {
				riskCodeConditions += "'" + riskCodeValue + "',";
			} else {
				riskCodeConditions += "'" + riskCodeValue + "'";
			}
		}
		riskCodeConditions += ")";

		/** 生成查询SQL语句 */
		StringBuffer sqlBuffer = new StringBuffer();
		// The outer query sums one premium column over two unioned sources: original policies, and
		// endorsement premium changes grouped per policy.
		sqlBuffer.append(" select sum(sumpremium) as sumpremium ");
		sqlBuffer.append(" from   (select p.policyno, ");
		sqlBuffer.append(" p.sumpremium as sumpremium ");
		sqlBuffer.append(" from   prpcmainorigin p ");
		// 保单：起保日期与核保完成日期中较晚者落在结算区间内
		sqlBuffer.append(" where  case sign(p.startdate - p.underwriteenddate) ");
		sqlBuffer.append(" when 1 then p.startdate ");
		sqlBuffer.append(" else p.underwriteenddate ");
		// interregionalArray[0] and [1] go into to_date with the mask yyyy-mm-dd, so both must be
		// in that form; the range is inclusive at both ends.
		sqlBuffer.append(" end >= to_date('"
				+ interregionalArray[0]
				+ "','yyyy-mm-dd') ");
		sqlBuffer.append(" and case sign(p.startdate - p.underwriteenddate) ");
		sqlBuffer.append(" when 1 then p.startdate ");
		sqlBuffer.append(" else p.underwriteenddate ");
		sqlBuffer.append(" end <= to_date('"
				+ interregionalArray[1]
				+ "','yyyy-mm-dd') ");
		// Only underwriteflag 1 or 3 counts, and rows are excluded when the fourth character of
		// othflag is 1, when businessflag is 1, or when classcode starts with YA.
		sqlBuffer.append(" and p.underwriteflag in ('1', ");
		sqlBuffer.append(" '3') ");
		sqlBuffer.append(" and substr(p.othflag,4,1) != '1' ");
		sqlBuffer.append(" and p.businessflag <> '1' ");
		sqlBuffer.append(" and p.classcode not like 'YA%' ");
		sqlBuffer.append(" and p.riskcode in " + riskCodeConditions + " ");
		sqlBuffer.append(" union all ");
		// 批单：生效日期与核保完成日期中较晚者在区间始日至今天之间，对应保单在结算区间内
		sqlBuffer.append(" select   cm.policyno, ");
		sqlBuffer.append(" sum(cm.chgpremium) as sumpremium ");
		sqlBuffer.append(" from     prppmain cm, ");
		sqlBuffer.append(" prpphead pd ");
		sqlBuffer.append(" where    case sign(pd.validdate - pd.underwriteenddate) ");
		sqlBuffer.append(" when 1 then pd.validdate ");
		sqlBuffer.append(" else pd.underwriteenddate ");
		sqlBuffer.append(" end >= to_date('"
				+ interregionalArray[0]
				+ "','yyyy-mm-dd') ");
		sqlBuffer.append(" and case sign(pd.validdate - pd.underwriteenddate) ");
		sqlBuffer.append(" when 1 then pd.validdate ");
		sqlBuffer.append(" else pd.underwriteenddate ");
		// Endorsements are counted from the interval start up to today, truncated to the date,
		// rather than only to the interval end, while the owning policy's own later date must
		// still lie in the interval.
		sqlBuffer.append(" end <= to_date(to_char(sysdate,'yyyy-mm-dd'),'yyyy-mm-dd') ");
		sqlBuffer.append(" and pd.underwriteflag in ('1', ");
		sqlBuffer.append(" '3') ");
		sqlBuffer.append(" and substr(cm.othflag,4,1) != '1' ");
		sqlBuffer.append(" and case sign(cm.startdate - cm.underwriteenddate) ");
		sqlBuffer.append(" when 1 then cm.startdate ");
		sqlBuffer.append(" else cm.underwriteenddate ");
		sqlBuffer.append(" end >= to_date('"
				+ interregionalArray[0]
				+ "','yyyy-mm-dd') ");
		sqlBuffer.append(" and case sign(cm.startdate - cm.underwriteenddate) ");
		sqlBuffer.append(" when 1 then cm.startdate ");
		sqlBuffer.append(" else cm.underwriteenddate ");
		sqlBuffer.append(" end <= to_date('"
				+ interregionalArray[1]
				+ "','yyyy-mm-dd') ");
		// Joins each endorsement main row to its header by endorseno; the same exclusion filters
		// as for policies apply to the main row.
		sqlBuffer.append(" and cm.endorseno = pd.endorseno ");
		sqlBuffer.append(" and cm.businessflag <> '1' ");
		sqlBuffer.append(" and cm.classcode not like 'YA%' ");
		sqlBuffer.append(" and cm.riskcode in " + riskCodeConditions + " ");
		// Grouping by policyno gives one summed chgpremium per policy, which the outer sum adds to
		// the policy premiums.
		sqlBuffer.append(" group by cm.policyno) ");

		// Only the first row is read, since the outer aggregate produces a single row.
		ResultSet resultSet = dbManager.executeQuery(sqlBuffer.toString());
		if (resultSet.next()) {
			totalSumPremium = resultSet.getDouble("sumpremium");
		}

		return totalSumPremium;
	}

	/**
	 * 获取上年度FhXTreaty结算区间
	 * 
	 * @param dbManager
	 *            数据库操作管理
	 * @return 上年度FhXTreaty结算区间 InterregionalArray
	 * @throws Exception
	 */
	public String[] getPreYearFhXTreatyInterregional(DBManager dbManager)
			throws Exception {
		String fhXTreatyInterregional = "";

		/** 当前(前一年)年度 */
		String strPreYear = getPreYear();

		FhXTreatyDto fhXTreatyDto = null;
		// Looks up treaty records whose uwyear equals the previous calendar year and uses only the
		// first one returned. If none exists, fhXTreatyDto stays null and the getStartDate call
		// below throws NullPointerException.
		DBFhXTreaty dbFhXTreaty = new DBFhXTreaty(dbManager);
		Collection fhXTreatyCollection = dbFhXTreaty
				.findByConditions(" uwyear='" + strPreYear + "'");
		Iterator fhXTreatyIterator = fhXTreatyCollection.iterator();
		if (fhXTreatyIterator.hasNext()) {
			fhXTreatyDto = (FhXTreatyDto) fhXTreatyIterator.next();
		}

		// The dates are joined with a comma and split again, giving a two-element array of start
		// and end that callers index as [0] and [1].
		fhXTreatyInterregional = fhXTreatyDto.getStartDate() + ","
				+ fhXTreatyDto.getEndDate();

		String[] InterregionalArray = fhXTreatyInterregional.split(",");

		return InterregionalArray;
	}

	/**
	 * 获取前一年字符串
	 * 
	 * @return
	 */
	public String getPreYear() {
		String strPreYear = "";
		DateTime dateTime = new DateTime();
		dateTime = DateTime.current();

		/** 获取当前年和当前日期 */
		String strDate = dateTime.toString().substring(0, 10);
		DateTime date = new DateTime(strDate);
		// The year is taken from the first four characters of the current DateTime string and
		// reduced by one before it is returned as text.
		int preYear = Integer.parseInt(
				dateTime.toString().substring(0, 4)) - 1;

		strPreYear = String.valueOf(preYear);

		return strPreYear;
	}

	/**
	 * 获取系统保费自动分摊结果方法
	 * 
	 * @param riskCodeSequence
	 *            险种集
	 * @param businessType1Sequence
	 *            业务来源集
	 * @return 分摊险种的机构占比结果
	 */
	public List<ApportionResultDetailDto> getSystemAutoApportionResult(
			String riskCodeSequence, String businessType1Sequence)
			throws Exception {

		List<ApportionResultDetailDto> apportionResultDetailDtoList = new ArrayList<ApportionResultDetailDto>();

		// Uses the same transaction wrapper as apportionRepremium: open, begin, delegate, commit;
		// roll back and rethrow on failure; always close.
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
	 * 获取系统保费自动分摊结果方法
	 * 
	 * @param dbManager
	 *            数据库操作管理
	 * @param riskCodeSequence
	 *            险种集
	 * @param businessType1Sequence
	 *            业务来源集
	 * @return 分摊险种的机构占比结果
	 * @throws Exception
	 */
	public List<ApportionResultDetailDto> getSystemAutoApportionResult(
			DBManager dbManager, String riskCodeSequence,
			String businessType1Sequence) throws Exception {

		/** 险种集、业务来源集 转数组 */
		String[] riskCodeArray = riskCodeSequence.split(",");
		// businessType1Sequence is paired with riskCodeSequence by position, so it needs at least
		// as many entries; position i of both arrays forms one risk code and business source
		// group.
		String[] businessType1Array = businessType1Sequence.split(",");

		// Uses the same quoted IN list as getSumPremiumByRiskCode; business sources are not put
		// into the SQL but are matched later in Java.
		String riskCodeConditions = "(";
		for (int i = 0; i < riskCodeArray.length; i++) {
			String riskCodeValue = riskCodeArray[i].replace("'", "''");
			if (i != (riskCodeArray.length - 1)) {
				riskCodeConditions += "'" + riskCodeValue + "',";
			} else {
				riskCodeConditions += "'" + riskCodeValue + "'";
			}
		}
		riskCodeConditions += ")";

		/** 上年度FhXTreaty结算区间 */
		String[] InterregionalArray = getPreYearFhXTreatyInterregional(dbManager);

		/** 生成查询SQL语句：按险种、业务来源和机构，查询上年度结算区间内对应保单总保费合计 */
		StringBuffer sqlBuffer = new StringBuffer();
		// Returns one row per risk code, business source and company, ordered that way. The names
		// are looked up from prpdrisk and prpdcompany, and premiums are rounded to cents before
		// summing.
		sqlBuffer.append(" select riskcode, ");
		sqlBuffer
				.append(" (select r.riskcname from prpdrisk r where r.riskcode = t.riskcode) as riskcname, ");
		sqlBuffer.append(" businesstype1, ");
		sqlBuffer.append(" comcode, ");
		sqlBuffer
				.append(" (select c.comcname from prpdcompany c where c.comcode = t.comcode) as comcname, ");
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
		sqlBuffer.append(" end >= to_date('" + InterregionalArray[0] + "', 'yyyy-mm-dd') ");
		sqlBuffer.append(" and case sign(p.startdate - p.underwriteenddate) ");
		sqlBuffer.append(" when 1 then ");
		sqlBuffer.append(" p.startdate ");
		sqlBuffer.append(" else ");
		sqlBuffer.append(" p.underwriteenddate ");
		sqlBuffer.append(" end <= to_date('" + InterregionalArray[1] + "', 'yyyy-mm-dd') ");
		sqlBuffer.append(" and p.underwriteflag in ('1', '3') ");
		sqlBuffer.append(" and substr(p.othflag, 4, 1) != '1' ");
		sqlBuffer.append(" and p.businessflag <> '1' ");
		sqlBuffer.append(" and p.classcode not like 'YA%' ");
		sqlBuffer.append(" and p.riskcode in " + riskCodeConditions + " ");
		// Only companies whose prpdcompany row has centerflag 1 and flag 2 are included, in both
		// the policy branch and the endorsement branch.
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
		sqlBuffer.append(" end >= to_date('" + InterregionalArray[0] + "', 'yyyy-mm-dd') ");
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
		sqlBuffer.append(" end >= to_date('" + InterregionalArray[0] + "', 'yyyy-mm-dd') ");
		sqlBuffer.append(" and case sign(cm.startdate - cm.underwriteenddate) ");
		sqlBuffer.append(" when 1 then ");
		sqlBuffer.append(" cm.startdate ");
		sqlBuffer.append(" else ");
		sqlBuffer.append(" cm.underwriteenddate ");
		sqlBuffer.append(" end <= to_date('" + InterregionalArray[1] + "', 'yyyy-mm-dd') ");
		sqlBuffer.append(" and cm.endorseno = pd.endorseno ");
		sqlBuffer.append(" and cm.businessflag <> '1' ");
		sqlBuffer.append(" and cm.classcode not like 'YA%' ");
		sqlBuffer.append(" and cm.riskcode in " + riskCodeConditions + " ");
		sqlBuffer.append(" and exists (select d.comcode ");
		sqlBuffer.append(" from prpdcompany d ");
		sqlBuffer.append(" where d.centerflag = '1' ");
		sqlBuffer.append(" and d.flag = '2' ");
		sqlBuffer.append(" and d.comcode = cm.comcode) ");
		// The endorsement branch is grouped by risk, source and company, and the outer query then
		// merges it with the policy rows for the same key.
		sqlBuffer.append(" group by cm.riskcode, cm.businesstype1, cm.comcode) t ");
		sqlBuffer.append(" group by riskcode, businesstype1, comcode ");
		sqlBuffer.append(" order by riskcode, businesstype1, comcode ");

		List<ApportionBaseDetailDto> apportionBaseDetailDtoList = new ArrayList<ApportionBaseDetailDto>();
		ResultSet resultSet = dbManager.executeQuery(sqlBuffer.toString());
		// Copies each row into a detail object and rounds the summed premium again to two places.
		while (resultSet.next()) {
			ApportionBaseDetailDto apportionBaseDetailDto = new ApportionBaseDetailDto();
			apportionBaseDetailDto.setRiskCode(resultSet.getString("riskcode"));
			apportionBaseDetailDto.setRiskCname(resultSet
					.getString("riskcname"));
			apportionBaseDetailDto.setBusinessType1(resultSet
					.getString("businesstype1"));
			apportionBaseDetailDto.setComCode(resultSet.getString("comcode"));
			apportionBaseDetailDto
					.setComCname(resultSet.getString("comcname"));
			apportionBaseDetailDto.setComCodeSumPremium(Str.round(resultSet
					.getDouble("sumpremium"),2));
			apportionBaseDetailDtoList.add(apportionBaseDetailDto);
		}

		/** 按险种、业务来源分组 */
		List<List<ApportionBaseDetailDto>> apportionBaseDetailDtoDetailList = new ArrayList<List<ApportionBaseDetailDto>>();
		List<ApportionBaseMainDto> apportionBaseMainDtoList = new ArrayList<ApportionBaseMainDto>();
		// Builds one group per position i: the detail rows whose risk code and business source
		// both match the pair, plus a main object carrying their premium total. Rows whose pair is
		// not listed are dropped, and a repeated pair makes a second identical group.
		for (int i = 0; i < riskCodeArray.length; i++) {
			List<ApportionBaseDetailDto> apportionBaseDetailDtoShareList = new ArrayList<ApportionBaseDetailDto>();
			/** 存储险种、业务来源总保费合计 */
			double totalPremium = 0.00;

			ApportionBaseMainDto apportionBaseMainDto = new ApportionBaseMainDto();
			apportionBaseMainDto.setRiskCode(riskCodeArray[i]);
			apportionBaseMainDto.setBusinessType1(businessType1Array[i]);

			for (int j = 0; j < apportionBaseDetailDtoList.size(); j++) {
				ApportionBaseDetailDto apportionBaseDetailDto = apportionBaseDetailDtoList
						.get(j);
				String riskCode = apportionBaseDetailDto.getRiskCode();
				String riskCname = apportionBaseDetailDto.getRiskCname();
				String businessType1 = apportionBaseDetailDto
						.getBusinessType1();

				/** 险种、业务来源中包含的机构按比例分摊 */
				if (riskCodeArray[i].equals(riskCode)
						&& businessType1Array[i].equals(businessType1)) {
					String comCode = apportionBaseDetailDto
							.getComCode();
					String comCname = apportionBaseDetailDto.getComCname();
					double comCodeSumPremium = apportionBaseDetailDto
							.getComCodeSumPremium();
					ApportionBaseDetailDto apportionBaseDetailDtoShare = new ApportionBaseDetailDto();
					apportionBaseDetailDtoShare.setRiskCode(riskCode);
					apportionBaseDetailDtoShare.setRiskCname(riskCname);
					apportionBaseDetailDtoShare.setBusinessType1(businessType1);
					apportionBaseDetailDtoShare.setComCode(comCode);
					apportionBaseDetailDtoShare.setComCname(comCname);
					// Copies the row instead of reusing the object, so each group holds its own
					// detail entries.
					apportionBaseDetailDtoShare.setComCodeSumPremium(Str.round(comCodeSumPremium, 2));
					apportionBaseDetailDtoShareList
							.add(apportionBaseDetailDtoShare);
					totalPremium = totalPremium
							+ apportionBaseDetailDto.getComCodeSumPremium();
				}
			}

			/** 设置险种、业务来源总保费合计，<b>合计占比：100.00%</b> */
			apportionBaseMainDto.setSumPremium(Str.round(totalPremium, 2));
			// apportionBaseMainDtoList and apportionBaseDetailDtoDetailList grow in step, so index
			// i in one matches index i in the other.
			apportionBaseMainDtoList.add(apportionBaseMainDto);

			apportionBaseDetailDtoDetailList.add(apportionBaseDetailDtoShareList);
		}

		/** 循环处理按险种，业务来源分组后的数据，计算机构保费占比 */
		List<ApportionResultDetailDto> apportionResultDetailDtoList = new ArrayList<ApportionResultDetailDto>();
		// For each group, turns each company's premium into a percentage of the group total.
		for (int i = 0; i < apportionBaseDetailDtoDetailList.size(); i++) {
			
			List<ApportionBaseDetailDto> apportionBaseDetailDtoShareList = apportionBaseDetailDtoDetailList.get(i);

			/** 存储已分配的机构占比合计 */
			double sumApportion = 0.00;
			
			for (int j = 0; j < apportionBaseDetailDtoShareList.size(); j++) {
				ApportionBaseDetailDto apportionBaseDetailDtoShare = apportionBaseDetailDtoShareList
						.get(j);
				String riskCode = apportionBaseDetailDtoShare.getRiskCode();
				String businessType1 = apportionBaseDetailDtoShare
						.getBusinessType1();

				/** 用于存储险种业务来源对应保费合计 */
				double sumComPremium = 0.00;
				/** 用于存储保费占比计算结果 */
				double comCodeProportion = 0.00;
				for (int k = 0; k < apportionBaseMainDtoList.size(); k++) {
					ApportionBaseMainDto apportionBaseMainDto = apportionBaseMainDtoList
							.get(i);
					if (riskCode
							.equals(apportionBaseMainDto.getRiskCode())
							&& businessType1.equals(apportionBaseMainDto
									.getBusinessType1())) {
						// The main entry read is the one at the group's index i, which was built
						// alongside this group, so its total is this group's premium sum.
						sumComPremium = Str.round(apportionBaseMainDto.getSumPremium(), 2);
						break;
					}
				}

				ApportionResultDetailDto apportionResultDetailDto = new ApportionResultDetailDto();
				apportionResultDetailDto
						.setRiskCode(apportionBaseDetailDtoShare
								.getRiskCode());
				apportionResultDetailDto
						.setRiskName(apportionBaseDetailDtoShare
								.getRiskCname());
				apportionResultDetailDto
						.setBusinessType1(apportionBaseDetailDtoShare
								.getBusinessType1());
				apportionResultDetailDto
						.setComCode(apportionBaseDetailDtoShare.getComCode());
				apportionResultDetailDto
						.setComName(apportionBaseDetailDtoShare
								.getComCname());

				/** 最后一个机构取剩余占比，保证合计为100 */
				if (j < (apportionBaseDetailDtoShareList.size() - 1)) {
					comCodeProportion = Str.round((apportionBaseDetailDtoShare
							.getComCodeSumPremium() / sumComPremium) * 100, 4);
				sumApportion = sumApportion + comCodeProportion;
				} else {
					comCodeProportion = Str.round(100 - sumApportion, 4);
				}
				
				apportionResultDetailDto
						.setComCodeProportion(comCodeProportion);
				apportionResultDetailDtoList.add(apportionResultDetailDto);
			}
		}

		// The result is flat, ordered by group position and, within each group, by the query's
		// company order.
		return apportionResultDetailDtoList;
	}

}
