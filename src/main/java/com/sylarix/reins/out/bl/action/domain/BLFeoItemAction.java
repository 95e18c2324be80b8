/*
 * Extends BLFeoItemActionBase with a convertDto hook whose empty body changes nothing, and with
 * one extra query, findSumOveragebyNoticeNo.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FeoItemDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFeoItem;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLFeoItemAction extends BLFeoItemActionBase
{
  private static Logger logger = Logger.getLogger(BLFeoItemAction.class);

  public void convertDto(DBManager dbManager, FeoItemDto feoItemDto, String pageMode)
    throws Exception
  {
  }
  /**
   * Hands the condition and DBManager to DBFeoItem, the manager going in both through the
   * constructor and as an argument. A blank condition is not replaced with 1=1, and the two
   * println calls write markers to standard output around the query.
   */
  public Collection findSumOveragebyNoticeNo(String strCondition, DBManager dbManager) throws Exception
  {
	  DBFeoItem dbFeoItem=new DBFeoItem(dbManager);
	  Collection feoItemDtoList = new ArrayList();
	  System.out.println("--------------------BLFcoItemAction222222222-----------------");
	  feoItemDtoList = dbFeoItem.findSumOveragebyNoticeNo(strCondition, dbManager);
	  System.out.println("--------------------BLFcoItemAction execute-----------------");
	  return feoItemDtoList;
  	
  }
}
