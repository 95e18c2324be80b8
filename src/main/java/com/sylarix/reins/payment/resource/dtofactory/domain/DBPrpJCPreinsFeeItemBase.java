/*
 * Maps rows of the PrpJCPreinsFeeItem table to and from PrpJCPreinsFeeItemDto objects, issuing
 * every SQL statement through one DBManager handed in by the caller. Writes (insert, insertAll,
 * update, delete) bind values to "?" placeholders. The condition-based methods (findByConditions,
 * deleteByConditions, getCount) append the caller's text directly after "WHERE". Ten columns
 * together pick out one row for delete, update and findByPrimaryKey: accNo, payAccNo, payNo,
 * itemNo, itemName, yearMonth, riskCode, ftType, businessType1 and policyType. Each method calls
 * prepareStatement before its setters and runs the statement last, so calls on the shared
 * DBManager should not be interleaved across threads.
 */
package com.sylarix.reins.payment.resource.dtofactory.domain;

import com.sylarix.reins.payment.dto.domain.PrpJCPreinsFeeItemDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Column order is the same in the INSERT and SELECT lists and in the DTO getters and setters, from
 * accNo at 1 to flag at 18; adding a column means updating every list, its placeholder count and
 * the index numbers together.
 */
public class DBPrpJCPreinsFeeItemBase {
	/**
	 * Shared by every method; this class never opens, commits or closes it, so the connection and
	 * transaction stay with whoever built it.
	 */
	protected DBManager dbManager = null;

	/**
	 * Static, so all instances log through one logger keyed to this class; the debug level decides
	 * whether the readable SQL copies below are built at all.
	 */
	private static Logger logger = Logger.getLogger(DBPrpJCPreinsFeeItemBase.class);

	/*****************************************************************************************************************************************************
	 * 费用类型 Constructor
	 ****************************************************************************************************************************************************/
	public DBPrpJCPreinsFeeItemBase(DBManager dbManager) {
		// Stores the reference without checking it; a null manager only fails at the first
		// database call.
		this.dbManager = dbManager;
	}

