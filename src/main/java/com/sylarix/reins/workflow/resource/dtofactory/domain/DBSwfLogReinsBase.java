/*
 * Maps rows of the SwfLogReins table to SwfLogReinsDto objects and back, using one DBManager
 * passed in at construction for every statement. The single-row methods (insert, update, delete,
 * findByPrimaryKey) prepare a statement with positional placeholders, bind each value by index and
 * then execute, so each depends on the statement just prepared on that shared manager. The
 * condition-based methods instead append caller-supplied SQL text after a Where keyword and run it
 * directly; the two list finders share the same page logic and the same 42-column mapping into the
 * DTO. Every method logs its SQL at debug level and a success line at info level.
 */
package com.sylarix.reins.workflow.resource.dtofactory.domain;

import com.sylarix.reins.workflow.dto.domain.SwfLogReinsDto;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Row access for SwfLogReins keyed by the pair FlowID and LogNo; each method issues one statement
 * (or one batch) on the held DBManager and passes every failure up as a checked Exception.
 */
public class DBSwfLogReinsBase {
    /**
     * Shared by every method and protected so subclasses can issue statements on the same manager;
     * prepare, bind and execute calls on it must not interleave between two operations of one
     * instance.
     */
    protected DBManager dbManager = null;

    /**
     * Stores the manager as given without checking it, so a null manager only fails with a
     * NullPointerException on the first database call.
     */
    public DBSwfLogReinsBase(DBManager dbManager) {
        this.dbManager = dbManager;
    }

    /**
     * Writes one DTO as a new row with all 42 columns filled from its getters; it neither checks
     * the key nor reads anything back.
     */
    public void insert(SwfLogReinsDto swfLogReinsDto) throws Exception {
        // Construct the SQL statement
        String mainStatement = " Insert Into SwfLogReins ( " +
                "FlowID, LogNo, ModelNo, NodeNo, NodeName, BusinessNo, " +
                "HandleDept, HandlerCode, HandlerName, FlowInTime, TimeLimit, " +
                "HandleTime, SubmitTime, NodeStatus, FlowStatus, PackageID, " +
                "Flag, TaskNo, TaskType, NodeType, TitleStr, " +
                "BusinessType, RiskCode, KeyIn, KeyOut, DeptName, " +
                "MainFlowID, SubFlowID, PosX, PosY, EndFlag, " +
                "BeforeHandlerCode, BeforeHandlerName, PolicyNo, TypeFlag, ComCode, " +
                "ScheduleID, HandlerRange, ExigenceGree, InsuredName, repolicyno, " +
                "businessName)";
        // The column list above and these placeholders must stay in the same order and count (42),
        // because the setter calls below bind by position; adding a column means adding one name,
        // one ? and one setter at the matching index.
        String statement = mainStatement +
                " values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?," +
                "?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

        // The readable SQL is only assembled when debug is enabled, so the long string
        // concatenation costs nothing in normal runs.
        if (logger.isDebugEnabled()) {
            // Values are pasted inline with quotes around text columns and bare numbers for int
            // columns, purely for the log line; the statement actually executed uses the
            // placeholders.
            String debugStatement = mainStatement + " values(" +
                    "'" + swfLogReinsDto.getFlowID() + "'," +
                    "" + swfLogReinsDto.getLogNo() + "," +
                    "" + swfLogReinsDto.getModelNo() + "," +
                    "" + swfLogReinsDto.getNodeNo() + "," +
                    "'" + swfLogReinsDto.getNodeName() + "'," +
                    "'" + swfLogReinsDto.getBusinessNo() + "'," +
                    "'" + swfLogReinsDto.getHandleDept() + "'," +
                    "'" + swfLogReinsDto.getHandlerCode() + "'," +
                    "'" + swfLogReinsDto.getHandlerName() + "'," +
                    "'" + swfLogReinsDto.getFlowInTime() + "'," +
                    "" + swfLogReinsDto.getTimeLimit() + "," +
                    "'" + swfLogReinsDto.getHandleTime() + "'," +
                    "'" + swfLogReinsDto.getSubmitTime() + "'," +
                    "'" + swfLogReinsDto.getNodeStatus() + "'," +
                    "'" + swfLogReinsDto.getFlowStatus() + "'," +
                    "'" + swfLogReinsDto.getPackageID() + "'," +
                    "'" + swfLogReinsDto.getFlag() + "'," +
                    "" + swfLogReinsDto.getTaskNo() + "," +
                    "'" + swfLogReinsDto.getTaskType() + "'," +
                    "'" + swfLogReinsDto.getNodeType() + "'," +
                    "'" + swfLogReinsDto.getTitleStr() + "'," +
                    "'" + swfLogReinsDto.getBusinessType() + "'," +
                    "'" + swfLogReinsDto.getRiskCode() + "'," +
                    "'" + swfLogReinsDto.getKeyIn() + "'," +
                    "'" + swfLogReinsDto.getKeyOut() + "'," +
                    "'" + swfLogReinsDto.getDeptName() + "'," +
                    "'" + swfLogReinsDto.getMainFlowID() + "'," +
                    "'" + swfLogReinsDto.getSubFlowID() + "'," +
                    "" + swfLogReinsDto.getPosX() + "," +
                    "" + swfLogReinsDto.getPosY() + "," +
                    "'" + swfLogReinsDto.getEndFlag() + "'," +
                    "'" + swfLogReinsDto.getBeforeHandlerCode() + "'," +
                    "'" + swfLogReinsDto.getBeforeHandlerName() + "'," +
                    "'" + swfLogReinsDto.getPolicyNo() + "'," +
                    "'" + swfLogReinsDto.getTypeFlag() + "'," +
                    "'" + swfLogReinsDto.getComCode() + "'," +
                    "" + swfLogReinsDto.getScheduleID() + "," +
                    "'" + swfLogReinsDto.getHandlerRange() + "'," +
                    "'" + swfLogReinsDto.getExigenceGree() + "'," +
                    "'" + swfLogReinsDto.getInsuredName() + "'," +
                    "'" + swfLogReinsDto.getRepolicyNo() + "'" +
                    ")";
            logger.debug(debugStatement);
        }
        // Preparing must come first: the set calls that follow fill parameters of this statement
        // on dbManager, and executing before all 42 are set would leave parameters unbound.
        dbManager.prepareStatement(statement);
        // Indexes 1 to 42 follow the column list one for one, e.g. index 11 is TimeLimit and 29
        // and 30 are PosX and PosY, all bound with setInt.
        dbManager.setString(1, swfLogReinsDto.getFlowID());
        dbManager.setInt(2, swfLogReinsDto.getLogNo());
        dbManager.setInt(3, swfLogReinsDto.getModelNo());
        dbManager.setInt(4, swfLogReinsDto.getNodeNo());
        dbManager.setString(5, swfLogReinsDto.getNodeName());
        dbManager.setString(6, swfLogReinsDto.getBusinessNo());
        dbManager.setString(7, swfLogReinsDto.getHandleDept());
        dbManager.setString(8, swfLogReinsDto.getHandlerCode());
        dbManager.setString(9, swfLogReinsDto.getHandlerName());
        dbManager.setString(10, swfLogReinsDto.getFlowInTime());
        dbManager.setInt(11, swfLogReinsDto.getTimeLimit());
        dbManager.setString(12, swfLogReinsDto.getHandleTime());
        dbManager.setString(13, swfLogReinsDto.getSubmitTime());
        dbManager.setString(14, swfLogReinsDto.getNodeStatus());
        dbManager.setString(15, swfLogReinsDto.getFlowStatus());
        dbManager.setString(16, swfLogReinsDto.getPackageID());
        dbManager.setString(17, swfLogReinsDto.getFlag());
        dbManager.setInt(18, swfLogReinsDto.getTaskNo());
        dbManager.setString(19, swfLogReinsDto.getTaskType());
        dbManager.setString(20, swfLogReinsDto.getNodeType());
        dbManager.setString(21, swfLogReinsDto.getTitleStr());
        dbManager.setString(22, swfLogReinsDto.getBusinessType());
        dbManager.setString(23, swfLogReinsDto.getRiskCode());
        dbManager.setString(24, swfLogReinsDto.getKeyIn());
        dbManager.setString(25, swfLogReinsDto.getKeyOut());
        dbManager.setString(26, swfLogReinsDto.getDeptName());
        dbManager.setString(27, swfLogReinsDto.getMainFlowID());
        dbManager.setString(28, swfLogReinsDto.getSubFlowID());
        dbManager.setInt(29, swfLogReinsDto.getPosX());
        dbManager.setInt(30, swfLogReinsDto.getPosY());
        dbManager.setString(31, swfLogReinsDto.getEndFlag());
        dbManager.setString(32, swfLogReinsDto.getBeforeHandlerCode());
        dbManager.setString(33, swfLogReinsDto.getBeforeHandlerName());
        dbManager.setString(34, swfLogReinsDto.getPolicyNo());
        dbManager.setString(35, swfLogReinsDto.getTypeFlag());
        dbManager.setString(36, swfLogReinsDto.getComCode());
        dbManager.setInt(37, swfLogReinsDto.getScheduleID());
        dbManager.setString(38, swfLogReinsDto.getHandlerRange());
        dbManager.setString(39, swfLogReinsDto.getExigenceGree());
        dbManager.setString(40, swfLogReinsDto.getInsuredName());
        dbManager.setString(41, swfLogReinsDto.getRepolicyNo());
        dbManager.setString(42, swfLogReinsDto.getBusinessName());
        // Runs the insert once; a duplicate key or a bad value surfaces as the exception from this
        // call and the info line below is not reached.
        dbManager.executePreparedUpdate();
        logger.info("DBSwfLogReinsBase.insert() success!");
    }

