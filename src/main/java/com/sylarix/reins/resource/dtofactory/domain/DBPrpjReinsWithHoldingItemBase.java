/*
 * Maps rows of table PrpjReinsWithHoldingItem to and from PrpjReinsWithHoldingItemDto objects
 * through one shared DBManager. Inserts, updates and key-based deletes and lookups build SQL with
 * ? placeholders and bind DTO fields or key arguments by position. The condition-based methods
 * splice a caller-written WHERE fragment into the SQL text instead. A row is addressed by eight
 * columns: reinsaccno, accNo, payAccNo, payNo, itemNo, riskCode, businessType1 and policyType.
 * When debug logging is on, most methods also log a readable copy of the statement with values
 * written inline; that copy is only logged, never executed.
 */
package com.sylarix.reins.resource.dtofactory.domain;

import com.sylarix.reins.dto.domain.PrpjReinsWithHoldingItemDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Gives insert, batch insert, update, delete, key lookup, paged search and count operations on one
 * table, each of which talks to the database only through dbManager.
 */
public class DBPrpjReinsWithHoldingItemBase {
	/**
	 * Every method prepares its statement on this one manager and then binds values without naming
	 * the statement, so the binds go to whatever the manager last prepared. A method's prepare,
	 * binds and execute must therefore not be interleaved with another call on the same manager.
	 * The field is set only by the constructor.
	 */
	protected DBManager dbManager = null;

	private static Logger logger = Logger
			.getLogger(DBPrpjReinsWithHoldingItemBase.class);

	/**
	 * Stores the given manager without checking it; a null manager leads to a NullPointerException
	 * on the first database call.
	 */
	public DBPrpjReinsWithHoldingItemBase(DBManager aDBManager) {
		dbManager = aDBManager;
	}