	/*****************************************************************************************************************************************************
	 * Insert the Dto
	 * 
	 * @param prpJCPreinsFeeItemDto prpJCPreinsFeeItemDto
	 ****************************************************************************************************************************************************/
	public void insert(PrpJCPreinsFeeItemDto prpJCPreinsFeeItemDto) throws Exception {
		// Only the column list goes into insertSql here; the VALUES part is appended after the
		// debug block, so the executed statement keeps placeholders.
		StringBuffer insertSql = new StringBuffer(200);
		insertSql.append("INSERT INTO PrpJCPreinsFeeItem (");
		insertSql.append("accNo,");
		insertSql.append("payAccNo,");
		insertSql.append("payNo,");
		insertSql.append("itemNo,");
		insertSql.append("itemCode,");
		insertSql.append("itemName,");
		insertSql.append("itemRate,");
		insertSql.append("currency1,");
		insertSql.append("itemValue,");
		insertSql.append("itemFlag,");
		insertSql.append("exchangeRate,");
		insertSql.append("planFeeCNY,");
		insertSql.append("yearMonth,");
		insertSql.append("riskCode,");
		insertSql.append("ftType,");
		insertSql.append("businessType1,");
		insertSql.append("policyType, ");
		insertSql.append("flag ");
		insertSql.append(") ");
		// Builds a human-readable copy of the statement with values inlined, for the log only;
		// strings are quoted and numbers are not, and none of this text is ever executed.
		if (logger.isDebugEnabled()) {
			StringBuffer sqlTrack = new StringBuffer(insertSql.length() * 4);
			sqlTrack.append(insertSql.toString());
			sqlTrack.append("VALUES(");
			sqlTrack.append("'").append(prpJCPreinsFeeItemDto.getAccNo()).append("',");
			sqlTrack.append("'").append(prpJCPreinsFeeItemDto.getPayAccNo()).append("',");
			sqlTrack.append("").append(prpJCPreinsFeeItemDto.getPayNo()).append(",");
			sqlTrack.append("").append(prpJCPreinsFeeItemDto.getItemNo()).append(",");
			sqlTrack.append("'").append(prpJCPreinsFeeItemDto.getItemCode()).append("',");
			sqlTrack.append("'").append(prpJCPreinsFeeItemDto.getItemName()).append("',");
			sqlTrack.append("").append(prpJCPreinsFeeItemDto.getItemRate()).append(",");
			sqlTrack.append("'").append(prpJCPreinsFeeItemDto.getCurrency1()).append("',");
			sqlTrack.append("").append(prpJCPreinsFeeItemDto.getItemValue()).append(",");
			sqlTrack.append("'").append(prpJCPreinsFeeItemDto.getItemFlag()).append("',");
			sqlTrack.append("").append(prpJCPreinsFeeItemDto.getExchangeRate()).append(",");
			sqlTrack.append("").append(prpJCPreinsFeeItemDto.getPlanFeeCNY()).append(",");
			sqlTrack.append("'").append(prpJCPreinsFeeItemDto.getYearMonth()).append("',");
			sqlTrack.append("'").append(prpJCPreinsFeeItemDto.getRiskCode()).append("',");
			sqlTrack.append("'").append(prpJCPreinsFeeItemDto.getFtType()).append("',");
			sqlTrack.append("'").append(prpJCPreinsFeeItemDto.getBusinessType1()).append("',");
			sqlTrack.append("'").append(prpJCPreinsFeeItemDto.getPolicyType()).append("')");
			sqlTrack.append("'").append(prpJCPreinsFeeItemDto.getFlag()).append("')");
			logger.debug(sqlTrack.toString());
		}
		// Eighteen placeholders, one per listed column; the count must match both the column list
		// and the setter indexes 1 to 18 below.
		insertSql.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
		// The statement must be prepared before any setter runs, because the indexes in the setX
		// calls refer to this statement's placeholders.
		dbManager.prepareStatement(insertSql.toString());
		dbManager.setString(1, prpJCPreinsFeeItemDto.getAccNo());
		dbManager.setString(2, prpJCPreinsFeeItemDto.getPayAccNo());
		// payNo and itemNo are bound as ints, and itemRate, itemValue, exchangeRate and planFeeCNY
		// as doubles; the other columns are bound as strings.
		dbManager.setInt(3, prpJCPreinsFeeItemDto.getPayNo());
		dbManager.setInt(4, prpJCPreinsFeeItemDto.getItemNo());
		dbManager.setString(5, prpJCPreinsFeeItemDto.getItemCode());
		dbManager.setString(6, prpJCPreinsFeeItemDto.getItemName());
		dbManager.setDouble(7, prpJCPreinsFeeItemDto.getItemRate());
		dbManager.setString(8, prpJCPreinsFeeItemDto.getCurrency1());
		dbManager.setDouble(9, prpJCPreinsFeeItemDto.getItemValue());
		dbManager.setString(10, prpJCPreinsFeeItemDto.getItemFlag());
		dbManager.setDouble(11, prpJCPreinsFeeItemDto.getExchangeRate());
		dbManager.setDouble(12, prpJCPreinsFeeItemDto.getPlanFeeCNY());
		dbManager.setString(13, prpJCPreinsFeeItemDto.getYearMonth());
		dbManager.setString(14, prpJCPreinsFeeItemDto.getRiskCode());
		dbManager.setString(15, prpJCPreinsFeeItemDto.getFtType());
		dbManager.setString(16, prpJCPreinsFeeItemDto.getBusinessType1());
		dbManager.setString(17, prpJCPreinsFeeItemDto.getPolicyType());
		dbManager.setString(18, prpJCPreinsFeeItemDto.getFlag());
		// Runs the single-row insert; any database failure, such as a duplicate key, reaches the
		// caller as an exception because nothing here catches it.
		dbManager.executePreparedUpdate();
	}

