/*
 * Builds the data for the treaty ceded-detail print report and supplies helpers for currency
 * totals, code lookups and inward (FR) detail listings. prepareAccTtyRepolicy turns a settlement
 * period into a date range and narrows the query to a set of company codes and a permission
 * clause. It then fetches the detail rows and adds per-row share rates from the reinsurance trial
 * records. It also formats the money columns, appends a total row and attaches the treaty record.
 * The public helpers keep no state between calls; each builds its own formatters and lookups, and
 * every SQL literal built here passes through escapeSql first.
 */
package com.sylarix.reins.out.bl.action.custom;

import com.sylarix.function.power.bl.action.custom.BLPowerAction;
import com.sylarix.reins.function.insutil.bl.action.domain.BLPrpDcodeAction;
import com.sylarix.reins.function.insutil.bl.action.domain.BLPrpDcompanyAction;
import com.sylarix.reins.function.insutil.bl.action.domain.BLPrpDuserAction;
import com.sylarix.reins.function.insutil.dto.domain.PrpDcodeDto;
import com.sylarix.reins.function.insutil.dto.domain.PrpDcompanyDto;
import com.sylarix.reins.function.insutil.dto.domain.PrpDuserDto;
import com.sylarix.reins.out.bl.action.domain.BLFhSectionAction;
import com.sylarix.reins.out.bl.action.domain.BLPrpCreinsTrialAction;
import com.sylarix.reins.out.dto.custom.AccFRDetailDto;
import com.sylarix.reins.out.dto.custom.AccFRRepayDetailDto;
import com.sylarix.reins.out.dto.custom.AccTtyRepolicyDto;
import com.sylarix.reins.out.dto.custom.AccTtyRepolicyPrintDto;
import com.sylarix.reins.out.dto.custom.ColResultDto;
import com.sylarix.reins.out.dto.domain.FcoCoinsDto;
import com.sylarix.reins.out.dto.domain.FcoItemDto;
import com.sylarix.reins.out.dto.domain.FcoRetotDto;
import com.sylarix.reins.out.dto.domain.FhSectionDto;
import com.sylarix.reins.out.dto.domain.FhStatiTypeDto;
import com.sylarix.reins.out.dto.domain.FhTreatyDto;
import com.sylarix.reins.out.dto.domain.PrpCreinsTrialDto;
import com.sylarix.reins.out.resource.dtofactory.custom.DBTtyReportPrint;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhStatiType;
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

/** 
 * 合约分保明细报表打印
 */
public class BLAccTtyRepolicyPrintAction{

