/*
 * Reads and writes rows of the PrpLreinsShare table, turning each row into a PrpLreinsShareDto and
 * back, for a five-part key of CertiNo, DangerNo, SerialNo, ReinsNo and ClaimAddTimes. Every
 * method builds its SQL text in a StringBuffer, optionally logs a readable version at debug level,
 * and then hands it to the shared dbManager. Keyed operations follow a fixed order:
 * prepareStatement, then the positional setters, then execute. The condition-based methods append
 * caller-supplied WHERE text as-is. Queries copy result columns by position, so each SELECT column
 * list and its getter indexes must stay in step.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.PrpLreinsShareDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 *
 * <p>Title: PrpLreinsShareDto Base </p>
 *
 */
public class DBPrpLreinsShareBase {
	/**
     * DBManager对象
     */
    protected DBManager dbManager = null;
    /**
     * 日志输出对象
     */
    private static Logger logger = Logger.getLogger(DBPrpLreinsShareBase.class);
    /**
     * 建构函式
     * @param dbManager DBManager数据库操作对象
     */
    public DBPrpLreinsShareBase(DBManager dbManager) {
        // Every method sends its statements through this one dbManager, so the prepared statement
        // each set call fills is whichever one was prepared last on it.
        this.dbManager = dbManager;
    }

