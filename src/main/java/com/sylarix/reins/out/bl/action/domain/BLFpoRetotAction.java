/*
 * Converts and totals reinsurance change records held as FpoRetotDto objects and the matching
 * FcoRetotDto records, and builds new FpoRetotDto rows from danger unit and danger total data read
 * through a DBManager. The grouping helpers merge records by source currency or by notice number,
 * and some fold sums into the first record of each group. The conversion helpers pick a path from
 * each record's flag: createRetot writes "I" and "U", the reendorToRepolicy empty-list path writes
 * "D", and both converters read these flags. Nothing is kept between calls, but sumBySCurrency,
 * reendorToRepolicy and repolicyToReendor change the caller's lists or DTOs.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FcoRetotDto;
import com.sylarix.reins.out.dto.domain.FpoItemDto;
import com.sylarix.reins.out.dto.domain.FpoRetotDto;
import com.sylarix.reins.out.dto.domain.PrpPdangerTotDto;
import com.sylarix.reins.out.dto.domain.PrpPdangerUnitDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFpoItem;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpPdangerTot;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Every public method takes raw Collections and casts each element to FpoRetotDto, FcoRetotDto,
 * FpoItemDto or PrpPdangerTotDto. A list holding any other type therefore fails with
 * ClassCastException at the first cast, not when it is passed in.
 */
public class BLFpoRetotAction extends BLFpoRetotActionBase {
    private static Logger logger = Logger.getLogger(BLFpoRetotAction.class);

