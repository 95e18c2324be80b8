/*
 * Maps FzPlanDetailDto objects to rows of the FzPlanDetail table through a DBManager supplied by
 * the caller. It covers single and batch inserts, update and delete by a five-column key (AccNo,
 * SerialNo, ReinsNo, ItemNo, CurrNo), lookup by that key, conditional search with optional paging,
 * conditional delete and a row count. Each method builds its SQL in a StringBuffer. It then either
 * prepares the SQL and binds values by position with a running index, or passes the caller's
 * condition text straight to executeQuery or executeUpdate. Values are bound and read by position,
 * so the column order in each SQL text and the order of the set and get calls must match exactly.
 * The class never commits or closes the manager, so that work is left to the code that owns it.
 */
package com.sylarix.reins.common.resource.dtofactory.domain;

import com.sylarix.reins.common.dto.domain.FzPlanDetailDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**FzPlanDetailDto 的数据库操作基类
 */
public class DBFzPlanDetailBase {
	/**
	 * All statements go through this manager. The bind calls take no statement argument, so the
	 * manager works on whatever statement was prepared last, and each method prepares its own
	 * before binding.
	 */
	protected DBManager dbManager = null;
	
	/**
	 * Stores the manager without checking it; a null manager fails only when the first method
	 * runs.
	 */
	public DBFzPlanDetailBase(DBManager dbManager) {
		this.dbManager = dbManager;
	}

	/**
	 * One logger is shared by all instances; its debug level decides whether the extra SQL text
	 * for the log is built at all.
	 */
	private static Logger logger = Logger.getLogger(DBFzPlanDetailBase.class);