    /**
     * 插入一条数据
     * @param prpLreinsShareDto
     * @throws Exception
     */
    public void insert(PrpLreinsShareDto prpLreinsShareDto) throws Exception {
        // The column list is built first and kept apart from the VALUES clause so the debug block
        // below can reuse the same prefix before the placeholders are added.
        StringBuffer sqlBuffer = new StringBuffer(200);
        sqlBuffer.append("INSERT INTO PrpLreinsShare (");
        sqlBuffer.append("CertiNo,");
        sqlBuffer.append("CertiType,");
        sqlBuffer.append("ClaimNo,");
        sqlBuffer.append("PolicyNo,");
        sqlBuffer.append("DangerNo,");
        sqlBuffer.append("SerialNo,");
        sqlBuffer.append("PayType,");
        sqlBuffer.append("ReinsMode,");
        sqlBuffer.append("TreatyNo,");
        sqlBuffer.append("RefNo,");
        sqlBuffer.append("SectionNo,");
        sqlBuffer.append("ReinsType,");
        sqlBuffer.append("ReinsNo,");
        sqlBuffer.append("ReinsCode,");
        sqlBuffer.append("ReinsName,");
        sqlBuffer.append("FReinsCode,");
        sqlBuffer.append("FReinsName,");
        sqlBuffer.append("PayCode,");
        sqlBuffer.append("PayName,");
        sqlBuffer.append("ShareRate,");
        sqlBuffer.append("Currency,");
        sqlBuffer.append("PayValue,");
        sqlBuffer.append("CurrencyFlag,");
        sqlBuffer.append("FacFlag,");
        sqlBuffer.append("Remarks,");
        // In this method acceptanceSumPaid comes before Flag, so parameter 26 is a double and 27
        // is a string; insertAll uses the opposite order and binds to match its own list.
        sqlBuffer.append("acceptanceSumPaid, ");
        sqlBuffer.append("Flag, ");
        // The 28 columns named here must match the 28 placeholders below and the setter indexes 1
        // to 28 one for one.
        sqlBuffer.append("ClaimAddTimes ");
        sqlBuffer.append(") ");

        // The logged statement puts the DTO values inline: string columns are wrapped in single
        // quotes and numeric columns are written bare, so a null string shows as 'null'. It is
        // built only when debug logging is on, and it is never executed.
        if(logger.isDebugEnabled()){
            // The factor of four only sizes the buffer up front; StringBuffer grows past it if the
            // values are long.
            StringBuffer debugBuffer = new StringBuffer(sqlBuffer.length() * 4);
            debugBuffer.append(sqlBuffer.toString());
            debugBuffer.append("VALUES(");
            debugBuffer.append("'").append(prpLreinsShareDto.getCertiNo()).append("',");
            debugBuffer.append("'").append(prpLreinsShareDto.getCertiType()).append("',");
            debugBuffer.append("'").append(prpLreinsShareDto.getClaimNo()).append("',");
            debugBuffer.append("'").append(prpLreinsShareDto.getPolicyNo()).append("',");
            debugBuffer.append("").append(prpLreinsShareDto.getDangerNo()).append(",");
            debugBuffer.append("").append(prpLreinsShareDto.getSerialNo()).append(",");
            debugBuffer.append("'").append(prpLreinsShareDto.getPayType()).append("',");
            debugBuffer.append("'").append(prpLreinsShareDto.getReinsMode()).append("',");
            debugBuffer.append("'").append(prpLreinsShareDto.getTreatyNo()).append("',");
            debugBuffer.append("'").append(prpLreinsShareDto.getRefNo()).append("',");
            debugBuffer.append("'").append(prpLreinsShareDto.getSectionNo()).append("',");
            debugBuffer.append("'").append(prpLreinsShareDto.getReinsType()).append("',");
            debugBuffer.append("").append(prpLreinsShareDto.getReinsNo()).append(",");
            debugBuffer.append("'").append(prpLreinsShareDto.getReinsCode()).append("',");
            debugBuffer.append("'").append(prpLreinsShareDto.getReinsName()).append("',");
            debugBuffer.append("'").append(prpLreinsShareDto.getFReinsCode()).append("',");
            debugBuffer.append("'").append(prpLreinsShareDto.getFReinsName()).append("',");
            debugBuffer.append("'").append(prpLreinsShareDto.getPayCode()).append("',");
            debugBuffer.append("'").append(prpLreinsShareDto.getPayName()).append("',");
            debugBuffer.append("").append(prpLreinsShareDto.getShareRate()).append(",");
            debugBuffer.append("'").append(prpLreinsShareDto.getCurrency()).append("',");
            debugBuffer.append("").append(prpLreinsShareDto.getPayValue()).append(",");
            debugBuffer.append("'").append(prpLreinsShareDto.getCurrencyFlag()).append("',");
            debugBuffer.append("'").append(prpLreinsShareDto.getFacFlag()).append("',");
            debugBuffer.append("'").append(prpLreinsShareDto.getRemarks()).append("',");
            debugBuffer.append("").append(prpLreinsShareDto.getAcceptanceSumPaid()).append(",");
            debugBuffer.append("'").append(prpLreinsShareDto.getFlag()).append("',");
            debugBuffer.append("").append(prpLreinsShareDto.getClaimAddTimes()).append(")");
            logger.debug(debugBuffer.toString());
        }

        // The placeholders are appended after the debug block has copied the column prefix; if
        // they were added first, the logged text would hold both "?" and the literal values.
        sqlBuffer.append("VALUES(");
        sqlBuffer.append("?,");
        sqlBuffer.append("?,");
        sqlBuffer.append("?,");
        sqlBuffer.append("?,");
        sqlBuffer.append("?,");
        sqlBuffer.append("?,");
        sqlBuffer.append("?,");
        sqlBuffer.append("?,");
        sqlBuffer.append("?,");
        sqlBuffer.append("?,");
        sqlBuffer.append("?,");
        sqlBuffer.append("?,");
        sqlBuffer.append("?,");
        sqlBuffer.append("?,");
        sqlBuffer.append("?,");
        sqlBuffer.append("?,");
        sqlBuffer.append("?,");
        sqlBuffer.append("?,");
        sqlBuffer.append("?,");
        sqlBuffer.append("?,");
        sqlBuffer.append("?,");
        sqlBuffer.append("?,");
        sqlBuffer.append("?,");
        sqlBuffer.append("?,");
        sqlBuffer.append("?,");
        sqlBuffer.append("?,");
        sqlBuffer.append("?,");
        // The last placeholder has no trailing comma, so the clause closes cleanly with the ")"
        // that follows.
        sqlBuffer.append("?");
        sqlBuffer.append(")");

        // The statement must be prepared before any setter runs, because the setters below take
        // only a position and a value.
        dbManager.prepareStatement(sqlBuffer.toString());
        dbManager.setString(1, prpLreinsShareDto.getCertiNo());
        dbManager.setString(2, prpLreinsShareDto.getCertiType());
        dbManager.setString(3, prpLreinsShareDto.getClaimNo());
        dbManager.setString(4, prpLreinsShareDto.getPolicyNo());
        dbManager.setInt(5, prpLreinsShareDto.getDangerNo());
        dbManager.setInt(6, prpLreinsShareDto.getSerialNo());
        dbManager.setString(7, prpLreinsShareDto.getPayType());
        dbManager.setString(8, prpLreinsShareDto.getReinsMode());
        dbManager.setString(9, prpLreinsShareDto.getTreatyNo());
        dbManager.setString(10, prpLreinsShareDto.getRefNo());
        dbManager.setString(11, prpLreinsShareDto.getSectionNo());
        dbManager.setString(12, prpLreinsShareDto.getReinsType());
        dbManager.setInt(13, prpLreinsShareDto.getReinsNo());
        dbManager.setString(14, prpLreinsShareDto.getReinsCode());
        dbManager.setString(15, prpLreinsShareDto.getReinsName());
        dbManager.setString(16, prpLreinsShareDto.getFReinsCode());
        dbManager.setString(17, prpLreinsShareDto.getFReinsName());
        dbManager.setString(18, prpLreinsShareDto.getPayCode());
        dbManager.setString(19, prpLreinsShareDto.getPayName());
        // The doubles at positions 20 and 22 bind ShareRate and PayValue; positions 5, 6, 13 and
        // 28 are the int key parts apart from CertiNo.
        dbManager.setDouble(20, prpLreinsShareDto.getShareRate());
        dbManager.setString(21, prpLreinsShareDto.getCurrency());
        dbManager.setDouble(22, prpLreinsShareDto.getPayValue());
        dbManager.setString(23, prpLreinsShareDto.getCurrencyFlag());
        dbManager.setString(24, prpLreinsShareDto.getFacFlag());
        dbManager.setString(25, prpLreinsShareDto.getRemarks());
        // Position 26 is acceptanceSumPaid and 27 is Flag, in the order this method's column list
        // uses.
        dbManager.setDouble(26, prpLreinsShareDto.getAcceptanceSumPaid());
        dbManager.setString(27, prpLreinsShareDto.getFlag());
        dbManager.setInt(28, prpLreinsShareDto.getClaimAddTimes());

        // Runs the single insert; any database error, such as a duplicate five-part key, comes
        // back to the caller as the declared Exception.
        dbManager.executePreparedUpdate();
    }

