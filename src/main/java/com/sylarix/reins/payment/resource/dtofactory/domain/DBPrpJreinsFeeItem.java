/*
 * Reads and writes fee-item rows of PrpJreinsFeeItem through a DBManager that the caller owns. It
 * also runs joined and grouped queries across that table and its parent PrpJreinsFee, the
 * PrpJreinsSubFeeItem/PrpJreinsSubFee pair, and the CP pair PrpJCPreinsFeeItem/PrpJCPreinsFee. The
 * COLUMNS list fixes a 17-column order that setValues binds and getValues reads, so every
 * single-table statement and the joined query depend on that order. Key-based writes use AccNo,
 * PayAccNo, PayNo and ItemNo as the key. Condition-based reads add the caller's text after WHERE
 * and share one page-skipping loop.
 */
package com.sylarix.reins.payment.resource.dtofactory.domain;

import com.sylarix.reins.payment.dto.domain.PrpJreinsFeeItemDto;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * <p>Description: 封装PrpJreinsFeeItem表(分保费用明细)的基本操作方法，以及按账号合并费用、
 * 关联分保费用主表的查询。CP库的明细在PrpJCPreinsFeeItem表中，只更新。</p>
 */
public class DBPrpJreinsFeeItem {

    /**
     * Set by the constructor and never opened or closed here. The caller controls the connection
     * and any transaction around these calls.
     */
    protected DBManager dbManager = null;

    /**
     * Order matters: position n here is placeholder n in setValues and column n in getValues. For
     * example, FtType is 14 in all three, and the joined query keeps the same order.
     */
    private static final String COLUMNS = "AccNo, PayAccNo, PayNo, ItemNo, ItemCode, ItemName, ItemRate, Currency1, "
            + "ItemValue, ItemFlag, ExchangeRate, PlanFeeCNY, Flag, FtType, RiskCode, BusinessType1, PolicyType";

    /** 按账号合并费用时取出的列，fee为费用主表，item为费用明细表 */
    private static final String COLLECTION_COLUMNS = "item.AccNo, item.PayAccNo, item.PayNo, item.ItemNo, item.ItemCode, "
            + "item.Currency1, item.ItemFlag, item.Flag, item.BusinessType1, item.PolicyType, item.RiskCode, "
            + "fee.AccType, fee.OptType, fee.TreatyType, fee.ClassCode, fee.ReinsCode, fee.ComCode, fee.AccPeriod, "
            + "fee.UwYear, fee.FReinsCode, fee.YearMonth";

    public DBPrpJreinsFeeItem(DBManager dbManager) {
        this.dbManager = dbManager;
    }

