/*
 * Data access for the PrpTdangerPlan table, where the three columns ProposalNo, DangerNo and
 * SerialNo together identify one row. Each method builds its SQL in a StringBuffer and runs it
 * through the shared dbManager. Key-based methods prepare a statement on dbManager and then bind
 * its placeholders by index, so the binding calls act on whichever statement was prepared last.
 * The condition-based methods append the caller's text after WHERE and run it directly. When debug
 * logging is on, the key-based methods also log a copy of the SQL with the values written inline.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.PrpTdangerPlanDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * PrpTdangerPlan表的数据访问对象
 */
public class DBPrpTdangerPlanBase {

	/**
	 * 数据库管理对象
	 */
	protected DBManager dbManager = null;

	/**
	 * 日志对象
	 */
	private static Logger logger = Logger.getLogger(DBPrpTdangerPlanBase.class);

	/**
	 * 构造方法
	 * 
	 * @param dbManager
	 *            数据库管理对象
	 */
	public DBPrpTdangerPlanBase(DBManager dbManager) {
		// The manager is stored as given; a null one only fails, with a NullPointerException, when
		// a method first uses it.
		this.dbManager = dbManager;
	}

	/**
	 * 向PrpTdangerPlan表插入的信息
	 * 
	 * @param prpTdangerPlanDto
	 *            PrpTdangerPlanDto类的实例
	 * @throws Exception
	 *             异常代码和异常描述
	 */
	public void insert(PrpTdangerPlanDto prpTdangerPlanDto) throws Exception {
		// The column order here sets the parameter indexes below: ProposalNo is 1, and so on
		// through Flag at 8.
		StringBuffer stringBuffer = new StringBuffer(200);
		stringBuffer.append("INSERT INTO PrpTdangerPlan (");
		stringBuffer.append("ProposalNo,");
		stringBuffer.append("DangerNo,");
		stringBuffer.append("SerialNo,");
		stringBuffer.append("PayNo,");
		stringBuffer.append("PlanDate,");
		stringBuffer.append("Currency,");
		stringBuffer.append("PlanFee,");
		stringBuffer.append("Flag ");
		stringBuffer.append(") ");
		// The log copy is taken before the placeholders are added, so it shows readable literal
		// values; the statement actually executed binds the same values as parameters instead.
		if (logger.isDebugEnabled()) {
			StringBuffer logBuffer = new StringBuffer(stringBuffer.length() * 4);
			logBuffer.append(stringBuffer);
			logBuffer.append("VALUES(");
			logBuffer.append("\'" + prpTdangerPlanDto.getProposalNo() + "\',");
			logBuffer.append("" + prpTdangerPlanDto.getDangerNo() + ",");
			logBuffer.append("" + prpTdangerPlanDto.getSerialNo() + ",");
			logBuffer.append("" + prpTdangerPlanDto.getPayNo() + ",");
			logBuffer.append("\'" + prpTdangerPlanDto.getPlanDate() + "\',");
			logBuffer.append("\'" + prpTdangerPlanDto.getCurrency() + "\',");
			logBuffer.append("" + prpTdangerPlanDto.getPlanFee() + ",");
			logBuffer.append("\'" + prpTdangerPlanDto.getFlag() + "\')");
			logger.debug(logBuffer.toString());
		}
		stringBuffer.append("VALUES(");
		stringBuffer.append("?,");
		stringBuffer.append("?,");
		stringBuffer.append("?,");
		stringBuffer.append("?,");
		stringBuffer.append("?,");
		stringBuffer.append("?,");
		stringBuffer.append("?,");
		stringBuffer.append("?)");
		// The statement must be prepared before the set calls, because they bind into the
		// statement dbManager holds at that moment.
		dbManager.prepareStatement(stringBuffer.toString());
		dbManager.setString(1, prpTdangerPlanDto.getProposalNo());
		dbManager.setInt(2, prpTdangerPlanDto.getDangerNo());
		dbManager.setInt(3, prpTdangerPlanDto.getSerialNo());
		dbManager.setInt(4, prpTdangerPlanDto.getPayNo());
		dbManager.setDateTime(5, prpTdangerPlanDto.getPlanDate());
		dbManager.setString(6, prpTdangerPlanDto.getCurrency());
		// PlanFee is bound as a double, so a DTO value such as 1234.5 reaches column 7 unchanged
		// apart from double precision.
		dbManager.setDouble(7, prpTdangerPlanDto.getPlanFee());
		dbManager.setString(8, prpTdangerPlanDto.getFlag());
		dbManager.executePreparedUpdate();
	}

