/*
 * Reads, inserts and deletes rows of the FzPlanDetail table, turning each row into a
 * FzPlanDetailDto through the DBManager held by the base class. The two AccNo lookups build a
 * quoted equality condition and hand it to a condition query. fzXFindByConditions assembles the
 * SELECT, can skip ahead to a page, and reads columns by position in the same order as the INSERT
 * column list. Deletion and insertion call prepareStatement, then the parameter setters, then
 * executePreparedUpdate, in that order.
 */
package com.sylarix.reins.common.resource.dtofactory.domain;

import com.sylarix.reins.common.dto.domain.FzPlanDetailDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Adds AccNo-based lookups, paged reads, deletion and insertion on top of the shared base, using
 * the inherited dbManager field.
 */
public class DBFzPlanDetail extends DBFzPlanDetailBase {

    /**
     * Shared by all instances; its output is built only when debug logging is enabled, so the
     * extra string work costs nothing otherwise.
     */
    private static Logger logger = Logger.getLogger(DBFzPlanDetail.class);

    /**
     * The manager is passed to the base class and reached below as dbManager, so every query here
     * runs on that one connection wrapper.
     */
    public DBFzPlanDetail(DBManager db) {
        super(db);
    }

    /**
     * 按指定条件查询计划明细信息
     *
     * @param strAccNo
     * @return Collection
     */
    public Collection getFzPlanDetailList(String strAccNo) throws Exception {
        // This empty list is only a placeholder; the query result replaces it two lines down.
        Collection objCol = new ArrayList();
        String strCondition = "";
        // Each single quote is doubled so the value stays inside one SQL string literal, so A'B
        // becomes 'A''B'; a null argument becomes the text null through String.valueOf, giving the
        // condition AccNo='null'.
        strCondition += "AccNo" + "=" + "'" + String.valueOf(strAccNo).replace("'", "''") + "'";
        objCol = this.findByConditions(strCondition);
        return objCol;
    }

    /**
     * 按指定条件查询计划明细信息
     *
     * @param strAccNo
     * @return Collection
     */
    public Collection fzXGetFzPlanDetailList(String strAccNo) throws Exception {
        Collection objCol = new ArrayList();
        String strCondition = "";
        strCondition += "AccNo" + "=" + "'" + String.valueOf(strAccNo).replace("'", "''") + "'";
        // Goes through the one-argument overload, which passes 0 for the page and row count, so
        // every matching row comes back.
        objCol = this.fzXFindByConditions(strCondition);
        return objCol;
    }

