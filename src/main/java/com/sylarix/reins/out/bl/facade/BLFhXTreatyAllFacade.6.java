package com.sylarix.reins.out.bl.facade;

import com.sylarix.reins.common.dto.domain.FzItemDto;
import com.sylarix.reins.out.dto.domain.FhXRiskRateDto;
import com.sylarix.reins.out.dto.domain.FhXTreatyDto;
import com.sylarix.reins.out.dto.domain.FzReinsAccDto;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.utility.string.Str;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Builds account rows and item rows from treaty risk-rate rows. Rows that share the same grouping
 * key are merged into one output row.
 */
public class BLFhXTreatyAllFacade {

    /**
     * Merges risk-rate rows into one FzReinsAccDto per key (reinsCode, freinsCode, riskCodeSub,
     * businessType1, payDate). The input collection is not modified. An empty input gives an empty
     * list. The key fields of each row must be non-null once a later row is compared against it.
     */
    private Collection getFzreinsAccListByRiakRate(
            String accType,
            String userID,
            String comCode,
            FhXTreatyDto fhXTreatyDto, DateTime dateTime,
            Collection fhXRiskRateDtoListTemp) {
        Collection fzReinsAccDtoList = new ArrayList();
        FzReinsAccDto fzReinsAccDto = null;
        FhXRiskRateDto fhXRiskRateDto = null;
        boolean flag = false;
        Iterator itFhXRiskRateDtoListTemp = fhXRiskRateDtoListTemp.iterator();
        while (itFhXRiskRateDtoListTemp.hasNext()) {
            fhXRiskRateDto = (FhXRiskRateDto) itFhXRiskRateDtoListTemp.next();
            // Reset for every rate row, so a row creates a new account only when no existing
            // account matched it.
            flag = false;
            //找该条记录存不存在，不存在生成一条新得记录

            Iterator itFzReinsAccDtoList = fzReinsAccDtoList.iterator();
            // There is no break after a match. This is harmless because rows are only ever added
            // when no key matches, so at most one row in the list can match.
            while (itFzReinsAccDtoList.hasNext()) {
                FzReinsAccDto fzReinsAccDtoTemp = (FzReinsAccDto) itFzReinsAccDtoList.
                        next();

                // AccNo is not part of the key. Rows that differ only in accNo are merged into the
                // account created by the first one, and that account keeps the first row's AccNo,
                // PayAccNo and ReinsAccNo.
                if (fzReinsAccDtoTemp.getReinsCode().equals(fhXRiskRateDto.
                        getReinsCode())
                        && fzReinsAccDtoTemp.getFReinsCode().equals(
                        fhXRiskRateDto.getFreinsCode())
                        && fzReinsAccDtoTemp.getRiskCode().equals(fhXRiskRateDto.
                        getRiskCodeSub())
                        && fzReinsAccDtoTemp.getBusinessType1().equals(
                        fhXRiskRateDto.getBusinessType1())
                        && fzReinsAccDtoTemp.getAccDate().equals(fhXRiskRateDto.
                        getPayDate())) {
                    flag = true;
                    // Balance and Balance1 always receive the same amount because both are kept in
                    // the rate row's currency, with ExchRate1 fixed at 1.0.
                    if ("0".equals(accType)) { //应收摊回

                        // Each addition is rounded to 2 decimals, so the total is a running sum of
                        // rounded values.
                        fzReinsAccDtoTemp.setBalance1(Str.round(
                                fzReinsAccDtoTemp.getBalance1() +
                                fhXRiskRateDto.getShareValue(), 2));

                        fzReinsAccDtoTemp.setBalance(Str.round(
                                fzReinsAccDtoTemp.getBalance() +
                                fhXRiskRateDto.getShareValue(), 2));

                    } else if ("1".equals(accType)) { //应收分保款
                        // The same two formulas are used for accType "1", "2" and "5". With no
                        // withholding, the amount is premium plus VAT: 100.00 + 6.00 = 106.00.
                        // When fees are withheld, the three fees are subtracted instead and VAT is
                        // left out: 100.00 - 0.42 - 0.18 - 0.12 = 99.28.
                        if ("0".equals(fhXRiskRateDto.getWithholdFlag())) { //不预提分保费用

                            fzReinsAccDtoTemp.setBalance1(Str.round(
                                    fzReinsAccDtoTemp.getBalance1() +
                                    fhXRiskRateDto.getNoTaxSharePremium() +
                                    fhXRiskRateDto.getVatTax(), 2));
                            fzReinsAccDtoTemp.setBalance(Str.round(
                                    fzReinsAccDtoTemp.getBalance() +
                                    fhXRiskRateDto.getNoTaxSharePremium() +
                                    fhXRiskRateDto.getVatTax(), 2));
                        } else { //预提分保费用

                            fzReinsAccDtoTemp.setBalance1(Str.round(
                                    fzReinsAccDtoTemp.getBalance1() +
                                    fhXRiskRateDto.getNoTaxSharePremium() -
                                    fhXRiskRateDto.getConstructFee() -
                                    fhXRiskRateDto.getEducationFee() -
                                    fhXRiskRateDto.getPlaceeducationFee(), 2));
                            fzReinsAccDtoTemp.setBalance(Str.round(
                                    fzReinsAccDtoTemp.getBalance() +
                                    fhXRiskRateDto.getNoTaxSharePremium() -
                                    fhXRiskRateDto.getConstructFee() -
                                    fhXRiskRateDto.getEducationFee() -
                                    fhXRiskRateDto.getPlaceeducationFee(), 2));
                        }
                    } else if ("2".equals(accType)) { //应收纳税调整余额

                        if ("0".equals(fhXRiskRateDto.getWithholdFlag())) { //不预提分保费用

                            fzReinsAccDtoTemp.setBalance1(Str.round(
                                    fzReinsAccDtoTemp.getBalance1() +
                                    fhXRiskRateDto.getNoTaxSharePremium() +
                                    fhXRiskRateDto.getVatTax(), 2));
                            fzReinsAccDtoTemp.setBalance(Str.round(
                                    fzReinsAccDtoTemp.getBalance() +
                                    fhXRiskRateDto.getNoTaxSharePremium() +
                                    fhXRiskRateDto.getVatTax(), 2));
                        } else { //预提分保费用

                            fzReinsAccDtoTemp.setBalance1(Str.round(
                                    fzReinsAccDtoTemp.getBalance1() +
                                    fhXRiskRateDto.getNoTaxSharePremium() -
                                    fhXRiskRateDto.getConstructFee() -
                                    fhXRiskRateDto.getEducationFee() -
                                    fhXRiskRateDto.getPlaceeducationFee(), 2));
                            fzReinsAccDtoTemp.setBalance(Str.round(
                                    fzReinsAccDtoTemp.getBalance() +
                                    fhXRiskRateDto.getNoTaxSharePremium() -
                                    fhXRiskRateDto.getConstructFee() -
                                    fhXRiskRateDto.getEducationFee() -
                                    fhXRiskRateDto.getPlaceeducationFee(), 2));
                        }
                    }
                    else if ("3".equals(accType)) { //应收赔款

                        // Claim types "3" and "6" reduce the balance. For example, shares of 300
                        // and 200 accumulate to -500.00.
                        fzReinsAccDtoTemp.setBalance1(Str.round(
                                fzReinsAccDtoTemp.getBalance1() -
                                fhXRiskRateDto.getShareValue(), 2));
                        fzReinsAccDtoTemp.setBalance(Str.round(
                                fzReinsAccDtoTemp.getBalance() -
                                fhXRiskRateDto.getShareValue(), 2));
                    }
                    else if ("5".equals(accType)) {
                        //临分放分保佣金收入//"临分分保费"
                        if ("0".equals(fhXRiskRateDto.getWithholdFlag())) { //不预提分保费用

                            fzReinsAccDtoTemp.setBalance1(Str.round(
                                    fzReinsAccDtoTemp.getBalance1() +
                                    fhXRiskRateDto.getNoTaxSharePremium() +
                                    fhXRiskRateDto.getVatTax(), 2));
                            fzReinsAccDtoTemp.setBalance(Str.round(
                                    fzReinsAccDtoTemp.getBalance() +
                                    fhXRiskRateDto.getNoTaxSharePremium() +
                                    fhXRiskRateDto.getVatTax(), 2));
                        } else { //预提分保费用

                            fzReinsAccDtoTemp.setBalance1(Str.round(
                                    fzReinsAccDtoTemp.getBalance1() +
                                    fhXRiskRateDto.getNoTaxSharePremium() -
                                    fhXRiskRateDto.getConstructFee() -
                                    fhXRiskRateDto.getEducationFee() -
                                    fhXRiskRateDto.getPlaceeducationFee(), 2));
                            fzReinsAccDtoTemp.setBalance(Str.round(
                                    fzReinsAccDtoTemp.getBalance() +
                                    fhXRiskRateDto.getNoTaxSharePremium() -
                                    fhXRiskRateDto.getConstructFee() -
                                    fhXRiskRateDto.getEducationFee() -
                                    fhXRiskRateDto.getPlaceeducationFee(), 2));
                        }
                    }
                    else if ("6".equals(accType)) {
                        //临分放分赔款支出//"临分摊回赔款"
                        fzReinsAccDtoTemp.setBalance1(Str.round(
                                fzReinsAccDtoTemp.getBalance1() -
                                fhXRiskRateDto.getShareValue(), 2));
                        fzReinsAccDtoTemp.setBalance(Str.round(
                                fzReinsAccDtoTemp.getBalance() -
                                fhXRiskRateDto.getShareValue(), 2));
                    }
                }
            }

            if (!flag) { //没找到，则生成一条新的

                fzReinsAccDto = new FzReinsAccDto();
                fzReinsAccDto.setAccNo(fhXRiskRateDto.getAccNo());
                // PayAccNo is accNo followed by freinsCode, joined with no separator; for example
                // "A1" + "F9" gives "A1F9".
                fzReinsAccDto.setPayAccNo(fhXRiskRateDto.getAccNo() +
                                          fhXRiskRateDto.getFreinsCode());
                // ReinsAccNo also appends riskCodeSub and businessType1, again with no separator.
                fzReinsAccDto.setReinsAccNo(fhXRiskRateDto.getAccNo() +
                                            fhXRiskRateDto.getFreinsCode() +
                                            fhXRiskRateDto.getRiskCodeSub() +
                                            fhXRiskRateDto.getBusinessType1());
                fzReinsAccDto.setOptType(fhXTreatyDto.getOptType());
                // These fields are the same for every accType. Only AccPeriod, Flag and the
                // balances depend on accType.
                fzReinsAccDto.setAccType("13");
                fzReinsAccDto.setAccKind("F");
                fzReinsAccDto.setTreatyNo(fhXTreatyDto.getTreatyCode());
                fzReinsAccDto.setTreatyName(fhXTreatyDto.getTreatyName());
                fzReinsAccDto.setReinsType(fhXRiskRateDto.getReinsType());
                fzReinsAccDto.setReinsCode(fhXRiskRateDto.getReinsCode());
                fzReinsAccDto.setReinsName(fhXRiskRateDto.getReinsName());
                fzReinsAccDto.setPayCode(fhXRiskRateDto.getReinsCode());
                fzReinsAccDto.setPayName(fhXRiskRateDto.getReinsName());
                fzReinsAccDto.setUwYear(fhXTreatyDto.getUWYear());
                fzReinsAccDto.setCurrency1(fhXRiskRateDto.getCurrency());
                fzReinsAccDto.setCurrency(fhXRiskRateDto.getCurrency());
                fzReinsAccDto.setFReinsCode(fhXRiskRateDto.getFreinsCode());
                fzReinsAccDto.setFReinsName(fhXRiskRateDto.getFreinsName());
                fzReinsAccDto.setRiskCode(fhXRiskRateDto.getRiskCodeSub());
                fzReinsAccDto.setBusinessType1(fhXRiskRateDto.getBusinessType1());
                fzReinsAccDto.setExchRate1(1.0);
                fzReinsAccDto.setSepeFlag("1");
                fzReinsAccDto.setSettleType("1");
                fzReinsAccDto.setMakeComCode(comCode);
                fzReinsAccDto.setAccDate(fhXRiskRateDto.getPayDate());
                fzReinsAccDto.setCreaterCode(userID);
                fzReinsAccDto.setCreateDate(dateTime);
                fzReinsAccDto.setShareRate(fhXRiskRateDto.getShareRate());
                fzReinsAccDto.setBelongType("00");
                fzReinsAccDto.setBusinessFlag("9");

                // A new account for shared types "0", "3" and "6" takes the share value without
                // rounding. Later merges into the same account do round.
                if ("0".equals(accType)) { //应收摊回
                    fzReinsAccDto.setAccPeriod("P");
                    fzReinsAccDto.setFlag("0000000001");
                    fzReinsAccDto.setBalance(fhXRiskRateDto.getShareValue());

                    fzReinsAccDto.setBalance1(fhXRiskRateDto.getShareValue());
                } else if ("1".equals(accType)) { //应收分保款
                    fzReinsAccDto.setAccPeriod("P");
                    fzReinsAccDto.setFlag("0000000013");
                    if ("0".equals(fhXRiskRateDto.getWithholdFlag())) { //不预提分保费用

                        fzReinsAccDto.setBalance1(Str.round(
                                fhXRiskRateDto.getNoTaxSharePremium() +
                                fhXRiskRateDto.getVatTax(), 2));
                        fzReinsAccDto.setBalance(Str.round(
                                fhXRiskRateDto.getNoTaxSharePremium() +
                                fhXRiskRateDto.getVatTax(), 2));
                    } else { //预提分保费用

                        // In this branch the three fees are first summed and rounded, and the sum
                        // is then subtracted. Types "2" and "5" subtract each fee separately.
                        fzReinsAccDto.setBalance1(Str.round(
                                fhXRiskRateDto.getNoTaxSharePremium() -
                                Str.round(fhXRiskRateDto.getConstructFee() +
                                          fhXRiskRateDto.getEducationFee() +
                                          fhXRiskRateDto.getPlaceeducationFee(),
                                          2),
                                2));
                        fzReinsAccDto.setBalance(Str.round(
                                fhXRiskRateDto.getNoTaxSharePremium() -
                                Str.round(fhXRiskRateDto.getConstructFee() +
                                          fhXRiskRateDto.getEducationFee() +
                                          fhXRiskRateDto.getPlaceeducationFee(),
                                          2),
                                2));
                    }
                } else if ("2".equals(accType)) { //应收纳税调整余额
                    fzReinsAccDto.setAccPeriod("P");
                    fzReinsAccDto.setFlag("0000000023");

                    if ("0".equals(fhXRiskRateDto.getWithholdFlag())) { //不预提分保费用

                        fzReinsAccDto.setBalance1(Str.round(
                                fhXRiskRateDto.getNoTaxSharePremium() +
                                fhXRiskRateDto.getVatTax(), 2));
                        fzReinsAccDto.setBalance(Str.round(
                                fhXRiskRateDto.getNoTaxSharePremium() +
                                fhXRiskRateDto.getVatTax(), 2));
                    } else { //预提分保费用

                        fzReinsAccDto.setBalance1(Str.round(
                                fhXRiskRateDto.getNoTaxSharePremium() -
                                fhXRiskRateDto.getConstructFee() -
                                fhXRiskRateDto.getEducationFee() -
                                fhXRiskRateDto.getPlaceeducationFee(), 2));
                        fzReinsAccDto.setBalance(Str.round(
                                fhXRiskRateDto.getNoTaxSharePremium() -
                                fhXRiskRateDto.getConstructFee() -
                                fhXRiskRateDto.getEducationFee() -
                                fhXRiskRateDto.getPlaceeducationFee(), 2));
                    }
                } else if ("3".equals(accType)) { //应收赔款
                    // Claim types use period "C". The premium and recovery types use "P".
                    fzReinsAccDto.setAccPeriod("C");
                    fzReinsAccDto.setFlag("0000000032");
                    // The balance is stored negated so that later merges can keep subtracting from
                    // it. For example, a share of 300 opens at -300.
                    fzReinsAccDto.setBalance( -fhXRiskRateDto.getShareValue());
                    fzReinsAccDto.setBalance1( -fhXRiskRateDto.getShareValue());
                } else if ("5".equals(accType)) {
                    //临分放分保佣金收入//"临分分保费"
                    fzReinsAccDto.setAccPeriod("P");
                    fzReinsAccDto.setFlag("0000000004");
                    if ("0".equals(fhXRiskRateDto.getWithholdFlag())) { //不预提分保费用

                        fzReinsAccDto.setBalance1(Str.round(
                                fhXRiskRateDto.getNoTaxSharePremium() +
                                fhXRiskRateDto.getVatTax(), 2));
                        fzReinsAccDto.setBalance(Str.round(
                                fhXRiskRateDto.getNoTaxSharePremium() +
                                fhXRiskRateDto.getVatTax(), 2));
                    } else { //预提分保费用

                        fzReinsAccDto.setBalance1(Str.round(
                                fhXRiskRateDto.getNoTaxSharePremium() -
                                fhXRiskRateDto.getConstructFee() -
                                fhXRiskRateDto.getEducationFee() -
                                fhXRiskRateDto.getPlaceeducationFee(), 2));
                        fzReinsAccDto.setBalance(Str.round(
                                fhXRiskRateDto.getNoTaxSharePremium() -
                                fhXRiskRateDto.getConstructFee() -
                                fhXRiskRateDto.getEducationFee() -
                                fhXRiskRateDto.getPlaceeducationFee(), 2));
                    }
                }
                else if ("6".equals(accType)) {
                    //临分放分赔款支出//"临分摊回赔款"
                    fzReinsAccDto.setAccPeriod("C");
                    // Types "5" and "6" use the same Flag value.
                    fzReinsAccDto.setFlag("0000000004");

                    fzReinsAccDto.setBalance( -fhXRiskRateDto.getShareValue());
                    fzReinsAccDto.setBalance1( -fhXRiskRateDto.getShareValue());
                }

                fzReinsAccDtoList.add(fzReinsAccDto);
            }
        }
        return fzReinsAccDtoList;
    }

