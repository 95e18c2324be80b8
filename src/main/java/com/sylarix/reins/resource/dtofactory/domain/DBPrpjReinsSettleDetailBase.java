/*
 * Maps rows of the PrpjReinsSettleDetail table to and from PrpjReinsSettleDetailDto objects
 * through a DBManager handed in at construction. Single-row insert, batch insert, update, delete
 * and primary-key lookup use positional parameter markers, while the condition-based find, delete
 * and count methods append a caller-supplied WHERE fragment directly to the SQL text. Each
 * statement method follows the same order on the shared dbManager: build the SQL, optionally log a
 * readable copy, prepare, bind by index, then execute. The 24 columns appear in the same order in
 * every column list, so bind and read indexes must move together when a column is added or
 * reordered. Rows are addressed by the three-part key settleNo, accNo and serialno.
 */
package com.sylarix.reins.resource.dtofactory.domain;

import com.sylarix.reins.dto.domain.PrpjReinsSettleDetailDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * 再保冲抵账单明细表
 */
public class DBPrpjReinsSettleDetailBase {
	/**
	 * Shared by every method; the set, add and execute calls name no statement, so each relies on
	 * whatever this instance last prepared, and calls on one object must not interleave.
	 */
	protected DBManager dbManager = null;
	/**
	 * Static so all instances log under this class; the readable SQL copies below are built only
	 * when its debug level is on.
	 */
	private static Logger logger = Logger.getLogger(DBPrpjReinsSettleDetailBase.class);
	
	/**
	 * Stores the given manager without checking it; a null manager fails only when the first
	 * statement method runs.
	 */
	public DBPrpjReinsSettleDetailBase(DBManager dbManager) {
		this.dbManager = dbManager;
	}
	
