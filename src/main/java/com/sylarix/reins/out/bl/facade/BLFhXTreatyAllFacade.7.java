package com.sylarix.reins.out.bl.facade;
import com.sylarix.reins.common.dto.domain.FzItemDto;
import com.sylarix.reins.out.dto.domain.FhXRiskRateDto;
import com.sylarix.utility.string.Str;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Builds account item lines from reinsurance risk-rate rows.
 */
public class BLFhXTreatyAllFacade {

	/**
	 * Groups rows by risk code, business type, policy type and account number. The first row of a
	 * key creates its lines, and later rows add into them with two-decimal rounding. The result is
	 * a new list, and an empty input gives an empty list.
	 */
	public Collection getFzItemDtoListByRiskRate(String accType,
			Collection fhXRiskRateDtoList) {

		Collection fzItemDtoList = new ArrayList();
		FzItemDto myFzItemDto = null;
		boolean flag = false;
		Iterator itFhXRiskRateDtoList = fhXRiskRateDtoList.iterator();
		int itemNo = 1;
		while (itFhXRiskRateDtoList.hasNext()) {
			FhXRiskRateDto fhXRiskRateDto = (FhXRiskRateDto) itFhXRiskRateDtoList
					.next();
			// 本币
			double rate = 0;
			// The rate turns the original-currency share into local currency, e.g. ShareValue 200
			// and ShareValue3 1300 give 6.5. When ShareValue is 0 the divisor becomes 1, so the
			// rate equals ShareValue3.
			if(0.0==fhXRiskRateDto.getShareValue()){
				rate = fhXRiskRateDto.getShareValue3()
				/1;
			}else{
				rate = fhXRiskRateDto.getShareValue3()
				/ fhXRiskRateDto.getShareValue();
			}
			// "#.##" rounds to at most two decimals with half-even rounding and writes the default
			// locale's decimal separator. Double.parseDouble below needs that separator to be '.'.
			DecimalFormat df = new DecimalFormat("#.##");

			flag = false;
			Iterator itFzItemDtoList = fzItemDtoList.iterator();
			while (itFzItemDtoList.hasNext()) {
				FzItemDto fzItemDto = (FzItemDto) itFzItemDtoList.next();
				// 如果手续费明细中存在同一个险别,同一个业务类型,一个保单类型,同一个账单号的比例数据
				if (fzItemDto.getRiskCode().equals(fhXRiskRateDto.getRiskCodeSub())
						&& fzItemDto.getBusinessType1().equals(
								fhXRiskRateDto.getBusinessType1())
						&& fzItemDto.getPolicyType().equals(
								fhXRiskRateDto.getPolicyType())&&fzItemDto.getAccNo().equals(fhXRiskRateDto.getAccNo())){
					// Once any existing line matches the key, this row creates no new lines. Its
					// amounts are recorded only if a branch below accepts its TaxFlag or
					// WithholdFlag.
					flag = true;
					// Every matching line is visited, and each takes only the amount that fits its
					// ItemCode and Flag, so the lines of one group each receive a different
					// figure.
					if ("1".equals(accType) || "2".equals(accType) || "5".equals(accType)) {// 账单
						if ("01".equals(fzItemDto.getItemCode())
								&& "2".equals(fzItemDto.getFlag())
								&& "2".equals(fhXRiskRateDto.getTaxFlag())) {
							fzItemDto.setItemValue1(Str.round(fzItemDto.getItemValue1()
									+ fhXRiskRateDto.getShareValue(), 2));
							fzItemDto.setItemValue(Str.round(fzItemDto.getItemValue()
									+ fhXRiskRateDto.getShareValue(), 2));
						} else if ("01".equals(fzItemDto.getItemCode())
								&& "1".equals(fzItemDto.getFlag())
								&& "1".equals(fhXRiskRateDto.getTaxFlag())) {
							fzItemDto.setItemValue1(Str.round(fzItemDto.getItemValue1()
									+ fhXRiskRateDto.getNoTaxSharePremium(), 2));
							fzItemDto.setItemValue(Str.round(fzItemDto.getItemValue()
									+ fhXRiskRateDto.getNoTaxSharePremium(), 2));
						}else if("08".equals(fzItemDto.getItemCode())
								&& "0".equals(fzItemDto.getFlag())&& "0".equals(fhXRiskRateDto.getWithholdFlag())) {
							fzItemDto.setItemValue1(Str.round(fzItemDto
									.getItemValue1()
									+ fhXRiskRateDto.getVatTax(), 2));
							fzItemDto.setItemValue(Str.round(fzItemDto.getItemValue()
									+ fhXRiskRateDto.getVatTax(), 2));
						}else if("08".equals(fzItemDto.getItemCode())
								&& "1".equals(fzItemDto.getFlag())&& "1".equals(fhXRiskRateDto.getWithholdFlag())) {
							fzItemDto.setItemValue1(Str.round(fzItemDto
									.getItemValue1()
									+ fhXRiskRateDto.getWVatTax(), 2));
							fzItemDto.setItemValue(Str.round(fzItemDto.getItemValue()
									+ fhXRiskRateDto.getWVatTax(), 2));
						}else if("09".equals(fzItemDto.getItemCode())
								&& "1".equals(fzItemDto.getFlag())&& "1".equals(fhXRiskRateDto.getWithholdFlag())) {
							fzItemDto.setItemValue1(Str.round(fzItemDto
									.getItemValue1()
									+ fhXRiskRateDto.getConstructFee(), 2));
							fzItemDto.setItemValue(Str.round(fzItemDto.getItemValue()
									+ fhXRiskRateDto.getConstructFee(), 2));
						}else if("09".equals(fzItemDto.getItemCode())
								&& "2".equals(fzItemDto.getFlag())&& "1".equals(fhXRiskRateDto.getWithholdFlag())) {
							fzItemDto.setItemValue1(Str.round(fzItemDto
									.getItemValue1()
									+ fhXRiskRateDto.getEducationFee(), 2));
							fzItemDto.setItemValue(Str.round(fzItemDto.getItemValue()
									+ fhXRiskRateDto.getEducationFee(), 2));
						}else if("09".equals(fzItemDto.getItemCode())
								&& "3".equals(fzItemDto.getFlag())&& "1".equals(fhXRiskRateDto.getWithholdFlag())) {
							fzItemDto.setItemValue1(Str.round(fzItemDto
									.getItemValue1()
									+ fhXRiskRateDto.getPlaceeducationFee(), 2));
							fzItemDto.setItemValue(Str.round(fzItemDto.getItemValue()
									+ fhXRiskRateDto.getPlaceeducationFee(), 2));
						}
					} else {

						// Other account types keep one line per key, adding original-currency
						// ShareValue to ItemValue1 and local-currency ShareValue3 to ItemValue.
						fzItemDto.setItemValue1(Str.round(fzItemDto.getItemValue1()
								+ fhXRiskRateDto.getShareValue(), 2));
						fzItemDto.setItemValue(Str.round(fzItemDto.getItemValue()
								+ fhXRiskRateDto.getShareValue3(), 2));
					}

				}
			}

			if (!flag) {
				
				myFzItemDto = new FzItemDto();
				myFzItemDto.setAccNo(fhXRiskRateDto.getAccNo());
				// This number is provisional; lines are renumbered after zero lines are removed.
				myFzItemDto.setItemNo(itemNo++);
				// accType values other than 0, 1, 2, 3, 5 and 6 leave ItemCode, ItemName and
				// ItemFlag unset.
				if ("0".equals(accType)) {
					myFzItemDto.setItemCode("01");
					myFzItemDto.setItemName("R/I Premium");
					myFzItemDto.setItemFlag("C");
				} else if ("1".equals(accType)) {
					myFzItemDto.setItemCode("01");
					myFzItemDto.setItemName("R/I Premium");
					myFzItemDto.setItemFlag("C");
					myFzItemDto.setFlag("2");
				} else if ("2".equals(accType)) {
					myFzItemDto.setItemCode("01");
					myFzItemDto.setItemName("R/I Premium");
					myFzItemDto.setItemFlag("C");
					myFzItemDto.setFlag("2");
				} else if ("3".equals(accType)) {
					myFzItemDto.setItemCode("11");
					myFzItemDto.setItemName("Paid Loss");
					myFzItemDto.setItemFlag("D");
				} else if ("5".equals(accType)) {
					myFzItemDto.setItemCode("01");
					myFzItemDto.setItemName("R/I Premium");
					myFzItemDto.setItemFlag("C");
					myFzItemDto.setFlag("2");
				} else if ("6".equals(accType)) {
					myFzItemDto.setItemCode("11");
					myFzItemDto.setItemName("Paid Loss");
					myFzItemDto.setItemFlag("D");
				}
				myFzItemDto.setItemRate(0.0);
				myFzItemDto.setCurrency1(fhXRiskRateDto.getCurrency());
				myFzItemDto.setItemValue1(fhXRiskRateDto.getShareValue());
				myFzItemDto.setCurrency(fhXRiskRateDto.getCurrency());
				// The local amount is the original share times the rate, e.g. 200 × 6.5 = 1300,
				// formatted as "1300".
				myFzItemDto.setItemValue(Double.parseDouble(df.format(fhXRiskRateDto
						.getShareValue()
						* rate)));
				myFzItemDto.setRiskCode(fhXRiskRateDto.getRiskCodeSub());
				myFzItemDto.setBusinessType1(fhXRiskRateDto.getBusinessType1());
				myFzItemDto.setPolicyType(fhXRiskRateDto.getPolicyType());

				// 如果包含不纳入的数据，直接加入到List中，其它的数据都默认为0
				if ("1".equals(accType) || "2".equals(accType) || "5".equals(accType)) {
					if ("2".equals(fhXRiskRateDto.getTaxFlag())) {
						fzItemDtoList.add(myFzItemDto);
					} else {
						// For accType 1, 2 or 5 only one of the two premium lines keeps its
						// amounts. TaxFlag "2" keeps the Flag "2" line and zeroes the Flag "1"
						// line and every tax line; any other TaxFlag does the reverse. Zeroed
						// lines stay in the list so later rows can add into them.
						myFzItemDto.setItemValue(0.0);
						myFzItemDto.setItemValue1(0.0);
						fzItemDtoList.add(myFzItemDto);
					}
				} else {
					fzItemDtoList.add(myFzItemDto);
				}

				// Account types 1, 2 and 5 get six more lines per key: the Flag "1" premium, two
				// VAT lines and three surtax lines, each converted with the same rate.
				if ("1".equals(accType) || "2".equals(accType) || "5".equals(accType)) {
					FzItemDto fzItemDto1 = new FzItemDto();
					FzItemDto fzItemDto2 = new FzItemDto();
					FzItemDto fzItemDto3 = new FzItemDto();
					FzItemDto fzItemDto4 = new FzItemDto();
					FzItemDto fzItemDto5 = new FzItemDto();
					FzItemDto fzItemDto6 = new FzItemDto();

					fzItemDto1.setAccNo(fhXRiskRateDto.getAccNo());
					fzItemDto1.setItemNo(itemNo++);
					fzItemDto1.setItemCode("01");
					fzItemDto1.setItemName("R/I Premium");
					fzItemDto1.setItemFlag("C");
					fzItemDto1.setFlag("1");
					fzItemDto1.setItemRate(0.0);
					fzItemDto1.setCurrency1(fhXRiskRateDto.getCurrency());
					fzItemDto1.setItemValue1(fhXRiskRateDto
							.getNoTaxSharePremium());
					fzItemDto1.setCurrency(fhXRiskRateDto.getCurrency());
					fzItemDto1.setItemValue(Double.parseDouble(df
							.format(fhXRiskRateDto.getNoTaxSharePremium()
									* rate)));
					fzItemDto1.setRiskCode(fhXRiskRateDto.getRiskCodeSub());
					fzItemDto1.setBusinessType1(fhXRiskRateDto
							.getBusinessType1());
					fzItemDto1.setPolicyType(fhXRiskRateDto.getPolicyType());
					if ("2".equals(fhXRiskRateDto.getTaxFlag())) {
						fzItemDto1.setItemValue(0.0);
						fzItemDto1.setItemValue1(0.0);
					}
					fzItemDtoList.add(fzItemDto1);

					fzItemDto2.setAccNo(fhXRiskRateDto.getAccNo());
					fzItemDto2.setItemNo(itemNo++);
					fzItemDto2.setItemCode("08");
					fzItemDto2.setItemName("R/I VatTax");
					fzItemDto2.setItemFlag("C");
					fzItemDto2.setFlag("0");
					fzItemDto2.setItemRate(fhXRiskRateDto
							.getTaxRate());
					fzItemDto2.setCurrency1(fhXRiskRateDto.getCurrency());
					fzItemDto2.setItemValue1(fhXRiskRateDto.getVatTax());
					fzItemDto2.setCurrency(fhXRiskRateDto.getCurrency());
					fzItemDto2.setItemValue(Double.parseDouble(df
							.format(fhXRiskRateDto.getVatTax() * rate)));
					fzItemDto2.setRiskCode(fhXRiskRateDto.getRiskCodeSub());
					fzItemDto2
							.setBusinessType1(fhXRiskRateDto.getBusinessType1());
					fzItemDto2.setPolicyType(fhXRiskRateDto.getPolicyType());
					if ("2".equals(fhXRiskRateDto.getTaxFlag())) {
						fzItemDto2.setItemValue(0.0);
						fzItemDto2.setItemValue1(0.0);
					}
					fzItemDtoList.add(fzItemDto2);

					fzItemDto3.setAccNo(fhXRiskRateDto.getAccNo());
					fzItemDto3.setItemNo(itemNo++);
					fzItemDto3.setItemCode("08");
					fzItemDto3.setItemName("R/I VatTax");
					fzItemDto3.setItemFlag("C");
					fzItemDto3.setFlag("1");
					fzItemDto3.setItemRate(fhXRiskRateDto
							.getTaxRate());
					fzItemDto3.setCurrency1(fhXRiskRateDto.getCurrency());
					fzItemDto3.setItemValue1(fhXRiskRateDto.getWVatTax());
					fzItemDto3.setCurrency(fhXRiskRateDto.getCurrency());
					fzItemDto3.setItemValue(Double.parseDouble(df
							.format(fhXRiskRateDto.getWVatTax() * rate)));
					fzItemDto3.setRiskCode(fhXRiskRateDto.getRiskCodeSub());
					fzItemDto3
							.setBusinessType1(fhXRiskRateDto.getBusinessType1());
					fzItemDto3.setPolicyType(fhXRiskRateDto.getPolicyType());
					if ("2".equals(fhXRiskRateDto.getTaxFlag())) {
						fzItemDto3.setItemValue(0.0);
						fzItemDto3.setItemValue1(0.0);
					}
					fzItemDtoList.add(fzItemDto3);
					
					fzItemDto4.setAccNo(fhXRiskRateDto.getAccNo());
					fzItemDto4.setItemNo(itemNo++);
					fzItemDto4.setItemCode("09");
					fzItemDto4.setItemName("R/I SurTax");
					fzItemDto4.setItemFlag("D");
					fzItemDto4.setFlag("1");
					fzItemDto4.setItemRate(7);
					fzItemDto4.setCurrency1(fhXRiskRateDto.getCurrency());
					fzItemDto4.setItemValue1(fhXRiskRateDto.getConstructFee());
					fzItemDto4.setCurrency(fhXRiskRateDto.getCurrency());
					fzItemDto4.setItemValue(Double.parseDouble(df
							.format(fhXRiskRateDto.getConstructFee()
									* rate)));
					fzItemDto4.setRiskCode(fhXRiskRateDto.getRiskCodeSub());
					fzItemDto4
							.setBusinessType1(fhXRiskRateDto.getBusinessType1());
					fzItemDto4.setPolicyType(fhXRiskRateDto.getPolicyType());
					if ("2".equals(fhXRiskRateDto.getTaxFlag())) {
						fzItemDto4.setItemValue(0.0);
						fzItemDto4.setItemValue1(0.0);
					}
					fzItemDtoList.add(fzItemDto4);
					
					fzItemDto5.setAccNo(fhXRiskRateDto.getAccNo());
					fzItemDto5.setItemNo(itemNo++);
					fzItemDto5.setItemCode("09");
					fzItemDto5.setItemName("R/I SurTax");
					fzItemDto5.setItemFlag("D");
					fzItemDto5.setFlag("2");
					fzItemDto5.setItemRate(3);
					fzItemDto5.setCurrency1(fhXRiskRateDto.getCurrency());
					fzItemDto5.setItemValue1(fhXRiskRateDto.getEducationFee());
					fzItemDto5.setCurrency(fhXRiskRateDto.getCurrency());
					fzItemDto5.setItemValue(Double.parseDouble(df
							.format(fhXRiskRateDto.getEducationFee()
									* rate)));
					fzItemDto5.setRiskCode(fhXRiskRateDto.getRiskCodeSub());
					fzItemDto5
							.setBusinessType1(fhXRiskRateDto.getBusinessType1());
					fzItemDto5.setPolicyType(fhXRiskRateDto.getPolicyType());
					if ("2".equals(fhXRiskRateDto.getTaxFlag())) {
						fzItemDto5.setItemValue(0.0);
						fzItemDto5.setItemValue1(0.0);
					}
					fzItemDtoList.add(fzItemDto5);
					
					fzItemDto6.setAccNo(fhXRiskRateDto.getAccNo());
					fzItemDto6.setItemNo(itemNo++);
					fzItemDto6.setItemCode("09");
					fzItemDto6.setItemName("R/I SurTax");
					fzItemDto6.setItemFlag("D");
					fzItemDto6.setFlag("3");
					fzItemDto6.setItemRate(2);
					fzItemDto6.setCurrency1(fhXRiskRateDto.getCurrency());
					fzItemDto6.setItemValue1(fhXRiskRateDto.getPlaceeducationFee());
					fzItemDto6.setCurrency(fhXRiskRateDto.getCurrency());
					fzItemDto6.setItemValue(Double.parseDouble(df
							.format(fhXRiskRateDto.getPlaceeducationFee()
									* rate)));
					fzItemDto6.setRiskCode(fhXRiskRateDto.getRiskCodeSub());
					fzItemDto6
							.setBusinessType1(fhXRiskRateDto.getBusinessType1());
					fzItemDto6.setPolicyType(fhXRiskRateDto.getPolicyType());
					if ("2".equals(fhXRiskRateDto.getTaxFlag())) {
						fzItemDto6.setItemValue(0.0);
						fzItemDto6.setItemValue1(0.0);
					}
					fzItemDtoList.add(fzItemDto6);
				}
			}
		}
		//添加完之后去零处理，原币为零去掉本行数据。
		Iterator<FzItemDto> ite = fzItemDtoList.iterator();
		FzItemDto fzItemDto = null;
		while(ite.hasNext()){
			fzItemDto = ite.next();
			if(fzItemDto.getItemValue1()==0.0){
				ite.remove();
			}
		}
		//去零之后自动重新排序
		itemNo = 1;
		ite = fzItemDtoList.iterator();
		fzItemDto = null;
		while(ite.hasNext()){
			fzItemDto = ite.next();
			fzItemDto.setItemNo(itemNo ++);
		}

		return fzItemDtoList;
	}
	
	
}
