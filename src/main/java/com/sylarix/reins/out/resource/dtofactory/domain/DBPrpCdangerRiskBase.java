/*
 * Reads and writes PrpCdangerRisk rows as PrpCdangerRiskDto objects, keyed by PolicyNo, DangerNo
 * and SerialNo. Every method builds its SQL in a StringBuffer and hands it to the shared
 * dbManager. Parameterized statements must follow a fixed order: prepareStatement first, then the
 * set calls by placeholder position, then the execute call. The DTO's eleven fields map to columns
 * in one fixed order, PolicyNo first and Flag eleventh, which insert, insertAll and both readers
 * repeat. The condition-based methods instead append a caller-supplied predicate after WHERE and
 * run plain, unprepared statements.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.PrpCdangerRiskDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Domain Entity: PrpCdangerRisk
 *
 */
public class DBPrpCdangerRiskBase {

    /**
     * Supplied by the constructor and used by every method; this class never opens or closes it,
     * so connection and transaction handling stay with whoever passed it in.
     */
    protected DBManager dbManager = null;

    private static Logger logger = Logger.getLogger(DBPrpCdangerRiskBase.class);

    /**
     * Constructor
     * @param dbManager
     */
    public DBPrpCdangerRiskBase(DBManager dbManager) {
        this.dbManager = dbManager;
    }

    /**
     * Insert
     * @param prpCdangerRiskDto
     * @throws Exception
     */
    public void insert(PrpCdangerRiskDto prpCdangerRiskDto) throws Exception {
        StringBuffer sqlStr = new StringBuffer(200);

        sqlStr.append("INSERT INTO PrpCdangerRisk (");

        sqlStr.append("PolicyNo,");

        sqlStr.append("DangerNo,");

        sqlStr.append("SerialNo,");

        sqlStr.append("RiskClass,");

        sqlStr.append("RiskClassDesc,");

        sqlStr.append("Business,");

        sqlStr.append("BusinessDesc,");

        sqlStr.append("ItemCode,");

        sqlStr.append("ItemName,");

        sqlStr.append("ItemValue,");

        sqlStr.append("Flag ");

        sqlStr.append(") ");

        // This block must run before the placeholder clause is appended below, because it copies
        // sqlStr as it stands and adds literal values in its place; the logged text only shows the
        // values and is never executed.
        if (logger.isDebugEnabled()) {
            StringBuffer tempStr = new StringBuffer(sqlStr.length() * 4);
            tempStr.append(sqlStr.toString());
            tempStr.append("VALUES(");
            // Text columns are logged inside single quotes and the int columns DangerNo, SerialNo
            // and ItemValue bare, mirroring the setString and setInt calls that bind them.
            tempStr.append("'").append(prpCdangerRiskDto.getPolicyNo()).append("',");
            tempStr.append("").append(prpCdangerRiskDto.getDangerNo()).append(",");
            tempStr.append("").append(prpCdangerRiskDto.getSerialNo()).append(",");
            tempStr.append("'").append(prpCdangerRiskDto.getRiskClass()).append("',");
            tempStr.append("'").append(prpCdangerRiskDto.getRiskClassDesc()).append("',");
            tempStr.append("'").append(prpCdangerRiskDto.getBusiness()).append("',");
            tempStr.append("'").append(prpCdangerRiskDto.getBusinessDesc()).append("',");
            tempStr.append("'").append(prpCdangerRiskDto.getItemCode()).append("',");
            tempStr.append("'").append(prpCdangerRiskDto.getItemName()).append("',");
            tempStr.append("").append(prpCdangerRiskDto.getItemValue()).append(",");
            tempStr.append("'").append(prpCdangerRiskDto.getFlag()).append("')");
            logger.debug(tempStr.toString());
        }

        // Eleven placeholders, one per listed column, in the same order as the column list.
        sqlStr.append("VALUES(?,?,?,?,?,?,?,?,?,?,?)");

        this.dbManager.prepareStatement(sqlStr.toString());

        // Placeholder positions follow the column list, so PolicyNo is 1 and ItemValue is 10;
        // adding or moving a column means changing the column list, the placeholder count and
        // every index here together.
        this.dbManager.setString(1, prpCdangerRiskDto.getPolicyNo());

        this.dbManager.setInt(2, prpCdangerRiskDto.getDangerNo());

        this.dbManager.setInt(3, prpCdangerRiskDto.getSerialNo());

        this.dbManager.setString(4, prpCdangerRiskDto.getRiskClass());

        this.dbManager.setString(5, prpCdangerRiskDto.getRiskClassDesc());

        this.dbManager.setString(6, prpCdangerRiskDto.getBusiness());

        this.dbManager.setString(7, prpCdangerRiskDto.getBusinessDesc());

        this.dbManager.setString(8, prpCdangerRiskDto.getItemCode());

        this.dbManager.setString(9, prpCdangerRiskDto.getItemName());

        this.dbManager.setInt(10, prpCdangerRiskDto.getItemValue());

        this.dbManager.setString(11, prpCdangerRiskDto.getFlag());

        this.dbManager.executePreparedUpdate();

    }