	/**
	 * Writes one DTO as one row, binding all 24 columns in list order: 11 strings, 5 doubles, 1
	 * string, 1 date-time, then 6 strings.
	 */
	public void insert(PrpjReinsSettleDetailDto prpjReinsSettleDetailDto) throws Exception {
		StringBuffer sql = new StringBuffer(200);
		sql.append("INSERT INTO PrpjReinsSettleDetail (");
		sql.append("settleNo,");
		sql.append("accNo,");
		sql.append("serialno,");
		sql.append("type,");
		sql.append("comCode,");
		sql.append("riskCode,");
		sql.append("reinsCode,");
		sql.append("reinsName,");
		sql.append("freinsCode,");
		sql.append("freinsName,");
		sql.append("currency,");
		sql.append("premium,");
		sql.append("notPremium,");
		sql.append("vatTax,");
		sql.append("diffTax,");
		sql.append("exChangeRate,");
		sql.append("invoiceInfo,");
		sql.append("bindDate,");
		sql.append("flag,");
		sql.append("centerCode,");
		sql.append("accType,");
		sql.append("uwYear,");
		sql.append("businesssType,");
		sql.append("voucherNo ");
		sql.append(") ");
		
		// The readable copy takes the column list before the placeholders are appended below, so
		// the log shows literal values instead of question marks; it is never executed, and string
		// values appear quoted as-is.
		if(logger.isDebugEnabled()){
			StringBuffer debugsql = new StringBuffer(sql.length() * 4);
			debugsql.append(sql.toString());
			debugsql.append("VALUES(");
			debugsql.append("'").append(prpjReinsSettleDetailDto.getSettleNo()).append("',");
			debugsql.append("'").append(prpjReinsSettleDetailDto.getAccNo()).append("',");
			debugsql.append("'").append(prpjReinsSettleDetailDto.getSerialno()).append("',");
			debugsql.append("'").append(prpjReinsSettleDetailDto.getType()).append("',");
			debugsql.append("'").append(prpjReinsSettleDetailDto.getComCode()).append("',");
			debugsql.append("'").append(prpjReinsSettleDetailDto.getRiskCode()).append("',");
			debugsql.append("'").append(prpjReinsSettleDetailDto.getReinsCode()).append("',");
			debugsql.append("'").append(prpjReinsSettleDetailDto.getReinsName()).append("',");
			debugsql.append("'").append(prpjReinsSettleDetailDto.getFreinsCode()).append("',");
			debugsql.append("'").append(prpjReinsSettleDetailDto.getFreinsName()).append("',");
			debugsql.append("'").append(prpjReinsSettleDetailDto.getCurrency()).append("',");
			debugsql.append("").append(prpjReinsSettleDetailDto.getPremium()).append(",");
			debugsql.append("").append(prpjReinsSettleDetailDto.getNotPremium()).append(",");
			debugsql.append("").append(prpjReinsSettleDetailDto.getVatTax()).append(",");
			debugsql.append("").append(prpjReinsSettleDetailDto.getDiffTax()).append(",");
			debugsql.append("").append(prpjReinsSettleDetailDto.getExChangeRate()).append(",");
			debugsql.append("'").append(prpjReinsSettleDetailDto.getInvoiceInfo()).append("',");
			debugsql.append("'").append(prpjReinsSettleDetailDto.getBindDate()).append("',");
			debugsql.append("'").append(prpjReinsSettleDetailDto.getFlag()).append("',");
			debugsql.append("'").append(prpjReinsSettleDetailDto.getCenterCode()).append("',");
			debugsql.append("'").append(prpjReinsSettleDetailDto.getAccType()).append("',");
			debugsql.append("'").append(prpjReinsSettleDetailDto.getUwYear()).append("',");
			debugsql.append("'").append(prpjReinsSettleDetailDto.getBusinesssType()).append("',");
			
			debugsql.append("'").append(prpjReinsSettleDetailDto.getVoucherNo()).append("')");
			logger.debug(debugsql.toString());
		}
		// Twenty-four markers, one per listed column; the count must equal both the column list
		// and the highest bind index, 24.
		sql.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"); 
		// Must run before any set call, because the binds below target the statement this call
		// prepares inside dbManager.
		dbManager.prepareStatement(sql.toString());
		dbManager.setString(1, prpjReinsSettleDetailDto.getSettleNo());
		dbManager.setString(2, prpjReinsSettleDetailDto.getAccNo());
		dbManager.setString(3, prpjReinsSettleDetailDto.getSerialno());
		dbManager.setString(4, prpjReinsSettleDetailDto.getType());
		dbManager.setString(5, prpjReinsSettleDetailDto.getComCode());
		dbManager.setString(6, prpjReinsSettleDetailDto.getRiskCode());
		dbManager.setString(7, prpjReinsSettleDetailDto.getReinsCode());
		dbManager.setString(8, prpjReinsSettleDetailDto.getReinsName());
		dbManager.setString(9, prpjReinsSettleDetailDto.getFreinsCode());
		dbManager.setString(10, prpjReinsSettleDetailDto.getFreinsName());
		dbManager.setString(11, prpjReinsSettleDetailDto.getCurrency());
		// Indexes 12 to 16 are the numeric columns premium through exChangeRate, bound as doubles
		// rather than strings.
		dbManager.setDouble(12, prpjReinsSettleDetailDto.getPremium());
		dbManager.setDouble(13, prpjReinsSettleDetailDto.getNotPremium());
		dbManager.setDouble(14, prpjReinsSettleDetailDto.getVatTax());
		dbManager.setDouble(15, prpjReinsSettleDetailDto.getDiffTax());
		dbManager.setDouble(16, prpjReinsSettleDetailDto.getExChangeRate());
		dbManager.setString(17, prpjReinsSettleDetailDto.getInvoiceInfo());
		// bindDate is the only date-time column, at index 18 in inserts and 15 in updates.
		dbManager.setDateTime(18, prpjReinsSettleDetailDto.getBindDate());
		dbManager.setString(19, prpjReinsSettleDetailDto.getFlag());
		dbManager.setString(20, prpjReinsSettleDetailDto.getCenterCode());
		dbManager.setString(21, prpjReinsSettleDetailDto.getAccType());
		dbManager.setString(22, prpjReinsSettleDetailDto.getUwYear());
		dbManager.setString(23, prpjReinsSettleDetailDto.getBusinesssType());
		dbManager.setString(24, prpjReinsSettleDetailDto.getVoucherNo());
		
		// Runs the single insert; a duplicate key or constraint failure surfaces as the exception
		// this method declares.
		dbManager.executePreparedUpdate();
	}
	
