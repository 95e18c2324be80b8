/*
 * Persists and reads rows of the FcoRecoins table for one DBManager, which the caller supplies and
 * shares across calls. Every method follows the same sequence: build the SQL, optionally log it,
 * prepare or execute it through dbManager, then bind values or map result columns. Because
 * dbManager holds the current prepared statement, prepareStatement must come before the set calls,
 * and those set calls must come before the execute call. The primary key is RepolicyNo plus
 * CoinsCode. Column order in every SQL string must match the parameter indices and the
 * result-column indices used for binding and mapping.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FcoRecoinsDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Extracted-data reinsurer list.
 */
public class DBFcoRecoinsBase  {
  /**
   * Connection wrapper that all statements go through; it is assigned once by the constructor and
   * is protected so subclasses can reuse the same one.
   */
  protected DBManager dbManager = null;

  
  private static Logger logger = Logger.getLogger(DBFcoRecoinsBase.class);

  public DBFcoRecoinsBase (DBManager dbManager) {
    this.dbManager = dbManager;
  }

  /**
   * Insert.
   * @param fcoRecoinsDto FcoRecoins Dto
   * @throws Exception Exception
   */
	public void insert(FcoRecoinsDto fcoRecoinsDto) throws Exception {
		StringBuffer sqlString = new StringBuffer(200);

		sqlString.append("INSERT INTO FcoRecoins (");
		sqlString.append("RepolicyNo,");
		sqlString.append("CoinsType,");
		sqlString.append("CoinsCode,");
		sqlString.append("CoinsName,");
		sqlString.append("ShareRate,");
		sqlString.append("RetentionRate,");
		sqlString.append("RetentionFlag,");
		sqlString.append("TtyShareRate,");
		sqlString.append("FacShareRate,");
		sqlString.append("PayCode,");
		sqlString.append("PayName ");
		sqlString.append(") ");
		// Log
		if (this.logger.isDebugEnabled()) {
			// Builds a readable copy of the statement with the values inlined and quoted, for
			// debug output only. The statement actually executed uses placeholders. This block
			// must run before VALUES is appended, because it copies the column-list prefix out of
			// sqlString.
			StringBuffer logSQL = new StringBuffer(sqlString.length() * 4);
			logSQL.append(sqlString);
			logSQL.append("VALUES(");
			logSQL.append("'").append(fcoRecoinsDto.getRepolicyNo()).append("',");
			logSQL.append("'").append(fcoRecoinsDto.getCoinsType()).append("',");
			logSQL.append("'").append(fcoRecoinsDto.getCoinsCode()).append("',");
			logSQL.append("'").append(fcoRecoinsDto.getCoinsName()).append("',");
			logSQL.append("").append(fcoRecoinsDto.getShareRate()).append(",");
			logSQL.append("").append(fcoRecoinsDto.getRetentionRate()).append(",");
			logSQL.append("'").append(fcoRecoinsDto.getRetentionFlag()).append("',");
			logSQL.append("").append(fcoRecoinsDto.getTtyShareRate()).append(",");
			logSQL.append("").append(fcoRecoinsDto.getFacShareRate()).append(",");
			logSQL.append("'").append(fcoRecoinsDto.getPayCode()).append("',");
			logSQL.append("'").append(fcoRecoinsDto.getPayName()).append("')");

			this.logger.debug(logSQL.toString());
		}

		// Eleven placeholders, one for each column listed above. The setString and setDouble
		// indices that follow must keep that same order.
		sqlString.append("VALUES(?,?,?,?,?,?,?,?,?,?,?)");

		// prepare
		this.dbManager.prepareStatement(sqlString.toString());

		// setStatement
		this.dbManager.setString(1, fcoRecoinsDto.getRepolicyNo());
		this.dbManager.setString(2, fcoRecoinsDto.getCoinsType());
		this.dbManager.setString(3, fcoRecoinsDto.getCoinsCode());
		this.dbManager.setString(4, fcoRecoinsDto.getCoinsName());
		this.dbManager.setDouble(5, fcoRecoinsDto.getShareRate());
		this.dbManager.setDouble(6, fcoRecoinsDto.getRetentionRate());
		this.dbManager.setString(7, fcoRecoinsDto.getRetentionFlag());
		this.dbManager.setDouble(8, fcoRecoinsDto.getTtyShareRate());
		this.dbManager.setDouble(9, fcoRecoinsDto.getFacShareRate());
		this.dbManager.setString(10, fcoRecoinsDto.getPayCode());
		this.dbManager.setString(11, fcoRecoinsDto.getPayName());

		// execute
		this.dbManager.executePreparedUpdate();

	}
	/**
	 * Insert.
	 * @param insertCollection FcoRecoins Dto set
	 * @throws Exception Exception
	 */
	@SuppressWarnings("rawtypes")
	public void insertAll(Collection  insertCollection) throws Exception {		
		  	// Builds the SQL once and prepares it once, then reuses it for every DTO through
		  	// addBatch. All rows are sent together by a single batch execute at the end.
		  	StringBuffer sqlString = new StringBuffer(200);
	
		    sqlString.append("INSERT INTO FcoRecoins (");
		    sqlString.append("RepolicyNo,");
		    sqlString.append("CoinsType,");
		    sqlString.append("CoinsCode,");
		    sqlString.append("CoinsName,");
		    sqlString.append("ShareRate,");
		    sqlString.append("RetentionRate,");
		    sqlString.append("RetentionFlag,");
		    sqlString.append("TtyShareRate,");
		    sqlString.append("FacShareRate,");
		    sqlString.append("PayCode,");
		    sqlString.append("PayName ");
		    sqlString.append(") ");
		    sqlString.append("VALUES(?,?,?,?,?,?,?,?,?,?,?)");
		    // Log
		    if (this.logger.isDebugEnabled()) 
		    {
		      this.logger.debug(sqlString.toString());
		    }
		    // prepare
		    this.dbManager.prepareStatement(sqlString.toString());
		    // setStatement
		    FcoRecoinsDto fcoRecoinsDto = null;
		    // Each pass overwrites parameters 1 to 11 and then queues them with addBatch. An
		    // element that is not a FcoRecoinsDto throws ClassCastException. With an empty
		    // collection nothing is queued, but the batch execute is still called.
		    for (Iterator  iterator = insertCollection.iterator() ; iterator.hasNext() ; ) 
		    {
		    	fcoRecoinsDto = (FcoRecoinsDto ) iterator.next();   
			    this.dbManager.setString(1, fcoRecoinsDto.getRepolicyNo());
			    this.dbManager.setString(2, fcoRecoinsDto.getCoinsType());
			    this.dbManager.setString(3, fcoRecoinsDto.getCoinsCode());
			    this.dbManager.setString(4, fcoRecoinsDto.getCoinsName());
			    this.dbManager.setDouble(5, fcoRecoinsDto.getShareRate());
			    this.dbManager.setDouble(6, fcoRecoinsDto.getRetentionRate());
			    this.dbManager.setString(7, fcoRecoinsDto.getRetentionFlag());
			    this.dbManager.setDouble(8, fcoRecoinsDto.getTtyShareRate());
			    this.dbManager.setDouble(9, fcoRecoinsDto.getFacShareRate());
			    this.dbManager.setString(10, fcoRecoinsDto.getPayCode());
			    this.dbManager.setString(11, fcoRecoinsDto.getPayName());
			    this.dbManager.addBatch();
		    }
		    // execute
		    this.dbManager.executePreparedUpdateBatch();
	}
  /**
   * Delete based on primary key.
   */
	public void delete(String repolicyNo, String coinsCode)throws Exception {

		StringBuffer sqlString = new StringBuffer(100);

		sqlString.append("DELETE FROM FcoRecoins ");
		// log
		if (this.logger.isDebugEnabled()) {
			// Debug-only copy of the statement with the key values inlined. It is built before the
			// WHERE clause is appended to sqlString, so the prefix is not duplicated.
			StringBuffer logSQL = new StringBuffer(sqlString.length() * 4);
			logSQL.append(sqlString);
			logSQL.append("WHERE ");
			logSQL.append("RepolicyNo=").append("'").append(repolicyNo).append("' AND ");
			logSQL.append("CoinsCode=").append("'").append(coinsCode).append("'");

			this.logger.debug(logSQL.toString());
		}

		sqlString.append("WHERE ");
		sqlString.append("RepolicyNo = ? And ");
		sqlString.append("CoinsCode = ?");

		// prepare
		this.dbManager.prepareStatement(sqlString.toString());

		// setStatement
		this.dbManager.setString(1, repolicyNo);
		// Binding order matches the WHERE clause: RepolicyNo first, CoinsCode second.
		this.dbManager.setString(2, coinsCode);

		// execute
		this.dbManager.executePreparedUpdate();
	}

