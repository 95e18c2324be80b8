package com.sylarix.reins.payment.sff.interf;
import com.sylarix.account.blsvr.BLAccSubVoucher;
import com.sylarix.account.schema.AccSubVoucherSchema;
import com.sylarix.prpall.pubfun.PubTools;
import com.sylarix.reins.account.dto.domain.AccMainVoucherDto;
import com.sylarix.reins.account.dto.domain.AccSubVoucherDto;
import com.sylarix.reins.payment.bl.action.domain.BLPrpJreinsFeeItemAction;
import com.sylarix.reins.payment.dto.domain.PrpJreinsFeeItemDto;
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
 * Builds excess-of-loss (超赔) reinsurance sub-voucher entries from fee items, sets debit or credit
 * from each entry's flag, and saves them.
 */
public class AccReinsVoucherCreate {

    /**
     * Entries from the loops of a method are appended here in order. The size checks before saving
     * count this field.
     */
    private Collection accSubVoucherCol = new Vector();

    /**
     * 生成超赔本级与再保分录，并抵消已挂帐的应收分保账款分录，然后保存
     */
    public void createCPInSVoucherPre(DbPool dbpool, DBManager dbManager,
                                      AccMainVoucherDto iAccMainVoucherDto, String iAccPeriod, String yearMonth,
                                      String cpTreatyNo) throws UserException, Exception {

        this.setAccMainVoucherDto(iAccMainVoucherDto);
        String strAccYear = "";
        String strOptType = "";
        String strAccType = "";
        String strTreatyType = "";
        String strAccItemCode = "";
        String strRemark = "";
        AccSubVoucherDto accSubVoucherDto = null;
        Iterator it = this.getReinsFeeItemVec().iterator();
        while (it.hasNext()) {
            double debitDest = 0;
            double creditDest = 0;
            PrpJreinsFeeItemDto reinsFeeItemDto = (PrpJreinsFeeItemDto) it
                    .next();

            strAccYear = reinsFeeItemDto.getUwYear();
            strOptType = reinsFeeItemDto.getOptType();
            strAccType = reinsFeeItemDto.getAccType();
            strTreatyType = reinsFeeItemDto.getTreatyType();
            strAccItemCode = "";
            // Only item code 01 is used alone. Any other code gets the trimmed flag appended, e.g.
            // "02" with flag " 1 " becomes "021".
            if ("01".equals(reinsFeeItemDto.getItemCode())) {
                strAccItemCode = reinsFeeItemDto.getItemCode();
            } else {
                strAccItemCode = reinsFeeItemDto.getItemCode()
                        + reinsFeeItemDto.getFlag().trim();
            }

            strRemark = reinsFeeItemDto.getAccPeriod();
            if (strRemark == null || "".equals(strRemark)) {
                strRemark = reinsFeeItemDto.getPayAccNo();
            }

            accSubVoucherDto = new AccSubVoucherDto();
            // 本级分录
            this.getSubVoucherItem(strAccYear, strOptType, strAccType,
                    strTreatyType, strAccItemCode, "0", "0", accSubVoucherDto);
            accSubVoucherDto
                    .setVoucherDate(iAccMainVoucherDto.getVoucherDate());
            accSubVoucherDto.setF01(reinsFeeItemDto.getClassCode());
            accSubVoucherDto.setF05(reinsFeeItemDto.getRiskCode());
            accSubVoucherDto.setF12(reinsFeeItemDto.getBusinessType1()); // 销售渠道
            // Only an empty code falls back to RA9999. A null code is copied as it is.
            if ("".equals(reinsFeeItemDto.getReinsCode())) {
                accSubVoucherDto.setF22("RA9999");
            } else {
                accSubVoucherDto.setF22(reinsFeeItemDto.getReinsCode());
            }
            if ("".equals(reinsFeeItemDto.getFReinsCode())) {
                accSubVoucherDto.setF21("RA9999");
            } else {
                accSubVoucherDto.setF21(reinsFeeItemDto.getFReinsCode());// 手续费接收公司
            }
            accSubVoucherDto.setF26(iAccMainVoucherDto.getBranchCode());
            accSubVoucherDto.setF28(reinsFeeItemDto.getComCode());
            accSubVoucherDto.setRemark("转超赔本级凭证");
            accSubVoucherDto.setCurrency(reinsFeeItemDto.getCurrency1()); // 币种
            // The rate converts currency1 to CNY at the voucher date. The CNY amount is rounded to
            // 2 places while the source amount keeps the raw value. Example: 6.5 × 100.123 =
            // 650.7995, which becomes 650.80.
            double dblExchangeRate = PubTools.getExchangeRate(dbpool,
                    reinsFeeItemDto.getCurrency1(), "CNY",
                    iAccMainVoucherDto.getVoucherDate() + "");
            double dbplanFeeCNY = Str.round(dblExchangeRate
                    * reinsFeeItemDto.getItemValue(), 2); // 本币金额
            accSubVoucherDto.setExchangeRate(dblExchangeRate); // 汇率
            accSubVoucherDto.setAccBookType(iAccMainVoucherDto.getAccBookType());
            accSubVoucherDto.setAccBookCode(iAccMainVoucherDto.getAccBookCode());
            accSubVoucherDto.setCenterCode(iAccMainVoucherDto.getCenterCode());
            accSubVoucherDto.setBranchCode(iAccMainVoucherDto.getBranchCode());
            accSubVoucherDto.setYearMonth(iAccMainVoucherDto.getYearMonth());
            // The flag from getSubVoucherItem picks the side. If it is neither D nor C, the entry
            // is still added but carries no amount.
            if (accSubVoucherDto.getFlag().equals("D")) {
                accSubVoucherDto.setDebitDest(dbplanFeeCNY);
                accSubVoucherDto.setDebitSource(reinsFeeItemDto.getItemValue());
                debitDest = dbplanFeeCNY;
            } else if (accSubVoucherDto.getFlag().equals("C")) {
                accSubVoucherDto.setCreditDest(dbplanFeeCNY);
                accSubVoucherDto
                        .setCreditSource(reinsFeeItemDto.getItemValue());
                creditDest = dbplanFeeCNY;
            }
            accSubVoucherCol.add(accSubVoucherDto);

            // 再保分录
            accSubVoucherDto = new AccSubVoucherDto();
            this.getSubVoucherItem(strAccYear, strOptType, strAccType,
                    strTreatyType, strAccItemCode, "1", "0", accSubVoucherDto);
            accSubVoucherDto
                    .setVoucherDate(iAccMainVoucherDto.getVoucherDate());
            accSubVoucherDto.setF01(reinsFeeItemDto.getClassCode());
            accSubVoucherDto.setF05(reinsFeeItemDto.getRiskCode());

            if ("".equals(reinsFeeItemDto.getReinsCode())) {
                accSubVoucherDto.setF22("RA9999");
            } else {
                accSubVoucherDto.setF22(reinsFeeItemDto.getReinsCode());
            }
            if ("".equals(reinsFeeItemDto.getFReinsCode())) {
                accSubVoucherDto.setF21("RA9999");
            } else {
                accSubVoucherDto.setF21(reinsFeeItemDto.getFReinsCode());// 接收公司手续费
            }
            accSubVoucherDto.setF26(iAccMainVoucherDto.getBranchCode());
            accSubVoucherDto.setRemark("转再保超赔凭证");
            accSubVoucherDto.setCurrency(reinsFeeItemDto.getCurrency1()); // 币种

            // The rate is fetched again for the same currency and date, so both entries of a fee
            // carry the same converted amount.
            dblExchangeRate = PubTools.getExchangeRate(dbpool, reinsFeeItemDto
                    .getCurrency1(), "CNY", iAccMainVoucherDto.getVoucherDate()
                    + "");
            dbplanFeeCNY = Str.round(dblExchangeRate
                    * reinsFeeItemDto.getItemValue(), 2); // 本币金额
            accSubVoucherDto.setExchangeRate(dblExchangeRate); // 汇率
            accSubVoucherDto.setAccBookType(iAccMainVoucherDto.getAccBookType());
            accSubVoucherDto.setAccBookCode(iAccMainVoucherDto.getAccBookCode());
            accSubVoucherDto.setCenterCode(iAccMainVoucherDto.getCenterCode());
            accSubVoucherDto.setBranchCode(iAccMainVoucherDto.getBranchCode());
            accSubVoucherDto.setYearMonth(iAccMainVoucherDto.getYearMonth());

            if (accSubVoucherDto.getFlag().equals("D")) {
                accSubVoucherDto.setDebitDest(dbplanFeeCNY);
                accSubVoucherDto.setDebitSource(reinsFeeItemDto.getItemValue());
            } else if (accSubVoucherDto.getFlag().equals("C")) {
                accSubVoucherDto.setCreditDest(dbplanFeeCNY);
                accSubVoucherDto
                        .setCreditSource(reinsFeeItemDto.getItemValue());
            }
            accSubVoucherCol.add(accSubVoucherDto);
        }

        // 抵消已挂帐的应收分保账款（1211）分录，借贷方向对调
        String strWhere13 = "  Itemcode = '1211' And Directionidx = '03/02/04/' "
                + " And (Centercode, Voucherno) In (Select Re.Centercode, Re.Voucherno From Prpjpayrefmain Re Where Re.Payrefno In "
                + " (Select Payrefno From Prpjreinspayment Fee Where Fee.Treatyno = '"
                + escapeSqlLiteral(cpTreatyNo)
                + "'"
                + " And Fee.Acctype = '13' And Fee.Treatytype = '73')) ";

        BLAccSubVoucher blAccSubVoucher = new BLAccSubVoucher();
        AccSubVoucherSchema accSubVoucherSchema = new AccSubVoucherSchema();
        AccSubVoucherDto accSubVoucherDtonew = null;
        blAccSubVoucher.queryHis(strWhere13, 0);
        for (int i = 0; i < blAccSubVoucher.getSize(); i++) {
            accSubVoucherSchema = blAccSubVoucher
                    .getArr(i);
            accSubVoucherDtonew = new AccSubVoucherDto();
            // The voucher number is left empty so the reversal goes into the voucher being built,
            // not the posted one.
            accSubVoucherDtonew.setVoucherNo("");// 凭证号
            accSubVoucherDtonew.setAccBookType(iAccMainVoucherDto
                    .getAccBookType());// 账簿类别
            accSubVoucherDtonew.setAccBookCode(iAccMainVoucherDto
                    .getAccBookCode());// 账簿代码
            accSubVoucherDtonew.setCenterCode(iAccMainVoucherDto
                    .getCenterCode());// 归属中心
            accSubVoucherDtonew.setVoucherDate(iAccMainVoucherDto
                    .getVoucherDate());// 凭证日期
            accSubVoucherDtonew.setYearMonth(iAccMainVoucherDto.getYearMonth());
            accSubVoucherDtonew.setItemCode(accSubVoucherSchema.getItemCode());
            accSubVoucherDtonew.setCurrency(accSubVoucherSchema.getCurrency());// 币种
            strAccItemCode = accSubVoucherSchema.getF05();
            // replace removes every "XZ" in the code, not just a prefix. For example, "XZ0301"
            // becomes "0301".
            accSubVoucherDtonew.setF05(strAccItemCode.replace("XZ", ""));// 险种代码

            accSubVoucherDtonew.setF01(accSubVoucherSchema.getF01());// 险类代码

            strAccItemCode = accSubVoucherSchema.getF22();
            // "FB" and "WL" are removed wherever they occur in the stored reinsurer code.
            strAccItemCode = strAccItemCode.replace("FB", "");
            strAccItemCode = strAccItemCode.replace("WL", "");
            accSubVoucherDtonew.setF22(strAccItemCode);// 再保公司

            strAccItemCode = accSubVoucherSchema.getF21();
            strAccItemCode = strAccItemCode.replace("FR", "");
            // If nothing is left after "FR" is removed, the same RA9999 default as for new entries
            // is used.
            if ("".equals(strAccItemCode)) {
                strAccItemCode = "RA9999";
            }
            accSubVoucherDtonew.setF21(strAccItemCode);// 接收公司手续费

            accSubVoucherDtonew.setDirectionIdx(accSubVoucherSchema
                    .getDirectionIdx()); // 业务方向

            // "WL" is removed from the business direction text as well.
            strAccItemCode = accSubVoucherSchema.getDirectionOther();
            accSubVoucherDtonew.setDirectionOther(strAccItemCode.replace("WL",
                    ""));
            accSubVoucherDtonew.setRemark("抵消再保超赔结算：应收分保账款－分入应收保费－正式-超赔分保");
            // The stored rate is a string and is parsed as it is. It is not looked up again.
            accSubVoucherDtonew.setExchangeRate(Double
                    .parseDouble(accSubVoucherSchema.getExchangeRate()));// 汇率
            accSubVoucherDtonew.setF26(accSubVoucherSchema.getF26());
            accSubVoucherDtonew.setCheckNo(accSubVoucherSchema.getCheckNo());
            // The sides swap here: the posted credit amounts become the new debit amounts and the
            // posted debits become the new credits. A blank amount string makes parseDouble throw,
            // and nothing is saved.
            accSubVoucherDtonew.setDebitSource(Double
                    .parseDouble(accSubVoucherSchema.getCreditSource()));// 借方原币金额
            accSubVoucherDtonew.setDebitDest(Double
                    .parseDouble(accSubVoucherSchema.getCreditDest()));// 借方本币金额
            accSubVoucherDtonew.setCreditSource(Double
                    .parseDouble(accSubVoucherSchema.getDebitSource()));// 贷方原币金额
            accSubVoucherDtonew.setCreditDest(Double
                    .parseDouble(accSubVoucherSchema.getDebitDest()));// 贷方本币金额
            accSubVoucherCol.add(accSubVoucherDtonew);
        }

        // Throws only when neither the fee loop nor the reversal query produced an entry.
        if (accSubVoucherCol.size() == 0) {
            throw new UserException(-98, -2027,
                    "AccReinfVoucherCreate.createSVoucher()");
        }
        this.saveAccount(dbpool);// 保存到账户
    }


