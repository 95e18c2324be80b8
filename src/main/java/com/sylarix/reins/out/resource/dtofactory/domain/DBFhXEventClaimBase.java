/*
 * Reads and writes rows of the FhXEventClaim table as FhXEventClaimDto objects, all through one
 * shared DBManager. It covers single and batch insert, and update and delete keyed on treatyNo. It
 * also covers lookup by treatyNo and free-form condition queries, deletes and counts. Each method
 * builds its SQL text in a StringBuffer and may log a readable copy. It then either prepares the
 * text with ? placeholders and binds DTO fields by position, or runs it directly when a caller's
 * condition string is appended. Bind positions and result-column positions all follow one fixed
 * order of nineteen columns, so adding or reordering a column means changing every method
 * together.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FhXEventClaimDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * The class holds no state beyond the DBManager given at construction. Each method prepares a
 * statement on that manager and then binds values by position through it before executing, so
 * within a method the prepare, set and execute calls must stay in that order.
 */
public class DBFhXEventClaimBase {
    /**
     * Protected so subclasses can issue their own statements on the same manager; in this class it
     * is assigned only in the constructor.
     */
    protected DBManager dbManager = null;

    /**
     * Static and shared by all instances. Every method checks isDebugEnabled first, so the extra
     * string building for log text is skipped when debug output is off.
     */
    private static Logger logger = Logger.getLogger(DBFhXEventClaimBase.class);

    /**
     * 构造函数
     * @param dbManager DBManager
     */
    public DBFhXEventClaimBase(DBManager dbManager) {
        this.dbManager = dbManager;
    }

