/*
 * Builds and applies per-currency ledger records that describe how an endorsement changes a
 * contract's totals. genFpoTot compares new totals with the original ones by SCurrency and emits
 * records flagged U (currency in both lists, amount or premium differs), I (only in the new list)
 * or D (only in the original list), where U and D records carry the original amounts. backWard
 * replays such records against a copy of the current totals to undo them, policyToEndor rewrites
 * both lists in place into the final totals and ledger set, and dataSettle pushes the ledger's
 * change fields onto matching totals. Every match is made on SCurrency alone, and flag decisions
 * look only at a flag's first character.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FcoTotDto;
import com.sylarix.reins.out.dto.domain.FpoTotDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Declares no state of its own besides the logger; each method works only on the collections
 * passed in, so the caller owns those lists and sees any in-place changes.
 */
public class BLFpoTotAction extends BLFpoTotActionBase{

    private static Logger logger = Logger.getLogger(BLFpoTotAction.class);

    public BLFpoTotAction() {
    	
    }
    
    
    public void convertDto(DBManager dbManager,FpoTotDto fpoTotDto,String mode) throws Exception
    {
    	
    }

    
    /*
     * 保单与批单之间进行数据回写
     */
    public Collection backWard(Collection fpoTotDtoList,Collection fcoTotDtoList) throws Exception
    {
    	System.out.println("ptot backWardbackWard begin");
    	
    	FpoTotDto fpoTotDto = null;
    	FcoTotDto fcoTotDto = null;
    	FcoTotDto fcoTotDto1 = null;
    	//放从fpoTotDtoList中得到的合计值
    	Collection fcoTotDtoList1 = new ArrayList();
    	
		//将批单中的数据复制到fcoTotDtoList1中
    	for(Iterator itfcotot = fcoTotDtoList.iterator();itfcotot.hasNext();){
    		fcoTotDto = (FcoTotDto)itfcotot.next();
    		// The copy takes the identifying, amount and currency fields only; change fields and
    		// the flag are left as a fresh FcoTotDto holds them, and none of the branches below
    		// sets them either.
    		fcoTotDto1 = new FcoTotDto();
    		fcoTotDto1.setNoticeNo(fcoTotDto.getNoticeNo());
    		fcoTotDto1.setPolicyNo(fcoTotDto.getPolicyNo());
    		fcoTotDto1.setRiskCode(fcoTotDto.getRiskCode());
    		fcoTotDto1.setSCurrency(fcoTotDto.getSCurrency());
    		fcoTotDto1.setAmount(fcoTotDto.getAmount());
    		fcoTotDto1.setPremium(fcoTotDto.getPremium());
    		fcoTotDto1.setExchRate(fcoTotDto.getExchRate());
    		fcoTotDto1.setTCurrency(fcoTotDto.getTCurrency());
    		fcoTotDto1.setAmountEx(fcoTotDto.getAmountEx());
    		fcoTotDto1.setPremiumEx(fcoTotDto.getPremiumEx());
    		fcoTotDtoList1.add(fcoTotDto1);
    	}
    	System.out.println("22222222222222222222222222");
    	//按账簿标志回退
    	for(Iterator itfpotot = fpoTotDtoList.iterator();itfpotot.hasNext();){
    		fpoTotDto = (FpoTotDto)itfpotot.next();
    		System.out.println("33333333333333333333");
    		System.out.println("fpoTotDto.getFlag()"+fpoTotDto.getFlag());
    		System.out.println("length.getFlag()"+fpoTotDto.getFlag().length());
    		// Records with an empty flag are skipped, while a null flag throws here. The three
    		// branches below are separate ifs, but each tests the same first character, so at most
    		// one of them runs per record.
    		if(fpoTotDto.getFlag().length()>0){
    			System.out.println("4444444444444");
    	    		//更新操作
    	    		if(fpoTotDto.getFlag().substring(0,1).equals("U")){
    	    			System.out.println("555555555555555");
	    	    		for(Iterator itfcotot1 = fcoTotDtoList1.iterator();itfcotot1.hasNext();){
	    	    			System.out.println("fcoTotDto.getSCurrency()"+fcoTotDto.getSCurrency());
	    	    			System.out.println("fpoTotDto.getSCurrency()"+fpoTotDto.getSCurrency());
	    	    			fcoTotDto = (FcoTotDto)itfcotot1.next();
	    	    			if(fcoTotDto.getSCurrency().equals(fpoTotDto.getSCurrency())){
	    	    				fcoTotDto.setNoticeNo(fpoTotDto.getNoticeNo());
	    	    		        fcoTotDto.setPolicyNo(fpoTotDto.getPolicyNo());
	    	    		        fcoTotDto.setRiskCode(fpoTotDto.getRiskCode());
	    	    		        fcoTotDto.setSCurrency(fpoTotDto.getSCurrency());
	    	    		        fcoTotDto.setAmount(fpoTotDto.getAmount());
	    	    		        System.out.println("改前报废"+fpoTotDto.getPremium());
	    	    		        fcoTotDto.setPremium(fpoTotDto.getPremium());
	    	    		        fcoTotDto.setExchRate(fpoTotDto.getExchRate());
	    	    		        fcoTotDto.setTCurrency(fpoTotDto.getTCurrency());
	    	    		        fcoTotDto.setAmountEx(fpoTotDto.getAmountEx());
	    	    		        fcoTotDto.setPremiumEx(fpoTotDto.getPremiumEx());
	    	    			}
	    	    		}
    	    		}
    	    		//删除操作
    	    		if(fpoTotDto.getFlag().substring(0,1).equals("I")){
    	    			// Removal goes through the iterator because removing through the list
    	    			// during this loop would make the ArrayList iterator throw
    	    			// ConcurrentModificationException; every copy with this currency goes, not
    	    			// just the first.
    	    			for(Iterator itfcotot1 = fcoTotDtoList1.iterator();itfcotot1.hasNext();){
    	    	    			fcoTotDto =(FcoTotDto) itfcotot1.next();
    	    	    			if(fcoTotDto.getSCurrency().equals(fpoTotDto.getSCurrency())){
    	    	    				itfcotot1.remove();
    	    	    			}
    	    	    	}
    	    	}
    	    		//添加操作
    	    		if(fpoTotDto.getFlag().substring(0,1).equals("D")){
    	    			// Appended without looking for an existing copy of the currency, so a D
    	    			// record whose currency is still present leaves two entries for it.
    	    			fcoTotDto = new FcoTotDto();
    	    			fcoTotDto.setNoticeNo(fpoTotDto.getNoticeNo());
    	    			fcoTotDto.setPolicyNo(fpoTotDto.getPolicyNo());
    	    			fcoTotDto.setRiskCode(fpoTotDto.getRiskCode());
    	    			fcoTotDto.setSCurrency(fpoTotDto.getSCurrency());
    	    			fcoTotDto.setAmount(fpoTotDto.getAmount());
    	    			fcoTotDto.setPremium(fpoTotDto.getPremium());
    	    			fcoTotDto.setExchRate(fpoTotDto.getExchRate());
    	    			fcoTotDto.setTCurrency(fpoTotDto.getTCurrency());
    	    			fcoTotDto.setAmountEx(fpoTotDto.getAmountEx());
    	    			fcoTotDto.setPremiumEx(fpoTotDto.getPremiumEx());
	    	    		//对合计表中的一列币种插入
	    	    		fcoTotDtoList1.add(fcoTotDto);
    	    		}
    		}
	    }	    		
    		return fcoTotDtoList1;
    	
	}
    //数据结算：将账簿中的变化量按币种写入合同合计
    public void dataSettle(Collection fpoTotDtoList,Collection fcoTotDtoList) throws Exception
    {
    	// Mutates the given totals in place and returns nothing; only the four change fields are
    	// written, amounts and premiums stay as they were.
    	FpoTotDto fpoTotDto = null ;
    	FcoTotDto fcoTotDto = null ;
    	//合同合计取数
    	for(Iterator itfpotot = fpoTotDtoList.iterator();itfpotot.hasNext();){
    		fpoTotDto = (FpoTotDto)itfpotot.next();
    		// Each ledger record is matched against every total of its currency, and each match
    		// overwrites rather than adds, so when two ledger records share a currency the later
    		// one in iteration order wins.
    		for(Iterator itfcotot = fcoTotDtoList.iterator();itfcotot.hasNext();){
    	    	fcoTotDto = (FcoTotDto)itfcotot.next();
    	    	// Totals with no ledger record of their currency keep whatever change values they
    	    	// already held.
    	    	if(fcoTotDto.getSCurrency().equals(fpoTotDto.getSCurrency())){
	    	    		fcoTotDto.setAmountChg(fpoTotDto.getAmountChg());
	    	    		fcoTotDto.setPremiumChg(fpoTotDto.getPremiumChg());
	    	    		fcoTotDto.setAmountExChg(fpoTotDto.getAmountExChg());
	    	    		fcoTotDto.setPremiumExChg(fpoTotDto.getPremiumExChg());
    	    	}
    		}
	    }
    	//数据结算
    	for(Iterator itfcotot = fcoTotDtoList.iterator();itfcotot.hasNext();){
    		fcoTotDto = (FcoTotDto)itfcotot.next();
	    	 // Only values already equal to zero are rewritten, and with zero, so non-zero changes
	    	 // set by the first loop pass through as they are.
	    	 if(fcoTotDto.getAmountChg() == 0){
	 			fcoTotDto.setAmountChg(0);
	 		}
	 		if(fcoTotDto.getPremiumChg() == 0){
	 			fcoTotDto.setPremiumChg(0);
	 		}
	 		if(fcoTotDto.getAmountExChg() == 0){
	 			fcoTotDto.setAmountExChg(0);
	 		}
	 		if(fcoTotDto.getPremiumExChg() == 0){
	 			fcoTotDto.setPremiumExChg(0);
	 		}
    	 }
	    
    	
    }
    