	/**增加一条数据 <br>
	 @param fzPlanDetailDto  对象fzPlanDetailDto
	 */
	public void insert(FzPlanDetailDto fzPlanDetailDto) throws Exception {

		StringBuffer strSQL = new StringBuffer(200);
		strSQL
				.append("INSERT INTO FzPlanDetail (");
		strSQL.append("AccNo,");
		strSQL.append("SerialNo,");
		strSQL.append("ReinsNo,");
		strSQL.append("ItemNo,");
		strSQL.append("ItemCode,");
		strSQL.append("ItemName,");
		strSQL.append("Currency,");
		strSQL.append("ItemValue,");
		strSQL.append("ItemFlag,");
		strSQL.append("CurrNo,");
		strSQL.append("SettleNo,");
		strSQL.append("ExchRate,");
		strSQL.append("CurrencyS,");
		strSQL.append("ItemValueS,");
		strSQL.append("DueDate,");
		strSQL.append("Flag ");
		strSQL.append(") ");
		// Builds a readable copy of the insert with the values written in, only for the log:
		// strings are wrapped in single quotes and numbers are not, so AccNo "A1" and SerialNo 3
		// appear as VALUES('A1',3,...). The statement actually executed uses placeholders instead.
		if (logger.isDebugEnabled()) {
			// The capacity of four times the column list length is only a starting size; the
			// buffer grows if the values are longer.
			StringBuffer debugSQL = new StringBuffer(strSQL.length() * 4);
			debugSQL.append(strSQL);
			debugSQL.append("VALUES(");
			debugSQL.append("'").append(fzPlanDetailDto.getAccNo())
					.append("',");
			debugSQL.append("")
					.append(fzPlanDetailDto.getSerialNo()).append(",");
			debugSQL.append("").append(
					fzPlanDetailDto.getReinsNo()).append(",");
			debugSQL.append("").append(
					fzPlanDetailDto.getItemNo()).append(",");
			debugSQL.append("'").append(
					fzPlanDetailDto.getItemCode()).append("',");
			debugSQL.append("'").append(
					fzPlanDetailDto.getItemName()).append("',");
			debugSQL.append("'").append(
					fzPlanDetailDto.getCurrency()).append("',");
			debugSQL.append("").append(
					fzPlanDetailDto.getItemValue()).append(",");
			debugSQL
					.append("'").append(fzPlanDetailDto.getItemFlag())
					.append("',");
			debugSQL.append("").append(
					fzPlanDetailDto.getCurrNo()).append(",");
			debugSQL.append("'").append(
					fzPlanDetailDto.getSettleNo()).append("',");
			debugSQL.append("").append(
					fzPlanDetailDto.getExchRate()).append(",");
			debugSQL.append("'").append(
					fzPlanDetailDto.getCurrencyS()).append("',");
			debugSQL.append("").append(
					fzPlanDetailDto.getItemValueS()).append(",");
			debugSQL
					.append("'").append(fzPlanDetailDto.getDueDate())
					.append("',");
			debugSQL.append("'").append(
					fzPlanDetailDto.getFlag()).append("')");
			logger.debug(debugSQL.toString());
		}
		// Sixteen placeholders, one for each column listed above and in the same order; adding a
		// column means adding a placeholder here and a bind call below.
		strSQL.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");

		dbManager.prepareStatement(strSQL.toString());
			// The index is pre-incremented, so the first bind uses 1, as JDBC parameters start at
			// 1; after the last bind it equals 16.
			int parameterIndex = 0;
			dbManager.setString(++parameterIndex, fzPlanDetailDto
					.getAccNo());
			dbManager.setInt(++parameterIndex, fzPlanDetailDto
					.getSerialNo());
			dbManager.setInt(++parameterIndex, fzPlanDetailDto
					.getReinsNo());
			dbManager.setInt(++parameterIndex, fzPlanDetailDto
					.getItemNo());
			dbManager.setString(++parameterIndex, fzPlanDetailDto
					.getItemCode());
			dbManager.setString(++parameterIndex, fzPlanDetailDto
					.getItemName());
			dbManager.setString(++parameterIndex, fzPlanDetailDto
					.getCurrency());
			// ItemValue, ExchRate and ItemValueS are bound as doubles; the other numeric key
			// columns are bound as ints.
			dbManager.setDouble(++parameterIndex, fzPlanDetailDto
					.getItemValue());
			dbManager.setString(++parameterIndex, fzPlanDetailDto
					.getItemFlag());
			dbManager.setInt(++parameterIndex, fzPlanDetailDto
					.getCurrNo());
			dbManager.setString(++parameterIndex, fzPlanDetailDto
					.getSettleNo());
			dbManager.setDouble(++parameterIndex, fzPlanDetailDto
					.getExchRate());
			dbManager.setString(++parameterIndex, fzPlanDetailDto
					.getCurrencyS());
			dbManager.setDouble(++parameterIndex, fzPlanDetailDto
					.getItemValueS());
			// DueDate is bound through setDateTime as the fifteenth parameter, just before Flag.
			dbManager.setDateTime(++parameterIndex, fzPlanDetailDto
					.getDueDate());
			dbManager.setString(++parameterIndex, fzPlanDetailDto
					.getFlag());
			// Runs the one insert; a duplicate key or another database error comes back as the
			// declared Exception.
			dbManager.executePreparedUpdate();
	}