    /**
     * InsertAll
     * @param col
     * @throws Exception
     */
    public void insertAll(Collection col) throws Exception {
        StringBuffer sqlStr = new StringBuffer(200);

        sqlStr.append("INSERT INTO PrpCdangerRisk (");

        sqlStr.append("PolicyNo,");

        sqlStr.append("DangerNo,");

        sqlStr.append("SerialNo,");

        sqlStr.append("RiskClass,");

        sqlStr.append("RiskClassDesc,");

        sqlStr.append("Business,");

        sqlStr.append("BusinessDesc,");

        sqlStr.append("ItemCode,");

        sqlStr.append("ItemName,");

        sqlStr.append("ItemValue,");

        sqlStr.append("Flag ");

        sqlStr.append(") ");

        // Unlike insert, the placeholders are appended before logging, so the debug line shows
        // only the statement shape and no row values.
        sqlStr.append("VALUES(?,?,?,?,?,?,?,?,?,?,?)");

        if (logger.isDebugEnabled()) {
            logger.debug(sqlStr.toString());
        }

        // Prepared once, outside the loop, so each element only rebinds parameters on the same
        // statement.
        this.dbManager.prepareStatement(sqlStr.toString());

        // A null collection throws NullPointerException here, and every element must be a
        // PrpCdangerRiskDto or the cast below throws ClassCastException.
        Iterator it = col.iterator();
        while(it.hasNext()) {
            PrpCdangerRiskDto prpCdangerRiskDto = (PrpCdangerRiskDto)it.next();

            this.dbManager.setString(1, prpCdangerRiskDto.getPolicyNo());

            this.dbManager.setInt(2, prpCdangerRiskDto.getDangerNo());

            this.dbManager.setInt(3, prpCdangerRiskDto.getSerialNo());

            this.dbManager.setString(4, prpCdangerRiskDto.getRiskClass());

            this.dbManager.setString(5, prpCdangerRiskDto.getRiskClassDesc());

            this.dbManager.setString(6, prpCdangerRiskDto.getBusiness());

            this.dbManager.setString(7, prpCdangerRiskDto.getBusinessDesc());

            this.dbManager.setString(8, prpCdangerRiskDto.getItemCode());

            this.dbManager.setString(9, prpCdangerRiskDto.getItemName());

            this.dbManager.setInt(10, prpCdangerRiskDto.getItemValue());

            this.dbManager.setString(11, prpCdangerRiskDto.getFlag());

            // Queues the current parameter values; all eleven are rebound on every pass, so no
            // value from an earlier element is reused.
            this.dbManager.addBatch();
        }

        // Executes all queued rows together once the loop has bound every element.
        this.dbManager.executePreparedUpdateBatch();
    }

    /**
     * Delete
     * @param PolicyNo
     * @param DangerNo
     * @param SerialNo
     * @throws Exception
     */
    public void delete(String PolicyNo, int DangerNo, int SerialNo) throws Exception {
        // Removes the row matching all three key columns, with the key values bound as parameters
        // rather than placed in the SQL text.
        StringBuffer sqlStr = new StringBuffer(100);

        sqlStr.append("DELETE FROM PrpCdangerRisk ");

        if (logger.isDebugEnabled()) {
            StringBuffer tempStr = new StringBuffer(sqlStr.length() * 4);
            tempStr.append(sqlStr.toString());
            tempStr.append("WHERE ");
            tempStr.append("PolicyNo=").append("'").append(PolicyNo).append("' AND ");
            tempStr.append("DangerNo=").append("").append(DangerNo).append(" AND ");
            tempStr.append("SerialNo=").append("").append(SerialNo).append("");
            logger.debug(tempStr.toString());
        }

        // The WHERE clause is appended only after the debug block, which builds its own literal
        // version of it.
        sqlStr.append("WHERE ");
        sqlStr.append("PolicyNo = ? And ");
        sqlStr.append("DangerNo = ? And ");
        sqlStr.append("SerialNo = ?");

        this.dbManager.prepareStatement(sqlStr.toString());

        this.dbManager.setString(1, PolicyNo);

        this.dbManager.setInt(2, DangerNo);

        this.dbManager.setInt(3, SerialNo);

        this.dbManager.executePreparedUpdate();
    }

