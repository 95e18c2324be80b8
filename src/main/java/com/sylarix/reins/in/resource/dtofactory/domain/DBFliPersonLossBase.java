/*
 * Maps FliPersonLossDto objects to and from the FliPersonLoss table through one DBManager that the
 * constructor stores and every method reuses. Single-row writes and the key lookup prepare a
 * parameterized statement, bind values by position in the column order of the SQL text, and then
 * run it. The condition-based methods instead append a caller-supplied WHERE fragment and run the
 * text directly. Rows are identified by RepayNo together with SerialNo. Each method builds a
 * readable copy of its statement only when debug logging is on.
 */
package com.sylarix.reins.in.resource.dtofactory.domain;

import com.sylarix.reins.in.dto.domain.FliPersonLossDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class DBFliPersonLossBase {
	/**
	 * Protected so subclasses can issue their own statements through the same manager. The
	 * constructor does not check for null, so a null manager fails only at the first database
	 * call.
	 */
	protected DBManager dbManager = null;
	  /**
	   * Static, so all instances write to one logger.
	   */
	  private static Logger logger = Logger.getLogger(DBFliPersonLossBase.class);
	
  public DBFliPersonLossBase(DBManager dbManager) {
	    this.dbManager = dbManager;
	  }

	  /************************************************************************************
	   * Insert the object DTO into the DB.
	   * 
	   * @param fliPersonLossDto
	   *            FliPersonLossDto - the object DTO be inserted into the DB
	   * @exception Exception
	   ***********************************************************************************/
	  public void insert(FliPersonLossDto fliPersonLossDto) throws Exception {
		  // This column list fixes the parameter order. Positions 1 to 21 below must follow it
		  // exactly, so adding a column means changing the list, the placeholder count and the
		  // setters together.
		  String mainStatement =
			  " Insert Into FliPersonLoss ( RepayNo, RepolicyNo, SerialNo, YourPayNo, RiskCode, PersonNo, PersonName, KindCode, LiabCode, LiabName, JobCode, JobName, LiabDetailCode, LiabDetailName, ItemAddress, LossQuantity, Unit, UnitAmount, Currency, SumRealPay, Flag)";
	    // Twenty-one placeholders, one for each column named in mainStatement.
	    String statement = mainStatement + " values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
	    // The guard avoids building the long concatenated string when debug output would be
	    // discarded.
	    if (logger.isDebugEnabled()) {
	      String debugStatement = mainStatement + " values(" + "'"
	          + fliPersonLossDto.getRepayNo() + "'," + "'"
	          + fliPersonLossDto.getRepolicyNo() + "'," + "'"
	          + fliPersonLossDto.getSerialNo() + "'," + "'"
	          + fliPersonLossDto.getYourPayNo() + "'," + "'"
	          + fliPersonLossDto.getRiskCode() + "'," + "'"
	          + fliPersonLossDto.getPersonNo() + "'," + "'"
	          + fliPersonLossDto.getPersonName() + "'," + "'"
	          + fliPersonLossDto.getKindCode() + "'," + "'"
	          + fliPersonLossDto.getLiabCode() + "'," + "'"
	          + fliPersonLossDto.getLiabName() + "'," + "'"
	          + fliPersonLossDto.getJobCode() + "'," + "'"
	          + fliPersonLossDto.getJobName() + "'," + "'"
	          + fliPersonLossDto.getLiabDetailCode() + "'," + "'"
	          + fliPersonLossDto.getLiabDetailName() + "'," + "'"
	          + fliPersonLossDto.getItemAddress() + "'," + "'"
	          + fliPersonLossDto.getLossQuantity() + "'," + "'"
	          + fliPersonLossDto.getUnit() + "'," + "'"
	          + fliPersonLossDto.getUnitAmount() + "'," + "'"
	          + fliPersonLossDto.getCurrency() + "'," + "'"
	          + fliPersonLossDto.getSumRealPay() + "'," + "'"
	          + fliPersonLossDto.getFlag() + "')";
	      logger.debug(debugStatement);
	    }
	    // The statement must be prepared before the setters run, because they bind to whatever
	    // statement the manager currently holds.
	    this.dbManager.prepareStatement(statement);
	    this.dbManager.setString(1, fliPersonLossDto.getRepayNo());
	    this.dbManager.setString(2, fliPersonLossDto.getRepolicyNo());
	    // SerialNo, PersonNo, LossQuantity, UnitAmount and SumRealPay are bound as doubles,
	    // matching the DTO getters; every other column is bound as a string.
	    this.dbManager.setDouble(3, fliPersonLossDto.getSerialNo());
	    this.dbManager.setString(4, fliPersonLossDto.getYourPayNo());
	    this.dbManager.setString(5, fliPersonLossDto.getRiskCode());
	    this.dbManager.setDouble(6, fliPersonLossDto.getPersonNo());
	    this.dbManager.setString(7, fliPersonLossDto.getPersonName());
	    this.dbManager.setString(8, fliPersonLossDto.getKindCode());
	    this.dbManager.setString(9, fliPersonLossDto.getLiabCode());
	    this.dbManager.setString(10, fliPersonLossDto.getLiabName());
	    this.dbManager.setString(11, fliPersonLossDto.getJobCode());
	    this.dbManager.setString(12, fliPersonLossDto.getJobName());
	    this.dbManager.setString(13, fliPersonLossDto.getLiabDetailCode());
	    this.dbManager.setString(14, fliPersonLossDto.getLiabDetailName());
	    this.dbManager.setString(15, fliPersonLossDto.getItemAddress());
	    this.dbManager.setDouble(16, fliPersonLossDto.getLossQuantity());
	    this.dbManager.setString(17, fliPersonLossDto.getUnit());
	    this.dbManager.setDouble(18, fliPersonLossDto.getUnitAmount());
	    this.dbManager.setString(19, fliPersonLossDto.getCurrency());
	    this.dbManager.setDouble(20, fliPersonLossDto.getSumRealPay());
	    this.dbManager.setString(21, fliPersonLossDto.getFlag());
	    // A failure such as a duplicate key propagates as an exception, so the success message
	    // below is logged only after the row was written.
	    this.dbManager.executePreparedUpdate();
	    logger.info("DBFliPersonLossBase.insert() success!");
	  }

	  /************************************************************************************
	   * Insert the collection of FliPersonLossDto into the DB.
	   * 
	   * @param coll
	   *            Collection - the collection of FliPersonLossDto be inserted into the DB
	   * @exception Exception
	   ***********************************************************************************/
	  public void insertAll(Collection coll) throws Exception {
	    // Rows are inserted one at a time in iteration order. An empty collection does nothing. If
	    // the third element throws, the first two inserts have already been executed, and this
	    // method neither undoes them nor continues.
	    Iterator it = coll.iterator();
	    while (it.hasNext()) {
	      // Every element must be a FliPersonLossDto, otherwise the cast throws ClassCastException
	      // at that element.
	      FliPersonLossDto fliPersonLossDto = (FliPersonLossDto) it.next();
	      insert(fliPersonLossDto);
	    }
	  }

	  /************************************************************************************
	   * Delete the object DTO by the primary key from the DB.
	   * 
	   * @param repayNo
	   *            String - primary key
	   * @param serialNo
	   *            double - primary key
	   * @exception Exception
	   ***********************************************************************************/
	  public void delete(String repayNo, double serialNo) throws Exception {
		  // Both key columns are required. To remove rows by RepayNo alone, use
		  // deleteByConditions.
		  String statement =
	      " Delete From FliPersonLoss Where " + " RepayNo = ?"
	          + " And " + " SerialNo = ?";
		  if (logger.isDebugEnabled()) {
		      String debugStatement = 
		    	  "Delete From FliPersonLoss Where " + " RepayNo = '" + repayNo + "'" + " And "
		          + " SerialNo = '" + serialNo + "'";
		      logger.debug(debugStatement);
		  }
		  this.dbManager.prepareStatement(statement);
		  this.dbManager.setString(1, repayNo);
		  this.dbManager.setDouble(2, serialNo);
		  // The update count is ignored, so deleting a key that has no row completes without error
		  // and still logs success.
		  this.dbManager.executePreparedUpdate();
		  logger.info("DBFliPersonLossBase.delete() success!");
	  }

	  /************************************************************************************
	   * Update the record in the DB.
	   * 
	   * @param fliPersonLossDto
	   *            FliPersonLossDto - the object DTO be updated in the DB
	   * @exception Exception
	   ***********************************************************************************/
	  public void update(FliPersonLossDto fliPersonLossDto) throws Exception {
	    // RepayNo and SerialNo appear only in the WHERE clause, so this method never changes a
	    // row's key. To move a row to a new key, delete it and insert it again.
	    String statement =
	      " Update FliPersonLoss Set"
	          + " RepolicyNo = ?, YourPayNo = ?, RiskCode = ?, PersonNo = ?, PersonName = ?, KindCode = ?, LiabCode = ?, LiabName = ?, JobCode = ?, JobName = ?, LiabDetailCode = ?, LiabDetailName = ?, ItemAddress = ?, LossQuantity = ?, Unit = ?, UnitAmount = ?, Currency = ?, SumRealPay = ?, Flag = ?"
	          + " Where " + " RepayNo = ?"
	          + " And " + " SerialNo = ?";
	    if (logger.isDebugEnabled()) {
	      String debugStatement = "Update FliPersonLoss Set " + " RepayNo = '"
	          + fliPersonLossDto.getRepayNo() + "'," + " RepolicyNo = '"
	          + fliPersonLossDto.getRepolicyNo() + "'," + " SerialNo = '"
	          + fliPersonLossDto.getSerialNo() + "'," + " YourPayNo = '"
	          + fliPersonLossDto.getYourPayNo() + "'," + " RiskCode = '"
	          + fliPersonLossDto.getRiskCode() + "'," + " PersonNo = '"
	          + fliPersonLossDto.getPersonNo() + "'," + " PersonName = '"
	          + fliPersonLossDto.getPersonName() + "'," + " KindCode = '"
	          + fliPersonLossDto.getKindCode() + "'," + " LiabCode = '"
	          + fliPersonLossDto.getLiabCode() + "'," + " LiabName = '"
	          + fliPersonLossDto.getLiabName() + "'," + " JobCode = '"
	          + fliPersonLossDto.getJobCode() + "'," + " JobName = '"
	          + fliPersonLossDto.getJobName() + "'," + " LiabDetailCode = '"
	          + fliPersonLossDto.getLiabDetailCode() + "'," + " LiabDetailName = '"
	          + fliPersonLossDto.getLiabDetailName() + "'," + " ItemAddress = '"
	          + fliPersonLossDto.getItemAddress() + "'," + " LossQuantity = '"
	          + fliPersonLossDto.getLossQuantity() + "'," + " Unit = '"
	          + fliPersonLossDto.getUnit() + "'," + " UnitAmount = '"
	          + fliPersonLossDto.getUnitAmount() + "'," + " Currency = '"
	          + fliPersonLossDto.getCurrency() + "'," + " SumRealPay = '"
	          + fliPersonLossDto.getSumRealPay() + "'," + " Flag = '"
	          + fliPersonLossDto.getFlag() + "'" + 
	          " Where " + " RepayNo = '"
	          + fliPersonLossDto.getRepayNo() + "'" + " And " + " SerialNo = '"
	          + fliPersonLossDto.getSerialNo() + "'";
	      logger.debug(debugStatement);
	    }
	    this.dbManager.prepareStatement(statement);
	    // Positions 1 to 19 follow the SET list. Positions 20 and 21 bind the WHERE key, taken
	    // from the same DTO.
	    this.dbManager.setString(1, fliPersonLossDto.getRepolicyNo());
	    this.dbManager.setString(2, fliPersonLossDto.getYourPayNo());
	    this.dbManager.setString(3, fliPersonLossDto.getRiskCode());
	    this.dbManager.setDouble(4, fliPersonLossDto.getPersonNo());
	    this.dbManager.setString(5, fliPersonLossDto.getPersonName());
	    this.dbManager.setString(6, fliPersonLossDto.getKindCode());
	    this.dbManager.setString(7, fliPersonLossDto.getLiabCode());
	    this.dbManager.setString(8, fliPersonLossDto.getLiabName());
	    this.dbManager.setString(9, fliPersonLossDto.getJobCode());
	    this.dbManager.setString(10, fliPersonLossDto.getJobName());
	    this.dbManager.setString(11, fliPersonLossDto.getLiabDetailCode());
	    this.dbManager.setString(12, fliPersonLossDto.getLiabDetailName());
	    this.dbManager.setString(13, fliPersonLossDto.getItemAddress());
	    this.dbManager.setDouble(14, fliPersonLossDto.getLossQuantity());
	    this.dbManager.setString(15, fliPersonLossDto.getUnit());
	    this.dbManager.setDouble(16, fliPersonLossDto.getUnitAmount());
	    this.dbManager.setString(17, fliPersonLossDto.getCurrency());
	    this.dbManager.setDouble(18, fliPersonLossDto.getSumRealPay());
	    this.dbManager.setString(19, fliPersonLossDto.getFlag());
	    this.dbManager.setString(20, fliPersonLossDto.getRepayNo());
	    this.dbManager.setDouble(21, fliPersonLossDto.getSerialNo());
	    // If no row has this key, nothing changes and no error is raised, because the affected-row
	    // count is not checked.
	    this.dbManager.executePreparedUpdate();
	    logger.info("DBFliPersonLossBase.update() success!");
	  }

	  /************************************************************************************
	   * Query the data from the DB by the primarykey.
	   * 
	   * @param repayNo
	   *            String - primary key
	   * @param serialNo
	   *            double - primary key
	   * @return FliPersonLossDto - the object DTO
	   * @exception Exception
	   ***********************************************************************************/
	  public FliPersonLossDto findByPrimaryKey(String repayNo, double serialNo)
	      throws Exception {
		  String mainStatement =
	      " Select RepayNo, RepolicyNo, SerialNo, YourPayNo, RiskCode, PersonNo, PersonName, KindCode, LiabCode, LiabName, JobCode, JobName, LiabDetailCode, LiabDetailName, ItemAddress, LossQuantity, Unit, UnitAmount, Currency, SumRealPay, Flag From FliPersonLoss";
	    String statement =
	        mainStatement + " Where " + " RepayNo = ?" + " And "
	            + " SerialNo = ?";
	    // Stays null and is returned as null when no row matches, so callers must check for null.
	    FliPersonLossDto fliPersonLossDto = null;
	    if (logger.isDebugEnabled()) {
	      String debugStatement = mainStatement + " Where " + " RepayNo = '"
	          + repayNo + "'" + " And " + " SerialNo = '" + serialNo + "'";
	      logger.debug(debugStatement);
	    }
	    this.dbManager.prepareStatement(statement);
	    this.dbManager.setString(1, repayNo);
	    this.dbManager.setDouble(2, serialNo);
	    java.sql.ResultSet rs = this.dbManager.executePreparedQuery();
	    // Only the first row is read, since the two-column key is expected to match at most one
	    // row.
	    if (rs.next()) {
	      fliPersonLossDto = new FliPersonLossDto();
	      // The indexes 1 to 21 follow the select list, and each getter type matches the type used
	      // for that column in insert.
	      fliPersonLossDto.setRepayNo(this.dbManager.getString(rs, 1));
	      fliPersonLossDto.setRepolicyNo(this.dbManager.getString(rs, 2));
	      fliPersonLossDto.setSerialNo(this.dbManager.getDouble(rs, 3));
	      fliPersonLossDto.setYourPayNo(this.dbManager.getString(rs, 4));
	      fliPersonLossDto.setRiskCode(this.dbManager.getString(rs, 5));
	      fliPersonLossDto.setPersonNo(this.dbManager.getDouble(rs, 6));
	      fliPersonLossDto.setPersonName(this.dbManager.getString(rs, 7));
	      fliPersonLossDto.setKindCode(this.dbManager.getString(rs, 8));
	      fliPersonLossDto.setLiabCode(this.dbManager.getString(rs, 9));
	      fliPersonLossDto.setLiabName(this.dbManager.getString(rs, 10));
	      fliPersonLossDto.setJobCode(this.dbManager.getString(rs, 11));
	      fliPersonLossDto.setJobName(this.dbManager.getString(rs, 12));
	      fliPersonLossDto.setLiabDetailCode(this.dbManager.getString(rs, 13));
	      fliPersonLossDto.setLiabDetailName(this.dbManager.getString(rs, 14));
	      fliPersonLossDto.setItemAddress(this.dbManager.getString(rs, 15));
	      fliPersonLossDto.setLossQuantity(this.dbManager.getDouble(rs, 16));
	      fliPersonLossDto.setUnit(this.dbManager.getString(rs, 17));
	      fliPersonLossDto.setUnitAmount(this.dbManager.getDouble(rs, 18));
	      fliPersonLossDto.setCurrency(this.dbManager.getString(rs, 19));
	      fliPersonLossDto.setSumRealPay(this.dbManager.getDouble(rs, 20));
	      fliPersonLossDto.setFlag(this.dbManager.getString(rs, 21));
	    }
	    rs.close();
	    logger.info("DBFliPersonLossBase.findByPrimaryKey() success!");
	    return fliPersonLossDto;
	  }

	  /************************************************************************************
	   * Query the data from the DB by the conditions sql.
	   * 
	   * @param conditions
	   *            String
	   * @param pageNo
	   *            int
	   * @param countPerPage
	   *            int
	   * @return Collection
	   * @exception Exception
	   ***********************************************************************************/
	  public Collection findByConditions(String conditions, int pageNo,
	      int countPerPage) throws Exception {
	    // conditions is appended verbatim after Where, so it must be a complete SQL predicate; for
	    // example, "1=1" selects every row. Any ORDER BY must also be inside conditions, and it
	    // decides which rows fall on which page.
	    String statement = "Select RepayNo, RepolicyNo, SerialNo, YourPayNo, RiskCode, PersonNo, PersonName, KindCode, LiabCode, LiabName, JobCode, JobName, LiabDetailCode, LiabDetailName, ItemAddress, LossQuantity, Unit, UnitAmount, Currency, SumRealPay, Flag From FliPersonLoss Where " + conditions;
	    logger.debug(statement);
	    // The result is never null; when no row matches, an empty list is returned.
	    Collection coll = new ArrayList();
	    FliPersonLossDto fliPersonLossDto = null;
	    // The SQL runs as plain text rather than as a prepared statement, because the caller
	    // already supplies the whole condition string.
	    java.sql.ResultSet rs = this.dbManager.executeQuery(statement);
	    int count = 0;
	    // Skips the rows of earlier pages. For example, pageNo 3 with countPerPage 10 locates past
	    // 20 rows, so the loop reads rows 21 to 30. Page 1 starts at the first row without
	    // locating.
	    if (pageNo > 1) {
	      this.dbManager.locate(rs, countPerPage * (pageNo - 1));
	    }
	    while (rs.next()) {
	      count++;
	      // count counts only the rows read in this loop, so with a page size of 10 the eleventh
	      // row ends it. A pageNo of 0 or less turns paging off and returns all rows. A positive
	      // pageNo with countPerPage 0 returns an empty list, because the first row already
	      // exceeds the limit.
	      if (pageNo > 0 && count > countPerPage) {
	        break;
	      }
	      fliPersonLossDto = new FliPersonLossDto();
	      fliPersonLossDto.setRepayNo(this.dbManager.getString(rs, 1));
	      fliPersonLossDto.setRepolicyNo(this.dbManager.getString(rs, 2));
	      fliPersonLossDto.setSerialNo(this.dbManager.getDouble(rs, 3));
	      fliPersonLossDto.setYourPayNo(this.dbManager.getString(rs, 4));
	      fliPersonLossDto.setRiskCode(this.dbManager.getString(rs, 5));
	      fliPersonLossDto.setPersonNo(this.dbManager.getDouble(rs, 6));
	      fliPersonLossDto.setPersonName(this.dbManager.getString(rs, 7));
	      fliPersonLossDto.setKindCode(this.dbManager.getString(rs, 8));
	      fliPersonLossDto.setLiabCode(this.dbManager.getString(rs, 9));
	      fliPersonLossDto.setLiabName(this.dbManager.getString(rs, 10));
	      fliPersonLossDto.setJobCode(this.dbManager.getString(rs, 11));
	      fliPersonLossDto.setJobName(this.dbManager.getString(rs, 12));
	      fliPersonLossDto.setLiabDetailCode(this.dbManager.getString(rs, 13));
	      fliPersonLossDto.setLiabDetailName(this.dbManager.getString(rs, 14));
	      fliPersonLossDto.setItemAddress(this.dbManager.getString(rs, 15));
	      fliPersonLossDto.setLossQuantity(this.dbManager.getDouble(rs, 16));
	      fliPersonLossDto.setUnit(this.dbManager.getString(rs, 17));
	      fliPersonLossDto.setUnitAmount(this.dbManager.getDouble(rs, 18));
	      fliPersonLossDto.setCurrency(this.dbManager.getString(rs, 19));
	      fliPersonLossDto.setSumRealPay(this.dbManager.getDouble(rs, 20));
	      fliPersonLossDto.setFlag(this.dbManager.getString(rs, 21));
	      coll.add(fliPersonLossDto);
	    }
	    rs.close();
	    logger.info("DBFliPersonLossBase.findByConditions() success!");
	    return coll;
	  }

	  /************************************************************************************
	   * Query the data from the DB by the condition sql.
	   * 
	   * @param conditions
	   *            String
	   * @return Collection
	   * @exception Exception
	   ***********************************************************************************/
	  public Collection findByConditions(String conditions) throws Exception {
	    // Passing 0 and 0 means no paging: locate is skipped and the break never fires, so every
	    // matching row is returned.
	    return findByConditions(conditions, 0, 0);
	  }

	  /************************************************************************************
	   * Delete the data from the DB by the condition sql.
	   * 
	   * @param conditions
	   *            String
	   * @return int - deleted records
	   * @exception Exception
	   ***********************************************************************************/
	  public int deleteByConditions(String conditions) throws Exception {
	    // The same verbatim rule applies as in findByConditions. A condition that is always true,
	    // such as "1=1", deletes every row in the table.
	    String statement = "Delete From FliPersonLoss Where " + conditions;
	    logger.debug(statement);
	    // Returns the number of rows the manager reports as deleted, which is 0 when nothing
	    // matched.
	    int count = this.dbManager.executeUpdate(statement);
	    logger.info("DBFliPersonLossBase.deleteByConditions() success!");
	    return count;
	  }

	  /************************************************************************************
	   * Query the count of the data from the DB by the condition sql.
	   * 
	   * @param conditions
	   *            String
	   * @return int - query count
	   * @exception Exception
	   ***********************************************************************************/
	  public int getCount(String conditions) throws Exception {
	    // The -1 is replaced whenever the query yields a row. count(*) with no GROUP BY always
	    // yields exactly one row, so 0 is returned when nothing matches.
	    int count = -1;
	    String statement = "Select count(*) from FliPersonLoss Where " + conditions;
	    logger.debug(statement);
	    java.sql.ResultSet rs = this.dbManager.executeQuery(statement);
	    rs.next();
	    count = this.dbManager.getInt(rs, 1);
	    rs.close();
	    logger.info("DBFliPersonLossBase.getCount() success!");
	    return count;
	  }

}
