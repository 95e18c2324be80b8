package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FsoReplanDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFsoReplan;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

/**
 * <p>BLFsoReplanActionBase is the base class in Business Logic Layer,
 * coding the basic business logic unit operations here.</p>
 */

public class BLFsoReplanActionBase {

       /**
        * <p>logger is a Logger object</p>
        */
       	private static Logger logger = Logger.getLogger(BLFsoReplanActionBase.class);


       /**
        *插入对象
	* @param     dbManager 数据库管理类
	* @param     fsoReplanDto 传入的DTO
	* @throws    Exception 调用者捕捉异常进行相应的处理
	**/
	public void insert(DBManager dbManager, FsoReplanDto fsoReplanDto) throws Exception {
           // DBFsoReplan works on the caller's DBManager. Nothing is opened, committed or closed
           // here, so the caller owns the transaction.
           DBFsoReplan dbFsoReplan = new DBFsoReplan(dbManager);
           dbFsoReplan.insert(fsoReplanDto);
	}
       /**
        *删除指定关键字的对象
        * @param     dbManager 数据库管理类
	* @param     repolicyNo 要删除的对象的关键字
        * @param     reendorNo 要删除的对象的关键字
        * @param     repayNo 要删除的对象的关键字
        * @param     serialNo 要删除的对象的关键字
        * @param     reinsMode 要删除的对象的关键字
	* @throws    Exception 调用者捕捉异常进行相应的处理
        **/

	public void delete(DBManager dbManager, String repolicyNo, String reendorNo, String repayNo, int serialNo, String reinsMode) throws Exception {
           DBFsoReplan dbFsoReplan = new DBFsoReplan(dbManager);
           // The record is named by all five key values: repolicyNo, reendorNo, repayNo, serialNo
           // and reinsMode.
           dbFsoReplan.delete(repolicyNo,reendorNo,repayNo,serialNo,reinsMode);
	}

        /**
         * 根据条件删除记录
         **/
        public void deleteByConditions(DBManager dbManager, String conditions) throws Exception {
            DBFsoReplan dbFsoReplan = new DBFsoReplan(dbManager);
            // Conditions are passed on as given. An empty string is not turned into 1=1 here,
            // unlike in the query methods.
            dbFsoReplan.deleteByConditions(conditions);
        }


        /**
         *更新对象
         * @param dbManager: 数据库管理类
         * @param fsoReplanDto: 要更新的对象
         * @throws Exception: 调用者捕捉异常进行相应的处理
         **/
        public void update (DBManager dbManager, FsoReplanDto fsoReplanDto) throws Exception {
            DBFsoReplan dbFsoReplan = new DBFsoReplan(dbManager);
            dbFsoReplan.update(fsoReplanDto);

        }

        /**
         * 根据关键字查询指定对象
	 * @param     repolicyNo 要查询的对象的关键字
         * @param     reendorNo 要查询的对象的关键字
         * @param     repayNo 要查询的对象的关键字
         * @param     serialNo 要查询的对象的关键字
         * @param     reinsMode 要查询的对象的关键字
         * @param     dbManager 数据库管理类
         * @return    FsoReplanDto 查询到的对象
         * @throws    Exception 调用者捕捉异常进行相应的处理
        **/
        public FsoReplanDto findByPrimaryKey (DBManager dbManager, String  repolicyNo, String reendorNo, String repayNo, int serialNo, String reinsMode) throws Exception {
            DBFsoReplan dbFsoReplan = new DBFsoReplan(dbManager);
            FsoReplanDto fsoReplanDto = null;
            // The result is returned as DBFsoReplan gives it, with no check in this method.
            fsoReplanDto = dbFsoReplan.findByPrimaryKey(repolicyNo,reendorNo,repayNo,serialNo,reinsMode);
            return fsoReplanDto;
        }

       /**
        * 按条件查询，返回含有PageRecord的查询结果
	* @param     conditions 查询条件组成的字符串
	* @param     pageNo 指定第几页
	* @param     rowsPerPage 每页的记录数
	* @return    PageRecord FsoReplanDto的Collection组成的PageRecord
	* @param     dbManager 数据库管理类
	* @throws    Exception 调用者捕捉异常进行相应的处理
	**/
	public PageRecord findByConditions(DBManager dbManager, String conditions, int pageNo, int rowsPerPage) throws Exception {
	   DBFsoReplan dbFsoReplan = new DBFsoReplan(dbManager);
	   Collection collection = new ArrayList();

           // A blank condition becomes 1=1 so every row matches. A null conditions string makes
           // trim throw.
           if ( conditions.trim().length() == 0 ) {
               conditions = "1=1";
           }

           // The count comes from the where part that SqlUtils derives, while the page query below
           // gets the full conditions.
           int count = dbFsoReplan.getCount(SqlUtils.getWherePartForGetCount(conditions));
           collection = dbFsoReplan.findByConditions(conditions, pageNo, rowsPerPage);
           PageRecord pageRecord = new PageRecord(count, pageNo, 1, rowsPerPage, collection);
           return  pageRecord;
       }

       /**
        * 按条件查询，返回FsoReplanDto的Collection
	* @param     conditions 查询条件组成的字符串
	* @param     dbManager 数据库管理类
	* @return    Collection FsoReplanDto的Collection
	* @throws    Exception 调用者捕捉异常进行相应的处理
	**/
	public Collection findByConditions(DBManager dbManager, String conditions) throws Exception {
            DBFsoReplan dbFsoReplan = new DBFsoReplan(dbManager);
	    Collection collection = new ArrayList();
            if ( conditions.trim().length() == 0 ) {
               conditions = "1=1";
            }
	    // This overload takes no count and builds no PageRecord.
	    collection = dbFsoReplan.findByConditions(conditions, 0, 0);
	    return collection;
	}

       /**
        * 获得满足查询条件的记录数目
	* @param     conditions 查询条件组成的字符串
	* @param     dbManager 数据库管理类
	* @return    int 满足查询条件的记录数目
	* @throws    Exception 调用者捕捉异常进行相应的处理
        **/
        public int getCount(DBManager dbManager, String conditions) throws Exception {
           DBFsoReplan dbFsoReplan = new DBFsoReplan(dbManager);
           if ( conditions.trim().length() == 0 ) {
               conditions = "1=1";
           }
           // The conditions reach getCount directly, not through the SqlUtils step used by the
           // paged query.
           int count = dbFsoReplan.getCount(conditions);
           return count;
        }

}
