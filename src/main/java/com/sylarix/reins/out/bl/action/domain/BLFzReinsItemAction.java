/*
 * Adds item queries on top of the inherited FzReinsItemDto CRUD. Each query constructs a
 * DBFzReinsItem on the caller's DBManager and returns what that object yields.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FzReinsItemDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFzReinsItem;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLFzReinsItemAction extends BLFzReinsItemActionBase {
    private static Logger logger = Logger.getLogger(BLFzReinsItemAction.class);
    public void convertDto(DBManager dbManager, FzReinsItemDto fzReinsItemDto, String convertDtoMode) throws Exception{
    }
    public Collection getItemInfo(String conditions,DBManager dbManager)throws Exception{
    	 Collection fzReinsItemDtoList = new ArrayList();
    	 // The same DBManager goes to both the constructor and the query, and the list created
    	 // just above is discarded in favour of the returned collection.
    	 fzReinsItemDtoList = new DBFzReinsItem(dbManager).getItemInfo(conditions,dbManager);
          return fzReinsItemDtoList;
    }
    public Collection getItemInfoCP(String conditions,DBManager dbManager)throws Exception{
   	 Collection fzReinsItemDtoList = new ArrayList();
   	 fzReinsItemDtoList = new DBFzReinsItem(dbManager).getItemInfoCP(conditions,dbManager);
         return fzReinsItemDtoList;
   }
  
    /**
     * Desc：根据分保登记号,合同号,和账单号来获取分保险别费用信息列表
     * @param reinsCode
     * @param treayNo
     * @param accno
     * @param dbManager
     * @return
     * @throws Exception
     */
    public ArrayList getItemInfoByReinsCodeAndTreatyNoAndAccno(String reinsCode,String treayNo,String accno,DBManager dbManager)throws Exception{
   	 ArrayList fzReinsItemDtoList = new ArrayList();
   	 // All three keys are Strings, so a swapped position still compiles. They are forwarded in the
   	 // order received: reinsCode, treayNo, accno.
   	 fzReinsItemDtoList = new DBFzReinsItem(dbManager).getItemInfoByaccnoAndtreatyNoAndReinsCode(reinsCode,treayNo,accno);
         return fzReinsItemDtoList;
    }
}
