/*
 * Maps the FxCondition table to FxConditionDto objects through a shared DBManager. It offers
 * single-row insert, update and delete keyed on the numeric ConCode, a primary-key lookup, and
 * queries, deletes and counts driven by a caller-supplied WHERE fragment. Each method runs one
 * statement on dbManager; for queries it copies columns by position into fresh DTOs, then closes
 * the result set. Key-based methods bind parameters, while condition-based ones append the
 * fragment text directly after Where. insertAll and the one-argument findByConditions delegate to
 * insert and the paged findByConditions.
 */
package com.sylarix.reins.utility.resource.dtofactory.domain;

import com.sylarix.reins.utility.dto.domain.FxConditionDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Subclasses such as DBFxCondition inherit these operations and add their own lookups on the same
 * dbManager.
 */
public class DBFxConditionBase {
    /**
     * 数据库连接管理器。可向其传递SQL语句，然后执行。
     */
    protected DBManager dbManager = null;
    //Logger
    private static Logger logger = Logger.getLogger(DBFxConditionBase.class);
    /**
     * 构造函数。
     * @param pManager DBManager 数据库连接管理器。
     */
    public DBFxConditionBase(DBManager pManager) {
        dbManager = pManager;
    }
    /**
     * 将一个FxCondition对象插入数据库表中。
     * @param aFxCondition FxConditionDto 需要插入的FxCondition对象。
     * @throws Exception
     */
    public void insert(FxConditionDto aFxCondition) throws Exception {

        // This column order fixes the parameter positions bound below: ConCode is 1, PointValue 9,
        // TopValue 10, the two dates 11 and 12, and Flag 14.
        String mainStatement = " Insert Into FxCondition " +
            "( ConCode, conName, ClassCode, RiskCode, UwYear" +
            ", ConType, Logic, Currency, PointValue, TopValue" +
            ", StartDate, EndDate, ValidStatus, Flag)";

        String sqlStatement = mainStatement + " values(?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        // The quoted literal form is built only when debug logging is on and only goes to the log;
        // the statement actually run uses the placeholders.
        if (logger.isDebugEnabled()) {
            String debugStatement = mainStatement +
                    " values(" +
                    "'"+aFxCondition.getConCode()+"'," +
                    "'"+aFxCondition.getConName()+"'," +
                    "'"+aFxCondition.getClassCode()+"'," +
                    "'"+aFxCondition.getRiskCode()+"'," +
                    "'"+aFxCondition.getUwYear()+"'," +
                    "'"+aFxCondition.getConType()+"'," +
                    "'"+aFxCondition.getLogic()+"'," +
                    "'"+aFxCondition.getCurrency()+"'," +
                    "'"+aFxCondition.getPointValue()+"'," +
                    "'"+aFxCondition.getTopValue()+"'," +
                    "'"+aFxCondition.getStartDate()+"'," +
                    "'"+aFxCondition.getEndDate()+"'," +
                    "'"+aFxCondition.getValidStatus()+"'," +
                    "'"+aFxCondition.getFlag()+"')";
            logger.debug(debugStatement);
        }
        dbManager.prepareStatement(sqlStatement);
        // ConCode is bound as a double, matching the double key used by delete, update and
        // findByPrimaryKey.
        dbManager.setDouble(1,aFxCondition.getConCode());
        dbManager.setString(2,aFxCondition.getConName());
        dbManager.setString(3,aFxCondition.getClassCode());
        dbManager.setString(4,aFxCondition.getRiskCode());
        dbManager.setString(5,aFxCondition.getUwYear());
        dbManager.setString(6,aFxCondition.getConType());
        dbManager.setString(7,aFxCondition.getLogic());
        dbManager.setString(8,aFxCondition.getCurrency());
        dbManager.setDouble(9,aFxCondition.getPointValue());
        dbManager.setDouble(10,aFxCondition.getTopValue());
        dbManager.setDateTime(11,aFxCondition.getStartDate());
        dbManager.setDateTime(12,aFxCondition.getEndDate());
        dbManager.setString(13,aFxCondition.getValidStatus());
        dbManager.setString(14,aFxCondition.getFlag());
        dbManager.executePreparedUpdate();
        logger.info("DBFxConditionBase.insert() success!");
    }
    /**
     * 插入一组FxCondition对象到数据库中。
     * 调用insert方法逐个插入集合中的FxCondition对象。
     * @param collection Collection 需要插入的FxCondition对象的集合。
     * @throws Exception
     */
    public void insertAll(Collection collection) throws Exception {
        // Rows are inserted one at a time in iteration order, with no rollback here. If an element
        // is not an FxConditionDto, the cast throws after the earlier elements are already
        // inserted. An empty collection does nothing.
        Iterator i = collection.iterator();
        FxConditionDto aFxCondition = null;
        while(i.hasNext()){
            aFxCondition = (FxConditionDto)(i.next());
            this.insert(aFxCondition);
        }
    }

