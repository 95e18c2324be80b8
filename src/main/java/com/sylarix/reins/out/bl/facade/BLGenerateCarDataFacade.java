/*
 * Opens a connection to the data source named by the sysconst.REINS_JNDI setting and passes it,
 * with the company code, to BLGenerateCarDataAction to generate car proposal data. No transaction
 * is begun here, the connection is always closed afterwards, and any failure is rethrown
 * unchanged.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.reins.out.bl.action.custom.BLGenerateCarDataAction;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

/**
 * <p>Title: 生成车险的业务代码</p>
 *
 * <p>Description: 自动生成车险的业务代码</p>
 */
public class BLGenerateCarDataFacade {

    public void generateData(String comCode) throws Exception{
           DBManager dbManager = new DBManager();
           try{
               BLGenerateCarDataAction blGenerateCarDataAction = new BLGenerateCarDataAction();
               dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
               blGenerateCarDataAction.GenerateCarProposalData(comCode,dbManager);
           }catch(Exception e){
               throw e;
           }finally{
               dbManager.close();
           }
   }
}
