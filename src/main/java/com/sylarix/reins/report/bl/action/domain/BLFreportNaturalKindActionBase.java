/*
 * Business-layer entry point for freport natural kind records. Every public method wraps the
 * caller's DBManager in a new DBFreportNaturalKind and forwards the call, so the class keeps no
 * per-call state and all work runs on whatever connection or transaction the caller manages.
 * Insert, update and delete pass the DTO, key or condition straight through. The finders and
 * getCount first turn a blank condition string into "1=1" so it matches all rows. The paged finder
 * runs a count query, then a page query, and packs both results into a PageRecord.
 */
package com.sylarix.reins.report.bl.action.domain;

import com.sylarix.reins.report.dto.domain.FreportNaturalKindDto;
import com.sylarix.reins.report.resource.dtofactory.domain.DBFreportNaturalKind;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLFreportNaturalKindActionBase {

    /**
     * Static, so one logger is shared by all instances of this class.
     */
    private static Logger logger = Logger.getLogger(BLFreportNaturalKindActionBase.class);

    /**
     * 功能：把一个FreportNaturalKindDto 插入到数据库
     * @param dbManager dbManager
     * @param  freportNaturalKindDto FreportNaturalKindDto  
     * @throws Exception
     */
    public void insert(DBManager dbManager, FreportNaturalKindDto freportNaturalKindDto) throws Exception{
        // A new DBFreportNaturalKind is built on each call from the caller's dbManager, so
        // committing or rolling back the insert is up to whoever owns that dbManager.
        DBFreportNaturalKind dbFreportNaturalKind = new DBFreportNaturalKind(dbManager);            
        dbFreportNaturalKind.insert(freportNaturalKindDto);
    }
 
    /**批量插入
     * @param   dbManager DBManager
     *            collection 装有FreportNaturalKindDto 的集合
     * @throws Exception
     */    
    public void insertAll(DBManager dbManager, Collection dtoClct) throws Exception{
        DBFreportNaturalKind dbFreportNaturalKind = new DBFreportNaturalKind(dbManager);            
        // The whole collection goes over in one call, so DBFreportNaturalKind.insertAll decides
        // how its elements are checked and written.
        dbFreportNaturalKind.insertAll(dtoClct);
    }

    /**
     * 功能：删除一个FreportNaturalKindDto
     * @param       dbManager  DBManager 
     *                 taskCode String 
     * @return void 
     */  
    public void delete(DBManager dbManager, String taskCode) throws Exception{
        DBFreportNaturalKind dbFreportNaturalKind = new DBFreportNaturalKind(dbManager);
        dbFreportNaturalKind.delete(taskCode);
    }

    /**
     * 功能：删除满足条件conditions的FreportNaturalKindDto
     * @param       dbManager     DBManager 
     * conditions   String
     *             
     * @return void 
     */  
    public void deleteByConditions(DBManager dbManager, String conditions) throws Exception{
        DBFreportNaturalKind dbFreportNaturalKind = new DBFreportNaturalKind(dbManager);
        // Unlike the finders and getCount, this passes conditions on unchanged, with no
        // blank-to-"1=1" substitution.
        dbFreportNaturalKind.deleteByConditions(conditions);
    }

    /**
     * 功能：把一个FreportNaturalKindDto 更新到数据库
     * @param       dbManager  DBManager  
     *freportNaturalKindDto   FreportNaturalKindDto
     * @return void 
     */  
    public void update(DBManager dbManager, FreportNaturalKindDto freportNaturalKindDto) throws Exception{
        DBFreportNaturalKind dbFreportNaturalKind = new DBFreportNaturalKind(dbManager);
        dbFreportNaturalKind.update(freportNaturalKindDto);
    }

    /**
     * 功能：根据主键taskCode 从数据库中返回一个对应的FreportNaturalKindDto
     * @param       dbManager    DBManager 
     *                 taskCode String 
     * @return FreportNaturalKindDto 
     */  
    public FreportNaturalKindDto findByPrimaryKey(DBManager dbManager,
                                                  String taskCode) throws Exception{
        DBFreportNaturalKind dbFreportNaturalKind = new DBFreportNaturalKind(dbManager);            
        FreportNaturalKindDto freportNaturalKindDto = null;
        // Returns exactly what DBFreportNaturalKind.findByPrimaryKey yields for taskCode; no
        // further check is made here.
        freportNaturalKindDto = dbFreportNaturalKind.findByPrimaryKey(taskCode);
        return freportNaturalKindDto;

    }
    /**
     * 功能：根据给定的条件返回一个FreportNaturalKindDto 集合，并根据pageNo和rowsPerPage 对查询出来
     * 的数据进行分页处理
     * @param dbManager dbManager
     *             conditions  String  
     *             pageNo  int
     * rowsPerPage int 
     * @return PageRecord 包含查询出的结果 
     */ 
    public PageRecord findByConditions(DBManager dbManager, String conditions, int pageNo, 
                                       int rowsPerPage) throws Exception{
        DBFreportNaturalKind dbFreportNaturalKind = new DBFreportNaturalKind(dbManager);
        Collection dtoClct = new ArrayList();
        // A null conditions makes trim() throw NullPointerException. An empty or all-space string
        // such as "  " becomes the always-true "1=1", so both the count and the page cover the
        // whole table.
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }
        // The total is counted first, over what SqlUtils.getWherePartForGetCount derives from
        // conditions, while the page query below gets the full conditions string; the two are
        // separate queries.
        int tempGetCount = dbFreportNaturalKind.getCount(SqlUtils.getWherePartForGetCount(conditions));
        dtoClct = dbFreportNaturalKind.findByConditions(conditions, pageNo, rowsPerPage);
        // The PageRecord bundles the total from the count query, the requested pageNo and
        // rowsPerPage, the fixed value 1, and the fetched page of DTOs.
        PageRecord pageRecord = new PageRecord(tempGetCount, pageNo, 1, rowsPerPage, dtoClct) ;
        return(pageRecord);            
    }

    /**
     * 功能：根据给定的条件返回一个FreportNaturalKindDto 集合
     * @param dbManager dbManager
     *     conditions  String 
     *            
     * @return Collection 包含查询出来的FreportNaturalKindDto 
     */  
    public Collection findByConditions(DBManager dbManager, String conditions) throws Exception{
        DBFreportNaturalKind dbFreportNaturalKind = new DBFreportNaturalKind(dbManager);
        Collection dtoClct = new ArrayList();
        // Same blank-to-"1=1" rule as the paged finder, so findByConditions(dbManager, "") returns
        // every row, unpaged.
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }  
        dtoClct = dbFreportNaturalKind.findByConditions(conditions);
        return dtoClct;            
    }

    /**
     * 功能:根据条件 conditions返回满足要求的记录数，conditions为空串时按1=1处理
     * @param    dbManager  DBManager
     *            conditions String      
     * @return int      
     */  
    public int getCount(DBManager dbManager, String conditions) throws Exception{
        DBFreportNaturalKind dbFreportNaturalKind = new DBFreportNaturalKind(dbManager);
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }
        // Here the raw conditions reach getCount directly, without the
        // SqlUtils.getWherePartForGetCount step the paged finder uses.
        int count = dbFreportNaturalKind.getCount(conditions);
        return(count);    
    }

}
