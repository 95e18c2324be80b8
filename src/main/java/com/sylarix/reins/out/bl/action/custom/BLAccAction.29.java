package com.sylarix.reins.out.bl.action.custom;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFzAcc;
import com.sylarix.reins.out.bl.action.domain.BLFhFinalReinsAction;
import com.sylarix.reins.out.dto.custom.AccDto;
import com.sylarix.reins.out.dto.domain.FhFinalReinsDto;
import com.sylarix.reins.out.dto.domain.FzReinsAccDto;
import com.sylarix.reins.out.dto.domain.FzReinsItemDto;
import com.sylarix.reins.out.resource.dtofactory.custom.DBAcc;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFzReinsAcc;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFzReinsItem;
import com.sylarix.reins.utility.bl.action.domain.BLPrpDAccItemAction;
import com.sylarix.reins.utility.dto.domain.PrpDAccItemDto;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.DBManager;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Builds reinsurance recovery accounts and their items for a treaty and period, checks that they
 * balance, and guards against duplicate statements.
 */
public class BLAccAction {

    //生成再保溢额摊回帐
    public void createOTyRAccDeTailReins(String treatyNo,  String serialNo, String accKind, DBManager dbManager) throws Exception {
        /*
         table fzreinsacc 再保溢额摊回帐表,原table fzpayacc
         table fzreinsitem再保溢额摊回帐明细表，原table fzpayitem
           */
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        DBFzReinsAcc dbFzReinsAcc = new DBFzReinsAcc(dbManager);
        DBFzReinsItem dbFzReinsItem = new DBFzReinsItem(dbManager);
        Collection fzReinsAccList = new ArrayList();    //再保溢额摊回帐表 原table fzpayacc
        Collection fzReinsItemList = new ArrayList();   //再保溢额摊回帐明细表 原table fzpayitem
        Iterator itFzReinsAccList = null;
        Iterator itFzReinsItemList = null;
        FzReinsAccDto fzReinsAccDto = null;
        FzReinsItemDto fzReinsItemDto = null;
        AccDto accDto = new AccDto();
        // Account type 11 is the default and 12 is used for account kind G. The same value filters
        // both the account query and the item query.
        String accType = "11";
        if ("G".equals(accKind)) {
            accType = "12";
        }
        String payAccNo = "";
        // Caller values are escaped with sqlText before being placed in quotes. accType is always
        // one of two literals.
        String conditions = " treatyNo = '" + sqlText(treatyNo) + "' " +
                "AND accPeriod = '" + sqlText(serialNo) + "' " +
                "AND accKind = '" + sqlText(accKind) + "' " +
                "AND accType = '" + accType + "'";
        fzReinsAccList = dbFzReinsAcc.findByConditionsReins(conditions);
        // 优化明细Fz表查询，可节省为每一个父表循环子表所用的时间。
        conditions = " payaccno in " +
                "(select payaccno from fzpayacc where  treatyNo = '" + sqlText(treatyNo) + "' " +
                "AND accPeriod = '" + sqlText(serialNo) + "' " +
                "AND accKind = '" + sqlText(accKind) + "' " +
                "AND accType = '" + accType + "' ) order by itemno";
        // All items of the selected accounts come from one query ordered by item number. They are
        // matched to their account in memory below instead of being queried once per account.
        fzReinsItemList = dbFzReinsItem.findByConditionsReins(conditions);

        BLFhFinalReinsAction blFhFinalReinsAction = new BLFhFinalReinsAction();
        Collection fhFinalReinsDtoList = new ArrayList();
        Collection fhFinalReinsStrList = new ArrayList();
        Iterator itFhFinalReinsList = null;
        //结算再保份额表 fhfinalreins
        fhFinalReinsDtoList = blFhFinalReinsAction.findFinalReinsShareByTreatyNoForTR(dbManager, treatyNo);
        itFhFinalReinsList = fhFinalReinsDtoList.iterator();
        // These are the codes of reinsurers that have final shares, checked with contains for each
        // account.
        while (itFhFinalReinsList.hasNext()) {
            FhFinalReinsDto fhFinalReinsDto = (FhFinalReinsDto) itFhFinalReinsList.next();
            fhFinalReinsStrList.add(fhFinalReinsDto.getReinsCode());
        }
        FhFinalReinsDto fhFinalReinsDto = new FhFinalReinsDto();
        FzReinsAccDto fzReinsAccDto1 = null;
        FzReinsItemDto fzReinsItemDto1 = null;
        Collection fzReinsItemListTemp = new ArrayList();
        Collection fzReinsAccList1 = new ArrayList();
        Collection fzReinsItemList1 = new ArrayList();
        int intCount;
        int intEndCount = 0;
        double[] dblSumItemValue1 = null;
        double[] dblSumItemValue = null;
        double dblCurrValue1;
        double dblCurrValue;
        double dblOSLoss, dblSumOSLoss;
        double balance1, balance, dblSumBalance1, dblSumBalance;
        String reinsAccNo = "";
        String reinsCode = "";
        itFzReinsAccList = fzReinsAccList.iterator();
        //生成再保溢额摊回帐 根据明细里面的再保公司代码显示相对应的再保公司分保比例
        while (itFzReinsAccList.hasNext()) {
            fzReinsAccDto = (FzReinsAccDto) itFzReinsAccList.next();
            //再保公司在结算再保份额表中存在时，再保摊回帐要进行分保拆分
            if (fhFinalReinsStrList.contains(fzReinsAccDto.getReinsCode())) {
                payAccNo = fzReinsAccDto.getPayAccNo();
                reinsCode = fzReinsAccDto.getReinsCode();
                //得到指定的AccNo的明细

                fzReinsItemListTemp = new ArrayList();
                itFzReinsItemList = fzReinsItemList.iterator();
                int tempCount = 0;
                while (itFzReinsItemList.hasNext()) {
                    fzReinsItemDto = (FzReinsItemDto) itFzReinsItemList.next();
                    if (payAccNo.equals(fzReinsItemDto.getPayAccNo())) {
                        fzReinsItemListTemp.add(fzReinsItemDto);
                        if (tempCount < fzReinsItemDto.getItemNo()) {
                            tempCount = fzReinsItemDto.getItemNo();
                        }
                    }
                }

                // The arrays are indexed directly by itemNo, so they are sized to the highest item
                // number plus one. They are rebuilt for every account, so sums never carry over
                // between accounts. With no matching items the size is one.
                dblSumItemValue1 = new double[tempCount + 1];
                dblSumItemValue = new double[tempCount + 1];
                dblCurrValue1 = 0;
                dblCurrValue = 0;
                balance1 = 0;
                balance = 0;
                dblSumBalance1 = 0;
                dblSumBalance = 0;
                dblSumOSLoss = 0;

                intCount = 0;
                itFhFinalReinsList = fhFinalReinsDtoList.iterator();
                if (payAccNo.endsWith("504")) {
                    System.out.println(intEndCount);
                }
                while (itFhFinalReinsList.hasNext()) {
                    fhFinalReinsDto = (FhFinalReinsDto) itFhFinalReinsList.next();
                    if (reinsCode.equals(fhFinalReinsDto.getReinsCode())) {
                        // The share whose running position equals getFCount() is treated as the
                        // last one and receives the remainders. The remainder is only assigned
                        // when the counter actually reaches that value.
                        intEndCount = fhFinalReinsDto.getFCount();
                        intCount++;
                        if (intCount < 10) {
                            // The sub-account number appends a two-digit counter to the pay
                            // account number. The 3rd share of account X becomes X03 and the 12th
                            // becomes X12.
                            reinsAccNo = payAccNo + "0" + intCount;
                        } else {
                            reinsAccNo = payAccNo + "" + intCount;
                        }

                        fzReinsAccDto1 = new FzReinsAccDto();
                        //1.1 填写 FzReinsAcc
                        fzReinsAccDto1.convertPayAccToReinsAcc(fzReinsAccDto);
                        fzReinsAccDto1.setReinsAccNo(reinsAccNo);
                        //存放再保溢额摊回帐与临分再保公司之间的分保比例
                        fzReinsAccDto1.setShareRate(fhFinalReinsDto.getShareRate());
                        fzReinsAccDto1.setFReinsCode(fhFinalReinsDto.getFReinsCode());
                        fzReinsAccDto1.setFReinsName(fhFinalReinsDto.getFReinsName());

                        // The share rate is a percentage, and each share is rounded to two
                        // decimals through the "0.00" format. For example, an outstanding loss of
                        // 1000.00 at 33.33 gives 333.30.
                        if (fzReinsAccDto.getOSLoss() != 0) {
                            //计算摊回款
                            dblOSLoss = Double.parseDouble(decimalFormat.format(fzReinsAccDto.getOSLoss() * fhFinalReinsDto.getFShareRate() / 100)); //此比例是百分率.
                            fzReinsAccDto1.setOSLoss(dblOSLoss);
                            if (intCount == intEndCount) {//到了最后一个,需要处理
                                System.out.println(dblOSLoss + "-" + fzReinsAccDto.getOSLoss() + "-" + dblSumOSLoss);
                                // The last share takes the original amount minus what earlier
                                // shares received, so the parts add up exactly. With two earlier
                                // shares of 333.30, the last gets 1000.00 - 666.60 = 333.40.
                                fzReinsAccDto1.setOSLoss(fzReinsAccDto.getOSLoss() - dblSumOSLoss);
                                System.out.println(fzReinsAccDto.getOSLoss() - dblSumOSLoss);
                            }
                            dblSumOSLoss = dblSumOSLoss + dblOSLoss;
                        }
                        // Balances restart for every sub-account and are rebuilt from its own
                        // items through iCalReinsItemValueAndPosition, whose result replaces the
                        // running value.
                        balance1 = 0;
                        balance = 0;

                        itFzReinsItemList = fzReinsItemListTemp.iterator();
                        while (itFzReinsItemList.hasNext()) {
                            fzReinsItemDto = (FzReinsItemDto) itFzReinsItemList.next();
                            fzReinsItemDto1 = new FzReinsItemDto();
                            //1.2 填写 FzReinsItem
                            fzReinsItemDto1.convertPayItemToReinsItem(fzReinsItemDto);
                            fzReinsItemDto1.setReinsAccNo(reinsAccNo);
                            // An empty flag is filled with the item code.
                            if ("".equals(fzReinsItemDto1.getFlag()) || fzReinsItemDto1.getFlag().length() == 0) {
                                fzReinsItemDto1.setFlag(fzReinsItemDto1.getItemCode());
                            }
                            // The remainder rule applies per item number. An item of 100.00 split
                            // three ways at 33.33 yields 33.33, 33.33 and 33.34. Earlier shares
                            // are summed into the arrays indexed by itemNo.
                            if (intCount == intEndCount) {//到了最后一个,需要处理,取的是余额.
                                fzReinsItemDto1.setItemValue1(fzReinsItemDto.getItemValue1() - dblSumItemValue1[fzReinsItemDto.getItemNo()]);
                                fzReinsItemDto1.setItemValue(fzReinsItemDto.getItemValue() - dblSumItemValue[fzReinsItemDto.getItemNo()]);
                            } else {
                                dblCurrValue1 = Double.parseDouble(decimalFormat.format(fzReinsItemDto.getItemValue1() * fhFinalReinsDto.getFShareRate() / 100));//此比例是百分率.
                                fzReinsItemDto1.setItemValue1(dblCurrValue1);
                                dblSumItemValue1[fzReinsItemDto.getItemNo()] += dblCurrValue1;
                                dblCurrValue = Double.parseDouble(decimalFormat.format(fzReinsItemDto.getItemValue() * fhFinalReinsDto.getFShareRate() / 100));//此比例是百分率.
                                fzReinsItemDto1.setItemValue(dblCurrValue);
                                dblSumItemValue[fzReinsItemDto.getItemNo()] += dblCurrValue;
                            }
                            balance = this.iCalReinsItemValueAndPosition(fzReinsItemDto1, balance);
                            balance1 = this.iCalReinsItemValueAndPosition(fzReinsItemDto1, balance1);
                            fzReinsItemList1.add(fzReinsItemDto1);
                        }

                        // As with the item amounts, the last sub-account's balances are the
                        // account totals minus what earlier sub-accounts received.
                        if (intCount == intEndCount) {//到了最后一个,需要处理,取总数减去已分摊的和.
                            balance1 = fzReinsAccDto.getBalance1() - dblSumBalance1;
                            balance = fzReinsAccDto.getBalance() - dblSumBalance;
                        } else {
                            dblCurrValue = Double.parseDouble(decimalFormat.format(balance));
                            dblSumBalance1 += dblCurrValue;
                            dblCurrValue1 = Double.parseDouble(decimalFormat.format(balance1));
                            dblSumBalance += dblCurrValue1;
                        }
                        fzReinsAccDto1.setBalance(balance);
                        fzReinsAccDto1.setBalance1(balance1);
                        fzReinsAccList1.add(fzReinsAccDto1);
                    }
                } //End While
            } else {

                //1.2 此再保公司没有进行分保,直接填写.
                fzReinsAccDto.setReinsAccNo(fzReinsAccDto.getPayAccNo() + "01");
                // An unsplit account gets suffix 01 and names its own reinsurer as the final
                // reinsurer. Its items below get the same suffix.
                fzReinsAccDto.setFReinsCode(fzReinsAccDto.getReinsCode());
                fzReinsAccDto.setFReinsName(fzReinsAccDto.getReinsName());

                //copy到再保详细表
                itFzReinsItemList = fzReinsItemList.iterator();
                payAccNo = fzReinsAccDto.getPayAccNo();
                while (itFzReinsItemList.hasNext()) {
                    fzReinsItemDto = (FzReinsItemDto) itFzReinsItemList.next();
                    // These item objects are changed in place and added as they are, not copied.
                    if (payAccNo.equals(fzReinsItemDto.getPayAccNo())) {
                        fzReinsItemDto.setReinsAccNo(fzReinsItemDto.getPayAccNo() + "01");
                        fzReinsItemDto.setBusinessType1(fzReinsItemDto.getBusinessType1());
                        if ("".equals(fzReinsItemDto.getFlag()) || fzReinsItemDto.getFlag().length() == 0) {
                            fzReinsItemDto.setFlag(fzReinsItemDto.getItemCode());
                        }
                        fzReinsItemList1.add(fzReinsItemDto);
                    }
                }
                fzReinsAccList1.add(fzReinsAccDto);
            }
        }   //End While
        // Nothing is saved until every account has been processed, and both lists are saved in one
        // call.
        accDto.setFzReinsAccDtoList(fzReinsAccList1);
        accDto.setFzReinsItemDtoList(fzReinsItemList1);
        //再保公司 FzReinsAcc 和 FzReinsItem 生成完毕.

        saveOTtyReinsDetail(accDto, dbManager);
    }

