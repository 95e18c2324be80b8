/*
 * Builds the SQL text that a reporting run executes against one task row of freportcondition, and
 * converts the period strings that feed it. Every extraction and report query joins that row as
 * alias c, or filters intermediate rows by the same task code. The extraction methods insert into
 * and then update freportpolicy, freportclaim, freportacc, freportdangerunit and the reserve work
 * tables. The report methods then select rowno/columnN values from those tables, so they only see
 * what the earlier steps wrote. Several steps read rows that earlier steps created, and the
 * comments below name which ones. Each caller-supplied string goes through quote before it is
 * embedded in a literal.
 */
package com.sylarix.reins.report.pub;

import com.sylarix.reins.report.dto.domain.FreportConditionDto;

import java.util.Calendar;

import javax.servlet.http.HttpServletRequest;

/**
 * 再保报表的公用方法：统计期的换算、页面输入的整理和当前操作员。
 * 统计期写作yyyyMM(月)或yyyy-QQ(季度，如2015-02为第二季度)。
 * 另有报表引擎的取数SQL：先把一个任务(freportcondition)的业务数据抽到中间表freportpolicy(分保保单/批单)、
 * freportclaim(分保赔案)、freportacc(账单、未决、准备金分摊)和freportdangerunit(危险单位)，
 * 再由各报表的查询SQL从中间表按行(rowno)列(columnN)取数。账单账期写作yyyy-MMM或yyyy-QQQ(如2015-06M)。
 * 任务条件从freportcondition表读取(c.taskCode = 任务号)，SQL中的字符串值都经quote转义。
 * 分保方式(reinsMode)：231成数、221溢额、3开头临分、1开头自留。
 */
public class UIReinsReportNewTool {

	/** 成数、溢额、临分、自留的分保方式条件 */
	private static final String[] MODES = {"= '231'", "= '221'", "like '3%'", "like '1%'"};

	/** 中间表freportpolicy的保单/批单字段 */
	private static final String POLICY_COLS = "reportType, taskCode, certiType, certiNo, policyNo, dangerNo, riskCode, classCode, comCode, uwYear, "
			+ "startDate, endDate, underWriteEndDate, insuredName, itemName, areaName, areaCode, cedantShare, currency, amount, premium, "
			+ "reinsMode, treatyNo, sectionNo, shareRate, reAmount, rePremium, riskCategoryCode";

	/** 中间表freportclaim的赔案字段 */
	private static final String CLAIM_COLS = "reportType, taskCode, claimNo, repayNo, policyNo, dangerNo, riskCode, classCode, comCode, uwYear, "
			+ "startDate, endDate, damageDate, endCaseDate, endCaseFlag, damageReason, insuredName, areaName, areaCode, currency, amount, premium, "
			+ "reinsMode, treatyNo, sectionNo, paid, fee, outstanding, riskCategoryCode";

	/** 本任务合约(同一正式合约号)的合约号 */
	private static final String THIS_TREATY = " select hh.treatyNo from fhtreaty hh where hh.treatyFormalNo = c.treatyFormalNo ";

	/** 本任务合约的历年合约：同一合约类型、同一水位标志、业务年度不晚于本合约 */
	private static final String FAMILY = " select tt.treatyNo from fhtreaty tt, fhtreaty hh where hh.treatyFormalNo = c.treatyFormalNo "
			+ "and tt.treatyType = hh.treatyType and coalesce(tt.flag, '-') = coalesce(hh.flag, '-') and tt.uwYear <= c.uwyear ";

	/**
	 * The class has no instance fields. Every method either returns a string built from its
	 * arguments and the constants or reads the request, so an instance carries no state between
	 * calls.
	 */
	public UIReinsReportNewTool() {
	}

	/**
	 * 月份yyyyMM的最后一天，格式yyyy-MM-dd
	 */
	public String getLastDayOfMonth(String yearMonth) {
		// Reads the year from characters 0-4 and the month from 4-6, so the input must start with
		// six digits in yyyyMM form. A shorter string throws StringIndexOutOfBoundsException and
		// non-digits throw NumberFormatException.
		int year = Integer.parseInt(yearMonth.substring(0, 4));
		int month = Integer.parseInt(yearMonth.substring(4, 6));
		Calendar calendar = Calendar.getInstance();
		// clear() drops the current date and time that getInstance filled in, so only the year,
		// month and day set on the next line decide the result.
		calendar.clear();
		// Calendar months are zero-based, hence month - 1. Day 1 keeps the date inside the
		// requested month before its maximum day is asked for.
		calendar.set(year, month - 1, 1);
		// Example: "201502" gives "2015-02-28" and "201602" gives "2016-02-29". The day is not
		// padded, but the maximum day of a month is always at least 28, so it always has two
		// digits.
		return yearMonth.substring(0, 4) + "-" + yearMonth.substring(4, 6) + "-"
				+ calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
	}

	/**
	 * 统计期的最后一天，格式yyyy-MM-dd
	 */
	public String getLastYearMonth(String period) {
		// Chains the two conversions, for example "2015-02" to "201506" to "2015-06-30", and
		// "201511" to "201511" to "2015-11-30".
		return getLastDayOfMonth(getLastYearMonth1(period));
	}

	/**
	 * 统计期的最后一个月，格式yyyyMM：月份统计期就是它本身，季度统计期是该季度的第三个月
	 */
	public String getLastYearMonth1(String period) {
		String year = period.substring(0, 4);
		// Removing the dash puts both forms into the same positions: "2015-02" becomes "201502"
		// and "201503" stays as it is, so number is 2 in the first case and 3 in the second.
		int number = Integer.parseInt(period.replaceAll("-", "").substring(4, 6));
		// A dash after the first character marks a quarter, whose last month is quarter * 3:
		// quarter 2 gives 6 and quarter 4 gives 12. A month period keeps its number unchanged.
		int month = period.indexOf("-") > 0 ? number * 3 : number;
		// Pads single-digit months, so year "2015" and month 6 give "201506", while month 12 gives
		// "201512".
		return year + (month < 10 ? "0" : "") + month;
	}

	/**
	 * 上年同期的起始月，格式yyyyMM：上年的一月
	 */
	public String getPreStartYearMonth(String period) {
		// Only the year is read, so "2015-02" and "201503" both give "201401".
		return (Integer.parseInt(period.substring(0, 4)) - 1) + "01";
	}

	/**
	 * 上年同期的最后一个月，格式yyyyMM
	 */
	public String getPreLastYearMonth(String period) {
		// Puts the previous year in front of the period's last month: "2015-02" gives "2014" +
		// "06" = "201406", and "201511" gives "201411".
		return (Integer.parseInt(period.substring(0, 4)) - 1) + getLastYearMonth1(period).substring(4, 6);
	}

	/**
	 * 去掉字符串中所有的分隔符，如金额中的千分位逗号："1,250.00" 得 "1250.00"
	 */
	public String ignoreStr(String value, String separator) {
		// String.replace works on the literal text, not a regular expression, so a separator such
		// as "." removes only dots. A null value comes back as null.
		return value == null ? null : value.replace(separator, "");
	}

	/**
	 * 当前登录的操作员代码
	 */
	public String getUserID(HttpServletRequest request) {
		// getSession() creates a session when the request has none. In that case, or when the
		// attribute was never set, the result is null. A non-String attribute makes the cast throw
		// ClassCastException.
		return (String) request.getSession().getAttribute("userCode");
	}

