package com.sylarix.reins.out;

import static com.sylarix.reins.out.OutJobsSupport.ok;
import static com.sylarix.reins.out.OutJobsSupport.one;
import static com.sylarix.reins.out.OutJobsSupport.sql;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.sylarix.reins.WebTestSupport;
import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.common.dto.domain.FzItemDto;
import com.sylarix.reins.out.dto.custom.AccPrintDto;
import com.sylarix.reins.out.dto.custom.AccTtyRepayOSLossDto;
import com.sylarix.reins.out.dto.custom.FhBrokerDto;
import com.sylarix.reins.out.dto.custom.SplitFAbstractTreatyDto;
import com.sylarix.reins.out.dto.domain.FcoRepolicyDto;
import com.sylarix.reins.out.dto.domain.FhReinsDto;
import com.sylarix.sysframework.exceptionlog.UserException;
import java.util.Collection;
import java.util.List;
import org.junit.Test;

/** out-27 .. out-31: prints of outward bills, repolicies and treaty report conditions. */
public class OutPrintJobsTest {

    /** out-27: the estimated February bill of a treaty prints as a balanced statement: credits 16000 = debits 6160 + balance 9840. */
    @Test
    public void out27PrintTreatyBill() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        OutBillJobsTest.treaty("PR27A");
        web.post("/out/UIAccGenFacade.do", "acctype", "TB", "accKind", "I", "chooseflag", "", "chooseflag", "on",
                "treatyNoS", "PR27A", "sectionNo", "", "estimateAccPeriod", "2024-02M", "startDate", "2024-02-01", "endDate", "2024-02-29");
        String accNo = one("SELECT accNo FROM FzAcc WHERE treatyNo = 'PR27A' AND accKind = 'I'");
        assertEquals("01", one("SELECT accType FROM FzAcc WHERE accNo = ?", accNo));
        assertEquals("/result.jsp", web.post("/out/UIAccPrintFacade.do", "accNo", accNo));
        ok(web);
        AccPrintDto print = (AccPrintDto) ((List<?>) web.attr("accPrintList")).get(0);
        FzAccDto acc = print.getFzAccDto();
        assertEquals("16000.00", acc.getSumValueC());
        assertEquals("16000.00", acc.getSumValueD());
        assertEquals("企业财产保险", acc.getClassName());
        // the statement closes with the balance line on the debit side
        List<?> items = (List<?>) print.getFzItemDtoList();
        FzItemDto last = (FzItemDto) items.get(items.size() - 1);
        assertEquals("余额", last.getItemName());
        assertEquals("9840.00", last.getItemValueD());
        assertEquals("4,000.00", ((FzItemDto) items.get(1)).getItemValueD());
    }

    /** out-28: the treaty bordereau page offers the treaty's account periods and the underwriting years to print. */
    @Test
    public void out28BordereauPeriods() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        OutBillJobsTest.treaty("PR28A");
        assertEquals("/result.jsp", web.post("/out/UIAccTtyRepolicyPrintFacade.do", "treatyNo", "PR28A", "operateType", "AccPeriod",
                "printType", "premium"));
        ok(web);
        assertEquals("PR28A", web.attr("treatyNo"));
        assertTrue(((Collection<?>) web.attr("validUwyearList")).contains("2024"));
        assertTrue(String.valueOf(web.attr("accPeriodSerial")).contains("2024-02M"));
    }

    /** out-30: the split print of a repolicy made from a policy's danger unit: 40% to the quota share, 100% placed in all. */
    @Test
    public void out30RepolicySplitPrint() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        OutJobsSupport.policy("PO3020260001");
        String repolicyNo = OutRepolicyJobsTest.createRepolicy(web, "PO3020260001");
        assertEquals("/result.jsp", web.post("/out/UIRepolicySplitPrintFacade.do", "repolicyNo", repolicyNo, "classCode", "01"));
        ok(web);
        assertEquals(repolicyNo, ((FcoRepolicyDto) web.attr("fcoRepolicyDto")).getRepolicyNo());
        List<?> treaties = (List<?>) web.attr("repolicyTreatyDtoList");
        assertEquals(1, treaties.size());
        assertEquals(40, ((SplitFAbstractTreatyDto) treaties.get(0)).getShareRate(), 0.001);
        assertEquals("100.0", web.attr("sumShareRate"));
    }

    /** out-31: the treaty shell page opens empty; the print conditions of one report type are listed. */
    @Test
    public void out31ReportConditionsAndShell() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        web.post("/out/UITreatyAccFacade.do", "type", "Show");
        ok(web);
        assertNotNull(web.attr("fhTreatyListForm"));
        sql("INSERT INTO FxReport (ReportCode, ReportType, ReportName, ValidStatus) VALUES ('R31A', 'J31', 'premium by class', '1')");
        sql("INSERT INTO FxReport (ReportCode, ReportType, ReportName, ValidStatus) VALUES ('R31B', 'J31', 'claims by class', '1')");
        sql("INSERT INTO FxReport (ReportCode, ReportType, ReportName, ValidStatus) VALUES ('R31C', 'K31', 'other', '1')");
        web.post("/out/UIPrintConditionFacade.do", "type", "J31 ");
        ok(web);
        assertEquals(2, ((Collection<?>) web.attr("fxReportDtoList")).size());
    }

    /**
     * out-29: claim prints rest on the recovery: the split print is for payments only (a recovery of the claim
     * estimate, claim no = pay no, is refused with -23009), the calculation notice needs facultative shares (a
     * treaty-only recovery is refused with -8020), and the recovery list of the payment is read.
     */
    @Test
    public void out29ClaimPrintRules() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        OutJobsSupport.policy("PO2920260001");
        String repolicyNo = OutRepolicyJobsTest.createRepolicy(web, "PO2920260001");
        web.post("/out/UIRepolicyApproveFacade.do", "apptype", "A", "chooseflag", "", "chooseflag", repolicyNo);
        OutJobsSupport.claim("LO2920260001", "PO2920260001");
        web.post("/out/UICreateRepayFacade.do", "checkFlag", "1", "chooseflag", "", "chooseflag", "LO2920260001",
                "dangerNo", "", "dangerNo", "1", "reinsureFlag", "", "reinsureFlag", "0", "certiNoEnds", "", "certiNoEnds", "nohave");
        ok(web);
        String repayNo = one("SELECT RepayNo FROM FloRepay WHERE ClaimNo = 'LO2920260001'");
        web.post("/out/UISplitRepayPrintFacade.do", "repayNo", repayNo);
        assertTrue(((UserException) OutJobsSupport.error(web)).getErrorMessage().contains("-23009"));
        web.post("/out/UIFacRepayCalcNoticePrintFacade.do", "repayNo", repayNo);
        assertTrue(((UserException) OutJobsSupport.error(web)).getErrorMessage().contains("-8020"));
        web.post("/out/UIFacRepayCalcNoticePrintFacade.do", "repayNo", "NOSUCHREPAY");
        assertTrue(((UserException) OutJobsSupport.error(web)).getErrorMessage().contains("-8001"));
        web.post("/out/UIRepayPrintListResultFacade.do", "payNo", one("SELECT PayNo FROM FloRepay WHERE RepayNo = ?", repayNo));
        ok(web);
        assertNotNull(web.attr("repayPrintList"));
    }

    /**
     * out-28: the treaty's reinsurer list prints the accepters and, apart, each broker with the final reinsurers behind it;
     * the total adds the brokers' shares to the accepters'.
     */
    @Test
    public void out28TreatyReinsList() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        sql("INSERT INTO FhReins (treatyNo, reinsCode, reinsName, shareRate, brokerFlag) VALUES ('PR28R', 'R28A', 'accepter A', 60, '0')");
        sql("INSERT INTO FhReins (treatyNo, reinsCode, reinsName, shareRate, brokerFlag) VALUES ('PR28R', 'B28', 'broker B', 40, '1')");
        sql("INSERT INTO FhFinalReins (treatyNo, ReinsCode, FReinsCode, FReinsName, ShareRate) VALUES ('PR28R', 'B28', 'R28X', 'final X', 25)");
        sql("INSERT INTO FhFinalReins (treatyNo, ReinsCode, FReinsCode, FReinsName, ShareRate) VALUES ('PR28R', 'B28', 'R28Y', 'final Y', 15)");
        web.post("/out/UITreatyReinsListPrintFacade.do", "treatyNo", "PR28R");
        ok(web);
        assertEquals("60.0000", web.attr("fhReinsShareRate"));
        assertEquals("100.0000", web.attr("totalStr"));
        List<?> accepters = (List<?>) web.attr("fhReinsDtoList");
        assertEquals(1, accepters.size());
        assertEquals("R28A", ((FhReinsDto) accepters.get(0)).getReinsCode());
        List<?> brokers = (List<?>) web.attr("fhBrokerDtoList");
        assertEquals(1, brokers.size());
        FhBrokerDto broker = (FhBrokerDto) brokers.get(0);
        assertEquals("B28", broker.getReinsCode());
        assertEquals(2, broker.getFhReinsDtoList().size());
    }

    /**
     * out-28: the batch print of a treaty's bills finds the generated estimated bill (no reinsurer chosen: all of them);
     * the outstanding-loss list of the treaty sums the outstanding recoveries of the period (none: a total of 0.00).
     */
    @Test
    public void out28BatchAndOutstandingLossPrints() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        OutBillJobsTest.treaty("PR28B");
        web.post("/out/UIAccGenFacade.do", "acctype", "TB", "accKind", "I", "chooseflag", "", "chooseflag", "on",
                "treatyNoS", "PR28B", "sectionNo", "", "estimateAccPeriod", "2024-02M", "startDate", "2024-02-01", "endDate", "2024-02-29");
        assertEquals("/result.jsp", web.post("/out/UIAccTtyBatchPrintFacade.do", "printType", "BatchB", "treatyNo", "PR28B",
                "sectionNo", "", "reinscode", "", "acckindradio", "I", "estimateAccPeriod", "2024-02M", "includeSubCom", "1", "comCode", ""));
        ok(web);
        List<?> prints = (List<?>) web.attr("accPrintList");
        assertEquals(1, prints.size());
        assertEquals("16000.00", ((AccPrintDto) prints.get(0)).getFzAccDto().getSumValueC());
        assertEquals("2024-02M", web.attr("accPeriod"));
        web.post("/out/UIAccTtyRepayOSLossPrintFacade.do", "treatyNo", "PR28B", "sectionNo", "A", "startDate", "2024-01-01",
                "endDate", "2024-12-31", "estimateAccPeriod", "2024-02M", "comCode", "00000000", "businessFlag", "", "includeSubCom", "1");
        ok(web);
        List<?> os = (List<?>) web.attr("accTtyRepayOSLossList");
        AccTtyRepayOSLossDto total = (AccTtyRepayOSLossDto) os.get(os.size() - 1);
        assertEquals("Total", total.getSerialNo());
        assertEquals("0.00", total.getOSLossOrig());
    }

    /** out-31: the treaty statistics print takes the chosen treaties (a list after the form's blank first value). */
    @Test
    public void out31TreatyReportTreaties() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        OutBillJobsTest.treaty("PR31T");
        assertEquals("/result.jsp", web.post("/out/UITreatyReportFacade.do", "bizeType", "TreatyReport1", "chooseFlag", "",
                "chooseFlag", "PR31T", "payDateStart", "2024-01-01", "payDateEnd", "2024-12-31", "optTypeE", "1"));
        ok(web);
        assertNotNull(web.attr("treatyReportPrintList"));
        web.post("/out/UITreatyReportFacade.do", "bizeType", "TreatyReport3", "chooseFlag", "", "chooseFlag", "PR31T",
                "payDateStart", "2024-01-01", "payDateEnd", "2024-12-31");
        ok(web);
        assertEquals("2024-12-31", web.attr("endDate"));
    }
}
