package com.sylarix.reins.out.bl.action.custom;
import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.common.dto.domain.FzItemDto;
import com.sylarix.reins.common.dto.domain.FzPlanDetailDto;
import com.sylarix.reins.common.dto.domain.FzPlanMainDto;
import com.sylarix.reins.function.insutil.bl.action.domain.BLPrpDcompanyAction;
import com.sylarix.reins.out.dto.custom.AccDto;
import com.sylarix.reins.out.dto.custom.AccPayValueDto;
import com.sylarix.reins.out.dto.custom.AccPremiumDto;
import com.sylarix.reins.out.dto.custom.AccRepayDto;
import com.sylarix.reins.out.dto.custom.ComInforDto;
import com.sylarix.reins.out.dto.domain.FhSectionDto;
import com.sylarix.reins.out.dto.domain.FhTreatyDto;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.reference.DBManager;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class BLAccForVatAction {
	/**
	 * Merges premium, paid-loss, outstanding-loss and cash-loss records into one row per company
	 * key in comInfoList, adding to rows already there. It also updates sumPremiumList and
	 * sumPayList in place. All the passed collections are changed; nothing is returned.
	 */
	public void iCrtOTtyBCalComInfo(Collection comInfoList,Collection accPremiumDtoList,Collection accPayValueDtoList,Collection cashLossList,Collection accOsDtoList,Collection sumPremiumList,Collection sumPayList,DBManager dbManager) throws Exception{
		AccPremiumDto accPremiumDto = new AccPremiumDto();
		AccPayValueDto sumPremiumDto = new AccPayValueDto();
		ComInforDto comInfoDto = new ComInforDto();
		AccPayValueDto payValueDto = new AccPayValueDto();
		AccPayValueDto payDto = new AccPayValueDto();
		AccRepayDto osLossDto = new AccRepayDto();
		FzAccDto cashLossDto = new FzAccDto();
		Iterator itcominfo = comInfoList.iterator();
		Iterator itsumpremium = sumPremiumList.iterator();
		DecimalFormat idecimalFormat = new DecimalFormat("0.00");
		DecimalFormat idecimalFormatTen = new DecimalFormat("0.0000000000");
		Iterator it;
		boolean find = false;
		//增值税需求汇总保费信息list
		ArrayList comInforVatTaxDtoList=new ArrayList();
		Iterator itcominfovat = comInforVatTaxDtoList.iterator();
		ComInforDto comInfoDtovat = new ComInforDto();
		//保费信息
		if (accPremiumDtoList.size() != 0) {
			it = accPremiumDtoList.iterator();
			while (it.hasNext()) {
				accPremiumDto = (AccPremiumDto) it.next();
				//根据accPremiumDto构造支付投保公司信息comInfoDto,添加到comInfoList中,如果存在投保公司信息,累加金额
				if(accPremiumDto.getPremium()!=0){
					itcominfo = comInfoList.iterator();
					while (itcominfo.hasNext()) {
						// find is reset on every pass, so after the loop it is true only if the
						// loop left through break.
						find = false;
						comInfoDto = (ComInforDto) itcominfo.next();
						if (comInfoDto.getComCode().equals(accPremiumDto.getPayCode())
								&& comInfoDto.getBelongType().equals(accPremiumDto.getBelongType())
								&& comInfoDto.getBusinessFlag().equals(accPremiumDto.getBusinessFlag())
								&& comInfoDto.getCurrency().equals(accPremiumDto.getCurrency()) ) {
							find = true;
							// Each amount is rounded to two decimals by format-then-parse before
							// it is added, so totals are sums of rounded parts: 1.236 and 2.344
							// add as 1.24 + 2.34 = 3.58.
							comInfoDto.setPremium(comInfoDto.getPremium()+ Double.parseDouble(idecimalFormat.format(accPremiumDto.getPremium())));
							break;
						} 
					}
					if (!find) {
						comInfoDto = new ComInforDto();
						comInfoDto.setComCode(accPremiumDto.getPayCode());
						// The company name is read from the database only when a new key is
						// created, never when adding to an existing row.
						comInfoDto.setComName(new BLPrpDcompanyAction().getComCName(dbManager,accPremiumDto.getPayCode()));
						comInfoDto.setComType(accPremiumDto.getCoinsType());
						comInfoDto.setBusinessFlag(accPremiumDto.getBusinessFlag());
						comInfoDto.setBelongType(accPremiumDto.getBelongType());
						comInfoDto.setCurrency(accPremiumDto.getCurrency());
						comInfoDto.setPremium(Double.parseDouble(idecimalFormat.format(accPremiumDto.getPremium())));
						comInfoList.add(comInfoDto);
					}
					//增值税处理	
					//comInforVatTaxDtoList
					itcominfovat = comInforVatTaxDtoList.iterator();
					while (itcominfovat.hasNext()) {
						find = false;
						comInfoDto = (ComInforDto) itcominfovat.next();
						// The VAT list also keys on taxFlag, so one company row can match several
						// VAT rows, one per taxFlag. The pass below attaches all of them.
						if (comInfoDto.getComCode().equals(accPremiumDto.getPayCode())
								&&comInfoDto.getBelongType().equals(accPremiumDto.getBelongType())&& comInfoDto.getBusinessFlag().equals(accPremiumDto.getBusinessFlag())
								&& comInfoDto.getTaxFlag().equals(accPremiumDto.getTaxFlag()) && comInfoDto.getCurrency().equals(accPremiumDto.getCurrency())) {
							find = true;
							comInfoDto.setTaxFee(comInfoDto.getTaxFee() + Double.parseDouble(idecimalFormat.format(accPremiumDto.getTaxFee())));
							comInfoDto.setPremium(comInfoDto.getPremium()+ Double.parseDouble(idecimalFormat.format(accPremiumDto.getPremium())));
							break;
						}
					}
					if(!find){
						comInfoDto = new ComInforDto();
						comInfoDto.setComCode(accPremiumDto.getPayCode());
						comInfoDto.setComName(new BLPrpDcompanyAction().getComCName(dbManager,accPremiumDto.getPayCode()));
						comInfoDto.setComType(accPremiumDto.getCoinsType());
						comInfoDto.setBusinessFlag(accPremiumDto.getBusinessFlag());
						comInfoDto.setBelongType(accPremiumDto.getBelongType());
						comInfoDto.setCurrency(accPremiumDto.getCurrency());
						//增值处理
						comInfoDto.setTaxFlag(accPremiumDto.getTaxFlag());
						comInfoDto.setTaxFee(Double.parseDouble(idecimalFormat.format(accPremiumDto.getTaxFee())));
						comInfoDto.setPremium(Double.parseDouble(idecimalFormat.format(accPremiumDto.getPremium())));
						comInforVatTaxDtoList.add(comInfoDto);
					}
					//修改汇总中心金额
					find = false;
					itsumpremium = sumPremiumList.iterator();
					while (itsumpremium.hasNext()) {
						sumPremiumDto = (AccPayValueDto) itsumpremium.next();
						// Summary rows are keyed by belongType and currency only. businessFlag is
						// copied from whichever record created the row.
						if (sumPremiumDto.getBelongType().equals(accPremiumDto.getBelongType()) && sumPremiumDto.getCurrency().equals(accPremiumDto.getCurrency())) {
							find = true;
							// payValueBusi collects only taxFlag "0" premium, while payValue
							// collects all premium. They are the denominators of the two rates
							// above.
							if("0".equals(accPremiumDto.getTaxFlag())){
								sumPremiumDto.setPayValueBusi(sumPremiumDto.getPayValueBusi() + Double.parseDouble(idecimalFormat.format(accPremiumDto.getPremium())));
							}
							sumPremiumDto.setPayValue(sumPremiumDto.getPayValue() + Double.parseDouble(idecimalFormat.format(accPremiumDto.getPremium())));
							break;
						}else{
							continue;
						}
					}
					if (!find) {
						sumPremiumDto = new AccPayValueDto();
						sumPremiumDto.setCurrency(accPremiumDto.getCurrency());
						sumPremiumDto.setBusinessFlag(accPremiumDto.getBusinessFlag());
						sumPremiumDto.setBelongType(accPremiumDto.getBelongType());
						//增值税处理
						if("0".equals(accPremiumDto.getTaxFlag())){
							sumPremiumDto.setPayValueBusi(Double.parseDouble(idecimalFormat.format(accPremiumDto.getPremium())));
						}
						sumPremiumDto.setPayValue(Double.parseDouble(idecimalFormat.format(accPremiumDto.getPremium())));
						sumPremiumList.add(sumPremiumDto);
					}
				}
			}
		}
		//根据comInfoList中的外部机构,关联增值税中的保费计算比例
		itcominfo = comInfoList.iterator();
		while(itcominfo.hasNext()){
			comInfoDto = (ComInforDto)itcominfo.next();
			//外部机构业务类型，币种关联获取增值税需求汇总保费信息
			itcominfovat = comInforVatTaxDtoList.iterator();
			while(itcominfovat.hasNext()){
				comInfoDtovat = (ComInforDto)itcominfovat.next();
				if(comInfoDto.getComCode().equals(comInfoDtovat.getComCode()) && comInfoDto.getBelongType().equals(comInfoDtovat.getBelongType())
						&& comInfoDto.getBusinessFlag().equals(comInfoDtovat.getBusinessFlag()) && comInfoDto.getCurrency().equals(comInfoDtovat.getCurrency())){
					// premiumBusi sums only the taxFlag "0" VAT rows of this company. Rows that
					// already hold a premiumBusi keep adding to it.
					comInfoDto.getComInforVatTaxDtoList().add(comInfoDtovat);
					//税标志为0时累计保费
					if("0".equals(comInfoDtovat.getTaxFlag())){
						comInfoDto.setPremiumBusi(comInfoDto.getPremiumBusi()+Double.parseDouble(idecimalFormat.format(comInfoDtovat.getPremium())));
					}
				}
			}
			//获取币种,业务类型一样的汇总信息
			itsumpremium = sumPremiumList.iterator();
			while(itsumpremium.hasNext()){
				sumPremiumDto = (AccPayValueDto)itsumpremium.next();
				if(comInfoDto.getBelongType().equals(sumPremiumDto.getBelongType()) && comInfoDto.getCurrency().equals(sumPremiumDto.getCurrency())){
					//保费比例：各单位保费与汇总保费的比例
					comInfoDto.setPremiumRate(Double.parseDouble(idecimalFormatTen.format(comInfoDto.getPremium()/sumPremiumDto.getPayValue())));
					//增值税比例：各单位与汇总中税标志为0的保费的比例
					if(sumPremiumDto.getPayValueBusi()!=0){
						comInfoDto.setPremiumBusiRate(Double.parseDouble(idecimalFormatTen.format(comInfoDto.getPremiumBusi()/sumPremiumDto.getPayValueBusi())));
					}
					break;
				}
			}
		}
		//赔款保费汇总和各分保公司的赔款金额
		if (accPayValueDtoList.size() != 0) {
			Iterator itpayvalue = accPayValueDtoList.iterator();
			while (itpayvalue.hasNext()) {
				payValueDto = (AccPayValueDto) itpayvalue.next();
				// Zero paid amounts add nothing and create no row.
				if (payValueDto.getPayValue() != 0) {
					itcominfo = comInfoList.iterator();
					while (itcominfo.hasNext()) {
						find = false;
						comInfoDto = (ComInforDto) itcominfo.next();
						// Paid losses always go to the belongType "00" row of the company,
						// whatever belongType the premium rows use.
						if (comInfoDto.getComCode().equals(payValueDto.getPayCode()) && comInfoDto.getBusinessFlag().equals(payValueDto.getBusinessFlag())
								&& comInfoDto.getBelongType().equals("00") && comInfoDto.getCurrency().equals(payValueDto.getCurrency())) {
							find = true;
							comInfoDto.setLoss(comInfoDto.getLoss() + Double.parseDouble(idecimalFormat.format(payValueDto.getPayValue())));
							break;
						}
					}
					if (!find) {
						comInfoDto = new ComInforDto();
						comInfoDto.setComCode(payValueDto.getPayCode());
						comInfoDto.setComName(new BLPrpDcompanyAction().getComCName(dbManager,payValueDto.getPayCode()));
						comInfoDto.setComType(payValueDto.getCoinsType());
						comInfoDto.setBusinessFlag(payValueDto.getBusinessFlag());
						comInfoDto.setBelongType("00");
						comInfoDto.setCurrency(payValueDto.getCurrency());
						comInfoDto.setLoss(Double.parseDouble(idecimalFormat.format(payValueDto.getPayValue())));
						comInfoList.add(comInfoDto);
					}
					find = false;
					Iterator itpay = sumPayList.iterator();
					if (itpay.hasNext()) {
						find = true;
						payDto = (AccPayValueDto) itpay.next();
						payDto.setPayValue(payDto.getPayValue() + Double.parseDouble(idecimalFormat.format(payValueDto.getPayValue())));
					}
					if (!find) {
						payDto.setCurrency(payValueDto.getCurrency());
						payDto.setBusinessFlag(payValueDto.getBusinessFlag());
						payDto.setBusinesstype1(payValueDto.getBusinesstype1());
						payDto.setPayValue(Double.parseDouble(idecimalFormat.format(payValueDto.getPayValue())));
						sumPayList.add(payDto);
					}
				}
			}
		}
		//未决赔款和各分保公司的应分摊未决赔款信息
		if (accOsDtoList.size() != 0) {
			Iterator itos = accOsDtoList.iterator();
			while (itos.hasNext()) {
				osLossDto = (AccRepayDto) itos.next();
				// Zero outstanding amounts add nothing and create no row.
				if (osLossDto.getSumPayValue() != 0) {
					itcominfo = comInfoList.iterator();
					while (itcominfo.hasNext()) {
						find = false;
						comInfoDto = (ComInforDto) itcominfo.next();
						if (comInfoDto.getComCode().equals(osLossDto.getComCode()) && comInfoDto.getBusinessFlag().equals(osLossDto.getBusinessFlag())&& comInfoDto.getBelongType().equals("00")
								&& comInfoDto.getCurrency().equals(osLossDto.getCurrency())) {
							find = true;
							// Outstanding losses also accumulate on the belongType "00" row.
							comInfoDto.setOsLoss(comInfoDto.getOsLoss() + Double.parseDouble(idecimalFormat.format(osLossDto.getSumPayValue())));
							break;
						}
					}
					if (!find) {
						comInfoDto = new ComInforDto();
						comInfoDto.setComCode(osLossDto.getComCode());
						comInfoDto.setComName(new BLPrpDcompanyAction().getComCName(dbManager,osLossDto.getComCode()));
						comInfoDto.setBusinessFlag(osLossDto.getBusinessFlag());
						comInfoDto.setBelongType("00");
						comInfoDto.setCurrency(osLossDto.getCurrency());
						comInfoDto.setOsLoss(Double.parseDouble(idecimalFormat.format(osLossDto.getSumPayValue())));
						comInfoList.add(comInfoDto);
					}
				}
			}
		}
		//亏损冲回和分保公司的应分摊亏损冲回信息
		if(cashLossList.size()!=0){
			Iterator itcashloss = cashLossList.iterator();
			while(itcashloss.hasNext()){
				cashLossDto = (FzAccDto)itcashloss.next();
				// Zero balances are skipped. Non-zero balances are added without the two-decimal
				// rounding used elsewhere.
				if(cashLossDto.getBalance()!=0){
					itcominfo = comInfoList.iterator();
					while(itcominfo.hasNext()){
						find =false;
						comInfoDto = (ComInforDto)itcominfo.next();
						if(comInfoDto.getComCode().equals(cashLossDto.getPayCode()) && comInfoDto.getBusinessFlag().equals(cashLossDto.getBusinessFlag())
								&&comInfoDto.getBelongType().equals(cashLossDto.getBelongType())
								&& comInfoDto.getCurrency().equals(cashLossDto.getCurrency())){
							find = true;
							comInfoDto.setCashLoss(comInfoDto.getCashLoss()+cashLossDto.getBalance());
							break;
						}
						find = false;
						if(find){
							comInfoDto.setComCode(cashLossDto.getPayCode());
							comInfoDto.setBusinessFlag(cashLossDto.getBusinessFlag());
							comInfoDto.setBelongType(cashLossDto.getBelongType());
							comInfoDto.setCurrency(cashLossDto.getCurrency());
							comInfoDto.setCashLoss(cashLossDto.getBalance());
							comInfoList.add(comInfoDto);
						}
					}
				}
			}
		}
		return;
	}
	
	
	
	
	/**
	 * Fills each FzAccDto in fzAccList in place and adds one plan main per account to fzPlanList.
	 * It adds one plan detail per item to fzDetailList. The returned AccDto holds these same
	 * collections.
	 */
	public AccDto iCrtOTtyBSetAccDetail(String uwYear, String accPeriod,
			String settleType, String makeComCode, String createrCode,
			FhTreatyDto fhTreatyDto, FhSectionDto fhSectionDto,
			Collection fzAccList, Collection fzItemList, Collection fzPlanList,
			Collection fzDetailList, String accKind)
			throws Exception {
		AccDto accDto = new AccDto();
		//设置会计主表
		FzAccDto fzAccDto ;
		FzItemDto fzItemDto ;
		FzPlanMainDto fzPlanDto ;
		FzPlanDetailDto fzDetailDto ;
		Iterator itacc = fzAccList.iterator();
		Iterator ititem ;
		DateTime cur = new DateTime();
		// The time is read once, so every account built in this call carries the same accounting
		// date.
		cur = DateTime.current();
		// accType is "02" only when accKind is "G"; any other value, including null, gives "01".
		String accType = "01";
		if("G".equals(accKind)){
			accType = "02";
		}
		while(itacc.hasNext()){
			fzAccDto = (FzAccDto)itacc.next();
			// These fields are overwritten on every account, replacing any values the caller set.
			fzAccDto.setOptType("0");
			fzAccDto.setAccType(accType);                //帐单类型
			fzAccDto.setAccKind(accKind);               
			fzAccDto.setTreatyNo(fhTreatyDto.getTreatyNo());
			fzAccDto.setSectionNo(fhSectionDto.getSectionNo());
			fzAccDto.setTreatyName(fhTreatyDto.getTreatyName());
			fzAccDto.setAccPeriod(accPeriod);
			fzAccDto.setUwYear(uwYear);
			fzAccDto.setClassCode(fhSectionDto.getClassCode());
			fzAccDto.setRemarks("");                     //备注
			fzAccDto.setSepeFlag("0");               //是否特殊会计
			fzAccDto.setSettleType(settleType);              //结算方式
			fzAccDto.setAccDate(cur);                  //会计日期
			fzAccDto.setMakeComCode(makeComCode);
			fzAccDto.setCreaterCode(createrCode);            //建立人
			//支付计划的处理
			fzPlanDto = new FzPlanMainDto();
			fzPlanDto.setAccNo(fzAccDto.getAccNo());       //帐单号码
			// Every plan is a single payment with serial and reinsurer numbers fixed at 1. The
			// detail rows use the same 1s.
			fzPlanDto.setPayTimes(1);					//支付次数
			fzPlanDto.setSerialNo(1);					//险别序号
			fzPlanDto.setReinsNo(1);						//外部机构序号
			fzPlanDto.setReinsCode(fzAccDto.getComCode());	//外部机构
			fzPlanDto.setFReinsCode(fzAccDto.getComCode());	//终属外部机构
			fzPlanDto.setCurrency(fzAccDto.getCurrency());	//币别
			fzPlanDto.setBalance(fzAccDto.getBalance());	//金额
			// Nothing is counted as paid yet; the whole balance stays open.
			fzPlanDto.setPaidValue(0.0);					//已支付金额
			fzPlanDto.setSettleType(fzAccDto.getSettleType());		//结算方式
			fzPlanDto.setFlag("0000000000");					//标志
			fzPlanList.add(fzPlanDto);
		}
		//设置会计明细表
		ititem = fzItemList.iterator();
		while(ititem.hasNext()){
			fzItemDto = (FzItemDto)ititem.next();
			fzDetailDto = new FzPlanDetailDto();
			// A detail row is tied to its plan only through the item's accNo. Items are not
			// checked against the accounts in fzAccList.
			fzDetailDto.setAccNo(fzItemDto.getAccNo());
			fzDetailDto.setSerialNo(1);
			fzDetailDto.setReinsNo(1);
			fzDetailDto.setItemNo(fzItemDto.getItemNo());
			fzDetailDto.setItemCode(fzItemDto.getItemCode());
			fzDetailDto.setItemName(fzItemDto.getItemName());
			fzDetailDto.setCurrency(fzItemDto.getCurrency());
			fzDetailDto.setItemValue(fzItemDto.getItemValue());
			fzDetailDto.setItemFlag(fzItemDto.getItemFlag());
			fzDetailDto.setCurrNo(1);
			fzDetailDto.setFlag(fzItemDto.getFlag());
			fzDetailList.add(fzDetailDto);
		}
		accDto.setFzAccDtoList(fzAccList);
		accDto.setFzItemDtoList(fzItemList);
		accDto.setFzPlanMainDtoList(fzPlanList);
		accDto.setFzPlanDetailDtoList(fzDetailList);
		//返回一个AccDto对象
		return accDto;
	}
	
}
