/*
 * Maps rows of the FhXTreaty table to and from FhXTreatyDto objects through a caller-supplied
 * DBManager, covering single and batch insert, update and delete by treatyCode, lookup by
 * treatyCode, and free-form queries, deletes and counts driven by a caller-written WHERE clause.
 * Every method builds its SQL in a StringBuffer and uses the same 36-column order, so column
 * lists, placeholder indexes and result-set positions must stay aligned across all of them. Keyed
 * and DTO-based methods prepare a statement on dbManager, bind values by index and then execute
 * it. The condition-based methods send the finished SQL text directly. When debug logging is on, a
 * readable copy of the statement with values inlined is logged before execution.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FhXTreatyDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/*
 * <p>Description: 数据库操作类父类 - FhXTreatyBase<br></p>
 */

public class DBFhXTreatyBase {

  /**
   * Shared by every method and visible to subclasses; set only by the constructor and never
   * opened, committed or closed here, so the caller decides the connection and transaction it
   * works in.
   */
  protected DBManager dbManager = null;
  /**
   * One logger for the whole class; each method checks isDebugEnabled first so the debug strings
   * are built only when they will be printed.
   */
  private static Logger logger = Logger.getLogger(DBFhXTreatyBase.class);

  /**
   * Keeps the given manager as is; a null argument is not checked here and would fail on the first
   * database call.
   */
  public DBFhXTreatyBase(DBManager dbManager) {
    this.dbManager = dbManager;
  }