	/**
	 * Prepares the insert once, then rebinds and queues it per element, so all rows go to the
	 * database in one batch call at the end.
	 */
	public void insertAll(Collection prpjReinsSettleDetailDtos) throws Exception {
		StringBuffer sql = new StringBuffer(200);
		sql.append("INSERT INTO PrpjReinsSettleDetail (");
		sql.append("settleNo,");
		sql.append("accNo,");
		sql.append("serialno,");
		sql.append("type,");
		sql.append("comCode,");
		sql.append("riskCode,");
		sql.append("reinsCode,");
		sql.append("reinsName,");
		sql.append("freinsCode,");
		sql.append("freinsName,");
		sql.append("currency,");
		sql.append("premium,");
		sql.append("notPremium,");
		sql.append("vatTax,");
		sql.append("diffTax,");
		sql.append("exChangeRate,");
		sql.append("invoiceInfo,");
		sql.append("bindDate,");
		sql.append("flag,");
		sql.append("centerCode,");
		sql.append("accType,");
		sql.append("uwYear,");
		sql.append("businesssType,");
		sql.append("voucherNo ");
		sql.append(") ");
		// Placeholders are appended before logging here, since with many rows only the statement
		// shape is logged, not any values.
		sql.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"); 		
		if(logger.isDebugEnabled()){
			logger.debug(sql.toString());
		}
		dbManager.prepareStatement(sql.toString());
		PrpjReinsSettleDetailDto  prpjReinsSettleDetailDto = null;
		// The raw Collection gives no element type, so each element is cast when read; an empty
		// collection queues nothing before the batch call.
		Iterator iterator = prpjReinsSettleDetailDtos.iterator();
		while(iterator.hasNext()){
			// An element that is not a PrpjReinsSettleDetailDto throws ClassCastException here,
			// leaving the batch unexecuted for the rows already queued.
			prpjReinsSettleDetailDto = (PrpjReinsSettleDetailDto)iterator.next();
			dbManager.setString(1, prpjReinsSettleDetailDto.getSettleNo());
			dbManager.setString(2, prpjReinsSettleDetailDto.getAccNo());
			dbManager.setString(3, prpjReinsSettleDetailDto.getSerialno());
			dbManager.setString(4, prpjReinsSettleDetailDto.getType());
			dbManager.setString(5, prpjReinsSettleDetailDto.getComCode());
			dbManager.setString(6, prpjReinsSettleDetailDto.getRiskCode());
			dbManager.setString(7, prpjReinsSettleDetailDto.getReinsCode());
			dbManager.setString(8, prpjReinsSettleDetailDto.getReinsName());
			dbManager.setString(9, prpjReinsSettleDetailDto.getFreinsCode());
			dbManager.setString(10, prpjReinsSettleDetailDto.getFreinsName());
			dbManager.setString(11, prpjReinsSettleDetailDto.getCurrency());
			dbManager.setDouble(12, prpjReinsSettleDetailDto.getPremium());
			dbManager.setDouble(13, prpjReinsSettleDetailDto.getNotPremium());
			dbManager.setDouble(14, prpjReinsSettleDetailDto.getVatTax());
			dbManager.setDouble(15, prpjReinsSettleDetailDto.getDiffTax());
			dbManager.setDouble(16, prpjReinsSettleDetailDto.getExChangeRate());
			dbManager.setString(17, prpjReinsSettleDetailDto.getInvoiceInfo());
			dbManager.setDateTime(18, prpjReinsSettleDetailDto.getBindDate());
			dbManager.setString(19, prpjReinsSettleDetailDto.getFlag());
			dbManager.setString(20, prpjReinsSettleDetailDto.getCenterCode());
			dbManager.setString(21, prpjReinsSettleDetailDto.getAccType());
			dbManager.setString(22, prpjReinsSettleDetailDto.getUwYear());
			dbManager.setString(23, prpjReinsSettleDetailDto.getBusinesssType());
			dbManager.setString(24, prpjReinsSettleDetailDto.getVoucherNo());
			
			// Queues the current bindings; the next loop pass overwrites all 24 indexes, so a bind
			// skipped for one field would carry over the previous row's value.
			dbManager.addBatch();
		}
		// Executed once after the loop, so no row of this call is written until every element has
		// been bound and queued.
		dbManager.executePreparedUpdateBatch();
	}
	
