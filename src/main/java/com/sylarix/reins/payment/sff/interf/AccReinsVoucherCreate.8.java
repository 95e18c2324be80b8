package com.sylarix.reins.payment.sff.interf;

import com.sylarix.prpall.pubfun.PubTools;
import com.sylarix.reins.account.dto.domain.AccMainVoucherDto;
import com.sylarix.reins.account.dto.domain.AccSubVoucherDto;
import com.sylarix.reins.payment.bl.action.domain.BLPrpJreinsFeeItemAction;
import com.sylarix.reins.payment.bl.action.domain.BLPrpJreinsSubFeeItemAction;
import com.sylarix.reins.payment.dto.domain.PrpJreinsSubFeeItemDto;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;
import com.sylarix.utiall.blsvr.BLPrpDcompany;
import com.sylarix.utiall.dbsvr.DBPrpDcompany;
import com.sylarix.utility.database.DbPool;
import com.sylarix.utility.string.Str;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

/**
 * Builds reinsurance vouchers from PrpJreinsSubFee rows. Entries are gathered in accSubVoucherCol
 * and saved with saveAccount.
 */
public class AccReinsVoucherCreate {

  // 凭证科目集合
  private Collection accSubVoucherCol = new Vector();

  private Vector reinsFeeItemVec = new Vector();

