/*
 * Provides insert, update, delete, key lookup, count and search over payment records keyed by
 * treaty, layer, section and serialno, by forwarding each call to a DBFhXPayment built on the
 * caller's DBManager. Every method makes its own accessor and holds no state, so connection and
 * transaction handling stay with the caller. Searches and counts replace a blank condition with
 * 1=1, and every exception is passed through to the caller.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FhXPaymentDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhXPayment;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

/** <p>Title:BLFhXPayment</p>
 *  <p>Description: BLFhXPayment</p>
 */

public class BLFhXPaymentActionBase{


    // 初始化Logger
    private static Logger logger = Logger.getLogger(BLFhXPaymentActionBase.class);

    /** 新增一条记录Dto
    *  @param  dbManager DBMangager 数据库操作类
    *  @param  fhXPaymentDto FhXPaymentDto   本记录对应的Dto
    *  @exception Exception 全部异常抛出，由调用者处理
    *  return void
    */
    public void insert(DBManager dbManager, FhXPaymentDto fhXPaymentDto) throws Exception {
        // The accessor is created per call on the caller's DBManager, so the insert runs in that
        // manager's transaction and is not committed here.
        DBFhXPayment dbFhXPayment = new DBFhXPayment(dbManager);

        dbFhXPayment.insert(fhXPaymentDto);
    }


	/** 新增多条记录
	*   @param  dbManager DBMangager 数据库操作类
    *   @param  fhXPaymentDtoList Collection   多条记录集合
	*   @exception Exception 全部异常抛出，由调用者处理
    *   return void
    */
    public void insertAll(DBManager dbManager, Collection fhXPaymentDtoList) throws Exception {
        DBFhXPayment dbFhXPayment = new DBFhXPayment(dbManager);

        // The whole collection goes to DBFhXPayment.insertAll in one call, so element types and
        // per-row failures are handled there.
        dbFhXPayment.insertAll(fhXPaymentDtoList);
	}

	/** 根据关键字删除相应的记录
	*   @param  dbManager DBMangager 数据库操作类
	*   @param treatyNo 当前条记录关键字
	*   @param layerNo 当前条记录关键字
	*   @param sectionNo 当前条记录关键字
	*   @param serialno 当前条记录关键字
	*   @exception Exception 全部异常抛出，由调用者处理
    *   return void
    */
	public void delete(DBManager dbManager,String treatyNo,String layerNo,String sectionNo,String serialno) throws Exception {
        DBFhXPayment dbFhXPayment = new DBFhXPayment(dbManager);

      // Key order is treatyNo, layerNo, sectionNo, serialno; they are all Strings, so a swap
      // compiles but removes a different payment.
      dbFhXPayment.delete(treatyNo,layerNo,sectionNo,serialno);
    }

    /** 按条件删除
    *   @param  dbManager DBMangager 数据库操作类
    *   @param  sWhere String    用户填写的删除查询条件
    *   @exception Exception 全部异常抛出，由调用者处理
    *   return void
    */
    public void deleteByConditions(DBManager dbManager,String sWhere) throws Exception {
        DBFhXPayment dbFhXPayment = new DBFhXPayment(dbManager);

      // No trimming or 1=1 default is applied here, unlike the searches, so the condition reaches
      // DBFhXPayment.deleteByConditions exactly as given.
      dbFhXPayment.deleteByConditions(sWhere);
    }

    /** 根据关键字修改表里相应记录
    *   @param  dbManager DBMangager 数据库操作类
    *   @param  fhXPaymentDto FhXPaymentDto   本记录对应的Dto
    *   @exception Exception 全部异常抛出，由调用者处理
    *   return void
    */
    public void update(DBManager dbManager, FhXPaymentDto fhXPaymentDto) throws Exception {
        DBFhXPayment dbFhXPayment = new DBFhXPayment(dbManager);

      // No key arguments are taken; DBFhXPayment.update works out the target row from the Dto it
      // receives.
      dbFhXPayment.update(fhXPaymentDto);
    }

	/** 根据关键字查询返回相应记录
	*   @param  dbManager DBMangager 数据库操作类
	*   @param treatyNo 当前条记录关键字
	*   @param layerNo 当前条记录关键字
	*   @param sectionNo 当前条记录关键字
	*   @param serialno 当前条记录关键字
	*   @exception Exception 全部异常抛出，由调用者处理
    *   return FhXPaymentDto   本查询对应的Dto
    */
	public FhXPaymentDto findByPrimaryKey(DBManager dbManager,String treatyNo,String layerNo,String sectionNo,String serialno) throws Exception {
        DBFhXPayment dbFhXPayment = new DBFhXPayment(dbManager);
        FhXPaymentDto fhXPaymentDto = null;
        // The four key parts go in the same order as in delete, and the accessor's result,
        // including its no-match result, is returned unchanged.
        fhXPaymentDto = dbFhXPayment.findByPrimaryKey(treatyNo,layerNo,sectionNo,serialno);
        return fhXPaymentDto;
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
        DBFhXPayment dbFhXPayment = new DBFhXPayment(dbManager);
        Collection fhXPaymentDtoList = new ArrayList();
        // Empty or whitespace-only conditions become 1=1 so all rows match; a null sWhere throws
        // NullPointerException at trim() before the database is reached.
        if(sWhere.trim().length()==0){
          sWhere="1=1";
        }
        // The total comes from a separate query made before the page fetch, on the condition
        // reshaped by SqlUtils.getWherePartForGetCount, so it counts every match and not only this
        // page.
        int count = dbFhXPayment.getCount(SqlUtils.getWherePartForGetCount(sWhere));
        fhXPaymentDtoList = dbFhXPayment.findByConditions(sWhere,pageNo,rowsPerPage);

        // The total with the page number and size lets callers derive the page count, for example
        // 21 matches at 10 per page needs 3 pages, the last holding 1 row.
        PageRecord pageRecord = new PageRecord(count,pageNo,1,rowsPerPage,fhXPaymentDtoList);
        return pageRecord;

    }

    /**根据条件查找
     *  @param   dbManager DBMangager 数据库操作类
     *  @param sWhere String   用户填写查询条件
     *  @exception Exception 全部异常抛出，由调用者处理
     *  return Collection   查询结果集合
     */
    public Collection findByConditions(DBManager dbManager, String sWhere) throws Exception {
      DBFhXPayment dbFhXPayment = new DBFhXPayment(dbManager);
      Collection fhXPaymentDtoList = new ArrayList();

      // Same blank-to-1=1 rule as the paged search, but every match is returned in one collection
      // with no count.
      if (sWhere.trim().length() == 0) {
        sWhere = "1=1";
      }
      fhXPaymentDtoList = dbFhXPayment.findByConditions(sWhere);

      return fhXPaymentDtoList;
    }
    /**取表中的记录数
    *    @param   dbManager DBMangager 数据库操作类
    *    @exception Exception 全部异常抛出，由调用者处理
    *    return int 返回当前结果总数
    */
    public int getCount(DBManager dbManager,String sWhere) throws Exception {
    DBFhXPayment dbFhXPayment = new DBFhXPayment(dbManager);
    int count = 0;
    // The condition goes to getCount as given, without the getWherePartForGetCount reshaping the
    // paged search applies.
    if(sWhere.trim().length()==0){
      sWhere="1=1";
    }
    count = dbFhXPayment.getCount(sWhere);
    return count;
  }
}
