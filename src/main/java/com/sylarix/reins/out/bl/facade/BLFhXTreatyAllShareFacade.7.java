package com.sylarix.reins.out.bl.facade;

import com.sylarix.reins.out.bl.action.domain.BLFhxPayRateInfoAction;
import com.sylarix.reins.out.dto.domain.FhxPayRateInfoDto;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Builds payout-rate rows for a treaty from original policy premiums, endorsement premium changes
 * and claim payments. It runs one query that keeps policy types apart, then a second that lumps
 * them under '00', and returns both sets in one collection.
 */
public class BLFhXTreatyAllShareFacade {

	// SQL字符串常量中不允许出现单引号
	private static void checkSqlLiteral(String name, String value) {
		// A single quote would end the SQL string literal it is placed in, so any value holding
		// one is refused before a query is built. null is let through.
		if (value != null && value.indexOf('\'') >= 0) {
			throw new IllegalArgumentException("invalid " + name + ": " + value);
		}
	}
    
	// 区分联合体和主承保公司 保单历史赔率测算
	public Collection genFhxPayRateInfo(String treatyNo, String startDate, String realEndDate, String nowDate , String itemCode , String ttyXlbase , String yearMonth , int serialNo , String dataFlag) throws Exception
	{
		// Only these three inputs are placed inside quoted SQL text. dataFlag and ttyXlbase are
		// only compared in Java. null passes the check.
		checkSqlLiteral("treatyNo", treatyNo);
		checkSqlLiteral("startDate", startDate);
		checkSqlLiteral("realEndDate", realEndDate);
		DBManager dbManager = new DBManager();
		StringBuffer sqlBuffer;
		//根据条件读保单收款主信息表，去除联项险,获取发生金额
		//取带联合体标志的comcode，送分出
		sqlBuffer = new StringBuffer();
		sqlBuffer.append("select riskcode,                                                                        "); 
		sqlBuffer.append("       businesstype1,                                                                   "); 
		sqlBuffer.append("       policytype,                                                                      "); 
		sqlBuffer.append("       comcode,                                                                         "); 
		sqlBuffer.append("       sum(t.sumpremium) as sumpremium,                                                 "); 
		sqlBuffer.append("       sum(t.sumpaid) as sumpaid,                                                       "); 
		// Loss ratio in percent, rounded to 6 decimals. Example: premium 2000 and paid 500 gives
		// 25. A zero premium total gives 0 instead of a division error, so a group with claims but
		// no premium shows rate 0 and keeps its sumpaid.
		sqlBuffer.append("       case when sum(t.sumpremium)=0 then 0  \t\t\t\t\t\t\t\t\t\t\t  "); 
		sqlBuffer.append("       else round(sum(t.sumpaid)/sum(t.sumpremium)*100,6) end as paidrate              "); 
		sqlBuffer.append("  from (select riskcode,                                                               "); 
		sqlBuffer.append("               businesstype1,                                                          "); 
		// The policy type is mapped through the PolicyTypeReinsCP code table. A type with no valid
		// mapping becomes null and forms its own group.
		sqlBuffer.append("               (select newcodecode                                                     "); 
		sqlBuffer.append("                  from prpdcode dc                                                     "); 
		sqlBuffer.append("                 where codetype = 'PolicyTypeReinsCP'                                  "); 
		sqlBuffer.append("                   and validstatus = '1'                                               "); 
		sqlBuffer.append("                   and dc.codecode = t.policytype) as policytype,                      "); 
		// The company's serviceflag joined with the row's businesstype1 decides how comcode is
		// mapped. Only the string '101' takes the sibling lookup. nvl turns a null serviceflag
		// into '0', and a string that starts with '0' never equals '101', so those companies
		// always take the ancestor walk.
		sqlBuffer.append("\t\t\t         decode((select nvl(dc.serviceflag, 0)                          "); 
		sqlBuffer.append("\t\t\t           from prpdcompany dc                                          "); 
		sqlBuffer.append("\t\t\t          where dc.comcode = t.comcode) || t.businesstype1,             "); 
		sqlBuffer.append("\t\t\t        '101',                                                          "); 
		// Sibling lookup: a company under the same uppercomcode as the source company, with
		// centerflag '1' and flag '2'. This scalar subquery must give at most one row. No row
		// gives a null comcode, and more than one makes Oracle reject the whole statement.
		sqlBuffer.append("\t\t\t        (select comcode                                                 "); 
		sqlBuffer.append("\t\t\t           from prpdcompany dc                                          "); 
		sqlBuffer.append("\t\t\t          where exists (select 1                                        "); 
		sqlBuffer.append("\t\t\t                   from prpdcompany d                                   "); 
		sqlBuffer.append("\t\t\t                  where dc.uppercomcode = d.uppercomcode                "); 
		sqlBuffer.append("\t\t\t                    and d.comcode = t.comcode)                          "); 
		sqlBuffer.append("\t\t\t            and centerflag = '1'                                        "); 
		sqlBuffer.append("\t\t\t            and flag = '2'),                                            "); 
		// Ancestor walk: start at the source company, climb through uppercomcode, and take the
		// centerflag '1', validstatus '1' company with the largest comlevel. The WHERE filters
		// apply after the climb, so the walk can pass through companies that don't qualify.
		// distinct first_value returns a single value even when several ancestors qualify. When
		// none qualifies, comcode is null and those rows group together under a null company.
		sqlBuffer.append("\t\t\t        (select distinct first_value(comcode) over(order by comlevel desc)       "); 
		sqlBuffer.append("\t\t\t           from prpdcompany dc                                          "); 
		sqlBuffer.append("\t\t\t          where centerflag = '1'                                        "); 
		sqlBuffer.append("\t\t\t            and validstatus = '1'                                       "); 
		sqlBuffer.append("\t\t\t          start with comcode = t.comcode                                "); 
		sqlBuffer.append("\t\t\t         connect by prior uppercomcode = comcode                        "); 
		// Stops the climb at a company whose uppercomcode is its own comcode, which would
		// otherwise loop back to itself.
		sqlBuffer.append("\t\t\t                and prior comcode != comcode)) as comcode,              "); 
		sqlBuffer.append("               t.sumpremium as sumpremium,                                             "); 
		sqlBuffer.append("               t.sumpaid as sumpaid                                                    "); 
		sqlBuffer.append("          from (select p.riskcode,                                                     "); 
		sqlBuffer.append("                       p.businesstype1,                                                "); 
		sqlBuffer.append("                       p.policytype,                                                   "); 
		sqlBuffer.append("                       p.comcode,                                                      "); 
		sqlBuffer.append("                       p.sumpremium,                                                   "); 
		sqlBuffer.append("                       0 as sumpaid                                                    "); 
		sqlBuffer.append("                  from prpcmainorigin p                                                "); 
		// The date tested is the later of startdate and underwriteenddate. sign is 1 only when
		// startdate is later. If they are equal, or either is null, underwriteenddate is used.
		// Example: start 2023-03-10 and underwritten 2023-03-01 gives 2023-03-10, which is tested
		// against the window.
		sqlBuffer.append("                 where case sign(p.startdate - p.underwriteenddate)                    "); 
		sqlBuffer.append("                         when 1 then                                                   "); 
		sqlBuffer.append("                          p.startdate                                                  "); 
		sqlBuffer.append("                         else                                                          "); 
		sqlBuffer.append("                          p.underwriteenddate                                          "); 
		// date literals need the strict 'yyyy-mm-dd' form, so any other format in startDate or
		// realEndDate makes the statement fail.
		sqlBuffer.append("                       end between date '" + startDate +  "' and date '" + realEndDate + "'     "); 
		sqlBuffer.append("                   and p.underwriteflag in ('1', '3')                                  "); 
		// Both the 7th and 8th characters of othflag must differ from 'N'. A null or too-short
		// othflag gives a null substr, and null != 'N' is not true in SQL, so such policies are
		// left out too.
		sqlBuffer.append("                   and substr(p.othflag, 8, 1) != 'N'                                  "); 
		sqlBuffer.append("                   and substr(p.othflag, 7, 1) != 'N'                                  "); 
		//dataFlag为0时按合约险种取数，否则按险种配置表取数
		if ("0".equals(dataFlag)){
			sqlBuffer.append("            and p.riskcode in                               \t\t\t\t\t\t"); 
			sqlBuffer.append("                (select riskcode                            \t\t\t\t\t\t"); 
			sqlBuffer.append("                   from fhxrisk                        \t\t\t\t\t\t    "); 
			sqlBuffer.append("                  where treatyno = '" + treatyNo + "'   )           \t\t\t"); 
		}else{
			sqlBuffer.append("            and p.riskcode in                               \t\t\t\t\t\t"); 
			sqlBuffer.append("                (select riskcode                            \t\t\t\t\t\t"); 
			sqlBuffer.append("                   from fhriskconfig                        \t\t\t\t\t\t"); 
			sqlBuffer.append("                  where riskcategorycode in                 \t\t\t\t\t\t"); 
			sqlBuffer.append("                        (select riskcode                    \t\t\t\t\t\t"); 
			sqlBuffer.append("                           from fhxrisk                     \t\t\t\t\t\t"); 
			sqlBuffer.append("                          where treatyno = '" + treatyNo + "' ))           \t\t\t"); 
		}
		sqlBuffer.append("                   and p.comcode in                                                    "); 
		sqlBuffer.append("                       (select comcode                                                 "); 
	    sqlBuffer.append("                          from prpdcompany dc                                          "); 
	    sqlBuffer.append("                         where validstatus = '1'                                       "); 
		// Company scope: the treaty's companies in fhxcompany plus every company below them,
		// walking down through uppercomcode. validstatus is filtered after the walk, so an invalid
		// company is dropped while its valid descendants stay in. Every branch repeats this scope,
		// so a change must be made in all of them.
		sqlBuffer.append("                         start with comcode in                                         "); 
		sqlBuffer.append("                                    (select comcode                                    "); 
		sqlBuffer.append("                                       from fhxcompany                                 "); 
		sqlBuffer.append("                                      where treatyno = '" + treatyNo + "')                 "); 
		sqlBuffer.append("                        connect by prior comcode = uppercomcode                        "); 
		sqlBuffer.append("                               and prior comcode != comcode)                           "); 
		sqlBuffer.append("                                                                                       "); 
		// union all, not union, so two source rows with the same values are both summed instead of
		// merged into one.
		sqlBuffer.append("                union all                                                              "); 
		sqlBuffer.append("                select pm.riskcode,                                                    "); 
		sqlBuffer.append("                       pm.businesstype1,                                               "); 
		sqlBuffer.append("                       pm.policytype,                                                  "); 
		sqlBuffer.append("                       pm.comcode,                                                     "); 
		sqlBuffer.append("                       pm.chgpremium    as sumpremium,                                 "); 
		sqlBuffer.append("                       0                as sumpaid                                     "); 
		// Endorsement branch: chgpremium adds the premium change. The endorsement's later date
		// (validdate against underwriteenddate) and the policy's later date (startdate against
		// underwriteenddate) must both fall in the window.
		sqlBuffer.append("                  from prppmain pm, prpphead pd                                        "); 
		sqlBuffer.append("                 where pm.endorseno = pd.endorseno                                     "); 
		sqlBuffer.append("                 and case sign(pd.validdate - pd.underwriteenddate)                    "); 
		sqlBuffer.append("                         when 1 then                                                   "); 
		sqlBuffer.append("                          pd.validdate                                                 "); 
		sqlBuffer.append("                         else                                                          "); 
		sqlBuffer.append("                          pd.underwriteenddate                                         "); 
		sqlBuffer.append("                       end between date '" + startDate +  "' and date '" + realEndDate + "'     "); 
		// Same later-of-two-dates rule as the sign form above. A difference above 0 means
		// startdate is later.
		sqlBuffer.append("                     and case   when pm.startdate - pm.underwriteenddate > 0 then      "); 
		sqlBuffer.append("                          pm.startdate                                                 "); 
		sqlBuffer.append("                         else                                                          "); 
		sqlBuffer.append("                          pm.underwriteenddate                                         "); 
		sqlBuffer.append("                       end between date '" + startDate +  "' and date '" + realEndDate + "'     "); 
		sqlBuffer.append("                   and substr(pm.othflag, 8, 1) != 'N'                                 "); 
		sqlBuffer.append("                   and substr(pm.othflag, 7, 1) != 'N'                                 "); 
		sqlBuffer.append("                   and pd.underwriteflag in ('1', '3')                                 "); 
		if ("0".equals(dataFlag)){
			sqlBuffer.append("            and pm.riskcode in                               \t\t\t\t\t\t"); 
			sqlBuffer.append("                (select riskcode                            \t\t\t\t\t\t"); 
			sqlBuffer.append("                   from fhxrisk                        \t\t\t\t\t\t    "); 
			sqlBuffer.append("                  where treatyno = '" + treatyNo + "'   )           \t\t\t"); 
		}else{
			sqlBuffer.append("            and pm.riskcode in                               \t\t\t\t\t\t"); 
			sqlBuffer.append("                (select riskcode                            \t\t\t\t\t\t"); 
			sqlBuffer.append("                   from fhriskconfig                        \t\t\t\t\t\t"); 
			sqlBuffer.append("                  where riskcategorycode in                 \t\t\t\t\t\t"); 
			sqlBuffer.append("                        (select riskcode                    \t\t\t\t\t\t"); 
			sqlBuffer.append("                           from fhxrisk                     \t\t\t\t\t\t"); 
			sqlBuffer.append("                          where treatyno = '" + treatyNo + "' ))           \t\t\t"); 
		}
		sqlBuffer.append("                   and pm.comcode in                                                   "); 
		sqlBuffer.append("                       (select comcode                                                 "); 
	    sqlBuffer.append("                          from prpdcompany dc                                          "); 
	    sqlBuffer.append("                         where validstatus = '1'                                       "); 
		sqlBuffer.append("                         start with comcode in                                         "); 
		sqlBuffer.append("                                    (select comcode                                    "); 
		sqlBuffer.append("                                       from fhxcompany                                 "); 
		sqlBuffer.append("                                      where treatyno = '" + treatyNo + "')                 "); 
		sqlBuffer.append("                        connect by prior comcode = uppercomcode                        "); 
		sqlBuffer.append("                               and prior comcode != comcode)                           "); 
		sqlBuffer.append("                union all                                                              "); 
		sqlBuffer.append("                select cm.riskcode,                                                    "); 
		sqlBuffer.append("                       cm.businesstype1,                                               "); 
		sqlBuffer.append("                       cm.policytype,                                                  "); 
		sqlBuffer.append("                       cm.comcode as comcode,                                          "); 
		sqlBuffer.append("                       0 as sumpremium,                                                "); 
		sqlBuffer.append("                       sum(e.sumpaid) as sumpaid                                       "); 
		// Claim branch: premium is 0 and the claims are summed per company, risk, businesstype1
		// and policy type. A claim counts only when its own underwriteenddate and its policy's
		// later date both fall in the window.
		sqlBuffer.append("                  from prplcompensate e, prpcmain cm                                   "); 
		sqlBuffer.append("                 where e.policyno = cm.policyno                                        "); 
		sqlBuffer.append("                   and e.underwriteflag in ('1', '3')                                  "); 
		sqlBuffer.append("                   and e.underwriteenddate between                                     "); 
		// The 00:00:00 and 23:59:59 bounds take in claims approved at any time on the first and
		// last day.
		sqlBuffer.append("                       to_date('" + startDate +  " 00:00:00', 'yyyy-mm-dd Hh24:mi:ss') and  "); 
		sqlBuffer.append("                       to_date('" + realEndDate  + " 23:59:59', 'yyyy-mm-dd Hh24:mi:ss')    "); 
		if ("0".equals(dataFlag)){
			sqlBuffer.append("            and cm.riskcode in                               \t\t\t\t\t\t"); 
			sqlBuffer.append("                (select riskcode                            \t\t\t\t\t\t"); 
			sqlBuffer.append("                   from fhxrisk                        \t\t\t\t\t\t    "); 
			sqlBuffer.append("                  where treatyno = '" + treatyNo + "'   )           \t\t\t"); 
		}else{
			sqlBuffer.append("            and cm.riskcode in                               \t\t\t\t\t\t"); 
			sqlBuffer.append("                (select riskcode                            \t\t\t\t\t\t"); 
			sqlBuffer.append("                   from fhriskconfig                        \t\t\t\t\t\t"); 
			sqlBuffer.append("                  where riskcategorycode in                 \t\t\t\t\t\t"); 
			sqlBuffer.append("                        (select riskcode                    \t\t\t\t\t\t"); 
			sqlBuffer.append("                           from fhxrisk                     \t\t\t\t\t\t"); 
			sqlBuffer.append("                          where treatyno = '" + treatyNo + "' ))           \t\t\t"); 
		}
		sqlBuffer.append("                   and cm.comcode in                                                   "); 
		sqlBuffer.append("                       (select comcode                                                 "); 
	    sqlBuffer.append("                          from prpdcompany dc                                          "); 
	    sqlBuffer.append("                         where validstatus = '1'                                       "); 
		sqlBuffer.append("                         start with comcode in                                         "); 
		sqlBuffer.append("                                    (select comcode                                    "); 
		sqlBuffer.append("                                       from fhxcompany                                 "); 
		sqlBuffer.append("                                      where treatyno = '" + treatyNo + "')                 "); 
		sqlBuffer.append("                        connect by prior comcode = uppercomcode                        "); 
		sqlBuffer.append("                               and prior comcode != comcode)                           "); 
		sqlBuffer.append("                   and case sign(cm.startdate - cm.underwriteenddate)                  "); 
		sqlBuffer.append("                         when 1 then                                                   "); 
		sqlBuffer.append("                          cm.startdate                                                 "); 
		sqlBuffer.append("                         else                                                          "); 
		sqlBuffer.append("                          cm.underwriteenddate                                         "); 
		sqlBuffer.append("                       end between date '" + startDate +  "' and date '" + realEndDate + "'     "); 
		sqlBuffer.append("                   and cm.underwriteflag in ('1', '3')                                 "); 
		sqlBuffer.append("                 group by cm.comcode,                                                  "); 
		sqlBuffer.append("                          cm.riskcode,                                                 "); 
		sqlBuffer.append("                          cm.businesstype1,                                            "); 
		sqlBuffer.append("                          cm.policytype                                                "); 
		//ttyXlbase为1时另加prplcompensatefy中的赔款
		if ("1".equals(ttyXlbase)){
			sqlBuffer.append("                union all                                                              "); 
			sqlBuffer.append("                select cm.riskcode,                                                    "); 
			sqlBuffer.append("                       cm.businesstype1,                                               "); 
			sqlBuffer.append("                       cm.policytype,                                                  "); 
			sqlBuffer.append("                       cm.comcode as comcode,                                          "); 
			sqlBuffer.append("                       0 as sumpremium,                                                "); 
			sqlBuffer.append("                       sum(e.sumpaid) as sumpaid                                       "); 
			sqlBuffer.append("                  from prplcompensatefy e, prpcmain cm                                 "); 
			sqlBuffer.append("                 where e.policyno = cm.policyno                                        "); 
			sqlBuffer.append("                   and e.underwriteflag in ('1', '3')                                  "); 
			sqlBuffer.append("                   and e.underwriteenddate between                                     "); 
			sqlBuffer.append("                       to_date('" + startDate +  " 00:00:00', 'yyyy-mm-dd Hh24:mi:ss') and     "); 
			sqlBuffer.append("                       to_date('" + realEndDate +  " 23:59:59', 'yyyy-mm-dd Hh24:mi:ss')         "); 
			if ("0".equals(dataFlag)){
				sqlBuffer.append("            and cm.riskcode in                               \t\t\t\t\t\t"); 
				sqlBuffer.append("                (select riskcode                            \t\t\t\t\t\t"); 
				sqlBuffer.append("                   from fhxrisk                        \t\t\t\t\t\t    "); 
				sqlBuffer.append("                  where treatyno = '" + treatyNo + "'   )           \t\t\t"); 
			}else{
				sqlBuffer.append("            and cm.riskcode in                               \t\t\t\t\t\t"); 
				sqlBuffer.append("                (select riskcode                            \t\t\t\t\t\t"); 
				sqlBuffer.append("                   from fhriskconfig                        \t\t\t\t\t\t"); 
				sqlBuffer.append("                  where riskcategorycode in                 \t\t\t\t\t\t"); 
				sqlBuffer.append("                        (select riskcode                    \t\t\t\t\t\t"); 
				sqlBuffer.append("                           from fhxrisk                     \t\t\t\t\t\t"); 
				sqlBuffer.append("                          where treatyno = '" + treatyNo + "' ))           \t\t\t"); 
			}
			sqlBuffer.append("                   and cm.comcode in                                                   "); 
			sqlBuffer.append("                       (select comcode                                                 "); 
		    sqlBuffer.append("                          from prpdcompany dc                                          "); 
		    sqlBuffer.append("                         where validstatus = '1'                                       "); 
			sqlBuffer.append("                         start with comcode in                                         "); 
			sqlBuffer.append("                                    (select comcode                                    "); 
			sqlBuffer.append("                                       from fhxcompany                                 "); 
			sqlBuffer.append("                                      where treatyno = '" + treatyNo + "')                     "); 
			sqlBuffer.append("                        connect by prior comcode = uppercomcode                        "); 
			sqlBuffer.append("                               and prior comcode != comcode)                           "); 
			sqlBuffer.append("                   and case sign(cm.startdate - cm.underwriteenddate)                  "); 
			sqlBuffer.append("                         when 1 then                                                   "); 
			sqlBuffer.append("                          cm.startdate                                                 "); 
			sqlBuffer.append("                         else                                                          "); 
			sqlBuffer.append("                          cm.underwriteenddate                                         "); 
			sqlBuffer.append("                       end between date '" + startDate +  "' and date '" + realEndDate + "'     "); 
			sqlBuffer.append("                   and cm.underwriteflag in ('1', '3')                                 "); 
			sqlBuffer.append("                 group by cm.comcode,                                                  "); 
			sqlBuffer.append("                          cm.riskcode,                                                 "); 
			sqlBuffer.append("                          cm.businesstype1,                                            "); 
			sqlBuffer.append("                          cm.policytype                                                "); 
		}
		// Closes the union of all branches and then the comcode and policy-type mapping layer.
		sqlBuffer.append("            ) t                                                                            "); 
		sqlBuffer.append("        ) t                                                                               "); 
		// Grouping happens on the mapped comcode, so several source companies that map to the same
		// center are merged. paidrate is worked out after the merge, from the merged sums.
		sqlBuffer.append(" group by comcode, riskcode, businesstype1, policytype                                     "); 
		
		try {
			// The connection comes from the JNDI name stored under sysconst.REINS_JNDI.
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();
			new BLFhxPayRateInfoAction();
			ResultSet rs = dbManager.executeQuery(sqlBuffer.toString());
			FhxPayRateInfoDto dto = null;
			Collection c = new ArrayList();
			// Column positions 1 to 7 follow the select list: riskcode, businesstype1, policytype,
			// comcode, sumpremium, sumpaid, paidrate. Reordering the select means changing these
			// reads too.
			while(rs.next()) {
				dto = new FhxPayRateInfoDto();
				dto.setTreatyNo(treatyNo);
				dto.setSerialNo(serialNo);
				// Every row is stored with accPeriod "C", flag "1" and sumValidPaid 0. Its start
				// and end dates come from the window strings, not from the data.
				dto.setAccPeriod("C");
				dto.setRiskCode(dbManager.getString(rs,1));
				dto.setBusiNessType1(dbManager.getString(rs,2));
				dto.setPolicyType(dbManager.getString(rs,3));
				dto.setComCode(dbManager.getString(rs,4));
				dto.setSumPremium(dbManager.getDouble(rs,5));
				dto.setSumPaid(dbManager.getDouble(rs,6));
				dto.setPaidRate(dbManager.getDouble(rs,7));
				dto.setStartDate(new DateTime(startDate));	 
				dto.setEndDate(new DateTime(realEndDate));    
				dto.setFlag("1");
				dto.setSumValidPaid(0.0);
				dto.setYearMonth(yearMonth);
				dto.setCreateDate(new DateTime(nowDate));
				c.add(dto);
			}
			//再统计一次全部数据，保单类型统一记为'00'
				sqlBuffer = new StringBuffer();
				sqlBuffer.append("select riskcode,                                                                        "); 
				sqlBuffer.append("       businesstype1,                                                                   "); 
				sqlBuffer.append("       policytype,                                                                      "); 
				sqlBuffer.append("       comcode,                                                                         "); 
				sqlBuffer.append("       sum(t.sumpremium) as sumpremium,                                                 "); 
				sqlBuffer.append("       sum(t.sumpaid) as sumpaid,                                                       "); 
				sqlBuffer.append("       case when sum(t.sumpremium)=0 then 0  \t\t\t\t\t\t\t\t\t\t\t  "); 
				sqlBuffer.append("       else round(sum(t.sumpaid)/sum(t.sumpremium)*100,6) end as paidrate              "); 
				sqlBuffer.append("  from (select riskcode,                                                               "); 
				sqlBuffer.append("               businesstype1,                                                          "); 
				// The raw policy type is not mapped in this pass. The constant makes the outer
				// group by fold all policy types together.
				sqlBuffer.append("               '00' as policytype,                      \t\t\t\t\t\t\t"); 
				sqlBuffer.append("\t\t\t         decode((select nvl(dc.serviceflag, 0)                          "); 
				sqlBuffer.append("\t\t\t           from prpdcompany dc                                          "); 
				sqlBuffer.append("\t\t\t          where dc.comcode = t.comcode) || t.businesstype1,             "); 
				sqlBuffer.append("\t\t\t        '101',                                                          "); 
				sqlBuffer.append("\t\t\t        (select comcode                                                 "); 
				sqlBuffer.append("\t\t\t           from prpdcompany dc                                          "); 
				sqlBuffer.append("\t\t\t          where exists (select 1                                        "); 
				sqlBuffer.append("\t\t\t                   from prpdcompany d                                   "); 
				sqlBuffer.append("\t\t\t                  where dc.uppercomcode = d.uppercomcode                "); 
				sqlBuffer.append("\t\t\t                    and d.comcode = t.comcode)                          "); 
				sqlBuffer.append("\t\t\t            and centerflag = '1'                                        "); 
				sqlBuffer.append("\t\t\t            and flag = '2'),                                            "); 
				sqlBuffer.append("\t\t\t        (select distinct first_value(comcode) over(order by comlevel desc)       "); 
				sqlBuffer.append("\t\t\t           from prpdcompany dc                                          "); 
				sqlBuffer.append("\t\t\t          where centerflag = '1'                                        "); 
				sqlBuffer.append("\t\t\t            and validstatus = '1'                                       "); 
				sqlBuffer.append("\t\t\t          start with comcode = t.comcode                                "); 
				sqlBuffer.append("\t\t\t         connect by prior uppercomcode = comcode                        "); 
				sqlBuffer.append("\t\t\t                and prior comcode != comcode)) as comcode,              "); 
				sqlBuffer.append("               t.sumpremium as sumpremium,                                             "); 
				sqlBuffer.append("               t.sumpaid as sumpaid                                                    "); 
				sqlBuffer.append("          from (select p.riskcode,                                                     "); 
				sqlBuffer.append("                       p.businesstype1,                                                "); 
				sqlBuffer.append("                       p.policytype,                                                   "); 
				sqlBuffer.append("                       p.comcode,                                                      "); 
				sqlBuffer.append("                       p.sumpremium,                                                   "); 
				sqlBuffer.append("                       0 as sumpaid                                                    "); 
				sqlBuffer.append("                  from prpcmainorigin p                                                "); 
				sqlBuffer.append("                 where case sign(p.startdate - p.underwriteenddate)                    "); 
				sqlBuffer.append("                         when 1 then                                                   "); 
				sqlBuffer.append("                          p.startdate                                                  "); 
				sqlBuffer.append("                         else                                                          "); 
				sqlBuffer.append("                          p.underwriteenddate                                          "); 
				sqlBuffer.append("                       end between date '" + startDate +  "' and date '" + realEndDate + "'     "); 
				sqlBuffer.append("                   and p.underwriteflag in ('1', '3')                                  "); 
				sqlBuffer.append("                   and substr(p.othflag, 8, 1) != 'N'                                  "); 
				sqlBuffer.append("                   and substr(p.othflag, 7, 1) != 'N'                                  "); 
				if ("0".equals(dataFlag)){
					sqlBuffer.append("            and p.riskcode in                               \t\t\t\t\t\t"); 
					sqlBuffer.append("                (select riskcode                            \t\t\t\t\t\t"); 
					sqlBuffer.append("                   from fhxrisk                        \t\t\t\t\t\t    "); 
					sqlBuffer.append("                  where treatyno = '" + treatyNo + "'   )           \t\t\t"); 
				}else{
					sqlBuffer.append("            and p.riskcode in                               \t\t\t\t\t\t"); 
					sqlBuffer.append("                (select riskcode                            \t\t\t\t\t\t"); 
					sqlBuffer.append("                   from fhriskconfig                        \t\t\t\t\t\t"); 
					sqlBuffer.append("                  where riskcategorycode in                 \t\t\t\t\t\t"); 
					sqlBuffer.append("                        (select riskcode                    \t\t\t\t\t\t"); 
					sqlBuffer.append("                           from fhxrisk                     \t\t\t\t\t\t"); 
					sqlBuffer.append("                          where treatyno = '" + treatyNo + "' ))           \t\t\t"); 
				}
				sqlBuffer.append("                   and p.comcode in                                                    "); 
				sqlBuffer.append("                       (select comcode                                                 "); 
			    sqlBuffer.append("                          from prpdcompany dc                                          "); 
			    sqlBuffer.append("                         where validstatus = '1'                                       "); 
				sqlBuffer.append("                         start with comcode in                                         "); 
				sqlBuffer.append("                                    (select comcode                                    "); 
				sqlBuffer.append("                                       from fhxcompany                                 "); 
				sqlBuffer.append("                                      where treatyno = '" + treatyNo + "')                 "); 
				sqlBuffer.append("                        connect by prior comcode = uppercomcode                        "); 
				sqlBuffer.append("                               and prior comcode != comcode)                           "); 
				sqlBuffer.append("                                                                                       "); 
				sqlBuffer.append("                union all                                                              "); 
				sqlBuffer.append("                select pm.riskcode,                                                    "); 
				sqlBuffer.append("                       pm.businesstype1,                                               "); 
				sqlBuffer.append("                       pm.policytype,                                                  "); 
				sqlBuffer.append("                       pm.comcode,                                                     "); 
				sqlBuffer.append("                       pm.chgpremium    as sumpremium,                                 "); 
				sqlBuffer.append("                       0                as sumpaid                                     "); 
				sqlBuffer.append("                  from prppmain pm, prpphead pd                                        "); 
				sqlBuffer.append("                 where pm.endorseno = pd.endorseno                                     "); 
				sqlBuffer.append("                 and case sign(pd.validdate - pd.underwriteenddate)                    "); 
				sqlBuffer.append("                         when 1 then                                                   "); 
				sqlBuffer.append("                          pd.validdate                                                 "); 
				sqlBuffer.append("                         else                                                          "); 
				sqlBuffer.append("                          pd.underwriteenddate                                         "); 
				sqlBuffer.append("                       end between date '" + startDate +  "' and date '" + realEndDate + "'     "); 
				sqlBuffer.append("                     and case   when pm.startdate - pm.underwriteenddate > 0 then      "); 
				sqlBuffer.append("                          pm.startdate                                                 "); 
				sqlBuffer.append("                         else                                                          "); 
				sqlBuffer.append("                          pm.underwriteenddate                                         "); 
				sqlBuffer.append("                       end between date '" + startDate +  "' and date '" + realEndDate + "'     "); 
				sqlBuffer.append("                   and substr(pm.othflag, 8, 1) != 'N'                                 "); 
				sqlBuffer.append("                   and substr(pm.othflag, 7, 1) != 'N'                                 "); 
				sqlBuffer.append("                   and pd.underwriteflag in ('1', '3')                                 "); 
				if ("0".equals(dataFlag)){
					sqlBuffer.append("            and pm.riskcode in                               \t\t\t\t\t\t"); 
					sqlBuffer.append("                (select riskcode                            \t\t\t\t\t\t"); 
					sqlBuffer.append("                   from fhxrisk                        \t\t\t\t\t\t    "); 
					sqlBuffer.append("                  where treatyno = '" + treatyNo + "'   )           \t\t\t"); 
				}else{
					sqlBuffer.append("            and pm.riskcode in                               \t\t\t\t\t\t"); 
					sqlBuffer.append("                (select riskcode                            \t\t\t\t\t\t"); 
					sqlBuffer.append("                   from fhriskconfig                        \t\t\t\t\t\t"); 
					sqlBuffer.append("                  where riskcategorycode in                 \t\t\t\t\t\t"); 
					sqlBuffer.append("                        (select riskcode                    \t\t\t\t\t\t"); 
					sqlBuffer.append("                           from fhxrisk                     \t\t\t\t\t\t"); 
					sqlBuffer.append("                          where treatyno = '" + treatyNo + "' ))           \t\t\t"); 
				}
				sqlBuffer.append("                   and pm.comcode in                                                   "); 
				sqlBuffer.append("                       (select comcode                                                 "); 
			    sqlBuffer.append("                          from prpdcompany dc                                          "); 
			    sqlBuffer.append("                         where validstatus = '1'                                       "); 
				sqlBuffer.append("                         start with comcode in                                         "); 
				sqlBuffer.append("                                    (select comcode                                    "); 
				sqlBuffer.append("                                       from fhxcompany                                 "); 
				sqlBuffer.append("                                      where treatyno = '" + treatyNo + "')                 "); 
				sqlBuffer.append("                        connect by prior comcode = uppercomcode                        "); 
				sqlBuffer.append("                               and prior comcode != comcode)                           "); 
				sqlBuffer.append("                union all                                                              "); 
				sqlBuffer.append("                select cm.riskcode,                                                    "); 
				sqlBuffer.append("                       cm.businesstype1,                                               "); 
				sqlBuffer.append("                       cm.policytype,                                                  "); 
				sqlBuffer.append("                       cm.comcode as comcode,                                          "); 
				sqlBuffer.append("                       0 as sumpremium,                                                "); 
				sqlBuffer.append("                       sum(e.sumpaid) as sumpaid                                       "); 
				sqlBuffer.append("                  from prplcompensate e, prpcmain cm                                   "); 
				sqlBuffer.append("                 where e.policyno = cm.policyno                                        "); 
				sqlBuffer.append("                   and e.underwriteflag in ('1', '3')                                  "); 
				sqlBuffer.append("                   and e.underwriteenddate between                                     "); 
				sqlBuffer.append("                       to_date('" + startDate +  " 00:00:00', 'yyyy-mm-dd Hh24:mi:ss') and  "); 
				sqlBuffer.append("                       to_date('" + realEndDate  + " 23:59:59', 'yyyy-mm-dd Hh24:mi:ss')    "); 
				if ("0".equals(dataFlag)){
					sqlBuffer.append("            and cm.riskcode in                               \t\t\t\t\t\t"); 
					sqlBuffer.append("                (select riskcode                            \t\t\t\t\t\t"); 
					sqlBuffer.append("                   from fhxrisk                        \t\t\t\t\t\t    "); 
					sqlBuffer.append("                  where treatyno = '" + treatyNo + "'   )           \t\t\t"); 
				}else{
					sqlBuffer.append("            and cm.riskcode in                               \t\t\t\t\t\t"); 
					sqlBuffer.append("                (select riskcode                            \t\t\t\t\t\t"); 
					sqlBuffer.append("                   from fhriskconfig                        \t\t\t\t\t\t"); 
					sqlBuffer.append("                  where riskcategorycode in                 \t\t\t\t\t\t"); 
					sqlBuffer.append("                        (select riskcode                    \t\t\t\t\t\t"); 
					sqlBuffer.append("                           from fhxrisk                     \t\t\t\t\t\t"); 
					sqlBuffer.append("                          where treatyno = '" + treatyNo + "' ))           \t\t\t"); 
				}
				sqlBuffer.append("                   and cm.comcode in                                                   "); 
				sqlBuffer.append("                       (select comcode                                                 "); 
			    sqlBuffer.append("                          from prpdcompany dc                                          "); 
			    sqlBuffer.append("                         where validstatus = '1'                                       "); 
				sqlBuffer.append("                         start with comcode in                                         "); 
				sqlBuffer.append("                                    (select comcode                                    "); 
				sqlBuffer.append("                                       from fhxcompany                                 "); 
				sqlBuffer.append("                                      where treatyno = '" + treatyNo + "')                 "); 
				sqlBuffer.append("                        connect by prior comcode = uppercomcode                        "); 
				sqlBuffer.append("                               and prior comcode != comcode)                           "); 
				sqlBuffer.append("                   and case sign(cm.startdate - cm.underwriteenddate)                  "); 
				sqlBuffer.append("                         when 1 then                                                   "); 
				sqlBuffer.append("                          cm.startdate                                                 "); 
				sqlBuffer.append("                         else                                                          "); 
				sqlBuffer.append("                          cm.underwriteenddate                                         "); 
				sqlBuffer.append("                       end between date '" + startDate +  "' and date '" + realEndDate + "'     "); 
				sqlBuffer.append("                   and cm.underwriteflag in ('1', '3')                                 "); 
				sqlBuffer.append("                 group by cm.comcode,                                                  "); 
				sqlBuffer.append("                          cm.riskcode,                                                 "); 
				sqlBuffer.append("                          cm.businesstype1,                                            "); 
				sqlBuffer.append("                          cm.policytype                                                "); 
				//ttyXlbase为1时另加prplcompensatefy中的赔款
				if ("1".equals(ttyXlbase)){
					sqlBuffer.append("                union all                                                              "); 
					sqlBuffer.append("                select cm.riskcode,                                                    "); 
					sqlBuffer.append("                       cm.businesstype1,                                               "); 
					sqlBuffer.append("                       cm.policytype,                                                  "); 
					sqlBuffer.append("                       cm.comcode as comcode,                                          "); 
					sqlBuffer.append("                       0 as sumpremium,                                                "); 
					sqlBuffer.append("                       sum(e.sumpaid) as sumpaid                                       "); 
					sqlBuffer.append("                  from prplcompensatefy e, prpcmain cm                                 "); 
					sqlBuffer.append("                 where e.policyno = cm.policyno                                        "); 
					sqlBuffer.append("                   and e.underwriteflag in ('1', '3')                                  "); 
					sqlBuffer.append("                   and e.underwriteenddate between                                     "); 
					sqlBuffer.append("                       to_date('" + startDate +  " 00:00:00', 'yyyy-mm-dd Hh24:mi:ss') and     "); 
					sqlBuffer.append("                       to_date('" + realEndDate +  " 23:59:59', 'yyyy-mm-dd Hh24:mi:ss')         "); 
					if ("0".equals(dataFlag)){
						sqlBuffer.append("            and cm.riskcode in                               \t\t\t\t\t\t"); 
						sqlBuffer.append("                (select riskcode                            \t\t\t\t\t\t"); 
						sqlBuffer.append("                   from fhxrisk                        \t\t\t\t\t\t    "); 
						sqlBuffer.append("                  where treatyno = '" + treatyNo + "'   )           \t\t\t"); 
					}else{
						sqlBuffer.append("            and cm.riskcode in                               \t\t\t\t\t\t"); 
						sqlBuffer.append("                (select riskcode                            \t\t\t\t\t\t"); 
						sqlBuffer.append("                   from fhriskconfig                        \t\t\t\t\t\t"); 
						sqlBuffer.append("                  where riskcategorycode in                 \t\t\t\t\t\t"); 
						sqlBuffer.append("                        (select riskcode                    \t\t\t\t\t\t"); 
						sqlBuffer.append("                           from fhxrisk                     \t\t\t\t\t\t"); 
						sqlBuffer.append("                          where treatyno = '" + treatyNo + "' ))           \t\t\t"); 
					}
					sqlBuffer.append("                   and cm.comcode in                                                   "); 
					sqlBuffer.append("                       (select comcode                                                 "); 
				    sqlBuffer.append("                          from prpdcompany dc                                          "); 
				    sqlBuffer.append("                         where validstatus = '1'                                       "); 
					sqlBuffer.append("                         start with comcode in                                         "); 
					sqlBuffer.append("                                    (select comcode                                    "); 
					sqlBuffer.append("                                       from fhxcompany                                 "); 
					sqlBuffer.append("                                      where treatyno = '" + treatyNo + "')                     "); 
					sqlBuffer.append("                        connect by prior comcode = uppercomcode                        "); 
					sqlBuffer.append("                               and prior comcode != comcode)                           "); 
					sqlBuffer.append("                   and case sign(cm.startdate - cm.underwriteenddate)                  "); 
					sqlBuffer.append("                         when 1 then                                                   "); 
					sqlBuffer.append("                          cm.startdate                                                 "); 
					sqlBuffer.append("                         else                                                          "); 
					sqlBuffer.append("                          cm.underwriteenddate                                         "); 
					sqlBuffer.append("                       end between date '" + startDate +  "' and date '" + realEndDate + "'     "); 
					sqlBuffer.append("                   and cm.underwriteflag in ('1', '3')                                 "); 
					sqlBuffer.append("                 group by cm.comcode,                                                  "); 
					sqlBuffer.append("                          cm.riskcode,                                                 "); 
					sqlBuffer.append("                          cm.businesstype1,                                            "); 
					sqlBuffer.append("                          cm.policytype                                                "); 
				}
				sqlBuffer.append("            ) t                                                                            "); 
				sqlBuffer.append("        ) t                                                                               "); 
				sqlBuffer.append(" group by comcode, riskcode, businesstype1, policytype                                     "); 
				
				// These rows are added after the detail rows in the same collection, so callers
				// get the detail rows first and the '00' totals after them.
				rs = dbManager.executeQuery(sqlBuffer.toString());
				
				while(rs.next()) {
					dto = new FhxPayRateInfoDto();
					dto.setTreatyNo(treatyNo);
					dto.setSerialNo(serialNo);
					dto.setAccPeriod("C");
					dto.setRiskCode(dbManager.getString(rs,1));
					dto.setBusiNessType1(dbManager.getString(rs,2));
					dto.setPolicyType(dbManager.getString(rs,3));
					dto.setComCode(dbManager.getString(rs,4));
					dto.setSumPremium(dbManager.getDouble(rs,5));
					dto.setSumPaid(dbManager.getDouble(rs,6));
					dto.setPaidRate(dbManager.getDouble(rs,7));
					dto.setStartDate(new DateTime(startDate));	 
					dto.setEndDate(new DateTime(realEndDate));    
					dto.setFlag("1");
					dto.setSumValidPaid(0.0);
					dto.setYearMonth(yearMonth);
					dto.setCreateDate(new DateTime(nowDate));
					c.add(dto);
				}
			
			// Closes the result set of the second query before the collection is returned.
			rs.close();
			return c;
		} catch(Exception e) {
			throw e;
		} finally {
			// Runs on success and on failure, so the connection is released either way.
			dbManager.close();
		}
		
	}
}
