/*
 * Turns the submitted excess-of-loss bill form into bill, item, payment-plan and per-row
 * pay-account objects, and copies results and display labels back into the request and session for
 * the view. The main path, getAccDtoList, reads parallel per-row parameter arrays (sectionNo,
 * riskCode, itemValueNN and others) from index 1 onward. It groups the rows by the treaty's
 * sections and gives each section that has rows its own bill number. It fills fresh item templates
 * from getFzItemDtoList, getFzPlanDetailDtoList and getFzPayItemDtoList by matching item code and
 * flag. One signed formula turns the item amounts into balances for each row's pay account and for
 * the whole bill. The other methods build alternative DTO collections, build a search condition
 * kept in the session, and renumber or decorate finished bills.
 */
package com.sylarix.reins.out.ui.control.viewhelper;

import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.common.dto.domain.FzItemDto;
import com.sylarix.reins.common.dto.domain.FzPlanDetailDto;
import com.sylarix.reins.common.dto.domain.FzPlanMainDto;
import com.sylarix.reins.function.insutil.bl.facade.BLBillFacade;
import com.sylarix.reins.function.insutil.dto.domain.PrpDcurrencyDto;
import com.sylarix.reins.function.insutil.dto.domain.PrpDriskDto;
import com.sylarix.reins.function.insutil.resource.dtofactory.domain.DBPrpDcurrency;
import com.sylarix.reins.function.insutil.resource.dtofactory.domain.DBPrpDrisk;
import com.sylarix.reins.out.bl.facade.BLFhXRiskRateFacade;
import com.sylarix.reins.out.bl.facade.BLFhXSectionFacade;
import com.sylarix.reins.out.dto.custom.AccExcessOfLossDto;
import com.sylarix.reins.out.dto.domain.FhXReinsRateDto;
import com.sylarix.reins.out.dto.domain.FhXRiskRateDto;
import com.sylarix.reins.out.dto.domain.FhXSectionDto;
import com.sylarix.reins.out.dto.domain.FzPayAccDto;
import com.sylarix.reins.out.dto.domain.FzPayItemDto;
import com.sylarix.reins.utility.bl.facade.BLPrpDReinsFacade;
import com.sylarix.reins.utility.dto.custom.AbstractDto;
import com.sylarix.reins.utility.dto.domain.PrpDReinsDto;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;
import com.sylarix.utility.string.ChgDate;
import com.sylarix.utility.string.Str;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * Has no fields, so every call builds its own objects from the request it is given and nothing
 * carries over between calls.
 */
public class AExcessOfLossViewHelper {
	
