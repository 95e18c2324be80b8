/*
 * Maps rows of the FxQryWhere table to FxQryWhereDto objects and back through a shared DBManager.
 * It can insert, update, delete and find a row by the composite key QryCode plus SerialNo, and it
 * can query, delete and count rows matching a where clause the caller passes as text. Each keyed
 * method first prepares a parameterized statement on the DBManager, then binds values in
 * placeholder order, then executes. So other calls on the same manager must not come between
 * prepare and execute. With debug logging on, a readable copy of the SQL with values quoted inline
 * is also logged, but only the bound statement is run.
 */
package com.sylarix.reins.utility.resource.dtofactory.domain;

import com.sylarix.reins.utility.dto.domain.FxQryWhereDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class DBFxQryWhereBase {

  /**
   * Connection wrapper supplied by the constructor and used for every statement; this class never
   * creates or closes it, so transaction handling stays with whoever passed it in.
   */
  protected DBManager dbManager = null;

  private static Logger logger = Logger.getLogger(DBFxQryWhereBase.class);

  public DBFxQryWhereBase(DBManager dbManager) {
    this.dbManager = dbManager;
  }

  /**
   * Binds the five DTO fields in the same order as the insert column list; SerialNo is bound as a
   * double and the rest as strings.
   */
  public void insert(FxQryWhereDto fxQryWhereDto) throws Exception {
    String mainStatement = " Insert Into FxQryWhere ( QryCode, SerialNo, TableName, WhereStr, Flag)";
    String statement = mainStatement + " values(?,?,?,?,?)";

    // The logged text is built separately from the executed statement and only when debug is
    // enabled, so a change to the column list must be made in both places.
    if (logger.isDebugEnabled()) {
      String debugStatement = mainStatement + " values(" + "'" + fxQryWhereDto.getQryCode() + "',"
          + "'" + fxQryWhereDto.getSerialNo() + "'," + "'" + fxQryWhereDto.getTableName() + "'," +
    		   "'" + fxQryWhereDto.getWhereStr() + "'," +
          "'" + fxQryWhereDto.getFlag() + "')";
      logger.debug(debugStatement);
    }

    dbManager.prepareStatement(statement);
    dbManager.setString(1, fxQryWhereDto.getQryCode());
    dbManager.setDouble(2, fxQryWhereDto.getSerialNo());
    dbManager.setString(3, fxQryWhereDto.getTableName());
    dbManager.setString(4, fxQryWhereDto.getWhereStr());
    dbManager.setString(5, fxQryWhereDto.getFlag());
    dbManager.executePreparedUpdate();
    logger.info("DBFxQryWhereBase.insert() success!");
  }

  /**
   * Inserts the elements one at a time through insert, so a failure part way leaves the earlier
   * rows already executed. Every element must be an FxQryWhereDto, or the cast throws
   * ClassCastException.
   */
  public void insertAll(Collection collection) throws Exception {
    for (Iterator i = collection.iterator(); i.hasNext();) {
      FxQryWhereDto fxQryWhereDto = (FxQryWhereDto) i.next();
      this.insert(fxQryWhereDto);
    }
  }

  /**
   * Matches on both key columns; serialNo is bound as a double, so it must equal the stored value
   * exactly.
   */
  public void delete(String qryCode, double serialNo) throws Exception {
    String statement = " Delete From FxQryWhere Where  QryCode = ? And  SerialNo = ?";

    if (logger.isDebugEnabled()) {
      String debugStatement = "Delete From FxQryWhere Where " + " QryCode = '" + qryCode + "'"
        + " And " + " SerialNo = '" + serialNo
        + "'";
      logger.debug(debugStatement);
    }

    dbManager.prepareStatement(statement);
    dbManager.setString(1, qryCode);
    dbManager.setDouble(2, serialNo);
    dbManager.executePreparedUpdate();
    logger.info("DBFxQryWhereBase.delete() success!");
  }

  /**
   * Rewrites TableName, WhereStr and Flag for the row whose QryCode and SerialNo match the DTO;
   * the key columns appear only in the Where clause and are never changed.
   */
  public void update(FxQryWhereDto fxQryWhereDto) throws Exception {
    String statement = " Update FxQryWhere Set TableName = ?, WhereStr = ?, Flag = ? Where  QryCode = ? And  SerialNo = ?";

    if (logger.isDebugEnabled()) {
      String debugStatement = "Update FxQryWhere Set " + " QryCode = '" + fxQryWhereDto.getQryCode()
        + "'," + " SerialNo = '" + fxQryWhereDto.getSerialNo()
        + "'," + " TableName = '" + fxQryWhereDto.getTableName() + "'," +
        		" WhereStr = '" + fxQryWhereDto.getWhereStr() + "'," +
        		" Flag = '" + fxQryWhereDto.getFlag()
        + "'" +
        " Where " +
        " QryCode = '" + fxQryWhereDto.getQryCode() + "'" +
        " And " +
        " SerialNo = '" + fxQryWhereDto.getSerialNo()
        + "'";
      logger.debug(debugStatement);
    }

    dbManager.prepareStatement(statement);

    // Parameter order follows the placeholders: the three Set values come first, then the two key
    // values for the Where clause.
    dbManager.setString(1, fxQryWhereDto.getTableName());
    dbManager.setString(2, fxQryWhereDto.getWhereStr());
    dbManager.setString(3, fxQryWhereDto.getFlag());
    dbManager.setString(4, fxQryWhereDto.getQryCode());
    dbManager.setDouble(5, fxQryWhereDto.getSerialNo());

    dbManager.executePreparedUpdate();
    logger.info("DBFxQryWhereBase.update() success!");
  }

  /**
   * Returns null when no row matches the key; if several rows match, only the first is read.
   */
  public FxQryWhereDto findByPrimaryKey(String qryCode, double serialNo) throws Exception {
    String mainStatement = " Select QryCode, SerialNo, TableName, WhereStr, Flag From FxQryWhere";
    String statement = mainStatement + " Where " + " QryCode = ? And "+" SerialNo = ?";

    FxQryWhereDto fxQryWhereDto = null;

    if (logger.isDebugEnabled()) {
      String debugStatement = mainStatement + " Where " + " QryCode = '" + qryCode + "'"
        + " And " + " SerialNo = '" + serialNo
        + "'";
      logger.debug(debugStatement);
    }

    dbManager.prepareStatement(statement);
    dbManager.setString(1, qryCode);
    dbManager.setDouble(2, serialNo);
    ResultSet resultSet = dbManager.executePreparedQuery();

    if (resultSet.next()) {
      fxQryWhereDto = new FxQryWhereDto();
      fxQryWhereDto.setQryCode(dbManager.getString(resultSet, 1));
      fxQryWhereDto.setSerialNo(dbManager.getDouble(resultSet, 2));
      fxQryWhereDto.setTableName(dbManager.getString(resultSet, 3));
      fxQryWhereDto.setWhereStr(dbManager.getString(resultSet, 4));
      fxQryWhereDto.setFlag(dbManager.getString(resultSet, 5));
    }

    resultSet.close();
    logger.info("DBFxQryWhereBase.findByPrimaryKey() success!");

    return fxQryWhereDto;
  }

  /**
   * Runs the caller's where clause exactly as given and pages the result: pageNo 0 returns every
   * row, and a positive pageNo returns at most rowsPerPage rows.
   */
  public Collection findByConditions(String conditions, int pageNo, int rowsPerPage) throws Exception {
    String statement = "Select QryCode, SerialNo, TableName, WhereStr, Flag From FxQryWhere Where " + conditions;

    logger.debug(statement);

    Collection collection = new ArrayList();
    FxQryWhereDto fxQryWhereDto = null;
    ResultSet resultSet = dbManager.executeQuery(statement);

    int count = 0;
    // For pageNo 3 and rowsPerPage 10, locate gets the offset 20; page 1 starts at the first row
    // and needs no offset.
    if (pageNo > 1) {
      dbManager.locate(resultSet, rowsPerPage * (pageNo - 1));
    }

    while (resultSet.next()) {
      count++;
      // count rises before the check, so with rowsPerPage 10 the eleventh row read ends the loop
      // without being added.
      if (pageNo > 0 && count > rowsPerPage) {
        break;
      }
      fxQryWhereDto = new FxQryWhereDto();
      fxQryWhereDto.setQryCode(dbManager.getString(resultSet, 1));
      fxQryWhereDto.setSerialNo(dbManager.getDouble(resultSet, 2));
      fxQryWhereDto.setTableName(dbManager.getString(resultSet, 3));
      fxQryWhereDto.setWhereStr(dbManager.getString(resultSet, 4));
      fxQryWhereDto.setFlag(dbManager.getString(resultSet, 5));
      collection.add(fxQryWhereDto);
    }

    resultSet.close();
    logger.info("DBFxQryWhereBase.findByConditions() success!");
    return collection;
  }

  public Collection findByConditions(String conditions) throws Exception {
    // pageNo 0 turns off the row limit in the paged variant, so all matching rows come back.
    return findByConditions(conditions, 0, 0);
  }

  public int deleteByConditions(String conditions) throws Exception {
    String statement = "Delete From FxQryWhere Where " + conditions;

    logger.debug(statement);

    // Returns the number that executeUpdate reports for the caller's where clause.
    int count = dbManager.executeUpdate(statement);
    logger.info("DBFxQryWhereBase.deleteByConditions() success!");
    return count;
  }

  public int getCount(String conditions) throws Exception {
    int count = -1;

    String statement = "Select count(*) from FxQryWhere Where " + conditions;

    logger.debug(statement);

    ResultSet resultSet = dbManager.executeQuery(statement);
    // Assumes count(*) always yields exactly one row; its first column replaces the initial -1.
    resultSet.next();
    count = dbManager.getInt(resultSet, 1);

    resultSet.close();
    logger.info("DBFxQryWhereBase.getCount() success!");

    return count;
  }

}