	/**
	 * 向PrpTdangerPlan表插入多笔信息
	 * 
	 * @param col
	 *            多条PrpTdangerPlanDto信息
	 * @throws Exception
	 *             异常代码和异常描述
	 */
	public void insertAll(Collection col) throws Exception {
		// The same eight-column statement as insert, but prepared once and reused for every
		// element of the collection.
		StringBuffer stringBuffer = new StringBuffer(200);
		stringBuffer.append("INSERT INTO PrpTdangerPlan (");
		stringBuffer.append("ProposalNo,");
		stringBuffer.append("DangerNo,");
		stringBuffer.append("SerialNo,");
		stringBuffer.append("PayNo,");
		stringBuffer.append("PlanDate,");
		stringBuffer.append("Currency,");
		stringBuffer.append("PlanFee,");
		stringBuffer.append("Flag ");
		stringBuffer.append(") ");
		stringBuffer.append("VALUES(");
		stringBuffer.append("?,");
		stringBuffer.append("?,");
		stringBuffer.append("?,");
		stringBuffer.append("?,");
		stringBuffer.append("?,");
		stringBuffer.append("?,");
		stringBuffer.append("?,");
		stringBuffer.append("?)");
		if (logger.isDebugEnabled()) {
			logger.debug(stringBuffer.toString());
		}
		// Preparing outside the loop lets every iteration reuse one statement, adding one batch
		// entry per DTO.
		dbManager.prepareStatement(stringBuffer.toString());
		PrpTdangerPlanDto prpTdangerPlanDto = null;
		for (Iterator iterator = col.iterator(); iterator.hasNext();) {
			// Each element must be a PrpTdangerPlanDto, or the cast throws ClassCastException
			// partway through the loop, after earlier rows were already added to the batch.
			prpTdangerPlanDto = (PrpTdangerPlanDto) iterator.next();
			dbManager.setString(1, prpTdangerPlanDto.getProposalNo());
			dbManager.setInt(2, prpTdangerPlanDto.getDangerNo());
			dbManager.setInt(3, prpTdangerPlanDto.getSerialNo());
			dbManager.setInt(4, prpTdangerPlanDto.getPayNo());
			dbManager.setDateTime(5, prpTdangerPlanDto.getPlanDate());
			dbManager.setString(6, prpTdangerPlanDto.getCurrency());
			dbManager.setDouble(7, prpTdangerPlanDto.getPlanFee());
			dbManager.setString(8, prpTdangerPlanDto.getFlag());
			// All eight parameters are bound again for every element, so no value carries over
			// from the previous DTO.
			dbManager.addBatch();
		}
		/* 批向库写入信息 */
		dbManager.executePreparedUpdateBatch();
	}

	/**
	 * 根据主关键字删除PrpTdangerPlan中的信息
	 * 
	 * @param proposalNo
	 *            查询条件
	 * @param dangerNo
	 *            查询条件
	 * @param serialNo
	 *            查询条件
	 * @throws Exception
	 *             异常代码和异常描述
	 */
	public void delete(String proposalNo, int dangerNo, int serialNo)
			throws Exception {
		// Deletes only the row whose three key columns all match; with no match nothing is removed
		// and no error is raised here.
		StringBuffer stringBuffer = new StringBuffer(100);
		stringBuffer.append("DELETE FROM PrpTdangerPlan ");
		if (logger.isDebugEnabled()) {
			StringBuffer logBuffer = new StringBuffer(stringBuffer.length() * 4);
			logBuffer.append(stringBuffer);
			logBuffer.append("WHERE ");
			logBuffer.append("ProposalNo=" + "\'" + proposalNo + "\' AND ");
			logBuffer.append("DangerNo=" + "" + dangerNo + " AND ");
			logBuffer.append("SerialNo=" + "" + serialNo + "");
			logger.debug(logBuffer.toString());
		}
		stringBuffer.append("WHERE ");
		stringBuffer.append("ProposalNo = ? And ");
		stringBuffer.append("DangerNo = ? And ");
		stringBuffer.append("SerialNo = ?");
		// Parameters 1 to 3 follow the WHERE order: ProposalNo as a string, then DangerNo and
		// SerialNo as ints.
		dbManager.prepareStatement(stringBuffer.toString());
		dbManager.setString(1, proposalNo);
		dbManager.setInt(2, dangerNo);
		dbManager.setInt(3, serialNo);
		dbManager.executePreparedUpdate();
	}

