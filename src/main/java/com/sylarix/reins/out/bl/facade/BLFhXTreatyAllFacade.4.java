package com.sylarix.reins.out.bl.facade;

import com.sylarix.prpall.vat.bl.facade.BLPrpdriskkindtaxFacade;
import com.sylarix.prpall.vat.dto.domain.PrpdriskkindtaxDto;
import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.common.dto.domain.FzItemDto;
import com.sylarix.reins.common.dto.domain.FzPlanMainDto;
import com.sylarix.reins.function.insutil.ui.control.action.UIPrpDriskAction;
import com.sylarix.reins.out.dto.custom.AccExcessOfLossDto;
import com.sylarix.reins.out.dto.domain.FhXPlanDto;
import com.sylarix.reins.out.dto.domain.FhXRiskRateDto;
import com.sylarix.reins.out.dto.domain.FhXTreatyDto;
import com.sylarix.reins.out.dto.domain.FzReinsAccDto;
import com.sylarix.sysframework.common.datatype.DateTime;

import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class BLFhXTreatyAllFacade  {

	  /**
	   * Builds the excess-of-loss accounts, items, premium plans and reinsurance records for a
	   * treaty from its rate rows, and stores them all on the given DTO, which is also returned.
	   * accType picks the rows' account type: 1 splits by risk premium plan, 2 and 3 copy as "JS",
	   * and 5 and 6 copy as "ZS".
	   */
	  public AccExcessOfLossDto getXAccByRiskRate(String accType,
			    String userID, String comCode, FhXTreatyDto fhXTreatyDto,
			    Collection fhXRiskRateDtoList, AccExcessOfLossDto accExcessOfLossDto) throws SQLException, Exception {
		    Collection fzAccDtoList = new ArrayList();
		    Collection fzItemDtoList = new ArrayList();
		    Collection fzPlanMainDtoList = new ArrayList();
		    Collection fzPlanDetailDtoList = new ArrayList();
		    Collection fzReinsAccDtoList = new ArrayList();
		    Collection fzReinsItemDtoList = new ArrayList();
		    BLFhXRiskRateFacade blFhXRiskRateFacade = new BLFhXRiskRateFacade();
		    // One timestamp is shared by every account and reinsurance account created in this
		    // call.
		    DateTime dateTime = new DateTime(DateTime.current(), 16);
		    DecimalFormat decimalFormatSix = new DecimalFormat("0.000000");
		    DecimalFormat decimalFormatTow = new DecimalFormat("0.00");
	
		    FzAccDto myFzAccDto = null;
		    FzItemDto myFzItemDto = null;
		    FzReinsAccDto fzReinsAccDto = null;
		    FhXRiskRateDto fhXRiskRateDto = null;
	
		    String accNoStr = "";
	
		    String conditions = " treatyNo = '"
		        + escapeSqlLiteral(fhXTreatyDto.getTreatyCode()) + "'";
	
		    // Serial numbers continue from the stored maximum for this treaty and rise by one for
		    // every row produced here, so rows in one call never share a serial.
		    int serialNo = blFhXRiskRateFacade.getMaxNo(conditions);
		    Iterator itFhXRiskRateDtoList = null;
	
		    Collection fhXRiskRateDtoListTemp = new ArrayList();
	
		    if("1".equals(accType)){
		    	//分险种统计
		    	BLFhXPlanFacade blFhXPlanFacade = new BLFhXPlanFacade();
	    	 	conditions =" treatyno = '"+escapeSqlLiteral(fhXTreatyDto.getTreatyCode())+"' and validstatus = '1' ";
	    	 	Collection FhXPlanDtoList = blFhXPlanFacade.findByConditions(conditions);
	    	 	// With no valid plans, the local rate list is replaced by an empty one, so nothing
	    	 	// is split and only the message is returned in accNoStr.
	    	 	if(FhXPlanDtoList==null || FhXPlanDtoList.size()==0){
		            fzAccDtoList= new ArrayList();
		            fhXRiskRateDtoList= new ArrayList();
		            accNoStr = "请先维护险种保费计划。<br/>";
	          }
	    	 	itFhXRiskRateDtoList = fhXRiskRateDtoList.iterator();
	    	 	while (itFhXRiskRateDtoList.hasNext()) {
		              FhXRiskRateDto fhXRiskRateDtoTemp = (FhXRiskRateDto) itFhXRiskRateDtoList
		                  .next();
		              // In this branch the caller's rows are changed in place. The other branches
		              // fill a new DTO from each source row.
		              fhXRiskRateDtoTemp.setAccType( "02" );
		              fhXRiskRateDtoTemp.setSerialNo(serialNo ++);
		              
		              
		        }
	    	 	// Split rows are filled from rows that already carry "02" and a serial. They then
	    	 	// take "JS" and the next serials.
	    	 	fhXRiskRateDtoListTemp=getFhXRiskRateByXPlan(fhXRiskRateDtoList, FhXPlanDtoList);
	    	 	itFhXRiskRateDtoList = fhXRiskRateDtoListTemp.iterator();
	    	 	while (itFhXRiskRateDtoList.hasNext()) {
		              FhXRiskRateDto fhXRiskRateDtoTemp = (FhXRiskRateDto) itFhXRiskRateDtoList
		                  .next();
		              fhXRiskRateDtoTemp.setSerialNo(serialNo ++);
		        }
	    	 	
		    } else if("2".equals(accType)){
		        itFhXRiskRateDtoList = fhXRiskRateDtoList.iterator();
		        while (itFhXRiskRateDtoList.hasNext()) {
		            FhXRiskRateDto fhXRiskRateDtoTemp = (FhXRiskRateDto) itFhXRiskRateDtoList
		                .next();
		            fhXRiskRateDto = new FhXRiskRateDto();
		            fhXRiskRateDto.autoFhXRiskRateDto( fhXRiskRateDtoTemp );
		            fhXRiskRateDto.setAccType( "JS" );
		            fhXRiskRateDto.setSerialNo(serialNo ++);
		            fhXRiskRateDtoListTemp.add( fhXRiskRateDto );
		        }
		      } else if("3".equals(accType)){
		        itFhXRiskRateDtoList = fhXRiskRateDtoList.iterator();
		        while (itFhXRiskRateDtoList.hasNext()) {
		            FhXRiskRateDto fhXRiskRateDtoTemp = (FhXRiskRateDto) itFhXRiskRateDtoList
		                .next();
		            fhXRiskRateDto = new FhXRiskRateDto();
		            fhXRiskRateDto.autoFhXRiskRateDto( fhXRiskRateDtoTemp );
		            fhXRiskRateDto.setAccType( "JS" );
		            fhXRiskRateDto.setSerialNo(serialNo ++);
		            fhXRiskRateDtoListTemp.add( fhXRiskRateDto );
		        }
		      } else if("5".equals(accType)){
		        itFhXRiskRateDtoList = fhXRiskRateDtoList.iterator();
		        while (itFhXRiskRateDtoList.hasNext()) {
		            FhXRiskRateDto fhXRiskRateDtoTemp = (FhXRiskRateDto) itFhXRiskRateDtoList
		                .next();
		            fhXRiskRateDto = new FhXRiskRateDto();
		            fhXRiskRateDto.autoFhXRiskRateDto( fhXRiskRateDtoTemp );
		            fhXRiskRateDto.setAccType( "ZS" );
		            fhXRiskRateDto.setSerialNo( serialNo ++);            
		            fhXRiskRateDtoListTemp.add( fhXRiskRateDto );
		        }
		      } else if("6".equals(accType)){
		        itFhXRiskRateDtoList = fhXRiskRateDtoList.iterator();
		        while (itFhXRiskRateDtoList.hasNext()) {
		            FhXRiskRateDto fhXRiskRateDtoTemp = (FhXRiskRateDto) itFhXRiskRateDtoList
		                .next();
		            fhXRiskRateDto = new FhXRiskRateDto();
		            fhXRiskRateDto.autoFhXRiskRateDto( fhXRiskRateDtoTemp );
		            fhXRiskRateDto.setAccType( "ZS" );
		            fhXRiskRateDto.setSerialNo( serialNo ++);
		            fhXRiskRateDtoListTemp.add( fhXRiskRateDto );
		        }
	      }
		
	      	
	      	// Accounts, items and plans are built only from the derived rows. The originals of
	      	// type 1 are added after this and create no accounts. Any other accType leaves the
	      	// list empty, so nothing is built.
	      	fzAccDtoList = this.getFzAccDtoListByRiskRate(accType, userID,
	              comCode, fhXTreatyDto, fhXRiskRateDtoListTemp);
		    fzItemDtoList = this
		        .getFzItemDtoListByRiskRate(accType, fhXRiskRateDtoListTemp);
		    fzReinsAccDtoList = this.getFzreinsAccListByRiakRate(accType, userID,
		        comCode, fhXTreatyDto, dateTime, fhXRiskRateDtoListTemp);
	
		    fzReinsItemDtoList = this.getFzReinsItemDtoListByRiskRate(accType,
		        fhXRiskRateDtoListTemp);
		    Iterator itFzAccDtoList = fzAccDtoList.iterator();
		     while (itFzAccDtoList.hasNext()) {
		      FzAccDto fzAccDto = (FzAccDto) itFzAccDtoList.next();
	
		      // Account numbers build up after any earlier message, each followed by a break tag.
		      accNoStr = accNoStr + fzAccDto.getAccNo() + ("</br>");
		      fzAccDto.setMakeComCode(comCode);
		      fzAccDto.setCreaterCode( userID );
		      fzAccDto.setCreateDate( dateTime );
		      //获取保费计划
		      FzPlanMainDto fzPlanMainDto = iAddPlanInfo( fzAccDto );
		      fzPlanMainDtoList.add( fzPlanMainDto );
		    }
	      //保费计划明细参数为1
		    fzPlanDetailDtoList = this
		        .iAddPlanDetailInfo( 1, fzItemDtoList );          
		    // Originals are appended after the account lists are built, so they appear in the
		    // returned rates without accounts of their own.
		    if("1".equals(accType)){
		    	fhXRiskRateDtoListTemp.addAll(fhXRiskRateDtoList);
		    }
		    accExcessOfLossDto.setFhXRiskRateList( fhXRiskRateDtoListTemp );
		    accExcessOfLossDto.setFzAccDtoList( fzAccDtoList );
		    accExcessOfLossDto.setFzItemList( fzItemDtoList );
		    accExcessOfLossDto.setFzPlanMainDtoList( fzPlanMainDtoList );
		    accExcessOfLossDto.setFzPlanDetailDtoList( fzPlanDetailDtoList );
		    accExcessOfLossDto.setAccNoStr( accNoStr );
		    accExcessOfLossDto.setFzReinsAccList( fzReinsAccDtoList );
		    accExcessOfLossDto.setFzReinsItemList( fzReinsItemDtoList );
		    accExcessOfLossDto.setFhxTreatyDto( fhXTreatyDto );
		    return accExcessOfLossDto;
		  }
	  
	  
	  
	  
	  

			/**
	    * method name: getFhXRiskRateByXPlan
	    * description：根据险种保费计划，把费率数据按险种拆开
	    * @param fhXRiskRateDtoList FhXRiskRateDto列表
	    * @param FhXPlanDtoList 险种保费计划列表
	    */
	   private Collection getFhXRiskRateByXPlan(Collection fhXRiskRateDtoList,
	    			Collection FhXPlanDtoList) throws Exception {
	    	// Builds one row per matching risk plan for each rate row, splits the rate and shares
	    	// by the plan's riskEpiRate percentage, and fills in VAT, net premium and surcharges.
	    	UIPrpDriskAction uiPrpDriskAction = new UIPrpDriskAction();
	        Iterator itFhXRiskRateDtoList = null;
	        FhXRiskRateDto fhXRiskRateDto = null;
	        FhXPlanDto fhXPlanDto = null;
	        ArrayList FhXPlanDtoListTemp = null;
	        DecimalFormat decimalFormatTow = new DecimalFormat("0.00");
	        Collection fhXRiskRateDtoListTemp = new ArrayList();
	        
	        itFhXRiskRateDtoList = fhXRiskRateDtoList.iterator();
	         FhXTreatyDto fhXTreatyDto = null;
	         String treatyNo = "";
	        while (itFhXRiskRateDtoList.hasNext()) {
	            FhXRiskRateDto fhXRiskRateDtoTemp = (FhXRiskRateDto) itFhXRiskRateDtoList
	                .next();
	            String layerNo = fhXRiskRateDtoTemp.getLayerNo();
	            String sectionNo = fhXRiskRateDtoTemp.getSectionNo();
	            String riskCode = fhXRiskRateDtoTemp.getRiskCode();
	            //根据层号板块取保费计划的险种
	            FhXPlanDtoListTemp = new ArrayList();
	            Iterator itFhXPlanDtoList = FhXPlanDtoList.iterator();
	            while (itFhXPlanDtoList.hasNext()) {
	            	fhXPlanDto = (FhXPlanDto) itFhXPlanDtoList
		                .next();
	            	//取得合同号
	            	treatyNo = fhXPlanDto.getTreatyNo();

	            	// Layer, section and risk code on the rate row must be non-null, or equals
	            	// throws.
	            	if(layerNo.equals(fhXPlanDto.getLayerNo()) 
	            			&& sectionNo.equals(fhXPlanDto.getSectionNo()) 
	            			&& riskCode.equals(fhXPlanDto.getRiskCategoryCode()))
	            	{
		                FhXPlanDtoListTemp.add(fhXPlanDto);  
		            }
	            }
	            	// treatyNo comes from the last plan scanned in the full plan list, not only
	            	// from the matching ones. The lookup runs once for every rate row.
	            	BLFhXTreatyFacade blFhXTreatyFacade = new BLFhXTreatyFacade();
	                fhXTreatyDto = blFhXTreatyFacade.findByPrimaryKey(treatyNo);
	                
	            	double riskRateTol = fhXRiskRateDtoTemp.getItemRate();
	            	double shareValueTol = fhXRiskRateDtoTemp.getShareValue();
	            	double shareValue3Tol = fhXRiskRateDtoTemp.getShareValue3();
	            	
	            	double riskRate = 0d;
	            	double shareValue = 0d;
	            	double shareValue3 = 0d;
		        	// A rate row that matches no plan adds nothing to the result.
		        	for(int i =0;i<FhXPlanDtoListTemp.size();i++){

			                fhXPlanDto = (FhXPlanDto) FhXPlanDtoListTemp.get(i);
			                fhXRiskRateDto = new FhXRiskRateDto();
			                fhXRiskRateDto.autoFhXRiskRateDto( fhXRiskRateDtoTemp );
			                fhXRiskRateDto.setAccType( "JS" );
							fhXRiskRateDto.setRiskCode(fhXPlanDto.getRiskCategoryCode());
							fhXRiskRateDto.setRiskName(fhXPlanDto.getRiskCategoryName());
							fhXRiskRateDto.setRiskCodeSub(fhXPlanDto.getRiskCode());
							fhXRiskRateDto.setRiskNameSub(uiPrpDriskAction.transCodeToName(fhXPlanDto.getRiskCode()));
							//业务类型，还有保单性质
							fhXRiskRateDto.setBusinessType1(fhXPlanDto.getBusinessType1());
							fhXRiskRateDto.setPolicyType(fhXPlanDto.getPolicyType());							

			                // The last matching plan takes whatever is left of each total instead
			                // of its own riskEpiRate, so the split parts always add back to the
			                // original. For example, a share value of 100.01 split 30/70 gives
			                // 30.00 to the first plan (30.003 rounded) and 100.01 - 30.00 = 70.01
			                // to the last.
			                if( i == FhXPlanDtoListTemp.size()-1){
			                	//最后一个险种取余数，保证合计不变
			                	fhXRiskRateDto.setItemRate(riskRateTol-riskRate);
								fhXRiskRateDto.setShareValue(Double.parseDouble(
										decimalFormatTow.format(shareValueTol-shareValue)
								));
								fhXRiskRateDto.setShareValue3(Double.parseDouble(
										decimalFormatTow.format(shareValue3Tol-shareValue3)
								));
			                }else{
				                fhXRiskRateDto.setItemRate(
				                		(fhXPlanDto.getRiskEpiRate()*riskRateTol)/100
				                );
								fhXRiskRateDto.setShareValue(Double.parseDouble(
										decimalFormatTow.format((fhXPlanDto.getRiskEpiRate()*shareValueTol)/100)
								));
								fhXRiskRateDto.setShareValue3(Double.parseDouble(
										decimalFormatTow.format((fhXPlanDto.getRiskEpiRate()*shareValue3Tol)/100)
								));
				                
				                // The running sums add the same amounts that were just set on the
				                // row: the item rate unrounded, the share values rounded to two
				                // decimals. This keeps the last row's remainder exact.
				                riskRate = riskRate + (fhXPlanDto.getRiskEpiRate()*riskRateTol)/100;
				                shareValue = shareValue + Double.parseDouble(
										decimalFormatTow.format((fhXPlanDto.getRiskEpiRate()*shareValueTol)/100)
										);
				                shareValue3 = shareValue3 + Double.parseDouble(
			                			decimalFormatTow.format((fhXPlanDto.getRiskEpiRate()*shareValue3Tol)/100)
			                	);
			                }

		    			    //设置税及附加税信息
							String condition = " riskcode='"+escapeSqlLiteral(fhXPlanDto.getRiskCode())
											+"' and taxflag ='1' ";
							// Only the first matching tax record is used. With none, the row is
							// marked non-taxable with a rate of 0.
							List<PrpdriskkindtaxDto> list = (List)new BLPrpdriskkindtaxFacade().findByConditions(condition);
							//如果没有，则默认不纳税
							PrpdriskkindtaxDto prpdriskkindtaxDto = null;
							double taxRate = 0d;
							if(	null!=list && list.size()>0){
								prpdriskkindtaxDto = list.get(0);
								fhXRiskRateDto.setTaxFlag(prpdriskkindtaxDto.getTaxFlag());
								fhXRiskRateDto.setTaxRate(prpdriskkindtaxDto.getTaxRate()*100);
							    taxRate = prpdriskkindtaxDto.getTaxRate();
							}else{
								prpdriskkindtaxDto = new PrpdriskkindtaxDto();
								prpdriskkindtaxDto.setTaxFlag("2");
								fhXRiskRateDto.setTaxFlag("2");
								fhXRiskRateDto.setTaxRate(0.00);
								taxRate = 0d;
								
							}
							if("1".equals(fhXRiskRateDto.getWithholdFlag())){
								if("1".equals(prpdriskkindtaxDto.getTaxFlag())){
									// Share value is treated as tax-inclusive and taxRate is a
									// fraction. For example, 106.00 at 0.06 gives tax 6.00 and a
									// net premium of 100.00. The same rate is stored times 100 for
									// display.
									fhXRiskRateDto.setWVatTax(
											Double.parseDouble(
													decimalFormatTow.format(
															(fhXRiskRateDto.getShareValue()/(1+taxRate))*taxRate))
									); 
									fhXRiskRateDto.setSharePremium(
											Double.parseDouble(
													decimalFormatTow.format(
															fhXRiskRateDto.getShareValue()))
									);
									fhXRiskRateDto.setNoTaxSharePremium(
											Double.parseDouble(
													decimalFormatTow.format(
															fhXRiskRateDto.getShareValue()/(1+taxRate)))
									);									
								}else{
									fhXRiskRateDto.setWVatTax(0d);
									fhXRiskRateDto.setSharePremium(
											Double.parseDouble(
													decimalFormatTow.format(
															fhXRiskRateDto.getShareValue()))
									);	
									fhXRiskRateDto.setNoTaxSharePremium(
											Double.parseDouble(
													decimalFormatTow.format(
															fhXRiskRateDto.getShareValue()))
									);
								}
								// Each surcharge is the withheld VAT times the treaty's percentage
								// rate. For example, 6.00 at a construct rate of 7 gives 0.42.
								fhXRiskRateDto.setConstructFee(
										Double.parseDouble(
												decimalFormatTow.format(
														fhXRiskRateDto.getWVatTax()*fhXTreatyDto.getConstructRate()/100)
										)); 
								fhXRiskRateDto.setEducationFee(
										Double.parseDouble(
												decimalFormatTow.format(
														fhXRiskRateDto.getWVatTax()*fhXTreatyDto.getEducationRate()/100)
										));
								fhXRiskRateDto.setPlaceeducationFee(
										Double.parseDouble(
												decimalFormatTow.format(
														fhXRiskRateDto.getWVatTax()*fhXTreatyDto.getPlaceEducationRate()/100)
										));
							}else{
								if("1".equals(prpdriskkindtaxDto.getTaxFlag())){
									fhXRiskRateDto.setVatTax(
											Double.parseDouble(
													decimalFormatTow.format(
															(fhXRiskRateDto.getShareValue()/(1+taxRate))*taxRate))
									); 
									fhXRiskRateDto.setSharePremium(
											Double.parseDouble(
													decimalFormatTow.format(
															fhXRiskRateDto.getShareValue()))
									);
									fhXRiskRateDto.setNoTaxSharePremium(
											Double.parseDouble(
													decimalFormatTow.format(
															fhXRiskRateDto.getShareValue()/(1+taxRate)))
									);									
								}else{
									fhXRiskRateDto.setVatTax(0d);
									fhXRiskRateDto.setSharePremium(
											Double.parseDouble(
													decimalFormatTow.format(
															fhXRiskRateDto.getShareValue()))
									);	
									fhXRiskRateDto.setNoTaxSharePremium(
											Double.parseDouble(
													decimalFormatTow.format(
															fhXRiskRateDto.getShareValue()))
									);
								}
								// Outside withholding, the withheld VAT and every surcharge are
								// always zero.
								fhXRiskRateDto.setWVatTax(0d);
								fhXRiskRateDto.setPlaceeducationFee(0d);
								fhXRiskRateDto.setEducationFee(0d); 
								fhXRiskRateDto.setConstructFee(0d);
								
							}
			    		
			                fhXRiskRateDtoListTemp.add(fhXRiskRateDto);  
			            }
            	
        	}
	        return fhXRiskRateDtoListTemp;
	   }

	   /**
	    * Doubling single quotes keeps the value inside the quoted SQL literal.
	    */
	   private static String escapeSqlLiteral(String value) {
	       return value == null ? null : value.replace("'", "''");
	   }
	
}