    /** 
     * 准备合约分保明细报表所需的数据
     * @param treatyNo 合约号
     * @param accPeriod 结算期
     * @param comCode 传入用户机构
     * @param currency 币别
     * @param sectionNo 险组号
     * @param userCode 用户代码
     * @param includeSubCom 包含下级机构标志
     * @param dbManager 事务管理器
     * @return AccTtyRepolicyPrintDto
     */
    public AccTtyRepolicyPrintDto prepareAccTtyRepolicy(
            String treatyNo, String accPeriod, String comCode, String currency, String sectionNo, String userCode, String includeSubCom, DBManager dbManager)
    throws SQLException, Exception {
        //返回值
        AccTtyRepolicyPrintDto accTtyRepolicyPrintDto = new AccTtyRepolicyPrintDto();
        // Reused first as the current detail row in the loop, then as the appended total row.
        AccTtyRepolicyDto accTtyRepolicyDto = null;
        ColResultDto colResultDto = null;
        FhTreatyDto fhTreatyDto = null;
        // These keep their freshly constructed values when the period cannot be converted into a
        // date range.
        DateTime startDate = new DateTime();
        DateTime endDate = new DateTime();
        // Holds the query result, which is updated row by row and then extended with a "Total"
        // row.
        Collection accTtyRepolicyDtoList = new ArrayList();
        Collection fhStatiTypeDtoList = null;

        // Passed to the print DTO unchanged; nothing in this method assigns it.
        String classCode = "";
        // Built in stages: the company IN-list, then the permission clause, then it is rebuilt per
        // row for the trial lookup and again for the special-type lookup.
        String conditions = "";
        // The running sums below are fed from each row's raw values before those values are
        // reformatted.
        double SIInTreaty = 0; //本合约保额合计
        double sumAmount = 0; //保额合计
        double sumPremium = 0; //保费合计
        double EQPremiumInTty = 0;
        double PremiumInTty = 0; //本合约分保费合计


        //将百分比数据精确到小数点后六位
        DecimalFormat idecimalFormat = new DecimalFormat("0.000000");
        // Money format with grouping and two decimals, e.g. 1234567.891 becomes "1,234,567.89".
        DecimalFormat idecimalFormat2 = new DecimalFormat("#,##0.00");
        // Quoted, comma-separated company codes for the IN clause; it also goes into the exception
        // messages.
        String allComCode = "";

        //依据结算期的序列号获取起止日期
        colResultDto = new BLSffAction().pChgSerialToDate(accPeriod);
        if (null != colResultDto) {
            startDate = colResultDto.getStartDate();
            endDate = colResultDto.getEndDate();
        }

        BLPrpDcompanyAction blPrpDcompanyAction = new BLPrpDcompanyAction();
        PrpDcompanyDto prpDcompanyDto = new PrpDcompanyDto();
        Collection prpDcompanyDtoList = new ArrayList();
        // With no company given, the user's own company from the user record is used instead.
        if (comCode == null || comCode.equals("")) {
            PrpDuserDto prpDuserDto = new PrpDuserDto();
            BLPrpDuserAction bLPrpDuserAction = new BLPrpDuserAction();
            prpDuserDto = bLPrpDuserAction.findByPrimaryKey(dbManager, userCode);
            comCode = prpDuserDto.getComCode();
        }

        System.out.println("^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^" + comCode);
        //判断"包含下级机构"的标志，若comCode='00000000'并且选中 则表示选择的是全部机构
        if (comCode == null || includeSubCom == null || !(comCode.equals("00000000") && includeSubCom.equals("1"))) {
            // A null flag is treated like "1": the chosen company plus every subordinate that
            // getAllSubComCode returns goes into the list.
            if (includeSubCom == null || includeSubCom.equals("1")) {
                prpDcompanyDtoList = blPrpDcompanyAction.getAllSubComCode(dbManager, comCode, prpDcompanyDtoList);
                Iterator iter = prpDcompanyDtoList.iterator();
                // Example: company A with subordinates B and C gives " 'A' , 'B' , 'C' ".
                allComCode = " '" + escapeSql(comCode) + "' ";
                while (iter.hasNext()) {
                    prpDcompanyDto = (PrpDcompanyDto)iter.next();
                    allComCode += ", '" + escapeSql(prpDcompanyDto.getComCode()) + "' ";
                }
            } else {
                // With the flag set to anything other than "1", the list holds the chosen company
                // and the companies whose UpperComCode is that company and whose ComLevel equals
                // its level.
                prpDcompanyDto = blPrpDcompanyAction.findByPrimaryKey(dbManager, comCode);
                conditions = " UpperComCode = '" + escapeSql(comCode) + "' And ComLevel = " + prpDcompanyDto.getComLevel();
                prpDcompanyDtoList = blPrpDcompanyAction.findByConditions(dbManager, conditions);
                Iterator iter = prpDcompanyDtoList.iterator();
                allComCode = " '" + escapeSql(comCode) + "' ";
                while (iter.hasNext()) {
                    prpDcompanyDto = (PrpDcompanyDto)iter.next();
                    allComCode += ", '" + escapeSql(prpDcompanyDto.getComCode()) + "' ";
                }
            }
            // The leading " And" lets this fragment be appended to the query's own WHERE clause.
            conditions = " And fcorepolicy.ComCode IN (" + allComCode + ")";
        }

        //获取查询结果
        conditions += new BLPowerAction().getPowerCondition(dbManager,userCode,"0000",AppConfig.get("sysconst.TASKCODE_ZBZDDY"),"fcorepolicy");
        // Dates go to the query as their string forms; treaty, section and currency filters are
        // applied inside the query.
        accTtyRepolicyDtoList = new DBTtyReportPrint().getAccFBDetail(startDate.toString(), endDate.toString(), treatyNo, sectionNo, currency, conditions, dbManager);

        // An empty or null result ends in a UserException with code -4005 instead of an empty
        // report.
        if ((accTtyRepolicyDtoList != null) && (accTtyRepolicyDtoList.size() != 0)) {

            Iterator it = accTtyRepolicyDtoList.iterator();
            while (it.hasNext()) {
                accTtyRepolicyDto = (AccTtyRepolicyDto)it.next();

                // Each detail row looks up its own trial records by policy number and danger
                // number, so this costs one query per row.
                conditions = " policyno='" + escapeSql(accTtyRepolicyDto.getPolicyNo()) + "' and dangerno='" + escapeSql(String.valueOf(accTtyRepolicyDto.getDangerNo())) + "' ";

                Collection prpcreinstrialDtoList = new BLPrpCreinsTrialAction().findByConditions(dbManager, conditions);
                Iterator PrpcreinstrialIt = prpcreinstrialDtoList.iterator();
                // The five values are reset for each row; the share rates are summed within the
                // row's trial records only.
                double FacShareRate = 0;
                double RenShareRate = 0;
                double TtyShareRate = 0;
                double SIInTreatyD = 0;
                double OthShareRate = 0;
                while (PrpcreinstrialIt.hasNext()) {
                    PrpCreinsTrialDto prpcreinstrialDto = (PrpCreinsTrialDto)PrpcreinstrialIt.next();
                    //按分保方式累计各类分出比例
                    int mode = Integer.parseInt(prpcreinstrialDto.getReinsMode().substring(0, 1));
                    switch (mode) {
                        // Modes 0 and 2 are both treaty cessions. A record for the requested
                        // treaty overwrites the rate and amount, so the last such record wins,
                        // while other treaties' rates are added up.
                        case 2:
                        case 0: { //合约
                            if (prpcreinstrialDto.getTreatyNo().equals(treatyNo)) { //本合约
                                TtyShareRate = prpcreinstrialDto.getShareRate();
                                SIInTreatyD = prpcreinstrialDto.getAmount();
                            } else {
                                OthShareRate += prpcreinstrialDto.getShareRate(); //他合约
                            }
                            break;
                        }
                        // Mode 1 rates are summed into RenShareRate; other digits match no case
                        // and are ignored.
                        case 1: {
                            RenShareRate += prpcreinstrialDto.getShareRate();
                            break;
                        }
                        case 3: { //临时分保
                            FacShareRate += prpcreinstrialDto.getShareRate();
                            break;
                        }
                    }
                }
                // Rates are printed with six decimals and a percent sign, e.g. 12.5 becomes
                // "12.500000%"; the amount uses the grouped money format.
                accTtyRepolicyDto.setSIInTreaty(String.valueOf(idecimalFormat2.format(SIInTreatyD)));
                accTtyRepolicyDto.setOthShareRate(String.valueOf(idecimalFormat.format(OthShareRate)) + "%");
                accTtyRepolicyDto.setTtyShareRate(String.valueOf(idecimalFormat.format(TtyShareRate)) + "%");
                accTtyRepolicyDto.setRenShareRate(String.valueOf(idecimalFormat.format(RenShareRate)) + "%");
                accTtyRepolicyDto.setFacShareRate(String.valueOf(idecimalFormat.format(FacShareRate)) + "%");

                // The totals must be taken from the raw strings before the setters below reformat
                // them, because grouped text such as "1,234.50" would fail Double.parseDouble.
                sumAmount += Double.parseDouble(accTtyRepolicyDto.getAmount());
                sumPremium += Double.parseDouble(accTtyRepolicyDto.getPremium());
                SIInTreaty += SIInTreatyD;
                PremiumInTty += Double.parseDouble(accTtyRepolicyDto.getPremiumInTty());
                EQPremiumInTty += Double.parseDouble(accTtyRepolicyDto.getEQPremiumInTty());

                // Each raw numeric string is replaced by its grouped, two-decimal form for
                // printing.
                accTtyRepolicyDto.setAmount(idecimalFormat2.format(Double.parseDouble(accTtyRepolicyDto.getAmount())));
                accTtyRepolicyDto.setPremium(idecimalFormat2.format(Double.parseDouble(accTtyRepolicyDto.getPremium())));
                accTtyRepolicyDto.setPremiumInTty(idecimalFormat2.format(Double.parseDouble(accTtyRepolicyDto.getPremiumInTty())));
                accTtyRepolicyDto.setEQPremiumInTty(idecimalFormat2.format(Double.parseDouble(accTtyRepolicyDto.getEQPremiumInTty())));
            }
            // The total row carries only "Total" and the five money sums; its share-rate columns
            // are left unset.
            accTtyRepolicyDto = new AccTtyRepolicyDto();
            accTtyRepolicyDto.setSerialNo("Total");
            accTtyRepolicyDto.setAmount(idecimalFormat2.format(sumAmount));
            accTtyRepolicyDto.setPremium(idecimalFormat2.format(sumPremium));
            accTtyRepolicyDto.setSIInTreaty(idecimalFormat2.format(SIInTreaty));
            accTtyRepolicyDto.setPremiumInTty(idecimalFormat2.format(PremiumInTty));
            accTtyRepolicyDto.setEQPremiumInTty(idecimalFormat2.format(EQPremiumInTty));
            // The row is added after the loop has finished, so the iteration above never sees it.
            accTtyRepolicyDtoList.add(accTtyRepolicyDto);
            //获取合约记录
            fhTreatyDto = new DBFhTreaty(dbManager).findByPrimaryKey(treatyNo);
            if (fhTreatyDto == null) {
                //找不到合约
                throw new UserException(-98, -12001, this.getClass().getName() + ".prepareAccTtyRepolicy(" + treatyNo +
                                        "," + accPeriod + "," + allComCode + ")");
            }
            fhTreatyDto.setRefNo(fhTreatyDto.getRefNo());
            // The requested period and the current time are written onto the treaty record used
            // for the report header.
            fhTreatyDto.setAccPeriod(accPeriod);
            DateTime CloseDate = new DateTime();
            fhTreatyDto.setCloseDate(new DateTime(CloseDate.current(), 13));

            //特殊分类信息
            conditions = "TreatyNo='" + escapeSql(treatyNo) + "' ";
            if (!sectionNo.equals("")) {
                conditions += " and SectionNo='" + escapeSql(sectionNo) + "' ";
            }
            fhStatiTypeDtoList = new DBFhStatiType(dbManager).findByConditions(conditions);

            accTtyRepolicyPrintDto.setFhTreatyDto(fhTreatyDto);
            accTtyRepolicyPrintDto.setAccTtyRepolicyDtoList(accTtyRepolicyDtoList);
            accTtyRepolicyPrintDto.setClassCode(classCode);
            // Only the successful path returns; both failure paths throw.
            return accTtyRepolicyPrintDto;
        } else {
            throw new UserException( -98, -4005, this.getClass().getName() + ".prepareAccTtyRepolicy(" + treatyNo +
                                     "," + accPeriod + "," + allComCode + ")");
        }
    }

