/*
 * Maps PrpDAccItem table rows, keyed by AccItemCode and AccYear, to and from PrpDAccItemDto
 * objects through the DBManager passed to the constructor. The keyed methods prepare a statement,
 * bind their values by position and then execute it. The condition methods instead append a
 * caller-given clause after Where and run that text directly. Each row holds twelve string
 * columns, and every statement lists them in one fixed order that both the bind indices and the
 * result column numbers follow. Debug logging shows each statement with its values written inline,
 * and the info log records each call that finishes.
 */
package com.sylarix.reins.utility.resource.dtofactory.domain;

import com.sylarix.reins.utility.dto.domain.PrpDAccItemDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class DBPrpDAccItemBase {
	/**
	 * Every method works on this one manager: it prepares or runs one statement, binds its values
	 * and executes. The prepare, bind and execute steps of one call must not be interleaved with
	 * those of another call on the same manager.
	 */
	protected DBManager dbManager = null;

	private static Logger logger = Logger.getLogger(DBPrpDAccItemBase.class);

	public DBPrpDAccItemBase(DBManager dbManager) {
		this.dbManager = dbManager;
	}
	/**
	* 添加新的科目表基本信息
	* @param prpDAccItemDto 需要添加的科目表基本信息信息数据对象
	* @exception Exception 添加信息时出错
	*/
	public void insert(PrpDAccItemDto prpDAccItemDto) throws Exception {
		// The twelve columns listed here set the placeholder positions, so setString index 1 is
		// AccItemCode and index 12 is Flag; adding or moving a column means changing both lists.
		String sql = " Insert Into PrpDAccItem ( AccItemCode, PositiveCName, PositiveEName, ItemPlace, NegativeCName, NegativeEName, AccYear, NewAccItemCode, ValidStatus, OperatorCode, OperateDTime, Flag)";
		String tableValues = " values(?,?,?,?,?,?,?,?,?,?,?,?)";
		String SQL = sql + tableValues;
		if (logger.isDebugEnabled()) {
			// Only for the log: this builds the statement with each value quoted inline, and a
			// null field shows as the text null; the statement that actually runs is SQL, with
			// placeholders.
			sql = sql + " values(" + "'"
					+ prpDAccItemDto.getAccItemCode() + "',"
					+ "'"
					+ prpDAccItemDto.getPositiveCName() + "',"
					+ "'"
					+ prpDAccItemDto.getPositiveEName() + "',"
					+ "'"
					+ prpDAccItemDto.getItemPlace() + "',"
					+ "'"
					+ prpDAccItemDto.getNegativeCName() + "',"
					+ "'"
					+ prpDAccItemDto.getNegativeEName() + "',"
					+ "'"
					+ prpDAccItemDto.getAccYear() + "',"
					+ "'"
					+ prpDAccItemDto.getNewAccItemCode() + "',"
					+ "'"
					+ prpDAccItemDto.getValidStatus() + "',"
					+ "'"
					+ prpDAccItemDto.getOperatorCode() + "',"
					+ "'"
					+ prpDAccItemDto.getOperateDTime() + "',"
					+ "'"
					+ prpDAccItemDto.getFlag() + "')";

			logger.debug(sql);
		}
		// The statement must be prepared before any setString, because the binds apply to the
		// statement last prepared on dbManager.
		dbManager.prepareStatement(SQL);
		dbManager.setString(1, prpDAccItemDto.getAccItemCode());
		dbManager.setString(2, prpDAccItemDto.getPositiveCName());
		dbManager.setString(3, prpDAccItemDto.getPositiveEName());
		dbManager.setString(4, prpDAccItemDto.getItemPlace());
		dbManager.setString(5, prpDAccItemDto.getNegativeCName());
		dbManager.setString(6, prpDAccItemDto.getNegativeEName());
		dbManager.setString(7, prpDAccItemDto.getAccYear());
		dbManager.setString(8, prpDAccItemDto.getNewAccItemCode());
		dbManager.setString(9, prpDAccItemDto.getValidStatus());
		dbManager.setString(10, prpDAccItemDto.getOperatorCode());
		dbManager.setString(11, prpDAccItemDto.getOperateDTime());
		dbManager.setString(12, prpDAccItemDto.getFlag());
		dbManager.executePreparedUpdate();
		logger.info("DBPrpDAccItemBase.insert() success!");
	}

	public void insertAll(Collection prpDAccItemDtoArray) throws Exception {
		// Elements are cast one by one, so a non-DTO element throws ClassCastException; any
		// failing insert stops the loop with the earlier rows already executed.
		Iterator iterator = prpDAccItemDtoArray.iterator();
		PrpDAccItemDto prpDAccItemDto = null;
		while (iterator.hasNext()) {
			prpDAccItemDto = (PrpDAccItemDto) iterator.next();
			this.insert(prpDAccItemDto);
		}
	}

	/**
	*	删除对象
	*	@param cAccItemCode 科目代码
	*	@param cAccYear 年度
	*	@exception Exception
	*/

	public void delete(String cAccItemCode, String cAccYear) throws Exception {
		// Only rows matching both key parts are removed; a row with the same AccItemCode in
		// another AccYear stays.
		String sql = " Delete From PrpDAccItem Where  AccItemCode = ? And  AccYear = ?";
		if (logger.isDebugEnabled()) {
			String debugSql = "Delete From PrpDAccItem Where " + " AccItemCode = '"
					+ cAccItemCode + "'" + " And " + " AccYear = '" + cAccYear
					+ "'";
			logger.debug(debugSql);
		}
		dbManager.prepareStatement(sql);
		dbManager.setString(1, cAccItemCode);
		dbManager.setString(2, cAccYear);
		dbManager.executePreparedUpdate();
		logger.info("DBPrpDAccItemBase.delete() success!");
	}
	/**
	*	更新对象
	*	@param prpDAccItemDto 科目表基本信息数据对象
	*	@exception Exception
	*/

	public void update(PrpDAccItemDto prpDAccItemDto) throws Exception {
		// AccItemCode and AccYear appear only in the Where clause, so this method can't change a
		// row's key; it rewrites the other ten columns, and placeholders 11 and 12 take the key.
		String sql = " Update PrpDAccItem Set PositiveCName = ?, PositiveEName = ?, ItemPlace = ?, NegativeCName = ?, NegativeEName = ?, NewAccItemCode = ?, ValidStatus = ?, OperatorCode = ?, OperateDTime = ?, Flag = ? Where  AccItemCode = ? And  AccYear = ?";
	    if (logger.isDebugEnabled()) {
			String debugSql = "Update PrpDAccItem Set " + " AccItemCode = '"
				+ prpDAccItemDto.getAccItemCode() + "',"
				+ " PositiveCName = '"
				+ prpDAccItemDto.getPositiveCName() + "',"
				+ " PositiveEName = '"
				+ prpDAccItemDto.getPositiveEName() + "',"
				+ " ItemPlace = '"
				+ prpDAccItemDto.getItemPlace() + "',"
				+ " NegativeCName = '"
				+ prpDAccItemDto.getNegativeCName() + "',"
				+ " NegativeEName = '"
				+ prpDAccItemDto.getNegativeEName() + "',"
				+ " AccYear = '"
				+ prpDAccItemDto.getAccYear() + "',"
				+ " NewAccItemCode = '"
				+ prpDAccItemDto.getNewAccItemCode() + "',"
				+ " ValidStatus = '"
				+ prpDAccItemDto.getValidStatus() + "',"
				+ " OperatorCode = '"
				+ prpDAccItemDto.getOperatorCode() + "',"
				+ " OperateDTime = '"
				+ prpDAccItemDto.getOperateDTime() + "',"
				+ " Flag = '"
				+ prpDAccItemDto.getFlag() + "'"
				+ " Where "
                        +" AccItemCode = '" + prpDAccItemDto.getAccItemCode() + "'" + " And " 
				+ " AccYear = '" + prpDAccItemDto.getAccYear() + "'";
				
			logger.debug(debugSql);
		}
		dbManager.prepareStatement(sql);
		// Bind order follows the Set list, not the DTO's field order: the ten data columns come
		// first, then the two key values.
		dbManager.setString(1, prpDAccItemDto.getPositiveCName());
		dbManager.setString(2, prpDAccItemDto.getPositiveEName());
		dbManager.setString(3, prpDAccItemDto.getItemPlace());
		dbManager.setString(4, prpDAccItemDto.getNegativeCName());
		dbManager.setString(5, prpDAccItemDto.getNegativeEName());
		dbManager.setString(6, prpDAccItemDto.getNewAccItemCode());
		dbManager.setString(7, prpDAccItemDto.getValidStatus());
		dbManager.setString(8, prpDAccItemDto.getOperatorCode());
		dbManager.setString(9, prpDAccItemDto.getOperateDTime());
		dbManager.setString(10, prpDAccItemDto.getFlag());
		dbManager.setString(11, prpDAccItemDto.getAccItemCode());
		dbManager.setString(12, prpDAccItemDto.getAccYear());
		dbManager.executePreparedUpdate();
		logger.info("DBPrpDAccItemBase.update() success!");
	}
	/**
	*	查询
	*	@param cAccItemCode 科目代码
	*	@param cAccYear 年度
	*	@return PrpDAccItemDto 科目表基本信息数据对象
	*	@exception Exception
	*/
	public PrpDAccItemDto findByPrimaryKey(String cAccItemCode, String cAccYear)
			throws Exception {
		String sql = " Select AccItemCode, PositiveCName, PositiveEName, ItemPlace, NegativeCName, NegativeEName, AccYear, NewAccItemCode, ValidStatus, OperatorCode, OperateDTime, Flag From PrpDAccItem";
		String wherePart = " Where " + " AccItemCode = ?"  + " And " + " AccYear = ?";
		String SQL = sql + wherePart;
		PrpDAccItemDto prpDAccItemDto = null;
		if (logger.isDebugEnabled()) {
			sql = sql + " Where ";
			sql = sql + " AccItemCode = '" + cAccItemCode + "'" + " And "
					+ " AccYear = '" + cAccYear + "'";
			logger.debug(sql);
		}
		dbManager.prepareStatement(SQL);
		dbManager.setString(1, cAccItemCode);
		dbManager.setString(2, cAccYear);

		ResultSet rs = dbManager.executePreparedQuery();
		// Only the first row is read; when no row matches, the method returns null rather than an
		// empty DTO.
		if (rs.next()) {
			prpDAccItemDto = new PrpDAccItemDto();
			// Column numbers follow the Select list: 1 is AccItemCode, 7 is AccYear and 12 is
			// Flag.
			prpDAccItemDto.setAccItemCode(dbManager.getString(rs, 1));
			prpDAccItemDto.setPositiveCName(dbManager.getString(rs, 2));
			prpDAccItemDto.setPositiveEName(dbManager.getString(rs, 3));
			prpDAccItemDto.setItemPlace(dbManager.getString(rs, 4));
			prpDAccItemDto.setNegativeCName(dbManager.getString(rs, 5));
			prpDAccItemDto.setNegativeEName(dbManager.getString(rs, 6));
			prpDAccItemDto.setAccYear(dbManager.getString(rs, 7));
			prpDAccItemDto.setNewAccItemCode(dbManager.getString(rs, 8));
			prpDAccItemDto.setValidStatus(dbManager.getString(rs, 9));
			prpDAccItemDto.setOperatorCode(dbManager.getString(rs, 10));
			prpDAccItemDto.setOperateDTime(dbManager.getString(rs, 11));
			prpDAccItemDto.setFlag(dbManager.getString(rs, 12));
		}
		rs.close();
		logger.info("DBPrpDAccItemBase.findByPrimaryKey() success!");
		return prpDAccItemDto;
	}

	/**
	* 根据条件分页查询信息
	* @param sqlCon SQL的查询条件
	* @param pageNo 页码，不大于0时不分页
	* @param rowsPerPage 每页行数
	* @return 符合条件的信息数据对象的集合
	* @exception Exception 查询信息时出错
	*/
	public Collection findByConditions(String sqlCon, int pageNo, int rowsPerPage)
			throws Exception {
		// sqlCon is appended after Where exactly as written, so it must be a complete condition,
		// such as 1=1 to take every row.
		String sql = "Select AccItemCode, PositiveCName, PositiveEName, ItemPlace, NegativeCName, NegativeEName, AccYear, NewAccItemCode, ValidStatus, OperatorCode, OperateDTime, Flag From PrpDAccItem Where "
				+ sqlCon;
		logger.debug(sql);
		Collection collection = new ArrayList();
		PrpDAccItemDto prpDAccItemDto = null;
		ResultSet rs = dbManager.executeQuery(sql);
		int count = 0;
		// Paging example: for pageNo 3 and rowsPerPage 20, locate is called with 40 (20 × 2), the
		// next 20 rows are read, and the 21st pass breaks; page 1 starts at the top without
		// calling locate.
		if (pageNo > 1){
			dbManager.locate(rs,rowsPerPage * (pageNo - 1));
		}
		while (rs.next()) {
			count++;
			// With pageNo 0 or below the limit is off and every remaining row is added, which is
			// how the one-argument overload reads all rows.
			if (pageNo > 0&&count > rowsPerPage) {
				break;
			} else {
				prpDAccItemDto = new PrpDAccItemDto();
				prpDAccItemDto.setAccItemCode(dbManager.getString(rs, 1));
				prpDAccItemDto.setPositiveCName(dbManager.getString(rs, 2));
				prpDAccItemDto.setPositiveEName(dbManager.getString(rs, 3));
				prpDAccItemDto.setItemPlace(dbManager.getString(rs, 4));
				prpDAccItemDto.setNegativeCName(dbManager.getString(rs, 5));
				prpDAccItemDto.setNegativeEName(dbManager.getString(rs, 6));
				prpDAccItemDto.setAccYear(dbManager.getString(rs, 7));
				prpDAccItemDto.setNewAccItemCode(dbManager.getString(rs, 8));
				prpDAccItemDto.setValidStatus(dbManager.getString(rs, 9));
				prpDAccItemDto.setOperatorCode(dbManager.getString(rs, 10));
				prpDAccItemDto.setOperateDTime(dbManager.getString(rs, 11));
				prpDAccItemDto.setFlag(dbManager.getString(rs, 12));
				collection.add(prpDAccItemDto);
			}
		}
		rs.close();
		logger.info("DBPrpDAccItemBase.findByConditions() success!");
		return collection;
	}
	/**
	* 根据条件查询信息.如果没有符合条件的信息，则返回空集合
	* @param sqlCon SQL的查询条件
	* @return 符合条件的信息数据对象的集合
	* @exception Exception 查询信息时出错
	*/
	public Collection findByConditions(String sqlCon) throws Exception {
		// Zero for both page number and page size turns paging off, so all matching rows are
		// returned, or an empty collection when none match.
		return findByConditions(sqlCon, 0, 0);
	}

	/**
	* 根据条件删除信息
	* @param sqlCon SQL的删除条件
	* @return 删除信息的数目
	* @exception Exception 删除信息时出错
	*/
	public int deleteByConditions(String sqlCon) throws Exception {
		// Returns the count that executeUpdate reports for the rows removed; sqlCon is taken as
		// the whole Where condition.
		String sql = "Delete From PrpDAccItem Where " + sqlCon;
		logger.debug(sql);
		int count = dbManager.executeUpdate(sql);
		logger.info("DBPrpDAccItemBase.deleteByConditions() success!");
		return count;
	}
	/**
	* 根据条件查询信息数目.
	* @param sqlCon SQL的查询条件
	* @return 符合条件的信息数目
	* @exception Exception 查询信息时出错
	*/
	public int getCount(String sqlCon) throws Exception {
		// The -1 is always overwritten: count(*) returns one row even when nothing matches, which
		// is why next() is called without a check.
		int count = -1;
		String sql = "Select count(*) from PrpDAccItem Where " + sqlCon;
		logger.debug(sql);
		ResultSet rs = dbManager.executeQuery(sql);
		rs.next();
		count = dbManager.getInt(rs, 1);
		rs.close();
		logger.info("DBPrpDAccItemBase.getCount() success!");
		return count;
	}
	
}
