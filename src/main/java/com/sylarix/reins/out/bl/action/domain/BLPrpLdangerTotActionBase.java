package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.PrpLdangerTotDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpLdangerTot;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 业务接口实现类文件
 *
 * 该类负责单证明细信息的操作相关的业务处理。本类中对函数进行重载或隐藏都将影响到子类的功能实现。
 *
 *
 */

public class BLPrpLdangerTotActionBase {

  //本类的 Logger 对象
  private static Logger logger = Logger.getLogger(BLPrpLdangerTotActionBase.class);

/**
 * 用PrpLdangerTotDto对象数据新建一条PRPLDANGERTOT记录
 * @param prpLdangerTotDto PrpLdangerTotDto对象
 * @throws Exception 数据库访问异常
 */
  public void insert(DBManager dbManager,PrpLdangerTotDto prpLdangerTotDto) throws Exception{
    // Each call wraps the caller's dbManager in a new DBPrpLdangerTot, so the connection and
    // transaction belong to the caller.
    DBPrpLdangerTot dbPrpLdangerTot = new DBPrpLdangerTot(dbManager);
    dbPrpLdangerTot.insert(prpLdangerTotDto);
  }

/**
 * 删除指定的PrpLdangerTot对象
 * @param certiNo String
 * @param dangerNo int
 * @param sCurrency String
 * @param ClaimAddTimes int
 * @throws Exception 数据库访问异常
 */
  public void delete(DBManager dbManager,String certiNo,int dangerNo,String sCurrency,
                     int ClaimAddTimes) throws Exception{
    // The record is named by the full key certiNo, dangerNo, sCurrency and ClaimAddTimes, the same
    // four fields findByPrimaryKey uses.
    DBPrpLdangerTot dbPrpLdangerTot = new DBPrpLdangerTot(dbManager);
    dbPrpLdangerTot.delete(certiNo,dangerNo,sCurrency,ClaimAddTimes);
  }

/**
 * 根据查询条件删除PrpLdangerTot记录
 * @param conditions String
 * @throws Exception 数据库访问异常
 */
  public void deleteByConditions(DBManager dbManager,String conditions) throws Exception{
    DBPrpLdangerTot dbPrpLdangerTot = new DBPrpLdangerTot(dbManager);
    // conditions is passed through as given. Unlike the finders, a blank string is not replaced
    // with "1=1" here.
    dbPrpLdangerTot.deleteByConditions(conditions);
  }

/**
 * 更新PrpLdangerTot记录
 * @param prpLdangerTotDto PrpLdangerTotDto对象
 * @throws Exception 数据库访问异常
 */
  public void update(DBManager dbManager,PrpLdangerTotDto prpLdangerTotDto) throws Exception{
    DBPrpLdangerTot dbPrpLdangerTot = new DBPrpLdangerTot(dbManager);
    dbPrpLdangerTot.update(prpLdangerTotDto);
  }

/**
 * 根据关键字段查询PrpLdangerTot记录
 * @param certiNo String
 * @param dangerNo int
 * @param sCurrency String
 * @param ClaimAddTimes int
 * @return PrpLdangerTotDto对象
 * @throws Exception 数据库访问异常
 */
  public PrpLdangerTotDto findByPrimaryKey(DBManager dbManager,String certiNo, int dangerNo,
    String sCurrency, int ClaimAddTimes) throws Exception{
    DBPrpLdangerTot dbPrpLdangerTot = new DBPrpLdangerTot(dbManager);
    PrpLdangerTotDto prpLdangerTotDto = null;
    prpLdangerTotDto = dbPrpLdangerTot.findByPrimaryKey(certiNo, dangerNo,
      sCurrency, ClaimAddTimes);
    return prpLdangerTotDto;
  }

/**
 * 根据查询条件返回查询结果(按页查询，提高查询效率)
 * @param conditions String
 * @param pageNo int
 * @param rowsPerPage int
 * @return PageRecord对象
 * @throws Exception 数据库访问异常
 */
  public PageRecord findByConditions(DBManager dbManager,String conditions, int pageNo, int rowsPerPage) throws Exception{
    DBPrpLdangerTot dbPrpLdangerTot = new DBPrpLdangerTot(dbManager);
    Collection collection = new ArrayList();
    // Blank conditions become "1=1" so the WHERE clause stays valid and matches every row. Null
    // conditions throw here.
    if (conditions.trim().length()==0) conditions = "1=1";
    // The total count and the page are two separate queries, so rows changed between them can make
    // the two disagree.
    int count = dbPrpLdangerTot.getCount(SqlUtils.
                                          getWherePartForGetCount(conditions));
    collection = dbPrpLdangerTot.findByConditions(conditions, pageNo, rowsPerPage);
    PageRecord pageRecord = new PageRecord(count, pageNo, 1, rowsPerPage, collection);
    return pageRecord;
  }

/**
 * 根据查询条件返回查询结果
 * @param conditions String
 * @return Collection
 * @throws Exception 数据库访问异常
 */
  public Collection findByConditions(DBManager dbManager,String conditions) throws Exception{
    DBPrpLdangerTot dbPrpLdangerTot = new DBPrpLdangerTot(dbManager);
    Collection collection = new ArrayList();
    // Same blank rule as the paged form, but there is no count query.
    if (conditions.trim().length()==0) conditions = "1=1";
    collection = dbPrpLdangerTot.findByConditions(conditions);
    return collection;
  }

/**
* 根据查询条件返回记录个数
* @param conditions String
* @return int 记录个数
* @throws Exception 数据库访问异常
*/
 public int getCount(DBManager dbManager,String conditions) throws Exception{
   DBPrpLdangerTot dbPrpLdangerTot = new DBPrpLdangerTot(dbManager);
   // Conditions go to getCount as given, without the SqlUtils step used by the paged finder.
   if (conditions.trim().length()==0) conditions = "1=1";
   int count = dbPrpLdangerTot.getCount(conditions);
   return count;
 }
}
