package com.sylarix.reins.payment.sff.interf;
import com.sylarix.account.blsvr.BLAccMainVoucher;
import com.sylarix.account.blsvr.BLAccSubVoucher;
import com.sylarix.account.blsvr.BLAccVoucher;
import com.sylarix.account.dbsvr.DBAccBankAccount;
import com.sylarix.account.schema.AccBankAccountSchema;
import com.sylarix.platform.bl.facade.BLPrpDcompanyFacade;
import com.sylarix.platform.dto.domain.PrpDcompanyDto;
import com.sylarix.prpall.pubfun.PubTools;
import com.sylarix.reins.account.dto.domain.AccMainVoucherDto;
import com.sylarix.reins.account.dto.domain.AccSubVoucherDto;
import com.sylarix.reins.account.dto.domain.PrpJpayRefDetailDto;
import com.sylarix.reins.dto.domain.PrpjReinsWithHoldingItemDto;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.utility.database.DbPool;
import com.sylarix.utility.string.Str;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

// Builds accounting vouchers for reinsurance withholding amounts.
public class AccReinsVoucherCreate {
  /**
   * Both methods only append to this collection, and the first method converts everything in it
   * into the voucher it saves, so entries left from an earlier call on the same instance go into
   * the next voucher too.
   */
  private Collection accSubVoucherCol = new Vector();

