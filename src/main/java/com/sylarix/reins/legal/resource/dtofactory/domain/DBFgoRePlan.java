/*
 * Reads and writes FgoRePlan rows through the DBManager given at construction, mapping each row to
 * an FgoRePlanDto by column position. certifyNo, classCode, accPeriod and serialNo together select
 * a single row for delete, update and lookup. The later methods form a posting cycle over rows
 * whose accFlag starts with '0'. getLegalTreaty lists the treaties that have such rows in a
 * payDate range, getOLegalRPremium and getOLegalRPayvalue total them per class and currency, and
 * updateForLegalR then sets the first flag character to '1' so those rows drop out of later runs.
 * The totals must therefore be read before the update.
 */
package com.sylarix.reins.legal.resource.dtofactory.domain;

import com.sylarix.reins.legal.dto.domain.FgoRePlanDto;
import com.sylarix.reins.out.dto.domain.FhTreatyDto;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;

/**
 * <p>Description: 封装FgoRePlan表的基本操作方法。</p>
 */
public class DBFgoRePlan {

    /**
     * This is the only state. Every method prepares, binds and executes on it in one sequence, and
     * this class never opens or closes it.
     */
    protected DBManager dbManager = null;

    public DBFgoRePlan(DBManager dbManager) {
        this.dbManager = dbManager;
    }

