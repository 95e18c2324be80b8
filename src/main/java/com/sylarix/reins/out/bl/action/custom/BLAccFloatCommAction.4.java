package com.sylarix.reins.out.bl.action.custom;

import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.common.dto.domain.FzItemDto;
import com.sylarix.reins.function.insutil.bl.action.domain.BLPrpDcompanyAction;
import com.sylarix.reins.out.bl.action.domain.BLFsoBranchDAction;
import com.sylarix.reins.out.dto.custom.AccFloatCommisionDto;
import com.sylarix.reins.out.dto.custom.AccRepayDto;
import com.sylarix.reins.out.dto.domain.FhItemDto;
import com.sylarix.reins.out.dto.domain.FsoBranchDDto;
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
 * Builds monthly statement records (FzPayAccDto) and their item rows (FzPayItemDto) from one
 * cumulative account, split by company, risk code and business type, and adds the floating
 * commission rows taken from accFloatCommisionDtoList.
 */
public class BLAccFloatCommAction {

    /*-----------------------------------------------------------------
     ----- 浮动手续费 -----
     * 自动生成科目时，如果控制规则的子参数是浮动手续费分入，从批改浮动手续费结算表里找到相关数据
     * 方法名 iCrtOTtyBDetailPay
     * 传入参数 累计信息，(科目信息，保单信息，账单明细项，累计试算表项目，未决赔款，分入溢缴费)，合作伙伴
     * 输出 月结账单信息(科目信息，账单明细项)，填入 fzPayAccList 和 fzPayItemList
     *----------------------------------------------------------------*/
    public void iCrtOTtyBDetailPay(Collection fzPayAccList, Collection fzPayItemList, FzAccDto fzAccDto, Collection fzItemList, Collection fzCashLossList, Collection accOsDtoList,
        Collection accFloatCommisionDtoList, PageRecord prpdAccItemList, Collection fhItemList, Collection fsoBranchDPremList1, Collection fsoBranchDPayValueList1,
        String createrCode, String makeComCode, DBManager dbManager) throws Exception {
        // Fills fzPayAccList and fzPayItemList in two passes. The first pass makes one record per
        // premium row. The second makes one record per pay-value row whose company, risk and
        // business-type key has no premium row. After both passes, the last premium record's
        // balance is adjusted by the balances of the extra records.
        DecimalFormat df = new DecimalFormat("0.00");
        BLFsoBranchDAction branchBill = new BLFsoBranchDAction();
        FzItemDto fzItemDto = new FzItemDto();
        FzAccDto fzCashLossDto = new FzAccDto();
        FsoBranchDDto fsoBranchDDto = new FsoBranchDDto();
        FsoBranchDDto fsoBranchDPayDto = new FsoBranchDDto();
        Collection fsoBranchDPremList = new ArrayList();
        Collection fsoBranchDPayValueList = new ArrayList();

        Iterator itFzItemList = null;
        Iterator itFsoBranchDPremList = null;
        Iterator itFsoBranchDPayValueList = null;
        Iterator itFzCashLossList = null;
        Iterator itAccFloatCommisionDtoList = null;
        AccFloatCommisionDto accFloatCommisionDto = null;
        String strPayAccNo ="";//月结帐单编号
        String accNo = "";//累计试算编号
        String conditions = "";
        double dblItemValue1 = 0.0;//本帐目币别下的累计累计试算明细该栏目的按比例分摊值

        double dblCurrValue = 0.0;
        double dblCurrValue1 = 0.0;
        double dblSumBalance1 = 0.0;
        double dblSumBalance = 0.0;
        double[] dblSumItemValue1 = null;
        double[] dblSumItemValue = null;
        ArrayList riskComCode = new ArrayList();
        double balance = 0.0;
        double balance1 = 0.0;
        int intEndCount = 0;//最大值
        int intCount = 0;//当前计数
        boolean find = false;
        //2.求出上次累计试算总收保费。
        accNo = fzAccDto.getAccNo();
        // The running sums are indexed by item number, so every item number must lie between 0 and
        // fzItemList.size(). A larger number throws ArrayIndexOutOfBoundsException.
        dblSumItemValue1 = new double[fzItemList.size() + 1];
        dblSumItemValue = new double[fzItemList.size() + 1];
        itFzItemList = fzItemList.iterator();
        while (itFzItemList.hasNext()) {
            fzItemDto = (FzItemDto) itFzItemList.next();
            dblSumItemValue1[fzItemDto.getItemNo()] = 0.0;
            dblSumItemValue[fzItemDto.getItemNo()] = 0.0;
            fsoBranchDPremList = new ArrayList();
            fsoBranchDPayValueList = new ArrayList();
            // The branch lists are used only if an item coded 01 or 11 has a nonzero value1.
            // Otherwise both lists stay empty, and no record is produced by either pass.
            if (fzItemDto.getItemCode().equals("01") || fzItemDto.getItemCode().equals("11")) {
                dblItemValue1 = fzItemDto.getItemValue1();
                if (dblItemValue1 != 0) {
                    //3.按险种按机构求明细。每个机构和险种就生成一个月结明细帐。
                    fsoBranchDPremList = fsoBranchDPremList1;
                    fsoBranchDPayValueList = fsoBranchDPayValueList1;
                    // dblItemValue1 keeps the value of the matching item. fzItemDto also stays on
                    // that item until the item loop below reassigns it.
                    break;
                }
            }
        }
        /**
         * 第一种是拿支出的上次累计试算表来根据机构和险种和条约来计算分摊。
         * 第二种是用第一种中的明细的结果,来根据机构和险种来计算分摊
         */
        if (fsoBranchDPremList.size() != 0 || fsoBranchDPayValueList.size() != 0) {

            // The commission list size is added here but not in intEndCount1. In this loop
            // intCount never exceeds the premium list size. So the remainder branch at the end of
            // each record runs only when accFloatCommisionDtoList is empty.
            intEndCount = fsoBranchDPremList.size();
            if (accFloatCommisionDtoList.size() != 0)
                intEndCount += accFloatCommisionDtoList.size();
            int intEndCount1 = fsoBranchDPremList.size();
            itFsoBranchDPremList = fsoBranchDPremList.iterator();
            while (itFsoBranchDPremList.hasNext()) {
                // The counter is not reset before the second pass. This keeps the sequence
                // suffixes of this call distinct across both passes.
                intCount++;//一笔账

                balance = 0.00;
                balance1 = 0.00;
                fsoBranchDDto = (FsoBranchDDto) itFsoBranchDPremList.next();
                //3.1生成月结明细科目.流水号.
                if (intCount < 10) {
                    strPayAccNo = accNo + fsoBranchDDto.getRiskCode() + "0" + intCount;
                } else {
                    strPayAccNo = accNo + fsoBranchDDto.getRiskCode() + intCount;
                }
                //3.2:生成月结明细科目。
                /*
                 ----生成月结科目明细 -----
                 */
                FzPayAccDto fzPayAccDto = new FzPayAccDto();
                fzPayAccDto.setPayAccNo(strPayAccNo);
                fzPayAccDto.setAccNo(fzAccDto.getAccNo());
                fzPayAccDto.setOptType(fzAccDto.getOptType());
                fzPayAccDto.setAccType(fzAccDto.getAccType());
                fzPayAccDto.setAccKind(fzAccDto.getAccKind());
                fzPayAccDto.setComCode(fsoBranchDDto.getComCode());
                fzPayAccDto.setComName(new BLPrpDcompanyAction().getComCName(dbManager, fsoBranchDDto.getComCode()));
                fzPayAccDto.setInsuredName(fzAccDto.getInsuredName());//这个字段和损失发生日期为从累帐单中取出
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

                // The risk code must have at least two characters, or substring throws.
                fzPayAccDto.setClassCode(fsoBranchDDto.getRiskCode().substring(0, 2));
                fzPayAccDto.setRiskCode(fsoBranchDDto.getRiskCode());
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
                fzPayAccDto.setCreateDate(new DateTime().current());
                fzPayAccDto.setBelongType(fzAccDto.getBelongType());
                //按机构结算是不分相互
                fzPayAccDto.setBusinessFlag(fzAccDto.getBusinessFlag());
                fzPayAccDto.setBusinessType1(fsoBranchDDto.getBusinessType1());
                fzPayAccDto.setFlag("0000000000");
                //因为取出的信息都是一样的住条约信息，所以只要在系别险种相同的情况就可以了合并起来
                FzPayAccDto fzPayAccDtoOld = new FzPayAccDto();
                fzPayAccDtoOld.setComCode(fsoBranchDDto.getComCode());
                fzPayAccDtoOld.setRiskCode(fsoBranchDDto.getRiskCode());
                fzPayAccDtoOld.setBusinessType1(fsoBranchDDto.getBusinessType1());
                // Keys the record by company, risk and business type. The second pass creates
                // records only for pay rows whose key is not in this list.
                riskComCode.add(fzPayAccDtoOld);
                //4.依据保单科目表，来产生每个月结明细账科目明细项
                itFzItemList = fzItemList.iterator();
                while (itFzItemList.hasNext()) {
                    fzItemDto = (FzItemDto) itFzItemList.next();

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
                    //月结科目的明细栏目值的分摊=上次未了责任准备金总额*（本次机构3*险种3*的累计-百分比）
                    /**
                     * 明细中(第一种是拿支出的上次累计试算表来根据机构和险种和条约来计算分摊。)的用合作伙伴年度到计算月度已交保费
                     * 乘于百分比）/收保费
                     */
                    if (fzItemDto.getItemCode().equals("01") || fzItemDto.getItemCode().equals("11") || fzItemDto.getItemCode().equals("12") || fzItemDto.getItemCode().equals("22")) {
                        //100%的分摊额不变
                        if (fzItemDto.getItemCode().equals("01")) {
                            // Rounds to two decimals through DecimalFormat, which uses HALF_EVEN
                            // by default. The round trip through parseDouble works only while the
                            // default locale writes '.' as the decimal separator.
                            dblCurrValue1 = Double.parseDouble(df.format(fsoBranchDDto.getPayValue()));
                            fzPayItemDto.setItemValue1(dblCurrValue1);
                            dblSumItemValue1[fzItemDto.getItemNo()] += dblCurrValue1;
                            // The converted amount is rounded from the unrounded product, not from
                            // the rounded value1. For example, a pay value of 100.00 at rate 6.5
                            // gives 650.00.
                            dblCurrValue = Double.parseDouble(df.format(fsoBranchDDto.getPayValue() * fzAccDto.getExchRate1()));
                            fzPayItemDto.setItemValue(dblCurrValue);
                            dblSumItemValue[fzItemDto.getItemNo()] += dblCurrValue;
                        } else if (fzItemDto.getItemCode().equals("11")) {
                            /**这块明细中(第一种是拿支出的上次累计试算表来根据机构和险种和条约来计算分摊。然后再针对这个计算的结果与这时的支出比较求差。)的用合作伙伴年度到
                             * 计算月度已赔款额乘于百分比）/收保费
                             */
                            itFsoBranchDPayValueList = fsoBranchDPayValueList.iterator();
                            while (itFsoBranchDPayValueList.hasNext()) {
                                fsoBranchDPayDto = (FsoBranchDDto) itFsoBranchDPayValueList.next();
                                if (fsoBranchDPayDto.getRiskCode().equals(fsoBranchDDto.getRiskCode()) && fsoBranchDPayDto.getComCode().equals(fsoBranchDDto.getComCode()) &&
                                    fsoBranchDPayDto.getBusinessType1().equals(fsoBranchDDto.getBusinessType1())) {
                                    dblCurrValue1 = Double.parseDouble(df.format(fsoBranchDPayDto.getPayValue()));
                                    fzPayItemDto.setItemValue1(dblCurrValue1);
                                    dblSumItemValue1[fzItemDto.getItemNo()] += dblCurrValue1;
                                    dblCurrValue = Double.parseDouble(df.format(fsoBranchDPayDto.getPayValue() * fzAccDto.getExchRate1()));
                                    fzPayItemDto.setItemValue(dblCurrValue);
                                    dblSumItemValue[fzItemDto.getItemNo()] += dblCurrValue;
                                }
                            }
                        }
                        //本次分保收支总表金额*本次险种*机构*条约的累计-本次已算的总尾数
                        else if (fzItemDto.getItemCode().equals("12")) {
                            /**
                             * 这块明细中(因为只有一个险种，所以只要找出现金赔款的日期期间[借方]与入账日期期间[贷方]的交集就可以了)
                             */
                            itFzCashLossList = fzCashLossList.iterator();
                            while (itFzCashLossList.hasNext()) {
                                fzCashLossDto = (FzAccDto) itFzCashLossList.next();
                                if (fzCashLossDto.getRiskCode().equals(fsoBranchDDto.getRiskCode()) && fzCashLossDto.getComCode().equals(fsoBranchDDto.getComCode()) &&
                                    fsoBranchDPayDto.getBusinessType1().equals(fsoBranchDDto.getBusinessType1())) {
                                    dblCurrValue1 = Double.parseDouble(df.format(fzCashLossDto.getBalance()));
                                    fzPayItemDto.setItemValue1(dblCurrValue1);
                                    dblSumItemValue1[fzItemDto.getItemNo()] += dblCurrValue1;
                                    dblCurrValue = Double.parseDouble(df.format(fzCashLossDto.getBalance() * fzAccDto.getExchRate1()));
                                    fzPayItemDto.setItemValue(dblCurrValue);
                                    dblSumItemValue[fzItemDto.getItemNo()] += dblCurrValue;

                                }
                            }
                        }
                        //返还浮动手续费，数据来源于 acc_float_commision
                        else if (fzItemDto.getItemCode().equals("22")) {
                            itAccFloatCommisionDtoList = accFloatCommisionDtoList.iterator();
                            while (itAccFloatCommisionDtoList.hasNext()) {
                                accFloatCommisionDto = (AccFloatCommisionDto) itAccFloatCommisionDtoList.next();
                                if (accFloatCommisionDto.getRiskCode().equals(fsoBranchDDto.getRiskCode()) && accFloatCommisionDto.getComcode().equals(fsoBranchDDto.getComCode()) &&
                                    accFloatCommisionDto.getBusinessType1().equals(fsoBranchDDto.getBusinessType1())) {
                                    dblCurrValue1 = Double.parseDouble(df.format(accFloatCommisionDto.getFloatCommision()));
                                    fzPayItemDto.setItemValue1(dblCurrValue1);
                                    dblSumItemValue1[fzItemDto.getItemNo()] += dblCurrValue1;
                                    dblCurrValue = Double.parseDouble(df.format(accFloatCommisionDto.getFloatCommision() * fzAccDto.getExchRate1()));
                                    fzPayItemDto.setItemValue(dblCurrValue);
                                    dblSumItemValue[fzItemDto.getItemNo()] += dblCurrValue;
                                    // Only the first commission row with a matching key is taken
                                    // for this item.
                                    break;
                                }
                            }
                        }
                    }
                    //取准备金
                    else {
                        //未了责任准备金，溢缴分入额，未满期准备金，巨灾准备金该栏目的分摊=上次分保
                        //收支总表金额总额*（本次机构3*险种3*条约的累计-百分比）/本次分保
                        //上次临分收支总表金额总额的尾数，这个取最后一笔比例

                        //从分保总表里取各栏目的值
                        Iterator ititem = fhItemList.iterator();
                        while (ititem.hasNext()) {
                            FhItemDto fhItemDto = (FhItemDto) ititem.next();
                            // The FhItemDto item number is compared with the item code, not with
                            // the item number.
                            if (fhItemDto.getItemNo().equals(fzItemDto.getItemCode())) {
                                // The last premium row takes the total minus everything already
                                // allotted. The parts then add up exactly to the item total. For
                                // example, a total of 100.00 split as 33.33, 33.33 and then the
                                // tail gives 100.00 − 66.66 = 33.34.
                                if (intCount == intEndCount1) {
                                    //尾数
                                    fzPayItemDto.setItemValue1(fzItemDto.getItemValue1() - dblSumItemValue1[fzItemDto.getItemNo()]);
                                    fzPayItemDto.setItemValue(fzItemDto.getItemValue() - dblSumItemValue[fzItemDto.getItemNo()]);
                                } else {
                                    /*
                                     栏目金额和被取用最后一个月结帐单(分保收支总表)的栏目金额的比例相同。应加上比例字段
                                     此时,fsoBranchDDto.getPayValue()是该险种该机构的已赔付款或者仅仅金额值，即百分比为1
                                     */
                                    dblCurrValue1 = Double.parseDouble(df.format((fhItemDto.getItemRate() * fsoBranchDDto.getPayValue()) / 100.0));
                                    fzPayItemDto.setItemValue1(dblCurrValue1);
                                    dblSumItemValue1[fzItemDto.getItemNo()] += dblCurrValue1;
                                    dblCurrValue = Double.parseDouble(df.format((fhItemDto.getItemRate() * fsoBranchDDto.getPayValue() * fzAccDto.getExchRate1()) / 100.0));
                                    fzPayItemDto.setItemValue(dblCurrValue);
                                    dblSumItemValue[fzItemDto.getItemNo()] += dblCurrValue;
                                }
                                break;
                            }
                        }
                    }
                    /**
                     *4.1生成与合作伙伴险种有关的月结项目明细科目
                     */
                    balance = iCalPayItemValueAndPosition("B", prpdAccItemList.getResult(), fzPayItemDto, dblCurrValue, balance);
                    balance1 = iCalPayItemValueAndPosition("B", prpdAccItemList.getResult(), fzPayItemDto, dblCurrValue1, balance1);

                    fzPayItemList.add(fzPayItemDto);

                } //固定栏目完.
                //最后一笔,计算余额
                if (intCount == intEndCount) {
                    balance1 = (fzAccDto.getBalance1() - dblSumBalance1);
                    balance = (fzAccDto.getBalance() - dblSumBalance);
                } else {
                    // Only rounded balances are summed. This keeps the remainder consistent with
                    // the amounts actually written.
                    dblCurrValue = Double.parseDouble(df.format(balance));
                    dblSumBalance += dblCurrValue;
                    dblCurrValue1 = Double.parseDouble(df.format(balance1));
                    dblSumBalance1 += dblCurrValue1;

                    dblCurrValue = Double.parseDouble(df.format((fzAccDto.getOsLoss() * fsoBranchDDto.getPayValue()) / dblItemValue1));
                }
                fzPayAccDto.setBalance(balance);
                fzPayAccDto.setBalance1(balance1);
                //未决赔款分摊额
                Iterator itOsloss = accOsDtoList.iterator();
                while (itOsloss.hasNext()) {
                    AccRepayDto osLossDto = (AccRepayDto) itOsloss.next();
                    // Matching ignores the risk code. Every record of the same company and
                    // currency gets the same outstanding loss, and when several rows match, the
                    // last one wins.
                    if (fzPayAccDto.getComCode().equals(osLossDto.getComCode()) && fzPayAccDto.getCurrency().equals(osLossDto.getCurrency())) {
                        fzPayAccDto.setOSLoss(osLossDto.getSumPayValue());
                    }
                }

                fzPayAccList.add(fzPayAccDto);
            }//#end while (itFsoBranchDPremList.hasNext())
        }

        double totalPayBalance1 = 0.0;
        double totalPayBalance = 0.0;
        int fsoBranchdPayValueIndex = 0;
        //找出DePayValue中，机构和险种相同，但合作伙伴大类不同的给新建
        itFsoBranchDPayValueList = fsoBranchDPayValueList.iterator();
        while (itFsoBranchDPayValueList.hasNext()) {
            fsoBranchDPayDto = (FsoBranchDDto) itFsoBranchDPayValueList.next();
            balance = 0.00;
            balance1 = 0.00;
            Iterator it = riskComCode.iterator();
            String riskCode1 = "";
            String comCode = "";
            String businessType1 = "";
            find = false;
            while (it.hasNext()) {
                FzPayAccDto fzPayAccDtoOld = (FzPayAccDto) it.next();
                riskCode1 = fzPayAccDtoOld.getRiskCode();
                comCode = fzPayAccDtoOld.getComCode();
                businessType1 = fzPayAccDtoOld.getBusinessType1();
                // The key comparison uses the same three fields stored in riskComCode. Any other
                // difference does not count as a new record.
                if (fsoBranchDPayDto.getRiskCode().equals(riskCode1) && fsoBranchDPayDto.getComCode().equals(comCode) && fsoBranchDPayDto.getBusinessType1().equals(businessType1)) {
                    find = true;
                    break;
                }

            }

            if (!find) {
                //走到这里，每次是一个新的
                intCount++;
                if (intCount < 10) {
                    strPayAccNo = accNo + fsoBranchDPayDto.getRiskCode() + "0" + intCount;
                } else {
                    strPayAccNo = accNo + fsoBranchDPayDto.getRiskCode() + intCount;
                }
                //找出所有没有在fsoBranchDPremList里出现过的(比较的是ycomCode,yriskCode,yBusinessType1)
                fsoBranchdPayValueIndex++;

                // ----生成月结科目明细 -----
                FzPayAccDto fzPayAccDto = new FzPayAccDto();
                fzPayAccDto.setPayAccNo(strPayAccNo);
                fzPayAccDto.setAccNo(fzAccDto.getAccNo());
                fzPayAccDto.setOptType(fzAccDto.getOptType());
                fzPayAccDto.setAccType(fzAccDto.getAccType());
                fzPayAccDto.setAccKind(fzAccDto.getAccKind());
                fzPayAccDto.setComCode(fsoBranchDPayDto.getComCode());
                fzPayAccDto.setComName(new BLPrpDcompanyAction().getComCName(dbManager, fsoBranchDPayDto.getComCode()));
                fzPayAccDto.setInsuredName(fzAccDto.getInsuredName());//这个字段和损失发生日期为从累帐单中取出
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

                fzPayAccDto.setClassCode(fsoBranchDPayDto.getRiskCode().substring(0, 2));
                fzPayAccDto.setRiskCode(fsoBranchDPayDto.getRiskCode());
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
                fzPayAccDto.setCreateDate(new DateTime().current());
                fzPayAccDto.setBelongType(fzAccDto.getBelongType());
                //按机构结算是不分相互
                fzPayAccDto.setBusinessFlag(fzAccDto.getBusinessFlag());
                fzPayAccDto.setBusinessType1(fsoBranchDPayDto.getBusinessType1());
                fzPayAccDto.setFlag("0000000000");

                FzPayItemDto fzPayItemDto = new FzPayItemDto();
                fzPayItemDto.setPayAccNo(strPayAccNo);
                // fzItemDto is whatever item the earlier loops visited last, so these rows take
                // that item's number.
                fzPayItemDto.setItemNo(fzItemDto.getItemNo());
                fzPayItemDto.setItemCode("11");
                fzPayItemDto.setItemName("赔款");
                fzPayItemDto.setItemRate(0.0);
                fzPayItemDto.setCurrency1(fzItemDto.getCurrency1());
                fzPayItemDto.setCurrency(fzItemDto.getCurrency());
                fzPayItemDto.setFlag("");
                fzPayItemDto.setBusinesstype1(fsoBranchDPayDto.getBusinessType1());
                dblCurrValue1 = Double.parseDouble(df.format(fsoBranchDPayDto.getPayValue()));
                fzPayItemDto.setItemValue1(dblCurrValue1);
                dblCurrValue = Double.parseDouble(df.format(fsoBranchDPayDto.getPayValue() * fzAccDto.getExchRate1()));
                fzPayItemDto.setItemValue(dblCurrValue);
                balance = iCalPayItemValueAndPosition("B", prpdAccItemList.getResult(), fzPayItemDto, dblCurrValue, balance);
                balance1 = iCalPayItemValueAndPosition("B", prpdAccItemList.getResult(), fzPayItemDto, dblCurrValue1, balance1);
                fzPayItemList.add(fzPayItemDto);

                // 返还浮动手续费
                itAccFloatCommisionDtoList = accFloatCommisionDtoList.iterator();
                while (itAccFloatCommisionDtoList.hasNext()) {
                    accFloatCommisionDto = (AccFloatCommisionDto) itAccFloatCommisionDtoList.next();
                    if (accFloatCommisionDto.getRiskCode().equals(fzPayAccDto.getRiskCode()) && accFloatCommisionDto.getComcode().equals(fzPayAccDto.getComCode()) &&
                        accFloatCommisionDto.getBusinessType1().equals(fzPayAccDto.getBusinessType1())) {
                        fzPayItemDto = new FzPayItemDto();
                        fzPayItemDto.setPayAccNo(strPayAccNo);
                        // Each matching commission row gets its own item, all numbered one above
                        // the claim item.
                        fzPayItemDto.setItemNo(fzItemDto.getItemNo() + 1);
                        fzPayItemDto.setItemCode("22");
                        fzPayItemDto.setItemRate(0.0);
                        fzPayItemDto.setCurrency1(fzAccDto.getCurrency1());
                        fzPayItemDto.setCurrency(fzAccDto.getCurrency());
                        fzPayItemDto.setBusinesstype1(fzPayAccDto.getBusinessType1());
                        fzPayItemDto.setFlag("22");
                        dblCurrValue1 = Double.parseDouble(df.format(accFloatCommisionDto.getFloatCommision()));
                        fzPayItemDto.setItemValue1(dblCurrValue1);
                        dblCurrValue = Double.parseDouble(df.format(accFloatCommisionDto.getFloatCommision() * fzAccDto.getExchRate1()));
                        fzPayItemDto.setItemValue(dblCurrValue);
                        balance = iCalPayItemValueAndPosition("B", prpdAccItemList.getResult(), fzPayItemDto, dblCurrValue, balance);
                        balance1 = iCalPayItemValueAndPosition("B", prpdAccItemList.getResult(), fzPayItemDto, dblCurrValue1, balance1);
                        fzPayItemDto.setItemName("浮动手续费");
                        fzPayItemList.add(fzPayItemDto);
                    }
                }
                fzPayAccDto.setBalance(balance);
                fzPayAccDto.setBalance1(balance1);
                // These totals are later subtracted from the last premium record, so the extra
                // records do not change the overall balance.
                totalPayBalance1 += balance1;
                totalPayBalance += balance;

                //未决赔款分摊额
                Iterator itOsloss = accOsDtoList.iterator();
                while (itOsloss.hasNext()) {
                    AccRepayDto osLossDto = (AccRepayDto) itOsloss.next();
                    if (fzPayAccDto.getComCode().equals(osLossDto.getComCode()) && fzPayAccDto.getCurrency().equals(osLossDto.getCurrency())) {
                        fzPayAccDto.setOSLoss(osLossDto.getSumPayValue());
                    }
                }

                fzPayAccList.add(fzPayAccDto);

            }

        } //endwhile
        // The cast requires fzPayAccList to be an ArrayList. Any other Collection type throws
        // ClassCastException.
        ArrayList list = (ArrayList) fzPayAccList;
        //对fzPayAccList的余额进行调整,即放在最后一笔
        if (list.size() - fsoBranchdPayValueIndex > 0 && fsoBranchDPremList.size() != 0) {
            // Skips back over the records appended by the second pass. For example, with 5 entries
            // of which 2 are extra, index 2 is the last premium record. If its balance is 500.00
            // and the extras total 150.00, it becomes 350.00.
            FzPayAccDto fzPayAccDto = (FzPayAccDto) list.get(list.size() - fsoBranchdPayValueIndex - 1);
            double newBalance1 = fzPayAccDto.getBalance1() - totalPayBalance1;
            double newBalance = fzPayAccDto.getBalance() - totalPayBalance;
            fzPayAccDto.setBalance1(newBalance1);
            fzPayAccDto.setBalance(newBalance);
        }
    }

}
