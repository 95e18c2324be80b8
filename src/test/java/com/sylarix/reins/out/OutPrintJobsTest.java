/*
 * Drives the outward-reinsurance print and report actions end to end, over HTTP-style posts. Each
 * test opens a session through WebTestSupport and sets up data in one of two ways: it inserts rows
 * with sql, or it posts earlier workflow actions such as bill generation, repolicy creation and
 * approval, and recovery creation. It then posts one print action with its form fields as
 * name/value pairs and reads the request attributes the action leaves. Lists such as chooseflag
 * are posted as a blank first value followed by the chosen values. Failure cases read
 * OutJobsSupport.error(web) and look for an error code or task name in it. Several tests read rows
 * of the shared seed, and the helpers reinsurers, facRepolicy and arrangeFac are reused by later
 * tests.
 */
package com.sylarix.reins.out;

import static com.sylarix.reins.out.OutJobsSupport.ok;
import static com.sylarix.reins.out.OutJobsSupport.one;
import static com.sylarix.reins.out.OutJobsSupport.sql;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.sylarix.reins.WebTestSupport;
import com.sylarix.reins.common.dto.custom.AccTtyBDto;
import com.sylarix.reins.common.dto.domain.RepayPrintDto;
import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.common.dto.domain.FzItemDto;
import com.sylarix.reins.out.dto.custom.AccFacQueryDto;
import com.sylarix.reins.out.dto.custom.AccPrintDto;
import com.sylarix.reins.out.dto.custom.FloRepayPrintDto;
import com.sylarix.reins.out.dto.custom.AccTtyNewTRListPrintDto;
import com.sylarix.reins.out.dto.custom.AccTtyRepayLossDto;
import com.sylarix.reins.out.dto.custom.AccTtyRepolicyDto;
import com.sylarix.reins.out.dto.custom.AccTtyRepayOSLossDto;
import com.sylarix.reins.out.dto.custom.AccTtyReendorDto;
import com.sylarix.reins.out.dto.custom.RepolicyReendorPrintDto;
import com.sylarix.reins.out.dto.custom.FhBrokerDto;
import com.sylarix.reins.out.dto.custom.SplitFAbstractTreatyDto;
import com.sylarix.reins.out.dto.custom.TreatyReportPrintDto;
import com.sylarix.reins.out.dto.domain.FcoFacDto;
import com.sylarix.reins.out.dto.domain.FcoRepolicyDto;
import com.sylarix.reins.out.dto.domain.FpoAbstractDto;
import com.sylarix.reins.out.dto.domain.FpoReendorDto;
import com.sylarix.reins.out.dto.domain.FhReinsDto;
import com.sylarix.reins.out.dto.domain.FeoEnquiryDto;
import com.sylarix.reins.out.dto.domain.FeoReinsReceiveDto;
import com.sylarix.reins.out.dto.custom.SlipPrintDto;
import com.sylarix.reins.out.dto.custom.SplitRepayPrintDto;
import com.sylarix.reins.out.dto.custom.FacRepayCalcNoticePrintDto;
import com.sylarix.reins.out.dto.custom.FacRepayCalcNoticeDto;
import com.sylarix.reins.out.dto.custom.FacRepayNoticeReinsDto;
import com.sylarix.reins.out.dto.custom.FacRepayNoticeReinsPrintDto;
import com.sylarix.reins.out.dto.domain.FloAbstractDto;
import com.sylarix.reins.out.dto.domain.FloPayDto;
import com.sylarix.reins.out.dto.domain.FloShareDto;
import com.sylarix.reins.out.dto.domain.FcoPolicyDto;
import com.sylarix.reins.out.dto.domain.FpoEndorDto;
import com.sylarix.reins.out.dto.custom.TtyReportPrintDto;
import com.sylarix.sysframework.exceptionlog.UserException;
import java.util.Collection;
import java.util.List;
import org.junit.Test;

/** out-27 .. out-31: prints of outward bills, repolicies and treaty report conditions. */
public class OutPrintJobsTest {

    /** out-27: the estimated February bill of a treaty prints as a balanced statement: credits 16000 = debits 6160 + balance 9840. */
    @Test
    public void out27PrintTreatyBill() throws Exception {
        // Every test opens a logged-in session this way except the two permission tests, which log
        // on through the logon action as a clerk they seed themselves.
        WebTestSupport web = new WebTestSupport().login();
        // The treaty comes from OutBillJobsTest.treaty. out28BatchAndOutstandingLossPrints and
        // out28TreatyBatchList read the same 16000 premium and 9840 balance from treaties made by
        // that helper.
        OutBillJobsTest.treaty("PR27A");
        // Generates the estimated bill of February 2024. chooseflag is posted as a blank then
        // "on", and the window runs from the month's first day to its 29th, since 2024 is a leap
        // year.
        web.post("/out/UIAccGenFacade.do", "acctype", "TB", "accKind", "I", "chooseflag", "", "chooseflag", "on",
                "treatyNoS", "PR27A", "sectionNo", "", "estimateAccPeriod", "2024-02M", "startDate", "2024-02-01", "endDate", "2024-02-29");
        // Finds the generated bill again by treaty and kind 'I'. one returns the query's value as
        // a String, which then binds the next queries' placeholder.
        String accNo = one("SELECT accNo FROM FzAcc WHERE treatyNo = 'PR27A' AND accKind = 'I'");
        // The generated bill must carry accType '01' before the print is checked.
        assertEquals("01", one("SELECT accType FROM FzAcc WHERE accNo = ?", accNo));
        assertEquals("/result.jsp", web.post("/out/UIAccPrintFacade.do", "accNo", accNo));
        // Each post is followed by ok(web) before any of its attributes are read.
        ok(web);
        // accPrintList holds one AccPrintDto per printed bill. Only one accNo was posted, so only
        // index 0 is read.
        AccPrintDto print = (AccPrintDto) ((List<?>) web.attr("accPrintList")).get(0);
        FzAccDto acc = print.getFzAccDto();
        // Credits and debits both total 16000.00. The debits are 6160 of bill items plus the 9840
        // balance line, which makes the two sides equal.
        assertEquals("16000.00", acc.getSumValueC());
        assertEquals("16000.00", acc.getSumValueD());
        assertEquals("企业财产保险", acc.getClassName());
        // the statement closes with the balance line on the debit side
        List<?> items = (List<?>) print.getFzItemDtoList();
        // The last item is the balance line: 16000 credits less 6160 debits gives 9840.00, shown
        // on the debit side.
        FzItemDto last = (FzItemDto) items.get(items.size() - 1);
        assertEquals("余额", last.getItemName());
        assertEquals("9840.00", last.getItemValueD());
        // Item index 1 prints with a thousands separator (4,000.00), while the sums and the
        // balance line above print without one. The two formats differ by field, and the
        // assertions depend on each.
        assertEquals("4,000.00", ((FzItemDto) items.get(1)).getItemValueD());
    }

