/*
 * Forwards insert, update, delete, key lookup, count and condition queries for FcoTotDto records
 * to a DBFcoTot that each method builds anew over the caller's DBManager. No state is shared
 * between calls, so commit and rollback stay with the DBManager's owner. BLFcoTotAction inherits
 * all of this. The key is a notice number plus sCurrency, and query conditions are raw
 * where-clause text.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FcoTotDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFcoTot;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLFcoTotActionBase {
	private static Logger logger = Logger.getLogger(BLFcoTotActionBase.class);

    	// 构造函数
    public BLFcoTotActionBase() {
    }
    
    /**
     * 保存一个子节点
     * @param dbManager DBManager 数据库连接的管理者
     * @param fcoTotDto FcoTotDto 更新的对象
     * @throws Exception
     */
    public void insert(DBManager dbManager, FcoTotDto fcoTotDto) throws Exception {
        DBFcoTot dbFcoTot = new DBFcoTot(dbManager);
        dbFcoTot.insert(fcoTotDto);
    }
    /**
     * 删除一个子节点
     * @param dbManager DBManager 数据库连接的管理者
     * @param noticeNo String 节点主键
     * @param sCurrency String 节点主键
     * @throws Exception
     */
    public void delete(DBManager dbManager, String noticeNo, String sCurrency) throws Exception {
        // The key is noticeNo plus sCurrency, both Strings, handed to DBFcoTot in that order;
        // swapping them would still compile.
        DBFcoTot dbFcoTot = new DBFcoTot(dbManager);
        dbFcoTot.delete(noticeNo, sCurrency);
    }
    /**
     * 根据过滤条件删除子节点
     * @param dbManager DBManager 数据库连接的管理者
     * @param conditions String 过滤条件
     * @throws Exception
     */
    public void deleteByConditions(DBManager dbManager, String conditions) throws Exception {
        // The conditions string reaches DBFcoTot as written. There is no blank-to-1=1 step here,
        // unlike the query and count methods.
        DBFcoTot dbFcoTot = new DBFcoTot(dbManager);
        dbFcoTot.deleteByConditions(conditions);
    }
    /**
     * 保存一个子节点的修改
     * @param dbManager DBManager 数据库连接的管理者
     * @param fcoTotDto FcoTotDto 更新的对象
     * @throws Exception
     */
    public void update(DBManager dbManager, FcoTotDto fcoTotDto) throws Exception {
        DBFcoTot dbFcoTot = new DBFcoTot(dbManager);
        dbFcoTot.update(fcoTotDto);
    }
    /**
     * 根据主键查询一个节点的信息
     * @param dbManager DBManager 数据库连接的管理者
     * @param noticeNo String 节点主键
     * @param sCurrency String 节点主键
     * @return FcoTotDto -- 返回一个分保险种信息节点对象，如果没有找到符合条件的记录时，返回null
     * @throws Exception
     */
    public FcoTotDto findByPrimaryKey(DBManager dbManager, String noticeNo, String sCurrency) throws Exception {
        DBFcoTot dbFcoTot = new DBFcoTot(dbManager);
        FcoTotDto fcoTotDto = null;
        fcoTotDto = dbFcoTot.findByPrimaryKey(noticeNo, sCurrency);
        return fcoTotDto;
    }
    /**
     * 根据过滤条件查询个性字段的信息列表
     * @param dbManager DBManager 数据库连接的管理者
     * @param conditions String 数据库查询时的where部分
     * @param pageNo int 要查询的页号
     * @param rowsPerPage int 每页的记录数目
     * @return PageRecord -- 返回一个分页查询结果对象
     * @throws Exception
     */
    public PageRecord findByConditions(DBManager dbManager, String conditions, int pageNo, int rowsPerPage) throws Exception {
        DBFcoTot dbFcoTot = new DBFcoTot(dbManager);
        Collection collection = new ArrayList();       	
        // conditions must be non-null, since trim() is called on it. A blank or space-only value
        // becomes 1=1 so that both the count and the page fetch below match all rows.
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }
        // The count runs on the where-part SqlUtils.getWherePartForGetCount derives, and the page
        // fetch on the full condition. The total therefore reflects every matching row, while the
        // collection holds only pageNo's rows.
        int count = dbFcoTot.getCount(SqlUtils.getWherePartForGetCount(conditions));
        collection = dbFcoTot.findByConditions(conditions, pageNo, rowsPerPage);
        PageRecord pageRecord = new PageRecord(count, pageNo, 1, rowsPerPage, collection);
        return pageRecord;
        }
    /**
     * 根据过滤条件查询个性字段的信息列表
     * @param dbManager DBManager 数据库连接的管理者
     * @param conditions String 数据库查询时的where部分
     * @return Collection -- 返回一个集合对象,根据指定条件返回查询的全部记录
     * @throws Exception
     */
    public Collection findByConditions(DBManager dbManager, String conditions) throws Exception {
        DBFcoTot dbFcoTot = new DBFcoTot(dbManager);
        Collection collection = new ArrayList();        
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }
        // Passing 0 for both page number and page size is how this method asks DBFcoTot for the
        // full unpaged list.
        collection = dbFcoTot.findByConditions(conditions, 0, 0);
        return collection;
        }
    /**
     * 根据过滤条件查询个性字段的总记录数
     * @param dbManager DBManager 数据库连接的管理者
     * @param conditions String 数据库查询时的where部分
     * @return int -- 返回符合过滤条件的记录数目
     * @throws Exception
     */
    public int getCount(DBManager dbManager, String conditions) throws Exception {
        DBFcoTot dbFcoTot = new DBFcoTot(dbManager);
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }
        // The condition is counted as given, without the getWherePartForGetCount step used by the
        // paged query.
        int count = dbFcoTot.getCount(conditions);
        return count;
        }
}