  /**
	 * 插入多条数据
	 * @param collection 插入数据的集合
	 * @throws Exception
	 */
    public void insertAll(Collection collection) throws Exception {
        // The SQL is the same as in insert except that Flag comes before acceptanceSumPaid, and
        // the setters in the loop follow that order.
        StringBuffer sqlBuffer = new StringBuffer(200);
        sqlBuffer.append("INSERT INTO PrpLreinsShare (");
        sqlBuffer.append("CertiNo,");
        sqlBuffer.append("CertiType,");
        sqlBuffer.append("ClaimNo,");
        sqlBuffer.append("PolicyNo,");
        sqlBuffer.append("DangerNo,");
        sqlBuffer.append("SerialNo,");
        sqlBuffer.append("PayType,");
        sqlBuffer.append("ReinsMode,");
        sqlBuffer.append("TreatyNo,");
        sqlBuffer.append("RefNo,");
        sqlBuffer.append("SectionNo,");
        sqlBuffer.append("ReinsType,");
        sqlBuffer.append("ReinsNo,");
        sqlBuffer.append("ReinsCode,");
        sqlBuffer.append("ReinsName,");
        sqlBuffer.append("FReinsCode,");
        sqlBuffer.append("FReinsName,");
        sqlBuffer.append("PayCode,");
        sqlBuffer.append("PayName,");
        sqlBuffer.append("ShareRate,");
        sqlBuffer.append("Currency,");
        sqlBuffer.append("PayValue,");
        sqlBuffer.append("CurrencyFlag,");
        sqlBuffer.append("FacFlag,");
        sqlBuffer.append("Remarks,");
        sqlBuffer.append("Flag, ");
        sqlBuffer.append("acceptanceSumPaid, ");
        sqlBuffer.append("ClaimAddTimes ");
        sqlBuffer.append(") ");

        sqlBuffer.append("VALUES(");
        sqlBuffer.append("?,");
        sqlBuffer.append("?,");
        sqlBuffer.append("?,");
        sqlBuffer.append("?,");
        sqlBuffer.append("?,");
        sqlBuffer.append("?,");
        sqlBuffer.append("?,");
        sqlBuffer.append("?,");
        sqlBuffer.append("?,");
        sqlBuffer.append("?,");
        sqlBuffer.append("?,");
        sqlBuffer.append("?,");
        sqlBuffer.append("?,");
        sqlBuffer.append("?,");
        sqlBuffer.append("?,");
        sqlBuffer.append("?,");
        sqlBuffer.append("?,");
        sqlBuffer.append("?,");
        sqlBuffer.append("?,");
        sqlBuffer.append("?,");
        sqlBuffer.append("?,");
        sqlBuffer.append("?,");
        sqlBuffer.append("?,");
        sqlBuffer.append("?,");
        sqlBuffer.append("?,");
        sqlBuffer.append("?,");
        sqlBuffer.append("?,");
        sqlBuffer.append("?");
        sqlBuffer.append(")");

        // Only the placeholder text is logged here, not one line per row, because the values
        // change on each pass through the loop.
        if(logger.isDebugEnabled()){
            logger.debug(sqlBuffer.toString());
        }
        // The statement is prepared once and reused for every element; only the bound values
        // change between batch entries.
        dbManager.prepareStatement(sqlBuffer.toString());
        // A null collection makes iterator() throw NullPointerException. An empty one adds no
        // batch entries but still reaches the batch execute below.
        Iterator iterator = collection.iterator();
        while(iterator.hasNext()) {
            // Each element is cast to PrpLreinsShareDto, so any other type in the collection
            // throws ClassCastException partway through, after earlier rows have already been
            // added to the batch.
            PrpLreinsShareDto prpLreinsShareDto = (PrpLreinsShareDto)iterator.next();
            dbManager.setString(1, prpLreinsShareDto.getCertiNo());
            dbManager.setString(2, prpLreinsShareDto.getCertiType());
            dbManager.setString(3, prpLreinsShareDto.getClaimNo());
            dbManager.setString(4, prpLreinsShareDto.getPolicyNo());
            dbManager.setInt(5, prpLreinsShareDto.getDangerNo());
            dbManager.setInt(6, prpLreinsShareDto.getSerialNo());
            dbManager.setString(7, prpLreinsShareDto.getPayType());
            dbManager.setString(8, prpLreinsShareDto.getReinsMode());
            dbManager.setString(9, prpLreinsShareDto.getTreatyNo());
            dbManager.setString(10, prpLreinsShareDto.getRefNo());
            dbManager.setString(11, prpLreinsShareDto.getSectionNo());
            dbManager.setString(12, prpLreinsShareDto.getReinsType());
            dbManager.setInt(13, prpLreinsShareDto.getReinsNo());
            dbManager.setString(14, prpLreinsShareDto.getReinsCode());
            dbManager.setString(15, prpLreinsShareDto.getReinsName());
            dbManager.setString(16, prpLreinsShareDto.getFReinsCode());
            dbManager.setString(17, prpLreinsShareDto.getFReinsName());
            dbManager.setString(18, prpLreinsShareDto.getPayCode());
            dbManager.setString(19, prpLreinsShareDto.getPayName());
            dbManager.setDouble(20, prpLreinsShareDto.getShareRate());
            dbManager.setString(21, prpLreinsShareDto.getCurrency());
            dbManager.setDouble(22, prpLreinsShareDto.getPayValue());
            dbManager.setString(23, prpLreinsShareDto.getCurrencyFlag());
            dbManager.setString(24, prpLreinsShareDto.getFacFlag());
            dbManager.setString(25, prpLreinsShareDto.getRemarks());
            // Unlike insert, position 26 is the string Flag and 27 is the double
            // acceptanceSumPaid, to match this method's column order.
            dbManager.setString(26, prpLreinsShareDto.getFlag());
            dbManager.setDouble(27, prpLreinsShareDto.getAcceptanceSumPaid());
            dbManager.setInt(28, prpLreinsShareDto.getClaimAddTimes());
            // Records the current bindings as one batch entry; the next pass overwrites all 28
            // positions, so no value carries over from one row to the next.
            dbManager.addBatch();
        }

        // Sends every queued row in one batch call after the loop has ended, rather than one round
        // trip per row.
        dbManager.executePreparedUpdateBatch();
    }

