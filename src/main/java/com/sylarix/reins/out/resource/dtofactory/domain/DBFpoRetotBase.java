/*
 * Maps rows of the FpoRetot table to and from FpoRetotDto objects through one shared DBManager. It
 * offers single and batch insert, update and delete by key, lookup by key, and free-form WHERE
 * queries, deletes and counts. Each bound-statement method builds SQL text, calls
 * dbManager.prepareStatement, binds values by one-based position, then executes, and these calls
 * must stay in that order on the same manager. The key used by delete, update and findByPrimaryKey
 * is the triple ReendorNo, NoticeNo, SCurrency. Inserts and selects use one fixed 25-column order,
 * which both binding indexes and ResultSet column numbers depend on.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FpoRetotDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * <p>ClassName: DBFpoRetotBase </p>
 * <p>Description:Base类 </p>
 */
public class DBFpoRetotBase {
    /** 数据库管理对象，声明为本类的一个属性 */
    protected DBManager dbManager = null;

    /** 格式化日志输出类 */
    private static Logger logger = Logger.getLogger(DBFpoRetotBase.class);

    /**
     *构造函数
     * @param dbManager DBManager
     */
    public DBFpoRetotBase(DBManager dbManager) {
        // The manager is stored as given, and every method sends its statements through it, so a
        // null here only fails at the first database call.
        this.dbManager = dbManager;
    }

