/*
 * Reads and writes rows of the FlrTotalPay table as FlrTotalPayDto objects through the DBManager
 * passed to the constructor. Every method uses that one shared dbManager: it prepares a statement,
 * binds its parameters by position, then executes, so those three steps must run in that order
 * with no other call on the same manager in between. Six columns (MakeComCode, AccPeriod, UwYear,
 * ClassCode, RiskCode, Currency) serve as the key for delete, update and findByPrimaryKey. The
 * condition-based methods append a caller-written predicate after "Where" exactly as given. When
 * debug logging is on, a readable copy of each SQL statement with its values quoted in place is
 * logged before it runs.
 */
package com.sylarix.reins.legal.resource.dtofactory.domain;

import com.sylarix.reins.legal.dto.domain.FlrTotalPayDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * <p>ClassName: DBFlrTotalPayBase </p>
 * <p>Description: DB层基础类文件 </p>
 */
public class DBFlrTotalPayBase {
  /**
   * Connection wrapper owned by the caller. This class never closes it, and every statement runs
   * on it, so the caller controls its lifetime and any transaction.
   */
  protected DBManager dbManager = null;

  /**
   * One logger is shared by all instances. Debug output carries SQL text, and info output marks
   * each method's success.
   */
  private static Logger logger = Logger.getLogger(DBFlrTotalPayBase.class);

  /**
   * Stores db without checking it. A null manager only fails later, with a NullPointerException on
   * the first call that prepares or runs SQL.
   */
  public DBFlrTotalPayBase(DBManager db) {
    dbManager = db;
  }

  /**
   * Writes one row. The 27 placeholders map by position to the 27 columns in main, so adding a
   * column means changing the column list, the placeholder string and the setter indexes together.
   */
  public void insert(FlrTotalPayDto flrTotalPayDto) throws Exception {
    String main = " Insert Into FlrTotalPay ( ReportComCode, MakeComCode, AccPeriod, UwYear, ClassCode, RiskCode, Currency, DamageMonth1, PaidCount1, SumPaid1, ReinsPaid1, Remark1, DamageMonth2, PaidCount2, SumPaid2, ReinsPaid2, Remark2, DamageMonth3, PaidCount3, SumPaid3, ReinsPaid3, Remark3, SumPaid, ReinsPaid, Remark, InputDate, ComCode)";
    String param = " values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    String sql = main + param;

    // The literal SQL is built only when debug is on, which avoids 27 concatenations on every
    // insert. Every value is wrapped in quotes, numbers included, and a null appears as 'null', so
    // the logged text is for reading only.
    if (logger.isDebugEnabled()) {
      String debugsql = main + " values(" + "'" + flrTotalPayDto.getReportComCode() + "'," + "'" + flrTotalPayDto.getMakeComCode() + "'," + "'" + flrTotalPayDto.getAccPeriod() + "'," + "'" + flrTotalPayDto.getUwYear() + "'," + "'" + flrTotalPayDto.getClassCode() + "'," + "'" + flrTotalPayDto.getRiskCode() + "'," + "'" + flrTotalPayDto.getCurrency() + "'," + "'" + flrTotalPayDto.getDamageMonth1() + "'," + "'" + flrTotalPayDto.getPaidCount1() + "'," + "'" + flrTotalPayDto.getSumPaid1() + "'," + "'" + flrTotalPayDto.getReinsPaid1() + "'," + "'" + flrTotalPayDto.getRemark1() + "'," + "'" + flrTotalPayDto.getDamageMonth2() + "'," + "'" + flrTotalPayDto.getPaidCount2() + "'," + "'" + flrTotalPayDto.getSumPaid2() + "'," + "'" + flrTotalPayDto.getReinsPaid2() + "'," + "'" + flrTotalPayDto.getRemark2() + "'," + "'" + flrTotalPayDto.getDamageMonth3() + "'," + "'" + flrTotalPayDto.getPaidCount3() + "'," + "'" + flrTotalPayDto.getSumPaid3() + "'," + "'" + flrTotalPayDto.getReinsPaid3() + "'," + "'" + flrTotalPayDto.getRemark3() + "'," + "'" + flrTotalPayDto.getSumPaid() + "'," + "'" + flrTotalPayDto.getReinsPaid() + "'," + "'" + flrTotalPayDto.getRemark() + "'," + "'" + flrTotalPayDto.getInputDate() + "'," + "'" + flrTotalPayDto.getComCode() + "')";

      logger.debug(debugsql);
    }

    // prepareStatement must come before the setters. Index 1 is ReportComCode and index 27 is
    // ComCode, following the column list in main.
    dbManager.prepareStatement(sql);

    dbManager.setString(1, flrTotalPayDto.getReportComCode());
    dbManager.setString(2, flrTotalPayDto.getMakeComCode());
    dbManager.setString(3, flrTotalPayDto.getAccPeriod());
    dbManager.setString(4, flrTotalPayDto.getUwYear());
    dbManager.setString(5, flrTotalPayDto.getClassCode());
    dbManager.setString(6, flrTotalPayDto.getRiskCode());
    dbManager.setString(7, flrTotalPayDto.getCurrency());
    dbManager.setString(8, flrTotalPayDto.getDamageMonth1());
    // Each of groups 1, 2 and 3 binds the same five fields, DamageMonth, PaidCount, SumPaid,
    // ReinsPaid and Remark: group 1 at indexes 8–12, group 2 at 13–17 and group 3 at 18–22. The
    // numeric ones are bound as doubles.
    dbManager.setDouble(9, flrTotalPayDto.getPaidCount1());
    dbManager.setDouble(10, flrTotalPayDto.getSumPaid1());
    dbManager.setDouble(11, flrTotalPayDto.getReinsPaid1());
    dbManager.setString(12, flrTotalPayDto.getRemark1());
    dbManager.setString(13, flrTotalPayDto.getDamageMonth2());
    dbManager.setDouble(14, flrTotalPayDto.getPaidCount2());
    dbManager.setDouble(15, flrTotalPayDto.getSumPaid2());
    dbManager.setDouble(16, flrTotalPayDto.getReinsPaid2());
    dbManager.setString(17, flrTotalPayDto.getRemark2());
    dbManager.setString(18, flrTotalPayDto.getDamageMonth3());
    dbManager.setDouble(19, flrTotalPayDto.getPaidCount3());
    dbManager.setDouble(20, flrTotalPayDto.getSumPaid3());
    dbManager.setDouble(21, flrTotalPayDto.getReinsPaid3());
    dbManager.setString(22, flrTotalPayDto.getRemark3());
    // The totals SumPaid and ReinsPaid are stored as the dto holds them. Nothing here adds up the
    // three groups.
    dbManager.setDouble(23, flrTotalPayDto.getSumPaid());
    dbManager.setDouble(24, flrTotalPayDto.getReinsPaid());
    dbManager.setString(25, flrTotalPayDto.getRemark());
    dbManager.setDateTime(26, flrTotalPayDto.getInputDate());
    dbManager.setString(27, flrTotalPayDto.getComCode());
    // The success message is logged only if the update returns without throwing.
    dbManager.executePreparedUpdate();

    logger.info("DBFlrTotalPayBase.insert() success!");
  }

