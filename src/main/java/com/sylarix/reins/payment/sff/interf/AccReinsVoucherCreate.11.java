package com.sylarix.reins.payment.sff.interf;

import com.sylarix.account.schema.AccSubVoucherSchema;
import com.sylarix.prpall.pubfun.PubTools;
import com.sylarix.reins.account.dto.domain.AccMainVoucherDto;
import com.sylarix.reins.account.dto.domain.AccSubVoucherDto;
import com.sylarix.reins.payment.bl.action.domain.BLPrpJreinsFeeItemAction;
import com.sylarix.reins.payment.bl.facade.BLPrpJreinsFeeItemFacade;
import com.sylarix.reins.payment.bl.facade.BLPrpJreinsPaymentFacade;
import com.sylarix.reins.payment.dto.domain.PrpJreinsFeeItemDto;
import com.sylarix.reins.payment.dto.domain.PrpJreinsPaymentDto;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;
import com.sylarix.utiall.blsvr.BLPrpDcompany;
import com.sylarix.utility.database.DbPool;
import com.sylarix.utility.string.Str;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

/**
 * Builds accounting vouchers for reinsurance payments. The excess-of-loss
 * vouchers collect fee items per center, post balancing entries, and add the
 * offset entries for payments to the voucher collection before it is saved.
 */
public class AccReinsVoucherCreate {


    private Vector reinsFeeItemVec = new Vector();  //再保费用项信息

    /**
     * This method only ever adds to the collection. Entries from earlier calls on the same
     * instance stay in it.
     */
    private Collection accSubVoucherCol = new Vector(); //子账户凭证