    /**
     * Inserts every DTO in the collection as one JDBC-style batch: the statement is prepared once,
     * each element is bound and queued, and the whole batch is sent by one call at the end.
     */
    public void insertAll(Collection collection) throws Exception {
        // Construct the SQL statement
        String mainStatement = " Insert Into SwfLogReins ( " +
                "FlowID, LogNo, ModelNo, NodeNo, NodeName, BusinessNo, " +
                "HandleDept, HandlerCode, HandlerName, FlowInTime, TimeLimit, " +
                "HandleTime, SubmitTime, NodeStatus, FlowStatus, PackageID, " +
                "Flag, TaskNo, TaskType, NodeType, TitleStr, " +
                "BusinessType, RiskCode, KeyIn, KeyOut, DeptName, " +
                "MainFlowID, SubFlowID, PosX, PosY, EndFlag, " +
                "BeforeHandlerCode, BeforeHandlerName, PolicyNo, TypeFlag, ComCode, " +
                "ScheduleID, HandlerRange, ExigenceGree, InsuredName, repolicyno, " +
                "businessName)";

        // Same 42 placeholders as insert, so the binding order below must match both this column
        // list and the one in insert.
        String statement = mainStatement +
                " values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?," +
                "?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        // Here the placeholder form is logged unconditionally at debug level, since the per-row
        // values change on each loop pass.
        logger.debug(statement);
        // Prepared once before the loop so every queued row reuses the same statement; preparing
        // inside the loop would discard the rows already added.
        dbManager.prepareStatement(statement);
        Iterator i = collection.iterator();
        SwfLogReinsDto swfLogReinsDto;
        while (i.hasNext()) {
            // Each element must be a SwfLogReinsDto; any other type throws ClassCastException
            // midway, after earlier rows were bound into the batch but before any of them is
            // executed.
            swfLogReinsDto = (SwfLogReinsDto) i.next();
            dbManager.setString(1, swfLogReinsDto.getFlowID());
            dbManager.setInt(2, swfLogReinsDto.getLogNo());
            dbManager.setInt(3, swfLogReinsDto.getModelNo());
            dbManager.setInt(4, swfLogReinsDto.getNodeNo());
            dbManager.setString(5, swfLogReinsDto.getNodeName());
            dbManager.setString(6, swfLogReinsDto.getBusinessNo());
            dbManager.setString(7, swfLogReinsDto.getHandleDept());
            dbManager.setString(8, swfLogReinsDto.getHandlerCode());
            dbManager.setString(9, swfLogReinsDto.getHandlerName());
            dbManager.setString(10, swfLogReinsDto.getFlowInTime());
            dbManager.setInt(11, swfLogReinsDto.getTimeLimit());
            dbManager.setString(12, swfLogReinsDto.getHandleTime());
            dbManager.setString(13, swfLogReinsDto.getSubmitTime());
            dbManager.setString(14, swfLogReinsDto.getNodeStatus());
            dbManager.setString(15, swfLogReinsDto.getFlowStatus());
            dbManager.setString(16, swfLogReinsDto.getPackageID());
            dbManager.setString(17, swfLogReinsDto.getFlag());
            dbManager.setInt(18, swfLogReinsDto.getTaskNo());
            dbManager.setString(19, swfLogReinsDto.getTaskType());
            dbManager.setString(20, swfLogReinsDto.getNodeType());
            dbManager.setString(21, swfLogReinsDto.getTitleStr());
            dbManager.setString(22, swfLogReinsDto.getBusinessType());
            dbManager.setString(23, swfLogReinsDto.getRiskCode());
            dbManager.setString(24, swfLogReinsDto.getKeyIn());
            dbManager.setString(25, swfLogReinsDto.getKeyOut());
            dbManager.setString(26, swfLogReinsDto.getDeptName());
            dbManager.setString(27, swfLogReinsDto.getMainFlowID());
            dbManager.setString(28, swfLogReinsDto.getSubFlowID());
            dbManager.setInt(29, swfLogReinsDto.getPosX());
            dbManager.setInt(30, swfLogReinsDto.getPosY());
            dbManager.setString(31, swfLogReinsDto.getEndFlag());
            dbManager.setString(32, swfLogReinsDto.getBeforeHandlerCode());
            dbManager.setString(33, swfLogReinsDto.getBeforeHandlerName());
            dbManager.setString(34, swfLogReinsDto.getPolicyNo());
            dbManager.setString(35, swfLogReinsDto.getTypeFlag());
            dbManager.setString(36, swfLogReinsDto.getComCode());
            dbManager.setInt(37, swfLogReinsDto.getScheduleID());
            dbManager.setString(38, swfLogReinsDto.getHandlerRange());
            dbManager.setString(39, swfLogReinsDto.getExigenceGree());
            dbManager.setString(40, swfLogReinsDto.getInsuredName());
            dbManager.setString(41, swfLogReinsDto.getRepolicyNo());
            dbManager.setString(42, swfLogReinsDto.getBusinessName());
            // Queues the currently bound values as one row; the next pass overwrites all 42
            // parameters before queuing again.
            dbManager.addBatch();
        }
        // Sends all queued rows together; for an empty collection no row was added and the call is
        // still made with an empty batch.
        dbManager.executePreparedUpdateBatch();
        logger.info("DBSwfLogReinsBase.insertAll() success!");
    }