  /*
   * 代扣代缴再保凭证
   *
   */
  public void createWithholdingVoucher(DbPool dbpool,
      AccMainVoucherDto iAccMainVoucherDto,
      PrpJpayRefDetailDto prpJpayRefDetailDto) throws Exception {
    // Stored first because the same main voucher object is converted at the end and later receives
    // the saved voucher number.
    setAccMainVoucherDto(iAccMainVoucherDto);
    //结算金额
    double balance = 0;
    //通过源机构代码取公司结构
    BLPrpDcompanyFacade blPrpDcompanyFacade = new BLPrpDcompanyFacade();
    PrpDcompanyDto prpDcompanyDto = new PrpDcompanyDto();
    prpDcompanyDto = blPrpDcompanyFacade.findByPrimaryKey(iAccMainVoucherDto.
        getCenterCode());

    String strAccYear = "";
    String strOptType = "";
    String strAccType = "";
    String strTreatyType = "";
    String strAccItemCode = "";
    String currency = "";
    double dblExchangeRate;
    AccSubVoucherDto accSubVoucherDto = null;
    // Sum totals the item values in their own currencies, and currency keeps the last item's
    // currency; both feed the closing bank entry.
    Iterator WithholdingIterator = getReinsWithholdingItemVec().iterator();
    double Sum = 0;
    while (WithholdingIterator.hasNext()) {
      double debitDest = 0;
      double creditDest = 0;
      PrpjReinsWithHoldingItemDto reinsWithHoldingItemDto = (
          PrpjReinsWithHoldingItemDto) WithholdingIterator.
          next();
      strAccYear = reinsWithHoldingItemDto.getUwyear(); //账簿年
      strOptType = reinsWithHoldingItemDto.getOpttype(); //业务类型
      strAccType = reinsWithHoldingItemDto.getAcctype(); //摘要类别
      strTreatyType = "91"; //hardcode
      // The item code gets the flag appended twice, so item code "2203" with flag "1" gives
      // "220311".
      strAccItemCode = reinsWithHoldingItemDto.getItemCode()
          + reinsWithHoldingItemDto.getFlag() + reinsWithHoldingItemDto.getFlag();
      accSubVoucherDto = new AccSubVoucherDto();
      this.getSubVoucherItem(strAccYear, strOptType, strAccType,
                             strTreatyType, strAccItemCode, "0", "0",
                             accSubVoucherDto);

      //记账日期即会计期间的日期
      accSubVoucherDto.setVoucherDate(iAccMainVoucherDto.getVoucherDate());
      //成本中心
      accSubVoucherDto.setF28(AppConfig.get("sysconst.VOUCHERCOMCODE"));
      accSubVoucherDto.setF05(reinsWithHoldingItemDto.getRiskcode());
      accSubVoucherDto.setRemark("代扣代缴再保凭证");
      accSubVoucherDto.setCurrency(reinsWithHoldingItemDto.getCurrency1());
      // The rate is looked up per item, from that item's currency to CNY, at the voucher date
      // passed as a string.
      dblExchangeRate = PubTools.getExchangeRate(dbpool,
                                                 reinsWithHoldingItemDto.
                                                 getCurrency1(),
                                                 "CNY",
                                                 iAccMainVoucherDto.
                                                 getVoucherDate() + "");
      // Each CNY amount is rounded to 2 places on its own, so rate 6.5 on 100.005 gives 650.03.
      double dbplanFeeCNY = Str.round(dblExchangeRate *
                                      reinsWithHoldingItemDto.getItemValue(), 2);
      accSubVoucherDto.setExchangeRate(dblExchangeRate);
      accSubVoucherDto.setAccBookType(iAccMainVoucherDto.getAccBookType());
      accSubVoucherDto.setAccBookCode(iAccMainVoucherDto.getAccBookCode());
      //归属机构
      accSubVoucherDto.setCenterCode(iAccMainVoucherDto.getCenterCode());
      accSubVoucherDto.setBranchCode(iAccMainVoucherDto.getBranchCode());
      accSubVoucherDto.setYearMonth(iAccMainVoucherDto.getYearMonth());

      // The flag comes from getSubVoucherItem; if it is neither "D" nor "C", the entry is still
      // added but carries no amount.
      if (accSubVoucherDto.getFlag().equals("D")) {
        accSubVoucherDto.setDebitDest(dbplanFeeCNY);

        accSubVoucherDto.setDebitSource(reinsWithHoldingItemDto.getItemValue());
      }
      else if (accSubVoucherDto.getFlag().equals("C")) {
        accSubVoucherDto.setCreditDest(dbplanFeeCNY);

        accSubVoucherDto.setCreditSource(reinsWithHoldingItemDto.getItemValue());
      }
      accSubVoucherCol.add(accSubVoucherDto);
      // Values are added whatever their flag or currency, so items of 100 and 50 give Sum 150.
      Sum += reinsWithHoldingItemDto.getItemValue();
      currency = reinsWithHoldingItemDto.getCurrency1();
    }
    // This closing bank entry is always a credit (set below) for the total of all items; with no
    // items it carries 0 and an empty currency.
    accSubVoucherDto = new AccSubVoucherDto();
    accSubVoucherDto.setRemark("代扣代缴再保凭证");
    accSubVoucherDto.setAccBookType(iAccMainVoucherDto.getAccBookType());
    accSubVoucherDto.setAccBookCode(iAccMainVoucherDto.getAccBookCode());
    //归属机构
    accSubVoucherDto.setCenterCode(iAccMainVoucherDto.getCenterCode());
    accSubVoucherDto.setBranchCode(iAccMainVoucherDto.getBranchCode());
    accSubVoucherDto.setYearMonth(iAccMainVoucherDto.getYearMonth());
    accSubVoucherDto.setCurrency(currency);
    accSubVoucherDto.setCheckNo("00");
    //收付银行代码赋值
    accSubVoucherDto.setF25(prpJpayRefDetailDto.getBankCode());
    //收付银行账户赋值
    accSubVoucherDto.setF29(prpJpayRefDetailDto.getAccountNo());
    //付款方式标志
    accSubVoucherDto.setF09(prpJpayRefDetailDto.getFlag());
    accSubVoucherDto.setFlag("C");
    //通过银行账号确定itemCode的值
    if (!accSubVoucherDto.getF29().equals("")) {
      //单引号转义，防止拼接的SQL被篡改
      String strSql = "Select * From AccBankAccount Where AccountCode ='"
          + accSubVoucherDto.getF29().replace("'", "''") + "' AND (CenterCode='"
          + String.valueOf(iAccMainVoucherDto.getCenterCode()).replace("'", "''")
          + "' OR CenterCode='99999999') "
          + "order by bankcode,accountcode";
      DBAccBankAccount dbAccBankAccount = new DBAccBankAccount();
      // Rows match the voucher's center code or '99999999', and the first row after ordering by
      // bankcode and accountcode supplies the item code.
      Vector vecAccBankAccount = dbAccBankAccount.findByConditions(dbpool,
          strSql);
      // No matching bank account aborts the whole voucher before anything is saved.
      if (vecAccBankAccount.size() == 0) {
        throw new UserException( -98, -1167,
                                "AccVoucherCreate.genBankSubVoucher",
                                "没有该银行信息");
      }
      else {
        AccBankAccountSchema accBankAccountSchema = (
            AccBankAccountSchema)
            vecAccBankAccount.get(0);
        accSubVoucherDto.setF23(accBankAccountSchema.getItemCode());
      }
    }
    //算收付支票和受益人
    accSubVoucherDto = this.getBankSubVoucher(dbpool,
                                              prpJpayRefDetailDto.getPayWay().
                                              toString(),
                                              accSubVoucherDto);
    double dExchageRate = 1;
    dExchageRate = PubTools.getExchangeRate(dbpool,
                                            accSubVoucherDto.getCurrency(),
                                            "CNY",
                                            iAccMainVoucherDto.getVoucherDate() +
                                            "");
    accSubVoucherDto.setExchangeRate(dExchageRate);
    // The total is converted and rounded once, so it can differ by a cent from the sum of the
    // per-entry rounded CNY amounts.
    double SumCNY = Str.round(dExchageRate *
                              Sum, 2);
    if (accSubVoucherDto.getFlag().equals("D")) {
      accSubVoucherDto.setDebitDest(SumCNY);
      accSubVoucherDto.setDebitSource(Sum);
    }
    else if (accSubVoucherDto.getFlag().equals("C")) {
      accSubVoucherDto.setCreditDest(SumCNY);
      accSubVoucherDto.setCreditSource(Sum);
    }
    accSubVoucherCol.add(accSubVoucherDto);
    BLAccVoucher blAccVoucher = new BLAccVoucher();
    BLAccMainVoucher blAccMainVoucher = null;
    BLAccSubVoucher blAccSubVoucher = null;
    // 转换处理
    blAccMainVoucher = transAccMainVoucher(getAccMainVoucherDto());
    blAccSubVoucher = transAccSubVoucher(getAccSubVoucherCol());
    blAccVoucher.setBLAccMainVoucher(blAccMainVoucher);
    blAccVoucher.setBLAccSubVoucher(blAccSubVoucher);
    // 查找未定义的字段
    for (int i = 0; i < blAccSubVoucher.getSize(); i++) {
      blAccSubVoucher.getArr(i).setSuffixNo("" + (i + 1)); // 凭证分录号,不能为 0
      blAccSubVoucher.createRawArticle(dbpool,
                                       blAccSubVoucher.getArr(i), "reins");
    }
    // 凭证内科目平衡
    blAccSubVoucher.voucherComp("101");
    // 外币记账符处理
    this.genForeignCurrency(blAccSubVoucher);
    // 数据排序
    blAccSubVoucher.voucherOrder();
    // 转为会计凭证业务对象
    blAccVoucher.setBLAccVoucherArticle(blAccSubVoucher.genVoucherArticle());
    blAccVoucher.save(dbpool);
    // The number assigned on save is read from the first main voucher record and copied back onto
    // the caller's main voucher object.
    this.getAccMainVoucherDto().setVoucherNo(
        blAccVoucher.getBLAccMainVoucher().getArr(0).getVoucherNo());
  }