	/**
	 * Writes one row from the DTO. The column list, the placeholder count and the bind positions
	 * must stay in step: column n in the INSERT list receives bind n.
	 */
	public void insert(PrpjReinsWithHoldingItemDto aPrpjReinsWithHoldingItemDto)
			throws Exception {
		// 200 is only the starting capacity; the buffer grows as the column list is appended.
		StringBuffer strBuffer = new StringBuffer(200);
		strBuffer.append("INSERT INTO PrpjReinsWithHoldingItem (");
		strBuffer.append("reinsaccno,");
		strBuffer.append("accNo,");
		strBuffer.append("payAccNo,");
		strBuffer.append("payNo,");
		strBuffer.append("itemNo,");
		strBuffer.append("itemCode,");
		strBuffer.append("itemName,");
		strBuffer.append("itemRate,");
		strBuffer.append("currency1,");
		strBuffer.append("itemValue,");
		strBuffer.append("itemFlag,");
		strBuffer.append("exchangeRate,");
		strBuffer.append("planFeeCNY,");
		strBuffer.append("flag,");
		strBuffer.append("riskCode,");
		strBuffer.append("businessType1,");
		// The last column has no trailing comma. A new column needs a comma added here, a matching
		// ? on the VALUES line and a new bind at the next free position.
		strBuffer.append("policyType ");
		strBuffer.append(") ");

		// The inline copy is built only when debug is enabled, so normal runs pay only for the
		// check. It shares the column prefix with the real statement but is never prepared.
		if (logger.isDebugEnabled()) {

			StringBuffer debugSQL = new StringBuffer(strBuffer.length() * 4);
			debugSQL.append(strBuffer.toString());
			debugSQL.append("VALUES(");

			// Text columns are wrapped in single quotes in the logged copy. A null getter result
			// appears as the word null between quotes, since append writes null that way.
			debugSQL.append("'").append(aPrpjReinsWithHoldingItemDto.getReinsaccno()).append(
					"',");
			debugSQL.append("'").append(aPrpjReinsWithHoldingItemDto.getAccNo()).append(
					"',");
			debugSQL.append("'").append(
					aPrpjReinsWithHoldingItemDto.getPayAccNo()).append("',");
			// Numeric columns are appended without quotes, so an int payNo of 3 logs as 3 and a
			// double itemRate of 0.5 logs as 0.5.
			debugSQL.append("").append(aPrpjReinsWithHoldingItemDto.getPayNo())
					.append(",");
			debugSQL.append("").append(aPrpjReinsWithHoldingItemDto.getItemNo())
					.append(",");
			debugSQL.append("'").append(aPrpjReinsWithHoldingItemDto.getItemCode()).append(
					"',");
			debugSQL.append("'").append(aPrpjReinsWithHoldingItemDto.getItemName()).append(
					"',");
			debugSQL.append("").append(aPrpjReinsWithHoldingItemDto.getItemRate())
					.append(",");
			debugSQL.append("'").append(aPrpjReinsWithHoldingItemDto.getCurrency1()).append(
					"',");
			debugSQL.append("").append(
					aPrpjReinsWithHoldingItemDto.getItemValue()).append(",");
			debugSQL.append("'").append(aPrpjReinsWithHoldingItemDto.getItemFlag()).append(
					"',");
			debugSQL.append("").append(
					aPrpjReinsWithHoldingItemDto.getExchangeRate()).append(",");
			debugSQL.append("").append(
					aPrpjReinsWithHoldingItemDto.getPlanFeeCNY()).append(",");
			debugSQL.append("'").append(aPrpjReinsWithHoldingItemDto.getFlag()).append(
					"',");
			debugSQL.append("'").append(aPrpjReinsWithHoldingItemDto.getRiskCode()).append(
					"',");
			debugSQL.append("'").append(
					aPrpjReinsWithHoldingItemDto.getBusinessType1()).append(
					"',");
			debugSQL.append("'").append(
					aPrpjReinsWithHoldingItemDto.getPolicyType()).append("')");
			logger.debug(debugSQL.toString());
		}
		// Seventeen placeholders, one for each column named above and in the same order.
		strBuffer.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
		dbManager.prepareStatement(strBuffer.toString());
		// Positions 1 to 17 follow the column list: the three account strings first, then the two
		// ints payNo and itemNo, then the item fields, with the last three key strings at 15 to
		// 17.
		dbManager.setString(1, aPrpjReinsWithHoldingItemDto.getReinsaccno());
		dbManager.setString(2, aPrpjReinsWithHoldingItemDto.getAccNo());
		dbManager.setString(3, aPrpjReinsWithHoldingItemDto.getPayAccNo());
		// payNo and itemNo are bound as ints and the rate, value, exchange rate and fee as
		// doubles, matching the getters' types in the DTO.
		dbManager.setInt(4, aPrpjReinsWithHoldingItemDto.getPayNo());
		dbManager.setInt(5, aPrpjReinsWithHoldingItemDto.getItemNo());
		dbManager.setString(6, aPrpjReinsWithHoldingItemDto.getItemCode());
		dbManager.setString(7, aPrpjReinsWithHoldingItemDto.getItemName());
		dbManager.setDouble(8, aPrpjReinsWithHoldingItemDto.getItemRate());
		dbManager.setString(9, aPrpjReinsWithHoldingItemDto.getCurrency1());
		dbManager.setDouble(10, aPrpjReinsWithHoldingItemDto.getItemValue());
		dbManager.setString(11, aPrpjReinsWithHoldingItemDto.getItemFlag());
		dbManager.setDouble(12, aPrpjReinsWithHoldingItemDto.getExchangeRate());
		dbManager.setDouble(13, aPrpjReinsWithHoldingItemDto.getPlanFeeCNY());
		dbManager.setString(14, aPrpjReinsWithHoldingItemDto.getFlag());
		dbManager.setString(15, aPrpjReinsWithHoldingItemDto.getRiskCode());
		dbManager.setString(16, aPrpjReinsWithHoldingItemDto.getBusinessType1());
		dbManager.setString(17, aPrpjReinsWithHoldingItemDto.getPolicyType());
		// Runs the single insert; any database failure propagates as an Exception to the caller.
		dbManager.executePreparedUpdate();
	}

