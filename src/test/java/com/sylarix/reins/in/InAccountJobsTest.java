package com.sylarix.reins.in;

import static com.sylarix.reins.in.InJobsSupport.num;
import static com.sylarix.reins.in.InJobsSupport.ok;
import static com.sylarix.reins.in.InJobsSupport.one;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sylarix.reins.WebTestSupport;
import com.sylarix.reins.in.dto.domain.FciRetotDto;
import com.sylarix.reins.in.dto.domain.FliRepayDto;
import com.sylarix.sysframework.exceptionlog.UserException;
import java.util.Collection;
import org.junit.Test;

public class InAccountJobsTest {

    /**
     * in-04: from the work list of inward policies the user opens a new account for the policy, enters two
     * items (premium 1,780 credit, commission 178 debit), has the balance and the plan details computed and
     * saves it; the account list of the policy shows it, editing changes it and deleting removes it.
     */
    @Test
    public void in04MaintainInwardAccounts() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        String policyNo = InJobsSupport.newRepolicy(web, "0104", "IN04 Insured");

        web.post("/RecertifyInQuery.do", "biztype", "cb", "optType", "Add", "recertifyNo", policyNo,
                "repolicyNoTag", "=");
        ok(web);
        assertEquals(1, ((Collection) web.attr("fciRepolicyListForm")).size());

        web.post("/in/UIAccGetFacade.do", "opttype", "Add", "type", "cb", "chooseflag", "", "chooseflag", policyNo);
        ok(web);
        String accNo = InJobsSupport.newAccount(web, "P", "01");
        assertTrue(accNo, accNo.startsWith("IFAR012026"));
        assertEquals(policyNo, one("SELECT RecertifyNo FROM FzAcc WHERE AccNo = ?", accNo));
        assertEquals(1602, num("SELECT Balance FROM FzAcc WHERE AccNo = ?", accNo), 0.001);
        assertEquals("2026-01Q", one("SELECT AccPeriod FROM FzAcc WHERE AccNo = ?", accNo));
        assertEquals("D", one("SELECT ItemFlag FROM FzItem WHERE AccNo = ? AND ItemCode = 'C01'", accNo));
        assertEquals(1602, num("SELECT Balance FROM FzPlanMain WHERE AccNo = ?", accNo), 0.001);
        assertEquals(1780, num("SELECT ItemValue FROM FzPlanDetail WHERE AccNo = ? AND ItemCode = 'P01'", accNo), 0.001);

        web.post("/in/UIAccGetFacade.do", "opttype", "query", "type", "cb", "chooseflag", "", "chooseflag", policyNo);
        ok(web);
        assertEquals(1, ((Collection) web.attr("fzAccFacReinsListForm")).size());

        web.post("/in/UIAccGetFacade.do", "opttype", "Edit", "type", "cb", "accNo", accNo);
        ok(web);
        web.post("/in/UIAccPostFacade.do", InJobsSupport.concat(InJobsSupport.accFields("P", "01"),
                "opttype", "Edit", "type1", "cb", "fzAcc_yourRef", "changed ref"));
        ok(web);
        assertEquals("修改帐单成功", web.attr("content"));

