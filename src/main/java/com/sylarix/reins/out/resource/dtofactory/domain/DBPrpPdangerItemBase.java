/*
 * Maps rows of the PrpPdangerItem table to and from PrpPdangerItemDto objects through a DBManager
 * supplied by the caller. Rows are keyed by EndorseNo, DangerNo and SerialNo. The insert, update,
 * delete and findByPrimaryKey methods bind those values as statement parameters. The
 * findByConditions, deleteByConditions and getCount methods instead splice a caller-written
 * predicate directly after WHERE. Every parameterized method uses the shared dbManager in the same
 * order: prepareStatement first, then the numbered set calls, then one execute call, so the bound
 * statement belongs to whichever method prepared it last. Result columns are read by position, so
 * the 25-column list is repeated in the same order in every statement.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.PrpPdangerItemDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Holds no row state of its own; every method builds its SQL afresh and works only through
 * dbManager, which this class never opens, commits or closes, so transactions and connection
 * lifetime stay with the caller.
 */
public class DBPrpPdangerItemBase {

	/**
	 * Protected so subclasses can issue their own statements on the same manager; it is set once
	 * by the constructor.
	 */
	protected DBManager dbManager = null;

	private static Logger logger = Logger
			.getLogger(DBPrpPdangerItemBase.class);

	/**
	 * Stores the caller's manager without checking it; a null here only shows up as a
	 * NullPointerException when the first statement is prepared.
	 */
	public DBPrpPdangerItemBase(DBManager aDBManager) {
		dbManager = aDBManager;
	}