  /**
   * Inserts the elements one at a time in iteration order, each with its own statement. An empty
   * collection writes nothing. A non-FlrTotalPayDto element throws ClassCastException. If one
   * insert fails, the rows already written remain unless the caller's transaction rolls them back.
   */
  public void insertAll(Collection c) throws Exception {
    FlrTotalPayDto flrTotalPayDto = null;
    for (Iterator iterator = c.iterator(); iterator.hasNext();) {
      flrTotalPayDto = (FlrTotalPayDto) iterator.next();
      insert(flrTotalPayDto);
    }
  }

  /**
   * Removes every row whose six key columns equal the arguments. If no row matches, nothing is
   * deleted and no error is raised.
   */
  public void delete(String makeComCode, String accPeriod, String uwYear,
                     String classCode, String riskCode, String currency) throws
      Exception {
    String sql = " Delete From FlrTotalPay Where "
        + " MakeComCode = ? And "
        + " AccPeriod = ? And "
        + " UwYear = ? And "
        + " ClassCode = ? And "
        + " RiskCode = ? And "
        + " Currency = ?";

    if (logger.isDebugEnabled()) {
      String debugsql = "Delete From FlrTotalPay Where " +
          " MakeComCode = '" + makeComCode + "' And " +
          " AccPeriod = '" + accPeriod + "' And " +
          " UwYear = '" + uwYear + "' And " +
          " ClassCode = '" + classCode + "' And " +
          " RiskCode = '" + riskCode + "' And " +
          " Currency = '" + currency + "'";

      logger.debug(debugsql);
    }

    dbManager.prepareStatement(sql);

    // Indexes 1–6 follow the order of the Where clause.
    dbManager.setString(1, makeComCode);
    dbManager.setString(2, accPeriod);
    dbManager.setString(3, uwYear);
    dbManager.setString(4, classCode);
    dbManager.setString(5, riskCode);
    dbManager.setString(6, currency);

    dbManager.executePreparedUpdate();

    logger.info("DBFlrTotalPayBase.delete() success!");
  }

