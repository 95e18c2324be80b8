/*
 * Builds the data for a treaty endorsement print report and helpers that merge per-item and
 * per-notice rows. prepareAccTtyReendor turns a settlement period into start and end dates, builds
 * a company-code IN filter plus a permission fragment, and loads endorsement detail rows. For each
 * row it translates endorsement type codes to names, takes the treaty share rate and treaty sum
 * insured from trial allocation rows, adds to the totals and reformats the amounts. It then
 * appends a "Total" row and attaches the treaty record. getEndorInfo and sumItem are independent;
 * they share no fields, and each call builds fresh collections from its arguments.
 */
package com.sylarix.reins.out.bl.action.custom;

import com.sylarix.function.power.bl.action.custom.BLPowerAction;
import com.sylarix.reins.function.insutil.bl.action.domain.BLPrpDcodeAction;
import com.sylarix.reins.function.insutil.bl.action.domain.BLPrpDcompanyAction;
import com.sylarix.reins.function.insutil.bl.action.domain.BLPrpDuserAction;
import com.sylarix.reins.function.insutil.dto.domain.PrpDcodeDto;
import com.sylarix.reins.function.insutil.dto.domain.PrpDcompanyDto;
import com.sylarix.reins.function.insutil.dto.domain.PrpDuserDto;
import com.sylarix.reins.out.bl.action.domain.BLPrpPreinsTrialAction;
import com.sylarix.reins.out.dto.custom.AccTtyReendorDto;
import com.sylarix.reins.out.dto.custom.AccTtyReendorPrintDto;
import com.sylarix.reins.out.dto.custom.ColResultDto;
import com.sylarix.reins.out.dto.domain.FcoItemDto;
import com.sylarix.reins.out.dto.domain.FhTreatyDto;
import com.sylarix.reins.out.dto.domain.FpoEndorDto;
import com.sylarix.reins.out.dto.domain.FpoItemDto;
import com.sylarix.reins.out.dto.domain.FpoRetotDto;
import com.sylarix.reins.out.dto.domain.PrpPreinsTrialDto;
import com.sylarix.reins.out.resource.dtofactory.custom.DBTtyReportPrint;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhTreaty;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.StringTokenizer;

public class BLAccTtyReendorPrintAction {

  /**
   * Doubles every single quote so the value can be placed between quotes in the SQL text built
   * below, e.g. O'Neil becomes O''Neil; null is returned unchanged.
   */
  private static String escapeSqlLiteral(String value) {
    if (value == null) {
      return value;
    }
    return value.replace("'", "''");
  }

