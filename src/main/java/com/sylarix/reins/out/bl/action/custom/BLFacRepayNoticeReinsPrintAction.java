/*
 * Builds the print data for a facultative claim recovery notice from a claim number and a repay
 * number. It reads the claim, then reads the claim's repay records in creation order to derive the
 * original and new estimated loss and the reinsurance policy number. It then loads the main
 * reinsurance policy, its facultative placements and its currency rows as at the damage date. One
 * detail row is built for each placement with a positive line, with an amount based on the claim
 * converted into the policy currency. Header fields come from the claim, the last repay record
 * read and lookup tables, and missing data stops the call with a UserException.
 */
package com.sylarix.reins.out.bl.action.custom;

import com.sylarix.claim.dto.domain.PrpLclaimDto;
import com.sylarix.claim.resource.dtofactory.domain.DBPrpLclaim;
import com.sylarix.reins.function.insutil.bl.action.domain.BLPrpDclassAction;
import com.sylarix.reins.function.insutil.bl.action.domain.BLPrpDcompanyAction;
import com.sylarix.reins.function.insutil.bl.action.domain.BLPrpDriskAction;
import com.sylarix.reins.function.insutil.dto.domain.PrpDclassDto;
import com.sylarix.reins.function.insutil.dto.domain.PrpDcompanyDto;
import com.sylarix.reins.function.insutil.dto.domain.PrpDriskDto;
import com.sylarix.reins.out.bl.action.domain.BLFcoRetotAction;
import com.sylarix.reins.out.bl.action.domain.BLFloRepayAction;
import com.sylarix.reins.out.dto.custom.FacRepayNoticeReinsDto;
import com.sylarix.reins.out.dto.custom.FacRepayNoticeReinsPrintDto;
import com.sylarix.reins.out.dto.domain.FcoFacDto;
import com.sylarix.reins.out.dto.domain.FcoRepolicyDto;
import com.sylarix.reins.out.dto.domain.FcoRetotDto;
import com.sylarix.reins.out.dto.domain.FloPayDto;
import com.sylarix.reins.out.dto.domain.FloRepayDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFcoFac;
import com.sylarix.reins.utility.bl.action.domain.BLPrpDReinsAction;
import com.sylarix.reins.utility.dto.domain.PrpDReinsDto;
import com.sylarix.reins.utility.ui.control.action.UIFormatAction;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Holds no fields; every value lives in locals of prepareFacRepayNoticeReins, so an instance keeps
 * nothing between calls.
 */