	/**
	 * 更新PrpTdangerPlan表中的记录/根据主关键字
	 * 
	 * @param prpTdangerPlanDto
	 *            PrpTdangerPlanDto类的实例
	 * @throws Exception
	 *             异常代码和异常描述
	 */
	public void update(PrpTdangerPlanDto prpTdangerPlanDto) throws Exception {
		// Only the five non-key columns are in SET, so this method can never change a row's
		// ProposalNo, DangerNo or SerialNo.
		StringBuffer stringBuffer = new StringBuffer(200);
		stringBuffer.append("UPDATE PrpTdangerPlan SET ");
		stringBuffer.append("PayNo = ?, ");
		stringBuffer.append("PlanDate = ?, ");
		stringBuffer.append("Currency = ?, ");
		stringBuffer.append("PlanFee = ?, ");
		stringBuffer.append("Flag = ? ");
		if (logger.isDebugEnabled()) {
			StringBuffer logBuffer = new StringBuffer(stringBuffer.length() * 4);
			logBuffer.append(stringBuffer);
			logBuffer.append("WHERE ");
			logBuffer.append("ProposalNo=" + "\'"
					+ prpTdangerPlanDto.getProposalNo() + "\' AND ");
			logBuffer.append("DangerNo=" + ""
					+ prpTdangerPlanDto.getDangerNo() + " AND ");
			logBuffer.append("SerialNo=" + ""
					+ prpTdangerPlanDto.getSerialNo() + "");
			logger.debug(logBuffer.toString());
		}
		stringBuffer.append("WHERE ");
		stringBuffer.append("ProposalNo = ? And ");
		stringBuffer.append("DangerNo = ? And ");
		stringBuffer.append("SerialNo = ?");
		dbManager.prepareStatement(stringBuffer.toString());
		// The SET values take indexes 1 to 5 and the key takes 6 to 8; for example, a DTO with
		// PayNo 2 binds 2 at index 1, and its SerialNo goes to index 8.
		dbManager.setInt(1, prpTdangerPlanDto.getPayNo());
		dbManager.setDateTime(2, prpTdangerPlanDto.getPlanDate());
		dbManager.setString(3, prpTdangerPlanDto.getCurrency());
		dbManager.setDouble(4, prpTdangerPlanDto.getPlanFee());
		dbManager.setString(5, prpTdangerPlanDto.getFlag());
		// where 主关键字
		dbManager.setString(6, prpTdangerPlanDto.getProposalNo());
		dbManager.setInt(7, prpTdangerPlanDto.getDangerNo());
		dbManager.setInt(8, prpTdangerPlanDto.getSerialNo());
		dbManager.executePreparedUpdate();
	}