    /** 
     * 获取险种名称
     * @param dbManager 事务管理器
     * @param riskKindCode 险种代码
     * @return riskKindName 险种名称
     * @throws Exception SQL异常
     */
    public String getRiskKindName(DBManager dbManager, String riskKindCode) throws SQLException, Exception {
        // Looks up the "RiskKind" dictionary entry; an unknown code gives "" instead of null.
        String riskKindName = "";
        PrpDcodeDto prpDcodeDto = null;
        prpDcodeDto = new BLPrpDcodeAction().findByPrimaryKey(dbManager, "RiskKind", riskKindCode);
        if (prpDcodeDto != null) {
            riskKindName = prpDcodeDto.getCodeCName();
        }
        return riskKindName;
    }

    /** 
     * 获取分保信息
     * @param fcoCoinsDtoList 分保信息集合
     * @param coinsType 分保类型
     * @return String
     * @throws Exception SQL异常
     */
    public String getReinsInfo(Collection fcoCoinsDtoList,String coinsType) throws SQLException, Exception {
        // Appends "name : rate%;" for each entry whose CoinsType equals coinsType, e.g. two
        // matches give "X : 10.0%;Y : 20.0%;" with no separator after the last semicolon. A null
        // collection or no match gives "".
        String reinsInfo = "";
        Iterator iterator = null;
        FcoCoinsDto fcoCoinsDto = null;
        if (fcoCoinsDtoList != null) {
            iterator = fcoCoinsDtoList.iterator();
            while (iterator.hasNext()) {
                fcoCoinsDto = (FcoCoinsDto)iterator.next();
                if (fcoCoinsDto.getCoinsType().equals(coinsType)) {
                    reinsInfo += fcoCoinsDto.getCoinsName()+" : "+fcoCoinsDto.getShareRate()+"%;";
                }
            }
        }
        return reinsInfo;
    }

