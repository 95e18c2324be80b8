/*
 * Builds reinsurance agreement report rows by running SQL over policy, endorsement, claim and
 * treaty payment tables, then copies each result row into AgreementDetailDto, AgreementSummaryDto
 * or AgreementBandDto objects collected in an ArrayList. Most methods create a scratch table
 * tempPolicy and fill it with per-policy amounts and premiums. These are reached through 'P'
 * payment rows (via fcorepolicy) and 'E' rows (via fporeendor) dated in the window; the method
 * aggregates them in one final select and drops the table in a finally block. The band reports
 * also use tLevelAmount and tBandReport. These fixed-name tables are made by DDL, so concurrent
 * calls on one schema cannot both create them.
 */
package com.sylarix.reins.report.resource.dtofactory.custom;

import com.sylarix.reins.report.dto.custom.AgreementBandDto;
import com.sylarix.reins.report.dto.custom.AgreementDetailDto;
import com.sylarix.reins.report.dto.custom.AgreementSummaryDto;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Holds no fields, so an instance carries no state between calls; everything a report needs
 * arrives through the method arguments, including the DBManager that runs each statement. The only
 * state shared between calls lives in the database scratch tables, which each report method
 * creates near its start and drops in its finally block. A new report built the same way should
 * keep that order: create, fill, query, then drop.
 */
public class DBAgreementPrint {

    public DBAgreementPrint() {
    }

    /**
     * Doubles every single quote so the value can sit between quotes in a SQL string literal; for
     * example ab'c becomes ab''c, which the database reads back as ab'c. A null argument is
     * returned as null, and when a caller concatenates it Java writes the four letters null, so
     * the SQL then compares against the literal text 'null'.
     */
    private static String escapeLiteral(String value) {
        if (value == null) {
            return null;
        }
        return value.replace("'", "''");
    }

    /**
     * Turns a comma-separated list of codes into the quoted list used inside an SQL IN (...). Each
     * element is trimmed, loses one pair of surrounding single quotes if it has them, is
     * quote-escaped and is wrapped in quotes again. For example, the input 0801, '0802' splits
     * into 0801 and '0802' and comes out as '0801','0802'. Because already-quoted elements are
     * unwrapped first, the output of getRiskCombination passes through unchanged. Null or blank
     * input is returned as it is.
     */
    private static String toRiskList(String riskCombination) {
        if (riskCombination == null || riskCombination.trim().length() == 0) {
            return riskCombination;
        }
        String[] codes = riskCombination.split(",");
        StringBuffer list = new StringBuffer();
        for (int i = 0; i < codes.length; i++) {
            String code = codes[i].trim();
            // The length check keeps a lone quote character from being treated as a wrapped value:
            // a single ' is escaped and wrapped to '''', while a bare '' pair is unwrapped to the
            // empty code and written back as ''.
            if (code.length() >= 2 && code.startsWith("'") && code.endsWith("'")) {
                code = code.substring(1, code.length() - 1);
            }
            // Commas go only between elements, so there is no trailing comma; an empty element
            // from input such as a,,b still produces an empty quoted code, giving 'a','','b'.
            if (i > 0) {
                list.append(",");
            }
            list.append("'").append(escapeLiteral(code)).append("'");
        }
        return list.toString();
    }

    /**
     * Lists one detail row per policy for a single treaty. Amounts and premiums come from the
     * danger units of policies reached through 'P' payment rows and from endorsement changes
     * reached through 'E' rows, all dated between startDate and endDate inclusive. They are summed
     * per policy through tempPolicy. Each row also carries the policy's summed payvalue for the
     * treaty, its premium rate per thousand of amount, and one share rate read from fhtreaty. Rows
     * come back ordered by risk code and numbered from 1.
     */
    public Collection getAgreementSecionA(String treatyno, String currency, DateTime startDate, DateTime
            endDate, DBManager dbManager) throws Exception {
        // Escaping is done once, before any statement is built, so every later concatenation of
        // treatyno and currency uses the escaped text.
        treatyno = escapeLiteral(treatyno);
        currency = escapeLiteral(currency);
        Collection agreementDetailList = new ArrayList();
        AgreementDetailDto agreementDetailDto = null;
        String strStartDate = startDate.toString();
        String statement = null;
        String strReinsureRateSql = null;
        ResultSet rs = null;

        try {
            // The scratch table holds one row per contribution rather than per policy; later
            // selects sum it by policyno. Values are rounded to two decimals on insert to fit
            // number(14,2), and a policy number longer than 22 characters cannot be stored in it.
            statement = "create table tempPolicy(policyno varchar2(22),amount number(14,2),premium number(14,2))";
            dbManager.executeUpdate(statement);
            // Inserts one row per danger unit, pairing each unit with its own fcorepolicy row
            // through the join on both policyno and dangerno, and takes premium net of disfee. The
            // inner select uses distinct, so a recertifyno paid several times in the window adds
            // its units once rather than once per payment. between is inclusive at both ends, and
            // the statement expects each DateTime's toString to read as yyyy-mm-dd for to_date.
            statement =
                    "insert into tempPolicy" +
                            "(Select a.policyno,round(a.amount,2),round((a.premium-a.disfee),2) From prpcdangerunit a," +
                            "fcorepolicy b," +
                            "(select distinct recertifyno from fsobranchd where treatyno='" + treatyno + "' and " +
                            "currency='" + currency + "' and paytype='P' " +
                            "and paydate between to_date('" + startDate + "','yyyy-mm-dd') and to_date('" +
                            endDate + "','yyyy-mm-dd') " +
                            " ) c " +
                            "Where a.policyno=b.policyno And b.repolicyno=c.recertifyno and a.dangerno = b.dangerno)";
            dbManager.executeUpdate(statement);

            // Adds endorsement changes as further rows for the same policies, linked through
            // reendorno to 'E' payment rows of the same treaty, currency and window. The
            // per-policy sum in the final select combines them with the danger-unit rows inserted
            // above.
            statement = "insert into tempPolicy" +
                    "(select policyno,round(amountchg,2),round(premiumchg,2) from fporeendor a," +
                    "(select distinct recertifyno from fsobranchd where treatyno='" + treatyno + "' and " +
                    "currency='" + currency + "' and paytype='E' " +
                    "and paydate between to_date('" + startDate + "','yyyy-mm-dd') and to_date('" +
                    endDate + "','yyyy-mm-dd')) b " +
                    "where a.reendorno=b.recertifyno)";
            dbManager.executeUpdate(statement);

            // Builds one row per policy from four sources joined by inner joins. A policy is
            // listed only if it has fcorepolicy data, a prpdrisk entry for its risk code,
            // tempPolicy rows and treaty payments. Subquery a groups fcorepolicy on all its listed
            // columns, collapsing repeated rows that agree on them. Subquery d adds payvalue of
            // 'P' rows matched by repolicyno and 'E' rows matched by reendorno through union all,
            // then sums per policy. The rate is premium per thousand of amount, e.g. 3,000 on
            // 2,000,000 gives 1.5, and decode returns 0 when the amount sums to 0.
            statement =
                    "select a.policyno, " +
                            "insuredname, " +
                            "startdate, " +
                            "enddate, " +
                            "riskcname, " +
                            "baserate, " +
                            "d.repremium, " +
                            "decode(c.amount, " +
                            "   0, " +
                            "   0, " +
                            "   round(c.premium / c.amount * 1000, 5)) rate, " +
                            "c.amount, " +
                            "c.premium " +
                            "from (select y.policyno, " +
                            "    y.insuredname, " +
                            "    y.startdate, " +
                            "     y.enddate, " +
                            "     y.riskcode, " +
                            "     y.baserate " +
                            "from fcorepolicy y " +
                            "group by y.policyno, " +
                            "        y.insuredname, " +
                            "       y.startdate, " +
                            "       y.enddate, " +
                            "       y.riskcode, " +
                            "       y.baserate) a, " +
                            "prpdrisk b, " +
                            " (select policyno, sum(amount) amount, sum(premium) premium from tempPolicy" +
                            " group by policyno) c, " +
                            "( select t.policyno,sum(repremium) as repremium from  (select y.policyno, " +
                            "sum(payvalue) repremium from fsobranchd d, fcorepolicy y " +
                            "where d.recertifyno = y.repolicyno and d.treatyno = '" + treatyno +
                            "' " +
                            "and d.currency = '" + currency + "' " +
                            "and d.paytype in ('P') " +
                            "and d.paydate between " +
                            "    to_date('" + startDate +
                            "', 'yyyy-mm-dd') and " +
                            "    to_date('" + endDate +
                            "', 'yyyy-mm-dd') " +
                            "group by policyno " +
                            "union all " +
                            "select y.policyno, sum(payvalue) repremium " +
                            "from fsobranchd d, fporeendor y " +
                            "where d.recertifyno = y.reendorno " +
                            "and d.treatyno = '" + treatyno +
                            "' " +
                            "and d.currency = '" + currency + "' " +
                            "and d.paytype in ('E') " +
                            "and d.paydate between " +
                            "    to_date('" + startDate +
                            "', 'yyyy-mm-dd') and " +
                            "    to_date('" + endDate +
                            "', 'yyyy-mm-dd') " +
                            "group by policyno) t group by t.policyno) d " +
                            "where a.policyno = d.policyno " +
                            "and a.riskcode = b.riskcode " +
                            "and a.policyno = c.policyno  " +
                            "order by a.riskcode ";
            // Reads the share rate from the fhtreaty record of type '61' with this treaty number;
            // only the first row is used, and when none exists the rate stays 0.0. The same value
            // is copied onto every detail row.
            strReinsureRateSql =
                    "select reinsurerate from fhtreaty where treatytype = '61' " +
                            "and treatyno = '" + treatyno + "'";
            rs = dbManager.executeQuery(strReinsureRateSql);

            double shareRate = 0.0;
            if (rs.next()) {
                shareRate = dbManager.getDouble(rs, "ReinsureRate");
            }

            // serialNo counts rows in the order the detail query returns them, so the first row is
            // numbered 1; each number is stored as its decimal text.
            int serialNo = 0;
            // rs is reassigned to the detail result set here, and that is the one the finally
            // block closes.
            rs = dbManager.executeQuery(statement);
            while (rs.next()) {
                serialNo = serialNo + 1;
                agreementDetailDto = new AgreementDetailDto();
                agreementDetailDto.setSerialNo(serialNo + "");
                agreementDetailDto.setPolicyNo(dbManager.getString(rs, "policyno"));
                agreementDetailDto.setInsuredName(dbManager.getString(rs, "insuredname"));
                agreementDetailDto.setStartDate(dbManager.getDateTime(rs, 13, "startdate"));
                agreementDetailDto.setEndDate(dbManager.getDateTime(rs, 13, "enddate"));
                // The risk's display name riskcname, not its code, is stored in the risk code
                // field.
                agreementDetailDto.setRiskCode(dbManager.getString(rs, "riskcname"));
                agreementDetailDto.setAmount(dbManager.getDouble(rs, "amount"));
                agreementDetailDto.setPremium(dbManager.getDouble(rs, "premium"));
                agreementDetailDto.setBaseRate(dbManager.getDouble(rs, "baserate"));
                agreementDetailDto.setShareRate(shareRate);
                agreementDetailDto.setRepremium(dbManager.getDouble(rs, "repremium"));
                agreementDetailDto.setRate(dbManager.getDouble(rs, "rate"));

                agreementDetailList.add(agreementDetailDto);

            }
            return agreementDetailList;

        } catch (Exception ex) {
            throw ex;
        } finally {
            // Runs on success and on failure alike; dropping tempPolicy afterwards lets the next
            // report that uses the same name create it again.
            if (rs != null) {
                rs.close();
            }
            dbManager.executeUpdate("drop table tempPolicy");
        }

    }


