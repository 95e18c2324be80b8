/*
 * Maps rows of the PrpTdangerItem table to and from PrpTdangerItemDto objects through a
 * caller-supplied DBManager. Every method builds its SQL in a StringBuffer, optionally logs a
 * readable form, then prepares or executes it on the shared DBManager. The insert, update, select
 * and batch methods all depend on the same fixed order of 21 columns, and their numeric bind and
 * read indexes follow that order. Rows are keyed by ProposalNo, DangerNo and SerialNo. The
 * condition-based methods take a raw SQL fragment for the WHERE clause instead of bound
 * parameters.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.PrpTdangerItemDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * <p> Description: DB component of PrpTdangerItem</p>
 * @Table: PrpTdangerItem
 */
public class DBPrpTdangerItemBase {
	
	/**
	 * Shared statement and connection holder supplied by the caller. Each method prepares a new
	 * statement on it, so calls on one instance must not interleave. This class never opens or
	 * closes it.
	 */
	protected DBManager dbManager = null;
	/**
	 * Static and shared by all instances; the debug output below is built only when this logger
	 * has debug enabled.
	 */
	private static Logger logger = Logger.getLogger(DBPrpTdangerItemBase.class);
	
	/**
	 * Only stores the manager. Transactions and connection lifetime stay with whoever created the
	 * DBManager.
	 */
	public DBPrpTdangerItemBase(DBManager dbManager){
		this.dbManager=dbManager;
	}
	/**
	 * insert data into database
	 * @param DTO 
	 */
	public void insert(PrpTdangerItemDto prpTdangerItemDto) throws Exception {
		// Builds the column list first, so the debug block and the real statement can share it
		// before the VALUES part is appended.
		StringBuffer strSQL = new StringBuffer(200);
		strSQL.append("INSERT INTO ");
		strSQL.append("PrpTdangerItem (");
		strSQL.append("ProposalNo,");
		strSQL.append("RiskCode,");
		strSQL.append("DangerNo,");
		strSQL.append("SerialNo,");
		strSQL.append("KindFlag,");
		strSQL.append("ItemCode,");
		strSQL.append("ItemDetailName,");
		strSQL.append("KindCode,");
		strSQL.append("KindName,");
		strSQL.append("PostCode,");
		strSQL.append("AddressName,");
		strSQL.append("Currency,");
		strSQL.append("Amount,");
		strSQL.append("Premium,");
		strSQL.append("CalculateFlag,");
		strSQL.append("Flag, ");
		strSQL.append("dangerkindshare,");
		strSQL.append("noTaxPremium,");
		strSQL.append("taxflag,");
		strSQL.append("vatTaxRate,");
		strSQL.append("taxFee ");
		strSQL.append(") ");
		
		// The logged text puts the DTO values inline so the row can be read. Quotes are added only
		// around string columns. It is never executed; the real statement uses placeholders.
		if (logger.isDebugEnabled()) {
			StringBuffer logSql = new StringBuffer(strSQL.length()*4);
			logSql.append(strSQL.toString());
			logSql.append("VALUES(");
			logSql.append("'").append(prpTdangerItemDto.getProposalNo()).append("',");
			logSql.append("'").append(prpTdangerItemDto.getRiskCode()).append("',");
			logSql.append("").append(prpTdangerItemDto.getDangerNo()).append(",");
			logSql.append("").append(prpTdangerItemDto.getSerialNo()).append(",");
			logSql.append("'").append(prpTdangerItemDto.getKindFlag()).append("',");
			logSql.append("'").append(prpTdangerItemDto.getItemCode()).append("',");
			logSql.append("'").append(prpTdangerItemDto.getItemDetailName()).append("',");
			logSql.append("'").append(prpTdangerItemDto.getKindCode()).append("',");
			logSql.append("'").append(prpTdangerItemDto.getKindName()).append("',");
			logSql.append("'").append(prpTdangerItemDto.getPostCode()).append("',");
			logSql.append("'").append(prpTdangerItemDto.getAddressName()).append("',");
			logSql.append("'").append(prpTdangerItemDto.getCurrency()).append("',");
			logSql.append("").append(prpTdangerItemDto.getAmount()).append(",");
			logSql.append("").append(prpTdangerItemDto.getPremium()).append(",");
			logSql.append("'").append(prpTdangerItemDto.getCalculateFlag()).append("',");
			logSql.append("'").append(prpTdangerItemDto.getFlag()).append("',");
			logSql.append("'").append(prpTdangerItemDto.getDangerKindShare()).append("',");
			logSql.append("").append(prpTdangerItemDto.getNoTaxPremium()).append(",");
			logSql.append("'").append(prpTdangerItemDto.getTaxFlag()).append("',");
			logSql.append("").append(prpTdangerItemDto.getVatTaxRate()).append(",");
			logSql.append("").append(prpTdangerItemDto.getTaxFee()).append(")");
			
			logger.debug(logSql.toString());
		}
		
		// There are 21 placeholders, one per column above. Adding a column means changing the
		// column list, this count and the setter indexes together.
		strSQL.append("VALUES(");
		strSQL.append("?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
		dbManager.prepareStatement(strSQL.toString());
		// Bind indexes follow the column order. For example, index 3 is DangerNo and index 13 is
		// Amount, so the int and double setters must stay on those positions.
		dbManager.setString(1,prpTdangerItemDto.getProposalNo());
		dbManager.setString(2,prpTdangerItemDto.getRiskCode());
		dbManager.setInt(3,prpTdangerItemDto.getDangerNo());
		dbManager.setInt(4,prpTdangerItemDto.getSerialNo());
		dbManager.setString(5,prpTdangerItemDto.getKindFlag());
		dbManager.setString(6,prpTdangerItemDto.getItemCode());
		dbManager.setString(7,prpTdangerItemDto.getItemDetailName());
		dbManager.setString(8,prpTdangerItemDto.getKindCode());
		dbManager.setString(9,prpTdangerItemDto.getKindName());
		dbManager.setString(10,prpTdangerItemDto.getPostCode());
		dbManager.setString(11,prpTdangerItemDto.getAddressName());
		dbManager.setString(12,prpTdangerItemDto.getCurrency());
		dbManager.setDouble(13,prpTdangerItemDto.getAmount());
		dbManager.setDouble(14,prpTdangerItemDto.getPremium());
		dbManager.setString(15,prpTdangerItemDto.getCalculateFlag());
		dbManager.setString(16,prpTdangerItemDto.getFlag());
		dbManager.setDouble(17,prpTdangerItemDto.getDangerKindShare());
		dbManager.setDouble(18,prpTdangerItemDto.getNoTaxPremium());
		dbManager.setString(19,prpTdangerItemDto.getTaxFlag());
		dbManager.setDouble(20,prpTdangerItemDto.getVatTaxRate());
		dbManager.setDouble(21,prpTdangerItemDto.getTaxFee());
		// Runs a single-row insert. A duplicate key or a constraint failure surfaces as the thrown
		// Exception.
		dbManager.executePreparedUpdate();
	}

	/**
	 * batch insert of collection.
	 * @param Collection 
	 */
	public void insertAll(Collection prpTdangerItemDtoSet) throws Exception {
		// Uses the same column list and placeholder count as insert, so both methods must change
		// together.
		StringBuffer strSQL = new StringBuffer(200);
		strSQL.append("INSERT INTO ");
		strSQL.append("PrpTdangerItem (");
		strSQL.append("ProposalNo,");
		strSQL.append("RiskCode,");
		strSQL.append("DangerNo,");
		strSQL.append("SerialNo,");
		strSQL.append("KindFlag,");
		strSQL.append("ItemCode,");
		strSQL.append("ItemDetailName,");
		strSQL.append("KindCode,");
		strSQL.append("KindName,");
		strSQL.append("PostCode,");
		strSQL.append("AddressName,");
		strSQL.append("Currency,");
		strSQL.append("Amount,");
		strSQL.append("Premium,");
		strSQL.append("CalculateFlag,");
		strSQL.append("Flag, ");
		strSQL.append("dangerkindshare,");
		strSQL.append("noTaxPremium,");
		strSQL.append("taxflag,");
		strSQL.append("vatTaxRate,");
		strSQL.append("taxFee ");
		strSQL.append(") ");
		strSQL.append("VALUES(");
		strSQL.append("?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
		if (logger.isDebugEnabled()) {
			logger.debug(strSQL.toString());			
		}
		
		// Prepares the statement once. Each element below only rebinds all 21 parameters and adds
		// them to the batch.
		dbManager.prepareStatement(strSQL.toString());
		
		PrpTdangerItemDto prpTdangerItemDto = null;
		for (Iterator iterator = prpTdangerItemDtoSet.iterator();
			 iterator.hasNext();
		) {
			// Each element must be a PrpTdangerItemDto. Any other type causes a ClassCastException
			// before that row is queued.
			prpTdangerItemDto = (PrpTdangerItemDto)iterator.next();
			dbManager.setString(1,prpTdangerItemDto.getProposalNo());
			dbManager.setString(2,prpTdangerItemDto.getRiskCode());
			dbManager.setInt(3,prpTdangerItemDto.getDangerNo());
			dbManager.setInt(4,prpTdangerItemDto.getSerialNo());
			dbManager.setString(5,prpTdangerItemDto.getKindFlag());
			dbManager.setString(6,prpTdangerItemDto.getItemCode());
			dbManager.setString(7,prpTdangerItemDto.getItemDetailName());
			dbManager.setString(8,prpTdangerItemDto.getKindCode());
			dbManager.setString(9,prpTdangerItemDto.getKindName());
			dbManager.setString(10,prpTdangerItemDto.getPostCode());
			dbManager.setString(11,prpTdangerItemDto.getAddressName());
			dbManager.setString(12,prpTdangerItemDto.getCurrency());
			dbManager.setDouble(13,prpTdangerItemDto.getAmount());
			dbManager.setDouble(14,prpTdangerItemDto.getPremium());
			dbManager.setString(15,prpTdangerItemDto.getCalculateFlag());
			dbManager.setString(16,prpTdangerItemDto.getFlag());
			dbManager.setDouble(17,prpTdangerItemDto.getDangerKindShare());
			dbManager.setDouble(18,prpTdangerItemDto.getNoTaxPremium());
			dbManager.setString(19,prpTdangerItemDto.getTaxFlag());
			dbManager.setDouble(20,prpTdangerItemDto.getVatTaxRate());
			dbManager.setDouble(21,prpTdangerItemDto.getTaxFee());
			// Queues the current bindings. Every one of the 21 indexes is set on each pass, so no
			// value carries over from the previous DTO.
			dbManager.addBatch();
		}
		// Sends all queued rows in one batch after the loop.
		dbManager.executePreparedUpdateBatch();
	}
	
	/**
	 * delete data by primary key from database
	 * @param primary key 
	 */	
	public void delete(
				String proposalNo , 
				int dangerNo , 
				int serialNo ) throws Exception{
		// The three parameters are the full row key, so a call removes at most the one matching
		// row.
		StringBuffer strSQL = new StringBuffer(100);
		strSQL.append("DELETE FROM ");
		strSQL.append("PrpTdangerItem ");
		
		if (logger.isDebugEnabled()) {
			StringBuffer logSql = new StringBuffer(strSQL.length()*4);
			logSql.append(strSQL.toString());
			logSql.append("WHERE ");
			logSql.append("ProposalNo=").append("'").append(proposalNo).append("' AND ");
			logSql.append("DangerNo=").append("").append(dangerNo).append(" AND ");
			logSql.append("SerialNo=").append("").append(serialNo).append("");
			
			logger.debug(logSql.toString());
		}
		
		// The WHERE clause is added only after logging, because the log version inlines the key
		// values instead of placeholders.
		strSQL.append("WHERE ");
		strSQL.append("ProposalNo = ? And ");
		strSQL.append("DangerNo = ? And ");
		strSQL.append("SerialNo = ?");
		dbManager.prepareStatement(strSQL.toString());
		dbManager.setString(1,proposalNo);
		dbManager.setInt(2,dangerNo);
		// Parameter order matches the WHERE clause: ProposalNo, DangerNo, SerialNo.
		dbManager.setInt(3,serialNo);
		dbManager.executePreparedUpdate();
	}

	/**
	 * update data into database
	 * @param DTO 
	 */
	public void update(PrpTdangerItemDto prpTdangerItemDto) throws Exception{
		// The key columns are absent from SET, so an update cannot move a row to another key. A
		// DTO whose key matches no row changes nothing.
		StringBuffer strSQL = new StringBuffer(200);
		strSQL.append("UPDATE ");
		strSQL.append("PrpTdangerItem SET ");
		strSQL.append("RiskCode = ?, ");
		strSQL.append("KindFlag = ?, ");
		strSQL.append("ItemCode = ?, ");
		strSQL.append("ItemDetailName = ?, ");
		strSQL.append("KindCode = ?, ");
		strSQL.append("KindName = ?, ");
		strSQL.append("PostCode = ?, ");
		strSQL.append("AddressName = ?, ");
		strSQL.append("Currency = ?, ");
		strSQL.append("Amount = ?, ");
		strSQL.append("Premium = ?, ");
		strSQL.append("CalculateFlag = ?, ");
		strSQL.append("Flag = ? ,");
		strSQL.append("dangerkindshare = ?,");
		strSQL.append("noTaxPremium = ?,");
		strSQL.append("taxflag  = ?,");
		strSQL.append("vatTaxRate  = ?,");
		strSQL.append("taxFee  = ? ");
		
		if (logger.isDebugEnabled()) {
			StringBuffer logSql = new StringBuffer(strSQL.length()*4);
			logSql.append(strSQL.toString());
			logSql.append("WHERE ");
			logSql.append("ProposalNo=").append("'").append(prpTdangerItemDto.getProposalNo()).append("' AND ");
			logSql.append("DangerNo=").append("").append(prpTdangerItemDto.getDangerNo()).append(" AND ");
			logSql.append("SerialNo=").append("").append(prpTdangerItemDto.getSerialNo()).append("");
			
			logger.debug(logSql.toString());
		}
		
		// The key goes after the 18 SET placeholders, so it takes bind indexes 19 to 21.
		strSQL.append("WHERE ");
		strSQL.append("ProposalNo = ? And ");
		strSQL.append("DangerNo = ? And ");
		strSQL.append("SerialNo = ?");
		dbManager.prepareStatement(strSQL.toString());
		
		// Indexes 1 to 18 follow the SET list exactly. This order differs from insert because the
		// key columns are left out.
		dbManager.setString(1,prpTdangerItemDto.getRiskCode());
		dbManager.setString(2,prpTdangerItemDto.getKindFlag());
		dbManager.setString(3,prpTdangerItemDto.getItemCode());
		dbManager.setString(4,prpTdangerItemDto.getItemDetailName());
		dbManager.setString(5,prpTdangerItemDto.getKindCode());
		dbManager.setString(6,prpTdangerItemDto.getKindName());
		dbManager.setString(7,prpTdangerItemDto.getPostCode());
		dbManager.setString(8,prpTdangerItemDto.getAddressName());
		dbManager.setString(9,prpTdangerItemDto.getCurrency());
		dbManager.setDouble(10,prpTdangerItemDto.getAmount());
		dbManager.setDouble(11,prpTdangerItemDto.getPremium());
		dbManager.setString(12,prpTdangerItemDto.getCalculateFlag());
		dbManager.setString(13,prpTdangerItemDto.getFlag());
		dbManager.setDouble(14,prpTdangerItemDto.getDangerKindShare());
		dbManager.setDouble(15,prpTdangerItemDto.getNoTaxPremium());
		dbManager.setString(16,prpTdangerItemDto.getTaxFlag());
		dbManager.setDouble(17,prpTdangerItemDto.getVatTaxRate());
		dbManager.setDouble(18,prpTdangerItemDto.getTaxFee());
		
		// The key values come from the same DTO, so the DTO decides both which row changes and
		// what it receives.
		dbManager.setString(19,prpTdangerItemDto.getProposalNo());
		dbManager.setInt(20,prpTdangerItemDto.getDangerNo());
		dbManager.setInt(21,prpTdangerItemDto.getSerialNo());
		dbManager.executePreparedUpdate();
	}
	
	/**
	 *find data by primary key from database
	 * @param primary key 
	 */
	public PrpTdangerItemDto findByPrimaryKey(
				String proposalNo , 
				int dangerNo , 
				int serialNo ) throws Exception{
		// Stays null unless a matching row is found.
		PrpTdangerItemDto aDto = null;
		StringBuffer strSQL = new StringBuffer(200);
		strSQL.append("SELECT ");
		strSQL.append("ProposalNo,");
		strSQL.append("RiskCode,");
		strSQL.append("DangerNo,");
		strSQL.append("SerialNo,");
		strSQL.append("KindFlag,");
		strSQL.append("ItemCode,");
		strSQL.append("ItemDetailName,");
		strSQL.append("KindCode,");
		strSQL.append("KindName,");
		strSQL.append("PostCode,");
		strSQL.append("AddressName,");
		strSQL.append("Currency,");
		strSQL.append("Amount,");
		strSQL.append("Premium,");
		strSQL.append("CalculateFlag,");
		strSQL.append("Flag,");
		
		strSQL.append("dangerkindshare,");
		strSQL.append("noTaxPremium,");
		strSQL.append("taxflag,");
		strSQL.append("vatTaxRate,");
		strSQL.append("taxFee ");
		
		strSQL.append("FROM PrpTdangerItem ");
		
		if (logger.isDebugEnabled()) {
			StringBuffer logSql = new StringBuffer(strSQL.length()*4);
			logSql.append(strSQL.toString());
			logSql.append("WHERE ");
			logSql.append("ProposalNo=").append("'").append(proposalNo).append("' AND ");
			logSql.append("DangerNo=").append("").append(dangerNo).append(" AND ");
			logSql.append("SerialNo=").append("").append(serialNo).append("");
			
			logger.debug(logSql.toString());
		}
		
		strSQL.append("WHERE ");
		strSQL.append("ProposalNo = ? And ");
		strSQL.append("DangerNo = ? And ");
		strSQL.append("SerialNo = ?");
		dbManager.prepareStatement(strSQL.toString());
		dbManager.setString(1,proposalNo);
		dbManager.setInt(2,dangerNo);
		dbManager.setInt(3,serialNo);
		// The key is bound as placeholders, and at most one row is expected.
		ResultSet rsSet = dbManager.executePreparedQuery();		
		// Only the first row is read. Its column indexes 1 to 21 follow the SELECT list above.
		if(rsSet.next()){				
			aDto = new PrpTdangerItemDto();
			aDto.setProposalNo(dbManager.getString(rsSet,1));
			aDto.setRiskCode(dbManager.getString(rsSet,2));
			aDto.setDangerNo(dbManager.getInt(rsSet,3));
			aDto.setSerialNo(dbManager.getInt(rsSet,4));
			aDto.setKindFlag(dbManager.getString(rsSet,5));
			aDto.setItemCode(dbManager.getString(rsSet,6));
			aDto.setItemDetailName(dbManager.getString(rsSet,7));
			aDto.setKindCode(dbManager.getString(rsSet,8));
			aDto.setKindName(dbManager.getString(rsSet,9));
			aDto.setPostCode(dbManager.getString(rsSet,10));
			aDto.setAddressName(dbManager.getString(rsSet,11));
			aDto.setCurrency(dbManager.getString(rsSet,12));
			aDto.setAmount(dbManager.getDouble(rsSet,13));
			aDto.setPremium(dbManager.getDouble(rsSet,14));
			aDto.setCalculateFlag(dbManager.getString(rsSet,15));
			aDto.setFlag(dbManager.getString(rsSet,16));
			aDto.setDangerKindShare(dbManager.getDouble(rsSet,17));
			aDto.setNoTaxPremium(dbManager.getDouble(rsSet,18));
			aDto.setTaxFlag(dbManager.getString(rsSet,19));
			aDto.setVatTaxRate(dbManager.getDouble(rsSet,20));
			aDto.setTaxFee(dbManager.getDouble(rsSet,21));
		}else{
			// A missing key is not an error. The caller gets null and must check for it, and an
			// info line is logged.
			aDto = null;
			logger.info("DBPrpTdangerItemBase.findByPrimaryKey() failure!");
		}
		// The result set is closed before returning, but not if a read above throws.
		rsSet.close();
		return aDto;		
	}
	
	/**
	 * Find specific data from database by conditions list, and return the collection of
	 * all the correspond data.
	 * @param 
	 *        conditions -- the conditions string of the select sql 
	 * @return 
	 *        Collection -- a collection of PrpTdangerItem DTO
	 */
	public Collection findByConditions (
		String conditions, int pageNo, int rowsPerPage
	) throws Exception {
		// Uses the same column order as findByPrimaryKey, so the read indexes in the loop match
		// both.
		StringBuffer strSQL = new StringBuffer(200);
		strSQL.append("SELECT ");
		strSQL.append("ProposalNo,");
		strSQL.append("RiskCode,");
		strSQL.append("DangerNo,");
		strSQL.append("SerialNo,");
		strSQL.append("KindFlag,");
		strSQL.append("ItemCode,");
		strSQL.append("ItemDetailName,");
		strSQL.append("KindCode,");
		strSQL.append("KindName,");
		strSQL.append("PostCode,");
		strSQL.append("AddressName,");
		strSQL.append("Currency,");
		strSQL.append("Amount,");
		strSQL.append("Premium,");
		strSQL.append("CalculateFlag,");
		strSQL.append("Flag, ");
		strSQL.append("dangerkindshare,");
		strSQL.append("noTaxPremium,");
		strSQL.append("taxflag,");
		strSQL.append("vatTaxRate,");
		strSQL.append("taxFee "); 
		strSQL.append("FROM PrpTdangerItem WHERE ");
		// Appended verbatim after WHERE with no bound parameters. The caller supplies a complete
		// SQL condition, which may also carry trailing clauses.
		strSQL.append(conditions);
		
		if (logger.isDebugEnabled()) {
			logger.debug(strSQL.toString());
		}
		
		// Runs as a plain statement rather than a prepared one, because the condition text is
		// already in the SQL.
		ResultSet rsSet = dbManager.executeQuery(strSQL.toString());
		int count = 0;

		// Skips earlier pages. For example, pageNo 3 with rowsPerPage 10 moves past 20 rows, so
		// the loop starts at row 21. Pages 0 and 1 start at the beginning.
		if (pageNo > 1) {
			dbManager.locate(rsSet, (pageNo - 1)*rowsPerPage);
		}

		// rowsPerPage is only the initial capacity. A negative value makes the ArrayList
		// constructor throw.
		Collection coll = new ArrayList(rowsPerPage);
		PrpTdangerItemDto aDto = null;
		
		while (rsSet.next()) {
			count++;		
			// Paging applies only when pageNo is above 0. With pageNo 2 and rowsPerPage 10, the
			// 11th row read sets count to 11 and stops the loop. With pageNo 0, every remaining
			// row is returned.
			if ( pageNo > 0 && count > rowsPerPage) break;
			aDto = new PrpTdangerItemDto();

			aDto.setProposalNo(dbManager.getString(rsSet,1));
			aDto.setRiskCode(dbManager.getString(rsSet,2));
			aDto.setDangerNo(dbManager.getInt(rsSet,3));
			aDto.setSerialNo(dbManager.getInt(rsSet,4));
			aDto.setKindFlag(dbManager.getString(rsSet,5));
			aDto.setItemCode(dbManager.getString(rsSet,6));
			aDto.setItemDetailName(dbManager.getString(rsSet,7));
			aDto.setKindCode(dbManager.getString(rsSet,8));
			aDto.setKindName(dbManager.getString(rsSet,9));
			aDto.setPostCode(dbManager.getString(rsSet,10));
			aDto.setAddressName(dbManager.getString(rsSet,11));
			aDto.setCurrency(dbManager.getString(rsSet,12));
			aDto.setAmount(dbManager.getDouble(rsSet,13));
			aDto.setPremium(dbManager.getDouble(rsSet,14));
			aDto.setCalculateFlag(dbManager.getString(rsSet,15));
			aDto.setFlag(dbManager.getString(rsSet,16));
			aDto.setDangerKindShare(dbManager.getDouble(rsSet,17));
			aDto.setNoTaxPremium(dbManager.getDouble(rsSet,18));
			aDto.setTaxFlag(dbManager.getString(rsSet,19));
			aDto.setVatTaxRate(dbManager.getDouble(rsSet,20));
			aDto.setTaxFee(dbManager.getDouble(rsSet,21));
			

			coll.add(aDto);
		}// end of while
		// The result set is closed on normal exit. The collection holds new DTOs that do not
		// depend on it.
		rsSet.close();
		return coll;
	}
	
	/**
	 * Get specific data from database by conditions list, and return the collection of
	 * all the correspond data.
	 * @param 
	 *        conditions -- the conditions string of the select sql 
	 * @return 
	 *        Collection -- a collection of PrpTdangerItemDto DTO
	 */	
	
	public Collection findByConditions (
		String conditions
	) throws Exception {
		// Passing pageNo 0 turns off both the locate step and the row cap, so every matching row
		// is returned.
		return findByConditions(conditions, 0, 0);
	}
	
	/**
	 * Delete data from database by conditions list, and return the number of
	 * all the correspond data.
	 * @param 
	 *        conditions -- the conditions string of the delete sql 
	 * @return 
	 *        int -- the number of the delete data
	 */
	public int deleteByConditions (
		String conditions
	) throws Exception {
		// The condition is appended verbatim, as in findByConditions. It can match and delete many
		// rows.
		StringBuffer strSQL = new StringBuffer(100);
		strSQL.append("DELETE FROM PrpTdangerItem WHERE ");
		strSQL.append(conditions);
		
		if (logger.isDebugEnabled()) {
			logger.debug(strSQL.toString());
		}
	
		// Returns the number of rows the database reports as affected. It is 0 when nothing
		// matches.
		int count = dbManager.executeUpdate(strSQL.toString());
		
		return count;
	}
	
	/**
	 * Get the record number of the sql query.
	 * @param 
	 *        conditions -- the conditions string of the select sql 
	 * @return 
	 *        int -- the number of the select data
	 */
	public int getCount (
		String conditions
	) throws Exception {
		// The -1 is overwritten by the query result unless the query throws first.
		int count = -1;
		
		StringBuffer strSQL = new StringBuffer(100);
		strSQL.append("SELECT count(*) FROM PrpTdangerItem WHERE ");
		strSQL.append(conditions);
		
		if (logger.isDebugEnabled()) {
			logger.debug(strSQL.toString());
		}
		
		ResultSet rsSet = dbManager.executeQuery(strSQL.toString());
		// A count(*) query always yields exactly one row, so next() is called once without
		// checking its result.
		rsSet.next();
		count = dbManager.getInt(rsSet,1);
		rsSet.close();
		
		return count;
	}

}
