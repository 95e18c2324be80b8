/*
 * Maps rows of the AccSubDirection table to and from AccSubDirectionDto through a DBManager given
 * by the caller. The key-based insert, update, delete and lookup prepare SQL with placeholders,
 * then bind values by position with setString or setDouble before executing, so each index must
 * match the placeholder order in the SQL text. The five columns AccBookType, AccBookCode,
 * CenterCode, DirectionCode and ItemCode act as the key. The condition-based methods instead
 * append a predicate built by the caller after Where. Rows are read in select-list order, columns
 * 1 to 10, with IdxOriginLen as a double and the rest as strings.
 */
package com.sylarix.reins.account.resource.dtofactory.domain;

import com.sylarix.reins.account.dto.domain.AccSubDirectionDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Holds no state beyond the manager and the class logger, so there is no row cache or transaction
 * handling of its own here.
 */
public class DBAccSubDirectionBase {
    /**
     * Every method here uses this one manager; it is protected so subclasses can run their own
     * statements, and it is set only by the constructor.
     */
    protected DBManager dbManager = null;
    private static Logger logger = Logger.getLogger(DBAccSubDirectionBase.class);

    /**
	 * 构造函数，传入数据库链接
	 * @param dbManager 数据库管理类
	 */
	public DBAccSubDirectionBase(DBManager dbManager) {
        this.dbManager = dbManager;
    }

	/**
	 * 将数据封装类插入数据库对应的表中
	 * @param accSubDirectionDto 数据封装类
	 * @throws Exception 抛出插入异常
	 */
    public void insert(AccSubDirectionDto accSubDirectionDto) throws Exception {
        // The column order here fixes placeholder positions 1 to 10 bound below; IdxOriginLen at
        // position 9 is the only numeric column and is bound with setDouble.
        String mainStatement = " Insert Into AccSubDirection ( AccBookType, AccBookCode, CenterCode, DirectionCode, ItemCode, DirectionIdx, DirectionOther, ValidStatus, IdxOriginLen, Flag)";
        String statementTwo =  " values(?,?,?,?,?,?,?,?,?,?)";
        String statement = mainStatement + statementTwo;
        // The copy with literal values is built only when debug is on, so the string building is
        // skipped otherwise; it is only logged, and the executed SQL keeps its placeholders.
        if(logger.isDebugEnabled()){
            String debugStatement = mainStatement + " values(" +
                    "'" + accSubDirectionDto.getAccBookType() + "'," +
                    "'" + accSubDirectionDto.getAccBookCode() + "'," +
                    "'" + accSubDirectionDto.getCenterCode() + "'," +
                    "'" + accSubDirectionDto.getDirectionCode() + "'," +
                    "'" + accSubDirectionDto.getItemCode() + "'," +
                    "'" + accSubDirectionDto.getDirectionIdx() + "'," +
                    "'" + accSubDirectionDto.getDirectionOther() + "'," +
                    "'" + accSubDirectionDto.getValidStatus() + "'," +
                    "'" + accSubDirectionDto.getIdxOriginLen() + "'," +
                    "'" + accSubDirectionDto.getFlag() + "')";
            logger.debug(debugStatement);
        }
        dbManager.prepareStatement(statement);
        dbManager.setString(1,accSubDirectionDto.getAccBookType());
        dbManager.setString(2,accSubDirectionDto.getAccBookCode());
        dbManager.setString(3,accSubDirectionDto.getCenterCode());
        dbManager.setString(4,accSubDirectionDto.getDirectionCode());
        dbManager.setString(5,accSubDirectionDto.getItemCode());
        dbManager.setString(6,accSubDirectionDto.getDirectionIdx());
        dbManager.setString(7,accSubDirectionDto.getDirectionOther());
        dbManager.setString(8,accSubDirectionDto.getValidStatus());
        dbManager.setDouble(9,accSubDirectionDto.getIdxOriginLen());
        dbManager.setString(10,accSubDirectionDto.getFlag());
        dbManager.executePreparedUpdate();
        logger.info("DBAccSubDirectionBase.insert() success!");
    }