	/**增加集合对象 <br>
	 @param collection  集合对象collection
	 */
	public void insertAll(Collection collection) throws Exception {

		// Inserts every element of the collection as one JDBC batch, with the same columns and
		// bind order as insert. The statement is prepared once, and each element rebinds all
		// sixteen placeholders and is queued with addBatch. Each element must be a
		// FzPlanDetailDto, or the cast throws ClassCastException. An empty collection still
		// reaches executePreparedUpdateBatch with nothing queued.
		StringBuffer strSQL = new StringBuffer(200);
		strSQL
				.append("INSERT INTO FzPlanDetail (");
		strSQL.append("AccNo,");
		strSQL.append("SerialNo,");
		strSQL.append("ReinsNo,");
		strSQL.append("ItemNo,");
		strSQL.append("ItemCode,");
		strSQL.append("ItemName,");
		strSQL.append("Currency,");
		strSQL.append("ItemValue,");
		strSQL.append("ItemFlag,");
		strSQL.append("CurrNo,");
		strSQL.append("SettleNo,");
		strSQL.append("ExchRate,");
		strSQL.append("CurrencyS,");
		strSQL.append("ItemValueS,");
		strSQL.append("DueDate,");
		strSQL.append("Flag ");
		strSQL.append(") ");
		// Only the form with placeholders is logged here, because the values change from row to
		// row.
		strSQL.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
		if (logger.isDebugEnabled()) {
			logger.debug(strSQL.toString());
		}

			dbManager.prepareStatement(strSQL.toString());
			Iterator iterator = collection.iterator();
			while (iterator.hasNext()) {
				FzPlanDetailDto fzPlanDetailDto = (FzPlanDetailDto) iterator
						.next();
				// Reset for each element so that every row binds from parameter 1 again.
				int parameterIndex = 0;

				dbManager.setString(++parameterIndex, fzPlanDetailDto
						.getAccNo());
				dbManager.setInt(++parameterIndex, fzPlanDetailDto
						.getSerialNo());
				dbManager.setInt(++parameterIndex, fzPlanDetailDto
						.getReinsNo());
				dbManager.setInt(++parameterIndex, fzPlanDetailDto
						.getItemNo());
				dbManager.setString(++parameterIndex, fzPlanDetailDto
						.getItemCode());
				dbManager.setString(++parameterIndex, fzPlanDetailDto
						.getItemName());
				dbManager.setString(++parameterIndex, fzPlanDetailDto
						.getCurrency());
				dbManager.setDouble(++parameterIndex, fzPlanDetailDto
						.getItemValue());
				dbManager.setString(++parameterIndex, fzPlanDetailDto
						.getItemFlag());
				dbManager.setInt(++parameterIndex, fzPlanDetailDto
						.getCurrNo());
				dbManager.setString(++parameterIndex, fzPlanDetailDto
						.getSettleNo());
				dbManager.setDouble(++parameterIndex, fzPlanDetailDto
						.getExchRate());
				dbManager.setString(++parameterIndex, fzPlanDetailDto
						.getCurrencyS());
				dbManager.setDouble(++parameterIndex, fzPlanDetailDto
						.getItemValueS());
				dbManager.setDateTime(++parameterIndex, fzPlanDetailDto
						.getDueDate());
				dbManager.setString(++parameterIndex, fzPlanDetailDto
						.getFlag());

				// Queues the current bindings as one row of the batch.
				dbManager.addBatch();
			}
			// Sends all queued rows together once the iterator is used up.
			dbManager.executePreparedUpdateBatch();
	}