    /**  
     * 判断是否特殊分入险种
     * @param riskCode 险种代码
     * @param kindCode 险别代码
     * @param fhStatiTypeDtoList 特殊分保统计维护
     * @return "00":正常分入
     "01"：特殊分入
     * @throws Exception SQL异常
     */
    public String isSpecial(String riskCode, String kindCode, Collection fhStatiTypeDtoList) throws SQLException, Exception {
        // Returns "01" on the first entry whose risk code and kind code both match, otherwise
        // "00". The collection must be non-null; sumItem checks this before calling.
        FhStatiTypeDto fhStatiTypeDto = null;
        Iterator iterator = null;
        iterator = fhStatiTypeDtoList.iterator();
        while (iterator.hasNext()) {
            fhStatiTypeDto = (FhStatiTypeDto)iterator.next();
            if (fhStatiTypeDto.getRiskCode().equals(riskCode) && fhStatiTypeDto.getKindCode().equals(kindCode)) {
                return "01";
            }
        }
        return "00";
    }

    /** 
     * 将明细项目按币别汇总
     * @param fcoItemDtoList 特殊明细项目信息集合
     * @param tCurrency 转换成币别
     * @param fcoRetotDtoList 币别对应集合
     * @return FcoItemDto
     * @throws Exception SQL异常
     */
    public FcoItemDto getExchItem(Collection fcoItemDtoList, String tCurrency, Collection fcoRetotDtoList) throws SQLException, Exception {
        // Returns null when the item list is null or empty.
        FcoItemDto sumExchDto = null;
        FcoRetotDto fcoRetotDto = null;
        FcoItemDto fcoItemDto = null;
        Iterator iterator = null;
        Iterator itRetot = null;
        double exchRate = 0;
        String sCurrency = "";

        if (fcoItemDtoList != null && fcoItemDtoList.size() > 0) {
            iterator = fcoItemDtoList.iterator();
            // The first item itself becomes the accumulator, so its currency and figures are
            // overwritten in the caller's collection.
            fcoItemDto = (FcoItemDto)iterator.next();
            //将第一笔作为累加器
            sumExchDto = new FcoItemDto();
            sumExchDto = fcoItemDto;
            sCurrency = sumExchDto.getCurrency();
            //获取源交易币种与每笔的交易币种间的转换率
            if (fcoRetotDtoList != null && fcoRetotDtoList.size() > 0) {
                itRetot = fcoRetotDtoList.iterator();
                while (itRetot.hasNext()) {
                    fcoRetotDto = (FcoRetotDto)itRetot.next();
                    if (fcoRetotDto.getSCurrency().equals(sCurrency) && fcoRetotDto.getTCurrency().equals(tCurrency)) {
                        exchRate = fcoRetotDto.getExchRate();
                        break;
                    }
                }
            }
            // Example: a first item of 100 at rate 7 gives 700, and a second item of 50 at rate
            // 0.9 adds 45 in the loop below, giving 745.
            sumExchDto.setCurrency(tCurrency);
            sumExchDto.setAmount(sumExchDto.getAmount() * exchRate);
            sumExchDto.setSumAccumulate(sumExchDto.getSumAccumulate() * exchRate);
            sumExchDto.setPremium(sumExchDto.getPremium() * exchRate);

            //汇总接下来的各笔
            while (iterator.hasNext()) {
                fcoItemDto = (FcoItemDto)iterator.next();
                sCurrency = fcoItemDto.getCurrency();
                //获取源交易币种与每笔的交易币种间的转换率
                if (fcoRetotDtoList != null && fcoRetotDtoList.size() > 0) {
                    itRetot = fcoRetotDtoList.iterator();
                    while (itRetot.hasNext()) {
                        fcoRetotDto = (FcoRetotDto)itRetot.next();
                        if (fcoRetotDto.getSCurrency().equals(sCurrency) && fcoRetotDto.getTCurrency().equals(tCurrency)) {
                            exchRate = fcoRetotDto.getExchRate();
                            break;
                        }
                    }
                }
                sumExchDto.setAmount(sumExchDto.getAmount() + fcoItemDto.getAmount() * exchRate);
                sumExchDto.setSumAccumulate(sumExchDto.getSumAccumulate() + fcoItemDto.getSumAccumulate() * exchRate);
                sumExchDto.setPremium(sumExchDto.getPremium() + fcoItemDto.getPremium() * exchRate);
            }
        }
        return sumExchDto;
    }
    
