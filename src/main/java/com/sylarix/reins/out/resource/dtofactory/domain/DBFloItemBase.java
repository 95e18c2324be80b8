/*
 * Maps rows of the FloItem table to and from FloItemDto objects through a DBManager supplied by
 * the caller. The write methods (insert, update and delete) prepare a statement, bind values to it
 * by position and run it as an update. The read methods build one FloItemDto per row by reading
 * the fifteen columns in the same order as the select list. Each method calls prepareStatement,
 * then the setters, then the execute call, all on the one shared dbManager field. The
 * condition-based methods put the caller's text after "Where" exactly as given.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FloItemDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/*
 * <p>ClassName: FloItemBase </p>
 * <p>Description: DB层的映射类 </p>
 * @Database: FloItem
 */
public class DBFloItemBase {
    /** 连接对象 */
    protected DBManager dbManager = null;
    /** 日志记录对象 */
    private static Logger logger = Logger.getLogger(DBFloItemBase.class);

    /**
     * The DBManager is stored and never opened, committed or closed by this class, so connection
     * and transaction handling stay with the caller.
     */
    public DBFloItemBase(DBManager pDBManager) {
        dbManager = pDBManager;
    }

    /**
     * 增加一条新纪录
     * 
     * @param aFloItemDto dto对象
     * @throws Exception 一般异常
     */
    public void insert(FloItemDto aFloItemDto) throws Exception {
        // prepare SQL statement
        String mainStatement = " Insert Into FloItem ( ClaimNo, PayNo,"
                + " CompensateNo, PolicyNo, SerialNo," + " RiskCode, KindCode, ItemName,"
                + " PlaneType, RegistNo, Currency," + " Pay, Nopay, Remarks," + " Flag)";
        // There are fifteen placeholders, one for each column in mainStatement and in the same
        // order, so the setter indexes below must follow that column list.
        String statement = mainStatement + " values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

        // The guard means the long debug string is built only when debug logging is on. The string
        // places the values inline in quotes so it can be read, and it is never executed.
        if (logger.isDebugEnabled()) {
            String debugStatement = mainStatement + " values(" + "'" + aFloItemDto.getClaimNo()
                    + "'," + "'" + aFloItemDto.getPayNo() + "'," + "'"
                    + aFloItemDto.getCompensateNo() + "'," + "'" + aFloItemDto.getPolicyNo() + "',"
                    + "'" + aFloItemDto.getSerialNo() + "'," + "'" + aFloItemDto.getRiskCode()
                    + "'," + "'" + aFloItemDto.getKindCode() + "'," + "'"
                    + aFloItemDto.getItemName() + "'," + "'" + aFloItemDto.getPlaneType() + "',"
                    + "'" + aFloItemDto.getRegistNo() + "'," + "'" + aFloItemDto.getCurrency()
                    + "'," + "'" + aFloItemDto.getPay() + "'," + "'" + aFloItemDto.getNopay() + "',"
                    + "'" + aFloItemDto.getRemarks() + "'," + "'" + aFloItemDto.getFlag() + "'" + ")";

            logger.debug(debugStatement);
        }
        // set parameters
        dbManager.prepareStatement(statement);
        // The indexes follow the column list: 1 is ClaimNo through 15 is Flag. The numeric columns
        // SerialNo (5), Pay (12) and Nopay (13) use setDouble and all other columns use setString.
        dbManager.setString(1, aFloItemDto.getClaimNo());
        dbManager.setString(2, aFloItemDto.getPayNo());
        dbManager.setString(3, aFloItemDto.getCompensateNo());
        dbManager.setString(4, aFloItemDto.getPolicyNo());
        dbManager.setDouble(5, aFloItemDto.getSerialNo());
        dbManager.setString(6, aFloItemDto.getRiskCode());
        dbManager.setString(7, aFloItemDto.getKindCode());
        dbManager.setString(8, aFloItemDto.getItemName());
        dbManager.setString(9, aFloItemDto.getPlaneType());
        dbManager.setString(10, aFloItemDto.getRegistNo());
        dbManager.setString(11, aFloItemDto.getCurrency());
        dbManager.setDouble(12, aFloItemDto.getPay());
        dbManager.setDouble(13, aFloItemDto.getNopay());
        dbManager.setString(14, aFloItemDto.getRemarks());
        dbManager.setString(15, aFloItemDto.getFlag());

        // execute and return
        dbManager.executePreparedUpdate();
        // This success line is reached only if executePreparedUpdate returns; any exception passes
        // to the caller before it.
        logger.info("DBFloItemBase.insert() success!");
    }

