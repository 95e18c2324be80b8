/*
 * Provides insert, update, delete, key lookup, count and search over company records keyed by
 * treaty, layer, section and company code, by forwarding each call to a DBFhXCompany built on the
 * caller's DBManager. Every method creates a fresh DBFhXCompany and keeps no state between calls,
 * so the connection and transaction belong to whoever supplies the DBManager. The query and count
 * methods turn a blank condition into 1=1 before it reaches the database, and every exception
 * passes through to the caller unchanged.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FhXCompanyDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhXCompany;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

/** <p>Title:BLFhXCompany</p>
 *  <p>Description: BLFhXCompany</p>
 */

public class BLFhXCompanyActionBase{


    // 初始化Logger
    private static Logger logger = Logger.getLogger(BLFhXCompanyActionBase.class);

    /** 新增一条记录Dto
    *  @param  dbManager DBMangager 数据库操作类
    *  @param  fhXCompanyDto FhXCompanyDto   本记录对应的Dto
    *  @exception Exception 全部异常抛出，由调用者处理
    *  return void
    */
    public void insert(DBManager dbManager, FhXCompanyDto fhXCompanyDto) throws Exception {
        // A new accessor is made per call, so the insert runs in whatever connection and
        // transaction the given DBManager holds; this method issues no commit of its own.
        DBFhXCompany dbFhXCompany = new DBFhXCompany(dbManager);

        dbFhXCompany.insert(fhXCompanyDto);
    }


	/** 新增多条记录
	*   @param  dbManager DBMangager 数据库操作类
    *   @param  fhXCompanyDtoList Collection   多条记录集合
	*   @exception Exception 全部异常抛出，由调用者处理
    *   return void
    */
    public void insertAll(DBManager dbManager, Collection fhXCompanyDtoList) throws Exception {
        DBFhXCompany dbFhXCompany = new DBFhXCompany(dbManager);

        // The whole collection is handed over in one call, so element types and any per-row
        // failure handling are left to DBFhXCompany.insertAll.
        dbFhXCompany.insertAll(fhXCompanyDtoList);
	}

	/** 根据关键字删除相应的记录
	*   @param  dbManager DBMangager 数据库操作类
	*   @param treatyNo 当前条记录关键字
	*   @param layerNo 当前条记录关键字
	*   @param sectionNo 当前条记录关键字
	*   @param comCode 当前条记录关键字
	*   @exception Exception 全部异常抛出，由调用者处理
    *   return void
    */
	public void delete(DBManager dbManager,String treatyNo,String layerNo,String sectionNo,String comCode) throws Exception {
        DBFhXCompany dbFhXCompany = new DBFhXCompany(dbManager);

      // The key parts must stay in the order treatyNo, layerNo, sectionNo, comCode; they are all
      // Strings, so a swapped pair still compiles but targets a different row.
      dbFhXCompany.delete(treatyNo,layerNo,sectionNo,comCode);
    }

    /** 按条件删除
    *   @param  dbManager DBMangager 数据库操作类
    *   @param  sWhere String    用户填写的删除查询条件
    *   @exception Exception 全部异常抛出，由调用者处理
    *   return void
    */
    public void deleteByConditions(DBManager dbManager,String sWhere) throws Exception {
        DBFhXCompany dbFhXCompany = new DBFhXCompany(dbManager);

      // Unlike the query and count methods, this passes the condition on without the blank-to-1=1
      // step and without trimming, so an empty sWhere reaches DBFhXCompany.deleteByConditions
      // exactly as given.
      dbFhXCompany.deleteByConditions(sWhere);
    }

    /** 根据关键字修改表里相应记录
    *   @param  dbManager DBMangager 数据库操作类
    *   @param  fhXCompanyDto FhXCompanyDto   本记录对应的Dto
    *   @exception Exception 全部异常抛出，由调用者处理
    *   return void
    */
    public void update(DBManager dbManager, FhXCompanyDto fhXCompanyDto) throws Exception {
        DBFhXCompany dbFhXCompany = new DBFhXCompany(dbManager);

      // No key arguments are taken, so which row changes is decided from the Dto's own contents by
      // DBFhXCompany.update.
      dbFhXCompany.update(fhXCompanyDto);
    }