	/**
	 * 增加超赔账单
	 * @param request
	 * @return Collection
	 * @throws Exception
	 */
	public Collection getAccDtoList(HttpServletRequest request) throws Exception{
		// Comes from a helper in another module; here it is only used to ask for a new bill number
		// once per section that has rows.
		BLBillFacade blBillFacade = new BLBillFacade(); 
		// The logged-in user's organisation code from the session is passed to getNo when each
		// bill number is generated.
		String comCode =(String) request.getSession().getAttribute(("comCode"));//登陆用户所在机构
		String [] sectionNo = request.getParameterValues("sectionNo");
		String treatyNo = request.getParameter("treatyNo");
		String [] balance0 =request.getParameterValues("balance0");
		String exchrate = request.getParameter("exchrate");//汇率
		// Fails with an exception if exchrate is missing or not numeric; this rate converts every
		// balance1 into balance further down.
		double exchRate = Double.parseDouble(exchrate);
		String itemCode01=request.getParameter("itemCode01");//分入保费
		String itemCode02=request.getParameter("itemCode02");//手续费
		String itemCode03=request.getParameter("itemCode03");//税
		String itemCode08=request.getParameter("itemCode08");//增值税
		String itemCode14=request.getParameter("itemCode14");//管理费
		String itemCode15=request.getParameter("itemCode15");
		String itemCode16=request.getParameter("itemCode16");
		String itemCode17=request.getParameter("itemCode17");
		String itemCode11=request.getParameter("itemCode11");//赔款
		String[] itemCode0={itemCode01,itemCode02,itemCode03,itemCode08,itemCode14,itemCode11};
		String[] itemValue01=request.getParameterValues("itemValue01");
		String[] itemValue02=request.getParameterValues("itemValue02");
		String[] itemValue03=request.getParameterValues("itemValue03");
		String[] itemValue08=request.getParameterValues("itemValue08");
		String[] itemValue04=request.getParameterValues("itemValue04");
		String[] itemValue14=request.getParameterValues("itemValue14");//管理费
		String[] itemValue15=request.getParameterValues("itemValue15");//经纪费增值税
		String[] itemValue16=request.getParameterValues("itemValue16");//经纪费代扣代缴增值税
		String[] itemValue17=request.getParameterValues("itemValue17");//经纪费增值税附加
		String[] itemValue11=request.getParameterValues("itemValue11");
		String[] riskCode = request.getParameterValues("riskCode");
		String[] riskName = request.getParameterValues("riskName");
		String[] businessType1 = request.getParameterValues("businessType1");
		String[] businessName = new String[4];
		String[] taxFlag = request.getParameterValues("taxFlag");
		// Rewrites each row's tax flag in place: "0" becomes "1", "1" becomes "2", and any other
		// value, "2" included, becomes "0". For example {"", "1", "0"} becomes {"0", "2", "1"};
		// index 0 is rewritten too but no row loop reads it.
		for(int j=0;j<taxFlag.length;j++){//0-免税 1-一般纳税 2-小规模纳税
			if("0".equals(taxFlag[j])){//进项税免税
				taxFlag[j]="1";
			}else if("1".equals(taxFlag[j])){//进项税一般纳税
				taxFlag[j]="2";
			}else{//进项税小规模纳税
				taxFlag[j]="0";
			}
		}
		// Blanks the placeholder slot; every per-row array is read from index 1, matching the
		// section arrays built below.
		businessType1[0] = "";
		String accNo ="";//对账单号
		String payaccNo = "";//账户号
		// Scratch slots for one balance calculation: 0 item 01, 1 item 02, 2 item 03, 3 item 08
		// flag "0", 4 item 14, 5 item 04, 6 item 08 flag "041", 7 item 08 flag "042", 8 the item
		// 09 surcharge, 9 item 11. It is used first for each row's pay account and then reset for
		// the bill total.
		double[] itemValues = new double[10];
		BLFhXSectionFacade blFhXSectionFacade = new BLFhXSectionFacade();
		AccExcessOfLossDto accExcessOfLossDto = null;//超赔账单
		Collection FhXSectionDtoList = new ArrayList();//合约分层
		FhXSectionDto fhXSectionDto = null;
		Collection FZDtoList = new ArrayList();//分入账单Dto集合
		FzAccDto fzAccDto=null;//分入账单
		Collection fzItemDtoList = null;//分入对账单费用Dto集合
		FzPlanMainDto fzPlanMainDto=null;//应收或应赔计划主表
		Collection fzPlanDetailDtoList = null;//得到分入应收或应赔计划明细表
		FzPayAccDto fzPayAccDto =null;//分入应收或应赔主表
		Collection fzPayItemDtoList = null;//分入应收或应赔结算部分
		Collection fzPayAccList = null;//分出分保财务账户
		Collection fzPayItemList = null;//分出分保财务结算部分
		// Single quotes in the treaty number are doubled before it is concatenated into the query
		// condition, so a quote cannot close the string literal.
		FhXSectionDtoList = blFhXSectionFacade.findByConditions(" treatyno = '"+(treatyNo == null ? null : treatyNo.replace("'", "''"))+"'");
		// Sized one larger than the section list, with slot 0 left empty, so section positions
		// start at 1 like the form rows they are compared with.
		String[] HsectionNo = new String[FhXSectionDtoList.size()+1];
		HsectionNo[0] ="";
		int s = 1;
		// Rounds the split surcharge shares to two decimals; the formatted text is parsed back
		// into a double before it is stored.
		DecimalFormat idecimalFormat = new DecimalFormat("0.00");
		for(java.util.Iterator sectionlist = FhXSectionDtoList.iterator();sectionlist.hasNext();){
			fhXSectionDto = (FhXSectionDto)sectionlist.next();
			HsectionNo[s] = fhXSectionDto.getSectionNo();
			s++;
		}
			
		// One pass per treaty section, in the order the facade returned them; each pass can
		// produce at most one bill.
		for( int i=1;i < HsectionNo.length; i++){
			// Created on every pass, but added to the result only when the section has matching
			// rows.
			accExcessOfLossDto = new AccExcessOfLossDto();
			int count = 0;
			// Counts the form rows that belong to this section; row 0 is skipped like everywhere
			// else.
			for(int n=1;n<sectionNo.length;n++){
				if(HsectionNo[i].equals(sectionNo[n])){
					count +=1;
				}
			}
			// A section with no rows produces no bill, so the returned list can be shorter than
			// the section list, or empty.
			if(count >0){
				// Every bill is built from the same request parameters, so bills share their
				// header fields and differ only in accNo, sectionNo and balances.
				fzAccDto = this.getFzAccDto(request);//分入账单
				if(fzAccDto==null || "".equals(fzAccDto)){
				}else{
					// uwYear must parse as an int or this throws NumberFormatException; the number
					// returned here is the shared key for every object of this bill.
					accNo = blBillFacade.getNo("X", comCode , Integer.parseInt(fzAccDto.getUwYear()), "N", "R", "00", accExcessOfLossDto.getIsessionID());
					}
					// The same accNo is later stamped on the bill items, the plan main, the plan
					// details and each pay account, and it is the prefix of every payAccNo.
					fzAccDto.setAccNo(accNo);
					fzAccDto.setSectionNo(HsectionNo[i]);
				
					// A fresh 12-entry template per bill, so the amounts accumulated below belong
					// to this section alone.
					fzItemDtoList = this.getFzItemDtoList(request);//分入费用明细
					fzPlanMainDto = this.getFzPlanMainDto(request);//应收应赔主表
					fzPlanDetailDtoList = this.getFzPlanDetailDtoList(request);//应收应赔费用明细表
					fzPayAccList = new ArrayList();//分出分保账户
					fzPayItemList= new ArrayList();//分出分保财务结算部分
					BLPrpDReinsFacade blPrpDReinsFacade = new BLPrpDReinsFacade();
					PrpDReinsDto prpDReinsDto=blPrpDReinsFacade.findByPrimaryKey(fzPlanMainDto.getReinsCode());
					prpDReinsDto.getLocationFlag();
					// j is the form row index used for every parallel array, so each of those
					// arrays must be at least as long as sectionNo or this throws
					// ArrayIndexOutOfBoundsException.
					for(int j=1;j<sectionNo.length;j++){
						if(sectionNo[j].equals(HsectionNo[i])){//如果险别号等于获取的某项险别号
							
							// Each row gets its own pay-account header and its own 12-entry
							// pay-item list; those items are overwritten with the row's values,
							// not added to.
							fzPayAccDto = this.getFzPayAccDto(request);//分出分保账户主表
							fzPayItemDtoList =this.getFzPayItemDtoList(request);//分出分保财务费用分拆
							// A blank surcharge is stored back as "0.0" so the later parseDouble
							// calls on this slot do not throw.
							if(("").equals(itemValue17[j])){
								itemValue17[j] = "0.0";
							}
							itemValue17[j] = ignoreStr(itemValue17[j], ",");
							// amoutFJ starts as the full surcharge and is reduced by the 041 and
							// 042 shares in the bill-item loop, leaving the remainder for the 043
							// entry. With 1000: 041 gets 583.33, 042 gets 250, and 043 gets
							// 166.67, which adds back to 1000.00.
							double amoutFJ = Double.parseDouble(itemValue17[j]);
							// Adds this row's amounts to the bill items, so after all rows each
							// item holds the section total; itemValue1 and itemValue receive the
							// same number and no exchange rate is applied here.
							for(java.util.Iterator  fzitem = fzItemDtoList.iterator();fzitem.hasNext();){
								FzItemDto fzItemDto = (FzItemDto)fzitem.next();
								fzItemDto.setAccNo(accNo);
								String itemCode = fzItemDto.getItemCode();
								String flag = fzItemDto.getFlag();
								// Entries are matched on item code plus flag: code 08 is split by
								// flags "0", "041" and "042", and code 09 by "041", "042" and
								// "043". A request itemCodeNN that does not equal its literal code
								// leaves that entry at its starting value.
								if(("01".equals(itemCode))){
				                    // Blank cells are written back as "0.0" so the plan-detail and
				                    // pay-item loops for the same row see the same value.
				                    if(("").equals(itemValue01[j])){
				                    	itemValue01[j] = "0.0";
				                    }
									//当前费用
									fzItemDto.setItemValue1(fzItemDto.getItemValue1()+Double.parseDouble(ignoreStr(itemValue01[j],",")));
									//折算费用
									fzItemDto.setItemValue(fzItemDto.getItemValue()+Double.parseDouble(ignoreStr(itemValue01[j], ",")));
									// The premium entry's flag takes the row's remapped tax flag;
									// with several rows in a section, the last row's flag is the
									// one kept.
									fzItemDto.setFlag(taxFlag[j]);
								}
								if(("02".equals(itemCode))){
				                    if(("").equals(itemValue02[j])){
				                    	itemValue02[j] = "0.0";
				                    }
									//当前费用
									fzItemDto.setItemValue1(fzItemDto.getItemValue1()+Double.parseDouble(ignoreStr(itemValue02[j],",")));
									//折算费用
									fzItemDto.setItemValue(fzItemDto.getItemValue()+Double.parseDouble(ignoreStr(itemValue02[j], ",")));
								}
								if(("03".equals(itemCode))){
				                    if(("").equals(itemValue03[j])){
				                    	itemValue03[j] = "0.0";
				                    }
									//当前费用
									fzItemDto.setItemValue1(fzItemDto.getItemValue1()+Double.parseDouble(ignoreStr(itemValue03[j],",")));
									//折算费用
									fzItemDto.setItemValue(fzItemDto.getItemValue()+Double.parseDouble(ignoreStr(itemValue03[j], ",")));
								}
								// VAT is split across three entries of code 08: flag "0" takes
								// itemValue08, "041" takes itemValue15 and "042" takes
								// itemValue16.
								if(("08".equals(itemCode))&&("0".equals(flag))){
				                    if(("").equals(itemValue08[j])){
				                    	itemValue08[j] = "0.0";
				                    }
									//当前费用
									fzItemDto.setItemValue1(fzItemDto.getItemValue1()+Double.parseDouble(ignoreStr(itemValue08[j],",")));
									//折算费用
									fzItemDto.setItemValue(fzItemDto.getItemValue()+Double.parseDouble(ignoreStr(itemValue08[j], ",")));
								}
								if(("14".equals(itemCode))){
									if(("").equals(itemValue14[j])){
				                    	itemValue14[j] = "0.0";
				                    }
									//当前费用
									fzItemDto.setItemValue1(fzItemDto.getItemValue1()+Double.parseDouble(ignoreStr(itemValue14[j],",")));
									//折算费用
									fzItemDto.setItemValue(fzItemDto.getItemValue()+Double.parseDouble(ignoreStr(itemValue14[j], ",")));
								}
								if(("04".equals(itemCode))){
				                    if(("").equals(itemValue04[j])){
				                    	itemValue04[j] = "0.0";
				                    }
									//当前费用
									fzItemDto.setItemValue1(fzItemDto.getItemValue1()+Double.parseDouble(ignoreStr(itemValue04[j],",")));
									//折算费用
									fzItemDto.setItemValue(fzItemDto.getItemValue()+Double.parseDouble(ignoreStr(itemValue04[j], ",")));
								}
								// itemValue15 feeds the 08/041 entry, the same pairing used in the
								// plan-detail and pay-item loops.
								if(("08".equals(itemCode))&&("041".equals(flag))){
				                    if(("").equals(itemValue15[j])){
				                    	itemValue15[j] = "0.0";
				                    }
									//当前费用
									fzItemDto.setItemValue1(fzItemDto.getItemValue1()+Double.parseDouble(ignoreStr(itemValue15[j],",")));
									//折算费用
									fzItemDto.setItemValue(fzItemDto.getItemValue()+Double.parseDouble(ignoreStr(itemValue15[j], ",")));
								}
								if(("08".equals(itemCode))&&("042".equals(flag))){
				                    if(("").equals(itemValue16[j])){
				                    	itemValue16[j] = "0.0";
				                    }
									//当前费用
									fzItemDto.setItemValue1(fzItemDto.getItemValue1()+Double.parseDouble(ignoreStr(itemValue16[j],",")));
									//折算费用
									fzItemDto.setItemValue(fzItemDto.getItemValue()+Double.parseDouble(ignoreStr(itemValue16[j], ",")));
								}
								// The three 09 entries share one surcharge value. The template
								// lists them in the order 041, 042, 043, so the remainder in
								// amoutFJ is final by the time 043 is reached.
								if(("09".equals(itemCode))){
									if(("041").equals(flag)){
										// 7/12 of the surcharge, kept unrounded for the remainder
										// but rounded to two decimals when stored: 120 gives 70,
										// and 10 gives 5.8333, stored as 5.83.
										double itemValueCJ=Double.parseDouble(itemValue17[j])*7/12;
										amoutFJ=amoutFJ-itemValueCJ;
										//当前费用
										fzItemDto.setItemValue1(fzItemDto.getItemValue1()+Double.parseDouble(ignoreStr(idecimalFormat.format(itemValueCJ),",")));
										//折算费用
										fzItemDto.setItemValue(fzItemDto.getItemValue()+Double.parseDouble(ignoreStr(idecimalFormat.format(itemValueCJ), ",")));
									}if(("042").equals(flag)){
										// A quarter of the surcharge: 120 gives 30, leaving 120 -
										// 70 - 30 = 20 for the 043 entry.
										double itemValueJU=Double.parseDouble(itemValue17[j])*0.25;
										amoutFJ=amoutFJ-itemValueJU;
										//当前费用
										fzItemDto.setItemValue1(fzItemDto.getItemValue1()+Double.parseDouble(ignoreStr(idecimalFormat.format(itemValueJU),",")));
										//折算费用
										fzItemDto.setItemValue(fzItemDto.getItemValue()+Double.parseDouble(ignoreStr(idecimalFormat.format(itemValueJU), ",")));
									}if(("043").equals(flag)){
										//当前费用
										fzItemDto.setItemValue1(fzItemDto.getItemValue1()+Double.parseDouble(ignoreStr(idecimalFormat.format(amoutFJ),",")));
										//折算费用
										fzItemDto.setItemValue(fzItemDto.getItemValue()+Double.parseDouble(ignoreStr(idecimalFormat.format(amoutFJ), ",")));
									}
								}
								// Claims go into item 11 and enter the balance formula with a
								// minus sign inside the negation.
								if(("11".equals(itemCode))){
				                    if(("").equals(itemValue11[j])){
				                    	itemValue11[j] = "0.0";
				                    }
									//当前费用
									fzItemDto.setItemValue1(fzItemDto.getItemValue1()+Double.parseDouble(ignoreStr(itemValue11[j],",")));
									//折算费用
									fzItemDto.setItemValue(fzItemDto.getItemValue()+Double.parseDouble(ignoreStr(itemValue11[j], ",")));
								}
							}
							// Set once per row; it is the same value each time because accNo only
							// changes per section.
							fzPlanMainDto.setAccNo(accNo);
							// Plan details accumulate the same per-row amounts as the bill items,
							// but only into itemValue.
							for(java.util.Iterator plandetail = fzPlanDetailDtoList.iterator();plandetail.hasNext();){
								FzPlanDetailDto fzPlanDetailDto = (FzPlanDetailDto)plandetail.next();
								fzPlanDetailDto.setAccNo(accNo);
								String itemCode = fzPlanDetailDto.getItemCode();
								String flag = fzPlanDetailDto.getFlag();
								if(("01".equals(itemCode))){
				                    if(("").equals(itemValue01[j])){
				                    	itemValue01[j] = "0.0";
				                    }
									//当前费用
									fzPlanDetailDto.setItemValue(fzPlanDetailDto.getItemValue()+Double.parseDouble(ignoreStr(itemValue01[j],",")));
									// As for the bill items, the premium plan detail takes the
									// row's remapped tax flag.
									fzPlanDetailDto.setFlag(taxFlag[j]);
								}
								if(("02".equals(itemCode))){
				                    if(("").equals(itemValue02[j])){
				                    	itemValue02[j] = "0.0";
				                    }
									//当前费用
									fzPlanDetailDto.setItemValue(fzPlanDetailDto.getItemValue()+Double.parseDouble(ignoreStr(itemValue02[j],",")));
								}
								if(("03".equals(itemCode))){
				                    if(("").equals(itemValue03[j])){
				                    	itemValue03[j] = "0.0";
				                    }
									//当前费用
									fzPlanDetailDto.setItemValue(fzPlanDetailDto.getItemValue()+Double.parseDouble(ignoreStr(itemValue03[j],",")));
								}
								if(("08".equals(itemCode))&&("0".equals(flag))){
				                    if(("").equals(itemValue08[j])){
				                    	itemValue08[j] = "0.0";
				                    }
									//当前费用
									fzPlanDetailDto.setItemValue(fzPlanDetailDto.getItemValue()+Double.parseDouble(ignoreStr(itemValue08[j],",")));
								}
								if(("14".equals(itemCode))){
									if(("").equals(itemValue14[j])){
				                    	itemValue14[j] = "0.0";
				                    }
									//当前费用
									fzPlanDetailDto.setItemValue(fzPlanDetailDto.getItemValue()+Double.parseDouble(ignoreStr(itemValue14[j],",")));
								}
								if(("04".equals(itemCode))){
				                    if(("").equals(itemValue04[j])){
				                    	itemValue04[j] = "0.0";
				                    }
									//当前费用
									fzPlanDetailDto.setItemValue(fzPlanDetailDto.getItemValue()+Double.parseDouble(ignoreStr(itemValue04[j],",")));
								}
								if(("08".equals(itemCode))&&("041".equals(flag))){
				                    if(("").equals(itemValue15[j])){
				                    	itemValue15[j] = "0.0";
				                    }
									//当前费用
									fzPlanDetailDto.setItemValue(fzPlanDetailDto.getItemValue()+Double.parseDouble(ignoreStr(itemValue15[j],",")));
								}
								if(("08".equals(itemCode))&&("042".equals(flag))){
				                    if(("").equals(itemValue16[j])){
				                    	itemValue16[j] = "0.0";
				                    }
									//当前费用
									fzPlanDetailDto.setItemValue(fzPlanDetailDto.getItemValue()+Double.parseDouble(ignoreStr(itemValue16[j],",")));
								}
								// Recomputes the 041 and 042 shares from the cleaned surcharge
								// text. The 043 share reuses amoutFJ, which the bill-item loop has
								// already reduced, so this loop has to run after that one.
								if(("09".equals(itemCode))){
									if(("041").equals(flag)){
										double itemValueCJ=Double.parseDouble(itemValue17[j])*7/12;
										//当前费用
										fzPlanDetailDto.setItemValue(fzPlanDetailDto.getItemValue()+Double.parseDouble(ignoreStr(idecimalFormat.format(itemValueCJ),",")));
									}if(("042").equals(flag)){
										double itemValueJU=Double.parseDouble(itemValue17[j])*0.25;
										//当前费用
										fzPlanDetailDto.setItemValue(fzPlanDetailDto.getItemValue()+Double.parseDouble(ignoreStr(idecimalFormat.format(itemValueJU),",")));
									}if(("043").equals(flag)){
										//当前费用
										fzPlanDetailDto.setItemValue(fzPlanDetailDto.getItemValue()+Double.parseDouble(ignoreStr(idecimalFormat.format(amoutFJ),",")));
									}
								}
								if(("11").equals(itemCode)){
				                    if(("").equals(itemValue11[j])){
				                    	itemValue11[j] = "0.0";
				                    }
									//当前费用
									fzPlanDetailDto.setItemValue(fzPlanDetailDto.getItemValue()+Double.parseDouble(ignoreStr(itemValue11[j],",")));
								}
							}
							
							// The row index is padded to two digits: accNo + "0301" + "03" for row
							// 3, and accNo + "0301" + "12" for row 12. Indexes of 100 or more give
							// three digits.
							if(j<10){
								payaccNo = accNo+riskCode[j]+"0"+j;
							}else{
								payaccNo = accNo+riskCode[j]+j;
							}
							fzPayAccDto.setAccNo(accNo);
							fzPayAccDto.setPayAccNo(payaccNo);
							fzPayAccDto.setSectionNo(sectionNo[j]);
							fzPayAccDto.setRiskCode(riskCode[j]);
							fzPayAccDto.setMemo(riskName[j]);
							// Takes the first two characters of the risk code; a risk code shorter
							// than two characters throws StringIndexOutOfBoundsException.
							fzPayAccDto.setClassCode(riskCode[j].substring(0,2));
							fzPayAccDto.setBusinessType1(businessType1[j]);
							//业务类型
							if(("01".equals(businessType1[j]))){
								fzPayAccDto.setRemarks("中央政策性");
							}
							if(("02".equals(businessType1[j]))){
								fzPayAccDto.setRemarks("地方政策性");
							}
							if(("00".equals(businessType1[j]))){
								fzPayAccDto.setRemarks("商业性");
							}
							if(("99".equals(businessType1[j]))){
								fzPayAccDto.setRemarks("通用性");
							}
							// Unlike the bill items, pay items are assigned rather than added, so
							// each row's list carries only that row's amounts.
							for(java.util.Iterator payitem = fzPayItemDtoList.iterator();payitem.hasNext();){
								FzPayItemDto fzPayItemDto = (FzPayItemDto)payitem.next();
								fzPayItemDto.setPayAccNo(payaccNo);
								fzPayItemDto.setRiskCode(riskCode[j]);
								fzPayItemDto.setRiskName(riskName[j]);
								fzPayItemDto.setBusinesstype1(businessType1[j]);
								// The same business-type labels as the remarks above, copied onto
								// each pay item.
								if(("01".equals(businessType1[j]))){
									fzPayItemDto.setBusinesstype1Name("中央政策性");
								}
								if(("02".equals(businessType1[j]))){
									fzPayItemDto.setBusinesstype1Name("地方政策性");
								}
								if(("00".equals(businessType1[j]))){
									fzPayItemDto.setBusinesstype1Name("商业性");
								}
								if(("99".equals(businessType1[j]))){
									fzPayItemDto.setBusinesstype1Name("通用性");
								}
								// Flag selects which 08 or 09 entry a value goes to, using the
								// same pairing as the bill-item loop.
								String flag = fzPayItemDto.getFlag();
								if(("01".equals(fzPayItemDto.getItemCode()))){
				                    if(("").equals(itemValue01[j])){
				                    	itemValue01[j] = "0.0";
				                    }
									//当前费用
									fzPayItemDto.setItemValue1(Double.parseDouble(ignoreStr(itemValue01[j],",")));
									//折算费用
									fzPayItemDto.setItemValue(Double.parseDouble(ignoreStr(itemValue01[j], ",")));
									fzPayItemDto.setFlag(taxFlag[j]);
									// Every template contains every code, so all ten slots are
									// overwritten on each row and none keeps a value from the
									// previous row.
									itemValues[0] =fzPayItemDto.getItemValue1();//分入保费
								}
								if(("02".equals(fzPayItemDto.getItemCode()))){
				                    if(("").equals(itemValue02[j])){
				                    	itemValue02[j] = "0.0";
				                    }
									//当前费用
									fzPayItemDto.setItemValue1(Double.parseDouble(ignoreStr(itemValue02[j],",")));
									//折算费用
									fzPayItemDto.setItemValue(Double.parseDouble(ignoreStr(itemValue02[j], ",")));
									itemValues[1] = fzPayItemDto.getItemValue1();//分入手续费
								}
								if(("03".equals(fzPayItemDto.getItemCode()))){
				                    if(("").equals(itemValue03[j])){
				                    	itemValue03[j] = "0.0";
				                    }
									//当前费用
									fzPayItemDto.setItemValue1(Double.parseDouble(ignoreStr(itemValue03[j],",")));
									//折算费用
									fzPayItemDto.setItemValue(Double.parseDouble(ignoreStr(itemValue03[j], ",")));
									itemValues[2] = fzPayItemDto.getItemValue1();//分入的税
								}
								if(("08".equals(fzPayItemDto.getItemCode()))&&("0".equals(flag))){
				                    if(("").equals(itemValue08[j])){
				                    	itemValue08[j] = "0.0";
				                    }
									//当前费用
									fzPayItemDto.setItemValue1(Double.parseDouble(ignoreStr(itemValue08[j],",")));
									//折算费用
									fzPayItemDto.setItemValue(Double.parseDouble(ignoreStr(itemValue08[j], ",")));
									itemValues[3] = fzPayItemDto.getItemValue1();//增值税
								}
								if(("14".equals(fzPayItemDto.getItemCode()))){
				                    if(("").equals(itemValue14[j])){
				                    	itemValue14[j] = "0.0";
				                    }
									//当前费用
									fzPayItemDto.setItemValue1(Double.parseDouble(ignoreStr(itemValue14[j],",")));
									//折算费用
									fzPayItemDto.setItemValue(Double.parseDouble(ignoreStr(itemValue14[j], ",")));
									itemValues[4] = fzPayItemDto.getItemValue1();//分入的管理费
								}
								if(("04".equals(fzPayItemDto.getItemCode()))){
				                    if(("").equals(itemValue04[j])){
				                    	itemValue04[j] = "0.0";
				                    }
									//当前费用
									fzPayItemDto.setItemValue1(Double.parseDouble(ignoreStr(itemValue04[j],",")));
									//折算费用
									fzPayItemDto.setItemValue(Double.parseDouble(ignoreStr(itemValue04[j], ",")));
									itemValues[5] = fzPayItemDto.getItemValue1();//分入其它费用
								}
								if(("08".equals(fzPayItemDto.getItemCode()))&&("041".equals(flag))){
				                    if(("").equals(itemValue15[j])){
				                    	itemValue15[j] = "0.0";
				                    }
									//当前费用
									fzPayItemDto.setItemValue1(Double.parseDouble(ignoreStr(itemValue15[j],",")));
									//折算费用
									fzPayItemDto.setItemValue(Double.parseDouble(ignoreStr(itemValue15[j], ",")));
									itemValues[6] = fzPayItemDto.getItemValue1();//经纪费增值税
								}
								if(("08".equals(fzPayItemDto.getItemCode()))&&("042".equals(flag))){
				                    if(("").equals(itemValue16[j])){
				                    	itemValue16[j] = "0.0";
				                    }
									//当前费用
									fzPayItemDto.setItemValue1(Double.parseDouble(ignoreStr(itemValue16[j],",")));
									//折算费用
									fzPayItemDto.setItemValue(Double.parseDouble(ignoreStr(itemValue16[j], ",")));
									itemValues[7] = fzPayItemDto.getItemValue1();//经纪费代扣代缴增值税
								}
								// The three 09 pay items get the 041, 042 and remainder shares
								// computed above; amoutFJ is already reduced here as well.
								if(("09".equals(fzPayItemDto.getItemCode()))){
				                    if(("041").equals(flag)){
										double itemValueCJ=Double.parseDouble(itemValue17[j])*7/12;
										//当前费用
										fzPayItemDto.setItemValue1(Double.parseDouble(ignoreStr(idecimalFormat.format(itemValueCJ),",")));
										//折算费用
										fzPayItemDto.setItemValue(Double.parseDouble(ignoreStr(idecimalFormat.format(itemValueCJ), ",")));
				                    }if(("042").equals(flag)){
										double itemValueJU=Double.parseDouble(itemValue17[j])*0.25;
										//当前费用
										fzPayItemDto.setItemValue1(Double.parseDouble(ignoreStr(idecimalFormat.format(itemValueJU),",")));
										//折算费用
										fzPayItemDto.setItemValue(Double.parseDouble(ignoreStr(idecimalFormat.format(itemValueJU), ",")));
				                    }if(("043").equals(flag)){
										//当前费用
										fzPayItemDto.setItemValue1(Double.parseDouble(ignoreStr(idecimalFormat.format(amoutFJ),",")));
										//折算费用
										fzPayItemDto.setItemValue(Double.parseDouble(ignoreStr(idecimalFormat.format(amoutFJ), ",")));
				                    }
									// Slot 8 takes the whole surcharge, not the individual shares;
									// it is written three times with the same value.
									itemValues[8] = Double.parseDouble(itemValue17[j]);
								}
								if(("11".equals(fzPayItemDto.getItemCode()))){
				                    if(("").equals(itemValue11[j])){
				                    	itemValue11[j] = "0.0";
				                    }
									//当前费用
									fzPayItemDto.setItemValue1(Double.parseDouble(ignoreStr(itemValue11[j],",")));
									//折算费用
									fzPayItemDto.setItemValue(Double.parseDouble(ignoreStr(itemValue11[j], ",")));
									// Claims slot, which the balance formula subtracts before
									// negating.
									itemValues[9] = fzPayItemDto.getItemValue1();
								}
							}

							// balance1 = -(premium - commission - tax + VAT - management fee -
							// item 04 - 08/041 + surcharge - claims); slot 7 is not part of the
							// formula. Premium 1000, commission 100, tax 50, claims 300 and the
							// rest zero give -(1000 - 100 - 50 - 300) = -550.
							fzPayAccDto.setBalance1(-1*(itemValues[0]-itemValues[1]-itemValues[2]+itemValues[3]-itemValues[4]-itemValues[5]-itemValues[6]+itemValues[8]-itemValues[9]));
							// Converts with the form's exchange rate: -550 at a rate of 0.5 gives
							// -275.
							fzPayAccDto.setBalance(fzPayAccDto.getBalance1()*exchRate);
							// One pay account per row of the section, in row order.
							fzPayAccList.add(fzPayAccDto);
							// Adds the whole row list as one element, so fzPayItemList is a list
							// of lists lined up with fzPayAccList.
							fzPayItemList.add(fzPayItemDtoList);
						}
					}
					
					//汇总分入费用明细，计算账单余额
					for(int num = 0; num < itemValues.length; num++){
						// Cleared because the slots still hold the last row's values and slot 8 is
						// summed with += below.
						itemValues[num] = 0.00;
					}
					// Bill items now hold section totals, so the bill balance uses the same
					// formula as the rows, fed with accumulated itemValue.
					String itemCodeStr="";
					// Each entry is matched on code and flag just as in the row loops; only code
					// 09 is summed.
					for(java.util.Iterator  fzitem = fzItemDtoList.iterator();fzitem.hasNext();){
						FzItemDto fzItemDto = (FzItemDto)fzitem.next();
						itemCodeStr = fzItemDto.getItemCode();
						String flag = fzItemDto.getFlag();
						if(("01".equals(itemCodeStr))){
							//当前费用
							itemValues[0] = fzItemDto.getItemValue();
						}
						if(("02".equals(itemCodeStr))){
							//当前费用
							itemValues[1] = fzItemDto.getItemValue();
						}
						if(("03".equals(itemCodeStr))){
							//当前费用
							itemValues[2] = fzItemDto.getItemValue();
						}
						if(("08".equals(itemCodeStr))&&("0".equals(flag))){
							//当前费用
							itemValues[3] = fzItemDto.getItemValue();
						}
						if(("14".equals(itemCodeStr))){
							//当前费用
							itemValues[4] = fzItemDto.getItemValue();
						}
						if(("04".equals(itemCodeStr))){
							//当前费用
							itemValues[5] = fzItemDto.getItemValue();
						}
						if(("08".equals(itemCodeStr))&&("041".equals(flag))){
							//当前费用
							itemValues[6] = fzItemDto.getItemValue();
						}
						if(("08".equals(itemCodeStr))&&("042".equals(flag))){
							//当前费用
							itemValues[7] = fzItemDto.getItemValue();
						}
						// The three 09 entries each hold one share, so summing them gives back the
						// whole surcharge: 583.33 + 250 + 166.67 = 1000.
						if(("09".equals(itemCodeStr))){
							//当前费用
							itemValues[8] += fzItemDto.getItemValue();
						}
						if(("11".equals(itemCodeStr))){
							//当前费用
							itemValues[9] = fzItemDto.getItemValue();
						}
					}
					// The same signed formula as for each row, applied to the totals, so the bill
					// balance1 equals the sum of its rows' balance1 apart from rounding of the
					// split surcharge.
					fzAccDto.setBalance1(-1*(itemValues[0]-itemValues[1]-itemValues[2]+itemValues[3]-itemValues[4]-itemValues[5]-itemValues[6]+itemValues[8]-itemValues[9]));
					// The bill's converted balance, which the plan main below copies.
					fzAccDto.setBalance(fzAccDto.getBalance1()*exchRate);
					// The plan main carries the converted bill balance, not balance1.
					fzPlanMainDto.setBalance(fzAccDto.getBalance());
					accExcessOfLossDto.setFzAccDto(fzAccDto);//分入账单
					accExcessOfLossDto.setFzItemList(fzItemDtoList);
					accExcessOfLossDto.setFzPlanMainDto(fzPlanMainDto);
					accExcessOfLossDto.setFzPlanDetailDtoList(fzPlanDetailDtoList);
					accExcessOfLossDto.setFzPayAccList(fzPayAccList);
					accExcessOfLossDto.setFzPayItemList(fzPayItemList);
					// One aggregate per section that has rows, holding the bill, its items, the
					// plan main and details, and the per-row pay accounts with their item lists.
					FZDtoList.add(accExcessOfLossDto);
				}	
		}
		// Empty when no submitted row matched any of the treaty's sections.
		return FZDtoList;
	}
	/**
	 * 调整对账单号和分入临分账户号
	 * @param accExcessOfLossDto
	 * @param accNo
	 * @param payaccNo
	 */
	public void setAccNoOrpayAccNo(AccExcessOfLossDto accExcessOfLossDto,String accNo,String payaccNo){
		// Restamps a finished aggregate with a new bill number and pay-account number. All six
		// collections read below must be non-null, and the pay-account list must be an ArrayList
		// because of the cast.
		FzAccDto fzAccDto = null;//分入账单信息
		Collection FZDtoList = new ArrayList();//分入账单Dto集合
		Collection fzItemDtoList = null;//分入对账单费用Dto集合
		Collection fzPlanMainDtoList = null;//应收或应赔计划主表
		Collection fzPlanDetailDtoList = null;//得到分入应收或应赔计划明细表
		ArrayList fzPayAccDtoList = null;//分入应收或应赔主表
		Collection fzPayItemDtoList = null;//分入应收或应赔结算部分
		// These getters are read here, while getAccDtoList fills the aggregate through
		// setFzPayAccList and setFzPayItemList.
		fzAccDto = accExcessOfLossDto.getFzAccDto();
		fzItemDtoList = accExcessOfLossDto.getFzItemList();
		fzPlanMainDtoList = accExcessOfLossDto.getFzPlanMainDtoList();
		fzPlanDetailDtoList = accExcessOfLossDto.getFzPlanDetailDtoList();
		fzPayAccDtoList = (ArrayList)accExcessOfLossDto.getFzPayAccDtoList();
		fzPayItemDtoList = accExcessOfLossDto.getFzPayItemDtoList();
		
		// The bill, its items, plan mains and plan details all take the same accNo.
		fzAccDto.setAccNo(accNo);
		for(java.util.Iterator  item = fzItemDtoList.iterator();item.hasNext();){
			FzItemDto fzItemDto = (FzItemDto)item.next();
			fzItemDto.setAccNo(accNo);
		}
		for(java.util.Iterator  planmain = fzPlanMainDtoList.iterator();planmain.hasNext();){
			FzPlanMainDto fzPlanMainDto = (FzPlanMainDto)planmain.next();
			fzPlanMainDto.setAccNo(accNo);
		}
		for(java.util.Iterator  plandetail = fzPlanDetailDtoList.iterator();plandetail.hasNext();){
			FzPlanDetailDto fzPlanDetailDto = (FzPlanDetailDto)plandetail.next();
			fzPlanDetailDto.setAccNo(accNo);
		}
		// Every pay account in the aggregate takes the same payAccNo, unlike getAccDtoList, which
		// gives each row its own.
		for(java.util.Iterator  payacc = fzPayAccDtoList.iterator();payacc.hasNext();){
			FzPayAccDto fzPayAccDto = (FzPayAccDto)payacc.next();
			fzPayAccDto.setPayAccNo(payaccNo);
			fzPayAccDto.setAccNo(accNo);
		}
		// Pay items get only the pay-account number; they keep whatever bill number they already
		// had.
		for(java.util.Iterator  payitem = fzPayItemDtoList.iterator();payitem.hasNext();){
			FzPayItemDto fzPayItemDto = (FzPayItemDto)payitem.next();
			fzPayItemDto.setPayAccNo(payaccNo);
		}
	}
	
