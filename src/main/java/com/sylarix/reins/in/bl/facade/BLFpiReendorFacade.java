/*
 * Creates inward endorsement records for an endorsement number inside the caller's transaction.
 * genReedorIn finds the danger units whose Endorseno equals businessNo and reads the policy's
 * risk, company, operator and start year. For each unit it looks up the inward policy row with the
 * same policy and danger number, draws a new number, builds and inserts an FpiReendor row, and
 * generates its account. The passed DBManager is neither opened, committed nor closed here, so the
 * caller owns commit and rollback.
 */
package com.sylarix.reins.in.bl.facade;

import com.sylarix.prpall.dto.domain.PrpCmainDto;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpCmain;
import com.sylarix.reins.function.insutil.bl.action.custom.BLBillAction;
import com.sylarix.reins.in.bl.action.custom.BLAccAction;
import com.sylarix.reins.in.bl.action.domain.BLFciRepolicyAction;
import com.sylarix.reins.in.bl.action.domain.BLFliRepayAction;
import com.sylarix.reins.in.bl.action.domain.BLFpiReendorAction;
import com.sylarix.reins.in.dto.domain.FciRepolicyDto;
import com.sylarix.reins.in.dto.domain.FpiReendorDto;
import com.sylarix.reins.in.resource.dtofactory.domain.DBFpiReendor;
import com.sylarix.reins.out.bl.facade.BLPrpPdangerUnitFacade;
import com.sylarix.reins.out.dto.domain.PrpPdangerUnitDto;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class BLFpiReendorFacade extends BLFpiReendorFacadeBase {

	    private static Logger logger =  Logger.getLogger(BLFpiReendorFacade.class);

	    /**
	     * Doubles single quotes so a value fits inside a quoted SQL literal, e.g. E'7 becomes
	     * E''7.
	     */
	    private static String quoteLiteral(String value) {
	    	return value == null ? null : value.replaceAll("'", "''");
	    }


		/**
		 * 生产流程中的险种再保分出生成分入数据操作
		 * @param businessNo 保全批单号
		 * @param policyNo 保单号
		 * @param dbManager
		 * @throws UserException
		 * @throws SQLException
		 * @throws Exception
		 */
		public void genReedorIn(String businessNo, String policyNo,
				                      DBManager dbManager)
		        throws UserException, SQLException, Exception {

			BLFliRepayAction blFliRepayAction = new BLFliRepayAction();
			BLPrpPdangerUnitFacade blPrpLdangerUnitFacade =new BLPrpPdangerUnitFacade();
			PrpPdangerUnitDto prpPdangerUnitDto=new PrpPdangerUnitDto();
			List pdangerList=new ArrayList();
			// The danger units are read through another facade without the passed dbManager.
			pdangerList=(ArrayList)blPrpLdangerUnitFacade.findByConditions(" Endorseno ='"+quoteLiteral(businessNo)+"'");
			FciRepolicyDto fciRepolicyDto=new FciRepolicyDto();
			
			BLFpiReendorAction blFpiReendorAction =new BLFpiReendorAction();
			BLFciRepolicyAction blFciRepolicyAction =new BLFciRepolicyAction();
			String reedorNo="";
			String tableName="fpireendor";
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
		    String sql="";
		    BLAccAction blAccAction = new BLAccAction();
			
			// With no matching danger units the loop does not run and nothing is inserted.
			for(int i=0;i<pdangerList.size();i++){
				reedorNo=billAction.getNo(dbManager, tableName, riskCode, comCode, year, sessionID);
				prpPdangerUnitDto =(PrpPdangerUnitDto)pdangerList.get(i);
				// dangerNo goes through String.valueOf, so a numeric value still forms a quoted
				// literal, e.g. policyNo='P1' and dangerno='2'.
				sql =" policyNo='"+quoteLiteral(policyNo)+"' and dangerno='"+quoteLiteral(String.valueOf(prpPdangerUnitDto.getDangerNo()))+"'";
				// Only the first matching inward policy row is used. With no match, get(0) throws
				// IndexOutOfBoundsException, leaving earlier units' rows for the caller to roll
				// back.
				fciRepolicyDto=(FciRepolicyDto)((ArrayList)blFciRepolicyAction.findByConditions(dbManager,sql)).get(0);
				FpiReendorDto fpiReendorDto =blFpiReendorAction.createReendor(reedorNo, prpPdangerUnitDto.getEndorseNo(), prpPdangerUnitDto.getDangerNo(), fciRepolicyDto,createCode, dbManager); 
				new DBFpiReendor(dbManager).insert(fpiReendorDto);
				blAccAction.genAccReendor(reedorNo, comCode, dbManager);
			}
		}   catch(Exception e) {
			throw e;
		}catch(Throwable e) {
			throw e;
		}
		
		
	}


}
