/*
 * Maps rows of the FeoReinsReceive table to and from FeoReinsReceiveDto objects through a
 * DBManager given at construction. Each method builds its SQL text in a StringBuffer, writes it to
 * the debug log when debug is enabled, and then runs it through dbManager. Single-row insert,
 * update, delete and the primary-key lookup use ? placeholders. The condition-based find, delete
 * and count append the caller's condition text directly after WHERE. The 24 columns appear in the
 * same order in every list, and the placeholder and result-set indexes follow that order, so
 * adding or moving a column means editing every list together.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FeoReinsReceiveDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Keeps no per-call state of its own; every read and write goes through the one dbManager, so
 * calls on one instance should run one after another on that manager.
 */
public class DBFeoReinsReceiveBase {
  /**
   * Every prepared call loads a statement into this object with prepareStatement and then binds
   * and runs it here, because the prepared statement is not kept locally. The set calls must
   * therefore come after prepareStatement and before the execute call, with no other statement
   * prepared on this manager in between.
   */
  protected DBManager dbManager = null;

  /**
   * Static, so all instances share it; the literal-value SQL copies below are only assembled when
   * debug is enabled.
   */
  private static Logger logger = Logger.getLogger(DBFeoReinsReceiveBase.class);

  public DBFeoReinsReceiveBase(DBManager dbManager) {
    this.dbManager = dbManager;
  }

