package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FsoPlanDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFsoPlan;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

/**
 * <p>BLFsoPlanActionBase is the base class in Business Logic Layer,
 * coding the basic business logic unit operations here.</p>
 */

public class BLFsoPlanActionBase {

       /**
        * <p>logger is a Logger object</p>
        */
       	private static Logger logger = Logger.getLogger(BLFsoPlanActionBase.class);


       /**
        *插入对象
	* @param     dbManager 数据库管理类
	* @param     fsoPlanDto 传入的DTO
	* @throws    Exception 调用者捕捉异常进行相应的处理
	**/
	public void insert(DBManager dbManager, FsoPlanDto fsoPlanDto) throws Exception {
           // DBFsoPlan works on the caller's DBManager. This class opens, commits and closes
           // nothing, so transaction handling stays with the caller.
           DBFsoPlan dbFsoPlan = new DBFsoPlan(dbManager);
           dbFsoPlan.insert(fsoPlanDto);
	}
       /**
        *删除指定关键字的对象
        * @param     dbManager 数据库管理类
	* @param     noticeNo 要删除的对象的关键字
        * @param     serialNo 要删除的对象的关键字
	* @throws    Exception 调用者捕捉异常进行相应的处理
        **/

	public void delete(DBManager dbManager, String noticeNo, double serialNo) throws Exception {
           DBFsoPlan dbFsoPlan = new DBFsoPlan(dbManager);
           // noticeNo and serialNo together form the key. Both are passed on unchanged.
           dbFsoPlan.delete(noticeNo,serialNo);
	}

        /**
         * 根据条件删除记录
         **/
        public void deleteByConditions(DBManager dbManager, String conditions) throws Exception {
            DBFsoPlan dbFsoPlan = new DBFsoPlan(dbManager);
            // Conditions are passed on as given. Unlike the query methods, an empty string is not
            // replaced with 1=1 here.
            dbFsoPlan.deleteByConditions(conditions);
        }


        /**
         *更新对象
         * @param dbManager: 数据库管理类
         * @param fsoPlanDto: 要更新的对象
         * @throws Exception: 调用者捕捉异常进行相应的处理
         **/
        public void update (DBManager dbManager, FsoPlanDto fsoPlanDto) throws Exception {
            DBFsoPlan dbFsoPlan = new DBFsoPlan(dbManager);
            dbFsoPlan.update(fsoPlanDto);

        }

        /**
         * 根据关键字查询指定对象
	 * @param     noticeNo 要查询的对象的关键字
         * @param     serialNo 要查询的对象的关键字
         * @param     dbManager 数据库管理类
         * @return    FsoPlanDto 查询到的对象
         * @throws    Exception 调用者捕捉异常进行相应的处理
        **/
        public FsoPlanDto findByPrimaryKey (DBManager dbManager, String  noticeNo, double serialNo) throws Exception {
            DBFsoPlan dbFsoPlan = new DBFsoPlan(dbManager);
            FsoPlanDto fsoPlanDto = null;
            fsoPlanDto = dbFsoPlan.findByPrimaryKey(noticeNo,serialNo);
            return fsoPlanDto;
        }

       /**
        * 按条件查询，返回含有PageRecord的查询结果
	* @param     conditions 查询条件组成的字符串
	* @param     pageNo 指定第几页
	* @param     rowsPerPage 每页的记录数
	* @return    PageRecord FsoPlanDto的Collection组成的PageRecord
	* @param     dbManager 数据库管理类
	* @throws    Exception 调用者捕捉异常进行相应的处理
	**/
	public PageRecord findByConditions(DBManager dbManager, String conditions, int pageNo, int rowsPerPage) throws Exception {
	   DBFsoPlan dbFsoPlan = new DBFsoPlan(dbManager);
	   Collection collection = new ArrayList();

           // A blank condition becomes 1=1 so the query takes every row. Conditions must not be
           // null, because trim would throw.
           if ( conditions.trim().length() == 0 ) {
               conditions = "1=1";
           }

           // The count uses the where part that SqlUtils derives from the conditions, while the
           // page below uses the full conditions string.
           int count = dbFsoPlan.getCount(SqlUtils.getWherePartForGetCount(conditions));
           collection = dbFsoPlan.findByConditions(conditions, pageNo, rowsPerPage);
           PageRecord pageRecord = new PageRecord(count, pageNo, 1, rowsPerPage, collection);
           return  pageRecord;
       }

       /**
        * 按条件查询，返回FsoPlanDto的Collection
	* @param     conditions 查询条件组成的字符串
	* @param     dbManager 数据库管理类
	* @return    Collection FsoPlanDto的Collection
	* @throws    Exception 调用者捕捉异常进行相应的处理
	**/
	public Collection findByConditions(DBManager dbManager, String conditions) throws Exception {
            DBFsoPlan dbFsoPlan = new DBFsoPlan(dbManager);
	    Collection collection = new ArrayList();
            if ( conditions.trim().length() == 0 ) {
               conditions = "1=1";
            }
	    // Unlike the paged overload, no count is taken here.
	    collection = dbFsoPlan.findByConditions(conditions, 0, 0);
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
           DBFsoPlan dbFsoPlan = new DBFsoPlan(dbManager);
           if ( conditions.trim().length() == 0 ) {
               conditions = "1=1";
           }
           // The conditions go straight to getCount, without the SqlUtils step that the paged
           // query uses.
           int count = dbFsoPlan.getCount(conditions);
           return count;
        }

}
