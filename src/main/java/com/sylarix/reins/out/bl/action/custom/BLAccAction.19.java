package com.sylarix.reins.out.bl.action.custom;

import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.common.dto.domain.FzItemDto;
import com.sylarix.reins.common.dto.domain.FzPlanDetailDto;
import com.sylarix.reins.common.dto.domain.FzPlanMainDto;
import com.sylarix.reins.function.insutil.bl.action.custom.BLBillAction;
import com.sylarix.reins.out.bl.action.domain.BLFhTreatyAction;
import com.sylarix.reins.out.bl.action.domain.BLFloRepayAction;
import com.sylarix.reins.out.bl.action.domain.BLFsoBranchDAction;
import com.sylarix.reins.out.bl.action.domain.BLFzAccAction;
import com.sylarix.reins.out.dto.custom.AccDto;
import com.sylarix.reins.out.dto.custom.ComInforDto;
import com.sylarix.reins.out.dto.domain.FhTreatyDto;
import com.sylarix.reins.out.dto.domain.FloRepayDto;
import com.sylarix.reins.out.dto.domain.FsoBranchDDto;
import com.sylarix.reins.utility.bl.action.domain.BLPrpDAccItemAction;
import com.sylarix.reins.utility.dto.domain.PrpDAccItemDto;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.reference.DBManager;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class BLAccAction {

	/**
	 * Builds cash loss accounts for one recertifyNo under one treaty, plus one plan main per
	 * account and one plan detail per item. The lists in the result are empty when every company
	 * already has an account.
	 */
	public AccDto createCashLossB(String recertifyNo, String treatyNo, String sectionNo, String settleType, String createrCode,
			String comCode, String serialNo, String accPeriod, DBManager dbManager ) throws Exception{
		
		        BLFhTreatyAction blFhTreatyAction = new BLFhTreatyAction();
		        BLFloRepayAction blFloRepayAction = new BLFloRepayAction();
		        BLFzAccAction blFzAccAction = new BLFzAccAction();
		        
		        Collection typComInforList = new ArrayList();
		        Collection accList = new ArrayList();
		        Collection fzAccDtoList = new ArrayList();
		        Collection fzItemDtoList = new ArrayList();
		        Collection fzPlanMainDtoList = new ArrayList();
		        Collection fzPlanDetailDtoList = new ArrayList();
		        
		        AccDto accDto = new AccDto();
		        String uwYear = "";
		        String conditions = "";
		        
		        FhTreatyDto fhTreatyDto = blFhTreatyAction.findByPrimaryKey(dbManager, treatyNo);
		        FloRepayDto floRepayDto = blFloRepayAction.findByPrimaryKey(dbManager, recertifyNo);
		        uwYear = fhTreatyDto.getUwYear();
		        
		        //1.	计算出各公司的赔款金
		        crtOCLBCalComInfo(recertifyNo, uwYear, typComInforList, treatyNo, dbManager);
		        
		        // quotes in the values are doubled so they stay inside the SQL literals
		        conditions   = " treatyNo ='" + (treatyNo == null ? null : treatyNo.replace("'", "''")) + "' AND recertifyNo = '"
		                      +(recertifyNo == null ? null : recertifyNo.replace("'", "''")) + "'" 
		                      +" AND OptType = '0' AND AccType = '01' AND accKind = 'M' ";
		        // These conditions match the OptType, AccType and AccKind set on each new account
		        // further down, so accounts made by an earlier run are found here.
		        accList = blFzAccAction.findByConditions(dbManager, conditions);
		        crtOCLBCalComAcc(uwYear, comCode, typComInforList, accList, fzAccDtoList, fzItemDtoList, dbManager);
		        
		        if(fzAccDtoList.size()>0){
		        	 Iterator itfzAcc = fzAccDtoList.iterator();
		        	 FzAccDto fzAccDto = null;
		        	 while(itfzAcc.hasNext()){
		        		 fzAccDto = (FzAccDto)itfzAcc.next();
		        		 fzAccDto.setOptType("0");
		        		 fzAccDto.setAccType("01");
		        		 fzAccDto.setAccKind("M");
		        		 fzAccDto.setRepolicyNo(floRepayDto.getRepolicyNo());
		        		 fzAccDto.setComName(floRepayDto.getComName());
		        		 fzAccDto.setRecertifyNo(recertifyNo);
		        		 fzAccDto.setDrcertifyNo(floRepayDto.getPayNo());
		        		 // Class "C" takes the insured name from the item name.
		        		 if(floRepayDto.getClassCode().equals("C")){
		        			 fzAccDto.setInsuredName(floRepayDto.getItemName());
		        		 }else{
		        			 fzAccDto.setInsuredName(floRepayDto.getInsuredName());
		        		 }
		        		 fzAccDto.setDamageDate(floRepayDto.getDamageDate());
		        		 fzAccDto.setRemarks(floRepayDto.getDamageReason());
		        		 fzAccDto.setTreatyNo(fhTreatyDto.getTreatyNo());
		        		 fzAccDto.setTreatyName(fhTreatyDto.getTreatyName());
		        		 fzAccDto.setSectionNo(sectionNo);
		        		 fzAccDto.setUwYear(uwYear);
		        		 // The original-currency fields become the account fields, so the rate is
		        		 // 1.00.
		        		 fzAccDto.setCurrency(fzAccDto.getCurrency1());
		        		 fzAccDto.setExchRate1(1.00);
		        		 fzAccDto.setBalance(fzAccDto.getBalance1());
		        		 fzAccDto.setSepeFlag("0"); 
		        		 fzAccDto.setSettleType(settleType);
		        		 fzAccDto.setMakeComCode(comCode);
		        		 fzAccDto.setAccDate(new DateTime().current());
		        		 fzAccDto.setCreaterCode(createrCode);
		        		 fzAccDto.setFlag("0000000000"); 
		        		 fzAccDto.setBusinessFlag("9");
		        		 
		        		 FzPlanMainDto fzPlanMainDto = new FzPlanMainDto();
		        		 // The plan main is keyed by the account number made in crtOCLBCalComAcc.
		        		 fzPlanMainDto.setAccNo(fzAccDto.getAccNo());
		        		 fzPlanMainDto.setPayTimes(1);
		        		 fzPlanMainDto.setSerialNo(1);
		        		 fzPlanMainDto.setCurrency(fzAccDto.getCurrency());
		        		 fzPlanMainDto.setPaidValue(0.00);
		        		 // The plan settles 14 days after the current date.
		        		 fzPlanMainDto.setSettleDate(new DateTime().current().addDay(14));
		        		 fzPlanMainDto.setSettleType(fzAccDto.getSettleType());
		        		 fzPlanMainDto.setSettleStatus("0");
		        		 fzPlanMainDto.setCurrNo(0);
		        		 fzPlanMainDto.setReinsNo(1);
		        		 fzPlanMainDto.setReinsCode(fzAccDto.getComCode());
		        		 fzPlanMainDto.setFReinsCode(fzAccDto.getComCode());
		        		 fzPlanMainDto.setBalance(fzAccDto.getBalance());
		        		 fzPlanMainDto.setRemarks("Cash Call");
		        		 
		        		 fzPlanMainDtoList.add(fzPlanMainDto);
		        	 }
		        	
		        	 // Items get the same copy, and each detail uses serial 1 to match its plan
		        	 // main.
		        	 Iterator itfzItem = fzItemDtoList.iterator();
		        	 FzItemDto fzItemDto = null;
		        	 while(itfzItem.hasNext()){
		        		 fzItemDto = (FzItemDto)itfzItem.next();
		        		 fzItemDto.setCurrency(fzItemDto.getCurrency1());
		        		 fzItemDto.setItemValue(fzItemDto.getItemValue1());
		        		 
		        		 FzPlanDetailDto fzPlanDetailDto = new FzPlanDetailDto();
		        		 fzPlanDetailDto.setAccNo(fzItemDto.getAccNo());
		        		 fzPlanDetailDto.setSerialNo(1);
		        		 fzPlanDetailDto.setItemNo(fzItemDto.getItemNo());
		        		 fzPlanDetailDto.setItemCode(fzItemDto.getItemCode());
		        		 fzPlanDetailDto.setItemName(fzItemDto.getItemName());
		        		 fzPlanDetailDto.setCurrency(fzItemDto.getCurrency());
		        		 fzPlanDetailDto.setItemValue(fzItemDto.getItemValue());
		        		 fzPlanDetailDto.setItemFlag(fzItemDto.getItemFlag());
		        		 fzPlanDetailDto.setCurrNo(0);
		        		 fzPlanDetailDto.setReinsNo(1);
		        		 
		        		 fzPlanDetailDtoList.add(fzPlanDetailDto);
		        	 }
		        }
		       
		        accDto.setFzAccDtoList(fzAccDtoList);
		        accDto.setFzItemDtoList(fzItemDtoList);
		        accDto.setFzPlanMainDtoList(fzPlanMainDtoList);
		        accDto.setFzPlanDetailDtoList(fzPlanDetailDtoList);
				return accDto;
     }
	
	 /**
	  * Turns each pay value row for the recertifyNo, treaty and uwYear into a ComInforDto and
	  * appends it to the caller's typComInforList. Nothing is added when there are no rows.
	  */
	 public void crtOCLBCalComInfo(String recertifyNo,String uwYear,Collection typComInforList,String treatyNo,
			 DBManager dbManager) throws Exception { 
			 Collection payValueList = new ArrayList(); 
			 BLFsoBranchDAction blFsoBranchDAction = new BLFsoBranchDAction();
			 payValueList=blFsoBranchDAction.getTtyCLPayvalue(recertifyNo,treatyNo, uwYear, dbManager); 
			 if(payValueList.size()>0){
			 Iterator itfsobranchd = payValueList.iterator(); 
			 FsoBranchDDto fsoBranchDDto = null;
			 ComInforDto comInforDto = null; 
			 while(itfsobranchd.hasNext()){
			 fsoBranchDDto =(FsoBranchDDto)itfsobranchd.next(); 
			 comInforDto = new ComInforDto();
			 comInforDto.setPayCode(fsoBranchDDto.getPayCode());
			 comInforDto.setComCode(fsoBranchDDto.getComCode());
			 comInforDto.setBelongType(fsoBranchDDto.getBelongType());
			 comInforDto.setAccPayDate(fsoBranchDDto.getAccPayDate());
			 comInforDto.setLoss(fsoBranchDDto.getPayValue()); 
			 comInforDto.setOsLoss(fsoBranchDDto.getOSLoss()); 
			 comInforDto.setCurrency(fsoBranchDDto.getCurrency());
			 typComInforList.add(comInforDto); 
			 }
			 } 
		 }
		     
	 /**
	  * Adds to fzAccDtoList one account for each company in typComInforList that has no match in
	  * accList, and to fzItemDtoList at most one loss item (code "12") per account. Both lists
	  * belong to the caller.
	  */
	 public void crtOCLBCalComAcc(String uwYear, String comCode, Collection typComInforList, Collection accList, 
	            Collection fzAccDtoList, Collection fzItemDtoList, DBManager dbManager) throws Exception{
	        
	        BLPrpDAccItemAction blPrpDAccItemAction = new BLPrpDAccItemAction();
	        BLBillAction blBillAction = new BLBillAction();
	        
	        Collection codeList = new ArrayList();
	        FzItemDto fzItemDto = null;
	        FzAccDto fzAccOldDto = null;
	        FzAccDto fzAccDto = null;
	        ComInforDto comInforDto = null;
	        PrpDAccItemDto prpDAccItemDto = null;
	        double itemValue = 0.00;
	        double balance1 = 0.00;
	        String accNo = "";
	        String accPeriod = "";
	        boolean findFlag = false;
	        
	        // All account item codes are read once, before the company loop.
	        codeList = blPrpDAccItemAction.findByConditions(dbManager, "1=1" );
	        Iterator itcominfor = typComInforList.iterator();
	        while(itcominfor.hasNext()){
	               comInforDto = (ComInforDto)itcominfor.next();
	               // A company that already has an account in accList is skipped, so running this
	               // again for the same treaty and recertifyNo adds no duplicate accounts. When
	               // accList is empty, every company gets a new account.
	               if(accList.size()>0){
	                     findFlag = false;
	                     Iterator itacc = accList.iterator();
	                     while(itacc.hasNext()){
	                            fzAccOldDto = (FzAccDto)itacc.next();
	                            if(fzAccOldDto.getComCode().equals(comInforDto.getComCode())){
	                                   findFlag = true;
	                                   break;
	                            }
	                     }
	                     if(findFlag){
	                            continue;
	                     }
	               }
	               
	               // Each company gets its own new account number. Integer.parseInt throws if
	               // uwYear is null or not numeric.
	               accNo = blBillAction.getNo(dbManager, "O", comCode, Integer.parseInt(uwYear),"T", "B", "00", "");
	               fzAccDto = new FzAccDto();
	               fzAccDto.setAccNo(accNo);
	               
	               // Reset for each company, because the variable is reused across the loop.
	               balance1 = 0.00;
	               itemValue = comInforDto.getLoss();
	               // A zero loss creates no item, but the account is still added with balance1 of
	               // 0.
	               if(!(itemValue==0)){
	                     fzItemDto = new FzItemDto();
	                     fzItemDto.setAccNo(fzAccDto.getAccNo());
	                     fzItemDto.setItemNo(1);
	                     fzItemDto.setItemCode("12");        	//12 表示 赔款

	                     fzItemDto.setCurrency1(comInforDto.getCurrency());
	                     fzItemDto.setItemValue1(itemValue);
	                     // The loop stops on the code "12" row, and prpDAccItemDto keeps that row
	                     // for the name and side lookups below.
	                     Iterator itcode = codeList.iterator();
	                     while(itcode.hasNext()){
	                            prpDAccItemDto = (PrpDAccItemDto)itcode.next();
	                            if(prpDAccItemDto.getAccItemCode().equals("12")){
	                                   break;
	                            }
	                     }
	                     // With item place "C", a loss of 500 gives flag C and balance1 500, and a
	                     // loss of -500 gives flag D and balance1 500. With place "D" both give
	                     // -500, so the balance sign follows the item place, not the sign of the
	                     // loss.
	                     if(itemValue>0.00){
	                            fzItemDto.setItemName(prpDAccItemDto.getPositiveCName());
	                            fzItemDto.setItemFlag(prpDAccItemDto.getItemPlace());
	                     }
	                     else{
	                            fzItemDto.setItemName(prpDAccItemDto.getNegativeCName());
	                            if(prpDAccItemDto.getItemPlace().toUpperCase().equals("C")){
	                                   fzItemDto.setItemFlag("D");
	                            }
	                            else{
	                                   fzItemDto.setItemFlag("C");
	                            }
	                     }
	                     if(fzItemDto.getItemFlag().equals("C")){
	                            balance1 += fzItemDto.getItemValue1();
	                     }
	                     else{
	                            balance1 = balance1 - fzItemDto.getItemValue1();
	                     }
	                     fzItemDtoList.add(fzItemDto);
	               }

	               fzAccDto.setPayCode(comInforDto.getPayCode());
	               fzAccDto.setComCode(comInforDto.getComCode());
	               fzAccDto.setBelongType(comInforDto.getBelongType());
	               // The period is the first seven characters of the pay date's text plus "M". A
	               // null date or text shorter than seven characters throws here.
	               accPeriod = comInforDto.getAccPayDate().toString().substring(0, 7) + "M";
	               fzAccDto.setAccPeriod(accPeriod);
	               fzAccDto.setCurrency1(comInforDto.getCurrency());
	               fzAccDto.setBalance1(balance1);
	               fzAccDto.setOsLoss(comInforDto.getOsLoss());
	               fzAccDtoList.add(fzAccDto);
	        }    
	 }
	 
}
