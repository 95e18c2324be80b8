package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.PrpPreinsTrialDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpPreinsTrial;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

/**
 * <p>
 * Title: 临时合同托分表
 * </p>
 * <p>
 * Description: 对PRP_PREINS_TRIAL对应对象的基础操作类，一般无需修改
 * 包括对数据库对象的插入、修改、删除、主键查询等基础方法
 * 对需要业务处理的字段，可在子类中添加相应的逻辑处理方法
 * </p>
 */

public class BLPrpPreinsTrialActionBase {
	// 打印日志信息
	private static Logger logger = Logger.getLogger(BLPrpPreinsTrialActionBase.class);

	/**
	 * 插入一条PrpPreinsTrialDto数据
	 * 
	 * @param dbManager
	 *            数据库管理器
	 * @param prpPreinsTrialDto
	 *            数据对象
	 * @throws Exception
	 *             业务处理时抛出的任何异常
	 */
	public void insert(DBManager dbManager, PrpPreinsTrialDto prpPreinsTrialDto) throws Exception {

		// A helper is built per call on the caller's dbManager. Commit and rollback are left to
		// the caller.
		DBPrpPreinsTrial dbPrpPreinsTrial = new DBPrpPreinsTrial(dbManager);
		dbPrpPreinsTrial.insert(prpPreinsTrialDto);
	}

	/**
	 * 插入一个集合的的PrpPreinsTrialDto对象
	 * 
	 * @param dbManager
	 * @param col
	 * @throws Exception
	 */
	public void insertAll(DBManager dbManager, Collection col) throws Exception {
		// The collection is handed over in one call, and empty input is handled by the helper.
		DBPrpPreinsTrial dbPrpPreinsTrial = new DBPrpPreinsTrial(dbManager);
		dbPrpPreinsTrial.insertAll(col);
	}

	/**
	 * 根据主键删除一条PrpPreinsTrialDto数据
	 * 
	 * @param endorseNo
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
	public void delete(DBManager dbManager, String endorseNo, int dangerNo, int serialNo) throws Exception {

		// This table's key has three parts, endorseNo, dangerNo and serialNo, with no reinsNo.
		// Each must match the row to delete.
		DBPrpPreinsTrial dbPrpPreinsTrial = new DBPrpPreinsTrial(dbManager);
		dbPrpPreinsTrial.delete(endorseNo, dangerNo, serialNo);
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

		// Conditions reach the helper unchanged. A blank string gets no "1=1" default here, unlike
		// the queries below.
		DBPrpPreinsTrial dbPrpPreinsTrial = new DBPrpPreinsTrial(dbManager);
		dbPrpPreinsTrial.deleteByConditions(conditions);
	}

	/**
	 * 根据主键更新一条PrpPreinsTrialDto数据
	 * 
	 * @param dbManager
	 *            数据库管理器
	 * @param prpPreinsTrialDto
	 *            数据对象
	 * @throws SQLException
	 *             数据库操作异常
	 * @throws Exception
	 *             业务处理时抛出的任何异常
	 */
	public void update(DBManager dbManager, PrpPreinsTrialDto prpPreinsTrialDto) throws Exception {

		DBPrpPreinsTrial dbPrpPreinsTrial = new DBPrpPreinsTrial(dbManager);
		dbPrpPreinsTrial.update(prpPreinsTrialDto);
	}

	/**
	 * 根据主键查询一条PrpPreinsTrialDto数据，若无数据，则返回null
	 * 
	 * @param dbManager
	 *            数据库管理器
	 * @param endorseNo
	 *            String
	 * @param dangerNo
	 *            int
	 * @param serialNo
	 *            int
	 * @return PrpPreinsTrialDto
	 * @throws SQLException
	 *             数据库操作异常
	 * @throws Exception
	 */
	public PrpPreinsTrialDto findByPrimaryKey(DBManager dbManager, String endorseNo, int dangerNo, int serialNo) throws Exception {

		DBPrpPreinsTrial dbPrpPreinsTrial = new DBPrpPreinsTrial(dbManager);

		PrpPreinsTrialDto prpPreinsTrialDto = null;
		// Null means no row has this key, and callers must handle it.
		prpPreinsTrialDto = dbPrpPreinsTrial.findByPrimaryKey(endorseNo, dangerNo, serialNo);

		return prpPreinsTrialDto;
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
		DBPrpPreinsTrial dbPrpPreinsTrial = new DBPrpPreinsTrial(dbManager);
		Collection col = new ArrayList();
		// Blank conditions are widened to "1=1" so every row matches. A null string throws from
		// trim().
		if (conditions.trim().length() == 0) {
			conditions = "1=1";
		}
		// The count runs as its own query on the where part from SqlUtils, before the page fetch.
		// It is the total across all pages, and changes made between the two queries can leave it
		// out of step with the rows returned.
		int maxNo = dbPrpPreinsTrial.getCount(SqlUtils.getWherePartForGetCount(conditions));
		col = dbPrpPreinsTrial.findByConditions(conditions, pageNo, rowsPerPage);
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
		DBPrpPreinsTrial dbPrpPreinsTrial = new DBPrpPreinsTrial(dbManager);
		Collection col = new ArrayList();
		if (conditions.trim().length() == 0) {
			// Same blank rule. No paging, so all matching rows are loaded together.
			conditions = "1=1";
		}
		col = dbPrpPreinsTrial.findByConditions(conditions);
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
		DBPrpPreinsTrial dbPrpPreinsTrial = new DBPrpPreinsTrial(dbManager);
		if (conditions.trim().length() == 0) {
			// Blank becomes "1=1". Conditions go straight to getCount, without the SqlUtils step
			// the paged query uses.
			conditions = "1=1";
		}
		int maxNo = dbPrpPreinsTrial.getCount(conditions);
		return maxNo;
	}

}