	/******************************************************************************************************************************************************
	 * Insert the collection
	 * 
	 * @param collection
	 *            a collection of dto
	 *****************************************************************************************************************************************************/
	public void insertAll(Collection collection) throws Exception {
		// Builds the same 18-column statement as insert, but prepares it only once and reuses it
		// for every element.
		StringBuffer insertSql = new StringBuffer(200);
		insertSql.append("INSERT INTO PrpJCPreinsFeeItem (");
		insertSql.append("accNo,");
		insertSql.append("payAccNo,");
		insertSql.append("payNo,");
		insertSql.append("itemNo,");
		insertSql.append("itemCode,");
		insertSql.append("itemName,");
		insertSql.append("itemRate,");
		insertSql.append("currency1,");
		insertSql.append("itemValue,");
		insertSql.append("itemFlag,");
		insertSql.append("exchangeRate,");
		insertSql.append("planFeeCNY,");
		insertSql.append("yearMonth,");
		insertSql.append("riskCode,");
		insertSql.append("ftType,");
		insertSql.append("businessType1,");
		insertSql.append("policyType, ");
		insertSql.append("flag ");
		insertSql.append(") ");
		insertSql.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
		// Logs only the template with its placeholders, since one statement serves many rows.
		if (logger.isDebugEnabled()) {
			logger.debug(insertSql.toString());
		}
		dbManager.prepareStatement(insertSql.toString());
		// Zero-based position of the current element, advanced by the for-loop update clause; it
		// decides when a batch is flushed.
		int index = 0;
		for (Iterator ite = collection.iterator(); ite.hasNext(); index++) {
			// Every element must be a PrpJCPreinsFeeItemDto; any other type fails the cast with
			// ClassCastException, and rows already flushed in earlier batches stay sent.
			PrpJCPreinsFeeItemDto prpJCPreinsFeeItemDto = (PrpJCPreinsFeeItemDto) ite.next();
			dbManager.setString(1, prpJCPreinsFeeItemDto.getAccNo());
			dbManager.setString(2, prpJCPreinsFeeItemDto.getPayAccNo());
			dbManager.setInt(3, prpJCPreinsFeeItemDto.getPayNo());
			dbManager.setInt(4, prpJCPreinsFeeItemDto.getItemNo());
			dbManager.setString(5, prpJCPreinsFeeItemDto.getItemCode());
			dbManager.setString(6, prpJCPreinsFeeItemDto.getItemName());
			dbManager.setDouble(7, prpJCPreinsFeeItemDto.getItemRate());
			dbManager.setString(8, prpJCPreinsFeeItemDto.getCurrency1());
			dbManager.setDouble(9, prpJCPreinsFeeItemDto.getItemValue());
			dbManager.setString(10, prpJCPreinsFeeItemDto.getItemFlag());
			dbManager.setDouble(11, prpJCPreinsFeeItemDto.getExchangeRate());
			dbManager.setDouble(12, prpJCPreinsFeeItemDto.getPlanFeeCNY());
			dbManager.setString(13, prpJCPreinsFeeItemDto.getYearMonth());
			dbManager.setString(14, prpJCPreinsFeeItemDto.getRiskCode());
			dbManager.setString(15, prpJCPreinsFeeItemDto.getFtType());
			dbManager.setString(16, prpJCPreinsFeeItemDto.getBusinessType1());
			dbManager.setString(17, prpJCPreinsFeeItemDto.getPolicyType());
			dbManager.setString(18, prpJCPreinsFeeItemDto.getFlag());
			// Queues the row instead of running it, so rows go to the database in groups.
			dbManager.addBatch();
			// Because && binds tighter than ||, a flush happens at every nonzero multiple of 100
			// or at the last element. For 250 elements it flushes at index 100 (101 rows, indexes
			// 0 to 100), at index 200 (100 rows) and at index 249 (49 rows). A one-element
			// collection flushes at index 0, and an empty collection never enters the loop, so
			// nothing is sent.
			if (index % 100 == 0 && index != 0 || index == (collection.size() - 1)) {
				dbManager.executePreparedUpdateBatch();
				// Empties the queued rows so the next flush sends only the rows added since this
				// one.
				dbManager.getStatement().clearBatch();
			}
		}
	}

