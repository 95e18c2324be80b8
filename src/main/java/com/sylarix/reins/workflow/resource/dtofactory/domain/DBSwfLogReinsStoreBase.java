/*
 * Maps rows of the SwfLogReinsStore table to and from SwfLogReinsStoreDto objects through a
 * DBManager that all methods share. Each method builds SQL text, has the DBManager prepare or run
 * it, and binds or reads the 42 columns by position in one fixed column order, then logs the
 * outcome. Single-row insert, update, delete and key lookup pass their values as bound parameters.
 * The condition-based finders, the bulk delete and the count splice a caller-written SQL predicate
 * directly into the statement. The two finders share one paging scheme driven by page number and
 * rows per page, and no method here commits, rolls back or closes the DBManager.
 */
package com.sylarix.reins.workflow.resource.dtofactory.domain;

import com.sylarix.reins.workflow.dto.domain.SwfLogReinsStoreDto;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Holds no state besides the manager and the logger, so every method is a self-contained round
 * trip: build SQL, prepare or execute it on dbManager, bind or read columns by index, then log.
 * Because all methods use the same dbManager, calls on one instance should not overlap, since each
 * method prepares its own statement and then binds values to it.
 */
public class DBSwfLogReinsStoreBase {
    /**
     * Supplied by the constructor and used by every method for preparing, binding, executing and
     * reading results; protected, so subclasses can issue their own statements through the same
     * manager.
     */
    protected DBManager dbManager = null;
    /**
     * Static and shared by all instances; debug level receives the SQL text, and info level
     * receives a one-line success or failure note after each operation.
     */
    private static Log logger = LogFactory.getLog(DBSwfLogReinsStoreBase.class);

    /**
     * Only stores the reference without opening anything; connection, transaction and cleanup
     * handling stay with whoever created the DBManager, because no method here commits or closes
     * it.
     */
    public DBSwfLogReinsStoreBase(DBManager dbManager) {
        this.dbManager = dbManager;
    }

