// Stands in for the claim system: business numbers, from the counter table UtiBillNo.
package com.sylarix.claim.ui.control.action;

import com.sylarix.platform.resource.dtofactory.TableAccess;
import com.sylarix.sysframework.reference.DBManager;

public class UIBillAction {

    /**
     * The next number for the table, risk, company and year, in its own transaction:
     * risk code + year + company code + a 6-digit serial counted per (table, risk, company, year).
     */
    public String getNo(final String tableName, final String riskCode, final String comCode, final int year)
            throws Exception {
        return (String) TableAccess.inTransaction(new TableAccess.Work() {
            public Object run(DBManager dbManager) throws Exception {
                String max = TableAccess.value(dbManager, "select MaxNo from UtiBillNo where TableName = ?"
                        + " and RiskCode = ? and ComCode = ? and BillYear = ? for update", tableName, riskCode, comCode, year);
                int next = max == null ? 1 : new java.math.BigDecimal(max).intValue() + 1;
                if (max == null) {
                    TableAccess.execute(dbManager, "insert into UtiBillNo (TableName, RiskCode, ComCode, BillYear, MaxNo)"
                            + " values (?,?,?,?,?)", tableName, riskCode, comCode, year, next);
                } else {
                    TableAccess.execute(dbManager, "update UtiBillNo set MaxNo = ? where TableName = ? and RiskCode = ?"
                            + " and ComCode = ? and BillYear = ?", next, tableName, riskCode, comCode, year);
                }
                return riskCode + year + comCode + String.format("%06d", next);
            }
        });
    }
}
