package com.sylarix.reins.in;

import static com.sylarix.reins.in.InJobsSupport.num;
import static com.sylarix.reins.in.InJobsSupport.one;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sylarix.reins.WebTestSupport;
import com.sylarix.reins.in.dto.custom.RepayDto;
import com.sylarix.reins.in.dto.custom.RepolicyDto;
import com.sylarix.sysframework.exceptionlog.UserException;
import java.util.Collection;
import org.junit.Test;

public class InPolicyJobsTest {

    /**
     * in-01: a new inward policy with two items is saved under a number from the number table; the totals
     * per currency and the policy's sum insured and premium in its own currency are computed; the list finds
     * it and approval marks it approved.
     */
    @Test
    public void in01MaintainInwardPolicies() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        String no = InJobsSupport.newRepolicy(web, "0101", "IN01 Insured");
        assertTrue(no, no.startsWith("C0101" + java.time.Year.now().getValue() + "0000"));
        assertEquals("IN01 Insured", one("SELECT InsuredName FROM FciRepolicy WHERE RepolicyNo = ?", no));
        assertEquals(2, (int) num("SELECT count(*) FROM FciReitem WHERE RepolicyNo = ?", no));
        // CNY item counts 1,000,000; the USD item is not counted in the sum insured but its premium is
        assertEquals(1000000, num("SELECT Amount FROM FciRepolicy WHERE RepolicyNo = ?", no), 0.001);
        assertEquals(1500 + 40 * 7, num("SELECT Premium FROM FciRepolicy WHERE RepolicyNo = ?", no), 0.001);
        assertEquals(7, num("SELECT ExchRate FROM FciRetot WHERE RepolicyNo = ? AND SCurrency = 'USD'", no), 0.0001);
        assertEquals("2", one("SELECT CoinsType FROM FciRecoins WHERE RepolicyNo = ?", no));

        web.post("/fciRepolicyQuery.do", "operateType", "Query", "type", "Q",
                "insuredName", "IN01 Insured", "insuredNameTag", "=");
        InJobsSupport.ok(web);
        Collection list = (Collection) web.attr("fciRepolicyListForm");
        assertEquals(1, list.size());