	/**
	 * Writes one row with all 25 columns. The column list, the 25 placeholders and the index of
	 * each set call must stay in the same order: index 1 is EndorseNo and index 25 is taxFee, so
	 * adding a column means extending all three in step.
	 */
	public void insert(PrpPdangerItemDto aPrpPdangerItemDto) throws Exception {

		StringBuffer sbSql = new StringBuffer(200);

		sbSql.append("INSERT INTO PrpPdangerItem (");
		sbSql.append("EndorseNo,");
		sbSql.append("RiskCode,");
		sbSql.append("DangerNo,");
		sbSql.append("SerialNo,");
		sbSql.append("KindFlag,");
		sbSql.append("ItemCode,");
		sbSql.append("ItemDetailName,");
		sbSql.append("KindCode,");
		sbSql.append("KindName,");
		sbSql.append("PostCode,");
		sbSql.append("AddressName,");
		sbSql.append("Currency,");
		sbSql.append("Amount,");
		sbSql.append("Premium,");
		sbSql.append("ChgAmount,");
		sbSql.append("ChgPremium,");
		sbSql.append("CalculateFlag,");
		sbSql.append("Flag, ");
		sbSql.append("dangerkindshare,");
		sbSql.append("noTaxPremium,");
		sbSql.append("taxflag,");
		sbSql.append("vatTaxRate,");
		sbSql.append("chgnotaxpremium,");
		sbSql.append("chgtaxfee,");
		sbSql.append("taxFee ");
		sbSql.append(") ");

		// Builds a readable copy of the statement with values inlined, strings in single quotes
		// and numbers bare, for the log only; the SQL actually sent still uses placeholders. The
		// whole block is skipped unless debug is enabled, so the extra string building costs
		// nothing otherwise, and the buffer is sized at four times the column list to leave room
		// for the values.
		if (DBPrpPdangerItemBase.logger.isDebugEnabled()) {
			StringBuffer sbDebugSql = new StringBuffer(sbSql.length() * 4);
			sbDebugSql.append(sbSql.toString());
			sbDebugSql.append("VALUES(");
			sbDebugSql.append("'").append(aPrpPdangerItemDto.getEndorseNo())
					.append("',");
			sbDebugSql.append("'").append(aPrpPdangerItemDto.getRiskCode())
					.append("',");
			sbDebugSql.append("").append(aPrpPdangerItemDto.getDangerNo())
					.append(",");
			sbDebugSql.append("").append(aPrpPdangerItemDto.getSerialNo())
					.append(",");
			sbDebugSql.append("'").append(aPrpPdangerItemDto.getKindFlag())
					.append("',");
			sbDebugSql.append("'").append(aPrpPdangerItemDto.getItemCode())
					.append("',");
			sbDebugSql.append("'")
					.append(aPrpPdangerItemDto.getItemDetailName())
					.append("',");
			sbDebugSql.append("'").append(aPrpPdangerItemDto.getKindCode())
					.append("',");
			sbDebugSql.append("'").append(aPrpPdangerItemDto.getKindName())
					.append("',");
			sbDebugSql.append("'").append(aPrpPdangerItemDto.getPostCode())
					.append("',");
			sbDebugSql.append("'").append(aPrpPdangerItemDto.getAddressName())
					.append("',");
			sbDebugSql.append("'").append(aPrpPdangerItemDto.getCurrency())
					.append("',");
			sbDebugSql.append("").append(aPrpPdangerItemDto.getAmount())
					.append(",");
			sbDebugSql.append("").append(aPrpPdangerItemDto.getPremium())
					.append(",");
			sbDebugSql.append("").append(aPrpPdangerItemDto.getChgAmount())
					.append(",");
			sbDebugSql.append("").append(aPrpPdangerItemDto.getChgPremium())
					.append(",");
			sbDebugSql.append("'")
					.append(aPrpPdangerItemDto.getCalculateFlag()).append("',");
			sbDebugSql.append("'").append(aPrpPdangerItemDto.getFlag())
					.append("',");
			sbDebugSql.append("'")
					.append(aPrpPdangerItemDto.getDangerkindshare())
					.append("',");
			sbDebugSql.append("")
					.append(aPrpPdangerItemDto.getNoTaxPremium()).append(",");
			sbDebugSql.append("'").append(aPrpPdangerItemDto.getTaxFlag())
					.append("',");
			sbDebugSql.append("")
					.append(aPrpPdangerItemDto.getVatTaxRate()).append(",");
			sbDebugSql.append("").append(aPrpPdangerItemDto.getTaxFee())
					.append(" )");
			DBPrpPdangerItemBase.logger.debug(sbDebugSql.toString());
		}

		// Placeholders are appended only after the debug copy was taken from sbSql, so the logged
		// insert shows values rather than question marks.
		sbSql.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");

		// Preparing replaces whatever statement dbManager held before; the set calls that follow
		// bind to this one.
		dbManager.prepareStatement(sbSql.toString());
		dbManager.setString(1, aPrpPdangerItemDto.getEndorseNo());
		dbManager.setString(2, aPrpPdangerItemDto.getRiskCode());
		// DangerNo and SerialNo go through setInt and the amount, premium, share, rate and fee
		// columns through setDouble, matching the DTO getter types.
		dbManager.setInt(3, aPrpPdangerItemDto.getDangerNo());
		dbManager.setInt(4, aPrpPdangerItemDto.getSerialNo());
		dbManager.setString(5, aPrpPdangerItemDto.getKindFlag());
		dbManager.setString(6, aPrpPdangerItemDto.getItemCode());
		dbManager.setString(7, aPrpPdangerItemDto.getItemDetailName());
		dbManager.setString(8, aPrpPdangerItemDto.getKindCode());
		dbManager.setString(9, aPrpPdangerItemDto.getKindName());
		dbManager.setString(10, aPrpPdangerItemDto.getPostCode());
		dbManager.setString(11, aPrpPdangerItemDto.getAddressName());
		dbManager.setString(12, aPrpPdangerItemDto.getCurrency());
		dbManager.setDouble(13, aPrpPdangerItemDto.getAmount());
		dbManager.setDouble(14, aPrpPdangerItemDto.getPremium());
		dbManager.setDouble(15, aPrpPdangerItemDto.getChgAmount());
		dbManager.setDouble(16, aPrpPdangerItemDto.getChgPremium());
		dbManager.setString(17, aPrpPdangerItemDto.getCalculateFlag());
		dbManager.setString(18, aPrpPdangerItemDto.getFlag());
		dbManager.setDouble(19, aPrpPdangerItemDto.getDangerkindshare());
		dbManager.setDouble(20, aPrpPdangerItemDto.getNoTaxPremium());
		dbManager.setString(21, aPrpPdangerItemDto.getTaxFlag());
		dbManager.setDouble(22, aPrpPdangerItemDto.getVatTaxRate());
		dbManager.setDouble(23, aPrpPdangerItemDto.getChgNoTaxPremium());
		dbManager.setDouble(24, aPrpPdangerItemDto.getChgTaxFee());
		dbManager.setDouble(25, aPrpPdangerItemDto.getTaxFee());
		
		
		// Runs the single insert; nothing here catches a failure, so any exception from dbManager
		// propagates through the declared throws Exception.
		dbManager.executePreparedUpdate();
	}