    /**
     * Removes the single row identified by the composite key; if no row matches, the statement
     * simply affects nothing and no error is raised here.
     */
    public void delete(String flowID, int logNo) throws Exception {
        // Parameter 1 is the FlowID text and parameter 2 the int LogNo, matching the two set calls
        // below.
        String statement = " Delete From SwfLogReins Where " +
                " FlowID = ? And " +
                " LogNo = ?";
        // The debug text inlines the key, quoting FlowID as a string and leaving LogNo bare.
        if (logger.isDebugEnabled()) {
            String debugStatement = "Delete From SwfLogReins Where " +
                    " FlowID = '" + flowID + "' And " +
                    " LogNo = " + logNo + "";
            logger.debug(debugStatement);
        }
        // Same prepare-then-bind-then-execute order as insert, on the shared manager.
        dbManager.prepareStatement(statement);
        dbManager.setString(1, flowID);
        dbManager.setInt(2, logNo);
        dbManager.executePreparedUpdate();
        logger.info("DBSwfLogReinsBase.delete() success!");
    }

    /**
     * Overwrites every non-key column of the row whose FlowID and LogNo equal the DTO's; the key
     * columns themselves are never changed by this method.
     */
    public void update(SwfLogReinsDto swfLogReinsDto) throws Exception {
        // The 40 SET placeholders come first and the two WHERE placeholders last, so the key
        // values are bound at indexes 41 and 42, after all data columns.
        String statement = " Update SwfLogReins Set "
                + " ModelNo = ?,"
                + " NodeNo = ?,"
                + " NodeName = ?,"
                + " BusinessNo = ?,"
                + " HandleDept = ?,"
                + " HandlerCode = ?,"
                + " HandlerName = ?,"
                + " FlowInTime = ?,"
                + " TimeLimit = ?,"
                + " HandleTime = ?,"
                + " SubmitTime = ?,"
                + " NodeStatus = ?,"
                + " FlowStatus = ?,"
                + " PackageID = ?,"
                + " Flag = ?,"
                + " TaskNo = ?,"
                + " TaskType = ?,"
                + " NodeType = ?,"
                + " TitleStr = ?,"
                + " BusinessType = ?,"
                + " RiskCode = ?,"
                + " KeyIn = ?,"
                + " KeyOut = ?,"
                + " DeptName = ?,"
                + " MainFlowID = ?,"
                + " SubFlowID = ?,"
                + " PosX = ?,"
                + " PosY = ?,"
                + " EndFlag = ?,"
                + " BeforeHandlerCode = ?,"
                + " BeforeHandlerName = ?,"
                + " PolicyNo = ?,"
                + " TypeFlag = ?,"
                + " ComCode = ?,"
                + " ScheduleID = ?,"
                + " HandlerRange = ?,"
                + " ExigenceGree = ?,"
                + " InsuredName = ?,"
                + " repolicyno = ?,"
                + " businessName = ?"
                + " Where "
                + " FlowID = ? And "
                + " LogNo = ?";
        // Debug-only rendering with the values inlined; it exists purely for the log and is never
        // executed.
        if (logger.isDebugEnabled()) {
            String debugStatement = "Update SwfLogReins Set "
                    + " FlowID = '" + swfLogReinsDto.getFlowID() + "',"
                    + " LogNo = " + swfLogReinsDto.getLogNo() + ","
                    + " ModelNo = " + swfLogReinsDto.getModelNo() + ","
                    + " NodeNo = " + swfLogReinsDto.getNodeNo() + ","
                    + " NodeName = '" + swfLogReinsDto.getNodeName() + "',"
                    + " BusinessNo = '" + swfLogReinsDto.getBusinessNo() + "',"
                    + " HandleDept = '" + swfLogReinsDto.getHandleDept() + "',"
                    + " HandlerCode = '" + swfLogReinsDto.getHandlerCode() + "',"
                    + " HandlerName = '" + swfLogReinsDto.getHandlerName() + "',"
                    + " FlowInTime = '" + swfLogReinsDto.getFlowInTime() + "',"
                    + " TimeLimit = " + swfLogReinsDto.getTimeLimit() + ","
                    + " HandleTime = '" + swfLogReinsDto.getHandleTime() + "',"
                    + " SubmitTime = '" + swfLogReinsDto.getSubmitTime() + "',"
                    + " NodeStatus = '" + swfLogReinsDto.getNodeStatus() + "',"
                    + " FlowStatus = '" + swfLogReinsDto.getFlowStatus() + "',"
                    + " PackageID = '" + swfLogReinsDto.getPackageID() + "',"
                    + " Flag = '" + swfLogReinsDto.getFlag() + "',"
                    + " TaskNo = " + swfLogReinsDto.getTaskNo() + ","
                    + " TaskType = '" + swfLogReinsDto.getTaskType() + "',"
                    + " NodeType = '" + swfLogReinsDto.getNodeType() + "',"
                    + " TitleStr = '" + swfLogReinsDto.getTitleStr() + "',"
                    + " BusinessType = '" + swfLogReinsDto.getBusinessType() + "',"
                    + " RiskCode = '" + swfLogReinsDto.getRiskCode() + "',"
                    + " KeyIn = '" + swfLogReinsDto.getKeyIn() + "',"
                    + " KeyOut = '" + swfLogReinsDto.getKeyOut() + "',"
                    + " DeptName = '" + swfLogReinsDto.getDeptName() + "',"
                    + " MainFlowID = '" + swfLogReinsDto.getMainFlowID() + "',"
                    + " SubFlowID = '" + swfLogReinsDto.getSubFlowID() + "',"
                    + " PosX = " + swfLogReinsDto.getPosX() + ","
                    + " PosY = " + swfLogReinsDto.getPosY() + ","
                    + " EndFlag = '" + swfLogReinsDto.getEndFlag() + "',"
                    + " BeforeHandlerCode = '" + swfLogReinsDto.getBeforeHandlerCode() + "',"
                    + " BeforeHandlerName = '" + swfLogReinsDto.getBeforeHandlerName() + "',"
                    + " PolicyNo = '" + swfLogReinsDto.getPolicyNo() + "',"
                    + " TypeFlag = '" + swfLogReinsDto.getTypeFlag() + "',"
                    + " ComCode = '" + swfLogReinsDto.getComCode() + "',"
                    + " ScheduleID = " + swfLogReinsDto.getScheduleID() + ","
                    + " HandlerRange = '" + swfLogReinsDto.getHandlerRange() + "',"
                    + " ExigenceGree = '" + swfLogReinsDto.getExigenceGree() + "',"
                    + " InsuredName = '" + swfLogReinsDto.getInsuredName() + "'"
                    + " Where "
                    + " FlowID = '" + swfLogReinsDto.getFlowID() + "' And "
                    + " LogNo = " + swfLogReinsDto.getLogNo() + "";
            logger.debug(debugStatement);
        }
        // Binding order below follows the SET list, which starts at ModelNo because FlowID and
        // LogNo are not in it.
        dbManager.prepareStatement(statement);

        // Indexes here are shifted by two against insert: ModelNo is 1 instead of 3, and so on up
        // to BusinessName at 40.
        dbManager.setInt(1, swfLogReinsDto.getModelNo());
        dbManager.setInt(2, swfLogReinsDto.getNodeNo());
        dbManager.setString(3, swfLogReinsDto.getNodeName());
        dbManager.setString(4, swfLogReinsDto.getBusinessNo());
        dbManager.setString(5, swfLogReinsDto.getHandleDept());
        dbManager.setString(6, swfLogReinsDto.getHandlerCode());
        dbManager.setString(7, swfLogReinsDto.getHandlerName());
        dbManager.setString(8, swfLogReinsDto.getFlowInTime());
        dbManager.setInt(9, swfLogReinsDto.getTimeLimit());
        dbManager.setString(10, swfLogReinsDto.getHandleTime());
        dbManager.setString(11, swfLogReinsDto.getSubmitTime());
        dbManager.setString(12, swfLogReinsDto.getNodeStatus());
        dbManager.setString(13, swfLogReinsDto.getFlowStatus());
        dbManager.setString(14, swfLogReinsDto.getPackageID());
        dbManager.setString(15, swfLogReinsDto.getFlag());
        dbManager.setInt(16, swfLogReinsDto.getTaskNo());
        dbManager.setString(17, swfLogReinsDto.getTaskType());
        dbManager.setString(18, swfLogReinsDto.getNodeType());
        dbManager.setString(19, swfLogReinsDto.getTitleStr());
        dbManager.setString(20, swfLogReinsDto.getBusinessType());
        dbManager.setString(21, swfLogReinsDto.getRiskCode());
        dbManager.setString(22, swfLogReinsDto.getKeyIn());
        dbManager.setString(23, swfLogReinsDto.getKeyOut());
        dbManager.setString(24, swfLogReinsDto.getDeptName());
        dbManager.setString(25, swfLogReinsDto.getMainFlowID());
        dbManager.setString(26, swfLogReinsDto.getSubFlowID());
        dbManager.setInt(27, swfLogReinsDto.getPosX());
        dbManager.setInt(28, swfLogReinsDto.getPosY());
        dbManager.setString(29, swfLogReinsDto.getEndFlag());
        dbManager.setString(30, swfLogReinsDto.getBeforeHandlerCode());
        dbManager.setString(31, swfLogReinsDto.getBeforeHandlerName());
        dbManager.setString(32, swfLogReinsDto.getPolicyNo());
        dbManager.setString(33, swfLogReinsDto.getTypeFlag());
        dbManager.setString(34, swfLogReinsDto.getComCode());
        dbManager.setInt(35, swfLogReinsDto.getScheduleID());
        dbManager.setString(36, swfLogReinsDto.getHandlerRange());
        dbManager.setString(37, swfLogReinsDto.getExigenceGree());
        dbManager.setString(38, swfLogReinsDto.getInsuredName());
        dbManager.setString(39, swfLogReinsDto.getRepolicyNo());
        dbManager.setString(40, swfLogReinsDto.getBusinessName());

        // The key values go last because the Where clause is the final part of the statement;
        // swapping these with the data columns would update the wrong row or none.
        dbManager.setString(41, swfLogReinsDto.getFlowID());
        dbManager.setInt(42, swfLogReinsDto.getLogNo());
        // A DTO whose key matches no row updates nothing; this method does not check the affected
        // count.
        dbManager.executePreparedUpdate();
        logger.info("DBSwfLogReinsBase.update() success!");
    }