    /**
     * 将VO对象的值插入到数据库中
     * @param fpoRetotDto FpoRetotDto
     * @exception Exception
     */
    public void insert(FpoRetotDto fpoRetotDto) throws Exception {
        // The column list follows the same order as the 25 placeholders bound below. Adding a
        // column means adding it here, adding a ? to the VALUES clause and adding a setter call
        // with the next index.
        StringBuffer strSql = new StringBuffer(200);
        strSql.append("INSERT INTO FpoRetot (");
        strSql.append("ReendorNo,");
        strSql.append("EndorNo,");
        strSql.append("RepolicyNo,");
        strSql.append("NoticeNo,");
        strSql.append("PolicyNo,");
        strSql.append("DangerNo,");
        strSql.append("RiskCode,");
        strSql.append("SCurrency,");
        strSql.append("Amount,");
        strSql.append("Premium,");
        strSql.append("ExchRate,");
        strSql.append("TCurrency,");
        strSql.append("AmountEx,");
        strSql.append("PremiumEx,");
        strSql.append("Flag,");
        strSql.append("AmountChg,");
        strSql.append("PremiumChg, ");
        strSql.append("noTaxPremium,");
        strSql.append("taxFee,");
        strSql.append("noTaxPremiumChg,");
        strSql.append("taxFeeChg,");
        strSql.append("noTaxPremiumEx,");
        strSql.append("taxFeeEx,");
        strSql.append("noTaxPremiumChgEx,");
        strSql.append("taxFeeChgEx ");
        strSql.append(") ");

        // The readable copy with inlined values is built only when debug is on, so the string work
        // costs nothing otherwise. This text is only logged and never executed. String columns are
        // wrapped in quotes and numeric ones are not, and a null string getter prints as null
        // inside the quotes.
        if (logger.isDebugEnabled()) {
            // Four times the SQL length is only a starting capacity to leave room for the values,
            // because StringBuffer grows as needed.
            StringBuffer sbDebug = new StringBuffer(strSql.length() * 4);
            sbDebug.append(strSql.toString());
            sbDebug.append("VALUES(");

            sbDebug.append("'").append(fpoRetotDto.getReendorNo()).append("',");
            sbDebug.append("'").append(fpoRetotDto.getEndorNo()).append("',");
            sbDebug.append("'").append(fpoRetotDto.getRepolicyNo()).append("',");
            sbDebug.append("'").append(fpoRetotDto.getNoticeNo()).append("',");
            sbDebug.append("'").append(fpoRetotDto.getPolicyNo()).append("',");
            sbDebug.append("").append(fpoRetotDto.getDangerNo()).append(",");
            sbDebug.append("'").append(fpoRetotDto.getRiskCode()).append("',");
            sbDebug.append("'").append(fpoRetotDto.getSCurrency()).append("',");
            sbDebug.append("").append(fpoRetotDto.getAmount()).append(",");
            sbDebug.append("").append(fpoRetotDto.getPremium()).append(",");
            sbDebug.append("").append(fpoRetotDto.getExchRate()).append(",");
            sbDebug.append("'").append(fpoRetotDto.getTCurrency()).append("',");
            sbDebug.append("").append(fpoRetotDto.getAmountEx()).append(",");
            sbDebug.append("").append(fpoRetotDto.getPremiumEx()).append(",");
            sbDebug.append("'").append(fpoRetotDto.getFlag()).append("',");
            sbDebug.append("").append(fpoRetotDto.getAmountChg()).append(",");
            sbDebug.append("").append(fpoRetotDto.getPremiumChg()).append(",");
            sbDebug.append("").append(fpoRetotDto.getNoTaxPremium()).append(",");
            sbDebug.append("").append(fpoRetotDto.getTaxFee()).append(",");
            sbDebug.append("").append(fpoRetotDto.getNoTaxPremiumChg()).append(",");
            sbDebug.append("").append(fpoRetotDto.getTaxFeeChg()).append(",");
            sbDebug.append("").append(fpoRetotDto.getNoTaxPremiumEx()).append(",");
            sbDebug.append("").append(fpoRetotDto.getTaxFeeEx()).append(",");
            sbDebug.append("").append(fpoRetotDto.getNoTaxPremiumChgEx()).append(",");
            sbDebug.append("").append(fpoRetotDto.getTaxFeeChgEx()).append(")");
            logger.debug(sbDebug.toString());

        }
        // The VALUES clause is appended after the debug block, so the logged text carries real
        // values while the executed text carries 25 placeholders, one per listed column.
        strSql.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
        dbManager.prepareStatement(strSql.toString());

        // Indexes are one-based and follow the column list: 6 (DangerNo) binds as int, 1 to 5, 7,
        // 8, 12 and 15 bind as strings, and all others bind as double. For example, Flag is the
        // 15th listed column, so it binds at 15.
        dbManager.setString(1, fpoRetotDto.getReendorNo());
        dbManager.setString(2, fpoRetotDto.getEndorNo());
        dbManager.setString(3, fpoRetotDto.getRepolicyNo());
        dbManager.setString(4, fpoRetotDto.getNoticeNo());
        dbManager.setString(5, fpoRetotDto.getPolicyNo());
        dbManager.setInt(6, fpoRetotDto.getDangerNo());
        dbManager.setString(7, fpoRetotDto.getRiskCode());
        dbManager.setString(8, fpoRetotDto.getSCurrency());
        dbManager.setDouble(9, fpoRetotDto.getAmount());
        dbManager.setDouble(10, fpoRetotDto.getPremium());
        dbManager.setDouble(11, fpoRetotDto.getExchRate());
        dbManager.setString(12, fpoRetotDto.getTCurrency());
        dbManager.setDouble(13, fpoRetotDto.getAmountEx());
        dbManager.setDouble(14, fpoRetotDto.getPremiumEx());
        dbManager.setString(15, fpoRetotDto.getFlag());
        dbManager.setDouble(16, fpoRetotDto.getAmountChg());
        dbManager.setDouble(17, fpoRetotDto.getPremiumChg());
        dbManager.setDouble(18, fpoRetotDto.getNoTaxPremium());
        dbManager.setDouble(19, fpoRetotDto.getTaxFee());
        dbManager.setDouble(20, fpoRetotDto.getNoTaxPremiumChg());
        dbManager.setDouble(21, fpoRetotDto.getTaxFeeChg());
        dbManager.setDouble(22, fpoRetotDto.getNoTaxPremiumEx());
        dbManager.setDouble(23, fpoRetotDto.getTaxFeeEx());
        dbManager.setDouble(24, fpoRetotDto.getNoTaxPremiumChgEx());
        dbManager.setDouble(25, fpoRetotDto.getTaxFeeChgEx());
        // The single insert runs here, and nothing in this method catches errors, so any database
        // failure reaches the caller as the declared Exception.
        dbManager.executePreparedUpdate();
    }

