/*
 * Moves rows of the PrpJreinsSubFee table to and from PrpJreinsSubFeeDto objects through one
 * injected DBManager. The table has 42 columns. Its amounts (planFee, exchangeRate, planFeeCNY,
 * payRefFee, realPayRefFee) are bound and read as doubles, payNo as an int and the date columns as
 * date-times. insertAll batches whole rows. update rewrites every non-key column of the row
 * matched by reinsAccNo, accNo, payAccNo and payNo. findByConditions reads rows matching a
 * caller-written predicate, optionally one page at a time. In every method the SQL column order
 * and the numeric indices must stay aligned.
 */
package com.sylarix.reins.payment.resource.dtofactory.domain;

import com.sylarix.reins.payment.dto.domain.PrpJreinsSubFeeDto;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * <p>Description: 封装PrpJreinsSubFee表的基本操作方法。</p>
 */
public class DBPrpJreinsSubFeeBase {

    /**
     * Holds the single DBManager all methods use. Because binding and execution calls carry no
     * statement reference, they act on the statement this object last prepared, so calls on one
     * instance must not overlap.
     */
    protected DBManager dbManager = null;

    /**
     * Only stores the given manager; this class never opens or closes its connection.
     */
    public DBPrpJreinsSubFeeBase(DBManager dbManager) {
        this.dbManager = dbManager;
    }