    /**
     * Writes one row from the DTO using a parameterized statement. Values are bound in the exact
     * column order of mainSql, so adding or moving a column means changing the column list, the
     * placeholder count and every following index together. Any failure from DBManager propagates
     * as an Exception, and the success line is then not logged.
     */
    public void insert(SwfLogReinsStoreDto pSwfLogReinsStoreDto) throws Exception {
        // The column order here fixes parameter positions 1 to 42; for example, FlowID is 1, LogNo
        // is 2, and businessName is 42, matching the setter calls below.
        String mainSql = " Insert Into SwfLogReinsStore ( FlowID, LogNo, ModelNo, NodeNo, NodeName, BusinessNo, HandleDept, HandlerCode, HandlerName, FlowInTime, TimeLimit, HandleTime, SubmitTime, NodeStatus, FlowStatus, PackageID, Flag, TaskNo, TaskType, NodeType, TitleStr, BusinessType, RiskCode, KeyIn, KeyOut, DeptName, MainFlowID, SubFlowID, PosX, PosY, EndFlag, BeforeHandlerCode, BeforeHandlerName, PolicyNo, TypeFlag, ComCode, ScheduleID, HandlerRange, ExigenceGree, InsuredName, repolicyno, businessName)";
        String strSql = mainSql
                + " values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        // The readable statement is assembled only when debug is on, so the long string
        // concatenation costs nothing in normal runs.
        if (logger.isDebugEnabled()) {
            String reportStr = mainSql;
            // Text values are wrapped in single quotes and numeric ones left bare, so the log
            // reads like literal SQL; this string is only logged and is never executed, and the
            // bound statement strSql is what runs.
            reportStr += " values(" + "'" + pSwfLogReinsStoreDto.getFlowID() + "'," + "" + pSwfLogReinsStoreDto.getLogNo() + "," + ""
                    + pSwfLogReinsStoreDto.getModelNo() + "," + "" + pSwfLogReinsStoreDto.getNodeNo() + "," + "'" + pSwfLogReinsStoreDto.getNodeName()
                    + "'," + "'" + pSwfLogReinsStoreDto.getBusinessNo() + "'," + "'" + pSwfLogReinsStoreDto.getHandleDept() + "'," + "'"
                    + pSwfLogReinsStoreDto.getHandlerCode() + "'," + "'" + pSwfLogReinsStoreDto.getHandlerName() + "'," + "'"
                    + pSwfLogReinsStoreDto.getFlowInTime() + "'," + "" + pSwfLogReinsStoreDto.getTimeLimit() + "," + "'"
                    + pSwfLogReinsStoreDto.getHandleTime() + "'," + "'" + pSwfLogReinsStoreDto.getSubmitTime() + "'," + "'"
                    + pSwfLogReinsStoreDto.getNodeStatus() + "'," + "'" + pSwfLogReinsStoreDto.getFlowStatus() + "'," + "'"
                    + pSwfLogReinsStoreDto.getPackageID() + "'," + "'" + pSwfLogReinsStoreDto.getFlag() + "'," + "" + pSwfLogReinsStoreDto.getTaskNo() + ","
                    + "'" + pSwfLogReinsStoreDto.getTaskType() + "'," + "'" + pSwfLogReinsStoreDto.getNodeType() + "'," + "'"
                    + pSwfLogReinsStoreDto.getTitleStr() + "'," + "'" + pSwfLogReinsStoreDto.getBusinessType() + "'," + "'"
                    + pSwfLogReinsStoreDto.getRiskCode() + "'," + "'" + pSwfLogReinsStoreDto.getKeyIn() + "'," + "'" + pSwfLogReinsStoreDto.getKeyOut()
                    + "'," + "'" + pSwfLogReinsStoreDto.getDeptName() + "'," + "'" + pSwfLogReinsStoreDto.getMainFlowID() + "'," + "'"
                    + pSwfLogReinsStoreDto.getSubFlowID() + "'," + "" + pSwfLogReinsStoreDto.getPosX() + "," + ""
                    + pSwfLogReinsStoreDto.getPosY() + "," + "'" + pSwfLogReinsStoreDto.getEndFlag() + "'," + "'"
                    + pSwfLogReinsStoreDto.getBeforeHandlerCode() + "'," + "'" + pSwfLogReinsStoreDto.getBeforeHandlerName() + "'," + "'"
                    + pSwfLogReinsStoreDto.getPolicyNo() + "'," + "'" + pSwfLogReinsStoreDto.getTypeFlag() + "'," + "'"
                    + pSwfLogReinsStoreDto.getComCode() + "'," + "" + pSwfLogReinsStoreDto.getScheduleID() + "," + "'"
                    + pSwfLogReinsStoreDto.getHandlerRange() + "'," + "'" + pSwfLogReinsStoreDto.getExigenceGree() + "'," + "'"
                    + pSwfLogReinsStoreDto.getInsuredName() + "'," + "'" + pSwfLogReinsStoreDto.getRepolicyNo() + "')";

            logger.debug(reportStr);
        }
        // Must come before the setters, because they take only a parameter index and act on the
        // statement prepared here.
        dbManager.prepareStatement(strSql);
        // FlowID and LogNo at positions 1 and 2 form the key that delete, update and
        // findByPrimaryKey later match on; LogNo, ModelNo, NodeNo, TimeLimit, TaskNo, PosX, PosY
        // and ScheduleID are bound with setInt, and all other columns with setString.
        dbManager.setString(1, pSwfLogReinsStoreDto.getFlowID());
        dbManager.setInt(2, pSwfLogReinsStoreDto.getLogNo());
        dbManager.setInt(3, pSwfLogReinsStoreDto.getModelNo());
        dbManager.setInt(4, pSwfLogReinsStoreDto.getNodeNo());
        dbManager.setString(5, pSwfLogReinsStoreDto.getNodeName());
        dbManager.setString(6, pSwfLogReinsStoreDto.getBusinessNo());
        dbManager.setString(7, pSwfLogReinsStoreDto.getHandleDept());
        dbManager.setString(8, pSwfLogReinsStoreDto.getHandlerCode());
        dbManager.setString(9, pSwfLogReinsStoreDto.getHandlerName());
        dbManager.setString(10, pSwfLogReinsStoreDto.getFlowInTime());
        dbManager.setInt(11, pSwfLogReinsStoreDto.getTimeLimit());
        dbManager.setString(12, pSwfLogReinsStoreDto.getHandleTime());
        dbManager.setString(13, pSwfLogReinsStoreDto.getSubmitTime());
        dbManager.setString(14, pSwfLogReinsStoreDto.getNodeStatus());
        dbManager.setString(15, pSwfLogReinsStoreDto.getFlowStatus());
        dbManager.setString(16, pSwfLogReinsStoreDto.getPackageID());
        dbManager.setString(17, pSwfLogReinsStoreDto.getFlag());
        dbManager.setInt(18, pSwfLogReinsStoreDto.getTaskNo());
        dbManager.setString(19, pSwfLogReinsStoreDto.getTaskType());
        dbManager.setString(20, pSwfLogReinsStoreDto.getNodeType());
        dbManager.setString(21, pSwfLogReinsStoreDto.getTitleStr());
        dbManager.setString(22, pSwfLogReinsStoreDto.getBusinessType());
        dbManager.setString(23, pSwfLogReinsStoreDto.getRiskCode());
        dbManager.setString(24, pSwfLogReinsStoreDto.getKeyIn());
        dbManager.setString(25, pSwfLogReinsStoreDto.getKeyOut());
        dbManager.setString(26, pSwfLogReinsStoreDto.getDeptName());
        dbManager.setString(27, pSwfLogReinsStoreDto.getMainFlowID());
        dbManager.setString(28, pSwfLogReinsStoreDto.getSubFlowID());
        dbManager.setInt(29, pSwfLogReinsStoreDto.getPosX());
        dbManager.setInt(30, pSwfLogReinsStoreDto.getPosY());
        dbManager.setString(31, pSwfLogReinsStoreDto.getEndFlag());
        dbManager.setString(32, pSwfLogReinsStoreDto.getBeforeHandlerCode());
        dbManager.setString(33, pSwfLogReinsStoreDto.getBeforeHandlerName());
        dbManager.setString(34, pSwfLogReinsStoreDto.getPolicyNo());
        dbManager.setString(35, pSwfLogReinsStoreDto.getTypeFlag());
        dbManager.setString(36, pSwfLogReinsStoreDto.getComCode());
        dbManager.setInt(37, pSwfLogReinsStoreDto.getScheduleID());
        dbManager.setString(38, pSwfLogReinsStoreDto.getHandlerRange());
        dbManager.setString(39, pSwfLogReinsStoreDto.getExigenceGree());
        dbManager.setString(40, pSwfLogReinsStoreDto.getInsuredName());
        dbManager.setString(41, pSwfLogReinsStoreDto.getRepolicyNo());
        dbManager.setString(42, pSwfLogReinsStoreDto.getBusinessName());
        // The affected-row count is not returned or checked; a failing insert surfaces only as a
        // thrown exception.
        dbManager.executePreparedUpdate();

        logger.info("DBSwfLogReinsStoreBase.insert() success!");
    }

