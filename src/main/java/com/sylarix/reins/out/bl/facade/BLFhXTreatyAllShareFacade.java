package com.sylarix.reins.out.bl.facade;

import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.out.bl.action.domain.BLFhXTreatyAction;
import com.sylarix.reins.out.bl.action.domain.BLFhxComShareAction;
import com.sylarix.reins.out.bl.action.domain.BLFzAccAction;
import com.sylarix.reins.out.dto.domain.FhXTreatyDto;
import com.sylarix.reins.out.dto.domain.FhxComShareDto;
import com.sylarix.reins.payment.bl.action.domain.BLPrpJCPreinsFeeAction;
import com.sylarix.reins.payment.bl.action.domain.BLPrpJCPreinsFeeItemAction;
import com.sylarix.reins.payment.dto.domain.PrpJCPreinsFeeDto;
import com.sylarix.reins.payment.dto.domain.PrpJCPreinsFeeItemDto;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Settles the company shares of an outward treaty into fee items and fee headers, either monthly
 * (accperiod P) or quarterly (accperiod C).
 */
public class BLFhXTreatyAllShareFacade {

    /**
	  * 进行分出帐户公司份额结算 comshare->planfee
	  * @param accno 账户号(季度结算用)
	  * @param yearMonth  结算月(月结用)
	  * @param createrCode  操作员
	  * @param comCode 机构代码
	  * @param accperiod P:月结 C:季结
	  * @param treatyNo 合同号
	  * @return 成功返回true
      * @throws Exception 事务异常抛出
      */
	    public boolean settleAccShare(
	    		String accno
	            ,String treatyNo
	            ,String yearMonth
	    		,String createrCode
	    		,String comCode
	    		,String accperiod)
	            throws Exception 
	    {
	    	// Stays true unless the inner call finds no share rows to settle.
	    	boolean returnFlag = true;
	        // This overload owns its connection and transaction. Any exception rolls back every
	        // insert and flag update made by the inner call, and the connection is closed on every
	        // path.
	        DBManager dbManager = new DBManager();
	        dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
	        try {
	            dbManager.beginTransaction();
	            returnFlag  = settleAccShare(accno
	            		,treatyNo,yearMonth
	            		,createrCode
	            		,comCode
	            		,accperiod
	            		,dbManager);
	            dbManager.commitTransaction();
	        }catch(Exception ex ){
	            dbManager.rollbackTransaction();
	            throw ex;
	        } finally {
	        	dbManager.close();
	        }
	        return returnFlag;
	        
	    }
	    
