package com.sylarix.reins.out.bl.action.custom;

import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.common.dto.domain.FzItemDto;
import com.sylarix.reins.function.insutil.bl.action.domain.BLPrpDcompanyAction;
import com.sylarix.reins.out.bl.action.domain.BLFsoReplanAction;
import com.sylarix.reins.out.dto.custom.AccRepayDto;
import com.sylarix.reins.out.dto.domain.FhItemDto;
import com.sylarix.reins.out.dto.domain.FhReinsDto;
import com.sylarix.reins.out.dto.domain.FsoReplanDto;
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
     * 产生分出结算单－再保合同（按险种产生理算单、理算项目表）
     */
    public void iCrtOTtyCRDetailPay(String fpsNo,String fpolicyNo
    		,String fbeGinDate,String fendDate,
    		Collection fsetACCNewList, Collection accPayFeeList,FzAccDto fzAccDto,
    		Collection fzItemList, Collection fzCashLossList, 
    		Collection prpTOSLossList,String userCode,String comCode, String accKind,
    		FhReinsDto fhReinsDto, PageRecord prpdAccItemList, 
    		Collection fhItemList,Collection fsoReplanPremList1, Collection fsoReplanPayValueList1,
    		DBManager dbmanager) throws Exception{
    	// Every split amount is rounded to two decimals by formatting with this pattern and
    	// parsing back. DecimalFormat rounds half-even by default.
    	DecimalFormat ldf = new DecimalFormat("0.00");
    	BLFsoReplanAction blFsoReplanAction = new BLFsoReplanAction();
    	FzItemDto fzItemDto = null;
    	FzAccDto fzCashLossDto = null;
    	FsoReplanDto fsoReplanDto = null;
    	FsoReplanDto fsoReplanPayDto = null;//赔款
    	Collection fsoReplanPremList = null;
    	Collection fsoReplanPayValueList=null;//赔款
    	Iterator itFzItemList = null;
    	Iterator itFsoReplanPremList = null;
    	Iterator itFsoReplanPayValueList = null;//赔款
    	Iterator itFzCashLossList = null;
    	String strPayAccNo = "";
    	String accNo = "";
    	String fendno = "";
    	double dblItemValue1 = 0.00;
    	double dblCurrValue = 0.00;
    	double dblCurrValue1 = 0.00;
    	double dblOSLoss = 0.00;//未决赔款
    	double dblSumBalance1 = 0.00;
    	double dblSumBalance = 0.00;
    	double dblSumOSLoss = 0.00;//未决赔款
    	double[] dblSumItemValue1 = null;
    	double[] dblSumItemValue = null;
    	ArrayList riskComCode = new ArrayList();//缓存险种
    	// 用于处理会计明细数据
    	double pa = 0.00;
    	double pa1 = 0.00;
    	int size = 0;
    	int i = 0;
    	int number=0;
    	boolean find = false;
    	accNo = fzAccDto.getAccNo();
    	// Both arrays are indexed directly by item number, so every item number in fzItemList must
    	// lie between 0 and fzItemList.size(). A larger number throws
    	// ArrayIndexOutOfBoundsException.
    	dblSumItemValue1 = new double[fzItemList.size() + 1];
    	dblSumItemValue = new double[fzItemList.size() + 1];
    	itFzItemList = fzItemList.iterator();
    	// This loop stops at the first premium ("01") or claim ("11") item whose ItemValue1 is
    	// non-zero. Only then are the per-risk lists used. Otherwise both stay empty and no
    	// premium bills are produced. fzItemList must not be empty, because the two lists are
    	// first assigned only inside this loop.
    	while(itFzItemList.hasNext()){
    		fzItemDto = (FzItemDto)itFzItemList.next();
    		dblSumItemValue1[fzItemDto.getItemNo()] = 0.00;
    		dblSumItemValue[fzItemDto.getItemNo()] = 0.00;
    		//保费或赔款项目金额不为零时才按险种拆分
    		fsoReplanPremList = new ArrayList();
    		fsoReplanPayValueList = new ArrayList();
    		if((fzItemDto.getItemCode().equals("01")) || (fzItemDto.getItemCode().equals("11"))){
    			dblItemValue1 = fzItemDto.getItemValue1();
    			if(dblItemValue1!=0){
    				fsoReplanPremList = fsoReplanPremList1;
    				fsoReplanPayValueList = fsoReplanPayValueList1;
    				break;
    			}
    		}
    	}
    	// Premium bills are built only when a split list has entries. size fixes which bill is the
    	// last one and therefore takes the remainders.
    	if((fsoReplanPremList.size()!=0)||(fsoReplanPayValueList.size()!=0)){
    		size = fsoReplanPremList.size();
    		itFsoReplanPremList = fsoReplanPremList.iterator();
    		while(itFsoReplanPremList.hasNext()){
    			i++;
    			pa = 0.00;
    			pa1 = 0.00;
    			fsoReplanDto = (FsoReplanDto)itFsoReplanPremList.next();

            	//产生该险种的分出账单
            	
            		if(i<10){
            			// Below ten the sequence gets a leading zero ("...01" to "...09"). From
            			// ten on it is appended as is ("...10"). i is shared with the claim-only
            			// loop, so numbering continues there.
            			strPayAccNo = accNo + fsoReplanDto.getRiskCode() + "0"
            			+ i;
            		}else{
            			strPayAccNo = accNo + fsoReplanDto.getRiskCode()
        	            + i;
	                }
            	
            	
            	FzPayAccDto fzPayAccDto = new FzPayAccDto();
            	fzPayAccDto.setPayAccNo(strPayAccNo);
            	fzPayAccDto.setAccNo(fzAccDto.getAccNo());
            	fzPayAccDto.setOptType(fzAccDto.getOptType());
            	fzPayAccDto.setAccType(fzAccDto.getAccType());
            	fzPayAccDto.setAccKind(fzAccDto.getAccKind());
            	fzPayAccDto.setComCode(fsoReplanDto.getComCode());
            	// The company name is looked up through dbmanager once for every bill.
            	fzPayAccDto.setComName(new BLPrpDcompanyAction().getComCName(dbmanager,
            			fsoReplanDto.getComCode()));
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
            	// The class code is the first two characters of the risk code, so risk codes
            	// shorter than two characters throw here.
            	fzPayAccDto.setClassCode(fsoReplanDto.getRiskCode().substring(0, 2));
            	fzPayAccDto.setRiskCode(fsoReplanDto.getRiskCode());
            	fzPayAccDto.setShareRate(fzAccDto.getShareRate());
            	fzPayAccDto.setCurrency1(fzAccDto.getCurrency1());
            	fzPayAccDto.setExchRate1(fzAccDto.getExchRate1());
            	fzPayAccDto.setCurrency(fzAccDto.getCurrency());
            	fzPayAccDto.setRemarks(fzAccDto.getRemarks());
            	fzPayAccDto.setMemo(fzAccDto.getMemo());
            	fzPayAccDto.setSepeFlag(fzAccDto.getSepeFlag());
            	fzPayAccDto.setSettleType(fzAccDto.getSettleType());
            	fzPayAccDto.setMakeComCode(comCode);
            	fzPayAccDto.setAccDate(fzAccDto.getAccDate());
            	fzPayAccDto.setCreaterCode(userCode);
            	fzPayAccDto.setCreateDate(new DateTime().current());
            	fzPayAccDto.setBelongType(fzAccDto.getBelongType());
            	fzPayAccDto.setBusinessFlag(fzAccDto.getBusinessFlag());
            	fzPayAccDto.setBusinessType1(fsoReplanDto.getBusinessType1());
            	fzPayAccDto.setFlag("0000000000");
            	//缓存险种
            	FzPayAccDto fzPayAccDtoOld = new FzPayAccDto();
            	fzPayAccDtoOld.setRiskCode(fsoReplanDto.getRiskCode());
            	riskComCode.add(fzPayAccDtoOld);
            	
            	itFzItemList = fzItemList.iterator();
            	while(itFzItemList.hasNext()){
            		fzItemDto = (FzItemDto)itFzItemList.next();
            		FzPayItemDto fzPayItemDto = new FzPayItemDto();
            		fzPayItemDto.setPayAccNo(strPayAccNo);
            		fzPayItemDto.setItemNo(fzItemDto.getItemNo());
            		fzPayItemDto.setItemCode(fzItemDto.getItemCode());
            		fzPayItemDto.setItemName(fzItemDto.getItemName());
            		fzPayItemDto.setItemRate(fzItemDto.getItemRate());
            		fzPayItemDto.setCurrency1(fzItemDto.getCurrency1());
            		fzPayItemDto.setCurrency(fzItemDto.getCurrency());
            		fzPayItemDto.setItemFlag(fzItemDto.getItemFlag());
            		fzPayItemDto.setFlag(fzItemDto.getFlag());
            		
            		if((!fzItemDto.getItemCode().equals("01")) && (!fzItemDto.getItemCode().equals("11"))&& (!fzItemDto.getItemCode().equals("12"))){// 其它损益项目
            		
            			Iterator ititem = fhItemList.iterator();
            			while(ititem.hasNext()){
            				FhItemDto fhItemDto = (FhItemDto)ititem.next();
            				if(fhItemDto.getItemNo().equals(fzItemDto.getItemCode())){
            					// The last premium bill takes the account total minus what the
            					// earlier bills received, so the rounded parts add up exactly. For
            					// example, 100.00 split in three gives 33.33, 33.33 and then 34.34
            					// is impossible: the last gets 100.00 - 66.66 = 33.34.
            					if(i == size){
            						fzPayItemDto.setItemValue1(fzItemDto.getItemValue1() - dblSumItemValue1[fzItemDto.getItemNo()]);
            						fzPayItemDto.setItemValue(fzItemDto.getItemValue() - dblSumItemValue[fzItemDto.getItemNo()]);
            					}else{
            						//金额-系数
            						dblCurrValue1 = Double.parseDouble(ldf.format(fhItemDto.getItemRate()* fsoReplanDto.getPayValue()* fhReinsDto.getShareRate()/10000.0));
                					//回填本位币金额
                					fzPayItemDto.setItemValue1(dblCurrValue1);
                					//累计本位币金额
                					dblSumItemValue1[fzItemDto.getItemNo()] = dblSumItemValue1[fzItemDto.getItemNo()] + dblCurrValue1;
                					//计算金额
                					dblCurrValue = Double.parseDouble(ldf.format(fhItemDto.getItemRate()* fsoReplanDto.getPayValue()* fhReinsDto.getShareRate()*fzAccDto.getExchRate1()/10000.0));
                					//回填原币金额
                					fzPayItemDto.setItemValue(dblCurrValue);
                					//累计原币金额
                					dblSumItemValue[fzItemDto.getItemNo()] = dblSumItemValue[fzItemDto.getItemNo()] + dblCurrValue1;
            					}
            				}
            			}
        			
            		}else if(fzItemDto.getItemCode().equals("01")){//保费
            			if(i == size){
            				fzPayItemDto.setItemValue1(fzItemDto.getItemValue1() - dblSumItemValue1[fzItemDto.getItemNo()]);
            				fzPayItemDto.setItemValue(fzItemDto.getItemValue() - dblSumItemValue[fzItemDto.getItemNo()]);
            			}else{
            				//金额-系数
            				dblCurrValue1 = Double.parseDouble(ldf.format(fsoReplanDto.getPayValue()* fhReinsDto.getShareRate()/100.0));
            				//回填本位币金额
            				fzPayItemDto.setItemValue1(dblCurrValue1);
            				//累计本位币金额
            				dblSumItemValue1[fzItemDto.getItemNo()] = dblSumItemValue1[fzItemDto.getItemNo()] + dblCurrValue1;
            				//计算金额
            				dblCurrValue = Double.parseDouble(ldf.format(fsoReplanDto.getPayValue() * fzAccDto.getExchRate1()* fhReinsDto.getShareRate()/100.0));
            				//回填原币金额
            				fzPayItemDto.setItemValue(dblCurrValue);
            				//累计原币金额
            				dblSumItemValue[fzItemDto.getItemNo()] = dblSumItemValue[fzItemDto.getItemNo()] + dblCurrValue1;
            			}

            		}else if(fzItemDto.getItemCode().equals("11")){//赔款
            			
            			itFsoReplanPayValueList = fsoReplanPayValueList.iterator();
            			while(itFsoReplanPayValueList.hasNext()){
            				fsoReplanPayDto = (FsoReplanDto)itFsoReplanPayValueList.next();
            				if((fsoReplanPayDto.getRiskCode().equals(fsoReplanDto.getRiskCode()))&&
            						(fsoReplanPayDto.getBusinessType1().equals(fsoReplanDto.getBusinessType1()))){
            					number++;
            					// number counts matching claim rows across all bills and is never
            					// reset. It carries on into the claim-only loop below. The row
            					// that brings it up to the list size takes the remainder instead
            					// of a computed share.
            					if(number < fsoReplanPayValueList.size()){
            						//金额-系数
                    				dblCurrValue1 = Double.parseDouble(ldf.format(fsoReplanPayDto.getPayValue()* fhReinsDto.getShareRate()/100.0));
                    				//回填本位币金额
                    				fzPayItemDto.setItemValue1(dblCurrValue1);
                    				//累计本位币金额
                    				dblSumItemValue1[fzItemDto.getItemNo()] = dblSumItemValue1[fzItemDto.getItemNo()] + dblCurrValue1;
                    				//计算金额
                    				dblCurrValue = Double.parseDouble(ldf.format(fsoReplanPayDto.getPayValue() * fhReinsDto.getShareRate()* fzAccDto.getExchRate1()/100.0));
                    				//回填原币金额
                    				fzPayItemDto.setItemValue(dblCurrValue);
                    				//累计原币金额
                    				dblSumItemValue[fzItemDto.getItemNo()] = dblSumItemValue[fzItemDto.getItemNo()] + dblCurrValue;
            					}else{
            						fzPayItemDto.setItemValue1(fzItemDto.getItemValue1() - dblSumItemValue1[fzItemDto.getItemNo()]);
                    				fzPayItemDto.setItemValue(fzItemDto.getItemValue() - dblSumItemValue[fzItemDto.getItemNo()]);
            					}
            				}
            			}
            			
            		}else if(fzItemDto.getItemCode().equals("12")){//冲销赔款
        				// Write-off amounts come from the cash-loss row with the same risk code
        				// and business type as this bill.
        				itFzCashLossList = fzCashLossList.iterator();
        				while(itFzCashLossList.hasNext()){
        					fzCashLossDto = (FzAccDto)itFzCashLossList.next();
        					if((fzCashLossDto.getRiskCode().equals((fsoReplanDto.getRiskCode())))&&
        							(fzCashLossDto.getBusinessType1().equals((fsoReplanDto.getBusinessType1())))){
                				if(i == size){
                					fzPayItemDto.setItemValue1(fzItemDto.getItemValue1() - dblSumItemValue1[fzItemDto.getItemNo()]);
                    				fzPayItemDto.setItemValue(fzItemDto.getItemValue() - dblSumItemValue[fzItemDto.getItemNo()]);
                				}else{
                					//金额-系数
                					dblCurrValue1 = Double.parseDouble(ldf.format(fzCashLossDto.getBalance() * fhReinsDto.getShareRate()/100.0));
                					//回填本位币金额
                					fzPayItemDto.setItemValue1(dblCurrValue1);
                					//累计本位币金额
                					dblSumItemValue1[fzItemDto.getItemNo()] = dblSumItemValue1[fzItemDto.getItemNo()] + dblCurrValue1;
                					//计算金额
                					dblCurrValue = Double.parseDouble(ldf.format(fzCashLossDto.getBalance() * fhReinsDto.getShareRate()* fzAccDto.getExchRate1()/100.0));
                					//回填原币金额
                					fzPayItemDto.setItemValue(dblCurrValue);
                					//累计原币金额
                					dblSumItemValue[fzItemDto.getItemNo()] = dblSumItemValue[fzItemDto.getItemNo()] + dblCurrValue;
                				}
                			}
            			}
        			
            		}
            		// pa and pa1 are passed back in on every item, so each call builds on the
            		// running balance of this bill.
            		pa = iCalPayItemValueAndPosition("R",prpdAccItemList.getResult(), fzPayItemDto, dblCurrValue, pa);
            		pa1 = iCalPayItemValueAndPosition("R",prpdAccItemList.getResult(), fzPayItemDto, dblCurrValue1, pa1);
            		accPayFeeList.add(fzPayItemDto);
            	}
            	//余额计算
            	if(i == size){
    				//余额计算
    				pa1 = fzAccDto.getBalance1() - dblSumBalance1;
    				pa = fzAccDto.getBalance() - dblSumBalance;
    			}else{
    				//余额计算
    				dblCurrValue = Double.parseDouble(ldf.format(pa));
    				//回填账单余额
    				dblSumBalance1 = dblSumBalance1 + dblCurrValue;
    				
    				//余额计算
    				dblCurrValue1 = Double.parseDouble(ldf.format(pa1));
    				//回填账单余额
    				dblSumBalance = dblSumBalance + dblCurrValue;
    				
    				//未决赔款
    				dblCurrValue = Double.parseDouble(ldf.format(fzAccDto.getOsLoss() * fsoReplanDto.getPayValue()/ dblItemValue1));
    				
    			}
    			
    			fzPayAccDto.setBalance(pa);
    			fzPayAccDto.setBalance1(pa1);
    			
    			//未决款更新
    			Iterator itOsloss = prpTOSLossList.iterator();
    			while(itOsloss.hasNext()){
    				AccRepayDto osLossDto = (AccRepayDto)itOsloss.next();
    				// The outstanding loss is matched on risk code and currency only. Every
    				// matching row overwrites the previous value.
    				if((fzPayAccDto.getRiskCode().equals(osLossDto.getRiskCode()))&&(fzPayAccDto.getCurrency().equals(osLossDto.getCurrency()))){
    					if(i == size){
    						fzPayAccDto.setOSLoss(osLossDto.getSumPayValue() - dblSumOSLoss);
    						
    					}else{
    						//赔款 * 合同分保额占公司分保额的比率
    						dblOSLoss = Double.parseDouble(ldf.format(osLossDto.getSumPayValue() * fhReinsDto.getShareRate()/100.0));
    						fzPayAccDto.setOSLoss(dblOSLoss);
    						//累加合同分保
    						dblSumOSLoss = dblSumOSLoss + dblOSLoss;
    					}
    				}
    			}
    			
    			fsetACCNewList.add(fzPayAccDto);
    		}
    	}
    	
    	//赔款项目信息
    	FzItemDto fzItemPayDto = null;
    	// This is the account's first claim item. Its totals supply the remainder for the last
    	// claim-only bill.
    	itFzItemList = fzItemList.iterator();
		while(itFzItemList.hasNext()){
			fzItemDto = (FzItemDto)itFzItemList.next();
			if((fzItemDto.getItemCode().equals("11"))&&(fzItemDto.getAccNo().equals(fzAccDto.getAccNo()))){
				fzItemPayDto = fzItemDto;
				break;
			}
		}
		
		double blacneBalance1 = 0.00;
    	double blacneBalance = 0.00;
		
    	int t=0;
    	itFsoReplanPayValueList = fsoReplanPayValueList.iterator();
    	while(itFsoReplanPayValueList.hasNext()){
    		fsoReplanPayDto = (FsoReplanDto)itFsoReplanPayValueList.next();
			pa = 0.00;
    		pa1 = 0.00;
    		//预检索险类
    		Iterator it = riskComCode.iterator();
    		String riskCode1="";
    		String businessType1="";
    		while(it.hasNext()){
    			FzPayAccDto fzPayAccDtoOld = (FzPayAccDto)it.next();
	    		riskCode1 = fzPayAccDtoOld.getRiskCode();
	    		businessType1 = fzPayAccDtoOld.getBusinessType1();
	    		if(fsoReplanPayDto.getRiskCode().equals(riskCode1)){
	    			find = true;
	    			break;
	    		}else{
	    			find = false;
	    		}
    		}
    		// A claim row for a risk without a premium bill gets its own bill. t counts these
    		// bills for the deduction at the end.
    		if(find == false){
	    		i++;
	    		number++;
	    		if(i<10){
	    			strPayAccNo = accNo + (fsoReplanPayDto.getRiskCode()) + "0"
	    			+ i;
	    		}else{
	    			strPayAccNo = accNo + (fsoReplanPayDto.getRiskCode())
		            + i;
		        }
	    		t++;
	    		FzPayAccDto fzPayAccDto = new FzPayAccDto();
	    		fzPayAccDto.setPayAccNo(strPayAccNo);
	    		fzPayAccDto.setAccNo(fzAccDto.getAccNo());
	    		fzPayAccDto.setOptType(fzAccDto.getOptType());
	    		fzPayAccDto.setAccType(fzAccDto.getAccType());
	    		fzPayAccDto.setAccKind(fzAccDto.getAccKind());
	    		fzPayAccDto.setComCode(fsoReplanPayDto.getComCode());
	    		fzPayAccDto.setComName(new BLPrpDcompanyAction().getComCName(dbmanager,
	    				fsoReplanPayDto.getComCode()));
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
	    		fzPayAccDto.setClassCode(fsoReplanPayDto.getRiskCode().substring(0, 2));
	    		fzPayAccDto.setRiskCode(fsoReplanPayDto.getRiskCode());
	    		fzPayAccDto.setShareRate(fzAccDto.getShareRate());
	    		fzPayAccDto.setCurrency1(fzAccDto.getCurrency1());
	    		fzPayAccDto.setExchRate1(fzAccDto.getExchRate1());
	    		fzPayAccDto.setCurrency(fzAccDto.getCurrency());
	    		fzPayAccDto.setRemarks(fzAccDto.getRemarks());
	    		fzPayAccDto.setMemo(fzAccDto.getMemo());
	    		fzPayAccDto.setSepeFlag(fzAccDto.getSepeFlag());
	    		fzPayAccDto.setSettleType(fzAccDto.getSettleType());
	    		fzPayAccDto.setMakeComCode(comCode);
	    		fzPayAccDto.setAccDate(fzAccDto.getAccDate());
	    		fzPayAccDto.setCreaterCode(userCode);
	    		fzPayAccDto.setCreateDate(new DateTime().current());
	    		fzPayAccDto.setBelongType(fzAccDto.getBelongType());
	    		fzPayAccDto.setBusinessFlag(fzAccDto.getBusinessFlag());
	        	
	    		fzPayAccDto.setBusinessType1(fsoReplanPayDto.getBusinessType1());
	    		fzPayAccDto.setFlag("0000000000");
	    		
	    		//产生理算项目------------begin
	        	FzPayItemDto fzPayItemDto = new FzPayItemDto();
				fzPayItemDto.setPayAccNo(strPayAccNo);
				fzPayItemDto.setItemNo(fzItemDto.getItemNo());
				fzPayItemDto.setItemCode("11");
				fzPayItemDto.setItemName("赔款");
				fzPayItemDto.setItemRate(0.00);
				fzPayItemDto.setCurrency1(fzItemDto.getCurrency1());
				fzPayItemDto.setCurrency(fzItemDto.getCurrency());
				fzPayItemDto.setBusinesstype1(fsoReplanPayDto.getBusinessType1());
				fzPayItemDto.setFlag("");
	     		
				// As above, the claim row that reaches the list size takes the claim item total
				// less everything already allocated.
				if(number < fsoReplanPayValueList.size()){
					//金额-系数
					dblCurrValue1 = Double.parseDouble(ldf.format(fsoReplanPayDto.getPayValue()* fhReinsDto.getShareRate()/100.0));
    				//计算金额
    				dblCurrValue = Double.parseDouble(ldf.format(fsoReplanPayDto.getPayValue() * fzAccDto.getExchRate1()* fhReinsDto.getShareRate()/100.0));
    				//累计原币金额
    				dblSumItemValue[fzItemDto.getItemNo()] = dblSumItemValue[fzItemDto.getItemNo()] + dblCurrValue;
    				//回填本位币金额
    				fzPayItemDto.setItemValue1(dblCurrValue1);
					
    				//累计本位币金额
					dblSumItemValue1[fzItemDto.getItemNo()] = dblSumItemValue1[fzItemDto.getItemNo()] + dblCurrValue1;

					//回填原币金额
					fzPayItemDto.setItemValue(dblCurrValue);
				}else{
					fzPayItemDto.setItemValue1(fzItemPayDto.getItemValue1() - dblSumItemValue1[fzItemPayDto.getItemNo()]);
					fzPayItemDto.setItemValue(fzItemPayDto.getItemValue() - dblSumItemValue[fzItemPayDto.getItemNo()]);
				}
				//计算余额
				pa = iCalPayItemValueAndPosition("R",prpdAccItemList.getResult(), fzPayItemDto, dblCurrValue, pa);
				pa1 = iCalPayItemValueAndPosition("R",prpdAccItemList.getResult(), fzPayItemDto, dblCurrValue1, pa1);
				fzPayAccDto.setBalance(pa);
				fzPayAccDto.setBalance1(pa1);
				//未决款更新:赔款 * 合同分保额占公司分保额的比率
				Iterator itOsloss = prpTOSLossList.iterator();
    			while(itOsloss.hasNext()){
    				AccRepayDto osLossDto = (AccRepayDto)itOsloss.next();
					if((fzPayAccDto.getRiskCode().equals(osLossDto.getRiskCode()))&&
							(fzPayAccDto.getBusinessType1().equals(osLossDto.getBusinessType1()))&&
							(fzPayAccDto.getCurrency().equals(osLossDto.getCurrency()))){
						// Unlike the premium bills, this match also requires the business type,
						// and the value is not rounded.
						fzPayAccDto.setOSLoss(osLossDto.getSumPayValue() * fhReinsDto.getShareRate()/100);
    				}
    			}
        		// These sums collect the claim-only bill balances to be deducted from the last
        		// premium bill.
        		blacneBalance1 = blacneBalance1 + pa1;
        		blacneBalance = blacneBalance + pa;
        		//产生理算项目------------end
				accPayFeeList.add(fzPayItemDto);
		    	//产生分出赔款账单
		    	fsetACCNewList.add(fzPayAccDto);
    		}
        	
    	}
    	//从最后一张保费账单的余额中扣除新增赔款账单的余额
    	size = fsetACCNewList.size();
    	// The entry at size - t - 1 is the last bill appended before the claim-only bills. Its
    	// balance was set from the account balance, so the claim-only balances are taken out of
    	// it. For example, 400.00 less 120.00 of claim-only balances leaves 280.00. The cast needs
    	// fsetACCNewList to be an ArrayList.
    	if(((size - t) > 0) && (fsoReplanPremList.size()!=0)){
    		FzPayAccDto fzPayAccDto = (FzPayAccDto)((ArrayList)fsetACCNewList).get(size - t - 1);
    		pa1 = fzPayAccDto.getBalance1() - blacneBalance1;
    		pa = fzPayAccDto.getBalance() - blacneBalance;	
    		fzPayAccDto.setBalance1(pa1);
    		fzPayAccDto.setBalance(pa);
    	}   	
    }

}
