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
import com.sylarix.reins.out.dto.domain.FhRetenDto;
import com.sylarix.reins.out.dto.domain.PrpCdangerUnitDto;
import com.sylarix.reins.out.dto.domain.PrpPdangerUnitDto;
import com.sylarix.sysframework.reference.DBManager;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class BLPrpPdangerUnitAction extends BLPrpPdangerUnitActionBase{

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
	    	endorseTimes = (int)prpPmainDto.getEndorseTimes();
	    	riskcode = prpPmainDto.getRiskCode();
	    	UIPrpDriskConfigAction uiPrpDriskConfigAction  = new UIPrpDriskConfigAction();
	    	//险种配置表，判断是否是综合险，1为是，0为不是
	        PrpDriskConfigDto prpDriskConfigDto = new PrpDriskConfigDto();
	        prpDriskConfigDto = uiPrpDriskConfigAction.queryRiskConfig(prpPmainDto.getComCode(), riskCode, "REINS_ZH_RISK");
	    	
	    	if(isFirstEndorse){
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
	    			prpPdangerUnitDtoList.add(prpPdangerUnitDto);
	    		}
		    	if("2714".equals(riskCode)){
		    		//1、首先判断该保单是否存在方案
		    		//将prpPdangerUnitDtoList复制到一个新的集合中，方便后面的操作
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
			while(prpPitemKindIterator.hasNext()){
				prpPitemKindDto = (PrpPitemKindDto)prpPitemKindIterator.next();
				memoryPrpPdangerUnitIterator = memoryPrpPdangerUnitDtoList.iterator();
				while(memoryPrpPdangerUnitIterator.hasNext()){
					prpPdangerUnitDto = (PrpPdangerUnitDto)memoryPrpPdangerUnitIterator.next();
					if(prpPitemKindDto.getRationType().equals(prpPdangerUnitDto.getRationtype())){
						deletePrpPitemKindCollection.add(prpPitemKindDto);
					}
				}
			}
			prpPitemKindCollection.removeAll(deletePrpPitemKindCollection);
			return prpPitemKindCollection;
		}

		/**
		 * 将字符串中的单引号转义，用于拼入SQL字符串常量
		 * @param value
		 * @return
		 */
		private static String escapeQuote(String value){
			return value == null ? null : value.replace("'", "''");
		}
}