	/**
	 * Removes the row matching all three key parts; with no match the statement changes nothing
	 * and no error is raised here.
	 */
	public void delete(String settleNo,String accNo,String serialno) throws Exception {
		StringBuffer sql = new StringBuffer(100); 
		sql.append("DELETE FROM PrpjReinsSettleDetail ");
		
		// The logged text quotes each key value literally, e.g. settleNo=S1 gives settleNo='S1',
		// and is for reading only.
		if(logger.isDebugEnabled()){
			StringBuffer debugsql = new StringBuffer(sql.length() * 4);
			debugsql.append(sql.toString());
			debugsql.append("WHERE ");
			debugsql.append("settleNo=").append("'").append(settleNo).append("' AND ");
			debugsql.append("accNo=").append("'").append(accNo).append("' AND ");
			debugsql.append("serialno=").append("'").append(serialno).append("'  ");
			logger.debug(debugsql.toString());
		}
		
		// The WHERE clause is appended after the debug copy was taken, so the prepared SQL gets
		// markers while the log got literal values.
		sql.append("WHERE ");
		sql.append("settleNo = ? And ");
		sql.append("accNo = ? and ");
		sql.append("serialno = ?");
		
		dbManager.prepareStatement(sql.toString());
		dbManager.setString(1,settleNo);
		dbManager.setString(2,accNo);
		dbManager.setString(3,serialno);
		
		dbManager.executePreparedUpdate();
	}
	
