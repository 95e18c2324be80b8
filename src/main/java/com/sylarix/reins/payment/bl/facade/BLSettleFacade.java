/*
 * Serves the settlement screen: a paged query of accounts, issuing settlement numbers, and
 * submitting a settlement. Each public method opens its own DBManager on the REINS_JNDI source and
 * closes it in finally. settleSubmit runs in one transaction. For each chosen account it rewrites
 * the plan main and detail rows with the settlement number, paid amount and converted item values,
 * then inserts one FjSettle record.
 */
package com.sylarix.reins.payment.bl.facade;

import com.sylarix.reins.common.dto.domain.FzPlanDetailDto;
import com.sylarix.reins.common.dto.domain.FzPlanMainDto;
import com.sylarix.reins.function.insutil.bl.action.custom.BLBillAction;
import com.sylarix.reins.out.bl.action.domain.BLFjSettleAction;
import com.sylarix.reins.out.bl.action.domain.BLFzAccAction;
import com.sylarix.reins.out.bl.action.domain.BLFzPlanDetailAction;
import com.sylarix.reins.out.bl.action.domain.BLFzPlanMainAction;
import com.sylarix.reins.out.dto.domain.FjSettleDto;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;
import com.sylarix.utility.string.ChgDate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * 处理结算查询及提交
 */
