package com.sylarix.reins.out.bl.action.custom;

import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.common.dto.domain.FzItemDto;
import com.sylarix.reins.function.insutil.bl.action.custom.BLBillAction;
import com.sylarix.reins.out.bl.action.domain.BLFhItemAction;
import com.sylarix.reins.out.bl.action.domain.BLFhReinsAction;
import com.sylarix.reins.out.dto.custom.AccItemDto;
import com.sylarix.reins.out.dto.custom.AccPayValueDto;
import com.sylarix.reins.out.dto.custom.ComInforDto;
import com.sylarix.reins.out.dto.custom.ExistAccDto;
import com.sylarix.reins.out.dto.custom.ValueForReinsDto;
import com.sylarix.reins.out.dto.domain.FhItemDto;
import com.sylarix.reins.out.dto.domain.FhReinsDto;
import com.sylarix.reins.out.dto.domain.FhSectionDto;
import com.sylarix.reins.out.dto.domain.FhTreatyDto;
import com.sylarix.reins.utility.bl.action.domain.BLPrpDAccItemAction;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.reference.DBManager;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
  * 描述：外责分保合同理算单个科目金额信息
  */
public class BLAccAction {

    /**
     * 转义SQL字符串常量中的单引号
     */
    private static String quoteLiteral(String value) {
        // Doubling single quotes keeps a value inside its SQL string literal. A null passes
        // through, and string concatenation then writes the text null into the condition.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * 生成外责分保合同账单科目项
     * 按各再保人份额分摊流水保费，最后一个再保人取扎差金额，
     * 再按合同科目比例累计各科目金额，并追加科目11、12
     * @param accItemList：账单科目摊回比例及金额信息
     * @param fhTreatyDto：接收的合同信息
     * @param fhSectionDto：接收的合同险类信息 
     * @param sumPremiumList：流水保费数据
     * @throws Exception 
     */
    public void iCrtOTtyBCalAccItem(Collection accItemList,FhTreatyDto fhTreatyDto,FhSectionDto fhSectionDto,Collection sumPremiumList,DBManager dbManager) throws Exception{
    	//初始化
    	AccItemDto accItemDto = new AccItemDto();
    	FhReinsDto fhReinsDto = new FhReinsDto();
    	AccPayValueDto sumPremiumDto = new AccPayValueDto();
    	ValueForReinsDto valueForReinsDto = new ValueForReinsDto();
    	BLFhItemAction blFhItemAction=new BLFhItemAction();
    	FhItemDto fhItemDto=new FhItemDto();
    	Collection fhReinsList=new ArrayList();
    	Collection valueForReinsList = new ArrayList();
    	Collection fhItemList=new ArrayList();
    	Iterator itsumpremium = sumPremiumList.iterator();
    	DecimalFormat idecimalFormat = new DecimalFormat("0.00");
    	DecimalFormat idecimalFormatTen = new DecimalFormat("0.0000000000");
    	boolean find = false;
    	// Slot j-1 holds the running sum of rounded shares for the j-th stream row. This depends
    	// on sumPremiumList iterating in the same order on every pass. The extra slot is never
    	// written.
    	double[] sumpremium = new double[sumPremiumList.size()+1];
    	double[] sumpremiumBusi = new double[sumPremiumList.size()+1];
    	double reinsrate = 0.0;
    	double ratetemp = 0.0;
    	double itemvalue = 0.0;
    	int i = 0;
    	int j = 0;
    	String treatyNo = fhSectionDto.getTreatyNo();
    	String sectionNo = fhSectionDto.getSectionNo();
    	String conditions = "";

    	// The "01" entry goes in first. If the list was empty on entry, a size of 1 at the later
    	// check means no item amount was accumulated.
    	accItemDto.setItemCode("01");
    	accItemList.add(accItemDto);
    	//初始化险类当前、扎差分保费
    	conditions = " treatyNo = '"+quoteLiteral(treatyNo)+"'";
		fhReinsList = new BLFhReinsAction().findByConditions(dbManager, conditions);
		Iterator itreins = fhReinsList.iterator();
    	// Runs fhReinsList.size() - 1 times, so one share is never computed from its rate; that
    	// share comes from the remainder pass below. With a single reinsurer the loop is skipped
    	// and the remainder pass carries the whole amount.
    	for (i=1; i < fhReinsList.size(); i++){
		    fhReinsDto = (FhReinsDto)itreins.next();
		    reinsrate =fhReinsDto.getShareRate();
		    itsumpremium = sumPremiumList.iterator(); 
		    j=0;
		    while(itsumpremium.hasNext()){
		    	j++;
		    	sumPremiumDto = (AccPayValueDto)itsumpremium.next();
		    	valueForReinsDto = new ValueForReinsDto();
		    	valueForReinsDto.setReinsCode(fhReinsDto.getReinsCode());
		    	valueForReinsDto.setShareRate(fhReinsDto.getShareRate());	    	
		    	valueForReinsDto.setBelongType(sumPremiumDto.getBelongType());
		    	valueForReinsDto.setCurrency(sumPremiumDto.getCurrency());
		    	// Share rates are percentages, hence the division by 100. Each share is rounded to
		    	// two decimals by formatting and parsing back, and DecimalFormat rounds half-even
		    	// by default.
		    	valueForReinsDto.setPremiumBusi(Double.parseDouble(idecimalFormat.format(sumPremiumDto.getPayValueBusi()*reinsrate/100)));
		    	valueForReinsDto.setPremium(Double.parseDouble(idecimalFormat.format(sumPremiumDto.getPayValue()*reinsrate/100)));
		    	//设置扎差再保费金额
		    	sumpremium[j-1]=sumpremium[j-1]+valueForReinsDto.getPremium();
		    	sumpremiumBusi[j-1]=sumpremiumBusi[j-1]+valueForReinsDto.getPremiumBusi();
		    	valueForReinsList.add(valueForReinsDto);
		    }
		}
    	if (fhTreatyDto.getTreatyType().equals("31")){
    		reinsrate =Double.parseDouble(idecimalFormatTen.format(100 - ratetemp));
    	}else{
    		reinsrate =fhReinsDto.getShareRate();
    	}
    	itsumpremium = sumPremiumList.iterator(); 
    	j=0;
    	while(itsumpremium.hasNext()){
    		j++;
    		sumPremiumDto = (AccPayValueDto)itsumpremium.next();
    		valueForReinsDto = new ValueForReinsDto();
    		valueForReinsDto.setReinsCode(fhReinsDto.getReinsCode());
    		valueForReinsDto.setShareRate(fhReinsDto.getShareRate());	    	
    		valueForReinsDto.setBelongType(sumPremiumDto.getBelongType());
    		valueForReinsDto.setCurrency(sumPremiumDto.getCurrency());
    		// The remainder row takes the stream amount minus the rounded shares already written,
    		// so the rows for one stream line always add up to it exactly. Example: 100.01 split
    		// at 33.33% twice gives 33.33 + 33.33, which leaves 33.35 here.
    		valueForReinsDto.setPremiumBusi(Double.parseDouble(idecimalFormat.format(sumPremiumDto.getPayValueBusi()-sumpremiumBusi[j-1])));
    		valueForReinsDto.setPremium(Double.parseDouble(idecimalFormat.format(sumPremiumDto.getPayValue()-sumpremium[j-1])));
    		valueForReinsList.add(valueForReinsDto);
    	}
    	// BEGIN 新增计算科目所需的利息数
    	conditions = " treatyNo = '"+quoteLiteral(treatyNo)+"' AND sectionNo ='"+quoteLiteral(sectionNo)+"' AND subStr(flag,1,1) = '1' ";
    	fhItemList=blFhItemAction.findByConditions(dbManager, conditions);
    	if (valueForReinsList.size()!=0){
    		Iterator itvalueforreins = valueForReinsList.iterator();
    		while (itvalueforreins.hasNext()){
    			Iterator itinterest=fhItemList.iterator();
    			valueForReinsDto = (ValueForReinsDto)itvalueforreins.next();
    			while(itinterest.hasNext()){
    				fhItemDto = (FhItemDto)itinterest.next();
    				if (fhItemDto.getBelongType().equals(valueForReinsDto.getBelongType())){
    					// Item "03" is computed from the business-basis premium and every other
    					// item from the plain premium. The per-customer pass applies the same
    					// split.
    					if ("03".equals(fhItemDto.getItemNo())){
    						itemvalue = Double.parseDouble(idecimalFormat.format(valueForReinsDto.getPremiumBusi() * fhItemDto.getItemRate()/100));
    					}else{
    						itemvalue = Double.parseDouble(idecimalFormat.format(valueForReinsDto.getPremium() * fhItemDto.getItemRate()/100));
    					}
    					//科目项存在新增数量到科目项
    					Iterator itaccitem=accItemList.iterator();
    					find=false;
    					while(itaccitem.hasNext()){
    						accItemDto = (AccItemDto)itaccitem.next();
    						// Entries are keyed by item code, belong type and currency. A repeat
    						// adds to the existing value and re-rounds the sum to two decimals.
    						if (accItemDto.getItemCode().equals(fhItemDto.getItemNo())
    	        					&&accItemDto.getBelongType().equals(fhItemDto.getBelongType())
    	        					&&accItemDto.getCurrency().equals(valueForReinsDto.getCurrency())){
    	        				accItemDto.setItemValue(Double.parseDouble(idecimalFormat.format(accItemDto.getItemValue()+itemvalue)));
    	        				find =true;
    	        				break;
    	        			}
    					}
    					//科目项不存在,添加到Collection
    					if (!find){
    						accItemDto = new AccItemDto();
    	        			accItemDto.setItemCode(fhItemDto.getItemNo());
    	        			accItemDto.setBelongType(fhItemDto.getBelongType());
    	        			accItemDto.setBusinessFlag("0");
    	                	accItemDto.setCurrency(valueForReinsDto.getCurrency());
    	                	accItemDto.setItemValue(itemvalue);
    	                	accItemList.add(accItemDto);
    	        		}
    				}
    			}
    		}
    	}
    	// END 新增计算科目所需的利息数
    	if (accItemList.size()==1){
    		Iterator itinterestitem=fhItemList.iterator();
    		while(itinterestitem.hasNext()){
    			fhItemDto = (FhItemDto)itinterestitem.next();
    			accItemDto = new AccItemDto();
    			accItemDto.setItemCode(fhItemDto.getItemNo());
    			accItemDto.setBelongType(fhItemDto.getBelongType());
            	accItemList.add(accItemDto);
    		}
    	}
    	//构造科目项当前赔款、扎差赔款
    	accItemDto = new AccItemDto();
    	accItemDto.setItemCode("11");
    	accItemDto.setBelongType("00");
    	accItemList.add(accItemDto);
    	accItemDto = new AccItemDto();
    	accItemDto.setItemCode("12");
    	accItemDto.setBelongType("00");
    	accItemList.add(accItemDto);
    }

    /**
     * 为每个账单客户生成外责分保合同账单及账单科目项
     * 已存在账单的客户跳过
     * @param accOsDtoList：总账数据
     * @param uwYear：业务年度
     * @param makeComCode：账单管理机构
     * @param comInfoList：账单客户信息
     * @param accItemList：账单科目摊回比例及金额信息
     * @param existAccList：已经存在的账单信息               
     * @param fzAccList：生成的账单信息
     * @param fzItemList：生成的账单科目信息
     * @param type：理算类型，为0时按业务标志区分账单
     * @throws Exception 
     */
    public void iCrtOTtyBCalComAcc(Collection accOsDtoList,String uwYear,String makeComCode,
    		Collection comInfoList,Collection accItemList,Collection existAccList,
    		Collection fzAccList,Collection fzItemList ,String type,FhSectionDto fhSectionDto,DBManager dbManager) throws Exception{
    	//初始化
    	BLBillAction blBillAction = new BLBillAction();
    	PageRecord prpdAccItemList = null;
    	DecimalFormat idecimalFormat = new DecimalFormat("0.00");
    	boolean find = false;
    	boolean finditem = false;
    	double balance= 0.0;
    	double itemValue1 = 0;
    	int count = 0;
    	int count1 = 0;
    	int select = 0;
    	int itemno=0;
    	String conditions = "1=1";
    	String acctype = "";
    	String accNo="";
    	String belongType="";
    	//构造科目项
    	prpdAccItemList = new BLPrpDAccItemAction().findByConditions(dbManager, conditions, 0, 0);
    	//判断客户信息是否为空，并遍历
    	ArrayList comInfoVatList = new ArrayList();
    	Iterator itcominfo = comInfoList.iterator();
    	while (itcominfo.hasNext()){
    		count ++;
    		ComInforDto comInfoDto = (ComInforDto)itcominfo.next();
    		// Account type is "0" for belong type "00" and "1" otherwise. It is matched against
    		// the fourth character of an existing account's flag, so those flags need at least
    		// four characters.
    		if (comInfoDto.getBelongType().equals("00")){
    			acctype = "0";
    		}else{
    			acctype="1";
    		}
    		//判断账单信息是否存在,如果存在则退出当前客户循环
    		find = false;
    		if (existAccList.size()!=0){
    			Iterator itexistacc = existAccList.iterator();
            	while(itexistacc.hasNext()){
            		ExistAccDto existAccDto = (ExistAccDto)itexistacc.next();
	            	// With type "0", a customer counts as billed only under the same business
	            	// flag, so one company can hold one account per business flag.
	            	if (type.equals("0")){
	            		if (comInfoDto.getComCode().equals(existAccDto.getComCode()) &&
		            			acctype.equals(existAccDto.getFlag().substring(3,4))&&
		            			comInfoDto.getBusinessFlag().equals(existAccDto.getBusinessFlag())){
		            		find =true;
		            	}
	            	}else{
	            		if (comInfoDto.getComCode().equals(existAccDto.getComCode()) &&
		            			acctype.equals(existAccDto.getFlag().substring(3,4))){
	            			find =true;
		            	}
	            	}
            	}
    		}
        	// A skipped customer takes no account number.
        	if (find){
        		continue;
        	}
        	//产生账单号
        	accNo = blBillAction.getNo(dbManager,"O",makeComCode,Integer.parseInt(uwYear),"T","B","00","");
        	FzAccDto fzAccDto = new FzAccDto();
            fzAccDto.setAccNo(accNo);
            //设置属险类业务类型
        	belongType=comInfoDto.getBelongType();
        	//遍历科目项
        	Iterator itaccitem = accItemList.iterator();
        	// Item numbers and the balance restart for each account, so item numbers run 1, 2, 3
        	// and so on within one account.
        	count1 = 0;
        	balance = 0.0;
        	itemno=0;
        	while(itaccitem.hasNext()){
        		count1 ++;
        		AccItemDto accItemDto = (AccItemDto)itaccitem.next();
        		finditem = false;
        		select = 0;
        		if (accItemDto.getItemCode().equals("11")){
        			select =1;
    			}
        		if (accItemDto.getItemCode().equals("01")){
        			select =2;
    			}
        		if (accItemDto.getItemCode().equals("12")){
        			select =3;
    			}
        		switch (select ){
        			case 1:
        				itemValue1 = Double.parseDouble(idecimalFormat.format(comInfoDto.getLoss()));
        				finditem = true;
        				itemno++;
        				break;
        			case 2:
        				//存在VAT明细时，根据所有VAT明细产生科目数据
        	    		comInfoVatList = comInfoDto.getComInforVatTaxDtoList();
        	    		// With VAT details, one "01" row per detail replaces the single premium
        	    		// row. The break below leaves the switch with finditem false, so the
        	    		// generic row after the switch is not added.
        	    		if(comInfoVatList != null &&comInfoVatList.size()>0){
        	    			Iterator iteratorvat = comInfoVatList.iterator();	
        	        		while (iteratorvat.hasNext()) {                                        
        	        			ComInforDto comInforDtoVat = (ComInforDto) iteratorvat.next();
		  	        			itemValue1 = Double.parseDouble(idecimalFormat.format(comInforDtoVat.getPremium()));
		  	        			itemno++;
		  	        			FzItemDto fzItemDto = new FzItemDto();
		  	                	fzItemDto.setAccNo(fzAccDto.getAccNo());
		  	                	fzItemDto.setItemNo(itemno);
		  	                	fzItemDto.setItemCode(accItemDto.getItemCode());
		  	                	fzItemDto.setCurrency1(comInforDtoVat.getCurrency());
		  	                	fzItemDto.setItemValue1(itemValue1);
		  	                	fzItemDto.setFlag(comInforDtoVat.getTaxFlag());
		  	            		//计算科目摊回金额，并为科目项定位
		  	                	balance = iCalItemValueAndPosition("B",prpdAccItemList.getResult(),fzItemDto,itemValue1,balance);
		  	                	// 重新规整科目项的值
		  	                	fzItemDto.setCurrency(fzItemDto.getCurrency1());
		  	                	fzItemDto.setItemValue(fzItemDto.getItemValue1());
		  	                	fzItemList.add(fzItemDto);  
		  	                   
		  	                	//含税时追加税额科目：两条08（C），三条09（D）
		  	                	if("1".equals(comInforDtoVat.getTaxFlag())){
		  	                		itemValue1 = Double.parseDouble(idecimalFormat.format(comInforDtoVat.getTaxFee()));
				  	        		itemno++;
				  	        		fzItemDto = new FzItemDto();
				  	        		fzItemDto.setAccNo(fzAccDto.getAccNo());
				  	            	fzItemDto.setItemNo(itemno);
				  	            	fzItemDto.setItemCode("08");
				  	            	fzItemDto.setCurrency1(comInforDtoVat.getCurrency());
				  	            	fzItemDto.setItemValue1(itemValue1);
				  	            	fzItemDto.setFlag("0");
				  	            	//为当前公司客户创建特殊科目
									iCalItemName("B",prpdAccItemList.getResult(),fzItemDto,itemValue1);
									// 重新规整科目项的值
									fzItemDto.setCurrency(fzItemDto.getCurrency1());
									fzItemDto.setItemValue(fzItemDto.getItemValue1());
				  	            	fzItemDto.setItemFlag("C");
									fzItemList.add(fzItemDto);
									itemValue1 = Double.parseDouble(idecimalFormat.format(comInforDtoVat.getTaxFee()));
									itemno++;
				  	        		fzItemDto = new FzItemDto();
				  	        		fzItemDto.setAccNo(fzAccDto.getAccNo());
				  	            	fzItemDto.setItemNo(itemno);
				  	            	fzItemDto.setItemCode("08");
				  	            	fzItemDto.setCurrency1(comInforDtoVat.getCurrency());
				  	            	fzItemDto.setItemValue1(itemValue1);
				  	            	fzItemDto.setFlag("1");
		  	                		iCalItemName("B", prpdAccItemList.getResult(), fzItemDto, itemValue1);
		  	                		// 重新规整科目项的值
		  	                		fzItemDto.setCurrency(fzItemDto.getCurrency1());
		  	                		fzItemDto.setItemValue(fzItemDto.getItemValue1());
				  	            	fzItemDto.setItemFlag("C");
				  	            	
									fzItemList.add(fzItemDto);
									itemValue1 = Double.parseDouble(idecimalFormat.format(comInforDtoVat.getTaxFee()));
									itemno++;
				  	        		fzItemDto = new FzItemDto();
				  	        		fzItemDto.setAccNo(fzAccDto.getAccNo());
				  	            	fzItemDto.setItemNo(itemno);
				  	            	fzItemDto.setItemCode("09");
				  	            	fzItemDto.setCurrency1(comInforDtoVat.getCurrency());
				  	            	fzItemDto.setItemValue1(itemValue1);
				  	            	fzItemDto.setFlag("1");
		  	                		iCalItemName("B", prpdAccItemList.getResult(), fzItemDto, itemValue1);
		  	                		// 重新规整科目项的值
		  	                		fzItemDto.setCurrency(fzItemDto.getCurrency1());
		  	                		fzItemDto.setItemValue(fzItemDto.getItemValue1());
				  	            	fzItemDto.setItemFlag("D");
									fzItemList.add(fzItemDto);
									itemValue1 = Double.parseDouble(idecimalFormat.format(comInforDtoVat.getTaxFee()));
									itemno++;
				  	        		fzItemDto = new FzItemDto();
				  	        		fzItemDto.setAccNo(fzAccDto.getAccNo());
				  	            	fzItemDto.setItemNo(itemno);
				  	            	fzItemDto.setItemCode("09");
				  	            	fzItemDto.setCurrency1(comInforDtoVat.getCurrency());
				  	            	fzItemDto.setItemValue1(itemValue1);
				  	            	fzItemDto.setFlag("2");
		  	                		iCalItemName("B", prpdAccItemList.getResult(), fzItemDto, itemValue1);
		  	                		// 重新规整科目项的值
		  	                		fzItemDto.setCurrency(fzItemDto.getCurrency1());
		  	                		fzItemDto.setItemValue(fzItemDto.getItemValue1());
				  	            	fzItemDto.setItemFlag("D");
									fzItemList.add(fzItemDto);
									itemValue1 = Double.parseDouble(idecimalFormat.format(comInforDtoVat.getTaxFee()));
									itemno++;
				  	        		fzItemDto = new FzItemDto();
				  	        		fzItemDto.setAccNo(fzAccDto.getAccNo());
				  	            	fzItemDto.setItemNo(itemno);
				  	            	fzItemDto.setItemCode("09");
				  	            	fzItemDto.setCurrency1(comInforDtoVat.getCurrency());
				  	            	fzItemDto.setItemValue1(itemValue1);
				  	            	fzItemDto.setFlag("3");
		  	                		iCalItemName("B", prpdAccItemList.getResult(), fzItemDto, itemValue1);
		  	                		// 重新规整科目项的值
		  	                		fzItemDto.setCurrency(fzItemDto.getCurrency1());
		  	                		fzItemDto.setItemValue(fzItemDto.getItemValue1());
				  	            	fzItemDto.setItemFlag("D");
									fzItemList.add(fzItemDto);
								}
						}
        	        		//VAT明细已生成科目项，不再按客户保费生成
        	        		finditem = false;
        	        		break;
        	    		}
        				itemValue1 = Double.parseDouble(idecimalFormat.format(comInfoDto.getPremium()));
        				finditem = true;
        				itemno++;
        				break;
        			case 3:
        				itemValue1 = Double.parseDouble(idecimalFormat.format(comInfoDto.getCashLoss()));
        				finditem = true;
        				itemno++;
	        			break;
        			default:       				
	        			//根据险类属性比较科目和客户
	        			if (comInfoDto.getBelongType().equals(accItemDto.getBelongType())&&
	        					comInfoDto.getCurrency().equals(accItemDto.getCurrency())){
	        				itemno++;
	        				if ("03".equals(accItemDto.getItemCode())){	
	        					itemValue1 = Double.parseDouble(idecimalFormat.format(accItemDto.getItemValue()*comInfoDto.getPremiumBusiRate()));
	        				}else{
	        					itemValue1 = Double.parseDouble(idecimalFormat.format(accItemDto.getItemValue()*comInfoDto.getPremiumRate()));
	        				}
	        				finditem = true;
	        			}
	        			break;
        			}
        		if (finditem){
        			FzItemDto fzItemDto = new FzItemDto();
        			fzItemDto.setAccNo(fzAccDto.getAccNo());
        			fzItemDto.setItemNo(itemno);
        			fzItemDto.setItemCode(accItemDto.getItemCode());
        			fzItemDto.setCurrency1(comInfoDto.getCurrency());
        			fzItemDto.setItemValue1(itemValue1);
        			// For these rows the flag holds the item code.
        			fzItemDto.setFlag(accItemDto.getItemCode());
        			//计算科目摊回金额，并为科目项定位
            		balance = iCalItemValueAndPosition("B",prpdAccItemList.getResult(),fzItemDto,itemValue1,balance);
            		// 重新规整科目项的值
            		fzItemDto.setCurrency(fzItemDto.getCurrency1());
            		fzItemDto.setItemValue(fzItemDto.getItemValue1());
            		fzItemList.add(fzItemDto);
        		}
        	}
        	//为当前公司客户填充数据
        	fzAccDto.setPayCode(comInfoDto.getComCode());
        	fzAccDto.setComCode(fzAccDto.getPayCode());
        	fzAccDto.setComName(comInfoDto.getComName());
        	fzAccDto.setPayName(comInfoDto.getComName());
        	//摊回比例
        	fzAccDto.setShareRate(comInfoDto.getPremiumRate());
        	//币种赋值
        	fzAccDto.setCurrency1(comInfoDto.getCurrency());
        	//余额
        	fzAccDto.setBalance1(balance);
        	fzAccDto.setFlag("0000000000");
        	//业务标志
        	if (type.equals("0")){
        		fzAccDto.setBusinessFlag(comInfoDto.getBusinessFlag());
        	}else{
        		// Without splitting by business flag, the account is marked "9".
        		fzAccDto.setBusinessFlag("9");
        	}
        	//汇率
        	fzAccDto.setExchRate1(1);
        	fzAccDto.setCurrency(fzAccDto.getCurrency1());
        	fzAccDto.setBalance(fzAccDto.getBalance1());
        	// The third character carries the company type (1 or 2), and the seventh is set just
        	// below from the belong type. Example: company type "1" with belong type "05" gives
        	// "0010001000".
        	if (comInfoDto.getComType().equals("1")){
        		fzAccDto.setFlag("0010000000");
        	}else{
        		fzAccDto.setFlag("0020000000");
        	}
        	//根据险类属性设置标志位第7位
        	if (belongType.equals("00")){
        		fzAccDto.setFlag(fzAccDto.getFlag().substring(0,6)+"0"+fzAccDto.getFlag().substring(7));
        		//赋值未决赔款
        		fzAccDto.setOsLoss(comInfoDto.getOsLoss());
        		//为险类属性赋值
        		fzAccDto.setBelongType("00");
        	}else{
        		fzAccDto.setOsLoss(0);
        		fzAccDto.setFlag(fzAccDto.getFlag().substring(0,6)+"1"+fzAccDto.getFlag().substring(7));
        		//为险类属性赋值 
        		fzAccDto.setBelongType(belongType);
        	}
        	fzAccList.add(fzAccDto);
    	}
    }
}