    /**
     * 采用批方式插入多条数据
     * @param collection collection
     * @throws Exception
     */
    public void insertAll(Collection collection) throws Exception {
        // One prepared statement serves the whole collection. reinsAccNo is the last of the 42
        // columns, so it takes index 42, while accNo, payAccNo and payNo take 1 to 3.
        dbManager.prepareStatement("INSERT INTO PrpJreinsSubFee (accNo, payAccNo, payNo, optType, accType, accKind, comCode, treatyType, treatyNo, sectionNo, treatyName, accPeriod, reinsType, reinsCode, reinsName, uwYear, classCode, riskCode, currency1, planFee, remark, sepeFlag, makeComCode, accDate, createrCode, createDate, belongType, centerCode, branchCode, accBookType, accBookCode, yearMonth, voucherNo, exchangeRate, planFeeCNY, payRefFee, realPayRefFee, flag, fReinsCode, fReinsName, businessType1, reinsAccNo) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
        for (Iterator i = collection.iterator(); i.hasNext();) {
            // An element of any other type throws ClassCastException here, and then
            // executePreparedUpdateBatch is never reached.
            PrpJreinsSubFeeDto dto = (PrpJreinsSubFeeDto) i.next();
            // Indices follow the INSERT column list exactly. Adding or moving a column means
            // renumbering every later index here, in update and in the SELECT reader.
            dbManager.setString(1, dto.getAccNo());
            dbManager.setString(2, dto.getPayAccNo());
            dbManager.setInt(3, dto.getPayNo());
            dbManager.setString(4, dto.getOptType());
            dbManager.setString(5, dto.getAccType());
            dbManager.setString(6, dto.getAccKind());
            dbManager.setString(7, dto.getComCode());
            dbManager.setString(8, dto.getTreatyType());
            dbManager.setString(9, dto.getTreatyNo());
            dbManager.setString(10, dto.getSectionNo());
            dbManager.setString(11, dto.getTreatyName());
            dbManager.setString(12, dto.getAccPeriod());
            dbManager.setString(13, dto.getReinsType());
            dbManager.setString(14, dto.getReinsCode());
            dbManager.setString(15, dto.getReinsName());
            dbManager.setString(16, dto.getUwYear());
            dbManager.setString(17, dto.getClassCode());
            dbManager.setString(18, dto.getRiskCode());
            dbManager.setString(19, dto.getCurrency1());
            dbManager.setDouble(20, dto.getPlanFee());
            dbManager.setString(21, dto.getRemark());
            dbManager.setString(22, dto.getSepeFlag());
            dbManager.setString(23, dto.getMakeComCode());
            dbManager.setDateTime(24, dto.getAccDate());
            dbManager.setString(25, dto.getCreaterCode());
            dbManager.setDateTime(26, dto.getCreateDate());
            dbManager.setString(27, dto.getBelongType());
            dbManager.setString(28, dto.getCenterCode());
            dbManager.setString(29, dto.getBranchCode());
            dbManager.setString(30, dto.getAccBookType());
            dbManager.setString(31, dto.getAccBookCode());
            dbManager.setString(32, dto.getYearMonth());
            dbManager.setString(33, dto.getVoucherNo());
            dbManager.setDouble(34, dto.getExchangeRate());
            dbManager.setDouble(35, dto.getPlanFeeCNY());
            dbManager.setDouble(36, dto.getPayRefFee());
            dbManager.setDouble(37, dto.getRealPayRefFee());
            dbManager.setString(38, dto.getFlag());
            dbManager.setString(39, dto.getFReinsCode());
            dbManager.setString(40, dto.getFReinsName());
            dbManager.setString(41, dto.getBusinessType1());
            dbManager.setString(42, dto.getReinsAccNo());
            // Queues this dto's values; the placeholders are then rebound for the next element.
            dbManager.addBatch();
        }
        // Sent once after the loop, so no row is written until all dtos are bound.
        dbManager.executePreparedUpdateBatch();
    }

    /**
     * 按主键更新一条数据
     * @param dto PrpJreinsSubFeeDto
     * @throws Exception
     */
    public void update(PrpJreinsSubFeeDto dto) throws Exception {
        // reinsAccNo, accNo, payAccNo and payNo appear only in WHERE, so a key can't be changed
        // through this method. Every one of the 38 other columns is overwritten from the dto's
        // getters, including ones the caller never set.
        dbManager.prepareStatement("UPDATE PrpJreinsSubFee SET optType = ?, accType = ?, accKind = ?, comCode = ?, treatyType = ?, treatyNo = ?, sectionNo = ?, treatyName = ?, accPeriod = ?, reinsType = ?, reinsCode = ?, reinsName = ?, uwYear = ?, classCode = ?, riskCode = ?, currency1 = ?, planFee = ?, remark = ?, sepeFlag = ?, makeComCode = ?, accDate = ?, createrCode = ?, createDate = ?, belongType = ?, centerCode = ?, branchCode = ?, accBookType = ?, accBookCode = ?, yearMonth = ?, voucherNo = ?, exchangeRate = ?, planFeeCNY = ?, payRefFee = ?, realPayRefFee = ?, flag = ?, fReinsCode = ?, fReinsName = ?, businessType1 = ? WHERE reinsAccNo = ? AND accNo = ? AND payAccNo = ? AND payNo = ?");
        // The SET values take indices 1 to 38 in clause order. Here treatyType comes fifth, unlike
        // its place in the INSERT list.
        dbManager.setString(1, dto.getOptType());
        dbManager.setString(2, dto.getAccType());
        dbManager.setString(3, dto.getAccKind());
        dbManager.setString(4, dto.getComCode());
        dbManager.setString(5, dto.getTreatyType());
        dbManager.setString(6, dto.getTreatyNo());
        dbManager.setString(7, dto.getSectionNo());
        dbManager.setString(8, dto.getTreatyName());
        dbManager.setString(9, dto.getAccPeriod());
        dbManager.setString(10, dto.getReinsType());
        dbManager.setString(11, dto.getReinsCode());
        dbManager.setString(12, dto.getReinsName());
        dbManager.setString(13, dto.getUwYear());
        dbManager.setString(14, dto.getClassCode());
        dbManager.setString(15, dto.getRiskCode());
        dbManager.setString(16, dto.getCurrency1());
        dbManager.setDouble(17, dto.getPlanFee());
        dbManager.setString(18, dto.getRemark());
        dbManager.setString(19, dto.getSepeFlag());
        dbManager.setString(20, dto.getMakeComCode());
        dbManager.setDateTime(21, dto.getAccDate());
        dbManager.setString(22, dto.getCreaterCode());
        dbManager.setDateTime(23, dto.getCreateDate());
        dbManager.setString(24, dto.getBelongType());
        dbManager.setString(25, dto.getCenterCode());
        dbManager.setString(26, dto.getBranchCode());
        dbManager.setString(27, dto.getAccBookType());
        dbManager.setString(28, dto.getAccBookCode());
        dbManager.setString(29, dto.getYearMonth());
        dbManager.setString(30, dto.getVoucherNo());
        dbManager.setDouble(31, dto.getExchangeRate());
        dbManager.setDouble(32, dto.getPlanFeeCNY());
        dbManager.setDouble(33, dto.getPayRefFee());
        dbManager.setDouble(34, dto.getRealPayRefFee());
        dbManager.setString(35, dto.getFlag());
        dbManager.setString(36, dto.getFReinsCode());
        dbManager.setString(37, dto.getFReinsName());
        dbManager.setString(38, dto.getBusinessType1());
        // Indices 39 to 42 bind the WHERE keys in the clause's order, which starts with reinsAccNo
        // and not with accNo as the INSERT does.
        dbManager.setString(39, dto.getReinsAccNo());
        dbManager.setString(40, dto.getAccNo());
        dbManager.setString(41, dto.getPayAccNo());
        dbManager.setInt(42, dto.getPayNo());
        // Executes one statement. A key with no matching row changes nothing, and this method does
        // not check the affected count.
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
        // conditions is concatenated straight after WHERE, so it must be a complete predicate,
        // e.g. "payNo = 1", or "1=1" for all rows. No ORDER BY is added, so callers that page
        // through results should put their own ordering at the end of conditions.
        ResultSet resultSet = dbManager.executeQuery("SELECT accNo, payAccNo, payNo, optType, accType, accKind, comCode, treatyType, treatyNo, sectionNo, treatyName, accPeriod, reinsType, reinsCode, reinsName, uwYear, classCode, riskCode, currency1, planFee, remark, sepeFlag, makeComCode, accDate, createrCode, createDate, belongType, centerCode, branchCode, accBookType, accBookCode, yearMonth, voucherNo, exchangeRate, planFeeCNY, payRefFee, realPayRefFee, flag, fReinsCode, fReinsName, businessType1, reinsAccNo FROM PrpJreinsSubFee WHERE " + conditions);
        // For page 2 with 25 rows per page, locate gets 25 * (2 - 1) = 25, the rows of page 1.
        // Page 1 and pageNo 0 start from the first row.
        if (pageNo > 1) {
            dbManager.locate(resultSet, rowsPerPage * (pageNo - 1));
        }
        // Counts rows fetched for this page, including the one that ends it.
        int count = 0;
        Collection collection = new ArrayList();
        while (resultSet.next()) {
            count++;
            // With rowsPerPage 25, the 26th fetched row makes count 26 and stops the loop before a
            // dto is built. When pageNo is 0 or below, the check never fires and all remaining
            // rows are read. When pageNo is positive and rowsPerPage is 0, the result is empty.
            if (pageNo > 0 && count > rowsPerPage) {
                break;
            }
            // A fresh dto per row, so the list entries share no state.
            PrpJreinsSubFeeDto dto = new PrpJreinsSubFeeDto();
            dto.setAccNo(dbManager.getString(resultSet, 1));
            dto.setPayAccNo(dbManager.getString(resultSet, 2));
            dto.setPayNo(dbManager.getInt(resultSet, 3));
            dto.setOptType(dbManager.getString(resultSet, 4));
            dto.setAccType(dbManager.getString(resultSet, 5));
            dto.setAccKind(dbManager.getString(resultSet, 6));
            dto.setComCode(dbManager.getString(resultSet, 7));
            dto.setTreatyType(dbManager.getString(resultSet, 8));
            dto.setTreatyNo(dbManager.getString(resultSet, 9));
            dto.setSectionNo(dbManager.getString(resultSet, 10));
            dto.setTreatyName(dbManager.getString(resultSet, 11));
            dto.setAccPeriod(dbManager.getString(resultSet, 12));
            dto.setReinsType(dbManager.getString(resultSet, 13));
            dto.setReinsCode(dbManager.getString(resultSet, 14));
            dto.setReinsName(dbManager.getString(resultSet, 15));
            dto.setUwYear(dbManager.getString(resultSet, 16));
            dto.setClassCode(dbManager.getString(resultSet, 17));
            dto.setRiskCode(dbManager.getString(resultSet, 18));
            dto.setCurrency1(dbManager.getString(resultSet, 19));
            dto.setPlanFee(dbManager.getDouble(resultSet, 20));
            dto.setRemark(dbManager.getString(resultSet, 21));
            dto.setSepeFlag(dbManager.getString(resultSet, 22));
            dto.setMakeComCode(dbManager.getString(resultSet, 23));
            // accDate and createDate sit at 24 and 26 here; their positions differ from the
            // Payment table's SELECT, so indices cannot be copied between the two classes.
            dto.setAccDate(dbManager.getDateTime(resultSet, 13, 24));
            dto.setCreaterCode(dbManager.getString(resultSet, 25));
            dto.setCreateDate(dbManager.getDateTime(resultSet, 13, 26));
            dto.setBelongType(dbManager.getString(resultSet, 27));
            dto.setCenterCode(dbManager.getString(resultSet, 28));
            dto.setBranchCode(dbManager.getString(resultSet, 29));
            dto.setAccBookType(dbManager.getString(resultSet, 30));
            dto.setAccBookCode(dbManager.getString(resultSet, 31));
            dto.setYearMonth(dbManager.getString(resultSet, 32));
            dto.setVoucherNo(dbManager.getString(resultSet, 33));
            dto.setExchangeRate(dbManager.getDouble(resultSet, 34));
            dto.setPlanFeeCNY(dbManager.getDouble(resultSet, 35));
            dto.setPayRefFee(dbManager.getDouble(resultSet, 36));
            dto.setRealPayRefFee(dbManager.getDouble(resultSet, 37));
            dto.setFlag(dbManager.getString(resultSet, 38));
            dto.setFReinsCode(dbManager.getString(resultSet, 39));
            dto.setFReinsName(dbManager.getString(resultSet, 40));
            dto.setBusinessType1(dbManager.getString(resultSet, 41));
            // reinsAccNo, a key column, comes last at index 42, matching its place in the SELECT
            // list.
            dto.setReinsAccNo(dbManager.getString(resultSet, 42));
            collection.add(dto);
        }
        // The list is returned after the close and holds only copied values. A condition that
        // matches nothing gives an empty list, never null.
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
        // Passing pageNo 0 turns paging off, so the rowsPerPage argument of 0 has no effect and
        // all matching rows come back.
        return findByConditions(conditions, 0, 0);
    }
}
