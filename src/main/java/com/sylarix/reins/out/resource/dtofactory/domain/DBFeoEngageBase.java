/*
 * Maps rows of the FeoEngage table to and from FeoEngageDto through one shared DBManager. insert
 * and insertAll write all ten columns. update, delete and findByPrimaryKey address one row by
 * EnquiryNo plus SerialNo. The condition methods append a caller-supplied WHERE clause for paged
 * reads, bulk deletes and counts. Each method prepares or runs its SQL on the manager and then
 * binds or reads by position, so parameter and column indexes must follow the order in which that
 * SQL lists its columns. Debug logging builds a separate readable copy with the values written in,
 * apart from the statement that is executed.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FeoEngageDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.Collection;

public class DBFeoEngageBase {
  /**
   * Set by the constructor and used by every method; each method's set calls bind to the statement
   * it has just prepared on this manager.
   */
  protected DBManager dbManager = null;
  private static Logger logger = Logger.getLogger(DBFeoEngageBase.class);

  public DBFeoEngageBase(DBManager tDBManager) {
    dbManager = tDBManager;
  }

  /**
   * Insert a FeoEngageDto
   */
  public void insert(FeoEngageDto tFeoEngageDto) throws Exception {
    StringBuffer tSBql = new StringBuffer(200);
    tSBql.append("INSERT INTO FeoEngage (");
    tSBql.append("EnquiryNo,");
    tSBql.append("ProposalNo,");
    tSBql.append("PolicyNo,");
    tSBql.append("EndorseNo,");
    tSBql.append("DangerNo,");
    tSBql.append("RiskCode,");
    tSBql.append("SerialNo,");
    tSBql.append("ClauseCode,");
    tSBql.append("ClauseTitle,");
    tSBql.append("Flag ");
    tSBql.append(") ");

    if (logger.isDebugEnabled()) {
      // The debug copy writes values straight into the text: string columns are wrapped in single
      // quotes, DangerNo and SerialNo go in without quotes, and a null string appears as the word
      // null.
      StringBuffer logSQL = new StringBuffer(tSBql.length()*4);
      logSQL.append(tSBql);
      logSQL.append("VALUES(");
      logSQL.append("'").append(tFeoEngageDto.getEnquiryNo()).append("',");
      logSQL.append("'").append(tFeoEngageDto.getProposalNo()).append("',");
      logSQL.append("'").append(tFeoEngageDto.getPolicyNo()).append("',");
      logSQL.append("'").append(tFeoEngageDto.getEndorseNo()).append("',");
      logSQL.append("").append(tFeoEngageDto.getDangerNo()).append(",");
      logSQL.append("'").append(tFeoEngageDto.getRiskCode()).append("',");
      logSQL.append("").append(tFeoEngageDto.getSerialNo()).append(",");
      logSQL.append("'").append(tFeoEngageDto.getClauseCode()).append("',");
      logSQL.append("'").append(tFeoEngageDto.getClauseTitle()).append("',");
      logSQL.append("'").append(tFeoEngageDto.getFlag()).append("')");
      logger.debug(logSQL.toString());
    }

    // Placeholders are appended only after the debug copy was built, so the logged text and the
    // executed statement share the same column-list prefix.
    tSBql.append("VALUES(?,?,?,?,?,?,?,?,?,?)");
    dbManager.prepareStatement(tSBql.toString());

    // Indexes 1 to 10 follow the column list above; DangerNo (5) and SerialNo (7) are bound as
    // integers and the rest as strings.
    dbManager.setString(1, tFeoEngageDto.getEnquiryNo());
    dbManager.setString(2, tFeoEngageDto.getProposalNo());
    dbManager.setString(3, tFeoEngageDto.getPolicyNo());
    dbManager.setString(4, tFeoEngageDto.getEndorseNo());
    dbManager.setInt(5, tFeoEngageDto.getDangerNo());
    dbManager.setString(6, tFeoEngageDto.getRiskCode());
    dbManager.setInt(7, tFeoEngageDto.getSerialNo());
    dbManager.setString(8, tFeoEngageDto.getClauseCode());
    dbManager.setString(9, tFeoEngageDto.getClauseTitle());
    dbManager.setString(10, tFeoEngageDto.getFlag());
    dbManager.executePreparedUpdate();
  }

  /**
   * Insert Collection
   */
  public void insertAll(java.util.Collection c) throws Exception {
    StringBuffer tSBql = new StringBuffer(200);
    tSBql.append("INSERT INTO FeoEngage (");
    tSBql.append("EnquiryNo,");
    tSBql.append("ProposalNo,");
    tSBql.append("PolicyNo,");
    tSBql.append("EndorseNo,");
    tSBql.append("DangerNo,");
    tSBql.append("RiskCode,");
    tSBql.append("SerialNo,");
    tSBql.append("ClauseCode,");
    tSBql.append("ClauseTitle,");
    tSBql.append("Flag ");
    tSBql.append(") ");
    // The statement is prepared once and reused for every element, so the debug log shows only the
    // placeholder form.
    tSBql.append("VALUES(?,?,?,?,?,?,?,?,?,?)");

    if (logger.isDebugEnabled()) {
      logger.debug(tSBql.toString());
    }

    FeoEngageDto tFeoEngageDto = null;

    dbManager.prepareStatement(tSBql.toString());
    // Each element must be a FeoEngageDto or the cast throws ClassCastException; an empty
    // collection queues nothing before the batch call.
    for (java.util.Iterator iterator = c.iterator(); iterator.hasNext(); ) {
      tFeoEngageDto = (FeoEngageDto) iterator.next();

      dbManager.setString(1, tFeoEngageDto.getEnquiryNo());
      dbManager.setString(2, tFeoEngageDto.getProposalNo());
      dbManager.setString(3, tFeoEngageDto.getPolicyNo());
      dbManager.setString(4, tFeoEngageDto.getEndorseNo());
      dbManager.setInt(5, tFeoEngageDto.getDangerNo());
      dbManager.setString(6, tFeoEngageDto.getRiskCode());
      dbManager.setInt(7, tFeoEngageDto.getSerialNo());
      dbManager.setString(8, tFeoEngageDto.getClauseCode());
      dbManager.setString(9, tFeoEngageDto.getClauseTitle());
      dbManager.setString(10, tFeoEngageDto.getFlag());

      // Rows are queued here and sent together by executePreparedUpdateBatch after the loop, not
      // one at a time.
      dbManager.addBatch();
    }
    dbManager.executePreparedUpdateBatch();
  }

  /**
   * Delete by Primary Key
   */
  public void delete(String tEnquiryNo,int tSerialNo) throws Exception {

    // Removes only rows matching both key parts; EnquiryNo is bound at index 1 and SerialNo at
    // index 2.
    StringBuffer tSBql = new StringBuffer(100);
    tSBql.append("DELETE FROM FeoEngage ");

    if (logger.isDebugEnabled()) {
      StringBuffer logSQL = new StringBuffer(tSBql.length()*4);
      logSQL.append(tSBql);
      logSQL.append("WHERE ");
      logSQL.append("EnquiryNo=").append("'").append(tEnquiryNo).append("' AND ");
      logSQL.append("SerialNo=").append("").append(tSerialNo).append("");
      logger.debug(logSQL.toString());
    }

    tSBql.append("WHERE ");
    tSBql.append("EnquiryNo = ? And ");
    tSBql.append("SerialNo = ?");

    dbManager.prepareStatement(tSBql.toString());

    dbManager.setString(1,tEnquiryNo);
    dbManager.setInt(2,tSerialNo);
    dbManager.executePreparedUpdate();
  }

  /**
   * Update a FeoEngageDto
   */
  public void update(FeoEngageDto tFeoEngageDto) throws Exception {

    // EnquiryNo and SerialNo are left out of the SET list because they form the WHERE key, so an
    // update cannot change a row's key, and a DTO whose key matches no row changes nothing.
    StringBuffer tSBql = new StringBuffer(200);
    tSBql.append("UPDATE FeoEngage SET ");
    tSBql.append("ProposalNo = ?, ");
    tSBql.append("PolicyNo = ?, ");
    tSBql.append("EndorseNo = ?, ");
    tSBql.append("DangerNo = ?, ");
    tSBql.append("RiskCode = ?, ");
    tSBql.append("ClauseCode = ?, ");
    tSBql.append("ClauseTitle = ?, ");
    tSBql.append("Flag = ? ");

    if (logger.isDebugEnabled()) {
      StringBuffer logSQL = new StringBuffer(tSBql.length()*4);
      logSQL.append(tSBql);
      logSQL.append("WHERE ");
      logSQL.append("EnquiryNo=").append("'").append(tFeoEngageDto.getEnquiryNo()).append("' AND ");
      logSQL.append("SerialNo=").append("").append(tFeoEngageDto.getSerialNo()).append("");
      logger.debug(logSQL.toString());
    }

    tSBql.append("WHERE ");
    tSBql.append("EnquiryNo = ? And ");
    tSBql.append("SerialNo = ?");

    dbManager.prepareStatement(tSBql.toString());

    // Binding order differs from insert: the eight SET values take indexes 1 to 8, then EnquiryNo
    // takes 9 and SerialNo takes 10 for the WHERE clause; for example, ProposalNo moves from index
    // 2 in insert to index 1 here.
    dbManager.setString(1, tFeoEngageDto.getProposalNo());
    dbManager.setString(2, tFeoEngageDto.getPolicyNo());
    dbManager.setString(3, tFeoEngageDto.getEndorseNo());
    dbManager.setInt(4, tFeoEngageDto.getDangerNo());
    dbManager.setString(5, tFeoEngageDto.getRiskCode());
    dbManager.setString(6, tFeoEngageDto.getClauseCode());
    dbManager.setString(7, tFeoEngageDto.getClauseTitle());
    dbManager.setString(8, tFeoEngageDto.getFlag());
    dbManager.setString(9,tFeoEngageDto.getEnquiryNo());
    dbManager.setInt(10,tFeoEngageDto.getSerialNo());
    dbManager.executePreparedUpdate();
  }

  /**
   * Find by Primary Key
   */
  public FeoEngageDto findByPrimaryKey(String tEnquiryNo, int tSerialNo) throws Exception {

    StringBuffer tSBql = new StringBuffer(200);
    tSBql.append("SELECT ");
    tSBql.append("EnquiryNo,");
    tSBql.append("ProposalNo,");
    tSBql.append("PolicyNo,");
    tSBql.append("EndorseNo,");
    tSBql.append("DangerNo,");
    tSBql.append("RiskCode,");
    tSBql.append("SerialNo,");
    tSBql.append("ClauseCode,");
    tSBql.append("ClauseTitle,");
    tSBql.append("Flag ");
    tSBql.append("FROM FeoEngage ");

    if (logger.isDebugEnabled()) {
      StringBuffer logSQL = new StringBuffer(tSBql.length()*4);
      logSQL.append(tSBql);
      logSQL.append("WHERE ");
      logSQL.append("EnquiryNo=").append("'").append(tEnquiryNo).append("' AND ");
      logSQL.append("SerialNo=").append("").append(tSerialNo).append("");
      logger.debug(logSQL.toString());
    }

    tSBql.append("WHERE ");
    tSBql.append("EnquiryNo = ? And ");
    tSBql.append("SerialNo = ?");

    dbManager.prepareStatement(tSBql.toString());

    dbManager.setString(1,tEnquiryNo);
    dbManager.setInt(2,tSerialNo);
    ResultSet rs = dbManager.executePreparedQuery();

    FeoEngageDto tFeoEngageDto = null;
    // Only the first row is read; when nothing matches, the method logs at info level and returns
    // null, so callers must check for null.
    if (rs.next()) {
      tFeoEngageDto = new FeoEngageDto();
      // Column indexes follow the SELECT list, so SerialNo is read at 7 even though it is the
      // second key part.
      tFeoEngageDto.setEnquiryNo(dbManager.getString(rs, 1));
      tFeoEngageDto.setProposalNo(dbManager.getString(rs, 2));
      tFeoEngageDto.setPolicyNo(dbManager.getString(rs, 3));
      tFeoEngageDto.setEndorseNo(dbManager.getString(rs, 4));
      tFeoEngageDto.setDangerNo(dbManager.getInt(rs, 5));
      tFeoEngageDto.setRiskCode(dbManager.getString(rs, 6));
      tFeoEngageDto.setSerialNo(dbManager.getInt(rs, 7));
      tFeoEngageDto.setClauseCode(dbManager.getString(rs, 8));
      tFeoEngageDto.setClauseTitle(dbManager.getString(rs, 9));
      tFeoEngageDto.setFlag(dbManager.getString(rs, 10));
    } else {
      logger.info("DBFeoEngageBase.findByPrimaryKey() failure!");
    }

    rs.close();
    return tFeoEngageDto;
  }

  /**
   * find records corresponding to the condition
   * @return collection
   */
  public Collection findByConditions(String tCondition, int pageNo, int rowsPerPage) throws Exception {

    StringBuffer query = new StringBuffer(200);
    query.append("SELECT ");
    query.append("EnquiryNo,");
    query.append("ProposalNo,");
    query.append("PolicyNo,");
    query.append("EndorseNo,");
    query.append("DangerNo,");
    query.append("RiskCode,");
    query.append("SerialNo,");
    query.append("ClauseCode,");
    query.append("ClauseTitle,");
    query.append("Flag ");
    query.append("FROM FeoEngage WHERE ");
    // tCondition is appended word for word after WHERE, so it must be a complete SQL condition.
    query.append(tCondition);

    if (logger.isDebugEnabled()){
      logger.debug(query.toString());
    }

    ResultSet rs = dbManager.executeQuery(query.toString());

    int index = 0;
    int begin = 0;

    // For pageNo above 1, the cursor is positioned with locate at begin = rowsPerPage * (pageNo -
    // 1); for example, pageNo 3 with rowsPerPage 20 gives 40, the size of pages 1 and 2 together.
    if(pageNo > 1){
       begin = rowsPerPage * (pageNo-1);
       dbManager.locate(rs, begin);
     }

    // The initial capacity is rowsPerPage, which is 0 for the unpaged overload; the list still
    // grows as rows are added, while a negative value makes the ArrayList constructor throw.
    Collection c = new java.util.ArrayList(rowsPerPage);
    FeoEngageDto tFeoEngageDto = null;
    // A pageNo of 0 or below removes the row limit and reads every remaining row; otherwise at
    // most rowsPerPage rows are kept. rs.next() runs before the limit check, so when a page fills,
    // the cursor has already moved one row further.
    while (rs.next() && (pageNo <= 0 || index < rowsPerPage)) {
      tFeoEngageDto = new FeoEngageDto();
      tFeoEngageDto.setEnquiryNo(dbManager.getString(rs, 1));
      tFeoEngageDto.setProposalNo(dbManager.getString(rs, 2));
      tFeoEngageDto.setPolicyNo(dbManager.getString(rs, 3));
      tFeoEngageDto.setEndorseNo(dbManager.getString(rs, 4));
      tFeoEngageDto.setDangerNo(dbManager.getInt(rs, 5));
      tFeoEngageDto.setRiskCode(dbManager.getString(rs, 6));
      tFeoEngageDto.setSerialNo(dbManager.getInt(rs, 7));
      tFeoEngageDto.setClauseCode(dbManager.getString(rs, 8));
      tFeoEngageDto.setClauseTitle(dbManager.getString(rs, 9));
      tFeoEngageDto.setFlag(dbManager.getString(rs, 10));

      c.add(tFeoEngageDto);
      index++;
    }
    rs.close();
    return c;
  }

  /**
   * Passing pageNo 0 skips both the locate step and the row limit, so every matching row is
   * returned.
   */
  public Collection findByConditions(String tCondition) throws Exception {
    return findByConditions(tCondition, 0, 0);
  }

  /**
   * Deletes every row matching the raw condition and returns the row count reported by
   * executeUpdate.
   */
  public int deleteByConditions(String tCondition) throws Exception {


    StringBuffer tSBql = new StringBuffer(100);
    tSBql.append("DELETE FROM FeoEngage WHERE ");
    tSBql.append(tCondition);

    if (logger.isDebugEnabled()) {
      logger.debug(tSBql.toString());
    }

    int ret = dbManager.executeUpdate(tSBql.toString());

    return ret;
  }


  public int getCount(String tCondition) throws Exception {
    // The initial -1 is replaced by the count read from the query below.
    int count = -1;

    StringBuffer tSBql = new StringBuffer(100);
    tSBql.append("SELECT count(*) FROM FeoEngage WHERE ");
    tSBql.append(tCondition);
    if (logger.isDebugEnabled()) {
      logger.debug(tSBql.toString());
    }

    ResultSet rs = dbManager.executeQuery(tSBql.toString());

    // SELECT count(*) without GROUP BY always yields exactly one row, so the result of next() is
    // not checked.
    rs.next();
    count = dbManager.getInt(rs, 1);

    rs.close();
    return count;
  }
}
