package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FzReinsItemDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFzReinsItem;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Thin wrapper over DBFzReinsItem. Each method builds a new DBFzReinsItem on the caller's
 * dbManager and keeps nothing between calls.
 */
public class BLFzReinsItemActionBase  {


	private static Logger logger = Logger.getLogger(BLFzReinsItemActionBase.class);

	/**
	 * @param dbManager 数据库管理对象
	 * @param fzReinsItemDto 实体类对象
	 */
	public void insert(DBManager dbManager,FzReinsItemDto fzReinsItemDto) throws Exception{
		DBFzReinsItem dbFzReinsItem = new DBFzReinsItem(dbManager);
		dbFzReinsItem.insert(fzReinsItemDto);
	}


	/**
	 * @param dbManager 数据库管理对象
	 * @param c 实体类对象数组
	 */
	public void insertAll(DBManager dbManager,Collection c) throws Exception{
		DBFzReinsItem dbFzReinsItem = new DBFzReinsItem(dbManager);
		dbFzReinsItem.insertAll(c);
	}


	/**
	 * @param dbManager 数据库管理对象
	 * @param reinsAccNo 主键字段
	 * @param payAccNo 主键字段
	 * @param itemNo 主键字段
	 */
	public void delete(DBManager dbManager,String reinsAccNo, String payAccNo, int itemNo) throws Exception{
		DBFzReinsItem dbFzReinsItem = new DBFzReinsItem(dbManager);
		dbFzReinsItem.delete(reinsAccNo, payAccNo, itemNo);
	}


	/**
	 * 功能： 根据多个条件删除C账单险别<br>

	 * @param conditions String

	 */
	public void deleteByConditions(DBManager dbManager,String conditions) throws Exception{
		// Conditions are handed over unchanged. There is no blank check here, unlike in the
		// finders.
		DBFzReinsItem dbFzReinsItem = new DBFzReinsItem(dbManager);
		dbFzReinsItem.deleteByConditions(conditions);
	}


	/**
	 * @param dbManager 数据库管理对象
	 * @param fzReinsItemDto 实体类对象
	 */
	public void update(DBManager dbManager, FzReinsItemDto fzReinsItemDto) throws Exception{
		DBFzReinsItem dbFzReinsItem = new DBFzReinsItem(dbManager);
		dbFzReinsItem.update(fzReinsItemDto);
	}


	/**
	 * @param dbManager 数据库管理对象
	 * @param reinsAccNo 主键字段
	 * @param payAccNo 主键字段
	 * @param itemNo 主键字段
	 */
	public FzReinsItemDto findByPrimaryKey(DBManager dbManager, String reinsAccNo, String payAccNo, int itemNo)throws Exception{
		DBFzReinsItem dbFzReinsItem=new DBFzReinsItem(dbManager);
		FzReinsItemDto fzReinsItemDto=null;
		fzReinsItemDto = dbFzReinsItem.findByPrimaryKey(reinsAccNo, payAccNo, itemNo);
		return fzReinsItemDto;
	}


	/**
	 * 功能： 根据外部设定的条件和当前页,得到查询结果的页面数据<br>

	 * @param conditions String 条件
	 * @param pageNo int 当前页
	 * @param rowsPerPage int 每页的行数
	 * @return PageRecord 查询页面数据
	 */
	public PageRecord findByConditions(DBManager dbManager, String conditions, int pageNo, int rowsPerPage) throws Exception{
		DBFzReinsItem dbFzReinsItem = new DBFzReinsItem(dbManager);
		Collection collection = new ArrayList();
		// conditions must not be null. Blank input becomes 1=1, so the page covers all rows.
		if (conditions.trim().length() == 0) {
			conditions = "1=1";
		}
		// The count uses the same conditions as the page, passed through
		// SqlUtils.getWherePartForGetCount, so PageRecord's total matches its rows.
		int count = dbFzReinsItem.getCount(SqlUtils
				.getWherePartForGetCount(conditions));
		collection= dbFzReinsItem.findByConditions(conditions, pageNo , rowsPerPage);
		PageRecord pageRecord = new PageRecord(count, pageNo, 1, rowsPerPage, collection);
		return pageRecord;
	}


	/**
	 * 功能： 根据外部设定的条件,得到查询结果的数据集合
	 
	 * @param conditions String 条件
	 * @return Collection 数据集合
	 */
	public Collection findByConditions(DBManager dbManager, String conditions) throws Exception{
		DBFzReinsItem dbFzReinsItem = new DBFzReinsItem(dbManager);
		Collection collection=new ArrayList();
		// Blank input reads every row. Null input throws on trim().
		if(conditions.trim().length()==0){
			conditions="1=1";
		}
		collection=dbFzReinsItem.findByConditions(conditions);
		return collection;
	}


	/**
	 * @功  能：返回符合条件的条目数
	 */
	public int getCount(DBManager dbManager, String conditions)  throws Exception{
		DBFzReinsItem dbFzReinsItem = new DBFzReinsItem(dbManager);
		// Blank conditions count all rows, matching the finders' rule.
		if(conditions.trim().length()==0){
			conditions="1=1";
		}
		int count = dbFzReinsItem.getCount(conditions);
		return count;
	}
}