    /**
     * 插入一条数据
     * @param dto FgoRePlanDto
     * @throws Exception
     */
    public void insert(FgoRePlanDto dto) throws Exception {
        // The placeholders follow the column list, so each set call's index must match its column;
        // for example, serialNo is sixth and binds as a double.
        dbManager.prepareStatement("INSERT INTO FgoRePlan (certifyNo, classCode, payType, uwYear, accPeriod, serialNo, treatyNo, reinsCode, reinsName, currency, payValue, payDate, accFlag, accNo, flag, reinsClassCode) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
        dbManager.setString(1, dto.getCertifyNo());
        dbManager.setString(2, dto.getClassCode());
        dbManager.setString(3, dto.getPayType());
        dbManager.setString(4, dto.getUwYear());
        dbManager.setString(5, dto.getAccPeriod());
        dbManager.setDouble(6, dto.getSerialNo());
        dbManager.setString(7, dto.getTreatyNo());
        dbManager.setString(8, dto.getReinsCode());
        dbManager.setString(9, dto.getReinsName());
        dbManager.setString(10, dto.getCurrency());
        dbManager.setDouble(11, dto.getPayValue());
        dbManager.setDateTime(12, dto.getPayDate());
        dbManager.setString(13, dto.getAccFlag());
        dbManager.setString(14, dto.getAccNo());
        dbManager.setString(15, dto.getFlag());
        dbManager.setString(16, dto.getReinsClassCode());
        dbManager.executePreparedUpdate();
    }

    /**
     * 按主键删除一条数据
     * @throws Exception
     */
    public void delete(String certifyNo, String classCode, String accPeriod, double serialNo) throws Exception {
        // All four key columns must match; serialNo binds as a double, as in insert.
        dbManager.prepareStatement("DELETE FROM FgoRePlan WHERE certifyNo = ? AND classCode = ? AND accPeriod = ? AND serialNo = ?");
        dbManager.setString(1, certifyNo);
        dbManager.setString(2, classCode);
        dbManager.setString(3, accPeriod);
        dbManager.setDouble(4, serialNo);
        dbManager.executePreparedUpdate();
    }

    /**
     * 按主键更新一条数据
     * @param dto FgoRePlanDto
     * @throws Exception
     */
    public void update(FgoRePlanDto dto) throws Exception {
        // Only the twelve non-key columns change, and the dto's key fields pick the row, so
        // changing a key needs a delete followed by an insert. The method does not check how many
        // rows were updated.
        dbManager.prepareStatement("UPDATE FgoRePlan SET payType = ?, uwYear = ?, treatyNo = ?, reinsCode = ?, reinsName = ?, currency = ?, payValue = ?, payDate = ?, accFlag = ?, accNo = ?, flag = ?, reinsClassCode = ? WHERE certifyNo = ? AND classCode = ? AND accPeriod = ? AND serialNo = ?");
        dbManager.setString(1, dto.getPayType());
        dbManager.setString(2, dto.getUwYear());
        dbManager.setString(3, dto.getTreatyNo());
        dbManager.setString(4, dto.getReinsCode());
        dbManager.setString(5, dto.getReinsName());
        dbManager.setString(6, dto.getCurrency());
        dbManager.setDouble(7, dto.getPayValue());
        dbManager.setDateTime(8, dto.getPayDate());
        dbManager.setString(9, dto.getAccFlag());
        dbManager.setString(10, dto.getAccNo());
        dbManager.setString(11, dto.getFlag());
        dbManager.setString(12, dto.getReinsClassCode());
        // The key values bind last, at 13 to 16, in the order of the WHERE clause.
        dbManager.setString(13, dto.getCertifyNo());
        dbManager.setString(14, dto.getClassCode());
        dbManager.setString(15, dto.getAccPeriod());
        dbManager.setDouble(16, dto.getSerialNo());
        dbManager.executePreparedUpdate();
    }

    /**
     * 按主键查找一条数据
     * @return FgoRePlanDto
     * @throws Exception
     */
    public FgoRePlanDto findByPrimaryKey(String certifyNo, String classCode, String accPeriod, double serialNo) throws Exception {
        dbManager.prepareStatement("SELECT certifyNo, classCode, payType, uwYear, accPeriod, serialNo, treatyNo, reinsCode, reinsName, currency, payValue, payDate, accFlag, accNo, flag, reinsClassCode FROM FgoRePlan WHERE certifyNo = ? AND classCode = ? AND accPeriod = ? AND serialNo = ?");
        dbManager.setString(1, certifyNo);
        dbManager.setString(2, classCode);
        dbManager.setString(3, accPeriod);
        dbManager.setDouble(4, serialNo);
        ResultSet resultSet = dbManager.executePreparedQuery();
        FgoRePlanDto dto = null;
        // Only the first match is read; with no match, dto stays null and callers must handle
        // that.
        if (resultSet.next()) {
            dto = new FgoRePlanDto();
            dto.setCertifyNo(dbManager.getString(resultSet, 1));
            dto.setClassCode(dbManager.getString(resultSet, 2));
            dto.setPayType(dbManager.getString(resultSet, 3));
            dto.setUwYear(dbManager.getString(resultSet, 4));
            dto.setAccPeriod(dbManager.getString(resultSet, 5));
            dto.setSerialNo(dbManager.getDouble(resultSet, 6));
            dto.setTreatyNo(dbManager.getString(resultSet, 7));
            dto.setReinsCode(dbManager.getString(resultSet, 8));
            dto.setReinsName(dbManager.getString(resultSet, 9));
            dto.setCurrency(dbManager.getString(resultSet, 10));
            dto.setPayValue(dbManager.getDouble(resultSet, 11));
            dto.setPayDate(dbManager.getDateTime(resultSet, 13, 12));
            dto.setAccFlag(dbManager.getString(resultSet, 13));
            dto.setAccNo(dbManager.getString(resultSet, 14));
            dto.setFlag(dbManager.getString(resultSet, 15));
            dto.setReinsClassCode(dbManager.getString(resultSet, 16));
        }
        resultSet.close();
        return dto;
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
        // conditions is appended after WHERE as given, so it must be a complete, non-empty SQL
        // predicate.
        ResultSet resultSet = dbManager.executeQuery("SELECT certifyNo, classCode, payType, uwYear, accPeriod, serialNo, treatyNo, reinsCode, reinsName, currency, payValue, payDate, accFlag, accNo, flag, reinsClassCode FROM FgoRePlan WHERE " + conditions);
        // Pages count from 1. With pageNo 3 and rowsPerPage 20, locate receives 20 * (3 - 1) = 40,
        // the rows of pages 1 and 2. A pageNo of 0 or 1 starts at the first row, and a negative
        // pageNo acts like 0.
        if (pageNo > 1) {
            dbManager.locate(resultSet, rowsPerPage * (pageNo - 1));
        }
        int count = 0;
        Collection collection = new ArrayList();
        while (resultSet.next()) {
            count++;
            // count includes the row just fetched, so the loop stops on row rowsPerPage + 1 and
            // keeps at most rowsPerPage DTOs. With pageNo 0 there is no limit, while a positive
            // pageNo with rowsPerPage 0 returns an empty collection.
            if (pageNo > 0 && count > rowsPerPage) {
                break;
            }
            FgoRePlanDto dto = new FgoRePlanDto();
            dto.setCertifyNo(dbManager.getString(resultSet, 1));
            dto.setClassCode(dbManager.getString(resultSet, 2));
            dto.setPayType(dbManager.getString(resultSet, 3));
            dto.setUwYear(dbManager.getString(resultSet, 4));
            dto.setAccPeriod(dbManager.getString(resultSet, 5));
            dto.setSerialNo(dbManager.getDouble(resultSet, 6));
            dto.setTreatyNo(dbManager.getString(resultSet, 7));
            dto.setReinsCode(dbManager.getString(resultSet, 8));
            dto.setReinsName(dbManager.getString(resultSet, 9));
            dto.setCurrency(dbManager.getString(resultSet, 10));
            dto.setPayValue(dbManager.getDouble(resultSet, 11));
            dto.setPayDate(dbManager.getDateTime(resultSet, 13, 12));
            dto.setAccFlag(dbManager.getString(resultSet, 13));
            dto.setAccNo(dbManager.getString(resultSet, 14));
            dto.setFlag(dbManager.getString(resultSet, 15));
            dto.setReinsClassCode(dbManager.getString(resultSet, 16));
            collection.add(dto);
        }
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
        // Page 0 skips both the locate and the row limit, so every matching row comes back.
        return findByConditions(conditions, 0, 0);
    }

    /**
     * 按条件删除数据
     * @param conditions 查询条件
     * @return 删除的行数
     * @throws Exception
     */
    public int deleteByConditions(String conditions) throws Exception {
        // Returns the row count from executeUpdate; conditions must be a non-empty predicate, as
        // in findByConditions.
        return dbManager.executeUpdate("DELETE FROM FgoRePlan WHERE " + conditions);
    }

    /**
     * 查询满足条件的记录数
     * @param conditions 查询条件
     * @return 满足条件的记录数
     * @throws Exception
     */
    public int getCount(String conditions) throws Exception {
        ResultSet resultSet = dbManager.executeQuery("SELECT count(*) FROM FgoRePlan WHERE " + conditions);
        // count(*) without GROUP BY yields exactly one row, so a single next() is enough even when
        // nothing matches, which gives 0.
        resultSet.next();
        int count = dbManager.getInt(resultSet, 1);
        resultSet.close();
        return count;
    }

    /**
     * 期间内有未挂账分保费用的合约(每个合约一条)
     */
    public Collection getLegalTreaty(String startDate, String endDate) throws Exception {
        // Returns one row per treaty that has open rows. BETWEEN includes both end dates, and
        // unlike the totals there is no uwYear or payType filter, so a treaty listed here may have
        // no rows for a given year.
        dbManager.prepareStatement("SELECT DISTINCT treatyNo FROM FgoRePlan WHERE payDate BETWEEN ? AND ?"
                + " AND substr(accFlag,1,1) = '0'");
        dbManager.setString(1, startDate);
        dbManager.setString(2, endDate);
        ResultSet resultSet = dbManager.executePreparedQuery();
        Collection fhTreatyList = new ArrayList();
        while (resultSet.next()) {
            // Each FhTreatyDto gets only treatyNo; its other fields keep the values of a new DTO.
            FhTreatyDto fhTreatyDto = new FhTreatyDto();
            fhTreatyDto.setTreatyNo(dbManager.getString(resultSet, 1));
            fhTreatyList.add(fhTreatyDto);
        }
        resultSet.close();
        return fhTreatyList;
    }

    /**
     * 按再保险别、币种汇总合约在期间内未挂账的应分保费(付款类型1)，按币种排序
     */
    public Collection getOLegalRPremium(String treatyNo, String uwYear, String startDate, String endDate,
            DBManager dbManager) throws Exception {
        // This is the premium side of the cycle, with payType '1'; getOLegalRPayvalue differs only
        // by passing '2'.
        return sumByClass("1", treatyNo, uwYear, startDate, endDate);
    }

    /**
     * 按再保险别、币种汇总合约在期间内未挂账的应转摊赔款(付款类型2)，按币种排序
     */
    public Collection getOLegalRPayvalue(String treatyNo, String uwYear, String startDate, String endDate,
            DBManager dbManager) throws Exception {
        return sumByClass("2", treatyNo, uwYear, startDate, endDate);
    }

    /**
     * Totals the open rows of one treaty, year and payType within the payDate range, giving one
     * row per reinsClassCode and currency pair. For example, open rows (A, USD, 100), (A, USD, 50)
     * and (B, EUR, 30) give (B, EUR, 30) and then (A, USD, 150), sorted by currency first and then
     * by class.
     */
    private Collection sumByClass(String payType, String treatyNo, String uwYear, String startDate, String endDate)
            throws Exception {
        dbManager.prepareStatement("SELECT reinsClassCode, currency, SUM(payValue) FROM FgoRePlan WHERE treatyNo = ?"
                + " AND uwYear = ? AND payType = ? AND payDate BETWEEN ? AND ? AND substr(accFlag,1,1) = '0'"
                + " GROUP BY reinsClassCode, currency ORDER BY currency, reinsClassCode");
        dbManager.setString(1, treatyNo);
        dbManager.setString(2, uwYear);
        dbManager.setString(3, payType);
        dbManager.setString(4, startDate);
        dbManager.setString(5, endDate);
        ResultSet resultSet = dbManager.executePreparedQuery();
        Collection collection = new ArrayList();
        while (resultSet.next()) {
            // Each result DTO holds only the class, the currency and the sum in payValue; no key
            // fields are set.
            FgoRePlanDto dto = new FgoRePlanDto();
            dto.setReinsClassCode(dbManager.getString(resultSet, 1));
            dto.setCurrency(dbManager.getString(resultSet, 2));
            dto.setPayValue(dbManager.getDouble(resultSet, 3));
            collection.add(dto);
        }
        resultSet.close();
        return collection;
    }

    /**
     * 合约在期间内的分保费用挂账后，把账单标志第一位置为1
     */
    public void updateForLegalR(String uwYear, String treatyNo, String startDate, String endDate) throws Exception {
        // The new flag is '1' plus the old second character, so '01' becomes '11' and anything
        // past the second character is dropped. Only rows whose flag starts with '0' change. There
        // is no payType filter, so premium and claim rows in the range are closed together.
        dbManager.prepareStatement("UPDATE FgoRePlan SET accFlag = '1' || substr(accFlag,2,1) WHERE treatyNo = ?"
                + " AND uwYear = ? AND payDate BETWEEN ? AND ? AND substr(accFlag,1,1) = '0'");
        // treatyNo binds first even though uwYear is the method's first parameter; callers pass
        // the two in the method's order.
        dbManager.setString(1, treatyNo);
        dbManager.setString(2, uwYear);
        dbManager.setString(3, startDate);
        dbManager.setString(4, endDate);
        dbManager.executePreparedUpdate();
    }
}
