/*
 * Maps rows of the PrpDartItem table to and from PrpDartItemDto objects through a DBManager passed
 * in at construction. Insert, update, delete and key lookup build SQL with ? placeholders and bind
 * values by position. findByConditions, deleteByConditions and getCount instead splice a
 * caller-supplied WHERE predicate into the SQL text. Binding calls take no statement argument and
 * go through the one shared dbManager between prepare and execute. Two calls running at once on
 * one instance would therefore mix their parameters. The key used by every keyed method is
 * AccYear, OptType, AccType, TreatyType, AccItemCode, VoucherType and ArticleFlag.
 */
package com.sylarix.reins.utility.resource.dtofactory.domain;

import com.sylarix.reins.utility.dto.domain.PrpDartItemDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/****************************************************************
 * <p>
 *  ClassName: DBPrpDartItemBase
 * </p>
 * <p>
 *  Description: PrpDartItem 数据库处理类基类
 * </p>
 ****************************************************************/

public class DBPrpDartItemBase {
	/**
	 * Used by every method here and visible to subclasses; the constructor stores whatever it is
	 * given, so a null manager only shows up as a NullPointerException on the first database call.
	 */
	protected DBManager dbManager = null;

	/**
	 * Static and tied to this class, so methods defined here always log under this name, even when
	 * called on a subclass instance.
	 */
	private static Logger logger = Logger.getLogger(DBPrpDartItemBase.class);


	public DBPrpDartItemBase(DBManager dbManager) {
		this.dbManager = dbManager;
	}
	
