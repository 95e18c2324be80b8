/*
 * Maps rows of the FzPayItem table to and from FzPayItemDto objects through a shared DBManager.
 * Single-row writes and key lookups use prepared statements with positional parameters, and the
 * key is PayAccNo plus ItemNo. The condition-based methods append a caller-supplied WHERE clause
 * as plain text. Every method builds its SQL, optionally logs a readable form at debug level, then
 * runs it on the same dbManager. Callers open and manage the connection and transaction that
 * dbManager wraps.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FzPayItemDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class DBFzPayItemBase {

	/**
	 * Set once by the constructor and used by every method, so all statements here run on whatever
	 * connection and transaction that manager carries.
	 */
	protected DBManager dbManager = null;

	private static Logger logger = Logger.getLogger(DBFzPayItemBase.class);

	public DBFzPayItemBase(DBManager dbManager) {
		this.dbManager = dbManager;
	}

	/**
	 * Inserts one row and binds all twelve columns from the DTO, with ItemNo as int and the three
	 * rate and value fields as double.
	 */
	public void insert(FzPayItemDto fzPayItemDto) throws Exception {
		StringBuffer sql = new StringBuffer(200);
		sql.append("INSERT INTO FzPayItem (");
		sql.append("PayAccNo,");
		sql.append("ItemNo,");
		sql.append("ItemCode,");
		sql.append("ItemName,");
		sql.append("ItemRate,");
		sql.append("Currency1,");
		sql.append("ItemValue1,");
		sql.append("Currency,");
		sql.append("ItemValue,");
		sql.append("ItemFlag,");
		sql.append("businesstype1,");
		sql.append("Flag ");
		sql.append(") ");
		// The debug text inlines the DTO values with quotes around string columns, for reading
		// only; the statement actually run is the placeholder form built below.
		if (logger.isDebugEnabled()) {
			StringBuffer debugsql = new StringBuffer(sql.length() * 4);
			debugsql.append(sql.toString());
			debugsql.append("VALUES(");

			debugsql.append("'").append(fzPayItemDto.getPayAccNo()).append("',");
			debugsql.append("").append(fzPayItemDto.getItemNo()).append(",");
			debugsql.append("'").append(fzPayItemDto.getItemCode()).append("',");
			debugsql.append("'").append(fzPayItemDto.getItemName()).append("',");
			debugsql.append("").append(fzPayItemDto.getItemRate()).append(",");
			debugsql.append("'").append(fzPayItemDto.getCurrency1()).append("',");
			debugsql.append("").append(fzPayItemDto.getItemValue1()).append(",");
			debugsql.append("'").append(fzPayItemDto.getCurrency()).append("',");
			debugsql.append("").append(fzPayItemDto.getItemValue()).append(",");
			debugsql.append("'").append(fzPayItemDto.getItemFlag()).append("',");
			debugsql.append("'").append(fzPayItemDto.getBusinesstype1()).append("',");
			debugsql.append("'").append(fzPayItemDto.getFlag()).append("')");
			logger.debug(debugsql.toString());
		}

		// The twelve placeholders follow the column list above, so adding or moving a column means
		// changing the list, this count and the setter indexes together.
		sql.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?)");

		dbManager.prepareStatement(sql.toString());

		dbManager.setString(1, fzPayItemDto.getPayAccNo());
		dbManager.setInt(2, fzPayItemDto.getItemNo());
		dbManager.setString(3, fzPayItemDto.getItemCode());
		dbManager.setString(4, fzPayItemDto.getItemName());
		dbManager.setDouble(5, fzPayItemDto.getItemRate());
		dbManager.setString(6, fzPayItemDto.getCurrency1());
		dbManager.setDouble(7, fzPayItemDto.getItemValue1());
		dbManager.setString(8, fzPayItemDto.getCurrency());
		dbManager.setDouble(9, fzPayItemDto.getItemValue());
		dbManager.setString(10, fzPayItemDto.getItemFlag());
		dbManager.setString(11, fzPayItemDto.getBusinesstype1());
		dbManager.setString(12, fzPayItemDto.getFlag());
		dbManager.executePreparedUpdate();
	}

	/**
	 * Prepares the INSERT once, then binds and adds one batch entry per element before a single
	 * batch execute. Every element must be a FzPayItemDto, or the cast throws ClassCastException
	 * partway through the loop.
	 */
	public void insertAll(Collection collection) throws Exception {
		StringBuffer sql = new StringBuffer(200);

		sql.append("INSERT INTO FzPayItem (");
		sql.append("PayAccNo,");
		sql.append("ItemNo,");
		sql.append("ItemCode,");
		sql.append("ItemName,");
		sql.append("ItemRate,");
		sql.append("Currency1,");
		sql.append("ItemValue1,");
		sql.append("Currency,");
		sql.append("ItemValue,");
		sql.append("ItemFlag,");
		sql.append("Businesstype1,");
		sql.append("Flag ");
		sql.append(") ");
		sql.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?)");
		// Only the placeholder SQL is logged here, since the values change for each batch entry.
		if (logger.isDebugEnabled()) {
			logger.debug(sql.toString());
		}
		dbManager.prepareStatement(sql.toString());
		FzPayItemDto fzPayItemDto = null;
		for (Iterator i = collection.iterator(); i.hasNext();) {
			fzPayItemDto = (FzPayItemDto) i.next();

			dbManager.setString(1, fzPayItemDto.getPayAccNo());
			dbManager.setInt(2, fzPayItemDto.getItemNo());
			dbManager.setString(3, fzPayItemDto.getItemCode());
			dbManager.setString(4, fzPayItemDto.getItemName());
			dbManager.setDouble(5, fzPayItemDto.getItemRate());
			dbManager.setString(6, fzPayItemDto.getCurrency1());
			dbManager.setDouble(7, fzPayItemDto.getItemValue1());
			dbManager.setString(8, fzPayItemDto.getCurrency());
			dbManager.setDouble(9, fzPayItemDto.getItemValue());
			dbManager.setString(10, fzPayItemDto.getItemFlag());
			dbManager.setString(11, fzPayItemDto.getBusinesstype1());
			dbManager.setString(12, fzPayItemDto.getFlag());
			// Each addBatch captures the parameters bound just above, so the next iteration can
			// overwrite them.
			dbManager.addBatch();
		}
		dbManager.executePreparedUpdateBatch();
	}

	/**
	 * Deletes at most the one row matching the composite key of PayAccNo and ItemNo.
	 */
	public void delete(String payAccNo, int itemNo) throws Exception {
		StringBuffer sql = new StringBuffer(100);
		sql.append("DELETE FROM FzPayItem ");
		if (logger.isDebugEnabled()) {
			StringBuffer debugsql = new StringBuffer(sql.length() * 4);
			debugsql.append(sql.toString());
			debugsql.append("WHERE ");

			debugsql.append("PayAccNo=").append("'").append(payAccNo).append("' AND ");
			debugsql.append("ItemNo=").append("").append(itemNo).append("");
			logger.debug(debugsql.toString());
		}
		sql.append("WHERE ");
		sql.append("PayAccNo = ? And ");
		sql.append("ItemNo = ?");
		dbManager.prepareStatement(sql.toString());
		dbManager.setString(1, payAccNo);
		dbManager.setInt(2, itemNo);
		dbManager.executePreparedUpdate();
	}

	/**
	 * Rewrites every non-key column of the row picked by the DTO's PayAccNo and ItemNo; key
	 * columns are never changed.
	 */
	public void update(FzPayItemDto fzPayItemDto) throws Exception {

		StringBuffer sql = new StringBuffer(200);
		sql.append("UPDATE FzPayItem SET ");

		sql.append("ItemCode = ?, ");
		sql.append("ItemName = ?, ");
		sql.append("ItemRate = ?, ");
		sql.append("Currency1 = ?, ");
		sql.append("ItemValue1 = ?, ");
		sql.append("Currency = ?, ");
		sql.append("ItemValue = ?, ");
		sql.append("ItemFlag = ?, ");
		sql.append("Businesstype1 = ?, ");
		sql.append("Flag = ? ");
		if (logger.isDebugEnabled()) {
			StringBuffer debugsql = new StringBuffer(sql.length() * 4);
			debugsql.append("UPDATE FzPayItem SET ");

			debugsql.append("ItemCode = '" + fzPayItemDto.getItemCode() + "', ");
			debugsql.append("ItemName = '" + fzPayItemDto.getItemName() + "', ");
			debugsql.append("ItemRate = " + fzPayItemDto.getItemRate() + ", ");
			debugsql.append("Currency1 = '" + fzPayItemDto.getCurrency1() + "', ");
			debugsql.append("ItemValue1 = " + fzPayItemDto.getItemValue1() + ", ");
			debugsql.append("Currency = '" + fzPayItemDto.getCurrency() + "', ");
			debugsql.append("ItemValue = " + fzPayItemDto.getItemValue() + ", ");
			debugsql.append("ItemFlag = '" + fzPayItemDto.getItemFlag() + "', ");
			debugsql.append("Businesstype1 = '" + fzPayItemDto.getBusinesstype1() + "', ");
			debugsql.append("Flag = '" + fzPayItemDto.getFlag() + "' ");

			// The debug copy repeats the WHERE clause because the real SQL gets its WHERE only
			// after this block.
			debugsql.append("WHERE ");
			debugsql.append("PayAccNo=").append("'").append(fzPayItemDto.getPayAccNo()).append("' AND ");
			debugsql.append("ItemNo=").append("").append(fzPayItemDto.getItemNo()).append("");
			logger.debug(debugsql.toString());
		}

		sql.append("WHERE ");
		sql.append("PayAccNo = ? And ");
		sql.append("ItemNo = ?");
		dbManager.prepareStatement(sql.toString());
		// Parameters 1 to 10 bind the SET columns in order, and 11 and 12 bind the key, so
		// reordering the SET list shifts these indexes.
		dbManager.setString(1, fzPayItemDto.getItemCode());
		dbManager.setString(2, fzPayItemDto.getItemName());
		dbManager.setDouble(3, fzPayItemDto.getItemRate());
		dbManager.setString(4, fzPayItemDto.getCurrency1());
		dbManager.setDouble(5, fzPayItemDto.getItemValue1());
		dbManager.setString(6, fzPayItemDto.getCurrency());
		dbManager.setDouble(7, fzPayItemDto.getItemValue());
		dbManager.setString(8, fzPayItemDto.getItemFlag());
		dbManager.setString(9, fzPayItemDto.getBusinesstype1());
		dbManager.setString(10, fzPayItemDto.getFlag());
		dbManager.setString(11, fzPayItemDto.getPayAccNo());
		dbManager.setInt(12, fzPayItemDto.getItemNo());
		dbManager.executePreparedUpdate();
	}

	/**
	 * Returns a fully populated DTO for the key, or null when no row matches; an info line is
	 * logged in that case rather than an exception thrown.
	 */
	public FzPayItemDto findByPrimaryKey(String payAccNo, int itemNo) throws Exception {
		FzPayItemDto fzPayItemDto = null;

		StringBuffer sql = new StringBuffer(200);
		sql.append("SELECT ");
		sql.append("PayAccNo,");
		sql.append("ItemNo,");
		sql.append("ItemCode,");
		sql.append("ItemName,");
		sql.append("ItemRate,");
		sql.append("Currency1,");
		sql.append("ItemValue1,");
		sql.append("Currency,");
		sql.append("ItemValue,");
		sql.append("ItemFlag,");
		sql.append("Businesstype1,");
		sql.append("Flag ");
		sql.append("FROM FzPayItem ");
		if (logger.isDebugEnabled()) {
			StringBuffer debugsql = new StringBuffer(sql.length() * 4);
			debugsql.append(sql.toString());
			debugsql.append("WHERE ");

			debugsql.append("PayAccNo=").append("'").append(payAccNo).append("' AND ");
			debugsql.append("ItemNo=").append("").append(itemNo).append("");
			logger.debug(debugsql.toString());
		}
		sql.append("WHERE ");
		sql.append("PayAccNo = ? And ");
		sql.append("ItemNo = ?");
		dbManager.prepareStatement(sql.toString());
		dbManager.setString(1, payAccNo);
		dbManager.setInt(2, itemNo);
		ResultSet rs = dbManager.executePreparedQuery();
		// Only the first row is read, because the key identifies a single row; the column indexes
		// follow the SELECT list order.
		if (rs.next()) {
			fzPayItemDto = new FzPayItemDto();

			fzPayItemDto.setPayAccNo(dbManager.getString(rs, 1));
			fzPayItemDto.setItemNo(dbManager.getInt(rs, 2));
			fzPayItemDto.setItemCode(dbManager.getString(rs, 3));
			fzPayItemDto.setItemName(dbManager.getString(rs, 4));
			fzPayItemDto.setItemRate(dbManager.getDouble(rs, 5));
			fzPayItemDto.setCurrency1(dbManager.getString(rs, 6));
			fzPayItemDto.setItemValue1(dbManager.getDouble(rs, 7));
			fzPayItemDto.setCurrency(dbManager.getString(rs, 8));
			fzPayItemDto.setItemValue(dbManager.getDouble(rs, 9));
			fzPayItemDto.setItemFlag(dbManager.getString(rs, 10));
			fzPayItemDto.setBusinesstype1(dbManager.getString(rs, 11));
			fzPayItemDto.setFlag(dbManager.getString(rs, 12));
		} else {
			logger.info("DBFzPayItemBase.findByPrimaryKey() failure!");
		}
		rs.close();
		return fzPayItemDto;
	}

	/**
	 * Runs a SELECT with the caller's text appended verbatim after WHERE, so it must be a complete
	 * SQL predicate. pageNo of zero returns every row, and a positive pageNo returns at most
	 * rowsPerPage rows of that page.
	 */
	public Collection findByConditions(String conditions, int pageNo, int rowsPerPage) throws Exception {
		StringBuffer sql = new StringBuffer(200);
		sql.append("SELECT ");
		sql.append("PayAccNo,");
		sql.append("ItemNo,");
		sql.append("ItemCode,");
		sql.append("ItemName,");
		sql.append("ItemRate,");
		sql.append("Currency1,");
		sql.append("ItemValue1,");
		sql.append("Currency,");
		sql.append("ItemValue,");
		sql.append("ItemFlag,");
		sql.append("Businesstype1,");
		sql.append("Flag ");
		sql.append("FROM FzPayItem WHERE ");
		sql.append(conditions);
		if (logger.isDebugEnabled()) {
			logger.debug(sql.toString());
		}
		// This is a plain query rather than a prepared one, because the whole predicate comes from
		// the caller.
		ResultSet rs = dbManager.executeQuery(sql.toString());
		int count = 0;
		// Skips earlier pages; for pageNo 3 with rowsPerPage 10, locate is called with 10 * 2 =
		// 20, and page 1 needs no skip.
		if (pageNo > 1) {
			dbManager.locate(rs, rowsPerPage * (pageNo - 1));
		}

		// rowsPerPage is only an initial capacity, but a negative value makes the ArrayList
		// constructor throw IllegalArgumentException.
		Collection collection = new ArrayList(rowsPerPage);
		FzPayItemDto fzPayItemDto = null;
		while (rs.next()) {
			count++;
			// count rises before the check, so with rowsPerPage 10 the eleventh row read makes
			// count 11 and stops the loop without adding it.
			if (pageNo > 0 && count > rowsPerPage) {
				break;
			}
			fzPayItemDto = new FzPayItemDto();

			fzPayItemDto.setPayAccNo(dbManager.getString(rs, 1));
			fzPayItemDto.setItemNo(dbManager.getInt(rs, 2));
			fzPayItemDto.setItemCode(dbManager.getString(rs, 3));
			fzPayItemDto.setItemName(dbManager.getString(rs, 4));
			fzPayItemDto.setItemRate(dbManager.getDouble(rs, 5));
			fzPayItemDto.setCurrency1(dbManager.getString(rs, 6));
			fzPayItemDto.setItemValue1(dbManager.getDouble(rs, 7));
			fzPayItemDto.setCurrency(dbManager.getString(rs, 8));
			fzPayItemDto.setItemValue(dbManager.getDouble(rs, 9));
			fzPayItemDto.setItemFlag(dbManager.getString(rs, 10));
			fzPayItemDto.setBusinesstype1(dbManager.getString(rs, 11));
			fzPayItemDto.setFlag(dbManager.getString(rs, 12));
			collection.add(fzPayItemDto);
		}
		rs.close();
		return collection;
	}

	/**
	 * pageNo 0 turns off the row limit, so every matching row is returned.
	 */
	public Collection findByConditions(String conditions) throws Exception {
		return findByConditions(conditions, 0, 0);
	}

	/**
	 * Deletes every row matching the caller's predicate and returns the affected row count
	 * reported by executeUpdate.
	 */
	public int deleteByConditions(String conditions) throws Exception {
		StringBuffer sql = new StringBuffer(100);
		sql.append("DELETE FROM FzPayItem WHERE ");
		sql.append(conditions);

		if (logger.isDebugEnabled()) {
			logger.debug(sql.toString());
		}
		int rows = dbManager.executeUpdate(sql.toString());
		return rows;
	}

	/**
	 * A count(*) query always yields one row, so the single next() is enough, and the initial -1
	 * is always overwritten.
	 */
	public int getCount(String conditions) throws Exception {
		int count = -1;

		StringBuffer sql = new StringBuffer(100);
		sql.append("SELECT count(*) FROM FzPayItem WHERE ");
		sql.append(conditions);
		if (logger.isDebugEnabled()) {
			logger.debug(sql.toString());
		}
		ResultSet rs = dbManager.executeQuery(sql.toString());
		rs.next();
		count = dbManager.getInt(rs, 1);
		rs.close();
		return count;
	}
}
