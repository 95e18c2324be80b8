/*
 * Maps rows of the FzTreatyClean table to FzTreatyCleanDto objects and back. It offers insert,
 * batch insert, update, delete and lookup by the treatyNo plus serialNo key, and also queries,
 * deletes and counts driven by a WHERE clause the caller supplies. Every method builds its SQL
 * text, writes a readable copy to the debug log when debug is enabled, and runs it through the one
 * DBManager given to the constructor. The keyed methods call that manager in a fixed order:
 * prepareStatement, then the numbered set calls, then execute. The condition methods pass finished
 * SQL straight to executeQuery or executeUpdate.
 */
package com.sylarix.reins.clean.resource.dtofactory.domain;

import com.sylarix.reins.clean.dto.domain.FzTreatyCleanDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class DBFzTreatyCleanBase {
	/**
	 * Every statement of this class goes through this one manager, and its prepare, bind and
	 * execute steps are separate calls on it; subclasses reach the same instance.
	 */
	protected DBManager dbManager = null;
	private static Logger logger = Logger.getLogger(DBFzTreatyCleanBase.class);

	/**
	 * The manager is stored as given and not checked, so a null one only fails with a
	 * NullPointerException at the first database method called.
	 */
	public DBFzTreatyCleanBase(DBManager dbManager) {
		this.dbManager = dbManager;
	}

	/**
	 * 将新创建的FzTreatyClean纪录插入数据库
	 * 
	 * @param fzTreatyCleanDto
	 *            FzTreatyCleanDto
	 * @throws Exception
	 *             操作数据库出错时抛出异常
	 */
	public void insert(FzTreatyCleanDto fzTreatyCleanDto) throws Exception {
		StringBuffer sql = new StringBuffer(200);

		sql.append("INSERT INTO FzTreatyClean (");
		sql.append("treatyNo,");
		sql.append("serialNo,");
		sql.append("sectionNo,");
		sql.append("accPeriod,");
		sql.append("yearMonth,");
		sql.append("currency,");
		sql.append("itemNo,");
		sql.append("itemName,");
		sql.append("itemValue,");
		sql.append("createrCode,");
		sql.append("createDate,");
		sql.append("itemNo1,");
		sql.append("itemName1,");
		sql.append("itemValue1,");
		sql.append("flag ");
		sql.append(") ");

		// The debug text puts the values inline between quotes only for reading; the statement
		// actually run uses placeholders bound below.
		if (logger.isDebugEnabled()) {
			StringBuffer sb = new StringBuffer(sql.length() * 4);

			sb.append(sql.toString());
			sb.append("VALUES(");
			sb.append("'").append(fzTreatyCleanDto.getTreatyNo()).append("',");
			sb.append("").append(fzTreatyCleanDto.getSerialNo()).append(",");
			sb.append("'").append(fzTreatyCleanDto.getSectionNo()).append("',");
			sb.append("'").append(fzTreatyCleanDto.getAccPeriod()).append("',");
			sb.append("'").append(fzTreatyCleanDto.getYearMonth()).append("',");
			sb.append("'").append(fzTreatyCleanDto.getCurrency()).append("',");
			sb.append("'").append(fzTreatyCleanDto.getItemNo()).append("',");
			sb.append("'").append(fzTreatyCleanDto.getItemName()).append("',");
			sb.append("").append(fzTreatyCleanDto.getItemValue()).append(",");
			sb.append("'").append(fzTreatyCleanDto.getCreaterCode()).append("',");
			sb.append("'").append(fzTreatyCleanDto.getCreateDate()).append("',");
			sb.append("'").append(fzTreatyCleanDto.getFlag()).append("')");

			logger.debug(sb.toString());
		}

		// There are fifteen placeholders, one per listed column, and the set calls below must keep
		// the same index order as the column list, e.g. index 9 is itemValue and 11 is createDate.
		sql.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
		dbManager.prepareStatement(sql.toString());

		dbManager.setString(1, fzTreatyCleanDto.getTreatyNo());
		dbManager.setInt(2, fzTreatyCleanDto.getSerialNo());
		dbManager.setString(3, fzTreatyCleanDto.getSectionNo());
		dbManager.setString(4, fzTreatyCleanDto.getAccPeriod());
		dbManager.setString(5, fzTreatyCleanDto.getYearMonth());
		dbManager.setString(6, fzTreatyCleanDto.getCurrency());
		dbManager.setString(7, fzTreatyCleanDto.getItemNo());
		dbManager.setString(8, fzTreatyCleanDto.getItemName());
		dbManager.setDouble(9, fzTreatyCleanDto.getItemValue());
		dbManager.setString(10, fzTreatyCleanDto.getCreaterCode());
		dbManager.setDateTime(11, fzTreatyCleanDto.getCreateDate());
		dbManager.setString(12, fzTreatyCleanDto.getItemNo1());
		dbManager.setString(13, fzTreatyCleanDto.getItemName1());
		dbManager.setDouble(14, fzTreatyCleanDto.getItemValue1());
		dbManager.setString(15, fzTreatyCleanDto.getFlag());
		dbManager.executePreparedUpdate();
	}

	/**
	 * 将一组新创建的FzTreatyClean纪录插入数据库
	 * 
	 * @param arr
	 *            由FzTreatyCleanDto纪录组成的集合
	 * @throws Exception
	 *             操作数据库出错时抛出异常
	 */
	public void insertAll(Collection arr) throws Exception {
		// Same column list and placeholder order as insert, so a change to one must be made in the
		// other as well.
		StringBuffer sql = new StringBuffer(200);

		sql.append("INSERT INTO FzTreatyClean (");
		sql.append("treatyNo,");
		sql.append("serialNo,");
		sql.append("sectionNo,");
		sql.append("accPeriod,");
		sql.append("yearMonth,");
		sql.append("currency,");
		sql.append("itemNo,");
		sql.append("itemName,");
		sql.append("itemValue,");
		sql.append("createrCode,");
		sql.append("createDate,");
		sql.append("itemNo1,");
		sql.append("itemName1,");
		sql.append("itemValue1,");
		sql.append("flag ");
		sql.append(") ");
		sql.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");

		if (logger.isDebugEnabled()) {
			logger.debug(sql.toString());
		}

		// The SQL is built and prepared once for the whole collection, and only the bound values
		// change per element.
		dbManager.prepareStatement(sql.toString());
		// A null collection fails here with a NullPointerException, and an element that is not a
		// FzTreatyCleanDto makes the cast throw ClassCastException.
		Iterator it = arr.iterator();

		while (it.hasNext()) {
			FzTreatyCleanDto fzTreatyCleanDto = (FzTreatyCleanDto) it.next();

			dbManager.setString(1, fzTreatyCleanDto.getTreatyNo());
			dbManager.setInt(2, fzTreatyCleanDto.getSerialNo());
			dbManager.setString(3, fzTreatyCleanDto.getSectionNo());
			dbManager.setString(4, fzTreatyCleanDto.getAccPeriod());
			dbManager.setString(5, fzTreatyCleanDto.getYearMonth());
			dbManager.setString(6, fzTreatyCleanDto.getCurrency());
			dbManager.setString(7, fzTreatyCleanDto.getItemNo());
			dbManager.setString(8, fzTreatyCleanDto.getItemName());
			dbManager.setDouble(9, fzTreatyCleanDto.getItemValue());
			dbManager.setString(10, fzTreatyCleanDto.getCreaterCode());
			dbManager.setDateTime(11, fzTreatyCleanDto.getCreateDate());
			dbManager.setString(12, fzTreatyCleanDto.getItemNo1());
			dbManager.setString(13, fzTreatyCleanDto.getItemName1());
			dbManager.setDouble(14, fzTreatyCleanDto.getItemValue1());
			dbManager.setString(15, fzTreatyCleanDto.getFlag());
			// addBatch queues the current bindings so the next pass can overwrite them; rows are
			// sent only when the batch runs after the loop.
			dbManager.addBatch();
		}

		dbManager.executePreparedUpdateBatch();
	}

	/**
	 * 删除符合特定主键的FzTreatyClean纪录
	 * 
	 * @param treatyNo
	 *            协议号
	 * @param serialNo
	 *            执行序号
	 * @throws Exception
	 *             操作数据库出错时抛出异常
	 */
	public void delete(String treatyNo, int serialNo) throws Exception {
		StringBuffer sql = new StringBuffer(100);

		sql.append("DELETE FROM FzTreatyClean ");

		if (logger.isDebugEnabled()) {
			StringBuffer sb = new StringBuffer(sql.length() * 4);

			sb.append(sql.toString());
			sb.append("WHERE ");
			sb.append("treatyNo=").append("'").append(treatyNo).append("' AND ");
			sb.append("serialNo=").append("").append(serialNo).append("");

			logger.debug(sb.toString());
		}

		// Both key parts must match, so other serialNo rows of the same treatyNo are kept.
		sql.append("WHERE ");
		sql.append("treatyNo = ? And ");
		sql.append("serialNo = ?");
		dbManager.prepareStatement(sql.toString());

		dbManager.setString(1, treatyNo);
		dbManager.setInt(2, serialNo);
		dbManager.executePreparedUpdate();
	}

	/**
	 * 更新数据库
	 * 
	 * @param fzTreatyCleanDto
	 *            FzTreatyCleanDto
	 * @throws Exception
	 *             操作数据库出错时抛出异常
	 */
	public void update(FzTreatyCleanDto fzTreatyCleanDto) throws Exception {
		StringBuffer sql = new StringBuffer(200);

		// treatyNo and serialNo are not in the SET list, so update never changes a record's key
		// and only uses it to find the row.
		sql.append("UPDATE FzTreatyClean SET ");
		sql.append("sectionNo = ?, ");
		sql.append("accPeriod = ?, ");
		sql.append("yearMonth = ?, ");
		sql.append("currency = ?, ");
		sql.append("itemNo = ?, ");
		sql.append("itemName = ?, ");
		sql.append("itemValue = ?, ");
		sql.append("createrCode = ?, ");
		sql.append("createDate = ?, ");
		sql.append("itemNo1 = ?, ");
		sql.append("itemName1 = ?, ");
		sql.append("itemValue1 = ?, ");
		sql.append("flag = ? ");

		if (logger.isDebugEnabled()) {
			StringBuffer sb = new StringBuffer(sql.length() * 4);

			sb.append("UPDATE FzTreatyClean SET ");
			sb.append("sectionNo = '" + fzTreatyCleanDto.getSectionNo() + "', ");
			sb.append("accPeriod = '" + fzTreatyCleanDto.getAccPeriod() + "', ");
			sb.append("yearMonth = '" + fzTreatyCleanDto.getYearMonth() + "', ");
			sb.append("currency = '" + fzTreatyCleanDto.getCurrency() + "', ");
			sb.append("itemNo = '" + fzTreatyCleanDto.getItemNo() + "', ");
			sb.append("itemName = '" + fzTreatyCleanDto.getItemName() + "', ");
			sb.append("itemValue = " + fzTreatyCleanDto.getItemValue() + ", ");
			sb.append("createrCode = '" + fzTreatyCleanDto.getCreaterCode() + "', ");
			sb.append("createDate = '" + fzTreatyCleanDto.getCreateDate() + "', ");
			sb.append("flag = '" + fzTreatyCleanDto.getFlag() + "' ");
			sb.append("WHERE ");
			sb.append("treatyNo=").append("'").append(fzTreatyCleanDto.getTreatyNo()).append("' AND ");
			sb.append("serialNo=").append("").append(fzTreatyCleanDto.getSerialNo()).append("");

			logger.debug(sb.toString());
		}

		sql.append("WHERE ");
		sql.append("treatyNo = ? And ");
		sql.append("serialNo = ?");
		dbManager.prepareStatement(sql.toString());

		// Indices 1 to 13 follow the SET list and 14 and 15 fill the WHERE clause; a key that
		// matches no row changes nothing and inserts nothing.
		dbManager.setString(1, fzTreatyCleanDto.getSectionNo());
		dbManager.setString(2, fzTreatyCleanDto.getAccPeriod());
		dbManager.setString(3, fzTreatyCleanDto.getYearMonth());
		dbManager.setString(4, fzTreatyCleanDto.getCurrency());
		dbManager.setString(5, fzTreatyCleanDto.getItemNo());
		dbManager.setString(6, fzTreatyCleanDto.getItemName());
		dbManager.setDouble(7, fzTreatyCleanDto.getItemValue());
		dbManager.setString(8, fzTreatyCleanDto.getCreaterCode());
		dbManager.setDateTime(9, fzTreatyCleanDto.getCreateDate());
		dbManager.setString(10, fzTreatyCleanDto.getItemNo1());
		dbManager.setString(11, fzTreatyCleanDto.getItemName1());
		dbManager.setDouble(12, fzTreatyCleanDto.getItemValue1());
		dbManager.setString(13, fzTreatyCleanDto.getFlag());
		dbManager.setString(14, fzTreatyCleanDto.getTreatyNo());
		dbManager.setInt(15, fzTreatyCleanDto.getSerialNo());
		dbManager.executePreparedUpdate();
	}

	/**
	 * 根据特定的主键读取FzTreatyClean纪录
	 * 
	 * @param treatyNo
	 *            协议号
	 * @param serialNo
	 *            执行序号
	 * @throws Exception
	 *             操作数据库出错时抛出异常
	 * @return FzTreatyCleanDto 返回得到的Dto类
	 */
	public FzTreatyCleanDto findByPrimaryKey(String treatyNo, int serialNo) throws Exception {
		StringBuffer sql = new StringBuffer(200);

		// This column order fixes the indices read below: 1 is treatyNo, 2 is serialNo, 15 is
		// flag. findByConditions repeats the list and must stay aligned with it.
		sql.append("SELECT ");
		sql.append("treatyNo,");
		sql.append("serialNo,");
		sql.append("sectionNo,");
		sql.append("accPeriod,");
		sql.append("yearMonth,");
		sql.append("currency,");
		sql.append("itemNo,");
		sql.append("itemName,");
		sql.append("itemValue,");
		sql.append("createrCode,");
		sql.append("createDate,");
		sql.append("itemNo1,");
		sql.append("itemName1,");
		sql.append("itemValue1,");
		sql.append("flag ");
		sql.append("FROM FzTreatyClean ");

		if (logger.isDebugEnabled()) {
			StringBuffer sb = new StringBuffer(sql.length() * 4);

			sb.append(sql.toString());
			sb.append("WHERE ");
			sb.append("treatyNo=").append("'").append(treatyNo).append("' AND ");
			sb.append("serialNo=").append("").append(serialNo).append("");

			logger.debug(sb.toString());
		}

		sql.append("WHERE ");
		sql.append("treatyNo = ? And ");
		sql.append("serialNo = ?");
		dbManager.prepareStatement(sql.toString());

		dbManager.setString(1, treatyNo);
		dbManager.setInt(2, serialNo);

		ResultSet rs = dbManager.executePreparedQuery();
		FzTreatyCleanDto fzTreatyCleanDto = null;

		// Only the first row is read; when no row matches, the method returns null, so callers
		// must check for it.
		if (rs.next()) {
			fzTreatyCleanDto = new FzTreatyCleanDto();
			fzTreatyCleanDto.setTreatyNo(dbManager.getString(rs, 1));
			fzTreatyCleanDto.setSerialNo(dbManager.getInt(rs, 2));
			fzTreatyCleanDto.setSectionNo(dbManager.getString(rs, 3));
			fzTreatyCleanDto.setAccPeriod(dbManager.getString(rs, 4));
			fzTreatyCleanDto.setYearMonth(dbManager.getString(rs, 5));
			fzTreatyCleanDto.setCurrency(dbManager.getString(rs, 6));
			fzTreatyCleanDto.setItemNo(dbManager.getString(rs, 7));
			fzTreatyCleanDto.setItemName(dbManager.getString(rs, 8));
			fzTreatyCleanDto.setItemValue(dbManager.getDouble(rs, 9));
			fzTreatyCleanDto.setCreaterCode(dbManager.getString(rs, 10));
			fzTreatyCleanDto.setCreateDate(dbManager.getDateTime(rs, 13, 11));
			fzTreatyCleanDto.setItemNo1(dbManager.getString(rs, 12));
			fzTreatyCleanDto.setItemName1(dbManager.getString(rs, 13));
			fzTreatyCleanDto.setItemValue1(dbManager.getDouble(rs, 14));
			fzTreatyCleanDto.setFlag(dbManager.getString(rs, 15));
		}

		rs.close();

		return fzTreatyCleanDto;
	}

	/**
	 * 根据查询条件和分页条件得到FzTreatyClean纪录
	 * 
	 * @param condition
	 *            查询条件
	 * @param pageNumber
	 *            页码,如果pageNumber<=0,表示查询所有纪录
	 * @param pageSize
	 *            分页大小,pageNumber<=0时无效
	 * @throws Exception
	 *             操作数据库出错时抛出异常
	 * @return Collection 由FzTreatyCleanDto组成的集合
	 */
	public Collection findByConditions(String condition, int pageNumber, int pageSize) throws Exception {
		StringBuffer sql = new StringBuffer(200);

		sql.append("SELECT ");
		sql.append("treatyNo,");
		sql.append("serialNo,");
		sql.append("sectionNo,");
		sql.append("accPeriod,");
		sql.append("yearMonth,");
		sql.append("currency,");
		sql.append("itemNo,");
		sql.append("itemName,");
		sql.append("itemValue,");
		sql.append("createrCode,");
		sql.append("createDate,");
		sql.append("itemNo1,");
		sql.append("itemName1,");
		sql.append("itemValue1,");
		sql.append("flag ");
		sql.append("FROM FzTreatyClean WHERE ");
		// The condition is appended unchanged after WHERE, so the caller must pass a complete SQL
		// predicate.
		sql.append(condition);

		if (logger.isDebugEnabled()) {
			logger.debug(sql.toString());
		}

		ResultSet rs = dbManager.executeQuery(sql.toString());
		int recordSum = 0;

		// locate is given the offset pageSize * (pageNumber - 1), e.g. 10 * 2 = 20 for page 3 of
		// size 10; pages 1 and below start reading at the first row.
		if (pageNumber > 1) {
			dbManager.locate(rs, pageSize * (pageNumber - 1));
		}

		// pageSize is only the initial capacity here, but it must not be negative or the ArrayList
		// constructor throws IllegalArgumentException, even when pageNumber <= 0 turns paging off.
		Collection result = new ArrayList(pageSize);
		FzTreatyCleanDto fzTreatyCleanDto = null;

		while (rs.next()) {
			recordSum++;

			// recordSum counts rows read after positioning. With pageSize 10, the 11th row
			// triggers the break, so a page holds at most pageSize DTOs. With pageNumber 0 or
			// below the check never fires and every remaining row is returned.
			if (pageNumber > 0 && (recordSum > pageSize)) {
				break;
			}

			fzTreatyCleanDto = new FzTreatyCleanDto();
			fzTreatyCleanDto.setTreatyNo(dbManager.getString(rs, 1));
			fzTreatyCleanDto.setSerialNo(dbManager.getInt(rs, 2));
			fzTreatyCleanDto.setSectionNo(dbManager.getString(rs, 3));
			fzTreatyCleanDto.setAccPeriod(dbManager.getString(rs, 4));
			fzTreatyCleanDto.setYearMonth(dbManager.getString(rs, 5));
			fzTreatyCleanDto.setCurrency(dbManager.getString(rs, 6));
			fzTreatyCleanDto.setItemNo(dbManager.getString(rs, 7));
			fzTreatyCleanDto.setItemName(dbManager.getString(rs, 8));
			fzTreatyCleanDto.setItemValue(dbManager.getDouble(rs, 9));
			fzTreatyCleanDto.setCreaterCode(dbManager.getString(rs, 10));
			fzTreatyCleanDto.setCreateDate(dbManager.getDateTime(rs, 13, 11));
			fzTreatyCleanDto.setItemNo1(dbManager.getString(rs, 12));
			fzTreatyCleanDto.setItemName1(dbManager.getString(rs, 13));
			fzTreatyCleanDto.setItemValue1(dbManager.getDouble(rs, 14));
			fzTreatyCleanDto.setFlag(dbManager.getString(rs, 15));
			result.add(fzTreatyCleanDto);
		}

		rs.close();

		return result;
	}

	/**
	 * 根据查询条件得到FzTreatyClean纪录
	 * 
	 * @param condition
	 *            查询条件
	 * @throws Exception
	 *             操作数据库出错时抛出异常
	 * @return Collection 由FzTreatyCleanDto组成的集合
	 */
	public Collection findByConditions(String condition) throws Exception {
		// Page number 0 turns paging off, so all matching rows come back and the zero pageSize
		// only sets an empty initial capacity.
		return findByConditions(condition, 0, 0);
	}

	/**
	 * 删除符合特定查询条件的FzTreatyClean纪录
	 * 
	 * @param condition
	 *            查询条件
	 * @throws Exception
	 *             操作数据库出错时抛出异常
	 * @return int 删除纪录条数
	 */
	public int deleteByConditions(String condition) throws Exception {
		StringBuffer sql = new StringBuffer(100);

		sql.append("DELETE FROM FzTreatyClean WHERE ");
		sql.append(condition);

		if (logger.isDebugEnabled()) {
			logger.debug(sql.toString());
		}

		// The affected-row count from the manager is returned unchanged.
		int effectRows = dbManager.executeUpdate(sql.toString());

		return effectRows;
	}

	/**
	 * 得到符合条件的纪录数
	 * 
	 * @param condition
	 *            产生SQL的附加条件
	 * @throws Exception
	 *             操作数据库出错时抛出异常
	 * @return int 符合条件的纪录数
	 */
	public int getCount(String condition) throws Exception {
		int count = -1;
		StringBuffer sql = new StringBuffer(100);

		// The caller's condition is appended unchanged here too, so the count matches what
		// findByConditions returns for the same predicate.
		sql.append("SELECT count(*) FROM FzTreatyClean WHERE ");
		sql.append(condition);

		if (logger.isDebugEnabled()) {
			logger.debug(sql.toString());
		}

		ResultSet rs = dbManager.executeQuery(sql.toString());

		// count(*) over a plain predicate yields a single row, so the result of next() is not
		// checked and the -1 starting value is overwritten.
		rs.next();
		count = dbManager.getInt(rs, 1);
		rs.close();

		return count;
	}

}