    /**
     * 将VO对象的值插入到数据库中
     * @param colFpoRetotDto Collection
     * @exception Exception
     */
    public void insertAll(Collection colFpoRetotDto) throws Exception {
        // The column order matches insert, but the statement is prepared once and each DTO's
        // values are bound and queued. All queued rows are then sent in one
        // executePreparedUpdateBatch call.
        StringBuffer strSql = new StringBuffer(200);
        strSql.append("INSERT INTO FpoRetot (");
        strSql.append("ReendorNo,");
        strSql.append("EndorNo,");
        strSql.append("RepolicyNo,");
        strSql.append("NoticeNo,");
        strSql.append("PolicyNo,");
        strSql.append("DangerNo,");
        strSql.append("RiskCode,");
        strSql.append("SCurrency,");
        strSql.append("Amount,");
        strSql.append("Premium,");
        strSql.append("ExchRate,");
        strSql.append("TCurrency,");
        strSql.append("AmountEx,");
        strSql.append("PremiumEx,");
        strSql.append("Flag,");
        strSql.append("AmountChg,");
        strSql.append("PremiumChg, ");
        strSql.append("noTaxPremium,");
        strSql.append("taxFee,");
        strSql.append("noTaxPremiumChg,");
        strSql.append("taxFeeChg,");
        strSql.append("noTaxPremiumEx,");
        strSql.append("taxFeeEx,");
        strSql.append("noTaxPremiumChgEx,");
        strSql.append("taxFeeChgEx ");
        strSql.append(") ");
        strSql.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
        // Only the placeholder SQL is logged, once, rather than the values of every row.
        if (logger.isDebugEnabled()) {
            logger.debug(strSql.toString());
        }
        dbManager.prepareStatement(strSql.toString());

        FpoRetotDto fpoRetotDto;
        // Each element is cast to FpoRetotDto. An element of another type throws
        // ClassCastException midway through the loop, before the batch is ever executed.
        for (Iterator iterator = colFpoRetotDto.iterator(); iterator.hasNext();) {
            fpoRetotDto = (FpoRetotDto) iterator.next();
            dbManager.setString(1, fpoRetotDto.getReendorNo());
            dbManager.setString(2, fpoRetotDto.getEndorNo());
            dbManager.setString(3, fpoRetotDto.getRepolicyNo());
            dbManager.setString(4, fpoRetotDto.getNoticeNo());
            dbManager.setString(5, fpoRetotDto.getPolicyNo());
            dbManager.setInt(6, fpoRetotDto.getDangerNo());
            dbManager.setString(7, fpoRetotDto.getRiskCode());
            dbManager.setString(8, fpoRetotDto.getSCurrency());
            dbManager.setDouble(9, fpoRetotDto.getAmount());
            dbManager.setDouble(10, fpoRetotDto.getPremium());
            dbManager.setDouble(11, fpoRetotDto.getExchRate());
            dbManager.setString(12, fpoRetotDto.getTCurrency());
            dbManager.setDouble(13, fpoRetotDto.getAmountEx());
            dbManager.setDouble(14, fpoRetotDto.getPremiumEx());
            dbManager.setString(15, fpoRetotDto.getFlag());
            dbManager.setDouble(16, fpoRetotDto.getAmountChg());
            dbManager.setDouble(17, fpoRetotDto.getPremiumChg());
            dbManager.setDouble(18, fpoRetotDto.getNoTaxPremium());
            dbManager.setDouble(19, fpoRetotDto.getTaxFee());
            dbManager.setDouble(20, fpoRetotDto.getNoTaxPremiumChg());
            dbManager.setDouble(21, fpoRetotDto.getTaxFeeChg());
            dbManager.setDouble(22, fpoRetotDto.getNoTaxPremiumEx());
            dbManager.setDouble(23, fpoRetotDto.getTaxFeeEx());
            dbManager.setDouble(24, fpoRetotDto.getNoTaxPremiumChgEx());
            dbManager.setDouble(25, fpoRetotDto.getTaxFeeChgEx());
            // This queues the current bindings for this element, and the next iteration rebinds
            // the same 25 positions for the following DTO.
            dbManager.addBatch();
        }
        // An empty collection still reaches this call, with nothing queued.
        dbManager.executePreparedUpdateBatch();
    }