  /**
   * 把一条完整的数据插入到数据库中
   * @param feoReinsReceiveDto 需要保存的FeoReinsReceiveDto的实例
   * @throws Exception
   */
  public void insert(FeoReinsReceiveDto feoReinsReceiveDto) throws Exception {

    // Holds only the column list for now; the VALUES part is appended later so the debug copy can
    // show literal values where the executed text has placeholders.
    StringBuffer sql = new StringBuffer(200);
    sql.append("INSERT INTO FeoReinsReceive (");
    sql.append("EnquiryNo,");
    sql.append("ProposalNo,");
    sql.append("PolicyNo,");
    sql.append("EndorseNo,");
    sql.append("DangerNo,");
    sql.append("RiskCode,");
    sql.append("SerialNo,");
    sql.append("ReinsCode,");
    sql.append("ReinsType,");
    sql.append("ReinsName,");
    sql.append("FinalReinsCode,");
    sql.append("FinalReinsName,");
    sql.append("PayCode,");
    sql.append("PayName,");
    sql.append("ShareRate,");
    sql.append("CommRate,");
    sql.append("TaxRate,");
    sql.append("OthRate,");
    sql.append("CurrencyFlag,");
    sql.append("FacFlag,");
    sql.append("Flag, ");
    sql.append("certino, ");
    sql.append("deductiblevalue, ");
    sql.append("withholdflag ");
    sql.append(") ");

    if (logger.isDebugEnabled()) {
      // The copy is taken before the placeholder VALUES clause is added to sql. Text columns are
      // quoted and numeric ones are not, and a null text value appears as 'null' in quotes. This
      // string is only logged, never executed.
      StringBuffer sql_debug = new StringBuffer(sql.length() * 4);
      sql_debug.append(sql);
      sql_debug.append("VALUES(");
      sql_debug.append("'").append(feoReinsReceiveDto.getEnquiryNo()).append("',");
      sql_debug.append("'").append(feoReinsReceiveDto.getProposalNo()).append("',");
      sql_debug.append("'").append(feoReinsReceiveDto.getPolicyNo()).append("',");
      sql_debug.append("'").append(feoReinsReceiveDto.getEndorseNo()).append("',");
      sql_debug.append("").append(feoReinsReceiveDto.getDangerNo()).append(",");
      sql_debug.append("'").append(feoReinsReceiveDto.getRiskCode()).append("',");
      sql_debug.append("").append(feoReinsReceiveDto.getSerialNo()).append(",");
      sql_debug.append("'").append(feoReinsReceiveDto.getReinsCode()).append("',");
      sql_debug.append("'").append(feoReinsReceiveDto.getReinsType()).append("',");
      sql_debug.append("'").append(feoReinsReceiveDto.getReinsName()).append("',");
      sql_debug.append("'").append(feoReinsReceiveDto.getFinalReinsCode()).append("',");
      sql_debug.append("'").append(feoReinsReceiveDto.getFinalReinsName()).append("',");
      sql_debug.append("'").append(feoReinsReceiveDto.getPayCode()).append("',");
      sql_debug.append("'").append(feoReinsReceiveDto.getPayName()).append("',");
      sql_debug.append("").append(feoReinsReceiveDto.getShareRate()).append(",");
      sql_debug.append("").append(feoReinsReceiveDto.getCommRate()).append(",");
      sql_debug.append("").append(feoReinsReceiveDto.getTaxRate()).append(",");
      sql_debug.append("").append(feoReinsReceiveDto.getOthRate()).append(",");
      sql_debug.append("'").append(feoReinsReceiveDto.getCurrencyFlag()).append("',");
      sql_debug.append("'").append(feoReinsReceiveDto.getFacFlag()).append("',");
      sql_debug.append("'").append(feoReinsReceiveDto.getFlag()).append("',");
      sql_debug.append("'").append(feoReinsReceiveDto.getCertiNo()).append("',");
      sql_debug.append("").append(feoReinsReceiveDto.getDeductibleValue()).append(",");
      sql_debug.append("'").append(feoReinsReceiveDto.getWithholdFlag()).append("')");
      logger.debug(sql_debug.toString());
    }

    // Has 24 placeholders, one per column above; the indexes bound below must follow the column
    // order exactly, for example 5 is DangerNo and 7 is SerialNo, both bound as int.
    sql.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");

    dbManager.prepareStatement(sql.toString());
    dbManager.setString(1, feoReinsReceiveDto.getEnquiryNo());
    dbManager.setString(2, feoReinsReceiveDto.getProposalNo());
    dbManager.setString(3, feoReinsReceiveDto.getPolicyNo());
    dbManager.setString(4, feoReinsReceiveDto.getEndorseNo());
    dbManager.setInt(5, feoReinsReceiveDto.getDangerNo());
    dbManager.setString(6, feoReinsReceiveDto.getRiskCode());
    dbManager.setInt(7, feoReinsReceiveDto.getSerialNo());
    dbManager.setString(8, feoReinsReceiveDto.getReinsCode());
    dbManager.setString(9, feoReinsReceiveDto.getReinsType());
    dbManager.setString(10, feoReinsReceiveDto.getReinsName());
    dbManager.setString(11, feoReinsReceiveDto.getFinalReinsCode());
    dbManager.setString(12, feoReinsReceiveDto.getFinalReinsName());
    dbManager.setString(13, feoReinsReceiveDto.getPayCode());
    dbManager.setString(14, feoReinsReceiveDto.getPayName());
    // Indexes 15 to 18 and 23 (deductiblevalue) are bound as double; every other index except 5
    // and 7 is bound as a string.
    dbManager.setDouble(15, feoReinsReceiveDto.getShareRate());
    dbManager.setDouble(16, feoReinsReceiveDto.getCommRate());
    dbManager.setDouble(17, feoReinsReceiveDto.getTaxRate());
    dbManager.setDouble(18, feoReinsReceiveDto.getOthRate());
    dbManager.setString(19, feoReinsReceiveDto.getCurrencyFlag());
    dbManager.setString(20, feoReinsReceiveDto.getFacFlag());
    dbManager.setString(21, feoReinsReceiveDto.getFlag());
    dbManager.setString(22, feoReinsReceiveDto.getCertiNo());
    dbManager.setDouble(23, feoReinsReceiveDto.getDeductibleValue());
    dbManager.setString(24, feoReinsReceiveDto.getWithholdFlag());
    
    // Runs the statement loaded above with all 24 values bound; a failure surfaces as the declared
    // Exception and nothing is caught here.
    dbManager.executePreparedUpdate();
  }