    /**
     * 实体插入
     * @param aFhXEventClaimDto FhXEventClaimDto
     * @throws SQLException
     */
    public void insert(FhXEventClaimDto aFhXEventClaimDto) throws Exception {
        StringBuffer sbSQL = new StringBuffer(200);
        sbSQL.append("INSERT INTO FhXEventClaim (");
        sbSQL.append("treatyNo,");
        sbSQL.append("id,");
        sbSQL.append("compensateNo,");
        sbSQL.append("claimNo,");
        sbSQL.append("policyNo,");
        sbSQL.append("insuredCode,");
        sbSQL.append("insuredName,");
        sbSQL.append("riskCode,");
        sbSQL.append("riskName,");
        sbSQL.append("businessType1,");
        sbSQL.append("policyType,");
        sbSQL.append("damageendDate,");
        sbSQL.append("damageCode,");
        sbSQL.append("damageName,");
        sbSQL.append("damageTypeCode,");
        sbSQL.append("damageTypeName,");
        sbSQL.append("underwriteenDdate,");
        sbSQL.append("sumPaid,");
        sbSQL.append("sumOtherFee ");
        sbSQL.append(") ");

        // Builds a separate copy of the INSERT with the values written in literally, only for the
        // debug log; this copy is never executed. A null field shows as 'null' in quotes, for
        // example a null treatyNo logs as 'null'. The capacity of four times the column text is
        // only a sizing hint.
        if (logger.isDebugEnabled()) {
            StringBuffer sbTemp = new StringBuffer(sbSQL.length() * 4);
            sbTemp.append(sbSQL.toString());
            sbTemp.append("VALUES(");
            sbTemp.append("'").append(aFhXEventClaimDto.getTreatyNo()).append("',");
            sbTemp.append("'").append(aFhXEventClaimDto.getId()).append("',");
            sbTemp.append("'").append(aFhXEventClaimDto.getCompensateNo()).append("',");
            sbTemp.append("'").append(aFhXEventClaimDto.getClaimNo()).append("',");
            sbTemp.append("'").append(aFhXEventClaimDto.getPolicyNo()).append("',");
            sbTemp.append("'").append(aFhXEventClaimDto.getInsuredCode()).append("',");
            sbTemp.append("'").append(aFhXEventClaimDto.getInsuredName()).append("',");
            sbTemp.append("'").append(aFhXEventClaimDto.getRiskCode()).append("',");
            sbTemp.append("'").append(aFhXEventClaimDto.getRiskName()).append("',");
            sbTemp.append("'").append(aFhXEventClaimDto.getBusinessType1()).append("',");
            sbTemp.append("'").append(aFhXEventClaimDto.getPolicyType()).append("',");
            sbTemp.append("'").append(aFhXEventClaimDto.getDamageendDate()).append("',");
            sbTemp.append("'").append(aFhXEventClaimDto.getDamageCode()).append("',");
            sbTemp.append("'").append(aFhXEventClaimDto.getDamageName()).append("',");
            sbTemp.append("'").append(aFhXEventClaimDto.getDamageTypeCode()).append("',");
            sbTemp.append("'").append(aFhXEventClaimDto.getDamageTypeName()).append("',");
            sbTemp.append("'").append(aFhXEventClaimDto.getUnderwriteenDdate()).append("',");
            // The two amounts are written without quotes, matching their numeric binding as
            // doubles below.
            sbTemp.append("").append(aFhXEventClaimDto.getSumPaid()).append(",");
            sbTemp.append("").append(aFhXEventClaimDto.getSumOtherFee()).append(")");

            logger.debug(sbTemp.toString());

        }

        // Nineteen placeholders, one per listed column. The debug copy was taken before this was
        // appended, so the log never shows the placeholder form.
        sbSQL.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
        dbManager.prepareStatement(sbSQL.toString());
        // Bind positions 1 to 19 follow the column list exactly: dates go through setDateTime (12
        // and 17) and the two amounts through setDouble (18 and 19). A column moved in the list
        // must move here too.
        dbManager.setString(1, aFhXEventClaimDto.getTreatyNo());
        dbManager.setString(2, aFhXEventClaimDto.getId());
        dbManager.setString(3, aFhXEventClaimDto.getCompensateNo());
        dbManager.setString(4, aFhXEventClaimDto.getClaimNo());
        dbManager.setString(5, aFhXEventClaimDto.getPolicyNo());
        dbManager.setString(6, aFhXEventClaimDto.getInsuredCode());
        dbManager.setString(7, aFhXEventClaimDto.getInsuredName());
        dbManager.setString(8, aFhXEventClaimDto.getRiskCode());
        dbManager.setString(9, aFhXEventClaimDto.getRiskName());
        dbManager.setString(10, aFhXEventClaimDto.getBusinessType1());
        dbManager.setString(11, aFhXEventClaimDto.getPolicyType());
        dbManager.setDateTime(12, aFhXEventClaimDto.getDamageendDate());
        dbManager.setString(13, aFhXEventClaimDto.getDamageCode());
        dbManager.setString(14, aFhXEventClaimDto.getDamageName());
        dbManager.setString(15, aFhXEventClaimDto.getDamageTypeCode());
        dbManager.setString(16, aFhXEventClaimDto.getDamageTypeName());
        dbManager.setDateTime(17, aFhXEventClaimDto.getUnderwriteenDdate());
        dbManager.setDouble(18, aFhXEventClaimDto.getSumPaid());
        dbManager.setDouble(19, aFhXEventClaimDto.getSumOtherFee());
        // Runs the single INSERT; any failure from the manager propagates as the declared
        // Exception.
        dbManager.executePreparedUpdate();
    }

