/*
 * Reads and writes rows of the FhxRisk table through a shared DBManager, moving data between
 * columns and FhxRiskDto objects. Single-row operations find their row by the five columns
 * treatyNo, layerNo, sectionNo, riskCode and policyType. Condition-based methods append a
 * caller-supplied WHERE body to a fixed statement prefix. Each method prepares a statement on
 * dbManager, binds parameters by position, and executes it before returning. Any result set is
 * closed before the method returns normally, so callers get DTOs rather than live cursors.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FhxRiskDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Every method works on the single DBManager given to the constructor, so statements from one
 * instance run one after another on that manager.
 */
public class DBFhxRiskBase {

    /**
     * Shared with subclasses; it holds the statement that prepareStatement most recently prepared,
     * and the set* and execute* calls act on that statement.
     */
    protected DBManager dbManager = null;

    private static Logger logger = Logger.getLogger(DBFhxRiskBase.class);

    public DBFhxRiskBase(DBManager dbManager) {
        this.dbManager = dbManager;
    }

    /**
     * Inserts one row, binding all ten columns from the DTO; positions 1 to 10 must follow the
     * column list order exactly.
     */
    public void insert(FhxRiskDto fhxRiskDto)
            throws Exception {
        StringBuffer sql = new StringBuffer(200);

        sql.append("INSERT INTO FhxRisk (");
        sql.append("treatyNo,");
        sql.append("layerNo,");
        sql.append("sectionNo,");
        sql.append("riskCode,");
        sql.append("policyType,");
        sql.append("currency,");
        sql.append("estipi,");
        sql.append("estipiRate,");
        sql.append("estiPremium,");
        sql.append("flag ");
        sql.append(") ");

        // The debug text is built only when debug logging is on, and it inlines the values for
        // reading; the statement actually run uses the placeholders below.
        if (logger.isDebugEnabled())
        {
            StringBuffer buf = new StringBuffer(sql.length() * 4);
            buf.append(sql.toString());
            buf.append("VALUES(");
            buf.append("'").append(fhxRiskDto.getTreatyNo()).append("',");
            buf.append("'").append(fhxRiskDto.getLayerNo()).append("',");
            buf.append("'").append(fhxRiskDto.getSectionNo()).append("',");
            buf.append("'").append(fhxRiskDto.getRiskCode()).append("',");
            buf.append("'").append(fhxRiskDto.getPolicyType()).append("',");
            buf.append("'").append(fhxRiskDto.getCurrency()).append("',");
            buf.append("").append(fhxRiskDto.getEstipi()).append(",");
            buf.append("").append(fhxRiskDto.getEstipiRate()).append(",");
            buf.append("").append(fhxRiskDto.getEstiPremium()).append(",");
            buf.append("'").append(fhxRiskDto.getFlag()).append("')");

            logger.debug(buf.toString());
        }
        // This is appended after the debug block, so the logged copy shows literal values where
        // the executed text has ten placeholders.
        sql.append("VALUES(?,?,?,?,?,?,?,?,?,?)");

        dbManager.prepareStatement(sql.toString());

        dbManager.setString(1, fhxRiskDto.getTreatyNo());
        dbManager.setString(2, fhxRiskDto.getLayerNo());
        dbManager.setString(3, fhxRiskDto.getSectionNo());
        dbManager.setString(4, fhxRiskDto.getRiskCode());
        dbManager.setString(5, fhxRiskDto.getPolicyType());
        dbManager.setString(6, fhxRiskDto.getCurrency());
        // The three estimate amounts are bound as doubles, and the rest as strings.
        dbManager.setDouble(7, fhxRiskDto.getEstipi());
        dbManager.setDouble(8, fhxRiskDto.getEstipiRate());
        dbManager.setDouble(9, fhxRiskDto.getEstiPremium());
        dbManager.setString(10, fhxRiskDto.getFlag());

        dbManager.executePreparedUpdate();
    }