    /**
    * 利用主键删除相应的数据库表记录
    */
    public void delete(String reendorNo, String noticeNo, String sCurrency)
            throws Exception {
        // This deletes by the three-part key, using the same WHERE text and parameter order as
        // update and findByPrimaryKey.
        StringBuffer strSql = new StringBuffer(100);
        strSql.append("DELETE FROM FpoRetot ");
        // The logged form quotes each key value, while the executed form binds the same values as
        // parameters 1 to 3 in the order ReendorNo, NoticeNo, SCurrency.
        if (logger.isDebugEnabled()) {
            StringBuffer sbDebug = new StringBuffer(strSql.length() * 4);
            sbDebug.append(strSql.toString());
            sbDebug.append("WHERE ");
            sbDebug.append("ReendorNo=").append("'").append(reendorNo).append("' AND ");
            sbDebug.append("NoticeNo=").append("'").append(noticeNo).append("' AND ");
            sbDebug.append("SCurrency=").append("'").append(sCurrency).append("'");
            logger.debug(sbDebug.toString());
        }
        strSql.append("WHERE ");
        strSql.append("ReendorNo = ? And ");
        strSql.append("NoticeNo = ? And ");
        strSql.append("SCurrency = ?");
        dbManager.prepareStatement(strSql.toString());

        dbManager.setString(1, reendorNo);
        dbManager.setString(2, noticeNo);
        dbManager.setString(3, sCurrency);

        // Every row matching all three values is removed. Nothing here checks how many rows
        // changed, so a key with no matching row is not reported.
        dbManager.executePreparedUpdate();
    }