    /**
	 * 将数据封装类数组插入数据库对应的表中
	 * @param collection 数据封装类集合
	 * @throws Exception 抛出插入异常
	 */
    public void insertAll(Collection collection) throws Exception {
        // Each element goes through its own insert call in iteration order; the first exception
        // stops the loop, and rows written by earlier calls are not undone here. A null collection
        // throws NullPointerException, and an element that is not an AccSubDirectionDto throws
        // ClassCastException.
        Iterator i = collection.iterator();
        while (i.hasNext()) {
            AccSubDirectionDto accSubDirectionDto = (AccSubDirectionDto)i.next();
            insert(accSubDirectionDto);
        }
    }

    /**
	 * 根据主键删除数据表中符合条件的数据
	 * @param accBookType
	 * @param accBookCode
	 * @param centerCode
	 * @param directionCode
	 * @param itemCode
	 * @throws Exception 抛出删除异常
	 */
    public void delete(String accBookType,String accBookCode,String centerCode,String directionCode,String itemCode) throws Exception {
        // All five key columns must match, so only rows with exactly this key are removed.
        String statement = " Delete From AccSubDirection Where " + 
                " AccBookType = ? And " + 
                " AccBookCode = ? And " + 
                " CenterCode = ? And " + 
                " DirectionCode = ? And " + 
                " ItemCode = ?";
        if(logger.isDebugEnabled()){
            String debugStatement = "Delete From AccSubDirection Where " + 
                " AccBookType = '" + accBookType + "' And " + 
                " AccBookCode = '" + accBookCode + "' And " + 
                " CenterCode = '" + centerCode + "' And " + 
                " DirectionCode = '" + directionCode + "' And " + 
                " ItemCode = '" + itemCode + "'";
            logger.debug(debugStatement);
        }
        dbManager.prepareStatement(statement);
        dbManager.setString(1,accBookType);
        dbManager.setString(2,accBookCode);
        dbManager.setString(3,centerCode);
        dbManager.setString(4,directionCode);
        dbManager.setString(5,itemCode);
        dbManager.executePreparedUpdate();
        logger.info("DBAccSubDirectionBase.delete() success!");
       }

    /**
	 * 根据主键修改数据表中符合条件的数据
	 * @param accSubDirectionDto 数据封装类
	 * @throws Exception 抛出修改异常
	 */
    public void update(AccSubDirectionDto accSubDirectionDto) throws Exception {
// Only the five non-key columns are rewritten and the key sits in the Where clause, so
// placeholders 1 to 5 take the new values and 6 to 10 take the key; a changed key value cannot be
// written through this method.
String statement = " Update AccSubDirection Set DirectionIdx = ?, DirectionOther = ?, ValidStatus = ?, IdxOriginLen = ?, Flag = ? Where " + 
        " AccBookType = ? And " + 
        " AccBookCode = ? And " + 
        " CenterCode = ? And " + 
        " DirectionCode = ? And " + 
        " ItemCode = ?";
        if(logger.isDebugEnabled()){
            String debugStatement = "Update AccSubDirection Set " + 
                " AccBookType = '" + accSubDirectionDto.getAccBookType() + "'," + 
                " AccBookCode = '" + accSubDirectionDto.getAccBookCode() + "'," + 
                " CenterCode = '" + accSubDirectionDto.getCenterCode() + "'," + 
                " DirectionCode = '" + accSubDirectionDto.getDirectionCode() + "'," + 
                " ItemCode = '" + accSubDirectionDto.getItemCode() + "'," + 
                " DirectionIdx = '" + accSubDirectionDto.getDirectionIdx() + "'," + 
                " DirectionOther = '" + accSubDirectionDto.getDirectionOther() + "'," + 
                " ValidStatus = '" + accSubDirectionDto.getValidStatus() + "'," + 
                " IdxOriginLen = '" + accSubDirectionDto.getIdxOriginLen() + "'," + 
                " Flag = '" + accSubDirectionDto.getFlag() + "'" + " Where " + 
        " AccBookType = '" + accSubDirectionDto.getAccBookType() + "' And " + 
        " AccBookCode = '" + accSubDirectionDto.getAccBookCode() + "' And " + 
        " CenterCode = '" + accSubDirectionDto.getCenterCode() + "' And " + 
        " DirectionCode = '" + accSubDirectionDto.getDirectionCode() + "' And " + 
        " ItemCode = '" + accSubDirectionDto.getItemCode() + "'";
            logger.debug(debugStatement);
       }
        dbManager.prepareStatement(statement);
        dbManager.setString(1,accSubDirectionDto.getDirectionIdx());
        dbManager.setString(2,accSubDirectionDto.getDirectionOther());
        dbManager.setString(3,accSubDirectionDto.getValidStatus());
        dbManager.setDouble(4,accSubDirectionDto.getIdxOriginLen());
        dbManager.setString(5,accSubDirectionDto.getFlag());
        // Key values start at index 6 because the five Set placeholders come first.
        dbManager.setString(6,accSubDirectionDto.getAccBookType());
        dbManager.setString(7,accSubDirectionDto.getAccBookCode());
        dbManager.setString(8,accSubDirectionDto.getCenterCode());
        dbManager.setString(9,accSubDirectionDto.getDirectionCode());
        dbManager.setString(10,accSubDirectionDto.getItemCode());
        dbManager.executePreparedUpdate();
        logger.info("DBAccSubDirectionBase.update() success!");
    }