    /**
     * Returns a text with one line per imbalance found. An empty string means nothing is left to
     * report.
     */
    public String checkReinsAcc(String conditions, String treatyno, String sectionNo, String accPeriod, DBManager dbManager)
            throws UserException, SQLException, Exception {

        String itemCode = "";
        String reinsCode = "";
        String fReinsCode = "";
        String riskCode = "";
        String currency1 = "";
        String businessType1 = "";
        String flag = "";
        String positiveCName = "";
        String accKind = "";
        String message = "";
        double itemValue1 = 0.0;

        double balance1 = 0.0;
        double oSLoss = 0.0;
        Collection fzAccDtoList = null;      //帐单信息明细表
        Collection fzItemDtoList = null;    //帐单收付方向明细表
        Collection tempItemDtoList = null;      //帐单收付方向汇总表
        Collection tempAccDtoList = null;
        Collection prpDAccItemDtoList = null;
        FzReinsAccDto fzAccDto = null;      //用于更新帐单信息明细表
        FzReinsAccDto tempAccDto = null;       //  定义个新的变量，以便更新时不影响原始值
        FzReinsItemDto fzItemDto = null;        //用于更新帐单收付方向表
        FzReinsItemDto tempItemDto = null;
        Iterator iterator = null;
        Iterator itTemp = null;
        List itemValueList = new ArrayList();
        DecimalFormat idecimalFormat = new DecimalFormat("0.00");

        //检查再保帐是否平衡
        fzItemDtoList = new DBAcc().getReinsItemInfo(conditions, dbManager);

        accKind = new DBAcc().getAccKind(conditions, dbManager);
        // An empty account kind ends the check with an error text before any comparison.
        if (accKind.equals("")) {
            return "获取帐单项目信息失败";
        }
        if (!accKind.equals("C")) {
            //按帐单类型和借贷标志调整明细金额的符号
            if (fzItemDtoList != null) {
                iterator = fzItemDtoList.iterator();
                while (iterator.hasNext()) {
                    fzItemDto = (FzReinsItemDto) iterator.next();
                    // These are two independent sign flips. An account type starting with 1
                    // negates the value, and item flag D negates it again, so an item with both
                    // keeps its stored sign.
                    if (fzItemDto.getAccType().substring(0, 1).equals("1")) {        // 帐单类型以1开头时借贷相反
                        fzItemDto.setItemValue1(-1 * fzItemDto.getItemValue1());
                    }
                    if (fzItemDto.getItemFlag().equals("D")) {       // 如果借贷标志为贷方借贷相反
                        fzItemDto.setItemValue1(-1 * fzItemDto.getItemValue1());
                    }
                }
            }
            tempItemDtoList = new ArrayList();
            if (fzItemDtoList != null) {
                //1.4  按币种、项目、业务类型、再保公司、标志和险种汇总非零明细金额
                iterator = fzItemDtoList.iterator();
                while (iterator.hasNext()) {
                    fzItemDto = (FzReinsItemDto) iterator.next();
                    itemCode = fzItemDto.getItemCode();
                    currency1 = fzItemDto.getCurrency1();
                    itemValue1 = fzItemDto.getItemValue1();
                    reinsCode = fzItemDto.getReinsCode();

                    riskCode = fzItemDto.getRiskCode();
                    fReinsCode = fzItemDto.getFReinsCode();
                    flag = fzItemDto.getFlag();
                    businessType1 = fzItemDto.getBusinessType1();
                    // Zero items are skipped. Non-zero items are summed per currency, item code,
                    // business type, reinsurer, final reinsurer, flag and risk code, and each
                    // running total is rounded to two decimals. A group that does not net to zero
                    // is an inner/outer mismatch.
                    if (itemValue1 != 0) {
                        boolean find = false;
                        itTemp = tempItemDtoList.iterator();
                        while (itTemp.hasNext()) {
                            tempItemDto = (FzReinsItemDto) itTemp.next();
                            if (tempItemDto.getCurrency1().equals(currency1)
                                    && tempItemDto.getItemCode().equals(itemCode)
                                    && tempItemDto.getBusinessType1().equals(businessType1)
                                    && tempItemDto.getReinsCode().equals(reinsCode)
                                    && tempItemDto.getFReinsCode().equals(fReinsCode)
                                    && tempItemDto.getFlag().equals(flag)
                                    && tempItemDto.getRiskCode().equals(riskCode)) {
                                find = true;
                                tempItemDto.setItemValue1(Double.parseDouble(idecimalFormat.format(itemValue1 + tempItemDto.getItemValue1())));
                                break;
                            }
                        }
                        if (!find) {
                            tempItemDto = new FzReinsItemDto();
                            tempItemDto.setReinsCode(reinsCode);
                            tempItemDto.setFReinsCode(fReinsCode);
                            tempItemDto.setRiskCode(riskCode);

                            tempItemDto.setItemCode(itemCode);
                            tempItemDto.setFlag(flag);
                            tempItemDto.setCurrency1(currency1);
                            tempItemDto.setItemValue1(itemValue1);
                            tempItemDto.setBusinessType1(businessType1);
                            tempItemDtoList.add(tempItemDto);
                        }
                    }
                }   //End Of While
            }
            //2.2 判断帐单明细表对各币种，在添加借贷方的情况下（非CNX），对内核算中的金额各项目应内外一致.
            if (tempItemDtoList != null) {
                itTemp = tempItemDtoList.iterator();
                while (itTemp.hasNext()) {
                    tempItemDto = (FzReinsItemDto) itTemp.next();
                    if (tempItemDto.getItemValue1() != 0) {     // 汇总后金额不为0，内外不一致
                        prpDAccItemDtoList = new BLPrpDAccItemAction().findByConditions(dbManager, " AccItemCode = '" + sqlText(tempItemDto.getItemCode()) + "'");
                        if (prpDAccItemDtoList != null && prpDAccItemDtoList.iterator().hasNext()) {
                            positiveCName = ((PrpDAccItemDto) prpDAccItemDtoList.iterator().next()).getPositiveCName();
                        }
                        message += "帐单项" + positiveCName + "对内比对外差" +
                                tempItemDto.getCurrency1() + tempItemDto.getItemValue1() + " \n";
                        itemValueList.add(tempItemDto);
                    }
                }
            }
        }
        //检查帐单信息明细表与付款项汇总表是否一致
        fzAccDtoList = new DBAcc().getReinsAccInfo(conditions, dbManager);
        //帐单类型以1开头时 借贷相反
        if (fzAccDtoList != null) {
            iterator = fzAccDtoList.iterator();
            while (iterator.hasNext()) {
                fzAccDto = (FzReinsAccDto) iterator.next();
                //借方项是负数
                if (fzAccDto.getAccType().substring(0, 1).equals("1")) {
                    // This is the same sign rule as for items: balance and outstanding loss of
                    // account types starting with 1 are negated before summing.
                    fzAccDto.setBalance1(fzAccDto.getBalance1() * -1);
                    fzAccDto.setOSLoss(fzAccDto.getOSLoss() * -1);
                }
            }
        }
        //对于以上同时大于零与小于零的进行汇总
        tempAccDtoList = new ArrayList();
        if (fzAccDtoList != null) {
            iterator = fzAccDtoList.iterator();
            while (iterator.hasNext()) {
                fzAccDto = (FzReinsAccDto) iterator.next();
                balance1 = fzAccDto.getBalance1();      // 余额记录金额
                oSLoss = fzAccDto.getOSLoss();       // 未决记录金额
                currency1 = fzAccDto.getCurrency1();

                reinsCode = fzAccDto.getReinsCode();
                fReinsCode = fzAccDto.getFReinsCode();
                riskCode = fzAccDto.getRiskCode();
                businessType1 = fzAccDto.getBusinessType1();
                // Accounts are grouped on the same keys without item code and flag. An account is
                // skipped only when both balance and outstanding loss are zero.
                if (balance1 != 0 || oSLoss != 0) {        // 余额或未决金额不等于0时汇总
                    boolean find = false;
                    itTemp = tempAccDtoList.iterator();
                    while (itTemp.hasNext()) {
                        tempAccDto = (FzReinsAccDto) itTemp.next();
                        if (tempAccDto.getCurrency1().equals(currency1)
                                && tempAccDto.getBusinessType1().equals(businessType1)
                                && tempAccDto.getReinsCode().equals(reinsCode)
                                && tempAccDto.getFReinsCode().equals(fReinsCode)
                                && tempAccDto.getRiskCode().equals(riskCode)) {
                            tempAccDto.setBalance1(Double.parseDouble(idecimalFormat.format(tempAccDto.getBalance1() + balance1)));
                            tempAccDto.setOSLoss(Double.parseDouble(idecimalFormat.format(tempAccDto.getOSLoss() + oSLoss)));
                            find = true;
                            break;
                        }
                    }
                    //找不到就重新加入一个
                    if (!find) {
                        tempAccDto = new FzReinsAccDto();
                        tempAccDto.setReinsCode(reinsCode);
                        tempAccDto.setFReinsCode(fReinsCode);
                        tempAccDto.setRiskCode(riskCode);
                        tempAccDto.setCurrency1(currency1);
                        tempAccDto.setBalance1(balance1);
                        tempAccDto.setOSLoss(oSLoss);
                        tempAccDto.setBusinessType1(businessType1);
                        tempAccDtoList.add(tempAccDto);
                    }
                }
            }   // End Of While
        }
        // 添加错误信息
        if (tempAccDtoList != null) {
            itTemp = tempAccDtoList.iterator();
            while (itTemp.hasNext()) {
                tempAccDto = (FzReinsAccDto) itTemp.next();

                if (tempAccDto.getBalance1() != 0) {
                    message = message + "帐单余额相差" + tempAccDto.getCurrency1() + tempAccDto.getBalance1() + "\n";
                }
                if (tempAccDto.getOSLoss() != 0) {
                    message = message + "未决赔款相差" + tempAccDto.getCurrency1() + tempAccDto.getOSLoss() + "\n";
                }
            }
        }
        double itemvalue = 0.0;
        boolean itemValueSurpassFlag = false;
        for (int i = 0; i < itemValueList.size(); i++) {
            itemvalue = ((FzReinsItemDto) itemValueList.get(i)).getItemValue1();
            // Only item differences above 0.5 in absolute value are reported. When every item
            // difference is within 0.5, changeDifferentReins gets them and the whole message is
            // cleared, account-level differences included. With no item differences the message is
            // also cleared. For accKind C, which never fills itemValueList, the method always
            // returns an empty string.
            if (Math.abs(itemvalue) > 0.5) {
                itemValueSurpassFlag = true;
                break;
            }
        }
        if (itemValueSurpassFlag) {
        } else if (!itemValueSurpassFlag && itemValueList.size() > 0) {
            changeDifferentReins(treatyno, sectionNo, accPeriod, itemValueList, dbManager);
            message = "";
        } else {
            message = "";
        }
        return message;
    }

