/*
 * Maps rows of the FxReport table to FxReportDto objects and back through a shared DBManager,
 * using ReportCode as the single key. The keyed insert, update, delete and find methods each
 * prepare a parameterized statement on the manager, bind values in placeholder order, then
 * execute. So nothing else may use the same manager between those steps. The condition-based
 * methods instead add a where clause the caller passes as text to a fixed select, delete or count
 * statement. With debug enabled, a readable copy of each keyed statement with values quoted inline
 * is logged alongside the real one.
 */
package com.sylarix.reins.utility.resource.dtofactory.domain;

import com.sylarix.reins.utility.dto.domain.FxReportDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class DBFxReportBase {

  /**
   * Connection wrapper supplied by the constructor and used by every method; this class never
   * opens, commits or closes it.
   */
  protected DBManager dbManager = null;

  private static Logger logger = Logger.getLogger(DBFxReportBase.class);

  public DBFxReportBase(DBManager dbManager) {
    this.dbManager = dbManager;
  }

  /**
   * Writes all twelve report columns, every one bound as a string, in the same order as the insert
   * column list; placeholder 1 is ReportCode.
   */
  public void insert(FxReportDto fxReportDto) throws Exception {
    String mainStatement = " Insert Into FxReport ( ReportCode, ReportType, ReportName, TemplateName, SelectStr1, SelectStr2, WhereStr, GroupBy, OrderBy, ReportService, ValidStatus, Flag)";
    String statement = mainStatement + " values(?,?,?,?,?,?,?,?,?,?,?,?)";

    // The logged text is assembled apart from the executed SQL and only when debug is on, so
    // adding a column means editing the statement, this log text and the bindings together.
    if (logger.isDebugEnabled()) {
      String debugStatement = mainStatement + " values(" + "'" + fxReportDto.getReportCode() + "',"
          + "'" + fxReportDto.getReportType() + "'," + "'" + fxReportDto.getReportName() + "',"
          + "'" + fxReportDto.getTemplateName() + "'," + "'" + fxReportDto.getSelectStr1() + "'," +
          "'" + fxReportDto.getSelectStr2() + "'," +
          "'" + fxReportDto.getWhereStr() + "'," +
          "'" + fxReportDto.getGroupBy() + "'," +
          "'" + fxReportDto.getOrderBy() + "'," +
          "'" + fxReportDto.getReportService() + "'," +
          "'" + fxReportDto.getValidStatus() + "'," +
          "'" + fxReportDto.getFlag() + "')";
      logger.debug(debugStatement);
    }

    dbManager.prepareStatement(statement);
    dbManager.setString(1, fxReportDto.getReportCode());
    dbManager.setString(2, fxReportDto.getReportType());
    dbManager.setString(3, fxReportDto.getReportName());
    dbManager.setString(4, fxReportDto.getTemplateName());
    dbManager.setString(5, fxReportDto.getSelectStr1());
    dbManager.setString(6, fxReportDto.getSelectStr2());
    dbManager.setString(7, fxReportDto.getWhereStr());
    dbManager.setString(8, fxReportDto.getGroupBy());
    dbManager.setString(9, fxReportDto.getOrderBy());
    dbManager.setString(10, fxReportDto.getReportService());
    dbManager.setString(11, fxReportDto.getValidStatus());
    dbManager.setString(12, fxReportDto.getFlag());
    dbManager.executePreparedUpdate();
    logger.info("DBFxReportBase.insert() success!");
  }

  /**
   * Calls insert for each element in iteration order, so a failure leaves the rows before it
   * already executed. Elements that are not FxReportDto fail the cast with ClassCastException.
   */
  public void insertAll(Collection collection) throws Exception {
    for (Iterator i = collection.iterator(); i.hasNext();) {
      FxReportDto fxReportDto = (FxReportDto) i.next();
      this.insert(fxReportDto);
    }
  }

  /**
   * Removes the single row whose ReportCode equals the argument.
   */
  public void delete(String reportCode) throws Exception {
    String statement = " Delete From FxReport Where  ReportCode = ?";

    if (logger.isDebugEnabled()) {
      String debugStatement = "Delete From FxReport Where " + " ReportCode = '" + reportCode
          + "'";
      logger.debug(debugStatement);
    }

    dbManager.prepareStatement(statement);
    dbManager.setString(1, reportCode);
    dbManager.executePreparedUpdate();
    logger.info("DBFxReportBase.delete() success!");
  }

  /**
   * Rewrites the eleven non-key columns of the row named by the DTO's ReportCode; the key itself
   * is never changed by this statement.
   */
  public void update(FxReportDto fxReportDto) throws Exception {
    String statement = " Update FxReport Set ReportType = ?, ReportName = ?, TemplateName = ?, SelectStr1 = ?, SelectStr2 = ?, WhereStr = ?, GroupBy = ?, OrderBy = ?, ReportService = ?, ValidStatus = ?, Flag = ? Where  ReportCode = ?";

    if (logger.isDebugEnabled()) {
      String debugStatement = "Update FxReport Set " + " ReportCode = '" + fxReportDto.getReportCode()
          + "'," + " ReportType = '" + fxReportDto.getReportType()
          + "'," + " ReportName = '" + fxReportDto.getReportName() + "'," +
          " TemplateName = '" + fxReportDto.getTemplateName() + "'," +
          " SelectStr1 = '" + fxReportDto.getSelectStr1() + "'," +
          " SelectStr2 = '" + fxReportDto.getSelectStr2() + "'," +
          " WhereStr = '" + fxReportDto.getWhereStr() + "'," +
          " GroupBy = '" + fxReportDto.getGroupBy() + "'," +
          " OrderBy = '" + fxReportDto.getOrderBy() + "'," +
          " ReportService = '" + fxReportDto.getReportService() + "'," +
          " ValidStatus = '" + fxReportDto.getValidStatus() + "'," +
          " Flag = '" + fxReportDto.getFlag()
          + "'" +
          " Where " +
          " ReportCode = '" + fxReportDto.getReportCode()
          + "'";
      logger.debug(debugStatement);
    }

    dbManager.prepareStatement(statement);

    // Placeholders 1 to 11 take the Set values in column order, and placeholder 12 takes
    // ReportCode for the Where clause; reordering either list breaks the mapping.
    dbManager.setString(1, fxReportDto.getReportType());
    dbManager.setString(2, fxReportDto.getReportName());
    dbManager.setString(3, fxReportDto.getTemplateName());
    dbManager.setString(4, fxReportDto.getSelectStr1());
    dbManager.setString(5, fxReportDto.getSelectStr2());
    dbManager.setString(6, fxReportDto.getWhereStr());
    dbManager.setString(7, fxReportDto.getGroupBy());
    dbManager.setString(8, fxReportDto.getOrderBy());
    dbManager.setString(9, fxReportDto.getReportService());
    dbManager.setString(10, fxReportDto.getValidStatus());
    dbManager.setString(11, fxReportDto.getFlag());
    dbManager.setString(12, fxReportDto.getReportCode());

    dbManager.executePreparedUpdate();
    logger.info("DBFxReportBase.update() success!");
  }

  /**
   * Returns null when no row has this ReportCode; if more than one matched, only the first row
   * read becomes the DTO.
   */
  public FxReportDto findByPrimaryKey(String reportCode) throws Exception {
    String mainStatement = " Select ReportCode, ReportType, ReportName, TemplateName, SelectStr1, SelectStr2, WhereStr, GroupBy, OrderBy, ReportService, ValidStatus, Flag From FxReport";
    String statement = mainStatement + " Where " + " ReportCode = ?";

    FxReportDto fxReportDto = null;

    if (logger.isDebugEnabled()) {
      String debugStatement = mainStatement + " Where " + " ReportCode = '" + reportCode + "'";
      logger.debug(debugStatement);
    }

    dbManager.prepareStatement(statement);
    dbManager.setString(1, reportCode);
    ResultSet resultSet = dbManager.executePreparedQuery();

    if (resultSet.next()) {
      fxReportDto = new FxReportDto();
      // Columns are read by position, so this order must match the select list above: 1 is
      // ReportCode through 12 is Flag.
      fxReportDto.setReportCode(dbManager.getString(resultSet, 1));
      fxReportDto.setReportType(dbManager.getString(resultSet, 2));
      fxReportDto.setReportName(dbManager.getString(resultSet, 3));
      fxReportDto.setTemplateName(dbManager.getString(resultSet, 4));
      fxReportDto.setSelectStr1(dbManager.getString(resultSet, 5));
      fxReportDto.setSelectStr2(dbManager.getString(resultSet, 6));
      fxReportDto.setWhereStr(dbManager.getString(resultSet, 7));
      fxReportDto.setGroupBy(dbManager.getString(resultSet, 8));
      fxReportDto.setOrderBy(dbManager.getString(resultSet, 9));
      fxReportDto.setReportService(dbManager.getString(resultSet, 10));
      fxReportDto.setValidStatus(dbManager.getString(resultSet, 11));
      fxReportDto.setFlag(dbManager.getString(resultSet, 12));
    }

    resultSet.close();
    logger.info("DBFxReportBase.findByPrimaryKey() success!");

    return fxReportDto;
  }

  /**
   * Runs the caller's where clause as given. pageNo 0 returns every matching row, and a positive
   * pageNo returns at most rowsPerPage rows starting at that page.
   */
  public Collection findByConditions(String conditions, int pageNo, int rowsPerPage) throws Exception {
    String statement = "Select ReportCode, ReportType, ReportName, TemplateName, SelectStr1, SelectStr2, WhereStr, GroupBy, OrderBy, ReportService, ValidStatus, Flag From FxReport Where " + conditions;

    logger.debug(statement);

    Collection collection = new ArrayList();
    FxReportDto fxReportDto = null;
    ResultSet resultSet = dbManager.executeQuery(statement);

    int count = 0;
    // With pageNo 2 and rowsPerPage 25, locate gets the offset 25; pages 0 and 1 read from the
    // first row.
    if (pageNo > 1) {
      dbManager.locate(resultSet, rowsPerPage * (pageNo - 1));
    }

    while (resultSet.next()) {
      count++;
      // count rises before the check, so with rowsPerPage 25 the twenty-sixth row read stops the
      // loop and is not added; when pageNo is 0 the check never fires.
      if (pageNo > 0 && count > rowsPerPage) {
        break;
      }
      fxReportDto = new FxReportDto();
      fxReportDto.setReportCode(dbManager.getString(resultSet, 1));
      fxReportDto.setReportType(dbManager.getString(resultSet, 2));
      fxReportDto.setReportName(dbManager.getString(resultSet, 3));
      fxReportDto.setTemplateName(dbManager.getString(resultSet, 4));
      fxReportDto.setSelectStr1(dbManager.getString(resultSet, 5));
      fxReportDto.setSelectStr2(dbManager.getString(resultSet, 6));
      fxReportDto.setWhereStr(dbManager.getString(resultSet, 7));
      fxReportDto.setGroupBy(dbManager.getString(resultSet, 8));
      fxReportDto.setOrderBy(dbManager.getString(resultSet, 9));
      fxReportDto.setReportService(dbManager.getString(resultSet, 10));
      fxReportDto.setValidStatus(dbManager.getString(resultSet, 11));
      fxReportDto.setFlag(dbManager.getString(resultSet, 12));
      collection.add(fxReportDto);
    }

    resultSet.close();
    logger.info("DBFxReportBase.findByConditions() success!");
    return collection;
  }

  public Collection findByConditions(String conditions) throws Exception {
    // pageNo 0 disables the row limit in the paged variant, so every matching row is returned.
    return findByConditions(conditions, 0, 0);
  }

  public int deleteByConditions(String conditions) throws Exception {
    String statement = "Delete From FxReport Where " + conditions;

    logger.debug(statement);

    // The returned number is whatever executeUpdate reports for the delete.
    int count = dbManager.executeUpdate(statement);
    logger.info("DBFxReportBase.deleteByConditions() success!");
    return count;
  }

  public int getCount(String conditions) throws Exception {
    int count = -1;

    String statement = "Select count(*) from FxReport Where " + conditions;

    logger.debug(statement);

    // The count query returns one row, whose first column replaces the initial -1 as the total.
    ResultSet resultSet = dbManager.executeQuery(statement);
    resultSet.next();
    count = dbManager.getInt(resultSet, 1);

    resultSet.close();
    logger.info("DBFxReportBase.getCount() success!");

    return count;
  }

}