	/**
	 * 获得FzAccDto
	 * @param request HttpServletRequest
	 * @return FzAccDto
	 * @throws Exception 
	 * */
	public FzAccDto getFzAccDto(HttpServletRequest request)throws Exception{
		// Builds one bill header from single-valued request parameters; getAccDtoList calls it
		// once per section and then sets accNo and sectionNo itself.
		String[] balance0 = request.getParameterValues("balance0");
		String[] riskCode = request.getParameterValues("riskCode");
		String[] sectionNo = request.getParameterValues("sectionNo");
		ChgDate idate = new ChgDate();
		// accNo starts blank and stays blank until the caller assigns the generated number.
		FzAccDto myFzAccDto=new FzAccDto();
		myFzAccDto.setAccNo("");
		myFzAccDto.setAccType(request.getParameter("accType"));
		myFzAccDto.setAccKind(request.getParameter("accKind"));	//账单种类			
		myFzAccDto.setOptType(request.getParameter("optType"));//0-分出 1-分入
		// The bill's company is fixed to the head-office code and name, while makeComCode below
		// comes from the logged-in user's session.
		myFzAccDto.setComCode("0000000000");
		myFzAccDto.setComName("总公司");
		myFzAccDto.setTreatyNo(request.getParameter("treatyNo"));
		myFzAccDto.setTreatyName(request.getParameter("treatyName"));
		myFzAccDto.setAccPeriod(request.getParameter("accPeriod"));
		myFzAccDto.setReinsType(request.getParameter("reinsType"));
		myFzAccDto.setReinsCode(request.getParameter("reinsCode"));
		myFzAccDto.setReinsName(request.getParameter("reinsName"));
		myFzAccDto.setFReinsCode(request.getParameter("fReinsCode"));
		myFzAccDto.setFReinsName(request.getParameter("fReinsName"));
		myFzAccDto.setPayCode(request.getParameter("reinsCode"));
		myFzAccDto.setPayName(request.getParameter("reinsName"));
		myFzAccDto.setUwYear(request.getParameter("uwYear"));
		myFzAccDto.setCurrency1(request.getParameter("currency1"));
		myFzAccDto.setCurrency(request.getParameter("currency"));
		myFzAccDto.setExchRate1(Double.parseDouble(request.getParameter("exchrate")));
		myFzAccDto.setSettleType("1");
		// Throws NullPointerException if the session has no comCode attribute.
		myFzAccDto.setMakeComCode(request.getSession().getAttribute("comCode").toString());
		myFzAccDto.setAccDate(new DateTime(request.getParameter("accDate"),13));
		// The creator is the userCode session attribute; it is null if the attribute is absent.
		myFzAccDto.setCreaterCode(getUserID(request));
		// Creation time is the server's current time, formatted as a string and parsed back by
		// DateTime.
		myFzAccDto.setCreateDate(new DateTime(idate.getCurrentTime("yyyy-MM-dd HH:mm:ss"),16));
		myFzAccDto.setBelongType("99");
		myFzAccDto.setBusinessFlag("9");
		// Ten-character status. Characters 9 and 10 are what fzAccDtoListToRequest and
		// aExcessOfLossDtoToRequest later read.
		myFzAccDto.setFlag("0000000000");//账单状态
		return myFzAccDto; 
	}
	