    /**
	 * 根据主键删除数据
	 * @param certiNo 字符型
	 * @param dangerNo 整型
	 * @param serialNo 整型
	 * @param reinsNo 整型
	 * @param ClaimAddTimes 整型
	 * @throws Exception
	 */
    public void delete(String certiNo, int dangerNo, int serialNo, int reinsNo, int ClaimAddTimes) throws Exception {
        // Removes at most the one row that matches all five key parts; the parameter named
        // ClaimAddTimes is the fifth key part.
        StringBuffer sqlBuffer = new StringBuffer(100);
        sqlBuffer.append("DELETE FROM PrpLreinsShare ");

        // The debug text shows the WHERE clause with CertiNo quoted and the four int parts bare,
        // for example CertiNo='X' AND DangerNo=1 AND SerialNo=2 AND ReinsNo=3 AND ClaimAddTimes=0.
        if(logger.isDebugEnabled()){
            StringBuffer debugBuffer = new StringBuffer(sqlBuffer.length() * 4);
            debugBuffer.append(sqlBuffer.toString());
            debugBuffer.append("WHERE ");
            debugBuffer.append("CertiNo=").append("'").append(certiNo).append("' AND ");
            debugBuffer.append("DangerNo=").append("").append(dangerNo).append(" AND ");
            debugBuffer.append("SerialNo=").append("").append(serialNo).append(" AND ");
            debugBuffer.append("ReinsNo=").append("").append(reinsNo).append(" AND ");
            debugBuffer.append("ClaimAddTimes=").append("").append(ClaimAddTimes).append("");
            logger.debug(debugBuffer.toString());
        }

        // The key columns here and in update and findByPrimaryKey are the same five in the same
        // order, which is what ties the setter positions 1 to 5 to these columns.
        sqlBuffer.append("WHERE ");
        sqlBuffer.append("CertiNo = ? And ");
        sqlBuffer.append("DangerNo = ? And ");
        sqlBuffer.append("SerialNo = ? And ");
        sqlBuffer.append("ReinsNo = ? And ");
        sqlBuffer.append("ClaimAddTimes = ?");

        // The order of the setter calls that follow must match the order of the "?" marks in the
        // WHERE clause: one string, then four ints.
        dbManager.prepareStatement(sqlBuffer.toString());
        dbManager.setString(1, certiNo);
        dbManager.setInt(2, dangerNo);
        dbManager.setInt(3, serialNo);
        dbManager.setInt(4, reinsNo);
        dbManager.setInt(5, ClaimAddTimes);

        // The count of rows deleted is not returned; a key with no matching row removes nothing
        // and raises no error here.
        dbManager.executePreparedUpdate();
    }

