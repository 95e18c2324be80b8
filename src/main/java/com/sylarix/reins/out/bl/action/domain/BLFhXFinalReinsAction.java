/*
 * Adds to the inherited final reinsurer operations a loop that stores a collection of
 * FhXFinalReinsDto records one row at a time through a single DBFhXFinalReins on the caller's
 * DBManager.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FhXFinalReinsDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhXFinalReins;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;
import java.util.Iterator;

/**
 * BLFhXFinalReins
 * 业务逻辑类，用来处理FhXFinalReinsDto的一些属性的取值设值以及相关业务
 */
public class BLFhXFinalReinsAction extends BLFhXFinalReinsActionBase
{
   //初始化Logger
	private static Logger logger = Logger.getLogger(BLFhXFinalReinsAction.class);
   public void convertDto(DBManager dbManager, FhXFinalReinsDto fhXFinalReinsDto, String serialNo)
         throws Exception
    {

    }
   public void insertDtoList(DBManager dbManager, Collection fhXFinalReinsDtoList)
       throws Exception
   {
       // One accessor serves the whole loop, so every row is written through the same DBManager
       // and falls under the caller's transaction.
       DBFhXFinalReins dbFhXFinalReins = new DBFhXFinalReins(dbManager);
       // An empty collection inserts nothing; a null collection throws NullPointerException here
       // before any row is written.
       for (Iterator itFhXFinalReinsList = fhXFinalReinsDtoList.iterator();
            itFhXFinalReinsList.hasNext(); )
       {
           // Each element must be a FhXFinalReinsDto; any other type throws ClassCastException and
           // stops the loop, leaving earlier rows inserted unless the caller rolls back.
           FhXFinalReinsDto fhXFinalReinsDto = (FhXFinalReinsDto) itFhXFinalReinsList.
               next();
           dbFhXFinalReins.insert(fhXFinalReinsDto);
       }
   }

}