    /**
     * Lists one row per policy for a treaty number built from the start date: 'OP', then the first
     * four characters of startDate's text, then '11'. A start date written YYYY-MM-DD therefore
     * selects treaty OPYYYY11. Only payment rows with risk codes 0801, 0802 and 0803 count.
     * tempPolicy rows are tagged: flag '1' holds kind '002' item sums, and flag '2' holds
     * danger-unit and endorsement figures scaled by baserate. The final select splits them into
     * two amount and rate pairs.
     */
    public Collection getAgreementConstruct(String currency, DateTime startDate, DateTime
            endDate, DBManager dbManager) throws Exception {
        currency = escapeLiteral(currency);
        Collection agreementDetailList = new ArrayList();
        AgreementDetailDto agreementDetailDto = null;
        String strStartDate = startDate.toString();
        String statement = null;

        try {

            // Same scratch table as the other reports, plus a one-character flag that tells the
            // final select which of its two column pairs a row feeds.
            statement = "create table tempPolicy(policyno varchar2(22),amount number(14,2),premium number(14," +
                    "2),flag varchar2(1))";
            dbManager.executeUpdate(statement);
            // Sums item kinds per policy. The filter keeps kinds '001' and '002', but decode
            // counts only '002', so a policy with only '001' items still gets a flag '1' row with
            // zero amount and premium. The aliases thirdamount and thirdpremium are ignored by the
            // insert, which fills the columns by position.
            statement = "insert into tempPolicy" +
                    "(Select a.policyno,sum(decode(kindcode,'002',a.amount,0)) thirdamount,sum(decode" +
                    "(kindcode,'002',a.premium,0)) thirdpremium, '1' From prpcitemkindorigin a," +
                    "fcorepolicy b," +
                    "(select distinct recertifyno from fsobranchd where treatyno='OP" +
                    strStartDate.substring(0, 4) + "11" + "' and " +
                    "currency='" + currency + "' and paytype='P' " +
                    "and paydate between to_date('" + startDate + "','yyyy-mm-dd') and to_date('" +
                    endDate + "','yyyy-mm-dd') " +
                    "and riskcode in ('0801','0802','0803')) c " +
                    "Where a.policyno=b.policyno And b.repolicyno=c.recertifyno and kindcode in ('001','002') " +
                    "group by a.policyno)";
            dbManager.executeUpdate(statement);

            // Repeats the previous insert for endorsement item kinds in prppitemkind. These are
            // linked through endorseno to fporeendor, and from there through reendorno to 'E'
            // payment rows of the derived treaty.
            statement = "insert into tempPolicy" +
                    "(select a.policyno,sum(decode(kindcode,'002',a.chgamount,0)) thirdamount,sum(decode" +
                    "(kindcode,'002',a.chgpremium,0)) thirdpremium, '1' from prppitemkind a,fporeendor b," +
                    "(select distinct recertifyno from fsobranchd where treatyno='OP" +
                    strStartDate.substring(0, 4) + "11" + "' and " +
                    "currency='" + currency + "' and paytype='E' " +
                    "and paydate between to_date('" + startDate + "','yyyy-mm-dd') and to_date('" +
                    endDate + "','yyyy-mm-dd') " +
                    "and riskcode in ('0801','0802','0803')) c " +
                    "where a.endorseno=b.endorno and b.reendorno=c.recertifyno and kindcode in ('001','002') " +
                    "group by a.policyno)";
            dbManager.executeUpdate(statement);

            // Scales each danger unit by baserate/100, treating baserate as a percentage: amount
            // 1,000,000 with baserate 30 is stored as 300,000.00. The join here uses policyno and
            // repolicyno only, so a unit is joined to every fcorepolicy row of its policy whose
            // repolicyno has a 'P' payment.
            statement =
                    "insert into tempPolicy" +
                            "(Select a.policyno,round(a.amount*baserate/100,2),round((a.premium-a.disfee)*baserate/100,2)," +
                            "'2' From prpcdangerunit a,fcorepolicy b," +
                            "(select distinct recertifyno from fsobranchd where treatyno='OP" +
                            strStartDate.substring(0, 4) + "11" + "' and " +
                            "currency='" + currency + "' and paytype='P' " +
                            "and paydate between to_date('" + startDate + "','yyyy-mm-dd') and to_date('" +
                            endDate + "','yyyy-mm-dd') " +
                            "and riskcode in ('0801','0802','0803')) c " +
                            "Where a.policyno=b.policyno And b.repolicyno=c.recertifyno)";
            dbManager.executeUpdate(statement);

            // Endorsement changes are scaled the same way, but only for policies with at least one
            // prppitemkind row whose calculateflag is 'Y'. exists stops at the first such row, so
            // several flagged rows do not multiply the change.
            statement =
                    "insert into tempPolicy" +
                            "(select a.policyno,round(amountchg*baserate/100,2),round(premiumchg*baserate/100,2)," +
                            "'2' from fporeendor a," +
                            "(select distinct recertifyno from fsobranchd where treatyno='OP" +
                            strStartDate.substring(0, 4) + "11" + "' and " +
                            "currency='" + currency + "' and paytype='E' " +
                            "and paydate between to_date('" + startDate + "','yyyy-mm-dd') and to_date('" +
                            endDate + "','yyyy-mm-dd') " +
                            "and riskcode in ('0801','0802','0803')) b " +
                            "where a.reendorno=b.recertifyno and exists (select 1 from prppitemkind k " +
                            "where k.policyno = a.policyno and k.calculateflag = 'Y'))";
            dbManager.executeUpdate(statement);

            // Splits tempPolicy per policy with decode on flag. Flag '2' sums become
            // materialamount and materialpremium, and flag '1' sums become thirdamount and
            // thirdpremium. Each rate is premium per thousand of its own amount, rounded to five
            // places, and 0 when that amount is 0; e.g. 450 over 300,000 gives 1.5. repremium sums
            // fsoreplan payvalue of 'P' and 'E' rows per repolicyno, and a policy appears once for
            // each of its fcorepolicy rows whose repolicyno has such payments.
            statement =
                    "select a.policyno,insuredname,startdate,enddate,baserate,b.repremium," +
                            "materialamount,thirdamount," +
                            "decode(materialamount,0,0,round(materialpremium/materialamount*1000,5)) materialrate," +
                            "decode(thirdamount,0,0,round(thirdpremium/thirdamount*1000,5)) thirdrate " +
                            "from fcorepolicy a," +
                            "(select repolicyno,sum(payvalue) repremium from fsoreplan where " +
                            "treatyno='OP" + strStartDate.substring(0, 4) + "11" + "' and " +
                            "currency='" + currency + "' and paytype in ('P','E')" +
                            "and paydate between to_date('" + startDate + "','yyyy-mm-dd') and to_date('" +
                            endDate + "','yyyy-mm-dd') " +
                            "and riskcode in ('0801','0802','0803') group by repolicyno) b," +
                            "(select policyno,sum(decode(flag,'2',amount,0)) materialamount," +
                            "sum(decode(flag,'2',premium,0)) materialpremium," +
                            "sum(decode(flag,'1',amount,0)) thirdamount," +
                            "sum(decode(flag,'1',premium,0)) thirdpremium " +
                            "from temppolicy group by policyno) c " +
                            "where a.repolicyno=b.repolicyno and a.policyno=c.policyno order by riskcode";

            // The share rate uses the same derived treaty number as the inserts, so it follows the
            // first four characters of the start date rather than any caller argument.
            String getReinsureRateSqlStr = "select reinsurerate from fhtreaty where treatytype = '61' "
                    +
                    "and treatyno = 'OP" + strStartDate.substring(0, 4) + "11" + "'";

            ResultSet rsShareRate = dbManager.executeQuery(getReinsureRateSqlStr);

            double shareRate = 0.0;
            if (rsShareRate.next()) {
                shareRate = dbManager.getDouble(rsShareRate, "ReinsureRate");
            }
            // This result set is closed before the detail query runs, so only one result set is
            // open at a time.
            rsShareRate.close();
            int serialNo = 0;
            ResultSet rs = dbManager.executeQuery(statement);

            while (rs.next()) {
                serialNo = serialNo + 1;
                agreementDetailDto = new AgreementDetailDto();
                agreementDetailDto.setSerialNo(serialNo + "");
                agreementDetailDto.setPolicyNo(dbManager.getString(rs, "policyno"));
                agreementDetailDto.setInsuredName(dbManager.getString(rs, "insuredname"));
                agreementDetailDto.setStartDate(dbManager.getDateTime(rs, 13, "startdate"));
                agreementDetailDto.setEndDate(dbManager.getDateTime(rs, 13, "enddate"));
                // Only the split figures are copied; this report leaves the DTO's combined amount,
                // premium and rate fields unset.
                agreementDetailDto.setBaseRate(dbManager.getDouble(rs, "baserate"));
                agreementDetailDto.setShareRate(shareRate);
                agreementDetailDto.setRepremium(dbManager.getDouble(rs, "repremium"));
                agreementDetailDto.setMaterialAmount(dbManager.getDouble(rs, "materialamount"));
                agreementDetailDto.setThirdAmount(dbManager.getDouble(rs, "thirdamount"));
                agreementDetailDto.setMaterialRate(dbManager.getDouble(rs, "materialrate"));
                agreementDetailDto.setThirdRate(dbManager.getDouble(rs, "thirdrate"));

                agreementDetailList.add(agreementDetailDto);

            }
            rs.close();
            return agreementDetailList;

        } catch (Exception ex) {
            throw ex;
        } finally {
            // The drop runs whether the method returned or threw, so a later report can create
            // tempPolicy again.
            dbManager.executeUpdate("drop table tempPolicy");
        }

    }

