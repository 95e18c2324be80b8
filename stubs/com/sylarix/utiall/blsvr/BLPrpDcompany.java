// Stands in for utiall (code translation, company hierarchy; old schema API): the company table PrpDcompany and its UpperComCode hierarchy.
package com.sylarix.utiall.blsvr;

import com.sylarix.platform.resource.dtofactory.TableAccess;
import com.sylarix.sysframework.reference.DBManager;
import com.sylarix.utility.database.DbPool;
import com.sylarix.utiall.schema.PrpDcompanySchema;

import java.util.ArrayList;
import java.util.List;

/** The DbPool arguments are not used: the look-ups read the company table in a transaction of their own. */
public class BLPrpDcompany {
    private List rows = new ArrayList();

    public void initArr() {
        rows = new ArrayList();
    }

    /** Loads the rows meeting the where part (used as given). */
    public void query(String wherePart) throws Exception {
        query(wherePart, 0);
    }

    /** As query(wherePart), keeping at most limitCount rows when it is above 0. */
    public void query(String wherePart, int limitCount) throws Exception {
        rows = (List) TableAccess.inTransaction(db -> TableAccess.where(db, PrpDcompanySchema.class, "PrpDcompany", wherePart));
        if (limitCount > 0 && rows.size() > limitCount) {
            rows = new ArrayList(rows.subList(0, limitCount));
        }
    }

    public int getSize() {
        return rows.size();
    }

    public PrpDcompanySchema getArr(int index) {
        return (PrpDcompanySchema) rows.get(index);
    }

    /** The Chinese (isChinese) or English company name; "" for an unknown code. */
    public String translateCode(String comCode, boolean isChinese) throws Exception {
        return Translate.name("PrpDcompany", "ComCName", "ComEName", isChinese, "ComCode = ?", comCode);
    }

    /**
     * Walks up UpperComCode from comCode to the first company with CenterFlag 1 (or the top company);
     * "" when a code on the way is unknown.
     */
    public String getCenterCode(DbPool dbPool, String comCode) throws Exception {
        return (String) TableAccess.inTransaction(db -> {
            String code = comCode;
            for (int depth = 0; code != null && depth < 20; depth++) {
                PrpDcompanySchema com = company(db, code);
                if (com == null) {
                    return "";
                }
                if ("1".equals(com.getCenterFlag()) || code.equals(com.getUpperComCode())) {
                    return code;
                }
                code = com.getUpperComCode();
            }
            return "";
        });
    }

    /** Walks up from comCode to the company of level 2 (the province branch); the top company when there is none. */
    public String getProvinceComCode(String comCode) throws Exception {
        return (String) TableAccess.inTransaction(db -> {
            String code = comCode;
            for (int depth = 0; code != null && depth < 20; depth++) {
                PrpDcompanySchema com = company(db, code);
                if (com == null) {
                    return "";
                }
                if ("2".equals(com.getComLevel()) || code.equals(com.getUpperComCode())) {
                    return code;
                }
                code = com.getUpperComCode();
            }
            return "";
        });
    }

    /** Every company below comCode (not comCode itself), level by level; null when there is none. */
    public String[] getLowerComCode(DbPool dbPool, String comCode) throws Exception {
        List codes = (List) TableAccess.inTransaction(db -> {
            List lower = new ArrayList();
            List uppers = new ArrayList();
            uppers.add(comCode);
            for (int i = 0; i < uppers.size(); i++) {
                for (Object code : TableAccess.values(db, "select ComCode from PrpDcompany where UpperComCode = ?"
                        + " and ComCode <> UpperComCode order by ComCode", uppers.get(i))) {
                    if (!uppers.contains(code)) {
                        uppers.add(code);
                        lower.add(code);
                    }
                }
            }
            return lower;
        });
        return codes.isEmpty() ? null : (String[]) codes.toArray(new String[0]);
    }

    private static PrpDcompanySchema company(DBManager db, String comCode) throws Exception {
        return (PrpDcompanySchema) TableAccess.first(db, PrpDcompanySchema.class,
                "select * from PrpDcompany where ComCode = ?", comCode);
    }
}