    /**
	 * 根据主键更新数据
	 * @param prpLreinsShareDto
	 * @throws Exception
	 */
    public void update(PrpLreinsShareDto prpLreinsShareDto) throws Exception {
        // The SET list leaves out all five key columns, so this method can change every other
        // column but cannot move a row to a new key.
        StringBuffer sqlBuffer = new StringBuffer(200);
        sqlBuffer.append("UPDATE PrpLreinsShare SET ");
        sqlBuffer.append("CertiType = ?, ");
        sqlBuffer.append("ClaimNo = ?, ");
        sqlBuffer.append("PolicyNo = ?, ");
        sqlBuffer.append("PayType = ?, ");
        sqlBuffer.append("ReinsMode = ?, ");
        sqlBuffer.append("TreatyNo = ?, ");
        sqlBuffer.append("RefNo = ?, ");
        sqlBuffer.append("SectionNo = ?, ");
        sqlBuffer.append("ReinsType = ?, ");
        sqlBuffer.append("ReinsCode = ?, ");
        sqlBuffer.append("ReinsName = ?, ");
        sqlBuffer.append("FReinsCode = ?, ");
        sqlBuffer.append("FReinsName = ?, ");
        sqlBuffer.append("PayCode = ?, ");
        sqlBuffer.append("PayName = ?, ");
        sqlBuffer.append("ShareRate = ?, ");
        sqlBuffer.append("Currency = ?, ");
        sqlBuffer.append("PayValue = ?, ");
        sqlBuffer.append("CurrencyFlag = ?, ");
        sqlBuffer.append("FacFlag = ?, ");
        sqlBuffer.append("Remarks = ?, ");
        sqlBuffer.append("acceptanceSumPaid = ?, ");
        // Flag is the last SET item and has no trailing comma, because the WHERE clause follows
        // straight after it.
        sqlBuffer.append("Flag = ? ");

        // The log shows only the key values in the WHERE clause; the SET values stay as "?" in the
        // logged text.
        if(logger.isDebugEnabled()){
            StringBuffer debugBuffer = new StringBuffer(sqlBuffer.length() * 4);
            debugBuffer.append(sqlBuffer.toString());
            debugBuffer.append("WHERE ");
            debugBuffer.append("CertiNo=").append("'").append(prpLreinsShareDto.getCertiNo()).append("' AND ");
            debugBuffer.append("DangerNo=").append("").append(prpLreinsShareDto.getDangerNo()).append(" AND ");
            debugBuffer.append("SerialNo=").append("").append(prpLreinsShareDto.getSerialNo()).append(" AND ");
            debugBuffer.append("ReinsNo=").append("").append(prpLreinsShareDto.getReinsNo()).append(" AND ");
            debugBuffer.append("ClaimAddTimes=").append("").append(prpLreinsShareDto.getClaimAddTimes()).append("");
            logger.debug(debugBuffer.toString());
        }

        // The WHERE clause is added after the debug copy, for the same reason as in insert, so the
        // logged text is not doubled.
        sqlBuffer.append("WHERE ");
        sqlBuffer.append("CertiNo = ? And ");
        sqlBuffer.append("DangerNo = ? And ");
        sqlBuffer.append("SerialNo = ? And ");
        sqlBuffer.append("ReinsNo = ? And ");
        sqlBuffer.append("ClaimAddTimes = ?");

        // Positions 1 to 23 bind the SET values in list order, with acceptanceSumPaid at 22 before
        // Flag at 23.
        dbManager.prepareStatement(sqlBuffer.toString());
        dbManager.setString(1, prpLreinsShareDto.getCertiType());
        dbManager.setString(2, prpLreinsShareDto.getClaimNo());
        dbManager.setString(3, prpLreinsShareDto.getPolicyNo());
        dbManager.setString(4, prpLreinsShareDto.getPayType());
        dbManager.setString(5, prpLreinsShareDto.getReinsMode());
        dbManager.setString(6, prpLreinsShareDto.getTreatyNo());
        dbManager.setString(7, prpLreinsShareDto.getRefNo());
        dbManager.setString(8, prpLreinsShareDto.getSectionNo());
        dbManager.setString(9, prpLreinsShareDto.getReinsType());
        dbManager.setString(10, prpLreinsShareDto.getReinsCode());
        dbManager.setString(11, prpLreinsShareDto.getReinsName());
        dbManager.setString(12, prpLreinsShareDto.getFReinsCode());
        dbManager.setString(13, prpLreinsShareDto.getFReinsName());
        dbManager.setString(14, prpLreinsShareDto.getPayCode());
        dbManager.setString(15, prpLreinsShareDto.getPayName());
        dbManager.setDouble(16, prpLreinsShareDto.getShareRate());
        dbManager.setString(17, prpLreinsShareDto.getCurrency());
        dbManager.setDouble(18, prpLreinsShareDto.getPayValue());
        dbManager.setString(19, prpLreinsShareDto.getCurrencyFlag());
        dbManager.setString(20, prpLreinsShareDto.getFacFlag());
        dbManager.setString(21, prpLreinsShareDto.getRemarks());
        dbManager.setDouble(22, prpLreinsShareDto.getAcceptanceSumPaid());
        dbManager.setString(23, prpLreinsShareDto.getFlag());

        // The key values take positions 24 to 28, right after the 23 SET values, in the same
        // CertiNo, DangerNo, SerialNo, ReinsNo, ClaimAddTimes order as the WHERE clause.
        dbManager.setString(24, prpLreinsShareDto.getCertiNo());
        dbManager.setInt(25, prpLreinsShareDto.getDangerNo());
        dbManager.setInt(26, prpLreinsShareDto.getSerialNo());
        dbManager.setInt(27, prpLreinsShareDto.getReinsNo());
        dbManager.setInt(28, prpLreinsShareDto.getClaimAddTimes());

        // If no row matches the key, the update changes nothing and this method returns normally.
        dbManager.executePreparedUpdate();
    }

