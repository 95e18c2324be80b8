package com.sylarix.reins.out.bl.facade;
import com.sylarix.reins.out.dto.domain.FhXRiskRateDto;
import com.sylarix.reins.out.dto.domain.FzReinsItemDto;
import com.sylarix.utility.string.Str;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Builds reinsurance line items from risk rate rows, one item per account key, with extra tax and
 * surtax items for the cost recovery account types.
 */
public class BLFhXTreatyAllFacade  {
	
	/**
	 * 根据合同风险等级获得反赔险金项目列表数据
	 * @param accType 核算类型 0:V 进账   1：V 摊回（分保费用）  2 ：V 摊回（分保赔款）3：V 赔款
	 * @param fhXRiskRateDtoList 合同等级列表
	 * @return 反赔险金项目列表
	 */
	public Collection getFzReinsItemDtoListByRiskRate(String accType,Collection fhXRiskRateDtoList){
		// Items are returned in creation order. An empty input gives an empty list, and a null
		// input throws.
		Collection fzReinsItemDtoList = new ArrayList();//定义返回的反赔险金项目列表信息
		FzReinsItemDto myReinsFzItemDto = null;
		boolean flag = false;
		Iterator itFhXRiskRateDtoList = fhXRiskRateDtoList.iterator();
		while (itFhXRiskRateDtoList.hasNext()) {
			FhXRiskRateDto fhXRiskRateDto = (FhXRiskRateDto) itFhXRiskRateDtoList.next();//获取合同等级中
			//取得分出保费份额实际保费
			double rate = 0.00;
			// A zero share value would divide by zero, so the rate falls back to shareValue3
			// itself. For example, 40 and 200 give 0.2, while 40 and 0 give 40.
			if(0.0 == fhXRiskRateDto.getShareValue()){
				rate = fhXRiskRateDto.getShareValue3() / 1.0;
			}else{
				rate = fhXRiskRateDto.getShareValue3() / fhXRiskRateDto.getShareValue();
			}
			// The "#.##" format rounds half-even by default, so 0.125 becomes "0.12". The result
			// is parsed back to a double with at most two decimals.
			DecimalFormat df =new DecimalFormat("#.##"); 
			//对将要进行的数据存取进行校验
			flag = false;
			// The result list is only scanned here. New items are added after this loop ends, so
			// the iterator is never used while the list changes.
			Iterator itFzItemDtoList = fzReinsItemDtoList.iterator();
			//将已经存在的行项目的数据叠加
			while (itFzItemDtoList.hasNext()) {
				FzReinsItemDto fzReinsItemDto = (FzReinsItemDto) itFzItemDtoList.next();
				// This is the merge key. itemNo is compared as text with layerNo, so a layerNo of
				// "01" parses to item number 1 but never matches it again, and a new item is made
				// each time.
				if((fzReinsItemDto.getItemNo()+"").equals(fhXRiskRateDto.getLayerNo()) //险种序号相同
						&&	fzReinsItemDto.getPolicyType().equals(fhXRiskRateDto.getPolicyType())//险类相同
						&&	fzReinsItemDto.getAccNo().equals(fhXRiskRateDto.getAccNo())//账户号码相同
						&&	fzReinsItemDto.getReinsAccNo().equals(fhXRiskRateDto.getAccNo() + fhXRiskRateDto.getFreinsCode()+fhXRiskRateDto.getRiskCodeSub()+fhXRiskRateDto.getBusinessType1())//反赔险账户号码相同
						&&  fzReinsItemDto.getPayAccNo().equals(fhXRiskRateDto.getAccNo() + fhXRiskRateDto.getFreinsCode()))//应收/应付账户号码
				{				
					// Once any item shares the key, the row creates no new items at all. Its
					// amounts only go into items that already exist with a matching code and flag.
					flag = true;
					// For account types 1, 2 and 5, a row's amount is added only to the item whose
					// item code and flag fit the row's tax or withhold flag. Items that fit none
					// of these pairings are left unchanged.
					if("1".equals(accType) || "2".equals(accType) || "5".equals(accType)){
						// A main premium item has flag "2", and a tax-exclusive premium item has
						// flag "1". Each is matched to rows with the same tax flag.
						if("01".equals(fzReinsItemDto.getItemCode())&&"2".equals(fzReinsItemDto.getFlag())&&"2".equals(fhXRiskRateDto.getTaxFlag())){//税表内
							fzReinsItemDto.setItemValue1( Str.round(fzReinsItemDto.getItemValue1() + fhXRiskRateDto.getShareValue(),2));//销售金额:分出保费等级份额实际保费
							fzReinsItemDto.setItemValue( Str.round(fzReinsItemDto.getItemValue() + fhXRiskRateDto.getShareValue(),2));//结算金额
						}else if("01".equals(fzReinsItemDto.getItemCode())&&"1".equals(fzReinsItemDto.getFlag())&&"1".equals(fhXRiskRateDto.getTaxFlag())){//税表外
							fzReinsItemDto.setItemValue1( Str.round(fzReinsItemDto.getItemValue1() + fhXRiskRateDto.getNoTaxSharePremium(),2));//销售金额:分出保费等级份额实际保费
							fzReinsItemDto.setItemValue( Str.round(fzReinsItemDto.getItemValue() + fhXRiskRateDto.getNoTaxSharePremium(),2));//结算金额
						}else if("08".equals(fzReinsItemDto.getItemCode())&&"0".equals(fzReinsItemDto.getFlag())&&"0".equals(fhXRiskRateDto.getWithholdFlag())){//增值税
							fzReinsItemDto.setItemValue1( Str.round(fzReinsItemDto.getItemValue1() + fhXRiskRateDto.getVatTax(),2));//销售金额
							fzReinsItemDto.setItemValue( Str.round(fzReinsItemDto.getItemValue() + fhXRiskRateDto.getVatTax(),2));//结算金额
						}else if("08".equals(fzReinsItemDto.getItemCode())&&"1".equals(fzReinsItemDto.getFlag())&&"1".equals(fhXRiskRateDto.getWithholdFlag())){//增值税预提
							fzReinsItemDto.setItemValue1( Str.round(fzReinsItemDto.getItemValue1() + fhXRiskRateDto.getWVatTax(),2));//销售金额
							fzReinsItemDto.setItemValue( Str.round(fzReinsItemDto.getItemValue() + fhXRiskRateDto.getWVatTax(),2));//结算金额
						}else if("09".equals(fzReinsItemDto.getItemCode())&&"1".equals(fzReinsItemDto.getFlag())&&"1".equals(fhXRiskRateDto.getWithholdFlag())){//城建税
							fzReinsItemDto.setItemValue1( Str.round(fzReinsItemDto.getItemValue1() + fhXRiskRateDto.getConstructFee(),2));//城建税
							fzReinsItemDto.setItemValue( Str.round(fzReinsItemDto.getItemValue() + fhXRiskRateDto.getConstructFee(),2));//结算金额
						}else if("09".equals(fzReinsItemDto.getItemCode())&&"2".equals(fzReinsItemDto.getFlag())&&"1".equals(fhXRiskRateDto.getWithholdFlag())){//教育费附加
							fzReinsItemDto.setItemValue1( Str.round(fzReinsItemDto.getItemValue1() + fhXRiskRateDto.getEducationFee(),2));//教育附加费
							fzReinsItemDto.setItemValue( Str.round(fzReinsItemDto.getItemValue() + fhXRiskRateDto.getEducationFee(),2));//结算金额
						}else if("09".equals(fzReinsItemDto.getItemCode())&&"3".equals(fzReinsItemDto.getFlag())&&"1".equals(fhXRiskRateDto.getWithholdFlag())){//地方教育费附加
							fzReinsItemDto.setItemValue1( Str.round(fzReinsItemDto.getItemValue1() + fhXRiskRateDto.getPlaceeducationFee(),2));//地方教育费附加
							fzReinsItemDto.setItemValue( Str.round(fzReinsItemDto.getItemValue() + fhXRiskRateDto.getPlaceeducationFee(),2));//结算金额
						}
					}else{
						// For other account types, the settlement amount adds shareValue3 directly
						// rather than shareValue times rate. When shareValue is non-zero the two
						// agree, for example 200 * (40 / 200) = 40.
						fzReinsItemDto.setItemValue1( Str.round(fzReinsItemDto.getItemValue1() + fhXRiskRateDto.getShareValue(),2));//销售金额:分出保费等级份额实际保费
						fzReinsItemDto.setItemValue( Str.round(fzReinsItemDto.getItemValue() + fhXRiskRateDto.getShareValue3(),2));//结算金额	
					}							
				}
			}
			//将新增的行项目的数据添加到返回列表中
			if (!flag) {
				//生成行项目新数据
				myReinsFzItemDto = new FzReinsItemDto();
				// The account numbers are built from the same concatenations the merge key
				// compares. If one side changes, the other must change too, or rows stop merging.
				myReinsFzItemDto.setReinsAccNo(fhXRiskRateDto.getAccNo() + fhXRiskRateDto.getFreinsCode()+fhXRiskRateDto.getRiskCodeSub()+fhXRiskRateDto.getBusinessType1());//反赔险账户号码
				myReinsFzItemDto.setPayAccNo(fhXRiskRateDto.getAccNo() + fhXRiskRateDto.getFreinsCode());//应收/应付账户号码
				myReinsFzItemDto.setAccNo(fhXRiskRateDto.getAccNo());//账户号码
				// This throws NumberFormatException when layerNo is null or not an integer.
				myReinsFzItemDto.setItemNo(Integer.parseInt(fhXRiskRateDto.getLayerNo()));//险种序号
				/*
				 * 账户对应金额的账级区分
				 * 0：	V进账
				 * 3：	V赔款
				 */
				if("0".equals(accType)){//V进账
					myReinsFzItemDto.setItemCode("01");//项目代码
					myReinsFzItemDto.setItemName("R/I Premium");//项目名称
					myReinsFzItemDto.setItemFlag("C");//科目类型:记贷类型 C:贷  D：借
				}else if("1".equals(accType)){//V 摊回（分保费用）
					myReinsFzItemDto.setItemCode("01");//项目代码
					myReinsFzItemDto.setItemName("R/I Premium");//项目名称
					myReinsFzItemDto.setItemFlag("C");//科目类型:记贷类型 C:贷  D：借
					myReinsFzItemDto.setFlag("2");//税服类型:0 增值税 1：分保费 2：兼容分保费  3：地方教育附加费  	4：折扣率
				}else if("2".equals(accType)){//V 摊回（分保赔款）
					myReinsFzItemDto.setItemCode("01");//项目代码
					myReinsFzItemDto.setItemName("R/I Premium");//项目名称
					myReinsFzItemDto.setItemFlag("C");//科目类型:记贷类型 C:贷  D：借
					myReinsFzItemDto.setFlag("2");//税服类型:0 增值税 1：分保费 2：兼容分保费  3：地方教育附加费  	4：折扣率
				}else if("3".equals(accType)){//V 赔款
					myReinsFzItemDto.setItemCode("11");//项目代码
					myReinsFzItemDto.setItemName("Paid Loss");//项目名称
					myReinsFzItemDto.setItemFlag("D");//科目类型:记贷类型 C:贷  D：借
				}else if("5".equals(accType)){//V 摊回（退保费用）
					myReinsFzItemDto.setItemCode("01");//项目代码
					myReinsFzItemDto.setItemName("R/I Premium");//项目名称
					myReinsFzItemDto.setItemFlag("C");//科目类型:记贷类型 C:贷  D：借
					myReinsFzItemDto.setFlag("2");//税服类型:0 增值税 1：分保费 2：兼容分保费  3：地方教育附加费  	4：折扣率
				}else if("6".equals(accType)){//V 摊回（退保赔款）
					myReinsFzItemDto.setItemCode("11");//项目代码
					myReinsFzItemDto.setItemName("Paid Loss");//项目名称
					myReinsFzItemDto.setItemFlag("D");//科目类型:记贷类型 C:贷  D：借
				}
 
				myReinsFzItemDto.setItemRate(0.00);//项目比率
				myReinsFzItemDto.setCurrency1(fhXRiskRateDto.getCurrency());//原币1
				myReinsFzItemDto.setItemValue1(fhXRiskRateDto.getShareValue());//销售金额:分出保费等级份额实际保费
				myReinsFzItemDto.setCurrency(fhXRiskRateDto.getCurrency());//原币
				// When shareValue is zero, this is 0 * rate = 0. The check below then drops the
				// main item for that row.
				myReinsFzItemDto.setItemValue( Double.parseDouble(df.format(fhXRiskRateDto.getShareValue()*rate)));//结算金额
				myReinsFzItemDto.setRiskCode(fhXRiskRateDto.getRiskCodeSub());//险种代码
				myReinsFzItemDto.setBusinessType1(fhXRiskRateDto.getBusinessType1());//业务类型1
				myReinsFzItemDto.setPolicyType(fhXRiskRateDto.getPolicyType());//险类
				// Zero-value items are never added. A non-zero item for account types 1, 2 and 5
				// is kept only for tax-inclusive rows (tax flag "2"), because tax-exclusive
				// premium gets its own flag "1" item below.
				if(myReinsFzItemDto.getItemValue()!=0){
					/*
					 * 1：	V摊回（分保费用）
						2：	V摊回（分保赔款）
					 */
					if("1".equals(accType) || "2".equals(accType) || "5".equals(accType)){
						if("2".equals(fhXRiskRateDto.getTaxFlag())){//税内
							fzReinsItemDtoList.add(myReinsFzItemDto);
						}
					}else{
						fzReinsItemDtoList.add(myReinsFzItemDto);
					}
				}
		/*
		 * 1：	V摊回（分保费用）
			2：	V摊回（分保赔款）
		 */
		if("1".equals(accType) || "2".equals(accType) || "5".equals(accType)){
			FzReinsItemDto fzReinsItemDto1 = new FzReinsItemDto();//税额外分保费
			FzReinsItemDto fzReinsItemDto2 = new FzReinsItemDto();//增值税
			FzReinsItemDto fzReinsItemDto3 = new FzReinsItemDto();//增值税预提
			FzReinsItemDto fzReinsItemDto4 = new FzReinsItemDto();//城建税
			FzReinsItemDto fzReinsItemDto5 = new FzReinsItemDto();//教育费附加
			FzReinsItemDto fzReinsItemDto6 = new FzReinsItemDto();//地方教育费附加
			// The tax-exclusive premium item is created only for tax flag "1" rows with a non-zero
			// no-tax premium. Its settlement uses the same rate as the main item.
			if("1".equals(fhXRiskRateDto.getTaxFlag())&&fhXRiskRateDto.getNoTaxSharePremium()!=0){//税外 正数
				fzReinsItemDto1.setItemCode("01");//项目代码
				fzReinsItemDto1.setItemName("R/I Premium");//项目名称
				fzReinsItemDto1.setItemFlag("C");//科目类型:记贷类型 C:贷
				fzReinsItemDto1.setFlag("1");//税服类型：1：分保费 
				fzReinsItemDto1.setItemRate(0.00);//项目比率
				fzReinsItemDto1.setCurrency1(fhXRiskRateDto.getCurrency());//原币1
				fzReinsItemDto1.setItemValue1(fhXRiskRateDto.getNoTaxSharePremium());//销售金额:分出保费等级份额实际保费
				fzReinsItemDto1.setCurrency(fhXRiskRateDto.getCurrency());//原币
				fzReinsItemDto1.setItemValue( Double.parseDouble(df.format(fhXRiskRateDto.getNoTaxSharePremium()*rate)));//结算金额
				fzReinsItemDto1.setRiskCode(fhXRiskRateDto.getRiskCodeSub());//险种代码
				fzReinsItemDto1.setBusinessType1(fhXRiskRateDto.getBusinessType1());//业务类型1
				fzReinsItemDto1.setPolicyType(fhXRiskRateDto.getPolicyType());//险类
				fzReinsItemDto1.setReinsAccNo(fhXRiskRateDto.getAccNo() + fhXRiskRateDto.getFreinsCode()+fhXRiskRateDto.getRiskCodeSub()+fhXRiskRateDto.getBusinessType1());//反赔险账户号码
				fzReinsItemDto1.setPayAccNo(fhXRiskRateDto.getAccNo() + fhXRiskRateDto.getFreinsCode());//应收/应付账户号码
				fzReinsItemDto1.setAccNo(fhXRiskRateDto.getAccNo());//账户号码
				fzReinsItemDto1.setItemNo(Integer.parseInt(fhXRiskRateDto.getLayerNo()));//险种序号
				fzReinsItemDtoList.add(fzReinsItemDto1);
			}
			// The VAT item is created whenever the VAT amount is non-zero, whatever the withhold
			// flag says. It is a credit with flag "0" and uses the row's own tax rate.
			if(fhXRiskRateDto.getVatTax()!=0){//税含 增值税 正数
				fzReinsItemDto2.setItemCode("08");//项目代码
				fzReinsItemDto2.setItemName("R/I VatTax");//项目名称
				fzReinsItemDto2.setItemFlag("C");//科目类型:记贷类型 C:贷
				fzReinsItemDto2.setFlag("0");//税服类型：0 增值税
				fzReinsItemDto2.setItemRate(fhXRiskRateDto.getTaxRate());//项目比率
				fzReinsItemDto2.setCurrency1(fhXRiskRateDto.getCurrency());//原币1
				fzReinsItemDto2.setItemValue1(fhXRiskRateDto.getVatTax());//销售金额
				fzReinsItemDto2.setCurrency(fhXRiskRateDto.getCurrency());//原币
				fzReinsItemDto2.setItemValue( Double.parseDouble(df.format(fhXRiskRateDto.getVatTax()*rate)));//结算金额
				fzReinsItemDto2.setRiskCode(fhXRiskRateDto.getRiskCodeSub());//险种代码
				fzReinsItemDto2.setBusinessType1(fhXRiskRateDto.getBusinessType1());//业务类型1
				fzReinsItemDto2.setPolicyType(fhXRiskRateDto.getPolicyType());//险类
				fzReinsItemDto2.setReinsAccNo(fhXRiskRateDto.getAccNo() + fhXRiskRateDto.getFreinsCode()+fhXRiskRateDto.getRiskCodeSub()+fhXRiskRateDto.getBusinessType1());//反赔险账户号码
				fzReinsItemDto2.setPayAccNo(fhXRiskRateDto.getAccNo() + fhXRiskRateDto.getFreinsCode());//应收/应付账户号码
				fzReinsItemDto2.setAccNo(fhXRiskRateDto.getAccNo());//账户号码
				fzReinsItemDto2.setItemNo(Integer.parseInt(fhXRiskRateDto.getLayerNo()));//险种序号
				fzReinsItemDtoList.add(fzReinsItemDto2);
			}
			// Withheld VAT shares item code "08" with VAT. It is told apart only by flag "1" and a
			// debit direction.
			if(fhXRiskRateDto.getWVatTax()!=0){//税含 增值税预提 负数
				fzReinsItemDto3.setItemCode("08");//项目代码
				fzReinsItemDto3.setItemName("R/I VatTax");//项目名称
				fzReinsItemDto3.setItemFlag("D");//科目类型:记贷类型 D:借
				fzReinsItemDto3.setFlag("1");//税服类型：1 增值税预提
				fzReinsItemDto3.setItemRate(fhXRiskRateDto.getTaxRate());//项目比率
				fzReinsItemDto3.setCurrency1(fhXRiskRateDto.getCurrency());//原币1
				fzReinsItemDto3.setItemValue1(fhXRiskRateDto.getWVatTax());//销售金额
				fzReinsItemDto3.setCurrency(fhXRiskRateDto.getCurrency());//原币
				fzReinsItemDto3.setItemValue( Double.parseDouble(df.format(fhXRiskRateDto.getWVatTax()*rate)));//结算金额
				fzReinsItemDto3.setRiskCode(fhXRiskRateDto.getRiskCodeSub());//险种代码
				fzReinsItemDto3.setBusinessType1(fhXRiskRateDto.getBusinessType1());//业务类型1
				fzReinsItemDto3.setPolicyType(fhXRiskRateDto.getPolicyType());//险类
				fzReinsItemDto3.setReinsAccNo(fhXRiskRateDto.getAccNo() + fhXRiskRateDto.getFreinsCode()+fhXRiskRateDto.getRiskCodeSub()+fhXRiskRateDto.getBusinessType1());//反赔险账户号码
				fzReinsItemDto3.setPayAccNo(fhXRiskRateDto.getAccNo() + fhXRiskRateDto.getFreinsCode());//应收/应付账户号码
				fzReinsItemDto3.setAccNo(fhXRiskRateDto.getAccNo());//账户号码
				fzReinsItemDto3.setItemNo(Integer.parseInt(fhXRiskRateDto.getLayerNo()));//险种序号
				fzReinsItemDtoList.add(fzReinsItemDto3);
			}
			// The three surtax items share item code "09" and are told apart only by flags "1",
			// "2" and "3". The merge branches rely on those flags.
			if(fhXRiskRateDto.getConstructFee()!=0){//税含 城建税 负数 7%
				fzReinsItemDto4.setItemCode("09");//项目代码
				fzReinsItemDto4.setItemName("R/I SurTax");//项目名称
				fzReinsItemDto4.setItemFlag("D");//科目类型:记贷类型 D:借
				fzReinsItemDto4.setFlag("1");//税服类型：1 城建税
				// This item rate is fixed here and not read from the row. The education fee and
				// local education fee items below likewise use fixed rates of 3 and 2.
				fzReinsItemDto4.setItemRate(7.00);//项目比率
				fzReinsItemDto4.setCurrency1(fhXRiskRateDto.getCurrency());//原币1
				fzReinsItemDto4.setItemValue1(fhXRiskRateDto.getConstructFee());//销售金额
				fzReinsItemDto4.setCurrency(fhXRiskRateDto.getCurrency());//原币
				fzReinsItemDto4.setItemValue( Double.parseDouble(df.format(fhXRiskRateDto.getConstructFee()*rate)));//结算金额
				fzReinsItemDto4.setRiskCode(fhXRiskRateDto.getRiskCodeSub());//险种代码
				fzReinsItemDto4.setBusinessType1(fhXRiskRateDto.getBusinessType1());//业务类型1
				fzReinsItemDto4.setPolicyType(fhXRiskRateDto.getPolicyType());//险类
				fzReinsItemDto4.setReinsAccNo(fhXRiskRateDto.getAccNo() + fhXRiskRateDto.getFreinsCode()+fhXRiskRateDto.getRiskCodeSub()+fhXRiskRateDto.getBusinessType1());//反赔险账号号码
				fzReinsItemDto4.setPayAccNo(fhXRiskRateDto.getAccNo() + fhXRiskRateDto.getFreinsCode());//应收/应付账户号码
				fzReinsItemDto4.setAccNo(fhXRiskRateDto.getAccNo());//账户号码
				fzReinsItemDto4.setItemNo(Integer.parseInt(fhXRiskRateDto.getLayerNo()));//险种序号
				fzReinsItemDtoList.add(fzReinsItemDto4);
			}
			if(fhXRiskRateDto.getEducationFee()!=0){//税含 教育费附加 负数 3%
				fzReinsItemDto5.setItemCode("09");//项目代码
				fzReinsItemDto5.setItemName("R/I SurTax");//项目名称
				fzReinsItemDto5.setItemFlag("D");//科目类型:记贷类型 D:借
				fzReinsItemDto5.setFlag("2");//税服类型：2 教育费附加
				fzReinsItemDto5.setItemRate(3.00);//项目比率
				fzReinsItemDto5.setCurrency1(fhXRiskRateDto.getCurrency());//原币1
				fzReinsItemDto5.setItemValue1(fhXRiskRateDto.getEducationFee());//销售金额
				fzReinsItemDto5.setCurrency(fhXRiskRateDto.getCurrency());//原币
				fzReinsItemDto5.setItemValue( Double.parseDouble(df.format(fhXRiskRateDto.getEducationFee()*rate)));//结算金额
				fzReinsItemDto5.setRiskCode(fhXRiskRateDto.getRiskCodeSub());//险种代码
				fzReinsItemDto5.setBusinessType1(fhXRiskRateDto.getBusinessType1());//业务类型1
				fzReinsItemDto5.setPolicyType(fhXRiskRateDto.getPolicyType());//险类
				fzReinsItemDto5.setReinsAccNo(fhXRiskRateDto.getAccNo() + fhXRiskRateDto.getFreinsCode()+fhXRiskRateDto.getRiskCodeSub()+fhXRiskRateDto.getBusinessType1());//反赔险账号号码
				fzReinsItemDto5.setPayAccNo(fhXRiskRateDto.getAccNo() + fhXRiskRateDto.getFreinsCode());//应收/应付账户号码
				fzReinsItemDto5.setAccNo(fhXRiskRateDto.getAccNo());//账户号码
				fzReinsItemDto5.setItemNo(Integer.parseInt(fhXRiskRateDto.getLayerNo()));//险种序号
				fzReinsItemDtoList.add(fzReinsItemDto5);
			}
			if(fhXRiskRateDto.getPlaceeducationFee()!=0){//税含 地方教育费附加 负数 2%
				fzReinsItemDto6.setItemCode("09");//项目代码
				fzReinsItemDto6.setItemName("R/I SurTax");//项目名称
				fzReinsItemDto6.setItemFlag("D");//科目类型:记贷类型 D:借
				fzReinsItemDto6.setFlag("3");//税服类型：3 地方教育费附加
				fzReinsItemDto6.setItemRate(2.00);//项目比率
				fzReinsItemDto6.setCurrency1(fhXRiskRateDto.getCurrency());//原币1
				fzReinsItemDto6.setItemValue1(fhXRiskRateDto.getPlaceeducationFee());//销售金额
				fzReinsItemDto6.setCurrency(fhXRiskRateDto.getCurrency());//原币
				fzReinsItemDto6.setItemValue( Double.parseDouble(df.format(fhXRiskRateDto.getPlaceeducationFee()*rate)));//结算金额
				fzReinsItemDto6.setRiskCode(fhXRiskRateDto.getRiskCodeSub());//险种代码
				fzReinsItemDto6.setBusinessType1(fhXRiskRateDto.getBusinessType1());//业务类型1
				fzReinsItemDto6.setPolicyType(fhXRiskRateDto.getPolicyType());//险类
				fzReinsItemDto6.setReinsAccNo(fhXRiskRateDto.getAccNo() + fhXRiskRateDto.getFreinsCode()+fhXRiskRateDto.getRiskCodeSub()+fhXRiskRateDto.getBusinessType1());//反赔险账号号码
				fzReinsItemDto6.setPayAccNo(fhXRiskRateDto.getAccNo() + fhXRiskRateDto.getFreinsCode());//应收/应付账户号码
				fzReinsItemDto6.setAccNo(fhXRiskRateDto.getAccNo());//账户号码
				fzReinsItemDto6.setItemNo(Integer.parseInt(fhXRiskRateDto.getLayerNo()));//险种序号
				fzReinsItemDtoList.add(fzReinsItemDto6);
			}
		}
			}
		}		
		// Amounts created here are rounded by DecimalFormat, while merged sums go through
		// Str.round with 2 places.
		return fzReinsItemDtoList;
	}
	
}