    /**
    * 利用主键更新数据库表记录
    * @param fpoRetotDto FpoRetotDto
    * @exception Exception
    */
    public void update(FpoRetotDto fpoRetotDto) throws Exception {
        // The SET list holds the 22 non-key columns, and ReendorNo, NoticeNo and SCurrency appear
        // only in the WHERE clause. An update therefore can never change a row's key, and changing
        // a key takes a delete followed by an insert.
        StringBuffer strSql = new StringBuffer(200);
        strSql.append("UPDATE FpoRetot SET ");
        strSql.append("EndorNo = ?, ");
        strSql.append("RepolicyNo = ?, ");
        strSql.append("PolicyNo = ?, ");
        strSql.append("DangerNo = ?, ");
        strSql.append("RiskCode = ?, ");
        strSql.append("Amount = ?, ");
        strSql.append("Premium = ?, ");
        strSql.append("ExchRate = ?, ");
        strSql.append("TCurrency = ?, ");
        strSql.append("AmountEx = ?, ");
        strSql.append("PremiumEx = ?, ");
        strSql.append("Flag = ?, ");
        strSql.append("AmountChg = ?, ");
        strSql.append("PremiumChg = ?, ");
        strSql.append("noTaxPremium = ?,");
        strSql.append("taxFee = ?,");
        strSql.append("noTaxPremiumChg = ?,");
        strSql.append("taxFeeChg = ?,");
        strSql.append("noTaxPremiumEx = ?,");
        strSql.append("taxFeeEx = ?,");
        strSql.append("noTaxPremiumChgEx = ?,");
        strSql.append("taxFeeChgEx = ? ");
        // This rebuilds the statement with inlined values for the log only, and the executed SQL
        // below is unaffected by its text.
        if (logger.isDebugEnabled()) {
            StringBuffer sbDebug = new StringBuffer(strSql.length() * 4);
            sbDebug.append("UPDATE FpoRetot SET ");
            sbDebug.append("EndorNo = '" + fpoRetotDto.getEndorNo() + "', ");
            sbDebug.append("RepolicyNo = '" + fpoRetotDto.getRepolicyNo() + "', ");
            sbDebug.append("PolicyNo = '" + fpoRetotDto.getPolicyNo() + "', ");
            sbDebug.append("DangerNo = " + fpoRetotDto.getDangerNo() + ", ");
            sbDebug.append("RiskCode = '" + fpoRetotDto.getRiskCode() + "', ");
            sbDebug.append("Amount = " + fpoRetotDto.getAmount() + ", ");
            sbDebug.append("Premium = " + fpoRetotDto.getPremium() + ", ");
            sbDebug.append("ExchRate = " + fpoRetotDto.getExchRate() + ", ");
            sbDebug.append("TCurrency = '" + fpoRetotDto.getTCurrency() + "', ");
            sbDebug.append("AmountEx = " + fpoRetotDto.getAmountEx() + ", ");
            sbDebug.append("PremiumEx = " + fpoRetotDto.getPremiumEx() + ", ");
            sbDebug.append("Flag = '" + fpoRetotDto.getFlag() + "', ");
            sbDebug.append("AmountChg = " + fpoRetotDto.getAmountChg() + ", ");
            sbDebug.append("PremiumChg = " + fpoRetotDto.getPremiumChg() + " ");
            sbDebug.append("NoTaxPremium = " + fpoRetotDto.getNoTaxPremium() + " ");
            sbDebug.append("TaxFee = " + fpoRetotDto.getTaxFee() + " ");
            sbDebug.append("NoTaxPremiumChg = " + fpoRetotDto.getNoTaxPremiumChg() + " ");
            sbDebug.append("TaxFeeChg = " + fpoRetotDto.getTaxFeeChg() + " ");
            sbDebug.append("NoTaxPremiumEx = " + fpoRetotDto.getNoTaxPremiumEx() + " ");
            sbDebug.append("TaxFeeEx = " + fpoRetotDto.getTaxFeeEx() + " ");
            sbDebug.append("NoTaxPremiumChgEx = " + fpoRetotDto.getNoTaxPremiumChgEx() + " ");
            sbDebug.append("TaxFeeChgEx = " + fpoRetotDto.getTaxFeeChgEx() + " ");
            sbDebug.append("WHERE ");
            sbDebug.append("ReendorNo=").append("'").append(fpoRetotDto.getReendorNo()).append("' AND ");
            sbDebug.append("NoticeNo=").append("'").append(fpoRetotDto.getNoticeNo()).append("' AND ");
            sbDebug.append("SCurrency=").append("'").append(fpoRetotDto.getSCurrency()).append("'");
            logger.debug(sbDebug.toString());
        }
        // The key condition must come last, because its three placeholders take the final indexes
        // 23 to 25 in the bindings below.
        strSql.append("WHERE ");
        strSql.append("ReendorNo = ? And ");
        strSql.append("NoticeNo = ? And ");
        strSql.append("SCurrency = ?");
        dbManager.prepareStatement(strSql.toString());

        // SET values take positions 1 to 22 in SET-list order, and the key values follow at 23, 24
        // and 25 in WHERE order. For example, TaxFeeChgEx is the 22nd SET column and binds at 22.
        // Inserting a SET column shifts every later index, including the key ones.
        dbManager.setString(1, fpoRetotDto.getEndorNo());
        dbManager.setString(2, fpoRetotDto.getRepolicyNo());
        dbManager.setString(3, fpoRetotDto.getPolicyNo());
        dbManager.setInt(4, fpoRetotDto.getDangerNo());
        dbManager.setString(5, fpoRetotDto.getRiskCode());
        dbManager.setDouble(6, fpoRetotDto.getAmount());
        dbManager.setDouble(7, fpoRetotDto.getPremium());
        dbManager.setDouble(8, fpoRetotDto.getExchRate());
        dbManager.setString(9, fpoRetotDto.getTCurrency());
        dbManager.setDouble(10, fpoRetotDto.getAmountEx());
        dbManager.setDouble(11, fpoRetotDto.getPremiumEx());
        dbManager.setString(12, fpoRetotDto.getFlag());
        dbManager.setDouble(13, fpoRetotDto.getAmountChg());
        dbManager.setDouble(14, fpoRetotDto.getPremiumChg());
        dbManager.setDouble(15, fpoRetotDto.getNoTaxPremium());
        dbManager.setDouble(16, fpoRetotDto.getTaxFee());
        dbManager.setDouble(17, fpoRetotDto.getNoTaxPremiumChg());
        dbManager.setDouble(18, fpoRetotDto.getTaxFeeChg());
        dbManager.setDouble(19, fpoRetotDto.getNoTaxPremiumEx());
        dbManager.setDouble(20, fpoRetotDto.getTaxFeeEx());
        dbManager.setDouble(21, fpoRetotDto.getNoTaxPremiumChgEx());
        dbManager.setDouble(22, fpoRetotDto.getTaxFeeChgEx());
        dbManager.setString(23, fpoRetotDto.getReendorNo());
        dbManager.setString(24, fpoRetotDto.getNoticeNo());
        dbManager.setString(25, fpoRetotDto.getSCurrency());
        dbManager.executePreparedUpdate();
    }


