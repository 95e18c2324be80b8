/*
 * Business layer over the fztreatyclean table: most methods build a new DBFzTreatyClean on the
 * caller's DBManager and forward to it, keeping no state between calls. Rows are keyed by treaty
 * number and serial number, and searches and counts turn a blank where clause into 1=1.
 * updateTreatyClean alone bypasses DBFzTreatyClean and runs its own SQL through the DBManager,
 * changing every row of one treaty.
 */
package com.sylarix.reins.clean.bl.action.domain;

import com.sylarix.reins.clean.dto.domain.FzTreatyCleanDto;
import com.sylarix.reins.clean.resource.dtofactory.domain.DBFzTreatyClean;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

/**
 * <p>Title: BLFzTreatyClean   </p>
 * <p>Description: 账套清单	</p>
 */
 
 	public class BLFzTreatyCleanActionBase
	{
			private static Logger logger = Logger.getLogger(BLFzTreatyCleanActionBase.class);
			public BLFzTreatyCleanActionBase() {
    		}
    		 
			  public void insert(DBManager db,FzTreatyCleanDto dto ) throws Exception
			   {
			   	   DBFzTreatyClean dbFzTreatyClean = new DBFzTreatyClean(db);
			   	   dbFzTreatyClean.insert(dto);
			   }
  			  public void delete(DBManager db,String treatyNo, int serialNo) throws Exception
			   {
			   	   DBFzTreatyClean dbFzTreatyClean = new DBFzTreatyClean(db);
			   	   dbFzTreatyClean.delete(   treatyNo,  serialNo) ;
			   }
  
  			  /**
  			   * The where string is passed on unchanged; no 1=1 substitution happens here.
  			   */
  			  public void deleteByConditions(DBManager db,String whereStr) throws Exception
  			  {
  			 			 DBFzTreatyClean dbFzTreatyClean = new DBFzTreatyClean(db);
  			   			 dbFzTreatyClean.deleteByConditions(whereStr);
  			  }
			  public void update(DBManager db,FzTreatyCleanDto dto) throws Exception
			   {
			   	   DBFzTreatyClean dbFzTreatyClean = new DBFzTreatyClean(db);
			   	   dbFzTreatyClean.update(dto);
			   	  
			   }  
  			   public FzTreatyCleanDto findByPrimaryKey(DBManager db,String treatyNo, int serialNo) throws Exception
			   {
			   	   DBFzTreatyClean dbFzTreatyClean = new DBFzTreatyClean(db);
			   
			   	   FzTreatyCleanDto dto = null;
			       dto = dbFzTreatyClean.findByPrimaryKey(   treatyNo,  serialNo) ;
			       return dto;
			   }
  			  public PageRecord findByConditions(DBManager db,String where,int currentPage,int pageSize) throws Exception
			   {
			   	   DBFzTreatyClean dbFzTreatyClean = new DBFzTreatyClean(db);
			   	   Collection result = new ArrayList();
			   	   if( where.trim().length() == 0 ) where = "1=1";
			   	   
			   	   // Counting and fetching are two separate calls: the count uses the where part
			   	   // produced by SqlUtils, and the page uses the full string.
			   	   int count=dbFzTreatyClean.getCount(SqlUtils.getWherePartForGetCount(where));
			   	   result   =dbFzTreatyClean.findByConditions(where, currentPage,pageSize);
			   	   
			   	   // The count becomes the total in the PageRecord, alongside the requested page
			   	   // number, the page size and the fetched rows.
			   	   PageRecord pageRecord = new PageRecord(count,currentPage,1,pageSize,result);
			   	   return pageRecord ;
			   }
  			  
  			 /**     * 无分页要求的查询
 			  */
  			      public Collection findByConditions(DBManager db,String where) throws Exception
  			      {
  			      	  DBFzTreatyClean dbFzTreatyClean = new DBFzTreatyClean(db);
  			      	  Collection result = new ArrayList();
  			       	  if( where.trim().length() == 0 ) where = "1=1";
  			          result =dbFzTreatyClean.findByConditions(where);
  			       	  return result; 
  			     }
  
  			      public int  getCount(DBManager db,String where) throws Exception{
  			    	  
  			    	  DBFzTreatyClean dbFzTreatyClean = new DBFzTreatyClean(db);
  			      	  if( where.trim().length() == 0 ) where = "1=1";
  			          int count=dbFzTreatyClean.getCount(where);
  			    	  return count;
  			    	 }
  			      
  			      // 将合约清单标志位第2位置为0
  			      public void updateTreatyClean(DBManager db,String treatyNO) throws Exception
  			      {
  			      	 try
  			      	    {
  			      		  // 单引号转义，防止SQL注入
  			      		  String safeTreatyNo = treatyNO == null ? null : treatyNO.replace("'", "''");
  			      		  // Rewrites flag by keeping its first character, putting 0 in second
  			      		  // place and appending everything from the third character on, so flag
  			      		  // 1111 becomes 1011. Every row whose treatyno equals the value is
  			      		  // changed. A null treatyNO concatenates as the text null, so the clause
  			      		  // looks for treatyno='null'.
  			      		  String strSql="update fztreatyclean ff set ff.flag=substr(ff.flag,1,1)||'0'||substr(ff.flag,3) where ff.treatyno='"+safeTreatyNo+"'";
  			      		  // Runs on the caller's DBManager, and any exception reaches the caller
  			      		  // unchanged through the catch below.
  			      		  db.executeQuery(strSql);
  			      		} 
  			      		 catch (Exception e)
  			                {
  			      		    throw e;
  			      		}


  			      }


	}