  /**
   * Update based on primary key.
   * @param fcoRecoinsDto FcoRecoins Dto
   * @throws Exception Exception
   */
	public void update(FcoRecoinsDto fcoRecoinsDto) throws Exception {

		StringBuffer sqlString = new StringBuffer(200);

		// Only the non-key columns are set. RepolicyNo and CoinsCode identify the row and are
		// bound last, as parameters 10 and 11.
		sqlString.append("UPDATE FcoRecoins SET ");
		sqlString.append("CoinsType = ?, ");
		sqlString.append("CoinsName = ?, ");
		sqlString.append("ShareRate = ?, ");
		sqlString.append("RetentionRate = ?, ");
		sqlString.append("RetentionFlag = ?, ");
		sqlString.append("TtyShareRate = ?, ");
		sqlString.append("FacShareRate = ?, ");
		sqlString.append("PayCode = ?, ");
		sqlString.append("PayName = ? ");
		// log
		if (this.logger.isDebugEnabled()) {
			StringBuffer logSQL = new StringBuffer(sqlString.length() * 4);
			logSQL.append(sqlString);
			logSQL.append("WHERE ");
			logSQL.append("RepolicyNo=").append("'").append(fcoRecoinsDto.getRepolicyNo()).append("' AND ");
			logSQL.append("CoinsCode=").append("'").append(fcoRecoinsDto.getCoinsCode()).append("'");

			this.logger.debug(logSQL.toString());
		}

		sqlString.append("WHERE ");
		sqlString.append("RepolicyNo = ? And ");
		sqlString.append("CoinsCode = ?");

		// prepare
		this.dbManager.prepareStatement(sqlString.toString());

		// setStatement
		this.dbManager.setString(1, fcoRecoinsDto.getCoinsType());
		this.dbManager.setString(2, fcoRecoinsDto.getCoinsName());
		this.dbManager.setDouble(3, fcoRecoinsDto.getShareRate());
		this.dbManager.setDouble(4, fcoRecoinsDto.getRetentionRate());
		this.dbManager.setString(5, fcoRecoinsDto.getRetentionFlag());
		this.dbManager.setDouble(6, fcoRecoinsDto.getTtyShareRate());
		this.dbManager.setDouble(7, fcoRecoinsDto.getFacShareRate());
		this.dbManager.setString(8, fcoRecoinsDto.getPayCode());
		this.dbManager.setString(9, fcoRecoinsDto.getPayName());
		this.dbManager.setString(10, fcoRecoinsDto.getRepolicyNo());
		this.dbManager.setString(11, fcoRecoinsDto.getCoinsCode());

		// execute
		this.dbManager.executePreparedUpdate();
	}