    /*
     * 将保单和批单进行比较并且生成需要的
     * 
     * 账簿数据
     * 
     */
    public Collection genFpoTot(Collection fcoTotDtoList, Collection fcoOrignalTotDtoList,String endorNo) throws Exception
    {
    	// First argument is the new totals, second the original ones; neither is changed, and
    	// every record in the returned list is stamped with endorNo.
    	System.out.println("genFpoTot begin");
		
    	//账簿list
   		Collection fpoTotDtoList = new ArrayList();
   		//查找标志
   		boolean findFlag = false;
   		
   		Iterator itorignalTot = null;
   		
   		Iterator itfcoTot = fcoTotDtoList.iterator();
   		System.out.println("fcoTotDtoListfcoTotDtoList:"+fcoTotDtoList.size());
   		System.out.println("fcoOrignalTotDtoList:"+fcoOrignalTotDtoList.size());
   		//如果保单和批单中的数据一样则不生成账簿信息。
   		while(itfcoTot.hasNext()){
   			
   			//查找标志
   			findFlag = false;
   			FcoTotDto fcoTotDto = (FcoTotDto)itfcoTot.next();
   			System.out.println("新amount:"+fcoTotDto.getAmount());
   			
   			// The original list is rescanned from the start for every new total, so the work grows
   			// with the product of the two list sizes.
   			itorignalTot  = fcoOrignalTotDtoList.iterator();
   			while(itorignalTot.hasNext()){
   				FcoTotDto fcoOrignalTotDto = (FcoTotDto)itorignalTot.next();
   				System.out.println("旧amount:"+fcoOrignalTotDto.getAmount());
   				System.out.println("fcoOrignalTotDto scurrency:"+fcoOrignalTotDto.getSCurrency());
   				System.out.println("fcoTotDto.getSCurrency()"+fcoTotDto.getSCurrency());
   				// Every original with a matching currency is handled, so duplicate currencies
   				// among the originals can yield several U records for one new total.
   				if(fcoOrignalTotDto.getSCurrency().equals(fcoTotDto.getSCurrency()))
   				{
   					findFlag = true;
   					//如果保单和批单的数据一样则不生成账簿数据
   					if (fcoOrignalTotDto.getAmount() == fcoTotDto.getAmount()
   							&& fcoOrignalTotDto.getPremium() == fcoTotDto
   									.getPremium()) {
   						// Equal amount and premium means no record for this currency, yet findFlag
   						// is already set so it is not taken for an insert; a change only in
   						// AmountEx, PremiumEx or ExchRate is not looked at. Example: original CNY
   						// 100/10 and new CNY 100/10 give nothing, new CNY 120/10 gives a U record.
   						continue;
   					}
   					System.out.println("应该进这里");
   					// Identifiers come from the new total but amounts, rates and target currency
   					// from the original, which is what backWard restores. The change fields are
   					// copied as they stand on the new total, not computed here. Example: original
   					// CNY amount 100, new amount 120 with AmountChg 20 gives Amount 100, AmountChg
   					// 20.
   					FpoTotDto fpoTotDto = new FpoTotDto();
   					fpoTotDto.setEndorNo(endorNo);//设置批单号
   					fpoTotDto.setNoticeNo(fcoTotDto.getNoticeNo());
   					fpoTotDto.setPolicyNo(fcoTotDto.getPolicyNo());
   					System.out.println("为什么是空的"+fcoTotDto.getRiskCode());
   					fpoTotDto.setRiskCode(fcoTotDto.getRiskCode());
   					fpoTotDto.setSCurrency(fcoTotDto.getSCurrency());
   					fpoTotDto.setAmount(fcoOrignalTotDto.getAmount());
   					fpoTotDto.setPremium(fcoOrignalTotDto.getPremium());
   					fpoTotDto.setExchRate(fcoOrignalTotDto.getExchRate());
   					fpoTotDto.setTCurrency(fcoOrignalTotDto.getTCurrency());
   					fpoTotDto.setAmountEx(fcoOrignalTotDto.getAmountEx());
   					fpoTotDto.setPremiumEx(fcoOrignalTotDto.getPremiumEx());
   					fpoTotDto.setFlag("U");
   					fpoTotDto.setAmountChg(fcoTotDto.getAmountChg());
   					fpoTotDto.setPremiumChg(fcoTotDto.getPremiumChg());
   					fpoTotDto.setAmountExChg(fcoTotDto.getAmountExChg());
   					fpoTotDto.setPremiumExChg(fcoTotDto.getPremiumExChg());
   					fpoTotDtoList.add(fpoTotDto);
   				}	
   			}
   			//原来不存在的币种作为新增
   			if(!findFlag){
				// Currency absent from the originals; every field, change values included, is
				// taken from the new total.
				FpoTotDto fpoTotDto = new FpoTotDto();
				fpoTotDto.setEndorNo(endorNo);//设置批单号
				fpoTotDto.setNoticeNo(fcoTotDto.getNoticeNo());
				fpoTotDto.setPolicyNo(fcoTotDto.getPolicyNo());
				fpoTotDto.setRiskCode(fcoTotDto.getRiskCode());
				fpoTotDto.setSCurrency(fcoTotDto.getSCurrency());
				fpoTotDto.setAmount(fcoTotDto.getAmount());
				fpoTotDto.setPremium(fcoTotDto.getPremium());
				fpoTotDto.setExchRate(fcoTotDto.getExchRate());
				fpoTotDto.setTCurrency(fcoTotDto.getTCurrency());
				fpoTotDto.setAmountEx(fcoTotDto.getAmountEx());
				fpoTotDto.setPremiumEx(fcoTotDto.getPremiumEx());
				fpoTotDto.setFlag("I");

				fpoTotDto.setAmountChg(fcoTotDto.getAmountChg());
				fpoTotDto.setPremiumChg(fcoTotDto.getPremiumChg());
				fpoTotDto.setAmountExChg(fcoTotDto.getAmountExChg());
				fpoTotDto.setPremiumExChg(fcoTotDto.getPremiumExChg());
				fpoTotDtoList.add(fpoTotDto);
			}    	
    	}
    	//修改后已经不存在的币种作为删除
    	findFlag = false;
    	// Second pass, original against new: each original currency no longer present in the new
    	// totals becomes a D record.
    	itorignalTot  = fcoOrignalTotDtoList.iterator();
    	while(itorignalTot.hasNext()){
    		
   			findFlag = false;
   			FcoTotDto fcoOrignalTotDto = (FcoTotDto)itorignalTot.next();
   			itfcoTot = fcoTotDtoList.iterator();
   			while(itfcoTot.hasNext()){
   				FcoTotDto fcoTotDto = (FcoTotDto)itfcoTot.next();
   				// break is enough here because only existence matters, unlike the first pass,
   				// which builds a record for each match.
   				if(fcoTotDto.getSCurrency().equals(fcoOrignalTotDto.getSCurrency())){
   					findFlag = true;
   					break;
   				}
   			}
   			
			//修改后已经不存在了
			if(!findFlag){	
				// Changes are the negated original values, since there is no new total to take
				// them from. Example: original USD amount 50, premium 5 gives AmountChg -50 and
				// PremiumChg -5.
				FpoTotDto fpoTotDto = new FpoTotDto();
				fpoTotDto.setEndorNo(endorNo);//设置批单号
				fpoTotDto.setNoticeNo(fcoOrignalTotDto.getNoticeNo());
				fpoTotDto.setPolicyNo(fcoOrignalTotDto.getPolicyNo());
				fpoTotDto.setRiskCode(fcoOrignalTotDto.getRiskCode());
				fpoTotDto.setSCurrency(fcoOrignalTotDto.getSCurrency());
				fpoTotDto.setAmount(fcoOrignalTotDto.getAmount());
				fpoTotDto.setPremium(fcoOrignalTotDto.getPremium());
				fpoTotDto.setExchRate(fcoOrignalTotDto.getExchRate());
				fpoTotDto.setTCurrency(fcoOrignalTotDto.getTCurrency());
				fpoTotDto.setAmountEx(fcoOrignalTotDto.getAmountEx());
				fpoTotDto.setPremiumEx(fcoOrignalTotDto.getPremiumEx());
				fpoTotDto.setFlag("D");
					//对合计表中的一列币种删除要与add相反
				fpoTotDto.setAmountChg(fcoOrignalTotDto.getAmount()* -1);
				fpoTotDto.setPremiumChg(fcoOrignalTotDto.getPremium() * -1);
				fpoTotDto.setAmountExChg(fcoOrignalTotDto.getAmountEx() * -1);
				fpoTotDto.setPremiumExChg(fcoOrignalTotDto.getPremiumEx() * -1);
				fpoTotDtoList.add(fpoTotDto);
						
			}
    	}   		
    	return fpoTotDtoList;
    }
    
    
    /**
     * 
     * 将保单数据和批单数据构成最终的一个数据集
     * @param fpoTotDtoList
     * @param fcoTotDtoList
     * @param endorNo
     */
    