    /**
     * 增加一批新纪录
     * 
     * @param collection FloItemDtos Collection对象
     * @throws Exception 一般异常
     */
    public void insertAll(Collection collection) throws Exception {
        // Each element is inserted by its own insert call, in iteration order. An empty collection
        // runs no statements. An element that is not a FloItemDto throws ClassCastException at the
        // cast, and any failure stops the loop with the earlier rows already sent.
        Iterator i = collection.iterator();
        while (i.hasNext()) {
            FloItemDto aFloItemDto = (FloItemDto) i.next();
            insert(aFloItemDto);
        }
    }

    /**
     * 删除该纪录
     * 
     * @param claimNo String
     * @param serialNo double
     * @throws Exception 一般异常
     */
    public void delete(String claimNo, double serialNo) throws Exception {
        // prepare SQL statement
        String statement = " Delete From FloItem Where "
                + " ClaimNo = ? And " + " SerialNo = ?";

        if (logger.isDebugEnabled()) {
            String debugStatement = "Delete From FloItem Where " + " ClaimNo = " + "'" + claimNo
                    + "'" + " And "
                    + " SerialNo = " + "'" + serialNo + "'";
            logger.debug(debugStatement);
        }
        // set parameters
        dbManager.prepareStatement(statement);
        // ClaimNo and SerialNo are bound in placeholder order. This same pair is the key used by
        // update and findByPrimaryKey.
        dbManager.setString(1, claimNo);
        dbManager.setDouble(2, serialNo);

        // execute and return
        dbManager.executePreparedUpdate();
        logger.info("DBFloItemBase.delete() success!");
    }

    /**
     * 更新数据
     * 
     * @param aFloItemDto dto对象
     * @throws Exception 一般异常
     */
    public void update(FloItemDto aFloItemDto) throws Exception {
        // prepare SQL statement
        String statement = " Update FloItem Set" + " PayNo = ?," + " CompensateNo = ?,"
                + " PolicyNo = ?," + " RiskCode = ?," + " KindCode = ?,"
                + " ItemName = ?," + " PlaneType = ?," + " RegistNo = ?,"
                + " Currency = ?," + " Pay = ?," + " Nopay = ?," + " Remarks = ?,"
                + " Flag = ?" + " Where  ClaimNo = ? And "
                + " SerialNo = ?";

        // The debug string is built only at debug level and is for reading only; the executed SQL
        // is the parameterised statement above.
        if (logger.isDebugEnabled()) {
            String debugStatement = "Update FloItem Set " + " ClaimNo = " + "'"
                    + aFloItemDto.getClaimNo() + "'," + " PayNo = " + "'" + aFloItemDto.getPayNo()
                    + "'," + " CompensateNo = " + "'" + aFloItemDto.getCompensateNo() + "',"
                    + " PolicyNo = " + "'" + aFloItemDto.getPolicyNo() + "'," + " SerialNo = "
                    + "'" + aFloItemDto.getSerialNo() + "'," + " RiskCode = " + "'"
                    + aFloItemDto.getRiskCode() + "'," + " KindCode = " + "'"
                    + aFloItemDto.getKindCode() + "'," + " ItemName = " + "'"
                    + aFloItemDto.getItemName() + "'," + " PlaneType = " + "'"
                    + aFloItemDto.getPlaneType() + "'," + " RegistNo = " + "'"
                    + aFloItemDto.getRegistNo() + "'," + " Currency = " + "'"
                    + aFloItemDto.getCurrency() + "'," + " Pay = " + "'" + aFloItemDto.getPay()
                    + "'," + " Nopay = " + "'" + aFloItemDto.getNopay() + "'," + " Remarks = "
                    + "'" + aFloItemDto.getRemarks() + "'," + " Flag = " + "'"
                    + aFloItemDto.getFlag() + "'" + " Where " + " ClaimNo = " + "'"
                    + aFloItemDto.getClaimNo() + "'" + " And "
                    + " SerialNo = " + "'" + aFloItemDto.getSerialNo() + "'";
            logger.debug(debugStatement);
        }
        // set parameters
        dbManager.prepareStatement(statement);
        // The thirteen Set columns take indexes 1 to 13, and the two key columns come last (14 and
        // 15) because they sit in the Where clause. So update never changes ClaimNo or SerialNo;
        // it can only select a row by them.
        dbManager.setString(1, aFloItemDto.getPayNo());
        dbManager.setString(2, aFloItemDto.getCompensateNo());
        dbManager.setString(3, aFloItemDto.getPolicyNo());
        dbManager.setString(4, aFloItemDto.getRiskCode());
        dbManager.setString(5, aFloItemDto.getKindCode());
        dbManager.setString(6, aFloItemDto.getItemName());
        dbManager.setString(7, aFloItemDto.getPlaneType());
        dbManager.setString(8, aFloItemDto.getRegistNo());
        dbManager.setString(9, aFloItemDto.getCurrency());
        dbManager.setDouble(10, aFloItemDto.getPay());
        dbManager.setDouble(11, aFloItemDto.getNopay());
        dbManager.setString(12, aFloItemDto.getRemarks());
        dbManager.setString(13, aFloItemDto.getFlag());
        dbManager.setString(14, aFloItemDto.getClaimNo());
        dbManager.setDouble(15, aFloItemDto.getSerialNo());
        // execute and return
        dbManager.executePreparedUpdate();
        logger.info("DBFloItemBase.update() success!");
    }

