/*
 * Covers outgoing facultative enquiries (FeoEnquiry rows answered by reinsurers in
 * FeoReinsReceive) and acceptance enquiries (FeoAcceptEnquiry with one FeoAcceptDangerUnit row per
 * unit). The seed methods insert enquiry rows directly. answer() and acceptance() build the flat
 * name/value arrays that WebTestSupport.post takes, repeating a name once per row. Every Post
 * facade call is preceded by its Get facade with optType Maintenance, which places the enquiry in
 * the session as enquiryDto. confirmMergedUnit is reused by OutDangerJobsTest after a merged unit
 * has been verified.
 */
package com.sylarix.reins.out;

import static com.sylarix.reins.out.OutJobsSupport.error;
import static com.sylarix.reins.out.OutJobsSupport.num;
import static com.sylarix.reins.out.OutJobsSupport.ok;
import static com.sylarix.reins.out.OutJobsSupport.one;
import static com.sylarix.reins.out.OutJobsSupport.policy;
import static com.sylarix.reins.out.OutJobsSupport.sql;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.sylarix.reins.WebTestSupport;
import com.sylarix.undwrt.dto.custom.PrpTreinstrialViewInfoDto;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import org.junit.Test;

public class OutEnquiryJobsTest {

    /** A facultative enquiry (type P) on danger unit 1 of the policy, waiting for the reinsurers' answers. */
    static void enquiry(String enquiryNo, String policyNo) throws Exception {
        // The enquiry starts at VerifyFlag '1' with FacShare 30, 1,000,000 sum, 3000 premium and
        // rate 3; its ProposalNo is "T" plus the policy number.
        sql("INSERT INTO FeoEnquiry (EnquiryNo, EnquiryType, PolicyNo, ProposalNo, DangerNo, ClassCode, RiskCode, InsuredName,"
                + " Currency, StartDate, EndDate, SumAmount, SumPremium, Rate, BaseShare, FacFlag, FacShare, SpecialFacFlag,"
                + " SpecialFacShare, VerifyFlag, OperatorCode, CreateDate, Flag) VALUES (?, 'P', ?, ?, 1, '01', '0101', ?, 'CNY',"
                + " DATE '2026-01-01', DATE '2026-12-31', 1000000, 3000, 3, 100, '1', 30, '0', 0, '1', 'admin', DATE '2026-01-01',"
                + " '0000000000')", enquiryNo, policyNo, "T" + policyNo, policyNo + " insured");
        // The FeoTot row holds the totals that the save reads back into the enquiry's sums.
        sql("INSERT INTO FeoTot (EnquiryNo, PolicyNo, DangerNo, RiskCode, SCurrency, Amount, Premium, ExchRate, TCurrency, AmountEx,"
                + " PremiumEx) VALUES (?, ?, 1, '0101', 'CNY', 1000000, 3000, 1, 'CNY', 1000000, 3000)", enquiryNo, policyNo);
    }

    /** The enquiry page's answer: two reinsurers taking 20% and 10%. */
    static String[] answer(String enquiryNo, String policyNo, String verifyFlag) {
        // Position 3 holds the enquiryType value, which confirmMergedUnit overwrites.
        // Per-reinsurer fields start with an empty entry and then R001, R002; shares 20 + 10 equal
        // the FacShare of 30.
        return new String[] {"optType", "Maintenance", "enquiryType", "P", "feoEnquiryVerifyFlag", verifyFlag,
                "feoEnquiryEnquiryNo", enquiryNo, "feoEnquiryPolicyNo", policyNo, "feoEnquiryProposalNo", "T" + policyNo,
                "feoEnquiryClassCode", "01", "feoEnquiryRiskCode", "0101", "feoEnquiryInsuredName", policyNo + " insured",
                "feoEnquiryStartDate", "2026-01-01", "feoEnquiryEndDate", "2026-12-31", "feoEnquiryCurrency", "CNY",
                "feoEnquiryCreateDate", "2026-01-01", "feoEnquirySpecialFacShare", "0", "feoEnquiryFacShare", "30",
                "feoEnquiryBaseShare", "100", "feoEnquiryReinsHandleText", "two answers",
                "feoReinsReceiveSerialNo", "", "feoReinsReceiveSerialNo", "1", "feoReinsReceiveSerialNo", "2",
                "reinsCode", "", "reinsCode", "R001", "reinsCode", "R002",
                "reinsType", "", "reinsType", "1", "reinsType", "1",
                "feoReinsReceiveReinsName", "", "feoReinsReceiveReinsName", "Re One", "feoReinsReceiveReinsName", "Re Two",
                "finalReinsCode", "", "finalReinsCode", "R001", "finalReinsCode", "R002",
                "feoReinsReceiveFinalReinsName", "", "feoReinsReceiveFinalReinsName", "Re One", "feoReinsReceiveFinalReinsName", "Re Two",
                "feoReinsReceiveShareRate", "", "feoReinsReceiveShareRate", "20", "feoReinsReceiveShareRate", "10",
                "payCode", "", "payCode", "R001", "payCode", "R002",
                "feoReinsReceivePayName", "", "feoReinsReceivePayName", "Re One", "feoReinsReceivePayName", "Re Two",
                "feoReinsReceiveCommRate", "", "feoReinsReceiveCommRate", "15", "feoReinsReceiveCommRate", "15",
                "feoReinsReceiveTaxRate", "", "feoReinsReceiveTaxRate", "0", "feoReinsReceiveTaxRate", "0",
                "feoReinsReceiveOthRate", "", "feoReinsReceiveOthRate", "0", "feoReinsReceiveOthRate", "0",
                "feoReinsReceiveCurrencyFlag", "", "feoReinsReceiveCurrencyFlag", "0", "feoReinsReceiveCurrencyFlag", "0",
                "feoReinsReceiveFacFlag", "", "feoReinsReceiveFacFlag", "1", "feoReinsReceiveFacFlag", "1",
                "feoReinsReceivewithholdFlag", "", "feoReinsReceivewithholdFlag", "0", "feoReinsReceivewithholdFlag", "0"};
    }