  /**
   * 把一批的数据插入到数据库中
   * @param feoReinsReceiveDtos 需要保存的FeoReinsReceiveDto的实例集合
   * @throws Exception
   */
  public void insertAll(Collection feoReinsReceiveDtos) throws Exception {

    // Uses the same column list and placeholder count as insert, so the two must change together.
    StringBuffer sql = new StringBuffer(200);
    sql.append("INSERT INTO FeoReinsReceive (");
    sql.append("EnquiryNo,");
    sql.append("ProposalNo,");
    sql.append("PolicyNo,");
    sql.append("EndorseNo,");
    sql.append("DangerNo,");
    sql.append("RiskCode,");
    sql.append("SerialNo,");
    sql.append("ReinsCode,");
    sql.append("ReinsType,");
    sql.append("ReinsName,");
    sql.append("FinalReinsCode,");
    sql.append("FinalReinsName,");
    sql.append("PayCode,");
    sql.append("PayName,");
    sql.append("ShareRate,");
    sql.append("CommRate,");
    sql.append("TaxRate,");
    sql.append("OthRate,");
    sql.append("CurrencyFlag,");
    sql.append("FacFlag,");
    sql.append("Flag, ");
    sql.append("certino, ");
    sql.append("deductiblevalue, ");
    sql.append("withholdflag ");
    sql.append(") ");

    sql.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
    if (logger.isDebugEnabled()) {
      logger.debug(sql.toString());
    }

    // The statement is prepared once for the whole batch; each pass of the loop rebinds all 24
    // parameters on it and queues one row.
    dbManager.prepareStatement(sql.toString());

    FeoReinsReceiveDto feoReinsReceiveDto = null;
    // The collection is raw, so every element must be a FeoReinsReceiveDto or the cast throws
    // ClassCastException, and rows already queued are then not executed by this method.
    Iterator it = feoReinsReceiveDtos.iterator();
    while (it.hasNext()) {
      feoReinsReceiveDto = (FeoReinsReceiveDto) it.next();
      dbManager.setString(1, feoReinsReceiveDto.getEnquiryNo());
      dbManager.setString(2, feoReinsReceiveDto.getProposalNo());
      dbManager.setString(3, feoReinsReceiveDto.getPolicyNo());
      dbManager.setString(4, feoReinsReceiveDto.getEndorseNo());
      dbManager.setInt(5, feoReinsReceiveDto.getDangerNo());
      dbManager.setString(6, feoReinsReceiveDto.getRiskCode());
      dbManager.setInt(7, feoReinsReceiveDto.getSerialNo());
      dbManager.setString(8, feoReinsReceiveDto.getReinsCode());
      dbManager.setString(9, feoReinsReceiveDto.getReinsType());
      dbManager.setString(10, feoReinsReceiveDto.getReinsName());
      dbManager.setString(11, feoReinsReceiveDto.getFinalReinsCode());
      dbManager.setString(12, feoReinsReceiveDto.getFinalReinsName());
      dbManager.setString(13, feoReinsReceiveDto.getPayCode());
      dbManager.setString(14, feoReinsReceiveDto.getPayName());
      dbManager.setDouble(15, feoReinsReceiveDto.getShareRate());
      dbManager.setDouble(16, feoReinsReceiveDto.getCommRate());
      dbManager.setDouble(17, feoReinsReceiveDto.getTaxRate());
      dbManager.setDouble(18, feoReinsReceiveDto.getOthRate());
      dbManager.setString(19, feoReinsReceiveDto.getCurrencyFlag());
      dbManager.setString(20, feoReinsReceiveDto.getFacFlag());
      dbManager.setString(21, feoReinsReceiveDto.getFlag());
      dbManager.setString(22, feoReinsReceiveDto.getCertiNo());
      dbManager.setDouble(23, feoReinsReceiveDto.getDeductibleValue());
      dbManager.setString(24, feoReinsReceiveDto.getWithholdFlag());
      // Queues the row with the values just bound; every index is rebound on each pass, so each
      // queued row gets only its own element's values.
      dbManager.addBatch();
    }
    // Sends all queued rows after the loop; with an empty collection the loop body never runs and
    // nothing is queued before this call.
    dbManager.executePreparedUpdateBatch();
  }