    /**
    * 按主键查找一条数据库表记录，找不到时返回null
    * @return FpoRetotDto
    * @exception Exception
    */
    public FpoRetotDto findByPrimaryKey(String reendorNo, String noticeNo,
            String sCurrency) throws Exception {
        // This selects the same 25 columns in the same order as insert, so read indexes 1 to 25
        // line up with insert's binding indexes and with the DTO setters below.
        StringBuffer strSql = new StringBuffer(200);
        strSql.append("SELECT ");
        strSql.append("ReendorNo,");
        strSql.append("EndorNo,");
        strSql.append("RepolicyNo,");
        strSql.append("NoticeNo,");
        strSql.append("PolicyNo,");
        strSql.append("DangerNo,");
        strSql.append("RiskCode,");
        strSql.append("SCurrency,");
        strSql.append("Amount,");
        strSql.append("Premium,");
        strSql.append("ExchRate,");
        strSql.append("TCurrency,");
        strSql.append("AmountEx,");
        strSql.append("PremiumEx,");
        strSql.append("Flag,");
        strSql.append("AmountChg,");
        strSql.append("PremiumChg, ");
        strSql.append("noTaxPremium,");
        strSql.append("taxFee,");
        strSql.append("noTaxPremiumChg,");
        strSql.append("taxFeeChg,");
        strSql.append("noTaxPremiumEx,");
        strSql.append("taxFeeEx,");
        strSql.append("noTaxPremiumChgEx,");
        strSql.append("taxFeeChgEx ");
        strSql.append("FROM FpoRetot ");
        if (logger.isDebugEnabled()) {
            StringBuffer sbDebug = new StringBuffer(strSql.length() * 4);
            sbDebug.append(strSql.toString());
            sbDebug.append("WHERE ");
            sbDebug.append("ReendorNo=").append("'").append(reendorNo).append("' AND ");
            sbDebug.append("NoticeNo=").append("'").append(noticeNo).append("' AND ");
            sbDebug.append("SCurrency=").append("'").append(sCurrency).append("'");
            logger.debug(sbDebug.toString());
        }
        strSql.append("WHERE ");
        strSql.append("ReendorNo = ? And ");
        strSql.append("NoticeNo = ? And ");
        strSql.append("SCurrency = ?");
        dbManager.prepareStatement(strSql.toString());

        dbManager.setString(1, reendorNo);
        dbManager.setString(2, noticeNo);
        dbManager.setString(3, sCurrency);

        // Only the first row is read. If no row matches, fpoRetotDto stays null.
        ResultSet rs = dbManager.executePreparedQuery();
        FpoRetotDto fpoRetotDto = null;
        // Getter types mirror the insert bindings: getInt for index 6, getString for the code,
        // number and currency columns, and getDouble for the amount, premium, rate and tax
        // columns.
        if (rs.next()) {
            fpoRetotDto = new FpoRetotDto();
            fpoRetotDto.setReendorNo(dbManager.getString(rs, 1));
            fpoRetotDto.setEndorNo(dbManager.getString(rs, 2));
            fpoRetotDto.setRepolicyNo(dbManager.getString(rs, 3));
            fpoRetotDto.setNoticeNo(dbManager.getString(rs, 4));
            fpoRetotDto.setPolicyNo(dbManager.getString(rs, 5));
            fpoRetotDto.setDangerNo(dbManager.getInt(rs, 6));
            fpoRetotDto.setRiskCode(dbManager.getString(rs, 7));
            fpoRetotDto.setSCurrency(dbManager.getString(rs, 8));
            fpoRetotDto.setAmount(dbManager.getDouble(rs, 9));
            fpoRetotDto.setPremium(dbManager.getDouble(rs, 10));
            fpoRetotDto.setExchRate(dbManager.getDouble(rs, 11));
            fpoRetotDto.setTCurrency(dbManager.getString(rs, 12));
            fpoRetotDto.setAmountEx(dbManager.getDouble(rs, 13));
            fpoRetotDto.setPremiumEx(dbManager.getDouble(rs, 14));
            fpoRetotDto.setFlag(dbManager.getString(rs, 15));
            fpoRetotDto.setAmountChg(dbManager.getDouble(rs, 16));
            fpoRetotDto.setPremiumChg(dbManager.getDouble(rs, 17));
            fpoRetotDto.setNoTaxPremium(dbManager.getDouble(rs, 18));
            fpoRetotDto.setTaxFee(dbManager.getDouble(rs, 19));
            fpoRetotDto.setNoTaxPremiumChg(dbManager.getDouble(rs, 20));
            fpoRetotDto.setTaxFeeChg(dbManager.getDouble(rs, 21));
            fpoRetotDto.setNoTaxPremiumEx(dbManager.getDouble(rs, 22));
            fpoRetotDto.setTaxFeeEx(dbManager.getDouble(rs, 23));
            fpoRetotDto.setNoTaxPremiumChgEx(dbManager.getDouble(rs, 24));
            fpoRetotDto.setTaxFeeChgEx(dbManager.getDouble(rs, 25));
        } else {
            // A missing row is logged at info level and signalled to the caller only by the null
            // return, not by an exception.
            logger.info("DBFpoRetotBase.findByPrimaryKey() failure!");
        }
        // The result set is closed on both the found and the not-found path before returning.
        rs.close();
        return fpoRetotDto;
    }