    /**
     * 分页查询符合条件的FzPlanDetail对象
     *
     * @param strConditions query conditions
     * @param iPageNo       the page number
     * @param iRowsPerPage  the rows per page
     * @return Collection
     */
    public Collection fzXFindByConditions(String strConditions, int iPageNo,
                                          int iRowsPerPage) throws Exception {
        StringBuffer strBufSQL = new StringBuffer(200);

        // The order of these columns fixes the positions 1 to 19 that the reading loop uses, so
        // adding or moving a column means renumbering every getter below.
        strBufSQL.append("SELECT ");
        strBufSQL.append("AccNo,");
        strBufSQL.append("SerialNo,");
        strBufSQL.append("ReinsNo,");
        strBufSQL.append("ItemNo,");
        strBufSQL.append("ItemCode,");
        strBufSQL.append("ItemName,");
        strBufSQL.append("Currency,");
        strBufSQL.append("ItemValue,");
        strBufSQL.append("ItemFlag,");
        strBufSQL.append("CurrNo,");
        strBufSQL.append("SettleNo,");
        strBufSQL.append("ExchRate,");
        strBufSQL.append("CurrencyS,");
        strBufSQL.append("ItemValueS,");
        strBufSQL.append("DueDate,");
        strBufSQL.append("Flag, ");
        strBufSQL.append("RiskCode, ");
        strBufSQL.append("businesstype1, ");
        strBufSQL.append("policytype ");
        strBufSQL.append("FROM FzPlanDetail WHERE ");
        // The condition is appended unchanged after WHERE, so callers must pass a complete,
        // non-empty SQL condition with its values already quoted.
        strBufSQL.append(strConditions);

        if (logger.isDebugEnabled()) {
            logger.debug(strBufSQL.toString());
        }

        ResultSet rst = dbManager.executeQuery(strBufSQL.toString());
        int iRow = 0;
        // Pages count from 1, and the cursor skips the rows of the earlier pages; with 20 rows per
        // page, page 3 skips 20 × 2 = 40 rows and then reads rows 41 to 60.
        if (iPageNo > 1) {
            dbManager.locate(rst, iRowsPerPage * (iPageNo - 1));
        }
        // A negative iRowsPerPage makes this ArrayList constructor throw IllegalArgumentException,
        // so the page size must be zero or more.
        Collection objColl = new ArrayList(iRowsPerPage);
        FzPlanDetailDto objRet = null;
        while (rst.next() == true) {
            iRow++;
            // iRow counts only the rows read after the skip, and the limit applies only when
            // iPageNo is positive, so a page number of 0 returns every remaining row whatever
            // iRowsPerPage is.
            if ((iPageNo > 0) && (iRow > iRowsPerPage)) {
                break;
            }
            objRet = new FzPlanDetailDto();
            // Each getter reads the column at the position given in the SELECT list, so the two
            // must stay in step.
            objRet.setAccNo(dbManager.getString(rst, 1));
            objRet.setSerialNo(dbManager.getInt(rst, 2));
            objRet.setReinsNo(dbManager.getInt(rst, 3));
            objRet.setItemNo(dbManager.getInt(rst, 4));
            objRet.setItemCode(dbManager.getString(rst, 5));
            objRet.setItemName(dbManager.getString(rst, 6));
            objRet.setCurrency(dbManager.getString(rst, 7));
            objRet.setItemValue(dbManager.getDouble(rst, 8));
            objRet.setItemFlag(dbManager.getString(rst, 9));
            objRet.setCurrNo(dbManager.getInt(rst, 10));
            objRet.setSettleNo(dbManager.getString(rst, 11));
            objRet.setExchRate(dbManager.getDouble(rst, 12));
            objRet.setCurrencyS(dbManager.getString(rst, 13));
            objRet.setItemValueS(dbManager.getDouble(rst, 14));
            objRet.setDueDate(dbManager.getDateTime(rst, 13, 15));
            objRet.setFlag(dbManager.getString(rst, 16));
            objRet.setRiskCode(dbManager.getString(rst, 17));
            objRet.setBusinessType1(dbManager.getString(rst, 18));
            objRet.setPolicyType(dbManager.getString(rst, 19));
            objColl.add(objRet);

        }
        rst.close();

        return objColl;
    }

    /**
     * 根据指定条件查询计划明细信息
     *
     * @param strConditions
     * @return Collection
     */
    public Collection fzXFindByConditions(String strConditions) throws Exception {
        // Passing 0 for both values means no rows are skipped and no limit is checked.
        return fzXFindByConditions(strConditions, 0, 0);
    }

    /**
     * 根据计划编号删除计划明细信息
     *
     * @param strAccNo
     */
    public void deleteList(String strAccNo) throws Exception {
        StringBuffer strBuffSQL = new StringBuffer(100);
        strBuffSQL.append("DELETE FROM FzPlanDetail ");


        // The log copy is taken before WHERE is added to the real SQL buffer, so it can append the
        // condition with the value written out, while the executed statement keeps a placeholder.
        if (logger.isDebugEnabled()) {
            StringBuffer strBuffLog = new StringBuffer(strBuffSQL.length() * 4);
            strBuffLog.append(strBuffSQL);
            strBuffLog.append("WHERE ");
            strBuffLog.append("AccNo").append("=").append("'").append(strAccNo).append("' ");
            logger.debug(strBuffLog.toString());
        }
        strBuffSQL.append("WHERE ");
        // The account number is bound as a parameter rather than put into the text, so no quoting
        // is needed, and every row with this AccNo is removed.
        strBuffSQL
                .append("AccNo").append(" = ").append("?");

        dbManager.prepareStatement(strBuffSQL.toString());

        dbManager.setString(1, strAccNo);

        dbManager.executePreparedUpdate();
    }