	/**
	 * Inserts every DTO in collData through one prepared statement executed as a single batch.
	 * Unlike insert, the debug log shows only the placeholder SQL, since no single set of values
	 * applies. Each element must be a PrpPdangerItemDto, or the cast throws ClassCastException
	 * part-way through, after earlier rows were queued but before the batch runs.
	 */
	public void insertAll(Collection collData) throws Exception {
		StringBuffer sbSql = new StringBuffer(200);

		sbSql.append("INSERT INTO PrpPdangerItem (");
		sbSql.append("EndorseNo,");
		sbSql.append("RiskCode,");
		sbSql.append("DangerNo,");
		sbSql.append("SerialNo,");
		sbSql.append("KindFlag,");
		sbSql.append("ItemCode,");
		sbSql.append("ItemDetailName,");
		sbSql.append("KindCode,");
		sbSql.append("KindName,");
		sbSql.append("PostCode,");
		sbSql.append("AddressName,");
		sbSql.append("Currency,");
		sbSql.append("Amount,");
		sbSql.append("Premium,");
		sbSql.append("ChgAmount,");
		sbSql.append("ChgPremium,");
		sbSql.append("CalculateFlag,");
		sbSql.append("Flag,");
		sbSql.append("dangerkindshare,");
		sbSql.append("noTaxPremium,");
		sbSql.append("taxflag,");
		sbSql.append("vatTaxRate,");
		sbSql.append("chgnotaxpremium,");
		sbSql.append("chgtaxfee,");
		sbSql.append("taxFee");
		sbSql.append(") ");

		sbSql.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");

		if (DBPrpPdangerItemBase.logger.isDebugEnabled()) {
			DBPrpPdangerItemBase.logger.debug(sbSql.toString());
		}

		// Prepared once outside the loop; each iteration rebinds all 25 parameters, overwriting
		// the previous row's values, before addBatch queues them.
		dbManager.prepareStatement(sbSql.toString());

		Iterator iterator = collData.iterator();
		PrpPdangerItemDto aPrpPdangerItemDto = null;
		while (iterator.hasNext()) {
			aPrpPdangerItemDto = (PrpPdangerItemDto) iterator.next();
			dbManager.setString(1, aPrpPdangerItemDto.getEndorseNo());
			dbManager.setString(2, aPrpPdangerItemDto.getRiskCode());
			dbManager.setInt(3, aPrpPdangerItemDto.getDangerNo());
			dbManager.setInt(4, aPrpPdangerItemDto.getSerialNo());
			dbManager.setString(5, aPrpPdangerItemDto.getKindFlag());
			dbManager.setString(6, aPrpPdangerItemDto.getItemCode());
			dbManager.setString(7, aPrpPdangerItemDto.getItemDetailName());
			dbManager.setString(8, aPrpPdangerItemDto.getKindCode());
			dbManager.setString(9, aPrpPdangerItemDto.getKindName());
			dbManager.setString(10, aPrpPdangerItemDto.getPostCode());
			dbManager.setString(11, aPrpPdangerItemDto.getAddressName());
			dbManager.setString(12, aPrpPdangerItemDto.getCurrency());
			dbManager.setDouble(13, aPrpPdangerItemDto.getAmount());
			dbManager.setDouble(14, aPrpPdangerItemDto.getPremium());
			dbManager.setDouble(15, aPrpPdangerItemDto.getChgAmount());
			dbManager.setDouble(16, aPrpPdangerItemDto.getChgPremium());
			dbManager.setString(17, aPrpPdangerItemDto.getCalculateFlag());
			dbManager.setString(18, aPrpPdangerItemDto.getFlag());
			dbManager.setDouble(19, aPrpPdangerItemDto.getDangerkindshare());
			dbManager.setDouble(20, aPrpPdangerItemDto.getNoTaxPremium());
			dbManager.setString(21, aPrpPdangerItemDto.getTaxFlag());
			dbManager.setDouble(22, aPrpPdangerItemDto.getVatTaxRate());
			dbManager.setDouble(23, aPrpPdangerItemDto.getChgNoTaxPremium());
			dbManager.setDouble(24, aPrpPdangerItemDto.getChgTaxFee());
			dbManager.setDouble(25, aPrpPdangerItemDto.getTaxFee());
			// Queues the current bindings; nothing reaches the table until
			// executePreparedUpdateBatch below.
			dbManager.addBatch();

		}
		// Sends all queued rows in one call; for a collection of three DTOs that is three addBatch
		// calls and one execution.
		dbManager.executePreparedUpdateBatch();
	}