  /**
   * Throws UserException -6004 when the detail query returns nothing and -12001 when no treaty
   * record exists for treatyNo. The returned list holds one formatted row per endorsement detail
   * plus a final total row.
   */
  public AccTtyReendorPrintDto prepareAccTtyReendor(String treatyNo, String accPeriod,
                                                    String comCode, String currency,
                                                    String sectionNo, String userCode,
                                                    String includeSubCom, DBManager dbManager) throws
      SQLException, Exception {
	AccTtyReendorPrintDto accTtyReendorPrintDto = new AccTtyReendorPrintDto();
    String conditions = "";
    String classCode = "";
    double sumAmountChg = 0.0;
    double sumPremiumChg = 0.0;
    double sumAmountChgInTty = 0.0;
    double sumPremiumChgInTty = 0.0;
    double sumEQPremiumChgInTty = 0.0;
    // These defaults are kept only when pChgSerialToDate returns null; otherwise the period bounds
    // replace them.
    DateTime startDate = new DateTime();
    DateTime endDate = new DateTime();
    // 结算期起止时间转化实体
    ColResultDto colResultDto = null;
    AccTtyReendorDto accTtyReendorDto = null;
    FhTreatyDto fhTreatyDto = null;
    Collection accTtyReendorDtoList = new ArrayList(); ;
    DecimalFormat decimalFormat = new DecimalFormat("0.000000");
    DecimalFormat amountFormat = new DecimalFormat("##,##0.00");
    //拼装机构串
    String allComCode = "";
    // 获取结算期起止时间
    colResultDto = new BLSffAction().pChgSerialToDate(accPeriod);
    if (colResultDto != null) {
      startDate = colResultDto.getStartDate();
      endDate = colResultDto.getEndDate();
    }
    //根据登录用户获取机构信息
    BLPrpDcompanyAction blPrpDcompanyAction = new BLPrpDcompanyAction();
    PrpDcompanyDto prpDcompanyDto = new PrpDcompanyDto();
    Collection prpDcompanyDtoList = new ArrayList();
    // With no company code given, the logged-in user's own company from the user table is used
    // instead.
    if (comCode == null || comCode.equals("")) {
      PrpDuserDto prpDuserDto = new BLPrpDuserAction().findByPrimaryKey(
          dbManager, userCode);
      comCode = prpDuserDto.getComCode();
    }

    // 根据是否包含下级机构处理
    if (! (comCode.equals("00000000") && "1".equals(includeSubCom))) {
      if (includeSubCom != null && !includeSubCom.equals("1")) {
        prpDcompanyDto = blPrpDcompanyAction.findByPrimaryKey(dbManager,
            comCode);

        // Here conditions filters the company table, selecting companies whose parent is comCode
        // and whose level equals comCode's own level; it is replaced by the detail-query filter
        // further down.
        conditions = " UpperComCode = '" + escapeSqlLiteral(comCode) + "' And ComLevel = " +
            prpDcompanyDto.getComLevel();
        // 查询同级的下属机构
        prpDcompanyDtoList = blPrpDcompanyAction.findByConditions(dbManager,
            conditions);
        Iterator iter = prpDcompanyDtoList.iterator();
        // The list always starts with comCode itself, then each found code is appended, giving
        // e.g. " 'A' , 'B' , 'C' " for the IN clause.
        allComCode = " '" + escapeSqlLiteral(comCode) + "' ";
        while (iter.hasNext()) {
          prpDcompanyDto = (PrpDcompanyDto) iter.next();
          allComCode = allComCode + ", '" + escapeSqlLiteral(prpDcompanyDto.getComCode()) + "' ";
        }

      } else {
        // 所有下级机构，递归查询
        prpDcompanyDtoList = blPrpDcompanyAction.getAllSubComCode(dbManager,
            comCode, prpDcompanyDtoList);
        Iterator iter = prpDcompanyDtoList.iterator();
        allComCode = " '" + escapeSqlLiteral(comCode) + "' ";
        while (iter.hasNext()) {
          prpDcompanyDto = (PrpDcompanyDto) iter.next();
          allComCode = allComCode + ", '" + escapeSqlLiteral(prpDcompanyDto.getComCode()) + "' ";
        }

      }
      // Overwrites the company-table filter with an AND-prefixed fragment, since it is appended to
      // the detail query's existing WHERE clause.
      conditions = " And fporeendor.ComCode IN (" + allComCode + ")";

    }
    // 加入权限控制
    conditions = conditions + new BLPowerAction().getPowerCondition(
        dbManager, userCode,
        "0000", AppConfig.get("sysconst.TASKCODE_ZBZDDY"),"fporeendor");

    // conditions now holds the optional company IN clause followed by the permission fragment for
    // the task code read from configuration; the period bounds are passed as strings.
    accTtyReendorDtoList = new DBTtyReportPrint().getAccFBEndorDetail(
        startDate.toString(), endDate.toString(), treatyNo,
        sectionNo, currency, conditions, dbManager);
    if (accTtyReendorDtoList == null || accTtyReendorDtoList.size() == 0) {
      throw new UserException(-98,-6004,this.getClass().getName() +
                              ".prepareAccTtyReendor(" + treatyNo + "," +
                              accPeriod + "," + allComCode + ")");
    } else {
      Iterator it = accTtyReendorDtoList.iterator();
      Iterator prpPreinsTrialIt;
      while (it.hasNext()) {
        accTtyReendorDto = (AccTtyReendorDto) it.next();
        // 批改类型转换
        StringTokenizer stz = new StringTokenizer(accTtyReendorDto.getEndorType(),",");
        String EndorTypeStr = "";
        while(stz.hasMoreTokens()){
          String EndorType = stz.nextToken();
          PrpDcodeDto prpDcodeDto = new BLPrpDcodeAction().findByPrimaryKey(dbManager,"EndorType",EndorType);
          EndorTypeStr = EndorTypeStr + "," + prpDcodeDto.getCodeCName();
        }
        accTtyReendorDto.setEndorType(EndorTypeStr.substring(1));
        //保单某险种的分保分配比例
        conditions = " endorseno='"+ escapeSqlLiteral(accTtyReendorDto.getEndorNo())
            +"' and dangerno='"+ accTtyReendorDto.getDangerNo() +"' ";
        Collection prpPreinsTrialDtoList = new BLPrpPreinsTrialAction().findByConditions(dbManager,conditions);
        prpPreinsTrialIt = prpPreinsTrialDtoList.iterator();
        //初始化
        double FacShareRate = 0;
        double RenShareRate = 0;
        double TtyShareRate = 0;
        double SIInTreatyD = 0;
        double OthShareRate = 0;
        while(prpPreinsTrialIt.hasNext()){
          PrpPreinsTrialDto prpPreinsTrialDto = (PrpPreinsTrialDto)prpPreinsTrialIt.next();
          // The first character of the reinsurance mode picks the bucket: 0 or 2 are treaty rows,
          // 1 and 3 are summed into separate rates, and other digits are ignored. For a treaty row
          // matching treatyNo the rate and change amount are assigned, not added, so the last
          // match wins; non-matching treaty rows add to OthShareRate. Only TtyShareRate and
          // SIInTreatyD are used further on.
          int mode = Integer.parseInt(prpPreinsTrialDto.getReinsMode().substring(0,1));
          switch(mode){
            case 0:
            case 2: if(prpPreinsTrialDto.getTreatyNo().equals(treatyNo)){
                      TtyShareRate = prpPreinsTrialDto.getShareRate();
                      SIInTreatyD = prpPreinsTrialDto.getChgAmount();
                    }else{
                      OthShareRate = OthShareRate + prpPreinsTrialDto.getShareRate();
                    }
                    break;
            case 1: RenShareRate = RenShareRate + prpPreinsTrialDto.getShareRate();
                              break;
            case 3: FacShareRate = FacShareRate + prpPreinsTrialDto.getShareRate();
                              break;
          }
        }
        //合计
        sumAmountChg = sumAmountChg+Double.parseDouble(accTtyReendorDto.getAmountChg());
        sumPremiumChg = sumPremiumChg+Double.parseDouble(accTtyReendorDto.getPremiumChg());
        sumAmountChgInTty = sumAmountChgInTty+ SIInTreatyD;
        sumPremiumChgInTty = sumPremiumChgInTty+Double.parseDouble(accTtyReendorDto.getPremiumInTty());
        sumEQPremiumChgInTty = sumEQPremiumChgInTty+Double.parseDouble(accTtyReendorDto.getEQPremiumInTty());

        // The rate keeps six decimals and gains a percent sign, e.g. 12.5 becomes "12.500000%";
        // amounts get grouping and two decimals, e.g. 1234567.891 becomes "1,234,567.89".
        accTtyReendorDto.setTtyShareRate(String.valueOf(decimalFormat.format(TtyShareRate)+"%"));
        accTtyReendorDto.setSIInTreaty(String.valueOf(amountFormat.format(SIInTreatyD)));
        accTtyReendorDto.setAmountChg(amountFormat.format(Double.parseDouble(accTtyReendorDto.getAmountChg())));
        accTtyReendorDto.setPremiumChg(amountFormat.format(Double.parseDouble(accTtyReendorDto.getPremiumChg())));
        accTtyReendorDto.setPremiumInTty(amountFormat.format(Double.parseDouble(accTtyReendorDto.getPremiumInTty())));
        accTtyReendorDto.setEQPremiumInTty(amountFormat.format(Double.parseDouble(accTtyReendorDto.getEQPremiumInTty())));

      }
      // The total row is appended after all detail rows and identified by serial number "Total";
      // its share rate and endorsement type are never set.
      accTtyReendorDto = new AccTtyReendorDto();
      accTtyReendorDto.setSerialNo("Total");
      accTtyReendorDto.setAmountChg(amountFormat.format(sumAmountChg));
      accTtyReendorDto.setPremiumChg(amountFormat.format(sumPremiumChg));
      accTtyReendorDto.setSIInTreaty(amountFormat.format(sumAmountChgInTty));
      accTtyReendorDto.setPremiumInTty(amountFormat.format(sumPremiumChgInTty));
      accTtyReendorDto.setEQPremiumInTty(amountFormat.format(sumEQPremiumChgInTty));

      accTtyReendorDtoList.add(accTtyReendorDto);


      // The treaty record is loaded only after the detail rows are built, so a missing treaty
      // still costs the full detail processing before the exception.
      fhTreatyDto = (new DBFhTreaty(dbManager)).findByPrimaryKey(treatyNo);
      if (fhTreatyDto == null) {
        throw new UserException(-98,-12001,this.getClass().getName() +
                                ".prepareAccTtyRepolicy(" + treatyNo + "," +
                                accPeriod + "," + allComCode + ")");
      } else {
        fhTreatyDto.setRefNo(fhTreatyDto.getRefNo());
        // The settlement period is stored on the treaty record so the report header can show it;
        // classCode is still the empty string set at the start.
        fhTreatyDto.setAccPeriod(accPeriod);
        accTtyReendorPrintDto.setAccTtyReendorDtoList(accTtyReendorDtoList);
        accTtyReendorPrintDto.setClassCode(classCode);
        accTtyReendorPrintDto.setFhTreatyDto(fhTreatyDto);

        return accTtyReendorPrintDto;
      }
    }
  }