  /**
   * Sets the 21 non-key columns and matches the row on the six key columns, so this method cannot
   * change a key. A dto whose key matches no row updates nothing and still logs success.
   */
  public void update(FlrTotalPayDto flrTotalPayDto) throws Exception {
    String sql = " Update FlrTotalPay Set ReportComCode = ?, DamageMonth1 = ?, PaidCount1 = ?, SumPaid1 = ?, ReinsPaid1 = ?, Remark1 = ?, DamageMonth2 = ?, PaidCount2 = ?, SumPaid2 = ?, ReinsPaid2 = ?, Remark2 = ?, DamageMonth3 = ?, PaidCount3 = ?, SumPaid3 = ?, ReinsPaid3 = ?, Remark3 = ?, SumPaid = ?, ReinsPaid = ?, Remark = ?, InputDate = ?, ComCode = ?"
        + " Where  MakeComCode = ? And  AccPeriod = ? And  UwYear = ? And  ClassCode = ? And  RiskCode = ? And  Currency = ?";

    if (logger.isDebugEnabled()) {
      // The logged text also lists the key columns in its Set part, but the executed statement
      // does not set them.
      String debugsql = "Update FlrTotalPay Set " +
          " ReportComCode = '" + flrTotalPayDto.getReportComCode() + "'," +
          " MakeComCode = '" + flrTotalPayDto.getMakeComCode() + "'," +
          " AccPeriod = '" + flrTotalPayDto.getAccPeriod() + "'," +
          " UwYear = '" + flrTotalPayDto.getUwYear() + "'," +
          " ClassCode = '" + flrTotalPayDto.getClassCode() + "'," +
          " RiskCode = '" + flrTotalPayDto.getRiskCode() + "'," +
          " Currency = '" + flrTotalPayDto.getCurrency() + "'," +
          " DamageMonth1 = '" + flrTotalPayDto.getDamageMonth1() + "'," +
          " PaidCount1 = '" + flrTotalPayDto.getPaidCount1() + "'," +
          " SumPaid1 = '" + flrTotalPayDto.getSumPaid1() + "'," +
          " ReinsPaid1 = '" + flrTotalPayDto.getReinsPaid1() + "'," +
          " Remark1 = '" + flrTotalPayDto.getRemark1() + "'," +
          " DamageMonth2 = '" + flrTotalPayDto.getDamageMonth2() + "'," +
          " PaidCount2 = '" + flrTotalPayDto.getPaidCount2() + "'," +
          " SumPaid2 = '" + flrTotalPayDto.getSumPaid2() + "'," +
          " ReinsPaid2 = '" + flrTotalPayDto.getReinsPaid2() + "'," +
          " Remark2 = '" + flrTotalPayDto.getRemark2() + "'," +
          " DamageMonth3 = '" + flrTotalPayDto.getDamageMonth3() + "'," +
          " PaidCount3 = '" + flrTotalPayDto.getPaidCount3() + "'," +
          " SumPaid3 = '" + flrTotalPayDto.getSumPaid3() + "'," +
          " ReinsPaid3 = '" + flrTotalPayDto.getReinsPaid3() + "'," +
          " Remark3 = '" + flrTotalPayDto.getRemark3() + "'," +
          " SumPaid = '" + flrTotalPayDto.getSumPaid() + "'," +
          " ReinsPaid = '" + flrTotalPayDto.getReinsPaid() + "'," +
          " Remark = '" + flrTotalPayDto.getRemark() + "'," +
          " InputDate = '" + flrTotalPayDto.getInputDate() + "'," +
          " ComCode = '" + flrTotalPayDto.getComCode() + "'" +
          " Where " +
          " MakeComCode = '" + flrTotalPayDto.getMakeComCode() + "' And " +
          " AccPeriod = '" + flrTotalPayDto.getAccPeriod() + "' And " +
          " UwYear = '" + flrTotalPayDto.getUwYear() + "' And " +
          " ClassCode = '" + flrTotalPayDto.getClassCode() + "' And " +
          " RiskCode = '" + flrTotalPayDto.getRiskCode() + "' And " +
          " Currency = '" + flrTotalPayDto.getCurrency() + "'";

      logger.debug(debugsql);
    }

    dbManager.prepareStatement(sql);
    /* Start:Set Body Information*/
    dbManager.setString(1, flrTotalPayDto.getReportComCode());
    // Indexes 1–21 follow the Set list in sql, starting with ReportComCode at 1 and ending with
    // ComCode at 21.
    dbManager.setString(2, flrTotalPayDto.getDamageMonth1());
    dbManager.setDouble(3, flrTotalPayDto.getPaidCount1());
    dbManager.setDouble(4, flrTotalPayDto.getSumPaid1());
    dbManager.setDouble(5, flrTotalPayDto.getReinsPaid1());
    dbManager.setString(6, flrTotalPayDto.getRemark1());
    dbManager.setString(7, flrTotalPayDto.getDamageMonth2());
    dbManager.setDouble(8, flrTotalPayDto.getPaidCount2());
    dbManager.setDouble(9, flrTotalPayDto.getSumPaid2());
    dbManager.setDouble(10, flrTotalPayDto.getReinsPaid2());
    dbManager.setString(11, flrTotalPayDto.getRemark2());
    dbManager.setString(12, flrTotalPayDto.getDamageMonth3());
    dbManager.setDouble(13, flrTotalPayDto.getPaidCount3());
    dbManager.setDouble(14, flrTotalPayDto.getSumPaid3());
    dbManager.setDouble(15, flrTotalPayDto.getReinsPaid3());
    dbManager.setString(16, flrTotalPayDto.getRemark3());
    dbManager.setDouble(17, flrTotalPayDto.getSumPaid());
    dbManager.setDouble(18, flrTotalPayDto.getReinsPaid());
    dbManager.setString(19, flrTotalPayDto.getRemark());
    dbManager.setDateTime(20, flrTotalPayDto.getInputDate());
    dbManager.setString(21, flrTotalPayDto.getComCode());
    /* End:Set Body Information*/

    /* Start:Set Where Information*/
    dbManager.setString(22, flrTotalPayDto.getMakeComCode());
    // The key values continue at indexes 22–27, after the 21 Set values, in Where order:
    // MakeComCode is 22, AccPeriod 23, and so on up to Currency at 27.
    dbManager.setString(23, flrTotalPayDto.getAccPeriod());
    dbManager.setString(24, flrTotalPayDto.getUwYear());
    dbManager.setString(25, flrTotalPayDto.getClassCode());
    dbManager.setString(26, flrTotalPayDto.getRiskCode());
    dbManager.setString(27, flrTotalPayDto.getCurrency());
    /* End:Set Where Information*/

    dbManager.executePreparedUpdate();

    logger.info("DBFlrTotalPayBase.update() success!");
  }

