/*
 * Builds the data for printing a split claim repayment. It loads the repayment record by its
 * number and rejects it if it is missing, if its claim number equals its pay number, or if it has
 * no account-table rows. It then pulls the reinsurance policy, the abstract lines and the
 * facultative lines in force at the damage date. Abstract lines are relabelled and summed per
 * reinsurance mode. Facultative lines become per-reinsurer rows with a computed payout and matched
 * payer and receiver account numbers. getComName and getExchRate supply the company name and the
 * exchange-rate text, and every lookup runs on the caller's DBManager.
 */
package com.sylarix.reins.out.bl.action.custom;

import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFzAcc;
import com.sylarix.reins.function.insutil.bl.action.domain.BLPrpDcompanyAction;
import com.sylarix.reins.function.insutil.dto.domain.PrpDcompanyDto;
import com.sylarix.reins.out.bl.action.domain.BLFcoFacAction;
import com.sylarix.reins.out.bl.action.domain.BLFhTreatyAction;
import com.sylarix.reins.out.bl.action.domain.BLFloAbstractAction;
import com.sylarix.reins.out.dto.custom.SplitRepayFacDto;
import com.sylarix.reins.out.dto.custom.SplitRepayPrintDto;
import com.sylarix.reins.out.dto.domain.FcoFacDto;
import com.sylarix.reins.out.dto.domain.FcoRepolicyDto;
import com.sylarix.reins.out.dto.domain.FhTreatyDto;
import com.sylarix.reins.out.dto.domain.FloAbstractDto;
import com.sylarix.reins.out.dto.domain.FloPayDto;
import com.sylarix.reins.out.dto.domain.FloRepayDto;
import com.sylarix.reins.out.dto.domain.FloRetotDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFloRepay;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFloRetot;
import com.sylarix.reins.utility.ui.control.action.UIFormatAction;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Has no fields, so each call builds its own lookup objects and shares no state with other calls.
 */
