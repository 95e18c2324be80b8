/*
 * Drives the outward treaty pages end to end by posting forms through WebTestSupport, then checks
 * the database with the SQL helpers of OutJobsSupport. Each test logs in on a fresh WebTestSupport
 * and posts a page's form as alternating name and value strings. It calls ok after each post, then
 * reads rows back by the generated treaty number, which it fetches by a treaty name no other test
 * uses. The quotaShare and layer builders supply full forms, and two tests copy quotaShare into a
 * list and replace single values by indexOf before posting. Only out14ProportionalTreaty deletes
 * the treaty it creates.
 */
package com.sylarix.reins.out;

import static com.sylarix.reins.out.OutJobsSupport.error;
import static com.sylarix.reins.out.OutJobsSupport.num;
import static com.sylarix.reins.out.OutJobsSupport.ok;
import static com.sylarix.reins.out.OutJobsSupport.one;
import static com.sylarix.reins.out.OutJobsSupport.sql;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sylarix.reins.WebTestSupport;
import com.sylarix.reins.out.dto.domain.FhXTreatyDto;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import org.junit.Test;

public class OutTreatyJobsTest {

    /** The treaty page of a quota share (type 21) with two sections; the section rows end with the page's template row. */
    static String[] quotaShare(String actionType, String treatyNo, String secondLines) {
        // Repeated keys form parallel arrays: the n-th value of each fhSection key belongs to
        // section n. So every section field lists section A's value, section B's value and an
        // empty template value, in that order. treatyNo fills the treaty, ref and section numbers
        // and is empty on insert. secondLines sets section B's Lines. fhRiskCoinsFlag is empty for
        // A and 1 for B, which the section-flag test below relies on.
        return new String[] {"actionType", actionType, "treatyType", "21", "fhTreatyTreatyNo", treatyNo,
                "fhTreatyTreatyType", "21", "fhTreatyOptType", "00", "fhTreatyRefNo", treatyNo, "fhTreatyTreatyName", "O14 quota share",
                "fhTreatyUwYear", "2026", "fhTreatyCurrency", "CNY", "fhTreatyStartDate", "2026-01-01",
                "fhTreatyEndDate", "2026-12-31", "stateFlag", "0", "accPeriod", "Q",
                "fhSectionTreatyNo", treatyNo, "fhSectionTreatyNo", treatyNo, "fhSectionTreatyNo", "",
                "fhSectionSectionNo", "A", "fhSectionSectionNo", "B", "fhSectionSectionNo", "",
                "fhSectionClassCode", "01", "fhSectionClassCode", "01", "fhSectionClassCode", "",
                "fhSectionSectionCDesc", "property", "fhSectionSectionCDesc", "engineering", "fhSectionSectionCDesc", "",
                "fhSectionSectionEDesc", "property", "fhSectionSectionEDesc", "engineering", "fhSectionSectionEDesc", "",
                "fhSectionRetentionValue", "1000000", "fhSectionRetentionValue", "500000", "fhSectionRetentionValue", "",
                "fhSectionLines", "4", "fhSectionLines", secondLines, "fhSectionLines", "",
                "fhSectionLimitValue", "4000000", "fhSectionLimitValue", "1000000", "fhSectionLimitValue", "",
                "fhSectionAcceptanceLines", "0", "fhSectionAcceptanceLines", "0", "fhSectionAcceptanceLines", "",
                "fhSectionLowerLimitValue", "0", "fhSectionLowerLimitValue", "0", "fhSectionLowerLimitValue", "",
                "fhRiskCoinsFlag", "", "fhRiskCoinsFlag", "1", "fhRiskCoinsFlag", "",
                "fhSectionAcceptanceFlag", "", "fhSectionAcceptanceFlag", "", "fhSectionAcceptanceFlag", "",
                "fhSectionCommFlag", "1", "fhSectionCommFlag", "1", "fhSectionCommFlag", "",
                "fhSectionProCommFlag", "0", "fhSectionProCommFlag", "0", "fhSectionProCommFlag", "",
                "fhSectionFlag", "", "fhSectionFlag", "", "fhSectionFlag", ""};
    }