    /**
     * Inserts every DTO in the collection with one prepared statement and one batch execution,
     * which avoids a round trip per row. Elements must be SwfLogReinsStoreDto instances, or the
     * cast throws ClassCastException, and a null collection fails at iterator(). An empty
     * collection adds nothing to the batch but still reaches the batch execution call.
     */
    public void insertAll(Collection pSwfLogReinsStoreDtos) throws Exception {
        String strSql = " Insert Into SwfLogReinsStore ( FlowID, LogNo, ModelNo, NodeNo, NodeName, BusinessNo, HandleDept, HandlerCode, HandlerName, FlowInTime, TimeLimit, HandleTime, SubmitTime, NodeStatus, FlowStatus, PackageID, Flag, TaskNo, TaskType, NodeType, TitleStr, BusinessType, RiskCode, KeyIn, KeyOut, DeptName, MainFlowID, SubFlowID, PosX, PosY, EndFlag, BeforeHandlerCode, BeforeHandlerName, PolicyNo, TypeFlag, ComCode, ScheduleID, HandlerRange, ExigenceGree, InsuredName, repolicyno, businessName)";
        strSql = strSql
                + " values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        // Only the placeholder form is logged, once, so no per-row values appear in the debug
        // output, unlike insert.
        logger.debug(strSql);
        // Prepared once outside the loop; each iteration overwrites all 42 parameters before
        // addBatch, so no value can carry over from the previous element.
        dbManager.prepareStatement(strSql);
        SwfLogReinsStoreDto pSwfLogReinsStoreDto = null;
        for (Iterator iterator = pSwfLogReinsStoreDtos.iterator(); iterator.hasNext();) {
            // Reuses one variable across iterations; nothing keeps a reference to earlier elements
            // after their values are batched.
            pSwfLogReinsStoreDto = (SwfLogReinsStoreDto) iterator.next();
            dbManager.setString(1, pSwfLogReinsStoreDto.getFlowID());
            dbManager.setInt(2, pSwfLogReinsStoreDto.getLogNo());
            dbManager.setInt(3, pSwfLogReinsStoreDto.getModelNo());
            dbManager.setInt(4, pSwfLogReinsStoreDto.getNodeNo());
            dbManager.setString(5, pSwfLogReinsStoreDto.getNodeName());
            dbManager.setString(6, pSwfLogReinsStoreDto.getBusinessNo());
            dbManager.setString(7, pSwfLogReinsStoreDto.getHandleDept());
            dbManager.setString(8, pSwfLogReinsStoreDto.getHandlerCode());
            dbManager.setString(9, pSwfLogReinsStoreDto.getHandlerName());
            dbManager.setString(10, pSwfLogReinsStoreDto.getFlowInTime());
            dbManager.setInt(11, pSwfLogReinsStoreDto.getTimeLimit());
            dbManager.setString(12, pSwfLogReinsStoreDto.getHandleTime());
            dbManager.setString(13, pSwfLogReinsStoreDto.getSubmitTime());
            dbManager.setString(14, pSwfLogReinsStoreDto.getNodeStatus());
            dbManager.setString(15, pSwfLogReinsStoreDto.getFlowStatus());
            dbManager.setString(16, pSwfLogReinsStoreDto.getPackageID());
            dbManager.setString(17, pSwfLogReinsStoreDto.getFlag());
            dbManager.setInt(18, pSwfLogReinsStoreDto.getTaskNo());
            dbManager.setString(19, pSwfLogReinsStoreDto.getTaskType());
            dbManager.setString(20, pSwfLogReinsStoreDto.getNodeType());
            dbManager.setString(21, pSwfLogReinsStoreDto.getTitleStr());
            dbManager.setString(22, pSwfLogReinsStoreDto.getBusinessType());
            dbManager.setString(23, pSwfLogReinsStoreDto.getRiskCode());
            dbManager.setString(24, pSwfLogReinsStoreDto.getKeyIn());
            dbManager.setString(25, pSwfLogReinsStoreDto.getKeyOut());
            dbManager.setString(26, pSwfLogReinsStoreDto.getDeptName());
            dbManager.setString(27, pSwfLogReinsStoreDto.getMainFlowID());
            dbManager.setString(28, pSwfLogReinsStoreDto.getSubFlowID());
            dbManager.setInt(29, pSwfLogReinsStoreDto.getPosX());
            dbManager.setInt(30, pSwfLogReinsStoreDto.getPosY());
            dbManager.setString(31, pSwfLogReinsStoreDto.getEndFlag());
            dbManager.setString(32, pSwfLogReinsStoreDto.getBeforeHandlerCode());
            dbManager.setString(33, pSwfLogReinsStoreDto.getBeforeHandlerName());
            dbManager.setString(34, pSwfLogReinsStoreDto.getPolicyNo());
            dbManager.setString(35, pSwfLogReinsStoreDto.getTypeFlag());
            dbManager.setString(36, pSwfLogReinsStoreDto.getComCode());
            dbManager.setInt(37, pSwfLogReinsStoreDto.getScheduleID());
            dbManager.setString(38, pSwfLogReinsStoreDto.getHandlerRange());
            dbManager.setString(39, pSwfLogReinsStoreDto.getExigenceGree());
            dbManager.setString(40, pSwfLogReinsStoreDto.getInsuredName());
            dbManager.setString(41, pSwfLogReinsStoreDto.getRepolicyNo());
            dbManager.setString(42, pSwfLogReinsStoreDto.getBusinessName());
            // Queues the current parameter set as one row; for example, a collection of three DTOs
            // queues three rows that are written by the single batch call below.
            dbManager.addBatch();
        }
        // Runs all queued rows together after the loop; any exception propagates from here and the
        // success line is skipped.
        dbManager.executePreparedUpdateBatch();

        logger.info("DBSwfLogReinsStoreBase.insertAll() success!");
    }

    /**
     * Removes the row identified by the FlowID and LogNo pair, both passed as bound parameters. If
     * no row matches, the statement changes nothing, and the method does not report that, because
     * the update count is discarded.
     */
    public void delete(String pFlowID, int pLogNo) throws Exception {
        String strSql = " Delete From SwfLogReinsStore Where " + " FlowID = ? And " + " LogNo = ?";
        if (logger.isDebugEnabled()) {
            String reportStr = "Delete From SwfLogReinsStore Where " + " FlowID = '" + pFlowID + "' And " + " LogNo = " + pLogNo
                    + "";

            logger.debug(reportStr);
        }
        // Prepared before binding for the same reason as in insert: the setters act on the
        // statement prepared here.
        dbManager.prepareStatement(strSql);
        dbManager.setString(1, pFlowID);
        dbManager.setInt(2, pLogNo);
        // Finishes with the same execution call as insert; errors propagate and skip the info
        // line.
        dbManager.executePreparedUpdate();

        logger.info("DBSwfLogReinsStoreBase.delete() success!");
    }

