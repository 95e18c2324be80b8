/*
 * Creates inward repay records for a business number within the caller's transaction.
 * genRepayInAndAcc finds the danger units whose certino equals businessNo and reads the policy's
 * risk, company, operator and start year. For each unit it then draws a new number, builds and
 * inserts a FliRepay row, and generates its account through BLAccAction. The passed DBManager is
 * never opened, committed or closed here, so the caller owns the transaction.
 */
package com.sylarix.reins.in.bl.facade;

import com.sylarix.prpall.dto.domain.PrpCmainDto;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpCmain;
import com.sylarix.reins.function.insutil.bl.action.custom.BLBillAction;
import com.sylarix.reins.in.bl.action.custom.BLAccAction;
import com.sylarix.reins.in.bl.action.domain.BLFciRepolicyAction;
import com.sylarix.reins.in.bl.action.domain.BLFliRepayAction;
import com.sylarix.reins.in.dto.domain.FciRepolicyDto;
import com.sylarix.reins.in.dto.domain.FliRepayDto;
import com.sylarix.reins.in.resource.dtofactory.domain.DBFliRepay;
import com.sylarix.reins.out.bl.facade.BLPrpLdangerUnitFacade;
import com.sylarix.reins.out.dto.domain.PrpLdangerUnitDto;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class BLFliRepayFacade extends BLFliRepayFacadeBase {

	    private static Logger logger =  Logger.getLogger(BLFliRepayFacade.class);

	    /**
	     * Doubles single quotes so businessNo fits inside a quoted SQL literal, e.g. A'1 becomes
	     * A''1.
	     */
	    private static String quoteLiteral(String value) {
	    	return value == null ? null : value.replaceAll("'", "''");
	    }


		/**
		 * 生产流程中的险种再保生成分入数据操作
		 * @param businessNo
		 * @param policyNo
		 * @param dbManager
		 * @throws UserException
		 * @throws SQLException
		 * @throws Exception
		 */
		public void genRepayInAndAcc(String businessNo, String policyNo,
				                      DBManager dbManager)
		        throws UserException, SQLException, Exception {

			BLFliRepayAction blFliRepayAction = new BLFliRepayAction();
			BLPrpLdangerUnitFacade blPrpLdangerUnitFacade =new BLPrpLdangerUnitFacade();
			PrpLdangerUnitDto prpLdangerUnitDto=new PrpLdangerUnitDto();
			List ldangerList=new ArrayList();
			// The danger units are read through another facade without the passed dbManager.
			ldangerList=(ArrayList)blPrpLdangerUnitFacade.findByConditions(" certino ='"+quoteLiteral(businessNo)+"'");
			FciRepolicyDto fciRepolicyDto=new FciRepolicyDto();
			BLFciRepolicyAction blFciRepolicyAction =new BLFciRepolicyAction();
			String rePayNo="";
			String tableName="flirepay";
			BLBillAction  billAction = new BLBillAction();
			String sessionID="";
			int year = 0;
		try {
			
		    DBPrpCmain dbPrpCmain = new DBPrpCmain(dbManager);
		    PrpCmainDto prpCmainDto = new PrpCmainDto();
		    prpCmainDto = dbPrpCmain.findByPrimaryKey(policyNo);
		    
		    String riskCode = prpCmainDto.getRiskCode();
		    String comCode = prpCmainDto.getComCode();
		    String createCode = prpCmainDto.getOperatorCode();
		    year=prpCmainDto.getStartDate().getYear();
		    sessionID="001";
		    BLAccAction blAccAction = new BLAccAction();
			
			// Each danger unit gets one number, one repay row and one account; with no matching
			// units nothing is written. getNo is called once per unit with the fixed session ID
			// 001.
			for(int i=0;i<ldangerList.size();i++){
				rePayNo=billAction.getNo(dbManager, tableName, riskCode, comCode, year, sessionID);
				prpLdangerUnitDto =(PrpLdangerUnitDto)ldangerList.get(i);
				FliRepayDto fliReyDto =blFliRepayAction.createRepay(businessNo, prpLdangerUnitDto.getDangerNo(), rePayNo, comCode, createCode, dbManager,prpLdangerUnitDto.getClaimADDTimes());
				new DBFliRepay(dbManager).insert(fliReyDto);
				blAccAction.genAccRepay(rePayNo, comCode, dbManager);
			}
		}   catch(Exception e) {
			throw e;
		}catch(Throwable e) {
			throw e;
		}
		
		
	}


}