	/**
	 * 获得Collection of FzAccDto
	 * @param request HttpServletRequest
	 * @return Collection of FzAccDto
	 * @throws Exception 
	 * */
	public Collection getFzAccDtoList(HttpServletRequest request)throws Exception{
		// Builds one bill per form row from index 1, all with the same header values and differing
		// only in sectionNo. A missing sectionNo parameter gives an empty list.
		Collection myFzAccDtoList = new ArrayList();
		ChgDate idate = new ChgDate();
		String treatyNo = request.getParameter("treatyNo");
		String treatyName = request.getParameter("treatyName");
		String[] sectionNo = request.getParameterValues("sectionNo");
		String accPeriod = request.getParameter("accPeriod");
		String reinsType = request.getParameter("reinsType");
		String reinsCode = request.getParameter("reinsCode");
		String reinsName = request.getParameter("reinsName");
		String fReinsCode = request.getParameter("fReinsCode");//分入才用
		String fReinsName = request.getParameter("fReinsName");//分入才用
		String payCode = request.getParameter("reinsCode");
		String payName = request.getParameter("reinsName");
		String uwYear = request.getParameter("uwYear");
		String currency1 = request.getParameter("currency1");
		// balance1 and balance both come from the single balance0 value, with commas stripped, and
		// no exchange rate is applied between them.
		String balance1 = request.getParameter("balance0");
		String currency = request.getParameter("currency");
		String balance = request.getParameter("balance0");
		String exchrate1 = request.getParameter("exchrate");
		// Throws NullPointerException if the session has no comCode attribute.
		String makeComCode = request.getSession().getAttribute("comCode").toString();
		String AccDate =request.getParameter("accDate");
		String createrCode = getUserID(request);
		String sharerate = request.getParameter("sharerate");
		String optType = request.getParameter("optType");
		FzAccDto myFzAccDto=null;
		// The null check comes first in the condition, so an absent parameter ends the loop
		// instead of throwing.
		for (int i = 1; sectionNo != null && i < sectionNo.length ; i++) {
			myFzAccDto=new FzAccDto();
			myFzAccDto.setAccType(request.getParameter("accType"));
			myFzAccDto.setAccKind(request.getParameter("accKind"));
			myFzAccDto.setOptType(request.getParameter("optType"));//0-分出 1-分入
			myFzAccDto.setTreatyNo(treatyNo);
			myFzAccDto.setTreatyName(treatyName);
			myFzAccDto.setSectionNo(sectionNo[i]);
			myFzAccDto.setAccPeriod(accPeriod);
			myFzAccDto.setReinsType(reinsType);
			myFzAccDto.setReinsCode(reinsCode);
			myFzAccDto.setReinsName(reinsName);
			myFzAccDto.setFReinsCode(fReinsCode);
			myFzAccDto.setFReinsName(fReinsName);
			myFzAccDto.setPayCode(payCode);
			myFzAccDto.setPayName(payName);
			myFzAccDto.setUwYear(uwYear);
			myFzAccDto.setCurrency1(currency1);
			// balance0 must be present and numeric once commas are removed, or parsing throws.
			myFzAccDto.setBalance1(Double.parseDouble(ignoreStr(balance1,",")));
			myFzAccDto.setCurrency(currency);
			myFzAccDto.setBalance(Double.parseDouble(ignoreStr(balance,",")));
			myFzAccDto.setExchRate1(Double.parseDouble(exchrate1));
			myFzAccDto.setSettleType("1");
			myFzAccDto.setMakeComCode(makeComCode);
			myFzAccDto.setAccDate(new DateTime(AccDate,13));
			myFzAccDto.setCreaterCode(createrCode);
			myFzAccDto.setCreateDate(new DateTime(idate.getCurrentTime("yyyy-MM-dd HH:mm:ss"),16));
			// sharerate is parsed without stripping commas, so "1,5" fails where "1.5" works.
			myFzAccDto.setShareRate(Double.parseDouble(sharerate));
			myFzAccDto.setBelongType("00");
			myFzAccDto.setBusinessFlag("9");
			// The status flag is set only when fzaccType is "R"; other bills leave it unset.
			String fzaccType = request.getParameter("fzaccType");
			if("R".equals(fzaccType)){
				myFzAccDto.setFlag("0000000000");//账单状态
			}
			myFzAccDtoList.add(myFzAccDto);
		}
		return myFzAccDtoList; 
	}

	
	/**
	 * 获取不含重复数据的数组
	 * @param str
	 * @return 去重后的数组
	 */
	public String[] dsArrary(String[] str){
	      // Removes duplicates and keeps each value's first occurrence in order: {"A","B","A","C"}
	      // becomes "A;B;C", then {"A","B","C"}. This takes quadratic time.
	      StringBuffer sb=new StringBuffer();
	      // An empty array throws ArrayIndexOutOfBoundsException here, and a null element is
	      // appended as the text "null".
	      sb.append(str[0]+";");
	      for(int i=1;i<str.length;i++){
	           boolean flag=false;
	           // Looks back over all earlier elements, so a value counts as a duplicate if it
	           // appeared anywhere before.
	           for(int j=i-1;0<=j;j--){
	                if(str[i].equals(str[j])){
	                     flag=true;
	                }
	           }
	           // Only first occurrences are joined, with ";" as the separator.
	           if(!flag){
	                sb.append(str[i]+";");
	           }
	      }
	          
	      // Drops the final separator and splits on ";". Values that contain ";" are split apart,
	      // and trailing empty values vanish because String.split drops trailing empty strings.
	      return sb.substring(0,sb.length()-1).split(";");
	}
	
