/*
 * Runs the treaty-renewal report flow end to end through the report facade, then checks what it
 * stored rather than what the pages showed. The first test posts a chain of actions to one servlet
 * path. Each post carries the task code read back from the request after the add step. The test
 * then loads every result cell of that task from freportresult, and finally renders one report
 * into an in-memory Excel workbook with jxl and reads it back. The second test seeds reserve
 * snapshots itself and calls the reserve draw directly, checking the paid figure written to
 * freportforecasttemp.
 */
package com.sylarix.reins.report;

import static org.junit.Assert.assertEquals;

import com.sylarix.reins.WebTestSupport;
import com.sylarix.reins.report.bl.facade.BLExcelReportData;
import com.sylarix.reins.report.dto.domain.FreportConditionDto;
import com.sylarix.reins.report.dto.domain.FreportResultLogDto;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import jxl.Sheet;
import jxl.Workbook;
import jxl.write.WritableWorkbook;
import org.junit.Test;

public class ReportEngineTest {

    /**
     * report-05: a treaty-renewal task for the seeded 2015 quota share R05QS15 is added, saved with its risk
     * categories, drawn and reported: 0301 gives the treaty's ceded premium per risk category (and the Excel sheet
     * shows it), 0402 the year's bills with the claim outstanding at the year end.
     */
    @Test
    public void report05TreatyRenewal() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        String path = "/report/UIReinsReportNewFacade.do";
        web.post(path, "actionType", "addTRConditionBefore", "treatyFormalNo", "R05QS15", "ReportType", "01");
        // The add step only creates the task; its code is known only from the returned condition
        // DTO, and every later post and the result query use it to address the same task.
        String taskCode = ((FreportConditionDto) web.attr("freportConditionDto")).getTaskCode();
        // Repeated fields go as parallel lists, each opening with an empty entry: riskCodeA 0101
        // stands beside 企业财产险 and category 01, 0801 beside 建筑工程险 and category 02.
        web.post(path, "actionType", "saveTaskCondition", "ReportType", "01", "taskCode", taskCode, "taskName", "R05",
                "treatyFormalNo", "R05QS15", "treatyFormalName", "R05 QS 2015", "uwyear", "2015", "accPeriod", "2015-02,2015-04",
                "startDateStart", "2015-01-01", "startDateEnd", "2015-12-31", "validdateStart", "2015-01-01",
                "validdateEnd", "2015-12-31", "underWriteDateStart", "2015-01-01", "underWriteDateEnd", "2015-12-31",
                "accperiodStart", "2015-01M", "accperiodEnd", "2015-12M", "riskCondition", "",
                "riskCodeA", "", "riskCodeA", "0101", "riskCodeA", "0801", "riskNameA", "", "riskNameA", "企业财产险",
                "riskNameA", "建筑工程险", "riskCategoryCode", "", "riskCategoryCode", "01", "riskCategoryCode", "02",
                "riskCodeB", "", "riskNameB", "", "TyphoonFlood", "", "Earthquake", "", "riskTypeB", "",
                "serialNoC", "", "areaCode", "", "areaName", "", "serialNoD", "", "amountBands", "", "amountMin", "",
                "amountMax", "", "riskCodeE", "", "riskNameE", "", "kindCodeE", "", "kindNameE", "", "naturalTypeE", "");
        // The base extraction for the task is posted first; the report draw that follows names the
        // two reports to build through repeated CheckReportCode values.
        web.post(path, "actionType", "drawDataTRBase", "ReportType", "01", "taskCode", taskCode);
        web.post(path, "actionType", "drawDataTR", "ReportType", "01", "taskCode", taskCode,
                "CheckReportCode", "TreatyRenewal0301", "CheckReportCode", "TreatyRenewal0402");
        // Every entry of the result log must carry flag "1" before the figures are checked.
        for (Iterator it = ((List) web.attr("resultMsgList")).iterator(); it.hasNext();) {
            assertEquals("1", ((FreportResultLogDto) it.next()).getResultFlag());
        }