    /**
     * Overwrites every non-key column of the row whose FlowID and LogNo match the DTO. Because the
     * key appears only in the Where clause, this method can never change FlowID or LogNo; changing
     * a key takes a delete followed by an insert. When no row matches, nothing is written and no
     * error is raised.
     */
    public void update(SwfLogReinsStoreDto pSwfLogReinsStoreDto) throws Exception {
        // The Set list holds the 40 non-key columns in table order, and the Where clause adds the
        // key, giving 42 placeholders; positions here differ from insert by two, so ModelNo is 1
        // and businessName is 40.
        String strSql = " Update SwfLogReinsStore Set ModelNo = ?, NodeNo = ?, NodeName = ?, BusinessNo = ?, HandleDept = ?, HandlerCode = ?, HandlerName = ?, FlowInTime = ?, TimeLimit = ?, HandleTime = ?, SubmitTime = ?, NodeStatus = ?, FlowStatus = ?, PackageID = ?, Flag = ?, TaskNo = ?, TaskType = ?, NodeType = ?, TitleStr = ?, BusinessType = ?, RiskCode = ?, KeyIn = ?, KeyOut = ?, DeptName = ?, MainFlowID = ?, SubFlowID = ?, PosX = ?, PosY = ?, EndFlag = ?, BeforeHandlerCode = ?, BeforeHandlerName = ?, PolicyNo = ?, TypeFlag = ?, ComCode = ?, ScheduleID = ?, HandlerRange = ?, ExigenceGree = ?, InsuredName = ?, repolicyno = ?, businessName = ? Where "
                + " FlowID = ? And " + " LogNo = ?";
        if (logger.isDebugEnabled()) {
            String reportStr = "Update SwfLogReinsStore Set " + " FlowID = '" + pSwfLogReinsStoreDto.getFlowID() + "'," + " LogNo = "
                    + pSwfLogReinsStoreDto.getLogNo() + "," + " ModelNo = " + pSwfLogReinsStoreDto.getModelNo() + "," + " NodeNo = "
                    + pSwfLogReinsStoreDto.getNodeNo() + "," + " NodeName = '" + pSwfLogReinsStoreDto.getNodeName() + "'," + " BusinessNo = '"
                    + pSwfLogReinsStoreDto.getBusinessNo() + "'," + " HandleDept = '" + pSwfLogReinsStoreDto.getHandleDept() + "',"
                    + " HandlerCode = '" + pSwfLogReinsStoreDto.getHandlerCode() + "'," + " HandlerName = '"
                    + pSwfLogReinsStoreDto.getHandlerName() + "'," + " FlowInTime = '" + pSwfLogReinsStoreDto.getFlowInTime() + "',"
                    + " TimeLimit = " + pSwfLogReinsStoreDto.getTimeLimit() + "," + " HandleTime = '"
                    + pSwfLogReinsStoreDto.getHandleTime() + "'," + " SubmitTime = '" + pSwfLogReinsStoreDto.getSubmitTime() + "',"
                    + " NodeStatus = '" + pSwfLogReinsStoreDto.getNodeStatus() + "'," + " FlowStatus = '"
                    + pSwfLogReinsStoreDto.getFlowStatus() + "'," + " PackageID = '" + pSwfLogReinsStoreDto.getPackageID() + "',"
                    + " Flag = '" + pSwfLogReinsStoreDto.getFlag() + "'," + " TaskNo = " + pSwfLogReinsStoreDto.getTaskNo() + "," + " TaskType = '"
                    + pSwfLogReinsStoreDto.getTaskType() + "'," + " NodeType = '" + pSwfLogReinsStoreDto.getNodeType() + "'," + " TitleStr = '"
                    + pSwfLogReinsStoreDto.getTitleStr() + "'," + " BusinessType = '" + pSwfLogReinsStoreDto.getBusinessType() + "',"
                    + " RiskCode = '" + pSwfLogReinsStoreDto.getRiskCode() + "'," + " KeyIn = '" + pSwfLogReinsStoreDto.getKeyIn() + "',"
                    + " KeyOut = '" + pSwfLogReinsStoreDto.getKeyOut() + "'," + " DeptName = '" + pSwfLogReinsStoreDto.getDeptName() + "',"
                    + " MainFlowID = '" + pSwfLogReinsStoreDto.getMainFlowID() + "'," + " SubFlowID = '"
                    + pSwfLogReinsStoreDto.getSubFlowID() + "'," + " PosX = " + pSwfLogReinsStoreDto.getPosX() + "," + " PosY = "
                    + pSwfLogReinsStoreDto.getPosY() + "," + " EndFlag = '" + pSwfLogReinsStoreDto.getEndFlag() + "'," + " BeforeHandlerCode = '"
                    + pSwfLogReinsStoreDto.getBeforeHandlerCode() + "'," + " BeforeHandlerName = '"
                    + pSwfLogReinsStoreDto.getBeforeHandlerName() + "'," + " PolicyNo = '" + pSwfLogReinsStoreDto.getPolicyNo() + "',"
                    + " TypeFlag = '" + pSwfLogReinsStoreDto.getTypeFlag() + "'," + " ComCode = '" + pSwfLogReinsStoreDto.getComCode() + "',"
                    + " ScheduleID = " + pSwfLogReinsStoreDto.getScheduleID() + "," + " HandlerRange = '"
                    + pSwfLogReinsStoreDto.getHandlerRange() + "'," + " ExigenceGree = '" + pSwfLogReinsStoreDto.getExigenceGree() + "',"
                    + " InsuredName = '" + pSwfLogReinsStoreDto.getInsuredName() + "'" + " Where " + " FlowID = '"
                    + pSwfLogReinsStoreDto.getFlowID() + "' And " + " LogNo = " + pSwfLogReinsStoreDto.getLogNo() + "";

            logger.debug(reportStr);
        }
        // Prepared first so that the 42 setters bind to this update statement.
        dbManager.prepareStatement(strSql);
        // Indices are shifted relative to insert because FlowID and LogNo were removed from the
        // front of the list; copying the setter block from insert without renumbering would put
        // values into the wrong columns.
        dbManager.setInt(1, pSwfLogReinsStoreDto.getModelNo());
        dbManager.setInt(2, pSwfLogReinsStoreDto.getNodeNo());
        dbManager.setString(3, pSwfLogReinsStoreDto.getNodeName());
        dbManager.setString(4, pSwfLogReinsStoreDto.getBusinessNo());
        dbManager.setString(5, pSwfLogReinsStoreDto.getHandleDept());
        dbManager.setString(6, pSwfLogReinsStoreDto.getHandlerCode());
        dbManager.setString(7, pSwfLogReinsStoreDto.getHandlerName());
        dbManager.setString(8, pSwfLogReinsStoreDto.getFlowInTime());
        dbManager.setInt(9, pSwfLogReinsStoreDto.getTimeLimit());
        dbManager.setString(10, pSwfLogReinsStoreDto.getHandleTime());
        dbManager.setString(11, pSwfLogReinsStoreDto.getSubmitTime());
        dbManager.setString(12, pSwfLogReinsStoreDto.getNodeStatus());
        dbManager.setString(13, pSwfLogReinsStoreDto.getFlowStatus());
        dbManager.setString(14, pSwfLogReinsStoreDto.getPackageID());
        dbManager.setString(15, pSwfLogReinsStoreDto.getFlag());
        dbManager.setInt(16, pSwfLogReinsStoreDto.getTaskNo());
        dbManager.setString(17, pSwfLogReinsStoreDto.getTaskType());
        dbManager.setString(18, pSwfLogReinsStoreDto.getNodeType());
        dbManager.setString(19, pSwfLogReinsStoreDto.getTitleStr());
        dbManager.setString(20, pSwfLogReinsStoreDto.getBusinessType());
        dbManager.setString(21, pSwfLogReinsStoreDto.getRiskCode());
        dbManager.setString(22, pSwfLogReinsStoreDto.getKeyIn());
        dbManager.setString(23, pSwfLogReinsStoreDto.getKeyOut());
        dbManager.setString(24, pSwfLogReinsStoreDto.getDeptName());
        dbManager.setString(25, pSwfLogReinsStoreDto.getMainFlowID());
        dbManager.setString(26, pSwfLogReinsStoreDto.getSubFlowID());
        dbManager.setInt(27, pSwfLogReinsStoreDto.getPosX());
        dbManager.setInt(28, pSwfLogReinsStoreDto.getPosY());
        dbManager.setString(29, pSwfLogReinsStoreDto.getEndFlag());
        dbManager.setString(30, pSwfLogReinsStoreDto.getBeforeHandlerCode());
        dbManager.setString(31, pSwfLogReinsStoreDto.getBeforeHandlerName());
        dbManager.setString(32, pSwfLogReinsStoreDto.getPolicyNo());
        dbManager.setString(33, pSwfLogReinsStoreDto.getTypeFlag());
        dbManager.setString(34, pSwfLogReinsStoreDto.getComCode());
        dbManager.setInt(35, pSwfLogReinsStoreDto.getScheduleID());
        dbManager.setString(36, pSwfLogReinsStoreDto.getHandlerRange());
        dbManager.setString(37, pSwfLogReinsStoreDto.getExigenceGree());
        dbManager.setString(38, pSwfLogReinsStoreDto.getInsuredName());
        dbManager.setString(39, pSwfLogReinsStoreDto.getRepolicyNo());
        dbManager.setString(40, pSwfLogReinsStoreDto.getBusinessName());
        // The key goes last, at positions 41 and 42, to match the FlowID = ? And LogNo = ? tail of
        // the statement.
        dbManager.setString(41, pSwfLogReinsStoreDto.getFlowID());
        dbManager.setInt(42, pSwfLogReinsStoreDto.getLogNo());
        // The affected-row count is discarded, so a missing row is indistinguishable from a
        // successful update to the caller.
        dbManager.executePreparedUpdate();

        logger.info("DBSwfLogReinsStoreBase.update() success!");
    }

