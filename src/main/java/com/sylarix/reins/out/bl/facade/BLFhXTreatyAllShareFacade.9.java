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
 * Builds pay-rate summary rows for one reinsurance treaty from premium and claim data within a
 * date range. Each call opens its own connection and returns the DTOs without storing them.
 */
public class BLFhXTreatyAllShareFacade {
    /**
     * Generate the FhxPayRateInfoDto for retention, group by riskcode, businesstype1 and policytype
     */
    public Collection genFhxPayRateInfoReten(String treatyNo,String startDate,
    		String realEndDate,String nowDate,String itemCode,String ttyXlbase,
    		String yearMonth,int serialNo, String dataFlag) throws Exception {
        // Preconditions: startDate and realEndDate are yyyy-mm-dd strings, because they feed
        // Oracle `date` literals and to_date with that format. The result is built by two queries
        // of the same shape: the first maps policy types, the second fixes them to '00'.
        DBManager dbManager = new DBManager();
        // The raw arguments are kept before escaping because the DTOs and the DateTime values must
        // receive the text as passed, not the doubled-quote form used inside SQL. Example: a'b is
        // written into SQL as a''b but stored on the DTO as a'b.
        final String treatyNoValue = treatyNo;
        final String startDateValue = startDate;
        final String realEndDateValue = realEndDate;
        // Only these three values are concatenated into SQL, and each is placed between single
        // quotes. dataFlag and ttyXlbase are only compared with constants. A null treatyNo stays
        // null and is concatenated as the text null.
        treatyNo = escapeSqlLiteral(treatyNo);
        startDate = escapeSqlLiteral(startDate);
        realEndDate = escapeSqlLiteral(realEndDate);
        StringBuffer sqlBuffer = new StringBuffer();
        // The outer select fixes the column order that the result loops read by position: 1
        // riskcode, 2 businesstype1, 3 policytype, 4 comcode, 5 premium, 6 paid, 7 rate.
        // Reordering here requires the same change in both loops.
        sqlBuffer
            .append("select riskcode,                                                                        ");
        sqlBuffer
            .append("       businesstype1,                                                                   ");
        sqlBuffer
            .append("       policytype,                                                                      ");
        sqlBuffer
            .append("       comcode,                                                                         ");
        sqlBuffer
            .append("       sum(t.sumpremium) as sumpremium,                                                 ");
        sqlBuffer
            .append("       sum(t.sumpaid) as sumpaid,                                                       ");
        // The paid rate is a percentage rounded to 6 decimals and is computed only after the outer
        // grouping. Before that, premium rows carry 0 paid and claim rows carry 0 premium.
        // Example: premium 2000 and paid 150 in one group give 150 / 2000 * 100 = 7.5. A group
        // whose premium sums to 0 gets rate 0 instead of a division error.
        sqlBuffer.append("       case when sum(t.sumpremium)=0 then 0  \t\t\t\t\t\t\t\t\t\t\t  ");
        sqlBuffer.append("       else round(sum(t.sumpaid)/sum(t.sumpremium)*100,6) end as paidrate              ");
        sqlBuffer.append("  from (select riskcode,                                                               ");
        sqlBuffer.append("               businesstype1,                                                          ");
        // policytype is translated through prpdcode entries of type 'PolicyTypeReinsCP'. A code
        // with no valid entry yields null and forms its own null group in the outer query. More
        // than one valid entry for a code makes the statement fail.
        sqlBuffer
            .append("               (select newcodecode                                                     ");
        sqlBuffer.append("                  from prpdcode dc                                                     ");
        sqlBuffer.append("                 where codetype = 'PolicyTypeReinsCP'                                  ");
        sqlBuffer.append("                   and validstatus = '1'                                               ");
        sqlBuffer.append("                   and dc.codecode = t.policytype) as policytype,                      ");
        // The reporting company is rewritten before the outer grouping. The key is the company's
        // serviceflag joined as text to businesstype1. If serviceflag is null, nvl supplies 0. If
        // t.comcode has no prpdcompany row, the scalar subquery yields null, which Oracle's ||
        // treats as empty, so the key is just businesstype1. A key of '101' (for example
        // serviceflag '1' with businesstype1 '01') takes the first replacement below; any other
        // key takes the hierarchy-walk replacement.
        sqlBuffer
			  .append("\t\t\t         decode((select nvl(dc.serviceflag, 0)                          ");
        sqlBuffer.append("\t\t\t           from prpdcompany dc                                          ");
        sqlBuffer.append("\t\t\t          where dc.comcode = t.comcode) || t.businesstype1,             ");
        sqlBuffer.append("\t\t\t        '101',                                                          ");
        // In the '101' case the replacement is the company that shares t.comcode's uppercomcode
        // and has centerflag '1' and flag '2'. It is a scalar subquery, so more than one match
        // makes the whole statement fail, and no match yields a null comcode.
        sqlBuffer.append("\t\t\t        (select comcode                                                 ");
        sqlBuffer.append("\t\t\t           from prpdcompany dc                                          ");
        sqlBuffer.append("\t\t\t          where exists (select 1                                        ");
        sqlBuffer.append("\t\t\t                   from prpdcompany d                                   ");
        sqlBuffer.append("\t\t\t                  where dc.uppercomcode = d.uppercomcode                ");
        sqlBuffer.append("\t\t\t                    and d.comcode = t.comcode)                          ");
        sqlBuffer.append("\t\t\t            and centerflag = '1'                                        ");
        sqlBuffer.append("\t\t\t            and flag = '2'),                                            ");
        // Otherwise the walk runs upward from t.comcode through uppercomcode and keeps valid
        // companies with centerflag '1'. first_value over comlevel desc picks the one with the
        // highest comlevel. distinct collapses the repeated value to a single row so the scalar
        // subquery can return it. With no such company on the path, comcode is null.
        sqlBuffer.append("\t\t\t        (select distinct first_value(comcode) over(order by comlevel desc)       ");
        sqlBuffer.append("\t\t\t           from prpdcompany dc                                          ");
        sqlBuffer.append("\t\t\t          where centerflag = '1'                                        ");
        sqlBuffer.append("\t\t\t            and validstatus = '1'                                       ");
        sqlBuffer.append("\t\t\t          start with comcode = t.comcode                                ");
        sqlBuffer.append("\t\t\t         connect by prior uppercomcode = comcode                        ");
        // The "prior comcode != comcode" test stops the walk at a root whose uppercomcode is its
        // own comcode; without it Oracle reports a CONNECT BY loop.
        sqlBuffer.append("\t\t\t                and prior comcode != comcode)) as comcode,              ");
        sqlBuffer.append("               t.sumpremium as sumpremium,                                             ");
        sqlBuffer
            .append("               t.sumpaid as sumpaid                                                    ");
        // The inner union stacks four sources with one measure each. Policies (opttype 'P') and
        // endorsements (opttype 'E') supply premium with paid 0. Claims (opttype 'C' or 'F')
        // supply paid with premium 0. The optional salvage branch also supplies paid with premium
        // 0. All sources must keep the same six columns in the same order, or the union fails.
        sqlBuffer
            .append("          from (select p.riskcode,                                                     ");
        sqlBuffer.append("                       p.businesstype1,                                                ");
        sqlBuffer.append("                       p.policytype,                                                   ");
        sqlBuffer.append("                       p.comcode,                                                      ");
        // In this pass, premium comes from the fsobranch row rather than the policy. A policy
        // joined to several matching fsobranch rows contributes each row's premium.
        sqlBuffer.append("                       d.premium as sumpremium,                                                   ");
        sqlBuffer
            .append("                       0 as sumpaid                                                    ");
        // fsobranch links to the policy through fcorepolicy: recertifyno to repolicyno, then
        // policyno. Only reinsmode '181' or '182' rows qualify.
        sqlBuffer.append("                  from prpcmainorigin p ,fsobranch  d ,fcorepolicy co                                 ");
        sqlBuffer.append("                 where d.recertifyno = co.repolicyno                                         ");
        sqlBuffer.append("                 and p.policyno = co.policyno                                         ");
        sqlBuffer.append("                 and d.reinsmode in ('182' , '181')                                    ");
        sqlBuffer.append("                 and d.opttype = 'P'                                                   ");
        // startDate and realEndDate go into Oracle `date` literals, so they must be in yyyy-mm-dd
        // form. Both ends are inclusive.
        sqlBuffer.append("                 and p.startdate between date '" + startDate + "' and date '" + realEndDate
                + "'     ");
        sqlBuffer
            .append("                   and p.underwriteflag in ('1', '3')                                  ");
        // substr is 1-based, so these tests read the 7th and 8th characters of othflag. When
        // othflag is null or too short, substr gives null, "!= 'N'" is not true, and the policy is
        // excluded rather than kept.
        sqlBuffer
            .append("                   and substr(p.othflag, 8, 1) != 'N'                                  ");
        sqlBuffer
            .append("                   and substr(p.othflag, 7, 1) != 'N'                                  ");
      // When dataFlag is "0", the fhxrisk entries for the treaty are matched against riskcode
      // directly. Any other value, including null, treats them as risk category codes and expands
      // them through fhriskconfig. The same choice is repeated in every branch of both passes.
      if ("0".equals(dataFlag)) {
      	sqlBuffer.append("            and p.riskcode in                               \t\t\t\t\t\t");
      	sqlBuffer.append("                (select riskcode                            \t\t\t\t\t\t");
      	sqlBuffer.append("                   from fhxrisk                        \t\t\t\t\t\t    ");
      	sqlBuffer.append("                  where treatyno = '" + treatyNo + "'   )           \t\t\t");
      	} else {
      		sqlBuffer.append("            and p.riskcode in                               \t\t\t\t\t\t");
      		sqlBuffer.append("                (select riskcode                            \t\t\t\t\t\t");
      		sqlBuffer.append("                   from fhriskconfig                        \t\t\t\t\t\t");
      		sqlBuffer.append("                  where riskcategorycode in                 \t\t\t\t\t\t");
      		sqlBuffer.append("                        (select riskcode                    \t\t\t\t\t\t");
      		sqlBuffer.append("                           from fhxrisk                     \t\t\t\t\t\t");
      		sqlBuffer.append("                          where treatyno = '" + treatyNo + "' ))           \t\t\t");
      	}
        // The company filter takes every company under the treaty's fhxcompany roots, walking
        // downward. In an Oracle hierarchical query the validstatus test is applied after CONNECT
        // BY. An invalid intermediate company is therefore dropped itself, but it does not cut off
        // its valid descendants.
        sqlBuffer
            .append("                   and p.comcode in                                                    ");
        sqlBuffer
            .append("                       (select comcode                                                 ");
        sqlBuffer
            .append("                          from prpdcompany dc                                          ");
        sqlBuffer
            .append("                         where validstatus = '1'                                       ");
        sqlBuffer
            .append("                         start with comcode in                                         ");
        sqlBuffer
            .append("                                    (select comcode                                    ");
        sqlBuffer
            .append("                                       from fhxcompany                                 ");
        sqlBuffer.append("                                      where treatyno = '" + treatyNo + "')                 ");
        sqlBuffer
            .append("                        connect by prior comcode = uppercomcode                        ");
        sqlBuffer
            .append("                               and prior comcode != comcode)                           ");
        sqlBuffer
            .append("                                                                                       ");
        sqlBuffer
            .append("                union all                                                              ");
        sqlBuffer
            .append("                select pm.riskcode,                                                    ");
        sqlBuffer
            .append("                       pm.businesstype1,                                               ");
        sqlBuffer
            .append("                       pm.policytype,                                                  ");
        sqlBuffer
            .append("                       pm.comcode,                                                     ");
        sqlBuffer.append("                       d.premium    as sumpremium,                                     ");
        sqlBuffer
            .append("                       0                as sumpaid                                     ");
        sqlBuffer
            .append("                  from prppmain pm, prpphead pd ,fsobranch  d ,fporeendor po           ");
        sqlBuffer.append("                 where d.recertifyno = po.reendorno                                    ");
        sqlBuffer.append("                 and po.endorno = pd.endorseno                                         ");
        sqlBuffer.append("                 and pm.endorseno = pd.endorseno                                       ");
        sqlBuffer.append("                 and d.reinsmode in ('182' , '181')                                    ");
        sqlBuffer.append("                 and d.opttype = 'E'                                                   ");
        // For endorsements, the later of validdate and underwriteenddate must fall in the period.
        // sign 1 selects validdate; a result of 0, a negative or a null selects underwriteenddate.
        // Example: validdate on day 10 and underwriteenddate on day 5 test day 10.
        sqlBuffer
            .append("                 and case sign(pd.validdate - pd.underwriteenddate)                    ");
        sqlBuffer.append("                         when 1 then                                                   ");
        sqlBuffer.append("                          pd.validdate                                                 ");
        sqlBuffer.append("                         else                                                          ");
        sqlBuffer.append("                          pd.underwriteenddate                                         ");
        sqlBuffer
            .append("                       end between date '" + startDate + "' and date '" + realEndDate + "'     ");
        // An endorsement must also have a pm.startdate inside the same period, in addition to the
        // date rule above.
        sqlBuffer
            .append("                   and pm.startdate  between date '" + startDate + "' and date '" + realEndDate
                    + "'     ");
        sqlBuffer
            .append("                   and substr(pm.othflag, 8, 1) != 'N'                                 ");
        sqlBuffer
            .append("                   and substr(pm.othflag, 7, 1) != 'N'                                 ");
        sqlBuffer
            .append("                   and pd.underwriteflag in ('1', '3')                                 ");
      if ("0".equals(dataFlag)) {
	      	sqlBuffer.append("            and pm.riskcode in                               \t\t\t\t\t\t");
	      	sqlBuffer.append("                (select riskcode                            \t\t\t\t\t\t");
	      	sqlBuffer.append("                   from fhxrisk                        \t\t\t\t\t\t    ");
	      	sqlBuffer.append("                  where treatyno = '" + treatyNo + "'   )           \t\t\t");
	      	} else {
	      		sqlBuffer.append("            and pm.riskcode in                               \t\t\t\t\t\t");
	      		sqlBuffer.append("                (select riskcode                            \t\t\t\t\t\t");
	      		sqlBuffer.append("                   from fhriskconfig                        \t\t\t\t\t\t");
	      		sqlBuffer.append("                  where riskcategorycode in                 \t\t\t\t\t\t");
	      		sqlBuffer.append("                        (select riskcode                    \t\t\t\t\t\t");
	      		sqlBuffer.append("                           from fhxrisk                     \t\t\t\t\t\t");
	      		sqlBuffer.append("                          where treatyno = '" + treatyNo + "' ))           \t\t\t");
	      	}
        sqlBuffer
            .append("                   and pm.comcode in                                                   ");
        sqlBuffer
            .append("                       (select comcode                                                 ");
        sqlBuffer
            .append("                          from prpdcompany dc                                          ");
        sqlBuffer
            .append("                         where validstatus = '1'                                       ");
        sqlBuffer
            .append("                         start with comcode in                                         ");
        sqlBuffer
            .append("                                    (select comcode                                    ");
        sqlBuffer
            .append("                                       from fhxcompany                                 ");
        sqlBuffer.append("                                      where treatyno = '" + treatyNo + "')                 ");
        sqlBuffer
            .append("                        connect by prior comcode = uppercomcode                        ");
        sqlBuffer
            .append("                               and prior comcode != comcode)                           ");
        sqlBuffer
            .append("                union all                                                              ");
        sqlBuffer
            .append("                select cm.riskcode,                                                    ");
        sqlBuffer
            .append("                       cm.businesstype1,                                               ");
        sqlBuffer
            .append("                       cm.policytype,                                                  ");
        sqlBuffer
            .append("                       cm.comcode as comcode,                                          ");
        sqlBuffer
            .append("                       0 as sumpremium,                                                ");
        // Claim rows are pre-summed per cm.comcode, riskcode, businesstype1 and policytype. The
        // outer query then adds them to the premium rows of the same group.
        sqlBuffer
            .append("                       sum(e.sumpaid) as sumpaid                                       ");
        sqlBuffer
            .append("                  from prplcompensate e, prpcmain cm ,fsobranch  d ,florepay lo        ");
        // Claim rows reach fsobranch through florepay. repayno links to recertifyno, and payno,
        // mainclaimno and policyno link to the compensation record.
        sqlBuffer.append("                 where d.recertifyno = lo.repayno                                      ");
        sqlBuffer.append("                 and lo.payno = e.claimno                                              ");
        sqlBuffer.append("                 and lo.mainclaimno = e.compensateno                                 ");
        sqlBuffer.append("                 and lo.policyno = e.policyno                                        ");
        sqlBuffer.append("                 and d.reinsmode in ('181' , '182')                                  ");
        sqlBuffer.append("                 and d.opttype in ('C' , 'F')                                        ");
        sqlBuffer.append("                 and lo.policyno = e.policyno                                        ");
        sqlBuffer
            .append("                   and e.underwriteflag in ('1', '3')                                  ");
        // Claims are bounded by to_date with 00:00:00 and 23:59:59, so any time on the end day is
        // included. The `date` literals used by the other branches compare against midnight, so on
        // those branches a time later than midnight on the end day falls outside.
        sqlBuffer
            .append("                   and e.underwriteenddate between                                     ");
        sqlBuffer
            .append("                       to_date('" + startDate + " 00:00:00', 'yyyy-mm-dd Hh24:mi:ss') and  ");
        sqlBuffer
            .append("                       to_date('" + realEndDate + " 23:59:59', 'yyyy-mm-dd Hh24:mi:ss')    ");
        if ("0".equals(dataFlag)) {
	      	sqlBuffer.append("            and cm.riskcode in                               \t\t\t\t\t\t");
	      	sqlBuffer.append("                (select riskcode                            \t\t\t\t\t\t");
	      	sqlBuffer.append("                   from fhxrisk                        \t\t\t\t\t\t    ");
	      	sqlBuffer.append("                  where treatyno = '" + treatyNo + "'   )           \t\t\t");
	      	} else {
	      		sqlBuffer.append("            and cm.riskcode in                               \t\t\t\t\t\t");
	      		sqlBuffer.append("                (select riskcode                            \t\t\t\t\t\t");
	      		sqlBuffer.append("                   from fhriskconfig                        \t\t\t\t\t\t");
	      		sqlBuffer.append("                  where riskcategorycode in                 \t\t\t\t\t\t");
	      		sqlBuffer.append("                        (select riskcode                    \t\t\t\t\t\t");
	      		sqlBuffer.append("                           from fhxrisk                     \t\t\t\t\t\t");
	      		sqlBuffer.append("                          where treatyno = '" + treatyNo + "' ))           \t\t\t");
	      	}
        sqlBuffer
            .append("                   and cm.comcode in                                                   ");
        sqlBuffer
            .append("                       (select comcode                                                 ");
        sqlBuffer
            .append("                          from prpdcompany dc                                          ");
        sqlBuffer
            .append("                         where validstatus = '1'                                       ");
        sqlBuffer
            .append("                         start with comcode in                                         ");
        sqlBuffer
            .append("                                    (select comcode                                    ");
        sqlBuffer
            .append("                                       from fhxcompany                                 ");
        sqlBuffer
            .append("                                      where treatyno = '" + treatyNo + "')                 ");
        sqlBuffer
            .append("                        connect by prior comcode = uppercomcode                        ");
        sqlBuffer
            .append("                               and prior comcode != comcode)                           ");
        sqlBuffer.append("                   and cm.startdate  between date '" + startDate + "' and date '" + realEndDate
                + "'     ");
        sqlBuffer
            .append("                   and cm.underwriteflag in ('1', '3')                                 ");
        sqlBuffer
            .append("                 group by cm.comcode,                                                  ");
        sqlBuffer
            .append("                          cm.riskcode,                                                 ");
        sqlBuffer
            .append("                          cm.businesstype1,                                            ");
        sqlBuffer
            .append("                          cm.policytype                                                ");
        /**
         * If that Statute Treaty,then the Reinsurance salvage amount be included in the Claim amount
         */

        if ("1".equals(ttyXlbase)) {

            // When ttyXlbase is "1", paid amounts from prplcompensatefy are added as one more
            // union branch; any other value, including null, leaves it out. This branch is joined
            // to prpcmain by policyno only and is not filtered through fsobranch. It still uses
            // the same risk, company, start-date and underwrite filters.
            sqlBuffer
                .append("                union all                                                              ");
            sqlBuffer
                .append("                select cm.riskcode,                                                    ");
            sqlBuffer
                .append("                       cm.businesstype1,                                               ");
            sqlBuffer
                .append("                       cm.policytype,                                                  ");
            sqlBuffer
                .append("                       cm.comcode as comcode,                                          ");
            sqlBuffer
                .append("                       0 as sumpremium,                                                ");
            sqlBuffer.append("                       sum(e.sumpaid) as sumpaid                                       ");
            sqlBuffer.append("                  from prplcompensatefy e, prpcmain cm                                 ");
            sqlBuffer.append("                 where e.policyno = cm.policyno                                        ");
            sqlBuffer.append("                   and e.underwriteflag in ('1', '3')                                  ");
            sqlBuffer
                .append("                   and e.underwriteenddate between                                     ");
            sqlBuffer.append("                       to_date('" + startDate +
                " 00:00:00', 'yyyy-mm-dd Hh24:mi:ss') and     ");
            sqlBuffer.append("                       to_date('" + realEndDate +
                " 23:59:59', 'yyyy-mm-dd Hh24:mi:ss')         ");
           if ("0".equals(dataFlag)) {
	      			sqlBuffer.append("            and cm.riskcode in                               \t\t\t\t\t\t");
	      			sqlBuffer.append("                (select riskcode                            \t\t\t\t\t\t");
	      			sqlBuffer.append("                   from fhxrisk                        \t\t\t\t\t\t    ");
	      			sqlBuffer.append("                  where treatyno = '" + treatyNo + "'   )           \t\t\t");
	      		} else {
	      			sqlBuffer.append("            and cm.riskcode in                               \t\t\t\t\t\t");
	      			sqlBuffer.append("                (select riskcode                            \t\t\t\t\t\t");
	      			sqlBuffer.append("                   from fhriskconfig                        \t\t\t\t\t\t");
	      			sqlBuffer.append("                  where riskcategorycode in                 \t\t\t\t\t\t");
	      			sqlBuffer.append("                        (select riskcode                    \t\t\t\t\t\t");
	      			sqlBuffer.append("                           from fhxrisk                     \t\t\t\t\t\t");
	      			sqlBuffer.append("                          where treatyno = '" + treatyNo + "' ))           \t\t\t");
	      		}
            sqlBuffer
                .append("                   and cm.comcode in                                                   ");
            sqlBuffer
                .append("                       (select comcode                                                 ");
            sqlBuffer
                .append("                          from prpdcompany dc                                          ");
            sqlBuffer
                .append("                         where validstatus = '1'                                       ");
            sqlBuffer
                .append("                         start with comcode in                                         ");
            sqlBuffer
                .append("                                    (select comcode                                    ");
            sqlBuffer
                .append("                                       from fhxcompany                                 ");
            sqlBuffer
                .append("                                      where treatyno = '" + treatyNo + "')                     ");
            sqlBuffer
                .append("                        connect by prior comcode = uppercomcode                        ");
            sqlBuffer
                .append("                               and prior comcode != comcode)                           ");
            sqlBuffer.append("                   and cm.startdate between date '" + startDate + "' and date '" +
                realEndDate + "'     ");
            sqlBuffer
                .append("                   and cm.underwriteflag in ('1', '3')                                 ");
            sqlBuffer
                .append("                 group by cm.comcode,                                                  ");
            sqlBuffer
                .append("                          cm.riskcode,                                                 ");
            sqlBuffer
                .append("                          cm.businesstype1,                                            ");
            sqlBuffer
                .append("                          cm.policytype                                                ");
        }
        // The inner union is aliased t, and so is the mapping layer around it. The decode and
        // policytype subqueries refer to the inner t's columns, so both aliases are needed as
        // written.
        sqlBuffer
            .append("            ) t                                                                            ");
        sqlBuffer
            .append("        ) t                                                                               ");
        // Grouping uses the mapped comcode and mapped policytype. Several source companies that
        // map to the same company merge into one output row.
        sqlBuffer
            .append(" group by comcode, riskcode, businesstype1, policytype                                     ");
        try {
            // The connection is looked up through the JNDI name held under sysconst.REINS_JNDI.
            // The finally block closes it on both the normal and the exception path.
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            new BLFhxPayRateInfoAction();
            // An empty result adds nothing. If neither pass returns rows, an empty collection is
            // returned.
            ResultSet result = dbManager.executeQuery(sqlBuffer.toString());
            FhxPayRateInfoDto fhInfoDto = null;
            Collection fhc = new ArrayList();
            while (result.next()) {
                fhInfoDto = new FhxPayRateInfoDto();
                fhInfoDto.setTreatyNo(treatyNoValue);
                fhInfoDto.setSerialNo(serialNo);
                // AccPeriod "C", Flag "1" and SumValidPaid 0.0 are the same on every row from both
                // passes. Only columns 1 to 7 vary by row.
                fhInfoDto.setAccPeriod("C");
                fhInfoDto.setRiskCode(dbManager.getString(result, 1));
                fhInfoDto.setBusiNessType1(dbManager.getString(result, 2));
                fhInfoDto.setPolicyType(dbManager.getString(result, 3));
                fhInfoDto.setComCode(dbManager.getString(result, 4));
                fhInfoDto.setSumPremium(dbManager.getDouble(result, 5));
                fhInfoDto.setSumPaid(dbManager.getDouble(result, 6));
                fhInfoDto.setPaidRate(dbManager.getDouble(result, 7));
                // Each row gets its own DateTime instances, built from the unescaped argument
                // text. Every DTO in one call shares the same period, yearMonth, serialNo and
                // create date.
                fhInfoDto.setStartDate(new DateTime(startDateValue));
                fhInfoDto.setEndDate(new DateTime(realEndDateValue));
                fhInfoDto.setFlag("1");
                fhInfoDto.setSumValidPaid(0.0);
                fhInfoDto.setYearMonth(yearMonth);
                fhInfoDto.setCreateDate(new DateTime(nowDate));
                fhc.add(fhInfoDto);
            }

            // Second pass: same summary with policy type fixed to '00'
            sqlBuffer = new StringBuffer();
            sqlBuffer
                .append("select riskcode,                                                                        ");
            sqlBuffer
                .append("       businesstype1,                                                                   ");
            sqlBuffer
                .append("       policytype,                                                                      ");
            sqlBuffer
                .append("       comcode,                                                                         ");
            sqlBuffer
                .append("       sum(t.sumpremium) as sumpremium,                                                 ");
            sqlBuffer
                .append("       sum(t.sumpaid) as sumpaid,                                                       ");
            sqlBuffer.append("       case when sum(t.sumpremium)=0 then 0  \t\t\t\t\t\t\t\t\t\t\t  ");
            sqlBuffer.append("       else round(sum(t.sumpaid)/sum(t.sumpremium)*100,6) end as paidrate              ");
            sqlBuffer.append("  from (select riskcode,                                                               ");
            sqlBuffer.append("               businesstype1,                                                          ");
            // The second pass fixes policytype to '00' instead of mapping it. Rows that differ
            // only in policy type collapse into one row per company, risk and business type.
            sqlBuffer
                .append("               '00' as policytype,                      \t\t\t\t\t\t\t");
            sqlBuffer
							.append("\t\t\t         decode((select nvl(dc.serviceflag, 0)                          ");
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
            sqlBuffer
                .append("               t.sumpremium as sumpremium,                                             ");
            sqlBuffer
                .append("               t.sumpaid as sumpaid                                                    ");
            sqlBuffer
                .append("          from (select p.riskcode,                                                     ");
            sqlBuffer.append("                       p.businesstype1,                                                ");
            sqlBuffer.append("                       p.policytype,                                                   ");
            sqlBuffer.append("                       p.comcode,                                                      ");
            // Unlike the first pass, policy premium here comes from p.sumpremium, and the
            // endorsement branch below uses pm.chgpremium. fsobranch only restricts which rows
            // qualify.
            sqlBuffer.append("                       p.sumpremium,                                                   ");
            sqlBuffer
                .append("                       0 as sumpaid                                                    ");
            sqlBuffer.append("                  from prpcmainorigin p ,fsobranch  d ,fcorepolicy co                                 ");
            sqlBuffer.append("                 where d.recertifyno = co.repolicyno                                         ");
            sqlBuffer.append("                 and p.policyno = co.policyno                                         ");
            sqlBuffer.append("                 and d.reinsmode in ('182' , '181')                                    ");
            sqlBuffer.append("                 and d.opttype = 'P'                                                   ");
            sqlBuffer.append("                 and p.startdate between date '" + startDate + "' and date '" + realEndDate
                    + "'     ");
            sqlBuffer
                .append("                   and p.underwriteflag in ('1', '3')                                  ");
            sqlBuffer
                .append("                   and substr(p.othflag, 8, 1) != 'N'                                  ");
            sqlBuffer
                .append("                   and substr(p.othflag, 7, 1) != 'N'                                  ");
            if ("0".equals(dataFlag)) {
		      	sqlBuffer.append("            and p.riskcode in                               \t\t\t\t\t\t");
		      	sqlBuffer.append("                (select riskcode                            \t\t\t\t\t\t");
		      	sqlBuffer.append("                   from fhxrisk                        \t\t\t\t\t\t    ");
		      	sqlBuffer.append("                  where treatyno = '" + treatyNo + "'   )           \t\t\t");
		      	} else {
		      		sqlBuffer.append("            and p.riskcode in                               \t\t\t\t\t\t");
		      		sqlBuffer.append("                (select riskcode                            \t\t\t\t\t\t");
		      		sqlBuffer.append("                   from fhriskconfig                        \t\t\t\t\t\t");
		      		sqlBuffer.append("                  where riskcategorycode in                 \t\t\t\t\t\t");
		      		sqlBuffer.append("                        (select riskcode                    \t\t\t\t\t\t");
		      		sqlBuffer.append("                           from fhxrisk                     \t\t\t\t\t\t");
		      		sqlBuffer.append("                          where treatyno = '" + treatyNo + "' ))           \t\t\t");
		     }
            sqlBuffer
                .append("                   and p.comcode in                                                    ");
            sqlBuffer
                .append("                       (select comcode                                                 ");
            sqlBuffer
                .append("                          from prpdcompany dc                                          ");
            sqlBuffer
                .append("                         where validstatus = '1'                                       ");
            sqlBuffer
                .append("                         start with comcode in                                         ");
            sqlBuffer
                .append("                                    (select comcode                                    ");
            sqlBuffer
                .append("                                       from fhxcompany                                 ");
            sqlBuffer.append("                                      where treatyno = '" + treatyNo + "')                 ");
            sqlBuffer
                .append("                        connect by prior comcode = uppercomcode                        ");
            sqlBuffer
                .append("                               and prior comcode != comcode)                           ");
            sqlBuffer
                .append("                                                                                       ");
            sqlBuffer
                .append("                union all                                                              ");
            sqlBuffer
                .append("                select pm.riskcode,                                                    ");
            sqlBuffer
                .append("                       pm.businesstype1,                                               ");
            sqlBuffer
                .append("                       pm.policytype,                                                  ");
            sqlBuffer
                .append("                       pm.comcode,                                                     ");
            sqlBuffer
                .append("                       pm.chgpremium    as sumpremium,                                 ");
            sqlBuffer
                .append("                       0                as sumpaid                                     ");
            sqlBuffer
                .append("                  from prppmain pm, prpphead pd ,fsobranch  d ,fporeendor po           ");
            sqlBuffer.append("                 where d.recertifyno = po.reendorno                                    ");
            sqlBuffer.append("                 and po.endorno = pd.endorseno                                         ");
            sqlBuffer.append("                 and pm.endorseno = pd.endorseno                                       ");
            sqlBuffer.append("                 and d.reinsmode in ('182' , '181')                                    ");
            sqlBuffer.append("                 and d.opttype = 'E'                                                   ");
            sqlBuffer
                .append("                 and case sign(pd.validdate - pd.underwriteenddate)                    ");
            sqlBuffer.append("                         when 1 then                                                   ");
            sqlBuffer.append("                          pd.validdate                                                 ");
            sqlBuffer.append("                         else                                                          ");
            sqlBuffer.append("                          pd.underwriteenddate                                         ");
            sqlBuffer
                .append("                       end between date '" + startDate + "' and date '" + realEndDate + "'     ");
            sqlBuffer
                .append("                     and pm.startdate between date '" + startDate + "' and date '" + realEndDate
                        + "'     ");
            sqlBuffer
                .append("                   and substr(pm.othflag, 8, 1) != 'N'                                 ");
            sqlBuffer
                .append("                   and substr(pm.othflag, 7, 1) != 'N'                                 ");
            sqlBuffer
                .append("                   and pd.underwriteflag in ('1', '3')                                 ");
            if ("0".equals(dataFlag)) {
		      	sqlBuffer.append("            and pm.riskcode in                               \t\t\t\t\t\t");
		      	sqlBuffer.append("                (select riskcode                            \t\t\t\t\t\t");
		      	sqlBuffer.append("                   from fhxrisk                        \t\t\t\t\t\t    ");
		      	sqlBuffer.append("                  where treatyno = '" + treatyNo + "'   )           \t\t\t");
		      	} else {
		      		sqlBuffer.append("            and pm.riskcode in                               \t\t\t\t\t\t");
		      		sqlBuffer.append("                (select riskcode                            \t\t\t\t\t\t");
		      		sqlBuffer.append("                   from fhriskconfig                        \t\t\t\t\t\t");
		      		sqlBuffer.append("                  where riskcategorycode in                 \t\t\t\t\t\t");
		      		sqlBuffer.append("                        (select riskcode                    \t\t\t\t\t\t");
		      		sqlBuffer.append("                           from fhxrisk                     \t\t\t\t\t\t");
		      		sqlBuffer.append("                          where treatyno = '" + treatyNo + "' ))           \t\t\t");
		     }
            sqlBuffer
                .append("                   and pm.comcode in                                                   ");
            sqlBuffer
                .append("                       (select comcode                                                 ");
            sqlBuffer
                .append("                          from prpdcompany dc                                          ");
            sqlBuffer
                .append("                         where validstatus = '1'                                       ");
            sqlBuffer
                .append("                         start with comcode in                                         ");
            sqlBuffer
                .append("                                    (select comcode                                    ");
            sqlBuffer
                .append("                                       from fhxcompany                                 ");
            sqlBuffer.append("                                      where treatyno = '" + treatyNo + "')                 ");
            sqlBuffer
                .append("                        connect by prior comcode = uppercomcode                        ");
            sqlBuffer
                .append("                               and prior comcode != comcode)                           ");
            sqlBuffer
                .append("                union all                                                              ");
            sqlBuffer
                .append("                select cm.riskcode,                                                    ");
            sqlBuffer
                .append("                       cm.businesstype1,                                               ");
            sqlBuffer
                .append("                       cm.policytype,                                                  ");
            sqlBuffer
                .append("                       cm.comcode as comcode,                                          ");
            sqlBuffer
                .append("                       0 as sumpremium,                                                ");
            sqlBuffer
                .append("                       sum(e.sumpaid) as sumpaid                                       ");
            sqlBuffer
                .append("                  from prplcompensate e, prpcmain cm ,fsobranch  d ,florepay lo        ");
            sqlBuffer.append("                 where d.recertifyno = lo.repayno                                      ");
            sqlBuffer.append("                 and lo.payno = e.claimno                                              ");
            sqlBuffer.append("                 and lo.mainclaimno = e.compensateno                                 ");
            sqlBuffer.append("                 and lo.policyno = e.policyno                                        ");
            sqlBuffer.append("                 and d.reinsmode in ('181' , '182')                                  ");
            sqlBuffer.append("                 and d.opttype in ('C' , 'F')                                        ");
            sqlBuffer
                .append("                   and e.underwriteflag in ('1', '3')                                  ");
            sqlBuffer
                .append("                   and e.underwriteenddate between                                     ");
            sqlBuffer
                .append("                       to_date('" + startDate + " 00:00:00', 'yyyy-mm-dd Hh24:mi:ss') and  ");
            sqlBuffer
                .append("                       to_date('" + realEndDate + " 23:59:59', 'yyyy-mm-dd Hh24:mi:ss')    ");
            if ("0".equals(dataFlag)) {
		      	sqlBuffer.append("            and cm.riskcode in                               \t\t\t\t\t\t");
		      	sqlBuffer.append("                (select riskcode                            \t\t\t\t\t\t");
		      	sqlBuffer.append("                   from fhxrisk                        \t\t\t\t\t\t    ");
		      	sqlBuffer.append("                  where treatyno = '" + treatyNo + "'   )           \t\t\t");
		      	} else {
		      		sqlBuffer.append("            and cm.riskcode in                               \t\t\t\t\t\t");
		      		sqlBuffer.append("                (select riskcode                            \t\t\t\t\t\t");
		      		sqlBuffer.append("                   from fhriskconfig                        \t\t\t\t\t\t");
		      		sqlBuffer.append("                  where riskcategorycode in                 \t\t\t\t\t\t");
		      		sqlBuffer.append("                        (select riskcode                    \t\t\t\t\t\t");
		      		sqlBuffer.append("                           from fhxrisk                     \t\t\t\t\t\t");
		      		sqlBuffer.append("                          where treatyno = '" + treatyNo + "' ))           \t\t\t");
		      	}
            sqlBuffer
                .append("                   and cm.comcode in                                                   ");
            sqlBuffer
                .append("                       (select comcode                                                 ");
            sqlBuffer
                .append("                          from prpdcompany dc                                          ");
            sqlBuffer
                .append("                         where validstatus = '1'                                       ");
            sqlBuffer
                .append("                         start with comcode in                                         ");
            sqlBuffer
                .append("                                    (select comcode                                    ");
            sqlBuffer
                .append("                                       from fhxcompany                                 ");
            sqlBuffer
                .append("                                      where treatyno = '" + treatyNo + "')                 ");
            sqlBuffer
                .append("                        connect by prior comcode = uppercomcode                        ");
            sqlBuffer
                .append("                               and prior comcode != comcode)                           ");
            // Unlike the first pass, this claim branch tests the later of cm.startdate and
            // cm.underwriteenddate against the period instead of cm.startdate alone. The same sign
            // rule applies: 1 picks startdate, anything else including null picks
            // underwriteenddate.
            sqlBuffer
                .append("                   and case sign(cm.startdate - cm.underwriteenddate)                  ");
            sqlBuffer.append("                         when 1 then                                                   ");
            sqlBuffer.append("                          cm.startdate                                                 ");
            sqlBuffer.append("                         else                                                          ");
            sqlBuffer.append("                          cm.underwriteenddate                                         ");
            sqlBuffer
                .append("                       end between date '" + startDate + "' and date '" + realEndDate + "'     ");
            sqlBuffer
                .append("                   and cm.underwriteflag in ('1', '3')                                 ");
            sqlBuffer
                .append("                 group by cm.comcode,                                                  ");
            sqlBuffer
                .append("                          cm.riskcode,                                                 ");
            sqlBuffer
                .append("                          cm.businesstype1,                                            ");
            sqlBuffer
                .append("                          cm.policytype                                                ");
            /**
             * If that Statute Treaty,then the Reinsurance salvage amount be included in the Claim amount
             */

            if ("1".equals(ttyXlbase)) {

                sqlBuffer
                    .append("                union all                                                              ");
                sqlBuffer
                    .append("                select cm.riskcode,                                                    ");
                sqlBuffer
                    .append("                       cm.businesstype1,                                               ");
                sqlBuffer
                    .append("                       cm.policytype,                                                  ");
                sqlBuffer
                    .append("                       cm.comcode as comcode,                                          ");
                sqlBuffer
                    .append("                       0 as sumpremium,                                                ");
                sqlBuffer.append("                       sum(e.sumpaid) as sumpaid                                       ");
                sqlBuffer.append("                  from prplcompensatefy e, prpcmain cm                                 ");
                sqlBuffer.append("                 where e.policyno = cm.policyno                                        ");
                sqlBuffer.append("                   and e.underwriteflag in ('1', '3')                                  ");
                sqlBuffer
                    .append("                   and e.underwriteenddate between                                     ");
                sqlBuffer.append("                       to_date('" + startDate +
                    " 00:00:00', 'yyyy-mm-dd Hh24:mi:ss') and     ");
                sqlBuffer.append("                       to_date('" + realEndDate +
                    " 23:59:59', 'yyyy-mm-dd Hh24:mi:ss')         ");
                if ("0".equals(dataFlag)) {
			      	sqlBuffer.append("            and cm.riskcode in                               \t\t\t\t\t\t");
			      	sqlBuffer.append("                (select riskcode                            \t\t\t\t\t\t");
			      	sqlBuffer.append("                   from fhxrisk                        \t\t\t\t\t\t    ");
			      	sqlBuffer.append("                  where treatyno = '" + treatyNo + "'   )           \t\t\t");
			      	} else {
			      		sqlBuffer.append("            and cm.riskcode in                               \t\t\t\t\t\t");
			      		sqlBuffer.append("                (select riskcode                            \t\t\t\t\t\t");
			      		sqlBuffer.append("                   from fhriskconfig                        \t\t\t\t\t\t");
			      		sqlBuffer.append("                  where riskcategorycode in                 \t\t\t\t\t\t");
			      		sqlBuffer.append("                        (select riskcode                    \t\t\t\t\t\t");
			      		sqlBuffer.append("                           from fhxrisk                     \t\t\t\t\t\t");
			      		sqlBuffer.append("                          where treatyno = '" + treatyNo + "' ))           \t\t\t");
			      	}
                sqlBuffer
                    .append("                   and cm.comcode in                                                   ");
                sqlBuffer
                    .append("                       (select comcode                                                 ");
                sqlBuffer
                    .append("                          from prpdcompany dc                                          ");
                sqlBuffer
                    .append("                         where validstatus = '1'                                       ");
                sqlBuffer
                    .append("                         start with comcode in                                         ");
                sqlBuffer
                    .append("                                    (select comcode                                    ");
                sqlBuffer
                    .append("                                       from fhxcompany                                 ");
                sqlBuffer
                    .append("                                      where treatyno = '" + treatyNo + "')                     ");
                sqlBuffer
                    .append("                        connect by prior comcode = uppercomcode                        ");
                sqlBuffer
                    .append("                               and prior comcode != comcode)                           ");
                sqlBuffer.append("                   and cm.startdate  between date '" + startDate + "' and date '" +
                    realEndDate + "'     ");
                sqlBuffer
                    .append("                   and cm.underwriteflag in ('1', '3')                                 ");
                sqlBuffer
                    .append("                 group by cm.comcode,                                                  ");
                sqlBuffer
                    .append("                          cm.riskcode,                                                 ");
                sqlBuffer
                    .append("                          cm.businesstype1,                                            ");
                sqlBuffer
                    .append("                          cm.policytype                                                ");
            }

            sqlBuffer
                .append("            ) t                                                                            ");
            sqlBuffer
                .append("        ) t                                                                               ");
            sqlBuffer
                .append(" group by comcode, riskcode, businesstype1, policytype                                     ");
            result = dbManager.executeQuery(sqlBuffer.toString());
            while (result.next()) {
                fhInfoDto = new FhxPayRateInfoDto();
                fhInfoDto.setTreatyNo(treatyNoValue);
                fhInfoDto.setSerialNo(serialNo);
                fhInfoDto.setAccPeriod("C");
                fhInfoDto.setRiskCode(dbManager.getString(result, 1));
                fhInfoDto.setBusiNessType1(dbManager.getString(result, 2));
                fhInfoDto.setPolicyType(dbManager.getString(result, 3));
                fhInfoDto.setComCode(dbManager.getString(result, 4));
                fhInfoDto.setSumPremium(dbManager.getDouble(result, 5));
                fhInfoDto.setSumPaid(dbManager.getDouble(result, 6));
                fhInfoDto.setPaidRate(dbManager.getDouble(result, 7));
                fhInfoDto.setStartDate(new DateTime(startDateValue));
                fhInfoDto.setEndDate(new DateTime(realEndDateValue));
                fhInfoDto.setFlag("1");
                fhInfoDto.setSumValidPaid(0.0);
                fhInfoDto.setYearMonth(yearMonth);
                fhInfoDto.setCreateDate(new DateTime(nowDate));
                fhc.add(fhInfoDto);
            }
            result.close();
            return fhc;
        } catch (Exception e) {
            throw e;
        } finally {
            dbManager.close();
        }
    }

    /**
     * Every single quote is doubled so the value stays inside the surrounding SQL string literal;
     * for example a'b becomes a''b. Neither the pattern nor the replacement holds a regex or
     * replacement metacharacter, so the substitution is literal. Null is returned unchanged.
     */
    private static String escapeSqlLiteral(String value) {
        return value == null ? null : value.replaceAll("'", "''");
    }
}
