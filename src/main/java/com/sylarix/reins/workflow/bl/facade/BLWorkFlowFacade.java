/*
 * Saves the outcome of one work-flow step in a single transaction on a sysconst.DBJNDI connection.
 * deal reads the create, update, submit, close and check-close flags of a WorkFlowDto and makes
 * the matching inserts and updates through the two action classes, with direct SQL for path logs
 * and archiving. Every step shares one DBManager, so any failure rolls all of them back.
 */
package com.sylarix.reins.workflow.bl.facade;

import com.sylarix.claim.dto.domain.SwfPathLogDto;
import com.sylarix.reins.workflow.bl.action.domain.BLSwfFlowMainReinsAction;
import com.sylarix.reins.workflow.bl.action.domain.BLSwfLogReinsAction;
import com.sylarix.reins.workflow.dto.domain.SwfLogReinsDto;
import com.sylarix.reins.workflow.dto.domain.WorkFlowDto;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Iterator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 保存一次工作流处理的结果: 新建流程、更新节点、提交生成的节点和路径、结束流程, 在一个事务中
 */
public class BLWorkFlowFacade {
    private static Log logger = LogFactory.getLog(BLWorkFlowFacade.class);

    /** 已结束流程的节点日志转入SwfLogReinsStore的条件 */
    private static final String CLOSED_FLOWS = " FlowID In (Select FlowID From SwfFlowMainReins Where FlowStatus = ?)";

    /**
     * 按workFlowDto的标志依次处理: 新建(流程主表和首节点), 更新(当前节点和第二个节点),
     * 提交(下一节点日志和路径日志), 结束(流程主表和各节点的流程状态), 结束检查(已结束流程的节点日志转入SwfLogReinsStore)
     */
    public void deal(WorkFlowDto workFlowDto) throws Exception {
        DBManager dbManager = new DBManager();
        BLSwfFlowMainReinsAction blSwfFlowMainReinsAction = new BLSwfFlowMainReinsAction();
        BLSwfLogReinsAction blSwfLogReinsAction = new BLSwfLogReinsAction();
        try {
            dbManager.open(AppConfig.get("sysconst.DBJNDI"));
            dbManager.beginTransaction();
            // Steps always run in this fixed order: create, update, submit, close, check-close.
            if (workFlowDto.getCreate()) {
                // A DTO under a set flag is optional; a null one is skipped rather than treated as
                // an error.
                if (workFlowDto.getCreateSwfFlowMainDto() != null) {
                    blSwfFlowMainReinsAction.insert(dbManager, workFlowDto.getCreateSwfFlowMainDto());
                }
                if (workFlowDto.getCreateSwfLogReinsDto() != null) {
                    blSwfLogReinsAction.insert(dbManager, workFlowDto.getCreateSwfLogReinsDto());
                }
            }
            if (workFlowDto.getUpdate()) {
                if (workFlowDto.getUpdateSwfLogReinsDto() != null) {
                    blSwfLogReinsAction.update(dbManager, workFlowDto.getUpdateSwfLogReinsDto());
                }
                if (workFlowDto.getUpdateSwfLogReins2Dto() != null) {
                    blSwfLogReinsAction.update(dbManager, workFlowDto.getUpdateSwfLogReins2Dto());
                }
            }
            if (workFlowDto.getSubmit()) {
                if (workFlowDto.getSubmitSwfLogDtoList() != null) {
                    // Each element is cast to SwfLogReinsDto; an element of another type throws
                    // ClassCastException, which rolls back everything done so far.
                    for (Iterator it = workFlowDto.getSubmitSwfLogDtoList().iterator(); it.hasNext();) {
                        blSwfLogReinsAction.insert(dbManager, (SwfLogReinsDto) it.next());
                    }
                }
                if (workFlowDto.getSubmitSwfPathLogDtoList() != null) {
                    for (Iterator it = workFlowDto.getSubmitSwfPathLogDtoList().iterator(); it.hasNext();) {
                        insertPathLog(dbManager, (SwfPathLogDto) it.next());
                    }
                }
            }
            // Close is skipped when its DTO is null even if the flag is set; the flow ID for the
            // log status update comes from that same DTO.
            if (workFlowDto.getClose() && workFlowDto.getCloseSwfFlowMainDto() != null) {
                blSwfFlowMainReinsAction.update(dbManager, workFlowDto.getCloseSwfFlowMainDto());
                blSwfLogReinsAction.updateFlowStatus(dbManager, workFlowDto.getCloseSwfFlowMainDto().getFlowID());
            }
            // Runs after the close step on the same connection, so the archive query sees changes
            // the close step made in this call.
            if (workFlowDto.getCheckClose()) {
                storeClosedFlows(dbManager);
            }
            dbManager.commitTransaction();
        } catch (Exception e) {
            // Rolls back every insert, update and archive move made in this call, then rethrows
            // the original exception.
            dbManager.rollbackTransaction();
            throw e;
        } finally {
            dbManager.close();
        }
    }