        // Cells are keyed as reportCode/rowNo/colNo, so "TreatyRenewal0301/1/1" is row 1, column 1
        // of report 0301.
        Map<String, String> cells = new HashMap<String, String>();
        DBManager db = new DBManager();
        db.open(AppConfig.get("sysconst.REINS_JNDI"));
        try {
            ResultSet rs = db.executeQuery("select reportCode, rowNo, colNo, value from freportresult where taskCode = '" + taskCode + "'");
            while (rs.next()) {
                cells.put(rs.getString(1) + "/" + rs.getInt(2) + "/" + rs.getInt(3), rs.getString(4));
            }
        } finally {
            // Closing in finally releases the connection even when the query throws.
            db.close();
        }
        // 0301: quota-share premium ceded to R05QS15, 6000 for property (row 1), 3600 for engineering (row 2), total row 0
        assertEquals(6000, Double.parseDouble(cells.get("TreatyRenewal0301/1/1")), 0.001);
        assertEquals(3600, Double.parseDouble(cells.get("TreatyRenewal0301/2/1")), 0.001);
        // Row values are parsed as doubles with a tolerance, but the total row is compared as
        // exact text: the sum 6000 + 3600 written with two decimals.
        assertEquals("9600.00", cells.get("TreatyRenewal0301/0/1"));
        // 0402, U/Y 2015 (row 2): premium, commission, paid, O/S at 2015-12-31, incurred, I/L ratio, balance
        assertEquals(9600, Double.parseDouble(cells.get("TreatyRenewal0402/2/1")), 0.001);
        // Commission 2400 is a quarter of the 9600 premium.
        assertEquals(2400, Double.parseDouble(cells.get("TreatyRenewal0402/2/2")), 0.001);
        assertEquals(30000, Double.parseDouble(cells.get("TreatyRenewal0402/2/5")), 0.001);
        assertEquals(15000, Double.parseDouble(cells.get("TreatyRenewal0402/2/6")), 0.001);
        // Incurred 45000 matches paid 30000 plus outstanding 15000.
        assertEquals(45000, Double.parseDouble(cells.get("TreatyRenewal0402/2/7")), 0.001);
        // The ratio matches incurred over premium, 45000 / 9600 = 4.6875, hence the finer
        // tolerance.
        assertEquals(4.6875, Double.parseDouble(cells.get("TreatyRenewal0402/2/8")), 0.00001);
        // The balance matches premium less commission less paid: 9600 - 2400 - 30000 = -22800.
        assertEquals(-22800, Double.parseDouble(cells.get("TreatyRenewal0402/2/9")), 0.001);

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The workbook writes into a byte buffer, so nothing is written to disk.
        WritableWorkbook book = Workbook.createWorkbook(out);
        // generateExcelData fills sheet "0301" from the stored results of this task, the same rows
        // checked above.
        new BLExcelReportData().generateExcelData(book.createSheet("0301", 0), taskCode, "01", "TreatyRenewal0301", "TreatyRenewal0301");
        // write must come before close; only then does the buffer hold a complete workbook that
        // can be parsed again.
        book.write();
        book.close();
        Sheet sheet = Workbook.getWorkbook(new ByteArrayInputStream(out.toByteArray())).getSheet(0);
        // jxl addresses cells as (column, row), so row index 8 holds property with its ceded 6000
        // and row 9 engineering with 3600.
        assertEquals("企业财产险", sheet.getCell(0, 8).getContents());
        assertEquals(6000, ((jxl.NumberCell) sheet.getCell(1, 8)).getValue(), 0.001);
        assertEquals(3600, ((jxl.NumberCell) sheet.getCell(1, 9)).getValue(), 0.001);
    }

    /** report-05 reserve step: the cumulative paid of a category and accident month takes no snapshot after the evaluation month. */
    @Test
    public void report05ReservePaidUpToEvaluationMonth() throws Exception {
        // The test logs in as every test here does, although the steps below go straight to the
        // database and the facade.
        new WebTestSupport().login();
        DBManager db = new DBManager();
        db.open(AppConfig.get("sysconst.REINS_JNDI"));
        try {
            // Three snapshots of accident month 201501 for category R86, with paid 100, 50 and 999
            // in months 201501, 201502 and 201503.
            for (String[] row : new String[][] {{"201501", "100"}, {"201502", "50"}, {"201503", "999"}}) {
                db.executeUpdate("insert into tfpreserveforecast (yearmonth, riskcatagory, accidentmonth, upr, osreserve, ibnr, paid) "
                        + "values ('" + row[0] + "', 'R86', '201501', 0, 0, 0, " + row[1] + ")");
            }
            // The draw is bounded by months 201501 and 201502, so the 201503 snapshot lies after
            // it.
            new com.sylarix.reins.report.bl.facade.BLReinsReportNewFacade().drawDataSRSBase_reserve("R86", "04", "201501", "201502");
            ResultSet rs = db.executeQuery("select paid from freportforecasttemp where riskcatagory = 'R86'");
            rs.next();
            // 150 is 100 + 50; the 999 of 201503 is left out.
            assertEquals(150, rs.getDouble(1), 0.001);
        } finally {
            db.close();
        }
    }
}
