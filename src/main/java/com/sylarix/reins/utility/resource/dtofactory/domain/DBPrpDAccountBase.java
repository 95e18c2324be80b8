/*
 * Maps rows of the PrpDAccount table to and from PrpDAccountDto objects through the DBManager
 * given at construction. Each method builds its SQL text, writes a readable copy to the debug log
 * when debug logging is on, and then either binds values into a prepared statement (insert,
 * insertAll, delete, update, findByPrimaryKey) or runs the text directly with a caller-supplied
 * WHERE clause (findByConditions, deleteByConditions, getCount). A row is identified by reinsCode
 * together with serialNo. Every statement uses the same fixed order of 18 columns, and the
 * parameter and result-set indexes in each method depend on that order. The class never opens,
 * commits or closes a connection itself; it only calls dbManager.
 */
package com.sylarix.reins.utility.resource.dtofactory.domain;

import com.sylarix.reins.utility.dto.domain.PrpDAccountDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class DBPrpDAccountBase{

	/**
	 * The only state an instance holds; every method runs against whatever statement and
	 * connection this manager currently holds, so calls on one instance act one after another on
	 * the same manager.
	 */
	protected DBManager dbManager = null;

	/**
	 * Used only to decide whether to build and emit the debug copy of each statement.
	 */
	private static Logger logger = Logger.getLogger(DBPrpDAccountBase.class);

	public DBPrpDAccountBase(DBManager dbManager){
		this.dbManager = dbManager;
	}

	/**
	 * Binds all 18 columns in the order of the column list below: serialNo as an int, startDate
	 * and endDate through setDateTime, ntPlanFee and vaTax as doubles, and everything else as
	 * strings.
	 */
	public void insert(PrpDAccountDto prpDAccountDto) throws Exception{
		StringBuffer sql = new StringBuffer(200);
		sql.append("INSERT INTO PrpDAccount (");
		sql.append("reinsCode,");
		sql.append("serialNo,");
		sql.append("accountName,");
		sql.append("addr,");
		sql.append("bank,");
		sql.append("currency,");
		sql.append("accounts,");
		sql.append("startDate,");
		sql.append("endDate,");
		sql.append("validStatus,");
		sql.append("flag,");
		sql.append("provinceCode,");
		sql.append("cityCode,");
		sql.append("accountType,");
		sql.append("accountFlag,");
		sql.append("ntPlanFee,");
		sql.append("vaTax,");
		sql.append("bankType ");
		sql.append(") ");

		// The debug text has the values spliced in for reading only and is never executed;
		// serialNo is left unquoted because it is numeric, while every other value is quoted, so a
		// null prints as 'null'.
		if(logger.isDebugEnabled()){
			StringBuffer insertValue = new StringBuffer(sql.length() * 4);
			insertValue.append(sql.toString());
				insertValue.append("VALUES(");
			insertValue.append("'").append(prpDAccountDto.getReinsCode()).append("',");
			insertValue.append("").append(prpDAccountDto.getSerialNo()).append(",");
			insertValue.append("'").append(prpDAccountDto.getAccountName()).append("',");
			insertValue.append("'").append(prpDAccountDto.getAddr()).append("',");
			insertValue.append("'").append(prpDAccountDto.getBank()).append("',");
			insertValue.append("'").append(prpDAccountDto.getCurrency()).append("',");
			insertValue.append("'").append(prpDAccountDto.getAccounts()).append("',");
			insertValue.append("'").append(prpDAccountDto.getStartDate()).append("',");
			insertValue.append("'").append(prpDAccountDto.getEndDate()).append("',");
			insertValue.append("'").append(prpDAccountDto.getValidStatus()).append("',");
			insertValue.append("'").append(prpDAccountDto.getFlag()).append("',");
			insertValue.append("'").append(prpDAccountDto.getProvinceCode()).append("',");
			insertValue.append("'").append(prpDAccountDto.getCityCode()).append("',");
			insertValue.append("'").append(prpDAccountDto.getAccountType()).append("',");
			insertValue.append("'").append(prpDAccountDto.getAccountFlag()).append("',");
			insertValue.append("'").append(prpDAccountDto.getNtPlanFee()).append("',");
			insertValue.append("'").append(prpDAccountDto.getVaTax()).append("',");
			insertValue.append("'").append(prpDAccountDto.getBankType()).append("')");
			logger.debug(insertValue.toString());
		}
		// The 18 placeholders match the 18 column names one to one; adding a column needs a name
		// above, a placeholder here and a setter with the next index, or the binding shifts.
		sql.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
		dbManager.prepareStatement(sql.toString());
		dbManager.setString( 1, prpDAccountDto.getReinsCode()); 
		dbManager.setInt( 2, prpDAccountDto.getSerialNo()); 
		dbManager.setString( 3, prpDAccountDto.getAccountName()); 
		dbManager.setString( 4, prpDAccountDto.getAddr()); 
		dbManager.setString( 5, prpDAccountDto.getBank()); 
		dbManager.setString( 6, prpDAccountDto.getCurrency()); 
		dbManager.setString( 7, prpDAccountDto.getAccounts()); 
		dbManager.setDateTime( 8, prpDAccountDto.getStartDate()); 
		dbManager.setDateTime( 9, prpDAccountDto.getEndDate()); 
		dbManager.setString( 10, prpDAccountDto.getValidStatus()); 
		dbManager.setString( 11, prpDAccountDto.getFlag()); 
		dbManager.setString( 12, prpDAccountDto.getProvinceCode()); 
		dbManager.setString( 13, prpDAccountDto.getCityCode()); 
		dbManager.setString( 14, prpDAccountDto.getAccountType()); 
		dbManager.setString( 15, prpDAccountDto.getAccountFlag()); 
		dbManager.setDouble( 16, prpDAccountDto.getNtPlanFee()); 
		dbManager.setDouble( 17, prpDAccountDto.getVaTax()); 
		dbManager.setString( 18, prpDAccountDto.getBankType()); 
		// The method catches nothing, so any failure from preparing, binding or executing reaches
		// the caller and no row is reported as written.
		dbManager.executePreparedUpdate();
	}


	/**
	 * Prepares the statement once, binds each element's 18 values and queues them, then sends the
	 * whole queue with one batch call. Every element must be a PrpDAccountDto, or the cast throws
	 * ClassCastException partway through the loop, before the batch is sent.
	 */
	public void insertAll(Collection prpDAccountDtoIter) throws Exception{

		StringBuffer strBuffer = new StringBuffer(200);
		strBuffer.append("INSERT INTO PrpDAccount (");
		strBuffer.append("reinsCode,");
		strBuffer.append("serialNo,");
		strBuffer.append("accountName,");
		strBuffer.append("addr,");
		strBuffer.append("bank,");
		strBuffer.append("currency,");
		strBuffer.append("accounts,");
		strBuffer.append("startDate,");
		strBuffer.append("endDate,");
		strBuffer.append("validStatus,");
		strBuffer.append("flag,");
		strBuffer.append("provinceCode,");
		strBuffer.append("cityCode,");
		strBuffer.append("accountType,");
		strBuffer.append("accountFlag,");
		strBuffer.append("ntPlanFee,");
		strBuffer.append("vaTax,");
		strBuffer.append("bankType ");
		strBuffer.append(") ");
		strBuffer.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");

		// Only the placeholder SQL is logged here, not the values of each row.
		if(logger.isDebugEnabled()){
			logger.debug(strBuffer.toString());
		}

		dbManager.prepareStatement(strBuffer.toString());

		Iterator iterator = prpDAccountDtoIter.iterator();
		PrpDAccountDto prpDAccountDto = null;
		while(iterator.hasNext()){
			prpDAccountDto = (PrpDAccountDto)iterator.next();
			dbManager.setString( 1, prpDAccountDto.getReinsCode()); 
			dbManager.setInt( 2, prpDAccountDto.getSerialNo()); 
			dbManager.setString( 3, prpDAccountDto.getAccountName()); 
			dbManager.setString( 4, prpDAccountDto.getAddr()); 
			dbManager.setString( 5, prpDAccountDto.getBank()); 
			dbManager.setString( 6, prpDAccountDto.getCurrency()); 
			dbManager.setString( 7, prpDAccountDto.getAccounts()); 
			dbManager.setDateTime( 8, prpDAccountDto.getStartDate()); 
			dbManager.setDateTime( 9, prpDAccountDto.getEndDate()); 
			dbManager.setString( 10, prpDAccountDto.getValidStatus()); 
			dbManager.setString( 11, prpDAccountDto.getFlag()); 
			dbManager.setString( 12, prpDAccountDto.getProvinceCode()); 
			dbManager.setString( 13, prpDAccountDto.getCityCode()); 
			dbManager.setString( 14, prpDAccountDto.getAccountType()); 
			dbManager.setString( 15, prpDAccountDto.getAccountFlag()); 
			dbManager.setDouble( 16, prpDAccountDto.getNtPlanFee()); 
			dbManager.setDouble( 17, prpDAccountDto.getVaTax()); 
			dbManager.setString( 18, prpDAccountDto.getBankType()); 
			// Queued only after all 18 parameters are set, so every queued row carries a full set
			// of values.
			dbManager.addBatch();
		}

		// Runs even when the collection was empty, in which case nothing was queued.
		dbManager.executePreparedUpdateBatch();
	}

	/**
	 * Removes the single row whose composite key matches both arguments.
	 */
	public void delete(String reinsCode,int serialNo) throws Exception{
		StringBuffer sql = new StringBuffer(100);
		sql.append("DELETE FROM PrpDAccount ");

		// The debug copy is built before the WHERE clause is added to sql, so it appends its own
		// WHERE with the literal values.
		if(logger.isDebugEnabled()){
			StringBuffer deleteValue = new StringBuffer(sql.length() * 4);
			deleteValue.append(sql.toString());
			deleteValue.append("WHERE ");
			deleteValue.append("reinsCode=").append("'").append(reinsCode).append("' AND ");
			deleteValue.append("serialNo=").append("").append(serialNo).append("");
			logger.debug(deleteValue.toString());
		}
		sql.append("WHERE ");
		sql.append("reinsCode = ? And ");
		sql.append("serialNo = ?");
		dbManager.prepareStatement(sql.toString());
		dbManager.setString( 1, reinsCode); 
		dbManager.setInt( 2, serialNo); 
		dbManager.executePreparedUpdate();
	}

	/**
	 * Rewrites every non-key column of the row matching the DTO's reinsCode and serialNo; the key
	 * columns themselves are never changed. Because the two key values move to the end as
	 * parameters 17 and 18, each column's index here is two lower than in insert, for example
	 * bankType is 16 here and 18 there.
	 */
	public void update(PrpDAccountDto prpDAccountDto) throws Exception{

		StringBuffer sql = new StringBuffer(200);
		sql.append("UPDATE PrpDAccount SET ");
		sql.append("accountName = ?, ");
		sql.append("addr = ?, ");
		sql.append("bank = ?, ");
		sql.append("currency = ?, ");
		sql.append("accounts = ?, ");
		sql.append("startDate = ?, ");
		sql.append("endDate = ?, ");
		sql.append("validStatus = ?, ");
		sql.append("flag = ?, ");
		sql.append("provinceCode = ?, ");
		sql.append("cityCode = ?, ");
		sql.append("accountType = ?, ");
		sql.append("accountFlag = ?, ");
		sql.append("ntPlanFee = ?, ");
		sql.append("vaTax = ?, ");
		sql.append("bankType = ? ");

		// In this debug copy ntPlanFee and vaTax appear quoted, although the real statement binds
		// them as doubles.
		if(logger.isDebugEnabled()){
			StringBuffer updateValue = new StringBuffer(sql.length() * 4);
			updateValue.append("UPDATE PrpDAccount SET ");
			updateValue.append("accountName = '" + prpDAccountDto.getAccountName() + "', ");
			updateValue.append("addr = '" + prpDAccountDto.getAddr() + "', ");
			updateValue.append("bank = '" + prpDAccountDto.getBank() + "', ");
			updateValue.append("currency = '" + prpDAccountDto.getCurrency() + "', ");
			updateValue.append("accounts = '" + prpDAccountDto.getAccounts() + "', ");
			updateValue.append("startDate = '" + prpDAccountDto.getStartDate() + "', ");
			updateValue.append("endDate = '" + prpDAccountDto.getEndDate() + "', ");
			updateValue.append("validStatus = '" + prpDAccountDto.getValidStatus() + "', ");
			updateValue.append("flag = '" + prpDAccountDto.getFlag() + "', ");
			updateValue.append("provinceCode = '" + prpDAccountDto.getProvinceCode() + "', ");
			updateValue.append("cityCode = '" + prpDAccountDto.getCityCode() + "', ");
			updateValue.append("accountType = '" + prpDAccountDto.getAccountType() + "', ");
			updateValue.append("accountFlag = '" + prpDAccountDto.getAccountFlag() + "', ");
			updateValue.append("ntPlanFee = '" + prpDAccountDto.getNtPlanFee() + "', ");
			updateValue.append("vaTax = '" + prpDAccountDto.getVaTax() + "', ");
			updateValue.append("bankType = '" + prpDAccountDto.getBankType() + "' ");
			updateValue.append("WHERE ");
			updateValue.append("reinsCode=").append("'").append(prpDAccountDto.getReinsCode()).append("' AND ");
			updateValue.append("serialNo=").append("").append(prpDAccountDto.getSerialNo()).append("");
			logger.debug(updateValue.toString());
		}
		sql.append("WHERE ");
		sql.append("reinsCode = ? And ");
		sql.append("serialNo = ?");
		dbManager.prepareStatement(sql.toString());
		dbManager.setString( 1, prpDAccountDto.getAccountName()); 
		dbManager.setString( 2, prpDAccountDto.getAddr()); 
		dbManager.setString( 3, prpDAccountDto.getBank()); 
		dbManager.setString( 4, prpDAccountDto.getCurrency()); 
		dbManager.setString( 5, prpDAccountDto.getAccounts()); 
		dbManager.setDateTime( 6, prpDAccountDto.getStartDate()); 
		dbManager.setDateTime( 7, prpDAccountDto.getEndDate()); 
		dbManager.setString( 8, prpDAccountDto.getValidStatus()); 
		dbManager.setString( 9, prpDAccountDto.getFlag()); 
		dbManager.setString( 10, prpDAccountDto.getProvinceCode()); 
		dbManager.setString( 11, prpDAccountDto.getCityCode()); 
		dbManager.setString( 12, prpDAccountDto.getAccountType()); 
		dbManager.setString( 13, prpDAccountDto.getAccountFlag()); 
        // The number 14 must stay aligned with ntPlanFee, the fourteenth placeholder in the SET
        // list.
        dbManager.setDouble(14, prpDAccountDto.getNtPlanFee());
		dbManager.setDouble( 15, prpDAccountDto.getVaTax()); 
		dbManager.setString( 16, prpDAccountDto.getBankType()); 
		// The last two indexes bind the WHERE clause, so they must stay the highest numbers in the
		// list.
		dbManager.setString( 17, prpDAccountDto.getReinsCode()); 
		dbManager.setInt( 18, prpDAccountDto.getSerialNo()); 
		dbManager.executePreparedUpdate();
	}

	/**
	 * Returns the row for the composite key, or null when no row matches.
	 */
	public PrpDAccountDto findByPrimaryKey(String reinsCode,int serialNo) throws Exception{
		StringBuffer sql = new StringBuffer(200);
		sql.append("SELECT ");
		sql.append("reinsCode,");
		sql.append("serialNo,");
		sql.append("accountName,");
		sql.append("addr,");
		sql.append("bank,");
		sql.append("currency,");
		sql.append("accounts,");
		sql.append("startDate,");
		sql.append("endDate,");
		sql.append("validStatus,");
		sql.append("flag,");
		sql.append("provinceCode,");
		sql.append("cityCode,");
		sql.append("accountType,");
		sql.append("accountFlag,");
		sql.append("ntPlanFee,");
		sql.append("vaTax,");
		sql.append("bankType ");
		sql.append("FROM PrpDAccount ");
		if(logger.isDebugEnabled()){
			StringBuffer selectValue = new StringBuffer(sql.length() * 4);
			selectValue.append(sql.toString());
			selectValue.append("WHERE ");
			selectValue.append("reinsCode=").append("'").append(reinsCode).append("' AND ");
			selectValue.append("serialNo=").append("").append(serialNo).append("");
			logger.debug(selectValue.toString());
		}

		sql.append("WHERE ");
		sql.append("reinsCode = ? And ");
		sql.append("serialNo = ?");
		dbManager.prepareStatement(sql.toString());
		dbManager.setString( 1, reinsCode); 
		dbManager.setInt( 2, serialNo); 
		ResultSet rs = dbManager.executePreparedQuery();

		PrpDAccountDto prpDAccountDto = null;
		// Only the first row is read; a second matching row would be ignored.
		if (rs.next()){
			prpDAccountDto = new PrpDAccountDto();
			prpDAccountDto.setReinsCode(dbManager.getString(rs,1)); 
			prpDAccountDto.setSerialNo(dbManager.getInt(rs,2)); 
			prpDAccountDto.setAccountName(dbManager.getString(rs,3)); 
			prpDAccountDto.setAddr(dbManager.getString(rs,4)); 
			prpDAccountDto.setBank(dbManager.getString(rs,5)); 
			prpDAccountDto.setCurrency(dbManager.getString(rs,6)); 
			prpDAccountDto.setAccounts(dbManager.getString(rs,7)); 
			// The last argument is the column position, 8 for startDate and 9 for endDate; both
			// date reads pass the same first number.
			prpDAccountDto.setStartDate(dbManager.getDateTime(rs,13,8)); 
			prpDAccountDto.setEndDate(dbManager.getDateTime(rs,13,9)); 
			prpDAccountDto.setValidStatus(dbManager.getString(rs,10)); 
			prpDAccountDto.setFlag(dbManager.getString(rs,11)); 
			prpDAccountDto.setProvinceCode(dbManager.getString(rs,12)); 
			prpDAccountDto.setCityCode(dbManager.getString(rs,13)); 
			prpDAccountDto.setAccountType(dbManager.getString(rs,14)); 
			prpDAccountDto.setAccountFlag(dbManager.getString(rs,15));
	        prpDAccountDto.setNtPlanFee(dbManager.getDouble(rs,16)); 
			prpDAccountDto.setVaTax(dbManager.getDouble(rs,17));
			prpDAccountDto.setBankType(dbManager.getString(rs,18)); 
		}

		// Only the result set is closed here; the statement stays with dbManager.
		rs.close();

		return prpDAccountDto;
	}

	/**
	 * Appends conditions verbatim after WHERE, so the caller must pass a complete predicate, such
	 * as "1=1" to match every row. When pageNo is greater than 1, locate skips
	 * rowsPerPage*(pageNo-1) rows first: with pageNo 3 and rowsPerPage 10 it skips 20 rows and
	 * returns rows 21 to 30. pageNo 1 starts at the first row, and pageNo 0 returns every row.
	 */
	public Collection findByConditions(String conditions, int pageNo, int rowsPerPage) throws Exception{
		StringBuffer sql = new StringBuffer(200);
		sql.append("SELECT ");
		sql.append("reinsCode,");
		sql.append("serialNo,");
		sql.append("accountName,");
		sql.append("addr,");
		sql.append("bank,");
		sql.append("currency,");
		sql.append("accounts,");
		sql.append("startDate,");
		sql.append("endDate,");
		sql.append("validStatus,");
		sql.append("flag,");
		sql.append("provinceCode,");
		sql.append("cityCode,");
		sql.append("accountType,");
		sql.append("accountFlag,");
		sql.append("ntPlanFee,");
		sql.append("vaTax,");
		sql.append("bankType ");
		sql.append("FROM PrpDAccount WHERE ");
		sql.append(conditions);

		if(logger.isDebugEnabled()){
			logger.debug(sql.toString());
		}

		ResultSet rs = dbManager.executeQuery(sql.toString());

		// m counts rows read since the skip; with paging on, the loop stops when it reads row
		// rowsPerPage+1, which is consumed but not added.
		int m = 0;
		if(pageNo > 1)
			dbManager.locate(rs,rowsPerPage*(pageNo -1));
		// rowsPerPage is only the starting capacity; the list still grows past it when pageNo is
		// 0, and a negative rowsPerPage makes ArrayList throw IllegalArgumentException.
		Collection prpDAccountDtoIter = new ArrayList(rowsPerPage);
		PrpDAccountDto prpDAccountDto = null;
		while (rs.next()){
			m++;
			if(pageNo > 0 && m > rowsPerPage)
				break;
			prpDAccountDto = new PrpDAccountDto();
			prpDAccountDto.setReinsCode(dbManager.getString(rs,1)); 
			prpDAccountDto.setSerialNo(dbManager.getInt(rs,2)); 
			prpDAccountDto.setAccountName(dbManager.getString(rs,3)); 
			prpDAccountDto.setAddr(dbManager.getString(rs,4)); 
			prpDAccountDto.setBank(dbManager.getString(rs,5)); 
			prpDAccountDto.setCurrency(dbManager.getString(rs,6)); 
			prpDAccountDto.setAccounts(dbManager.getString(rs,7)); 
			prpDAccountDto.setStartDate(dbManager.getDateTime(rs,13,8)); 
			prpDAccountDto.setEndDate(dbManager.getDateTime(rs,13,9)); 
			prpDAccountDto.setValidStatus(dbManager.getString(rs,10)); 
			prpDAccountDto.setFlag(dbManager.getString(rs,11)); 
			prpDAccountDto.setProvinceCode(dbManager.getString(rs,12)); 
			prpDAccountDto.setCityCode(dbManager.getString(rs,13)); 
			prpDAccountDto.setAccountType(dbManager.getString(rs,14)); 
			prpDAccountDto.setAccountFlag(dbManager.getString(rs,15)); 
	        prpDAccountDto.setNtPlanFee(dbManager.getDouble(rs,16)); 
			prpDAccountDto.setVaTax(dbManager.getDouble(rs,17));
			prpDAccountDto.setBankType(dbManager.getString(rs,18)); 
			prpDAccountDtoIter.add(prpDAccountDto);
		}
		rs.close();
		return prpDAccountDtoIter;
	}

	/**
	 * Passing pageNo 0 turns off both the skip and the per-page limit, so every matching row is
	 * returned.
	 */
	public Collection findByConditions(String conditions) throws Exception{
		return findByConditions(conditions,0,0);
	}

	/**
	 * Deletes every row matching the raw conditions and returns the number of affected rows
	 * reported by executeUpdate.
	 */
	public int deleteByConditions(String conditions) throws Exception{
		StringBuffer sql = new StringBuffer(100);
		sql.append("DELETE FROM PrpDAccount WHERE ");
		sql.append(conditions);
		if(logger.isDebugEnabled()){
			logger.debug(sql.toString());
		}
		int count = dbManager.executeUpdate(sql.toString());
		return count;
	}

	/**
	 * Counts rows matching the raw conditions; count(*) always yields exactly one row, so the
	 * single next call is enough, and the starting -1 is always overwritten on success.
	 */
	public int getCount(String conditions) throws Exception{
		int count = -1;
		StringBuffer sql = new StringBuffer(100);
		sql.append("SELECT ");
		sql.append("count(*) ");
		sql.append("FROM PrpDAccount WHERE ");
		sql.append(conditions);
		if(logger.isDebugEnabled()){
			logger.debug(sql.toString());
		}
		ResultSet rs = dbManager.executeQuery(sql.toString());
		rs.next();
		count = dbManager.getInt(rs,1);
		rs.close();
		return count;
	}
}