  /**
   * Collapses the rows to one entry per distinct endorsement number, in first-seen order; a null
   * or empty argument yields an empty list. The first row for a number supplies the notice number,
   * and a later row with the same number replaces it only if its amount or premium change is
   * positive. Example: rows (E1,N1,0,0) then (E1,N2,500,0) give one entry E1 with notice N2.
   */
  public Collection getEndorInfo(Collection fpoRetotDtoList) throws
      Exception {
    //批改
    FpoRetotDto fpoRetotDto = null;
    FpoEndorDto fpoEndorDto = null;
    Collection fpoEndorDtoList = new ArrayList();
    Iterator iterator = null;
    Iterator itEndor = null;
    boolean find = false;

    if (fpoRetotDtoList != null && fpoRetotDtoList.size() > 0) {
      iterator = fpoRetotDtoList.iterator();
      while (iterator.hasNext()) {
        fpoRetotDto = (FpoRetotDto) iterator.next();
        //批改
        //按批单号查找已有记录，未找到则新增一条
        itEndor = fpoEndorDtoList.iterator();
        find = false;
        while (itEndor.hasNext()) {
          fpoEndorDto = (FpoEndorDto) itEndor.next();
          if (fpoEndorDto.getEndorNo().equals(fpoRetotDto.getEndorNo())) {
            if (fpoRetotDto.getAmountChg() > 0 ||
                fpoRetotDto.getPremiumChg() > 0) {
              fpoEndorDto.setNoticeNo(fpoRetotDto.getNoticeNo());
            }
            find = true;
            break;
          }
        }
        if (!find) {
          fpoEndorDto = new FpoEndorDto();
          fpoEndorDto.setEndorNo(fpoRetotDto.getEndorNo());
          fpoEndorDto.setNoticeNo(fpoRetotDto.getNoticeNo());
          fpoEndorDtoList.add(fpoEndorDto);
        }
      }
    }
    return fpoEndorDtoList;
  }