	/**
	 * Inserts every element of the collection as one batch using a single prepared statement. Each
	 * element must be a PrpjReinsWithHoldingItemDto, or the cast throws ClassCastException; rows
	 * added before that are not executed, because the batch call is never reached.
	 */
	public void insertAll(Collection aCollection) throws Exception {
		StringBuffer strBuffer = new StringBuffer(200);
		strBuffer.append("INSERT INTO PrpjReinsWithHoldingItem (");
		strBuffer.append("reinsaccno,");
		strBuffer.append("accNo,");
		strBuffer.append("payAccNo,");
		strBuffer.append("payNo,");
		strBuffer.append("itemNo,");
		strBuffer.append("itemCode,");
		strBuffer.append("itemName,");
		strBuffer.append("itemRate,");
		strBuffer.append("currency1,");
		strBuffer.append("itemValue,");
		strBuffer.append("itemFlag,");
		strBuffer.append("exchangeRate,");
		strBuffer.append("planFeeCNY,");
		strBuffer.append("flag,");
		strBuffer.append("riskCode,");
		strBuffer.append("businessType1,");
		strBuffer.append("policyType ");
		strBuffer.append(") ");
		// Unlike insert, the statement text is complete before logging, so the debug line shows
		// the ? placeholders rather than values.
		strBuffer.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");

		if (logger.isDebugEnabled()) {
			logger.debug(strBuffer.toString());
		}
		// Prepared once before the loop; every element rebinds all 17 positions, so no value
		// carries over from the previous element.
		dbManager.prepareStatement(strBuffer.toString());

		Iterator iterator = aCollection.iterator();

		while (iterator.hasNext()) {
			PrpjReinsWithHoldingItemDto aPrpjReinsWithHoldingItemDto = (PrpjReinsWithHoldingItemDto) iterator
					.next();
			dbManager.setString(1, aPrpjReinsWithHoldingItemDto.getReinsaccno());
			dbManager.setString(2, aPrpjReinsWithHoldingItemDto.getAccNo());
			dbManager.setString(3, aPrpjReinsWithHoldingItemDto.getPayAccNo());
			dbManager.setInt(4, aPrpjReinsWithHoldingItemDto.getPayNo());
			dbManager.setInt(5, aPrpjReinsWithHoldingItemDto.getItemNo());
			dbManager.setString(6, aPrpjReinsWithHoldingItemDto.getItemCode());
			dbManager.setString(7, aPrpjReinsWithHoldingItemDto.getItemName());
			dbManager.setDouble(8, aPrpjReinsWithHoldingItemDto.getItemRate());
			dbManager.setString(9, aPrpjReinsWithHoldingItemDto.getCurrency1());
			dbManager.setDouble(10, aPrpjReinsWithHoldingItemDto.getItemValue());
			dbManager.setString(11, aPrpjReinsWithHoldingItemDto.getItemFlag());
			dbManager
					.setDouble(12, aPrpjReinsWithHoldingItemDto.getExchangeRate());
			dbManager.setDouble(13, aPrpjReinsWithHoldingItemDto.getPlanFeeCNY());
			dbManager.setString(14, aPrpjReinsWithHoldingItemDto.getFlag());
			dbManager.setString(15, aPrpjReinsWithHoldingItemDto.getRiskCode());
			dbManager.setString(16, aPrpjReinsWithHoldingItemDto
					.getBusinessType1());
			dbManager.setString(17, aPrpjReinsWithHoldingItemDto.getPolicyType());
			// Queues the current binding; nothing reaches the database until the batch is executed
			// after the loop.
			dbManager.addBatch();
		}
		// Sends all queued rows at once, after the iterator is exhausted.
		dbManager.executePreparedUpdateBatch();
	}