    //检查统计单是否存在，已存在时抛出异常
    public void existFzAccDN(String treatyNo,  String serialNo,String accKind, DBManager dbManager) throws SQLException, Exception,UserException {
        DBFzAcc dbFzAcc = new DBFzAcc(dbManager);
        String accType = "";
        if(accKind.equals("I")){
            accType = "01";
        }else{
            accType = "02";
        }
        String conditions = " treatyNo = '" + sqlText(treatyNo) + "' and optType = '0' and accType = '" + accType+ "' and accPeriod = '" + sqlText(serialNo) + "' and accKind = '" + sqlText(accKind) + "'";
        Collection FzAccCollection = dbFzAcc.findByConditions(conditions);
        // For the treaties named in this literal an existing statement is tolerated. The query
        // still runs for them.
        if("OP201617,OP201621".indexOf(treatyNo)>-1){//这些合同不校验统计单
                              
        }else{
            // Any matching existing statement aborts with UserException -98/-9040.
            if (FzAccCollection != null && FzAccCollection.size() > 0) {
                throw new UserException(-98, -9040, this.getClass().getName());
            }            
        }


    }

    //将字符串值写入SQL字符串常量时对单引号进行转义
    private static String sqlText(String value) {
        // Doubles every single quote, so A'B becomes A''B inside a quoted SQL literal. Null is
        // returned unchanged.
        if (value == null) {
            return null;
        }
        return value.replace("'", "''");
    }

}
