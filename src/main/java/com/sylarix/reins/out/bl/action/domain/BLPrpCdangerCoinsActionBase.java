/*
 * Thin service layer over DBPrpCdangerCoins: each method wraps the caller's DBManager in a new
 * DBPrpCdangerCoins and forwards a single call. Nothing is kept between calls, and connection
 * handling stays with whatever DBManager the caller passes in. Rows are addressed either by the
 * composite key policyNo, dangerNo, serialNo or by a raw SQL condition string. The read methods
 * first turn a blank condition into 1=1. The paged read runs a count query and then a page query,
 * and returns both results in one PageRecord.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.PrpCdangerCoinsDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpCdangerCoins;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLPrpCdangerCoinsActionBase {
	private static Logger logger = Logger.getLogger(BLPrpCdangerCoinsActionBase.class);

  public BLPrpCdangerCoinsActionBase() {}

  //新增
  public void insert(DBManager dbManager, PrpCdangerCoinsDto prpCdangerCoinsDto) throws Exception {
    DBPrpCdangerCoins dbPrpCdangerCoins = new DBPrpCdangerCoins(dbManager);
    dbPrpCdangerCoins.insert(prpCdangerCoinsDto);
  }

  public void insertAll(DBManager dbManager, Collection prpCdangerCoinsDtoList) throws Exception {
    DBPrpCdangerCoins dbPrpCdangerCoins = new DBPrpCdangerCoins(dbManager);
    dbPrpCdangerCoins.insertAll(prpCdangerCoinsDtoList);
  }

  //delete
  public void delete(DBManager dbManager, String policyNo, int dangerNo, int serialNo) throws Exception {
    DBPrpCdangerCoins dbPrpCdangerCoins = new DBPrpCdangerCoins(dbManager);
    dbPrpCdangerCoins.delete(policyNo, dangerNo, serialNo);
  }

  /**
   * The condition string goes through untouched. Unlike the read methods, a blank string is not
   * replaced by 1=1 here.
   */
  public void deleteByConditions(DBManager dbManager, String conditions) throws Exception {
    DBPrpCdangerCoins dbPrpCdangerCoins = new DBPrpCdangerCoins(dbManager);
    dbPrpCdangerCoins.deleteByConditions(conditions);
  }

  //update
  public void update(DBManager dbManager, PrpCdangerCoinsDto prpCdangerCoinsDto) throws Exception {
    DBPrpCdangerCoins dbPrpCdangerCoins = new DBPrpCdangerCoins(dbManager);
    dbPrpCdangerCoins.update(prpCdangerCoinsDto);
  }

  //findByPrimaryKey
  public PrpCdangerCoinsDto findByPrimaryKey(DBManager dbManager, String policyNo, int dangerNo, int serialNo) throws Exception {
    DBPrpCdangerCoins dbPrpCdangerCoins = new DBPrpCdangerCoins(dbManager);
    PrpCdangerCoinsDto prpCdangerCoinsDto=null;
    prpCdangerCoinsDto = dbPrpCdangerCoins.findByPrimaryKey(policyNo, dangerNo, serialNo);
    return prpCdangerCoinsDto;
  }

  //findByConditions
  public PageRecord findByConditions(DBManager dbManager, String conditions, int pageNO, int pageSize) throws Exception {
    DBPrpCdangerCoins dbPrpCdangerCoins = new DBPrpCdangerCoins(dbManager);
    Collection prpCdangerCoinsDtoList=new ArrayList();
    PageRecord pageRecord;
    // A blank or whitespace-only condition becomes the always-true 1=1, so "  " selects every row.
    // A null condition throws NullPointerException at trim().
    if (conditions.trim().length() == 0)
    			conditions = "1=1";
    // The count query gets the condition as rewritten by SqlUtils.getWherePartForGetCount, while
    // the page query below gets it as is.
    int count = dbPrpCdangerCoins.getCount(SqlUtils.getWherePartForGetCount(conditions));
    prpCdangerCoinsDtoList = dbPrpCdangerCoins.findByConditions(conditions, pageNO, pageSize);
    // count is the total across all pages, while the collection holds only page pageNO of at most
    // pageSize rows.
    pageRecord = new PageRecord(count, pageNO, 1, pageSize, prpCdangerCoinsDtoList);
    return pageRecord;
  }
  public Collection findByConditions(DBManager dbManager, String conditions) throws Exception {
    DBPrpCdangerCoins dbPrpCdangerCoins = new DBPrpCdangerCoins(dbManager);
    Collection prpCdangerCoinsDtoList=new ArrayList();
    if (conditions.trim().length() == 0)
			  conditions = "1=1";
    prpCdangerCoinsDtoList = dbPrpCdangerCoins.findByConditions(conditions);
    return prpCdangerCoinsDtoList;
  }

  //getCount
  public int getCount(DBManager dbManager, String conditions) throws Exception {
    DBPrpCdangerCoins dbPrpCdangerCoins = new DBPrpCdangerCoins(dbManager);
    int count=0;
    // Once defaulted, the condition goes straight to getCount, without the SqlUtils rewrite that
    // the paged finder applies.
    if (conditions.trim().length() == 0)
      conditions = "1=1";
    count = dbPrpCdangerCoins.getCount(conditions);
    return count;
  }
}
