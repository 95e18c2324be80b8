/*
 * Maps rows of the FloPersonLoss table to and from FloPersonLossDto objects: insert, update and
 * delete, lookup by the ClaimNo and SerialNo key, and queries, deletes and counts driven by a
 * caller-supplied condition. Every method works through the single DBManager given to the
 * constructor. The keyed operations prepare a parameterised statement, bind values by position,
 * then execute it, while the condition methods append the caller's text after Where and run it
 * directly. Insert and both read paths use the same 22-column order, so the column lists,
 * placeholder indices and setter or getter calls must be changed together. Each method logs its
 * SQL at debug level and a success line at info level once the database call has returned.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FloPersonLossDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * <p>Title: FloPersonLossBase 定制资源（每个表操作的基类）</p>
 */

public class DBFloPersonLossBase {

  //数据库管理器
  protected DBManager dbManager = null;

  //私有的日志记录器
  private static Logger logger =Logger.getLogger(DBFloPersonLossBase.class);

  /**
   * 构造方法，接收数据库操作类的一个实例
   * @param dbManager DBManager 数据库操作类
   */
  public DBFloPersonLossBase(DBManager dbManager) {
    // The caller's DBManager is kept as given and every later call runs on it; this class never
    // opens or closes it, so its connection and any transaction around these calls stay with the
    // caller.
    this.dbManager = dbManager;
  }