    /**
     * Inserts many rows with one prepared statement, rebinding the ten parameters for each element
     * and sending all of them as one batch; every element must be a FhxRiskDto, or the cast throws
     * ClassCastException.
     */
    public void insertAll(Collection fhxRiskDtos)
            throws Exception {
        StringBuffer sql = new StringBuffer(200);

        sql.append("INSERT INTO FhxRisk (");
        sql.append("treatyNo,");
        sql.append("layerNo,");
        sql.append("sectionNo,");
        sql.append("riskCode,");
        sql.append("policyType,");
        sql.append("currency,");
        sql.append("estipi,");
        sql.append("estipiRate,");
        sql.append("estiPremium,");
        sql.append("flag ");
        sql.append(") ");
        sql.append("VALUES(?,?,?,?,?,?,?,?,?,?)");

        if (logger.isDebugEnabled()) {
            logger.debug(sql.toString());
        }

        dbManager.prepareStatement(sql.toString());

        FhxRiskDto fhxRiskDto;
        // Each pass overwrites all ten parameters before addBatch, so no value carries over from
        // the previous element.
        for (Iterator iterator = fhxRiskDtos.iterator(); iterator.hasNext(); ) {
            fhxRiskDto = (FhxRiskDto) iterator.next();

            dbManager.setString(1, fhxRiskDto.getTreatyNo());
            dbManager.setString(2, fhxRiskDto.getLayerNo());
            dbManager.setString(3, fhxRiskDto.getSectionNo());
            dbManager.setString(4, fhxRiskDto.getRiskCode());
            dbManager.setString(5, fhxRiskDto.getPolicyType());
            dbManager.setString(6, fhxRiskDto.getCurrency());
            dbManager.setDouble(7, fhxRiskDto.getEstipi());
            dbManager.setDouble(8, fhxRiskDto.getEstipiRate());
            dbManager.setDouble(9, fhxRiskDto.getEstiPremium());
            dbManager.setString(10, fhxRiskDto.getFlag());

            dbManager.addBatch();
        }

        // Nothing reaches the database until this single call, after the loop has queued every
        // element.
        dbManager.executePreparedUpdateBatch();
    }

    /**
     * Deletes the one row that matches all five key columns.
     */
    public void delete(String treatyNo,
                       String layerNo,
                       String sectionNo,
                       String riskCode,
                       String policyType)
            throws Exception {
        StringBuffer sql = new StringBuffer(100);

        sql.append("DELETE FROM FhxRisk ");

        if (logger.isDebugEnabled())
        {
            StringBuffer buf = new StringBuffer(sql.length() * 4);
            buf.append(sql.toString());
            buf.append("WHERE ");
            buf.append("treatyNo=").append("'").append(treatyNo).append("' AND ");
            buf.append("layerNo=").append("'").append(layerNo).append("' AND ");
            buf.append("sectionNo=").append("'").append(sectionNo).append("' AND ");
            buf.append("riskCode=").append("'").append(riskCode).append("' AND ");
            buf.append("policyType=").append("'").append(policyType).append("'");

            logger.debug(buf.toString());
        }

        // The WHERE clause is appended after logging because the debug copy is built from the
        // prefix alone and then given its own literal conditions.
        sql.append("WHERE ");
        sql.append("treatyNo = ? And ");
        sql.append("layerNo = ? And ");
        sql.append("sectionNo = ? And ");
        sql.append("riskCode = ? And ");
        sql.append("policyType = ?");

        dbManager.prepareStatement(sql.toString());
        dbManager.setString(1, treatyNo);
        dbManager.setString(2, layerNo);
        dbManager.setString(3, sectionNo);
        dbManager.setString(4, riskCode);
        dbManager.setString(5, policyType);
        dbManager.executePreparedUpdate();
    }



    /**
     * Deletes every row with the given treatyNo, whatever its layer, section, risk code or policy
     * type.
     */
    public void delete(String treatyNo)
            throws Exception {
        StringBuffer sql = new StringBuffer(100);

        sql.append("DELETE FROM FhxRisk ");

        if (logger.isDebugEnabled())
        {
            StringBuffer buf = new StringBuffer(sql.length() * 4);
            buf.append(sql.toString());
            buf.append("WHERE ");
            buf.append("treatyNo=").append("'").append(treatyNo).append("'");
            logger.debug(buf.toString());
        }

        sql.append("WHERE ");
        sql.append("treatyNo = ?");

        dbManager.prepareStatement(sql.toString());

        dbManager.setString(1, treatyNo);
        dbManager.executePreparedUpdate();
    }