    /**
     * Looks up one row by its FlowID and LogNo, both passed as bound parameters, and copies all 42
     * columns into a new DTO. Returns null when no row matches, so callers must check before use;
     * in both cases the result set is closed before returning.
     */
    public SwfLogReinsStoreDto findByPrimaryKey(String pFlowID, int pLogNo) throws Exception {
        String mainSql = " Select FlowID, LogNo, ModelNo, NodeNo, NodeName, BusinessNo, HandleDept, HandlerCode, HandlerName, FlowInTime, TimeLimit, HandleTime, SubmitTime, NodeStatus, FlowStatus, PackageID, Flag, TaskNo, TaskType, NodeType, TitleStr, BusinessType, RiskCode, KeyIn, KeyOut, DeptName, MainFlowID, SubFlowID, PosX, PosY, EndFlag, BeforeHandlerCode, BeforeHandlerName, PolicyNo, TypeFlag, ComCode, ScheduleID, HandlerRange, ExigenceGree, InsuredName, repolicyno,businessName From SwfLogReinsStore";
        // The Where clause is appended to the select separately, so the debug text below can reuse
        // mainSql with literal values in place of the placeholders.
        String strSql = mainSql + " Where " + " FlowID = ? And " + " LogNo = ?";
        // Stays null unless a row is read, and that null is the not-found result the method
        // returns.
        SwfLogReinsStoreDto pSwfLogReinsStoreDto = null;
        if (logger.isDebugEnabled()) {
            String reportStr = mainSql;
            reportStr += " Where " + " FlowID = '" + pFlowID + "' And " + " LogNo = " + pLogNo + "";

            logger.debug(reportStr);
        }
        dbManager.prepareStatement(strSql);
        dbManager.setString(1, pFlowID);
        dbManager.setInt(2, pLogNo);
        // Results are read through dbManager.getString and getInt with the result set and a
        // 1-based column index, so the positions must follow the select list in mainSql.
        ResultSet rs = dbManager.executePreparedQuery();
        // An if rather than a loop: only the first row is read, which is enough as long as FlowID
        // and LogNo identify at most one row.
        if (rs.next()) {
            pSwfLogReinsStoreDto = new SwfLogReinsStoreDto();
            // Positions 1 to 42 follow the select list, so FlowID is 1, LogNo is 2, ScheduleID is
            // 37 and businessName is 42; a column added to the select must be read at its matching
            // index.
            pSwfLogReinsStoreDto.setFlowID(dbManager.getString(rs, 1));
            pSwfLogReinsStoreDto.setLogNo(dbManager.getInt(rs, 2));
            pSwfLogReinsStoreDto.setModelNo(dbManager.getInt(rs, 3));
            pSwfLogReinsStoreDto.setNodeNo(dbManager.getInt(rs, 4));
            pSwfLogReinsStoreDto.setNodeName(dbManager.getString(rs, 5));
            pSwfLogReinsStoreDto.setBusinessNo(dbManager.getString(rs, 6));
            pSwfLogReinsStoreDto.setHandleDept(dbManager.getString(rs, 7));
            pSwfLogReinsStoreDto.setHandlerCode(dbManager.getString(rs, 8));
            pSwfLogReinsStoreDto.setHandlerName(dbManager.getString(rs, 9));
            pSwfLogReinsStoreDto.setFlowInTime(dbManager.getString(rs, 10));
            pSwfLogReinsStoreDto.setTimeLimit(dbManager.getInt(rs, 11));
            pSwfLogReinsStoreDto.setHandleTime(dbManager.getString(rs, 12));
            pSwfLogReinsStoreDto.setSubmitTime(dbManager.getString(rs, 13));
            pSwfLogReinsStoreDto.setNodeStatus(dbManager.getString(rs, 14));
            pSwfLogReinsStoreDto.setFlowStatus(dbManager.getString(rs, 15));
            pSwfLogReinsStoreDto.setPackageID(dbManager.getString(rs, 16));
            pSwfLogReinsStoreDto.setFlag(dbManager.getString(rs, 17));
            pSwfLogReinsStoreDto.setTaskNo(dbManager.getInt(rs, 18));
            pSwfLogReinsStoreDto.setTaskType(dbManager.getString(rs, 19));
            pSwfLogReinsStoreDto.setNodeType(dbManager.getString(rs, 20));
            pSwfLogReinsStoreDto.setTitleStr(dbManager.getString(rs, 21));
            pSwfLogReinsStoreDto.setBusinessType(dbManager.getString(rs, 22));
            pSwfLogReinsStoreDto.setRiskCode(dbManager.getString(rs, 23));
            pSwfLogReinsStoreDto.setKeyIn(dbManager.getString(rs, 24));
            pSwfLogReinsStoreDto.setKeyOut(dbManager.getString(rs, 25));
            pSwfLogReinsStoreDto.setDeptName(dbManager.getString(rs, 26));
            pSwfLogReinsStoreDto.setMainFlowID(dbManager.getString(rs, 27));
            pSwfLogReinsStoreDto.setSubFlowID(dbManager.getString(rs, 28));
            pSwfLogReinsStoreDto.setPosX(dbManager.getInt(rs, 29));
            pSwfLogReinsStoreDto.setPosY(dbManager.getInt(rs, 30));
            pSwfLogReinsStoreDto.setEndFlag(dbManager.getString(rs, 31));
            pSwfLogReinsStoreDto.setBeforeHandlerCode(dbManager.getString(rs, 32));
            pSwfLogReinsStoreDto.setBeforeHandlerName(dbManager.getString(rs, 33));
            pSwfLogReinsStoreDto.setPolicyNo(dbManager.getString(rs, 34));
            pSwfLogReinsStoreDto.setTypeFlag(dbManager.getString(rs, 35));
            pSwfLogReinsStoreDto.setComCode(dbManager.getString(rs, 36));
            pSwfLogReinsStoreDto.setScheduleID(dbManager.getInt(rs, 37));
            pSwfLogReinsStoreDto.setHandlerRange(dbManager.getString(rs, 38));
            pSwfLogReinsStoreDto.setExigenceGree(dbManager.getString(rs, 39));
            pSwfLogReinsStoreDto.setInsuredName(dbManager.getString(rs, 40));
            pSwfLogReinsStoreDto.setRepolicyNo(dbManager.getString(rs, 41));
            pSwfLogReinsStoreDto.setBusinessName(dbManager.getString(rs, 42));
            logger.info("DBSwfLogReinsStoreBase.findByPrimaryKey() success!");
        } else {
            logger.info("DBSwfLogReinsStoreBase.findByPrimaryKey() failure!");
        }
        // Closed on both the found and not-found paths before returning.
        rs.close();
        return pSwfLogReinsStoreDto;
    }