    /**
     * 多实体插入
     * @param aCo Collection
     * @throws SQLException
     */
    public void insertAll(Collection aCo) throws Exception {
        StringBuffer sbSQL = new StringBuffer(200);
        sbSQL.append("INSERT INTO FhXEventClaim (");
        sbSQL.append("treatyNo,");
        sbSQL.append("id,");
        sbSQL.append("compensateNo,");
        sbSQL.append("claimNo,");
        sbSQL.append("policyNo,");
        sbSQL.append("insuredCode,");
        sbSQL.append("insuredName,");
        sbSQL.append("riskCode,");
        sbSQL.append("riskName,");
        sbSQL.append("businessType1,");
        sbSQL.append("policyType,");
        sbSQL.append("damageendDate,");
        sbSQL.append("damageCode,");
        sbSQL.append("damageName,");
        sbSQL.append("damageTypeCode,");
        sbSQL.append("damageTypeName,");
        sbSQL.append("underwriteenDdate,");
        sbSQL.append("sumPaid,");
        sbSQL.append("sumOtherFee ");
        sbSQL.append(") ");
        sbSQL.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
        // Only the placeholder form is logged here, since the values differ for each element.
        if (logger.isDebugEnabled()) {
            logger.debug(sbSQL.toString());
        }

        // The statement is prepared once and reused for every element; each element's values are
        // bound and then queued with addBatch.
        dbManager.prepareStatement(sbSQL.toString());
        for (Iterator itFhXEventClaimDto = aCo.iterator(); itFhXEventClaimDto.hasNext();) {
            // Every element must be a FhXEventClaimDto. Any other type fails here with
            // ClassCastException after earlier elements have already been queued.
            FhXEventClaimDto aFhXEventClaimDto = (FhXEventClaimDto) itFhXEventClaimDto.next();
            // Same positions and setter types as in insert, so both methods must change together.
            dbManager.setString(1, aFhXEventClaimDto.getTreatyNo());
            dbManager.setString(2, aFhXEventClaimDto.getId());
            dbManager.setString(3, aFhXEventClaimDto.getCompensateNo());
            dbManager.setString(4, aFhXEventClaimDto.getClaimNo());
            dbManager.setString(5, aFhXEventClaimDto.getPolicyNo());
            dbManager.setString(6, aFhXEventClaimDto.getInsuredCode());
            dbManager.setString(7, aFhXEventClaimDto.getInsuredName());
            dbManager.setString(8, aFhXEventClaimDto.getRiskCode());
            dbManager.setString(9, aFhXEventClaimDto.getRiskName());
            dbManager.setString(10, aFhXEventClaimDto.getBusinessType1());
            dbManager.setString(11, aFhXEventClaimDto.getPolicyType());
            dbManager.setDateTime(12, aFhXEventClaimDto.getDamageendDate());
            dbManager.setString(13, aFhXEventClaimDto.getDamageCode());
            dbManager.setString(14, aFhXEventClaimDto.getDamageName());
            dbManager.setString(15, aFhXEventClaimDto.getDamageTypeCode());
            dbManager.setString(16, aFhXEventClaimDto.getDamageTypeName());
            dbManager.setDateTime(17, aFhXEventClaimDto.getUnderwriteenDdate());
            dbManager.setDouble(18, aFhXEventClaimDto.getSumPaid());
            dbManager.setDouble(19, aFhXEventClaimDto.getSumOtherFee());
            dbManager.addBatch();
        }
        
        // All queued rows are sent in one batch call after the loop, not one statement per
        // element.
        dbManager.executePreparedUpdateBatch();
    }

    /**
     * 根据主键删除实体
     * @param treatyNo String
     * @throws SQLException
     */
    public void delete(String treatyNo) throws Exception {
        StringBuffer sbSQL = new StringBuffer(100);
        sbSQL.append("DELETE FROM FhXEventClaim ");
        // The logged text carries a literal quoted treatyNo, while the executed statement binds it
        // as parameter 1.
        if (logger.isDebugEnabled()) {
            StringBuffer sbTemp = new StringBuffer(sbSQL.length() * 4);
            sbTemp.append(sbSQL.toString());
            sbTemp.append("WHERE ");
            sbTemp.append("treatyNo=").append("'").append(treatyNo).append("'");

            logger.debug(sbTemp.toString());

        }
        sbSQL.append("WHERE ");
        // Matches every row whose treatyNo equals the argument, so all rows sharing that value are
        // removed by one call.
        sbSQL.append("treatyNo = ?");
        dbManager.prepareStatement(sbSQL.toString());
        dbManager.setString(1, treatyNo);
        dbManager.executePreparedUpdate();
    }