    /**
     * Lists one row per policy of class code '15' for the treaty derived from the start date (OP,
     * four characters, 11). tempPolicy receives baserate-scaled danger-unit and endorsement
     * figures. The final select reports the risk name as the kind, the summed amount as the sum
     * limit, and premium per thousand of it as the rate.
     */
    public Collection getAgreementLiability(String currency, DateTime startDate, DateTime
            endDate, DBManager dbManager) throws Exception {
        currency = escapeLiteral(currency);
        Collection agreementDetailList = new ArrayList();
        AgreementDetailDto agreementDetailDto = null;
        String strStartDate = startDate.toString();
        String statement = null;

        try {
            statement = "create table tempPolicy(policyno varchar2(22),amount number(14,2),premium number(14,2))";
            dbManager.executeUpdate(statement);
            // Selects 'P' payment rows by classcode '15' rather than by risk code. Premiums net of
            // disfee are scaled by baserate/100, e.g. premium 2,000 less disfee 200 at baserate 50
            // gives 900.00.
            statement = "insert into tempPolicy" +
                    "(Select a.policyno,round(a.amount*baserate/100,2),round((a.premium-a.disfee)*baserate/100,2) " +
                    "From prpcdangerunit a," +
                    "fcorepolicy b," +
                    "(select distinct recertifyno from fsobranchd where treatyno='OP" +
                    strStartDate.substring(0, 4) + "11" + "' and " +
                    "currency='" + currency + "' and paytype='P' " +
                    "and paydate between to_date('" + startDate + "','yyyy-mm-dd') and to_date('" +
                    endDate + "','yyyy-mm-dd') " +
                    "and classcode='15') c " +
                    "Where a.policyno=b.policyno And b.repolicyno=c.recertifyno)";
            dbManager.executeUpdate(statement);

            // Endorsement changes count only when the policy has a prppitemkind row with
            // calculateflag 'Y', as in the construction report.
            statement =
                    "insert into tempPolicy" +
                            "(select a.policyno,round(amountchg*baserate/100,2),round(premiumchg*baserate/100,2) " +
                            "from fporeendor a," +
                            "(select distinct recertifyno from fsobranchd where treatyno='OP" +
                            strStartDate.substring(0, 4) + "11" + "' and " +
                            "currency='" + currency + "' and paytype='E' " +
                            "and paydate between to_date('" + startDate + "','yyyy-mm-dd') and to_date('" +
                            endDate + "','yyyy-mm-dd') " +
                            "and classcode='15') b " +
                            "where a.reendorno=b.recertifyno and exists (select 1 from prppitemkind k " +
                            "where k.policyno = a.policyno and k.calculateflag = 'Y'))";
            dbManager.executeUpdate(statement);

            // perlimit is selected as an empty literal, so the column exists for the mapping below
            // but carries no figure; sumlimit is the policy's summed tempPolicy amount. The rate
            // rounds after decode, e.g. premium 500 on amount 1,000,000 gives 0.5. The inner join
            // to prpdrisk leaves out policies whose risk code has no entry there.
            statement =
                    "select a.policyno,insuredname,startdate,enddate,baserate,b.repremium,kindname," +
                            "round(decode(d.amount,0,0,d.premium/d.amount*1000),5) rate," +
                            "'' perlimit,d.amount sumlimit from fcorepolicy a," +
                            "(select repolicyno,sum(payvalue) repremium from fsoreplan where " +
                            "treatyno='OP" + strStartDate.substring(0, 4) + "11" + "' and " +
                            "currency='" + currency + "' and paytype in ('P','E')" +
                            "and paydate between to_date('" + startDate + "','yyyy-mm-dd') and to_date('" +
                            endDate + "','yyyy-mm-dd') " +
                            "and classcode='15' group by repolicyno) b," +
                            "(select riskcode,riskcname as kindname from prpdrisk) c," +
                            "(select policyno,sum(amount) amount,sum(premium) premium from tempPolicy group by policyno) d " +
                            "where a.repolicyno=b.repolicyno and a.riskcode=c.riskcode and a.policyno=d.policyno " +
                            "order by a.riskcode";

            String getReinsureRateSqlStr = "select reinsurerate from fhtreaty where treatytype = '61' "
                    +
                    "and treatyno = 'OP" + strStartDate.substring(0, 4) + "11" + "'";
            ResultSet rsShareRate = dbManager.executeQuery(getReinsureRateSqlStr);
            double shareRate = 0.0;
            if (rsShareRate.next()) {
                shareRate = dbManager.getDouble(rsShareRate, "ReinsureRate");
            }
            rsShareRate.close();
            int serialNo = 0;
            ResultSet rs = dbManager.executeQuery(statement);

            while (rs.next()) {
                serialNo = serialNo + 1;
                agreementDetailDto = new AgreementDetailDto();
                agreementDetailDto.setSerialNo(serialNo + "");
                agreementDetailDto.setPolicyNo(dbManager.getString(rs, "policyno"));
                agreementDetailDto.setInsuredName(dbManager.getString(rs, "insuredname"));
                agreementDetailDto.setStartDate(dbManager.getDateTime(rs, 13, "startdate"));
                agreementDetailDto.setEndDate(dbManager.getDateTime(rs, 13, "enddate"));
                agreementDetailDto.setBaseRate(dbManager.getDouble(rs, "baserate"));
                agreementDetailDto.setShareRate(shareRate);
                agreementDetailDto.setRepremium(dbManager.getDouble(rs, "repremium"));
                // The kind field receives the risk name that prpdrisk holds for the policy's risk
                // code.
                agreementDetailDto.setKindCode(dbManager.getString(rs, "kindname"));
                agreementDetailDto.setRate(dbManager.getDouble(rs, "rate"));
                agreementDetailDto.setPerLimit(dbManager.getDouble(rs, "perlimit"));
                agreementDetailDto.setSumLimit(dbManager.getDouble(rs, "sumlimit"));
                agreementDetailList.add(agreementDetailDto);

            }
            rs.close();

            return agreementDetailList;

        } catch (Exception ex) {
            throw ex;
        } finally {
            dbManager.executeUpdate("drop table tempPolicy");
        }

    }


    /**
     * Lists one row per policy with risk code '0205' for the derived OP treaty. It adds shipcname,
     * makeyearmonth, toncount and sailareaname from prpcitemship, plus the prpdcode names for the
     * codes under codetype ShipTypeCode and ShipStruct. Amounts are baserate-scaled sums from
     * tempPolicy, and every row gets the fixed share rate 5.0 instead of a treaty lookup.
     */
    public Collection getAgreementInlandRiver(String currency, DateTime startDate, DateTime
            endDate, DBManager dbManager) throws Exception {
        currency = escapeLiteral(currency);
        Collection agreementDetailList = new ArrayList();
        AgreementDetailDto agreementDetailDto = null;
        String strStartDate = startDate.toString();
        String statement = null;

        try {
            statement = "create table tempPolicy(policyno varchar2(22),amount number(14,2),premium number(14,2))";
            dbManager.executeUpdate(statement);
            // Uses the same baserate scaling as the liability report, but selects 'P' payment rows
            // by risk code '0205'.
            statement = "insert into tempPolicy" +
                    "(Select a.policyno,round(a.amount*baserate/100,2),round((a.premium-a.disfee)*baserate/100,2) " +
                    "From prpcdangerunit a," +
                    "fcorepolicy b," +
                    "(select distinct recertifyno from fsobranchd where treatyno='OP" +
                    strStartDate.substring(0, 4) + "11" + "' and " +
                    "currency='" + currency + "' and paytype='P' " +
                    "and paydate between to_date('" + startDate + "','yyyy-mm-dd') and to_date('" +
                    endDate + "','yyyy-mm-dd') " +
                    "and riskcode in ('0205')) c " +
                    "Where a.policyno=b.policyno And b.repolicyno=c.recertifyno)";
            dbManager.executeUpdate(statement);

            // Endorsement changes here have no calculateflag condition, so every fporeendor row
            // linked to an 'E' payment in the window is added.
            statement = "insert into tempPolicy" +
                    "(select policyno,round(amountchg*baserate/100,2),round(premiumchg*baserate/100,2) " +
                    "from fporeendor a," +
                    "(select distinct recertifyno from fsobranchd where treatyno='OP" +
                    strStartDate.substring(0, 4) + "11" + "' and " +
                    "currency='" + currency + "' and paytype='E' " +
                    "and paydate between to_date('" + startDate + "','yyyy-mm-dd') and to_date('" +
                    endDate + "','yyyy-mm-dd') " +
                    "and riskcode in ('0205')) b " +
                    "where a.reendorno=b.recertifyno)";
            dbManager.executeUpdate(statement);

            // c is joined with (+), so a policy without a matching item keeps its row with null
            // ship fields. Inside c, only itemno '1' rows are used and the code lookups are inner
            // joins. An item whose type or structure code is missing from prpdcode therefore drops
            // out of c, and its policy shows blank ship details. There is no order by, so row
            // order and serial numbers follow whatever order the database returns.
            statement =
                    "select a.policyno,insuredname,startdate,enddate,baserate,b.repremium," +
                            "shipcname,makeyearmonth,shiptype,toncount,shipstruct,sailareaname," +
                            "round(decode(d.amount,0,0,d.premium/d.amount*1000),5) rate," +
                            "d.amount,d.premium " +
                            "from fcorepolicy a," +
                            "(select repolicyno,sum(payvalue) repremium from fsoreplan where " +
                            "treatyno='OP" + strStartDate.substring(0, 4) + "11" + "' and " +
                            "currency='" + currency + "' and paytype in ('P','E')" +
                            "and paydate between to_date('" + startDate + "','yyyy-mm-dd') and to_date('" +
                            endDate + "','yyyy-mm-dd') " +
                            "and riskcode='0205' group by repolicyno) b," +
                            "(select policyno,shipcname,makeyearmonth,a.codecname shiptype," +
                            "toncount,b.codecname shipstruct,sailareaname " +
                            "from prpcitemship," +
                            "(select codecode,codecname from prpdcode where codetype='ShipTypeCode') a," +
                            "(select codecode,codecname from prpdcode where codetype='ShipStruct') b " +
                            "where shiptypecode=a.codecode and shipstruct=b.codecode and riskcode='0205' and itemno='1') c," +
                            "(select policyno,sum(amount) amount,sum(premium) premium from tempPolicy group by policyno) d " +
                            "where a.repolicyno=b.repolicyno and a.policyno=c.policyno(+) and a.policyno=d.policyno";
            int serialNo = 0;
            ResultSet rs = dbManager.executeQuery(statement);

            while (rs.next()) {
                serialNo = serialNo + 1;
                agreementDetailDto = new AgreementDetailDto();
                agreementDetailDto.setSerialNo(serialNo + "");
                agreementDetailDto.setPolicyNo(dbManager.getString(rs, "policyno"));
                agreementDetailDto.setInsuredName(dbManager.getString(rs, "insuredname"));
                agreementDetailDto.setStartDate(dbManager.getDateTime(rs, 13, "startdate"));
                agreementDetailDto.setEndDate(dbManager.getDateTime(rs, 13, "enddate"));
                agreementDetailDto.setBaseRate(dbManager.getDouble(rs, "baserate"));
                // A fixed 5.0 is used here rather than a value read from fhtreaty.
                agreementDetailDto.setShareRate(5.0);
                agreementDetailDto.setRepremium(dbManager.getDouble(rs, "repremium"));
                agreementDetailDto.setAmount(dbManager.getDouble(rs, "amount"));
                agreementDetailDto.setPremium(dbManager.getDouble(rs, "premium"));
                agreementDetailDto.setRate(dbManager.getDouble(rs, "rate"));
                agreementDetailDto.setTonCount(dbManager.getDouble(rs, "toncount"));
                agreementDetailDto.setShipCName(dbManager.getString(rs, "shipcname"));
                agreementDetailDto.setMakeYearMonth(dbManager.getString(rs, "makeyearmonth"));
                agreementDetailDto.setShipType(dbManager.getString(rs, "shiptype"));
                agreementDetailDto.setShipStruct(dbManager.getString(rs, "shipstruct"));
                agreementDetailDto.setSailAreaName(dbManager.getString(rs, "sailareaname"));

                agreementDetailList.add(agreementDetailDto);

            }
            rs.close();

            return agreementDetailList;

        } catch (Exception ex) {
            throw ex;
        } finally {
            dbManager.executeUpdate("drop table tempPolicy");
        }

    }

