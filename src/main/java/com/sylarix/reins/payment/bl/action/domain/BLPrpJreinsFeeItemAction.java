/*
 * Extends the PrpJreinsFeeItem facade with three read-only queries that build message-output
 * collections. Each one creates a DBPrpJreinsFeeItem on the caller's DBManager and returns the
 * collection that the matching DB query gives back. convertDto leaves the DTO untouched.
 */
package com.sylarix.reins.payment.bl.action.domain;

import com.sylarix.reins.payment.dto.domain.PrpJreinsFeeItemDto;
import com.sylarix.reins.payment.resource.dtofactory.domain.DBPrpJreinsFeeItem;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLPrpJreinsFeeItemAction extends BLPrpJreinsFeeItemActionBase {
  ///////////////////////////////////////////////////////////////////////////
  //log
  private static Logger logger = Logger.getLogger(BLPrpJreinsFeeItemAction.class);
  ///////////////////////////////////////////////////////////////////////////


  public BLPrpJreinsFeeItemAction() {
  }

  /**
   * 在此做一些必要的转换设置，比如：将金额元单位转换为万元 mode为某个临时的标志，用于控制此方法的逻辑 mode ＝ "D" 数据库模式的转换
   * mode ＝ "P" 界面模式的转换 通常的完整做法是，检查是否存在GET型，存在则做从数据库到界面的映射，否则做从口到数据库的映射。 若没有实现界面和口不同的情况，可采用一个mode
   * @param dbManager DBManager
   * @param prpJreinsFeeItemDto PrpJreinsFeeItemDto
   * @param mode String
   * @throws Exception
   */
  public void convertDto(DBManager dbManager,
                         PrpJreinsFeeItemDto prpJreinsFeeItemDto, String mode) throws
      Exception {
  }

  /**
   * 查询临分账单细目信息为报文输出
   * @param dbManager DBManager
   * @param conditions 查询条件
   * @return Collection 返回的报文DTO数据
   * @throws Exception 异常处理
   */
  public Collection queryReinsFeeCollections(DBManager dbManager,String conditions) throws Exception{
       
       // Unlike the base-class finders, this method passes conditions on as given, with no
       // blank-to-"1=1" substitution, so an empty string reaches the DB layer unchanged.
       DBPrpJreinsFeeItem dbPrpJreinsFeeItem = new DBPrpJreinsFeeItem(dbManager);
       Collection collection = new ArrayList();
       // The two trailing arguments are fixed at 0 and 0 for all three queries in this class.
       collection = dbPrpJreinsFeeItem.queryReinsFeeCollections(conditions,0,0);
       return collection;
  }
  /**
   * 修改查询临分账单细目信息为报文输出
   * @param dbManager DBManager
   * @param conditions 查询条件
   * @return Collection 返回的报文DTO数据
   * @throws Exception 异常处理
   */
  public Collection queryReinsFeeCollectionsNew(DBManager dbManager,String conditions) throws Exception{
       
       DBPrpJreinsFeeItem dbPrpJreinsFeeItem = new DBPrpJreinsFeeItem(dbManager);
       Collection collection = new ArrayList();
       // Same shape as queryReinsFeeCollections, but it delegates to the DB object's
       // queryReinsFeeCollectionsNew.
       collection = dbPrpJreinsFeeItem.queryReinsFeeCollectionsNew(conditions,0,0);
       return collection;
  }
  
  /**
   * CP库查询临分账单细目信息为报文输出
   * @param dbManager DBManager
   * @param conditions 查询条件
   * @return Collection 返回的报文DTO数据
   * @throws Exception 异常处理
   */
  public Collection queryCPReinsFeeCollections(DBManager dbManager,String conditions) throws Exception{
       
       DBPrpJreinsFeeItem dbPrpJreinsFeeItem = new DBPrpJreinsFeeItem(dbManager);
       Collection collection = new ArrayList();
       // Delegates to queryCPReinsFeeCollections with the same fixed 0, 0 arguments. Which query
       // runs depends only on which method the caller invokes.
       collection = dbPrpJreinsFeeItem.queryCPReinsFeeCollections(conditions,0,0);
       return collection;
  }
  

}