    /**
	 * 根据主键查找数据表中符合条件的数据
	 * @return 数据封装类
	 * @throws Exception 抛出查询异常
	 */
    public AccSubDirectionDto findByPrimaryKey(String accBookType,String accBookCode,String centerCode,String directionCode,String itemCode) throws Exception {
       String mainStatement = " Select AccBookType, AccBookCode, CenterCode, DirectionCode, ItemCode, DirectionIdx, DirectionOther, ValidStatus, IdxOriginLen, Flag From AccSubDirection";
       String statementTwo = " Where " + 
                " AccBookType = ? And " + 
                " AccBookCode = ? And " + 
                " CenterCode = ? And " + 
                " DirectionCode = ? And " + 
                " ItemCode = ?";
       String statement = mainStatement + statementTwo;
       // Stays null when no row matches, which is how a missing key reaches the caller.
       AccSubDirectionDto accSubDirectionDto = null;
       if(logger.isDebugEnabled()){
           String debugStatement = mainStatement + " Where " + 
                " AccBookType = '" + accBookType + "' And " + 
                " AccBookCode = '" + accBookCode + "' And " + 
                " CenterCode = '" + centerCode + "' And " + 
                " DirectionCode = '" + directionCode + "' And " + 
                " ItemCode = '" + itemCode + "'";
           logger.debug(debugStatement);
       }
        dbManager.prepareStatement(statement);
        dbManager.setString(1,accBookType);
        dbManager.setString(2,accBookCode);
        dbManager.setString(3,centerCode);
        dbManager.setString(4,directionCode);
        dbManager.setString(5,itemCode);
        ResultSet resultSet = dbManager.executePreparedQuery();
        // Only the first row is read, because a full key match is expected to identify one row.
        if (resultSet.next()) {
            accSubDirectionDto = new AccSubDirectionDto();
                  accSubDirectionDto.setAccBookType(dbManager.getString(resultSet,1));
                  accSubDirectionDto.setAccBookCode(dbManager.getString(resultSet,2));
                  accSubDirectionDto.setCenterCode(dbManager.getString(resultSet,3));
                  accSubDirectionDto.setDirectionCode(dbManager.getString(resultSet,4));
                  accSubDirectionDto.setItemCode(dbManager.getString(resultSet,5));
                  accSubDirectionDto.setDirectionIdx(dbManager.getString(resultSet,6));
                  accSubDirectionDto.setDirectionOther(dbManager.getString(resultSet,7));
                  accSubDirectionDto.setValidStatus(dbManager.getString(resultSet,8));
                  // getDouble mirrors the setDouble used when this column is written.
                  accSubDirectionDto.setIdxOriginLen(dbManager.getDouble(resultSet,9));
                  accSubDirectionDto.setFlag(dbManager.getString(resultSet,10));
        }
        resultSet.close();
        logger.info("DBAccSubDirectionBase.findByPrimaryKey() success!");
        return  accSubDirectionDto;
    }

