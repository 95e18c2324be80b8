/*
 * Builds a Struts report of accumulated sums insured, ceded amounts and ceded danger-unit counts
 * for policies that start inside a date window, filtered by risk codes and optional endorsement
 * dates. execute first copies the raw parameters into request attributes, and then runs the report
 * only when direction is topTen. In that case getNaturalPerilsAccumulationReport fills one DTO
 * with amounts from getReportSQL, and getNaturalPerilsAccumulationReport1 then writes the counts
 * from getReportSQL1 onto that same DTO. The second call must follow the first because it takes
 * the first's collection and changes its first element. Both SQL builders pass user values through
 * escapeLiteral and toLiteralList before splicing them into the SQL text, and each query call
 * opens, commits and closes its own DBManager.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.out.dto.custom.NaturalPerilsAccumulationDto;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Has no fields, so the one instance Struts shares across requests holds no request data; every
 * value lives in parameters, request attributes or locals.
 */
public class UINaturalPerilsAccumulationFacade extends Action {
    /**
     * Returns the NaturalPerilsAccumulationResult forward only for direction topTen; for a missing
     * or different direction no query runs and findForward is asked for the empty name. The
     * criteria reach the request attributes before the branch, so the page sees them even when no
     * report is built.
     */
    public ActionForward execute(ActionMapping mapping, ActionForm form,
            HttpServletRequest request, HttpServletResponse response)
            throws Exception {
        // Get Parameter from the interface
        String direction = request.getParameter("direction");
        // Both period bounds are placed inside Oracle ANSI date literals in both queries, so they
        // must be in yyyy-mm-dd form or the database rejects the statement.
        String pDateStart = request.getParameter("PDateStart"); //signinbegindate
        String pDateEnd = request.getParameter("PDateEnd");  // signoutenddate
        // May be a comma-separated list, quoted or unquoted; toLiteralList turns it into the
        // quoted IN list that every branch of both queries uses.
        String riskCode = request.getParameter("riskCode");
        // Both SQL builders call equals on riskType, so when direction is topTen a request without
        // it throws NullPointerException.
        String riskType = request.getParameter("riskType");
        // Both endorsement bounds are optional: a null or empty value drops that bound from the
        // endorsement branches, and a given value is parsed by to_date as yyyy-mm-dd.
        String endorValidDateStart = request.getParameter("endorValidDateStart");
        String endorValidDateEnd = request.getParameter("endorValidDateEnd");
        // Only passed through to the request attributes; no branch in this class reads it.
        String excel = request.getParameter("excel");

        //excel的处理
        readyDataForExcel(request, pDateStart, pDateEnd, endorValidDateStart,
                endorValidDateEnd, riskCode, riskType, excel);

        // Declare the directOut String
        String directOut = "";

        // Both name lists are built on every request but reach the request, as list and list1,
        // only in the topTen branch; list holds 15 names and list1 holds 14, in the order added
        // here.
        ArrayList list = new ArrayList();
        list.add("Beijing");
        list.add("Tianjin");
        list.add("Hebei");
        list.add("Liaoning");
        list.add("Jilin");
        list.add("Heilongjiang");
        list.add("Nei Mongol");
        list.add("Shanxi");
        list.add("Shaanxi");
        list.add("Shandong");
        list.add("Henan");
        list.add("Jiangsu");
        list.add("Shanghai");
        list.add("Zhejiang");
        list.add("Hubei");

        ArrayList list1 = new ArrayList();
        list1.add("Jiangxi");
        list1.add("Fujian");
        list1.add("Hunan");
        list1.add("Guangdong");
        list1.add("Guangxi");
        list1.add("Guizhou");
        list1.add("Yunnan");
        list1.add("Sichuan");
        list1.add("Gansu");
        list1.add("Ningxia");
        list1.add("Qinghai");
        list1.add("Xinjiang");
        list1.add("zang");
        list1.add("Chongqing");

        // Putting the literal first makes a missing direction fall through to the empty forward
        // instead of throwing.
        if ("topTen".equals(direction)) {

            // First query: a collection with one DTO that carries the summed sum insured and the
            // four ceded amounts.
            Collection<NaturalPerilsAccumulationDto> NaturalPerilsAccumulationList = this.
                    getNaturalPerilsAccumulationReport(pDateStart,
                                                       pDateEnd,
                                                       endorValidDateStart,
                                                       endorValidDateEnd,
                                                       riskCode,
                                                       riskType);

            // Second query: it takes the first result and writes the counts onto its first DTO, so
            // the returned collection holds that same object, now carrying both amounts and
            // counts.
            Collection<NaturalPerilsAccumulationDto> NaturalPerilsAccumulationList1 = this.
                    getNaturalPerilsAccumulationReport1(pDateStart,
                    pDateEnd,
                    endorValidDateStart,
                    endorValidDateEnd,
                    riskCode,
                    riskType,
                    NaturalPerilsAccumulationList);

            // Only the second collection is published; because it shares the DTO of the first, the
            // page reads the amounts through it as well. The count query ends in an aggregate
            // without group by, so this list always gets one entry.
            request.setAttribute("NaturalPerilsAccumulationList",
                                 NaturalPerilsAccumulationList1);
            request.setAttribute("list", list);
            request.setAttribute("list1", list1);

            directOut = "NaturalPerilsAccumulationResult";
        }

        return mapping.findForward(directOut);
    }

