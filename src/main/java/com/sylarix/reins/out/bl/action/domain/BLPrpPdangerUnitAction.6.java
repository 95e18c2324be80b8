package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.platform.dto.domain.PrpDriskConfigDto;
import com.sylarix.platform.ui.control.action.UIPrpDriskConfigAction;
import com.sylarix.prpall.dbsvr.pg.DBPrpPlimit;
import com.sylarix.prpall.dto.domain.PrpCPmainDto;
import com.sylarix.prpall.dto.domain.PrpMiddleCostDto;
import com.sylarix.prpall.dto.domain.PrpPmainDto;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpCPmain;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpMiddleCost;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpPmain;
import com.sylarix.reins.out.dto.domain.FhRetenDto;
import com.sylarix.reins.out.dto.domain.PrpCdangerUnitDto;
import com.sylarix.reins.out.dto.domain.PrpPdangerUnitDto;
import com.sylarix.sysframework.reference.DBManager;
import com.sylarix.utility.string.Str;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class BLPrpPdangerUnitAction extends BLPrpPdangerUnitActionBase{

	/**
	 * Builds this endorsement's danger-unit rows. When isFirstEndorse is true, preDangerUnitList
	 * must hold PrpCdangerUnitDto (policy units). Otherwise it must hold PrpPdangerUnitDto (the
	 * previous endorsement's units). Any other element type fails the cast inside the loop. For
	 * risk ZH03 it also appends new units for FH risk codes this endorsement introduces.
	 */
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
		endorseTimes = (int) prpPmainDto.getEndorseTimes();
		riskcode = prpPmainDto.getRiskCode();
		//支持按照危险单位等级界定、费率保存本次批改添加的危险单位，危险单位编号从已存在的危险单位的最后编号开始自增
		int saveDangerNo=0;
		//获取FH险种信息
		UIPrpDriskConfigAction uiPrpDriskConfigAction = new UIPrpDriskConfigAction();
		PrpDriskConfigDto prpDriskConfigDto = new PrpDriskConfigDto();
		// The lookup uses the riskCode argument, not the risk code read from prppmain. A null
		// result or a config value other than "1" gives ZHflag "0", and dumriskcode is then not
		// copied.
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
		        	// For rationtype "L", ChgLimitAmount comes from the limit record read by
		        	// getInfo, and only when getInfo returns 0. On any other return the field
		        	// keeps its default. Double.parseDouble throws on null or non-numeric text.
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
				// The first endorsement stores EndorseTimes 0. Later endorsements store the count
				// read from prppmain.
				prpPdangerUnitDto.setEndorseTimes(0);
				prpPdangerUnitDto.setReMarks(prpCdangerUnitDto.getReMarks());
				prpPdangerUnitDto.setFlag(prpCdangerUnitDto.getFlag());
				// Every produced row, copied or new, starts with ReinsureFlag "0".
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
				// After the loop this holds the DangerNo of the last element iterated, not the
				// largest one. New ZH03 units are numbered from it, so the list is expected to end
				// with the highest number.
				saveDangerNo = prpCdangerUnitDto.getDangerNo();
			}
			//支持按照危险单位等级界定、费率保存本次批改添加的危险单位
			//ZH03: 为新增险别增加危险单位
			if ("ZH03".equals(riskCode)){
				Set<String> dumRiskCodeSet = new HashSet<String>();
				Iterator preDangerUnitIterator = preDangerUnitList.iterator();
				while(preDangerUnitIterator.hasNext()){
					PrpCdangerUnitDto preDangerUnitDto = (PrpCdangerUnitDto) preDangerUnitIterator.next();
					// A unit without a dumriskcode puts null into the set.
					// getAddDangerUnitOfDumRiskCode ignores null entries, so such a unit never
					// blocks an addition.
					dumRiskCodeSet.add(preDangerUnitDto.getDumriskcode());
				}
				List<String> dumRiskCodeList = getAddItemKindOfDumRiskCode(dbManager,endorseNo);
				List<String> addDangerUnitOfDumRiskCodeList = getAddDangerUnitOfDumRiskCode(dumRiskCodeSet,dumRiskCodeList);
				if(addDangerUnitOfDumRiskCodeList.size()>0){
					for(int i=0;i<addDangerUnitOfDumRiskCodeList.size();i++){
						// The increment comes before use, so numbering continues after the
						// existing units. For example, if the existing units end at 3 and two FH
						// codes are added, the new units get 4 and 5.
						saveDangerNo++;
						String dumRiskCode = addDangerUnitOfDumRiskCodeList.get(i);
						DBPrpCPmain dbPrpCPmain = new DBPrpCPmain(dbManager);
						String policyNoConditons = " policyno='"+escapeSqlValue(policyNo)+"'";
						String startDate = "",currency = "",riskLevel = "",riskLevelDesc = "",retCurrency = "";
						double retentionValue = 0d ,limitRetentionValue = 0d,amount = 0d,limitAmount = 0d,
							   quantity = 0d,premium = 0d;
						String coinsFlag = "",shareHolderFlag="",businessFlag = "",groupFlag = "",flag = "";
						double disFee = 0d,retentionRate = 0d;
						// If several policy rows match, the last one's values win. If none match,
						// every field stays empty or zero. PolicyType other than "01" or "02"
						// leaves groupFlag empty. BusinessFlag "1" gives flag "00"; anything else
						// gives "10".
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
						// This is a different class from the DBPrpPmain imported above, hence the
						// full name. Its getInfo loads the business fields used in the retention
						// filter and copied onto the new unit.
						com.sylarix.prpall.dbsvr.pg.DBPrpPmain dbPrpPmain1 = new com.sylarix.prpall.dbsvr.pg.DBPrpPmain();
						dbPrpPmain1.getInfo(endorseNo);
						// A retention row matches on the FH risk code, a Flag whose first
						// character is '1', and the policy start date falling within [startdate,
						// enddate]. Its businesstype must equal this endorsement's or be '99'.
						String fhRetenConditions = " RiskCode = '"+escapeSqlValue(dumRiskCode) +"' and subStr(Flag,1,1)='1' and"+
												   " SYLARIX_to_date('"+escapeSqlValue(startDate)+"','yyyy-mm-dd') >=startdate "+
												   "and SYLARIX_to_date('"+escapeSqlValue(startDate)+"','yyyy-mm-dd')<= enddate "+
												   "and (businesstype = '"+escapeSqlValue(dbPrpPmain1.getBusinessType())+"' or businesstype = '99' ) ";
						Collection fhRetenDtoList = new BLFhRetenAction().findByConditions(dbManager,fhRetenConditions);
						if(fhRetenDtoList!=null){
							Iterator itorReten = fhRetenDtoList.iterator();
							// Only the first returned row is used, and the condition sets no
							// order. If there is no row, riskLevel, the description and the
							// currency stay empty and retention stays zero.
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
						Iterator prpPmainIterator = prpPmainCollection.iterator();
						while(prpPmainIterator.hasNext()){
							// This reassigns the method-level prpPmainDto. The copy loop above has
							// already read ChgLimitAmount from it, so the loop's values are
							// unaffected. If several rows match, the last one's sums win.
							prpPmainDto = (PrpPmainDto) prpPmainIterator.next();
							amount = prpPmainDto.getSumAmount();
							limitAmount = prpPmainDto.getLimitAmount();
							quantity = prpPmainDto.getSumQuantity();
							premium = prpPmainDto.getSumPremium();
						}
						// This reads the fee rows of the endorsement with certitype 'E'. The last
						// row's disFee is kept; rows are not summed.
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
						// For dumriskcode 2742 the looked-up retention is treated as a
						// per-quantity figure. For example, retention 200 with quantity 15 gives
						// 3000, passed through Str.round with 2.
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
						// A newly added unit always starts with the full 100 share and no special
						// rate or value.
						newPrpPdangerUnitDto.setDangerShare(100d);
						newPrpPdangerUnitDto.setSpeRate(0.0);
						newPrpPdangerUnitDto.setSpeValue(0.0);
						newPrpPdangerUnitDto.setEndorseTimes(0);
						newPrpPdangerUnitDto.setZHflag("1");
						newPrpPdangerUnitDto.setFlag(flag);
						newPrpPdangerUnitDto.setReinsureFlag("0");
						newPrpPdangerUnitDto.setGroupFlag(groupFlag);
						newPrpPdangerUnitDto.setCoinsFlag(coinsFlag);
						newPrpPdangerUnitDto.setShareHolderFlag(shareHolderFlag);
						newPrpPdangerUnitDto.setBusinessFlag(businessFlag);
						// An empty rationtype keeps these units out of the "L" limit-record path
						// on later endorsements.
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
			// Later endorsement: each unit rolls its previous change into its base and resets the
			// change fields to zero. For example, amount 100000 with chgAmount -20000 gives amount
			// 80000 and chgAmount 0. Limit amount, quantity, premium and disFee roll forward the
			// same way.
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
			}
			//ZH03: 为新增险别增加危险单位
			if ("ZH03".equals(riskCode)){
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
		// Returns the FH risk codes mapped through fhkind from this endorsement's item kinds whose
		// flag starts with 'I'. DISTINCT keeps each code once. An empty list means nothing new to
		// add.
		List<String> dumRiskCodeList = new ArrayList<String>();
		StringBuffer sqlBuffer = new StringBuffer();
		sqlBuffer.append(" select distinct hk.dumriskcode as dumriskcode ");
		sqlBuffer.append(" from   prppitemkind ik, ");
		sqlBuffer.append(" fhkind hk ");
		sqlBuffer.append(" where  ik.endorseno = '"+ escapeSqlValue(endorseNo) +"' ");
		// Only item kinds flagged 'I' in the first position take part.
		sqlBuffer.append(" and substr(ik.flag,1,1) = 'I' ");
		sqlBuffer.append(" and ik.riskcode = hk.comriskcode ");
		sqlBuffer.append(" and ik.kindcode = hk.comkindcode");
		ResultSet resultSet =dbManager.executeQuery(sqlBuffer.toString());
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

	/**
	 * Doubles single quotes so the value stays inside the quoted SQL literal; for example, a'b
	 * becomes a''b. A null passes through, and string concatenation then writes the text null into
	 * the condition.
	 */
	private static String escapeSqlValue(String value){
		return value == null ? null : value.replace("'", "''");
	}

}