	/*****************************************************************************************************************************************************
	 * Delete the Dto
	 ****************************************************************************************************************************************************/
	public void delete(String accNo, String payAccNo, int payNo, int itemNo, String itemName, String yearMonth, String riskCode, String ftType, String businessType1, String policyType) throws Exception {
		// Deletes by all ten key columns; a row matching on only some of them is left alone, and
		// if nothing matches, nothing is removed and no error is raised here.
		StringBuffer deleteSql = new StringBuffer(100);
		deleteSql.append("DELETE FROM PrpJCPreinsFeeItem ");
		// Readable copy of the WHERE clause for the log only; the executed statement below binds
		// the same ten values by position.
		if (logger.isDebugEnabled()) {
			StringBuffer sqlTrack = new StringBuffer(deleteSql.length() * 4);
			sqlTrack.append(deleteSql.toString());
			sqlTrack.append("WHERE ");
			sqlTrack.append("accNo=").append("'").append(accNo).append("' AND ");
			sqlTrack.append("payAccNo=").append("'").append(payAccNo).append("' AND ");
			sqlTrack.append("payNo=").append("").append(payNo).append(" AND ");
			sqlTrack.append("itemNo=").append("").append(itemNo).append(" AND ");
			sqlTrack.append("itemName=").append("'").append(itemName).append("' AND ");
			sqlTrack.append("yearMonth=").append("'").append(yearMonth).append("' AND ");
			sqlTrack.append("riskCode=").append("'").append(riskCode).append("' AND ");
			sqlTrack.append("ftType=").append("'").append(ftType).append("' AND ");
			sqlTrack.append("businessType1=").append("'").append(businessType1).append("' AND ");
			sqlTrack.append("policyType=").append("'").append(policyType).append("'");
			logger.debug(sqlTrack.toString());
		}
		// The order of the key columns in this clause fixes the setter indexes 1 to 10 below;
		// reordering one without the other would compare values against the wrong columns.
		deleteSql.append("WHERE ");
		deleteSql.append("accNo = ? And ");
		deleteSql.append("payAccNo = ? And ");
		deleteSql.append("payNo = ? And ");
		deleteSql.append("itemNo = ? And ");
		deleteSql.append("itemName = ? And ");
		deleteSql.append("yearMonth = ? And ");
		deleteSql.append("riskCode = ? And ");
		deleteSql.append("ftType = ? And ");
		deleteSql.append("businessType1 = ? And ");
		deleteSql.append("policyType = ?");
		dbManager.prepareStatement(deleteSql.toString());
		dbManager.setString(1, accNo);
		dbManager.setString(2, payAccNo);
		dbManager.setInt(3, payNo);
		dbManager.setInt(4, itemNo);
		dbManager.setString(5, itemName);
		dbManager.setString(6, yearMonth);
		dbManager.setString(7, riskCode);
		dbManager.setString(8, ftType);
		dbManager.setString(9, businessType1);
		dbManager.setString(10, policyType);
		// Any count of deleted rows from executePreparedUpdate is not returned, so callers cannot
		// tell whether a row existed.
		dbManager.executePreparedUpdate();
	}

