package com.sylarix.reins.out.bl.action.custom;

import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.common.dto.domain.FzItemDto;
import com.sylarix.reins.common.dto.domain.FzPlanDetailDto;
import com.sylarix.reins.common.dto.domain.FzPlanMainDto;
import com.sylarix.reins.out.bl.action.domain.BLFhTreatyAction;
import com.sylarix.reins.out.bl.action.domain.BLFsoBranchDAction;
import com.sylarix.reins.out.bl.action.domain.BLPrpCdangerPlanAction;
import com.sylarix.reins.out.dto.custom.ComInforDto;
import com.sylarix.reins.out.dto.custom.PayValueDto;
import com.sylarix.reins.out.dto.custom.PlanDetailDto;
import com.sylarix.reins.out.dto.custom.RecertifyDto;
import com.sylarix.reins.out.dto.domain.FhTreatyDto;
import com.sylarix.reins.out.dto.domain.FsoBranchDDto;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.DBManager;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Builds company-level information and account details for facultative recertification.
 */
public class BLAccAction {

	/**
	 * Adds premium (payType "P" or "E") or loss (any other payType) per company and currency into
	 * typComInforList, and per currency into typPayValueList. Both lists are appended to and
	 * updated in place, so entries already in them are included in the sums and the rates.
	 */
	public void crtOFacBCalComInfo(Collection typComInforList,
			String recertifyNo, String payType,
			Collection typPayValueList, DBManager dbManager)
			throws SQLException, Exception {
		BLFsoBranchDAction blFsoBranchDAction = new BLFsoBranchDAction();

		PayValueDto payValueDto = null;
		FsoBranchDDto fsoBranchDDto = null;
		ComInforDto comInforDto = null,comInforDtoVat = null;
        Collection typComInfotListVat = new ArrayList();
        Collection payValueList = new ArrayList();
        Iterator itfsobranchd = null,itpayvalue = null;
        boolean findFlag1 = false,findFlag2 = false;
        String payTypeWhere = "";
        // "C" also selects rows of type "F". Any other payType leaves the filter empty and is
        // handled by the loss branch below.
        if(payType.equals("P") || payType.equals("E")){
        	payTypeWhere = " payType='" + payType + "'";
        }
        else if(payType.equals("C")){
        	payTypeWhere = " payType in('C','F')";
        }
        payValueList =  blFsoBranchDAction.getFacPremium(recertifyNo,payTypeWhere,dbManager);
        
        if(payType.equals("P") || payType.equals("E")){
           if(payValueList.size() > 0){
              itfsobranchd = payValueList.iterator();
              while(itfsobranchd.hasNext()) {
                 fsoBranchDDto = (FsoBranchDDto)itfsobranchd.next();
                 // Rows with a zero pay value are skipped entirely, including their tax fee and
                 // their VAT entry.
                 if(fsoBranchDDto.getPayValue() != 0){
                    findFlag1 = false;
                    Iterator itcominfor = typComInforList.iterator();
                    while(itcominfor.hasNext()) {
                       comInforDto = (ComInforDto)itcominfor.next(); 
                       // A company is matched by code and currency only, and only the first match
                       // is updated.
                       if(comInforDto.getComCode().equals(fsoBranchDDto.getPayCode())
                    		   &&comInforDto.getCurrency().equals(fsoBranchDDto.getCurrency())) {
                    	   findFlag1 = true;
                    	   comInforDto.setPremium(comInforDto.getPremium() + fsoBranchDDto.getPayValue());
                    	   // Only rows with tax flag "0" count towards premiumBusi. Every row
                    	   // counts towards premium.
                    	   if("0".equals(fsoBranchDDto.getTaxFlag())){
                    		   comInforDto.setPremiumBusi(comInforDto.getPremiumBusi()+fsoBranchDDto.getPayValue()); 
                    	   }
                    	   findFlag2 = false;
                    	   itpayvalue = typPayValueList.iterator();
                    	   while(itpayvalue.hasNext()){
                    		   payValueDto = (PayValueDto)itpayvalue.next();
                    		   if(payValueDto.getCurrency().equals(fsoBranchDDto.getCurrency())){
                    			   payValueDto.setPayValue(payValueDto.getPayValue() + fsoBranchDDto.getPayValue());
                    			   // The tax flag on a currency total is overwritten by each row,
                    			   // so it holds the flag of the last row added.
                    			   payValueDto.setTaxFlag(fsoBranchDDto.getTaxFlag());
                    			   payValueDto.setTaxFee(payValueDto.getTaxFee() + fsoBranchDDto.getTaxFee());
                    			   findFlag2 = true;
                    			   break;
                    		   }
                    	   }
                    	   if(!findFlag2){
                    		   payValueDto = new PayValueDto();
                    		   payValueDto.setCurrency(fsoBranchDDto.getCurrency());
                    		   payValueDto.setPayValue(fsoBranchDDto.getPayValue());
                    		   payValueDto.setTaxFlag(fsoBranchDDto.getTaxFlag());
                    		   payValueDto.setTaxFee(fsoBranchDDto.getTaxFee());
                    		   typPayValueList.add(payValueDto);
                    	   }
                    	   break; 
                       }  
                    }
                    if(!findFlag1){
                       comInforDto = new ComInforDto();
                       comInforDto.setComType(fsoBranchDDto.getCoinsType());
                       comInforDto.setComCode(fsoBranchDDto.getPayCode());
                       comInforDto.setComName(getComName(dbManager,fsoBranchDDto.getPayCode()));
                       comInforDto.setCurrency(fsoBranchDDto.getCurrency());
                       comInforDto.setTreatyNo(fsoBranchDDto.getTreatyNo());
                       comInforDto.setPremium(fsoBranchDDto.getPayValue());
                       if("0".equals(fsoBranchDDto.getTaxFlag())){
                    	   comInforDto.setPremiumBusi(fsoBranchDDto.getPayValue()); 
                       } 
                       comInforDto.setBusinessType1(fsoBranchDDto.getBusinessType1());
                       comInforDto.setRiskCode(fsoBranchDDto.getRiskCode());
                       comInforDto.setTaxFlag(fsoBranchDDto.getTaxFlag());
                       typComInforList.add(comInforDto);
                       
                       findFlag2 = false;
                 	   itpayvalue = typPayValueList.iterator();
                 	   while(itpayvalue.hasNext()){
                 		   payValueDto = (PayValueDto)itpayvalue.next();
                 		   if(payValueDto.getCurrency().equals(fsoBranchDDto.getCurrency())){
                 			   payValueDto.setPayValue(payValueDto.getPayValue() + fsoBranchDDto.getPayValue());
                 			   payValueDto.setTaxFlag(fsoBranchDDto.getTaxFlag());
                 			   payValueDto.setTaxFee(payValueDto.getTaxFee() + fsoBranchDDto.getTaxFee());
                 			   findFlag2 = true;
                 			   break;
                 		   }
                 	   }
                 	   if(!findFlag2){
                 		   payValueDto = new PayValueDto();
                 		   payValueDto.setCurrency(fsoBranchDDto.getCurrency());
                 		   payValueDto.setPayValue(fsoBranchDDto.getPayValue());
                 		   payValueDto.setTaxFlag(fsoBranchDDto.getTaxFlag());
                 		   payValueDto.setTaxFee(fsoBranchDDto.getTaxFee());
                 		   typPayValueList.add(payValueDto);
                 	   }
                    }
                    // accumulate VAT tax per company and currency
                    findFlag1 = false;
                    // This loop has no break, so every VAT entry matching the company code and
                    // currency collects the tax fee and premium. A new entry keeps the company
                    // type, business type and tax flag of the first row seen for that key.
                    Iterator itcominforVat = typComInfotListVat.iterator();
                    while(itcominforVat.hasNext()){
                    	comInforDtoVat = (ComInforDto)itcominforVat.next(); 
                        if(comInforDtoVat.getComCode().equals(fsoBranchDDto.getPayCode())
                     		   &&comInforDtoVat.getCurrency().equals(fsoBranchDDto.getCurrency())) {
                       		findFlag1 = true;
                       		comInforDtoVat.setTaxFee(comInforDtoVat.getTaxFee() + fsoBranchDDto.getTaxFee());
                       		comInforDtoVat.setPremium(comInforDtoVat.getPremium() + fsoBranchDDto.getPayValue());
                        }
                     }
                    if(!findFlag1){
                        comInforDtoVat = new ComInforDto();
                        comInforDtoVat.setComType(fsoBranchDDto.getCoinsType());
                        comInforDtoVat.setComCode(fsoBranchDDto.getPayCode());
                        comInforDtoVat.setComName(getComName(dbManager,fsoBranchDDto.getPayCode()));
                        comInforDtoVat.setCurrency(fsoBranchDDto.getCurrency());
                        comInforDtoVat.setTreatyNo(fsoBranchDDto.getTreatyNo());
                        comInforDtoVat.setPremium(fsoBranchDDto.getPayValue());
                        comInforDtoVat.setTaxFee(fsoBranchDDto.getTaxFee());
                        comInforDtoVat.setTaxFlag(fsoBranchDDto.getTaxFlag());
                        comInforDtoVat.setBusinessType1(fsoBranchDDto.getBusinessType1());
                        comInforDtoVat.setRiskCode(fsoBranchDDto.getRiskCode());
                        typComInfotListVat.add(comInforDtoVat);
                    }
                 }
              }
              // attach the VAT entries to their matching company entries
             Iterator itcominfor = typComInforList.iterator();
             while(itcominfor.hasNext()){
          	   comInforDto = (ComInforDto)itcominfor.next();
          	 Iterator itcominforVat = typComInfotListVat.iterator();
          	 while(itcominforVat.hasNext()){
          		comInforDtoVat = (ComInforDto)itcominforVat.next();
          		// A VAT entry is attached to a company only when all five fields agree. The first
          		// pass grouped rows by company code and currency only, so entries that differ in
          		// any of the other fields stay unattached.
          		if(comInforDto.getComType().equals(comInforDtoVat.getComType())
            	   &&comInforDto.getComCode().equals(comInforDtoVat.getComCode())
            	   &&comInforDto.getCurrency().equals(comInforDtoVat.getCurrency())
            	   &&comInforDto.getBusinessType1().equals(comInforDtoVat.getBusinessType1())
            	   &&comInforDto.getTaxFlag().equals(comInforDtoVat.getTaxFlag())){
            	   comInforDto.getComInforVatTaxDtoList().add(comInforDtoVat);
            	   if("0".equals(comInforDtoVat.getTaxFlag())){
            		   comInforDto.setPremiumBusi(comInforDto.getPremiumBusi()+comInforDtoVat.getPremium());   
            	   }  
               }
          	 }  
             }
           }
          }
        else{
           // An empty result is an error only for the loss path. For premium types an empty result
           // simply leaves both lists unchanged.
           if(payValueList.size() <= 0){
              throw new UserException(-98,-9048,this.getClass().getName()+
    				".crtOFacBCalComInfo("+recertifyNo+")");
           }
           itfsobranchd = payValueList.iterator();
          while(itfsobranchd.hasNext()) {
        	  fsoBranchDDto = (FsoBranchDDto)itfsobranchd.next();
        	  if(fsoBranchDDto.getPayValue() != 0){
        		  findFlag1 = false;
        		  Iterator itcominfor = typComInforList.iterator();
        		  while(itcominfor.hasNext()) {
        			  comInforDto = (ComInforDto)itcominfor.next(); 
        			  if(comInforDto.getComCode().equals(fsoBranchDDto.getPayCode())
        					  &&comInforDto.getCurrency().equals(fsoBranchDDto.getCurrency())){
            			  findFlag1 = true;
            			  comInforDto.setLoss(comInforDto.getLoss() + fsoBranchDDto.getPayValue());
            			  itpayvalue = typPayValueList.iterator();
            			  while(itpayvalue.hasNext()){
            				  payValueDto = (PayValueDto)itpayvalue.next();
            				  if(payValueDto.getCurrency().equals(fsoBranchDDto.getCurrency())){
            					  payValueDto.setPayValue(payValueDto.getPayValue() + fsoBranchDDto.getPayValue());
                			  }
                		  } 
                		  break; 
            		  }  
        		  }
            	  if(!findFlag1){
                   comInforDto = new ComInforDto();
                   comInforDto.setComType(fsoBranchDDto.getCoinsType());
                   comInforDto.setComCode(fsoBranchDDto.getPayCode());
                   comInforDto.setComName(getComName(dbManager,fsoBranchDDto.getPayCode()));
                   comInforDto.setCurrency(fsoBranchDDto.getCurrency());
                   comInforDto.setTreatyNo(fsoBranchDDto.getTreatyNo());
                   comInforDto.setLoss(fsoBranchDDto.getPayValue());
            	   comInforDto.setBusinessType1(fsoBranchDDto.getBusinessType1());
                   comInforDto.setRiskCode(fsoBranchDDto.getRiskCode());

                   typComInforList.add(comInforDto);

                   payValueDto = new PayValueDto();
                   payValueDto.setCurrency(fsoBranchDDto.getCurrency());
                   payValueDto.setPayValue(fsoBranchDDto.getPayValue());
                   typPayValueList.add(payValueDto);
            	  }
        	  }
          }
       }           
        
        // Each company's rate is its own amount as a percentage of the total for its currency. For
        // example, a premium of 250 against a currency total of 1000 gives 25.0. Because the
        // division is done in double, a currency total of zero gives Infinity or NaN instead of
        // throwing.
        Iterator itcominfor = typComInforList.iterator();
        while(itcominfor.hasNext()){
     	   comInforDto = (ComInforDto)itcominfor.next();
     	   itpayvalue = typPayValueList.iterator();
     	   while(itpayvalue.hasNext()){
     		   payValueDto = (PayValueDto)itpayvalue.next();
     		   if(comInforDto.getCurrency().equals(payValueDto.getCurrency())){
     			  // Rates are set only for premium types. Every other payType sets the loss rate.
     			  if(payType.equals("P") || payType.equals("E")){
     				 comInforDto.setPremiumRate(comInforDto.getPremium()/payValueDto.getPayValue()*100); 
     		      }
     		      else{
     				  comInforDto.setLossRate(comInforDto.getLoss()/payValueDto.getPayValue()*100); 
     			  }
     		 }
     	   }
        }
       
	}

