package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.PrpPreinsShareDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpPreinsShare;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

/**
 * <p>
 * Title: 合同托分表
 * </p>
 * <p>
 * Description: 对PRP_PREINS_SHARE对应对象的基础操作类，一般无需修改
 * 包括对数据库对象的插入、修改、删除、主键查询等基础方法
 * 对需要业务处理的字段，可在子类中添加相应的逻辑处理方法
 * </p>
 */

public class BLPrpPreinsShareActionBase {
	// 打印日志信息
	private static Logger logger = Logger.getLogger(BLPrpPreinsShareActionBase.class);

	/**
	 * 插入一条PrpPreinsShareDto数据
	 * 
	 * @param dbManager
	 *            数据库管理器
	 * @param prpPreinsShareDto
	 *            数据对象
	 * @throws Exception
	 *             业务处理时抛出的任何异常
	 */
	public void insert(DBManager dbManager, PrpPreinsShareDto prpPreinsShareDto) throws Exception {

		// A new table helper is built on every call around the caller's dbManager. Connection and
		// transaction stay with the caller, and nothing in this class commits or rolls back.
		DBPrpPreinsShare dbPrpPreinsShare = new DBPrpPreinsShare(dbManager);
		dbPrpPreinsShare.insert(prpPreinsShareDto);
	}

	/**
	 * 插入一个集合的的PrpPreinsShareDto对象
	 * 
	 * @param dbManager
	 * @param col
	 * @throws Exception
	 */
	public void insertAll(DBManager dbManager, Collection col) throws Exception {
		// The whole collection goes to the helper in one call. What an empty collection does is
		// decided there.
		DBPrpPreinsShare dbPrpPreinsShare = new DBPrpPreinsShare(dbManager);
		dbPrpPreinsShare.insertAll(col);
	}

	/**
	 * 根据主键删除一条PrpPreinsShareDto数据
	 * 
	 * @param endorseNo
	 *            String
	 * @param dangerNo
	 *            int
	 * @param serialNo
	 *            int
	 * @param reinsNo
	 *            int
	 * @throws SQLException
	 *             数据库操作异常
	 * @throws Exception
	 *             业务处理时抛出的任何异常
	 */
	public void delete(DBManager dbManager, String endorseNo, int dangerNo, int serialNo, int reinsNo) throws Exception {

		// The key is endorseNo, dangerNo, serialNo and reinsNo, in the same order findByPrimaryKey
		// takes them. All four must match the stored row.
		DBPrpPreinsShare dbPrpPreinsShare = new DBPrpPreinsShare(dbManager);
		dbPrpPreinsShare.delete(endorseNo, dangerNo, serialNo, reinsNo);
	}

	/**
	 * 根据条件删除记录
	 * 
	 * @param conditions
	 *            删除条件
	 * @throws SQLException
	 *             数据库操作异常
	 * @throws Exception
	 *             业务处理时抛出的任何异常
	 */
	public void deleteByConditions(DBManager dbManager, String conditions) throws Exception {

		// Unlike the query methods, conditions are passed on as given, with no blank check and no
		// "1=1" default.
		DBPrpPreinsShare dbPrpPreinsShare = new DBPrpPreinsShare(dbManager);
		dbPrpPreinsShare.deleteByConditions(conditions);
	}

	/**
	 * 根据主键更新一条PrpPreinsShareDto数据
	 * 
	 * @param dbManager
	 *            数据库管理器
	 * @param prpPreinsShareDto
	 *            数据对象
	 * @throws SQLException
	 *             数据库操作异常
	 * @throws Exception
	 *             业务处理时抛出的任何异常
	 */
	public void update(DBManager dbManager, PrpPreinsShareDto prpPreinsShareDto) throws Exception {

		DBPrpPreinsShare dbPrpPreinsShare = new DBPrpPreinsShare(dbManager);
		dbPrpPreinsShare.update(prpPreinsShareDto);
	}