    /**
     * 插入一条数据
     */
    public void insert(PrpJreinsFeeItemDto dto) throws Exception {
        // Seventeen placeholders, one per COLUMNS entry, filled by setValues.
        dbManager.prepareStatement("INSERT INTO PrpJreinsFeeItem (" + COLUMNS + ") VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
        setValues(dto);
        dbManager.executePreparedUpdate();
    }

    /**
     * 采用批方式插入多条数据
     */
    public void insertAll(Collection collection) throws Exception {
        // One statement is prepared once and reused. Each DTO's values overwrite the parameters,
        // addBatch queues that row, and the whole batch runs in a single
        // executePreparedUpdateBatch at the end. Every element must be a PrpJreinsFeeItemDto;
        // otherwise the cast throws ClassCastException and the batch never runs.
        dbManager.prepareStatement("INSERT INTO PrpJreinsFeeItem (" + COLUMNS + ") VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
        for (Iterator i = collection.iterator(); i.hasNext();) {
            setValues((PrpJreinsFeeItemDto) i.next());
            dbManager.addBatch();
        }
        dbManager.executePreparedUpdateBatch();
    }

    /**
     * 超赔账单的付款通知书明细，与insertAll相同
     */
    public void fzXInsertAll(Collection collection) throws Exception {
        // Delegates unchanged to insertAll, so it writes to PrpJreinsFeeItem in the same single
        // batch.
        insertAll(collection);
    }

    /**
     * 分入临分账单的明细，与insertAll相同
     */
    public void insertAllReinsIn(Collection collection) throws Exception {
        // Also delegates to insertAll: same table, same column order, same batch.
        insertAll(collection);
    }

    /**
     * Binds all 17 parameters in COLUMNS order. insert and insertAll both use it, so they stay in
     * step with the column list.
     */
    private void setValues(PrpJreinsFeeItemDto dto) throws Exception {
        dbManager.setString(1, dto.getAccNo());
        dbManager.setString(2, dto.getPayAccNo());
        dbManager.setInt(3, dto.getPayNo());
        dbManager.setInt(4, dto.getItemNo());
        dbManager.setString(5, dto.getItemCode());
        dbManager.setString(6, dto.getItemName());
        dbManager.setDouble(7, dto.getItemRate());
        dbManager.setString(8, dto.getCurrency1());
        dbManager.setDouble(9, dto.getItemValue());
        dbManager.setString(10, dto.getItemFlag());
        dbManager.setDouble(11, dto.getExchangeRate());
        dbManager.setDouble(12, dto.getPlanFeeCNY());
        dbManager.setString(13, dto.getFlag());
        dbManager.setString(14, dto.getFtType());
        dbManager.setString(15, dto.getRiskCode());
        dbManager.setString(16, dto.getBusinessType1());
        dbManager.setString(17, dto.getPolicyType());
    }

    /**
     * 按主键删除一条数据
     */
    public void delete(String accNo, String payAccNo, int payNo, int itemNo) throws Exception {
        // All four key columns are required. Dropping one would widen the delete to every row
        // sharing the remaining values.
        dbManager.prepareStatement("DELETE FROM PrpJreinsFeeItem WHERE AccNo = ? AND PayAccNo = ? AND PayNo = ? AND ItemNo = ?");
        dbManager.setString(1, accNo);
        dbManager.setString(2, payAccNo);
        dbManager.setInt(3, payNo);
        dbManager.setInt(4, itemNo);
        dbManager.executePreparedUpdate();
    }

    /**
     * 按主键更新一条数据
     */
    public void update(PrpJreinsFeeItemDto dto) throws Exception {
        // Same statement as updateCP, applied to PrpJreinsFeeItem.
        update("PrpJreinsFeeItem", dto);
    }

    /**
     * 按主键更新CP库PrpJCPreinsFeeItem的一条数据
     */
    public void updateCP(PrpJreinsFeeItemDto dto) throws Exception {
        update("PrpJCPreinsFeeItem", dto);
    }

    private void update(String table, PrpJreinsFeeItemDto dto) throws Exception {
        // table is added into the SQL rather than bound, because JDBC placeholders cannot stand
        // for table names; only the two literals from update and updateCP reach it. The four key
        // columns sit in WHERE, and FtType, RiskCode, BusinessType1 and PolicyType are absent from
        // SET, so all eight keep their stored values.
        dbManager.prepareStatement("UPDATE " + table + " SET ItemCode = ?, ItemName = ?, ItemRate = ?, Currency1 = ?, ItemValue = ?, "
                + "ItemFlag = ?, ExchangeRate = ?, PlanFeeCNY = ?, Flag = ? WHERE AccNo = ? AND PayAccNo = ? AND PayNo = ? AND ItemNo = ?");
        dbManager.setString(1, dto.getItemCode());
        dbManager.setString(2, dto.getItemName());
        dbManager.setDouble(3, dto.getItemRate());
        dbManager.setString(4, dto.getCurrency1());
        dbManager.setDouble(5, dto.getItemValue());
        dbManager.setString(6, dto.getItemFlag());
        dbManager.setDouble(7, dto.getExchangeRate());
        dbManager.setDouble(8, dto.getPlanFeeCNY());
        dbManager.setString(9, dto.getFlag());
        dbManager.setString(10, dto.getAccNo());
        dbManager.setString(11, dto.getPayAccNo());
        dbManager.setInt(12, dto.getPayNo());
        dbManager.setInt(13, dto.getItemNo());
        dbManager.executePreparedUpdate();
    }

    /**
     * 按主键查找一条数据
     */
    public PrpJreinsFeeItemDto findByPrimaryKey(String accNo, String payAccNo, int payNo, int itemNo) throws Exception {
        dbManager.prepareStatement("SELECT " + COLUMNS + " FROM PrpJreinsFeeItem WHERE AccNo = ? AND PayAccNo = ? AND PayNo = ? AND ItemNo = ?");
        dbManager.setString(1, accNo);
        dbManager.setString(2, payAccNo);
        dbManager.setInt(3, payNo);
        dbManager.setInt(4, itemNo);
        ResultSet resultSet = dbManager.executePreparedQuery();
        // Returns null when no row has this key. Otherwise the first matching row is mapped by
        // getValues.
        PrpJreinsFeeItemDto dto = null;
        if (resultSet.next()) {
            dto = getValues(resultSet);
        }
        resultSet.close();
        return dto;
    }

    /**
     * 按条件查询多条数据，页号为0时返回全部记录
     */
    public Collection findByConditions(String conditions, int pageNo, int rowsPerPage) throws Exception {
        // query handles paging; pageNo counts from 1, and 0 means no paging.
        return query("SELECT " + COLUMNS + " FROM PrpJreinsFeeItem WHERE " + conditions, pageNo, rowsPerPage);
    }

    public Collection findByConditions(String conditions) throws Exception {
        // Page 0 disables both skip and limit, so all matching rows come back.
        return findByConditions(conditions, 0, 0);
    }

    /**
     * 查询费用明细，并带出分保费用主表上的分出再保人；条件写在明细和主表关联后的结果上
     */
    public Collection findByConditixonsUnionJreinsFee(String conditions) throws Exception {
        // Passing i.FtType carries the item's own FtType through to column 14.
        return joinedItems("PrpJreinsFeeItem", "PrpJreinsFee", "i.FtType", conditions);
    }

    /**
     * 同上，但查询再保账单下的费用明细(PrpJreinsSubFeeItem，没有费用类型)及其主表(PrpJreinsSubFee)
     */
    public Collection findByConditixonsUseJreinsSubFee(String conditions) throws Exception {
        // The literal '' is selected under the FtType alias, so column 14 exists for sub-fee items
        // too and getValues reads the same positions.
        return joinedItems("PrpJreinsSubFeeItem", "PrpJreinsSubFee", "''", conditions);
    }

    private Collection joinedItems(String itemTable, String feeTable, String ftType, String conditions) throws Exception {
        // Item and fee rows are paired on AccNo, PayAccNo and PayNo. FReinsCode from the fee table
        // becomes column 18, after the 17 item columns in COLUMNS order.
        String joined = "SELECT i.AccNo, i.PayAccNo, i.PayNo, i.ItemNo, i.ItemCode, i.ItemName, i.ItemRate, i.Currency1, "
                + "i.ItemValue, i.ItemFlag, i.ExchangeRate, i.PlanFeeCNY, i.Flag, " + ftType + " FtType, i.RiskCode, i.BusinessType1, "
                + "i.PolicyType, f.FReinsCode FROM " + itemTable + " i, " + feeTable + " f "
                + "WHERE i.AccNo = f.AccNo AND i.PayAccNo = f.PayAccNo AND i.PayNo = f.PayNo";
        // Wrapping the join as derived table t lets conditions use bare column names such as
        // FReinsCode or AccNo, with no i. or f. prefix. No paging is applied, so every matching
        // row is returned.
        ResultSet resultSet = dbManager.executeQuery("SELECT * FROM (" + joined + ") t WHERE " + conditions);
        Collection collection = new ArrayList();
        while (resultSet.next()) {
            PrpJreinsFeeItemDto dto = getValues(resultSet);
            // Column 18 is read separately because getValues maps only the first 17 columns.
            dto.setFReinsCode(dbManager.getString(resultSet, 18));
            collection.add(dto);
        }
        resultSet.close();
        return collection;
    }

    /**
     * 按账号合并费用细目档的费用，分页查询；条件可引用PrpJreinsFee和PrpJreinsFeeItem的列
     */
    public Collection queryReinsFeeCollections(String conditions, int pageNo, int rowsPerPage) throws Exception {
        return feeCollections("PrpJreinsFee", "PrpJreinsFeeItem", conditions, pageNo, rowsPerPage);
    }

    /**
     * 报文输出用的合并查询，结果与queryReinsFeeCollections相同
     */
    public Collection queryReinsFeeCollectionsNew(String conditions, int pageNo, int rowsPerPage) throws Exception {
        return queryReinsFeeCollections(conditions, pageNo, rowsPerPage);
    }

    /**
     * CP库：按账号合并费用细目档的费用；条件可引用PrpJCPreinsFee和PrpJCPreinsFeeItem的列
     */
    public Collection queryCPReinsFeeCollections(String conditions, int pageNo, int rowsPerPage) throws Exception {
        return feeCollections("PrpJCPreinsFee", "PrpJCPreinsFeeItem", conditions, pageNo, rowsPerPage);
    }

    private Collection feeCollections(String feeTable, String itemTable, String conditions, int pageNo, int rowsPerPage) throws Exception {
        // Rewrites the item. and fee. prefixes in COLLECTION_COLUMNS as real table names. For
        // example, item.AccNo becomes PrpJreinsFeeItem.AccNo and fee.AccType becomes
        // PrpJreinsFee.AccType. The regexes are case-sensitive, so the capital Fee inside the
        // names inserted by the first pass is not rewritten by the second.
        String columns = COLLECTION_COLUMNS.replaceAll("item\\.", itemTable + ".").replaceAll("fee\\.", feeTable + ".");
        // Rows that agree on all 21 selected columns collapse into one result row carrying
        // SUM(ItemValue), and rows whose ItemValue is 0 are dropped first. conditions is ANDed in
        // before GROUP BY, so it filters rows and cannot refer to the sum. The same columns string
        // feeds both SELECT and GROUP BY, keeping the two lists identical.
        String sql = "SELECT " + columns + ", SUM(" + itemTable + ".ItemValue) FROM " + feeTable + ", " + itemTable
                + " WHERE " + feeTable + ".AccNo = " + itemTable + ".AccNo AND " + feeTable + ".PayAccNo = " + itemTable + ".PayAccNo"
                + " AND " + feeTable + ".PayNo = " + itemTable + ".PayNo AND " + itemTable + ".ItemValue != 0"
                + " AND " + conditions + " GROUP BY " + columns;
        ResultSet resultSet = dbManager.executeQuery(sql);
        // Same paging as query. For pageNo 2 and rowsPerPage 20, locate skips 20 grouped rows, and
        // the loop then returns groups 21 to 40.
        if (pageNo > 1) {
            dbManager.locate(resultSet, rowsPerPage * (pageNo - 1));
        }
        int count = 0;
        Collection collection = new ArrayList();
        while (resultSet.next()) {
            count++;
            if (pageNo > 0 && count > rowsPerPage) {
                break;
            }
            PrpJreinsFeeItemDto dto = new PrpJreinsFeeItemDto();
            // Positions 1 to 21 follow COLLECTION_COLUMNS order. ItemName, ItemRate, ExchangeRate
            // and PlanFeeCNY are not selected and are never set on these DTOs.
            dto.setAccNo(dbManager.getString(resultSet, 1));
            dto.setPayAccNo(dbManager.getString(resultSet, 2));
            dto.setPayNo(dbManager.getInt(resultSet, 3));
            dto.setItemNo(dbManager.getInt(resultSet, 4));
            dto.setItemCode(dbManager.getString(resultSet, 5));
            dto.setCurrency1(dbManager.getString(resultSet, 6));
            dto.setItemFlag(dbManager.getString(resultSet, 7));
            dto.setFlag(dbManager.getString(resultSet, 8));
            dto.setBusinessType1(dbManager.getString(resultSet, 9));
            dto.setPolicyType(dbManager.getString(resultSet, 10));
            dto.setRiskCode(dbManager.getString(resultSet, 11));
            dto.setAccType(dbManager.getString(resultSet, 12));
            dto.setOptType(dbManager.getString(resultSet, 13));
            dto.setTreatyType(dbManager.getString(resultSet, 14));
            dto.setClassCode(dbManager.getString(resultSet, 15));
            dto.setReinsCode(dbManager.getString(resultSet, 16));
            dto.setComCode(dbManager.getString(resultSet, 17));
            dto.setAccPeriod(dbManager.getString(resultSet, 18));
            dto.setUwYear(dbManager.getString(resultSet, 19));
            dto.setFReinsCode(dbManager.getString(resultSet, 20));
            dto.setYearMonth(dbManager.getString(resultSet, 21));
            // Position 22 is the SUM, so ItemValue here holds the group total rather than one
            // item's value.
            dto.setItemValue(dbManager.getDouble(resultSet, 22));
            collection.add(dto);
        }
        resultSet.close();
        return collection;
    }

    /**
     * 按条件删除数据
     */
    public int deleteByConditions(String conditions) throws Exception {
        // Returns the row count from executeUpdate. conditions must be a complete predicate on
        // PrpJreinsFeeItem.
        return dbManager.executeUpdate("DELETE FROM PrpJreinsFeeItem WHERE " + conditions);
    }

    /**
     * 查询满足条件的记录数
     */
    public int getCount(String conditions) throws Exception {
        ResultSet resultSet = dbManager.executeQuery("SELECT count(*) FROM PrpJreinsFeeItem WHERE " + conditions);
        // count(*) with no GROUP BY always returns exactly one row, so next() is not checked.
        resultSet.next();
        int count = dbManager.getInt(resultSet, 1);
        resultSet.close();
        return count;
    }

    /**
     * Shared pager: it skips rowsPerPage × (pageNo − 1) rows, then collects at most rowsPerPage.
     * For example, pageNo 2 with 50 per page returns rows 51 to 100. pageNo 0 or below returns
     * everything.
     */
    private Collection query(String sql, int pageNo, int rowsPerPage) throws Exception {
        ResultSet resultSet = dbManager.executeQuery(sql);
        if (pageNo > 1) {
            dbManager.locate(resultSet, rowsPerPage * (pageNo - 1));
        }
        int count = 0;
        Collection collection = new ArrayList();
        while (resultSet.next()) {
            count++;
            if (pageNo > 0 && count > rowsPerPage) {
                break;
            }
            collection.add(getValues(resultSet));
        }
        resultSet.close();
        return collection;
    }

    /**
     * Reads the first 17 columns in COLUMNS order and ignores any after them, which is why
     * joinedItems can append FReinsCode at 18.
     */
    private PrpJreinsFeeItemDto getValues(ResultSet resultSet) throws Exception {
        PrpJreinsFeeItemDto dto = new PrpJreinsFeeItemDto();
        dto.setAccNo(dbManager.getString(resultSet, 1));
        dto.setPayAccNo(dbManager.getString(resultSet, 2));
        dto.setPayNo(dbManager.getInt(resultSet, 3));
        dto.setItemNo(dbManager.getInt(resultSet, 4));
        dto.setItemCode(dbManager.getString(resultSet, 5));
        dto.setItemName(dbManager.getString(resultSet, 6));
        dto.setItemRate(dbManager.getDouble(resultSet, 7));
        dto.setCurrency1(dbManager.getString(resultSet, 8));
        dto.setItemValue(dbManager.getDouble(resultSet, 9));
        dto.setItemFlag(dbManager.getString(resultSet, 10));
        dto.setExchangeRate(dbManager.getDouble(resultSet, 11));
        dto.setPlanFeeCNY(dbManager.getDouble(resultSet, 12));
        dto.setFlag(dbManager.getString(resultSet, 13));
        dto.setFtType(dbManager.getString(resultSet, 14));
        dto.setRiskCode(dbManager.getString(resultSet, 15));
        dto.setBusinessType1(dbManager.getString(resultSet, 16));
        dto.setPolicyType(dbManager.getString(resultSet, 17));
        return dto;
    }
}
