/*
 * Provides insert, update, delete, key lookup, count and search over event claim records by
 * forwarding each call to a DBFhXEventClaim built on the caller's DBManager. The single-record
 * delete and lookup take treatyNo alone as the key. Each method creates its own accessor and holds
 * no state, so connection and transaction scope belong to the caller. Searches and counts turn a
 * blank condition into 1=1, and every exception passes through unchanged.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FhXEventClaimDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhXEventClaim;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

/** <p>Title:BLFhXEventClaim</p>
 *  <p>Description: BLFhXEventClaim</p>
 */

public class BLFhXEventClaimActionBase{


    // 初始化Logger
    private static Logger logger = Logger.getLogger(BLFhXEventClaimActionBase.class);

    /** 新增一条记录Dto
    *  @param  dbManager DBMangager 数据库操作类
    *  @param  fhXEventClaimDto FhXEventClaimDto   本记录对应的Dto
    *  @exception Exception 全部异常抛出，由调用者处理
    *  return void
    */
    public void insert(DBManager dbManager, FhXEventClaimDto fhXEventClaimDto) throws Exception {
        // The accessor is built per call on the caller's DBManager; the insert joins that
        // manager's current transaction and nothing here commits it.
        DBFhXEventClaim dbFhXEventClaim = new DBFhXEventClaim(dbManager);

        dbFhXEventClaim.insert(fhXEventClaimDto);
    }


	/** 新增多条记录
	*   @param  dbManager DBMangager 数据库操作类
    *   @param  fhXEventClaimDtoList Collection   多条记录集合
	*   @exception Exception 全部异常抛出，由调用者处理
    *   return void
    */
    public void insertAll(DBManager dbManager, Collection fhXEventClaimDtoList) throws Exception {
        DBFhXEventClaim dbFhXEventClaim = new DBFhXEventClaim(dbManager);

        // The whole collection goes to DBFhXEventClaim.insertAll in one call, so what happens when
        // one element fails is decided there.
        dbFhXEventClaim.insertAll(fhXEventClaimDtoList);
	}

	/** 根据关键字删除相应的记录
	*   @param  dbManager DBMangager 数据库操作类
	*   @param treatyNo 类型为String 的自由文本
	*   @exception Exception 全部异常抛出，由调用者处理
    *   return void
    */
	public void delete(DBManager dbManager,String treatyNo) throws Exception {
        DBFhXEventClaim dbFhXEventClaim = new DBFhXEventClaim(dbManager);

      // Only treatyNo identifies the record; the rows that match it are chosen by
      // DBFhXEventClaim.delete.
      dbFhXEventClaim.delete(treatyNo);
    }

    /** 按条件删除
    *   @param  dbManager DBMangager 数据库操作类
    *   @param  sWhere String    用户填写的删除查询条件
    *   @exception Exception 全部异常抛出，由调用者处理
    *   return void
    */
    public void deleteByConditions(DBManager dbManager,String sWhere) throws Exception {
        DBFhXEventClaim dbFhXEventClaim = new DBFhXEventClaim(dbManager);

      // The condition is passed on untrimmed and without the 1=1 substitution used by the
      // searches, so a blank or null sWhere reaches the accessor as given.
      dbFhXEventClaim.deleteByConditions(sWhere);
    }

    /** 根据关键字修改表里相应记录
    *   @param  dbManager DBMangager 数据库操作类
    *   @param  fhXEventClaimDto FhXEventClaimDto   本记录对应的Dto
    *   @exception Exception 全部异常抛出，由调用者处理
    *   return void
    */
    public void update(DBManager dbManager, FhXEventClaimDto fhXEventClaimDto) throws Exception {
        DBFhXEventClaim dbFhXEventClaim = new DBFhXEventClaim(dbManager);

      // No separate key is passed, so the row that is updated is determined from the Dto by
      // DBFhXEventClaim.update.
      dbFhXEventClaim.update(fhXEventClaimDto);
    }

	/** 根据关键字查询返回相应记录
	*   @param  dbManager DBMangager 数据库操作类
	*   @param treatyNo 类型为String 的自由文本
	*   @exception Exception 全部异常抛出，由调用者处理
    *   return FhXEventClaimDto   本查询对应的Dto
    */
	public FhXEventClaimDto findByPrimaryKey(DBManager dbManager,String treatyNo) throws Exception {
        DBFhXEventClaim dbFhXEventClaim = new DBFhXEventClaim(dbManager);
        FhXEventClaimDto fhXEventClaimDto = null;
        // The accessor's result for treatyNo is returned as is, including its result when no
        // record matches.
        fhXEventClaimDto = dbFhXEventClaim.findByPrimaryKey(treatyNo);
        return fhXEventClaimDto;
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
        DBFhXEventClaim dbFhXEventClaim = new DBFhXEventClaim(dbManager);
        Collection fhXEventClaimDtoList = new ArrayList();
        // A blank condition becomes 1=1 so the search matches all rows; a null sWhere fails with
        // NullPointerException at trim() before reaching the database.
        if(sWhere.trim().length()==0){
          sWhere="1=1";
        }
        // The count runs first, in a separate query on the condition reshaped by
        // SqlUtils.getWherePartForGetCount, so it gives the total across all pages rather than the
        // size of this page.
        int count = dbFhXEventClaim.getCount(SqlUtils.getWherePartForGetCount(sWhere));
        fhXEventClaimDtoList = dbFhXEventClaim.findByConditions(sWhere,pageNo,rowsPerPage);

        // Combining the total with page number and size lets callers derive the page count, for
        // example 101 matches at 50 per page gives 3 pages with 1 row on the last.
        PageRecord pageRecord = new PageRecord(count,pageNo,1,rowsPerPage,fhXEventClaimDtoList);
        return pageRecord;

    }

    /**根据条件查找
     *  @param   dbManager DBMangager 数据库操作类
     *  @param sWhere String   用户填写查询条件
     *  @exception Exception 全部异常抛出，由调用者处理
     *  return Collection   查询结果集合
     */
    public Collection findByConditions(DBManager dbManager, String sWhere) throws Exception {
      DBFhXEventClaim dbFhXEventClaim = new DBFhXEventClaim(dbManager);
      Collection fhXEventClaimDtoList = new ArrayList();

      // Same blank-to-1=1 rule as the paged search, but all matching records are returned together
      // and no count is taken.
      if (sWhere.trim().length() == 0) {
        sWhere = "1=1";
      }
      fhXEventClaimDtoList = dbFhXEventClaim.findByConditions(sWhere);

      return fhXEventClaimDtoList;
    }
    /**取表中的记录数
    *    @param   dbManager DBMangager 数据库操作类
    *    @exception Exception 全部异常抛出，由调用者处理
    *    return int 返回当前结果总数
    */
    public int getCount(DBManager dbManager,String sWhere) throws Exception {
    DBFhXEventClaim dbFhXEventClaim = new DBFhXEventClaim(dbManager);
    int count = 0;
    // The condition goes to getCount directly, unlike the paged search, which reshapes it with
    // getWherePartForGetCount first.
    if(sWhere.trim().length()==0){
      sWhere="1=1";
    }
    count = dbFhXEventClaim.getCount(sWhere);
    return count;
  }
}
