package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.PrpLdangerUnitDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpLdangerUnit;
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

public class BLPrpLdangerUnitActionBase {

  //本类的 Logger 对象
  private static Logger logger = Logger.getLogger(BLPrpLdangerUnitActionBase.class);

/**
 * 用PrpLdangerUnitDto对象数据新建一条PRPLDANGERUNIT记录
 * @param prpLdangerUnitDto PrpLdangerUnitDto对象
 * @throws Exception 数据库访问异常
 */
  public void insert(DBManager dbManager,PrpLdangerUnitDto prpLdangerUnitDto) throws Exception{
    // Each call wraps the caller's dbManager in a new DBPrpLdangerUnit, so the caller owns the
    // connection and transaction.
    DBPrpLdangerUnit dbPrpLdangerUnit = new DBPrpLdangerUnit(dbManager);
    dbPrpLdangerUnit.insert(prpLdangerUnitDto);
  }

/**
 * 删除单证明细信息
 * @param certiNo String
 * @param dangerNo int
 * @throws Exception 数据库访问异常
 */
  public void delete(DBManager dbManager,String certiNo,int dangerNo) throws Exception{
    // Deletes by certiNo and dangerNo only, while findByPrimaryKey also takes ClaimAddTimes.
    DBPrpLdangerUnit dbPrpLdangerUnit = new DBPrpLdangerUnit(dbManager);
    dbPrpLdangerUnit.delete(certiNo,dangerNo);
  }

/**
 * 根据查询条件删除PrpLdangerUnit记录
 * @param conditions String
 * @throws Exception 数据库访问异常
 */
  public void deleteByConditions(DBManager dbManager,String conditions) throws Exception{
    DBPrpLdangerUnit dbPrpLdangerUnit = new DBPrpLdangerUnit(dbManager);
    // conditions goes through unchanged. A blank string is not turned into "1=1" here.
    dbPrpLdangerUnit.deleteByConditions(conditions);
  }

/**
 * 更新单证明细信息
 * @param prpLdangerUnitDto PrpLdangerUnitDto对象
 * @throws Exception 数据库访问异常
 */
  public void update(DBManager dbManager, PrpLdangerUnitDto prpLdangerUnitDto) throws Exception{
    DBPrpLdangerUnit dbPrpLdangerUnit = new DBPrpLdangerUnit(dbManager);
    dbPrpLdangerUnit.update(prpLdangerUnitDto);
  }

/**
 * 根据关键字段查询单证明细信息
 * @param certiNo String
 * @param dangerNo int
 * @param ClaimAddTimes int
 * @return PrpLdangerUnitDto对象
 * @throws Exception 数据库访问异常
 */
  public PrpLdangerUnitDto findByPrimaryKey(DBManager dbManager, String certiNo, int dangerNo, int ClaimAddTimes) throws Exception{
    DBPrpLdangerUnit dbPrpLdangerUnit = new DBPrpLdangerUnit(dbManager);
    PrpLdangerUnitDto prpLdangerUnitDto = null;
    prpLdangerUnitDto = dbPrpLdangerUnit.findByPrimaryKey(certiNo, dangerNo, ClaimAddTimes);
    return prpLdangerUnitDto;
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
    DBPrpLdangerUnit dbPrpLdangerUnit = new DBPrpLdangerUnit(dbManager);
    Collection collection = new ArrayList();
    // Blank conditions become "1=1" so the WHERE clause stays valid and matches all rows. Null
    // throws.
    if (conditions.trim().length()==0) conditions = "1=1";
    // The count uses only the WHERE part from SqlUtils and runs as its own query, separate from
    // the page fetch.
    int count = dbPrpLdangerUnit.getCount(SqlUtils.
                                          getWherePartForGetCount(conditions));
    collection = dbPrpLdangerUnit.findByConditions(conditions, pageNo, rowsPerPage);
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
    DBPrpLdangerUnit dbPrpLdangerUnit = new DBPrpLdangerUnit(dbManager);
    Collection collection = new ArrayList();
    if (conditions.trim().length()==0) conditions = "1=1";
    collection = dbPrpLdangerUnit.findByConditions(conditions);
    return collection;
  }

/**
 * 根据查询条件返回记录个数
 * @param conditions String
 * @return int 记录个数
 * @throws Exception 数据库访问异常
 */
  public int getCount(DBManager dbManager,String conditions) throws Exception{
    DBPrpLdangerUnit dbPrpLdangerUnit = new DBPrpLdangerUnit(dbManager);
    // Same blank rule. Conditions go to getCount as given, without the SqlUtils step used by the
    // paged finder.
    if (conditions.trim().length()==0) conditions = "1=1";
    int count = dbPrpLdangerUnit.getCount(conditions);
    return count;
  }
}
