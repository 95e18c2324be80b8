// Stands in for the underwriting system (cession trial engine): reading a business's danger units, items and plans (tables Prp?dangerUnit/Item/Plan).
package com.sylarix.undwrt.ui.control.action;

import com.sylarix.platform.resource.dtofactory.TableAccess;

import java.util.Collection;

public class UIWflogQueryAction {

    /** The danger unit dangerNo of the business (a DTO of the business type's unit table). */
    public Collection getDangerDetail(String businessType, String businessNo, String dangerNo) throws Exception {
        DangerTables t = new DangerTables(businessType);
        return (Collection) TableAccess.inTransaction(db -> TableAccess.find(db, t.dto("Unit"), "select * from "
                + t.prefix + "Unit where " + t.key + " = ? and DangerNo = ?", businessNo, dangerNo));
    }

    /** Every danger unit of the business, by danger number. */
    public Collection getDangerDetailList(String businessNo, String businessType) throws Exception {
        DangerTables t = new DangerTables(businessType);
        return (Collection) TableAccess.inTransaction(db -> TableAccess.find(db, t.dto("Unit"), "select * from "
                + t.prefix + "Unit where " + t.key + " = ? order by DangerNo", businessNo));
    }

    /** The items of the danger unit, by serial number. */
    public Collection getDangerItemList(String businessNo, String dangerNo, String businessType) throws Exception {
        DangerTables t = new DangerTables(businessType);
        return (Collection) TableAccess.inTransaction(db -> TableAccess.find(db, t.dto("Item"), "select * from "
                + t.prefix + "Item where " + t.key + " = ? and DangerNo = ? order by SerialNo", businessNo, dangerNo));
    }

    /** The currencies (String) of the business's payment plans. */
    public Collection getPlanCurrencyType(String businessNo, String businessType) throws Exception {
        DangerTables t = new DangerTables(businessType);
        return (Collection) TableAccess.inTransaction(db -> TableAccess.values(db, "select distinct Currency from "
                + t.prefix + "Plan where " + t.key + " = ? order by Currency", businessNo));
    }
}
