// Stands in for the claim system: code translation (user names from PrpDuser).
package com.sylarix.claim.ui.control.action;

import com.sylarix.platform.resource.dtofactory.TableAccess;
import com.sylarix.sysframework.reference.DBManager;

public class UICodeAction {

    /** The user's Chinese name (English when isChinese is false); "" for an unknown user. */
    public String translateUserCode(final String userCode, final boolean isChinese) throws Exception {
        String name = (String) TableAccess.inTransaction(new TableAccess.Work() {
            public Object run(DBManager dbManager) throws Exception {
                return TableAccess.value(dbManager, "select " + (isChinese ? "UserName" : "UserEName")
                        + " from PrpDuser where UserCode = ?", userCode);
            }
        });
        return name == null ? "" : name;
    }
}