    /**
     * 将FzPlanDetailDto对象数据插入对应数据库表
     *
     * @param objFzPlanDetailDto
     */
    public void fzXInsert(FzPlanDetailDto objFzPlanDetailDto)
            throws Exception {
        StringBuffer strBuffSQL = new StringBuffer(200);
        strBuffSQL.append("INSERT INTO FzPlanDetail (");
        strBuffSQL.append("AccNo,");
        strBuffSQL.append("SerialNo,");
        strBuffSQL.append("ReinsNo,");
        strBuffSQL.append("ItemNo,");
        strBuffSQL.append("ItemCode,");
        strBuffSQL.append("ItemName,");
        strBuffSQL.append("Currency,");
        strBuffSQL.append("ItemValue,");
        strBuffSQL.append("ItemFlag,");
        strBuffSQL.append("CurrNo,");
        strBuffSQL.append("SettleNo,");
        strBuffSQL.append("ExchRate,");
        strBuffSQL.append("CurrencyS,");
        strBuffSQL.append("ItemValueS,");
        strBuffSQL.append("DueDate,");
        strBuffSQL.append("Flag, ");
        strBuffSQL.append("RiskCode, ");
        strBuffSQL.append("businesstype1, ");
        strBuffSQL.append("policytype ");
        strBuffSQL.append(") ");


        // The logged VALUES text is only for debugging; the statement that runs binds its values
        // through the placeholders below.
        if (logger.isDebugEnabled()) {
            StringBuffer strBuffLog = new StringBuffer(strBuffSQL.length() * 4);
            strBuffLog.append(strBuffSQL);
            strBuffLog.append("VALUES(");
            strBuffLog.append("'").append(objFzPlanDetailDto.getAccNo()).append("',");
            strBuffLog.append("").append(objFzPlanDetailDto.getSerialNo()).append(",");
            strBuffLog.append("").append(objFzPlanDetailDto.getReinsNo()).append(",");
            strBuffLog.append("").append(objFzPlanDetailDto.getItemNo()).append(",");
            strBuffLog.append("'").append(objFzPlanDetailDto.getItemCode()).append("',");
            strBuffLog.append("'").append(objFzPlanDetailDto.getItemName()).append("',");
            strBuffLog.append("'").append(objFzPlanDetailDto.getCurrency()).append("',");
            strBuffLog.append("").append(objFzPlanDetailDto.getItemValue()).append(",");
            strBuffLog.append("'").append(objFzPlanDetailDto.getItemFlag()).append("',");
            strBuffLog.append("").append(objFzPlanDetailDto.getCurrNo()).append(",");
            strBuffLog.append("'").append(objFzPlanDetailDto.getSettleNo()).append("',");
            strBuffLog.append("").append(objFzPlanDetailDto.getExchRate()).append(",");
            strBuffLog.append("'").append(objFzPlanDetailDto.getCurrencyS()).append("',");
            strBuffLog.append("").append(objFzPlanDetailDto.getItemValueS()).append(",");
            strBuffLog.append("'").append(objFzPlanDetailDto.getDueDate()).append("',");
            strBuffLog.append("'").append(objFzPlanDetailDto.getFlag()).append("',");
            strBuffLog.append("'").append(objFzPlanDetailDto.getRiskCode()).append("',");
            strBuffLog.append("'").append(objFzPlanDetailDto.getBusinessType1()).append("')");
            logger.debug(strBuffLog.toString());
        }
        // There is one placeholder for each of the 19 columns listed above, in the same order.
        strBuffSQL.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");

        dbManager.prepareStatement(strBuffSQL.toString());

        // Parameter indices follow the column list, so AccNo is 1 and policytype is 19; a column
        // added to the list needs both a new placeholder and a new setter.
        dbManager.setString(1, objFzPlanDetailDto.getAccNo());
        dbManager.setInt(2, objFzPlanDetailDto.getSerialNo());
        dbManager.setInt(3, objFzPlanDetailDto.getReinsNo());
        dbManager.setInt(4, objFzPlanDetailDto.getItemNo());
        dbManager.setString(5, objFzPlanDetailDto.getItemCode());
        dbManager.setString(6, objFzPlanDetailDto.getItemName());
        dbManager.setString(7, objFzPlanDetailDto.getCurrency());
        dbManager.setDouble(8, objFzPlanDetailDto.getItemValue());
        dbManager.setString(9, objFzPlanDetailDto.getItemFlag());
        dbManager.setInt(10, objFzPlanDetailDto.getCurrNo());
        dbManager.setString(11, objFzPlanDetailDto.getSettleNo());
        dbManager.setDouble(12, objFzPlanDetailDto.getExchRate());
        dbManager.setString(13, objFzPlanDetailDto.getCurrencyS());
        dbManager.setDouble(14, objFzPlanDetailDto.getItemValueS());
        dbManager.setDateTime(15, objFzPlanDetailDto.getDueDate());
        dbManager.setString(16, objFzPlanDetailDto.getFlag());
        dbManager.setString(17, objFzPlanDetailDto.getRiskCode());
        dbManager.setString(18, objFzPlanDetailDto.getBusinessType1());
        dbManager.setString(19, objFzPlanDetailDto.getPolicyType());

        // Runs the statement prepared above with all 19 values bound.
        dbManager.executePreparedUpdate();
    }
}
