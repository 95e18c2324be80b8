/*
 * Loads, creates, splits, rebuilds, settles and deletes excess-of-loss accounts, each made of an
 * account row with its item, plan-main, plan-detail, risk-rate and reinsurance-rate rows. Every
 * public database method opens its own DBManager on the configured JNDI name and runs one
 * transaction: it commits at the end, rolls back and rethrows on any exception, and closes in
 * finally. New account numbers come from BLBillAction.getNo, and setAccExcessOfLossDtoDto stamps
 * them onto the child rows before insert. insertAll and updateAll split one account into one
 * account per payment detail, prorating its items and linking the new accounts through a comma
 * chain kept in each memo. findAllByPrimaryKey, settleAcc and deleteAcc later follow that chain.
 * iAddPlanInfo, iAddPlanDetailInfo and getFzItemDtoListByRiskRate only build rows in memory.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.common.dto.domain.FzItemDto;
import com.sylarix.reins.common.dto.domain.FzPlanDetailDto;
import com.sylarix.reins.common.dto.domain.FzPlanMainDto;
import com.sylarix.reins.function.insutil.bl.action.custom.BLBillAction;
import com.sylarix.reins.out.bl.action.domain.BLFhXReinsRateAction;
import com.sylarix.reins.out.bl.action.domain.BLFhXRiskRateAction;
import com.sylarix.reins.out.bl.action.domain.BLFhxComShareAction;
import com.sylarix.reins.out.bl.action.domain.BLFzAccAction;
import com.sylarix.reins.out.bl.action.domain.BLFzAccActionBase;
import com.sylarix.reins.out.bl.action.domain.BLFzItemAction;
import com.sylarix.reins.out.bl.action.domain.BLFzPlanDetailAction;
import com.sylarix.reins.out.bl.action.domain.BLFzPlanMainAction;
import com.sylarix.reins.out.dto.custom.AccExcessOfLossDto;
import com.sylarix.reins.out.dto.domain.FhXPayDetailDto;
import com.sylarix.reins.out.dto.domain.FhXRiskRateDto;
import com.sylarix.reins.out.dto.domain.FhXTreatyDto;
import com.sylarix.reins.out.ui.control.action.UIFhxTreatyAccShareAction;
import com.sylarix.reins.payment.bl.action.domain.BLPrpJreinsFeeAction;
import com.sylarix.reins.payment.dto.domain.PrpJreinsFeeDto;
import com.sylarix.reins.payment.dto.domain.PrpJreinsFeeItemDto;
import com.sylarix.reins.payment.resource.dtofactory.domain.DBPrpJreinsFee;
import com.sylarix.reins.payment.resource.dtofactory.domain.DBPrpJreinsFeeItem;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Declares no fields. Every method that touches the database is synchronized, so calls through one
 * facade instance run one at a time, while separate instances do not block each other. Each such
 * method owns its DBManager from open to close.
 */
public class BLAccExcessOfLossFacade{
	/**
	 * The default constructor
	 */
	public BLAccExcessOfLossFacade() {
       
	}

	/**
	 * Find the dto according to the primary key
	 * @param accNo 
	 * @return dto 
	 * @throws Exception 
	 */
	
	public synchronized AccExcessOfLossDto findByPrimaryKey(String accNo) throws Exception{
        // Each lookup below uses the same accNo and the same DBManager, so all of them share one
        // connection and one transaction. The action objects are created fresh for every call and
        // keep no state between calls.
        AccExcessOfLossDto accExcessOfLossDto = new AccExcessOfLossDto();
        DBManager dbManager = new DBManager();
        BLFzAccActionBase blFzAcctionBase = new BLFzAccActionBase();
        BLFzItemAction blFzItemAction = new BLFzItemAction();
        BLFzPlanMainAction blFzPlanMainAction = new BLFzPlanMainAction();
        BLFzPlanDetailAction blFzPlanDetailAction = new BLFzPlanDetailAction();
        BLFhXRiskRateAction blFhXRiskRateAction = new BLFhXRiskRateAction();
        BLFhXReinsRateAction blFhXReinsRateAction = new BLFhXReinsRateAction();

        FzAccDto fzAccDto = null;
        Collection fzItemDtoList = null;
        Collection fzPlanMainDtoList = null;
        Collection fzPlanDetailDtoList = null;
        Collection fhXRiskRateDtoList = null;
        Collection fhXReinsRateDtoList = null;
        
        
        try{
            //open the connection and begin the transaction
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            // This path only reads but still commits before closing. An exception from any lookup
            // jumps to the catch block, which rolls back and rethrows it unchanged.
            dbManager.beginTransaction();
            
            fzAccDto = blFzAcctionBase.findByPrimaryKey(dbManager,accNo);
            fzItemDtoList = blFzItemAction.fzXGetFzItemList(dbManager,accNo);
            fzPlanMainDtoList = blFzPlanMainAction.getFzPlanMainList(dbManager,accNo);
            fzPlanDetailDtoList = blFzPlanDetailAction.fzXGetPlanDetailList(dbManager,accNo);
            fhXRiskRateDtoList = blFhXRiskRateAction.fzXGetRiskRateList(dbManager,accNo);
            
            // The setters run only after every lookup has returned, so a failing read ends in an
            // exception rather than a partly filled result.
            accExcessOfLossDto.setFzAccDto(fzAccDto);
            accExcessOfLossDto.setFzItemList(fzItemDtoList);
            accExcessOfLossDto.setFzPlanMainDtoList(fzPlanMainDtoList);
            accExcessOfLossDto.setFzPlanDetailDtoList(fzPlanDetailDtoList);
            accExcessOfLossDto.setFhXReinsRateList(fhXReinsRateDtoList);
            accExcessOfLossDto.setFhXRiskRateList(fhXRiskRateDtoList);
            
            dbManager.commitTransaction();
        }catch (Exception e) {            
            // Rollback runs before the rethrow, so no partial work stays open. The finally block
            // then closes the connection on both the success and the failure path.
            dbManager.rollbackTransaction();
            throw e;
        } finally {
            dbManager.close();
        }
		return accExcessOfLossDto;	
	}
	/**
	 * Find the dto according to the primary key  all account
	 * @param accNo 
	 * @return dto 
	 * @throws Exception 
	 */
	
	public synchronized AccExcessOfLossDto findAllByPrimaryKey(String accNo) throws Exception{
        // Reads an account that insertAll or updateAll split into several. The memo of the account
        // holds the comma chain of sibling numbers. The siblings are loaded and normalised for
        // display, the risk rates filed under the chain text are summed into the returned account,
        // and the items and plans are still read under the single accNo passed in.
        AccExcessOfLossDto accExcessOfLossDto = new AccExcessOfLossDto();
        DBManager dbManager = new DBManager();
        BLFzAccActionBase blFzAcctionBase = new BLFzAccActionBase();
        BLFzItemAction blFzItemAction = new BLFzItemAction();
        BLFzPlanMainAction blFzPlanMainAction = new BLFzPlanMainAction();
        BLFzPlanDetailAction blFzPlanDetailAction = new BLFzPlanDetailAction();
        BLFhXRiskRateAction blFhXRiskRateAction = new BLFhXRiskRateAction();
        BLFhXReinsRateAction blFhXReinsRateAction = new BLFhXReinsRateAction();

        FzAccDto fzAccDto = null;
        Collection fzItemDtoList = null;
        Collection fzPlanMainDtoList = null;
        Collection fzPlanDetailDtoList = null;
        Collection fhXRiskRateDtoList = null;
        Collection fhXReinsRateDtoList = null;
        ArrayList fzaccDtoList = null;
        
        
        try{
            //open the connection and begin the transaction
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            
            fzAccDto = blFzAcctionBase.findByPrimaryKey(dbManager,accNo);
            
            // The memo must be present, since split is called on it directly. insertAll writes it
            // as a leading comma followed by each new number, so ',A,B' splits to {'', 'A', 'B'}.
            String Memo = (fzAccDto).getMemo();
            // insertAll filed the risk rates under the whole chain string, so this equality on the
            // memo text, for example accNo = ',A,B', finds them.
            String conditions = " accNo ='"+escapeSql(Memo)+"'";
            String[] strAccNo = Memo.split(",");
            double balance = 0;
            double balance1 = 0;
            
            fhXRiskRateDtoList = blFhXRiskRateAction.findByConditions(dbManager,conditions);
            
            String strConditions = " accNo in (";
    	    String AccNotemp = "";
    	    // The loop starts at index 1 to skip the empty element before the leading comma. For
    	    // ',A,B' it builds accNo in ('A','B', and the display text 'A<br>B<br>'.
    	    for (int i = 1;i<strAccNo.length;i++)
    	    {
    	    	strConditions = strConditions + "'" + escapeSql(strAccNo[i]) + "',";
    	    	AccNotemp = AccNotemp + strAccNo[i] + "<br>";
    	    }
    	    // The trim drops the last character. That character is the trailing comma only when
    	    // the loop ran at least once, so the memo must name at least one sibling.
    	    strConditions = strConditions.substring(0,strConditions.length()-1) + ") order by sepeflag ";
              
            // The cast relies on findByConditions returning an ArrayList, because the loop below
            // uses indexed get.
            fzaccDtoList = (ArrayList) blFzAcctionBase.findByConditions(dbManager,strConditions);
            
            double sumPayAmount = 0;
            for(int k = 0;k<fzaccDtoList.size();k++)
            {
            	FzAccDto fzAccDto2 = (FzAccDto) fzaccDtoList.get(k);
            	// Keeps only the second character of the sibling's flag. insertAll appends the
            	// payment serial to the original flag, so a sibling stored as '1' followed by
            	// serial 2 reads '12' and becomes '2'. The flag needs at least two characters.
            	fzAccDto2.setSepeFlag(fzAccDto2.getSepeFlag().substring(1,2));
            	// Balances are shown without sign. sumPayAmount adds the absolute Balance1 of each
            	// sibling, so siblings holding -100 and 50 give 150.
            	fzAccDto2.setBalance(Math.abs(fzAccDto2.getBalance()));
            	fzAccDto2.setBalance1(Math.abs(fzAccDto2.getBalance1()));
            	sumPayAmount +=fzAccDto2.getBalance1();
            }
            // The risk rates found above replace the balances of the loaded account: Balance1
            // becomes the sum of shareValue and Balance the sum of shareValue3.
            for(int i = 0;i<fhXRiskRateDtoList.size();i++)
            {
            	FhXRiskRateDto fhXRiskRateDto = (FhXRiskRateDto) ((ArrayList) fhXRiskRateDtoList).get(i);
            	balance1 += fhXRiskRateDto.getShareValue();
            	balance += fhXRiskRateDto.getShareValue3();
            }
            // The returned account now carries the display list in AccNo instead of its key, so it
            // should not be written back as the same row.
            fzAccDto.setAccNo(AccNotemp);
            fzAccDto.setBalance(balance);
            fzAccDto.setBalance1(balance1);
            
            
            // Items and plans are read under the accNo passed in, not under the siblings, while
            // fzAccDtoList holds the siblings themselves.
            fzItemDtoList = blFzItemAction.fzXGetFzItemList(dbManager,accNo);
            fzPlanMainDtoList = blFzPlanMainAction.getFzPlanMainList(dbManager,accNo);
            fzPlanDetailDtoList = blFzPlanDetailAction.fzXGetPlanDetailList(dbManager,accNo);
            
            accExcessOfLossDto.setFzAccDto(fzAccDto);
            accExcessOfLossDto.setFzAccDtoList(fzaccDtoList);
            accExcessOfLossDto.setFzItemList(fzItemDtoList);
            accExcessOfLossDto.setFzPlanMainDtoList(fzPlanMainDtoList);
            accExcessOfLossDto.setFzPlanDetailDtoList(fzPlanDetailDtoList);
            accExcessOfLossDto.setFhXRiskRateList(fhXRiskRateDtoList);
            accExcessOfLossDto.setSumPayAmount(sumPayAmount);
                        
            DecimalFormat dcmFmt = new DecimalFormat("#.00");//格式化string,保留两位小数
            dbManager.commitTransaction();
        }catch (Exception e) {            
            dbManager.rollbackTransaction();
            throw e;
        } finally {
            dbManager.close();
        }
		return accExcessOfLossDto;	
	}
	