	/**
	 * Removes the single row matching all eight key columns. The arguments must be passed in the
	 * same order as the WHERE clause binds them.
	 */
	public void delete(String reinsaccno, String accNo, String payAccNo,
			int payNo, int itemNo, String riskCode, String businessType1,
			String policyType) throws Exception {
		StringBuffer strBuffer = new StringBuffer(100);
		strBuffer.append("DELETE FROM PrpjReinsWithHoldingItem ");

		// The logged copy inlines each key value, quoting strings and leaving payNo and itemNo
		// bare.
		if (logger.isDebugEnabled()) {

			StringBuffer debugSQL = new StringBuffer(strBuffer.length() * 4);
			debugSQL.append(strBuffer.toString());
			debugSQL.append("WHERE ");

			debugSQL.append("reinsaccno=").append("'").append(reinsaccno)
					.append("' AND ");

			debugSQL.append("accNo=").append("'").append(accNo).append(
					"' AND ");

			debugSQL.append("payAccNo=").append("'").append(payAccNo).append(
					"' AND ");

			debugSQL.append("payNo=").append("").append(payNo).append(" AND ");

			debugSQL.append("itemNo=").append("").append(itemNo).append(" AND ");

			debugSQL.append("riskCode=").append("'").append(riskCode).append(
					"' AND ");

			debugSQL.append("businessType1=").append("'").append(businessType1)
					.append("' AND ");

			debugSQL.append("policyType=").append("'").append(policyType)
					.append("'");
			logger.debug(debugSQL.toString());
		}

		// Every key column is compared with =, so a row is matched only when all eight values are
		// equal.
		strBuffer.append("WHERE ");
		strBuffer.append("reinsaccno = ? And ");
		strBuffer.append("accNo = ? And ");
		strBuffer.append("payAccNo = ? And ");
		strBuffer.append("payNo = ? And ");
		strBuffer.append("itemNo = ? And ");
		strBuffer.append("riskCode = ? And ");
		strBuffer.append("businessType1 = ? And ");
		strBuffer.append("policyType = ?");
		// Positions 1 to 8 follow the WHERE clause order: reinsaccno, accNo, payAccNo, payNo,
		// itemNo, riskCode, businessType1, policyType.
		dbManager.prepareStatement(strBuffer.toString());
		dbManager.setString(1, reinsaccno);
		dbManager.setString(2, accNo);
		dbManager.setString(3, payAccNo);
		dbManager.setInt(4, payNo);
		dbManager.setInt(5, itemNo);
		dbManager.setString(6, riskCode);
		dbManager.setString(7, businessType1);
		dbManager.setString(8, policyType);
		dbManager.executePreparedUpdate();
	}