	/**
	 * Overwrites every non-key column of the row matched by the DTO's settleNo, accNo and
	 * serialno; the key columns themselves are never changed.
	 */
	public void update(PrpjReinsSettleDetailDto prpjReinsSettleDetailDto) throws Exception {
		StringBuffer sql = new StringBuffer(200); 
		sql.append("UPDATE PrpjReinsSettleDetail SET ");
		// The 21 SET entries bind as markers 1 to 21 in this order, which leaves markers 22 to 24
		// for the WHERE key.
		sql.append("type = ?, ");
		sql.append("comCode = ?, ");
		sql.append("riskCode = ?, ");
		sql.append("reinsCode = ?, ");
		sql.append("reinsName = ?, ");
		sql.append("freinsCode = ?, ");
		sql.append("freinsName = ?, ");
		sql.append("currency = ?, ");
		sql.append("premium = ?, ");
		sql.append("notPremium = ?, ");
		sql.append("vatTax = ?, ");
		sql.append("diffTax = ?, ");
		sql.append("exChangeRate = ?, ");
		sql.append("invoiceInfo = ?, ");
		sql.append("bindDate = ?, ");
		sql.append("flag = ?, ");
		sql.append("centerCode = ?, ");
		sql.append("accType=?,");
		sql.append("uwYear=?,");
		sql.append("businesssType=?,");
		sql.append("voucherNo = ? ");
		// Builds a separate readable statement from the DTO's values for logging; it is not the
		// SQL that runs.
		if(logger.isDebugEnabled()){
			StringBuffer debugsql = new StringBuffer(sql.length() * 4);
		debugsql.append("UPDATE PrpjReinsSettleDetail SET ");
		debugsql.append("type = '" + prpjReinsSettleDetailDto.getType() + "', ");
		debugsql.append("comCode = '" + prpjReinsSettleDetailDto.getComCode() + "', ");
		debugsql.append("riskCode = '" + prpjReinsSettleDetailDto.getRiskCode() + "', ");
		debugsql.append("reinsCode = '" + prpjReinsSettleDetailDto.getReinsCode() + "', ");
		debugsql.append("reinsName = '" + prpjReinsSettleDetailDto.getReinsName() + "', ");
		debugsql.append("freinsCode = '" + prpjReinsSettleDetailDto.getFreinsCode() + "', ");
		debugsql.append("freinsName = '" + prpjReinsSettleDetailDto.getFreinsName() + "', ");
		debugsql.append("currency = '" + prpjReinsSettleDetailDto.getCurrency() + "', ");
		debugsql.append("premium = " + prpjReinsSettleDetailDto.getPremium() + ", ");
		debugsql.append("notPremium = " + prpjReinsSettleDetailDto.getNotPremium() + ", ");
		debugsql.append("vatTax = " + prpjReinsSettleDetailDto.getVatTax() + ", ");
		debugsql.append("diffTax = " + prpjReinsSettleDetailDto.getDiffTax() + ", ");
		debugsql.append("exChangeRate = " + prpjReinsSettleDetailDto.getExChangeRate() + ", ");
		debugsql.append("invoiceInfo = '" + prpjReinsSettleDetailDto.getInvoiceInfo() + "', ");
		debugsql.append("bindDate = '" + prpjReinsSettleDetailDto.getBindDate() + "', ");
		debugsql.append("flag = '" + prpjReinsSettleDetailDto.getFlag() + "', ");
		debugsql.append("centerCode = '" + prpjReinsSettleDetailDto.getCenterCode() + "', ");
		debugsql.append("accType = '" + prpjReinsSettleDetailDto.getAccType() + "', ");
		debugsql.append("uwYear = '" + prpjReinsSettleDetailDto.getUwYear() + "', ");
		debugsql.append("businesssType = '" + prpjReinsSettleDetailDto.getBusinesssType() + "', ");
		debugsql.append("voucherNo = '" + prpjReinsSettleDetailDto.getVoucherNo() + "' ");
		debugsql.append("WHERE ");
		debugsql.append("settleNo=").append("'").append(prpjReinsSettleDetailDto.getSettleNo()).append("' AND ");
		debugsql.append("accNo=").append("'").append(prpjReinsSettleDetailDto.getAccNo()).append("'");
		logger.debug(debugsql.toString());
		}
		// Appended after the SET list so the key markers follow the 21 SET markers in position.
		sql.append("WHERE ");
		sql.append("settleNo = ? And ");
		sql.append("accNo = ? and ");
		sql.append("serialno = ?");
		
		dbManager.prepareStatement(sql.toString());
		// Binding starts at the first SET column, type, not at settleNo as in insert, so these
		// indexes are offset from the insert's by three.
		dbManager.setString(1,prpjReinsSettleDetailDto.getType());
		dbManager.setString(2,prpjReinsSettleDetailDto.getComCode());
		dbManager.setString(3,prpjReinsSettleDetailDto.getRiskCode());
		dbManager.setString(4,prpjReinsSettleDetailDto.getReinsCode());
		dbManager.setString(5,prpjReinsSettleDetailDto.getReinsName());
		dbManager.setString(6,prpjReinsSettleDetailDto.getFreinsCode());
		dbManager.setString(7,prpjReinsSettleDetailDto.getFreinsName());
		dbManager.setString(8,prpjReinsSettleDetailDto.getCurrency());
		dbManager.setDouble(9,prpjReinsSettleDetailDto.getPremium());
		dbManager.setDouble(10,prpjReinsSettleDetailDto.getNotPremium());
		dbManager.setDouble(11,prpjReinsSettleDetailDto.getVatTax());
		dbManager.setDouble(12,prpjReinsSettleDetailDto.getDiffTax());
		dbManager.setDouble(13,prpjReinsSettleDetailDto.getExChangeRate());
		dbManager.setString(14,prpjReinsSettleDetailDto.getInvoiceInfo());
		dbManager.setDateTime(15,prpjReinsSettleDetailDto.getBindDate());
		dbManager.setString(16,prpjReinsSettleDetailDto.getFlag());
		dbManager.setString(17,prpjReinsSettleDetailDto.getCenterCode());
		dbManager.setString(18,prpjReinsSettleDetailDto.getAccType());
		dbManager.setString(19,prpjReinsSettleDetailDto.getUwYear());
		dbManager.setString(20,prpjReinsSettleDetailDto.getBusinesssType());
		dbManager.setString(21,prpjReinsSettleDetailDto.getVoucherNo());
		
		// Key values bind last, at 22 to 24, matching the WHERE clause order settleNo, accNo,
		// serialno.
		dbManager.setString(22,prpjReinsSettleDetailDto.getSettleNo());
		dbManager.setString(23,prpjReinsSettleDetailDto.getAccNo());
		dbManager.setString(24,prpjReinsSettleDetailDto.getSerialno());
		dbManager.executePreparedUpdate();
	}