	/**
     * Save the data into the db
     * @param accExcessOfLossDto 
     * @param comCode 
     * @return the new account number
     * @throws Exception 
     */

	public synchronized String insert(AccExcessOfLossDto accExcessOfLossDto,String comCode) throws Exception {

	       // Inserts one account with all its child rows under a freshly drawn number and returns
	       // that number. Drawing the number, stamping it, adjusting dates and the treaty's
	       // reinsurance rates, and the inserts all share one transaction, so a failure at any
	       // step leaves no rows behind.
	       DBManager dbManager = new DBManager();
	       BLFzAccActionBase blFzAcctionBase = new BLFzAccActionBase();
	       BLFzItemAction blFzItemAction = new BLFzItemAction();
	       BLFzPlanMainAction blFzPlanMainAction = new BLFzPlanMainAction();
	       BLFzPlanDetailAction blFzPlanDetailAction = new BLFzPlanDetailAction();
	       BLFhXRiskRateAction bLFhXRiskRateAction = new BLFhXRiskRateAction();
	       BLFhXReinsRateAction blFhXReinsRateAction = new BLFhXReinsRateAction();   
	       BLBillAction blBillAction = new BLBillAction();
	       
	       try {

	           //open the connection and begin the transaction
	    	   dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
	    	   dbManager.beginTransaction();
	    	   //获取账单号
	    	   String fzaccNo = "" ;
	    	   // An optType of '1' draws the number with the 'N' argument, and any other value
	    	   // draws it with 'M'. The else branch also dereferences the account, so a null
	    	   // account throws there. UwYear must parse as an int, or NumberFormatException rolls
	    	   // everything back.
	    	   if(null != accExcessOfLossDto.getFzAccDto() && "1".equals(accExcessOfLossDto.getFzAccDto().getOptType())){
	    		   fzaccNo = blBillAction.getNo(dbManager,"X",comCode,Integer.parseInt(accExcessOfLossDto.getFzAccDto().getUwYear()),"N","R","00",accExcessOfLossDto.getIsessionID());
	    	   }else{
	    		   fzaccNo = blBillAction.getNo(dbManager,"X",comCode,Integer.parseInt(accExcessOfLossDto.getFzAccDto().getUwYear()),"M","R","00",accExcessOfLossDto.getIsessionID());
	    	   }
	    	   
	    	   // Stamping must happen before any insert so that the account, its items, plan
	    	   // mains, plan details and risk rates all carry the same key.
	    	   setAccExcessOfLossDtoDto(accExcessOfLossDto,fzaccNo) ;
	    	   FzAccDto fzAccDto = accExcessOfLossDto.getFzAccDto();
			   ArrayList FhxPayDetailDtoList = (ArrayList) accExcessOfLossDto.getFhxPayDetailDtoList();
	    	   ArrayList FzPlanMainDtoList = (ArrayList) accExcessOfLossDto.getFzPlanMainDtoList();

 	    	   // Only the first payment detail is used. Its pay time becomes both the account date
 	    	   // and the settle date of the first plan main, so the plan-main list must not be
 	    	   // empty when payment details exist.
 	    	   if (FhxPayDetailDtoList != null && FhxPayDetailDtoList.size()>0){
	    		   FzPlanMainDto fzPlanMainDto = (FzPlanMainDto) FzPlanMainDtoList.get(0);
	    		   FhXPayDetailDto fhXPayDetailDto = (FhXPayDetailDto) FhxPayDetailDtoList.get(0);
	    		   fzAccDto.setAccDate(fhXPayDetailDto.getPayTime());
	    		   fzPlanMainDto.setSettleDate(fhXPayDetailDto.getPayTime());
	    	   }
	    	   // Tests the ninth character of the flag, so the flag must be at least nine
	    	   // characters long, or StringIndexOutOfBoundsException rolls back.
	    	   if ("1".equals((fzAccDto.getFlag()).substring(8,9)))
	    	   {
	    		   // Removes every reinsurance rate of the treaty, with its quotes doubled, so the
	    		   // list inserted further down replaces them rather than adding to them.
	    		   blFhXReinsRateAction.deleteByConditions(dbManager,"TreatyNo='"+escapeSql(fzAccDto.getTreatyNo())+"'" );
	    	   }
	    	   
	    	   // The account row goes in first and its children follow, all on the same
	    	   // connection.
	    	   blFzAcctionBase.insert(dbManager,accExcessOfLossDto.getFzAccDto());
	    	   blFzItemAction.fzXInsertList(dbManager,accExcessOfLossDto.getFzItemList());
	    	   
	    	   blFzPlanMainAction.fzXInsertList(dbManager,accExcessOfLossDto.getFzPlanMainDtoList());
	    	   blFzPlanDetailAction.fzXInsertList(dbManager,accExcessOfLossDto.getFzPlanDetailDtoList());
	    	   bLFhXRiskRateAction.fzXInsertList(dbManager,accExcessOfLossDto.getFhXRiskRateList());
	    	   blFhXReinsRateAction.fzXInsertList(dbManager,accExcessOfLossDto.getFhXReinsRateList());
	    	   
	    	   dbManager.commitTransaction();
	    	   // The return runs after the commit. The finally block still closes the connection
	    	   // before the caller receives the number.
	    	   return fzaccNo ;
	       } catch (Exception e) {            
	            dbManager.rollbackTransaction();
	            throw e;
	       } finally {
	            dbManager.close();
	       }
	   }
	
	/**
     * Build the plan details from the items
     * @param reinsNo 
     * @param fzItemDtoList 
     * @return the plan detail dtos
     * @throws Exception 
     */
	public Collection iAddPlanDetailInfo(int reinsNo,Collection fzItemDtoList) throws Exception{
		
		// Builds one plan detail per item, copying the item's keys, currency and value, with
		// serial number 1, currNo 1 and the given reinsNo. No database is touched, and an empty
		// item list gives an empty result.
		Collection fzPlanDetailDtoList = new ArrayList();
		Iterator itFzItemDtoList = fzItemDtoList.iterator();
		while(itFzItemDtoList.hasNext()){
			FzItemDto fzItemDto = (FzItemDto)itFzItemDtoList.next();
			FzPlanDetailDto fzPlanDetailDto = new FzPlanDetailDto();
			fzPlanDetailDto.setAccNo(fzItemDto.getAccNo());
			fzPlanDetailDto.setSerialNo(1);
			fzPlanDetailDto.setReinsNo(reinsNo);
			fzPlanDetailDto.setItemNo(fzItemDto.getItemNo());
			fzPlanDetailDto.setItemCode(fzItemDto.getItemCode());
			fzPlanDetailDto.setItemName(fzItemDto.getItemName());
			fzPlanDetailDto.setCurrency(fzItemDto.getCurrency());
			fzPlanDetailDto.setRiskCode(fzItemDto.getRiskCode());
			fzPlanDetailDto.setItemValue(fzItemDto.getItemValue());
			fzPlanDetailDto.setItemFlag(fzItemDto.getItemFlag());
			fzPlanDetailDto.setBusinessType1(fzItemDto.getBusinessType1());
			fzPlanDetailDto.setCurrNo(1);
			fzPlanDetailDtoList.add(fzPlanDetailDto);		
		}
		
		return fzPlanDetailDtoList;
	}
	/**
     * Build the fzPlanMainDto from the account
     * @param fzAccDto
     * @return fzPlanMainDto
     * @throws Exception 
     */
	public FzPlanMainDto  iAddPlanInfo( FzAccDto fzAccDto) throws Exception{
		// Builds a single unpaid plan main from the account: one payment, serial 1, paid value 0,
		// settle status '0' and currNo 1, with the settle date taken from the account date.
		FzPlanMainDto fzPlanMainDto = new FzPlanMainDto();
		fzPlanMainDto.setAccNo(fzAccDto.getAccNo());
		fzPlanMainDto.setPayTimes(1);
		fzPlanMainDto.setSerialNo(1);
		fzPlanMainDto.setCurrency(fzAccDto.getCurrency());
		fzPlanMainDto.setBalance(fzAccDto.getBalance());
		fzPlanMainDto.setPaidValue(0);
		fzPlanMainDto.setSettleDate(fzAccDto.getAccDate());
		fzPlanMainDto.setSettleType(fzAccDto.getSettleType());
		fzPlanMainDto.setSettleStatus("0");
		fzPlanMainDto.setCurrNo(1);
		fzPlanMainDto.setFlag(fzAccDto.getFlag());
		
		// The reinsurer is fixed as number 1, and the account's reinsurer code and name fill both
		// the reinsurer and the F-prefixed fields.
		fzPlanMainDto.setReinsNo(1);
		fzPlanMainDto.setReinsCode(fzAccDto.getReinsCode());
		fzPlanMainDto.setReinsName(fzAccDto.getReinsName());
		fzPlanMainDto.setFReinsCode(fzAccDto.getReinsCode());
		fzPlanMainDto.setFReinsName(fzAccDto.getReinsName());
		fzPlanMainDto.setShareRate(fzAccDto.getShareRate());
		fzPlanMainDto.setFacSerialNo("1");
		
		return fzPlanMainDto;
		
	}