	/**
	 * insert
	 * to insert PrpDartItemDto to PrpDartItem table
	 * @param PrpDartItemDto prpDartItemDto
	 * @return void
	 * @exception Exception
	 */	
	public void insert(PrpDartItemDto prpDartItemDto) throws Exception {
		StringBuffer prpDartItemDtoBuffer = new StringBuffer(200);
		// The column order listed here fixes the placeholder positions: 1 is AccYear through 13
		// ArticleFlag, and the set calls below must follow the same numbering.
		prpDartItemDtoBuffer.append("INSERT INTO PrpDartItem (");
		prpDartItemDtoBuffer.append("AccYear,");
		prpDartItemDtoBuffer.append("OptType,");
		prpDartItemDtoBuffer.append("AccType,");
		prpDartItemDtoBuffer.append("TreatyType,");
		prpDartItemDtoBuffer.append("AccItemCode,");
		prpDartItemDtoBuffer.append("AccItemName,");
		prpDartItemDtoBuffer.append("ItemCode,");
		prpDartItemDtoBuffer.append("ItemName,");
		prpDartItemDtoBuffer.append("ItemFlag,");
		prpDartItemDtoBuffer.append("VoucherType,");
		prpDartItemDtoBuffer.append("OperatorCode,");
		prpDartItemDtoBuffer.append("OperateDate,");
		prpDartItemDtoBuffer.append("ArticleFlag ");
		prpDartItemDtoBuffer.append(") ");
		
		// Only when debug logging is on, a second copy of the statement is built with each value
		// quoted inline, for the log alone; it is never executed, and a null getter result appears
		// in it as the text null inside quotes.
		if (logger.isDebugEnabled()) {
			StringBuffer insertBuffer = new StringBuffer(prpDartItemDtoBuffer.length() * 4);
			insertBuffer.append(prpDartItemDtoBuffer.toString());
			insertBuffer.append("VALUES(");
			insertBuffer.append("'").append(prpDartItemDto.getAccYear()).append("',");
			insertBuffer.append("'").append(prpDartItemDto.getOptType()).append("',");
			insertBuffer.append("'").append(prpDartItemDto.getAccType()).append("',");
			insertBuffer.append("'").append(prpDartItemDto.getTreatyType()).append("',");
			insertBuffer.append("'").append(prpDartItemDto.getAccItemCode()).append("',");
			insertBuffer.append("'").append(prpDartItemDto.getAccItemName()).append("',");
			insertBuffer.append("'").append(prpDartItemDto.getItemCode()).append("',");
			insertBuffer.append("'").append(prpDartItemDto.getItemName()).append("',");
			insertBuffer.append("'").append(prpDartItemDto.getItemFlag()).append("',");
			insertBuffer.append("'").append(prpDartItemDto.getVoucherType()).append("',");
			insertBuffer.append("'").append(prpDartItemDto.getOperatorCode()).append("',");
			insertBuffer.append("'").append(prpDartItemDto.getOperateDate()).append("',");
			insertBuffer.append("'").append(prpDartItemDto.getArticleFlag()).append("')");
			logger.debug(insertBuffer.toString());
		}
		
		// Thirteen placeholders match the thirteen columns above; adding a column means changing
		// the column list, this count and the bindings together.
		prpDartItemDtoBuffer.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?)");
		// The set calls that follow carry no statement handle, so they must come after this
		// prepare to apply to this INSERT.
		this.dbManager.prepareStatement(prpDartItemDtoBuffer.toString());
		System.out.println("buffer.toString()=="+prpDartItemDtoBuffer.toString());
		this.dbManager.setString(1,prpDartItemDto.getAccYear());
		this.dbManager.setString(2,prpDartItemDto.getOptType());
		this.dbManager.setString(3,prpDartItemDto.getAccType());
		this.dbManager.setString(4,prpDartItemDto.getTreatyType());
		this.dbManager.setString(5,prpDartItemDto.getAccItemCode());
		this.dbManager.setString(6,prpDartItemDto.getAccItemName());
		this.dbManager.setString(7,prpDartItemDto.getItemCode());
		this.dbManager.setString(8,prpDartItemDto.getItemName());
		this.dbManager.setString(9,prpDartItemDto.getItemFlag());
		this.dbManager.setString(10,prpDartItemDto.getVoucherType());
		this.dbManager.setString(11,prpDartItemDto.getOperatorCode());
		// OperateDate is the only column bound with setDateTime; the other twelve are bound as
		// strings.
		this.dbManager.setDateTime(12,prpDartItemDto.getOperateDate());
		this.dbManager.setString(13,prpDartItemDto.getArticleFlag());
		this.dbManager.executePreparedUpdate();
	}

	/**
	 * insertAll
	 * to insert PrpDartItemDto to PrpDartItem table in one batch
	 * @param Collection collection
	 * @return void
	 * @exception Exception
	 */	
	public void insertAll(Collection collection) throws Exception {
		StringBuffer prpDartItemDtoBuffer = new StringBuffer(200);
		prpDartItemDtoBuffer.append("INSERT INTO PrpDartItem (");
		prpDartItemDtoBuffer.append("AccYear,");
		prpDartItemDtoBuffer.append("OptType,");
		prpDartItemDtoBuffer.append("AccType,");
		prpDartItemDtoBuffer.append("TreatyType,");
		prpDartItemDtoBuffer.append("AccItemCode,");
		prpDartItemDtoBuffer.append("AccItemName,");
		prpDartItemDtoBuffer.append("ItemCode,");
		prpDartItemDtoBuffer.append("ItemName,");
		prpDartItemDtoBuffer.append("ItemFlag,");
		prpDartItemDtoBuffer.append("VoucherType,");
		prpDartItemDtoBuffer.append("OperatorCode,");
		prpDartItemDtoBuffer.append("OperateDate,");
		prpDartItemDtoBuffer.append("ArticleFlag ");
		prpDartItemDtoBuffer.append(") ");
		
		// Unlike insert, the debug log here shows only the placeholder statement, never any row
		// values.
		prpDartItemDtoBuffer.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?)");
		if (logger.isDebugEnabled()) {
			logger.debug(prpDartItemDtoBuffer.toString());
		}
		
		// Prepared once and reused for every element; each pass rebinds all thirteen positions
		// before addBatch, so no value carries over from the previous element.
		this.dbManager.prepareStatement(prpDartItemDtoBuffer.toString());
		// A null collection throws NullPointerException here, before any statement runs.
		Iterator i = collection.iterator();
		while (i.hasNext()) {
			// Every element must be a PrpDartItemDto; any other type throws ClassCastException
			// partway through, after earlier elements were already added to the batch but before
			// anything is executed.
			PrpDartItemDto prpDartItemDto = (PrpDartItemDto) i.next();
			this.dbManager.setString(1,prpDartItemDto.getAccYear());
			this.dbManager.setString(2,prpDartItemDto.getOptType());
			this.dbManager.setString(3,prpDartItemDto.getAccType());
			this.dbManager.setString(4,prpDartItemDto.getTreatyType());
			this.dbManager.setString(5,prpDartItemDto.getAccItemCode());
			this.dbManager.setString(6,prpDartItemDto.getAccItemName());
			this.dbManager.setString(7,prpDartItemDto.getItemCode());
			this.dbManager.setString(8,prpDartItemDto.getItemName());
			this.dbManager.setString(9,prpDartItemDto.getItemFlag());
			this.dbManager.setString(10,prpDartItemDto.getVoucherType());
			this.dbManager.setString(11,prpDartItemDto.getOperatorCode());
			this.dbManager.setDateTime(12,prpDartItemDto.getOperateDate());
			this.dbManager.setString(13,prpDartItemDto.getArticleFlag());
			this.dbManager.addBatch();
		}
		// Nothing is written while the loop runs; all queued rows go to the database in this one
		// call, so three DTOs give three addBatch calls and a single batch execution.
		this.dbManager.executePreparedUpdateBatch();
	}
	
	/**
	 * delete
	 * to delete record by key words
	 * @param String accYear
	 * @param String optType
	 * @param String accType
	 * @param String treatyType
	 * @param String accItemCode
	 * @param String voucherType
	 * @param String articleFlag
	 * @return void
	 * @exception Exception
	 */
	public void delete(String accYear,String optType,String accType,String treatyType,String accItemCode,String voucherType,String articleFlag) throws Exception {
		// Deletes by the full seven-part key, so only rows matching all seven values are removed.
		StringBuffer prpDartItemDtoBuffer = new StringBuffer(100);
		prpDartItemDtoBuffer.append("DELETE FROM PrpDartItem ");
		
	// As in insert, this literal version with inline quoted values exists only for the debug log
	// and is not executed.
	if (logger.isDebugEnabled()) {
			StringBuffer deleteBuffer = new StringBuffer(prpDartItemDtoBuffer.length() * 4);
			deleteBuffer.append(prpDartItemDtoBuffer.toString());
			deleteBuffer.append("WHERE ");
			deleteBuffer.append("AccYear=").append("'").append(accYear).append("' AND ");
			deleteBuffer.append("OptType=").append("'").append(optType).append("' AND ");
			deleteBuffer.append("AccType=").append("'").append(accType).append("' AND ");
			deleteBuffer.append("TreatyType=").append("'").append(treatyType).append("' AND ");
			deleteBuffer.append("AccItemCode=").append("'").append(accItemCode).append("' AND ");
			deleteBuffer.append("VoucherType=").append("'").append(voucherType).append("' AND ");
			deleteBuffer.append("ArticleFlag=").append("'").append(articleFlag).append("'");
			logger.debug(deleteBuffer.toString());
		}
		
		// The placeholder order in this WHERE clause is the binding order below: 1 AccYear, 2
		// OptType, 3 AccType, 4 TreatyType, 5 AccItemCode, 6 VoucherType, 7 ArticleFlag.
		prpDartItemDtoBuffer.append("WHERE ");
		prpDartItemDtoBuffer.append("AccYear = ? And ");
		prpDartItemDtoBuffer.append("OptType = ? And ");
		prpDartItemDtoBuffer.append("AccType = ? And ");
		prpDartItemDtoBuffer.append("TreatyType = ? And ");
		prpDartItemDtoBuffer.append("AccItemCode = ? And ");
		prpDartItemDtoBuffer.append("VoucherType = ? And ");
		prpDartItemDtoBuffer.append("ArticleFlag = ?");
		this.dbManager.prepareStatement(prpDartItemDtoBuffer.toString());
		this.dbManager.setString(1,accYear);
		this.dbManager.setString(2,optType);
		this.dbManager.setString(3,accType);
		this.dbManager.setString(4,treatyType);
		this.dbManager.setString(5,accItemCode);
		this.dbManager.setString(6,voucherType);
		this.dbManager.setString(7,articleFlag);
		
		this.dbManager.executePreparedUpdate();
	}
	
	/**
	 * update
	 * to update record by PrpDartItemDto
	 * @param PrpDartItemDto prpDartItemDto
	 * @return void
	 * @exception Exception
	 */	
	public void update(PrpDartItemDto prpDartItemDto) throws Exception {
		// Only the six non-key columns are written. The seven key columns appear only in the WHERE
		// clause, so update cannot change a key, and a DTO whose key matches no row changes
		// nothing.
		StringBuffer prpDartItemDtoBuffer = new StringBuffer(200);
		prpDartItemDtoBuffer.append("UPDATE PrpDartItem SET ");
		prpDartItemDtoBuffer.append("AccItemName = ?, ");
		prpDartItemDtoBuffer.append("ItemCode = ?, ");
		prpDartItemDtoBuffer.append("ItemName = ?, ");
		prpDartItemDtoBuffer.append("ItemFlag = ?, ");
		prpDartItemDtoBuffer.append("OperatorCode = ?, ");
		prpDartItemDtoBuffer.append("OperateDate = ? ");
		
		// The logged text repeats the SET and WHERE parts with values inline; it is built from a
		// fresh buffer and is never executed.
		if (logger.isDebugEnabled()) {
			StringBuffer updateBuffer = new StringBuffer(prpDartItemDtoBuffer.length() * 4);
			updateBuffer.append("UPDATE PrpDartItem SET ");
			updateBuffer.append("AccItemName = '" + prpDartItemDto.getAccItemName() + "', ");
			updateBuffer.append("ItemCode = '" + prpDartItemDto.getItemCode() + "', ");
			updateBuffer.append("ItemName = '" + prpDartItemDto.getItemName() + "', ");
			updateBuffer.append("ItemFlag = '" + prpDartItemDto.getItemFlag() + "', ");
			updateBuffer.append("OperatorCode = '" + prpDartItemDto.getOperatorCode() + "', ");
			updateBuffer.append("OperateDate = '" + prpDartItemDto.getOperateDate() + "' ");
			
			updateBuffer.append("WHERE ");
			updateBuffer.append("AccYear=").append("'").append(prpDartItemDto.getAccYear()).append("' AND ");
			updateBuffer.append("OptType=").append("'").append(prpDartItemDto.getOptType()).append("' AND ");
			updateBuffer.append("AccType=").append("'").append(prpDartItemDto.getAccType()).append("' AND ");
			updateBuffer.append("TreatyType=").append("'").append(prpDartItemDto.getTreatyType()).append("' AND ");
			updateBuffer.append("AccItemCode=").append("'").append(prpDartItemDto.getAccItemCode()).append("' AND ");
			updateBuffer.append("VoucherType=").append("'").append(prpDartItemDto.getVoucherType()).append("' AND ");
			updateBuffer.append("ArticleFlag=").append("'").append(prpDartItemDto.getArticleFlag()).append("'");
			logger.debug(updateBuffer.toString());
		}
		
		// The placeholder WHERE is appended only after the debug block, because that block copies
		// nothing from this buffer and writes its own clause.
		prpDartItemDtoBuffer.append("WHERE ");
		prpDartItemDtoBuffer.append("AccYear = ? And ");
		prpDartItemDtoBuffer.append("OptType = ? And ");
		prpDartItemDtoBuffer.append("AccType = ? And ");
		prpDartItemDtoBuffer.append("TreatyType = ? And ");
		prpDartItemDtoBuffer.append("AccItemCode = ? And ");
		prpDartItemDtoBuffer.append("VoucherType = ? And ");
		prpDartItemDtoBuffer.append("ArticleFlag = ?");
		System.out.println("buffer.toString()=="+prpDartItemDtoBuffer.toString());
		System.out.println("getAccYear=="+prpDartItemDto.getAccYear());
		System.out.println("getOptType=="+prpDartItemDto.getOptType());
		System.out.println("getAccType=="+prpDartItemDto.getAccType());
		System.out.println("getTreatyType=="+prpDartItemDto.getTreatyType());
		System.out.println("getAccItemCode=="+prpDartItemDto.getAccItemCode());
		System.out.println("getVoucherType=="+prpDartItemDto.getVoucherType());
		System.out.println("getArticleFlag=="+prpDartItemDto.getArticleFlag());
		// Positions 1 to 6 bind the SET values in SET order, and 7 to 13 bind the key in WHERE
		// order. AccYear is therefore position 7 here but position 1 in insert, so binding blocks
		// cannot be copied between methods.
		this.dbManager.prepareStatement(prpDartItemDtoBuffer.toString());
		this.dbManager.setString(1,prpDartItemDto.getAccItemName());
		this.dbManager.setString(2,prpDartItemDto.getItemCode());
		this.dbManager.setString(3,prpDartItemDto.getItemName());
		this.dbManager.setString(4,prpDartItemDto.getItemFlag());
		this.dbManager.setString(5,prpDartItemDto.getOperatorCode());
		this.dbManager.setDateTime(6,prpDartItemDto.getOperateDate());
		this.dbManager.setString(7,prpDartItemDto.getAccYear());
		this.dbManager.setString(8,prpDartItemDto.getOptType());
		this.dbManager.setString(9,prpDartItemDto.getAccType());
		this.dbManager.setString(10,prpDartItemDto.getTreatyType());
		this.dbManager.setString(11,prpDartItemDto.getAccItemCode());
		this.dbManager.setString(12,prpDartItemDto.getVoucherType());
		this.dbManager.setString(13,prpDartItemDto.getArticleFlag());
		
		
		this.dbManager.executePreparedUpdate();
	}
	
	/**
	 * findByPrimaryKey
	 * to find record by key words
	 * @param String accYear
	 * @param String optType
	 * @param String accType
	 * @param String treatyType
	 * @param String accItemCode
	 * @param String voucherType
	 * @param String articleFlag
	 */
	public PrpDartItemDto findByPrimaryKey(String accYear,String optType,String accType,String treatyType,String accItemCode,String voucherType,String articleFlag) throws Exception {
		StringBuffer prpDartItemDtoBuffer = new StringBuffer(200);
		// The select-list order fixes the result indexes read below: 1 AccYear through 13
		// ArticleFlag.
		prpDartItemDtoBuffer.append("SELECT ");
		prpDartItemDtoBuffer.append("AccYear,");
		prpDartItemDtoBuffer.append("OptType,");
		prpDartItemDtoBuffer.append("AccType,");
		prpDartItemDtoBuffer.append("TreatyType,");
		prpDartItemDtoBuffer.append("AccItemCode,");
		prpDartItemDtoBuffer.append("AccItemName,");
		prpDartItemDtoBuffer.append("ItemCode,");
		prpDartItemDtoBuffer.append("ItemName,");
		prpDartItemDtoBuffer.append("ItemFlag,");
		prpDartItemDtoBuffer.append("VoucherType,");
		prpDartItemDtoBuffer.append("OperatorCode,");
		prpDartItemDtoBuffer.append("OperateDate,");
		prpDartItemDtoBuffer.append("ArticleFlag ");
		prpDartItemDtoBuffer.append("FROM PrpDartItem ");
		
		if (logger.isDebugEnabled()) {
			StringBuffer findbyPKBuffer = new StringBuffer(prpDartItemDtoBuffer.length() * 4);
			findbyPKBuffer.append(prpDartItemDtoBuffer.toString());
			findbyPKBuffer.append("WHERE ");
			findbyPKBuffer.append("AccYear=").append("'").append(accYear).append("' AND ");
			findbyPKBuffer.append("OptType=").append("'").append(optType).append("' AND ");
			findbyPKBuffer.append("AccType=").append("'").append(accType).append("' AND ");
			findbyPKBuffer.append("TreatyType=").append("'").append(treatyType).append("' AND ");
			findbyPKBuffer.append("AccItemCode=").append("'").append(accItemCode).append("' AND ");
			findbyPKBuffer.append("VoucherType=").append("'").append(voucherType).append("' AND ");
			findbyPKBuffer.append("ArticleFlag=").append("'").append(articleFlag).append("'");
			logger.debug(findbyPKBuffer.toString());
		}
		
		prpDartItemDtoBuffer.append("WHERE ");
		prpDartItemDtoBuffer.append("AccYear = ? And ");
		prpDartItemDtoBuffer.append("OptType = ? And ");
		prpDartItemDtoBuffer.append("AccType = ? And ");
		prpDartItemDtoBuffer.append("TreatyType = ? And ");
		prpDartItemDtoBuffer.append("AccItemCode = ? And ");
		prpDartItemDtoBuffer.append("VoucherType = ? And ");
		prpDartItemDtoBuffer.append("ArticleFlag = ?");
		System.out.println(prpDartItemDtoBuffer.toString());		
		this.dbManager.prepareStatement(prpDartItemDtoBuffer.toString());
		this.dbManager.setString(1,accYear);
		this.dbManager.setString(2,optType);
		this.dbManager.setString(3,accType);
		this.dbManager.setString(4,treatyType);
		this.dbManager.setString(5,accItemCode);
		this.dbManager.setString(6,voucherType);
		this.dbManager.setString(7,articleFlag);
		// Stays null when no row matches, which is how the caller learns the record is missing.
		PrpDartItemDto prpDartItemDto = null;
		ResultSet dbResultSet = this.dbManager.executePreparedQuery();
		
		// Only the first row is read; any further rows matching the same key are ignored.
		if (dbResultSet.next()) {
			prpDartItemDto = new PrpDartItemDto();
			prpDartItemDto.setAccYear(this.dbManager.getString(dbResultSet,1));
			prpDartItemDto.setOptType(this.dbManager.getString(dbResultSet,2));
			prpDartItemDto.setAccType(this.dbManager.getString(dbResultSet,3));
			prpDartItemDto.setTreatyType(this.dbManager.getString(dbResultSet,4));
			prpDartItemDto.setAccItemCode(this.dbManager.getString(dbResultSet,5));
			prpDartItemDto.setAccItemName(this.dbManager.getString(dbResultSet,6));
			prpDartItemDto.setItemCode(this.dbManager.getString(dbResultSet,7));
			prpDartItemDto.setItemName(this.dbManager.getString(dbResultSet,8));
			prpDartItemDto.setItemFlag(this.dbManager.getString(dbResultSet,9));
			prpDartItemDto.setVoucherType(this.dbManager.getString(dbResultSet,10));
			prpDartItemDto.setOperatorCode(this.dbManager.getString(dbResultSet,11));
			// OperateDate, column 12 in the select list, is read through getDateTime, which is
			// also passed 13; every other column is read as a string by its select-list index.
			prpDartItemDto.setOperateDate(this.dbManager.getDateTime(dbResultSet,13,12));
			prpDartItemDto.setArticleFlag(this.dbManager.getString(dbResultSet,13));			
		} else {
			// A miss is only logged at info level and is not thrown as an error; the method still
			// returns null.
			logger.info("DBPrpDartItemBase.findByPrimaryKey() failure!");
		}
		// Closed after the row has been copied into the DTO, since the DTO holds no reference to
		// the result set.
		dbResultSet.close();
		return prpDartItemDto;
	}
	
	/**
	 * findByConditions
	 * to find record by conditions string with paging function
	 * @param String conditions
	 * @param int pageNo
	 * @param int rowsPerPage
	 */
	public Collection findByConditions(String conditions, int pageNo, int rowsPerPage) throws Exception {
		// The column order matches findByPrimaryKey, so the same result indexes are used when
		// mapping rows.
		StringBuffer prpDartItemDtoBuffer = new StringBuffer(200);
		prpDartItemDtoBuffer.append("SELECT ");
		prpDartItemDtoBuffer.append("AccYear,");
		prpDartItemDtoBuffer.append("OptType,");
		prpDartItemDtoBuffer.append("AccType,");
		prpDartItemDtoBuffer.append("TreatyType,");
		prpDartItemDtoBuffer.append("AccItemCode,");
		prpDartItemDtoBuffer.append("AccItemName,");
		prpDartItemDtoBuffer.append("ItemCode,");
		prpDartItemDtoBuffer.append("ItemName,");
		prpDartItemDtoBuffer.append("ItemFlag,");
		prpDartItemDtoBuffer.append("VoucherType,");
		prpDartItemDtoBuffer.append("OperatorCode,");
		prpDartItemDtoBuffer.append("OperateDate,");
		prpDartItemDtoBuffer.append("ArticleFlag ");
		prpDartItemDtoBuffer.append("FROM PrpDartItem WHERE ");
		// conditions is appended verbatim after WHERE, so it must be a complete SQL predicate; a
		// caller wanting every row has to pass an always-true one such as 1=1.
		prpDartItemDtoBuffer.append(conditions);
		System.out.print("conditions");
		System.out.println(conditions);
		if (logger.isDebugEnabled()) {
			logger.debug(prpDartItemDtoBuffer.toString());
		}
		// Run as a plain query rather than a prepared one, since the predicate is already part of
		// the text.
		ResultSet dbResultSet = this.dbManager.executeQuery(prpDartItemDtoBuffer.toString());
		int r = 0;
		// For pages after the first, the cursor skips earlier rows before reading. For example,
		// pageNo 3 with rowsPerPage 10 locates past 20 rows, and rows 21 to 30 are then mapped.
		// The product is int arithmetic and can overflow for very large values.
		if (pageNo > 1) {
			this.dbManager.locate(dbResultSet,rowsPerPage * (pageNo - 1));
		}
		// rowsPerPage here only sets the initial capacity: 0 is accepted, while a negative value
		// makes the ArrayList constructor throw IllegalArgumentException.
		Collection prpDartItemDtoSet = new ArrayList(rowsPerPage);
		PrpDartItemDto prpDartItemDto = null;
		while (dbResultSet.next()) {
			r ++;
			// A pageNo of 0 or below turns off the row limit. Otherwise the row that pushes r past
			// rowsPerPage is fetched but discarded. With pageNo 1 and rowsPerPage 0, the first row
			// already breaks out and the list stays empty.
			if (pageNo > 0 && r > rowsPerPage) {
				break;
			}
			// A new DTO is made for each row, so the entries in the returned list never share an
			// object.
			prpDartItemDto = new PrpDartItemDto();
				prpDartItemDto.setAccYear(this.dbManager.getString(dbResultSet,1));
				prpDartItemDto.setOptType(this.dbManager.getString(dbResultSet,2));
				prpDartItemDto.setAccType(this.dbManager.getString(dbResultSet,3));
				prpDartItemDto.setTreatyType(this.dbManager.getString(dbResultSet,4));
				prpDartItemDto.setAccItemCode(this.dbManager.getString(dbResultSet,5));
				prpDartItemDto.setAccItemName(this.dbManager.getString(dbResultSet,6));
				prpDartItemDto.setItemCode(this.dbManager.getString(dbResultSet,7));
				prpDartItemDto.setItemName(this.dbManager.getString(dbResultSet,8));
				prpDartItemDto.setItemFlag(this.dbManager.getString(dbResultSet,9));
				prpDartItemDto.setVoucherType(this.dbManager.getString(dbResultSet,10));
				prpDartItemDto.setOperatorCode(this.dbManager.getString(dbResultSet,11));
				prpDartItemDto.setOperateDate(this.dbManager.getDateTime(dbResultSet,13,12));
				prpDartItemDto.setArticleFlag(this.dbManager.getString(dbResultSet,13));
			prpDartItemDtoSet.add(prpDartItemDto);
		}
		// The result set is closed whether the loop ended at the page limit or ran out of rows.
		dbResultSet.close();
		return prpDartItemDtoSet;
	}
	
	/**
	 * findByConditions
	 * to find record by conditions string without paging function
	 * @param String conditions
	 */
	public Collection findByConditions(String conditions) throws Exception {
		// Passing 0 for pageNo skips both the locate step and the row limit, so every matching row
		// is returned.
		return findByConditions(conditions,0,0);
	}
	
	/**
	 * deleteByConditions
	 * to delete records by conditions sql str
	 * @param conditions
	 */
	public int deleteByConditions(String conditions) throws Exception {		
		StringBuffer prpDartItemDtoBuffer = new StringBuffer(100);
		prpDartItemDtoBuffer.append("DELETE FROM PrpDartItem WHERE ");
		// The same verbatim predicate rule as in findByConditions applies here.
		prpDartItemDtoBuffer.append(conditions);
		if (logger.isDebugEnabled()) {
			logger.debug(prpDartItemDtoBuffer.toString());
		}
		// Returns the row count that executeUpdate reports, which the caller can check for 0 when
		// nothing matched.
		int affectedRows = this.dbManager.executeUpdate(prpDartItemDtoBuffer.toString());
		return affectedRows;
	}
	/**
	 * getCount
	 * get count of the select result set 
	 */
	public int getCount(String conditions) throws Exception {
		// The -1 is only a starting value and is always overwritten by the query result below.
		int count = -1;
		
		StringBuffer countBuffer = new StringBuffer(100);
		countBuffer.append("SELECT count(*) FROM PrpDartItem WHERE ");
		countBuffer.append(conditions);
		
		if (logger.isDebugEnabled()) {
			logger.debug(countBuffer.toString());
		}
		ResultSet dbResultSet = this.dbManager.executeQuery(countBuffer.toString());
		// next() is called once without checking its result, because SELECT count(*) with no GROUP
		// BY always yields exactly one row, even when no rows match.
		dbResultSet.next();
		count = this.dbManager.getInt(dbResultSet,1);
		dbResultSet.close();
		return count;
	}
}