	/**
	 * 增加集合对象 ，为了加入businesstype1 <br>
	 * 
	 * @param collection
	 *            集合对象collection
	 */
	public void insertAllFac(Collection collection) throws Exception {

		// Same batch insert as insertAll, plus the businesstype1 column, for seventeen
		// placeholders in total. businesstype1 sits between DueDate and Flag in the column list,
		// so Flag becomes parameter 17.
		StringBuffer strSQL = new StringBuffer(200);
		strSQL
				.append("INSERT INTO FzPlanDetail (");
		strSQL.append("AccNo,");
		strSQL.append("SerialNo,");
		strSQL.append("ReinsNo,");
		strSQL.append("ItemNo,");
		strSQL.append("ItemCode,");
		strSQL.append("ItemName,");
		strSQL.append("Currency,");
		strSQL.append("ItemValue,");
		strSQL.append("ItemFlag,");
		strSQL.append("CurrNo,");
		strSQL.append("SettleNo,");
		strSQL.append("ExchRate,");
		strSQL.append("CurrencyS,");
		strSQL.append("ItemValueS,");
		strSQL.append("DueDate,");
		strSQL.append("businesstype1,");
		strSQL.append("Flag ");
		strSQL.append(") ");
		strSQL.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
		if (logger.isDebugEnabled()) {
			logger.debug(strSQL.toString());
		}

			dbManager.prepareStatement(strSQL.toString());
			Iterator iterator = collection.iterator();
			while (iterator.hasNext()) {
				FzPlanDetailDto fzPlanDetailDto = (FzPlanDetailDto) iterator
						.next();
				int parameterIndex = 0;

				dbManager.setString(++parameterIndex, fzPlanDetailDto
						.getAccNo());
				dbManager.setInt(++parameterIndex, fzPlanDetailDto
						.getSerialNo());
				dbManager.setInt(++parameterIndex, fzPlanDetailDto
						.getReinsNo());
				dbManager.setInt(++parameterIndex, fzPlanDetailDto
						.getItemNo());
				dbManager.setString(++parameterIndex, fzPlanDetailDto
						.getItemCode());
				dbManager.setString(++parameterIndex, fzPlanDetailDto
						.getItemName());
				dbManager.setString(++parameterIndex, fzPlanDetailDto
						.getCurrency());
				dbManager.setDouble(++parameterIndex, fzPlanDetailDto
						.getItemValue());
				dbManager.setString(++parameterIndex, fzPlanDetailDto
						.getItemFlag());
				dbManager.setInt(++parameterIndex, fzPlanDetailDto
						.getCurrNo());
				dbManager.setString(++parameterIndex, fzPlanDetailDto
						.getSettleNo());
				dbManager.setDouble(++parameterIndex, fzPlanDetailDto
						.getExchRate());
				dbManager.setString(++parameterIndex, fzPlanDetailDto
						.getCurrencyS());
				dbManager.setDouble(++parameterIndex, fzPlanDetailDto
						.getItemValueS());
				dbManager.setDateTime(++parameterIndex, fzPlanDetailDto
						.getDueDate());
				// This bind must stay between DueDate and Flag to match businesstype1's place as
				// column 16.
				dbManager.setString(++parameterIndex, fzPlanDetailDto
						.getBusinessType1());
				dbManager.setString(++parameterIndex, fzPlanDetailDto
						.getFlag());

				dbManager.addBatch();
			}
			dbManager.executePreparedUpdateBatch();
	}

	/**删除一条数据 <br>
	 */
	public void delete(String accNo, int serialNo, int reinsNo,
			int itemNo, int currNo) throws Exception {

		// Deletes the row that matches all five key columns. The update count is not read, so a
		// key that matches no row passes without error.
		StringBuffer strSQL = new StringBuffer(100);
		strSQL
				.append("DELETE FROM FzPlanDetail ");
		// The log copy puts the key values into the WHERE clause, with AccNo quoted as a string.
		if (logger.isDebugEnabled()) {
			StringBuffer debugSQL = new StringBuffer(strSQL.length() * 4);
			debugSQL.append(strSQL);
			debugSQL.append("WHERE ");
			debugSQL.append("AccNo=").append("'").append(accNo).append("' AND ");
			debugSQL.append("SerialNo=").append("").append(serialNo).append(" AND ");
			debugSQL.append("ReinsNo=").append("").append(reinsNo).append(" AND ");
			debugSQL.append("ItemNo=").append("").append(itemNo).append(" AND ");
			debugSQL.append("CurrNo=").append("").append(currNo).append("");
			logger.debug(debugSQL.toString());
		}

		strSQL.append("WHERE ");
		strSQL.append("AccNo = ? And ");
		strSQL.append("SerialNo = ? And ");
		strSQL.append("ReinsNo = ? And ");
		strSQL.append("ItemNo = ? And ");
		strSQL.append("CurrNo = ?");

			dbManager.prepareStatement(strSQL.toString());
			// The fixed indexes 1 to 5 follow the order of the WHERE clause built above.
			dbManager.setString(1, accNo);
			dbManager.setInt(2, serialNo);
			dbManager.setInt(3, reinsNo);
			dbManager.setInt(4, itemNo);
			dbManager.setInt(5, currNo);
			dbManager.executePreparedUpdate();
	}