	/**
     * getFzItemDtoListByRiskRate
     * @param accType
     * @param fhXRiskRateDtoList
     * @return the item dtos, one per risk code, layer, business type and account
     */
	public Collection  getFzItemDtoListByRiskRate(String accType,Collection fhXRiskRateDtoList){
	    // Folds risk rates into items keyed by risk code, layer number (as the item number),
	    // businessType1 and accNo. A rate whose key already exists adds to that item, and any
	    // other rate creates a new one. Two rates with the same key and shareValue 100 and 50 give
	    // one item with itemValue1 150.
	    Iterator itFhXRiskRateDtoList = fhXRiskRateDtoList.iterator();
	    Collection fzItemDtoList = new ArrayList();
		FzItemDto myFzItemDto = null;
		boolean flag = false;
		while(itFhXRiskRateDtoList.hasNext()){
			FhXRiskRateDto fhXRiskRateDto = (FhXRiskRateDto)itFhXRiskRateDtoList.next();
		    // The flag is reset for each rate, and the inner scan goes over every item built so
		    // far.
		    flag = false;	
		    Iterator itFzItemDtoList = fzItemDtoList.iterator();
			while(itFzItemDtoList.hasNext())
			{
				FzItemDto fzItemDto = (FzItemDto) itFzItemDtoList.next();
				// The integer item number is compared as decimal text, so item 3 matches layer
				// '3'. Because a new item is added only when no key matches, each key appears at
				// most once in the list.
				if( fzItemDto.getRiskCode().equals(fhXRiskRateDto.getRiskCode())
					&& (fzItemDto.getItemNo()+"").equals(fhXRiskRateDto.getLayerNo()) && fzItemDto.getBusinessType1().equals(fhXRiskRateDto.getBusinessType1()) && fzItemDto.getAccNo().equals(fhXRiskRateDto.getAccNo()))
				{
					flag = true;
					// shareValue goes into itemValue1 and shareValue3 into itemValue, the same
					// pairing used when a new item is created below.
					fzItemDto.setItemValue1(fzItemDto.getItemValue1() + fhXRiskRateDto.getShareValue());
					fzItemDto.setItemValue(fzItemDto.getItemValue() + fhXRiskRateDto.getShareValue3());
				}
			}	
			if (!flag)
			{
				myFzItemDto = new FzItemDto();
				myFzItemDto.setAccNo(fhXRiskRateDto.getAccNo());	
				// The layer number must parse as an int, or NumberFormatException reaches the
				// caller.
				myFzItemDto.setItemNo(Integer.parseInt(fhXRiskRateDto.getLayerNo()));
				// Account types '1' and '2' give the premium item, code '01' with flag 'C', and
				// type '3' gives the paid-loss item, code '11' with flag 'D'. Any other type
				// leaves code, name and flag unset.
				if("1".equals(accType))
				{
					myFzItemDto.setItemCode("01" );
					myFzItemDto.setItemName("R/I Premium");
					myFzItemDto.setItemFlag("C");
				}
				else if("2".equals(accType))
				{
					myFzItemDto.setItemCode("01" );
					myFzItemDto.setItemName("R/I Premium");
					myFzItemDto.setItemFlag("C");
				}
				else if("3".equals(accType))
				{
					myFzItemDto.setItemCode("11" );
					myFzItemDto.setItemName("Paid Loss");
					myFzItemDto.setItemFlag("D");				
				}
				// Both currency fields take the rate's currency, and the item rate starts at 0.
				myFzItemDto.setItemRate(0);
				myFzItemDto.setCurrency1(fhXRiskRateDto.getCurrency());
				myFzItemDto.setItemValue1(fhXRiskRateDto.getShareValue());
				myFzItemDto.setCurrency(fhXRiskRateDto.getCurrency());
				myFzItemDto.setItemValue(fhXRiskRateDto.getShareValue3());
				myFzItemDto.setRiskCode(fhXRiskRateDto.getRiskCode());
				myFzItemDto.setBusinessType1(fhXRiskRateDto.getBusinessType1());
				
				fzItemDtoList.add(myFzItemDto);
			}	
			
		}	
		
		return fzItemDtoList;
	} 
	/******************************************************************************************************************
	 * 自动结算：
	 * @param accExcessOfLossDtoList 
	 * @param comCode 
	 * @return the new account numbers, each preceded by a comma
	 * @throws Exception 
	 */
	public synchronized String insertAuto(ArrayList accExcessOfLossDtoList,String comCode) throws Exception {

	       // Saves a list of prepared accounts in one transaction and returns their new numbers
	       // joined with leading commas. Each account gets its own number, is linked to its
	       // yourAccno and to the unsettled share rows of its treaty and reinsurer, and then has
	       // its rows inserted.
	       DBManager dbManager = new DBManager();
	       BLFzAccAction blFzAcction = new BLFzAccAction();
	       BLFzItemAction blFzItemAction = new BLFzItemAction();
	       BLFzPlanMainAction blFzPlanMainAction = new BLFzPlanMainAction();
	       BLFzPlanDetailAction blFzPlanDetailAction = new BLFzPlanDetailAction();
	       BLFhXRiskRateAction bLFhXRiskRateAction = new BLFhXRiskRateAction();
	       BLFhXReinsRateAction blFhXReinsRateAction = new BLFhXReinsRateAction();   
	       BLBillAction blBillAction = new BLBillAction();
	       
	       try {
	           //open the connection and begin the transaction
	    	   dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
	    	   dbManager.beginTransaction();
	    	   String fzaccNo = "" ;
	    	   String fzaccNoTemp = "" ;
	    	   // If any DTO in the list fails, the whole batch is rolled back, including the
	    	   // numbers and share links already written for earlier DTOs.
	    	   for(int i=0;i<accExcessOfLossDtoList.size();i++) {
	    		   AccExcessOfLossDto accExcessOfLossDto = (AccExcessOfLossDto)accExcessOfLossDtoList.get(i);
	    		   //获取账单号
	    		   if(null != accExcessOfLossDto.getFzAccDto() && "1".equals(accExcessOfLossDto.getFzAccDto().getOptType())){
	    			   // As in insert, optType '1' selects 'N' and anything else selects 'M', and
	    			   // uwYear must parse as an int.
	    			   fzaccNoTemp = blBillAction.getNo(dbManager,"X",comCode,Integer.parseInt(accExcessOfLossDto.getFzAccDto().getUwYear()),"N","R","00",accExcessOfLossDto.getIsessionID());
		    	   }else{
		    		   fzaccNoTemp = blBillAction.getNo(dbManager,"X",comCode,Integer.parseInt(accExcessOfLossDto.getFzAccDto().getUwYear()),"M","R","00",accExcessOfLossDto.getIsessionID());
		    	   }
		    	   // Builds the result text. Numbers A then B give ',A,B', and an empty input list
		    	   // returns the empty string.
		    	   fzaccNo = fzaccNo + "," + fzaccNoTemp ;
		    	   // Stamps the new number onto this DTO's account and child lists before any of
		    	   // them is inserted.
		    	   setAccExcessOfLossDtoDto(accExcessOfLossDto,fzaccNoTemp) ;
		    	   //将accno赋予临分合同。
		    	   blFzAcction.setCPYourAccno(accExcessOfLossDto.getYourAccno(),fzaccNoTemp,dbManager);
		    	   
		    	   // The account row is inserted before the share update and the child rows.
		    	   blFzAcction.insert(dbManager,accExcessOfLossDto.getFzAccDto());
		    	   
		    	   // The update takes the unsettled share rows (flag starting with '0') of the account's own
		    	   // treaty and reinsurer, not those of the reinsurer's other treaties. When two accounts in
		    	   // one call share a treaty and reinsurer, the later update takes the same rows.
		    	   String statementStr = " update fhxcomshare o " 
		    							+ " set o.accno=? where " 
		    							+ " o.treatyno=? and o.reinscode=?"
		    							+ " and substr(flag , 1 ,1 ) = '0'";
		    	   // Binds the new number first, then the treaty number, then the reinsurer code,
		    	   // matching the three placeholders in statementStr.
		    	   dbManager.prepareStatement(statementStr);
		    	   dbManager.setString(1, fzaccNoTemp);
		    	   dbManager.setString(2, accExcessOfLossDto.getFzAccDto().getTreatyNo());
		    	   dbManager.setString(3, accExcessOfLossDto.getFzAccDto().getReinsCode());
		    	   dbManager.executePreparedUpdate();
		    	   
		    	   // Items, plan mains, plan details and risk rates follow under the number
		    	   // stamped above.
		    	   blFzItemAction.fzXInsertList(dbManager,accExcessOfLossDto.getFzItemList());
		    	   
		    	   blFzPlanMainAction.fzXInsertList(dbManager,accExcessOfLossDto.getFzPlanMainDtoList());
		    	   
		    	   blFzPlanDetailAction.fzXInsertList(dbManager,accExcessOfLossDto.getFzPlanDetailDtoList());
		    	   
		    	   bLFhXRiskRateAction.fzXInsertList(dbManager,accExcessOfLossDto.getFhXRiskRateList());
		    	   
	    	   }
	    	   
	    	   dbManager.commitTransaction();
	    	   return fzaccNo ;
	       } catch (Exception e) {            
	            dbManager.rollbackTransaction();
	            throw e;
	       } finally {
	            dbManager.close();
	       }
	   }
	