    public void policyToEndor(Collection fpoTotDtoList,Collection fcoTotDtoList,String endorNo) throws Exception
    {
    	// On return fcoTotDtoList holds the rebuilt totals and fpoTotDtoList the rebuilt ledger.
    	// tmpList and tmp2List buffer the results because both lists are read through every loop
    	// below before either is cleared and refilled.
    	Iterator itfcoTot = null;
    	Iterator itfpoTot = null;
    	//变化前的数据，最终写回fcoTotDtoList
    	Collection tmpList = new ArrayList();
    	//账簿数据，最终写回fpoTotDtoList
    	Collection tmp2List = new ArrayList();  
    	//没有账簿数据时，合同数据全部作为删除记录
    	if(fpoTotDtoList.size()==  0){
	    	itfcoTot = fcoTotDtoList.iterator();
			while(itfcoTot.hasNext()){
				
	    			//原有保单中的数据全部作为删除存取
				FcoTotDto fcoTotDto = (FcoTotDto) itfcoTot.next();
					
	    			FpoTotDto fpoTotDto = new FpoTotDto();
	    			fpoTotDto.setEndorNo(endorNo);//设置批单号
	    			fpoTotDto.setFlag("D");
	    			fpoTotDto.setNoticeNo(fcoTotDto.getNoticeNo());
	    			fpoTotDto.setPolicyNo(fcoTotDto.getPolicyNo());
	    			fpoTotDto.setRiskCode(fcoTotDto.getRiskCode());
	    			fpoTotDto.setSCurrency(fcoTotDto.getSCurrency());
	    			fpoTotDto.setTCurrency(fcoTotDto.getTCurrency());
	    			fpoTotDto.setAmount(fcoTotDto.getAmount());
	    			fpoTotDto.setExchRate(fcoTotDto.getExchRate());
	    			fpoTotDto.setAmountEx(fcoTotDto.getAmountEx());
	    			fpoTotDto.setPremium(fcoTotDto.getPremium());
	    			fpoTotDto.setPremiumEx(fcoTotDto.getPremiumEx());
					
	    			// Changes are zero here, not negated as genFpoTot does for its D records, and
	    			// each record gets endorNo from the argument.
	    			fpoTotDto.setAmountChg(0);
				fpoTotDto.setPremiumChg(0);
				fpoTotDto.setAmountExChg(0);
				fpoTotDto.setPremiumExChg(0);
				fpoTotDtoList.add(fpoTotDto);	
			}
	    	// Emptied only after every total has been turned into a D record, so the values
	    	// survive in the ledger.
	    	fcoTotDtoList.clear();
    		return;	
    	
    	}else{
    		//将更新和删除的账簿数据封装到tmpList中
    		itfpoTot = fpoTotDtoList.iterator();
			while (itfpoTot.hasNext()) {
				FpoTotDto fpoTotDto = (FpoTotDto) itfpoTot.next();
				if (fpoTotDto.getFlag().substring(0, 1).equals("U")
						|| fpoTotDto.getFlag().substring(0, 1).equals("D")) {
					FpoTotDto tmpDto = new FpoTotDto();
					tmpDto.setPolicyNo(fpoTotDto.getPolicyNo());
					tmpDto.setNoticeNo(fpoTotDto.getNoticeNo());
					tmpDto.setRiskCode(fpoTotDto.getRiskCode());
					tmpDto.setSCurrency(fpoTotDto.getSCurrency());
					tmpDto.setTCurrency(fpoTotDto.getTCurrency());
					tmpDto.setExchRate(fpoTotDto.getExchRate());
	    					tmpDto.setAmount(fpoTotDto.getAmount());
					tmpDto.setAmountChg(fpoTotDto.getAmountChg());
					tmpDto.setAmountEx(fpoTotDto.getAmountEx());
					tmpDto.setAmountExChg(fpoTotDto.getAmountExChg());
	    					tmpDto.setPremium(fpoTotDto.getPremium());
					tmpDto.setPremiumChg(fpoTotDto.getPremiumChg());
					tmpDto.setPremiumEx(fpoTotDto.getPremiumEx());
					tmpDto.setPremiumExChg(fpoTotDto.getPremiumExChg());
					tmpDto.setFlag(fpoTotDto.getFlag());
	    					tmpDto.setEndorNo(fpoTotDto.getEndorNo());
					tmpList.add(tmpDto);
				}
			}
    	}
    	
	   
	    	
    	
	    // For each total one copy is added per ledger record of the same currency, so a currency
	    // with two ledger records appears twice in tmpList. Totals whose currency has no ledger
	    // record are never copied and so drop out of the rebuilt totals. For a U currency tmpList
	    // ends up with both the ledger copy and the total copy.
	    if (!fcoTotDtoList.isEmpty()) {
				//将与账簿币种相同的合同数据也封装到tmpList中
				itfcoTot = fcoTotDtoList.iterator();
	    		while (itfcoTot.hasNext()) {
	    			FcoTotDto fcoTotDto = (FcoTotDto) itfcoTot.next();
	    			itfpoTot = fpoTotDtoList.iterator();
	    			while (itfpoTot.hasNext()) {
	    				FpoTotDto fpoTotDto = (FpoTotDto) itfpoTot
								.next();
	    				if (fpoTotDto.getSCurrency().equals(
	    						fcoTotDto.getSCurrency())) {
							FpoTotDto tmpDto = new FpoTotDto();
							tmpDto.setPolicyNo(fcoTotDto.getPolicyNo());
							tmpDto.setNoticeNo(fcoTotDto.getNoticeNo());
							tmpDto.setRiskCode(fcoTotDto.getRiskCode());
							tmpDto.setSCurrency(fcoTotDto.getSCurrency());
							tmpDto.setTCurrency(fcoTotDto.getTCurrency());
							tmpDto.setAmount(fcoTotDto.getAmount());
							tmpDto.setAmountEx(fcoTotDto.getAmountEx());
							tmpDto.setPremium(fcoTotDto.getPremium());
							tmpDto.setPremiumEx(fcoTotDto.getPremiumEx());
							tmpDto.setExchRate(fcoTotDto.getExchRate());
							tmpDto.setFlag(fcoTotDto.getFlag());
							tmpList.add(tmpDto);
	    				}
	    			}
	    		}
	    	}
    	
    	//账簿放到tmp2中去
    	itfpoTot = fpoTotDtoList.iterator();
    	while (itfpoTot.hasNext()) {
    		FpoTotDto fpoTotDto = (FpoTotDto) itfpoTot.next();
			//新增的数据以变化量作为金额
			if (fpoTotDto.getFlag().substring(0, 1).equals("I")) {
				
				// The change values double as the amounts, e.g. AmountChg 30 and PremiumChg 3 give
				// Amount 30, Premium 3 with the same changes.
				FpoTotDto tmp2Dto = new FpoTotDto();
				tmp2Dto.setPolicyNo(fpoTotDto.getPolicyNo());
				tmp2Dto.setNoticeNo(fpoTotDto.getNoticeNo());
				tmp2Dto.setRiskCode(fpoTotDto.getRiskCode());
				tmp2Dto.setSCurrency(fpoTotDto.getSCurrency());
				tmp2Dto.setTCurrency(fpoTotDto.getTCurrency());
				tmp2Dto.setAmount(fpoTotDto.getAmountChg());
				tmp2Dto.setAmountChg(fpoTotDto.getAmountChg());
				tmp2Dto.setAmountEx(fpoTotDto.getAmountExChg());
				tmp2Dto.setAmountExChg(fpoTotDto.getAmountExChg());
	    			tmp2Dto.setPremium(fpoTotDto.getPremiumChg());
				tmp2Dto.setPremiumEx(fpoTotDto.getPremiumExChg());
				tmp2Dto.setPremiumChg(fpoTotDto.getPremiumChg());
				tmp2Dto.setPremiumExChg(fpoTotDto.getPremiumExChg());
				tmp2Dto.setExchRate(fpoTotDto.getExchRate());
				tmp2Dto.setFlag(fpoTotDto.getFlag());
	    			tmp2Dto.setEndorNo(fpoTotDto.getEndorNo());
	    			tmp2List.add(tmp2Dto);
	    		}
				//更新的数据取合同中的金额和账簿中的变化量
				if (fpoTotDto.getFlag().substring(0, 1).equals("U")) {
	    			// One record per total of the same currency, amounts from the total and
	    			// changes from the ledger; endorNo comes from the argument and the flag from
	    			// the total, not 'U'.
	    			itfcoTot = fcoTotDtoList.iterator();
	    			while (itfcoTot.hasNext()) {
	    				FcoTotDto fcoTotDto = (FcoTotDto) itfcoTot
								.next();
	    				if (fpoTotDto.getSCurrency().equals(fcoTotDto.getSCurrency())) {
	    				
	    					FpoTotDto tmp2Dto = new FpoTotDto();
	    					tmp2Dto.setEndorNo(endorNo);//设置批单号
	    					tmp2Dto.setPolicyNo(fcoTotDto.getPolicyNo());
	    					tmp2Dto.setNoticeNo(fcoTotDto.getNoticeNo());
	    					tmp2Dto.setRiskCode(fcoTotDto.getRiskCode());
	    					tmp2Dto.setSCurrency(fcoTotDto.getSCurrency());
	    					tmp2Dto.setTCurrency(fcoTotDto.getTCurrency());
	    					tmp2Dto.setAmount(fcoTotDto.getAmount());
	    					tmp2Dto.setAmountChg(fpoTotDto.getAmountChg());
	    					tmp2Dto.setAmountEx(fcoTotDto.getAmountEx());
	    					tmp2Dto.setAmountExChg(fpoTotDto.getAmountExChg());
	    					tmp2Dto.setPremium(fcoTotDto.getPremium());
	    					tmp2Dto.setPremiumChg(fpoTotDto.getPremiumChg());
	    					tmp2Dto.setPremiumEx(fcoTotDto.getPremiumEx());
	    					tmp2Dto.setPremiumExChg(fpoTotDto.getPremiumExChg());
	    					tmp2Dto.setFlag(fcoTotDto.getFlag());
	    					tmp2List.add(tmp2Dto);
	    				}
	    			}
	    		}
				//账簿删除的数据保单中这部分数据变为0	
				if (fpoTotDto.getFlag().substring(0, 1).equals("D")) {

					// Amounts are zeroed and changes kept, e.g. a D record with Amount 50 and
					// AmountChg -50 becomes Amount 0, AmountChg -50.
					FpoTotDto tmp2Dto = new FpoTotDto();
					tmp2Dto.setPolicyNo(fpoTotDto.getPolicyNo());
					tmp2Dto.setNoticeNo(fpoTotDto.getNoticeNo());
					tmp2Dto.setRiskCode(fpoTotDto.getRiskCode());
					tmp2Dto.setSCurrency(fpoTotDto.getSCurrency());
					tmp2Dto.setTCurrency(fpoTotDto.getTCurrency());
					tmp2Dto.setAmount(0);
					tmp2Dto.setAmountChg(fpoTotDto.getAmountChg());
					tmp2Dto.setAmountEx(0);
					tmp2Dto.setAmountExChg(fpoTotDto.getAmountExChg());
	    					tmp2Dto.setPremium(0);
					tmp2Dto.setPremiumEx(0);
					tmp2Dto.setPremiumChg(fpoTotDto.getPremiumChg());
					tmp2Dto.setPremiumExChg(fpoTotDto.getPremiumExChg());
					tmp2Dto.setExchRate(fpoTotDto.getExchRate());
					tmp2Dto.setFlag(fpoTotDto.getFlag());
					tmp2Dto.setEndorNo(fpoTotDto.getEndorNo());
					tmp2List.add(tmp2Dto);
				}
	    	}
    	
	    	
	    // Adds a copy of every total for each ledger record of its currency, with AmountChg and
	    // PremiumChg set to zero and the two Ex change fields not assigned. A U currency thus ends
	    // with two ledger records, one carrying the change and one with zero change.
	    if (fcoTotDtoList.size() > 0) {
				//将与账簿币种相同的合同数据以零变化量放入账簿中去
				itfcoTot = fcoTotDtoList.iterator();
	    		while (itfcoTot.hasNext()) {
	    			FcoTotDto fcoTotDto = (FcoTotDto) itfcoTot.next();
	    			itfpoTot = fpoTotDtoList.iterator();
	    			while (itfpoTot.hasNext()) {
	    				FpoTotDto fpoTotDto = (FpoTotDto) itfpoTot
								.next();
	    				if (fpoTotDto.getSCurrency().equals(
	    						fcoTotDto.getSCurrency())) {
	        				FpoTotDto tmp2Dto = new FpoTotDto();
	        				tmp2Dto.setEndorNo(fpoTotDto.getEndorNo());//设置批单号
							tmp2Dto.setPolicyNo(fcoTotDto.getPolicyNo());
							tmp2Dto.setNoticeNo(fcoTotDto.getNoticeNo());
							tmp2Dto.setSCurrency(fcoTotDto.getSCurrency());
							tmp2Dto.setRiskCode(fcoTotDto.getRiskCode());
							tmp2Dto.setTCurrency(fcoTotDto.getTCurrency());
							tmp2Dto.setAmount(fcoTotDto.getAmount());
							tmp2Dto.setAmountEx(fcoTotDto.getAmountEx());
							tmp2Dto.setAmountChg(0);
							tmp2Dto.setPremium(fcoTotDto.getPremium());
							tmp2Dto.setPremiumEx(fcoTotDto.getPremiumEx());
							tmp2Dto.setPremiumChg(0);
							tmp2Dto.setExchRate(fcoTotDto.getExchRate());
							tmp2Dto.setFlag(fcoTotDto.getFlag());
							tmp2List.add(tmp2Dto);
	    				}
	    			}
	    		}
	    	}
    	
	    //数据清理 
	    fcoTotDtoList.clear();
    	// The totals list was cleared only after its last read above; clearing it earlier would
    	// leave the loops above with nothing to match. Each tmpList entry becomes a total without
    	// change fields.
    	if (tmpList.size() > 0) {
    			Iterator ittmpList = tmpList.iterator();
			while (ittmpList.hasNext()) {
				FpoTotDto tmpDto = (FpoTotDto) ittmpList.next();
				FcoTotDto fcoTotDto = new FcoTotDto();
					fcoTotDto.setPolicyNo(tmpDto.getPolicyNo());
					fcoTotDto.setNoticeNo(tmpDto.getNoticeNo());
					fcoTotDto.setRiskCode(tmpDto.getRiskCode());
					fcoTotDto.setSCurrency(tmpDto.getSCurrency());
					fcoTotDto.setTCurrency(tmpDto.getTCurrency());
					fcoTotDto.setAmount(tmpDto.getAmount());
					fcoTotDto.setAmountEx(tmpDto.getAmountEx());
					fcoTotDto.setPremium(tmpDto.getPremium());
					fcoTotDto.setPremiumEx(tmpDto.getPremiumEx());
					fcoTotDto.setExchRate(tmpDto.getExchRate());
					fcoTotDto.setFlag(tmpDto.getFlag());
					fcoTotDtoList.add(fcoTotDto);
				}
	    	}
		    // Cleared only after every loop over the ledger has finished, then refilled field by
		    // field from tmp2List.
		    fpoTotDtoList.clear();
    	
		if (!tmp2List.isEmpty()) {
	    		Iterator ittmp2List = tmp2List.iterator();
			while (ittmp2List.hasNext()) {
				FpoTotDto tmp2Dto = (FpoTotDto) ittmp2List.next();
				FpoTotDto fpoTotDto = new FpoTotDto();
					fpoTotDto.setPolicyNo(tmp2Dto.getPolicyNo());
					fpoTotDto.setNoticeNo(tmp2Dto.getNoticeNo());
					fpoTotDto.setRiskCode(tmp2Dto.getRiskCode());
					fpoTotDto.setSCurrency(tmp2Dto.getSCurrency());
					fpoTotDto.setTCurrency(tmp2Dto.getTCurrency());
					fpoTotDto.setAmount(tmp2Dto.getAmount());
					fpoTotDto.setAmountChg((tmp2Dto.getAmountChg()));
					fpoTotDto.setAmountEx(tmp2Dto.getAmountEx());
					fpoTotDto.setAmountExChg(tmp2Dto.getAmountExChg());
					fpoTotDto.setPremium(tmp2Dto.getPremium());
					fpoTotDto.setPremiumChg(tmp2Dto.getPremiumChg());
					fpoTotDto.setPremiumEx(tmp2Dto.getPremiumEx());
					fpoTotDto.setPremiumExChg(tmp2Dto.getPremiumExChg());
					fpoTotDto.setExchRate(tmp2Dto.getExchRate());
					fpoTotDto.setFlag(tmp2Dto.getFlag());
					fpoTotDtoList.add(fpoTotDto);
				}
	    	}
    }
    
    
}