  /**
   * <pre>
   *   Title: 再保往来凭证生成HYCJ
   *   Description: 从PrpJreinsSubFeeItem 表中获取数据生成凭证
   * </pre>
   *
   * @param dbpool
   *            DbPool
   * @param dbManager
   *            DBManager
   * @param iAccMainVoucherDto
   *            AccMainVoucherDto
   * @param iAccPeriod
   *            String
   * @param voucherMap
   *            Map 机构间差额（键：下级中心-上级中心）
   * @throws Exception
   */
  public void createNVoucherHYCJ(DbPool dbpool, DBManager dbManager, AccMainVoucherDto iAccMainVoucherDto,
      String iAccPeriod, Map voucherMap) throws Exception {
    // 凭证Dto
    this.setAccMainVoucherDto(iAccMainVoucherDto);

    // 年份
    String strAccYear = iAccPeriod.substring(0, 4);

    // 直接上级公司
    String strUpperCenterCode = iAccMainVoucherDto.getCenterCode();

    // 公司金额
    double balance = 0.0;
    double balanceAll = 0.0;

    String accItemCode = "";
    String voucherType = "";
    String strKey = "";

    BLPrpDcompany blPrpDcompany = new BLPrpDcompany();
    // 取直接下级的分中心（不包括下下级）
    blPrpDcompany.query(" CenterFlag='1' And validstatus = '1' And uppercomcode = '" + quoteLiteral(strUpperCenterCode) + "' ");
    for (int i = 0; i < blPrpDcompany.getSize(); i++) {
      // The balance is reset for each sub-center, so it holds only that sub-center's net.
      balance = 0.0;
      // 分中心
      String strLowCenterCode = blPrpDcompany.getArr(i).getComCode();

      // 分中心下的中心机构
      BLPrpDcompany blPrpDcompany1 = new BLPrpDcompany();
      // A null result leaves only the sub-center itself in the IN list.
      String[] arrComCode = blPrpDcompany1.getLowerComCode(dbpool, strLowCenterCode);
      String strWhereCom = "('" + quoteLiteral(strLowCenterCode) + "'";
      if (arrComCode != null) {
        for (int j = 0; j < arrComCode.length; j++) {
          strWhereCom = strWhereCom + ",'" + quoteLiteral(arrComCode[j]) + "'";
        }
      }
      // 中心机构查询条件
      strWhereCom = strWhereCom + ")";

      // Only rows of this period with OptType '0', Acctype '01' and no voucher number yet are
      // taken. They are limited to the sub-center and its lower companies.
      String strWhere = " PrpJreinsSubFee.OptType = '0'  And PrpJreinsSubFee.voucherno is null   And PrpJreinsSubFee.Acctype = '01' "
          + " And prpjreinsSubfee.Accperiod = '" + quoteLiteral(iAccPeriod) + "' " + " And PrpJreinsSubFee.ComCode in " + strWhereCom;

      Vector reinsFeeItemVec = new Vector();

      // 取得数据
      BLPrpJreinsSubFeeItemAction blPrpJreinsSubFeeItemAction = new BLPrpJreinsSubFeeItemAction();

      reinsFeeItemVec = new Vector(blPrpJreinsSubFeeItemAction.queryReinsFeeCollections(dbManager, strWhere));

      AccSubVoucherDto accSubVoucherDto = null;

      Iterator feeIterator = reinsFeeItemVec.iterator();
      while (feeIterator.hasNext()) {
        // 取得再保费用的Dto
        PrpJreinsSubFeeItemDto reinsFeeItemDto = (PrpJreinsSubFeeItemDto) feeIterator.next();
        // 原币币别再保费用的金额
        if ("01".equals(reinsFeeItemDto.getItemCode())) {
          // Item code "01" adds to the net and every other code subtracts. For example, "01" of
          // 500 and another item of 200 give a net of 300.
          balance = balance + reinsFeeItemDto.getItemValue();
        } else {
          balance = balance - reinsFeeItemDto.getItemValue();
        }

      }
      // 取是否有差额数据
      if (voucherMap.containsKey(strLowCenterCode + "-" + strUpperCenterCode)) {
        balance = balance + ((Double) voucherMap.get(strLowCenterCode + "-" + strUpperCenterCode)).doubleValue();
        voucherMap.remove(strLowCenterCode + "-" + strUpperCenterCode);
      }

      // A zero net produces no entry and adds nothing to balanceAll.
      if (balance != 0) {
        // 一条数据生成一条凭证
        accSubVoucherDto = new AccSubVoucherDto();

        // 取得往来科目
        this.getSubVoucherItem(strAccYear, "0", "02", "00", "92", "1", "0", accSubVoucherDto);

        accSubVoucherDto.setVoucherDate(iAccMainVoucherDto.getVoucherDate());

        // 往来机构(设置往来单位)
        accSubVoucherDto.setF22(strLowCenterCode);
        accSubVoucherDto.setF26(iAccMainVoucherDto.getBranchCode());

        // 凭证摘要
        accSubVoucherDto.setRemark("转" + iAccPeriod + "再保往来凭证");

        // 凭证币别 CNY
        accSubVoucherDto.setCurrency("CNY");
        // 汇率
        accSubVoucherDto.setExchangeRate(1);
        // 账簿类型
        accSubVoucherDto.setAccBookType(iAccMainVoucherDto.getAccBookType());

        // 核算账簿代码
        accSubVoucherDto.setAccBookCode(iAccMainVoucherDto.getAccBookCode());
        accSubVoucherDto.setCenterCode(iAccMainVoucherDto.getCenterCode());
        accSubVoucherDto.setBranchCode(iAccMainVoucherDto.getBranchCode());
        accSubVoucherDto.setYearMonth(iAccMainVoucherDto.getYearMonth());

        // The debit or credit side comes from the flag set by getSubVoucherItem. Any other flag
        // leaves the amounts unset. The balance is written with its sign, so a negative net goes
        // onto the same side as a negative amount.
        if (accSubVoucherDto.getFlag().equals("D")) {
          accSubVoucherDto.setDebitDest(balance);
          accSubVoucherDto.setDebitSource(balance);
        } else if (accSubVoucherDto.getFlag().equals("C")) {
          accSubVoucherDto.setCreditDest(balance);
          accSubVoucherDto.setCreditSource(balance);
        }

        // 将凭证科目添加到凭证科目集合中
        accSubVoucherCol.add(accSubVoucherDto);
        // balanceAll sums the signed nets of all sub-centers. It becomes the offsetting entry
        // against the upper center.
        balanceAll = balanceAll + balance;
      }
    }
    // 都是 0 的话就返回
    if (balanceAll == 0) {
      return;
    }
    AccSubVoucherDto accSubVoucherDto = new AccSubVoucherDto();
    // 取得上级机构
    DBPrpDcompany dbPrpDcompany = new DBPrpDcompany();
    dbPrpDcompany.getInfo(iAccMainVoucherDto.getCenterCode());
    // A level "2" center, one directly under the head center, books against item 91 with type "1".
    // Any other level uses 92 with type "0".
    if ("2".equals(dbPrpDcompany.getComLevel())) {
      accItemCode = "91";
      voucherType = "1";
    } else {
      accItemCode = "92";
      voucherType = "0";
    }
    // MapKey:本中心-上级中心
    strKey = iAccMainVoucherDto.getCenterCode() + "-" + dbPrpDcompany.getUpperComCode();
    // This stores the total under the key "this center-its upper center", overwriting any earlier
    // value. When the upper center runs later, it picks this up at the containsKey check below. So
    // lower centers must be processed before their upper center, or the difference is not carried.
    voucherMap.put(strKey, balanceAll);

    this.getSubVoucherItem(strAccYear, "0", "02", "00", accItemCode, voucherType, "0", accSubVoucherDto);

    accSubVoucherDto.setVoucherDate(iAccMainVoucherDto.getVoucherDate());

    // 往来机构(设置往来单位)
    accSubVoucherDto.setF22(dbPrpDcompany.getUpperComCode());
    accSubVoucherDto.setF26(iAccMainVoucherDto.getBranchCode());

    // 凭证摘要
    accSubVoucherDto.setRemark("转" + iAccPeriod + "再保往来凭证");

    // 凭证币别 CNY
    accSubVoucherDto.setCurrency("CNY");
    // 汇率
    accSubVoucherDto.setExchangeRate(1);
    // 账簿类型
    accSubVoucherDto.setAccBookType(iAccMainVoucherDto.getAccBookType());

    // 核算账簿代码
    accSubVoucherDto.setAccBookCode(iAccMainVoucherDto.getAccBookCode());
    accSubVoucherDto.setCenterCode(iAccMainVoucherDto.getCenterCode());
    accSubVoucherDto.setBranchCode(iAccMainVoucherDto.getBranchCode());
    accSubVoucherDto.setYearMonth(iAccMainVoucherDto.getYearMonth());

    if (accSubVoucherDto.getFlag().equals("D")) {
      accSubVoucherDto.setDebitDest(balanceAll);
      accSubVoucherDto.setDebitSource(balanceAll);
    } else if (accSubVoucherDto.getFlag().equals("C")) {
      accSubVoucherDto.setCreditDest(balanceAll);
      accSubVoucherDto.setCreditSource(balanceAll);
    }

    // 将凭证科目添加到凭证科目集合中
    accSubVoucherCol.add(accSubVoucherDto);
    // Saving happens only after the entry against the upper center has been added.
    this.saveAccount(dbpool);
  }