    /**
     * 观察传入的条件conditions在数据库中是否存在一致的数据
     * @param conditions 给定的条件组成的字符串
     * @param pageNo 当前页码
     * @param rowsPerPage 每页显示的行数
     * @return Collection集合
     * @throws Exception 抛出查询异常
     */
    public Collection findByConditions(String conditions, int pageNo, int rowsPerPage) throws Exception {
    // conditions is appended word for word after Where, so it must be a complete SQL predicate;
    // for example, passing 1=1 selects every row.
    String statement = "Select " +
        "AccBookType, " +
        "AccBookCode, " +
        "CenterCode, " +
        "DirectionCode, " +
        "ItemCode, " +
        "DirectionIdx, " +
        "DirectionOther, " +
        "ValidStatus, " +
        "IdxOriginLen, " +
        "Flag" +
        " From AccSubDirection Where " + conditions;
        logger.debug(statement);
        Collection collection = new ArrayList();
        AccSubDirectionDto accSubDirectionDto = null;
        // This statement runs unprepared, with no bound parameters.
        ResultSet resultSet = dbManager.executeQuery(statement);
        int count = 0;
        // From page 2 on, the offset rowsPerPage*(pageNo-1) is passed to dbManager.locate before
        // reading; for example, page 3 with 10 rows per page gives 20. Pages 0 and 1 start at the
        // first row.
        if(pageNo>1){
          dbManager.locate(resultSet,rowsPerPage*(pageNo-1));
        }
        while (resultSet.next()){
            count++;
            // The limit applies only when pageNo is positive. With 10 rows per page, the 11th row
            // read breaks the loop, so at most 10 are collected. When pageNo is 0 or below, every
            // remaining row is returned. A positive pageNo with rowsPerPage 0 breaks on the first
            // row and returns an empty collection.
            if((pageNo>0)&&(count>rowsPerPage)){
                break;
            }
            accSubDirectionDto = new AccSubDirectionDto();
            accSubDirectionDto.setAccBookType(dbManager.getString(resultSet,1));
            accSubDirectionDto.setAccBookCode(dbManager.getString(resultSet,2));
            accSubDirectionDto.setCenterCode(dbManager.getString(resultSet,3));
            accSubDirectionDto.setDirectionCode(dbManager.getString(resultSet,4));
            accSubDirectionDto.setItemCode(dbManager.getString(resultSet,5));
            accSubDirectionDto.setDirectionIdx(dbManager.getString(resultSet,6));
            accSubDirectionDto.setDirectionOther(dbManager.getString(resultSet,7));
            accSubDirectionDto.setValidStatus(dbManager.getString(resultSet,8));
            accSubDirectionDto.setIdxOriginLen(dbManager.getDouble(resultSet,9));
            accSubDirectionDto.setFlag(dbManager.getString(resultSet,10));
            collection.add(accSubDirectionDto);
        }
        resultSet.close();
        logger.info("DBAccSubDirectionBase.findByConditions() success!");
        return collection;
    }

    /**
	 * 观察传入参数在数据库中是否存在相应的数据
	 * @param conditions 给定的条件组成的字符串
	 * @return Collection集合
	 * @throws Exception 抛出查询异常
	 */
    public Collection findByConditions(String conditions) throws Exception {
        // Page 0 turns off both the locate call and the row limit, so all matching rows come back.
        return findByConditions(conditions, 0, 0);
    }

    /**
	 * 根据传入参数来删除数据表中一致的数据数据
	 * @param conditions 给定的条件组成的字符串
	 * @return 删除的行数
	 * @throws Exception 抛出删除异常
	 */
    public int deleteByConditions(String conditions) throws Exception {
        // The returned number is the update count from executeUpdate, telling the caller how many
        // rows the predicate removed.
        String statement = "Delete From AccSubDirection Where " + conditions;
        logger.debug(statement);
        int count = dbManager.executeUpdate(statement);
        logger.info("DBAccSubDirectionBase.deleteByConditions() success!");
        return count;
    }

    /**
	 * 根据传入的条件返回相应的数量
	 * @param conditions 传入的对应条件
	 * @return 对应数量
	 * @throws Exception 抛出查询异常
	 */
    public int getCount(String conditions)throws Exception {
        // Starts at -1 but is replaced by the value read below whenever the method returns
        // normally.
        int count = -1;
        String statement = "Select count(*) from AccSubDirection Where " + conditions;
        logger.debug(statement);
        ResultSet resultSet = dbManager.executeQuery(statement);
        // count(*) without grouping yields exactly one row, so the result of next() is not checked
        // before reading column 1.
        resultSet.next();
        count = dbManager.getInt(resultSet,1);
        resultSet.close();
        logger.info("DBAccSubDirectionBase.getCount() success!");
        return  count;
    }
}