    /**
     * 以主键为参数删除数据库中的FxCondition对象。
     * @param conCode double FxCondition对象的主键。
     * @throws Exception
     */
    public void delete(double conCode) throws Exception {
        // Deletes all rows whose ConCode equals the argument; nothing reports whether any row was
        // removed.
        String sqlStatement = " Delete From FxCondition Where  ConCode = ?";
        if (logger.isDebugEnabled()) {
            String debugStatement =
                    "Delete From FxCondition Where  ConCode = '" + conCode + "'";
            logger.debug(debugStatement);
        }
        // The key is compared as a double, so it must equal the stored ConCode exactly.
        dbManager.prepareStatement(sqlStatement);
        dbManager.setDouble(1, conCode);
        dbManager.executePreparedUpdate();
        logger.info("DBFxConditionBase.delete() success!");
    }

    /**
     * 更新数据库中的一个FxCondition对象。
     * 更新数据库表FxCondition中与参数FxCondition对象的一条记录，
     * 使该FxCondition对象具有新的数据。
     * @param aFxCondition FxConditionDto 需要更新的FxCondition对象。
     * @throws Exception
     */
    public void update(FxConditionDto aFxCondition) throws Exception {
        // ConCode appears only in the Where clause, so update never changes the key; it is bound
        // last, as parameter 14, after the 13 Set values.
        String sqlStatement = " Update FxCondition " +
                "Set conName = ?, ClassCode = ?" +
                ", RiskCode = ?, UwYear = ?" +
                ", ConType = ?, Logic = ?, Currency = ?, PointValue = ?" +
                ", TopValue = ?, StartDate = ?, EndDate = ?" +
                ", ValidStatus = ?, Flag = ? " +
                "Where  ConCode = ?";
        if (logger.isDebugEnabled()) {
            String debugStatement = "Update FxCondition " +
                "Set  ConCode = '" + aFxCondition.getConCode() +
                    "',"+
                    " conName = '" + aFxCondition.getConName() +
                    "'," +
                    " ClassCode = '" + aFxCondition.getClassCode() +
                    "'," +
                    " RiskCode = '" + aFxCondition.getRiskCode() +
                    "'," +
                    " UwYear = '" + aFxCondition.getUwYear() +
                    "'," +
                    " ConType = '" + aFxCondition.getConType() +
                    "'," +
                    " Logic = '" + aFxCondition.getLogic() +
                    "'," +
                    " Currency = '" +
                    aFxCondition.getCurrency() + "'," +
                    " PointValue = '" +
                    aFxCondition.getPointValue() + "'," +
                    " TopValue = '" + aFxCondition.getTopValue() +
                    "'," +
                    " StartDate = '" +
                    aFxCondition.getStartDate() + "'," +
                    " EndDate = '" + aFxCondition.getEndDate() +
                    "',"+
                    " ValidStatus = '" + aFxCondition.getValidStatus() +
                    "'," +
                    " Flag = '" + aFxCondition.getFlag() + "'"+
                    " Where "+
                    " ConCode = '" + aFxCondition.getConCode()+ "'";
            logger.debug(debugStatement);
        }
        // Setter positions must stay aligned with the Set list above. No row-count check follows,
        // so an unknown ConCode updates nothing and raises no error.
        dbManager.prepareStatement(sqlStatement);
        dbManager.setString(1,aFxCondition.getConName());
        dbManager.setString(2,aFxCondition.getClassCode());
        dbManager.setString(3,aFxCondition.getRiskCode());
        dbManager.setString(4,aFxCondition.getUwYear());
        dbManager.setString(5,aFxCondition.getConType());
        dbManager.setString(6,aFxCondition.getLogic());
        dbManager.setString(7,aFxCondition.getCurrency());
        dbManager.setDouble(8,aFxCondition.getPointValue());
        dbManager.setDouble(9,aFxCondition.getTopValue());
        dbManager.setDateTime(10,aFxCondition.getStartDate());
        dbManager.setDateTime(11,aFxCondition.getEndDate());
        dbManager.setString(12,aFxCondition.getValidStatus());
        dbManager.setString(13,aFxCondition.getFlag());
        dbManager.setDouble(14,aFxCondition.getConCode());
        dbManager.executePreparedUpdate();
        logger.info("DBFxConditionBase.update() success!");
    }

