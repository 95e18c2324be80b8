/*
 * Maps rows of the FhXAdjustCal table to and from FhXAdjustCalDto objects, with single and batch
 * inserts, key-based update and delete, lookup by key, and free-form condition queries with
 * optional paging. Every operation builds its SQL text in a StringBuffer, hands it to the shared
 * dbManager and, for prepared statements, binds values by position before executing. Because
 * dbManager holds the statement between prepareStatement, the setter calls and the execute call,
 * each method must finish that sequence before another statement is prepared on the same manager.
 * The row key is the three columns treatyNo, serialNo and id, and every read maps the same 30
 * columns in the same order.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FhXAdjustCalDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class DBFhXAdjustCalBase {

    /**
     * 数据库管理对象, 提供JDBC的封装
     */
    protected DBManager dbManager = null;
    
    /**
     * Shared by all instances; each method checks isDebugEnabled first so the literal-valued debug
     * SQL is only assembled when debug output is on.
     */
    private static Logger logger = Logger.getLogger(DBFhXAdjustCalBase.class);
    
    /**
     * 构造函数
     * @param dbManager 传入到DAO构造函数的DBManager实例
     */
    public DBFhXAdjustCalBase(DBManager dbManager) {
        // Every method sends its work through this manager; a null here is kept and the first data
        // call then fails with a NullPointerException.
        this.dbManager = dbManager;
    }
    
    /**
     * Writes one DTO as one new row, binding all 30 columns, including the key columns, from the
     * DTO's getters.
     */
    public void insert(FhXAdjustCalDto fhXAdjustCalDto) throws Exception {    
        StringBuffer sb = new StringBuffer(200);
        sb.append("INSERT INTO FhXAdjustCal (");
        // The trailing numbers are the parameter positions the setter calls below use for each
        // column, so a new or moved column must keep the list, the placeholder count and the
        // setter indexes in step.
        sb.append("treatyNo,");    //1
        sb.append("serialNo,");    //2
        sb.append("id,");    //3
        sb.append("accType,");    //4
        sb.append("layerNo,");    //5
        sb.append("sectionNo,");    //6
        sb.append("adjustDate,");    //7
        sb.append("mdp,");    //8
        sb.append("payPremium,");    //9
        sb.append("actualGnpi,");    //10
        sb.append("sumPaid,");    //11
        sb.append("paidRate,");    //12
        sb.append("adjustRate,");    //13
        sb.append("finalPremium,");    //14
        sb.append("adjustPremium,");    //15
        sb.append("mdpOri,");    //16
        sb.append("payPremiumOri,");    //17
        sb.append("actualGnpiOri,");    //18
        sb.append("sumPaidOri,");    //19
        sb.append("paidRateOri,");    //20
        sb.append("adjustRateOri,");    //21
        sb.append("finalPremiumOri,");    //22
        sb.append("adjustPremiumOri,");    //23
        sb.append("currency,");    //24
        sb.append("calculateText,");    //25
        sb.append("makeComCode,");    //26
        sb.append("createCode,");    //27
        sb.append("createDate,");    //28
        sb.append("flag,");    //29
        sb.append("remarks ");    //30
        sb.append(") ");
        // The debug copy is taken before the placeholder VALUES clause is appended, so the log
        // shows a readable statement with the actual values inline; string and date values are
        // wrapped in quotes, numbers are not, and a null string field appears as the text null,
        // for example 'null'.
        if (logger.isDebugEnabled()){
            // Four times the column-list length is only a starting capacity guess; StringBuffer
            // grows if the values make the text longer.
            StringBuffer sbd = new StringBuffer(sb.length() * 4);
            sbd.append(sb.toString());
            sbd.append("VALUES(");
            sbd.append("'").append(fhXAdjustCalDto.getTreatyNo()).append("',");
            sbd.append("").append(fhXAdjustCalDto.getSerialNo()).append(",");
            sbd.append("'").append(fhXAdjustCalDto.getId()).append("',");
            sbd.append("'").append(fhXAdjustCalDto.getAccType()).append("',");
            sbd.append("'").append(fhXAdjustCalDto.getLayerNo()).append("',");
            sbd.append("'").append(fhXAdjustCalDto.getSectionNo()).append("',");
            sbd.append("'").append(fhXAdjustCalDto.getAdjustDate()).append("',");
            sbd.append("").append(fhXAdjustCalDto.getMdp()).append(",");
            sbd.append("").append(fhXAdjustCalDto.getPayPremium()).append(",");
            sbd.append("").append(fhXAdjustCalDto.getActualGnpi()).append(",");
            sbd.append("").append(fhXAdjustCalDto.getSumPaid()).append(",");
            sbd.append("").append(fhXAdjustCalDto.getPaidRate()).append(",");
            sbd.append("").append(fhXAdjustCalDto.getAdjustRate()).append(",");
            sbd.append("").append(fhXAdjustCalDto.getFinalPremium()).append(",");
            sbd.append("").append(fhXAdjustCalDto.getAdjustPremium()).append(",");
            sbd.append("").append(fhXAdjustCalDto.getMdpOri()).append(",");
            sbd.append("").append(fhXAdjustCalDto.getPayPremiumOri()).append(",");
            sbd.append("").append(fhXAdjustCalDto.getActualGnpiOri()).append(",");
            sbd.append("").append(fhXAdjustCalDto.getSumPaidOri()).append(",");
            sbd.append("").append(fhXAdjustCalDto.getPaidRateOri()).append(",");
            sbd.append("").append(fhXAdjustCalDto.getAdjustRateOri()).append(",");
            sbd.append("").append(fhXAdjustCalDto.getFinalPremiumOri()).append(",");
            sbd.append("").append(fhXAdjustCalDto.getAdjustPremiumOri()).append(",");
            sbd.append("'").append(fhXAdjustCalDto.getCurrency()).append("',");
            sbd.append("'").append(fhXAdjustCalDto.getCalculateText()).append("',");
            sbd.append("'").append(fhXAdjustCalDto.getMakeComCode()).append("',");
            sbd.append("'").append(fhXAdjustCalDto.getCreateCode()).append("',");
            sbd.append("'").append(fhXAdjustCalDto.getCreateDate()).append("',");
            sbd.append("'").append(fhXAdjustCalDto.getFlag()).append("',");
            sbd.append("'").append(fhXAdjustCalDto.getRemarks()).append("')");
            logger.debug(sbd.toString());
        }
        // Thirty placeholders, one per column in the list above; a mismatch between columns and
        // placeholders makes the statement invalid.
        sb.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
        // From here the bind calls target the statement just prepared, using the positions
        // numbered in the column list.
        dbManager.prepareStatement(sb.toString());
        dbManager.setString(1, fhXAdjustCalDto.getTreatyNo());
        dbManager.setLong(2, fhXAdjustCalDto.getSerialNo());
        dbManager.setString(3, fhXAdjustCalDto.getId());
        dbManager.setString(4, fhXAdjustCalDto.getAccType());
        dbManager.setString(5, fhXAdjustCalDto.getLayerNo());
        dbManager.setString(6, fhXAdjustCalDto.getSectionNo());
        // Both date columns, here and at position 28, go through setDateTime rather than
        // setString.
        dbManager.setDateTime(7, fhXAdjustCalDto.getAdjustDate());
        dbManager.setDouble(8, fhXAdjustCalDto.getMdp());
        dbManager.setDouble(9, fhXAdjustCalDto.getPayPremium());
        dbManager.setDouble(10, fhXAdjustCalDto.getActualGnpi());
        dbManager.setDouble(11, fhXAdjustCalDto.getSumPaid());
        dbManager.setDouble(12, fhXAdjustCalDto.getPaidRate());
        dbManager.setDouble(13, fhXAdjustCalDto.getAdjustRate());
        dbManager.setDouble(14, fhXAdjustCalDto.getFinalPremium());
        dbManager.setDouble(15, fhXAdjustCalDto.getAdjustPremium());
        dbManager.setDouble(16, fhXAdjustCalDto.getMdpOri());
        dbManager.setDouble(17, fhXAdjustCalDto.getPayPremiumOri());
        dbManager.setDouble(18, fhXAdjustCalDto.getActualGnpiOri());
        dbManager.setDouble(19, fhXAdjustCalDto.getSumPaidOri());
        dbManager.setDouble(20, fhXAdjustCalDto.getPaidRateOri());
        dbManager.setDouble(21, fhXAdjustCalDto.getAdjustRateOri());
        dbManager.setDouble(22, fhXAdjustCalDto.getFinalPremiumOri());
        dbManager.setDouble(23, fhXAdjustCalDto.getAdjustPremiumOri());
        dbManager.setString(24, fhXAdjustCalDto.getCurrency());
        dbManager.setString(25, fhXAdjustCalDto.getCalculateText());
        dbManager.setString(26, fhXAdjustCalDto.getMakeComCode());
        dbManager.setString(27, fhXAdjustCalDto.getCreateCode());
        dbManager.setDateTime(28, fhXAdjustCalDto.getCreateDate());
        dbManager.setString(29, fhXAdjustCalDto.getFlag());
        dbManager.setString(30, fhXAdjustCalDto.getRemarks());
        // Runs the single-row insert; any failure is thrown to the caller as declared, and no row
        // count is returned.
        dbManager.executePreparedUpdate();        
    }
    
    /**
     * Inserts every DTO in the collection through one prepared statement executed as a batch, so
     * the SQL is built and prepared only once no matter how many rows there are.
     */
    public void insertAll(Collection fhXAdjustCalDtos) throws Exception {
        StringBuffer sb = new StringBuffer(200);
        sb.append("INSERT INTO FhXAdjustCal (");
        sb.append("treatyNo,");    //1
        sb.append("serialNo,");    //2
        sb.append("id,");    //3
        sb.append("accType,");    //4
        sb.append("layerNo,");    //5
        sb.append("sectionNo,");    //6
        sb.append("adjustDate,");    //7
        sb.append("mdp,");    //8
        sb.append("payPremium,");    //9
        sb.append("actualGnpi,");    //10
        sb.append("sumPaid,");    //11
        sb.append("paidRate,");    //12
        sb.append("adjustRate,");    //13
        sb.append("finalPremium,");    //14
        sb.append("adjustPremium,");    //15
        sb.append("mdpOri,");    //16
        sb.append("payPremiumOri,");    //17
        sb.append("actualGnpiOri,");    //18
        sb.append("sumPaidOri,");    //19
        sb.append("paidRateOri,");    //20
        sb.append("adjustRateOri,");    //21
        sb.append("finalPremiumOri,");    //22
        sb.append("adjustPremiumOri,");    //23
        sb.append("currency,");    //24
        sb.append("calculateText,");    //25
        sb.append("makeComCode,");    //26
        sb.append("createCode,");    //27
        sb.append("createDate,");    //28
        sb.append("flag,");    //29
        sb.append("remarks ");    //30
        sb.append(") ");
        // Unlike insert, VALUES is appended before logging, so the debug line shows placeholders
        // only and no per-row values are logged.
        sb.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
        if (logger.isDebugEnabled()){
            logger.debug(sb.toString());
        }
        // Prepared once outside the loop; each iteration only rebinds parameters on this same
        // statement.
        dbManager.prepareStatement(sb.toString());
        // A null collection throws NullPointerException here; an empty one skips the loop and the
        // batch is still executed with nothing queued.
        for (Iterator iter = fhXAdjustCalDtos.iterator(); iter.hasNext();) {
            // The raw Collection is cast element by element, so any element that is not a
            // FhXAdjustCalDto throws ClassCastException and stops the loop part way.
            FhXAdjustCalDto fhXAdjustCalDto = (FhXAdjustCalDto) iter.next();
            dbManager.setString(1, fhXAdjustCalDto.getTreatyNo());
            dbManager.setLong(2, fhXAdjustCalDto.getSerialNo());
            dbManager.setString(3, fhXAdjustCalDto.getId());
            dbManager.setString(4, fhXAdjustCalDto.getAccType());
            dbManager.setString(5, fhXAdjustCalDto.getLayerNo());
            dbManager.setString(6, fhXAdjustCalDto.getSectionNo());
            dbManager.setDateTime(7, fhXAdjustCalDto.getAdjustDate());
            dbManager.setDouble(8, fhXAdjustCalDto.getMdp());
            dbManager.setDouble(9, fhXAdjustCalDto.getPayPremium());
            dbManager.setDouble(10, fhXAdjustCalDto.getActualGnpi());
            dbManager.setDouble(11, fhXAdjustCalDto.getSumPaid());
            dbManager.setDouble(12, fhXAdjustCalDto.getPaidRate());
            dbManager.setDouble(13, fhXAdjustCalDto.getAdjustRate());
            dbManager.setDouble(14, fhXAdjustCalDto.getFinalPremium());
            dbManager.setDouble(15, fhXAdjustCalDto.getAdjustPremium());
            dbManager.setDouble(16, fhXAdjustCalDto.getMdpOri());
            dbManager.setDouble(17, fhXAdjustCalDto.getPayPremiumOri());
            dbManager.setDouble(18, fhXAdjustCalDto.getActualGnpiOri());
            dbManager.setDouble(19, fhXAdjustCalDto.getSumPaidOri());
            dbManager.setDouble(20, fhXAdjustCalDto.getPaidRateOri());
            dbManager.setDouble(21, fhXAdjustCalDto.getAdjustRateOri());
            dbManager.setDouble(22, fhXAdjustCalDto.getFinalPremiumOri());
            dbManager.setDouble(23, fhXAdjustCalDto.getAdjustPremiumOri());
            dbManager.setString(24, fhXAdjustCalDto.getCurrency());
            dbManager.setString(25, fhXAdjustCalDto.getCalculateText());
            dbManager.setString(26, fhXAdjustCalDto.getMakeComCode());
            dbManager.setString(27, fhXAdjustCalDto.getCreateCode());
            dbManager.setDateTime(28, fhXAdjustCalDto.getCreateDate());
            dbManager.setString(29, fhXAdjustCalDto.getFlag());
            dbManager.setString(30, fhXAdjustCalDto.getRemarks());
            // Queues the current 30 bindings as one row; every iteration sets all 30 positions
            // before queuing, so each queued row takes its values from its own DTO.
            dbManager.addBatch();
        }
        // Sends all queued rows in one execution after the loop, so no rows are executed until the
        // whole collection has been bound.
        dbManager.executePreparedUpdateBatch();        
    }
    
    /**
     * Removes the row whose three key columns match the arguments.
     */
    public void delete(String treatyNo, long serialNo, String id) throws Exception {    
        StringBuffer sb = new StringBuffer(100);
        sb.append("DELETE FROM FhXAdjustCal ");
        // Builds a debug form of the full statement with the key values written inline, while the
        // executed statement below binds them as parameters.
        if (logger.isDebugEnabled()){
            StringBuffer sbd = new StringBuffer(sb.length() * 4);
            sbd.append(sb.toString());
            sbd.append("WHERE ");
            sbd.append("treatyNo=").append("'").append(treatyNo).append("' AND ");
            sbd.append("serialNo=").append("").append(serialNo).append(" AND ");
            sbd.append("id=").append("'").append(id).append("'");
            logger.debug(sbd.toString());
        }
        // The WHERE clause is appended only after the debug block, because the debug text writes
        // its own copy with literal values.
        sb.append("WHERE ");
        sb.append("treatyNo = ? And ");
        sb.append("serialNo = ? And ");
        sb.append("id = ?");
        dbManager.prepareStatement(sb.toString());
        dbManager.setString(1, treatyNo);
        // serialNo is bound as a long at position 2, matching the order of the key columns in the
        // clause.
        dbManager.setLong(2, serialNo);
        dbManager.setString(3, id);
        dbManager.executePreparedUpdate();        
    }
    
    /**
     * Overwrites every non-key column of the row matching the DTO's treatyNo, serialNo and id; the
     * key columns themselves are only used to find the row and are never changed.
     */
    public void update(FhXAdjustCalDto fhXAdjustCalDto) throws Exception {    
        StringBuffer sb = new StringBuffer(200);
        sb.append("UPDATE FhXAdjustCal SET ");
        // All 27 non-key columns are set, including createCode and createDate, so the DTO passed
        // in must carry every value to keep; whatever its getters return replaces the stored data.
        sb.append("accType = ?, ");
        sb.append("layerNo = ?, ");
        sb.append("sectionNo = ?, ");
        sb.append("adjustDate = ?, ");
        sb.append("mdp = ?, ");
        sb.append("payPremium = ?, ");
        sb.append("actualGnpi = ?, ");
        sb.append("sumPaid = ?, ");
        sb.append("paidRate = ?, ");
        sb.append("adjustRate = ?, ");
        sb.append("finalPremium = ?, ");
        sb.append("adjustPremium = ?, ");
        sb.append("mdpOri = ?, ");
        sb.append("payPremiumOri = ?, ");
        sb.append("actualGnpiOri = ?, ");
        sb.append("sumPaidOri = ?, ");
        sb.append("paidRateOri = ?, ");
        sb.append("adjustRateOri = ?, ");
        sb.append("finalPremiumOri = ?, ");
        sb.append("adjustPremiumOri = ?, ");
        sb.append("currency = ?, ");
        sb.append("calculateText = ?, ");
        sb.append("makeComCode = ?, ");
        sb.append("createCode = ?, ");
        sb.append("createDate = ?, ");
        sb.append("flag = ?, ");
        sb.append("remarks = ? ");        
        if (logger.isDebugEnabled()){
            StringBuffer sbd = new StringBuffer(sb.length() * 4);
            // The debug text is built from scratch instead of copying sb, so a column added to the
            // SET list must also be added here for the log to match.
            sbd.append("UPDATE FhXAdjustCal SET ");
            sbd.append("accType = '" + fhXAdjustCalDto.getAccType() + "', ");
            sbd.append("layerNo = '" + fhXAdjustCalDto.getLayerNo() + "', ");
            sbd.append("sectionNo = '" + fhXAdjustCalDto.getSectionNo() + "', ");
            sbd.append("adjustDate = '" + fhXAdjustCalDto.getAdjustDate() + "', ");
            sbd.append("mdp = " + fhXAdjustCalDto.getMdp() + ", ");
            sbd.append("payPremium = " + fhXAdjustCalDto.getPayPremium() + ", ");
            sbd.append("actualGnpi = " + fhXAdjustCalDto.getActualGnpi() + ", ");
            sbd.append("sumPaid = " + fhXAdjustCalDto.getSumPaid() + ", ");
            sbd.append("paidRate = " + fhXAdjustCalDto.getPaidRate() + ", ");
            sbd.append("adjustRate = " + fhXAdjustCalDto.getAdjustRate() + ", ");
            sbd.append("finalPremium = " + fhXAdjustCalDto.getFinalPremium() + ", ");
            sbd.append("adjustPremium = " + fhXAdjustCalDto.getAdjustPremium() + ", ");
            sbd.append("mdpOri = " + fhXAdjustCalDto.getMdpOri() + ", ");
            sbd.append("payPremiumOri = " + fhXAdjustCalDto.getPayPremiumOri() + ", ");
            sbd.append("actualGnpiOri = " + fhXAdjustCalDto.getActualGnpiOri() + ", ");
            sbd.append("sumPaidOri = " + fhXAdjustCalDto.getSumPaidOri() + ", ");
            sbd.append("paidRateOri = " + fhXAdjustCalDto.getPaidRateOri() + ", ");
            sbd.append("adjustRateOri = " + fhXAdjustCalDto.getAdjustRateOri() + ", ");
            sbd.append("finalPremiumOri = " + fhXAdjustCalDto.getFinalPremiumOri() + ", ");
            sbd.append("adjustPremiumOri = " + fhXAdjustCalDto.getAdjustPremiumOri() + ", ");
            sbd.append("currency = '" + fhXAdjustCalDto.getCurrency() + "', ");
            sbd.append("calculateText = '" + fhXAdjustCalDto.getCalculateText() + "', ");
            sbd.append("makeComCode = '" + fhXAdjustCalDto.getMakeComCode() + "', ");
            sbd.append("createCode = '" + fhXAdjustCalDto.getCreateCode() + "', ");
            sbd.append("createDate = '" + fhXAdjustCalDto.getCreateDate() + "', ");
            sbd.append("flag = '" + fhXAdjustCalDto.getFlag() + "', ");
            sbd.append("remarks = '" + fhXAdjustCalDto.getRemarks() + "' ");            
            sbd.append("WHERE ");
            sbd.append("treatyNo=").append("'").append(fhXAdjustCalDto.getTreatyNo()).append("' AND ");
            sbd.append("serialNo=").append("").append(fhXAdjustCalDto.getSerialNo()).append(" AND ");
            sbd.append("id=").append("'").append(fhXAdjustCalDto.getId()).append("'");
            logger.debug(sbd.toString());
        }
        // The key condition comes last, which is why the key values take the final three parameter
        // positions.
        sb.append("WHERE ");
        sb.append("treatyNo = ? And ");
        sb.append("serialNo = ? And ");
        sb.append("id = ?");
        dbManager.prepareStatement(sb.toString());
        // Positions 1 to 27 follow the SET list order exactly; reordering the SET list without
        // renumbering these calls would write values into the wrong columns.
        dbManager.setString(1, fhXAdjustCalDto.getAccType());
        dbManager.setString(2, fhXAdjustCalDto.getLayerNo());
        dbManager.setString(3, fhXAdjustCalDto.getSectionNo());
        dbManager.setDateTime(4, fhXAdjustCalDto.getAdjustDate());
        dbManager.setDouble(5, fhXAdjustCalDto.getMdp());
        dbManager.setDouble(6, fhXAdjustCalDto.getPayPremium());
        dbManager.setDouble(7, fhXAdjustCalDto.getActualGnpi());
        dbManager.setDouble(8, fhXAdjustCalDto.getSumPaid());
        dbManager.setDouble(9, fhXAdjustCalDto.getPaidRate());
        dbManager.setDouble(10, fhXAdjustCalDto.getAdjustRate());
        dbManager.setDouble(11, fhXAdjustCalDto.getFinalPremium());
        dbManager.setDouble(12, fhXAdjustCalDto.getAdjustPremium());
        dbManager.setDouble(13, fhXAdjustCalDto.getMdpOri());
        dbManager.setDouble(14, fhXAdjustCalDto.getPayPremiumOri());
        dbManager.setDouble(15, fhXAdjustCalDto.getActualGnpiOri());
        dbManager.setDouble(16, fhXAdjustCalDto.getSumPaidOri());
        dbManager.setDouble(17, fhXAdjustCalDto.getPaidRateOri());
        dbManager.setDouble(18, fhXAdjustCalDto.getAdjustRateOri());
        dbManager.setDouble(19, fhXAdjustCalDto.getFinalPremiumOri());
        dbManager.setDouble(20, fhXAdjustCalDto.getAdjustPremiumOri());
        dbManager.setString(21, fhXAdjustCalDto.getCurrency());
        dbManager.setString(22, fhXAdjustCalDto.getCalculateText());
        dbManager.setString(23, fhXAdjustCalDto.getMakeComCode());
        dbManager.setString(24, fhXAdjustCalDto.getCreateCode());
        dbManager.setDateTime(25, fhXAdjustCalDto.getCreateDate());
        dbManager.setString(26, fhXAdjustCalDto.getFlag());
        dbManager.setString(27, fhXAdjustCalDto.getRemarks());
        // Key values fill positions 28 to 30; with no row matching the key, nothing is updated and
        // no error is raised here.
        dbManager.setString(28, fhXAdjustCalDto.getTreatyNo());
        dbManager.setLong(29, fhXAdjustCalDto.getSerialNo());
        dbManager.setString(30, fhXAdjustCalDto.getId());
        dbManager.executePreparedUpdate();
    }
    
    /**
     * Returns the row with the given three-part key as a new DTO, or null when no row matches.
     */
    public FhXAdjustCalDto findByPrimaryKey(String treatyNo, long serialNo, String id) throws Exception {
        StringBuffer sb = new StringBuffer(200);
        sb.append("SELECT ");
        sb.append("treatyNo,");    //1
        sb.append("serialNo,");    //2
        sb.append("id,");    //3
        sb.append("accType,");    //4
        sb.append("layerNo,");    //5
        sb.append("sectionNo,");    //6
        sb.append("adjustDate,");    //7
        sb.append("mdp,");    //8
        sb.append("payPremium,");    //9
        sb.append("actualGnpi,");    //10
        sb.append("sumPaid,");    //11
        sb.append("paidRate,");    //12
        sb.append("adjustRate,");    //13
        sb.append("finalPremium,");    //14
        sb.append("adjustPremium,");    //15
        sb.append("mdpOri,");    //16
        sb.append("payPremiumOri,");    //17
        sb.append("actualGnpiOri,");    //18
        sb.append("sumPaidOri,");    //19
        sb.append("paidRateOri,");    //20
        sb.append("adjustRateOri,");    //21
        sb.append("finalPremiumOri,");    //22
        sb.append("adjustPremiumOri,");    //23
        sb.append("currency,");    //24
        sb.append("calculateText,");    //25
        sb.append("makeComCode,");    //26
        sb.append("createCode,");    //27
        sb.append("createDate,");    //28
        sb.append("flag,");    //29
        sb.append("remarks ");    //30
        sb.append("FROM FhXAdjustCal ");
        // The debug form shows the select with the key values inline; the executed query binds
        // them as parameters instead.
        if (logger.isDebugEnabled()){
            StringBuffer sbd = new StringBuffer(sb.length() * 4);
            sbd.append(sb.toString());
            sbd.append("WHERE ");
            sbd.append("treatyNo=").append("'").append(treatyNo).append("' AND ");
            sbd.append("serialNo=").append("").append(serialNo).append(" AND ");
            sbd.append("id=").append("'").append(id).append("'");
            logger.debug(sbd.toString());
        }
        sb.append("WHERE ");
        sb.append("treatyNo = ? And ");
        sb.append("serialNo = ? And ");
        sb.append("id = ?");
        dbManager.prepareStatement(sb.toString());
        dbManager.setString(1, treatyNo);
        dbManager.setLong(2, serialNo);
        dbManager.setString(3, id);
        // Runs the prepared query with the three key values bound in the order of the WHERE
        // clause.
        ResultSet rs = dbManager.executePreparedQuery();
        // Stays null unless a row is found, so callers must treat a null result as no matching
        // row.
        FhXAdjustCalDto fhXAdjustCalDto = null;
        // Only the first row is read; any further rows in the result set are ignored.
        if (rs.next()) {
            fhXAdjustCalDto = new FhXAdjustCalDto();
            fhXAdjustCalDto.setTreatyNo(dbManager.getString(rs, 1));
            fhXAdjustCalDto.setSerialNo(dbManager.getLong(rs, 2));
            fhXAdjustCalDto.setId(dbManager.getString(rs, 3));
            fhXAdjustCalDto.setAccType(dbManager.getString(rs, 4));
            fhXAdjustCalDto.setLayerNo(dbManager.getString(rs, 5));
            fhXAdjustCalDto.setSectionNo(dbManager.getString(rs, 6));
            // The last argument, 7, is adjustDate's position in the SELECT list; the same 13 is
            // passed for both date columns.
            fhXAdjustCalDto.setAdjustDate(dbManager.getDateTime(rs, 13, 7));
            fhXAdjustCalDto.setMdp(dbManager.getDouble(rs, 8));
            fhXAdjustCalDto.setPayPremium(dbManager.getDouble(rs, 9));
            fhXAdjustCalDto.setActualGnpi(dbManager.getDouble(rs, 10));
            fhXAdjustCalDto.setSumPaid(dbManager.getDouble(rs, 11));
            fhXAdjustCalDto.setPaidRate(dbManager.getDouble(rs, 12));
            fhXAdjustCalDto.setAdjustRate(dbManager.getDouble(rs, 13));
            fhXAdjustCalDto.setFinalPremium(dbManager.getDouble(rs, 14));
            fhXAdjustCalDto.setAdjustPremium(dbManager.getDouble(rs, 15));
            fhXAdjustCalDto.setMdpOri(dbManager.getDouble(rs, 16));
            fhXAdjustCalDto.setPayPremiumOri(dbManager.getDouble(rs, 17));
            fhXAdjustCalDto.setActualGnpiOri(dbManager.getDouble(rs, 18));
            fhXAdjustCalDto.setSumPaidOri(dbManager.getDouble(rs, 19));
            fhXAdjustCalDto.setPaidRateOri(dbManager.getDouble(rs, 20));
            fhXAdjustCalDto.setAdjustRateOri(dbManager.getDouble(rs, 21));
            fhXAdjustCalDto.setFinalPremiumOri(dbManager.getDouble(rs, 22));
            fhXAdjustCalDto.setAdjustPremiumOri(dbManager.getDouble(rs, 23));
            fhXAdjustCalDto.setCurrency(dbManager.getString(rs, 24));
            fhXAdjustCalDto.setCalculateText(dbManager.getString(rs, 25));
            fhXAdjustCalDto.setMakeComCode(dbManager.getString(rs, 26));
            fhXAdjustCalDto.setCreateCode(dbManager.getString(rs, 27));
            fhXAdjustCalDto.setCreateDate(dbManager.getDateTime(rs, 13, 28));
            fhXAdjustCalDto.setFlag(dbManager.getString(rs, 29));
            fhXAdjustCalDto.setRemarks(dbManager.getString(rs, 30));
        }
        // The result set is closed before returning, and the DTO already holds copies of every
        // column read.
        rs.close();
        return fhXAdjustCalDto;
    }
    
    /**
     * Runs a select with a caller-written condition and returns matching rows as DTOs, optionally
     * one page at a time; curPage 0 returns every row.
     */
    public Collection findByConditions(String conditions, int curPage, int pageSize) throws Exception {
        StringBuffer sb = new StringBuffer(200);
        sb.append("SELECT ");
        sb.append("treatyNo,");    //1
        sb.append("serialNo,");    //2
        sb.append("id,");    //3
        sb.append("accType,");    //4
        sb.append("layerNo,");    //5
        sb.append("sectionNo,");    //6
        sb.append("adjustDate,");    //7
        sb.append("mdp,");    //8
        sb.append("payPremium,");    //9
        sb.append("actualGnpi,");    //10
        sb.append("sumPaid,");    //11
        sb.append("paidRate,");    //12
        sb.append("adjustRate,");    //13
        sb.append("finalPremium,");    //14
        sb.append("adjustPremium,");    //15
        sb.append("mdpOri,");    //16
        sb.append("payPremiumOri,");    //17
        sb.append("actualGnpiOri,");    //18
        sb.append("sumPaidOri,");    //19
        sb.append("paidRateOri,");    //20
        sb.append("adjustRateOri,");    //21
        sb.append("finalPremiumOri,");    //22
        sb.append("adjustPremiumOri,");    //23
        sb.append("currency,");    //24
        sb.append("calculateText,");    //25
        sb.append("makeComCode,");    //26
        sb.append("createCode,");    //27
        sb.append("createDate,");    //28
        sb.append("flag,");    //29
        sb.append("remarks ");    //30
        // WHERE is always emitted and conditions is appended verbatim, so the caller must supply a
        // complete predicate, plus any ordering it needs for stable pages.
        sb.append("FROM FhXAdjustCal WHERE ");
        sb.append(conditions);
        if (logger.isDebugEnabled()){
            logger.debug(sb.toString());
        }
        // Executes the text directly rather than through a prepared statement, because the
        // condition is already part of the SQL.
        ResultSet rs = dbManager.executeQuery(sb.toString());
        int counter = 0;
        // For page 2 or later the cursor is moved past earlier pages first; with curPage 3 and
        // pageSize 10, locate is asked to skip 10 * 2 = 20 rows.
        if (curPage > 1) {
            dbManager.locate(rs, pageSize * (curPage-1));
        }
        // pageSize is only an initial capacity; when curPage is 0 and pageSize is 0 the list
        // starts empty and grows as needed, and a negative pageSize makes the ArrayList
        // constructor throw IllegalArgumentException.
        Collection c = new ArrayList(pageSize);
        FhXAdjustCalDto fhXAdjustCalDto = null;
        while (rs.next()) {
            // Because of the && short-circuit, counter only advances when paging is active; with
            // curPage 3 and pageSize 10 the eleventh row read makes counter 11 and stops the loop,
            // giving rows 21 to 30, while curPage 0 never stops early.
            if (curPage > 0 && ++counter > pageSize) {
                break;
            }      
            fhXAdjustCalDto = new FhXAdjustCalDto();
            fhXAdjustCalDto.setTreatyNo(dbManager.getString(rs, 1));
            fhXAdjustCalDto.setSerialNo(dbManager.getLong(rs, 2));
            fhXAdjustCalDto.setId(dbManager.getString(rs, 3));
            fhXAdjustCalDto.setAccType(dbManager.getString(rs, 4));
            fhXAdjustCalDto.setLayerNo(dbManager.getString(rs, 5));
            fhXAdjustCalDto.setSectionNo(dbManager.getString(rs, 6));
            fhXAdjustCalDto.setAdjustDate(dbManager.getDateTime(rs, 13, 7));
            fhXAdjustCalDto.setMdp(dbManager.getDouble(rs, 8));
            fhXAdjustCalDto.setPayPremium(dbManager.getDouble(rs, 9));
            fhXAdjustCalDto.setActualGnpi(dbManager.getDouble(rs, 10));
            fhXAdjustCalDto.setSumPaid(dbManager.getDouble(rs, 11));
            fhXAdjustCalDto.setPaidRate(dbManager.getDouble(rs, 12));
            fhXAdjustCalDto.setAdjustRate(dbManager.getDouble(rs, 13));
            fhXAdjustCalDto.setFinalPremium(dbManager.getDouble(rs, 14));
            fhXAdjustCalDto.setAdjustPremium(dbManager.getDouble(rs, 15));
            fhXAdjustCalDto.setMdpOri(dbManager.getDouble(rs, 16));
            fhXAdjustCalDto.setPayPremiumOri(dbManager.getDouble(rs, 17));
            fhXAdjustCalDto.setActualGnpiOri(dbManager.getDouble(rs, 18));
            fhXAdjustCalDto.setSumPaidOri(dbManager.getDouble(rs, 19));
            fhXAdjustCalDto.setPaidRateOri(dbManager.getDouble(rs, 20));
            fhXAdjustCalDto.setAdjustRateOri(dbManager.getDouble(rs, 21));
            fhXAdjustCalDto.setFinalPremiumOri(dbManager.getDouble(rs, 22));
            fhXAdjustCalDto.setAdjustPremiumOri(dbManager.getDouble(rs, 23));
            fhXAdjustCalDto.setCurrency(dbManager.getString(rs, 24));
            fhXAdjustCalDto.setCalculateText(dbManager.getString(rs, 25));
            fhXAdjustCalDto.setMakeComCode(dbManager.getString(rs, 26));
            fhXAdjustCalDto.setCreateCode(dbManager.getString(rs, 27));
            // Column 28 is read as a date-time with the same arguments pattern as adjustDate at
            // position 7.
            fhXAdjustCalDto.setCreateDate(dbManager.getDateTime(rs, 13, 28));
            fhXAdjustCalDto.setFlag(dbManager.getString(rs, 29));
            fhXAdjustCalDto.setRemarks(dbManager.getString(rs, 30));
            c.add(fhXAdjustCalDto);
        }
        // Closed after the loop ends, whether the rows ran out or the page filled.
        rs.close();
        return c;
    }
    
    /**
     * Passing 0 for curPage disables both the skip and the per-page limit, so every matching row
     * is returned.
     */
    public Collection findByConditions(String conditions) throws Exception {
        return findByConditions(conditions, 0, 0);
    }
    
    /**
     * Deletes every row matching the caller-written condition and returns the number of rows
     * removed, as reported by executeUpdate.
     */
    public int deleteByConditions(String conditions) throws Exception {
        StringBuffer sb = new StringBuffer(100);
        sb.append("DELETE FROM FhXAdjustCal WHERE ");
        // Appended verbatim after WHERE, as in findByConditions, so the condition alone decides
        // which rows are deleted.
        sb.append(conditions);
        if (logger.isDebugEnabled()){
            logger.debug(sb.toString());
        }
        int rows = dbManager.executeUpdate(sb.toString());
        return rows;
    }
    
    /**
     * Returns how many rows match the caller-written condition, using the same condition format as
     * findByConditions.
     */
    public int getCount(String conditions) throws Exception {
        // The -1 start value is always replaced by the count read below before the method returns.
        int rows = -1;
        StringBuffer sb = new StringBuffer(100);
        sb.append("SELECT count(*) FROM FhXAdjustCal WHERE ");
        sb.append(conditions);
        if (logger.isDebugEnabled()){
            logger.debug(sb.toString());
        }
        ResultSet rs = dbManager.executeQuery(sb.toString());
        // count(*) without GROUP BY always yields exactly one row, so next() is called without
        // checking its result.
        rs.next();
        // Reads that single count from the first column; the result set is closed before the count
        // is returned.
        rows = dbManager.getInt(rs, 1);
        rs.close();
        return rows;
    }
    
}