	/*****************************************************************************************************************************************************
	 * Update the dto
	 * 
	 * @param prpJCPreinsFeeItemDto
	 *            the dto to update, matched by its key fields
	 ****************************************************************************************************************************************************/
	public void update(PrpJCPreinsFeeItemDto prpJCPreinsFeeItemDto) throws Exception {
		// Only itemCode, itemRate, currency1, itemValue, itemFlag, exchangeRate, planFeeCNY and
		// flag are changed; the ten key columns, itemName among them, come from the DTO and only
		// select the row.
		StringBuffer updateSql = new StringBuffer(200);
		updateSql.append("UPDATE PrpJCPreinsFeeItem SET ");
		updateSql.append("itemCode = ?, ");
		updateSql.append("itemRate = ?, ");
		updateSql.append("currency1 = ?, ");
		updateSql.append("itemValue = ?, ");
		updateSql.append("itemFlag = ?, ");
		updateSql.append("exchangeRate = ?, ");
		updateSql.append("planFeeCNY = ?, ");
		updateSql.append("flag = ? ");
		// Log-only rendering of the SET and WHERE parts with values inlined; it has no effect on
		// what is executed.
		if (logger.isDebugEnabled()) {
			StringBuffer sqlTrack = new StringBuffer(updateSql.length() * 4);
			sqlTrack.append("UPDATE PrpJCPreinsFeeItem SET ");
			sqlTrack.append("itemCode = '" + prpJCPreinsFeeItemDto.getItemCode() + "', ");
			sqlTrack.append("itemRate = " + prpJCPreinsFeeItemDto.getItemRate() + ", ");
			sqlTrack.append("currency1 = '" + prpJCPreinsFeeItemDto.getCurrency1() + "', ");
			sqlTrack.append("itemValue = " + prpJCPreinsFeeItemDto.getItemValue() + ", ");
			sqlTrack.append("itemFlag = '" + prpJCPreinsFeeItemDto.getItemFlag() + "', ");
			sqlTrack.append("exchangeRate = " + prpJCPreinsFeeItemDto.getExchangeRate() + ", ");
			sqlTrack.append("planFeeCNY = " + prpJCPreinsFeeItemDto.getPlanFeeCNY() + " ");
			sqlTrack.append("WHERE ");
			sqlTrack.append("accNo=").append("'").append(prpJCPreinsFeeItemDto.getAccNo()).append("' AND ");
			sqlTrack.append("payAccNo=").append("'").append(prpJCPreinsFeeItemDto.getPayAccNo()).append("' AND ");
			sqlTrack.append("payNo=").append("").append(prpJCPreinsFeeItemDto.getPayNo()).append(" AND ");
			sqlTrack.append("itemNo=").append("").append(prpJCPreinsFeeItemDto.getItemNo()).append(" AND ");
			sqlTrack.append("itemName=").append("'").append(prpJCPreinsFeeItemDto.getItemName()).append("' AND ");
			sqlTrack.append("yearMonth=").append("'").append(prpJCPreinsFeeItemDto.getYearMonth()).append("' AND ");
			sqlTrack.append("riskCode=").append("'").append(prpJCPreinsFeeItemDto.getRiskCode()).append("' AND ");
			sqlTrack.append("ftType=").append("'").append(prpJCPreinsFeeItemDto.getFtType()).append("' AND ");
			sqlTrack.append("businessType1=").append("'").append(prpJCPreinsFeeItemDto.getBusinessType1()).append("' AND ");
			sqlTrack.append("policyType=").append("'").append(prpJCPreinsFeeItemDto.getPolicyType()).append("'");
			logger.debug(sqlTrack.toString());
		}
		// The WHERE clause follows the eight SET placeholders, so the key values take indexes 9 to
		// 18.
		updateSql.append("WHERE ");
		updateSql.append("accNo = ? And ");
		updateSql.append("payAccNo = ? And ");
		updateSql.append("payNo = ? And ");
		updateSql.append("itemNo = ? And ");
		updateSql.append("itemName = ? And ");
		updateSql.append("yearMonth = ? And ");
		updateSql.append("riskCode = ? And ");
		updateSql.append("ftType = ? And ");
		updateSql.append("businessType1 = ? And ");
		updateSql.append("policyType = ?");
		dbManager.prepareStatement(updateSql.toString());
		// Indexes 1 to 8 follow the order of the SET list above.
		dbManager.setString(1, prpJCPreinsFeeItemDto.getItemCode());
		dbManager.setDouble(2, prpJCPreinsFeeItemDto.getItemRate());
		dbManager.setString(3, prpJCPreinsFeeItemDto.getCurrency1());
		dbManager.setDouble(4, prpJCPreinsFeeItemDto.getItemValue());
		dbManager.setString(5, prpJCPreinsFeeItemDto.getItemFlag());
		dbManager.setDouble(6, prpJCPreinsFeeItemDto.getExchangeRate());
		dbManager.setDouble(7, prpJCPreinsFeeItemDto.getPlanFeeCNY());
		dbManager.setString(8, prpJCPreinsFeeItemDto.getFlag());
		// The key values start at index 9, in the same order as the WHERE clause.
		dbManager.setString(9, prpJCPreinsFeeItemDto.getAccNo());
		dbManager.setString(10, prpJCPreinsFeeItemDto.getPayAccNo());
		dbManager.setInt(11, prpJCPreinsFeeItemDto.getPayNo());
		dbManager.setInt(12, prpJCPreinsFeeItemDto.getItemNo());
		dbManager.setString(13, prpJCPreinsFeeItemDto.getItemName());
		dbManager.setString(14, prpJCPreinsFeeItemDto.getYearMonth());
		dbManager.setString(15, prpJCPreinsFeeItemDto.getRiskCode());
		dbManager.setString(16, prpJCPreinsFeeItemDto.getFtType());
		dbManager.setString(17, prpJCPreinsFeeItemDto.getBusinessType1());
		dbManager.setString(18, prpJCPreinsFeeItemDto.getPolicyType());
		// If no row matches the key, the statement changes nothing and the method still returns
		// normally.
		dbManager.executePreparedUpdate();
	}