	/**
	 * Removes the row matching the three key columns; unlike deleteByConditions it returns
	 * nothing, so the caller cannot tell whether a row matched. Key values are bound in the order
	 * EndorseNo, DangerNo, SerialNo, matching the WHERE clause.
	 */
	public void delete(String aEndorseNo, int aDangerNo, int aSerialNo)
			throws Exception {

		StringBuffer sbSql = new StringBuffer(100);
		sbSql.append("DELETE FROM PrpPdangerItem ");

		// The logged WHERE clause mirrors the bound one with literal values, for example
		// EndorseNo='E1' AND DangerNo=2 AND SerialNo=3.
		if (DBPrpPdangerItemBase.logger.isDebugEnabled()) {
			StringBuffer sbDebugSql = new StringBuffer(sbSql.length() * 4);
			sbDebugSql.append(sbSql.toString());
			sbDebugSql.append("WHERE ");
			sbDebugSql.append("EndorseNo=").append("'").append(aEndorseNo)
					.append("'").append(" AND ");
			sbDebugSql.append("DangerNo=").append("").append(aDangerNo)
					.append("").append(" AND ");
			sbDebugSql.append("SerialNo=").append("").append(aSerialNo)
					.append("");
			DBPrpPdangerItemBase.logger.debug(sbDebugSql.toString());
		}

		sbSql.append("WHERE ");
		sbSql.append("EndorseNo = ? And ");
		sbSql.append("DangerNo = ? And ");
		sbSql.append("SerialNo = ?");

		dbManager.prepareStatement(sbSql.toString());
		dbManager.setString(1, aEndorseNo);
		dbManager.setInt(2, aDangerNo);
		dbManager.setInt(3, aSerialNo);
		dbManager.executePreparedUpdate();
	}