	/** 根据关键字查询返回相应记录
	*   @param  dbManager DBMangager 数据库操作类
	*   @param treatyNo 当前条记录关键字
	*   @param layerNo 当前条记录关键字
	*   @param sectionNo 当前条记录关键字
	*   @param comCode 当前条记录关键字
	*   @exception Exception 全部异常抛出，由调用者处理
    *   return FhXCompanyDto   本查询对应的Dto
    */
	public FhXCompanyDto findByPrimaryKey(DBManager dbManager,String treatyNo,String layerNo,String sectionNo,String comCode) throws Exception {
        DBFhXCompany dbFhXCompany = new DBFhXCompany(dbManager);
        FhXCompanyDto fhXCompanyDto = null;
        // Whatever DBFhXCompany returns for the four-part key, including its result when nothing
        // matches, is handed back unchanged.
        fhXCompanyDto = dbFhXCompany.findByPrimaryKey(treatyNo,layerNo,sectionNo,comCode);
        return fhXCompanyDto;
    }

    /**根据条件查找，返回PageRecord
    *    @param  dbManager DBMangager 数据库操作类
    *    @param  sWhere String   用户填写查询条件
    *    @param  pageNo int  //当前页
    *    @param  rowsPerPage int   //每页记录数
    *    @exception Exception 全部异常抛出，由调用者处理
    *    return PageRecord分页查询对象
    */
    public PageRecord findByConditions(DBManager dbManager, String sWhere, int pageNo, int rowsPerPage) throws Exception{
        DBFhXCompany dbFhXCompany = new DBFhXCompany(dbManager);
        Collection fhXCompanyDtoList = new ArrayList();
        // A blank or whitespace-only condition becomes 1=1, which matches every row, so three
        // spaces lists the whole table; a null sWhere throws NullPointerException at trim() before
        // any query runs.
        if(sWhere.trim().length()==0){
          sWhere="1=1";
        }
        // The total is counted first, in its own query, using the condition as reshaped by
        // SqlUtils.getWherePartForGetCount, so it covers every match and not just the rows on the
        // requested page.
        int count = dbFhXCompany.getCount(SqlUtils.getWherePartForGetCount(sWhere));
        fhXCompanyDtoList = dbFhXCompany.findByConditions(sWhere,pageNo,rowsPerPage);

        // The overall count travels with the page number and page size so the caller can work out
        // the number of pages, for example 45 matches at 20 rows per page needs 3 pages.
        PageRecord pageRecord = new PageRecord(count,pageNo,1,rowsPerPage,fhXCompanyDtoList);
        return pageRecord;

    }

    /**根据条件查找
     *  @param   dbManager DBMangager 数据库操作类
     *  @param sWhere String   用户填写查询条件
     *  @exception Exception 全部异常抛出，由调用者处理
     *  return Collection   查询结果集合
     */
    public Collection findByConditions(DBManager dbManager, String sWhere) throws Exception {
      DBFhXCompany dbFhXCompany = new DBFhXCompany(dbManager);
      Collection fhXCompanyDtoList = new ArrayList();

      // Same blank-to-1=1 rule as the paged search, but every match comes back in one collection
      // and no count query is made.
      if (sWhere.trim().length() == 0) {
        sWhere = "1=1";
      }
      fhXCompanyDtoList = dbFhXCompany.findByConditions(sWhere);

      return fhXCompanyDtoList;
    }
    /**取表中的记录数
    *    @param   dbManager DBMangager 数据库操作类
    *    @exception Exception 全部异常抛出，由调用者处理
    *    return int 返回当前结果总数
    */
    public int getCount(DBManager dbManager,String sWhere) throws Exception {
    DBFhXCompany dbFhXCompany = new DBFhXCompany(dbManager);
    int count = 0;
    // The condition is counted as given, without the getWherePartForGetCount step that the paged
    // search applies first.
    if(sWhere.trim().length()==0){
      sWhere="1=1";
    }
    count = dbFhXCompany.getCount(sWhere);
    return count;
  }
}
