/*
 * Drives the risk-category web facade through WebTestSupport and checks the rows it writes by
 * querying the database directly over JDBC. Each test logs in and posts edittype commands to
 * /common/UIFhRiskCategoryFacade.do in a fixed order: add the category, then addconfig risks to
 * it, then show, edit or remove. The config posts refer to a category code created by the earlier
 * post. Each test uses its own code (C01, C02), so the two tests do not see each other's rows in
 * the shared database.
 */
package com.sylarix.reins.common;

import static org.junit.Assert.assertEquals;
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

public class CommonJobsTest {

    /**
     * Runs a query with one string parameter against the database named by the db.reins.url system
     * property, as user sa. It collects the first column of every row in result order. A new
     * connection is opened and closed on each call, and no match gives an empty list. Comparing
     * with List.of(x) therefore checks both the value and that exactly one row matched.
     */
    static List<String> column(String sql, String arg) throws Exception {
        List<String> out = new ArrayList<>();
        try (Connection c = DriverManager.getConnection(System.getProperty("db.reins.url"), "sa", "");
             PreparedStatement ps = c.prepareStatement(sql)) {
            ps.setString(1, arg);
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                out.add(rs.getString(1));
            }
        }
        return out;
    }

    /** common-01: a risk category is created and two risks are assigned to it with their class and name. */
    @Test
    public void common01RiskCategory() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        web.post("/common/UIFhRiskCategoryFacade.do", "edittype", "add", "riskCategoryCode", "C01", "riskCategoryName", "property risks");
        assertEquals(List.of("property risks"), column("select RiskCategoryName from FhRiskCategory where RiskCategoryCode = ?", "C01"));
        assertEquals(List.of("admin"), column("select CreateCode from FhRiskCategory where RiskCategoryCode = ?", "C01"));
        // SelectRisks goes here as one comma-separated value, while the other test repeats the
        // parameter; both forms end up as one FhRiskConfig row per risk.
        web.post("/common/UIFhRiskCategoryFacade.do", "edittype", "addconfig", "riskCategoryCode", "C01", "SelectRisks", "0101,0102");
        assertEquals(List.of("0101", "0102"), column("select RiskCode from FhRiskConfig where RiskCategoryCode = ? order by RiskCode", "C01"));
        // distinct folds the two config rows into one, so a single 01 shows that both risks were
        // stored with the same class code.
        assertEquals(List.of("01"), column("select distinct ClassCode from FhRiskConfig where RiskCategoryCode = ?", "C01"));
        assertEquals(List.of("财产基本险"), column("select RiskName from FhRiskConfig where RiskCode = '0101' and RiskCategoryCode = ?", "C01"));
        // The name and risk filters are posted empty, and the result holds the two config rows of
        // C01.
        web.post("/common/UIFhRiskCategoryFacade.do", "edittype", "showconfig", "riskCategoryCode", "C01",
                "riskCategoryName", "", "riskCode", "", "riskName", "");
        assertEquals(2, ((Collection<?>) web.attr("riskCateGoryListForm")).size());
    }

    /** common-01: adding a category again replaces it, a re-assigned risk is not doubled, one risk is removed. */
    @Test
    public void common01ReplaceReassignRemove() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        web.post("/common/UIFhRiskCategoryFacade.do", "edittype", "add", "riskCategoryCode", "C02", "riskCategoryName", "first");
        // A second add with the same code leaves a single row carrying the newer name, rather than
        // a duplicate.
        web.post("/common/UIFhRiskCategoryFacade.do", "edittype", "add", "riskCategoryCode", "C02", "riskCategoryName", "second");
        assertEquals(List.of("second"), column("select RiskCategoryName from FhRiskCategory where RiskCategoryCode = ?", "C02"));
        web.post("/common/UIFhRiskCategoryFacade.do", "edittype", "show", "riskCategoryCode", "C02", "riskCategoryName", "", "validStatus", "1");
        assertEquals(1, ((Collection<?>) web.attr("riskCateGoryListForm")).size());
        web.post("/common/UIFhRiskCategoryFacade.do", "edittype", "addconfig", "riskCategoryCode", "C02", "SelectRisks", "0101", "SelectRisks", "0102");
        // Posting 0101 again after it is already assigned still leaves exactly the two rows 0101
        // and 0102.
        web.post("/common/UIFhRiskCategoryFacade.do", "edittype", "addconfig", "riskCategoryCode", "C02", "SelectRisks", "0101");
        assertEquals(List.of("0101", "0102"), column("select RiskCode from FhRiskConfig where RiskCategoryCode = ? order by RiskCode", "C02"));
        // With both a category and a risk code, this removes only that one config row and keeps
        // the other.
        web.post("/common/UIFhRiskCategoryFacade.do", "edittype", "editRiskCategoryConfig", "riskCategoryCode", "C02", "riskCode", "0101");
        assertEquals(List.of("0102"), column("select RiskCode from FhRiskConfig where RiskCategoryCode = ?", "C02"));
        web.post("/common/UIFhRiskCategoryFacade.do", "edittype", "editRiskCategory", "riskCategoryCode", "C02");
        assertTrue(web.attr("fhRiskCategoryDto") != null);
    }
}