    /**
     * out-27 payment report: the month's treaty accounts with their items per risk; the (+) joins keep the account
     * of risk 0102 that has no commission item.
     */
    @Test
    public void out27PaymentReport() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        // Seeds treaty PA27 with a Chinese-less test name and underwriting year 1927, far from any
        // seeded year, so only the rows below fall into period 1927-01M.
        sql("INSERT INTO FhTreaty (treatyNo, treatyName, uwYear) VALUES ('PA27', 'pay 27', '1927')");
        // Section A of PA27 in CNY, which the pay accounts below name by treatyNo and sectionNo.
        sql("INSERT INTO FhSection (treatyNo, sectionNo, sectionCDesc, currency) VALUES ('PA27', 'A', 'section A', 'CNY')");
        // Two pay accounts of the same treaty, section and period 1927-01M. P27A is on risk 0101
        // with balance 800, and P27B is on risk 0102 with balance 300. Each array fills the
        // payAccNo, riskCode and balance placeholders in that order.
        for (Object[] acc : new Object[][] {{"P27A", "0101", 800}, {"P27B", "0102", 300}}) {
            sql("INSERT INTO FzPayAcc (payAccNo, accType, accKind, treatyNo, sectionNo, riskCode, accPeriod, currency, comName,"
                    + " payName, balance, uwYear, comCode) VALUES (?, '01', 'G', 'PA27', 'A', ?, '1927-01M', 'CNY', 'head office', 'R27', ?, '1927',"
                    + " '00000000')", acc);
        }
        // P27A gets item 01 of 1000 and item 02 of 200, the premium and commission checked below.
        sql("INSERT INTO FzPayItem (payAccNo, itemCode, itemValue, currency) VALUES ('P27A', '01', 1000, 'CNY')");
        sql("INSERT INTO FzPayItem (payAccNo, itemCode, itemValue, currency) VALUES ('P27A', '02', 200, 'CNY')");
        // P27B gets only item 01 of 300. Its row must still appear, with commission 0, though it
        // has no item 02 to join.
        sql("INSERT INTO FzPayItem (payAccNo, itemCode, itemValue, currency) VALUES ('P27B', '01', 300, 'CNY')");
        // Blank treaty, section, company and currency leave those filters unused, so the period
        // 1927-01M alone picks the accounts. printType payacc with PrintKind T selects this
        // report.
        assertEquals("/result.jsp", web.post("/out/UIFzAccItemFacade.do", "treatyNo", "", "sectionNo", "", "comCode", "",
                "estimateAccPeriod", "1927-01M", "currency", "", "printType", "payacc", "PrintKind", "T", "includeSubCom", "1"));
        ok(web);
        // The attribute is a list of row lists. The first inner list holds this period's report
        // rows.
        List<?> rows = (List<?>) ((List<?>) web.attr("fzPayAccItemPrintList")).get(0);
        // Four rows: the two accounts first, a further row, and the total last. Only rows 0, 1 and
        // 3 are checked.
        assertEquals(4, rows.size());
        // The rows are ordered with P27A first.
        AccTtyBDto first = (AccTtyBDto) rows.get(0);
        assertEquals("P27A", first.getPayAccNo());
        // For P27A, item 01 surfaces as premium 1000 and item 02 as commission 200.
        assertEquals(1000, first.getPremium(), 0.001);
        assertEquals(200, first.getComm(), 0.001);
        // P27B follows, kept in the list by the outer join though it has no commission item.
        AccTtyBDto second = (AccTtyBDto) rows.get(1);
        assertEquals("P27B", second.getPayAccNo());
        // The missing item 02 reads as a commission of 0, not as a dropped row.
        assertEquals(0, second.getComm(), 0.001);
        // The total row is marked by treatyNo "合计" instead of a treaty number. Its balance sums
        // the accounts' balances: 800 + 300 = 1100.
        assertEquals("合计", ((AccTtyBDto) rows.get(3)).getTreatyNo());
        assertEquals(1100, ((AccTtyBDto) rows.get(3)).getBalance(), 0.001);
    }

    /**
     * out-28 NEWTR list: the treaty's accounts of the quarter per reinsurer with their items; the (+) joins keep
     * reinsurer R28B's account, which has no item.
     */
    @Test
    public void out28NewTreatyList() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        // Treaty TR28 of 1928 in CNY, with a year no seed uses.
        sql("INSERT INTO FhTreaty (treatyNo, treatyName, uwYear, currency) VALUES ('TR28', 'tty 28', '1928', 'CNY')");
        // Section A carries the English description that the print returns through
        // getSectionedesc.
        sql("INSERT INTO FhSection (treatyNo, sectionNo, sectionEDesc, currency) VALUES ('TR28', 'A', 'section A', 'CNY')");
        // Two accounts of quarter 1928-01Q. A28A belongs to reinsurer R28A with balance 900, and
        // A28B to R28B with balance 0. Each array fills accNo, reinsCode and balance in order.
        for (Object[] acc : new Object[][] {{"A28A", "R28A", 900}, {"A28B", "R28B", 0}}) {
            sql("INSERT INTO FzAcc (accNo, treatyNo, accPeriod, currency, accKind, sectionNo, reinsCode, balance)"
                    + " VALUES (?, 'TR28', '1928-01Q', 'CNY', 'G', 'A', ?, ?)", acc);
        }
        // Only A28A gets items: code 01 of 1000 and code 02 of 100. A28B is left without any item
        // row.
        sql("INSERT INTO FzItem (accNo, itemNo, itemCode, itemValue) VALUES ('A28A', 1, '01', 1000)");
        sql("INSERT INTO FzItem (accNo, itemNo, itemCode, itemValue) VALUES ('A28A', 2, '02', 100)");
        // Posts the NEWTR list for treaty TR28 in CNY and quarter 1928-01Q, with account kind G
        // passed through acckindradio. The remaining fields are posted blank.
        assertEquals("/result.jsp", web.post("/out/UIAccTtyListPrintFacade.do", "printType", "NEWTR", "PrintKind", "",
                "treatyNo", "TR28", "refNo", "", "estimateAccPeriod", "1928-01Q", "accPeriod", "1928-01Q", "comCode", "",
                "currency", "CNY", "includeSubCom", "", "treatyNoC", "", "acckindradio", "G", "reinsCode", "", "sectionNo", "",
                "outType", ""));
        ok(web);
        // The attribute is a Collection. Copying it into an ArrayList gives the index access the
        // row checks need.
        List<?> rows = new java.util.ArrayList<Object>((Collection<?>) web.attr("accTtyNewTRListPrintList"));
        // One row per account, so both reinsurers appear.
        assertEquals(2, rows.size());
        // Rows come back with reinsurer R28A's account first.
        AccTtyNewTRListPrintDto first = (AccTtyNewTRListPrintDto) rows.get(0);
        assertEquals("R28A", first.getReinsCode());
        // Item 01 gives riPremium 1000 and item 02 gives riCommission 100 on A28A's row.
        assertEquals(1000, first.getRiPremium(), 0.001);
        assertEquals(100, first.getRiCommission(), 0.001);
        assertEquals("section A", first.getSectionedesc());
        AccTtyNewTRListPrintDto second = (AccTtyNewTRListPrintDto) rows.get(1);
        // A28B is still listed despite having no items, and its premium reads 0.
        assertEquals("A28B", second.getAccNo());
        assertEquals(0, second.getRiPremium(), 0.001);
    }

    /**
     * out-28 NEWTR by reinsurer: the reinsurer bills of the two reinsurers and two quarters chosen on the page, not a
     * third reinsurer's or quarter's; estimated bills with the reinsurer left blank print every reinsurer's.
     */
    @Test
    public void out28NewTreatyListByReinsurer() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        // Five accounts, each array filling accNo, reinsCode, accPeriod and accKind: B28A (R28X,
        // 1928-02Q), B28B (R28Y, 1928-03Q), B28C (R28Z, 1928-02Q), B28D (R28X, 1928-04Q), and the
        // estimated B28E (R28Y, 1928-05E, kind E).
        for (Object[] acc : new Object[][] {{"B28A", "R28X", "1928-02Q", "G"}, {"B28B", "R28Y", "1928-03Q", "G"},
                {"B28C", "R28Z", "1928-02Q", "G"}, {"B28D", "R28X", "1928-04Q", "G"}, {"B28E", "R28Y", "1928-05E", "E"}}) {
            sql("INSERT INTO FzAcc (accNo, accType, reinsCode, reinsName, shareRate, accPeriod, currency, balance, accKind)"
                    + " VALUES (?, '11', ?, 're', 10, ?, 'CNY', 100, ?)", acc);
        }
        // The page picks kind G, two periods through a repeated accPeriod and two reinsurers
        // through a repeated reins. treatyNo is blank with treatyNoC 1, and none of these accounts
        // names a treaty.
        String[] page = {"printType", "NEWTR", "PrintKind", "", "treatyNo", "", "refNo", "", "comCode", "", "currency", "",
                "includeSubCom", "", "treatyNoC", "1", "acckindradio", "G", "accPeriod", "1928-02Q", "accPeriod", "1928-03Q",
                "sectionNo", "", "reinsCode", "", "outType", "", "accKind", "", "reins", "R28X", "reins", "R28Y"};
        assertEquals("/result.jsp", web.post("/out/UIAccTtyListPrintFacade.do", page));
        ok(web);
        // Only B28A and B28B match both lists. B28C has reinsurer R28Z, B28D has period 1928-04Q,
        // and B28E has kind E. accNos ends each number with a space, so the expected string ends
        // with one.
        assertEquals("B28A B28B ", accNos(web));
        // The chosen reinsurers are left in the request as a list of single-quoted codes joined by
        // commas.
        assertEquals("'R28X','R28Y'", web.attr("reinsCode"));
        // Second case: estimated period 1928-05E with acckindradio and accPeriod blank, and reins
        // posted as a single blank.
        web.post("/out/UIAccTtyListPrintFacade.do", "printType", "NEWTR", "PrintKind", "", "treatyNo", "", "refNo", "",
                "estimateAccPeriod", "1928-05E", "comCode", "", "currency", "", "includeSubCom", "", "treatyNoC", "1",
                "acckindradio", "", "accPeriod", "", "sectionNo", "", "reinsCode", "", "outType", "", "accKind", "", "reins", "");
        ok(web);
        // Only B28E has period 1928-05E, so it alone is printed although no reinsurer was chosen.
        assertEquals("B28E ", accNos(web));
    }

    /**
     * Returns the account numbers of the by-reinsurer list in the list's order, each followed by
     * one space. The expected string "B28A B28B " therefore fixes both which rows print and their
     * order.
     */
    private static String accNos(WebTestSupport web) {
        StringBuilder accNos = new StringBuilder();
        // The attribute is a Collection, walked in its own iteration order.
        for (Object row : (Collection<?>) web.attr("accTtyNewTRListByReinsCodePrintList")) {
            // Each row is cast to AccTtyNewTRListPrintDto; a row of another type would fail the
            // test with a ClassCastException.
            accNos.append(((AccTtyNewTRListPrintDto) row).getAccNo()).append(' ');
        }
        return accNos.toString();
    }

    /**
     * out-29 recovery list: each facultative recovery of the chosen risk with its share and the policy's special clauses
     * (two clause lines joined); the (+) join keeps the recovery of policy P29B, which has no clauses.
     */
    @Test
    public void out29RecoveryList() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        // Two recoveries of risk R129, each array holding repayNo, policyNo and amount: RPY29A on
        // P29A for 1000, and RPY29B on P29B for 500.
        for (Object[] r : new Object[][] {{"RPY29A", "P29A", 1000}, {"RPY29B", "P29B", 500}}) {
            // The array's amount becomes the recovery's sumPay here and the share's payValue
            // below. The amount insured is 100,000 with nothing outstanding.
            sql("INSERT INTO FloRepay (repayNo, policyNo, comName, uwYear, classCode, riskCode, dangerNo, amount, outStanding, sumPay,"
                    + " sumFee, currency) VALUES (?, ?, 'head office', '1929', '01', 'R129', 1, 100000, 0, ?, 0, 'CNY')", r);
            // Each recovery also gets an FsoBranchD row keyed by its number r[0], type C, with pay
            // date 1929-03-01.
            sql("INSERT INTO FsoBranchD (recertifyNo, payType, currency, payTimes, riskCode, payDate) VALUES (?, 'C', 'CNY', 1, 'R129',"
                    + " DATE '1929-03-01')", r[0]);
            // The facultative share row: 20%, reinsMode 31, with the recovery's full amount as
            // payValue.
            sql("INSERT INTO FloShare (repayNo, shareRate, payValue, reinsMode, payType) VALUES (?, 20, ?, '31', '0')", r[0], r[2]);
            // Each policy gets one address line, "street 29", which the print returns as
            // addressName.
            sql("INSERT INTO PrpCaddress (policyNo, addressNo, addressName) VALUES (?, 1, 'street 29')", r[1]);
            // Each policy gets a repolicy named "R" plus the policy number (RP29A, RP29B) with
            // base rate 1.5.
            sql("INSERT INTO FcoRepolicy (repolicyNo, policyNo, baseRate) VALUES (?, ?, 1.5)", "R" + r[1], r[1]);
        }
        // Only P29A gets clauses: two lines of serial 1, "first " with a trailing space and
        // "second". The print joins them into "first second".
        sql("INSERT INTO PrpCengage (policyNo, serialNo, lineNo, clauseCode, clauses) VALUES ('P29A', 1, 1, 'TX001', 'first ')");
        sql("INSERT INTO PrpCengage (policyNo, serialNo, lineNo, clauseCode, clauses) VALUES ('P29A', 1, 2, 'TX001', 'second')");
        // Only riskCode narrows the search; every other filter is posted blank.
        assertEquals("/result.jsp", web.post("/out/UIFacRepayPrintFacade.do", "accpaydate", "", "comCode", "", "classCode", "",
                "riskCode", "R129", "currency", "", "outType", "", "startDate", "", "startDate2", ""));
        ok(web);
        List<?> rows = new java.util.ArrayList<Object>((Collection<?>) web.attr("floRepayPrintDtolist"));
        assertEquals(2, rows.size());
        // P29A's recovery comes first.
        FloRepayPrintDto first = (FloRepayPrintDto) rows.get(0);
        assertEquals("P29A", first.getPolicyNo());
        assertEquals("first second", first.getClauseCode());
        // payvalue is the FloShare row's 1000 for RPY29A.
        assertEquals(1000, first.getPayvalue(), 0.001);
        // The address is joined in from PrpCaddress by policy number.
        assertEquals("street 29", first.getAddressName());
        // P29B's recovery is still listed though it has no clause rows.
        FloRepayPrintDto second = (FloRepayPrintDto) rows.get(1);
        assertEquals("P29B", second.getPolicyNo());
        // With no PrpCengage rows, its clause code stays null.
        assertEquals(null, second.getClauseCode());
        // Its paid loss is the recovery's 500.
        assertEquals(500, second.getPaidloss(), 0.001);
    }

    /** out-28: the treaty bordereau page offers the treaty's account periods and the underwriting years to print. */
    @Test
    public void out28BordereauPeriods() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        OutBillJobsTest.treaty("PR28A");
        // With operateType AccPeriod, the action returns the treaty's account periods and
        // underwriting years as choices for the page, and no bill rows are checked.
        assertEquals("/result.jsp", web.post("/out/UIAccTtyRepolicyPrintFacade.do", "treatyNo", "PR28A", "operateType", "AccPeriod",
                "printType", "premium"));
        ok(web);
        assertEquals("PR28A", web.attr("treatyNo"));
        // 2024 and 2024-02M are the year and period of a treaty made by OutBillJobsTest.treaty, as
        // out27PrintTreatyBill also shows. accPeriodSerial is read as a string and only needs to
        // contain the period.
        assertTrue(((Collection<?>) web.attr("validUwyearList")).contains("2024"));
        assertTrue(String.valueOf(web.attr("accPeriodSerial")).contains("2024-02M"));
    }

    /** out-30: the split print of a repolicy made from a policy's danger unit: 40% to the quota share, 100% placed in all. */
    @Test
    public void out30RepolicySplitPrint() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        // Seeds policy PO3020260001 through the shared helper.
        OutJobsSupport.policy("PO3020260001");
        // Creates the repolicy with the out-08 steps of OutRepolicyJobsTest; the returned number
        // drives the split print.
        String repolicyNo = OutRepolicyJobsTest.createRepolicy(web, "PO3020260001");
        assertEquals("/result.jsp", web.post("/out/UIRepolicySplitPrintFacade.do", "repolicyNo", repolicyNo, "classCode", "01"));
        ok(web);
        // The repolicy read by the print is the one just created.
        assertEquals(repolicyNo, ((FcoRepolicyDto) web.attr("fcoRepolicyDto")).getRepolicyNo());
        List<?> treaties = (List<?>) web.attr("repolicyTreatyDtoList");
        // One treaty line, the quota share.
        assertEquals(1, treaties.size());
        // Its share is 40%.
        assertEquals(40, ((SplitFAbstractTreatyDto) treaties.get(0)).getShareRate(), 0.001);
        // sumShareRate is a formatted string. "100.0" means all the shares placed on the repolicy
        // add up to 100.
        assertEquals("100.0", web.attr("sumShareRate"));
    }

    /**
     * out-28: the endorsement list of RPTQS21 for 2021-07..09 in CNY: RPTRE0001 (40%, 4,000), RPTRE0002 (50%, 2,000, of
     * RPT建设乙 at the Anhui branch, endorsed 2021-08-01), then the total.
     */
    @Test
    public void out28EndorsementList() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        // Reads the seeded endorsements of RPTQS21 from July to September 2021. businessFlag
        // carries the currency CNY, and company and section are left blank.
        assertEquals("/result.jsp", web.post("/out/UIAccTtyReendorPrintFacade.do", "startDate", "2021-07-01", "endDate", "2021-09-30",
                "operateType", "", "treatyNo", "RPTQS21", "printType", "", "estimateAccPeriod", "", "comCode", "", "businessFlag", "CNY",
                "sectionNo", "", "includeSubCom", ""));
        ok(web);
        List<?> rows = (List<?>) web.attr("accTtyReendorList");
        // Two endorsement rows followed by a total row.
        assertEquals(3, rows.size());
        // The first row is RPTRE0001, an endorsement that changes the amount insured.
        AccTtyReendorDto row = (AccTtyReendorDto) rows.get(0);
        assertEquals("保额变更", row.getEndorType());
        // Share rates are formatted with six decimals and a percent sign.
        assertEquals("40.000000%", row.getTtyShareRate());
        assertEquals("4,000.00", row.getPremiumInTty());
        // The second row is RPTRE0002.
        row = (AccTtyReendorDto) rows.get(1);
        assertEquals("50.000000%", row.getTtyShareRate());
        assertEquals("RPT建设乙", row.getInsured());
        // comCode holds the company's name on this row, not a company code.
        assertEquals("安徽分公司", row.getComCode());
        // The endorsement date is compared through its string form.
        assertEquals("2021-08-01", String.valueOf(row.getEndorDate()));
        // The total row sums the premium in treaty: 4,000 + 2,000 = 6,000.
        assertEquals("6,000.00", ((AccTtyReendorDto) rows.get(2)).getPremiumInTty());
    }

    /** out-30: reendor RPTRE0001 splits 40% and 15% to the treaty (+4,000 on the quota share); its particulars list the two acceptors of line 391. */
    @Test
    public void out30ReendorSplitAndParticularsPrint() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        // Split print of reendor RPTRE0001 in class 03.
        assertEquals("/result.jsp", web.post("/out/UIReendorSplitPrintFacade.do", "reendorNo", "RPTRE0001", "classCode", "03"));
        ok(web);
        List<?> treaties = (List<?>) web.attr("reendorTreatyDtoList");
        // Two treaty lines for the reendor.
        assertEquals(2, treaties.size());
        // The first carries the premium change of 4,000, formatted with separator and two
        // decimals.
        assertEquals("4,000.00", ((FpoAbstractDto) treaties.get(0)).getPremiumChgStr());
        // As in the repolicy split, the shares placed add up to 100.
        assertEquals("100.0", web.attr("sumShareRate"));
        // Second step on the same reendor: the particulars print, with riskCode and endorNo blank.
        web.post("/out/UIReendorParticularsPrintFacade.do", "reendorNo", "RPTRE0001", "classCode", "03", "riskCode", "", "endorNo", "");
        ok(web);
        // The particulars carry the endorsement's description.
        assertEquals("保额变更", ((FpoReendorDto) web.attr("fpoReendorDto")).getEndorDesc());
        // The facultative lines arrive as a Collection and are copied for index access.
        List<?> fac = new java.util.ArrayList<Object>((Collection<?>) web.attr("fcoFacDtoList"));
        assertEquals(2, fac.size());
        // The first acceptor's signed line is 3; the second is not checked here.
        assertEquals(3, ((FcoFacDto) fac.get(0)).getSignedLine(), 0.001);
    }

    /**
     * out-27: the export of the facultative lines paid up to 2021-09-30: RPTR0001's line 391 (5%, 2,000 of 40,000) with its
     * two acceptors, and reendor RPTRE0002's (10%, 2,000).
     */
    @Test
    public void out27RepolicyExport() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        // Lists the facultative lines paid up to 2021-09-30. startDateTag "<=" is posted with the
        // date, and every other tag and filter is blank.
        assertEquals("/result.jsp", web.post("/out/UIAccRepolicyReendorListFacade.do", "outType", "", "accPayDate", "2021-09-30",
                "comCode", "", "classCode", "", "riskCode", "", "currency", "", "startDateTag", "<=", "comCodeTag", "", "classCodeTag", "",
                "riskCodeTag", "", "currencyTag", ""));
        ok(web);
        // Repolicy lines and reendor lines come back in separate attributes.
        List<?> rows = (List<?>) web.attr("repolicyPrintDtos");
        assertEquals(1, rows.size());
        RepolicyReendorPrintDto row = (RepolicyReendorPrintDto) rows.get(0);
        // The facultative premium of 2,000 is 5% of the policy's 40,000 premium on the next line.
        assertEquals(2000, row.getFacPremium(), 0.001);
        assertEquals(40000, row.getPremium(), 0.001);
        // The line's two acceptors hang off it as a nested list.
        assertEquals(2, row.getReinsurerDto().size());
        // The reendor list holds one line, RPTRE0002's, also of 2,000.
        rows = (List<?>) web.attr("reendorPrintDtos");
        assertEquals(1, rows.size());
        assertEquals(2000, ((RepolicyReendorPrintDto) rows.get(0)).getFacPremium(), 0.001);
    }

    /** out-31: the treaty shell page opens empty; the print conditions of the policy prints (type P) list reports A01 and 04. */
    @Test
    public void out31ReportConditionsAndShell() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        // type Show opens the treaty page. Only the presence of its form bean is checked.
        web.post("/out/UITreatyAccFacade.do", "type", "Show");
        ok(web);
        assertNotNull(web.attr("fhTreatyListForm"));
        // The type is posted as "P " with a trailing space, and the assertions expect the P
        // reports for it.
        web.post("/out/UIPrintConditionFacade.do", "type", "P ");
        ok(web);
        Collection<?> reports = (Collection<?>) web.attr("fxReportDtoList");
        // Two report definitions are listed for this type.
        assertEquals(2, reports.size());
        // A01 comes first in the collection's iteration order; the second report is not checked.
        assertEquals("A01", ((com.sylarix.reins.utility.dto.domain.FxReportDto) reports.iterator().next()).getReportCode());
    }

    /**
     * out-29: claim prints rest on the recovery: the split print is for payments only (a recovery of the claim
     * estimate, claim no = pay no, is refused with -23009), the calculation notice needs facultative shares (a
     * treaty-only recovery is refused with -8020), and the recovery list of the payment is read; the seed's recovery
     * R05L001 splits its 100,000 paid (all of it its own, base rate 100%) into the quota share's and the retention's lines.
     */
    @Test
    public void out29ClaimPrintRules() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        // Policy PO2920260001, its repolicy and the approval (apptype A) come first, so that a
        // recovery can be made from a claim on the policy.
        OutJobsSupport.policy("PO2920260001");
        String repolicyNo = OutRepolicyJobsTest.createRepolicy(web, "PO2920260001");
        web.post("/out/UIRepolicyApproveFacade.do", "apptype", "A", "chooseflag", "", "chooseflag", repolicyNo);
        // The claim LO2920260001 is seeded on that policy.
        OutJobsSupport.claim("LO2920260001", "PO2920260001");
        // Creates the recovery of claim LO2920260001 for danger unit 1. Each list field is posted
        // as a blank followed by the chosen value.
        web.post("/out/UICreateRepayFacade.do", "checkFlag", "1", "chooseflag", "", "chooseflag", "LO2920260001",
                "dangerNo", "", "dangerNo", "1", "reinsureFlag", "", "reinsureFlag", "0", "certiNoEnds", "", "certiNoEnds", "nohave");
        ok(web);
        // The recovery's number is read back by claim number.
        String repayNo = one("SELECT RepayNo FROM FloRepay WHERE ClaimNo = 'LO2920260001'");
        web.post("/out/UISplitRepayPrintFacade.do", "repayNo", repayNo);
        // error(web) returns the exception the action raised. The cast to UserException is needed
        // to read its error message, which must hold -23009.
        assertTrue(((UserException) OutJobsSupport.error(web)).getErrorMessage().contains("-23009"));
        web.post("/out/UIFacRepayCalcNoticePrintFacade.do", "repayNo", repayNo);
        // The calculation notice of the same recovery fails with -8020.
        assertTrue(((UserException) OutJobsSupport.error(web)).getErrorMessage().contains("-8020"));
        web.post("/out/UIFacRepayCalcNoticePrintFacade.do", "repayNo", "NOSUCHREPAY");
        // A recovery number with no row fails earlier, with -8001.
        assertTrue(((UserException) OutJobsSupport.error(web)).getErrorMessage().contains("-8001"));
        // The recovery list is keyed by the recovery's PayNo, read from FloRepay, not by its
        // RepayNo.
        web.post("/out/UIRepayPrintListResultFacade.do", "payNo", one("SELECT PayNo FROM FloRepay WHERE RepayNo = ?", repayNo));
        ok(web);
        // Only the list's presence is checked for this payment.
        assertNotNull(web.attr("repayPrintList"));
        // The seed's R05L001 is a payment, so its split print succeeds.
        web.post("/out/UISplitRepayPrintFacade.do", "repayNo", "R05L001");
        ok(web);
        SplitRepayPrintDto split = (SplitRepayPrintDto) web.attr("splitRepayForm");
        // sumPayFee and myPay are both 100,000: the whole payment is the company's own.
        assertEquals(100000, split.getSumPayFee(), 0.01);
        assertEquals(100000, split.getMyPay(), 0.01);
        // The abstract list holds two lines, which out29SplitRepayShares sets at 30% and 70%.
        assertEquals(2, split.getFloAbstractList().size());
    }

    /**
     * out-28: the treaty's reinsurer list prints the accepters and, apart, each broker with the final reinsurers behind it;
     * the total adds the brokers' shares to the accepters'.
     */
    @Test
    public void out28TreatyReinsList() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        // Accepter R28A takes 60% with brokerFlag 0.
        sql("INSERT INTO FhReins (treatyNo, reinsCode, reinsName, shareRate, brokerFlag) VALUES ('PR28R', 'R28A', 'accepter A', 60, '0')");
        // Broker B28 takes 40% with brokerFlag 1.
        sql("INSERT INTO FhReins (treatyNo, reinsCode, reinsName, shareRate, brokerFlag) VALUES ('PR28R', 'B28', 'broker B', 40, '1')");
        // B28 passes its 40% on to final reinsurers R28X (25%) and R28Y (15%); 25 + 15 = 40.
        sql("INSERT INTO FhFinalReins (treatyNo, ReinsCode, FReinsCode, FReinsName, ShareRate) VALUES ('PR28R', 'B28', 'R28X', 'final X', 25)");
        sql("INSERT INTO FhFinalReins (treatyNo, ReinsCode, FReinsCode, FReinsName, ShareRate) VALUES ('PR28R', 'B28', 'R28Y', 'final Y', 15)");
        web.post("/out/UITreatyReinsListPrintFacade.do", "treatyNo", "PR28R");
        ok(web);
        // fhReinsShareRate sums only the accepters (60.0000). totalStr adds the broker's 40 for
        // 100.0000. Both print with four decimals.
        assertEquals("60.0000", web.attr("fhReinsShareRate"));
        assertEquals("100.0000", web.attr("totalStr"));
        List<?> accepters = (List<?>) web.attr("fhReinsDtoList");
        // The broker is kept out of the accepter list.
        assertEquals(1, accepters.size());
        assertEquals("R28A", ((FhReinsDto) accepters.get(0)).getReinsCode());
        List<?> brokers = (List<?>) web.attr("fhBrokerDtoList");
        // And the broker list holds only B28.
        assertEquals(1, brokers.size());
        FhBrokerDto broker = (FhBrokerDto) brokers.get(0);
        assertEquals("B28", broker.getReinsCode());
        // The broker row carries its two final reinsurers as a nested list.
        assertEquals(2, broker.getFhReinsDtoList().size());
    }

    /**
     * out-27: the facultative bills chosen for print (bill, instalment, currency) are listed with the risk's name, the
     * premium, commission and withheld VAT of their items, and take the next print serial number; the reinsurer's
     * address heads the print.
     */
    @Test
    public void out27FacultativeBillPrint() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        // Repolicy R27F1 of policy P27F1 on risk 0101, which both bills name.
        sql("INSERT INTO FcoRepolicy (PolicyNo, RepolicyNo, DangerNo, RiskCode) VALUES ('P27F1', 'R27F1', 1, '0101')");
        // Reinsurer R27F, valid, with EAddr "London"; the print returns that address in reinsInfo.
        sql("INSERT INTO PrpDReins (ReinsCode, LongName, ShortName, ReinsType, ValidStatus, CountryName, EAddr) VALUES ('R27F', 'Fac Re',"
                + " 'FR', '1', '1', 'UK', 'London')");
        // Two bills, each array holding accNo, premium item, commission item and balance: 1000 −
        // 150 = 850 and 500 − 75 = 425.
        String[][] bills = {{"OFR27F000001", "1000", "150", "850"}, {"OFR27F000002", "500", "75", "425"}};
        for (String[] b : bills) {
            // Each bill is an account of accType '10' and kind 'P' on repolicy R27F1 for reinsurer
            // R27F, with its balance from b[3] and no outstanding loss.
            sql("INSERT INTO FzAcc (AccNo, AccType, OptType, Flag, AccKind, RepolicyNo, RiskCode, ComCode, ComName, UwYear, ReinsCode,"
                    + " Currency, Balance, OsLoss) VALUES (?, '10', '0', '0000000000', 'P', 'R27F1', '0101', '00000000', '总公司', '2026', 'R27F',"
                    + " 'CNY', ?, 0)", b[0], b[3]);
            // One instalment row per bill (serial 1, payTimes 1, unsettled). The print's serial
            // number is later read from this table.
            sql("INSERT INTO FzPlanMain (AccNo, SerialNo, PayTimes, SettleStatus, ReinsCode, Currency, Balance) VALUES (?, 1, 1, '0', 'R27F',"
                    + " 'CNY', ?)", b[0], b[3]);
            // Item 01 carries the premium b[1].
            sql("INSERT INTO FzItem (accNo, ItemNo, itemCode, ItemValue, Currency, Flag) VALUES (?, 1, '01', ?, 'CNY', '0')", b[0], b[1]);
            // Item 02 carries the commission b[2].
            sql("INSERT INTO FzItem (accNo, ItemNo, itemCode, ItemValue, Currency, Flag) VALUES (?, 2, '02', ?, 'CNY', '0')", b[0], b[2]);
        }
        // A third item on the first bill only: code 08 of 6 with flag '1', which prints as
        // withheld VAT.
        sql("INSERT INTO FzItem (accNo, ItemNo, itemCode, ItemValue, Currency, Flag) VALUES ('OFR27F000001', 3, '08', 6, 'CNY', '1')");
        // Each chosen bill is posted as accNo||instalment||currency, here instalment 1 in CNY.
        // operateType print with accType 10 and reinsurer R27F selects the print.
        assertEquals("/result.jsp", web.post("/out/UIAccFacQueryFacade.do", "operateType", "print", "reinsCode", "R27F", "accType", "10",
                "BusinessNoList", "", "accNo", "OFR27F000001||1||CNY", "accNo", "OFR27F000002||1||CNY", "reinsName", "", "queryType", "",
                "IncludeSubCompany", "", "comCode", "", "currency", "", "uwYear", "", "payDate", "", "facSerialNo", "", "facFlag", ""));
        ok(web);
        // The rows arrive as a Collection named collection and are copied for index access.
        List<?> bill = new java.util.ArrayList<Object>((Collection<?>) web.attr("collection"));
        assertEquals(2, bill.size());
        // The first row is OFR27F000001's.
        AccFacQueryDto first = (AccFacQueryDto) bill.get(0);
        // riskCode holds the risk's name for 0101, not the code.
        assertEquals("财产基本险", first.getRiskCode());
        assertEquals(1000, first.getRiPremium(), 0.001);
        assertEquals(150, first.getRiCommission(), 0.001);
        // The code-08 item shows as vatWithHolding 6 on the first bill; the second bill has none.
        assertEquals(6, first.getVatWithHoldIng(), 0.001);
        assertEquals(850, first.getBalance(), 0.001);
        // Both bills printed together share one serial number.
        assertEquals(first.getFacSerialNo(), ((AccFacQueryDto) bill.get(1)).getFacSerialNo());
        // That serial is the highest FacSerialNo in FzPlanMain after the print. The CAST makes the
        // query return an integer, whose string form is compared with String.valueOf of the
        // serial.
        assertEquals(String.valueOf(first.getFacSerialNo()), one("SELECT CAST(max(FacSerialNo) AS INT) FROM FzPlanMain"));
        assertEquals(75, ((AccFacQueryDto) bill.get(1)).getRiCommission(), 0.001);
        // reinsInfo is a String array; index 1 holds the reinsurer's address.
        assertEquals("London", ((String[]) web.attr("reinsInfo"))[1]);
    }

    /**
     * out-28: the batch print of a treaty's bills finds the generated estimated bill (no reinsurer chosen: all of them);
     * the outstanding-loss list of surplus treaty RSEED21 lists the open claims of the half year and sums their
     * outstanding and the treaty's part; it and the paid-loss list of the second quarter print each claim's policy,
     * insured, damage date and company.
     */
    @Test
    public void out28BatchAndOutstandingLossPrints() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        // Generates the February 2024 estimated bill of PR28B the same way out27PrintTreatyBill
        // does for PR28A.
        OutBillJobsTest.treaty("PR28B");
        web.post("/out/UIAccGenFacade.do", "acctype", "TB", "accKind", "I", "chooseflag", "", "chooseflag", "on",
                "treatyNoS", "PR28B", "sectionNo", "", "estimateAccPeriod", "2024-02M", "startDate", "2024-02-01", "endDate", "2024-02-29");
        assertEquals("/result.jsp", web.post("/out/UIAccTtyBatchPrintFacade.do", "printType", "BatchB", "treatyNo", "PR28B",
                "sectionNo", "", "reinscode", "", "acckindradio", "I", "estimateAccPeriod", "2024-02M", "includeSubCom", "1", "comCode", ""));
        ok(web);
        List<?> prints = (List<?>) web.attr("accPrintList");
        // One bill prints, with the 16000.00 credit sum seen in out27, and the period is echoed
        // back in accPeriod.
        assertEquals(1, prints.size());
        assertEquals("16000.00", ((AccPrintDto) prints.get(0)).getFzAccDto().getSumValueC());
        assertEquals("2024-02M", web.attr("accPeriod"));
        // Outstanding-loss list of seed treaty RSEED21 for the first half of 2026 in CNY.
        web.post("/out/UIAccTtyRepayOSLossPrintFacade.do", "startDate", "2026-01-01", "endDate", "2026-06-30", "treatyNo", "RSEED21",
                "estimateAccPeriod", "", "comCode", "", "businessFlag", "CNY", "sectionNo", "", "includeSubCom", "");
        ok(web);
        List<?> os = (List<?>) web.attr("accTtyRepayOSLossList");
        // Two open claims and a total row.
        assertEquals(3, os.size());
        assertEquals("RSEEDC03", ((AccTtyRepayOSLossDto) os.get(1)).getPayNo());
        // The total row is marked by serialNo "Total".
        AccTtyRepayOSLossDto total = (AccTtyRepayOSLossDto) os.get(2);
        assertEquals("Total", total.getSerialNo());
        // The total outstanding is 17,500.00, of which the treaty's part of 7,000.00 is 40%.
        assertEquals("17,500.00", total.getOSLossOrig());
        assertEquals("7,000.00", total.getOSInTty());
        // Paid-loss list of RSEED21 for the second quarter of 2026 in CNY, with print kind N and
        // no print limit.
        web.post("/out/UIAccTtyRepayLossPrintFacade.do", "startDate", "2026-04-01", "endDate", "2026-06-30", "treatyNo", "RSEED21",
                "sectionNo", "", "estimateAccPeriod", "", "accPrintkindradio", "N", "businessFlag", "CNY", "printLimitValue", "");
        ok(web);
        // The first paid row and, next line, the first open row.
        AccTtyRepayLossDto paid = (AccTtyRepayLossDto) ((List<?>) web.attr("accTtyRepayLossList")).get(0);
        AccTtyRepayOSLossDto open = (AccTtyRepayOSLossDto) os.get(0);
        assertEquals("RSEEDC01", paid.getPayNo());
        // For each of the two rows, policy, insured, loss date and company are joined with spaces.
        // Both must read the same string, so both lists describe claim policy RSEEDP02 alike.
        for (String[] row : new String[][] {{paid.getPolicyNo(), paid.getInsured(), paid.getLossDate().toString(), paid.getCenterName()},
                {open.getPolicyNo(), open.getInsured(), open.getLossDate().toString(), open.getCenterName()}}) {
            assertEquals("RSEEDP02 Seed Insured Two 2026-03-01 总公司", String.join(" ", row));
        }
    }

    /**
     * out-28: the batch list of the estimated treaty bills of a month (all companies) gives each treaty's section with its
     * premium, commission, tax, loss and balance from the bill items, a subtotal per treaty and the total.
     */
    @Test
    public void out28TreatyBatchList() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        // Two treaties from the shared helper, PR28S and PR28T.
        OutBillJobsTest.treaty("PR28S");
        OutBillJobsTest.treaty("PR28T");
        // Each gets its February 2024 estimated bill through the same generation post.
        for (String treatyNo : new String[] {"PR28S", "PR28T"}) {
            web.post("/out/UIAccGenFacade.do", "acctype", "TB", "accKind", "I", "chooseflag", "", "chooseflag", "on", "treatyNoS", treatyNo,
                    "sectionNo", "", "estimateAccPeriod", "2024-02M", "startDate", "2024-02-01", "endDate", "2024-02-29");
        }
        // TtyBatch list of the estimated bills (accKind I) of 2024-02M with sub-companies
        // included. Treaty, company and currency are blank, so other treaties' bills of the month
        // also appear.
        assertEquals("/result.jsp", web.post("/out/UIAccTtyListPrintFacade.do", "printType", "TtyBatch", "PrintKind", "T",
                "treatyNo", "", "refNo", "", "estimateAccPeriod", "2024-02M", "comCode", "", "currency", "", "includeSubCom", "1",
                "treatyNoC", "", "acckindradio", "", "accPeriod", "", "sectionNo", "", "reinsCode", "", "outType", "", "accKind", "I", "reins", ""));
        ok(web);
        // The attribute is a list of row lists; the first holds the batch rows.
        List<?> rows = (List<?>) ((List<?>) web.attr("accTtyBatchPrintList")).get(0);
        // s becomes the index of the first PR28S row. The loop ends once it is found; if PR28S is
        // missing, s stays −1 and rows.get(−1) throws.
        int s = -1;
        for (int i = 0; i < rows.size() && s < 0; i++) {
            s = "PR28S".equals(((AccTtyBDto) rows.get(i)).getTreatyNo()) ? i : -1;
        }
        // PR28S's section row: section A, "fire", company name "总公司全辖".
        AccTtyBDto section = (AccTtyBDto) rows.get(s);
        assertEquals("A", section.getSectionNo());
        assertEquals("fire", section.getSectionCDesc());
        assertEquals("总公司全辖", section.getComName());
        // Premium 16000 less commission 4000, tax 160 and loss 2000 gives the 9840 balance: 16000
        // − 4000 − 160 − 2000 = 9840.
        assertEquals(16000, section.getPremium(), 0.001);
        assertEquals(4000, section.getComm(), 0.001);
        assertEquals(160, section.getTax(), 0.001);
        assertEquals(2000, section.getLoss(), 0.001);
        assertEquals(9840, section.getBalance(), 0.001);
        // A subtotal row "小计" follows each treaty, then the next treaty's section.
        assertEquals("小计", ((AccTtyBDto) rows.get(s + 1)).getTreatyNo());
        assertEquals("PR28T", ((AccTtyBDto) rows.get(s + 2)).getTreatyNo());
        // PR28T comes next with the same 9840 balance.
        assertEquals(9840, ((AccTtyBDto) rows.get(s + 2)).getBalance(), 0.001);
        // The total row is last.
        AccTtyBDto total = (AccTtyBDto) rows.get(rows.size() - 1);
        assertEquals("合计", total.getTreatyNo());
        // The total is compared with 2 × 9840 = 19680 through >=, so other estimated bills of
        // 2024-02M in the list can raise it without failing.
        assertTrue(total.getBalance() >= 19680);
    }

    /**
     * out-28: the paid-loss list of a treaty (all sections: the form posts a blank section) prints each closed claim's
     * recovery with the claim's 50,000 and the treaty's 40% (20,000), and totals them.
     */
    @Test
    public void out28PaidLossList() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        OutBillJobsTest.treaty("PR28L");
        OutJobsSupport.policy("PO2820260001");
        // Moves the policy's trial rows from QS2026T01 to PR28L, so the treaty of the recoveries
        // made below is PR28L.
        sql("UPDATE PrpCreinsTrial SET TreatyNo = 'PR28L' WHERE PolicyNo = 'PO2820260001' AND TreatyNo = 'QS2026T01'");
        // All of the policy's share rows move to PR28L.
        sql("UPDATE PrpCreinsShare SET TreatyNo = 'PR28L' WHERE PolicyNo = 'PO2820260001'");
        // The repolicy is created and then approved with apptype A.
        String repolicyNo = OutRepolicyJobsTest.createRepolicy(web, "PO2820260001");
        web.post("/out/UIRepolicyApproveFacade.do", "apptype", "A", "chooseflag", "", "chooseflag", repolicyNo);
        // Two claims, LO2820260001 and LO2820260002, on the same policy.
        for (String n : new String[] {"1", "2"}) {
            String claimNo = "LO282026000" + n;
            OutJobsSupport.claim(claimNo, "PO2820260001");
            // Each claim's trial rows on QS2026T01 move to PR28L as well.
            sql("UPDATE PrpLreinsTrial SET TreatyNo = 'PR28L' WHERE ClaimNo = ? AND TreatyNo = 'QS2026T01'", claimNo);
            // Its share rows move to PR28L and get PayType '0'.
            sql("UPDATE PrpLreinsShare SET TreatyNo = 'PR28L', PayType = '0' WHERE ClaimNo = ?", claimNo);
            // Each claim gets a registration "RG" plus its claim number, reported 2026-03-03.
            sql("INSERT INTO PrpLregist (RegistNo, ReportDate) VALUES (?, DATE '2026-03-03')", "RG" + claimNo);
            // The claim is tied to that registration and closed (EndCaseFlag '1') on 2026-04-10.
            // That date lies inside the April window posted below and prints as the settle date.
            sql("UPDATE PrpLclaim SET RegistNo = ?, EndCaseFlag = '1', EndCaseDate = DATE '2026-04-10' WHERE ClaimNo = ?", "RG" + claimNo, claimNo);
            // Creates the recovery of the claim for danger unit 1, posted the same way as in
            // out29ClaimPrintRules.
            web.post("/out/UICreateRepayFacade.do", "checkFlag", "1", "chooseflag", "", "chooseflag", claimNo, "dangerNo", "", "dangerNo", "1",
                    "reinsureFlag", "", "reinsureFlag", "0", "certiNoEnds", "", "certiNoEnds", "nohave");
            ok(web);
            // Checks the new recovery through /repay.do (operateType check, queryType A), reading
            // its number back by claim.
            web.post("/repay.do", "operateType", "check", "queryType", "A", "chooseFlag", "", "chooseFlag",
                    one("SELECT RepayNo FROM FloRepay WHERE ClaimNo = ?", claimNo), "pageNo", "1");
            ok(web);
        }
        // Paid-loss list of PR28L for April 2026 in CNY. The blank sectionNo covers every section.
        assertEquals("/result.jsp", web.post("/out/UIAccTtyRepayLossPrintFacade.do", "startDate", "2026-04-01", "endDate", "2026-04-30",
                "treatyNo", "PR28L", "sectionNo", "", "estimateAccPeriod", "", "accPrintkindradio", "N", "businessFlag", "CNY", "printLimitValue", ""));
        ok(web);
        List<?> rows = (List<?>) web.attr("accTtyRepayLossList");
        // Two claim rows and the total.
        assertEquals(3, rows.size());
        AccTtyRepayLossDto first = (AccTtyRepayLossDto) rows.get(0);
        // The first row is the first claim; payNo shows its claim number.
        assertEquals("LO2820260001", first.getPayNo());
        // Each claim shows its 50,000 in full and 20,000 for the treaty, that is 40%.
        assertEquals("50,000.00", first.getLossOrig());
        assertEquals("20,000.00", first.getLossInTty());
        assertEquals("2026-04-10", first.getSettleDate().toString());
        // The total row is marked by serialNo "Total".
        AccTtyRepayLossDto total = (AccTtyRepayLossDto) rows.get(2);
        assertEquals("Total", total.getSerialNo());
        // Totals: 2 × 50,000 = 100,000 and 2 × 20,000 = 40,000.
        assertEquals("100,000.00", total.getLossOrig());
        assertEquals("40,000.00", total.getLossInTty());
    }

    /**
     * out-28 on the seed: QS2024B01's February bills print as the reinsurers' batch (OBR1 and OBR2, balance 4920 each) and the
     * first quarter's branch bill list (LB: the bill split by its items, premium 16000, commission -4000, then the total); the
     * premium bordereau of 2024's treaties in CNY lists both repolicies with their units (0102: 4,800,000) and surplus premium.
     */
    @Test
    public void out28SeedQuotaSharePrints() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        // OutBillJobsTest.seedBills prepares the seed's bills before the prints below read them.
        OutBillJobsTest.seedBills(web);
        // BatchR print of QS2024B01 for period 2024-02M and kind G, with the reinsurer blank.
        web.post("/out/UIAccTtyBatchPrintFacade.do", "printType", "BatchR", "treatyNo", "QS2024B01", "sectionNo", "", "startDate", "",
                "endDate", "", "reinscode", "", "acckindradio", "G", "estimateAccPeriod", "", "accPeriod", "2024-02M", "includeSubCom", "",
                "comCode", "", "remarks", "", "endorFlag", "", "excel", "");
        ok(web);
        List<?> prints = (List<?>) web.attr("accPrintList");
        // Two reinsurer bills are printed.
        assertEquals(2, prints.size());
        // The second's balance is 4920, half of the 9840 of the treaty bill.
        assertEquals(4920, ((AccPrintDto) prints.get(1)).getFzAccDto().getBalance(), 0.001);
        // LB list of the branch bills of QS2024B01 for quarter 2024-01Q.
        web.post("/out/UIAccTtyListPrintFacade.do", "printType", "LB", "PrintKind", "", "treatyNo", "QS2024B01", "refNo", "", "comCode", "",
                "currency", "", "includeSubCom", "", "treatyNoC", "", "acckindradio", "", "accPeriod", "2024-01Q", "sectionNo", "",
                "reinsCode", "", "outType", "", "accKind", "", "reins", "");
        ok(web);
        // The rows arrive as a Collection and are copied for index access.
        List<?> rows = new java.util.ArrayList<Object>((Collection<?>) web.attr("accTtyBList"));
        assertEquals(2, rows.size());
        assertEquals(16000, ((AccTtyBDto) rows.get(0)).getPremium(), 0.001);
        // The bill's item row shows premium 16000 and commission as a negative −4000.
        assertEquals(-4000, ((AccTtyBDto) rows.get(0)).getComm(), 0.001);
        // The second row is the total, whose uBalance is 9840.
        assertEquals(9840, ((AccTtyBDto) rows.get(1)).getUBalance(), 0.001);
        // Premium bordereau of treaty year 2024 for February 2024 in CNY, every other filter
        // blank.
        web.post("/out/UIAccTtyRepolicyPrintFacade.do", "startDate", "2024-02-01", "endDate", "2024-02-29", "acckindradio", "",
                "operateType", "", "treatyNo", "", "printType", "", "refNo", "", "accPeriod", "", "estimateAccPeriod", "", "sectionNo", "",
                "outType", "", "reportType", "", "minMoney", "", "printAmount", "", "reinsCode", "", "comCode", "", "treatyYear", "2024",
                "businessFlag", "CNY", "accPrintkindradio", "", "includeSubCom", "");
        ok(web);
        rows = (List<?>) web.attr("accTtyRepolicyDtoList");
        // Two rows, one per repolicy.
        assertEquals(2, rows.size());
        // The second row, repolicy unit of P2024B01B.
        AccTtyRepolicyDto unit = (AccTtyRepolicyDto) rows.get(1);
        assertEquals("P2024B01B", unit.getPolicyNo());
        // Amount and surplus premium are plain strings without separators or decimals.
        assertEquals("4800000", unit.getAmount());
        assertEquals("6000", unit.getYiE());
    }

    /** out-28: a user whose grade holds no treaty print power gets no cession list of the treaties. */
    @Test
    public void out28RepolicyListNeedsPrintPower() throws Exception {
        // Seeds clerk PR28U at company 00000000, valid.
        sql("INSERT INTO PrpDuser (UserCode, UserName, Password, ComCode, ValidStatus) VALUES ('PR28U', 'clerk',"
                + " '21232F297A57A5A743894A0E4A801FC3', '00000000', '1')");
        // Its grade PR28G at the same company.
        sql("INSERT INTO UtiUserGrade (UserCode, ComCode, GradeCode, ValidStatus) VALUES ('PR28U', '00000000', 'PR28G', '1')");
        // The grade holds only the task reins.reinsout.query.
        sql("INSERT INTO UtiGradeTask (GradeCode, TaskCode) VALUES ('PR28G', 'reins.reinsout.query')");
        // This session is not logged in through login().
        WebTestSupport web = new WebTestSupport();
        // Logs on through the logon action as PR28U with its company.
        web.post("/admin/UILogonFacade.do", "system", "O", "prpDuserUserCode", "PR28U", "prpDuserPassword", "admin",
                "prpDuserComCode", "00000000");
        // The same bordereau post as in out28SeedQuotaSharePrints.
        web.post("/out/UIAccTtyRepolicyPrintFacade.do", "startDate", "2024-02-01", "endDate", "2024-02-29", "acckindradio", "",
                "operateType", "", "treatyNo", "", "printType", "", "refNo", "", "accPeriod", "", "estimateAccPeriod", "", "sectionNo", "",
                "outType", "", "reportType", "", "minMoney", "", "printAmount", "", "reinsCode", "", "comCode", "", "treatyYear", "2024",
                "businessFlag", "CNY", "accPrintkindradio", "", "includeSubCom", "");
        // The error the action raised, or null if there was none.
        Throwable t = OutJobsSupport.error(web);
        // The error must name the task reins.reinsout.ttyacc.print.inside. String.valueOf(t) is
        // the failure message, so a missing error shows as "null".
        assertTrue(String.valueOf(t), t != null && t.toString().contains("reins.reinsout.ttyacc.print.inside"));
    }

    /**
     * out-31: the treaty statistics print takes the chosen treaties (a list after the form's blank first value); for the seed's
     * QS2024B01 in 2024 the statistics by year (2) give premium 16000, commission 4000 and paid 2000, the statement (3) its lines.
     */
    @Test
    public void out31TreatyReportTreaties() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        // TreatyReport1 of QS2024B01 over 2024 with optTypeE 1. chooseFlag is a blank, then the
        // chosen treaty.
        assertEquals("/result.jsp", web.post("/out/UITreatyReportFacade.do", "payDateStart", "2024-01-01", "payDateEnd", "2024-12-31",
                "bizeType", "TreatyReport1", "chooseFlag", "", "chooseFlag", "QS2024B01", "optTypeE", "1"));
        ok(web);
        // Only the list's presence is checked for report 1.
        assertNotNull(web.attr("treatyReportPrintList"));
        // TreatyReport2 over the same year and treaty.
        web.post("/out/UITreatyReportFacade.do", "payDateStart", "2024-01-01", "payDateEnd", "2024-12-31", "bizeType", "TreatyReport2",
                "chooseFlag", "", "chooseFlag", "QS2024B01");
        ok(web);
        // The first year line of report 2.
        TreatyReportPrintDto year = (TreatyReportPrintDto) ((List<?>) web.attr("treatyReportPrintList")).get(0);
        // Premium 16000, commission 4000 and paid 2000 of QS2024B01 in 2024.
        assertEquals(16000, year.getPremium(), 0.001);
        assertEquals(4000, year.getCommission(), 0.001);
        assertEquals(2000, year.getPaid(), 0.001);
        // TreatyReport3 over the same year and treaty.
        web.post("/out/UITreatyReportFacade.do", "payDateStart", "2024-01-01", "payDateEnd", "2024-12-31", "bizeType", "TreatyReport3",
                "chooseFlag", "", "chooseFlag", "QS2024B01");
        ok(web);
        // endDate echoes the posted payDateEnd.
        assertEquals("2024-12-31", web.attr("endDate"));
        List<?> lines = (List<?>) web.attr("treatyReportPrintList");
        // Five statement lines.
        assertEquals(5, lines.size());
        // Index 2 holds 160.
        assertEquals(160, ((TreatyReportPrintDto) lines.get(2)).getPremium(), 0.001);
        // Index 3 is titled "Losses Paid" and carries the 2000 paid in its premium field.
        assertEquals("Losses Paid", ((TreatyReportPrintDto) lines.get(3)).getTitle());
        assertEquals(2000, ((TreatyReportPrintDto) lines.get(3)).getPremium(), 0.001);
    }

    /** PrpDReins rows for two facultative reinsurers of the print tests (their names print on notices and slips). */
    static void reinsurers(String a, String b) throws Exception {
        // Inserts reinsurer a as "Print Re One" and b as "Print Re Two", both valid ('1').
        // arrangeFac posts these same names, so the two must stay in step.
        sql("INSERT INTO PrpDReins (ReinsCode, LongName, ShortName, FacFax, EAddr, ValidStatus) VALUES (?, 'Print Re One', 'One', '0101', 'One Road', '1')", a);
        sql("INSERT INTO PrpDReins (ReinsCode, LongName, ShortName, FacFax, EAddr, ValidStatus) VALUES (?, 'Print Re Two', 'Two', '0202', 'Two Road', '1')", b);
    }

    /** out-08 steps: the policy's repolicy is arranged with the two reinsurers (20% and 10%), submitted; returns its number. */
    static String facRepolicy(WebTestSupport web, String policyNo, String a, String b) throws Exception {
        // Creates the policy's repolicy through OutRepolicyJobsTest first.
        String repolicyNo = OutRepolicyJobsTest.createRepolicy(web, policyNo);
        // Arranges it with a and b, with addretflag "0".
        arrangeFac(web, repolicyNo, a, b, "0");
        return repolicyNo;
    }

    /** out-08 steps: the repolicy is arranged with the two reinsurers (20% and 10%) and submitted; addretflag T retains the rest. */
    static void arrangeFac(WebTestSupport web, String repolicyNo, String a, String b, String addretflag) throws Exception {
        // Runs three posts in order: load the repolicy (type Add), calculate the lines (caltype
        // L), then post the arrangement (arrangetype S). Each post is followed by ok.
        web.post("/out/UIRepolicyGetFacade.do", "type", "Add", "chooseflag", "", "chooseflag", repolicyNo);
        ok(web);
        web.post("/out/UIRepolicyCalFacade.do", "caltype", "L", "flag7", "0",
                "fcoFacReinsCode", "", "fcoFacReinsCode", a, "fcoFacReinsCode", b,
                "fcoFacReinsName", "", "fcoFacReinsName", "Print Re One", "fcoFacReinsName", "Print Re Two",
                "fcoFacFReinsCode", "", "fcoFacFReinsCode", a, "fcoFacFReinsCode", b,
                "fcoFacFReinsName", "", "fcoFacFReinsName", "Print Re One", "fcoFacFReinsName", "Print Re Two",
                "fcoFacPayCode", "", "fcoFacPayCode", a, "fcoFacPayCode", b,
                "fcoFacPayName", "", "fcoFacPayName", "Print Re One", "fcoFacPayName", "Print Re Two",
                "fcoFacOfferedLine", "", "fcoFacOfferedLine", "20", "fcoFacOfferedLine", "10",
                "fcoFacSignedLine", "", "fcoFacSignedLine", "20", "fcoFacSignedLine", "10",
                "fcoFacOfferedComm", "", "fcoFacOfferedComm", "15", "fcoFacOfferedComm", "15",
                "fcoFacSignedComm", "", "fcoFacSignedComm", "15", "fcoFacSignedComm", "15",
                "fcoFacTaxRate", "", "fcoFacTaxRate", "0", "fcoFacTaxRate", "0",
                "fcoFacOthRate", "", "fcoFacOthRate", "0", "fcoFacOthRate", "0",
                "fcoFacRate", "", "fcoFacRate", "3", "fcoFacRate", "3",
                "commitFlag1", "", "commitFlag1", "1", "commitFlag1", "1",
                "fcoFacCommitDate", "", "fcoFacCommitDate", "2026-01-01", "fcoFacCommitDate", "2026-01-01",
                "currencyFlag1", "", "currencyFlag1", "0", "currencyFlag1", "0",
                "facFlag1", "", "facFlag1", "0", "facFlag1", "0");
        ok(web);
        // addretflag comes from the caller; facRepolicy passes "0".
        web.post("/out/UIRepolicyPostFacade.do", "arrangetype", "S", "addretflag", addretflag);
        ok(web);
    }

    /**
     * out-30: the particulars of a repolicy arranged with two facultative reinsurers print with the policy's enquiry;
     * the slip of the enquiry (repolicy print, one danger unit) takes the danger unit's sum insured and premium and lists
     * the reinsurers' answers by name.
     */
    @Test
    public void out30ParticularsAndSlipPrint() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        reinsurers("PRT30A", "PRT30B");
        OutJobsSupport.policy("PO3020260002");
        // Sets OthFlag on the policy's proposal TPO3020260002 before the slip reads it.
        sql("UPDATE PrpTmain SET OthFlag = '1000000000' WHERE ProposalNo = 'TPO3020260002'");
        // The proposal's business source is 9P3.
        sql("INSERT INTO PrpTmainProp (ProposalNo, BusinessSource) VALUES ('TPO3020260002', '9P3')");
        // Danger unit 1 of risk 0101 on the proposal: amount 1,000,000 and premium 3,000. The slip
        // shows these as its sums.
        sql("INSERT INTO PrpTdangerUnit (ProposalNo, RiskCode, DangerNo, Currency, Amount, Premium) VALUES ('TPO3020260002', '0101', 1,"
                + " 'CNY', 1000000, 3000)");
        // Code rows of type BusinessSource for 9, 9P and 9P3, each a prefix of 9P3, with the same
        // Chinese and English name.
        for (String code : new String[] {"9", "9P", "9P3"}) {
            sql("INSERT INTO PrpDcode (CodeType, CodeCode, CodeCName, CodeEName, ValidStatus) VALUES ('BusinessSource', ?, ?, ?, '1')",
                    code, "source " + code, "source " + code);
        }
        // Repolicy arranged with PRT30A at 20% and PRT30B at 10%.
        String repolicyNo = facRepolicy(web, "PO3020260002", "PRT30A", "PRT30B");
        // Enquiry EQ3020260002 on the policy, opened for maintenance before its answers are
        // posted.
        OutEnquiryJobsTest.enquiry("EQ3020260002", "PO3020260002");
        web.post("/out/UIEnquiryGetFacade.do", "optType", "Maintenance", "enquiryNo", "EQ3020260002");
        ok(web);
        // The answer form from OutEnquiryJobsTest names reinsurers R001 and R002.
        String[] answer = OutEnquiryJobsTest.answer("EQ3020260002", "PO3020260002", "1");
        for (int i = 0; i < answer.length; i++) {
            // Each R001 value becomes PRT30A and each R002 value becomes PRT30B; other values stay
            // as they are. The answers thus come from the reinsurers seeded here.
            answer[i] = "R001".equals(answer[i]) ? "PRT30A" : "R002".equals(answer[i]) ? "PRT30B" : answer[i];
        }
        // The rewritten name/value array is posted as the answer form.
        web.post("/out/UIEnquiryPostFacade.do", answer);
        ok(web);

        // Particulars print of the repolicy, class 01, risk 0101.
        assertEquals("/result.jsp", web.post("/out/UIRepolicyParticularsPrintFacade.do", "repolicyNo", repolicyNo,
                "classCode", "01", "riskCode", "0101"));
        ok(web);
        // The enquiry found for the policy is printed with the particulars.
        assertEquals("EQ3020260002", ((FeoEnquiryDto) web.attr("feoEnquiryDto")).getEnquiryNo());
        assertEquals(repolicyNo, ((FcoRepolicyDto) web.attr("fcoRepolicyDto")).getRepolicyNo());
        // Two facultative lines, one per reinsurer.
        assertEquals(2, ((Collection<?>) web.attr("fcoFacDtoList")).size());

        // Slip of the repolicy's particulars for danger unit 1, type one and kind T, with the
        // enquiry number blank.
        web.post("/out/UISlipPrintFacade.do", "printType", "RepolicyParticularsPrint", "type", "one", "riskCode", "0101",
                "printKind", "T", "enquiryNo", "", "dangerNo", "1", "repolicyNo", repolicyNo, "policyNo", "PO3020260002",
                "reendorNo", "", "endorNo", "");
        ok(web);
        // The slip is built from the proposal's danger unit.
        SlipPrintDto slip = (SlipPrintDto) web.attr("slipPrintDto");
        // Sum insured 1,000,000 and premium 3,000 come from that danger unit.
        assertEquals(1000000, slip.getSumAmount(), 0.01);
        assertEquals(3000, slip.getSumPremium(), 0.01);
        assertEquals("01", slip.getClassCode());
        // The reinsurers' answers to the enquiry.
        List<?> answers = (List<?>) web.attr("feoReinsReceiveList");
        // Two answers; the second shows PRT30B's long name.
        assertEquals(2, answers.size());
        assertEquals("Print Re Two", ((FeoReinsReceiveDto) answers.get(1)).getReinsName());
    }

    /** out-30: the particulars of a repolicy whose policy has no enquiry print without one. */
    @Test
    public void out30ParticularsWithoutEnquiry() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        // The same set-up as out30ParticularsAndSlipPrint without the proposal changes or an
        // enquiry.
        reinsurers("PRT30C", "PRT30D");
        OutJobsSupport.policy("PO3020260003");
        String repolicyNo = facRepolicy(web, "PO3020260003", "PRT30C", "PRT30D");
        // The particulars still print for the repolicy.
        web.post("/out/UIRepolicyParticularsPrintFacade.do", "repolicyNo", repolicyNo, "classCode", "01", "riskCode", "0101");
        ok(web);
        assertEquals(repolicyNo, ((FcoRepolicyDto) web.attr("fcoRepolicyDto")).getRepolicyNo());
    }

    /**
     * out-30: the slips of the policy system's enquiries: the policy's enquiry EQ2026000001 prints as new business (kind T)
     * with the proposal's danger unit (1,000,000 / 3,000); the endorsement's enquiry EQ2026000003 prints with the
     * endorsement's change of the unit (500,000 / 1,500).
     */
    @Test
    public void out30SlipOfPolicyAndEndorsementEnquiry() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        // Slip by enquiry number alone: kind T, danger unit 1, with repolicy, policy and
        // endorsement blank.
        assertEquals("/result.jsp", web.post("/out/UISlipPrintFacade.do", "printType", "", "type", "", "riskCode", "0101",
                "printKind", "T", "enquiryNo", "EQ2026000001", "dangerNo", "1", "repolicyNo", "", "policyNo", "", "reendorNo", "", "endorNo", ""));
        ok(web);
        // The slip of the policy's enquiry.
        SlipPrintDto slip = (SlipPrintDto) web.attr("slipPrintDto");
        // Policy PD2026000001 and its insured come from the seed behind enquiry EQ2026000001.
        assertEquals("PD2026000001", slip.getPolicyNo());
        assertEquals("甲公司", slip.getInsuredName());
        assertEquals(1000000, slip.getSumAmount(), 0.01);
        assertEquals(3000, slip.getSumPremium(), 0.01);
        // The earthquake flag is N.
        assertEquals("N", slip.getIsEarthquake());

        // Kind E with enquiry EQ2026000003 reads the endorsement.
        web.post("/out/UISlipPrintFacade.do", "printType", "", "type", "", "riskCode", "0101", "printKind", "E",
                "enquiryNo", "EQ2026000003", "dangerNo", "1", "repolicyNo", "", "policyNo", "", "reendorNo", "", "endorNo", "");
        ok(web);
        // The same attribute now holds the endorsement's slip.
        slip = (SlipPrintDto) web.attr("slipPrintDto");
        // Endorsement ED2026000001 changes the unit by 500,000 and 1,500, half of the policy's
        // 1,000,000 and 3,000.
        assertEquals("ED2026000001", slip.getEndorseNo());
        assertEquals(500000, slip.getSumAmount(), 0.01);
        assertEquals(1500, slip.getSumPremium(), 0.01);
    }

    /**
     * out-29 on the seed, in a user's order: recovery CRPTL0001 (200,000 paid on claim RPTPC0001) arranged by out-11 by its
     * repolicy RPTR0001 prints the calculation notice to RPTR01 (3%) and RPTR02 (2%), the split (quota share 80,000,
     * facultative 10,000 of the 200,000), the notice of the 500,000 claimed to the reinsurers and, after out-21 bills the
     * recovery's facultative lines (FR), the list of the claim's facultative bills (6,000 and 4,000).
     */
    @Test
    public void out29SeedFacultativeClaimPrints() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        // Arranges recovery CRPTL0001 through /repay.do first; the prints below read that
        // arrangement.
        web.post("/repay.do", "operateType", "arrange", "queryType", "Q", "chooseFlag", "", "chooseFlag", "CRPTL0001", "pageNo", "1");
        ok(web);
        // Calculation notice of CRPTL0001.
        assertEquals("/result.jsp", web.post("/out/UIFacRepayCalcNoticePrintFacade.do", "repayNo", "CRPTL0001"));
        ok(web);
        // The notices sit inside a print DTO.
        List<?> notices = (List<?>) ((FacRepayCalcNoticePrintDto) web.attr("facRepayCalcNoticePrintDto")).getFacRepayCalcNoticeDtoList();
        // Two notices, one per reinsurer, in reinsurer order.
        assertEquals(2, notices.size());
        FacRepayCalcNoticeDto first = (FacRepayCalcNoticeDto) notices.get(0);
        assertEquals("RPT再保险公司甲", first.getReinsName());
        // The first reinsurer's 3% of the 200,000 paid is 6,000.
        assertEquals(6000, ((FloShareDto) ((List<?>) first.getPayCurrencyList()).get(0)).getPayValue(), 0.01);
        // The second's 2% is 4,000.
        assertEquals(4000, ((FloShareDto) ((List<?>) ((FacRepayCalcNoticeDto) notices.get(1)).getPayCurrencyList()).get(0)).getPayValue(), 0.01);

        // Split print of the same recovery.
        web.post("/out/UISplitRepayPrintFacade.do", "repayNo", "CRPTL0001");
        ok(web);
        SplitRepayPrintDto split = (SplitRepayPrintDto) web.attr("splitRepayForm");
        // myPay is the full 200,000.
        assertEquals(200000, split.getMyPay(), 0.01);
        // The facultative total is 10,000 = 6,000 + 4,000.
        assertEquals(10000, split.getSumGetFacPay(), 0.01);
        // The period prints as month.day,year.
        assertEquals("From 02.01,2021 to 01.31,2022", split.getPeriod());
        // Index 1 of the abstract list is the treaty line.
        FloAbstractDto quotaShare = (FloAbstractDto) new java.util.ArrayList<Object>(split.getFloAbstractList()).get(1);
        assertEquals("合同", quotaShare.getReinsMode());
        // The treaty takes 80,000, that is 40% of 200,000.
        assertEquals(80000, quotaShare.getPay(), 0.01);

        // Notice to the reinsurers with claimInfoCode 1 for payment RPTPC0001.
        assertEquals("/result.jsp", web.post("/out/UIFacRepayNoticeReinsPrintFacade.do", "claimInfoCode", "1",
                "payNo", "RPTPC0001", "repayNo", "CRPTL0001"));
        ok(web);
        FacRepayNoticeReinsPrintDto toReins = (FacRepayNoticeReinsPrintDto) web.attr("facRepayNoticeReinsPrintDto");
        // The notice is based on the 500,000 claimed, not on the 200,000 paid.
        assertEquals(500000, toReins.getPay(), 0.01);
        List<?> lines = new java.util.ArrayList<Object>(toReins.getFacRepayNoticeReinsDtoList());
        // 3% of 500,000 is 15,000 for the first reinsurer, and 2% is 10,000 for the second.
        assertEquals(15000, ((FacRepayNoticeReinsDto) lines.get(0)).getYourAmount(), 0.01);
        assertEquals(10000, ((FacRepayNoticeReinsDto) lines.get(1)).getYourAmount(), 0.01);

        // Generates the FR bills of recovery CRPTL0001 on repolicy RPTR0001 with biztype C.
        // chooseRepayNo and repolicyNo each carry a blank first value.
        web.post("/out/UIAccGenFacade.do", "chooseflag", "", "pageNo", "1", "acctype", "FR", "accKind", "", "sectionNo", "", "accPeriod", "",
                "estimateAccPeriod", "", "startDate", "", "endDate", "", "chooseRepayNo", "", "chooseRepayNo", "CRPTL0001", "biztype", "C",
                "operateType", "", "functionType", "", "repolicyNo", "", "repolicyNo", "RPTR0001");
        ok(web);
        // Exactly CRPTL0001 is reported as billed.
        assertEquals("[CRPTL0001]", String.valueOf(web.attr("sucessRecertifyNoGenerateList")));
        // The bill list of the claim's payment RPTPC0001.
        web.post("/out/UIRepayPrintListResultFacade.do", "payNo", "RPTPC0001");
        ok(web);
        List<?> bills = (List<?>) web.attr("repayPrintList");
        RepayPrintDto bill = (RepayPrintDto) bills.get(0);
        // RPTR01's bill of 6,000 comes first.
        assertEquals("RPTR01", bill.getReinscode());
        assertEquals(6000, bill.getSumitemvalue(), 0.01);
        // The second bill is the 4,000.
        assertEquals(4000, ((RepayPrintDto) bills.get(1)).getSumitemvalue(), 0.01);
    }

    /**
     * out-31: the treaty policy report of a definition (FxReport) lists the cargo notices reported in the period and
     * underwriting year: amount and premium net of the over-age premium formatted, the company named. The general list
     * (report 04) gives the class-01 notices item by item, the endorsement report (A04) the endorsement notices.
     */
    @Test
    public void out31TreatyPolicyReport() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        // Report definition R31P of type P31. Its query, SELECT * FROM FcoPolicy WHERE ClassCode =
        // '09' ORDER BY NoticeNo, is split across SelectStr1, SelectStr2, WhereStr and OrderBy.
        // The doubled quotes in the SQL literal store single quotes.
        sql("INSERT INTO FxReport (ReportCode, ReportType, ReportName, TemplateName, SelectStr1, SelectStr2, WhereStr, GroupBy,"
                + " OrderBy, ValidStatus) VALUES ('R31P', 'P31', '合同承保报表', '合同承保(货运险).XLT', 'SELECT *', ' FROM FcoPolicy',"
                + " ' WHERE ClassCode = ''09''', '', ' ORDER BY NoticeNo', '1')");
        // One cargo notice of class 09, reported 2031-03-01, with amount 1,234,567, Premium 2500
        // and NetPremium 2000.
        sql("INSERT INTO FcoPolicy (NoticeNo, PolicyNo, UwYear, ClassCode, RiskCode, ComCode, InsuredName, Currency, StartDate,"
                + " EndDate, ReportDate, Amount, Premium, NetPremium, TransMode, BusinessFlag, Flag) VALUES ('PRT31N1', 'PRT31P1', '2031',"
                + " '09', '0901', '00000000', 'cargo owner', 'CNY', DATE '2031-01-01', DATE '2031-12-31', DATE '2031-03-01', 1234567,"
                + " 2500, 2000, '1', '0', '')");
        // selectReport is the definition's code, name and template joined by hyphens. It runs over
        // the whole of 2031 with report period D.
        assertEquals("/result.jsp", web.post("/out/UITtyReportPrintFacade.do", "selectReport", "R31P-合同承保报表-合同承保(货运险).XLT",
                "selectYear", "2031", "textStartDate", "2031-01-01", "textEndDate", "2031-12-31", "operateType", "P",
                "strReportPeriod", "D"));
        ok(web);
        // Company 00000000 is named "总公司".
        assertEquals("总公司", web.attr("comName"));
        // The cargo notices of the year.
        List<?> cargo = (List<?>) web.attr("fcoPolicyDtoListY");
        assertEquals(1, cargo.size());
        FcoPolicyDto notice = (FcoPolicyDto) cargo.get(0);
        assertEquals("PRT31N1", notice.getNoticeNo());
        // The amount prints with separators and two decimals.
        assertEquals("1,234,567.00", notice.getAmountStr());
        // The premium printed is NetPremium's 2,000, not Premium's 2,500.
        assertEquals("2,000.00", notice.getPremiumStr());
        // a policy reported outside the period is not listed
        web.post("/out/UITtyReportPrintFacade.do", "selectReport", "R31P-合同承保报表-合同承保(货运险).XLT", "selectYear", "2031",
                "textStartDate", "2031-04-01", "textEndDate", "2031-12-31", "operateType", "P", "strReportPeriod", "D");
        // A period starting 2031-04-01 begins after the 2031-03-01 report date, so nothing is
        // listed.
        ok(web);
        assertEquals(0, ((List<?>) web.attr("fcoPolicyDtoListY")).size());

        // Seed report 04 over 2026, listing the class-01 notices item by item.
        web.post("/out/UITtyReportPrintFacade.do", "selectReport", "04-合同承保(财产险)报表-合同承保.XLT", "selectYear", "2026",
                "textStartDate", "2026-01-01", "textEndDate", "2026-12-31", "operateType", "P", "strReportPeriod", "D");
        ok(web);
        // The general list rows.
        List<?> general = (List<?>) web.attr("ttyReportPrintDtoListQG");
        assertEquals("1,200,000.00", ((TtyReportPrintDto) general.get(0)).getAmountStr());
        // The second row is the "仓库" item with premium 1,200.00.
        assertEquals("仓库", ((TtyReportPrintDto) general.get(1)).getItemName());
        assertEquals("1,200.00", ((TtyReportPrintDto) general.get(1)).getPremiumStr());
        // Report A04, type E, for the second half of 2026.
        web.post("/out/UITtyReportPrintFacade.do", "selectReport", "A04-合同变更报表-合同变更.XLT", "selectYear", "2026",
                "textStartDate", "2026-07-01", "textEndDate", "2026-12-31", "operateType", "E", "strReportPeriod", "D");
        ok(web);
        // The first endorsement notice is NE2026000002, with a premium change of 150.
        FpoEndorDto endor = (FpoEndorDto) ((List<?>) web.attr("endorPrintForm")).get(0);
        assertEquals("NE2026000002", endor.getEndorNo());
        assertEquals(150, endor.getPremiumChg(), 0.001);
    }

    /**
     * out-31 type N: the outstanding claims of definition A02 are the latest record (CreateDTime) of each payment reported
     * in the period, kept in the temporary table flopay_temp, listed while still outstanding (the closed claim not); the
     * table is dropped after, so the report runs again in the same database. Type C lists the records paid in the period.
     */
    @Test
    public void out31OutstandingClaimReport() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        // The report runs twice. The second run passes only if the first left no flopay_temp
        // behind.
        for (int run = 0; run < 2; run++) {
            // A02 with operateType N over 2026.
            assertEquals("/result.jsp", web.post("/out/UITtyReportPrintFacade.do", "selectReport", "A02-合同未决赔款报表-合同未决赔款.XLT",
                    "selectYear", "2026", "textStartDate", "2026-01-01", "textEndDate", "2026-12-31", "operateType", "N",
                    "strReportPeriod", "D"));
            ok(web);
            // The rows arrive as a Collection and are copied for index access.
            List<?> out = new java.util.ArrayList<Object>((Collection<?>) web.attr("payPrintForm"));
            // Two outstanding payments; the closed claim is not among them.
            assertEquals(2, out.size());
            FloPayDto first = (FloPayDto) out.get(0);
            // LN2026000001 has 50,000.00 outstanding, a sumTotal of 30,500.00, and serial 1.
            assertEquals("LN2026000001", first.getPayNo());
            assertEquals("50,000.00", first.getOutStandingStr());
            assertEquals("30,500.00", first.getSumTotal());
            assertEquals(1, first.getSerialNo());
            assertEquals("LN2026000002", ((FloPayDto) out.get(1)).getPayNo());
            // The title is the definition's report name.
            assertEquals("合同未决赔款报表", web.attr("strTitle"));
        }
        // type C: the settled claims of A03 are the payment records paid in the period
        web.post("/out/UITtyReportPrintFacade.do", "selectReport", "A03-合同已决赔款报表-合同已决赔款.XLT", "selectYear", "2026",
                "textStartDate", "2026-01-01", "textEndDate", "2026-12-31", "operateType", "C", "strReportPeriod", "D");
        // Type C over the same year, with A03.
        ok(web);
        List<?> paid = new java.util.ArrayList<Object>((Collection<?>) web.attr("payPrintForm"));
        // Two paid records.
        assertEquals(2, paid.size());
        // The first paid 30,000.
        assertEquals(30000, ((FloPayDto) paid.get(0)).getSumPay(), 0.001);
        // The catalogue count of FLOPAY_TEMP is "0". Unquoted names are kept in upper case, hence
        // the upper-case name in the query.
        assertEquals("0", one("SELECT COUNT(*) FROM INFORMATION_SCHEMA.TABLES WHERE TABLE_NAME = 'FLOPAY_TEMP'"));
    }

    /**
     * out-31: the treaty statistics by year (2) keep the paid amounts of years without premium in the period; paid 300 of
     * 2024 and 500 of 2025 on a treaty without premium give two lines, one per year.
     */
    @Test
    public void out31TreatyReportPaidOfYearsWithoutPremium() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        // Treaty O31T2601 of 2026 in CNY, type 21, with no premium rows.
        sql("INSERT INTO FhTreaty (treatyNo, treatyName, treatyType, uwYear, stateFlag, currency, startDate, endDate) "
                + "VALUES ('O31T2601', 'O31', '21', '2026', '1', 'CNY', DATE '2026-01-01', DATE '2026-12-31')");
        // A payment of type C on 2026-03-10: 300 of underwriting year 2024.
        sql("INSERT INTO FsoReplan (repayNo, treatyNo, sectionNo, payType, payDate, payValue, Currency, uwYear, payTimes) "
                + "VALUES ('CO312024', 'O31T2601', 'A', 'C', DATE '2026-03-10', 300, 'CNY', '2024', 1)");
        // And 500 of underwriting year 2025 on the same day.
        sql("INSERT INTO FsoReplan (repayNo, treatyNo, sectionNo, payType, payDate, payValue, Currency, uwYear, payTimes) "
                + "VALUES ('CO312025', 'O31T2601', 'A', 'C', DATE '2026-03-10', 500, 'CNY', '2025', 1)");
        // TreatyReport2 over 2026 for this treaty alone.
        web.post("/out/UITreatyReportFacade.do", "payDateStart", "2026-01-01", "payDateEnd", "2026-12-31", "bizeType", "TreatyReport2",
                "chooseFlag", "", "chooseFlag", "O31T2601");
        ok(web);
        List<?> lines = (List<?>) web.attr("treatyReportPrintList");
        // One line per underwriting year with payments, although neither year has premium.
        assertEquals(2, lines.size());
        double paid = 0;
        for (Object line : lines) {
            TreatyReportPrintDto year = (TreatyReportPrintDto) line;
            // Each line's paid must match its own year: 300 for 2024, otherwise 500.
            assertEquals("2024".equals(year.getYear()) ? 300 : 500, year.getPaid(), 0.001);
            paid += year.getPaid();
        }
        // 300 + 500 = 800, so no amount is counted twice or lost.
        assertEquals(800, paid, 0.001);
    }

    /** out-29: the split print of the seed's recovery R05L001 gives each ceding type its share and part of the 100,000: treaty 30% (30,000), retention 70% (70,000). */
    @Test
    public void out29SplitRepayShares() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        // Split print of the seed's recovery R05L001.
        web.post("/out/UISplitRepayPrintFacade.do", "repayNo", "R05L001");
        ok(web);
        SplitRepayPrintDto split = (SplitRepayPrintDto) web.attr("splitRepayForm");
        // The treaty takes 30% of 100,000, which is 30,000.
        assertEquals(30, split.getTtyShareRate(), 0.001);
        assertEquals(30000, split.getTtyPay(), 0.01);
        // The retention takes 70%, which is 70,000; the two shares add to 100.
        assertEquals(70, split.getRetShareRate(), 0.001);
        assertEquals(70000, split.getRetPay(), 0.01);
    }

    /** out-28: a clerk whose grade is at the first branch gets no endorsement list of RPTQS21, whose endorsements are all Anhui's. */
    @Test
    public void out28EndorsementListKeepsToUserCompanies() throws Exception {
        // Clerk PR28V at branch 01000000, valid.
        sql("INSERT INTO PrpDuser (UserCode, UserName, Password, ComCode, ValidStatus) VALUES ('PR28V', 'clerk',"
                + " '21232F297A57A5A743894A0E4A801FC3', '01000000', '1')");
        // Its grade PR28H at the branch.
        sql("INSERT INTO UtiUserGrade (UserCode, ComCode, GradeCode, ValidStatus) VALUES ('PR28V', '01000000', 'PR28H', '1')");
        // The grade holds the task reins.
        sql("INSERT INTO UtiGradeTask (GradeCode, TaskCode) VALUES ('PR28H', 'reins')");
        WebTestSupport web = new WebTestSupport();
        // Logs on as PR28V with the branch code.
        web.post("/admin/UILogonFacade.do", "system", "O", "prpDuserUserCode", "PR28V", "prpDuserPassword", "admin",
                "prpDuserComCode", "01000000");
        // The same endorsement-list post as out28EndorsementList.
        web.post("/out/UIAccTtyReendorPrintFacade.do", "startDate", "2021-07-01", "endDate", "2021-09-30",
                "operateType", "", "treatyNo", "RPTQS21", "printType", "", "estimateAccPeriod", "", "comCode", "", "businessFlag", "CNY",
                "sectionNo", "", "includeSubCom", "");
        Throwable t = OutJobsSupport.error(web);
        // The action must raise a UserException whose message holds −6004. The instanceof check
        // keeps a null or a different throwable from passing.
        assertTrue(String.valueOf(t), t instanceof UserException && ((UserException) t).getErrorMessage().contains("-6004"));
    }

    /** out-28: the list print of printType BatchB with a period gives the treaty's statement bills of the quarter (B list). */
    @Test
    public void out28BatchBListOfPeriod() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        // Treaty TR28C of 1928 in CNY.
        sql("INSERT INTO FhTreaty (treatyNo, treatyName, uwYear, currency) VALUES ('TR28C', 'tty 28C', '1928', 'CNY')");
        // Monthly bill C28C of February 1928 at company 00000000, with balance and balance1 both
        // 700.
        sql("INSERT INTO FzAcc (accNo, accType, accKind, treatyNo, accPeriod, comCode, currency, balance, balance1, flag)"
                + " VALUES ('C28C', '01', 'G', 'TR28C', '1928-02M', '00000000', 'CNY', 700, 700, '0000000000')");
        // BatchB through the list action for quarter 1928-01Q, which contains the February bill's
        // month.
        assertEquals("/result.jsp", web.post("/out/UIAccTtyListPrintFacade.do", "printType", "BatchB", "PrintKind", "", "treatyNo", "TR28C",
                "refNo", "", "comCode", "", "currency", "", "includeSubCom", "", "treatyNoC", "", "acckindradio", "", "accPeriod", "1928-01Q",
                "sectionNo", "", "reinsCode", "", "outType", "", "accKind", "", "reins", ""));
        ok(web);
        List<?> rows = new java.util.ArrayList<Object>((Collection<?>) web.attr("accTtyBList"));
        // The last row's uBalance is the bill's 700.
        assertEquals(700, ((AccTtyBDto) rows.get(rows.size() - 1)).getUBalance(), 0.001);
    }

    /**
     * out-29: the notice to the reinsurers of a claim of 1,000 USD on the CNY repolicy RPTR0001, whose currency rows hold no
     * USD rate, converts the claim at the seed's rate of the damage date (7): 7,000, of which 3% and 2% are 210 and 140.
     */
    @Test
    public void out29NoticeOfClaimInOtherCurrency() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        // Claim PR29U on policy RPTP0001 in USD, with SumClaim 1000 and damage on 2021-08-08.
        sql("INSERT INTO PrpLclaim (ClaimNo, PolicyNo, ClassCode, RiskCode, ComCode, InsuredName, ClaimDate, DamageStartDate, DamageAddress,"
                + " DamageCode, SumClaim, SumPaid, StartDate, EndDate, Currency, EndCaseFlag) VALUES ('PR29U', 'RPTP0001', '03', '0301',"
                + " '34000000', 'RPT工厂甲', DATE '2021-08-10', DATE '2021-08-08', '合肥市高新区', '101', 1000, 0, DATE '2021-02-01',"
                + " DATE '2022-01-31', 'USD', '0')");
        // Recovery PR29UL on repolicy RPTR0001 in USD, with 1000 outstanding and the same damage
        // date.
        sql("INSERT INTO FloRepay (RepayNo, ClaimNo, MainClaimNo, PayNo, PolicyNo, RepolicyNo, DangerNo, RiskCode, ClassCode, DamageCode,"
                + " DamageDate, SumPay, OutStanding, Currency, uwYear, UnderWriteFlag) VALUES ('PR29UL', 'PR29U', 'PR29U', 'PR29U',"
                + " 'RPTP0001', 'RPTR0001', 1, '0301', '03', '101', DATE '2021-08-08', 0, 1000, 'USD', '2021', '1')");
        // The finally block removes these two rows even when an assertion fails, so the seed rows
        // of RPTR0001 are left as other tests read them.
        try {
            assertEquals("/result.jsp", web.post("/out/UIFacRepayNoticeReinsPrintFacade.do", "claimInfoCode", "1",
                    "payNo", "PR29U", "repayNo", "PR29UL"));
            ok(web);
            FacRepayNoticeReinsPrintDto toReins = (FacRepayNoticeReinsPrintDto) web.attr("facRepayNoticeReinsPrintDto");
            // 1,000 USD at the rate of 7 for the damage date gives 7,000.
            assertEquals(7000, toReins.getPay(), 0.01);
            List<?> lines = new java.util.ArrayList<Object>(toReins.getFacRepayNoticeReinsDtoList());
            // 3% of 7,000 is 210 for the first reinsurer, and 2% is 140 for the second.
            assertEquals(210, ((FacRepayNoticeReinsDto) lines.get(0)).getYourAmount(), 0.01);
            assertEquals(140, ((FacRepayNoticeReinsDto) lines.get(1)).getYourAmount(), 0.01);
        } finally {
            // Deletes the recovery first, then the claim it names.
            sql("DELETE FROM FloRepay WHERE RepayNo = 'PR29UL'");
            sql("DELETE FROM PrpLclaim WHERE ClaimNo = 'PR29U'");
        }
    }
}