    /** 
     * 获取源币别到目标币别的汇率描述
     * @param sCurrency 源币别
     * @param tCurrency 目标币别
     * @param fcoRetotDtoList 币别对应集合
     * @return String 未找到时返回空串
     * @throws Exception 异常
     */
    public String getExchRate(String sCurrency, String tCurrency, Collection fcoRetotDtoList) throws Exception {
        // Returns text for the first matching currency pair, e.g. source S, target T and rate 7.1
        // give "S1 =T7.100000"; with no match or a null list it returns "".
        FcoRetotDto fcoRetotDto = null;
        Iterator iterator = null;
        //获取源交易币种与目标币种间的转换率
        if (fcoRetotDtoList != null) {
            iterator = fcoRetotDtoList.iterator();
            while (iterator.hasNext()) {
                fcoRetotDto = (FcoRetotDto)iterator.next();
                if (fcoRetotDto.getSCurrency().equals(sCurrency) && fcoRetotDto.getTCurrency().equals(tCurrency)) {
                	return sCurrency+"1 =" + tCurrency + new DecimalFormat("##,###.000000").format(fcoRetotDto.getExchRate());
                }
            }
        }
        return "";
    }
    

    /** 
     * 一般分入分保险组累计责任累计保额及保费
     * @param fcoItemDtoList 明细项目信息集合
     * @param fhStatiTypeDtoList 特殊分保统计维护
     * @param sumItemDtoList 分组集合
     * @param fcoRetotDtoList 币别对应集合
     * @throws Exception SQL异常
     */
    public void sumItem(Collection fcoItemDtoList, Collection fhStatiTypeDtoList, Collection sumItemDtoList, Collection fcoRetotDtoList) throws SQLException, Exception {
        // Groups the items by source currency and special flag, merging posting codes and rates
        // into descriptive text. It then fills the converted figures of each group from the rate
        // list.
        FcoItemDto fcoItemDto = null;
        FcoItemDto sumItemDto = null;
        FcoRetotDto fcoRetotDto = null;
        String specialFlag = "";
        boolean find = false;
        String postCode = "", newPostCode = "";
        String rateStr = "", newRate = "";
        Iterator iterator = null;
        Iterator itSum = null;
        Iterator itRetot = null;
        // Four decimals for rate text, ten for printed exchange rates, and two for rounding the
        // converted figures.
        DecimalFormat idecimalFormat = new DecimalFormat("0.0000");
        DecimalFormat idecimalFormat2 = new DecimalFormat("0.0000000000");
        DecimalFormat idecimalFormat3 = new DecimalFormat("0.00");

        iterator = fcoItemDtoList.iterator();
        while (iterator.hasNext()) {
            find = false;
            fcoItemDto = (FcoItemDto)iterator.next();
            //判断是否为特殊险种
            if (fhStatiTypeDtoList == null || fhStatiTypeDtoList.size() == 0) {
                specialFlag = "00";
            } else {
                specialFlag = isSpecial(fcoItemDto.getRiskCode(), fcoItemDto.getKindCode(), fhStatiTypeDtoList);
            }
            // A group is found by matching the item's currency against the group's SCurrency and
            // the flag against BelongType.
            itSum = sumItemDtoList.iterator();
            while (itSum.hasNext()) {
                sumItemDto = (FcoItemDto)itSum.next();
                if (sumItemDto.getSCurrency().equals(fcoItemDto.getCurrency()) &&
                    sumItemDto.getBelongType().equals(specialFlag)) {
                    find = true;
                    break;
                }
            }
            //从已有信息中找到该组，进行累加
            if (find) {
                //出单机构改变时，合并
                postCode = sumItemDto.getPostCode();
                newPostCode = fcoItemDto.getPostCode();
                if (postCode.indexOf(newPostCode) < 0) { //不存在
                    postCode += " / " + newPostCode;
                    sumItemDto.setPostCode(postCode);
                }
                //费率不同时，合并到费率描述中
                if (fcoItemDto.getRate() > 0 || fcoItemDto.getRate() < 0) {
                    rateStr = sumItemDto.getRateStr();
                    newRate = idecimalFormat.format(fcoItemDto.getRate());
                    if (rateStr.indexOf(newRate) < 0) {
                        rateStr += " / " + newRate;
                        sumItemDto.setRateStr(rateStr);
                    }
                }

                // Amount and accumulated sum are added only for items flagged "1"; premium is
                // always added.
                if (fcoItemDto.getCalculateFlag().equals("1")) {
                    sumItemDto.setAmount(sumItemDto.getAmount() + fcoItemDto.getAmount());
                    sumItemDto.setSumAccumulate(sumItemDto.getSumAccumulate() + fcoItemDto.getSumAccumulate());
                }
                sumItemDto.setPremium(sumItemDto.getPremium() + fcoItemDto.getPremium());
            } else {
                // A new group takes the notice number and posting code of its first item.
                sumItemDto = new FcoItemDto();
                sumItemDto.setNoticeNo(fcoItemDto.getNoticeNo());
                sumItemDto.setPostCode(fcoItemDto.getPostCode());
                sumItemDto.setSCurrency(fcoItemDto.getCurrency());
                sumItemDto.setPremium(fcoItemDto.getPremium());
                //判断是否为特殊险种
                if (specialFlag.equals("00")) { //非特殊险种
                    sumItemDto.setBelongType("00");
                    if (fcoItemDto.getCalculateFlag().equals("1")) {
                        sumItemDto.setAmount(fcoItemDto.getAmount());
                        sumItemDto.setSumAccumulate(fcoItemDto.getSumAccumulate());
                    } else {
                        sumItemDto.setAmount(0);
                        sumItemDto.setSumAccumulate(0);
                    }
                } else { //特殊险种
                    sumItemDto.setBelongType("01");
                    sumItemDto.setAmount(fcoItemDto.getAmount());
                    sumItemDto.setSumAccumulate(fcoItemDto.getSumAccumulate());
                }
                // A new group gets rate text only when the first item's rate is positive.
                if (fcoItemDto.getRate() > 0) {
                    sumItemDto.setRateStr(idecimalFormat.format(fcoItemDto.getRate()));
                }
                sumItemDtoList.add(sumItemDto);
            }
        }
        //给汇率获取用字段赋值
        iterator = sumItemDtoList.iterator();
        while (iterator.hasNext()) {
            sumItemDto = (FcoItemDto)iterator.next();
            //获取源交易币种与每笔的交易币种间的转换率
            itRetot = fcoRetotDtoList.iterator();
            while (itRetot.hasNext()) {
                fcoRetotDto = (FcoRetotDto)itRetot.next();
                if (fcoRetotDto.getSCurrency().equals(sumItemDto.getSCurrency())) { //找到对应汇率
                    // The rate text is set only when source and target differ; same-currency
                    // groups keep no rate text but still get converted figures.
                    if (!fcoRetotDto.getSCurrency().equals(fcoRetotDto.getTCurrency())) { //源交易币种不同于目标币种
                        sumItemDto.setExchRate(fcoRetotDto.getSCurrency() + "1=" + fcoRetotDto.getTCurrency() + Double.parseDouble(idecimalFormat2.format(fcoRetotDto.getExchRate())));
                    }
                    // Converted figures are rounded to two decimals by formatting and parsing
                    // back, e.g. 1234.567 at rate 1 becomes 1234.57.
                    sumItemDto.setAmountEx(Double.parseDouble(idecimalFormat3.format(sumItemDto.getAmount() * fcoRetotDto.getExchRate())));
                    sumItemDto.setPremiumEx(Double.parseDouble(idecimalFormat3.format(sumItemDto.getPremium() * fcoRetotDto.getExchRate())));
                    sumItemDto.setSumAccumulateEx(Double.parseDouble(idecimalFormat3.format(sumItemDto.getSumAccumulate() * fcoRetotDto.getExchRate())));
                    break;
                }
            }
        }
    }