    /**
     * 实体更新
     * @param aFhXEventClaimDto FhXEventClaimDto
     * @throws SQLException
     */
    public void update(FhXEventClaimDto aFhXEventClaimDto) throws Exception {
        StringBuffer sbSQL = new StringBuffer(200);
        sbSQL.append("UPDATE FhXEventClaim SET ");
        // SET starts at id because treatyNo selects the row and is not itself changed.
        sbSQL.append("id = ?, ");
        sbSQL.append("compensateNo = ?, ");
        sbSQL.append("claimNo = ?, ");
        sbSQL.append("policyNo = ?, ");
        sbSQL.append("insuredCode = ?, ");
        sbSQL.append("insuredName = ?, ");
        sbSQL.append("riskCode = ?, ");
        sbSQL.append("riskName = ?, ");
        sbSQL.append("businessType1 = ?, ");
        sbSQL.append("policyType = ?, ");
        sbSQL.append("damageendDate = ?, ");
        sbSQL.append("damageCode = ?, ");
        sbSQL.append("damageName = ?, ");
        sbSQL.append("damageTypeCode = ?, ");
        sbSQL.append("damageTypeName = ?, ");
        sbSQL.append("underwriteenDdate = ?, ");
        sbSQL.append("sumPaid = ?, ");
        sbSQL.append("sumOtherFee = ? ");

        // Debug-only copy with values inlined and the WHERE clause included, so the log shows
        // which treatyNo was targeted; it is never executed.
        if (logger.isDebugEnabled()) {
            StringBuffer sbTemp = new StringBuffer(sbSQL.length() * 4);
            sbTemp.append("UPDATE FhXEventClaim SET ");
            sbTemp.append("id = " + "'" + aFhXEventClaimDto.getId() + "'" + ", ");
            sbTemp.append("compensateNo = " + "'" + aFhXEventClaimDto.getCompensateNo() + "'" + ", ");
            sbTemp.append("claimNo = " + "'" + aFhXEventClaimDto.getClaimNo() + "'" + ", ");
            sbTemp.append("policyNo = " + "'" + aFhXEventClaimDto.getPolicyNo() + "'" + ", ");
            sbTemp.append("insuredCode = " + "'" + aFhXEventClaimDto.getInsuredCode() + "'" + ", ");
            sbTemp.append("insuredName = " + "'" + aFhXEventClaimDto.getInsuredName() + "'" + ", ");
            sbTemp.append("riskCode = " + "'" + aFhXEventClaimDto.getRiskCode() + "'" + ", ");
            sbTemp.append("riskName = " + "'" + aFhXEventClaimDto.getRiskName() + "'" + ", ");
            sbTemp.append("businessType1 = " + "'" + aFhXEventClaimDto.getBusinessType1() + "'" + ", ");
            sbTemp.append("policyType = " + "'" + aFhXEventClaimDto.getPolicyType() + "'" + ", ");
            sbTemp.append("damageendDate = " + "'" + aFhXEventClaimDto.getDamageendDate() + "'" + ", ");
            sbTemp.append("damageCode = " + "'" + aFhXEventClaimDto.getDamageCode() + "'" + ", ");
            sbTemp.append("damageName = " + "'" + aFhXEventClaimDto.getDamageName() + "'" + ", ");
            sbTemp.append("damageTypeCode = " + "'" + aFhXEventClaimDto.getDamageTypeCode() + "'" + ", ");
            sbTemp.append("damageTypeName = " + "'" + aFhXEventClaimDto.getDamageTypeName() + "'" + ", ");
            sbTemp.append("underwriteenDdate = " + "'" + aFhXEventClaimDto.getUnderwriteenDdate() + "'" + ", ");
            // Amounts appear unquoted, matching their binding as doubles.
            sbTemp.append("sumPaid = " + aFhXEventClaimDto.getSumPaid() + ", ");
            sbTemp.append("sumOtherFee = " + aFhXEventClaimDto.getSumOtherFee() + " ");

            sbTemp.append("WHERE ");

            sbTemp.append("treatyNo=").append("'").append(aFhXEventClaimDto.getTreatyNo()).append("'");

            logger.debug(sbTemp.toString());

        }

        // WHERE is appended after the SET list, which is why treatyNo binds at position 19, the
        // last placeholder.
        sbSQL.append("WHERE ");
        sbSQL.append("treatyNo = ?");

        dbManager.prepareStatement(sbSQL.toString());
        // Positions 1 to 18 are the SET fields, each one lower than in insert. For example,
        // policyType is 11 in insert but 10 here, because treatyNo is not in the SET list.
        dbManager.setString(1, aFhXEventClaimDto.getId());
        dbManager.setString(2, aFhXEventClaimDto.getCompensateNo());
        dbManager.setString(3, aFhXEventClaimDto.getClaimNo());
        dbManager.setString(4, aFhXEventClaimDto.getPolicyNo());
        dbManager.setString(5, aFhXEventClaimDto.getInsuredCode());
        dbManager.setString(6, aFhXEventClaimDto.getInsuredName());
        dbManager.setString(7, aFhXEventClaimDto.getRiskCode());
        dbManager.setString(8, aFhXEventClaimDto.getRiskName());
        dbManager.setString(9, aFhXEventClaimDto.getBusinessType1());
        dbManager.setString(10, aFhXEventClaimDto.getPolicyType());
        dbManager.setDateTime(11, aFhXEventClaimDto.getDamageendDate());
        dbManager.setString(12, aFhXEventClaimDto.getDamageCode());
        dbManager.setString(13, aFhXEventClaimDto.getDamageName());
        dbManager.setString(14, aFhXEventClaimDto.getDamageTypeCode());
        dbManager.setString(15, aFhXEventClaimDto.getDamageTypeName());
        dbManager.setDateTime(16, aFhXEventClaimDto.getUnderwriteenDdate());
        dbManager.setDouble(17, aFhXEventClaimDto.getSumPaid());
        dbManager.setDouble(18, aFhXEventClaimDto.getSumOtherFee());
        dbManager.setString(19, aFhXEventClaimDto.getTreatyNo());
        dbManager.executePreparedUpdate();
    }