    /**
     * 按主键查询一条记录
     * 
     * @param claimNo String
     * @param serialNo double
     * @return FloItemDto dto对象，无记录时为null
     * @throws Exception 一般异常
     */
    public FloItemDto findByPrimaryKey(String claimNo, double serialNo ) throws Exception {
        // prepare SQL statement
        String mainStatement = " Select ClaimNo, PayNo, CompensateNo, PolicyNo, SerialNo,"
                + " RiskCode, KindCode, ItemName,"
                + " PlaneType, RegistNo, Currency,"
                + " Pay, Nopay, Remarks,"
                + " Flag From FloItem";
        // The same select list is reused, narrowed to a single key by the Where clause.
        String statement = mainStatement + " Where "
                + " ClaimNo = ? And " + " SerialNo = ?";
        // This stays null when no row matches, and null is what the caller then receives.
        FloItemDto aFloItemDto = null;
        if (logger.isDebugEnabled()) {
            String debugStatement = mainStatement + " Where " + " ClaimNo = " + "'" + claimNo
                    + "'" + " And "
                    + " SerialNo = " + "'" + serialNo + "'";
            logger.debug(debugStatement);
        }
        // set parameters
        dbManager.prepareStatement(statement);
        dbManager.setString(1, claimNo);
        dbManager.setDouble(2, serialNo);

        // execute the query
        ResultSet resultSet = dbManager.executePreparedQuery();
        // Only the first row is read; any further rows matching the key are ignored.
        if (resultSet.next()) {
            aFloItemDto = new FloItemDto();
            // The column indexes match the select list order in mainStatement, and doubles are
            // read for SerialNo, Pay and Nopay.
            aFloItemDto.setClaimNo(dbManager.getString(resultSet, 1));
            aFloItemDto.setPayNo(dbManager.getString(resultSet, 2));
            aFloItemDto.setCompensateNo(dbManager.getString(resultSet, 3));
            aFloItemDto.setPolicyNo(dbManager.getString(resultSet, 4));
            aFloItemDto.setSerialNo(dbManager.getDouble(resultSet, 5));
            aFloItemDto.setRiskCode(dbManager.getString(resultSet, 6));
            aFloItemDto.setKindCode(dbManager.getString(resultSet, 7));
            aFloItemDto.setItemName(dbManager.getString(resultSet, 8));
            aFloItemDto.setPlaneType(dbManager.getString(resultSet, 9));
            aFloItemDto.setRegistNo(dbManager.getString(resultSet, 10));
            aFloItemDto.setCurrency(dbManager.getString(resultSet, 11));
            aFloItemDto.setPay(dbManager.getDouble(resultSet, 12));
            aFloItemDto.setNopay(dbManager.getDouble(resultSet, 13));
            aFloItemDto.setRemarks(dbManager.getString(resultSet, 14));
            aFloItemDto.setFlag(dbManager.getString(resultSet, 15));
        }
        resultSet.close();
        logger.info("DBFloItemBase.findByPrimaryKey() success!");
        return aFloItemDto;
    }

