// Stands in for utiall (code translation, company hierarchy; old schema API): the code-to-name look-up shared by the translateCode methods.
package com.sylarix.utiall.blsvr;

import com.sylarix.platform.resource.dtofactory.TableAccess;

final class Translate {

    private Translate() {
    }

    /** The name column (Chinese or English) of the row whose key columns hold the values; "" when not found. */
    static String name(String table, String cName, String eName, boolean isChinese, String keySql, Object... keys)
            throws Exception {
        String name = (String) TableAccess.inTransaction(db -> TableAccess.value(db,
                "select " + (isChinese ? cName : eName) + " from " + table + " where " + keySql, keys));
        return name == null ? "" : name;
    }
}
