/*
 * Moves rows of the PrpJreinsPayment table to and from PrpJreinsPaymentDto objects through one
 * injected DBManager. insertAll binds every column of each dto and sends them all as one batch.
 * update rewrites all non-key columns of the row matched by accNo, payAccNo, payNo and
 * payRefTimes. findByConditions builds a SELECT from a caller-supplied condition string and copies
 * each result row into a new dto, optionally keeping only one page. Each method depends on the
 * column order in its SQL matching the parameter or result indices used right after it.
 */
package com.sylarix.reins.payment.resource.dtofactory.domain;

import com.sylarix.reins.payment.dto.domain.PrpJreinsPaymentDto;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * <p>Description: 封装PrpJreinsPayment表的基本操作方法。</p>
 */
public class DBPrpJreinsPaymentBase {

    /**
     * Shared by every method. The setX, addBatch and execute calls take no statement argument, so
     * they act on whatever this object last prepared. One method's prepare-bind-execute sequence
     * therefore has to finish before another starts on the same instance.
     */
    protected DBManager dbManager = null;

    /**
     * Keeps the caller's DBManager as given; nothing in this class opens or closes it, so its
     * connection stays under the caller's control.
     */
    public DBPrpJreinsPaymentBase(DBManager dbManager) {
        this.dbManager = dbManager;
    }