  /**
   * Looks up a row by the six-column key. It returns null when no row matches. If several rows
   * match, only the first one the query returns is read.
   */
  public FlrTotalPayDto findByPrimaryKey(String makeComCode, String accPeriod,
                                         String uwYear, String classCode,
                                         String riskCode, String currency) throws
      Exception {
    String main = " Select ReportComCode, MakeComCode, AccPeriod, UwYear, ClassCode, RiskCode, Currency, DamageMonth1, PaidCount1, SumPaid1, ReinsPaid1, Remark1, DamageMonth2, PaidCount2, SumPaid2, ReinsPaid2, Remark2, DamageMonth3, PaidCount3, SumPaid3, ReinsPaid3, Remark3, SumPaid, ReinsPaid, Remark, InputDate, ComCode From FlrTotalPay";
    String where = " Where "
        + " MakeComCode = ? And "
        + " AccPeriod = ? And "
        + " UwYear = ? And "
        + " ClassCode = ? And "
        + " RiskCode = ? And "
        + " Currency = ?";

    String sql = main + where;

    FlrTotalPayDto flrTotalPayDto = null;
    if (logger.isDebugEnabled()) {
      String debugsql = main + " Where " +
          " MakeComCode = '" + makeComCode + "' And " +
          " AccPeriod = '" + accPeriod + "' And " +
          " UwYear = '" + uwYear + "' And " +
          " ClassCode = '" + classCode + "' And " +
          " RiskCode = '" + riskCode + "' And " +
          " Currency = '" + currency + "'";

      logger.debug(debugsql);
    }

    dbManager.prepareStatement(sql);

    dbManager.setString(1, makeComCode);
    dbManager.setString(2, accPeriod);
    dbManager.setString(3, uwYear);
    dbManager.setString(4, classCode);
    dbManager.setString(5, riskCode);
    dbManager.setString(6, currency);

    ResultSet rs = dbManager.executePreparedQuery();

    // Calls next() once, so at most one row is mapped.
    if (rs.next()) {
      flrTotalPayDto = new FlrTotalPayDto();
      /* Start:Get Body Information*/
      flrTotalPayDto.setReportComCode(dbManager.getString(rs, 1));
      flrTotalPayDto.setMakeComCode(dbManager.getString(rs, 2));
      flrTotalPayDto.setAccPeriod(dbManager.getString(rs, 3));
      flrTotalPayDto.setUwYear(dbManager.getString(rs, 4));
      flrTotalPayDto.setClassCode(dbManager.getString(rs, 5));
      flrTotalPayDto.setRiskCode(dbManager.getString(rs, 6));
      flrTotalPayDto.setCurrency(dbManager.getString(rs, 7));
      flrTotalPayDto.setDamageMonth1(dbManager.getString(rs, 8));
      flrTotalPayDto.setPaidCount1(dbManager.getDouble(rs, 9));
      flrTotalPayDto.setSumPaid1(dbManager.getDouble(rs, 10));
      flrTotalPayDto.setReinsPaid1(dbManager.getDouble(rs, 11));
      flrTotalPayDto.setRemark1(dbManager.getString(rs, 12));
      flrTotalPayDto.setDamageMonth2(dbManager.getString(rs, 13));
      flrTotalPayDto.setPaidCount2(dbManager.getDouble(rs, 14));
      flrTotalPayDto.setSumPaid2(dbManager.getDouble(rs, 15));
      flrTotalPayDto.setReinsPaid2(dbManager.getDouble(rs, 16));
      flrTotalPayDto.setRemark2(dbManager.getString(rs, 17));
      flrTotalPayDto.setDamageMonth3(dbManager.getString(rs, 18));
      flrTotalPayDto.setPaidCount3(dbManager.getDouble(rs, 19));
      flrTotalPayDto.setSumPaid3(dbManager.getDouble(rs, 20));
      flrTotalPayDto.setReinsPaid3(dbManager.getDouble(rs, 21));
      flrTotalPayDto.setRemark3(dbManager.getString(rs, 22));
      flrTotalPayDto.setSumPaid(dbManager.getDouble(rs, 23));
      flrTotalPayDto.setReinsPaid(dbManager.getDouble(rs, 24));
      flrTotalPayDto.setRemark(dbManager.getString(rs, 25));
      // Column 26 is InputDate in the select list. It is read through getDateTime, unlike the
      // string and double columns around it.
      flrTotalPayDto.setInputDate(dbManager.getDateTime(rs, 13, 26));
      flrTotalPayDto.setComCode(dbManager.getString(rs, 27));
      /* End:Get Body Information*/
    }

    rs.close();

    logger.info("DBFlrTotalPayBase.findByPrimaryKey() success!");

    // Returns null when no row matched, so callers must check before using the result.
    return flrTotalPayDto;
  }