	    /**
	      * 进行分出帐户公司份额结算comshare->planfee
	      * @param accNo 账户号(季度结算用)
	      * @param yearMonth  结算月(月结用)
	      * @param createrCode  操作员
	      * @param comCode 机构代码
	      * @param accperiod P:月结 C:季结
	      * @param treatyNo 合同号
	      * @param dbManager 事务属性
	      * @return 成功返回true
	      * @throws Exception 事务异常抛出
	      */
		    public boolean settleAccShare(String accNo
		    		,String treatyNo
		            ,String yearMonth
		    		,String createrCode
		    		,String comCode
		    		,String accperiod
	                ,DBManager dbManager)
	                throws Exception 
	        {
	    		// The caller owns the transaction and must roll back on an exception. Returns
	    		// false, with nothing inserted or flagged, when no share rows match.
	    		boolean returnFlag = true;
	    		BLFhXTreatyAction blFhXTreatyAction = new BLFhXTreatyAction();
	    		BLFhxComShareAction blFhxComShareAction = new BLFhxComShareAction();
	    	    BLPrpJCPreinsFeeAction blPrpJCPreinsFeeAction = new BLPrpJCPreinsFeeAction();
	    	    BLPrpJCPreinsFeeItemAction blPrpJCPreinsFeeItemAction = new BLPrpJCPreinsFeeItemAction();
            	try {	
        			FhXTreatyDto fhXTreatyDto = blFhXTreatyAction.findByPrimaryKey(
	    	            		dbManager, treatyNo);
            		BLFzAccAction blFzAccAction = new BLFzAccAction();
            		// A missing treaty, or one with an empty code, aborts the settlement before
            		// anything is written.
            		if(fhXTreatyDto == null ||"".equals(fhXTreatyDto.getTreatyCode())){
            		throw new Exception("没有合约"+treatyNo);}
            		// P rows read their account fields from this account, found through the
            		// treaty's refNo. C rows read theirs from accNo's account below. Each lookup
            		// must find a row for the period that uses it.
            		FzAccDto fzAccDto = blFzAccAction.findByPrimaryKey(
    	            		dbManager, fhXTreatyDto.getRefNo());//月末账户
            		FzAccDto fzAccDtoC = blFzAccAction.findByPrimaryKey(
    	            		dbManager, accNo);//季度账户
                    // 拼入条件的值中的单引号转义，防止SQL注入
                    String conditions = "";
                    // Monthly shares are picked by yearMonth, sharetimes 2 and a flag whose first
                    // character is 0. Quarterly shares are picked by accno and sharetimes 3, with
                    // no flag filter. accperiod is added unescaped because it can only be "P" or
                    // "C" here.
                    if("P".equals(accperiod)){
                    conditions = " treatyNo = '"  + String.valueOf(treatyNo).replace("'", "''") + "'"
		            + " and yearMonth = '" + String.valueOf(yearMonth).replace("'", "''") + "'" + " and accperiod = '" + accperiod + "'" + " and sharetimes = 2 and comcode is not null and substr(flag , 1 ,1 ) = 0  ";}
                    else if("C".equals(accperiod)){
                    	conditions = " accno='" + String.valueOf(accNo).replace("'", "''") + "'" + " and  treatyNo = '"  + String.valueOf(treatyNo).replace("'", "''") + "'"
    		            + " and accperiod = '" + accperiod + "'" + " and sharetimes = 3 and comcode is not null  ";
                    }
    	            Collection comShareList= blFhxComShareAction.findByConditionsOnName(
    	            		dbManager, conditions);
    	            // The false result means nothing was settled. The settle flags are not set
    	            // either.
    	            if(comShareList==null || comShareList.size()==0){returnFlag = false;return returnFlag;}
    	            // All headers created in this run share one creation timestamp.
    	            DateTime dateTime = new DateTime(DateTime.current(),13);
    	            Collection prpJCPreinsFeeItemList = new ArrayList();
    	        	Collection prpJCPreinsFeeList = new ArrayList();
    	        	PrpJCPreinsFeeItemDto prpJCPreinsFeeItemDto = null;
    	        	PrpJCPreinsFeeDto prpJCPreinsFeeDto = null;
    	        	boolean flag = false;
    	        	// A row whose shareValue is exactly 0.0 produces no item, no header and no
    	        	// planFee.
    	        	Iterator it = comShareList.iterator();
    	        	while(it.hasNext()){
    	        		FhxComShareDto fhxComShareDto = (FhxComShareDto)it.next();
    	        		if(!(fhxComShareDto.getShareValue() == 0.0)){
    	        		// Reset for each row. It becomes true only when an existing header in the
    	        		// list matches this row.
    	        		flag = false;
					    prpJCPreinsFeeItemDto = new PrpJCPreinsFeeItemDto();
						// Key with no separator. For example, reinsCode "R1", finalReinsCode "F1",
						// layerNo "1", sectionNo "A", businessType1 "B" and policyType "P" give
						// "R1F11ABP".
						String payAccNo = fhxComShareDto.getReinsCode()+fhxComShareDto.getFinalReinsCode()+
						fhxComShareDto.getLayerNo()+fhxComShareDto.getSectionNo()+
						fhxComShareDto.getBusinessType1()+fhxComShareDto.getPolicyType();
						// Branches on the row's own accperiod. The query already limits rows to
						// the accperiod passed in.
						if("P".equals(fhxComShareDto.getAccperiod())){
						prpJCPreinsFeeItemDto.setAccNo(fzAccDto.getAccNo());
						prpJCPreinsFeeItemDto.setPayAccNo(payAccNo);
						prpJCPreinsFeeItemDto.setPayNo(1);
						// layerNo must parse as an int. Otherwise NumberFormatException aborts the
						// whole settlement.
						prpJCPreinsFeeItemDto.setItemNo(Integer.parseInt(fhxComShareDto.getLayerNo()));
						prpJCPreinsFeeItemDto.setItemCode("01");
						prpJCPreinsFeeItemDto.setItemFlag("C");
						prpJCPreinsFeeItemDto.setFtType("P");
						prpJCPreinsFeeItemDto.setFlag("2");
						}
						else if("C".equals(fhxComShareDto.getAccperiod())){
						prpJCPreinsFeeItemDto.setAccNo(accNo);
						prpJCPreinsFeeItemDto.setPayAccNo(payAccNo);
						prpJCPreinsFeeItemDto.setPayNo(1);
						prpJCPreinsFeeItemDto.setItemNo(Integer.parseInt(fhxComShareDto.getLayerNo()));
						prpJCPreinsFeeItemDto.setItemCode("11");
						prpJCPreinsFeeItemDto.setItemFlag("D");
						prpJCPreinsFeeItemDto.setFtType("L");
						prpJCPreinsFeeItemDto.setFlag("11");
						}
						// The item name carries the company code.
						prpJCPreinsFeeItemDto.setItemName(fhxComShareDto.getComCode());						
						prpJCPreinsFeeItemDto.setItemRate(0.0);						
						prpJCPreinsFeeItemDto.setCurrency1(fhxComShareDto.getCurrency());						
						prpJCPreinsFeeItemDto.setItemValue(fhxComShareDto.getShareValue());						
						prpJCPreinsFeeItemDto.setExchangeRate(0.0);						
						prpJCPreinsFeeItemDto.setPlanFeeCNY(0.0);
                        prpJCPreinsFeeItemDto.setYearMonth(fhxComShareDto.getYearMonth());
                        prpJCPreinsFeeItemDto.setRiskCode(fhxComShareDto.getRiskCode());
                        prpJCPreinsFeeItemDto.setBusinessType1(fhxComShareDto.getBusinessType1());
                        prpJCPreinsFeeItemDto.setPolicyType(fhxComShareDto.getPolicyType());
						// C rows always get this shareValue item. A P row gets it only when
						// taxFlag is "2". With taxFlag "1" it gets the no-tax premium item below
						// instead. With any other taxFlag it gets neither premium item.
						if(prpJCPreinsFeeItemDto.getItemValue() !=0.0){
							if("P".equals(fhxComShareDto.getAccperiod())){
		        			if("2".equals(fhxComShareDto.getTaxFlag()))
							prpJCPreinsFeeItemList.add(prpJCPreinsFeeItemDto);}
							else{prpJCPreinsFeeItemList.add(prpJCPreinsFeeItemDto);}
						}
				        //季度结算不进行下面的传送
				        if("P".equals(fhxComShareDto.getAccperiod())){
				        	// A monthly row also fans out into separate items, each added only
				        	// when its amount is non-zero. They are: no-tax premium (01/C, flag
				        	// 1), VAT (08/C, flag 0), withheld VAT (08/C, flag 1), construct fee
				        	// (09/D, flag 1), education fee (09/D, flag 2) and place education fee
				        	// (09/D, flag 3).
				        	PrpJCPreinsFeeItemDto prpJCPreinsFeeItemDto1 = new PrpJCPreinsFeeItemDto();
				        	PrpJCPreinsFeeItemDto prpJCPreinsFeeItemDto2 = new PrpJCPreinsFeeItemDto();
				        	PrpJCPreinsFeeItemDto prpJCPreinsFeeItemDto3 = new PrpJCPreinsFeeItemDto();
				        	PrpJCPreinsFeeItemDto prpJCPreinsFeeItemDto4 = new PrpJCPreinsFeeItemDto();
				        	PrpJCPreinsFeeItemDto prpJCPreinsFeeItemDto5 = new PrpJCPreinsFeeItemDto();
 	        	            PrpJCPreinsFeeItemDto prpJCPreinsFeeItemDto6 = new PrpJCPreinsFeeItemDto();
					        // Needs both taxFlag "1" and a non-zero no-tax premium. This keeps it
					        // exclusive with the taxFlag "2" shareValue item above.
					        if("1".equals(fhxComShareDto.getTaxFlag()) && !(fhxComShareDto.getNoTaxSharePremium() == 0.0)){
							prpJCPreinsFeeItemDto1.setAccNo(fzAccDto.getAccNo());
							prpJCPreinsFeeItemDto1.setPayAccNo(payAccNo);
							prpJCPreinsFeeItemDto1.setPayNo(1);
							prpJCPreinsFeeItemDto1.setItemNo(Integer.parseInt(fhxComShareDto.getLayerNo()));
							prpJCPreinsFeeItemDto1.setItemCode("01");
							prpJCPreinsFeeItemDto1.setItemFlag("C");
							prpJCPreinsFeeItemDto1.setFtType("P");
							prpJCPreinsFeeItemDto1.setFlag("1");
							prpJCPreinsFeeItemDto1.setItemName(fhxComShareDto.getComCode());						
							prpJCPreinsFeeItemDto1.setItemRate(0.0);						
							prpJCPreinsFeeItemDto1.setCurrency1(fhxComShareDto.getCurrency());						
							prpJCPreinsFeeItemDto1.setItemValue(fhxComShareDto.getNoTaxSharePremium());						
							prpJCPreinsFeeItemDto1.setExchangeRate(0.0);						
							prpJCPreinsFeeItemDto1.setPlanFeeCNY(0.0);
		                    prpJCPreinsFeeItemDto1.setYearMonth(fhxComShareDto.getYearMonth());
		                    prpJCPreinsFeeItemDto1.setRiskCode(fhxComShareDto.getRiskCode());
		                    prpJCPreinsFeeItemDto1.setBusinessType1(fhxComShareDto.getBusinessType1());
		                    prpJCPreinsFeeItemDto1.setPolicyType(fhxComShareDto.getPolicyType());
					        prpJCPreinsFeeItemList.add(prpJCPreinsFeeItemDto1);
					        }
					        if(!(fhxComShareDto.getVatTax()==0.0)){
					        prpJCPreinsFeeItemDto2.setAccNo(fzAccDto.getAccNo());
							prpJCPreinsFeeItemDto2.setPayAccNo(payAccNo);
							prpJCPreinsFeeItemDto2.setPayNo(1);
							prpJCPreinsFeeItemDto2.setItemNo(Integer.parseInt(fhxComShareDto.getLayerNo()));
							prpJCPreinsFeeItemDto2.setItemCode("08");
							prpJCPreinsFeeItemDto2.setItemFlag("C");
							prpJCPreinsFeeItemDto2.setFtType("P");
							prpJCPreinsFeeItemDto2.setFlag("0");
							prpJCPreinsFeeItemDto2.setItemName(fhxComShareDto.getComCode());						
							prpJCPreinsFeeItemDto2.setItemRate(0.0);						
							prpJCPreinsFeeItemDto2.setCurrency1(fhxComShareDto.getCurrency());						
							prpJCPreinsFeeItemDto2.setItemValue(fhxComShareDto.getVatTax());						
							prpJCPreinsFeeItemDto2.setExchangeRate(0.0);						
							prpJCPreinsFeeItemDto2.setPlanFeeCNY(0.0);
		                    prpJCPreinsFeeItemDto2.setYearMonth(fhxComShareDto.getYearMonth());
		                    prpJCPreinsFeeItemDto2.setRiskCode(fhxComShareDto.getRiskCode());
		                    prpJCPreinsFeeItemDto2.setBusinessType1(fhxComShareDto.getBusinessType1());
		                    prpJCPreinsFeeItemDto2.setPolicyType(fhxComShareDto.getPolicyType());
							prpJCPreinsFeeItemList.add(prpJCPreinsFeeItemDto2);
					        }
					        if(!(fhxComShareDto.getWVatTax()==0.0)){
						    prpJCPreinsFeeItemDto3.setAccNo(fzAccDto.getAccNo());
							prpJCPreinsFeeItemDto3.setPayAccNo(payAccNo);
							prpJCPreinsFeeItemDto3.setPayNo(1);
							prpJCPreinsFeeItemDto3.setItemNo(Integer.parseInt(fhxComShareDto.getLayerNo()));
							prpJCPreinsFeeItemDto3.setItemCode("08");
							prpJCPreinsFeeItemDto3.setItemFlag("C");
							prpJCPreinsFeeItemDto3.setFtType("P");
							prpJCPreinsFeeItemDto3.setFlag("1");
							prpJCPreinsFeeItemDto3.setItemName(fhxComShareDto.getComCode());						
							prpJCPreinsFeeItemDto3.setItemRate(0.0);						
							prpJCPreinsFeeItemDto3.setCurrency1(fhxComShareDto.getCurrency());						
							prpJCPreinsFeeItemDto3.setItemValue(fhxComShareDto.getWVatTax());						
							prpJCPreinsFeeItemDto3.setExchangeRate(0.0);						
							prpJCPreinsFeeItemDto3.setPlanFeeCNY(0.0);
		                    prpJCPreinsFeeItemDto3.setYearMonth(fhxComShareDto.getYearMonth());
		                    prpJCPreinsFeeItemDto3.setRiskCode(fhxComShareDto.getRiskCode());
		                    prpJCPreinsFeeItemDto3.setBusinessType1(fhxComShareDto.getBusinessType1());
		                    prpJCPreinsFeeItemDto3.setPolicyType(fhxComShareDto.getPolicyType());
					        prpJCPreinsFeeItemList.add(prpJCPreinsFeeItemDto3);
					        }
					        if(!(fhxComShareDto.getConstructFee()==0.0)){
						    prpJCPreinsFeeItemDto4.setAccNo(fzAccDto.getAccNo());
							prpJCPreinsFeeItemDto4.setPayAccNo(payAccNo);
							prpJCPreinsFeeItemDto4.setPayNo(1);
							prpJCPreinsFeeItemDto4.setItemNo(Integer.parseInt(fhxComShareDto.getLayerNo()));
							prpJCPreinsFeeItemDto4.setItemCode("09");
							prpJCPreinsFeeItemDto4.setItemFlag("D");
							prpJCPreinsFeeItemDto4.setFtType("P");
							prpJCPreinsFeeItemDto4.setFlag("1");
							prpJCPreinsFeeItemDto4.setItemName(fhxComShareDto.getComCode());						
							prpJCPreinsFeeItemDto4.setItemRate(0.0);						
							prpJCPreinsFeeItemDto4.setCurrency1(fhxComShareDto.getCurrency());						
							prpJCPreinsFeeItemDto4.setItemValue(fhxComShareDto.getConstructFee());						
							prpJCPreinsFeeItemDto4.setExchangeRate(0.0);						
							prpJCPreinsFeeItemDto4.setPlanFeeCNY(0.0);
		                    prpJCPreinsFeeItemDto4.setYearMonth(fhxComShareDto.getYearMonth());
		                    prpJCPreinsFeeItemDto4.setRiskCode(fhxComShareDto.getRiskCode());
		                    prpJCPreinsFeeItemDto4.setBusinessType1(fhxComShareDto.getBusinessType1());
		                    prpJCPreinsFeeItemDto4.setPolicyType(fhxComShareDto.getPolicyType());
					        prpJCPreinsFeeItemList.add(prpJCPreinsFeeItemDto4);
					        }
					        if(!(fhxComShareDto.getEducationFee()==0.0)){
						    prpJCPreinsFeeItemDto5.setAccNo(fzAccDto.getAccNo());
							prpJCPreinsFeeItemDto5.setPayAccNo(payAccNo);
							prpJCPreinsFeeItemDto5.setPayNo(1);
							prpJCPreinsFeeItemDto5.setItemNo(Integer.parseInt(fhxComShareDto.getLayerNo()));
							prpJCPreinsFeeItemDto5.setItemCode("09");
							prpJCPreinsFeeItemDto5.setItemFlag("D");
							prpJCPreinsFeeItemDto5.setFtType("P");
							prpJCPreinsFeeItemDto5.setFlag("2");
							prpJCPreinsFeeItemDto5.setItemName(fhxComShareDto.getComCode());						
							prpJCPreinsFeeItemDto5.setItemRate(0.0);						
							prpJCPreinsFeeItemDto5.setCurrency1(fhxComShareDto.getCurrency());						
							prpJCPreinsFeeItemDto5.setItemValue(fhxComShareDto.getEducationFee());						
							prpJCPreinsFeeItemDto5.setExchangeRate(0.0);						
							prpJCPreinsFeeItemDto5.setPlanFeeCNY(0.0);
		                    prpJCPreinsFeeItemDto5.setYearMonth(fhxComShareDto.getYearMonth());
		                    prpJCPreinsFeeItemDto5.setRiskCode(fhxComShareDto.getRiskCode());
		                    prpJCPreinsFeeItemDto5.setBusinessType1(fhxComShareDto.getBusinessType1());
		                    prpJCPreinsFeeItemDto5.setPolicyType(fhxComShareDto.getPolicyType());
					        prpJCPreinsFeeItemList.add(prpJCPreinsFeeItemDto5);
					        }
					        if(!(fhxComShareDto.getPlaceeducationFee()==0.0)){
						    prpJCPreinsFeeItemDto6.setAccNo(fzAccDto.getAccNo());
							prpJCPreinsFeeItemDto6.setPayAccNo(payAccNo);
							prpJCPreinsFeeItemDto6.setPayNo(1);
							prpJCPreinsFeeItemDto6.setItemNo(Integer.parseInt(fhxComShareDto.getLayerNo()));
							prpJCPreinsFeeItemDto6.setItemCode("09");
							prpJCPreinsFeeItemDto6.setItemFlag("D");
							prpJCPreinsFeeItemDto6.setFtType("P");
							prpJCPreinsFeeItemDto6.setFlag("3");
							prpJCPreinsFeeItemDto6.setItemName(fhxComShareDto.getComCode());						
							prpJCPreinsFeeItemDto6.setItemRate(0.0);						
							prpJCPreinsFeeItemDto6.setCurrency1(fhxComShareDto.getCurrency());						
							prpJCPreinsFeeItemDto6.setItemValue(fhxComShareDto.getPlaceeducationFee());						
							prpJCPreinsFeeItemDto6.setExchangeRate(0.0);						
							prpJCPreinsFeeItemDto6.setPlanFeeCNY(0.0);
		                    prpJCPreinsFeeItemDto6.setYearMonth(fhxComShareDto.getYearMonth());
		                    prpJCPreinsFeeItemDto6.setRiskCode(fhxComShareDto.getRiskCode());
		                    prpJCPreinsFeeItemDto6.setBusinessType1(fhxComShareDto.getBusinessType1());
		                    prpJCPreinsFeeItemDto6.setPolicyType(fhxComShareDto.getPolicyType());
					        prpJCPreinsFeeItemList.add(prpJCPreinsFeeItemDto6);
					        }}
					        // Headers merge on comCode + payAccNo + reinsCode + finalReinsCode.
					        // Currency is not part of the key, so the first matching row fixes the
					        // header's currency and account fields. Later rows only add to
					        // planFee.
					        Iterator it4 =  prpJCPreinsFeeList.iterator();
					        while(it4.hasNext()){
					        	prpJCPreinsFeeDto = (PrpJCPreinsFeeDto) it4.next();
					        	// The row's comCode is non-null here because the query requires
					        	// comcode is not null.
					        	if(fhxComShareDto.getComCode().equals(prpJCPreinsFeeDto.getComCode())&&
					        	  payAccNo.equals(prpJCPreinsFeeDto.getPayAccNo())&&
					        	  fhxComShareDto.getReinsCode().equals(prpJCPreinsFeeDto.getReinsCode())&&
					        	  fhxComShareDto.getFinalReinsCode().equals(prpJCPreinsFeeDto.getFreinsCode())){
					        	flag = true;
					        	if("P".equals(fhxComShareDto.getAccperiod())){
					        	// Monthly planFee is not shareValue. With withholdFlag "0" it is
					        	// noTax + VAT, e.g. 1000 + 60 = 1060. Otherwise the fees are
					        	// deducted instead, e.g. 1000 − 4.2 − 1.8 − 1.2 = 992.8.
					        	if("0".equals(fhxComShareDto.getWithholdFlag()))
					        	prpJCPreinsFeeDto.setPlanFee(prpJCPreinsFeeDto.getPlanFee()+fhxComShareDto.getNoTaxSharePremium()+fhxComShareDto.getVatTax());
					        	else
					        	prpJCPreinsFeeDto.setPlanFee(prpJCPreinsFeeDto.getPlanFee()+fhxComShareDto.getNoTaxSharePremium()-
					        	fhxComShareDto.getConstructFee()-fhxComShareDto.getEducationFee()-fhxComShareDto.getPlaceeducationFee());
					        	}
					        	else if("C".equals(fhxComShareDto.getAccperiod())){
					        	// Quarterly planFee simply accumulates shareValue.
					        	prpJCPreinsFeeDto.setPlanFee(prpJCPreinsFeeDto.getPlanFee()+fhxComShareDto.getShareValue());}
					        	}
					        }
					        // First row for this key: a new header starts with this row's planFee,
					        // using the same formulas as the merge branch.
					        if(flag==false){
			        	        prpJCPreinsFeeDto = new PrpJCPreinsFeeDto();
			                    if("P".equals(fhxComShareDto.getAccperiod())){
			        	        if("0".equals(fhxComShareDto.getWithholdFlag()))
								prpJCPreinsFeeDto.setPlanFee(fhxComShareDto.getNoTaxSharePremium()+fhxComShareDto.getVatTax());
			        	        else
			        	        prpJCPreinsFeeDto.setPlanFee(fhxComShareDto.getNoTaxSharePremium()-
			        	        fhxComShareDto.getConstructFee()-fhxComShareDto.getEducationFee()-fhxComShareDto.getPlaceeducationFee());
								// Monthly headers take account fields from the treaty's month-end
								// account and reinsurer code and name from the share row.
								prpJCPreinsFeeDto.setAccNo(fzAccDto.getAccNo());
								prpJCPreinsFeeDto.setPayAccNo(payAccNo);
								prpJCPreinsFeeDto.setPayNo(1);
								prpJCPreinsFeeDto.setOptType(fzAccDto.getOptType());
								prpJCPreinsFeeDto.setAccType(fzAccDto.getAccType());
								prpJCPreinsFeeDto.setAccKind(fzAccDto.getAccKind());
								prpJCPreinsFeeDto.setComCode(fhxComShareDto.getComCode());
								prpJCPreinsFeeDto.setTreatyType("73");
								prpJCPreinsFeeDto.setTreatyNo(treatyNo);
								prpJCPreinsFeeDto.setSectionNo("");
								prpJCPreinsFeeDto.setTreatyName(fhXTreatyDto.getTreatyName());
								prpJCPreinsFeeDto.setAccPeriod(fhxComShareDto.getAccperiod());
								prpJCPreinsFeeDto.setReinsType("");
								prpJCPreinsFeeDto.setReinsCode(fhxComShareDto.getReinsCode());
								prpJCPreinsFeeDto.setReinsName(fhxComShareDto.getReinsName());
								prpJCPreinsFeeDto.setFreinsCode(fhxComShareDto.getFinalReinsCode());
								prpJCPreinsFeeDto.setFreinsName(fhxComShareDto.getFreinsName());
								prpJCPreinsFeeDto.setUwYear(fhXTreatyDto.getUWYear());
								prpJCPreinsFeeDto.setClassCode("");
								prpJCPreinsFeeDto.setRiskCode("");
								prpJCPreinsFeeDto.setCurrency1(fhxComShareDto.getCurrency());
								prpJCPreinsFeeDto.setAccDate(fzAccDto.getAccDate());
								}
			                    else if("C".equals(fhxComShareDto.getAccperiod())){
			                    prpJCPreinsFeeDto.setPlanFee(fhxComShareDto.getShareValue());
								// Quarterly headers take the account, reinsType, reinsCode and
								// reinsName from the accNo account. Only the final reinsurer comes
								// from the share row.
								prpJCPreinsFeeDto.setAccNo(fzAccDtoC.getAccNo());
								prpJCPreinsFeeDto.setPayAccNo(payAccNo);
								prpJCPreinsFeeDto.setPayNo(1);
								prpJCPreinsFeeDto.setOptType(fzAccDtoC.getOptType());
								prpJCPreinsFeeDto.setAccType(fzAccDtoC.getAccType());
								prpJCPreinsFeeDto.setAccKind(fzAccDtoC.getAccKind());
								prpJCPreinsFeeDto.setComCode(fhxComShareDto.getComCode());
								prpJCPreinsFeeDto.setTreatyType("73");
								prpJCPreinsFeeDto.setTreatyNo(treatyNo);
								prpJCPreinsFeeDto.setSectionNo("");
								prpJCPreinsFeeDto.setTreatyName(fhXTreatyDto.getTreatyName());
								prpJCPreinsFeeDto.setAccPeriod(fhxComShareDto.getAccperiod());
								prpJCPreinsFeeDto.setReinsType(fzAccDtoC.getReinsType());
								prpJCPreinsFeeDto.setReinsCode(fzAccDtoC.getReinsCode());
								prpJCPreinsFeeDto.setReinsName(fzAccDtoC.getReinsName());
								prpJCPreinsFeeDto.setFreinsCode(fhxComShareDto.getFinalReinsCode());
								prpJCPreinsFeeDto.setFreinsName(fhxComShareDto.getFreinsName());
								prpJCPreinsFeeDto.setUwYear(fhXTreatyDto.getUWYear());
								prpJCPreinsFeeDto.setClassCode("");
								prpJCPreinsFeeDto.setRiskCode("");
								prpJCPreinsFeeDto.setCurrency1(fhxComShareDto.getCurrency());
								prpJCPreinsFeeDto.setAccDate(fzAccDtoC.getAccDate());}
			                    // These fields are shared by both periods. yearMonth is left
			                    // blank, while pzYearMonth takes the share row's yearMonth.
			                    prpJCPreinsFeeDto.setRemark("");
								prpJCPreinsFeeDto.setSepeFlag("0");
								prpJCPreinsFeeDto.setMakeComCode(comCode);
								prpJCPreinsFeeDto.setCreaterCode(createrCode);
								prpJCPreinsFeeDto.setCreateDate(dateTime);
								prpJCPreinsFeeDto.setBelongType("00");
								prpJCPreinsFeeDto.setCenterCode("");
								prpJCPreinsFeeDto.setBranchCode("");
								prpJCPreinsFeeDto.setAccBookType("");
								prpJCPreinsFeeDto.setAccBookCode("");
								prpJCPreinsFeeDto.setYearMonth("");
								prpJCPreinsFeeDto.setVoucherNo("");
								prpJCPreinsFeeDto.setExchangeRate(0.0);
								prpJCPreinsFeeDto.setPlanFeeCNY(0.0);
								prpJCPreinsFeeDto.setPayRefFee(0.0);
								prpJCPreinsFeeDto.setRealPayRefFee(0.0);
								prpJCPreinsFeeDto.setFlag("1");
								prpJCPreinsFeeDto.setPzYearMonth(fhxComShareDto.getYearMonth());
					        	prpJCPreinsFeeList.add(prpJCPreinsFeeDto);
					        }
    	        		}}
    	        	// All inserts run only after every row has been processed. A row that fails
    	        	// mid-loop therefore writes nothing from this call.
    	        	blPrpJCPreinsFeeItemAction.insertAll(dbManager,prpJCPreinsFeeItemList);
    	        	blPrpJCPreinsFeeAction.insertAll(dbManager,prpJCPreinsFeeList);
	            // Share rows are marked settled in the same transaction as the inserts, so a
	            // rollback undoes both. Monthly marking uses treaty and yearMonth; quarterly
	            // marking also passes accNo. Any other accperiod marks nothing.
	            if("P".equals(accperiod))
    	          blFhxComShareAction.setSettleFlag(dbManager,treatyNo,yearMonth,accperiod);
	            else if("C".equals(accperiod))
    		      blFhxComShareAction.setSettleFlag1(dbManager,treatyNo,yearMonth,accperiod,accNo);
		        return returnFlag;
	        } catch (Exception e) {
	            // Rethrown unchanged. Rollback is left to the transaction owner.
	            throw e;
	        }
	    }
}