	/**
	 * Rewrites every non-key column of the row identified by the DTO's EndorseNo, DangerNo and
	 * SerialNo; the key columns themselves are never changed, so moving a row to a new key takes
	 * delete plus insert. Parameters 1 to 22 follow the SET list and 23 to 25 the WHERE list, so
	 * the key values are bound last even though they come first in the DTO.
	 */
	public void update(PrpPdangerItemDto aPrpPdangerItemDto) throws Exception {
		StringBuffer sbSql = new StringBuffer(200);

		sbSql.append("UPDATE PrpPdangerItem SET ");
		sbSql.append("RiskCode = ?, ");
		sbSql.append("KindFlag = ?, ");
		sbSql.append("ItemCode = ?, ");
		sbSql.append("ItemDetailName = ?, ");
		sbSql.append("KindCode = ?, ");
		sbSql.append("KindName = ?, ");
		sbSql.append("PostCode = ?, ");
		sbSql.append("AddressName = ?, ");
		sbSql.append("Currency = ?, ");
		sbSql.append("Amount = ?, ");
		sbSql.append("Premium = ?, ");
		sbSql.append("ChgAmount = ?, ");
		sbSql.append("ChgPremium = ?, ");
		sbSql.append("CalculateFlag = ?, ");
		sbSql.append("Flag = ?, ");
		sbSql.append("dangerkindshare = ?,");
		sbSql.append("noTaxPremium  = ?,");
		sbSql.append("taxflag  = ?,");
		sbSql.append("vatTaxRate  = ?,");
		sbSql.append("chgnotaxpremium  = ?,");
		sbSql.append("chgtaxfee  = ?,");
		sbSql.append("taxFee  = ? ");

		// Only the WHERE part is logged with values; the SET part appears with its placeholders.
		if (DBPrpPdangerItemBase.logger.isDebugEnabled()) {
			StringBuffer sbDebugSql = new StringBuffer(sbSql.length() * 4);
			sbDebugSql.append(sbSql.toString());
			sbDebugSql.append("WHERE ");
			sbDebugSql.append("EndorseNo=").append("'")
					.append(aPrpPdangerItemDto.getEndorseNo()).append("'")
					.append(" AND ");
			sbDebugSql.append("DangerNo=").append("")
					.append(aPrpPdangerItemDto.getDangerNo()).append("")
					.append(" AND ");
			sbDebugSql.append("SerialNo=").append("")
					.append(aPrpPdangerItemDto.getSerialNo()).append("");
			DBPrpPdangerItemBase.logger.debug(sbDebugSql.toString());
		}

		sbSql.append("WHERE ");
		sbSql.append("EndorseNo = ? And ");
		sbSql.append("DangerNo = ? And ");
		sbSql.append("SerialNo = ?");

		dbManager.prepareStatement(sbSql.toString());
		dbManager.setString(1, aPrpPdangerItemDto.getRiskCode());
		dbManager.setString(2, aPrpPdangerItemDto.getKindFlag());
		dbManager.setString(3, aPrpPdangerItemDto.getItemCode());
		dbManager.setString(4, aPrpPdangerItemDto.getItemDetailName());
		dbManager.setString(5, aPrpPdangerItemDto.getKindCode());
		dbManager.setString(6, aPrpPdangerItemDto.getKindName());
		dbManager.setString(7, aPrpPdangerItemDto.getPostCode());
		dbManager.setString(8, aPrpPdangerItemDto.getAddressName());
		dbManager.setString(9, aPrpPdangerItemDto.getCurrency());
		dbManager.setDouble(10, aPrpPdangerItemDto.getAmount());
		dbManager.setDouble(11, aPrpPdangerItemDto.getPremium());
		dbManager.setDouble(12, aPrpPdangerItemDto.getChgAmount());
		dbManager.setDouble(13, aPrpPdangerItemDto.getChgPremium());
		dbManager.setString(14, aPrpPdangerItemDto.getCalculateFlag());
		dbManager.setString(15, aPrpPdangerItemDto.getFlag());
		dbManager.setDouble(16, aPrpPdangerItemDto.getDangerkindshare());
		dbManager.setDouble(17, aPrpPdangerItemDto.getNoTaxPremium());
		dbManager.setString(18, aPrpPdangerItemDto.getTaxFlag());
		dbManager.setDouble(19, aPrpPdangerItemDto.getVatTaxRate());
		dbManager.setDouble(20, aPrpPdangerItemDto.getChgNoTaxPremium());
		dbManager.setDouble(21, aPrpPdangerItemDto.getChgTaxFee());
		dbManager.setDouble(22, aPrpPdangerItemDto.getTaxFee());
		
		// Key bindings must come after all 22 SET bindings because the WHERE placeholders are the
		// last three in the statement text; binding them earlier would write key values into data
		// columns.
		dbManager.setString(23, aPrpPdangerItemDto.getEndorseNo());
		dbManager.setInt(24, aPrpPdangerItemDto.getDangerNo());
		dbManager.setInt(25, aPrpPdangerItemDto.getSerialNo());
		dbManager.executePreparedUpdate();
	}

