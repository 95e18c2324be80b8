/*
 * Extends the plan action base with a method that sets the valid status for a treaty by passing
 * treatyNo and the new status to DBFhXPlan.updateValidStatus, using the caller's DBManager and
 * leaving commit to the caller.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FhXPlanDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhXPlan;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

/**
 * BLFhXPlan
 * 业务逻辑类，用来处理FhXPlanDto的一些属性的取值设值以及相关业务
 */
public class BLFhXPlanAction extends BLFhXPlanActionBase
{
   //初始化Logger
	private static Logger logger = Logger.getLogger(BLFhXPlanAction.class);
   public void convertDto(DBManager dbManager, FhXPlanDto fhXPlanDto, String operation)
         throws Exception
    {

    }

   /**
    * 更新ValidStatus
    * @param dbManager DBManager
    * @param treatyNo String
    * @param validStatus String
    * @throws Exception 系统异常
    */
   public void updateValidStatus(DBManager dbManager, String treatyNo, String validStatus)
       throws Exception{
       // A fresh accessor on the caller's DBManager means the status change joins that manager's
       // transaction; which rows the treatyNo matches is decided by DBFhXPlan.
       DBFhXPlan dbFhXPlan = new DBFhXPlan(dbManager);
       dbFhXPlan.updateValidStatus(treatyNo, validStatus);

   }

}
