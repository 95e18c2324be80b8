package com.sylarix.reins.out.bl.action.custom;

import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.common.dto.domain.FzItemDto;
import com.sylarix.reins.common.dto.domain.FzPlanDetailDto;
import com.sylarix.reins.common.dto.domain.FzPlanMainDto;
import com.sylarix.reins.function.insutil.bl.action.custom.BLBillAction;
import com.sylarix.reins.out.bl.action.domain.BLFhItemAction;
import com.sylarix.reins.out.dto.custom.AccDto;
import com.sylarix.reins.out.dto.domain.FhItemDto;
import com.sylarix.reins.out.dto.domain.FhSectionDto;
import com.sylarix.reins.out.dto.domain.FhTreatyDto;
import com.sylarix.reins.out.dto.domain.FzPayAccDto;
import com.sylarix.reins.out.dto.domain.FzPayItemDto;
import com.sylarix.reins.out.dto.domain.FzReinsAccDto;
import com.sylarix.reins.out.dto.domain.FzReinsItemDto;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Builds the commission reversal ("冲手续费") bill set for one treaty section from existing reins
 * account and item rows. It returns the bill set through AccDto without writing it.
 */
public class BLAccAction {

    /**
     * 按支付对象及机构险种汇总手续费，生成冲手续费的帐单、明细、支付计划及分保帐单
     * 
     * @param treatyNo
     *            String 合同号
     * @param sectionNo
     *            String 分约号
     * @param serialNo
     *            String 结算期
     * @param businessFlag
     *            String 业务标记
     * @param makeComCode
     *            String 操作机构
     * @param startDate
     *            String 起始日期
     * @param endDate
     *            String 结束日期
     * @param accKind
     *            String 帐单类型
     * @return AccDto
     * @throws UserException
     * @throws SQLException
     * @throws Exception
     */
    public AccDto createOneceAcc(AccDto accDto, String treatyNo,
            String sectionNo, String serialNo, String businessFlag,
            String createrCode,
            String makeComCode, String startDate,
            String endDate, String accKind, FhTreatyDto fhTreatyDto,
            FhSectionDto fhSectionDto, DBManager dbManager)
            throws UserException, SQLException, Exception {

        // The method runs in four passes. It reads summed rows per company and risk, builds one
        // bill per pay code, builds one pay account per company and risk, and then numbers each
        // reins row under its pay account.
        BLBillAction blBillAction = new BLBillAction();
        BLFhItemAction fhItemAction = new BLFhItemAction();
        FhItemDto fhItemDto = new FhItemDto();
        String statementstr = "";
        ArrayList fzReinsaccList = new ArrayList();
        ArrayList fzReinsItemDtoList = new ArrayList();

        FzReinsAccDto fzReinsAccDto = null;

        String accNo = "";
        String accNo1 = "";
        double shareBalance = 0;

        DateTime accDate = new DateTime();
        accDate = DateTime.current(); // 获取当前时间
        DecimalFormat idecimalFormat = new DecimalFormat("#.00");
        double shouTax = 0;

        fhItemDto = fhItemAction.findByPrimaryKey(
                dbManager,
                treatyNo,
                sectionNo,
                "02", "00");
        // The item rate is stored as a percentage, so a rate of 6 becomes 0.06 here. The value is
        // written straight into the SQL text below as a multiplier on the summed item 01 value.
        shouTax = fhItemDto.getItemRate() / 100;

        try {
            // Selected columns are read back by position: 19 grouped columns (1-19), 8 flagged
            // sums (20-27), then fbf 28, shxf 29, 营业tax 30, thpk 31 and value 32. Adding or
            // reordering a column shifts every index used in the read loop.
            statementstr = ""
                    + "select ta.comcode,                                                                                 "
                    + " ta.comname,                                                                                 "
                    + " ta.treatyno,                                                                                "
                    + " ta.sectionno,                                                                               "
                    + " ta.treatyname,                                                                              "
                    + " ta.reinstype,                                                                               "
                    + " ta.reinscode,                                                                               "
                    + " ta.reinsname,                                                                               "
                    + " ta.paycode,                                                                                 "
                    + " ta.payname,                                                                                 "
                    + " ta.uwyear,                                                                                  "
                    + " ta.classcode,                                                                               "
                    + " ta.riskcode,                                                                                "
                    + " ta.currency,                                                                                "
                    + " ta.belongtype,                                                                              "
                    + " ta.businessflag,                                                                            "
                    + " ta.freinscode,                                                                              "
                    + " ta.freinsname,                                                                              "
                    + " ta.businesstype1,                                                                            "
                    + " sum(decode(ti.itemcode || ti.flag, '010', ti.itemvalue, 0)) as fbf营业税,                     "
                    + " sum(decode(ti.itemcode || ti.flag, '011', ti.itemvalue, 0)) as fbf应税保费,                   "
                    + " sum(decode(ti.itemcode || ti.flag, '012', ti.itemvalue, 0)) as fbf免税保费,                   "
                    + " sum(decode(ti.itemcode || ti.flag, '080', ti.itemvalue, 0)) as taxvatd非代扣,                 "
                    + " sum(decode(ti.itemcode || ti.flag, '081', ti.itemvalue, 0)) as taxvatf代扣,                  "
                    + " sum(decode(ti.itemcode || ti.flag, '091', ti.itemvalue, 0)) as taxf1,                       "
                    + " sum(decode(ti.itemcode || ti.flag, '092', ti.itemvalue, 0)) as taxf2,                       "
                    + " sum(decode(ti.itemcode || ti.flag, '093', ti.itemvalue, 0)) as taxf3,                       "
                    + " sum(decode(ti.itemcode, '01', ti.itemvalue, 0)) as fbf,                                     "
                    + " sum(decode(ti.itemcode, '02', ti.itemvalue, 0)) as shxf,                                    "
                    + " sum(decode(ti.itemcode, '03', ti.itemvalue, 0)) as 营业tax,                                  "
                    + " sum(decode(ti.itemcode, '11', ti.itemvalue, 0)) as thpk,                                    "
                    + " round(sum(decode(ti.itemcode, '01', ti.itemvalue, 0))*"
                    + shouTax
                    + " - \t\t\t\t "
                    + "\t\t\t\t\t\t\t"
                    + "sum(decode(ti.itemcode, '02', ti.itemvalue, 0)) ,2)as value\t\t "
                    + "  from fzreinsacc ta, fzreinsitem ti                                                        "
                    + " where ta.payaccno = ti.payaccno                                                            "
                    + "   and ta.reinsaccno = ti.reinsaccno                                                        "
                    + "   and ta.opttype = '0'                                                                     "
                    + "   and ta.acctype = '01'                                                                    "
                    + "   and ta.acckind = 'I'                                                                     "
                    + "   and ta.treatyno = '"
                    + quoteLiteral(treatyNo)
                    + "'                                        \t\t\t\t "
                    + "   and ta.sectionno='" + quoteLiteral(sectionNo) + "'                                       \t\t\t\t\t "
                    + "  group by ta.comcode,                                                "
                    + "          ta.comname,                                                 "
                    + "          ta.treatyno,                                                "
                    + "          ta.sectionno,                                               "
                    + "          ta.treatyname,                                              "
                    + "          ta.reinstype,                                               "
                    + "          ta.reinscode,                                               "
                    + "          ta.reinsname,                                               "
                    + "          ta.paycode,                                                 "
                    + "          ta.payname,                                                 "
                    + "          ta.uwyear,                                                  "
                    + "          ta.classcode,                                               "
                    + "          ta.riskcode,                                                "
                    + "          ta.currency,                                                "
                    + "          ta.belongtype,                                              "
                    + "          ta.businessflag,                                            "
                    + "          ta.freinscode,                                              "
                    + "          ta.freinsname,                                   \t\t   "
                    + "          ta.businesstype1          \t\t\t\t\t\t\t\t   "
                    + "    ORDER BY ta.paycode\t\t\t\t\t\t\t\t   \t\t\t   ";

            ResultSet resultSet1 = dbManager.executeQuery(statementstr);
            while (resultSet1.next()) {
                fzReinsAccDto = new FzReinsAccDto();
                fzReinsAccDto.setComCode(dbManager.getString(resultSet1, 1)); // 公司代码
                fzReinsAccDto.setComName(dbManager.getString(resultSet1, 2)); // 公司名称
                fzReinsAccDto.setPayCode(dbManager.getString(resultSet1, 9));// 支付对象代码
                fzReinsAccDto.setPayName(dbManager.getString(resultSet1, 10));// 支付对象名称
                // Column 32 is round(fbf * shouTax - shxf, 2), and the balance stores its
                // negation. For example, fbf 1000 at rate 6 gives 60; with shxf 80 the value is
                // -20 and the balance is 20.
                fzReinsAccDto.setBalance1(-1
                        * Double.parseDouble(dbManager.getString(resultSet1, 32))); // 结余
                fzReinsAccDto.setBalance(-1
                        * Double.parseDouble(dbManager.getString(resultSet1, 32))); // 结余
                fzReinsAccDto.setReinsCode(dbManager.getString(resultSet1, 7));
                fzReinsAccDto.setReinsName(dbManager.getString(resultSet1, 8));
                fzReinsAccDto.setFReinsCode(dbManager.getString(resultSet1, 17));
                fzReinsAccDto.setFReinsName(dbManager.getString(resultSet1, 18));
                fzReinsAccDto.setClassCode(dbManager.getString(resultSet1, 12));
                fzReinsAccDto.setRiskCode(dbManager.getString(resultSet1, 13));

                // Treaty name and underwriting year come from the passed treaty DTO, not from the
                // query columns, so every row shares them.
                fzReinsAccDto.setTreatyNo(treatyNo);
                fzReinsAccDto.setSectionNo(sectionNo);
                fzReinsAccDto.setTreatyName(fhTreatyDto.getTreatyName());
                fzReinsAccDto.setAccPeriod(serialNo);
                fzReinsAccDto.setDangerNo(0);
                fzReinsAccDto.setUwYear(fhTreatyDto.getUwYear());

                // One timestamp, taken once before the query, is used as account and create date
                // for every record this call builds.
                fzReinsAccDto.setAccDate(accDate);
                fzReinsAccDto.setCreaterCode(createrCode);
                fzReinsAccDto.setCreateDate(accDate);

                fzReinsaccList.add(fzReinsAccDto);

            }
            resultSet1.close();
            FzAccDto fzAccDto = null;
            FzItemDto fzItemDto = null;

            ArrayList fzAccList = new ArrayList();
            ArrayList fzItemList = new ArrayList();
            ArrayList fzPlanList = new ArrayList();
            ArrayList fzDetailList = new ArrayList();
            ArrayList fzPayaccList = new ArrayList();
            ArrayList fzpayitemList = new ArrayList();
            FzPlanMainDto fzPlanDto = null;
            FzPlanDetailDto fzDetailDto = null;
            FzPayAccDto fzPayAccDto = null;
            FzPayItemDto fzPayItemDto = null;
            int i = 0;

            boolean isadd = false;
            double taxfee = 0;

            // 按支付对象汇总，每个支付对象生成一张帐单
            Iterator reinsacclist = fzReinsaccList.iterator();
            while (reinsacclist.hasNext()) {
                isadd = false;
                taxfee = 0;
                FzReinsAccDto fzReinsAccDto1 = (FzReinsAccDto) reinsacclist
                        .next();
                // The position i follows the iterator, so fzReinsaccList.get(i) is always the
                // current row. If an earlier row has the same pay code, this row was already
                // summed and is skipped. Both branches must increase i, or the back-scan and the
                // forward sum drift off the current row.
                for (int j = 0; j < i; j++) {
                    FzReinsAccDto fzReinsAccDto2 = (FzReinsAccDto) fzReinsaccList
                            .get(j);
                    if (fzReinsAccDto2.getPayCode().equals(
                            fzReinsAccDto1.getPayCode())) {
                        isadd = true;
                        break;
                    }
                }

                if (isadd) {
                    i = i + 1;
                } else {
                    // Both branches start from the current row's balance1. The else branch also
                    // adds every later row with the same pay code. The result is one total per
                    // distinct pay code, whatever order the rows arrive in.
                    if (i == fzReinsaccList.size() - 1) {
                        taxfee = fzReinsAccDto1.getBalance1();
                    } else {
                        taxfee = fzReinsAccDto1.getBalance1();
                        for (int k = i + 1; k < fzReinsaccList.size(); k++) {
                            FzReinsAccDto fzReinsAccDto3 = (FzReinsAccDto) fzReinsaccList
                                    .get(k);
                            if (fzReinsAccDto3.getPayCode().equals(
                                    fzReinsAccDto1.getPayCode())) {
                                taxfee += fzReinsAccDto3.getBalance1();
                            }
                        }
                    }

                    // The number generator is called once per distinct pay code. The treaty's
                    // underwriting year must parse as an integer. If it does not, the exception is
                    // caught below and nothing is set on accDto.
                    accNo = blBillAction.getNo(dbManager,
                            "O",
                            makeComCode, Integer
                                    .parseInt(fhTreatyDto.getUwYear()),
                            "T", "B", "00", "");
                    // The bill number is the generated number with every "B0" replaced by "B1".
                    // The bill, its fee item, its plan, its detail and the pay and reins numbers
                    // built from it all share this number.
                    accNo1 = accNo.replace("B0", "B1");
                    fzItemDto = new FzItemDto();
                    fzItemDto.setAccNo(accNo1);
                    fzItemDto.setItemNo(3);
                    fzItemDto.setItemCode("02");
                    fzItemDto.setItemName("手续费");
                    fzItemDto.setItemRate(0);
                    fzItemDto.setCurrency1("CNY");
                    fzItemDto.setCurrency("CNY");
                    // The total is rounded to two places through the "#.00" format before it is
                    // stored. The fee item carries the negative and the bill balance the positive.
                    // For example, taxfee 20.456 gives an item value of -20.46 and a bill balance
                    // of 20.46.
                    fzItemDto
                            .setItemValue1(-1
                                    * Double.parseDouble(idecimalFormat
                                            .format(taxfee)));
                    fzItemDto.setItemValue(-1
                            * Double.parseDouble(idecimalFormat.format(taxfee)));
                    fzItemDto.setItemFlag("D");
                    fzItemDto.setFlag("02");
                    fzItemDto.setRiskCode("0000");
                    fzItemDto.setBusinessType1("00");
                    fzItemDto.setPolicyType("00");

                    fzItemList.add(fzItemDto);

                    fzAccDto = new FzAccDto();

                    fzAccDto.setAccNo(accNo1);
                    fzAccDto.setOptType("0");
                    fzAccDto.setAccType("01");
                    fzAccDto.setAccKind("I");
                    fzAccDto.setComCode(fzReinsAccDto1.getPayCode());
                    fzAccDto.setComName(fzReinsAccDto1.getPayName());
                    fzAccDto.setTreatyNo(fhTreatyDto.getTreatyNo());
                    fzAccDto.setSectionNo(fhSectionDto.getSectionNo());
                    fzAccDto.setTreatyName(fhTreatyDto.getTreatyName());
                    fzAccDto.setAccPeriod(serialNo);
                    fzAccDto.setDangerNo(0);
                    fzAccDto.setPayCode(fzReinsAccDto1.getPayCode());
                    fzAccDto.setPayName(fzReinsAccDto1.getPayName());
                    fzAccDto.setUwYear(fhTreatyDto.getUwYear());
                    fzAccDto.setCurrency1("CNY");
                    fzAccDto
                            .setBalance1(Double.parseDouble(idecimalFormat
                                    .format(taxfee))); // 结余
                    fzAccDto.setExchRate1(1);
                    fzAccDto.setCurrency("CNY");
                    fzAccDto.setBalance(Double.parseDouble(idecimalFormat
                            .format(taxfee)));// 结余

                    fzAccDto.setOsLoss(0);
                    fzAccDto.setRemarks("冲手续费");
                    fzAccDto.setSepeFlag("0");
                    fzAccDto.setSettleType("7");
                    fzAccDto.setMakeComCode("0000000500");
                    fzAccDto.setAccDate(accDate);
                    fzAccDto.setCreaterCode(createrCode);
                    fzAccDto.setCreateDate(accDate);
                    fzAccDto.setBelongType("00");
                    fzAccDto.setBusinessFlag("9");
                    // This builds the ten-character flag "0020000000", the same length as the
                    // other flags set in this method.
                    fzAccDto.setFlag("0" + "020" + "000000");

                    fzAccList.add(fzAccDto);
                    // The share total adds up the bills' rounded balances and is rounded once more
                    // at 312, so the rates set below are computed from the stored amounts.
                    shareBalance += fzAccDto.getBalance1();
                    i = i + 1;
                }
            }

            shareBalance = Double.parseDouble(idecimalFormat
                    .format(shareBalance));
            if (fzAccList != null && fzAccList.size() > 0) {
                Iterator itacc = fzAccList.iterator();
                while (itacc.hasNext()) {
                    FzAccDto fzAccDto1 = (FzAccDto) itacc.next();
                    // The share rate is set only when the total is positive. Otherwise each bill
                    // keeps whatever share rate FzAccDto starts with. For example, balances 20 and
                    // 30 give rates 0.4 and 0.6.
                    if (shareBalance > 0) {
                        fzAccDto1.setShareRate(fzAccDto1.getBalance1()
                                / shareBalance);
                    }
                    // Each bill gets a single plan with one payment and no amount paid yet. The
                    // plan carries the bill's full balance. The reinsurer code is the bill's
                    // company code, which holds the pay code.
                    fzPlanDto = new FzPlanMainDto();
                    fzPlanDto.setAccNo(fzAccDto1.getAccNo());
                    fzPlanDto.setPayTimes(1);
                    fzPlanDto.setSerialNo(1);
                    fzPlanDto.setReinsNo(1);
                    fzPlanDto.setReinsCode(fzAccDto1.getComCode());
                    fzPlanDto.setFReinsCode(fzAccDto1.getComCode());
                    fzPlanDto.setCurrency(fzAccDto1.getCurrency());
                    fzPlanDto.setBalance(fzAccDto1.getBalance());
                    fzPlanDto.setPaidValue(0);
                    fzPlanDto.setSettleType(fzAccDto1.getSettleType());
                    fzPlanDto.setRemarks("冲手续费");
                    fzPlanDto.setFlag("0000000000");
                    fzPlanList.add(fzPlanDto);
                }
            }

            if (fzItemList != null && fzItemList.size() > 0) {
                Iterator ititem = fzItemList.iterator();
                while (ititem.hasNext()) {
                    FzItemDto fzItemDto1 = (FzItemDto) ititem.next();
                    // Each fee item gets one plan detail line with the same number, code, value
                    // and flag.
                    fzDetailDto = new FzPlanDetailDto();
                    fzDetailDto.setAccNo(fzItemDto1.getAccNo());
                    fzDetailDto.setSerialNo(1);
                    fzDetailDto.setReinsNo(1);
                    fzDetailDto.setItemNo(fzItemDto1.getItemNo());
                    fzDetailDto.setItemCode(fzItemDto1.getItemCode());
                    fzDetailDto.setItemName(fzItemDto1.getItemName());
                    fzDetailDto.setCurrency(fzItemDto1.getCurrency());
                    fzDetailDto.setItemValue(fzItemDto1.getItemValue());
                    fzDetailDto.setItemFlag(fzItemDto1.getItemFlag());
                    fzDetailDto.setCurrNo(1);
                    fzDetailDto.setFlag(fzItemDto1.getFlag());
                    fzDetailList.add(fzDetailDto);
                }
            }

            // 生成fzPayAccDto,fzPayItemDto
            String strPayAccNo = "";
            int intCount = 0;
            boolean isadd0 = false;
            double taxfee0 = 0;
            int n = 0;

            Iterator reinsacclist1 = fzReinsaccList.iterator();

            while (reinsacclist1.hasNext()) {
                isadd0 = false;
                taxfee0 = 0;
                FzReinsAccDto fzReinsAccDto1 = (FzReinsAccDto) reinsacclist1
                        .next();
                for (int m = 0; m < n; m++) {
                    FzReinsAccDto fzReinsAccDto2 = (FzReinsAccDto) fzReinsaccList
                            .get(m);
                    // This is the same skip-or-sum pattern as the bill loop, keyed on company code
                    // plus risk code instead of pay code. n must increase on both paths to stay
                    // equal to the iterator position.
                    if (fzReinsAccDto2.getComCode().equals(
                            fzReinsAccDto1.getComCode())
                            && fzReinsAccDto2.getRiskCode().equals(
                                    fzReinsAccDto1.getRiskCode())) {
                        isadd0 = true;
                        break;
                    }
                }

                if (isadd0) {
                    n = n + 1;
                } else {
                    if (n == fzReinsaccList.size() - 1) {
                        taxfee0 = fzReinsAccDto1.getBalance1();
                    } else {
                        taxfee0 = fzReinsAccDto1.getBalance1();
                        for (int k = n + 1; k < fzReinsaccList.size(); k++) {
                            FzReinsAccDto fzReinsAccDto3 = (FzReinsAccDto) fzReinsaccList
                                    .get(k);
                            if (fzReinsAccDto3.getComCode().equals(
                                    fzReinsAccDto1.getComCode())
                                    && fzReinsAccDto3.getRiskCode().equals(
                                            fzReinsAccDto1.getRiskCode())) {
                                taxfee0 += fzReinsAccDto3.getBalance1();
                            }
                        }
                    }

                    FzAccDto fzAccDto0 = null;
                    // The pay account attaches to the first bill whose pay code matches the
                    // current row. Every row's pay code produced a bill above, so a match is
                    // found. If one company and risk group spans several pay codes, its total
                    // still goes under the bill of the group's first row.
                    for (int f = 0; f < fzAccList.size(); f++) {
                        fzAccDto0 = new FzAccDto();
                        fzAccDto0 = (FzAccDto) fzAccList.get(f);
                        if (fzAccDto0.getPayCode().equals(
                                fzReinsAccDto1.getPayCode())) {
                            accNo = fzAccDto0.getAccNo();
                            break;
                        }
                    }

                    // intCount is not reset per bill, so pay account suffixes keep counting across
                    // all bills. Below 10 the suffix is padded to two digits, e.g. bill number +
                    // "03". From 10 on the plain number is appended, so the 100th suffix has three
                    // digits.
                    if ((++intCount) < 10) {
                        strPayAccNo = accNo + "0" + intCount;
                    } else {
                        strPayAccNo = accNo + intCount;
                    }

                    // As with the bill, the pay item carries the negated rounded total and the pay
                    // account the positive total.
                    fzPayItemDto = new FzPayItemDto();
                    fzPayItemDto.setPayAccNo(strPayAccNo);
                    fzPayItemDto.setItemNo(3);
                    fzPayItemDto.setItemCode("02");
                    fzPayItemDto.setItemName("手续费");
                    fzPayItemDto.setItemRate(0);
                    fzPayItemDto.setCurrency1("CNY");
                    fzPayItemDto
                            .setItemValue1(-1
                                    * Double.parseDouble(idecimalFormat
                                            .format(taxfee0)));
                    fzPayItemDto.setItemValue(-1
                            * Double.parseDouble(idecimalFormat
                                    .format(taxfee0)));
                    fzPayItemDto.setCurrency("CNY");
                    fzPayItemDto.setItemFlag("D");
                    fzPayItemDto.setFlag("02");
                    fzPayItemDto.setBusinesstype1("00");
                    fzpayitemList.add(fzPayItemDto);

                    fzPayAccDto = new FzPayAccDto();
                    fzPayAccDto.setPayAccNo(strPayAccNo);
                    fzPayAccDto.setAccNo(accNo);
                    fzPayAccDto.setOptType("0");
                    fzPayAccDto.setAccType("01");
                    fzPayAccDto.setAccKind("I");
                    fzPayAccDto.setComCode(fzReinsAccDto1.getComCode());
                    fzPayAccDto.setComName(fzReinsAccDto1.getComName());
                    fzPayAccDto.setTreatyNo(fhTreatyDto.getTreatyNo());
                    fzPayAccDto.setSectionNo(fhSectionDto.getSectionNo());
                    fzPayAccDto.setTreatyName(fhTreatyDto.getTreatyName());
                    fzPayAccDto.setAccPeriod(serialNo);
                    fzPayAccDto.setDangerNo(0);
                    fzPayAccDto.setPayCode(fzReinsAccDto1.getPayCode());
                    fzPayAccDto.setPayName(fzReinsAccDto1.getPayName());
                    fzPayAccDto.setUwYear(fhTreatyDto.getUwYear());
                    fzPayAccDto.setClassCode(fzReinsAccDto1.getClassCode());
                    fzPayAccDto.setRiskCode(fzReinsAccDto1.getRiskCode());
                    // The share rate, settle type, account date and create date are copied from
                    // the owning bill found above.
                    fzPayAccDto.setShareRate(fzAccDto0.getShareRate());
                    fzPayAccDto.setCurrency1("CNY");
                    fzPayAccDto.setBalance1(Double.parseDouble(idecimalFormat
                            .format(taxfee0)));// 结余
                    fzPayAccDto.setExchRate1(1);
                    fzPayAccDto.setCurrency("CNY");
                    fzPayAccDto.setBalance(Double.parseDouble(idecimalFormat
                            .format(taxfee0))); // 结余
                    fzPayAccDto.setOSLoss(0);
                    fzPayAccDto.setRemarks("冲手续费");
                    fzPayAccDto.setSepeFlag("0");
                    fzPayAccDto.setSettleType(fzAccDto0.getSettleType());
                    fzPayAccDto.setMakeComCode("0000000500");
                    fzPayAccDto.setAccDate(fzAccDto0.getAccDate());
                    fzPayAccDto.setCreaterCode(createrCode);
                    fzPayAccDto.setCreateDate(fzAccDto0.getCreateDate());
                    fzPayAccDto.setBelongType("00");
                    fzPayAccDto.setBusinessFlag("9");
                    fzPayAccDto.setFlag("0000000000");
                    fzPayAccDto.setBusinessType1("00");
                    fzPayaccList.add(fzPayAccDto);

                    n = n + 1;
                }

            }

            String strPayAccNo1 = "";
            String strReinsAccNo = "";
            String strAccNo1 = "";

            int intCount1 = 0;
            FzReinsItemDto fzReinsItemDto = null;
            FzReinsAccDto fzReinsAccDto0 = null;
            Iterator fzPayaccList2 = fzPayaccList.iterator();
            while (fzPayaccList2.hasNext()) {
                intCount1 = 0;
                FzPayAccDto fzPayAccDto0 = (FzPayAccDto) fzPayaccList2.next();
                // Every reins row whose company and risk code match this pay account is updated in
                // place. These are the same objects that end up in the returned reins list, so
                // they gain their bill, pay and reins numbers here. intCount1 restarts for each
                // pay account, giving suffixes 01, 02 and so on.
                for (int f = 0; f < fzReinsaccList.size(); f++) {
                    fzReinsAccDto0 = new FzReinsAccDto();
                    fzReinsAccDto0 = (FzReinsAccDto) fzReinsaccList.get(f);
                    if (fzPayAccDto0.getComCode().equals(
                            fzReinsAccDto0.getComCode())
                            && fzPayAccDto0.getRiskCode().equals(
                                    fzReinsAccDto0.getRiskCode())) {
                        strPayAccNo1 = fzPayAccDto0.getPayAccNo();
                        strAccNo1 = fzPayAccDto0.getAccNo();

                        if ((++intCount1) < 10) {
                            strReinsAccNo = strPayAccNo1 + "0" + intCount1;
                        } else {
                            strReinsAccNo = strPayAccNo1 + intCount1;
                        }

                        // The reins row gets settle type "7" directly rather than copying it from
                        // its bill, which is also set to "7".
                        fzReinsAccDto0.setReinsAccNo(strReinsAccNo);
                        fzReinsAccDto0.setPayAccNo(strPayAccNo1);
                        fzReinsAccDto0.setAccNo(strAccNo1);
                        fzReinsAccDto0.setOptType("0");
                        fzReinsAccDto0.setAccType("01");
                        fzReinsAccDto0.setAccKind("I");
                        fzReinsAccDto0.setCurrency1("CNY");
                        fzReinsAccDto0.setCurrency("CNY");
                        fzReinsAccDto0.setExchRate1(1);
                        fzReinsAccDto0.setOSLoss(0);
                        fzReinsAccDto0.setRemarks("冲手续费");
                        fzReinsAccDto0.setSepeFlag("0");
                        fzReinsAccDto0.setSettleType("7");
                        fzReinsAccDto0.setMakeComCode("0000000500");
                        fzReinsAccDto0.setBelongType("00");
                        fzReinsAccDto0.setBusinessFlag("9");
                        fzReinsAccDto0.setFlag("0000000000");
                        fzReinsAccDto0.setBusinessType1("00");

                        fzReinsItemDto = new FzReinsItemDto();

                        fzReinsItemDto.setReinsAccNo(strReinsAccNo);
                        fzReinsItemDto.setPayAccNo(strPayAccNo1);
                        fzReinsItemDto.setItemNo(3);
                        fzReinsItemDto.setItemCode("02");
                        fzReinsItemDto.setItemName("手续费");
                        fzReinsItemDto.setItemRate(0);
                        fzReinsItemDto.setCurrency1("CNY");
                        fzReinsItemDto.setCurrency("CNY");
                        // The reins item is the negated row balance without further rounding. This
                        // is safe only because the SQL already rounded the value to two places.
                        fzReinsItemDto.setItemValue1(-1 * fzReinsAccDto0.getBalance1());
                        fzReinsItemDto.setItemValue(-1 * fzReinsAccDto0.getBalance());
                        fzReinsItemDto.setItemFlag("D");
                        fzReinsItemDto.setFlag("02");
                        fzReinsItemDto.setBusinessType1("00");

                        fzReinsItemDtoList.add(fzReinsItemDto);
                    }
                }
            }

            // All eight lists are handed to accDto together, and only when at least one bill was
            // built. With no matching reins rows, accDto comes back exactly as passed in.
            if (fzAccList != null && fzAccList.size() > 0) {

                accDto.setFzAccDtoList(fzAccList);
                accDto.setFzItemDtoList(fzItemList);
                accDto.setFzPlanMainDtoList(fzPlanList);
                accDto.setFzPlanDetailDtoList(fzDetailList);
                accDto.setFzPayAccDtoList(fzPayaccList);
                accDto.setFzPayItemDtoList(fzpayitemList);

                accDto.setFzReinsAccDtoList(fzReinsaccList);
                accDto.setFzReinsItemDtoList(fzReinsItemDtoList);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return accDto;
    }

    /**
     * Doubles each single quote so the value cannot end the SQL string literal it is placed in. A
     * null input returns null, which string concatenation writes into the SQL as the text null.
     */
    private static String quoteLiteral(String value) {
        if (value == null) {
            return null;
        }
        return value.replace("'", "''");
    }

}