	/**更新一条数据 <br>
	 @param fzPlanDetailDto  对象
	 */
	public void update(FzPlanDetailDto fzPlanDetailDto) throws Exception {

		// Rewrites every non-key column of the row named by the DTO's five key fields. Key columns
		// are not in the SET list, so this method cannot change a row's key. The eleven SET
		// placeholders come first and the five WHERE placeholders follow, for sixteen in all.
		StringBuffer strSQL = new StringBuffer(200);
		strSQL
				.append("UPDATE FzPlanDetail SET ");
		strSQL.append("ItemCode = ?, ");
		strSQL.append("ItemName = ?, ");
		strSQL.append("Currency = ?, ");
		strSQL.append("ItemValue = ?, ");
		strSQL.append("ItemFlag = ?, ");
		strSQL.append("SettleNo = ?, ");
		strSQL.append("ExchRate = ?, ");
		strSQL.append("CurrencyS = ?, ");
		strSQL.append("ItemValueS = ?, ");
		strSQL.append("DueDate = ?, ");
		strSQL.append("Flag = ? ");

		// The log copy writes in only the WHERE values; the SET part keeps its question marks.
		if (logger.isDebugEnabled()) {
			StringBuffer debugSQL = new StringBuffer(strSQL.length() * 4);
			debugSQL.append(strSQL);
			debugSQL.append("WHERE ");
			debugSQL.append("AccNo=").append("'").append(fzPlanDetailDto.getAccNo()).append("' AND ");
			debugSQL.append("SerialNo=").append("").append(fzPlanDetailDto.getSerialNo()).append(" AND ");
			debugSQL.append("ReinsNo=").append("").append(fzPlanDetailDto.getReinsNo()).append(" AND ");
			debugSQL.append("ItemNo=").append("").append(fzPlanDetailDto.getItemNo()).append(" AND ");
			debugSQL.append("CurrNo=").append("").append(fzPlanDetailDto.getCurrNo()).append("");
			logger.debug(debugSQL.toString());
		}

		strSQL.append("WHERE ");
		strSQL.append("AccNo = ? And ");
		strSQL.append("SerialNo = ? And ");
		strSQL.append("ReinsNo = ? And ");
		strSQL.append("ItemNo = ? And ");
		strSQL.append("CurrNo = ?");

			dbManager.prepareStatement(strSQL.toString());
			int parameterIndex = 0;
			dbManager.setString(++parameterIndex, fzPlanDetailDto
					.getItemCode());
			dbManager.setString(++parameterIndex, fzPlanDetailDto
					.getItemName());
			dbManager.setString(++parameterIndex, fzPlanDetailDto
					.getCurrency());
			dbManager.setDouble(++parameterIndex, fzPlanDetailDto
					.getItemValue());
			dbManager.setString(++parameterIndex, fzPlanDetailDto
					.getItemFlag());
			dbManager.setString(++parameterIndex, fzPlanDetailDto
					.getSettleNo());
			dbManager.setDouble(++parameterIndex, fzPlanDetailDto
					.getExchRate());
			dbManager.setString(++parameterIndex, fzPlanDetailDto
					.getCurrencyS());
			dbManager.setDouble(++parameterIndex, fzPlanDetailDto
					.getItemValueS());
			dbManager.setDateTime(++parameterIndex, fzPlanDetailDto
					.getDueDate());
			dbManager.setString(++parameterIndex, fzPlanDetailDto
					.getFlag());
			// Key binding starts at index 12, right after the eleven SET values, in the same order
			// as the WHERE clause.
			dbManager.setString(++parameterIndex, fzPlanDetailDto
					.getAccNo());
			dbManager.setInt(++parameterIndex, fzPlanDetailDto
					.getSerialNo());
			dbManager.setInt(++parameterIndex, fzPlanDetailDto
					.getReinsNo());
			dbManager.setInt(++parameterIndex, fzPlanDetailDto
					.getItemNo());
			dbManager.setInt(++parameterIndex, fzPlanDetailDto
					.getCurrNo());
			// An update that matches no row does not raise; the count is not checked.
			dbManager.executePreparedUpdate();
	}