    /**
     * 采用批方式插入多条数据
     * @param collection collection
     * @throws Exception
     */
    public void insertAll(Collection collection) throws Exception {
        // Prepared once for the whole batch. The 37 placeholders follow the column list, and the
        // setX indices below must match it one for one; for example, column 29, payAccNo, takes
        // index 29.
        dbManager.prepareStatement("INSERT INTO PrpJreinsPayment (accNo, payNo, payRefTimes, optType, accType, accKind, comCode, treatyNo, sectionNo, treatyName, accPeriod, reinsType, reinsCode, reinsName, uwYear, classCode, riskCode, currency1, planFee, remark, sepeFlag, belongType, settleNo, settleDate, settlerCode, currency2, exchangeRate, payRefFee, payAccNo, treatyType, makeComCode, accDate, createrCode, createDate, settleUnit, operateDate, flag) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
        for (Iterator i = collection.iterator(); i.hasNext();) {
            // Every element must be a PrpJreinsPaymentDto. Any other type throws
            // ClassCastException here, and then the batch is never executed.
            PrpJreinsPaymentDto dto = (PrpJreinsPaymentDto) i.next();
            dbManager.setString(1, dto.getAccNo());
            dbManager.setInt(2, dto.getPayNo());
            dbManager.setInt(3, dto.getPayRefTimes());
            dbManager.setString(4, dto.getOptType());
            dbManager.setString(5, dto.getAccType());
            dbManager.setString(6, dto.getAccKind());
            dbManager.setString(7, dto.getComCode());
            dbManager.setString(8, dto.getTreatyNo());
            dbManager.setString(9, dto.getSectionNo());
            dbManager.setString(10, dto.getTreatyName());
            dbManager.setString(11, dto.getAccPeriod());
            dbManager.setString(12, dto.getReinsType());
            dbManager.setString(13, dto.getReinsCode());
            dbManager.setString(14, dto.getReinsName());
            dbManager.setString(15, dto.getUwYear());
            dbManager.setString(16, dto.getClassCode());
            dbManager.setString(17, dto.getRiskCode());
            dbManager.setString(18, dto.getCurrency1());
            dbManager.setDouble(19, dto.getPlanFee());
            dbManager.setString(20, dto.getRemark());
            dbManager.setString(21, dto.getSepeFlag());
            dbManager.setString(22, dto.getBelongType());
            dbManager.setString(23, dto.getSettleNo());
            dbManager.setDateTime(24, dto.getSettleDate());
            dbManager.setString(25, dto.getSettlerCode());
            dbManager.setString(26, dto.getCurrency2());
            dbManager.setDouble(27, dto.getExchangeRate());
            dbManager.setDouble(28, dto.getPayRefFee());
            dbManager.setString(29, dto.getPayAccNo());
            dbManager.setString(30, dto.getTreatyType());
            dbManager.setString(31, dto.getMakeComCode());
            dbManager.setDateTime(32, dto.getAccDate());
            dbManager.setString(33, dto.getCreaterCode());
            dbManager.setDateTime(34, dto.getCreateDate());
            dbManager.setString(35, dto.getSettleUnit());
            dbManager.setDateTime(36, dto.getOperateDate());
            dbManager.setString(37, dto.getFlag());
            // Queues the current bindings as one row; the next iteration rebinds the same
            // placeholders for the next dto.
            dbManager.addBatch();
        }
        // Runs only after the loop, so nothing is written until every dto in the collection has
        // been bound.
        dbManager.executePreparedUpdateBatch();
    }

    /**
     * 按主键更新一条数据
     * @param dto PrpJreinsPaymentDto
     * @throws Exception
     */
    public void update(PrpJreinsPaymentDto dto) throws Exception {
        // The key columns accNo, payAccNo, payNo and payRefTimes appear only in WHERE, so this
        // method cannot change a row's key. It overwrites all 33 other columns with whatever the
        // dto's getters return, so a partly filled dto overwrites the rest too.
        dbManager.prepareStatement("UPDATE PrpJreinsPayment SET optType = ?, accType = ?, accKind = ?, comCode = ?, treatyNo = ?, sectionNo = ?, treatyName = ?, accPeriod = ?, reinsType = ?, reinsCode = ?, reinsName = ?, uwYear = ?, classCode = ?, riskCode = ?, currency1 = ?, planFee = ?, remark = ?, sepeFlag = ?, belongType = ?, settleNo = ?, settleDate = ?, settlerCode = ?, currency2 = ?, exchangeRate = ?, payRefFee = ?, treatyType = ?, makeComCode = ?, accDate = ?, createrCode = ?, createDate = ?, settleUnit = ?, operateDate = ?, flag = ? WHERE accNo = ? AND payAccNo = ? AND payNo = ? AND payRefTimes = ?");
        dbManager.setString(1, dto.getOptType());
        dbManager.setString(2, dto.getAccType());
        dbManager.setString(3, dto.getAccKind());
        dbManager.setString(4, dto.getComCode());
        dbManager.setString(5, dto.getTreatyNo());
        dbManager.setString(6, dto.getSectionNo());
        dbManager.setString(7, dto.getTreatyName());
        dbManager.setString(8, dto.getAccPeriod());
        dbManager.setString(9, dto.getReinsType());
        dbManager.setString(10, dto.getReinsCode());
        dbManager.setString(11, dto.getReinsName());
        dbManager.setString(12, dto.getUwYear());
        dbManager.setString(13, dto.getClassCode());
        dbManager.setString(14, dto.getRiskCode());
        dbManager.setString(15, dto.getCurrency1());
        dbManager.setDouble(16, dto.getPlanFee());
        dbManager.setString(17, dto.getRemark());
        dbManager.setString(18, dto.getSepeFlag());
        dbManager.setString(19, dto.getBelongType());
        dbManager.setString(20, dto.getSettleNo());
        dbManager.setDateTime(21, dto.getSettleDate());
        dbManager.setString(22, dto.getSettlerCode());
        dbManager.setString(23, dto.getCurrency2());
        dbManager.setDouble(24, dto.getExchangeRate());
        dbManager.setDouble(25, dto.getPayRefFee());
        dbManager.setString(26, dto.getTreatyType());
        dbManager.setString(27, dto.getMakeComCode());
        dbManager.setDateTime(28, dto.getAccDate());
        dbManager.setString(29, dto.getCreaterCode());
        dbManager.setDateTime(30, dto.getCreateDate());
        dbManager.setString(31, dto.getSettleUnit());
        dbManager.setDateTime(32, dto.getOperateDate());
        dbManager.setString(33, dto.getFlag());
        // Indices 34 to 37 bind the WHERE keys in the clause's order: accNo, payAccNo, payNo,
        // payRefTimes.
        dbManager.setString(34, dto.getAccNo());
        dbManager.setString(35, dto.getPayAccNo());
        dbManager.setInt(36, dto.getPayNo());
        dbManager.setInt(37, dto.getPayRefTimes());
        // If no row has the given key, nothing changes and this method raises no error of its own.
        dbManager.executePreparedUpdate();
    }

    /**
     * 按条件查询多条数据
     * @param conditions 查询条件
     * @param pageNo 页号
     * @param rowsPerPage 每页的行数，页号为0时返回全部记录
     * @return Collection
     * @throws Exception
     */
    public Collection findByConditions(String conditions, int pageNo, int rowsPerPage) throws Exception {
        // The conditions text is appended verbatim after WHERE, so the caller supplies a full
        // predicate, e.g. "accNo = 'A1'", or "1=1" for every row. No ORDER BY is added, so a
        // caller needing a stable order across pages has to append one to conditions.
        ResultSet resultSet = dbManager.executeQuery("SELECT accNo, payNo, payRefTimes, optType, accType, accKind, comCode, treatyNo, sectionNo, treatyName, accPeriod, reinsType, reinsCode, reinsName, uwYear, classCode, riskCode, currency1, planFee, remark, sepeFlag, belongType, settleNo, settleDate, settlerCode, currency2, exchangeRate, payRefFee, payAccNo, treatyType, makeComCode, accDate, createrCode, createDate, settleUnit, operateDate, flag FROM PrpJreinsPayment WHERE " + conditions);
        // Pages start at 1. For page 3 with 10 rows per page, locate gets 10 * (3 - 1) = 20, the
        // rows of pages 1 and 2. Page 1 needs no offset.
        if (pageNo > 1) {
            dbManager.locate(resultSet, rowsPerPage * (pageNo - 1));
        }
        // Incremented before the limit check, so the first row past the page is fetched but never
        // copied.
        int count = 0;
        Collection collection = new ArrayList();
        while (resultSet.next()) {
            count++;
            // When pageNo is 0 or negative, the limit is skipped and every remaining row is
            // returned. When pageNo is above 0 and rowsPerPage is 0, the first row already breaks
            // out, giving an empty collection.
            if (pageNo > 0 && count > rowsPerPage) {
                break;
            }
            PrpJreinsPaymentDto dto = new PrpJreinsPaymentDto();
            dto.setAccNo(dbManager.getString(resultSet, 1));
            dto.setPayNo(dbManager.getInt(resultSet, 2));
            dto.setPayRefTimes(dbManager.getInt(resultSet, 3));
            dto.setOptType(dbManager.getString(resultSet, 4));
            dto.setAccType(dbManager.getString(resultSet, 5));
            dto.setAccKind(dbManager.getString(resultSet, 6));
            dto.setComCode(dbManager.getString(resultSet, 7));
            dto.setTreatyNo(dbManager.getString(resultSet, 8));
            dto.setSectionNo(dbManager.getString(resultSet, 9));
            dto.setTreatyName(dbManager.getString(resultSet, 10));
            dto.setAccPeriod(dbManager.getString(resultSet, 11));
            dto.setReinsType(dbManager.getString(resultSet, 12));
            dto.setReinsCode(dbManager.getString(resultSet, 13));
            dto.setReinsName(dbManager.getString(resultSet, 14));
            dto.setUwYear(dbManager.getString(resultSet, 15));
            dto.setClassCode(dbManager.getString(resultSet, 16));
            dto.setRiskCode(dbManager.getString(resultSet, 17));
            dto.setCurrency1(dbManager.getString(resultSet, 18));
            dto.setPlanFee(dbManager.getDouble(resultSet, 19));
            dto.setRemark(dbManager.getString(resultSet, 20));
            dto.setSepeFlag(dbManager.getString(resultSet, 21));
            dto.setBelongType(dbManager.getString(resultSet, 22));
            dto.setSettleNo(dbManager.getString(resultSet, 23));
            dto.setSettleDate(dbManager.getDateTime(resultSet, 13, 24));
            dto.setSettlerCode(dbManager.getString(resultSet, 25));
            dto.setCurrency2(dbManager.getString(resultSet, 26));
            dto.setExchangeRate(dbManager.getDouble(resultSet, 27));
            dto.setPayRefFee(dbManager.getDouble(resultSet, 28));
            dto.setPayAccNo(dbManager.getString(resultSet, 29));
            dto.setTreatyType(dbManager.getString(resultSet, 30));
            dto.setMakeComCode(dbManager.getString(resultSet, 31));
            dto.setAccDate(dbManager.getDateTime(resultSet, 13, 32));
            dto.setCreaterCode(dbManager.getString(resultSet, 33));
            dto.setCreateDate(dbManager.getDateTime(resultSet, 13, 34));
            dto.setSettleUnit(dbManager.getString(resultSet, 35));
            dto.setOperateDate(dbManager.getDateTime(resultSet, 13, 36));
            dto.setFlag(dbManager.getString(resultSet, 37));
            collection.add(dto);
        }
        // The dtos hold values copied out of the rows, so the returned list stays usable after the
        // close. If nothing matches, the list is empty rather than null.
        resultSet.close();
        return collection;
    }

    /**
     * 按条件查询多条数据
     * @param conditions 查询条件
     * @return Collection
     * @throws Exception
     */
    public Collection findByConditions(String conditions) throws Exception {
        // pageNo 0 turns paging off, so the rowsPerPage of 0 is ignored and every matching row is
        // returned.
        return findByConditions(conditions, 0, 0);
    }
}