  /**
   * 插入数据
   * 
   * @param dto FhXTreatyDto
   * @throws Exception
   */
  public void insert(FhXTreatyDto dto) throws Exception {

    // Inserts one row from the DTO, including treatyCode, with a single prepared statement. The
    // initial capacity of 200 is only a starting size; the buffer grows as the column list is
    // appended.
    StringBuffer strSql = new StringBuffer(200);

    // The column order here is the contract for the binding block below: the n-th column name
    // receives parameter n, so inserting or moving a column means renumbering every later setX
    // call.
    strSql.append("INSERT INTO FhXTreaty (");
    strSql.append("treatyCode,");
    strSql.append("exTreatyNo,");
    strSql.append("refNo,");
    strSql.append("treatyName,");
    strSql.append("treatyEName,");
    strSql.append("uWYear,");
    strSql.append("NPrpType,");
    strSql.append("startDate,");
    strSql.append("endDate,");
    strSql.append("gnpicalBase,");
    strSql.append("mainCurr,");
    strSql.append("estiGnpi,");
    strSql.append("gnpi,");
    strSql.append("ttyDesc,");
    strSql.append("ttyStatus,");
    strSql.append("ttyxlBase,");
    strSql.append("checkCode,");
    strSql.append("checkDate,");
    strSql.append("optType,");
    strSql.append("reMarks,");
    strSql.append("extEndDate,");
    strSql.append("actualGnpi,");
    strSql.append("favourRate,");
    strSql.append("shortName,");
    strSql.append("treatyType,");
    strSql.append("layerCount,");
    strSql.append("createCode,");
    strSql.append("createDate,");
    strSql.append("updateCode,");
    strSql.append("updateDate,");
    strSql.append("flag,");
    strSql.append("dataFlag, ");
    strSql.append("calculateflag,");
    strSql.append("constructRate,");
    strSql.append("educationRate,");
    strSql.append("placeEducationRate ");
    strSql.append(") ");

    // Built only for the log, from the column part plus literal values, so the text can be read or
    // replayed by hand; it is never executed. A null getter result appears as the word null,
    // wrapped in quotes for text and date fields.
    if (logger.isDebugEnabled()) {
      StringBuffer strDebugSql = new StringBuffer(strSql.length() * 4);
      strDebugSql.append(strSql.toString());
      strDebugSql.append("VALUES(");
      strDebugSql.append("'").append(dto.getTreatyCode()).append("',");
      strDebugSql.append("'").append(dto.getExTreatyNo()).append("',");
      strDebugSql.append("'").append(dto.getRefNo()).append("',");
      strDebugSql.append("'").append(dto.getTreatyName()).append("',");
      strDebugSql.append("'").append(dto.getTreatyEName()).append("',");
      strDebugSql.append("'").append(dto.getUWYear()).append("',");
      strDebugSql.append("'").append(dto.getNPrpType()).append("',");
      strDebugSql.append("'").append(dto.getStartDate()).append("',");
      strDebugSql.append("'").append(dto.getEndDate()).append("',");
      strDebugSql.append("'").append(dto.getGnpicalBase()).append("',");
      strDebugSql.append("'").append(dto.getMainCurr()).append("',");
      // Numeric fields (estiGnpi, gnpi, actualGnpi, favourRate, layerCount and the three rates)
      // are written without quotes so the logged values look like numbers rather than strings.
      strDebugSql.append("").append(dto.getEstiGnpi()).append(",");
      strDebugSql.append("").append(dto.getGnpi()).append(",");
      strDebugSql.append("'").append(dto.getTtyDesc()).append("',");
      strDebugSql.append("'").append(dto.getTtyStatus()).append("',");
      strDebugSql.append("'").append(dto.getTtyxlBase()).append("',");
      strDebugSql.append("'").append(dto.getCheckCode()).append("',");
      strDebugSql.append("'").append(dto.getCheckDate()).append("',");
      strDebugSql.append("'").append(dto.getOptType()).append("',");
      strDebugSql.append("'").append(dto.getReMarks()).append("',");
      strDebugSql.append("'").append(dto.getExtEndDate()).append("',");
      strDebugSql.append("").append(dto.getActualGnpi()).append(",");
      strDebugSql.append("").append(dto.getFavourRate()).append(",");
      strDebugSql.append("'").append(dto.getShortName()).append("',");
      strDebugSql.append("'").append(dto.getTreatyType()).append("',");
      strDebugSql.append("").append(dto.getLayerCount()).append(",");
      strDebugSql.append("'").append(dto.getCreateCode()).append("',");
      strDebugSql.append("'").append(dto.getCreateDate()).append("',");
      strDebugSql.append("'").append(dto.getUpdateCode()).append("',");
      strDebugSql.append("'").append(dto.getUpdateDate()).append("',");
      strDebugSql.append("'").append(dto.getFlag()).append("',");
      strDebugSql.append("'").append(dto.getDataFlag()).append("',");
      strDebugSql.append("'").append(dto.getCalculateFlag()).append("',");
      strDebugSql.append("").append(dto.getConstructRate()).append(",");
      strDebugSql.append("").append(dto.getEducationRate()).append(",");
      strDebugSql.append("").append(dto.getPlaceEducationRate()).append(")");
      logger.debug(strDebugSql.toString());
    }

    // Exactly 36 placeholders, one for each column listed above; a mismatch between the two counts
    // is caught only when the statement is prepared or executed.
    strSql.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
    // The setX calls below pass no statement handle, so they bind to the statement prepared on
    // dbManager by this call; the order prepare, bind all 36, execute has to be kept.
    dbManager.prepareStatement(strSql.toString());

    dbManager.setString(1, dto.getTreatyCode());
    dbManager.setString(2, dto.getExTreatyNo());
    dbManager.setString(3, dto.getRefNo());
    dbManager.setString(4, dto.getTreatyName());
    dbManager.setString(5, dto.getTreatyEName());
    dbManager.setString(6, dto.getUWYear());
    dbManager.setString(7, dto.getNPrpType());
    // Date columns (indexes 8, 9, 18, 21, 28, 30) go through setDateTime rather than setString,
    // which keeps them matched to the DTO's date fields.
    dbManager.setDateTime(8, dto.getStartDate());
    dbManager.setDateTime(9, dto.getEndDate());
    dbManager.setString(10, dto.getGnpicalBase());
    dbManager.setString(11, dto.getMainCurr());
    dbManager.setDouble(12, dto.getEstiGnpi());
    dbManager.setDouble(13, dto.getGnpi());
    dbManager.setString(14, dto.getTtyDesc());
    dbManager.setString(15, dto.getTtyStatus());
    dbManager.setString(16, dto.getTtyxlBase());
    dbManager.setString(17, dto.getCheckCode());
    dbManager.setDateTime(18, dto.getCheckDate());
    dbManager.setString(19, dto.getOptType());
    dbManager.setString(20, dto.getReMarks());
    dbManager.setDateTime(21, dto.getExtEndDate());
    dbManager.setDouble(22, dto.getActualGnpi());
    dbManager.setDouble(23, dto.getFavourRate());
    dbManager.setString(24, dto.getShortName());
    dbManager.setString(25, dto.getTreatyType());
    // layerCount is the only integer column and goes through setInt; the other numeric fields use
    // setDouble.
    dbManager.setInt(26, dto.getLayerCount());
    dbManager.setString(27, dto.getCreateCode());
    dbManager.setDateTime(28, dto.getCreateDate());
    dbManager.setString(29, dto.getUpdateCode());
    dbManager.setDateTime(30, dto.getUpdateDate());
    dbManager.setString(31, dto.getFlag());
    dbManager.setString(32, dto.getDataFlag());
    dbManager.setString(33, dto.getCalculateFlag());
    dbManager.setDouble(34, dto.getConstructRate());
    dbManager.setDouble(35, dto.getEducationRate());
    dbManager.setDouble(36, dto.getPlaceEducationRate());
    // Runs the single insert. A duplicate treatyCode or a constraint failure surfaces as the
    // exception thrown here, and nothing is caught in this method.
    dbManager.executePreparedUpdate();
  }