    /**
     * out-01: an enquiry of a policy's danger unit is found, opened and answered by two reinsurers (20% and 10%);
     * the answers are saved and the enquiry is then confirmed.
     */
    @Test
    public void out01FacultativeEnquiry() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        policy("PO0120260001");
        enquiry("EQ0120260001", "PO0120260001");
        // Filtering by enquiryNo narrows the list to the one enquiry seeded here.
        assertEquals("/result.jsp", web.post("/feoEnquiryQuery.do", "optType", "Query", "verifyFlag", "×", "enquirytype", "P",
                "enquiryNo", "EQ0120260001"));
        ok(web);
        assertEquals(1, ((Collection) web.attr("feoEnquiryList")).size());

        web.post("/out/UIEnquiryGetFacade.do", "optType", "Maintenance", "enquiryNo", "EQ0120260001");
        ok(web);
        // The Get facade leaves the loaded enquiry in the session for the Post that follows.
        assertNotNull(web.session.getAttribute("enquiryDto"));
        web.post("/out/UIEnquiryPostFacade.do", answer("EQ0120260001", "PO0120260001", "1"));
        ok(web);
        assertEquals("询价单EQ0120260001保存成功！", web.attr("content"));
        // Two rows saved, so the leading blank entries in the answer are skipped.
        assertEquals(2, (int) num("SELECT count(*) FROM FeoReinsReceive WHERE EnquiryNo = 'EQ0120260001'"));
        assertEquals(10, num("SELECT ShareRate FROM FeoReinsReceive WHERE EnquiryNo = 'EQ0120260001' AND ReinsCode = 'R002'"), 1e-6);
        // the sums are taken again from the enquiry's totals
        assertEquals(1000000, num("SELECT SumAmount FROM FeoEnquiry WHERE EnquiryNo = 'EQ0120260001'"), 0.01);
        // A rate of 3 equals 3,000 / 1,000,000 × 1000, which agrees with the totals.
        assertEquals(3, num("SELECT Rate FROM FeoEnquiry WHERE EnquiryNo = 'EQ0120260001'"), 1e-6);