    /**
     * Looks up one row by its composite key and returns a filled DTO, or null when no row matches;
     * only the first row returned is read.
     */
    public SwfLogReinsDto findByPrimaryKey(String flowID, int logNo) throws Exception {
        // The select list is kept separate from the Where clause so the same text serves both the
        // placeholder statement and the inline debug text.
        String mainStatement = " Select FlowID, LogNo, ModelNo, NodeNo, NodeName, BusinessNo, " +
                "HandleDept, HandlerCode, HandlerName, FlowInTime, TimeLimit, " +
                "HandleTime, SubmitTime, NodeStatus, FlowStatus, PackageID, " +
                "Flag, TaskNo, TaskType, NodeType, TitleStr, " +
                "BusinessType, RiskCode, KeyIn, KeyOut, DeptName, " +
                "MainFlowID, SubFlowID, PosX, PosY, EndFlag, " +
                "BeforeHandlerCode, BeforeHandlerName, PolicyNo, TypeFlag, ComCode, " +
                "ScheduleID,HandlerRange, ExigenceGree, InsuredName, repolicyno, " +
                "businessName" +
                " From SwfLogReins";
        // FlowID is bound as text at index 1 and LogNo as int at index 2.
        String statement = mainStatement + " Where " +
                " FlowID = ? And " +
                " LogNo = ?";

        // Stays null unless a row is found, which is how callers learn the key does not exist.
        SwfLogReinsDto swfLogReinsDto = null;
        if (logger.isDebugEnabled()) {
            String debugStatement = mainStatement + " Where " +
                    " FlowID = '" + flowID + "' And " +
                    " LogNo = " + logNo + "";
            logger.debug(debugStatement);
        }
        dbManager.prepareStatement(statement);
        dbManager.setString(1, flowID);
        dbManager.setInt(2, logNo);
        // Runs the prepared select with the two key parameters bound just above.
        ResultSet resultSet = dbManager.executePreparedQuery();
        // A single next() reads at most one row; with a full key match there is at most one
        // anyway.
        if (resultSet.next()) {
            swfLogReinsDto = new SwfLogReinsDto();
            // Result columns are read by position 1 to 42 in the order of the select list above,
            // so that list and these getters must change together.
            swfLogReinsDto.setFlowID(dbManager.getString(resultSet, 1));
            swfLogReinsDto.setLogNo(dbManager.getInt(resultSet, 2));
            swfLogReinsDto.setModelNo(dbManager.getInt(resultSet, 3));
            swfLogReinsDto.setNodeNo(dbManager.getInt(resultSet, 4));
            swfLogReinsDto.setNodeName(dbManager.getString(resultSet, 5));
            swfLogReinsDto.setBusinessNo(dbManager.getString(resultSet, 6));
            swfLogReinsDto.setHandleDept(dbManager.getString(resultSet, 7));
            swfLogReinsDto.setHandlerCode(dbManager.getString(resultSet, 8));
            swfLogReinsDto.setHandlerName(dbManager.getString(resultSet, 9));
            swfLogReinsDto.setFlowInTime(dbManager.getString(resultSet, 10));
            swfLogReinsDto.setTimeLimit(dbManager.getInt(resultSet, 11));
            swfLogReinsDto.setHandleTime(dbManager.getString(resultSet, 12));
            swfLogReinsDto.setSubmitTime(dbManager.getString(resultSet, 13));
            swfLogReinsDto.setNodeStatus(dbManager.getString(resultSet, 14));
            swfLogReinsDto.setFlowStatus(dbManager.getString(resultSet, 15));
            swfLogReinsDto.setPackageID(dbManager.getString(resultSet, 16));
            swfLogReinsDto.setFlag(dbManager.getString(resultSet, 17));
            swfLogReinsDto.setTaskNo(dbManager.getInt(resultSet, 18));
            swfLogReinsDto.setTaskType(dbManager.getString(resultSet, 19));
            swfLogReinsDto.setNodeType(dbManager.getString(resultSet, 20));
            swfLogReinsDto.setTitleStr(dbManager.getString(resultSet, 21));
            swfLogReinsDto.setBusinessType(dbManager.getString(resultSet, 22));
            swfLogReinsDto.setRiskCode(dbManager.getString(resultSet, 23));
            swfLogReinsDto.setKeyIn(dbManager.getString(resultSet, 24));
            swfLogReinsDto.setKeyOut(dbManager.getString(resultSet, 25));
            swfLogReinsDto.setDeptName(dbManager.getString(resultSet, 26));
            swfLogReinsDto.setMainFlowID(dbManager.getString(resultSet, 27));
            swfLogReinsDto.setSubFlowID(dbManager.getString(resultSet, 28));
            swfLogReinsDto.setPosX(dbManager.getInt(resultSet, 29));
            swfLogReinsDto.setPosY(dbManager.getInt(resultSet, 30));
            swfLogReinsDto.setEndFlag(dbManager.getString(resultSet, 31));
            swfLogReinsDto.setBeforeHandlerCode(dbManager.getString(resultSet, 32));
            swfLogReinsDto.setBeforeHandlerName(dbManager.getString(resultSet, 33));
            swfLogReinsDto.setPolicyNo(dbManager.getString(resultSet, 34));
            swfLogReinsDto.setTypeFlag(dbManager.getString(resultSet, 35));
            swfLogReinsDto.setComCode(dbManager.getString(resultSet, 36));
            swfLogReinsDto.setScheduleID(dbManager.getInt(resultSet, 37));
            swfLogReinsDto.setHandlerRange(dbManager.getString(resultSet, 38));
            swfLogReinsDto.setExigenceGree(dbManager.getString(resultSet, 39));
            swfLogReinsDto.setInsuredName(dbManager.getString(resultSet, 40));
            swfLogReinsDto.setRepolicyNo(dbManager.getString(resultSet, 41));
            swfLogReinsDto.setBusinessName(dbManager.getString(resultSet, 42));
            logger.info("DBSwfLogReinsBase.findByPrimaryKey() success!");
        } else {
            logger.info("DBSwfLogReinsBase.findByPrimaryKey() failure!");
        }
        // Closed before returning so the cursor is released; the DTO holds copies of the values
        // read, not the result set.
        resultSet.close();
        return swfLogReinsDto;
    }