	/**
	 * Overwrites the nine non-key columns of the row whose eight key columns equal the DTO's. The
	 * key columns are only used to find the row and are never changed.
	 */
	public void update(PrpjReinsWithHoldingItemDto aPrpjReinsWithHoldingItemDto)
			throws Exception {
		StringBuffer strBuffer = new StringBuffer(200);
		strBuffer.append("UPDATE PrpjReinsWithHoldingItem SET ");
		strBuffer.append("itemCode = ?, ");
		strBuffer.append("itemName = ?, ");
		strBuffer.append("itemRate = ?, ");
		strBuffer.append("currency1 = ?, ");
		strBuffer.append("itemValue = ?, ");
		strBuffer.append("itemFlag = ?, ");
		strBuffer.append("exchangeRate = ?, ");
		strBuffer.append("planFeeCNY = ?, ");
		// flag is the last SET column, so it ends with a space instead of a comma before the WHERE
		// clause.
		strBuffer.append("flag = ? ");

		// The logged copy is built by string concatenation from the DTO getters, with quoted text
		// fields and bare numbers.
		if (logger.isDebugEnabled()) {

			StringBuffer debugSQL = new StringBuffer(strBuffer.length() * 4);
			debugSQL.append("UPDATE PrpjReinsWithHoldingItem SET ");
			debugSQL.append("itemCode = '"
					+ aPrpjReinsWithHoldingItemDto.getItemCode() + "', ");
			debugSQL.append("itemName = '"
					+ aPrpjReinsWithHoldingItemDto.getItemName() + "', ");
			debugSQL.append("itemRate = "
					+ aPrpjReinsWithHoldingItemDto.getItemRate() + ", ");
			debugSQL.append("currency1 = '"
					+ aPrpjReinsWithHoldingItemDto.getCurrency1() + "', ");
			debugSQL.append("itemValue = "
					+ aPrpjReinsWithHoldingItemDto.getItemValue() + ", ");
			debugSQL.append("itemFlag = '"
					+ aPrpjReinsWithHoldingItemDto.getItemFlag() + "', ");
			debugSQL.append("exchangeRate = "
					+ aPrpjReinsWithHoldingItemDto.getExchangeRate() + ", ");
			debugSQL.append("planFeeCNY = "
					+ aPrpjReinsWithHoldingItemDto.getPlanFeeCNY() + ", ");
			debugSQL.append("flag = '" + aPrpjReinsWithHoldingItemDto.getFlag()
					+ "' ");
			debugSQL.append("WHERE ");

			debugSQL.append("accNo=").append("'").append(
					aPrpjReinsWithHoldingItemDto.getAccNo()).append(
					"' AND ");

			debugSQL.append("payAccNo=").append("'").append(
					aPrpjReinsWithHoldingItemDto.getPayAccNo()).append(
					"' AND ");

			debugSQL.append("payNo=").append("").append(
					aPrpjReinsWithHoldingItemDto.getPayNo()).append(" AND ");

			debugSQL.append("itemNo=").append("").append(
					aPrpjReinsWithHoldingItemDto.getItemNo()).append(" AND ");

			debugSQL.append("riskCode=").append("'").append(
					aPrpjReinsWithHoldingItemDto.getRiskCode()).append(
					"' AND ");

			debugSQL.append("businessType1=").append("'").append(
					aPrpjReinsWithHoldingItemDto.getBusinessType1()).append(
					"' AND ");

			debugSQL.append("policyType=").append("'").append(
					aPrpjReinsWithHoldingItemDto.getPolicyType()).append("'");
			logger.debug(debugSQL.toString());
		}

		// The key columns follow the SET list, so their placeholders are numbered 10 to 17.
		strBuffer.append("WHERE ");
		strBuffer.append("reinsaccno = ? And ");
		strBuffer.append("accNo = ? And ");
		strBuffer.append("payAccNo = ? And ");
		strBuffer.append("payNo = ? And ");
		strBuffer.append("itemNo = ? And ");
		strBuffer.append("riskCode = ? And ");
		strBuffer.append("businessType1 = ? And ");
		strBuffer.append("policyType = ?");
		dbManager.prepareStatement(strBuffer.toString());
		// Positions 1 to 9 bind the SET values in the order they appear in the SET clause.
		dbManager.setString(1, aPrpjReinsWithHoldingItemDto.getItemCode());
		dbManager.setString(2, aPrpjReinsWithHoldingItemDto.getItemName());
		dbManager.setDouble(3, aPrpjReinsWithHoldingItemDto.getItemRate());
		dbManager.setString(4, aPrpjReinsWithHoldingItemDto.getCurrency1());
		dbManager.setDouble(5, aPrpjReinsWithHoldingItemDto.getItemValue());
		dbManager.setString(6, aPrpjReinsWithHoldingItemDto.getItemFlag());
		dbManager.setDouble(7, aPrpjReinsWithHoldingItemDto.getExchangeRate());
		dbManager.setDouble(8, aPrpjReinsWithHoldingItemDto.getPlanFeeCNY());
		dbManager.setString(9, aPrpjReinsWithHoldingItemDto.getFlag());
		// Positions 10 to 17 bind the eight key values in the WHERE order, starting with
		// reinsaccno.
		dbManager.setString(10, aPrpjReinsWithHoldingItemDto.getReinsaccno());
		dbManager.setString(11, aPrpjReinsWithHoldingItemDto.getAccNo());
		dbManager.setString(12, aPrpjReinsWithHoldingItemDto.getPayAccNo());
		dbManager.setInt(13, aPrpjReinsWithHoldingItemDto.getPayNo());
		dbManager.setInt(14, aPrpjReinsWithHoldingItemDto.getItemNo());
		dbManager.setString(15, aPrpjReinsWithHoldingItemDto.getRiskCode());
		dbManager.setString(16, aPrpjReinsWithHoldingItemDto.getBusinessType1());
		dbManager.setString(17, aPrpjReinsWithHoldingItemDto.getPolicyType());
		dbManager.executePreparedUpdate();
	}