	/**
	 * 获取FzPlanMainDto集合
	 * @param request HttpServletRequest
	 * @return  Collection of FzPlanMainDto
	 * @throws Exception 
	 */
	public Collection getFzPlanMainDtoList(HttpServletRequest request)throws Exception{
		// Returns a one-element list holding a plan main with blank accNo and status "0000000002";
		// getFzPlanMainDto below gives "0000000000" and leaves accNo unset.
		Collection myFzPlanMainDtoList = new ArrayList();
		FzPlanMainDto myFzPlanMainDto=new FzPlanMainDto();
		int serialNo = 1;
		String reinsCode = request.getParameter("reinsCode");
		String reinsName = request.getParameter("reinsName");
		String fReinsCode = request.getParameter("fReinsCode");//分入才用
		String fReinsName = request.getParameter("fReinsName");//分入才用
		String currency = request.getParameter("currency");
		// Blank until a caller such as setAccNoOrpayAccNo stamps the bill number.
		myFzPlanMainDto.setAccNo("");
		myFzPlanMainDto.setPayTimes(1);
		myFzPlanMainDto.setSerialNo(serialNo);//明细表用，第几次
		myFzPlanMainDto.setReinsNo(1);
		myFzPlanMainDto.setReinsCode(reinsCode);
		myFzPlanMainDto.setReinsName(reinsName);
		myFzPlanMainDto.setFReinsCode(fReinsCode);
		myFzPlanMainDto.setFReinsName(fReinsName);
		myFzPlanMainDto.setCurrency(currency);
		myFzPlanMainDto.setSettleDate(new DateTime(request.getParameter("accDate"),13));
		// Ten-character status, like the bill flag.
		myFzPlanMainDto.setFlag("0000000002");
		myFzPlanMainDtoList.add(myFzPlanMainDto);
		serialNo +=1;
		return myFzPlanMainDtoList;
	}
	
	/**
	 * 获取应收应赔计划主表
	 * @param request HttpServletRequest
	 * @return  FzPlanMainDto
	 * @throws Exception 
	 */
	public FzPlanMainDto getFzPlanMainDto(HttpServletRequest request)throws Exception{
		// Builds the single plan main that getAccDtoList fills with accNo and the converted bill
		// balance.
		FzPlanMainDto myFzPlanMainDto=new FzPlanMainDto();
		int serialNo = 1;
		String reinsCode = request.getParameter("reinsCode");//分出分保，再保险公司代码，分入分保，分保经纪人
		String reinsName = request.getParameter("reinsName");
		String fReinsCode = request.getParameter("fReinsCode");//分入才用
		String fReinsName = request.getParameter("fReinsName");//分入才用
		String currency = request.getParameter("currency");
		myFzPlanMainDto.setPayTimes(1);
		myFzPlanMainDto.setSerialNo(serialNo);//明细表用，第几次
		myFzPlanMainDto.setReinsNo(1);
		myFzPlanMainDto.setReinsCode(reinsCode);
		myFzPlanMainDto.setReinsName(reinsName);
		myFzPlanMainDto.setFReinsCode(fReinsCode);
		myFzPlanMainDto.setFReinsName(fReinsName);//再保险公司名称
		myFzPlanMainDto.setCurrency(currency);
		myFzPlanMainDto.setSettleDate(new DateTime(request.getParameter("accDate"),13));
		// Every new plan starts as not fully settled.
		myFzPlanMainDto.setSettleStatus("0");//状态，0未完全结清，1完全结清
		// This plan main starts with an all-zero status, the same as the bill it belongs to.
		myFzPlanMainDto.setFlag("0000000000");
		serialNo +=1;
		return myFzPlanMainDto;
	}
	
	/**
	 * 获取FzItemDto集合  分入费用明细
	 * @param request HttpServletRequest
	 * @return  Collection of FzItemDto
	 * @throws Exception 
	 */
	public Collection getFzItemDtoList(HttpServletRequest request) throws Exception{
		// Builds the 12 bill-item templates. Position i of itemCode, itemName, itemFlag and flags
		// describes item i+1, so the four arrays must stay the same length and in the same order.
		Collection myFzItemDtoList = new ArrayList();
		String itemCode01=request.getParameter("itemCode01");
		String itemCode02=request.getParameter("itemCode02");
		String itemCode03=request.getParameter("itemCode03");
		String itemCode08=request.getParameter("itemCode08");
		String itemCode14=request.getParameter("itemCode14");
		String itemCode04=request.getParameter("itemCode04");
		String itemCode11=request.getParameter("itemCode11");
		// Six codes and the claim code come from the request; the three VAT-related 08 and 09
		// duplicates are literals told apart by their flags.
		String[] itemCode={itemCode01,itemCode02,itemCode03,itemCode08,itemCode14,itemCode04,"08","08","09","09","09",itemCode11};
		String[] itemName ={"分入保费","手续费","税","增值税","管理费","经纪费","经纪费增值税","经纪费代扣代缴增值税","经纪费增值税附加","经纪费增值税附加","经纪费增值税附加","赔款"};
		String currency1 = request.getParameter("currency1");
		String currency = request.getParameter("currency");
		// One itemFlag per position, copied onto each template unchanged.
		String[] itemFlag = {"C","D","D","C","D","D","D","C","C","C","C","D"};
		// These flags are what getAccDtoList matches on. The 09 entries must keep the order 041,
		// 042, 043 so the remainder share is computed last.
		String[] flags = {"","","","0","","","041","042","041","042","043",""};
		FzItemDto myFzItemDto=null;
		// Values are left untouched here; getAccDtoList adds each row's amounts onto these
		// entries.
		for(int i=0;i<itemCode.length;i++){
			myFzItemDto=new FzItemDto();
			// Item numbers run 1 to 12, following the template order.
			myFzItemDto.setItemNo(i+1);
			myFzItemDto.setItemCode(itemCode[i]);
			myFzItemDto.setItemName(itemName[i]);
			myFzItemDto.setFlag(flags[i]);
			myFzItemDto.setCurrency1(currency1);
			myFzItemDto.setCurrency(currency);
			myFzItemDto.setItemFlag(itemFlag[i]);
			myFzItemDto.setRiskCode("0000");
			myFzItemDto.setBusinessType1("00");
			myFzItemDto.setPolicyType("00");
			myFzItemDtoList.add(myFzItemDto);
		}
		return myFzItemDtoList;
	}
	
