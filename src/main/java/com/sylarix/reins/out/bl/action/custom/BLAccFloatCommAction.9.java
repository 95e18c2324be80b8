package com.sylarix.reins.out.bl.action.custom;
import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.common.dto.domain.FzItemDto;
import com.sylarix.reins.function.insutil.bl.action.domain.BLPrpDcompanyAction;
import com.sylarix.reins.out.bl.action.domain.BLFsoReplanAction;
import com.sylarix.reins.out.dto.custom.AccFloatCommisionDto;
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

/**
 * Builds detail pay accounts and their items, including pay and floating commission items, from
 * one account and its replan records.
 */
public class BLAccFloatCommAction {



    /**
     * Splits one account into pay accounts. There is one per premium replan row, plus one per pay
     * value record whose risk code has no premium row yet. The accounts are appended to
     * fzPayAccList and their items to fzPayItemList. Item values are shares at fhReinsDto's share
     * rate, and the converted values also apply the account's exchRate1.
     */
    public void iCrtOTtyRDetailPay(String treatyNo, String sectionNo, String startDate, String endDate,
                                   Collection fzPayAccList, Collection fzPayItemList, FzAccDto fzAccDto,
                                   Collection fzItemList, Collection fzCashLossList, Collection accOsDtoList,
                                   Collection accFloatCommisionDtoList, String createrCode, String makeComCode, String accKind,
                                   FhReinsDto fhReinsDto, PageRecord prpdAccItemList, Collection fhItemList,
                                   Collection fsoReplanPremList1, Collection fsoReplanPayValueList1, DBManager dbManager) throws Exception {

        // Amounts are rounded to two decimals by formatting and then parsed back with Double. This
        // relies on a default locale that formats with a dot as decimal separator. DecimalFormat
        // rounds half-even by default.
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        BLFsoReplanAction blFsoReplanAction = new BLFsoReplanAction();
        FzItemDto fzItemDto = null;
        FzAccDto fzCashLossDto = null;
        FsoReplanDto fsoReplanDto = null;
        FsoReplanDto fsoReplanPayDto = null;

        Collection fsoReplanPremList = null;
        Collection fsoReplanPayValueList = null;
        Iterator itFzItemList = null;
        Iterator itFsoReplanPremList = null;
        Iterator itFsoReplanPayValueList = null;
        Iterator itAccFloatCommisionDtoList = null;
        AccFloatCommisionDto accFloatCommisionDto = null;
        Iterator itFzCashLossList = null;
        FzPayItemDto fzPayItemDto = null;

        String strPayAccNo = "";
        String accNo = "";
        String conditions = "";

        double dblItemValue1 = 0;
        double dblCurrValue = 0.0;
        double dblCurrValue1 = 0.0;
        double dblSumBalance1 = 0;
        double dblSumBalance = 0;
        double[] dblSumItemValue1 = null;
        double[] dblSumItemValue = null;

        ArrayList riskComCode = new ArrayList();

        double balance=0;
        double balance1=0;

        int intEndCount = 0;
        int intCount = 0;
        int intPayCount = 0;

        boolean find = false;

        accNo = fzAccDto.getAccNo();
        // Both arrays are indexed by item number, so every getItemNo() must lie between 0 and
        // fzItemList.size().
        dblSumItemValue1 = new double[fzItemList.size() + 1];
        dblSumItemValue = new double[fzItemList.size() + 1];
        itFzItemList = fzItemList.iterator();
        while (itFzItemList.hasNext()) {
            fzItemDto = (FzItemDto)itFzItemList.next();
            dblSumItemValue1[fzItemDto.getItemNo()] = 0;
            dblSumItemValue[fzItemDto.getItemNo()] = 0;
            fsoReplanPremList = new ArrayList();
            fsoReplanPayValueList = new ArrayList();
            // The replan lists are used only when an "01" or "11" item has a nonzero itemValue1.
            // Otherwise both lists stay empty and neither loop below builds any pay account.
            // dblItemValue1 keeps that nonzero value, and it is later the divisor for the
            // outstanding loss share.
            if (fzItemDto.getItemCode().equals("01") || fzItemDto.getItemCode().equals("11")) {
                dblItemValue1 = fzItemDto.getItemValue1();
                if (dblItemValue1 != 0) {
                    fsoReplanPremList = fsoReplanPremList1;
                    fsoReplanPayValueList = fsoReplanPayValueList1;
                    break;
                }
            }

        }
        if (fsoReplanPremList.size() != 0 || fsoReplanPayValueList.size() != 0) {
            // intEndCount counts the premium rows plus the float commission records. In the
            // premium loop intCount can only reach it when accFloatCommisionDtoList is empty, so
            // only then does the last premium row take remainders.
            intEndCount = fsoReplanPremList.size();
            if (accFloatCommisionDtoList.size() > 0) {
                intEndCount += accFloatCommisionDtoList.size();
            }
            itFsoReplanPremList = fsoReplanPremList.iterator();
            while (itFsoReplanPremList.hasNext()) {
                intCount++;
                balance = 0;
                balance1 = 0;
                fsoReplanDto = (FsoReplanDto)itFsoReplanPremList.next();
                // Two-digit sequence suffix: intCount 7 gives "07" and 12 gives "12". From 100 on
                // the suffix has three digits.
                if (intCount < 10) {
                    strPayAccNo = accNo + fsoReplanDto.getRiskCode() + "0" + intCount;
                } else {
                    strPayAccNo = accNo + fsoReplanDto.getRiskCode() + intCount;
                }
                FzPayAccDto fzPayAccDto = new FzPayAccDto();
                fzPayAccDto.setPayAccNo(strPayAccNo);
                fzPayAccDto.setAccNo(fzAccDto.getAccNo());
                fzPayAccDto.setOptType(fzAccDto.getOptType());
                fzPayAccDto.setAccType(fzAccDto.getAccType());
                fzPayAccDto.setAccKind(fzAccDto.getAccKind());
                fzPayAccDto.setComCode(fsoReplanDto.getComCode());
                fzPayAccDto.setComName(new BLPrpDcompanyAction().getComCName(dbManager,fsoReplanDto.getComCode()));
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
                // The class code is the first two characters of the risk code, so a risk code
                // shorter than two characters throws.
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
                fzPayAccDto.setMakeComCode(makeComCode);
                fzPayAccDto.setAccDate(fzAccDto.getAccDate());
                fzPayAccDto.setCreaterCode(createrCode);
                fzPayAccDto.setCreateDate(DateTime.current());
                fzPayAccDto.setBelongType(fzAccDto.getBelongType());
                fzPayAccDto.setBusinessFlag(fzAccDto.getBusinessFlag());
                fzPayAccDto.setBusinessType1(fsoReplanDto.getBusinessType1());
                fzPayAccDto.setFlag("0000000000");

                // Only the risk code is set on this placeholder. It serves purely as a record of
                // which risk codes already have a premium account.
                FzPayAccDto fzPayAccDtoOld = new FzPayAccDto();
                fzPayAccDtoOld.setRiskCode(fsoReplanDto.getRiskCode());
                riskComCode.add(fzPayAccDtoOld);

                itFzItemList = fzItemList.iterator();
                while (itFzItemList.hasNext()) {
                    fzItemDto = (FzItemDto)itFzItemList.next();
                    fzPayItemDto = new FzPayItemDto();
                    fzPayItemDto.setPayAccNo(strPayAccNo);
                    fzPayItemDto.setItemNo(fzItemDto.getItemNo());
                    fzPayItemDto.setItemCode(fzItemDto.getItemCode());
                    fzPayItemDto.setItemName(fzItemDto.getItemName());
                    fzPayItemDto.setItemRate(fzItemDto.getItemRate());
                    fzPayItemDto.setCurrency1(fzItemDto.getCurrency1());
                    fzPayItemDto.setCurrency(fzItemDto.getCurrency());
                    fzPayItemDto.setItemFlag(fzItemDto.getItemFlag());
                    fzPayItemDto.setBusinesstype1(fsoReplanDto.getBusinessType1());
                    fzPayItemDto.setFlag(fzItemDto.getFlag());
                    if (fzItemDto.getItemCode().equals("01") || fzItemDto.getItemCode().equals("11") ||
                        fzItemDto.getItemCode().equals("12") || fzItemDto.getItemCode().equals("22")) {
                        if (fzItemDto.getItemCode().equals("01")) {
                            // The last row takes the item total minus the rounded values already
                            // given out, so the rows add up exactly. Example: 100.00 over three
                            // rows gives 33.33, 33.33 and then 100.00 - 66.66 = 33.34.
                            if (intCount == intEndCount) {
                                fzPayItemDto.setItemValue1(fzItemDto.getItemValue1() -
                                                           dblSumItemValue1[fzItemDto.getItemNo()]);
                                fzPayItemDto.setItemValue(fzItemDto.getItemValue() -
                                                          dblSumItemValue[fzItemDto.getItemNo()]);
                            } else {
                                // Example: payValue 1000 and shareRate 30 give itemValue1 300.00.
                                // With exchRate1 6.5 the converted itemValue is 1950.00. Each
                                // value is rounded before it is added to the running sum, so the
                                // remainder row absorbs the rounding.
                                dblCurrValue1 = new Double(decimalFormat.format(fsoReplanDto.getPayValue() *
                                        fhReinsDto.getShareRate() / 100)).doubleValue();
                                fzPayItemDto.setItemValue1(dblCurrValue1);
                                dblSumItemValue1[fzItemDto.getItemNo()] += dblCurrValue1;
                                dblCurrValue = new Double(decimalFormat.format(fsoReplanDto.getPayValue() *
                                        fzAccDto.getExchRate1() * fhReinsDto.getShareRate() / 100)).doubleValue();
                                fzPayItemDto.setItemValue(dblCurrValue);
                                dblSumItemValue[fzItemDto.getItemNo()] += dblCurrValue;
                            }
                        } else if (fzItemDto.getItemCode().equals("11")) {
                            itFsoReplanPayValueList = fsoReplanPayValueList.iterator();
                            while (itFsoReplanPayValueList.hasNext()) {
                                fsoReplanPayDto = (FsoReplanDto)itFsoReplanPayValueList.next();
                                if (fsoReplanPayDto.getRiskCode().equals(fsoReplanDto.getRiskCode()) &&
                                    fsoReplanPayDto.getBusinessType1().equals(fsoReplanDto.getBusinessType1())) {
                                    intPayCount++;
                                    // The matching pay record that brings intPayCount up to the
                                    // size of fsoReplanPayValueList takes the remainder of the
                                    // "11" item. intPayCount is not reset between premium rows, so
                                    // it counts matches across the whole loop.
                                    if (intPayCount < fsoReplanPayValueList.size()) {
                                        dblCurrValue1 = new Double(decimalFormat.format(fsoReplanPayDto.getPayValue() *
                                                fhReinsDto.getShareRate() / 100)).doubleValue();
                                        fzPayItemDto.setItemValue1(dblCurrValue1);
                                        dblSumItemValue1[fzItemDto.getItemNo()] += dblCurrValue1;
                                        dblCurrValue = new Double(decimalFormat.format(fsoReplanPayDto.getPayValue() *
                                                fhReinsDto.getShareRate() * fzAccDto.getExchRate1() / 100)).
                                                doubleValue();
                                        fzPayItemDto.setItemValue(dblCurrValue);
                                        dblSumItemValue[fzItemDto.getItemNo()] += dblCurrValue;
                                    } else {
                                        fzPayItemDto.setItemValue1(fzItemDto.getItemValue1() -
                                                                   dblSumItemValue1[fzItemDto.getItemNo()]);
                                        fzPayItemDto.setItemValue(fzItemDto.getItemValue() -
                                                                  dblSumItemValue[fzItemDto.getItemNo()]);
                                    }
                                }
                            }
                        } else if (fzItemDto.getItemCode().equals("12")) {
                            itFzCashLossList = fzCashLossList.iterator();
                            while (itFzCashLossList.hasNext()) {
                                fzCashLossDto = (FzAccDto)itFzCashLossList.next();
                                if (fzCashLossDto.getRiskCode().equals(fsoReplanDto.getRiskCode()) &&
                                    fzCashLossDto.getBusinessType1().equals(fsoReplanDto.getBusinessType1())) {
                                    if (intCount == intEndCount) {
                                        fzPayItemDto.setItemValue1(fzItemDto.getItemValue1() -
                                                                   dblSumItemValue1[fzItemDto.getItemNo()]);
                                        fzPayItemDto.setItemValue(fzItemDto.getItemValue() -
                                                                  dblSumItemValue[fzItemDto.getItemNo()]);
                                    } else {
                                        dblCurrValue1 = new Double(decimalFormat.format(fzCashLossDto.getBalance() *
                                                fhReinsDto.getShareRate() / 100)).doubleValue();
                                        fzPayItemDto.setItemValue1(dblCurrValue1);
                                        dblSumItemValue1[fzItemDto.getItemNo()] += dblCurrValue1;
                                        dblCurrValue = new Double(decimalFormat.
                                                                  format(fzCashLossDto.getBalance() *
                                                fhReinsDto.getShareRate() * fzAccDto.getExchRate1() / 100)).
                                                doubleValue();
                                        fzPayItemDto.setItemValue(dblCurrValue);
                                        dblSumItemValue[fzItemDto.getItemNo()] += dblCurrValue;
                                    }
                                }
                            }
                        } else if (fzItemDto.getItemCode().equals("22")) {
                            // Only the first commission record matching risk code and business
                            // type is applied, and this item never takes a remainder.
                            itAccFloatCommisionDtoList = accFloatCommisionDtoList.iterator();
                            while (itAccFloatCommisionDtoList.hasNext()) {
                                accFloatCommisionDto = (AccFloatCommisionDto)itAccFloatCommisionDtoList.next();
                                if (accFloatCommisionDto.getRiskCode().equals(fsoReplanDto.getRiskCode()) &&
                                    accFloatCommisionDto.getBusinessType1().equals(fsoReplanDto.getBusinessType1())) {
                                    dblCurrValue1 = new Double(decimalFormat.format(accFloatCommisionDto.
                                            getFloatCommision() *
                                            fhReinsDto.getShareRate() / 100)).doubleValue();
                                    fzPayItemDto.setItemValue1(dblCurrValue1);
                                    dblSumItemValue1[fzItemDto.getItemNo()] += dblCurrValue1;
                                    dblCurrValue =
                                            new Double(decimalFormat.format(accFloatCommisionDto.getFloatCommision() *
                                        fhReinsDto.getShareRate() * fzAccDto.getExchRate1() / 100)).doubleValue();
                                    fzPayItemDto.setItemValue(dblCurrValue);
                                    dblSumItemValue[fzItemDto.getItemNo()] += dblCurrValue;
                                    break;
                                }
                            }
                        }
                    } else {
                        Iterator ititem = fhItemList.iterator();
                        while (ititem.hasNext()) {
                            FhItemDto fhItemDto = (FhItemDto)ititem.next();
                            // Rates in fhItemList are matched by their item number against this
                            // item's code. Both itemRate and shareRate are percentages, hence the
                            // division by 10000. Example: rate 25, payValue 1000 and share 30 give
                            // 75.00.
                            if (fhItemDto.getItemNo().equals(fzItemDto.getItemCode())) {
                                if (intCount == intEndCount) {
                                    fzPayItemDto.setItemValue1(fzItemDto.getItemValue1() -
                                                               dblSumItemValue1[fzItemDto.getItemNo()]);
                                    fzPayItemDto.setItemValue(fzItemDto.getItemValue() -
                                                              dblSumItemValue[fzItemDto.getItemNo()]);
                                } else {
                                    dblCurrValue1 =
                                            new Double(decimalFormat.format(fhItemDto.getItemRate() *
                                        fsoReplanDto.getPayValue() * fhReinsDto.getShareRate() / 10000)).doubleValue();
                                    fzPayItemDto.setItemValue1(dblCurrValue1);
                                    dblSumItemValue1[fzItemDto.getItemNo()] += dblCurrValue1;
                                    dblCurrValue = new Double(decimalFormat.format(fhItemDto.getItemRate() *
                                            fsoReplanDto.getPayValue() * fhReinsDto.getShareRate() *
                                            fzAccDto.getExchRate1() / 10000)).doubleValue();
                                    fzPayItemDto.setItemValue(dblCurrValue);
                                    dblSumItemValue[fzItemDto.getItemNo()] += dblCurrValue;
                                }
                            }
                        }
                    }
                    balance =  iCalPayItemValueAndPosition("R",prpdAccItemList.getResult(),fzPayItemDto,dblCurrValue,balance);
                    balance1 =  iCalPayItemValueAndPosition("R",prpdAccItemList.getResult(),fzPayItemDto,dblCurrValue1,balance1);
                    fzPayItemList.add(fzPayItemDto);
                }
                // On the last row the balances are the account balances minus the rounded balances
                // of the earlier rows.
                if (intCount == intEndCount) {
                    balance1 = fzAccDto.getBalance1() - dblSumBalance1;
                    balance = fzAccDto.getBalance() - dblSumBalance;
                } else {
                    // The running sums take the rounded balance, while the row itself keeps the
                    // unrounded value set below.
                    dblCurrValue = new Double(decimalFormat.format(balance)).doubleValue();
                    dblCurrValue1 = new Double(decimalFormat.format(balance1)).doubleValue();
                    dblSumBalance1 += dblCurrValue1;
                    dblSumBalance += dblCurrValue;

                    dblCurrValue = new Double(decimalFormat.format(fzAccDto.getOsLoss() *
                                                                   fsoReplanDto.getPayValue() / dblItemValue1)).
                                   doubleValue();
                }
                fzPayAccDto.setBalance(balance);
                fzPayAccDto.setBalance1(balance1);
                // If several outstanding-loss records match on risk code, currency and business
                // type, the last one wins.
                Iterator itOsloss = accOsDtoList.iterator();
                while (itOsloss.hasNext()) {
                    AccRepayDto osLossDto = (AccRepayDto)itOsloss.next();
                    if (fzPayAccDto.getRiskCode().equals(osLossDto.getRiskCode()) &&
                        fzPayAccDto.getCurrency().equals(osLossDto.getCurrency()) &&
                        fzPayAccDto.getBusinessType1().equals(osLossDto.getBusinessType1())) {
                        fzPayAccDto.setOSLoss(osLossDto.getSumPayValue());
                    }
                }
                fzPayAccList.add(fzPayAccDto);
            }
        }

        // This account's "11" item supplies the totals from which the last pay-only row takes its
        // remainder.
        FzItemDto fzItemPayDto = null;
        itFzItemList = fzItemList.iterator();
        while (itFzItemList.hasNext()) {
            fzItemDto = (FzItemDto)itFzItemList.next();
            if (fzItemDto.getItemCode().equals("11") && fzItemDto.getAccNo().equals(fzAccDto.getAccNo())) {
                fzItemPayDto = fzItemDto;
                break;
            }
        }
        // These totals collect the balances of the pay-only accounts. They are deducted from the
        // preceding account after the loop.
        double totalPayBalance1=0;
        double totalPayBalance = 0;
        int fsoReplanPayValueIndex = 0;
        itFsoReplanPayValueList = fsoReplanPayValueList.iterator();
        while (itFsoReplanPayValueList.hasNext()) {
            fsoReplanPayDto = (FsoReplanDto)itFsoReplanPayValueList.next();
            balance=0;
            balance1=0;
            Iterator it = riskComCode.iterator();
            String riskCode1 = "";
            String businessType1 = "";
            // find ends true only on a match. When no premium rows were built the list is empty
            // and find stays false, so every pay record gets its own account.
            while (it.hasNext()) {
                FzPayAccDto fzPayAccDtoOld = (FzPayAccDto)it.next();
                riskCode1 = fzPayAccDtoOld.getRiskCode();
                businessType1 = fzPayAccDtoOld.getBusinessType1();
                if (fsoReplanPayDto.getRiskCode().equals(riskCode1) && fsoReplanPayDto.getBusinessType1().equals(businessType1)) {
                    find = true;//已经被比例分出处理了
                    break;
                } else {
                    find = false;
                }
            }
            if (find) {
                continue;
            }
            // intCount carries on from the premium loop, so the two-digit suffixes of pay account
            // numbers stay unique within this call. intPayCount also carries on from the "11"
            // matches counted in the premium loop.
            intCount++;
            intPayCount++;
            if (intCount < 10) {
                strPayAccNo = accNo + fsoReplanPayDto.getRiskCode() + "0" + intCount;
            } else {
                strPayAccNo = accNo + fsoReplanPayDto.getRiskCode() + intCount;
            }
            fsoReplanPayValueIndex++;//赔款金额的个数自增
            FzPayAccDto fzPayAccDto = new FzPayAccDto();
            fzPayAccDto.setPayAccNo(strPayAccNo);
            fzPayAccDto.setAccNo(fzAccDto.getAccNo());
            fzPayAccDto.setOptType(fzAccDto.getOptType());
            fzPayAccDto.setAccType(fzAccDto.getAccType());
            fzPayAccDto.setAccKind(fzAccDto.getAccKind());
            fzPayAccDto.setComCode(fsoReplanPayDto.getComCode());
            fzPayAccDto.setComName(new BLPrpDcompanyAction().getComCName(dbManager,fsoReplanPayDto.getComCode()));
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
            fzPayAccDto.setMakeComCode(makeComCode);
            fzPayAccDto.setAccDate(fzAccDto.getAccDate());
            fzPayAccDto.setCreaterCode(createrCode);
            fzPayAccDto.setCreateDate(DateTime.current());
            fzPayAccDto.setBelongType(fzAccDto.getBelongType());
            fzPayAccDto.setBusinessFlag(fzAccDto.getBusinessFlag());
            fzPayAccDto.setFlag("0000000000");

            fzPayItemDto = new FzPayItemDto();
            fzPayItemDto.setPayAccNo(strPayAccNo);
            // fzItemDto is wherever the search above stopped. That is this account's "11" item
            // when one exists, otherwise the last entry of fzItemList, and the item number is
            // taken from it.
            fzPayItemDto.setItemNo(fzItemDto.getItemNo());
            fzPayItemDto.setItemCode("11"); //赔款code
            fzPayItemDto.setItemName("赔款");
            fzPayItemDto.setItemRate(0);
            fzPayItemDto.setCurrency1(fzItemDto.getCurrency1());
            fzPayItemDto.setCurrency(fzItemDto.getCurrency());
            fzPayItemDto.setBusinesstype1(fsoReplanPayDto.getBusinessType1());
            fzPayItemDto.setFlag("");
            if (intPayCount < fsoReplanPayValueList.size() + accFloatCommisionDtoList.size()) {
                //非最后一笔赔款按赔款金额计算，最后一笔取剩余差额
                dblCurrValue1 = new Double(decimalFormat.format(fsoReplanPayDto.getPayValue() *
                                                                fhReinsDto.getShareRate() / 100)).
                                doubleValue();
                dblCurrValue = new Double(decimalFormat.format(fsoReplanPayDto.getPayValue() *
                        fzAccDto.getExchRate1() * fhReinsDto.getShareRate() / 100)).doubleValue();
                dblSumItemValue[fzItemDto.getItemNo()] += dblCurrValue;
                dblSumItemValue1[fzItemDto.getItemNo()] += dblCurrValue1;
                fzPayItemDto.setItemValue1(dblCurrValue1);
                fzPayItemDto.setItemValue(dblCurrValue);
            } else {
                fzPayItemDto.setItemValue1(fzItemPayDto.getItemValue1() -
                                           dblSumItemValue1[fzItemPayDto.getItemNo()]);
                fzPayItemDto.setItemValue(fzItemPayDto.getItemValue() -
                                          dblSumItemValue[fzItemPayDto.getItemNo()]);
            }
            balance = iCalPayItemValueAndPosition("R",prpdAccItemList.getResult(),fzPayItemDto,dblCurrValue,balance);
            balance1 = iCalPayItemValueAndPosition("R",prpdAccItemList.getResult(),fzPayItemDto,dblCurrValue1,balance1);
            fzPayItemList.add(fzPayItemDto);

            itAccFloatCommisionDtoList = accFloatCommisionDtoList.iterator();
            while (itAccFloatCommisionDtoList.hasNext()) {
                accFloatCommisionDto = (AccFloatCommisionDto)itAccFloatCommisionDtoList.next();
                if (accFloatCommisionDto.getRiskCode().equals(fzPayAccDto.getRiskCode()) &&
                    accFloatCommisionDto.getBusinessType1().equals(fzPayAccDto.getBusinessType1())) {
                    fzPayItemDto = new FzPayItemDto();
                    fzPayItemDto.setPayAccNo(strPayAccNo);
                    // The commission item takes the item number right after the pay item's.
                    fzPayItemDto.setItemNo(fzItemDto.getItemNo() + 1);
                    fzPayItemDto.setItemCode("22");
                    fzPayItemDto.setItemRate(0);
                    fzPayItemDto.setCurrency1(fzAccDto.getCurrency1());
                    fzPayItemDto.setCurrency(fzAccDto.getCurrency());
                    fzPayItemDto.setBusinesstype1(accFloatCommisionDto.getBusinessType1());
                    fzPayItemDto.setFlag("22");
                    dblCurrValue1 = new Double(decimalFormat.format(accFloatCommisionDto.getFloatCommision() *
                                                                    fhReinsDto.getShareRate() / 100)).
                                    doubleValue();
                    fzPayItemDto.setItemValue1(dblCurrValue1);
                    dblCurrValue = new Double(decimalFormat.format(accFloatCommisionDto.getFloatCommision() *
                            fhReinsDto.getShareRate() * fzAccDto.getExchRate1() / 100)).doubleValue();
                    fzPayItemDto.setItemValue(dblCurrValue);
                    balance = iCalPayItemValueAndPosition("R",prpdAccItemList.getResult(),fzPayItemDto,dblCurrValue,balance);
                    balance1 = iCalPayItemValueAndPosition("R",prpdAccItemList.getResult(),fzPayItemDto,dblCurrValue1,balance1);
                    fzPayItemDto.setItemName("浮动手续费");
                    fzPayItemList.add(fzPayItemDto);
                }
            }

            fzPayAccDto.setBalance(balance);
            fzPayAccDto.setBalance1(balance1);
            Iterator itOsloss = accOsDtoList.iterator();
            while (itOsloss.hasNext()) {
                AccRepayDto osLossDto = (AccRepayDto)itOsloss.next();
                // Unlike the premium rows, this match ignores business type. The last matching
                // record wins here too.
                if (fzPayAccDto.getRiskCode().equals(osLossDto.getRiskCode()) &&
                    fzPayAccDto.getCurrency().equals(osLossDto.getCurrency())) {
                    fzPayAccDto.setOSLoss(osLossDto.getSumPayValue());
                }
            }
            totalPayBalance1 += balance1;
            totalPayBalance += balance;
            fzPayAccList.add(fzPayAccDto);
        }
        //从单独赔款帐之前的那个帐中扣除单独赔款帐的余额合计
        if(((ArrayList)fzPayAccList).size()-fsoReplanPayValueIndex>0&&fsoReplanPremList.size()!=0){
            // This call appends its entries at the end of the list. With five entries, two of them
            // pay-only, index 5 - 2 - 1 = 2 picks the last premium account built here.
            FzPayAccDto fzPayAccDto = (FzPayAccDto)((ArrayList)fzPayAccList).get(((ArrayList)fzPayAccList).size()-fsoReplanPayValueIndex-1);
            double newBalance1 =fzPayAccDto.getBalance1() - totalPayBalance1;
            double newBalance = fzPayAccDto.getBalance() - totalPayBalance;
            fzPayAccDto.setBalance1(newBalance1);
            fzPayAccDto.setBalance(newBalance);
        }
    }



}