        // VerifySubmit confirms the answered enquiry.
        web.post("/out/UIEnquiryGetFacade.do", "optType", "VerifySubmit", "enquiryNo", "EQ0120260001");
        ok(web);
        assertEquals("询价单EQ0120260001确认通过", web.attr("content"));
    }

    /**
     * A facultative enquiry (type U) of a merged danger unit, opened and confirmed (flag 3) on the enquiry page with the two
     * reinsurers' answers (20% and 10%), which cedes the unit again.
     */
    static void confirmMergedUnit(WebTestSupport web, String enquiryNo, String unitCertiNo) throws Exception {
        // For type U, both PolicyNo and ProposalNo hold the unit number, and the 3,000,000 and
        // 9,000 sums match mergedUnit's main row.
        sql("INSERT INTO FeoEnquiry (EnquiryNo, EnquiryType, PolicyNo, ProposalNo, DangerNo, ClassCode, RiskCode, InsuredName,"
                + " Currency, StartDate, EndDate, SumAmount, SumPremium, Rate, BaseShare, FacFlag, FacShare, SpecialFacFlag,"
                + " SpecialFacShare, VerifyFlag, OperatorCode, CreateDate, Flag) VALUES (?, 'U', ?, ?, 1, '01', '0101', 'port area',"
                + " 'CNY', DATE '2026-01-01', DATE '2026-12-31', 3000000, 9000, 3, 100, '1', 30, '0', 0, '1', 'admin', DATE '2026-01-01',"
                + " '0000000000')", enquiryNo, unitCertiNo, unitCertiNo);
        web.post("/out/UIEnquiryGetFacade.do", "optType", "Maintenance", "enquiryNo", enquiryNo);
        ok(web);
        // Verify flag "3" is the value that cedes the unit again.
        String[] page = answer(enquiryNo, unitCertiNo, "3");
        // Index 3 is the value paired with "enquiryType" in the answer() array.
        page[3] = "U"; // enquiryType
        web.post("/out/UIEnquiryPostFacade.do", page);
        ok(web);
    }

    /**
     * out-01, out-02: the enquiry of a merged danger unit is confirmed: the unit is ceded again, its facultative 30% in a
     * share row per reinsurer, for the unit and for each policy at its half; out-02's trial view of the unit shows the
     * lines computed: facultative, the retention of 800,000, and the quota share and surplus on the rest.
     */
    @Test
    public void out01MergedUnitEnquiry() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        OutDangerJobsTest.mergedUnit("U0120260001", "PO0120260002", "PO0120260003");
        confirmMergedUnit(web, "EQ0120260002", "U0120260001");
        String share = "SELECT Amount FROM PrpCreinsShareUnit WHERE UnitCertiNo = 'U0120260001' AND CertiType = ? AND ReinsCode = ?";
        // R001's 20% of the unit's 3,000,000 gives 600,000.
        assertEquals(600000, num(share, "U", "R001"), 0.01);
        // R002's 10% of PO0120260003's half of 1,500,000 gives 150,000.
        assertEquals(150000, num(share + " AND PolicyNo = 'PO0120260003'", "P", "R002"), 0.01);

        assertEquals("/result.jsp", web.post("/out/UIAcceptReinsTrialUnitFacade.do", "CertiNo", "U0120260001", "CertiType", "U",
                "ClassCode", "01", "ClaimNo", ""));
        ok(web);
        List<Double> amounts = new ArrayList<>();
        for (Object line : (Collection) web.attr("unitResultList")) {
            amounts.add(((PrpTreinstrialViewInfoDto) line).getAmount());
        }
        // Facultative is 30% × 3,000,000 = 900,000, and the retention is mergedUnit's 800,000. The
        // remaining 1,300,000 splits into quota share 800,000 and surplus 500,000.
        assertEquals(Arrays.asList(900000.0, 800000.0, 800000.0, 500000.0), amounts);
        // One trial entry for each of the unit's two policies.
        assertEquals(2, ((Collection) web.attr("mergeDangerReinsTrialUnitList")).size());
    }

    /** out-02: the acceptance enquiries of proposals (type T) are listed with the proposal's enquiry. */
    @Test
    public void out02QueryProposalAcceptanceEnquiries() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        policy("PO0220260002");
        // A type T acceptance enquiry at verifyFlag '2', so the query should list it.
        sql("INSERT INTO FeoAcceptEnquiry (enquiryNo, enquiryType, certiNo, policyNo, dangerNo, classCode, riskCode, insuredName,"
                + " comCode, startDate, endDate, currency, sumAmount, sumPremium, verifyFlag, createDate, createUserCode, acceptanceFlag)"
                + " VALUES ('EA0220260002', 'T', 'TPO0220260002', 'PO0220260002', 0, '01', '0101', 'PO0220260002 insured', '00000000',"
                + " DATE '2026-01-01', DATE '2026-12-31', 'CNY', 1000000, 3000, '2', DATE '2026-01-01', 'admin', '10')");
        web.post("/feoEnquiryAcceptQuery.do", "optType", "Query", "verifyFlag", "×", "enquirytype", "T");
        ok(web);
        assertEquals(1, ((Collection) web.attr("feoEnquiryList")).size());
    }

    /** The acceptance page's fields for the two danger units of the enquiry. */
    static String[] acceptance(String enquiryNo, String policyNo, String verifyFlag) {
        // dangerNo 1 and 2 are posted as pairs. Unlike answer(), these repeated fields have no
        // leading blank entry.
        return new String[] {"optType", "Maintenance", "acceptEnquiryFlag", "1", "enquiryType", "P",
                "feoEnquiryVerifyFlag", verifyFlag, "feoEnquiryEnquiryNo", enquiryNo, "feoEnquiryReinsHandleText", "accepted",
                "certiNo", policyNo, "certiType", "P", "policyNo", policyNo, "proposalNo", "T" + policyNo, "riskCode", "0101",
                "classCode", "01", "insuredName", policyNo + " insured", "insuredAddress", "harbour", "startDate", "2026-01-01",
                "endDate", "2026-12-31", "currency", "CNY", "sumAmount", "3000000", "sumPremium", "9000", "Remarks", "two units",
                "hiDangerNo", "1", "hiDangerNo", "2", "dangerDesc", "store", "dangerDesc", "office",
                "dcurrency", "CNY", "dcurrency", "CNY", "amount", "2000000", "amount", "1000000",
                "premium", "6000", "premium", "3000", "retentionValue", "800000", "retentionValue", "800000",
                "dangerShare", "100", "dangerShare", "100", "limitTreatyNo", "QS2024F01", "limitTreatyNo", "QS2024F01",
                "acceptanceLimitAmount", "1500000", "acceptanceLimitAmount", "1500000",
                "acceptanceAmount", "1200000", "acceptanceAmount", "200000", "dangerCoinsFlag", "0", "dangerCoinsFlag", "0",
                "riskLevel", "1", "riskLevel", "2", "overShareRate", "0", "overShareRate", "0", "rationType", "10", "rationType", "10"};
    }

    /**
     * out-02: an acceptance enquiry of two danger units is opened and accepted with the amounts the treaty takes
     * per unit (1,200,000 and 200,000); a refusal (flag 5) keeps no accepted amount.
     */
    @Test
    public void out02AcceptanceEnquiry() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        sql("INSERT INTO FeoAcceptEnquiry (enquiryNo, enquiryType, certiNo, policyNo, dangerNo, classCode, riskCode, insuredName,"
                + " comCode, startDate, endDate, currency, sumAmount, sumPremium, verifyFlag, createDate, createUserCode, acceptanceFlag)"
                + " VALUES ('EA0220260001', 'P', 'PO0220260001', 'PO0220260001', 0, '01', '0101', 'PO0220260001 insured', '00000000',"
                + " DATE '2026-01-01', DATE '2026-12-31', 'CNY', 3000000, 9000, '2', DATE '2026-01-01', 'admin', '10')");
        // d = 1 gives 2,000,000 and 6000, and d = 2 gives 1,000,000 and 3000. Both units start
        // with acceptanceAmount 0.
        for (int d = 1; d <= 2; d++) {
            sql("INSERT INTO FeoAcceptDangerUnit (enquiryNo, enquiryType, certiNo, policyNo, riskCode, dangerNo, currency, amount, premium,"
                    + " retentionValue, dangerShare, limitTreatyNo, acceptanceLimitAmount, acceptanceAmount) VALUES ('EA0220260001', 'P',"
                    + " 'PO0220260001', 'PO0220260001', '0101', ?, 'CNY', ?, ?, 800000, 100, 'QS2024F01', 1500000, 0)",
                    d, 3000000 - 1000000 * d, 9000 - 3000 * d);
        }
        // dangerNo "0" matches the enquiry row's dangerNo and brings back both units.
        web.post("/out/UIEnquiryAcceptGetFacade.do", "optType", "Maintenance", "acceptEnquiryFlag", "1",
                "enquiryNo", "EA0220260001", "enquiryType", "P", "dangerNo", "0");
        ok(web);
        assertEquals(2, ((Collection) web.attr("feoAcceptDangerUnitList")).size());
        // Flag "3" accepts the enquiry, writing 1,200,000 and 200,000 as the per-unit accepted
        // amounts.
        web.post("/out/UIEnquiryAcceptPostFacade.do", acceptance("EA0220260001", "PO0220260001", "3"));
        ok(web);
        assertEquals("特别申报询价单EA0220260001保存成功！", web.attr("content"));
        assertEquals("3", one("SELECT verifyFlag FROM FeoAcceptEnquiry WHERE enquiryNo = 'EA0220260001'"));
        assertEquals(1200000, num("SELECT acceptanceAmount FROM FeoAcceptDangerUnit WHERE enquiryNo = 'EA0220260001' AND dangerNo = 1"), 0.01);
        assertEquals(200000, num("SELECT acceptanceAmount FROM FeoAcceptDangerUnit WHERE enquiryNo = 'EA0220260001' AND dangerNo = 2"), 0.01);

        web.post("/out/UIEnquiryAcceptGetFacade.do", "optType", "Maintenance", "acceptEnquiryFlag", "1",
                "enquiryNo", "EA0220260001", "enquiryType", "P", "dangerNo", "0");
        // Flag "5" refuses the enquiry, and the save sets both units' acceptanceAmount back to 0.
        web.post("/out/UIEnquiryAcceptPostFacade.do", acceptance("EA0220260001", "PO0220260001", "5"));
        ok(web);
        assertEquals(0, num("SELECT sum(acceptanceAmount) FROM FeoAcceptDangerUnit WHERE enquiryNo = 'EA0220260001'"), 0.01);
    }
}
