/*
 * Extends DBSwfLogReinsBase with workflow-specific queries on SwfLogReins: distinct-flow listings
 * and counts, next and maximum log numbers, the name of the last node, narrow status updates, and
 * grouped status statistics. Most methods prepare a statement on the inherited dbManager and bind
 * values. The scalar queries then share queryInt, which runs whatever statement was prepared last,
 * so the prepare and binds must come first. Free-form conditions strings are appended after Where
 * unbound, and an optional NodeStatus placeholder is put ahead of them so the status is always
 * parameter 1. Rows are mapped by a private generateDto that follows COLUMNS position by position.
 */
package com.sylarix.reins.workflow.resource.dtofactory.domain;

import com.sylarix.reins.workflow.dto.domain.SwfLogReinsDto;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * SwfLogReins 再保工作流节点日志的数据访问类: 流程汇总查询、最大编号和状态更新
 */
public class DBSwfLogReins extends DBSwfLogReinsBase {
    private static Log logger = LogFactory.getLog(DBSwfLogReins.class);

    /**
     * 42 column names whose order is exactly the index order generateDto reads (FlowID is 1,
     * BusinessName is 42); adding a column means extending both this list and generateDto.
     */
    private static final String COLUMNS = "FlowID, LogNo, ModelNo, NodeNo, NodeName, BusinessNo, HandleDept, HandlerCode, HandlerName, FlowInTime, TimeLimit, HandleTime, SubmitTime, NodeStatus, FlowStatus, PackageID, Flag, TaskNo, TaskType, NodeType, TitleStr, BusinessType, RiskCode, KeyIn, KeyOut, DeptName, MainFlowID, SubFlowID, PosX, PosY, EndFlag, BeforeHandlerCode, BeforeHandlerName, PolicyNo, TypeFlag, ComCode, ScheduleID, HandlerRange, ExigenceGree, InsuredName, RepolicyNo, BusinessName";

    public DBSwfLogReins(DBManager dbManager) {
        super(dbManager);
    }

    /**
     * 满足条件的流程数
     * @param status 节点状态, 为空时不限
     */
    public int getDistinctFlowInfoCount(String conditions, String status) throws Exception {
        // A null, empty or all-blank status turns the filter off; otherwise the trimmed value is
        // bound, so " 1 " filters on "1".
        boolean byStatus = status != null && status.trim().length() > 0;
        // Count(Distinct FlowID) counts flows rather than node rows, so it matches the number of
        // entries findDistinctFlowInfo returns for the same arguments before paging.
        dbManager.prepareStatement("Select Count(Distinct FlowID) From SwfLogReins Where "
                + (byStatus ? "NodeStatus = ? And " : "") + conditions);
        if (byStatus) {
            dbManager.setString(1, status.trim());
        }
        return queryInt();
    }