    /**
	 * 根据主键查询数据
	 * @param certiNo 字符型
	 * @param dangerNo 整型
	 * @param serialNo 整型
	 * @param reinsNo 整型
	 * @param ClaimAddTimes 整型
	 * @return PrpLreinsShareDto PrpLreinsShareDto对象
	 * @throws Exception
	 */
    public PrpLreinsShareDto findByPrimaryKey(String certiNo, int dangerNo, int serialNo, int reinsNo, int ClaimAddTimes) throws Exception {
        // The SELECT column order, with Flag at 26 and acceptanceSumPaid at 27, fixes the getter
        // indexes used below.
        StringBuffer sqlBuffer = new StringBuffer(200);
        sqlBuffer.append("SELECT ");
        sqlBuffer.append("CertiNo,");
        sqlBuffer.append("CertiType,");
        sqlBuffer.append("ClaimNo,");
        sqlBuffer.append("PolicyNo,");
        sqlBuffer.append("DangerNo,");
        sqlBuffer.append("SerialNo,");
        sqlBuffer.append("PayType,");
        sqlBuffer.append("ReinsMode,");
        sqlBuffer.append("TreatyNo,");
        sqlBuffer.append("RefNo,");
        sqlBuffer.append("SectionNo,");
        sqlBuffer.append("ReinsType,");
        sqlBuffer.append("ReinsNo,");
        sqlBuffer.append("ReinsCode,");
        sqlBuffer.append("ReinsName,");
        sqlBuffer.append("FReinsCode,");
        sqlBuffer.append("FReinsName,");
        sqlBuffer.append("PayCode,");
        sqlBuffer.append("PayName,");
        sqlBuffer.append("ShareRate,");
        sqlBuffer.append("Currency,");
        sqlBuffer.append("PayValue,");
        sqlBuffer.append("CurrencyFlag,");
        sqlBuffer.append("FacFlag,");
        sqlBuffer.append("Remarks,");
        // This SELECT puts Flag before acceptanceSumPaid, as insertAll does, and the result
        // getters read position 26 as a string and 27 as a double.
        sqlBuffer.append("Flag, ");
        sqlBuffer.append("acceptanceSumPaid, ");
        sqlBuffer.append("ClaimAddTimes ");
        sqlBuffer.append("FROM PrpLreinsShare ");

        // The logged query shows the key values inline, while the executed query binds them as
        // parameters.
        if(logger.isDebugEnabled()){
            StringBuffer debugBuffer = new StringBuffer(sqlBuffer.length() * 4);
            debugBuffer.append(sqlBuffer.toString());
            debugBuffer.append("WHERE ");
            debugBuffer.append("CertiNo=").append("'").append(certiNo).append("' AND ");
            debugBuffer.append("DangerNo=").append("").append(dangerNo).append(" AND ");
            debugBuffer.append("SerialNo=").append("").append(serialNo).append(" AND ");
            debugBuffer.append("ReinsNo=").append("").append(reinsNo).append(" AND ");
            debugBuffer.append("ClaimAddTimes=").append("").append(ClaimAddTimes).append("");
            logger.debug(debugBuffer.toString());
        }

        sqlBuffer.append("WHERE ");
        sqlBuffer.append("CertiNo = ? And ");
        sqlBuffer.append("DangerNo = ? And ");
        sqlBuffer.append("SerialNo = ? And ");
        sqlBuffer.append("ReinsNo = ? And ");
        sqlBuffer.append("ClaimAddTimes = ?");

        // Binds the five key parts in WHERE order: CertiNo as a string, the other four as ints.
        dbManager.prepareStatement(sqlBuffer.toString());
        dbManager.setString(1, certiNo);
        dbManager.setInt(2, dangerNo);
        dbManager.setInt(3, serialNo);
        dbManager.setInt(4, reinsNo);
        dbManager.setInt(5, ClaimAddTimes);

        // The result set is opened through dbManager and closed below once the first row, if any,
        // has been read.
        ResultSet resultSet = dbManager.executePreparedQuery();
        PrpLreinsShareDto prpLreinsShareDto = null;
        // Only the first row is read; because all five key parts are matched, at most one row is
        // expected.
        if (resultSet.next()){
            prpLreinsShareDto = new PrpLreinsShareDto();
            prpLreinsShareDto.setCertiNo(dbManager.getString(resultSet, 1));
            prpLreinsShareDto.setCertiType(dbManager.getString(resultSet, 2));
            prpLreinsShareDto.setClaimNo(dbManager.getString(resultSet, 3));
            prpLreinsShareDto.setPolicyNo(dbManager.getString(resultSet, 4));
            prpLreinsShareDto.setDangerNo(dbManager.getInt(resultSet, 5));
            prpLreinsShareDto.setSerialNo(dbManager.getInt(resultSet, 6));
            prpLreinsShareDto.setPayType(dbManager.getString(resultSet, 7));
            prpLreinsShareDto.setReinsMode(dbManager.getString(resultSet, 8));
            prpLreinsShareDto.setTreatyNo(dbManager.getString(resultSet, 9));
            prpLreinsShareDto.setRefNo(dbManager.getString(resultSet, 10));
            prpLreinsShareDto.setSectionNo(dbManager.getString(resultSet, 11));
            prpLreinsShareDto.setReinsType(dbManager.getString(resultSet, 12));
            prpLreinsShareDto.setReinsNo(dbManager.getInt(resultSet, 13));
            prpLreinsShareDto.setReinsCode(dbManager.getString(resultSet, 14));
            prpLreinsShareDto.setReinsName(dbManager.getString(resultSet, 15));
            prpLreinsShareDto.setFReinsCode(dbManager.getString(resultSet, 16));
            prpLreinsShareDto.setFReinsName(dbManager.getString(resultSet, 17));
            prpLreinsShareDto.setPayCode(dbManager.getString(resultSet, 18));
            prpLreinsShareDto.setPayName(dbManager.getString(resultSet, 19));
            prpLreinsShareDto.setShareRate(dbManager.getDouble(resultSet, 20));
            prpLreinsShareDto.setCurrency(dbManager.getString(resultSet, 21));
            prpLreinsShareDto.setPayValue(dbManager.getDouble(resultSet, 22));
            prpLreinsShareDto.setCurrencyFlag(dbManager.getString(resultSet, 23));
            prpLreinsShareDto.setFacFlag(dbManager.getString(resultSet, 24));
            prpLreinsShareDto.setRemarks(dbManager.getString(resultSet, 25));
            // The getters must follow the SELECT order; reading 26 as a double or 27 as a string
            // would mix up the Flag and acceptanceSumPaid values.
            prpLreinsShareDto.setFlag(dbManager.getString(resultSet, 26));
            prpLreinsShareDto.setAcceptanceSumPaid(dbManager.getDouble(resultSet, 27));
            prpLreinsShareDto.setClaimAddTimes(dbManager.getInt(resultSet, 28));
        }else{
            logger.info("DBPrpLreinsShareBase.findByPrimaryKey() failure!");
        }
        // The result set is closed on both the found and the not-found paths before the DTO or
        // null is returned.
        resultSet.close();
        return prpLreinsShareDto;
    }




