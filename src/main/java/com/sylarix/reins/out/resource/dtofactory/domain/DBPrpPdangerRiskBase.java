/*
 * Maps rows of the PrpPdangerRisk table to PrpPdangerRiskDto objects and back, sending all SQL
 * through the DBManager given at construction. Insert, update, delete and the primary-key lookup
 * bind values to prepared statements keyed on EndorseNo, DangerNo and SerialNo. The
 * condition-based methods splice a caller-supplied WHERE fragment straight into the SQL text. Each
 * method calls prepareStatement before setting parameters and executing, and no statement handle
 * is passed around, so each method relies on the manager's current statement and calls from two
 * methods on one manager must not interleave. With debug logging on, a copy of the SQL with the
 * values written inline is logged; that copy is never executed.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.PrpPdangerRiskDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class DBPrpPdangerRiskBase {

	/**
	 * Shared by every method as the only route to the database; it is protected so that subclasses
	 * issue their SQL through the same manager.
	 */
	protected DBManager dbManager = null;

	private static Logger logger = Logger.getLogger(DBPrpPdangerRiskBase.class);

	public DBPrpPdangerRiskBase(DBManager dbManager) {
		this.dbManager = dbManager;
	}

	/**
	 * Writes one row with all eleven columns. The parameter indexes 1–11 follow the order of the
	 * column list, so adding or reordering a column means changing the list, the placeholder count
	 * and every index below together.
	 */
	public void insert(PrpPdangerRiskDto prpPdangerRiskDto) throws Exception {
		StringBuffer sb = new StringBuffer(200);
		sb.append("INSERT INTO PrpPdangerRisk (");
		sb.append("EndorseNo,");
		sb.append("DangerNo,");
		sb.append("SerialNo,");
		sb.append("RiskClass,");
		sb.append("RiskClassDesc,");
		sb.append("Business,");
		sb.append("BusinessDesc,");
		sb.append("ItemCode,");
		sb.append("ItemName,");
		sb.append("ItemValue,");
		sb.append("Flag ");
		sb.append(") ");

		// Builds a log-only rendering of the insert: string columns in quotes, the int columns
		// DangerNo, SerialNo and ItemValue bare. It is built only when debug is enabled and is
		// never executed.
		if (logger.isDebugEnabled()) {
			StringBuffer sb1 = new StringBuffer(sb.length() * 4);
			sb1.append(sb.toString());
			sb1.append("VALUES(");
			sb1.append("'").append(prpPdangerRiskDto.getEndorseNo())
					.append("',");
			sb1.append("").append(prpPdangerRiskDto.getDangerNo()).append(",");
			sb1.append("").append(prpPdangerRiskDto.getSerialNo()).append(",");
			sb1.append("'").append(prpPdangerRiskDto.getRiskClass())
					.append("',");
			sb1.append("'").append(prpPdangerRiskDto.getRiskClassDesc())
					.append("',");
			sb1.append("'").append(prpPdangerRiskDto.getBusiness()).append("',");
			sb1.append("'").append(prpPdangerRiskDto.getBusinessDesc()).append(
					"',");
			sb1.append("'").append(prpPdangerRiskDto.getItemCode()).append(
					"',");
			sb1.append("'").append(prpPdangerRiskDto.getItemName()).append("',");
			sb1.append("").append(prpPdangerRiskDto.getItemValue())
					.append(",");
			sb1.append("'").append(prpPdangerRiskDto.getFlag()).append("')");
			logger.debug(sb1.toString());
		}

		// The eleven placeholders must match the eleven columns listed above, or preparing or
		// executing the statement fails.
		sb.append("VALUES(?,?,?,?,?,?,?,?,?,?,?)");
		dbManager.prepareStatement(sb.toString());
		dbManager.setString(1, prpPdangerRiskDto.getEndorseNo());
		dbManager.setInt(2, prpPdangerRiskDto.getDangerNo());
		dbManager.setInt(3, prpPdangerRiskDto.getSerialNo());
		dbManager.setString(4, prpPdangerRiskDto.getRiskClass());
		dbManager.setString(5, prpPdangerRiskDto.getRiskClassDesc());
		dbManager.setString(6, prpPdangerRiskDto.getBusiness());
		dbManager.setString(7, prpPdangerRiskDto.getBusinessDesc());
		dbManager.setString(8, prpPdangerRiskDto.getItemCode());
		dbManager.setString(9, prpPdangerRiskDto.getItemName());
		dbManager.setInt(10, prpPdangerRiskDto.getItemValue());
		dbManager.setString(11, prpPdangerRiskDto.getFlag());
		dbManager.executePreparedUpdate();
	}

	/**
	 * Prepares the insert once, binds each DTO in turn and adds it to the batch, then runs all the
	 * rows in a single batch call. Every element must be a PrpPdangerRiskDto, or the cast throws
	 * ClassCastException partway through. An empty collection still reaches
	 * executePreparedUpdateBatch with nothing batched.
	 */
	public void insertAll(Collection prpPdangerRiskDtos) throws Exception {
		StringBuffer sb = new StringBuffer(200);
		sb.append("INSERT INTO PrpPdangerRisk (");
		sb.append("EndorseNo,");
		sb.append("DangerNo,");
		sb.append("SerialNo,");
		sb.append("RiskClass,");
		sb.append("RiskClassDesc,");
		sb.append("Business,");
		sb.append("BusinessDesc,");
		sb.append("ItemCode,");
		sb.append("ItemName,");
		sb.append("ItemValue,");
		sb.append("Flag ");
		sb.append(") ");

		sb.append("VALUES(?,?,?,?,?,?,?,?,?,?,?)");

		if (logger.isDebugEnabled()) {
			logger.debug(sb.toString());
		}

		PrpPdangerRiskDto prpPdangerRiskDto = null;
		dbManager.prepareStatement(sb.toString());
		for (Iterator i = prpPdangerRiskDtos.iterator(); i.hasNext();) {
			prpPdangerRiskDto = (PrpPdangerRiskDto) i.next();
			dbManager.setString(1, prpPdangerRiskDto.getEndorseNo());
			dbManager.setInt(2, prpPdangerRiskDto.getDangerNo());
			dbManager.setInt(3, prpPdangerRiskDto.getSerialNo());
			dbManager.setString(4, prpPdangerRiskDto.getRiskClass());
			dbManager.setString(5, prpPdangerRiskDto.getRiskClassDesc());
			dbManager.setString(6, prpPdangerRiskDto.getBusiness());
			dbManager.setString(7, prpPdangerRiskDto.getBusinessDesc());
			dbManager.setString(8, prpPdangerRiskDto.getItemCode());
			dbManager.setString(9, prpPdangerRiskDto.getItemName());
			dbManager.setInt(10, prpPdangerRiskDto.getItemValue());
			dbManager.setString(11, prpPdangerRiskDto.getFlag());
			dbManager.addBatch();
		}
		dbManager.executePreparedUpdateBatch();
	}

	/**
	 * Removes the single row matched by the full composite key; all three parts are required and
	 * bound in key order.
	 */
	public void delete(String endorseNo, int dangerNo, int serialNo)
			throws Exception {
		StringBuffer sb = new StringBuffer(100);
		sb.append("DELETE FROM PrpPdangerRisk ");

		if (logger.isDebugEnabled()) {
			StringBuffer sb1 = new StringBuffer(sb.length() * 4);
			sb1.append(sb.toString());
			sb1.append("WHERE ");
			sb1.append("EndorseNo=").append("'").append(endorseNo)
					.append("'").append(" AND ");
			sb1.append("DangerNo=").append("").append(dangerNo)
					.append("").append(" AND ");
			sb1.append("SerialNo=").append("").append(serialNo).append("");
			logger.debug(sb1.toString());
		}

		sb.append("WHERE ");
		sb.append("EndorseNo = ? And ");
		sb.append("DangerNo = ? And ");
		sb.append("SerialNo = ?");
		dbManager.prepareStatement(sb.toString());
		dbManager.setString(1, endorseNo);
		dbManager.setInt(2, dangerNo);
		dbManager.setInt(3, serialNo);
		dbManager.executePreparedUpdate();
	}

	/**
	 * Rewrites the eight non-key columns of the row named by the DTO's key. The SET values take
	 * indexes 1–8 and the key takes 9–11, so this method cannot change EndorseNo, DangerNo or
	 * SerialNo. A DTO whose key matches no row changes nothing and raises no error here.
	 */
	public void update(PrpPdangerRiskDto prpPdangerRiskDto) throws Exception {
		StringBuffer sb = new StringBuffer(200);
		sb.append("UPDATE PrpPdangerRisk SET ");
		sb.append("RiskClass = ?, ");
		sb.append("RiskClassDesc = ?, ");
		sb.append("Business = ?, ");
		sb.append("BusinessDesc = ?, ");
		sb.append("ItemCode = ?, ");
		sb.append("ItemName = ?, ");
		sb.append("ItemValue = ?, ");
		sb.append("Flag = ? ");

		if (logger.isDebugEnabled()) {
			StringBuffer sb1 = new StringBuffer(sb.length() * 4);
			sb1.append("UPDATE PrpPdangerRisk SET ");
			sb1
					.append("RiskClass = '" + prpPdangerRiskDto.getRiskClass()
							+ "', ");
			sb1.append("RiskClassDesc = '"
					+ prpPdangerRiskDto.getRiskClassDesc() + "', ");
			sb1.append("Business = '" + prpPdangerRiskDto.getBusiness() + "', ");
			sb1.append("BusinessDesc = '"
					+ prpPdangerRiskDto.getBusinessDesc() + "', ");
			sb1.append("ItemCode = '" + prpPdangerRiskDto.getItemCode() + "', ");
			sb1.append("ItemName = '" + prpPdangerRiskDto.getItemName() + "', ");
			sb1.append("ItemValue = " + prpPdangerRiskDto.getItemValue() + ", ");
			sb1.append("Flag = '" + prpPdangerRiskDto.getFlag() + "' ");
			sb1.append("WHERE ");
			sb1.append("EndorseNo=").append("'").append(
					prpPdangerRiskDto.getEndorseNo()).append("'").append(" AND ");
			sb1.append("DangerNo=").append("").append(
					prpPdangerRiskDto.getDangerNo()).append("").append(" AND ");
			sb1.append("SerialNo=").append("").append(
					prpPdangerRiskDto.getSerialNo()).append("");
			logger.debug(sb1.toString());
		}

		// The WHERE clause is appended after the debug block, so the three key placeholders come
		// after the eight SET placeholders.
		sb.append("WHERE ");
		sb.append("EndorseNo = ? And ");
		sb.append("DangerNo = ? And ");
		sb.append("SerialNo = ?");
		dbManager.prepareStatement(sb.toString());
		dbManager.setString(1, prpPdangerRiskDto.getRiskClass());
		dbManager.setString(2, prpPdangerRiskDto.getRiskClassDesc());
		dbManager.setString(3, prpPdangerRiskDto.getBusiness());
		dbManager.setString(4, prpPdangerRiskDto.getBusinessDesc());
		dbManager.setString(5, prpPdangerRiskDto.getItemCode());
		dbManager.setString(6, prpPdangerRiskDto.getItemName());
		dbManager.setInt(7, prpPdangerRiskDto.getItemValue());
		dbManager.setString(8, prpPdangerRiskDto.getFlag());
		dbManager.setString(9, prpPdangerRiskDto.getEndorseNo());
		dbManager.setInt(10, prpPdangerRiskDto.getDangerNo());
		dbManager.setInt(11, prpPdangerRiskDto.getSerialNo());
		dbManager.executePreparedUpdate();
	}

	/**
	 * Returns a DTO filled from the first row matching the key, or null when no row matches, in
	 * which case it also logs at info level.
	 */
	public PrpPdangerRiskDto findByPrimaryKey(String endorseNo, int dangerNo,
			int serialNo) throws Exception {
		StringBuffer sb = new StringBuffer(200);
		sb.append("SELECT ");
		sb.append("EndorseNo,");
		sb.append("DangerNo,");
		sb.append("SerialNo,");
		sb.append("RiskClass,");
		sb.append("RiskClassDesc,");
		sb.append("Business,");
		sb.append("BusinessDesc,");
		sb.append("ItemCode,");
		sb.append("ItemName,");
		sb.append("ItemValue,");
		sb.append("Flag ");
		sb.append("FROM PrpPdangerRisk ");

		if (logger.isDebugEnabled()) {
			StringBuffer sb1 = new StringBuffer(sb.length() * 4);
			sb1.append(sb.toString());
			sb1.append("WHERE ");
			sb1.append("EndorseNo=").append("'").append(endorseNo)
					.append("'").append(" AND ");
			sb1.append("DangerNo=").append("").append(dangerNo)
					.append("").append(" AND ");
			sb1.append("SerialNo=").append("").append(serialNo).append("");
			logger.debug(sb1.toString());
		}

		sb.append("WHERE ");
		sb.append("EndorseNo = ? And ");
		sb.append("DangerNo = ? And ");
		sb.append("SerialNo = ?");
		dbManager.prepareStatement(sb.toString());
		dbManager.setString(1, endorseNo);
		dbManager.setInt(2, dangerNo);
		dbManager.setInt(3, serialNo);

		ResultSet rs = dbManager.executePreparedQuery();

		PrpPdangerRiskDto dto = null;

		// The column indexes 1–11 follow the SELECT list order, so both must change together.
		if (rs.next()) {
			dto = new PrpPdangerRiskDto();
			dto.setEndorseNo(dbManager.getString(rs, 1));
			dto.setDangerNo(dbManager.getInt(rs, 2));
			dto.setSerialNo(dbManager.getInt(rs, 3));
			dto.setRiskClass(dbManager.getString(rs, 4));
			dto.setRiskClassDesc(dbManager.getString(rs, 5));
			dto.setBusiness(dbManager.getString(rs, 6));
			dto.setBusinessDesc(dbManager.getString(rs, 7));
			dto.setItemCode(dbManager.getString(rs, 8));
			dto.setItemName(dbManager.getString(rs, 9));
			dto.setItemValue(dbManager.getInt(rs, 10));
			dto.setFlag(dbManager.getString(rs, 11));
		} else {
			logger.info("DBPrpPdangerRiskBase.findByPrimaryKey() failure!");
		}

		rs.close();

		return dto;
	}

	/**
	 * Appends conditions verbatim after WHERE, so the caller must pass a complete SQL predicate;
	 * for every row use an always-true one such as 1=1. page is 1-based. For example, page 3 with
	 * pageSize 10 skips 20 rows through locate and then collects at most 10, which are records
	 * 21–30. A page of 0 or less reads every remaining row.
	 */
	public Collection findByConditions(String conditions, int page,
			int pageSize) throws Exception {
		StringBuffer sb = new StringBuffer(200);
		sb.append("SELECT ");
		sb.append("EndorseNo,");
		sb.append("DangerNo,");
		sb.append("SerialNo,");
		sb.append("RiskClass,");
		sb.append("RiskClassDesc,");
		sb.append("Business,");
		sb.append("BusinessDesc,");
		sb.append("ItemCode,");
		sb.append("ItemName,");
		sb.append("ItemValue,");
		sb.append("Flag ");
		sb.append("FROM PrpPdangerRisk WHERE ");
		sb.append(conditions);

		if (logger.isDebugEnabled()) {
			logger.debug(sb.toString());
		}

		ResultSet rs = dbManager.executeQuery(sb.toString());
		// Counts rows read on the current page, not pages; it is compared against pageSize below.
		int curPage = 0;
		if (page > 1) {
			dbManager.locate(rs, pageSize * (page - 1));
		}
		// pageSize only sets the list's initial capacity; 0 from the unpaged overload is a valid
		// capacity and the list grows as needed.
		Collection c = new ArrayList(pageSize);
		PrpPdangerRiskDto dto = null;

		while (rs.next()) {
			curPage += 1;
			// Stops after pageSize rows when paging. When page is 0 or less the test is skipped,
			// so pageSize 0 does not end the loop at once.
			if (page > 0 && curPage > pageSize)
				break;

			dto = new PrpPdangerRiskDto();
			dto.setEndorseNo(dbManager.getString(rs, 1));
			dto.setDangerNo(dbManager.getInt(rs, 2));
			dto.setSerialNo(dbManager.getInt(rs, 3));
			dto.setRiskClass(dbManager.getString(rs, 4));
			dto.setRiskClassDesc(dbManager.getString(rs, 5));
			dto.setBusiness(dbManager.getString(rs, 6));
			dto.setBusinessDesc(dbManager.getString(rs, 7));
			dto.setItemCode(dbManager.getString(rs, 8));
			dto.setItemName(dbManager.getString(rs, 9));
			dto.setItemValue(dbManager.getInt(rs, 10));
			dto.setFlag(dbManager.getString(rs, 11));
			c.add(dto);
		}

		rs.close();

		return c;
	}

	/**
	 * Passes page 0, so no rows are skipped and no row limit applies, and every matching row is
	 * returned.
	 */
	public Collection findByConditions(String conditions) throws Exception {
		return findByConditions(conditions, 0, 0);
	}

	/**
	 * Deletes every row matching the raw predicate and returns the affected-row count reported by
	 * executeUpdate, which may be 0.
	 */
	public int deleteByConditions(String conditions) throws Exception {
		StringBuffer sb = new StringBuffer(100);
		sb.append("DELETE FROM PrpPdangerRisk WHERE ");
		sb.append(conditions);
		if (logger.isDebugEnabled()) {
			logger.debug(sb.toString());
		}
		int result = dbManager.executeUpdate(sb.toString());
		return result;
	}

	/**
	 * Returns the number of rows matching the raw predicate, using the same WHERE splicing as
	 * findByConditions.
	 */
	public int getCount(String conditions) throws Exception {
		int result = -1;
		StringBuffer sb = new StringBuffer(100);
		sb.append("SELECT count(*) FROM PrpPdangerRisk WHERE ");
		sb.append(conditions);
		if (logger.isDebugEnabled()) {
			logger.debug(sb.toString());
		}
		ResultSet rs = dbManager.executeQuery(sb.toString());
		// count(*) without GROUP BY always yields exactly one row, so the result of next() is not
		// checked before the column is read.
		rs.next();
		result = dbManager.getInt(rs, 1);
		rs.close();
		return result;
	}
}