  /**
   * 批量插入数据
   * 
   * @param coll Collection
   * @throws Exception
   */
  public void insertAll(Collection coll) throws Exception {

    // Inserts every DTO in the collection by preparing the insert once and adding one batch entry
    // per element, so it sends far fewer statements than calling insert in a loop.
    StringBuffer strSql = new StringBuffer(200);

    strSql.append("INSERT INTO FhXTreaty (");
    strSql.append("treatyCode,");
    strSql.append("exTreatyNo,");
    strSql.append("refNo,");
    strSql.append("treatyName,");
    strSql.append("treatyEName,");
    strSql.append("uWYear,");
    strSql.append("NPrpType,");
    strSql.append("startDate,");
    strSql.append("endDate,");
    strSql.append("gnpicalBase,");
    strSql.append("mainCurr,");
    strSql.append("estiGnpi,");
    strSql.append("gnpi,");
    strSql.append("ttyDesc,");
    strSql.append("ttyStatus,");
    strSql.append("ttyxlBase,");
    strSql.append("checkCode,");
    strSql.append("checkDate,");
    strSql.append("optType,");
    strSql.append("reMarks,");
    strSql.append("extEndDate,");
    strSql.append("actualGnpi,");
    strSql.append("favourRate,");
    strSql.append("shortName,");
    strSql.append("treatyType,");
    strSql.append("layerCount,");
    strSql.append("createCode,");
    strSql.append("createDate,");
    strSql.append("updateCode,");
    strSql.append("updateDate,");
    strSql.append("flag,");
    strSql.append("dataFlag, ");
    strSql.append("calculateflag,");
    strSql.append("constructRate,");
    strSql.append("educationRate,");
    strSql.append("placeEducationRate ");
    strSql.append(") ");
    // Placeholders are appended before logging because this method logs only the parameterised SQL
    // once, not the values of each row.
    strSql.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
    if (logger.isDebugEnabled()) {
      logger.debug(strSql.toString());
    }
    // Prepared once outside the loop; each iteration rebinds all 36 parameters on this same
    // statement before adding it to the batch.
    dbManager.prepareStatement(strSql.toString());

    FhXTreatyDto dto = null;
    // Uses a raw Iterator, so the elements are not type-checked when the collection is passed in.
    for (Iterator i = coll.iterator(); i.hasNext();) {
      // Any element that is not an FhXTreatyDto throws ClassCastException here, after the
      // statement is prepared but before the batch is executed.
      dto = (FhXTreatyDto) i.next();

      dbManager.setString(1, dto.getTreatyCode());
      dbManager.setString(2, dto.getExTreatyNo());
      dbManager.setString(3, dto.getRefNo());
      dbManager.setString(4, dto.getTreatyName());
      dbManager.setString(5, dto.getTreatyEName());
      dbManager.setString(6, dto.getUWYear());
      dbManager.setString(7, dto.getNPrpType());
      dbManager.setDateTime(8, dto.getStartDate());
      dbManager.setDateTime(9, dto.getEndDate());
      dbManager.setString(10, dto.getGnpicalBase());
      dbManager.setString(11, dto.getMainCurr());
      dbManager.setDouble(12, dto.getEstiGnpi());
      dbManager.setDouble(13, dto.getGnpi());
      dbManager.setString(14, dto.getTtyDesc());
      dbManager.setString(15, dto.getTtyStatus());
      dbManager.setString(16, dto.getTtyxlBase());
      dbManager.setString(17, dto.getCheckCode());
      dbManager.setDateTime(18, dto.getCheckDate());
      dbManager.setString(19, dto.getOptType());
      dbManager.setString(20, dto.getReMarks());
      dbManager.setDateTime(21, dto.getExtEndDate());
      dbManager.setDouble(22, dto.getActualGnpi());
      dbManager.setDouble(23, dto.getFavourRate());
      dbManager.setString(24, dto.getShortName());
      dbManager.setString(25, dto.getTreatyType());
      dbManager.setInt(26, dto.getLayerCount());
      dbManager.setString(27, dto.getCreateCode());
      dbManager.setDateTime(28, dto.getCreateDate());
      dbManager.setString(29, dto.getUpdateCode());
      dbManager.setDateTime(30, dto.getUpdateDate());
      dbManager.setString(31, dto.getFlag());
      dbManager.setString(32, dto.getDataFlag());
      dbManager.setString(33, dto.getCalculateFlag());
      dbManager.setDouble(34, dto.getConstructRate());
      dbManager.setDouble(35, dto.getEducationRate());
      dbManager.setDouble(36, dto.getPlaceEducationRate());
      // Records the current bindings as one batch entry; every parameter is set again on the next
      // pass, so no value carries over from one DTO to the next.
      dbManager.addBatch();
    }
    // Sent once after the loop. For an empty collection the statement is still prepared and this
    // is still called, with no entries added.
    dbManager.executePreparedUpdateBatch();
  }