public class BLSettleFacade {
		/**
		 * The conditions text and paging arguments go unchanged to
		 * BLFzAccAction.getAccInfoForSettle.
		 */
		public PageRecord findByConditions(String conditions, int pageNo, int rowsPerPage) throws Exception{
			DBManager dbManager = new DBManager();
			BLFzAccAction blFzAccAction = new BLFzAccAction();
			PageRecord pageRecord = null;
			try{
				dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));			
				pageRecord = blFzAccAction.getAccInfoForSettle(dbManager,conditions,pageNo,rowsPerPage);				
			}catch(Exception e){
				throw e;
			}finally{
				dbManager.close();
			}
			return pageRecord;
		}	
	
	/**
	 * The number comes from BLBillAction.getNo for the given year and type, on a connection opened
	 * only for this call.
	 */
	public String getSettleNo(String iYear, String optType) throws Exception{
		DBManager dbManager = new DBManager();
		BLBillAction bLBillAction = new BLBillAction();
		String settleNo = "";
		try{
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));			
			settleNo = bLBillAction.getNo(dbManager,iYear,optType);			
			
		}catch(Exception e){
			throw e;
		}finally{
			dbManager.close();
		}
		return settleNo;
	}
	
	/**
	 * arrAccNo, arrBalanceS and arrPeriod are read by the same index, so the other two must be at
	 * least as long as arrAccNo. arrPeriod is only parsed for accounts that have "F" as their
	 * third character.
	 */
	public void settleSubmit(String[] arrAccNo, String[] arrBalanceS, String[] arrPeriod, String strCurrency, 
			String strExchRate, FjSettleDto fjSettleDto) throws Exception{
		String strCurrencyS = fjSettleDto.getCurrency();
		String strSettleNo = fjSettleDto.getSettleNo();
		String strSettleType = fjSettleDto.getSettleType();
		ChgDate chgDate = new ChgDate();
		// Today's date becomes the due date on every main and detail row written by this call.
		String strDueDate = chgDate.getCurrentTime("yyyy-MM-dd");			
		// A non-numeric rate throws NumberFormatException here, before any connection is opened.
		double dblExchRate = Double.parseDouble(strExchRate);
		int intSettleType = 0;		
		DBManager dbManager = new DBManager();
	    BLFzPlanMainAction blFzPlanMainAction = new BLFzPlanMainAction();	    
	    BLFzPlanDetailAction blFzPlanDetailAction = new BLFzPlanDetailAction();
	    BLFjSettleAction blFjSettleAction = new BLFjSettleAction();	    
	    Collection fzPlanMainList = new ArrayList();
	    Collection fzPlanDetailList = new ArrayList();
		String strCondition = "";	    
		try{	
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));		
			dbManager.beginTransaction();
		    for (int index = 0; index < arrAccNo.length; index++ ){
		    	// Blank account numbers are skipped, so the submitted arrays may hold empty slots.
		    	if (!arrAccNo[index].equals("")){
		    		strCondition = "";
		    		double dblBalanceS = Double.parseDouble(arrBalanceS[index]);
		    		
		    		// An account number must have at least three characters. When the third is
		    		// "F", the condition also fixes SerialNo to the parsed period.
		    		if (arrAccNo[index].substring(2, 3).equals("F")){
		    			strCondition = " AccNo = '" + escapeSqlText(arrAccNo[index]) + "' AND SerialNo = " + Long.parseLong(arrPeriod[index].trim());
		    		}
		    		else{
		    			strCondition = " AccNo = '" + escapeSqlText(arrAccNo[index]) + "'  ";
		    		}
		    		fzPlanMainList = blFzPlanMainAction.findByConditions(dbManager,strCondition);
		    		fzPlanDetailList = blFzPlanDetailAction.findByConditions(dbManager,strCondition);
		    		Collection fzPlanMainNewList = new ArrayList();
		    		
		    		if (fzPlanMainList != null){		    			 
		    			Iterator itFzPlanMainList = fzPlanMainList.iterator();			
		    			while (itFzPlanMainList.hasNext()){
		    				FzPlanMainDto fzPlanMainDto = (FzPlanMainDto)itFzPlanMainList.next();
		    				// Every main row of the account receives the same paid value, namely
		    				// that account's submitted balance.
		    				fzPlanMainDto.setPaidValue(dblBalanceS);	    				
		    				fzPlanMainDto.setSettleStatus("2");
		    				fzPlanMainDto.setSettleNo(strSettleNo);
		    				fzPlanMainDto.setDueDate(new DateTime(strDueDate, 13));
		    				
		    				// intSettleType is never reset between accounts, so it counts changes
		    				// across the whole submission. For example, starting type "1" followed
		    				// by plan types "1", "2", "1" gives two changes, and the settlement
		    				// type becomes "9".
		    				if (!strSettleType.equals(fzPlanMainDto.getSettleType())){
		    					strSettleType = fzPlanMainDto.getSettleType();
		    					intSettleType = intSettleType + 1;
		    				}
		    				fzPlanMainNewList.add(fzPlanMainDto);
		    			}	    			
		    		}			    		
		    		Collection fzPlanDetailNewList = new ArrayList();		    		
		    		double dblSumItemValueS = 0.0;
		    		
		    		if (fzPlanDetailList != null){		    			 
		    			Iterator itFzPlanDetailList = fzPlanDetailList.iterator();			
		    			while (itFzPlanDetailList.hasNext()){
		    				FzPlanDetailDto fzPlanDetailDto = (FzPlanDetailDto)itFzPlanDetailList.next();
		    				String strItemFlag = fzPlanDetailDto.getItemFlag();
		    				double dblItemValueS = fzPlanDetailDto.getItemValue();

		    				// Conversion only happens when the chosen currency differs from the
		    				// settlement currency. Otherwise ItemValueS stays equal to ItemValue.
		    				if (!strCurrency.equals(strCurrencyS)){
		    					if (itFzPlanDetailList.hasNext()){
		    						// Every detail except the last is multiplied by the rate and
		    						// added to the running sum when ItemFlag is "C", or subtracted
		    						// otherwise.
		    						dblItemValueS = dblItemValueS * dblExchRate;
		    						if (strItemFlag.equals("C")){
		    							dblSumItemValueS = dblSumItemValueS + dblItemValueS;
		    						}
		    						else{
		    							dblSumItemValueS = dblSumItemValueS - dblItemValueS;
		    						}
		    					}
		    					else{
		    						// 最后一条取结算余额与已折算合计的差额
		    						dblItemValueS = Math.abs(dblSumItemValueS - dblBalanceS);
		    					}
		    				}
		    				fzPlanDetailDto.setSettleNo(strSettleNo);
		    				fzPlanDetailDto.setExchRate(Double.parseDouble(strExchRate));
		    				fzPlanDetailDto.setCurrencyS(strCurrencyS);
		    				fzPlanDetailDto.setItemValueS(dblItemValueS);
		    				fzPlanDetailDto.setDueDate(new DateTime(strDueDate, 13));
		    				fzPlanDetailNewList.add(fzPlanDetailDto);
		    			}	    			
		    		}		
		    		if (intSettleType > 1){
		    			strSettleType = "9";
		    		}
		    		// The account's rows are replaced rather than updated: details are deleted
		    		// before mains, and mains are inserted before details.
		    		blFzPlanDetailAction.deleteByConditions(dbManager, strCondition);
		    		blFzPlanMainAction.deleteByConditions(dbManager, strCondition);
		    		blFzPlanMainAction.insertAll(dbManager,fzPlanMainNewList);	
		    		blFzPlanDetailAction.fzXInsertList(dbManager, fzPlanDetailNewList);	    		
		    	}
		    }
			// The settlement record is written once, after all accounts, carrying the last settle
			// type (or "9") and sharing the accounts' transaction.
			fjSettleDto.setSettleType(strSettleType);
			blFjSettleAction.insert(dbManager, fjSettleDto);
			dbManager.commitTransaction();
		}catch(Exception e){
			dbManager.rollbackTransaction();
			throw e;
		}finally{
			dbManager.close();
		}	
	}	

	/**
	 * Doubles each single quote so the value stays inside a quoted SQL literal. A null comes back
	 * as null.
	 */
	private static String escapeSqlText(String value) {
		return value == null ? null : value.replace("'", "''");
	}

}