    /**
     * 生成超赔凭证
     * @param dbManager
     * @param iAccMainVoucherDto
     * @param  iAccPeriod 当前账期
     * @param  yearMonth 当前年月
     * @param  cpTreatyNo 合约号
     * @param  accFlag 账户标记
     * @throws UserException
     * @throws Exception
     */
    public void createCPSVoucherPre(DbPool dbpool, DBManager dbManager,
            AccMainVoucherDto iAccMainVoucherDto, String iAccPeriod,
            String yearMonth, String cpTreatyNo, String accFlag)
            throws UserException, Exception {

        // The method builds center balance entries, then per-item entries with their offsets, then
        // payment offsets, and saves them all together.
        setAccMainVoucherDto(iAccMainVoucherDto); //设置主凭证

        double balance02 = 0.00; //负债余额
        double lowBalance = 0.00; // 基层机构挂帐金额
        String strAccYear = "2009"; //会计年度
        //科目数据
        AccSubVoucherDto accSubVoucherDto = null;

        BLPrpDcompany blPrpDcompany = new BLPrpDcompany();
        // Only valid centers at company level 2 get a balance entry.
        blPrpDcompany.query(" CenterFlag='1' And validstatus = '1' And ComLevel = '2' ");

        //配置文件中总公司代码名称统一为 ROOTCOMCODE
        String strRootCom = AppConfig.get("sysconst.ROOTCOMCODE");
        //配置文件中总公司记帐时使用的公司代码名称统一为VOUCHERCOMCODE
        String strComCode = AppConfig.get("sysconst.VOUCHERCOMCODE");

        for (int i = 0; i < blPrpDcompany.getSize(); i++) {
            // The balance is reset for each center, so amounts never carry over between centers.
            balance02 = 0.00; //机构的负债余额
            String strLowCenterCode = blPrpDcompany.getArr(i).getComCode(); //基层机构代码

            BLPrpDcompany blPrpDcompany02 = new BLPrpDcompany();
            // This selects items with no voucher yet, operation type 0 and account type 13, for
            // the given period and treaty. Their account must have accFlag as the 10th flag
            // character. Their company must be this center or below it in the company tree, found
            // through the Oracle Start With / Connect By walk.
            String strWhere02 = " PrpJCPreinsFee.VoucherNo IS NULL  And PrpJCPreinsFee.OptType = '0'  And PrpJCPreinsFee.Acctype = '13'  And PrpJCPreinsFee.Pzyearmonth = '"
                    + sqlLiteral(yearMonth)
                    + "'"
                    + " And PrpJCPreinsFee.Accperiod = '"
                    + sqlLiteral(iAccPeriod)
                    + "' "
                    + " And PrpJCPreinsFee.treatyno  = '"
                    + sqlLiteral(cpTreatyNo)
                    + "' "
                    + " And PrpJCPreinsFee.accno in"
                    + "   (select c.accno from fzacc c where c.Accno = PrpJCPreinsFee.Accno"
                    + " And c.acctype='13' and substr(flag,10,1)='"
                    + sqlLiteral(accFlag)
                    + "')   "
                    + " And PrpJCPreinsFee.ComCode in (select comcode from prpdcompany where  validstatus = '1' Start With comcode = '"
                    + sqlLiteral(strLowCenterCode)
                    + "' Connect By Prior comcode = uppercomcode ) ";
            Vector reinsFeeItemVec02 = new Vector();
            BLPrpJreinsFeeItemAction blPrpJreinsFeeItemAction = new BLPrpJreinsFeeItemAction();
            // 查询超赔费用项记录（再保）
            reinsFeeItemVec02 = new Vector(blPrpJreinsFeeItemAction
                    .queryCPReinsFeeCollections(dbManager, strWhere02));

            Iterator feeIterator02 = reinsFeeItemVec02.iterator();
            while (feeIterator02.hasNext()) {
                PrpJreinsFeeItemDto reinsFeeItemDto02 = (PrpJreinsFeeItemDto) feeIterator02
                        .next();
                //费用项08、09不计入余额
                if ("08".equals(reinsFeeItemDto02.getItemCode())
                        || "09".equals(reinsFeeItemDto02.getItemCode())) {
                    continue;
                }
                // Item 01 adds to the balance, and every other item subtracts from it. With 01 =
                // 500 and 02 = 300 the balance is 200.
                if ("01".equals(reinsFeeItemDto02.getItemCode())) {//其他应收款－预付超赔款（保费）
                    balance02 += reinsFeeItemDto02.getItemValue();
                } else {//其他应付款－预提超赔款
                    balance02 -= reinsFeeItemDto02.getItemValue();
                }
            }

            //应收机构帐-总部应付帐=应为借
            //应收机构帐-总部应付帐=应为贷
            if (balance02 != 0.00) {
                balance02 = Str.round(balance02, 2);

                accSubVoucherDto = new AccSubVoucherDto();
                //生成基层帐
                getSubVoucherItem(strAccYear, "0", "10", "00", "91", "1", "0",
                        accSubVoucherDto);
                accSubVoucherDto.setVoucherDate(iAccMainVoucherDto
                        .getVoucherDate());
                accSubVoucherDto.setF22(strLowCenterCode);
                accSubVoucherDto.setF26(iAccMainVoucherDto.getBranchCode());
                accSubVoucherDto.setRemark("转超赔再保凭证");
                // Center entries are always in CNY at rate 1.
                accSubVoucherDto.setCurrency("CNY"); //币别
                accSubVoucherDto.setExchangeRate(1.00); //兑换率
                accSubVoucherDto.setAccBookType(iAccMainVoucherDto
                        .getAccBookType());
                accSubVoucherDto.setAccBookCode(iAccMainVoucherDto
                        .getAccBookCode());
                accSubVoucherDto.setCenterCode(iAccMainVoucherDto
                        .getCenterCode());
                accSubVoucherDto
                        .setBranchCode(iAccMainVoucherDto.getBranchCode());
                accSubVoucherDto.setYearMonth(iAccMainVoucherDto.getYearMonth());

                //应为借
                if (accSubVoucherDto.getFlag().equals("D")) {
                    accSubVoucherDto.setDebitDest(balance02);
                    accSubVoucherDto.setDebitSource(balance02);
                }
                //应为贷
                else if (accSubVoucherDto.getFlag().equals("C")) {
                    accSubVoucherDto.setCreditDest(balance02);
                    accSubVoucherDto.setCreditSource(balance02);
                }
                this.accSubVoucherCol.add(accSubVoucherDto);
            }
        }

        // Unlike the center query, this one has no account-flag or company filter. It takes every
        // item still without a voucher for this period and treaty.
        String strWhere12 = " PrpJCPreinsFee.VoucherNo IS NULL  And PrpJCPreinsFee.OptType = '0'  And PrpJCPreinsFee.Pzyearmonth = '"
                + sqlLiteral(yearMonth)
                + "'"
                + " And PrpJCPreinsFee.Acctype = '13' "
                + " And PrpJCPreinsFee.treatyno  = '"
                + sqlLiteral(cpTreatyNo)
                + "' "
                + " And PrpJCPreinsFee.Accperiod = '" + sqlLiteral(iAccPeriod) + "' ";
        AccSubVoucherDto accSubVoucherDto12 = null; //科目数据
        AccSubVoucherDto accSubVoucherDto13 = null; //科目数据
        Vector reinsFeeItemVec12 = new Vector();
        BLPrpJreinsFeeItemAction blPrpJreinsFeeItemAction = new BLPrpJreinsFeeItemAction();
        // 查询超赔费用项记录（再保）
        reinsFeeItemVec12 = new Vector(blPrpJreinsFeeItemAction
                .queryCPReinsFeeCollections(dbManager, strWhere12));

        //没有可以挂帐的数据
        if (reinsFeeItemVec12.size() == 0) {
            UserException ue = new UserException(-98, -9999, getClass()
                    .getName()
                    + ".createSVoucher()", "没有可以挂帐的数据，请确认再保是否已经把数据送到收付！");
            throw ue;
        }
        Iterator feeIterator12 = reinsFeeItemVec12.iterator();
        while (feeIterator12.hasNext()) {
            PrpJreinsFeeItemDto reinsFeeItemDto12 = (PrpJreinsFeeItemDto) feeIterator12
                    .next();

            String strOptType = reinsFeeItemDto12.getOptType();
            String strAccType = reinsFeeItemDto12.getAccType();
            String strTreatyType = reinsFeeItemDto12.getTreatyType();
            String strAccItemCode = reinsFeeItemDto12.getItemCode();
            String strFlag = reinsFeeItemDto12.getFlag();

            // A fresh DTO is made for each item, so no amounts carry over from the previous item.
            accSubVoucherDto12 = new AccSubVoucherDto();

            //科目数据
            accSubVoucherDto13 = new AccSubVoucherDto();

            //如果为080或09，取科目编码为01
            if ("080".equals(strAccItemCode + strFlag)
                    || "09".equals(strAccItemCode)) {
                //生成贷方帐
                getSubVoucherItem(strAccYear, strOptType, strAccType,
                        strTreatyType, "01", "1", "0", accSubVoucherDto12);
            }
            //如果为081，取科目编码为081
            else if ("081".equals(strAccItemCode + strFlag)) {
                //生成贷方帐
                getSubVoucherItem(strAccYear, strOptType, strAccType,
                        strTreatyType, strAccItemCode + strFlag, "1", "0",
                        accSubVoucherDto12);
            }
            //其他，取费用项编码
            else {
                //生成贷方帐
                getSubVoucherItem(strAccYear, strOptType, strAccType,
                        strTreatyType, strAccItemCode, "1", "0",
                        accSubVoucherDto12);
            }

            //当前发生日期
            accSubVoucherDto12
                    .setVoucherDate(iAccMainVoucherDto.getVoucherDate());

            accSubVoucherDto12.setF01(reinsFeeItemDto12.getClassCode());
            accSubVoucherDto12.setF05(reinsFeeItemDto12.getRiskCode());
            accSubVoucherDto12.setF22(reinsFeeItemDto12.getReinsCode());

            //接受方再保险公司
            if (reinsFeeItemDto12.getFReinsCode() != null
                    && !("".equals(reinsFeeItemDto12.getFReinsCode()))) {

                // A missing or empty receiving reinsurer defaults to RA9999.
                accSubVoucherDto12.setF21(reinsFeeItemDto12.getFReinsCode());
            }
            //缺省统一再保险公司到RA9999
            else
                accSubVoucherDto12.setF21("RA9999");
            //机构
            accSubVoucherDto12.setF26(iAccMainVoucherDto.getBranchCode());
            //记帐公司代码
            accSubVoucherDto12.setF28(strComCode);

            accSubVoucherDto12.setRemark("转再保超赔凭证");
            accSubVoucherDto12.setCurrency(reinsFeeItemDto12.getCurrency1());

            // The rate is taken as of the voucher date. The CNY amount is the rate times the
            // original value, rounded to 2 places, so 1000 at 6.5 gives 6500.00.
            double dblExchangeRate = 1;
            //获得币别对人民币的汇率
            dblExchangeRate = PubTools
                    .getExchangeRate(dbpool, reinsFeeItemDto12.getCurrency1(), "CNY",
                            (iAccMainVoucherDto.getVoucherDate() + ""));
            //折人民币金额
            double dbplanFeeCNY = Str.round(dblExchangeRate
                    * reinsFeeItemDto12.getItemValue(), 2);

            accSubVoucherDto12.setExchangeRate(dblExchangeRate);
            accSubVoucherDto12.setAccBookType(iAccMainVoucherDto
                    .getAccBookType());
            accSubVoucherDto12.setAccBookCode(iAccMainVoucherDto
                    .getAccBookCode());
            accSubVoucherDto12.setCenterCode(iAccMainVoucherDto.getCenterCode());
            accSubVoucherDto12
                    .setBranchCode(iAccMainVoucherDto.getBranchCode());
            accSubVoucherDto12.setYearMonth(iAccMainVoucherDto.getYearMonth());

            // If the flag is neither D nor C, the entry is still added but carries no amount.
            if (accSubVoucherDto12.getFlag().equals("D")) {
                // An 09 item is posted with both amounts negated, so it reduces the side chosen by
                // the flag.
                if ("09".equals(strAccItemCode)) {
                    accSubVoucherDto12.setDebitDest(-dbplanFeeCNY);
                    accSubVoucherDto12.setDebitSource(-reinsFeeItemDto12
                            .getItemValue());
                } else {
                    accSubVoucherDto12.setDebitDest(dbplanFeeCNY);
                    accSubVoucherDto12.setDebitSource(reinsFeeItemDto12
                            .getItemValue());
                }

            } else if (accSubVoucherDto12.getFlag().equals("C")) {
                if ("09".equals(strAccItemCode)) {
                    accSubVoucherDto12.setCreditDest(-dbplanFeeCNY);
                    accSubVoucherDto12.setCreditSource(-reinsFeeItemDto12
                            .getItemValue());
                } else {
                    accSubVoucherDto12.setCreditDest(dbplanFeeCNY);
                    accSubVoucherDto12.setCreditSource(reinsFeeItemDto12
                            .getItemValue());
                }
            }
            this.accSubVoucherCol.add(accSubVoucherDto12);

            // For treaty ON201301 no offset entries are written, both here and for payments below.
            // A 081 item also never gets an offset entry.
            if (!"ON201301".equals(cpTreatyNo)) {
                //生成借贷相反的抵消凭证
                if (!(("081").equals(strAccItemCode + strFlag))) {

                    accSubVoucherDto13.setF01(accSubVoucherDto12.getF01());
                    accSubVoucherDto13.setF05(accSubVoucherDto12.getF05());
                    accSubVoucherDto13.setF22(accSubVoucherDto12.getF22());
                    // Only an empty F22 falls back to RA9999. A null is copied unchanged.
                    if ("".equals(accSubVoucherDto12.getF22())) {
                        accSubVoucherDto13.setF22("RA9999");
                    }
                    //接受方再保险公司
                    accSubVoucherDto13.setF21(accSubVoucherDto12.getF21());
                    //机构
                    accSubVoucherDto13.setF26(accSubVoucherDto12.getF26());
                    //记帐公司代码
                    accSubVoucherDto13.setF28(strComCode);

                    accSubVoucherDto13.setRemark("抵消超赔结算生成的凭证！");
                    accSubVoucherDto13.setItemCode(accSubVoucherDto12
                            .getItemCode());
                    accSubVoucherDto13.setDirectionIdx(accSubVoucherDto12
                            .getDirectionIdx());
                    accSubVoucherDto13.setDirectionOther(accSubVoucherDto12
                            .getDirectionOther());

                    accSubVoucherDto13.setCurrency(accSubVoucherDto12
                            .getCurrency());
                    accSubVoucherDto13.setExchangeRate(accSubVoucherDto12
                            .getExchangeRate());
                    accSubVoucherDto13.setAccBookType(accSubVoucherDto12
                            .getAccBookType());
                    accSubVoucherDto13.setAccBookCode(accSubVoucherDto12
                            .getAccBookCode());
                    accSubVoucherDto13.setCenterCode(accSubVoucherDto12
                            .getCenterCode());
                    accSubVoucherDto13.setBranchCode(accSubVoucherDto12
                            .getBranchCode());
                    accSubVoucherDto13.setYearMonth(accSubVoucherDto12
                            .getYearMonth());
                    //借贷互换
                    accSubVoucherDto13.setDebitSource(accSubVoucherDto12
                            .getCreditSource());
                    accSubVoucherDto13.setDebitDest(accSubVoucherDto12
                            .getCreditDest());
                    accSubVoucherDto13.setCreditSource(accSubVoucherDto12
                            .getDebitSource());
                    accSubVoucherDto13.setCreditDest(accSubVoucherDto12
                            .getDebitDest());

                    this.accSubVoucherCol.add(accSubVoucherDto13);

                }
            }

            //费用项为08或09时，再生成一条对应的凭证
            if ("08".equals(strAccItemCode) || "09".equals(strAccItemCode)) {
                accSubVoucherDto12 = new AccSubVoucherDto(); //科目数据
                //生成贷方帐
                if ("08".equals(strAccItemCode))
                    getSubVoucherItem(strAccYear, strOptType, strAccType,
                            strTreatyType,"080", "1", "0",
                            accSubVoucherDto12);
                else
                    getSubVoucherItem(strAccYear, strOptType, strAccType,
                            strTreatyType, strAccItemCode + strFlag, "1",
                            "0", accSubVoucherDto12);

                //当前发生日期
                accSubVoucherDto12.setVoucherDate(iAccMainVoucherDto
                        .getVoucherDate());

                accSubVoucherDto12.setF01(reinsFeeItemDto12.getClassCode());
                accSubVoucherDto12.setF05(reinsFeeItemDto12.getRiskCode());
                accSubVoucherDto12.setF22(reinsFeeItemDto12.getReinsCode());
                //接受方再保险公司
                if (reinsFeeItemDto12.getFReinsCode() != null
                        && !("".equals(reinsFeeItemDto12.getFReinsCode())))
                    accSubVoucherDto12.setF21(reinsFeeItemDto12.getFReinsCode());
                else
                    accSubVoucherDto12.setF21("RA9999");
                //机构
                accSubVoucherDto12.setF26(iAccMainVoucherDto.getBranchCode());
                //记帐公司代码
                accSubVoucherDto12.setF28(strComCode);

                accSubVoucherDto12.setRemark("转再保超赔凭证");
                accSubVoucherDto12.setCurrency(
                        reinsFeeItemDto12.getCurrency1());

                double dblExchangeRate02 = 1;
                //获得币别对人民币的汇率
                dblExchangeRate02 = PubTools

                        .getExchangeRate(dbpool, reinsFeeItemDto12.getCurrency1(), "CNY",
                                (iAccMainVoucherDto.getVoucherDate() + ""));
                //折人民币金额
                double dbplanFeeCNY02 = Str
                        .round(dblExchangeRate02
                                * reinsFeeItemDto12.getItemValue(), 2);

                accSubVoucherDto12.setExchangeRate(dblExchangeRate02);
                accSubVoucherDto12.setAccBookType(iAccMainVoucherDto
                        .getAccBookType());
                accSubVoucherDto12.setAccBookCode(iAccMainVoucherDto
                        .getAccBookCode());
                accSubVoucherDto12.setCenterCode(iAccMainVoucherDto
                        .getCenterCode());
                accSubVoucherDto12.setBranchCode(iAccMainVoucherDto
                        .getBranchCode());
                accSubVoucherDto12.setYearMonth(iAccMainVoucherDto
                        .getYearMonth());

                if (accSubVoucherDto12.getFlag().equals("D")) {
                    accSubVoucherDto12.setDebitDest(dbplanFeeCNY02);
                    accSubVoucherDto12.setDebitSource(reinsFeeItemDto12
                            .getItemValue());
                } else if (accSubVoucherDto12.getFlag().equals("C")) {
                    accSubVoucherDto12.setCreditDest(dbplanFeeCNY02);
                    accSubVoucherDto12.setCreditSource(reinsFeeItemDto12
                            .getItemValue());
                }
                this.accSubVoucherCol.add(accSubVoucherDto12);
            }
        }

        //转预付超赔款
        if (!"ON201301".equals(cpTreatyNo)) {
            // Only settled payments are selected, that is, rows with payrefno present. Their
            // account flag must have 1 as the 1st character and 3 as the 10th.
            String condition02 = " Treatyno = '" + sqlLiteral(cpTreatyNo)
                    + "'  And Acctype = '13' and payrefno is not null"
                    + " and accno in (select accno from fzacc where  Treatyno = '"
                    + sqlLiteral(cpTreatyNo)
                    + "'  And Acctype = '13' and substr(flag,1,1) = '1' and substr(flag,10,1) = '3' ) ";
            BLPrpJreinsPaymentFacade reinsPaymentFacade = new BLPrpJreinsPaymentFacade();
            Vector reinsPaymentVec = new Vector(reinsPaymentFacade
                    .findByConditions(condition02));

            // Both keys start empty, so the first payment row always triggers a fee query.
            String strAccNo = "";
            String strPayAccNo = "";

            String strWherePart = "";
            Vector reinsFeeItemVec = new Vector();
            AccSubVoucherSchema accSubVoucherSchema = new AccSubVoucherSchema();
            AccSubVoucherDto accSubVoucherDtonew = null;

            for (int i = 0; i < reinsPaymentVec.size(); i++) {
                String RiskCodeTemp = ((PrpJreinsPaymentDto) reinsPaymentVec
                        .get(i)).getRiskCode();

                //帐号变化时重新查询该帐号的费用项
                if (!strAccNo.equals(((PrpJreinsPaymentDto) reinsPaymentVec
                        .get(i)).getAccNo())
                        || !strPayAccNo
                                .equals(((PrpJreinsPaymentDto) reinsPaymentVec
                                        .get(i)).getAccNo())) {
                    strAccNo = ((PrpJreinsPaymentDto) reinsPaymentVec.get(i))
                            .getAccNo();
                    strPayAccNo = ((PrpJreinsPaymentDto) reinsPaymentVec.get(i))
                            .getPayAccNo();

                    // Fee items are looked up by the account and risk code of the current payment
                    // row.
                    strWherePart = " AccNo='"
                            + sqlLiteral(strAccNo)
                            + "'  And riskcode = '"
                            + sqlLiteral(((PrpJreinsPaymentDto) reinsPaymentVec.get(i))
                                    .getRiskCode()) + "' ";
                    BLPrpJreinsFeeItemFacade reinsFeeItemFacade = new BLPrpJreinsFeeItemFacade();
                    reinsFeeItemVec = new Vector(reinsFeeItemFacade
                            .findByConditixonsUseJreinsSubFee(strWherePart));

                    for (int j = 0; j < reinsFeeItemVec.size(); j++) {
                        PrpJreinsFeeItemDto feeItemDto = (PrpJreinsFeeItemDto) reinsFeeItemVec
                                .get(j);
                        //设置子凭证项
                        accSubVoucherSchema = new AccSubVoucherSchema();
                        accSubVoucherSchema
                                .setCurrency(((PrpJreinsPaymentDto) reinsPaymentVec
                                        .get(i)).getCurrency1());
                        accSubVoucherSchema
                                .setF01(((PrpJreinsPaymentDto) reinsPaymentVec
                                        .get(i)).getClassCode());
                        accSubVoucherSchema.setF05(RiskCodeTemp);
                        accSubVoucherSchema
                                .setF22(((PrpJreinsPaymentDto) reinsPaymentVec
                                        .get(i)).getReinsCode());
                        accSubVoucherSchema.setF21(feeItemDto.getFReinsCode());
                        accSubVoucherSchema
                                .setF28(((PrpJreinsPaymentDto) reinsPaymentVec
                                        .get(i)).getSettleUnit());
                        // An 08 item with flag 1 is skipped, matching the rule above that 081 gets
                        // no offset.
                        if (("08".equals(feeItemDto.getItemCode()))
                                && ("1".equals(feeItemDto.getFlag()))) {
                            continue;
                        }
                        // The sign of an 09 item is flipped on the fetched DTO itself, before
                        // dblSource is read. The flipped value therefore decides the amount, and
                        // possibly the side, of the entry.
                        if ("09".equals(feeItemDto.getItemCode())) { //09取反
                            feeItemDto.setItemValue(-feeItemDto.getItemValue()); //影响借贷方向
                        }
                        //费用分摊的结果
                        double dblSource = Double.parseDouble(Str
                                .chgStrZero(feeItemDto.getItemValue() + ""));
                        //若分摊结果为0,则不记账
                        if (dblSource == 0)
                            continue;

                        double dblExchangeRate = 1;
                        //获得币别对人民币的汇率
                        dblExchangeRate = PubTools

                                .getExchangeRate(
                                        dbpool,
                                        ((PrpJreinsPaymentDto) reinsPaymentVec
                                                .get(i)).getCurrency1(),
                                        "CNY",
                                        iAccMainVoucherDto.getVoucherDate() + "");
                        accSubVoucherSchema.setExchangeRate(dblExchangeRate
                                + "");

                        //获得科目编码、科目名称、方向区别码、科目级次
                        accSubVoucherSchema = getRealCPSubVoucher(dbpool,
                                (PrpJreinsPaymentDto) reinsPaymentVec.get(i),
                                feeItemDto, accSubVoucherSchema);

                        //判断借贷方向
                        if ("D".equals(accSubVoucherSchema.getFlag())) {
                            accSubVoucherSchema.setDebitSource(Str.round(
                                    dblSource, 2)
                                    + "");
                            // The amount in CNY is the source amount times the rate. It is rounded
                            // to 8 places first to drop binary noise, then to 2. For example,
                            // 100.00 × 6.8254 = 682.54.
                            double dblDebitDest = Double
                                    .parseDouble(accSubVoucherSchema
                                            .getDebitSource())
                                    * Double.parseDouble(accSubVoucherSchema
                                            .getExchangeRate());
                            dblDebitDest = Str.round(Str.round(dblDebitDest, 8),
                                    2);
                            accSubVoucherSchema.setDebitDest(dblDebitDest
                                    + "");
                        } else if ("C".equals(accSubVoucherSchema.getFlag())) {
                            accSubVoucherSchema.setCreditSource(Str.round(
                                    dblSource, 2)
                                    + "");
                            double dblCreditDest = Double
                                    .parseDouble(accSubVoucherSchema
                                            .getCreditSource())
                                    * Double.parseDouble(accSubVoucherSchema
                                            .getExchangeRate());
                            dblCreditDest = Str.round(Str.round(dblCreditDest,
                                    8), 2);
                            accSubVoucherSchema.setCreditDest(dblCreditDest
                                    + "");
                        } else {
                            UserException ai = new UserException(
                                    -98, -1167, getClass()
                                            .getName(),
                                    "不确定借贷方向");
                            throw ai;
                        }

                        //设置子表值
                        accSubVoucherDtonew = new AccSubVoucherDto();
                        accSubVoucherDtonew.setVoucherNo("");
                        accSubVoucherDtonew.setAccBookType(iAccMainVoucherDto
                                .getAccBookType());
                        accSubVoucherDtonew.setAccBookCode(iAccMainVoucherDto
                                .getAccBookCode());
                        accSubVoucherDtonew.setCenterCode(iAccMainVoucherDto
                                .getCenterCode());
                        accSubVoucherDtonew.setVoucherDate(iAccMainVoucherDto
                                .getVoucherDate());
                        accSubVoucherDtonew.setYearMonth(iAccMainVoucherDto
                                .getYearMonth());

                        accSubVoucherDtonew.setItemCode(accSubVoucherSchema
                                .getItemCode());
                        accSubVoucherDtonew.setCurrency(accSubVoucherSchema
                                .getCurrency()); 

                        //险种代码中去掉XZ
                        String strF05 = accSubVoucherSchema.getF05();
                        // F05, F22, F21 and DirectionOther must not be null, because
                        // String.replace on null throws. The markers XZ, FB, WL and FR are
                        // stripped. An F21 that is empty after stripping becomes RA9999.
                        accSubVoucherDtonew.setF05(strF05.replace("XZ", ""));
                        accSubVoucherDtonew.setF01(accSubVoucherSchema.getF01());
                        //将对方单位中的FB与WL删除
                        String strF22 = accSubVoucherSchema.getF22();
                        strF22 = strF22.replace("FB", "");
                        strF22 = strF22.replace("WL", "");
                        accSubVoucherDtonew.setF22(strF22);
                        String strF21 = accSubVoucherSchema.getF21();
                        strF21 = strF21.replace("FR", "");
                        if ("".equals(strF21)) {
                            strF21 = "RA9999";
                        }
                        accSubVoucherDtonew.setF21(strF21);
                        accSubVoucherDtonew.setDirectionIdx(accSubVoucherSchema
                                .getDirectionIdx());
                        String directionOther = accSubVoucherSchema
                                .getDirectionOther();
                        accSubVoucherDtonew.setDirectionOther(directionOther
                                .replace("WL", ""));
                        accSubVoucherDtonew.setRemark("抵消再保超赔结算：其他应收款—预付超赔款");
                        accSubVoucherDtonew.setExchangeRate(Double
                                .parseDouble(accSubVoucherSchema
                                        .getExchangeRate()));
                        accSubVoucherDtonew.setF26(accSubVoucherSchema.getF26());

                        accSubVoucherDtonew.setCheckNo(accSubVoucherSchema
                                .getCheckNo());
                        //下面是借贷颠倒过来
                        accSubVoucherDtonew.setDebitSource(Double
                                .parseDouble(accSubVoucherSchema
                                        .getCreditSource()));
                        accSubVoucherDtonew.setDebitDest(Double
                                .parseDouble(accSubVoucherSchema.getCreditDest()));
                        accSubVoucherDtonew.setCreditSource(Double
                                .parseDouble(accSubVoucherSchema
                                        .getDebitSource()));
                        accSubVoucherDtonew.setCreditDest(Double
                                .parseDouble(accSubVoucherSchema.getDebitDest()));

                        this.accSubVoucherCol.add(accSubVoucherDtonew);

                    }
                }
            }
        }
        // An empty collection throws here, so saveAccount only ever sees at least one entry.
        if (this.accSubVoucherCol.size() == 0) {
            UserException ai = new UserException(-98, -2027,
                    "AccReinfVoucherCreate.createSVoucher()");
            throw ai;
        }
        // Saving happens once, after every entry is built. Any exception thrown earlier leaves
        // this run unsaved.
        saveAccount(dbpool);
    }

    /**
     * 将值转为SQL字符串字面量内容（单引号成对）
     */
    private static String sqlLiteral(String value) {
        // Quotes are doubled so the value stays inside its SQL literal. A null comes back null,
        // and string concatenation then writes the text null into the condition.
        return value == null ? null : value.replace("'", "''");
    }
}