    /**
     * Returns rows matching either of two caller-written SQL predicates, combined with union all
     * and sorted newest handleTime first, with optional paging. Both conditions are inserted
     * verbatim, so each must be a complete, valid predicate over SwfLogReinsStore columns. Union
     * all keeps duplicates, so a row matching both conditions appears twice in the result.
     */
    public Collection findAllStatusByConditions(String pConditions, String pConditions1, int pPageNo, int pRowsPerPage)
            throws Exception {
        // The outer select lists the columns explicitly, so positions 1 to 42 stay fixed even
        // though the inner queries select *; the order by applies to the combined result, so
        // paging below walks rows in descending handleTime order.
        String strSql = "Select FlowID, LogNo, ModelNo, NodeNo, NodeName, BusinessNo, HandleDept, HandlerCode, HandlerName, FlowInTime, TimeLimit, HandleTime, SubmitTime, NodeStatus, FlowStatus, PackageID, Flag, TaskNo, TaskType, NodeType, TitleStr, BusinessType, RiskCode, KeyIn, KeyOut, DeptName, MainFlowID, SubFlowID, PosX, PosY, EndFlag, BeforeHandlerCode, BeforeHandlerName, PolicyNo, TypeFlag, ComCode, ScheduleID, HandlerRange, ExigenceGree, InsuredName, repolicyno,  Businessname  From ( select * From SwfLogReinsStore Where "
                + pConditions + " union all " + " select * From SwfLogReinsStore Where " + pConditions1 + ")  order by handleTime desc";
        logger.debug(strSql);
        Collection<SwfLogReinsStoreDto> pSwfLogReinsStoreDtos = new ArrayList<SwfLogReinsStoreDto>();
        SwfLogReinsStoreDto pSwfLogReinsStoreDto = null;
        // Run as plain SQL without parameters, because the predicates are already part of the
        // statement text.
        ResultSet rs = dbManager.executeQuery(strSql);
        int index = 0;
        // Pages are 1-based: for page 3 with 20 rows per page, locate receives 20 × 2 = 40, the
        // number of rows on earlier pages; pages 1, 0 and negative skip this step.
        if (pPageNo > 1) {
            dbManager.locate(rs, pRowsPerPage * (pPageNo - 1));
        }
        while (rs.next()) {
            index++;
            // Stops after pRowsPerPage rows when paging is on; with pPageNo 0 the test is always
            // false and every row is read, while a positive page with pRowsPerPage 0 breaks on the
            // first row and returns an empty collection.
            if ((pPageNo > 0) && (index > pRowsPerPage)) {
                break;
            }
            pSwfLogReinsStoreDto = new SwfLogReinsStoreDto();
            pSwfLogReinsStoreDto.setFlowID(dbManager.getString(rs, 1));
            pSwfLogReinsStoreDto.setLogNo(dbManager.getInt(rs, 2));
            pSwfLogReinsStoreDto.setModelNo(dbManager.getInt(rs, 3));
            pSwfLogReinsStoreDto.setNodeNo(dbManager.getInt(rs, 4));
            pSwfLogReinsStoreDto.setNodeName(dbManager.getString(rs, 5));
            pSwfLogReinsStoreDto.setBusinessNo(dbManager.getString(rs, 6));
            pSwfLogReinsStoreDto.setHandleDept(dbManager.getString(rs, 7));
            pSwfLogReinsStoreDto.setHandlerCode(dbManager.getString(rs, 8));
            pSwfLogReinsStoreDto.setHandlerName(dbManager.getString(rs, 9));
            pSwfLogReinsStoreDto.setFlowInTime(dbManager.getString(rs, 10));
            pSwfLogReinsStoreDto.setTimeLimit(dbManager.getInt(rs, 11));
            pSwfLogReinsStoreDto.setHandleTime(dbManager.getString(rs, 12));
            pSwfLogReinsStoreDto.setSubmitTime(dbManager.getString(rs, 13));
            pSwfLogReinsStoreDto.setNodeStatus(dbManager.getString(rs, 14));
            pSwfLogReinsStoreDto.setFlowStatus(dbManager.getString(rs, 15));
            pSwfLogReinsStoreDto.setPackageID(dbManager.getString(rs, 16));
            pSwfLogReinsStoreDto.setFlag(dbManager.getString(rs, 17));
            pSwfLogReinsStoreDto.setTaskNo(dbManager.getInt(rs, 18));
            pSwfLogReinsStoreDto.setTaskType(dbManager.getString(rs, 19));
            pSwfLogReinsStoreDto.setNodeType(dbManager.getString(rs, 20));
            pSwfLogReinsStoreDto.setTitleStr(dbManager.getString(rs, 21));
            pSwfLogReinsStoreDto.setBusinessType(dbManager.getString(rs, 22));
            pSwfLogReinsStoreDto.setRiskCode(dbManager.getString(rs, 23));
            pSwfLogReinsStoreDto.setKeyIn(dbManager.getString(rs, 24));
            pSwfLogReinsStoreDto.setKeyOut(dbManager.getString(rs, 25));
            pSwfLogReinsStoreDto.setDeptName(dbManager.getString(rs, 26));
            pSwfLogReinsStoreDto.setMainFlowID(dbManager.getString(rs, 27));
            pSwfLogReinsStoreDto.setSubFlowID(dbManager.getString(rs, 28));
            pSwfLogReinsStoreDto.setPosX(dbManager.getInt(rs, 29));
            pSwfLogReinsStoreDto.setPosY(dbManager.getInt(rs, 30));
            pSwfLogReinsStoreDto.setEndFlag(dbManager.getString(rs, 31));
            pSwfLogReinsStoreDto.setBeforeHandlerCode(dbManager.getString(rs, 32));
            pSwfLogReinsStoreDto.setBeforeHandlerName(dbManager.getString(rs, 33));
            pSwfLogReinsStoreDto.setPolicyNo(dbManager.getString(rs, 34));
            pSwfLogReinsStoreDto.setTypeFlag(dbManager.getString(rs, 35));
            pSwfLogReinsStoreDto.setComCode(dbManager.getString(rs, 36));
            pSwfLogReinsStoreDto.setScheduleID(dbManager.getInt(rs, 37));
            pSwfLogReinsStoreDto.setHandlerRange(dbManager.getString(rs, 38));
            pSwfLogReinsStoreDto.setExigenceGree(dbManager.getString(rs, 39));
            pSwfLogReinsStoreDto.setInsuredName(dbManager.getString(rs, 40));
            pSwfLogReinsStoreDto.setRepolicyNo(dbManager.getString(rs, 41));
            pSwfLogReinsStoreDto.setBusinessName(dbManager.getString(rs, 42));
            // Rows are added in result-set order, so the ArrayList keeps the handleTime ordering
            // of the query.
            pSwfLogReinsStoreDtos.add(pSwfLogReinsStoreDto);
        }
        rs.close();

        logger.info("DBSwfLogReinsStoreBase.findByConditions() success!");
        return pSwfLogReinsStoreDtos;
    }