  /**
   * 根据 EnquiryNo, SerialNo 来删除表FeoReinsReceive中的一条记录
   * @param enquiryNo 要删除记录的EnquiryNo
   * @param serialNo 要删除记录的SerialNo
   * @throws Exception
   */
  public void delete(String enquiryNo, int serialNo) throws Exception {
    // Deletes by the composite key EnquiryNo plus SerialNo; if no row matches, the statement still
    // runs and removes nothing, and the caller is not told.
    StringBuffer sql = new StringBuffer(100);

    sql.append("DELETE FROM FeoReinsReceive ");

    // The logged text shows the key values inline, while the executed statement binds them as
    // parameters 1 and 2.
    if (logger.isDebugEnabled()) {
      StringBuffer sql_debug = new StringBuffer(sql.length() * 4);
      sql_debug.append(sql);
      sql_debug.append("WHERE ");
      sql_debug.append("EnquiryNo=").append("'").append(enquiryNo).
          append("' AND ");
      sql_debug.append("SerialNo=").append("").append(serialNo).append("");
      logger.debug(sql_debug.toString());
    }

    // WHERE is appended only after the debug copy has taken sql, which is why the copy adds its
    // own WHERE with literal values.
    sql.append("WHERE ");
    sql.append("EnquiryNo = ? And ");
    sql.append("SerialNo = ?");

    dbManager.prepareStatement(sql.toString());

    dbManager.setString(1, enquiryNo);
    dbManager.setInt(2, serialNo);

    dbManager.executePreparedUpdate();

    return;
  }