	/**
	 * 拼装Collection of FhXReinsRateDto 对应再保公司分保比例
	 * @param request HttpServletRequest
	 * @return Collection of FhXReinsRateDto
	 * @throws Exception 
	 */
	public Collection getFhReinsRateDtoList(HttpServletRequest request) throws Exception{
		// Builds one share-rate entry per form row, but only when accType is "1"; any other
		// accType returns an empty list.
		Collection myFhXReinsRateDtoList = new ArrayList();
		String accPeriod = request.getParameter("accPeriod");
		String[] itemNo = request.getParameterValues("itemNo");
		String[] riskCode = request.getParameterValues("riskCode");
		String reinsCode = request.getParameter("reinsCode");
		String reinsName = request.getParameter("reinsName");
		String reinsType = request.getParameter("reinsType");
		String[] shareRate = request.getParameterValues("shareRateY");
		String accType = request.getParameter("accType");
		FhXReinsRateDto myFhXReinsRateDto=null;
		// The null check on accType is redundant with equals but keeps the condition readable.
		if(accType!=null && "1".equals(accType)){
			for (int i = 1; itemNo != null && i < itemNo.length ; i++) {
				myFhXReinsRateDto=new FhXReinsRateDto();
				myFhXReinsRateDto.setTreatyNo(request.getParameter("treatyNo"));
				// itemNo must hold integers, because it is parsed into the layer number.
				myFhXReinsRateDto.setLayerNo(Integer.parseInt(itemNo[i]));
				myFhXReinsRateDto.setRiskCode(riskCode[i]);
				myFhXReinsRateDto.setReinsCode(reinsCode);
				myFhXReinsRateDto.setReinsName(reinsName);
				myFhXReinsRateDto.setBrokerFlag(reinsType);
				myFhXReinsRateDto.setShareRate(Double.parseDouble(ignoreStr(shareRate[i],",")));
				myFhXReinsRateDtoList.add(myFhXReinsRateDto);
			}
		}
		return myFhXReinsRateDtoList;
	}
	
	/**
	 * 获得Collection of FzPlanDetailDto 分入应收应赔计划
	 * @param request HttpServletRequest
	 * @return Collection of FzPlanDetailDto
	 * @throws Exception 
	 */
	public Collection getFzPlanDetailDtoList(HttpServletRequest request) throws Exception{
		// Builds 12 plan-detail templates in the same order and with the same flags as
		// getFzItemDtoList, which getAccDtoList relies on when matching.
		Collection myFzPlanDetailDtoList = new ArrayList();
		String[] itemNo= request.getParameterValues("itemNo");
		String currency= request.getParameter("currency1");
		String exchrate = request.getParameter("exchrate");
		String currencyS= request.getParameter("currency");
		String accPeriod = request.getParameter("accPeriod");
		String[] itemName ={"分入保费","手续费","税","增值税","管理费","经纪费","经纪费增值税","经纪费代扣代缴增值税","经纪费增值税附加","经纪费增值税附加","经纪费增值税附加","赔款"};
		String[] itemFlag = {"C","D","D","C","D","D","D","C","C","C","C","D"};
		String[] flags = {"","","","0","","","041","042","041","042","043",""};
		
		FzPlanDetailDto myFzPlanDetailDto=null;
		
		String itemCode01=request.getParameter("itemCode01");
		String itemCode02=request.getParameter("itemCode02");
		String itemCode03=request.getParameter("itemCode03");
		String itemCode08=request.getParameter("itemCode08");
		String itemCode14=request.getParameter("itemCode14");
		String itemCode04=request.getParameter("itemCode04");
		String itemCode11=request.getParameter("itemCode11");
		// The same code layout as the bill items: request codes for the main entries and literal
		// 08 and 09 duplicates.
		String[] itemCode={itemCode01,itemCode02,itemCode03,itemCode08,itemCode14,itemCode04,"08","08","09","09","09",itemCode11};
		for(int i=0;i<itemCode.length;i++){
			myFzPlanDetailDto=new FzPlanDetailDto();
			myFzPlanDetailDto.setSerialNo(1);
			myFzPlanDetailDto.setReinsNo(1);
			myFzPlanDetailDto.setItemNo(i+1);
			myFzPlanDetailDto.setItemCode(itemCode[i]);
			myFzPlanDetailDto.setItemName(itemName[i]);
			myFzPlanDetailDto.setFlag(flags[i]);
			myFzPlanDetailDto.setCurrency(currency);
			myFzPlanDetailDto.setItemFlag(itemFlag[i]);
			myFzPlanDetailDto.setCurrNo(1);
			// Every detail carries the form exchange rate; exchrate must be numeric.
			myFzPlanDetailDto.setExchRate(Double.parseDouble(exchrate));
			myFzPlanDetailDto.setCurrencyS(currencyS);
			// The due date is the bill date.
			myFzPlanDetailDto.setDueDate(new DateTime(request.getParameter("accDate"),13));
			myFzPlanDetailDto.setRiskCode("0000");
			myFzPlanDetailDto.setBusinessType1("00");
			myFzPlanDetailDto.setPolicyType("00");
			myFzPlanDetailDtoList.add(myFzPlanDetailDto);
		}
		return myFzPlanDetailDtoList;
	}
	
	
	/**
	 * 获得Collection of FhXRiskRateDto 分入部分险种保费
	 * @param request HttpServletRequest
	 * @return Collection of FhXRiskRateDto
	 * @throws Exception 
	 */
	public Collection getFhRiskRateDtoList(HttpServletRequest request) throws Exception{
		// Builds one premium entry per form row, numbered consecutively from the value getMaxNo
		// returns for the treaty.
		Collection myFhxRiskRateDtoList = new ArrayList();
		String[] itemNo = request.getParameterValues("itemNo");
		String[] itemValue = request.getParameterValues("itemValue2");
		String[] riskCode = request.getParameterValues("riskCode");
		String[] riskName = request.getParameterValues("riskName");
		String[] mdpinPremium = request.getParameterValues("mdpinPremium");
		String itemCode = "01";
		String itemFlag = "C";
		String itemName = "R/I Premium";
		String currency = request.getParameter("currency");
		String[] sectionNo = request.getParameterValues("sectionNo");
		String[] businessType1 = request.getParameterValues("businessType1");
		String[] policyType = request.getParameterValues("policyType");
		String[] shareRate = request.getParameterValues("shareRateY");
		request.getParameterValues("shareValue");
		String[] itemValue3 = request.getParameterValues("itemValue3");
		String[] layerName = request.getParameterValues("layerName");
		String fzaccType = request.getParameter("fzaccType");
		String accType = request.getParameter("accType");
		String optType = request.getParameter("optType");
		String treatyNo = request.getParameter("treatyNo");
		String reinsCode = request.getParameter("reinsCode");
		String reinsName = request.getParameter("reinsName");
		// Maps accType 1 to 2, 2 to 3 and 3 to 4, and leaves any other value as it is; the result
		// is stored as the item code.
		if("1".equals(accType)){
			accType = "2";
		}else if("2".equals(accType)){
			accType = "3";
		}else if("3".equals(accType)){
			accType = "4";
		}
		
		//抓取最大的序列号
		BLFhXRiskRateFacade blFhXRiskRateFacade = new BLFhXRiskRateFacade();
		// As in getAccDtoList, quotes in the treaty number are doubled before it goes into the
		// condition string.
		int SerialNo = blFhXRiskRateFacade.getMaxNo(" treatyNo='"+(treatyNo == null ? null : treatyNo.replace("'", "''"))+"' ");
		//FhXRiskRateDto 对应险种保费
		FhXRiskRateDto myFhXRiskRateDto=null;
		// Rows start at index 1, and every parallel array read inside must be at least as long as
		// itemNo.
		for (int i = 1; itemNo != null && i < itemNo.length ; i++) {
			myFhXRiskRateDto=new FhXRiskRateDto();
			myFhXRiskRateDto.setTreatyNo(request.getParameter("treatyNo"));
			myFhXRiskRateDto.setSerialNo(SerialNo);
			myFhXRiskRateDto.setOptType(optType);
			myFhXRiskRateDto.setRiskCode(riskCode[i]);
			myFhXRiskRateDto.setRiskName(riskName[i]);
			myFhXRiskRateDto.setLayerNo(itemNo[i]);
			myFhXRiskRateDto.setLayerName(layerName[i]); 
			myFhXRiskRateDto.setBusinessType1(businessType1[i]);
			myFhXRiskRateDto.setPolicyType(policyType[i]);
			myFhXRiskRateDto.setCurrency(currency);
			myFhXRiskRateDto.setReinsCode(reinsCode);
			myFhXRiskRateDto.setReinsName(reinsName);
			myFhXRiskRateDto.setItemCode(accType);
			myFhXRiskRateDto.setItemRate(0.0);
			myFhXRiskRateDto.setItemValue(Double.parseDouble(ignoreStr(mdpinPremium[i],",")));
			// shareRateY is parsed without stripping commas, unlike the amounts next to it.
			myFhXRiskRateDto.setShareRate(Double.parseDouble(shareRate[i]));
			myFhXRiskRateDto.setShareValue(Double.parseDouble(ignoreStr(itemValue[i],",")));
			myFhXRiskRateDto.setShareValue3(Double.parseDouble(ignoreStr(itemValue3[i],",")));
			myFhXRiskRateDto.setSectionNo(sectionNo[i]);
			// fzaccType "G" gives account type "ZS"; anything else, null included, gives "JS".
			if("G".equals(fzaccType)){
				myFhXRiskRateDto.setAccType("ZS");
			}else{
				myFhXRiskRateDto.setAccType("JS");
			}
			// If getMaxNo returns 7, rows 1, 2 and 3 get serial numbers 7, 8 and 9.
			SerialNo +=1;
			myFhxRiskRateDtoList.add(myFhXRiskRateDto);
		}
		return myFhxRiskRateDtoList;
	}
	
	
	/**
	 * Returns a one-element list with the same header that getFzPayAccDto builds, except that the
	 * status flag is left unset.
	 */
	public Collection getFzPayAccDtoList(HttpServletRequest request) throws Exception{
		Collection myFzPayAccList = new ArrayList();
		//以下是对主表部分的
		FzPayAccDto myFzPayAccDto=null;
		myFzPayAccDto = new FzPayAccDto();
		myFzPayAccDto.setPayAccNo("");
		myFzPayAccDto.setAccNo("");
		myFzPayAccDto.setOptType(request.getParameter("optType"));
		myFzPayAccDto.setAccType(request.getParameter("accType"));
		myFzPayAccDto.setAccKind(request.getParameter("accKind"));
		myFzPayAccDto.setTreatyNo(request.getParameter("treatyNo"));
		myFzPayAccDto.setTreatyName(request.getParameter("treatyName"));
		myFzPayAccDto.setAccPeriod(request.getParameter("accPeriod"));
		myFzPayAccDto.setReinsType(request.getParameter("reinsType"));
		myFzPayAccDto.setReinsCode(request.getParameter("reinsCode"));
		myFzPayAccDto.setReinsName(request.getParameter("reinsName"));
		myFzPayAccDto.setUwYear(request.getParameter("uwYear"));
		myFzPayAccDto.setCurrency1(request.getParameter("currency1"));
		myFzPayAccDto.setExchRate1(Double.parseDouble(request.getParameter("exchrate")));
		myFzPayAccDto.setCurrency(request.getParameter("currency"));
		myFzPayAccDto.setMakeComCode(request.getSession().getAttribute("comCode").toString());
		myFzPayAccDto.setAccDate(new DateTime(request.getParameter("accDate"),13));
		// createDate comes from the request through the single-argument DateTime constructor, not
		// from the server clock as in getFzAccDto.
		myFzPayAccDto.setCreateDate(new DateTime(request.getParameter("createDate")));
		myFzPayAccDto.setBelongType("99");
		myFzPayAccDto.setBusinessFlag("9");
		myFzPayAccList.add(myFzPayAccDto);
		return  myFzPayAccList;
	}
	