    /**
     * out-14: a quota share treaty with two sections is entered (the page's last section row is its template),
     * found in the treaty list, changed (section B now 2 lines) and deleted.
     */
    @Test
    public void out14ProportionalTreaty() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        // An insert with an empty treaty number must forward to /result.jsp; secondLines 2 gives
        // section B the two lines checked below.
        assertEquals("/result.jsp", web.post("/out/UIFhTreatyAllFacade.do", quotaShare("insert", "", "2")));
        ok(web);
        // the treaty gets the next number of the outward proportional treaties of 2026
        String treatyNo = one("SELECT treatyNo FROM FhTreaty WHERE treatyName = 'O14 quota share'");
        // The number itself is the assertion message, so a wrong prefix shows the number that was
        // actually assigned.
        assertTrue(treatyNo, treatyNo.startsWith("OP2026"));
        // The formal number is the treaty number with its first letter replaced by R, so a number
        // starting OP2026 gives one starting RP2026.
        assertEquals("R" + treatyNo.substring(1), one("SELECT TreatyFormalNo FROM FhTreaty WHERE treatyNo = ?", treatyNo));
        // Two rows and not three: the page's empty template row is not stored as a section.
        assertEquals(2, (int) num("SELECT count(*) FROM FhSection WHERE treatyNo = ?", treatyNo));
        assertEquals(500000, num("SELECT RetentionValue FROM FhSection WHERE treatyNo = ? AND sectionNo = 'B'", treatyNo), 1e-6);
        assertEquals(2, num("SELECT Lines FROM FhSection WHERE treatyNo = ? AND sectionNo = 'B'", treatyNo), 1e-9);

        // A queryList by the new number and type 21 must find exactly this one treaty.
        web.post("/out/UIFhTreatyFacade.do", "actionType", "queryList", "treatyNo", treatyNo, "treatyType", "21");
        ok(web);
        assertEquals(1, ((Collection) web.attr("fhTreatyList")).size());

        // prepareUpdate is posted first and must pass ok before the changed form is sent.
        web.post("/out/UIFhTreatyAllFacade.do", "actionType", "prepareUpdate", "treatyNo", treatyNo, "treatyType", "21");
        ok(web);
        web.post("/out/UIFhTreatyAllFacade.do", quotaShare("update", treatyNo, "3"));
        ok(web);
        assertEquals(3, num("SELECT Lines FROM FhSection WHERE treatyNo = ? AND sectionNo = 'B'", treatyNo), 1e-9);
        assertEquals(2, (int) num("SELECT count(*) FROM FhSection WHERE treatyNo = ?", treatyNo));