	/**
	 * Returns the row with this three-part key as a fully populated DTO, or null when no row
	 * matches.
	 */
	public PrpjReinsSettleDetailDto findByPrimaryKey(String settleNo,String accNo,String serialno ) throws Exception {
		StringBuffer sql = new StringBuffer(200);
		sql.append("SELECT ");
		sql.append("settleNo,");
		sql.append("accNo,");
		sql.append("serialno,");
		sql.append("type,");
		sql.append("comCode,");
		sql.append("riskCode,");
		sql.append("reinsCode,");
		sql.append("reinsName,");
		sql.append("freinsCode,");
		sql.append("freinsName,");
		sql.append("currency,");
		sql.append("premium,");
		sql.append("notPremium,");
		sql.append("vatTax,");
		sql.append("diffTax,");
		sql.append("exChangeRate,");
		sql.append("invoiceInfo,");
		sql.append("bindDate,");
		sql.append("flag,");
		sql.append("centerCode,");
		sql.append("accType,");
		sql.append("uwYear,");
		sql.append("businesssType,");
		sql.append("voucherNo ");
		sql.append("FROM PrpjReinsSettleDetail ");
		if(logger.isDebugEnabled()){
			StringBuffer debugsql = new StringBuffer(sql.length() * 4);
			debugsql.append(sql.toString());
			debugsql.append("WHERE ");
			debugsql.append("settleNo=").append("'").append(settleNo).append("' AND ");
			debugsql.append("accNo=").append("'").append(accNo).append("' AND ");
			debugsql.append("serialno=").append("'").append(serialno).append("'");
			logger.debug(debugsql.toString());
		}
		sql.append("WHERE ");
		sql.append("settleNo = ? And ");
		sql.append("accNo = ? and ");
		sql.append("serialno = ? ");
		
		dbManager.prepareStatement(sql.toString());
		dbManager.setString(1,settleNo);
		dbManager.setString(2,accNo);
		dbManager.setString(3,serialno);
		
		// The query runs on the statement just prepared and bound; the result set is closed below
		// before the DTO is returned.
		ResultSet rs = dbManager.executePreparedQuery();
		PrpjReinsSettleDetailDto prpjReinsSettleDetailDto = null;
		// Only the first row is read; since the lookup fixes every key part, at most one row is
		// expected.
		if ( rs.next() ) {
			prpjReinsSettleDetailDto = new PrpjReinsSettleDetailDto();
			prpjReinsSettleDetailDto.setSettleNo(dbManager.getString(rs,1));
			prpjReinsSettleDetailDto.setAccNo(dbManager.getString(rs,2));
			prpjReinsSettleDetailDto.setSerialno(dbManager.getString(rs,3));
			prpjReinsSettleDetailDto.setType(dbManager.getString(rs,4));
			prpjReinsSettleDetailDto.setComCode(dbManager.getString(rs,5));
			prpjReinsSettleDetailDto.setRiskCode(dbManager.getString(rs,6));
			prpjReinsSettleDetailDto.setReinsCode(dbManager.getString(rs,7));
			prpjReinsSettleDetailDto.setReinsName(dbManager.getString(rs,8));
			prpjReinsSettleDetailDto.setFreinsCode(dbManager.getString(rs,9));
			prpjReinsSettleDetailDto.setFreinsName(dbManager.getString(rs,10));
			prpjReinsSettleDetailDto.setCurrency(dbManager.getString(rs,11));
			prpjReinsSettleDetailDto.setPremium(dbManager.getDouble(rs,12));
			prpjReinsSettleDetailDto.setNotPremium(dbManager.getDouble(rs,13));
			prpjReinsSettleDetailDto.setVatTax(dbManager.getDouble(rs,14));
			prpjReinsSettleDetailDto.setDiffTax(dbManager.getDouble(rs,15));
			prpjReinsSettleDetailDto.setExChangeRate(dbManager.getDouble(rs,16));
			prpjReinsSettleDetailDto.setInvoiceInfo(dbManager.getString(rs,17));
			prpjReinsSettleDetailDto.setBindDate(dbManager.getDateTime(rs,13,18));
			prpjReinsSettleDetailDto.setFlag(dbManager.getString(rs,19));
			prpjReinsSettleDetailDto.setCenterCode(dbManager.getString(rs,20));
			prpjReinsSettleDetailDto.setAccType(dbManager.getString(rs,21));
			prpjReinsSettleDetailDto.setUwYear(dbManager.getString(rs,22));
			prpjReinsSettleDetailDto.setBusinesssType(dbManager.getString(rs,23));
			prpjReinsSettleDetailDto.setVoucherNo(dbManager.getString(rs,24));
			}
		rs.close();
		return prpjReinsSettleDetailDto;
	}
	