public class BLFacRepayNoticeReinsPrintAction {
    public BLFacRepayNoticeReinsPrintAction() {}
    //准备临分摊回赔款通知的打印数据
    public FacRepayNoticeReinsPrintDto prepareFacRepayNoticeReins(String payNo,String repayNo,DBManager dbManager)
            throws SQLException, Exception {

        FacRepayNoticeReinsPrintDto facRepayNoticeReinsPrintDto = new FacRepayNoticeReinsPrintDto();
        FacRepayNoticeReinsDto facRepayNoticeReinsDto = null;
        Collection FacRepayNoticeReinsDtoList = new ArrayList();
        Collection AmountCurrencyList = new ArrayList();
        // Both lists stay null until their queries run, and each is checked for null or empty
        // before it is used.
        Collection FcoFacDtoList = null;
        Collection FcoRetotDtoList = null;
        FcoRepolicyDto fcoRepolicyDto = null;
        FloPayDto floPayDto = null;
        PrpLclaimDto prpLclaimDto = null;
        Collection floRepayList = new ArrayList();
        FloRepayDto floRepayDto = null;
        Iterator iterRepay = null;
        // An estimated loss is outstanding plus paid plus fee of one repay record. The New pair is
        // tracked alongside and replaces the plain pair at the end when no create date is shorter
        // than 15 characters.
        double origianlEstimatedLoss = 0;
        double newEstimatedLoss = 0;

        double origianlEstimatedLossNew = 0;
        double newEstimatedLossNew = 0;

        PrpDclassDto prpDclassDto = null;
        PrpDriskDto prpDriskDto = null;
        PrpDcompanyDto prpDcompanyDto = null;

        // isNewFlag becomes 1 if any repay create date text is under 15 characters.
        // isFirstOrLastFlag counts the '#'-marked records seen, and isBreak counts the records
        // matched to repayNo.
        int isNewFlag = 0;
        int isFirstOrLastFlag = 0;
        int isBreak = 0;

        FcoRetotDto fcoRetotDto = null;
        FcoRetotDto amountCurrencyDto = null;

        PrpDReinsDto prpDReinsDto = null;
        FcoFacDto fcoFacDto = null;

        // Replaced by the repay record's date before use; it drives the policy lookup, the
        // currency-row lookup and the fallback rate lookup.
        DateTime damageDate = new DateTime();
        double baseRate = 0;
        double shareRate = 0;
        double sumClaim = 0;
        double exchRate = 0;
        int count = 0;

        // tCurrency is the reinsurance policy's currency and sCurrency is the claim's; amounts are
        // converted from sCurrency to tCurrency.
        String tCurrency = "",sCurrency = "";
        String noticeNo = "";
        String repolicyNo = "";

        boolean find = false;
        Iterator iterator = null;
        Iterator itRetot = null;

        // 查询LClaim表
        prpLclaimDto = new DBPrpLclaim(dbManager).findByPrimaryKey(payNo);
        // A missing claim row aborts with code -7006 before any repay is read, and the message
        // carries both input numbers.
        if (prpLclaimDto == null) {
            throw new UserException(-98,-7006,this.getClass().getName()+".prepareFacRepayNoticeReins("+payNo+", "+repayNo+")");
        }
        // 读取Repay表信息
        floRepayList = new BLFloRepayAction().findByConditions(dbManager,"payNo = '"+String.valueOf(payNo).replace("'", "''")+"' Order by createDate ");


        // The repay query doubles single quotes in payNo so the value stays inside the SQL string
        // literal. Rows come ordered by createDate, so the first '#'-marked record is the
        // earliest.
        iterRepay = floRepayList.iterator();

          // After the loop, floRepayDto holds the last record read: the one the break stopped on,
          // or else the final one, including records skipped by continue. The later steps take the
          // reinsurance policy number, damage date, year, currency and remarks from it.
          while (iterRepay.hasNext()) {
              floRepayDto = (FloRepayDto) iterRepay.next();
              // One short create date anywhere in the list is enough to keep the plain values at
              // the end.
              if(floRepayDto.getCreateDate().toString().length()<15){
                  isNewFlag = 1;
              }
              // Only trimmed main claim numbers of 23 or 25 characters with '#' as the fourth
              // character from the end take part; all others are ignored. That position is index
              // 19 for length 23 and index 21 for length 25, and the last character is then
              // compared with 1.
              if((floRepayDto.getMainClaimNo().toString().trim().length()==23||floRepayDto.getMainClaimNo().toString().trim().length()==25)
                  &&((floRepayDto.getMainClaimNo().toString().trim().length()==23&&floRepayDto.getMainClaimNo().toString().trim().substring(19,20).equals("#"))
                  ||(floRepayDto.getMainClaimNo().toString().trim().length()==25&&floRepayDto.getMainClaimNo().toString().trim().substring(21,22).equals("#")))){
                  ++isFirstOrLastFlag;
                  if(isFirstOrLastFlag==1){
                      // The first such record in creation order fixes the New original estimate,
                      // e.g. outstanding 500 + paid 300 + fee 200 = 1000.
                      origianlEstimatedLossNew = floRepayDto.getOutStanding()+floRepayDto.getSumPay()+floRepayDto.getSumFee();
                  }
                  if(floRepayDto.getMainClaimNo().toString().trim().length()==23){
                      // A record whose last character is not 1 counts only if it carries repayNo;
                      // others are skipped by continue without touching any total.
                      if(floRepayDto.getMainClaimNo().toString().trim().substring(19,20).equals("#")
                         &&!floRepayDto.getMainClaimNo().toString().trim().substring(22,23).equals("1")){
                          if(!floRepayDto.getRepayNo().equals(repayNo)){
                              continue;
                          }
                          // Set before the break test, so a second matching record still updates
                          // the New value while newEstimatedLoss keeps the first match's total.
                          newEstimatedLossNew = floRepayDto.getOutStanding()+floRepayDto.getSumPay()+floRepayDto.getSumFee();
                          ++isBreak;
                          // A second matching record ends the scan, leaving floRepayDto on that
                          // record.
                          if(isBreak>1){
                              break;
                          }
                          newEstimatedLoss = floRepayDto.getOutStanding()+floRepayDto.getSumPay()+floRepayDto.getSumFee();
                      }
                      // A record ending in 1 sets the plain original estimate, and any later such
                      // record overwrites it.
                      if(floRepayDto.getMainClaimNo().toString().trim().substring(19,20).equals("#")
                         &&floRepayDto.getMainClaimNo().toString().trim().substring(22,23).equals("1")){
                          origianlEstimatedLoss = floRepayDto.getOutStanding()+floRepayDto.getSumPay()+floRepayDto.getSumFee();
                      }
                  }
                  if(floRepayDto.getMainClaimNo().toString().trim().length()==25){
                      // Same rules as the 23-character branch, with every position shifted by two
                      // for the longer number.
                      if(floRepayDto.getMainClaimNo().toString().trim().substring(21,22).equals("#")
                         &&!floRepayDto.getMainClaimNo().toString().trim().substring(24,25).equals("1")){
                          if(!floRepayDto.getRepayNo().equals(repayNo)){
                              continue;
                          }
                          newEstimatedLossNew = floRepayDto.getOutStanding()+floRepayDto.getSumPay()+floRepayDto.getSumFee();
                          ++isBreak;
                          if(isBreak>1){
                              break;
                          }
                          newEstimatedLoss = floRepayDto.getOutStanding()+floRepayDto.getSumPay()+floRepayDto.getSumFee();
                      }
                      if(floRepayDto.getMainClaimNo().toString().trim().substring(21,22).equals("#")
                         &&floRepayDto.getMainClaimNo().toString().trim().substring(24,25).equals("1")){
                          origianlEstimatedLoss = floRepayDto.getOutStanding()+floRepayDto.getSumPay()+floRepayDto.getSumFee();
                      }
                  }
              }
        }
        // With no short create date, the New pair wins: original is the first '#' record's total,
        // and new is the total of the repayNo record the scan matched last.
        if(isNewFlag==0){
              origianlEstimatedLoss = origianlEstimatedLossNew;
              newEstimatedLoss = newEstimatedLossNew;
        }
        //原估损金额和新估损金额
        facRepayNoticeReinsPrintDto.setOrigianlEstimatedLoss(origianlEstimatedLoss);
        facRepayNoticeReinsPrintDto.setNewEstimatedLoss(newEstimatedLoss);
        
        //取得主险再保单号码
        repolicyNo = floRepayDto == null ? "" : floRepayDto.getRepolicyNo();
        if (repolicyNo.equals("")) {
            throw new UserException(-98,-7011,this.getClass().getName()+".prepareFacRepayNoticeReins("+payNo+", "+repayNo+")");
        }
        // 取得出险日期
        damageDate = floRepayDto.getDamageDate();
        // 取得主险再保单dto
        fcoRepolicyDto = new BLRepolicyAction().getReMainInfo(repolicyNo,damageDate.toString(),
                dbManager);
        // The main reinsurance policy is resolved as at the damage date; if none is found the call
        // fails with -4001.
        if (fcoRepolicyDto == null) {
            throw new UserException(-98,-4001,this.getClass().getName()+".prepareFacRepayNoticeReins("+payNo+", "+repayNo+")");
        }

        //查出临分信息
        FcoFacDtoList = new DBFcoFac(dbManager).findByConditions("RepolicyNo = '"+repolicyNo.replace("'", "''")+"'");
        // Placements are all FcoFac rows of the reinsurance policy, with the number quote-doubled
        // for the SQL literal; none found gives -8020.
        if (FcoFacDtoList == null || FcoFacDtoList.size() == 0) {
            throw new UserException(-98,-8020,this.getClass().getName()+".prepareFacRepayNoticeReins("+payNo+", "+repayNo+")");
        }
        // 取得汇率信息
        FcoRetotDtoList = new BLFcoRetotAction().getRetotInfo(repolicyNo,damageDate.toString(),dbManager);
        // The currency rows serve both the conversion in the placement loop and the per-currency
        // amount list at the end; none found gives -4003.
        if (FcoRetotDtoList == null || FcoRetotDtoList.size() == 0) {
            throw new UserException(-98,-4003,this.getClass().getName()+".prepareFacRepayNoticeReins("+payNo+", "+repayNo+")");
        }
        //取得主险再保单再保比例和币别
        baseRate = fcoRepolicyDto.getBaseRate();
        tCurrency = fcoRepolicyDto.getCurrency();

        count = 0;
        // Each placement is examined on its own; find is cleared first so an earlier match does
        // not carry over.
        iterator = FcoFacDtoList.iterator();
        while (iterator.hasNext()) {
            fcoFacDto = (FcoFacDto) (iterator.next());
            find = false;
            // Commit flag 0 uses the offered line and flag 1 the signed line. Any other flag, or a
            // line of zero or less, builds no row and is not counted.
            if (fcoFacDto.getCommitFlag().equals("0")) {
                if (fcoFacDto.getOfferedLine() > 0) {
                    find = true;
                    count++;
                }
            } else if (fcoFacDto.getCommitFlag().equals("1")) {
                if (fcoFacDto.getSignedLine() > 0) {
                    find = true;
                    count++;
                }
            }
            // The row is added to the list before its fields are set, so it is filled in place.
            if (find) {
                facRepayNoticeReinsDto = new FacRepayNoticeReinsDto();
                FacRepayNoticeReinsDtoList.add(facRepayNoticeReinsDto);
                // 取得汇率
                sCurrency = prpLclaimDto.getCurrency();                  
                // The claim currency and total are read again for each placement, so the
                // conversion below always starts from the unconverted total.
                sumClaim = prpLclaimDto.getSumClaim();
                // The claim is converted into the reinsurance policy currency tCurrency using the
                // first currency row matching the pair. For example, 1000 with exchRate 7 becomes
                // 7000. If no row matches, the rate of the pair on the damage date is read from the
                // exchange rate table, as the repay itself does.
                if (!sCurrency.equals(tCurrency)) {
                    itRetot = FcoRetotDtoList.iterator();
                    while (itRetot.hasNext()) {
                        fcoRetotDto = (FcoRetotDto) (itRetot.next());
                        if (fcoRetotDto.getSCurrency().equals(sCurrency) &&
                                fcoRetotDto.getTCurrency().equals(tCurrency)) {
                            exchRate = fcoRetotDto.getExchRate();
                            break;
                        }
                    }
                    //列表中没有对应汇率时，从汇率表中读取
                    if (exchRate == 0) {
                        exchRate = new BLExchGetAction().getExchRate(sCurrency, tCurrency, damageDate, dbManager);
                    }
                    sumClaim = sumClaim * exchRate;
                }
                // 取再保公司名和传真
                prpDReinsDto = new BLPrpDReinsAction().findByPrimaryKey(
                        dbManager, fcoFacDto.getFReinsCode());
                // FReinsCode identifies the reinsurer; when it has no record, the name and fax
                // stay unset.
                if (prpDReinsDto != null) {
                    facRepayNoticeReinsDto.setReinsName(prpDReinsDto.getLongName());
                    facRepayNoticeReinsDto.setFax(prpDReinsDto.getFacFax());
                }

                //中介公司或再保公司
                facRepayNoticeReinsDto.setReinsType(fcoFacDto.getReinsType());
                // 再保方代码
                facRepayNoticeReinsDto.setReinsCode(fcoFacDto.getReinsCode());
                // 中介
                if (fcoFacDto.getReinsType().equals("0")) {
                    // For reinsType 0 the reinsCode is looked up as well, and its long name fills
                    // both broker and the English reinsurer name; otherwise both stay unset.
                    prpDReinsDto = new BLPrpDReinsAction().findByPrimaryKey(
                            dbManager, fcoFacDto.getReinsCode());
                    if (prpDReinsDto != null) {
                        facRepayNoticeReinsDto.setBroker(prpDReinsDto.getLongName());
                        //再保方英文名
                        facRepayNoticeReinsDto.setFReinsLongName(prpDReinsDto.getLongName());
                    }
                }
                // 分保比例
                if (fcoFacDto.getCommitFlag().equals("0")) {
                    // Every row that reaches this point has flag 0 or 1, so shareRate is always
                    // reassigned here even though it is declared outside the loop.
                    shareRate = fcoFacDto.getOfferedLine();
                } else if (fcoFacDto.getCommitFlag().equals("1")) {
                    shareRate = fcoFacDto.getSignedLine();
                }
                // The row amount on the next line divides by 10000, so both rates act as
                // percentages: e.g. 7000 × 50 × 20 / 10000 = 700.
                facRepayNoticeReinsDto.setShareRate(shareRate);
                //应摊赔款/退赔款
                facRepayNoticeReinsDto.setYourAmount(sumClaim * baseRate * shareRate / 10000);
            }
        }
        // count equals the number of rows built, so zero means no placement had a positive line,
        // which gives error -7010.
        if (count == 0) {
            throw new UserException(-98,-7010,this.getClass().getName()+".prepareFacRepayNoticeReins("+payNo+")");
        }
        //报告日期
        facRepayNoticeReinsPrintDto.setReportDate(UIFormatAction.toWestFormat(DateTime.current().toString().substring(0,10), "MM.dd,yyyy"));
        // 险种任意条款英文名
        facRepayNoticeReinsPrintDto.setRiskName(getRiskEName(prpLclaimDto.getRiskCode(),dbManager));
        //再保单号
        facRepayNoticeReinsPrintDto.setRepolicyNo(repolicyNo);
        // 赔款号
        facRepayNoticeReinsPrintDto.setClaimNo(payNo);
        //保单号
        facRepayNoticeReinsPrintDto.setPolicyNo(prpLclaimDto.getPolicyNo());
        // 被保人
        facRepayNoticeReinsPrintDto.setInsuredName(prpLclaimDto.getInsuredName());
        //承保年度
        facRepayNoticeReinsPrintDto.setUWYear(floRepayDto.getUwYear());
        //赔付币别
        facRepayNoticeReinsPrintDto.setCurrency(floRepayDto.getCurrency());
        //备注
        facRepayNoticeReinsPrintDto.setRemarks(floRepayDto.getRemarks());

        // 取险类名称
        prpDclassDto = new BLPrpDclassAction().findByPrimaryKey(dbManager,
                fcoRepolicyDto.getClassCode());
        // The class, risk and company names fall back to empty text when their code has no record.
        if (prpDclassDto != null) {
            facRepayNoticeReinsPrintDto.setClassName(prpDclassDto.getClassName());
        } else {
            facRepayNoticeReinsPrintDto.setClassName("");
        }
        // 取险别名称
        prpDriskDto = new BLPrpDriskAction().findByPrimaryKey(dbManager,
                fcoRepolicyDto.getRiskCode());
        if (prpDriskDto != null) {
            facRepayNoticeReinsPrintDto.setClassName(prpDriskDto.getRiskCName());
        } else {
            facRepayNoticeReinsPrintDto.setRiskName("");
        }
        // 取保险公司名称
        prpDcompanyDto = new BLPrpDcompanyAction().findByPrimaryKey(dbManager,
                fcoRepolicyDto.getComCode());
        if (prpDcompanyDto != null) {
            facRepayNoticeReinsPrintDto.setComName(prpDcompanyDto.getComCName());
        } else {
            facRepayNoticeReinsPrintDto.setComName("");
        }
        // 取得本再保单各币别的金额信息
        itRetot = FcoRetotDtoList.iterator();
        while (itRetot.hasNext()) {
            fcoRetotDto = (FcoRetotDto) (itRetot.next());
            if (fcoRetotDto.getRepolicyNo().equals(repolicyNo)) {
                amountCurrencyDto = new FcoRetotDto();
                AmountCurrencyList.add(amountCurrencyDto);

                amountCurrencyDto.setSCurrency(fcoRetotDto.getSCurrency());
                amountCurrencyDto.setAmount(fcoRetotDto.getAmount());
            }
        }
        //保险期限
        if (prpLclaimDto.getEndDate().toString().equals("")) {
            facRepayNoticeReinsPrintDto.setPeriod("From " + UIFormatAction.toWestFormat(prpLclaimDto.getStartDate().toString(), "MM.dd,yyyy"));
        } else {
            facRepayNoticeReinsPrintDto.setPeriod("From " +UIFormatAction.toWestFormat(prpLclaimDto.getStartDate().toString(), "MM.dd,yyyy") + " to "
                                                  + UIFormatAction.toWestFormat(prpLclaimDto.getEndDate().toString(), "MM.dd,yyyy"));
        }
        //出险日期
        facRepayNoticeReinsPrintDto.setDamageDate(UIFormatAction.toWestFormat(floRepayDto.getDamageDate().toString(), "MM.dd,yyyy"));
        //出险原因
        facRepayNoticeReinsPrintDto.setDamageReason(floRepayDto.getDamageReason());
        //币别
        facRepayNoticeReinsPrintDto.setPayCurrency(tCurrency);
        //赔款
        facRepayNoticeReinsPrintDto.setPay(sumClaim);
        //再保比例
        facRepayNoticeReinsPrintDto.setBaseRate(baseRate);
        //损失性质:
        facRepayNoticeReinsPrintDto.setNatureOfLoss(prpLclaimDto.getDamageAddress());

        facRepayNoticeReinsPrintDto.setFacRepayNoticeReinsDtoList(FacRepayNoticeReinsDtoList);

        facRepayNoticeReinsPrintDto.setAmountCurrencyList(AmountCurrencyList);
        // The returned DTO holds the header fields, the per-placement rows and the per-currency
        // amounts.
        return facRepayNoticeReinsPrintDto;
    }
    /**
    * GetRiskEName 险种任意条款英文名称取得
    */
    public String getRiskEName(String riskCode,DBManager dbManager) throws SQLException, Exception {
        PrpDriskDto prpDriskDto = null;
        String riskName = "";
        // 取险别名称
        prpDriskDto = new BLPrpDriskAction().findByPrimaryKey(dbManager,riskCode);

        // An unknown risk code yields an empty string rather than null.
        if(prpDriskDto != null){
            riskName = prpDriskDto.getRiskEName();
        }
        return riskName;
    }
}
