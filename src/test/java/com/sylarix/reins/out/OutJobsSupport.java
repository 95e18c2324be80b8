/*
 * Gives the outward jobs' tests JDBC access to the test database and builds the business the jobs
 * read: a policy, an endorsement and a claim on danger unit 1, each followed by its cession trial
 * posted through the web facade, plus a claim payment and a once-only approved repolicy. Every
 * helper opens and closes its own connection, so each row is in place before the next web request.
 * Call the builders in order, because endorsement and claim refer to a policy made by policy, and
 * payment to a claim. ok and error read the exception of the last request only.
 */
package com.sylarix.reins.out;

import com.sylarix.reins.WebTestSupport;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

/** Database look-ups and rows for the outward jobs' tests (values go in as parameters). */
class OutJobsSupport {

    /** The test database (WebTestSupport sets its URL on the first request, so log in first). */
    static Connection connect() throws Exception {
        // The URL is read on every call rather than kept, so each connection uses whatever
        // db.reins.url holds at that moment.
        return DriverManager.getConnection(System.getProperty("db.reins.url"), "sa", "");
    }

    /** Runs one statement on the test database. */
    static void sql(String sql, Object... values) throws Exception {
        // try-with-resources closes statement and connection even when execute throws; the
        // exception then reaches the test.
        try (Connection c = connect(); PreparedStatement ps = c.prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++) {
                // JDBC parameters count from 1, so values[0] binds the first '?', and the number
                // of values must match the placeholders.
                ps.setObject(i + 1, values[i]);
            }
            // The update count is not checked, so an UPDATE or DELETE that matches no row passes
            // without error.
            ps.execute();
        }
    }

    /** The first column of the first row, or null. */
    static String one(String sql, Object... values) throws Exception {
        try (Connection c = connect(); PreparedStatement ps = c.prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++) {
                ps.setObject(i + 1, values[i]);
            }
            try (ResultSet rs = ps.executeQuery()) {
                // Only the first row is read, and the column comes back as a string whatever its
                // SQL type; an empty result gives null.
                return rs.next() ? rs.getString(1) : null;
            }
        }
    }

    /**
     * Parses the string from one into a double, so a missing row gives NaN, which fails a later
     * numeric assertEquals instead of throwing here.
     */
    static double num(String sql, Object... values) throws Exception {
        String v = one(sql, values);
        return v == null ? Double.NaN : Double.parseDouble(v);
    }

    /** The exception the job ended with (Struts keeps it for the result page), or null. */
    static Throwable error(WebTestSupport web) {
        // A request that stored no exception under this Struts key gives null here.
        return (Throwable) web.request.getAttribute("org.apache.struts.action.EXCEPTION");
    }

    /** Fails with the job's exception when it ended with one. */
    static void ok(WebTestSupport web) {
        Throwable t = error(web);
        if (t != null) {
            // The job's exception is passed as the cause, so its stack trace appears under the
            // assertion failure.
            throw new AssertionError("job failed: " + t, t);
        }
    }

    /**
     * A policy of the policy system (risk 0101, 2026, CNY) and its proposal with one danger unit of 1,000,000 sum insured and
     * 3,000 premium (no VAT), its item and totals, and its cession trial (out-03): 60% retained and 40% to the seed's quota share
     * QS2026T01 (40% of up to 2,000,000).
     */
    static void policy(String policyNo) throws Exception {
        // ProposalNo is 'T' plus the policy number; PrpTmain below and the endorsement's PrpPmain
        // use the same value to refer to this proposal.
        sql("INSERT INTO PrpCmain (PolicyNo, ProposalNo, ClassCode, RiskCode, ComCode, MakeCom, InsuredName, StartDate, EndDate,"
                + " Currency, SumAmount, SumPremium, SumNoTaxPremium, SumTaxFee, DisRate1, PayTimes, CoinsFlag, UnderWriteFlag,"
                + " BusinessNature, PolicyType) VALUES (?, ?, '01', '0101', '00000000', '00000000', ?, DATE '2026-01-01', DATE '2026-12-31',"
                + " 'CNY', 1000000, 3000, 3000, 0, 0, 1, '0', '1', '1', '01')", policyNo, "T" + policyNo, policyNo + " insured");
        sql("INSERT INTO PrpTmain (ProposalNo, ClassCode, RiskCode, ComCode, InsuredName, StartDate, EndDate, SumAmount, SumPremium,"
                + " SumNoTaxPremium, SumTaxFee, DisRate1, CoinsFlag, UnderWriteFlag) VALUES (?, '01', '0101', '00000000', ?,"
                + " DATE '2026-01-01', DATE '2026-12-31', 1000000, 3000, 3000, 0, 0, '0', '1')", "T" + policyNo, policyNo + " insured");
        // A retention of 600,000 on 1,000,000 is 60%, the retained share the trial is expected to
        // produce.
        sql("INSERT INTO PrpCdangerUnit (policyNo, DangerNo, RiskCode, DangerDesc, Currency, Amount, Premium, DisFee, DangerShare,"
                + " sumNoTaxPremium, sumTaxFee, RetCurrency, RetentionValue, ReinsureFlag, CoinsFlag, BusinessFlag, Flag)"
                + " VALUES (?, 1, '0101', 'main building', 'CNY', 1000000, 3000, 0, 100, 3000, 0, 'CNY', 600000, '0', '0', '0', '')", policyNo);
        sql("INSERT INTO PrpCdangerItem (PolicyNo, DangerNo, SerialNo, RiskCode, KindCode, ItemDetailName, Currency, Amount, Premium,"
                + " vatTaxRate, noTaxPremium, taxFee, CalculateFlag, dangerkindshare) VALUES (?, 1, 1, '0101', 'K1', 'main building', 'CNY',"
                + " 1000000, 3000, 0, 3000, 0, '1', 100)", policyNo);
        // Source and target currency are both CNY at rate 1, so amountEx and premiumEx equal
        // amount and premium.
        sql("INSERT INTO PrpCdangerTot (policyNo, dangerNo, sCurrency, amount, premium, tCurrency, exchRate, amountEx, premiumEx)"
                + " VALUES (?, 1, 'CNY', 1000000, 3000, 'CNY', 1, 1000000, 3000)", policyNo);
        // The trial runs last because it reads the rows inserted above; it logs in with its own
        // WebTestSupport.
        trial(policyNo, "P", "");
    }

    /**
     * An approved endorsement of the policy (made with {@link #policy}) that raises the danger unit's sum insured by
     * 500,000 and its premium by 1,500, and its cession trial (out-03): of the change 60% retained, 40% to the quota share.
     */
    static void endorsement(String endorseNo, String policyNo) throws Exception {
        sql("INSERT INTO PrpPhead (EndorseNo, PolicyNo, ClassCode, RiskCode, ComCode, MakeCom, EndorType, EndorDate, ValidDate,"
                + " UnderWriteFlag, UnderWriteEndDate, EndorseTimes, InsuredName) VALUES (?, ?, '01', '0101', '00000000', '00000000', '19',"
                + " DATE '2026-06-01', DATE '2026-06-01', '1', DATE '2026-06-01', 1, ?)", endorseNo, policyNo, policyNo + " insured");
        // The totals are the policy's plus the change: 1,000,000 + 500,000 = 1,500,000 sum insured
        // and 3,000 + 1,500 = 4,500 premium.
        sql("INSERT INTO PrpPmain (EndorseNo, PolicyNo, ProposalNo, ClassCode, RiskCode, ComCode, InsuredName, StartDate, EndDate,"
                + " EndorseTimes, Currency, SumAmount, SumPremium, SumNoTaxPremium, SumTaxFee, ChgAmount, ChgPremium, ChgNoTaxPremium,"
                + " ChgTaxFee, DisRate1, CoinsFlag, UnderWriteFlag) VALUES (?, ?, ?, '01', '0101', '00000000', ?, DATE '2026-01-01',"
                + " DATE '2026-12-31', 1, 'CNY', 1500000, 4500, 4500, 0, 500000, 1500, 1500, 0, 0, '0', '1')",
                endorseNo, policyNo, "T" + policyNo, policyNo + " insured");
        sql("INSERT INTO PrpPdangerUnit (EndorseNo, PolicyNo, DangerNo, RiskCode, DangerDesc, Currency, Amount, Premium, ChgAmount,"
                + " ChgPremium, DisFee, ChgDisFee, sumNoTaxPremium, chgNoTaxPremium, sumTaxFee, chgTaxFee, EndorseTimes, ReinsureFlag,"
                + " CoinsFlag, BusinessFlag) VALUES (?, ?, 1, '0101', 'main building', 'CNY', 1500000, 4500, 500000, 1500, 0, 0, 4500,"
                + " 1500, 0, 0, 1, '0', '0', '0')", endorseNo, policyNo);
        // The rate of 1 again makes the converted totals and changes equal the CNY ones.
        sql("INSERT INTO PrpPdangerTot (endorseNo, dangerNo, SCurrency, Amount, Premium, ChgAmount, ChgPremium, TCurrency, ExchRate,"
                + " AmountEx, PremiumEx, chgAmountEx, chgPremiumEx) VALUES (?, 1, 'CNY', 1500000, 4500, 500000, 1500, 'CNY', 1, 1500000,"
                + " 4500, 500000, 1500)", endorseNo);
        // Type E on the endorsement number, with an empty claim number as for a policy.
        trial(endorseNo, "E", "");
    }

    /**
     * A claim (certificate type 1) on the policy's danger unit 1 with 50,000 paid, and its cession trial (out-03) by the
     * policy unit's shares: 60% retained, 40% (20,000) recovered from the quota share.
     */
    static void claim(String claimNo, String policyNo) throws Exception {
        sql("INSERT INTO PrpLclaim (ClaimNo, PolicyNo, ClassCode, RiskCode, ComCode, MakeCom, InsuredName, CaseNo, Currency,"
                + " DamageStartDate, DamageCode, DamageName, LossName, StartDate, EndDate, ClaimDate, SumClaim, SumPaid, BusinessFlag,"
                + " BusinessNature, EndCaseFlag) VALUES (?, ?, '01', '0101', '00000000', '00000000', ?, ?, 'CNY', DATE '2026-03-01',"
                + " '01', 'fire', 'fire', DATE '2026-01-01', DATE '2026-12-31', DATE '2026-03-02', 50000, 50000, '0', '1', '0')",
                claimNo, policyNo, policyNo + " insured", "C" + claimNo);
        // For a claim CertiNo is the claim number itself, and DangerShare 100 puts the whole
        // 50,000 on danger unit 1.
        sql("INSERT INTO PrpLdangerUnit (CertiNo, CertiType, ClaimNo, PolicyNo, DangerNo, RiskCode, DangerDesc, Currency, DamageDate,"
                + " ClaimDate, DamageCode, DamageReason, SumLoss, SumPaid, SumFee, SumNoPaid, DangerShare, ReinsureFlag, ClaimAddTimes,"
                + " CoinsFlag, BusinessFlag, EndCaseFlag) VALUES (?, '1', ?, ?, 1, '0101', 'main building', 'CNY', DATE '2026-03-01',"
                + " DATE '2026-03-02', '01', 'fire', 50000, 50000, 0, 0, 100, '0', 0, '0', '0', '0')", claimNo, claimNo, policyNo);
        sql("INSERT INTO PrpLdangerItem (CertiNo, RiskCode, DangerNo, SerialNo, KindCode, KindName, Currency, SumPaid, SumFee,"
                + " DangerKindShare, ClaimAddTimes) VALUES (?, '0101', 1, 1, 'K1', 'fire', 'CNY', 50000, 0, 100, 0)", claimNo);
        sql("INSERT INTO PrpLdangerTot (CertiNo, DangerNo, SCurrency, SumPaid, SumFee, TCurrency, ExchRate, SumPaidEx, SumFeeEx,"
                + " ClaimAddTimes) VALUES (?, 1, 'CNY', 50000, 0, 'CNY', 1, 50000, 0, 0)", claimNo);
        // Only a claim trial passes its number both as certificate and as ClaimNo.
        trial(claimNo, "C", claimNo);
    }

    /** Runs the cession trial of a danger unit 1 from out-03's form (type P, E, or C with the claim number). */
    static void trial(String certiNo, String certiType, String claimNo) throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        // dangerNo is always 1, matching the single unit every builder here creates; the other
        // form fields are posted as fixed values.
        web.post("/out/UIReinsTrialFacade.do", "CertiNo", certiNo, "CertiNoEnd", "nohave", "CertiType", certiType, "ClassCode", "01",
                "hiRetCurrency", "", "hiRetentionValue", "", "ExItemKind", "", "ExItemFlag", "", "ClaimNo", claimNo, "dangerNo", "1");
        ok(web);
    }

    /**
     * The seed's policy PD2026000001 ceded by the trial (out-03), made a repolicy (out-09) and approved (out-08), once per
     * test database (the tests share it); returns the repolicy.
     */
    static String seedRepolicy(WebTestSupport web) throws Exception {
        // The look-up lets tests share one database: only the first caller runs the trial and
        // creates and approves the repolicy, and later callers get the stored number.
        String rp = one("SELECT repolicyNo FROM FcoRepolicy WHERE PolicyNo = 'PD2026000001' AND DangerNo = 1");
        if (rp == null) {
            trial("PD2026000001", "P", "");
            rp = OutRepolicyJobsTest.createRepolicy(web, "PD2026000001");
            // chooseflag is posted twice, empty and then with the repolicy number, so the repolicy
            // is among the values the approval receives.
            web.post("/out/UIRepolicyApproveFacade.do", "apptype", "A", "chooseflag", "", "chooseflag", rp);
            ok(web);
        }
        // On a first call rp is the number returned by createRepolicy, not one reread from
        // FcoRepolicy.
        return rp;
    }

    /** The claim system's payment of the claim (FloPay, read by the arrangement of its recovery): 50,000 paid on 2026-03-02. */
    static void payment(String claimNo, String policyNo) throws Exception {
        // The four bound values give ClaimNo and PayNo the claim number, and NoticeNo and PolicyNo
        // the policy number.
        sql("INSERT INTO FloPay (ClaimNo, PayNo, NoticeNo, PolicyNo, ClassCode, RiskCode, ComCode, Currency, DamageDate, PayDate,"
                + " SumClaim, SumPay, SumFee, OutStanding, EndCaseFlag, Flag) VALUES (?, ?, ?, ?, '01', '0101', '00000000', 'CNY',"
                + " DATE '2026-03-01', DATE '2026-03-02', 50000, 50000, 0, 0, '0', '0000000000')", claimNo, claimNo, policyNo, policyNo);
    }
}