  /**
   * Pages through the matching rows, with start as a 1-based page number and size as the page
   * length. For example, start=3 and size=10 calls locate with 10*(3-1)=20, and the loop then
   * stops once i reaches 11, so at most 10 rows are mapped. With start=0 or a negative start there
   * is no locate and no limit, so every row is read. With start>0 and size=0 the result is always
   * empty.
   */
  public Collection findByConditions(String conditions, int start, int size) throws
      Exception {
    // The conditions string is appended as written after "Where". It must therefore be a complete
    // predicate, and reading every row still needs one that is always true.
    String sql = "Select ReportComCode, MakeComCode, AccPeriod, UwYear, ClassCode, RiskCode, Currency, DamageMonth1, PaidCount1, SumPaid1, ReinsPaid1, Remark1, DamageMonth2, PaidCount2, SumPaid2, ReinsPaid2, Remark2, DamageMonth3, PaidCount3, SumPaid3, ReinsPaid3, Remark3, SumPaid, ReinsPaid, Remark, InputDate, ComCode From FlrTotalPay Where " + conditions;

    logger.debug(sql);

    Collection c = new ArrayList();
    FlrTotalPayDto flrTotalPayDto = null;

    ResultSet rs = dbManager.executeQuery(sql);

    int i = 0;
    // Paging skips rows only from page 2 on. Page 1 starts at the top of the result set without a
    // locate call.
    if (start > 1) {
      dbManager.locate(rs, (size * (start - 1)));
    }
    while (rs.next()) {
      i++;
      // The limit applies only when start is positive. Row size+1 is fetched and then discarded by
      // this break.
      if (start > 0 && i > size) {
        break;
      }

      // A new dto is created for each row, so the returned collection never holds one object
      // twice.
      flrTotalPayDto = new FlrTotalPayDto();
      /* Start:Get Body Information */
      flrTotalPayDto.setReportComCode(dbManager.getString(rs, 1));
      flrTotalPayDto.setMakeComCode(dbManager.getString(rs, 2));
      flrTotalPayDto.setAccPeriod(dbManager.getString(rs, 3));
      flrTotalPayDto.setUwYear(dbManager.getString(rs, 4));
      flrTotalPayDto.setClassCode(dbManager.getString(rs, 5));
      flrTotalPayDto.setRiskCode(dbManager.getString(rs, 6));
      flrTotalPayDto.setCurrency(dbManager.getString(rs, 7));
      flrTotalPayDto.setDamageMonth1(dbManager.getString(rs, 8));
      flrTotalPayDto.setPaidCount1(dbManager.getDouble(rs, 9));
      flrTotalPayDto.setSumPaid1(dbManager.getDouble(rs, 10));
      flrTotalPayDto.setReinsPaid1(dbManager.getDouble(rs, 11));
      flrTotalPayDto.setRemark1(dbManager.getString(rs, 12));
      flrTotalPayDto.setDamageMonth2(dbManager.getString(rs, 13));
      flrTotalPayDto.setPaidCount2(dbManager.getDouble(rs, 14));
      flrTotalPayDto.setSumPaid2(dbManager.getDouble(rs, 15));
      flrTotalPayDto.setReinsPaid2(dbManager.getDouble(rs, 16));
      flrTotalPayDto.setRemark2(dbManager.getString(rs, 17));
      flrTotalPayDto.setDamageMonth3(dbManager.getString(rs, 18));
      flrTotalPayDto.setPaidCount3(dbManager.getDouble(rs, 19));
      flrTotalPayDto.setSumPaid3(dbManager.getDouble(rs, 20));
      flrTotalPayDto.setReinsPaid3(dbManager.getDouble(rs, 21));
      flrTotalPayDto.setRemark3(dbManager.getString(rs, 22));
      flrTotalPayDto.setSumPaid(dbManager.getDouble(rs, 23));
      flrTotalPayDto.setReinsPaid(dbManager.getDouble(rs, 24));
      flrTotalPayDto.setRemark(dbManager.getString(rs, 25));
      flrTotalPayDto.setInputDate(dbManager.getDateTime(rs, 13, 26));
      flrTotalPayDto.setComCode(dbManager.getString(rs, 27));
      /* End:Get Body Information */
      c.add(flrTotalPayDto);
    }
    rs.close();

    logger.info("DBFlrTotalPayBase.findByConditions() success!");

    return c;
  }

  /**
   * Passing start 0 and size 0 turns off both the locate call and the row limit, so all matching
   * rows are returned.
   */
  public Collection findByConditions(String conditions) throws Exception {
    return findByConditions(conditions, 0, 0);
  }

  /**
   * Builds the statement the same way as findByConditions and returns the row count reported by
   * dbManager.executeUpdate.
   */
  public int deleteByConditions(String conditions) throws Exception {
    String sql = "Delete From FlrTotalPay Where " + conditions;

    logger.debug(sql);

    int result = dbManager.executeUpdate(sql);

    logger.info("DBFlrTotalPayBase.deleteByConditions() success!");

    return result;
  }

  public int getCount(String conditions) throws Exception {
    // count(*) always returns exactly one row, so this -1 is either replaced by the count or an
    // exception is thrown. The method never returns -1.
    int result = -1;

    String sql = "Select count(*) from FlrTotalPay Where " + conditions;

    logger.debug(sql);

    ResultSet rs = dbManager.executeQuery(sql);

    // The result of next() is not checked, because the single count row is always present.
    rs.next();
    result = dbManager.getInt(rs, 1);

    rs.close();

    logger.info("DBFlrTotalPayBase.getCount() success!");

    return result;
  }

}