	/**
	 * Runs SELECT with the caller's fragment after WHERE and returns one page of DTOs; pageNo 0
	 * means no paging and returns every matching row.
	 */
	public Collection findByConditions(String conditions, int pageNo, int rowsPerPage)
		throws Exception {
		StringBuffer sql = new StringBuffer(200);
		sql.append("SELECT ");
		sql.append("settleNo,");
		sql.append("accNo,");
		sql.append("serialno,");
		sql.append("type,");
		sql.append("comCode,");
		sql.append("riskCode,");
		sql.append("reinsCode,");
		sql.append("reinsName,");
		sql.append("freinsCode,");
		sql.append("freinsName,");
		sql.append("currency,");
		sql.append("premium,");
		sql.append("notPremium,");
		sql.append("vatTax,");
		sql.append("diffTax,");
		sql.append("exChangeRate,");
		sql.append("invoiceInfo,");
		sql.append("bindDate,");
		sql.append("flag,");
		sql.append("centerCode,");
		sql.append("accType,");
		sql.append("uwYear,");
		sql.append("businesssType,");
		sql.append("voucherNo ");
		sql.append("FROM PrpjReinsSettleDetail WHERE ");
		// The fragment is used verbatim and must be a complete boolean expression, e.g. settleNo =
		// 'S1', since WHERE is already written.
		sql.append(conditions);
		
		if(logger.isDebugEnabled()){
			logger.debug(sql.toString());
		}
		// Executed directly from text, without prepare or bind, because the conditions arrive
		// already written into the SQL.
		ResultSet resultSet = dbManager.executeQuery(sql.toString());
		
		// Counts rows read on this page only, after any skipping done by locate.
		int count = 0;
		// Pages are 1-based: for pageNo 3 and rowsPerPage 10, locate moves past 10 × 2 = 20 rows,
		// so reading starts at row 21; pages 0 and 1 skip nothing.
		if (pageNo > 1) {
			dbManager.locate(resultSet,(rowsPerPage * (pageNo - 1)));
		}
		
		// Capacity is sized to one page; a negative rowsPerPage makes the ArrayList constructor
		// throw IllegalArgumentException.
		Collection prpjReinsSettleDetails = new ArrayList(rowsPerPage);
		PrpjReinsSettleDetailDto prpjReinsSettleDetailDto = null;
		while (resultSet.next()) {
			count++;
			// With paging on, the row after the page limit ends the loop, e.g. rowsPerPage 10
			// stops on the 11th row read; with pageNo 0 the test never fires, and rowsPerPage 0
			// with pageNo above 0 returns an empty list.
			if ((pageNo > 0) && (count > rowsPerPage)) {
				break;
			}
			prpjReinsSettleDetailDto = new PrpjReinsSettleDetailDto();
			prpjReinsSettleDetailDto.setSettleNo(dbManager.getString(resultSet,1));
			prpjReinsSettleDetailDto.setAccNo(dbManager.getString(resultSet,2));
			prpjReinsSettleDetailDto.setSerialno(dbManager.getString(resultSet,3));
			prpjReinsSettleDetailDto.setType(dbManager.getString(resultSet,4));
			prpjReinsSettleDetailDto.setComCode(dbManager.getString(resultSet,5));
			prpjReinsSettleDetailDto.setRiskCode(dbManager.getString(resultSet,6));
			prpjReinsSettleDetailDto.setReinsCode(dbManager.getString(resultSet,7));
			prpjReinsSettleDetailDto.setReinsName(dbManager.getString(resultSet,8));
			prpjReinsSettleDetailDto.setFreinsCode(dbManager.getString(resultSet,9));
			prpjReinsSettleDetailDto.setFreinsName(dbManager.getString(resultSet,10));
			prpjReinsSettleDetailDto.setCurrency(dbManager.getString(resultSet,11));
			prpjReinsSettleDetailDto.setPremium(dbManager.getDouble(resultSet,12));
			prpjReinsSettleDetailDto.setNotPremium(dbManager.getDouble(resultSet,13));
			prpjReinsSettleDetailDto.setVatTax(dbManager.getDouble(resultSet,14));
			prpjReinsSettleDetailDto.setDiffTax(dbManager.getDouble(resultSet,15));
			prpjReinsSettleDetailDto.setExChangeRate(dbManager.getDouble(resultSet,16));
			prpjReinsSettleDetailDto.setInvoiceInfo(dbManager.getString(resultSet,17));
			prpjReinsSettleDetailDto.setBindDate(dbManager.getDateTime(resultSet,13,18));
			prpjReinsSettleDetailDto.setFlag(dbManager.getString(resultSet,19));
			prpjReinsSettleDetailDto.setCenterCode(dbManager.getString(resultSet,20));
			prpjReinsSettleDetailDto.setAccType(dbManager.getString(resultSet,21));
			prpjReinsSettleDetailDto.setUwYear(dbManager.getString(resultSet,22));
			prpjReinsSettleDetailDto.setBusinesssType(dbManager.getString(resultSet,23));
			prpjReinsSettleDetailDto.setVoucherNo(dbManager.getString(resultSet,24));
			// Rows are added in result-set order, so any ordering must come from the conditions
			// fragment.
			prpjReinsSettleDetails.add(prpjReinsSettleDetailDto);
		}
		
		resultSet.close();
		return prpjReinsSettleDetails;
	}
	