  /**
   * 根据 feoReinsReceiveDto 中的 EnquiryNo, SerialNo 来修改表FeoReinsReceive中的一条记录
   * @param feoReinsReceiveDto 要修改的FeoReinsReceiveDto的实例
   * @throws Exception
   */
  public void update(FeoReinsReceiveDto feoReinsReceiveDto) throws Exception {

    // The SET list covers every non-key column; EnquiryNo and SerialNo appear only in the WHERE
    // clause, so update never changes a row's key.
    StringBuffer sql = new StringBuffer(200);

    sql.append("UPDATE FeoReinsReceive SET ");
    sql.append("ProposalNo = ?, ");
    sql.append("PolicyNo = ?, ");
    sql.append("EndorseNo = ?, ");
    sql.append("DangerNo = ?, ");
    sql.append("RiskCode = ?, ");
    sql.append("ReinsCode = ?, ");
    sql.append("ReinsType = ?, ");
    sql.append("ReinsName = ?, ");
    sql.append("FinalReinsCode = ?, ");
    sql.append("FinalReinsName = ?, ");
    sql.append("PayCode = ?, ");
    sql.append("PayName = ?, ");
    sql.append("ShareRate = ?, ");
    sql.append("CommRate = ?, ");
    sql.append("TaxRate = ?, ");
    sql.append("OthRate = ?, ");
    sql.append("CurrencyFlag = ?, ");
    sql.append("FacFlag = ?, ");
    sql.append("Flag = ?, ");
    sql.append("certino = ?, ");
    sql.append("deductiblevalue = ?, ");
    sql.append("withholdflag = ? ");

    if (logger.isDebugEnabled()) {
      StringBuffer sql_debug = new StringBuffer(sql.length() * 4);
      sql_debug.append(sql);
      sql_debug.append("WHERE ");
      sql_debug.append("EnquiryNo=").append("'").append(feoReinsReceiveDto.
          getEnquiryNo()).append("' AND ");
      sql_debug.append("SerialNo=").append("").append(feoReinsReceiveDto.
          getSerialNo()).append("");
      logger.debug(sql_debug.toString());
    }
    sql.append("WHERE ");
    sql.append("EnquiryNo = ? And ");
    sql.append("SerialNo = ?");

    dbManager.prepareStatement(sql.toString());

    // Indexes 1 to 22 follow the SET list, which leaves out EnquiryNo and SerialNo, so they sit
    // one or two lower than in insert: ProposalNo is 1 here but 2 there, and withholdflag is 22
    // here but 24 there.
    dbManager.setString(1, feoReinsReceiveDto.getProposalNo());
    dbManager.setString(2, feoReinsReceiveDto.getPolicyNo());
    dbManager.setString(3, feoReinsReceiveDto.getEndorseNo());
    dbManager.setInt(4, feoReinsReceiveDto.getDangerNo());
    dbManager.setString(5, feoReinsReceiveDto.getRiskCode());
    dbManager.setString(6, feoReinsReceiveDto.getReinsCode());
    dbManager.setString(7, feoReinsReceiveDto.getReinsType());
    dbManager.setString(8, feoReinsReceiveDto.getReinsName());
    dbManager.setString(9, feoReinsReceiveDto.getFinalReinsCode());
    dbManager.setString(10, feoReinsReceiveDto.getFinalReinsName());
    dbManager.setString(11, feoReinsReceiveDto.getPayCode());
    dbManager.setString(12, feoReinsReceiveDto.getPayName());
    dbManager.setDouble(13, feoReinsReceiveDto.getShareRate());
    dbManager.setDouble(14, feoReinsReceiveDto.getCommRate());
    dbManager.setDouble(15, feoReinsReceiveDto.getTaxRate());
    dbManager.setDouble(16, feoReinsReceiveDto.getOthRate());
    dbManager.setString(17, feoReinsReceiveDto.getCurrencyFlag());
    dbManager.setString(18, feoReinsReceiveDto.getFacFlag());
    dbManager.setString(19, feoReinsReceiveDto.getFlag());
    dbManager.setString(20, feoReinsReceiveDto.getCertiNo());
    dbManager.setDouble(21, feoReinsReceiveDto.getDeductibleValue());
    dbManager.setString(22, feoReinsReceiveDto.getWithholdFlag());

    // The key is bound last as 23 and 24, matching the order in the WHERE clause; swapping them
    // would bind the string EnquiryNo to the int SerialNo placeholder.
    dbManager.setString(23, feoReinsReceiveDto.getEnquiryNo());
    dbManager.setInt(24, feoReinsReceiveDto.getSerialNo());

    // When the key is absent no row matches; the update count is not read, so the caller cannot
    // tell that nothing changed.
    dbManager.executePreparedUpdate();

  }