        assertEquals("/result.jsp", web.post("/in/UIRepolicyFacade.do", "type", "approve", "option", "A",
                "chooseflag", "", "chooseflag", no));
        assertEquals("1", one("SELECT UnderWriteFlag FROM FciRepolicy WHERE RepolicyNo = ?", no));
        assertEquals("admin", one("SELECT UnderWriteCode FROM FciRepolicy WHERE RepolicyNo = ?", no));
    }

    /**
     * in-02: an endorsement of an inward policy copies the policy's items, takes the changes entered per item
     * and saves them with the totals of the changes converted into the endorsement currency; the list finds it.
     */
    @Test
    public void in02MaintainInwardEndorsements() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        String policyNo = InJobsSupport.newRepolicy(web, "0102", "IN02 Insured");
        String no = InJobsSupport.newReendor(web, policyNo);
        assertTrue(no, no.startsWith("P0102"));
        assertEquals(policyNo, one("SELECT RepolicyNo FROM FpiReendor WHERE ReendorNo = ?", no));
        assertEquals(2, (int) num("SELECT count(*) FROM FpiReitem WHERE ReendorNo = ?", no));
        assertEquals(100000, num("SELECT AmountChg FROM FpiReendor WHERE ReendorNo = ?", no), 0.001);
        assertEquals(150 + 10 * 7, num("SELECT PremiumChg FROM FpiReendor WHERE ReendorNo = ?", no), 0.001);
        assertEquals(1650 + 50 * 7, num("SELECT Premium FROM FpiReendor WHERE ReendorNo = ?", no), 0.001);

        web.post("/fpiReendorQuery.do", "operateType", "Query", "type", "Q", "repolicyNo", policyNo, "repolicyNoTag", "=");
        InJobsSupport.ok(web);
        assertEquals(1, ((Collection) web.attr("fpiReendorListForm")).size());
    }

    /**
     * in-02 rule: approving an endorsement marks it approved by the user with the approval date, so a
     * further endorsement can be opened; cancelling the approval marks it not approved again.
     */
    @Test
    public void in02ApproveAndCancelEndorsement() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        String no = InJobsSupport.newReendor(web, InJobsSupport.newRepolicy(web, "0114", "IN02 Approve"));
        assertEquals("0", one("SELECT UnderWriteFlag FROM FpiReendor WHERE ReendorNo = ?", no));
        web.post("/in/UIReendorFacade.do", "type", "approve", "option", "A", "chooseflag", "", "chooseflag", no);
        InJobsSupport.ok(web);
        assertEquals("分批单复核成功", web.attr("content"));
        assertEquals("1", one("SELECT UnderWriteFlag FROM FpiReendor WHERE ReendorNo = ?", no));
        assertEquals("admin", one("SELECT UnderWriteCode FROM FpiReendor WHERE ReendorNo = ?", no));
        assertNotNull(one("SELECT UnderWriteEndDate FROM FpiReendor WHERE ReendorNo = ?", no));
        // once approved, a further endorsement of the policy can be opened
        web.post("/in/UIReendorFacade.do", "type", "Add", "repolicyno",
                one("SELECT RepolicyNo FROM FpiReendor WHERE ReendorNo = ?", no));
        InJobsSupport.ok(web);

        web.post("/in/UIReendorFacade.do", "type", "approve", "option", "U", "chooseflag", "", "chooseflag", no);
        InJobsSupport.ok(web);
        assertEquals("0", one("SELECT UnderWriteFlag FROM FpiReendor WHERE ReendorNo = ?", no));
        assertNull(one("SELECT UnderWriteCode FROM FpiReendor WHERE ReendorNo = ?", no));
    }

    /**
     * in-03: a claim on an inward policy takes the policy's data, two paid items, and sums the paid amounts
     * converted into the policy currency; the list finds it and approval marks it approved.
     */
    @Test
    public void in03MaintainInwardClaims() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        String policyNo = InJobsSupport.newRepolicy(web, "0103", "IN03 Insured");
        String no = InJobsSupport.newRepay(web, policyNo);
        assertEquals(policyNo, one("SELECT RepolicyNo FROM FliRepay WHERE RepayNo = ?", no));
        assertEquals(2, (int) num("SELECT count(*) FROM FliReitem WHERE RepayNo = ?", no));
        assertEquals(30000 + 1000 * 7, num("SELECT SumPay FROM FliRepay WHERE RepayNo = ?", no), 0.001);
        assertEquals("1", one("SELECT EndCaseFlag FROM FliRepay WHERE RepayNo = ?", no));

        web.post("/fliRepayQuery.do", "operateType", "Query", "type", "Q", "insuredName", "claim insured",
                "insuredNameTag", "=", "repayNo", no, "repayNoTag", "=");
        InJobsSupport.ok(web);
        assertEquals(1, ((Collection) web.attr("fliRepayListForm")).size());

        // Show opens the claim with its two items and its totals per currency (CNY, USD)
        web.post("/in/UIRepayFacade.do", "chooseflag", "", "type", "Show", "option", "", "repolicyno", "",
                "repayno", no);
        InJobsSupport.ok(web);
        RepayDto shown = (RepayDto) web.attr("repayForm");
        assertEquals(2, shown.getFliReitemDtoList().size());
        assertEquals(2, shown.getFliRetotDtoList().size());

        web.post("/in/UIRepayFacade.do", "type", "approve", "option", "A", "chooseflag", "", "chooseflag", no);
        InJobsSupport.ok(web);
        assertEquals("1", one("SELECT UnderWriteFlag FROM FliRepay WHERE RepayNo = ?", no));
    }

    /** The save form of an inward policy with one item: CNY 2,000,000 counted, premium 3,000. */
    static String[] oneItemPolicy(String type, String insuredName) {
        return new String[] {"type", type, "fciRepolicyYourRefNo", "ref", "fciRepolicyYourPolicyNo", "yp",
                "fciRepolicyStartDate", "2026-01-01", "fciRepolicyEndDate", "2026-12-31",
                "fciRepolicyInsuredName", insuredName, "fciRepolicyCurrency", "CNY", "fciRepolicyCommission", "300",
                "fciRepolicyTax", "0", "fciRepolicyComCode", "00000000", "remarks", "", "coinsFlag", "0",
                "fciReitemYourPolicyNo", "", "fciReitemYourPolicyNo", "yp-a", "fciReitemKindCode", "",
                "fciReitemKindCode", "K1", "fciReitemItemName", "", "fciReitemItemName", "plant",
                "fciReitemItemAddr", "", "fciReitemItemAddr", "addr", "fciReitemCurrency", "", "fciReitemCurrency",
                "CNY", "fciReitemAmount", "", "fciReitemAmount", "2,000,000", "fciReitemRate", "",
                "fciReitemRate", "1.5", "fciReitemPremium", "", "fciReitemPremium", "3,000",
                "calculateFlag1", "", "calculateFlag1", "1"};
    }

    /**
     * in-01 rules: calculating only shows the totals of the entered items and saves nothing; editing
     * replaces the stored items by the entered ones; deleting removes the policy with its rows and gives its
     * number back, so the next new policy of the same risk gets it again.
     */
    @Test
    public void in01CalculateEditAndDelete() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        String no = InJobsSupport.newRepolicy(web, "0111", "IN01 Edit");

        web.post("/in/UIRepolicyFacade.do", "repolicyno", no, "type", "EditI");
        InJobsSupport.ok(web);
        web.post("/in/UIRepolicyFacade.do", oneItemPolicy("Cal", "IN01 Edited"));
        InJobsSupport.ok(web);
        assertEquals(2000000, ((RepolicyDto) web.attr("repolicyForm")).getFciRepolicyDto().getAmount(), 0.001);
        assertEquals(2, (int) num("SELECT count(*) FROM FciReitem WHERE RepolicyNo = ?", no));

        web.post("/in/UIRepolicyPostFacade.do", oneItemPolicy("EditI", "IN01 Edited"));
        InJobsSupport.ok(web);
        assertEquals("修改分保单" + no + "成功", web.attr("content"));
        assertEquals(1, (int) num("SELECT count(*) FROM FciReitem WHERE RepolicyNo = ?", no));
        assertEquals(3000, num("SELECT Premium FROM FciRepolicy WHERE RepolicyNo = ?", no), 0.001);
        assertEquals("IN01 Edited", one("SELECT InsuredName FROM FciRepolicy WHERE RepolicyNo = ?", no));

        web.post("/fciRepolicyQuery.do", "operateType", "Delete", "type", "Q", "repolicyNo", no);
        InJobsSupport.ok(web);
        assertNull(one("SELECT RepolicyNo FROM FciRepolicy WHERE RepolicyNo = ?", no));
        assertEquals(0, (int) num("SELECT count(*) FROM FciRetot WHERE RepolicyNo = ?", no));
        assertEquals(no, InJobsSupport.newRepolicy(web, "0111", "IN01 Again"));
    }

    /**
     * in-01/02 rule: an approved inward policy that has an endorsement cannot have its approval cancelled;
     * in-02 rule: a second endorsement is refused while the first one is not approved.
     */
    @Test
    public void in01UnapproveRefusedWhileEndorsed() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        String no = InJobsSupport.newRepolicy(web, "0112", "IN01 Endorsed");
        web.post("/in/UIRepolicyFacade.do", "type", "approve", "option", "A", "chooseflag", "", "chooseflag", no);
        InJobsSupport.ok(web);
        InJobsSupport.newReendor(web, no);

        web.post("/in/UIRepolicyFacade.do", "type", "approve", "option", "U", "chooseflag", "", "chooseflag", no);
        UserException refused = InJobsSupport.cause(web, UserException.class);
        assertNotNull(String.valueOf(InJobsSupport.error(web)), refused);
        assertEquals("1", one("SELECT UnderWriteFlag FROM FciRepolicy WHERE RepolicyNo = ?", no));

        web.post("/in/UIReendorFacade.do", "type", "Add", "repolicyno", no);
        assertNotNull(InJobsSupport.cause(web, UserException.class));
    }

    /**
     * in-02 rule: deleting an endorsement from the list removes it with its rows; in-03 rule: cancelling the
     * approval of a claim sets it back to not approved.
     */
    @Test
    public void in02DeleteEndorsementAndIn03CancelClaimApproval() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        String no = InJobsSupport.newRepolicy(web, "0113", "IN02 Delete");
        String reendorNo = InJobsSupport.newReendor(web, no);
        web.post("/fpiReendorQuery.do", "operateType", "Delete", "type", "Q", "reendorNo", reendorNo);
        InJobsSupport.ok(web);
        assertNull(one("SELECT ReendorNo FROM FpiReendor WHERE ReendorNo = ?", reendorNo));
        assertEquals(0, (int) num("SELECT count(*) FROM FpiReitem WHERE ReendorNo = ?", reendorNo));

        String repayNo = InJobsSupport.newRepay(web, no);
        web.post("/in/UIRepayFacade.do", "type", "approve", "option", "A", "chooseflag", "", "chooseflag", repayNo);
        InJobsSupport.ok(web);
        web.post("/in/UIRepayFacade.do", "type", "approve", "option", "U", "chooseflag", "", "chooseflag", repayNo);
        InJobsSupport.ok(web);
        assertEquals("分赔案取消复核成功", web.attr("content"));
        assertEquals("0", one("SELECT UnderWriteFlag FROM FliRepay WHERE RepayNo = ?", repayNo));
    }

    /** in-03: the cedant's claim number posted with the claim is kept, upper-cased, on its items and totals. */
    @Test
    public void in03ClaimKeepsYourPayNo() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        String no = InJobsSupport.newRepay(web, InJobsSupport.newRepolicy(web, "0123", "IN03 Your Pay No"));
        assertEquals("YC-1", one("SELECT min(YourPayNo) FROM FliReitem WHERE RepayNo = ?", no));
        assertEquals("YC-1", one("SELECT max(YourPayNo) FROM FliReitem WHERE RepayNo = ?", no));
        assertEquals("YC-1", one("SELECT min(YourPayNo) FROM FliRetot WHERE RepayNo = ?", no));
    }
}