    /** 
     * 获取某编码对应的中文描述
     * @param prpDcodeDtoList 字典信息集合
     * @param codeCode 编码
     * @return String
     * @throws Exception SQL异常
     */
    public String getCodeValue(Collection prpDcodeDtoList, String codeCode) throws Exception {
        // Returns the Chinese name of the first entry whose code equals codeCode; with no match or
        // a null list it returns "".
        String codeValue = "";
        PrpDcodeDto prpDcodeDto = null;
        Iterator iterator = null;
        if (prpDcodeDtoList != null) {
            iterator = prpDcodeDtoList.iterator();
            while (iterator.hasNext()) {
                prpDcodeDto = (PrpDcodeDto)iterator.next();
                if (prpDcodeDto.getCodeCode().equals(codeCode)) {
                    return prpDcodeDto.getCodeCName();
                }
            }
        }
        return codeValue;
    }

    /** 
     * 拼接各明细项目名称
     * @param fcoItemDtoList 明细项目信息集合
     * @return String
     * @throws Exception SQL异常
     */
    public String getItemName(Collection fcoItemDtoList) throws Exception {
        // Each name is prefixed with "; " and only the first character is then cut, so names A and
        // B give " A; B" with a leading space.
        String itemName = "";
        FcoItemDto fcoItemDto = null;
        Iterator iterator = null;
        if (fcoItemDtoList != null) {
            iterator = fcoItemDtoList.iterator();
            while (iterator.hasNext()) {
                fcoItemDto = (FcoItemDto)iterator.next();
                itemName += "; " + fcoItemDto.getItemName();
            }
        }
        if (!itemName.equals("")) {
            itemName = itemName.substring(1, itemName.length());  //去掉首位
        }
        return itemName;
    }
    