    /**
     * Lists one row per fcorepolicy row whose repolicyno has 'P' or 'E' fsoreplan payments of risk
     * code '1001' on the derived OP treaty. No scratch table is used, so there is no try block or
     * drop. Amount, premium and baserate come straight from fcorepolicy unscaled, the share rate
     * is fixed at 5.0, and the risk field gets a fixed label.
     */
    public Collection getAgreementAviation(String currency, DateTime startDate, DateTime
            endDate, DBManager dbManager) throws Exception {
        currency = escapeLiteral(currency);
        Collection agreementDetailList = new ArrayList();
        AgreementDetailDto agreementDetailDto = null;
        String strStartDate = startDate.toString();
        String statement = null;

        // amount and premium are unqualified but can only come from fcorepolicy, since b exposes
        // just repolicyno and repremium. The rate is premium per thousand of amount, e.g. 1,200 on
        // 800,000 gives 1.5, and 0 when amount is 0. A policy with several linked fcorepolicy rows
        // appears once for each.
        statement =
                "select a.policyno,insuredname,startdate,enddate,a.amount,a.premium,baserate,b.repremium," +
                        "round(decode(amount,0,0,premium/amount*1000),5) rate" +
                        " from fcorepolicy a," +
                        "(select repolicyno,sum(payvalue) repremium from fsoreplan where " +
                        "treatyno='OP" + strStartDate.substring(0, 4) + "11" + "' and " +
                        "currency='" + currency + "' and paytype in ('P','E')" +
                        "and paydate between to_date('" + startDate + "','yyyy-mm-dd') and to_date('" +
                        endDate + "','yyyy-mm-dd') " +
                        "and riskcode='1001' group by repolicyno) b " +
                        "where a.repolicyno=b.repolicyno";
        int serialNo = 0;
        ResultSet rs = dbManager.executeQuery(statement);

        while (rs.next()) {
            serialNo = serialNo + 1;
            agreementDetailDto = new AgreementDetailDto();
            agreementDetailDto.setSerialNo(serialNo + "");
            agreementDetailDto.setPolicyNo(dbManager.getString(rs, "policyno"));
            agreementDetailDto.setInsuredName(dbManager.getString(rs, "insuredname"));
            agreementDetailDto.setStartDate(dbManager.getDateTime(rs, 13, "startdate"));
            agreementDetailDto.setEndDate(dbManager.getDateTime(rs, 13, "enddate"));
            agreementDetailDto.setAmount(dbManager.getDouble(rs, "amount"));
            agreementDetailDto.setRate(dbManager.getDouble(rs, "rate"));
            agreementDetailDto.setPremium(dbManager.getDouble(rs, "premium"));
            agreementDetailDto.setBaseRate(dbManager.getDouble(rs, "baserate"));
            agreementDetailDto.setShareRate(5.0);
            agreementDetailDto.setRepremium(dbManager.getDouble(rs, "repremium"));
            // Every row gets the same fixed label in the risk field instead of a looked-up name.
            agreementDetailDto.setRiskCode("飞机保险");

            agreementDetailList.add(agreementDetailDto);

        }
        rs.close();

        return agreementDetailList;

    }

    /**
     * Builds the premium summary for one treaty: one row per class code with amount, premium,
     * policy count, payvalue of 'P'/'E' rows, commission, and payvalue of 'C'/'F' rows. Risk code
     * '0205' is counted under class '25'. Classes '06' and '07' are merged into a single row added
     * after the loop. Placeholder rows follow for a fixed set of kinds and for classes that did
     * not appear, and a totals row closes the list. When the query returns no rows the list stays
     * empty.
     */
    public Collection getAgreementSummaryPremium(String treatyno, String currency,
                                                 DateTime startDate, DateTime endDate, DBManager dbManager) throws Exception {
        treatyno = escapeLiteral(treatyno);
        currency = escapeLiteral(currency);
        Collection agreementSummaryList = new ArrayList();
        AgreementSummaryDto agreementSummaryDto = null;
        String strStartDate = startDate.toString();
        String statement = null;

        // The sum variables total every result row, including the merged 06/07 rows and rows whose
        // class has no label; the unprefixed ones collect only the 06/07 rows.
        double amount, premium, repremium, sumamount, sumpremium, sumrepremium, commission,
                sumcommission, paidloss, sumpaidloss;
        int quantityofpolicy, sumquantityofpolicy;
        sumamount = 0.0;
        sumpremium = 0.0;
        sumquantityofpolicy = 0;
        sumrepremium = 0.0;
        sumcommission = 0.0;
        sumpaidloss = 0.0;

        try {
            statement = "create table tempPolicy(policyno varchar2(22),amount number(14,2),premium number(14,2))";
            dbManager.executeUpdate(statement);
            // Inserts the same unscaled danger-unit and endorsement rows as the single-treaty
            // detail report, with premium net of disfee.
            statement = "insert into tempPolicy" +
                    "(Select a.policyno,round(a.amount,2) as amount,round((a.premium-a.disfee),2) as premium From " +
                    "prpcdangerunit a," +
                    "fcorepolicy b," +
                    "(select distinct recertifyno from fsobranchd where treatyno='" + treatyno + "' and " +
                    "currency='" + currency + "' and paytype='P' " +
                    "and paydate between to_date('" + startDate + "','yyyy-mm-dd') and to_date('" +
                    endDate + "','yyyy-mm-dd')) c " +
                    "Where a.policyno=b.policyno"
                    + " and a.dangerno = b.dangerno"
                    + " And b.repolicyno=c.recertifyno)";
            dbManager.executeUpdate(statement);

            statement =
                    "insert into tempPolicy" +
                            "(select policyno,round(amountchg,2) as amount,round(premiumchg,2) as premium from fporeendor a," +
                            "(select distinct recertifyno from fsobranchd where treatyno='" + treatyno + "' and " +
                            "currency='" + currency + "' and paytype='E' " +
                            "and paydate between to_date('" + startDate + "','yyyy-mm-dd') and to_date('" +
                            endDate + "','yyyy-mm-dd')) b " +
                            "where a.reendorno=b.recertifyno)";
            dbManager.executeUpdate(statement);

            // j is a one-row aggregate holding the summed itemrate of the treaty's items '02' and
            // '03', so joining it adds a column without multiplying rows. Commission is repremium
            // times that rate over 100, rounded to two places; both decode branches compute the
            // same value. For example, repremium 10,000 with item rates 20 and 2.5 gives 2,250.00.
            // If the treaty has no such items, the sum is null and so is the commission.
            statement =
                    "select a.classcode,amount,premium,quantityofpolicy,repremium,paidloss,round" +
                            "(decode(a.classcode,'10',repremium*j.itemrate/100,repremium*j.itemrate/100),2) " +
                            "commission from " +
                            "(select sum(itemrate) as itemrate from FhItem where treatyno = '" + treatyno +
                            "' and (itemno = '02' or itemno='03')) j," +
                            "(select classcode,sum(amount) amount,sum(premium) premium from " +
                            "(select policyno,sum(amount) amount,sum(premium) premium from tempPolicy group by policyno) a," +
                            "(select policyno,decode(riskcode,'0205','25',classcode) classcode from prpcmain) b " +
                            "where a.policyno=b.policyno group by classcode) a," +
                            "(select decode(riskcode,'0205','25',classcode) classcode,sum(payvalue) repremium from fsobranchd where " +
                            "treatyno='" + treatyno + "' and currency='" + currency + "' and paytype in ('P','E') " +
                            "and paydate between to_date('" + startDate + "','yyyy-mm-dd') and to_date('" +
                            endDate + "','yyyy-mm-dd') " +
                            "group by decode(riskcode,'0205','25',classcode)) b," +
                            "(select decode(riskcode,'0205','25',classcode) classcode,sum(payvalue) paidloss from fsobranchd where " +
                            "treatyno='" + treatyno + "' and currency='" + currency + "' and paytype in ('C','F') " +
                            "and paydate between to_date('" + startDate + "','yyyy-mm-dd') and to_date('" +
                            endDate + "','yyyy-mm-dd') " +
                            "group by decode(riskcode,'0205','25" + "',classcode)) c," +
                            "(select classcode,count(*) quantityOfPolicy from (" +
                            "select distinct b.policyno,b.classcode from tempPolicy a,fcorepolicy b,prpcmain cm " +
                    "where a.policyno=b.policyno and b.policyno=cm.policyno and substr(cm.othflag,4,1)!='1') group by classcode) d " +
                            "where a.classcode=b.classcode(+) and a.classcode=c.classcode(+) and a.classcode=d.classcode(+) order by classcode";

            // Rows arrive ordered by class code. a drives the query and b, c and d are outer
            // joins, so a class appears only if it has tempPolicy rows. d counts distinct policies
            // per class and leaves out those whose othflag has '1' in its fourth position. A null
            // or shorter othflag gives null, which also fails the != test.
            ResultSet rs = dbManager.executeQuery(statement);

            String classcode = "";
            amount = 0.0;
            premium = 0.0;
            quantityofpolicy = 0;
            repremium = 0.0;
            commission = 0.0;
            paidloss = 0.0;
            // flag records whether any class '06' or '07' row was seen; the have flags record
            // which classes got a row of their own, so the placeholder section knows which ones
            // still to add.
            boolean flag = false;
            boolean havePropertyClass, haveWaterClass, haveHomeClass, haveDutyClass, haveCarClass, haveProjectClass,
                    haveAccidentClass, haveZHClass;
            havePropertyClass = false;
            haveWaterClass = false;
            haveHomeClass = false;
            haveDutyClass = false;
            haveCarClass = false;
            haveProjectClass = false;
            haveAccidentClass = false;
            haveZHClass = false;

            while (rs.next()) {
                agreementSummaryDto = new AgreementSummaryDto();
                classcode = dbManager.getString(rs, "classcode");

                // Maps the class code to its report label and marks the classes that have
                // placeholders. Codes '31' and '32' share one label. A code not listed here leaves
                // the label unset but still produces a row below unless it is '06' or '07'.
                if ((classcode.equals("01"))) {
                    agreementSummaryDto.setKindCode("企业财产险");
                    havePropertyClass = true;
                } else if (classcode.equals("09")) {
                    agreementSummaryDto.setKindCode("货物运输险");
                    haveWaterClass = true;
                } else if (classcode.equals("03")) {
                    agreementSummaryDto.setKindCode("家庭财产险");
                    haveHomeClass = true;
                } else if (classcode.equals("15")) {
                    agreementSummaryDto.setKindCode("责任险");
                    haveDutyClass = true;
                } else if (classcode.equals("05")) {
                    agreementSummaryDto.setKindCode("机动车辆险");
                    haveCarClass = true;
                } else if (classcode.equals("08")) {
                    agreementSummaryDto.setKindCode("工程险");
                    haveProjectClass = true;
                } else if (classcode.equals("10")) {
                    agreementSummaryDto.setKindCode("航空险");
                } else if (classcode.equals("25")) {
                    agreementSummaryDto.setKindCode("船舶险");
                } else if (classcode.equals("27")) {
                    agreementSummaryDto.setKindCode("意外伤害险");
                    haveAccidentClass = true;
                } else if (classcode.equals("32") || classcode.equals("31")) {
                    agreementSummaryDto.setKindCode("农险");
                } else if (classcode.equals("04")) {
                    agreementSummaryDto.setKindCode("房险");
                } else if (classcode.equals("ZH")) {
                    agreementSummaryDto.setKindCode("组合险");
                    haveZHClass = true;
                }

                // Rows of class '06' and '07' are not listed; their figures accumulate and are
                // emitted after the loop as one row. Other rows are added as they come, with
                // balance = repremium - commission - paidLoss, e.g. 10,000 - 2,250 - 3,000 =
                // 4,750.
                if ((classcode.equals("06")) || (classcode.equals("07"))) {
                    flag = true;
                    amount += dbManager.getDouble(rs, "amount");
                    premium += dbManager.getDouble(rs, "premium");
                    quantityofpolicy += dbManager.getInt(rs, "quantityOfPolicy");
                    repremium += dbManager.getDouble(rs, "repremium");
                    commission += dbManager.getDouble(rs, "commission");
                    paidloss += dbManager.getDouble(rs, "paidLoss");
                } else {
                    agreementSummaryDto.setAmount(dbManager.getDouble(rs, "amount"));
                    agreementSummaryDto.setPremium(dbManager.getDouble(rs, "premium"));
                    agreementSummaryDto.setQuantityOfPolicy(dbManager.getInt(rs, "quantityOfPolicy"));
                    agreementSummaryDto.setRepremium(dbManager.getDouble(rs, "repremium"));
                    agreementSummaryDto.setCommission(dbManager.getDouble(rs, "commission"));
                    agreementSummaryDto.setPaidLoss(dbManager.getDouble(rs, "paidLoss"));

                    agreementSummaryDto.setBalance(
                            agreementSummaryDto.getRepremium() -
                                    agreementSummaryDto.getCommission() -
                                    agreementSummaryDto.getPaidLoss());

                    agreementSummaryList.add(agreementSummaryDto);
                }
                // Every row, merged or not, adds into the grand totals used by the final row.
                sumamount += dbManager.getDouble(rs, "amount");
                sumpremium += dbManager.getDouble(rs, "premium");
                sumquantityofpolicy += dbManager.getInt(rs, "quantityOfPolicy");
                sumrepremium += dbManager.getDouble(rs, "repremium");
                sumcommission += dbManager.getDouble(rs, "commission");
                sumpaidloss += dbManager.getDouble(rs, "paidLoss");

            }
            rs.close();
            // The merged 06/07 row carries the same label as class '27' and is appended after all
            // listed classes. It does not set haveAccidentClass, so when no class '27' row exists,
            // an empty row with that label is also added below.
            if (flag) {
                agreementSummaryDto = new AgreementSummaryDto();
                agreementSummaryDto.setKindCode("意外伤害险");
                agreementSummaryDto.setAmount(amount);
                agreementSummaryDto.setPremium(premium);
                agreementSummaryDto.setQuantityOfPolicy(quantityofpolicy);
                agreementSummaryDto.setRepremium(repremium);
                agreementSummaryDto.setCommission(commission);
                agreementSummaryDto.setPaidLoss(paidloss);
                agreementSummaryDto.setBalance(repremium - commission - paidloss);
                agreementSummaryList.add(agreementSummaryDto);
            }

            // Placeholders and totals are added only when at least one row was listed. The first
            // four labels are always appended, including the one also used for classes '31' and
            // '32'. Each of the following is appended only when its class produced no row of its
            // own.
            if (agreementSummaryList.size() != 0) {
                agreementSummaryDto = new AgreementSummaryDto();
                agreementSummaryDto.setKindCode("信用险");
                agreementSummaryList.add(agreementSummaryDto);

                agreementSummaryDto = new AgreementSummaryDto();
                agreementSummaryDto.setKindCode("保证险");
                agreementSummaryList.add(agreementSummaryDto);

                agreementSummaryDto = new AgreementSummaryDto();
                agreementSummaryDto.setKindCode("农险");
                agreementSummaryList.add(agreementSummaryDto);

                agreementSummaryDto = new AgreementSummaryDto();
                agreementSummaryDto.setKindCode("石油险");
                agreementSummaryList.add(agreementSummaryDto);

                if (!havePropertyClass) {
                    agreementSummaryDto = new AgreementSummaryDto();
                    agreementSummaryDto.setKindCode("企业财产险");
                    agreementSummaryList.add(agreementSummaryDto);
                }
                if (!haveWaterClass) {
                    agreementSummaryDto = new AgreementSummaryDto();
                    agreementSummaryDto.setKindCode("货物运输险");
                    agreementSummaryList.add(agreementSummaryDto);
                }
                if (!haveHomeClass) {
                    agreementSummaryDto = new AgreementSummaryDto();
                    agreementSummaryDto.setKindCode("家庭财产险");
                    agreementSummaryList.add(agreementSummaryDto);
                }
                if (!haveDutyClass) {
                    agreementSummaryDto = new AgreementSummaryDto();
                    agreementSummaryDto.setKindCode("责任险");
                    agreementSummaryList.add(agreementSummaryDto);
                }
                if (!haveCarClass) {
                    agreementSummaryDto = new AgreementSummaryDto();
                    agreementSummaryDto.setKindCode("机动车辆险");
                    agreementSummaryList.add(agreementSummaryDto);
                }
                if (!haveProjectClass) {
                    agreementSummaryDto = new AgreementSummaryDto();
                    agreementSummaryDto.setKindCode("工程险");
                    agreementSummaryList.add(agreementSummaryDto);
                }

                if (!haveAccidentClass) {
                    agreementSummaryDto = new AgreementSummaryDto();
                    agreementSummaryDto.setKindCode("意外伤害险");
                    agreementSummaryList.add(agreementSummaryDto);
                }

                if (!haveZHClass) {
                    agreementSummaryDto = new AgreementSummaryDto();
                    agreementSummaryDto.setKindCode("组合险");
                    agreementSummaryList.add(agreementSummaryDto);
                }

                // The totals row holds the sums of all result rows, and its balance uses those
                // sums the same way each class row does.
                agreementSummaryDto = new AgreementSummaryDto();
                agreementSummaryDto.setKindCode("合计");
                agreementSummaryDto.setAmount(sumamount);
                agreementSummaryDto.setPremium(sumpremium);
                agreementSummaryDto.setQuantityOfPolicy(sumquantityofpolicy);
                agreementSummaryDto.setRepremium(sumrepremium);
                agreementSummaryDto.setCommission(sumcommission);
                agreementSummaryDto.setPaidLoss(sumpaidloss);
                agreementSummaryDto.setBalance(sumrepremium - sumcommission - sumpaidloss);
                agreementSummaryList.add(agreementSummaryDto);
            }

            return agreementSummaryList;

        } catch (Exception e) {
            throw e;
        } finally {
            dbManager.executeUpdate("drop table tempPolicy");
        }

    }