    /**
     * Update
     * @param prpCdangerRiskDto
     * @throws Exception
     */
    public void update(PrpCdangerRiskDto prpCdangerRiskDto) throws Exception {
        // Only the eight non-key columns are set; PolicyNo, DangerNo and SerialNo identify the row
        // and are never changed by this method.
        StringBuffer sqlStr = new StringBuffer(200);

        sqlStr.append("UPDATE PrpCdangerRisk SET ");

        sqlStr.append("RiskClass = ?, ");

        sqlStr.append("RiskClassDesc = ?, ");

        sqlStr.append("Business = ?, ");

        sqlStr.append("BusinessDesc = ?, ");

        sqlStr.append("ItemCode = ?, ");

        sqlStr.append("ItemName = ?, ");

        sqlStr.append("ItemValue = ?, ");

        sqlStr.append("Flag = ? ");

        if (logger.isDebugEnabled()) {
            // The logged statement is rebuilt from scratch with values inlined, instead of copying
            // sqlStr, because sqlStr already holds placeholders at this point.
            StringBuffer tempStr = new StringBuffer(sqlStr.length() * 4);

            tempStr.append("UPDATE PrpCdangerRisk SET ");

            tempStr.append("RiskClass = '" + prpCdangerRiskDto.getRiskClass() + "', ");

            tempStr.append("RiskClassDesc = '" + prpCdangerRiskDto.getRiskClassDesc() + "', ");

            tempStr.append("Business = '" + prpCdangerRiskDto.getBusiness() + "', ");

            tempStr.append("BusinessDesc = '" + prpCdangerRiskDto.getBusinessDesc() + "', ");

            tempStr.append("ItemCode = '" + prpCdangerRiskDto.getItemCode() + "', ");

            tempStr.append("ItemName = '" + prpCdangerRiskDto.getItemName() + "', ");

            tempStr.append("ItemValue = " + prpCdangerRiskDto.getItemValue() + ", ");

            tempStr.append("Flag = '" + prpCdangerRiskDto.getFlag() + "' ");

            tempStr.append("WHERE ");

            tempStr.append("PolicyNo=").append("'").append(prpCdangerRiskDto.getPolicyNo()).append("' AND ");

            tempStr.append("DangerNo=").append("").append(prpCdangerRiskDto.getDangerNo()).append(" AND ");

            tempStr.append("SerialNo=").append("").append(prpCdangerRiskDto.getSerialNo()).append("");

            logger.debug(tempStr.toString());
        }

        sqlStr.append("WHERE ");
        sqlStr.append("PolicyNo = ? And ");
        sqlStr.append("DangerNo = ? And ");
        sqlStr.append("SerialNo = ?");

        this.dbManager.prepareStatement(sqlStr.toString());

        // Positions differ from insert: the SET values take 1 to 8 in SET order and the key values
        // take 9 to 11 for the WHERE clause, so RiskClass is 1 here but 4 in insert.
        this.dbManager.setString(1, prpCdangerRiskDto.getRiskClass());

        this.dbManager.setString(2, prpCdangerRiskDto.getRiskClassDesc());

        this.dbManager.setString(3, prpCdangerRiskDto.getBusiness());

        this.dbManager.setString(4, prpCdangerRiskDto.getBusinessDesc());

        this.dbManager.setString(5, prpCdangerRiskDto.getItemCode());

        this.dbManager.setString(6, prpCdangerRiskDto.getItemName());

        this.dbManager.setInt(7, prpCdangerRiskDto.getItemValue());

        this.dbManager.setString(8, prpCdangerRiskDto.getFlag());

        this.dbManager.setString(9, prpCdangerRiskDto.getPolicyNo());

        this.dbManager.setInt(10, prpCdangerRiskDto.getDangerNo());

        this.dbManager.setInt(11, prpCdangerRiskDto.getSerialNo());

        this.dbManager.executePreparedUpdate();

    }