  /**
   * 根据 EnquiryNo, SerialNo 主键来获取表FeoReinsReceive中的一条记录
   * @param enquiryNo 要获取数据的EnquiryNo
   * @param serialNo 要获取数据的SerialNo
   * @throws Exception
   */
  public FeoReinsReceiveDto findByPrimaryKey(String enquiryNo, int serialNo) throws
      Exception {

    // The select list is in the same order as insert's column list, so result column n maps to
    // insert placeholder n.
    StringBuffer sql = new StringBuffer(200);
    sql.append("SELECT ");
    sql.append("EnquiryNo,");
    sql.append("ProposalNo,");
    sql.append("PolicyNo,");
    sql.append("EndorseNo,");
    sql.append("DangerNo,");
    sql.append("RiskCode,");
    sql.append("SerialNo,");
    sql.append("ReinsCode,");
    sql.append("ReinsType,");
    sql.append("ReinsName,");
    sql.append("FinalReinsCode,");
    sql.append("FinalReinsName,");
    sql.append("PayCode,");
    sql.append("PayName,");
    sql.append("ShareRate,");
    sql.append("CommRate,");
    sql.append("TaxRate,");
    sql.append("OthRate,");
    sql.append("CurrencyFlag,");
    sql.append("FacFlag,");
    sql.append("Flag, ");
    sql.append("certino, ");
    sql.append("deductiblevalue, ");
    sql.append("withholdflag ");
    sql.append("FROM FeoReinsReceive ");

    if (logger.isDebugEnabled()) {
      StringBuffer sql_debug = new StringBuffer(sql.length() * 4);
      sql_debug.append(sql);
      sql_debug.append("WHERE ");
      sql_debug.append("EnquiryNo=").append("'").append(enquiryNo).
          append("' AND ");
      sql_debug.append("SerialNo=").append("").append(serialNo).append("");
      logger.debug(sql_debug.toString());
    }

    sql.append("WHERE ");
    sql.append("EnquiryNo = ? And ");
    sql.append("SerialNo = ?");

    dbManager.prepareStatement(sql.toString());

    dbManager.setString(1, enquiryNo);
    dbManager.setInt(2, serialNo);

    // Only the first row is read; with EnquiryNo and SerialNo as the key, at most one row is
    // expected.
    ResultSet rs = dbManager.executePreparedQuery();

    // Stays null when no row matches, so callers must check for null; that case is logged at info
    // level, not thrown.
    FeoReinsReceiveDto feoReinsReceiveDto = null;
    if (rs.next()) {
      feoReinsReceiveDto = new FeoReinsReceiveDto();
      feoReinsReceiveDto.setEnquiryNo(dbManager.getString(rs, 1));
      feoReinsReceiveDto.setProposalNo(dbManager.getString(rs, 2));
      feoReinsReceiveDto.setPolicyNo(dbManager.getString(rs, 3));
      feoReinsReceiveDto.setEndorseNo(dbManager.getString(rs, 4));
      feoReinsReceiveDto.setDangerNo(dbManager.getInt(rs, 5));
      feoReinsReceiveDto.setRiskCode(dbManager.getString(rs, 6));
      feoReinsReceiveDto.setSerialNo(dbManager.getInt(rs, 7));
      feoReinsReceiveDto.setReinsCode(dbManager.getString(rs, 8));
      feoReinsReceiveDto.setReinsType(dbManager.getString(rs, 9));
      feoReinsReceiveDto.setReinsName(dbManager.getString(rs, 10));
      feoReinsReceiveDto.setFinalReinsCode(dbManager.getString(rs, 11));
      feoReinsReceiveDto.setFinalReinsName(dbManager.getString(rs, 12));
      feoReinsReceiveDto.setPayCode(dbManager.getString(rs, 13));
      feoReinsReceiveDto.setPayName(dbManager.getString(rs, 14));
      feoReinsReceiveDto.setShareRate(dbManager.getDouble(rs, 15));
      feoReinsReceiveDto.setCommRate(dbManager.getDouble(rs, 16));
      feoReinsReceiveDto.setTaxRate(dbManager.getDouble(rs, 17));
      feoReinsReceiveDto.setOthRate(dbManager.getDouble(rs, 18));
      feoReinsReceiveDto.setCurrencyFlag(dbManager.getString(rs, 19));
      feoReinsReceiveDto.setFacFlag(dbManager.getString(rs, 20));
      feoReinsReceiveDto.setFlag(dbManager.getString(rs, 21));
      feoReinsReceiveDto.setCertiNo(dbManager.getString(rs, 22));
      feoReinsReceiveDto.setDeductibleValue(dbManager.getDouble(rs, 23));
      feoReinsReceiveDto.setWithholdFlag(dbManager.getString(rs, 24));
    } else {
      logger.info("DBFeoReinsReceiveBase.findByPrimaryKey() failure!");
    }

    rs.close();
    return feoReinsReceiveDto;
  }

