/*
 * Exercises the reinsurance verification jobs end to end through the web layer, with each test
 * logged in as admin and posting form fields to the verification actions. Two helpers seed rows
 * straight into the database: a direct-system policy waiting for verification, and an inward
 * policy handed over with its item, ceded record and cedant. Each test then reads the page
 * attributes and queries the tables the action should have changed. Several tests depend on seed
 * rows that other tests also use, so they first reset the state those rows need before asserting
 * on them.
 */
package com.sylarix.reins.in;

import static com.sylarix.reins.in.InJobsSupport.num;
import static com.sylarix.reins.in.InJobsSupport.ok;
import static com.sylarix.reins.in.InJobsSupport.one;
import static com.sylarix.reins.in.InJobsSupport.sql;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sylarix.reins.WebTestSupport;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.reins.in.dto.domain.PrpReinsVerifyDto;
import java.util.Collection;
import org.junit.Test;

public class InVerifyJobsTest {

    /**
     * A policy of the direct system waiting for reinsurance verification: the verification record, the
     * policy (sum insured 1,000,000, premium 5,000) and its ceded record (commission 10%, tax 5%).
     */
    static void policyToVerify(String certiNo, String policyNo) throws Exception {
        // The certificate number is stored as both CertiNo and ProposalNo, and the record starts
        // in state 0.
        sql("INSERT INTO PrpReinsVerify (CertiNo, CertiType, PolicyNo, ProposalNo, ClassCode, RiskCode, DangerNo,"
                + " ReinsState, Flag) VALUES (?, 'P', ?, ?, '01', '0101', 1, '0', '0000000000')",
                certiNo, policyNo, certiNo);
        sql("INSERT INTO PrpCmain (PolicyNo, ClassCode, RiskCode, ComCode, InsuredCode, InsuredName, InsuredAddress,"
                + " StartDate, EndDate, Currency, SumAmount, SumPremium) VALUES (?, '01', '0101', '00000000', 'C1',"
                + " ?, 'Road 1', DATE '2026-01-01', DATE '2026-12-31', 'CNY', 1000000, 5000)",
                policyNo, policyNo + " Insured");
        // The balance of -4250 is the premium of 5000 less the 10% commission (500) and the 5% tax
        // (250), stored with a negative sign.
        sql("INSERT INTO PrpCreinsCeded (PolicyNo, OutReinsCode, OriCurrency, OriStartDate, OriEndDate,"
                + " CommSignedLine, BrokerageRate, TaxRate, Balance) VALUES (?, 'IN12RE', 'CNY', DATE '2026-01-01',"
                + " DATE '2026-12-31', 10, 0, 5, -4250)", policyNo);
    }

    /**
     * in-12: the list of waiting records shows the two seed proposals; opening one computes brokerage from the
     * proposal and its ceding terms (commission, tax and net premium as the direct system ceded them); saving
     * the verification with its handling text stores the state and the text and logs the notion.
     */
    @Test
    public void in12ReinsuranceVerificationRecords() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        // both seed proposals wait again (out-32's test verifies one of them)
        sql("UPDATE PrpReinsVerify SET ReinsState = '9' WHERE CertiNo IN ('TV2026000001', 'TV2026000002')");

        // A query with reinsState 9 forwards to the result page, and the list holds exactly the
        // two seed proposals reset just above.
        assertEquals("/result.jsp", web.post("/verifyQuery.do", "reinsState", "9"));
        ok(web);
        assertEquals(2, ((Collection) web.attr("prpReinsVerifyDtoList")).size());

        // Opening a record in Maintenance mode puts its DTO on the page with the brokerage figures
        // computed from the seed proposal's ceding terms.
        web.post("/in/UIVerifyGetFacade.do", "optType", "Maintenance", "certiNo", "TV2026000001", "pageNo", "1");
        ok(web);
        PrpReinsVerifyDto shown = (PrpReinsVerifyDto) web.attr("prpReinsVerifyDto");
        assertEquals(600, shown.getCommission(), 0.001);
        assertEquals(120, shown.getBrokerage(), 0.001);
        assertEquals(300, shown.getTax(), 0.001);
        assertEquals(4980, shown.getRate(), 0.001);
        assertEquals("乙公司", shown.getInsuredName());

