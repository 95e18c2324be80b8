package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.PrpTdangerCoinsDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpTdangerCoins;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

/**
 * <p>
 * Title: 临时险别共保表
 * </p>
 * <p>
 * Description: 对PRP_TDANGER_COINS对应对象的基础操作类，一般无需修改
 * 包括对数据库对象的插入、修改、删除、主键查询等基础方法
 * 对需要业务处理的字段，可在子类中添加相应的逻辑处理方法
 * </p>
 */

public class BLPrpTdangerCoinsActionBase {
	// 打印日志信息
	private static Logger logger = Logger.getLogger(BLPrpTdangerCoinsActionBase.class);

	/**
	 * 插入一条PrpTdangerCoinsDto数据
	 * 
	 * @param dbManager
	 *            数据库管理器
	 * @param prpTdangerCoinsDto
	 *            数据对象
	 * @throws Exception
	 *             业务处理时抛出的任何异常
	 */
	public void insert(DBManager dbManager, PrpTdangerCoinsDto prpTdangerCoinsDto) throws Exception {

		// The helper is built per call on the caller's dbManager. Transaction control stays with
		// the caller.
		DBPrpTdangerCoins dbPrpTdangerCoins = new DBPrpTdangerCoins(dbManager);
		dbPrpTdangerCoins.insert(prpTdangerCoinsDto);
	}

	/**
	 * 根据主键删除一条PrpTdangerCoinsDto数据
	 * 
	 * @param proposalNo
	 *            String
	 * @param dangerNo
	 *            int
	 * @param serialNo
	 *            int
	 * @throws SQLException
	 *             数据库操作异常
	 * @throws Exception
	 *             业务处理时抛出的任何异常
	 */
	public void delete(DBManager dbManager, String proposalNo, int dangerNo, int serialNo) throws Exception {

		// The key is proposalNo, dangerNo and serialNo, in the same order findByPrimaryKey uses.
		// All three must match.
		DBPrpTdangerCoins dbPrpTdangerCoins = new DBPrpTdangerCoins(dbManager);
		dbPrpTdangerCoins.delete(proposalNo, dangerNo, serialNo);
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

		DBPrpTdangerCoins dbPrpTdangerCoins = new DBPrpTdangerCoins(dbManager);
		// Conditions are used as given. A blank string is not turned into "1=1" here, unlike the
		// query methods.
		dbPrpTdangerCoins.deleteByConditions(conditions);
	}

	/**
	 * 根据主键更新一条PrpTdangerCoinsDto数据
	 * 
	 * @param dbManager
	 *            数据库管理器
	 * @param prpTdangerCoinsDto
	 *            数据对象
	 * @throws SQLException
	 *             数据库操作异常
	 * @throws Exception
	 *             业务处理时抛出的任何异常
	 */
	public void update(DBManager dbManager, PrpTdangerCoinsDto prpTdangerCoinsDto) throws Exception {

		DBPrpTdangerCoins dbPrpTdangerCoins = new DBPrpTdangerCoins(dbManager);
		dbPrpTdangerCoins.update(prpTdangerCoinsDto);
	}

	/**
	 * 根据主键查询一条PrpTdangerCoinsDto数据，若无数据，则返回null
	 * 
	 * @param dbManager
	 *            数据库管理器
	 * @param proposalNo
	 *            String
	 * @param dangerNo
	 *            int
	 * @param serialNo
	 *            int
	 * @return PrpTdangerCoinsDto
	 * @throws SQLException
	 *             数据库操作异常
	 * @throws Exception
	 */
	public PrpTdangerCoinsDto findByPrimaryKey(DBManager dbManager, String proposalNo, int dangerNo, int serialNo) throws Exception {

		DBPrpTdangerCoins dbPrpTdangerCoins = new DBPrpTdangerCoins(dbManager);

		PrpTdangerCoinsDto prpTdangerCoinsDto = null;
		// Null is returned when no row has this key, so callers must check before use.
		prpTdangerCoinsDto = dbPrpTdangerCoins.findByPrimaryKey(proposalNo, dangerNo, serialNo);

		return prpTdangerCoinsDto;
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
		DBPrpTdangerCoins dbPrpTdangerCoins = new DBPrpTdangerCoins(dbManager);
		Collection col = new ArrayList();
		if (conditions.trim().length() == 0) {
			// A blank or all-space condition is replaced by "1=1", a clause true for every row.
			// Null conditions throw from trim().
			conditions = "1=1";
		}
		// The total comes from a separate count on the where part from SqlUtils, taken before the
		// page fetch. It covers every matching row, not only this page, and writes between the two
		// queries can make the two disagree.
		int maxNo = dbPrpTdangerCoins.getCount(SqlUtils.getWherePartForGetCount(conditions));
		col = dbPrpTdangerCoins.findByConditions(conditions, pageNo, rowsPerPage);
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
		DBPrpTdangerCoins dbPrpTdangerCoins = new DBPrpTdangerCoins(dbManager);
		Collection col = new ArrayList();
		if (conditions.trim().length() == 0) {
			// Same blank rule as the paged query. The result is unpaged, so all matching rows load
			// at once.
			conditions = "1=1";
		}
		col = dbPrpTdangerCoins.findByConditions(conditions);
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
		DBPrpTdangerCoins dbPrpTdangerCoins = new DBPrpTdangerCoins(dbManager);
		if (conditions.trim().length() == 0) {
			// Blank becomes "1=1". Conditions go to getCount directly, without the SqlUtils step
			// used in the paged query.
			conditions = "1=1";
		}
		int maxNo = dbPrpTdangerCoins.getCount(conditions);
		return maxNo;
	}

}