	/**************************************************************************************************************************************************
	 * Find record by Primary key
	 *************************************************************************************************************************************************/
	public PrpJCPreinsFeeItemDto findByPrimaryKey(String accNo, String payAccNo, int payNo, int itemNo, String itemName, String yearMonth, String riskCode, String ftType, String businessType1,
			String policyType) throws Exception {
		// Selects all 18 columns in the same order as the insert list, so index n in the reads
		// below matches the nth column.
		StringBuffer querySql = new StringBuffer(200);
		querySql.append("SELECT ");
		querySql.append("accNo,");
		querySql.append("payAccNo,");
		querySql.append("payNo,");
		querySql.append("itemNo,");
		querySql.append("itemCode,");
		querySql.append("itemName,");
		querySql.append("itemRate,");
		querySql.append("currency1,");
		querySql.append("itemValue,");
		querySql.append("itemFlag,");
		querySql.append("exchangeRate,");
		querySql.append("planFeeCNY,");
		querySql.append("yearMonth,");
		querySql.append("riskCode,");
		querySql.append("ftType,");
		querySql.append("businessType1,");
		querySql.append("policyType, ");
		querySql.append("flag ");
		querySql.append("FROM PrpJCPreinsFeeItem ");
		// Log-only copy of the lookup with the key values inlined.
		if (logger.isDebugEnabled()) {
			StringBuffer sqlTrack = new StringBuffer(querySql.length() * 4);
			sqlTrack.append(querySql.toString());
			sqlTrack.append("WHERE ");
			sqlTrack.append("accNo=").append("'").append(accNo).append("' AND ");
			sqlTrack.append("payAccNo=").append("'").append(payAccNo).append("' AND ");
			sqlTrack.append("payNo=").append("").append(payNo).append(" AND ");
			sqlTrack.append("itemNo=").append("").append(itemNo).append(" AND ");
			sqlTrack.append("itemName=").append("'").append(itemName).append("' AND ");
			sqlTrack.append("yearMonth=").append("'").append(yearMonth).append("' AND ");
			sqlTrack.append("riskCode=").append("'").append(riskCode).append("' AND ");
			sqlTrack.append("ftType=").append("'").append(ftType).append("' AND ");
			sqlTrack.append("businessType1=").append("'").append(businessType1).append("' AND ");
			sqlTrack.append("policyType=").append("'").append(policyType).append("'");
			logger.debug(sqlTrack.toString());
		}
		querySql.append("WHERE ");
		querySql.append("accNo = ? And ");
		querySql.append("payAccNo = ? And ");
		querySql.append("payNo = ? And ");
		querySql.append("itemNo = ? And ");
		querySql.append("itemName = ? And ");
		querySql.append("yearMonth = ? And ");
		querySql.append("riskCode = ? And ");
		querySql.append("ftType = ? And ");
		querySql.append("businessType1 = ? And ");
		querySql.append("policyType = ?");
		dbManager.prepareStatement(querySql.toString());
		dbManager.setString(1, accNo);
		dbManager.setString(2, payAccNo);
		dbManager.setInt(3, payNo);
		dbManager.setInt(4, itemNo);
		dbManager.setString(5, itemName);
		dbManager.setString(6, yearMonth);
		dbManager.setString(7, riskCode);
		dbManager.setString(8, ftType);
		dbManager.setString(9, businessType1);
		dbManager.setString(10, policyType);
		// Every bound value is the caller's, passed unchanged, so the lookup is an exact match on
		// all ten key columns.
		ResultSet rs = dbManager.executePreparedQuery();
		// Assemble the result and return
		PrpJCPreinsFeeItemDto prpJCPreinsFeeItemDto = null;
		// Reads at most the first row; any further matching rows are ignored.
		if (rs.next()) {
			prpJCPreinsFeeItemDto = new PrpJCPreinsFeeItemDto();
			prpJCPreinsFeeItemDto.setAccNo(dbManager.getString(rs, 1));
			prpJCPreinsFeeItemDto.setPayAccNo(dbManager.getString(rs, 2));
			prpJCPreinsFeeItemDto.setPayNo(dbManager.getInt(rs, 3));
			prpJCPreinsFeeItemDto.setItemNo(dbManager.getInt(rs, 4));
			prpJCPreinsFeeItemDto.setItemCode(dbManager.getString(rs, 5));
			prpJCPreinsFeeItemDto.setItemName(dbManager.getString(rs, 6));
			prpJCPreinsFeeItemDto.setItemRate(dbManager.getDouble(rs, 7));
			prpJCPreinsFeeItemDto.setCurrency1(dbManager.getString(rs, 8));
			prpJCPreinsFeeItemDto.setItemValue(dbManager.getDouble(rs, 9));
			prpJCPreinsFeeItemDto.setItemFlag(dbManager.getString(rs, 10));
			prpJCPreinsFeeItemDto.setExchangeRate(dbManager.getDouble(rs, 11));
			prpJCPreinsFeeItemDto.setPlanFeeCNY(dbManager.getDouble(rs, 12));
			prpJCPreinsFeeItemDto.setYearMonth(dbManager.getString(rs, 13));
			prpJCPreinsFeeItemDto.setRiskCode(dbManager.getString(rs, 14));
			prpJCPreinsFeeItemDto.setFtType(dbManager.getString(rs, 15));
			prpJCPreinsFeeItemDto.setBusinessType1(dbManager.getString(rs, 16));
			prpJCPreinsFeeItemDto.setPolicyType(dbManager.getString(rs, 17));
			prpJCPreinsFeeItemDto.setFlag(dbManager.getString(rs, 18));
		}
		// Closes the result set before returning, so the caller gets a DTO detached from the
		// cursor.
		rs.close();
		return prpJCPreinsFeeItemDto;
	}