public class BLSplitRepayPrintAction {
    /**
     * 转分赔打印准备方法
     * @param repayNo
     * @return
     * @throws SQLException
     * @throws Exception
     */
    public SplitRepayPrintDto prepareSplitRepay(String repayNo, DBManager dbManager) throws SQLException,Exception {
        // The result is returned only when every check below passes; each failed check throws a
        // UserException carrying a distinct code and the repayment number.
        SplitRepayPrintDto splitRepayPrintDto = new SplitRepayPrintDto();
        SplitRepayFacDto splitRepayFacDto = null;// 转分赔分保人信息
        FloRepayDto floRepayDto = null;// 赔款记录信息
        FcoRepolicyDto fcoRepolicyDto = null;// 关联业务保单信息
        FloPayDto floPayDto = null;// 赔付记录信息
        FloAbstractDto floAbstractDto = null;// 摘要信息
        FzAccDto fzAccDto = null;// 分账信息类
        FcoFacDto fcoFacDto = null;// 临分信息
        Collection floReTotDtoList = null;// 赔付账表
        Collection floAbstractDtoList = null;// 摘要信息明细
        Collection fcoFacDtoList = null;// 临分表明细
        Collection accDtoListPay = null;// 分账账号信息(支付方账号)
        Collection accDtoListPolicy = null;// 分账账号信息(接受方账号)
        // Starts as an empty list rather than null, so the result carries an empty reinsurer list
        // when the policy has no facultative lines.
        Collection splitRepayFacDtoList = new ArrayList();
        String claimNo = "";// 业务编号
        String repolicyNo = "";
        String exchRate = "";
        String reinsCode = "";
        String conditions = "";
        // The per-mode sums start at zero, so a mode with no abstract line prints as zero share
        // and zero amount.
        double sumPayValue = 0.00;// 理赔额
        double legBL = 0.00;// 法定分出比例
        double meBL = 0.00;// 自留分出比例
        double treatyBL = 0.00;// 合同分出比例
        double lfBL = 0.00;// 临分分出比例
        double legValue = 0.00;// 法定分出金额
        double meValue = 0.00;// 自留分出金额
        double treatyValue = 0.00;// 合同分出金额
        double lfValue = 0.00;// 临分分出金额
        double reinsPay = 0.00;// 再保人的赔款
        double baseRate = 0.00;// 发单比例
        double facShareRate = 0.00;// 本身份额及签单比例
        double sumOfferedLine = 0.00;
        double sumSignedLine = 0.00;
        double sumGetFacPay = 0.00;
        boolean other = false;
        DateTime damageDate = new DateTime();
        DateTime exchDate = new DateTime();
        Iterator iterator = null;
        Iterator itAcc = null;
        DBManager db = dbManager;
        System.out.println("--------repayNo-------" + repayNo);
        // A null result means no repayment row has this key, which is reported with code -8001.
        floRepayDto = new DBFloRepay(db).findByPrimaryKey(repayNo);
        if (floRepayDto == null) {
            throw new UserException(-98, -8001, this.getClass().getName() + ".prepareSplitRepay(" + repayNo + ")");
        } else {
            // If getClaimNo returns null, this comparison throws NullPointerException instead of
            // the UserException.
            if (floRepayDto.getClaimNo().equals(floRepayDto.getPayNo())) {
                throw new UserException(-98, -23009, this.getClass().getName() + ".prepareSplitRepay(" + repayNo + ")");
            }
            // escapeSql doubles any quote in the number. The same condition string is reused for
            // the abstract lookup, so both tables are filtered on RepayNo.
            conditions = " RepayNo = '" + escapeSql(repayNo) + "'";
            floReTotDtoList = new DBFloRetot(db).findByConditions(conditions);
            System.out.println("--------floReTotDtoList-------" + floReTotDtoList.size());
            // 再保账表无记录时不允许理赔转分赔
            if (floReTotDtoList == null || floReTotDtoList.size() == 0) {
                throw new UserException(-98, -8018, this.getClass().getName() + ".prepareSplitRepay(" + repayNo + ")");
            } else {
                claimNo = floRepayDto.getClaimNo();
                repolicyNo = floRepayDto.getRepolicyNo();
                damageDate = floRepayDto.getDamageDate();
                // The claim amount is pay plus fee; for example 1000 + 50 = 1050. It is the base
                // for both myPay and each reinsurer's payout.
                sumPayValue = floRepayDto.getSumPay() + floRepayDto.getSumFee();
                // The exchange date shown on the printout is the damage date, not a date taken
                // from the account table.
                exchDate = floRepayDto.getDamageDate();
            }
            // The policy terms are taken as of the damage date. A null result means no policy
            // applies then and gives code -4001.
            fcoRepolicyDto = new BLRepolicyAction().getReMainInfo(repolicyNo, damageDate.toString(), db);
            if (fcoRepolicyDto == null) {
                throw new UserException(-98, -4001, this.getClass().getName() + ".prepareSplitRepay(" + repayNo + ")");
            }
            floAbstractDtoList = new BLFloAbstractAction().findByConditions(db, conditions);
            if (floAbstractDtoList == null || floAbstractDtoList.size() == 0) {
                throw new UserException(-98, -4006, this.getClass().getName() + ".prepareSplitRepay(" + repayNo + ")");
            } else {
                // May come back null or empty; the facultative block below is skipped in that
                // case.
                fcoFacDtoList = new BLFcoFacAction().getFacInfo(repolicyNo, damageDate.toString(), db);
                baseRate = fcoRepolicyDto.getBaseRate();
                iterator = floAbstractDtoList.iterator();
                while (iterator.hasNext()){
                    floAbstractDto = (FloAbstractDto)iterator.next();
                    // The first character of the mode code picks the bucket: 0 legal, 1 retention,
                    // 2 treaty, 3 facultative. Other codes add to no sum and keep their raw text.
                    // An empty mode string makes substring throw StringIndexOutOfBoundsException.
                    if (floAbstractDto.getReinsMode().substring(0, 1).equals("0")
                            ) {// 法定
                        // The code is overwritten with a display label in the DTO itself, so the
                        // list attached at the end holds labels, not codes.
                        floAbstractDto.setReinsMode("法定");
                        // Share rates and pay-plus-fee amounts are summed across all lines of the
                        // same mode.
                        legBL += floAbstractDto.getShareRate();
                        legValue += floAbstractDto.getPay() + floAbstractDto.getFee();
                    } else if (floAbstractDto.getReinsMode().substring(0, 1).equals("1")) {
                        floAbstractDto.setReinsMode("自留");
                        meBL += floAbstractDto.getShareRate();
                        meValue += floAbstractDto.getPay() + floAbstractDto.getFee();
                    } else if (floAbstractDto.getReinsMode().substring(0, 1).equals("2")) {// 合同
                        floAbstractDto.setReinsMode("合同");
                        treatyBL += floAbstractDto.getShareRate();
                        treatyValue += floAbstractDto.getPay() + floAbstractDto.getFee();
                    } else if (floAbstractDto.getReinsMode().substring(0, 1).equals("3")) {// 临分
                        floAbstractDto.setReinsMode("临分");
                        lfBL += floAbstractDto.getShareRate();
                        lfValue += floAbstractDto.getPay() + floAbstractDto.getFee();
                    }
                    // A non-empty treaty number is swapped for the treaty's reference number. If
                    // the treaty is not found, the original number stays.
                    if (!floAbstractDto.getTreatyNo().equals(""))
                   {
                        // 获取合同信息，用合同参考号替换合同号
                        FhTreatyDto fhTreatyDto = new BLFhTreatyAction().findByPrimaryKey(db, floAbstractDto
                                .getTreatyNo());
                        if (fhTreatyDto != null) {
                            floAbstractDto.setTreatyNo(fhTreatyDto.getRefNo());
                        }
                    }
               }
                splitRepayPrintDto.setFloAbstractList(floAbstractDtoList);
           
                // An unknown company code yields an empty name, not an error.
                splitRepayPrintDto.setComName(getComName(floRepayDto.getComCode(), db));
                splitRepayPrintDto.setRepayNo(repayNo);
                splitRepayPrintDto.setPayNo(floRepayDto.getPayNo());
                splitRepayPrintDto.setRepolicyNo(floRepayDto.getRepolicyNo());
                splitRepayPrintDto.setCurrency(floRepayDto.getCurrency());
                splitRepayPrintDto.setInsuredName(floRepayDto.getInsuredName());
                // The vessel name is filled only for class code "11" and left unset for every
                // other class.
                if (floRepayDto.getClassCode().equals("11")) {
                    splitRepayPrintDto.setVesselName(floRepayDto.getItemName());
                }
                splitRepayPrintDto.setDamageReason(floRepayDto.getDamageReason());
                // All printed dates go through toWestFormat with the pattern "MM.dd,yyyy".
                splitRepayPrintDto.setDamageDate(new UIFormatAction().toWestFormat(floRepayDto.getDamageDate().toString(),
                        "MM.dd,yyyy"));
                String startDate = new UIFormatAction().toWestFormat(floRepayDto.getStartDate().toString(), "MM.dd,yyyy");
                splitRepayPrintDto.setPeriod("From " + startDate + " to "
                        +    new UIFormatAction().toWestFormat(floRepayDto.getEndDate().toString(), "MM.dd,yyyy"));
                splitRepayPrintDto.setRiskEName(new BLAccPrintAction().getRiskEName(floRepayDto.getRiskCode(), db));
                splitRepayPrintDto.setPolicyNo(floRepayDto.getPolicyNo());
                splitRepayPrintDto.setAmount(floRepayDto.getAmount());
                splitRepayPrintDto.setSumPay(floRepayDto.getSumPay());
                splitRepayPrintDto.setSumFee(floRepayDto.getSumFee());
                splitRepayPrintDto.setSumPayFee(sumPayValue);// 理赔额
                splitRepayPrintDto.setBaseRate(baseRate);// 发单比例
                // Own share of the claim. For example, 1050 with a base rate of 40 gives 1050 * 40
                // / 100 = 420.
                splitRepayPrintDto.setMyPay(sumPayValue * baseRate / 100);
                splitRepayPrintDto.setLegShareRate(legBL);
                splitRepayPrintDto.setLegPay(legValue);
                splitRepayPrintDto.setRetShareRate(meBL);
                splitRepayPrintDto.setRetPay(meValue);
                splitRepayPrintDto.setTtyShareRate(treatyBL);
                splitRepayPrintDto.setTtyPay(treatyValue);
                splitRepayPrintDto.setFacShareRate(lfBL);
                splitRepayPrintDto.setFacPay(lfValue);
                // Payer accounts are keyed on the repayment number, while receiver accounts are
                // keyed on the policy number. Both are limited to OptType '0'.
                conditions = " RecertifyNo = '" + escapeSql(repayNo) + "' And OptType ='0'";
                accDtoListPay = new DBFzAcc(db).findByConditions(conditions);
                conditions = " RecertifyNo = '" + escapeSql(repolicyNo) + "' And OptType ='0'";
                accDtoListPolicy = new DBFzAcc(db).findByConditions(conditions);
                if (fcoFacDtoList != null && fcoFacDtoList.size() > 0) {
                    iterator = fcoFacDtoList.iterator();
                    while (iterator.hasNext()) {
                        fcoFacDto = (FcoFacDto)iterator.next();
                        splitRepayFacDto = new SplitRepayFacDto();
                        // The row is added before it is filled. The list holds the same object, so
                        // the setters below still show in it.
                        splitRepayFacDtoList.add(splitRepayFacDto);
                        // Type "1" shows the reinsurer's name directly. Type "0" shows FReinsName
                        // as the reinsurer and ReinsName as the broker. Any other type leaves both
                        // names unset.
                        if (fcoFacDto.getReinsType().equals("1")) {// 再保方式
                            splitRepayFacDto.setReinsName(fcoFacDto.getReinsName());
                        } else if (fcoFacDto.getReinsType().equals("0")) {// 经纪人方式
                            splitRepayFacDto.setReinsName(fcoFacDto.getFReinsName());
                            splitRepayFacDto.setBroker(fcoFacDto.getReinsName());
                        }
                        if (fcoFacDto.getFacFlag().equals("1")) {// Y:1
                            splitRepayFacDto.setSpecial("Y");
                        } else {
                            splitRepayFacDto.setSpecial("N");
                        }
                        splitRepayFacDto.setOfferedLine(fcoFacDto.getOfferedLine());
                        splitRepayFacDto.setSignedLine(fcoFacDto.getSignedLine());
                        // The offered and signed totals always sum the lines, whichever one the
                        // commit flag picks for the payout.
                        sumOfferedLine += fcoFacDto.getOfferedLine();
                        sumSignedLine += fcoFacDto.getSignedLine();

                        // When the line is fully signed back, the signed line is used, otherwise
                        // the offered line; either percentage becomes a fraction. For example, 25
                        // becomes 0.25.
                        if (fcoFacDto.getCommitFlag().equals("1")) {// 全部临分签回
                            facShareRate = fcoFacDto.getSignedLine() / 100;
                        } else {
                            facShareRate = fcoFacDto.getOfferedLine() / 100;
                        }
                        // For example, 1050 * 0.25 * 40 / 100 = 105, which is this reinsurer's cut
                        // of the own share.
                        reinsPay = sumPayValue * facShareRate * baseRate / 100;
                        sumGetFacPay += reinsPay;
                        splitRepayFacDto.setGetFacPay(reinsPay);
                        reinsCode = fcoFacDto.getReinsCode();
                        // 设置支付帐号
                        if (accDtoListPay != null && accDtoListPay.size() > 0) {
                            // The first account whose reinsurer code matches wins. If none
                            // matches, the account number stays unset.
                            itAcc = accDtoListPay.iterator();
                            while (itAcc.hasNext()) {
                                fzAccDto = (FzAccDto)itAcc.next();
                                if (fzAccDto.getReinsCode().equals(reinsCode)) {
                                    splitRepayFacDto.setPayAccNo(fzAccDto.getAccNo());
                                    break;
                                }
                            }
                        }
                        // 设置接受帐号
                        if (accDtoListPolicy != null && accDtoListPolicy.size() > 0) {
                            itAcc = accDtoListPolicy.iterator();
                            while (itAcc.hasNext()) {
                                fzAccDto = (FzAccDto)itAcc.next();
                                if (fzAccDto.getReinsCode().equals(reinsCode)) {
                                    splitRepayFacDto.setFacNo(fzAccDto.getAccNo());
                                    break;
                                }
                            }
                        }
                    }
                    // The totals are set only when facultative lines exist; otherwise the DTO
                    // keeps its defaults.
                    splitRepayPrintDto.setSumOfferedLine(sumOfferedLine);
                    splitRepayPrintDto.setSumSignedLine(sumSignedLine);
                    splitRepayPrintDto.setSumGetFacPay(sumGetFacPay);
                }
                splitRepayPrintDto.setOutStanding(floRepayDto.getOutStanding());
                splitRepayPrintDto.setReportDate(new UIFormatAction().toWestFormat(floRepayDto.getReportDate().toString(),
                        "MM.dd,yyyy"));
                splitRepayPrintDto.setRemarks(floRepayDto.getRemarks());
                // An empty string means every account row had matching currencies, so neither the
                // rate nor its date is set.
                exchRate = getExchRate(floReTotDtoList);
                if (!exchRate.equals("")) {
                    splitRepayPrintDto.setExchRate(exchRate);
                    splitRepayPrintDto.setExchDate(exchDate);
                }
                splitRepayPrintDto.setSplitRepayFacDtoList(splitRepayFacDtoList);
            }
        }
        return splitRepayPrintDto;
    }

