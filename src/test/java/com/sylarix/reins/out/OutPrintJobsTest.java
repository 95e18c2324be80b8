package com.sylarix.reins.out;

import static com.sylarix.reins.out.OutJobsSupport.ok;
import static com.sylarix.reins.out.OutJobsSupport.one;
import static com.sylarix.reins.out.OutJobsSupport.sql;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.sylarix.reins.WebTestSupport;
import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.common.dto.domain.FzItemDto;
import com.sylarix.reins.out.dto.custom.AccPrintDto;
import com.sylarix.reins.out.dto.custom.SplitFAbstractTreatyDto;
import com.sylarix.reins.out.dto.domain.FcoRepolicyDto;
import java.util.Collection;
import java.util.List;
import org.junit.Test;

/** out-27, out-30, out-31: prints of outward bills, repolicies and treaty report conditions. */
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
}
