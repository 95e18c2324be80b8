/*
 * Wraps DBFzReinsAcc so callers can insert, delete, update and query FzReinsAccDto rows through a
 * DBManager they supply. Each method builds a new DBFzReinsAcc on that manager and forwards to it,
 * so nothing is kept between calls. The condition-based finders and getCount replace a blank
 * conditions string with 1=1, so an empty filter matches every row. A null conditions string
 * throws NullPointerException at trim. The paged finder runs a count query, then a page query, and
 * wraps both results in a PageRecord.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FzReinsAccDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFzReinsAcc;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLFzReinsAccActionBase  {


	private static Logger logger = Logger.getLogger(BLFzReinsAccActionBase.class);

	/**
	 * @param dbManager 数据库管理对象
	 * @param fzReinsAccDto 实体类对象
	 */
	public void insert(DBManager dbManager,FzReinsAccDto fzReinsAccDto) throws Exception{
		DBFzReinsAcc dbFzReinsAcc = new DBFzReinsAcc(dbManager);
		dbFzReinsAcc.insert(fzReinsAccDto);
	}


	/**
	 * @param dbManager 数据库管理对象
	 * @param c 实体类对象数组
	 */
	public void insertAll(DBManager dbManager,Collection c) throws Exception{
		DBFzReinsAcc dbFzReinsAcc = new DBFzReinsAcc(dbManager);
		dbFzReinsAcc.insertAll(c);
	}


	/**
	 * @param dbManager 数据库管理对象
	 * @param reinsAccNo 主键字段
	 */
	public void delete(DBManager dbManager,String reinsAccNo) throws Exception{
		DBFzReinsAcc dbFzReinsAcc = new DBFzReinsAcc(dbManager);
		dbFzReinsAcc.delete(reinsAccNo);
	}


	/**
	 * 功能： 根据多个条件删除账单<br>

	 * @param conditions String

	 */
	public void deleteByConditions(DBManager dbManager,String conditions) throws Exception{
		DBFzReinsAcc dbFzReinsAcc = new DBFzReinsAcc(dbManager);
		dbFzReinsAcc.deleteByConditions(conditions);
	}


	/**
	 * @param dbManager 数据库管理对象
	 * @param fzReinsAccDto 实体类对象
	 */
	public void update(DBManager dbManager, FzReinsAccDto fzReinsAccDto) throws Exception{
		DBFzReinsAcc dbFzReinsAcc = new DBFzReinsAcc(dbManager);
		dbFzReinsAcc.update(fzReinsAccDto);
	}


	/**
	 * @param dbManager 数据库管理对象
	 * @param reinsAccNo 主键字段
	 */
	public FzReinsAccDto findByPrimaryKey(DBManager dbManager, String reinsAccNo)throws Exception{
		DBFzReinsAcc dbFzReinsAcc=new DBFzReinsAcc(dbManager);
		FzReinsAccDto fzReinsAccDto=null;
		fzReinsAccDto = dbFzReinsAcc.findByPrimaryKey(reinsAccNo);
		return fzReinsAccDto;
	}


	/**
	 * 功能： 根据外部设定的条件和当前页,得到查询结果的页面数据<br>

	 * @param conditions String 条件
	 * @param pageNo int 当前页
	 * @param rowsPerPage int 每页的行数
	 * @return PageRecord 查询页面数据
	 */
	public PageRecord findByConditions(DBManager dbManager, String conditions, int pageNo, int rowsPerPage) throws Exception{
		DBFzReinsAcc dbFzReinsAcc = new DBFzReinsAcc(dbManager);
		// The ArrayList created here is replaced by the finder's result, so the returned
		// collection is whatever DBFzReinsAcc hands back.
		Collection collection = new ArrayList();
		if (conditions.trim().length() == 0) {
			conditions = "1=1";
		}
		// The total is counted on the where part that SqlUtils derives from conditions, while the
		// page itself is fetched with the full string. Count and page therefore come from two
		// separate queries.
		int count = dbFzReinsAcc.getCount(SqlUtils
				.getWherePartForGetCount(conditions));
		collection= dbFzReinsAcc.findByConditions(conditions, pageNo , rowsPerPage);
		// PageRecord receives the total count, the requested page number and the page size, along
		// with the rows of that page.
		PageRecord pageRecord = new PageRecord(count, pageNo, 1, rowsPerPage, collection);
		return pageRecord;
	}


	/**
	 * 功能： 根据外部设定的条件,得到查询结果的数据集合
	 
	 * @param conditions String 条件
	 * @return Collection 数据集合
	 */
	public Collection findByConditions(DBManager dbManager, String conditions) throws Exception{
		DBFzReinsAcc dbFzReinsAcc = new DBFzReinsAcc(dbManager);
		Collection collection=new ArrayList();
		if(conditions.trim().length()==0){
			conditions="1=1";
		}
		collection=dbFzReinsAcc.findByConditions(conditions);
		return collection;
	}

	/**
	 * Handles a blank filter the same way as findByConditions but forwards to the DAO's
	 * findByConditions1 variant, so the rows returned depend on that variant's query.
	 */
	public Collection findByConditions1(DBManager dbManager, String conditions) throws Exception{
		DBFzReinsAcc dbFzReinsAcc = new DBFzReinsAcc(dbManager);
		Collection collection=new ArrayList();
		if(conditions.trim().length()==0){
			conditions="1=1";
		}
		collection=dbFzReinsAcc.findByConditions1(conditions);
		return collection;
	}
	
	/**
	 * @功  能：返回符合条件的条目数
	 */
	public int getCount(DBManager dbManager, String conditions)  throws Exception{
		DBFzReinsAcc dbFzReinsAcc = new DBFzReinsAcc(dbManager);
		if(conditions.trim().length()==0){
			conditions="1=1";
		}
		// Unlike the paged finder, this passes conditions straight to getCount without the
		// SqlUtils where-part step.
		int count = dbFzReinsAcc.getCount(conditions);
		return count;
	}
}
