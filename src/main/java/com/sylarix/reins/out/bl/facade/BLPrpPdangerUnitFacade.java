/*
 * Posts risk-unit reinsurance amounts for one business record, and can reset them, each inside a
 * single transaction on the reinsurance data source. sharePrpDanger loads the main policy row and
 * reads a risk config setting, then picks one of three posting routines on the helper action.
 * recoverDangerUnit passes both keys to the helper's recovery routine. Each method opens its own
 * connection and commits only after the helper returns. On any exception it rolls back and
 * rethrows, and it always closes the connection in finally.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.platform.dto.domain.PrpDriskConfigDto;
import com.sylarix.platform.ui.control.action.UIPrpDriskConfigAction;
import com.sylarix.prpall.dto.domain.PrpPmainDto;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpPmain;
import com.sylarix.reins.out.bl.action.custom.BLPDangerGetAction;
import com.sylarix.reins.out.bl.action.domain.BLPrpPdangerUnitAction;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

public class BLPrpPdangerUnitFacade extends BLPrpPdangerUnitFacadeBase {

	private static Logger logger = Logger.getLogger(BLPrpPdangerUnitFacade.class);

	public void sharePrpDanger(String businessNo,String policyNO) throws Exception{
		DBManager dbManager = new DBManager();
		BLPrpPdangerUnitAction action = new BLPrpPdangerUnitAction();
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();
			
			DBPrpPmain dbPrpPmain=new DBPrpPmain(dbManager);
			// If no main row matches businessNo, the dereferences below throw, so the transaction
			// is rolled back.
			PrpPmainDto prpPmainDto =dbPrpPmain.findByPrimaryKey(businessNo);
			BLPDangerGetAction blPDangerGetAction = new BLPDangerGetAction();
			UIPrpDriskConfigAction  prpDriskConfigAction = new UIPrpDriskConfigAction();
			PrpDriskConfigDto prpDriskConfigDto = new PrpDriskConfigDto();
			// The lookup keys on the policy's company code, risk code and config name
			// REINS_ZH_RISK. A null result means the setting is absent, and the else branch below
			// then falls through to the default routine.
			prpDriskConfigDto = prpDriskConfigAction.queryRiskConfig(prpPmainDto.getComCode(), prpPmainDto.getRiskCode(), "REINS_ZH_RISK");//查询运费险是否自留特殊处理
			// Class code 27 or risk code 1516 always takes the E routine, whatever the config
			// value is. The config is consulted only for other business.
			if("27".equals(prpPmainDto.getClassCode()) || "1516".equals(prpPmainDto.getRiskCode())){//指数险、非车险业务执行新算法，
				blPDangerGetAction.getPDangerInfoNewE(businessNo, policyNO,dbManager);
			}else{
				//当险种是运费险且该参数=1时，则该笔业务所有标的按照特殊自留方式入账，分保金额=保费，其他险种维持正常逻辑
				if(prpDriskConfigDto != null && prpDriskConfigDto.getConfigValue().equals("1")){
					// Reached only when the config row exists and its value is exactly the string
					// "1".
					blPDangerGetAction.getPDangerInfoNewZH(businessNo, policyNO,dbManager);
				}else{
					blPDangerGetAction.getPDangerInfoNew(businessNo,policyNO,dbManager);//根据合同明晰化后的各方案子项数据「prp_tdanger_plan」向业务数据「prp_pdanger_unit」入账
				}
			}
			dbManager.commitTransaction();
		} catch (Exception e) {
			// Rolling back before rethrowing discards any partial postings, and the caller still
			// receives the original exception.
			dbManager.rollbackTransaction();
			throw e;
		} finally {
			dbManager.close();
		}

	}
	/**
	 * 将分保金额变更为0
	 * @param policyNO
	 * @throws Exception
	 */
	public void recoverDangerUnit(String businessNo,String policyNO) throws Exception{
		DBManager dbManager = new DBManager();
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();
			BLPDangerGetAction blPDangerGetAction = new BLPDangerGetAction();
			blPDangerGetAction.recoverDangerUnit(businessNo,policyNO,dbManager);
			dbManager.commitTransaction();
		} catch (Exception e) {
			dbManager.rollbackTransaction();
			throw e;
		} finally {
			dbManager.close();
		}
	
	}
}