    /**
     * Updates the five non-key columns of the row found by the DTO's five key values; the key
     * columns themselves are never changed.
     */
    public void update(FhxRiskDto fhxRiskDto)
            throws Exception {
        StringBuffer sql = new StringBuffer(200);

        sql.append("UPDATE FhxRisk SET ");
        sql.append("currency = ?, ");
        sql.append("estipi = ?, ");
        sql.append("estipiRate = ?, ");
        sql.append("estiPremium = ?, ");
        sql.append("flag = ? ");
        // The debug text is rebuilt from scratch rather than copied from sql, because sql already
        // holds the SET placeholders.
        if (logger.isDebugEnabled())
        {
            StringBuffer buf = new StringBuffer(sql.length() * 4);
            buf.append("UPDATE FhxRisk SET ");
            buf.append("currency = '" + fhxRiskDto.getCurrency() + "', ");
            buf.append("estipi = " + fhxRiskDto.getEstipi() + ", ");
            buf.append("estipiRate = " + fhxRiskDto.getEstipiRate() + ", ");
            buf.append("estiPremium = " + fhxRiskDto.getEstiPremium() + ", ");
            buf.append("flag = '" + fhxRiskDto.getFlag() + "' ");

            buf.append("WHERE ");
            buf.append("treatyNo=").append("'").append(fhxRiskDto.getTreatyNo()).append("' AND ");
            buf.append("layerNo=").append("'").append(fhxRiskDto.getLayerNo()).append("' AND ");
            buf.append("sectionNo=").append("'").append(fhxRiskDto.getSectionNo()).append("' AND ");
            buf.append("riskCode=").append("'").append(fhxRiskDto.getRiskCode()).append("' AND ");
            buf.append("policyType=").append("'").append(fhxRiskDto.getPolicyType()).append("'");

            logger.debug(buf.toString());
        }

        sql.append("WHERE ");
        sql.append("treatyNo = ? And ");
        sql.append("layerNo = ? And ");
        sql.append("sectionNo = ? And ");
        sql.append("riskCode = ? And ");
        sql.append("policyType = ?");
        dbManager.prepareStatement(sql.toString());

        // SET values take positions 1 to 5 and key values 6 to 10, matching the order of
        // placeholders in the final statement.
        dbManager.setString(1, fhxRiskDto.getCurrency());
        dbManager.setDouble(2, fhxRiskDto.getEstipi());
        dbManager.setDouble(3, fhxRiskDto.getEstipiRate());
        dbManager.setDouble(4, fhxRiskDto.getEstiPremium());
        dbManager.setString(5, fhxRiskDto.getFlag());
        dbManager.setString(6, fhxRiskDto.getTreatyNo());
        dbManager.setString(7, fhxRiskDto.getLayerNo());
        dbManager.setString(8, fhxRiskDto.getSectionNo());
        dbManager.setString(9, fhxRiskDto.getRiskCode());
        dbManager.setString(10, fhxRiskDto.getPolicyType());
        dbManager.executePreparedUpdate();
    }

