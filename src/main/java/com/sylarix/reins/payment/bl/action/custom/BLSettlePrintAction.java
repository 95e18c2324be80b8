/*
 * Builds the data for settlement printouts and for the settlement detail view, and also undoes a
 * settlement. Each lookup starts from the fjsettle row found by settle number. It then gathers
 * related rows into one SettlePrintDto that the caller reads: the reinsurer, a bank account, the
 * account list and plan rows. deleteSettle writes instead of reads: it clears the settle number
 * from FzPlanDetail and fzplanmain, then deletes the fjsettle row. Every condition string built
 * here passes its values through escapeLiteral before placing them inside quotes.
 */
package com.sylarix.reins.payment.bl.action.custom;

import com.sylarix.platform.bl.action.domain.BLPrpDreinsAction;
import com.sylarix.platform.dto.domain.PrpDreinsDto;
import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.common.dto.domain.FzPlanDetailDto;
import com.sylarix.reins.common.dto.domain.FzPlanMainDto;
import com.sylarix.reins.function.insutil.bl.action.domain.BLPrpDuserAction;
import com.sylarix.reins.out.bl.action.domain.BLFjSettleAction;
import com.sylarix.reins.out.bl.action.domain.BLFzAccAction;
import com.sylarix.reins.out.bl.action.domain.BLFzPlanDetailAction;
import com.sylarix.reins.out.bl.action.domain.BLFzPlanMainAction;
import com.sylarix.reins.out.dto.domain.FjSettleDto;
import com.sylarix.reins.payment.dto.custom.SettlePrintDto;
import com.sylarix.reins.utility.bl.action.domain.BLPrpDAccountAction;
import com.sylarix.reins.utility.dto.domain.PrpDAccountDto;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class BLSettlePrintAction {
	/**
	 * 共保业务收取资金通知（结算书）
	 * @param pDBM
	 * @param strSettleNo
	 * @return settlePrintDto
	 * @throws Exception
	 */
    public  SettlePrintDto printNotice(DBManager pDBM,String strSettleNo) throws Exception {
    	SettlePrintDto settlePrintDto = new SettlePrintDto();
    	BLFjSettleAction blFjSettleAction = new BLFjSettleAction();
    	FjSettleDto fjSettleDto = blFjSettleAction.findByPrimaryKey(pDBM, strSettleNo);
    	
    	// The settle's pay code is used as the reinsurer code, both for the reinsurer lookup and
    	// for the account condition below.
    	String strReinsCode = fjSettleDto.getPayCode();
    	
    	String strCurrency = fjSettleDto.getCurrency();
    	
    	BLPrpDreinsAction blPrpDreinsAction = new BLPrpDreinsAction();
    	//获取相关再保人信息
    	PrpDreinsDto prpDreinsDto = blPrpDreinsAction.findByPrimaryKey(pDBM, strReinsCode);
    	
    	BLPrpDAccountAction blPrpDAccountAction = new BLPrpDAccountAction();
    	
    	String strCondition = " reinscode = '" + escapeLiteral(strReinsCode) +"' and currency='" + escapeLiteral(strCurrency) + "'";
    	Collection prpDAccountDtoList = blPrpDAccountAction.findByConditions(pDBM,strCondition);
		Iterator itPrpDAccountDtoList = null;
    	// Starts as an empty dto, so the result holds an account object even when nothing matches
    	// or the collection is null. The loop leaves it on the last row the collection returns;
    	// for example, three matching accounts give the third.
    	PrpDAccountDto prpDAccountDto = new PrpDAccountDto();
    	//取最后一条账户信息
    	if(prpDAccountDtoList != null){
    		itPrpDAccountDtoList = prpDAccountDtoList.iterator();
    		while(itPrpDAccountDtoList.hasNext()){
    			prpDAccountDto =(PrpDAccountDto)itPrpDAccountDtoList.next();
    		}
    	}
    	
    	settlePrintDto.setFjSettleDto(fjSettleDto);
    	settlePrintDto.setPrpDreinsDto(prpDreinsDto);
    	settlePrintDto.setPrpDAccountDto(prpDAccountDto);
		return settlePrintDto;
    }
    public  SettlePrintDto printSettle(DBManager pDBM,String strSettleNo) throws Exception {
    	SettlePrintDto settlePrintDto = new SettlePrintDto();
    	BLFjSettleAction blFjSettleAction = new BLFjSettleAction();
    	BLFzAccAction blFzAccAction = new BLFzAccAction();
    	BLPrpDreinsAction blPrpDreinsAction = new BLPrpDreinsAction();
    	BLFzPlanDetailAction blFzPlanDetailAction = new BLFzPlanDetailAction();
    	
    	FjSettleDto fjSettleDto = blFjSettleAction.findByPrimaryKey(pDBM, strSettleNo);
    	
    	Collection fzAccDtoList = new ArrayList();
    	
    	String strSettleType = fjSettleDto.getSettleType();
    	// From here on, the settle number comes from the stored record rather than from the
    	// argument.
    	strSettleNo = fjSettleDto.getSettleNo();
    	String strReinsCode = fjSettleDto.getPayCode();
    	
    	String strCondition = "";
		// The condition joins two tables on AccNo and filters by settle number, so it depends on
		// both list queries naming their tables a and b.
		strCondition = " a.AccNo = b.AccNo AND b.settleNo = '" + escapeLiteral(strSettleNo) + "' ";
    	//结算类型2、6取临分结算清单，其余取合约结算清单
    	if(strSettleType.equals("2") || strSettleType.equals("6")){
    		fzAccDtoList = (ArrayList)blFzAccAction.getFacSettleList(pDBM, strCondition);
    	}else {
    		fzAccDtoList = (ArrayList)blFzAccAction.getTtySettleList(pDBM, strCondition);
    	}
    	
		Iterator itFzAccDtoList = null;
		// Only the first account row is kept. With a null or empty list, this fresh FzAccDto is
		// used instead, and its AccNo drives the plan-detail lookup below.
		FzAccDto fzAccDto = new FzAccDto();
		if(fzAccDtoList != null){
    		itFzAccDtoList = fzAccDtoList.iterator();
    		if(itFzAccDtoList.hasNext()){
    			fzAccDto =(FzAccDto)itFzAccDtoList.next();
    		}
		}
		
		PrpDreinsDto prpDreinsDto = blPrpDreinsAction.findByPrimaryKey(pDBM, strReinsCode);
		
		Collection fzPlanDetailDtoList = blFzPlanDetailAction.findByConditions(pDBM, " AccNo = '" + escapeLiteral(fzAccDto.getAccNo()) + "'");
		Iterator itFzPlanDetailDtoList = null;
		// Likewise, only the first plan-detail row for that account goes into the printout; with
		// no match, an empty FzPlanDetailDto is returned.
		FzPlanDetailDto fzPlanDetailDto = new FzPlanDetailDto();
		if(fzPlanDetailDtoList != null){
    		itFzPlanDetailDtoList = fzPlanDetailDtoList.iterator();
    		if(itFzPlanDetailDtoList.hasNext()){
    			fzPlanDetailDto =(FzPlanDetailDto)itFzPlanDetailDtoList.next();
    		}
		}
		settlePrintDto.setFjSettleDto(fjSettleDto);
    	// The printout gets the full account list, while only the first account was used for the
    	// plan-detail lookup.
    	settlePrintDto.setFzAccDtoList(fzAccDtoList);
    	settlePrintDto.setPrpDreinsDto(prpDreinsDto);
    	settlePrintDto.setFzPlanDetailDto(fzPlanDetailDto);
		return settlePrintDto;
    }
	/**
	 * 将FZPlanDetail、FzPlanMain表中该settleNo清空
	 * 删除fjsettle表该记录
	 * @param pDBM
	 * @param settleNo
	 * @throws Exception
	 */
	 public void deleteSettle(DBManager pDBM, String settleNo) throws Exception {
	        try {
                String settleNoLiteral = escapeLiteral(settleNo);
                // Zeroes the detail rows' rate and amount and nulls their settle number, due date
                // and currency. Rows are matched by the very settle number this statement clears,
                // so a repeated call finds nothing to change.
                String sql = "update FzPlanDetail set ExchRate = 0 ,SETTLENO = null," +
                		"DUEDATE = null, ItemValueS = 0,CurrencyS = null where SettleNo = '"+settleNoLiteral+"'";
                pDBM.executeQuery(sql);
                
                // The plan-main rows get SETTLESTATUS '0' along with the cleared settle number,
                // due date, CurrNo and paid value.
                sql = "update fzplanmain set SETTLESTATUS ='0' ,SETTLENO =null," +
                		"DUEDATE = null, CurrNo  = 0,paidValue =0 where SettleNo = '"+settleNoLiteral+"'";
    	        pDBM.executeQuery(sql);
                
                // The settle row is deleted last, after neither plan table still carries its
                // number.
                sql = "delete  fjsettle where SettleNo = '"+settleNoLiteral+"'";
                pDBM.executeQuery(sql);

	        }
            catch (Exception ex1) {
                // Rethrows the same exception; statements that already ran on pDBM are not undone
                // here.
                throw ex1;
            }
	    }
	    /**核算详情查询
	     * @param pDBM
	     * @param strSettleNo
	     * @return settlePrintDto
	     * @throws Exception
	     */
	    public SettlePrintDto viewSettle(DBManager pDBM, String strSettleNo) throws Exception {
	    	BLFjSettleAction blFjSettleAction = new BLFjSettleAction();
	    	BLPrpDuserAction bLPrpDuserAction = new BLPrpDuserAction();
	    	BLFzPlanMainAction bLFzPlanMainAction = new BLFzPlanMainAction();
	    	BLFzAccAction blFzAccAction = new BLFzAccAction();
	        Collection fzPlanMainDtoList = new ArrayList();
	        Collection fzAccDtoList = new ArrayList();
	    	SettlePrintDto settlePrintDto = new SettlePrintDto();
	        FjSettleDto fjSettleDto = null;
	        
	        try {
	            fjSettleDto = blFjSettleAction.findByPrimaryKey(pDBM, strSettleNo);
	            // Operator and sender codes in the returned dto are replaced by what translateCode
	            // returns, so callers see the translated value rather than the stored code.
	            fjSettleDto.setOperatorCode(bLPrpDuserAction.translateCode(pDBM, fjSettleDto.getOperatorCode(), true));
	            fjSettleDto.setSenderCode(bLPrpDuserAction.translateCode(pDBM, fjSettleDto.getSenderCode(), true));
	            fzPlanMainDtoList = (ArrayList)bLFzPlanMainAction.findByConditions(pDBM, " SettleNo='" +escapeLiteral(strSettleNo)+ "'");
	            
				// Looks up one account per plan-main row, in the same order, so index i of the
				// account list matches index i of the plan-main list.
				Iterator itFzPlanMainDtoList  = fzPlanMainDtoList.iterator();
				while(itFzPlanMainDtoList.hasNext()){
					FzPlanMainDto fzPlanMainDto =(FzPlanMainDto)itFzPlanMainDtoList.next();
					FzAccDto	fzAccDto = blFzAccAction.findByPrimaryKey(pDBM,fzPlanMainDto.getAccNo());
					fzAccDtoList.add(fzAccDto);
				}
	            
	        } catch (Exception ex) {
	            // A failure is only printed. The method still returns, with fjSettleDto null if
	            // the first lookup failed and with the lists holding whatever was read before the
	            // error.
	            ex.printStackTrace();
	        }
	    	settlePrintDto.setFjSettleDto(fjSettleDto);
	    	settlePrintDto.setFzAccDtoList(fzAccDtoList);
	    	settlePrintDto.setFzPlanMainDtoList(fzPlanMainDtoList);
	        return settlePrintDto;
	    }	

	    /**
	     * Doubles each single quote, so a value like a'b becomes a''b and stays inside its quoted
	     * SQL literal. Null passes through as null, which string concatenation then turns into the
	     * text null.
	     */
	    private static String escapeLiteral(String value) {
	        return value == null ? null : value.replaceAll("'", "''");
	    }

}