    /**
     * 取公司名称
     * @param comCode
     * @param dbManager
     * @return
     * @throws SQLException
     * @throws Exception
     */
    public String getComName(String comCode, DBManager dbManager) throws SQLException, Exception {
        // Falls back to an empty string when no company row exists for the code.
        DBManager db = dbManager;
        PrpDcompanyDto prpDcompanyDto = null;
        String comName = "";
        prpDcompanyDto = new BLPrpDcompanyAction().findByPrimaryKey(db, comCode);
        if (prpDcompanyDto != null) {
            comName = prpDcompanyDto.getComCName();
        }
        return comName;
    }

    /**
     * 从再保账表获取汇率
     * @param floReTotDtoList
     * @return
     * @throws SQLException
     * @throws Exception
     */
    public String getExchRate(Collection floReTotDtoList) throws SQLException, Exception {
        FloRetotDto floReTotDto = null;
        Iterator iterator = null;
        String exchRate = "";
        // Six decimal places with grouping; for example, 1234.5 formats as "1,234.500000".
        DecimalFormat idecimalFormat = new DecimalFormat("#,##0.000000");
        if (floReTotDtoList != null && floReTotDtoList.size() > 0) {
            iterator = floReTotDtoList.iterator();
            while (iterator.hasNext()) {
                floReTotDto = (FloRetotDto)iterator.next();
                // Rows whose source and target currencies match are skipped. A pair that appears
                // on several rows is repeated in the text.
                if (!floReTotDto.getSCurrency().equals(floReTotDto.getTCurrency())) {
                    // Each pair is appended with a leading separator, for example
                    // ";USD1=CNY7.100000".
                    exchRate = exchRate + ";" + floReTotDto.getSCurrency() + "1=" + floReTotDto.getTCurrency()
                            + idecimalFormat.format(floReTotDto.getExchRate());
                }
            }
        }
        if (!exchRate.equals("")) {
            // Drops the leading separator, so two pairs read "USD1=CNY7.100000;EUR1=CNY7.800000".
            exchRate = exchRate.substring(1, exchRate.length());
        }
        return exchRate;
    }

    // 转义SQL字符串中的单引号
    private static String escapeSql(String value) {
        // Doubles each single quote so the value stays inside its quoted SQL literal; for example,
        // O'Neil becomes O''Neil. A null value stays null.
        return value == null ? null : value.replace("'", "''");
    }
}