	/**
	 * For each account, copies recertification data onto it, converts its items into plan detail
	 * rows, and builds one plan main record per payment plan. The passed DTOs are changed in place
	 * and the results are appended to the given lists.
	 */
	public void crtOFacBSetAccDetail(String payType,RecertifyDto recertifyDto, String recertifyNo,
						String comCode, String createrCode, Collection fzAccDtoList,
						Collection fzItemDtoList, Collection fzPlanMainDtoList,
						Collection fzPlanDetailDtoList,DBManager dbManager) throws SQLException, Exception{
		
		 BLPrpCdangerPlanAction blPrpCdangerPlanAction = new BLPrpCdangerPlanAction();
		 
		 FzPlanDetailDto fzPlanDetailDto = null;
		 FzPlanMainDto fzPlanMainDto = null;
		 FzAccDto  fzAccDto = null;
		 FzItemDto fzItemDto = null;
		 FhTreatyDto fhTreatyDto = null;
		 
		 PlanDetailDto planDetailDto = null;
		 
		 Collection planDetailList = new ArrayList();
		 
		 Iterator itfzacc = fzAccDtoList.iterator();
		 DecimalFormat idecimalFormat = new DecimalFormat("0.00");
		 
		 double[] arrBalance = null;// balance per payment plan, indexed by serial number
		 double itemValue = 0.0;

		 int count = 0;
		 while (itfzacc.hasNext()) {
			 fzAccDto = (FzAccDto) itfzacc.next();
			 // Plan details are loaded only for premium accounts. For any other payType,
			 // planDetailList stays empty, so each item gets one detail row and each account gets
			 // one plan main record. The list is declared outside the loop and reloaded for every
			 // account.
			 if(payType.equals("P")){
				 planDetailList = blPrpCdangerPlanAction.createPlanDetailForFacAcc(recertifyDto.getRepolicyNo(),recertifyDto.getDangerNo(),dbManager);
			 }
			 // Plan serial numbers start at 1, so index 0 of arrBalance is never used and the
			 // array needs one extra slot. When there are no plans the array is not read, because
			 // the single plan main record takes the account balance instead.
			 if (planDetailList.size() > 0) {
				 arrBalance = new double[planDetailList.size() + 1];
			 } else {
				 arrBalance = new double[2];
			 }

			 fzAccDto.setOptType("0");
			 fzAccDto.setAccType("00");
			 fzAccDto.setAccKind(payType);
			 fzAccDto.setUwYear(recertifyDto.getUwYear());
			 fzAccDto.setInsuredName(recertifyDto.getInsuredName());
			 if(payType.equals("C")){
				 fzAccDto.setDamageDate(recertifyDto.getDamageDate());
				 fzAccDto.setRemarks(recertifyDto.getDamageReason());
			 }
			 // copy recertification data onto the account
				fzAccDto.setRepolicyNo(recertifyDto.getRepolicyNo());
				fzAccDto.setRecertifyNo(recertifyNo);
				fzAccDto.setDrcertifyNo(recertifyDto.getDrCertifyNo());
				fzAccDto.setDangerNo(recertifyDto.getDangerNo());
				 fzAccDto.setComCode(recertifyDto.getComCode());
				fzAccDto.setComName(recertifyDto.getComName());
				fzAccDto.setUwYear(recertifyDto.getUwYear());
				fzAccDto.setClassCode(recertifyDto.getClassCode());
				fzAccDto.setRiskCode(recertifyDto.getRiskCode());

			// The account is kept in its original currency, so the rate is 1.0 and currency and
			// balance are copied from the "1" fields.
			fzAccDto.setExchRate1(1.0);
			fzAccDto.setCurrency(fzAccDto.getCurrency1());
			fzAccDto.setBalance(fzAccDto.getBalance1());
			fzAccDto.setSepeFlag("0");
			fzAccDto.setSettleType("8");
			fzAccDto.setMakeComCode(comCode);
			fzAccDto.setAccDate(new DateTime().current());
			fzAccDto.setCreaterCode(createrCode);
			fzAccDto.setCreateDate(fzAccDto.getAccDate());

			// The treaty's accDate is used below as the number of days added to each settle date.
			fhTreatyDto = new BLFhTreatyAction().findByPrimaryKey(dbManager,
					fzAccDto.getTreatyNo());

			// build plan details from the account items
			Iterator itfzitem = fzItemDtoList.iterator();

			while (itfzitem.hasNext()) {
				fzItemDto = (FzItemDto) itfzitem.next();

				// Only items whose accNo equals this account's accNo are converted.
				if (fzItemDto.getAccNo().equals(fzAccDto.getAccNo())) {
					// Currency and item value are replaced by their "1" counterparts before
					// splitting, matching the account itself.
					fzItemDto.setCurrency(fzItemDto.getCurrency1());
					fzItemDto.setItemValue(fzItemDto.getItemValue1());
					itemValue = fzItemDto.getItemValue();

					if (planDetailList.size() > 0) {
						count = 0;
						Iterator itplandetail = planDetailList.iterator();

						while (itplandetail.hasNext()) {
							count++;
							planDetailDto = (PlanDetailDto) itplandetail.next();

							fzPlanDetailDto = new FzPlanDetailDto();

							fzPlanDetailDto.setAccNo(fzItemDto.getAccNo());
							fzPlanDetailDto.setSerialNo(count);
							fzPlanDetailDto.setReinsNo(1);
							fzPlanDetailDto.setItemNo(fzItemDto.getItemNo());
							fzPlanDetailDto.setItemCode(fzItemDto.getItemCode());
							fzPlanDetailDto.setItemName(fzItemDto.getItemName());
							fzPlanDetailDto.setCurrency(fzItemDto.getCurrency());
							fzPlanDetailDto.setBusinessType1(fzItemDto.getBusinessType1());
							if(fzPlanDetailDto.getCurrency().equals("JPY")){
							  // The share is rounded to two decimals through DecimalFormat, which
							  // rounds half-even by default. Because of that, `itemValue` can only
							  // be reduced by the rounded amount.
							  fzPlanDetailDto.setItemValue(Double.parseDouble(idecimalFormat.format(fzItemDto.getItemValue() * planDetailDto.getRate())));
                            }
							else{
                                fzPlanDetailDto.setItemValue(Double.parseDouble(idecimalFormat.format(fzItemDto.getItemValue() * planDetailDto.getRate())));
                            }
							fzPlanDetailDto.setItemFlag(fzItemDto.getItemFlag());
							fzPlanDetailDto.setFlag(fzItemDto.getFlag());
							fzPlanDetailDto.setCurrNo(1);
							
							// The last plan takes whatever remains of the item value rather than
							// its own rounded share, so the split always adds up to the item
							// exactly. For example, an item of 100.00 over three plans at a rate
							// of one third each gives 33.33, 33.33 and 33.34.
							if (count == planDetailList.size()) { // last plan takes the remainder
								fzPlanDetailDto.setItemValue(itemValue);
							} else {
								itemValue = itemValue - fzPlanDetailDto.getItemValue();
							}

							// credit items add to the plan balance, debit items subtract
							if (fzItemDto.getItemFlag().equals("C")) {
								
								// A credit item with code "08" and flag "1" still gets its detail
								// row written, but adds nothing to the plan balance.
								if ("08".equals(fzItemDto.getItemCode())&& "1".equals(fzItemDto.getFlag())) {
									arrBalance[count] = arrBalance[count] + 0;
								}else{ arrBalance[count] = arrBalance[count]+ fzPlanDetailDto.getItemValue();}
								
							} else {
								// Any item flag other than "C" is treated as a debit and reduces
								// the plan balance.
								arrBalance[count] = arrBalance[count]- fzPlanDetailDto.getItemValue();
							}

							fzPlanDetailDtoList.add(fzPlanDetailDto);
						}

					} else {
						fzPlanDetailDto = new FzPlanDetailDto();

						fzPlanDetailDto.setAccNo(fzItemDto.getAccNo());
						fzPlanDetailDto.setSerialNo(1);
						fzPlanDetailDto.setReinsNo(1);
						fzPlanDetailDto.setItemNo(fzItemDto.getItemNo());
						fzPlanDetailDto.setItemCode(fzItemDto.getItemCode());
						fzPlanDetailDto.setItemName(fzItemDto.getItemName());
						fzPlanDetailDto.setCurrency(fzItemDto.getCurrency());
						fzPlanDetailDto.setItemValue(fzItemDto.getItemValue());
						fzPlanDetailDto.setItemFlag(fzItemDto.getItemFlag());
						fzPlanDetailDto.setFlag(fzItemDto.getFlag());
						fzPlanDetailDto.setBusinessType1(fzItemDto.getBusinessType1());
						fzPlanDetailDto.setCurrNo(1);
						fzPlanDetailDtoList.add(fzPlanDetailDto);
					}
				}
			}

			// build plan main records
			count = 0;

			if (planDetailList.size() > 0) {
				Iterator itplandetail = planDetailList.iterator();

				while (itplandetail.hasNext()) {
					count++;
					planDetailDto = (PlanDetailDto) itplandetail.next();

					fzPlanMainDto = new FzPlanMainDto();

					fzPlanMainDto.setAccNo(fzAccDto.getAccNo());
					// Every plan main record carries the total number of plans as payTimes.
					fzPlanMainDto.setPayTimes(planDetailList.size());
					fzPlanMainDto.setSerialNo(count);
					fzPlanMainDto.setReinsNo(1);
					fzPlanMainDto.setReinsCode(fzAccDto.getReinsCode());
					fzPlanMainDto.setReinsName(fzAccDto.getReinsName());
					fzPlanMainDto.setFReinsCode(fzAccDto.getReinsCode());
					fzPlanMainDto.setFReinsName(fzAccDto.getReinsName());
					fzPlanMainDto.setShareRate(fzAccDto.getShareRate());
					fzPlanMainDto.setCurrency(fzAccDto.getCurrency());
					// The balance is the net of credits and debits accumulated for this plan's
					// serial number in the item loop above.
					fzPlanMainDto.setBalance(arrBalance[count]);
					fzPlanMainDto.setPaidValue(0);
					// The settle date is the plan date moved forward by the treaty's day offset.
					fzPlanMainDto.setSettleDate(planDetailDto.getPlanDate().addDay(fhTreatyDto.getAccDate()));
					fzPlanMainDto.setSettleType(fzAccDto.getSettleType());
					fzPlanMainDto.setSettleStatus("0");
					fzPlanMainDto.setCurrNo(1);
					fzPlanMainDto.setFlag("0000000000");

					fzPlanMainDtoList.add(fzPlanMainDto);
				}
			} else {
				fzPlanMainDto = new FzPlanMainDto();

				fzPlanMainDto.setAccNo(fzAccDto.getAccNo());
				fzPlanMainDto.setPayTimes(1);
				fzPlanMainDto.setSerialNo(1);
				fzPlanMainDto.setReinsNo(1);
				fzPlanMainDto.setReinsCode(fzAccDto.getReinsCode());
				fzPlanMainDto.setReinsName(fzAccDto.getReinsName());
				fzPlanMainDto.setFReinsCode(fzAccDto.getReinsCode());
				fzPlanMainDto.setFReinsName(fzAccDto.getReinsName());
				fzPlanMainDto.setShareRate(fzAccDto.getShareRate());
				fzPlanMainDto.setCurrency(fzAccDto.getCurrency());
				fzPlanMainDto.setBalance(fzAccDto.getBalance());
				fzPlanMainDto.setPaidValue(0);
				// Without payment plans the settle date counts from today instead of from a plan
				// date.
				fzPlanMainDto.setSettleDate(new DateTime().current().addDay(fhTreatyDto.getAccDate()));
				fzPlanMainDto.setSettleType(fzAccDto.getSettleType());
				fzPlanMainDto.setSettleStatus("0");
				fzPlanMainDto.setCurrNo(1);
				fzPlanMainDto.setFlag("0000000000");
				fzPlanMainDtoList.add(fzPlanMainDto);
			}
		}
	}

}