	/**
	 * 转义SQL字符串字面量中的单引号
	 */
	private static String quote(String value) {
		// Doubling each quote keeps a value inside its SQL literal: a'b becomes a''b and is
		// embedded as 'a''b'. A null value comes back as null, and string concatenation then
		// writes it as the text null.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * 任务条件：freportcondition c 取本任务的条件行
	 */
	private static String task(FreportConditionDto dto) {
		// The alias c is the task row. THIS_TREATY, FAMILY, category and riskIn all reference c's
		// columns, so they only work inside a query that joins freportcondition as c.
		return of(dto, "c");
	}

	/**
	 * 账期(yyyy-MMM/yyyy-QQQ)字段换成年月yyyyMM(季度取季末月)的SQL表达式
	 */
	private static String month(String column) {
		// Turns a bill period into a sortable yyyyMM string. For '2015-06M', character 8 is 'M',
		// so characters 6-7 give '201506'. For '2015-02Q', quarter 02 becomes 2 * 3 = 6, which is
		// padded to '06', giving '201506'. String comparison of these values then orders periods
		// correctly.
		return "(substr(" + column + ", 1, 4) || case when substr(" + column + ", 8, 1) = 'Q' then lpad(cast(cast(substr("
				+ column + ", 6, 2) as int) * 3 as varchar(2)), 2, '0') else substr(" + column + ", 6, 2) end)";
	}

	/**
	 * 比率(保留4位小数的文本)，分母为0时为空
	 */
	private static String ratio(String numerator, String denominator) {
		// coalesce makes a null denominator behave like zero, so both give ''. Otherwise the
		// quotient is rounded to 4 decimals and cast to text: 250 / 1000 gives 0.25. The column
		// therefore holds text, not a number.
		return "case when coalesce(" + denominator + ", 0) = 0 then '' else cast(round((" + numerator + ") / ("
				+ denominator + "), 4) as varchar(30)) end";
	}

	/**
	 * 按成数、溢额、临分、自留分列的合计，列名从columnN起
	 */
	private static String byMode(String alias, String value, int column) {
		// Builds one summed, zero-defaulted, 2-decimal column per entry of MODES, in the order
		// quota share 231, surplus 221, facultative 3%, retention 1%.
		String sql = "";
		for (int i = 0; i < MODES.length; i++) {
			// With column = 10 this yields column10 to column13. The caller must keep the
			// following column names clear of that range, as the 0601 report does by starting its
			// next column at column14.
			sql += ", round(coalesce(sum(case when " + alias + ".reinsMode " + MODES[i] + " then " + value
					+ " else 0 end), 0), 2) column" + (column + i);
		}
		return sql;
	}

	/**
	 * 字段列表各加前缀
	 */
	private static String prefix(String columns, String alias) {
		// Replaces every ", " with ", " plus the alias, so "a, b" with "p." gives "p.a, p.b". It
		// depends on the list being separated by exactly comma-space, which POLICY_COLS keeps
		// across its concatenated pieces.
		return alias + columns.replaceAll(", ", ", " + alias);
	}

	/**
	 * 险种对应的本任务风险险别
	 */
	private static String category(String alias) {
		// Looks up the task's risk category configuration for the row's risk code. max picks one
		// value when several configuration rows match and yields null when none does.
		return "(select max(k.riskCategoryCode) from freportriskconfig k where k.taskCode = c.taskCode and k.riskCode = "
				+ alias + ".riskCode)";
	}

	/**
	 * 险种在任务险种条件(逗号分隔)之内
	 */
	private static String riskIn(String column) {
		// Wrapping both sides in commas matches whole codes only. With condition "0101,0102" the
		// text ",0101,0102," matches '%,0101,%', while a code "010" does not match. A null
		// riskCondition matches nothing.
		return " (',' || c.riskCondition || ',') like ('%,' || " + column + " || ',%') ";
	}

	/**
	 * 分保保单明细：一张分保保单(危险单位)的每一条分保份额一行
	 */
	private String policySQL(FreportConditionDto dto, String where) {
		// Produces one row per fcoshare row of each selected repolicy, as certiType 'P' with
		// r.shareRate stored as cedantShare. The where argument is appended after "and", so it
		// must be a complete condition on c, r or s.
		return " insert into freportpolicy (" + POLICY_COLS + ") "
				+ " select c.reportType, c.taskCode, 'P', r.repolicyNo, r.policyNo, r.dangerNo, r.riskCode, r.classCode, r.comCode, r.uwYear, "
				+ " r.startDate, r.endDate, r.underWriteEndDate, r.insuredName, r.itemName, r.businessAreaName, r.businessProvince, r.shareRate, "
				+ " r.currency, r.amount, r.premium, s.reinsMode, s.treatyNo, s.sectionNo, s.shareRate, s.amount, s.premium, " + category("r")
				+ " from freportcondition c, fcorepolicy r, fcoshare s "
				+ " where " + task(dto) + " and s.repolicyNo = r.repolicyNo and " + where;
	}

	/**
	 * 分保批单明细：批改变化量，一条分保份额一行
	 */
	private String endorSQL(FreportConditionDto dto, String where) {
		// Same shape as policySQL, with certiType 'E' and the amount and premium changes of the
		// endorsement and of its share rows. The joined repolicy r supplies the area fields, so
		// the where argument may also test r.
		return " insert into freportpolicy (" + POLICY_COLS + ") "
				+ " select c.reportType, c.taskCode, 'E', e.reendorNo, e.policyNo, e.dangerNo, e.riskCode, e.classCode, e.comCode, e.uwYear, "
				+ " e.startDate, e.endDate, e.underWriteEndDate, e.insuredName, e.itemName, r.businessAreaName, r.businessProvince, e.shareRate, "
				+ " e.currency, e.amountChg, e.premiumChg, s.reinsMode, s.treatyNo, s.sectionNo, s.shareRate, s.amountChg, s.premiumChg, " + category("e")
				+ " from freportcondition c, fporeendor e, fposhare s, fcorepolicy r "
				+ " where " + task(dto) + " and s.reendorNo = e.reendorNo and r.repolicyNo = e.repolicyNo and " + where;
	}

	/**
	 * 未决赔款：截至某日各合约的分出未决(取每个赔案该日前最新一次的计算)
	 */
	private String outstandingSQL(FreportConditionDto dto, String taskCode, String accperiod, String accType, String date) {
		// Takes, for each claim, only the repay record with the largest repayNo created on or
		// before date. It keeps claims not closed by then (endCaseDate null or after date) and
		// sums their payType '2' share values per treaty, section, treaty year, class, risk and
		// currency. taskCode, accperiod and date arrive as SQL expressions, not values.
		return " insert into freportacc (reportType, taskCode, accperiod, acctype, treatyNo, sectionNo, uwYear, classCode, riskCode, currency, osLoss) "
				+ " select c.reportType, " + taskCode + ", " + accperiod + ", '" + accType + "', s.treatyNo, s.sectionNo, t.uwYear, r.classCode, r.riskCode, "
				+ " r.currency, sum(s.payValue) "
				+ " from freportcondition c, florepay r, floshare s, fhtreaty t "
				+ " where " + task(dto) + " and s.repayNo = r.repayNo and s.payType = '2' and t.treatyNo = s.treatyNo and t.treatyNo in (" + FAMILY + ") "
				+ " and r.repayNo = (select max(x.repayNo) from florepay x where x.claimNo = r.claimNo and x.createDate <= " + date + ") "
				+ " and (r.endCaseDate is null or r.endCaseDate > " + date + ") "
				+ " group by c.reportType, c.taskCode, s.treatyNo, s.sectionNo, t.uwYear, r.classCode, r.riskCode, r.currency ";
	}

	/**
	 * 常规再保：本合约年度起期内起保、核保完成的分保保单
	 */
	public String getFreportPolicyPSQL(FreportConditionDto dto) {
		// The exists test only chooses the repolicies. Once one has any share in this treaty, all
		// of its share rows are inserted, including retention and other treaties. Reports that
		// need this treaty alone filter treatyNo again, as 0301 does.
		return policySQL(dto, " r.startDate >= c.startdateStart and r.startDate <= c.startDateEnd and r.underWriteEndDate <= c.underWriteDateEnd "
				+ " and exists (select 1 from fcoshare t where t.repolicyNo = r.repolicyNo and t.treatyNo in (" + THIS_TREATY + ")) ");
	}

	/**
	 * 常规再保：生效日在批改生效期内的本合约分保批单
	 */
	public String getFreportPolicyESQL(FreportConditionDto dto) {
		// Endorsements are chosen by endorsement date inside the validity window. As with
		// policies, all share rows of a qualifying endorsement are inserted.
		return endorSQL(dto, " e.endorDate >= c.validDateStart and e.endorDate <= c.validDateEnd and e.underWriteEndDate <= c.underWriteDateEnd "
				+ " and exists (select 1 from fposhare t where t.reendorNo = e.reendorNo and t.treatyNo in (" + THIS_TREATY + ")) ");
	}

	/**
	 * 台风(TY)/地震(EQ)保单：统计止期仍有效、险种配置了该巨灾责任(或带该巨灾附加险别)的保单批单明细，
	 * 复制一份标上巨灾标志和险种属性
	 */
	public String getFreportPolicyNaturalSQL(FreportConditionDto dto, String naturalFlag) {
		// Any flag other than "EQ" reads the typhoon/flood column, so only "TY" and "EQ" have a
		// configured meaning.
		String flagColumn = "EQ".equals(naturalFlag) ? "n.earthQuake" : "n.typhoonFlood";
		// Copies rows of this task that do not yet carry a natural flag and whose end date reaches
		// the period end. Because only unflagged rows are copied, running it for TY and then EQ
		// never copies a copy. A policy qualifies when its risk is flagged '1', or when it has an
		// item kind configured for that natural type. Risks with no freportnaturalrisk row for the
		// task are skipped by the join.
		return " insert into freportpolicy (" + POLICY_COLS + ", unitCertiNo, naturalFlag, riskType) "
				+ " select " + prefix(POLICY_COLS, "p.") + ", p.unitCertiNo, '" + quote(naturalFlag) + "', n.riskType "
				+ " from freportcondition c, freportpolicy p, freportnaturalrisk n "
				+ " where " + task(dto) + " and p.taskCode = c.taskCode and p.reportType = c.reportType and p.naturalFlag is null "
				+ " and p.certiType in ('P', 'E') and p.endDate >= c.startDateEnd and n.taskCode = p.taskCode and n.riskCode = p.riskCode "
				+ " and (" + flagColumn + " = '1' or exists (select 1 from prpcitemkind k, freportnaturalkind m where k.policyNo = p.policyNo "
				+ " and m.taskCode = p.taskCode and m.riskCode = k.riskCode and m.kindCode = k.kindCode and m.naturalType = '" + quote(naturalFlag) + "')) ";
	}

	/**
	 * 常规再保：统计止期前计算的本合约分保赔款(已决、费用，未决取每个赔案最新一次)
	 */
	public String getFreportClaimSQL(FreportConditionDto dto) {
		// Every share row of a claim counts payType '0' as paid and '1' as fee. payType '2' counts
		// as outstanding only on the claim's latest repay record up to the period end, so earlier
		// outstanding estimates are not added twice. premium is left null.
		return " insert into freportclaim (" + CLAIM_COLS + ") "
				+ " select c.reportType, c.taskCode, r.claimNo, r.repayNo, r.policyNo, r.dangerNo, r.riskCode, r.classCode, r.comCode, r.uwYear, "
				+ " r.startDate, r.endDate, r.damageDate, r.endCaseDate, r.endCaseFlag, r.damageReason, r.insuredName, r.businessAreaName, "
				+ " r.businessProvince, r.currency, r.amount, null, s.reinsMode, s.treatyNo, s.sectionNo, "
				+ " case when s.payType = '0' then coalesce(s.payValue, 0) else 0 end, case when s.payType = '1' then coalesce(s.payValue, 0) else 0 end, "
				+ " case when s.payType = '2' and r.repayNo = (select max(x.repayNo) from florepay x where x.claimNo = r.claimNo "
				+ " and x.createDate <= c.startDateEnd) then coalesce(s.payValue, 0) else 0 end, " + category("r")
				+ " from freportcondition c, florepay r, floshare s "
				+ " where " + task(dto) + " and s.repayNo = r.repayNo and r.createDate <= c.startDateEnd "
				+ " and exists (select 1 from fcoshare t where t.repolicyNo = r.repolicyNo and t.treatyNo in (" + THIS_TREATY + ")) ";
	}

	/**
	 * 合约账单(账单类型01)：本合约历年合约截至统计止期账期的账单，按账单、险种汇总各账单项
	 * (01保费、02手续费、03税、11赔款)，余额为保费减手续费、税和赔款
	 */
	public String getFreportAccTBSQL(FreportConditionDto dto) {
		// The bill item's risk code wins over the bill's own. The class then falls back to the
		// first two characters of that code when the bill has no class.
		String riskCode = "coalesce(i.riskCode, a.riskCode)";
		// Example: items 01 = 1000, 02 = 300, 03 = 50 and 11 = 400 give balance 1000 - 300 - 50 -
		// 400 = 250. Only type '01' bills of the treaty family with a period month up to the
		// task's end period month are read, so later runs of getFreportAccTRSQL can slice them by
		// period.
		return " insert into freportacc (reportType, taskCode, accperiod, acctype, accNo, treatyNo, sectionNo, uwYear, classCode, riskCode, currency, "
				+ " premium, commission, tax, paidLoss, balance) "
				+ " select c.reportType, c.taskCode, a.accPeriod, a.accType, a.accNo, a.treatyNo, a.sectionNo, a.uwYear, coalesce(a.classCode, substr("
				+ riskCode + ", 1, 2)), " + riskCode + ", a.currency, "
				+ " sum(case when i.itemCode = '01' then i.itemValue else 0 end), sum(case when i.itemCode = '02' then i.itemValue else 0 end), "
				+ " sum(case when i.itemCode = '03' then i.itemValue else 0 end), sum(case when i.itemCode = '11' then i.itemValue else 0 end), "
				+ " sum(case when i.itemCode = '01' then i.itemValue when i.itemCode in ('02', '03', '11') then -i.itemValue else 0 end) "
				+ " from freportcondition c, fzacc a, fzitem i "
				+ " where " + task(dto) + " and i.accNo = a.accNo and a.accType = '01' and a.treatyNo in (" + FAMILY + ") "
				+ " and " + month("a.accPeriod") + " <= " + month("c.accperiodEnd")
				+ " group by c.reportType, c.taskCode, a.accPeriod, a.accType, a.accNo, a.treatyNo, a.sectionNo, a.uwYear, a.classCode, "
				+ riskCode + ", a.currency ";
	}

	/**
	 * 统计期末的未决赔款(无任务号，按统计期保存)：period为统计期，lastDay为其最后一天yyyy-MM-dd
	 */
	public String getFreportAccWJSQL(FreportConditionDto dto, String period, String lastDay) {
		// The rows carry a null task code and the period itself as accperiod, so they are shared
		// by period and report type rather than by task. getFreportAccTRSQL finds them through
		// that null task code. The date is built as a to_date literal from lastDay.
		return outstandingSQL(dto, "null", "'" + quote(period) + "'", "WJ", "to_date('" + quote(lastDay) + "', 'yyyy-mm-dd')");
	}

	/**
	 * 各统计期的发展数据(类型12)：截至统计期末月的累计合约账单加该统计期末的未决，
	 * accperiodList为已加引号的统计期列表，如'201503','201506'
	 */
	public String getFreportAccTRSQL(FreportConditionDto dto, String accperiodList) {
		// The task code is quoted here because the union below filters freportacc without joining
		// c in its first half.
		String taskCode = "'" + quote(dto.getTaskCode()) + "'";
		// Splitting on "," assumes the list is "'p1','p2'" with no comma inside a period.
		String[] periods = accperiodList.split(",");
		String union = "";
		for (int i = 0; i < periods.length; i++) {
			String period = periods[i].trim();
			// Strips the outer quotes and undoes quote escaping before converting: "'2015-02'"
			// gives "201506" and "'201503'" gives "201503".
			String lastMonth = getLastYearMonth1(period.substring(1, period.length() - 1).replace("''", "'"));
			// Each period contributes the task's type 01 bills up to its last month, relabelled
			// with that period, so every period holds cumulative figures. It adds the stored WJ
			// outstanding rows of that same period for the family treaties. This requires
			// getFreportAccTBSQL and one getFreportAccWJSQL per period to have run first.
			union += (i == 0 ? "" : " union all ")
					+ " select a.treatyNo, a.sectionNo, a.uwYear, a.classCode, a.riskCode, " + period + " accperiod, a.premium, a.commission, a.tax, "
					+ " a.paidLoss, 0 osLoss, a.balance from freportacc a where a.taskCode = " + taskCode + " and a.acctype = '01' "
					+ " and " + month("a.accperiod") + " <= '" + quote(lastMonth) + "' "
					+ " union all select w.treatyNo, w.sectionNo, w.uwYear, w.classCode, w.riskCode, w.accperiod, 0, 0, 0, 0, w.osLoss, 0 "
					+ " from freportacc w, freportcondition c where c.taskCode = " + taskCode + " and w.taskCode is null and w.reportType = c.reportType "
					+ " and w.acctype = 'WJ' and w.accperiod = " + period + " and w.treatyNo in (" + FAMILY + ") ";
		}
		// Sums each period's bill and outstanding pieces into one type '12' row per treaty,
		// section, year, class and risk. A single period string builds a valid union with no
		// leading "union all".
		return " insert into freportacc (reportType, taskCode, accperiod, acctype, treatyNo, sectionNo, uwYear, classCode, riskCode, "
				+ " premium, commission, tax, paidLoss, osLoss, balance) "
				+ " select c.reportType, c.taskCode, d.accperiod, '12', d.treatyNo, d.sectionNo, d.uwYear, d.classCode, d.riskCode, sum(d.premium), "
				+ " sum(d.commission), sum(d.tax), sum(d.paidLoss), sum(d.osLoss), sum(d.balance) "
				+ " from freportcondition c, (" + union + ") d where " + task(dto)
				+ " group by c.reportType, c.taskCode, d.accperiod, d.treatyNo, d.sectionNo, d.uwYear, d.classCode, d.riskCode ";
	}

	/**
	 * 统计止期的未决赔款(类型OS)，账期记为任务的止账期
	 */
	public String getFreportAccSQL(FreportConditionDto dto) {
		// Outstanding is measured at the task's end date and stored as type OS under the task
		// code, with the task's end bill period as accperiod.
		return outstandingSQL(dto, "c.taskCode", "max(c.accperiodEnd)", "OS", "c.startDateEnd");
	}

	/**
	 * 本任务保单的危险单位分保份额
	 */
	public String getFreportDangerUnitSQL(FreportConditionDto dto) {
		// Only reads policies already extracted for this task, so it must run after the policy
		// extraction and before the unit updates.
		return " insert into freportdangerunit (taskCode, unitcertino, serialno, policyno, dangerno, reinsmode, treatyno, sectionno, sharerate, "
				+ " amount, premium, currency) "
				+ " select c.taskCode, u.unitCertiNo, u.serialNo, u.policyNo, u.dangerNo, u.reinsMode, u.treatyNo, u.sectionNo, u.shareRate, "
				+ " u.amount, u.premium, u.currency from freportcondition c, prpcreinsshareunit u "
				+ " where " + task(dto) + " and u.policyNo in (select p.policyNo from freportpolicy p where p.taskCode = c.taskCode) ";
	}

	/**
	 * 保单明细挂上所属危险单位
	 */
	public String getFreportPolicyUpdateSQL(FreportConditionDto dto) {
		// Overwrites unitCertiNo on every row of the task with the largest unit number of the
		// policy, or null when the policy has no unit rows. getFreportPolicyUpdateOthSQL must
		// therefore run after it.
		return " update freportpolicy p set unitCertiNo = (select max(d.unitcertino) from freportdangerunit d "
				+ " where d.taskCode = p.taskCode and d.policyno = p.policyNo) where p.taskCode = '" + quote(dto.getTaskCode()) + "' ";
	}

	/**
	 * 没有危险单位的保单以保单号作为风险单位
	 */
	public String getFreportPolicyUpdateOthSQL(FreportConditionDto dto) {
		// Fills only the rows the previous update left null, so each policy row ends with a unit
		// key.
		return " update freportpolicy set unitCertiNo = policyNo where taskCode = '" + quote(dto.getTaskCode()) + "' and unitCertiNo is null ";
	}

	/**
	 * 赔案挂上其保单的风险单位
	 */
	public String getFreportClaimUpdateSQL(FreportConditionDto dto) {
		// Uses the unit the claim's policy got in freportpolicy and falls back to the claim's own
		// policy number when the policy was not extracted. It must run after both policy updates.
		return " update freportclaim k set unitCertiNo = coalesce((select max(p.unitCertiNo) from freportpolicy p "
				+ " where p.taskCode = k.taskCode and p.policyNo = k.policyNo), k.policyNo) where k.taskCode = '" + quote(dto.getTaskCode()) + "' ";
	}

	/**
	 * 超赔(长期再保)：任务险种、起期内起保的保单(毛保额保费，承保面积和每亩保额取自危险单位)，
	 * 地区取出单机构
	 */
	public String getFreportPolicyCPSQL(FreportConditionDto dto) {
		// Gross business: amount and premium are copied into reAmount and rePremium, unitCertiNo
		// is the policy number and areaCode is the issuing organization. The left join keeps
		// policies without a danger unit, with null quantity and unitAmount.
		return " insert into freportpolicy (reportType, taskCode, certiType, certiNo, policyNo, dangerNo, unitCertiNo, riskCode, classCode, comCode, "
				+ " uwYear, startDate, endDate, underWriteEndDate, insuredName, itemName, areaName, areaCode, currency, amount, premium, reAmount, "
				+ " rePremium, quantity, unitAmount) "
				+ " select c.reportType, c.taskCode, 'P', r.repolicyNo, r.policyNo, r.dangerNo, r.policyNo, r.riskCode, r.classCode, r.comCode, "
				+ " r.uwYear, r.startDate, r.endDate, r.underWriteEndDate, r.insuredName, r.itemName, r.businessAreaName, r.comCode, r.currency, "
				+ " r.amount, r.premium, r.amount, r.premium, u.quantity, u.unitAmount "
				+ " from freportcondition c, fcorepolicy r left join prpcdangerunit u on u.policyNo = r.policyNo and u.dangerNo = r.dangerNo "
				+ " where " + task(dto) + " and " + riskIn("r.riskCode")
				+ " and r.startDate >= c.startdateStart and r.startDate <= c.startDateEnd and r.underWriteEndDate <= c.underWriteDateEnd ";
	}

	/**
	 * 超赔赔案(毛赔款，未决取每个赔案统计止期前最新一次)
	 */
	private String claimCPSQL(FreportConditionDto dto, String where) {
		// One row per repay record, with the policy premium looked up from the repolicy and the
		// mode, treaty and section left null. sumPay and sumFee count on every record, while
		// outStanding counts only on the latest record up to the period end.
		return " insert into freportclaim (" + CLAIM_COLS + ") "
				+ " select c.reportType, c.taskCode, r.claimNo, r.repayNo, r.policyNo, r.dangerNo, r.riskCode, r.classCode, r.comCode, r.uwYear, "
				+ " r.startDate, r.endDate, r.damageDate, r.endCaseDate, r.endCaseFlag, r.damageReason, r.insuredName, r.businessAreaName, r.comCode, "
				+ " r.currency, r.amount, (select max(x.premium) from fcorepolicy x where x.repolicyNo = r.repolicyNo), null, null, null, "
				+ " coalesce(r.sumPay, 0), coalesce(r.sumFee, 0), case when r.repayNo = (select max(x.repayNo) from florepay x "
				+ " where x.claimNo = r.claimNo and x.createDate <= c.startDateEnd) then coalesce(r.outStanding, 0) else 0 end, null "
				+ " from freportcondition c, florepay r where " + task(dto) + " and r.createDate <= c.startDateEnd and " + where;
	}

	/**
	 * 超赔(报表类型02)：已抽取保单项下的赔案(保单年度口径)
	 */
	public String getFreportClaimCP73SQL(FreportConditionDto dto) {
		// Selects the claims of policies already extracted for the task, so getFreportPolicyCPSQL
		// must run first.
		return claimCPSQL(dto, " r.policyNo in (select p.policyNo from freportpolicy p where p.taskCode = c.taskCode) ");
	}

	/**
	 * 超赔(报表类型03)：任务险种、出险日期在起期内的赔案(事故年度口径)
	 */
	public String getFreportClaimCP72SQL(FreportConditionDto dto) {
		// Selects claims of the task's risk codes by damage date inside the period, independent of
		// the extracted policies.
		return claimCPSQL(dto, riskIn("r.riskCode") + " and r.damageDate >= c.startdateStart and r.damageDate <= c.startDateEnd ");
	}

	/**
	 * 偿付能力：统计年度初至统计期末月账期的账单(合约01、临分10)，按再保人记分出保费、摊回费用、摊回赔款、
	 * 其他应收款(现金赔款12)，余额为正记应付分保账款，为负记应收分保账款
	 */
	private String billSRSSQL(FreportConditionDto dto, String accType, String label, String balance) {
		// One row per bill of the given type with a period month from the task's start to end
		// year-month. Each item column is a correlated sum, so no grouping is needed. A positive
		// balance becomes payable and a negative one receivable: -120 gives receivable 120 and
		// payable 0. The balance expression is repeated in all three places, so it must be
		// self-contained.
		return " insert into freportacc (reportType, taskCode, accperiod, acctype, accNo, treatyNo, sectionNo, uwYear, reinsCode, reinsName, currency, "
				+ " premium, commission, tax, paidLoss, otherReceivable, balance, receivable, payable) "
				+ " select c.reportType, c.taskCode, c.accperiod, '" + label + "', a.accNo, a.treatyNo, a.sectionNo, a.uwYear, "
				+ " coalesce(a.fReinsCode, a.reinsCode), coalesce(a.fReinsName, a.reinsName), a.currency, "
				+ item("01") + ", " + item("02") + ", " + item("03") + ", " + item("11") + ", " + item("12") + ", " + balance + ", "
				+ " case when " + balance + " < 0 then -(" + balance + ") else 0 end, case when " + balance + " > 0 then " + balance + " else 0 end "
				+ " from freportcondition c, fzacc a where " + task(dto) + " and a.accType = '" + accType + "' "
				+ " and " + month("a.accPeriod") + " >= '" + quote(dto.getStartYearMonth()) + "' and " + month("a.accPeriod") + " <= '"
				+ quote(dto.getEndYearMonth()) + "' ";
	}

	/**
	 * 账单项合计
	 */
	private static String item(String itemCode) {
		// Expects the outer query to alias the bill as a. A bill without that item gives 0, not
		// null.
		return "(select coalesce(sum(i.itemValue), 0) from fzitem i where i.accNo = a.accNo and i.itemCode = '" + itemCode + "')";
	}

	/**
	 * 偿付能力：合约账单(2016年1月前的方式，应收应付按账单余额)
	 */
	public String getFreportAccHYSRSSQL(FreportConditionDto dto) {
		return billSRSSQL(dto, "01", "HY", "a.balance");
	}

	/**
	 * 偿付能力：合约账单(2016年1月后的方式，应收应付按扣除代扣代缴增值税(账单项08)后的余额)
	 */
	public String getNewFreportAccHYSRSSQL(FreportConditionDto dto) {
		// Example: balance 500 with item 08 = 30 gives 470, which then decides receivable or
		// payable.
		return billSRSSQL(dto, "01", "HY", "(a.balance - " + item("08") + ")");
	}

	/**
	 * 偿付能力：临分账单
	 */
	public String getFreportAccLFSRSSQL(FreportConditionDto dto) {
		return billSRSSQL(dto, "10", "LF", "a.balance");
	}

	/**
	 * 超赔分保费临时表：各超赔合约按再保人、年月分摊的分保费(含税及不含税)
	 */
	public String getFreportAccCPTempSRSSQL1() {
		// Cuts the month key from the first seven characters: a value starting "2015-06" gives
		// "201506".
		String yearMonth = "replace(substr(s.yearMonth, 1, 7), '-', '')";
		// Reads every share row of the table with no task filter. The final reinsurer is preferred
		// over the original, and a missing tax-free premium falls back to the full share value.
		return " insert into freportcpreinsfeetemp (treatyNo, reinsCode, yearMonth, premium, noTaxPremium, paidLoss) "
				+ " select s.treatyNo, coalesce(s.finalReinsCode, s.reinsCode), " + yearMonth + ", sum(s.shareValue), "
				+ " sum(coalesce(s.noTaxSharePremium, s.shareValue)), 0 from fhxcomshare s "
				+ " group by s.treatyNo, coalesce(s.finalReinsCode, s.reinsCode), " + yearMonth + " ";
	}

	/**
	 * 超赔分保费临时表：各超赔合约事故赔款按再保人份额的摊回，年月取损失止期
	 */
	public String getFreportAccCPTempSRSSQL2() {
		// The subquery collapses each treaty/reinsurer pair to its largest share rate, so each
		// pair gets one row per damage-end month. Example: paid 800 + other fee 200 at share 25
		// gives 250.
		return " insert into freportcpreinsfeetemp (treatyNo, reinsCode, yearMonth, premium, noTaxPremium, paidLoss) "
				+ " select e.treatyNo, x.reinsCode, to_char(e.damageEndDate, 'YYYYMM'), 0, 0, "
				+ " sum(coalesce(e.sumPaid, 0) + coalesce(e.sumOtherFee, 0)) * x.shareRate / 100 "
				+ " from fhxeventclaim e, (select treatyNo, reinsCode, max(shareRate) shareRate from fhxreins group by treatyNo, reinsCode) x "
				+ " where x.treatyNo = e.treatyNo group by e.treatyNo, x.reinsCode, to_char(e.damageEndDate, 'YYYYMM'), x.shareRate ";
	}

	/**
	 * 偿付能力：超赔合约按再保人的分出保费和摊回赔款(应付为保费，应收为摊回)
	 */
	private String cpSRSSQL(FreportConditionDto dto, String premium) {
		// Reads the temporary table filled by the two methods above, so they must run first.
		// Months are compared as yyyyMM strings, and each treaty/reinsurer pair gets premium as
		// payable and paid loss as receivable.
		return " insert into freportacc (reportType, taskCode, accperiod, acctype, treatyNo, reinsCode, premium, paidLoss, receivable, payable) "
				+ " select c.reportType, c.taskCode, c.accperiod, 'CP', t.treatyNo, t.reinsCode, sum(" + premium + "), sum(t.paidLoss), "
				+ " sum(t.paidLoss), sum(" + premium + ") from freportcondition c, freportcpreinsfeetemp t "
				+ " where " + task(dto) + " and t.yearMonth >= '" + quote(dto.getStartYearMonth()) + "' and t.yearMonth <= '"
				+ quote(dto.getEndYearMonth()) + "' group by c.reportType, c.taskCode, c.accperiod, t.treatyNo, t.reinsCode ";
	}

	/**
	 * 偿付能力：超赔(2016年1月前的方式，含税分保费)
	 */
	public String getFreportAccCPSRSSQL(FreportConditionDto dto) {
		return cpSRSSQL(dto, "t.premium");
	}

	/**
	 * 偿付能力：超赔(2016年1月后的方式，不含税分保费)
	 */
	public String getNewFreportAccCPSRSSQL(FreportConditionDto dto) {
		return cpSRSSQL(dto, "t.noTaxPremium");
	}

	/**
	 * 合约账单按分项再保人的份额拆到各再保人
	 */
	public String getFreportSRSReinsShareSQL1(FreportConditionDto dto) {
		// Each amount column is multiplied by the reinsurer's section share: premium 1000 at share
		// 30 becomes 300.
		String share = " * r.shareRate / 100";
		// Only HY rows without a reinsurer are split, one copy per reinsurer of the treaty
		// section. The originals stay until getFreportSRSReinsShareSQL2 deletes them, so that
		// delete must come after this insert.
		return " insert into freportacc (reportType, taskCode, accperiod, acctype, accNo, treatyNo, sectionNo, uwYear, reinsCode, reinsName, currency, "
				+ " premium, commission, tax, paidLoss, otherReceivable, balance, receivable, payable) "
				+ " select a.reportType, a.taskCode, a.accperiod, a.acctype, a.accNo, a.treatyNo, a.sectionNo, a.uwYear, r.reinsCode, r.reinsName, "
				+ " a.currency, a.premium" + share + ", a.commission" + share + ", a.tax" + share + ", a.paidLoss" + share + ", a.otherReceivable"
				+ share + ", a.balance" + share + ", a.receivable" + share + ", a.payable" + share
				+ " from freportacc a, fhsectionreins r where a.taskCode = '" + quote(dto.getTaskCode()) + "' and a.acctype = 'HY' "
				+ " and a.reinsCode is null and r.treatyNo = a.treatyNo and r.sectionNo = a.sectionNo ";
	}

	/**
	 * 删除已拆到再保人的合约账单
	 */
	public String getFreportSRSReinsShareSQL2(FreportConditionDto dto) {
		// Removes the unsplit HY rows. Run before the split, it would leave nothing to split.
		return " delete from freportacc where taskCode = '" + quote(dto.getTaskCode()) + "' and acctype = 'HY' and reinsCode is null ";
	}

	/**
	 * 再保人名称和境内外标志取再保人代码表
	 */
	public String getFreportSRSReinsShareSQL3(FreportConditionDto dto) {
		// The name falls back to the stored one when the code table has no entry, while the
		// location flag becomes null in that case. It covers HY, LF and CP rows, so it belongs
		// after all of them are written.
		return " update freportacc a set reinsName = coalesce((select max(d.reinsname) from prpdreins d where d.reinsCode = a.reinsCode), a.reinsName), "
				+ " locationFlag = (select max(d.locationFlag) from prpdreins d where d.reinsCode = a.reinsCode) "
				+ " where a.taskCode = '" + quote(dto.getTaskCode()) + "' and a.acctype in ('HY', 'LF', 'CP') ";
	}

	/**
	 * 偿付能力：统计期末有效、分入比例合约的分保保单
	 */
	public String getFreportPolicyPSRSSQL(FreportConditionDto dto) {
		// Selects repolicies in force on the end date with any proportional share (reinsMode 2%).
		// As in policySQL, all share rows of each selected repolicy are inserted.
		return policySQL(dto, " r.startDate <= c.startDateEnd and r.endDate >= c.startDateEnd and r.underWriteEndDate <= c.startDateEnd "
				+ " and exists (select 1 from fcoshare t where t.repolicyNo = r.repolicyNo and t.reinsMode like '2%') ");
	}

	/**
	 * 偿付能力：统计期末有效保单在统计止期前的比例合约分保批单
	 */
	public String getFreportPolicyESRSSQL(FreportConditionDto dto) {
		// Endorsements dated on or before the end date whose repolicy is in force on that date.
		return endorSQL(dto, " e.endorDate <= c.startDateEnd and r.startDate <= c.startDateEnd and r.endDate >= c.startDateEnd "
				+ " and exists (select 1 from fposhare t where t.reendorNo = e.reendorNo and t.reinsMode like '2%') ");
	}

	/**
	 * 偿付能力：公司总数(T)，统计期末有效保单的保额和本期起保保单的保费
	 */
	public String getFreportPolicy05SRSSQL(FreportConditionDto dto) {
		// A row counts toward amount only when in force on the end date.
		String inForce = "r.startDate <= c.startDateEnd and r.endDate >= c.startDateEnd";
		// A row counts toward premium only when it started within the period. A policy started
		// before the period but still in force adds its amount and 0 premium.
		String inPeriod = "r.startDate >= c.startdateStart and r.startDate <= c.startDateEnd";
		// Type 'T' rows are company totals read later by getFreportSRSMajorTreatySQL2. The outer
		// condition keeps only policies meeting at least one of the two tests.
		return " insert into freportpolicy (reportType, taskCode, certiType, certiNo, policyNo, riskCode, classCode, amount, premium) "
				+ " select c.reportType, c.taskCode, 'T', r.repolicyNo, r.policyNo, r.riskCode, r.classCode, "
				+ " case when " + inForce + " then r.amount else 0 end, case when " + inPeriod + " then r.premium else 0 end "
				+ " from freportcondition c, fcorepolicy r where " + task(dto) + " and r.underWriteEndDate <= c.startDateEnd "
				+ " and ((" + inForce + ") or (" + inPeriod + ")) ";
	}

	/**
	 * 偿付能力：各正式合约的有效分出保额和本期分出保费(类型MT)
	 */
	public String getFreportSRSMajorTreatySQL1(FreportConditionDto dto) {
		// Groups by formal treaty number and stores that number in treatyNo. Premium is taken only
		// from rows started on or after the period start, while amount sums every row.
		return " insert into freportacc (reportType, taskCode, accperiod, acctype, treatyNo, amount, premium) "
				+ " select c.reportType, c.taskCode, c.accperiod, 'MT', h.treatyFormalNo, sum(p.reAmount), "
				+ " sum(case when p.startDate >= c.startdateStart then p.rePremium else 0 end) "
				+ " from freportcondition c, freportpolicy p, fhtreaty h where " + task(dto) + " and p.taskCode = c.taskCode "
				+ " and p.naturalFlag is null and p.certiType in ('P', 'E') and h.treatyNo = p.treatyNo "
				+ " group by c.reportType, c.taskCode, c.accperiod, h.treatyFormalNo ";
	}

	/**
	 * 偿付能力：各合约行记上公司总有效保额和本期总保费
	 */
	public String getFreportSRSMajorTreatySQL2(FreportConditionDto dto) {
		// Both totals come from the 'T' rows, so getFreportPolicy05SRSSQL must run before this.
		return " update freportacc a set totalAmount = (select sum(p.amount) from freportpolicy p where p.taskCode = a.taskCode and p.certiType = 'T'), "
				+ " totalPremium = (select sum(p.premium) from freportpolicy p where p.taskCode = a.taskCode and p.certiType = 'T') "
				+ " where a.taskCode = '" + quote(dto.getTaskCode()) + "' and a.acctype = 'MT' ";
	}

	/**
	 * 准备金(准备金系统表tfpreserveforecast：评估年月、险种大类、事故/出单月的未到期、已报未决、IBNR和已付赔款)
	 * 在险种大类、月份上的合计，与分摊行a对应
	 */
	private static String forecast(String column) {
		// Sums the reserve work table over rows with the same category and month as row a. For RU
		// rows the month is the issue month, and for RC rows issueMonth holds the accident month,
		// so one helper serves both. No match gives 0.
		return "(select coalesce(sum(f." + column + "), 0) from freportforecasttemp f where f.riskcatagory = a.riskcatagory "
				+ "and f.accidentmonth = a.issueMonth)";
	}

	/**
	 * 偿付能力报表条件中的分摊比例(百分数，未设为100)
	 */
	private static String shareRate(String section) {
		// The stored rate is a percentage: 60 gives 0.6, and a missing condition row gives 100 /
		// 100 = 1.
		return "coalesce((select max(s.shareRate" + section + ") from freportsrscondition s where s.taskCode = a.taskCode), 100) / 100";
	}

	/**
	 * 本任务某类分摊行
	 */
	private static String reserveRows(String reportType, String taskCode, String accType) {
		// Restricts an update or copy to one report type, task and row type. Callers append
		// further conditions with " and ".
		return " where a.reportType = '" + quote(reportType) + "' and a.taskCode = '" + quote(taskCode) + "' and a.acctype = '" + accType + "' ";
	}

	/**
	 * 保单的出单月份
	 */
	public String getFreportSRSReserveSQL1() {
		// Fills the issue month only where it is empty, so rerunning leaves existing months as
		// they are.
		return " update freportpolicy set issueMonth = to_char(underWriteEndDate, 'YYYYMM') where reportType = '04' and issueMonth is null ";
	}

	/**
	 * 保单的险种大类
	 */
	public String getFreportSRSReserveSQL2() {
		// Rewrites the category for every report type 04 row. A risk without configuration gets
		// null and then matches no reserve rows.
		return " update freportpolicy p set riskCatagory = (select max(f.riskCategoryCode) from fhriskconfig f where f.riskCode = p.riskCode) "
				+ " where p.reportType = '04' ";
	}

	/**
	 * 清除上次提取的准备金
	 */
	public String getFreportSRSReserveSQL3() {
		// Empties the whole work table, not just one task's rows, before a new extraction.
		return " delete from freportforecasttemp ";
	}

	/**
	 * 准备金提数：评估年月的各险种大类准备金(O0001除外)
	 */
	public String getFreportSRSReserveSQL4(String dbReserveUser, String endYearMonth) {
		// One row per category and accident month of the evaluation month, with O0001 left to the
		// next method. paid starts at 0 and is filled by getFreportSRSReserveSQL6.
		return " insert into freportforecasttemp (riskcatagory, accidentmonth, upr, osreserve, ibnr, paid, firsttimepreparedtax, realpreparedtotax) "
				+ " select f.riskcatagory, f.accidentmonth, sum(f.upr), sum(f.osreserve), sum(f.ibnr), 0, sum(f.firsttimepreparedtax), "
				+ " sum(f.realpreparedtotax) from " + dbReserveUser + ".tfpreserveforecast f "
				+ " where f.yearmonth = '" + quote(endYearMonth) + "' and f.riskcatagory <> 'O0001' group by f.riskcatagory, f.accidentmonth ";
	}

	/**
	 * 准备金提数：附加险和O0001的准备金经其险种归到险种大类
	 */
	public String getFreportSRSReserveSQL5(String dbReserveUser, String endYearMonth) {
		// O0001 rows are regrouped under the configured category of their risk code, keeping O0001
		// when none is configured. This can add a second row for a key already inserted by
		// getFreportSRSReserveSQL4.
		return " insert into freportforecasttemp (riskcatagory, accidentmonth, upr, osreserve, ibnr, paid, firsttimepreparedtax, realpreparedtotax) "
				+ " select x.riskcatagory, x.accidentmonth, sum(x.upr), sum(x.osreserve), sum(x.ibnr), 0, sum(x.firsttimepreparedtax), "
				+ " sum(x.realpreparedtotax) from (select coalesce((select max(r.riskCategoryCode) from fhriskconfig r where r.riskCode = f.riskcode), "
				+ " f.riskcatagory) riskcatagory, f.accidentmonth, f.upr, f.osreserve, f.ibnr, f.firsttimepreparedtax, f.realpreparedtotax "
				+ " from " + dbReserveUser + ".tfpreserveforecast f where f.yearmonth = '" + quote(endYearMonth) + "' and f.riskcatagory = 'O0001') x "
				+ " group by x.riskcatagory, x.accidentmonth ";
	}

	/**
	 * 一个险种大类的起止月份和到评估年月为止的累计已付赔款
	 */
	public String getFreportSRSReserveSQL6(String dbReserveUser, String riskcatagory, String startMonth, String endMonth, String endYearMonth) {
		// The source total is divided by the number of work rows with the same key, so that
		// forecast() summing those rows gets the total once. Example: paid 900 with two rows for
		// the key stores 450 in each. Start and end month are set for one category per call.
		return " update freportforecasttemp t set startMonth = '" + quote(startMonth) + "', endMonth = '" + quote(endMonth) + "', "
				+ " paid = (select coalesce(sum(f.paid), 0) from " + dbReserveUser + ".tfpreserveforecast f where f.riskcatagory = t.riskcatagory "
				+ " and f.accidentmonth = t.accidentmonth and f.yearmonth <= '" + quote(endYearMonth) + "') / (select count(*) from freportforecasttemp g "
				+ " where g.riskcatagory = t.riskcatagory and g.accidentmonth = t.accidentmonth) where t.riskcatagory = '" + quote(riskcatagory) + "' ";
	}

	/**
	 * 本年(起始至结束年月)已付赔款
	 */
	public String getFreportSRSReserveSQL7(String dbReserveUser, String startYearMonth, String endYearMonth) {
		// Same division as above, for payments between the start and end year-month, and it runs
		// over all categories at once.
		return " update freportforecasttemp t set thisYearPaid = (select coalesce(sum(f.paid), 0) from " + dbReserveUser + ".tfpreserveforecast f "
				+ " where f.riskcatagory = t.riskcatagory and f.accidentmonth = t.accidentmonth and f.yearmonth >= '" + quote(startYearMonth) + "' "
				+ " and f.yearmonth <= '" + quote(endYearMonth) + "') / (select count(*) from freportforecasttemp g where g.riskcatagory = t.riskcatagory "
				+ " and g.accidentmonth = t.accidentmonth) ";
	}

	/**
	 * 未到期分摊行(RU)：比例合约分出保费按合约、险种大类、出单月；出单月不早于统计起期为未到期(0)，否则满期(1)
	 */
	public String getFreportSRSNoDutySQL1(String reportType, String taskCode) {
		// Keeps only the task's proportional (2%) share rows, excluding natural copies. With a
		// period starting 2015-01-01, issue month 201501 or later is '0' (unexpired) and 201412 is
		// '1'.
		return " insert into freportacc (reportType, taskCode, acctype, treatyNo, sectionNo, riskcatagory, issueMonth, dutyFlag, premium) "
				+ " select x.reportType, x.taskCode, 'RU', x.treatyNo, x.sectionNo, x.riskCatagory, x.issueMonth, x.dutyFlag, sum(x.rePremium) "
				+ " from (select p.reportType, p.taskCode, p.treatyNo, p.sectionNo, p.riskCatagory, p.issueMonth, p.rePremium, "
				+ " case when p.issueMonth >= to_char(c.startdateStart, 'YYYYMM') then '0' else '1' end dutyFlag "
				+ " from freportpolicy p, freportcondition c where c.taskCode = p.taskCode and p.reportType = '" + quote(reportType) + "' "
				+ " and p.taskCode = '" + quote(taskCode) + "' and p.naturalFlag is null and p.certiType in ('P', 'E') and p.reinsMode like '2%') x "
				+ " group by x.reportType, x.taskCode, x.treatyNo, x.sectionNo, x.riskCatagory, x.issueMonth, x.dutyFlag ";
	}

	/**
	 * 未到期分摊行记上准备金的FIRSTTIMEPREPAREDTAX、REALPREPAREDTOTAX
	 */
	public String getFreportSRSNoDutySQL2(String reportType, String taskCode) {
		// Copies two reserve tax figures onto each RU row from the work table's matching category
		// and issue month.
		return " update freportacc a set firstTimePreparedTax = " + forecast("firsttimepreparedtax") + ", realPreparedToTax = "
				+ forecast("realpreparedtotax") + reserveRows(reportType, taskCode, "RU");
	}

	/**
	 * 未到期分摊比例PA：合约分出保费占该险种大类、出单月毛保费的比例
	 */
	public String getFreportSRSNoDutySQL3(String reportType, String taskCode) {
		// Gross is every share row of the task for that category and issue month, across all
		// reinsurance modes.
		String gross = "(select coalesce(sum(p.rePremium), 0) from freportpolicy p where p.taskCode = a.taskCode and p.naturalFlag is null "
				+ "and p.certiType in ('P', 'E') and p.riskCatagory = a.riskcatagory and p.issueMonth = a.issueMonth)";
		// Example: treaty premium 300 against gross 1000 gives pa 0.3. A zero gross gives 0
		// instead of a division by zero.
		return " update freportacc a set pa = case when " + gross + " = 0 then 0 else a.premium / " + gross + " end "
				+ reserveRows(reportType, taskCode, "RU");
	}

	/**
	 * 应收分保未到期责任准备金：UPR * PA * 分摊比例A(只算未到期的)
	 */
	public String getFreportSRSNoDutySQL4(String reportType, String taskCode) {
		// Example: 0.3 * UPR 5000 * rate A 0.6 = 900. Rows flagged '1' keep a null upr.
		return " update freportacc a set upr = a.pa * " + forecast("upr") + " * " + shareRate("A")
				+ reserveRows(reportType, taskCode, "RU") + " and a.dutyFlag = '0' ";
	}

	/**
	 * 赔案分摊行(RC)：本任务保单的赔案按合约、险种大类、事故月，最新结案日期不晚于统计止期为已决(1)，否则未决(0)
	 */
	public String getFreportSRSPrepareSQL1(String reportType, String taskCode) {
		// A claim is closed ('1') when the latest end-case date among its records up to the end
		// date is on or before that date. A claim with no end date is '0'. The claim number goes
		// into certiNo, and the accident month into issueMonth so that forecast() can match it.
		// Outstanding is taken from the latest record only.
		return " insert into freportacc (reportType, taskCode, acctype, certiNo, treatyNo, sectionNo, riskcatagory, issueMonth, dutyFlag, "
				+ " paidLoss, otherFee, osLoss) "
				+ " select x.reportType, x.taskCode, 'RC', x.claimNo, x.treatyNo, x.sectionNo, x.riskcatagory, x.accidentMonth, x.dutyFlag, "
				+ " sum(x.paid), sum(x.fee), sum(x.os) from (select c.reportType, c.taskCode, r.claimNo, s.treatyNo, s.sectionNo, "
				+ " (select max(f.riskCategoryCode) from fhriskconfig f where f.riskCode = r.riskCode) riskcatagory, "
				+ " to_char(r.damageDate, 'YYYYMM') accidentMonth, case when (select max(y.endCaseDate) from florepay y where y.claimNo = r.claimNo "
				+ " and y.createDate <= c.startDateEnd) <= c.startDateEnd then '1' else '0' end dutyFlag, "
				+ " case when s.payType = '0' then s.payValue else 0 end paid, case when s.payType = '1' then s.payValue else 0 end fee, "
				+ " case when s.payType = '2' and r.repayNo = (select max(z.repayNo) from florepay z where z.claimNo = r.claimNo "
				+ " and z.createDate <= c.startDateEnd) then s.payValue else 0 end os "
				+ " from freportcondition c, florepay r, floshare s where c.reportType = '" + quote(reportType) + "' and c.taskCode = '"
				+ quote(taskCode) + "' and s.repayNo = r.repayNo and r.createDate <= c.startDateEnd "
				+ " and r.policyNo in (select p.policyNo from freportpolicy p where p.taskCode = c.taskCode)) x "
				+ " group by x.reportType, x.taskCode, x.claimNo, x.treatyNo, x.sectionNo, x.riskcatagory, x.accidentMonth, x.dutyFlag ";
	}

	/**
	 * 赔案分摊比例PA：分出(案存+已赔+费用)占该险种大类、事故月毛(案存+已赔+费用)的比例
	 */
	public String getFreportSRSNoPaidAndPaidSQL2(String reportType, String taskCode) {
		// Gross is the sum over every RC row of the task for the same category and month.
		String gross = "(select coalesce(sum(b.paidLoss + b.otherFee + b.osLoss), 0) from freportacc b where b.taskCode = a.taskCode "
				+ "and b.acctype = 'RC' and b.riskcatagory = a.riskcatagory and b.issueMonth = a.issueMonth)";
		// Example: a row with 200 against a gross of 800 gets pa 0.25. A zero gross gives 0.
		return " update freportacc a set pa = case when " + gross + " = 0 then 0 else (a.paidLoss + a.otherFee + a.osLoss) / " + gross + " end "
				+ reserveRows(reportType, taskCode, "RC");
	}

	/**
	 * 未决赔案：应收分保已报未决 = 已报未决 * PA * 分摊比例B
	 */
	public String getFreportSRSNoPaidAndPaidSQL3(String reportType, String taskCode) {
		// Only open claims ('0') get reported outstanding. Example: 0.25 * 4000 * rate B 0.5 =
		// 500.
		return " update freportacc a set reserveOs = a.pa * " + forecast("osreserve") + " * " + shareRate("B")
				+ reserveRows(reportType, taskCode, "RC") + " and a.dutyFlag = '0' ";
	}

	/**
	 * 已决赔案：摊回已付 = 已付赔款 * PA
	 */
	public String getFreportSRSNoPaidAndPaidSQL4(String reportType, String taskCode) {
		// Only closed claims ('1') get paid. It uses the cumulative paid set by
		// getFreportSRSReserveSQL6 and applies no share-rate factor.
		return " update freportacc a set reservePaid = a.pa * " + forecast("paid")
				+ reserveRows(reportType, taskCode, "RC") + " and a.dutyFlag = '1' ";
	}

	/**
	 * 满期业务的直接赔款分摊行(RD)：取满期的未到期分摊行及其PA
	 */
	public String getFreportSRSDutySQL2(String reportType, String taskCode) {
		// Copies the expired ('1') RU rows together with their pa, so it must run after
		// getFreportSRSNoDutySQL3.
		return " insert into freportacc (reportType, taskCode, acctype, treatyNo, sectionNo, riskcatagory, issueMonth, dutyFlag, premium, pa) "
				+ " select a.reportType, a.taskCode, 'RD', a.treatyNo, a.sectionNo, a.riskcatagory, a.issueMonth, a.dutyFlag, a.premium, a.pa "
				+ " from freportacc a" + reserveRows(reportType, taskCode, "RU") + " and a.dutyFlag = '1' ";
	}

	/**
	 * 直接赔款的本年赔款费用 = 本年已付 * PA
	 */
	public String getFreportSRSDutySQL3(String reportType, String taskCode) {
		// Uses this year's paid from getFreportSRSReserveSQL7.
		return " update freportacc a set reservePaid = a.pa * " + forecast("thisYearPaid") + reserveRows(reportType, taskCode, "RD");
	}

	/**
	 * 直接赔款的新增已报未决：没有分出赔案分摊的险种大类、月份，按PA分摊已报未决
	 */
	public String getFreportSRSDutySQL4(String reportType, String taskCode) {
		// When any RC row exists for the same category and month, the outstanding is already
		// allocated through claims, so these rows get 0. Otherwise pa * reported outstanding *
		// rate B is applied.
		return " update freportacc a set reserveOs = case when exists (select 1 from freportacc b where b.taskCode = a.taskCode and b.acctype = 'RC' "
				+ " and b.riskcatagory = a.riskcatagory and b.issueMonth = a.issueMonth) then 0 else a.pa * " + forecast("osreserve") + " * "
				+ shareRate("B") + " end" + reserveRows(reportType, taskCode, "RD");
	}

	/**
	 * IBNR分摊行(RI)：取全部未到期分摊行及其PA
	 */
	public String getFreportSRSIBNRSQL1(String reportType, String taskCode) {
		// Copies all RU rows with their pa, whatever their duty flag.
		return " insert into freportacc (reportType, taskCode, acctype, treatyNo, sectionNo, riskcatagory, issueMonth, dutyFlag, premium, pa) "
				+ " select a.reportType, a.taskCode, 'RI', a.treatyNo, a.sectionNo, a.riskcatagory, a.issueMonth, a.dutyFlag, a.premium, a.pa "
				+ " from freportacc a" + reserveRows(reportType, taskCode, "RU");
	}

	/**
	 * IBNR的起始和结束月份：该险种大类准备金的月份范围
	 */
	public String getFreportSRSIBNRSQL2(String reportType, String taskCode) {
		// Takes the month range set per category by getFreportSRSReserveSQL6. A category without
		// work rows gets null bounds.
		return " update freportacc a set startMonth = (select min(f.startMonth) from freportforecasttemp f where f.riskcatagory = a.riskcatagory), "
				+ " endMonth = (select max(f.endMonth) from freportforecasttemp f where f.riskcatagory = a.riskcatagory) "
				+ reserveRows(reportType, taskCode, "RI");
	}

	/**
	 * IBNR的PA：结束年月以后出单的业务不分摊
	 */
	public String getFreportSRSIBNRSQL3(String reportType, String taskCode, String endYearMonth) {
		// Months compare as yyyyMM strings, so with end 201512 the month 201601 gets pa 0 and
		// 201512 keeps its pa.
		return " update freportacc a set pa = case when a.issueMonth <= '" + quote(endYearMonth) + "' then a.pa else 0 end "
				+ reserveRows(reportType, taskCode, "RI");
	}

	/**
	 * IBNR的本年赔款 = 本年已付 * PA
	 */
	public String getFreportSRSIBNRSQL4(String reportType, String taskCode) {
		// Uses this year's paid from getFreportSRSReserveSQL7, weighted by the pa left after the
		// previous step.
		return " update freportacc a set reservePaid = a.pa * " + forecast("thisYearPaid") + reserveRows(reportType, taskCode, "RI");
	}

	/**
	 * IBNR的直接赔款：同合约、险种大类、月份满期业务的本年赔款
	 */
	public String getFreportSRSIBNRSQL5(String reportType, String taskCode) {
		// Sums reservePaid of matching RD rows, so getFreportSRSDutySQL3 must run before this.
		return " update freportacc a set otherFee = (select coalesce(sum(d.reservePaid), 0) from freportacc d where d.taskCode = a.taskCode "
				+ " and d.acctype = 'RD' and d.treatyNo = a.treatyNo and d.sectionNo = a.sectionNo and d.riskcatagory = a.riskcatagory "
				+ " and d.issueMonth = a.issueMonth)" + reserveRows(reportType, taskCode, "RI");
	}

	/**
	 * 应收分保IBNR = IBNR * PA * 分摊比例C(月份在该险种大类准备金范围内的)
	 */
	public String getFreportSRSIBNRSQL6(String reportType, String taskCode) {
		// With null start or end months the test is not true, so ibnr becomes 0. Example: 0.3 *
		// IBNR 2000 * rate C 0.5 = 300.
		return " update freportacc a set ibnr = case when a.issueMonth >= a.startMonth and a.issueMonth <= a.endMonth then a.pa * "
				+ forecast("ibnr") + " * " + shareRate("C") + " else 0 end" + reserveRows(reportType, taskCode, "RI");
	}

	/**
	 * 清除本任务的准备金分摊汇总
	 */
	public String getFreportSRSReserveTolSQL1(String reportType, String taskCode) {
		// Clears this task's totals so that getFreportSRSReserveTolSQL2 does not add to an earlier
		// run.
		return " delete from tfpreservetol where reportType = '" + quote(reportType) + "' and taskCode = '" + quote(taskCode) + "' ";
	}

	/**
	 * 准备金分摊汇总：各分摊行按合约分项的再保人份额汇总到再保人
	 */
	public String getFreportSRSReserveTolSQL2(String reportType, String taskCode) {
		// The suffix closes each sum(...) opened on the next line, producing
		// round(coalesce(sum(a.upr * r.shareRate / 100), 0), 2).
		String share = " * r.shareRate / 100), 0), 2)";
		// Allocates the upr, reserveOs and ibnr of all four row types to every reinsurer of the
		// row's treaty section. Example: upr 900 at share 40 gives 360.
		return " insert into tfpreservetol (reportType, taskCode, reinsCode, reinsName, upr, osloss, ibnr) "
				+ " select a.reportType, a.taskCode, r.reinsCode, max(r.reinsName), round(coalesce(sum(a.upr" + share
				+ ", round(coalesce(sum(a.reserveOs" + share + ", round(coalesce(sum(a.ibnr" + share
				+ " from freportacc a, fhsectionreins r where a.reportType = '" + quote(reportType) + "' and a.taskCode = '" + quote(taskCode) + "' "
				+ " and a.acctype in ('RU', 'RC', 'RD', 'RI') and r.treatyNo = a.treatyNo and r.sectionNo = a.sectionNo "
				+ " group by a.reportType, a.taskCode, r.reinsCode ";
	}

	/**
	 * 本任务的条件：中间表行属于本任务
	 */
	private static String of(FreportConditionDto dto, String alias) {
		// Example: task code T1 gives " c.taskCode = 'T1' ", surrounded by spaces so it can be
		// placed between keywords.
		return " " + alias + ".taskCode = '" + quote(dto.getTaskCode()) + "' ";
	}

	/**
	 * 金额合计(空为0，保留2位小数)
	 */
	private static String total(String value) {
		// A group with no rows or only nulls reports 0.00 instead of null.
		return "round(coalesce(sum(" + value + "), 0), 2)";
	}

	/**
	 * TreatyRenewal0301：各风险险别(TRRiskCategory)的本合约分出保费
	 */
	public String getFreportTreatyRenewal0301SQL(FreportConditionDto dto) {
		// Counts only the unflagged rows of this treaty, so natural copies and other shares of the
		// same policies are left out. Risk categories are mapped to report rows through the
		// TRRiskCategory codes.
		return " select f.newCodeCode rowNo, " + total("p.rePremium") + " value "
				+ " from freportcondition c, freportpolicy p, freportcode f "
				+ " where " + task(dto) + " and p.taskCode = c.taskCode and p.naturalFlag is null and p.treatyNo in (" + THIS_TREATY + ") "
				+ " and f.codeType = 'TRRiskCategory' and f.codeCode = p.riskCategoryCode "
				+ " group by f.newCodeCode order by f.newCodeCode ";
	}

	/**
	 * TreatyRenewal0401：一个或几个业务年度的各统计期发展数据，列为统计期(TRDevStatAccperiod)，
	 * rowno1~9为保费、手续费、税、已决、未决、已发生、赔付率、余额、余额率
	 */
	private String renewal0401SQL(FreportConditionDto dto, String classFilter, String sectionNo, String uwyears, String waterFlag) {
		// Incurred is paid plus outstanding. The loss ratio (rowno7) and the balance ratio
		// (rowno9) both divide by the summed premium.
		String incurred = "coalesce(sum(a.paidLoss), 0) + coalesce(sum(a.osLoss), 0)";
		// Reads the type '12' rows written by getFreportAccTRSQL. The output column comes from the
		// TRDevStatAccperiod code whose name equals the stored period. An empty sectionNo means
		// all sections, and waterFlag "W" selects treaties flagged W while anything else selects
		// unflagged ones.
		return " select f.newCodeCode colno, " + total("a.premium") + " rowno1, " + total("a.commission") + " rowno2, " + total("a.tax")
				+ " rowno3, " + total("a.paidLoss") + " rowno4, " + total("a.osLoss") + " rowno5, round(" + incurred + ", 2) rowno6, "
				+ ratio(incurred, "sum(a.premium)") + " rowno7, " + total("a.balance") + " rowno8, " + ratio("sum(a.balance)", "sum(a.premium)")
				+ " rowno9 from freportacc a, fhtreaty t, freportcode f "
				+ " where " + of(dto, "a") + " and a.acctype = '12' and a.uwYear in (" + uwyears + ") " + classFilter
				+ ("".equals(sectionNo) ? "" : " and a.sectionNo = '" + quote(sectionNo) + "' ")
				+ " and t.treatyNo = a.treatyNo and " + ("W".equals(waterFlag) ? "t.flag = 'W'" : "(t.flag is null or t.flag = '')")
				+ " and f.codeType = 'TRDevStatAccperiod' and f.codeCName = a.accperiod group by f.newCodeCode order by f.newCodeCode ";
	}

	/**
	 * TreatyRenewal0401：一个业务年度，险种代码以该险类开头的数据
	 */
	public String getFreportTreatyRenewal0401SQL1(FreportConditionDto dto, String treatyType, String sectionNo, String uwyear, String waterFlag) {
		// The class test uses the first two characters of the risk code, and the year is quoted
		// into a one-element list.
		return renewal0401SQL(dto, " and substr(a.riskCode, 1, 2) = '" + quote(treatyType) + "' ", sectionNo, "'" + quote(uwyear) + "'", waterFlag);
	}

	/**
	 * TreatyRenewal0401：一个业务年度，该险类(含附加险)的数据
	 */
	public String getFreportTreatyRenewal0401SQL2(FreportConditionDto dto, String treatyType, String sectionNo, String uwyear, String waterFlag) {
		// The class test prefers the row's class code, so rows stored under the class keep it even
		// when their risk code starts otherwise.
		return renewal0401SQL(dto, " and coalesce(a.classCode, substr(a.riskCode, 1, 2)) = '" + quote(treatyType) + "' ", sectionNo,
				"'" + quote(uwyear) + "'", waterFlag);
	}

	/**
	 * TreatyRenewal0401：各业务年度(已加引号的列表)合计，险种代码以该险类开头
	 */
	public String getFreportTreatyRenewal0401SQLTotal1(FreportConditionDto dto, String treatyType, String sectionNo, String uwyears, String waterFlag) {
		// uwyears is inserted as is and must already be a quoted, comma-separated list.
		return renewal0401SQL(dto, " and substr(a.riskCode, 1, 2) = '" + quote(treatyType) + "' ", sectionNo, uwyears, waterFlag);
	}

	/**
	 * TreatyRenewal0401：各业务年度(已加引号的列表)合计，该险类(含附加险)
	 */
	public String getFreportTreatyRenewal0401SQLTotal2(FreportConditionDto dto, String treatyType, String sectionNo, String uwyears, String waterFlag) {
		// Same as the total above, with the class-code test of getFreportTreatyRenewal0401SQL2.
		return renewal0401SQL(dto, " and coalesce(a.classCode, substr(a.riskCode, 1, 2)) = '" + quote(treatyType) + "' ", sectionNo, uwyears, waterFlag);
	}

	/**
	 * TreatyRenewal0402：各业务年度(TRTreatyStatistics)的合约账单和统计止期未决：
	 * 保费、手续费、税、费用率、已决、未决、已发生、赔付率、余额、余额率
	 */
	public String getFreportTreatyRenewal0402SQL(FreportConditionDto dto) {
		// Incurred is paid plus outstanding, and column8 divides it by premium.
		String incurred = "coalesce(sum(a.paidLoss), 0) + coalesce(sum(a.osLoss), 0)";
		// Combines bills (type 01) with the task's end-date outstanding (OS) per underwriting year
		// mapped through TRTreatyStatistics. column4 is (commission + tax) / premium.
		return " select f.newCodeCode rowno, " + total("a.premium") + " column1, " + total("a.commission") + " column2, " + total("a.tax")
				+ " column3, " + ratio("coalesce(sum(a.commission), 0) + coalesce(sum(a.tax), 0)", "sum(a.premium)") + " column4, "
				+ total("a.paidLoss") + " column5, " + total("a.osLoss") + " column6, round(" + incurred + ", 2) column7, "
				+ ratio(incurred, "sum(a.premium)") + " column8, " + total("a.balance") + " column9, " + ratio("sum(a.balance)", "sum(a.premium)")
				+ " column10 from freportacc a, freportcode f where " + of(dto, "a") + " and a.acctype in ('01', 'OS') "
				+ " and f.codeType = 'TRTreatyStatistics' and f.codeCode = a.uwYear group by f.newCodeCode order by f.newCodeCode ";
	}

	/**
	 * 风险单位：本任务保单批单按危险单位汇总的保额、保费(及分保方式的拆分)，sectionNo非空时只取在本合约该节有份额的
	 */
	private String unitSQL(FreportConditionDto dto, String columns, String sectionNo) {
		// Groups the unflagged rows by risk unit. When sectionNo is given, it keeps units having
		// any row in this treaty's section but still sums all of their share rows.
		return " select p.unitCertiNo" + columns + " from freportpolicy p where " + of(dto, "p") + " and p.naturalFlag is null "
				+ " and p.certiType in ('P', 'E') "
				+ ("".equals(sectionNo) ? "" : " and p.unitCertiNo in (select q.unitCertiNo from freportpolicy q, freportcondition c where "
						+ task(dto) + " and q.taskCode = c.taskCode and q.treatyNo in (" + THIS_TREATY + ") and q.sectionNo = '" + quote(sectionNo) + "') ")
				+ " group by p.unitCertiNo ";
	}

	/**
	 * 分保方式拆分的合计，列名为name0~name3(成数、溢额、临分、自留)
	 */
	private static String modeSums(String alias, String value, String name) {
		// Unlike byMode, the columns here are plain sums named name0 to name3, so the caller
		// rounds them in the outer query.
		String sql = "";
		for (int i = 0; i < MODES.length; i++) {
			// Example: name "a" gives a0 for quota share, a1 surplus, a2 facultative and a3
			// retention.
			sql += ", sum(case when " + alias + ".reinsMode " + MODES[i] + " then " + value + " else 0 end) " + name + i;
		}
		return sql;
	}

	/**
	 * TreatyRenewal05：保额分档(本任务FreportAmountBands)的风险单位数、保额、保费、赔案数和赔款及其分保方式拆分
	 */
	public String getFreportTreatyRenewal05SQL(FreportConditionDto dto, String sectionNo) {
		// Per unit: tsi and the a0 to a3 split of share amounts, gwp and the g0 to g3 split of
		// share premiums.
		String units = unitSQL(dto, ", sum(p.reAmount) tsi" + modeSums("p", "p.reAmount", "a") + ", sum(p.rePremium) gwp"
				+ modeSums("p", "p.rePremium", "g"), sectionNo);
		// Per unit: distinct claim count, paid, outstanding, and the incurred split l0 to l3.
		String claims = " select k.unitCertiNo, count(distinct k.claimNo) claims, sum(k.paid) paid, sum(k.outstanding) os"
				+ modeSums("k", "(k.paid + k.outstanding)", "l") + " from freportclaim k where " + of(dto, "k") + " group by k.unitCertiNo ";
		String sql = " select cast(b.serialNo as int) rowno, count(u.unitCertiNo) column1, " + total("u.tsi") + " column2";
		for (int i = 0; i < MODES.length; i++) {
			// The amount splits land in column3 to column6.
			sql += ", " + total("u.a" + i) + " column" + (3 + i);
		}
		sql += ", " + total("u.gwp") + " column7";
		for (int i = 0; i < MODES.length; i++) {
			// The premium splits land in column8 to column11.
			sql += ", " + total("u.g" + i) + " column" + (8 + i);
		}
		sql += ", coalesce(sum(k.claims), 0) column12, " + total("k.paid") + " column13, " + total("k.os") + " column14";
		for (int i = 0; i < MODES.length; i++) {
			// The claim splits land in column15 to column18.
			sql += ", " + total("k.l" + i) + " column" + (15 + i);
		}
		// A unit falls in a band when amountMin < tsi <= amountMax: a tsi of 1000000 belongs to
		// the band (0, 1000000], and a unit of tsi 0 falls in no band with minimum 0. Bands with
		// no units give no row, and units without claims still count through the left join.
		return sql + " from freportamountbands b join (" + units + ") u on u.tsi > b.amountMin and u.tsi <= b.amountMax "
				+ " left join (" + claims + ") k on k.unitCertiNo = u.unitCertiNo where " + of(dto, "b")
				+ " group by b.serialNo order by cast(b.serialNo as int) ";
	}

	/**
	 * TreatyRenewal0601：已发生赔款最大的10个赔案
	 */
	public String getFreportTreatyRenewal0601SQL(FreportConditionDto dto) {
		// Ranks claims by paid plus outstanding across all their share rows. The mode split is
		// placed in column10 to column13.
		String inner = " select row_number() over (order by sum(k.paid + k.outstanding) desc) rowno, k.claimNo, max(k.riskCategoryCode) riskCategoryCode, "
				+ " max(k.insuredName) column1, max(k.startDate) column2, max(k.endDate) column3, max(k.damageDate) column5, "
				+ " max(k.damageReason) column6, " + total("k.paid") + " column7, " + total("k.outstanding") + " column8, "
				+ total("k.paid + k.outstanding") + " column9" + byMode("k", "(k.paid + k.outstanding)", 10)
				+ ", case when max(k.endCaseFlag) = '1' then 'Closed' else 'Outstanding' end column14 "
				+ " from freportclaim k where " + of(dto, "k") + " group by k.claimNo ";
		// Keeps the top 10 and shows the category name, or the raw code when it has no
		// TRRiskCategory entry. column14 is Closed only when a record has end-case flag '1'.
		return " select t.rowno, t.column1, t.column2, t.column3, coalesce(f.codeCName, t.riskCategoryCode) column4, t.column5, t.column6, "
				+ " t.column7, t.column8, t.column9, t.column10, t.column11, t.column12, t.column13, t.column14 from (" + inner + ") t "
				+ " left join freportcode f on f.codeType = 'TRRiskCategory' and f.codeCode = t.riskCategoryCode where t.rowno <= 10 order by t.rowno ";
	}

	/**
	 * TreatyRenewal0701~0704：巨灾区域(本任务FreportNaturalArea)的统计止期有效风险单位数和保额：毛、自留、成数、溢额、临分
	 */
	public String getFreportTreatyRenewal07PropertySQL(FreportConditionDto dto, String riskType, String naturalFlag) {
		// Only the natural copies of the requested flag and risk type are read. Units are counted
		// from 'P' rows only, while endorsement rows still add their amounts.
		String sql = " select cast(a.serialNo as int) rowno, count(distinct case when p.certiType = 'P' then p.unitCertiNo end) column1, "
				+ total("p.reAmount") + " column2";
		// Reorders MODES so that the pairs run retention, quota share, surplus, facultative.
		int[] order = {3, 0, 1, 2};
		for (int i = 0; i < order.length; i++) {
			String mode = "p.reinsMode " + MODES[order[i]];
			// Pair i fills column 3 + 2i (units) and column 4 + 2i (amount), so retention is
			// column3/4 and facultative column9/10.
			sql += ", count(distinct case when p.certiType = 'P' and " + mode + " then p.unitCertiNo end) column" + (3 + 2 * i)
					+ ", " + total("case when " + mode + " then p.reAmount else 0 end") + " column" + (4 + 2 * i);
		}
		// Areas without matching rows give no output row. Areas match by area code within the same
		// task.
		return sql + " from freportnaturalarea a join freportpolicy p on p.taskCode = a.taskCode and p.areaCode = a.areaCode "
				+ " where " + of(dto, "a") + " and p.naturalFlag = '" + quote(naturalFlag) + "' and p.riskType = '" + quote(riskType) + "' "
				+ " group by a.serialNo order by cast(a.serialNo as int) ";
	}

	/**
	 * 工程、机损的巨灾区域统计：毛、自留、成数、溢额、临分各分工程(主险)和利润损失(该报表配置的附加险别，
	 * 本任务FreportNaturalKind)的风险单位数和保额
	 */
	private String engineeringSQL(FreportConditionDto dto, String riskType, String naturalFlags, String reportCode) {
		// Sums the policy's item kinds that are configured for this report code, giving the
		// profit-loss part of the policy amount.
		String lop = "(select coalesce(sum(k.amount), 0) from prpcitemkind k, freportnaturalkind n where k.policyNo = p.policyNo "
				+ "and n.taskCode = p.taskCode and n.riskCode = k.riskCode and n.kindCode = k.kindCode and n.reportCode = '" + reportCode + "')";
		// Scales that part to the share: reAmount 400, kinds 200 and amount 1000 give lop 80 and
		// an engineering part of 320. A zero or null policy amount gives lop 0. Rows qualify when
		// their certificate has a natural copy of the risk type with one of the given flags.
		String rows = " select p.unitCertiNo, p.certiType, p.areaCode, p.reinsMode, p.reAmount, case when coalesce(p.amount, 0) = 0 then 0 else "
				+ " p.reAmount * " + lop + " / p.amount end lop from freportpolicy p where " + of(dto, "p") + " and p.naturalFlag is null "
				+ " and p.certiType in ('P', 'E') and exists (select 1 from freportpolicy q where q.taskCode = p.taskCode and q.certiNo = p.certiNo "
				+ " and q.riskType = '" + quote(riskType) + "' and q.naturalFlag in (" + naturalFlags + ")) ";
		// The first group matches every row, giving gross, followed by retention, quota share,
		// surplus and facultative.
		String[] groups = {"1 = 1", "x.reinsMode " + MODES[3], "x.reinsMode " + MODES[0], "x.reinsMode " + MODES[1], "x.reinsMode " + MODES[2]};
		String sql = " select cast(a.serialNo as int) rowno";
		for (int i = 0; i < groups.length; i++) {
			// Group i fills column 1 + 4i to column 4 + 4i: units with an engineering part,
			// engineering amount, units with a profit-loss part, and profit-loss amount. Gross is
			// column1-4 and facultative column17-20.
			sql += ", count(distinct case when x.certiType = 'P' and " + groups[i] + " and x.reAmount - x.lop > 0 then x.unitCertiNo end) column"
					+ (1 + 4 * i) + ", " + total("case when " + groups[i] + " then x.reAmount - x.lop else 0 end") + " column" + (2 + 4 * i)
					+ ", count(distinct case when x.certiType = 'P' and " + groups[i] + " and x.lop > 0 then x.unitCertiNo end) column" + (3 + 4 * i)
					+ ", " + total("case when " + groups[i] + " then x.lop else 0 end") + " column" + (4 + 4 * i);
		}
		// Only areas configured for the task appear, and an area with no qualifying rows gives no
		// output row.
		return sql + " from freportnaturalarea a join (" + rows + ") x on x.areaCode = a.areaCode where " + of(dto, "a")
				+ " group by a.serialNo order by cast(a.serialNo as int) ";
	}

	/**
	 * TreatyRenewal0705：工程险(台风、地震)
	 */
	public String getFreportTreatyRenewal07EngSQL(FreportConditionDto dto, String riskType) {
		// Engineering counts units that have either a typhoon or an earthquake copy.
		return engineeringSQL(dto, riskType, "'TY', 'EQ'", "TreatyRenewal0705");
	}

	/**
	 * TreatyRenewal0706：机损险(台风)
	 */
	public String getFreportTreatyRenewal07MBSQL(FreportConditionDto dto, String riskType) {
		// Machinery counts units with a typhoon copy only.
		return engineeringSQL(dto, riskType, "'TY'", "TreatyRenewal0706");
	}

	/**
	 * 取按某列降序的前10行，rowno为名次
	 */
	private static String top10(String inner, String orderColumn) {
		// row_number gives distinct ranks even on ties, so exactly 10 rows at most come back.
		// Which of two equal values comes first is not fixed.
		return " select s.* from (select row_number() over (order by t." + orderColumn + " desc) rowno, t.* from (" + inner + ") t) s "
				+ " where s.rowno <= 10 order by s.rowno ";
	}

	/**
	 * TreatyRenewal08：保额最大的10个风险单位：被保险人、起止期、地点、行业、份额、保额和保费及其分保方式拆分
	 */
	public String getFreportTreatyRenewal08SQL(FreportConditionDto dto, String sectionNo) {
		// column6 is the largest ceding share among the unit's rows. Amount is column7 with its
		// mode split in column8 to column11, and premium is column12 with its split in column13 to
		// column16.
		String columns = ", max(p.insuredName) column1, to_char(min(p.startDate), 'YYYY-MM-DD') column2, to_char(max(p.endDate), 'YYYY-MM-DD') column3, "
				+ " max(p.areaName) column4, max(p.itemName) column5, max(p.cedantShare) column6, " + total("p.reAmount") + " column7" + byMode("p", "p.reAmount", 8)
				+ ", " + total("p.rePremium") + " column12" + byMode("p", "p.rePremium", 13);
		// Ranks units by their summed share amount.
		return top10(unitSQL(dto, columns, sectionNo), "column7");
	}

	/**
	 * TreatyRenewal0901：带营业中断分项限额(本报表配置的附加险别)的保额最大的10个风险单位
	 */
	public String getFreportTreatyRenewal0901SQL(FreportConditionDto dto) {
		// Sums the policy's item kinds configured for this report, giving the business
		// interruption limit.
		String bi = "(select coalesce(sum(k.amount), 0) from prpcitemkind k, freportnaturalkind n where k.policyNo = p.policyNo "
				+ "and n.taskCode = p.taskCode and n.riskCode = k.riskCode and n.kindCode = k.kindCode and n.reportCode = 'TreatyRenewal0901')";
		// Scales that limit to each share row by reAmount / amount, with 0 when the policy amount
		// is zero or null.
		String rows = " select p.unitCertiNo, p.insuredName, p.startDate, p.endDate, p.areaName, p.reinsMode, p.reAmount, p.rePremium, "
				+ " case when coalesce(p.amount, 0) = 0 then 0 else p.reAmount * " + bi + " / p.amount end bi "
				+ " from freportpolicy p where " + of(dto, "p") + " and p.naturalFlag is null and p.certiType in ('P', 'E') ";
		// HAVING drops units with no interruption part. Amount is column6 with its split in
		// column7 to column10, and the interruption part is column11 with its split in column12 to
		// column15.
		String inner = " select x.unitCertiNo, max(x.insuredName) column1, to_char(min(x.startDate), 'YYYY-MM-DD') column2, "
				+ " to_char(max(x.endDate), 'YYYY-MM-DD') column3, max(x.areaName) column4, "
				+ total("x.rePremium") + " column5, " + total("x.reAmount") + " column6" + byMode("x", "x.reAmount", 7) + ", " + total("x.bi")
				+ " column11" + byMode("x", "x.bi", 12) + " from (" + rows + ") x group by x.unitCertiNo having sum(x.bi) > 0 ";
		// Ranks by total share amount (column6), not by the interruption part.
		return top10(inner, "column6");
	}

	/**
	 * 险种条件：riskCode为空时不限
	 */
	private static String riskFilter(String alias, String riskCode) {
		// Null and empty both mean all risk codes.
		return riskCode == null || "".equals(riskCode) ? "" : " and " + alias + ".riskCode = '" + quote(riskCode) + "' ";
	}

	/**
	 * 超赔统计的各项值：p为保单合计(承保面积area、保额tsi、保费prem)，k为赔案合计(已决paid、其他费用fee、未决os)
	 */
	private static String statValue(String name) {
		// Incurred is paid plus fee plus outstanding, with missing claim figures counted as 0.
		String incurred = "(coalesce(k.paid, 0) + coalesce(k.fee, 0) + coalesce(k.os, 0))";
		if ("area".equals(name)) {
			return "round(coalesce(p.area, 0), 2)";
		} else if ("perMu".equals(name)) {
			// Example: tsi 500000 over area 1000 gives 500 per mu. A zero or missing area gives 0.
			return "case when coalesce(p.area, 0) = 0 then 0 else round(p.tsi / p.area, 2) end";
		} else if ("incurred".equals(name)) {
			return "round(" + incurred + ", 2)";
		} else if ("ratio".equals(name)) {
			// The ratio helper leaves the value empty when premium is zero or null.
			return ratio(incurred, "p.prem");
		} else if ("tsi".equals(name) || "prem".equals(name)) {
			return "round(coalesce(p." + name + ", 0), 2)";
		}
		// Any other name, such as paid, fee or os, is read from the claim totals k.
		return "round(coalesce(k." + name + ", 0), 2)";
	}

	/**
	 * 超赔按地区(XTRUWStatsAreaSeri，地区为出单机构)统计一个险种(空为全部险种)，或其总计(byArea为false)
	 */
	private String areaStatSQL(FreportConditionDto dto, String riskCode, String[] columns, boolean byArea) {
		// byArea adds areaCode to the selected columns and to the grouping.
		String group = byArea ? "areaCode, " : "";
		// For the excess-of-loss extraction, areaCode holds the issuing organization, so areas
		// here are organizations.
		String policies = " select " + group + "sum(quantity) area, sum(amount) tsi, sum(premium) prem from freportpolicy p where " + of(dto, "p")
				+ riskFilter("p", riskCode) + (byArea ? " group by areaCode " : "");
		String claims = " select " + group + "sum(paid) paid, sum(fee) fee, sum(outstanding) os from freportclaim k where " + of(dto, "k")
				+ riskFilter("k", riskCode) + (byArea ? " group by areaCode " : "");
		// Echoes the risk code as a literal column. A null code is written as the text null.
		String sql = " select " + (byArea ? "f.newCodeCode rowno, " : "") + "'" + quote(riskCode) + "' riskCode";
		for (int i = 0; i < columns.length; i++) {
			// Columns follow the array order, so the same value name can land in different columnN
			// for different reports.
			sql += ", " + statValue(columns[i]) + " column" + (i + 1);
		}
		if (byArea) {
			// Areas missing from XTRUWStatsAreaSeri drop out through the inner join, while areas
			// without claims stay through the left join.
			return sql + " from (" + policies + ") p left join (" + claims + ") k on k.areaCode = p.areaCode "
					+ " join freportcode f on f.codeType = 'XTRUWStatsAreaSeri' and f.codeCode = p.areaCode order by f.newCodeCode ";
		}
		// Both sides aggregate without grouping, so the cross join always yields exactly one
		// totals row.
		return sql + " from (" + policies + ") p cross join (" + claims + ") k ";
	}

	/** XTreatyRenewal310202的列：承保面积、保额、保费、已决、其他费用、未决、赔款合计、赔付率 */
	private static final String[] COLUMNS_310202 = {"area", "tsi", "prem", "paid", "fee", "os", "incurred", "ratio"};

	/** XTreatyRenewal320201的列：承保面积、每亩保额、保费、已决、其他费用、未决、赔款合计、赔付率、保额 */
	private static final String[] COLUMNS_320201 = {"area", "perMu", "prem", "paid", "fee", "os", "incurred", "ratio", "tsi"};

	/** XTreatyRenewal314931的列：承保面积、每亩保额、保额、保费、已决、其他费用、未决、赔款合计、赔付率 */
	private static final String[] COLUMNS_314931 = {"area", "perMu", "tsi", "prem", "paid", "fee", "os", "incurred", "ratio"};

	/**
	 * 超赔赔案按赔案合计
	 */
	private String claimRowsSQL(FreportConditionDto dto) {
		// Collapses a claim's records into one row, summing paid, fee and outstanding and taking
		// the largest of the descriptive values.
		return " select k.claimNo, max(k.riskCode) riskCode, max(k.damageDate) damageDate, max(k.damageReason) damageReason, "
				+ " max(k.areaName) areaName, max(k.amount) amount, max(k.premium) premium, coalesce(sum(k.paid), 0) paid, coalesce(sum(k.fee), 0) fee, "
				+ " coalesce(sum(k.outstanding), 0) os, max(k.endCaseFlag) endCaseFlag from freportclaim k where " + of(dto, "k") + " group by k.claimNo ";
	}

	/**
	 * 超赔保单按保单合计
	 */
	private String policyRowsSQL(FreportConditionDto dto) {
		// Collapses a policy's rows into one row, summing area, amount and premium and spanning
		// its earliest start and latest end.
		return " select p.policyNo, max(p.riskCode) riskCode, max(p.insuredName) insuredName, min(p.startDate) startDate, max(p.endDate) endDate, "
				+ " max(p.areaName) areaName, coalesce(sum(p.quantity), 0) area, max(p.unitAmount) unitAmount, coalesce(sum(p.amount), 0) amount, "
				+ " coalesce(sum(p.premium), 0) premium from freportpolicy p where " + of(dto, "p") + " group by p.policyNo ";
	}

	/**
	 * 险种名称(XTRUWResultRiskSeri)
	 */
	private static String riskName(String alias) {
		// Falls back to the raw risk code when XTRUWResultRiskSeri has no name for it.
		return "coalesce((select max(n.codeCName) from freportcode n where n.codeType = 'XTRUWResultRiskSeri' and n.codeCode = " + alias
				+ ".riskCode), " + alias + ".riskCode)";
	}

	/**
	 * 按某列降序排名的全部行
	 */
	private static String ranked(String select, String rows, String order) {
		// Ranks all rows without a limit. Callers that want a top 10 append their own rn filter.
		return " select " + select + " from (select l.*, row_number() over (order by " + order + " desc) rn from (" + rows + ") l) t ";
	}

	/**
	 * XTreatyRenewal310201：各险种(XTRUWResultRiskSeri)的保单数、承保面积、保额、保费、赔案数、已决、其他费用、未决、赔款合计、赔付率
	 */
	public String getFreportXTreatyRenewal310201SQL(FreportConditionDto dto) {
		// Incurred is paid plus fee plus outstanding, and a missing claim side counts as 0.
		String incurred = "(coalesce(k.paid, 0) + coalesce(k.fee, 0) + coalesce(k.os, 0))";
		// Risk codes without an XTRUWResultRiskSeri entry are dropped by the inner join, and risks
		// without claims show 0 claims.
		return " select f.newCodeCode rowno, p.riskCode riskcode, p.policies column1, round(p.area, 2) column2, round(p.tsi, 2) column3, "
				+ " round(p.prem, 2) column4, coalesce(k.claims, 0) column5, round(coalesce(k.paid, 0), 2) column6, round(coalesce(k.fee, 0), 2) column7, "
				+ " round(coalesce(k.os, 0), 2) column8, round(" + incurred + ", 2) column9, " + ratio(incurred, "p.prem") + " column10 "
				+ " from (select riskCode, count(distinct policyNo) policies, coalesce(sum(quantity), 0) area, coalesce(sum(amount), 0) tsi, "
				+ " coalesce(sum(premium), 0) prem from freportpolicy p where " + of(dto, "p") + " group by riskCode) p "
				+ " left join (select riskCode, count(distinct claimNo) claims, sum(paid) paid, sum(fee) fee, sum(outstanding) os from freportclaim k "
				+ " where " + of(dto, "k") + " group by riskCode) k on k.riskCode = p.riskCode "
				+ " join freportcode f on f.codeType = 'XTRUWResultRiskSeri' and f.codeCode = p.riskCode order by f.newCodeCode ";
	}

	/**
	 * XTreatyRenewal310202：一个险种(空为全部)按地区的承保和赔款
	 */
	public String getFreportXTreatyRenewal310202SQL(FreportConditionDto dto, String riskCode) {
		return areaStatSQL(dto, riskCode, COLUMNS_310202, true);
	}

	/**
	 * XTreatyRenewal310202：一个险种(空为全部)的总计
	 */
	public String getFreportXTreatyRenewal310202TotalSQL(FreportConditionDto dto, String riskCode) {
		return areaStatSQL(dto, riskCode, COLUMNS_310202, false);
	}

	/**
	 * XTreatyRenewal310301：各险种保额最大的单张保单的保额、承保面积，及平均每张保单的保额、承保面积
	 */
	public String getFreportXTreatyRenewal310301SQL(FreportConditionDto dto) {
		// Within each risk, rn = 1 marks the policy with the largest amount, giving column1 and
		// column2. Averages are taken over all policies of that risk.
		return " select f.newCodeCode rowno, t.riskCode riskcode, round(max(case when t.rn = 1 then t.amount end), 2) column1, "
				+ " round(max(case when t.rn = 1 then t.area end), 2) column2, round(avg(t.amount), 2) column3, round(avg(t.area), 2) column4 "
				+ " from (select l.*, row_number() over (partition by l.riskCode order by l.amount desc) rn from (" + policyRowsSQL(dto) + ") l) t "
				+ " join freportcode f on f.codeType = 'XTRUWResultRiskSeri' and f.codeCode = t.riskCode group by f.newCodeCode, t.riskCode "
				+ " order by f.newCodeCode ";
	}

	/**
	 * XTreatyRenewal310401：各险种赔款合计最大的赔案：出险日期、损失原因、损失地点、已决、其他费用、未决
	 */
	public String getFreportXTreatyRenewal310401SQL(FreportConditionDto dto) {
		// Keeps one claim per risk, the one with the largest paid + fee + outstanding. Ties are
		// settled by row_number.
		return " select f.newCodeCode rowno, t.riskCode riskcode, to_char(t.damageDate, 'YYYY-MM-DD') column1, t.damageReason column2, "
				+ " t.areaName column3, round(t.paid, 2) column4, round(t.fee, 2) column5, round(t.os, 2) column6 "
				+ " from (select l.*, row_number() over (partition by l.riskCode order by l.paid + l.fee + l.os desc) rn from (" + claimRowsSQL(dto)
				+ ") l) t join freportcode f on f.codeType = 'XTRUWResultRiskSeri' and f.codeCode = t.riskCode where t.rn = 1 order by f.newCodeCode ";
	}

	/**
	 * XTreatyRenewal310402：赔款合计最大的10个赔案
	 */
	public String getFreportXTreatyRenewal310402SQL(FreportConditionDto dto) {
		return ranked("t.rn rowno, " + riskName("t") + " column1, to_char(t.damageDate, 'YYYY-MM-DD') column2, t.damageReason column3, "
				+ " t.areaName column4, round(t.paid, 2) column5, round(t.fee, 2) column6, round(t.os, 2) column7", claimRowsSQL(dto),
				"l.paid + l.fee + l.os") + " where t.rn <= 10 order by t.rn ";
	}

	/**
	 * XTreatyRenewal310403：各险种(作物)赔款合计占全部赔款的百分比
	 */
	public String getFreportXTreatyRenewal310403SQL(FreportConditionDto dto) {
		// Example: a risk with 300 out of 1200 total gives 25.00. When the overall total is 0 the
		// column is empty.
		return " select f.newCodeCode rowno, t.riskCode riskcode, case when s.incurred = 0 then '' else cast(round(t.incurred * 100 / s.incurred, 2) "
				+ " as varchar(30)) end column1 from (select riskCode, sum(paid + fee + outstanding) incurred from freportclaim k where " + of(dto, "k")
				+ " group by riskCode) t cross join (select coalesce(sum(paid + fee + outstanding), 0) incurred from freportclaim k where " + of(dto, "k")
				+ ") s join freportcode f on f.codeType = 'XTRUWResultRiskSeri' and f.codeCode = t.riskCode order by f.newCodeCode ";
	}

	/**
	 * XTreatyRenewal320201：一个险种(空为全部)按地区的承保和赔款
	 */
	public String getFreportXTreatyRenewal320201SQL(FreportConditionDto dto, String riskCode) {
		return areaStatSQL(dto, riskCode, COLUMNS_320201, true);
	}

	/**
	 * XTreatyRenewal320201：一个险种(空为全部)的总计
	 */
	public String getFreportXTreatyRenewal320201TotalSQL(FreportConditionDto dto, String riskCode) {
		return areaStatSQL(dto, riskCode, COLUMNS_320201, false);
	}

	/**
	 * XTreatyRenewal320301：保额最大的10张保单
	 */
	public String getFreportXTreatyRenewal320301SQL(FreportConditionDto dto) {
		return ranked("t.rn rowno, " + riskName("t") + " column1, t.insuredName column2, to_char(t.startDate, 'YYYY-MM-DD') column3, "
				+ " to_char(t.endDate, 'YYYY-MM-DD') column4, t.areaName column5, round(t.amount, 2) column6, round(t.premium, 2) column7",
				policyRowsSQL(dto), "l.amount") + " where t.rn <= 10 order by t.rn ";
	}

	/**
	 * XTreatyRenewal320401：赔款合计最大的10个赔案，带保单保额、保费
	 */
	public String getFreportXTreatyRenewal320401SQL(FreportConditionDto dto) {
		return ranked("t.rn rowno, " + riskName("t") + " column1, t.areaName column2, to_char(t.damageDate, 'YYYY-MM-DD') column3, "
				+ " t.damageReason column4, round(coalesce(t.amount, 0), 2) column5, round(coalesce(t.premium, 0), 2) column6, round(t.paid, 2) column7, "
				+ " round(t.fee, 2) column8, round(t.os, 2) column9, round(t.paid + t.fee + t.os, 2) column10", claimRowsSQL(dto),
				"l.paid + l.fee + l.os") + " where t.rn <= 10 order by t.rn ";
	}

	/**
	 * XTreatyRenewal314931：一个险种(空为全部)按地区的承保和赔款
	 */
	public String getFreportXTreatyRenewal314931SQL(FreportConditionDto dto, String riskCode) {
		return areaStatSQL(dto, riskCode, COLUMNS_314931, true);
	}

	/**
	 * XTreatyRenewal314931：一个险种(空为全部)的总计
	 */
	public String getFreportXTreatyRenewal314931TotalSQL(FreportConditionDto dto, String riskCode) {
		return areaStatSQL(dto, riskCode, COLUMNS_314931, false);
	}

	/**
	 * XTreatyRenewal314941：历史重大赔案(按赔款合计降序)：出险日期、地点、原因、保额、保费、损失面积(赔案无此数据，为空)、
	 * 已决、其他费用、未决、赔款合计、结案状态
	 */
	public String getFreportXTreatyRenewal314941SQL(FreportConditionDto dto) {
		// Lists every claim ranked by total incurred, without a limit. column6 is written as an
		// empty literal.
		return ranked("t.rn rowno, to_char(t.damageDate, 'YYYY-MM-DD') column1, t.areaName column2, t.damageReason column3, "
				+ " round(coalesce(t.amount, 0), 2) column4, round(coalesce(t.premium, 0), 2) column5, '' column6, round(t.paid, 2) column7, "
				+ " round(t.fee, 2) column8, round(t.os, 2) column9, round(t.paid + t.fee + t.os, 2) column10, "
				+ " case when t.endCaseFlag = '1' then '已结案' else '尚未结案' end column11", claimRowsSQL(dto), "l.paid + l.fee + l.os")
				+ " order by t.rn ";
	}

	/**
	 * XTreatyRenewal314942：保单清单(按保额降序)：保单号、生效日、到期日、标的地点、承保面积、每亩保额、保额、保费
	 */
	public String getFreportXTreatyRenewal314942SQL(FreportConditionDto dto) {
		// Lists every policy ranked by amount. A policy without a danger unit shows 0 per mu.
		return ranked("t.rn rowno, t.policyNo column1, to_char(t.startDate, 'YYYY-MM-DD') column2, to_char(t.endDate, 'YYYY-MM-DD') column3, "
				+ " t.areaName column4, round(t.area, 2) column5, round(coalesce(t.unitAmount, 0), 2) column6, round(t.amount, 2) column7, "
				+ " round(t.premium, 2) column8", policyRowsSQL(dto), "l.amount") + " order by t.rn ";
	}

	/**
	 * SRS001：合约、临分账单按再保人：分出保费、摊回费用、摊回赔款、应收分保账款、应付分保账款、其他应收款
	 */
	public String getFreportSRS001SQL(FreportConditionDto dto) {
		// Reads the per-reinsurer HY and LF rows written by billSRSSQL and the split steps. Rows
		// are labelled treaty or facultative by account type.
		return " select a.acctype acctype, case when a.acctype = 'HY' then '合约' else '临分' end column1, a.reinsCode column2, "
				+ " max(a.reinsName) column3" + srs001Sums() + " from freportacc a where " + of(dto, "a") + " and a.acctype in ('HY', 'LF') "
				+ " group by a.acctype, a.reinsCode order by a.acctype, a.reinsCode ";
	}

	/**
	 * SRS001的金额列4~9
	 */
	private static String srs001Sums() {
		// Columns 4 to 9 are shared by the detail and the total queries so that both stay aligned.
		return ", " + total("a.premium") + " column4, " + total("a.commission") + " column5, " + total("a.paidLoss") + " column6, "
				+ total("a.receivable") + " column7, " + total("a.payable") + " column8, " + total("a.otherReceivable") + " column9";
	}

	/**
	 * SRS001：合约、临分的小计和合计
	 */
	public String getFreportSRS001SQLTol(FreportConditionDto dto) {
		// The same row set feeds both the subtotals and the grand total.
		String where = " from freportacc a where " + of(dto, "a") + " and a.acctype in ('HY', 'LF') ";
		// seq 1 rows are the per-type subtotals and seq 2 is the grand total. Within seq, rows
		// sort by their label text.
		return " select x.acctype, x.column1, x.column2, x.column3, x.column4, x.column5, x.column6, x.column7, x.column8, x.column9 from ("
				+ " select a.acctype acctype, 1 seq, case when a.acctype = 'HY' then '合约小计' else '临分小计' end column1, '' column2, '' column3"
				+ srs001Sums() + where + " group by a.acctype "
				+ " union all select '' acctype, 2 seq, '合计' column1, '' column2, '' column3" + srs001Sums() + where
				+ ") x order by x.seq, x.column1 ";
	}

	/**
	 * SRS001：超赔合约按再保人：合约号、合约名称、再保人、分出保费、摊回赔款、应收、应付、其他应收款
	 */
	public String getFreportSRS001CPSQL(FreportConditionDto dto) {
		// The treaty name comes from fhxtreaty and falls back to the treaty number.
		return " select a.treatyNo column1, coalesce((select max(x.treatyName) from fhxtreaty x where x.treatyCode = a.treatyNo), a.treatyNo) column2, "
				+ " a.reinsCode column3, max(a.reinsName) column4, " + total("a.premium") + " column5, " + total("a.paidLoss") + " column6, "
				+ total("a.receivable") + " column7, " + total("a.payable") + " column8, " + total("a.otherReceivable") + " column9 "
				+ " from freportacc a where " + of(dto, "a") + " and a.acctype = 'CP' group by a.treatyNo, a.reinsCode order by a.treatyNo, a.reinsCode ";
	}

	/**
	 * 再保人的应收、应付分保款项(账单)和应收分保准备金(准备金分摊汇总)，带再保人代码表的境内外、偿付能力、担保标志
	 */
	private String reinsurerSQL(FreportConditionDto dto) {
		// Merges bill receivables and payables with the reserve totals from tfpreservetol per
		// reinsurer. A reinsurer missing from prpdreins gets location 'F', so it is grouped with
		// the non-domestic ones.
		return " select y.reinsCode, coalesce(max(d.reinsname), max(y.reinsName)) reinsName, coalesce(max(d.locationFlag), 'F') locationflag, "
				+ " max(d.solvencyFlag) solvency, case when max(d.reinsFlag) = '1' then '有' else '无' end guarantee, max(d.srsk) k, max(d.srsrf0) rf0, "
				+ " coalesce(sum(y.recv), 0) recv, coalesce(sum(y.pay), 0) pay, coalesce(sum(y.upr), 0) upr, coalesce(sum(y.os), 0) os, "
				+ " coalesce(sum(y.ibnr), 0) ibnr from (select a.reinsCode, a.reinsName, a.receivable recv, a.payable pay, 0 upr, 0 os, 0 ibnr "
				+ " from freportacc a where " + of(dto, "a") + " and a.acctype in ('HY', 'LF', 'CP') union all select r.reinsCode, r.reinsName, 0, 0, "
				+ " r.upr, r.osloss, r.ibnr from tfpreservetol r where " + of(dto, "r") + ") y left join prpdreins d on d.reinsCode = y.reinsCode "
				+ " group by y.reinsCode ";
	}

	/**
	 * SRS002：境内(D)或境外(F)再保分入人：行次、名称、是否境内独立法人、偿付能力范围代码、有无担保、应收分保款项、
	 * 应付分保款项、应收分保未到期、已报未决、IBNR准备金、再保资产合计
	 */
	public String getFreportSRS002SQL(FreportConditionDto dto, String locationFlag) {
		// "D" keeps domestic reinsurers, and any other flag keeps all the rest. Row numbers follow
		// reinsurer code order.
		return " select x.locationflag locationflag, row_number() over (order by x.reinsCode) column1, x.reinsName column2, "
				+ " case when x.locationflag = 'D' then '是' else '否' end column3, x.solvency column4, x.guarantee column5, "
				+ srs002Sums("x.") + " from (" + reinsurerSQL(dto) + ") x where "
				+ ("D".equals(locationFlag) ? "x.locationflag = 'D'" : "x.locationflag <> 'D'") + " order by x.reinsCode ";
	}

	/**
	 * SRS002的金额列6~11
	 */
	private static String srs002Sums(String alias) {
		// column11 is receivable + upr + outstanding + ibnr, so payables are shown but not added
		// into the asset total.
		return " round(" + alias + "recv, 2) column6, round(" + alias + "pay, 2) column7, round(" + alias + "upr, 2) column8, round(" + alias
				+ "os, 2) column9, round(" + alias + "ibnr, 2) column10, round(" + alias + "recv + " + alias + "upr + " + alias + "os + " + alias
				+ "ibnr, 2) column11";
	}

	/**
	 * SRS002：境内、境外和全部再保分入人的合计
	 */
	public String getFreportSRS002SQLTol(FreportConditionDto dto) {
		String sums = " from (select sum(x.recv) recv, sum(x.pay) pay, sum(x.upr) upr, sum(x.os) os, sum(x.ibnr) ibnr from (" + reinsurerSQL(dto) + ") x ";
		// Three rows: domestic, everything not 'D', and all reinsurers. Each one sums the same
		// per-reinsurer set.
		return " select '1' column1, '境内再保分入人' column2, '--' column3, '--' column4, '--' column5, " + srs002Sums("t.") + sums
				+ " where x.locationflag = 'D') t union all select '2', '境外再保分入人', '--', '--', '--', " + srs002Sums("t.") + sums
				+ " where x.locationflag <> 'D') t union all select '3', '合计', '--', '--', '--', " + srs002Sums("t.") + sums + ") t ";
	}

	/**
	 * SRS003：各再保分入人的信用风险最低资本：K、RF0、RF=RF0*(1+K)，应收分保准备金、应收分保款项、EX及MC
	 */
	public String getFreportSRS003SQL(FreportConditionDto dto) {
		// Missing RF0 or K count as 0. Example: RF0 0.05 and K 0.2 give RF 0.06.
		String rf = "(coalesce(x.rf0, 0) * (1 + coalesce(x.k, 0)))";
		String reserve = "(x.upr + x.os + x.ibnr)";
		// With reserves 1000 and receivable 500 at RF 0.06, column9 is 60, column10 is 30 and
		// column11 is 90.
		return " select x.reinsCode reinscode, row_number() over (order by x.reinsCode) column1, x.reinsName column2, x.k column3, x.rf0 column4, "
				+ " round(" + rf + ", 6) column5, round(" + reserve + ", 2) column6, round(x.recv, 2) column7, round(" + reserve + " + x.recv, 2) column8, "
				+ " round(" + reserve + " * " + rf + ", 2) column9, round(x.recv * " + rf + ", 2) column10, round((" + reserve + " + x.recv) * " + rf
				+ ", 2) column11 from (" + reinsurerSQL(dto) + ") x order by x.reinsCode ";
	}

	/**
	 * SRS004：比例合约项下按业务年度、省份的地震、台风保额(财产险01/03、工程险08)和车损险(05)保额，
	 * 给了再保人时只取其在合约分项中的份额
	 */
	public String getFreportSRS004SQL(FreportConditionDto dto, String reinsCode) {
		// With no reinsurer the factor is 1. Otherwise it is that reinsurer's section share as a
		// fraction, or 0 when it has no share in the section.
		String share = reinsCode == null || "".equals(reinsCode) ? "1" : "coalesce((select max(r.shareRate) from fhsectionreins r "
				+ "where r.treatyNo = p.treatyNo and r.sectionNo = p.sectionNo and r.reinsCode = '" + quote(reinsCode) + "'), 0) / 100";
		// Keeps proportional (2%) rows that are either TY/EQ copies or unflagged class 05 rows.
		// Unflagged rows of other classes are not read.
		String rows = " select p.uwYear, p.areaCode, p.classCode, p.naturalFlag, p.reAmount * " + share + " v from freportpolicy p where "
				+ of(dto, "p") + " and p.reinsMode like '2%' and (p.naturalFlag in ('TY', 'EQ') or (p.naturalFlag is null and p.classCode = '05')) ";
		String property = "x.classCode in ('01', '03')";
		String engineering = "x.classCode = '08'";
		// Earthquake property and engineering go in column3/4, typhoon property and engineering in
		// column5/6, and class 05 in column7. Output is grouped by underwriting year and area
		// code.
		return " select x.uwYear uwyear, x.uwYear column1, x.areaCode column2, "
				+ total("case when x.naturalFlag = 'EQ' and " + property + " then x.v else 0 end") + " column3, "
				+ total("case when x.naturalFlag = 'EQ' and " + engineering + " then x.v else 0 end") + " column4, "
				+ total("case when x.naturalFlag = 'TY' and " + property + " then x.v else 0 end") + " column5, "
				+ total("case when x.naturalFlag = 'TY' and " + engineering + " then x.v else 0 end") + " column6, "
				+ total("case when x.naturalFlag is null then x.v else 0 end") + " column7 "
				+ " from (" + rows + ") x group by x.uwYear, x.areaCode order by x.uwYear, x.areaCode ";
	}

	/**
	 * SRS005：有效分出保额超过公司总有效保额5%或分出保费超过公司本期保费5%的合约：合约名称、分出保额、总有效保额、保额占比%、保费占比%
	 */
	public String getFreportSRS005SQL(FreportConditionDto dto) {
		// Reads the MT rows, whose treatyNo holds the formal treaty number, and keeps those above
		// 5% of either total. Example: amount 60 of total 1000 is 6%, so it is listed with column4
		// = 6.00.
		return " select a.treatyNo treatyformalno, coalesce((select max(h.treatyFormalName) from fhtreaty h where h.treatyFormalNo = a.treatyNo), "
				+ " a.treatyNo) column1, round(a.amount, 2) column2, round(a.totalAmount, 2) column3, case when coalesce(a.totalAmount, 0) = 0 then 0 "
				+ " else round(a.amount * 100 / a.totalAmount, 2) end column4, case when coalesce(a.totalPremium, 0) = 0 then 0 "
				+ " else round(a.premium * 100 / a.totalPremium, 2) end column5 from freportacc a where " + of(dto, "a") + " and a.acctype = 'MT' "
				+ " and (a.amount > a.totalAmount * 0.05 or a.premium > a.totalPremium * 0.05) order by a.treatyNo ";
	}
}
