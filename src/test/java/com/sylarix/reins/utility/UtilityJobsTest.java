/*
 * Drives the code-table maintenance pages of the reinsurance utility module through web posts,
 * checking both the request attributes the actions set and the tables themselves. Tests log in
 * with WebTestSupport and post flat name/value arrays, mostly built by the static builders here,
 * to the Post, Get and Query actions. They read results back through helpers: one, count and exec
 * run SQL on a fresh JDBC connection; values and get call named getters on stored DTOs; error
 * fetches the exception Struts recorded. Adds are checked for the stored row and for duplicate or
 * empty-key refusals, then edits and deletes on that row.
 */
package com.sylarix.reins.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sylarix.reins.WebTestSupport;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import org.junit.Test;

/** The code-table jobs of the utility module (utility-01 .. utility-15), run through the real ActionServlet. */
public class UtilityJobsTest {

    /** First column of the first row of a query, or null when there is no row. */
    static Object one(String sql, Object... args) throws Exception {
        // Each call opens its own connection to the database named by the system property
        // db.reins.url, as user sa with an empty password, and try-with-resources closes statement
        // and connection again, the result set going with its statement.
        try (Connection c = DriverManager.getConnection(System.getProperty("db.reins.url"), "sa", "");
             PreparedStatement ps = c.prepareStatement(sql)) {
            // Arguments bind to the ? markers in order, JDBC indexes starting at 1.
            for (int i = 0; i < args.length; i++) {
                ps.setObject(i + 1, args[i]);
            }
            ResultSet rs = ps.executeQuery();
            // Only the first column of the first row is read; a query with no rows gives null,
            // which the empty bill item check relies on.
            return rs.next() ? rs.getObject(1) : null;
        }
    }

    /**
     * Goes through Number because drivers return count(*) as Long, Integer or BigDecimal; a count
     * query always yields a row, so the cast never meets null.
     */
    static int count(String sql, Object... args) throws Exception {
        return ((Number) one(sql, args)).intValue();
    }

    /**
     * Same connection handling as one, used for inserts that seed rows the pages then read.
     */
    static void exec(String sql, Object... args) throws Exception {
        try (Connection c = DriverManager.getConnection(System.getProperty("db.reins.url"), "sa", "");
             PreparedStatement ps = c.prepareStatement(sql)) {
            for (int i = 0; i < args.length; i++) {
                ps.setObject(i + 1, args[i]);
            }
            ps.executeUpdate();
        }
    }

    /** The values of one getter over the DTOs of a list attribute. */
    static List<Object> values(Object list, String getter) throws Exception {
        // Getters are looked up by name on each element's runtime class, so any DTO with a public
        // no-argument getter works; a null attribute fails in the loop with NullPointerException.
        List<Object> out = new ArrayList<>();
        for (Object dto : (Collection<?>) list) {
            out.add(dto.getClass().getMethod(getter).invoke(dto));
        }
        return out;
    }

    /**
     * Single reflective getter call, used on the one form object a Get step puts in the request.
     */
    static Object get(Object dto, String getter) throws Exception {
        return dto.getClass().getMethod(getter).invoke(dto);
    }

    /**
     * Struts stores an exception it handled for the action under this request attribute; it is
     * null when the request ended normally, so assertNotNull on it means the page refused the
     * input by throwing.
     */
    static Object error(WebTestSupport web) {
        return web.request.getAttribute("org.apache.struts.action.EXCEPTION");
    }