    /**
     * Reads matching rows from both SwfLogReins and SwfLogReinsStore in one query, each table
     * filtered by its own condition text, and returns one page of DTOs ordered by LogNo.
     */
    public Collection findAllStatusByConditions(String swflogConditions, String swflogStoreConditions, int pageNo, int rowsPerPage) throws Exception {
        // Both condition strings are inserted verbatim after a Where keyword, so each must be a
        // full boolean SQL expression without the word Where, such as 1=1 to take every row of
        // that table. Union all keeps duplicates, and it needs both tables to yield the same
        // number and order of columns from select *.
        String statement = "Select FlowID, LogNo, ModelNo, NodeNo, NodeName, BusinessNo, " +
                "HandleDept, HandlerCode, HandlerName, FlowInTime, TimeLimit, " +
                "HandleTime, SubmitTime, NodeStatus, FlowStatus, PackageID, " +
                "Flag, TaskNo, TaskType, NodeType, TitleStr, " +
                "BusinessType, RiskCode, KeyIn, KeyOut, DeptName, " +
                "MainFlowID, SubFlowID, PosX, PosY, EndFlag, " +
                "BeforeHandlerCode, BeforeHandlerName, PolicyNo, TypeFlag, ComCode, " +
                "ScheduleID,HandlerRange, ExigenceGree, InsuredName, repolicyno, " +
                " Businessname " +
                " From ( select * From SwfLogReins Where " + swflogConditions + " union all " +
                " select * From SwfLogReinsStore Where " + swflogStoreConditions + ")" +
                " order by logno";
        logger.debug(statement);

        // Returned even when empty; an empty list, never null, means no row matched.
        Collection collection = new ArrayList();
        SwfLogReinsDto swfLogReinsDto;
        // Runs the built text directly rather than as a prepared statement, because the conditions
        // are already part of the SQL.
        ResultSet resultSet = dbManager.executeQuery(statement);
        // Counts rows read after the page start; it is compared with rowsPerPage to stop at the
        // page end.
        int count = 0;
        // For pages after the first, the start offset is rowsPerPage times (pageNo minus 1): with
        // pageNo 3 and rowsPerPage 20, locate is given 40. Pages 0 and 1 start at the first row.
        if (pageNo > 1) {
            dbManager.locate(resultSet, rowsPerPage * (pageNo - 1));
        }
        // Each pass first raises count, then stops once count exceeds rowsPerPage; with
        // rowsPerPage 20 the 21st row read ends the loop and is not added.
        while (resultSet.next()) {
            count = count + 1;
            // Paging is off when pageNo is 0 or negative: every remaining row is read. With pageNo
            // above 0 and rowsPerPage 0, the first row already gives count 1 > 0, so the list
            // comes back empty.
            if (pageNo > 0) {
                if (count > rowsPerPage) {
                    break;
                }
            }
            // A new DTO per row, filled by position with the same 42-column mapping as
            // findByPrimaryKey.
            swfLogReinsDto = new SwfLogReinsDto();
            swfLogReinsDto.setFlowID(dbManager.getString(resultSet, 1));
            swfLogReinsDto.setLogNo(dbManager.getInt(resultSet, 2));
            swfLogReinsDto.setModelNo(dbManager.getInt(resultSet, 3));
            swfLogReinsDto.setNodeNo(dbManager.getInt(resultSet, 4));
            swfLogReinsDto.setNodeName(dbManager.getString(resultSet, 5));
            swfLogReinsDto.setBusinessNo(dbManager.getString(resultSet, 6));
            swfLogReinsDto.setHandleDept(dbManager.getString(resultSet, 7));
            swfLogReinsDto.setHandlerCode(dbManager.getString(resultSet, 8));
            swfLogReinsDto.setHandlerName(dbManager.getString(resultSet, 9));
            swfLogReinsDto.setFlowInTime(dbManager.getString(resultSet, 10));
            swfLogReinsDto.setTimeLimit(dbManager.getInt(resultSet, 11));
            swfLogReinsDto.setHandleTime(dbManager.getString(resultSet, 12));
            swfLogReinsDto.setSubmitTime(dbManager.getString(resultSet, 13));
            swfLogReinsDto.setNodeStatus(dbManager.getString(resultSet, 14));
            swfLogReinsDto.setFlowStatus(dbManager.getString(resultSet, 15));
            swfLogReinsDto.setPackageID(dbManager.getString(resultSet, 16));
            swfLogReinsDto.setFlag(dbManager.getString(resultSet, 17));
            swfLogReinsDto.setTaskNo(dbManager.getInt(resultSet, 18));
            swfLogReinsDto.setTaskType(dbManager.getString(resultSet, 19));
            swfLogReinsDto.setNodeType(dbManager.getString(resultSet, 20));
            swfLogReinsDto.setTitleStr(dbManager.getString(resultSet, 21));
            swfLogReinsDto.setBusinessType(dbManager.getString(resultSet, 22));
            swfLogReinsDto.setRiskCode(dbManager.getString(resultSet, 23));
            swfLogReinsDto.setKeyIn(dbManager.getString(resultSet, 24));
            swfLogReinsDto.setKeyOut(dbManager.getString(resultSet, 25));
            swfLogReinsDto.setDeptName(dbManager.getString(resultSet, 26));
            swfLogReinsDto.setMainFlowID(dbManager.getString(resultSet, 27));
            swfLogReinsDto.setSubFlowID(dbManager.getString(resultSet, 28));
            swfLogReinsDto.setPosX(dbManager.getInt(resultSet, 29));
            swfLogReinsDto.setPosY(dbManager.getInt(resultSet, 30));
            swfLogReinsDto.setEndFlag(dbManager.getString(resultSet, 31));
            swfLogReinsDto.setBeforeHandlerCode(dbManager.getString(resultSet, 32));
            swfLogReinsDto.setBeforeHandlerName(dbManager.getString(resultSet, 33));
            swfLogReinsDto.setPolicyNo(dbManager.getString(resultSet, 34));
            swfLogReinsDto.setTypeFlag(dbManager.getString(resultSet, 35));
            swfLogReinsDto.setComCode(dbManager.getString(resultSet, 36));
            swfLogReinsDto.setScheduleID(dbManager.getInt(resultSet, 37));
            swfLogReinsDto.setHandlerRange(dbManager.getString(resultSet, 38));
            swfLogReinsDto.setExigenceGree(dbManager.getString(resultSet, 39));
            swfLogReinsDto.setInsuredName(dbManager.getString(resultSet, 40));
            swfLogReinsDto.setRepolicyNo(dbManager.getString(resultSet, 41));
            swfLogReinsDto.setBusinessName(dbManager.getString(resultSet, 42));
            collection.add(swfLogReinsDto);
        }
        resultSet.close();
        logger.info("DBSwfLogReinsBase.findByConditions() success!");
        return collection;
    }