	/**
	 * 根据主关键字PrpTdangerPlan中的一条记录
	 * 
	 * @param proposalNo
	 *            查询主键
	 * @param dangerNo
	 *            查询主键
	 * @param serialNo
	 *            查询主键
	 * @return PrpTdangerPlanDto
	 * @throws Exception
	 *             异常代码和异常描述
	 */
	public PrpTdangerPlanDto findByPrimaryKey(String proposalNo, int dangerNo,
			int serialNo) throws Exception {
		// Reads one row by its full three-column key and maps it column by column into a new DTO.
		StringBuffer stringBuffer = new StringBuffer(200);
		stringBuffer.append("SELECT ");
		stringBuffer.append("ProposalNo,");
		stringBuffer.append("DangerNo,");
		stringBuffer.append("SerialNo,");
		stringBuffer.append("PayNo,");
		stringBuffer.append("PlanDate,");
		stringBuffer.append("Currency,");
		stringBuffer.append("PlanFee,");
		stringBuffer.append("Flag ");
		stringBuffer.append("FROM PrpTdangerPlan ");
		if (logger.isDebugEnabled()) {
			StringBuffer logBuffer = new StringBuffer(stringBuffer.length() * 4);
			logBuffer.append(stringBuffer);
			logBuffer.append("WHERE ");
			logBuffer.append("ProposalNo=" + "\'" + proposalNo + "\' AND ");
			logBuffer.append("DangerNo=" + "" + dangerNo + " AND ");
			logBuffer.append("SerialNo=" + "" + serialNo + "");
			logger.debug(logBuffer.toString());
		}
		stringBuffer.append("WHERE ");
		stringBuffer.append("ProposalNo = ? And ");
		stringBuffer.append("DangerNo = ? And ");
		stringBuffer.append("SerialNo = ?");
		dbManager.prepareStatement(stringBuffer.toString());
		dbManager.setString(1, proposalNo);
		dbManager.setInt(2, dangerNo);
		dbManager.setInt(3, serialNo);
		ResultSet resultSet = dbManager.executePreparedQuery();
		PrpTdangerPlanDto prpTdangerPlanDto = null;
		// Only the first row is read; since the three columns are the key, there is at most one.
		if (resultSet.next()) {
			prpTdangerPlanDto = new PrpTdangerPlanDto();
			prpTdangerPlanDto.setProposalNo(dbManager.getString(resultSet, 1));
			prpTdangerPlanDto.setDangerNo(dbManager.getInt(resultSet, 2));
			prpTdangerPlanDto.setSerialNo(dbManager.getInt(resultSet, 3));
			prpTdangerPlanDto.setPayNo(dbManager.getInt(resultSet, 4));
			// PlanDate is the fifth selected column, read through dbManager's date-time getter.
			prpTdangerPlanDto.setPlanDate(dbManager.getDateTime(resultSet, 13,
					5));
			prpTdangerPlanDto.setCurrency(dbManager.getString(resultSet, 6));
			prpTdangerPlanDto.setPlanFee(dbManager.getDouble(resultSet, 7));
			prpTdangerPlanDto.setFlag(dbManager.getString(resultSet, 8));
		} else {
			// With no matching row the method logs this and returns null, so callers must check
			// for null.
			logger.info("DBPrpTdangerPlanBase.findByPrimaryKey() failure!");
		}
		// The result set is closed before returning on both paths, found or not.
		resultSet.close();
		return prpTdangerPlanDto;
	}

