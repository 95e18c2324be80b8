/*
 * Adds to the inherited layer section operations a lookup that fetches the record for a treaty and
 * layer through DBFhXLayerSec and returns its layer description from getLayerCDesc.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FhXLayerSecDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhXLayerSec;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

/**
 * BLFhXLayerSec
 * 业务逻辑类，用来处理FhXLayerSecDto的一些属性的取值设值以及相关业务
 */
public class BLFhXLayerSecAction extends BLFhXLayerSecActionBase
{
   //初始化Logger
	private static Logger logger = Logger.getLogger(BLFhXLayerSecAction.class);
   public void convertDto(DBManager dbManager, FhXLayerSecDto fhXLayerSecDto, String operation)
         throws Exception
    {

    }

   /**
    * 将Code编码转化为Name名字
    * @param dbManager DBManager
    * @param treatyNo String
    * @param layerNo String
    * @return String
    * @throws Exception 系统异常
    */
   public String transCodeToName(DBManager dbManager, String treatyNo, String
                                 layerNo)
       throws Exception
   {
       // The accessor is built on the caller's DBManager, so the lookup reads through that
       // manager's current connection.
       DBFhXLayerSec dbFhXLayerSec = new DBFhXLayerSec(dbManager);
       FhXLayerSecDto fhXLayerSecDto = null;
       // The key order is treatyNo then layerNo, matching findByPrimaryKey in the base class.
       fhXLayerSecDto = dbFhXLayerSec.findByPrimaryKey(treatyNo, layerNo);

       // The lookup result is used without a null check, so a null result from findByPrimaryKey
       // raises NullPointerException instead of returning a name.
       String layerName = fhXLayerSecDto.getLayerCDesc();
       return layerName;
   }


}