  /**
   * 再保分保凭证生成HYCJ
   *
   * @param dbpool
   *            DbPool
   * @param dbManager
   *            DBManager
   * @param iAccMainVoucherDto
   *            AccMainVoucherDto
   * @param iAccPeriod
   *            String
   * @throws Exception
   */
  public void createSVoucherHYCJ(DbPool dbpool, DBManager dbManager, AccMainVoucherDto iAccMainVoucherDto,
      String iAccPeriod) throws Exception {
    // 凭证Dto
    this.setAccMainVoucherDto(iAccMainVoucherDto);
    // 公司金额
    double balance02 = 0.0;
    double lowBalance = 0.0;
    // 年份
    String strAccYear = iAccPeriod.substring(0, 4);
    // 获取直接上级为总中心的公司
    BLPrpDcompany blPrpDcompany = new BLPrpDcompany();
    // This takes every valid center at ComLevel '2', not only those under iAccMainVoucherDto's
    // center.
    blPrpDcompany.query(" CenterFlag='1' And validstatus = '1' And ComLevel = '2' ");
    // 收付的根机构
    String strRootComCode = AppConfig.get("sysconst.ROOTCOMCODE");

    for (int i = 0; i < blPrpDcompany.getSize(); i++) {
      balance02 = 0.0;
      // 直接上级为总中心的公司
      String strLowCenterCode = blPrpDcompany.getArr(i).getComCode();

      BLPrpDcompany blPrpDcompany1 = new BLPrpDcompany();
      // 该公司及其全部下级机构的数据
      String strWhere02 = " PrpJreinsSubFee.OptType = '0'  And PrpJreinsSubFee.voucherno is null   And PrpJreinsSubFee.Acctype = '01' "
          + " And prpjreinsSubfee.Accperiod = '" + quoteLiteral(iAccPeriod) + "' "
          + " And PrpJreinsSubFee.ComCode in (select comcode from prpdcompany where 1=1 "
          + "Start With comcode = '" + quoteLiteral(strLowCenterCode) + "' Connect By Prior comcode = uppercomcode  and Prior comcode != comcode ) ";

      Vector reinsFeeItemVec02 = new Vector();
      AccSubVoucherDto accSubVoucherDto;

      BLPrpJreinsFeeItemAction blPrpJreinsFeeItemAction = new BLPrpJreinsFeeItemAction();
      BLPrpJreinsSubFeeItemAction blPrpJreinsSubFeeItemAction = new BLPrpJreinsSubFeeItemAction();

      reinsFeeItemVec02 = new Vector(blPrpJreinsSubFeeItemAction.queryReinsFeeCollections(dbManager, strWhere02));

      // 汇总该公司的金额
      Iterator feeIterator02 = reinsFeeItemVec02.iterator();
      PrpJreinsSubFeeItemDto reinsFeeItemDto02;
      while (feeIterator02.hasNext()) {
        // 取得再保费用的Dto
        reinsFeeItemDto02 = (PrpJreinsSubFeeItemDto) feeIterator02.next();

        // 原币币别再保费用的金额
        if ("01".equals(reinsFeeItemDto02.getItemCode())) {
          balance02 = balance02 + reinsFeeItemDto02.getItemValue();
        } else {
          balance02 = balance02 - reinsFeeItemDto02.getItemValue();
        }

      }

      if (balance02 != 0) {

        accSubVoucherDto = new AccSubVoucherDto();

        // Each company with a nonzero net gets one entry under item 91, with the company as the
        // counterpart.
        this.getSubVoucherItem(strAccYear, "0", "12", "00", "91", "0", "0", accSubVoucherDto);

        accSubVoucherDto.setVoucherDate(iAccMainVoucherDto.getVoucherDate());

        // 往来机构(设置往来单位)
        accSubVoucherDto.setF22(strLowCenterCode);
        accSubVoucherDto.setF26(iAccMainVoucherDto.getBranchCode());

        // 凭证摘要
        accSubVoucherDto.setRemark("转" + iAccPeriod + "对外正式帐再保凭证");

        // 凭证币别 CNY
        accSubVoucherDto.setCurrency("CNY");
        // 汇率
        accSubVoucherDto.setExchangeRate(1);
        // 账簿类型
        accSubVoucherDto.setAccBookType(iAccMainVoucherDto.getAccBookType());

        // 核算账簿代码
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

        // 将凭证科目添加到凭证科目集合中
        accSubVoucherCol.add(accSubVoucherDto);

      }

    }

    // 本期全部未生成凭证的正式帐数据
    String strWhere12 = " PrpJreinsFee.OptType = '0'  And PrpJreinsFee.VoucherNo is null  And PrpJreinsFee.Acctype = '01' "
        + " And prpjreinsfee.Accperiod = '" + quoteLiteral(iAccPeriod) + "' ";

    // Unlike the per-company queries, this takes every unvoucherized row of the period without any
    // company filter.
    String strWhereSub12 = " PrpJreinsSubFee.OptType = '0'  And PrpJreinsSubFee.VoucherNo is null  And PrpJreinsSubFee.Acctype = '01' "
        + " And prpjreinsSubfee.Accperiod = '" + quoteLiteral(iAccPeriod) + "' ";
    AccSubVoucherDto accSubVoucherDto12 = null;

    Vector reinsFeeItemVec12 = new Vector();
    BLPrpJreinsFeeItemAction blPrpJreinsFeeItemAction = new BLPrpJreinsFeeItemAction();

    BLPrpJreinsSubFeeItemAction blPrpJreinsSubFeeItemAction = new BLPrpJreinsSubFeeItemAction();

    reinsFeeItemVec12 = new Vector(blPrpJreinsSubFeeItemAction.queryReinsFeeCollections(dbManager, strWhereSub12));

    // 如果没有可以挂帐的数据，抛出错误信息
    if (reinsFeeItemVec12.size() == 0) {
      throw new UserException(-98, -9999, this.getClass().getName() + ".createSVoucher()",
          "没有可以挂帐的数据，请确认再保是否已经把数据送到收付！");
    }

    Iterator feeIterator12 = reinsFeeItemVec12.iterator();
    while (feeIterator12.hasNext()) {
      // 取得再保费用的Dto
      PrpJreinsSubFeeItemDto reinsFeeItemDto12 = (PrpJreinsSubFeeItemDto) feeIterator12.next();

      // 业务类型
      String strOptType = reinsFeeItemDto12.getOptType();

      // 账簿类型
      String strAccType = reinsFeeItemDto12.getAccType();

      // 合约类型
      String strTreatyType = reinsFeeItemDto12.getTreatyType();

      // 科目编码
      String strAccItemCode = reinsFeeItemDto12.getItemCode();

      accSubVoucherDto12 = new AccSubVoucherDto();

      // The item code of each row selects its account, and each row gives one entry.
      this.getSubVoucherItem(strAccYear, strOptType, "12", strTreatyType, strAccItemCode, "1", "0", accSubVoucherDto12);

      accSubVoucherDto12.setVoucherDate(iAccMainVoucherDto.getVoucherDate());

      // 险类代码
      accSubVoucherDto12.setF01(reinsFeeItemDto12.getClassCode());

      // 险种代码
      accSubVoucherDto12.setF05(reinsFeeItemDto12.getRiskCode());

      // 再保人代码
      accSubVoucherDto12.setF22(reinsFeeItemDto12.getReinsCode());

      // FReinsCode
      accSubVoucherDto12.setF21(reinsFeeItemDto12.getFReinsCode());

      // 经办机构
      accSubVoucherDto12.setF26(iAccMainVoucherDto.getBranchCode());

      // 凭证摘要
      accSubVoucherDto12.setRemark("转" + reinsFeeItemDto12.getAccPeriod() + "对外正式帐再保凭证");

      // 凭证币别
      accSubVoucherDto12.setCurrency(reinsFeeItemDto12.getCurrency1());

      // 汇率
      double fDExchang = PubTools.getExchangeRate(dbpool, reinsFeeItemDto12.getCurrency1(), "CNY", iAccMainVoucherDto.getVoucherDate() + "");

      // 根据原币金额获得本位币金额
      double dbplanFeeCNY = Str.round(fDExchang * reinsFeeItemDto12.getItemValue(), 2);

      accSubVoucherDto12.setExchangeRate(fDExchang);
      // 账簿类型
      accSubVoucherDto12.setAccBookType(iAccMainVoucherDto.getAccBookType());

      // 核算账簿代码
      accSubVoucherDto12.setAccBookCode(iAccMainVoucherDto.getAccBookCode());
      accSubVoucherDto12.setCenterCode(iAccMainVoucherDto.getCenterCode());
      accSubVoucherDto12.setBranchCode(iAccMainVoucherDto.getBranchCode());
      accSubVoucherDto12.setYearMonth(iAccMainVoucherDto.getYearMonth());

      // 本位币借方
      // 本位币贷方
      // 原币币别借方
      // 原币币别贷方
      if (accSubVoucherDto12.getFlag().equals("D")) {
        // Dest holds the rounded CNY amount and Source holds the original-currency amount.
        accSubVoucherDto12.setDebitDest(dbplanFeeCNY);
        accSubVoucherDto12.setDebitSource(reinsFeeItemDto12.getItemValue());
      } else if (accSubVoucherDto12.getFlag().equals("C")) {
        accSubVoucherDto12.setCreditDest(dbplanFeeCNY);
        accSubVoucherDto12.setCreditSource(reinsFeeItemDto12.getItemValue());
      }

      // 将凭证科目添加到凭证科目集合中
      accSubVoucherCol.add(accSubVoucherDto12);

    }

    // 说明没有数据集合,抛出错误
    if (accSubVoucherCol.size() == 0) {
      throw new UserException(-98, -2027, "AccReinfVoucherCreate.createSVoucher()");
    }

    this.saveAccount(dbpool);
  }

  /**
   * 将字符串值转为SQL字符串常量内容（单引号加倍）
   */
  private static String quoteLiteral(String value) {
    // Single quotes are doubled so the value stays inside one SQL literal, for example A'B becomes
    // A''B. A null comes back as null, and string concatenation then writes the text null into the
    // query.
    return value == null ? null : value.replace("'", "''");
  }
}
