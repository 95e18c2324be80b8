/*
 * Fetches one risk configuration by condition text. The method opens a DBManager on the
 * sysconst.REINS_JNDI data source and runs BLFreportRiskConfigAction.findByConditions without a
 * transaction. It keeps only the first row returned and closes the connection in finally.
 */
package com.sylarix.reins.report.bl.facade;

import com.sylarix.reins.report.bl.action.domain.BLFreportRiskConfigAction;
import com.sylarix.reins.report.dto.domain.FreportRiskConfigDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class BLFreportRiskConfigFacade extends BLFreportRiskConfigFacadeBase {
    // Logger object

    private static Logger logger = Logger.getLogger(
            com.sylarix.reins.report.bl.facade.BLFreportRiskConfigFacade.
            class);

    public BLFreportRiskConfigFacade() {
    }


    /**
     * 根据条件查询
     * @param conditions 不带where
     * @return freportRiskConfigDto 查询结果
     * @throws Exception 异常
     */
    public FreportRiskConfigDto findRiskConfigDtoByConditions(String conditions) throws Exception{
        Collection collection = new ArrayList();
        // Blank conditions become 1=1 before the action sees them, so an empty filter selects
        // every risk configuration row; a null string throws NullPointerException here.
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }
        FreportRiskConfigDto freportRiskConfigDto = new FreportRiskConfigDto();
        DBManager dbManager = new DBManager();
        BLFreportRiskConfigAction blFreportRiskConfigAction = new BLFreportRiskConfigAction();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            collection = blFreportRiskConfigAction.findByConditions(dbManager,conditions);
            Iterator iterator = collection.iterator();
            // Only the first row is kept; if nothing matches, the caller gets the empty
            // FreportRiskConfigDto created above rather than null.
            if(iterator.hasNext()) {
                freportRiskConfigDto = (FreportRiskConfigDto) iterator.next();
            }
        } catch (Exception exception) {
            throw exception;
        } finally {
            dbManager.close();
        }
        return freportRiskConfigDto;
    }
}
