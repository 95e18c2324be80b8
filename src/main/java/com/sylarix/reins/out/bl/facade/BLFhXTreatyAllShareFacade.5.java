package com.sylarix.reins.out.bl.facade;
import com.sylarix.reins.out.bl.action.domain.BLFhxComShareAction;
import com.sylarix.reins.out.bl.action.domain.BLFhxPayRateInfoAction;
import com.sylarix.reins.out.dto.domain.FhXFinalReinsDto;
import com.sylarix.reins.out.dto.domain.FhXRiskRateDto;
import com.sylarix.reins.out.dto.domain.FhXSectionDto;
import com.sylarix.reins.out.dto.domain.FhXTreatyDto;
import com.sylarix.reins.out.dto.domain.FhxComShareDto;
import com.sylarix.reins.out.dto.domain.FhxLayerDto;
import com.sylarix.reins.out.dto.domain.FhxPayRateInfoDto;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class BLFhXTreatyAllShareFacade {

    /**
     * Builds the ComShare rows of a treaty for one run from its risk-rate bills and the
     * per-comcode premium and paid statistics. It then replaces the treaty's stored ComShare and
     * PayRateInfo rows in one transaction.
     */
    public boolean generateAccShareByPaidRate(String treatyNo,
    		String accPeriod,
    		String ftType,
			String userCode,
			String comCode)throws Exception{
    	
    	BLFhxComShareFacade blFhxComShareFacade = new BLFhxComShareFacade();
    	BLFhxPayRateInfoFacade blFhxPayRateInfoFacade = new BLFhxPayRateInfoFacade();
    	BLFhxLayerFacade blFhxLayerFacade = new BLFhxLayerFacade();
    	BLFhXSectionFacade blFhXSectionFacade = new BLFhXSectionFacade();
    	BLFhXReinsFacade blFhXReinsFacade = new BLFhXReinsFacade();
    	BLFhXFinalReinsFacade blFhXFinalReinsFacade = new BLFhXFinalReinsFacade();
    	FhxPayRateInfoDto fhxPayRateInfo = null;
    	FhxComShareDto fhxComShareDto = null;
    	FhxComShareDto fhxComShareDtoTemp = null;
    	DecimalFormat decimalFormat = new DecimalFormat("0.00");
    	boolean flag = true;
    	BLFhXTreatyFacade blFhXTreatyFacade = new BLFhXTreatyFacade();
    	DBManager dbManager = new DBManager();
    	try{
    		FhXTreatyDto fhXTreatyDto = blFhXTreatyFacade.findByPrimaryKey(treatyNo);
    		if(null==fhXTreatyDto || "".equals(fhXTreatyDto.getTreatyCode())){
    			throw new Exception("没有合约"+treatyNo);
    		}
    		String dataFlag = fhXTreatyDto.getDataFlag();
    		
    		String yearMonth = "";
    		String conditions = "";
    		String strConditions = "";
    		ArrayList finalReinsList = new ArrayList();
    		
    		Collection comShareList = new ArrayList();
    		Collection comShareList1 = new ArrayList();
    		Collection comShareList2 = new ArrayList();
    		Collection comShareList3 = new ArrayList();
    		
    		DateTime dateTime = new DateTime(DateTime.current(),16);
    		
    		// One serial number, the stored maximum plus one, is stamped on every ComShare row
    		// built in this run. The PayRateInfo delete below removes only rows carrying this
    		// number.
    		int serialNo = blFhxComShareFacade.getMaxSerialNo(treatyNo)+1;
    		
    		BLFhXRiskRateFacade blFhXRiskRateFacade = new BLFhXRiskRateFacade();
    		
    		// Only risk-rate rows whose flag is still empty are used. For any combination other
    		// than accPeriod "C" with ftType "4", no further filter is added.
    		conditions = " treatyNo ='"+escapeSql(treatyNo)+"'  and flag is null ";
    		
    		//流水累积分摊
    		if("C".equals(accPeriod)&& "4".equals(ftType)){
    			//流水，itemcode应该为4
    			conditions += " and itemcode = '4' and accType = 'JS' ";
    			//已经统计保费、保额及赔款成功的账单才算
    			conditions += " and exists (select 1 from fzacc a where a.accno = fhxriskrate.accno and substr(flag,0,1) = '1' and substr(flag , 10 ,1) = '2' )";
    			
    		}else if("P".equals(accPeriod)){
    			//未来预估分摊，都可以用
    		}
    		
    		// Throwing on an empty result means a run with nothing to share never reaches the
    		// delete-and-insert step.
    		ArrayList fhXRiskRateList = (ArrayList)blFhXRiskRateFacade.findByConditions(conditions);
    		if(fhXRiskRateList == null || fhXRiskRateList.size() == 0){
    			throw new Exception("合约"+treatyNo+"没有进行摊回赔款结算！");
    		}
    		
    		Iterator itFhXRiskRateList = fhXRiskRateList.iterator();
    		FhXRiskRateDto fhXRiskRateDto = null;
    		//根据账单进行分摊运算的一层：按层
    		boolean comShareFlag = false;
    		while(itFhXRiskRateList.hasNext()){
    			fhXRiskRateDto = (FhXRiskRateDto)itFhXRiskRateList.next();
    			//1.合计保费汇总
    			String reinsCode = fhXRiskRateDto.getReinsCode();
    			String layerNo = fhXRiskRateDto.getLayerNo();
    			String sectionNo = fhXRiskRateDto.getSectionNo();
    			
    			comShareFlag = false;
    			//comShareList中是否有和当前reinsCode一致的
    			Iterator it = comShareList1.iterator();
    			while(it.hasNext()){
    				FhxComShareDto dtoTemp = (FhxComShareDto)it.next();
    				// Rows are merged per reinsCode, layerNo and sectionNo, and only shareValue is
    				// summed. calParamValue4 and shareRate are looked up once, when the key is
    				// first seen.
    				if(reinsCode.equals(dtoTemp.getReinsCode())
    						&& layerNo.equals(dtoTemp.getLayerNo())
    						&& sectionNo.equals(dtoTemp.getSectionNo())){
    					dtoTemp.setShareValue(fhXRiskRateDto.getShareValue()+dtoTemp.getShareValue());
    					comShareFlag = true;
    					break;
    				}
    			}
    			
    			if(!comShareFlag){
    				fhxComShareDtoTemp = new FhxComShareDto();
    				fhxComShareDtoTemp.setTreatyNo(treatyNo);
    				fhxComShareDtoTemp.setSerialNo(serialNo);
    				fhxComShareDtoTemp.setOptType(fhXTreatyDto.getOptType());
    				// accType is "4" for accumulated (C) runs and "0" for all others. The same
    				// mapping is repeated for every ComShare row level.
    				if("C".equals(accPeriod)){
    					fhxComShareDtoTemp.setAccType("4");
    				}else{
    					fhxComShareDtoTemp.setAccType("0");
    				}
    				
    				//CalParamValue4
    				strConditions = conditions + " and layerNo = '"+escapeSql(layerNo)+"' and sectionNo = '" + escapeSql(sectionNo) + "' ";
    				double calParamValue4 = blFhXRiskRateFacade.getActualValue(strConditions);
    				//rate
    				strConditions = " treatyNo = '"+escapeSql(treatyNo)+"' and layerNo = '"+escapeSql(layerNo)+"' and sectionNo = '"+escapeSql(sectionNo)+"' and reinsCode = '"+escapeSql(fhXRiskRateDto.getReinsCode())+"' ";
    				double shareRate = blFhXReinsFacade.getShareRate(strConditions);
    				
    				fhxComShareDtoTemp.setReinsCode(fhXRiskRateDto.getReinsCode());
    				fhxComShareDtoTemp.setAccperiod(accPeriod);
    				fhxComShareDtoTemp.setYearMonth(yearMonth);
    				fhxComShareDtoTemp.setSectionNo(fhXRiskRateDto.getSectionNo());
    				fhxComShareDtoTemp.setLayerNo(fhXRiskRateDto.getLayerNo());
    				fhxComShareDtoTemp.setCurrency(fhXRiskRateDto.getCurrency());
    				fhxComShareDtoTemp.setCalParamValue4(calParamValue4);
    				fhxComShareDtoTemp.setShareRate(shareRate);
    				fhxComShareDtoTemp.setShareValue(fhXRiskRateDto.getShareValue());
    				// shareTimes marks the level of a ComShare row. 1 is per reinsCode, layer and
    				// section. 2 is per final reinsurer or retained bill. 3 is per comcode with
    				// valid paid. 4 is per comcode without.
    				fhxComShareDtoTemp.setShareTimes(new Long(1));
    				fhxComShareDtoTemp.setCreateCode(userCode);
    				fhxComShareDtoTemp.setCreateDate(dateTime);
    				fhxComShareDtoTemp.setMakeComCode(comCode);
    				fhxComShareDtoTemp.setFlag("0000000004");
    				comShareList1.add(fhxComShareDtoTemp);
    				
    			}
    			
    			//2.FhxComShare
    			//2.1 合约保留，则把账单的风险保费作为险种最小账单分摊，直接入FhxComShare
    			//这里要根据 FhxRiskRate表的FreinsCode或者 合约再保因子表的FinalReinsdto的数量来分：
    			if("1".equals(dataFlag)){
    				fhxComShareDto = new FhxComShareDto();
    				fhxComShareDto.setTreatyNo(treatyNo);
    				fhxComShareDto.setSerialNo(serialNo);
    				fhxComShareDto.setOptType(fhXTreatyDto.getOptType());
    				if("C".equals(accPeriod)){
    					fhxComShareDto.setAccType("4");
    				}else{
    					fhxComShareDto.setAccType("0");
    				}
    				fhxComShareDto.setReinsCode(fhXRiskRateDto.getReinsCode());
    				fhxComShareDto.setFinalReinsCode(fhXRiskRateDto.getFreinsCode());
    				fhxComShareDto.setAccperiod(accPeriod);
    				fhxComShareDto.setSectionNo(fhXRiskRateDto.getSectionNo());
    				fhxComShareDto.setRiskCode(fhXRiskRateDto.getRiskCodeSub());
    				fhxComShareDto.setLayerNo(fhXRiskRateDto.getLayerNo());
    				fhxComShareDto.setBusinessType1(fhXRiskRateDto.getBusinessType1());
    				fhxComShareDto.setPolicyType(fhXRiskRateDto.getPolicyType());
    				fhxComShareDto.setYearMonth(yearMonth);
    				fhxComShareDto.setCurrency(fhXRiskRateDto.getCurrency());
    				fhxComShareDto.setCalParamValue4(fhXRiskRateDto.getItemValue());
    				fhxComShareDto.setShareRate(fhXRiskRateDto.getShareRate());
    				fhxComShareDto.setShareValue(fhXRiskRateDto.getShareValue());
    				fhxComShareDto.setShareTimes(new Long(2));
    				fhxComShareDto.setCreateCode(userCode);
    				fhxComShareDto.setCreateDate(dateTime);
    				fhxComShareDto.setMakeComCode(comCode);
    				fhxComShareDto.setFlag("0000000004");
    				comShareList2.add(fhxComShareDto);
    			}else{
    				//按赔款的风险保费分摊到最终分入人一层
    				
    				strConditions = " treatyNo = '"+escapeSql(treatyNo)+"' and layerNo = '"+escapeSql(layerNo)+"' and sectionNo = '"+escapeSql(sectionNo)+"' and reinsCode = '"+escapeSql(fhXRiskRateDto.getReinsCode())+"' ";
    				blFhXReinsFacade.getShareRate(strConditions);
    				
    				// The same condition string selects the final reinsurers of this layer,
    				// section and reinsCode. When none match, this bill adds no level-2 row.
    				finalReinsList =(ArrayList)blFhXFinalReinsFacade.findByConditions(strConditions);
    				
    				//分摊最终分入人的风险保费
    				double shareValueTol = 0;//分摊的总金额
    				for(int i=0;i<finalReinsList.size();i++){
    					FhXFinalReinsDto fhXFinalReinsDto = (FhXFinalReinsDto)finalReinsList.get(i);
    					
    					fhxComShareDto = new FhxComShareDto();
				    	fhxComShareDto.setTreatyNo(treatyNo);
				    	fhxComShareDto.setSerialNo(serialNo);
				    	fhxComShareDto.setOptType(fhXTreatyDto.getOptType());
				    	if("C".equals(accPeriod)){
    						fhxComShareDto.setAccType("4");
    					}else{
    						fhxComShareDto.setAccType("0");
    					}
				    	fhxComShareDto.setReinsCode(fhXRiskRateDto.getReinsCode());
				    	fhxComShareDto.setFinalReinsCode(fhXFinalReinsDto.getFreinsCode());
				    	fhxComShareDto.setAccperiod(accPeriod);
				    	fhxComShareDto.setSectionNo(fhXRiskRateDto.getSectionNo());
				    	fhxComShareDto.setRiskCode(fhXRiskRateDto.getRiskCode());
				    	fhxComShareDto.setLayerNo(fhXRiskRateDto.getLayerNo());
				    	fhxComShareDto.setBusinessType1(fhXRiskRateDto.getBusinessType1());
				    	fhxComShareDto.setPolicyType(fhXRiskRateDto.getPolicyType());
				    	fhxComShareDto.setYearMonth(yearMonth);
				    	fhxComShareDto.setCurrency(fhXRiskRateDto.getCurrency());
				    	fhxComShareDto.setCalParamValue4(fhXRiskRateDto.getItemValue());
				    	fhxComShareDto.setShareRate(fhXFinalReinsDto.getShareRate());
				    	
				    	// The last final reinsurer takes the bill's share value minus what the
				    	// others were given, so the rows of one bill always add up to
				    	// getShareValue() despite rounding. With one final reinsurer, it simply
				    	// gets the whole share value.
				    	if(i==finalReinsList.size()-1){
    						fhxComShareDto.setShareValue(fhXRiskRateDto.getShareValue()-shareValueTol);
    					}else{
    						// Each non-last share is itemValue × rate / 100, rounded to two places
    						// by the "0.00" format (half-even by default). For example, 1000.00 at
    						// 33.333 gives 333.33.
    						double shareValue = Double.parseDouble(decimalFormat.format(fhXRiskRateDto.getItemValue()*fhXFinalReinsDto.getShareRate()/100));
					    	fhxComShareDto.setShareValue(shareValue);
					    	shareValueTol +=shareValue;
    					}
				    	
				    	fhxComShareDto.setShareTimes(new Long(2));
				    	fhxComShareDto.setCreateCode(userCode);
				    	fhxComShareDto.setCreateDate(dateTime);
				    	fhxComShareDto.setMakeComCode(comCode);
				    	fhxComShareDto.setFlag("0000000004");
				    	comShareList2.add(fhxComShareDto);
    				}
    			}
    		}

    		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");    			
    		
    		String startDate = formatter.format(fhXTreatyDto.getStartDate());
			String endDate = formatter.format(fhXTreatyDto.getEndDate());
			String nowDate = new DateTime(DateTime.current(), 13).toString();
			String realEndDate ="";
			
			// The statistics period ends at the earlier of today and the treaty end date. A treaty
			// ending 2020-06-30 that is run later is cut at its end date, and a treaty still
			// running is cut at today.
			if (formatter.parse(nowDate).compareTo(formatter.parse(endDate)) >= 0) {
				realEndDate = endDate;
			} else {
				realEndDate = nowDate;
			}
    		//3.PayRateInfo
    		Collection payRateInfoList = new ArrayList();
    		Collection payRateInfoList1 = new ArrayList();
    		Collection payRateInfoList2 = new ArrayList();
    		
    		conditions = " treatyNo = '"+escapeSql(treatyNo)+"' and flag = '0' ";
    		payRateInfoList1 = blFhxPayRateInfoFacade.findByConditions(conditions);
    		// Premium and paid-rate statistics are generated only when the treaty has no
    		// PayRateInfo rows with flag '0'. Otherwise the existing rows are reused, and they are
    		// inserted again through payRateInfoList.
    		if(null==payRateInfoList1 || payRateInfoList1.size()<=0){
	    		//3.1 统计保单综合成本率、理赔率 
	    		if ("1".equals(fhXTreatyDto.getCalculateFlag())) {
	    			//保留成本率
	    			payRateInfoList1 = genFhxPayRateInfoReten(treatyNo,
							    				startDate,
							    				realEndDate,
							    				nowDate,
							    				"4",//itemCode
							    				fhXTreatyDto.getTtyxlBase(),
							    				yearMonth,
							    				serialNo,
							    				dataFlag);
				}else{
					payRateInfoList1 = genFhxPayRateInfo(treatyNo,
							startDate,
							realEndDate,
							nowDate,
							"4",//itemCode
							fhXTreatyDto.getTtyxlBase(),
							yearMonth,
							serialNo,
							dataFlag);
				}
    		}
    		
    		// Each level-2 row is expanded by its own set of statistics. Two rows with the same
    		// risk, business type and policy type therefore produce separate PayRateInfo copies.
    		Collection payRateInfoListTemp = null;
    		Iterator itComShareList2 = comShareList2.iterator();
    		//根据最终分入人的分摊的险种保费、赔款情况进行险种级的保费、赔款、出险次数汇总一层：按险 
    		while(itComShareList2.hasNext()){
    			fhxComShareDto = (FhxComShareDto)itComShareList2.next();
    			String layerNo = fhxComShareDto.getLayerNo();
    			String sectionNo = fhxComShareDto.getSectionNo();
    			String riskCode = fhxComShareDto.getRiskCode();
    			String businessType1 = fhxComShareDto.getBusinessType1();
    			String policyType = fhxComShareDto.getPolicyType();
    			
    			//根据第3步得到的险种的保费、赔款情况取相应记录
    			payRateInfoListTemp = new ArrayList();
    			
    			Iterator itTemp = payRateInfoList1.iterator();
				while(itTemp.hasNext()){
					FhxPayRateInfoDto fhxPayRateInfoDto = (FhxPayRateInfoDto)itTemp.next();
					
					if(riskCode.equals(fhxPayRateInfoDto.getRiskCode())
							&& businessType1.equals(fhxPayRateInfoDto.getBusiNessType1())
							&& policyType.equals(fhxPayRateInfoDto.getPolicyType())
							){
						// A fresh DTO per match keeps the matched entry of payRateInfoList1, which
						// is itself inserted, out of the layer, section and date changes made for
						// this ComShare row.
						FhxPayRateInfoDto fhxPayRateInfoDtoTemp = new FhxPayRateInfoDto();
						fhxPayRateInfoDtoTemp.genFhxPayRateInfo(fhxPayRateInfoDto);//复制到临时临时用中转对象
						payRateInfoListTemp.add(fhxPayRateInfoDtoTemp);
					}
				}
				
				// If any final-reinsurer row has no statistics for its risk code, business type
				// and policy type, the whole run fails. This happens before the transaction opens,
				// so nothing has been deleted yet.
				if(payRateInfoListTemp==null || payRateInfoListTemp.size()==0){
					throw new Exception("合约"+treatyNo+"保费、赔款统计异常，请联系系统管理员");
				}
    			
    			//算赔款外泄，合同统计表查出来的数量 除了账单本身，还有其它层的，要按照险种保费去算其实际出险层的外泄赔款
    			double startPaidPoint = 0;
    			conditions = " treatyno='"+escapeSql(treatyNo)+"' and layerNo='"+escapeSql(layerNo)+"' and sectionno='"+escapeSql(sectionNo)+"'";
    			// The excess point comes from the first FhxLayer row's excessLoss for dataFlag
    			// "0", and from the section's startPoint otherwise. It stays 0 when no row is
    			// found.
    			if("0".equals(dataFlag)){
    				//临分
        			ArrayList fhxLayeList = (ArrayList)blFhxLayerFacade.findByConditions(conditions);
        			FhxLayerDto fhxLayerDto = new FhxLayerDto();
        			if(fhxLayeList != null && fhxLayeList.size()>0){
        				fhxLayerDto = (FhxLayerDto)fhxLayeList.get(0);
        				startPaidPoint = fhxLayerDto.getExcessLoss();
        			}    				
    			}else{
    				//层合约
    				FhXSectionDto fhXSectionDto = blFhXSectionFacade.findByPrimaryKey(treatyNo,layerNo,sectionNo);
    				if(fhXSectionDto != null){
    					startPaidPoint = fhXSectionDto.getStartPoint();
    				}
    			}
    			
    			//这一步是按层的外泄赔款处理
				payRateInfoListTemp = genFhxPayRateInfoBak(treatyNo, 
						startDate,
						nowDate,
						realEndDate,
						startPaidPoint, payRateInfoListTemp);
				

    			
    			double sumShareValue = 0;//分第二个外泄赔款时的分摊额总和
				
				ArrayList list1 = new ArrayList();
				ArrayList list2 = new ArrayList();
				
				Iterator it = payRateInfoListTemp.iterator();
				while(it.hasNext()){
					FhxPayRateInfoDto fhxPayRateInfoDto = (FhxPayRateInfoDto)it.next();
	    			//回写层、分项及日期等信息
					fhxPayRateInfoDto.setLayerNo(layerNo);
					fhxPayRateInfoDto.setSectionNo(sectionNo);
					// Every copy is re-stamped with the treaty start date and the capped end date,
					// and given flag "2", which tells it apart from the flag '0' rows read above.
					fhxPayRateInfoDto.setStartDate(new DateTime(startDate));
					fhxPayRateInfoDto.setEndDate(new DateTime(realEndDate));
					fhxPayRateInfoDto.setYearMonth(yearMonth);
					fhxPayRateInfoDto.setMakeComCode(comCode); 
					fhxPayRateInfoDto.setCreateCode(userCode);
					fhxPayRateInfoDto.setCreateDate(dateTime);
					fhxPayRateInfoDto.setFlag("2");
					
					// Only statistics with a positive valid paid amount take a share of the value.
					// Every row still goes into payRateInfoList2.
					if(fhxPayRateInfoDto.getSumValidPaid()>0){
						list1.add(fhxPayRateInfoDto);
					}else{
						list2.add(fhxPayRateInfoDto);
					}
					
					//同时直接存入另一个PayRateInfo
					payRateInfoList2.add(fhxPayRateInfoDto);
				}
				
				for(int j=0;j<list1.size();j++){
					fhxComShareDtoTemp = new FhxComShareDto();
					fhxComShareDtoTemp.genFhxComShare(fhxComShareDto);
					
					fhxPayRateInfo = (FhxPayRateInfoDto)list1.get(j);
					fhxComShareDtoTemp.setSerialNo(serialNo);
					fhxComShareDtoTemp.setShareRate(fhxPayRateInfo.getSumValidPaidRate());
					fhxComShareDtoTemp.setShareRule("comcode");
					fhxComShareDtoTemp.setShareTimes(3L);
					fhxComShareDtoTemp.setCalParamValue1(fhxPayRateInfo.getSumPaid());
					fhxComShareDtoTemp.setCalParamValue2(fhxPayRateInfo.getSumPremium());
					fhxComShareDtoTemp.setCalParamValue3(fhxPayRateInfo.getPaidRate());
					fhxComShareDtoTemp.setCalParamValue4(fhxPayRateInfo.getSumValidPaid());
					fhxComShareDtoTemp.setComCode(fhxPayRateInfo.getComCode());
					fhxComShareDtoTemp.setYearMonth(fhxPayRateInfo.getYearMonth());
					double thisShareValue = 0;
					// The same remainder rule applies here. A share value of 100.00 split across
					// three comcodes at 33.333% each gives 33.33, 33.33 and then 100.00 − 66.66 =
					// 33.34 for the last.
					if(j == list1.size()-1){
						//最后一条取差额
						thisShareValue = Double.parseDouble(decimalFormat.format(fhxComShareDto.getShareValue()-sumShareValue));
					}else{
						thisShareValue = Double.parseDouble(decimalFormat.format(fhxComShareDto.getShareValue()*fhxPayRateInfo.getSumValidPaidRate()/100));
						sumShareValue += thisShareValue;
					}
					fhxComShareDtoTemp.setShareValue(thisShareValue);
					
					comShareList3.add(fhxComShareDtoTemp);
				}
				
				for(int j=0;j<list2.size();j++){
					fhxComShareDtoTemp = new FhxComShareDto();
					fhxComShareDtoTemp.genFhxComShare(fhxComShareDto);
					
					fhxPayRateInfo = (FhxPayRateInfoDto)list2.get(j);
					fhxComShareDtoTemp.setSerialNo(serialNo);
					fhxComShareDtoTemp.setShareRate(fhxPayRateInfo.getSumValidPaidRate());
					fhxComShareDtoTemp.setShareRule("comcode");
					fhxComShareDtoTemp.setShareTimes(4L);
					fhxComShareDtoTemp.setCalParamValue1(fhxPayRateInfo.getSumPaid());
					fhxComShareDtoTemp.setCalParamValue2(fhxPayRateInfo.getSumPremium());
					fhxComShareDtoTemp.setCalParamValue3(fhxPayRateInfo.getPaidRate());
					fhxComShareDtoTemp.setCalParamValue4(fhxPayRateInfo.getSumValidPaid());
					fhxComShareDtoTemp.setComCode(fhxPayRateInfo.getComCode());
					fhxComShareDtoTemp.setYearMonth(fhxPayRateInfo.getYearMonth());
					fhxComShareDtoTemp.setShareValue(0);
				}
    		}
    		
    		//保存，先要删除，再存
    		comShareList.addAll(comShareList1);
    		comShareList.addAll(comShareList2);
    		comShareList.addAll(comShareList3);
    		
    		payRateInfoList.addAll(payRateInfoList1);
    		payRateInfoList.addAll(payRateInfoList2);
    		
    		// The connection is opened only after all reads and calculations, so the transaction
    		// covers just the deletes and inserts.
    		dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
    		dbManager.beginTransaction();

    		BLFhxPayRateInfoAction blFhxPayRateInfoAction = new BLFhxPayRateInfoAction();
    		BLFhxComShareAction blFhxComShareAction = new BLFhxComShareAction();
    		
    		
    		// Existing unposted accumulated ComShare rows of the treaty are removed before the
    		// insert. This includes rows of earlier serial numbers whose flag starts with '0',
    		// which is why a rerun replaces the previous result instead of adding to it.
    		conditions = " treatyNo = '"+escapeSql(treatyNo)+"' and accno is null and yearMonth is null and accperiod = 'C' and substr(flag , 1 ,1 ) = '0'";
    		blFhxComShareAction.deleteByConditions(dbManager , conditions);
    		
    		conditions = " treatyNo = '"+escapeSql(treatyNo)+"' and yearMonth is null and accperiod = 'C' and serialNo = "+serialNo+" ";
    		blFhxPayRateInfoAction.deleteByConditions(dbManager,conditions);
    		
	    	// Deletes and inserts share one transaction. Any failure rolls back all of them and
	    	// rethrows the exception.
	    	blFhxComShareAction.insertAll(dbManager,comShareList);
	    	blFhxPayRateInfoAction.insertAll(dbManager,payRateInfoList);
	    	
	    	dbManager.commitTransaction();
    	}catch(Exception e){
    		dbManager.rollbackTransaction();
    		throw e;
    	}finally{
    		dbManager.close();
    	}

    	// flag is never changed, so the method returns true or throws.
    	return flag;
    }

    /**
     * Doubles single quotes so the value can sit inside a quoted SQL literal. null is returned
     * unchanged.
     */
    private static String escapeSql(String value) {
    	return value == null ? null : value.replace("'", "''");
    }
    
}
