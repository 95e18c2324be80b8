package com.sylarix.reins.out.bl.action.custom;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFzAcc;
import com.sylarix.reins.out.bl.action.domain.BLFhFinalReinsAction;
import com.sylarix.reins.out.bl.facade.BLFhCommRateSubFacade;
import com.sylarix.reins.out.dto.custom.AccDto;
import com.sylarix.reins.out.dto.domain.FhCommRateSubDto;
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
 * 该类为分出业务核算中相关计算的核心类
 */
public class BLAccAction {
    /**
     * 按分出摊回方案将支付账户及其明细分解为往来账户及往来明细，并保存
     * 
     * @param treatyNo
     *            合约号
     * @param serialNo
     *            账期
     * @param accKind
     *            核算类型
     * @param dbManager
     *            数据库管理对象
     * @exception Exception
     */
    public void createOTyBAccDeTailReins(String treatyNo, String serialNo,
            String accKind, DBManager dbManager) throws Exception {

        // 初始化DecimalFormat
        DecimalFormat decimalFormat = new DecimalFormat("0.00");

        // 查询分出摊回方案
        BLFhFinalReinsAction blFhFinalReinsAction = new BLFhFinalReinsAction();

        // 查询摊回税率
        BLAccTaxRateAction blAccTaxRateAction = new BLAccTaxRateAction();

        // 分出佣金信息查询Facade
        BLFhCommRateSubFacade fhCommRateSubFacade = new BLFhCommRateSubFacade();
        ArrayList fhCommRateSubDtoList = null;

        // 分出摊回方案List
        Collection fhFinalReinsDtoList = new ArrayList();
        // 查询分出摊回方案
        fhFinalReinsDtoList = blFhFinalReinsAction
                .findFinalReinsShareByTreatyNoForTB(dbManager, treatyNo);

        FhFinalReinsDto fhFinalReinsDto = new FhFinalReinsDto();

        DBFzReinsAcc dbFzReinsAcc = new DBFzReinsAcc(dbManager);
        DBFzReinsItem dbFzReinsItem = new DBFzReinsItem(dbManager);
        new DBFzPayItem(dbManager);

        Collection fzReinsAccList = new ArrayList();
        Collection fzReinsItemList = new ArrayList();
        Collection fzReinsAccList1 = new ArrayList();
        Collection fzReinsItemList1 = new ArrayList();
        Collection fzReinsItemListTemp = new ArrayList();
        Collection fzAccList = null;

        Iterator itFhFinalReinsList = null;
        Iterator itFzReinsAccList = null;
        Iterator itFzReinsItemList = null;
        Iterator itFzAccList = null;

        FzReinsAccDto fzReinsAccDto = null;
        FzReinsItemDto fzReinsItemDto = null;
        FzReinsAccDto fzReinsAccDto1 = null;
        FzReinsItemDto fzReinsItemDto1 = null;

        FhCommRateSubDto fhCommRateSubDto = null;

        int intCount = 0;
        // 摊回方个数
        int intEndCount = 0;

        // 账户核算结果信息Dto
        AccDto accDto = new AccDto();

        // 核算类型，默认01，G对应02，Q对应14
        String accType = "01";
        // G and Q choose their own account types. Any other accKind, null included, uses 01.
        if ("G".equals(accKind)) // 分保费进行核算
        {
            accType = "02";
        } else if ("Q".equals(accKind))
        {
            accType = "14";
        }
        // 支付账户代码
        String payAccNo = "";

        // 当前摊回方的分出标志
        String withholdflg = "";

        // 当前摊回比例
        double reallypaidRate = 0.0;

        boolean isFhcommSub = false;
        // 查询分出佣金分段信息
        String fhcommConditions = " treatyNo = '" + quoteSql(treatyNo) + "' ";
        fhCommRateSubDtoList = new ArrayList();
        fhCommRateSubDtoList = (ArrayList) fhCommRateSubFacade
                .findByConditions(fhcommConditions);
        // True when any commission segment exists for the treaty. Only then are 02 items scaled by
        // segment.
        if (fhCommRateSubDtoList != null && fhCommRateSubDtoList.size() > 0) {
            isFhcommSub = true;
        }

        // 查询账户信息
        String conditions = " treatyNo = '" + quoteSql(treatyNo) + "' "
                + "AND accPeriod = '" + quoteSql(serialNo) + "' " + "AND accKind = '"
                + quoteSql(accKind) + "' " + "AND accType = '" + accType + "'";
        fzReinsAccList = dbFzReinsAcc
                .findByConditionsReins(conditions);

        // 查询账户信息
        DBFzAcc dbFzAcc = new DBFzAcc(dbManager);
        fzAccList = dbFzAcc.findByConditions(conditions);

        // Items come back ordered by itemno, which decides which 08 item wins when an account has
        // more than one.
        conditions = " payaccno in (select payaccno from fzpayacc "
                + "where  treatyNo = '" + quoteSql(treatyNo) + "' "
                + "AND accPeriod = '" + quoteSql(serialNo) + "' " + "AND accKind = '"
                + quoteSql(accKind) + "' " + "AND accType = '" + accType + "' ) "
                + "order by itemno";
        fzReinsItemList = dbFzReinsItem
                .findByConditionsReins(conditions);

        // 存在分出摊回方案时才进行分解
        if (fhFinalReinsDtoList != null && fhFinalReinsDtoList.size() > 0) {
            // 总合分摊金额
            double[] dblSumItemValue1 = null;

            // 总合分摊金额
            double[] dblSumItemValue = null;

            // 分出原币金额
            double dblCurrValue1 = 0.0;

            // 分出本币金额
            double dblCurrValue = 0.0;

            // 未决赔款
            double dblOSLoss = 0.0;

            // 原币余额
            double balance1 = 0.0;

            // 本币余额
            double balance = 0.0;

            // 累计原币余额
            double dblSumBalance1 = 0.0;

            // 累计本币余额
            double dblSumBalance = 0.0;

            // 合计未决赔款
            double dblSumOSLoss = 0.0;

            // 支付账户代码 + 摊回方序号
            String reinsAccNo = "";

            double taxKindRate = 0.0;

            // Loaded once and reused for every 09 item.
            Hashtable table = blAccTaxRateAction.taxRateCollection();

            // 获取摊回方个数
            intEndCount = fhFinalReinsDtoList.size();

            // 该摊回只为一个摊回方
            if (intEndCount == 1) {
                // The finder's result must be an ArrayList for this cast.
                fhFinalReinsDto = (FhFinalReinsDto) ((ArrayList) fhFinalReinsDtoList)
                        .get(0);

                withholdflg = fhFinalReinsDto.getWithholdflag();

                // 逐个支付账户设置摊回方信息，并处理税金和进项税
                itFzReinsAccList = fzReinsAccList.iterator();
                while (itFzReinsAccList.hasNext()) {
                    // With a single reinsurer the pay accounts and their items are changed in
                    // place and saved as they are. The whole item list goes to accDto, including
                    // items whose payAccNo matched no account, which get no reinsAccNo here.
                    fzReinsAccDto = (FzReinsAccDto) itFzReinsAccList.next();

                    fzReinsAccDto.setReinsCode(fhFinalReinsDto.getReinsCode());
                    fzReinsAccDto.setReinsName(fhFinalReinsDto.getReinsName());
                    fzReinsAccDto.setShareRate(fhFinalReinsDto.getShareRate());
                    fzReinsAccDto.setFReinsCode(fhFinalReinsDto
                            .getFReinsCode());
                    fzReinsAccDto.setFReinsName(fhFinalReinsDto
                            .getFReinsName());
                    // 唯一摊回方的序号固定为01
                    fzReinsAccDto.setReinsAccNo(fzReinsAccDto.getPayAccNo() + "01");
                    // 本币和原币余额清零
                    balance1 = 0.0;
                    balance = 0.0;

                    payAccNo = fzReinsAccDto.getPayAccNo();
                    fzReinsItemListTemp = new ArrayList();
                    itFzReinsItemList = fzReinsItemList.iterator();
                    int tempCount = 0;
                    while (itFzReinsItemList.hasNext()) {
                        fzReinsItemDto = (FzReinsItemDto) itFzReinsItemList
                                .next();
                        if (payAccNo.equals(fzReinsItemDto.getPayAccNo())) {

                            fzReinsItemDto.setReinsAccNo(fzReinsAccDto
                                    .getReinsAccNo());

                            // 非分出与分出摊回方的税金和进项税处理方式不同
                            if ("0".equals(withholdflg)) {
                                // 非分出时往来账户代码为支付账户代码+01
                                fzReinsItemDto.setReinsAccNo(fzReinsItemDto
                                        .getPayAccNo()
                                        + "01");
                                // 非分出时，flag为1的08项以及09项金额置0
                                if ("08".equals(fzReinsItemDto.getItemCode())
                                        && "1".equals(fzReinsItemDto.getFlag())) {
                                    dblCurrValue1 = 0.0;
                                    dblCurrValue = 0.0;
                                    fzReinsItemDto.setItemValue1(dblCurrValue1);
                                    fzReinsItemDto.setItemValue(dblCurrValue);
                                }
                                if ("09".equals(fzReinsItemDto.getItemCode())) {
                                    dblCurrValue1 = 0.0;
                                    dblCurrValue = 0.0;
                                    fzReinsItemDto.setItemValue1(dblCurrValue1);
                                    fzReinsItemDto.setItemValue(dblCurrValue);
                                }
                            } else {
                                // 分出时，flag为0的08项金额置0
                                if ("08".equals(fzReinsItemDto.getItemCode())
                                        && "0".equals(fzReinsItemDto.getFlag())) {
                                    dblCurrValue1 = 0.0;
                                    dblCurrValue = 0.0;
                                    fzReinsItemDto.setItemValue1(dblCurrValue1);
                                    fzReinsItemDto.setItemValue(dblCurrValue);
                                }
                                if ("09".equals(fzReinsItemDto.getItemCode())) // 09项按税率计算本币和原币
                                {
                                    // The rate is looked up by the account's pay code and the
                                    // item's flag in the table loaded once above, and must parse
                                    // as a number.
                                    taxKindRate = Double.parseDouble(blAccTaxRateAction
                                            .keyToTaxRate(fzReinsAccDto
                                                    .getPayCode(),
                                                    fzReinsItemDto.getFlag(),
                                                    table));
                                    // Rounded to two decimals through DecimalFormat and parsed
                                    // back. The format uses the default locale's decimal
                                    // separator, which parseDouble must be able to read.
                                    dblCurrValue1 = Double
                                            .parseDouble(decimalFormat
                                                    .format(fzReinsItemDto
                                                            .getItemValue1()
                                                            * taxKindRate));
                                    dblCurrValue = Double
                                            .parseDouble(decimalFormat
                                                    .format(fzReinsItemDto
                                                            .getItemValue()
                                                            * taxKindRate));
                                    fzReinsItemDto.setItemValue1(dblCurrValue1);
                                    fzReinsItemDto.setItemValue(dblCurrValue);

                                }

                            }

                            // 按计算公式累计余额
                            balance = iCalReinsItemValueAndPosition(
                                    fzReinsItemDto, balance);
                            balance1 = iCalReinsItemValueAndPosition(
                                    fzReinsItemDto, balance1);

                        }
                    }
                    fzReinsAccDto.setBalance(balance);
                    fzReinsAccDto.setBalance1(balance1);

                }

                accDto.setFzReinsAccDtoList(fzReinsAccList);
                accDto.setFzReinsItemDtoList(fzReinsItemList);

            }// 如果该摊回只为一个摊回方
            // 多个摊回方时按比例依次分解
            else {

                // 分出与非分出摊回比例合计
                double shareRateF = 0.0;
                double shareRateD = 0.0;

                // 非分出税金（本币、原币）
                double taxfeeD = 0.0;
                double taxfeeD1 = 0.0;

                // 分出税金（本币、原币）
                double taxfeeF = 0.0;
                double taxfeeF1 = 0.0;

                // 非分出与分出摊回方的计数
                int countD = 0;
                int countF = 0;
                int intEndCountD = 0;
                int intEndCountF = 0;

                itFhFinalReinsList = fhFinalReinsDtoList.iterator();
                while (itFhFinalReinsList.hasNext()) {
                    fhFinalReinsDto = (FhFinalReinsDto) itFhFinalReinsList
                            .next();
                    withholdflg = fhFinalReinsDto.getWithholdflag();
                    // Only withholdflag "1" adds to the withholding totals. Every other value,
                    // null included, adds to shareRateD.
                    if ("1".equals(withholdflg)) {
                        shareRateF += fhFinalReinsDto.getFShareRate();
                        intEndCountF++;

                    } else {
                        shareRateD += fhFinalReinsDto.getFShareRate();

                    }

                }
                // Count of non-withholding reinsurers, used to spot the last one of that group.
                intEndCountD = intEndCount - intEndCountF;

                itFzReinsAccList = fzReinsAccList.iterator();
                while (itFzReinsAccList.hasNext()) {
                    fzReinsAccDto = (FzReinsAccDto) itFzReinsAccList.next();
                    payAccNo = fzReinsAccDto.getPayAccNo();

                    // 初始化数据
                    fzReinsItemListTemp = new ArrayList();
                    itFzReinsItemList = fzReinsItemList.iterator();
                    int tempCount = 0;
                    // 08项税金（本币、原币）
                    double taxfee = 0.0;
                    double taxfee1 = 0.0;
                    while (itFzReinsItemList.hasNext()) {
                        fzReinsItemDto = (FzReinsItemDto) itFzReinsItemList
                                .next();
                        if (payAccNo.equals(fzReinsItemDto.getPayAccNo())) {
                            fzReinsItemListTemp.add(fzReinsItemDto);
                            // 取该账户明细的最大项序号
                            if (tempCount < fzReinsItemDto.getItemNo()) {
                                tempCount = fzReinsItemDto.getItemNo();
                            }
                            //税金
                            if ("08".equals(fzReinsItemDto.getItemCode())) {
                                // If an account has several 08 items, the last one in itemNo order
                                // wins, because the item query is ordered by itemno. The flag is
                                // not checked here.
                                taxfee = fzReinsItemDto.getItemValue();
                                taxfee1 = fzReinsItemDto.getItemValue1();
                            }
                        }
                    }

                    // 按最大项序号分配累计数组
                    dblSumItemValue1 = new double[tempCount + 1];
                    dblSumItemValue = new double[tempCount + 1];
                    // 初始化数据
                    dblCurrValue1 = 0.0;
                    dblCurrValue = 0.0;
                    balance1 = 0.0;
                    balance = 0.0;
                    dblSumBalance1 = 0.0;
                    dblSumBalance = 0.0;
                    intCount = 0;
                    // 按分出比例拆分税金，其余归非分出

                    taxfeeF = Double.parseDouble(decimalFormat.format(taxfee
                            * shareRateF / 100.0));
                    taxfeeF1 = Double.parseDouble(decimalFormat.format(taxfee1
                            * shareRateF / 100.0));
                    taxfeeD = Double.parseDouble(decimalFormat
                            .format(taxfee - taxfeeF));
                    taxfeeD1 = Double.parseDouble(decimalFormat
                            .format(taxfee1 - taxfeeF1));

                    countD = 0;
                    countF = 0;
                    itFhFinalReinsList = fhFinalReinsDtoList.iterator();
                    while (itFhFinalReinsList.hasNext()) {
                        // intCount is the 1-based position of the reinsurer in the scheme. It is
                        // reset for each pay account, and equality with intEndCount marks the last
                        // reinsurer.
                        intCount++;
                        fhFinalReinsDto = (FhFinalReinsDto) itFhFinalReinsList
                                .next();
                        withholdflg = fhFinalReinsDto.getWithholdflag();
                        if ("0".equals(withholdflg)) {
                            // countD and countF hold the position within each group and are
                            // compared with the group sizes to find the last reinsurer of a group.
                            countD += 1;
                        } else {
                            countF += 1;
                        }

                        // The suffix is always two digits for the 1st to 99th reinsurer. For
                        // example, payAccNo P1 with the 3rd reinsurer gives P103 and with the 12th
                        // gives P112. From the 100th on, the suffix grows to three digits.
                        if (intCount < 10) {
                            reinsAccNo = payAccNo + "0" + intCount;
                        } else {
                            reinsAccNo = payAccNo + "" + intCount;
                        }
                        fzReinsAccDto1 = new FzReinsAccDto();
                        // 将支付账户的相关属性Copy给往来账户
                        fzReinsAccDto1.convertPayAccToReinsAcc(fzReinsAccDto);

                        fzReinsAccDto1.setReinsAccNo(reinsAccNo);
                        fzReinsAccDto1
                                .setReinsCode(fhFinalReinsDto.getReinsCode());
                        fzReinsAccDto1
                                .setReinsName(fhFinalReinsDto.getReinsName());
                        fzReinsAccDto1
                                .setShareRate(fhFinalReinsDto.getShareRate());
                        fzReinsAccDto1.setFReinsCode(fhFinalReinsDto
                                .getFReinsCode());
                        fzReinsAccDto1.setFReinsName(fhFinalReinsDto
                                .getFReinsName());

                        // Outstanding loss is split only when non-zero. The last reinsurer is
                        // given OSLoss minus dblSumOSLoss instead of its rounded share, while the
                        // running total still grows by the rounded share.
                        if (fzReinsAccDto.getOSLoss() != 0.0) {
                            dblOSLoss = Double.parseDouble(decimalFormat
                                    .format(fzReinsAccDto.getOSLoss()
                                            * fhFinalReinsDto.getFShareRate()
                                            / 100.0));
                            fzReinsAccDto1.setOSLoss(dblOSLoss);
                            if (intCount == intEndCount) {
                                fzReinsAccDto1.setOSLoss(fzReinsAccDto
                                        .getOSLoss()
                                        - dblSumOSLoss);
                            }
                            dblSumOSLoss += dblOSLoss;
                        }
                        balance1 = 0.0;
                        balance = 0.0;
                        ArrayList fzReinsItemListTemp1 = new ArrayList();
                        itFzReinsItemList = fzReinsItemListTemp.iterator();
                        while (itFzReinsItemList.hasNext()) {
                            fzReinsItemDto = (FzReinsItemDto) itFzReinsItemList
                                    .next();
                            fzReinsItemDto1 = new FzReinsItemDto();
                            // 将支付账户的相关属性Copy给往来账户
                            fzReinsItemDto1
                                    .convertPayItemToReinsItem(fzReinsItemDto);
                            fzReinsItemDto1.setReinsAccNo(reinsAccNo);
                            // First pass for this reinsurer. It copies the account's items and
                            // sets the 08 and 09 values that belong to the reinsurer's group
                            // before any splitting.
                            if ("0".equals(withholdflg)) {
                                // 非分出时，flag为1的08项金额置0
                                if ("08".equals(fzReinsItemDto1.getItemCode())
                                        && "1".equals(fzReinsItemDto1.getFlag())) {
                                    dblCurrValue1 = 0.0;
                                    dblCurrValue = 0.0;
                                    fzReinsItemDto1.setItemValue1(dblCurrValue1);
                                    fzReinsItemDto1.setItemValue(dblCurrValue);
                                }
                                // The non-withholding group's tax goes to the flag-0 08 item in
                                // full. It is split among the group in the second pass.
                                if ("08".equals(fzReinsItemDto1.getItemCode())
                                        && "0".equals(fzReinsItemDto1.getFlag())) // 非分出税金的本币和原币
                                {
                                    dblCurrValue1 = taxfeeD1;
                                    dblCurrValue = taxfeeD;
                                    fzReinsItemDto1.setItemValue1(dblCurrValue1);
                                    fzReinsItemDto1.setItemValue(dblCurrValue);
                                }
                                if ("09".equals(fzReinsItemDto1.getItemCode())) {
                                    dblCurrValue1 = 0.0;
                                    dblCurrValue = 0.0;
                                    fzReinsItemDto1.setItemValue1(dblCurrValue1);
                                    fzReinsItemDto1.setItemValue(dblCurrValue);
                                }
                            } else {
                                // 分出时，flag为0的08项金额置0
                                if ("08".equals(fzReinsItemDto1.getItemCode())
                                        && "0".equals(fzReinsItemDto1.getFlag())) {
                                    dblCurrValue1 = 0.0;
                                    dblCurrValue = 0.0;
                                    fzReinsItemDto1.setItemValue1(dblCurrValue1);
                                    fzReinsItemDto1.setItemValue(dblCurrValue);
                                }
                                // The withholding group's tax goes to the flag-1 08 item in full.
                                // It is split among the group in the second pass.
                                if ("08".equals(fzReinsItemDto1.getItemCode())
                                        && "1".equals(fzReinsItemDto1.getFlag())) // 分出方税金的本币和原币
                                {
                                    dblCurrValue1 = taxfeeF1;
                                    dblCurrValue = taxfeeF;
                                    fzReinsItemDto1.setItemValue1(dblCurrValue1);
                                    fzReinsItemDto1.setItemValue(dblCurrValue);
                                }
                                if ("09".equals(fzReinsItemDto1.getItemCode())) {
                                    // Input tax for a withholding reinsurer is the withholding
                                    // group's 08 tax times the rate for the pay code and the item
                                    // flag. It is not computed from the item's own value. The
                                    // result is then split across withholding reinsurers in the
                                    // second pass.
                                    taxKindRate = Double.parseDouble(blAccTaxRateAction
                                            .keyToTaxRate(fzReinsAccDto
                                                    .getPayCode(),
                                                    fzReinsItemDto1.getFlag(),
                                                    table));
                                    dblCurrValue1 = Double
                                            .parseDouble(decimalFormat
                                                    .format(taxfeeF1
                                                            * taxKindRate));
                                    dblCurrValue = Double
                                            .parseDouble(decimalFormat
                                                    .format(taxfeeF
                                                            * taxKindRate));
                                    fzReinsItemDto1.setItemValue1(dblCurrValue1);
                                    fzReinsItemDto1.setItemValue(dblCurrValue);
                                }
                            }
                            fzReinsItemListTemp1.add(fzReinsItemDto1);
                        }
                        // This second pass reads the first-pass copies, so the 08 and 09 values
                        // set above for the reinsurer's group are what get split among that
                        // group's reinsurers.
                        itFzReinsItemList = fzReinsItemListTemp1.iterator();
                        while (itFzReinsItemList.hasNext()) {
                            fzReinsItemDto = (FzReinsItemDto) itFzReinsItemList
                                    .next();
                            fzReinsItemDto1 = new FzReinsItemDto();

                            // 将支付账户的相关属性Copy给往来账户
                            fzReinsItemDto1
                                    .convertPayItemToReinsItem(fzReinsItemDto);

                            fzReinsItemDto1.setReinsAccNo(reinsAccNo);
                            // An empty flag is replaced by the item code.
                            if ("".equals(fzReinsItemDto1.getFlag())
                                    || fzReinsItemDto1.getFlag().length() == 0) {
                                fzReinsItemDto1.setFlag(fzReinsItemDto1
                                        .getItemCode());
                            }

                            // 08、09以外的项按摊回比例分摊，最后一个摊回方取差额
                            if (!"09".equals(fzReinsItemDto.getItemCode())
                                    && !"08".equals(fzReinsItemDto.getItemCode())) {
                                // The last reinsurer overall takes the item value minus what the
                                // earlier reinsurers got under the same itemNo, so the shares add
                                // up to the item exactly despite two-decimal rounding. For
                                // example, 100.00 split 33.33 / 66.67 gives 33.33, then 100.00 -
                                // 33.33 = 66.67. For a 02 item the earlier shares may have been
                                // commission-scaled, but the last reinsurer's copy is unscaled, so
                                // its remainder is taken against the raw value.
                                if (intCount == intEndCount) {
                                    // 最后一个摊回方取差额
                                    fzReinsItemDto1
                                            .setItemValue1(fzReinsItemDto
                                                    .getItemValue1()
                                                    - dblSumItemValue1[fzReinsItemDto
                                                            .getItemNo()]);
                                    fzReinsItemDto1
                                            .setItemValue(fzReinsItemDto
                                                    .getItemValue()
                                                    - dblSumItemValue[fzReinsItemDto
                                                            .getItemNo()]);
                                } else if ("02".equals(fzReinsItemDto.getItemCode())
                                        && isFhcommSub) {
                                    // Looked up again for every reinsurer and every 02 item, since
                                    // each reinsurer's segment is keyed by its own FReinsCode.
                                    String fhcommConditions1 = " treatyNo='"
                                            + quoteSql(treatyNo) + "' and reinscode='"
                                            + quoteSql(fhFinalReinsDto.getFReinsCode())
                                            + "' and flag='10' ";
                                    fhCommRateSubDtoList = new ArrayList();
                                    fhCommRateSubDtoList = (ArrayList) fhCommRateSubFacade
                                            .findByConditions(fhcommConditions1);
                                    if (fhCommRateSubDtoList != null
                                            && fhCommRateSubDtoList.size() > 0) {
                                        fhCommRateSubDto = new FhCommRateSubDto();
                                        fhCommRateSubDto = (FhCommRateSubDto) fhCommRateSubDtoList
                                                .get(0);
                                        // Scale the commission item by (commRate - commRate1) /
                                        // (commRate2 - commRate1) before taking this reinsurer's
                                        // share. For example, with commRate1 10, commRate2 20 and
                                        // commRate 15 the factor is 0.5, so 200.00 becomes 100.00,
                                        // and a 30 FShareRate then gives 30.00. The item changed
                                        // here is this reinsurer's copy in fzReinsItemListTemp1,
                                        // which is rebuilt for every reinsurer, so the next
                                        // reinsurer starts again from the unscaled value.
                                        fzReinsItemDto
                                                .setItemValue1(fzReinsItemDto
                                                        .getItemValue1()
                                                        / (fhCommRateSubDto
                                                                .getCommRate2() - fhCommRateSubDto
                                                                .getCommRate1())
                                                        * (fhCommRateSubDto
                                                                .getCommRate() - fhCommRateSubDto
                                                                .getCommRate1()));
                                        dblCurrValue1 = Double
                                                .parseDouble(decimalFormat
                                                        .format(fzReinsItemDto
                                                                .getItemValue1()
                                                                * fhFinalReinsDto
                                                                        .getFShareRate()
                                                                / 100.0));
                                        fzReinsItemDto1.setItemValue1(dblCurrValue1);
                                        dblSumItemValue1[fzReinsItemDto
                                                .getItemNo()] += dblCurrValue1;

                                        fzReinsItemDto
                                                .setItemValue(fzReinsItemDto
                                                        .getItemValue()
                                                        / (fhCommRateSubDto
                                                                .getCommRate2() - fhCommRateSubDto
                                                                .getCommRate1())
                                                        * (fhCommRateSubDto
                                                                .getCommRate() - fhCommRateSubDto
                                                                .getCommRate1()));
                                        dblCurrValue = Double
                                                .parseDouble(decimalFormat
                                                        .format(fzReinsItemDto
                                                                .getItemValue()
                                                                * fhFinalReinsDto
                                                                        .getFShareRate()
                                                                / 100.0));
                                        fzReinsItemDto1.setItemValue(dblCurrValue);
                                        dblSumItemValue[fzReinsItemDto.getItemNo()] += dblCurrValue;

                                    } else {
                                        // Only reached for a reinsurer that is not last, when the
                                        // treaty has commission segments but none with flag 10 for
                                        // this reinsurer's FReinsCode. The whole calculation stops
                                        // and nothing is saved.
                                        throw new Exception("合约：" + treatyNo
                                                + "未取到表fhCommRateSub相关数据！");
                                    }
                                } else {
                                    // Plain share of the whole item. For example, 1000.00 * 33.33
                                    // / 100 = 333.30, rounded to two decimals.
                                    dblCurrValue1 = Double.parseDouble(decimalFormat
                                            .format(fzReinsItemDto.getItemValue1()
                                                    * fhFinalReinsDto
                                                            .getFShareRate()
                                                    / 100.0));
                                    fzReinsItemDto1.setItemValue1(dblCurrValue1);
                                    dblSumItemValue1[fzReinsItemDto.getItemNo()] += dblCurrValue1;

                                    dblCurrValue = Double.parseDouble(decimalFormat
                                            .format(fzReinsItemDto.getItemValue()
                                                    * fhFinalReinsDto
                                                            .getFShareRate()
                                                    / 100.0));
                                    fzReinsItemDto1.setItemValue(dblCurrValue);
                                    dblSumItemValue[fzReinsItemDto.getItemNo()] += dblCurrValue;
                                }

                                balance = iCalReinsItemValueAndPosition(
                                        fzReinsItemDto1, balance);
                                balance1 = iCalReinsItemValueAndPosition(
                                        fzReinsItemDto1, balance1);
                            } else if (intEndCountF == countF
                                    && "1".equals(withholdflg)) {
                                // 最后一个分出摊回方取差额
                                if (("08".equals(fzReinsItemDto
                                        .getItemCode()) && "1"
                                        .equals(fzReinsItemDto.getFlag()))
                                        || "09".equals(fzReinsItemDto
                                                .getItemCode())) {
                                    fzReinsItemDto1
                                            .setItemValue1(fzReinsItemDto
                                                    .getItemValue1()
                                                    - dblSumItemValue1[fzReinsItemDto
                                                            .getItemNo()]);
                                    fzReinsItemDto1
                                            .setItemValue(fzReinsItemDto
                                                    .getItemValue()
                                                    - dblSumItemValue[fzReinsItemDto
                                                            .getItemNo()]);
                                    balance = iCalReinsItemValueAndPosition(
                                            fzReinsItemDto1, balance);
                                    balance1 = iCalReinsItemValueAndPosition(
                                            fzReinsItemDto1, balance1);
                                }
                            } else if (intEndCountD == countD
                                    && "0".equals(withholdflg)) {
                                // 最后一个非分出摊回方取差额
                                if ("08".equals(fzReinsItemDto
                                        .getItemCode())
                                        && "0".equals(fzReinsItemDto
                                                .getFlag())) {
                                    fzReinsItemDto1
                                            .setItemValue1(fzReinsItemDto
                                                    .getItemValue1()
                                                    - dblSumItemValue1[fzReinsItemDto
                                                            .getItemNo()]);
                                    fzReinsItemDto1
                                            .setItemValue(fzReinsItemDto
                                                    .getItemValue()
                                                    - dblSumItemValue[fzReinsItemDto
                                                            .getItemNo()]);
                                    balance = iCalReinsItemValueAndPosition(
                                            fzReinsItemDto1, balance);
                                    balance1 = iCalReinsItemValueAndPosition(
                                            fzReinsItemDto1, balance1);
                                }

                            } else if ("0".equals(withholdflg)) {
                                // 非分出摊回方以非分出比例合计为基数
                                if (shareRateD != 0) {
                                    // For 08 and 09, a reinsurer gets FShareRate / shareRateD of
                                    // the group amount that the first pass set for non-withholding
                                    // reinsurers. For example, with taxfee 100.00 and shareRateF
                                    // 60, taxfeeD is 40.00. Non-withholding reinsurers at 25 and
                                    // 15 then get 40.00 * 25 / 40 = 25.00, and the last one gets
                                    // 40.00 - 25.00 = 15.00.
                                    dblCurrValue1 = Double
                                            .parseDouble(decimalFormat
                                                    .format(fzReinsItemDto
                                                            .getItemValue1()
                                                            * fhFinalReinsDto
                                                                    .getFShareRate()
                                                            / shareRateD));
                                    fzReinsItemDto1
                                            .setItemValue1(dblCurrValue1);
                                    dblSumItemValue1[fzReinsItemDto
                                            .getItemNo()] += dblCurrValue1;
                                    dblCurrValue = Double
                                            .parseDouble(decimalFormat
                                                    .format(fzReinsItemDto
                                                            .getItemValue()
                                                            * fhFinalReinsDto
                                                                    .getFShareRate()
                                                            / shareRateD));
                                    fzReinsItemDto1
                                            .setItemValue(dblCurrValue);
                                    dblSumItemValue[fzReinsItemDto
                                            .getItemNo()] += dblCurrValue;
                                } else {
                                    dblCurrValue1 = 0.0;
                                    fzReinsItemDto1
                                            .setItemValue1(dblCurrValue1);
                                    dblSumItemValue1[fzReinsItemDto
                                            .getItemNo()] += dblCurrValue1;
                                    dblCurrValue = 0.0;
                                    fzReinsItemDto1
                                            .setItemValue(dblCurrValue);
                                    dblSumItemValue[fzReinsItemDto
                                            .getItemNo()] += dblCurrValue;
                                }

                                balance = iCalReinsItemValueAndPosition(
                                        fzReinsItemDto1, balance);
                                balance1 = iCalReinsItemValueAndPosition(
                                        fzReinsItemDto1, balance1);

                            } else // 分出的摊回方
                            {
                                // With no withholding share rate the items are set to zero, so
                                // nothing is divided by zero.
                                if (shareRateF != 0) {
                                    dblCurrValue1 = Double
                                            .parseDouble(decimalFormat
                                                    .format(fzReinsItemDto
                                                            .getItemValue1()
                                                            * fhFinalReinsDto
                                                                    .getFShareRate()
                                                            / shareRateF));
                                    fzReinsItemDto1
                                            .setItemValue1(dblCurrValue1);
                                    dblSumItemValue1[fzReinsItemDto
                                            .getItemNo()] += dblCurrValue1;
                                    dblCurrValue = Double
                                            .parseDouble(decimalFormat
                                                    .format(fzReinsItemDto
                                                            .getItemValue()
                                                            * fhFinalReinsDto
                                                                    .getFShareRate()
                                                            / shareRateF));
                                    fzReinsItemDto1
                                            .setItemValue(dblCurrValue);
                                    dblSumItemValue[fzReinsItemDto
                                            .getItemNo()] += dblCurrValue;
                                } else {
                                    dblCurrValue1 = 0.0;
                                    fzReinsItemDto1
                                            .setItemValue1(dblCurrValue1);
                                    dblSumItemValue1[fzReinsItemDto
                                            .getItemNo()] += dblCurrValue1;
                                    dblCurrValue = 0.0;
                                    fzReinsItemDto1
                                            .setItemValue(dblCurrValue);
                                    dblSumItemValue[fzReinsItemDto
                                            .getItemNo()] += dblCurrValue;
                                }
                                balance = iCalReinsItemValueAndPosition(
                                        fzReinsItemDto1, balance);
                                balance1 = iCalReinsItemValueAndPosition(
                                        fzReinsItemDto1, balance1);
                            }
                            fzReinsItemList1.add(fzReinsItemDto1);
                        }
                        fzReinsAccDto1.setBalance(balance);
                        fzReinsAccDto1.setBalance1(balance1);
                        fzReinsAccList1.add(fzReinsAccDto1);
                    }
                }
                accDto.setFzReinsAccDtoList(fzReinsAccList1);
                accDto.setFzReinsItemDtoList(fzReinsItemList1);

            }// 如果该摊回有多个摊回方

            // 保存往来账户及往来明细
            saveOTtyReinsDetail(accDto, dbManager);

        }

    }

    /**
     * 将字符串值转为SQL字符串字面量内容（单引号加倍）
     */
    private static String quoteSql(String value) {
        // A null value stays null. Doubling single quotes keeps the value inside the surrounding
        // SQL literal.
        return value == null ? null : value.replace("'", "''");
    }

}