    /**
     * 根据Treaty账分保再保险明细表(fhXRiskRateDto)生成明细科目表(item)
     * @param accType String：Treaty账的类型
     * @param fhXRiskRateDtoList Collection：Treaty账表的数据集
     * @return fzItemDtoList Collection：Treaty账表获得的明细科目数据集
     */
    public Collection getFzItemDtoListByRiskRateYG(String accType,
            Collection fhXRiskRateDtoList) {
        // Merges risk-rate rows into one FzItemDto per key (riskCode, layer, businessType1,
        // policyType, accNo). This grouping uses RiskCode, whereas the account rows above use
        // RiskCodeSub. No rounding is applied here.
        Collection fzItemDtoList = new ArrayList();
        FzItemDto myFzItemDto = null;
        boolean flag = false;
        Iterator itFhXRiskRateDtoList = fhXRiskRateDtoList.iterator();
        //Ratedto集合
        while (itFhXRiskRateDtoList.hasNext()) {
            FhXRiskRateDto fhXRiskRateDto = (FhXRiskRateDto)
                                            itFhXRiskRateDtoList.next();
            flag = false;

            //已有相同险种、层号、业务类型、保单类型和账号的明细则累加
            Iterator itFzItemDtoList = fzItemDtoList.iterator();
            while (itFzItemDtoList.hasNext()) {
                FzItemDto fzItemDto = (FzItemDto) itFzItemDtoList.next();
                // The stored itemNo is an int, while layerNo is compared as text. A layerNo such
                // as "01" is stored as 1 and then never matches "01" again, so every such row
                // produces a separate item.
                if (fzItemDto.getRiskCode().equals(fhXRiskRateDto.getRiskCode()) &&
                    (fzItemDto.getItemNo() + "").equals(fhXRiskRateDto.getLayerNo()) &&
                    fzItemDto.getBusinessType1().equals(fhXRiskRateDto.
                        getBusinessType1()) &&
                    fzItemDto.getPolicyType().equals(fhXRiskRateDto.getPolicyType()) &&
                    fzItemDto.getAccNo().equals(fhXRiskRateDto.getAccNo()) ) {
                    flag = true;
                    // Item values are always added, whatever the accType. Whether an item is a
                    // debit or a credit is carried only by ItemFlag, not by the sign of the value.
                    fzItemDto.setItemValue1(fzItemDto.getItemValue1() +
                                            fhXRiskRateDto.getShareValue());
                    fzItemDto.setItemValue(fzItemDto.getItemValue() +
                                           fhXRiskRateDto.getShareValue3());
                }

            }
            if (!flag) {

                myFzItemDto = new FzItemDto();
                myFzItemDto.setAccNo(fhXRiskRateDto.getAccNo());
                // layerNo must parse as a decimal int. If it is null or non-numeric,
                // Integer.parseInt throws NumberFormatException.
                myFzItemDto.setItemNo(Integer.parseInt(fhXRiskRateDto.getLayerNo()));
                // Premium-side types "0", "1", "2" and "5" get item code "01" with credit flag
                // "C". Claim types "3" and "6" get code "11" with debit flag "D".
                if ("0".equals(accType)) { //应收摊回

                    myFzItemDto.setItemCode("01");
                    myFzItemDto.setItemName("R/I Premium");
                    myFzItemDto.setItemFlag("C");
                } else if ("1".equals(accType)) { //应收分保款
                    myFzItemDto.setItemCode("01");
                    myFzItemDto.setItemName("R/I Premium");
                    myFzItemDto.setItemFlag("C");
                } else if ("2".equals(accType)) { //应收纳税调整余额
                    myFzItemDto.setItemCode("01");
                    myFzItemDto.setItemName("R/I Premium");
                    myFzItemDto.setItemFlag("C");
                }
                else if ("3".equals(accType)) { //应收赔款
                    myFzItemDto.setItemCode("11");
                    myFzItemDto.setItemName("Paid Loss");
                    myFzItemDto.setItemFlag("D");
                }
                else if ("5".equals(accType)) {
                    //临分放分保佣金收入//"临分分保费"
                    myFzItemDto.setItemCode("01");
                    myFzItemDto.setItemName("R/I Premium");
                    myFzItemDto.setItemFlag("C");
                }
                else if ("6".equals(accType)) {
                    //临分放分赔款支出//"临分摊回赔款"
                    myFzItemDto.setItemCode("11");
                    myFzItemDto.setItemName("Paid Loss");
                    myFzItemDto.setItemFlag("D");
                }


                myFzItemDto.setItemRate(0.0);
                myFzItemDto.setCurrency1(fhXRiskRateDto.getCurrency());
                // ItemValue1 takes shareValue, while ItemValue takes shareValue3. Both values are
                // in the rate row's currency.
                myFzItemDto.setItemValue1(fhXRiskRateDto.getShareValue());
                myFzItemDto.setCurrency(fhXRiskRateDto.getCurrency());
                myFzItemDto.setItemValue(fhXRiskRateDto.getShareValue3());
                myFzItemDto.setRiskCode(fhXRiskRateDto.getRiskCode());
                myFzItemDto.setBusinessType1(fhXRiskRateDto.getBusinessType1());
                myFzItemDto.setPolicyType(fhXRiskRateDto.getPolicyType());

                fzItemDtoList.add(myFzItemDto);
            }

        }

        return fzItemDtoList;
    }

}