    /**
     * FindByPrimaryKey
     * @param PolicyNo
     * @param DangerNo
     * @param SerialNo
     * @return
     * @throws Exception
     */
    public PrpCdangerRiskDto findByPrimaryKey(String PolicyNo,
                                              int DangerNo,
                                              int SerialNo) throws Exception {
        StringBuffer sqlStr = new StringBuffer(200);

        sqlStr.append("SELECT ");

        sqlStr.append("PolicyNo,");

        sqlStr.append("DangerNo,");

        sqlStr.append("SerialNo,");

        sqlStr.append("RiskClass,");

        sqlStr.append("RiskClassDesc,");

        sqlStr.append("Business,");

        sqlStr.append("BusinessDesc,");

        sqlStr.append("ItemCode,");

        sqlStr.append("ItemName,");

        sqlStr.append("ItemValue,");

        sqlStr.append("Flag ");

        sqlStr.append("FROM PrpCdangerRisk ");

        if (logger.isDebugEnabled()) {
            StringBuffer tempStr = new StringBuffer(sqlStr.length() * 4);
            tempStr.append(sqlStr.toString());
            tempStr.append("WHERE ");
            tempStr.append("PolicyNo=").append("'").append(PolicyNo).append("' AND ");
            tempStr.append("DangerNo=").append("").append(DangerNo).append(" AND ");
            tempStr.append("SerialNo=").append("").append(SerialNo).append("");
            logger.debug(tempStr.toString());
        }

        sqlStr.append("WHERE ");
        sqlStr.append("PolicyNo = ? And ");
        sqlStr.append("DangerNo = ? And ");
        sqlStr.append("SerialNo = ?");

        this.dbManager.prepareStatement(sqlStr.toString());

        this.dbManager.setString(1, PolicyNo);

        this.dbManager.setInt(2, DangerNo);

        this.dbManager.setInt(3, SerialNo);

        // Only the first row is read; the three key columns together are expected to match at most
        // one row.
        ResultSet rs = this.dbManager.executePreparedQuery();
        // Stays null when no row matches, so callers must check for null; that case is logged at
        // info level, not thrown.
        PrpCdangerRiskDto prpCdangerRiskDto = null;
        if (rs.next()) {
            prpCdangerRiskDto = new PrpCdangerRiskDto();

            // Result columns are read by position in SELECT order, 1 for PolicyNo through 11 for
            // Flag.
            prpCdangerRiskDto.setPolicyNo(this.dbManager.getString(rs, 1));

            prpCdangerRiskDto.setDangerNo(this.dbManager.getInt(rs, 2));

            prpCdangerRiskDto.setSerialNo(this.dbManager.getInt(rs, 3));

            prpCdangerRiskDto.setRiskClass(this.dbManager.getString(rs, 4));

            prpCdangerRiskDto.setRiskClassDesc(this.dbManager.getString(rs, 5));

            prpCdangerRiskDto.setBusiness(this.dbManager.getString(rs, 6));

            prpCdangerRiskDto.setBusinessDesc(this.dbManager.getString(rs, 7));

            prpCdangerRiskDto.setItemCode(this.dbManager.getString(rs, 8));

            prpCdangerRiskDto.setItemName(this.dbManager.getString(rs, 9));

            prpCdangerRiskDto.setItemValue(this.dbManager.getInt(rs, 10));

            prpCdangerRiskDto.setFlag(this.dbManager.getString(rs, 11));

        } else {
            logger.info("DBPrpCdangerRiskBase.findByPrimaryKey() failure!");
        }
        rs.close();
        return prpCdangerRiskDto;
    }