    /**
     * Get qualified Natural Perils AccumulationReports
     * @param pDateStart Period of the date
     * @param pDateEnd Period of the date
     * @return Collection Natural Perils Accumulation Report
     */
    public Collection<NaturalPerilsAccumulationDto> getNaturalPerilsAccumulationReport(
            String pDateStart,
            String pDateEnd,
            String endorValidDateStart,
            String endorValidDateEnd,
            String riskCode,
            String riskType) throws Exception {

        // Holds one DTO per row of getReportSQL; that query's outer select aggregates without
        // group by, so the database returns exactly one row even when no policy qualifies.
        Collection<NaturalPerilsAccumulationDto> topTenLargestRisksList = new
                ArrayList
                <
                NaturalPerilsAccumulationDto > ();

        NaturalPerilsAccumulationDto topTenLargestRisksDto = null;
        // Each report call builds its own DBManager and opens it by the JNDI name configured under
        // sysconst.REINS_JNDI, with a transaction around the single query.
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            //Get the SQL String
            String sqlString = this.getReportSQL(pDateStart,
                                                 pDateEnd,
                                                 endorValidDateStart,
                                                 endorValidDateEnd,
                                                 riskCode,
                                                 riskType);

            // Columns are read from 2 onward: 2 is the sum insured, and 3 to 6 are the CS, YE, LF
            // and ZL ceded totals. When nothing qualifies the sums are SQL NULL, and getDouble
            // returns 0 for them, so the DTO shows zeros.
            ResultSet resultSet = dbManager.executeQuery(sqlString);

            while (resultSet.next()) {
                topTenLargestRisksDto = new NaturalPerilsAccumulationDto();

                //得到保险金总额
                topTenLargestRisksDto.setSumamount(resultSet.getDouble(2));
                //得到比例分保摊回保额总和
                topTenLargestRisksDto.setCSshareAmount(resultSet.getDouble(3));
                //得到溢额分保摊回保额总和
                topTenLargestRisksDto.setYEshareAmount(resultSet.getDouble(4));
                //得到超溢分保摊回保额总和
                topTenLargestRisksDto.setLFshareAmount(resultSet.getDouble(5));
                //得到临分 摊回保额总和
                topTenLargestRisksDto.setZLshareAmount(resultSet.getDouble(6));

                topTenLargestRisksList.add(topTenLargestRisksDto);

            }
            resultSet.close();
            dbManager.commitTransaction();
        }
        catch (Exception exception) {
            // Any failure in building, running or mapping the query rolls back and rethrows the
            // same exception to Struts; the finally block closes the DBManager on both paths.
            dbManager.rollbackTransaction();
                throw exception;
        } finally {
            dbManager.close();
        }
        return topTenLargestRisksList;
    }

    /**
     * Runs getReportSQL1 and copies its five counts onto the first DTO of the given amount
     * collection instead of creating new DTOs, so the caller must pass the collection built by
     * getNaturalPerilsAccumulationReport. An empty collection makes iterator().next() throw
     * NoSuchElementException, which the catch block rolls back and rethrows.
     */
    public Collection<NaturalPerilsAccumulationDto> getNaturalPerilsAccumulationReport1(
            String pDateStart,
            String pDateEnd,
                  String endorValidDateStart,
                  String endorValidDateEnd,
            String riskCode,
            String riskType,
            Collection<NaturalPerilsAccumulationDto>
            NaturalPerilsAccumulationList) throws Exception {

        Collection<NaturalPerilsAccumulationDto> topTenLargestRisksList = new
                ArrayList
                <
                NaturalPerilsAccumulationDto > ();

        NaturalPerilsAccumulationDto topTenLargestRisksDto = null;
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            //Get the SQL String
            String sqlString = this.getReportSQL1(pDateStart,
                                                  pDateEnd,
                                                  endorValidDateStart,
                                                 endorValidDateEnd,
                                                  riskCode,
                                                  riskType);

            ResultSet resultSet = dbManager.executeQuery(sqlString);

            // The count query yields one row, so one set of counts is written. Any further row
            // would overwrite the same DTO and add it to the list again.
            while (resultSet.next()) {
                // counts are written onto the first DTO of the amount report
                topTenLargestRisksDto =
                        NaturalPerilsAccumulationList.
                        iterator().next();
                // Column 1 is the total over all four modes; for example, CS 3, YE 2, LF 0 and ZL
                // 1 danger units give 6. getInt returns 0 for a NULL sum.
                topTenLargestRisksDto.setSumCount(resultSet.getInt(1));
                topTenLargestRisksDto.setCSshareCount(resultSet.getInt(2));
                topTenLargestRisksDto.setYEshareCount(resultSet.getInt(3));
                topTenLargestRisksDto.setLFshareCount(resultSet.getInt(4));
                topTenLargestRisksDto.setZLshareCount(resultSet.getInt(5));

                // The new list only refers to the shared DTO; the passed collection keeps its
                // size.
                topTenLargestRisksList.add(topTenLargestRisksDto);

            }
            resultSet.close();
            dbManager.commitTransaction();
        }
        catch (Exception exception) {
            dbManager.rollbackTransaction();
                throw exception;
        } finally {
            dbManager.close();
        }
        return topTenLargestRisksList;

    }

    /**
     * Builds the SQL summing the sum insured and the ceded amounts per reinsurance mode
     * @param pDateStart String
     * @param pDateEnd String
     * @return String
     */
    public String getReportSQL(String pDateStart,
                               String pDateEnd,
                               String endorValidDateStart,
                               String endorValidDateEnd,
                               String riskCode,
                               String riskType) {
        // Doubles each single quote in the dates so they stay inside their quoted literals (a'b
        // becomes a''b), and rebuilds riskCode as a quoted list. Reassigning the parameters means
        // every later append uses the quoted forms.
        pDateStart = escapeLiteral(pDateStart);
        pDateEnd = escapeLiteral(pDateEnd);
        endorValidDateStart = escapeLiteral(endorValidDateStart);
        endorValidDateEnd = escapeLiteral(endorValidDateEnd);
        riskCode = toLiteralList(riskCode);
        //新增分保摊回保额
        StringBuffer sqlBuffer = new StringBuffer();

        // The outer select aggregates without group by, so it returns one row over all qualifying
        // policies: column 1 counts distinct policies and the rest sum the per-policy amounts.
        sqlBuffer.append("select count(distinct res.policyno),");
        sqlBuffer.append("       sum(res.sumamount),");
        sqlBuffer.append("       sum(res.CSshareAmount),");
        sqlBuffer.append("       sum(res.YEshareAmount),");
        sqlBuffer.append("       sum(res.LFshareAmount),");
        sqlBuffer.append("       sum(res.ZLshareAmount)");
        // res joins three per-policy sets on policyno: prpcmain c, the ceded amounts s, and the
        // sum-insured view aliased cm. A policy missing from any of the three is left out.
        sqlBuffer.append("  from (select c.policyno,");
        sqlBuffer.append("               cm.sumamount,");
        sqlBuffer.append("               s.CSshareAmount,");
        sqlBuffer.append("               s.YEshareAmount,");
        sqlBuffer.append("               s.LFshareAmount,");
        sqlBuffer.append("               s.ZLshareAmount");
        sqlBuffer.append("          from prpcmain c,");
        // s groups twice. The inner union gives one row per policy for each source, policy records
        // and endorsement records, and the outer group by folds those rows together; for example,
        // 500 ceded on the policy plus 100 on an endorsement gives 600.
        sqlBuffer.append("               (select sh.policyno,");
        sqlBuffer.append(
                "                       sum(CSshareAmount) as CSshareAmount,");
        sqlBuffer.append(
                "                       sum(YEshareAmount) as YEshareAmount,");
        sqlBuffer.append(
                "                       sum(LFshareAmount) as LFshareAmount,");
        sqlBuffer.append(
                "                       sum(ZLshareAmount) as ZLshareAmount");
        sqlBuffer.append("                  from (select fbh.policyno,");
        // decode puts each ceded amount into one mode column: 231 goes to CS, 221 to YE, 391 or
        // 392 to LF, and 181 or 182 to ZL. Any other mode adds 0 to all four columns.
        sqlBuffer.append(
                "                               sum(decode(fbh.reinsmode, '231', fbh.amount, 0)) as CSshareAmount,");
        sqlBuffer.append(
                "                               sum(decode(fbh.reinsmode, '221', fbh.amount, 0)) as YEshareAmount,");
        sqlBuffer.append(
                "                               sum(decode(fbh.reinsmode, '391', fbh.amount, '392', fbh.amount, 0)) as LFshareAmount,");
        sqlBuffer.append(
                "                               sum(decode(fbh.reinsmode,");
        sqlBuffer.append("                                          '181',");
        sqlBuffer.append("                                          fbh.amount,");
        sqlBuffer.append("                                          '182',");
        sqlBuffer.append("                                          fbh.amount,");
        sqlBuffer.append("                                          0)) as ZLshareAmount");
        // Policy-level ceded records are those with opttype P, matched to fcorepolicy by
        // recertifyno, with the policy start date inside the window and underwriteflag 1 or 3.
        sqlBuffer.append(
                "                          from fsobranch fbh, fcorepolicy y");
        sqlBuffer.append("                         where fbh.recertifyno = y.repolicyno");
        sqlBuffer.append("                           and fbh.opttype = 'P'");
        sqlBuffer.append("                           and y.startdate between date");
        sqlBuffer.append("                         '" + pDateStart + "'"); //signinbegindate
        sqlBuffer.append("                           and date '" + pDateEnd + "'"); // signoutenddate
        sqlBuffer.append("                           and y.underwriteflag in ('1', '3')");
        // The EarthQuake branch groups its two conditions in parentheses. Because they are joined
        // by and on both sides, they match the same rows as the other branch.
        if(riskType.equals("EarthQuake")){
        	sqlBuffer.append("                           and (y.riskcode in ("+riskCode+")");//地震比较特殊，要这样加riskcode
            sqlBuffer.append("                           and y.classcode in ('03','04')");
            sqlBuffer.append("                           )");
        }else{
        	sqlBuffer.append("                           and y.riskcode in ("+riskCode+")");
            sqlBuffer.append("                           and y.classcode in ('03','04')");
        }
        sqlBuffer.append("                         group by fbh.policyno");
        sqlBuffer.append("                        union all");
        // Endorsement ceded records are those with opttype E, traced through fporeendor to the
        // endorsement head prpphead and to the policy in prpcmain. Here prpcmain is aliased cm,
        // which is a different scope from the outer inline view that is also named cm.
        sqlBuffer.append("                        select fbh.policyno,");
        sqlBuffer.append(
                "                               sum(decode(fbh.reinsmode, '231', fbh.amount, 0)) as CSshareAmount,");
        sqlBuffer.append(
                "                               sum(decode(fbh.reinsmode, '221', fbh.amount, 0)) as YEshareAmount,");
        sqlBuffer.append(
                "                               sum(decode(fbh.reinsmode, '391', fbh.amount, '392', fbh.amount, 0)) as LFshareAmount,");
        sqlBuffer.append(
                "                               sum(decode(fbh.reinsmode,");
        sqlBuffer.append("                                          '181',");
        sqlBuffer.append("                                          fbh.amount,");
        sqlBuffer.append("                                          '182',");
        sqlBuffer.append("                                          fbh.amount,");
        sqlBuffer.append("                                          0)) as ZLshareAmount");
        sqlBuffer.append(
                "                          from fsobranch  fbh,");
        sqlBuffer.append("                               fporeendor r,");
        sqlBuffer.append("                               prpphead   pd,");
        sqlBuffer.append("                               prpcmain   cm");
        sqlBuffer.append("                         where fbh.recertifyno = r.reendorno");
        sqlBuffer.append("                           and r.endorno = pd.endorseno");
        sqlBuffer.append("                           and r.policyno = cm.policyno");
        sqlBuffer.append("                           and fbh.opttype = 'E'");
        // Each endorsement bound applies to the later of validdate and underwriteenddate and is
        // added only when given. Leaving both empty keeps every endorsement whose policy started
        // inside the window.
        if (endorValidDateStart != null && !"".equals(endorValidDateStart)) {
          sqlBuffer.append(
              "                          and greatest(pd.validdate,pd.underwriteenddate) >= to_date('" +
              endorValidDateStart + "','yyyy-mm-dd')   ");
        }
        if (endorValidDateEnd != null && !"".equals(endorValidDateEnd)) {
          sqlBuffer.append(
              "                          and greatest(pd.validdate,pd.underwriteenddate) <= to_date('" +
              endorValidDateEnd + "','yyyy-mm-dd')   ");
        }
        // For endorsements the start-date window is checked on the policy's startdate, not on any
        // endorsement date.
        sqlBuffer.append(
            "                           and    cm.startdate between date");
        sqlBuffer.append("                         '" + pDateStart + "'"); //signinbegindate
        sqlBuffer.append("                           and date");
        sqlBuffer.append("                         '" + pDateEnd + "'"); // signoutenddate
        if(riskType.equals("EarthQuake")){
        	sqlBuffer.append("                           and (cm.riskcode in ("+riskCode+")");//地震比较特殊，要这样加riskcode
            sqlBuffer.append("                           and cm.classcode in ('03','04')");
            sqlBuffer.append("                           )");
        }else{
        	sqlBuffer.append("                           and cm.riskcode in ("+riskCode+")");
            sqlBuffer.append("                           and cm.classcode in ('03','04')");
        }
        // The endorsement head and the policy must both carry underwriteflag 1 or 3.
        sqlBuffer.append("                           and pd.underwriteflag in ('1', '3')");
        sqlBuffer.append("                           and cm.underwriteflag in ('1', '3')");
        sqlBuffer.append("                         group by fbh.policyno) sh");
        sqlBuffer.append("                 group by sh.policyno) s,");
        // The cm view builds the current sum insured for each policy: the original sumamount from
        // prpcmainorigin plus each endorsement's chgamount. For example, 1000 originally and a
        // change of 200 give 1200.
        sqlBuffer.append("               (select po.policyno, sum(sumamount) as sumamount");
        sqlBuffer.append("                  from (select p.policyno, p.sumamount");
        sqlBuffer.append("                          from prpcmainorigin p");
        // The original-policy part filters on riskcode only, with no classcode condition, and
        // dates each policy by the later of startdate and underwriteenddate.
        sqlBuffer.append("                         where greatest(p.startdate, p.underwriteenddate) between date");
        sqlBuffer.append("                         '" + pDateStart + "'"); //signinbegindate
        sqlBuffer.append("                           and date '" + pDateEnd + "'"); // signoutenddate
        sqlBuffer.append("                           and p.underwriteflag in ('1', '3')");
        sqlBuffer.append("                           and p.riskcode in (" +
                         riskCode + ")");
        sqlBuffer.append("                        union all");
        // Endorsement changes are summed per policy before the union and then summed again with
        // the original amount in the outer group by.
        sqlBuffer.append("                        select pm.policyno, sum(pm.chgamount) as sumamount");
        sqlBuffer.append("                          from prppmain pm, prpphead pd");
        sqlBuffer.append("                         where pm.endorseno = pd.endorseno");
        if (endorValidDateStart != null && !"".equals(endorValidDateStart)) {
          sqlBuffer.append(
              "                          and greatest(pd.validdate,pd.underwriteenddate) >= to_date('" +
              endorValidDateStart + "','yyyy-mm-dd')   ");
        }
        if (endorValidDateEnd != null && !"".equals(endorValidDateEnd)) {
          sqlBuffer.append(
              "                          and greatest(pd.validdate,pd.underwriteenddate) <= to_date('" +
              endorValidDateEnd + "','yyyy-mm-dd')   ");
        }
        sqlBuffer.append(
            "                           and    pm.startdate between date");
        sqlBuffer.append("                         '" + pDateStart + "'"); //signinbegindate
        sqlBuffer.append("                           and date");
        sqlBuffer.append("                         '" + pDateEnd + "'"); // signoutenddate
        if(riskType.equals("EarthQuake")){
        	sqlBuffer.append("                           and (pm.riskcode in ("+riskCode+")");//地震比较特殊，要这样加riskcode
            sqlBuffer.append("                           and pm.classcode in ('03','04')");
            sqlBuffer.append("                           )");
        }else{
        	sqlBuffer.append("                           and pm.riskcode in ("+riskCode+")");
            sqlBuffer.append("                           and pm.classcode in ('03','04')");
        }
        sqlBuffer.append("                           and pd.underwriteflag in ('1', '3')");
        sqlBuffer.append("                         group by pm.policyno) po");
        sqlBuffer.append("                 group by po.policyno) cm");
        // The outer sums use sumamount from the cm view; c takes part only in the policyno join
        // and the ordering.
        sqlBuffer.append("         where s.policyno = cm.policyno");
        sqlBuffer.append("           and s.policyno = c.policyno");
        sqlBuffer.append("         order by c.sumamount desc) res");
        // Only policies with a CS share above 0 enter the totals, so YE, LF and ZL amounts count
        // only for policies that also have a positive CS amount.
        sqlBuffer.append("  where res.CSshareAmount > 0 "); // 是比例分摊的保单


        return sqlBuffer.toString();

    }

    /**
     * Builds the count query as four union all branches, one per mode group (231, 221, 391/392 and
     * 181/182). Each branch counts prpcdangerunit rows matched to distinct policy and danger-unit
     * pairs that have a ceded record of that mode. Each branch puts its count in its own column
     * and zeros in the other three, so the outer sums split the counts by mode and column 1 adds
     * them up.
     */
    public String getReportSQL1(String pDateStart,
                                String pDateEnd,
                                String endorValidDateStart,
                                String endorValidDateEnd,
                                String riskCode,
                                String riskType) {
        // Uses the same quoting as getReportSQL, so both queries filter on identical literal
        // values.
        pDateStart = escapeLiteral(pDateStart);
        pDateEnd = escapeLiteral(pDateEnd);
        endorValidDateStart = escapeLiteral(endorValidDateStart);
        endorValidDateEnd = escapeLiteral(endorValidDateEnd);
        riskCode = toLiteralList(riskCode);
        StringBuffer sqlBuffer = new StringBuffer();
        // Has no group by, so it returns one row even when every branch counts 0.
        sqlBuffer.append("select sum(t.CScount + t.YEcount + t.LFcount + t.ZLcount), ");
        sqlBuffer.append("       sum(t.CScount), ");
        sqlBuffer.append("       sum(t.YEcount), ");
        sqlBuffer.append("       sum(t.LFcount), ");
        sqlBuffer.append("       sum(t.ZLcount) ");
        sqlBuffer.append("from (select count(1) as CScount, ");
        sqlBuffer.append("       0 as YEcount, ");
        sqlBuffer.append("       0 as LFcount, ");
        sqlBuffer.append("       0 as ZLcount ");
        sqlBuffer.append("  from prpcdangerunit cd, ");
        // distinct collapses repeated ceded records, so a danger unit ceded several times under
        // mode 231, through policy or endorsement records, counts once in this branch. A unit
        // ceded under two modes still counts in both columns, and so twice in the total.
        sqlBuffer.append(
                "       (select distinct res.policyno, res.dangerno ");
        sqlBuffer.append("          from (select fbh.policyno, y.dangerno ");
        sqlBuffer.append(
                "                  from fsobranch fbh, fcorepolicy y ");
        sqlBuffer.append(
                "                 where fbh.recertifyno = y.repolicyno ");
        sqlBuffer.append("                   and fbh.reinsmode='231' ");
        sqlBuffer.append("                   and fbh.opttype='P' ");

        sqlBuffer.append(
                "                   and y.startdate between date ");
        sqlBuffer.append("                 '" + pDateStart + "' ");
        sqlBuffer.append("                   and date '" + pDateEnd + "' ");
        sqlBuffer.append(
                "                   and y.underwriteflag in ('1', '3') ");
        if (riskType.equals("EarthQuake")) {
          sqlBuffer.append("                           and (y.riskcode in (" +
                           riskCode + ")"); //地震比较特殊，要这样加riskcode
          sqlBuffer.append(
              "                           and y.classcode in ('03','04')");
          sqlBuffer.append("                           )");
        }
        else {
            sqlBuffer.append("                           and y.riskcode in (" +
                           riskCode + ")");
            sqlBuffer.append(
                "                           and y.classcode in ('03','04')");
        }
        // Every branch, on both its policy and endorsement paths, leaves out policies whose
        // prpcmain othflag has '1' as its fourth character (substr is 1-based). The amount query
        // has no such condition, so amounts and counts can cover different policies.
        sqlBuffer.append("                   and not exists ");
        sqlBuffer.append("                 (select (1) ");
        sqlBuffer.append("                          from prpcmain cm ");
        sqlBuffer.append(
                "                         where cm.policyno = y.policyno ");
        sqlBuffer.append("                           and substr(cm.othflag, 4, 1) = '1') ");
        sqlBuffer.append("                union all ");
        sqlBuffer.append(
                "                select fbh.policyno, r.dangerno ");
        sqlBuffer.append(
                "                  from fsobranch fbh, fporeendor r, prpphead pd, prpcmain cm ");
        sqlBuffer.append(
                "                 where fbh.recertifyno = r.reendorno ");
        sqlBuffer.append("                   and r.endorno = pd.endorseno ");
        sqlBuffer.append("                   and r.policyno = cm.policyno ");
        sqlBuffer.append("                   and fbh.reinsmode ='231' ");
        sqlBuffer.append("                   and fbh.opttype='E' ");
        if (endorValidDateStart != null && !"".equals(endorValidDateStart)) {
          sqlBuffer.append(
              "                          and greatest(pd.validdate,pd.underwriteenddate) >= to_date('" +
              endorValidDateStart + "','yyyy-mm-dd')   ");
        }
        if (endorValidDateEnd != null && !"".equals(endorValidDateEnd)) {
          sqlBuffer.append(
              "                          and greatest(pd.validdate,pd.underwriteenddate) <= to_date('" +
              endorValidDateEnd + "','yyyy-mm-dd')   ");
        }
        sqlBuffer.append("                   and cm.startdate between date ");
        sqlBuffer.append("                 '" + pDateStart + "' ");
        sqlBuffer.append("                   and date '" + pDateEnd + "' ");
        sqlBuffer.append(
                "                   and cm.underwriteflag in ('1', '3') ");
        sqlBuffer.append(
                "                   and pd.underwriteflag in ('1', '3') ");
        if (riskType.equals("EarthQuake")) {
            sqlBuffer.append("                           and (cm.riskcode in (" +
                             riskCode + ")"); //地震比较特殊，要这样加riskcode
            sqlBuffer.append(
                "                           and cm.classcode in ('03','04')");
            sqlBuffer.append("                           )");
        }
        else {
            sqlBuffer.append("                           and cm.riskcode in (" +
                           riskCode + ")");
            sqlBuffer.append(
                "                           and cm.classcode in ('03','04')");
        }
        sqlBuffer.append("                   and not exists ");
        sqlBuffer.append("                 (select (1) ");
        // This subquery declares its own alias cm and correlates on r.policyno, the endorsed
        // policy.
        sqlBuffer.append("                          from prpcmain cm ");
        sqlBuffer.append(
                "                         where cm.policyno = r.policyno ");
        sqlBuffer.append("                           and substr(cm.othflag, 4, 1) = '1')) res) t ");
        // Joining prpcdangerunit on both policyno and dangerno counts only pairs that exist as
        // danger units, once for each matching danger-unit row.
        sqlBuffer.append(" where cd.policyno = t.policyno ");
        sqlBuffer.append("   and cd.dangerno = t.dangerno  ");
        // The YE branch has the same shape for mode 221. Each branch repeats the date, flag, risk
        // and othflag conditions, so a filter change has to be made in all four.
        sqlBuffer.append("union all ");
        sqlBuffer.append("select 0 as CScount, ");
        sqlBuffer.append("       count(1) as YEcount, ");
        sqlBuffer.append("       0 as LFcount, ");
        sqlBuffer.append("       0 as ZLcount ");
        sqlBuffer.append("  from prpcdangerunit cd, ");
        sqlBuffer.append(
                "       (select distinct res.policyno, res.dangerno ");
        sqlBuffer.append("          from (select fbh.policyno, y.dangerno ");
        sqlBuffer.append(
                "                  from fsobranch fbh, fcorepolicy y ");
        sqlBuffer.append(
                "                 where fbh.recertifyno = y.repolicyno ");
        sqlBuffer.append("                   and fbh.reinsmode='221' ");
        sqlBuffer.append("                   and fbh.opttype='P' ");
        sqlBuffer.append(
                "                   and y.startdate between date ");
        sqlBuffer.append("                 '" + pDateStart + "' ");
        sqlBuffer.append("                   and date '" + pDateEnd + "' ");
        sqlBuffer.append(
                "                   and y.underwriteflag in ('1', '3') ");
        if (riskType.equals("EarthQuake")) {
            sqlBuffer.append("                           and (y.riskcode in (" +
                             riskCode + ")"); //地震比较特殊，要这样加riskcode
            sqlBuffer.append(
                "                           and y.classcode in ('03','04')");
            sqlBuffer.append("                           )");
        }
        else {
            sqlBuffer.append("                           and y.riskcode in (" +
                           riskCode + ")");
            sqlBuffer.append(
                "                           and y.classcode in ('03','04')");
        }
        sqlBuffer.append("                   and not exists ");
        sqlBuffer.append("                 (select (1) ");
        sqlBuffer.append("                          from prpcmain cm ");
        sqlBuffer.append(
                "                         where cm.policyno = y.policyno ");
        sqlBuffer.append("                           and substr(cm.othflag, 4, 1) = '1') ");
        sqlBuffer.append("                union all ");
        sqlBuffer.append(
                "                select fbh.policyno, r.dangerno ");
        sqlBuffer.append(
                "                  from fsobranch fbh, fporeendor r, prpphead pd, prpcmain cm ");
        sqlBuffer.append(
                "                 where fbh.recertifyno = r.reendorno ");
        sqlBuffer.append("                   and r.endorno = pd.endorseno ");
        sqlBuffer.append("                   and r.policyno = cm.policyno ");
        sqlBuffer.append("                   and fbh.reinsmode ='221' ");
        sqlBuffer.append("                   and fbh.opttype='E' ");
        if (endorValidDateStart != null && !"".equals(endorValidDateStart)) {
          sqlBuffer.append(
              "                          and greatest(pd.validdate,pd.underwriteenddate) >= to_date('" +
              endorValidDateStart + "','yyyy-mm-dd')   ");
        }
        if (endorValidDateEnd != null && !"".equals(endorValidDateEnd)) {
          sqlBuffer.append(
              "                          and greatest(pd.validdate,pd.underwriteenddate) <= to_date('" +
              endorValidDateEnd + "','yyyy-mm-dd')   ");
        }
        sqlBuffer.append(
            "                    and  cm.startdate between date ");
        sqlBuffer.append("                 '" + pDateStart + "' ");
        sqlBuffer.append("                   and date '" + pDateEnd + "' ");
        sqlBuffer.append(
                "                   and cm.underwriteflag in ('1', '3') ");
        sqlBuffer.append(
                "                   and pd.underwriteflag in ('1', '3') ");
        if (riskType.equals("EarthQuake")) {
            sqlBuffer.append("                           and (cm.riskcode in (" +
                             riskCode + ")"); //地震比较特殊，要这样加riskcode
            sqlBuffer.append(
                "                           and cm.classcode in ('03','04')");
            sqlBuffer.append("                           )");
        }
        else {
            sqlBuffer.append("                           and cm.riskcode in (" +
                           riskCode + ")");
            sqlBuffer.append(
                "                           and cm.classcode in ('03','04')");
        }
        sqlBuffer.append("                   and not exists ");
        sqlBuffer.append("                 (select (1) ");
        sqlBuffer.append("                          from prpcmain cm ");
        sqlBuffer.append(
                "                         where cm.policyno = r.policyno ");
        sqlBuffer.append("                           and substr(cm.othflag, 4, 1) = '1')) res) t ");
        sqlBuffer.append(" where cd.policyno = t.policyno ");
        sqlBuffer.append("   and cd.dangerno = t.dangerno ");
        // The LF branch counts modes 391 and 392 together.
        sqlBuffer.append("union all ");
        sqlBuffer.append("select 0 as CScount, ");
        sqlBuffer.append("       0 as YEcount, ");
        sqlBuffer.append("       count(1) as LFcount, ");
        sqlBuffer.append("       0 as ZLcount ");
        sqlBuffer.append("  from prpcdangerunit cd, ");
        sqlBuffer.append(
                "       (select distinct res.policyno, res.dangerno ");
        sqlBuffer.append("          from (select fbh.policyno, y.dangerno ");
        sqlBuffer.append(
                "                  from fsobranch fbh, fcorepolicy y ");
        sqlBuffer.append(
                "                 where fbh.recertifyno = y.repolicyno ");
        sqlBuffer.append("                   and fbh.reinsmode in ('391','392' ) ");
        sqlBuffer.append("                   and fbh.opttype='P' ");
        sqlBuffer.append(
                "                   and y.startdate between date ");
        sqlBuffer.append("                 '" + pDateStart + "' ");
        sqlBuffer.append("                   and date '" + pDateEnd + "' ");
        sqlBuffer.append(
                "                   and y.underwriteflag in ('1', '3') ");
        if (riskType.equals("EarthQuake")) {
            sqlBuffer.append("                           and (y.riskcode in (" +
                             riskCode + ")"); //地震比较特殊，要这样加riskcode
            sqlBuffer.append(
                "                           and y.classcode in ('03','04')");
            sqlBuffer.append("                           )");
        }
        else {
            sqlBuffer.append("                           and y.riskcode in (" +
                           riskCode + ")");
            sqlBuffer.append(
                "                           and y.classcode in ('03','04')");
        }
        sqlBuffer.append("                   and not exists ");
        sqlBuffer.append("                 (select (1) ");
        sqlBuffer.append("                          from prpcmain cm ");
        sqlBuffer.append(
                "                         where cm.policyno = y.policyno ");
        sqlBuffer.append("                           and substr(cm.othflag, 4, 1) = '1') ");
        sqlBuffer.append("                union all ");
        sqlBuffer.append(
                "                select fbh.policyno, r.dangerno ");
        sqlBuffer.append(
                "                  from fsobranch fbh, fporeendor r, prpphead pd, prpcmain cm ");
        sqlBuffer.append(
                "                 where fbh.recertifyno = r.reendorno ");
        sqlBuffer.append("                   and r.endorno = pd.endorseno ");
        sqlBuffer.append("                   and r.policyno = cm.policyno ");
        sqlBuffer.append("                   and fbh.reinsmode in ('391','392' ) ");
        sqlBuffer.append("                   and fbh.opttype='E' ");
        if (endorValidDateStart != null && !"".equals(endorValidDateStart)) {
          sqlBuffer.append(
              "                          and greatest(pd.validdate,pd.underwriteenddate) >= to_date('" +
              endorValidDateStart + "','yyyy-mm-dd')   ");
        }
        if (endorValidDateEnd != null && !"".equals(endorValidDateEnd)) {
          sqlBuffer.append(
              "                          and greatest(pd.validdate,pd.underwriteenddate) <= to_date('" +
              endorValidDateEnd + "','yyyy-mm-dd')   ");
        }
        sqlBuffer.append(
            "                  and  cm.startdate between date ");
        sqlBuffer.append("                 '" + pDateStart + "' ");
        sqlBuffer.append("                   and date '" + pDateEnd + "' ");
        sqlBuffer.append(
                "                   and cm.underwriteflag in ('1', '3') ");
        sqlBuffer.append(
                "                   and pd.underwriteflag in ('1', '3') ");
        if (riskType.equals("EarthQuake")) {
            sqlBuffer.append("                           and (cm.riskcode in (" +
                             riskCode + ")"); //地震比较特殊，要这样加riskcode
            sqlBuffer.append(
                "                           and cm.classcode in ('03','04')");
            sqlBuffer.append("                           )");
        }
        else {
            sqlBuffer.append("                           and cm.riskcode in (" +
                           riskCode + ")");
            sqlBuffer.append(
                "                           and cm.classcode in ('03','04')");
        }
        sqlBuffer.append("                   and not exists ");
        sqlBuffer.append("                 (select (1) ");
        sqlBuffer.append("                          from prpcmain cm ");
        sqlBuffer.append(
                "                         where cm.policyno = r.policyno ");
        sqlBuffer.append("                           and substr(cm.othflag, 4, 1) = '1')) res) t ");
        sqlBuffer.append(" where cd.policyno = t.policyno ");
        sqlBuffer.append("   and cd.dangerno = t.dangerno ");
        // The ZL branch counts modes 181 and 182 together.
        sqlBuffer.append("union all ");
        sqlBuffer.append("select 0 as CScount, ");
        sqlBuffer.append("       0 as YEcount, ");
        sqlBuffer.append("       0 as LFcount, ");
        sqlBuffer.append("       count(1) as ZLcount ");
        sqlBuffer.append("  from prpcdangerunit cd, ");
        sqlBuffer.append(
                "       (select distinct res.policyno, res.dangerno ");
        sqlBuffer.append("          from (select fbh.policyno, y.dangerno ");
        sqlBuffer.append(
                "                  from fsobranch fbh, fcorepolicy y ");
        sqlBuffer.append(
                "                 where fbh.recertifyno = y.repolicyno ");
        sqlBuffer.append("                   and fbh.reinsmode in('181','182') ");
        sqlBuffer.append("                   and fbh.opttype='P' ");
        sqlBuffer.append(
                "                   and y.startdate between date ");
        sqlBuffer.append("                 '" + pDateStart + "' ");
        sqlBuffer.append("                   and date '" + pDateEnd + "' ");
        sqlBuffer.append(
                "                   and y.underwriteflag in ('1', '3') ");
        if (riskType.equals("EarthQuake")) {
            sqlBuffer.append("                           and (y.riskcode in (" +
                             riskCode + ")"); //地震比较特殊，要这样加riskcode
            sqlBuffer.append(
                "                           and y.classcode in ('03','04')");
            sqlBuffer.append("                           )");
        }
        else {
            sqlBuffer.append("                           and y.riskcode in (" +
                           riskCode + ")");
            sqlBuffer.append(
                "                           and y.classcode in ('03','04')");
        }
        sqlBuffer.append("                   and not exists ");
        sqlBuffer.append("                 (select (1) ");
        sqlBuffer.append("                          from prpcmain cm ");
        sqlBuffer.append(
                "                         where cm.policyno = y.policyno ");
        sqlBuffer.append("                           and substr(cm.othflag, 4, 1) = '1') ");
        sqlBuffer.append("                union all ");
        sqlBuffer.append(
                "                select fbh.policyno, r.dangerno ");
        sqlBuffer.append(
                "                  from fsobranch fbh, fporeendor r, prpphead pd, prpcmain cm ");
        sqlBuffer.append(
                "                 where fbh.recertifyno = r.reendorno ");
        sqlBuffer.append("                   and r.endorno = pd.endorseno ");
        sqlBuffer.append("                   and r.policyno = cm.policyno ");
        sqlBuffer.append("                   and fbh.reinsmode in('181','182') ");
        sqlBuffer.append("                   and fbh.opttype='E' ");
        if (endorValidDateStart != null && !"".equals(endorValidDateStart)) {
          sqlBuffer.append(
              "                          and greatest(pd.validdate,pd.underwriteenddate) >= to_date('" +
              endorValidDateStart + "','yyyy-mm-dd')   ");
        }
        if (endorValidDateEnd != null && !"".equals(endorValidDateEnd)) {
          sqlBuffer.append(
              "                          and greatest(pd.validdate,pd.underwriteenddate) <= to_date('" +
              endorValidDateEnd + "','yyyy-mm-dd')   ");
        }
        sqlBuffer.append(
            "                   and   cm.startdate between date ");
        sqlBuffer.append("                 '" + pDateStart + "' ");
        sqlBuffer.append("                   and date '" + pDateEnd + "' ");
        sqlBuffer.append(
                "                   and cm.underwriteflag in ('1', '3') ");
        sqlBuffer.append(
                "                   and pd.underwriteflag in ('1', '3') ");
        if (riskType.equals("EarthQuake")) {
            sqlBuffer.append("                           and (cm.riskcode in (" +
                             riskCode + ")"); //地震比较特殊，要这样加riskcode
            sqlBuffer.append(
                "                           and cm.classcode in ('03','04')");
            sqlBuffer.append("                           )");
        }
        else {
            sqlBuffer.append("                           and cm.riskcode in (" +
                           riskCode + ")");
            sqlBuffer.append(
                "                           and cm.classcode in ('03','04')");
        }
        sqlBuffer.append("                   and not exists ");
        sqlBuffer.append("                 (select (1) ");
        sqlBuffer.append("                          from prpcmain cm ");
        sqlBuffer.append(
                "                         where cm.policyno = r.policyno ");
        sqlBuffer.append("                           and substr(cm.othflag, 4, 1) = '1')) res) t ");
        sqlBuffer.append(" where cd.policyno = t.policyno ");
        // The last alias t names the whole union for the outer sums; the t inside each branch is a
        // separate scope.
        sqlBuffer.append("   and cd.dangerno = t.dangerno) t");

        return sqlBuffer.toString();
    }

    /**
     * Doubles each single quote so the value can sit inside a SQL string literal. null stays null,
     * so the callers' null-or-empty checks still work on the result.
     */
    private static String escapeLiteral(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Turns a comma-separated list into quoted SQL literals: each item is trimmed, one pair of
     * surrounding quotes is removed, inner quotes are doubled, and the item is wrapped in quotes.
     * For example, 0301, '0302' becomes '0301','0302'. Null or blank input comes back unchanged,
     * an empty item between commas becomes '', and split drops trailing empty items, so "a," gives
     * 'a'.
     */
    private static String toLiteralList(String codes) {
        if (codes == null || codes.trim().length() == 0) {
            return codes;
        }
        StringBuffer result = new StringBuffer();
        String[] items = codes.split(",");
        for (int i = 0; i < items.length; i++) {
            String item = items[i].trim();
            // The length check stops a lone quote from being stripped to nothing; a single ' is
            // kept, doubled and wrapped, giving ''''.
            if (item.length() >= 2 && item.startsWith("'") && item.endsWith("'")) {
                item = item.substring(1, item.length() - 1);
            }
            if (i > 0) {
                result.append(",");
            }
            result.append("'").append(item.replace("'", "''")).append("'");
        }
        return result.toString();
    }

    /**
     * Stores the raw, unescaped parameter values as request attributes under the same names, so
     * the result page can show and resubmit the criteria. For a missing parameter, setAttribute
     * with null removes the attribute instead of storing null.
     */
    public void readyDataForExcel(HttpServletRequest request,
                                  String PDateStart,
                                  String PDateEnd,
                                  String endorValidDateStart,
                                  String endorValidDateEnd,
                                  String riskCode,
                                  String riskType,
                                  String excel) {

        request.setAttribute("PDateStart", PDateStart);
        request.setAttribute("PDateEnd", PDateEnd);
        request.setAttribute("endorValidDateStart", endorValidDateStart);
        request.setAttribute("endorValidDateEnd", endorValidDateEnd);
        request.setAttribute("riskCode", riskCode);
        request.setAttribute("riskType", riskType);
        request.setAttribute("excel", excel);
    }

}