	/**
	 * Looks up one row by its eight key columns and copies it into a new DTO. Returns null when no
	 * row matches.
	 */
	public PrpjReinsWithHoldingItemDto findByPrimaryKey(String reinsaccno,
			String accNo, String payAccNo, int payNo, int itemNo,
			String riskCode, String businessType1, String policyType)
			throws Exception {
		StringBuffer strBuffer = new StringBuffer(200);
		strBuffer.append("SELECT ");
		strBuffer.append("reinsaccno,");
		strBuffer.append("accNo,");
		strBuffer.append("payAccNo,");
		strBuffer.append("payNo,");
		strBuffer.append("itemNo,");
		strBuffer.append("itemCode,");
		strBuffer.append("itemName,");
		strBuffer.append("itemRate,");
		strBuffer.append("currency1,");
		strBuffer.append("itemValue,");
		strBuffer.append("itemFlag,");
		strBuffer.append("exchangeRate,");
		strBuffer.append("planFeeCNY,");
		strBuffer.append("flag,");
		strBuffer.append("riskCode,");
		strBuffer.append("businessType1,");
		strBuffer.append("policyType ");
		strBuffer.append("FROM PrpjReinsWithHoldingItem ");

		// The logged copy repeats the column list and inlines each key value.
		if (logger.isDebugEnabled()) {

			StringBuffer debugSQL = new StringBuffer(strBuffer.length() * 4);
			debugSQL.append(strBuffer.toString());
			debugSQL.append("WHERE ");

			debugSQL.append("reinsaccno=").append("'").append(reinsaccno)
					.append("' AND ");

			debugSQL.append("accNo=").append("'").append(accNo).append(
					"' AND ");

			debugSQL.append("payAccNo=").append("'").append(payAccNo).append(
					"' AND ");

			debugSQL.append("payNo=").append("").append(payNo).append(" AND ");

			debugSQL.append("itemNo=").append("").append(itemNo).append(" AND ");

			debugSQL.append("riskCode=").append("'").append(riskCode).append(
					"' AND ");

			debugSQL.append("businessType1=").append("'").append(businessType1)
					.append("' AND ");

			debugSQL.append("policyType=").append("'").append(policyType)
					.append("'");
			logger.debug(debugSQL.toString());
		}

		strBuffer.append("WHERE ");
		strBuffer.append("reinsaccno = ? And ");
		strBuffer.append("accNo = ? And ");
		strBuffer.append("payAccNo = ? And ");
		strBuffer.append("payNo = ? And ");
		strBuffer.append("itemNo = ? And ");
		strBuffer.append("riskCode = ? And ");
		strBuffer.append("businessType1 = ? And ");
		strBuffer.append("policyType = ?");
		// Binds the key arguments at positions 1 to 8 in the same order as the WHERE clause.
		dbManager.prepareStatement(strBuffer.toString());
		dbManager.setString(1, reinsaccno);
		dbManager.setString(2, accNo);
		dbManager.setString(3, payAccNo);
		dbManager.setInt(4, payNo);
		dbManager.setInt(5, itemNo);
		dbManager.setString(6, riskCode);
		dbManager.setString(7, businessType1);
		dbManager.setString(8, policyType);
		ResultSet resultSet = dbManager.executePreparedQuery();
		PrpjReinsWithHoldingItemDto aPrpjReinsWithHoldingItemDto = null;
		// Only the first row is read. A match on all eight key columns is treated as unique, so
		// any later row is ignored.
		if (resultSet.next()) {
			aPrpjReinsWithHoldingItemDto = new PrpjReinsWithHoldingItemDto();
			// Ordinals 1 to 17 follow the SELECT list. Moving a column in that list requires
			// renumbering every getter below.
			aPrpjReinsWithHoldingItemDto.setReinsaccno(dbManager.getString(resultSet,
					1));
			aPrpjReinsWithHoldingItemDto.setAccNo(dbManager.getString(resultSet,
					2));
			aPrpjReinsWithHoldingItemDto.setPayAccNo(dbManager.getString(resultSet,
					3));
			aPrpjReinsWithHoldingItemDto.setPayNo(dbManager.getInt(resultSet, 4));
			aPrpjReinsWithHoldingItemDto.setItemNo(dbManager.getInt(resultSet, 5));
			aPrpjReinsWithHoldingItemDto.setItemCode(dbManager.getString(resultSet,
					6));
			aPrpjReinsWithHoldingItemDto.setItemName(dbManager.getString(resultSet,
					7));
			aPrpjReinsWithHoldingItemDto.setItemRate(dbManager.getDouble(
					resultSet, 8));
			aPrpjReinsWithHoldingItemDto.setCurrency1(dbManager.getString(resultSet,
					9));
			aPrpjReinsWithHoldingItemDto.setItemValue(dbManager.getDouble(
					resultSet, 10));
			aPrpjReinsWithHoldingItemDto.setItemFlag(dbManager.getString(resultSet,
					11));
			aPrpjReinsWithHoldingItemDto.setExchangeRate(dbManager.getDouble(
					resultSet, 12));
			aPrpjReinsWithHoldingItemDto.setPlanFeeCNY(dbManager.getDouble(
					resultSet, 13));
			aPrpjReinsWithHoldingItemDto.setFlag(dbManager.getString(resultSet,
					14));
			aPrpjReinsWithHoldingItemDto.setRiskCode(dbManager.getString(resultSet,
					15));
			aPrpjReinsWithHoldingItemDto.setBusinessType1(dbManager.getString(
					resultSet, 16));
			aPrpjReinsWithHoldingItemDto.setPolicyType(dbManager.getString(resultSet,
					17));
		}
		// The result set is closed before returning, whether a row was found or not.
		resultSet.close();
		return aPrpjReinsWithHoldingItemDto;
	}

