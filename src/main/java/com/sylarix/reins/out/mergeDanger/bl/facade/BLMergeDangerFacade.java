/*
 * Records an approval step for a merged danger unit on a REINS connection that is closed in
 * finally. The summary row from the DTO is updated through BLPrpCdangerMainFacade, both before and
 * after a FeoReinsWflog row is inserted. Any exception is logged and rethrown.
 */
package com.sylarix.reins.out.mergeDanger.bl.facade;

import com.sylarix.reins.out.dto.domain.FeoReinsWflogDto;
import com.sylarix.reins.out.mergeDanger.dto.custom.MergeDangerDto;
import com.sylarix.reins.out.mergeDanger.dto.domain.PrpCdangerMainDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFeoReinsWflog;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BLMergeDangerFacade{
    private static final Log logger = LogFactory.getLog(BLMergeDangerFacade.class);
    
    public BLMergeDangerFacade() {}
    
    public void updatePrpCdangerMainUnit(MergeDangerDto mergeDangerDto) throws Exception{
    	//数据库连接
		DBManager dbManager = new DBManager();
		Collection resultColl = null;
		dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
		try{
			PrpCdangerMainDto prpCdangerMainDto = mergeDangerDto.getPrpCdangerMainDto();
			//更新摘要表
			BLPrpCdangerMainFacade blPrpCdangerMainFacade = new BLPrpCdangerMainFacade();
			blPrpCdangerMainFacade.update(prpCdangerMainDto);
		    //添加审批日志表
			FeoReinsWflogDto feoReinsWflogDto = mergeDangerDto.getFeoReinsWflog();
			DBFeoReinsWflog dbFeoReinsWflog = new DBFeoReinsWflog(dbManager);
			String enquiryNo = feoReinsWflogDto.getEnquiryNo();
			//根据enquiryNo统计数量（单引号转义）
			int MaxSerialNo = dbFeoReinsWflog.getCount("enquiryNo='"+String.valueOf(enquiryNo).replace("'", "''")+"'");
			feoReinsWflogDto.setSerialNo(MaxSerialNo+1);
			dbFeoReinsWflog.insert(feoReinsWflogDto);
			//更新摘要表
			blPrpCdangerMainFacade.update(prpCdangerMainDto);
		} catch (Exception e) {
		    logger.error("updatePrpCdangerMainUnit(String, String)", e);
		    throw e;			    
		} finally{
		   dbManager.close();
		}
    }
    
}