    /**
     * 满足条件的流程, 每个流程一条: 该流程满足条件的节点中日志编号最大的一条, 按条件中的顺序排列
     * @param status 节点状态, 为空时不限
     * @param pageNo 页号, 不大于0时返回全部
     */
    public Collection findDistinctFlowInfo(String conditions, String status, int pageNo, int rowsPerPage)
            throws Exception {
        boolean byStatus = status != null && status.trim().length() > 0;
        // Every matching node row is fetched and reduced in memory; the database does no grouping
        // here.
        String statement = "Select " + COLUMNS + " From SwfLogReins Where " + (byStatus ? "NodeStatus = ? And " : "")
                + conditions;
        logger.debug(statement);
        dbManager.prepareStatement(statement);
        if (byStatus) {
            dbManager.setString(1, status.trim());
        }
        // LinkedHashMap keeps the order in which each FlowID first appears, and replacing a value
        // for an existing key does not move it. For example, rows (F1, 2), (F2, 1), (F1, 5) give
        // F1 with logNo 5 followed by F2 with logNo 1.
        Map flows = new LinkedHashMap();
        ResultSet rs = dbManager.executePreparedQuery();
        while (rs.next()) {
            SwfLogReinsDto swfLogReinsDto = generateDto(rs);
            SwfLogReinsDto kept = (SwfLogReinsDto) flows.get(swfLogReinsDto.getFlowID());
            // The strict less-than means that, when two rows of one flow share the same logNo, the
            // one read first is kept.
            if (kept == null || kept.getLogNo() < swfLogReinsDto.getLogNo()) {
                flows.put(swfLogReinsDto.getFlowID(), swfLogReinsDto);
            }
        }
        rs.close();
        List list = new ArrayList(flows.values());
        // A page number of 0 or less returns every flow and ignores rowsPerPage.
        if (pageNo <= 0) {
            return list;
        }
        // Paging happens after de-duplication. For example, with 15 flows, pageNo 2 and
        // rowsPerPage 10, from is 10 and the result holds flows 10 to 14; a page past the end
        // gives an empty list because both bounds are clamped to the size.
        int from = Math.min(list.size(), rowsPerPage * (pageNo - 1));
        // Copies the subList view into a new ArrayList, so the returned collection does not depend
        // on the discarded list.
        return new ArrayList(list.subList(from, Math.min(list.size(), from + rowsPerPage)));
    }

    /**
     * 流程下一个节点日志的编号(最大日志编号加1), 没有日志时为1
     */
    public int getMaxLogNo(String flowID) throws Exception {
        dbManager.prepareStatement("Select Max(LogNo) From SwfLogReins Where FlowID = ?");
        dbManager.setString(1, flowID);
        // Adds 1 to the maximum: if the flow's largest LogNo is 4, the result is 5; if queryInt
        // finds no row, the result is 1.
        return queryInt() + 1;
    }

    /**
     * 流程中某类节点处理某业务号的最大日志编号, 没有时为0
     */
    public int getMaxNodeLogNo(String flowID, String nodeType, String businessNo) throws Exception {
        dbManager.prepareStatement("Select Max(LogNo) From SwfLogReins Where FlowID = ? And NodeType = ? And BusinessNo = ?");
        dbManager.setString(1, flowID);
        dbManager.setString(2, nodeType);
        dbManager.setString(3, businessNo);
        // Returned unchanged, so unlike getMaxLogNo there is no plus 1; queryInt gives 0 when the
        // query yields no row.
        return queryInt();
    }

    /**
     * 流程最后一个节点(日志编号最大)的名称, 没有日志时为空串
     */
    public String getMaxNodeName(String flowID) throws Exception {
        dbManager.prepareStatement("Select NodeName From SwfLogReins Where FlowID = ? Order By LogNo Desc");
        dbManager.setString(1, flowID);
        ResultSet rs = dbManager.executePreparedQuery();
        // Because rows are sorted by LogNo descending, the first row is the flow's latest node;
        // when there are no rows the result is "".
        String nodeName = rs.next() ? dbManager.getString(rs, 1) : "";
        rs.close();
        return nodeName;
    }

    /**
     * 更新节点的处理状态、处理人和处理、提交时间
     */
    public void updateStatus(SwfLogReinsDto swfLogReinsDto) throws Exception {
        // Only five columns change, and the row is chosen by flowID plus logNo, so every other
        // field on the DTO is ignored.
        dbManager.prepareStatement("Update SwfLogReins Set NodeStatus = ?, HandlerCode = ?, HandlerName = ?,"
                + " HandleTime = ?, SubmitTime = ? Where FlowID = ? And LogNo = ?");
        dbManager.setString(1, swfLogReinsDto.getNodeStatus());
        dbManager.setString(2, swfLogReinsDto.getHandlerCode());
        dbManager.setString(3, swfLogReinsDto.getHandlerName());
        dbManager.setString(4, swfLogReinsDto.getHandleTime());
        dbManager.setString(5, swfLogReinsDto.getSubmitTime());
        dbManager.setString(6, swfLogReinsDto.getFlowID());
        dbManager.setInt(7, swfLogReinsDto.getLogNo());
        dbManager.executePreparedUpdate();
    }