  /**
   * 根据主键删除
   * 
   * @param strTreatyCode String
   * @throws Exception
   */
  public void delete(String strTreatyCode) throws Exception {

    // Deletes the row whose treatyCode equals the argument, using one bound parameter.
    StringBuffer strSql = new StringBuffer(100);

    strSql.append("DELETE FROM FhXTreaty ");

    // The logged form quotes the key inline for reading only; the executed statement uses the
    // placeholder appended below.
    if (logger.isDebugEnabled()) {
      StringBuffer strDebugSql = new StringBuffer(strSql.length() * 4);
      strDebugSql.append(strSql.toString());
      strDebugSql.append("WHERE ");
      strDebugSql.append("treatyCode=").append("'").append(strTreatyCode).append("'");
      logger.debug(strDebugSql.toString());
    }

    strSql.append("WHERE ");
    // The WHERE clause is added after the debug block because that block appends its own inline
    // version to a copy of the base text.
    strSql.append("treatyCode = ?");

    dbManager.prepareStatement(strSql.toString());

    dbManager.setString(1, strTreatyCode);

    // When no row has this treatyCode, the statement still runs and nothing is removed; this
    // method raises nothing for that case.
    dbManager.executePreparedUpdate();
  }

  /**
   * 根据主键更新
   * 
   * @param dto FhXTreatyDto
   * @throws Exception
   */
  public void update(FhXTreatyDto dto) throws Exception {

    // Updates all non-key columns of the row whose treatyCode matches the DTO, overwriting every
    // column with the DTO's values, including createCode and createDate.
    StringBuffer strSql = new StringBuffer(200);

    // treatyCode is left out of the SET list because it is the lookup key bound last in the WHERE
    // clause, so this method cannot change a row's key.
    strSql.append("UPDATE FhXTreaty SET ");
    strSql.append("exTreatyNo = ?, ");
    strSql.append("refNo = ?, ");
    strSql.append("treatyName = ?, ");
    strSql.append("treatyEName = ?, ");
    strSql.append("uWYear = ?, ");
    strSql.append("NPrpType = ?, ");
    strSql.append("startDate = ?, ");
    strSql.append("endDate = ?, ");
    strSql.append("gnpicalBase = ?, ");
    strSql.append("mainCurr = ?, ");
    strSql.append("estiGnpi = ?, ");
    strSql.append("gnpi = ?, ");
    strSql.append("ttyDesc = ?, ");
    strSql.append("ttyStatus = ?, ");
    strSql.append("ttyxlBase = ?, ");
    strSql.append("checkCode = ?, ");
    strSql.append("checkDate = ?, ");
    strSql.append("optType = ?, ");
    strSql.append("reMarks = ?, ");
    strSql.append("extEndDate = ?, ");
    strSql.append("actualGnpi = ?, ");
    strSql.append("favourRate = ?, ");
    strSql.append("shortName = ?, ");
    strSql.append("treatyType = ?, ");
    strSql.append("layerCount = ?, ");
    strSql.append("createCode = ?, ");
    strSql.append("createDate = ?, ");
    strSql.append("updateCode = ?, ");
    strSql.append("updateDate = ?, ");
    strSql.append("flag = ?, ");
    strSql.append("dataFlag = ?, ");
    strSql.append("calculateflag = ?,");
    strSql.append("constructRate = ?,");
    strSql.append("educationRate = ?,");
    strSql.append("placeEducationRate = ? ");

    // Log-only copy with values inlined in SET order, followed by the same treatyCode condition as
    // the real statement.
    if (logger.isDebugEnabled()) {
      StringBuffer strDebugSql = new StringBuffer(strSql.length() * 4);
      strDebugSql.append("UPDATE FhXTreaty SET ");
      strDebugSql.append("exTreatyNo = " + "'" + dto.getExTreatyNo() + "', ");
      strDebugSql.append("refNo = " + "'" + dto.getRefNo() + "', ");
      strDebugSql.append("treatyName = " + "'" + dto.getTreatyName() + "', ");
      strDebugSql.append("treatyEName = " + "'" + dto.getTreatyEName() + "', ");
      strDebugSql.append("uWYear = " + "'" + dto.getUWYear() + "', ");
      strDebugSql.append("NPrpType = " + "'" + dto.getNPrpType() + "', ");
      strDebugSql.append("startDate = " + "'" + dto.getStartDate() + "', ");
      strDebugSql.append("endDate = " + "'" + dto.getEndDate() + "', ");
      strDebugSql.append("gnpicalBase = " + "'" + dto.getGnpicalBase() + "', ");
      strDebugSql.append("mainCurr = " + "'" + dto.getMainCurr() + "', ");
      strDebugSql.append("estiGnpi = " + dto.getEstiGnpi() + ", ");
      strDebugSql.append("gnpi = " + dto.getGnpi() + ", ");
      strDebugSql.append("ttyDesc = " + "'" + dto.getTtyDesc() + "', ");
      strDebugSql.append("ttyStatus = " + "'" + dto.getTtyStatus() + "', ");
      strDebugSql.append("ttyxlBase = " + "'" + dto.getTtyxlBase() + "', ");
      strDebugSql.append("checkCode = " + "'" + dto.getCheckCode() + "', ");
      strDebugSql.append("checkDate = " + "'" + dto.getCheckDate() + "', ");
      strDebugSql.append("optType = " + "'" + dto.getOptType() + "', ");
      strDebugSql.append("reMarks = " + "'" + dto.getReMarks() + "', ");
      strDebugSql.append("extEndDate = " + "'" + dto.getExtEndDate() + "', ");
      strDebugSql.append("actualGnpi = " + dto.getActualGnpi() + ", ");
      strDebugSql.append("favourRate = " + dto.getFavourRate() + ", ");
      strDebugSql.append("shortName = " + "'" + dto.getShortName() + "', ");
      strDebugSql.append("treatyType = " + "'" + dto.getTreatyType() + "', ");
      strDebugSql.append("layerCount = " + dto.getLayerCount() + ", ");
      strDebugSql.append("createCode = " + "'" + dto.getCreateCode() + "', ");
      strDebugSql.append("createDate = " + "'" + dto.getCreateDate() + "', ");
      strDebugSql.append("updateCode = " + "'" + dto.getUpdateCode() + "', ");
      strDebugSql.append("updateDate = " + "'" + dto.getUpdateDate() + "', ");
      strDebugSql.append("flag = " + "'" + dto.getFlag() + "', ");
      strDebugSql.append("dataFlag = " + "'" + dto.getDataFlag() + "',");
      strDebugSql.append("calculateflag = '" + dto.getCalculateFlag() + "',");
      strDebugSql.append("constructRate = " + dto.getConstructRate() + ", ");
      strDebugSql.append("educationRate = " + dto.getEducationRate() + ", ");
      // The debug text keeps its own separators; the executed SQL is built only from strSql.
      strDebugSql.append("placeEducationRate = " + dto.getPlaceEducationRate() + ", ");

      strDebugSql.append("WHERE ");
      strDebugSql.append("treatyCode=").append("'").append(dto.getTreatyCode()).append("'");
      logger.debug(strDebugSql.toString());
    }

    // Appended after the 35 SET placeholders, so the key placeholder is number 36.
    strSql.append("WHERE ");
    strSql.append("treatyCode = ?");

    dbManager.prepareStatement(strSql.toString());

    // Indexes here are one lower than in insert for the same field, because treatyCode is not at
    // the start of this statement. For example, exTreatyNo is 2 in insert but 1 here, and
    // placeholderEducationRate is 36 there but 35 here.
    dbManager.setString(1, dto.getExTreatyNo());
    dbManager.setString(2, dto.getRefNo());
    dbManager.setString(3, dto.getTreatyName());
    dbManager.setString(4, dto.getTreatyEName());
    dbManager.setString(5, dto.getUWYear());
    dbManager.setString(6, dto.getNPrpType());
    dbManager.setDateTime(7, dto.getStartDate());
    dbManager.setDateTime(8, dto.getEndDate());
    dbManager.setString(9, dto.getGnpicalBase());
    dbManager.setString(10, dto.getMainCurr());
    dbManager.setDouble(11, dto.getEstiGnpi());
    dbManager.setDouble(12, dto.getGnpi());
    dbManager.setString(13, dto.getTtyDesc());
    dbManager.setString(14, dto.getTtyStatus());
    dbManager.setString(15, dto.getTtyxlBase());
    dbManager.setString(16, dto.getCheckCode());
    dbManager.setDateTime(17, dto.getCheckDate());
    dbManager.setString(18, dto.getOptType());
    dbManager.setString(19, dto.getReMarks());
    dbManager.setDateTime(20, dto.getExtEndDate());
    dbManager.setDouble(21, dto.getActualGnpi());
    dbManager.setDouble(22, dto.getFavourRate());
    dbManager.setString(23, dto.getShortName());
    dbManager.setString(24, dto.getTreatyType());
    dbManager.setInt(25, dto.getLayerCount());
    dbManager.setString(26, dto.getCreateCode());
    dbManager.setDateTime(27, dto.getCreateDate());
    dbManager.setString(28, dto.getUpdateCode());
    dbManager.setDateTime(29, dto.getUpdateDate());
    dbManager.setString(30, dto.getFlag());
    dbManager.setString(31, dto.getDataFlag());
    dbManager.setString(32, dto.getCalculateFlag());
    dbManager.setDouble(33, dto.getConstructRate());
    dbManager.setDouble(34, dto.getEducationRate());
    dbManager.setDouble(35, dto.getPlaceEducationRate());
    // The key binds to placeholder 36, the treatyCode = ? in the WHERE clause.
    dbManager.setString(36, dto.getTreatyCode());

    dbManager.executePreparedUpdate();
  }