    private void insertPathLog(DBManager dbManager, SwfPathLogDto swfPathLogDto) throws Exception {
        dbManager.prepareStatement("Insert Into SwfPathLog (FlowID, PathNo, PathName, ModelNo, StartNodeNo,"
                + " StartNodeName, EndNodeNo, EndNodeName, Flag) values(?,?,?,?,?,?,?,?,?)");
        // Placeholders are bound 1 to 9 in the column order of the INSERT above; a change to one
        // list must be mirrored in the other.
        dbManager.setString(1, swfPathLogDto.getFlowID());
        dbManager.setInt(2, swfPathLogDto.getPathNo());
        dbManager.setString(3, swfPathLogDto.getPathName());
        dbManager.setInt(4, swfPathLogDto.getModelNo());
        dbManager.setInt(5, swfPathLogDto.getStartNodeNo());
        dbManager.setString(6, swfPathLogDto.getStartNodeName());
        dbManager.setInt(7, swfPathLogDto.getEndNodeNo());
        dbManager.setString(8, swfPathLogDto.getEndNodeName());
        dbManager.setString(9, swfPathLogDto.getFlag());
        dbManager.executePreparedUpdate();
    }

    /**
     * 已结束流程(主表流程状态为0)留在SwfLogReins中的节点日志转入SwfLogReinsStore
     */
    private void storeClosedFlows(DBManager dbManager) throws Exception {
        // One column list serves as both the INSERT target and the SELECT source, so each value
        // lands in the same-named column; both tables need every listed column.
        String columns = "FlowID, LogNo, ModelNo, NodeNo, NodeName, BusinessNo, HandleDept, HandlerCode, HandlerName,"
                + " FlowInTime, TimeLimit, HandleTime, SubmitTime, NodeStatus, FlowStatus, PackageID, Flag, TaskNo,"
                + " TaskType, NodeType, TitleStr, BusinessType, RiskCode, KeyIn, KeyOut, DeptName, MainFlowID,"
                + " SubFlowID, PosX, PosY, EndFlag, BeforeHandlerCode, BeforeHandlerName, PolicyNo, TypeFlag, ComCode,"
                + " ScheduleID, HandlerRange, ExigenceGree, InsuredName, RepolicyNo, BusinessName";
        // The copy comes before the delete; in the reverse order the logs would be removed before
        // they were archived.
        dbManager.prepareStatement("Insert Into SwfLogReinsStore (" + columns + ") Select " + columns
                + " From SwfLogReins Where" + CLOSED_FLOWS);
        dbManager.setString(1, "0");
        int count = dbManager.executePreparedUpdate();
        dbManager.prepareStatement("Delete From SwfLogReins Where" + CLOSED_FLOWS);
        // Bound again because each prepareStatement starts a new statement with unbound
        // placeholders.
        dbManager.setString(1, "0");
        // If this delete fails, the transaction in deal rolls back the copy too, so logs are never
        // left in both tables.
        dbManager.executePreparedUpdate();
        logger.info("BLWorkFlowFacade: " + count + " logs of closed flows stored");
    }
}
