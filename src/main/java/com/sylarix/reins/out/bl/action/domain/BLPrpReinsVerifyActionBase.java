package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.PrpReinsVerifyDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpReinsVerify;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

/**
 * <p>
 * Title: 逐单核销表
 * </p>
 * <p>
 * Description: 对PRP_REINS_VERIFY对应对象的基础操作类，一般无需修改
 * 包括对数据库对象的插入、修改、删除、主键查询等基础方法
 * 对需要业务处理的字段，可在子类中添加相应的逻辑处理方法
 * </p>
 */

public class BLPrpReinsVerifyActionBase {
	// 打印日志信息
	private static Logger logger = Logger.getLogger(BLPrpReinsVerifyActionBase.class);

	/**
	 * 插入一条PrpReinsVerifyDto数据
	 * 
	 * @param dbManager
	 *            数据库管理器
	 * @param prpReinsVerifyDto
	 *            数据对象
	 * @throws Exception
	 *             业务处理时抛出的任何异常
	 */
	public void insert(DBManager dbManager, PrpReinsVerifyDto prpReinsVerifyDto) throws Exception {

		// A new helper is built each call around the caller's dbManager, which keeps the
		// connection and transaction.
		DBPrpReinsVerify dbPrpReinsVerify = new DBPrpReinsVerify(dbManager);
		dbPrpReinsVerify.insert(prpReinsVerifyDto);
	}

	/**
	 * 根据主键删除一条PrpReinsVerifyDto数据
	 * 
	 * @param certiNo
	 *            String
	 * @throws SQLException
	 *             数据库操作异常
	 * @throws Exception
	 *             业务处理时抛出的任何异常
	 */
	public void delete(DBManager dbManager, String certiNo) throws Exception {

		DBPrpReinsVerify dbPrpReinsVerify = new DBPrpReinsVerify(dbManager);
		// The second key part is always 1, so only the row stored with 1 for this certiNo is
		// deleted.
		dbPrpReinsVerify.delete(certiNo, 1);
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

		DBPrpReinsVerify dbPrpReinsVerify = new DBPrpReinsVerify(dbManager);
		// Conditions pass through unchanged, with no blank check or "1=1" default.
		dbPrpReinsVerify.deleteByConditions(conditions);
	}

	/**
	 * 根据主键更新一条PrpReinsVerifyDto数据
	 * 
	 * @param dbManager
	 *            数据库管理器
	 * @param prpReinsVerifyDto
	 *            数据对象
	 * @throws SQLException
	 *             数据库操作异常
	 * @throws Exception
	 *             业务处理时抛出的任何异常
	 */
	public void update(DBManager dbManager, PrpReinsVerifyDto prpReinsVerifyDto) throws Exception {

		DBPrpReinsVerify dbPrpReinsVerify = new DBPrpReinsVerify(dbManager);
		dbPrpReinsVerify.update(prpReinsVerifyDto);
	}

	/**
	 * 根据主键查询一条PrpReinsVerifyDto数据，若无数据，则返回null
	 * 
	 * @param dbManager
	 *            数据库管理器
	 * @param certiNo
	 *            String
	 * @return PrpReinsVerifyDto
	 * @throws SQLException
	 *             数据库操作异常
	 * @throws Exception
	 */
	public PrpReinsVerifyDto findByPrimaryKey(DBManager dbManager, String certiNo) throws Exception {

		DBPrpReinsVerify dbPrpReinsVerify = new DBPrpReinsVerify(dbManager);

		PrpReinsVerifyDto prpReinsVerifyDto = null;
		// Same fixed 1 as delete. Null is returned when no such row exists.
		prpReinsVerifyDto = dbPrpReinsVerify.findByPrimaryKey(certiNo, 1);

		return prpReinsVerifyDto;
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
		DBPrpReinsVerify dbPrpReinsVerify = new DBPrpReinsVerify(dbManager);
		Collection col = new ArrayList();
		// Blank conditions become "1=1", matching every row. Null conditions fail on trim().
		if (conditions.trim().length() == 0) {
			conditions = "1=1";
		}
		// Counted in a separate query on the SqlUtils where part, before the page is read. The
		// total spans all pages and can drift from the page if rows change in between.
		int maxNo = dbPrpReinsVerify.getCount(SqlUtils.getWherePartForGetCount(conditions));
		col = dbPrpReinsVerify.findByConditions(conditions, pageNo, rowsPerPage);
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
		DBPrpReinsVerify dbPrpReinsVerify = new DBPrpReinsVerify(dbManager);
		Collection col = new ArrayList();
		if (conditions.trim().length() == 0) {
			conditions = "1=1";
		}
		// Passes 0 for both pageNo and rowsPerPage. The paged method's doc takes 0 rows per page
		// as no limit.
		col = dbPrpReinsVerify.findByConditions(conditions, 0, 0);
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
		DBPrpReinsVerify dbPrpReinsVerify = new DBPrpReinsVerify(dbManager);
		if (conditions.trim().length() == 0) {
			// Same blank rule, but conditions reach getCount without the SqlUtils step.
			conditions = "1=1";
		}
		int maxNo = dbPrpReinsVerify.getCount(conditions);
		return maxNo;
	}

}