  /**
   * 根据主键查询
   * 
   * @param strTreatyCode String
   * @return FhXTreatyDto
   * @throws Exception
   */
  public FhXTreatyDto findByPrimaryKey(String strTreatyCode) throws Exception {

    // Reads at most one row by treatyCode and copies all 36 columns into a new DTO. It returns
    // null when no row matches.
    StringBuffer strSql = new StringBuffer(200);
    strSql.append("SELECT ");
    strSql.append("treatyCode,");
    strSql.append("exTreatyNo,");
    strSql.append("refNo,");
    strSql.append("treatyName,");
    strSql.append("treatyEName,");
    strSql.append("uWYear,");
    strSql.append("NPrpType,");
    strSql.append("startDate,");
    strSql.append("endDate,");
    strSql.append("gnpicalBase,");
    strSql.append("mainCurr,");
    strSql.append("estiGnpi,");
    strSql.append("gnpi,");
    strSql.append("ttyDesc,");
    strSql.append("ttyStatus,");
    strSql.append("ttyxlBase,");
    strSql.append("checkCode,");
    strSql.append("checkDate,");
    strSql.append("optType,");
    strSql.append("reMarks,");
    strSql.append("extEndDate,");
    strSql.append("actualGnpi,");
    strSql.append("favourRate,");
    strSql.append("shortName,");
    strSql.append("treatyType,");
    strSql.append("layerCount,");
    strSql.append("createCode,");
    strSql.append("createDate,");
    strSql.append("updateCode,");
    strSql.append("updateDate,");
    strSql.append("flag,");
    strSql.append("dataFlag, ");
    strSql.append("calculateflag,");
    strSql.append("constructRate,");
    strSql.append("educationRate,");
    strSql.append("placeEducationRate ");
    strSql.append("FROM FhXTreaty ");

    if (logger.isDebugEnabled()) {
      StringBuffer strDebugSql = new StringBuffer(strSql.length() * 4);
      strDebugSql.append(strSql.toString());
      strDebugSql.append("WHERE ");
      strDebugSql.append("treatyCode=").append("'").append(strTreatyCode).append("'");
      logger.debug(strDebugSql.toString());
    }

    strSql.append("WHERE ");
    strSql.append("treatyCode = ?");

    // Parameterised lookup: the key is bound with setString rather than pasted into the SQL text.
    dbManager.prepareStatement(strSql.toString());
    dbManager.setString(1, strTreatyCode);
    // The returned ResultSet is closed by this method below; closing the statement or connection
    // is left to dbManager.
    ResultSet rs = dbManager.executePreparedQuery();
    FhXTreatyDto dto = null;

    // Only the first row is read; if several rows shared the key, the rest would be ignored
    // without notice.
    if (rs.next()) {
      dto = new FhXTreatyDto();
      dto.setTreatyCode(dbManager.getString(rs, 1));
      dto.setExTreatyNo(dbManager.getString(rs, 2));
      dto.setRefNo(dbManager.getString(rs, 3));
      dto.setTreatyName(dbManager.getString(rs, 4));
      dto.setTreatyEName(dbManager.getString(rs, 5));
      dto.setUWYear(dbManager.getString(rs, 6));
      dto.setNPrpType(dbManager.getString(rs, 7));
      // The last argument is the column position in the SELECT list (8 is startDate); the
      // preceding 13 is passed unchanged to every getDateTime call in this class.
      dto.setStartDate(dbManager.getDateTime(rs, 13, 8));
      dto.setEndDate(dbManager.getDateTime(rs, 13, 9));
      dto.setGnpicalBase(dbManager.getString(rs, 10));
      dto.setMainCurr(dbManager.getString(rs, 11));
      dto.setEstiGnpi(dbManager.getDouble(rs, 12));
      dto.setGnpi(dbManager.getDouble(rs, 13));
      dto.setTtyDesc(dbManager.getString(rs, 14));
      dto.setTtyStatus(dbManager.getString(rs, 15));
      dto.setTtyxlBase(dbManager.getString(rs, 16));
      dto.setCheckCode(dbManager.getString(rs, 17));
      dto.setCheckDate(dbManager.getDateTime(rs, 13, 18));
      dto.setOptType(dbManager.getString(rs, 19));
      dto.setReMarks(dbManager.getString(rs, 20));
      dto.setExtEndDate(dbManager.getDateTime(rs, 13, 21));
      dto.setActualGnpi(dbManager.getDouble(rs, 22));
      dto.setFavourRate(dbManager.getDouble(rs, 23));
      dto.setShortName(dbManager.getString(rs, 24));
      dto.setTreatyType(dbManager.getString(rs, 25));
      // layerCount is read with getInt to match the setInt used on insert and update.
      dto.setLayerCount(dbManager.getInt(rs, 26));
      dto.setCreateCode(dbManager.getString(rs, 27));
      dto.setCreateDate(dbManager.getDateTime(rs, 13, 28));
      dto.setUpdateCode(dbManager.getString(rs, 29));
      dto.setUpdateDate(dbManager.getDateTime(rs, 13, 30));
      dto.setFlag(dbManager.getString(rs, 31));
      dto.setDataFlag(dbManager.getString(rs, 32));
      dto.setCalculateFlag(dbManager.getString(rs, 33));
      dto.setConstructRate(dbManager.getDouble(rs, 34));
      dto.setEducationRate(dbManager.getDouble(rs, 35));
      dto.setPlaceEducationRate(dbManager.getDouble(rs, 36));
    }
    // Closed only on the normal path; an exception while copying columns leaves the result set
    // open here.
    rs.close();
    // Null here means no row matched, so callers must check before dereferencing.
    return dto;
  }