    /**
    * 查询符合条件的数据库表记录
    * @param strWhereClause String
    * @exception Exception
    */
    public Collection findByConditions(String strWhereClause, int pageNo,
            int rowsPerPage) throws Exception {
        // strWhereClause is appended word for word after WHERE, with no parameters bound. It must
        // therefore be a complete condition in the database's own SQL syntax, for example 1=1 to
        // read every row.
        StringBuffer strSql = new StringBuffer(200);
        strSql.append("SELECT ");
        strSql.append("ReendorNo,");
        strSql.append("EndorNo,");
        strSql.append("RepolicyNo,");
        strSql.append("NoticeNo,");
        strSql.append("PolicyNo,");
        strSql.append("DangerNo,");
        strSql.append("RiskCode,");
        strSql.append("SCurrency,");
        strSql.append("Amount,");
        strSql.append("Premium,");
        strSql.append("ExchRate,");
        strSql.append("TCurrency,");
        strSql.append("AmountEx,");
        strSql.append("PremiumEx,");
        strSql.append("Flag,");
        strSql.append("AmountChg,");
        strSql.append("PremiumChg, ");
        strSql.append("noTaxPremium,");
        strSql.append("taxFee,");
        strSql.append("noTaxPremiumChg,");
        strSql.append("taxFeeChg,");
        strSql.append("noTaxPremiumEx,");
        strSql.append("taxFeeEx,");
        strSql.append("noTaxPremiumChgEx,");
        strSql.append("taxFeeChgEx ");
        strSql.append("FROM FpoRetot WHERE ");
        strSql.append(strWhereClause);
        if (logger.isDebugEnabled()) {
            logger.debug(strSql.toString());
        }
        // This runs as a plain query on the finished text, unlike the key-based methods, which
        // prepare and bind.
        ResultSet rs = dbManager.executeQuery(strSql.toString());
        // This counts the rows read after any skip, so reading can stop after one page.
        int cursorPosition = 0;
        // Pages are numbered from 1. For pageNo 3 and rowsPerPage 20, locate is passed 40, the
        // number of rows before that page, and pages 0 and 1 skip nothing.
        if (pageNo > 1) {
            dbManager.locate(rs, rowsPerPage * (pageNo - 1));
        }
        // rowsPerPage only sizes the list up front, and it is 0 in the unpaged call. A negative
        // value makes ArrayList throw IllegalArgumentException.
        Collection aFpoRetotSet = new ArrayList(rowsPerPage);
        FpoRetotDto fpoRetotDto = null;
        while (rs.next()) {
            cursorPosition++;
            // With pageNo above 0, the loop breaks on the row after a full page; for rowsPerPage
            // 20, the 21st row read ends the loop uncollected. With pageNo 0 or less, the test is
            // always false and every remaining row is returned.
            if ((pageNo > 0) && (cursorPosition > rowsPerPage)) {
                break;
            }
            // A fresh DTO per row keeps each collected element independent, and the 25 reads
            // follow the same column order as findByPrimaryKey.
            fpoRetotDto = new FpoRetotDto();
            fpoRetotDto.setReendorNo(dbManager.getString(rs, 1));
            fpoRetotDto.setEndorNo(dbManager.getString(rs, 2));
            fpoRetotDto.setRepolicyNo(dbManager.getString(rs, 3));
            fpoRetotDto.setNoticeNo(dbManager.getString(rs, 4));
            fpoRetotDto.setPolicyNo(dbManager.getString(rs, 5));
            fpoRetotDto.setDangerNo(dbManager.getInt(rs, 6));
            fpoRetotDto.setRiskCode(dbManager.getString(rs, 7));
            fpoRetotDto.setSCurrency(dbManager.getString(rs, 8));
            fpoRetotDto.setAmount(dbManager.getDouble(rs, 9));
            fpoRetotDto.setPremium(dbManager.getDouble(rs, 10));
            fpoRetotDto.setExchRate(dbManager.getDouble(rs, 11));
            fpoRetotDto.setTCurrency(dbManager.getString(rs, 12));
            fpoRetotDto.setAmountEx(dbManager.getDouble(rs, 13));
            fpoRetotDto.setPremiumEx(dbManager.getDouble(rs, 14));
            fpoRetotDto.setFlag(dbManager.getString(rs, 15));
            fpoRetotDto.setAmountChg(dbManager.getDouble(rs, 16));
            fpoRetotDto.setPremiumChg(dbManager.getDouble(rs, 17));
            fpoRetotDto.setNoTaxPremium(dbManager.getDouble(rs, 18));
            fpoRetotDto.setTaxFee(dbManager.getDouble(rs, 19));
            fpoRetotDto.setNoTaxPremiumChg(dbManager.getDouble(rs, 20));
            fpoRetotDto.setTaxFeeChg(dbManager.getDouble(rs, 21));
            fpoRetotDto.setNoTaxPremiumEx(dbManager.getDouble(rs, 22));
            fpoRetotDto.setTaxFeeEx(dbManager.getDouble(rs, 23));
            fpoRetotDto.setNoTaxPremiumChgEx(dbManager.getDouble(rs, 24));
            fpoRetotDto.setTaxFeeChgEx(dbManager.getDouble(rs, 25));

            aFpoRetotSet.add(fpoRetotDto);
        }
        // The result set is closed whether the loop ended by break or by running out of rows.
        rs.close();
        return aFpoRetotSet;
    }