    /**
     * 退回时更新节点的处理状态和提交时间
     */
    public void updateReturnStatus(SwfLogReinsDto swfLogReinsDto) throws Exception {
        // Changes only NodeStatus and SubmitTime; the handler fields and HandleTime stay as
        // stored.
        dbManager.prepareStatement("Update SwfLogReins Set NodeStatus = ?, SubmitTime = ? Where FlowID = ? And LogNo = ?");
        dbManager.setString(1, swfLogReinsDto.getNodeStatus());
        dbManager.setString(2, swfLogReinsDto.getSubmitTime());
        dbManager.setString(3, swfLogReinsDto.getFlowID());
        dbManager.setInt(4, swfLogReinsDto.getLogNo());
        dbManager.executePreparedUpdate();
    }

    /**
     * 流程结束: 该流程全部节点的流程状态置为0
     */
    public void updateFlowStatus(DBManager dbManager, String flowId) throws Exception {
        // Runs on the dbManager parameter, which shadows the inherited field, so the update goes
        // to whichever manager the caller passes in; updateNodeStatus does the same.
        dbManager.prepareStatement("Update SwfLogReins Set FlowStatus = '0' Where FlowID = ?");
        dbManager.setString(1, flowId);
        dbManager.executePreparedUpdate();
    }

    /**
     * 更新处理某业务号(批单号)的节点的处理状态
     */
    public void updateNodeStatus(DBManager dbManager, String nodeStatus, String endorseNo) throws Exception {
        // Matches on BusinessNo alone, so rows in every flow that carry this number get the new
        // status.
        dbManager.prepareStatement("Update SwfLogReins Set NodeStatus = ? Where BusinessNo = ?");
        dbManager.setString(1, nodeStatus);
        dbManager.setString(2, endorseNo);
        dbManager.executePreparedUpdate();
    }

    /**
     * 按节点状态统计节点数: 每个状态一条, 节点状态和节点数(countNode)
     */
    public Collection getNodeStatusStat(String conditions) throws Exception {
        return stat(false, conditions);
    }

    /**
     * 按处理人和节点状态统计节点数: 处理人代码、节点状态和节点数(countNode)
     */
    public Collection getNodeUserStatusStat(String conditions) throws Exception {
        return stat(true, conditions);
    }

    private Collection stat(boolean byUser, String conditions) throws Exception {
        // The same column text is used in both the select list and Group By, so the grouping
        // columns come first in each row and the count comes last.
        String groupBy = byUser ? "HandlerCode, NodeStatus" : "NodeStatus";
        String statement = "Select " + groupBy + ", Count(*) From SwfLogReins Where " + conditions + " Group By " + groupBy;
        logger.debug(statement);
        Collection collection = new ArrayList();
        ResultSet rs = dbManager.executeQuery(statement);
        while (rs.next()) {
            SwfLogReinsDto swfLogReinsDto = new SwfLogReinsDto();
            // Indexes advance only as columns are read. By user, the columns are HandlerCode 1,
            // NodeStatus 2 and count 3; otherwise they are NodeStatus 1 and count 2.
            int index = 1;
            if (byUser) {
                swfLogReinsDto.setHandlerCode(dbManager.getString(rs, index++));
            }
            swfLogReinsDto.setNodeStatus(dbManager.getString(rs, index++));
            swfLogReinsDto.setCountNode(dbManager.getInt(rs, index));
            collection.add(swfLogReinsDto);
        }
        rs.close();
        return collection;
    }

    private int queryInt() throws Exception {
        ResultSet rs = dbManager.executePreparedQuery();
        // Reads column 1 of the first row of the statement last prepared on dbManager, and falls
        // back to 0 when there is no row.
        int value = rs.next() ? dbManager.getInt(rs, 1) : 0;
        rs.close();
        return value;
    }