        web.post("/in/UIAccGetFacade.do", "opttype", "Delete", "type", "cb", "accNoR", "", "accNoR", accNo);
        ok(web);
        assertEquals(null, one("SELECT AccNo FROM FzAcc WHERE AccNo = ?", accNo));
        assertEquals(null, one("SELECT AccNo FROM FzItem WHERE AccNo = ?", accNo));
    }

    /** in-05: settling the facultative accounts of an inward claim marks them settled (flag 2...). */
    @Test
    public void in05SettleInwardAccounts() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        String policyNo = InJobsSupport.newRepolicy(web, "0105", "IN05 Insured");
        String repayNo = InJobsSupport.newRepay(web, policyNo);
        web.post("/in/UIAccGetFacade.do", "opttype", "Add", "type", "lp", "chooseflag", "", "chooseflag", repayNo);
        ok(web);
        String accNo = InJobsSupport.newAccount(web, "C", "01");
        assertEquals(repayNo, one("SELECT RecertifyNo FROM FzAcc WHERE AccNo = ?", accNo));

        assertEquals("/result.jsp", web.post("/in/UIAccSettleFacade.do", "accType", "Fac", "recertifyNo", repayNo));
        ok(web);
        assertEquals("2000000000", one("SELECT Flag FROM FzAcc WHERE AccNo = ?", accNo));
    }

    /**
     * The direct system's ceded record of an inward policy (what in-13's verification leaves behind): the
     * policy gets its direct policy number and its premium, commission and tax, the ceded records the
     * balance due and the cedant.
     */
    static void cededPolicy(String repolicyNo, String policyNo, String reinsCode) throws Exception {
        InJobsSupport.sql("UPDATE FciRepolicy SET PolicyNo = ?, BasePremium = 2000, Commission = 200, Tax = 50,"
                + " Brokerage = 0, PayTimes = 1, ReinsType = '1' WHERE RepolicyNo = ?", policyNo, repolicyNo);
        InJobsSupport.sql("INSERT INTO PrpCreinsCeded (PolicyNo, OutReinsCode, Balance) VALUES (?, ?, -1750)",
                policyNo, reinsCode);
        InJobsSupport.sql("INSERT INTO PrpCreinscededReinsIn (PolicyNo, OutPolicyNo, OutReinsCode, Balance,"
                + " OriStartDate, OriEndDate) VALUES (?, ?, ?, -1750, DATE '2026-01-01', DATE '2026-12-31')", policyNo, "OUT-" + policyNo, reinsCode);
        InJobsSupport.sql("INSERT INTO PrpDReins (ReinsCode, LongName, ShortName, ValidStatus) VALUES (?, ?, ?, '1')",
                reinsCode, reinsCode + " Cedant Re", reinsCode);
    }

    /**
     * in-07: printing the generated account of an inward policy loads the account with the cedant's name and
     * code, its items and the policy's totals, and keeps the print data in the session.
     */
    @Test
    public void in07PrintInwardAccounts() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        String repolicyNo = InJobsSupport.newRepolicy(web, "0107", "IN07 Insured");
        cededPolicy(repolicyNo, "IN07POLICY01", "IN07RE");
        web.post("/in/UIAccGenFacade.do", "chooseflag", "", "chooseflag", repolicyNo, "policyNo", "IN07POLICY01");
        ok(web);
        String accNo = one("SELECT AccNo FROM FzAcc WHERE RecertifyNo = ?", repolicyNo);

        assertEquals("/result.jsp", web.post("/in/UIAccFacPrintFacade.do", "accNo", accNo, "optType", "Outside"));
        ok(web);
        com.sylarix.reins.common.dto.domain.FzAccDto acc =
                (com.sylarix.reins.common.dto.domain.FzAccDto) web.attr("fzAccForm");
        assertEquals("IN07RE Cedant Re(IN07RE)", acc.getReinsName());
        assertEquals(4, ((Collection) web.attr("fzItemList")).size());
        assertEquals(2, ((Collection) web.attr("fciRetotList")).size());
        assertNotNull(web.session.getAttribute("accPrintDto"));
    }

    /**
     * in-04/05/07 for an inward treaty (a quarterly treaty over 2025-2026): the period picker lists its
     * eight quarters; a treaty account is opened, its period type set, two items entered and saved with a
     * single plan of the whole balance; it prints as a treaty account and settles.
     */
    @Test
    public void in04TreatyAccountFromPeriodsToSettlement() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        InJobsSupport.sql("INSERT INTO FhTreaty (TreatyNo, TreatyName, TreatyType, UwYear, AccPeriod, StartDate,"
                + " EndDate, OptType, StateFlag, Flag, Currency) VALUES ('IN04TTY01', 'IN04 inward QS', '31', '2026',"
                + " 'Q', DATE '2025-01-01', DATE '2026-12-31', '01', '1', '0000000000', 'CNY')");

        web.post("/RecertifyInQuery.do", "biztype", "InTreaty", "optType", "Add", "treatyNo", "IN04TTY01",
                "treatyNoTag", "=");
        ok(web);
        assertEquals(1, ((Collection) web.attr("fhTreatyList")).size());

        assertEquals("/result.jsp", web.post("/in/UIAccSettleFacade.do", "accType", "AccPeriod", "treatyNo", "IN04TTY01"));
        ok(web);
        // the options of the period picker: eight quarters, the current year's first quarter on top
        String periods = (String) web.attr("accPeriodSerial");
        assertEquals(8, periods.split("<option").length - 1);
        assertTrue(periods, periods.startsWith("<option value=" + java.time.Year.now().getValue() + "-01Q>"));

        web.post("/in/UIAccGetFacade.do", "opttype", "Add", "type", "Treaty", "chooseflag", "", "chooseflag", "IN04TTY01");
        ok(web);
        String[] acc = InJobsSupport.concat(InJobsSupport.with(InJobsSupport.accFields("G", "01"), "treatyNo",
                "IN04TTY01", "treatyName", "IN04 inward QS", "periodType", "季度"), "opttype", "Add", "type1", "Treaty");
        web.post("/in/UISetPeriodTypeFacade.do", acc);
        ok(web);
        web.post("/in/UIAccCalFacade.do", InJobsSupport.concat(acc, "modType", "item", "fzAcc_accno", "",
                "fzItem_itemcode", "", "fzItem_itemcode", "P01", "fzItem_itemcode", "C01",
                "fzItem_itemname", "", "fzItem_itemname", "premium", "fzItem_itemname", "commission",
                "fzItem_currency", "", "fzItem_currency", "CNY", "fzItem_currency", "CNY",
                "fzItem_itemvalue", "", "fzItem_itemvalue", "50,000.00", "fzItem_itemvalue", "12,500.00"));
        ok(web);
        web.post("/in/UIAccPostFacade.do", acc);
        ok(web);
        String content = (String) web.attr("content");
        String accNo = content.substring(2, content.length() - 4);
        assertTrue(accNo, accNo.startsWith("ITAR012026"));
        assertEquals("IN04TTY01", one("SELECT TreatyNo FROM FzAcc WHERE AccNo = ?", accNo));
        assertEquals(37500, num("SELECT Balance FROM FzPlanMain WHERE AccNo = ?", accNo), 0.001);
        assertEquals(12500, num("SELECT ItemValue FROM FzPlanDetail WHERE AccNo = ? AND ItemCode = 'C01'", accNo), 0.001);

        assertEquals("/result.jsp", web.post("/in/UIAccTreatyPrintFacade.do", "accNo", accNo));
        ok(web);
        // the two items and the balance line; both sides sum to 50,000
        assertEquals(3, ((Collection) web.attr("fzItemList")).size());
        com.sylarix.reins.common.dto.domain.FzAccDto printed =
                (com.sylarix.reins.common.dto.domain.FzAccDto) web.attr("fzAccForm");
        assertEquals(printed.getSumValueC(), printed.getSumValueD());
        assertEquals("37,500.00", printed.getBalanceStr());

        web.post("/in/UIAccSettleFacade.do", "accType", "Treaty", "accNo", accNo);
        ok(web);
        assertEquals("2", one("SELECT substr(Flag, 1, 1) FROM FzAcc WHERE AccNo = ?", accNo));
    }

    /**
     * in-06 rule: a policy whose account exists gets no second one; in-05 rule: an account already settled
     * is not settled again; in-07: an unknown account number prints nothing.
     */
    @Test
    public void in06GenerateTwiceAndIn05SettleTwiceRefused() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        String repolicyNo = InJobsSupport.newRepolicy(web, "0116", "IN06 Twice");
        cededPolicy(repolicyNo, "IN06POLICY02", "IN06RE2");
        web.post("/in/UIAccGenFacade.do", "chooseflag", "", "chooseflag", repolicyNo, "policyNo", "IN06POLICY02");
        ok(web);
        web.post("/in/UIAccGenFacade.do", "chooseflag", "", "chooseflag", repolicyNo, "policyNo", "IN06POLICY02");
        assertNotNull(InJobsSupport.error(web));
        assertEquals(1, (int) num("SELECT count(*) FROM FzAcc WHERE RecertifyNo = ?", repolicyNo));

        web.post("/in/UIAccSettleFacade.do", "accType", "Fac", "recertifyNo", repolicyNo);
        ok(web);
        web.post("/in/UIAccSettleFacade.do", "accType", "Fac", "recertifyNo", repolicyNo);
        assertNotNull(String.valueOf(InJobsSupport.error(web)), InJobsSupport.cause(web, UserException.class));
        assertEquals("2000000000", one("SELECT Flag FROM FzAcc WHERE RecertifyNo = ?", repolicyNo));

        web.post("/in/UIAccFacPrintFacade.do", "accNo", "IN07NOSUCHACC", "optType", "Outside");
        assertNotNull(InJobsSupport.cause(web, UserException.class));
        assertNull(web.request.getAttribute("fzAccForm"));
    }

    /** in-06 for a policy paid in two instalments: the account gets plan mains with serials 1 and 2. */
    @Test
    public void in06TwoPayTimesGiveSerialsOneAndTwo() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        String repolicyNo = InJobsSupport.newRepolicy(web, "0126", "IN06 Two Pays");
        cededPolicy(repolicyNo, "IN06POLICY03", "IN06RE3");
        InJobsSupport.sql("UPDATE FciRepolicy SET PayTimes = 2 WHERE RepolicyNo = ?", repolicyNo);
        web.post("/in/UIAccGenFacade.do", "chooseflag", "", "chooseflag", repolicyNo, "policyNo", "IN06POLICY03");
        ok(web);
        String accNo = one("SELECT AccNo FROM FzAcc WHERE RecertifyNo = ?", repolicyNo);
        assertEquals("1,2", one("SELECT listagg(CAST(SerialNo AS INT), ',') WITHIN GROUP (ORDER BY SerialNo)"
                + " FROM FzPlanMain WHERE AccNo = ?", accNo));
    }

    /**
     * in-07 for the account of an inward endorsement (risk 0101): the printed totals of the endorsement name
     * the risk by its English name, as a policy account's do.
     */
    @Test
    public void in07EndorsementPrintNamesTheRisk() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        String reendorNo = InJobsSupport.newReendor(web, InJobsSupport.newRepolicy(web, "0101", "IN07 Endorsed"));
        web.post("/in/UIAccGetFacade.do", "opttype", "Add", "type", "pg", "chooseflag", "", "chooseflag", reendorNo);
        ok(web);
        String accNo = InJobsSupport.newAccount(web, "E", "01");

        assertEquals("/result.jsp", web.post("/in/UIAccFacPrintFacade.do", "accNo", accNo, "optType", "Outside"));
        ok(web);
        Collection rows = (Collection) web.attr("fciRetotList");
        assertEquals(2, rows.size());
        for (Object row : rows) {
            assertEquals("Property basic", ((FciRetotDto) row).getRiskCode());
        }
    }

    /**
     * in-07 for the account of an inward claim whose outstanding (as the direct system leaves it) is 2,500: the
     * printed claim shows that outstanding, in the account's currency as its paid amount.
     */
    @Test
    public void in07ClaimPrintShowsTheOutstanding() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        String repayNo = InJobsSupport.newRepay(web, InJobsSupport.newRepolicy(web, "0101", "IN07 Claimed"));
        InJobsSupport.sql("UPDATE FliRepay SET OutStanding = 2500 WHERE RepayNo = ?", repayNo);
        web.post("/in/UIAccGetFacade.do", "opttype", "Add", "type", "lp", "chooseflag", "", "chooseflag", repayNo);
        ok(web);
        String accNo = InJobsSupport.newAccount(web, "C", "01");

        assertEquals("/result.jsp", web.post("/in/UIAccFacPrintFacade.do", "accNo", accNo, "optType", "Outside"));
        ok(web);
        assertEquals(2500, ((FliRepayDto) web.attr("fliRepayForm")).getOutStanding(), 0.001);
    }

    /**
     * in-04: an account whose items net to nothing (premium 500 credit, commission 500 debit) is paid in two
     * instalments of nothing each; the first instalment takes no part of the items and the last one all of them.
     */
    @Test
    public void in04ZeroBalanceAccountInTwoInstalments() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        String policyNo = InJobsSupport.newRepolicy(web, "0104", "IN04 Zero");
        web.post("/in/UIAccGetFacade.do", "opttype", "Add", "type", "cb", "chooseflag", "", "chooseflag", policyNo);
        ok(web);
        String[] acc = InJobsSupport.accFields("P", "01");
        web.post("/in/UIAccCalFacade.do", InJobsSupport.concat(acc, "modType", "item", "opttype", "Add", "type1", "cb",
                "fzAcc_accno", "", "fzItem_itemcode", "", "fzItem_itemcode", "P01", "fzItem_itemcode", "C01",
                "fzItem_itemname", "", "fzItem_itemname", "premium", "fzItem_itemname", "commission",
                "fzItem_currency", "", "fzItem_currency", "CNY", "fzItem_currency", "CNY",
                "fzItem_itemvalue", "", "fzItem_itemvalue", "500", "fzItem_itemvalue", "500"));
        ok(web);
        web.post("/in/UIAccCalFacade.do", InJobsSupport.concat(acc, "modType", "planmain", "opttype", "Add", "type1", "cb",
                "reinsCode", "INRE1", "reinsName", "Inward Cedant Re",
                "fzPlanMainSerialNo", "", "fzPlanMainSerialNo", "1", "fzPlanMainSerialNo", "2",
                "fzPlanMain_currency", "", "fzPlanMain_currency", "CNY", "fzPlanMain_currency", "CNY",
                "fzPlanMain_balance", "", "fzPlanMain_balance", "0", "fzPlanMain_balance", "0",
                "fzPlanMain_paidValue", "", "fzPlanMain_paidValue", "0", "fzPlanMain_paidValue", "0",
                "fzPlanMain_settleDate", "", "fzPlanMain_settleDate", "2026-06-30", "fzPlanMain_settleDate", "2026-09-30",
                "fzPlanMainRemarks", "", "fzPlanMainRemarks", "plan 1", "fzPlanMainRemarks", "plan 2"));
        ok(web);
        web.post("/in/UIAccPostFacade.do", InJobsSupport.concat(acc, "opttype", "Add", "type1", "cb"));
        ok(web);
        String content = (String) web.attr("content");
        String accNo = content.substring(2, content.length() - 4);
        String detail = "SELECT ItemValue FROM FzPlanDetail WHERE AccNo = ? AND SerialNo = ? AND ItemCode = 'P01'";
        assertEquals(0, num(detail, accNo, 1), 0.001);
        assertEquals(500, num(detail, accNo, 2), 0.001);
    }
}