    /**
     * Returns rows matching one caller-written predicate, with the same paging rules as
     * findAllStatusByConditions. The predicate is the last part of the statement, so a caller can
     * append an order by clause there; without one, the database chooses the row order, and the
     * page contents may not be stable between calls.
     */
    public Collection findByConditions(String pConditions, int pPageNo, int pRowsPerPage) throws Exception {
        String strSql = "Select /*+first_rows*/FlowID, LogNo, ModelNo, NodeNo, NodeName, BusinessNo, HandleDept, HandlerCode, HandlerName, FlowInTime, TimeLimit, HandleTime, SubmitTime, NodeStatus, FlowStatus, PackageID, Flag, TaskNo, TaskType, NodeType, TitleStr, BusinessType, RiskCode, KeyIn, KeyOut, DeptName, MainFlowID, SubFlowID, PosX, PosY, EndFlag, BeforeHandlerCode, BeforeHandlerName, PolicyNo, TypeFlag, ComCode, ScheduleID, HandlerRange, ExigenceGree, InsuredName, repolicyno,Businessname From SwfLogReinsStore Where "
                + pConditions;
        logger.debug(strSql);
        Collection<SwfLogReinsStoreDto> pSwfLogReinsStoreDtos = new ArrayList<SwfLogReinsStoreDto>();
        SwfLogReinsStoreDto pSwfLogReinsStoreDto = null;
        ResultSet rs = dbManager.executeQuery(strSql);
        logger.debug(strSql);
        int index = 0;
        // Same offset as the union query: for page 2 with 10 rows per page, locate receives 10,
        // and the loop below then reads up to 10 rows.
        if (pPageNo > 1) {
            dbManager.locate(rs, pRowsPerPage * (pPageNo - 1));
        }
        while (rs.next()) {
            index++;
            // As above, pPageNo 0 or negative disables the limit and returns every matching row.
            if ((pPageNo > 0) && (index > pRowsPerPage)) {
                break;
            }
            pSwfLogReinsStoreDto = new SwfLogReinsStoreDto();
            pSwfLogReinsStoreDto.setFlowID(dbManager.getString(rs, 1));
            pSwfLogReinsStoreDto.setLogNo(dbManager.getInt(rs, 2));
            pSwfLogReinsStoreDto.setModelNo(dbManager.getInt(rs, 3));
            pSwfLogReinsStoreDto.setNodeNo(dbManager.getInt(rs, 4));
            pSwfLogReinsStoreDto.setNodeName(dbManager.getString(rs, 5));
            pSwfLogReinsStoreDto.setBusinessNo(dbManager.getString(rs, 6));
            pSwfLogReinsStoreDto.setHandleDept(dbManager.getString(rs, 7));
            pSwfLogReinsStoreDto.setHandlerCode(dbManager.getString(rs, 8));
            pSwfLogReinsStoreDto.setHandlerName(dbManager.getString(rs, 9));
            pSwfLogReinsStoreDto.setFlowInTime(dbManager.getString(rs, 10));
            pSwfLogReinsStoreDto.setTimeLimit(dbManager.getInt(rs, 11));
            pSwfLogReinsStoreDto.setHandleTime(dbManager.getString(rs, 12));
            pSwfLogReinsStoreDto.setSubmitTime(dbManager.getString(rs, 13));
            pSwfLogReinsStoreDto.setNodeStatus(dbManager.getString(rs, 14));
            pSwfLogReinsStoreDto.setFlowStatus(dbManager.getString(rs, 15));
            pSwfLogReinsStoreDto.setPackageID(dbManager.getString(rs, 16));
            pSwfLogReinsStoreDto.setFlag(dbManager.getString(rs, 17));
            pSwfLogReinsStoreDto.setTaskNo(dbManager.getInt(rs, 18));
            pSwfLogReinsStoreDto.setTaskType(dbManager.getString(rs, 19));
            pSwfLogReinsStoreDto.setNodeType(dbManager.getString(rs, 20));
            pSwfLogReinsStoreDto.setTitleStr(dbManager.getString(rs, 21));
            pSwfLogReinsStoreDto.setBusinessType(dbManager.getString(rs, 22));
            pSwfLogReinsStoreDto.setRiskCode(dbManager.getString(rs, 23));
            pSwfLogReinsStoreDto.setKeyIn(dbManager.getString(rs, 24));
            pSwfLogReinsStoreDto.setKeyOut(dbManager.getString(rs, 25));
            pSwfLogReinsStoreDto.setDeptName(dbManager.getString(rs, 26));
            pSwfLogReinsStoreDto.setMainFlowID(dbManager.getString(rs, 27));
            pSwfLogReinsStoreDto.setSubFlowID(dbManager.getString(rs, 28));
            pSwfLogReinsStoreDto.setPosX(dbManager.getInt(rs, 29));
            pSwfLogReinsStoreDto.setPosY(dbManager.getInt(rs, 30));
            pSwfLogReinsStoreDto.setEndFlag(dbManager.getString(rs, 31));
            pSwfLogReinsStoreDto.setBeforeHandlerCode(dbManager.getString(rs, 32));
            pSwfLogReinsStoreDto.setBeforeHandlerName(dbManager.getString(rs, 33));
            pSwfLogReinsStoreDto.setPolicyNo(dbManager.getString(rs, 34));
            pSwfLogReinsStoreDto.setTypeFlag(dbManager.getString(rs, 35));
            pSwfLogReinsStoreDto.setComCode(dbManager.getString(rs, 36));
            pSwfLogReinsStoreDto.setScheduleID(dbManager.getInt(rs, 37));
            pSwfLogReinsStoreDto.setHandlerRange(dbManager.getString(rs, 38));
            pSwfLogReinsStoreDto.setExigenceGree(dbManager.getString(rs, 39));
            pSwfLogReinsStoreDto.setInsuredName(dbManager.getString(rs, 40));
            pSwfLogReinsStoreDto.setRepolicyNo(dbManager.getString(rs, 41));
            pSwfLogReinsStoreDto.setBusinessName(dbManager.getString(rs, 42));
            pSwfLogReinsStoreDtos.add(pSwfLogReinsStoreDto);
        }
        rs.close();

        logger.info("DBSwfLogReinsStoreBase.findByConditions() success!");
        return pSwfLogReinsStoreDtos;
    }