    /**
     * 根据条件查询指定范围内的数据
     * @param conditions SQL语句条件部分
     * @param pageNo 页码
     * @param rowsPerPage 每页的行数
     * @return PrpLreinsShareDto对象集合
     * @throws Exception
     */
    public Collection findByConditions(String conditions, int pageNo, int rowsPerPage) throws Exception {
        // With pageNo 0 every matching row is returned; with pageNo 1 or more at most rowsPerPage
        // rows are returned, starting at row rowsPerPage*(pageNo-1)+1.
        StringBuffer sqlBuffer = new StringBuffer(200);
        sqlBuffer.append("SELECT ");
        sqlBuffer.append("CertiNo,");
        sqlBuffer.append("CertiType,");
        sqlBuffer.append("ClaimNo,");
        sqlBuffer.append("PolicyNo,");
        sqlBuffer.append("DangerNo,");
        sqlBuffer.append("SerialNo,");
        sqlBuffer.append("PayType,");
        sqlBuffer.append("ReinsMode,");
        sqlBuffer.append("TreatyNo,");
        sqlBuffer.append("RefNo,");
        sqlBuffer.append("SectionNo,");
        sqlBuffer.append("ReinsType,");
        sqlBuffer.append("ReinsNo,");
        sqlBuffer.append("ReinsCode,");
        sqlBuffer.append("ReinsName,");
        sqlBuffer.append("FReinsCode,");
        sqlBuffer.append("FReinsName,");
        sqlBuffer.append("PayCode,");
        sqlBuffer.append("PayName,");
        sqlBuffer.append("ShareRate,");
        sqlBuffer.append("Currency,");
        sqlBuffer.append("PayValue,");
        sqlBuffer.append("CurrencyFlag,");
        sqlBuffer.append("FacFlag,");
        sqlBuffer.append("Remarks,");
        sqlBuffer.append("Flag, ");
        sqlBuffer.append("acceptanceSumPaid, ");
        sqlBuffer.append("ClaimAddTimes ");
        // The condition text is appended right after WHERE with nothing added, so the caller must
        // pass a complete predicate, for example "1=1" to match every row.
        sqlBuffer.append("FROM PrpLreinsShare WHERE ");
        sqlBuffer.append(conditions);

        if(logger.isDebugEnabled()){
            logger.debug(sqlBuffer.toString());
        }

        // The query runs as plain text with no bound parameters, since the conditions arrive as
        // ready-made SQL.
        ResultSet resultSet = dbManager.executeQuery(sqlBuffer.toString());
        // rowCount counts the rows read on this page only, not the absolute row number in the
        // result set.
        int rowCount = 0;
        // For pageNo 3 and rowsPerPage 10, locate gets an offset of 20, so reading starts at row
        // 21; pages 0 and 1 skip this step and start at the first row.
        if(pageNo > 1) {
            dbManager.locate(resultSet, rowsPerPage * (pageNo - 1));
        }
        // The list's starting capacity is rowsPerPage; ArrayList throws IllegalArgumentException
        // if that is negative.
        Collection collection = new ArrayList(rowsPerPage);
        PrpLreinsShareDto prpLreinsShareDto = null;
        while (resultSet.next() ){
            rowCount++;
            // For pageNo 3 and rowsPerPage 10, rows 21 to 30 are added, and the loop stops when an
            // 11th row is read; with pageNo 0 this test never passes, so every row is added.
            if(pageNo > 0 && rowCount > rowsPerPage){
                break;
            }
            // A new DTO is made for each row, so every element of the returned collection is a
            // separate object.
            prpLreinsShareDto = new PrpLreinsShareDto();
            prpLreinsShareDto.setCertiNo(dbManager.getString(resultSet, 1));
            prpLreinsShareDto.setCertiType(dbManager.getString(resultSet, 2));
            prpLreinsShareDto.setClaimNo(dbManager.getString(resultSet, 3));
            prpLreinsShareDto.setPolicyNo(dbManager.getString(resultSet, 4));
            prpLreinsShareDto.setDangerNo(dbManager.getInt(resultSet, 5));
            prpLreinsShareDto.setSerialNo(dbManager.getInt(resultSet, 6));
            prpLreinsShareDto.setPayType(dbManager.getString(resultSet, 7));
            prpLreinsShareDto.setReinsMode(dbManager.getString(resultSet, 8));
            prpLreinsShareDto.setTreatyNo(dbManager.getString(resultSet, 9));
            prpLreinsShareDto.setRefNo(dbManager.getString(resultSet, 10));
            prpLreinsShareDto.setSectionNo(dbManager.getString(resultSet, 11));
            prpLreinsShareDto.setReinsType(dbManager.getString(resultSet, 12));
            prpLreinsShareDto.setReinsNo(dbManager.getInt(resultSet, 13));
            prpLreinsShareDto.setReinsCode(dbManager.getString(resultSet, 14));
            prpLreinsShareDto.setReinsName(dbManager.getString(resultSet, 15));
            prpLreinsShareDto.setFReinsCode(dbManager.getString(resultSet, 16));
            prpLreinsShareDto.setFReinsName(dbManager.getString(resultSet, 17));
            prpLreinsShareDto.setPayCode(dbManager.getString(resultSet, 18));
            prpLreinsShareDto.setPayName(dbManager.getString(resultSet, 19));
            prpLreinsShareDto.setShareRate(dbManager.getDouble(resultSet, 20));
            prpLreinsShareDto.setCurrency(dbManager.getString(resultSet, 21));
            prpLreinsShareDto.setPayValue(dbManager.getDouble(resultSet, 22));
            prpLreinsShareDto.setCurrencyFlag(dbManager.getString(resultSet, 23));
            prpLreinsShareDto.setFacFlag(dbManager.getString(resultSet, 24));
            prpLreinsShareDto.setRemarks(dbManager.getString(resultSet, 25));
            prpLreinsShareDto.setFlag(dbManager.getString(resultSet, 26));
            prpLreinsShareDto.setAcceptanceSumPaid(dbManager.getDouble(resultSet, 27));
            prpLreinsShareDto.setClaimAddTimes(dbManager.getInt(resultSet, 28));
            // Rows are added in the order the result set returns them, which the conditions text
            // can set with an ORDER BY.
            collection.add(prpLreinsShareDto);
        }
        // The result set is closed after the loop, whether it ended at the page limit or ran out
        // of rows.
        resultSet.close();
        return collection;
    }
    