    /**
     * Builds the claims summary for one treaty, per class code with '0205' counted as '25'. For
     * each class it gives the sum of sumpay+sumfee for repayments with 'C'/'F' payment rows in the
     * window, the outstanding payvalue and count of open claims, and the 'C'/'F' payvalue. No
     * scratch table is used. Classes '06' and '07' are merged into one row after the loop, and
     * four fixed placeholders plus a totals row follow when any row was listed.
     */
    public Collection getAgreementSummaryPay(String treatyno, String currency, DateTime
            startDate, DateTime endDate, DBManager dbManager) throws Exception {
        treatyno = escapeLiteral(treatyno);
        currency = escapeLiteral(currency);
        Collection agreementSummaryList = new ArrayList();
        AgreementSummaryDto agreementSummaryDto = null;
        String strStartDate = startDate.toString();
        String statement = null;

        double pay, paidloss, outstanding, sumpay, sumpaidloss, sumoutstanding;
        int quantityofpay, sumquantityofpay;
        sumpay = 0.0;
        sumpaidloss = 0.0;
        sumoutstanding = 0.0;
        sumquantityofpay = 0;

        try {
            // a drives the query and b, c and d are outer joins, so only classes with paid
            // repayments appear. b and c treat a claim as open when its repayment row has no
            // endcasedate and no row of the same payno has one. c counts distinct payno, so
            // several payment rows of one claim count once. exists in a means each repayment is
            // summed once however many matching payment rows it has.
            statement =
                    "select a.classcode,pay,outstanding,quantityofpay,paidloss from " +
                            "(select decode(a.riskcode,'0205','25',a.classcode) classcode,sum(sumpay+sumfee) pay from florepay a where exists " +
                            "(select 1 from fsobranchd b where a.repayno=b.recertifyno and treatyno='" + treatyno + "' and " +
                            "currency='" + currency + "' and paytype in ('C','F') " +
                            "and paydate between to_date('" + startDate + "','yyyy-mm-dd') and to_date('" +
                            endDate + "','yyyy-mm-dd')) " +
                            "group by decode(a.riskcode,'0205','25',a.classcode)) a," +
                            "(Select decode(f.riskcode,'0205','25',f.classcode) classcode, sum(a.payvalue) as outstanding" +
                            "  From Fsobranchd a, florepay f" +
                            " Where a.recertifyno = f.repayno" +
                            "  and Recertifyno In" +
                            "  (Select Repayno" +
                            "  From Florepay" +
                            " Where Endcasedate Is Null" +
                            " And Payno Not In" +
                            " (Select Payno From Florepay Where Endcasedate Is Not Null))" +
                            " And Treatyno In ('" + treatyno + "')" +
                            " and paydate Between to_date('" + startDate + "', 'yyyy-mm-dd') And" +
                            "  to_date('" + endDate + "', 'yyyy-mm-dd')" +
                            " and a.currency = '" + currency + "'" +
                            " group by decode(f.riskcode,'0205','25',f.classcode)) b," +
                            "( select decode(b.riskcode, '0205', '25', b.classcode) classcode," +
                            " count(distinct payno) quantityOfPay" +
                            " from florepay a, fsobranchd b where a.repayno = b.recertifyno" +
                            "  and Recertifyno In" +
                            " (Select Repayno" +
                            "  From Florepay" +
                            " Where Payno Not In" +
                            "  (Select Payno From Florepay Where Endcasedate Is Not Null))" +
                            "  AND Endcasedate Is Null" +
                            " And Treatyno In ('" + treatyno + "')" +
                            " and paydate Between to_date('" + startDate + "', 'yyyy-mm-dd') And" +
                            "  to_date('" + endDate + "', 'yyyy-mm-dd')" +
                            " and a.currency = '" + currency + "'" +
                            " group by decode(b.riskcode, '0205', '25', b.classcode)) c," +
                            "(select decode(riskcode,'0205','25',classcode) classcode,sum(payvalue) paidloss from fsobranchd " +
                            "where treatyno='" + treatyno + "' and currency='" + currency + "' and paytype in ('C','F') " +
                            "and paydate between to_date('" + startDate + "','yyyy-mm-dd') and to_date('" +
                            endDate + "','yyyy-mm-dd') " +
                            "group by decode(riskcode,'0205','25" + "',classcode)) d " +
                            "where a.classcode=b.classcode(+) and a.classcode=c.classcode(+) and a.classcode=d.classcode(+) order by classcode";
            ResultSet rs = dbManager.executeQuery(statement);

            String classcode = "";
            pay = 0.0;
            paidloss = 0.0;
            outstanding = 0.0;
            quantityofpay = 0;
            boolean flag = false;

            // Uses the same labels as the premium summary for the codes listed; other codes,
            // including '31', '32' and '04', leave the label unset but still produce a row.
            while (rs.next()) {
                agreementSummaryDto = new AgreementSummaryDto();
                classcode = dbManager.getString(rs, "classcode");

                if ((classcode.equals("01"))) {
                    agreementSummaryDto.setKindCode("企业财产险");
                } else if (classcode.equals("09")) {
                    agreementSummaryDto.setKindCode("货物运输险");
                } else if (classcode.equals("03")) {
                    agreementSummaryDto.setKindCode("家庭财产险");
                } else if (classcode.equals("15")) {
                    agreementSummaryDto.setKindCode("责任险");
                } else if (classcode.equals("05")) {
                    agreementSummaryDto.setKindCode("机动车辆险");
                } else if (classcode.equals("08")) {
                    agreementSummaryDto.setKindCode("工程险");
                } else if (classcode.equals("10")) {
                    agreementSummaryDto.setKindCode("航空险");
                } else if (classcode.equals("25")) {
                    agreementSummaryDto.setKindCode("船舶险");
                } else if (classcode.equals("27")) {
                    agreementSummaryDto.setKindCode("意外伤害险");
                } else if (classcode.equals("ZH")) {
                    agreementSummaryDto.setKindCode("组合险");
                }

                // 06/07 rows accumulate into the merged row instead of being listed; every row,
                // merged or not, adds into the totals.
                if ((classcode.equals("06")) || (classcode.equals("07"))) {
                    flag = true;
                    pay += dbManager.getDouble(rs, "pay");
                    paidloss += dbManager.getDouble(rs, "paidloss");
                    outstanding += dbManager.getDouble(rs, "outstanding");
                    quantityofpay += dbManager.getInt(rs, "quantityOfpay");
                } else {
                    agreementSummaryDto.setPay(dbManager.getDouble(rs, "pay"));
                    agreementSummaryDto.setPaidLoss(dbManager.getDouble(rs, "paidloss"));
                    agreementSummaryDto.setOutstanding(dbManager.getDouble(rs, "outstanding"));
                    agreementSummaryDto.setQuantityOfPay(dbManager.getInt(rs, "quantityOfpay"));

                    agreementSummaryList.add(agreementSummaryDto);
                }
                sumpay += dbManager.getDouble(rs, "pay");
                sumpaidloss += dbManager.getDouble(rs, "paidloss");
                sumoutstanding += dbManager.getDouble(rs, "outstanding");
                sumquantityofpay += dbManager.getInt(rs, "quantityOfpay");

            }
            rs.close();

            // The merged row uses the class '27' label, so two rows with that label appear when a
            // class '27' row also exists.
            if (flag) {
                agreementSummaryDto = new AgreementSummaryDto();
                agreementSummaryDto.setKindCode("意外伤害险");
                agreementSummaryDto.setPay(pay);
                agreementSummaryDto.setPaidLoss(paidloss);
                agreementSummaryDto.setOutstanding(outstanding);
                agreementSummaryDto.setQuantityOfPay(quantityofpay);
                agreementSummaryList.add(agreementSummaryDto);
            }
            // Only the four fixed placeholders are added here, with no per-class placeholders,
            // followed by the totals row.
            if (agreementSummaryList.size() != 0) {
                agreementSummaryDto = new AgreementSummaryDto();
                agreementSummaryDto.setKindCode("信用险");
                agreementSummaryList.add(agreementSummaryDto);

                agreementSummaryDto = new AgreementSummaryDto();
                agreementSummaryDto.setKindCode("保证险");
                agreementSummaryList.add(agreementSummaryDto);

                agreementSummaryDto = new AgreementSummaryDto();
                agreementSummaryDto.setKindCode("农险");
                agreementSummaryList.add(agreementSummaryDto);

                agreementSummaryDto = new AgreementSummaryDto();
                agreementSummaryDto.setKindCode("石油险");
                agreementSummaryList.add(agreementSummaryDto);

                agreementSummaryDto = new AgreementSummaryDto();
                agreementSummaryDto.setKindCode("合计");
                agreementSummaryDto.setPay(sumpay);
                agreementSummaryDto.setPaidLoss(sumpaidloss);
                agreementSummaryDto.setOutstanding(sumoutstanding);
                agreementSummaryDto.setQuantityOfPay(sumquantityofpay);
                agreementSummaryList.add(agreementSummaryDto);
            }

            return agreementSummaryList;

        } catch (Exception e) {
            throw e;
        }

    }