	/**
	 * 获得FzPayAccDto 分出应收应赔账户主表
	 * @param request HttpServletRequest
	 * @throws Exception 
	 */
	public FzPayAccDto getFzPayAccDto(HttpServletRequest request) throws Exception{
		// Builds one pay-account header with blank numbers; getAccDtoList fills accNo, payAccNo,
		// the row fields and the balances.
		FzPayAccDto myFzPayAccDto=null;
		myFzPayAccDto = new FzPayAccDto();
		myFzPayAccDto.setPayAccNo("");
		myFzPayAccDto.setAccNo("");
		myFzPayAccDto.setOptType(request.getParameter("optType"));
		myFzPayAccDto.setAccType(request.getParameter("accType"));
		myFzPayAccDto.setAccKind(request.getParameter("accKind"));
		myFzPayAccDto.setTreatyNo(request.getParameter("treatyNo"));
		myFzPayAccDto.setTreatyName(request.getParameter("treatyName"));
		myFzPayAccDto.setAccPeriod(request.getParameter("accPeriod"));
		myFzPayAccDto.setReinsType(request.getParameter("reinsType"));
		myFzPayAccDto.setReinsCode(request.getParameter("reinsCode"));
		myFzPayAccDto.setReinsName(request.getParameter("reinsName"));
		myFzPayAccDto.setUwYear(request.getParameter("uwYear"));
		myFzPayAccDto.setCurrency1(request.getParameter("currency1"));
		myFzPayAccDto.setExchRate1(Double.parseDouble(request.getParameter("exchrate")));
		myFzPayAccDto.setCurrency(request.getParameter("currency"));
		myFzPayAccDto.setMakeComCode(request.getSession().getAttribute("comCode").toString());
		myFzPayAccDto.setAccDate(new DateTime(request.getParameter("accDate"),13));
		myFzPayAccDto.setCreateDate(new DateTime(request.getParameter("createDate")));
		myFzPayAccDto.setBelongType("99");
		myFzPayAccDto.setBusinessFlag("9");
		// Pay accounts start with an all-zero status, like the bill.
		myFzPayAccDto.setFlag("0000000000");
		return  myFzPayAccDto; 
	}
	
	
	
	/**
	 * 获得FzPayItemDto 分出应收应赔账户结算部分
	 * @param request HttpServletRequest
	 * @throws Exception 
	 */
	public FzPayItemDto getFzPayItemDto(HttpServletRequest request) throws Exception{
		// The returned item carries only a blank payAccNo and the two currencies taken from the
		// request.
		Collection myFzPayItemDtoList = new ArrayList();
		String[] itemNo = request.getParameterValues("itemNo");
		String[] itemName ={"分入保费","手续费","税","赔款"};
		String currency1 = request.getParameter("currency1");
		String currency = request.getParameter("currency");
		String[] itemFlag = {"C","D","D","D"};
		FzPayItemDto myFzPayItemDto=null;	
		String itemCode01 = request.getParameter("itemCode01");
		String itemCode02 = request.getParameter("itemCode02");
		String itemCode03 = request.getParameter("itemCode03");
		String itemCode11 = request.getParameter("itemCode11");
		String[] itemValue01 = request.getParameterValues("itemValue01");
		String[] itemValue02 = request.getParameterValues("itemValue02");
		String[] itemValue03 = request.getParameterValues("itemValue03");
		String[] itemValue11 = request.getParameterValues("itemValue11");
			// A single item is built and returned.
			myFzPayItemDto = new FzPayItemDto();
			myFzPayItemDto.setPayAccNo("");
			myFzPayItemDto.setCurrency1(currency1);
			myFzPayItemDto.setCurrency(currency);
		return myFzPayItemDto;
	}
	
	/**
	 * 获得Collection of FzPayItemDto 分出应收应赔账户结算部分
	 * @param request HttpServletRequest
	 * @return Collection of FzPayItemDto
	 * @throws Exception 
	 */
	public Collection getFzPayItemDtoList(HttpServletRequest request) throws Exception{
		// Builds the 12 pay-item templates for one row, in the same order and with the same flags
		// as the bill-item templates.
		Collection myFzPayItemDtoList = new ArrayList();
		String[] itemNo = request.getParameterValues("itemNo");
		String[] itemName ={"分入保费","手续费","税","增值税","管理费","经纪费","经纪费增值税","经纪费代扣代缴增值税","经纪费增值税附加","经纪费增值税附加","经纪费增值税附加","赔款"};
		String currency1 = request.getParameter("currency1");
		String currency = request.getParameter("currency");
		String[] itemFlag = {"C","D","D","C","D","D","D","C","C","C","C","D"};
		String[] flags = {"","","","0","","","041","042","041","042","043",""};
		FzPayItemDto myFzPayItemDto=null;	
		String itemCode01 = request.getParameter("itemCode01");
		String itemCode02 = request.getParameter("itemCode02");
		String itemCode03 = request.getParameter("itemCode03");
		String itemCode08 = request.getParameter("itemCode08");
		String itemCode11 = request.getParameter("itemCode11");
		String itemCode14 = request.getParameter("itemCode14");
		String itemCode04 = request.getParameter("itemCode04");
		// The code layout must match getFzItemDtoList, because getAccDtoList uses the same
		// code-and-flag checks on both lists.
		String[] itemCode= {itemCode01,itemCode02,itemCode03,itemCode08,itemCode14,itemCode04,"08","08","09","09","09",itemCode11};
		// getAccDtoList later assigns each entry's amounts and overwrites businesstype1 with the
		// row's value.
		for(int i=0;i<itemCode.length;i++){
			myFzPayItemDto = new FzPayItemDto();
			myFzPayItemDto.setPayAccNo("");
			myFzPayItemDto.setItemNo(i+1);
			myFzPayItemDto.setItemCode(itemCode[i]);
			myFzPayItemDto.setItemName(itemName[i]);
			myFzPayItemDto.setFlag(flags[i]);
			myFzPayItemDto.setCurrency1(currency1);
			myFzPayItemDto.setCurrency(currency);
			myFzPayItemDto.setItemFlag(itemFlag[i]);
			// A default business type that getAccDtoList replaces with the row's businessType1.
			myFzPayItemDto.setBusinesstype1("00");
			myFzPayItemDtoList.add(myFzPayItemDto);
		}
		return myFzPayItemDtoList;
	}
	
	/**
	 * 获得条目名称
	 * @param itemCode
	 * @return 条目名称
	 */
	public String getItemName(String itemCode){
		// Any code not listed, null included, returns an empty string.
		String itemName="";
		if("01".equals(itemCode)){
			itemName="分入保费";
		}else if("02".equals(itemCode)){
			itemName="手续费";
		}else if("05".equals(itemCode)){
			itemName="经纪费";
		}else if("03".equals(itemCode)){
			itemName="税";
		}else if("04".equals(itemCode)){
			itemName="其它费用";
		}else if("41".equals(itemCode)){
			itemName="存益手续费";
		}else if("11".equals(itemCode)){
			itemName="赔款";
		}else if("12".equals(itemCode)){
			itemName="现金赔款";
		}
		return itemName;
	}
	/**
	 * 获得用户信息
	 * @param request
	 * @return 用户信息
	 */
	public String getUserID(HttpServletRequest request) throws Exception{
		// Reading the session creates one if the request has none, as
		// HttpServletRequest.getSession() does.
		String userCode="";
		HttpSession session =request.getSession();
		// Returns null when the attribute is absent, and throws ClassCastException if it is not a
		// String.
		userCode = (String)session.getAttribute("userCode");
		return userCode;
	}
	 
