/*
 * Exercises the modulus maintenance facade: it inserts two rows for underwriting year 2004 and
 * risk 0101, queries them, prepares and posts an update, tries a duplicate insert and deletes one
 * row. After each write it checks FhModulus directly. The modulus helper builds the whole insert
 * form, and the update reuses it by replacing one value, so the order of its fields matters.
 */
package com.sylarix.reins.out;

import static com.sylarix.reins.out.OutJobsSupport.num;
import static com.sylarix.reins.out.OutJobsSupport.ok;
import static com.sylarix.reins.out.OutJobsSupport.one;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sylarix.reins.WebTestSupport;
import com.sylarix.reins.out.dto.domain.FhModulusDto;
import java.util.Collection;
import org.junit.Test;

/**
 * The count of 2 from the query depends on no other test writing modulus rows for year 2004 and
 * risk 0101.
 */
public class OutModulusJobsTest {

    /**
     * Returns the insert form as alternating names and values; index 1 holds the actionType value.
     * Example: modulus("O4A", "1.25") posts item O4A named "item O4A" with modulus 1.25.
     */
    static String[] modulus(String itemCode, String modulus) {
        return new String[] {"actionType", "insert", "fhModulusUwYear", "2004", "fhModulusClassCode", "01",
                "fhModulusClassName", "企业财产保险", "fhModulusRiskCode", "0101", "fhModulusRiskName", "财产基本险",
                "fhModulusRiskClass", "A", "fhModulusRiskClassDesc", "A class", "fhModulusItemCode", itemCode,
                "fhModulusItemName", "item " + itemCode, "fhModulusModulus", modulus, "fhModulusModulusFlag", "1",
                "fhModulusFlag", ""};
    }

    /** out-04: two modulus rows are entered, found by the query, changed and deleted; a second entry of the same key is refused. */
    @Test
    public void out04MaintainModulus() throws Exception {
        WebTestSupport web = new WebTestSupport().login();
        assertEquals("/result.jsp", web.post("/out/UIFhModulusFacade.do", modulus("O4A", "1.25")));
        ok(web);
        web.post("/out/UIFhModulusFacade.do", modulus("O4B", "0.8"));
        ok(web);
        assertEquals(1.25, num("SELECT Modulus FROM FhModulus WHERE UwYear = '2004' AND ItemCode = 'O4A'"), 1e-9);

        web.post("/out/UIFhModulusFacade.do", "actionType", "query", "uwYear", "2004", "riskCode", "0101", "itemCode", "");
        ok(web);
        Collection rows = (Collection) web.attr("fhModulusOverview");
        assertEquals(2, rows.size());

        // prepareUpdate loads the row by its full key into fhModulusDto, recognised by the item
        // name given at insert.
        web.post("/out/UIFhModulusFacade.do", "actionType", "prepareUpdate", "uwYear", "2004", "classCode", "01",
                "riskCode", "0101", "riskClass", "A", "itemCode", "O4B", "modulusFlag", "1");
        assertEquals("item O4B", ((FhModulusDto) web.attr("fhModulusDto")).getItemName());
        String[] update = modulus("O4B", "0.9");
        // Only 'insert' changes to 'update', and the key fields stay, so row O4B is changed to
        // 0.9.
        update[1] = "update";
        web.post("/out/UIFhModulusFacade.do", update);
        ok(web);
        assertEquals(0.9, num("SELECT Modulus FROM FhModulus WHERE UwYear = '2004' AND ItemCode = 'O4B'"), 1e-9);

        // the same key again is refused and the stored value stays
        web.post("/out/UIFhModulusFacade.do", modulus("O4A", "3"));
        // The refusal comes back in the content attribute, not as a job exception, which is why ok
        // is not called here.
        assertEquals("数据已经存在！", web.attr("content"));
        assertEquals(1.25, num("SELECT Modulus FROM FhModulus WHERE UwYear = '2004' AND ItemCode = 'O4A'"), 1e-9);

        web.post("/out/UIFhModulusFacade.do", "actionType", "delete", "uwYear", "2004", "classCode", "01",
                "riskCode", "0101", "riskClass", "A", "itemCode", "O4A", "modulusFlag", "1");
        ok(web);
        assertNull(one("SELECT ItemCode FROM FhModulus WHERE UwYear = '2004' AND ItemCode = 'O4A'"));
        // Trailing zeros are stripped from the column's string before comparing, and the value
        // also shows that deleting O4A left O4B untouched.
        assertEquals("0.9", one("SELECT Modulus FROM FhModulus WHERE UwYear = '2004' AND ItemCode = 'O4B'").replaceAll("0+$", ""));
    }
}