  /**
   * Search based on the primary key.
   * @param repolicyNo RepolicyNo
   * @param coinsCode CoinsCode
   * @return FcoRecoins Dto
   * @throws Exception Exception
   */
	public FcoRecoinsDto findByPrimaryKey(String repolicyNo, String coinsCode)
			throws Exception {

		FcoRecoinsDto fcoRecoinsDto = null;

		StringBuffer sqlString = new StringBuffer(200);

		sqlString.append("SELECT ");
		sqlString.append("RepolicyNo,");
		sqlString.append("CoinsType,");
		sqlString.append("CoinsCode,");
		sqlString.append("CoinsName,");
		sqlString.append("ShareRate,");
		sqlString.append("RetentionRate,");
		sqlString.append("RetentionFlag,");
		sqlString.append("TtyShareRate,");
		sqlString.append("FacShareRate,");
		sqlString.append("PayCode,");
		sqlString.append("PayName ");
		sqlString.append("FROM FcoRecoins ");

		if (this.logger.isDebugEnabled()) {
			StringBuffer logSQL = new StringBuffer(sqlString.length() * 4);
			logSQL.append(sqlString);
			logSQL.append("WHERE ");
			logSQL.append("RepolicyNo=").append("'").append(repolicyNo).append("' AND ");
			logSQL.append("CoinsCode=").append("'").append(coinsCode).append("'");

			this.logger.debug(logSQL.toString());
		}

		sqlString.append("WHERE ");
		sqlString.append("RepolicyNo = ? And ");
		sqlString.append("CoinsCode = ?");

		// prepare
		this.dbManager.prepareStatement(sqlString.toString());

		// setStatement
		this.dbManager.setString(1, repolicyNo);
		this.dbManager.setString(2, coinsCode);

		// execute
		ResultSet resultSet = this.dbManager.executePreparedQuery();
		// Reads only the first matching row. When no row matches, the method logs at info level
		// and returns null, so callers must check for null.
		if (resultSet.next()) {
			fcoRecoinsDto = new FcoRecoinsDto();
			fcoRecoinsDto.setRepolicyNo(this.dbManager.getString(resultSet, 1));
			fcoRecoinsDto.setCoinsType(this.dbManager.getString(resultSet, 2));
			fcoRecoinsDto.setCoinsCode(this.dbManager.getString(resultSet, 3));
			fcoRecoinsDto.setCoinsName(this.dbManager.getString(resultSet, 4));
			fcoRecoinsDto.setShareRate(this.dbManager.getDouble(resultSet, 5));
			// Result columns are read by position, in the same order as the SELECT list above.
			fcoRecoinsDto.setRetentionRate(this.dbManager.getDouble(resultSet,
					6));
			fcoRecoinsDto.setRetentionFlag(this.dbManager.getString(resultSet, 7));
			fcoRecoinsDto.setTtyShareRate(this.dbManager.getDouble(resultSet, 8));
			fcoRecoinsDto.setFacShareRate(this.dbManager.getDouble(resultSet, 9));
			fcoRecoinsDto.setPayCode(this.dbManager.getString(resultSet, 10));
			fcoRecoinsDto.setPayName(this.dbManager.getString(resultSet, 11));
		} else {
			this.logger.info("DBFcoRecoinsBase.findByPrimaryKey() failure!");
		}
		// The result set is closed here only when mapping finishes; an exception thrown earlier
		// leaves it open.
		resultSet.close();
		return fcoRecoinsDto;
	}

