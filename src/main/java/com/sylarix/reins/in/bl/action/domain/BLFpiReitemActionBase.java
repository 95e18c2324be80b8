/*
 * Wraps the DBFpiReitem data access class with one method per operation. Each method builds a new
 * DBFpiReitem around the caller's DBManager and passes its arguments straight through. Records are
 * keyed by reendorNo together with a numeric serialNo. The condition-based queries turn a blank
 * condition string into "1=1", and a null one would throw on trim.
 */
package com.sylarix.reins.in.bl.action.domain;

import com.sylarix.reins.in.dto.domain.FpiReitemDto;
import com.sylarix.reins.in.resource.dtofactory.domain.DBFpiReitem;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Has no instance fields, and each method creates its own DBFpiReitem, so no state is kept between
 * calls.
 */
public class BLFpiReitemActionBase {
    private static Logger logger = Logger.getLogger(BLFpiReitemActionBase.class);
    
    /**
     * 构造函数
     */
    public BLFpiReitemActionBase() {
    }

    /**
     * 插入一条记录
     * @param dbManager DBManager
     * @param fpiReitemDto FpiReitemDto
     */
    public void insert(DBManager dbManager,FpiReitemDto fpiReitemDto) throws Exception{
        DBFpiReitem dbFpiReitem = new DBFpiReitem(dbManager);
        
        dbFpiReitem.insert(fpiReitemDto);
    }
    
    /**
     * 删除一条记录
     * @param dbManager DBManager
     */
    public void delete(DBManager dbManager,String reendorNo, double serialNo) throws Exception{
        DBFpiReitem dbFpiReitem = new DBFpiReitem(dbManager);
    
        dbFpiReitem.delete(reendorNo, serialNo);
    }
    
    /**
     * 删除满足指定条件的数据库表记录
     * @param dbManager DBManager
     * @param conditions 指定条件
     */
    public void deleteByConditions(DBManager dbManager,String conditions) throws Exception{
        DBFpiReitem dbFpiReitem = new DBFpiReitem(dbManager);
        dbFpiReitem.deleteByConditions(conditions);
    }
    
    /**
     * 更新一条记录
     * @param dbManager DBManager
     * @param fpiReitemDto FpiReitemDto
     */
    public void update(DBManager dbManager,FpiReitemDto fpiReitemDto) throws Exception{
        DBFpiReitem dbFpiReitem = new DBFpiReitem(dbManager);
        
        dbFpiReitem.update(fpiReitemDto);
    }
    
    /**
     * 根据主键链建的名称和值查找一条记录
     * @param dbManager DBManager
     * @return  fpiReitemDto FpiReitemDto
     */
    public FpiReitemDto findByPrimaryKey(DBManager dbManager,String reendorNo, double serialNo) throws Exception{
        DBFpiReitem dbFpiReitem = new DBFpiReitem(dbManager);
        FpiReitemDto fpiReitemDto = null;
        fpiReitemDto = dbFpiReitem.findByPrimaryKey(reendorNo, serialNo);
        
        return fpiReitemDto;
    }
    
    /**
     * 根据指定条件查找分页记录
     * @param dbManager DBManager
     * @param conditions String
     * @param pageNo int 
     * @param rowsPerPage int
     * @return pageRecord PageRecord
     */
    public PageRecord findByConditions(DBManager dbManager,String conditions, int pageNo, int rowsPerPage) throws Exception{
        DBFpiReitem dbFpiReitem = new DBFpiReitem(dbManager);
        Collection collection = new ArrayList();
    
        // A blank or whitespace-only condition becomes "1=1", a clause true for every row, so an
        // empty filter matches the whole table.
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }
    
        //统计符合条件的记录数
        int count = dbFpiReitem.getCount(SqlUtils.getWherePartForGetCount(conditions));
        collection = dbFpiReitem.findByConditions(conditions, pageNo, rowsPerPage);
        //构造PageRecord的实例
        PageRecord pageRecord = new PageRecord(count,pageNo,1,rowsPerPage,collection);
    
        // The PageRecord bundles the total count, the requested page number and page size, and the
        // rows of that page.
        return pageRecord;
    }
    
    /**
     * 根据指定条件查找所有记录，不分页
     * @param dbManager DBManager
     * @param conditions 指定条件
     * @return collection Collection 
     */
    public Collection findByConditions(DBManager dbManager,String conditions) throws Exception{
        DBFpiReitem dbFpiReitem = new DBFpiReitem(dbManager);
        Collection collection = new ArrayList();
    
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }
        
        // A page number and rows-per-page of 0 are passed for this unpaged lookup; the empty
        // ArrayList created above is replaced by the returned collection.
        collection = dbFpiReitem.findByConditions(conditions,0,0);
    
        return collection;
    }
    
    /**
     * 根据指定条件统计数据库表记录的个数
     * @param dbManager DBManager
     * @param conditions 指定条件
     * @return int
     */
    public int getCount(DBManager dbManager,String conditions) throws Exception{
        DBFpiReitem dbFpiReitem = new DBFpiReitem(dbManager);
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }
        // Unlike the paged query, the condition goes to getCount as given, without passing through
        // SqlUtils.getWherePartForGetCount.
        int count = dbFpiReitem.getCount(conditions);
        return count;
    }
}