	/**
	 * Returns the DTO for the row with the given key, or null when no row matches; in that case an
	 * info message is logged instead of throwing. Only the first row of the result is read.
	 */
	public PrpPdangerItemDto findByPrimaryKey(String aEndorseNo, int aDangerNo,
			int aSerialNo) throws Exception {
		StringBuffer sbSql = new StringBuffer(200);

		sbSql.append("SELECT ");
		sbSql.append("EndorseNo,");
		sbSql.append("RiskCode,");
		sbSql.append("DangerNo,");
		sbSql.append("SerialNo,");
		sbSql.append("KindFlag,");
		sbSql.append("ItemCode,");
		sbSql.append("ItemDetailName,");
		sbSql.append("KindCode,");
		sbSql.append("KindName,");
		sbSql.append("PostCode,");
		sbSql.append("AddressName,");
		sbSql.append("Currency,");
		sbSql.append("Amount,");
		sbSql.append("Premium,");
		sbSql.append("ChgAmount,");
		sbSql.append("ChgPremium,");
		sbSql.append("CalculateFlag,");
		sbSql.append("Flag, ");
		sbSql.append("dangerkindshare,");
		sbSql.append("noTaxPremium,");
		sbSql.append("taxflag,");
		sbSql.append("vatTaxRate,");
		sbSql.append("chgnotaxpremium,");
		sbSql.append("chgtaxfee,");
		sbSql.append("taxFee ");
		sbSql.append("FROM PrpPdangerItem ");

		if (DBPrpPdangerItemBase.logger.isDebugEnabled()) {
			StringBuffer sbDebugSql = new StringBuffer(sbSql.length() * 4);
			sbDebugSql.append(sbSql.toString());
			sbDebugSql.append("WHERE ");
			sbDebugSql.append("EndorseNo=").append("'").append(aEndorseNo)
					.append("'").append(" AND ");
			sbDebugSql.append("DangerNo=").append("").append(aDangerNo)
					.append("").append(" AND ");
			sbDebugSql.append("SerialNo=").append("").append(aSerialNo)
					.append("");
			DBPrpPdangerItemBase.logger.debug(sbDebugSql.toString());
		}

		sbSql.append("WHERE ");
		sbSql.append("EndorseNo = ? And ");
		sbSql.append("DangerNo = ? And ");
		sbSql.append("SerialNo = ?");

		dbManager.prepareStatement(sbSql.toString());
		dbManager.setString(1, aEndorseNo);
		dbManager.setInt(2, aDangerNo);
		dbManager.setInt(3, aSerialNo);
		// Columns are read back by position 1 to 25, so the SELECT list above and the get calls
		// below must keep the same order as the column list in insert.
		ResultSet rs = dbManager.executePreparedQuery();

		PrpPdangerItemDto aPrpPdangerItemDto = null;

		if (rs.next()) {
			aPrpPdangerItemDto = new PrpPdangerItemDto();
			aPrpPdangerItemDto.setEndorseNo(dbManager.getString(rs, 1));
			aPrpPdangerItemDto.setRiskCode(dbManager.getString(rs, 2));
			aPrpPdangerItemDto.setDangerNo(dbManager.getInt(rs, 3));
			aPrpPdangerItemDto.setSerialNo(dbManager.getInt(rs, 4));
			aPrpPdangerItemDto.setKindFlag(dbManager.getString(rs, 5));
			aPrpPdangerItemDto.setItemCode(dbManager.getString(rs, 6));
			aPrpPdangerItemDto.setItemDetailName(dbManager.getString(rs, 7));
			aPrpPdangerItemDto.setKindCode(dbManager.getString(rs, 8));
			aPrpPdangerItemDto.setKindName(dbManager.getString(rs, 9));
			aPrpPdangerItemDto.setPostCode(dbManager.getString(rs, 10));
			aPrpPdangerItemDto.setAddressName(dbManager.getString(rs, 11));
			aPrpPdangerItemDto.setCurrency(dbManager.getString(rs, 12));
			aPrpPdangerItemDto.setAmount(dbManager.getDouble(rs, 13));
			aPrpPdangerItemDto.setPremium(dbManager.getDouble(rs, 14));
			aPrpPdangerItemDto.setChgAmount(dbManager.getDouble(rs, 15));
			aPrpPdangerItemDto.setChgPremium(dbManager.getDouble(rs, 16));
			aPrpPdangerItemDto.setCalculateFlag(dbManager.getString(rs, 17));
			aPrpPdangerItemDto.setFlag(dbManager.getString(rs, 18));
			aPrpPdangerItemDto.setDangerkindshare(dbManager.getDouble(rs, 19));
			aPrpPdangerItemDto.setNoTaxPremium(dbManager.getDouble(rs, 20));
			aPrpPdangerItemDto.setTaxFlag(dbManager.getString(rs, 21));
			aPrpPdangerItemDto.setVatTaxRate(dbManager.getDouble(rs, 22));
			aPrpPdangerItemDto.setChgNoTaxPremium(dbManager.getDouble(rs, 23));
			aPrpPdangerItemDto.setChgTaxFee(dbManager.getDouble(rs, 24));
			aPrpPdangerItemDto.setTaxFee(dbManager.getDouble(rs, 25));

		} else {
			DBPrpPdangerItemBase.logger
					.info("DBPrpPdangerItemBase.findByPrimaryKey() failure!");
		}
		// Closed before returning because the caller receives only the DTO, never the ResultSet.
		rs.close();
		return aPrpPdangerItemDto;
	}

