/*
 * Builds the reinsurance danger-unit rows (PrpPdangerUnitDto) for one endorsement, then adjusts
 * their change amounts, share percentages and retention values. The getInfoByEndorseNo* builders
 * copy either the policy units (first endorsement) or the previous endorsement's units, rolling
 * earlier changes into the base. Some builders also append units for new item kinds or ration
 * types, numbered after the last copied unit. The update* methods then change those same DTOs in
 * place, using the endorsement header, accumulated totals, item kinds and fhreten rows. No
 * instance state is shared: data passes through the DBManager and the collections, so callers
 * build the list first and run the updates on it afterwards.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.platform.dto.domain.PrpDriskConfigDto;
import com.sylarix.platform.ui.control.action.UIPrpDriskConfigAction;
import com.sylarix.prpall.dbsvr.pg.DBPrpPlimit;
import com.sylarix.prpall.dto.domain.PrpCPmainDto;
import com.sylarix.prpall.dto.domain.PrpMiddleCostDto;
import com.sylarix.prpall.dto.domain.PrpPitemKindDto;
import com.sylarix.prpall.dto.domain.PrpPmainDto;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpCPmain;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpMiddleCost;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpPitemKind;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpPmain;
import com.sylarix.reins.out.dto.domain.FhKindDto;
import com.sylarix.reins.out.dto.domain.FhRetenDto;
import com.sylarix.reins.out.dto.domain.PrpCdangerUnitDto;
import com.sylarix.reins.out.dto.domain.PrpPdangerItemDto;
import com.sylarix.reins.out.dto.domain.PrpPdangerTotDto;
import com.sylarix.reins.out.dto.domain.PrpPdangerUnitDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhKind;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhReten;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;
import com.sylarix.utility.string.Str;
import java.sql.ResultSet;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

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
   // The result holds one new unit for each element of prePrpPdangerUnitList, in the same order,
   // with dangerNo values taken from the source. An empty input list gives an empty result,
   // although the header and config lookups below still run.
   Collection prpPdangerUnitDtoList = new ArrayList(); 
   PrpPdangerUnitDto prpPdangerUnitDto = null;
   PrpPdangerUnitDto  prePrpPdangerUnitDto = null;
   PrpCdangerUnitDto  prpCdangerUnitDto = null;
   PrpPmainDto prpPmainDto = null;
   int endorseTimes = 0;
   double chgAmount = 0.00;
   Iterator it = null;
   String riskcode = "";
   // Reads the endorsement header once. Its endorseTimes, chgLimitAmount and comCode are reused
   // for every unit built below, so the header row for endorseNo must already exist before this
   // builder is called.
   prpPmainDto = new DBPrpPmain(dbManager).findByPrimaryKey(endorseNo);
   endorseTimes = prpPmainDto.getEndorseTimes();
   // The config lookup below keys on this header risk code together with the header's comCode, not
   // on the riskCode argument.
   riskcode = prpPmainDto.getRiskCode();
   UIPrpDriskConfigAction riskConfigAction = new UIPrpDriskConfigAction();
   PrpDriskConfigDto prpDriskConfigDto = new PrpDriskConfigDto();
   // A config value of "1" for key REINS_ZH_RISK gives every built unit ZHflag "1" and carries the
   // source unit's dumriskcode over. A null config or any other value gives ZHflag "0" and leaves
   // dumriskcode unset on the new unit.
   prpDriskConfigDto = riskConfigAction.queryRiskConfig(prpPmainDto.getComCode(), riskcode, "REINS_ZH_RISK");
   // isFirstEndorse fixes the element type of prePrpPdangerUnitList. When true the elements are
   // policy-level PrpCdangerUnitDto objects; when false they are the previous endorsement's
   // PrpPdangerUnitDto objects. A mismatch fails with ClassCastException at the cast inside the
   // loop.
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
			// On the first endorsement the policy figures become the base exactly as they are,
			// because there is no earlier change to roll in.
			prpPdangerUnitDto.setAmount(prpCdangerUnitDto.getAmount());
			prpPdangerUnitDto.setLimitAmount(prpCdangerUnitDto.getLimitAmount());
			prpPdangerUnitDto.setQuantity(prpCdangerUnitDto.getQuanTity());
			prpPdangerUnitDto.setPremium(prpCdangerUnitDto.getPremium());
			prpPdangerUnitDto.setDisFee(prpCdangerUnitDto.getDisFee());
			// All change fields start at zero here. updatePDangerTot later fills chgAmount and
			// chgPremium from the header or from the accumulated totals, so this list is not final
			// until that call.
			prpPdangerUnitDto.setChgAmount(0);
			//当财产险再保业务为整合后的责任限额分保方式时
			if("L".equals(prpCdangerUnitDto.getRationtype())) {
				DBPrpPlimit dbPlimit =new DBPrpPlimit();
				// A new DBPrpPlimit is queried for each such unit, always with the same fixed
				// arguments. Only a return of 0 counts as success; the fee text is then parsed
				// with Double.parseDouble, so non-numeric text throws NumberFormatException. Any
				// other return leaves chgLimitAmount at the DTO's initial value.
				if(dbPlimit.getInfo(endorseNo, "2", "0","10", "CNY")==0){
					prpPdangerUnitDto.setChgLimitAmount(Double.parseDouble((dbPlimit.getChgLimitFee())));
				}								
			}
			else{
				// Every unit whose ration type is not L gets the same endorsement-wide limit
				// change from the header, not a per-unit portion of it.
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
			// A first endorsement is stamped with endorse count 0, rather than the header's
			// endorseTimes that the other branch uses.
			prpPdangerUnitDto.setEndorseTimes(0);
			prpPdangerUnitDto.setReMarks(prpCdangerUnitDto.getReMarks());
			prpPdangerUnitDto.setFlag(prpCdangerUnitDto.getFlag());
			// reinsureFlag is reset to "0" on every built unit, so a value held by the source unit
			// never carries into the endorsement.
			prpPdangerUnitDto.setReinsureFlag("0");//是否申报在途安排
			prpPdangerUnitDto.setGroupFlag(prpCdangerUnitDto.getGroupFlag());
			prpPdangerUnitDto.setCoinsFlag(prpCdangerUnitDto.getCoinsFlag());
			prpPdangerUnitDto.setShareHolderFlag(prpCdangerUnitDto.getShareHolderFlag());
			prpPdangerUnitDto.setBusinessFlag(prpCdangerUnitDto.getBusinessFlag());
			prpPdangerUnitDto.setRationtype(prpCdangerUnitDto.getRationtype());//申请的分保方式
			if(prpDriskConfigDto!=null && prpDriskConfigDto.getConfigValue().equals("1")){
				prpPdangerUnitDto.setZHflag("1");		  
				prpPdangerUnitDto.setDumriskcode(prpCdangerUnitDto.getDumriskcode());			
			}else{
				prpPdangerUnitDto.setZHflag("0");	
			}
			// Retention rate, business classification and area fields are copied unchanged; later
			// update methods never recompute them.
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
		// Later endorsements iterate the previous endorsement's units, so each call carries
		// forward whatever base plus change that endorsement ended with.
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
			// Rolls the previous change into the new base. A previous amount of 1,000,000 with
			// chgAmount 200,000 gives amount 1,200,000 here, and chgAmount restarts at 0 two lines
			// below. Limit, quantity, premium and disFee roll forward the same way.
			prpPdangerUnitDto.setAmount(prePrpPdangerUnitDto.getAmount() + prePrpPdangerUnitDto.getChgAmount());
			prpPdangerUnitDto.setLimitAmount(prePrpPdangerUnitDto.getLimitAmount() + prePrpPdangerUnitDto.getChgLimitAmount());
			prpPdangerUnitDto.setQuantity(prePrpPdangerUnitDto.getQuantity() + prePrpPdangerUnitDto.getChgQuantity());
			prpPdangerUnitDto.setPremium(prePrpPdangerUnitDto.getPremium() + prePrpPdangerUnitDto.getChgPremium());
			prpPdangerUnitDto.setDisFee(prePrpPdangerUnitDto.getDisFee() + prePrpPdangerUnitDto.getChgDisFee());
			prpPdangerUnitDto.setChgAmount(0);
			//当财产险再保业务为整合后的责任限额分保方式时
			if("L".equals(prePrpPdangerUnitDto.getRationtype())) {
				DBPrpPlimit dbPlimit =new DBPrpPlimit();
				// Same limit-table rule as the first-endorsement branch: a return of 0 means the
				// parsed fee becomes this unit's limit change.
				if(dbPlimit.getInfo(endorseNo, "2", "0","10", "CNY")==0){
					prpPdangerUnitDto.setChgLimitAmount(Double.parseDouble((dbPlimit.getChgLimitFee())));
				}								
			}
			else{
				// As in the first branch, non-L units take the header's limit change unchanged.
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
      // The returned DTOs are new objects, so the update methods can change them without altering
      // the elements of the input list.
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
// sumAmount collects each unit's post-change amount after the change fields below are filled. It
// is the denominator for the share pass at the end of the method.
double sumAmount = 0;
PrpPmainDto prpPmainDto=null;
while(it.hasNext()){
	PrpPdangerUnitDto prpPdangerUnitDto=(PrpPdangerUnitDto)it.next();
	String endorseNo = prpPdangerUnitDto.getEndorseNo();
	// The header is fetched again for every unit, using that unit's own endorseNo. Units normally
	// all belong to one endorsement, so this repeats the same lookup once per unit.
	prpPmainDto = new DBPrpPmain(dbManager).findByPrimaryKey(endorseNo);
	int intDW = 0;
	//增加判断批单暂存不是投保单
	intDW = endorseNo.indexOf("DW");
	if(intDW>0){
		// In that branch every unit receives the whole endorsement's chgPremium and chgAmount from
		// the header, not a per-unit split of them.
		prpPdangerUnitDto.setChgPremium(prpPmainDto.getChgPremium());
		prpPdangerUnitDto.setChgAmount(prpPmainDto.getChgAmount());
		//取总的限额
		if(!"L".equals(prpPdangerUnitDto.getRationtype())) {
			// Units of ration type L keep the chgLimitAmount the builder read from the limit
			// table; all other units are overwritten with the header value.
			prpPdangerUnitDto.setChgLimitAmount(prpPmainDto.getChgLimitAmount());			
		}		
	}
	else{
		// Otherwise the accumulated total row with the same dangerNo supplies the changes. A unit
		// with no matching total row keeps whatever change values it already had.
		Iterator it1=prpDangerTotDtoList.iterator();
		while(it1.hasNext()){
			PrpPdangerTotDto prpPdangerTotDto=(PrpPdangerTotDto)it1.next();
			// dangerNo values are compared as plain numbers between the unit and the total row.
			if(prpPdangerTotDto.getDangerNo() == prpPdangerUnitDto.getDangerNo()){//判断是否是同一危险单位
				//保费差额累计=当前总的保费差额
				prpPdangerUnitDto.setChgPremium(prpPdangerTotDto.getChgPremiumEx());			
				//财产险继续分保况，应取传过来的数字
				if(!prpPdangerUnitDto.getRiskCode().equals("1903")){	
					// For risk codes other than 1903 the total's chgAmountEx becomes the unit's
					// change amount. The unit's riskCode must be non-null, because equals is
					// called on it.
					prpPdangerUnitDto.setChgAmount(prpPdangerTotDto.getChgAmountEx());	
					//取总的限额
					if(!"L".equals(prpPdangerUnitDto.getRationtype())) {
						prpPdangerUnitDto.setChgLimitAmount(prpPmainDto.getChgLimitAmount());
					}		
				}
				else{
					// For risk code 1903 the copy runs the other way. The unit keeps its incoming
					// amount and chgAmount, and the matching total row is overwritten with them in
					// both the plain and Ex fields. The caller therefore sees changed total rows
					// after this method returns.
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
	// Each step is rounded to 2 places. Units of 600,000 with change 0 and 400,000 with change
	// 100,000 give sumAmount 1,100,000.00.
	sumAmount = Str.round(sumAmount+prpPdangerUnitDto.getAmount()+prpPdangerUnitDto.getChgAmount(),2);
}
		double dangerShare = 0.00;
		double sumDangerShare=0;
		// The share pass reads units by position, so the collection passed in must be an
		// ArrayList. Any other Collection fails here with ClassCastException.
		ArrayList prpPDangerUnitDtoList = (ArrayList)prpDangerUnitDtoList; 
		PrpPdangerUnitDto srctemp=null;
		double newUnitAmount=0.00;
		// When the post-change amounts of all units sum to 0, every unit keeps the share the
		// builder copied.
		if(sumAmount != 0) { //防止除法异常
			//重新计算每个风险单位的分担比例，防止因分担比例四舍五入而产生的合计大于100%，需要对最后一个风险单位的分担比例进行微调
			for (int i=0;i<prpPDangerUnitDtoList.size();i++)  {
				srctemp=(PrpPdangerUnitDto)prpPDangerUnitDtoList.get(i);
				// Example with three units of 100 each and sumAmount 300: the first two get 33.33
				// each and sumDangerShare reaches 66.66. The last unit is then set to 100 - 66.66
				// = 33.34, so the shares add up to exactly 100.
				newUnitAmount = Str.round(srctemp.getAmount()+srctemp.getChgAmount(),2);
				dangerShare = Str.round(newUnitAmount*100/sumAmount,2);
				// The last unit's own ratio, computed just above, is discarded, and the unit takes
				// the remainder instead. With a single unit it always receives 100.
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

    /**
     * 按变更后金额（AMOUNT+CHGAMOUNT）计算并设置各危险单位的DangerShare栏位
     */
    public void updatePDangerShare(DBManager dbManager,
            Collection prpDangerUnitDtoList, String endorseNo) throws Exception {

        // The list must be an ArrayList, because units are read by index.
        ArrayList prpPDangerUnitDtoList = (ArrayList) prpDangerUnitDtoList;

        PrpPdangerUnitDto prpPdangerUnitDto;
        PrpPmainDto prpPmainDto;

        double sumAmount = 0, dangerShare = 0, sumDangerShare = 0,const1=100,newUnitAmount = 0;
        // Unlike updatePDangerTot, the denominator comes from the endorsement header (sumAmount
        // plus chgAmount) rather than from the units, and no last-unit adjustment is made. The
        // shares therefore sum to about 100 only when the units add up to the header figure.
        prpPmainDto = new DBPrpPmain(dbManager).findByPrimaryKey(endorseNo);
        sumAmount = Str.round(prpPmainDto.getSumAmount()
                + prpPmainDto.getChgAmount(), 2);
        for (int i = 0; i < prpPDangerUnitDtoList.size(); i++) {
            prpPdangerUnitDto = (PrpPdangerUnitDto) prpPDangerUnitDtoList
                    .get(i);
            // Example: header sumAmount 1,000,000 with chgAmount 0 and a unit of 250,000 with
            // change 0 give dangerShare 25.00.
            newUnitAmount= Str.round(prpPdangerUnitDto.getAmount()+prpPdangerUnitDto.getChgAmount(), 2);
            // If the header total is 0, no unit is touched and each keeps its earlier share.
            if (sumAmount != 0) {
                dangerShare = Str.round(newUnitAmount * const1 / sumAmount, 2);
                prpPdangerUnitDto.setDangerShare(dangerShare);
            }
        }
    }

    /**
     * 更新PrpPDangerUnit的RETENTIONVALUE栏位
     */
    public void updatePDangerRetentionValue(DBManager dbManager,
            PrpPmainDto prpPmainDto, Collection prpDangerUnitDtoList,
            Collection prpDangerItemDtoList, Collection prpPitemKindDtoList)
            throws Exception {
        // All three lists must be ArrayLists, since they are read by index. The item loop below
        // takes its size from the Collection parameter, which is the same object.
        ArrayList prpPDangerUnitDtoList = (ArrayList) prpDangerUnitDtoList;
        ArrayList prpPDangerItemDtoList = (ArrayList) prpDangerItemDtoList;
        ArrayList prpPPitemKindDtoList = (ArrayList) prpPitemKindDtoList;

        PrpPdangerUnitDto prpPdangerUnitDto;
        PrpPdangerItemDto prpPdangerItemDto;
        PrpPitemKindDto prpPitemKindDto;

        String businessType = "";
        // businessType comes from the first unit only and is applied to the whole endorsement.
        // With an empty unit list it stays "", the query below still runs with an empty business
        // type, and the loop does nothing.
        if (prpPDangerUnitDtoList != null && prpPDangerUnitDtoList.size() > 0) {
            businessType = ((PrpPdangerUnitDto) prpPDangerUnitDtoList.get(0))
                    .getBusinessType();
        }
        double chgQuantity = 0, retentionValue = 0, limitRetentionValue = 0;
        DBFhReten dbFhReten = new DBFhReten(dbManager);
        // Selects the retention whose date range covers the header start date, whose flag starts
        // with 1, and whose business type is this one or 99. The start date text is parsed with
        // the 'yyyy-mm-dd' pattern, so its string form must have that shape.
        String sql = "select retentionvalue from fhreten where  RiskCode = '"
                + prpPmainDto.getRiskCode()
                + "' AND subStr(Flag,1,1)='1' and"
                + " SYLARIX_to_date('"
                + prpPmainDto.getStartDate()
                + "','yyyy-mm-dd') >=startdate "
                + "and SYLARIX_to_date('"
                + prpPmainDto.getStartDate()
                + "','yyyy-mm-dd')<= enddate and (businesstype = '"
                + businessType + "' or businesstype = '99' )";
        // One value is read for the whole endorsement and used below as a per-quantity figure for
        // every unit.
        retentionValue = dbFhReten.getRetentionValue(sql);

        for (int i = 0; i < prpPDangerUnitDtoList.size(); i++) {
            // chgQuantity is reset for each unit, so sums never leak from one unit into the next.
            chgQuantity = 0;
            prpPdangerUnitDto = (PrpPdangerUnitDto) prpPDangerUnitDtoList
                    .get(i);
            // rationtypeStr collects the ration types already counted for this unit on the 2708
            // path, and it starts empty again for every unit.
            String rationtypeStr="";
            // Risk 1516 takes the endorsement-wide change quantity from getChgQuantity. Every unit
            // therefore gets the same figure, whatever its own items are.
            if ("1516".equals(prpPmainDto.getRiskCode())) {
                chgQuantity = getChgQuantity(dbManager,
                        prpPmainDto.getEndorseNo(), "");
            }else if ("2708".equals(prpPmainDto.getRiskCode())) {
              //每种比例类型的增加数量只累计一次
				for (int j = 0; j < prpDangerItemDtoList.size(); j++) {
					// A unit's items are reached through the danger items with its dangerNo. The
					// matching item kinds are those whose itemKindNo, cast to int, equals the
					// danger item's serialNo and whose flag has "1" as its second character.
					prpPdangerItemDto = (PrpPdangerItemDto) prpPDangerItemDtoList.get(j);
					if (prpPdangerUnitDto.getDangerNo() == prpPdangerItemDto.getDangerNo()) {
						for (int k = 0; k < prpPPitemKindDtoList.size(); k++) {
							prpPitemKindDto = (PrpPitemKindDto) prpPPitemKindDtoList.get(k);
							// A non-null flag must have at least two characters, since
							// substring(1, 2) reads the second one.
							if (prpPdangerItemDto.getSerialNo() == (int) prpPitemKindDto.getItemKindNo() && prpPitemKindDto.getFlag() != null
					                    && "1".equals(prpPitemKindDto.getFlag().substring(1, 2))) {
								// The first qualifying item kind of each ration type adds its
								// chgQuantity, and later kinds are skipped once their ration type
								// text already appears in rationtypeStr. Example: kinds A(2), A(3)
								// and B(4) add 2 + 4 = 6.
								if(rationtypeStr.indexOf(prpPitemKindDto.getRationType())==-1){
									chgQuantity += prpPitemKindDto.getChgQuantity();
									rationtypeStr+=prpPitemKindDto.getRationType();
								}
							}
						}
					}
				}
			} else {
                // All other risks add the chgQuantity of every qualifying item kind, with no
                // ration-type deduplication. Kinds A(2), A(3) and B(4) would give 9.
                for (int j = 0; j < prpDangerItemDtoList.size(); j++) {
                    prpPdangerItemDto = (PrpPdangerItemDto) prpPDangerItemDtoList
                            .get(j);
                    if (prpPdangerUnitDto.getDangerNo() == prpPdangerItemDto
                            .getDangerNo()) {
                        for (int k = 0; k < prpPPitemKindDtoList.size(); k++) {
                            prpPitemKindDto = (PrpPitemKindDto) prpPPitemKindDtoList
                                    .get(k);
                            if (prpPdangerItemDto.getSerialNo() == (int) prpPitemKindDto
                                    .getItemKindNo()
                                    && prpPitemKindDto.getFlag() != null
                                    && "1".equals(prpPitemKindDto.getFlag()
                                            .substring(1, 2))) {
                                chgQuantity += prpPitemKindDto.getChgQuantity();
                            }
                        }
                    }
                }
            }
            // Units whose summed change is 0 keep their retention and chgQuantity unchanged.
            // Otherwise retention is the rate times (quantity + change): rate 50,000, quantity 10
            // and change 2 give 600,000.00.
            if (chgQuantity != 0) {
                // The stored chgQuantity is rounded to a whole number, while the retention on the
                // next line uses the unrounded sum.
                prpPdangerUnitDto.setChgQuantity(Str.round(chgQuantity, 0));
                prpPdangerUnitDto
                        .setRetentionValue(Str.round(
                                retentionValue
                                        *  (prpPdangerUnitDto.getQuantity() + chgQuantity), 2));
                //1516 特种机器损坏险：自留额不超过fhreten中的limitRetentionValue
                if ("1516".equals(prpPmainDto.getRiskCode())) {
                    // A second lookup with the same conditions reads limitRetentionValue through
                    // the same getRetentionValue call. A computed 600,000 against a limit of
                    // 500,000 is lowered to 500,000, while a smaller computed value stays as it
                    // is.
                    sql = "select limitRetentionValue from fhreten where  RiskCode = '"
                            + prpPmainDto.getRiskCode()
                            + "' AND subStr(Flag,1,1)='1' and"
                            + " SYLARIX_to_date('"
                            + prpPmainDto.getStartDate()
                            + "','yyyy-mm-dd') >=startdate "
                            + "and SYLARIX_to_date('"
                            + prpPmainDto.getStartDate()
                            + "','yyyy-mm-dd')<= enddate and (businesstype = '"
                            + businessType + "' or businesstype = '99' )";
                    limitRetentionValue=0;
                    limitRetentionValue = dbFhReten.getRetentionValue(sql);
                    if(prpPdangerUnitDto.getRetentionValue()>limitRetentionValue){
                        prpPdangerUnitDto.setRetentionValue(limitRetentionValue);
                    }
                }
            }
        }
    }

    /**
     * 拿到变更数量
     */
    public double getChgQuantity(DBManager dbManager, String endorseno,
            String rationtype) throws Exception {
        // sum(distinct ...) adds each distinct change quantity once across the endorsement's item
        // kinds whose second flag character is '1'. Kinds with 2, 2 and 3 therefore give 5, not 7.
        String sql = " select sum(distinct(d.chgquantity)) from prppitemkind d where substr(d.flag, 2, 1) = '1' and d.endorseno = '"
                + endorseno + "'";
        // The ration-type filter is added only for a non-empty value. The caller in this class
        // passes "", so the sum covers all ration types.
        if (rationtype != null && !"".equals(rationtype)) {
            sql = sql + "  and d.rationtype='" + rationtype + "'";
        }
        double chgquantity = 0;
        ResultSet resultSet = dbManager.executeQuery(sql);
        // An aggregate query returns one row, so the cursor is advanced once and column 1 is read
        // through DBManager.getDouble.
        resultSet.next();
        chgquantity = dbManager.getDouble(resultSet, 1);
        resultSet.close();
        return chgquantity;
    }

    /**
     * 根据CDANGERUNIT生成新批单下的PDANGERUNIT数据
     * @return newPrpPdangerUnitDto
     */
    public PrpPdangerUnitDto copyPNewDangerUnit(DBManager dbManager,
            String endorseNo, PrpCdangerUnitDto prpCdangerUnitDto, int dangerno)
            throws Exception {

        // Creates an empty slot under the caller's dangerno. Address, risk level, item kind,
        // share, special rate and retention come from the policy unit, while amount, premium,
        // disFee and their change fields are all 0. This overload does not copy dangerDesc,
        // quantity, limit amounts, rationtype or the ZH fields.
        PrpPdangerUnitDto newPrpPdangerUnitDto = new PrpPdangerUnitDto();
        newPrpPdangerUnitDto.setEndorseNo(endorseNo);
        newPrpPdangerUnitDto.setPolicyNo(prpCdangerUnitDto.getPolicyNo());
        newPrpPdangerUnitDto.setRiskCode(prpCdangerUnitDto.getRiskCode());
        newPrpPdangerUnitDto.setDangerNo(dangerno);
        newPrpPdangerUnitDto.setAddressName(prpCdangerUnitDto.getAddressName());
        newPrpPdangerUnitDto.setRiskLevel(prpCdangerUnitDto.getRiskLevel());
        newPrpPdangerUnitDto.setRiskLevelDesc(prpCdangerUnitDto
                .getRiskLevelDesc());
        newPrpPdangerUnitDto.setItemKind(prpCdangerUnitDto.getItemKind());
        newPrpPdangerUnitDto
                .setItemKindDesc(prpCdangerUnitDto.getItemKindDesc());
        newPrpPdangerUnitDto.setCurrency(prpCdangerUnitDto.getCurrency());
        newPrpPdangerUnitDto.setAmount(0);
        newPrpPdangerUnitDto.setPremium(0);
        newPrpPdangerUnitDto.setDisFee(0);
        newPrpPdangerUnitDto.setChgAmount(0);
        newPrpPdangerUnitDto.setChgPremium(0);
        newPrpPdangerUnitDto.setChgDisFee(0);
        newPrpPdangerUnitDto.setDangerShare(prpCdangerUnitDto.getDangerShare());
        newPrpPdangerUnitDto.setSpeCurrency(prpCdangerUnitDto.getSpeCurrency());
        newPrpPdangerUnitDto.setSpeRate(prpCdangerUnitDto.getSpeRate());
        newPrpPdangerUnitDto.setSpeValue(prpCdangerUnitDto.getSpeValue());
        newPrpPdangerUnitDto.setRetCurrency(prpCdangerUnitDto.getRetCurrency());
        newPrpPdangerUnitDto.setRetentionValue(prpCdangerUnitDto
                .getRetentionValue());
        // endorseTimes is 0 here, whereas the PrpPdangerUnitDto overload stamps the header's
        // count.
        newPrpPdangerUnitDto.setEndorseTimes(0);
        newPrpPdangerUnitDto.setReMarks(prpCdangerUnitDto.getReMarks());
        newPrpPdangerUnitDto.setFlag(prpCdangerUnitDto.getFlag());
        newPrpPdangerUnitDto.setReinsureFlag("0");
        newPrpPdangerUnitDto.setGroupFlag(prpCdangerUnitDto.getGroupFlag());
        newPrpPdangerUnitDto.setCoinsFlag(prpCdangerUnitDto.getCoinsFlag());
        newPrpPdangerUnitDto
                .setShareHolderFlag(prpCdangerUnitDto.getShareHolderFlag());
        newPrpPdangerUnitDto.setBusinessFlag(prpCdangerUnitDto
                .getBusinessFlag());
        newPrpPdangerUnitDto.setRetentionRate(prpCdangerUnitDto
                .getRetentionRate());

        return newPrpPdangerUnitDto;
    }

    /**
     * 根据PDANGERUNIT生成新批单下的PDANGERUNIT数据
     * @return newPrpPdangerUnitDto
     */
    public PrpPdangerUnitDto copyPNewDangerUnit(DBManager dbManager,
            String endorseNo, PrpPdangerUnitDto prpPdangerUnitDto, int dangerno)
            throws Exception {

        // The header for endorseNo must exist, since its endorseTimes is stamped on the new unit.
        PrpPmainDto prpPmainDto = new DBPrpPmain(dbManager)
                .findByPrimaryKey(endorseNo);
        int endorseTimes = prpPmainDto.getEndorseTimes();

        PrpPdangerUnitDto newPrpPdangerUnitDto = new PrpPdangerUnitDto();
        newPrpPdangerUnitDto.setEndorseNo(endorseNo);
        newPrpPdangerUnitDto.setEndorseTimes(endorseTimes);
        newPrpPdangerUnitDto.setPolicyNo(prpPdangerUnitDto.getPolicyNo());
        newPrpPdangerUnitDto.setRiskCode(prpPdangerUnitDto.getRiskCode());
        newPrpPdangerUnitDto.setDangerNo(dangerno);
        newPrpPdangerUnitDto.setDangerDesc(prpPdangerUnitDto.getDangerDesc());
        newPrpPdangerUnitDto.setAddressName(prpPdangerUnitDto.getAddressName());
        newPrpPdangerUnitDto.setRiskLevel(prpPdangerUnitDto.getRiskLevel());
        newPrpPdangerUnitDto.setRiskLevelDesc(prpPdangerUnitDto
                .getRiskLevelDesc());
        newPrpPdangerUnitDto.setItemKind(prpPdangerUnitDto.getItemKind());
        newPrpPdangerUnitDto
                .setItemKindDesc(prpPdangerUnitDto.getItemKindDesc());
        newPrpPdangerUnitDto.setCurrency(prpPdangerUnitDto.getCurrency());
        // As in the other overload only the money fields are cleared. dangerShare, retention and
        // flags are copied from the source unit as they were, and dangerDesc is copied here as
        // well.
        newPrpPdangerUnitDto.setAmount(0);
        newPrpPdangerUnitDto.setPremium(0);
        newPrpPdangerUnitDto.setDisFee(0);
        newPrpPdangerUnitDto.setChgAmount(0);
        newPrpPdangerUnitDto.setChgPremium(0);
        newPrpPdangerUnitDto.setChgDisFee(0);
        newPrpPdangerUnitDto.setDangerShare(prpPdangerUnitDto.getDangerShare());
        newPrpPdangerUnitDto.setSpeCurrency(prpPdangerUnitDto.getSpeCurrency());
        newPrpPdangerUnitDto.setSpeRate(prpPdangerUnitDto.getSpeRate());
        newPrpPdangerUnitDto.setSpeValue(prpPdangerUnitDto.getSpeValue());
        newPrpPdangerUnitDto.setRetCurrency(prpPdangerUnitDto.getRetCurrency());
        newPrpPdangerUnitDto.setRetentionValue(prpPdangerUnitDto
                .getRetentionValue());
        newPrpPdangerUnitDto.setEndorseTimes(endorseTimes);
        newPrpPdangerUnitDto.setReMarks(prpPdangerUnitDto.getReMarks());
        newPrpPdangerUnitDto.setFlag(prpPdangerUnitDto.getFlag());
        newPrpPdangerUnitDto.setReinsureFlag("0");
        newPrpPdangerUnitDto.setGroupFlag(prpPdangerUnitDto.getGroupFlag());
        newPrpPdangerUnitDto.setCoinsFlag(prpPdangerUnitDto.getCoinsFlag());
        newPrpPdangerUnitDto.setShareHolderFlag(prpPdangerUnitDto
                .getShareHolderFlag());
        newPrpPdangerUnitDto.setBusinessFlag(prpPdangerUnitDto
                .getBusinessFlag());
        newPrpPdangerUnitDto
                .setRetentionRate(prpPdangerUnitDto.getRetentionRate());

        return newPrpPdangerUnitDto;
    }

    /**
     * 更新PrpPDangerUnit的RETENTIONVALUE栏位（按Dumriskcode为2714、2603的危险单位）
     */
    public void updatePDangerRetentionValueZH(DBManager dbManager,
            PrpPmainDto prpPmainDto, Collection prpDangerUnitDtoList,
            Collection prpDangerItemDtoList, Collection prpPitemKindDtoList)
            throws Exception {
        double chgQuantity = 0, retentionValue = 0;
        DBFhReten dbFhReten = new DBFhReten(dbManager);
        ArrayList prpPDangerUnitDtoList = (ArrayList) prpDangerUnitDtoList;
        ArrayList prpPDangerItemDtoList = (ArrayList) prpDangerItemDtoList;
        ArrayList prpPPitemKindDtoList = (ArrayList) prpPitemKindDtoList;
        // Only units whose dumriskcode is 2714 or 2603 are touched. Every unit in the list must
        // have a non-null dumriskcode, because equals is called on it.
        for (int i = 0; i < prpPDangerUnitDtoList.size(); i++) {
            chgQuantity = 0;
            PrpPdangerUnitDto prpPdangerUnitDto = (PrpPdangerUnitDto) prpPDangerUnitDtoList
                    .get(i);
            if (prpPdangerUnitDto.getDumriskcode().equals("2714")
                    || prpPdangerUnitDto.getDumriskcode().equals("2603")) {
                // Item kinds are linked to the unit as in updatePDangerRetentionValue, and every
                // qualifying chgQuantity is added with no ration-type deduplication.
                for (int j = 0; j < prpDangerItemDtoList.size(); j++) {
                    PrpPdangerItemDto prpPdangerItemDto = (PrpPdangerItemDto) prpPDangerItemDtoList
                            .get(j);
                    if (prpPdangerUnitDto.getDangerNo() == prpPdangerItemDto
                            .getDangerNo()) {
                        for (int k = 0; k < prpPPitemKindDtoList.size(); k++) {
                            PrpPitemKindDto prpPitemKindDto = (PrpPitemKindDto) prpPPitemKindDtoList
                                    .get(k);
                            if (prpPdangerItemDto.getSerialNo() == (int) prpPitemKindDto
                                    .getItemKindNo()
                                    && prpPitemKindDto.getFlag() != null
                                    && "1".equals(prpPitemKindDto.getFlag()
                                            .substring(1, 2))) {
                                chgQuantity += prpPitemKindDto.getChgQuantity();
                            }
                        }
                    }
                }
                // Units with no change keep their retention. For the others the rate is read
                // separately for each unit, keyed on the unit's dumriskcode and its own
                // businessType rather than the header risk code, and no upper limit is applied.
                if (chgQuantity != 0) {
                    String sql = "select retentionvalue from fhreten where  RiskCode = '"
                            + prpPdangerUnitDto.getDumriskcode()
                            + "' AND subStr(Flag,1,1)='1' and"
                            + " SYLARIX_to_date('"
                            + prpPmainDto.getStartDate()
                            + "','yyyy-mm-dd') >=startdate "
                            + "and SYLARIX_to_date('"
                            + prpPmainDto.getStartDate()
                            + "','yyyy-mm-dd')<= enddate and (businesstype = '"
                            + prpPdangerUnitDto.getBusinessType()
                            + "' or businesstype = '99' )";
                    retentionValue = dbFhReten.getRetentionValue(sql);
                    prpPdangerUnitDto
                            .setChgQuantity(Str.round(chgQuantity, 0));
                    // Example: rate 30,000, quantity 4 and change 1 give retention 150,000.00 and
                    // a stored chgQuantity of 1.
                    prpPdangerUnitDto.setRetentionValue(Str.round(retentionValue
                            * (prpPdangerUnitDto.getQuantity() + chgQuantity), 2));
                }
            }
        }
    }

		/**
		 * 根据上一次的危险单位生成本次批单的危险单位列表，2714险种另按新方案补充危险单位
		 * @param dbManager  数据库操作对象
		 * @param endorseNo  批单号
		 * @param policyNo  保单号
		 * @param riskCode  险种代码
		 * @param isFirstEndorse  是否首次批改
		 * @param preDangerUnitList 上一次的危险单位列表
		 * @return
		 * @throws Exception
		 */
	    public Collection getInfoByEndorseNoSW(DBManager dbManager,String endorseNo,String policyNo,String riskCode,boolean isFirstEndorse,Collection preDangerUnitList) throws Exception {
	    	// Built like getInfoByEndorseNo, but when the riskCode argument is 2714 and the
	    	// endorsement has new-plan item kinds, one extra unit is appended for each ration type
	    	// no copied unit covers.
	    	Collection prpPdangerUnitDtoList = new ArrayList();
	    	PrpPdangerUnitDto prpPdangerUnitDto = null;
	    	PrpPdangerUnitDto prePrpPdangerUnitDto = null;
	    	PrpCdangerUnitDto prpCdangerUnitDto = null;
	    	PrpPmainDto prpPmainDto = null;
	    	int  endorseTimes = 0;
	    	double chgAmount = 0d;//变化金额
	    	Iterator iterator = null;
	    	String riskcode = "";
	    	prpPmainDto = new DBPrpPmain(dbManager).findByPrimaryKey(endorseNo);
	    	endorseTimes = prpPmainDto.getEndorseTimes();
	    	riskcode = prpPmainDto.getRiskCode();
	    	UIPrpDriskConfigAction uiPrpDriskConfigAction  = new UIPrpDriskConfigAction();
	    	//险种配置表，判断是否是综合险，1为是，0为不是
	        PrpDriskConfigDto prpDriskConfigDto = new PrpDriskConfigDto();
	        // This method passes the riskCode argument to the config lookup, whereas
	        // getInfoByEndorseNo uses the header's risk code.
	        prpDriskConfigDto = uiPrpDriskConfigAction.queryRiskConfig(prpPmainDto.getComCode(), riskCode, "REINS_ZH_RISK");
	    	
	    	if(isFirstEndorse){
	    		// myDangerNo ends as the dangerNo of the last source element, not the largest one.
	    		// New units are numbered after it, so numbers stay distinct only when the final
	    		// element carries the largest dangerNo.
	    		int myDangerNo = 0;
		    	iterator = preDangerUnitList.iterator();
	    		while(iterator.hasNext()){
	    			prpCdangerUnitDto = (PrpCdangerUnitDto)iterator.next();
	    			prpPdangerUnitDto = new PrpPdangerUnitDto();
	    			prpPdangerUnitDto.setEndorseNo(endorseNo);
	    			prpPdangerUnitDto.setPolicyNo(prpCdangerUnitDto.getPolicyNo());
	    			prpPdangerUnitDto.setRiskCode(prpCdangerUnitDto.getRiskCode());
	    			prpPdangerUnitDto.setDangerNo(prpCdangerUnitDto.getDangerNo());
	    			myDangerNo = prpCdangerUnitDto.getDangerNo();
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
	    			prpPdangerUnitDto.setChgAmount(0d);
	    			//rationtype为“L”时，从plimit表取变化限额
	    			if("L".equals(prpCdangerUnitDto.getRationtype())){
	    				DBPrpPlimit dbPrpPlimit = new DBPrpPlimit();
	    				if(dbPrpPlimit.getInfo(endorseNo,"2", "0", "10", "CNY")==0){
	    					prpPdangerUnitDto.setChgLimitAmount(Double.parseDouble(dbPrpPlimit.getChgLimitFee()));
	    				}
	    			}else{
	    				prpPdangerUnitDto.setChgLimitAmount(prpPmainDto.getChgLimitAmount());
	    			}
	    			prpPdangerUnitDto.setChgQuantity(0d);
	    			prpPdangerUnitDto.setChgPremium(0d);
	    			prpPdangerUnitDto.setChgDisFee(0d);
	    			prpPdangerUnitDto.setDangerShare(prpCdangerUnitDto.getDangerShare());
	    			prpPdangerUnitDto.setSpeCurrency(prpCdangerUnitDto.getSpeCurrency());
	    			prpPdangerUnitDto.setSpeRate(prpCdangerUnitDto.getSpeRate());
	    			prpPdangerUnitDto.setSpeValue(prpCdangerUnitDto.getSpeValue());
	    			prpPdangerUnitDto.setRetCurrency(prpCdangerUnitDto.getRetCurrency());
	    			prpPdangerUnitDto.setRetentionValue(prpCdangerUnitDto.getRetentionValue());
	    			prpPdangerUnitDto.setEndorseTimes(0);
	    			prpPdangerUnitDto.setReMarks(prpCdangerUnitDto.getReMarks());
	    			prpPdangerUnitDto.setFlag(prpCdangerUnitDto.getFlag());
	    			prpPdangerUnitDto.setReinsureFlag("0");
	    			prpPdangerUnitDto.setGroupFlag(prpCdangerUnitDto.getGroupFlag());
	    			prpPdangerUnitDto.setCoinsFlag(prpCdangerUnitDto.getCoinsFlag());
	    			prpPdangerUnitDto.setShareHolderFlag(prpCdangerUnitDto.getShareHolderFlag());
	    			prpPdangerUnitDto.setBusinessFlag(prpCdangerUnitDto.getBusinessFlag());
	    			prpPdangerUnitDto.setRationtype(prpCdangerUnitDto.getRationtype());
	    			//加入险种代码一级分类与综合险区分字段赋值
	    			//险种配置表，判断是否是综合险，1为是，0为不是
	    	        if (prpDriskConfigDto != null && prpDriskConfigDto.getConfigValue().equals("1")) {
			    		prpPdangerUnitDto.setZHflag("1");
		    	   		prpPdangerUnitDto.setDumriskcode(prpCdangerUnitDto.getDumriskcode());
	                } else{
		    	   		prpPdangerUnitDto.setZHflag("0");
	                }
	    			
	    			prpPdangerUnitDto.setRetentionRate(prpCdangerUnitDto.getRetentionRate());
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
	    			// Each copied unit is added before the 2714 pass, so the extra units always
	    			// follow them in the list.
	    			prpPdangerUnitDtoList.add(prpPdangerUnitDto);
	    		}
		    	// The extra units are built only when the riskCode argument equals 2714; for any
		    	// other risk the copied units are returned as they are.
		    	if("2714".equals(riskCode)){
		    		//1、首先判断该保单是否存在方案
		    		//将prpPdangerUnitDtoList复制到一个新的集合中，方便后面的操作
		    		Collection memoryPrpPdangerUnitDtoList = copyPrpPdangerUnitDtoListToNewCollection(prpPdangerUnitDtoList);
		    		// judgeWhetherNewPlan is true when the endorsement has any item kind whose
		    		// flag starts with I. Otherwise nothing is appended.
		    		boolean newPlanFlag = judgeWhetherNewPlan(dbManager, endorseNo);
		    		if(newPlanFlag){//存在新方案时，按险别的方案生成危险单位并存入集合中
						DBPrpCPmain DBPrpCPmain = new DBPrpCPmain(dbManager);
						String policyNoConditons = " policyno='"+escapeQuote(policyNo)+"'";
						String startDate = "";
						String currency = "";
			    		String riskLevel = "";
			    		String riskLevelDesc = "";
			    		String retCurrency = "";
			    		double retentionValue = 0d;
			    		double limitRetentionValue = 0d;
			    		double amount = 0d;
			    		double limitAmount = 0d;
			    		double quantity = 0d;
			    		double premium = 0d;
			    		String coinsFlag = "";
			    		String shareHolderFlag = "";
			    		String businessFlag = "";
			    		String groupFlag = "";
			    		String flag = "";
			    		double disFee = 0d;
			    		double retentionRate = 0d;
			    		PrpCPmainDto prpCPmainDto = null;
			    		// Policy rows are read in a loop, and each row overwrites the previous
			    		// values, so with several rows the last one wins. groupFlag stays "" for
			    		// policy types other than 01 and 02, and flag is "00" when businessFlag is
			    		// "1", otherwise "10".
			    		Collection prpCPmainCollection = DBPrpCPmain.findByConditions(policyNoConditons);
			    		Iterator prpCPmainIterator = prpCPmainCollection.iterator();
			    		while(prpCPmainIterator.hasNext()){
			    			prpCPmainDto = (PrpCPmainDto)prpCPmainIterator.next();
			    			// startDate is later parsed with 'yyyy-mm-dd', so the date's toString
			    			// form must match that pattern.
			    			startDate = prpCPmainDto.getStartDate().toString();
			    			currency = prpCPmainDto.getCurrency();
			    			shareHolderFlag = prpCPmainDto.getShareHolderFlag();
			    			businessFlag = prpCPmainDto.getBusinessFlag();
			    			if(prpCPmainDto.getPolicyType().equals("01")){
			    				groupFlag = "0";
			    			}else if (prpCPmainDto.getPolicyType().equals("02")){
			    				groupFlag = "1";
			    			}
			    			coinsFlag = prpCPmainDto.getCoinsFlag();
			    			if("1".equals(prpCPmainDto.getBusinessFlag())){
			    				flag = "00";
			    			}else{
			    				flag = "10";
			    			}
			    		}
			    		//取费用
			    		String disFeeConditions = " certino='"+escapeQuote(endorseNo)+"' and certitype='E'";
			    		String endorsenoCondition = " endorseno='"+escapeQuote(endorseNo)+"'";
			    		DBPrpPmain dbPrpPmain = new DBPrpPmain(dbManager);
			    		Collection prpPmainCollection = dbPrpPmain.findByConditions(endorsenoCondition);
			    		com.sylarix.prpall.dbsvr.pg.DBPrpPmain dbPrpPmain1 = new com.sylarix.prpall.dbsvr.pg.DBPrpPmain();
			    		// This DAO loads the endorsement through getInfo. It supplies the business
			    		// type for the fhreten filter and the business and area fields of each new
			    		// unit.
			    		dbPrpPmain1.getInfo(endorseNo);

			    		String conditions = " RiskCode = '"+riskCode+"' AND subStr(Flag,1,1)='1' and"
			      				+ " SYLARIX_to_date('"+startDate +"','yyyy-mm-dd') >=startdate "
			      				+ "and SYLARIX_to_date('"+startDate+"','yyyy-mm-dd')<= enddate and (" +
			      				 "businesstype = '"+dbPrpPmain1.getBusinessType()+"' or businesstype = '99' ) ";
				
			    		// Only the first fhreten row is used. With no row, the risk level,
			    		// currencies, retention and retention rate stay "" or 0 on every new unit.
			    		Collection fhRetenDtoList = new BLFhRetenAction().findByConditions(dbManager,conditions);
			    		FhRetenDto fhRetenDto = null;
			    		if (fhRetenDtoList != null) {
			    			Iterator itorReten = fhRetenDtoList.iterator();
			    			while (itorReten.hasNext()) {
			    				fhRetenDto = (FhRetenDto) itorReten.next();
			    				riskLevel = fhRetenDto.getRiskLevel();
			    				riskLevelDesc = fhRetenDto.getRiskClassDesc();
			    				retCurrency = fhRetenDto.getCurrency();
			    				retentionValue = fhRetenDto.getRetentionValue();
			    				limitRetentionValue = fhRetenDto.getLimitRetentionValue();
			    				retentionRate = fhRetenDto.getRetentionRate();
				    			break;
			    			}
			    		}
			    		// The header's sum amount, limit, quantity and premium are the figures
			    		// every new unit starts from; with several header rows the last one wins.
			    		Iterator prpPmainIterator = prpPmainCollection.iterator();
			    		while(prpPmainIterator.hasNext()){
			    			prpPmainDto = (PrpPmainDto)prpPmainIterator.next();
			    			amount = prpPmainDto.getSumAmount();
			    			limitAmount = prpPmainDto.getLimitAmount();
			    			quantity = prpPmainDto.getSumQuantity();
			    			premium = prpPmainDto.getSumPremium();
			    		}
			    		DBPrpMiddleCost dbPrpMiddleCost = new DBPrpMiddleCost(dbManager);
			    		Collection prpMiddleCostCollection = dbPrpMiddleCost.findByConditions(disFeeConditions);
			    		PrpMiddleCostDto prpMiddleCostDto = null;
			    		Iterator prpMiddleCostIterator = prpMiddleCostCollection.iterator();
			    		// disFee likewise holds the last middle-cost row for this endorsement, or
			    		// 0 when there is none.
			    		while(prpMiddleCostIterator.hasNext()){
			    			prpMiddleCostDto = (PrpMiddleCostDto)prpMiddleCostIterator.next();
			    			disFee = prpMiddleCostDto.getDisFee();
			    		}
			    		DBPrpPitemKind dbPrpPitemKind = new DBPrpPitemKind(dbManager);
			    		List rationTypeList = new ArrayList();
			    		PrpPitemKindDto prpPitemKindDto = null;
			    		Collection prpPitemKindCollection = dbPrpPitemKind.findByConditions(endorsenoCondition);
			    		//剔除已在memoryPrpPdangerUnitDtoList中存在的方案对应的险别
			    		prpPitemKindCollection = dealPrpPitemKindCollection(prpPitemKindCollection, memoryPrpPdangerUnitDtoList);
			    		Iterator prpPitemKindIterator = prpPitemKindCollection.iterator();
			    		while(prpPitemKindIterator.hasNext()){
			    			PrpPdangerUnitDto newPrpPdangerUnitDto = new PrpPdangerUnitDto();
			    			prpPitemKindDto = (PrpPitemKindDto)prpPitemKindIterator.next();
			    			// rationTypeList keeps one new unit per ration type, even when several
			    			// item kinds share it.
			    			if(rationTypeList.contains(prpPitemKindDto.getRationType())){
			    				continue;
			    			}
			    			else{
			    				if("I".equals(prpPitemKindDto.getFlag().substring(0, 1))){
			    					amount = 0.0;
			    					limitAmount = 0.0;
			    					quantity = 0.0;
			    					premium = 0.0;
			    					disFee = 0.0;
			    				}
			    				// New units continue the numbering: copied units 1, 2 and 3
			    				// followed by ration types A and B give new units 4 and 5.
			    				myDangerNo ++;
			    				newPrpPdangerUnitDto.setEndorseNo(endorseNo);
			    				newPrpPdangerUnitDto.setPolicyNo(policyNo);
			    				newPrpPdangerUnitDto.setRiskCode(riskCode);
			    	    		newPrpPdangerUnitDto.setDangerNo(myDangerNo);
			    	    		newPrpPdangerUnitDto.setDangerDesc("方案"+prpPitemKindDto.getRationType()+"危险单位");
			    	    		newPrpPdangerUnitDto.setRiskLevel(riskLevel);
			    	    		newPrpPdangerUnitDto.setRiskLevelDesc(riskLevelDesc);
			    	    		newPrpPdangerUnitDto.setRetCurrency(retCurrency);
			    	    		newPrpPdangerUnitDto.setRetentionValue(retentionValue);
			    	    		newPrpPdangerUnitDto.setCurrency(currency);
			    	    		newPrpPdangerUnitDto.setAmount(amount);
			    	    		newPrpPdangerUnitDto.setLimitAmount(limitAmount);
			    	    		newPrpPdangerUnitDto.setQuantity(quantity);
			    	    		newPrpPdangerUnitDto.setPremium(premium);
			    	    		newPrpPdangerUnitDto.setDisFee(disFee);
			    	    		newPrpPdangerUnitDto.setChgAmount(0d);
			    	    		newPrpPdangerUnitDto.setChgQuantity(0d);
			    	    		newPrpPdangerUnitDto.setChgPremium(0d);
			    	    		newPrpPdangerUnitDto.setChgDisFee(0d);
			    	    		// Each new unit starts with a share of 100; updatePDangerTotNewSW
			    	    		// later spreads the shares over the whole list.
			    	    		newPrpPdangerUnitDto.setDangerShare(100d);
			    	    		newPrpPdangerUnitDto.setSpeRate(0d);
			    	    		newPrpPdangerUnitDto.setSpeValue(0d);
			    	    		// Extra units in the first-endorsement branch carry endorse count
			    	    		// 0, matching the copied units of this branch.
			    	    		newPrpPdangerUnitDto.setEndorseTimes(0);
			    	    		newPrpPdangerUnitDto.setFlag(flag);
			    	    		newPrpPdangerUnitDto.setReinsureFlag("0");
			    	    		newPrpPdangerUnitDto.setGroupFlag(groupFlag);
			    	    		newPrpPdangerUnitDto.setCoinsFlag(coinsFlag);
			    	    		newPrpPdangerUnitDto.setShareHolderFlag(shareHolderFlag);
			    	    		newPrpPdangerUnitDto.setBusinessFlag(businessFlag);
			    	    		newPrpPdangerUnitDto.setRationtype(prpPitemKindDto.getRationType());
			    	        	newPrpPdangerUnitDto.setRetentionRate(retentionRate);
			    	        	
			    	        	newPrpPdangerUnitDto.setBusinessNature(dbPrpPmain1.getBusinessNature());
			    	        	newPrpPdangerUnitDto.setBusinessType(dbPrpPmain1.getBusinessType());
			    	        	newPrpPdangerUnitDto.setBusinessType1(dbPrpPmain1.getBusinessType1());
			    	        	newPrpPdangerUnitDto.setPolicyBizType(dbPrpPmain1.getPolicyBizType());
			    	        	newPrpPdangerUnitDto.setPolicyType(dbPrpPmain1.getPolicyType());
			    	        	newPrpPdangerUnitDto.setOthFlag(dbPrpPmain1.getOthFlag());
			    	        
			    	          
			    	        	newPrpPdangerUnitDto.setBusinessProvince(dbPrpPmain1.getBusinessProvince());
			    	        	newPrpPdangerUnitDto.setBusinessTown(dbPrpPmain1.getBusinessTown());
			    	        	newPrpPdangerUnitDto.setBusinessCounty(dbPrpPmain1.getBusinessCounty());
			    	        	newPrpPdangerUnitDto.setBusinessAreaName(dbPrpPmain1.getBusinessAreaName());
								rationTypeList.add(prpPitemKindDto.getRationType());
			    	    		prpPdangerUnitDtoList.add(newPrpPdangerUnitDto);
			    			}
			    		}
		    		}
		    		
		    	}
	    	}
	    	else
	    	{
	    		// Later endorsements follow the same steps on the previous endorsement's units,
	    		// rolling base plus change forward as getInfoByEndorseNo does. myDangerNo again
	    		// ends as the last element's dangerNo.
	    		int myDangerNo = 0;
		    	iterator = preDangerUnitList.iterator();
		    	while(iterator.hasNext()){
		    		prePrpPdangerUnitDto = (PrpPdangerUnitDto)iterator.next();
	    			prpPdangerUnitDto = new PrpPdangerUnitDto();
	    			prpPdangerUnitDto.setEndorseNo(endorseNo);
	    			prpPdangerUnitDto.setEndorseTimes(endorseTimes);
	    			prpPdangerUnitDto.setPolicyNo(prePrpPdangerUnitDto.getPolicyNo());
	    			prpPdangerUnitDto.setRiskCode(prePrpPdangerUnitDto.getRiskCode());
	    			prpPdangerUnitDto.setDangerNo(prePrpPdangerUnitDto.getDangerNo());
	    			myDangerNo = prePrpPdangerUnitDto.getDangerNo();
	    			prpPdangerUnitDto.setDangerDesc(prePrpPdangerUnitDto.getDangerDesc());
	    			prpPdangerUnitDto.setAddressName(prePrpPdangerUnitDto.getAddressName());
	    			prpPdangerUnitDto.setRiskLevel(prePrpPdangerUnitDto.getRiskLevel());
	    			prpPdangerUnitDto.setRiskLevelDesc(prePrpPdangerUnitDto.getRiskLevelDesc());
	    			prpPdangerUnitDto.setItemKind(prePrpPdangerUnitDto.getItemKind());
	    			prpPdangerUnitDto.setItemKindDesc(prePrpPdangerUnitDto.getItemKindDesc());
	    			prpPdangerUnitDto.setCurrency(prePrpPdangerUnitDto.getCurrency());
	    			// Example: a previous amount of 800,000 with chgAmount 50,000 becomes a base
	    			// of 850,000, and the change restarts at 0 on the next line.
	    			prpPdangerUnitDto.setAmount(prePrpPdangerUnitDto.getAmount() + prePrpPdangerUnitDto.getChgAmount());
	    			prpPdangerUnitDto.setLimitAmount(prePrpPdangerUnitDto.getLimitAmount() + prePrpPdangerUnitDto.getChgLimitAmount());
	    			prpPdangerUnitDto.setQuantity(prePrpPdangerUnitDto.getQuantity()+prePrpPdangerUnitDto.getChgQuantity());
	    			prpPdangerUnitDto.setPremium(prePrpPdangerUnitDto.getPremium()+prePrpPdangerUnitDto.getChgPremium());
	    			prpPdangerUnitDto.setDisFee(prePrpPdangerUnitDto.getDisFee()+prePrpPdangerUnitDto.getChgDisFee());
	    			prpPdangerUnitDto.setChgAmount(0d);
	    			
	    			if("L".equals(prePrpPdangerUnitDto.getRationtype())){
	    				DBPrpPlimit dbPrpPlimit = new DBPrpPlimit();
	    				if(dbPrpPlimit.getInfo(endorseNo,"2", "0", "10", "CNY")==0){
	    					prpPdangerUnitDto.setChgLimitAmount(Double.parseDouble(dbPrpPlimit.getChgLimitFee()));
	    				}
	    			}else{
	    				prpPdangerUnitDto.setChgLimitAmount(prpPmainDto.getChgLimitAmount());
	    			}
	    			prpPdangerUnitDto.setChgQuantity(0d);
	    			prpPdangerUnitDto.setChgPremium(0d);
	    			prpPdangerUnitDto.setChgDisFee(0d);
	    			prpPdangerUnitDto.setDangerShare(prePrpPdangerUnitDto.getDangerShare());
	    			prpPdangerUnitDto.setSpeCurrency(prePrpPdangerUnitDto.getSpeCurrency());
	    			prpPdangerUnitDto.setSpeRate(prePrpPdangerUnitDto.getSpeRate());
	    			prpPdangerUnitDto.setSpeValue(prePrpPdangerUnitDto.getSpeValue());
	    			prpPdangerUnitDto.setRetCurrency(prePrpPdangerUnitDto.getRetCurrency());
	    			prpPdangerUnitDto.setRetentionValue(prePrpPdangerUnitDto.getRetentionValue());
	    			prpPdangerUnitDto.setEndorseTimes(endorseTimes);
	    			prpPdangerUnitDto.setReMarks(prePrpPdangerUnitDto.getReMarks());
	    			prpPdangerUnitDto.setFlag(prePrpPdangerUnitDto.getFlag());
	    			prpPdangerUnitDto.setReinsureFlag("0");
	    			prpPdangerUnitDto.setGroupFlag(prePrpPdangerUnitDto.getGroupFlag());
	    			prpPdangerUnitDto.setCoinsFlag(prePrpPdangerUnitDto.getCoinsFlag());
	    			prpPdangerUnitDto.setShareHolderFlag(prePrpPdangerUnitDto.getShareHolderFlag());
	    			prpPdangerUnitDto.setBusinessFlag(prePrpPdangerUnitDto.getBusinessFlag());
	    			prpPdangerUnitDto.setRationtype(prePrpPdangerUnitDto.getRationtype());
	    			//加入险种代码一级分类与综合险区分字段赋值
	    			//险种配置表，判断是否是综合险，1为是，0为不是
	    	        if (prpDriskConfigDto != null && prpDriskConfigDto.getConfigValue().equals("1")) {
			    		prpPdangerUnitDto.setZHflag("1");
		    	   		prpPdangerUnitDto.setDumriskcode(prePrpPdangerUnitDto.getDumriskcode());
	                } else{
		    	   		prpPdangerUnitDto.setZHflag("0");
	                }
	    	        
	    	        prpPdangerUnitDto.setRetentionRate(prePrpPdangerUnitDto.getRetentionRate());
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
		    	
		    	// Same 2714 extension as in the first-endorsement branch; the new units differ
		    	// only in carrying the header's endorseTimes.
		    	if("2714".equals(riskCode)){//对2714做特殊处理
		    		//首先判断该批单是否存在新方案
		    		Collection memoryPrpPdangerUnitDtoList = copyPrpPdangerUnitDtoListToNewCollection(prpPdangerUnitDtoList);
		    		boolean newPlanFlag = judgeWhetherNewPlan(dbManager, endorseNo);
		    		if(newPlanFlag){//存在新方案时，按险别的方案生成危险单位并存入集合中
						DBPrpCPmain DBPrpCPmain = new DBPrpCPmain(dbManager);
						String policyNoConditons = " policyno='"+escapeQuote(policyNo)+"'";
						String startDate = "";
						String currency = "";
			    		String riskLevel = "";
			    		String riskLevelDesc = "";
			    		String retCurrency = "";
			    		double retentionValue = 0d;
			    		double limitRetentionValue = 0d;
			    		double amount = 0d;
			    		double limitAmount = 0d;
			    		double quantity = 0d;
			    		double premium = 0d;
			    		String coinsFlag = "";
			    		String shareHolderFlag = "";
			    		String businessFlag = "";
			    		String groupFlag = "";
			    		String flag = "";
			    		double disFee = 0d;
			    		double retentionRate = 0d;
			    		PrpCPmainDto prpCPmainDto = null;
			    		Collection prpCPmainCollection = DBPrpCPmain.findByConditions(policyNoConditons);
			    		Iterator prpCPmainIterator = prpCPmainCollection.iterator();
			    		while(prpCPmainIterator.hasNext()){
			    			prpCPmainDto = (PrpCPmainDto)prpCPmainIterator.next();
			    			startDate = prpCPmainDto.getStartDate().toString();
			    			currency = prpCPmainDto.getCurrency();
			    			shareHolderFlag = prpCPmainDto.getShareHolderFlag();
			    			businessFlag = prpCPmainDto.getBusinessFlag();
			    			if(prpCPmainDto.getPolicyType().equals("01")){
			    				groupFlag = "0";
			    			}else if (prpCPmainDto.getPolicyType().equals("02")){
			    				groupFlag = "1";
			    			}
			    			coinsFlag = prpCPmainDto.getCoinsFlag();
			    			if("1".equals(prpCPmainDto.getBusinessFlag())){
			    				flag = "00";
			    			}else{
			    				flag = "10";
			    			}
			    		}
			    		//取费用
			    		String disFeeConditions = " certino='"+escapeQuote(endorseNo)+"' and certitype='E'";
			    		String endorsenoCondition = " endorseno='"+escapeQuote(endorseNo)+"'";
			    		DBPrpPmain dbPrpPmain = new DBPrpPmain(dbManager);
			    		Collection prpPmainCollection = dbPrpPmain.findByConditions(endorsenoCondition);
			    		com.sylarix.prpall.dbsvr.pg.DBPrpPmain dbPrpPmain1 = new com.sylarix.prpall.dbsvr.pg.DBPrpPmain();
			    		dbPrpPmain1.getInfo(endorseNo);

			    		String conditions = " RiskCode = '"+riskCode+"' AND subStr(Flag,1,1)='1' and"
			      				+ " SYLARIX_to_date('"+startDate +"','yyyy-mm-dd') >=startdate "
			      				+ "and SYLARIX_to_date('"+startDate+"','yyyy-mm-dd')<= enddate and (" +
			      				 "businesstype = '"+dbPrpPmain1.getBusinessType()+"' or businesstype = '99' ) ";
				
			    		Collection fhRetenDtoList = new BLFhRetenAction().findByConditions(dbManager,conditions);
			    		FhRetenDto fhRetenDto = null;
			    		if (fhRetenDtoList != null) {
			    			Iterator itorReten = fhRetenDtoList.iterator();
			    			while (itorReten.hasNext()) {
			    				fhRetenDto = (FhRetenDto) itorReten.next();
			    				riskLevel = fhRetenDto.getRiskLevel();
			    				riskLevelDesc = fhRetenDto.getRiskClassDesc();
			    				retCurrency = fhRetenDto.getCurrency();
			    				retentionValue = fhRetenDto.getRetentionValue();
			    				limitRetentionValue = fhRetenDto.getLimitRetentionValue();
			    				retentionRate = fhRetenDto.getRetentionRate();
				    			break;
			    			}
			    		}
			    		Iterator prpPmainIterator = prpPmainCollection.iterator();
			    		while(prpPmainIterator.hasNext()){
			    			prpPmainDto = (PrpPmainDto)prpPmainIterator.next();
			    			amount = prpPmainDto.getSumAmount();
			    			limitAmount = prpPmainDto.getLimitAmount();
			    			quantity = prpPmainDto.getSumQuantity();
			    			premium = prpPmainDto.getSumPremium();
			    		}
			    		DBPrpMiddleCost dbPrpMiddleCost = new DBPrpMiddleCost(dbManager);
			    		Collection prpMiddleCostCollection = dbPrpMiddleCost.findByConditions(disFeeConditions);
			    		PrpMiddleCostDto prpMiddleCostDto = null;
			    		Iterator prpMiddleCostIterator = prpMiddleCostCollection.iterator();
			    		while(prpMiddleCostIterator.hasNext()){
			    			prpMiddleCostDto = (PrpMiddleCostDto)prpMiddleCostIterator.next();
			    			disFee = prpMiddleCostDto.getDisFee();
			    		}
			    		DBPrpPitemKind dbPrpPitemKind = new DBPrpPitemKind(dbManager);
			    		List rationTypeList = new ArrayList();
			    		PrpPitemKindDto prpPitemKindDto = null;
			    		Collection prpPitemKindCollection = dbPrpPitemKind.findByConditions(endorsenoCondition);
			    		//剔除已在memoryPrpPdangerUnitDtoList中存在的方案对应的险别
			    		prpPitemKindCollection = dealPrpPitemKindCollection(prpPitemKindCollection, memoryPrpPdangerUnitDtoList);
			    		Iterator prpPitemKindIterator = prpPitemKindCollection.iterator();
			    		while(prpPitemKindIterator.hasNext()){
			    			PrpPdangerUnitDto newPrpPdangerUnitDto = new PrpPdangerUnitDto();
			    			prpPitemKindDto = (PrpPitemKindDto)prpPitemKindIterator.next();
			    			if(rationTypeList.contains(prpPitemKindDto.getRationType())){
			    				continue;
			    			}
			    			else{
			    				// As in the first branch, zeroed amounts stay zero for every later
			    				// item kind in this loop.
			    				if("I".equals(prpPitemKindDto.getFlag().substring(0, 1))){
			    					amount = 0.0;
			    					limitAmount = 0.0;
			    					quantity = 0.0;
			    					premium = 0.0;
			    					disFee = 0.0;
			    				}
			    				myDangerNo ++;
			    				newPrpPdangerUnitDto.setEndorseNo(endorseNo);
			    				newPrpPdangerUnitDto.setPolicyNo(policyNo);
			    				newPrpPdangerUnitDto.setRiskCode(riskCode);
			    	    		newPrpPdangerUnitDto.setDangerNo(myDangerNo);
			    	    		newPrpPdangerUnitDto.setDangerDesc("方案"+prpPitemKindDto.getRationType()+"危险单位");
			    	    		newPrpPdangerUnitDto.setRiskLevel(riskLevel);
			    	    		newPrpPdangerUnitDto.setRiskLevelDesc(riskLevelDesc);
			    	    		newPrpPdangerUnitDto.setRetCurrency(retCurrency);
			    	    		newPrpPdangerUnitDto.setRetentionValue(retentionValue);
			    	    		newPrpPdangerUnitDto.setCurrency(currency);
			    	    		newPrpPdangerUnitDto.setAmount(amount);
			    	    		newPrpPdangerUnitDto.setLimitAmount(limitAmount);
			    	    		newPrpPdangerUnitDto.setQuantity(quantity);
			    	    		newPrpPdangerUnitDto.setPremium(premium);
			    	    		newPrpPdangerUnitDto.setDisFee(disFee);
			    	    		newPrpPdangerUnitDto.setChgAmount(0d);
			    	    		newPrpPdangerUnitDto.setChgQuantity(0d);
			    	    		newPrpPdangerUnitDto.setChgPremium(0d);
			    	    		newPrpPdangerUnitDto.setChgDisFee(0d);
			    	    		newPrpPdangerUnitDto.setDangerShare(100d);
			    	    		newPrpPdangerUnitDto.setSpeRate(0d);
			    	    		newPrpPdangerUnitDto.setSpeValue(0d);
			    	    		// Extra units here take the header's endorse count, so they match
			    	    		// the copied units of this endorsement.
			    	    		newPrpPdangerUnitDto.setEndorseTimes(endorseTimes);
			    	    		newPrpPdangerUnitDto.setFlag(flag);
			    	    		newPrpPdangerUnitDto.setReinsureFlag("0");
			    	    		newPrpPdangerUnitDto.setGroupFlag(groupFlag);
			    	    		newPrpPdangerUnitDto.setCoinsFlag(coinsFlag);
			    	    		newPrpPdangerUnitDto.setShareHolderFlag(shareHolderFlag);
			    	    		newPrpPdangerUnitDto.setBusinessFlag(businessFlag);
			    	    		newPrpPdangerUnitDto.setRationtype(prpPitemKindDto.getRationType());
			    	        	newPrpPdangerUnitDto.setRetentionRate(retentionRate);
			    	        	
			    	        	newPrpPdangerUnitDto.setBusinessNature(dbPrpPmain1.getBusinessNature());
			    	        	newPrpPdangerUnitDto.setBusinessType(dbPrpPmain1.getBusinessType());
			    	        	newPrpPdangerUnitDto.setBusinessType1(dbPrpPmain1.getBusinessType1());
			    	        	newPrpPdangerUnitDto.setPolicyBizType(dbPrpPmain1.getPolicyBizType());
			    	        	newPrpPdangerUnitDto.setPolicyType(dbPrpPmain1.getPolicyType());
			    	        	newPrpPdangerUnitDto.setOthFlag(dbPrpPmain1.getOthFlag());
			    	        
			    	          
			    	        	newPrpPdangerUnitDto.setBusinessProvince(dbPrpPmain1.getBusinessProvince());
			    	        	newPrpPdangerUnitDto.setBusinessTown(dbPrpPmain1.getBusinessTown());
			    	        	newPrpPdangerUnitDto.setBusinessCounty(dbPrpPmain1.getBusinessCounty());
			    	        	newPrpPdangerUnitDto.setBusinessAreaName(dbPrpPmain1.getBusinessAreaName());
								rationTypeList.add(prpPitemKindDto.getRationType());
			    	    		prpPdangerUnitDtoList.add(newPrpPdangerUnitDto);
			    			}
			    		}
		    		}
		    	}
	    	}
	    	return prpPdangerUnitDtoList;
	    }
		
		/**
		 * 判断该批单是否存在标志以I开头的险别，存在则认为本次分保采用了新方案
		 * @param dbManager 数据库操作对象
		 * @param endorseNo 批单号
		 * @return
		 * @throws Exception
		 */
		public boolean judgeWhetherNewPlan(DBManager dbManager,String endorseNo) throws Exception{
			DBPrpPitemKind dbPrpPitemKind = new DBPrpPitemKind(dbManager);
			String conditions = " endorseno='"+escapeQuote(endorseNo)+"' and substr(flag,0,1)='I'";
			Collection prpPitemKindCollection = dbPrpPitemKind.findByConditions(conditions);
			boolean flag = true;//新方案
			// An empty result means no new plan; one or more rows make the result true.
			if(prpPitemKindCollection.isEmpty()){//如果集合中是空的，那么认为该批单采用的不是新方案
				flag = false;
			}
			return flag;
		}
		
		/**
		 * 将prpPdangerUnitDtoList复制到一个新的集合中，方便后面的操作
		 * @param prpPdangerUnitDtoList
		 * @return
		 */
		public Collection copyPrpPdangerUnitDtoListToNewCollection(Collection prpPdangerUnitDtoList){
			Collection memoryPrpPdangerUnitDtoList = new ArrayList();
			// Copies references only. The same DTO objects are shared, but units appended to the
			// source list later do not appear in this copy.
			memoryPrpPdangerUnitDtoList.addAll(prpPdangerUnitDtoList);
			return memoryPrpPdangerUnitDtoList;
		}
		
		
		/**
		 * 如果方案在险种级别分保的prpPdangerUnitDtoList中已经存在，那么是不能添加这个重复的方案，那么需要将该方案在prpPitemKindCollection删除
		 * @param prpPitemKindCollection
		 * @param memoryPrpPdangerUnitDtoList
		 * @return
		 */
		public Collection dealPrpPitemKindCollection(Collection prpPitemKindCollection,Collection memoryPrpPdangerUnitDtoList){
			Collection deletePrpPitemKindCollection = new ArrayList();
			PrpPdangerUnitDto prpPdangerUnitDto = null;
			Iterator memoryPrpPdangerUnitIterator = null;
			PrpPitemKindDto prpPitemKindDto = null;
			Iterator prpPitemKindIterator = prpPitemKindCollection.iterator();
			// Compares every item kind with every remembered unit. An item kind is marked when its
			// rationType equals that unit's rationtype, so each item kind must have a non-null
			// rationType.
			while(prpPitemKindIterator.hasNext()){
				prpPitemKindDto = (PrpPitemKindDto)prpPitemKindIterator.next();
				memoryPrpPdangerUnitIterator = memoryPrpPdangerUnitDtoList.iterator();
				while(memoryPrpPdangerUnitIterator.hasNext()){
					prpPdangerUnitDto = (PrpPdangerUnitDto)memoryPrpPdangerUnitIterator.next();
					if(prpPitemKindDto.getRationType().equals(prpPdangerUnitDto.getRationtype())){
						// An item kind matching several units is marked several times; removeAll
						// deals with the repeats.
						deletePrpPitemKindCollection.add(prpPitemKindDto);
					}
				}
			}
			// The passed collection is changed in place and also returned, so it must support
			// removal. Which elements go depends on PrpPitemKindDto equality.
			prpPitemKindCollection.removeAll(deletePrpPitemKindCollection);
			return prpPitemKindCollection;
		}

		/**
		 * 将字符串中的单引号转义，用于拼入SQL字符串常量
		 * @param value
		 * @return
		 */
		private static String escapeQuote(String value){
			// Doubles each single quote so the value fits inside a quoted SQL literal: A'B becomes
			// A''B. A null value stays null.
			return value == null ? null : value.replace("'", "''");
		}

	/**
	 * ZHSW:
	 * 根据批单号获取该批单对应的危险单位
	 * @param dbManager action中的dbManager
	 * @param endorseNo 要获取危险单位的批单号
	 * @param policyNo 保单号
	 * @param riskCode 险种代码
	 * @param isFirstEndorse 批单是否是起保批单
	 * @param preDangerUnitList 批单对应的上一张批单的危险单位列表
	 * @return Collection prpPdangerUnitDtoList
	 * @throws Exception
	 */

	public Collection getInfoByEndorseNoZHSW(DBManager dbManager,
			String endorseNo, String policyNo, String riskCode,
			boolean isFirstEndorse, Collection preDangerUnitList)
			throws Exception {

		// 创建集合
		Collection prpPdangerUnitDtoList = new ArrayList();
		PrpPdangerUnitDto prpPdangerUnitDto = null;
		PrpPdangerUnitDto prePrpPdangerUnitDto = null;
		PrpCdangerUnitDto prpCdangerUnitDto = null;
		PrpPmainDto prpPmainDto = null;
		int endorseTimes = 0;
		double chgAmount = 0;
		Iterator iterator = null;
		String riskcode = "";

		// The header row for endorseNo must exist; its endorseTimes and chgLimitAmount feed the
		// copied units, and its comCode feeds the config lookup.
		prpPmainDto = new DBPrpPmain(dbManager).findByPrimaryKey(endorseNo);
		endorseTimes = prpPmainDto.getEndorseTimes();
		riskcode = prpPmainDto.getRiskCode();

		UIPrpDriskConfigAction uiPrpDriskConfigAction = new UIPrpDriskConfigAction();
		PrpDriskConfigDto prpDriskConfigDto = new PrpDriskConfigDto();
		// queryRiskConfig is called through the class here, so it is a static method. As in
		// getInfoByEndorseNoSW, the riskCode argument is used as the key.
		prpDriskConfigDto = UIPrpDriskConfigAction.queryRiskConfig(
				prpPmainDto.getComCode(), riskCode, "REINS_ZH_RISK");

		if (isFirstEndorse) {
			// 批单为首张批单时
			int myDangerNo = 0;

			// savePreDangerUnitList starts as a copy of the source units and grows with every 0305
			// unit added below. A later 0305 item kind in the same call finds that unit and adds
			// nothing.
			Collection savePreDangerUnitList = new ArrayList();
			savePreDangerUnitList.addAll(preDangerUnitList);

			// 根据保单获取原保中的危险单位
			iterator = preDangerUnitList.iterator();
			while (iterator.hasNext()) {
				prpCdangerUnitDto = (PrpCdangerUnitDto) iterator.next();
				prpPdangerUnitDto = new PrpPdangerUnitDto();
				prpPdangerUnitDto.setEndorseNo(endorseNo);
				prpPdangerUnitDto.setPolicyNo(prpCdangerUnitDto.getPolicyNo());
				prpPdangerUnitDto.setRiskCode(prpCdangerUnitDto.getRiskCode());
				prpPdangerUnitDto.setDangerNo(prpCdangerUnitDto.getDangerNo());
				// myDangerNo ends as the last source element's dangerNo, and every unit appended
				// below continues from it.
				myDangerNo = prpCdangerUnitDto.getDangerNo();
				prpPdangerUnitDto.setDangerDesc(prpCdangerUnitDto
						.getDangerDesc());
				prpPdangerUnitDto.setAddressName(prpCdangerUnitDto
						.getAddressName());
				prpPdangerUnitDto.setRiskLevel(prpCdangerUnitDto.getRiskLevel());
				prpPdangerUnitDto.setRiskLevelDesc(prpCdangerUnitDto
						.getRiskLevelDesc());
				prpPdangerUnitDto.setItemKind(prpCdangerUnitDto.getItemKind());
				prpPdangerUnitDto.setItemKindDesc(prpCdangerUnitDto
						.getItemKindDesc());
				prpPdangerUnitDto.setCurrency(prpCdangerUnitDto.getCurrency());
				prpPdangerUnitDto.setAmount(prpCdangerUnitDto.getAmount()); // 保险金额
				prpPdangerUnitDto.setLimitAmount(prpCdangerUnitDto
						.getLimitAmount());
				prpPdangerUnitDto.setQuantity(prpCdangerUnitDto.getQuanTity()); // 保险数量
				prpPdangerUnitDto.setPremium(prpCdangerUnitDto.getPremium()); // 保费
				prpPdangerUnitDto.setDisFee(prpCdangerUnitDto.getDisFee()); // 手续费
				// 更改金额
				prpPdangerUnitDto.setChgAmount(0);
				// The limit rule matches getInfoByEndorseNo: L units read the limit table and keep
				// the parsed fee only when getInfo returns 0.
				if ("L".equals(prpCdangerUnitDto.getRationtype())) {
					DBPrpPlimit dbPrpPlimit = new DBPrpPlimit();
					if (dbPrpPlimit.getInfo(endorseNo, "2", "0", "10", "CNY") == 0) {
						prpPdangerUnitDto.setChgLimitAmount(Double
								.parseDouble(dbPrpPlimit.getChgLimitFee()));
					}
				} else {
					prpPdangerUnitDto
							.setChgLimitAmount(prpPmainDto.getChgLimitAmount()); // 做占业务限额的变更
				}
				prpPdangerUnitDto.setChgQuantity(0);
				prpPdangerUnitDto.setChgPremium(0); // 保费变更
				prpPdangerUnitDto.setChgDisFee(0); // 手续费

				prpPdangerUnitDto.setDangerShare(prpCdangerUnitDto
						.getDangerShare()); // 份数
				prpPdangerUnitDto.setSpeCurrency(prpCdangerUnitDto
						.getSpeCurrency());
				prpPdangerUnitDto.setSpeRate(prpCdangerUnitDto.getSpeRate()); // 特别费率
				prpPdangerUnitDto.setSpeValue(prpCdangerUnitDto.getSpeValue()); // 特别金额
				prpPdangerUnitDto.setRetCurrency(prpCdangerUnitDto
						.getRetCurrency());
				prpPdangerUnitDto.setRetentionValue(prpCdangerUnitDto
						.getRetentionValue()); // 自留额
				// Copied units of a first endorsement carry endorse count 0.
				prpPdangerUnitDto.setEndorseTimes(0);
				prpPdangerUnitDto
						.setReMarks(prpCdangerUnitDto.getReMarks()); // 备注
				prpPdangerUnitDto.setFlag(prpCdangerUnitDto.getFlag());
				prpPdangerUnitDto.setReinsureFlag("0");
				prpPdangerUnitDto
						.setGroupFlag(prpCdangerUnitDto.getGroupFlag());
				prpPdangerUnitDto
						.setCoinsFlag(prpCdangerUnitDto.getCoinsFlag());
				prpPdangerUnitDto.setShareHolderFlag(prpCdangerUnitDto
						.getShareHolderFlag());
				prpPdangerUnitDto.setBusinessFlag(prpCdangerUnitDto
						.getBusinessFlag());
				prpPdangerUnitDto.setRationtype(prpCdangerUnitDto
						.getRationtype()); // 方案字段
				if (prpDriskConfigDto != null
						&& prpDriskConfigDto.getConfigValue().equals("1")) {
					prpPdangerUnitDto.setZHflag("1");
					prpPdangerUnitDto.setDumriskcode(prpCdangerUnitDto
							.getDumriskcode());
				} else {
					prpPdangerUnitDto.setZHflag("0");
				}
				prpPdangerUnitDto.setRetentionRate(prpCdangerUnitDto
						.getRetentionRate());
				prpPdangerUnitDto.setBusinessNature(prpCdangerUnitDto
						.getBusinessNature());
				prpPdangerUnitDto.setBusinessType(prpCdangerUnitDto
						.getBusinessType());
				prpPdangerUnitDto.setBusinessType1(prpCdangerUnitDto
						.getBusinessType1());
				prpPdangerUnitDto.setPolicyBizType(prpCdangerUnitDto
						.getPolicyBizType());
				prpPdangerUnitDto.setPolicyType(prpCdangerUnitDto
						.getPolicyType());
				prpPdangerUnitDto.setOthFlag(prpCdangerUnitDto.getOthFlag());

				prpPdangerUnitDto
						.setBusinessProvince(prpCdangerUnitDto
								.getBusinessProvince());
				prpPdangerUnitDto.setBusinessTown(prpCdangerUnitDto
						.getBusinessTown());
				prpPdangerUnitDto.setBusinessCounty(prpCdangerUnitDto
						.getBusinessCounty());
				prpPdangerUnitDto.setBusinessAreaName(prpCdangerUnitDto
						.getBusinessAreaName());
				prpPdangerUnitDtoList.add(prpPdangerUnitDto);
			}

			// 取批单对应的险别
			DBPrpPitemKind dbPrpPitemKind = new DBPrpPitemKind(dbManager);
			String conditions = " endorseno='" + escapeQuotes(endorseNo)
					+ "' and substr(flag,0,1)='I'";
			Collection prpPitemKindCollection = dbPrpPitemKind
					.findByConditions(conditions);

			// 对于几个特殊的中华险种做特殊处理，区分新老方案
			// 0305:中华航空起飞前保险（国航）
			// 2603:中华航空机身保险（国航 新）
			// 2714:中华与航空相关的地面第三者责任保险（新）

			if (!prpPitemKindCollection.isEmpty()) {
				// newPlanFlag is reassigned for each 2714 or 2603 item kind before it is read.
				boolean newPlanFlag = false;
				// 针对每一个方案都要插入一条危险单位
				Set<String> rationTypeSet = new HashSet<String>();
				// 为方案去重
				Set<String> dumriskcodeSet = new HashSet<String>();
				// 为险种代码去重
				// 把之前的危险单位的拷贝一份，这个到时需要做记忆用的
				Collection memoryPrpPdangerUnitDtoList = copyPrpPdangerUnitDtoListToNewCollection(prpPdangerUnitDtoList);
				// 按新老方案整理中华险种的承保险别
				prpPitemKindCollection = dealZHPrpPitemKindCollection(
						prpPitemKindCollection, memoryPrpPdangerUnitDtoList,
						dbManager);
				Iterator prpPitemKindIterator = prpPitemKindCollection
						.iterator();
				while (prpPitemKindIterator.hasNext()) {
					PrpPitemKindDto prpPitemKindDto = (PrpPitemKindDto) prpPitemKindIterator
							.next();
					String kindCode = prpPitemKindDto.getKindCode();
					// Maps the item kind to its dumriskcode through fhkind. An unmapped kind gives
					// "", which matches none of the branches below and adds no unit.
					String dumRiskCode = this.getDumRiskCodeByCodeAndEndorse(
							dbManager, riskCode, kindCode);
					if ("2714".equals(dumRiskCode)
							|| "2603".equals(dumRiskCode)) {
						// judgeWhetherZHNewPlan checks, for this kind code alone, that the
						// endorsement holds an item kind flagged I.
						newPlanFlag = judgeWhetherZHNewPlan(dbManager,
								endorseNo, kindCode);
						if (newPlanFlag) {
							DBPrpCPmain dbPrpCPmain = new DBPrpCPmain(
									dbManager);
							String policyNoConditons = " policyno='"
									+ escapeQuotes(policyNo) + "'";
							String startDate = "";
							String currency = "";
							String riskLevel = "";
							String riskLevelDesc = "";
							String retCurrency = "";
							double retentionValue = 0;
							double limitRetentionValue = 0;
							double amount = 0;
							double limitAmount = 0;
							double quantity = 0;
							double premium = 0;
							String coinsFlag = "";
							String shareHolderFlag = "";
							String businessFlag = "";
							String groupFlag = "";
							String flag = "";
							double disFee = 0;
							double retentionRate = 0;

							Collection prpCPmainCollection = dbPrpCPmain
									.findByConditions(policyNoConditons);
							Iterator prpCPmainIterator = prpCPmainCollection
									.iterator();
							// Policy values come from the last matching policy row; groupFlag and
							// flag follow the same rules as in getInfoByEndorseNoSW.
							while (prpCPmainIterator.hasNext()) {
								PrpCPmainDto prpCPmainDto = (PrpCPmainDto) prpCPmainIterator
										.next();
								startDate = prpCPmainDto.getStartDate()
										.toString();
								currency = prpCPmainDto.getCurrency();
								shareHolderFlag = prpCPmainDto
										.getShareHolderFlag();
								businessFlag = prpCPmainDto.getBusinessFlag();
								if (prpCPmainDto.getPolicyType().equals("01")) {
									groupFlag = "0";
								} else if (prpCPmainDto.getPolicyType()
										.equals("02")) {
									groupFlag = "1";
								}
								coinsFlag = prpCPmainDto.getCoinsFlag();

								if ("1".equals(prpCPmainDto.getBusinessFlag())) {
									flag = "00";
								} else {
									flag = "10";
								}
							}

							String endorsenoCondition = " endorseno='"
									+ escapeQuotes(endorseNo) + "'";
							DBPrpPmain dbPrpPmain = new DBPrpPmain(dbManager);
							Collection prpPmainCollection = dbPrpPmain
									.findByConditions(endorsenoCondition);

							// 以本条语句的格式去取自留额等信息
							com.sylarix.prpall.dbsvr.pg.DBPrpPmain dbPrpPmain1 = null;
							dbPrpPmain1 = new com.sylarix.prpall.dbsvr.pg.DBPrpPmain();
							dbPrpPmain1.getInfo(endorseNo);

							// The retention rule is keyed on the item kind's dumriskcode rather
							// than the endorsement risk code, with the endorsement's business type
							// or 99, on the policy start date.
							String fhRetenConditions = " RiskCode = '"
									+ dumRiskCode
									+ "' AND subStr(Flag,1,1)='1' and"
									+ " SYLARIX_to_date('" + startDate
									+ "','yyyy-mm-dd') >=startdate "
									+ "and SYLARIX_to_date('" + startDate
									+ "','yyyy-mm-dd')<= enddate "
									+ "and (businesstype = '"
									+ dbPrpPmain1.getBusinessType()
									+ "' or businesstype = '99' )";
							Collection fhRetenDtoList = new BLFhRetenAction()
									.findByConditions(dbManager,
											fhRetenConditions);
							if (fhRetenDtoList != null) {
								Iterator itorReten = fhRetenDtoList.iterator();
								// Only the first fhreten row is read. With none, the new unit's
								// risk level, currency and retention fields stay "" or 0.
								if (itorReten.hasNext()) {
									FhRetenDto fhRetenDto = (FhRetenDto) itorReten.next();
									riskLevel = fhRetenDto.getRiskLevel();
									riskLevelDesc = fhRetenDto
											.getRiskClassDesc();
									retCurrency = fhRetenDto.getCurrency();
									retentionValue = fhRetenDto
											.getRetentionValue();
									limitRetentionValue = fhRetenDto
											.getLimitRetentionValue();
									retentionRate = fhRetenDto
											.getRetentionRate();
								}
							}

							Iterator prpPmainIterator = prpPmainCollection
									.iterator();
							// Amount, limit, quantity and premium come from the last header row
							// for this endorsement.
							while (prpPmainIterator.hasNext()) {
								prpPmainDto = (PrpPmainDto) prpPmainIterator
										.next();
								amount = prpPmainDto.getSumAmount();
								limitAmount = prpPmainDto.getLimitAmount();
								quantity = prpPmainDto.getSumQuantity();
								premium = prpPmainDto.getSumPremium();
							}

							String disFeeConditions = " certino='"
									+ escapeQuotes(endorseNo) + "' and certitype='E'";
							DBPrpMiddleCost dbPrpMiddleCost = new DBPrpMiddleCost(
									dbManager);
							Collection prpMiddleCostCollection = dbPrpMiddleCost
									.findByConditions(disFeeConditions);
							Iterator prpMiddleCostIterator = prpMiddleCostCollection
									.iterator();
							// disFee holds the last middle-cost row for the endorsement, or 0 when
							// none exists.
							while (prpMiddleCostIterator.hasNext()) {
								PrpMiddleCostDto prpMiddleCostDto = (PrpMiddleCostDto) prpMiddleCostIterator
										.next();
								disFee = prpMiddleCostDto.getDisFee();
							}

							// 构造危险单位
							DBPrpPitemKind dbPrpPitemKind1 = new DBPrpPitemKind(
									dbManager);
							PrpPdangerUnitDto newPrpPdangerUnitDto = new PrpPdangerUnitDto();

							// The two sets are checked separately. An item kind is skipped only
							// when its dumriskcode and its ration type have each been used before,
							// possibly by different new units. Example: after (2714, A) and (2603,
							// B), an item kind (2714, B) is skipped, while (2714, C) is added.
							if (!(dumriskcodeSet.contains(dumRiskCode) && rationTypeSet
									.contains(prpPitemKindDto.getRationType()))) {
								// Here the amounts are reloaded for each item kind, so zeroing
								// affects only this unit.
								if ("I".equals(prpPitemKindDto.getFlag()
										.substring(0, 1))) {
									amount = 0;
									limitAmount = 0;
									quantity = 0;
									premium = 0;
									disFee = 0;
								}
								// The number is taken only when a unit is actually added, so
								// skipped item kinds leave no gaps.
								myDangerNo++;
								newPrpPdangerUnitDto.setEndorseNo(endorseNo);
								newPrpPdangerUnitDto.setPolicyNo(policyNo);
								newPrpPdangerUnitDto.setRiskCode(riskCode);
								newPrpPdangerUnitDto.setDangerNo(myDangerNo);
								newPrpPdangerUnitDto.setDangerDesc("方案"
										+ prpPitemKindDto.getRationType()
										+ "危险单位");
								newPrpPdangerUnitDto.setRiskLevel(riskLevel);
								newPrpPdangerUnitDto
										.setRiskLevelDesc(riskLevelDesc);
								newPrpPdangerUnitDto.setRetCurrency(retCurrency);
								newPrpPdangerUnitDto
										.setRetentionValue(retentionValue); // 自留额
								newPrpPdangerUnitDto.setCurrency(currency); // 币别
																			// 查询主险种
								newPrpPdangerUnitDto.setAmount(amount); // 保险金额
								newPrpPdangerUnitDto
										.setLimitAmount(limitAmount);
								newPrpPdangerUnitDto.setQuantity(quantity); // 保险数量
								newPrpPdangerUnitDto.setPremium(premium); // 保费
								newPrpPdangerUnitDto.setDisFee(disFee); // 手续费
								newPrpPdangerUnitDto.setChgAmount(0); // 金额变更
								newPrpPdangerUnitDto.setChgQuantity(0);
								newPrpPdangerUnitDto.setChgPremium(0); // 保费变更
								newPrpPdangerUnitDto.setChgDisFee(0); // 手续费

								// A new unit starts with a share of 100; updatePDangerTotNewSW
								// spreads the shares later.
								newPrpPdangerUnitDto.setDangerShare(100); // 份数
								newPrpPdangerUnitDto.setSpeRate(0);
								newPrpPdangerUnitDto.setSpeValue(0);
								newPrpPdangerUnitDto.setEndorseTimes(0);
								// Every unit appended by this item-kind pass is marked ZHflag "1"
								// and carries its dumriskcode, whatever the risk config read above
								// says.
								newPrpPdangerUnitDto.setZHflag("1");
								newPrpPdangerUnitDto.setFlag(flag);
								newPrpPdangerUnitDto.setReinsureFlag("0");
								newPrpPdangerUnitDto.setGroupFlag(groupFlag);
								newPrpPdangerUnitDto.setCoinsFlag(coinsFlag);
								newPrpPdangerUnitDto
										.setShareHolderFlag(shareHolderFlag);
								newPrpPdangerUnitDto
										.setBusinessFlag(businessFlag);
								newPrpPdangerUnitDto
										.setRationtype(prpPitemKindDto
												.getRationType());
								newPrpPdangerUnitDto
										.setDumriskcode(dumRiskCode);
								newPrpPdangerUnitDto
										.setRetentionRate(retentionRate);
								
								newPrpPdangerUnitDto.setBusinessNature(dbPrpPmain1.getBusinessNature());
								newPrpPdangerUnitDto.setBusinessType(dbPrpPmain1.getBusinessType());
								newPrpPdangerUnitDto.setBusinessType1(dbPrpPmain1.getBusinessType1());
								newPrpPdangerUnitDto.setPolicyBizType(dbPrpPmain1.getPolicyBizType());
								newPrpPdangerUnitDto.setPolicyType(dbPrpPmain1.getPolicyType());
								newPrpPdangerUnitDto.setOthFlag(dbPrpPmain1.getOthFlag());
								
								newPrpPdangerUnitDto.setBusinessProvince(dbPrpPmain1.getBusinessProvince());
								newPrpPdangerUnitDto.setBusinessTown(dbPrpPmain1.getBusinessTown());
								newPrpPdangerUnitDto.setBusinessCounty(dbPrpPmain1.getBusinessCounty());
								newPrpPdangerUnitDto.setBusinessAreaName(dbPrpPmain1.getBusinessAreaName());
								
								// Both keys are recorded only after a unit is added, so skipped
								// item kinds never grow the sets.
								dumriskcodeSet.add(dumRiskCode);
								rationTypeSet
										.add(prpPitemKindDto.getRationType());
								prpPdangerUnitDtoList
										.add(newPrpPdangerUnitDto);
							}
						}
					} else if ("0305".equals(dumRiskCode)) {
						// 0305:中华航空起飞前保险（国航）
						boolean iFlag = false;
						Iterator savePreDangerUnitIterator = savePreDangerUnitList
								.iterator();
						// Looks for an existing 0305 unit among the source units and any added
						// earlier. Elements may be PrpPdangerUnitDto or PrpCdangerUnitDto, so the
						// type is checked before dumriskcode is read.
						while (savePreDangerUnitIterator.hasNext()) {
							Object prpCdangerUnitObj = savePreDangerUnitIterator
									.next();
							String objDumriskcode = (prpCdangerUnitObj instanceof PrpPdangerUnitDto)
									? ((PrpPdangerUnitDto) prpCdangerUnitObj).getDumriskcode()
									: ((PrpCdangerUnitDto) prpCdangerUnitObj).getDumriskcode();
							if ("0305".equals(objDumriskcode)) {
								iFlag = true;
								break;
							}
						}
						// At most one 0305 unit is added per call, numbered after the last number
						// assigned.
						if (!iFlag) {
							String startDate = "";
							String currency = "";
							String shareHolderFlag = "";
							String businessFlag = "";
							String groupFlag = "";
							String coinsFlag = "";
							String flag = "";
							String riskLevel = "";
							String riskLevelDesc = "";
							String retCurrency = "";
							double retentionValue = 0;
							double limitRetentionValue = 0;
							double amount = 0;
							double limitAmount = 0;
							double quantity = 0;
							double premium = 0;
							double disFee = 0;

							double retentionRate = 0;

							myDangerNo++;
							// 构造危险单位
							PrpPdangerUnitDto newPrpPdangerUnitDto = new PrpPdangerUnitDto();
							newPrpPdangerUnitDto.setEndorseNo(endorseNo);
							newPrpPdangerUnitDto.setPolicyNo(policyNo);
							newPrpPdangerUnitDto.setRiskCode(riskCode);
							newPrpPdangerUnitDto.setDangerNo(myDangerNo);
							newPrpPdangerUnitDto.setDangerDesc("危险单位"
									+ myDangerNo);

							// 以本条语句的格式去取自留额等信息
							DBPrpCPmain dbPrpCPmain2 = new DBPrpCPmain(
									dbManager);
							// The business and area fields of a 0305 unit come from the policy
							// loaded by policy number, not from the endorsement as on the 2714 and
							// 2603 path.
							com.sylarix.prpall.dbsvr.cb.DBPrpCPmain dbPrpCPmain1 = new com.sylarix.prpall.dbsvr.cb.DBPrpCPmain();
							dbPrpCPmain1.getInfo(policyNo);

							String policyNoConditons = " policyno='" + escapeQuotes(policyNo)
									+ "'";
							Collection prpCPmainCollection = dbPrpCPmain2
									.findByConditions(policyNoConditons);
							Iterator prpCPmainIterator = prpCPmainCollection
									.iterator();
							while (prpCPmainIterator.hasNext()) {
								PrpCPmainDto prpCPmainDto = (PrpCPmainDto) prpCPmainIterator
										.next();
								startDate = prpCPmainDto.getStartDate()
										.toString();
								currency = prpCPmainDto.getCurrency();
								shareHolderFlag = prpCPmainDto
										.getShareHolderFlag();
								businessFlag = prpCPmainDto.getBusinessFlag();
								if (prpCPmainDto.getPolicyType().equals("01")) {
									groupFlag = "0";
								} else if (prpCPmainDto.getPolicyType()
										.equals("02")) {
									groupFlag = "1";
								}
								coinsFlag = prpCPmainDto.getCoinsFlag();
								if ("1".equals(prpCPmainDto.getBusinessFlag())) {
									flag = "00";
								} else {
									flag = "10";
								}
							}

							// The retention filter uses the policy's business type and the policy
							// start date, keyed on dumriskcode 0305.
							String fhRetenConditions = " RiskCode = '"
									+ dumRiskCode
									+ "' AND subStr(Flag,1,1)='1' and"
									+ " SYLARIX_to_date('" + startDate
									+ "','yyyy-mm-dd') >=startdate "
									+ "and SYLARIX_to_date('" + startDate
									+ "','yyyy-mm-dd')<= enddate "
									+ "and (businesstype = '"
									+ dbPrpCPmain1.getBusinessType()
									+ "' or businesstype = '99' )";
							Collection fhRetenDtoList = new BLFhRetenAction()
									.findByConditions(dbManager,
											fhRetenConditions);
							if (fhRetenDtoList != null) {
								Iterator itorReten = fhRetenDtoList.iterator();
								if (itorReten.hasNext()) {

									FhRetenDto fhRetenDto = (FhRetenDto) itorReten.next();
									riskLevel = fhRetenDto.getRiskLevel();
									riskLevelDesc = fhRetenDto
											.getRiskClassDesc();
									retCurrency = fhRetenDto.getCurrency();
									retentionValue = fhRetenDto
											.getRetentionValue();
									limitRetentionValue = fhRetenDto
											.getLimitRetentionValue();
									retentionRate = fhRetenDto
											.getRetentionRate();
								}
							}

							// Amount, limit, quantity, premium and disFee are never loaded in this
							// branch. A 0305 unit therefore starts with all of them at 0, whatever
							// its flag.
							if ("I"
									.equals(prpPitemKindDto.getFlag().substring(
											0, 1))) {
								amount = 0;
								limitAmount = 0;
								quantity = 0;
								premium = 0;
								disFee = 0;
							}
							newPrpPdangerUnitDto.setRiskLevel(riskLevel);
							newPrpPdangerUnitDto.setRiskLevelDesc(riskLevelDesc);
							newPrpPdangerUnitDto.setRetCurrency(retCurrency);
							newPrpPdangerUnitDto
									.setRetentionValue(retentionValue); // 自留额
							newPrpPdangerUnitDto.setCurrency(currency); // 币别 查询主险种
							newPrpPdangerUnitDto.setAmount(amount); // 保险金额
							newPrpPdangerUnitDto.setLimitAmount(limitAmount);
							newPrpPdangerUnitDto.setQuantity(quantity); // 保险数量
							newPrpPdangerUnitDto.setPremium(premium); // 保费
							newPrpPdangerUnitDto.setDisFee(disFee); // 手续费
							newPrpPdangerUnitDto.setChgAmount(0); // 金额变更
							newPrpPdangerUnitDto.setChgQuantity(0);
							newPrpPdangerUnitDto.setChgPremium(0); // 保费变更
							newPrpPdangerUnitDto.setChgDisFee(0); // 手续费

							newPrpPdangerUnitDto.setDangerShare(100); // 份数
							newPrpPdangerUnitDto.setSpeRate(0);
							newPrpPdangerUnitDto.setSpeValue(0);
							newPrpPdangerUnitDto.setEndorseTimes(0);
							newPrpPdangerUnitDto.setZHflag("1");
							newPrpPdangerUnitDto.setFlag(flag);
							newPrpPdangerUnitDto.setReinsureFlag("0");
							newPrpPdangerUnitDto.setGroupFlag(groupFlag);
							newPrpPdangerUnitDto.setCoinsFlag(coinsFlag);
							newPrpPdangerUnitDto
									.setShareHolderFlag(shareHolderFlag);
							newPrpPdangerUnitDto.setBusinessFlag(businessFlag);
							newPrpPdangerUnitDto
									.setRationtype(prpPitemKindDto
											.getRationType());
							newPrpPdangerUnitDto.setDumriskcode(dumRiskCode);
							newPrpPdangerUnitDto
									.setRetentionRate(retentionRate);
							
							newPrpPdangerUnitDto.setBusinessNature(dbPrpCPmain1.getBusinessNature());
							newPrpPdangerUnitDto.setBusinessType(dbPrpCPmain1.getBusinessType());
							newPrpPdangerUnitDto.setBusinessType1(dbPrpCPmain1.getBusinessType1());
							newPrpPdangerUnitDto.setPolicyBizType(dbPrpCPmain1.getPolicyBizType());
							newPrpPdangerUnitDto.setPolicyType(dbPrpCPmain1.getPolicyType());
							newPrpPdangerUnitDto.setOthFlag(dbPrpCPmain1.getOthFlag());
							
							newPrpPdangerUnitDto.setBusinessProvince(dbPrpCPmain1.getBusinessProvince());
							newPrpPdangerUnitDto.setBusinessTown(dbPrpCPmain1.getBusinessTown());
							newPrpPdangerUnitDto.setBusinessCounty(dbPrpCPmain1.getBusinessCounty());
							newPrpPdangerUnitDto.setBusinessAreaName(dbPrpCPmain1.getBusinessAreaName());
							
							prpPdangerUnitDtoList.add(newPrpPdangerUnitDto);
							// Recording the unit here lets the check above block any second 0305
							// unit in this call.
							savePreDangerUnitList.add(newPrpPdangerUnitDto);
						}
					}
				}
			}
		} else {
			// 批单为批改批单时
			int myDangerNo = 0;

			// Later endorsements copy the previous units with base plus change rolled forward,
			// then run the same item-kind extension as the first branch.
			Collection savePreDangerUnitList = new ArrayList();
			savePreDangerUnitList.addAll(preDangerUnitList);

			// 根据上一张批单获取危险单位
			iterator = preDangerUnitList.iterator();
			while (iterator.hasNext()) {
				prePrpPdangerUnitDto = (PrpPdangerUnitDto) iterator.next();
				prpPdangerUnitDto = new PrpPdangerUnitDto();
				prpPdangerUnitDto.setEndorseNo(endorseNo);
				prpPdangerUnitDto.setEndorseTimes(endorseTimes);
				prpPdangerUnitDto.setPolicyNo(prePrpPdangerUnitDto
						.getPolicyNo());
				prpPdangerUnitDto.setRiskCode(prePrpPdangerUnitDto
						.getRiskCode());
				prpPdangerUnitDto.setDangerNo(prePrpPdangerUnitDto
						.getDangerNo());
				myDangerNo = prePrpPdangerUnitDto.getDangerNo();
				prpPdangerUnitDto.setDangerDesc(prePrpPdangerUnitDto
						.getDangerDesc());
				prpPdangerUnitDto.setAddressName(prePrpPdangerUnitDto
						.getAddressName());
				prpPdangerUnitDto.setRiskLevel(prePrpPdangerUnitDto
						.getRiskLevel());
				prpPdangerUnitDto.setRiskLevelDesc(prePrpPdangerUnitDto
						.getRiskLevelDesc());
				prpPdangerUnitDto.setItemKind(prePrpPdangerUnitDto
						.getItemKind());
				prpPdangerUnitDto.setItemKindDesc(prePrpPdangerUnitDto
						.getItemKindDesc());
				prpPdangerUnitDto.setCurrency(prePrpPdangerUnitDto.getCurrency());
				// Example: a previous amount of 500,000 with chgAmount -100,000 gives a base of
				// 400,000.
				prpPdangerUnitDto.setAmount(prePrpPdangerUnitDto.getAmount()
						+ prePrpPdangerUnitDto.getChgAmount()); // 保险金额
				prpPdangerUnitDto.setLimitAmount(prePrpPdangerUnitDto
						.getLimitAmount()
						+ prePrpPdangerUnitDto.getChgLimitAmount());
				prpPdangerUnitDto.setQuantity(prePrpPdangerUnitDto
						.getQuantity()
						+ prePrpPdangerUnitDto.getChgQuantity()); // 保险数量
				prpPdangerUnitDto.setPremium(prePrpPdangerUnitDto.getPremium()
						+ prePrpPdangerUnitDto.getChgPremium()); // 保费
				prpPdangerUnitDto.setDisFee(prePrpPdangerUnitDto.getDisFee()
						+ prePrpPdangerUnitDto.getChgDisFee()); // 手续费
				// 更改金额
				prpPdangerUnitDto.setChgAmount(0);
				if ("L".equals(prePrpPdangerUnitDto.getRationtype())) {
					DBPrpPlimit dbPrpPlimit = new DBPrpPlimit();
					if (dbPrpPlimit.getInfo(endorseNo, "2", "0", "10", "CNY") == 0) {
						prpPdangerUnitDto.setChgLimitAmount(Double
								.parseDouble(dbPrpPlimit.getChgLimitFee()));
					}
				} else {
					prpPdangerUnitDto
							.setChgLimitAmount(prpPmainDto.getChgLimitAmount()); // 做占业务限额的变更
				}
				prpPdangerUnitDto.setChgQuantity(0);
				prpPdangerUnitDto.setChgPremium(0); // 保费变更
				prpPdangerUnitDto.setChgDisFee(0); // 手续费
				prpPdangerUnitDto.setDangerShare(prePrpPdangerUnitDto.getDangerShare()); // 份数
				prpPdangerUnitDto.setSpeCurrency(prePrpPdangerUnitDto
						.getSpeCurrency());
				prpPdangerUnitDto.setSpeRate(prePrpPdangerUnitDto.getSpeRate()); // 特别费率
				prpPdangerUnitDto.setSpeValue(prePrpPdangerUnitDto.getSpeValue()); // 特别金额
				prpPdangerUnitDto.setRetCurrency(prePrpPdangerUnitDto.getRetCurrency());
				prpPdangerUnitDto.setRetentionValue(prePrpPdangerUnitDto.getRetentionValue()); // 自留额
				// Copied units of a later endorsement carry the header's endorse count.
				prpPdangerUnitDto.setEndorseTimes(endorseTimes);
				prpPdangerUnitDto.setReMarks(prePrpPdangerUnitDto.getReMarks()); // 备注
				prpPdangerUnitDto.setFlag(prePrpPdangerUnitDto.getFlag());
				prpPdangerUnitDto.setReinsureFlag("0");
				prpPdangerUnitDto.setGroupFlag(prePrpPdangerUnitDto.getGroupFlag());
				prpPdangerUnitDto.setCoinsFlag(prePrpPdangerUnitDto.getCoinsFlag());
				prpPdangerUnitDto.setShareHolderFlag(prePrpPdangerUnitDto.getShareHolderFlag());
				prpPdangerUnitDto.setBusinessFlag(prePrpPdangerUnitDto.getBusinessFlag());
				prpPdangerUnitDto.setRationtype(prePrpPdangerUnitDto.getRationtype()); // 方案字段
				if (prpDriskConfigDto != null
						&& prpDriskConfigDto.getConfigValue().equals("1")) {
					prpPdangerUnitDto.setZHflag("1");
					prpPdangerUnitDto.setDumriskcode(prePrpPdangerUnitDto
							.getDumriskcode());
				} else {
					prpPdangerUnitDto.setZHflag("0");
				}
				prpPdangerUnitDto.setRetentionRate(prePrpPdangerUnitDto.getRetentionRate());
				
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

			// 取批单对应的险别
			DBPrpPitemKind dbPrpPitemKind = new DBPrpPitemKind(dbManager);
			String conditions = " endorseno='" + escapeQuotes(endorseNo)
					+ "' and substr(flag,0,1)='I'";
			Collection prpPitemKindCollection = dbPrpPitemKind
					.findByConditions(conditions);
			// 对于几个特殊的中华险种做特殊处理，区分新老方案
			// 0305:中华航空起飞前保险（国航）
			// 2603:中华航空机身保险（国航 新）
			// 2714:中华与航空相关的地面第三者责任保险（新）

			if (!prpPitemKindCollection.isEmpty()) {
				boolean newPlanFlag = false;
				// 针对每一个方案都要插入一条危险单位
				Set<String> rationTypeSet = new HashSet<String>();
				// 为方案去重
				Set<String> dumriskcodeSet = new HashSet<String>();
				// 为险种代码去重
				// 把之前的危险单位的拷贝一份，这个到时需要做记忆用的
				Collection memoryPrpPdangerUnitDtoList = copyPrpPdangerUnitDtoListToNewCollection(prpPdangerUnitDtoList);
				// 按新老方案整理中华险种的承保险别
				prpPitemKindCollection = dealZHPrpPitemKindCollection(
						prpPitemKindCollection, memoryPrpPdangerUnitDtoList,
						dbManager);
				Iterator prpPitemKindIterator = prpPitemKindCollection
						.iterator();
				while (prpPitemKindIterator.hasNext()) {
					PrpPitemKindDto prpPitemKindDto = (PrpPitemKindDto) prpPitemKindIterator
							.next();
					String kindCode = prpPitemKindDto.getKindCode();
					String dumRiskCode = this.getDumRiskCodeByCodeAndEndorse(
							dbManager, riskCode, kindCode);
					if ("2714".equals(dumRiskCode)
							|| "2603".equals(dumRiskCode)) {
						newPlanFlag = judgeWhetherZHNewPlan(dbManager,
								endorseNo, kindCode);
						if (newPlanFlag) {
							DBPrpCPmain dbPrpCPmain = new DBPrpCPmain(
									dbManager);
							String policyNoConditons = " policyno='"
									+ escapeQuotes(policyNo) + "'";
							String startDate = "";
							String currency = "";
							String riskLevel = "";
							String riskLevelDesc = "";
							String retCurrency = "";
							double retentionValue = 0;
							double limitRetentionValue = 0;
							double amount = 0;
							double limitAmount = 0;
							double quantity = 0;
							double premium = 0;
							String coinsFlag = "";
							String shareHolderFlag = "";
							String businessFlag = "";
							String groupFlag = "";
							String flag = "";
							double disFee = 0;
							double retentionRate = 0;

							Collection prpCPmainCollection = dbPrpCPmain
									.findByConditions(policyNoConditons);
							Iterator prpCPmainIterator = prpCPmainCollection
									.iterator();
							while (prpCPmainIterator.hasNext()) {
								PrpCPmainDto prpCPmainDto = (PrpCPmainDto) prpCPmainIterator
										.next();
								startDate = prpCPmainDto.getStartDate()
										.toString();
								currency = prpCPmainDto.getCurrency();
								shareHolderFlag = prpCPmainDto
										.getShareHolderFlag();
								businessFlag = prpCPmainDto.getBusinessFlag();
								if (prpCPmainDto.getPolicyType().equals("01")) {
									groupFlag = "0";
								} else if (prpCPmainDto.getPolicyType()
										.equals("02")) {
									groupFlag = "1";
								}
								coinsFlag = prpCPmainDto.getCoinsFlag();
								if ("1".equals(prpCPmainDto.getBusinessFlag())) {
									flag = "00";
								} else {
									flag = "10";
								}
							}

							String endorsenoCondition = " endorseno='"
									+ escapeQuotes(endorseNo) + "'";
							DBPrpPmain dbPrpPmain = new DBPrpPmain(dbManager);
							Collection prpPmainCollection = dbPrpPmain
									.findByConditions(endorsenoCondition);

							// 以本条语句的格式去取自留额等信息
							com.sylarix.prpall.dbsvr.pg.DBPrpPmain dbPrpPmain1 = null;
							dbPrpPmain1 = new com.sylarix.prpall.dbsvr.pg.DBPrpPmain();
							dbPrpPmain1.getInfo(endorseNo);

							String fhRetenConditions = " RiskCode = '"
									+ dumRiskCode
									+ "' AND subStr(Flag,1,1)='1' and"
									+ " SYLARIX_to_date('" + startDate
									+ "','yyyy-mm-dd') >=startdate "
									+ "and SYLARIX_to_date('" + startDate
									+ "','yyyy-mm-dd')<= enddate "
									+ "and (businesstype = '"
									+ dbPrpPmain1.getBusinessType()
									+ "' or businesstype = '99' )";
							Collection fhRetenDtoList = new BLFhRetenAction()
									.findByConditions(dbManager,
											fhRetenConditions);
							if (fhRetenDtoList != null) {
								Iterator itorReten = fhRetenDtoList.iterator();
								if (itorReten.hasNext()) {
									FhRetenDto fhRetenDto = (FhRetenDto) itorReten.next();
									riskLevel = fhRetenDto.getRiskLevel();
									riskLevelDesc = fhRetenDto
											.getRiskClassDesc();
									retCurrency = fhRetenDto.getCurrency();
									retentionValue = fhRetenDto
											.getRetentionValue();
									limitRetentionValue = fhRetenDto
											.getLimitRetentionValue();
									retentionRate = fhRetenDto
											.getRetentionRate();
								}
							}

							Iterator prpPmainIterator = prpPmainCollection
									.iterator();
							while (prpPmainIterator.hasNext()) {
								prpPmainDto = (PrpPmainDto) prpPmainIterator
										.next();
								amount = prpPmainDto.getSumAmount();
								limitAmount = prpPmainDto.getLimitAmount();
								quantity = prpPmainDto.getSumQuantity();
								premium = prpPmainDto.getSumPremium();
							}
							String disFeeConditions = " certino='"
									+ escapeQuotes(endorseNo) + "' and certitype='E'";
							DBPrpMiddleCost dbPrpMiddleCost = new DBPrpMiddleCost(
									dbManager);
							Collection prpMiddleCostCollection = dbPrpMiddleCost
									.findByConditions(disFeeConditions);
							Iterator prpMiddleCostIterator = prpMiddleCostCollection
									.iterator();
							while (prpMiddleCostIterator.hasNext()) {
								PrpMiddleCostDto prpMiddleCostDto = (PrpMiddleCostDto) prpMiddleCostIterator
										.next();
								disFee = prpMiddleCostDto.getDisFee();
							}
							// 构造危险单位
							DBPrpPitemKind dbPrpPitemKind1 = new DBPrpPitemKind(
									dbManager);
							PrpPdangerUnitDto newPrpPdangerUnitDto = new PrpPdangerUnitDto();
							// Same two-set test as in the first branch, written with an empty if
							// body: a unit is added only when its dumriskcode or its ration type
							// is new.
							if (dumriskcodeSet.contains(dumRiskCode)
									&& rationTypeSet.contains(prpPitemKindDto
											.getRationType())) {

							} else {
								if ("I".equals(prpPitemKindDto.getFlag()
										.substring(0, 1))) {
									amount = 0;
									limitAmount = 0;
									quantity = 0;
									premium = 0;
									disFee = 0;
								}
								myDangerNo++;
								newPrpPdangerUnitDto.setEndorseNo(endorseNo);
								newPrpPdangerUnitDto.setPolicyNo(policyNo);
								newPrpPdangerUnitDto.setRiskCode(riskCode);
								newPrpPdangerUnitDto.setDangerNo(myDangerNo);
								newPrpPdangerUnitDto.setDangerDesc("方案"
										+ prpPitemKindDto.getRationType()
										+ "危险单位");
								newPrpPdangerUnitDto.setRiskLevel(riskLevel);
								newPrpPdangerUnitDto
										.setRiskLevelDesc(riskLevelDesc);
								newPrpPdangerUnitDto.setRetCurrency(retCurrency);
								newPrpPdangerUnitDto
										.setRetentionValue(retentionValue); // 自留额
								newPrpPdangerUnitDto.setCurrency(currency); // 币别
																			// 查询主险种
								newPrpPdangerUnitDto.setAmount(amount); // 保险金额
								newPrpPdangerUnitDto
										.setLimitAmount(limitAmount);
								newPrpPdangerUnitDto.setQuantity(quantity); // 保险数量
								newPrpPdangerUnitDto.setPremium(premium); // 保费
								newPrpPdangerUnitDto.setDisFee(disFee); // 手续费
								newPrpPdangerUnitDto.setChgAmount(0); // 金额变更
								newPrpPdangerUnitDto.setChgQuantity(0);
								newPrpPdangerUnitDto.setChgPremium(0); // 保费变更
								newPrpPdangerUnitDto.setChgDisFee(0); // 手续费

								newPrpPdangerUnitDto.setDangerShare(100); // 份数
								newPrpPdangerUnitDto.setSpeRate(0);
								newPrpPdangerUnitDto.setSpeValue(0);
								// Units added here carry the header's endorseTimes rather than 0.
								newPrpPdangerUnitDto.setEndorseTimes(endorseTimes);
								newPrpPdangerUnitDto.setZHflag("1");
								newPrpPdangerUnitDto.setFlag(flag);
								newPrpPdangerUnitDto.setReinsureFlag("0");
								newPrpPdangerUnitDto.setGroupFlag(groupFlag);
								newPrpPdangerUnitDto.setCoinsFlag(coinsFlag);
								newPrpPdangerUnitDto
										.setShareHolderFlag(shareHolderFlag);
								newPrpPdangerUnitDto
										.setBusinessFlag(businessFlag);
								newPrpPdangerUnitDto
										.setRationtype(prpPitemKindDto
												.getRationType());
								newPrpPdangerUnitDto
										.setDumriskcode(dumRiskCode);
								newPrpPdangerUnitDto
										.setRetentionRate(retentionRate);
								
								newPrpPdangerUnitDto.setBusinessNature(dbPrpPmain1.getBusinessNature());
								newPrpPdangerUnitDto.setBusinessType(dbPrpPmain1.getBusinessType());
								newPrpPdangerUnitDto.setBusinessType1(dbPrpPmain1.getBusinessType1());
								newPrpPdangerUnitDto.setPolicyBizType(dbPrpPmain1.getPolicyBizType());
								newPrpPdangerUnitDto.setPolicyType(dbPrpPmain1.getPolicyType());
								newPrpPdangerUnitDto.setOthFlag(dbPrpPmain1.getOthFlag());
								
								newPrpPdangerUnitDto.setBusinessProvince(dbPrpPmain1.getBusinessProvince());
								newPrpPdangerUnitDto.setBusinessTown(dbPrpPmain1.getBusinessTown());
								newPrpPdangerUnitDto.setBusinessCounty(dbPrpPmain1.getBusinessCounty());
								newPrpPdangerUnitDto.setBusinessAreaName(dbPrpPmain1.getBusinessAreaName());
								
								dumriskcodeSet.add(dumRiskCode);
								rationTypeSet
										.add(prpPitemKindDto.getRationType());
								prpPdangerUnitDtoList.add(newPrpPdangerUnitDto);
							}
						}
					} else if ("0305".equals(dumRiskCode)) {
						// 0305:中华航空起飞前保险（国航）
						boolean iFlag = false;
						Iterator savePreDangerUnitIterator = savePreDangerUnitList
								.iterator();
						while (savePreDangerUnitIterator.hasNext()) {
							// Every element is cast to PrpPdangerUnitDto. This holds because later
							// endorsements pass PrpPdangerUnitDto units and only PrpPdangerUnitDto
							// units are appended to the list.
							PrpPdangerUnitDto prpPdangerUnitObj = (PrpPdangerUnitDto) savePreDangerUnitIterator
									.next();
							if ("0305".equals(prpPdangerUnitObj
									.getDumriskcode())) {
								iFlag = true;
								break;
							}
						}
						if (!iFlag) {
							String startDate = "";
							String currency = "";
							String shareHolderFlag = "";
							String businessFlag = "";
							String groupFlag = "";
							String coinsFlag = "";
							String flag = "";
							String riskLevel = "";
							String riskLevelDesc = "";
							String retCurrency = "";
							double retentionValue = 0;
							double limitRetentionValue = 0;
							double amount = 0;
							double limitAmount = 0;
							double quantity = 0;
							double premium = 0;
							double disFee = 0;

							double retentionRate = 0;

							myDangerNo++;
							// 构造危险单位
							PrpPdangerUnitDto newPrpPdangerUnitDto = new PrpPdangerUnitDto();
							newPrpPdangerUnitDto.setEndorseNo(endorseNo);
							newPrpPdangerUnitDto.setPolicyNo(policyNo);
							newPrpPdangerUnitDto.setRiskCode(riskCode);
							newPrpPdangerUnitDto.setDangerNo(myDangerNo);
							newPrpPdangerUnitDto.setDangerDesc("危险单位"
									+ myDangerNo);

							// 以本条语句的格式去取自留额等信息
							DBPrpCPmain dbPrpCPmain2 = new DBPrpCPmain(
									dbManager);
							com.sylarix.prpall.dbsvr.cb.DBPrpCPmain dbPrpCPmain1 = new com.sylarix.prpall.dbsvr.cb.DBPrpCPmain();
							// As in the first branch, the 0305 unit takes its business fields from
							// the policy row read by getInfo.
							dbPrpCPmain1.getInfo(policyNo);

							String policyNoConditons = " policyno='" + escapeQuotes(policyNo)
									+ "'";
							Collection prpCPmainCollection = dbPrpCPmain2
									.findByConditions(policyNoConditons);
							Iterator prpCPmainIterator = prpCPmainCollection
									.iterator();
							while (prpCPmainIterator.hasNext()) {
								PrpCPmainDto prpCPmainDto = (PrpCPmainDto) prpCPmainIterator
										.next();
								startDate = prpCPmainDto.getStartDate()
										.toString();
								currency = prpCPmainDto.getCurrency();
								shareHolderFlag = prpCPmainDto
										.getShareHolderFlag();
								businessFlag = prpCPmainDto.getBusinessFlag();
								if (prpCPmainDto.getPolicyType().equals("01")) {
									groupFlag = "0";
								} else if (prpCPmainDto.getPolicyType()
										.equals("02")) {
									groupFlag = "1";
								}
								coinsFlag = prpCPmainDto.getCoinsFlag();

								if ("1".equals(prpCPmainDto.getBusinessFlag())) {
									flag = "00";
								} else {
									flag = "10";
								}
							}

							String fhRetenConditions = " RiskCode = '"
									+ dumRiskCode
									+ "' AND subStr(Flag,1,1)='1' and"
									+ " SYLARIX_to_date('" + startDate
									+ "','yyyy-mm-dd') >=startdate "
									+ "and SYLARIX_to_date('" + startDate
									+ "','yyyy-mm-dd')<= enddate "
									+ "and (businesstype = '"
									+ dbPrpCPmain1.getBusinessType()
									+ "' or businesstype = '99' )";
							Collection fhRetenDtoList = new BLFhRetenAction()
									.findByConditions(dbManager,
											fhRetenConditions);
							if (fhRetenDtoList != null) {
								Iterator itorReten = fhRetenDtoList.iterator();
								if (itorReten.hasNext()) {

									FhRetenDto fhRetenDto = (FhRetenDto) itorReten.next();
									riskLevel = fhRetenDto.getRiskLevel();
									riskLevelDesc = fhRetenDto
											.getRiskClassDesc();
									retCurrency = fhRetenDto.getCurrency();
									retentionValue = fhRetenDto
											.getRetentionValue();
									limitRetentionValue = fhRetenDto
											.getLimitRetentionValue();
									retentionRate = fhRetenDto
											.getRetentionRate();
								}
							}

							if ("I"
									.equals(prpPitemKindDto.getFlag().substring(
											0, 1))) {
								amount = 0;
								limitAmount = 0;
								quantity = 0;
								premium = 0;
								disFee = 0;
							}
							newPrpPdangerUnitDto.setRiskLevel(riskLevel);
							newPrpPdangerUnitDto.setRiskLevelDesc(riskLevelDesc);
							newPrpPdangerUnitDto.setRetCurrency(retCurrency);
							newPrpPdangerUnitDto
									.setRetentionValue(retentionValue); // 自留额
							newPrpPdangerUnitDto.setCurrency(currency); // 币别 查询主险种
							newPrpPdangerUnitDto.setAmount(amount); // 保险金额
							newPrpPdangerUnitDto.setLimitAmount(limitAmount);
							newPrpPdangerUnitDto.setQuantity(quantity); // 保险数量
							newPrpPdangerUnitDto.setPremium(premium); // 保费
							newPrpPdangerUnitDto.setDisFee(disFee); // 手续费
							newPrpPdangerUnitDto.setChgAmount(0); // 金额变更
							newPrpPdangerUnitDto.setChgQuantity(0);
							newPrpPdangerUnitDto.setChgPremium(0); // 保费变更
							newPrpPdangerUnitDto.setChgDisFee(0); // 手续费

							newPrpPdangerUnitDto.setDangerShare(100); // 份数
							newPrpPdangerUnitDto.setSpeRate(0);
							newPrpPdangerUnitDto.setSpeValue(0);
							newPrpPdangerUnitDto.setEndorseTimes(endorseTimes);
							newPrpPdangerUnitDto.setZHflag("1");
							newPrpPdangerUnitDto.setFlag(flag);
							newPrpPdangerUnitDto.setReinsureFlag("0");
							newPrpPdangerUnitDto.setGroupFlag(groupFlag);
							newPrpPdangerUnitDto.setCoinsFlag(coinsFlag);
							newPrpPdangerUnitDto
									.setShareHolderFlag(shareHolderFlag);
							newPrpPdangerUnitDto.setBusinessFlag(businessFlag);
							newPrpPdangerUnitDto
									.setRationtype(prpPitemKindDto
											.getRationType());
							newPrpPdangerUnitDto.setDumriskcode(dumRiskCode);
							newPrpPdangerUnitDto
									.setRetentionRate(retentionRate);
							
							newPrpPdangerUnitDto.setBusinessNature(dbPrpCPmain1.getBusinessNature());
							newPrpPdangerUnitDto.setBusinessType(dbPrpCPmain1.getBusinessType());
							newPrpPdangerUnitDto.setBusinessType1(dbPrpCPmain1.getBusinessType1());
							newPrpPdangerUnitDto.setPolicyBizType(dbPrpCPmain1.getPolicyBizType());
							newPrpPdangerUnitDto.setPolicyType(dbPrpCPmain1.getPolicyType());
							newPrpPdangerUnitDto.setOthFlag(dbPrpCPmain1.getOthFlag());

							newPrpPdangerUnitDto.setBusinessProvince(dbPrpCPmain1.getBusinessProvince());
							newPrpPdangerUnitDto.setBusinessTown(dbPrpCPmain1.getBusinessTown());
							newPrpPdangerUnitDto.setBusinessCounty(dbPrpCPmain1.getBusinessCounty());
							newPrpPdangerUnitDto.setBusinessAreaName(dbPrpCPmain1.getBusinessAreaName());
							
							prpPdangerUnitDtoList.add(newPrpPdangerUnitDto);
							savePreDangerUnitList.add(newPrpPdangerUnitDto);
						}
					}
				}
			}
		}
		return prpPdangerUnitDtoList;
	}

	// Doubles single quotes for the SQL literals built in getInfoByEndorseNoZHSW; a null value
	// stays null.
	private static String escapeQuotes(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	// Same quote doubling, used by the fhkind and item-kind lookups that follow.
	private static String escapeSqlLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}
	
    /**
	 * getDumRiskCodeByCodeAndEndorse,这个函数可以通过险种代码，险别代码，去自动匹配回来
	 * 
	 * @param dbManager
	 * @param riskCode
	 *            险种代码
	 * @param kindCode
	 *            险别代码
	 * @return String 根据险种代码，险别代码返回的 dumRiskCode，没有匹配时为空串
	 * @throws Exception
	 */
	private String getDumRiskCodeByCodeAndEndorse(DBManager dbManager,String riskCode,String kindCode) throws Exception{
		DBFhKind dbFhKind = new DBFhKind(dbManager);
		String dumRiskCode = "";
		// Looks up fhkind rows by company risk code and company kind code, both with their quotes
		// doubled.
		String sCondition = " comriskcode='" + escapeSqlLiteral(riskCode) +"' and comkindcode='" + escapeSqlLiteral(kindCode)+"'";
		Collection collection = dbFhKind.findByConditions(sCondition);
		Iterator it = collection.iterator();
		// Only the first returned row is read, so with several matches the result depends on the
		// order in which findByConditions returns them.
		if(it.hasNext()){
			FhKindDto fhKindDto = (FhKindDto)it.next();
			dumRiskCode = fhKindDto.getDumRiskCode();
		}
		return dumRiskCode;
	}

	/**
	 * 通过批单号判断是否是新增险别
	 * 
	 * @param dbManager
	 * @param endorseNo
	 *            批单号
	 * @param kindCode
	 *            险别代码
	 * @return boolean 返回是否是新增的险别。 true:是新增险别，false:不是新增的险别。
	 * @throws Exception
	 */
	private boolean judgeWhetherZHNewPlan(DBManager dbManager,String endorseNo, String kindCode) throws Exception {
		DBPrpPitemKind dbPrpPitemKind = new DBPrpPitemKind(dbManager);
		// Matches item kinds of this endorsement and kind code whose flag starts with I; any row
		// makes the result true.
		String condition = " endorseno='" + escapeSqlLiteral(endorseNo)
				+ "' and substr(flag,0,1)='I' and kindcode='" + escapeSqlLiteral(kindCode) + "'";
		Collection collection = dbPrpPitemKind.findByConditions(condition);
		boolean flag = true;
		if (collection.isEmpty()) {
			flag = false;
		}
		return flag;
	}

	/***************************************************************************
	 * 处理关于ZH保单险别问题集合：去掉已有对应危险单位的险别
	 * 
	 * @param collection
	 * @param memoryPrpPdangerUnitDtoList
	 * @param dbManager
	 * @return 去掉后的险别集合
	 * @throws Exception
	 */
	public Collection dealZHPrpPitemKindCollection(Collection collection,
			Collection memoryPrpPdangerUnitDtoList,DBManager dbManager) throws Exception {
		PrpPitemKindDto prpPitemKindDto = null;
		PrpPdangerUnitDto prpPdangerUnitDto = null;
		FhKindDto fhKindDto = null;
		DBFhKind dbFhKind  = new DBFhKind(dbManager); 
		ArrayList fhKindDtoList = new ArrayList();
		Collection deletePrpPitemKindCollection = new ArrayList();
		// For every item kind and every remembered unit whose dumriskcode is 2714 or 2603, fhkind
		// is queried again, so the number of queries is the number of item kinds times the number
		// of such units.
		for (Iterator iter1 = collection.iterator(); iter1.hasNext();) {
			prpPitemKindDto = (PrpPitemKindDto) iter1.next();
			for (Iterator iter2 = memoryPrpPdangerUnitDtoList.iterator(); iter2
					.hasNext();) {
				prpPdangerUnitDto = (PrpPdangerUnitDto) iter2.next();
				// 只处理 2714、2603 的危险单位
				if ("2714".equals(prpPdangerUnitDto.getDumriskcode())
						|| "2603".equals(prpPdangerUnitDto.getDumriskcode())) {
					fhKindDto = null;
					fhKindDtoList = (ArrayList) dbFhKind.findByConditions(" 1 =1 and comriskcode = '"+escapeSqlLiteral(prpPitemKindDto.getRiskCode())+"' and comkindcode = '"+ escapeSqlLiteral(prpPitemKindDto.getKindCode())+"'");
					if(fhKindDtoList != null && fhKindDtoList.size()>0){
						fhKindDto = (FhKindDto)fhKindDtoList.get(0);
					}

					// Example: an item kind with ration A that maps to 2714 is removed when a unit
					// with dumriskcode 2714 and rationtype A exists. The same kind stays when
					// compared against a 2603 unit or a unit of ration B.
					if (fhKindDto != null && fhKindDto.getDumRiskCode().equals(prpPdangerUnitDto.getDumriskcode())
							&& prpPitemKindDto.getRationType().equals(prpPdangerUnitDto.getRationtype())) {

						deletePrpPitemKindCollection.add(prpPitemKindDto);
					}
				}
			}
		}

		// Changes the passed collection in place and returns it, so it must support removal.
		collection.removeAll(deletePrpPitemKindCollection);
		return collection;
	}

	/**
	 * 计算危险单位的变化保费、变化保额和危险单位比例
	 * 
	 * @param dbManager
	 * @param collection1
	 *            危险单位集合
	 * @param collection2
	 *            危险单位汇总集合
	 * @param policyNo
	 * @param newNoApaStation
	 * @param preDangerUnitList
	 * @throws Exception
	 */
	public void updatePDangerTotNewSW(DBManager dbManager,
			Collection collection1, Collection collection2,String policyNo, boolean newNoApaStation,Collection preDangerUnitList) throws Exception {
		DecimalFormat df = new DecimalFormat("0.00");
		// The first pass fills each unit's change fields as updatePDangerTot does, with the DW
		// test written the other way round.
		Iterator iterator = collection1.iterator();
		double amount =0;
		double dangerShare = 0;
		PrpPmainDto prpPmainDto = null;
		while (iterator.hasNext()) {
			PrpPdangerUnitDto unit = (PrpPdangerUnitDto) iterator.next();
			String endorseNo = unit.getEndorseNo();
			prpPmainDto = new DBPrpPmain(dbManager).findByPrimaryKey(endorseNo);
			int intDW = 0;
			// indexOf gives -1 without DW and 0 when the number starts with it; both cases take
			// the totals branch, while a match later in the number uses the header.
			intDW = endorseNo.indexOf("DW");
			if (intDW <= 0) {// 批单号中不含 DW（或以 DW 开头）
				Iterator it = collection2.iterator();
				while (it.hasNext()) {
					PrpPdangerTotDto tot = (PrpPdangerTotDto) it.next();
					if (tot.getDangerNo() == unit.getDangerNo()) {
						unit.setChgPremium(tot.getChgPremiumEx());
						// Risk code 1903 again reverses the copy, so the total rows take the
						// unit's amount and change in both plain and Ex fields.
						if (!unit.getRiskCode().equals("1903")) {
							unit.setChgAmount(tot.getChgAmountEx());
							if (!"L".equals(unit.getRationtype())) {
							  unit.setChgLimitAmount(prpPmainDto.getChgLimitAmount());
							}
						}else{
							tot.setChgAmount(unit.getChgAmount());
							tot.setChgAmountEx(unit.getChgAmount());
							tot.setAmount(unit.getAmount());
							tot.setAmountEx(unit.getAmount());
						}
						// 只处理第一条匹配的汇总
						break;
					}
				}
				
			} else {
			unit.setChgPremium(prpPmainDto.getChgPremium());
			unit.setChgAmount(prpPmainDto.getChgAmount());
			if (!"L".equals(unit.getRationtype())) {
				unit.setChgLimitAmount(prpPmainDto.getChgLimitAmount());
			}
			}
			// A running post-change total, rounded at each step; it is replaced below before any
			// share is computed.
			amount = Str.round(amount + unit.getAmount()+ unit.getChgAmount(), 2);
		}

		
		DBPrpCPmain dbPrpCPmain = new DBPrpCPmain(dbManager);
		PrpCPmainDto prpCPmainDto = dbPrpCPmain.findByPrimaryKey(policyNo);
		// Shares are measured against the policy's sumAmount loaded by policyNo, so the policy row
		// must exist. The policy's risk and class codes pick the share rule.
		amount = prpCPmainDto.getSumAmount();
		String riskCode = prpCPmainDto.getRiskCode();
		String classCode = prpCPmainDto.getClassCode();
		ArrayList arryListDangerUnit = (ArrayList) collection1;
		// collection1 must be an ArrayList, since units are read by index in this second pass.
		double tempDangerShare = 0;//当前危险单位批改后的保额
		double sumDangerShare = 0;//已分配的危险单位比例累计
		for (int i = 0; i < arryListDangerUnit.size(); i++) {
			PrpPdangerUnitDto unit = (PrpPdangerUnitDto) arryListDangerUnit.get(i);
			tempDangerShare = Str.round(unit.getAmount() + unit.getChgAmount(),2);
			// When the policy sumAmount is 0, every unit keeps the share it already had.
			if (amount != 0) {
				// Risk 2714 uses the plain last-unit adjustment. A policy total of 2,000,000 with
				// units of 500,000, 700,000 and 800,000 gives 25.00, 35.00 and 100 - 60 = 40.00.
				if ("2714".equals(riskCode)) {
					dangerShare = Str.round((tempDangerShare * 100)/ amount, 2);
					if (i == arryListDangerUnit.size() - 1) {
						sumDangerShare = Str.round(sumDangerShare, 2);
						unit.setDangerShare(Str.round(100 - sumDangerShare, 2));
					} else {
						unit.setDangerShare(dangerShare);
						sumDangerShare = sumDangerShare + dangerShare;
					}
				} else if ("ZH".equals(classCode)) {
					String endorseNo = unit.getEndorseNo();
					String dumRiskCode = unit.getDumriskcode();
					// Both values depend only on the arguments and the unit's endorseNo, and they
					// are computed again for every unit.
					int intAdd0305 = this.getLastEndorseDangerUnitQuantity(newNoApaStation,preDangerUnitList);//上一批单中 0305 危险单位的个数
					boolean addFlag = this.whetherAdd0305DangerUnit(dbManager,endorseNo,riskCode);//判断本批单新增险别中是否有 0305
					// 0305, 2603 and 2714 units get a plain ratio with no adjustment when the
					// previous endorsement has more than one 0305 unit and this endorsement adds a
					// 0305 kind.
					if (("0305".equals(dumRiskCode) && (intAdd0305 > 1) && addFlag) || 
						(("2603".equals(dumRiskCode) || "2714".equals(dumRiskCode))&& (intAdd0305 > 1)&& addFlag)) {
						dangerShare = Str.round((tempDangerShare * 100)/ amount, 2);
						unit.setDangerShare(dangerShare);
					} else if (("0305".equals(dumRiskCode) && ((intAdd0305 == 1)||(intAdd0305>1 && !addFlag))) ||
						  ("2603" .equals(dumRiskCode))
							|| (("2714".equals(dumRiskCode))&& ((intAdd0305 == 1)||(intAdd0305>1 && !addFlag)))) {
						// Otherwise, 2603 units always take the adjusted path. 0305 and 2714 units
						// take it when there is exactly one earlier 0305 unit, or more than one
						// with no new 0305 kind. Units matching neither case keep their share, for
						// example any other dumriskcode, or 0305 and 2714 when no earlier 0305
						// unit exists.
						dangerShare = Str.round((tempDangerShare * 100)/ amount, 2);
						// 判断是否是最后一项
						if (i == arryListDangerUnit.size() - 1) {
							// Only shares assigned on this adjusted path add to sumDangerShare, so
							// units given a plain ratio are not subtracted from the last unit's
							// remainder.
							sumDangerShare = Str.round(sumDangerShare, 2);
							unit.setDangerShare(Str.round(100 - sumDangerShare, 2));
						} else {
							unit.setDangerShare(dangerShare);
							sumDangerShare = sumDangerShare + dangerShare;
						}
					}
				} else {
					String endorseNo = unit.getEndorseNo();
					DBPrpPitemKind dbPrpPitemKind = new DBPrpPitemKind(dbManager);
					// For other classes, if the endorsement has any item kind flagged I, each unit
					// gets its plain ratio; otherwise the last unit takes the rounding remainder.
					// The query runs again for every unit.
					String myConditions = " endorseno='" + escapeSqlLiteral(endorseNo)+ "' and substr(flag,1,1)='I'";
					Collection aaaPrpPitemKind = dbPrpPitemKind.findByConditions(myConditions);
					if (!aaaPrpPitemKind.isEmpty()) {//当前批单存在新增险别
						dangerShare = Str.round((tempDangerShare * 100)/ amount, 2);
						unit.setDangerShare(dangerShare);
					} else {// 当前批单没有新增险别
						// Example with no new kinds: a policy of 300 and three units of 100 give
						// 33.33, 33.33 and 33.34.
						dangerShare = Str.round((tempDangerShare * 100)/ amount, 2);
						// 判断是否是最后一项
						if (i == arryListDangerUnit.size() - 1) {
							sumDangerShare = Str.round(sumDangerShare, 2);
							unit.setDangerShare(Str.round(100 - sumDangerShare, 2));
						} else {
							unit.setDangerShare(dangerShare);
							sumDangerShare = sumDangerShare + dangerShare;
						}
					}
				}
			}
		}
	}

	/**
	 * 返回上一批单中 0305 危险单位的个数
	 * 
	 * @param newNoApaStation
	 *            为 true 时上一批单的危险单位为 PrpCdangerUnitDto，否则为 PrpPdangerUnitDto
	 * @param preDangerUnitList
	 *            上一个批单的危险单位分项
	 * @return 0305 危险单位的个数
	 */
	public int getLastEndorseDangerUnitQuantity(boolean newNoApaStation,Collection preDangerUnitList) {
		int intAdd0305 = 0;
		Iterator it2 = null;
		// newNoApaStation picks the element type, and passing the wrong flag fails with
		// ClassCastException. Example: previous units with dumriskcodes 0305, 2714 and 0305 give
		// 2.
		if (newNoApaStation) {
			for (it2 = preDangerUnitList.iterator(); it2.hasNext();) {
				PrpCdangerUnitDto lastPrpCdangerUnitDto = (PrpCdangerUnitDto) it2.next();
					if ("0305".equals(lastPrpCdangerUnitDto.getDumriskcode())) {
						intAdd0305 ++;
					}
			}
		} else {
			for (it2 = preDangerUnitList.iterator(); it2.hasNext(); ) {
				PrpPdangerUnitDto lastPrpPdangerUnitDto = (PrpPdangerUnitDto) it2.next();
					if ("0305".equals(lastPrpPdangerUnitDto.getDumriskcode())) {
						intAdd0305 ++;
					}
			}
		}
		return intAdd0305;
	}

	/**
	 * 判断当前批单新增的险别中是否包括了0305的险别。
	 * 
	 * @param dbManager
	 * @param endorseNo
	 * @param riskCode
	 * @return boolean value 判断是否包括0305的值
	 * @throws Exception
	 */
	public boolean whetherAdd0305DangerUnit(DBManager dbManager,String endorseNo,String riskCode) throws Exception {
		boolean addFlag = false;
		DBPrpPitemKind dbPrpPitemKind = new DBPrpPitemKind(dbManager);
		DBFhKind dbFhKind = new DBFhKind(dbManager);
		ArrayList fhKindDtoList = new ArrayList();
		String myConditions = " endorseno='" + escapeSqlLiteral(endorseNo) + "' and substr(flag,1,1)='I'";
		Collection aaaPrpPitemKind = dbPrpPitemKind.findByConditions(myConditions);
		Iterator it = aaaPrpPitemKind.iterator();
		for (; it.hasNext();) {
			PrpPitemKindDto KindDto = (PrpPitemKindDto) it.next();
			KindDto.getKindCode();
			FhKindDto code = null;
			// Takes the first fhkind row. An item kind with no mapping gives null and cannot match
			// 0305.
			fhKindDtoList = (ArrayList) dbFhKind.findByConditions(" 1 =1 and comriskcode = '"+ escapeSqlLiteral(KindDto.getRiskCode()) + "' and comkindcode = '"+ escapeSqlLiteral(KindDto.getKindCode()) + "'");
			if (fhKindDtoList != null && fhKindDtoList.size() > 0) {
				code = (FhKindDto) fhKindDtoList.get(0);
			}
			String dumRisKcode = code == null ? null : code.getDumRiskCode();
			// Stops at the first new kind that maps to 0305; with no such kind the result stays
			// false.
			if ("0305".equals(dumRisKcode)) {
				addFlag = true;
				break;
			}
		}
		return addFlag;
	}

	public Collection getInfoByEndorseNoZHRisk(DBManager dbManager,
			String endorseNo, String policyNo, String riskCode,
			boolean isFirstEndorse, Collection preDangerUnitList) throws Exception {
		Collection prpPdangerUnitDtoList = new ArrayList();
		PrpPdangerUnitDto prpPdangerUnitDto = null;
		PrpPdangerUnitDto prePrpPdangerUnitDto = null;
		PrpCdangerUnitDto prpCdangerUnitDto = null;
		PrpPmainDto prpPmainDto = null;
		int endorseTimes = 0;
		double chgAmount = 0.0;
		Iterator iterator = null;
		String riskcode = "";
		//查询prppmain信息
		prpPmainDto  = new DBPrpPmain(dbManager).findByPrimaryKey(endorseNo);
		endorseTimes = prpPmainDto.getEndorseTimes();
		riskcode = prpPmainDto.getRiskCode();
		//支持按照危险单位等级界定、费率保存本次批改添加的危险单位，危险单位编号从已存在的危险单位的最后编号开始自增
		int saveDangerNo=0;
		//获取FH险种信息
		UIPrpDriskConfigAction uiPrpDriskConfigAction = new UIPrpDriskConfigAction();
		PrpDriskConfigDto prpDriskConfigDto = new PrpDriskConfigDto();
		// The config lookup uses the riskCode argument; a value of "1" copies dumriskcode onto
		// each copied unit.
		prpDriskConfigDto  = uiPrpDriskConfigAction.queryRiskConfig(prpPmainDto.getComCode(),riskCode,"REINS_ZH_RISK");
		if(isFirstEndorse){
			iterator = preDangerUnitList.iterator();
			while (iterator.hasNext()) {
				prpCdangerUnitDto = (PrpCdangerUnitDto) iterator.next();
				//设置默认值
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
				prpPdangerUnitDto.setChgAmount(0.0);
				// 累计批改保额
				if ("L".equals(prpCdangerUnitDto.getRationtype())) {
		        	DBPrpPlimit dbPrpPlimit=new DBPrpPlimit();
		        	if(dbPrpPlimit.getInfo(endorseNo, "2", "0", "10", "CNY")==0){
		        		prpPdangerUnitDto.setChgLimitAmount(Double.parseDouble(dbPrpPlimit.getChgLimitFee()));//累计批改保额
		        	}
		        }else{
		        	//累计批改保额
		        	prpPdangerUnitDto.setChgLimitAmount(prpPmainDto.getChgLimitAmount());
		        }
				prpPdangerUnitDto.setChgQuantity(0.0);
				prpPdangerUnitDto.setChgPremium(0.0);
				prpPdangerUnitDto.setChgDisFee(0.0);
				prpPdangerUnitDto.setDangerShare(prpCdangerUnitDto.getDangerShare());
				prpPdangerUnitDto.setSpeCurrency(prpCdangerUnitDto.getSpeCurrency());
				prpPdangerUnitDto.setSpeRate(prpCdangerUnitDto.getSpeRate());
				prpPdangerUnitDto.setSpeValue(prpCdangerUnitDto.getSpeValue());
				prpPdangerUnitDto.setRetCurrency(prpCdangerUnitDto.getRetCurrency());
				prpPdangerUnitDto.setRetentionValue(prpCdangerUnitDto.getRetentionValue());
				prpPdangerUnitDto.setEndorseTimes(0);
				prpPdangerUnitDto.setReMarks(prpCdangerUnitDto.getReMarks());
				prpPdangerUnitDto.setFlag(prpCdangerUnitDto.getFlag());
				prpPdangerUnitDto.setReinsureFlag("0");
				prpPdangerUnitDto.setGroupFlag(prpCdangerUnitDto.getGroupFlag());
				prpPdangerUnitDto.setCoinsFlag(prpCdangerUnitDto.getCoinsFlag());
				prpPdangerUnitDto.setShareHolderFlag(prpCdangerUnitDto.getShareHolderFlag());
				prpPdangerUnitDto.setBusinessFlag(prpCdangerUnitDto.getBusinessFlag());
				prpPdangerUnitDto.setRationtype(prpCdangerUnitDto.getRationtype());
				//判断是否是FH险种
				if(prpDriskConfigDto!=null && prpDriskConfigDto.getConfigValue().equals("1")){
					prpPdangerUnitDto.setZHflag("1");
					prpPdangerUnitDto.setDumriskcode(prpCdangerUnitDto.getDumriskcode());
				}else{
					prpPdangerUnitDto.setZHflag("0");
				}
				prpPdangerUnitDto.setRetentionRate(prpCdangerUnitDto.getRetentionRate());

				//增加字段的信息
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
				// saveDangerNo ends as the last element's dangerNo, which new units continue from,
				// so the final element should carry the largest number.
				saveDangerNo = prpCdangerUnitDto.getDangerNo();
			}
			//支持按照危险单位等级界定、费率保存本次批改添加的危险单位
			//ZH03: 为新增险别增加危险单位
			if ("ZH03".equals(riskCode)){
				// The set of dumriskcodes the source units already cover. A null dumriskcode may
				// enter the set but never matches in getAddDangerUnitOfDumRiskCode.
				Set<String> dumRiskCodeSet = new HashSet<String>();
				Iterator preDangerUnitIterator = preDangerUnitList.iterator();
				while(preDangerUnitIterator.hasNext()){
					PrpCdangerUnitDto preDangerUnitDto = (PrpCdangerUnitDto) preDangerUnitIterator.next();
					dumRiskCodeSet.add(preDangerUnitDto.getDumriskcode());
				}
				List<String> dumRiskCodeList = getAddItemKindOfDumRiskCode(dbManager,endorseNo);
				// Example: source units cover {X, Y} and new item kinds map to {Y, Z}. Only Z gets
				// a new unit, numbered saveDangerNo + 1.
				List<String> addDangerUnitOfDumRiskCodeList = getAddDangerUnitOfDumRiskCode(dumRiskCodeSet,dumRiskCodeList);
				if(addDangerUnitOfDumRiskCodeList.size()>0){
					for(int i=0;i<addDangerUnitOfDumRiskCodeList.size();i++){
						saveDangerNo++;
						String dumRiskCode = addDangerUnitOfDumRiskCodeList.get(i);
						DBPrpCPmain dbPrpCPmain = new DBPrpCPmain(dbManager);
						// Unlike the other builders, this path doubles the quotes of every value
						// placed in its SQL literals, dates and business type included.
						String policyNoConditons = " policyno='"+escapeSqlValue(policyNo)+"'";
						String startDate = "",currency = "",riskLevel = "",riskLevelDesc = "",retCurrency = "";
						double retentionValue = 0d ,limitRetentionValue = 0d,amount = 0d,limitAmount = 0d,
							   quantity = 0d,premium = 0d;
						String coinsFlag = "",shareHolderFlag="",businessFlag = "",groupFlag = "",flag = "";
						double disFee = 0d,retentionRate = 0d;
						Collection prpCPmainCollection = dbPrpCPmain.findByConditions(policyNoConditons);
						Iterator prpCPmainIterator = prpCPmainCollection.iterator();
						// Policy values come from the last matching row, with the same groupFlag
						// and flag rules as the other builders.
						while(prpCPmainIterator.hasNext()){
							PrpCPmainDto prpCPmainDto = (PrpCPmainDto) prpCPmainIterator.next();
							startDate = prpCPmainDto.getStartDate().toString();
							currency  = prpCPmainDto.getCurrency();
							shareHolderFlag = prpCPmainDto.getShareHolderFlag();
							businessFlag = prpCPmainDto.getBusinessFlag();
							if(prpCPmainDto.getPolicyType().equals("01")){
								groupFlag = "0";
							}else if(prpCPmainDto.getPolicyType().equals("02")){
								groupFlag = "1";
							}
							coinsFlag = prpCPmainDto.getCoinsFlag();
							if("1".equals(prpCPmainDto.getBusinessFlag())){
								flag = "00";
							}else{
								flag = "10";
							}
						}
						String endorsenoCondition = " endorseno='"+escapeSqlValue(endorseNo)+"'";
						DBPrpPmain dbPrpPmain = new DBPrpPmain(dbManager);
						Collection prpPmainCollection = dbPrpPmain.findByConditions(endorsenoCondition);
						com.sylarix.prpall.dbsvr.pg.DBPrpPmain dbPrpPmain1 = new com.sylarix.prpall.dbsvr.pg.DBPrpPmain();
						dbPrpPmain1.getInfo(endorseNo);
						String fhRetenConditions = " RiskCode = '"+escapeSqlValue(dumRiskCode) +"' and subStr(Flag,1,1)='1' and"+
												   " SYLARIX_to_date('"+escapeSqlValue(startDate)+"','yyyy-mm-dd') >=startdate "+
												   "and SYLARIX_to_date('"+escapeSqlValue(startDate)+"','yyyy-mm-dd')<= enddate "+
												   "and (businesstype = '"+escapeSqlValue(dbPrpPmain1.getBusinessType())+"' or businesstype = '99' ) ";
						// Only the first fhreten row for this dumriskcode is read; with none, the
						// unit's risk level, currency and retention fields stay "" or 0.
						Collection fhRetenDtoList = new BLFhRetenAction().findByConditions(dbManager,fhRetenConditions);
						if(fhRetenDtoList!=null){
							Iterator itorReten = fhRetenDtoList.iterator();
							if(itorReten.hasNext()){
								FhRetenDto fhRetenDto = (FhRetenDto) itorReten.next();
								riskLevel = fhRetenDto.getRiskLevel();
								riskLevelDesc = fhRetenDto.getRiskClassDesc();
								retCurrency = fhRetenDto.getCurrency();
								retentionValue = fhRetenDto.getRetentionValue();
								limitRetentionValue = fhRetenDto.getLimitRetentionValue();
								retentionRate = fhRetenDto.getRetentionRate();
							}
						}
						// Each new unit starts from the whole endorsement's sumAmount, limit,
						// quantity and premium taken from the last header row, with no zeroing for
						// new item kinds.
						Iterator prpPmainIterator = prpPmainCollection.iterator();
						while(prpPmainIterator.hasNext()){
							prpPmainDto = (PrpPmainDto) prpPmainIterator.next();
							amount = prpPmainDto.getSumAmount();
							limitAmount = prpPmainDto.getLimitAmount();
							quantity = prpPmainDto.getSumQuantity();
							premium = prpPmainDto.getSumPremium();
						}
						String disFeeConditions = " certino='"+escapeSqlValue(endorseNo)+"' and certitype='E'";
						DBPrpMiddleCost dbPrpMiddleCost = new DBPrpMiddleCost(dbManager);
						Collection prpMiddleCostCollection = dbPrpMiddleCost.findByConditions(disFeeConditions);
						Iterator prpMiddleCostIterator = prpMiddleCostCollection.iterator();
						while(prpMiddleCostIterator.hasNext()){
							PrpMiddleCostDto prpMiddleCostDto = (PrpMiddleCostDto) prpMiddleCostIterator.next();
							disFee = prpMiddleCostDto.getDisFee();
						}

						//设置新的数据源为触发保存数据打包
						PrpPdangerUnitDto newPrpPdangerUnitDto = new PrpPdangerUnitDto();
						newPrpPdangerUnitDto.setEndorseNo(endorseNo);
						newPrpPdangerUnitDto.setPolicyNo(policyNo);
						newPrpPdangerUnitDto.setRiskCode(riskCode);
						newPrpPdangerUnitDto.setDangerNo(saveDangerNo);
						newPrpPdangerUnitDto.setDangerDesc("危险单位"+saveDangerNo);
						newPrpPdangerUnitDto.setRiskLevel(riskLevel);
						newPrpPdangerUnitDto.setRiskLevelDesc(riskLevelDesc);
						newPrpPdangerUnitDto.setRetCurrency(retCurrency);
						newPrpPdangerUnitDto.setCurrency(currency);
						newPrpPdangerUnitDto.setAmount(amount);
						newPrpPdangerUnitDto.setLimitAmount(limitAmount);
						newPrpPdangerUnitDto.setQuantity(quantity);
						// For dumriskcode 2742 the fhreten value is applied per quantity: 20,000
						// with quantity 5 gives 100,000.00. Every other code uses the value as it
						// is.
						if("2742".equals(dumRiskCode)){
							newPrpPdangerUnitDto.setRetentionValue(Str.round(retentionValue*quantity,2));
						}else{
							newPrpPdangerUnitDto.setRetentionValue(retentionValue);
						}

						newPrpPdangerUnitDto.setPremium(premium);
						newPrpPdangerUnitDto.setDisFee(disFee);
						newPrpPdangerUnitDto.setChgAmount(0.0);
						newPrpPdangerUnitDto.setChgQuantity(0.0);
						newPrpPdangerUnitDto.setChgPremium(0.0);
						newPrpPdangerUnitDto.setChgDisFee(0.0);
						// Each added unit starts with a share of 100, to be spread later over the
						// list.
						newPrpPdangerUnitDto.setDangerShare(100d);
						newPrpPdangerUnitDto.setSpeRate(0.0);
						newPrpPdangerUnitDto.setSpeValue(0.0);
						// Added units in the first-endorsement branch carry endorse count 0.
						newPrpPdangerUnitDto.setEndorseTimes(0);
						newPrpPdangerUnitDto.setZHflag("1");
						newPrpPdangerUnitDto.setFlag(flag);
						newPrpPdangerUnitDto.setReinsureFlag("0");
						newPrpPdangerUnitDto.setGroupFlag(groupFlag);
						newPrpPdangerUnitDto.setCoinsFlag(coinsFlag);
						newPrpPdangerUnitDto.setShareHolderFlag(shareHolderFlag);
						newPrpPdangerUnitDto.setBusinessFlag(businessFlag);
						// Added units carry an empty rationtype, since they are keyed by
						// dumriskcode rather than by plan.
						newPrpPdangerUnitDto.setRationtype("");
						newPrpPdangerUnitDto.setDumriskcode(dumRiskCode);
						newPrpPdangerUnitDto.setRetentionRate(retentionRate);

						//设置业务字段的初始值
					    newPrpPdangerUnitDto.setBusinessNature(dbPrpPmain1.getBusinessNature());
					    newPrpPdangerUnitDto.setBusinessType(dbPrpPmain1.getBusinessType());
					    newPrpPdangerUnitDto.setBusinessType1(dbPrpPmain1.getBusinessType1());
					    newPrpPdangerUnitDto.setPolicyBizType(dbPrpPmain1.getPolicyBizType());
					    newPrpPdangerUnitDto.setPolicyType(dbPrpPmain1.getPolicyType());
					    newPrpPdangerUnitDto.setOthFlag(dbPrpPmain1.getOthFlag());
					    newPrpPdangerUnitDto.setBusinessProvince(dbPrpPmain1.getBusinessProvince());
					    newPrpPdangerUnitDto.setBusinessTown(dbPrpPmain1.getBusinessTown());
					    newPrpPdangerUnitDto.setBusinessCounty(dbPrpPmain1.getBusinessCounty());
					    newPrpPdangerUnitDto.setBusinessAreaName(dbPrpPmain1.getBusinessAreaName());

						prpPdangerUnitDtoList.add(newPrpPdangerUnitDto);
					}
				}
			}
		}else{
			// Later endorsement: source units are PrpPdangerUnitDto objects, and base plus change
			// rolls forward into the new base.
			iterator = preDangerUnitList.iterator();
			while (iterator.hasNext()) {
				prePrpPdangerUnitDto = (PrpPdangerUnitDto) iterator.next();
				prpPdangerUnitDto = new PrpPdangerUnitDto();
				prpPdangerUnitDto.setEndorseNo(endorseNo);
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
				prpPdangerUnitDto.setAmount(prePrpPdangerUnitDto.getAmount()	+ prePrpPdangerUnitDto.getChgAmount());
				prpPdangerUnitDto.setLimitAmount(prePrpPdangerUnitDto.getLimitAmount()	+ prePrpPdangerUnitDto.getChgLimitAmount());
				prpPdangerUnitDto.setQuantity(prePrpPdangerUnitDto.getQuantity()+ prePrpPdangerUnitDto.getChgQuantity());
				prpPdangerUnitDto.setPremium(prePrpPdangerUnitDto.getPremium()	+ prePrpPdangerUnitDto.getChgPremium());
				prpPdangerUnitDto.setDisFee(prePrpPdangerUnitDto.getDisFee()+ prePrpPdangerUnitDto.getChgDisFee());
				prpPdangerUnitDto.setChgAmount(0.0);
				// 累计批改保额
		        if ("L".equals(prePrpPdangerUnitDto.getRationtype())) {
		        	DBPrpPlimit dbPrpPlimit=new DBPrpPlimit();
		        	if(dbPrpPlimit.getInfo(endorseNo, "2", "0", "10", "CNY")==0){
		        		prpPdangerUnitDto.setChgLimitAmount(Double.parseDouble(dbPrpPlimit.getChgLimitFee()));//累计批改保额
		        	}
		        }else{
		        	//累计批改保额
		        	prpPdangerUnitDto.setChgLimitAmount(prpPmainDto.getChgLimitAmount());
		        }
				prpPdangerUnitDto.setChgQuantity(0.0);
				prpPdangerUnitDto.setChgPremium(0.0);
				prpPdangerUnitDto.setChgDisFee(0.0);
				prpPdangerUnitDto.setDangerShare(prePrpPdangerUnitDto.getDangerShare());
				prpPdangerUnitDto.setSpeCurrency(prePrpPdangerUnitDto.getSpeCurrency());
				prpPdangerUnitDto.setSpeRate(prePrpPdangerUnitDto.getSpeRate());
				prpPdangerUnitDto.setSpeValue(prePrpPdangerUnitDto.getSpeValue());
				prpPdangerUnitDto.setRetCurrency(prePrpPdangerUnitDto.getRetCurrency());
				prpPdangerUnitDto.setRetentionValue(prePrpPdangerUnitDto.getRetentionValue());
				prpPdangerUnitDto.setEndorseTimes(endorseTimes);
				prpPdangerUnitDto.setReMarks(prePrpPdangerUnitDto.getReMarks());
				prpPdangerUnitDto.setFlag(prePrpPdangerUnitDto.getFlag());
				prpPdangerUnitDto.setReinsureFlag("0");//再保投保标志
				prpPdangerUnitDto.setGroupFlag(prePrpPdangerUnitDto.getGroupFlag());
				prpPdangerUnitDto.setCoinsFlag(prePrpPdangerUnitDto.getCoinsFlag());
				prpPdangerUnitDto.setShareHolderFlag(prePrpPdangerUnitDto.getShareHolderFlag());
				prpPdangerUnitDto.setBusinessFlag(prePrpPdangerUnitDto.getBusinessFlag());
				prpPdangerUnitDto.setRationtype(prePrpPdangerUnitDto.getRationtype());
				//判断是否是FH险种
				if(prpDriskConfigDto!=null && prpDriskConfigDto.getConfigValue().equals("1")){
					prpPdangerUnitDto.setZHflag("1");
					prpPdangerUnitDto.setDumriskcode(prePrpPdangerUnitDto.getDumriskcode());
				}else{
					prpPdangerUnitDto.setZHflag("0");
				}
				prpPdangerUnitDto.setRetentionRate(prePrpPdangerUnitDto.getRetentionRate());

				//增加字段的信息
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
				saveDangerNo = prePrpPdangerUnitDto.getDangerNo();
			}
			//ZH03: 为新增险别增加危险单位
			if ("ZH03".equals(riskCode)){
				// Same ZH03 extension; the covered dumriskcodes are read from the previous
				// endorsement's units.
				Set<String> dumRiskCodeSet = new HashSet<String>();
				Iterator preDangerUnitIterator = preDangerUnitList.iterator();
				while(preDangerUnitIterator.hasNext()){
					PrpPdangerUnitDto preDangerUnitDto = (PrpPdangerUnitDto) preDangerUnitIterator.next();
					dumRiskCodeSet.add(preDangerUnitDto.getDumriskcode());
				}
				List<String> dumRiskCodeList = getAddItemKindOfDumRiskCode(dbManager,endorseNo);
				List<String> addDangerUnitOfDumRiskCodeList = getAddDangerUnitOfDumRiskCode(dumRiskCodeSet,dumRiskCodeList);
				if(addDangerUnitOfDumRiskCodeList.size()>0){
					for(int i=0;i<addDangerUnitOfDumRiskCodeList.size();i++){
						saveDangerNo++;
						String dumRiskCode = addDangerUnitOfDumRiskCodeList.get(i);
						DBPrpCPmain dbPrpCPmain = new DBPrpCPmain(dbManager);
						String policyNoConditons = " policyno='"+escapeSqlValue(policyNo)+"'";
						String startDate = "",currency = "",riskLevel = "",riskLevelDesc = "",retCurrency = "";
						double retentionValue = 0d ,limitRetentionValue = 0d,amount = 0d,limitAmount = 0d,
							   quantity = 0d,premium = 0d;
						String coinsFlag = "",shareHolderFlag="",businessFlag = "",groupFlag = "",flag = "";
						double disFee = 0d,retentionRate = 0d;
						Collection prpCPmainCollection = dbPrpCPmain.findByConditions(policyNoConditons);
						Iterator prpCPmainIterator = prpCPmainCollection.iterator();
						while(prpCPmainIterator.hasNext()){
							PrpCPmainDto prpCPmainDto = (PrpCPmainDto) prpCPmainIterator.next();
							startDate = prpCPmainDto.getStartDate().toString();
							currency  = prpCPmainDto.getCurrency();
							shareHolderFlag = prpCPmainDto.getShareHolderFlag();
							businessFlag = prpCPmainDto.getBusinessFlag();
							if(prpCPmainDto.getPolicyType().equals("01")){
								groupFlag = "0";
							}else if(prpCPmainDto.getPolicyType().equals("02")){
								groupFlag = "1";
							}
							coinsFlag = prpCPmainDto.getCoinsFlag();
							if("1".equals(prpCPmainDto.getBusinessFlag())){
								flag = "00";
							}else{
								flag = "10";
							}
						}
						String endorsenoCondition = " endorseno='"+escapeSqlValue(endorseNo)+"'";
						DBPrpPmain dbPrpPmain = new DBPrpPmain(dbManager);
						Collection prpPmainCollection = dbPrpPmain.findByConditions(endorsenoCondition);
						com.sylarix.prpall.dbsvr.pg.DBPrpPmain dbPrpPmain1 = new com.sylarix.prpall.dbsvr.pg.DBPrpPmain();
						dbPrpPmain1.getInfo(endorseNo);
						String fhRetenConditions = " RiskCode = '"+escapeSqlValue(dumRiskCode) +"' and subStr(Flag,1,1)='1' and"+
												   " SYLARIX_to_date('"+escapeSqlValue(startDate)+"','yyyy-mm-dd') >=startdate "+
												   "and SYLARIX_to_date('"+escapeSqlValue(startDate)+"','yyyy-mm-dd')<= enddate "+
												   "and (businesstype = '"+escapeSqlValue(dbPrpPmain1.getBusinessType())+"' or businesstype = '99' )";
						Collection fhRetenDtoList = new BLFhRetenAction().findByConditions(dbManager,fhRetenConditions);
						if(fhRetenDtoList!=null){
							Iterator itorReten = fhRetenDtoList.iterator();
							if(itorReten.hasNext()){
								FhRetenDto fhRetenDto = (FhRetenDto) itorReten.next();
								riskLevel = fhRetenDto.getRiskLevel();
								riskLevelDesc = fhRetenDto.getRiskClassDesc();
								retCurrency = fhRetenDto.getCurrency();
								retentionValue = fhRetenDto.getRetentionValue();
								limitRetentionValue = fhRetenDto.getLimitRetentionValue();
								retentionRate = fhRetenDto.getRetentionRate();
							}
						}
						// As in the first branch, each new unit takes the whole endorsement's
						// header figures.
						Iterator prpPmainIterator = prpPmainCollection.iterator();
						while(prpPmainIterator.hasNext()){
							prpPmainDto = (PrpPmainDto) prpPmainIterator.next();
							amount = prpPmainDto.getSumAmount();
							limitAmount = prpPmainDto.getLimitAmount();
							quantity = prpPmainDto.getSumQuantity();
							premium = prpPmainDto.getSumPremium();
						}
						String disFeeConditions = " certino='"+escapeSqlValue(endorseNo)+"' and certitype='E'";
						DBPrpMiddleCost dbPrpMiddleCost = new DBPrpMiddleCost(dbManager);
						Collection prpMiddleCostCollection = dbPrpMiddleCost.findByConditions(disFeeConditions);
						Iterator prpMiddleCostIterator = prpMiddleCostCollection.iterator();
						while(prpMiddleCostIterator.hasNext()){
							PrpMiddleCostDto prpMiddleCostDto = (PrpMiddleCostDto) prpMiddleCostIterator.next();
							disFee = prpMiddleCostDto.getDisFee();
						}

						//设置新的数据源为触发保存数据打包
						PrpPdangerUnitDto newPrpPdangerUnitDto = new PrpPdangerUnitDto();
						newPrpPdangerUnitDto.setEndorseNo(endorseNo);
						newPrpPdangerUnitDto.setPolicyNo(policyNo);
						newPrpPdangerUnitDto.setRiskCode(riskCode);
						newPrpPdangerUnitDto.setDangerNo(saveDangerNo);
						newPrpPdangerUnitDto.setDangerDesc("危险单位"+saveDangerNo);
						newPrpPdangerUnitDto.setRiskLevel(riskLevel);
						newPrpPdangerUnitDto.setRiskLevelDesc(riskLevelDesc);
						newPrpPdangerUnitDto.setRetCurrency(retCurrency);
						newPrpPdangerUnitDto.setCurrency(currency);
						newPrpPdangerUnitDto.setAmount(amount);
						newPrpPdangerUnitDto.setLimitAmount(limitAmount);
						newPrpPdangerUnitDto.setQuantity(quantity);
						if("2742".equals(dumRiskCode)){
							newPrpPdangerUnitDto.setRetentionValue(Str.round(retentionValue*quantity,2));
						}else{
							newPrpPdangerUnitDto.setRetentionValue(retentionValue);
						}

						newPrpPdangerUnitDto.setPremium(premium);
						newPrpPdangerUnitDto.setDisFee(disFee);
						newPrpPdangerUnitDto.setChgAmount(0.0);
						newPrpPdangerUnitDto.setChgQuantity(0.0);
						newPrpPdangerUnitDto.setChgPremium(0.0);
						newPrpPdangerUnitDto.setChgDisFee(0.0);
						newPrpPdangerUnitDto.setDangerShare(100d);
						newPrpPdangerUnitDto.setSpeRate(0.0);
						newPrpPdangerUnitDto.setSpeValue(0.0);
						// Units added here carry the header's endorseTimes.
						newPrpPdangerUnitDto.setEndorseTimes(endorseTimes);
						newPrpPdangerUnitDto.setZHflag("1");
						newPrpPdangerUnitDto.setFlag(flag);
						newPrpPdangerUnitDto.setReinsureFlag("0");
						newPrpPdangerUnitDto.setGroupFlag(groupFlag);
						newPrpPdangerUnitDto.setCoinsFlag(coinsFlag);
						newPrpPdangerUnitDto.setShareHolderFlag(shareHolderFlag);
						newPrpPdangerUnitDto.setBusinessFlag(businessFlag);
						newPrpPdangerUnitDto.setRationtype("");
						newPrpPdangerUnitDto.setDumriskcode(dumRiskCode);
						newPrpPdangerUnitDto.setRetentionRate(retentionRate);

						//设置业务字段的初始值
					    newPrpPdangerUnitDto.setBusinessNature(dbPrpPmain1.getBusinessNature());
					    newPrpPdangerUnitDto.setBusinessType(dbPrpPmain1.getBusinessType());
					    newPrpPdangerUnitDto.setBusinessType1(dbPrpPmain1.getBusinessType1());
					    newPrpPdangerUnitDto.setPolicyBizType(dbPrpPmain1.getPolicyBizType());
					    newPrpPdangerUnitDto.setPolicyType(dbPrpPmain1.getPolicyType());
					    newPrpPdangerUnitDto.setOthFlag(dbPrpPmain1.getOthFlag());
					    newPrpPdangerUnitDto.setBusinessProvince(dbPrpPmain1.getBusinessProvince());
					    newPrpPdangerUnitDto.setBusinessTown(dbPrpPmain1.getBusinessTown());
					    newPrpPdangerUnitDto.setBusinessCounty(dbPrpPmain1.getBusinessCounty());
					    newPrpPdangerUnitDto.setBusinessAreaName(dbPrpPmain1.getBusinessAreaName());

						prpPdangerUnitDtoList.add(newPrpPdangerUnitDto);
					}
				}
			}
		}
		return prpPdangerUnitDtoList;
	}

	/**
	 * 查询批单中新增险别对应的FH险种
	 * @param dbManager
	 * @param endorseNo
	 * @return List<String>
	 * @throws Exception
	 */
	public List<String> getAddItemKindOfDumRiskCode(DBManager dbManager,String endorseNo) throws Exception{
		List<String> dumRiskCodeList = new ArrayList<String>();
		StringBuffer sqlBuffer = new StringBuffer();
		sqlBuffer.append(" select distinct hk.dumriskcode as dumriskcode ");
		sqlBuffer.append(" from   prppitemkind ik, ");
		sqlBuffer.append(" fhkind hk ");
		sqlBuffer.append(" where  ik.endorseno = '"+ escapeSqlValue(endorseNo) +"' ");
		sqlBuffer.append(" and substr(ik.flag,1,1) = 'I' ");
		sqlBuffer.append(" and ik.riskcode = hk.comriskcode ");
		sqlBuffer.append(" and ik.kindcode = hk.comkindcode");
		ResultSet resultSet =dbManager.executeQuery(sqlBuffer.toString());
		// The order follows the database. An empty list means no new kind maps to any dumriskcode,
		// so no unit is added.
		while(resultSet.next()){
			dumRiskCodeList.add(resultSet.getString("dumriskcode"));
		}
		return dumRiskCodeList;
	}
	/**
	 * 从新增险别对应的FH险种中剔除已经存在危险单位的FH险种，得到应该新增危险单位的FH险种
	 * @param preDangerUnitOfDumRiskCodeSet 已有危险单位对应的FH险种
	 * @param addItemKindOfDumRiskCodeList 新增险别对应的FH险种
	 * @return List<String> 应该新增的危险单位的FH险种
	 */
	public List<String> getAddDangerUnitOfDumRiskCode(Set<String> preDangerUnitOfDumRiskCodeSet,List<String> addItemKindOfDumRiskCodeList){
		List<String> addDangerUnitOfDumRiskCodeList = new ArrayList<String>();
		// Keeps the order of the added-kinds list. A code is dropped only when it equals a
		// non-null code in the set, so a null added code is always kept and repeats in the input
		// remain.
		for(int i = 0;i<addItemKindOfDumRiskCodeList.size();i++){
			boolean addFlag = true;
			String addItemKindOfDumRiskCode = addItemKindOfDumRiskCodeList.get(i);
			Iterator<String> preDangerUnitOfDumRiskCodeIterator = preDangerUnitOfDumRiskCodeSet.iterator();
			while(preDangerUnitOfDumRiskCodeIterator.hasNext()){
				String preDangerUnitOfDumRiskCode = preDangerUnitOfDumRiskCodeIterator.next();
				if(preDangerUnitOfDumRiskCode != null && preDangerUnitOfDumRiskCode.equals(addItemKindOfDumRiskCode)){
					addFlag = false;
					break;
				}
			}
			if(addFlag) addDangerUnitOfDumRiskCodeList.add(addItemKindOfDumRiskCode);
		}
		return addDangerUnitOfDumRiskCodeList;
	}

	// Doubles single quotes for the SQL literals built on the ZH03 path and in
	// getAddItemKindOfDumRiskCode; a null value stays null.
	private static String escapeSqlValue(String value){
		return value == null ? null : value.replace("'", "''");
	}

}