    /**
    * 查询符合条件的数据库表记录
    * @param strWhereClause String
    * @exception Exception
    */
    public Collection findByConditions(String strWhereClause) throws Exception {
        // pageNo 0 turns off both the skip and the row limit, so all matching rows are returned,
        // and rowsPerPage 0 only sets the initial list capacity.
        return findByConditions(strWhereClause, 0, 0);
    }

    /**
    * 根据查询条件删除符合条件的数据库表记录
    * @param strWhereClause String
    * @return int
    * @exception Exception
    */
    public int deleteByConditions(String strWhereClause) throws Exception {
        // The condition text is used word for word, as in findByConditions, and the method returns
        // whatever row count dbManager.executeUpdate reports.
        StringBuffer strSql = new StringBuffer(100);
        strSql.append("DELETE FROM FpoRetot WHERE ");
        strSql.append(strWhereClause);
        if (logger.isDebugEnabled()) {
            logger.debug(strSql.toString());
        }
        int rNum = dbManager.executeUpdate(strSql.toString());
        return rNum;
    }

    /**
    * 根据查询条件返回符合条件的记录总数
    * @param strWhereClause String
    * @return int
    * @exception Exception
    */
    public int getCount(String strWhereClause) throws Exception {
        // The initial -1 is never returned, because any path that reaches the return has read the
        // count from the query.
        int rNum = -1;
        StringBuffer strSql = new StringBuffer(100);
        strSql.append("SELECT count(*) FROM FpoRetot WHERE ");
        strSql.append(strWhereClause);
        if (logger.isDebugEnabled()) {
            logger.debug(strSql.toString());
        }
        ResultSet rs = dbManager.executeQuery(strSql.toString());
        // A count(*) query without GROUP BY yields exactly one row, so the cursor is advanced once
        // without checking the result.
        rs.next();

        // Column 1 holds the count, read as int. For example, a condition matched by 7 rows
        // returns 7, and a condition matched by none returns 0.
        rNum = dbManager.getInt(rs, 1);
        rs.close();
        return rNum;
    }
}