    /**
     * Groups policies into amount bands for one class name. tempPolicy gets baserate-scaled
     * danger-unit and endorsement figures for the listed risk codes, and tLevelAmount gets fixed
     * band limits for Property, CAR/EAR/MB, Cargo and Hull. tBandReport then sums tempPolicy per
     * policy. The final query returns every band of className with its policy count and summed
     * amount and premium; any other className returns an empty list.
     */
    public Collection getAgreementBandPremium(String treatyno, String className,
                                              String riskCombination, String currency,
                                              DateTime startDate, DateTime endDate, DBManager dbManager) throws Exception {
        treatyno = escapeLiteral(treatyno);
        className = escapeLiteral(className);
        // riskCombination becomes a quoted list such as '0801','0802' for the IN clauses; a null
        // list leaves in (null), which matches no risk code.
        riskCombination = toRiskList(riskCombination);
        currency = escapeLiteral(currency);
        Collection agreementBandList = new ArrayList();
        Collection sqlStr = new ArrayList();
        AgreementBandDto agreementBandDto = null;
        String strStartDate = startDate.toString();
        String statement = null;

        try {
            statement = "create table tempPolicy(policyno varchar2(22),amount number(14,2),premium number(14,2))";
            dbManager.executeUpdate(statement);
            statement =
                    "insert into tempPolicy" +
                            "(Select a.policyno,round(a.amount*baserate/100,2),round((a.premium-a.disfee)*baserate/100,2)" +
                            " From prpcdangerunit a,fcorepolicy b," +
                            "(select distinct recertifyno from fsobranchd where treatyno='" +
                            treatyno + "' and " +
                            "currency='" + currency +
                            "' and paytype='P' " +
                            "and paydate between to_date('" + startDate + "','yyyy-mm-dd') and to_date('" +
                            endDate + "','yyyy-mm-dd') " +
                            "and riskcode in (" + riskCombination + ")) c " +
                            "Where a.policyno=b.policyno And b.repolicyno=c.recertifyno)";
            dbManager.executeUpdate(statement);

            statement =
                    "insert into tempPolicy" +
                            "(select policyno,round(amountchg*baserate/100,2),round(premiumchg*baserate/100,2)" +
                            " from fporeendor a," +
                            "(select distinct recertifyno from fsobranchd where treatyno='" +
                            treatyno + "' and " +
                            "currency='" + currency +
                            "' and paytype='E' " +
                            "and paydate between to_date('" + startDate + "','yyyy-mm-dd') and to_date('" +
                            endDate + "','yyyy-mm-dd') " +
                            "and riskcode in (" + riskCombination + ")) b " +
                            "where a.reendorno=b.recertifyno)";
            dbManager.executeUpdate(statement);

            // Band limits live in a scratch table so the final query can join policies to bands
            // with a range condition.
            statement = "create table tLevelAmount(LevelID NUMBER(3),ClassName VARCHAR2(20),ReportType VARCHAR2" +
                    "(50),LowAmount NUMBER(14,2),UppAmount NUMBER(14,2))";
            dbManager.executeUpdate(statement);


            // Band 0 runs from -10,000,000,000 up to 0, so a policy whose summed amount is
            // negative still lands in a band. The top band of each class ends at 10,000,000,000,
            // so larger totals fall in none.
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (0,'Property','BandReport'  ,-10000000000,0)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (1,'Property','BandReport'  ,0,10000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (2,'Property','BandReport'  ,10000000,20000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (3,'Property','BandReport'  ,20000000,40000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (4,'Property','BandReport'  ,40000000,60000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (5,'Property','BandReport'  ,60000000,80000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (6,'Property','BandReport'  ,80000000,100000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (7,'Property','BandReport'  ,100000000,120000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (8,'Property','BandReport'  ,120000000,140000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (9,'Property','BandReport'  ,140000000,160000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (10,'Property','BandReport' ,160000000,180000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (11,'Property','BandReport' ,180000000,200000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (12,'Property','BandReport' ,200000000,250000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (13,'Property','BandReport' ,250000000,300000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (14,'Property','BandReport' ,300000000,350000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (15,'Property','BandReport' ,350000000,400000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (16,'Property','BandReport' ,400000000,450000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (17,'Property','BandReport' ,450000000,500000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (18,'Property','BandReport' ,500000000,10000000000)"));


            // This class name uses the same limits and levels as Property.
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (0,'CAR/EAR/MB','BandReport'  ,-10000000000,0)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (1,'CAR/EAR/MB','BandReport'  ,0,10000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (2,'CAR/EAR/MB','BandReport'  ,10000000,20000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (3,'CAR/EAR/MB','BandReport'  ,20000000,40000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (4,'CAR/EAR/MB','BandReport'  ,40000000,60000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (5,'CAR/EAR/MB','BandReport'  ,60000000,80000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (6,'CAR/EAR/MB','BandReport'  ,80000000,100000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (7,'CAR/EAR/MB','BandReport'  ,100000000,120000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (8,'CAR/EAR/MB','BandReport'  ,120000000,140000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (9,'CAR/EAR/MB','BandReport'  ,140000000,160000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (10,'CAR/EAR/MB','BandReport' ,160000000,180000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (11,'CAR/EAR/MB','BandReport' ,180000000,200000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (12,'CAR/EAR/MB','BandReport' ,200000000,250000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (13,'CAR/EAR/MB','BandReport' ,250000000,300000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (14,'CAR/EAR/MB','BandReport' ,300000000,350000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (15,'CAR/EAR/MB','BandReport' ,350000000,400000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (16,'CAR/EAR/MB','BandReport' ,400000000,450000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (17,'CAR/EAR/MB','BandReport' ,450000000,500000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (18,'CAR/EAR/MB','BandReport' ,500000000,10000000000)"));

            // Cargo uses finer steps at the low end, starting with a 2,500,000 band, and has
            // levels up to 20.
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (0,  'Cargo','BandReport',-10000000000,0)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (1,  'Cargo','BandReport',0,2500000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (2,  'Cargo','BandReport',2500000,5000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (3,  'Cargo','BandReport',5000000,10000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (4,  'Cargo','BandReport',10000000,20000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (5,  'Cargo','BandReport',20000000,30000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (6,  'Cargo','BandReport',30000000,40000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (7,  'Cargo','BandReport',40000000,50000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (8,  'Cargo','BandReport',50000000,60000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (9,  'Cargo','BandReport',60000000,70000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (10,  'Cargo','BandReport',70000000,80000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (11,  'Cargo','BandReport',80000000,90000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (12,  'Cargo','BandReport',90000000,100000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (13,  'Cargo','BandReport',100000000,200000000)"));

            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (14,  'Cargo','BandReport',200000000,250000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (15,  'Cargo','BandReport',250000000,300000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (16,  'Cargo','BandReport',300000000,350000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (17,  'Cargo','BandReport',350000000,400000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (18,  'Cargo','BandReport',400000000,450000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (19,  'Cargo','BandReport',450000000,500000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (20,  'Cargo','BandReport',500000000,10000000000)"));

            // Hull steps start at 5,000,000 and run to level 16.
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (0,  'Hull','BandReport',-10000000000,0)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (1,  'Hull','BandReport',0,5000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (2,  'Hull','BandReport',5000000,10000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (3,  'Hull','BandReport',10000000,20000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (4,  'Hull','BandReport',20000000,30000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (5,  'Hull','BandReport',30000000,40000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (6,  'Hull','BandReport',40000000,50000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (7,  'Hull','BandReport',50000000,60000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (8,  'Hull','BandReport',60000000,70000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (9,  'Hull','BandReport',70000000,80000000)"));

            sqlStr.add(
                    ("insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (10,  'Hull','BandReport',80000000,90000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (11,  'Hull','BandReport',90000000,100000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (12,  'Hull','BandReport',100000000,200000000)"));

            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (13,  'Hull','BandReport',200000000,300000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (14,  'Hull','BandReport',300000000,400000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (15,  'Hull','BandReport',400000000,500000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (16,  'Hull','BandReport',500000000,10000000000)"));


            // Executes the inserts in list order; the casts are needed because sqlStr is held as a
            // raw Collection.
            for (int i = 0; i < sqlStr.size(); i++) {
                dbManager.executeUpdate( ( (String) ( (ArrayList) sqlStr).get(i)));
            }

            // One row per policy: the insert groups tempPolicy, so the band query sees each policy
            // once with its combined figures. The policyno column here is wider than tempPolicy's,
            // so every grouped number fits.
            statement = "create table tBandReport(policyno Varchar2(25),amount NUMBER(14,2),premium NUMBER(14," +
                    "2))";
            dbManager.executeUpdate(statement);
            statement = "Insert Into tBandReport(select policyno,sum(amount),sum(premium) from tempPolicy group by policyno)";
            dbManager.executeUpdate(statement);

            // A policy falls in the band where LowAmount <= amount < UppAmount, so lower limits
            // are inclusive: 10,000,000 goes to Property band 2, not band 1. The outer join keeps
            // every band of the class, and empty bands come back with null count and sums. Bands
            // are ordered by level.
            statement =
                    "select lowamount,uppamount,quantityofpolicy,amountcumulation,premiumcumulation from " +
                            "(Select b.levelid,Count(distinct c.policyno) as quantityofpolicy,Sum(c.amount) As amountcumulation,Sum(c.premium) As premiumcumulation From tlevelamount b, " +
                            "tBandReport c Where b.classname='" + className +
                            "' and b.reporttype='BandReport' " +
                            "and c.amount>=b.LowAmount And c.amount<b.UppAmount " +
                            "Group By b.levelid Order By b.levelid) a,tLevelAmount b " +
                            "where a.levelid(+)=b.levelid and b.classname='" + className +
                            "' order by b.levelid";

            ResultSet rs = dbManager.executeQuery(statement);

            // Band limits are printed with grouping and two decimals, e.g. 10000000 and 20000000
            // give 10,000,000.00-20,000,000.00; DecimalFormat uses the default locale's symbols.
            java.text.DecimalFormat idecimalFormat = new java.text.DecimalFormat("#,##0.00");
            while (rs.next()) {

                agreementBandDto = new AgreementBandDto();
                agreementBandDto.setAmountBand(idecimalFormat.format(dbManager.getDouble(rs,
                        "lowamount")) + "-" + idecimalFormat.format(dbManager.getDouble(rs,
                        "uppamount")));
                // quantityofpolicy counts distinct policies in the band, and tBandReport already
                // holds one row per policy.
                agreementBandDto.setQuantityOfPolicy(dbManager.getInt(rs, "quantityofpolicy"));
                agreementBandDto.setAmountCumulation(dbManager.getDouble(rs, "amountcumulation"));
                agreementBandDto.setPremiumCumulation(dbManager.getDouble(rs,
                        "premiumcumulation"));
                agreementBandList.add(agreementBandDto);
            }
            rs.close();

            return agreementBandList;

        } catch (Exception exception) {
            throw exception;
        } finally {
            // Drops the three scratch tables in sequence after success or failure; an exception
            // from one drop stops the ones after it.
            dbManager.executeUpdate("drop table tempPolicy");
            dbManager.executeUpdate("drop table tLevelAmount");
            dbManager.executeUpdate("drop table tBandReport");
        }


    }

    /**
     * Groups claims into amount bands for one class name. tempPolicy takes each policy's
     * baseamount and basepremium from fcorepolicy for 'C', 'F' or 'O' plan rows of the listed risk
     * codes. tBandReport then adds, per policy, the count of 'O' claims, the 'C'/'F' paid sum and
     * the latest outstanding. The final query sums these per band of className.
     */
    public Collection getAgreementBandPay(String treatyno, String className,
                                          String riskCombination, String currency,
                                          DateTime startDate, DateTime endDate, DBManager dbManager) throws Exception {
        treatyno = escapeLiteral(treatyno);
        className = escapeLiteral(className);
        riskCombination = toRiskList(riskCombination);
        currency = escapeLiteral(currency);
        Collection agreementBandList = new ArrayList();
        Collection sqlStr = new ArrayList();
        AgreementBandDto agreementBandDto = null;
        String strStartDate = startDate.toString();
        String statement = null;

        try {


            statement = "create table tempPolicy(policyno varchar2(22),amount number(14,2),premium number(14,2))";
            dbManager.executeUpdate(statement);

            // distinct works on the whole row, so a policy appears once for each different
            // baseamount and basepremium pair among its linked fcorepolicy rows. Amounts are not
            // scaled by baserate here.
            statement = "insert into tempPolicy" +
                    "(select distinct policyno,baseamount,basepremium from fcorepolicy a,fsoreplan b where " +
                    "a.repolicyno=b.repolicyno and treatyno='" + treatyno + "' " +
                    "and b.currency='" + currency + "' and paytype in ('C','F','O') " +
                    "and paydate between to_date('" + startDate + "','yyyy-mm-dd') and to_date('" +
                    endDate + "','yyyy-mm-dd') " +
                    "and b.riskcode in (" + riskCombination + "))";
            dbManager.executeUpdate(statement);


            statement = "create table tLevelAmount(LevelID NUMBER(3),ClassName VARCHAR2(20),ReportType VARCHAR2" +
                    "(50),LowAmount NUMBER(14,2),UppAmount NUMBER(14,2))";
            dbManager.executeUpdate(statement);

            // Unlike the premium bands, these start at level 1 from 0, so a policy with a negative
            // amount falls in no band.
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (1,'Property','BandReport'  ,0,10000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (2,'Property','BandReport'  ,10000000,20000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (3,'Property','BandReport'  ,20000000,40000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (4,'Property','BandReport'  ,40000000,60000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (5,'Property','BandReport'  ,60000000,80000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (6,'Property','BandReport'  ,80000000,100000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (7,'Property','BandReport'  ,100000000,120000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (8,'Property','BandReport'  ,120000000,140000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (9,'Property','BandReport'  ,140000000,160000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (10,'Property','BandReport' ,160000000,180000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (11,'Property','BandReport' ,180000000,200000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (12,'Property','BandReport' ,200000000,250000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (13,'Property','BandReport' ,250000000,300000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (14,'Property','BandReport' ,300000000,350000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (15,'Property','BandReport' ,350000000,400000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (16,'Property','BandReport' ,400000000,450000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (17,'Property','BandReport' ,450000000,500000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (18,'Property','BandReport' ,500000000,10000000000)"));

            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (1,'CAR/EAR/MB','BandReport'  ,0,10000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (2,'CAR/EAR/MB','BandReport'  ,10000000,20000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (3,'CAR/EAR/MB','BandReport'  ,20000000,40000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (4,'CAR/EAR/MB','BandReport'  ,40000000,60000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (5,'CAR/EAR/MB','BandReport'  ,60000000,80000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (6,'CAR/EAR/MB','BandReport'  ,80000000,100000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (7,'CAR/EAR/MB','BandReport'  ,100000000,120000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (8,'CAR/EAR/MB','BandReport'  ,120000000,140000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (9,'CAR/EAR/MB','BandReport'  ,140000000,160000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (10,'CAR/EAR/MB','BandReport' ,160000000,180000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (11,'CAR/EAR/MB','BandReport' ,180000000,200000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (12,'CAR/EAR/MB','BandReport' ,200000000,250000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (13,'CAR/EAR/MB','BandReport' ,250000000,300000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (14,'CAR/EAR/MB','BandReport' ,300000000,350000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (15,'CAR/EAR/MB','BandReport' ,350000000,400000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (16,'CAR/EAR/MB','BandReport' ,400000000,450000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (17,'CAR/EAR/MB','BandReport' ,450000000,500000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (18,'CAR/EAR/MB','BandReport' ,500000000,10000000000)"));

            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (1,  'Cargo','BandReport',0,2500000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (2,  'Cargo','BandReport',2500000,5000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (3,  'Cargo','BandReport',5000000,10000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (4,  'Cargo','BandReport',10000000,20000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (5,  'Cargo','BandReport',20000000,30000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (6,  'Cargo','BandReport',30000000,40000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (7,  'Cargo','BandReport',40000000,50000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (8,  'Cargo','BandReport',50000000,60000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (9,  'Cargo','BandReport',60000000,70000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (10,  'Cargo','BandReport',70000000,80000000)"));

            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (11,  'Cargo','BandReport',80000000,90000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (12,  'Cargo','BandReport',90000000,100000000)"));

            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (13,  'Cargo','BandReport',100000000,200000000)"));

            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (14,  'Cargo','BandReport',200000000,250000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (15,  'Cargo','BandReport',250000000,300000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (16,  'Cargo','BandReport',300000000,350000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (17,  'Cargo','BandReport',350000000,400000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (18,  'Cargo','BandReport',400000000,450000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (19,  'Cargo','BandReport',450000000,500000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (20,  'Cargo','BandReport',500000000,10000000000)"));

            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (1,  'Hull','BandReport',0,5000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (2,  'Hull','BandReport',5000000,10000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (3,  'Hull','BandReport',10000000,20000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (4,  'Hull','BandReport',20000000,30000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (5,  'Hull','BandReport',30000000,40000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (6,  'Hull','BandReport',40000000,50000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (7,  'Hull','BandReport',50000000,60000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (8,  'Hull','BandReport',60000000,70000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (9,  'Hull','BandReport',70000000,80000000)"));

            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (10,  'Hull','BandReport',80000000,90000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (11,  'Hull','BandReport',90000000,100000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (12,  'Hull','BandReport',100000000,200000000)"));

            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (13,  'Hull','BandReport',200000000,300000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (14,  'Hull','BandReport',300000000,400000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (15,  'Hull','BandReport',400000000,500000000)"));
            sqlStr.add((
                    "insert into tLevelAmount(LevelID,ClassName,ReportType,LowAmount,UppAmount) values (16,  'Hull','BandReport',500000000,10000000000)"));

            for (int i = 0; i < sqlStr.size(); i++) {
                dbManager.executeUpdate( ( (String) ( (ArrayList) sqlStr).get(i)));
            }

            // claimnum is NUMBER(3), so it holds at most 999 claims per policy.
            statement = "create table tBandReport(policyno Varchar2(25),amount NUMBER(14,2),premium NUMBER(14," +
                    "2),claimnum Number(3),sumpaid NUMBER(14,2),sumnopaid NUMBER(14,2))";
            dbManager.executeUpdate(statement);
            // Left joins on b, c and d keep every tempPolicy row, with null claim figures when a
            // policy has none. b counts distinct payno among 'O' payment rows, and c sums
            // sumpay+sumfee over 'C'/'F' rows. d takes, for each payno, its newest florepay row
            // created on or before endDate and sums its outstanding, so only the latest figure of
            // each claim counts, not its history. Two rows sharing that newest CreateDate are both
            // summed.
            statement =
                    "Insert Into tBandReport(Select a.policyno,a.amount,a.premium,b.claimnum,c.sumpaid," +
                            "d.sumnopaid From tempPolicy a," +
                            "(select policyno,count(distinct payno) claimnum from florepay a,fsobranchd b where " +
                            "a.repayno=b.recertifyno and treatyno='" + treatyno + "' and b.currency='" +
                            currency + "' and paytype in ('O') " +
                            "and paydate between to_date('" + startDate + "','yyyy-mm-dd') and to_date('" +
                            endDate + "','yyyy-mm-dd') " +
                            "and b.riskcode in (" + riskCombination + ") group by policyno) b," +
                            "(select policyno,sum(sumpay+sumfee) sumpaid from florepay a,fsobranchd b where " +
                            "a.repayno=b.recertifyno and treatyno='" + treatyno + "' and b.currency='" +
                            currency + "' and paytype in ('C','F') " +
                            "and paydate between to_date('" + startDate + "','yyyy-mm-dd') and to_date('" +
                            endDate + "','yyyy-mm-dd') " +
                            "and b.riskcode in (" + riskCombination + ") group by policyno) c," +
                            "(SELECT policyno,sum(outstanding) sumnopaid FROM floRepay a,fsobranchd b," +
                            "(SELECT PayNo,Max(CreateDate) CreateDate FROM floRePay " +
                            "WHERE CreateDate<= to_date('" + endDate +
                            "','yyyy-mm-dd') GROUP BY PayNo ) c " +
                            "WHERE a.payNo = c.payNo AND a.CreateDate = c.CreateDate and a.repayno=b.recertifyno " +
                            "and treatyno='" + treatyno + "' and b.currency='" + currency +
                            "' and paytype in ('O') " +
                            "and paydate between to_date('" + startDate + "','yyyy-mm-dd') and to_date('" +
                            endDate + "','yyyy-mm-dd') " +
                            "and b.riskcode in (" + riskCombination + ") group by policyno) d " +
                            "Where a.policyno=b.policyno(+)" +
                            "And a.policyno=c.policyno(+) " +
                            "And a.policyno=d.policyno(+))";
            dbManager.executeUpdate(statement);
            // Uses the same band rule as the premium report, LowAmount inclusive and UppAmount
            // exclusive, summing claim counts, paid and outstanding per band; bands without
            // policies come back with nulls.
            statement =
                    "select lowamount,uppamount,quantityofpay,pay,outstanding from " +
                            "(Select b.levelid,Sum(c.claimnum) As quantityofpay,Sum(c.sumpaid) As pay,Sum(c.sumnopaid) As outstanding From tlevelamount b, " +
                            "tBandReport c Where b.classname='" + className +
                            "' and b.reporttype='BandReport' " +
                            "and c.amount>=b.LowAmount And c.amount<b.UppAmount " +
                            "Group By b.levelid Order By b.levelid) a,tLevelAmount b " +
                            "where a.levelid(+)=b.levelid and b.classname='" + className +
                            "' order by b.levelid";
            ResultSet rs = dbManager.executeQuery(statement);

            java.text.DecimalFormat idecimalFormat = new java.text.DecimalFormat("#,##0.00");
            while (rs.next()) {

                agreementBandDto = new AgreementBandDto();
                agreementBandDto.setAmountBand(idecimalFormat.format(dbManager.getDouble(rs,
                        "lowamount")) + "-" + idecimalFormat.format(dbManager.getDouble(rs,
                        "uppamount")));
                agreementBandDto.setQuantityOfPay(dbManager.getInt(rs, "quantityofpay"));
                agreementBandDto.setPay(dbManager.getDouble(rs, "pay"));
                agreementBandDto.setOutstanding(dbManager.getDouble(rs, "outstanding"));
                agreementBandList.add(agreementBandDto);
            }
            rs.close();

            return agreementBandList;

        } catch (Exception exception) {
            throw exception;
        } finally {
            // Same cleanup order as the premium bands: tempPolicy, then tLevelAmount, then
            // tBandReport.
            dbManager.executeUpdate("drop table tempPolicy");
            dbManager.executeUpdate("drop table tLevelAmount");
            dbManager.executeUpdate("drop table tBandReport");
        }

    }

    /**
     * 解决每个标的有多个险种时，险别的加载
     */
    public String getItemDetail(DBManager dbManager, String policyNo) throws Exception {
        // Joins the itemdetailname values of kinds '001' and '002' for one policy with the
        // separator 、 between them, e.g. A and B give A、B. There is no order by, so the order
        // follows the database. With no rows the result is the empty string.
        String statement = "select itemdetailname from prpcitemkind where kindcode in ('001','002') and policyno='" +
                escapeLiteral(policyNo) + "'";
        ResultSet rs = dbManager.executeQuery(statement);
        StringBuffer item = new StringBuffer();
        // The first row is written without a separator and each later non-null one with it; a null
        // first value is skipped, so the next value then starts with the separator.
        if (rs.next()) {
            if (rs.getString(1) != null) {
                item.append(rs.getString(1));
            }
        }
        while (rs.next()) {
            if (rs.getString(1) != null) {
                item.append("、");
                item.append(rs.getString(1));
            }
        }
        rs.close();
        return item.toString();
    }

    public String getRiskCombination(String treatyno, String classcode, DBManager dbManager) {
        // Selects the treaty's fhrisk rows whose risk code has validstatus '1' in prpdrisk for the
        // class, and the loop reads the third column by position, so the result depends on
        // fhrisk's column order.
        String statement =
                "select * from fhrisk where treatyno='" + escapeLiteral(treatyno) + "' and riskcode in " +
                        "(select riskcode from prpdrisk where validstatus='1' and classcode='" +
                        escapeLiteral(classcode) + "')";
        StringBuffer riskCombination = new StringBuffer();
        // flag becomes true on the first row read, even if that row's third column is null.
        boolean flag = false;

        try {
            ResultSet rs = dbManager.executeQuery(statement);

            while (rs.next()) {
                flag = true;
                if (rs.getString(3) != null) {
                    riskCombination.append("'");
                    riskCombination.append(rs.getString(3));
                    riskCombination.append("',");
                }
            }
            rs.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Drops the trailing comma, so codes 0801 and 0802 give '0801','0802', the format
        // toRiskList accepts; null is returned when no row was read.
        if (flag) {
            String riskCombinationStr = riskCombination.toString();
            return riskCombinationStr.substring(0, riskCombinationStr.length() - 1);
        }
        return null;
    }

    /**
     * Produces the same detail report as getAgreementSecionA, but over every treaty of type '61'
     * with the given uwyear instead of one treaty number. Each statement chooses those treaties
     * through a subquery on fhtreaty.
     */
    public Collection getAgreementSecionA_FBMX(String uwYear, String currency, DateTime startDate,
                                               DateTime endDate, DBManager dbManager) throws Exception {
        uwYear = escapeLiteral(uwYear);
        currency = escapeLiteral(currency);
        Collection agreementDetailList = new ArrayList();
        AgreementDetailDto agreementDetailDto = null;
        String strStartDate = startDate.toString();
        String statement = null;
        String strReinsureRateSql = null;
        ResultSet rs = null;

        try {
            statement = "create table tempPolicy(policyno varchar2(22),amount number(14,2),premium number(14" +
                    ",2))";
            dbManager.executeUpdate(statement);
            // Inserts the danger units of policies reached through 'P' payment rows of any
            // matching treaty; distinct keeps a certificate paid several times, or under several
            // of these treaties, from repeating its units.
            statement =
                    " insert into temppolicy " +
                            " (select a.policyno, " +
                            " round(a.amount,2), " +
                            " round((a.premium - a.disfee),2) " +
                            " from   prpcdangerunit a, " +
                            " fcorepolicy b, " +
                            " (select distinct recertifyno " +
                            " from   fsobranchd " +
                            " where  treatyno in (select treatyno " +
                            " from   fhtreaty " +
                            " where  uwyear = '" + uwYear + "' " +
                            " and treatytype = '61') " +
                            " and currency = '" + currency + "' " +
                            " and paytype = 'P' " +
                            " and paydate between to_date('" + startDate +
                            "','yyyy-mm-dd') " +
                            " and to_date('" + endDate + "','yyyy-mm-dd')) c " +
                            " where  a.policyno = b.policyno " +
                            " and b.repolicyno = c.recertifyno " +
                            " and a.dangerno = b.dangerno) ";
            dbManager.executeUpdate(statement);
            // Endorsement changes are added for 'E' payment rows of the same set of treaties.
            statement =
                    " insert into temppolicy " +
                            " (select policyno, " +
                            " round(amountchg,2), " +
                            " round(premiumchg,2) " +
                            " from   fporeendor a, " +
                            " (select distinct recertifyno " +
                            " from   fsobranchd " +
                            " where  treatyno in (select treatyno " +
                            " from   fhtreaty " +
                            " where  uwyear = '" + uwYear + "' " +
                            " and treatytype = '61') " +
                            " and currency = '" + currency + "' " +
                            " and paytype = 'E' " +
                            " and paydate between to_date('" + startDate +
                            "','yyyy-mm-dd') " +
                            " and to_date('" + endDate + "','yyyy-mm-dd')) b " +
                            " where  a.reendorno = b.recertifyno) ";
            dbManager.executeUpdate(statement);
            // Uses the same per-policy query as the single-treaty report; d now sums payvalue
            // across all matching treaties, so a policy ceded under several of them shows their
            // combined payvalue.
            statement =
                    " select   a.policyno, " +
                            " insuredname, " +
                            " startdate, " +
                            " enddate, " +
                            " riskcname, " +
                            " baserate, " +
                            " d.repremium, " +
                            " decode(c.amount," +
                            "0," +
                            "0, " +
                            " round(c.premium / c.amount * 1000,5)) rate, " +
                            " c.amount, " +
                            " c.premium " +
                            " from     (select   y.policyno, " +
                            " y.insuredname, " +
                            " y.startdate, " +
                            " y.enddate, " +
                            " y.riskcode, " +
                            " y.baserate " +
                            " from     fcorepolicy y " +
                            " group by y.policyno, " +
                            " y.insuredname, " +
                            " y.startdate, " +
                            " y.enddate, " +
                            " y.riskcode, " +
                            " y.baserate) a, " +
                            " prpdrisk b, " +
                            " (select   policyno, " +
                            " sum(amount) amount, " +
                            " sum(premium) premium " +
                            " from     temppolicy " +
                            " group by policyno) c, " +
                            " (select   t.policyno, " +
                            " sum(repremium) as repremium " +
                            " from     (select   y.policyno, " +
                            " sum(payvalue) repremium " +
                            " from     fsobranchd d, " +
                            " fcorepolicy y " +
                            " where    d.recertifyno = y.repolicyno " +
                            " and d.treatyno in (select treatyno " +
                            " from   fhtreaty " +
                            " where  uwyear = '" +
                            uwYear + "' " +
                            " and treatytype = '61') " +
                            " and d.currency = '" + currency + "' " +
                            " and d.paytype in ('P') " +
                            " and d.paydate between to_date('" + startDate +
                            "','yyyy-mm-dd') " +
                            " and to_date('" + endDate + "','yyyy-mm-dd') " +
                            " group by policyno " +
                            " union all " +
                            " select   y.policyno, " +
                            " sum(payvalue) repremium " +
                            " from     fsobranchd d, " +
                            " fporeendor y " +
                            " where    d.recertifyno = y.reendorno " +
                            " and d.treatyno in (select treatyno " +
                            " from   fhtreaty " +
                            " where  uwyear = '" +
                            uwYear + "' " +
                            " and treatytype = '61') " +
                            " and d.currency = '" + currency + "' " +
                            " and d.paytype in ('E') " +
                            " and d.paydate between to_date('" + startDate +
                            "','yyyy-mm-dd') " +
                            " and to_date('" + endDate + "','yyyy-mm-dd') " +
                            " group by policyno) t " +
                            " group by t.policyno) d " +
                            " where    a.policyno = d.policyno " +
                            " and a.riskcode = b.riskcode " +
                            " and a.policyno = c.policyno " +
                            " order by a.riskcode ";

            // With several treaties in the year, the share rate comes from the first row returned,
            // in no set order, and is copied onto every detail row; with none it stays 0.0.
            strReinsureRateSql =
                    " select reinsurerate from fhtreaty where uwyear='" +
                            uwYear + "' and treatytype='61' ";
            rs = dbManager.executeQuery(strReinsureRateSql);

            double shareRate = 0.0;
            if (rs.next()) {
                shareRate = dbManager.getDouble(rs, "ReinsureRate");
            }

            int serialNo = 0;
            // rs now holds the detail result set, which the finally block closes.
            rs = dbManager.executeQuery(statement);
            while (rs.next()) {
                serialNo = serialNo + 1;
                agreementDetailDto = new AgreementDetailDto();
                agreementDetailDto.setSerialNo(serialNo + "");
                agreementDetailDto.setPolicyNo(dbManager.getString(rs, "policyno"));
                agreementDetailDto.setInsuredName(dbManager.getString(rs, "insuredname"));
                agreementDetailDto.setStartDate(dbManager.getDateTime(rs, 13, "startdate"));
                agreementDetailDto.setEndDate(dbManager.getDateTime(rs, 13, "enddate"));
                agreementDetailDto.setRiskCode(dbManager.getString(rs, "riskcname"));
                agreementDetailDto.setAmount(dbManager.getDouble(rs, "amount"));
                agreementDetailDto.setPremium(dbManager.getDouble(rs, "premium"));
                agreementDetailDto.setBaseRate(dbManager.getDouble(rs, "baserate"));
                agreementDetailDto.setShareRate(shareRate);
                agreementDetailDto.setRepremium(dbManager.getDouble(rs, "repremium"));
                agreementDetailDto.setRate(dbManager.getDouble(rs, "rate"));

                agreementDetailList.add(agreementDetailDto);
            }
            return agreementDetailList;

        } catch (Exception ex) {
            throw ex;
        } finally {
            // After success or failure, the finally block closes the last result set held in rs
            // and then drops tempPolicy.
            if (rs != null) {
                rs.close();
            }
            dbManager.executeUpdate("drop table tempPolicy");
        }

    }
}