    /** 
     * 获取FR分入保单结算信息
     * @param startDate 起始日期
     * @param endDate 终止日期
     * @param treatyNo 合约号
     * @param sectionNo 险组号
     * @param reinsCode 再保公司代码
     * @param addSQL 分入权限查询SQL
     * @param dbManager 数据库管理器
     * @return Collection
     * @throws Exception SQL异常
     */
    public Collection getAccFRDetail(String startDate, String endDate, String treatyNo, String sectionNo,
    		String reinsCode,String addSQL,DBManager dbManager)
    throws SQLException, Exception {
    	DBTtyReportPrint dbTtyReportPrint = new DBTtyReportPrint();
        // The reinsurer code is passed to the query along with the period, treaty, section and
        // permission clause.
        Collection accFRDetailList = dbTtyReportPrint.getAccFRDetail(startDate,endDate,treatyNo,sectionNo,reinsCode,addSQL,dbManager);
        AccFRDetailDto accFRDetailDto = null;
        BLFhSectionAction blFhSectionAction = new BLFhSectionAction();
        // Sections are loaded once per call and searched for each row.
        Collection fhSectionList= blFhSectionAction.findByConditions(dbManager," TreatyNo='"+escapeSql(treatyNo)+"'");
        FhSectionDto fhSectionDto = new FhSectionDto();
        Iterator itSection = null;
        //由X合约Y分组得到X合约Y分组名称
        Iterator itFRRepolicy = accFRDetailList.iterator();
        while(itFRRepolicy.hasNext()){         
        	accFRDetailDto = (AccFRDetailDto)itFRRepolicy.next();
            itSection = fhSectionList.iterator();
            while (itSection.hasNext()) {
                fhSectionDto = (FhSectionDto)itSection.next();
                // A row whose section number matches no section keeps its existing name; a match
                // takes the section's Chinese description.
                if (accFRDetailDto.getSectionNo().equals(fhSectionDto.getSectionNo())) {
                	accFRDetailDto.setSectionName(fhSectionDto.getSectionCDesc());
                    break;
                }
            }
        }
        return accFRDetailList;
    }