	/**
	 * 获得超赔账单Dto
	 * @param request HttpServletRequest
	 * @return AccExcessOfLossDto
	 * @throws Exception
	 */
	public AccExcessOfLossDto getAExcessOfLossDto(HttpServletRequest request) throws Exception{
		// Only the per-row bill list is filled; the single bill and the other collections stay
		// unset.
		AccExcessOfLossDto accExcessOfLossDto = new AccExcessOfLossDto();
		accExcessOfLossDto.setFzAccDtoList(this.getFzAccDtoList(request));
		return accExcessOfLossDto;
	}
	/**
	 * Assumes a non-empty array; an empty one throws ArrayIndexOutOfBoundsException at a[0].
	 */
	public int getMax(int[] a){
		int max=a[0];
		int length=a.length;
		for(int i=1;i<length;++i){
			if(a[i]>max){
				max=a[i];
			}
		}
		return max;
	}
	/**
	 * Starts from 0, so an empty list or one with only negative numbers returns 0. Each element's
	 * toString must parse as an int.
	 */
	public int getMax(ArrayList a){
		int max=0;int mid=0;
		int length=a.size();
		for(int i=0;i<length;++i){
			mid=Integer.parseInt(a.get(i).toString());
			if(mid>max){
				max=mid;
			}
		}
		return max;
	}
	/**
	 * 获得查询条件
	 * @param request
	 * @return 查询条件
	 */
	public String getConditions(HttpServletRequest request) throws Exception{
		// Builds an SQL condition from the search form and also stores it in the session.
		String conditions;
		// opttype "1" selects opttype '1' with acctype '12'; any other value selects opttype '0'
		// with acctype '13'.
		String opttype = request.getParameter("opttype");
		if("1".equals(opttype)){
			conditions = " opttype='1' And acctype='12' "; 
		}else{
			conditions = " opttype='0' And acctype='13' "; 
		}
		String AccNoSign = request.getParameter("AccNoSign");
		String AccNo = "";
		// Each search field is trimmed when present and stays null when absent.
		if(request.getParameter("AccNo") != null){
			AccNo = request.getParameter("AccNo").trim();
		}else{
			AccNo = request.getParameter("AccNo");
		}
		String TreatyNoSign = request.getParameter("treatyNoSign");
		String TreatyNo = "";
		if(request.getParameter("treatyNo") != null){
			TreatyNo = request.getParameter("treatyNo").trim();
		}else{
			TreatyNo = request.getParameter("treatyNo");
		}
		String ReinsCodeSign = request.getParameter("reinsCodeSign");
		String ReinsCode = "";
		if(request.getParameter("reinsCode") != null){
			ReinsCode = request.getParameter("reinsCode").trim();
		}else{
			ReinsCode = request.getParameter("reinsCode");
		}
		String uwYearSign = request.getParameter("uwYearSign");
		String UwYear = "";
		if(request.getParameter("uwYear") != null){
			UwYear = request.getParameter("uwYear").trim();
		}else{
			UwYear = request.getParameter("uwYear");
		}
		String CurrencySign = request.getParameter("currencySign");
		String Currency = "";
		if(request.getParameter("currency") != null){
			Currency = request.getParameter("currency").trim();
		}else{
			Currency = request.getParameter("currency");
		}
		// Each field is appended through Str.convertString with its column name, value and the
		// operator chosen on the form.
		conditions += Str.convertString("AccNo",AccNo,AccNoSign);
		conditions += Str.convertString("TreatyNo",TreatyNo,TreatyNoSign);
		conditions += Str.convertString("ReinsCode",ReinsCode,ReinsCodeSign);
		conditions += Str.convertString("UwYear",UwYear,uwYearSign);
		conditions += Str.convertString("Currency",Currency,CurrencySign);
		if(conditions == null || "".equals(conditions)){
			conditions = "1=1";
		}
		HttpSession session = request.getSession();
		// Stored under "conditions" and overwritten by each search.
		session.setAttribute("conditions", conditions);
		return conditions;
	}
	/**
	 * 将Collection of FzAccDto放入HttpServletRequest
	 * @param request HttpServletRequest
	 * @param fzAccDtoList Collection of FzAccDto
	 * @param myAbstractDto AbstractDto
	 */
	public void fzAccDtoListToRequest(HttpServletRequest request,
			Collection fzAccDtoList,AbstractDto myAbstractDto)throws Exception {
		// Prepares a list of bills for display by rounding numbers and setting a label from
		// accKind or from the status flag.
		Iterator it = fzAccDtoList.iterator();
		// Share rates are rounded to six decimals and balances to two, by formatting and parsing
		// back.
		DecimalFormat idecimalFormat = new DecimalFormat("0.000000" );
		DecimalFormat idecimalFormatTow = new DecimalFormat("0.00" );
		FzAccDto fzAccDto = null;
		// flag holds the last two status characters and is refreshed only for accKind "R".
		String flag = "";//账单状态第9、10位
		while(it.hasNext()){
			fzAccDto = (FzAccDto)it.next();
			// Rounding replaces the stored values on the bill objects themselves.
			fzAccDto.setShareRate(Double.parseDouble(idecimalFormat.format(fzAccDto.getShareRate())));
			fzAccDto.setBalance(Double.parseDouble(idecimalFormatTow.format(fzAccDto.getBalance())));
			
			if("P".equals(fzAccDto.getAccKind())){
				fzAccDto.setAccKindName("保费账单");
			}else if("C".equals(fzAccDto.getAccKind())){
				fzAccDto.setAccKindName("赔款账单");
			}else if("R".equals(fzAccDto.getAccKind())){
				// substring(8) takes characters 9 and 10 of the ten-character status; a status
				// shorter than 8 characters throws.
				flag = fzAccDto.getFlag().substring(8);
			}
			// Status endings map to labels: "13" advance premium bill, "23" adjustment premium
			// bill, "02" or "32" claims bill, "00" formal bill, "03" premium bill.
			if("13".equals(flag)){
				fzAccDto.setAccKindName("预收保费账单");
			}else if("23".equals(flag)){
				fzAccDto.setAccKindName("调整保费账单");
			}else if("02".equals(flag) || "32".equals(flag)){
				fzAccDto.setAccKindName("赔款账单");
			}else if("00".equals(flag)){
				fzAccDto.setAccKindName("正式账单");
			}else if("03".equals(flag)){
				fzAccDto.setAccKindName("保费账单");
			}
			// Bills of kind "R" always end up labelled 正式账单, whatever the flag check above set.
			if("R".equals(fzAccDto.getAccKind())){
				fzAccDto.setAccKindName("正式账单");
			}
		}
		// The view reads the list and the form object under these two attribute names.
		request.setAttribute("myAbstractForm",myAbstractDto);
		request.setAttribute("myFzAccDtoListForm", fzAccDtoList);
	}
	
	/**
	 * 将超赔账单信息放入HttpServletRequest
	 * @param request HttpServletRequest
	 * @param accExcessOfLossDto AccExcessOfLossDto
	 */
	public void aExcessOfLossDtoToRequest(HttpServletRequest request,
			AccExcessOfLossDto accExcessOfLossDto)throws Exception {
		// Looks up display names for one aggregate's currencies and item risks, then exposes all
		// its parts and some request flags as request attributes.
		PrpDcurrencyDto currency = null;
		PrpDriskDto riskName = null;
		FzItemDto fzItemDto = null;
		FzAccDto fzAccDto = accExcessOfLossDto.getFzAccDto();
		// A connection is opened for the name lookups and is closed in finally whether or not they
		// succeed.
		DBManager dbManager = new DBManager();
		try{
			// The JNDI name of the data source comes from the sysconst.REINS_JNDI configuration
			// key.
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			//获得账单币别中文名 保费
			currency = new DBPrpDcurrency(dbManager).findByPrimaryKey(fzAccDto.getCurrency1());
			// The currency's Chinese name is stored in sumValueC1, and the claims currency name in
			// sumValueC.
			fzAccDto.setSumValueC1(currency.getCurrencyCName());
			//获得账单币别中文名 赔款
			currency = new DBPrpDcurrency(dbManager).findByPrimaryKey(fzAccDto.getCurrency());
			fzAccDto.setSumValueC(currency.getCurrencyCName());
			// Every item's risk code is looked up one at a time on the same connection.
			Iterator fzItemDtoList = accExcessOfLossDto.getFzItemList().iterator();
			while(fzItemDtoList.hasNext()){
				fzItemDto = (FzItemDto)fzItemDtoList.next();
				//获得险种中文名
				riskName = new DBPrpDrisk(dbManager).findByPrimaryKey(fzItemDto.getRiskCode());
				// A missing risk row throws here, and the catch below ends the remaining lookups.
				fzItemDto.setRiskName(riskName.getRiskCName());
			}
		}catch(Exception e){
		        // Lookup failures are only printed, so the method carries on and names not yet set
		        // stay unset.
		        e.printStackTrace();
		}finally{
			// Closes the connection on both the success and the failure path.
			dbManager.close();
			dbManager = null;
			currency = null;
			riskName = null;
		}
		// Passes fzaccType on to the view only when it is non-empty.
		String fzaccType = request.getParameter("fzaccType");
		if(fzaccType!=null && !"".equals(fzaccType)){
			request.setAttribute("fzaccType", fzaccType);
		}
		
		//合约类型
		String treatyType = request.getParameter("treatyType");
		if(treatyType!=null && !"".equals(treatyType)){
			request.setAttribute("treatyType", treatyType);
		}
		
		// Bill fields that the page reads as separate attributes.
		String sepeFlag = fzAccDto.getSepeFlag();//特别账户标志
		String accPeriod = fzAccDto.getAccPeriod();
		String flag = fzAccDto.getFlag();//账单状态
		// Keeps only the ninth status character; fzAccDtoListToRequest uses characters 9 and 10. A
		// null flag throws NullPointerException here.
		flag = flag.substring(8, 9); 
		String accNo = fzAccDto.getAccNo();
		request.setAttribute("flag", flag);
		request.setAttribute("sepeFlag", sepeFlag);
		request.setAttribute("accNo", accNo);
		request.setAttribute("accPeriod", accPeriod);

		// Every part of the aggregate is exposed under its own attribute name, null ones included.
		request.setAttribute("fzaccdto", accExcessOfLossDto.getFzAccDto());
		request.setAttribute("fzItemDtoList", accExcessOfLossDto.getFzItemList());
		request.setAttribute("fzPlanMainDtoList", accExcessOfLossDto.getFzPlanMainDtoList());
		request.setAttribute("fzPlanDetailDtoList",accExcessOfLossDto.getFzPlanDetailDtoList());
		request.setAttribute("fzPayAccList", accExcessOfLossDto.getFzPayAccList());
		request.setAttribute("fzPayItemDtoList", accExcessOfLossDto.getFzPayItemList());
		request.setAttribute("fhXRiskRateList", accExcessOfLossDto.getFhXRiskRateList());
		request.setAttribute("fhXReinsRateList", accExcessOfLossDto.getFhXReinsRateList());
		request.setAttribute("fzAccDtoList", accExcessOfLossDto.getFzAccDtoList());
		request.setAttribute("sumPayAmount",accExcessOfLossDto.getSumPayAmount());
		
		// "new" is kept when the aggregate has premium entries per risk; otherwise the page is
		// told to use "old".
		String viewType = "new"; //区分用新表示结构(单层险种), 如果是老的结构,则是多层层险种.
		// Checking for null first means an unset list also selects "old".
		if(null == accExcessOfLossDto.getFhXRiskRateList() || 0 == accExcessOfLossDto.getFhXRiskRateList().size()){
			viewType = "old"; //老
		}	
		request.setAttribute("viewType", viewType);
	}
	/**
	 * 去除特殊的字符
	 * @param str 需要调整的字符串 n 特殊字符
	 * @return 去除特殊符号之后的字符
	 */
	public String ignoreStr(String str, String n) {
		// Removes every occurrence of n from str; with n = "," the text "1,234,567.8" becomes
		// "1234567.8". A null str throws NullPointerException.
		int i = 0, j = 0;
		// Runs once more after the last removal, when indexOf finally returns -1.
		while (j != -1) {
			// Searches for the whole of n but deletes only one character at the match, so n is
			// meant to be a single character, as every caller passes.
			j = str.indexOf(n);
			if (j != -1) {
				i = str.length();
				// Joins the text before and after the character at index j, shortening the string
				// by one.
				str = str.substring(0, j) + str.substring(j + 1, i);
			}
		}
		// Returned unchanged when n does not occur.
		return str;
	}
}