    /**
     * FindByConditions with RowsPerPage and PageNo
     * @param conditions
     * @param pageNo
     * @param rowsPerPage
     * @return
     * @throws Exception
     */
    public Collection findByConditions(String conditions,
                                       int pageNo,
                                       int rowsPerPage) throws Exception {
        // Returns one page of matching rows: pageNo 0 means every row, pageNo 1 the first
        // rowsPerPage rows, and pageNo n the rows after the first rowsPerPage*(n-1).
        StringBuffer sqlStr = new StringBuffer(200);

        sqlStr.append("SELECT ");

        sqlStr.append("PolicyNo,");

        sqlStr.append("DangerNo,");

        sqlStr.append("SerialNo,");

        sqlStr.append("RiskClass,");

        sqlStr.append("RiskClassDesc,");

        sqlStr.append("Business,");

        sqlStr.append("BusinessDesc,");

        sqlStr.append("ItemCode,");

        sqlStr.append("ItemName,");

        sqlStr.append("ItemValue,");

        sqlStr.append("Flag ");

        sqlStr.append("FROM PrpCdangerRisk WHERE ");

        // Appended verbatim, so conditions must be a complete SQL predicate; anything it adds
        // after the predicate, such as an ORDER BY, decides which rows fall on each page.
        sqlStr.append(conditions);

        if (logger.isDebugEnabled()) {
            logger.debug(sqlStr.toString());
        }

        // Run as a plain query rather than a prepared one because the predicate is already text.
        ResultSet rs = this.dbManager.executeQuery(sqlStr.toString());
        int i = 0;
        // Skips the earlier pages: pageNo 3 with rowsPerPage 20 passes 40 to locate, the number of
        // rows on pages 1 and 2.
        if (pageNo > 1) {
            this.dbManager.locate(rs, rowsPerPage * (pageNo - 1));
        }
        // rowsPerPage is only the initial list capacity here; a negative value makes the ArrayList
        // constructor throw IllegalArgumentException.
        Collection col = new ArrayList(rowsPerPage);
        PrpCdangerRiskDto prpCdangerRiskDto = null;
        while (rs.next()) {
            // When pageNo is 0 the short-circuit leaves i untouched and no limit applies;
            // otherwise, with rowsPerPage 20, the 21st row read makes i 21, triggers the break and
            // is discarded.
            if (pageNo > 0 && ++i > rowsPerPage) {
                break;
            }

            prpCdangerRiskDto = new PrpCdangerRiskDto();

            prpCdangerRiskDto.setPolicyNo(this.dbManager.getString(rs, 1));

            prpCdangerRiskDto.setDangerNo(this.dbManager.getInt(rs, 2));

            prpCdangerRiskDto.setSerialNo(this.dbManager.getInt(rs, 3));

            prpCdangerRiskDto.setRiskClass(this.dbManager.getString(rs, 4));

            prpCdangerRiskDto.setRiskClassDesc(this.dbManager.getString(rs, 5));

            prpCdangerRiskDto.setBusiness(this.dbManager.getString(rs, 6));

            prpCdangerRiskDto.setBusinessDesc(this.dbManager.getString(rs, 7));

            prpCdangerRiskDto.setItemCode(this.dbManager.getString(rs, 8));

            prpCdangerRiskDto.setItemName(this.dbManager.getString(rs, 9));

            prpCdangerRiskDto.setItemValue(this.dbManager.getInt(rs, 10));

            prpCdangerRiskDto.setFlag(this.dbManager.getString(rs, 11));

            col.add(prpCdangerRiskDto);
        }
        rs.close();
        return col;
    }

    /**
     * FindByConditions
     * @param conditions
     * @return
     * @throws Exception
     */
    public Collection findByConditions(String conditions) throws Exception {
        // Passing pageNo 0 disables both the skip and the row limit, so every matching row is
        // returned; rowsPerPage 0 only sets the initial list size.
        return this.findByConditions(conditions, 0, 0);
    }

    /**
     * DeleteByConditions
     * @param conditions
     * @return
     * @throws Exception
     */
    public int deleteByConditions(String conditions) throws Exception {
        StringBuffer sqlStr = new StringBuffer(100);

        sqlStr.append("DELETE FROM PrpCdangerRisk WHERE ");

        // Appended verbatim, as in findByConditions, so the predicate alone decides which rows are
        // deleted.
        sqlStr.append(conditions);

        if (logger.isDebugEnabled()) {
            logger.debug(sqlStr.toString());
        }

        // Returns the int from dbManager.executeUpdate unchanged.
        int result = this.dbManager.executeUpdate(sqlStr.toString());
        return result;
    }

    /**
     * GetCount
     *
     * @param conditions
     * @return
     * @throws Exception
     */
    public int getCount(String conditions) throws Exception {
        // The -1 start is always overwritten, since the count is read unconditionally below.
        int totalCount = -1;
        StringBuffer sqlStr = new StringBuffer(100);

        sqlStr.append("SELECT count(*) FROM PrpCdangerRisk WHERE ");

        sqlStr.append(conditions);

        if (logger.isDebugEnabled()) {
            logger.debug(sqlStr.toString());
        }

        ResultSet rs1 = this.dbManager.executeQuery(sqlStr.toString());
        // count(*) without GROUP BY yields exactly one row even when nothing matches, so next() is
        // not checked and no matches gives 0.
        rs1.next();
        totalCount = dbManager.getInt(rs1, 1);
        rs1.close();
        return totalCount;
    }

}