    /**
     * 以主键为参数查询数据库中的FxCondition对象。
     * 获得数据库表FxCondition中满足条件的FxCondition对象。
     * @param conCode double FxCondition对象的主键。
     * @throws Exception
     */
    public FxConditionDto findByPrimaryKey(double conCode) throws Exception {

        // The explicit column list fixes the indexes read below, with ConCode at 1, unlike the
        // SELECT * positions used in DBFxCondition.getInfo.
        String mainStatement =   " Select ConCode, conName, ClassCode, RiskCode" +
                                ", UwYear, ConType, Logic, Currency, PointValue, TopValue" +
                                ", StartDate, EndDate, ValidStatus, Flag From FxCondition" ;
        String sqlStatement = mainStatement +" Where "+" ConCode = ?";
        // Stays null when no row has this ConCode, so callers get null rather than an empty DTO.
        FxConditionDto aFxCondition = null;
        if (logger.isDebugEnabled()) {
            String debugStatement = mainStatement +  " Where "
                                        + " ConCode = '" + conCode + "'";
            logger.debug(debugStatement);
        }
        dbManager.prepareStatement(sqlStatement);
        dbManager.setDouble(1,conCode);
        ResultSet rs = dbManager.executePreparedQuery();
        // Only the first matching row is read; any others are ignored.
        if(rs.next()) {
            aFxCondition = new FxConditionDto();
            aFxCondition.setConCode(dbManager.getDouble(rs,1));
            aFxCondition.setConName(dbManager.getString(rs,2));
            aFxCondition.setClassCode(dbManager.getString(rs,3));
            aFxCondition.setRiskCode(dbManager.getString(rs,4));
            aFxCondition.setUwYear(dbManager.getString(rs,5));
            aFxCondition.setConType(dbManager.getString(rs,6));
            aFxCondition.setLogic(dbManager.getString(rs,7));
            aFxCondition.setCurrency(dbManager.getString(rs,8));
            aFxCondition.setPointValue(dbManager.getDouble(rs,9));
            aFxCondition.setTopValue(dbManager.getDouble(rs,10));
            aFxCondition.setStartDate(dbManager.getDateTime(rs,13,11));
            aFxCondition.setEndDate(dbManager.getDateTime(rs,13,12));
            aFxCondition.setValidStatus(dbManager.getString(rs,13));
            aFxCondition.setFlag(dbManager.getString(rs,14));
        }
        // Closed before returning, whether or not a row was found.
        rs.close();
        logger.info("DBFxConditionBase.findByPrimaryKey() success!");
        return aFxCondition;
    }

