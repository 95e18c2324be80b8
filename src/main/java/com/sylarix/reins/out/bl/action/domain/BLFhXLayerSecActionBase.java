/*
 * Provides insert, update, delete, key lookup, count and search over layer section records by
 * forwarding each call to a DBFhXLayerSec built on the caller's DBManager. Lookup takes treatyNo
 * and layerNo, while delete takes treatyNo alone. No state is shared between methods, so
 * transaction scope belongs to the caller. Searches and counts turn a blank condition into 1=1,
 * and exceptions pass straight through.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FhXLayerSecDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhXLayerSec;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

/** <p>Title:BLFhXLayerSec</p>
 *  <p>Description: BLFhXLayerSec</p>
 */

public class BLFhXLayerSecActionBase{


    // 初始化Logger
    private static Logger logger = Logger.getLogger(BLFhXLayerSecActionBase.class);

    /** 新增一条记录Dto
    *  @param  dbManager DBMangager 数据库操作类
    *  @param  fhXLayerSecDto FhXLayerSecDto   本记录对应的Dto
    *  @exception Exception 全部异常抛出，由调用者处理
    *  return void
    */
    public void insert(DBManager dbManager, FhXLayerSecDto fhXLayerSecDto) throws Exception {
        // A new accessor on the caller's DBManager handles the insert; no commit happens here.
        DBFhXLayerSec dbFhXLayerSec = new DBFhXLayerSec(dbManager);

        dbFhXLayerSec.insert(fhXLayerSecDto);
    }


	/** 新增多条记录
	*   @param  dbManager DBMangager 数据库操作类
    *   @param  fhXLayerSecDtoList Collection   多条记录集合
	*   @exception Exception 全部异常抛出，由调用者处理
    *   return void
    */
    public void insertAll(DBManager dbManager, Collection fhXLayerSecDtoList) throws Exception {
        DBFhXLayerSec dbFhXLayerSec = new DBFhXLayerSec(dbManager);

        // The entire collection goes to DBFhXLayerSec.insertAll at once, so per-element failure
        // handling is decided there.
        dbFhXLayerSec.insertAll(fhXLayerSecDtoList);
	}

	/** 根据关键字删除相应的记录
	*   @param  dbManager DBMangager 数据库操作类
	*   @param treatyNo 类型为String 的自由文本
	*   @exception Exception 全部异常抛出，由调用者处理
    *   return void
    */
	public void delete(DBManager dbManager,String treatyNo) throws Exception {
        DBFhXLayerSec dbFhXLayerSec = new DBFhXLayerSec(dbManager);

      // Unlike findByPrimaryKey, which needs treatyNo and layerNo, delete takes only treatyNo;
      // which rows it removes is decided by DBFhXLayerSec.delete.
      dbFhXLayerSec.delete(treatyNo);
    }

    /** 按条件删除
    *   @param  dbManager DBMangager 数据库操作类
    *   @param  sWhere String    用户填写的删除查询条件
    *   @exception Exception 全部异常抛出，由调用者处理
    *   return void
    */
    public void deleteByConditions(DBManager dbManager,String sWhere) throws Exception {
        DBFhXLayerSec dbFhXLayerSec = new DBFhXLayerSec(dbManager);

      // The condition is passed on without trimming or the 1=1 default, so a blank or null sWhere
      // reaches the accessor as given.
      dbFhXLayerSec.deleteByConditions(sWhere);
    }

    /** 根据关键字修改表里相应记录
    *   @param  dbManager DBMangager 数据库操作类
    *   @param  fhXLayerSecDto FhXLayerSecDto   本记录对应的Dto
    *   @exception Exception 全部异常抛出，由调用者处理
    *   return void
    */
    public void update(DBManager dbManager, FhXLayerSecDto fhXLayerSecDto) throws Exception {
        DBFhXLayerSec dbFhXLayerSec = new DBFhXLayerSec(dbManager);

      // The Dto alone determines which record DBFhXLayerSec.update changes; no key is passed
      // separately.
      dbFhXLayerSec.update(fhXLayerSecDto);
    }

	/** 根据关键字查询返回相应记录
	*   @param  dbManager DBMangager 数据库操作类
	*   @param treatyNo 类型为String 的自由文本
	*   @param layerNo 当前条记录关键字
	*   @exception Exception 全部异常抛出，由调用者处理
    *   return FhXLayerSecDto   本查询对应的Dto
    */
	public FhXLayerSecDto findByPrimaryKey(DBManager dbManager,String treatyNo,String layerNo) throws Exception {
        DBFhXLayerSec dbFhXLayerSec = new DBFhXLayerSec(dbManager);
        FhXLayerSecDto fhXLayerSecDto = null;
        // The key order is treatyNo then layerNo; the accessor's result is returned unchanged,
        // including its no-match result.
        fhXLayerSecDto = dbFhXLayerSec.findByPrimaryKey(treatyNo,layerNo);
        return fhXLayerSecDto;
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
        DBFhXLayerSec dbFhXLayerSec = new DBFhXLayerSec(dbManager);
        Collection fhXLayerSecDtoList = new ArrayList();
        // A blank condition becomes 1=1, which matches every row; a null sWhere throws
        // NullPointerException at trim() before any query runs.
        if(sWhere.trim().length()==0){
          sWhere="1=1";
        }
        // The count is a separate query made before the page fetch, on the condition reshaped by
        // SqlUtils.getWherePartForGetCount, so it covers all matches.
        int count = dbFhXLayerSec.getCount(SqlUtils.getWherePartForGetCount(sWhere));
        fhXLayerSecDtoList = dbFhXLayerSec.findByConditions(sWhere,pageNo,rowsPerPage);

        // With the total, page number and page size together, callers can compute the page count,
        // for example 7 matches at 5 per page gives 2 pages.
        PageRecord pageRecord = new PageRecord(count,pageNo,1,rowsPerPage,fhXLayerSecDtoList);
        return pageRecord;

    }

    /**根据条件查找
     *  @param   dbManager DBMangager 数据库操作类
     *  @param sWhere String   用户填写查询条件
     *  @exception Exception 全部异常抛出，由调用者处理
     *  return Collection   查询结果集合
     */
    public Collection findByConditions(DBManager dbManager, String sWhere) throws Exception {
      DBFhXLayerSec dbFhXLayerSec = new DBFhXLayerSec(dbManager);
      Collection fhXLayerSecDtoList = new ArrayList();

      // Same blank-to-1=1 rule as the paged search, but all matches come back together and no
      // count query is made.
      if (sWhere.trim().length() == 0) {
        sWhere = "1=1";
      }
      fhXLayerSecDtoList = dbFhXLayerSec.findByConditions(sWhere);

      return fhXLayerSecDtoList;
    }
    /**取表中的记录数
    *    @param   dbManager DBMangager 数据库操作类
    *    @exception Exception 全部异常抛出，由调用者处理
    *    return int 返回当前结果总数
    */
    public int getCount(DBManager dbManager,String sWhere) throws Exception {
    DBFhXLayerSec dbFhXLayerSec = new DBFhXLayerSec(dbManager);
    int count = 0;
    // The condition is counted as given, without the getWherePartForGetCount step that the paged
    // search uses.
    if(sWhere.trim().length()==0){
      sWhere="1=1";
    }
    count = dbFhXLayerSec.getCount(sWhere);
    return count;
  }
}