	/**
	 * Runs a SELECT with a caller-written condition and returns up to one page of DTOs. With
	 * pageNo 0 or below every row is returned; otherwise the page holds at most rowsPerPage rows.
	 */
	public Collection findByConditions(String conditions, int pageNo,
			int rowsPerPage) throws Exception {
		StringBuffer strBuffer = new StringBuffer(200);
		strBuffer.append("SELECT ");
		strBuffer.append("reinsaccno,");
		strBuffer.append("accNo,");
		strBuffer.append("payAccNo,");
		strBuffer.append("payNo,");
		strBuffer.append("itemNo,");
		strBuffer.append("itemCode,");
		strBuffer.append("itemName,");
		strBuffer.append("itemRate,");
		strBuffer.append("currency1,");
		strBuffer.append("itemValue,");
		strBuffer.append("itemFlag,");
		strBuffer.append("exchangeRate,");
		strBuffer.append("planFeeCNY,");
		strBuffer.append("flag,");
		strBuffer.append("riskCode,");
		strBuffer.append("businessType1,");
		strBuffer.append("policyType ");
		strBuffer.append("FROM PrpjReinsWithHoldingItem WHERE ");
		// conditions is appended as raw SQL directly after WHERE. The caller must supply a
		// complete predicate, for example one that is always true to select every row, because an
		// empty string leaves WHERE with nothing after it.
		strBuffer.append(conditions);

		if (logger.isDebugEnabled()) {
			logger.debug(strBuffer.toString());
		}
		ResultSet resultSet = dbManager.executeQuery(strBuffer.toString());
		int index = 0;
		if (pageNo > 1) {
			// The offset handed to locate is the number of rows on the earlier pages. For pageNo 3
			// and rowsPerPage 10 that is 10 * (3 - 1) = 20, and the loop below then reads rows 21
			// to 30. Page 1 needs no offset and starts at the first row.
			dbManager.locate(resultSet, rowsPerPage * (pageNo - 1));
		}
		// rowsPerPage only sets the starting capacity. With 0, as in the single-argument overload,
		// the list still grows as rows are added.
		Collection collection = new ArrayList(rowsPerPage);
		PrpjReinsWithHoldingItemDto aPrpjReinsWithHoldingItemDto = null;
		while (resultSet.next()) {
			index++;
			// index counts rows read on this page. Once it passes rowsPerPage the loop stops, so
			// page 3 of size 10 ends when the 11th row is reached. The limit applies only when
			// pageNo > 0, and pageNo 1 with rowsPerPage 0 returns an empty collection.
			if (pageNo > 0)
				if (index > rowsPerPage)
					break;
			// A fresh DTO is made for each row so that the collection never holds the same object
			// twice.
			aPrpjReinsWithHoldingItemDto = new PrpjReinsWithHoldingItemDto();
			aPrpjReinsWithHoldingItemDto.setReinsaccno(dbManager.getString(resultSet,
					1));
			aPrpjReinsWithHoldingItemDto.setAccNo(dbManager.getString(resultSet,
					2));
			aPrpjReinsWithHoldingItemDto.setPayAccNo(dbManager.getString(resultSet,
					3));
			aPrpjReinsWithHoldingItemDto.setPayNo(dbManager.getInt(resultSet, 4));
			aPrpjReinsWithHoldingItemDto.setItemNo(dbManager.getInt(resultSet, 5));
			aPrpjReinsWithHoldingItemDto.setItemCode(dbManager.getString(resultSet,
					6));
			aPrpjReinsWithHoldingItemDto.setItemName(dbManager.getString(resultSet,
					7));
			aPrpjReinsWithHoldingItemDto.setItemRate(dbManager.getDouble(
					resultSet, 8));
			aPrpjReinsWithHoldingItemDto.setCurrency1(dbManager.getString(resultSet,
					9));
			aPrpjReinsWithHoldingItemDto.setItemValue(dbManager.getDouble(
					resultSet, 10));
			aPrpjReinsWithHoldingItemDto.setItemFlag(dbManager.getString(resultSet,
					11));
			aPrpjReinsWithHoldingItemDto.setExchangeRate(dbManager.getDouble(
					resultSet, 12));
			aPrpjReinsWithHoldingItemDto.setPlanFeeCNY(dbManager.getDouble(
					resultSet, 13));
			aPrpjReinsWithHoldingItemDto.setFlag(dbManager.getString(resultSet,
					14));
			aPrpjReinsWithHoldingItemDto.setRiskCode(dbManager.getString(resultSet,
					15));
			aPrpjReinsWithHoldingItemDto.setBusinessType1(dbManager.getString(
					resultSet, 16));
			aPrpjReinsWithHoldingItemDto.setPolicyType(dbManager.getString(resultSet,
					17));
			// Rows are added in the order the result set returns them; ordering is set only by
			// whatever the conditions string contains.
			collection.add(aPrpjReinsWithHoldingItemDto);
		}
		// The result set is closed after paging stops, whether by the row limit or by running out
		// of rows.
		resultSet.close();
		return collection;
	}