        // Both the treaty row and its section rows must be gone after the delete.
        web.post("/out/UIFhTreatyAllFacade.do", "actionType", "delete", "treatyNo", treatyNo, "treatyType", "21");
        ok(web);
        assertNull(one("SELECT treatyNo FROM FhTreaty WHERE treatyNo = ?", treatyNo));
        assertEquals(0, (int) num("SELECT count(*) FROM FhSection WHERE treatyNo = ?", treatyNo));
    }

    /** out-14: a risk row of section 1 takes the coinsurance flag of section 1, not of section 11 whose number ends with 1. */
    @Test
    public void out14RiskTakesItsOwnSectionFlags() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        // The copy into an ArrayList is needed because Arrays.asList is fixed-size and the addAll
        // below would throw UnsupportedOperationException.
        List<String> p = new ArrayList<>(Arrays.asList(quotaShare("insert", "", "2")));
        // indexOf finds the first exact match, which is section A's number in fhSectionSectionNo;
        // A becomes 1 and B becomes 11, so section 11's number ends with 1.
        p.set(p.indexOf("A"), "1");
        p.set(p.indexOf("B"), "11");
        // The first fhRiskCoinsFlag value is section 1's; setting it to 0 while section 11 keeps 1
        // makes the two sections' flags differ.
        p.set(p.indexOf("fhRiskCoinsFlag") + 1, "0");
        p.set(p.indexOf("O14 quota share"), "O14 section flags");
        // Risk rows use the same parallel layout, here with the empty row first and then one risk
        // of section 1 with risk code 0101.
        p.addAll(Arrays.asList("fhRiskSectionNo", "", "fhRiskSectionNo", "1", "fhRiskRiskCode", "", "fhRiskRiskCode", "0101",
                "fhRiskComCode", "", "fhRiskComCode", "00000000", "fhRiskBusinessType", "", "fhRiskBusinessType", "1"));
        web.post("/out/UIFhTreatyAllFacade.do", p.toArray(new String[0]));
        ok(web);
        String treatyNo = one("SELECT treatyNo FROM FhTreaty WHERE treatyName = 'O14 section flags'");
        // A flag of 0 shows that the risk took section 1's flag; picking section 11 would have
        // given 1.
        assertEquals("0", one("SELECT flag FROM FhRisk WHERE treatyNo = ? AND sectionNo = '1'", treatyNo));
    }

    /** The layer page of an XOL treaty (type 72): one section of 5,000,000 xs 1,000,000 and two reinsurers. */
    static String[] layer(String treatyNo) {
        // SectionEndLimit 6,000,000 is the start limit 1,000,000 plus the 5,000,000 cover, and
        // amounts go with thousands separators. Each Reins key appears twice, for R001 and R002 on
        // section 1 at 60 and 40. The risk, adjustment, final reinsurer, payment, reinstatement
        // and company code groups each send one empty value.
        return new String[] {"actionType", "saveFhXLayer", "treatyNo", treatyNo, "treatyType", "72", "LayerNo", "1",
                "LayerName", "layer 1", "LayerCurreny", "CNY", "LayerEstiGNPI", "100,000,000", "LayerEstiPremium", "800,000",
                "LayerMDP", "640,000", "LayerSectionCount", "1",
                "SectionNo", "1", "SectionName", "section 1", "SectionStartPoint", "0", "SectionStartLimit", "1,000,000",
                "SectionEndPoint", "0", "SectionEndLimit", "6,000,000", "SectionEstiGNPI", "100,000,000", "SectionEstiGNPIRate", "100",
                "SectionEstiPremium", "800,000", "SectionEstiPremiumRate", "0.8", "SectionMDP", "640,000",
                "RiskSectionNo", "", "RiskCode", "", "RiskName", "", "RiskPolicyType", "", "RiskCurrency", "",
                "RiskShareCurrencyName", "", "RiskRate", "", "RiskEPI", "", "RiskEPIRate", "", "RiskEstiPremium", "",
                "AdjustSectionNo", "", "AdjustPaidRateMax", "", "AdjustPaidRateMin", "", "AdjustRate", "", "AdjustDate", "",
                "ReinsSectionNo", "1", "ReinsSectionNo", "1", "ReinsCode", "R001", "ReinsCode", "R002",
                "ReinsName", "Re One", "ReinsName", "Re Two", "ReinsBrokerFlag", "0", "ReinsBrokerFlag", "0",
                "ReinsShareRate", "60", "ReinsShareRate", "40",
                "FinalReinsSectionNo", "", "FinalReinsReinsCode", "", "FinalReinsReinsName", "", "FinalReinsBrokerFlag", "",
                "FinalReinsCode", "", "FinalReinsName", "", "FinalReinsShareRate", "", "withHoldFlag", "",
                "PaymentSectionNo", "", "PaymentSerialno", "", "PaymentPayDate", "", "PaymentCurrency", "", "PaymentPremium", "",
                "ReinsTSectionNo", "", "ReinsTTimes", "", "ReinsTType", "", "ReinsTRate", "", "ReinsTChargeRate", "",
                "ComCodeSectionNo", "", "ComCodeCode", "", "ComCodeName", ""};
    }

    /**
     * out-15: an XOL programme is entered (it gets the next XOL number of 2026) with one layer of one section
     * and two reinsurers taking 60% and 40%; the layer is shown again.
     */
    @Test
    public void out15XolProgramme() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        // The programme header goes with an empty number so one is assigned, and with one layer to
        // be entered next.
        assertEquals("/result.jsp", web.post("/FhXTreatyAll.do", "actionType", "saveFhXTreaty", "fhXTreatyTreatyNo", "",
                "fhXTreatyTreatyName", "O15 property XOL", "fhXTreatyShortName", "O15 XOL", "fhXTreatyUwYear", "2026",
                "fhXTreatyTreatyType", "72", "fhXTreatyStartDate", "2026-01-01", "fhXTreatyEndDate", "2026-12-31",
                "fhXTreatyCurreny", "CNY", "fhXTreatyEstiGNPI", "100,000,000", "fhXTreatyGNPI", "0", "fhXTreatyActualGNPI", "0",
                "fhXTreatyLayerCount", "1", "fhXTreatyFavourRate", "0", "constructRate", "0", "educationRate", "0",
                "placeEducationRate", "0", "treatyText", "O15"));
        ok(web);
        String treatyNo = one("SELECT treatyCode FROM FhXTreaty WHERE treatyName = 'O15 property XOL'");
        // XOL programmes get numbers starting ON2026X, unlike the OP2026 numbers of proportional
        // treaties.
        assertTrue(treatyNo, treatyNo.startsWith("ON2026X"));

        // The layer form stores both reinsurers and the section's end limit under this programme's
        // number.
        web.post("/FhXTreatyAll.do", layer(treatyNo));
        ok(web);
        assertEquals(2, (int) num("SELECT count(*) FROM FhXReins WHERE treatyNo = ?", treatyNo));
        assertEquals(40, num("SELECT shareRate FROM FhXReins WHERE treatyNo = ? AND reinsCode = 'R002'", treatyNo), 1e-9);
        assertEquals(6000000, num("SELECT endLimit FROM FhXSection WHERE treatyNo = ?", treatyNo), 0.01);

        // the layer view shows the layer after the given one
        web.post("/FhXTreatyAll.do", "actionType", "viewFhXLayer", "treatyNo", treatyNo, "LayerNo", "0");
        ok(web);
        // The view lists layer 1's two reinsurers as saved above.
        assertEquals(2, ((Collection) web.attr("fhXReinsDtoList")).size());

        // the programme list finds the seed's 2024 programme with its plan flag
        web.post("/FhXTreatyAll.do", "actionType", "viewList", "treatyNo", "XL2024001", "treatyName", "", "uwYear", "", "uwYearTag", "",
                "shortName", "", "shortNameTag", "", "treatyType", "", "ttyStatus", "");
        ok(web);
        // Only the first listed programme is read, and its plan flag must be 0.
        assertEquals("0", ((FhXTreatyDto) ((Collection) web.attr("FhXTreatyListForm")).iterator().next()).getFhXPlanFlag());
    }

    /**
     * out-16: an XOL treaty is entered on the treaty-and-bill page with two reinsurers (70% and 30%) and an
     * estimated ceded premium of 1,000,000; it gets its number, its reinsurers and its first bill, and the list
     * finds it.
     */
    @Test
    public void out16XolTreatyWithBills() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        // Each fhXReins key and brokerFlag starts with an empty row, then R001 at 70 and R002 at
        // 30; preRePremium is sent with separators.
        assertEquals("/result.jsp", web.post("/fhxtreatyFacade.do", "actionType", "insert", "treatyType", "72",
                "treatyName", "O16 cat XOL", "treatyStartDate", "2026-01-01", "treatyEndDate", "2026-12-31", "uwYear", "2026",
                "preRePremium", "1,000,000", "treatyText", "O16", "accDate", "2026-03-31",
                "fhXReinsReinsCode", "", "fhXReinsReinsCode", "R001", "fhXReinsReinsCode", "R002",
                "fhXReinsReinsName", "", "fhXReinsReinsName", "Re One", "fhXReinsReinsName", "Re Two",
                "brokerFlag", "", "brokerFlag", "0", "brokerFlag", "0",
                "fhXReinsShareRate", "", "fhXReinsShareRate", "70", "fhXReinsShareRate", "30"));
        ok(web);
        String treatyNo = one("SELECT treatyCode FROM FhXTreaty WHERE treatyName = 'O16 cat XOL'");
        assertNotNull(treatyNo);
        // The content attribute must end with the assigned number, and it is also the assertion
        // message.
        assertTrue((String) web.attr("content"), ((String) web.attr("content")).endsWith(treatyNo));
        assertEquals(2, (int) num("SELECT count(*) FROM FhXReins WHERE treatyNo = ?", treatyNo));
        // The gnpi column holds the entered preRePremium of 1,000,000.
        assertEquals(1000000, num("SELECT gnpi FROM FhXTreaty WHERE treatyCode = ?", treatyNo), 0.01);

        // treatyNameSign = asks for an exact match on the name, so exactly one treaty is expected.
        web.post("/fhxtreatyFacade.do", "actionType", "viewList", "treatyType", "72", "treatyName", "O16 cat XOL",
                "treatyNameSign", "=");
        ok(web);
        assertEquals(1, ((Collection) web.attr("fhxtreatyList")).size());
    }

    /**
     * out-16: the automatic bills of an XOL treaty (reinsurers R001 70%, R002 30%) where only R002 has a first allocation
     * (3,000): R002 gets its bill of -3,000 and R001, without a share, is passed over.
     */
    @Test
    public void out16AutoBillsSkipReinsurerWithoutShare() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        // Same insert form as out16XolTreatyWithBills, under its own name.
        web.post("/fhxtreatyFacade.do", "actionType", "insert", "treatyType", "72",
                "treatyName", "O16 auto XOL", "treatyStartDate", "2026-01-01", "treatyEndDate", "2026-12-31", "uwYear", "2026",
                "preRePremium", "1,000,000", "treatyText", "O16", "accDate", "2026-03-31",
                "fhXReinsReinsCode", "", "fhXReinsReinsCode", "R001", "fhXReinsReinsCode", "R002",
                "fhXReinsReinsName", "", "fhXReinsReinsName", "Re One", "fhXReinsReinsName", "Re Two",
                "brokerFlag", "", "brokerFlag", "0", "brokerFlag", "0",
                "fhXReinsShareRate", "", "fhXReinsShareRate", "70", "fhXReinsShareRate", "30");
        ok(web);
        String treatyNo = one("SELECT treatyCode FROM FhXTreaty WHERE treatyName = 'O16 auto XOL'");
        // A first allocation (shareTimes 1, layer 1, section 1) of 3,000 is seeded for R002 only;
        // R001 gets none.
        sql("INSERT INTO FhxComShare (treatyNo, reinsCode, shareTimes, accperiod, shareValue, layerNo, sectionNo, flag, currency)"
                + " VALUES (?, 'R002', 1, 'C', 3000, '1', '1', '0000000000', 'CNY')", treatyNo);
        // autoAccNew builds the bills from the treaty's allocations.
        web.post("/fhxtreatyFacade.do", "actionType", "autoAccNew", "treatyNo", treatyNo, "treatyType", "72");
        ok(web);
        // The bill with this flag belongs to R002. Its sum is -3,000, the allocation with the sign
        // reversed. The sum covers every bill with this flag, so a non-zero bill for R001 would
        // change it.
        assertEquals("R002", one("SELECT reinsCode FROM FzAcc WHERE treatyNo = ? AND flag = '0000000004'", treatyNo));
        assertEquals(-3000, num("SELECT sum(balance) FROM FzAcc WHERE treatyNo = ? AND flag = '0000000004'", treatyNo), 0.01);
    }

    /**
     * out-15: a workbook that is not an .xls is refused with the upload's message, also when the server has no file of
     * that name (the user's workbook is on the user's machine).
     */
    @Test
    public void out15UploadRefusesWorkbookThatIsNotXls() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        // uploadFile carries only a file name, and no file stands behind it on the server.
        web.post("/FhXTreatyAll.do", "actionType", "uploadExcel", "uploadFile", "claims.xlsx", "treatyNo", "XL2024001");
        // The message is compared verbatim, so any change of its wording fails this test.
        assertEquals("上传的文件不是一个合法的Excel文件。<br>请选择后缀名为.xls的Excel文件！", error(web).getMessage());
    }

    /** out-14: changing a treaty keeps its interest and exchange-rate rows, which the treaty page does not carry. */
    @Test
    public void out14UpdateKeepsInterestAndExchangeRates() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        List<String> p = new ArrayList<>(Arrays.asList(quotaShare("insert", "", "2")));
        p.set(p.indexOf("O14 quota share"), "O14 rates kept");
        web.post("/out/UIFhTreatyAllFacade.do", p.toArray(new String[0]));
        ok(web);
        String treatyNo = one("SELECT treatyNo FROM FhTreaty WHERE treatyName = 'O14 rates kept'");
        // These rows are added straight to the tables after the insert, because the treaty form
        // has no fields for them.
        sql("INSERT INTO FhInterest (treatyNo, currency, accPeriod, rate, flag) VALUES (?, 'USD', 'Q', 2.5, '')", treatyNo);
        sql("INSERT INTO FhExchRate (TreatyNo, ExchDate, Base, BaseCurrency, ExchCurrency, ExchRate, ValidStatus, Flag)"
                + " VALUES (?, DATE '2026-01-01', 1, 'USD', 'CNY', 7.1, '1', '')", treatyNo);
        // quotaShare gives the original name again, so the renamed value has to be set once more
        // before the update is sent.
        p = new ArrayList<>(Arrays.asList(quotaShare("update", treatyNo, "3")));
        p.set(p.indexOf("O14 quota share"), "O14 rates kept");
        web.post("/out/UIFhTreatyAllFacade.do", p.toArray(new String[0]));
        ok(web);
        assertEquals(3, num("SELECT Lines FROM FhSection WHERE treatyNo = ? AND sectionNo = 'B'", treatyNo), 1e-9);
        assertEquals(2.5, num("SELECT rate FROM FhInterest WHERE treatyNo = ?", treatyNo), 1e-9);
        assertEquals(7.1, num("SELECT ExchRate FROM FhExchRate WHERE treatyNo = ?", treatyNo), 1e-9);
    }
}