    /**
     * Passing page 0 turns paging off, so every row matching the predicate is returned in one
     * collection.
     */
    public Collection findByConditions(String pConditions) throws Exception {
        return findByConditions(pConditions, 0, 0);
    }

    /**
     * Deletes every row matching a caller-written predicate inserted verbatim and returns the
     * number of rows removed. A predicate that is always true, such as 1=1, removes every row in
     * the table.
     */
    public int deleteByConditions(String pConditions) throws Exception {
        String strSql = "Delete From SwfLogReinsStore Where " + pConditions;
        logger.debug(strSql);
        // Unlike the keyed methods, this one uses executeUpdate on the finished SQL text and
        // passes its count back to the caller instead of discarding it.
        int count = dbManager.executeUpdate(strSql);
        logger.info("DBSwfLogReinsStoreBase.deleteByConditions() success!");
        return count;
    }

    /**
     * Counts rows matching a caller-written predicate. The statement is passed through
     * SqlUtils.getWherePartForGetCount before it runs, and the first column of the single result
     * row is returned.
     */
    public int getCount(String pConditions) throws Exception {
        // The -1 starting value is always overwritten after the query runs; a failing query throws
        // instead of returning it.
        int count = -1;
        String strSql = "Select count(*) from SwfLogReinsStore Where " + pConditions;
        strSql = SqlUtils.getWherePartForGetCount(strSql);
        logger.debug(strSql);
        strSql = SqlUtils.getWherePartForGetCount(strSql);
        ResultSet rs = dbManager.executeQuery(strSql);
        // count(*) without group by always yields exactly one row, even when nothing matches, so
        // the result of next() needs no check and a zero count comes back as 0.
        rs.next();
        count = dbManager.getInt(rs, 1);
        rs.close();

        logger.info("DBSwfLogReinsStoreBase.getCount() success!");
        return count;
    }
}