        // prpReinsVerifyReinsHandleText goes into the verification record, while reinsHandleText
        // becomes the text of the logged notion; the assertions below check each one separately.
        web.post("/in/UIVerifyPostFacade.do", "optType", "Maintenance", "reinsState", "1", "certiType", "T",
                "prpReinsVerifyCertiNo", "TV2026000001", "prpReinsVerifyReinsHandleText", "accept 10%",
                "reinsHandleText", "checked");
        ok(web);
        assertEquals("1", one("SELECT ReinsState FROM PrpReinsVerify WHERE CertiNo = ?", "TV2026000001"));
        assertEquals("accept 10%", one("SELECT ReinsHandleText FROM PrpReinsVerify WHERE CertiNo = ?", "TV2026000001"));
        // The modifier is the logged-in user, so saving stamps who changed the record.
        assertEquals("admin", one("SELECT ModifierCode FROM PrpReinsVerify WHERE CertiNo = ?", "TV2026000001"));
        // Ordering by SerialNo descending puts the latest notion first, so the check reads the
        // text this save logged rather than an older one.
        assertEquals("checked", one("SELECT VerifyText FROM PrpReinsNotion WHERE CertiNo = ? ORDER BY SerialNo DESC",
                "TV2026000001"));
    }

    /**
     * An inward policy as the direct system hands it over for verification: the policy (sum insured
     * 2,000,000, premium 8,000, underwriting flag 9 = waiting), its item and its ceded record (commission
     * 800, tax 400, balance -6,800) with the cedant.
     */
    static void inwardPolicy(String policyNo, String reinsCode) throws Exception {
        sql("INSERT INTO prpcmainreinsIn (policyNo, classCode, riskCode, comCode, makeCom, STARTDATE, ENDDATE,"
                + " CURRENCY, SUMAMOUNT, SUMPREMIUM, INSUREDCODE, INSUREDNAME, INSUREDADDRESS, UNDERWRITEFLAG,"
                + " OPERATORCODE, UNDERWRITECODE, UNDERWRITEENDDATE, UPDATERCODE, UPDATEDATE, INPUTDATE, FLAG,"
                + " noTaxPremium, taxFee) VALUES (?, '01', '0101', '00000000', '00000000', DATE '2026-01-01',"
                + " DATE '2026-12-31', 'CNY', 2000000, 8000, 'C13', ?, 'Road 13', '9', 'admin', 'admin',"
                + " DATE '2026-01-02', 'admin', DATE '2026-01-02', DATE '2026-01-02', '0', 7547.17, 452.83)",
                policyNo, policyNo + " Insured");
        sql("INSERT INTO prpcitemkindreinsin (PolicyNo, ItemKindNo, RiskCode, KindCode, KindName, Currency, Amount,"
                + " Rate, Premium, CalculateFlag) VALUES (?, 1, '0101', 'K1', 'fire', 'CNY', 2000000, 4, 8000, 'Y')",
                policyNo);
        sql("INSERT INTO PrpCreinscededReinsIn (PolicyNo, RiskCode, OutPolicyNo, OriStartDate, OriEndDate,"
                + " OutReinsCode, OutShareRate, SignedLine, OriCurrency, OriAmount, OriPremium, CommSignedLine,"
                + " BrokerAgeRate, TaxRate, OthRate, Commission, Tax, Balance, BROKERAGE, manageRate, manageCharge,"
                + " TAXFLAG, BrokerCode) VALUES (?, '0101', ?, DATE '2026-01-01', DATE '2026-12-31', ?, 20, 20, 'CNY',"
                + " 10000000, 40000, 10, 0, 5, 0, 800, 400, -6800, 0, 0, 0, '1', ?)", policyNo, "OUT-" + policyNo,
                reinsCode, reinsCode);
        sql("INSERT INTO PrpDReins (ReinsCode, LongName, ShortName, ValidStatus, LocationFlag) VALUES (?, ?, ?, '1', '1')",
                reinsCode, reinsCode + " Cedant Re", reinsCode);
    }

    /**
     * in-13 and in-06 on the seed's inward business: the work list shows the policy of the cedant waiting for
     * verification; passing it creates the inward policy and its account and marks the direct policy verified.
     * Once that account is deleted (in-04), in-06 generates it again from the policy and its ceded record. The
     * policy's endorsement then appears in the endorsement list and passing it creates the inward endorsement
     * with the changes and its account.
     */
    @Test
    public void in13VerifyInwardPolicyAndEndorsementThenIn06GeneratesAccount() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        // The reinsName filter narrows the waiting inward policies to the single seed policy of
        // that cedant.
        assertEquals("/result.jsp", web.post("/ReinsinVerifyQuery.do", "biztype", "verifycb", "optType", "Verify",
                "pageNo", "1", "reinsName", "Inward Cedant"));
        ok(web);
        assertEquals(1, ((Collection) web.attr("verifyRepolicyList")).size());

        web.post("/in/UIVerifyRepolicyGetFacade.do", "optType", "Maintenance", "certiNo", "PI2026000001");
        ok(web);
        assertNotNull(web.attr("blprpCmain"));

        // State 1 passes the policy. This must happen before the account checks, because passing
        // is what creates the inward policy and its account.
        web.post("/in/UIVerifyRepolicyPostFacade.do", "reinsState", "1", "prpReinsVerifyCertiNo", "PI2026000001",
                "reinsHandleText", "verified");
        ok(web);
        String repolicyNo = one("SELECT RepolicyNo FROM FciRepolicy WHERE PolicyNo = ?", "PI2026000001");
        assertNotNull(repolicyNo);
        // The inward policy keeps the direct policy's premium of 8000 as its base premium.
        assertEquals(8000, num("SELECT BasePremium FROM FciRepolicy WHERE RepolicyNo = ?", repolicyNo), 0.001);
        assertEquals("1", one("SELECT UnderWriteFlag FROM prpcmainreinsIn WHERE PolicyNo = ?", "PI2026000001"));
        assertEquals("verified", one("SELECT VerifyText FROM ReinsinWflog WHERE CertiNo = ?", "PI2026000001"));
        String accNo = one("SELECT AccNo FROM FzAcc WHERE RecertifyNo = ?", repolicyNo);
        // The account balance is checked as positive 6800.
        assertEquals(6800, num("SELECT Balance FROM FzAcc WHERE AccNo = ?", accNo), 0.001);

        // The account number is sent as the second accNoR value, after an empty one, and Delete
        // removes that account.
        web.post("/in/UIAccGetFacade.do", "opttype", "Delete", "type", "cb", "accNoR", "", "accNoR", accNo);
        ok(web);
        // Regeneration is keyed by the inward policy number in chooseflag, again after an empty
        // value.
        assertEquals("/result.jsp", web.post("/in/UIAccGenFacade.do", "chooseflag", "", "chooseflag", repolicyNo,
                "pageNo", "1", "policyNo", "PI2026000001"));
        ok(web);
        // The account number is read again because the regenerated account is a new row.
        accNo = one("SELECT AccNo FROM FzAcc WHERE RecertifyNo = ?", repolicyNo);
        assertEquals(6800, num("SELECT Balance FROM FzAcc WHERE AccNo = ?", accNo), 0.001);
        assertEquals("Inward Cedant Re", one("SELECT ReinsName FROM FzAcc WHERE AccNo = ?", accNo));
        assertEquals("P", one("SELECT AccKind FROM FzAcc WHERE AccNo = ?", accNo));
        // Item 02 of the regenerated account carries 800.
        assertEquals(800, num("SELECT ItemValue FROM FzItem WHERE AccNo = ? AND ItemCode = '02'", accNo), 0.001);
        assertEquals(6800, num("SELECT Balance FROM FzPlanMain WHERE AccNo = ?", accNo), 0.001);

        web.post("/ReinsinVerifyQuery.do", "biztype", "verifypg", "optType", "Verify", "pageNo", "1");
        ok(web);
        // Only after the policy has been passed does its endorsement appear in the endorsement
        // list.
        assertEquals(1, ((Collection) web.attr("verifyReendorList")).size());
        web.post("/in/UIVerifyReendorGetFacade.do", "optType", "Maintenance", "certiNo", "EI2026000001");
        ok(web);
        assertNotNull(web.attr("blPrpPhead"));
        web.post("/in/UIVerifyReendorPostFacade.do", "reinsState", "1", "prpReinsVerifyCertiNo", "EI2026000001",
                "reinsHandleText", "endorsement verified");
        ok(web);
        String reendorNo = one("SELECT ReendorNo FROM FpiReendor WHERE EndorNo = ?", "EI2026000001");
        // The inward endorsement records a premium change of 2000.
        assertEquals(2000, num("SELECT PremiumChg FROM FpiReendor WHERE ReendorNo = ?", reendorNo), 0.001);
        assertEquals("1", one("SELECT UnderwriteFlag FROM PrpPheadReinsIn WHERE EndorseNo = ?", "EI2026000001"));
        assertNotNull(one("SELECT AccNo FROM FzAcc WHERE RecertifyNo = ?", reendorNo));
    }

    /**
     * in-12 rules: a new record starts with the user as operator and state 0; a verification record can only
     * be confirmed once it is linked to a policy; a record can be deleted from the list.
     */
    @Test
    public void in12ConfirmNeedsPolicyAndDelete() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        // Add mode builds an empty record for entry without reading any existing row.
        web.post("/in/UIVerifyGetFacade.do", "optType", "Add");
        ok(web);
        PrpReinsVerifyDto fresh = (PrpReinsVerifyDto) web.attr("prpReinsVerifyDto");
        assertEquals("admin", fresh.getOperatorCode());
        assertEquals("0", fresh.getReinsState());

        policyToVerify("IN12CERT02", "IN12POL02");
        // VerifySubmit succeeds while the record is linked to a policy, and the message is the
        // certificate number followed by a fixed text.
        web.post("/in/UIVerifyGetFacade.do", "optType", "VerifySubmit", "certiNo", "IN12CERT02");
        ok(web);
        assertEquals("IN12CERT02确认通过", web.attr("content"));

        // Clearing PolicyNo unlinks the record from its policy, so the next submit must fail.
        sql("UPDATE PrpReinsVerify SET PolicyNo = '' WHERE CertiNo = 'IN12CERT02'");
        web.post("/in/UIVerifyGetFacade.do", "optType", "VerifySubmit", "certiNo", "IN12CERT02");
        // The error is used as the assertion message, so a failure shows what the page actually
        // reported. The test passes only if a UserException is among the causes and no success
        // content was set.
        assertNotNull(String.valueOf(InJobsSupport.error(web)), InJobsSupport.cause(web, UserException.class));
        assertNull(web.request.getAttribute("content"));

        // Delete removes the record even though it was refused just before.
        web.post("/in/UIVerifyGetFacade.do", "optType", "Delete", "certiNo", "IN12CERT02", "reinsState", "×",
                "certiNo", "IN12CERT02");
        ok(web);
        assertNull(one("SELECT CertiNo FROM PrpReinsVerify WHERE CertiNo = ?", "IN12CERT02"));
    }

    /**
     * in-13 rules: rejecting an inward policy (state 2) marks it rejected in the direct system, creates no
     * inward policy and logs the text; the simulated cession of a proposal shows its ceding terms.
     */
    @Test
    public void in13RejectAndSimulatedCession() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        inwardPolicy("IN13POL03", "IN13RE3");
        // State 2 rejects the policy.
        web.post("/in/UIVerifyRepolicyPostFacade.do", "reinsState", "2", "prpReinsVerifyCertiNo", "IN13POL03",
                "reinsHandleText", "share too large");
        ok(web);
        assertEquals("2", one("SELECT UnderWriteFlag FROM prpcmainreinsIn WHERE PolicyNo = ?", "IN13POL03"));
        // A rejection must not create any inward policy row.
        assertNull(one("SELECT RepolicyNo FROM FciRepolicy WHERE PolicyNo = ?", "IN13POL03"));
        assertEquals("share too large", one("SELECT VerifyText FROM ReinsinWflog WHERE CertiNo = ?", "IN13POL03"));

        // The simulated cession reads the ceding terms of seed proposal TV2026000002 and puts them
        // on the page as a PrpTreinsCededDto.
        assertEquals("/result.jsp", web.post("/in/UIShowSimReinsVerifyFacade.do", "proposalNo", "TV2026000002"));
        ok(web);
        com.sylarix.prpall.dto.domain.PrpTreinsCededDto ceded =
                (com.sylarix.prpall.dto.domain.PrpTreinsCededDto) web.attr("prpSimReinsVerifyDto");
        assertEquals("CNY", ceded.getOriCurrency());
        assertEquals(12.5, ceded.getCommSignedLine(), 0.0001);
    }

    /**
     * in-13: passing an inward policy whose insured name holds an apostrophe keeps the name as entered, both
     * in the policy and in its stored original copy.
     */
    @Test
    public void in13PassKeepsApostropheInInsuredName() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        inwardPolicy("IN13POL05", "IN13RE5");
        // The doubled quote in the SQL literal stores a single apostrophe, so the action receives
        // a name containing one.
        sql("UPDATE prpcmainreinsIn SET InsuredName = 'O''Neil Trading' WHERE PolicyNo = 'IN13POL05'");
        web.post("/in/UIVerifyRepolicyPostFacade.do", "reinsState", "1", "prpReinsVerifyCertiNo", "IN13POL05",
                "reinsHandleText", "verified");
        ok(web);
        assertEquals("O'Neil Trading", one("SELECT InsuredName FROM prpcmainreinsIn WHERE PolicyNo = ?", "IN13POL05"));
        // The original copy is written while the policy is passed, so this checks that the
        // apostrophe also survives that second write.
        assertEquals("O'Neil Trading", one("SELECT InsuredName FROM prpcmainoriginreinsIn WHERE PolicyNo = ?",
                "IN13POL05"));
    }
}