    /**
     * Returns one page of SwfLogReins rows matching the caller's condition text, with the same
     * page rules as the method above but reading only this table and in no set order.
     */
    public Collection findByConditions(String conditions, int pageNo, int rowsPerPage) throws Exception {
        String statement = "Select /*+first_rows*/FlowID, LogNo, ModelNo, NodeNo, NodeName, BusinessNo, " +
                "HandleDept, HandlerCode, HandlerName, FlowInTime, TimeLimit, " +
                "HandleTime, SubmitTime, NodeStatus, FlowStatus, PackageID, " +
                "Flag, TaskNo, TaskType, NodeType, TitleStr, " +
                "BusinessType, RiskCode, KeyIn, KeyOut, DeptName, " +
                "MainFlowID, SubFlowID, PosX, PosY, EndFlag, " +
                "BeforeHandlerCode, BeforeHandlerName, PolicyNo, TypeFlag, ComCode, " +
                "ScheduleID,HandlerRange, ExigenceGree, InsuredName, repolicyno, " +
                "Businessname " +
                " From SwfLogReins Where " + conditions;

        logger.debug(statement);

        Collection collection = new ArrayList();
        SwfLogReinsDto swfLogReinsDto;
        // Executed as plain text; any syntax error in the supplied conditions is raised from this
        // call.
        ResultSet resultSet = dbManager.executeQuery(statement);
        logger.debug(statement);
        int count = 0;
        // Page start offset, e.g. pageNo 2 with rowsPerPage 10 passes 10 to locate, so reading
        // resumes after the first ten rows.
        if (pageNo > 1) {
            dbManager.locate(resultSet, rowsPerPage * (pageNo - 1));
        }
        // Rows are read until the result set ends or the page is full; the page limit only applies
        // when pageNo is above 0.
        while (resultSet.next()) {
            count = count + 1;
            if (pageNo > 0) {
                if (count > rowsPerPage) {
                    break;
                }
            }
            // Column positions 1 to 42 match the select list, the same mapping used by every
            // reader in this class.
            swfLogReinsDto = new SwfLogReinsDto();
            swfLogReinsDto.setFlowID(dbManager.getString(resultSet, 1));
            swfLogReinsDto.setLogNo(dbManager.getInt(resultSet, 2));
            swfLogReinsDto.setModelNo(dbManager.getInt(resultSet, 3));
            swfLogReinsDto.setNodeNo(dbManager.getInt(resultSet, 4));
            swfLogReinsDto.setNodeName(dbManager.getString(resultSet, 5));
            swfLogReinsDto.setBusinessNo(dbManager.getString(resultSet, 6));
            swfLogReinsDto.setHandleDept(dbManager.getString(resultSet, 7));
            swfLogReinsDto.setHandlerCode(dbManager.getString(resultSet, 8));
            swfLogReinsDto.setHandlerName(dbManager.getString(resultSet, 9));
            swfLogReinsDto.setFlowInTime(dbManager.getString(resultSet, 10));
            swfLogReinsDto.setTimeLimit(dbManager.getInt(resultSet, 11));
            swfLogReinsDto.setHandleTime(dbManager.getString(resultSet, 12));
            swfLogReinsDto.setSubmitTime(dbManager.getString(resultSet, 13));
            swfLogReinsDto.setNodeStatus(dbManager.getString(resultSet, 14));
            swfLogReinsDto.setFlowStatus(dbManager.getString(resultSet, 15));
            swfLogReinsDto.setPackageID(dbManager.getString(resultSet, 16));
            swfLogReinsDto.setFlag(dbManager.getString(resultSet, 17));
            swfLogReinsDto.setTaskNo(dbManager.getInt(resultSet, 18));
            swfLogReinsDto.setTaskType(dbManager.getString(resultSet, 19));
            swfLogReinsDto.setNodeType(dbManager.getString(resultSet, 20));
            swfLogReinsDto.setTitleStr(dbManager.getString(resultSet, 21));
            swfLogReinsDto.setBusinessType(dbManager.getString(resultSet, 22));
            swfLogReinsDto.setRiskCode(dbManager.getString(resultSet, 23));
            swfLogReinsDto.setKeyIn(dbManager.getString(resultSet, 24));
            swfLogReinsDto.setKeyOut(dbManager.getString(resultSet, 25));
            swfLogReinsDto.setDeptName(dbManager.getString(resultSet, 26));
            swfLogReinsDto.setMainFlowID(dbManager.getString(resultSet, 27));
            swfLogReinsDto.setSubFlowID(dbManager.getString(resultSet, 28));
            swfLogReinsDto.setPosX(dbManager.getInt(resultSet, 29));
            swfLogReinsDto.setPosY(dbManager.getInt(resultSet, 30));
            swfLogReinsDto.setEndFlag(dbManager.getString(resultSet, 31));
            swfLogReinsDto.setBeforeHandlerCode(dbManager.getString(resultSet, 32));
            swfLogReinsDto.setBeforeHandlerName(dbManager.getString(resultSet, 33));
            swfLogReinsDto.setPolicyNo(dbManager.getString(resultSet, 34));
            swfLogReinsDto.setTypeFlag(dbManager.getString(resultSet, 35));
            swfLogReinsDto.setComCode(dbManager.getString(resultSet, 36));
            swfLogReinsDto.setScheduleID(dbManager.getInt(resultSet, 37));
            swfLogReinsDto.setHandlerRange(dbManager.getString(resultSet, 38));
            swfLogReinsDto.setExigenceGree(dbManager.getString(resultSet, 39));
            swfLogReinsDto.setInsuredName(dbManager.getString(resultSet, 40));
            swfLogReinsDto.setRepolicyNo(dbManager.getString(resultSet, 41));
            swfLogReinsDto.setBusinessName(dbManager.getString(resultSet, 42));
            collection.add(swfLogReinsDto);
        }
        resultSet.close();
        logger.info("DBSwfLogReinsBase.findByConditions() success!");
        return collection;
    }

