/*
 * Business layer over the treaty-to-risk mapping table, whose rows are keyed by treaty number and
 * risk code. Each method builds a new DBFzTreatyPortFolio on the caller's DBManager, forwards its
 * arguments and returns the result, so nothing is kept between calls. Searches and counts replace
 * a blank where clause with 1=1, but deleteByConditions does not. The paged search joins a count
 * and a page fetch into one PageRecord.
 */
package com.sylarix.reins.clean.bl.action.domain;

import com.sylarix.reins.clean.dto.domain.FzTreatyPortFolioDto;
import com.sylarix.reins.clean.resource.dtofactory.domain.DBFzTreatyPortFolio;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

/**
 * <p>Title: FzTreatyproFolio</p>
 * <p>Description: 账套险种对照</p>
 */

 
public class BLFzTreatyPortFolioActionBase {
    private static Logger logger = Logger.getLogger(BLFzTreatyPortFolioActionBase.class);

    public BLFzTreatyPortFolioActionBase() {
    }
    /**
     * 插入多条记录
     * @param db
     * @param fztreatyprofolioDto
     * @throws Exception
     */
    
    public void insertAll(DBManager db, Collection fztreatyprofolioDto) throws Exception {
       // The whole collection goes to DBFzTreatyPortFolio.insertAll in one call rather than one
       // insert per element.
       DBFzTreatyPortFolio dbFztreatyprofolioDto = new DBFzTreatyPortFolio(db);
       dbFztreatyprofolioDto.insertAll(fztreatyprofolioDto);
    }
    /**
     * FzTreatyproFolio插入一条记录
     * @param db
     * @param fztreatyprofolioDto
     * @throws Exception
     */
    public void insert(DBManager db, FzTreatyPortFolioDto fztreatyprofolioDto) throws Exception {
       DBFzTreatyPortFolio dbFztreatyprofolioDto = new DBFzTreatyPortFolio(db);
       dbFztreatyprofolioDto.insert(fztreatyprofolioDto);
    }
    /**
     * FzTreatyproFolio删除一个记录
     * @param db
     * @param treatyNo
     * @param riskCode
     * @throws Exception
     */
    public void delete(DBManager db, String treatyNo, String riskCode) throws Exception {
       // Removes the single mapping for this treaty and risk code pair; deleteByConditions removes
       // several at once.
       DBFzTreatyPortFolio dbFztreatyprofolioDto = new DBFzTreatyPortFolio(db);
       dbFztreatyprofolioDto.delete(treatyNo, riskCode);
    }
    /**
     * FzTreatyproFolio删除多个
     * @param db
     * @param whereStr
     * @throws Exception
     */
    public void deleteByConditions(DBManager db, String whereStr) throws Exception {
        // whereStr is forwarded as given, with no 1=1 substitution for a blank string.
        DBFzTreatyPortFolio dbFztreatyprofolioDto = new DBFzTreatyPortFolio(db);
        dbFztreatyprofolioDto.deleteByConditions(whereStr);
    }
    /**
     * FzTreatyproFolio更新记录
     * @param db
     * @param fztreatyprofolioDto
     * @throws Exception
     */
    public void update(DBManager db, FzTreatyPortFolioDto fztreatyprofolioDto) throws Exception {
       DBFzTreatyPortFolio dbFztreatyprofolioDto = new DBFzTreatyPortFolio(db);
       dbFztreatyprofolioDto.update(fztreatyprofolioDto);
    }
    
    /**
     * 获取FzTreatyproFolio
     * @param db
     * @param treatyNo
     * @param riskCode
     * @throws Exception
     */
    public FzTreatyPortFolioDto findByPrimaryKey(DBManager db, String treatyNo, String riskCode) throws Exception {
    	DBFzTreatyPortFolio dbFztreatyprofolioDto = new DBFzTreatyPortFolio(db);
    	FzTreatyPortFolioDto fzTreatyproFolioDto = null;
        fzTreatyproFolioDto = dbFztreatyprofolioDto.findByPrimaryKey(treatyNo, riskCode);
        return fzTreatyproFolioDto;
    }
    /**
     * 获取FzTreatyproFolio多个(有分页
     * @param db
     * @param where
     * @param currentPage
     * @param pageSize
     * @throws Exception
     */
    public PageRecord findByConditions(DBManager db,String where,int currentPage,int pageSize) throws Exception {
        DBFzTreatyPortFolio dbFztreatyprofolioDto = new DBFzTreatyPortFolio(db);
        Collection result = new ArrayList();
         // A null where fails on trim with NullPointerException; whitespace only, such as "  ",
         // becomes 1=1 and matches all rows.
         if( where.trim().length() == 0 ) where = "1=1";
         // The total comes from a separate count on the where part SqlUtils derives, so it is not
         // the size of the returned page.
         int count=dbFztreatyprofolioDto.getCount(SqlUtils.getWherePartForGetCount(where));
         result = dbFztreatyprofolioDto.findByConditions(where,currentPage,pageSize);
         // The PageRecord carries that total together with the requested page number, the page
         // size and the fetched rows.
         PageRecord pageRecord = new PageRecord(count, currentPage,1,pageSize,result);
        return pageRecord ;
    }
    /**
     * 获取FzTreatyproFolio多个(无分页
     * @param db
     * @param where
     * @throws Exception
     */
    public Collection findByConditions(DBManager db,String where) throws Exception
{
    DBFzTreatyPortFolio dbFztreatyprofolioDto = new DBFzTreatyPortFolio(db);
        Collection result = new ArrayList();
    // Same blank-to-1=1 rule as the paged search, but every matching row is returned at once.
    if( where.trim().length() == 0 ) where = "1=1";
        result = dbFztreatyprofolioDto.findByConditions(where);
  return result;

}
    
    /**
     * 取的满足条件的记录数
     * @param db
     * @param where
     * @throws Exception
     */
    public int  getCount(DBManager db,String where) throws Exception{
           DBFzTreatyPortFolio dbFztreatyprofolioDto = new DBFzTreatyPortFolio(db);
    // Counts on the full where string, unlike the paged search, which counts on the part SqlUtils
    // derives.
    if( where.trim().length() == 0 ) where = "1=1";
    int count=dbFztreatyprofolioDto.getCount(where);
    
      return count;
}
    
}
