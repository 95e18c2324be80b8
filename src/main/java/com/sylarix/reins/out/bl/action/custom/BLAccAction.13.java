package com.sylarix.reins.out.bl.action.custom;

import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.common.dto.domain.FzItemDto;
import com.sylarix.reins.function.insutil.bl.action.domain.BLPrpDcompanyAction;
import com.sylarix.reins.out.bl.action.domain.BLFsoBranchDAction;
import com.sylarix.reins.out.dto.custom.AccRepayDto;
import com.sylarix.reins.out.dto.domain.FhItemDto;
import com.sylarix.reins.out.dto.domain.FsoBranchDDto;
import com.sylarix.reins.out.dto.domain.FzPayAccDto;
import com.sylarix.reins.out.dto.domain.FzPayItemDto;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.reference.DBManager;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class BLAccAction {
	/**
	 * Splits one reinsurance account into pay accounts per branch entry, appending them to
	 * fzPayAccList and their items to fzPayItemList.
	 */
	public void iCrtOTtyBDetailPay(Collection fzPayAccList, Collection fzPayItemList, FzAccDto fzAccDto, Collection fzItemList, Collection fzCashLossList, Collection accOsDtoList, String createrCode, String makeComCode, PageRecord prpdAccItemList, Collection fhItemList, Collection fsoBranchDPremList1, Collection fsoBranchDPayValueList1, DBManager dbManager) throws Exception {
		DecimalFormat decimalFormat = new DecimalFormat("0.00");

		BLFsoBranchDAction blFsoBranchDAction = new BLFsoBranchDAction();

		FzItemDto fzItemDto = null;
		FzAccDto fzCashLossDto = null;
		FsoBranchDDto fsoBranchDDto = null;
		FsoBranchDDto fsoBranchDPayDto = null;
		Collection fsoBranchDPremList = null;//自留险种列表
		Collection fsoBranchDPayValueList = null;//现金赔款列表
		Iterator itFzItemList = null;
		Iterator itFsoBranchDPremList = null;
		Iterator itFsoBranchDPayValueList = null;
		Collection fsoBranchDPremListVat = null;//自留险种税种列表
		Iterator itFsoBranchDPremListVat = null;
		FsoBranchDDto fsoBranchDDtoVat = null;
		Iterator itFzCashLossList = null;

		FzPayItemDto fzPayItemDto = null;
		String strPayAccNo = "";
		String accNo = "";
		String conditions = "";
		double dblItemValue1 = 0.00;
		double dblCurrValue = 0.00;
		double dblCurrValue1 = 0.00;
		double dblSumBalance1 = 0.00;
		double dblSumBalance = 0.00;
		double[] dblSumItemValue1 = null;
		double[] dblSumItemValue = null;
		boolean find;
		ArrayList riskComCode = new ArrayList();
		double balance=0.0;
		double balance1=0.0;
		int intEndCount = 0;
		int intCount = 0;
		find = false;
		accNo = fzAccDto.getAccNo();
		// Sized size()+1 and indexed by getItemNo(), so item numbers must lie between 0 and the
		// number of items.
		dblSumItemValue1 = new double[fzItemList.size() + 1];
		dblSumItemValue = new double[fzItemList.size() + 1];
		//只有存在非零的01/08/09/11项目时，才使用传入的摊分列表
		itFzItemList = fzItemList.iterator();
		while(itFzItemList.hasNext()) {
			fzItemDto = (FzItemDto)itFzItemList.next();
			dblSumItemValue1[fzItemDto.getItemNo()] = 0;
			dblSumItemValue[fzItemDto.getItemNo()] = 0;
			fsoBranchDPremList = new ArrayList();
			fsoBranchDPayValueList = new ArrayList();
			if(fzItemDto.getItemCode().equals("01") || fzItemDto.getItemCode().equals("08") || fzItemDto.getItemCode().equals("09") || fzItemDto.getItemCode().equals("11")) {							
				dblItemValue1 = fzItemDto.getItemValue1();
				if (dblItemValue1 != 0.00) {
					fsoBranchDPremList = fsoBranchDPremList1;
					fsoBranchDPayValueList = fsoBranchDPayValueList1;
					break;
				}	
			}
		}

		if (fsoBranchDPremList.size() != 0 || fsoBranchDPayValueList.size() != 0) {
			intEndCount = fsoBranchDPremList.size();
			itFsoBranchDPremList = fsoBranchDPremList.iterator();
			while(itFsoBranchDPremList.hasNext()) {
				intCount++;
				balance=0.0;
				balance1=0.0;
				fsoBranchDDto = (FsoBranchDDto)itFsoBranchDPremList.next();
				// The pay account number is accNo + riskCode + counter, with the counter
				// zero-padded to two digits: count 3 gives "03" and count 12 gives "12". The
				// counter carries on in the second loop, so numbers never repeat within one call.
				if (intCount < 10) {
					strPayAccNo = accNo + fsoBranchDDto.getRiskCode() + "0" + intCount;
				} else {
					strPayAccNo = accNo + fsoBranchDDto.getRiskCode() + intCount;
				}

				FzPayAccDto fzPayAccDto = new FzPayAccDto();
				fzPayAccDto.setPayAccNo(strPayAccNo);
				fzPayAccDto.setAccNo(fzAccDto.getAccNo());
				fzPayAccDto.setOptType(fzAccDto.getOptType());
				fzPayAccDto.setAccType(fzAccDto.getAccType());
				fzPayAccDto.setAccKind(fzAccDto.getAccKind());
				fzPayAccDto.setComCode(fsoBranchDDto.getComCode());
				fzPayAccDto.setComName(new BLPrpDcompanyAction().getComCName(dbManager,fsoBranchDDto.getComCode()));
				fzPayAccDto.setInsuredName(fzAccDto.getInsuredName());
				fzPayAccDto.setDamageDate(fzAccDto.getDamageDate());		
				fzPayAccDto.setTreatyNo(fzAccDto.getTreatyNo());
				fzPayAccDto.setSectionNo(fzAccDto.getSectionNo());
				fzPayAccDto.setTreatyName(fzAccDto.getTreatyName());
				fzPayAccDto.setAccPeriod(fzAccDto.getAccPeriod());
				fzPayAccDto.setRepolicyNo(fzAccDto.getRepolicyNo());
				fzPayAccDto.setReCertifyNo(fzAccDto.getRecertifyNo());
				fzPayAccDto.setDrCertifyNo(fzAccDto.getDrcertifyNo());
				fzPayAccDto.setDangerNo(fzAccDto.getDangerNo());
				fzPayAccDto.setYourRef(fzAccDto.getYourRef());	
				fzPayAccDto.setFacFlag(fzAccDto.getFacFlag());
				fzPayAccDto.setReinsType(fzAccDto.getReinsType());
				fzPayAccDto.setReinsCode(fzAccDto.getReinsCode());
				fzPayAccDto.setReinsName(fzAccDto.getReinsName());
				fzPayAccDto.setPayCode(fzAccDto.getPayCode());
				fzPayAccDto.setPayName(fzAccDto.getPayName());				
				fzPayAccDto.setUwYear(fzAccDto.getUwYear());
				// The risk code must have at least two characters.
				fzPayAccDto.setClassCode(fsoBranchDDto.getRiskCode().substring(0, 2));
				fzPayAccDto.setRiskCode(fsoBranchDDto.getRiskCode());
				fzPayAccDto.setShareRate(fzAccDto.getShareRate());
				fzPayAccDto.setCurrency1(fzAccDto.getCurrency1());
				fzPayAccDto.setExchRate1(fzAccDto.getExchRate1());
				fzPayAccDto.setCurrency(fzAccDto.getCurrency());			
				fzPayAccDto.setRemarks(fzAccDto.getRemarks());
				fzPayAccDto.setMemo(fzAccDto.getMemo());
				fzPayAccDto.setSepeFlag(fzAccDto.getSepeFlag());
				fzPayAccDto.setSettleType(fzAccDto.getSettleType());
				fzPayAccDto.setMakeComCode(makeComCode);
				fzPayAccDto.setAccDate(fzAccDto.getAccDate());					
				fzPayAccDto.setCreaterCode(createrCode);
				DateTime dateTime = new DateTime();
				fzPayAccDto.setCreateDate(dateTime.current());
				fzPayAccDto.setBelongType(fzAccDto.getBelongType());
				fzPayAccDto.setBusinessFlag(fzAccDto.getBusinessFlag());
				fzPayAccDto.setBusinessType1(fsoBranchDDto.getBusinessType1());
				fzPayAccDto.setFlag("0000000000");	
				//用于判断分出险种现金赔款是否合并				
				FzPayAccDto fzPayAccDtoOld = new FzPayAccDto();
				fzPayAccDtoOld.setComCode(fsoBranchDDto.getComCode());
				fzPayAccDtoOld.setRiskCode(fsoBranchDDto.getRiskCode());
				fzPayAccDtoOld.setBusinessType1(fsoBranchDDto.getBusinessType1());
				riskComCode.add(fzPayAccDtoOld);
				itFzItemList = fzItemList.iterator();
				while(itFzItemList.hasNext()) {					
					fzItemDto = (FzItemDto)itFzItemList.next();
					fzPayItemDto = new FzPayItemDto();
					fzPayItemDto.setPayAccNo(strPayAccNo);
					fzPayItemDto.setItemNo(fzItemDto.getItemNo());
					fzPayItemDto.setItemCode(fzItemDto.getItemCode());
					fzPayItemDto.setItemName(fzItemDto.getItemName());
					fzPayItemDto.setItemRate(fzItemDto.getItemRate());
					fzPayItemDto.setCurrency1(fzItemDto.getCurrency1());
					fzPayItemDto.setCurrency(fzItemDto.getCurrency());
					fzPayItemDto.setItemFlag(fzItemDto.getItemFlag());
					fzPayItemDto.setFlag(fzItemDto.getFlag());
					fzPayItemDto.setBusinesstype1(fzPayAccDto.getBusinessType1());
					if(fzItemDto.getItemCode().equals("01") || fzItemDto.getItemCode().equals("08") || fzItemDto.getItemCode().equals("09") || fzItemDto.getItemCode().equals("11") || fzItemDto.getItemCode().equals("12")) {
						 if(fzItemDto.getItemCode().equals("01")) {
							// Takes the PayValue of the first VAT entry whose taxFlag equals this
							// item's flag.
							fsoBranchDPremListVat = fsoBranchDDto.getFsoBranchDVatList();
							itFsoBranchDPremListVat = fsoBranchDPremListVat.iterator();
							String taxFlag;
							while(itFsoBranchDPremListVat.hasNext()) {
								fsoBranchDDtoVat = (FsoBranchDDto)itFsoBranchDPremListVat.next();
								taxFlag = fsoBranchDDtoVat.getTaxFlag();
								if (fzItemDto.getFlag().equals(taxFlag)) {
									// Rounding goes through format and parseDouble, so the default
									// locale must use '.' as its decimal separator. The converted
									// value is rounded from the unrounded amount, not from
									// dblCurrValue1. For example, 10.126 at rate 7 gives 70.88,
									// not 10.13 × 7 = 70.91.
									dblCurrValue1 = Double.parseDouble(decimalFormat.format(fsoBranchDDtoVat.getPayValue()));
									fzPayItemDto.setItemValue1(dblCurrValue1);
									dblSumItemValue1[fzItemDto.getItemNo()] += dblCurrValue1;
									dblCurrValue = Double.parseDouble(decimalFormat.format(fsoBranchDDtoVat.getPayValue() * fzAccDto.getExchRate1()));
									fzPayItemDto.setItemValue(dblCurrValue);
									dblSumItemValue[fzItemDto.getItemNo()] += dblCurrValue;
									break;
								}												
							}
						} else if (fzItemDto.getItemCode().equals("08")) {
							// Items 08 and 09 both read TaxFee from the first VAT entry with
							// taxFlag "1".
							fsoBranchDPremListVat = fsoBranchDDto.getFsoBranchDVatList();
							itFsoBranchDPremListVat = fsoBranchDPremListVat.iterator();
							String taxFlag;//税种
							while(itFsoBranchDPremListVat.hasNext()) {
								fsoBranchDDtoVat = (FsoBranchDDto)itFsoBranchDPremListVat.next();
								taxFlag = fsoBranchDDtoVat.getTaxFlag();
								if ("1".equals(taxFlag)) {
									dblCurrValue1 = Double.parseDouble(decimalFormat.format(fsoBranchDDtoVat.getTaxFee()));
									fzPayItemDto.setItemValue1(dblCurrValue1);
									dblSumItemValue1[fzItemDto.getItemNo()] += dblCurrValue1;
									dblCurrValue = Double.parseDouble(decimalFormat.format(fsoBranchDDtoVat.getTaxFee() * fzAccDto.getExchRate1()));
									fzPayItemDto.setItemValue(dblCurrValue);
									dblSumItemValue[fzItemDto.getItemNo()] += dblCurrValue;
									break;
								}												
							}
						} else if (fzItemDto.getItemCode().equals("09")) {
							fsoBranchDPremListVat = fsoBranchDDto.getFsoBranchDVatList();
							itFsoBranchDPremListVat = fsoBranchDPremListVat.iterator();
							String taxFlag;//税种
							while(itFsoBranchDPremListVat.hasNext()) {
								fsoBranchDDtoVat = (FsoBranchDDto)itFsoBranchDPremListVat.next();
								taxFlag = fsoBranchDDtoVat.getTaxFlag();
								if ("1".equals(taxFlag)) {
									dblCurrValue1 = Double.parseDouble(decimalFormat.format(fsoBranchDDtoVat.getTaxFee()));
									fzPayItemDto.setItemValue1(dblCurrValue1);
									dblSumItemValue1[fzItemDto.getItemNo()] += dblCurrValue1;
									dblCurrValue = Double.parseDouble(decimalFormat.format(fsoBranchDDtoVat.getTaxFee() * fzAccDto.getExchRate1()));
									fzPayItemDto.setItemValue(dblCurrValue);
									dblSumItemValue[fzItemDto.getItemNo()] += dblCurrValue;
									break;
								}												
							}
						} else if (fzItemDto.getItemCode().equals("11")) {//赔款
							// Matched on risk, company and businessType1. If several entries
							// match, the item keeps the last value while the running sums add
							// every match.
							itFsoBranchDPayValueList = fsoBranchDPayValueList.iterator();
							while(itFsoBranchDPayValueList.hasNext()) {
								fsoBranchDPayDto = (FsoBranchDDto)itFsoBranchDPayValueList.next();
								if (fsoBranchDPayDto.getRiskCode().equals(fsoBranchDDto.getRiskCode()) && fsoBranchDPayDto.getComCode().equals(fsoBranchDDto.getComCode()) && fsoBranchDPayDto.getBusinessType1().equals(fsoBranchDDto.getBusinessType1())) {
									dblCurrValue1 = Double.parseDouble(decimalFormat.format(fsoBranchDPayDto.getPayValue()));
									fzPayItemDto.setItemValue1(dblCurrValue1);
									dblSumItemValue1[fzItemDto.getItemNo()] += dblCurrValue1;
									dblCurrValue = Double.parseDouble(decimalFormat.format(fsoBranchDPayDto.getPayValue() * fzAccDto.getExchRate1()));
									fzPayItemDto.setItemValue(dblCurrValue);
									dblSumItemValue[fzItemDto.getItemNo()] += dblCurrValue;
							    }
							}
						}else if (fzItemDto.getItemCode().equals("12")) {//现金赔款
							// Cash loss balances are matched on the same three keys as the payment
							// list.
							itFzCashLossList = fzCashLossList.iterator();
							while(itFzCashLossList.hasNext()) {
								fzCashLossDto = (FzAccDto)itFzCashLossList.next();
								if ((fzCashLossDto.getRiskCode().equals(fsoBranchDDto.getRiskCode())) &&
								    (fzCashLossDto.getComCode().equals(fsoBranchDDto.getComCode())) &&
								    (fzCashLossDto.getBusinessType1().equals(fsoBranchDDto.getBusinessType1())))
								    {
									dblCurrValue1 = Double.parseDouble(decimalFormat.format(fzCashLossDto.getBalance()));
									fzPayItemDto.setItemValue1(dblCurrValue1);
									dblSumItemValue1[fzItemDto.getItemNo()] += dblCurrValue1;
									dblCurrValue = Double.parseDouble(decimalFormat.format(fzCashLossDto.getBalance() * fzAccDto.getExchRate1()));
									fzPayItemDto.setItemValue(dblCurrValue);
									dblSumItemValue[fzItemDto.getItemNo()] += dblCurrValue;
								}
							}
						}
					} else {
						Iterator ititem = fhItemList.iterator();
						while (ititem.hasNext()) {
							FhItemDto fhItemDto = (FhItemDto)ititem.next();
							// Rate items are matched by item code, and the first match ends the
							// search. With no match the item keeps no values.
							if (fhItemDto.getItemNo().equals(fzItemDto.getItemCode())) {
								// The last branch gets the item total minus what earlier branches
								// received, so the parts add up exactly. For example, 100.00 over
								// three branches gives 33.33, 33.33 and then 33.34.
								if (intCount == intEndCount) {
									fzPayItemDto.setItemValue1(fzItemDto.getItemValue1() - dblSumItemValue1[fzItemDto.getItemNo()]);
									fzPayItemDto.setItemValue(fzItemDto.getItemValue() - dblSumItemValue[fzItemDto.getItemNo()]);
								} else {
								if ("03".equals(fhItemDto.getItemNo())) {
									// Item 03 is apportioned on PremiumBusi and the others on
									// NoTaxPremium, with the rate in percent. For example, rate 25
									// on 1000.00 gives 250.00.
									dblCurrValue1 = Double.parseDouble(decimalFormat.format(fhItemDto.getItemRate() * fsoBranchDDto.getPremiumBusi() / 100));
									fzPayItemDto.setItemValue1(dblCurrValue1);
									dblSumItemValue1[fzItemDto.getItemNo()] += dblCurrValue1;
									dblCurrValue = Double.parseDouble(decimalFormat.format(fhItemDto.getItemRate() * fsoBranchDDto.getPremiumBusi() * fzAccDto.getExchRate1() / 100));
									fzPayItemDto.setItemValue(dblCurrValue);
									dblSumItemValue[fzItemDto.getItemNo()] += dblCurrValue;
								} else {
									dblCurrValue1 = Double.parseDouble(decimalFormat.format(fhItemDto.getItemRate() * fsoBranchDDto.getNoTaxPremium() / 100));
									fzPayItemDto.setItemValue1(dblCurrValue1);
									dblSumItemValue1[fzItemDto.getItemNo()] += dblCurrValue1;
									dblCurrValue = Double.parseDouble(decimalFormat.format(fhItemDto.getItemRate() * fsoBranchDDto.getNoTaxPremium() * fzAccDto.getExchRate1() / 100));
									fzPayItemDto.setItemValue(dblCurrValue);
									dblSumItemValue[fzItemDto.getItemNo()] += dblCurrValue;
								}
								}
								break;
							}
						}					
					}
					//计算余额(摊回部分)
					balance=iCalPayItemValueAndPosition("B", prpdAccItemList.getResult(),fzPayItemDto, dblCurrValue,balance);
					balance1=iCalPayItemValueAndPosition("B", prpdAccItemList.getResult(),fzPayItemDto, dblCurrValue1,balance1);
					fzPayItemList.add(fzPayItemDto);
				}
				//计算余额(摊回部分)
				if (intCount == intEndCount) {
					balance1 = fzAccDto.getBalance1() - dblSumBalance1;
					balance = fzAccDto.getBalance() - dblSumBalance;
				} else {
					// Earlier branches add their rounded balances to the running sums that the
					// last branch subtracts from.
					dblCurrValue = Double.parseDouble(decimalFormat.format(balance));
					dblSumBalance1 = dblSumBalance1 + Double.parseDouble(decimalFormat.format(balance1));
					dblCurrValue1 = Double.parseDouble(decimalFormat.format(balance1));
					dblSumBalance = dblSumBalance + dblCurrValue;
					dblCurrValue = Double.parseDouble(decimalFormat.format((fzAccDto.getOsLoss() * fsoBranchDDto.getPayValue()) / dblItemValue1));	
				}		
				fzPayAccDto.setBalance(balance);
				fzPayAccDto.setBalance1(balance1);
				// Outstanding loss is matched on company, currency, businessType1 and risk. The
				// last match wins, and with no match OSLoss is left unset.
				Iterator itOsloss = accOsDtoList.iterator();
				while (itOsloss.hasNext()) {
					AccRepayDto osLossDto = (AccRepayDto)itOsloss.next();
					if ((fzPayAccDto.getComCode().equals(osLossDto.getComCode())) && (fzPayAccDto.getCurrency().equals(osLossDto.getCurrency())) && (fzPayAccDto.getBusinessType1().equals(osLossDto.getBusinessType1())) && (fzPayAccDto.getRiskCode().equals(osLossDto.getRiskCode()))) {
						fzPayAccDto.setOSLoss(osLossDto.getSumPayValue());
					}
				}
				fzPayAccList.add(fzPayAccDto);
			}
		}

		double totalPayBalance1 = 0.00;
		double totalPayBalance = 0.00;
		int fsoBranchdPayValueIndex = 0;
        //判断是否还有自留险种，现金赔款务账户
        itFsoBranchDPayValueList = fsoBranchDPayValueList.iterator();
		while(itFsoBranchDPayValueList.hasNext()) {
			fsoBranchDPayDto = (FsoBranchDDto)itFsoBranchDPayValueList.next();		
			balance=0.0;
			balance1=0.0;
			//账号需要判断是否是按险种生成。
			Iterator it=riskComCode.iterator();
			String riskCode1="";
			String comCode="";
			String businessType1="";
            while (it.hasNext()) {
            	FzPayAccDto fzPayAccDtoOld = (FzPayAccDto)it.next();
            	riskCode1=fzPayAccDtoOld.getRiskCode();
            	comCode=fzPayAccDtoOld.getComCode();
            	businessType1=fzPayAccDtoOld.getBusinessType1();
				if(fsoBranchDPayDto.getRiskCode().equals(riskCode1) && fsoBranchDPayDto.getComCode().equals(comCode) && fsoBranchDPayDto.getBusinessType1().equals(businessType1)) {
					find=true;
					break;
				}
				find=false;
			}
            if(!find) {
				if (++intCount < 10) {
					strPayAccNo = accNo + fsoBranchDPayDto.getRiskCode() + "0" + intCount;
				} else {
					strPayAccNo = accNo + fsoBranchDPayDto.getRiskCode() + intCount;
				}
				// Counts the extra accounts, to locate the last per-branch account afterwards.
				++ fsoBranchdPayValueIndex;
				FzPayAccDto fzPayAccDto = new FzPayAccDto();
				fzPayAccDto.setPayAccNo(strPayAccNo);
				fzPayAccDto.setAccNo(fzAccDto.getAccNo());
				fzPayAccDto.setOptType(fzAccDto.getOptType());
				fzPayAccDto.setAccType(fzAccDto.getAccType());
				fzPayAccDto.setAccKind(fzAccDto.getAccKind());
				fzPayAccDto.setComCode(fsoBranchDPayDto.getComCode());
				fzPayAccDto.setComName(new BLPrpDcompanyAction().getComCName(dbManager,fsoBranchDPayDto.getComCode()));
				fzPayAccDto.setInsuredName(fzAccDto.getInsuredName());
				fzPayAccDto.setDamageDate(fzAccDto.getDamageDate());		
				fzPayAccDto.setTreatyNo(fzAccDto.getTreatyNo());
				fzPayAccDto.setSectionNo(fzAccDto.getSectionNo());
				fzPayAccDto.setTreatyName(fzAccDto.getTreatyName());
				fzPayAccDto.setAccPeriod(fzAccDto.getAccPeriod());
				fzPayAccDto.setRepolicyNo(fzAccDto.getRepolicyNo());
				fzPayAccDto.setReCertifyNo(fzAccDto.getRecertifyNo());
				fzPayAccDto.setDrCertifyNo(fzAccDto.getDrcertifyNo());
				fzPayAccDto.setDangerNo(fzAccDto.getDangerNo());
				fzPayAccDto.setYourRef(fzAccDto.getYourRef());	
				fzPayAccDto.setFacFlag(fzAccDto.getFacFlag());
				fzPayAccDto.setReinsType(fzAccDto.getReinsType());
				fzPayAccDto.setReinsCode(fzAccDto.getReinsCode());
				fzPayAccDto.setReinsName(fzAccDto.getReinsName());
				fzPayAccDto.setPayCode(fzAccDto.getPayCode());
				fzPayAccDto.setPayName(fzAccDto.getPayName());				
				fzPayAccDto.setUwYear(fzAccDto.getUwYear());
				fzPayAccDto.setClassCode(fsoBranchDPayDto.getRiskCode().substring(0, 2));
				fzPayAccDto.setRiskCode(fsoBranchDPayDto.getRiskCode());
				fzPayAccDto.setShareRate(fzAccDto.getShareRate());
				fzPayAccDto.setCurrency1(fzAccDto.getCurrency1());
				fzPayAccDto.setExchRate1(fzAccDto.getExchRate1());
				fzPayAccDto.setCurrency(fzAccDto.getCurrency());			
				fzPayAccDto.setRemarks(fzAccDto.getRemarks());
				fzPayAccDto.setMemo(fzAccDto.getMemo());
				fzPayAccDto.setSepeFlag(fzAccDto.getSepeFlag());
				fzPayAccDto.setSettleType(fzAccDto.getSettleType());
				fzPayAccDto.setMakeComCode(makeComCode);
				fzPayAccDto.setAccDate(fzAccDto.getAccDate());					
				fzPayAccDto.setCreaterCode(createrCode);
				DateTime dateTime = new DateTime();
				fzPayAccDto.setCreateDate(dateTime.current());
				fzPayAccDto.setBelongType(fzAccDto.getBelongType());
				fzPayAccDto.setBusinessFlag(fzAccDto.getBusinessFlag());
				fzPayAccDto.setBusinessType1(fsoBranchDPayDto.getBusinessType1());
				fzPayAccDto.setFlag("0000000000");
				fzPayItemDto = new FzPayItemDto();
				fzPayItemDto.setPayAccNo(strPayAccNo);
				// The item number and currencies come from the last fzItemDto assigned above: the
				// last item of fzItemList if the per-branch loop ran, otherwise the item where the
				// pre-scan stopped.
				fzPayItemDto.setItemNo(fzItemDto.getItemNo());
				fzPayItemDto.setItemCode("11");
				fzPayItemDto.setItemName("赔款");
				fzPayItemDto.setItemRate(0);
				fzPayItemDto.setCurrency1(fzItemDto.getCurrency1());
				fzPayItemDto.setCurrency(fzItemDto.getCurrency());
				fzPayItemDto.setFlag("11");
				fzPayItemDto.setBusinesstype1(fsoBranchDPayDto.getBusinessType1());
								
				dblCurrValue1 = Double.parseDouble(decimalFormat.format(fsoBranchDPayDto.getPayValue()));
				fzPayItemDto.setItemValue1(dblCurrValue1);
				dblCurrValue = Double.parseDouble(decimalFormat.format(fsoBranchDPayDto.getPayValue() * fzAccDto.getExchRate1()));
				fzPayItemDto.setItemValue(dblCurrValue);

				//计算余额(摊回部分)
				balance=iCalPayItemValueAndPosition("B", prpdAccItemList.getResult(),fzPayItemDto, dblCurrValue,balance);
				balance1=iCalPayItemValueAndPosition("B", prpdAccItemList.getResult(),fzPayItemDto, dblCurrValue1,balance1);			

				fzPayAccDto.setBalance(balance);
				fzPayAccDto.setBalance1(balance1);	
				totalPayBalance1 = totalPayBalance1 + balance1;
				totalPayBalance = totalPayBalance + balance;
				Iterator itOsloss = accOsDtoList.iterator();
				while (itOsloss.hasNext()) {
					AccRepayDto osLossDto = (AccRepayDto)itOsloss.next();
					if ((fzPayAccDto.getComCode().equals(osLossDto.getComCode())) && (fzPayAccDto.getCurrency().equals(osLossDto.getCurrency())) && (fzPayAccDto.getBusinessType1().equals(osLossDto.getBusinessType1())) && (fzPayAccDto.getRiskCode().equals(osLossDto.getRiskCode()))) {
						fzPayAccDto.setOSLoss(osLossDto.getSumPayValue());
					}
				}
				fzPayItemList.add(fzPayItemDto);
				fzPayAccList.add(fzPayAccDto);
			}
		}
		//如果有现金赔款账户，修改自留险种赔款账户的应收赔款
		if (((ArrayList)fzPayAccList).size() - fsoBranchdPayValueIndex > 0 && fsoBranchDPremList.size() != 0) {
			FzPayAccDto fzPayAccDto = (FzPayAccDto)((ArrayList)fzPayAccList).get(((ArrayList)fzPayAccList).size() - fsoBranchdPayValueIndex - 1);
			double newBalance1 = fzPayAccDto.getBalance1() - totalPayBalance1;
			double newBalance = fzPayAccDto.getBalance() - totalPayBalance;
			fzPayAccDto.setBalance1(newBalance1);
			fzPayAccDto.setBalance(newBalance);
		}

		// Exact comparison, so only a balance of exactly zero takes this path.
		if (fzAccDto.getBalance() == 0) {
			CreateaOnlyOSLoss(fzAccDto, accOsDtoList, fzPayAccList, createrCode, dbManager);
		}
	}

}