    /**
     * 根据指定的条件查询出所有符合条件的记录
     * 
     * @param conditions String
     * @param pageNo int
     * @param rowsPerPage int
     * @return Collection of FloItemDto对象
     * @throws Exception 一般异常
     */
    public Collection findByConditions(String conditions, int pageNo, int rowsPerPage) throws Exception {
        // prepare the statement
        String statement = "Select ClaimNo, PayNo, CompensateNo, PolicyNo, SerialNo,"
                + " RiskCode, KindCode, ItemName,"
                + " PlaneType, RegistNo, Currency, Pay, Nopay, Remarks,"
                + " Flag From FloItem Where " + conditions;

        // The statement is logged without a guard because the string is already built for
        // execution.
        logger.debug(statement);

        Collection collection = new ArrayList();
        FloItemDto aFloItemDto = null;

        // execute the query, then locate the first record we wanted
        ResultSet resultSet = dbManager.executeQuery(statement);
        // count counts only the rows read after positioning, so it measures the size of the
        // current page.
        int count = 0;
        // Pages start at 1, and page 1 or lower skips nothing. For example, pageNo 3 with
        // rowsPerPage 10 asks dbManager.locate to move past 10 * (3 - 1) = 20 rows.
        if (pageNo > 1) {
            dbManager.locate(resultSet, rowsPerPage * (pageNo - 1));
        }
        // get records one by one
        while (resultSet.next()) {
            count++;
            // A pageNo of 0 or less turns off the row limit, so every remaining row is returned;
            // the one-argument overload depends on this.
            if (pageNo > 0) {
                // The row that trips the limit has been read by next() but is not mapped. With
                // rowsPerPage 10, count becomes 11 on the eleventh row and the loop exits holding
                // 10 DTOs.
                if (count > rowsPerPage) {
                    break;
                }
            }
            // A new DTO is created for each row so that the entries in the collection are distinct
            // objects.
            aFloItemDto = new FloItemDto();
            aFloItemDto.setClaimNo(dbManager.getString(resultSet, 1));
            aFloItemDto.setPayNo(dbManager.getString(resultSet, 2));
            aFloItemDto.setCompensateNo(dbManager.getString(resultSet, 3));
            aFloItemDto.setPolicyNo(dbManager.getString(resultSet, 4));
            aFloItemDto.setSerialNo(dbManager.getDouble(resultSet, 5));
            aFloItemDto.setRiskCode(dbManager.getString(resultSet, 6));
            aFloItemDto.setKindCode(dbManager.getString(resultSet, 7));
            aFloItemDto.setItemName(dbManager.getString(resultSet, 8));
            aFloItemDto.setPlaneType(dbManager.getString(resultSet, 9));
            aFloItemDto.setRegistNo(dbManager.getString(resultSet, 10));
            aFloItemDto.setCurrency(dbManager.getString(resultSet, 11));
            aFloItemDto.setPay(dbManager.getDouble(resultSet, 12));
            aFloItemDto.setNopay(dbManager.getDouble(resultSet, 13));
            aFloItemDto.setRemarks(dbManager.getString(resultSet, 14));
            aFloItemDto.setFlag(dbManager.getString(resultSet, 15));

            collection.add(aFloItemDto);
        }
        // before leave, should close ResultSet to release the resource of
        // connection
        resultSet.close();
        logger.info("DBFloItemBase.findByConditions() success!");
        return collection;
    }

    /**
     * 根据指定的条件查询出所有符合条件的记录
     * 
     * @param conditions String
     * @return Collection of FloItemDto对象
     * @throws Exception 一般异常
     */
    public Collection findByConditions(String conditions) throws Exception {
        // Passing 0 for both arguments means no rows are skipped and no limit applies, so every
        // matching row is returned.
        return findByConditions(conditions, 0, 0);
    }

    /**
     * 根据指定的条件删除符合条件的记录
     * 
     * @param conditions String
     * @return int 删除的行数
     * @throws Exception 一般异常
     */
    public int deleteByConditions(String conditions) throws Exception {
        // prepare the statement
        String statement = "Delete From FloItem Where " + conditions;
        // The statement is logged before it runs, so the text is recorded even if execution fails.
        logger.debug(statement);
        // execute the query and return
        int count = dbManager.executeUpdate(statement);
        logger.info("DBFloItemBase.deleteByConditions() success!");
        return count;
    }

    /**
     * 查询符合条件的记录数
     * 
     * @param conditions String
     * @return int 符合条件的记录数
     * @exception Exception 一般异常
     */
    public int getCount(String conditions) throws Exception {
        // The -1 is always replaced by the query result, unless an exception leaves the method
        // first.
        int count = -1;
        // prepare the statement
        String statement = "Select count(*) from FloItem Where " + conditions;
        logger.debug(statement);
        // execute the query
        ResultSet resultSet = dbManager.executeQuery(statement);

        // A count(*) query without grouping yields exactly one row, so a single next() positions
        // on it.
        resultSet.next();
        count = dbManager.getInt(resultSet, 1);
        // before leave, should close ResultSet to release the resource of
        // connection
        resultSet.close();
        logger.info("DBFloItemBase.getCount() success!");
        return count;
    }
}