	/**
	 * 根据一定条件在PrpTdangerPlan找相应记录
	 * 
	 * @param condition
	 *            查询条件
	 * @param curPage
	 *            页数
	 * @param pageSize
	 *            行数
	 * @return PrpTdangerPlanDto type in a collection
	 * @throws Exception
	 *             异常代码和异常描述
	 */
	public Collection findByConditions(String condition, int curPage,
			int pageSize) throws Exception {
		// Selects the same eight columns in the same order as findByPrimaryKey, so the mapping
		// below uses the same indexes.
		StringBuffer stringBuffer = new StringBuffer(200);
		stringBuffer.append("SELECT ");
		stringBuffer.append("ProposalNo,");
		stringBuffer.append("DangerNo,");
		stringBuffer.append("SerialNo,");
		stringBuffer.append("PayNo,");
		stringBuffer.append("PlanDate,");
		stringBuffer.append("Currency,");
		stringBuffer.append("PlanFee,");
		stringBuffer.append("Flag ");
		stringBuffer.append("FROM PrpTdangerPlan WHERE ");
		// The condition is appended as it stands and must be a complete WHERE body, such as
		// "ProposalNo='X' AND DangerNo=1".
		stringBuffer.append(condition);
		if (logger.isDebugEnabled()) {
			logger.debug(stringBuffer.toString());
		}
		ResultSet resultSet = dbManager.executeQuery(stringBuffer.toString());
		int count = 0;
		// Pages are numbered from 1. For curPage 3 and pageSize 10, the result set is moved past
		// 20 rows, so reading starts at the 21st.
		if (curPage > 1) {
			dbManager.locate(resultSet, pageSize * (curPage - 1));
		}
		// The list is sized by pageSize; a negative pageSize makes this ArrayList constructor
		// throw IllegalArgumentException.
		Collection collection = new ArrayList(pageSize);
		PrpTdangerPlanDto prpTdangerPlanDto = null;
		for (; resultSet.next();) {
			count++;
			// With curPage 0 there is no limit and every remaining row is read. With curPage above
			// 0, reading stops once pageSize rows are taken, so pageSize 0 then yields an empty
			// list.
			if (curPage > 0 && count > pageSize) {
				break;
			}
			prpTdangerPlanDto = new PrpTdangerPlanDto();
			prpTdangerPlanDto.setProposalNo(dbManager.getString(resultSet, 1));
			prpTdangerPlanDto.setDangerNo(dbManager.getInt(resultSet, 2));
			prpTdangerPlanDto.setSerialNo(dbManager.getInt(resultSet, 3));
			prpTdangerPlanDto.setPayNo(dbManager.getInt(resultSet, 4));
			prpTdangerPlanDto.setPlanDate(dbManager.getDateTime(resultSet, 13,
					5));
			prpTdangerPlanDto.setCurrency(dbManager.getString(resultSet, 6));
			prpTdangerPlanDto.setPlanFee(dbManager.getDouble(resultSet, 7));
			prpTdangerPlanDto.setFlag(dbManager.getString(resultSet, 8));
			collection.add(prpTdangerPlanDto);
		}
		resultSet.close();
		return collection;
	}

	/**
	 * 根据一定条件在PrpTdangerPlan找相应记录
	 * 
	 * @param condition
	 *            查询条件
	 * @return PrpTdangerPlanDto 类型的集合
	 * @throws Exception
	 *             异常代码和异常描述
	 */
	public Collection findByConditions(String condition) throws Exception {
		// Passing page 0 and size 0 turns paging off, so all rows that match the condition are
		// returned.
		return findByConditions(condition, 0, 0);
	}

	/**
	 * 根据一定条件删除PrpTdangerPlan相应的记录
	 * 
	 * @param condition
	 *            查询条件
	 * @return 删除记录的条数
	 * @throws Exception
	 *             异常代码和异常描述
	 */
	public int deleteByConditions(String condition) throws Exception {
		// Removes every row matching the caller's condition, with the condition appended as it
		// stands after WHERE.
		StringBuffer stringBuffer = new StringBuffer(100);
		stringBuffer.append("DELETE FROM PrpTdangerPlan WHERE ");
		stringBuffer.append(condition);
		if (logger.isDebugEnabled()) {
			logger.debug(stringBuffer.toString());
		}
		// 返回删除的记录数
		int count = dbManager.executeUpdate(stringBuffer.toString());
		// Callers can use this count to tell whether anything matched, since zero means no row was
		// deleted.
		return count;
	}

	/**
	 * 根据条件检索得到相对应的数据库记录的条数
	 * 
	 * @param condition
	 *            查询条件
	 * @return 相对应的数据库记录的条数
	 * @throws Exception
	 *             异常代码和异常描述
	 */
	public int getCount(String condition) throws Exception {
		// The -1 is always overwritten, because the count(*) query returns exactly one row, which
		// the next line moves to.
		int count = -1;
		StringBuffer stringBuffer = new StringBuffer(100);
		stringBuffer.append("SELECT count(*) FROM PrpTdangerPlan WHERE ");
		stringBuffer.append(condition);
		if (logger.isDebugEnabled()) {
			logger.debug(stringBuffer.toString());
		}
		ResultSet resultSet = dbManager.executeQuery(stringBuffer.toString());
		// Advancing once positions the cursor on the single count row, so column 1 holds the
		// number of matching rows.
		resultSet.next();
		count = dbManager.getInt(resultSet, 1);
		resultSet.close();
		return count;
	}
}