    /**
     * 根据条件查询数据
     * @param conditions SQL语句条件部分
     * @return PrpLreinsShareDto对象集合
     * @throws Exception
     */
    public Collection findByConditions(String conditions) throws Exception {
        // Passing 0 for both pageNo and rowsPerPage skips the locate step and the page limit, so
        // every matching row is returned.
        return findByConditions(conditions, 0, 0);
    }
    /**
     * 根据条件删除数据
     * @param conditions SQL语句条件部分
     * @return 删除的记录数
     * @throws Exception
     */
	public int deleteByConditions(String conditions) throws Exception {
		// Deletes every row matching the caller's predicate in one statement, with no bound
		// parameters.
		StringBuffer sqlBuffer = new StringBuffer(100);
		sqlBuffer.append("DELETE FROM PrpLreinsShare WHERE ");
		// The conditions are appended right after WHERE as given, so "1=1" would match and remove
		// every row in the table.
		sqlBuffer.append(conditions);

		if (logger.isDebugEnabled()) {
			logger.debug(sqlBuffer.toString());
		}
		// The number returned is the count of rows affected that executeUpdate reports, which is 0
		// when nothing matches.
		int updateCount = dbManager.executeUpdate(sqlBuffer.toString());
		return updateCount;
	}
	/**
	 * 根据条件取得数据的条数
	 */
	public int getCount(String conditions) throws Exception{
		// The -1 starting value is always overwritten below, because count(*) returns exactly one
		// row.
		int count = -1;
		StringBuffer sqlBuffer = new StringBuffer(100);
		// Uses the same WHERE text as findByConditions, so a caller can count the rows first and
		// then work out how many pages of rowsPerPage there will be.
		sqlBuffer.append("SELECT count(*) FROM PrpLreinsShare WHERE ");
		sqlBuffer.append(conditions);
		if (logger.isDebugEnabled()) {
		  logger.debug(sqlBuffer.toString());
		}

		ResultSet resultSet = dbManager.executeQuery(sqlBuffer.toString());
		// The result of next() is not checked, because an aggregate count(*) query always yields a
		// single row, even when no rows match.
		resultSet.next();
		// Reads the count from the only column; it is 0 when the conditions match no rows.
		count = dbManager.getInt(resultSet, 1);
		resultSet.close();
		return count;
	}
}