    /**
     * 获取FR分入保单再保回收明细信息
     * @param startDate 起始日期
     * @param endDate 终止日期
     * @param treatyNo 合约号
     * @param sectionNo 险组号
     * @param reinsCode 再保公司代码
     * @param addSQL 分入权限查询SQL
     * @param dbManager 数据库管理器
     * @return Collection
     * @throws Exception SQL异常
     */
    public Collection getAccFRRepayDetail(String startDate, String endDate, String treatyNo, String sectionNo,
    		String reinsCode,String addSQL,DBManager dbManager) throws SQLException, Exception {
    	DBTtyReportPrint dbTtyReportPrint = new DBTtyReportPrint();
        // The query receives the period, treaty, section and permission clause; reinsCode is not
        // among its arguments.
        Collection accFRRepayDetailList = dbTtyReportPrint.getAccFRRepayDetail(startDate,endDate,treatyNo,sectionNo,addSQL,dbManager);
        AccFRRepayDetailDto accFRRepayDetailDto = null;
        BLFhSectionAction blFhSectionAction = new BLFhSectionAction();
        Collection fhSectionList= blFhSectionAction.findByConditions(dbManager," TreatyNo='"+escapeSql(treatyNo)+"'");
        FhSectionDto fhSectionDto = new FhSectionDto();
        Iterator itSection = null;
        //由X合约Y分组得到X合约Y分组名称
        Iterator itFRRepay = accFRRepayDetailList.iterator();
        while(itFRRepay.hasNext()){         
        	accFRRepayDetailDto = (AccFRRepayDetailDto)itFRRepay.next();
            itSection = fhSectionList.iterator();
            while (itSection.hasNext()) {
            	fhSectionDto = (FhSectionDto)itSection.next();
                // Repay rows take the section's English description, not the Chinese one used for
                // the FR detail list.
                if (accFRRepayDetailDto.getSectionNo().equals(fhSectionDto.getSectionNo())) {
                	accFRRepayDetailDto.setSectionName(fhSectionDto.getSectionEDesc());
                    break;
                }
            }
        }
        return accFRRepayDetailList;
    }
    
    /**
     * 获取FR分入保单逾期再保信息
     * @param startDate 起始日期
     * @param endDate 终止日期
     * @param treatyNo 合约号
     * @param sectionNo 险组号
     * @param reinsCode 再保公司代码
     * @param addSQL 分入权限查询SQL
     * @param dbManager 数据库管理器
     * @return Collection
     * @throws Exception SQL异常
     */
    public Collection getAccFRRepayDetailOutStanding(String startDate, String endDate, String treatyNo, String sectionNo,
    		String reinsCode,String addSQL,DBManager dbManager) throws SQLException, Exception {
    	DBTtyReportPrint dbTtyReportPrint = new DBTtyReportPrint();
        // Same section-name fill as getAccFRRepayDetail, applied to the outstanding rows returned
        // by getAccFRRepayDetailOutStand.
        Collection accFRRepayDetailOutStandingList = dbTtyReportPrint.getAccFRRepayDetailOutStand(startDate,endDate,treatyNo,sectionNo,addSQL,dbManager);
        AccFRRepayDetailDto accFRRepayDetailDto = null;
        BLFhSectionAction blFhSectionAction = new BLFhSectionAction();
        Collection fhSectionList= blFhSectionAction.findByConditions(dbManager," TreatyNo='"+escapeSql(treatyNo)+"'");
        FhSectionDto fhSectionDto = new FhSectionDto();
        Iterator itSection = null;
        //由X合约Y分组得到X合约Y分组名称
        Iterator itFRRepay = accFRRepayDetailOutStandingList.iterator();
        while(itFRRepay.hasNext()){         
        	accFRRepayDetailDto = (AccFRRepayDetailDto)itFRRepay.next();
            itSection = fhSectionList.iterator();
            while (itSection.hasNext()) {
            	fhSectionDto = (FhSectionDto)itSection.next();
                // The English section description is copied on the first matching section number;
                // rows with no match are left unchanged.
                if (accFRRepayDetailDto.getSectionNo().equals(fhSectionDto.getSectionNo())) {
                	accFRRepayDetailDto.setSectionName(fhSectionDto.getSectionEDesc());
                    break;
                }
            }
        }
        return accFRRepayDetailOutStandingList;
    }

    /**
     * 转义SQL字符串常量中的单引号
     * @param value 原始值
     * @return 转义后的值，null时原样返回
     */
    private static String escapeSql(String value) {
        // Each single quote is doubled so the value can sit inside a quoted SQL literal, e.g. a'b
        // becomes a''b; null is returned as null.
        return value == null ? null : value.replace("'", "''");
    }
}
