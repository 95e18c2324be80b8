package com.sylarix.reins.in.bl.action.domain;

import com.sylarix.reins.in.dto.domain.FliRepayDto;
import com.sylarix.reins.in.resource.dtofactory.domain.DBFliRepay;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Generic access to the reinsurance compensation case table. Each call opens a new DBFliRepay on
 * the given DBManager, so all calls share that connection.
 */
public class BLFliRepayActionBase {
	
	private static Logger logger = Logger.getLogger(BLFliRepayActionBase.class);

	public BLFliRepayActionBase() {
		
	}

	/**
	 * 增加 分出赔款案件
	 * 
	 * @param dbManager	- DBManager 以供在一个数据连接中使用
	 * @param fliRepayDto	- 分出赔款案件
	 * @exception Exception
	 */
	public void insert(DBManager dbManager, FliRepayDto fliRepayDto) throws Exception {
        // 得到操作类
		DBFliRepay dbFliRepay = new DBFliRepay(dbManager);
		// 调用数据层执行插入操作
		dbFliRepay.insert(fliRepayDto);
	}

	/**
	 * 删除一个 分出赔款案件
	 * 
	 * @param dbManager	- DBManager 以供在一个数据连接中使用
	 * @param repayNo	- 赔款（估损）工单号码
	 * @exception Exception
	 */
	public void delete(DBManager dbManager, String repayNo) throws Exception {
        // 获得操作类
		DBFliRepay dbFliRepay = new DBFliRepay(dbManager);
		dbFliRepay.delete(repayNo);
	}

	/**
	 * 根据条件删除 分出赔款案件 
	 * 
	 * @param dbManager	- DBManager 以供在一个数据连接中使用
	 * @param conditions	- 删除条件
	 * @exception Exception
	 */
	public void deleteByConditions(DBManager dbManager, String conditions) throws Exception {
		// 获得操作类
		DBFliRepay dbFliRepay = new DBFliRepay(dbManager);
		dbFliRepay.deleteByConditions(conditions);
	}

	/**
	 * 更新一个 分出赔款案件
	 * 
	 * @param dbManager	- DBManager 以供在一个数据连接中使用
	 * @param fliRepayDto	- 分出赔款案件的实体，包含要更新的信息
	 * @exception Exception
	 */
	public void update(DBManager dbManager, FliRepayDto fliRepayDto) throws Exception {
		// 获得操作类
		DBFliRepay dbFliRepay = new DBFliRepay(dbManager);
		dbFliRepay.update(fliRepayDto);
	}
	/**
	 * 通过主键查询一个 分出赔款案件
	 * 
	 * @param dbManager	- DBManager 以供在一个数据连接中使用
	 * @param repayNo	- 赔款（估损）工单号码
	 * @return FliRepayDto  - 返回查找到的实例
	 * @exception Exception
	 */
	public FliRepayDto findByPrimaryKey(DBManager dbManager, String repayNo) throws Exception {
		DBFliRepay dbFliRepay = new DBFliRepay(dbManager);
		FliRepayDto fliRepayDto = null;
		fliRepayDto = dbFliRepay.findByPrimaryKey(repayNo);
		return fliRepayDto;
	}

	/**
	 *   根据条件查找分出赔款案件 , 分页显示查询结果
	 * 
	 * @param dbManager	- DBManager 以供在一个数据连接中使用
	 * @param conditions	- 查询条件
	 * @param pageNo	- 第几页
	 * @param rowsPerPage	- 每页的记录数目
	 * @return PageRecord 查找到的记录
	 * @see PageRecord
	 * @exception Exception
	 */
	public PageRecord findByConditions(DBManager dbManager, String conditions, int pageNo, int rowsPerPage) throws Exception {
		DBFliRepay dbFliRepay = new DBFliRepay(dbManager);
		Collection collection = new ArrayList();
		// A blank condition becomes "1=1" so the generated WHERE clause stays valid. A null
		// condition throws at trim().
		if (conditions.trim().length() == 0) conditions = "1=1";
		// Count and page are separate queries, so changes between them can make the total disagree
		// with the rows returned.
		int count = dbFliRepay.getCount(SqlUtils.getWherePartForGetCount(conditions));
		collection = dbFliRepay.findByConditions(conditions, pageNo, rowsPerPage);
		PageRecord pageRecord = new PageRecord(count, pageNo, 1, rowsPerPage, collection);
		return pageRecord;
	}

	/**
	 * 根据条件查询分出赔款案件
	 * 
	 * @param dbManager	- DBManager 以供在一个数据连接中使用
	 * @param conditions	- 数据查询条件
	 * @return Collection 查找到的记录
	 * @exception Exception
	 */
	public Collection findByConditions(DBManager dbManager, String conditions) throws Exception {
		DBFliRepay dbFliRepay = new DBFliRepay(dbManager);
		Collection collection = new ArrayList();
		// Blank conditions return every row of the table.
		if (conditions.trim().length() == 0) conditions = "1=1";
		collection = dbFliRepay.findByConditions(conditions);
		return collection;
	}

	/**
	 * 按给出的条件返回符合条件的记录数
	 * 
	 * @param conditions	- 查询条件
	 * @return int 查找到的记录数
	 * @exception Exception
	 */
	public int getCount(DBManager dbManager, String conditions) throws Exception {
		DBFliRepay dbFliRepay = new DBFliRepay(dbManager);
		// Blank conditions count the whole table.
		if (conditions.trim().length() == 0) conditions = "1=1";
		int count = dbFliRepay.getCount(conditions);
		return count;
	}
}
