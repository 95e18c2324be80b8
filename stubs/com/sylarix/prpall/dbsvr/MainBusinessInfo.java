// Stands in for the policy system (prpall): the business classification of a main record, which the
// older readers of the main tables (dbsvr DBPrpCmain, DBPrpCPmain, DBPrpPmain, DBPrpTmain) load with getInfo.
package com.sylarix.prpall.dbsvr;

import com.sylarix.platform.resource.dtofactory.TableAccess;

import java.sql.ResultSet;

public class MainBusinessInfo {
    private String businessNature = "";
    private String businessType = "";
    private String businessType1 = "";
    private String policyBizType = "";
    private String policyType = "";
    private String othFlag = "";
    private String businessProvince = "";
    private String businessTown = "";
    private String businessCounty = "";
    private String businessAreaName = "";

    /** Loads the row of table whose keyColumn holds key, in a connection of its own: 0 when found, 100 when not. */
    protected int load(final String table, final String keyColumn, final String key) throws Exception {
        return ((Integer) TableAccess.inTransaction(dbManager -> {
            dbManager.prepareStatement("select * from " + table + " where " + keyColumn + " = ?");
            dbManager.setString(1, key);
            ResultSet rs = dbManager.executePreparedQuery();
            if (!rs.next()) {
                return Integer.valueOf(100);
            }
            businessNature = text(rs, "BusinessNature");
            businessType = text(rs, "BusinessType");
            businessType1 = text(rs, "BusinessType1");
            policyBizType = text(rs, "PolicyBizType");
            policyType = text(rs, "PolicyType");
            othFlag = text(rs, "OthFlag");
            businessProvince = text(rs, "BusinessProvince");
            businessTown = text(rs, "BusinessTown");
            businessCounty = text(rs, "BusinessCounty");
            businessAreaName = text(rs, "BusinessAreaName");
            rs.close();
            return Integer.valueOf(0);
        })).intValue();
    }

    private static String text(ResultSet rs, String column) throws Exception {
        String value = rs.getString(column);
        return value == null ? "" : value;
    }

    public String getBusinessNature() {
        return businessNature;
    }

    public String getBusinessType() {
        return businessType;
    }

    public String getBusinessType1() {
        return businessType1;
    }

    public String getPolicyBizType() {
        return policyBizType;
    }

    public String getPolicyType() {
        return policyType;
    }

    public String getOthFlag() {
        return othFlag;
    }

    public String getBusinessProvince() {
        return businessProvince;
    }

    public String getBusinessTown() {
        return businessTown;
    }

    public String getBusinessCounty() {
        return businessCounty;
    }

    public String getBusinessAreaName() {
        return businessAreaName;
    }
}
