/*
 * Maps the FpoItem table to FpoItemDto objects. It supports insert, update, delete and lookup by
 * the two-part key EndorNo plus SerialNo, as well as free-form WHERE queries, counts and deletes.
 * Every method works on the single DBManager given to the constructor, following the same steps:
 * prepare a statement, bind parameters by 1-based position, then execute. Nothing here opens,
 * commits or closes that connection. When debug logging is on, the keyed methods first log a
 * readable copy of their SQL with the values quoted inline, while the statement actually run uses
 * placeholders. The condition-string methods splice the caller's text after WHERE and run it as
 * plain SQL.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FpoItemDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class DBFpoItemBase {
    /**
     * Shared by every method. Parameters are bound on the manager itself after prepareStatement,
     * so each method's prepare, bind and execute sequence relies on no other call preparing a
     * statement in between.
     */
    protected DBManager dbManager = null;
    private static Logger logger = Logger.getLogger(DBFpoItemBase.class);

    public DBFpoItemBase(DBManager dbManager) {
        this.dbManager = dbManager;
    }

    /**
     * Writes all 22 columns, with placeholder N bound to the Nth name in the column list.
     * SerialNo, Deep, Amount, SumAccumulate, Rate, Premium, AmountChg and PremiumChg go in as
     * doubles and the rest as strings. Adding a column means changing the column list, the
     * placeholder count, the debug text and the bindings together.
     */
    public void insert(FpoItemDto fpoItemDto) throws Exception {
        String mainStatement =
                " Insert Into FpoItem ( EndorNo, NoticeNo, PolicyNo, SerialNo, RiskCode, KindCode, ItemName, ItemAddr, Contractor, PostCode, WellType, Deep, Currency, Amount, SumAccumulate, Rate, CalculateFlag, Premium, Nopay, Flag, AmountChg, PremiumChg)";
        String statement = mainStatement + " values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        // The debug text is built only when debug is enabled, which skips 22 concatenations
        // otherwise. Numbers appear quoted in it, unlike the bound values.
        if (logger.isDebugEnabled()) {
            String debugStatement = mainStatement + " values(" +
                               "'" + fpoItemDto.getEndorNo() + "'," +
                               "'" + fpoItemDto.getNoticeNo() + "'," +
                               "'" + fpoItemDto.getPolicyNo() + "'," +
                               "'" + fpoItemDto.getSerialNo() + "'," +
                               "'" + fpoItemDto.getRiskCode() + "'," +
                               "'" + fpoItemDto.getKindCode() + "'," +
                               "'" + fpoItemDto.getItemName() + "'," +
                               "'" + fpoItemDto.getItemAddr() + "'," +
                               "'" + fpoItemDto.getContractor() + "'," +
                               "'" + fpoItemDto.getPostCode() + "'," +
                               "'" + fpoItemDto.getWellType() + "'," +
                               "'" + fpoItemDto.getDeep() + "'," +
                               "'" + fpoItemDto.getCurrency() + "'," +
                               "'" + fpoItemDto.getAmount() + "'," +
                               "'" + fpoItemDto.getSumAccumulate() + "'," +
                               "'" + fpoItemDto.getRate() + "'," +
                               "'" + fpoItemDto.getCalculateFlag() + "'," +
                               "'" + fpoItemDto.getPremium() + "'," +
                               "'" + fpoItemDto.getNopay() + "'," +
                               "'" + fpoItemDto.getFlag() + "'," +
                               "'" + fpoItemDto.getAmountChg() + "'," +
                               "'" + fpoItemDto.getPremiumChg() + "')";

            logger.debug(debugStatement);
        }
        dbManager.prepareStatement(statement);
        dbManager.setString(1, fpoItemDto.getEndorNo());
        dbManager.setString(2, fpoItemDto.getNoticeNo());
        dbManager.setString(3, fpoItemDto.getPolicyNo());
        // SerialNo is a double throughout this class, here and in every key lookup.
        dbManager.setDouble(4, fpoItemDto.getSerialNo());
        dbManager.setString(5, fpoItemDto.getRiskCode());
        dbManager.setString(6, fpoItemDto.getKindCode());
        dbManager.setString(7, fpoItemDto.getItemName());
        dbManager.setString(8, fpoItemDto.getItemAddr());
        dbManager.setString(9, fpoItemDto.getContractor());
        dbManager.setString(10, fpoItemDto.getPostCode());
        dbManager.setString(11, fpoItemDto.getWellType());
        dbManager.setDouble(12, fpoItemDto.getDeep());
        dbManager.setString(13, fpoItemDto.getCurrency());
        dbManager.setDouble(14, fpoItemDto.getAmount());
        dbManager.setDouble(15, fpoItemDto.getSumAccumulate());
        dbManager.setDouble(16, fpoItemDto.getRate());
        dbManager.setString(17, fpoItemDto.getCalculateFlag());
        dbManager.setDouble(18, fpoItemDto.getPremium());
        dbManager.setString(19, fpoItemDto.getNopay());
        dbManager.setString(20, fpoItemDto.getFlag());
        dbManager.setDouble(21, fpoItemDto.getAmountChg());
        dbManager.setDouble(22, fpoItemDto.getPremiumChg());
        // Any failure from the update propagates to the caller, and the success line below is then
        // not logged.
        dbManager.executePreparedUpdate();
        logger.info("DBFpoItemBase.insert() success!");
    }

    /**
     * Inserts each element in iteration order through insert, and an empty collection does
     * nothing. Every element must be an FpoItemDto, or the cast throws ClassCastException. Rows
     * inserted before a failing element are not undone here, so whether the batch is
     * all-or-nothing depends on the caller's handling of dbManager.
     */
    public void insertAll(Collection collection) throws Exception {
        Iterator i = collection.iterator();
        while (i.hasNext()) {
            FpoItemDto fpoItemDto = (FpoItemDto) i.next();
            insert(fpoItemDto);
        }
    }

    /**
     * Removes the rows matching both key parts. SerialNo is compared as a double, so it must equal
     * the stored value, for example 3.0 for serial 3. A key with no rows runs without error,
     * because the update count is ignored.
     */
    public void delete(String endorNo, double serialNo) throws Exception {
        String statement =
                " Delete From FpoItem Where " +
                " EndorNo = ? And " +
                " SerialNo = ?";
        if (logger.isDebugEnabled()) {
            String debugStatement =
                    "Delete From FpoItem Where " +
                    " EndorNo = '" + endorNo + "' And " +
                    " SerialNo = '" + serialNo + "'";
            logger.debug(debugStatement);
        }
        dbManager.prepareStatement(statement);
        dbManager.setString(1, endorNo);
        dbManager.setDouble(2, serialNo);
        dbManager.executePreparedUpdate();
        logger.info("DBFpoItemBase.delete() success!");
    }

    /**
     * Overwrites every non-key column of the row named by the DTO's EndorNo and SerialNo, so this
     * method cannot change the key itself. The binding order differs from insert: the 20 SET
     * values take positions 1 to 20, then EndorNo is bound at 21 and SerialNo at 22 for the WHERE
     * clause. If no row matches, nothing changes and no error is raised.
     */
    public void update(FpoItemDto fpoItemDto) throws Exception {
        String statement =
            " Update FpoItem Set " +
            " NoticeNo = ?, " +
            " PolicyNo = ?, " +
            " RiskCode = ?, " +
            " KindCode = ?, " +
            " ItemName = ?, " +
            " ItemAddr = ?, " +
            " Contractor = ?, " +
            " PostCode = ?, " +
            " WellType = ?, " +
            " Deep = ?, " +
            " Currency = ?, " +
            " Amount = ?, " +
            " SumAccumulate = ?, " +
            " Rate = ?, " +
            " CalculateFlag = ?, " +
            " Premium = ?, " +
            " Nopay = ?, " +
            " Flag = ?, " +
            " AmountChg = ?, " +
            " PremiumChg = ? " +
            " Where " +
            " EndorNo = ? And " +
            " SerialNo = ?";
        if (logger.isDebugEnabled()) {
            String debugStatement =
                    "Update FpoItem Set " +
                    " EndorNo = '" + fpoItemDto.getEndorNo() + "'," +
                    " NoticeNo = '" + fpoItemDto.getNoticeNo() + "'," +
                    " PolicyNo = '" + fpoItemDto.getPolicyNo() + "'," +
                    " SerialNo = '" + fpoItemDto.getSerialNo() + "'," +
                    " RiskCode = '" + fpoItemDto.getRiskCode() + "'," +
                    " KindCode = '" + fpoItemDto.getKindCode() + "'," +
                    " ItemName = '" + fpoItemDto.getItemName() + "'," +
                    " ItemAddr = '" + fpoItemDto.getItemAddr() + "'," +
                    " Contractor = '" + fpoItemDto.getContractor() + "'," +
                    " PostCode = '" + fpoItemDto.getPostCode() + "'," +
                    " WellType = '" + fpoItemDto.getWellType() + "'," +
                    " Deep = '" + fpoItemDto.getDeep() + "'," +
                    " Currency = '" + fpoItemDto.getCurrency() + "'," +
                    " Amount = '" + fpoItemDto.getAmount() + "'," +
                    " SumAccumulate = '" + fpoItemDto.getSumAccumulate() + "'," +
                    " Rate = '" + fpoItemDto.getRate() + "'," +
                    " CalculateFlag = '" + fpoItemDto.getCalculateFlag() + "'," +
                    " Premium = '" + fpoItemDto.getPremium() + "'," +
                    " Nopay = '" + fpoItemDto.getNopay() + "'," +
                    " Flag = '" + fpoItemDto.getFlag() + "'," +
                    " AmountChg = '" + fpoItemDto.getAmountChg() + "'," +
                    " PremiumChg = '" + fpoItemDto.getPremiumChg() + "'" +
                    " Where " +
                    " EndorNo = '" + fpoItemDto.getEndorNo() + "' And " +
                    " SerialNo = '" + fpoItemDto.getSerialNo() + "'";
            logger.debug(debugStatement);
        }
        // Placeholders here must follow the SET order of the statement above, not the column order
        // used by insert.
        dbManager.prepareStatement(statement);
        dbManager.setString(1, fpoItemDto.getNoticeNo());
        dbManager.setString(2, fpoItemDto.getPolicyNo());
        dbManager.setString(3, fpoItemDto.getRiskCode());
        dbManager.setString(4, fpoItemDto.getKindCode());
        dbManager.setString(5, fpoItemDto.getItemName());
        dbManager.setString(6, fpoItemDto.getItemAddr());
        dbManager.setString(7, fpoItemDto.getContractor());
        dbManager.setString(8, fpoItemDto.getPostCode());
        dbManager.setString(9, fpoItemDto.getWellType());
        dbManager.setDouble(10, fpoItemDto.getDeep());
        dbManager.setString(11, fpoItemDto.getCurrency());
        dbManager.setDouble(12, fpoItemDto.getAmount());
        dbManager.setDouble(13, fpoItemDto.getSumAccumulate());
        dbManager.setDouble(14, fpoItemDto.getRate());
        dbManager.setString(15, fpoItemDto.getCalculateFlag());
        dbManager.setDouble(16, fpoItemDto.getPremium());
        dbManager.setString(17, fpoItemDto.getNopay());
        dbManager.setString(18, fpoItemDto.getFlag());
        dbManager.setDouble(19, fpoItemDto.getAmountChg());
        dbManager.setDouble(20, fpoItemDto.getPremiumChg());
        dbManager.setString(21, fpoItemDto.getEndorNo());
        dbManager.setDouble(22, fpoItemDto.getSerialNo());
        dbManager.executePreparedUpdate();
        logger.info("DBFpoItemBase.update() success!");
    }

    /**
     * Returns null when no row has the given key. Otherwise it returns a DTO with all 22 columns
     * copied by position from the SELECT list.
     */
    public FpoItemDto findByPrimaryKey(String endorNo, double serialNo) throws Exception {
        String mainStatement =
                " Select EndorNo, NoticeNo, PolicyNo, SerialNo, RiskCode, KindCode, ItemName, ItemAddr, Contractor, PostCode, WellType, Deep, Currency, Amount, SumAccumulate, Rate, CalculateFlag, Premium, Nopay, Flag, AmountChg, PremiumChg From FpoItem";
        String statement = mainStatement + " Where " +
                " EndorNo = ? And " +
                " SerialNo = ?";
        FpoItemDto fpoItemDto = null;
        if (logger.isDebugEnabled()) {
            String debugStatement = mainStatement + " Where " +
                               " EndorNo = '" + endorNo + "' And " +
                               " SerialNo = '" + serialNo + "'";
            logger.debug(debugStatement);
        }
        dbManager.prepareStatement(statement);
        dbManager.setString(1, endorNo);
        dbManager.setDouble(2, serialNo);
        ResultSet resultSet = dbManager.executePreparedQuery();
        // Only the first row is read, so any further rows sharing the key are ignored.
        if (resultSet.next()) {
            fpoItemDto = new FpoItemDto();
            fpoItemDto.setEndorNo(dbManager.getString(resultSet, 1));
            fpoItemDto.setNoticeNo(dbManager.getString(resultSet, 2));
            fpoItemDto.setPolicyNo(dbManager.getString(resultSet, 3));
            fpoItemDto.setSerialNo(dbManager.getDouble(resultSet, 4));
            fpoItemDto.setRiskCode(dbManager.getString(resultSet, 5));
            fpoItemDto.setKindCode(dbManager.getString(resultSet, 6));
            fpoItemDto.setItemName(dbManager.getString(resultSet, 7));
            fpoItemDto.setItemAddr(dbManager.getString(resultSet, 8));
            fpoItemDto.setContractor(dbManager.getString(resultSet, 9));
            fpoItemDto.setPostCode(dbManager.getString(resultSet, 10));
            fpoItemDto.setWellType(dbManager.getString(resultSet, 11));
            fpoItemDto.setDeep(dbManager.getDouble(resultSet, 12));
            fpoItemDto.setCurrency(dbManager.getString(resultSet, 13));
            fpoItemDto.setAmount(dbManager.getDouble(resultSet, 14));
            fpoItemDto.setSumAccumulate(dbManager.getDouble(resultSet, 15));
            fpoItemDto.setRate(dbManager.getDouble(resultSet, 16));
            fpoItemDto.setCalculateFlag(dbManager.getString(resultSet, 17));
            fpoItemDto.setPremium(dbManager.getDouble(resultSet, 18));
            fpoItemDto.setNopay(dbManager.getString(resultSet, 19));
            fpoItemDto.setFlag(dbManager.getString(resultSet, 20));
            fpoItemDto.setAmountChg(dbManager.getDouble(resultSet, 21));
            fpoItemDto.setPremiumChg(dbManager.getDouble(resultSet, 22));
        }
        resultSet.close();
        logger.info("DBFpoItemBase.findByPrimaryKey() success!");
        return fpoItemDto;
    }

    /**
     * conditions is placed after WHERE unchanged, so it must be a complete SQL predicate, for
     * example 1=1 to match every row. pageNo and rowsPerPage choose the slice of the results that
     * is returned.
     */
    public Collection findByConditions(String conditions, int pageNo, int rowsPerPage) throws Exception {
        String statement =
                "Select EndorNo, NoticeNo, PolicyNo, SerialNo, RiskCode, KindCode, ItemName, ItemAddr, Contractor, PostCode, WellType, Deep, Currency, Amount, SumAccumulate, Rate, CalculateFlag, Premium, Nopay, Flag, AmountChg, PremiumChg From FpoItem Where " +
                conditions;
        logger.debug(statement);
        Collection collection = new ArrayList();
        FpoItemDto fpoItemDto = null;
        // Runs as a plain query, not a prepared one, because the predicate is already part of the
        // text.
        ResultSet resultSet = dbManager.executeQuery(statement);
        int count = 0;
        // For pageNo 3 and rowsPerPage 10, locate is given 20, the number of rows on the earlier
        // pages, and then at most 10 rows are collected, giving rows 21 to 30. pageNo 1 skips
        // nothing.
        if (pageNo > 1) dbManager.locate(resultSet, rowsPerPage * (pageNo - 1));
        while (resultSet.next()) {
            count++;
            // The break comes on row rowsPerPage+1, which is read but not added. With pageNo 0 or
            // less there is neither a skip nor a limit, so every row is returned. With pageNo 1 or
            // more and rowsPerPage 0, the result is empty.
            if (pageNo > 0 && count > rowsPerPage) break;
            fpoItemDto = new FpoItemDto();
            fpoItemDto.setEndorNo(dbManager.getString(resultSet, 1));
            fpoItemDto.setNoticeNo(dbManager.getString(resultSet, 2));
            fpoItemDto.setPolicyNo(dbManager.getString(resultSet, 3));
            fpoItemDto.setSerialNo(dbManager.getDouble(resultSet, 4));
            fpoItemDto.setRiskCode(dbManager.getString(resultSet, 5));
            fpoItemDto.setKindCode(dbManager.getString(resultSet, 6));
            fpoItemDto.setItemName(dbManager.getString(resultSet, 7));
            fpoItemDto.setItemAddr(dbManager.getString(resultSet, 8));
            fpoItemDto.setContractor(dbManager.getString(resultSet, 9));
            fpoItemDto.setPostCode(dbManager.getString(resultSet, 10));
            fpoItemDto.setWellType(dbManager.getString(resultSet, 11));
            fpoItemDto.setDeep(dbManager.getDouble(resultSet, 12));
            fpoItemDto.setCurrency(dbManager.getString(resultSet, 13));
            fpoItemDto.setAmount(dbManager.getDouble(resultSet, 14));
            fpoItemDto.setSumAccumulate(dbManager.getDouble(resultSet, 15));
            fpoItemDto.setRate(dbManager.getDouble(resultSet, 16));
            fpoItemDto.setCalculateFlag(dbManager.getString(resultSet, 17));
            fpoItemDto.setPremium(dbManager.getDouble(resultSet, 18));
            fpoItemDto.setNopay(dbManager.getString(resultSet, 19));
            fpoItemDto.setFlag(dbManager.getString(resultSet, 20));
            fpoItemDto.setAmountChg(dbManager.getDouble(resultSet, 21));
            fpoItemDto.setPremiumChg(dbManager.getDouble(resultSet, 22));
            collection.add(fpoItemDto);
        }
        resultSet.close();
        logger.info("DBFpoItemBase.findByConditions() success!");
        return collection;
    }

    /**
     * Passing pageNo 0 switches off paging, so every matching row comes back and the 0 given for
     * rowsPerPage has no effect.
     */
    public Collection findByConditions(String conditions) throws Exception {
        return findByConditions(conditions, 0, 0);
    }

    /**
     * Deletes every row matching the raw predicate and returns the affected-row count reported by
     * dbManager.executeUpdate. As in findByConditions, the text goes into the SQL unchanged.
     */
    public int deleteByConditions(String conditions) throws Exception {
        String statement = "Delete From FpoItem Where " + conditions;
        logger.debug(statement);
        int count = dbManager.executeUpdate(statement);
        logger.info("DBFpoItemBase.deleteByConditions() success!");
        return count;
    }

    /**
     * Returns count(*) for the raw predicate. The -1 start value is replaced whenever the query
     * and the read succeed.
     */
    public int getCount(String conditions) throws Exception {
        int count = -1;
        String statement = "Select count(*) from FpoItem Where " + conditions;
        logger.debug(statement);
        ResultSet resultSet = dbManager.executeQuery(statement);
        // A count without GROUP BY always yields exactly one row, so a single next() call
        // positions the cursor on it.
        resultSet.next();
        count = dbManager.getInt(resultSet, 1);
        resultSet.close();
        logger.info("DBFpoItemBase.getCount() success!");
        return count;
    }
}
