/*
 * Builds a sum-insured band report for a Struts request. execute reads the filter parameters,
 * turns treaty numbers, class codes and band labels into SQL fragments, and splices them with
 * escaped date ranges into one large query. For each band the query counts policies, totals amount
 * and premium, counts claims, and totals paid and outstanding claim amounts. Each row becomes an
 * AmountBlockSchema, and the column totals go to request attributes. Header data comes from a
 * BLFhTreatyFacade lookup per treaty number, and results reach the view only through request
 * attributes.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.out.amountblockschema.AmountBlockSchema;
import com.sylarix.reins.out.bl.facade.BLFhTreatyFacade;
import com.sylarix.reins.out.dto.domain.FhTreatyDto;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Holds no fields. Every call creates its own DBManager and BLFhTreatyFacade and keeps its results
 * in locals and request attributes. Struts 1 shares one Action instance per mapping, so concurrent
 * requests running through the same instance do not share any report data.
 */
public class UIAmountBlockFacade extends Action {

    /**
     * Handles one report request. Only the direction value "abr" does any work. Any other value,
     * including a missing parameter, leaves forward as the empty string, and the mapping is then
     * asked for a forward under that name. For "abr" the steps run in a fixed order: parameters
     * are copied back for export, the three SQL fragments are built, header data is looked up, and
     * the report query runs last. Any exception from these steps leaves execute before the forward
     * is chosen.
     */
    @Override
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
            HttpServletResponse response) throws Exception {
        String direction = request.getParameter("direction");
        String forward = "";
        if ("abr".equals(direction)) {
            // The six date parameters must be yyyy-mm-dd text, because the report query wraps each
            // one in Oracle's to_date with that mask. The insurance pair bounds the policy start
            // date, the validdate pair bounds the endorsement effective window, and the underwrite
            // end pair bounds the claim and payment cut-off and window. They are read here
            // unchanged and escaped only inside getAmountBlockReportForm.
            String startInsuranceDate = request.getParameter("startInsuranceDate");
            String endInsuranceDate = request.getParameter("endInsuranceDate");
            String validdateStart = request.getParameter("validdateStart");
            String validdateEnd = request.getParameter("validdateEnd");
            String underWriteEndDateStart = request.getParameter("underWriteEndDateStart");
            String underWriteEndDateEnd = request.getParameter("underWriteEndDateEnd");
            String treatyNo = request.getParameter("treatyNo");
            // classCode is compared later as one whole string and is never split, so the combined
            // value must arrive exactly as "01,03,04,05". A value such as "01,03" matches none of
            // the query branches.
            String classCode = request.getParameter("classCode");
            String amountBlock = request.getParameter("amountBlock");
            // The request must carry both treatyNo and amountBlock, since split is called on them
            // directly, but either may be empty. Treaty numbers are separated by commas, so
            // "T1,T2" gives two elements. An empty string splits into one empty element, which
            // getTreatyForView skips.
            String[] treatyNoS = treatyNo.split(",");
            // Band labels are separated by single spaces rather than commas, because the labels
            // for class codes 01,03,04,05 and 08, such as '0-10,000,000', contain commas
            // themselves. For example, "0-5M 5M-10M" yields the two labels "0-5M" and "5M-10M".
            String[] amountBlockS = amountBlock.split(" ");
            // Runs first and receives the raw parameter values, which it only copies into request
            // attributes for the page or an export. No SQL is built from them here, so escaping is
            // left to the later steps that put values into SQL.
            readyDataForExcel(request, startInsuranceDate, endInsuranceDate, validdateStart, validdateEnd,
                    underWriteEndDateStart, underWriteEndDateEnd, treatyNo, classCode, amountBlock);
            // The three fragments have different shapes. The treaty fragment is a whole where
            // clause for the fhrisk subquery. The class-code fragment starts with in and is placed
            // directly after a column name, and it holds only constant codes. The band fragment is
            // a where clause for the outermost select. The treaty and band helpers escape every
            // value they embed.
            String myTreatyConditions = getTreatyConditons(treatyNo, treatyNoS);
            // Also sets the className attribute for class codes 01,03,04,05 and 08. For 09 and 11
            // it returns an empty fragment that the report query does not use, and className is
            // set inside getAmountBlockReportForm instead.
            String myClassCodeConditons = getClassCodeConditions(request, classCode);
            // An empty amountBlock yields a filter that keeps every band. Otherwise only the named
            // bands appear, and the footer totals then cover just those bands.
            String myAmountBlockConditions = getAmountBlockConditions(amountBlock, amountBlockS);
            // Every non-empty treaty number in treatyNoS must match at least one FhTreatyDto row.
            getTreatyForView(request, treatyNoS);
            // The dates are passed unescaped, because getAmountBlockReportForm escapes them
            // itself. The three fragments must be the ones returned by the helpers above, because
            // the report splices them into the SQL text exactly as given.
            List<AmountBlockSchema> amountBlockSchemaList = getAmountBlockReportForm(request, startInsuranceDate,
                    endInsuranceDate, validdateStart, validdateEnd, underWriteEndDateStart, underWriteEndDateEnd,
                    classCode, myTreatyConditions, myClassCodeConditons, myAmountBlockConditions);
            request.setAttribute("amountBlockSchemaList", amountBlockSchemaList);
            // The view under this forward name reads amountBlockSchemaList together with the
            // total, header and echoed filter attributes set during this request.
            forward = "amountblockreport";
        }
        return mapping.findForward(forward);
    }

    // 封装页面上所需的金额分段表
    public List<AmountBlockSchema> getAmountBlockReportForm(HttpServletRequest request, String startInsuranceDate,
            String endInsuranceDate, String validdateStart, String validdateEnd, String underWriteEndDateStart,
            String underWriteEndDateEnd, String classCode, String myTreatyConditions, String myClassCodeConditons,
            String myAmountBlockConditions) throws Exception {
        // 日期参数直接拼入SQL，先转义单引号
        startInsuranceDate = escapeSql(startInsuranceDate);
        // Each of the six dates is escaped once here and then reused unchanged in every subquery.
        // A value that is not in yyyy-mm-dd form still fails inside to_date when the query runs.
        endInsuranceDate = escapeSql(endInsuranceDate);
        validdateStart = escapeSql(validdateStart);
        validdateEnd = escapeSql(validdateEnd);
        underWriteEndDateStart = escapeSql(underWriteEndDateStart);
        underWriteEndDateEnd = escapeSql(underWriteEndDateEnd);
        List<AmountBlockSchema> amountBlockSchemaList = new ArrayList<AmountBlockSchema>();
        // These running totals cover all returned rows and become the footer attributes. Counts
        // are held in int and money in double, so the money totals carry ordinary binary
        // floating-point rounding.
        int bdslSum = 0;
        double amountSum = 0;
        double premiumSum = 0;
        int claimslSum = 0;
        double yjpkSum = 0;
        double wjpkSum = 0;
        // A new DBManager is opened on the JNDI name read from the AppConfig key
        // sysconst.REINS_JNDI. The finally block below closes it on both the success and the
        // failure path.
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            // The work only reads, yet it runs inside a transaction. The transaction is committed
            // after the rows are read and rolled back in the catch block.
            dbManager.beginTransaction();
            StringBuffer sqlBuffer = new StringBuffer();
            ResultSet resultSet = null;
            // classCode selects one of three query shapes. The shapes share one structure but
            // differ in their band table and class filter. "01,03,04,05" and "08" share the twelve
            // bands below and use the fragment from getClassCodeConditions, while the "09" and
            // "11" branches write their class filter as a constant.
            if ("01,03,04,05".equals(classCode) || "08".equals(classCode)) {
                // This is the outer layer. The inner select ranks and totals each band, and this
                // select projects the seven report columns. Because of that,
                // myAmountBlockConditions, appended last, can filter on amountSection as a plain
                // column. The rank column mn is not projected, so neither the filter nor the Java
                // loop sees it.
                sqlBuffer.append(" select amountSection,bdsl,amount,premium,claimsl,yjpk,wjpk ");
                sqlBuffer.append(" from ( ");
                sqlBuffer.append("     select amountSection, ");
                // decode maps each band label to a rank from 1 to 12, and the rank is used only by
                // the order by mn below. Labels here must match the case branches character for
                // character; a label missing from the list, and a null section, get a null rank.
                sqlBuffer.append("     decode(amountSection,'0-10,000,000',1, ");
                sqlBuffer.append("     '10,000,000-20,000,000',2, ");
                sqlBuffer.append("     '20,000,000-40,000,000',3, ");
                sqlBuffer.append("     '40,000,000-60,000,000',4, ");
                sqlBuffer.append("     '60,000,000-80,000,000',5, ");
                sqlBuffer.append("     '80,000,000-100,000,000',6, ");
                sqlBuffer.append("     '100,000,000-120,000,000',7, ");
                sqlBuffer.append("     '120,000,000-140,000,000',8, ");
                sqlBuffer.append("     '140,000,000-160,000,000',9, ");
                sqlBuffer.append("     '160,000,000-180,000,000',10, ");
                sqlBuffer.append("     '180,000,000-200,000,000',11, ");
                sqlBuffer.append("     '200,000,000以上',12) as mn, ");
                // Each of the four union branches fills only its own measures and writes 0 in the
                // others. Summing by amountSection here therefore merges them into one row per
                // band. Example: band 1 with (3 policies, 0 claims) from the policy branch and (0
                // policies, 2 claims) from the claim-count branch becomes one row showing 3
                // policies and 2 claims.
                sqlBuffer.append("     sum(bdsl) as bdsl,sum(amount) as amount,sum(premium) as premium, ");
                sqlBuffer.append("     sum(wjpk) as wjpk,sum(yjpk) as yjpk,sum(peiansl) as claimsl ");
                sqlBuffer.append("     from ( ");
                // The policy branch counts policies per band and totals their net amount and
                // premium. A band with no qualifying policies produces no row here, but it can
                // still appear through one of the three claim branches.
                sqlBuffer.append("         select amountSection,count(policyno) as bdsl,sum(amount) as amount,sum(premium) as premium, ");
                sqlBuffer.append("         0 as wjpk,0 as yjpk,0 as peiansl ");
                sqlBuffer.append("         from ( ");
                // Bands are half-open, with the lower limit included and the upper limit excluded.
                // So 10,000,000 falls into '10,000,000-20,000,000' and 9,999,999 into
                // '0-10,000,000'. A negative amount matches no when branch and gets a null
                // section.
                sqlBuffer.append("             select case ");
                sqlBuffer.append("             when amount>=0 and amount<10000000 then '0-10,000,000' ");
                sqlBuffer.append(
                        "             when amount>=10000000 and amount<20000000 then '10,000,000-20,000,000' ");
                sqlBuffer.append(
                        "             when amount>=20000000 and amount<40000000 then '20,000,000-40,000,000' ");
                sqlBuffer.append(
                        "             when amount>=40000000 and amount<60000000 then '40,000,000-60,000,000' ");
                sqlBuffer.append(
                        "             when amount>=60000000 and amount<80000000 then '60,000,000-80,000,000' ");
                sqlBuffer.append(
                        "             when amount>=80000000 and amount<100000000 then '80,000,000-100,000,000' ");
                sqlBuffer.append(
                        "             when amount>=100000000 and amount<120000000  then '100,000,000-120,000,000' ");
                sqlBuffer.append(
                        "             when amount>=120000000 and amount<140000000  then '120,000,000-140,000,000' ");
                sqlBuffer.append(
                        "             when amount>=140000000 and amount<160000000  then '140,000,000-160,000,000' ");
                sqlBuffer.append(
                        "             when amount>=160000000 and amount<180000000  then '160,000,000-180,000,000' ");
                sqlBuffer.append(
                        "             when amount>=180000000 and amount<200000000  then '180,000,000-200,000,000' ");
                sqlBuffer.append("             when amount>=200000000 then '200,000,000以上' ");
                sqlBuffer.append(
                        "             end as amountSection,bdxx.policyno as policyno,bdxx.amount as amount,bdxx.premium as premium ");
                sqlBuffer.append("             from ( ");
                // This computes the net figure per policy: original amounts plus endorsement
                // changes, summed over the union below. Example: 15,000,000 from the original
                // record and -3,000,000 from an endorsement give 12,000,000, which places the
                // policy in '10,000,000-20,000,000'.
                sqlBuffer.append("                 select policyno,sum(amount) as amount,sum(premium) as premium ");
                sqlBuffer.append("                 from ( ");
                sqlBuffer.append(
                        "                     select policyno,sum(sumamount) as amount,sum(sumpremium) as premium ");
                sqlBuffer.append("                     from prpcmainorigin ");
                // Original policy figures come from prpcmainorigin rows with underwriteflag '1' or
                // '3' whose start date lies in the insurance period. between includes both ends.
                sqlBuffer.append("                     where underwriteflag in ('1','3') ");
                sqlBuffer.append("                     and startdate ");
                sqlBuffer.append("                     between to_date('" + startInsuranceDate
                        + "','yyyy-mm-dd') and to_date('" + endInsuranceDate + "','yyyy-mm-dd') ");
                sqlBuffer.append("                     and riskcode in ( ");
                sqlBuffer.append("                         select distinct riskcode ");
                sqlBuffer.append("                         from fhrisk ");
                // The treaty fragment limits this to a list of risk codes: every risk code in
                // fhrisk when no treaty is given, or the risk codes of the chosen treaties
                // otherwise. myClassCodeConditons starts with in, so the next line reads, for
                // example, classcode in ('01','03','04','05').
                sqlBuffer.append("                         " + myTreatyConditions + " ");
                sqlBuffer.append("                     ) and classcode" + myClassCodeConditons + " ");
                // Three fixed risk codes are excluded in every subquery of this branch. The 09 and
                // 11 branches have no such exclusion.
                sqlBuffer.append("                     and riskcode not in ('0507','0577','0587') ");
                sqlBuffer.append("                     group by policyno ");
                sqlBuffer.append("                     union all ");
                // Endorsement changes come from chgamount and chgpremium in prppmain, joined to
                // their prpphead header on endorseno. They are filtered by the same policy start
                // period as the original figures and, in addition, by the effective window from
                // validdateStart to validdateEnd.
                sqlBuffer.append(
                        "                     select pm.policyno as policyno,sum(pm.chgamount) as amount,sum(pm.chgpremium) as premium ");
                sqlBuffer.append("                     from prpphead h,prppmain pm ");
                sqlBuffer.append("                     where h.endorseno=pm.endorseno ");
                sqlBuffer.append("                     and pm.startdate ");
                sqlBuffer.append("                     between to_date('" + startInsuranceDate
                        + "','yyyy-mm-dd') and to_date('" + endInsuranceDate + "','yyyy-mm-dd') ");
                sqlBuffer.append("                     and h.underwriteflag in ('1','3') ");
                // greatest takes the later of the validity date and the underwriting end date, so
                // an endorsement approved after its validity date is tested by its approval date.
                // Example: valid on day 5 of a month and approved on day 9, it is checked against
                // the window as day 9.
                sqlBuffer.append("                     and greatest(h.validdate,h.underwriteenddate) ");
                sqlBuffer.append("                     between to_date('" + validdateStart
                        + "','yyyy-mm-dd') and to_date('" + validdateEnd + "','yyyy-mm-dd') ");
                sqlBuffer.append("                     and pm.riskcode in ( ");
                sqlBuffer.append("                         select distinct riskcode ");
                sqlBuffer.append("                         from fhrisk ");
                sqlBuffer.append("                         " + myTreatyConditions + " ");
                sqlBuffer.append("                     ) and pm.classcode" + myClassCodeConditons + " ");
                sqlBuffer.append("                     and pm.riskcode not in ('0507','0577','0587') ");
                sqlBuffer.append("                     group by pm.policyno ");
                sqlBuffer.append("                 ) bdxx ");
                sqlBuffer.append("                 group by policyno ");
                // Policies whose net amount sums to exactly zero are dropped, so they are neither
                // counted nor banded. The having clause applies after grouping by policyno, so it
                // sees the original and endorsement rows already combined.
                sqlBuffer.append("                 having sum(amount)!=0 ");
                sqlBuffer.append("             ) bdxx ");
                sqlBuffer.append("         ) bdxx ");
                sqlBuffer.append("         group by amountSection ");
                sqlBuffer.append("         union all ");
                // This is the outstanding claim branch (wjpk). For each policy it takes the
                // reported amounts of claims still open at underWriteEndDateEnd and subtracts what
                // had been paid on open claims by that date. Banding here uses the sumamount from
                // prpcmain, not the net amount of the policy branch, so one policy can fall into
                // different bands in different branches.
                sqlBuffer.append(
                        "         select amountSection,0 as bdsl,0 as amount,0 as premium,sum(wjpk) as wjpk,0 as yjpk,0 as peiansl ");
                sqlBuffer.append("         from ( ");
                sqlBuffer.append("             select case ");
                sqlBuffer.append("             when amount>=0 and amount<10000000 then '0-10,000,000' ");
                sqlBuffer.append(
                        "             when amount>=10000000 and amount<20000000 then '10,000,000-20,000,000' ");
                sqlBuffer.append(
                        "             when amount>=20000000 and amount<40000000 then '20,000,000-40,000,000' ");
                sqlBuffer.append(
                        "             when amount>=40000000 and amount<60000000 then '40,000,000-60,000,000' ");
                sqlBuffer.append(
                        "             when amount>=60000000 and amount<80000000 then '60,000,000-80,000,000' ");
                sqlBuffer.append(
                        "             when amount>=80000000 and amount<100000000 then '80,000,000-100,000,000' ");
                sqlBuffer.append(
                        "             when amount>=100000000 and amount<120000000 then '100,000,000-120,000,000' ");
                sqlBuffer.append(
                        "             when amount>=120000000 and amount<140000000 then '120,000,000-140,000,000' ");
                sqlBuffer.append(
                        "             when amount>=140000000 and amount<160000000 then '140,000,000-160,000,000' ");
                sqlBuffer.append(
                        "             when amount>=160000000  and amount<180000000 then '160,000,000-180,000,000' ");
                sqlBuffer.append(
                        "             when amount>=180000000 and amount<200000000 then '180,000,000-200,000,000' ");
                sqlBuffer.append("             when amount>=200000000 then '200,000,000以上' ");
                sqlBuffer.append("             end as amountSection,policyno,amount,wjpk ");
                sqlBuffer.append("             from ( ");
                sqlBuffer.append("                 select policyno,amount,sum(pk) as wjpk ");
                sqlBuffer.append("                 from ( ");
                // The positive side is sumclaim of each claim reported on or before the end date
                // that was neither closed nor cancelled by then. A null endcasedate or canceldate
                // counts as still open.
                sqlBuffer.append(
                        "                     select cm.policyno as policyno,cm.sumamount as amount,sum(lc.sumclaim) as pk ");
                sqlBuffer.append("                     from prplclaim lc,prpcmain cm ");
                sqlBuffer.append("                     where lc.policyno=cm.policyno ");
                sqlBuffer.append("                     and lc.claimdate<=to_date('" + underWriteEndDateEnd
                        + "','yyyy-mm-dd') ");
                sqlBuffer.append("                     and (lc.endcasedate is null or lc.endcasedate>to_date('"
                        + underWriteEndDateEnd + "','yyyy-mm-dd')) ");
                sqlBuffer.append("                     and (lc.canceldate is null or lc.canceldate>to_date('"
                        + underWriteEndDateEnd + "','yyyy-mm-dd')) ");
                sqlBuffer.append("                     and cm.startdate ");
                sqlBuffer.append("                     between to_date('" + startInsuranceDate
                        + "','yyyy-mm-dd') and to_date('" + endInsuranceDate + "','yyyy-mm-dd') ");
                sqlBuffer.append("                     and cm.riskcode in ( ");
                sqlBuffer.append("                         select distinct riskcode ");
                sqlBuffer.append("                         from fhrisk ");
                sqlBuffer.append("                         " + myTreatyConditions + " ");
                sqlBuffer.append("                     ) and cm.classcode" + myClassCodeConditons + " ");
                sqlBuffer.append("                     and cm.riskcode not in ('0507','0577','0587') ");
                sqlBuffer.append("                     group by cm.policyno,cm.sumamount ");
                sqlBuffer.append("                     union all ");
                sqlBuffer.append(
                        "                     select cm.policyno as policyno,cm.sumamount as amount,sum((-1)*s.sumpaid) as pk ");
                sqlBuffer.append("                     from prplclaim lc,prplcompensate s,prpcmain cm ");
                sqlBuffer.append("                     where lc.claimno=s.claimno and s.policyno=cm.policyno ");
                sqlBuffer.append("                     and lc.claimdate<=to_date('" + underWriteEndDateEnd
                        + "','yyyy-mm-dd') ");
                sqlBuffer.append("                     and (lc.endcasedate is null or lc.endcasedate>to_date('"
                        + underWriteEndDateEnd + "','yyyy-mm-dd')) ");
                sqlBuffer.append("                     and s.underwriteflag in ('1','3') ");
                sqlBuffer.append("                     and s.underwriteenddate<=to_date('" + underWriteEndDateEnd
                        + "','yyyy-mm-dd') ");
                sqlBuffer.append("                     and cm.startdate ");
                sqlBuffer.append("                     between to_date('" + startInsuranceDate
                        + "','yyyy-mm-dd') and to_date('" + endInsuranceDate + "','yyyy-mm-dd') ");
                sqlBuffer.append("                     and cm.riskcode in ( ");
                sqlBuffer.append("                         select distinct riskcode ");
                sqlBuffer.append("                         from fhrisk ");
                sqlBuffer.append("                         " + myTreatyConditions + " ");
                sqlBuffer.append("                     ) and cm.classcode" + myClassCodeConditons + " ");
                sqlBuffer.append("                     and cm.riskcode not in ('0507','0577','0587') ");
                sqlBuffer.append("                     group by cm.policyno,cm.sumamount ");
                sqlBuffer.append("                 ) wjpkt ");
                // Groups by policyno together with amount, so the sumamount used for banding
                // carries through. The positive and negative rows for a policy merge into one row
                // when they carry the same sumamount.
                sqlBuffer.append("                 group by policyno,amount ");
                sqlBuffer.append("             ) wjpkt ");
                sqlBuffer.append("         ) wjpkt ");
                sqlBuffer.append("         group by amountSection ");
                sqlBuffer.append("         union all ");
                // This is the paid claim branch (yjpk). It totals sumpaid of approved
                // compensations whose underwriting end date lies between underWriteEndDateStart
                // and underWriteEndDateEnd, both ends included. Unlike the outstanding branch, it
                // does not test whether the claim is open, closed or cancelled.
                sqlBuffer.append(
                        "         select amountSection,0 as bdsl,0 as amount,0 as premium,0 as wjpk,sum(yjpk) as yjpk,0 as peiansl ");
                sqlBuffer.append("         from ( ");
                sqlBuffer.append("             select case ");
                sqlBuffer.append("             when amount>=0 and amount<10000000 then '0-10,000,000' ");
                sqlBuffer.append(
                        "             when amount>=10000000 and amount<20000000 then '10,000,000-20,000,000' ");
                sqlBuffer.append(
                        "             when amount>=20000000 and amount<40000000 then '20,000,000-40,000,000' ");
                sqlBuffer.append(
                        "             when amount>=40000000 and amount<60000000 then '40,000,000-60,000,000' ");
                sqlBuffer.append(
                        "             when amount>=60000000 and amount<80000000 then '60,000,000-80,000,000' ");
                sqlBuffer.append(
                        "             when amount>=80000000 and amount<100000000 then '80,000,000-100,000,000' ");
                sqlBuffer.append(
                        "             when amount>=100000000 and amount<120000000 then '100,000,000-120,000,000' ");
                sqlBuffer.append(
                        "             when amount>=120000000 and amount<140000000 then '120,000,000-140,000,000' ");
                sqlBuffer.append(
                        "             when amount>=140000000 and amount<160000000 then '140,000,000-160,000,000' ");
                sqlBuffer.append(
                        "             when amount>=160000000  and amount<180000000 then '160,000,000-180,000,000' ");
                sqlBuffer.append(
                        "             when amount>=180000000 and amount<200000000 then '180,000,000-200,000,000' ");
                sqlBuffer.append("             when amount>=200000000 then '200,000,000以上' ");
                sqlBuffer.append("             end as amountSection,policyno,amount,yjpk ");
                sqlBuffer.append("             from ( ");
                sqlBuffer.append(
                        "                 select cm.policyno as policyno,cm.sumamount as amount,sum(s.sumpaid) as yjpk ");
                sqlBuffer.append("                 from prplclaim lc,prplcompensate s,prpcmain cm ");
                sqlBuffer.append("                 where lc.claimno=s.claimno and s.policyno=cm.policyno ");
                sqlBuffer.append("                 and s.underwriteflag in ('1','3') ");
                sqlBuffer.append("                 and s.underwriteenddate between to_date('" + underWriteEndDateStart
                        + "','yyyy-mm-dd') and to_date('" + underWriteEndDateEnd + "','yyyy-mm-dd') ");
                sqlBuffer.append("                 and cm.startdate ");
                sqlBuffer.append("                 between to_date('" + startInsuranceDate
                        + "','yyyy-mm-dd') and to_date('" + endInsuranceDate + "','yyyy-mm-dd') ");
                sqlBuffer.append("                 and cm.riskcode in ( ");
                sqlBuffer.append("                     select distinct riskcode ");
                sqlBuffer.append("                     from fhrisk ");
                sqlBuffer.append("                     " + myTreatyConditions + " ");
                sqlBuffer.append("                 ) and cm.classcode" + myClassCodeConditons + " ");
                sqlBuffer.append("                 and cm.riskcode not in ('0507','0577','0587') ");
                sqlBuffer.append("                 group by cm.policyno,cm.sumamount ");
                sqlBuffer.append("             ) yjpkt ");
                sqlBuffer.append("         ) yjpkt ");
                sqlBuffer.append("         group by amountSection ");
                sqlBuffer.append("         union all ");
                // This is the claim count branch. count(distinct claimno) runs per band over three
                // claim sets, so a claim found in more than one set counts once within a band.
                // Example: an open claim that also had a payment inside the window appears in two
                // sets but adds only 1.
                sqlBuffer.append(
                        "         select amountSection,0 as bdsl,0 as amount,0 as premium,0 as wjpk,0 as yjpk,count(distinct claimno) as peiansl ");
                sqlBuffer.append("         from ( ");
                sqlBuffer.append("             select case ");
                sqlBuffer.append("             when amount>=0 and amount<10000000 then '0-10,000,000' ");
                sqlBuffer.append(
                        "             when amount>=10000000 and amount<20000000 then '10,000,000-20,000,000' ");
                sqlBuffer.append(
                        "             when amount>=20000000 and amount<40000000 then '20,000,000-40,000,000' ");
                sqlBuffer.append(
                        "             when amount>=40000000 and amount<60000000 then '40,000,000-60,000,000' ");
                sqlBuffer.append(
                        "             when amount>=60000000 and amount<80000000 then '60,000,000-80,000,000' ");
                sqlBuffer.append(
                        "             when amount>=80000000 and amount<100000000 then '80,000,000-100,000,000' ");
                sqlBuffer.append(
                        "             when amount>=100000000 and amount<120000000 then '100,000,000-120,000,000' ");
                sqlBuffer.append(
                        "             when amount>=120000000 and amount<140000000 then '120,000,000-140,000,000' ");
                sqlBuffer.append(
                        "             when amount>=140000000 and amount<160000000 then '140,000,000-160,000,000' ");
                sqlBuffer.append(
                        "             when amount>=160000000 and amount<180000000 then '160,000,000-180,000,000' ");
                sqlBuffer.append(
                        "             when amount>=180000000 and amount<200000000 then '180,000,000-200,000,000' ");
                sqlBuffer.append("             when amount>=200000000 then '200,000,000以上' ");
                sqlBuffer.append("             end as amountSection,claimno ");
                sqlBuffer.append("             from ( ");
                // Set one holds claims reported by the end date that were neither closed nor
                // cancelled by then. This is the same test as the positive side of the outstanding
                // branch.
                sqlBuffer.append(
                        "                 select cm.policyno as policyno,cm.sumamount as amount,lc.claimno as claimno ");
                sqlBuffer.append("                 from prplclaim lc,prpcmain cm ");
                sqlBuffer.append("                 where lc.policyno=cm.policyno ");
                sqlBuffer.append("                 and lc.claimdate<=to_date('" + underWriteEndDateEnd
                        + "','yyyy-mm-dd') ");
                sqlBuffer.append("                 and (lc.endcasedate is null or lc.endcasedate>to_date('"
                        + underWriteEndDateEnd + "','yyyy-mm-dd')) ");
                sqlBuffer.append("                 and (lc.canceldate is null or lc.canceldate>to_date('"
                        + underWriteEndDateEnd + "','yyyy-mm-dd')) ");
                sqlBuffer.append("                 and cm.startdate ");
                sqlBuffer.append("                 between to_date('" + startInsuranceDate
                        + "','yyyy-mm-dd') and to_date('" + endInsuranceDate + "','yyyy-mm-dd') ");
                sqlBuffer.append("                 and cm.riskcode in ( ");
                sqlBuffer.append("                     select distinct riskcode ");
                sqlBuffer.append("                     from fhrisk ");
                sqlBuffer.append("                     " + myTreatyConditions + " ");
                sqlBuffer.append("                 ) and cm.classcode" + myClassCodeConditons + " ");
                sqlBuffer.append("                 and cm.riskcode not in ('0507','0577','0587') ");
                // Set two holds claims not closed by the end date that have an approved
                // compensation on or before it. These rows join through the compensation's
                // policyno rather than the claim's.
                sqlBuffer.append("                 union all ");
                sqlBuffer.append(
                        "                 select cm.policyno as policyno,cm.sumamount as amount,lc.claimno as claimno ");
                sqlBuffer.append("                 from prplclaim lc,prplcompensate s,prpcmain cm ");
                sqlBuffer.append("                 where lc.claimno=s.claimno and s.policyno=cm.policyno ");
                sqlBuffer.append("                 and lc.claimdate<=to_date('" + underWriteEndDateEnd
                        + "','yyyy-mm-dd') ");
                sqlBuffer.append("                 and (lc.endcasedate is null or lc.endcasedate>to_date('"
                        + underWriteEndDateEnd + "','yyyy-mm-dd')) ");
                sqlBuffer.append("                 and s.underwriteflag in ('1','3') ");
                sqlBuffer.append("                 and s.underwriteenddate<=to_date('" + underWriteEndDateEnd
                        + "','yyyy-mm-dd') ");
                sqlBuffer.append("                 and cm.startdate ");
                sqlBuffer.append("                 between to_date('" + startInsuranceDate
                        + "','yyyy-mm-dd') and to_date('" + endInsuranceDate + "','yyyy-mm-dd') ");
                sqlBuffer.append("                 and cm.riskcode in ( ");
                sqlBuffer.append("                     select distinct riskcode ");
                sqlBuffer.append("                     from fhrisk ");
                sqlBuffer.append("                     " + myTreatyConditions + " ");
                sqlBuffer.append("                 ) and cm.classcode" + myClassCodeConditons + " ");
                sqlBuffer.append("                 and cm.riskcode not in ('0507','0577','0587') ");
                // Set three holds claims with an approved compensation whose underwriting end date
                // lies inside the underwriting window, whether the claim is open or closed.
                sqlBuffer.append("                 union all ");
                sqlBuffer.append(
                        "                 select cm.policyno as policyno,cm.sumamount as amount,lc.claimno as claimno ");
                sqlBuffer.append("                 from prplclaim lc,prplcompensate s,prpcmain cm ");
                sqlBuffer.append("                 where lc.claimno=s.claimno and s.policyno=cm.policyno ");
                sqlBuffer.append("                 and s.underwriteflag in ('1','3') ");
                sqlBuffer.append("                 and s.underwriteenddate between to_date('" + underWriteEndDateStart
                        + "','yyyy-mm-dd') and to_date('" + underWriteEndDateEnd + "','yyyy-mm-dd') ");
                sqlBuffer.append("                 and cm.startdate ");
                sqlBuffer.append("                 between to_date('" + startInsuranceDate
                        + "','yyyy-mm-dd') and to_date('" + endInsuranceDate + "','yyyy-mm-dd') ");
                sqlBuffer.append("                 and cm.riskcode in ( ");
                sqlBuffer.append("                     select distinct riskcode ");
                sqlBuffer.append("                     from fhrisk ");
                sqlBuffer.append("                     " + myTreatyConditions + " ");
                sqlBuffer.append("                 ) and cm.classcode" + myClassCodeConditons + " ");
                sqlBuffer.append("                 and cm.riskcode not in ('0507','0577','0587') ");
                sqlBuffer.append("             ) clsl ");
                sqlBuffer.append("         ) clsl ");
                sqlBuffer.append("         group by amountSection ");
                // The union closes here. Grouping by amountSection again merges the four branch
                // rows of each band, and rows with a null section form one group of their own.
                sqlBuffer.append("     ) abr ");
                sqlBuffer.append("     group by amountSection ");
                // Rows are ordered by rank inside this subquery. The outer select that wraps it
                // only projects columns and applies the band filter.
                sqlBuffer.append("     order by mn ");
                sqlBuffer.append(" ) abr ");
                // The band filter is appended after the closing alias, so it applies to the outer
                // select. It is either where 1=1, which keeps every band, or where amountSection
                // in (...) with the chosen labels. Labels must match this branch's band names
                // exactly; for example, '0-5M' matches no band here.
                sqlBuffer.append(myAmountBlockConditions);
            } else if ("09".equals(classCode)) {
                request.setAttribute("className", "货运险");
                sqlBuffer.append(" select amountSection,bdsl,amount,premium,claimsl,yjpk,wjpk ");
                sqlBuffer.append(" from ( ");
                sqlBuffer.append("     select amountSection, ");
                // There are fourteen ranks. The first two bands are 2,500,000 wide, the next is
                // 5,000,000 wide, then 10,000,000-wide bands run up to 100,000,000, followed by
                // one band up to 200,000,000 and an open top band.
                sqlBuffer.append("     decode(amountSection,'0-2.5M',1, ");
                sqlBuffer.append("     '2.5M-5M',2, ");
                sqlBuffer.append("     '5M-10M',3, ");
                sqlBuffer.append("     '10M-20M',4, ");
                sqlBuffer.append("     '20M-30M',5, ");
                sqlBuffer.append("     '30M-40M',6, ");
                sqlBuffer.append("     '40M-50M',7, ");
                sqlBuffer.append("     '50M-60M',8, ");
                sqlBuffer.append("     '60M-70M',9, ");
                sqlBuffer.append("     '70M-80M',10, ");
                sqlBuffer.append("     '80M-90M',11, ");
                sqlBuffer.append("     '90M-100M',12, ");
                sqlBuffer.append("     '100M-200M',13, ");
                sqlBuffer.append("     '200M以上',14) mn, ");
                sqlBuffer.append("     sum(bdsl) as bdsl,sum(amount) as amount,sum(premium) as premium, ");
                sqlBuffer.append("     sum(wjpk) as wjpk,sum(yjpk) as yjpk,sum(peiansl) as claimsl ");
                sqlBuffer.append("     from ( ");
                sqlBuffer.append("         select amountSection,count(policyno) as bdsl,sum(amount) as amount,sum(premium) as premium, ");
                sqlBuffer.append("         0 as wjpk,0 as yjpk,0 as peiansl ");
                sqlBuffer.append("         from ( ");
                sqlBuffer.append("             select case  ");
                // The same half-open rule applies: 2,500,000 lands in '2.5M-5M' and 99,999,999 in
                // '90M-100M'. These labels must match the decode list above and any labels sent in
                // amountBlock for this class.
                sqlBuffer.append("             when amount>=0 and amount<2500000 then '0-2.5M' ");
                sqlBuffer.append("             when amount>=2500000 and amount<5000000 then '2.5M-5M' ");
                sqlBuffer.append("             when amount>=5000000 and amount<10000000 then '5M-10M' ");
                sqlBuffer.append("             when amount>=10000000 and amount<20000000 then '10M-20M' ");
                sqlBuffer.append("             when amount>=20000000 and amount<30000000 then '20M-30M' ");
                sqlBuffer.append("             when amount>=30000000 and amount<40000000 then '30M-40M' ");
                sqlBuffer.append("             when amount>=40000000 and amount<50000000 then '40M-50M' ");
                sqlBuffer.append("             when amount>=50000000 and amount<60000000 then '50M-60M' ");
                sqlBuffer.append("             when amount>=60000000 and amount<70000000 then '60M-70M' ");
                sqlBuffer.append("             when amount>=70000000 and amount<80000000  then '70M-80M' ");
                sqlBuffer.append("             when amount>=80000000 and amount<90000000  then '80M-90M' ");
                sqlBuffer.append("             when amount>=90000000 and amount<100000000  then '90M-100M' ");
                sqlBuffer.append("             when amount>=100000000 and amount<200000000  then '100M-200M' ");
                sqlBuffer.append("             when amount>=200000000 then '200M以上' ");
                sqlBuffer.append("             end as amountSection,bdxx.policyno as policyno,bdxx.amount as amount,bdxx.premium as premium ");
                sqlBuffer.append("             from ( ");
                sqlBuffer.append("                 select policyno,sum(amount) as amount,sum(premium) as premium ");
                sqlBuffer.append("                 from ( ");
                sqlBuffer.append(
                        "                     select policyno,sum(sumamount) as amount,sum(sumpremium) as premium ");
                sqlBuffer.append("                     from prpcmainorigin ");
                sqlBuffer.append("                     where underwriteflag in ('1','3') ");
                sqlBuffer.append("                     and startdate ");
                sqlBuffer.append("                     between to_date('" + startInsuranceDate
                        + "','yyyy-mm-dd') and to_date('" + endInsuranceDate + "','yyyy-mm-dd') ");
                sqlBuffer.append("                     and riskcode in ( ");
                sqlBuffer.append("                         select distinct riskcode ");
                sqlBuffer.append("                         from fhrisk ");
                sqlBuffer.append("                         " + myTreatyConditions + " ");
                // Here the class filter is the constant in ('09'), so the empty
                // myClassCodeConditons returned for this code has no effect on the query.
                sqlBuffer.append("                     ) and classcode in ('09') ");
                sqlBuffer.append("                     group by policyno ");
                sqlBuffer.append("                     union all ");
                sqlBuffer.append(
                        "                     select pm.policyno as policyno,sum(pm.chgamount) as amount,sum(pm.chgpremium) as premium ");
                sqlBuffer.append("                     from prpphead h,prppmain pm ");
                sqlBuffer.append("                     where h.endorseno=pm.endorseno ");
                sqlBuffer.append("                     and pm.startdate ");
                sqlBuffer.append("                     between to_date('" + startInsuranceDate
                        + "','yyyy-mm-dd') and to_date('" + endInsuranceDate + "','yyyy-mm-dd') ");
                sqlBuffer.append("                     and h.underwriteflag in ('1','3') ");
                sqlBuffer.append("                     and greatest(h.validdate,h.underwriteenddate) ");
                sqlBuffer.append("                     between to_date('" + validdateStart
                        + "','yyyy-mm-dd') and to_date('" + validdateEnd + "','yyyy-mm-dd') ");
                sqlBuffer.append("                     and pm.riskcode in ( ");
                sqlBuffer.append("                         select distinct riskcode ");
                sqlBuffer.append("                         from fhrisk ");
                sqlBuffer.append("                         " + myTreatyConditions + " ");
                sqlBuffer.append("                     ) and pm.classcode in ('09') ");
                sqlBuffer.append("                     group by pm.policyno ");
                sqlBuffer.append("                 ) bdxx ");
                sqlBuffer.append("                 group by policyno ");
                // As in the first branch, policies with a net amount of exactly zero are left out
                // before banding.
                sqlBuffer.append("                 having sum(amount)!=0 ");
                sqlBuffer.append("             ) bdxx ");
                sqlBuffer.append("         ) bdxx ");
                sqlBuffer.append("         group by amountSection ");
                sqlBuffer.append("         union all ");
                // The outstanding, paid and claim-count branches below repeat the first query's
                // date and status tests, with this branch's bands and the constant class filter.
                sqlBuffer.append(
                        "         select amountSection,0 as bdsl,0 as amount,0 as premium,sum(wjpk) as wjpk,0 as yjpk,0 as peiansl ");
                sqlBuffer.append("         from ( ");
                sqlBuffer.append("             select case ");
                sqlBuffer.append("             when amount>=0 and amount<2500000 then '0-2.5M' ");
                sqlBuffer.append("             when amount>=2500000 and amount<5000000 then '2.5M-5M' ");
                sqlBuffer.append("             when amount>=5000000 and amount<10000000 then '5M-10M' ");
                sqlBuffer.append("             when amount>=10000000 and amount<20000000 then '10M-20M' ");
                sqlBuffer.append("             when amount>=20000000 and amount<30000000 then '20M-30M' ");
                sqlBuffer.append("             when amount>=30000000 and amount<40000000 then '30M-40M' ");
                sqlBuffer.append("             when amount>=40000000 and amount<50000000 then '40M-50M' ");
                sqlBuffer.append("             when amount>=50000000 and amount<60000000 then '50M-60M' ");
                sqlBuffer.append("             when amount>=60000000 and amount<70000000 then '60M-70M' ");
                sqlBuffer.append("             when amount>=70000000 and amount<80000000  then '70M-80M' ");
                sqlBuffer.append("             when amount>=80000000 and amount<90000000  then '80M-90M' ");
                sqlBuffer.append("             when amount>=90000000 and amount<100000000  then '90M-100M' ");
                sqlBuffer.append("             when amount>=100000000 and amount<200000000  then '100M-200M' ");
                sqlBuffer.append("             when amount>=200000000 then '200M以上' ");
                sqlBuffer.append("             end as amountSection,policyno,amount,wjpk ");
                sqlBuffer.append("             from ( ");
                sqlBuffer.append("                 select policyno,amount,sum(pk) as wjpk ");
                sqlBuffer.append("                 from ( ");
                sqlBuffer.append(
                        "                     select cm.policyno as policyno,cm.sumamount as amount,sum(lc.sumclaim) as pk ");
                sqlBuffer.append("                     from prplclaim lc,prpcmain cm ");
                sqlBuffer.append("                     where lc.policyno=cm.policyno ");
                sqlBuffer.append("                     and lc.claimdate<=to_date('" + underWriteEndDateEnd
                        + "','yyyy-mm-dd') ");
                sqlBuffer.append("                     and (lc.endcasedate is null or lc.endcasedate>to_date('"
                        + underWriteEndDateEnd + "','yyyy-mm-dd')) ");
                sqlBuffer.append("                     and (lc.canceldate is null or lc.canceldate>to_date('"
                        + underWriteEndDateEnd + "','yyyy-mm-dd')) ");
                sqlBuffer.append("                     and cm.startdate ");
                sqlBuffer.append("                     between to_date('" + startInsuranceDate
                        + "','yyyy-mm-dd') and to_date('" + endInsuranceDate + "','yyyy-mm-dd') ");
                sqlBuffer.append("                     and cm.riskcode in ( ");
                sqlBuffer.append("                         select distinct riskcode ");
                sqlBuffer.append("                         from fhrisk ");
                sqlBuffer.append("                         " + myTreatyConditions + " ");
                sqlBuffer.append("                     ) and cm.classcode in ('09') ");
                sqlBuffer.append("                     group by cm.policyno,cm.sumamount ");
                sqlBuffer.append("                     union all ");
                sqlBuffer.append(
                        "                     select cm.policyno as policyno,cm.sumamount as amount,sum((-1)*s.sumpaid) as pk ");
                sqlBuffer.append("                     from prplclaim lc,prplcompensate s,prpcmain cm ");
                sqlBuffer.append("                     where lc.claimno=s.claimno and s.policyno=cm.policyno ");
                sqlBuffer.append("                     and lc.claimdate<=to_date('" + underWriteEndDateEnd
                        + "','yyyy-mm-dd') ");
                sqlBuffer.append("                     and (lc.endcasedate is null or lc.endcasedate>to_date('"
                        + underWriteEndDateEnd + "','yyyy-mm-dd')) ");
                sqlBuffer.append("                     and s.underwriteflag in ('1','3') ");
                sqlBuffer.append("                     and s.underwriteenddate<=to_date('" + underWriteEndDateEnd
                        + "','yyyy-mm-dd') ");
                sqlBuffer.append("                     and cm.startdate ");
                sqlBuffer.append("                     between to_date('" + startInsuranceDate
                        + "','yyyy-mm-dd') and to_date('" + endInsuranceDate + "','yyyy-mm-dd') ");
                sqlBuffer.append("                     and cm.riskcode in ( ");
                sqlBuffer.append("                         select distinct riskcode ");
                sqlBuffer.append("                         from fhrisk ");
                sqlBuffer.append("                         " + myTreatyConditions + " ");
                sqlBuffer.append("                     ) and cm.classcode in ('09') ");
                sqlBuffer.append("                     group by cm.policyno,cm.sumamount ");
                sqlBuffer.append("                 ) wjpkt ");
                sqlBuffer.append("                 group by policyno,amount ");
                sqlBuffer.append("             ) wjpkt ");
                sqlBuffer.append("         ) wjpkt ");
                sqlBuffer.append("         group by amountSection ");
                sqlBuffer.append("         union all  ");
                sqlBuffer.append(
                        "         select amountSection,0 as bdsl,0 as amount,0 as premium,0 as wjpk,sum(yjpk) as yjpk,0 as peiansl ");
                sqlBuffer.append("         from ( ");
                sqlBuffer.append("             select case  ");
                sqlBuffer.append("             when amount>=0 and amount<2500000 then '0-2.5M' ");
                sqlBuffer.append("             when amount>=2500000 and amount<5000000 then '2.5M-5M' ");
                sqlBuffer.append("             when amount>=5000000 and amount<10000000 then '5M-10M' ");
                sqlBuffer.append("             when amount>=10000000 and amount<20000000 then '10M-20M' ");
                sqlBuffer.append("             when amount>=20000000 and amount<30000000 then '20M-30M' ");
                sqlBuffer.append("             when amount>=30000000 and amount<40000000 then '30M-40M' ");
                sqlBuffer.append("             when amount>=40000000 and amount<50000000 then '40M-50M' ");
                sqlBuffer.append("             when amount>=50000000 and amount<60000000 then '50M-60M' ");
                sqlBuffer.append("             when amount>=60000000 and amount<70000000 then '60M-70M' ");
                sqlBuffer.append("             when amount>=70000000 and amount<80000000  then '70M-80M' ");
                sqlBuffer.append("             when amount>=80000000 and amount<90000000  then '80M-90M' ");
                sqlBuffer.append("             when amount>=90000000 and amount<100000000  then '90M-100M' ");
                sqlBuffer.append("             when amount>=100000000 and amount<200000000  then '100M-200M' ");
                sqlBuffer.append("             when amount>=200000000 then '200M以上' ");
                sqlBuffer.append("             end as amountSection,policyno,amount,yjpk ");
                sqlBuffer.append("             from ( ");
                sqlBuffer.append(
                        "                 select cm.policyno as policyno,cm.sumamount as amount,sum(s.sumpaid) as yjpk ");
                sqlBuffer.append("                 from prplclaim lc,prplcompensate s,prpcmain cm ");
                sqlBuffer.append("                 where lc.claimno=s.claimno and s.policyno=cm.policyno ");
                sqlBuffer.append("                 and s.underwriteflag in ('1','3') ");
                sqlBuffer.append("                 and s.underwriteenddate between to_date('" + underWriteEndDateStart
                        + "','yyyy-mm-dd') and to_date('" + underWriteEndDateEnd + "','yyyy-mm-dd') ");
                sqlBuffer.append("                 and cm.startdate ");
                sqlBuffer.append("                 between to_date('" + startInsuranceDate
                        + "','yyyy-mm-dd') and to_date('" + endInsuranceDate + "','yyyy-mm-dd') ");
                sqlBuffer.append("                 and cm.riskcode in ( ");
                sqlBuffer.append("                     select distinct riskcode ");
                sqlBuffer.append("                     from fhrisk ");
                sqlBuffer.append("                     " + myTreatyConditions + " ");
                sqlBuffer.append("                 ) and cm.classcode in ('09') ");
                sqlBuffer.append("                 group by cm.policyno,cm.sumamount ");
                sqlBuffer.append("             ) yjpkt ");
                sqlBuffer.append("         ) yjpkt ");
                sqlBuffer.append("         group by amountSection ");
                sqlBuffer.append("         union all ");
                sqlBuffer.append(
                        "         select amountSection,0 as bdsl,0 as amount,0 as premium,0 as wjpk,0 as yjpk,count(distinct claimno) as peiansl ");
                sqlBuffer.append("         from ( ");
                sqlBuffer.append("             select case ");
                sqlBuffer.append("             when amount>=0 and amount<2500000 then '0-2.5M' ");
                sqlBuffer.append("             when amount>=2500000 and amount<5000000 then '2.5M-5M' ");
                sqlBuffer.append("             when amount>=5000000 and amount<10000000 then '5M-10M' ");
                sqlBuffer.append("             when amount>=10000000 and amount<20000000 then '10M-20M' ");
                sqlBuffer.append("             when amount>=20000000 and amount<30000000 then '20M-30M' ");
                sqlBuffer.append("             when amount>=30000000 and amount<40000000 then '30M-40M' ");
                sqlBuffer.append("             when amount>=40000000 and amount<50000000 then '40M-50M' ");
                sqlBuffer.append("             when amount>=50000000 and amount<60000000 then '50M-60M' ");
                sqlBuffer.append("             when amount>=60000000 and amount<70000000 then '60M-70M' ");
                sqlBuffer.append("             when amount>=70000000 and amount<80000000  then '70M-80M' ");
                sqlBuffer.append("             when amount>=80000000 and amount<90000000  then '80M-90M' ");
                sqlBuffer.append("             when amount>=90000000 and amount<100000000  then '90M-100M' ");
                sqlBuffer.append("             when amount>=100000000 and amount<200000000  then '100M-200M' ");
                sqlBuffer.append("             when amount>=200000000 then '200M以上' ");
                sqlBuffer.append("             end as amountSection,claimno ");
                sqlBuffer.append("             from ( ");
                sqlBuffer.append(
                        "                 select cm.policyno as policyno,cm.sumamount as amount,lc.claimno as claimno ");
                sqlBuffer.append("                 from prplclaim lc,prpcmain cm ");
                sqlBuffer.append("                 where lc.policyno=cm.policyno ");
                sqlBuffer.append("                 and lc.claimdate<=to_date('" + underWriteEndDateEnd
                        + "','yyyy-mm-dd') ");
                sqlBuffer.append("                 and (lc.endcasedate is null or lc.endcasedate>to_date('"
                        + underWriteEndDateEnd + "','yyyy-mm-dd')) ");
                sqlBuffer.append("                 and (lc.canceldate is null or lc.canceldate>to_date('"
                        + underWriteEndDateEnd + "','yyyy-mm-dd')) ");
                sqlBuffer.append("                 and cm.startdate ");
                sqlBuffer.append("                 between to_date('" + startInsuranceDate
                        + "','yyyy-mm-dd') and to_date('" + endInsuranceDate + "','yyyy-mm-dd') ");
                sqlBuffer.append("                 and cm.riskcode in ( ");
                sqlBuffer.append("                     select distinct riskcode ");
                sqlBuffer.append("                     from fhrisk ");
                sqlBuffer.append("                     " + myTreatyConditions + " ");
                sqlBuffer.append("                 ) and cm.classcode in ('09') ");
                sqlBuffer.append("                 union all ");
                sqlBuffer.append(
                        "                 select cm.policyno as policyno,cm.sumamount as amount,lc.claimno as claimno ");
                sqlBuffer.append("                 from prplclaim lc,prplcompensate s,prpcmain cm ");
                sqlBuffer.append("                 where lc.claimno=s.claimno and s.policyno=cm.policyno ");
                sqlBuffer.append("                 and lc.claimdate<=to_date('" + underWriteEndDateEnd
                        + "','yyyy-mm-dd') ");
                sqlBuffer.append("                 and (lc.endcasedate is null or lc.endcasedate>to_date('"
                        + underWriteEndDateEnd + "','yyyy-mm-dd')) ");
                sqlBuffer.append("                 and s.underwriteflag in ('1','3') ");
                sqlBuffer.append("                 and s.underwriteenddate<=to_date('" + underWriteEndDateEnd
                        + "','yyyy-mm-dd') ");
                sqlBuffer.append("                 and cm.startdate ");
                sqlBuffer.append("                 between to_date('" + startInsuranceDate
                        + "','yyyy-mm-dd') and to_date('" + endInsuranceDate + "','yyyy-mm-dd') ");
                sqlBuffer.append("                 and cm.riskcode in ( ");
                sqlBuffer.append("                     select distinct riskcode ");
                sqlBuffer.append("                     from fhrisk ");
                sqlBuffer.append("                     " + myTreatyConditions + " ");
                sqlBuffer.append("                 ) and cm.classcode in ('09') ");
                sqlBuffer.append("                 union all ");
                sqlBuffer.append(
                        "                 select cm.policyno as policyno,cm.sumamount as amount,lc.claimno as claimno ");
                sqlBuffer.append("                 from prplclaim lc,prplcompensate s,prpcmain cm ");
                sqlBuffer.append("                 where lc.claimno=s.claimno and s.policyno=cm.policyno ");
                sqlBuffer.append("                 and s.underwriteflag in ('1','3') ");
                sqlBuffer.append("                 and s.underwriteenddate between to_date('" + underWriteEndDateStart
                        + "','yyyy-mm-dd') and to_date('" + underWriteEndDateEnd + "','yyyy-mm-dd') ");
                sqlBuffer.append("                 and cm.startdate ");
                sqlBuffer.append("                 between to_date('" + startInsuranceDate
                        + "','yyyy-mm-dd') and to_date('" + endInsuranceDate + "','yyyy-mm-dd') ");
                sqlBuffer.append("                 and cm.riskcode in ( ");
                sqlBuffer.append("                     select distinct riskcode ");
                sqlBuffer.append("                     from fhrisk ");
                sqlBuffer.append("                     " + myTreatyConditions + " ");
                sqlBuffer.append("                 ) and cm.classcode in ('09') ");
                sqlBuffer.append("             ) clsl ");
                sqlBuffer.append("         ) clsl ");
                sqlBuffer.append("         group by amountSection ");
                sqlBuffer.append("     ) abr ");
                sqlBuffer.append("     group by amountSection ");
                sqlBuffer.append("     order by mn ");
                sqlBuffer.append(" ) abr ");
                sqlBuffer.append(myAmountBlockConditions);
            } else if ("11".equals(classCode)) {
                request.setAttribute("className", "船舶险");
                sqlBuffer.append(" select amountSection,bdsl,amount,premium,claimsl,yjpk,wjpk ");
                sqlBuffer.append(" from ( ");
                sqlBuffer.append("     select amountSection, ");
                sqlBuffer.append("     decode(amountSection,'0-5M',1, ");
                sqlBuffer.append("     '5M-10M',2, ");
                sqlBuffer.append("     '10M-20M',3, ");
                sqlBuffer.append("     '20M-30M',4, ");
                sqlBuffer.append("     '30M-40M',5, ");
                sqlBuffer.append("     '40M-50M',6, ");
                sqlBuffer.append("     '50M-60M',7, ");
                sqlBuffer.append("     '60M-70M',8, ");
                sqlBuffer.append("     '70M-80M',9, ");
                sqlBuffer.append("     '80M-90M',10, ");
                sqlBuffer.append("     '90M-100M',11, ");
                sqlBuffer.append("     '100M-200M',12, ");
                sqlBuffer.append("     '200M以上',13) mn, ");
                sqlBuffer.append("     sum(bdsl) as bdsl,sum(amount) as amount,sum(premium) as premium, ");
                sqlBuffer.append("     sum(wjpk) as wjpk,sum(yjpk) as yjpk,sum(peiansl) as claimsl ");
                sqlBuffer.append("     from ( ");
                sqlBuffer.append("         select amountSection,count(policyno) as bdsl,sum(amount) as amount,sum(premium) as premium, ");
                sqlBuffer.append("         0 as wjpk,0 as yjpk,0 as peiansl ");
                sqlBuffer.append("         from ( ");
                sqlBuffer.append("             select case  ");
                // Example: 4,999,999 falls into '0-5M' and 5,000,000 into '5M-10M'. From 5,000,000
                // upward the limits are the same as in the 09 branch.
                sqlBuffer.append("             when amount>=0 and amount<5000000 then '0-5M' ");
                sqlBuffer.append("             when amount>=5000000 and amount<10000000 then '5M-10M' ");
                sqlBuffer.append("             when amount>=10000000 and amount<20000000 then '10M-20M' ");
                sqlBuffer.append("             when amount>=20000000 and amount<30000000 then '20M-30M' ");
                sqlBuffer.append("             when amount>=30000000 and amount<40000000 then '30M-40M' ");
                sqlBuffer.append("             when amount>=40000000 and amount<50000000 then '40M-50M' ");
                sqlBuffer.append("             when amount>=50000000 and amount<60000000 then '50M-60M' ");
                sqlBuffer.append("             when amount>=60000000 and amount<70000000 then '60M-70M' ");
                sqlBuffer.append("             when amount>=70000000 and amount<80000000  then '70M-80M' ");
                sqlBuffer.append("             when amount>=80000000 and amount<90000000  then '80M-90M' ");
                sqlBuffer.append("             when amount>=90000000 and amount<100000000  then '90M-100M' ");
                sqlBuffer.append("             when amount>=100000000 and amount<200000000  then '100M-200M' ");
                sqlBuffer.append("             when amount>=200000000 then '200M以上' ");
                sqlBuffer.append("             end as amountSection,bdxx.policyno as policyno,bdxx.amount as amount,bdxx.premium as premium ");
                sqlBuffer.append("             from ( ");
                sqlBuffer.append("                 select policyno,sum(amount) as amount,sum(premium) as premium ");
                sqlBuffer.append("                 from ( ");
                sqlBuffer.append(
                        "                     select policyno,sum(sumamount) as amount,sum(sumpremium) as premium ");
                sqlBuffer.append("                     from prpcmainorigin ");
                sqlBuffer.append("                     where underwriteflag in ('1','3') ");
                sqlBuffer.append("                     and startdate ");
                sqlBuffer.append("                     between to_date('" + startInsuranceDate
                        + "','yyyy-mm-dd') and to_date('" + endInsuranceDate + "','yyyy-mm-dd') ");
                sqlBuffer.append("                     and riskcode in ( ");
                sqlBuffer.append("                         select distinct riskcode ");
                sqlBuffer.append("                         from fhrisk ");
                sqlBuffer.append("                         " + myTreatyConditions + " ");
                sqlBuffer.append("                     ) and classcode in ('11') ");
                sqlBuffer.append("                     group by policyno ");
                sqlBuffer.append("                     union all ");
                sqlBuffer.append(
                        "                     select pm.policyno as policyno,sum(pm.chgamount) as amount,sum(pm.chgpremium) as premium ");
                sqlBuffer.append("                     from prpphead h,prppmain pm ");
                sqlBuffer.append("                     where h.endorseno=pm.endorseno ");
                sqlBuffer.append("                     and pm.startdate ");
                sqlBuffer.append("                     between to_date('" + startInsuranceDate
                        + "','yyyy-mm-dd') and to_date('" + endInsuranceDate + "','yyyy-mm-dd') ");
                sqlBuffer.append("                     and h.underwriteflag in ('1','3') ");
                sqlBuffer.append("                     and greatest(h.validdate,h.underwriteenddate) ");
                sqlBuffer.append("                     between to_date('" + validdateStart
                        + "','yyyy-mm-dd') and to_date('" + validdateEnd + "','yyyy-mm-dd') ");
                sqlBuffer.append("                     and pm.riskcode in ( ");
                sqlBuffer.append("                         select distinct riskcode ");
                sqlBuffer.append("                         from fhrisk ");
                sqlBuffer.append("                         " + myTreatyConditions + " ");
                sqlBuffer.append("                     ) and pm.classcode in ('11') ");
                sqlBuffer.append("                     group by pm.policyno ");
                sqlBuffer.append("                 ) bdxx ");
                sqlBuffer.append("                 group by policyno ");
                // Policies with a net amount of exactly zero are dropped here too, after the
                // original and endorsement rows are combined per policy.
                sqlBuffer.append("                 having sum(amount)!=0 ");
                sqlBuffer.append("             ) bdxx ");
                sqlBuffer.append("         ) bdxx ");
                sqlBuffer.append("         group by amountSection ");
                sqlBuffer.append("         union all ");
                sqlBuffer.append(
                        "         select amountSection,0 as bdsl,0 as amount,0 as premium,sum(wjpk) as wjpk,0 as yjpk,0 as peiansl ");
                sqlBuffer.append("         from ( ");
                sqlBuffer.append("             select case ");
                sqlBuffer.append("             when amount>=0 and amount<5000000 then '0-5M' ");
                sqlBuffer.append("             when amount>=5000000 and amount<10000000 then '5M-10M' ");
                sqlBuffer.append("             when amount>=10000000 and amount<20000000 then '10M-20M' ");
                sqlBuffer.append("             when amount>=20000000 and amount<30000000 then '20M-30M' ");
                sqlBuffer.append("             when amount>=30000000 and amount<40000000 then '30M-40M' ");
                sqlBuffer.append("             when amount>=40000000 and amount<50000000 then '40M-50M' ");
                sqlBuffer.append("             when amount>=50000000 and amount<60000000 then '50M-60M' ");
                sqlBuffer.append("             when amount>=60000000 and amount<70000000 then '60M-70M' ");
                sqlBuffer.append("             when amount>=70000000 and amount<80000000  then '70M-80M' ");
                sqlBuffer.append("             when amount>=80000000 and amount<90000000  then '80M-90M' ");
                sqlBuffer.append("             when amount>=90000000 and amount<100000000  then '90M-100M' ");
                sqlBuffer.append("             when amount>=100000000 and amount<200000000  then '100M-200M' ");
                sqlBuffer.append("             when amount>=200000000 then '200M以上' ");
                sqlBuffer.append("             end as amountSection,policyno,amount,wjpk ");
                sqlBuffer.append("             from ( ");
                sqlBuffer.append("                 select policyno,amount,sum(pk) as wjpk ");
                sqlBuffer.append("                 from ( ");
                sqlBuffer.append(
                        "                     select cm.policyno as policyno,cm.sumamount as amount,sum(lc.sumclaim) as pk ");
                sqlBuffer.append("                     from prplclaim lc,prpcmain cm ");
                sqlBuffer.append("                     where lc.policyno=cm.policyno ");
                sqlBuffer.append("                     and lc.claimdate<=to_date('" + underWriteEndDateEnd
                        + "','yyyy-mm-dd') ");
                sqlBuffer.append("                     and (lc.endcasedate is null or lc.endcasedate>to_date('"
                        + underWriteEndDateEnd + "','yyyy-mm-dd')) ");
                sqlBuffer.append("                     and (lc.canceldate is null or lc.canceldate>to_date('"
                        + underWriteEndDateEnd + "','yyyy-mm-dd')) ");
                sqlBuffer.append("                     and cm.startdate ");
                sqlBuffer.append("                     between to_date('" + startInsuranceDate
                        + "','yyyy-mm-dd') and to_date('" + endInsuranceDate + "','yyyy-mm-dd') ");
                sqlBuffer.append("                     and cm.riskcode in ( ");
                sqlBuffer.append("                         select distinct riskcode ");
                sqlBuffer.append("                         from fhrisk ");
                sqlBuffer.append("                         " + myTreatyConditions + " ");
                sqlBuffer.append("                     ) and cm.classcode in ('11') ");
                sqlBuffer.append("                     group by cm.policyno,cm.sumamount ");
                sqlBuffer.append("                     union all ");
                sqlBuffer.append(
                        "                     select cm.policyno as policyno,cm.sumamount as amount,sum((-1)*s.sumpaid) as pk ");
                sqlBuffer.append("                     from prplclaim lc,prplcompensate s,prpcmain cm ");
                sqlBuffer.append("                     where lc.claimno=s.claimno and s.policyno=cm.policyno ");
                sqlBuffer.append("                     and lc.claimdate<=to_date('" + underWriteEndDateEnd
                        + "','yyyy-mm-dd') ");
                sqlBuffer.append("                     and (lc.endcasedate is null or lc.endcasedate>to_date('"
                        + underWriteEndDateEnd + "','yyyy-mm-dd')) ");
                sqlBuffer.append("                     and s.underwriteflag in ('1','3') ");
                sqlBuffer.append("                     and s.underwriteenddate<=to_date('" + underWriteEndDateEnd
                        + "','yyyy-mm-dd') ");
                sqlBuffer.append("                     and cm.startdate ");
                sqlBuffer.append("                     between to_date('" + startInsuranceDate
                        + "','yyyy-mm-dd') and to_date('" + endInsuranceDate + "','yyyy-mm-dd') ");
                sqlBuffer.append("                     and cm.riskcode in ( ");
                sqlBuffer.append("                         select distinct riskcode ");
                sqlBuffer.append("                         from fhrisk ");
                sqlBuffer.append("                         " + myTreatyConditions + " ");
                sqlBuffer.append("                     ) and cm.classcode in ('11') ");
                sqlBuffer.append("                     group by cm.policyno,cm.sumamount ");
                sqlBuffer.append("                 ) wjpkt ");
                sqlBuffer.append("                 group by policyno,amount ");
                sqlBuffer.append("             ) wjpkt ");
                sqlBuffer.append("         ) wjpkt ");
                sqlBuffer.append("         group by amountSection ");
                sqlBuffer.append("         union all ");
                sqlBuffer.append(
                        "         select amountSection,0 as bdsl,0 as amount,0 as premium,0 as wjpk,sum(yjpk) as yjpk,0 as peiansl ");
                sqlBuffer.append("         from ( ");
                sqlBuffer.append("             select case ");
                sqlBuffer.append("             when amount>=0 and amount<5000000 then '0-5M' ");
                sqlBuffer.append("             when amount>=5000000 and amount<10000000 then '5M-10M' ");
                sqlBuffer.append("             when amount>=10000000 and amount<20000000 then '10M-20M' ");
                sqlBuffer.append("             when amount>=20000000 and amount<30000000 then '20M-30M' ");
                sqlBuffer.append("             when amount>=30000000 and amount<40000000 then '30M-40M' ");
                sqlBuffer.append("             when amount>=40000000 and amount<50000000 then '40M-50M' ");
                sqlBuffer.append("             when amount>=50000000 and amount<60000000 then '50M-60M' ");
                sqlBuffer.append("             when amount>=60000000 and amount<70000000 then '60M-70M' ");
                sqlBuffer.append("             when amount>=70000000 and amount<80000000  then '70M-80M' ");
                sqlBuffer.append("             when amount>=80000000 and amount<90000000  then '80M-90M' ");
                sqlBuffer.append("             when amount>=90000000 and amount<100000000  then '90M-100M' ");
                sqlBuffer.append("             when amount>=100000000 and amount<200000000  then '100M-200M' ");
                sqlBuffer.append("             when amount>=200000000 then '200M以上' ");
                sqlBuffer.append("             end as amountSection,policyno,amount,yjpk ");
                sqlBuffer.append("             from ( ");
                sqlBuffer.append(
                        "                 select cm.policyno as policyno,cm.sumamount as amount,sum(s.sumpaid) as yjpk ");
                sqlBuffer.append("                 from prplclaim lc,prplcompensate s,prpcmain cm ");
                sqlBuffer.append("                 where lc.claimno=s.claimno and s.policyno=cm.policyno ");
                sqlBuffer.append("                 and s.underwriteflag in ('1','3') ");
                sqlBuffer.append("                 and s.underwriteenddate between to_date('" + underWriteEndDateStart
                        + "','yyyy-mm-dd') and to_date('" + underWriteEndDateEnd + "','yyyy-mm-dd') ");
                sqlBuffer.append("                 and cm.startdate ");
                sqlBuffer.append("                 between to_date('" + startInsuranceDate
                        + "','yyyy-mm-dd') and to_date('" + endInsuranceDate + "','yyyy-mm-dd') ");
                sqlBuffer.append("                 and cm.riskcode in ( ");
                sqlBuffer.append("                     select distinct riskcode ");
                sqlBuffer.append("                     from fhrisk ");
                sqlBuffer.append("                     " + myTreatyConditions + " ");
                sqlBuffer.append("                 ) and cm.classcode in ('11') ");
                sqlBuffer.append("                 group by cm.policyno,cm.sumamount ");
                sqlBuffer.append("             ) yjpkt ");
                sqlBuffer.append("         ) yjpkt ");
                sqlBuffer.append("         group by amountSection ");
                sqlBuffer.append("         union all  ");
                sqlBuffer.append(
                        "         select amountSection,0 as bdsl,0 as amount,0 as premium,0 as wjpk,0 as yjpk,count(distinct claimno) as peiansl ");
                sqlBuffer.append("         from ( ");
                sqlBuffer.append("             select case ");
                sqlBuffer.append("             when amount>=0 and amount<5000000 then '0-5M' ");
                sqlBuffer.append("             when amount>=5000000 and amount<10000000 then '5M-10M' ");
                sqlBuffer.append("             when amount>=10000000 and amount<20000000 then '10M-20M' ");
                sqlBuffer.append("             when amount>=20000000 and amount<30000000 then '20M-30M' ");
                sqlBuffer.append("             when amount>=30000000 and amount<40000000 then '30M-40M' ");
                sqlBuffer.append("             when amount>=40000000 and amount<50000000 then '40M-50M' ");
                sqlBuffer.append("             when amount>=50000000 and amount<60000000 then '50M-60M' ");
                sqlBuffer.append("             when amount>=60000000 and amount<70000000 then '60M-70M' ");
                sqlBuffer.append("             when amount>=70000000 and amount<80000000  then '70M-80M' ");
                sqlBuffer.append("             when amount>=80000000 and amount<90000000  then '80M-90M' ");
                sqlBuffer.append("             when amount>=90000000 and amount<100000000  then '90M-100M' ");
                sqlBuffer.append("             when amount>=100000000 and amount<200000000  then '100M-200M' ");
                sqlBuffer.append("             when amount>=200000000 then '200M以上' ");
                sqlBuffer.append("             end as amountSection,claimno ");
                sqlBuffer.append("             from ( ");
                sqlBuffer.append(
                        "                 select cm.policyno as policyno,cm.sumamount as amount,lc.claimno as claimno ");
                sqlBuffer.append("                 from prplclaim lc,prpcmain cm ");
                sqlBuffer.append("                 where lc.policyno=cm.policyno ");
                sqlBuffer.append("                 and lc.claimdate<=to_date('" + underWriteEndDateEnd
                        + "','yyyy-mm-dd') ");
                sqlBuffer.append("                 and (lc.endcasedate is null or lc.endcasedate>to_date('"
                        + underWriteEndDateEnd + "','yyyy-mm-dd')) ");
                sqlBuffer.append("                 and (lc.canceldate is null or lc.canceldate>to_date('"
                        + underWriteEndDateEnd + "','yyyy-mm-dd')) ");
                sqlBuffer.append("                 and cm.startdate ");
                sqlBuffer.append("                 between to_date('" + startInsuranceDate
                        + "','yyyy-mm-dd') and to_date('" + endInsuranceDate + "','yyyy-mm-dd') ");
                sqlBuffer.append("                 and cm.riskcode in ( ");
                sqlBuffer.append("                     select distinct riskcode ");
                sqlBuffer.append("                     from fhrisk ");
                sqlBuffer.append("                     " + myTreatyConditions + " ");
                sqlBuffer.append("                 ) and cm.classcode in ('11') ");
                sqlBuffer.append("                 union all ");
                sqlBuffer.append(
                        "                 select cm.policyno as policyno,cm.sumamount as amount,lc.claimno as claimno ");
                sqlBuffer.append("                 from prplclaim lc,prplcompensate s,prpcmain cm ");
                sqlBuffer.append("                 where lc.claimno=s.claimno and s.policyno=cm.policyno ");
                sqlBuffer.append("                 and lc.claimdate<=to_date('" + underWriteEndDateEnd
                        + "','yyyy-mm-dd') ");
                sqlBuffer.append("                 and (lc.endcasedate is null or lc.endcasedate>to_date('"
                        + underWriteEndDateEnd + "','yyyy-mm-dd')) ");
                sqlBuffer.append("                 and s.underwriteflag in ('1','3') ");
                sqlBuffer.append("                 and s.underwriteenddate<=to_date('" + underWriteEndDateEnd
                        + "','yyyy-mm-dd') ");
                sqlBuffer.append("                 and cm.startdate ");
                sqlBuffer.append("                 between to_date('" + startInsuranceDate
                        + "','yyyy-mm-dd') and to_date('" + endInsuranceDate + "','yyyy-mm-dd') ");
                sqlBuffer.append("                 and cm.riskcode in ( ");
                sqlBuffer.append("                     select distinct riskcode ");
                sqlBuffer.append("                     from fhrisk ");
                sqlBuffer.append("                     " + myTreatyConditions + " ");
                sqlBuffer.append("                 ) and cm.classcode in ('11') ");
                sqlBuffer.append("                 union all ");
                sqlBuffer.append(
                        "                 select cm.policyno as policyno,cm.sumamount as amount,lc.claimno as claimno ");
                sqlBuffer.append("                 from prplclaim lc,prplcompensate s,prpcmain cm ");
                sqlBuffer.append("                 where lc.claimno=s.claimno and s.policyno=cm.policyno ");
                sqlBuffer.append("                 and s.underwriteflag in ('1','3') ");
                sqlBuffer.append("                 and s.underwriteenddate between to_date('" + underWriteEndDateStart
                        + "','yyyy-mm-dd') and to_date('" + underWriteEndDateEnd + "','yyyy-mm-dd') ");
                sqlBuffer.append("                 and cm.startdate ");
                sqlBuffer.append("                 between to_date('" + startInsuranceDate
                        + "','yyyy-mm-dd') and to_date('" + endInsuranceDate + "','yyyy-mm-dd') ");
                sqlBuffer.append("                 and cm.riskcode in ( ");
                sqlBuffer.append("                     select distinct riskcode ");
                sqlBuffer.append("                     from fhrisk ");
                sqlBuffer.append("                     " + myTreatyConditions + " ");
                sqlBuffer.append("                 ) and cm.classcode in ('11') ");
                sqlBuffer.append("             ) clsl ");
                sqlBuffer.append("         ) clsl ");
                sqlBuffer.append("         group by amountSection ");
                sqlBuffer.append("     ) abr ");
                sqlBuffer.append("     group by amountSection ");
                sqlBuffer.append("     order by mn ");
                sqlBuffer.append(" ) abr ");
                // The same outer band filter is applied, so labels sent in amountBlock must use
                // this branch's names, such as '0-5M'.
                sqlBuffer.append(myAmountBlockConditions);
            }
            // The assembled SQL runs as a single statement. Each row returned carries the seven
            // columns named in the outer select.
            resultSet = dbManager.executeQuery(sqlBuffer.toString());
            // Each row is one band, read in the order the query returns. getInt and getDouble
            // return 0 for a SQL null, so a band that lacks a measure shows 0 for it and adds 0 to
            // the total.
            while (resultSet.next()) {
                AmountBlockSchema schema = new AmountBlockSchema();
                schema.setAmountSection(resultSet.getString("amountSection"));
                schema.setBdsl(resultSet.getInt("bdsl"));
                // Totals are built from the same values stored in the schema, so each footer total
                // equals the sum of the listed rows and covers only bands that passed the
                // amountBlock filter. Example: rows with bdsl 3 and 5 give bdslSum 8.
                bdslSum += resultSet.getInt("bdsl");
                schema.setAmount(resultSet.getDouble("amount"));
                amountSum += resultSet.getDouble("amount");
                schema.setPremium(resultSet.getDouble("premium"));
                premiumSum += resultSet.getDouble("premium");
                schema.setClaimsl(resultSet.getInt("claimsl"));
                claimslSum += resultSet.getInt("claimsl");
                schema.setYjpk(resultSet.getDouble("yjpk"));
                yjpkSum += resultSet.getDouble("yjpk");
                schema.setWjpk(resultSet.getDouble("wjpk"));
                wjpkSum += resultSet.getDouble("wjpk");
                amountBlockSchemaList.add(schema);
            }
            // The result set is closed before the commit, and the connection itself is released by
            // close in the finally block.
            resultSet.close();
            dbManager.commitTransaction();
        } catch (Exception e) {
            // Any failure, including a query error, rolls back and rethrows the same exception. In
            // that case the total attributes below are never set.
            dbManager.rollbackTransaction();
            throw e;
        } finally {
            dbManager.close();
        }
        // These totals are set only after a successful query and are stored as boxed Integer and
        // Double values.
        request.setAttribute("bdslSum", bdslSum);
        request.setAttribute("amountSum", amountSum);
        request.setAttribute("premiumSum", premiumSum);
        request.setAttribute("claimslSum", claimslSum);
        request.setAttribute("yjpkSum", yjpkSum);
        request.setAttribute("wjpkSum", wjpkSum);
        // Returns the rows in the order read; the caller stores the list as amountBlockSchemaList.
        return amountBlockSchemaList;
    }

    // 查询收集页面上所需的协议TreatyName、UwYear、Currency
    public void getTreatyForView(HttpServletRequest request, String[] treatyNoS) throws Exception {
        // Treaty names keep request order and repeat if a treaty number is repeated. Underwriting
        // years are sorted as strings. Currencies are deduplicated through a HashSet, whose
        // iteration order is not defined, so currencyList has no fixed order.
        List<String> treatyNameList = new ArrayList<String>();
        List<String> uwYearList = new ArrayList<String>();
        Set<String> currencySet = new HashSet<String>();
        List<String> currencyList = new ArrayList<String>();
        BLFhTreatyFacade blFhTreatyFacade = new BLFhTreatyFacade();
        for (int i = 0; i < treatyNoS.length; i++) {
            // An empty number stands for all treaties and has no row of its own to show.
            if ("".equals(treatyNoS[i])) {
                continue;
            }
            // Each number is escaped and queried on its own, one lookup per non-empty element.
            String treatyConditions = " treatyno='" + escapeSql(treatyNoS[i]) + "'";
            // Only the first element of each lookup result feeds the header, so further rows that
            // match the same number are ignored. The result is cast unchecked to a list of
            // FhTreatyDto.
            List<FhTreatyDto> fhTreatyDtoList = (List<FhTreatyDto>) blFhTreatyFacade.findByConditions(treatyConditions);
            treatyNameList.add(fhTreatyDtoList.get(0).getTreatyName());
            uwYearList.add(fhTreatyDtoList.get(0).getUwYear());
            currencySet.add(fhTreatyDtoList.get(0).getCurrency());
        }
        // The sort is lexicographic. This matches numeric order for years of equal length, but "9"
        // would sort after "10".
        Collections.sort(uwYearList);
        // Copies the currency set into a list in the set's iteration order.
        Iterator<String> currencyIterator = currencySet.iterator();
        while (currencyIterator.hasNext()) {
            currencyList.add(currencyIterator.next());
        }
        // If treatyNo is empty, or contains only empty elements, all three lists stay empty, and
        // they are still set as attributes.
        request.setAttribute("treatyNameList", treatyNameList);
        request.setAttribute("uwYearList", uwYearList);
        request.setAttribute("currencyList", currencyList);
    }

    // 获取金额分段条件
    public String getAmountBlockConditions(String amountBlock, String[] amountBlockS) {
        // Builds the band filter for the outermost select. An empty amountBlock gives " where
        // 1=1", which keeps every band. Otherwise each label is escaped and quoted:
        // ["0-5M","5M-10M"] gives " where amountSection in ('0-5M','5M-10M')". amountBlock and
        // amountBlockS must come from the same input, because the empty test reads the first and
        // the list reads the second.
        String myAmountBlockConditions = "";
        if ("".equals(amountBlock)) {
            myAmountBlockConditions = " where 1=1";
        } else {
            for (int i = 0; i < amountBlockS.length; i++) {
                if (i == 0) {
                    // The first element opens the in list, later elements are appended after a
                    // comma, and the closing parenthesis is added after the loop.
                    myAmountBlockConditions = " where amountSection in ('" + escapeSql(amountBlockS[i]) + "'";
                } else {
                    myAmountBlockConditions = myAmountBlockConditions + ",'" + escapeSql(amountBlockS[i]) + "'";
                }
            }
            myAmountBlockConditions = myAmountBlockConditions + ")";
        }
        return myAmountBlockConditions;
    }

    // 获取险种分类条件
    public String getClassCodeConditions(HttpServletRequest request, String classCode) {
        // Recognises only two inputs. The exact string "01,03,04,05" gives " in
        // ('01','03','04','05')" and "08" gives " in ('08') ". Any other value returns an empty
        // fragment and leaves className unset. The fragment is placed directly after a column name
        // in the report query.
        String myClassCodeConditons = "";
        if ("01,03,04,05".equals(classCode)) {
            myClassCodeConditons = " in ('01','03','04','05')";
            request.setAttribute("className", "财产险");
        } else if ("08".equals(classCode)) {
            myClassCodeConditons = " in ('08') ";
            request.setAttribute("className", "工程险");
        }
        return myClassCodeConditons;
    }

    // 获取协议条件
    public String getTreatyConditons(String treatyNo, String[] treatyNoS) {
        // Builds the where clause of the fhrisk subquery. An empty treatyNo yields "where 1=1", so
        // every risk code in fhrisk qualifies. Otherwise "T1,T2" yields " where treatyno in
        // ('T1','T2')". Empty elements between commas become '' entries in the list.
        String myTreatyConditions = "";
        if ("".equals(treatyNo)) {
            myTreatyConditions = "where 1=1";
        } else {
            for (int i = 0; i < treatyNoS.length; i++) {
                if (i == 0) {
                    // Each number is escaped before quoting, so a number containing a quote stays
                    // a single literal: A'B becomes 'A''B'.
                    myTreatyConditions = " where treatyno in ('" + escapeSql(treatyNoS[i]) + "'";
                } else {
                    myTreatyConditions = myTreatyConditions + ",'" + escapeSql(treatyNoS[i]) + "'";
                }
            }
            // The closing parenthesis is added once after the loop, so the list is well formed
            // whenever at least one element was written.
            myTreatyConditions = myTreatyConditions + ")";
        }
        return myTreatyConditions;
    }

    // 为导出Excel准备数据
    public void readyDataForExcel(HttpServletRequest request, String startInsuranceDate, String endInsuranceDate,
            String validdateStart, String validdateEnd, String underWriteEndDateStart, String underWriteEndDateEnd,
            String treatyNo, String classCode, String amountBlock) {
        // Always copies the two insurance dates and the excel flag to request attributes, but
        // copies the other filters only when excel equals "0". If the excel parameter is absent,
        // excel is null, and under the Servlet API setting a null attribute removes it.
        String excel = request.getParameter("excel");
        request.setAttribute("startInsuranceDate", startInsuranceDate);
        request.setAttribute("endInsuranceDate", endInsuranceDate);
        if ("0".equals(excel)) {
            request.setAttribute("validdateStart", validdateStart);
            request.setAttribute("validdateEnd", validdateEnd);
            request.setAttribute("underWriteEndDateStart", underWriteEndDateStart);
            request.setAttribute("underWriteEndDateEnd", underWriteEndDateEnd);
            request.setAttribute("treatyNo", treatyNo);
            request.setAttribute("classCode", classCode);
            request.setAttribute("amountBlock", amountBlock);
        }
        request.setAttribute("excel", excel);
    }

    /**
     * 查询协议类型为61的合约，按合约号排序
     */
    public Collection queryAgreementTreaty() throws Exception {
        BLFhTreatyFacade blFhTreatyFacade = new BLFhTreatyFacade();
        // One condition string carries both the treatytype '61' filter and an order by treatyno
        // clause. The returned collection is untyped, and getTreatyUwYear reads its elements as
        // FhTreatyDto.
        String myConditions = " treatytype='61' order by treatyno";
        Collection fhTreatyCollection = blFhTreatyFacade.findByConditions(myConditions);
        return fhTreatyCollection;
    }

    /**
     * 提取协议年度（去重后倒序）
     */
    public List<String> getTreatyUwYear() throws Exception {
        Collection fhTreatyCollection = queryAgreementTreaty();
        // Collects the distinct underwriting years of the treaties from queryAgreementTreaty
        // through a HashSet, then copies them into a list for sorting.
        Set<String> uwYearSet = new HashSet<String>();
        List<String> uwYearList = new ArrayList<String>();
        Iterator fhTreatyIterator = fhTreatyCollection.iterator();
        while (fhTreatyIterator.hasNext()) {
            // Each element is cast to FhTreatyDto, so an element of any other type would throw
            // ClassCastException.
            FhTreatyDto fhTreatyDto = (FhTreatyDto) fhTreatyIterator.next();
            uwYearSet.add(fhTreatyDto.getUwYear());
        }
        Iterator uwYearSetIterator = uwYearSet.iterator();
        while (uwYearSetIterator.hasNext()) {
            String uwYear = (String) uwYearSetIterator.next();
            uwYearList.add(uwYear);
        }
        // Sorting ascending and then reversing gives descending string order. Example:
        // "19","21","19","20" becomes "21","20","19" after deduplication.
        Collections.sort(uwYearList);
        Collections.reverse(uwYearList);
        return uwYearList;
    }

    // 转义拼入SQL字符串常量中的单引号
    private static String escapeSql(String value) {
        // Doubles every single quote so the value stays inside one SQL string literal: a'b becomes
        // a''b. A null value is returned as null.
        return value == null ? null : value.replace("'", "''");
    }
}