    /**
     * Returns the row matching all five key columns as a fully filled DTO, or null when no row
     * matches.
     */
    public FhxRiskDto findByPrimaryKey(String treatyNo,
                                           String layerNo,
                                           String sectionNo,
                                           String riskCode,
                                           String policyType)
            throws Exception {
        StringBuffer sql = new StringBuffer(200);

        sql.append("SELECT ");
        sql.append("treatyNo,");
        sql.append("layerNo,");
        sql.append("sectionNo,");
        sql.append("riskCode,");
        sql.append("policyType,");
        sql.append("currency,");
        sql.append("estipi,");
        sql.append("estipiRate,");
        sql.append("estiPremium,");
        sql.append("flag ");
        sql.append("FROM FhxRisk ");

        if (logger.isDebugEnabled())
        {
            StringBuffer buf = new StringBuffer(sql.length() * 4);
            buf.append(sql.toString());
            buf.append("WHERE ");
            buf.append("treatyNo=").append("'").append(treatyNo).append("' AND ");
            buf.append("layerNo=").append("'").append(layerNo).append("' AND ");
            buf.append("sectionNo=").append("'").append(sectionNo).append("' AND ");
            buf.append("riskCode=").append("'").append(riskCode).append("' AND ");
            buf.append("policyType=").append("'").append(policyType).append("'");

            logger.debug(buf.toString());
        }

        sql.append("WHERE ");
        sql.append("treatyNo = ? And ");
        sql.append("layerNo = ? And ");
        sql.append("sectionNo = ? And ");
        sql.append("riskCode = ? And ");
        sql.append("policyType = ?");

        dbManager.prepareStatement(sql.toString());
        dbManager.setString(1, treatyNo);
        dbManager.setString(2, layerNo);
        dbManager.setString(3, sectionNo);
        dbManager.setString(4, riskCode);
        dbManager.setString(5, policyType);
        ResultSet rs = dbManager.executePreparedQuery();

        FhxRiskDto dto = null;
        // Only the first row is read; a second matching row, if there were one, would be ignored.
        if (rs.next()) {
            dto = new FhxRiskDto();
            dto.setTreatyNo(dbManager.getString(rs, 1));
            dto.setLayerNo(dbManager.getString(rs, 2));
            dto.setSectionNo(dbManager.getString(rs, 3));
            dto.setRiskCode(dbManager.getString(rs, 4));
            dto.setPolicyType(dbManager.getString(rs, 5));
            dto.setCurrency(dbManager.getString(rs, 6));
            dto.setEstipi(dbManager.getDouble(rs, 7));
            dto.setEstipiRate(dbManager.getDouble(rs, 8));
            dto.setEstiPremium(dbManager.getDouble(rs, 9));
            dto.setFlag(dbManager.getString(rs, 10));
        }
        // The result set is closed here, after the DTO has been filled, so values must be copied
        // out before this line.
        rs.close();
        return dto;
    }

    /**
     * Returns a DTO for the first row with this treatyNo, or null when none exists; only six
     * columns are read, so currency and the three estimate fields stay at FhxRiskDto's defaults.
     */
    public FhxRiskDto findByPrimaryKey(String treatyNo)
            throws Exception {
        StringBuffer sql = new StringBuffer(200);

        // This column order differs from the other queries; the getString indexes below follow it,
        // with layerNo read from position 4.
        sql.append("SELECT ");
        sql.append("treatyNo,");
        sql.append("sectionNo,");
        sql.append("riskCode,");
        sql.append("layerNo,");
        sql.append("policyType,");
        sql.append("flag ");
        sql.append("FROM FhxRisk ");
        if (logger.isDebugEnabled())
        {
            StringBuffer buf = new StringBuffer(sql.length() * 4);
            buf.append(sql.toString());
            buf.append("WHERE ");
            buf.append("treatyNo=").append("'").append(treatyNo).append("'");
            logger.debug(buf.toString());
        }

        sql.append("WHERE ");
        sql.append("treatyNo = ?");

        dbManager.prepareStatement(sql.toString());
        dbManager.setString(1, treatyNo);
        ResultSet rs = dbManager.executePreparedQuery();

        FhxRiskDto dto = null;
        if (rs.next()) {
            dto = new FhxRiskDto();
            dto.setTreatyNo(dbManager.getString(rs, 1));
            dto.setSectionNo(dbManager.getString(rs, 2));
            dto.setRiskCode(dbManager.getString(rs, 3));
            dto.setLayerNo(dbManager.getString(rs, 4));
            dto.setPolicyType(dbManager.getString(rs, 5));
            dto.setFlag(dbManager.getString(rs, 6));
        }
        rs.close();

        return dto;
    }

