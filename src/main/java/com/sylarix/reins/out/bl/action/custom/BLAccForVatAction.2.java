package com.sylarix.reins.out.bl.action.custom;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFzAcc;
import com.sylarix.reins.out.bl.action.domain.BLFhFinalReinsAction;
import com.sylarix.reins.out.dto.custom.AccDto;
import com.sylarix.reins.out.dto.domain.FhFinalReinsDto;
import com.sylarix.reins.out.dto.domain.FzReinsAccDto;
import com.sylarix.reins.out.dto.domain.FzReinsItemDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFzPayItem;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFzReinsAcc;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFzReinsItem;
import com.sylarix.sysframework.reference.DBManager;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;

/**
 * Splits one treaty period's settlement accounts and their item lists among the treaty's share
 * relations, then saves the result.
 */
public class BLAccForVatAction {

    /**
     * 按分保关系拆分账单及清单并保存
     *
     * @param treatyNo  String 合约号
     * @param serialNo  String 结算期数
     * @param accKind   String 报帐种类
     * @param dbManager DBManager
     * @throws Exception
     */
    public void createOTyBAccDeTailReins(String treatyNo, String serialNo,
                                         String accKind,
                                         DBManager dbManager) throws Exception {
        //定义格式
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        BLAccAction blAccAction = new BLAccAction();
        BLFhFinalReinsAction blFhFinalReinsAction = new BLFhFinalReinsAction();
        BLAccTaxRateAction blaccTaxRateAction = new BLAccTaxRateAction();

        //取分保关系
        Collection fhFinalReinsDtoList = new ArrayList();
        // Replaces the empty list created above. A null or empty result skips everything below.
        fhFinalReinsDtoList = blFhFinalReinsAction.
                findFinalReinsShareByTreatyNoForTB(
                        dbManager, treatyNo);
        FhFinalReinsDto fhFinalReinsDto = new FhFinalReinsDto();
        //计算公式中表数据
        DBFzReinsAcc dbFzReinsAcc = new DBFzReinsAcc(dbManager); //报账单
        DBFzReinsItem dbFzReinsItem = new DBFzReinsItem(dbManager); //清单
        DBFzPayItem dbFzPayItem = new DBFzPayItem(dbManager); //公式
        //查询返回数据
        Collection fzReinsAccList = new ArrayList();
        Collection fzReinsItemList = new ArrayList();
        //计算以后数据
        Collection fzReinsAccList1 = new ArrayList();
        Collection fzReinsItemList1 = new ArrayList();

        Collection fzReinsItemListTemp = new ArrayList(); //计算时中间变量

        Collection fzAccList = null;

        //迭代所用
        Iterator itFhFinalReinsList = null;
        Iterator itFzReinsAccList = null;
        Iterator itFzReinsItemList = null;
        Iterator itFzAccList = null;

        FzReinsAccDto fzReinsAccDto = null;
        FzReinsItemDto fzReinsItemDto = null;

        FzReinsAccDto fzReinsAccDto1 = null;
        FzReinsItemDto fzReinsItemDto1 = null;

        int intCount = 0; //当前分保关系序号
        int intEndCount = 0; //分保关系行数
        AccDto accDto = new AccDto();

        //设置报帐状态
        String accType = "01";
        // G maps to 02 and Q maps to 14; any other accKind, including null, stays 01.
        if ("G".equals(accKind)) {
            accType = "02";
        } else if ("Q".equals(accKind)) {
            accType = "14";
        }

        String payAccNo = "";
        //设置查询条件
        String treatyNoLiteral = escapeSqlLiteral(treatyNo);
        String serialNoLiteral = escapeSqlLiteral(serialNo);
        String accKindLiteral = escapeSqlLiteral(accKind);
        // Accounts are limited to accno values listed in fzacc for this treaty with remarks '新账单'.
        // The item query below applies the same filter through the pay account numbers, so both
        // sets cover the same accounts.
        String conditions = " treatyNo = '" + treatyNoLiteral + "' "
                            + "AND accPeriod = '" + serialNoLiteral + "' "
                            + "AND accKind = '" + accKindLiteral + "' "
                            + "AND accType = '" + accType + "' " +
                            " AND accno in (SELECT accno FROM fzacc WHERE treatyno='" +
                            treatyNoLiteral + "' and remarks = '新账单')";
        //查询分保账单
        fzReinsAccList = dbFzReinsAcc.findByConditionsReins(conditions);

        fzAccList = new DBFzAcc(dbManager).findByConditions(conditions);
        //查询分保清单
        conditions =

                " payaccno in (select payaccno from fzpayacc where  treatyNo = '" +
                treatyNoLiteral + "' " + "AND accPeriod = '" + serialNoLiteral + "' "
                + "AND accKind = '" + accKindLiteral + "' " + "AND accType = '" +
                accType + "'" +
                " and accno in (SELECT accno FROM fzacc WHERE treatyno='" +
                treatyNoLiteral + "' and remarks = '新账单')" +
                ") order by itemno";

        // Items come back ordered by itemno. That order decides which 08 item supplies the tax
        // when an account has more than one.
        fzReinsItemList = dbFzReinsItem.findByConditionsReins(conditions);

        String withholdflg = "";
        //如果分保关系数据存在
        if ((fhFinalReinsDtoList != null) && (fhFinalReinsDtoList.size() > 0)) {
            double dblSumItemValue1[] = null; //公式计算结果小计
            double dblSumItemValue[] = null; //公式计算结果小计

            double dblCurrValue1 = 0; //公式计算结果
            double dblCurrValue = 0; //公式计算结果

            double dblOSLoss = 0; //未决赔款准备金计算结果

            double balance1 = 0; //报账金额
            double balance = 0; //报账金额
            double dblSumBalance1 = 0; //报账金额汇总
            double dblSumBalance = 0; //报账金额汇总
            double dblSumOSLoss = 0; //未决赔款准备金汇总

            String reinsAccNo = ""; //新报账编号
            double taxKindRate = 0; //税率
            // The rate table is read once per call and reused for every 09 item.
            Hashtable table = blaccTaxRateAction.taxRateCollection(); //读取税率表

            //获取分保关系的行数
            intEndCount = fhFinalReinsDtoList.size();
            // With a single relation, the fetched accounts and items are updated in place and
            // saved. Amounts are not scaled by the share rate; only the tax items are reset by the
            // withholding flag, and the account suffix is always 01.
            if (intEndCount == 1) { //只有一条分保关系

                // get(0) needs the finder to return an ArrayList; any other Collection type throws
                // ClassCastException.
                fhFinalReinsDto = (FhFinalReinsDto) ( (ArrayList)
                        fhFinalReinsDtoList).get(0);
                withholdflg = fhFinalReinsDto.getWithholdflag(); //是否预缴税
                //采用遍历数组中各结转单元，为各结转单元设置ReinsAccNo
                itFzReinsAccList = fzReinsAccList.iterator();
                while (itFzReinsAccList.hasNext()) {
                    fzReinsAccDto = (FzReinsAccDto) itFzReinsAccList.next();
                    //设置分保公司中必要数据
                    fzReinsAccDto.setReinsCode(fhFinalReinsDto.getReinsCode());
                    fzReinsAccDto.setReinsName(fhFinalReinsDto.getReinsName());
                    fzReinsAccDto.setShareRate(fhFinalReinsDto.getShareRate());
                    fzReinsAccDto.setFReinsCode(fhFinalReinsDto.getFReinsCode());
                    fzReinsAccDto.setFReinsName(fhFinalReinsDto.getFReinsName());
                    //设置结转编号

                    fzReinsAccDto.setReinsAccNo(fzReinsAccDto.getPayAccNo() +
                                                "01");

                    //计算平衡金额
                    balance1 = 0;
                    balance = 0;

                    payAccNo = fzReinsAccDto.getPayAccNo();
                    //采用遍历数组中各结转单元，为对应清单单元设置ReinsAccNo
                    fzReinsItemListTemp = new ArrayList();
                    itFzReinsItemList = fzReinsItemList.iterator();
                    int tempCount = 0;
                    // Every account rescans the whole item list. Only items whose payAccNo matches
                    // are changed and counted; items matching no account are still saved with the
                    // list unchanged.
                    while (itFzReinsItemList.hasNext()) {
                        fzReinsItemDto = (FzReinsItemDto) itFzReinsItemList.
                                         next();
                        //清单与分保公司数据关联
                        //设置清单中ReinsAccNo数据
                        if (payAccNo.equals(fzReinsItemDto.getPayAccNo())) {
                            fzReinsItemDto.setReinsAccNo(fzReinsAccDto.
                                    getReinsAccNo());

                            //按是否预缴处理税金项
                            if ("0".equals(withholdflg)) {
                                //不预缴：标志为1的08项金额清零
                                if ("08".equals(fzReinsItemDto.getItemCode()) &&
                                    "1".equals(fzReinsItemDto.getFlag())) {
                                    dblCurrValue1 = 0.00;
                                    dblCurrValue = 0.00;
                                    fzReinsItemDto.setItemValue1(dblCurrValue1);
                                    fzReinsItemDto.setItemValue(dblCurrValue);
                                }
                                //不预缴：09项金额清零
                                if ("09".equals(fzReinsItemDto.getItemCode())) {
                                    dblCurrValue1 = 0.00;
                                    dblCurrValue = 0.00;
                                    fzReinsItemDto.setItemValue1(dblCurrValue1);
                                    fzReinsItemDto.setItemValue(dblCurrValue);
                                }

                            } else {
                                //预缴：标志为0的08项金额清零
                                if ("08".equals(fzReinsItemDto.getItemCode()) &&
                                    "0".equals(fzReinsItemDto.getFlag())) {
                                    dblCurrValue1 = 0.00;
                                    dblCurrValue = 0.00;
                                    fzReinsItemDto.setItemValue1(dblCurrValue1);
                                    fzReinsItemDto.setItemValue(dblCurrValue);
                                }
                                //预缴：09项按税率重新计算税额
                                if ("09".equals(fzReinsItemDto.getItemCode())) {
                                    // Here the 09 item's own amounts are multiplied by the rate,
                                    // e.g. 1000.00 at 0.06 gives 60.00. DecimalFormat("0.00")
                                    // rounds half-even by default. Parsing the text back assumes
                                    // the default locale writes "." as the decimal separator.
                                    taxKindRate = Double.parseDouble(
                                            blaccTaxRateAction.keyToTaxRate(fzReinsAccDto.getPayCode(),
                                            fzReinsItemDto.getFlag(), table));

                                    //取到税率后计算税金
                                    dblCurrValue1 = Double.parseDouble(
                                            decimalFormat.format(fzReinsItemDto.getItemValue1() *
                                            taxKindRate));
                                    dblCurrValue = Double.parseDouble(
                                            decimalFormat.format(fzReinsItemDto.getItemValue() *
                                            taxKindRate));
                                    fzReinsItemDto.setItemValue1(dblCurrValue1);
                                    fzReinsItemDto.setItemValue(dblCurrValue);

                                }

                            }

                            //累加清单金额，以便计算平衡金额
                            balance = blAccAction.iCalReinsItemValueAndPosition(
                                    fzReinsItemDto, balance);
                            balance1 = blAccAction.iCalReinsItemValueAndPosition(
                                    fzReinsItemDto, balance1);
                        }
                    }

                    //设置平衡金额到分保公司数据中
                    fzReinsAccDto.setBalance(balance);
                    fzReinsAccDto.setBalance1(balance1);

                }
                //设置账单数据
                accDto.setFzReinsAccDtoList(fzReinsAccList);
                //设置清单数据
                accDto.setFzReinsItemDtoList(fzReinsItemList);
            } else {

                double shareRateF = 0; //预缴分保份额
                double shareRateD = 0; //足额分保份额
                double taxfeeD = 0;
                double taxfeeD1 = 0;
                double taxfeeF = 0;
                double taxfeeF1 = 0;

                int countD = 0;
                int countF = 0;
                int intEndCountD = 0;
                int intEndCountF = 0;
                //遍历数组，统计预交和足额比例
                itFhFinalReinsList = fhFinalReinsDtoList.iterator();
                while (itFhFinalReinsList.hasNext()) {
                    fhFinalReinsDto = (FhFinalReinsDto) itFhFinalReinsList.
                                      next();
                    //分保公司是否预交税
                    withholdflg = fhFinalReinsDto.getWithholdflag();
                    // Only "1" counts toward the withholding share and count. Any other value,
                    // including null, is added to the full-amount share.
                    if ("1".equals(withholdflg)) {
                        //需要预交税
                        shareRateF = shareRateF + fhFinalReinsDto.getFShareRate();
                        intEndCountF++;
                    } else {
                        //不需要预交税
                        shareRateD = shareRateD + fhFinalReinsDto.getFShareRate();
                    }
                }
                //足额分保公司为总数-预交分保公司
                intEndCountD = intEndCount - intEndCountF;

                //遍历每一个账单单元
                itFzReinsAccList = fzReinsAccList.iterator();
                while (itFzReinsAccList.hasNext()) {
                    fzReinsAccDto = (FzReinsAccDto) itFzReinsAccList.next();

                    payAccNo = fzReinsAccDto.getPayAccNo();
                    //收集该账单对应的清单
                    fzReinsItemListTemp = new ArrayList();
                    itFzReinsItemList = fzReinsItemList.iterator();
                    int tempCount = 0;
                    double taxfee = 0;
                    double taxfee1 = 0;
                    //遍历清单单元
                    while (itFzReinsItemList.hasNext()) {
                        fzReinsItemDto = (FzReinsItemDto) itFzReinsItemList.
                                         next();
                        //清单与分保公司数据关联(账单编号等于清单的账单编号是有效清单）
                        if (payAccNo.equals(fzReinsItemDto.getPayAccNo())) {
                            //获取有效清单
                            fzReinsItemListTemp.add(fzReinsItemDto);
                            // Keeps the largest itemNo of this account's items, so the subtotal
                            // arrays can be indexed by itemNo.
                            if (tempCount < fzReinsItemDto.getItemNo()) {
                                tempCount = fzReinsItemDto.getItemNo();
                            }
                            //从清单单元中获取税金
                            if ("08".equals(fzReinsItemDto.getItemCode())) {
                                taxfee = fzReinsItemDto.getItemValue();
                                taxfee1 = fzReinsItemDto.getItemValue1();
                            }
                        }
                    }
                    //公式部分金额统计数组
                    dblSumItemValue1 = new double[tempCount + 1];
                    dblSumItemValue = new double[tempCount + 1];

                    //公式金额运算变量
                    dblCurrValue1 = 0;
                    dblCurrValue = 0;

                    //财务平衡金额运算变量
                    balance1 = 0;
                    balance = 0;

                    //平衡金额汇总运算变量
                    dblSumBalance1 = 0;
                    dblSumBalance = 0;

                    // Restarting the position for each pay account makes every account's suffixes
                    // begin at 01. It also makes intCount == intEndCount mark the last relation in
                    // list order.
                    intCount = 0;

                    //按预缴份额拆分税金，其余为足额部分
                    taxfeeF = Double.parseDouble(
                            decimalFormat.format((taxfee * shareRateF) / 100));
                    taxfeeF1 = Double.parseDouble(
                            decimalFormat.format((taxfee1 * shareRateF) / 100));

                    // The full-amount part is the tax minus the rounded withholding part, so the
                    // two parts always add back to the original. Example: tax 100.00 with
                    // shareRateF 33.33 gives 33.33 withheld and 66.67 full.
                    taxfeeD = Double.parseDouble(decimalFormat.format(taxfee -
                            taxfeeF));

                    taxfeeD1 = Double.parseDouble(decimalFormat.format(taxfee1 -
                            taxfeeF1));

                    countD = 0;
                    countF = 0;

                    itFhFinalReinsList = fhFinalReinsDtoList.iterator();
                    while (itFhFinalReinsList.hasNext()) {
                        //分保公司序号
                        intCount++;
                        fhFinalReinsDto = (FhFinalReinsDto) itFhFinalReinsList.
                                          next();
                        //分保公司是否预交税
                        withholdflg = fhFinalReinsDto.getWithholdflag();
                        // The counters are raised before this relation's items are handled. So
                        // countF equals intEndCountF while the last withholding relation is
                        // processed, and countD equals intEndCountD for the last full-amount one.
                        if ("0".equals(withholdflg)) {
                            //不需要预交税
                            countD++;
                        } else {
                            //需要预交税
                            countF++;
                        }
                        //设置结转编号
                        if (intCount < 10) {
                            // The suffix is the relation's position, zero-padded below 10: 01 to
                            // 09, then 10, 11 and so on. A hundredth relation gives three digits.
                            reinsAccNo = payAccNo + "0" + intCount;
                        } else {
                            reinsAccNo = payAccNo + "" + intCount;
                        }
                        //为该分保公司生成账单
                        fzReinsAccDto1 = new FzReinsAccDto();
                        fzReinsAccDto1.convertPayAccToReinsAcc(fzReinsAccDto);
                        //设置结转编号
                        fzReinsAccDto1.setReinsAccNo(reinsAccNo);

                        //设置分保公司数据
                        fzReinsAccDto1.setReinsCode(fhFinalReinsDto.getReinsCode());
                        fzReinsAccDto1.setReinsName(fhFinalReinsDto.getReinsName());

                        fzReinsAccDto1.setShareRate(fhFinalReinsDto.getShareRate());
                        fzReinsAccDto1.setFReinsCode(fhFinalReinsDto.getFReinsCode());
                        fzReinsAccDto1.setFReinsName(fhFinalReinsDto.getFReinsName());

                        //未决赔款准备金计算
                        if(fzReinsAccDto.getOSLoss() != 0){

                            dblOSLoss = Double.parseDouble(
                                    decimalFormat.format(fzReinsAccDto.getOSLoss() *
                                                         fhFinalReinsDto.getFShareRate() /
                                                         100));
                            fzReinsAccDto1.setOSLoss(dblOSLoss);
                            if (intCount == intEndCount) {
                                fzReinsAccDto1.setOSLoss(fzReinsAccDto.getOSLoss() -
                                                       dblSumOSLoss);
                            }

                            dblSumOSLoss = dblSumOSLoss + dblOSLoss;
                        }


                        //计算平衡金额
                        balance1 = 0;
                        balance = 0;

                        ArrayList fzReinsItemListTemp1 = new ArrayList();

                        //首先复制清单并按是否预缴设置税金项
                        itFzReinsItemList = fzReinsItemListTemp.iterator();
                        // New copies are made for every relation, so one relation's tax settings
                        // never carry into the next.
                        while (itFzReinsItemList.hasNext()) {
                            fzReinsItemDto = (FzReinsItemDto) itFzReinsItemList.
                                             next();
                            fzReinsItemDto1 = new FzReinsItemDto();
                            fzReinsItemDto1.convertPayItemToReinsItem(
                                    fzReinsItemDto);
                            fzReinsItemDto1.setReinsAccNo(reinsAccNo);

                            // In the first pass each copy keeps only its own group's tax. A
                            // full-amount relation keeps the 08 item with flag 0, set to taxfeeD.
                            // A withholding relation keeps the 08 item with flag 1, set to
                            // taxfeeF, and its 09 item becomes taxfeeF times the looked-up rate.
                            // Any flag other than "0" takes the withholding path.
                            if ("0".equals(withholdflg)) {
                                //不预缴：标志为1的08项金额清零
                                if ("08".equals(fzReinsItemDto1.getItemCode()) &&
                                    "1".equals(fzReinsItemDto1.getFlag())) {
                                    dblCurrValue1 = 0.00;
                                    dblCurrValue = 0.00;
                                    fzReinsItemDto1.setItemValue1(dblCurrValue1);
                                    fzReinsItemDto1.setItemValue(dblCurrValue);
                                }
                                //不预缴：标志为0的08项取足额部分税金
                                if ("08".equals(fzReinsItemDto1.getItemCode()) &&
                                    "0".equals(fzReinsItemDto1.getFlag())) {
                                    dblCurrValue1 = taxfeeD1;
                                    dblCurrValue = taxfeeD;
                                    fzReinsItemDto1.setItemValue1(taxfeeD1);
                                    fzReinsItemDto1.setItemValue(taxfeeD);
                                }
                                //不预缴：09项金额清零
                                if ("09".equals(fzReinsItemDto1.getItemCode())) {
                                    dblCurrValue1 = 0.00;
                                    dblCurrValue = 0.00;
                                    fzReinsItemDto1.setItemValue1(dblCurrValue1);
                                    fzReinsItemDto1.setItemValue(dblCurrValue);
                                }

                            } else {
                                //预缴：标志为0的08项金额清零
                                if ("08".equals(fzReinsItemDto1.getItemCode()) &&
                                    "0".equals(fzReinsItemDto1.getFlag())) {
                                    dblCurrValue1 = 0.00;
                                    dblCurrValue = 0.00;
                                    fzReinsItemDto1.setItemValue1(dblCurrValue1);
                                    fzReinsItemDto1.setItemValue(dblCurrValue);
                                }
                                //预缴：标志为1的08项取预缴部分税金
                                if ("08".equals(fzReinsItemDto1.getItemCode()) &&
                                    "1".equals(fzReinsItemDto1.getFlag())) {
                                    dblCurrValue1 = taxfeeF1;
                                    dblCurrValue = taxfeeF;
                                    fzReinsItemDto1.setItemValue1(taxfeeF1);
                                    fzReinsItemDto1.setItemValue(taxfeeF);
                                }
                                //预缴：09项按税率由预缴部分税金计算
                                if ("09".equals(fzReinsItemDto1.getItemCode())) {
                                    // The rate is a plain multiplier, not a percentage: taxfeeF
                                    // 50.00 at 0.06 gives 3.00. Double.parseDouble throws if the
                                    // table lookup returns text that is not a number.
                                    taxKindRate = Double.parseDouble(
                                            blaccTaxRateAction.keyToTaxRate(fzReinsAccDto.getPayCode(),
                                            fzReinsItemDto1.getFlag(), table));

                                    //取到税率后计算税金
                                    dblCurrValue1 = Double.parseDouble(
                                            decimalFormat.format(taxfeeF1 *
                                                                 taxKindRate));

                                    dblCurrValue = Double.parseDouble(
                                            decimalFormat.format(taxfeeF *
                                                                 taxKindRate));
                                    fzReinsItemDto1.setItemValue1(dblCurrValue1);
                                    fzReinsItemDto1.setItemValue(dblCurrValue);

                                }

                            }
                            fzReinsItemListTemp1.add(fzReinsItemDto1);
                        }

                        //再按份额分摊清单金额
                        itFzReinsItemList = fzReinsItemListTemp1.iterator();

                        // The second pass copies the first-pass items again, so each relation is
                        // allocated from amounts set for its own group.
                        while (itFzReinsItemList.hasNext()) {
                            fzReinsItemDto = (FzReinsItemDto) itFzReinsItemList.
                                             next();
                            fzReinsItemDto1 = new FzReinsItemDto();
                            fzReinsItemDto1.convertPayItemToReinsItem(
                                    fzReinsItemDto);
                            fzReinsItemDto1.setReinsAccNo(reinsAccNo);

                            //标志为空时以项目代码代替
                            if ("".equals(fzReinsItemDto1.getFlag()) ||
                                fzReinsItemDto1.getFlag().length() == 0) {
                                fzReinsItemDto1.setFlag(fzReinsItemDto1.getItemCode());
                            }
                            // Items other than 08 and 09 are split by each relation's FShareRate
                            // out of 100. The last relation in list order takes the item total
                            // minus what the earlier relations received, so the parts add back
                            // exactly after rounding. For example, 100.00 over three relations at
                            // 33.33 each gives 33.33, 33.33 and then 33.34.
                            if (!"09".equals(fzReinsItemDto.getItemCode()) &&
                                !"08".equals(fzReinsItemDto.getItemCode())) {
                                //非08、09项按分保份额分摊，最后一家取差额
                                if (intCount == intEndCount) {
                                    fzReinsItemDto1.setItemValue1(
                                            fzReinsItemDto.getItemValue1() -
                                            dblSumItemValue1[fzReinsItemDto.
                                            getItemNo()]);
                                    fzReinsItemDto1.setItemValue(
                                            fzReinsItemDto.getItemValue() -
                                            dblSumItemValue[fzReinsItemDto.
                                            getItemNo()]);
                                } else {
                                    //公式结果部分计算
                                    dblCurrValue1 = Double.parseDouble(
                                            decimalFormat.format(
                                                    fzReinsItemDto.
                                                    getItemValue1() *
                                                    fhFinalReinsDto.
                                                    getFShareRate() / 100));
                                    fzReinsItemDto1.setItemValue1(
                                            dblCurrValue1);
                                    //公式部分金额小计
                                    dblSumItemValue1[fzReinsItemDto.
                                            getItemNo()] +=
                                            dblCurrValue1;

                                    //公式结果部分计算
                                    dblCurrValue = Double.parseDouble(
                                            decimalFormat.format(
                                                    fzReinsItemDto.
                                                    getItemValue() *
                                                    fhFinalReinsDto.
                                                    getFShareRate() / 100));
                                    fzReinsItemDto1.setItemValue(
                                            dblCurrValue);
                                    //公式部分金额小计
                                    dblSumItemValue[fzReinsItemDto.
                                            getItemNo()] +=
                                            dblCurrValue;
                                }
                                //累加清单金额，以便计算平衡金额
                                balance = blAccAction.
                                          iCalReinsItemValueAndPosition(
                                                  fzReinsItemDto1,
                                                  balance);
                                balance1 = blAccAction.
                                           iCalReinsItemValueAndPosition(
                                                   fzReinsItemDto1,
                                                   balance1);
                            } else if ((intEndCountF == countF) &&
                                       "1".equals(withholdflg)) {
                                //最后一家预缴公司取差额
                                if ("08".equals(fzReinsItemDto.getItemCode()) &&
                                    "1".equals(fzReinsItemDto.getFlag()) ||
                                    "09".equals(fzReinsItemDto.getItemCode())) {
                                    fzReinsItemDto1.setItemValue1(
                                            fzReinsItemDto.getItemValue1() -
                                            dblSumItemValue1[fzReinsItemDto.
                                            getItemNo()]);

                                    fzReinsItemDto1.setItemValue(
                                            fzReinsItemDto.getItemValue() -
                                            dblSumItemValue[fzReinsItemDto.
                                            getItemNo()]);
                                    //累加清单金额，以便计算平衡金额
                                    balance = blAccAction.
                                              iCalReinsItemValueAndPosition(
                                                      fzReinsItemDto1,
                                                      balance);
                                    balance1 = blAccAction.
                                               iCalReinsItemValueAndPosition(
                                                       fzReinsItemDto1,
                                                       balance1);

                                }
                            } else if ((intEndCountD == countD) &&
                                       "0".equals(withholdflg)) {
                                //最后一家足额公司取差额
                                if ("08".equals(fzReinsItemDto.getItemCode()) &&
                                    "0".equals(fzReinsItemDto.getFlag())) {
                                    fzReinsItemDto1.setItemValue1(
                                            fzReinsItemDto.getItemValue1() -
                                            dblSumItemValue1[fzReinsItemDto.
                                            getItemNo()]);
                                    fzReinsItemDto1.setItemValue(
                                            fzReinsItemDto.getItemValue() -
                                            dblSumItemValue[fzReinsItemDto.
                                            getItemNo()]);

                                    //累加清单金额，以便计算平衡金额
                                    balance = blAccAction.
                                              iCalReinsItemValueAndPosition(
                                                      fzReinsItemDto1,
                                                      balance);
                                    balance1 = blAccAction.
                                               iCalReinsItemValueAndPosition(
                                                       fzReinsItemDto1,
                                                       balance1);

                                }
                            } else if ("0".equals(withholdflg)) { //足额

                                if (shareRateD != 0) {
                                    //公式结果部分计算
                                    dblCurrValue1 = Double.parseDouble(
                                            decimalFormat.format(
                                                    fzReinsItemDto.
                                                    getItemValue1() *
                                                    fhFinalReinsDto.
                                                    getFShareRate() /
                                                    shareRateD));
                                    fzReinsItemDto1.setItemValue1(
                                            dblCurrValue1);
                                    //公式部分金额小计
                                    dblSumItemValue1[fzReinsItemDto.
                                            getItemNo()] +=
                                            dblCurrValue1;

                                    //公式结果部分计算
                                    dblCurrValue = Double.parseDouble(
                                            decimalFormat.format(
                                                    fzReinsItemDto.
                                                    getItemValue() *
                                                    fhFinalReinsDto.
                                                    getFShareRate() /
                                                    shareRateD));
                                    fzReinsItemDto1.setItemValue(
                                            dblCurrValue);
                                    //公式部分金额小计
                                    dblSumItemValue[fzReinsItemDto.
                                            getItemNo()] +=
                                            dblCurrValue;

                                } else {
                                    //足额份额合计为0时金额为0
                                    dblCurrValue1 = 0;
                                    fzReinsItemDto1.setItemValue1(
                                            dblCurrValue1);
                                    dblSumItemValue1[fzReinsItemDto.
                                            getItemNo()] +=
                                            dblCurrValue1;

                                    dblCurrValue = 0;
                                    fzReinsItemDto1.setItemValue(
                                            dblCurrValue);
                                    dblSumItemValue[fzReinsItemDto.
                                            getItemNo()] +=
                                            dblCurrValue;

                                }

                                //累加清单金额，以便计算平衡金额
                                balance = blAccAction.
                                          iCalReinsItemValueAndPosition(
                                                  fzReinsItemDto1,
                                                  balance);
                                balance1 = blAccAction.
                                           iCalReinsItemValueAndPosition(
                                                   fzReinsItemDto1,
                                                   balance1);
                            } else { //预缴

                                // Same rule as the full-amount case, using shareRateF. Example:
                                // taxfeeF 50.00 between withholding relations at 20 and 30 gives
                                // 20.00, then 30.00 to the last one.
                                if (shareRateF != 0) {
                                    //公式结果部分计算
                                    dblCurrValue1 = Double.parseDouble(
                                            decimalFormat.format(
                                                    fzReinsItemDto.
                                                    getItemValue1() *
                                                    fhFinalReinsDto.
                                                    getFShareRate() /
                                                    shareRateF));
                                    fzReinsItemDto1.setItemValue1(
                                            dblCurrValue1);
                                    //公式部分金额小计
                                    dblSumItemValue1[fzReinsItemDto.
                                            getItemNo()] +=
                                            dblCurrValue1;

                                    //公式结果部分计算
                                    dblCurrValue = Double.parseDouble(
                                            decimalFormat.format(
                                                    fzReinsItemDto.
                                                    getItemValue() *
                                                    fhFinalReinsDto.
                                                    getFShareRate() /
                                                    shareRateF));
                                    fzReinsItemDto1.setItemValue(
                                            dblCurrValue);
                                    //公式部分金额小计
                                    dblSumItemValue[fzReinsItemDto.
                                            getItemNo()] +=
                                            dblCurrValue;

                                } else {
                                    //预缴份额合计为0时金额为0
                                    dblCurrValue1 = 0;
                                    fzReinsItemDto1.setItemValue1(
                                            dblCurrValue1);
                                    dblSumItemValue1[fzReinsItemDto.
                                            getItemNo()] +=
                                            dblCurrValue1;

                                    dblCurrValue = 0;
                                    fzReinsItemDto1.setItemValue(
                                            dblCurrValue);
                                    dblSumItemValue[fzReinsItemDto.
                                            getItemNo()] +=
                                            dblCurrValue;

                                }

                                //累加清单金额，以便计算平衡金额
                                balance = blAccAction.
                                          iCalReinsItemValueAndPosition(
                                                  fzReinsItemDto1,
                                                  balance);
                                balance1 = blAccAction.
                                           iCalReinsItemValueAndPosition(
                                                   fzReinsItemDto1,
                                                   balance1);
                            }
                            // Every copy is saved, including tax items whose amount was left out
                            // of the balance.
                            fzReinsItemList1.add(fzReinsItemDto1);
                        }

                        //设置平衡金额到分保公司数据中
                        fzReinsAccDto1.setBalance(balance);
                        fzReinsAccDto1.setBalance1(balance1);

                        // One account is written for each pay account and relation, so n accounts
                        // and m relations give n × m rows.
                        fzReinsAccList1.add(fzReinsAccDto1);
                    }

                }
                //设置账单数据
                accDto.setFzReinsAccDtoList(fzReinsAccList1);
                //设置清单数据
                accDto.setFzReinsItemDtoList(fzReinsItemList1);
            }

            // 保存计算后数据
            blAccAction.saveOTtyReinsDetail(accDto, dbManager);

        }

    }

    /**
     * Doubles each single quote, so the value stays one SQL string literal once wrapped in quotes.
     * Null is returned as is and is concatenated as the text null.
     */
    private static String escapeSqlLiteral(String value) {
        return value == null ? null : value.replace("'", "''");
    }
}
