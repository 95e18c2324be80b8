package com.sylarix.reins.out.bl.action.custom;

import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.out.bl.action.domain.BLFhSectionReinsAction;
import com.sylarix.reins.out.dto.custom.AccRepayDto;
import com.sylarix.reins.out.dto.custom.ValueForReinsDto;
import com.sylarix.reins.out.dto.domain.FhSectionDto;
import com.sylarix.reins.out.dto.domain.FhSectionReinsDto;
import com.sylarix.reins.out.dto.domain.FhTreatyDto;
import com.sylarix.reins.out.dto.domain.FsoReplanDto;
import com.sylarix.sysframework.reference.DBManager;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Splits a treaty section's premium, paid and outstanding losses, cash loss and float commission
 * among its reinsurers by share rate.
 */
public class BLAccFloatCommAction {

	/**
	 * Doubles single quotes so the value can sit inside a quoted SQL literal. A null stays null,
	 * and the concatenation below then writes the text null between the quotes.
	 */
	private static String quoteLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * 取该section下的各再保方的保费、赔款（已赔款、未决赔款）、滑准、分保金额
	 */
	public void iCrtOTtyRAccCrtRsReins(
			FhTreatyDto fhTreatyDto,
			FhSectionDto fhSectionDto,
			String sectionNo,
			Collection premiumList,
			Collection payValueList,
			Collection valueForReinsList,
			Collection osList,
			Collection fzCashLossList,
			double floatCommissionValue,
			String belongType,
			DBManager dbManager) throws Exception {
		  
		// Results are appended to valueForReinsList, and the flags of the payment and outstanding
		// DTOs passed in are changed. All collections must be non-null. Premium and payment rows
		// are read as FsoReplanDto, outstanding as AccRepayDto, and cash loss as FzAccDto.
		FsoReplanDto payValueDto = new FsoReplanDto();
		FsoReplanDto premiumDto = new FsoReplanDto();
		FzAccDto cashLossDto = new FzAccDto();
		FhSectionReinsDto  fhSectionReinsDto = new FhSectionReinsDto();
		ValueForReinsDto  valueForReinsDto = new ValueForReinsDto();
		
		Collection reinsList= new ArrayList();
		Collection statiPremList= new ArrayList();
		Iterator itpremium = premiumList.iterator();
		Iterator itosList = osList.iterator();
		Iterator it=payValueList.iterator();
		Iterator itstatiPrem= statiPremList.iterator();
		Iterator itCashLos=fzCashLossList.iterator();
		DecimalFormat idecimalFormat = new DecimalFormat("0.00");
		double payValue = 0f;
		double reinsRate = 0f;
		Collection osLossTempList= new ArrayList();
		Collection payValueTempList= new ArrayList();
		int count=0;
		int countpremium=0;
		int countos=0;
		int countpay=0;
		int countreins=0;
		String conditions= "";
		boolean find = false;
		Iterator itpayValueTemp =null;
		Iterator itosLossTemp =null;
		AccRepayDto osDto = new AccRepayDto();
		FsoReplanDto statiPremDto = new FsoReplanDto();
		// This entry is the only one present in the single-reinsurer case, where it is subtracted
		// from the premium.
		statiPremList.add(statiPremDto);

		conditions = " TreatyNo='" + quoteLiteral(fhTreatyDto.getTreatyNo()) + "' AND sectionNo='" + quoteLiteral(sectionNo) + "'"
				+ " and belongType='" + quoteLiteral(belongType) + "'";
		// The order of this list decides which reinsurer is last and therefore absorbs the
		// rounding difference. With an empty list neither loop below runs, and no premium, payment
		// or outstanding rows are produced.
		reinsList  = new BLFhSectionReinsAction().findByConditions(dbManager, conditions);
		    
		//初始化已分保金额
		if(reinsList.size()==1) {
			// With a single reinsurer the first loop breaks before accumulating anything. Zero
			// accumulators are therefore seeded for each payment and outstanding currency, so the
			// remainder step finds a match and hands the whole amount to that reinsurer.
			it=payValueList.iterator();

			while (it.hasNext()) {
				payValueDto = (FsoReplanDto) it.next();
				FsoReplanDto payValueTempDto = new FsoReplanDto();
				payValueTempDto.setCurrency(payValueDto.getCurrency());
				payValueTempDto.setPayValue(0.0f);
				payValueTempList.add(payValueTempDto);
			}
			
			it=osList.iterator();
			while (it.hasNext()) {
				osDto = (AccRepayDto) it.next();
				AccRepayDto osDtoTempDto=new AccRepayDto();
				osDtoTempDto.setCurrency(osDto.getCurrency());
				osDtoTempDto.setOutStanding(0.0d);
				osLossTempList.add(osDtoTempDto);
			}
		}
		Iterator itreins = reinsList.iterator();
		while (itreins.hasNext()) {
			fhSectionReinsDto=(FhSectionReinsDto) itreins.next();
			count++;
			reinsRate = fhSectionReinsDto.getShareRate();
			
			// Every reinsurer except the last is handled in this loop. Breaking on the last one
			// leaves count equal to reinsList.size(), and the loop below then gives that last
			// reinsurer the remainder, so the rounded shares always add up to the section total.
			// For example, premium 100.00 split 33.33/33.33/33.34: the first two get 33.33 each,
			// 66.66 is accumulated, and the last gets 100.00 - 66.66 = 33.34.
			if (count == reinsList.size()) {
				break;
			} 
			  
			if(premiumList.size()!=0){
				itpremium = premiumList.iterator();
				countpremium=0;
				while (itpremium.hasNext()) {
					countpremium++;
					premiumDto = (FsoReplanDto) itpremium.next();
					if(premiumDto.getBelongType().equals(fhSectionReinsDto.getBelongType())){
						valueForReinsDto = new ValueForReinsDto();
						valueForReinsDto.setReinsCode(fhSectionReinsDto.getReinsCode());
						valueForReinsDto.setShareRate(fhSectionReinsDto.getShareRate());
						valueForReinsDto.setBelongType(premiumDto.getBelongType());
						valueForReinsDto.setCurrency(premiumDto.getCurrency());
					
						// Share rates are percentages: 12345.678 at 20 gives 2469.1356, stored as
						// 2469.14. DecimalFormat("0.00") rounds half-even and formats with the
						// default locale, so parseDouble needs a locale whose decimal separator is
						// a point.
						valueForReinsDto.setPremium(
								Double.parseDouble(
										idecimalFormat.format(
												premiumDto.getPayValue()*reinsRate/100)));
						// Payments and outstanding losses are split only for belong type "00";
						// other belong types get premium only.
						if (valueForReinsDto.getBelongType().equals("00")){
							if (osList.size()!=0){
								itosList = osList.iterator();
								countos=0;
								while (itosList.hasNext()) {
									countos++;
									osDto = (AccRepayDto) itosList.next();										
									if(osDto.getCurrency().equals(valueForReinsDto.getCurrency())){
										valueForReinsDto.setOsLoss(
										Double.parseDouble(
											idecimalFormat.format(
												osDto.getOutStanding()*reinsRate/100)));
										AccRepayDto osLossTempDto = new AccRepayDto();
										osLossTempDto.setOutStanding(
												Double.parseDouble(
														idecimalFormat.format(
																osLossTempDto.getOutStanding()+valueForReinsDto.getOsLoss())));
										osLossTempDto.setCurrency(osDto.getCurrency());
										// The first reinsurer creates one accumulator per
										// currency; later ones add their share into the existing
										// entry of that currency.
										if(count==1){
											osLossTempList.add(osLossTempDto);
										}else{
									        	itosLossTemp=osLossTempList.iterator();
									        	while (itosLossTemp.hasNext()) {
									        		osLossTempDto = (AccRepayDto) itosLossTemp.next();
									        		if(premiumDto.getCurrency().equals(osLossTempDto.getCurrency())){
									        			osLossTempDto.setOutStanding(
														Double.parseDouble(
															idecimalFormat.format(
																osLossTempDto.getOutStanding()+valueForReinsDto.getOsLoss())));
												}
											}		
										}
										// The flag is set on the caller's DTO and outlives this
										// call.
										osDto.setFlag("1");
									}	
								}
							}
							if(payValueList.size()!=0){
								it=payValueList.iterator();
								countpay ++;
								while (it.hasNext()) {
									payValueDto = (FsoReplanDto) it.next();		
									if(payValueDto.getCurrency().equals(valueForReinsDto.getCurrency())){
										payValue = payValueDto.getPayValue();
										valueForReinsDto.setPay(
												Double.parseDouble(
														idecimalFormat.format(
																payValue*reinsRate/100)));
										payValueDto.setFlag("1");
										FsoReplanDto payValueTempDto = new FsoReplanDto();
										payValueTempDto.setPayValue(
												Double.parseDouble(
														idecimalFormat.format(
																payValueTempDto.getPayValue()+valueForReinsDto.getPay())));
										payValueTempDto.setCurrency(payValueDto.getCurrency());
										
										// Same per-currency accumulation for payments. find tells
										// the check below whether a later reinsurer met a currency
										// that no earlier one had.
										if(count==1){
											payValueTempList.add(payValueTempDto);
										}else{
											find = false;
											itpayValueTemp=payValueTempList.iterator();
								        	while (itpayValueTemp.hasNext()) {
								        		payValueTempDto = (FsoReplanDto) itpayValueTemp.next();
								        		if(premiumDto.getCurrency().equals(payValueTempDto.getCurrency())){
										        		payValueTempDto.setPayValue(
												        		Double.parseDouble(
												        				idecimalFormat.format(
												        						payValueTempDto.getPayValue()+valueForReinsDto.getPay())));
													find = true;
										    	}
											}
										}
										if(!find){
											payValueTempDto = new FsoReplanDto();
								        	payValueTempDto.setPayValue(
								        			Double.parseDouble(
								        					idecimalFormat.format(
								        							valueForReinsDto.getPay())));
								        	payValueTempDto.setCurrency(payValueDto.getCurrency());
								        	payValueTempList.add(payValueTempDto);
										}
									}
								}
							}
						}
						
						// statiPremList collects, per currency, the premium already given to
						// earlier reinsurers. The first reinsurer creates the entries, later ones
						// add to the entry of the same currency, and a currency not seen before
						// gets a new entry.
						if(count == 1){
							statiPremDto = new FsoReplanDto();
							statiPremDto.setPayValue(
									Double.parseDouble(
											idecimalFormat.format(
													valueForReinsDto.getPremium())));
							statiPremDto.setCurrency(premiumDto.getCurrency());
							find = true;
							statiPremList.add(statiPremDto);
						}else{
							find=false;
							itstatiPrem = statiPremList.iterator();
							while (itstatiPrem.hasNext()) {
								statiPremDto = (FsoReplanDto) itstatiPrem.next();
								if(premiumDto.getCurrency().equals(statiPremDto.getCurrency())){
									statiPremDto.setPayValue(
											Double.parseDouble(
													idecimalFormat.format(
															statiPremDto.getPayValue()+valueForReinsDto.getPremium())));
									find = true;
								}
							}
						}
						if (!find){
							statiPremDto= new FsoReplanDto();
							statiPremDto.setPayValue(
									Double.parseDouble(
											idecimalFormat.format(
													valueForReinsDto.getPremium())));
							statiPremDto.setCurrency(premiumDto.getCurrency());
							statiPremList.add(statiPremDto);
						}
						valueForReinsList.add(valueForReinsDto);
					}
				}
			}else{
				if(fhSectionReinsDto.getBelongType().equals("00")){	
					if(payValueList.size()!=0){
						it=payValueList.iterator();
						countpay++;
						while (it.hasNext()) {
							payValueDto = (FsoReplanDto) it.next();
							valueForReinsDto = new ValueForReinsDto();
							valueForReinsDto.setReinsCode(fhSectionReinsDto.getReinsCode());
							valueForReinsDto.setShareRate(fhSectionReinsDto.getShareRate());
							valueForReinsDto.setBelongType("00");
							valueForReinsDto.setPremium(0);
							payValue = payValueDto.getPayValue();
							valueForReinsDto.setPay(
												Double.parseDouble(
													idecimalFormat.format(
														payValueDto.getPayValue()*reinsRate/100)));
							valueForReinsDto.setCurrency(payValueDto.getCurrency());
							payValueDto.setFlag("1");
							if (osList.size()!=0){
								itosList = osList.iterator();
								countos=0;
								while (itosList.hasNext()) {
									countos++;
									osDto = (AccRepayDto) itosList.next();										
										if(osDto.getCurrency().equals(valueForReinsDto.getCurrency())){
											valueForReinsDto.setOsLoss(
													Double.parseDouble(
															idecimalFormat.format(
																osDto.getOutStanding()*reinsRate/100)));
											valueForReinsDto.setBusinessFlag("1");
											AccRepayDto osLossTempDto = new AccRepayDto();
											osLossTempDto.setOutStanding(
													Double.parseDouble(
														idecimalFormat.format(
															osLossTempDto.getOutStanding()+valueForReinsDto.getOsLoss())));
											osLossTempDto.setCurrency(osDto.getCurrency());
											if(count==1){
												osLossTempList.add(osLossTempDto);
											}
									    	
										}	
									}
								}
							    valueForReinsList.add(valueForReinsDto);
							}
						}
					// With no premium and no payments, outstanding alone still yields one row per
					// currency, with premium and pay at zero.
					if(payValueList.size()==0&&premiumList.size()==0&&osList.size()!=0){ 
						itosList = osList.iterator();
						countos=0;
						while (itosList.hasNext()) {
							countos++;
							osDto = (AccRepayDto) itosList.next();	
							valueForReinsDto = new ValueForReinsDto();	
							valueForReinsDto.setReinsCode(fhSectionReinsDto.getReinsCode());
							valueForReinsDto.setShareRate(fhSectionReinsDto.getShareRate());
							valueForReinsDto.setBelongType("00");
							valueForReinsDto.setPremium(0);
							valueForReinsDto.setPay(0);
							valueForReinsDto.setCurrency(osDto.getCurrency());
							if(osDto.getCurrency().equals(valueForReinsDto.getCurrency())){
								valueForReinsDto.setOsLoss(
										Double.parseDouble(
												idecimalFormat.format(
													osDto.getOutStanding()*reinsRate/100)));
								valueForReinsDto.setBusinessFlag("1");
								AccRepayDto osLossTempDto = new AccRepayDto();
								osLossTempDto.setOutStanding(
										Double.parseDouble(
											idecimalFormat.format(
												osLossTempDto.getOutStanding()+valueForReinsDto.getOsLoss())));
								osLossTempDto.setCurrency(osDto.getCurrency());
								osLossTempList.add(osLossTempDto);
							}	
							valueForReinsList.add(valueForReinsDto);
						}
					}else{
						if(count==1){
			        		FsoReplanDto payValueTempDto = new FsoReplanDto();
				        	payValueTempDto.setPayValue(
				        		Double.parseDouble(
				        			idecimalFormat.format(
				        				valueForReinsDto.getPay())));
				        	payValueTempDto.setCurrency(payValueDto.getCurrency());
				        	find = true;
				        	payValueTempList.add(payValueTempDto);
			        	}else{
			        		find = false;
			        		itpayValueTemp=payValueTempList.iterator();
				        	while (itpayValueTemp.hasNext()) {
				        		FsoReplanDto payValueTempDto = (FsoReplanDto) itpayValueTemp.next();
				        		if(payValueDto.getCurrency().equals(payValueTempDto.getCurrency())){
						        	payValueTempDto.setPayValue(
						        		Double.parseDouble(
						        			idecimalFormat.format(
						        				payValueTempDto.getPayValue()+valueForReinsDto.getPay())));
				        			find = true;
						    	}
						    }
			        	}
						if(!find){
							FsoReplanDto payValueTempDto = new FsoReplanDto();
				        	payValueTempDto.setPayValue(
				        		Double.parseDouble(
				        			idecimalFormat.format(
				        				valueForReinsDto.getPay())));
				        	payValueTempDto.setCurrency(payValueDto.getCurrency());
				        	payValueTempList.add(payValueTempDto);
						}					
					}
				}
			}
			// Payments in a currency with no matching premium row are never flagged above. Here
			// each earlier reinsurer still gets its share of them, with premium and outstanding at
			// zero.
			if (fhSectionReinsDto.getBelongType().equals("00")){
				 it=payValueList.iterator();
				 while (it.hasNext()) {
					payValueDto = (FsoReplanDto) it.next();			 
				    if(!payValueDto.getFlag().equals("1")){
					 valueForReinsDto = new ValueForReinsDto();
					 valueForReinsDto.setReinsCode(fhSectionReinsDto.getReinsCode());
					 valueForReinsDto.setShareRate(fhSectionReinsDto.getShareRate());
					 valueForReinsDto.setBelongType("00");
					 valueForReinsDto.setPremium(0);
					 valueForReinsDto.setPay(
							Double.parseDouble(
								idecimalFormat.format(
									payValueDto.getPayValue()*reinsRate/100)));
					 valueForReinsDto.setOsLoss(0);
					 valueForReinsDto.setCurrency(payValueDto.getCurrency());
					 valueForReinsList.add(valueForReinsDto);
					 FsoReplanDto payValueTempDto = new FsoReplanDto();
					 payValueTempDto.setPayValue(
				         Double.parseDouble(
				        	idecimalFormat.format(
				        		payValueTempDto.getPayValue()+valueForReinsDto.getPay())));
				     payValueTempDto.setCurrency(payValueDto.getCurrency());
				     payValueTempList.add(payValueTempDto);
				    }
				 } 
			}  
		}
		itreins = reinsList.iterator();
		countreins=0;
		while (itreins.hasNext()) {
			countreins++;
			fhSectionReinsDto=(FhSectionReinsDto)itreins.next();
			// After the first loop, count equals reinsList.size(), so only the last reinsurer
			// passes this test. Its premium, paid and outstanding amounts are the per-currency
			// totals minus what earlier reinsurers received, not the result of its own share rate.
			if(countreins>=count){
				countpremium=0;
				if(premiumList.size()!=0){
					itpremium = premiumList.iterator();
					while (itpremium.hasNext()) {
						countpremium++;
						premiumDto = (FsoReplanDto) itpremium.next();
						if(fhSectionReinsDto.getBelongType().equals(premiumDto.getBelongType())){
							valueForReinsDto = new ValueForReinsDto();
							valueForReinsDto.setReinsCode(fhSectionReinsDto.getReinsCode());
							valueForReinsDto.setShareRate(fhSectionReinsDto.getShareRate());
							valueForReinsDto.setBelongType(premiumDto.getBelongType());
							valueForReinsDto.setCurrency(premiumDto.getCurrency());
							itstatiPrem = statiPremList.iterator();
							while (itstatiPrem.hasNext()) {
								statiPremDto = (FsoReplanDto) itstatiPrem.next();
								// With one reinsurer, statiPremList still holds only the entry
								// added at 69, so the premium is reduced by that entry whatever
								// its currency.
								if(count==1){
									valueForReinsDto.setPremium(
											Double.parseDouble(
												idecimalFormat.format(
													premiumDto.getPayValue()-statiPremDto.getPayValue())));
								}else{
									if(statiPremDto.getCurrency().equals(premiumDto.getCurrency())){ 
										valueForReinsDto.setPremium(
										Double.parseDouble(
											idecimalFormat.format(
											        premiumDto.getPayValue()-statiPremDto.getPayValue())));
									}
								}
							}
				
							if (valueForReinsDto.getBelongType().equals("00")){
								if (osList.size()!=0){
									itosList = osList.iterator();
									while (itosList.hasNext()) {
										osDto = (AccRepayDto) itosList.next();		
										if(osDto.getCurrency().equals(valueForReinsDto.getCurrency())){
											Iterator itOsTemp =osLossTempList.iterator();
								            while(itOsTemp.hasNext()){
								            	AccRepayDto osTempDto =(AccRepayDto) itOsTemp.next();
								            	if(osTempDto.getCurrency().equals(osDto.getCurrency())){
								            		valueForReinsDto.setOsLoss(
												    	 Double.parseDouble(
												    		idecimalFormat.format(
												    			osDto.getOutStanding()-osTempDto.getOutStanding())));
								            	}
							           	 	}
										}	
									}
								}
								if(payValueList.size()!=0){
									it=payValueList.iterator();
									while (it.hasNext()) {
										payValueDto = (FsoReplanDto) it.next();		
										if(payValueDto.getCurrency().equals(valueForReinsDto.getCurrency())){
											 Iterator itPayTemp =payValueTempList.iterator();
								             while(itPayTemp.hasNext()){
								            	 FsoReplanDto payValueTempDto =(FsoReplanDto) itPayTemp.next();
								            	 if(payValueTempDto.getCurrency().equals(payValueDto.getCurrency())){
								            		  valueForReinsDto.setPay(
										            		 Double.parseDouble(
										            			idecimalFormat.format(
										            				payValueDto.getPayValue()-payValueTempDto.getPayValue())));
								            	 	}
											}
										}	
									}
								}
							}
							valueForReinsList.add(valueForReinsDto);
						}
					}
				}else{
			    	// With no premium rows, the last reinsurer of belong type "00" gets, per
			    	// payment currency, the payment total minus the amount accumulated for earlier
			    	// reinsurers.
			    	if(fhSectionReinsDto.getBelongType().equals("00")){	
			    		if(payValueList.size()!=0){
							it=payValueList.iterator();
							while (it.hasNext()) {
								payValueDto = (FsoReplanDto) it.next();	
								valueForReinsDto = new ValueForReinsDto();
								valueForReinsDto.setReinsCode(fhSectionReinsDto.getReinsCode());
								valueForReinsDto.setShareRate(fhSectionReinsDto.getShareRate());
								valueForReinsDto.setBelongType("00");
								valueForReinsDto.setPremium(0);
								Iterator itPayTemp =payValueTempList.iterator();
							    while(itPayTemp.hasNext()){
							    	FsoReplanDto payValueTempDto =(FsoReplanDto) itPayTemp.next();
							    	if(payValueTempDto.getCurrency().equals(payValueDto.getCurrency())){
							    		 valueForReinsDto.setPay(
									    	 Double.parseDouble(
									           idecimalFormat.format(
									        	 payValueDto.getPayValue()-payValueTempDto.getPayValue())));
							    	 }
							    	valueForReinsDto.setCurrency(payValueDto.getCurrency());
							    }
							    if (osList.size()!=0){
									itosList = osList.iterator();
									while (itosList.hasNext()) {
										osDto = (AccRepayDto) itosList.next();		
										if(osDto.getCurrency().equals(valueForReinsDto.getCurrency())){
											Iterator itOsTemp =osLossTempList.iterator();
								            while(itOsTemp.hasNext()){
								            	AccRepayDto osTempDto =(AccRepayDto) itOsTemp.next();
								            	if(osTempDto.getCurrency().equals(osDto.getCurrency())){
								            		valueForReinsDto.setOsLoss(
												    	Double.parseDouble(
												    	  idecimalFormat.format(
												    		osDto.getOutStanding()-osTempDto.getOutStanding())));
								            	}
							           	 	}
										}	
									}
								}
							    valueForReinsList.add(valueForReinsDto);
							}
			    		}
						if(payValueList.size()==0&&premiumList.size()==0){ 
							if (osList.size()!=0){
								itosList = osList.iterator();
								while (itosList.hasNext()) {
									osDto = (AccRepayDto) itosList.next();	
									valueForReinsDto = new ValueForReinsDto();	
									valueForReinsDto.setReinsCode(fhSectionReinsDto.getReinsCode());
									valueForReinsDto.setShareRate(fhSectionReinsDto.getShareRate());
									valueForReinsDto.setBelongType("00");
									valueForReinsDto.setPremium(0);
									valueForReinsDto.setPay(0);
									valueForReinsDto.setCurrency(osDto.getCurrency());
										Iterator itOsTemp =osLossTempList.iterator();
										double  sumPreOutStanding=0d;
								            while(itOsTemp.hasNext()){
								            	AccRepayDto osTempDto =(AccRepayDto) itOsTemp.next();
								            	sumPreOutStanding+=osTempDto.getOutStanding();
								            }
								            valueForReinsDto.setOsLoss(
							            		Double.parseDouble(
							            	     idecimalFormat.format(osDto.getOutStanding()-sumPreOutStanding)));
								}
								valueForReinsList.add(valueForReinsDto);
							}
						}
			    	}
				}   
			}
		}
		itCashLos=fzCashLossList.iterator();
		while(itCashLos.hasNext()){
			cashLossDto=(FzAccDto)itCashLos.next();
			 Iterator itvalueForReins=valueForReinsList.iterator();
			 while (itvalueForReins.hasNext()) {
				 valueForReinsDto = (ValueForReinsDto) itvalueForReins.next();
				 if(cashLossDto.getBelongType().equals(valueForReinsDto.getBelongType())&&
					cashLossDto.getCurrency().equals(valueForReinsDto.getCurrency())&&
					cashLossDto.getReinsCode().equals(valueForReinsDto.getReinsCode())){
					 // The balance is copied unscaled, and rows are matched on belong type,
					 // currency and reinsurer code. If several cash loss rows match the same row,
					 // the last one wins.
					 valueForReinsDto.setCashLoss(cashLossDto.getBalance());
				 }
			}
			     
		}
		//滑准
        double preFloatCommission=0;
        int intCount=0;
        int intEndCount=0;
		// A float commission of exactly zero leaves existing rows untouched and adds none.
		if(floatCommissionValue != 0) {
			// This test also counts rows already in the caller's valueForReinsList. When the list
			// is non-empty, each row gets floatCommissionValue * shareRate / 100, so a reinsurer
			// with rows in two currencies receives its share on each.
			if(valueForReinsList.size()>0) {
				intEndCount=valueForReinsList.size();
				Iterator itvalueForReins=valueForReinsList.iterator();
				while(itvalueForReins.hasNext()) {
					 valueForReinsDto = (ValueForReinsDto) itvalueForReins.next();
					 valueForReinsDto.setFloatCommission(floatCommissionValue*valueForReinsDto.getShareRate()/100);
				}
			}else {
				intEndCount=reinsList.size();
				Iterator itreins1 = reinsList.iterator();
				while (itreins1.hasNext()) {
					intCount++;
					fhSectionReinsDto = (FhSectionReinsDto) itreins1.next();
					valueForReinsDto = new ValueForReinsDto();
					valueForReinsDto.setReinsCode(fhSectionReinsDto.getReinsCode());
					valueForReinsDto.setShareRate(fhSectionReinsDto.getShareRate());
					valueForReinsDto.setBelongType("00");
					valueForReinsDto.setPremium(0);
					valueForReinsDto.setPay(0);
					// With no rows, one CNY row per reinsurer is built and the last one takes the
					// remainder: 1000 split 30/30/40 gives 300, 300 and 1000 - 600 = 400. These
					// values are not rounded.
					if(intCount==intEndCount) {
						valueForReinsDto.setFloatCommission(floatCommissionValue-preFloatCommission);
					}else {
						valueForReinsDto.setFloatCommission(floatCommissionValue*fhSectionReinsDto.getShareRate()/100);
						preFloatCommission+=valueForReinsDto.getFloatCommission();
					}
					valueForReinsDto.setCurrency("CNY");
					valueForReinsList.add(valueForReinsDto);
				}
			}
		}
	}
}