  /**
   * 根据指定的条件查找 FeoReinsReceive
   * @param conditions String 查询的条件（不包含 WHERE）。
   * @param pageIndex int 第几页（第一页为1，小于等于零则不分页）。
   * @param pageSize int 分页时每页的大小
   * @throws Exception
   * @return Collection Collection中的每一个元素为一个 FeoReinsReceiveDto。
   */
  public Collection findByConditions(String conditions,
                                     int pageIndex,
                                     int pageSize) throws Exception {

    // conditions is appended verbatim after WHERE, so it must be a complete expression that fits
    // there, and any values must already be written inside it.
    StringBuffer sql = new StringBuffer(200);
    sql.append("SELECT ");
    sql.append("EnquiryNo,");
    sql.append("ProposalNo,");
    sql.append("PolicyNo,");
    sql.append("EndorseNo,");
    sql.append("DangerNo,");
    sql.append("RiskCode,");
    sql.append("SerialNo,");
    sql.append("ReinsCode,");
    sql.append("ReinsType,");
    sql.append("ReinsName,");
    sql.append("FinalReinsCode,");
    sql.append("FinalReinsName,");
    sql.append("PayCode,");
    sql.append("PayName,");
    sql.append("ShareRate,");
    sql.append("CommRate,");
    sql.append("TaxRate,");
    sql.append("OthRate,");
    sql.append("CurrencyFlag,");
    sql.append("FacFlag,");
    sql.append("Flag, ");
    sql.append("certino, ");
    sql.append("deductiblevalue, ");
    sql.append("withholdflag ");
    sql.append("FROM FeoReinsReceive WHERE ");
    sql.append(conditions);

    if (logger.isDebugEnabled()) {
      logger.debug(sql.toString());
    }

    // Runs as plain text with no bound parameters, unlike the key-based methods.
    ResultSet rs = dbManager.executeQuery(sql.toString());

    // Counts rows read after any skip, not absolute row numbers in the result.
    int resultIndex = 0;
    // Page 1 and non-positive pages skip nothing. For page 3 with pageSize 20, locate is given 20
    // * (3 - 1) = 40.
    if (pageIndex > 1) {
      dbManager.locate(rs, pageSize * (pageIndex - 1));
    }

    // pageSize sets the list's starting capacity, so a negative pageSize makes ArrayList throw
    // IllegalArgumentException even when paging is off.
    Collection feoReinsReceiveDtos = new ArrayList(pageSize);
    FeoReinsReceiveDto feoReinsReceiveDto = null;
    while (rs.next()) {
      resultIndex++;
      // With paging on, the loop stops at the first row past pageSize: pageSize 20 keeps rows 1 to
      // 20 of the page and breaks on the 21st. With pageIndex 0 or less every remaining row is
      // read. With a positive pageIndex and pageSize 0, the first row breaks out at once and the
      // list comes back empty.
      if (pageIndex > 0 && resultIndex > pageSize) {
        break;
      }

      feoReinsReceiveDto = new FeoReinsReceiveDto();
      feoReinsReceiveDto.setEnquiryNo(dbManager.getString(rs, 1));
      feoReinsReceiveDto.setProposalNo(dbManager.getString(rs, 2));
      feoReinsReceiveDto.setPolicyNo(dbManager.getString(rs, 3));
      feoReinsReceiveDto.setEndorseNo(dbManager.getString(rs, 4));
      feoReinsReceiveDto.setDangerNo(dbManager.getInt(rs, 5));
      feoReinsReceiveDto.setRiskCode(dbManager.getString(rs, 6));
      feoReinsReceiveDto.setSerialNo(dbManager.getInt(rs, 7));
      feoReinsReceiveDto.setReinsCode(dbManager.getString(rs, 8));
      feoReinsReceiveDto.setReinsType(dbManager.getString(rs, 9));
      feoReinsReceiveDto.setReinsName(dbManager.getString(rs, 10));
      feoReinsReceiveDto.setFinalReinsCode(dbManager.getString(rs, 11));
      feoReinsReceiveDto.setFinalReinsName(dbManager.getString(rs, 12));
      feoReinsReceiveDto.setPayCode(dbManager.getString(rs, 13));
      feoReinsReceiveDto.setPayName(dbManager.getString(rs, 14));
      feoReinsReceiveDto.setShareRate(dbManager.getDouble(rs, 15));
      feoReinsReceiveDto.setCommRate(dbManager.getDouble(rs, 16));
      feoReinsReceiveDto.setTaxRate(dbManager.getDouble(rs, 17));
      feoReinsReceiveDto.setOthRate(dbManager.getDouble(rs, 18));
      feoReinsReceiveDto.setCurrencyFlag(dbManager.getString(rs, 19));
      feoReinsReceiveDto.setFacFlag(dbManager.getString(rs, 20));
      feoReinsReceiveDto.setFlag(dbManager.getString(rs, 21));
      feoReinsReceiveDto.setCertiNo(dbManager.getString(rs, 22));
      feoReinsReceiveDto.setDeductibleValue(dbManager.getDouble(rs, 23));
      feoReinsReceiveDto.setWithholdFlag(dbManager.getString(rs, 24));
      feoReinsReceiveDtos.add(feoReinsReceiveDto);
    }

    // Reached only after the loop ends; the returned list holds plain DTOs and no reference to the
    // ResultSet.
    rs.close();
    return feoReinsReceiveDtos;
  }