    /**
     * Doubles each single quote so the value can sit inside a single-quoted SQL literal built by
     * string concatenation. For example, AB'C becomes AB''C. A null value comes back as null, and
     * concatenation then writes the text null into the condition.
     */
    private static String quoteLiteral(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    public void convertDto(DBManager dbManager, FpoRetotDto fpoRetotDto, String mode)
            throws Exception {
    }

    //批单再保变动
    /*
     * 功能 :根据起保批单号求出批单下的所有合约之和
     */ 
    public HashMap sumRetot(Collection fpoRetotDtoList, String noticeno)
            throws Exception {
        // Sums amountEx, premiumEx, noTaxPremiumEx and taxFeeEx over records whose notice number
        // equals noticeno; an empty noticeno matches every record. For example, two matching
        // records with premiumEx 100 and 50 give "150.0". Each record needs a non-null notice
        // number because equals is called on it. A null noticeno throws once a record fails the
        // equality test, because length() is then called on it.
        double premiumEx = 0;
        double amountEx = 0;
        double noTaxPremiumEx = 0;
        double taxFeeEx = 0;
        HashMap mresult = new HashMap();
        FpoRetotDto fpoRetotDto = null;
        Iterator itpretot = fpoRetotDtoList.iterator();
        while (itpretot.hasNext()) {
            fpoRetotDto = (FpoRetotDto) itpretot.next();
            if (fpoRetotDto.getNoticeNo().equals(noticeno)||noticeno.length()==0) {
                amountEx += fpoRetotDto.getAmountEx();
                premiumEx += fpoRetotDto.getPremiumEx();
                noTaxPremiumEx += fpoRetotDto.getNoTaxPremiumEx();
                taxFeeEx += fpoRetotDto.getTaxFeeEx();
            }
        }
        // Values are stored as Strings from String.valueOf, so callers must parse them back. An
        // empty list or no match yields "0.0" for both keys.
        mresult.put("amountEx", String.valueOf(amountEx));
        mresult.put("premiumEx", String.valueOf(premiumEx));
        return mresult;
    }

    /*
     * 功能 :根据不同的币种对计算再保的总量
     * @param 再保的记录
     */
    public Collection sumBySCurrency(Collection fpoRetotDtoList) throws Exception {
        // Groups records by source currency, folding each record into the earlier record of the
        // same currency. The result holds the input objects themselves, not copies, so the first
        // record of each currency is changed in place and ends up with the group totals of eight
        // amount fields. For example, CNY 100, USD 20, CNY 50 give two entries, and the first CNY
        // object now has amount 150.
        int i = 0, j = 0, curr = 0;
        double amountEx = 0, premiumEx = 0, amount = 0, premium = 0, taxFeeEx = 0, noTaxPremiumEx = 0, taxFee = 0, noTaxPremium = 0;
        boolean findFlag = false;
        Iterator itretot = fpoRetotDtoList.iterator();
        FpoRetotDto fpoRetotDto1 = new FpoRetotDto();
        FpoRetotDto fpoRetotDto = new FpoRetotDto();
        Collection retotBySCurrencyList = new ArrayList();
        while (itretot.hasNext()) {
            findFlag = false;
            fpoRetotDto = (FpoRetotDto) itretot.next();
            curr++;
            // Adding the first record directly gives the same result as the general path. The
            // inner loop would find nothing in the empty result list and add the record anyway.
            if (curr == 1) {
                retotBySCurrencyList.add(fpoRetotDto);
            } else {
                Iterator itsumretot = retotBySCurrencyList.iterator();
                // The loop has no break, but it can match at most once. A record is added only
                // when no entry shares its currency, so entries stay unique by currency.
                while (itsumretot.hasNext()) {
                    fpoRetotDto1 = (FpoRetotDto) itsumretot.next();
                    if (fpoRetotDto1.getSCurrency().equals(fpoRetotDto.getSCurrency())) {
                        amount = fpoRetotDto1.getAmount() + fpoRetotDto.getAmount();
                        premium = fpoRetotDto1.getPremium() + fpoRetotDto.getPremium();
                        amountEx = fpoRetotDto1.getAmountEx() + fpoRetotDto.getAmountEx();
                        premiumEx = fpoRetotDto1.getPremiumEx() + fpoRetotDto.getPremiumEx();
                        taxFeeEx = fpoRetotDto1.getTaxFeeEx() + fpoRetotDto.getTaxFeeEx();
                        noTaxPremiumEx = fpoRetotDto1.getNoTaxPremiumEx() + fpoRetotDto.getNoTaxPremiumEx();
                        taxFee = fpoRetotDto1.getTaxFee() + fpoRetotDto.getTaxFee();
                        noTaxPremium = fpoRetotDto1.getNoTaxPremium() + fpoRetotDto.getNoTaxPremium();
                        fpoRetotDto1.setAmount(amount);
                        fpoRetotDto1.setPremium(premium);
                        fpoRetotDto1.setAmountEx(amountEx);
                        fpoRetotDto1.setPremiumEx(premiumEx);
                        fpoRetotDto1.setTaxFeeEx(taxFeeEx);
                        fpoRetotDto1.setNoTaxPremiumEx(noTaxPremiumEx);
                        fpoRetotDto1.setTaxFee(taxFee);
                        fpoRetotDto1.setNoTaxPremium(noTaxPremium);
                        findFlag = true;
                    }
                }
                // An unmatched record starts a new group as itself, so later records of that
                // currency add into this caller-owned object.
                if (!findFlag)
                    retotBySCurrencyList.add(fpoRetotDto);
            }
        }
        // Writes the number of currency groups to standard output on every call.
        System.out.println("retotBySCurrencyList" + retotBySCurrencyList.size());
        return retotBySCurrencyList;
    }

    //功能 :根据批单号码对结算币种下的金额进行求和
    //参数 ：fporetot对象集合
    public Collection sumByNoticeTCry(Collection fpoRetotDtoList)
            throws Exception {
        // Builds new records, one per notice number. Each record converts the four change fields
        // to the target currency by multiplying by the exchRate of each source record, then sums
        // them. The input records are not modified. For example, notice N1 with premiumChg 10 at
        // rate 7, followed by premiumChg 5 at rate 6.5, gives premiumChg 70 + 32.5 = 102.5.
        boolean findFlag = false;
        Iterator itfporetot = fpoRetotDtoList.iterator();
        FpoRetotDto fpoRetotDto1 = null;
        FpoRetotDto fpoRetotDto = null;
        Collection retotByNoticeNoTcryList = new ArrayList();
        while (itfporetot.hasNext()) {
            findFlag = false;
            fpoRetotDto = (FpoRetotDto) itfporetot.next();
            Iterator itsumretot = retotByNoticeNoTcryList.iterator();
            while (itsumretot.hasNext()) {
                fpoRetotDto1 = (FpoRetotDto) itsumretot.next();
                // Matching is on notice number alone. Records with different source currencies
                // under one notice merge, and the group keeps the sCurrency of the record that
                // started it. The break stops at the first group, which is the only one for that
                // notice.
                if (fpoRetotDto.getNoticeNo().equals(fpoRetotDto1.getNoticeNo())) {
                    findFlag = true;
                    fpoRetotDto1.setAmountChg(fpoRetotDto1.getAmountChg() + fpoRetotDto.getAmountChg() * fpoRetotDto.getExchRate());
                    fpoRetotDto1.setPremiumChg(fpoRetotDto1.getPremiumChg() + fpoRetotDto.getPremiumChg() * fpoRetotDto.getExchRate());
                    fpoRetotDto1.setNoTaxPremiumChg(fpoRetotDto1.getNoTaxPremiumChg() + fpoRetotDto.getNoTaxPremiumChg() * fpoRetotDto.getExchRate());
                    fpoRetotDto1.setTaxFeeChg(fpoRetotDto1.getTaxFeeChg() + fpoRetotDto.getTaxFeeChg() * fpoRetotDto.getExchRate());
                    break;
                }
            }
            if (!findFlag) {
                // A record whose amountChg and premiumChg are both zero starts no group and is
                // dropped, even if its tax changes are nonzero. A later record with the same
                // notice and a nonzero change then starts the group instead.
                if (fpoRetotDto.getAmountChg() != 0 || fpoRetotDto.getPremiumChg() != 0) {
                    fpoRetotDto1 = new FpoRetotDto();
                    fpoRetotDto1.setReendorNo(fpoRetotDto.getReendorNo());
                    fpoRetotDto1.setEndorNo(fpoRetotDto.getEndorNo());
                    fpoRetotDto1.setRepolicyNo(fpoRetotDto.getRepolicyNo());
                    fpoRetotDto1.setNoticeNo(fpoRetotDto.getNoticeNo());
                    fpoRetotDto1.setSCurrency(fpoRetotDto.getSCurrency());
                    fpoRetotDto1.setAmountChg(fpoRetotDto.getAmountChg() * fpoRetotDto.getExchRate());
                    fpoRetotDto1.setPremiumChg(fpoRetotDto.getPremiumChg() * fpoRetotDto.getExchRate());
                    // The base and Ex tax fields of the starting record are copied unconverted and
                    // are not summed for later records. Only the Chg fields are converted by
                    // exchRate and accumulated.
                    fpoRetotDto1.setNoTaxPremium(fpoRetotDto.getNoTaxPremium());
                    fpoRetotDto1.setTaxFee(fpoRetotDto.getTaxFee());
                    fpoRetotDto1.setNoTaxPremiumEx(fpoRetotDto.getNoTaxPremiumEx());
                    fpoRetotDto1.setTaxFeeEx(fpoRetotDto.getTaxFeeEx());
                    fpoRetotDto1.setNoTaxPremiumChg(fpoRetotDto.getNoTaxPremiumChg() * fpoRetotDto.getExchRate());
                    fpoRetotDto1.setTaxFeeChg(fpoRetotDto.getTaxFeeChg() * fpoRetotDto.getExchRate());
                    fpoRetotDto1.setNoTaxPremiumChgEx(fpoRetotDto.getNoTaxPremiumChgEx() * fpoRetotDto.getExchRate());
                    fpoRetotDto1.setTaxFeeChgEx(fpoRetotDto.getTaxFeeChgEx() * fpoRetotDto.getExchRate());
                    retotByNoticeNoTcryList.add(fpoRetotDto1);
                }
            }
        }
        return retotByNoticeNoTcryList;
    }

    //功能 :批单号码到再保单号码的转换,若批单中数据发生流水号的变更,则在再保单中调整流水号,否则保持不变
    //参数 : 第一个集合:再保单,第二个对象:批单
    public void reendorToRepolicy(Collection fpoRetotDtoList, Collection fcoRetotDtoList, String reendorNo)
            throws Exception {
        // Takes one of three paths, chosen by which list is empty. With no Fpo records, it derives
        // deletion records from the Fco list. With no Fco records, it copies the Fpo records into
        // the Fco list. With both present, it adjusts the Fpo records in place and replaces the
        // Fco list with snapshots of the Fpo records taken before the adjustment. Both collections
        // must accept add and clear.
        Iterator itfcoretot = null, itfpoRetot = null;
        Collection tmpList = new ArrayList();
        //在未录入批单再保之前找再保单大溜水对应的批单大溜水,该批单大溜水为分段批单
        if (fpoRetotDtoList.size() == 0) {
            itfcoretot = fcoRetotDtoList.iterator();
            while (itfcoretot.hasNext()) {
                //取得大溜水与原通知单相同的再保单
                FcoRetotDto fcoRetotDto = (FcoRetotDto) itfcoretot.next();
                FpoRetotDto fpoRetotDto = new FpoRetotDto();
                fpoRetotDto.setReendorNo(reendorNo);
                fpoRetotDto.setNoticeNo(fcoRetotDto.getNoticeNo());
                fpoRetotDto.setPolicyNo(fcoRetotDto.getPolicyNo());
                fpoRetotDto.setDangerNo(fcoRetotDto.getDangerNo());
                fpoRetotDto.setRiskCode(fcoRetotDto.getRiskCode());
                fpoRetotDto.setSCurrency(fcoRetotDto.getSCurrency());
                fpoRetotDto.setAmount(fcoRetotDto.getAmount());
                fpoRetotDto.setPremium(fcoRetotDto.getPremium());
                fpoRetotDto.setExchRate(fcoRetotDto.getExchRate());
                fpoRetotDto.setTCurrency(fcoRetotDto.getTCurrency());
                fpoRetotDto.setAmountEx(fcoRetotDto.getAmountEx());
                fpoRetotDto.setPremiumEx(fcoRetotDto.getPremiumEx());
                fpoRetotDto.setAmountChg(fcoRetotDto.getAmount() * -1);
                fpoRetotDto.setPremiumChg(fcoRetotDto.getPremium() * -1);
                fpoRetotDto.setFlag("D");
                fpoRetotDto.setNoTaxPremium(fcoRetotDto.getNoTaxPremium());
                fpoRetotDto.setTaxFee(fcoRetotDto.getTaxFee());
                fpoRetotDto.setNoTaxPremiumEx(fcoRetotDto.getNoTaxPremiumEx());
                fpoRetotDto.setTaxFeeEx(fcoRetotDto.getTaxFeeEx());
                fpoRetotDto.setNoTaxPremiumChg(fcoRetotDto.getNoTaxPremium() * -1);
                fpoRetotDto.setTaxFeeChg(fcoRetotDto.getTaxFee() * -1);
                fpoRetotDtoList.add(fpoRetotDto);
            }
            // Emptying the Fco list here means the caller ends up with records only in
            // fpoRetotDtoList.
            fcoRetotDtoList.clear();
            return;
        }
        //在录入批单再保之后找再保单大溜水对应的批单大溜水,该批单大溜水为追加批单,不存在的为删除批单
        else if (fcoRetotDtoList.size() == 0) {
            itfpoRetot = fpoRetotDtoList.iterator();
            while (itfpoRetot.hasNext()) {
                //取得大溜水与原通知单相同的再保单
                FpoRetotDto fpoRetotDto = (FpoRetotDto) itfpoRetot.next();
                FcoRetotDto fcoRetotDto = new FcoRetotDto();
                fcoRetotDto.setRepolicyNo(fpoRetotDto.getRepolicyNo());
                fcoRetotDto.setNoticeNo(fpoRetotDto.getNoticeNo());
                fcoRetotDto.setPolicyNo(fpoRetotDto.getPolicyNo());
                fcoRetotDto.setDangerNo(fpoRetotDto.getDangerNo());
                fcoRetotDto.setRiskCode(fpoRetotDto.getRiskCode());
                fcoRetotDto.setSCurrency(fpoRetotDto.getSCurrency());
                fcoRetotDto.setAmount(fpoRetotDto.getAmount());
                fcoRetotDto.setPremium(fpoRetotDto.getPremium());
                fcoRetotDto.setExchRate(fpoRetotDto.getExchRate());
                fcoRetotDto.setTCurrency(fpoRetotDto.getTCurrency());
                fcoRetotDto.setAmountEx(fpoRetotDto.getAmountEx());
                fcoRetotDto.setPremiumEx(fpoRetotDto.getPremiumEx());
                fcoRetotDto.setAmountChg(fpoRetotDto.getAmountChg());
                fcoRetotDto.setPremiumChg(fpoRetotDto.getPremiumChg());
                fcoRetotDto.setNoTaxPremium(fpoRetotDto.getNoTaxPremium());
                fcoRetotDto.setTaxFee(fpoRetotDto.getTaxFee());
                fcoRetotDto.setNoTaxPremiumEx(fpoRetotDto.getNoTaxPremiumEx());
                fcoRetotDto.setTaxFeeEx(fpoRetotDto.getTaxFeeEx());
                fcoRetotDto.setNoTaxPremiumChg(fpoRetotDto.getNoTaxPremiumChg());
                fcoRetotDto.setTaxFeeChg(fpoRetotDto.getTaxFeeChg());
                fcoRetotDtoList.add(fcoRetotDto);
            }
            return;
        } else {
            itfpoRetot = fpoRetotDtoList.iterator();
            while (itfpoRetot.hasNext()) {
                FpoRetotDto fpoRetotDto = (FpoRetotDto) itfpoRetot.next();
                //将原始再保单暂时保留到Collection中,防止转换时出错
                FcoRetotDto tmpDto = new FcoRetotDto();
                tmpDto.setRepolicyNo(fpoRetotDto.getRepolicyNo());
                tmpDto.setNoticeNo(fpoRetotDto.getNoticeNo());
                tmpDto.setPolicyNo(fpoRetotDto.getPolicyNo());
                tmpDto.setRiskCode(fpoRetotDto.getRiskCode());
                tmpDto.setSCurrency(fpoRetotDto.getSCurrency());
                tmpDto.setAmount(fpoRetotDto.getAmount());
                tmpDto.setPremium(fpoRetotDto.getPremium());
                tmpDto.setExchRate(fpoRetotDto.getExchRate());
                tmpDto.setTCurrency(fpoRetotDto.getTCurrency());
                tmpDto.setAmountEx(fpoRetotDto.getAmountEx());
                tmpDto.setPremiumEx(fpoRetotDto.getPremiumEx());
                tmpDto.setAmountChg(fpoRetotDto.getAmountChg());
                tmpDto.setPremiumChg(fpoRetotDto.getPremiumChg());
                tmpDto.setNoTaxPremium(fpoRetotDto.getNoTaxPremium());
                tmpDto.setTaxFee(fpoRetotDto.getTaxFee());
                tmpDto.setNoTaxPremiumEx(fpoRetotDto.getNoTaxPremiumEx());
                tmpDto.setTaxFeeEx(fpoRetotDto.getTaxFeeEx());
                tmpDto.setNoTaxPremiumChg(fpoRetotDto.getNoTaxPremiumChg());
                tmpDto.setTaxFeeChg(fpoRetotDto.getTaxFeeChg());
                tmpList.add(tmpDto);
                //如果是添加批单,则通知单大流水对应的再保单金额=通知单原金额-调整额度
                if (fpoRetotDto.getFlag().equals("I")) {
                    fpoRetotDto.setAmount(fpoRetotDto.getAmount() - fpoRetotDto.getAmountChg());
                    fpoRetotDto.setPremium(fpoRetotDto.getPremium() - fpoRetotDto.getPremiumChg());
                    // Each Ex value is computed from the base value already reduced on the line
                    // before. The setter order matters: reading the base first would convert the
                    // old amount.
                    fpoRetotDto.setAmountEx(fpoRetotDto.getAmount() * fpoRetotDto.getExchRate());
                    fpoRetotDto.setPremiumEx(fpoRetotDto.getPremium() * fpoRetotDto.getExchRate());
                    fpoRetotDto.setNoTaxPremium(fpoRetotDto.getNoTaxPremium() - fpoRetotDto.getNoTaxPremiumChg());
                    fpoRetotDto.setNoTaxPremiumEx(fpoRetotDto.getNoTaxPremium() * fpoRetotDto.getExchRate());
                    fpoRetotDto.setTaxFee(fpoRetotDto.getTaxFee() - fpoRetotDto.getTaxFeeChg());
                    fpoRetotDto.setTaxFeeEx(fpoRetotDto.getTaxFee() * fpoRetotDto.getExchRate());
                }
                //修改和删除批单一样,都取得与通知单大流水号对应的再保单大流水号
                if (fpoRetotDto.getFlag().equals("U") || fpoRetotDto.getFlag().equals("D")) {
                    itfcoretot = fcoRetotDtoList.iterator();
                    while (itfcoretot.hasNext()) {
                        FcoRetotDto fcoRetotDto = (FcoRetotDto) itfcoretot.next();
                        if (fpoRetotDto.getSCurrency().equals(fcoRetotDto.getSCurrency()) && fpoRetotDto.getNoticeNo().equals(fcoRetotDto.getNoticeNo())) {
                            fpoRetotDto.setRepolicyNo(fcoRetotDto.getRepolicyNo());
                            fpoRetotDto.setNoticeNo(fcoRetotDto.getNoticeNo());
                            fpoRetotDto.setPolicyNo(fcoRetotDto.getPolicyNo());
                            fpoRetotDto.setRiskCode(fcoRetotDto.getRiskCode());
                            fpoRetotDto.setSCurrency(fcoRetotDto.getSCurrency());
                            fpoRetotDto.setAmount(fcoRetotDto.getAmount());
                            fpoRetotDto.setPremium(fcoRetotDto.getPremium());
                            fpoRetotDto.setExchRate(fcoRetotDto.getExchRate());
                            fpoRetotDto.setTCurrency(fcoRetotDto.getTCurrency());
                            fpoRetotDto.setAmountEx(fcoRetotDto.getAmountEx());
                            fpoRetotDto.setPremiumEx(fcoRetotDto.getPremiumEx());
                            fpoRetotDto.setNoTaxPremium(fcoRetotDto.getNoTaxPremium());
                            fpoRetotDto.setTaxFee(fcoRetotDto.getTaxFee());
                            fpoRetotDto.setNoTaxPremiumEx(fcoRetotDto.getNoTaxPremiumEx());
                            fpoRetotDto.setTaxFeeEx(fcoRetotDto.getTaxFeeEx());
                        }
                    }
                }
            }
            // The old Fco records are discarded and replaced by the snapshots, one per Fpo record,
            // in Fpo order.
            fcoRetotDtoList.clear();
            Iterator ittmp = tmpList.iterator();
            while (ittmp.hasNext()) {
                FcoRetotDto fcoRetotDto = (FcoRetotDto) ittmp.next();
                fcoRetotDtoList.add(fcoRetotDto);
            }
        }
        return;
    }

    //功能 :由再保单号码到批单号码的转换
    //参数 : 第一个集合:再保单,第二个对象:批单
    public void repolicyToReendor(Collection fcoRetotDtoList, Collection fpoRetotDtoList)
            throws Exception {
        // Processes each Fpo record by its flag. A "U" row is snapshotted, then overwritten from
        // the matching Fco record, so the two lists effectively trade values. An "I" row gets its
        // base values set to its change values and is left out of the Fco list. Any other flag is
        // snapshotted after processing. At the end the Fco list holds only these snapshots.
        Iterator itfpoRetot = fpoRetotDtoList.iterator();

        Iterator itfcoRetot = null;
        Collection tmpList = new ArrayList();
        while (itfpoRetot.hasNext()) {
            FpoRetotDto fpoRetotDto = (FpoRetotDto) itfpoRetot.next();
            //将原始再保单暂时保留到Collection中,防止转换时出错
            if (fpoRetotDto.getFlag().equals("U")) {
                FcoRetotDto tmpDto = new FcoRetotDto();
                tmpDto.setRepolicyNo(fpoRetotDto.getRepolicyNo());
                tmpDto.setNoticeNo(fpoRetotDto.getNoticeNo());
                tmpDto.setPolicyNo(fpoRetotDto.getPolicyNo());
                tmpDto.setRiskCode(fpoRetotDto.getRiskCode());
                tmpDto.setSCurrency(fpoRetotDto.getSCurrency());
                tmpDto.setAmount(fpoRetotDto.getAmount());
                tmpDto.setPremium(fpoRetotDto.getPremium());
                tmpDto.setExchRate(fpoRetotDto.getExchRate());
                tmpDto.setTCurrency(fpoRetotDto.getTCurrency());
                tmpDto.setAmountEx(fpoRetotDto.getAmountEx());
                tmpDto.setPremiumEx(fpoRetotDto.getPremiumEx());
                tmpDto.setAmountChg(fpoRetotDto.getAmountChg());
                tmpDto.setPremiumChg(fpoRetotDto.getPremiumChg());
                tmpDto.setNoTaxPremium(fpoRetotDto.getNoTaxPremium());
                tmpDto.setTaxFee(fpoRetotDto.getTaxFee());
                tmpDto.setNoTaxPremiumEx(fpoRetotDto.getNoTaxPremiumEx());
                tmpDto.setTaxFeeEx(fpoRetotDto.getTaxFeeEx());
                tmpList.add(tmpDto);

                itfcoRetot = fcoRetotDtoList.iterator();
                while (itfcoRetot.hasNext()) {
                    FcoRetotDto fcoRetotDto = (FcoRetotDto) itfcoRetot.next();
                    // A match needs both the same notice number and the same source currency. With
                    // no break, the last matching Fco record supplies the values.
                    if (fcoRetotDto.getNoticeNo().equals(fpoRetotDto.getNoticeNo()) && fcoRetotDto.getSCurrency().equals(fpoRetotDto.getSCurrency())) {
                        fpoRetotDto.setRepolicyNo(fcoRetotDto.getRepolicyNo());
                        fpoRetotDto.setNoticeNo(fcoRetotDto.getNoticeNo());
                        fpoRetotDto.setPolicyNo(fcoRetotDto.getPolicyNo());
                        fpoRetotDto.setRiskCode(fcoRetotDto.getRiskCode());
                        fpoRetotDto.setSCurrency(fcoRetotDto.getSCurrency());
                        fpoRetotDto.setAmount(fcoRetotDto.getAmount());
                        fpoRetotDto.setPremium(fcoRetotDto.getPremium());
                        fpoRetotDto.setExchRate(fcoRetotDto.getExchRate());
                        fpoRetotDto.setTCurrency(fcoRetotDto.getTCurrency());
                        fpoRetotDto.setAmountEx(fcoRetotDto.getAmountEx());
                        fpoRetotDto.setPremiumEx(fcoRetotDto.getPremiumEx());
                        fpoRetotDto.setNoTaxPremium(fcoRetotDto.getNoTaxPremium());
                        fpoRetotDto.setTaxFee(fcoRetotDto.getTaxFee());
                        fpoRetotDto.setNoTaxPremiumEx(fcoRetotDto.getNoTaxPremiumEx());
                        fpoRetotDto.setTaxFeeEx(fcoRetotDto.getTaxFeeEx());
                    }
                }
            }
            if (fpoRetotDto.getFlag().equals("I")) {
                // For an inserted row, the base equals the change. For example, premiumChg 30
                // becomes premium 30; the Ex values stay as they were.
                fpoRetotDto.setAmount(fpoRetotDto.getAmountChg());
                fpoRetotDto.setPremium(fpoRetotDto.getPremiumChg());
                fpoRetotDto.setNoTaxPremium(fpoRetotDto.getNoTaxPremiumChg());
                fpoRetotDto.setTaxFee(fpoRetotDto.getTaxFeeChg());
            }
            // Because && binds tighter than ||, this captures every flag other than "I" and "U",
            // including "D" and the empty string.
            if (!fpoRetotDto.getFlag().equals("I") && !fpoRetotDto.getFlag().equals("U") || fpoRetotDto.getFlag().length() == 0) {
                FcoRetotDto tmpDto = new FcoRetotDto();
                tmpDto.setRepolicyNo(fpoRetotDto.getRepolicyNo());
                tmpDto.setNoticeNo(fpoRetotDto.getNoticeNo());
                tmpDto.setPolicyNo(fpoRetotDto.getPolicyNo());
                tmpDto.setRiskCode(fpoRetotDto.getRiskCode());
                tmpDto.setSCurrency(fpoRetotDto.getSCurrency());
                tmpDto.setAmount(fpoRetotDto.getAmount());
                tmpDto.setPremium(fpoRetotDto.getPremium());
                tmpDto.setExchRate(fpoRetotDto.getExchRate());
                tmpDto.setTCurrency(fpoRetotDto.getTCurrency());
                tmpDto.setAmountEx(fpoRetotDto.getAmountEx());
                tmpDto.setPremiumEx(fpoRetotDto.getPremiumEx());
                tmpDto.setAmountChg(fpoRetotDto.getAmountChg());
                tmpDto.setPremiumChg(fpoRetotDto.getPremiumChg());
                tmpDto.setNoTaxPremium(fpoRetotDto.getNoTaxPremium());
                tmpDto.setTaxFee(fpoRetotDto.getTaxFee());
                tmpDto.setNoTaxPremiumEx(fpoRetotDto.getNoTaxPremiumEx());
                tmpDto.setTaxFeeEx(fpoRetotDto.getTaxFeeEx());
                tmpList.add(tmpDto);
            }
        }
        // Clearing and refilling the list drops any Fco record that had no "U" or other non-"I"
        // Fpo counterpart.
        fcoRetotDtoList.clear();
        Iterator ittmp = tmpList.iterator();
        while (ittmp.hasNext()) {
            FcoRetotDto fcoRetotDto = (FcoRetotDto) ittmp.next();
            fcoRetotDtoList.add(fcoRetotDto);
        }
    }

    /**
     * Reads the item rows of endorNo and returns the premiumChg of the first row with risk code
     * YII or YIE and kind code 608, or 0.0 if there is none. With currencyFlag "1", rows in other
     * currencies are skipped, so a later row in aCurrency can still be found, and its value is
     * returned unconverted. With any other flag, the first matching row of any currency is used.
     * Each call runs one query.
     */
    public double getOldAgePre(String endorNo, String aCurrency, Collection fpoRetotDtoList, String currencyFlag, DBManager dbManager) throws SQLException, Exception {
        Collection fpoItemDtoList = null;
        String sCurrency = "";
        double oldAgePre = 0.0;
        double exchRate = 0.0;
        // quoteLiteral keeps a quote inside endorNo from ending the literal early.
        String conditions = " EndorNo = '" + quoteLiteral(endorNo) + "'";
        Iterator iterator = null;
        Iterator itRetot = null;
        FpoItemDto fpoItemDto = null;
        FpoRetotDto fpoRetotDto = null;
        fpoItemDtoList = (new DBFpoItem(dbManager)).findByConditions(conditions);
        if (fpoItemDtoList != null && fpoItemDtoList.size() > 0) {
            iterator = fpoItemDtoList.iterator();
            while (iterator.hasNext()) {
                fpoItemDto = (FpoItemDto) iterator.next();
                if (currencyFlag.equals("1")) {
                    if ((fpoItemDto.getRiskCode().equals("YII") || fpoItemDto.getRiskCode().equals("YIE"))
                            && fpoItemDto.getKindCode().equals("608")
                            && fpoItemDto.getCurrency().equals(aCurrency)) {
                        oldAgePre = fpoItemDto.getPremiumChg();
                        break;
                    }
                } else {
                    if ((fpoItemDto.getRiskCode().equals("YII") || fpoItemDto.getRiskCode().equals("YIE"))
                            && fpoItemDto.getKindCode().equals("608")) {
                        oldAgePre = fpoItemDto.getPremiumChg();
                        sCurrency = fpoItemDto.getCurrency();
                        // Converts using the first record whose source currency is the row's
                        // currency and whose target is aCurrency. For example, 100 in USD at rate
                        // 7 gives 700. If no such record exists, the value is returned in the
                        // row's own currency.
                        if (!sCurrency.equals(aCurrency)) {
                            itRetot = fpoRetotDtoList.iterator();
                            while (itRetot.hasNext()) {
                                fpoRetotDto = (FpoRetotDto) itRetot.next();
                                if (fpoRetotDto.getSCurrency().equals(sCurrency)
                                        && fpoRetotDto.getTCurrency().equals(aCurrency)) {
                                    exchRate = fpoRetotDto.getExchRate();
                                    oldAgePre *= exchRate;
                                    break;
                                }
                            }
                        }
                        // The search stops at the first matching row, whether or not a rate was
                        // found.
                        break;
                    }
                }
            }
        }
        return oldAgePre;
    }

    /**
     * Builds one new record per input record, in input order with no merging. Each copies the
     * notice, endorsement number, risk code, and the change, Ex and tax fields. It sets tCurrency
     * to aCurrency without converting any amount. For class codes "09" and "10", each record also
     * gets oldAgePre from getOldAgePre, using tempRetotDtoList as the rate source; any other class
     * code leaves oldAgePre at 0.0.
     */
    public Collection getRetotOfAcc(Collection fpoRetotDtoList, String aCurrency, String currencyFlag, String classCode, Collection tempRetotDtoList, DBManager dbManager) throws SQLException, Exception {
        FpoRetotDto fpoRetotDto = null;
        FpoRetotDto sumRetotDto = null;
        Iterator iterator = null;
        String endorNo = "";
        double oldAgePre = 0.0;
        Collection sumRetotDtoList = new ArrayList();
        boolean find = false;
        iterator = fpoRetotDtoList.iterator();
        while (iterator.hasNext()) {
            fpoRetotDto = (FpoRetotDto) iterator.next();
            endorNo = fpoRetotDto.getEndorNo();
            oldAgePre = 0.0;
            // This runs one database query per input record, so records sharing an endorsement
            // number query again.
            if (classCode.equals("09") || classCode.equals("10")) {
                oldAgePre = getOldAgePre(endorNo, aCurrency, tempRetotDtoList, currencyFlag, dbManager);
            }
            sumRetotDto = new FpoRetotDto();
            sumRetotDto.setNoticeNo(fpoRetotDto.getNoticeNo());
            sumRetotDto.setEndorNo(fpoRetotDto.getEndorNo());
            sumRetotDto.setRiskCode(fpoRetotDto.getRiskCode());
            sumRetotDto.setTCurrency(aCurrency);
            sumRetotDto.setAmountChg(fpoRetotDto.getAmountChg());
            sumRetotDto.setPremiumChg(fpoRetotDto.getPremiumChg());
            sumRetotDto.setAmountEx(fpoRetotDto.getAmountEx());
            sumRetotDto.setPremiumEx(fpoRetotDto.getPremiumEx());
            sumRetotDto.setNoTaxPremium(fpoRetotDto.getNoTaxPremium());
            sumRetotDto.setTaxFee(fpoRetotDto.getTaxFee());
            sumRetotDto.setNoTaxPremiumEx(fpoRetotDto.getNoTaxPremiumEx());
            sumRetotDto.setTaxFeeEx(fpoRetotDto.getTaxFeeEx());
            sumRetotDto.setNoTaxPremiumChg(fpoRetotDto.getNoTaxPremiumChg());
            sumRetotDto.setTaxFeeChg(fpoRetotDto.getTaxFeeChg());
            sumRetotDto.setNoTaxPremiumChgEx(fpoRetotDto.getNoTaxPremiumChgEx());
            sumRetotDto.setTaxFeeChgEx(fpoRetotDto.getTaxFeeChgEx());
            sumRetotDto.setOldAgePre(oldAgePre);
            sumRetotDtoList.add(sumRetotDto);
        }
        return sumRetotDtoList;
    }

    /**
     * Maps each Fpo record to a new Fco record for printing; a null list gives an empty result.
     * Amount, premium, noTaxPremium and taxFee carry the change values, while amountEx, premiumEx,
     * noTaxPremiumEx and taxFeeEx carry the totals.
     */
    public Collection reendorParticularsPrint(Collection fpoRetotDtoList) throws Exception {
        FpoRetotDto fpoRetotDto = null;
        FcoRetotDto fcoRetotDto = null;
        Collection fcoRetotDtoList = new ArrayList();
        Iterator iterator = null;
        // Prints the whole list through its toString to standard output.
        System.out.println("@@@@@@@@@@fpoRetotDtoList is :" + fpoRetotDtoList);
        if (fpoRetotDtoList != null) {
            iterator = fpoRetotDtoList.iterator();
            while (iterator.hasNext()) {
                fpoRetotDto = (FpoRetotDto) iterator.next();
                fcoRetotDto = new FcoRetotDto();
                fcoRetotDto.setRepolicyNo(fpoRetotDto.getRepolicyNo());
                fcoRetotDto.setNoticeNo(fpoRetotDto.getNoticeNo());
                fcoRetotDto.setPolicyNo(fpoRetotDto.getPolicyNo());
                fcoRetotDto.setRiskCode(fpoRetotDto.getRiskCode());
                fcoRetotDto.setSCurrency(fpoRetotDto.getSCurrency());
                fcoRetotDto.setAmount(fpoRetotDto.getAmount());
                fcoRetotDto.setExchRate(fpoRetotDto.getExchRate());
                fcoRetotDto.setTCurrency(fpoRetotDto.getTCurrency());
                fcoRetotDto.setAmountEx(fpoRetotDto.getAmountEx());
                fcoRetotDto.setPremiumEx(fpoRetotDto.getPremiumEx());
                // This overwrites the amount set above, so the printed amount is amountChg.
                fcoRetotDto.setAmount(fpoRetotDto.getAmountChg());
                fcoRetotDto.setPremium(fpoRetotDto.getPremiumChg());

                fcoRetotDto.setNoTaxPremium(fpoRetotDto.getNoTaxPremiumChg());
                fcoRetotDto.setTaxFee(fpoRetotDto.getTaxFeeChg());
                fcoRetotDto.setNoTaxPremiumEx(fpoRetotDto.getNoTaxPremiumEx());
                fcoRetotDto.setTaxFeeEx(fpoRetotDto.getTaxFeeEx());
                fcoRetotDtoList.add(fcoRetotDto);

            }
        }
        return fcoRetotDtoList;
    }

    /*
     * 功能：根据虚拟溜水和当前的大单信息得到准备添加的再保信息
     *
     */

    public Collection createRetot(String endorseNo, int dangerNo, Collection fcoReTotDtoList, DBManager dbManager)
            throws Exception {
        // Copies each Fco record with zero change, then spreads the danger unit's premium change
        // over the danger total rows of endorseNo and dangerNo. Each total row updates the first
        // copied row with the same source currency and flags it "U". With no such row, it appends
        // a new "I" row. The returned list holds the copies plus any new rows; the Fco records are
        // only read.
        Collection fpoReTotDtoList = new ArrayList();
        String conditions = "";
        PrpPdangerUnitDto prpPdangerUnitDto = new PrpPdangerUnitDto();
        BLPrpPdangerUnitAction blPrpPdangerUnitAction = new BLPrpPdangerUnitAction();
        conditions = " endorseNo = '" + quoteLiteral(endorseNo) + "' AND dangerNo= " + dangerNo;
        // The unit found by key replaces the empty DTO created above. Its premium, fee and tax
        // sums drive every share computed below.
        prpPdangerUnitDto = blPrpPdangerUnitAction.findByPrimaryKey(dbManager, endorseNo, dangerNo);
        double amountChg = 0, premiumChg = 0, premium = 0, disFee = 0, chgPremium = 0, chgDisFee = 0, originPremium = 0, chgPremium2 = 0;
        double noTaxPremium = 0, taxFee = 0, noTaxPremiumChg = 0, taxFeeChg = 0;
        double noTaxPremiumChg2 = 0;
        String repolicyNo = "", currency = "", riskCode = "", policyNo = "";
        premium = prpPdangerUnitDto.getPremium();
        disFee = prpPdangerUnitDto.getDisFee();
        chgPremium = prpPdangerUnitDto.getChgPremium();
        chgDisFee = prpPdangerUnitDto.getChgDisFee();

        noTaxPremium = prpPdangerUnitDto.getSumNoTaxPremium();
        taxFee = prpPdangerUnitDto.getSumTaxFee();
        noTaxPremiumChg = prpPdangerUnitDto.getChgNoTaxPremium();
        taxFeeChg = prpPdangerUnitDto.getChgTaxFee();

        // These are the changes net of the discount fee; the same chgDisFee is taken off the
        // no-tax change too. For example, chgPremium 200 with chgDisFee 20 gives 180.
        chgPremium2 = chgPremium - chgDisFee;
        noTaxPremiumChg2 = noTaxPremiumChg - chgDisFee;

        Iterator itretot = fcoReTotDtoList.iterator();
        FcoRetotDto fcoRetotDto = null;
        FpoRetotDto fpoRetotDto = null;
        while (itretot.hasNext()) {
            fcoRetotDto = (FcoRetotDto) itretot.next();
            fpoRetotDto = new FpoRetotDto();
            fpoRetotDto.setRepolicyNo(fcoRetotDto.getRepolicyNo());
            fpoRetotDto.setEndorNo(endorseNo);
            fpoRetotDto.setNoticeNo(fcoRetotDto.getNoticeNo());
            fpoRetotDto.setPolicyNo(fcoRetotDto.getPolicyNo());
            fpoRetotDto.setRiskCode(fcoRetotDto.getRiskCode());
            fpoRetotDto.setSCurrency(fcoRetotDto.getSCurrency());
            fpoRetotDto.setAmount(fcoRetotDto.getAmount());
            fpoRetotDto.setPremium(fcoRetotDto.getPremium());
            fpoRetotDto.setExchRate(fcoRetotDto.getExchRate());
            fpoRetotDto.setTCurrency(fcoRetotDto.getTCurrency());
            fpoRetotDto.setAmountEx(fcoRetotDto.getAmountEx());
            fpoRetotDto.setPremiumEx(fcoRetotDto.getPremiumEx());
            fpoRetotDto.setAmountChg(0.0);
            fpoRetotDto.setPremiumChg(0.0);
            fpoRetotDto.setNoTaxPremium(fcoRetotDto.getNoTaxPremium());
            fpoRetotDto.setTaxFee(fcoRetotDto.getTaxFee());
            fpoRetotDto.setNoTaxPremiumEx(fcoRetotDto.getNoTaxPremiumEx());
            fpoRetotDto.setTaxFeeEx(fcoRetotDto.getTaxFeeEx());
            fpoRetotDto.setNoTaxPremiumChg(0.0);
            fpoRetotDto.setTaxFeeChg(0.0);

            // These keep the values of the last Fco record and fill the new "I" rows below. With
            // an empty Fco list, they stay empty strings.
            repolicyNo = fcoRetotDto.getRepolicyNo();
            currency = fcoRetotDto.getTCurrency();
            policyNo = fcoRetotDto.getPolicyNo();
            riskCode = fcoRetotDto.getRiskCode();
            fpoReTotDtoList.add(fpoRetotDto);
        }

        // dangerNo is an int, so it is concatenated without quotes. endorseNo is escaped for the
        // quoted literal.
        conditions = " endorseNo = '" + quoteLiteral(endorseNo) + "' AND dangerNo = " + dangerNo;
        Collection prpPdangerTotDtoList = new ArrayList();
        Collection fpoRetotDtoList = new ArrayList();
        Iterator itporetot = null;
        boolean findFlag = false;
        BLPrpPdangerTotAction blPrpPdangerTotAction = new BLPrpPdangerTotAction();
        prpPdangerTotDtoList = blPrpPdangerTotAction.findByConditions(dbManager, conditions);
        Iterator itptot = prpPdangerTotDtoList.iterator();
        PrpPdangerTotDto prpPdangerTotDto = null;
        while (itptot.hasNext()) {
            findFlag = false;
            prpPdangerTotDto = (PrpPdangerTotDto) itptot.next();
            double chgAmountEx = 0.0;
            double premiumEx = 0.0;
            double chgpremiumEx = 0;
            chgAmountEx = prpPdangerTotDto.getChgAmountEx();
            premiumEx = prpPdangerTotDto.getPremiumEx();
            chgpremiumEx = prpPdangerTotDto.getChgPremiumEx();
            // These values are used as they are when the unit premium is zero: the total row's own
            // chgPremiumEx, plus the unit's whole no-tax and tax changes.
            double chgNoTaxPremiumEx = prpPdangerUnitDto.getChgNoTaxPremium();
            double chgTaxFeeEx = prpPdangerUnitDto.getChgTaxFee();
            double noTaxPremiumEx = prpPdangerUnitDto.getSumNoTaxPremium();
            double taxFeeEx = prpPdangerUnitDto.getSumTaxFee();
            //按本合约保费占危险单位保费的比例分摊变化保费
            if (premium != 0) {
                chgpremiumEx = (premiumEx / premium) * chgPremium2;
                chgNoTaxPremiumEx = (premiumEx / premium) * noTaxPremiumChg2;
                chgTaxFeeEx = chgpremiumEx - chgNoTaxPremiumEx;
            }
            itporetot = fpoReTotDtoList.iterator();
            while (itporetot.hasNext()) {
                fpoRetotDto = (FpoRetotDto) itporetot.next();
                // Only the first row of the currency is updated. "I" rows appended for earlier
                // total rows are in this list too, so a later total row in the same currency
                // updates that row and reflags it "U".
                if (prpPdangerTotDto.getSCurrency().equals(fpoRetotDto.getSCurrency())) {
                    findFlag = true;
                    fpoRetotDto.setAmountEx(prpPdangerTotDto.getChgAmountEx() + fpoRetotDto.getAmountEx());
                    fpoRetotDto.setPremiumEx(chgpremiumEx + fpoRetotDto.getPremiumEx());
                    // amountChg and premiumChg hold only this total row's change, while the Ex
                    // fields accumulate it. Base values are then recomputed by dividing the Ex
                    // values by exchRate. taxFee is set to the new premium minus the new
                    // noTaxPremium.
                    fpoRetotDto.setAmountChg(chgAmountEx);
                    fpoRetotDto.setPremiumChg(chgpremiumEx);
                    fpoRetotDto.setAmount(fpoRetotDto.getAmountEx() / fpoRetotDto.getExchRate());
                    fpoRetotDto.setPremium(fpoRetotDto.getPremiumEx() / fpoRetotDto.getExchRate());
                    fpoRetotDto.setFlag("U");

                    fpoRetotDto.setNoTaxPremiumEx(chgNoTaxPremiumEx + fpoRetotDto.getNoTaxPremiumEx());
                    fpoRetotDto.setTaxFeeEx(chgTaxFeeEx + fpoRetotDto.getTaxFeeEx());
                    fpoRetotDto.setNoTaxPremium(fpoRetotDto.getNoTaxPremiumEx() / fpoRetotDto.getExchRate());
                    fpoRetotDto.setTaxFee(fpoRetotDto.getPremium() - fpoRetotDto.getNoTaxPremium());
                    fpoRetotDto.setNoTaxPremiumChg(chgNoTaxPremiumEx);
                    fpoRetotDto.setTaxFeeChg(chgTaxFeeEx);
                    break;
                }
            }
            // A new row takes the total row's exchRate, the last Fco record's identifiers, and
            // noticeNo set to the policy number. Its base is Ex divided by the rate; for example,
            // chgAmountEx 700 at rate 7 gives amount 100.
            if (!findFlag) {
                fpoRetotDto = new FpoRetotDto();
                fpoRetotDto.setEndorNo(prpPdangerTotDto.getEndorseNo());
                fpoRetotDto.setRepolicyNo(repolicyNo);
                fpoRetotDto.setNoticeNo(policyNo);
                fpoRetotDto.setPolicyNo(policyNo);
                fpoRetotDto.setRiskCode(riskCode);
                fpoRetotDto.setSCurrency(prpPdangerTotDto.getSCurrency());
                fpoRetotDto.setAmount(chgAmountEx / prpPdangerTotDto.getExchRate());
                fpoRetotDto.setPremium(chgpremiumEx / prpPdangerTotDto.getExchRate());
                fpoRetotDto.setExchRate(prpPdangerTotDto.getExchRate());
                fpoRetotDto.setTCurrency(currency);
                fpoRetotDto.setAmountEx(chgAmountEx);
                fpoRetotDto.setPremiumEx(chgpremiumEx);
                fpoRetotDto.setAmountChg(chgAmountEx);
                fpoRetotDto.setPremiumChg(chgpremiumEx);
                fpoRetotDto.setFlag("I");
                fpoRetotDto.setNoTaxPremium(chgNoTaxPremiumEx / prpPdangerTotDto.getExchRate());
                fpoRetotDto.setTaxFee(fpoRetotDto.getPremium() - fpoRetotDto.getNoTaxPremium());
                fpoRetotDto.setNoTaxPremiumChg(chgNoTaxPremiumEx);
                fpoRetotDto.setTaxFeeChg(chgTaxFeeEx);
                fpoRetotDto.setNoTaxPremiumEx(chgNoTaxPremiumEx);
                fpoRetotDto.setTaxFeeEx(chgTaxFeeEx);

                fpoReTotDtoList.add(fpoRetotDto);
            }
        }

        return fpoReTotDtoList;
    }

    /*
     * 功能：根据虚拟溜水和当前的大单信息得到准备添加的再保信息
     *
     */

    public Collection createRetot(String endorseNo, int dangerNo, String reendorNo, DBManager dbManager)
            throws Exception {
        // Builds one record per danger total row of endorseNo and dangerNo, tagged with reendorNo
        // and keeping that row's own flag. Amount and premium come from the row, and the Ex fields
        // are these values multiplied by the row's exchRate. An empty query result gives an empty
        // list.
        Collection prpPdangerTotDtoList = new ArrayList();
        DBPrpPdangerTot dbPrpPdangerTot = new DBPrpPdangerTot(dbManager);
        PrpPdangerTotDto prpPdangerTotDto = null;
        System.out.println("进入dbPrpPdangerTot-Step1");
        prpPdangerTotDtoList = dbPrpPdangerTot.findByConditions(" endorseNo='" + quoteLiteral(endorseNo) + "'" + " And dangerNo=" + dangerNo);
        Collection fpoRetotDtoList = new ArrayList();

        FpoRetotDto fpoRetotDto = null;
        Iterator ittottmp = prpPdangerTotDtoList.iterator();

        PrpPdangerUnitDto prpPdangerUnitDto = new PrpPdangerUnitDto();
        BLPrpPdangerUnitAction blPrpPdangerUnitAction = new BLPrpPdangerUnitAction();
        String conditions = " endorseNo = '" + quoteLiteral(endorseNo) + "' AND dangerNo= " + dangerNo;
        prpPdangerUnitDto = blPrpPdangerUnitAction.findByPrimaryKey(dbManager, endorseNo, dangerNo);
        while (ittottmp.hasNext()) {
            prpPdangerTotDto = (PrpPdangerTotDto) ittottmp.next();
            fpoRetotDto = new FpoRetotDto();
            fpoRetotDto.setReendorNo(reendorNo);
            fpoRetotDto.setEndorNo(prpPdangerTotDto.getEndorseNo());
            fpoRetotDto.setDangerNo(prpPdangerTotDto.getDangerNo());
            fpoRetotDto.setSCurrency(prpPdangerTotDto.getSCurrency());
            fpoRetotDto.setAmount(prpPdangerTotDto.getAmount());
            fpoRetotDto.setPremium(prpPdangerTotDto.getPremium());
            fpoRetotDto.setExchRate(prpPdangerTotDto.getExchRate());
            fpoRetotDto.setTCurrency(prpPdangerTotDto.getTCurrency());
            // For example, amount 100 at rate 7 gives amountEx 700.
            fpoRetotDto.setAmountEx(fpoRetotDto.getAmount() * prpPdangerTotDto.getExchRate());
            fpoRetotDto.setPremiumEx(fpoRetotDto.getPremium() * prpPdangerTotDto.getExchRate());
            // These are the unit's totals, not split by row: with two total rows, both carry the
            // full sums, each converted by its own rate.
            fpoRetotDto.setNoTaxPremium(prpPdangerUnitDto.getSumNoTaxPremium());
            fpoRetotDto.setTaxFee(prpPdangerUnitDto.getSumTaxFee());
            fpoRetotDto.setNoTaxPremiumEx(fpoRetotDto.getNoTaxPremium() * prpPdangerTotDto.getExchRate());
            fpoRetotDto.setTaxFeeEx(fpoRetotDto.getTaxFee() * prpPdangerTotDto.getExchRate());
            fpoRetotDto.setFlag(prpPdangerTotDto.getFlag());
            fpoRetotDtoList.add(fpoRetotDto);
        }
        return fpoRetotDtoList;
    }
}
