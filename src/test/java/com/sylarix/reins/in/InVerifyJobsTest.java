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
        sql("INSERT INTO PrpReinsVerify (CertiNo, CertiType, PolicyNo, ProposalNo, ClassCode, RiskCode, DangerNo,"
                + " ReinsState, Flag) VALUES (?, 'P', ?, ?, '01', '0101', 1, '0', '0000000000')",
                certiNo, policyNo, certiNo);
        sql("INSERT INTO PrpCmain (PolicyNo, ClassCode, RiskCode, ComCode, InsuredCode, InsuredName, InsuredAddress,"
                + " StartDate, EndDate, Currency, SumAmount, SumPremium) VALUES (?, '01', '0101', '00000000', 'C1',"
                + " ?, 'Road 1', DATE '2026-01-01', DATE '2026-12-31', 'CNY', 1000000, 5000)",
                policyNo, policyNo + " Insured");
        sql("INSERT INTO PrpCreinsCeded (PolicyNo, OutReinsCode, OriCurrency, OriStartDate, OriEndDate,"
                + " CommSignedLine, BrokerageRate, TaxRate, Balance) VALUES (?, 'IN12RE', 'CNY', DATE '2026-01-01',"
                + " DATE '2026-12-31', 10, 0, 5, -4250)", policyNo);
    }

    /**
     * in-12: the verification list finds the record; opening it computes commission, tax and net premium
     * from the policy and its ceded record; saving the verification with its handling text stores the state
     * and the text and logs the notion.
     */
    @Test
    public void in12ReinsuranceVerificationRecords() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        policyToVerify("IN12CERT01", "IN12POL01");

        assertEquals("/result.jsp", web.post("/verifyQuery.do", "optType", "Maintenance", "reinsState", "×",
                "certiNo", "IN12CERT01", "certiNoTag", "="));
        ok(web);
        assertEquals(1, ((Collection) web.attr("prpReinsVerifyDtoList")).size());

        web.post("/in/UIVerifyGetFacade.do", "optType", "Maintenance", "certiNo", "IN12CERT01");
        ok(web);
        PrpReinsVerifyDto shown = (PrpReinsVerifyDto) web.attr("prpReinsVerifyDto");
        assertEquals(500, shown.getCommission(), 0.001);
        assertEquals(250, shown.getTax(), 0.001);
        assertEquals(4250, shown.getRate(), 0.001);
        assertEquals("IN12POL01 Insured", shown.getInsuredName());

        web.post("/in/UIVerifyPostFacade.do", "optType", "Maintenance", "reinsState", "1", "certiType", "P",
                "prpReinsVerifyCertiNo", "IN12CERT01", "prpReinsVerifyReinsHandleText", "accept 10%",
                "reinsHandleText", "checked");
        ok(web);
        assertEquals("1", one("SELECT ReinsState FROM PrpReinsVerify WHERE CertiNo = ?", "IN12CERT01"));
        assertEquals("accept 10%", one("SELECT ReinsHandleText FROM PrpReinsVerify WHERE CertiNo = ?", "IN12CERT01"));
        assertEquals("admin", one("SELECT ModifierCode FROM PrpReinsVerify WHERE CertiNo = ?", "IN12CERT01"));
        assertEquals("checked", one("SELECT VerifyText FROM PrpReinsNotion WHERE CertiNo = ? AND SerialNo = 1",
                "IN12CERT01"));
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
     * in-13: the work list shows the inward policy waiting for verification; opening it shows the policy
     * and its ceded record; passing it (state 1) creates the inward policy and its account and marks the
     * direct policy verified, with a line in the verification log.
     */
    @Test
    public void in13VerifyInwardBusiness() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        inwardPolicy("IN13POL01", "IN13RE");

        assertEquals("/result.jsp", web.post("/ReinsinVerifyQuery.do", "biztype", "verifycb", "optType", "Verify",
                "reinsName", "IN13RE", "recertifyNo", "IN13POL01", "recertifyNoTag", "="));
        ok(web);
        assertEquals(1, ((Collection) web.attr("verifyRepolicyList")).size());

        web.post("/in/UIVerifyRepolicyGetFacade.do", "optType", "Maintenance", "certiNo", "IN13POL01");
        ok(web);
        assertNotNull(web.attr("blprpCmain"));

        web.post("/in/UIVerifyRepolicyPostFacade.do", "reinsState", "1", "prpReinsVerifyCertiNo", "IN13POL01",
                "reinsHandleText", "verified");
        ok(web);
        String repolicyNo = one("SELECT RepolicyNo FROM FciRepolicy WHERE PolicyNo = ?", "IN13POL01");
        assertNotNull(repolicyNo);
        assertEquals(8000, num("SELECT BasePremium FROM FciRepolicy WHERE RepolicyNo = ?", repolicyNo), 0.001);
        assertEquals("1", one("SELECT UnderWriteFlag FROM prpcmainreinsIn WHERE PolicyNo = ?", "IN13POL01"));
        assertEquals("verified", one("SELECT VerifyText FROM ReinsinWflog WHERE CertiNo = ?", "IN13POL01"));
        String accNo = one("SELECT AccNo FROM FzAcc WHERE RecertifyNo = ?", repolicyNo);
        assertNotNull(accNo);
        assertEquals(6800, num("SELECT Balance FROM FzAcc WHERE AccNo = ?", accNo), 0.001);

        // in-07 prints the account that the verification generated
        web.post("/in/UIAccFacPrintFacade.do", "accNo", accNo, "optType", "Outside");
        ok(web);
    }

    /**
     * An endorsement of the inward policy as the direct system hands it over: sum insured up by 500,000 and
     * premium by 2,000 (commission 200, tax 100), with the policy as it stands after the endorsement.
     */
    static void inwardEndorsement(String endorseNo, String policyNo, String reinsCode) throws Exception {
        sql("INSERT INTO PrpPheadReinsIn (EndorseNo, PolicyNo, ClassCode, RiskCode, EndorseTimes, MakeCom, ComCode,"
                + " InsuredCode, InsuredName, EndorDate, ValidDate, OperatorCode, InputDate, UnderwriteFlag, Flag,"
                + " EndorseType, EndorseMessage, EndorType) VALUES (?, ?, '01', '0101', 1, '00000000', '00000000',"
                + " 'C13', ?, DATE '2026-06-01', DATE '2026-06-01', 'admin', DATE '2026-06-01', '9', '0', '01',"
                + " 'sum insured up', '01')", endorseNo, policyNo, policyNo + " Insured");
        sql("INSERT INTO PrpPmainReinsIn (EndorseNo, PolicyNo, ClassCode, RiskCode, ComCode, MakeCom, InsuredCode,"
                + " InsuredName, StartDate, EndDate, Currency, SumAmount, SumPremium, OperatorCode, InputDate,"
                + " UnderWriteFlag, Flag, ChgAmount, ChgPremium, NoTaxPremium, TaxFee, ChgNoTaxPremium, ChgTaxFee)"
                + " VALUES (?, ?, '01', '0101', '00000000', '00000000', 'C13', ?, DATE '2026-01-01', DATE '2026-12-31',"
                + " 'CNY', 2500000, 10000, 'admin', DATE '2026-06-01', '9', '0', 500000, 2000, 9433.96, 566.04,"
                + " 1886.79, 113.21)", endorseNo, policyNo, policyNo + " Insured");
        sql("INSERT INTO PrpPitemKindReinsIn (EndorseNo, PolicyNo, RIskCode, ItemkindNo, KindCode, KindName, Currency,"
                + " Amount, Rate, Premium, CalculateFlag, ChgAmount, ChgPremium) VALUES (?, ?, '0101', 1, 'K1', 'fire',"
                + " 'CNY', 2500000, 4, 10000, 'Y', 500000, 2000)", endorseNo, policyNo);
        sql("INSERT INTO PrpPreinsCededReinsIn (EndorseNo, PolicyNo, RiskCode, OutPolicyNo, OriStartDate, OriEndDate,"
                + " OutReinsCode, BrokerCode, OutShareRate, SignedLine, OriCurrency, CommSignedLine, BrokerageRate,"
                + " TaxRate, OthRate, Chgpremium, Chgcommission, Chgtax, Chgbalance, Commission, Tax, Balance, taxFlag,"
                + " brokerage, chgBrokerage) VALUES (?, ?, '0101', ?, DATE '2026-01-01', DATE '2026-12-31', ?, ?, 20,"
                + " 20, 'CNY', 10, 0, 5, 0, 2000, 200, 100, -1700, 1000, 500, -8500, '1', 0, 0)",
                endorseNo, policyNo, "OUT-" + policyNo, reinsCode, reinsCode);
        sql("INSERT INTO prpcpmainreinsIn (PolicyNo, ClassCode, RiskCode, ComCode, MakeCom, InsuredCode, InsuredName,"
                + " StartDate, EndDate, Currency, SumAmount, SumPremium, OperatorCode, InputDate, UnderWriteFlag, Flag,"
                + " notaxpremium, taxfee) VALUES (?, '01', '0101', '00000000', '00000000', 'C13', ?,"
                + " DATE '2026-01-01', DATE '2026-12-31', 'CNY', 2500000, 10000, 'admin', DATE '2026-06-01', '1', '0',"
                + " 9433.96, 566.04)", policyNo, policyNo + " Insured");
        sql("INSERT INTO prpcpitemkindreinsin (PolicyNo, RiskCode, ItemKindNo, KindCode, KindName, Currency, Amount,"
                + " Rate, Premium, CalculateFlag) VALUES (?, '0101', 1, 'K1', 'fire', 'CNY', 2500000, 4, 10000, 'Y')",
                policyNo);
        sql("INSERT INTO prpcpreinscededreinsin (PolicyNo, RiskCode, OutPolicyNo, OriStartDate, OriEndDate,"
                + " OutReinsCode, BrokerCode, OutShareRate, SignedLine, OriCurrency, CommSignedLine, BrokerageRate,"
                + " TaxRate, OthRate, Commission, Tax, Balance, manageRate, manageCharge, brokerage, taxFlag)"
                + " VALUES (?, '0101', ?, DATE '2026-01-01', DATE '2026-12-31', ?, ?, 20, 20, 'CNY', 10, 0, 5, 0,"
                + " 1000, 500, -8500, 0, 0, 0, '1')", policyNo, "OUT-" + policyNo, reinsCode, reinsCode);
    }

    /**
     * in-13 for endorsements: after the inward policy is verified, its endorsement appears in the work list;
     * passing it creates the inward endorsement with the changes and its account, and marks the endorsement
     * verified.
     */
    @Test
    public void in13VerifyInwardEndorsement() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        inwardPolicy("IN13POL02", "IN13RE2");
        web.post("/in/UIVerifyRepolicyPostFacade.do", "reinsState", "1", "prpReinsVerifyCertiNo", "IN13POL02",
                "reinsHandleText", "policy verified");
        ok(web);
        inwardEndorsement("IN13END02", "IN13POL02", "IN13RE2");

        web.post("/ReinsinVerifyQuery.do", "biztype", "verifypg", "optType", "Verify", "recertifyNo", "IN13END02",
                "recertifyNoTag", "=");
        ok(web);
        assertEquals(1, ((Collection) web.attr("verifyReendorList")).size());

        web.post("/in/UIVerifyReendorGetFacade.do", "optType", "Maintenance", "certiNo", "IN13END02");
        ok(web);
        assertNotNull(web.attr("blPrpPhead"));

        web.post("/in/UIVerifyReendorPostFacade.do", "reinsState", "1", "prpReinsVerifyCertiNo", "IN13END02",
                "reinsHandleText", "endorsement verified");
        ok(web);
        String reendorNo = one("SELECT ReendorNo FROM FpiReendor WHERE EndorNo = ?", "IN13END02");
        assertNotNull(reendorNo);
        assertEquals(2000, num("SELECT PremiumChg FROM FpiReendor WHERE ReendorNo = ?", reendorNo), 0.001);
        assertEquals("1", one("SELECT UnderwriteFlag FROM PrpPheadReinsIn WHERE EndorseNo = ?", "IN13END02"));
        assertNotNull(one("SELECT AccNo FROM FzAcc WHERE RecertifyNo = ?", reendorNo));
    }

    /**
     * in-12 rules: a new record starts with the user as operator and state 0; a verification record can only
     * be confirmed once it is linked to a policy; a record can be deleted from the list.
     */
    @Test
    public void in12ConfirmNeedsPolicyAndDelete() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        web.post("/in/UIVerifyGetFacade.do", "optType", "Add");
        ok(web);
        PrpReinsVerifyDto fresh = (PrpReinsVerifyDto) web.attr("prpReinsVerifyDto");
        assertEquals("admin", fresh.getOperatorCode());
        assertEquals("0", fresh.getReinsState());

        policyToVerify("IN12CERT02", "IN12POL02");
        web.post("/in/UIVerifyGetFacade.do", "optType", "VerifySubmit", "certiNo", "IN12CERT02");
        ok(web);
        assertEquals("IN12CERT02确认通过", web.attr("content"));

        sql("UPDATE PrpReinsVerify SET PolicyNo = '' WHERE CertiNo = 'IN12CERT02'");
        web.post("/in/UIVerifyGetFacade.do", "optType", "VerifySubmit", "certiNo", "IN12CERT02");
        assertNotNull(String.valueOf(InJobsSupport.error(web)), InJobsSupport.cause(web, UserException.class));
        assertNull(web.request.getAttribute("content"));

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
        web.post("/in/UIVerifyRepolicyPostFacade.do", "reinsState", "2", "prpReinsVerifyCertiNo", "IN13POL03",
                "reinsHandleText", "share too large");
        ok(web);
        assertEquals("2", one("SELECT UnderWriteFlag FROM prpcmainreinsIn WHERE PolicyNo = ?", "IN13POL03"));
        assertNull(one("SELECT RepolicyNo FROM FciRepolicy WHERE PolicyNo = ?", "IN13POL03"));
        assertEquals("share too large", one("SELECT VerifyText FROM ReinsinWflog WHERE CertiNo = ?", "IN13POL03"));

        sql("INSERT INTO PrpTreinsCeded (ProposalNo, OriCurrency, OutShareRate, SignedLine, CommSignedLine, TaxRate)"
                + " VALUES ('IN13PROP01', 'USD', 30, 30, 12.5, 5)");
        assertEquals("/result.jsp", web.post("/in/UIShowSimReinsVerifyFacade.do", "proposalNo", "IN13PROP01"));
        ok(web);
        com.sylarix.prpall.dto.domain.PrpTreinsCededDto ceded =
                (com.sylarix.prpall.dto.domain.PrpTreinsCededDto) web.attr("prpSimReinsVerifyDto");
        assertEquals("USD", ceded.getOriCurrency());
        assertEquals(12.5, ceded.getCommSignedLine(), 0.0001);
    }
}