    /**
     * 根据主键查询实体
     * @param treatyNo String
     * @throws SQLException
     * @return FhXEventClaimDto
     */
    public FhXEventClaimDto findByPrimaryKey(String treatyNo) throws Exception {
        StringBuffer sbSQL = new StringBuffer(200);
        sbSQL.append("SELECT ");
        sbSQL.append("treatyNo,");
        sbSQL.append("id,");
        sbSQL.append("compensateNo,");
        sbSQL.append("claimNo,");
        sbSQL.append("policyNo,");
        sbSQL.append("insuredCode,");
        sbSQL.append("insuredName,");
        sbSQL.append("riskCode,");
        sbSQL.append("riskName,");
        sbSQL.append("businessType1,");
        sbSQL.append("policyType,");
        sbSQL.append("damageendDate,");
        sbSQL.append("damageCode,");
        sbSQL.append("damageName,");
        sbSQL.append("damageTypeCode,");
        sbSQL.append("damageTypeName,");
        sbSQL.append("underwriteenDdate,");
        sbSQL.append("sumPaid,");
        sbSQL.append("sumOtherFee ");
        sbSQL.append("FROM FhXEventClaim ");
        // Logs the query with the key written in literally; the executed form binds it as
        // parameter 1.
        if (logger.isDebugEnabled()) {
            StringBuffer sbTemp = new StringBuffer(sbSQL.length() * 4);
            sbTemp.append(sbSQL.toString());
            sbTemp.append("WHERE ");
            sbTemp.append("treatyNo=").append("'").append(treatyNo).append("'");

            logger.debug(sbTemp.toString());

        }
        sbSQL.append("WHERE ");
        sbSQL.append("treatyNo = ?");
        dbManager.prepareStatement(sbSQL.toString());
        dbManager.setString(1, treatyNo);
        // Result columns come back in SELECT order: column 1 is treatyNo and column 19 is
        // sumOtherFee, matching the read positions below.
        ResultSet rs = dbManager.executePreparedQuery();
        // Stays null when no row matches, so a missing treatyNo yields null rather than an
        // exception.
        FhXEventClaimDto aFhXEventClaimDto = null;
        // Only the first row is read; any further rows with the same treatyNo are ignored.
        if (rs.next()) {
            aFhXEventClaimDto = new FhXEventClaimDto();
            aFhXEventClaimDto.setTreatyNo(dbManager.getString(rs, 1));
            aFhXEventClaimDto.setId(dbManager.getString(rs, 2));
            aFhXEventClaimDto.setCompensateNo(dbManager.getString(rs, 3));
            aFhXEventClaimDto.setClaimNo(dbManager.getString(rs, 4));
            aFhXEventClaimDto.setPolicyNo(dbManager.getString(rs, 5));
            aFhXEventClaimDto.setInsuredCode(dbManager.getString(rs, 6));
            aFhXEventClaimDto.setInsuredName(dbManager.getString(rs, 7));
            aFhXEventClaimDto.setRiskCode(dbManager.getString(rs, 8));
            aFhXEventClaimDto.setRiskName(dbManager.getString(rs, 9));
            aFhXEventClaimDto.setBusinessType1(dbManager.getString(rs, 10));
            aFhXEventClaimDto.setPolicyType(dbManager.getString(rs, 11));
            aFhXEventClaimDto.setDamageendDate(dbManager.getDateTime(rs, 13, 12));
            aFhXEventClaimDto.setDamageCode(dbManager.getString(rs, 13));
            aFhXEventClaimDto.setDamageName(dbManager.getString(rs, 14));
            aFhXEventClaimDto.setDamageTypeCode(dbManager.getString(rs, 15));
            aFhXEventClaimDto.setDamageTypeName(dbManager.getString(rs, 16));
            aFhXEventClaimDto.setUnderwriteenDdate(dbManager.getDateTime(rs, 13, 17));
            // Amounts are read with getDouble to match how they were bound as doubles on insert
            // and update.
            aFhXEventClaimDto.setSumPaid(dbManager.getDouble(rs, 18));
            aFhXEventClaimDto.setSumOtherFee(dbManager.getDouble(rs, 19));

        }
        // Closed once the row, if any, has been copied into the DTO.
        rs.close();

        return aFhXEventClaimDto;
    }