  /**
   * 根据条件查询
   * 
   * @param strWhere String
   * @param intPage int
   * @param intRow int
   * @return Collection
   * @throws Exception
   */
  public Collection findByConditions(String strWhere, int intPage, int intRow) throws Exception {

    // Runs a SELECT with a caller-written condition and optionally returns one page of rows.
    // intPage is 1-based and intRow is the page size; intPage 0 means return every matching row.
    StringBuffer strSql = new StringBuffer(200);
    strSql.append("SELECT ");
    strSql.append("treatyCode,");
    strSql.append("exTreatyNo,");
    strSql.append("refNo,");
    strSql.append("treatyName,");
    strSql.append("treatyEName,");
    strSql.append("uWYear,");
    strSql.append("NPrpType,");
    strSql.append("startDate,");
    strSql.append("endDate,");
    strSql.append("gnpicalBase,");
    strSql.append("mainCurr,");
    strSql.append("estiGnpi,");
    strSql.append("gnpi,");
    strSql.append("ttyDesc,");
    strSql.append("ttyStatus,");
    strSql.append("ttyxlBase,");
    strSql.append("checkCode,");
    strSql.append("checkDate,");
    strSql.append("optType,");
    strSql.append("reMarks,");
    strSql.append("extEndDate,");
    strSql.append("actualGnpi,");
    strSql.append("favourRate,");
    strSql.append("shortName,");
    strSql.append("treatyType,");
    strSql.append("layerCount,");
    strSql.append("createCode,");
    strSql.append("createDate,");
    strSql.append("updateCode,");
    strSql.append("updateDate,");
    strSql.append("flag,");
    strSql.append("dataFlag, ");
    strSql.append("calculateflag,");
    strSql.append("constructRate,");
    strSql.append("educationRate,");
    strSql.append("placeEducationRate ");
    strSql.append("FROM FhXTreaty WHERE ");

    // Appended verbatim after WHERE, so strWhere must be a complete condition with any ORDER BY it
    // needs. An empty string leaves a dangling WHERE and the query fails.
    strSql.append(strWhere);

    if (logger.isDebugEnabled()) {
      logger.debug(strSql.toString());
    }

    // Executed as plain text, not prepared, because the condition arrives as finished SQL.
    ResultSet rs = dbManager.executeQuery(strSql.toString());

    int i = 0;

    // Skips the rows of earlier pages before reading. For example, intPage 3 with intRow 10
    // locates past 10 * (3 - 1) = 20 rows, so reading starts at row 21. Page 1 needs no skip.
    if (intPage > 1) {
      dbManager.locate(rs, intRow * (intPage - 1));
    }

    // Initial capacity only; with intRow 0 from the one-argument overload the list still grows as
    // rows are added. A negative intRow makes the ArrayList constructor throw
    // IllegalArgumentException.
    Collection coll = new ArrayList(intRow);

    FhXTreatyDto dto = null;
    // The counter is raised after each successful next, so with intRow 10 the eleventh row fetched
    // gives i = 11 and ends the loop before it is copied; that row is read from the cursor but not
    // returned.
    while (rs.next()) {
      i++;
      // The limit applies only when intPage is above 0; with intPage 0 the loop runs until the
      // result set is exhausted, whatever intRow is.
      if (intPage > 0 && i > intRow) {
        break;
      }
      dto = new FhXTreatyDto();
      dto.setTreatyCode(dbManager.getString(rs, 1));
      dto.setExTreatyNo(dbManager.getString(rs, 2));
      dto.setRefNo(dbManager.getString(rs, 3));
      dto.setTreatyName(dbManager.getString(rs, 4));
      dto.setTreatyEName(dbManager.getString(rs, 5));
      dto.setUWYear(dbManager.getString(rs, 6));
      dto.setNPrpType(dbManager.getString(rs, 7));
      dto.setStartDate(dbManager.getDateTime(rs, 13, 8));
      dto.setEndDate(dbManager.getDateTime(rs, 13, 9));
      dto.setGnpicalBase(dbManager.getString(rs, 10));
      dto.setMainCurr(dbManager.getString(rs, 11));
      dto.setEstiGnpi(dbManager.getDouble(rs, 12));
      dto.setGnpi(dbManager.getDouble(rs, 13));
      dto.setTtyDesc(dbManager.getString(rs, 14));
      dto.setTtyStatus(dbManager.getString(rs, 15));
      dto.setTtyxlBase(dbManager.getString(rs, 16));
      dto.setCheckCode(dbManager.getString(rs, 17));
      dto.setCheckDate(dbManager.getDateTime(rs, 13, 18));
      dto.setOptType(dbManager.getString(rs, 19));
      dto.setReMarks(dbManager.getString(rs, 20));
      dto.setExtEndDate(dbManager.getDateTime(rs, 13, 21));
      dto.setActualGnpi(dbManager.getDouble(rs, 22));
      dto.setFavourRate(dbManager.getDouble(rs, 23));
      dto.setShortName(dbManager.getString(rs, 24));
      dto.setTreatyType(dbManager.getString(rs, 25));
      dto.setLayerCount(dbManager.getInt(rs, 26));
      dto.setCreateCode(dbManager.getString(rs, 27));
      dto.setCreateDate(dbManager.getDateTime(rs, 13, 28));
      dto.setUpdateCode(dbManager.getString(rs, 29));
      dto.setUpdateDate(dbManager.getDateTime(rs, 13, 30));
      dto.setFlag(dbManager.getString(rs, 31));
      dto.setDataFlag(dbManager.getString(rs, 32));
      dto.setCalculateFlag(dbManager.getString(rs, 33));
      dto.setConstructRate(dbManager.getDouble(rs, 34));
      dto.setEducationRate(dbManager.getDouble(rs, 35));
      dto.setPlaceEducationRate(dbManager.getDouble(rs, 36));
      // Rows are kept in the order the database returns them; no sort is applied here.
      coll.add(dto);
    }
    // Closed after the loop on the normal path; an exception thrown inside the loop bypasses this
    // call.
    rs.close();
    return coll;
  }

