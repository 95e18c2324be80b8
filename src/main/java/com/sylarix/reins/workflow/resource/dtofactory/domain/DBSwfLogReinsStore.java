/*
 * Reads the highest log number of an ended flow from SwfLogReinsStore, either over the whole flow
 * or for one node type and business number, through the DBManager kept by the base class. Each
 * public method prepares its statement and binds every parameter before it calls queryInt, which
 * executes that pending statement, so the prepare must come first.
 */
package com.sylarix.reins.workflow.resource.dtofactory.domain;

import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;

/**
 * SwfLogReinsStore 已结束流程的节点日志的数据访问类
 */
public class DBSwfLogReinsStore extends DBSwfLogReinsStoreBase {

    public DBSwfLogReinsStore(DBManager dbManager) {
        super(dbManager);
    }

    /**
     * 流程的最大日志编号, 没有日志时为0
     */
    public int getMaxLogNo(String flowID) throws Exception {
        dbManager.prepareStatement("Select Max(LogNo) From SwfLogReinsStore Where FlowID = ?");
        dbManager.setString(1, flowID);
        return queryInt();
    }

    /**
     * 流程中某类节点处理某业务号的最大日志编号, 没有时为0
     */
    public int getMaxNodeLogNo(String flowID, String nodeType, String businessNo) throws Exception {
        dbManager.prepareStatement("Select Max(LogNo) From SwfLogReinsStore Where FlowID = ? And NodeType = ? And BusinessNo = ?");
        dbManager.setString(1, flowID);
        dbManager.setString(2, nodeType);
        dbManager.setString(3, businessNo);
        return queryInt();
    }

    /**
     * Returns the first column of the first row, or 0 only when the query yields no row at all.
     */
    private int queryInt() throws Exception {
        ResultSet rs = dbManager.executePreparedQuery();
        int value = rs.next() ? dbManager.getInt(rs, 1) : 0;
        rs.close();
        return value;
    }
}