	/**************************************************************************************************************
	 * 自动结算下的全是insert
	 * @param accExcessOfLossDto 
	 * @param comCode 
	 * @return the new account numbers, each followed by a line break
	 * @throws Exception 
	 */
	public synchronized String insertAll(AccExcessOfLossDto accExcessOfLossDto,String comCode) throws Exception{

	       // Splits one account into one account per payment detail and saves them all in one
	       // transaction. Each split receives its own number, a dated and signed balance, and a
	       // prorated share of the original items. Every split's memo and every risk rate then
	       // carry the comma chain of all new numbers. The method returns the numbers joined by
	       // '<br>'.
	       DBManager dbManager = new DBManager();
	       BLFzAccActionBase blFzAcctionBase = new BLFzAccActionBase();
	       BLFzAccAction blFzAccAction = new BLFzAccAction();
	       BLFzItemAction blFzItemAction = new BLFzItemAction();
	       BLFzPlanMainAction blFzPlanMainAction = new BLFzPlanMainAction();
	       BLFzPlanDetailAction blFzPlanDetailAction = new BLFzPlanDetailAction();
	       BLFhXRiskRateAction bLFhXRiskRateAction = new BLFhXRiskRateAction();
	       BLFhXReinsRateAction blFhXReinsRateAction = new BLFhXReinsRateAction();   
	       BLBillAction blBillAction = new BLBillAction();
	       // The payment-detail list must not be null, and its size sets how many accounts are
	       // made. With no payment details, the final trim of strFzaccNoTemp fails on an empty
	       // string and everything is rolled back.
	       ArrayList FhxPayDetailDtoList = (ArrayList) accExcessOfLossDto.getFhxPayDetailDtoList();
		   ArrayList FhXRiskRateDtoList = (ArrayList)accExcessOfLossDto.getFhXRiskRateList();
		   
    	   Collection fzAccDtoList = new ArrayList();
		   Collection fzItemDtoList = new ArrayList();
		   Collection fzPlanMainDtoList = new ArrayList();
		   Collection fzPlanDetailDtoList = new ArrayList();
		   ArrayList FhXRiskRateDtoListtmp = new ArrayList();
		  
		   AccExcessOfLossDto accExcessOfLossAllDto= new AccExcessOfLossDto();
		 
		   FzAccDto fzAccDto= accExcessOfLossDto.getFzAccDto();
		   
		   // The original balances are taken as magnitudes, so the sign of each prorated item
		   // follows the item and the payment amount, not the stored balance.
		   double Balance1 = Math.abs(fzAccDto.getBalance1());
		   double Balance = Math.abs(fzAccDto.getBalance());
		   
		   ArrayList accExcessOfLossDtoList = new ArrayList();
	       try {
	           
	           //open the connection and begin the transaction
	    	   dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
	    	   dbManager.beginTransaction();
	    	   
 	    	   String fzaccNo = "" ;
	    	   String fzaccNoTemp = "" ;
	    	   String strFzaccNo = "" ;
	    	   String strFzaccNoTemp = "" ;
	    	   String strFzaccNo1 = "" ;
  
	    	   for(int i=0;i<FhxPayDetailDtoList.size();i++) {
	    		   // Each payment works on a fresh copy, so the prorating below never changes the
	    		   // original DTO. Every payment therefore scales the original item values, not
	    		   // values already scaled for an earlier payment.
	    		   AccExcessOfLossDto AccExcessOfLossDtoTemp = copyAccExcessOfLossDtoDto(accExcessOfLossDto);
				    
	    		   ArrayList FzItemDtoList = (ArrayList) AccExcessOfLossDtoTemp.getFzItemList();
				   ArrayList FzPlanMainDtoList = (ArrayList) AccExcessOfLossDtoTemp.getFzPlanMainDtoList();
				   ArrayList FzPlanDetailDtoList = (ArrayList) AccExcessOfLossDtoTemp.getFzPlanDetailDtoList();
		    	   FzAccDto fzAccDto1 = AccExcessOfLossDtoTemp.getFzAccDto();
		    	   
		    	   double exchRate1 = fzAccDto1.getExchRate1();
		    	   
		    	   // Only the first plan main of each copy is dated, balanced, numbered and later
		    	   // collected for insert.
		    	   FzPlanMainDto fzPlanMainDto = (FzPlanMainDto) FzPlanMainDtoList.get(0);
		    	   FhXPayDetailDto fhXPayDetailDto = (FhXPayDetailDto) FhxPayDetailDtoList.get(i);
		    	   
		    	   // Appends the payment serial to the flag. An original flag '1' with serial 2
		    	   // gives '12', which settleAcc, deleteAcc and findAllByPrimaryKey read back.
		    	   fzAccDto1.setSepeFlag(fzAccDto1.getSepeFlag() + fhXPayDetailDto.getSerialNo() );
		    	   fzAccDto1.setAccDate(fhXPayDetailDto.getPayTime());
		    	   fzPlanMainDto.setSettleDate(fhXPayDetailDto.getPayTime());
		    	   
		    	   // Sign rule: optType '1' with period 'C' is positive and with any other period
		    	   // negative, while any other optType is negative for 'C' and positive otherwise.
		    	   // A payment of 500 under optType '1' with a period other than 'C' gives
		    	   // balances of -500.
		    	   if("1".equals(fzAccDto1.getOptType()))
		    	   {
		    		   if("C".equals(fzAccDto1.getAccPeriod()))
		    		   {
		    			   fzAccDto1.setBalance1(fhXPayDetailDto.getPayAmount());
		    			   fzAccDto1.setBalance(fhXPayDetailDto.getPayAmount3());
		    		       fzPlanMainDto.setBalance(fhXPayDetailDto.getPayAmount());
		    		   }
		    		   else
		    		   {
		    			   fzAccDto1.setBalance1(-fhXPayDetailDto.getPayAmount());
		    			   fzAccDto1.setBalance(-fhXPayDetailDto.getPayAmount3());
		    		       fzPlanMainDto.setBalance(-fhXPayDetailDto.getPayAmount());
		    		   }
		    	   }
		    	   else
		    	   {
		    		   if("C".equals(fzAccDto1.getAccPeriod()))
		    		   {
		    			   fzAccDto1.setBalance1(-fhXPayDetailDto.getPayAmount());
		    			   fzAccDto1.setBalance(-fhXPayDetailDto.getPayAmount3());
		    		       fzPlanMainDto.setBalance(-fhXPayDetailDto.getPayAmount());
		    		   }
		    		   else
		    		   {
		    			   fzAccDto1.setBalance1(fhXPayDetailDto.getPayAmount());
		    			   fzAccDto1.setBalance(fhXPayDetailDto.getPayAmount3());
		    		       fzPlanMainDto.setBalance(fhXPayDetailDto.getPayAmount());
		    		   }	    		   
		    	   }
		    	   
		    	   fzPlanMainDto.setPayTimes(1);
	    		   //获取账单号
	    		   if(null != accExcessOfLossDto.getFzAccDto() && "1".equals(accExcessOfLossDto.getFzAccDto().getOptType())){
	    			   // The number is drawn with the original DTO's optType and uwYear, which the
	    			   // copy shares, so every split gets the same kind of number.
	    			   fzaccNo = blBillAction.getNo(dbManager,"X",comCode,Integer.parseInt(accExcessOfLossDto.getFzAccDto().getUwYear()),"N","R","00",accExcessOfLossDto.getIsessionID());
		    	   }else{
		    		   fzaccNo = blBillAction.getNo(dbManager,"X",comCode,Integer.parseInt(accExcessOfLossDto.getFzAccDto().getUwYear()),"M","R","00",accExcessOfLossDto.getIsessionID());
		    	   }
		    	   // Four running texts grow here: ',A,B' for the chain, 'A<br>B<br>' for the
		    	   // result, "'A','B'," for a quoted SQL list, and the last number alone.
		    	   fzaccNoTemp = fzaccNoTemp + "," + fzaccNo ;
		    	   strFzaccNo = strFzaccNo + fzaccNo + "<br>" ;
		    	   strFzaccNoTemp = strFzaccNoTemp + "'" + fzaccNo + "'," ;
		    	   strFzaccNo1 = fzaccNo ;
		    	   
		    	   
		    	   // The Total variables start at the full payment and lose each prorated value,
		    	   // so whatever is left goes to the last item.
		    	   double PayAmountTotal = fhXPayDetailDto.getPayAmount();
		    	   double PayAmount = fhXPayDetailDto.getPayAmount();
		    	   double PayAmountTotal3 = fhXPayDetailDto.getPayAmount3();
		    	   double PayAmount3 = fhXPayDetailDto.getPayAmount3();
		    	   
		    	   // Items and plan details are paired by position, so each copy needs at least as
		    	   // many plan details as items. The outer collections gather the rows of every
		    	   // split.
		    	   for(int j=0;j<FzItemDtoList.size();j++)
				   {
		    		   
					   // The last item takes the remainder, so the items of one split add up to
					   // the payment exactly whatever the rounding of the divisions.
					   if(j==FzItemDtoList.size()-1) //最后一条明细可做余数处理
					   {
					      
						  FzItemDto fzItemDto = (FzItemDto) FzItemDtoList.get(j);
						  fzItemDto.setItemValue1(PayAmountTotal);
						  fzItemDto.setItemValue(PayAmountTotal3);
						  fzItemDto.setAccNo(fzaccNo);
						  fzItemDtoList.add(fzItemDto);
						  
						  FzPlanDetailDto fzPlanDetailDto = (FzPlanDetailDto) FzPlanDetailDtoList.get(j);
						  fzPlanDetailDto.setItemValue(PayAmountTotal);
						  fzPlanDetailDto.setAccNo(fzaccNo);
						  fzPlanDetailDtoList.add(fzPlanDetailDto);
					   }
					   else
					   {
						  FzItemDto fzItemDto = (FzItemDto) FzItemDtoList.get(j);
						  
						  double ItemValue1 = fzItemDto.getItemValue1();
						  double ItemValue = fzItemDto.getItemValue();
						  
						  // Each item other than the last is scaled by payment divided by original
						  // magnitude. With an original 1000, items 500, 300 and 200, and a
						  // payment of 250, the items become 125 and 75, and the last item gets
						  // the remaining 50.
						  ItemValue1 = ItemValue1*PayAmount/Balance1;
						  fzItemDto.setItemValue1(ItemValue1);
						  ItemValue = ItemValue*PayAmount3/Balance;
						  fzItemDto.setItemValue(ItemValue);
						  
						  fzItemDto.setAccNo(fzaccNo);
						  fzItemDtoList.add(fzItemDto);
						  
						  // Subtracts what this item took from both currencies, so the last item
						  // receives 250 - 125 - 75 = 50 in the example above.
						  PayAmountTotal = PayAmountTotal - ItemValue1;
						  PayAmountTotal3 = PayAmountTotal3 - ItemValue;
						  
					      FzPlanDetailDto fzPlanDetailDto = (FzPlanDetailDto) FzPlanDetailDtoList.get(j);
					      fzPlanDetailDto.setAccNo(fzaccNo);
					      fzPlanDetailDto.setItemValue(ItemValue1);
					      fzPlanDetailDtoList.add(fzPlanDetailDto);					   
					   }				   
				   }
		    	   
		    	   // The account and its first plan main take the new number. The items and plan
		    	   // details already received it inside the loop.
		    	   fzAccDto1.setAccNo(fzaccNo);
		    	   fzPlanMainDto.setAccNo(fzaccNo);
		    	   fzAccDtoList.add(fzAccDto1);
				   fzPlanMainDtoList.add(fzPlanMainDto);
				   
				   accExcessOfLossDtoList.add(AccExcessOfLossDtoTemp);
				   
				   
				   
	    	   }
	    		   
			    ArrayList FzItemList11 = (ArrayList) accExcessOfLossDto.getFzItemList();
		    	
			    //将数据整理完毕进行插入
		    	accExcessOfLossAllDto.setFzAccDtoList(fzAccDtoList);
		    	accExcessOfLossAllDto.setFzItemList(fzItemDtoList);
		    	accExcessOfLossAllDto.setFzPlanMainDtoList(fzPlanMainDtoList);
		    	accExcessOfLossAllDto.setFzPlanDetailDtoList(fzPlanDetailDtoList);
		    	// Stamps the original risk rates with the chain, for example ',A,B', which is the
		    	// key findAllByPrimaryKey later finds by matching it against the memo.
		    	setAccExcessOfLossAllDtoDto(accExcessOfLossDto,fzaccNoTemp) ;
		    	// Writes the same chain into the memo of every new account, so that any one split
		    	// leads to all of its siblings.
		    	setAccExcessOfLossAllDtoDto1(accExcessOfLossAllDto,fzaccNoTemp) ;
		    	
		    	String treatyNo = fzAccDto.getTreatyNo();
		    	String reinsCode = fzAccDto.getReinsCode();
		    	
		    	// Quotes are doubled so each code stays a single literal in the condition text.
		    	String conditions = "treatyNo='"+escapeSql(treatyNo)+"' and reinsCode='"+escapeSql(reinsCode)+"'";
		    	
		    	// All collected accounts, items, plan mains and plan details are inserted only
		    	// after every number has been drawn and every value prorated.
		    	blFzAccAction.fzXInsertList(dbManager,accExcessOfLossAllDto.getFzAccDtoList());
		    	blFzItemAction.fzXInsertList(dbManager,accExcessOfLossAllDto.getFzItemList());
		    	blFzPlanMainAction.fzXInsertList(dbManager,accExcessOfLossAllDto.getFzPlanMainDtoList());
		    	blFzPlanDetailAction.fzXInsertList(dbManager,accExcessOfLossAllDto.getFzPlanDetailDtoList());
		    	
		    	// The risk rates of the original DTO are inserted once, under the chain key, not
		    	// once per split.
		    	bLFhXRiskRateAction.fzXInsertList(dbManager,accExcessOfLossDto.getFhXRiskRateList());
		    	
		    	// Every reinsurance rate for this treaty and reinsurer is removed before the DTO's
		    	// list goes in, so that list replaces them.
		    	blFhXReinsRateAction.deleteByConditions(dbManager, conditions);
		    	blFhXReinsRateAction.fzXInsertList(dbManager,accExcessOfLossDto.getFhXReinsRateList());
		    	
		    	// Drops the trailing comma: "'A','B'," becomes "'A','B'".
		    	strFzaccNoTemp = strFzaccNoTemp.substring(0, strFzaccNoTemp.length()-1);
		    	ArrayList FzItemList = (ArrayList) accExcessOfLossDto.getFzItemList();
		    	// Reads items using the chain and the quoted number list. This runs after the
		    	// inserts above, so it can see the rows just written in this transaction.
		    	ArrayList FzItemListChange = (ArrayList) blFzItemAction.getFloatCommInfo(dbManager,fzaccNoTemp,strFzaccNoTemp);

		    	// Each row returned is applied through changeAcc to the last new number, together
		    	// with that row's risk code, item number, business type and both values.
		    	for (int t = 0; t < FzItemListChange.size() ;t++ )
		    	{
		    		FzItemDto fzItemDtoChange = (FzItemDto) FzItemListChange.get(t);
		    		blFzItemAction.changeAcc(dbManager,strFzaccNo1,fzItemDtoChange.getRiskCode(),fzItemDtoChange.getItemNo(),fzItemDtoChange.getBusinessType1(),fzItemDtoChange.getItemValue1(),fzItemDtoChange.getItemValue());	
		    	}
		    	

	    	   dbManager.commitTransaction();
	    	   // The caller receives the '<br>' list, for example 'A<br>B<br>'.
	    	   return strFzaccNo ;
	       } catch (Exception e) {            
	            dbManager.rollbackTransaction();
	            throw e;
	       } finally {
	            dbManager.close();
	       }
	       
	    }
	
