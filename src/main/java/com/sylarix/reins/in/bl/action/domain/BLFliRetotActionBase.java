package com.sylarix.reins.in.bl.action.domain;

import com.sylarix.reins.in.dto.domain.FliRetotDto;
import com.sylarix.reins.in.resource.dtofactory.domain.DBFliRetot;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Generic access to the fee detail table. Rows are keyed by repay number plus currency, so one
 * repay can hold one row per currency.
 */
public class BLFliRetotActionBase {
	
	private static Logger logger = Logger.getLogger(BLFliRetotActionBase.class);

	public BLFliRetotActionBase() {
		
	}

	/**
	 * 增加 再保赔付案件费用明细信息
	 * 
	 * @param dbManager	- DBManager 以供在一个数据连接中使用
	 * @param fliRetotDto	- 再保赔付案件费用明细信息
	 * @exception Exception
	 */
	public void insert(DBManager dbManager, FliRetotDto fliRetotDto) throws Exception {
        // 得到操作类
		DBFliRetot dbFliRetot = new DBFliRetot(dbManager);
		// 调用数据层执行插入操作
		dbFliRetot.insert(fliRetotDto);
	}

	/**
	 * 删除一个 再保赔付案件费用明细信息
	 * 
	 * @param dbManager	- DBManager 以供在一个数据连接中使用
	 * @param repayNo	- 赔款（估损）工单号码
	 * @param sCurrency	- 币种
	 * @exception Exception
	 */
	public void delete(DBManager dbManager, String repayNo, String sCurrency) throws Exception {
        // 获得操作类
		DBFliRetot dbFliRetot = new DBFliRetot(dbManager);
		// Both key parts are required; a repay number alone does not pick out a single row.
		dbFliRetot.delete(repayNo, sCurrency);
	}

	/**
	 * 根据条件删除 再保赔付案件费用明细信息 
	 * 
	 * @param dbManager	- DBManager 以供在一个数据连接中使用
	 * @param conditions	- 删除条件
	 * @exception Exception
	 */
	public void deleteByConditions(DBManager dbManager, String conditions) throws Exception {
		// 获得操作类
		DBFliRetot dbFliRetot = new DBFliRetot(dbManager);
		dbFliRetot.deleteByConditions(conditions);
	}

	/**
	 * 更新一个 再保赔付案件费用明细信息
	 * 
	 * @param dbManager	- DBManager 以供在一个数据连接中使用
	 * @param fliRetotDto	- 再保赔付案件费用明细信息的实体，包含要更新的信息
	 * @exception Exception
	 */
	public void update(DBManager dbManager, FliRetotDto fliRetotDto) throws Exception {
		// 获得操作类
		DBFliRetot dbFliRetot = new DBFliRetot(dbManager);
		dbFliRetot.update(fliRetotDto);
	}
	/**
	 * 通过主键查询一个 再保赔付案件费用明细信息
	 * 
	 * @param dbManager	- DBManager 以供在一个数据连接中使用
	 * @param repayNo	- 赔款（估损）工单号码
	 * @param sCurrency	- 币种
	 * @return FliRetotDto  - 返回查找到的实例
	 * @exception Exception
	 */
	public FliRetotDto findByPrimaryKey(DBManager dbManager, String repayNo, String sCurrency) throws Exception {
		DBFliRetot dbFliRetot = new DBFliRetot(dbManager);
		FliRetotDto fliRetotDto = null;
		fliRetotDto = dbFliRetot.findByPrimaryKey(repayNo, sCurrency);
		return fliRetotDto;
	}

	/**
	 *   根据条件查找再保赔付案件费用明细信息 , 分页显示查询结果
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
		DBFliRetot dbFliRetot = new DBFliRetot(dbManager);
		Collection collection = new ArrayList();
		// A blank condition becomes "1=1" so the WHERE clause stays valid. A null condition throws
		// at trim().
		if (conditions.trim().length() == 0) conditions = "1=1";
		// Count and page are separate queries, so changes between them can make the total disagree
		// with the rows returned.
		int count = dbFliRetot.getCount(SqlUtils.getWherePartForGetCount(conditions));
		collection = dbFliRetot.findByConditions(conditions, pageNo, rowsPerPage);
		PageRecord pageRecord = new PageRecord(count, pageNo, 1, rowsPerPage, collection);
		return pageRecord;
	}

	/**
	 * 根据条件查询再保赔付案件费用明细信息
	 * 
	 * @param dbManager	- DBManager 以供在一个数据连接中使用
	 * @param conditions	- 数据查询条件
	 * @return Collection 查找到的记录
	 * @exception Exception
	 */
	public Collection findByConditions(DBManager dbManager, String conditions) throws Exception {
		DBFliRetot dbFliRetot = new DBFliRetot(dbManager);
		Collection collection = new ArrayList();
		if (conditions.trim().length() == 0) conditions = "1=1";
		// The unpaged lookup goes through the paged call, with zero for both the page number and
		// the row count.
		collection = dbFliRetot.findByConditions(conditions, 0, 0);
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
		DBFliRetot dbFliRetot = new DBFliRetot(dbManager);
		// Blank conditions count the whole table.
		if (conditions.trim().length() == 0) conditions = "1=1";
		int count = dbFliRetot.getCount(conditions);
		return count;
	}
}