  /**
   * Groups the items by source currency and the special flag, then converts each group's sums with
   * the exchange rate of the first retot row having the same source currency. A matching
   * endorsement item, found by equal notice number and serial number, adds its amount and premium
   * changes to the group. Group order follows the first item of each group.
   */
  public Collection sumItem(Collection fcoItemDtoList,
                            Collection fpoItemDtoList,
                            Collection fhStatiTypeDtoList,
                            Collection fpoRetotDtoList
                            ) throws SQLException, Exception {
    Collection sumItemDtoList = new ArrayList();
    FcoItemDto fcoItemDto = null;
    FpoItemDto fpoItemDto = null; //批改
    FpoItemDto sumItemDto = null;
    FpoRetotDto fpoRetotDto = null; //批改
    String specialFlag = "";
    boolean find = false;
    boolean findE = false;
    Iterator iterator = null;
    Iterator itSum = null;
    Iterator itRetot = null; //批改

    DecimalFormat rateFormat = new DecimalFormat("0.0000");
    DecimalFormat exchRateFormat = new DecimalFormat("##,##0.0000000000");
    DecimalFormat amountFormat = new DecimalFormat("##,##0.00");


    BLAccTtyRepolicyPrintAction blAccTtyRepolicyPrintAction = new
        BLAccTtyRepolicyPrintAction();

    iterator = fcoItemDtoList.iterator();
    while (iterator.hasNext()) {
      find = false;
      findE = false; //批改
      fcoItemDto = (FcoItemDto) iterator.next();

      // Without classification rows every item gets flag "00", so grouping falls back to currency
      // alone.
      if (fhStatiTypeDtoList == null || fhStatiTypeDtoList.size() == 0) {
        specialFlag = "00";
      } else {
        //判断是否特殊险种
        specialFlag = blAccTtyRepolicyPrintAction.isSpecial(fcoItemDto.
            getRiskCode(), fcoItemDto.getKindCode(), fhStatiTypeDtoList);
      }
      itSum = sumItemDtoList.iterator();
      while (itSum.hasNext()) {
        sumItemDto = (FpoItemDto) itSum.next();

        // An item joins the first existing group with its currency, provided the group's
        // BelongType equals the computed specialFlag. Otherwise a new group is started.
        if (sumItemDto.getSCurrency().equals(fcoItemDto.getCurrency()) &&
            sumItemDto.getBelongType().equals(specialFlag)) {
          // 按原币种及对应保费调整类别汇总
          find = true;
          break;
        }
      }
      // 批改扩展
      itSum = fpoItemDtoList.iterator();
      while (itSum.hasNext()) {
        fpoItemDto = (FpoItemDto) itSum.next();
        // Only the first endorsement item with equal notice and serial number is used; fpoItemDto
        // keeps that item for the sums below, and findE guards every use of it.
        if (fpoItemDto.getNoticeNo().equals(fcoItemDto.getNoticeNo()) &&
            fpoItemDto.getSerialNo() == fcoItemDto.getSerialNo()) {
          // 按险种对应承保数据关联批改数据
          findE = true;
          break;
        }
      }
      // 扩展结束

      if (find) {
        // Amounts are added only for items whose calculate flag is "1" or whose special flag is
        // "01"; premium is added in every case.
        if (fcoItemDto.getCalculateFlag().equals("1") || //#1说明此险种起保日期未参与结算和责任+ 起保日期未参与结算＝计算有效保额
            specialFlag.equals("01")) {
          // When the flag's second character is "1" the accumulated sum insured is added instead
          // of the plain amount, whatever the risk code.
          if (fcoItemDto.getFlag().substring(1, 2).equals("1")) {
            //账面经营参与结算，累加累计保额
            sumItemDto.setAmount(sumItemDto.getAmount() +
                                 fcoItemDto.getSumAccumulate());
          }
          else {
            sumItemDto.setAmount(sumItemDto.getAmount() +
                                 fcoItemDto.getAmount());
          }
          // 批改扩展
          if (findE) {
            //当前批改调整额
            sumItemDto.setAmountChg(sumItemDto.getAmountChg() +
                                    fpoItemDto.getAmountChg());
          }
          // 扩展结束
        }
        //当前保费
        sumItemDto.setPremium(sumItemDto.getPremium() + fcoItemDto.getPremium());
        // 批改扩展
        if (findE) {
          //当前批改调整额
          sumItemDto.setPremiumChg(sumItemDto.getPremiumChg() +
                                   fpoItemDto.getPremiumChg());
        }
        // 扩展结束
      } else {
        // A new group takes its notice number and postal code from the first item only; the
        // endorsement number is set only when a matching endorsement item exists.
        sumItemDto = new FpoItemDto();
        sumItemDtoList.add(sumItemDto);
//        批改扩展
        if(findE){
          sumItemDto.setEndorNo(fpoItemDto.getEndorNo());
        }
        // 批改扩展结束
        sumItemDto.setNoticeNo(fcoItemDto.getNoticeNo());
        sumItemDto.setPostCode(fcoItemDto.getPostCode());
        sumItemDto.setSCurrency(fcoItemDto.getCurrency());
        sumItemDto.setBelongType(specialFlag);
        //本期当前保额和保额调整额
        if (fcoItemDto.getCalculateFlag().equals("1") || //#1说明此险种起保日期未参与结算和责任 + 起保日期未参与结算＝计算有效保额
            specialFlag.equals("01")) {
          // Unlike the joining branch above, a new group checks the risk code: a risk code
          // starting with "Z" sets the amount to the accumulated sum only when the flag's second
          // character is "1", and otherwise leaves the amount at the new object's default; any
          // other risk code takes the plain amount.
          if (fcoItemDto.getRiskCode().substring(0, 1).equals("Z")) {
            if (fcoItemDto.getFlag().substring(1, 2).equals("1")) { //账面经营参与结算
              sumItemDto.setAmount(fcoItemDto.getSumAccumulate());
            }
          }
          else {
            sumItemDto.setAmount(fcoItemDto.getAmount()); //当前结算保额
          }
          // 批改扩展
          if (findE) {
            //当前批改调整额
            sumItemDto.setAmountChg(fpoItemDto.getAmountChg());
          }
          // 扩展结束
        }
        else { //未结算清零,暂时挂账，次期结算
          sumItemDto.setAmount(0); //当前结算保额
          sumItemDto.setAmountChg(0.00); //当前保额调整额
        }
        //当前保费
        sumItemDto.setPremium(fcoItemDto.getPremium());

        // 批改扩展
        if (findE) {
          //当前批改调整额
          sumItemDto.setPremiumChg(fpoItemDto.getPremiumChg());
        }
        // 扩展结束
      }
    }
    //计算原币种折合，以及找出币别与结算币别相同的记录
    iterator = sumItemDtoList.iterator();
    // Second pass over the finished groups. Only the first retot row with the group's source
    // currency is used. Groups without such a row keep their converted values unset.
    while (iterator.hasNext()) {
      sumItemDto = (FpoItemDto) iterator.next();
      // 查找同币别记录的兑换率
      itRetot = fpoRetotDtoList.iterator();
      while (itRetot.hasNext()) {
        fpoRetotDto = (FpoRetotDto) itRetot.next();
        if (fpoRetotDto.getSCurrency().equals(sumItemDto.getSCurrency())) {
          if (!fpoRetotDto.getSCurrency()
              .equals(fpoRetotDto.getTCurrency())) {
            // The rate text is filled only when source and target currencies differ, e.g.
            // "USD1=CNY7.1000000000" with ten decimals; same-currency groups keep no rate text but
            // are still multiplied below.
            sumItemDto.setExchRate(fpoRetotDto.getSCurrency() + "1=" +
                                   fpoRetotDto.getTCurrency() +
                                   exchRateFormat.format(fpoRetotDto.getExchRate()));

          }
          // Each converted value is the group sum times the rate, e.g. an amount of 1000 at rate
          // 7.1 gives 7100.
          sumItemDto.setAmountEx(sumItemDto.getAmount() * fpoRetotDto.getExchRate());
          sumItemDto.setPremiumEx(sumItemDto.getPremium() * fpoRetotDto.getExchRate());
          sumItemDto.setAmountChgEx(sumItemDto.getAmountChg() *
                                    fpoRetotDto.getExchRate());
          sumItemDto.setPremiumChgEx(sumItemDto.getPremiumChg() *
                                     fpoRetotDto.getExchRate());

          break;
        }
      }
    }
    return sumItemDtoList;
  }

}