	/**
	 * 根据主键查询一条PrpPreinsShareDto数据，若无数据，则返回null
	 * 
	 * @param dbManager
	 *            数据库管理器
	 * @param endorseNo
	 *            String
	 * @param dangerNo
	 *            int
	 * @param serialNo
	 *            int
	 * @param reinsNo
	 *            int
	 * @return PrpPreinsShareDto
	 * @throws SQLException
	 *             数据库操作异常
	 * @throws Exception
	 */
	public PrpPreinsShareDto findByPrimaryKey(DBManager dbManager, String endorseNo, int dangerNo, int serialNo, int reinsNo) throws Exception {

		DBPrpPreinsShare dbPrpPreinsShare = new DBPrpPreinsShare(dbManager);

		PrpPreinsShareDto prpPreinsShareDto = null;
		// Gives null rather than throwing when no row matches, so callers must check the result.
		prpPreinsShareDto = dbPrpPreinsShare.findByPrimaryKey(endorseNo, dangerNo, serialNo, reinsNo);

		return prpPreinsShareDto;
	}

	/**
	 * 根据条件查询数据，并返回数据的Dto数组
	 * 
	 * @param conditions
	 *            查询条件
	 * @param pageNo
	 *            页号 （必须大于等于1）
	 * @param rowsPerPage
	 *            每页数据行数 （0代表无限制）
	 * 
	 * @return 符合条件的记录组成的DTO数组
	 * @throws SQLException
	 *             数据库操作异常
	 * @throws Exception
	 *             业务处理时抛出的任何异常
	 */
	public PageRecord findByConditions(DBManager dbManager, String conditions, int pageNo, int rowsPerPage) throws Exception {
		DBPrpPreinsShare dbPrpPreinsShare = new DBPrpPreinsShare(dbManager);
		Collection col = new ArrayList();
		// A blank or all-space condition becomes "1=1", a where clause true for every row, so "  "
		// selects the whole table. A null condition fails here on trim().
		if (conditions.trim().length() == 0) {
			conditions = "1=1";
		}
		// The total is counted in a separate query, before the page is fetched, on the where part
		// taken by SqlUtils. It covers all matching rows, not just this page, and rows written
		// between the two queries can make it differ from what the pages hold.
		int maxNo = dbPrpPreinsShare.getCount(SqlUtils.getWherePartForGetCount(conditions));
		col = dbPrpPreinsShare.findByConditions(conditions, pageNo, rowsPerPage);
		PageRecord pageRecord = new PageRecord(maxNo, pageNo, 1, rowsPerPage, col);
		return pageRecord;
	}

	/**
	 * 根据条件查询数据，并返回数据的Dto数组
	 * 
	 * @param conditions
	 *            查询条件
	 * 
	 * @return 符合条件的记录组成的DTO数组
	 * @throws SQLException
	 *             数据库操作异常
	 * @throws Exception
	 *             业务处理时抛出的任何异常
	 */
	public Collection findByConditions(DBManager dbManager, String conditions) throws Exception {
		DBPrpPreinsShare dbPrpPreinsShare = new DBPrpPreinsShare(dbManager);
		Collection col = new ArrayList();
		// Same blank-to-"1=1" rule as the paged query. This result is not paged, so every matching
		// row is loaded at once.
		if (conditions.trim().length() == 0) {
			conditions = "1=1";
		}
		col = dbPrpPreinsShare.findByConditions(conditions);
		return col;
	}

	/**
	 * 获取集合数量
	 * 
	 * @param dbManager
	 *            数据库操作
	 * @param conditions
	 *            条件sql
	 * @return 数量
	 * @throws Exception
	 *             抛出任何异常
	 */
	public int getCount(DBManager dbManager, String conditions) throws Exception {
		DBPrpPreinsShare dbPrpPreinsShare = new DBPrpPreinsShare(dbManager);
		// Same blank rule, but here conditions go to getCount as given, not through SqlUtils as in
		// the paged query.
		if (conditions.trim().length() == 0) {
			conditions = "1=1";
		}
		int maxNo = dbPrpPreinsShare.getCount(conditions);
		return maxNo;
	}

}