	/**
	 * Returns one page of rows matching conditions, which is appended verbatim after WHERE, so it
	 * must be a complete predicate such as EndorseNo = 'E1', with any quoting done by the caller.
	 * A pageNo of 0 or less means no paging, and every matching row is returned. For pageNo 3 and
	 * rowsPerPage 20, locate is given 20 × 2 = 40, the loop keeps the next 20 rows, and reading a
	 * 21st row sets index to 21 and stops.
	 */
	public Collection findByConditions(String conditions, int pageNo,
			int rowsPerPage) throws Exception {
		StringBuffer sbSql = new StringBuffer(200);
		sbSql.append("SELECT ");
		sbSql.append("EndorseNo,");
		sbSql.append("RiskCode,");
		sbSql.append("DangerNo,");
		sbSql.append("SerialNo,");
		sbSql.append("KindFlag,");
		sbSql.append("ItemCode,");
		sbSql.append("ItemDetailName,");
		sbSql.append("KindCode,");
		sbSql.append("KindName,");
		sbSql.append("PostCode,");
		sbSql.append("AddressName,");
		sbSql.append("Currency,");
		sbSql.append("Amount,");
		sbSql.append("Premium,");
		sbSql.append("ChgAmount,");
		sbSql.append("ChgPremium,");
		sbSql.append("CalculateFlag,");
		sbSql.append("Flag, ");
		sbSql.append("dangerkindshare,");
		sbSql.append("noTaxPremium,");
		sbSql.append("taxflag,");
		sbSql.append("vatTaxRate,");
		sbSql.append("chgnotaxpremium,");
		sbSql.append("chgtaxfee,");
		sbSql.append("taxFee ");
		sbSql.append("FROM PrpPdangerItem WHERE ");
		sbSql.append(conditions);

		if (DBPrpPdangerItemBase.logger.isDebugEnabled()) {
			DBPrpPdangerItemBase.logger.debug(sbSql.toString());
		}

		// Uses plain executeQuery rather than a prepared statement because the predicate text
		// arrives with its values already embedded.
		ResultSet rs = dbManager.executeQuery(sbSql.toString());
		int index = 0;

		// Page 1 and unpaged calls start at the first row, so locate is only called when earlier
		// pages must be passed over.
		if (pageNo > 1) {
			dbManager.locate(rs, rowsPerPage * (pageNo - 1));
		}

		// The argument is only an initial capacity; with rowsPerPage 0 the list still grows as
		// rows are added.
		Collection collData = new ArrayList(rowsPerPage);
		PrpPdangerItemDto aPrpPdangerItemDto = null;

		while (rs.next()) {
			index++;
			// index is incremented before the test, so exactly rowsPerPage rows are kept; the
			// limit is bypassed when pageNo is 0, which is how the one-argument overload gets all
			// rows.
			if (pageNo > 0 && index > rowsPerPage) {
				break;
			}
			aPrpPdangerItemDto = new PrpPdangerItemDto();
			aPrpPdangerItemDto.setEndorseNo(dbManager.getString(rs, 1));
			aPrpPdangerItemDto.setRiskCode(dbManager.getString(rs, 2));
			aPrpPdangerItemDto.setDangerNo(dbManager.getInt(rs, 3));
			aPrpPdangerItemDto.setSerialNo(dbManager.getInt(rs, 4));
			aPrpPdangerItemDto.setKindFlag(dbManager.getString(rs, 5));
			aPrpPdangerItemDto.setItemCode(dbManager.getString(rs, 6));
			aPrpPdangerItemDto.setItemDetailName(dbManager.getString(rs, 7));
			aPrpPdangerItemDto.setKindCode(dbManager.getString(rs, 8));
			aPrpPdangerItemDto.setKindName(dbManager.getString(rs, 9));
			aPrpPdangerItemDto.setPostCode(dbManager.getString(rs, 10));
			aPrpPdangerItemDto.setAddressName(dbManager.getString(rs, 11));
			aPrpPdangerItemDto.setCurrency(dbManager.getString(rs, 12));
			aPrpPdangerItemDto.setAmount(dbManager.getDouble(rs, 13));
			aPrpPdangerItemDto.setPremium(dbManager.getDouble(rs, 14));
			aPrpPdangerItemDto.setChgAmount(dbManager.getDouble(rs, 15));
			aPrpPdangerItemDto.setChgPremium(dbManager.getDouble(rs, 16));
			aPrpPdangerItemDto.setCalculateFlag(dbManager.getString(rs, 17));
			aPrpPdangerItemDto.setFlag(dbManager.getString(rs, 18));
			aPrpPdangerItemDto.setDangerkindshare(dbManager.getDouble(rs, 19));
			aPrpPdangerItemDto.setNoTaxPremium(dbManager.getDouble(rs, 20));
			aPrpPdangerItemDto.setTaxFlag(dbManager.getString(rs, 21));
			aPrpPdangerItemDto.setVatTaxRate(dbManager.getDouble(rs, 22));
			aPrpPdangerItemDto.setChgNoTaxPremium(dbManager.getDouble(rs, 23));
			aPrpPdangerItemDto.setChgTaxFee(dbManager.getDouble(rs, 24));
			aPrpPdangerItemDto.setTaxFee(dbManager.getDouble(rs, 25));
			// Each row gets its own new DTO, so entries in the returned list are independent
			// objects.
			collData.add(aPrpPdangerItemDto);

		}
		rs.close();
		return collData;
	}