    /**
     * 按查询列的顺序把当前行装入DTO
     */
    private SwfLogReinsDto generateDto(ResultSet rs) throws Exception {
        // Each index is the position of the same-named column in COLUMNS; fields beyond
        // BusinessName are left at their defaults.
        SwfLogReinsDto swfLogReinsDto = new SwfLogReinsDto();
        swfLogReinsDto.setFlowID(dbManager.getString(rs, 1));
        swfLogReinsDto.setLogNo(dbManager.getInt(rs, 2));
        swfLogReinsDto.setModelNo(dbManager.getInt(rs, 3));
        swfLogReinsDto.setNodeNo(dbManager.getInt(rs, 4));
        swfLogReinsDto.setNodeName(dbManager.getString(rs, 5));
        swfLogReinsDto.setBusinessNo(dbManager.getString(rs, 6));
        swfLogReinsDto.setHandleDept(dbManager.getString(rs, 7));
        swfLogReinsDto.setHandlerCode(dbManager.getString(rs, 8));
        swfLogReinsDto.setHandlerName(dbManager.getString(rs, 9));
        swfLogReinsDto.setFlowInTime(dbManager.getString(rs, 10));
        swfLogReinsDto.setTimeLimit(dbManager.getInt(rs, 11));
        swfLogReinsDto.setHandleTime(dbManager.getString(rs, 12));
        swfLogReinsDto.setSubmitTime(dbManager.getString(rs, 13));
        swfLogReinsDto.setNodeStatus(dbManager.getString(rs, 14));
        swfLogReinsDto.setFlowStatus(dbManager.getString(rs, 15));
        swfLogReinsDto.setPackageID(dbManager.getString(rs, 16));
        swfLogReinsDto.setFlag(dbManager.getString(rs, 17));
        swfLogReinsDto.setTaskNo(dbManager.getInt(rs, 18));
        swfLogReinsDto.setTaskType(dbManager.getString(rs, 19));
        swfLogReinsDto.setNodeType(dbManager.getString(rs, 20));
        swfLogReinsDto.setTitleStr(dbManager.getString(rs, 21));
        swfLogReinsDto.setBusinessType(dbManager.getString(rs, 22));
        swfLogReinsDto.setRiskCode(dbManager.getString(rs, 23));
        swfLogReinsDto.setKeyIn(dbManager.getString(rs, 24));
        swfLogReinsDto.setKeyOut(dbManager.getString(rs, 25));
        swfLogReinsDto.setDeptName(dbManager.getString(rs, 26));
        swfLogReinsDto.setMainFlowID(dbManager.getString(rs, 27));
        swfLogReinsDto.setSubFlowID(dbManager.getString(rs, 28));
        swfLogReinsDto.setPosX(dbManager.getInt(rs, 29));
        swfLogReinsDto.setPosY(dbManager.getInt(rs, 30));
        swfLogReinsDto.setEndFlag(dbManager.getString(rs, 31));
        swfLogReinsDto.setBeforeHandlerCode(dbManager.getString(rs, 32));
        swfLogReinsDto.setBeforeHandlerName(dbManager.getString(rs, 33));
        swfLogReinsDto.setPolicyNo(dbManager.getString(rs, 34));
        swfLogReinsDto.setTypeFlag(dbManager.getString(rs, 35));
        swfLogReinsDto.setComCode(dbManager.getString(rs, 36));
        swfLogReinsDto.setScheduleID(dbManager.getInt(rs, 37));
        swfLogReinsDto.setHandlerRange(dbManager.getString(rs, 38));
        swfLogReinsDto.setExigenceGree(dbManager.getString(rs, 39));
        swfLogReinsDto.setInsuredName(dbManager.getString(rs, 40));
        swfLogReinsDto.setRepolicyNo(dbManager.getString(rs, 41));
        swfLogReinsDto.setBusinessName(dbManager.getString(rs, 42));
        return swfLogReinsDto;
    }
}