	/**按主键读取一条数据 <br>
	 */
	public FzPlanDetailDto findByPrimaryKey(String accNo, int serialNo,
			int reinsNo, int itemNo, int currNo) throws Exception {

		// Selects the same sixteen columns, in the same order as insert, for one full key. Only
		// the first row is read. When nothing matches, the method logs at info level and returns
		// null, so callers must handle a null result.
		StringBuffer strSQL = new StringBuffer(200);
		strSQL
				.append("SELECT ");
		strSQL.append("AccNo,");
		strSQL.append("SerialNo,");
		strSQL.append("ReinsNo,");
		strSQL.append("ItemNo,");
		strSQL.append("ItemCode,");
		strSQL.append("ItemName,");
		strSQL.append("Currency,");
		strSQL.append("ItemValue,");
		strSQL.append("ItemFlag,");
		strSQL.append("CurrNo,");
		strSQL.append("SettleNo,");
		strSQL.append("ExchRate,");
		strSQL.append("CurrencyS,");
		strSQL.append("ItemValueS,");
		strSQL.append("DueDate,");
		strSQL.append("Flag ");
		strSQL
				.append("FROM FzPlanDetail ");
		if (logger.isDebugEnabled()) {
			StringBuffer debugSQL = new StringBuffer(strSQL.length() * 4);
			debugSQL.append(strSQL);
			debugSQL.append("WHERE ");
			debugSQL.append("AccNo=").append("'").append(accNo).append("' AND ");
			debugSQL.append("SerialNo=").append("").append(serialNo).append(" AND ");
			debugSQL.append("ReinsNo=").append("").append(reinsNo).append(" AND ");
			debugSQL.append("ItemNo=").append("").append(itemNo).append(" AND ");
			debugSQL.append("CurrNo=").append("").append(currNo).append("");
			logger.debug(debugSQL.toString());
		}

		strSQL.append("WHERE ");
		strSQL.append("AccNo = ? And ");
		strSQL.append("SerialNo = ? And ");
		strSQL.append("ReinsNo = ? And ");
		strSQL.append("ItemNo = ? And ");
		strSQL.append("CurrNo = ?");

			dbManager.prepareStatement(strSQL.toString());
			dbManager.setString(1, accNo);
			dbManager.setInt(2, serialNo);
			dbManager.setInt(3, reinsNo);
			dbManager.setInt(4, itemNo);
			dbManager.setInt(5, currNo);
			ResultSet rs =dbManager.executePreparedQuery();
			FzPlanDetailDto fzPlanDetailDto=null;
			if (rs.next()) {
				fzPlanDetailDto = new FzPlanDetailDto();
				// Columns are read by position, so this sequence of setters has to follow the
				// SELECT list column for column.
				int parameterIndex = 0;
				fzPlanDetailDto.setAccNo(dbManager.getString(rs, ++parameterIndex));
				fzPlanDetailDto.setSerialNo(dbManager.getInt(rs, ++parameterIndex));
				fzPlanDetailDto.setReinsNo(dbManager.getInt(rs, ++parameterIndex));
				fzPlanDetailDto.setItemNo(dbManager.getInt(rs, ++parameterIndex));
				fzPlanDetailDto.setItemCode(dbManager.getString(rs, ++parameterIndex));
				fzPlanDetailDto.setItemName(dbManager.getString(rs, ++parameterIndex));
				fzPlanDetailDto.setCurrency(dbManager.getString(rs, ++parameterIndex));
				fzPlanDetailDto.setItemValue(dbManager
						.getDouble(rs, ++parameterIndex));
				fzPlanDetailDto.setItemFlag(dbManager.getString(rs, ++parameterIndex));
				fzPlanDetailDto.setCurrNo(dbManager.getInt(rs, ++parameterIndex));
				fzPlanDetailDto.setSettleNo(dbManager.getString(rs, ++parameterIndex));
				fzPlanDetailDto.setExchRate(dbManager
						.getDouble(rs, ++parameterIndex));
				fzPlanDetailDto
						.setCurrencyS(dbManager.getString(rs, ++parameterIndex));
				fzPlanDetailDto.setItemValueS(dbManager
						.getDouble(rs, ++parameterIndex));
				// DueDate is column 15 and is read through getDateTime; the extra argument 13 is
				// passed through exactly as written.
				fzPlanDetailDto.setDueDate(dbManager.getDateTime(rs, 13, ++parameterIndex));
				fzPlanDetailDto.setFlag(dbManager.getString(rs, ++parameterIndex));
			} else {
				logger.info("DBFzPlanDetailBase.findByPrimaryKey() failure!");
			}
			// The result set is closed on the normal path before the DTO, or null, is returned.
			rs.close();
		return fzPlanDetailDto;
	}