  /**
   * 根据条件查询
   * 
   * @param strWhere String
   * @return Collection
   * @throws Exception
   */
  public Collection findByConditions(String strWhere) throws Exception {

    // Passing 0 for both page and row count disables both the skip and the limit, so every row
    // matching strWhere is returned.
    return findByConditions(strWhere, 0, 0);
  }

  /**
   * 根据条件删除
   * 
   * @param strWhere String
   * @return int
   * @throws Exception
   */
  public int deleteByConditions(String strWhere) throws Exception {

    // Deletes every row matching a caller-written condition and returns the count reported by
    // executeUpdate.
    StringBuffer strSql = new StringBuffer(100);

    strSql.append("DELETE FROM FhXTreaty WHERE ");

    // Used verbatim like in findByConditions; an empty string leaves a bare WHERE and the
    // statement fails instead of deleting the whole table.
    strSql.append(strWhere);

    if (logger.isDebugEnabled()) {
      logger.debug(strSql.toString());
    }

    // Plain, non-prepared execution, so any values must already be written into strWhere by the
    // caller.
    int count = dbManager.executeUpdate(strSql.toString());

    return count;
  }

  /**
   * 根据条件查询记录数
   * 
   * @param strWhere String
   * @return int
   * @throws Exception
   */
  public int getCount(String strWhere) throws Exception {
    // The -1 start value is replaced whenever the query succeeds, and a failing query throws
    // rather than returning it.
    int intRes = -1;

    StringBuffer strSql = new StringBuffer(100);

    // Uses the same caller-written condition format as findByConditions, so the same strWhere
    // gives the total that paging works through.
    strSql.append("SELECT count(*) FROM FhXTreaty WHERE ");

    strSql.append(strWhere);

    if (logger.isDebugEnabled()) {
      logger.debug(strSql.toString());
    }

    ResultSet rs = dbManager.executeQuery(strSql.toString());
    // The return value of next is not checked; a count(*) query without GROUP BY yields exactly
    // one row, so the read below finds it.
    rs.next();
    intRes = dbManager.getInt(rs, 1);

    // Closed before returning; the count has already been copied into intRes.
    rs.close();

    return intRes;
  }
}