  /**
   *Query based on the conditions.
   * @param conditions
   * @return
   * @throws Exception
   */
  public Collection findByConditions(String conditions, int pageNo, int rowsPerPage) throws Exception
  {
    StringBuffer sqlString = new StringBuffer(200);
    Collection collectionList = null;
    // 编写查询语句
    sqlString.append("SELECT ");
    sqlString.append("RepolicyNo,");
    sqlString.append("CoinsType,");
    sqlString.append("CoinsCode,");
    sqlString.append("CoinsName,");
    sqlString.append("ShareRate,");
    sqlString.append("RetentionRate,");
    sqlString.append("RetentionFlag,");
    sqlString.append("TtyShareRate,");
    sqlString.append("FacShareRate,");
    sqlString.append("PayCode,");
    sqlString.append("PayName ");
    sqlString.append("FROM FcoRecoins WHERE ");
    // The conditions string is appended as raw SQL after WHERE, with no binding. It must be a
    // complete predicate, for example "RepolicyNo = 'X'", and an empty string leaves a bare WHERE.
    sqlString.append(conditions);
    // log
    if (this.logger.isDebugEnabled())
    {
      this.logger.debug(sqlString.toString());
    }
    // execute
    ResultSet resultSet = this.dbManager.executeQuery(sqlString.toString());
    // query
    int count = 0;
    // Pages count from 1, and only pages beyond the first pass a row offset to locate. For page 3
    // with 10 rows per page the offset is 10 × (3 − 1) = 20.
    if (pageNo > 1)
    {
      this.dbManager.locate(resultSet, rowsPerPage * (pageNo - 1));
    }
    // loop
    collectionList = new ArrayList(rowsPerPage);
    FcoRecoinsDto fcoRecoinsDto = null;
    while (resultSet.next())
    {
      count++;
      // The page limit applies only when pageNo is positive. With pageNo 3 and rowsPerPage 10, the
      // eleventh row read sets count to 11 and the loop stops. With pageNo 0, every remaining row
      // is collected.
      if ((pageNo > 0) && (count > rowsPerPage))
      {
        break;
      }
      fcoRecoinsDto = new FcoRecoinsDto();
      // set value
      fcoRecoinsDto.setRepolicyNo(this.dbManager.getString(resultSet, 1));
			fcoRecoinsDto.setCoinsType(this.dbManager.getString(resultSet, 2));
			fcoRecoinsDto.setCoinsCode(this.dbManager.getString(resultSet, 3));
			fcoRecoinsDto.setCoinsName(this.dbManager.getString(resultSet, 4));
			fcoRecoinsDto.setShareRate(this.dbManager.getDouble(resultSet, 5));
			fcoRecoinsDto.setRetentionRate(this.dbManager.getDouble(resultSet, 6));
			fcoRecoinsDto.setRetentionFlag(this.dbManager.getString(resultSet, 7));
			fcoRecoinsDto.setTtyShareRate(this.dbManager.getDouble(resultSet, 8));
			fcoRecoinsDto.setFacShareRate(this.dbManager.getDouble(resultSet, 9));
			fcoRecoinsDto.setPayCode(this.dbManager.getString(resultSet, 10));
			fcoRecoinsDto.setPayName(this.dbManager.getString(resultSet, 11));
			collectionList.add(fcoRecoinsDto);
    }
    // close
    resultSet.close();

    return collectionList;
  }
  