    /**
     * 以参数为条件查询数据库中的FxCondition对象。
     * 获得数据库表FxCondition中满足条件的FxCondition对象的集合(分页查询)。
     * @param conditions String 查询条件。
     * @param pageNo int 查询的页码。
     * @param pageSize int 每页所包含的记录数。
     * @throws Exception
     */
    public Collection findByConditions(String conditions,
                                        int pageNo,
                                        int pageSize
                                        ) throws Exception {
        // conditions is appended verbatim after Where, so it must be a complete SQL condition.
        // When no filter is wanted, the caller passes an always-true expression such as 1=1,
        // because an empty string leaves a dangling Where.
        String sqlStatement =  "Select ConCode" +
                                ", " + "conName" +
                                ", " + "ClassCode" +
                                ", " + "RiskCode" +
                                ", " + "UwYear" +
                                ", " + "ConType" +
                                ", " + "Logic" +
                                ", " + "Currency" +
                                ", " + "PointValue" +
                                ", " + "TopValue" +
                                ", " + "StartDate" +
                                ", " + "EndDate" +
                                ", " + "ValidStatus" +
                                ", " + "Flag From FxCondition Where " + conditions;
        logger.debug(sqlStatement);
        Collection collection = new ArrayList();
        FxConditionDto aFxCondition = null;
        // Runs unprepared, with nothing bound, because the whole condition is already part of the
        // text.
        ResultSet rs = dbManager.executeQuery(sqlStatement);
        int index = 0;
        // Pages are numbered from 1. For pageNo 3 and pageSize 10, dbManager.locate is given
        // 10*(3-1)=20, so reading resumes after the first two pages; pages 0 and 1 skip nothing.
        if(pageNo>1){
            dbManager.locate(rs,pageSize*(pageNo - 1));
        }
        while(rs.next()){
            index++;
            // index counts the rows read after the skip. With pageNo above 0, the loop stops once
            // index exceeds pageSize, so page 3 of size 10 yields at most 10 DTOs. With pageNo 0
            // or below there is no limit, and with pageNo 1 but pageSize 0 the result is empty.
            if(pageNo>0&&index>pageSize) break;
            // A new DTO is built for each row, so the collection's elements are independent of one
            // another.
            aFxCondition = new FxConditionDto();
            aFxCondition.setConCode(dbManager.getDouble(rs,1));
            aFxCondition.setConName(dbManager.getString(rs,2));
            aFxCondition.setClassCode(dbManager.getString(rs,3));
            aFxCondition.setRiskCode(dbManager.getString(rs,4));
            aFxCondition.setUwYear(dbManager.getString(rs,5));
            aFxCondition.setConType(dbManager.getString(rs,6));
            aFxCondition.setLogic(dbManager.getString(rs,7));
            aFxCondition.setCurrency(dbManager.getString(rs,8));
            aFxCondition.setPointValue(dbManager.getDouble(rs,9));
            aFxCondition.setTopValue(dbManager.getDouble(rs,10));
            aFxCondition.setStartDate(dbManager.getDateTime(rs,13,11));
            aFxCondition.setEndDate(dbManager.getDateTime(rs,13,12));
            aFxCondition.setValidStatus(dbManager.getString(rs,13));
            aFxCondition.setFlag(dbManager.getString(rs,14));
            collection.add(aFxCondition);
        }
        // Closed only after the loop; the collection is empty, not null, when nothing matches.
        rs.close();
        logger.info("DBFxConditionBase.findByConditions() success!");
        return collection;
    }

    /**
     * 以参数为条件查询数据库中的FxCondition对象。
     * 获得数据库表FxCondition中满足条件的FxCondition对象的集合。
     * @param conditions String 查询条件。
     * @throws Exception
     */
    public Collection findByConditions(String conditions) throws Exception {
        // Page 0 turns off both the locate skip and the size limit, so every matching row is
        // returned.
        return this.findByConditions(conditions, 0, 0 );
    }

    /**
     * 以参数为条件删除数据库中的FxCondition对象。
     * 删除满足条件的记录。
     * @param conditions String 删除的条件。
     * @throws Exception
     */
    public int deleteByConditions(String conditions) throws Exception {
        // The condition text goes in verbatim, so an always-true expression removes every row in
        // the table.
        String sqlStatement =  "Delete From FxCondition Where " + conditions;
        logger.debug(sqlStatement);
        // The count the update reports is passed straight back to the caller as the number of rows
        // deleted.
        int num = dbManager.executeUpdate(sqlStatement);
        logger.info("DBFxConditionBase.deleteByConditions() success!");
        return num;
    }

    /**
     * 以参数为条件查询数据库中满足条件的FxCondition对象的记录数。
     * @param conditions String 查询的条件。
     * @throws Exception
     */
    public int getCount(String conditions) throws Exception {
        // The -1 is always overwritten on success, because any exception leaves the method before
        // the return.
        int count = -1;
        String sqlStatement =  "Select count(*) from FxCondition Where " + conditions;
        logger.debug(sqlStatement);
        ResultSet rs = dbManager.executeQuery(sqlStatement);
        // The result of next() is not checked, because a count(*) query always yields exactly one
        // row, holding 0 when nothing matches.
        rs.next();
        count = dbManager.getInt(rs, 1);
        rs.close();
        logger.info("DBFxConditionBase.getCount() success!");
        return count;
    }
}