  /**
   * 代扣代缴完税凭证：每条代扣明细按科目后缀08、09各生成一条分录，然后保存。
   */
  public void createWithholdingPayTaxesVoucher(DbPool dbpool,
                                               AccMainVoucherDto
                                               iAccMainVoucherDto) throws
      Exception {
    setAccMainVoucherDto(iAccMainVoucherDto);
    //通过源机构代码取公司结构
    BLPrpDcompanyFacade blPrpDcompanyFacade = new BLPrpDcompanyFacade();
    PrpDcompanyDto prpDcompanyDto = new PrpDcompanyDto();
    prpDcompanyDto = blPrpDcompanyFacade.findByPrimaryKey(iAccMainVoucherDto.
        getCenterCode());

    String strAccYear = "";
    String strOptType = "";
    String strAccType = "";
    String strTreatyType = "";
    String strAccItemCode = "";
    String currency = "";
    double dblExchangeRate;
    AccSubVoucherDto accSubVoucherDto = null;
    // This first pass adds one "08" entry per item, and the second pass adds one "09" entry per
    // item, so 3 items give 6 entries: three "08" then three "09".
    Iterator YWithholdingIterator = getReinsWithholdingItemVec().iterator();
    while (YWithholdingIterator.hasNext()) {
      double debitDest = 0;
      double creditDest = 0;
      PrpjReinsWithHoldingItemDto reinsWithHoldingItemDto = (
          PrpjReinsWithHoldingItemDto) YWithholdingIterator.
          next();
      strAccYear = reinsWithHoldingItemDto.getUwyear(); //账簿年
      strOptType = reinsWithHoldingItemDto.getOpttype(); //业务类型
      strAccType = reinsWithHoldingItemDto.getAcctype(); //摘要类别
      strTreatyType = "91"; //hardcode
      // Item code "2203" becomes "220308" here and "220309" in the second pass.
      strAccItemCode = reinsWithHoldingItemDto.getItemCode()
          + "08";
      accSubVoucherDto = new AccSubVoucherDto();
      this.getSubVoucherItem(strAccYear, strOptType, strAccType,
                             strTreatyType, strAccItemCode, "0", "0",
                             accSubVoucherDto);
      //记账日期即会计期间的日期
      accSubVoucherDto.setVoucherDate(iAccMainVoucherDto.getVoucherDate());
      //成本中心
      accSubVoucherDto.setF28(AppConfig.get("sysconst.VOUCHERCOMCODE"));
      accSubVoucherDto.setF05(reinsWithHoldingItemDto.getRiskcode());
      accSubVoucherDto.setRemark("代扣代缴完税凭证");
      accSubVoucherDto.setCurrency(reinsWithHoldingItemDto.getCurrency1());
      dblExchangeRate = PubTools.getExchangeRate(dbpool,
                                                 reinsWithHoldingItemDto.
                                                 getCurrency1(),
                                                 "CNY",
                                                 iAccMainVoucherDto.
                                                 getVoucherDate() + "");
      double dbplanFeeCNY = Str.round(dblExchangeRate *
                                      reinsWithHoldingItemDto.getItemValue(), 2);
      accSubVoucherDto.setExchangeRate(dblExchangeRate);
      accSubVoucherDto.setAccBookType(iAccMainVoucherDto.getAccBookType());
      accSubVoucherDto.setAccBookCode(iAccMainVoucherDto.getAccBookCode());
      //归属机构
      accSubVoucherDto.setCenterCode(iAccMainVoucherDto.getCenterCode());
      accSubVoucherDto.setBranchCode(iAccMainVoucherDto.getBranchCode());
      accSubVoucherDto.setYearMonth(iAccMainVoucherDto.getYearMonth());

      if (accSubVoucherDto.getFlag().equals("D")) {
        accSubVoucherDto.setDebitDest(dbplanFeeCNY);

        accSubVoucherDto.setDebitSource(reinsWithHoldingItemDto.getItemValue());
      }
      else if (accSubVoucherDto.getFlag().equals("C")) {
        accSubVoucherDto.setCreditDest(dbplanFeeCNY);

        accSubVoucherDto.setCreditSource(reinsWithHoldingItemDto.getItemValue());
      }
      accSubVoucherCol.add(accSubVoucherDto);
    }
    // The second pass repeats the first pass over the same item list, changing only the item code
    // suffix.
    Iterator DWithholdingIterator = getReinsWithholdingItemVec().iterator();
    while (DWithholdingIterator.hasNext()) {
      double debitDest = 0;
      double creditDest = 0;
      PrpjReinsWithHoldingItemDto reinsWithHoldingItemDto = (
          PrpjReinsWithHoldingItemDto) DWithholdingIterator.
          next();
      strAccYear = reinsWithHoldingItemDto.getUwyear(); //账簿年
      strOptType = reinsWithHoldingItemDto.getOpttype(); //业务类型
      strAccType = reinsWithHoldingItemDto.getAcctype(); //摘要类别
      strTreatyType = "91"; //hardcode
      strAccItemCode = reinsWithHoldingItemDto.getItemCode()
          + "09";
      accSubVoucherDto = new AccSubVoucherDto();
      this.getSubVoucherItem(strAccYear, strOptType, strAccType,
                             strTreatyType, strAccItemCode, "0", "0",
                             accSubVoucherDto);

      //记账日期即会计期间的日期
      accSubVoucherDto.setVoucherDate(iAccMainVoucherDto.getVoucherDate());
      //成本中心
      accSubVoucherDto.setF28(AppConfig.get("sysconst.VOUCHERCOMCODE"));
      accSubVoucherDto.setF05(reinsWithHoldingItemDto.getRiskcode());
      accSubVoucherDto.setRemark("代扣代缴完税凭证");
      accSubVoucherDto.setCurrency(reinsWithHoldingItemDto.getCurrency1());
      dblExchangeRate = PubTools.getExchangeRate(dbpool,
                                                 reinsWithHoldingItemDto.
                                                 getCurrency1(),
                                                 "CNY",
                                                 iAccMainVoucherDto.
                                                 getVoucherDate() + "");
      double dbplanFeeCNY = Str.round(dblExchangeRate *
                                      reinsWithHoldingItemDto.getItemValue(), 2);
      accSubVoucherDto.setExchangeRate(dblExchangeRate);
      accSubVoucherDto.setAccBookType(iAccMainVoucherDto.getAccBookType());
      accSubVoucherDto.setAccBookCode(iAccMainVoucherDto.getAccBookCode());
      //归属机构
      accSubVoucherDto.setCenterCode(iAccMainVoucherDto.getCenterCode());
      accSubVoucherDto.setBranchCode(iAccMainVoucherDto.getBranchCode());
      accSubVoucherDto.setYearMonth(iAccMainVoucherDto.getYearMonth());

      if (accSubVoucherDto.getFlag().equals("D")) {
        accSubVoucherDto.setDebitDest(dbplanFeeCNY);

        accSubVoucherDto.setDebitSource(reinsWithHoldingItemDto.getItemValue());
      }
      else if (accSubVoucherDto.getFlag().equals("C")) {
        accSubVoucherDto.setCreditDest(dbplanFeeCNY);

        accSubVoucherDto.setCreditSource(reinsWithHoldingItemDto.getItemValue());
      }
      accSubVoucherCol.add(accSubVoucherDto);
    }
    //分别创建代扣代缴完税后凭证
    this.saveAccount(dbpool);
  }
}