    /**
     * 根据条件查询多实体
     * @param conditions 查询条件
     * @param pageno 页数
     * @param rowsperpage 每页行数 0为不限制
     * @throws SQLException
     * @return Collection of FhXEventClaimDto
     */
    public Collection findByConditions(String conditions, int pageno, int rowsperpage) throws Exception {
        StringBuffer sbSQL = new StringBuffer(200);
        sbSQL.append("SELECT ");
        sbSQL.append("treatyNo,");
        sbSQL.append("id,");
        sbSQL.append("compensateNo,");
        sbSQL.append("claimNo,");
        sbSQL.append("policyNo,");
        sbSQL.append("insuredCode,");
        sbSQL.append("insuredName,");
        sbSQL.append("riskCode,");
        sbSQL.append("riskName,");
        sbSQL.append("businessType1,");
        sbSQL.append("policyType,");
        sbSQL.append("damageendDate,");
        sbSQL.append("damageCode,");
        sbSQL.append("damageName,");
        sbSQL.append("damageTypeCode,");
        sbSQL.append("damageTypeName,");
        sbSQL.append("underwriteenDdate,");
        sbSQL.append("sumPaid,");
        sbSQL.append("sumOtherFee ");
        sbSQL.append("FROM FhXEventClaim WHERE ");
        // conditions is appended verbatim after WHERE, so it must be a complete SQL predicate such
        // as a column comparison, with any values already written into it.
        sbSQL.append(conditions);

        if (logger.isDebugEnabled()) {
            logger.debug(sbSQL.toString());
        }

        // Run as a plain statement rather than a prepared one, because the text already contains
        // the caller's values.
        ResultSet rs = dbManager.executeQuery(sbSQL.toString());
        int index = 0;
        // Paging: for pageno 3 and rowsperpage 10, locate is asked to skip 10 * (3 - 1) = 20 rows,
        // so reading starts after the first two pages. Page 1 and page 0 skip nothing.
        if (pageno > 1) {
            dbManager.locate(rs, rowsperpage * (pageno - 1));
        }
        // rowsperpage is only the initial capacity here. A negative value makes ArrayList throw
        // IllegalArgumentException before any row is read; 0 is allowed.
        Collection colFhXEventClaimDto = new ArrayList(rowsperpage);
        // 未达最后一页，实体数==rowsperpage
        // 达到最后一页，实体数<rowsperpage
        FhXEventClaimDto fhXEventClaimDto = null;
        while (rs.next()) {
            index++;
            // index counts rows read on this page, so with rowsperpage 10 the 11th row ends the
            // page. When pageno is 0 this check never fires and every remaining row is returned.
            // With pageno 1 and rowsperpage 0, the first row already exceeds the limit and the
            // result is empty.
            if (pageno > 0 && index > rowsperpage) break;
            // A fresh DTO per row, so each element of the returned collection is a separate
            // object.
            fhXEventClaimDto = new FhXEventClaimDto();
            fhXEventClaimDto.setTreatyNo(dbManager.getString(rs, 1));
            fhXEventClaimDto.setId(dbManager.getString(rs, 2));
            fhXEventClaimDto.setCompensateNo(dbManager.getString(rs, 3));
            fhXEventClaimDto.setClaimNo(dbManager.getString(rs, 4));
            fhXEventClaimDto.setPolicyNo(dbManager.getString(rs, 5));
            fhXEventClaimDto.setInsuredCode(dbManager.getString(rs, 6));
            fhXEventClaimDto.setInsuredName(dbManager.getString(rs, 7));
            fhXEventClaimDto.setRiskCode(dbManager.getString(rs, 8));
            fhXEventClaimDto.setRiskName(dbManager.getString(rs, 9));
            fhXEventClaimDto.setBusinessType1(dbManager.getString(rs, 10));
            fhXEventClaimDto.setPolicyType(dbManager.getString(rs, 11));
            fhXEventClaimDto.setDamageendDate(dbManager.getDateTime(rs, 13, 12));
            fhXEventClaimDto.setDamageCode(dbManager.getString(rs, 13));
            fhXEventClaimDto.setDamageName(dbManager.getString(rs, 14));
            fhXEventClaimDto.setDamageTypeCode(dbManager.getString(rs, 15));
            fhXEventClaimDto.setDamageTypeName(dbManager.getString(rs, 16));
            fhXEventClaimDto.setUnderwriteenDdate(dbManager.getDateTime(rs, 13, 17));
            fhXEventClaimDto.setSumPaid(dbManager.getDouble(rs, 18));
            fhXEventClaimDto.setSumOtherFee(dbManager.getDouble(rs, 19));
            colFhXEventClaimDto.add(fhXEventClaimDto);
        }
        // Closed after the page is filled or the rows run out; any rows past the page are not
        // read.
        rs.close();
        return colFhXEventClaimDto;
    }