	/**
	 * Delete the account with all its records and insert it again under a new number
	 * @param accExcessOfLossDto 
	 * @param AccNo 
	 * @throws Exception 
	 */
	public synchronized void update(AccExcessOfLossDto accExcessOfLossDto,String AccNo)throws Exception{
        // Replaces an account: it deletes the account and its rows, and any comma-listed accounts,
        // then inserts the DTO again under a newly drawn number. Both the deletions and the insert
        // belong to one transaction, so a failed insert also restores the deleted rows.
        DBManager dbManager = new DBManager();
        BLFzAccAction blFzAcction = new BLFzAccAction();
	    BLFzItemAction blFzItemAction = new BLFzItemAction();
	    BLFzPlanMainAction blFzPlanMainAction = new BLFzPlanMainAction();
	    BLFzPlanDetailAction blFzPlanDetailAction = new BLFzPlanDetailAction();
	    BLFhXRiskRateAction blFhXRiskRateAction = new BLFhXRiskRateAction();	  
		BLBillAction blBillAction = new BLBillAction();	
	    try{
	        //open the connection and begin the transaction
	    	dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
	        dbManager.beginTransaction();
	        //删除account以及其下所有的记录
	        blFhXRiskRateAction.deleteList(dbManager,AccNo);
	    	blFzItemAction.deleteList(dbManager,AccNo);
	    	blFzPlanDetailAction.deleteList(dbManager,AccNo);
	    	blFzPlanMainAction.deleteList(dbManager,AccNo);
	    	blFzAcction.delete(dbManager,AccNo);
	    	
	    	// A comma in AccNo marks a chain, for example ',A,B'. Element 0 is skipped, so a chain
	    	// written with a leading comma deletes A and B.
	    	if(AccNo.indexOf(",") > -1)// several account numbers joined by commas
	    	{
	    		String[] strAccNo = AccNo.split(",");
	    		for(int s = 1;s<strAccNo.length;s++)
	    		{
	    			blFhXRiskRateAction.deleteList(dbManager,AccNo);
		    		blFzPlanDetailAction.deleteList(dbManager,strAccNo[s]);
		    		blFzPlanMainAction.deleteList(dbManager,strAccNo[s]);
		    		blFzItemAction.deleteList(dbManager,strAccNo[s]);
		    		blFzAcction.delete(dbManager,strAccNo[s]);
		    		// Each deleted listed number is handed back to BLBillAction.putNo under
		    		// 'fzacc'.
		    		blBillAction.putNo(dbManager, "fzacc", strAccNo[s]);
	    		}
	    	}
	    	
	    	//获取账单号
	    	FzAccDto fzAccDto = accExcessOfLossDto.getFzAccDto();
			// The number is drawn for the account's own make company, taken from the DTO rather
			// than from a parameter.
			String comCode = fzAccDto.getMakeComCode();
	    	String fzaccNo = "" ;
	    	if(null != accExcessOfLossDto.getFzAccDto() && "1".equals(accExcessOfLossDto.getFzAccDto().getOptType())){
	    		 fzaccNo = blBillAction.getNo(dbManager,"X",comCode,Integer.parseInt(accExcessOfLossDto.getFzAccDto().getUwYear()),"N","R","00",accExcessOfLossDto.getIsessionID());
	    	}else{
	    		 fzaccNo = blBillAction.getNo(dbManager,"X",comCode,Integer.parseInt(accExcessOfLossDto.getFzAccDto().getUwYear()),"M","R","00",accExcessOfLossDto.getIsessionID());
	    	}   
	    	// The new number replaces the old key on the account and on all its child lists before
	    	// any insert.
	    	setAccExcessOfLossDtoDto(accExcessOfLossDto,fzaccNo) ;
	    	
	    	ArrayList FhxPayDetailDtoList = (ArrayList) accExcessOfLossDto.getFhxPayDetailDtoList();
	    	ArrayList FzPlanMainDtoList = (ArrayList) accExcessOfLossDto.getFzPlanMainDtoList();
	    	
	    	// As in insert, the first payment detail dates both the account and the first plan
	    	// main.
	    	if (FhxPayDetailDtoList != null && FhxPayDetailDtoList.size()>0){
	    		FzPlanMainDto fzPlanMainDto = (FzPlanMainDto) FzPlanMainDtoList.get(0);
	    		FhXPayDetailDto fhXPayDetailDto = (FhXPayDetailDto) FhxPayDetailDtoList.get(0);
	    		fzAccDto.setAccDate(fhXPayDetailDto.getPayTime());
	    		fzPlanMainDto.setSettleDate(fhXPayDetailDto.getPayTime());
	    	}
	        
	    	//插入account以及其下所有的记录
	        blFzAcction.insert(dbManager,accExcessOfLossDto.getFzAccDto());
	        // The account row was inserted just above, and the risk rates, items, plan mains and
	        // plan details follow under the same new number.
	        blFhXRiskRateAction.fzXInsertList(dbManager,accExcessOfLossDto.getFhXRiskRateList());
	        blFzItemAction.fzXInsertList(dbManager,accExcessOfLossDto.getFzItemList());
	        blFzPlanMainAction.fzXInsertList(dbManager,accExcessOfLossDto.getFzPlanMainDtoList());
	        blFzPlanDetailAction.fzXInsertList(dbManager,accExcessOfLossDto.getFzPlanDetailDtoList());

	        dbManager.commitTransaction();
	        
	    } catch (Exception e) {            
            dbManager.rollbackTransaction();
            throw e;
	    } finally {
            dbManager.close();
	    }
        
	}
	/**
	 * Delete the listed accounts and insert one account per payment detail
	 * @param accExcessOfLossDto 
	 * @param AccNo 
	 * @return the new account numbers, each followed by a line break
	 * @throws Exception 
	 */
	public synchronized String updateAll(AccExcessOfLossDto accExcessOfLossDto,String AccNo)throws Exception{
		// Replaces a split account. It deletes every account named in the comma chain AccNo, then
		// splits the DTO again, one account per payment detail, in the same way as insertAll. It
		// returns the new numbers joined by '<br>'. Unlike insertAll, it does not call changeAcc,
		// and with no payment details it commits the deletions and returns the empty string.
		DBManager dbManager = new DBManager();
	       BLFzAccActionBase blFzAcctionBase = new BLFzAccActionBase();
	       BLFzAccAction blFzAccAction = new BLFzAccAction();
	       BLFzItemAction blFzItemAction = new BLFzItemAction();
	       BLFzPlanMainAction blFzPlanMainAction = new BLFzPlanMainAction();
	       BLFzPlanDetailAction blFzPlanDetailAction = new BLFzPlanDetailAction();
	       BLFhXRiskRateAction bLFhXRiskRateAction = new BLFhXRiskRateAction();
	       BLFhXReinsRateAction blFhXReinsRateAction = new BLFhXReinsRateAction();   
	       BLBillAction blBillAction = new BLBillAction();
	       ArrayList FhxPayDetailDtoList = (ArrayList) accExcessOfLossDto.getFhxPayDetailDtoList();
		   ArrayList FhXRiskRateDtoList = (ArrayList)accExcessOfLossDto.getFhXRiskRateList();
		   
    	   Collection fzAccDtoList = new ArrayList();
		   Collection fzItemDtoList = new ArrayList();
		   Collection fzPlanMainDtoList = new ArrayList();
		   Collection fzPlanDetailDtoList = new ArrayList();
		   ArrayList FhXRiskRateDtoListtmp = new ArrayList();
		  
		   AccExcessOfLossDto accExcessOfLossAllDto= new AccExcessOfLossDto();
		 
		   FzAccDto fzAccDto= accExcessOfLossDto.getFzAccDto();
		   
			String comCode = fzAccDto.getMakeComCode();
			// Element 0 is never used, so AccNo must start with a comma: ',A,B' deletes A and B,
			// while 'A,B' would delete only B.
			String[] strAccNo = AccNo.split(",");
		   
		   // Magnitudes of the original balances divide each prorated item, as in insertAll, so
		   // they must be non-zero whenever a copy has two or more items.
		   double Balance1 = Math.abs(fzAccDto.getBalance1());
		   double Balance = Math.abs(fzAccDto.getBalance());
		   
		   ArrayList accExcessOfLossDtoList = new ArrayList();
	       try {
	           
	           //open the connection and begin the transaction
	    	   dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
	    	   dbManager.beginTransaction();
	    	   String fzaccNo = "" ;
	    	   String fzaccNoTemp = "" ;
	    	   String strFzaccNo = "" ;

 	    	   // All old rows are deleted before any new number is drawn or any new row is
 	    	   // inserted, all within the one transaction.
 	    	   for(int s = 1;s<strAccNo.length;s++)
	    	   {	    		
	    		   bLFhXRiskRateAction.deleteList(dbManager,AccNo);
		    	   blFzPlanDetailAction.deleteList(dbManager,strAccNo[s]);
		    	   blFzPlanMainAction.deleteList(dbManager,strAccNo[s]);
		    	   blFzItemAction.deleteList(dbManager,strAccNo[s]);
		    	   blFzAccAction.delete(dbManager,strAccNo[s]);
		    	   // Each old number is handed back through putNo under 'fzacc'.
		    	   blBillAction.putNo(dbManager, "fzacc", strAccNo[s]);
	    	   }
 	    	   
	    	   
  
	    	   for(int i=0;i<FhxPayDetailDtoList.size();i++) {
	    		   // Each payment works on a fresh copy, so every split is prorated from the
	    		   // original item values.
	    		   AccExcessOfLossDto AccExcessOfLossDtoTemp = copyAccExcessOfLossDtoDto(accExcessOfLossDto);
				    
	    		   ArrayList FzItemDtoList = (ArrayList) AccExcessOfLossDtoTemp.getFzItemList();
				   ArrayList FzPlanMainDtoList = (ArrayList) AccExcessOfLossDtoTemp.getFzPlanMainDtoList();
				   ArrayList FzPlanDetailDtoList = (ArrayList) AccExcessOfLossDtoTemp.getFzPlanDetailDtoList();
		    	   FzAccDto fzAccDto1 = AccExcessOfLossDtoTemp.getFzAccDto();
		    	   
		    	   double exchRate1 = fzAccDto1.getExchRate1();
		    	   
		    	   FzPlanMainDto fzPlanMainDto = (FzPlanMainDto) FzPlanMainDtoList.get(0);
		    	   FhXPayDetailDto fhXPayDetailDto = (FhXPayDetailDto) FhxPayDetailDtoList.get(i);
		    	   
		    	   fzAccDto1.setSepeFlag(fzAccDto1.getSepeFlag() + fhXPayDetailDto.getSerialNo() );
		    	   fzAccDto1.setAccDate(fhXPayDetailDto.getPayTime());
		    	   fzPlanMainDto.setSettleDate(fhXPayDetailDto.getPayTime());
		    	   
		    	   // Same sign rule as insertAll: optType '1' with period 'C' is positive and with
		    	   // any other period negative, while any other optType reverses both.
		    	   if("1".equals(fzAccDto1.getOptType()))
		    	   {
		    		   if("C".equals(fzAccDto1.getAccPeriod()))
		    		   {
		    			   fzAccDto1.setBalance1(fhXPayDetailDto.getPayAmount());
		    			   fzAccDto1.setBalance(fhXPayDetailDto.getPayAmount3());
		    		       fzPlanMainDto.setBalance(fhXPayDetailDto.getPayAmount());
		    		   }
		    		   else
		    		   {
		    			   fzAccDto1.setBalance1(-fhXPayDetailDto.getPayAmount());
		    			   fzAccDto1.setBalance(-fhXPayDetailDto.getPayAmount3());
		    		       fzPlanMainDto.setBalance(-fhXPayDetailDto.getPayAmount());
		    		   }
		    	   }
		    	   else
		    	   {
		    		   if("C".equals(fzAccDto1.getAccPeriod()))
		    		   {
		    			   fzAccDto1.setBalance1(-fhXPayDetailDto.getPayAmount());
		    			   fzAccDto1.setBalance(-fhXPayDetailDto.getPayAmount3());
		    		       fzPlanMainDto.setBalance(-fhXPayDetailDto.getPayAmount());
		    		   }
		    		   else
		    		   {
		    			   fzAccDto1.setBalance1(fhXPayDetailDto.getPayAmount());
		    			   fzAccDto1.setBalance(fhXPayDetailDto.getPayAmount3());
		    		       fzPlanMainDto.setBalance(fhXPayDetailDto.getPayAmount());
		    		   }	    		   
		    	   }
		    	   
		    	   fzPlanMainDto.setPayTimes(1);
	    		   //获取账单号
	    		   if(null != (accExcessOfLossDto.getFzAccDto()) && "1".equals(accExcessOfLossDto.getFzAccDto().getOptType())){
	    			   // The number is drawn for the make company of the original account, with
	    			   // the 'N' argument under optType '1' and 'M' otherwise.
	    			   fzaccNo = blBillAction.getNo(dbManager,"X",comCode,Integer.parseInt(accExcessOfLossDto.getFzAccDto().getUwYear()),"N","R","00",accExcessOfLossDto.getIsessionID());
		    	   }else{
		    		   fzaccNo = blBillAction.getNo(dbManager,"X",comCode,Integer.parseInt(accExcessOfLossDto.getFzAccDto().getUwYear()),"M","R","00",accExcessOfLossDto.getIsessionID());
		    	   }
		    	   // ',A,B' becomes the memo chain and risk-rate key, and 'A<br>B<br>' becomes the
		    	   // return value.
		    	   fzaccNoTemp = fzaccNoTemp + "," + fzaccNo ;
		    	   strFzaccNo = strFzaccNo + fzaccNo + "<br>" ;
		    	   
		    	   
		    	   double PayAmountTotal = fhXPayDetailDto.getPayAmount();
		    	   double PayAmount = fhXPayDetailDto.getPayAmount();
		    	   double PayAmountTotal3 = fhXPayDetailDto.getPayAmount3();
		    	   double PayAmount3 = fhXPayDetailDto.getPayAmount3();
		    	   
		    	   // Items and plan details are paired by index, and the last item takes the
		    	   // remainder of the payment, exactly as in insertAll.
		    	   for(int j=0;j<FzItemDtoList.size();j++)
				   {
		    		   
					   if(j==FzItemDtoList.size()-1) //最后一条明细可做余数处理
					   {
					      
						  FzItemDto fzItemDto = (FzItemDto) FzItemDtoList.get(j);
						  fzItemDto.setItemValue1(PayAmountTotal);
						  fzItemDto.setItemValue(PayAmountTotal3);
						  fzItemDto.setAccNo(fzaccNo);
						  fzItemDtoList.add(fzItemDto);
						  
						  FzPlanDetailDto fzPlanDetailDto = (FzPlanDetailDto) FzPlanDetailDtoList.get(j);
						  fzPlanDetailDto.setItemValue(PayAmountTotal);
						  fzPlanDetailDto.setAccNo(fzaccNo);
						  fzPlanDetailDtoList.add(fzPlanDetailDto);
					   }
					   else
					   {
						  FzItemDto fzItemDto = (FzItemDto) FzItemDtoList.get(j);
						  
						  double ItemValue1 = fzItemDto.getItemValue1();
						  double ItemValue = fzItemDto.getItemValue();
						  
						  // Example: an original magnitude of 1000 with an item of 500 and a
						  // payment of 250 gives 125.
						  ItemValue1 = ItemValue1*PayAmount/Balance1;
						  fzItemDto.setItemValue1(ItemValue1);
						  ItemValue = ItemValue*PayAmount3/Balance;
						  fzItemDto.setItemValue(ItemValue);
						  
						  fzItemDto.setAccNo(fzaccNo);
						  fzItemDtoList.add(fzItemDto);
						  
						  PayAmountTotal = PayAmountTotal - ItemValue1;
						  PayAmountTotal3 = PayAmountTotal3 - ItemValue;	
						 

					      FzPlanDetailDto fzPlanDetailDto = (FzPlanDetailDto) FzPlanDetailDtoList.get(j);
					      fzPlanDetailDto.setAccNo(fzaccNo);
					      fzPlanDetailDto.setItemValue(ItemValue1);
					      fzPlanDetailDtoList.add(fzPlanDetailDto);					   
					   }				   
				   }
		    	   
		    	   fzAccDto1.setAccNo(fzaccNo);
		    	   fzPlanMainDto.setAccNo(fzaccNo);
		    	   fzAccDtoList.add(fzAccDto1);
				   fzPlanMainDtoList.add(fzPlanMainDto);
				   
				   accExcessOfLossDtoList.add(AccExcessOfLossDtoTemp);
				   
				   
				   
	    	   }
	    		   
			    //将数据整理完毕进行插入
		    	accExcessOfLossAllDto.setFzAccDtoList(fzAccDtoList);
		    	accExcessOfLossAllDto.setFzItemList(fzItemDtoList);
		    	accExcessOfLossAllDto.setFzPlanMainDtoList(fzPlanMainDtoList);
		    	accExcessOfLossAllDto.setFzPlanDetailDtoList(fzPlanDetailDtoList);

		    	// The risk rates are keyed by the chain and every new memo holds it, which keeps
		    	// findAllByPrimaryKey, settleAcc and deleteAcc able to follow the split.
		    	setAccExcessOfLossAllDtoDto(accExcessOfLossDto,fzaccNoTemp) ;
		    	setAccExcessOfLossAllDtoDto1(accExcessOfLossAllDto,fzaccNoTemp) ;
		    	
		    	String treatyNo = fzAccDto.getTreatyNo();
		    	String reinsCode = fzAccDto.getReinsCode();
		    	
		    	String conditions = "treatyNo='"+escapeSql(treatyNo)+"' and reinsCode='"+escapeSql(reinsCode)+"'";
		    	
		    	blFzAccAction.fzXInsertList(dbManager,accExcessOfLossAllDto.getFzAccDtoList());
		    	blFzItemAction.fzXInsertList(dbManager,accExcessOfLossAllDto.getFzItemList());
		    	blFzPlanMainAction.fzXInsertList(dbManager,accExcessOfLossAllDto.getFzPlanMainDtoList());
		    	blFzPlanDetailAction.fzXInsertList(dbManager,accExcessOfLossAllDto.getFzPlanDetailDtoList());
		    	bLFhXRiskRateAction.fzXInsertList(dbManager,accExcessOfLossDto.getFhXRiskRateList());
		    	
		    	// The reinsurance rates of this treaty and reinsurer are replaced by the DTO's
		    	// list.
		    	blFhXReinsRateAction.deleteByConditions(dbManager, conditions);
		    	blFhXReinsRateAction.fzXInsertList(dbManager,accExcessOfLossDto.getFhXReinsRateList());
		    	
	    	   // Commits the deletions of the old accounts together with the inserts of the new
	    	   // ones.
	    	   dbManager.commitTransaction();
	    	   return strFzaccNo ;
	       } catch (Exception e) {            
	            dbManager.rollbackTransaction();
	            throw e;
	       } finally {
	            dbManager.close();
	       }	       
	}	
	/**
	 * Set the account number on the account, its items, plans, plan details and risk rates
	 * @param accExcessOfLossDto 
	 * @param accNo 
	 * @return accExcessOfLossDto 
	 */
	public AccExcessOfLossDto setAccExcessOfLossDtoDto(AccExcessOfLossDto accExcessOfLossDto,String accNo)
	{
		(accExcessOfLossDto.getFzAccDto()).setAccNo(accNo); // 总账号
 		
		// The account got its number just above. The loops below give every item, plan main, plan
		// detail and risk rate the same number, changing the DTO in place, and the same object is
		// returned. All four lists must be non-null because iterator is called on each directly.
		Collection fzitemDtoList = accExcessOfLossDto.getFzItemList();
		Iterator itTmp = fzitemDtoList.iterator();
		FzItemDto fzitemDto;
		while (itTmp.hasNext()) {
			fzitemDto = (FzItemDto) itTmp.next();
			fzitemDto.setAccNo(accNo);
		}
		Collection fzPlanMainDtoList = accExcessOfLossDto.getFzPlanMainDtoList();
		itTmp = fzPlanMainDtoList.iterator();
		FzPlanMainDto fzPlanMainDto;
		while (itTmp.hasNext()) {
			fzPlanMainDto = (FzPlanMainDto) itTmp.next();
			fzPlanMainDto.setAccNo(accNo);

		}
	    
		Collection fzPlanDetailDtoList = accExcessOfLossDto.getFzPlanDetailDtoList();
		itTmp = fzPlanDetailDtoList.iterator();
		FzPlanDetailDto fzPlanDetailDto;
		while (itTmp.hasNext()) {
			fzPlanDetailDto = (FzPlanDetailDto) itTmp.next();
			fzPlanDetailDto.setAccNo(accNo);
		}
		Collection fhXRiskRateDtoList = accExcessOfLossDto.getFhXRiskRateList();
		itTmp = fhXRiskRateDtoList.iterator();
		FhXRiskRateDto fhXRiskRateDto;
		while (itTmp.hasNext()) {
			fhXRiskRateDto = (FhXRiskRateDto) itTmp.next();
			fhXRiskRateDto.setAccNo(accNo);
		}


		return accExcessOfLossDto;
	}
	/**
	 * Set the account number on the risk rates
	 * @param accExcessOfLossDto 
	 * @param accNo 
	 * @return accExcessOfLossDto 
	 */
	public AccExcessOfLossDto setAccExcessOfLossAllDtoDto(AccExcessOfLossDto accExcessOfLossDto,String accNo)
	{
		// Only the risk rates are stamped, for example with the chain ',A,B'. The account and the
		// other lists keep their numbers. The list must be non-null.
		Collection fhXRiskRateDtoList = accExcessOfLossDto.getFhXRiskRateList();
		Iterator itTmp = fhXRiskRateDtoList.iterator();
		FhXRiskRateDto fhXRiskRateDto;
		while (itTmp.hasNext()) {
			fhXRiskRateDto = (FhXRiskRateDto) itTmp.next();
			fhXRiskRateDto.setAccNo(accNo);
		}

		return accExcessOfLossDto;
	}
	/**
	 * Put the account numbers into the memo of every account in the list
	 * @param accExcessOfLossDto 
	 * @param accNo 
	 * @return accExcessOfLossDto 
	 */
	public AccExcessOfLossDto setAccExcessOfLossAllDtoDto1(AccExcessOfLossDto accExcessOfLossDto,String accNo)
	{
		// Writes the same text, usually the chain ',A,B', into the memo of each account in the
		// list. This memo is what later ties every split account to its siblings.
		Collection fzAccDtoList = accExcessOfLossDto.getFzAccDtoList();
		Iterator itTmp = fzAccDtoList.iterator();
		FzAccDto fzAccDto;
		while (itTmp.hasNext()) {
			fzAccDto = (FzAccDto) itTmp.next();
			fzAccDto.setMemo(accNo);
		}

		return accExcessOfLossDto;
	}
	/**
	 * settle Flag 账单核销
	 * @param accNo 
	 * @return false when fee records for the account already exist
	 * @throws Exception 
	 */
	public synchronized Boolean settleAcc(String accNo)throws Exception{
        // Settles an account by writing fee rows and fee item rows for it, or for all its siblings
        // if it is a split account, and marking each one settled. It returns false without writing
        // anything when fee rows for accNo already exist. Under one treaty condition it also
        // settles the treaty's account share.
        DBManager dbManager = new DBManager();
        BLFzAccActionBase blFzAcctionBase = new BLFzAccActionBase();
        BLFzItemAction blFzItemAction = new BLFzItemAction();
        BLFhXTreatyFacade blFhXTreatyFacade = new BLFhXTreatyFacade();
        BLFzPlanMainAction blFzPlanMainAction = new BLFzPlanMainAction();
        BLFzPlanDetailAction blFzPlanDetailAction = new BLFzPlanDetailAction();
        UIFhxTreatyAccShareAction uIFhxTreatyAccShareAction = new UIFhxTreatyAccShareAction();
       
        PrpJreinsFeeDto prpJreinsFeeDto = new PrpJreinsFeeDto();
        
        BLFhxComShareAction blFhxComShareAction = new BLFhxComShareAction();

        FzAccDto fzAccDto = null;
        Collection fzItemDtoList = null;
        Collection fzPlanMainDtoList = null;
        Collection fzPlanDetailDtoList = null;
        Collection prpJreinsFeeItemList = new ArrayList();
        Collection prpJreinsFeeList = new ArrayList();
        
        
        try{
            //open the connection and begin the transaction
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            
            BLPrpJreinsFeeAction blPrpJreinsFee = new BLPrpJreinsFeeAction();
    		String strConditions = " AccNo = '" + escapeSql(accNo) + "' ";
    		// Quotes in accNo are doubled before it goes into the count condition.
    		int count = blPrpJreinsFee.getCount(dbManager,strConditions);
    		if (count != 0)
    		{
    			// A count other than zero means this account was already settled, so the method
    			// returns false before reading anything else.
    			return false;
    		}
    		
            fzAccDto = blFzAcctionBase.findByPrimaryKey(dbManager,accNo);
            //插入PRPJREINSFEE
                                   
            String SepeFlag = fzAccDto.getSepeFlag();
            // Starts with a two-element array whose first entry is empty, so the loop from index 1
            // handles a single account and a memo chain in the same way.
            String[] strAccNo = {"", accNo};
            // A flag of at least two characters whose first character is '1', such as '12' written
            // by insertAll, marks a split account whose memo lists the siblings.
            if (SepeFlag.length() >= 2)
            {
            	SepeFlag = SepeFlag.substring(0, 1);
                if ("1".equals(SepeFlag))
                {
                	// A memo ',A,B' yields {'', 'A', 'B'}, and both A and B are settled.
                	strAccNo = fzAccDto.getMemo().split(",");
                }
            }
            
            // For each account in the list, its rows are read, fee rows are built in memory and
            // the account is marked settled. The fee rows themselves are inserted only after the
            // loop.
            for (int i = 1;i <= strAccNo.length-1;i++){
            	fzAccDto = blFzAcctionBase.findByPrimaryKey(dbManager,strAccNo[i]);
                fzItemDtoList = blFzItemAction.fzXGetFzItemList(dbManager,strAccNo[i]);
                fzPlanMainDtoList = blFzPlanMainAction.getFzPlanMainList(dbManager,strAccNo[i]);
                fzPlanDetailDtoList = blFzPlanDetailAction.fzXGetPlanDetailList(dbManager,strAccNo[i]);
                
    			Iterator itfzplanmain=fzPlanMainDtoList.iterator();
    		
    			while(itfzplanmain.hasNext()){
    				FzPlanMainDto fzPlanMainDto = (FzPlanMainDto)itfzplanmain.next();
    				// One fee row per plan main, filled mostly from the account. The plan main
    				// contributes only its serial number, as PayNo.
    				prpJreinsFeeDto = new PrpJreinsFeeDto();
    				prpJreinsFeeDto.setAccNo(fzAccDto.getAccNo());
    				
    				prpJreinsFeeDto.setPayAccNo(fzAccDto.getAccNo());
    				prpJreinsFeeDto.setPayNo(fzPlanMainDto.getSerialNo());
    				
    				prpJreinsFeeDto.setOptType(fzAccDto.getOptType());
    				prpJreinsFeeDto.setAccType(fzAccDto.getAccType());
    				prpJreinsFeeDto.setAccKind(fzAccDto.getAccKind());

    				prpJreinsFeeDto.setComCode(fzAccDto.getComCode());
    				// Every fee row is written with treaty type '73'.
    				prpJreinsFeeDto.setTreatyType("73");
    				prpJreinsFeeDto.setTreatyNo(fzAccDto.getTreatyNo());

    				prpJreinsFeeDto.setSectionNo(fzAccDto.getSectionNo());
    				prpJreinsFeeDto.setTreatyName(fzAccDto.getTreatyName());
    				
    				prpJreinsFeeDto.setAccPeriod(fzAccDto.getAccPeriod());
    				prpJreinsFeeDto.setReinsType(fzAccDto.getReinsType());
    				prpJreinsFeeDto.setReinsCode(fzAccDto.getReinsCode());

    				prpJreinsFeeDto.setReinsName(fzAccDto.getReinsName());
    				prpJreinsFeeDto.setUwYear(fzAccDto.getUwYear());

    				prpJreinsFeeDto.setClassCode(fzAccDto.getClassCode());
    				prpJreinsFeeDto.setRiskCode(fzAccDto.getRiskCode());

    				prpJreinsFeeDto.setCurrency1(fzAccDto.getCurrency());

    				// The planned fee is the account's balance, not the plan main's balance.
    				prpJreinsFeeDto.setPlanFee(fzAccDto.getBalance());

    				prpJreinsFeeDto.setRemark(fzAccDto.getRemarks());

    				prpJreinsFeeDto.setSepeFlag(fzAccDto.getSepeFlag());
    				prpJreinsFeeDto.setMakeComCode(fzAccDto.getMakeComCode());

    				prpJreinsFeeDto.setAccDate(fzAccDto.getAccDate());
    				prpJreinsFeeDto.setCreaterCode(fzAccDto.getCreaterCode());

    				DateTime now = new DateTime();

    				// Each fee row is stamped with the current time when it is built.
    				prpJreinsFeeDto.setCreateDate(now.current());
    				prpJreinsFeeDto.setBelongType(fzAccDto.getBelongType());

    				prpJreinsFeeDto.setFReinsCode(fzAccDto.getFReinsCode());
    				prpJreinsFeeDto.setFReinsName(fzAccDto.getFReinsName());
    				prpJreinsFeeList.add(prpJreinsFeeDto);
    			}        
                
    			

                Iterator itfzitem=fzItemDtoList.iterator();
                Iterator itfzplandetail=fzPlanDetailDtoList.iterator();
                
                // The plan-detail iterator is advanced together with the item iterator, so each
                // account needs at least as many plan details as items, or NoSuchElementException
                // rolls back.
                while(itfzitem.hasNext()){
    				FzItemDto fzItemDto=(FzItemDto)itfzitem.next();
    				// Item number and rate come from the item, and code, currency, value, flags,
    				// risk code, business type and policy type come from the paired plan detail.
    				FzPlanDetailDto fzPlanDetailDto=(FzPlanDetailDto)itfzplandetail.next();
    				PrpJreinsFeeItemDto prpJreinsFeeItemDto = new PrpJreinsFeeItemDto();
    				
    				prpJreinsFeeItemDto.setAccNo(fzItemDto.getAccNo());
    				prpJreinsFeeItemDto.setPayAccNo(fzAccDto.getAccNo());
    				prpJreinsFeeItemDto.setPayNo(fzPlanDetailDto.getSerialNo());
    				
    				prpJreinsFeeItemDto.setItemNo(fzItemDto.getItemNo());
    				prpJreinsFeeItemDto.setItemCode(fzPlanDetailDto.getItemCode());
    				prpJreinsFeeItemDto.setItemRate(fzItemDto.getItemRate());
    				prpJreinsFeeItemDto.setCurrency1(fzPlanDetailDto.getCurrency());
    				prpJreinsFeeItemDto.setItemValue(fzPlanDetailDto.getItemValue());
    				prpJreinsFeeItemDto.setItemFlag(fzPlanDetailDto.getItemFlag());
    				prpJreinsFeeItemDto.setFlag(fzPlanDetailDto.getFlag());
    				prpJreinsFeeItemDto.setRiskCode(fzPlanDetailDto.getRiskCode());
    				prpJreinsFeeItemDto.setBusinessType1(fzPlanDetailDto.getBusinessType1());
    				prpJreinsFeeItemDto.setPolicyType(fzPlanDetailDto.getPolicyType());
    				
    				prpJreinsFeeItemList.add(prpJreinsFeeItemDto);
                }
                
                BLFzAccAction blFzAccAction = new BLFzAccAction();
                // Marks this account settled on the same connection, inside the same transaction
                // as the fee rows.
                blFzAccAction.setSettleFlagFacOfLoss(strAccNo[i], dbManager);//核销
            }
            
            DBPrpJreinsFee dbPrpJreinsFee = new DBPrpJreinsFee(dbManager);
            // The fee rows and fee item rows of all listed accounts are written in one batch each,
            // after every account has been marked.
            dbPrpJreinsFee.insertAll(prpJreinsFeeList);
            
            DBPrpJreinsFeeItem dbPrpJreinsFeeItem = new DBPrpJreinsFeeItem(dbManager);
            dbPrpJreinsFeeItem.fzXInsertAll(prpJreinsFeeItemList);
            
    		FhXTreatyDto fhXTreatyDto;
    		String yearMonth = "";
            // Reloads the account passed in, because fzAccDto currently holds the last sibling
            // from the loop.
            fzAccDto = blFzAcctionBase.findByPrimaryKey(dbManager,accNo);
            // The treaty lookup goes through its own facade and is not given this DBManager.
            fhXTreatyDto = blFhXTreatyFacade.findByPrimaryKey(fzAccDto.getTreatyNo()); 
            // Requires treaty optType '0', treaty type 'P', a tenth flag character of '4' and
            // account period 'C'. Because of short-circuiting, the flag needs ten characters only
            // when the first two tests pass.
            if(fhXTreatyDto.getOptType().equals("0") && fhXTreatyDto.getTreatyType().equals("P") && fzAccDto.getFlag().substring(9,10).equals("4") && fzAccDto.getAccPeriod().equals("C"))
            {
	            //更新分安排均摊信息
	            yearMonth = (blFhxComShareAction.getYearMonth(dbManager, fzAccDto.getTreatyNo())); 
	            
	            BLFhXTreatyAccShareFacade blFhXTreatyAccShareFacade = new BLFhXTreatyAccShareFacade();
				// Settles the account share for the treaty and year-month on this DBManager, so it
				// commits or rolls back with the fee rows.
				blFhXTreatyAccShareFacade.settleAccShare(accNo, fzAccDto.getTreatyNo(), yearMonth, fzAccDto.getCreaterCode(),fzAccDto.getMakeComCode(),"C", dbManager);

            }

            dbManager.commitTransaction();
        }catch (Exception e) {            
        	
            dbManager.rollbackTransaction();
            throw e;
        } finally {
            dbManager.close();
        }
        // True is returned only after a successful commit.
        return true;
	}
	/**
     * 摊回--删除整个账单的记录
     * @param accNo 
     * @throws Exception 
     */
	public synchronized void deleteAcc(String accNo) throws Exception{
		// Deletes an account with all its rows. For a split account it deletes every sibling named
		// in its memo chain, returns each number through putNo and removes the risk rates filed
		// under accNo, all in one transaction.
		DBManager dbManager = new DBManager();
	    BLFzAccAction blFzAcction = new BLFzAccAction();
	    BLFzItemAction blFzItemAction = new BLFzItemAction();
	    BLFzPlanMainAction blFzPlanMainAction = new BLFzPlanMainAction();
	    BLFzPlanDetailAction blFzPlanDetailAction = new BLFzPlanDetailAction();
	    BLFhXRiskRateAction blFhXRiskRateAction = new BLFhXRiskRateAction();
	    BLFhxComShareAction blFhxComShareAction = new BLFhxComShareAction();
	    BLBillAction blBillAction = new BLBillAction();
	    
	    try {
	    	dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
	        dbManager.beginTransaction();
	        
	        // The account must exist, since its flag and memo are read directly.
	        FzAccDto fzAccDto = blFzAcction.findByPrimaryKey(dbManager,accNo);
	        
	        String SepeFlag = fzAccDto.getSepeFlag();
	        String[] strAccNo = {"", accNo};
	        String Memo = fzAccDto.getMemo();
	        if (SepeFlag.length() >= 2)
	        {
	        	SepeFlag = SepeFlag.substring(0, 1);
	            // A flag such as '12', whose first character is '1', switches to the memo chain.
	            // Because insertAll writes the whole chain into every split's memo, passing any
	            // one split removes all of them.
	            if ("1".equals(SepeFlag))
	            {
	            	strAccNo = fzAccDto.getMemo().split(",");
	            }
	        }
	        
	        // Clears the yourAccno link of accNo before any row is deleted.
	        blFzAcction.setCPYourAccno1(accNo,"",dbManager);
	    	// Index 0 is the empty element before the leading comma, or the empty placeholder for
	    	// a single account.
	    	for(int i = 1;i<strAccNo.length;i++)
	    	{	    		
	    		blFzPlanDetailAction.deleteList(dbManager,strAccNo[i]);
	    		blFzPlanMainAction.deleteList(dbManager,strAccNo[i]);
	    		blFzItemAction.deleteList(dbManager,strAccNo[i]);
	    		blFzAcction.delete(dbManager,strAccNo[i]);
	    		// The share rows filed under each account are deleted along with its other rows.
	    		blFhxComShareAction.deleteList(dbManager,strAccNo[i]);
	    		// Each deleted number is handed back through putNo under 'fzacc'.
	    		blBillAction.putNo(dbManager, "fzacc", strAccNo[i]);
	    	}
	    	
	    	// Risk rates are removed once, through deleteList1 with accNo, after the loop.
	    	blFhXRiskRateAction.deleteList1(dbManager,accNo);
	    	
	    	dbManager.commitTransaction();
	    } catch (Exception e) {            
            dbManager.rollbackTransaction();
            throw e;
	    } finally {
            dbManager.close();
	    }
		
	}
	/**
	 * Makes a new DTO with new account, item, plan-main and plan-detail objects, each filled from
	 * its original by the DTO's own auto method, so that changes made to the copy's objects leave
	 * the source objects as they were. Only the account and these three lists are carried over,
	 * and the other fields of the result stay as a new AccExcessOfLossDto leaves them. The three
	 * source lists must be non-null ArrayLists, or the casts fail.
	 */
	public AccExcessOfLossDto copyAccExcessOfLossDtoDto(AccExcessOfLossDto accExcessOfLossDto)
	{
		AccExcessOfLossDto AccExcessOfLossDtoCopy = new AccExcessOfLossDto();
		
		FzAccDto fzAccDtoTemp = accExcessOfLossDto.getFzAccDto();
		FzAccDto fzAccDto = new FzAccDto();
		// A new account object is filled rather than the source being shared, so setting a balance
		// or number on the copy leaves the original untouched.
		fzAccDto.autoFzAccDto(fzAccDtoTemp);
		AccExcessOfLossDtoCopy.setFzAccDto(fzAccDto);
		
		ArrayList myFzItemList= (ArrayList) (accExcessOfLossDto.getFzItemList());
		ArrayList myFzPlanMainList = (ArrayList) (accExcessOfLossDto.getFzPlanMainDtoList());
		ArrayList myFzPlanDetailList = (ArrayList) (accExcessOfLossDto.getFzPlanDetailDtoList());
		
		Iterator itFzItemList = myFzItemList.iterator();
		Iterator itFzPlanMainList = myFzPlanMainList.iterator();
		Iterator itFzPlanDetailList = myFzPlanDetailList.iterator();
		
		ArrayList FzItemListCopy = new ArrayList();
		ArrayList FzPlanMainListCopy = new ArrayList();
		ArrayList FzPlanDetailListCopy = new ArrayList();
		
		// The copy lists keep the source order, which the index pairing of items with plan details
		// in insertAll and updateAll depends on.
		while(itFzItemList.hasNext()){
			FzItemDto fzItemDtoCopy = new FzItemDto();
			FzItemDto fzItemDto = (FzItemDto)itFzItemList.next();			
			fzItemDtoCopy.autoFzItemDto(fzItemDto);
			FzItemListCopy.add(fzItemDtoCopy);
		}
		while(itFzPlanMainList.hasNext()){
			FzPlanMainDto fzPlanMainDtoCopy = new FzPlanMainDto();
			FzPlanMainDto fzPlanMainDto = (FzPlanMainDto)itFzPlanMainList.next();			
			fzPlanMainDtoCopy.auto(fzPlanMainDto);
			FzPlanMainListCopy.add(fzPlanMainDtoCopy);
		}
		while(itFzPlanDetailList.hasNext()){
			FzPlanDetailDto fzPlanDetailDtoCopy = new FzPlanDetailDto();
			FzPlanDetailDto fzPlanDetailDto = (FzPlanDetailDto)itFzPlanDetailList.next();			
			fzPlanDetailDtoCopy.autoFzPlanDetailDto(fzPlanDetailDto);
			FzPlanDetailListCopy.add(fzPlanDetailDtoCopy);
		}
		
		// The new lists are set on the result, so adding to or removing from them does not touch
		// the source DTO's lists.
		AccExcessOfLossDtoCopy.setFzItemList(FzItemListCopy);
		AccExcessOfLossDtoCopy.setFzPlanMainDtoList(FzPlanMainListCopy);
		AccExcessOfLossDtoCopy.setFzPlanDetailDtoList(FzPlanDetailListCopy);
		return AccExcessOfLossDtoCopy;
	}

	/**
	 * Double the single quotes of a value that goes into a quoted SQL literal
	 * @param value 
	 * @return the value with its quotes doubled
	 */
	private static String escapeSql(String value)
	{
		// Doubles every single quote, so "a'b" becomes "a''b" and stays one literal inside the
		// quotes the callers add. A null comes back as null, which string concatenation then
		// writes as the text null.
		return value == null ? null : value.replace("'", "''");
	}
}
