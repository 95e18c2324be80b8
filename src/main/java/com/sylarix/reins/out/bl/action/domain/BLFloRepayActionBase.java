package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.custom.GreatClaimDto;
import com.sylarix.reins.out.dto.domain.FloRepayDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFloRepay;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Thin wrappers over DBFloRepay. Each call builds a new DBFloRepay on the caller's DBManager, and
 * conditions are raw SQL where parts.
 */
public class BLFloRepayActionBase{
		//日志对象
		private static Logger logger = Logger.getLogger(BLFloRepayActionBase.class);
	
		/*
		* 默认构造函数
		*/
	
		public BLFloRepayActionBase(){
	
		}
		
		/**
		* 插入一条数据记录 对应数据库表FloRepay
		* @param floRepayDto FloRepayDto 想要插入数据的dto
		* @throws Exception
		*/
		public void insert(DBManager dbManager, FloRepayDto floRepayDto) throws Exception {
	
		
		   DBFloRepay dbFloRepay = new DBFloRepay(dbManager);
		
		   dbFloRepay.insert(floRepayDto);
		 }
		
	
	
	
		/**
		* 根据主键删除数据记录 对应数据库表FloRepay
		* @param repayNo String 赔款登记号
		* @throws Exception
		*/
		public void delete(DBManager dbManager, String repayNo) throws Exception {
	
		
		  DBFloRepay dbFloRepay = new DBFloRepay(dbManager);
		  dbFloRepay.delete(repayNo);
		 }
		
	
		/**
		 * 删除表FloRepay在满足输入条件情况下所有数据记录
		* @param conditions String 输入条件
		* @throws Exception
		 */
		public void deleteByConditions(DBManager dbManager, String conditions) throws Exception {
	
		
		  DBFloRepay dbFloRepay = new DBFloRepay(dbManager);
		
		  dbFloRepay.deleteByConditions(conditions);
		 }
		
	
	
		/**
		* 更新表FloRepay中的一条数据记录 对应数据库表FloRepay
		@throws Exception
		*/
		public void update(DBManager dbManager, FloRepayDto floRepayDto) throws Exception {
	
		
		  DBFloRepay dbFloRepay = new DBFloRepay(dbManager);
		  dbFloRepay.update(floRepayDto);
		 }
	
	
	
	
		/**
		* 根据主键查找表FloRepay中匹配的一条数据记录 对应数据库表FloRepay
		* @param repayNo String 赔款登记号
		@throws Exception
		* @return FloRepayDto
		*/
		public FloRepayDto findByPrimaryKey(DBManager dbManager, String repayNo) throws Exception {
	
		
		  DBFloRepay dbFloRepay = new DBFloRepay(dbManager);
			FloRepayDto floRepayDto = null;
		  floRepayDto = dbFloRepay.findByPrimaryKey(repayNo);
		  return floRepayDto;
		  }
	
	
	
	
		/**
	* 查找表FloRepay中匹配的所有数据记录 支持分页
	* @param conditions 查询条件
	* @param pageNo 根据页码号取记录
	* @param rowsPerPage 每页的记录行数
	@throws Exception
	* @return PageRecord
		 */
		public PageRecord findByConditions(DBManager dbManager,String conditions,int pageNo,int rowsPerPage) throws Exception {
	
		
		DBFloRepay dbFloRepay = new DBFloRepay(dbManager);
		Collection collection = new ArrayList();
		int count=0;
		// An empty condition becomes "1=1" so every row matches. A null condition throws here.
		if(conditions.trim().length()==0) conditions="1=1";
		// The total count and the page are taken from the same conditions so PageRecord's count
		// agrees with the rows returned.
		count = dbFloRepay.getCount(SqlUtils.getWherePartForGetCount(conditions));
		collection = dbFloRepay.findByConditions(conditions,pageNo,rowsPerPage);
	 
		PageRecord pageRecord = new PageRecord(count,pageNo,1,rowsPerPage,collection);
		 return pageRecord;
		}
	
	
	
		/**
		* 根据所给查询条件查找赔款登记表的信息
		* @param conditions 查询条件
		@throws Exception
		* @return Collection 符合条件的纪录
		*/
		public Collection findByConditions(DBManager dbManager, String conditions) throws Exception {
	
		
			DBFloRepay dbFloRepay = new DBFloRepay(dbManager);
	      Collection collection = new ArrayList();
			
	     // Same "1=1" substitution as the paged lookup. Page 0 with 0 rows per page is passed
	     // instead of a page request.
	     if(conditions.trim().length()==0) conditions="1=1";
		 collection = dbFloRepay.findByConditions(conditions,0,0);
	 
		 return collection;
		}
		
		
		/**
		* 根据所给查询条件查找打印用的总赔款信息
		* @param conditions 查询条件
		@throws Exception
		* @return GreatClaimDto 总赔款信息
		*/
		public GreatClaimDto PrintMessageFindByConditions(DBManager dbManager, String conditions) throws Exception {
	
		
			DBFloRepay dbFloRepay = new DBFloRepay(dbManager);
	      GreatClaimDto greatClaimDto = new GreatClaimDto();
			
	     // Same "1=1" substitution, so an empty condition prints totals over the whole table.
	     if(conditions.trim().length()==0) conditions="1=1";
	     greatClaimDto = dbFloRepay.PrintMessageFindByConditions(conditions);
	 
		 return greatClaimDto;
		}
		
		
		/**
		 * 查找表FloRepay中满足查询条件的数据记录的条数
		 * @param conditions String 输入条件，可以缺省
		 * @return 返回记录条数
		 * @throws Exception
		 */
		public int getCount(DBManager dbManager, String conditions) throws Exception {
	
		DBFloRepay dbFloRepay = new DBFloRepay(dbManager);
	       	 	if(conditions.trim().length()==0) conditions="1=1";
	    // Passes the conditions as given, whereas the paged lookup first runs them through
	    // SqlUtils.getWherePartForGetCount.
	    int count = dbFloRepay.getCount(conditions);
		return count;
		}
	
}