	/**
	 * Passing pageNo 0 switches off both the offset and the row limit, so every matching row is
	 * returned.
	 */
	public Collection findByConditions(String conditions) throws Exception {
		return findByConditions(conditions, 0, 0);
	}

	/**
	 * Deletes every row matching the raw condition and returns the affected-row count reported by
	 * executeUpdate. The same rule as findByConditions holds: conditions must be a complete
	 * predicate after WHERE.
	 */
	public int deleteByConditions(String conditions) throws Exception {
		StringBuffer strBuffer = new StringBuffer(100);
		strBuffer.append("DELETE FROM PrpjReinsWithHoldingItem WHERE ");
		strBuffer.append(conditions);

		if (logger.isDebugEnabled()) {
			logger.debug(strBuffer.toString());
		}

		int count = dbManager.executeUpdate(strBuffer.toString());
		return count;
	}

	public int getCount(String conditions) throws Exception {
		// The starting -1 is always overwritten when the query succeeds, because count(*) is read
		// on the next lines.
		int count = -1;

		StringBuffer strBuffer = new StringBuffer(100);
		strBuffer.append("SELECT count(*) FROM PrpjReinsWithHoldingItem WHERE ");
		strBuffer.append(conditions);

		if (logger.isDebugEnabled()) {
			logger.debug(strBuffer.toString());
		}

		ResultSet resultSet = dbManager.executeQuery(strBuffer.toString());
		// A count(*) query without GROUP BY yields exactly one row, so next() is called once
		// without checking its result.
		resultSet.next();
		// Reads column 1, the count, as an int; with no matching rows this is 0.
		count = dbManager.getInt(resultSet, 1);
		resultSet.close();
		return count;
	}
}