  /**
   * 根据指定的条件查找 FeoReinsReceive
   * @param conditions 查询的条件（不包含 WHERE）。
   * @throws Exception
   * @return Collection Collection中的每一个元素为一个 FeoReinsReceiveDto。
   */
  public Collection findByConditions(String conditions) throws Exception {

    // pageIndex 0 turns paging off, so every matching row is returned; here pageSize 0 only sets
    // the list's starting capacity.
    return findByConditions(conditions, 0, 0);

  }

  /**
   * 根据指定的条件删除 FeoReinsReceive
   * @param conditions 查询的条件（不需要包含 WHERE）。
   * @throws Exception
   * @return int 删除的记录的总数目
   */
  public int deleteByConditions(String conditions) throws Exception {

    // conditions is appended as raw text after WHERE and the statement runs unprepared; the
    // returned number is the row count that executeUpdate reports.
    StringBuffer sql = new StringBuffer(100);
    sql.append("DELETE FROM FeoReinsReceive WHERE ");
    sql.append(conditions);

    if (logger.isDebugEnabled()) {
      logger.debug(sql.toString());
    }

    int row = dbManager.executeUpdate(sql.toString());

    return row;
  }

  /**
   * 根据指定的条件统计 FeoReinsReceive 中的行数。
   * @param conditions 需要统计的条件（不需要包含 WHERE）。
   * @throws Exception
   * @return int 符合条件的行数
   */
  public int getCount(String conditions) throws Exception {

    // The -1 is always overwritten, because count(*) without GROUP BY returns exactly one row.
    int rowCount = -1;

    StringBuffer sql = new StringBuffer(100);
    sql.append("SELECT count(*) FROM FeoReinsReceive WHERE ");
    sql.append(conditions);

    if (logger.isDebugEnabled()) {
      logger.debug(sql.toString());
    }

    ResultSet rs = dbManager.executeQuery(sql.toString());

    // next is not checked because that single count row is always present, even when no table row
    // matches, in which case the count is 0.
    rs.next();
    rowCount = dbManager.getInt(rs, 1);

    rs.close();

    return rowCount;
  }
}