    /**
     * 生成超赔再保凭证：按二级中心机构汇总的余额分录，及合约下未生成凭证的费用分录，然后保存
     */
    public void createCPSVoucher(DbPool dbpool, DBManager dbManager,
                                 AccMainVoucherDto iAccMainVoucherDto, String iAccPeriod, String yearMonth,
                                 String cpTreatyNo, String accFlag) throws UserException, Exception {
        this.setAccMainVoucherDto(iAccMainVoucherDto);

        double balance02 = 0.00;
        double lowBalance = 0.00;

        // Every entry in this method uses the fixed year 2009, not the fee item's underwriting
        // year.
        String strAccYear = "2009";
        BLPrpDcompany blPrpDcompany = new BLPrpDcompany();
        // Only valid centre companies at level 2 get a balance entry.
        blPrpDcompany.query(" CenterFlag='1' And validstatus = '1' And ComLevel = '2' ");
        String strRootComCode = AppConfig.get("sysconst.ROOTCOMCODE");

        for (int i = 0; i < blPrpDcompany.getSize(); i++) {
            // 汇总该中心机构及其下级机构的超赔费用余额
            {
                // The balance is reset for each centre, so each one gets its own entry.
                balance02 = 0.00;
                String strLowCenterCode = blPrpDcompany.getArr(i).getComCode();
                BLPrpDcompany blPrpDcompany02 = new BLPrpDcompany();
                // Oracle START WITH/CONNECT BY walks from this centre down through every valid
                // subordinate company. The centre itself is included. "Prior comcode != comcode"
                // stops a company listed as its own parent from looping. Only fees with no voucher
                // number yet are taken, and only where the 10th character of the fzacc flag equals
                // accFlag.
                String strWhere02 = " PrpJCPreinsFee.VoucherNo IS NULL  And PrpJCPreinsFee.OptType = '0' "
                        + " And PrpJCPreinsFee.Acctype = '13' "
                        + " And PrpJCPreinsFee.Pzyearmonth = '"
                        + escapeSqlLiteral(yearMonth)
                        + "'"
                        + " And PrpJCPreinsFee.Accperiod = '"
                        + escapeSqlLiteral(iAccPeriod)
                        + "' "
                        + " And PrpJCPreinsFee.treatyno  = '"
                        + escapeSqlLiteral(cpTreatyNo)
                        + "' "
                        + " And PrpJCPreinsFee.accno in"
                        + "   (select c.accno from fzacc c where c.Accno = PrpJCPreinsFee.Accno"
                        + " And c.acctype='13' and substr(flag,10,1)='"
                        + escapeSqlLiteral(accFlag)
                        + "')   "
                        + " And PrpJCPreinsFee.ComCode in (select comcode from prpdcompany where validstatus = '1' Start With comcode = '"
                        + escapeSqlLiteral(strLowCenterCode)
                        + "' Connect By Prior comcode = uppercomcode "
                        + "and Prior comcode != comcode )";
                Vector reinsFeeItemVec02 = new Vector();
                BLPrpJreinsFeeItemAction blPrpJreinsFeeItemAction = new BLPrpJreinsFeeItemAction();
                reinsFeeItemVec02 = new Vector(
                        blPrpJreinsFeeItemAction.queryCPReinsFeeCollections(
                                dbManager, strWhere02));
                Iterator it02 = reinsFeeItemVec02.iterator();
                while (it02.hasNext()) {
                    PrpJreinsFeeItemDto reinsFeeItemDto02 = (PrpJreinsFeeItemDto) it02
                            .next();
                    // Item code 01 adds to the balance and every other code subtracts. Values are
                    // summed as stored, without currency conversion. Example: 01 of 1000 and 02 of
                    // 150 give 850.
                    if ("01".equals(reinsFeeItemDto02.getItemCode())) {
                        balance02 = balance02 + reinsFeeItemDto02.getItemValue();
                    } else {
                        balance02 = balance02 - reinsFeeItemDto02.getItemValue();
                    }
                }
                // A centre whose fees net to exactly zero gets no balance entry.
                if (balance02 != 0) {
                    AccSubVoucherDto accSubVoucherDto = new AccSubVoucherDto();
                    this.getSubVoucherItem(strAccYear, "0", "10", "00", "91",
                            "1", "0", accSubVoucherDto);
                    accSubVoucherDto.setVoucherDate(iAccMainVoucherDto.getVoucherDate());
                    // The centre code goes into F22 in place of a reinsurer code.
                    accSubVoucherDto.setF22(strLowCenterCode);
                    accSubVoucherDto.setF26(iAccMainVoucherDto.getBranchCode());
                    accSubVoucherDto.setRemark("转超赔再保凭证");
                    // The balance is booked in CNY at rate 1.0, with equal source and destination
                    // amounts.
                    accSubVoucherDto.setCurrency("CNY");
                    accSubVoucherDto.setExchangeRate(1.0);
                    accSubVoucherDto.setAccBookType(iAccMainVoucherDto.getAccBookType());
                    accSubVoucherDto.setAccBookCode(iAccMainVoucherDto.getAccBookCode());
                    accSubVoucherDto.setCenterCode(iAccMainVoucherDto.getCenterCode());
                    accSubVoucherDto.setBranchCode(iAccMainVoucherDto.getBranchCode());
                    accSubVoucherDto.setYearMonth(iAccMainVoucherDto.getYearMonth());

                    if (accSubVoucherDto.getFlag().equals("D")) {
                        accSubVoucherDto.setDebitDest(balance02);
                        accSubVoucherDto.setDebitSource(balance02);
                    } else if (accSubVoucherDto.getFlag().equals("C")) {
                        accSubVoucherDto.setCreditDest(balance02);
                        accSubVoucherDto.setCreditSource(balance02);
                    }
                    accSubVoucherCol.add(accSubVoucherDto);
                }
            }
        }

        // 转应收超赔再保凭证，再保
        {
            // Unlike the balance query, this takes every fee of the treaty in the period that has
            // no voucher number, with no company or accFlag filter.
            String strWhere12 = " PrpJCPreinsFee.VoucherNo IS NULL  And PrpJCPreinsFee.OptType = '0' "
                    + " And PrpJCPreinsFee.Pzyearmonth = '" + escapeSqlLiteral(yearMonth) + "'" +
                    " And PrpJCPreinsFee.Acctype = '13' " +
                    " And PrpJCPreinsFee.treatyno  = '" + escapeSqlLiteral(cpTreatyNo) + "' " +
                    " And PrpJCPreinsFee.Accperiod = '" + escapeSqlLiteral(iAccPeriod) + "' ";
            AccSubVoucherDto accSubVoucherDto12 = null;

            Vector reinsFeeItemVec12 = new Vector();
            BLPrpJreinsFeeItemAction blPrpJreinsFeeItemAction = new BLPrpJreinsFeeItemAction();
            reinsFeeItemVec12 = new Vector(blPrpJreinsFeeItemAction
                    .queryCPReinsFeeCollections(dbManager, strWhere12));

            // This throws when the treaty has no fees left, even if centre balance entries were
            // already built above.
            if (reinsFeeItemVec12.size() == 0) {
                throw new UserException(-98, -9999,
                        getClass().getName() + ".createSVoucher()",
                        "没有可以挂帐的数据，请确认再保是否已经把数据送到收付！");
            }
            Iterator it12 = reinsFeeItemVec12.iterator();
            while (it12.hasNext()) {
                PrpJreinsFeeItemDto reinsFeeItemDto12 = (PrpJreinsFeeItemDto) it12.next();
                String strOptType = reinsFeeItemDto12.getOptType();
                String strAccType = reinsFeeItemDto12.getAccType();
                String strTreatyType = reinsFeeItemDto12.getTreatyType();
                // Here the item code is used as it is, without the flag suffix.
                String strAccItemCode = reinsFeeItemDto12.getItemCode();
                accSubVoucherDto12 = new AccSubVoucherDto();

                this.getSubVoucherItem(strAccYear, strOptType, strAccType,
                        strTreatyType, strAccItemCode, "1", "0", accSubVoucherDto12);
                accSubVoucherDto12.setVoucherDate(iAccMainVoucherDto.getVoucherDate());
                accSubVoucherDto12.setF01(reinsFeeItemDto12.getClassCode());
                accSubVoucherDto12.setF05(reinsFeeItemDto12.getRiskCode());

                // The reinsurer code is copied with no fallback.
                accSubVoucherDto12.setF22(reinsFeeItemDto12.getReinsCode());
                // Here both null and empty fall back to RA9999.
                if (reinsFeeItemDto12.getFReinsCode() == null || "".equals(reinsFeeItemDto12.getFReinsCode())) {
                    accSubVoucherDto12.setF21("RA9999");
                } else {
                    accSubVoucherDto12.setF21(reinsFeeItemDto12.getFReinsCode());
                }

                accSubVoucherDto12.setF26(iAccMainVoucherDto.getBranchCode());

                accSubVoucherDto12.setRemark("转再保超赔凭证");
                accSubVoucherDto12.setCurrency(reinsFeeItemDto12.getCurrency1()); // 币种

                double dblExchangeRate = PubTools.getExchangeRate(dbpool,
                        reinsFeeItemDto12.getCurrency1(), "CNY",
                        iAccMainVoucherDto.getVoucherDate() + "");
                double dbplanFeeCNY = Str.round(dblExchangeRate
						* reinsFeeItemDto12.getItemValue(), 2); // 本币金额
                accSubVoucherDto12.setExchangeRate(dblExchangeRate); // 汇率
                accSubVoucherDto12.setAccBookType(iAccMainVoucherDto.getAccBookType());
                accSubVoucherDto12.setAccBookCode(iAccMainVoucherDto.getAccBookCode());
                accSubVoucherDto12.setCenterCode(iAccMainVoucherDto.getCenterCode());
                accSubVoucherDto12.setBranchCode(iAccMainVoucherDto.getBranchCode());
                accSubVoucherDto12.setYearMonth(iAccMainVoucherDto.getYearMonth());

                if (accSubVoucherDto12.getFlag().equals("D")) {
                    accSubVoucherDto12.setDebitDest(dbplanFeeCNY);
                    accSubVoucherDto12.setDebitSource(reinsFeeItemDto12.getItemValue());
                } else if (accSubVoucherDto12.getFlag().equals("C")) {
                    accSubVoucherDto12.setCreditDest(dbplanFeeCNY);
                    accSubVoucherDto12.setCreditSource(reinsFeeItemDto12.getItemValue());
                }
                accSubVoucherCol.add(accSubVoucherDto12);
            }
        }

        // Throws only when no balance entry and no fee entry was built.
        if (accSubVoucherCol.size() == 0) {
            throw new UserException(-98, -2027,
                    "AccReinfVoucherCreate.createSVoucher()");
        }
        this.saveAccount(dbpool); // 保存到账户
    }

    /**
     * Doubles single quotes so a value can sit inside a SQL string literal. A null stays null, and
     * string concatenation then writes it as the text null.
     */
    private static String escapeSqlLiteral(String value) {
        return value == null ? null : value.replace("'", "''");
    }

}