    /** utility-01: the code popup lists the companies and names the ComCode view. */
    @Test
    public void utility01CodeLookUp() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        // The value post returns is compared with the result page path; the short type Company is
        // turned into the column name ComCode.
        assertEquals("/result.jsp", web.post("/utility/UICodeFacade.do", "codeType", "Company", "code", ""));
        assertEquals("ComCode", web.attr("codeType"));
        List<Object> codes = values(web.attr("prpDcompanyListForm"), "getComCode");
        // 00000000 and 01000000 are companies the test database already holds.
        assertTrue(codes.contains("00000000"));
        assertTrue(codes.contains("01000000"));
    }

    /** utility-01: each short code type is mapped to its column and list (class, risk, user). */
    @Test
    public void utility01CodeTypesMapToTheirLists() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        web.post("/utility/UICodeFacade.do", "codeType", "Class", "code", "");
        assertEquals("ClassCode", web.attr("codeType"));
        assertTrue(values(web.attr("prpDclassListForm"), "getClassCode").contains("01"));
        web.post("/utility/UICodeFacade.do", "codeType", "Risk", "code", "");
        assertEquals("RiskCode", web.attr("codeType"));
        assertTrue(values(web.attr("prpDriskListForm"), "getRiskCode").containsAll(List.of("0101", "0102")));
        web.post("/utility/UICodeFacade.do", "codeType", "User", "code", "");
        assertEquals("UserCode", web.attr("codeType"));
        assertTrue(values(web.attr("prpDuserListForm"), "getUserCode").contains("admin"));
    }

    /**
     * Builds a type-B condition post with fixed class 01, risk 0101, year 2024, currency CNY and
     * point value 100; only edit type, code, name, top value and valid status vary.
     */
    static String[] condition(String edittype, String conCode, String name, String top, String validStatus) {
        return new String[] {"edittype", edittype, "fxConditionConCode", conCode, "fxConditionConName", name,
            "conType", "B", "logic", "1", "fxConditionClassCode", "01", "fxConditionRiskCode", "0101",
            "fxConditionUwYear", "2024", "fxConditionCurrency", "CNY", "fxConditionPointValue", "100",
            "fxConditionTopValue", top, "fxConditionStartDate", "2024-01-01", "fxConditionEndDate", "2024-12-31",
            "validStatus", validStatus};
    }

    /** utility-02: a new reinsurance condition is stored and listed among the valid conditions. */
    @Test
    public void utility02AddCondition() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        // Posted with edittype add, the condition is written to FxCondition under the numeric code
        // 20201.
        web.post("/utility/UIFxConditionPostFacade.do", condition("add", "20201", "u02 cond", "200", "1"));
        assertEquals("判断条件信息保存成功", web.attr("content"));
        assertEquals("u02 cond", one("select ConName from FxCondition where ConCode = 20201"));
        // TopValue is read through Number so the check holds whatever numeric type the driver
        // returns.
        assertEquals(200.0, ((Number) one("select TopValue from FxCondition where ConCode = 20201")).doubleValue(), 0);
        // validStatus 2 on the query page selects the valid rows (ValidStatus 1)
        web.post("/fxConditionQuery.do", "conType", "B", "validStatus", "2", "conCode", "20201");
        // getConCode returns a Double, so the expected list holds 20201.0; an Integer 20201 would
        // not be equal.
        assertEquals(List.of(20201.0), values(web.attr("fxConditionListForm"), "getConCode"));
        web.post("/fxConditionQuery.do", "conType", "B", "validStatus", "1", "conCode", "20201");
        // With validStatus 1 the valid row is left out, so the list for code 20201 is empty.
        assertTrue(((Collection<?>) web.attr("fxConditionListForm")).isEmpty());
    }

    /** utility-02: a second add of the same code is refused, edit changes it, delete removes it. */
    @Test
    public void utility02DuplicateEditDelete() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        web.post("/utility/UIFxConditionPostFacade.do", condition("add", "20202", "first", "200", "1"));
        // The second add repeats code 20202 and is refused; the first name stays stored.
        web.post("/utility/UIFxConditionPostFacade.do", condition("add", "20202", "second", "300", "1"));
        assertEquals("已存在该判断条件信息！", web.attr("content"));
        assertEquals("first", one("select ConName from FxCondition where ConCode = 20202"));
        // A Get with edittype edit loads the stored row into fxConditionForm.
        web.post("/utility/UIFxConditionGetFacade.do", "conCode", "20202", "edittype", "edit");
        assertEquals("first", get(web.attr("fxConditionForm"), "getConName"));
        // The edit post with the same code replaces the stored name in place.
        web.post("/utility/UIFxConditionPostFacade.do", condition("edit", "20202", "second", "300", "1"));
        assertEquals("second", one("select ConName from FxCondition where ConCode = 20202"));
        // A Get with edittype delete removes the row itself; no post follows.
        web.post("/utility/UIFxConditionGetFacade.do", "conCode", "20202", "edittype", "delete");
        assertEquals(0, count("select count(*) from FxCondition where ConCode = 20202"));
    }

    /** utility-03: number groups are created for every chosen company and class of the year, outward and inward. */
    @Test
    public void utility03InitNumbers() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        // the page sends a leading "all" box before the chosen companies and classes
        web.post("/noInit.do", "operateType", "Init", "optType", "O", "uwYear", "2031",
                "comCode", "", "comCode", "01000000", "classCode", "", "classCode", "01");
        // With optType O the year 2031 gets a group in PrpMaxNo for table fcorepolicy, starting at
        // MaxNo 0.
        assertEquals("单号初始化成功执行完毕", web.attr("content"));
        assertEquals(0, ((Number) one("select MaxNo from PrpMaxNo where GroupNo = ? and TableName = ?",
                "P0120310100", "fcorepolicy")).intValue());
        // the inward system initialises the number keys flagged inward
        web.post("/noInit.do", "operateType", "Init", "optType", "I", "uwYear", "2031",
                "comCode", "", "comCode", "01000000", "classCode", "", "classCode", "01");
        assertEquals("单号初始化成功执行完毕", web.attr("content"));
        // Three inward number tables each gain one group, hence the count of 3.
        assertEquals(3, count("select count(*) from PrpMaxNo where TableName in ('fcirepolicy', 'fpireendor', 'flirepay')"
                + " and GroupNo like '%012031%'"));
    }

    /** utility-03: Show offers only companies that take numbers; the leading box and the statutory system create nothing. */
    @Test
    public void utility03ShowAndNoGroups() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        // Show needs only the system type; it fills the company and class lists the Init form
        // offers.
        web.post("/noInit.do", "operateType", "Show", "optType", "O");
        List<Object> companies = values(web.attr("prpDcompanyList"), "getComCode");
        assertTrue(companies.contains("01000000"));
        // 00000000 exists as a company but is not offered.
        assertFalse(companies.contains("00000000"));
        assertTrue(values(web.attr("prpDclassList"), "getClassCode").contains("01"));
        // This Init sends a single comCode and classCode without the empty leading entry, and the
        // test expects no group for 2032 from it.
        web.post("/noInit.do", "operateType", "Init", "optType", "O", "uwYear", "2032", "comCode", "01000000",
                "classCode", "01");
        // optType L with the leading entry creates no group for 2033 either.
        web.post("/noInit.do", "operateType", "Init", "optType", "L", "uwYear", "2033",
                "comCode", "", "comCode", "01000000", "classCode", "", "classCode", "01");
        // Both group numbers are counted together; either one present fails the test.
        assertEquals(0, count("select count(*) from PrpMaxNo where GroupNo in (?, ?)", "P0120320100", "P0120330100"));
    }

    /**
     * Seeds a valid reinsurer directly, short name equal to its code and long name the code plus "
     * Re".
     */
    static void reinsurer(String code) throws Exception {
        exec("insert into PrpDReins (ReinsCode, ShortName, LongName, ValidStatus, Flag) values (?, ?, ?, '1', '0000000000')",
                code, code, code + " Re");
    }

    /**
     * Seeds one bank account of a reinsurer; serial number, currency and bank vary, account name
     * and number are fixed.
     */
    static void account(String code, int serialNo, String currency, String bank) throws Exception {
        exec("insert into PrpDAccount (ReinsCode, SerialNo, Currency, AccountName, Bank, Accounts, ValidStatus, Flag)"
                + " values (?, ?, ?, 'acc', ?, '6222', '1', '0000000000')", code, serialNo, currency, bank);
    }

    /** utility-04: the accounts of a reinsurer are listed, one is opened and its bank changed. */
    @Test
    public void utility04EditReinsurerAccount() throws Exception {
        reinsurer("U04R");
        account("U04R", 1, "CNY", "BOC");
        account("U04R", 2, "USD", "HSBC");
        WebTestSupport web = new WebTestSupport().login();
        // chooseflag carries an empty first element before the chosen reinsurer, as the list page
        // sends it.
        web.post("/utility/UIPrpDAccountFacade.do", "edittype", "show", "code", "", "chooseflag", "", "chooseflag", "U04R");
        // Banks come back in serial order, BOC for serial 1 then HSBC for 2; the list comparison
        // is order-sensitive.
        assertEquals(List.of("BOC", "HSBC"), values(web.attr("prpdAccountListForm"), "getBank"));
        // The Get opens serial 2, making it the account the following edit works on.
        web.post("/utility/UIPrpDAccountGetFacade.do", "reinsCode", "U04R", "serialNo", "2", "edittype", "edit");
        assertEquals("USD", get(web.attr("prpdAccountForm"), "getCurrency"));
        // The edit post names no reinsurer or serial number; it changes the account opened by the
        // Get above, so that step has to come first.
        web.post("/utility/UIPrpdAccountPostFacade.do", "edittype", "edit", "bank", "CITI", "bankAccount", "7777",
                "prpDAccountAccountName", "acc", "prpDAccountAddr", "NY", "prpDAccountCurrency", "USD",
                "provinceCode", "", "cityCode", "", "accountType", "", "bankType", "", "accountFlag", "");
        assertEquals("接受人帐户信息更新成功", web.attr("content"));
        assertEquals("CITI", one("select Bank from PrpDAccount where ReinsCode = 'U04R' and SerialNo = 2"));
        // Serial 1 keeps BOC, so the edit touched only the opened account.
        assertEquals("BOC", one("select Bank from PrpDAccount where ReinsCode = 'U04R' and SerialNo = 1"));
    }

    /** utility-04: add refuses a currency the reinsurer already has an account in. */
    @Test
    public void utility04AddRefusesExistingCurrency() throws Exception {
        reinsurer("U04S");
        account("U04S", 1, "CNY", "BOC");
        WebTestSupport web = new WebTestSupport().login();
        // show opens the CNY account, which the following add works on.
        web.post("/utility/UIPrpDAccountGetFacade.do", "reinsCode", "U04S", "serialNo", "1", "edittype", "show");
        assertEquals("BOC", get(web.attr("prpdAccountForm"), "getBank"));
        // The add post carries no fields of its own; it acts on the shown account, whose currency
        // the reinsurer already holds, and returns the result page with the refusal.
        assertEquals("/result.jsp", web.post("/utility/UIPrpdAccountPostFacade.do", "edittype", "add"));
        assertEquals("已存在该接受人帐户信息！", web.attr("content"));
        assertEquals(1, count("select count(*) from PrpDAccount where ReinsCode = 'U04S'"));
    }

    /**
     * Builds an article post for year 2025, optType O and accType 1; the item and article codes
     * that complete the key vary.
     */
    static String[] article(String edittype, String item, String article) {
        return new String[] {"edittype", edittype, "prpDArticleAccYear", "2025", "optType", "O", "accType", "1",
            "prpDArticleItemCode", item, "prpDArticleArticleCode", article};
    }

    /** utility-05: an accounting article is stored with the operator and listed. */
    @Test
    public void utility05AddArticle() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        web.post("/utility/UIPrpDArticlePostFacade.do", article("add", "U05I", "U05A"));
        assertEquals("科目专项信息保存成功", web.attr("content"));
        // The operator code comes from the logged-in user, admin, not from any posted field.
        assertEquals("admin", one("select OperatorCode from PrpDArticle where ItemCode = 'U05I' and ArticleCode = 'U05A'"));
        web.post("/prpdArticleQuery.do", "code", "type");
        assertTrue(values(web.attr("prpdArticleListForm"), "getArticleCode").contains("U05A"));
    }

    /** utility-05: a repeated article is refused, an empty key is not stored, delete removes the article. */
    @Test
    public void utility05DuplicateEmptyDelete() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        web.post("/utility/UIPrpDArticlePostFacade.do", article("add", "U05J", "U05B"));
        // The same year, types, item and article again are refused.
        web.post("/utility/UIPrpDArticlePostFacade.do", article("add", "U05J", "U05B"));
        assertEquals("已存在该科目专项信息！", web.attr("content"));
        // An empty item code makes the action throw, and no row with article U05C is written.
        web.post("/utility/UIPrpDArticlePostFacade.do", article("add", "", "U05C"));
        assertNotNull(error(web));
        assertEquals(0, count("select count(*) from PrpDArticle where ArticleCode = 'U05C'"));
        // The Get needs the full key, year, optType, accType, item and article code, to find the
        // row.
        web.post("/utility/UIPrpDArticleGetFacade.do", "accYear", "2025", "optType", "O", "accType", "1",
                "itemCode", "U05J", "articleCode", "U05B", "edittype", "edit");
        assertEquals("U05J", get(web.attr("prpdArticleForm"), "getItemCode"));
        web.post("/utility/UIPrpDArticleGetFacade.do", "accYear", "2025", "optType", "O", "accType", "1",
                "itemCode", "U05J", "articleCode", "U05B", "edittype", "delete");
        assertEquals(0, count("select count(*) from PrpDArticle where ArticleCode = 'U05B'"));
    }

    /**
     * Every code post goes to type U06Type; the code and its names vary, and the new code is sent
     * equal to the code.
     */
    static String[] code(String edittype, String codeCode, String cname) {
        return new String[] {"edittype", edittype, "prpDCodeCodeType", "U06Type", "prpDCodeCodeCode", codeCode,
            "prpDCodeCodeCName", cname, "prpDCodeCodeEName", cname, "prpDCodeNewCodeCode", codeCode, "validStatus", "1"};
    }

    /** utility-06: two codes of a type are stored and listed by the code type. */
    @Test
    public void utility06AddCodes() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        web.post("/utility/UIPrpDCodePostFacade.do", code("add", "A", "甲"));
        assertEquals("代码信息保存成功", web.attr("content"));
        web.post("/utility/UIPrpDCodePostFacade.do", code("add", "B", "乙"));
        web.post("/prpdCodeQuery.do", "codeType", "U06Type", "code", "type");
        // The size counts every code of U06Type; the other U06Type test adds C and deletes it
        // again at its end.
        assertEquals(2, ((Collection<?>) web.attr("prpdCodeListForm")).size());
        assertEquals("甲", one("select CodeCName from PrpDcode where CodeType = 'U06Type' and CodeCode = 'A'"));
    }

    /** utility-06: a repeated code or an empty code is refused; edit renames, delete removes. */
    @Test
    public void utility06DuplicateEmptyEditDelete() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        web.post("/utility/UIPrpDCodePostFacade.do", code("add", "C", "丙"));
        // Code C of U06Type again is refused with the duplicate message.
        web.post("/utility/UIPrpDCodePostFacade.do", code("add", "C", "丁"));
        assertEquals("已存在该代码信息！", web.attr("content"));
        // An empty code throws instead of returning a message.
        web.post("/utility/UIPrpDCodePostFacade.do", code("add", "", "空"));
        assertNotNull(error(web));
        web.post("/utility/UIPrpDCodeGetFacade.do", "codeType", "U06Type", "codeCode", "C", "edittype", "edit");
        assertEquals("丙", get(web.attr("prpdCodeForm"), "getCodeCName"));
        // Edit posts the same code with a new name, changing CodeCName from 丙 to 戊.
        web.post("/utility/UIPrpDCodePostFacade.do", code("edit", "C", "戊"));
        assertEquals("戊", one("select CodeCName from PrpDcode where CodeType = 'U06Type' and CodeCode = 'C'"));
        web.post("/utility/UIPrpDCodeGetFacade.do", "codeType", "U06Type", "codeCode", "C", "edittype", "delete");
        // Counting code '' as well confirms the empty-code add stored nothing.
        assertEquals(0, count("select count(*) from PrpDcode where CodeType = 'U06Type' and CodeCode in ('C', '')"));
    }

    /**
     * Builds an account post for company 01000000; the currency is the varied key, and a second
     * account of one company in one currency is refused.
     */
    static String[] comAccount(String edittype, String currency, String name) {
        return new String[] {"edittype", edittype, "prpDComAccuntComCode", "01000000", "prpDComAccuntCurrency", currency,
            "prpDComAccuntAccountName", name, "prpDComAccuntAccounts", "9558", "prpDComAccuntAddr", "addr",
            "prpDComAccuntBank", "ICBC", "validStatus", "1"};
    }

    /** utility-07: a company account is stored and shown with the company name. */
    @Test
    public void utility07AddCompanyAccount() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        web.post("/utility/UIPrpDComAccountPostFacade.do", comAccount("add", "U07", "branch U07"));
        assertEquals("部门帐户信息保存成功", web.attr("content"));
        assertEquals("branch U07", one("select AccountName from PrpDComAccount where ComCode = '01000000' and Currency = 'U07'"));
        // The Get keys on company and currency.
        web.post("/utility/UIPrpDComAccountGetFacade.do", "comCode", "01000000", "currency", "U07", "edittype", "edit");
        // The form carries the company name looked up from code 01000000, which was never posted.
        assertEquals("第一分公司", get(web.attr("prpdComAccountForm"), "getComName"));
    }

    /** utility-07: a second account in the same currency is refused; edit and delete act on the row. */
    @Test
    public void utility07DuplicateEditDelete() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        web.post("/utility/UIPrpDComAccountPostFacade.do", comAccount("add", "U7B", "first"));
        // Same company and currency again is refused.
        web.post("/utility/UIPrpDComAccountPostFacade.do", comAccount("add", "U7B", "second"));
        assertEquals("已存在该部门帐户信息！", web.attr("content"));
        // Edit finds the row by company and currency and replaces its account name.
        web.post("/utility/UIPrpDComAccountPostFacade.do", comAccount("edit", "U7B", "third"));
        assertEquals("third", one("select AccountName from PrpDComAccount where Currency = 'U7B'"));
        web.post("/utility/UIPrpDComAccountGetFacade.do", "comCode", "01000000", "currency", "U7B", "edittype", "delete");
        assertEquals(0, count("select count(*) from PrpDComAccount where Currency = 'U7B'"));
    }

    /**
     * Builds an aircraft post with fixed type, year, seat count 180 and range; only edit type,
     * plane code and registration number vary.
     */
    static String[] plane(String edittype, String code, String no) {
        return new String[] {"edittype", edittype, "prpDPlanePlaneCode", code, "prpDPlanePlaneNo", no,
            "prpDPlanePlaneType", "A320", "prpDPlaneFleetName", "fleet", "prpDPlaneMakeYear", "2010",
            "prpDPlaneSeatCount", "180", "prpDPlaneRange", "5000", "prpDPlaneRemarks", "", "leaseMode", "1",
            "planeUsage", "1", "validStatus", "1"};
    }

    /** utility-08: an aircraft is registered and listed among the valid ones. */
    @Test
    public void utility08AddPlane() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        web.post("/utility/UIPrpDPlanePostFacade.do", plane("add", "U08P", "B-0801"));
        assertEquals("飞机信息保存成功", web.attr("content"));
        // SeatCount is read through Number, so the posted 180 compares as a numeric value.
        assertEquals(180.0, ((Number) one("select SeatCount from PrpDPlane where PlaneCode = 'U08P'")).doubleValue(), 0);
        // validStatus 2 lists the valid aircraft, the same convention as the condition query.
        web.post("/prpdPlaneQuery.do", "validStatus", "2");
        assertTrue(values(web.attr("prpdPlaneListForm"), "getPlaneCode").contains("U08P"));
    }

    /** utility-08: a repeated or empty aircraft code is refused; edit and delete act on the row. */
    @Test
    public void utility08DuplicateEmptyEditDelete() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        web.post("/utility/UIPrpDPlanePostFacade.do", plane("add", "U08Q", "B-0802"));
        // A second add under U08Q is refused even with another registration, so the plane code
        // alone decides.
        web.post("/utility/UIPrpDPlanePostFacade.do", plane("add", "U08Q", "B-0803"));
        assertEquals("已存在该飞机信息！", web.attr("content"));
        // An empty plane code throws and leaves no row with registration B-0804.
        web.post("/utility/UIPrpDPlanePostFacade.do", plane("add", "", "B-0804"));
        assertNotNull(error(web));
        assertEquals(0, count("select count(*) from PrpDPlane where PlaneNo = 'B-0804'"));
        // Edit keeps the code and replaces the registration number.
        web.post("/utility/UIPrpDPlanePostFacade.do", plane("edit", "U08Q", "B-0805"));
        assertEquals("B-0805", one("select PlaneNo from PrpDPlane where PlaneCode = 'U08Q'"));
        web.post("/utility/UIPrpDPlaneGetFacade.do", "planeCode", "U08Q", "edittype", "delete");
        assertEquals(0, count("select count(*) from PrpDPlane where PlaneCode = 'U08Q'"));
    }

    /**
     * Builds a full reinsurer post: reinsurer fields, a tax record whose taxpayer code is the
     * reinsurer code, and one CNY account at BOC; the account fields come last, so a caller can
     * append another group.
     */
    static String[] reins(String edittype, String code, String shortName) {
        return new String[] {"edittype", edittype, "prpDReinsReinsCode", code, "prpDReinsShortName", shortName,
            "prpDReinsLongName", shortName + " Reinsurance", "ReinsType", "1", "ReinsKind", "1", "prpDReinsRegionCode", "CN",
            "prpDReinsCountryName", "China", "locationFlag", "1", "prpDReinsCAddr", "", "prpDReinsEAddr", "",
            "prpDReinsAssessLevel", "A", "prpDReinsAssessDate", "2024-01-01", "SolvencyFlag", "1", "IllegalFlag", "0",
            "prpDReinsCapital", "100", "prpDReinsCapitalReserves", "10", "CurrencyFlag", "1", "validStatus", "1",
            "upperReinsCode", "", "taxPayerCode", code, "taxPayerName", shortName, "taxPayerNumber", "91",
            "taxpayertype", "1", "address", "", "phoneNo", "", "accountBank", "", "accountNo", "",
            "provinceCode", "11", "cityCode", "1101", "accountType", "1", "bankType", "1", "bank", "BOC",
            "bankAccount", "6222", "accountFlag", "1", "prpDAccountAccountName", shortName, "prpDAccountAddr", "",
            "prpDAccountCurrency", "CNY"};
    }

    /** utility-09: a new reinsurer is stored with its two bank accounts and tax record. */
    @Test
    public void utility09AddReinsurer() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        // The array is copied into a mutable list so a second group of account fields can follow
        // the first.
        java.util.List<String> p = new java.util.ArrayList<>(java.util.Arrays.asList(reins("add", "U09R", "U09 Re")));
        // Repeating the account field names adds a second account, USD at HSBC, after the CNY one
        // at BOC.
        p.addAll(java.util.Arrays.asList("provinceCode", "31", "cityCode", "3101", "accountType", "1", "bankType", "2", "bank", "HSBC",
                "bankAccount", "88", "accountFlag", "1", "prpDAccountAccountName", "usd acc", "prpDAccountAddr", "", "prpDAccountCurrency", "USD"));
        web.post("/utility/UIPrpDReinsPostFacade.do", p.toArray(new String[0]));
        assertEquals("接受人U09R信息保存成功！", web.attr("content"));
        assertEquals("admin", one("select OperatorCode from PrpDReins where ReinsCode = 'U09R'"));
        // Accounts are numbered in the order posted: BOC serial 1, the USD account serial 2.
        assertEquals("BOC", one("select Bank from PrpDAccount where ReinsCode = 'U09R' and SerialNo = 1"));
        assertEquals("USD", one("select Currency from PrpDAccount where ReinsCode = 'U09R' and SerialNo = 2"));
        // One tax record is stored under the taxpayer code, which equals the reinsurer code.
        assertEquals(1, count("select count(*) from Prpdreinstaxpatinfo where Taxpayercode = 'U09R'"));
        // show loads the reinsurer into prpdReinsForm and its accounts into prpdAccountListForm.
        web.post("/getReinsCode.do", "reinsCode", "U09R", "edittype", "show");
        assertEquals("U09 Re", get(web.attr("prpdReinsForm"), "getShortName"));
        assertEquals(2, ((Collection<?>) web.attr("prpdAccountListForm")).size());
    }

    /** utility-09: a repeated code is refused; edit keeps the old version in the history; accounts are added; delete. */
    @Test
    public void utility09DuplicateEditHistoryDelete() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        web.post("/utility/UIPrpDReinsPostFacade.do", reins("add", "U09S", "old name"));
        web.post("/utility/UIPrpDReinsPostFacade.do", reins("add", "U09S", "other"));
        assertEquals("已存在该接受人编码！", web.attr("content"));
        // Edit overwrites PrpDReins and copies the previous version into PrpPReins, the first copy
        // taking serial 1.
        web.post("/utility/UIPrpDReinsPostFacade.do", reins("edit", "U09S", "new name"));
        assertEquals("new name", one("select ShortName from PrpDReins where ReinsCode = 'U09S'"));
        assertEquals("old name", one("select ShortName from PrpPReins where ReinsCode = 'U09S' and SerialNo = 1"));
        // saveDAccount adds one account to an existing reinsurer; it becomes serial 2 after the
        // CNY account stored by the add.
        web.post("/getReinsCode.do", "reinsCode", "U09S", "edittype", "saveDAccount", "provinceCode", "", "cityCode", "",
                "accountType", "", "bankType", "", "bank", "HSBC", "bankAccount", "88", "accountFlag", "",
                "prpDAccountAccountName", "usd acc", "prpDAccountAddr", "", "prpDAccountCurrency", "USD");
        assertEquals("HSBC", one("select Bank from PrpDAccount where ReinsCode = 'U09S' and SerialNo = 2"));
        web.post("/getReinsCode.do", "reinsCode", "U09S", "edittype", "delete");
        assertEquals(0, count("select count(*) from PrpDReins where ReinsCode = 'U09S'"));
    }

    /** utility-09: a reinsurer whose last bank account was deleted can still be deleted. */
    @Test
    public void utility09DeleteWithoutAccounts() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        web.post("/utility/UIPrpDReinsPostFacade.do", reins("add", "U09T", "no acc"));
        // deleteDAccount removes serial 1, the only account the add created.
        web.post("/getReinsCode.do", "reinsCode", "U09T", "serialNo", "1", "edittype", "deleteDAccount");
        assertEquals(0, count("select count(*) from PrpDAccount where ReinsCode = 'U09T'"));
        // The reinsurer is then deleted with no account left.
        web.post("/getReinsCode.do", "reinsCode", "U09T", "edittype", "delete");
        assertEquals(0, count("select count(*) from PrpDReins where ReinsCode = 'U09T'"));
    }

    /** utility-10: a relation between two seed reinsurers is stored, listed with their names and opened. */
    @Test
    public void utility10AddRelation() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        // OBR1 and OBR2 are reinsurers the test database already holds.
        web.post("/utility/UIPrpDReinsRelatePostFacade.do", "edittype", "add", "prpDReinsRelateReinsCode", "OBR1",
                "prpDReinsRelateUpperReinsCode", "OBR2", "validStatus", "1");
        assertEquals("接受人主子关系保存成功", web.attr("content"));
        assertEquals(1, count("select count(*) from PrpDReinsRelate where ReinsCode = 'OBR1' and UpperReinsCode = 'OBR2'"));
        // the list page sends its template choice before the chosen reinsurer
        web.post("/utility/UIPrpDReinsRelateFacade.do", "edittype", "show", "code", "", "chooseflag", "", "chooseflag", "OBR1");
        // The listed relation carries the names of both sides, OR1 and OR2, looked up from the
        // codes.
        List<?> relations = (List<?>) web.attr("prpdReinsRelateListForm");
        assertEquals(1, relations.size());
        assertEquals("OR1", get(relations.get(0), "getReinsName"));
        assertEquals("OR2", get(relations.get(0), "getUpperReinsName"));
        // The Get needs both codes to open the relation.
        web.post("/utility/UIPrpDReinsRelateGetFacade.do", "reinsCode", "OBR1", "upperReinsCode", "OBR2", "edittype", "edit");
        assertEquals("OBR2", get(web.attr("prpdReinsRelateForm"), "getUpperReinsCode"));
    }

    /** utility-10: a relation to an unknown reinsurer or a repeated relation is refused. */
    @Test
    public void utility10RefusesUnknownAndRepeated() throws Exception {
        reinsurer("U10C");
        reinsurer("U10D");
        WebTestSupport web = new WebTestSupport().login();
        // U10X is not seeded, so the save is refused and no relation of U10C is stored.
        web.post("/utility/UIPrpDReinsRelatePostFacade.do", "edittype", "add", "prpDReinsRelateReinsCode", "U10C",
                "prpDReinsRelateUpperReinsCode", "U10X", "validStatus", "1");
        assertEquals("不存在改接受人，无法保存！", web.attr("content"));
        assertEquals(0, count("select count(*) from PrpDReinsRelate where ReinsCode = 'U10C'"));
        // The first U10C to U10D relation is stored; the identical post after it is refused.
        web.post("/utility/UIPrpDReinsRelatePostFacade.do", "edittype", "add", "prpDReinsRelateReinsCode", "U10C",
                "prpDReinsRelateUpperReinsCode", "U10D", "validStatus", "1");
        web.post("/utility/UIPrpDReinsRelatePostFacade.do", "edittype", "add", "prpDReinsRelateReinsCode", "U10C",
                "prpDReinsRelateUpperReinsCode", "U10D", "validStatus", "1");
        assertEquals("已存在该接受人主子关系！", web.attr("content"));
    }

    /** utility-11: the maximum retention of a class is added, changed with save, and deleted. */
    @Test
    public void utility11MaxRetention() throws Exception {
        // The class is seeded directly so the retention has a class name to show.
        exec("insert into PrpDclass (ClassCode, ClassCName, ValidStatus) values ('U1', 'U11 class', '1')");
        WebTestSupport web = new WebTestSupport().login();
        // add takes classCode; the value is stored as text under RiskCode U1 with config code
        // REINS_MAXRETENTION.
        web.post("/utility/UIPrpDRiskConfigFacade.do", "edittype", "add", "classCode", "U1", "maxRetention", "1000");
        assertEquals("1000", one("select ConfigValue from PrpDriskConfig where RiskCode = 'U1' and ConfigCode = 'REINS_MAXRETENTION'"));
        // The list after add names each entry by its class, so U11 class appears.
        assertTrue(values(web.attr("prpDriskConfigDtoList"), "getConfigName").contains("U11 class"));
        // save and delete take riskCode instead of classCode, the key under which add stored the
        // row.
        web.post("/utility/UIPrpDRiskConfigFacade.do", "edittype", "save", "riskCode", "U1", "maxRetention", "2500");
        assertEquals("2500", one("select ConfigValue from PrpDriskConfig where RiskCode = 'U1'"));
        web.post("/utility/UIPrpDRiskConfigFacade.do", "edittype", "delete", "riskCode", "U1");
        assertEquals(0, count("select count(*) from PrpDriskConfig where RiskCode = 'U1'"));
    }

    /** utility-11: a second retention for the same class is refused. */
    @Test
    public void utility11RefusesSecondRetention() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        web.post("/utility/UIPrpDRiskConfigFacade.do", "edittype", "add", "classCode", "U2", "maxRetention", "10");
        web.post("/utility/UIPrpDRiskConfigFacade.do", "edittype", "add", "classCode", "U2", "maxRetention", "20");
        // Unlike the other tables, the refusal arrives as a thrown exception whose message names
        // the class, not as the content attribute.
        assertEquals("已存在U2险类最大自留额控制数据", ((Throwable) error(web)).getMessage());
        // The first value, 10, stays stored.
        assertEquals("10", one("select ConfigValue from PrpDriskConfig where RiskCode = 'U2'"));
    }

    /**
     * Builds a risk kind post for year 2025; code, names and new code follow the arguments.
     */
    static String[] riskKind(String edittype, String code, String name) {
        return new String[] {"edittype", edittype, "prpDRiskKindRiskKindCode", code, "prpDRiskKindUwYear", "2025",
            "prpDRiskKindCodeCName", name, "prpDRiskKindCodeEName", name, "prpDRiskKindNewKindCode", code, "validStatus", "1"};
    }

    /** utility-12: a risk kind is stored and listed among the valid ones. */
    @Test
    public void utility12AddRiskKind() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        web.post("/utility/UIPrpDRiskKindPostFacade.do", riskKind("add", "U12K", "kind 12"));
        assertEquals("风险类型信息保存成功", web.attr("content"));
        // validStatus 2 lists the valid kinds.
        web.post("/prpdRiskKindQuery.do", "validStatus", "2");
        assertTrue(values(web.attr("prpdRiskKindListForm"), "getRiskKindCode").contains("U12K"));
        assertEquals("admin", one("select OperatorCode from PrpDRiskKind where RiskKindCode = 'U12K'"));
    }

    /** utility-12: a repeated risk kind is refused; edit and delete act on the row. */
    @Test
    public void utility12DuplicateEditDelete() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        web.post("/utility/UIPrpDRiskKindPostFacade.do", riskKind("add", "U12L", "first"));
        web.post("/utility/UIPrpDRiskKindPostFacade.do", riskKind("add", "U12L", "second"));
        assertEquals("已存在该风险类型信息！", web.attr("content"));
        web.post("/utility/UIPrpDRiskKindPostFacade.do", riskKind("edit", "U12L", "third"));
        assertEquals("third", one("select CodeCName from PrpDRiskKind where RiskKindCode = 'U12L'"));
        // Delete keys on risk kind code and year.
        web.post("/utility/UIPrpDRiskKindGetFacade.do", "riskKindCode", "U12L", "uwYear", "2025", "edittype", "delete");
        assertEquals(0, count("select count(*) from PrpDRiskKind where RiskKindCode = 'U12L'"));
    }

    /** utility-13: the valid reinsurance code types are listed and the chosen one is shown. */
    @Test
    public void utility13BrowseCodeTypes() throws Exception {
        // A type of another system, with its own Flag value, is seeded so the list can be shown to
        // leave it out.
        exec("insert into PrpDtype (CodeType, CodeTypeDesc, NewCodeType, ValidStatus, Flag) values ('U13Other', 'other system', 'U13Other', '1', '100')");
        WebTestSupport web = new WebTestSupport().login();
        web.post("/utility/UIPrpDTypeFacade.do", "validStatus", "2");
        // The list of types goes into prpdTypeForm, the same attribute the single opened type uses
        // below.
        List<Object> types = values(web.attr("prpdTypeForm"), "getCodeType");
        assertTrue(types.containsAll(List.of("RiskLevel", "ClaimBasis")));
        assertFalse(types.contains("U13Other"));
        // the list page sends a leading box before the chosen type
        web.post("/utility/UIPrpDTypeGetFacade.do", "chooseflag", "", "chooseflag", "RiskLevel");
        // RiskLevel is a seeded type; its description is read from the opened form.
        assertEquals("风险等级", get(web.attr("prpdTypeForm"), "getCodeTypeDesc"));
    }

    /**
     * Builds an item mapping post for year 2025 with fixed optType, accType, item code I14, treaty
     * type, flags and voucher type 1; only edit type, account item code and name vary.
     */
    static String[] artItem(String edittype, String accItem, String name) {
        return new String[] {"edittype", edittype, "prpDArtItemAccYear", "2025", "optType", "O", "accType", "1",
            "prpDArtItemAccItemCode", accItem, "prpDArtItemAccItemName", name, "prpDArtItemItemCode", "I14",
            "prpDArtItemItemName", "item", "treatyType", "1", "articleFlag", "1", "itemFlag", "1", "voucherType", "1"};
    }

    /** utility-14: an item mapping is stored and listed with its voucher type name. */
    @Test
    public void utility14AddItemMapping() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        web.post("/utility/UIPrpDartItemPostFacade.do", artItem("add", "U14A", "item 14"));
        assertEquals("科目、项目信息保存成功", web.attr("content"));
        assertEquals("item 14", one("select AccItemName from PrpDartItem where AccItemCode = 'U14A'"));
        // The Get sends the full key: item code, year, optType, accType, account item code,
        // voucher type, treaty type and article flag.
        web.post("/utility/UIPrpDartItemGetFacade.do", "ArtItemCode", "I14", "accYear", "2025", "optType", "O",
                "accType", "1", "accItemCode", "U14A", "voucherType", "1", "treatyType", "1", "articleFlag", "1",
                "edittype", "edit");
        // The voucher type name is looked up from voucher type 1.
        assertEquals("应收应付凭证", get(web.attr("prpDartItemForm"), "getVoucherTypeName"));
    }

    /** utility-14: a repeated mapping is refused; edit and delete act on the row. */
    @Test
    public void utility14DuplicateEditDelete() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        web.post("/utility/UIPrpDartItemPostFacade.do", artItem("add", "U14B", "first"));
        web.post("/utility/UIPrpDartItemPostFacade.do", artItem("add", "U14B", "second"));
        assertEquals("已存在该科目、项目对照信息！", web.attr("content"));
        web.post("/utility/UIPrpDartItemPostFacade.do", artItem("edit", "U14B", "third"));
        assertEquals("third", one("select AccItemName from PrpDartItem where AccItemCode = 'U14B'"));
        web.post("/utility/UIPrpDartItemGetFacade.do", "ArtItemCode", "I14", "accYear", "2025", "optType", "O",
                "accType", "1", "accItemCode", "U14B", "voucherType", "1", "treatyType", "1", "articleFlag", "1",
                "edittype", "delete");
        assertEquals(0, count("select count(*) from PrpDartItem where AccItemCode = 'U14B'"));
    }

    /**
     * Builds a bill item post for year 2025 with fixed negative names and item place; the code is
     * also sent as the new code.
     */
    static String[] accItem(String edittype, String code, String name) {
        return new String[] {"edittype", edittype, "prpDAccItemAccItemCode", code, "prpDAccItemAccYear", "2025",
            "prpDAccItemPositiveCName", name, "prpDAccItemPositiveEName", name, "prpDAccItemNegativeCName", "neg",
            "prpDAccItemNegativeEName", "neg", "itemPlace", "1", "prpDAccItemNewAccItemCode", code, "validStatus", "1"};
    }

    /** utility-15: a bill item is stored and listed. */
    @Test
    public void utility15AddBillItem() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        web.post("/utility/UIPrpdAccItemPostFacade.do", accItem("add", "U15A", "premium"));
        assertEquals("帐单项目信息保存成功", web.attr("content"));
        web.post("/prpdAccItemQuery.do", "code", "type");
        assertTrue(values(web.attr("prpdAccItemListForm"), "getAccItemCode").contains("U15A"));
        // Rows are keyed by item code and year, here 2025.
        assertEquals("premium", one("select PositiveCName from PrpDAccItem where AccItemCode = 'U15A' and AccYear = '2025'"));
    }

    /** utility-15: a repeated or empty bill item is refused; edit and delete act on the row. */
    @Test
    public void utility15DuplicateEmptyEditDelete() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        web.post("/utility/UIPrpdAccItemPostFacade.do", accItem("add", "U15B", "first"));
        web.post("/utility/UIPrpdAccItemPostFacade.do", accItem("add", "U15B", "second"));
        assertEquals("已存在该帐单项目信息！", web.attr("content"));
        // An empty bill item code throws.
        web.post("/utility/UIPrpdAccItemPostFacade.do", accItem("add", "", "empty"));
        assertNotNull(error(web));
        web.post("/utility/UIPrpdAccItemPostFacade.do", accItem("edit", "U15B", "third"));
        assertEquals("third", one("select PositiveCName from PrpDAccItem where AccItemCode = 'U15B'"));
        // Delete keys on item code and year.
        web.post("/utility/UIPrpdAccItemGetFacade.do", "accItemCode", "U15B", "accYear", "2025", "edittype", "delete");
        assertEquals(0, count("select count(*) from PrpDAccItem where AccItemCode = 'U15B'"));
        // one returns null here, since no row carries the name given to the empty-code add.
        assertNull(one("select AccItemCode from PrpDAccItem where PositiveCName = 'empty'"));
    }

    /** utility-04: after the shown account is deleted on the reinsurer page, add stores the new account. */
    @Test
    public void utility04AddStoresNewAccount() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        reinsurer("U04T");
        account("U04T", 1, "CNY", "BOC");
        // show opens serial 1, the account the add below stands in for.
        web.post("/utility/UIPrpDAccountGetFacade.do", "reinsCode", "U04T", "serialNo", "1", "edittype", "show");
        // deleteDAccount on the reinsurer page removes that account, so the reinsurer no longer
        // holds CNY.
        web.post("/getReinsCode.do", "reinsCode", "U04T", "serialNo", "1", "edittype", "deleteDAccount");
        // The add now stores a new CNY account; with no account left it takes serial 1 again.
        web.post("/utility/UIPrpdAccountPostFacade.do", "edittype", "add", "bank", "CITI", "bankAccount", "7777",
                "prpDAccountAccountName", "acc", "prpDAccountAddr", "NY", "prpDAccountCurrency", "CNY",
                "provinceCode", "", "cityCode", "", "accountType", "", "bankType", "", "accountFlag", "");
        assertEquals("接受人帐户信息保存成功", web.attr("content"));
        assertEquals("CITI", one("select Bank from PrpDAccount where ReinsCode = 'U04T' and SerialNo = 1"));
    }

    /** utility-09: a reinsurer of kind 2 is named acceptor and co-insurer on its page, in the list and in its history. */
    @Test
    public void utility09CombinedKindIsNamed() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        String[] p = reins("add", "U09K", "both");
        // indexOf finds the field name ReinsKind, so the next element is its value, set to 2.
        p[java.util.Arrays.asList(p).indexOf("ReinsKind") + 1] = "2";
        web.post("/utility/UIPrpDReinsPostFacade.do", p);
        web.post("/getReinsCode.do", "reinsCode", "U09K", "edittype", "show");
        assertEquals("分保接受人＋共保人", get(web.attr("prpdReinsForm"), "getReinsKindName"));
        // reinsCodeTag "=" makes the query match the code exactly.
        web.post("/prpdReinsQuery.do", "reinsCode", "U09K", "reinsCodeTag", "=", "validStatus", "0");
        assertEquals(List.of("分保接受人＋共保人"), values(web.attr("prpdReinsListForm"), "getReinsKindName"));
        // Index 1 holds the value of edittype, the builder's first field, so the same post becomes
        // an edit.
        p[1] = "edit";
        web.post("/utility/UIPrpDReinsPostFacade.do", p);
        // After the edit, serial 1 is the copied earlier version, which must name the kind the
        // same way.
        web.post("/getReinsCode.do", "reinsCode", "U09K", "serialNo", "1", "edittype", "show");
        assertEquals("分保接受人＋共保人", get(web.attr("prpdReinsForm"), "getReinsKindName"));
    }

    /** utility-02: a condition deleted without a page size lists the conditions that are left. */
    @Test
    public void utility02DeleteListsTheRest() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        web.post("/utility/UIFxConditionPostFacade.do", condition("add", "20203", "gone", "200", "1"));
        // A second condition is added so one is left after the delete.
        web.post("/utility/UIFxConditionPostFacade.do", condition("add", "20204", "kept", "200", "1"));
        // The delete sends no page size; the list that comes back must still hold the remaining
        // conditions, 20204 among them.
        web.post("/utility/UIFxConditionGetFacade.do", "conCode", "20203", "edittype", "delete");
        assertEquals(0, count("select count(*) from FxCondition where ConCode = 20203"));
        assertFalse(((Collection<?>) web.attr("fxConditionListForm")).isEmpty());
    }

    /** utility-04: an account delete sent without a page size lists the accounts, not an empty page. */
    @Test
    public void utility04DeleteListsTheAccounts() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        reinsurer("U04D");
        account("U04D", 1, "USD", "BOC");
        // The delete names the reinsurer, an empty class code and currency USD, with no page size.
        web.post("/utility/UIPrpDAccountGetFacade.do", "reinsCode", "U04D", "classCode", "", "currency", "USD",
                "edittype", "delete");
        // The test asks only that the account list returned after the delete be non-empty.
        assertFalse(((Collection<?>) web.attr("prpdAccountListForm")).isEmpty());
    }
}