	/**
	 * Passes pageNo 0 so the paging limit test never stops the loop and every matching row is
	 * returned.
	 */
	public Collection findByConditions(String conditions) throws Exception {
		return findByConditions(conditions, 0, 0);
	}
	
	/**
	 * Deletes every row matching the fragment and returns the count reported by executeUpdate,
	 * which is 0 when nothing matched.
	 */
	public int deleteByConditions( String conditions ) throws Exception {
		StringBuffer sql = new StringBuffer(100);
		sql.append("DELETE FROM PrpjReinsSettleDetail WHERE ");
		sql.append(conditions);
		if(logger.isDebugEnabled()){
			logger.debug(sql.toString());
		}
		// Run as plain text with no prepared statement, so nothing is bound and earlier prepared
		// state is not used.
		int result = dbManager.executeUpdate(sql.toString());
		return(result);
	}
	
	/**
	 * Returns the number of rows matching the fragment by reading the single count(*) value.
	 */
	public int getCount(String conditions) throws Exception {
		// Starts at -1, but the read below replaces it before any return, so the caller receives
		// the count itself.
		int result = -1;
		StringBuffer sql = new StringBuffer(100);
		sql.append("SELECT count(*) FROM PrpjReinsSettleDetail WHERE ");
		sql.append(conditions);
		if(logger.isDebugEnabled()){
			logger.debug(sql.toString());
		}
		
		ResultSet resultSet = dbManager.executeQuery(sql.toString());
		// count(*) without GROUP BY yields exactly one row, even when no rows match, so the cursor
		// moves to it without checking the return value.
		resultSet.next();
		// Column 1 is the count; for conditions matching no rows it is 0.
		result = dbManager.getInt(resultSet,1);
		resultSet.close();
		
		return result;
	}
	
}
