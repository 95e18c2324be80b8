// Stands in for the policy system (prpall): what its data-access classes share. Rows of one table
// become DTOs by column name (through the outside systems' TableAccess), on the caller's DBManager.
package com.sylarix.prpall.resource.dtofactory;

import com.sylarix.platform.resource.dtofactory.TableAccess;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;

public class PolicyTable {
    protected DBManager dbManager;
    private final String table;
    private final Class dtoClass;

    protected PolicyTable(DBManager dbManager, String table, Class dtoClass) {
        this.dbManager = dbManager;
        this.table = table;
        this.dtoClass = dtoClass;
    }

    /** The row whose key columns (keyWhere, e.g. "PolicyNo = ?") hold the key values, or null. */
    protected Object first(String keyWhere, Object... keys) throws Exception {
        return TableAccess.first(dbManager, dtoClass, "select * from " + table + " where " + keyWhere, keys);
    }

    /** Every row that matches the caller's condition text (which may end in an order by). */
    protected ArrayList where(String conditions) throws Exception {
        return TableAccess.where(dbManager, dtoClass, table, conditions);
    }

    /** pageNo not above 0 gives every row; otherwise the rowsPerPage rows of page pageNo. */
    protected ArrayList page(String conditions, int pageNo, int rowsPerPage) throws Exception {
        ArrayList all = where(conditions);
        if (pageNo <= 0) {
            return all;
        }
        int from = Math.min(all.size(), (pageNo - 1) * rowsPerPage);
        return new ArrayList(all.subList(from, Math.min(all.size(), from + rowsPerPage)));
    }

    protected int count(String conditions) throws Exception {
        return Integer.parseInt(TableAccess.value(dbManager, "select count(*) from " + table + " where " + conditions));
    }
}