	/**按条件读取一组数据 <br>
	 @param queryConditions  查询条件
	 @param curPage  当前页
	 @param rowsPerPage  可显示行数
	 */
	public Collection findByConditions(String queryConditions, int curPage,
			int rowsPerPage) throws Exception {

		// Selects the sixteen base columns plus riskcode, businessType1 and policyType, nineteen
		// in all, and appends the caller's condition text after WHERE exactly as given. The caller
		// must therefore supply a complete predicate such as "AccNo='A1' ORDER BY SerialNo",
		// because an empty string leaves the WHERE with nothing after it.
		StringBuffer strSQL = new StringBuffer(200);
		strSQL
				.append("SELECT ");
		strSQL.append("AccNo,");
		strSQL.append("SerialNo,");
		strSQL.append("ReinsNo,");
		strSQL.append("ItemNo,");
		strSQL.append("ItemCode,");
		strSQL.append("ItemName,");
		strSQL.append("Currency,");
		strSQL.append("ItemValue,");
		strSQL.append("ItemFlag,");
		strSQL.append("CurrNo,");
		strSQL.append("SettleNo,");
		strSQL.append("ExchRate,");
		strSQL.append("CurrencyS,");
		strSQL.append("ItemValueS,");
		strSQL.append("DueDate,");
		strSQL.append("Flag, ");
		strSQL.append("riskcode, ");
		strSQL.append("businessType1, ");
		strSQL.append("policyType ");
		strSQL
				.append("FROM FzPlanDetail WHERE ");
		strSQL.append(queryConditions);
		if (logger.isDebugEnabled()) {
			logger.debug(strSQL.toString());
		}

			ResultSet resultSet = dbManager.executeQuery(strSQL.toString());
			// Counts the rows read in this call, not pages, and is compared with rowsPerPage to
			// stop the loop.
			int currentPage = 0;
			// Pages are numbered from 1: for curPage 3 and rowsPerPage 10, locate skips
			// 10*(3-1)=20 rows, so reading starts at row 21. A curPage of 0 or 1 skips nothing.
			if (curPage > 1) {
				dbManager.locate(resultSet, rowsPerPage * (curPage - 1));
			}
			// rowsPerPage only sets the list's starting capacity; 0 still lets the list grow,
			// while a negative value makes the ArrayList constructor throw.
			Collection collection = new ArrayList(rowsPerPage);
			FzPlanDetailDto fzPlanDetailDto = null;
			while (resultSet.next()) {
				currentPage++;
				// The page limit applies only when curPage is above 0. With curPage 3 and
				// rowsPerPage 10, rows 21 to 30 are kept and the eleventh read ends the loop. With
				// curPage 0, every remaining row is returned.
				if (curPage > 0) {
					if (currentPage > rowsPerPage) {
						break;
					}
				}
				fzPlanDetailDto = new FzPlanDetailDto();
				int parameterIndex = 0;
				fzPlanDetailDto.setAccNo(dbManager.getString(resultSet, ++parameterIndex));
				fzPlanDetailDto.setSerialNo(dbManager
						.getInt(resultSet, ++parameterIndex));
				fzPlanDetailDto.setReinsNo(dbManager.getInt(resultSet, ++parameterIndex));
				fzPlanDetailDto.setItemNo(dbManager.getInt(resultSet, ++parameterIndex));
				fzPlanDetailDto.setItemCode(dbManager
						.getString(resultSet, ++parameterIndex));
				fzPlanDetailDto.setItemName(dbManager
						.getString(resultSet, ++parameterIndex));
				fzPlanDetailDto
						.setCurrency(dbManager.getString(resultSet, ++parameterIndex));
				fzPlanDetailDto.setItemValue(dbManager
						.getDouble(resultSet, ++parameterIndex));
				fzPlanDetailDto.setItemFlag(dbManager
						.getString(resultSet, ++parameterIndex));
				fzPlanDetailDto.setCurrNo(dbManager.getInt(resultSet, ++parameterIndex));
				fzPlanDetailDto.setSettleNo(dbManager
						.getString(resultSet, ++parameterIndex));
				fzPlanDetailDto.setExchRate(dbManager
						.getDouble(resultSet, ++parameterIndex));
				fzPlanDetailDto.setCurrencyS(dbManager
						.getString(resultSet, ++parameterIndex));
				fzPlanDetailDto.setItemValueS(dbManager
						.getDouble(resultSet, ++parameterIndex));
				// DueDate is read here as column 15 with the same getDateTime call as in
				// findByPrimaryKey.
				fzPlanDetailDto.setDueDate(dbManager.getDateTime(resultSet, 13, ++parameterIndex));
				fzPlanDetailDto.setFlag(dbManager.getString(resultSet, ++parameterIndex));
				// Columns 17 to 19 are filled only by this method; DTOs from findByPrimaryKey
				// leave riskcode, businessType1 and policyType unset.
				fzPlanDetailDto.setRiskCode(dbManager
						.getString(resultSet, ++parameterIndex));
				fzPlanDetailDto.setBusinessType1(dbManager
						.getString(resultSet, ++parameterIndex));
				fzPlanDetailDto
						.setPolicyType(dbManager.getString(resultSet, ++parameterIndex));
				collection.add(fzPlanDetailDto);
			}
			// Closed only on the normal path; an exception while reading leaves the result set to
			// the manager.
			resultSet.close();
			return collection;
	}