    /**
     * Runs a paged query in which bql is appended verbatim after WHERE, so it must be a complete
     * condition body; start is a 1-based page number and max is the page size.
     */
    public Collection findByConditions(
            String bql,
            int start,
            int max)
            throws Exception {
        StringBuffer sql = new StringBuffer(200);

        sql.append("SELECT ");
        sql.append("treatyNo,");
        sql.append("layerNo,");
        sql.append("sectionNo,");
        sql.append("riskCode,");
        sql.append("policyType,");
        sql.append("currency,");
        sql.append("estipi,");
        sql.append("estipiRate,");
        sql.append("estiPremium,");
        sql.append("flag ");
        sql.append("FROM FhxRisk WHERE ");
        // Because bql is plain text, any values it holds are already inside the statement, which
        // runs through executeQuery without parameters.
        sql.append(bql);
        if (logger.isDebugEnabled()) {
            logger.debug(sql.toString());
        }

        ResultSet rs = dbManager.executeQuery(sql.toString());

        int rowCount = 0;
        // Pages after the first skip max*(start-1) rows; for example start=3 and max=10 skips 20
        // rows, so reading begins at row 21.
        if (start > 1) {
            dbManager.locate(rs, max * (start - 1));
        }

        // max is only a starting capacity here; when start is 0 and max is 0 the list still grows
        // as rows are added.
        Collection holdDto = new ArrayList(max);
        FhxRiskDto fhxRiskDto = null;

        while (rs.next()) {
            rowCount++;

            // With start=3 and max=10, rows 21 to 30 are kept and the 11th row read stops the
            // loop; when start is 0 there is no limit and every remaining row is returned.
            if (start > 0 && rowCount > max) {
                break;
            }

            fhxRiskDto = new FhxRiskDto();
            fhxRiskDto.setTreatyNo(dbManager.getString(rs, 1));
            fhxRiskDto.setLayerNo(dbManager.getString(rs, 2));
            fhxRiskDto.setSectionNo(dbManager.getString(rs, 3));
            fhxRiskDto.setRiskCode(dbManager.getString(rs, 4));
            fhxRiskDto.setPolicyType(dbManager.getString(rs, 5));
            fhxRiskDto.setCurrency(dbManager.getString(rs, 6));
            fhxRiskDto.setEstipi(dbManager.getDouble(rs, 7));
            fhxRiskDto.setEstipiRate(dbManager.getDouble(rs, 8));
            fhxRiskDto.setEstiPremium(dbManager.getDouble(rs, 9));
            fhxRiskDto.setFlag(dbManager.getString(rs, 10));

            holdDto.add(fhxRiskDto);
        }
        rs.close();
        return holdDto;
    }

    /**
     * Returns every matching row without paging; start=0 turns off both the skip and the row
     * limit.
     */
    public Collection findByConditions(String bql)
            throws Exception {
        return findByConditions(bql, 0, 0);
    }

    /**
     * Deletes all rows matching the raw condition body and returns the driver's affected-row
     * count.
     */
    public int deleteByConditions(String oql)
            throws Exception {
        StringBuffer sql = new StringBuffer(100);

        sql.append("DELETE FROM FhxRisk WHERE ");
        sql.append(oql);

        if (logger.isDebugEnabled())
        {
            logger.debug(sql.toString());
        }

        int result = dbManager.executeUpdate(sql.toString());
        return result;
    }

    /**
     * Counts rows matching the raw condition body; count(*) always returns exactly one row, so the
     * single next() call lands on it.
     */
    public int getCount(String oql)
            throws Exception {
        int result = -1;
        StringBuffer sql = new StringBuffer(100);

        sql.append("SELECT count(*) FROM FhxRisk WHERE ");
        sql.append(oql);

        if (logger.isDebugEnabled())
        {
            logger.debug(sql.toString());
        }
        ResultSet rs = dbManager.executeQuery(sql.toString());
        // The result of next() is not checked; on that one row, column 1 holds the count, which
        // replaces the -1 starting value.
        rs.next();
        result = dbManager.getInt(rs, 1);
        rs.close();
        return result;
    }
}