	/********************************************************************************************************************************************************
	 * Find records by conditions
	 * 
	 * @param conditions
	 *            The query condition, appended as the SQL WHERE clause
	 * @param pageNo
	 *            The page No. If it's 0, return all data
	 * @param rowsPerPage
	 *            The rows for each page
	 * @return Collection The set of records
	 *******************************************************************************************************************************************************/
	public Collection findByConditions(String conditions, int pageNo, int rowsPerPage) throws Exception {
		// Same 18-column select as findByPrimaryKey, but the filter is supplied by the caller as
		// raw SQL text.
		StringBuffer querySql = new StringBuffer(200);
		querySql.append("SELECT ");
		querySql.append("accNo,");
		querySql.append("payAccNo,");
		querySql.append("payNo,");
		querySql.append("itemNo,");
		querySql.append("itemCode,");
		querySql.append("itemName,");
		querySql.append("itemRate,");
		querySql.append("currency1,");
		querySql.append("itemValue,");
		querySql.append("itemFlag,");
		querySql.append("exchangeRate,");
		querySql.append("planFeeCNY,");
		querySql.append("yearMonth,");
		querySql.append("riskCode,");
		querySql.append("ftType,");
		querySql.append("businessType1,");
		querySql.append("policyType, ");
		querySql.append("flag ");
		querySql.append("FROM PrpJCPreinsFeeItem WHERE ");
		// Appended verbatim right after "WHERE", so the text must be a complete, valid condition
		// such as "1=1" to match every row; any quoting of values is the caller's job.
		querySql.append(conditions);
		if (logger.isDebugEnabled()) {
			logger.debug(querySql.toString());
		}
		// Execute the query
		ResultSet rs = dbManager.executeQuery(querySql.toString());
		// Counts the rows read on the current page, starting from 1 at the first row after any
		// skip.
		int index = 0;
		// Skip the records before the current page
		if (pageNo > 1) {
			// Page numbers start at 1. For pageNo 3 and rowsPerPage 10, this moves past the first
			// 20 rows before reading. Pages 0 and 1 skip nothing.
			dbManager.locate(rs, ((pageNo - 1) * rowsPerPage));
		}
		// Assemble the result and return
		Collection prpJCPreinsFeeItems = new ArrayList(rowsPerPage);
		// Initial capacity only, not a limit; a negative rowsPerPage makes the ArrayList
		// constructor throw IllegalArgumentException.
		PrpJCPreinsFeeItemDto prpJCPreinsFeeItemDto = null;
		while (rs.next()) {
			// Advanced before the page check, so with rowsPerPage 10 the eleventh row read is the
			// first one rejected.
			index++;
			// If it's not query all and the records out of the current page, break
			if (!(pageNo <= 0) && (index > rowsPerPage)) {
				// Stops at the first row past the page. Rows read after the skip are counted from
				// 1, so with pageNo 3 and rowsPerPage 10 the rows at positions 21 to 30 are kept.
				// When pageNo is 0 or less this break never happens, and every remaining row is
				// returned whatever rowsPerPage is.
				break;
			}
			prpJCPreinsFeeItemDto = new PrpJCPreinsFeeItemDto();
			prpJCPreinsFeeItemDto.setAccNo(dbManager.getString(rs, 1));
			prpJCPreinsFeeItemDto.setPayAccNo(dbManager.getString(rs, 2));
			prpJCPreinsFeeItemDto.setPayNo(dbManager.getInt(rs, 3));
			prpJCPreinsFeeItemDto.setItemNo(dbManager.getInt(rs, 4));
			prpJCPreinsFeeItemDto.setItemCode(dbManager.getString(rs, 5));
			prpJCPreinsFeeItemDto.setItemName(dbManager.getString(rs, 6));
			prpJCPreinsFeeItemDto.setItemRate(dbManager.getDouble(rs, 7));
			prpJCPreinsFeeItemDto.setCurrency1(dbManager.getString(rs, 8));
			prpJCPreinsFeeItemDto.setItemValue(dbManager.getDouble(rs, 9));
			prpJCPreinsFeeItemDto.setItemFlag(dbManager.getString(rs, 10));
			prpJCPreinsFeeItemDto.setExchangeRate(dbManager.getDouble(rs, 11));
			prpJCPreinsFeeItemDto.setPlanFeeCNY(dbManager.getDouble(rs, 12));
			prpJCPreinsFeeItemDto.setYearMonth(dbManager.getString(rs, 13));
			prpJCPreinsFeeItemDto.setRiskCode(dbManager.getString(rs, 14));
			prpJCPreinsFeeItemDto.setFtType(dbManager.getString(rs, 15));
			prpJCPreinsFeeItemDto.setBusinessType1(dbManager.getString(rs, 16));
			prpJCPreinsFeeItemDto.setPolicyType(dbManager.getString(rs, 17));
			prpJCPreinsFeeItemDto.setFlag(dbManager.getString(rs, 18));
			// Appends in result-set order; no ORDER BY is added here, so any fixed order must come
			// from the caller's condition text.
			prpJCPreinsFeeItems.add(prpJCPreinsFeeItemDto);
		}
		// Closed only on the normal path; an exception while reading leaves the result set open.
		rs.close();
		return prpJCPreinsFeeItems;
	}