	/**
	 * Unpaged form: passing 0 for both page arguments skips locate and disables the row limit.
	 */
	public Collection findByConditions(String sConditions) throws Exception {
		return findByConditions(sConditions, 0, 0);
	}

	/**
	 * Deletes every row the predicate matches and returns the count reported by
	 * dbManager.executeUpdate. The predicate is required; an empty string leaves the statement
	 * ending in WHERE.
	 */
	public int deleteByConditions(String sConditions) throws Exception {
		StringBuffer sbSql = new StringBuffer(100);
		sbSql.append("DELETE FROM PrpPdangerItem WHERE ");
		sbSql.append(sConditions);

		if (DBPrpPdangerItemBase.logger.isDebugEnabled()) {
			DBPrpPdangerItemBase.logger.debug(sbSql.toString());
		}

		int count = dbManager.executeUpdate(sbSql.toString());
		return count;
	}

	/**
	 * Counts rows matching the predicate. Without a GROUP BY in the conditions, count(*) yields
	 * exactly one row, so the single rs.next() positions on it and the initial -1 is replaced by
	 * that value.
	 */
	public int getCount(String aConditions) throws Exception {
		int iCount = -1;

		StringBuffer sbSql = new StringBuffer(100);
		sbSql.append("SELECT count(*) FROM PrpPdangerItem WHERE ");
		sbSql.append(aConditions);

		if (DBPrpPdangerItemBase.logger.isDebugEnabled()) {
			DBPrpPdangerItemBase.logger.debug(sbSql.toString());
		}

		ResultSet rs = dbManager.executeQuery(sbSql.toString());
		rs.next();
		iCount = dbManager.getInt(rs, 1);
		rs.close();
		return iCount;

	}

}
