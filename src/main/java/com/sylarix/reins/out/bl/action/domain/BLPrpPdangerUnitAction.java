package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.platform.dto.domain.PrpDriskConfigDto;
import com.sylarix.platform.ui.control.action.UIPrpDriskConfigAction;
import com.sylarix.prpall.dbsvr.pg.DBPrpPlimit;
import com.sylarix.prpall.dto.domain.PrpPmainDto;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpPmain;
import com.sylarix.reins.out.dto.domain.PrpCdangerUnitDto;
import com.sylarix.reins.out.dto.domain.PrpPdangerTotDto;
import com.sylarix.reins.out.dto.domain.PrpPdangerUnitDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;
import com.sylarix.utility.string.Str;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Builds the danger-unit list for an endorsement, either from the original policy's units or
 * from the previously endorsed units, and recalculates the change amounts and share percentages
 * of those units against their totals.
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
public class BLPrpPdangerUnitAction extends BLPrpPdangerUnitActionBase {

// Class Log 
private static Logger logger = Logger.getLogger(BLPrpPdangerUnitAction.class);

public void convertDto(DBManager dbManager, PrpPdangerUnitDto prpPdangerUnitDto, String mode) throws Exception {
							
}


/**
 * 取某一批单分出合同信息数组*
 *主要功能:取某一批单分出合同信息数组
 *函数名称:getInfoByEndorseNo
 *入口参数:DBManager dbManager保全批单号String endorseNo业务单号String policyNo 
 *		 险类代码 riskCode 是否第一次批改isFirstEndorse分出保单数据prePrpPdangerUnitList
 *出口参数: Collection prpPdangerUnitDtoList    
 */ 
public Collection getInfoByEndorseNo(DBManager dbManager,String endorseNo,String policyNo,String riskCode,boolean isFirstEndorse, Collection prePrpPdangerUnitList)  throws Exception 
{
   Collection prpPdangerUnitDtoList = new ArrayList(); 
   PrpPdangerUnitDto prpPdangerUnitDto = null;
   PrpPdangerUnitDto  prePrpPdangerUnitDto = null;
   PrpCdangerUnitDto  prpCdangerUnitDto = null;
   PrpPmainDto prpPmainDto = null;
   int endorseTimes = 0;
   double chgAmount = 0.00;
   Iterator it = null;
   String riskcode = "";
   // The main record for the endorsement number must exist, because its endorsement count, risk
   // code and company code are read straight away.
   prpPmainDto = new DBPrpPmain(dbManager).findByPrimaryKey(endorseNo);
   endorseTimes = (int)prpPmainDto.getEndorseTimes();
   riskcode = prpPmainDto.getRiskCode();
   UIPrpDriskConfigAction riskConfigAction = new UIPrpDriskConfigAction();
   PrpDriskConfigDto prpDriskConfigDto = new PrpDriskConfigDto();
   prpDriskConfigDto = riskConfigAction.queryRiskConfig(prpPmainDto.getComCode(), riskcode, "REINS_ZH_RISK");
   // On the first endorsement the list must hold policy units (PrpCdangerUnitDto), whose figures
   // are copied as they are. Otherwise it must hold the previous endorsement's units
   // (PrpPdangerUnitDto), whose changes are folded into the base figures. Any other element type
   // fails the cast.
   if(isFirstEndorse){//第一次批改
		it = prePrpPdangerUnitList.iterator();
		while(it.hasNext()) {
			prpCdangerUnitDto = (PrpCdangerUnitDto) it.next();
			prpPdangerUnitDto = new PrpPdangerUnitDto();
			prpPdangerUnitDto.setEndorseNo(endorseNo);
			prpPdangerUnitDto.setPolicyNo(prpCdangerUnitDto.getPolicyNo());
			prpPdangerUnitDto.setRiskCode(prpCdangerUnitDto.getRiskCode());
			prpPdangerUnitDto.setDangerNo(prpCdangerUnitDto.getDangerNo());
			prpPdangerUnitDto.setDangerDesc(prpCdangerUnitDto.getDangerDesc());
			prpPdangerUnitDto.setAddressName(prpCdangerUnitDto.getAddressName());
			prpPdangerUnitDto.setRiskLevel(prpCdangerUnitDto.getRiskLevel());
			prpPdangerUnitDto.setRiskLevelDesc(prpCdangerUnitDto.getRiskLevelDesc());
			prpPdangerUnitDto.setItemKind(prpCdangerUnitDto.getItemKind());
			prpPdangerUnitDto.setItemKindDesc(prpCdangerUnitDto.getItemKindDesc());
			prpPdangerUnitDto.setCurrency(prpCdangerUnitDto.getCurrency());
			prpPdangerUnitDto.setAmount(prpCdangerUnitDto.getAmount());
			prpPdangerUnitDto.setLimitAmount(prpCdangerUnitDto.getLimitAmount());
			prpPdangerUnitDto.setQuantity(prpCdangerUnitDto.getQuanTity());
			prpPdangerUnitDto.setPremium(prpCdangerUnitDto.getPremium());
			prpPdangerUnitDto.setDisFee(prpCdangerUnitDto.getDisFee());
			prpPdangerUnitDto.setChgAmount(0);
			//当财产险再保业务为整合后的责任限额分保方式时
			if("L".equals(prpCdangerUnitDto.getRationtype())) {
				DBPrpPlimit dbPlimit =new DBPrpPlimit();
				// The limit change is taken from the limit record only when the lookup returns 0;
				// otherwise it keeps the DTO's initial value. The stored fee must parse as a
				// number, or Double.parseDouble throws.
				if(dbPlimit.getInfo(endorseNo, "2", "0","10", "CNY")==0){
					prpPdangerUnitDto.setChgLimitAmount(Double.parseDouble((dbPlimit.getChgLimitFee())));
				}								
			}
			else{
				prpPdangerUnitDto.setChgLimitAmount(prpPmainDto.getChgLimitAmount());//本次增减责任限额
			}
			prpPdangerUnitDto.setChgQuantity(0);
			prpPdangerUnitDto.setChgPremium(0);
			prpPdangerUnitDto.setChgDisFee(0);
			prpPdangerUnitDto.setDangerShare(prpCdangerUnitDto.getDangerShare());
			prpPdangerUnitDto.setSpeCurrency(prpCdangerUnitDto.getSpeCurrency());
			prpPdangerUnitDto.setSpeRate(prpCdangerUnitDto.getSpeRate());
			prpPdangerUnitDto.setSpeValue(prpCdangerUnitDto.getSpeValue());
			prpPdangerUnitDto.setRetCurrency(prpCdangerUnitDto.getRetCurrency());
			prpPdangerUnitDto.setRetentionValue(prpCdangerUnitDto.getRetentionValue());
			// The first endorsement writes 0 here instead of the main record's endorsement count
			// used in the other branch.
			prpPdangerUnitDto.setEndorseTimes(0);
			prpPdangerUnitDto.setReMarks(prpCdangerUnitDto.getReMarks());
			prpPdangerUnitDto.setFlag(prpCdangerUnitDto.getFlag());
			// Every built unit starts as not declared for an in-transit arrangement, in both
			// branches.
			prpPdangerUnitDto.setReinsureFlag("0");//是否申报在途安排
			prpPdangerUnitDto.setGroupFlag(prpCdangerUnitDto.getGroupFlag());
			prpPdangerUnitDto.setCoinsFlag(prpCdangerUnitDto.getCoinsFlag());
			prpPdangerUnitDto.setShareHolderFlag(prpCdangerUnitDto.getShareHolderFlag());
			prpPdangerUnitDto.setBusinessFlag(prpCdangerUnitDto.getBusinessFlag());
			prpPdangerUnitDto.setRationtype(prpCdangerUnitDto.getRationtype());//申请的分保方式
			// The dummy risk code is copied only when the configuration value is "1"; with any
			// other value, or no configuration, ZHflag is "0" and the dummy risk code is not set.
			if(prpDriskConfigDto!=null && prpDriskConfigDto.getConfigValue().equals("1")){
				prpPdangerUnitDto.setZHflag("1");		  
				prpPdangerUnitDto.setDumriskcode(prpCdangerUnitDto.getDumriskcode());			
			}else{
				prpPdangerUnitDto.setZHflag("0");	
			}
			prpPdangerUnitDto.setRetentionRate(prpCdangerUnitDto.getRetentionRate());//自留比例
			prpPdangerUnitDto.setBusinessNature(prpCdangerUnitDto.getBusinessNature());
			prpPdangerUnitDto.setBusinessType(prpCdangerUnitDto.getBusinessType());
			prpPdangerUnitDto.setBusinessType1(prpCdangerUnitDto.getBusinessType1());
			prpPdangerUnitDto.setPolicyBizType(prpCdangerUnitDto.getPolicyBizType());
			prpPdangerUnitDto.setPolicyType(prpCdangerUnitDto.getPolicyType());
			prpPdangerUnitDto.setOthFlag(prpCdangerUnitDto.getOthFlag());
			prpPdangerUnitDto.setBusinessProvince(prpCdangerUnitDto.getBusinessProvince());
			prpPdangerUnitDto.setBusinessTown(prpCdangerUnitDto.getBusinessTown());
			prpPdangerUnitDto.setBusinessCounty(prpCdangerUnitDto.getBusinessCounty());
			prpPdangerUnitDto.setBusinessAreaName(prpCdangerUnitDto.getBusinessAreaName());
			prpPdangerUnitDtoList.add(prpPdangerUnitDto);
		}
	}
else{//非第一次批改
		it = prePrpPdangerUnitList.iterator();
		while(it.hasNext()) {
			prePrpPdangerUnitDto = (PrpPdangerUnitDto) it.next();
			prpPdangerUnitDto = new PrpPdangerUnitDto();
			prpPdangerUnitDto.setEndorseNo(endorseNo);
			prpPdangerUnitDto.setEndorseTimes(endorseTimes);
			prpPdangerUnitDto.setPolicyNo(prePrpPdangerUnitDto.getPolicyNo());
			prpPdangerUnitDto.setRiskCode(prePrpPdangerUnitDto.getRiskCode());
			prpPdangerUnitDto.setDangerNo(prePrpPdangerUnitDto.getDangerNo());
			prpPdangerUnitDto.setDangerDesc(prePrpPdangerUnitDto.getDangerDesc());
			prpPdangerUnitDto.setAddressName(prePrpPdangerUnitDto.getAddressName());
			prpPdangerUnitDto.setRiskLevel(prePrpPdangerUnitDto.getRiskLevel());
			prpPdangerUnitDto.setRiskLevelDesc(prePrpPdangerUnitDto.getRiskLevelDesc());
			prpPdangerUnitDto.setItemKind(prePrpPdangerUnitDto.getItemKind());
			prpPdangerUnitDto.setItemKindDesc(prePrpPdangerUnitDto.getItemKindDesc());
			prpPdangerUnitDto.setCurrency(prePrpPdangerUnitDto.getCurrency());
			// The new base is the previous base plus its change, and the changes restart at zero,
			// e.g. amount 1000 with change 200 becomes amount 1200 with change 0.
			prpPdangerUnitDto.setAmount((double)prePrpPdangerUnitDto.getAmount() + prePrpPdangerUnitDto.getChgAmount());
			prpPdangerUnitDto.setLimitAmount((double)prePrpPdangerUnitDto.getLimitAmount() + prePrpPdangerUnitDto.getChgLimitAmount());
			prpPdangerUnitDto.setQuantity((double)prePrpPdangerUnitDto.getQuantity() + prePrpPdangerUnitDto.getChgQuantity());
			prpPdangerUnitDto.setPremium((double)prePrpPdangerUnitDto.getPremium() + prePrpPdangerUnitDto.getChgPremium());
			prpPdangerUnitDto.setDisFee((double)prePrpPdangerUnitDto.getDisFee() + prePrpPdangerUnitDto.getChgDisFee());
			prpPdangerUnitDto.setChgAmount(0);
			//当财产险再保业务为整合后的责任限额分保方式时
			if("L".equals(prePrpPdangerUnitDto.getRationtype())) {
				DBPrpPlimit dbPlimit =new DBPrpPlimit();
				if(dbPlimit.getInfo(endorseNo, "2", "0","10", "CNY")==0){
					prpPdangerUnitDto.setChgLimitAmount(Double.parseDouble((dbPlimit.getChgLimitFee())));
				}								
			}
			else{
				prpPdangerUnitDto.setChgLimitAmount(prpPmainDto.getChgLimitAmount());//本次增减责任限额
			}
			prpPdangerUnitDto.setChgQuantity(0);
			prpPdangerUnitDto.setChgPremium(0);
			prpPdangerUnitDto.setChgDisFee(0);
			prpPdangerUnitDto.setDangerShare(prePrpPdangerUnitDto.getDangerShare());
			prpPdangerUnitDto.setSpeCurrency(prePrpPdangerUnitDto.getSpeCurrency());
			prpPdangerUnitDto.setSpeRate(prePrpPdangerUnitDto.getSpeRate());
			prpPdangerUnitDto.setSpeValue(prePrpPdangerUnitDto.getSpeValue());
			prpPdangerUnitDto.setRetCurrency(prePrpPdangerUnitDto.getRetCurrency());
			prpPdangerUnitDto.setRetentionValue(prePrpPdangerUnitDto.getRetentionValue());
			prpPdangerUnitDto.setEndorseTimes(endorseTimes);
			prpPdangerUnitDto.setReMarks(prePrpPdangerUnitDto.getReMarks());
			prpPdangerUnitDto.setFlag(prePrpPdangerUnitDto.getFlag());
			prpPdangerUnitDto.setReinsureFlag("0");//是否申报在途安排
			prpPdangerUnitDto.setGroupFlag(prePrpPdangerUnitDto.getGroupFlag());
			prpPdangerUnitDto.setCoinsFlag(prePrpPdangerUnitDto.getCoinsFlag());
			prpPdangerUnitDto.setShareHolderFlag(prePrpPdangerUnitDto.getShareHolderFlag());
			prpPdangerUnitDto.setBusinessFlag(prePrpPdangerUnitDto.getBusinessFlag());
			prpPdangerUnitDto.setRationtype(prePrpPdangerUnitDto.getRationtype());//申请的分保方式
			if(prpDriskConfigDto!=null && prpDriskConfigDto.getConfigValue().equals("1")){
				prpPdangerUnitDto.setZHflag("1");		  
				prpPdangerUnitDto.setDumriskcode(prePrpPdangerUnitDto.getDumriskcode());			
			}else{
				prpPdangerUnitDto.setZHflag("0");	
			}
			prpPdangerUnitDto.setRetentionRate(prePrpPdangerUnitDto.getRetentionRate());//自留比例
			prpPdangerUnitDto.setBusinessNature(prePrpPdangerUnitDto.getBusinessNature());
			prpPdangerUnitDto.setBusinessType(prePrpPdangerUnitDto.getBusinessType());
			prpPdangerUnitDto.setBusinessType1(prePrpPdangerUnitDto.getBusinessType1());
			prpPdangerUnitDto.setPolicyBizType(prePrpPdangerUnitDto.getPolicyBizType());
			prpPdangerUnitDto.setPolicyType(prePrpPdangerUnitDto.getPolicyType());
			prpPdangerUnitDto.setOthFlag(prePrpPdangerUnitDto.getOthFlag());
			prpPdangerUnitDto.setBusinessProvince(prePrpPdangerUnitDto.getBusinessProvince());
			prpPdangerUnitDto.setBusinessTown(prePrpPdangerUnitDto.getBusinessTown());
			prpPdangerUnitDto.setBusinessCounty(prePrpPdangerUnitDto.getBusinessCounty());
			prpPdangerUnitDto.setBusinessAreaName(prePrpPdangerUnitDto.getBusinessAreaName());		
			prpPdangerUnitDtoList.add(prpPdangerUnitDto);
		}
   }
      return prpPdangerUnitDtoList;
}
/**更新批单分出危险单位累计保费
*主要功能:更新批单分出危险单位累计保费
*函数名称:updatePDangerTot
*入口参数:DBManager dbManager prpDangerUnitDtoList分出批单分出危险单位 Collection prpDangerTotDtoList     分出批单累计   
*出口参数:   
*/ 
public void updatePDangerTot(DBManager dbManager, Collection prpDangerUnitDtoList, Collection prpDangerTotDtoList)  throws Exception 
{  
DecimalFormat df = new DecimalFormat("0.00");
Iterator it=prpDangerUnitDtoList.iterator();
double sumAmount = 0;
PrpPmainDto prpPmainDto=null;
while(it.hasNext()){
	PrpPdangerUnitDto prpPdangerUnitDto=(PrpPdangerUnitDto)it.next();
	String endorseNo = prpPdangerUnitDto.getEndorseNo();
	// The main record is read once per unit, using that unit's own endorsement number.
	prpPmainDto = new DBPrpPmain(dbManager).findByPrimaryKey(endorseNo);
	int intDW = 0;
	//增加判断批单暂存不是投保单
	intDW = endorseNo.indexOf("DW");
	// Only a "DW" found after the first character counts; a number that starts with "DW" or lacks
	// it takes the totals branch. In this branch every unit receives the change premium and change
	// amount of the whole endorsement main record.
	if(intDW>0){
		prpPdangerUnitDto.setChgPremium(prpPmainDto.getChgPremium());
		prpPdangerUnitDto.setChgAmount(prpPmainDto.getChgAmount());
		//取总的限额
		if(!"L".equals(prpPdangerUnitDto.getRationtype())) {
			prpPdangerUnitDto.setChgLimitAmount(prpPmainDto.getChgLimitAmount());			
		}		
	}
	else{
		Iterator it1=prpDangerTotDtoList.iterator();
		while(it1.hasNext()){
			PrpPdangerTotDto prpPdangerTotDto=(PrpPdangerTotDto)it1.next();
			// The first total whose danger number matches is applied; units with no matching total
			// keep their change values unchanged.
			if(prpPdangerTotDto.getDangerNo() == prpPdangerUnitDto.getDangerNo()){//判断是否是同一危险单位
				//保费差额累计=当前总的保费差额
				prpPdangerUnitDto.setChgPremium(prpPdangerTotDto.getChgPremiumEx());			
				//财产险继续分保况，应取传过来的数字
				if(!prpPdangerUnitDto.getRiskCode().equals("1903")){	
					prpPdangerUnitDto.setChgAmount(prpPdangerTotDto.getChgAmountEx());	
					//取总的限额
					if(!"L".equals(prpPdangerUnitDto.getRationtype())) {
						prpPdangerUnitDto.setChgLimitAmount(prpPmainDto.getChgLimitAmount());
					}		
				}
				else{
					// For risk code 1903 the copy runs the other way: the unit's own change amount
					// and amount overwrite the matching total, and the unit's change amount is
					// left as passed in.
					prpPdangerTotDto.setChgAmount(prpPdangerUnitDto.getChgAmount());
					prpPdangerTotDto.setChgAmountEx(prpPdangerUnitDto.getChgAmount());
					prpPdangerTotDto.setAmount(prpPdangerUnitDto.getAmount());
					prpPdangerTotDto.setAmountEx(prpPdangerUnitDto.getAmount());				
				}
				//只取第一条匹配的累计
				break;
			}
		}
	}
	// The total is the sum of amount plus change over all units, rounded to two decimals after
	// each addition, and is the divisor for the shares below.
	sumAmount = Str.round((double)sumAmount+prpPdangerUnitDto.getAmount()+prpPdangerUnitDto.getChgAmount(),2);
}
		double dangerShare = 0.00;
		double sumDangerShare=0;
		// The collection must really be an ArrayList, because shares are assigned by index and the
		// last index is treated differently; the list built by getInfoByEndorseNo is one.
		ArrayList prpPDangerUnitDtoList = (ArrayList)prpDangerUnitDtoList; 
		PrpPdangerUnitDto srctemp=null;
		double newUnitAmount=0.00;
		// Shares are recomputed only when the total is non-zero; otherwise every unit keeps the
		// share it already had. Each unit except the last gets its rounded percentage of the new
		// total (amount plus change). The last unit gets 100 minus the running sum, so the shares
		// always add up to exactly 100. For example, three equal units get 33.33, 33.33 and 100 -
		// 66.66 = 33.34.
		if(sumAmount != 0) { //防止除法异常
			//重新计算每个风险单位的分担比例，防止因分担比例四舍五入而产生的合计大于100%，需要对最后一个风险单位的分担比例进行微调
			for (int i=0;i<prpPDangerUnitDtoList.size();i++)  {
				srctemp=(PrpPdangerUnitDto)prpPDangerUnitDtoList.get(i);
				newUnitAmount = Str.round((double)srctemp.getAmount()+srctemp.getChgAmount(),2);
				dangerShare = Str.round((double)newUnitAmount*100/sumAmount,2);
				if (i == prpPDangerUnitDtoList.size() -1) {
					sumDangerShare=Str.round(sumDangerShare,2);
					sumDangerShare = Str.round((double)100-sumDangerShare,2);
					srctemp.setDangerShare(sumDangerShare);
				} else {
					srctemp.setDangerShare(dangerShare);
					sumDangerShare = sumDangerShare+dangerShare;
				} 
			}
		}
}
	
	
	
}