    /**
     * Convenience form that reads every matching row without paging.
     */
    public Collection findByConditions(String conditions) throws Exception {
        // Passing pageNo 0 skips both the locate call and the page-size check, so rowsPerPage 0
        // has no effect here.
        return findByConditions(conditions, 0, 0);
    }

    /**
     * Deletes every row that matches the given condition text and returns how many rows went.
     */
    public int deleteByConditions(String conditions) throws Exception {
        // The text goes straight after Where; a condition that matches every row deletes the whole
        // table.
        String statement = "Delete From SwfLogReins Where " + conditions;
        logger.debug(statement);
        // The returned count is the affected row count reported by the manager, 0 when nothing
        // matched.
        int count = dbManager.executeUpdate(statement);
        logger.info("DBSwfLogReinsBase.deleteByConditions() success!");
        return count;
    }

    /**
     * Counts the SwfLogReins rows that match the condition text and returns that number.
     */
    public int getCount(String conditions) throws Exception {
        // Starts at -1, but it is always overwritten by the value read below before returning.
        int count = -1;
        String statement = "Select count(*) from SwfLogReins Where " + conditions;
        // The full count statement is passed through SqlUtils before it is logged and run, so the
        // text executed may differ from the one built on the line above.
        statement = SqlUtils.getWherePartForGetCount(statement);
        logger.debug(statement);
        statement = SqlUtils.getWherePartForGetCount(statement);
        // Run as a plain query; count(*) without group by yields one row, including when no row
        // matches, where it reads 0.
        ResultSet resultSet = dbManager.executeQuery(statement);
        // The boolean from next() is not checked, since the aggregate query always returns that
        // one row.
        resultSet.next();
        // Column 1 is the count(*) value, read through the manager's int getter.
        count = dbManager.getInt(resultSet, 1);
        resultSet.close();
        logger.info("DBSwfLogReinsBase.getCount() success!");
        return count;
    }

    /**
     * Static, so it is created when the class is initialized and is ready before any constructor
     * or method runs, even though it is declared after them.
     */
    private static Log logger = LogFactory.getLog(DBSwfLogReinsBase.class);
}