  /**
   * Passing 0 for pageNo disables both the offset and the row limit, so every row matching the
   * conditions is returned.
   */
  public Collection findByConditions(String conditions) throws Exception
  {
    return findByConditions(conditions, 0, 0);
  }

	/**
	 * Delete based on the query.
	 * 
	 * @param conditions
	 * @return
	 * @throws Exception
	 */
	public int deleteByConditions(String conditions) throws Exception {
		StringBuffer sqlString = new StringBuffer(100);

		// 编写查询语句
		sqlString.append("DELETE FROM FcoRecoins WHERE ");
		// The conditions string is appended as raw SQL, just as in findByConditions.
		sqlString.append(conditions);

		// log
		if (this.logger.isDebugEnabled()) {
			this.logger.debug(sqlString.toString());
		}

		// execute
		int count = this.dbManager.executeUpdate(sqlString.toString());

		// Returns the number of rows that executeUpdate reports as affected.
		return count;
	}

   public int getCount(String conditions) throws Exception {
	// The initial −1 is always replaced, because a count(*) query returns exactly one row, which
	// next() moves onto before the value is read.
	int iReVal = -1;
	StringBuffer sqlString = new StringBuffer(100);
	// 编写查询语句
	sqlString.append("SELECT count(*) FROM FcoRecoins WHERE ");
	sqlString.append(conditions);
	// log
	if (logger.isDebugEnabled()) {
		logger.debug(sqlString.toString());
	}
	// execute
	ResultSet resultSet = dbManager.executeQuery(sqlString.toString());
	resultSet.next();
	iReVal = dbManager.getInt(resultSet, 1);
	// close
	resultSet.close();
	
	return iReVal;
	}
}