	/**按条件读取一组数据 <br>
	 @param queryConditions  查询条件
	 */
	public Collection findByConditions(String queryConditions)
			throws Exception {
		// Page 0 turns the paging limit off, so every matching row is returned; the 0 for
		// rowsPerPage only sets the list's starting capacity.
		return findByConditions(queryConditions, 0, 0);
	}

	/**按条件删除一组数据 <br>
	 @param deleteConditions  删除条件
	 */
	public int deleteByConditions(String deleteConditions) throws Exception {

		// Deletes every row that matches the caller's condition text, appended exactly as given,
		// and returns the number of affected rows that executeUpdate reports.
		StringBuffer strSQL = new StringBuffer(100);
		strSQL.append("DELETE FROM FzPlanDetail WHERE ");
		strSQL.append(deleteConditions);
		if (logger.isDebugEnabled()) {
			logger.debug(strSQL.toString());
		}
		int affectedRow = 0;
			affectedRow = dbManager.executeUpdate(strSQL.toString());
		return affectedRow;
	}

	/**按条件获取数据总数 <br>
	 @param queryConditions  查询条件
	 */
	public int getCount(String queryConditions) throws Exception {
		// Starts at -1 and is replaced by the count on the normal path; if the query fails, the
		// exception is thrown and no value is returned.
		int rowsCount = -1;
		StringBuffer strSQL = new StringBuffer(100);
		strSQL.append("SELECT count(*) FROM FzPlanDetail WHERE ");
		strSQL.append(queryConditions);
		if (logger.isDebugEnabled()) {
			logger.debug(strSQL.toString());
		}
		ResultSet resultSet;
			resultSet = dbManager.executeQuery(strSQL.toString());
			// count(*) with no GROUP BY yields exactly one row, so a single next() moves onto it
			// before column 1 is read.
			resultSet.next();
			rowsCount = dbManager.getInt(resultSet, 1);
			resultSet.close();
		return rowsCount;
	}

}