	/********************************************************************************************************************************************************
	 * Find records by conditions
	 * 
	 * @param conditions
	 *            The query condition,
	 * @return Collection The set of records
	 *******************************************************************************************************************************************************/
	public Collection findByConditions(String conditions) throws Exception {
		// Passing pageNo 0 switches off paging, so every matching row is returned; rowsPerPage 0
		// is then only the list's starting capacity.
		return findByConditions(conditions, 0, 0);
	}

	/******************************************************************************************************************************************************
	 * Delete by the conditions
	 * 
	 * @param conditions
	 *            The condition for deletion
	 *******************************************************************************************************************************************************/
	public int deleteByConditions(String conditions) throws Exception {
		StringBuffer deleteSql = new StringBuffer(100);
		// As in findByConditions, the caller's text follows "WHERE" unchanged, so an always-true
		// condition removes every row in the table.
		deleteSql.append("DELETE FROM PrpJCPreinsFeeItem WHERE ");
		deleteSql.append(conditions);
		if (logger.isDebugEnabled()) {
			logger.debug(deleteSql.toString());
		}
		// Execute the deletion
		int resultCount = dbManager.executeUpdate(deleteSql.toString());
		// Returns the count given by dbManager.executeUpdate for this statement.
		return resultCount;
	}

	/*****************************************************************************************************************************************************
	 * Get the records count by conditions
	 * 
	 * @param conditions
	 *            The search condition
	 * @return int The records count
	 ****************************************************************************************************************************************************/
	public int getCount(String conditions) throws Exception {
		// The initial -1 is always overwritten, because a count query yields exactly one row.
		int rowCount = -1;
		StringBuffer countSql = new StringBuffer(100);
		// The condition text is used unchanged, so getCount(c) and findByConditions(c) apply the
		// same filter; getCount(c) can size the pages of findByConditions(c, pageNo, rowsPerPage).
		countSql.append("SELECT count(*) FROM PrpJCPreinsFeeItem WHERE ");
		countSql.append(conditions);
		if (logger.isDebugEnabled()) {
			logger.debug(countSql.toString());
		}
		ResultSet resultSet = dbManager.executeQuery(countSql.toString());
		// The result of next() is not checked, because SELECT count(*) without GROUP BY always
		// returns one row, 0 when nothing matches.
		resultSet.next();
		// Reads the single count column at index 1.
		rowCount = dbManager.getInt(resultSet, 1);
		resultSet.close();
		return rowCount;
	}
}