  /**
   * 数据插入方法
   * @param floPersonLossDto 人伤赔案赔付明细表
   * @throws Exception
   */
  public void insert(FloPersonLossDto floPersonLossDto) throws Exception {
	  // This column order fixes the meaning of placeholders 1 to 22 below: ClaimNo is 1, SerialNo
	  // is 5 and Flag is 22. Adding a column means extending this list, the "?" list, the debug
	  // text and the setter calls together.
	  String mainStatement = " Insert Into FloPersonLoss ( ClaimNo, PayNo, "+
  		"CompensateNo, PolicyNo, SerialNo, RiskCode, PersonNo, PersonName, "+
  		"KindCode, LiabCode, LiabName, JobCode, JobName, LiabDetailCode, "+
  		"LiabDetailName, ItemAddress, LossQuantity, Unit, UnitAmount, "+
  		"Currency, SumRealPay, Flag)";
    // 22 placeholders, one for each column listed above.
    String statement = mainStatement + " values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    if(logger.isDebugEnabled()) {
      // Built only when debug logging is on, so the concatenation costs nothing otherwise. It
      // inlines every value in quotes, numbers included, and is only logged, never executed.
      String debugStatement = mainStatement + " values(" + "'" + floPersonLossDto.getClaimNo() + "',"
                                                + "'" + floPersonLossDto.getPayNo() + "',"
                                                + "'" + floPersonLossDto.getCompensateNo() + "',"
                                                + "'" + floPersonLossDto.getPolicyNo() + "',"
                                                + "'" + floPersonLossDto.getSerialNo() + "',"
                                                + "'" + floPersonLossDto.getRiskCode() + "',"
                                                + "'" + floPersonLossDto.getPersonNo() + "',"
                                                + "'" + floPersonLossDto.getPersonName() + "',"
                                                + "'" + floPersonLossDto.getKindCode() + "',"
                                                + "'" + floPersonLossDto.getLiabCode() + "',"
                                                + "'" + floPersonLossDto.getLiabName() + "',"
                                                + "'" + floPersonLossDto.getJobCode() + "',"
                                                + "'" + floPersonLossDto.getJobName() + "',"
                                                + "'" + floPersonLossDto.getLiabDetailCode() + "',"
                                                + "'" + floPersonLossDto.getLiabDetailName() + "',"
                                                + "'" + floPersonLossDto.getItemAddress() + "',"
                                                + "'" + floPersonLossDto.getLossQuantity() + "',"
                                                + "'" + floPersonLossDto.getUnit() + "',"
                                                + "'" + floPersonLossDto.getUnitAmount() + "',"
                                                + "'" + floPersonLossDto.getCurrency() + "',"
                                                + "'" + floPersonLossDto.getSumRealPay() + "',"
                                                + "'" + floPersonLossDto.getFlag() + "')";
      logger.debug(debugStatement);
    }
    // The statement is prepared first, the setters then bind by index, and executePreparedUpdate
    // runs it. Delete, update and findByPrimaryKey follow the same three steps on the shared
    // dbManager.
    dbManager.prepareStatement(statement);
    dbManager.setString(1, floPersonLossDto.getClaimNo());
    dbManager.setString(2, floPersonLossDto.getPayNo());
    dbManager.setString(3, floPersonLossDto.getCompensateNo());
    dbManager.setString(4, floPersonLossDto.getPolicyNo());
    // SerialNo, PersonNo, LossQuantity, UnitAmount and SumRealPay are bound as doubles and every
    // other column as a string; a new column must use the setter that matches its type.
    dbManager.setDouble(5, floPersonLossDto.getSerialNo());
    dbManager.setString(6, floPersonLossDto.getRiskCode());
    dbManager.setDouble(7, floPersonLossDto.getPersonNo());
    dbManager.setString(8, floPersonLossDto.getPersonName());
    dbManager.setString(9, floPersonLossDto.getKindCode());
    dbManager.setString(10, floPersonLossDto.getLiabCode());
    dbManager.setString(11, floPersonLossDto.getLiabName());
    dbManager.setString(12, floPersonLossDto.getJobCode());
    dbManager.setString(13, floPersonLossDto.getJobName());
    dbManager.setString(14, floPersonLossDto.getLiabDetailCode());
    dbManager.setString(15, floPersonLossDto.getLiabDetailName());
    dbManager.setString(16, floPersonLossDto.getItemAddress());
    dbManager.setDouble(17, floPersonLossDto.getLossQuantity());
    dbManager.setString(18, floPersonLossDto.getUnit());
    dbManager.setDouble(19, floPersonLossDto.getUnitAmount());
    dbManager.setString(20, floPersonLossDto.getCurrency());
    dbManager.setDouble(21, floPersonLossDto.getSumRealPay());
    dbManager.setString(22, floPersonLossDto.getFlag());
    // Any exception from the database propagates unchanged, and the info line below is then not
    // logged.
    dbManager.executePreparedUpdate();
    logger.info("DBFloPersonLossBase.insert() success!");
  }

  /**
   * 一次插入集合里的所有实例
   * @param floPersonLossDtoSet
   * @throws Exception
   */
  public void insertAll(Collection floPersonLossDtoSet) throws Exception {
    // An empty collection runs no statement, and a null one fails on iterator().
    Iterator iterator = floPersonLossDtoSet.iterator();
    while (iterator.hasNext()) {
      // The collection is raw, so each element is cast. An element that is not a FloPersonLossDto
      // throws ClassCastException, and the elements before it have already been inserted one
      // statement at a time.
      FloPersonLossDto floPersonLossDto = (FloPersonLossDto) iterator.next();
      insert(floPersonLossDto);
    }
  }

  /**
   * 删除数据方法
   * @param claimNo String 立案号码
   * @param serialNo double 序号
   * @throws Exception
   */
  public void delete(String claimNo, double serialNo) throws Exception {
    // ClaimNo and SerialNo together form the key that delete, update and findByPrimaryKey all
    // match on.
    String statement = " Delete From FloPersonLoss Where " +
        " ClaimNo = ? And " +
        " SerialNo = ?";
    if(logger.isDebugEnabled()) {
      // Log-only text; the real values are bound through the two placeholders below.
      String debugStatement = "Delete From FloPersonLoss Where " +
                                " ClaimNo = '" + claimNo + "'" +
                                " And " +
                                " SerialNo = '" + serialNo + "'";
      logger.debug(debugStatement);
    }
    dbManager.prepareStatement(statement);
    dbManager.setString(1,claimNo);
    dbManager.setDouble(2,serialNo);
    // The update count is not returned, so a caller cannot tell from here whether any row matched.
    dbManager.executePreparedUpdate();
    logger.info("DBFloPersonLossBase.delete() success!");
  }

  /**
   * 修改数据方法
   * @param floPersonLossDto 人伤赔案赔付明细表
   * @throws Exception
   */
  public void update(FloPersonLossDto floPersonLossDto) throws Exception {
    // ClaimNo and SerialNo are left out of Set and appear only in Where. Update therefore changes
    // every other column but never a row's key; changing a key takes a delete followed by an
    // insert.
    String statement =
        " Update FloPersonLoss Set " +
		"PayNo = ?, CompensateNo = ?, PolicyNo = ?, RiskCode = ?, PersonNo = ?, "+
		"PersonName = ?, KindCode = ?, LiabCode = ?, LiabName = ?, JobCode = ?, "+
		"JobName = ?, LiabDetailCode = ?, LiabDetailName = ?, ItemAddress = ?, "+
		"LossQuantity = ?, Unit = ?, UnitAmount = ?, Currency = ?, SumRealPay = ?, "+
		"Flag = ?" +
        " Where " +
        " ClaimNo = ? And " +
        " SerialNo = ?" ;
    if(logger.isDebugEnabled()) {
      // Log-only text. Its Set list also shows the two key columns, which the executed statement
      // above does not set.
      String debugStatement = "Update FloPersonLoss Set " +
                                " ClaimNo = '" + floPersonLossDto.getClaimNo() + "'," +
                                " PayNo = '" + floPersonLossDto.getPayNo() + "'," +
                                " CompensateNo = '" + floPersonLossDto.getCompensateNo() + "'," +
                                " PolicyNo = '" + floPersonLossDto.getPolicyNo() + "'," +
                                " SerialNo = '" + floPersonLossDto.getSerialNo() + "'," +
                                " RiskCode = '" + floPersonLossDto.getRiskCode() + "'," +
                                " PersonNo = '" + floPersonLossDto.getPersonNo() + "'," +
                                " PersonName = '" + floPersonLossDto.getPersonName() + "'," +
                                " KindCode = '" + floPersonLossDto.getKindCode() + "'," +
                                " LiabCode = '" + floPersonLossDto.getLiabCode() + "'," +
                                " LiabName = '" + floPersonLossDto.getLiabName() + "'," +
                                " JobCode = '" + floPersonLossDto.getJobCode() + "'," +
                                " JobName = '" + floPersonLossDto.getJobName() + "'," +
                                " LiabDetailCode = '" + floPersonLossDto.getLiabDetailCode() + "'," +
                                " LiabDetailName = '" + floPersonLossDto.getLiabDetailName() + "'," +
                                " ItemAddress = '" + floPersonLossDto.getItemAddress() + "'," +
                                " LossQuantity = '" + floPersonLossDto.getLossQuantity() + "'," +
                                " Unit = '" + floPersonLossDto.getUnit() + "'," +
                                " UnitAmount = '" + floPersonLossDto.getUnitAmount() + "'," +
                                " Currency = '" + floPersonLossDto.getCurrency() + "'," +
                                " SumRealPay = '" + floPersonLossDto.getSumRealPay() + "'," +
                                " Flag = '" + floPersonLossDto.getFlag() + "'" +
                                " Where " +
                                " ClaimNo = '" + floPersonLossDto.getClaimNo() + "'" +
                                " And " +
                                " SerialNo = '" + floPersonLossDto.getSerialNo() + "'" ;
      logger.debug(debugStatement);
    }
    dbManager.prepareStatement(statement);
    // These indices follow the Set list, not the insert order: PayNo is 1 here but 2 in insert.
    // The key values come last, as 21 and 22, for the Where clause.
    dbManager.setString(1, floPersonLossDto.getPayNo());
    dbManager.setString(2, floPersonLossDto.getCompensateNo());
    dbManager.setString(3, floPersonLossDto.getPolicyNo());
    dbManager.setString(4, floPersonLossDto.getRiskCode());
    dbManager.setDouble(5, floPersonLossDto.getPersonNo());
    dbManager.setString(6, floPersonLossDto.getPersonName());
    dbManager.setString(7, floPersonLossDto.getKindCode());
    dbManager.setString(8, floPersonLossDto.getLiabCode());
    dbManager.setString(9, floPersonLossDto.getLiabName());
    dbManager.setString(10, floPersonLossDto.getJobCode());
    dbManager.setString(11, floPersonLossDto.getJobName());
    dbManager.setString(12, floPersonLossDto.getLiabDetailCode());
    dbManager.setString(13, floPersonLossDto.getLiabDetailName());
    dbManager.setString(14, floPersonLossDto.getItemAddress());
    dbManager.setDouble(15, floPersonLossDto.getLossQuantity());
    dbManager.setString(16, floPersonLossDto.getUnit());
    dbManager.setDouble(17, floPersonLossDto.getUnitAmount());
    dbManager.setString(18, floPersonLossDto.getCurrency());
    dbManager.setDouble(19, floPersonLossDto.getSumRealPay());
    dbManager.setString(20, floPersonLossDto.getFlag());
    dbManager.setString(21, floPersonLossDto.getClaimNo());
    dbManager.setDouble(22, floPersonLossDto.getSerialNo());

    // The update count is ignored, so a DTO whose key matches no row changes nothing and still
    // logs success.
    dbManager.executePreparedUpdate();
    logger.info("DBFloPersonLossBase.update() success!");
  }

  /**
   * 按照主键查找数据方法
   * @param claimNo String 立案号码
   * @param serialNo double 序号
   * @return FloPersonLossDto 返回符合条件的第一条数据
   * @throws Exception
   */
  public FloPersonLossDto findByPrimaryKey(String claimNo, double serialNo) throws Exception {
    // The column order matches insert's, so index 5 is SerialNo and 22 is Flag when the row is
    // read below.
    String mainStatement = " Select ClaimNo, PayNo, CompensateNo, PolicyNo, " +
        "SerialNo, RiskCode, PersonNo, PersonName, KindCode, LiabCode, " +
        "LiabName, JobCode, JobName, LiabDetailCode, LiabDetailName, " +
        "ItemAddress, LossQuantity, Unit, UnitAmount, Currency, SumRealPay, " +
        "Flag From FloPersonLoss";
    String statement = mainStatement + " Where " +
        " ClaimNo = ? And " +
        " SerialNo = ?";
    // This stays null when no row matches, and that null is what callers receive for a missing
    // key.
    FloPersonLossDto floPersonLossDto = null;
    if(logger.isDebugEnabled()) {
      String debugStatement = mainStatement + " Where " +
                                " ClaimNo = '" + claimNo + "'" +
                                " And " +
                                " SerialNo = '" + serialNo + "'";
      logger.debug(debugStatement);
    }
    dbManager.prepareStatement(statement);
    dbManager.setString(1,claimNo);
    dbManager.setDouble(2,serialNo);
    ResultSet resultSet = dbManager.executePreparedQuery();
    // Only the first row is read, because the key is expected to select at most one.
    if(resultSet.next()) {
      floPersonLossDto = new FloPersonLossDto();
      floPersonLossDto.setClaimNo(dbManager.getString(resultSet, 1));
      floPersonLossDto.setPayNo(dbManager.getString(resultSet, 2));
      floPersonLossDto.setCompensateNo(dbManager.getString(resultSet, 3));
      floPersonLossDto.setPolicyNo(dbManager.getString(resultSet, 4));
      floPersonLossDto.setSerialNo(dbManager.getDouble(resultSet, 5));
      floPersonLossDto.setRiskCode(dbManager.getString(resultSet, 6));
      floPersonLossDto.setPersonNo(dbManager.getDouble(resultSet, 7));
      floPersonLossDto.setPersonName(dbManager.getString(resultSet, 8));
      floPersonLossDto.setKindCode(dbManager.getString(resultSet, 9));
      floPersonLossDto.setLiabCode(dbManager.getString(resultSet, 10));
      floPersonLossDto.setLiabName(dbManager.getString(resultSet, 11));
      floPersonLossDto.setJobCode(dbManager.getString(resultSet, 12));
      floPersonLossDto.setJobName(dbManager.getString(resultSet, 13));
      floPersonLossDto.setLiabDetailCode(dbManager.getString(resultSet, 14));
      floPersonLossDto.setLiabDetailName(dbManager.getString(resultSet, 15));
      floPersonLossDto.setItemAddress(dbManager.getString(resultSet, 16));
      floPersonLossDto.setLossQuantity(dbManager.getDouble(resultSet, 17));
      floPersonLossDto.setUnit(dbManager.getString(resultSet, 18));
      floPersonLossDto.setUnitAmount(dbManager.getDouble(resultSet, 19));
      floPersonLossDto.setCurrency(dbManager.getString(resultSet, 20));
      floPersonLossDto.setSumRealPay(dbManager.getDouble(resultSet, 21));
      floPersonLossDto.setFlag(dbManager.getString(resultSet, 22));
    }
    resultSet.close();
    logger.info("DBFloPersonLossBase.findByPrimaryKey() success!");
    return floPersonLossDto;
  }

  /**
   * 根据查询条件查找数据方法
   * @param conditions 查询条件
   * @param pageNo 页数，不大于0时查询符合条件的所有数据而不分页
   * @param rowsPerPage 每页行数
   * @return Collection(FloPersonLossDto) 查询出来的FloPersonLossDto集合
   * @throws Exception
   */
  public Collection findByConditions(String conditions, int pageNo, int rowsPerPage) throws Exception {
    // conditions is appended verbatim after Where, so it must be a complete SQL predicate, such as
    // "ClaimNo = 'X'", or "1=1" to select everything. Any ordering must also be written inside it.
    String statement = "Select ClaimNo, PayNo, CompensateNo, PolicyNo, " +
        "SerialNo, RiskCode, PersonNo, PersonName, KindCode, LiabCode, " +
        "LiabName, JobCode, JobName, LiabDetailCode, LiabDetailName, " +
        "ItemAddress, LossQuantity, Unit, UnitAmount, Currency, " +
        "SumRealPay, Flag From FloPersonLoss Where " + conditions;
    logger.debug(statement);
    Collection collection = new ArrayList();
    FloPersonLossDto floPersonLossDto = null;
    // This is a plain query rather than a prepared one, because conditions carries its own
    // literals.
    ResultSet resultSet = dbManager.executeQuery(statement);
    int count = 0;
    //如果pageNo大于1，则定位到记录集的指定地方
    if(pageNo > 1){
      // For page 3 with 10 rows per page, the cursor moves by 10 * (3 - 1) = 20 rows; page 1 needs
      // no move.
      dbManager.locate(resultSet, rowsPerPage * (pageNo - 1));
    }
    while(resultSet.next()){
      // count counts the rows read for this page, so with rowsPerPage 10 the eleventh row stops
      // the loop. With pageNo above 0 and rowsPerPage 0, the first row already breaks and an empty
      // collection is returned. When pageNo is 0 or less, rowsPerPage is ignored and every row is
      // read.
      count ++;
      //如果pageNo > 0才分页，否则显示所有数据
      if(pageNo > 0 && count > rowsPerPage){
        break;
      }
      // A new DTO is made for each row, and the column indices must mirror the Select list above.
      floPersonLossDto = new FloPersonLossDto();
      floPersonLossDto.setClaimNo(dbManager.getString(resultSet, 1));
      floPersonLossDto.setPayNo(dbManager.getString(resultSet, 2));
      floPersonLossDto.setCompensateNo(dbManager.getString(resultSet, 3));
      floPersonLossDto.setPolicyNo(dbManager.getString(resultSet, 4));
      floPersonLossDto.setSerialNo(dbManager.getDouble(resultSet, 5));
      floPersonLossDto.setRiskCode(dbManager.getString(resultSet, 6));
      floPersonLossDto.setPersonNo(dbManager.getDouble(resultSet, 7));
      floPersonLossDto.setPersonName(dbManager.getString(resultSet, 8));
      floPersonLossDto.setKindCode(dbManager.getString(resultSet, 9));
      floPersonLossDto.setLiabCode(dbManager.getString(resultSet, 10));
      floPersonLossDto.setLiabName(dbManager.getString(resultSet, 11));
      floPersonLossDto.setJobCode(dbManager.getString(resultSet, 12));
      floPersonLossDto.setJobName(dbManager.getString(resultSet, 13));
      floPersonLossDto.setLiabDetailCode(dbManager.getString(resultSet, 14));
      floPersonLossDto.setLiabDetailName(dbManager.getString(resultSet, 15));
      floPersonLossDto.setItemAddress(dbManager.getString(resultSet, 16));
      floPersonLossDto.setLossQuantity(dbManager.getDouble(resultSet, 17));
      floPersonLossDto.setUnit(dbManager.getString(resultSet, 18));
      floPersonLossDto.setUnitAmount(dbManager.getDouble(resultSet, 19));
      floPersonLossDto.setCurrency(dbManager.getString(resultSet, 20));
      floPersonLossDto.setSumRealPay(dbManager.getDouble(resultSet, 21));
      floPersonLossDto.setFlag(dbManager.getString(resultSet, 22));
      // Rows keep the order in which the database returns them, and only an ordering inside
      // conditions controls that order.
      collection.add(floPersonLossDto);
    }
    // Reading may stop at the page limit with rows left unread; closing the result set here
    // releases it either way.
    resultSet.close();
    logger.info("DBFloPersonLossBase.findByConditions() success!");
    return collection;
  }

  /**
   * 根据查询条件查询数据方法
   * @param conditions 查询条件
   * @return Collection(FloPersonLossDto) 查询出来的FloPersonLossDto集合
   * @throws Exception
   */
  public Collection findByConditions(String conditions) throws Exception {
    // pageNo 0 turns paging off, so the rowsPerPage of 0 has no effect and all matching rows are
    // returned.
    return findByConditions(conditions,0,0);
  }

  /**
   * 根据查询条件删除数据方法
   * @param conditions 查询条件
   * @return 删除的记录数
   * @throws Exception
   */
  public int deleteByConditions(String conditions) throws Exception {
    // conditions is used verbatim here, as in findByConditions, so a condition such as "1=1"
    // deletes every row in the table.
    String statement = "Delete From FloPersonLoss Where " + conditions;
    logger.debug(statement);
    // The number comes from dbManager.executeUpdate and is returned unchanged.
    int count = dbManager.executeUpdate(statement);
    logger.info("DBFloPersonLossBase.deleteByConditions() success!");
    return count;
  }

  /**
   * 按照查询条件查询总记录数方法
   * @param conditions 查询条件
   * @return 满足查询条件的总记录数
   * @throws Exception
   */
  public int getCount(String conditions) throws Exception {
    // The -1 is always overwritten below, because count(*) yields exactly one row, holding 0 when
    // nothing matches.
    int count = -1;
    String statement = "Select count(*) from FloPersonLoss Where " + conditions;
    logger.debug(statement);
    ResultSet resultSet = dbManager.executeQuery(statement);
    // The cursor moves onto that single row before column 1 is read.
    resultSet.next();
    count = dbManager.getInt(resultSet, 1);
    resultSet.close();
    logger.info("DBFloPersonLossBase.getCount() success!");
    return count;
  }
}