    /**
     * 根据条件查询多实体
     * @param conditions 查询条件
     * @throws SQLException
     * @return Collection of FhXEventClaimDto
     */
    public Collection findByConditions(String conditions) throws Exception {
        // Passing 0 for both skips locate and disables the page-size break, returning every
        // matching row.
        return findByConditions(conditions, 0, 0);
    }

    /**
     * 根据条件删除多实体
     * @param conditions 删除条件
     * @throws SQLException
     * @return 影响记录数
     */
    public int deleteByConditions(String conditions) throws Exception {
        StringBuffer sbSQL = new StringBuffer(100);
        sbSQL.append("DELETE FROM FhXEventClaim WHERE ");
        // conditions is appended verbatim after WHERE, as in findByConditions.
        sbSQL.append(conditions);
        if (logger.isDebugEnabled()) {
            logger.debug(sbSQL.toString());
        }
        // Returns the affected row count reported by the manager, for example 0 when nothing
        // matched.
        int rows = dbManager.executeUpdate(sbSQL.toString());
        return rows;
    }

    /**
     * 根据条件统计记录数
     * @param conditions 查询条件
     * @throws SQLException
     * @return 记录数
     */
    public int getCount(String conditions) throws Exception {
        // -1 is only an initial value: it is either overwritten below or the method throws before
        // returning.
        int rowCount = -1;
        StringBuffer sbSQL = new StringBuffer(100);
        sbSQL.append("SELECT count(*) FROM FhXEventClaim WHERE ");
        sbSQL.append(conditions);
        if (logger.isDebugEnabled()) {
            logger.debug(sbSQL.toString());
        }
        ResultSet rs = dbManager.executeQuery(sbSQL.toString());
        // count(*) without GROUP BY always yields exactly one row, so the result of next is not
        // checked.
        rs.next();
        rowCount = dbManager.getInt(rs, 1);
        rs.close();
        return rowCount;
    }
}
