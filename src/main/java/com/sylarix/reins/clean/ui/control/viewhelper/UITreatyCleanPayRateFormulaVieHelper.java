/*
 * Works out a treaty's loss ratio and the sliding commission rate that matches it, and pulls
 * premium and loss totals from the ceded detail table for one accounting period.
 * queryTreatyLossRate calls queryTreatyAccPaidRate to total premium, paid loss and outstanding
 * loss over a group of related treaties. It turns those totals into a clamped percentage and looks
 * up commission bands for it, writing band flags and rates back through the facades.
 * queryTreatyAcc and queryTreatyAccSectionDetail give per-treaty and per-section totals for the
 * same kind of period. Each query fills a SQL template held in a field, replacing placeholder
 * tokens with escaped values.
 */
package com.sylarix.reins.clean.ui.control.viewhelper;

import com.sylarix.reins.clean.dto.custom.TreatyCleanDto;
import com.sylarix.reins.out.bl.action.domain.BLFhTreatyAction;
import com.sylarix.reins.out.bl.facade.BLFhCommRateFacade;
import com.sylarix.reins.out.bl.facade.BLFhCommRateSubFacade;
import com.sylarix.reins.out.bl.facade.BLFhItemFacade;
import com.sylarix.reins.out.bl.facade.BLFhSectionReinsFacade;
import com.sylarix.reins.out.bl.facade.BLFhTreatyFacade;
import com.sylarix.reins.out.dto.domain.FhCommRateDto;
import com.sylarix.reins.out.dto.domain.FhCommRateSubDto;
import com.sylarix.reins.out.dto.domain.FhItemDto;
import com.sylarix.reins.out.dto.domain.FhSectionReinsDto;
import com.sylarix.reins.out.dto.domain.FhTreatyDto;
import com.sylarix.reins.out.ui.control.facade.UICheckItemFacade;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.regex.Matcher;

/**
 * Holds no state between calls apart from the three SQL template strings. Each method builds its
 * own facades and DTOs.
 */
public class UITreatyCleanPayRateFormulaVieHelper {
    //字符串常量中的单引号转义
    private static String quoteLiteral(String value) {
        // Doubles each single quote so that a value placed inside '...' in a SQL template stays
        // one string literal. For example O'Neil becomes O''Neil. A null input is returned as
        // null.
        return value == null ? null : value.replace("'", "''");
    }

    //用作SQL模板替换内容的字符串常量
    private static String literalReplacement(String value) {
        // replaceAll reads $ and \ in its replacement as group references and escapes.
        // quoteReplacement makes them literal, so the escaped value is inserted exactly as
        // produced by quoteLiteral.
        return Matcher.quoteReplacement(quoteLiteral(value));
    }
    //合约赔付率查询
    public TreatyCleanDto queryTreatyLossRate(DBManager dbManager, String treatyno, String accperiod,
                                              String startdate, String flag) throws Exception {

        // Returns the DTO row for treatyno, with the loss ratio, floating commission rate, tax
        // rate and fixed commission rate set on it. The ratio is computed from totals over the
        // whole treaty group, not from this treaty alone. When sub-table bands exist, the call
        // also rewrites flag, commRate1 and commRate2 on FhCommRateSub rows.
        String conditions = "";
        String conditions1 = "";
        BLFhTreatyFacade blFhTreatyFacade = new BLFhTreatyFacade();
        BLFhItemFacade blFhItemFacade = new BLFhItemFacade();
        BLFhCommRateFacade blFhCommRateFacade = new BLFhCommRateFacade();
        BLFhCommRateSubFacade blFhCommRateSubFacade = new BLFhCommRateSubFacade();
        BLFhSectionReinsFacade blfhSectionReinsFacade = new BLFhSectionReinsFacade();
        TreatyCleanDto treatyCleanDto = new TreatyCleanDto();
        TreatyCleanDto treatyCleanDtoForPaidRate = new TreatyCleanDto();

        FhTreatyDto fhTreatyDto = new FhTreatyDto();
        FhItemDto fhItemDto = new FhItemDto();
        FhCommRateDto fhCommRateDto = new FhCommRateDto();
        FhCommRateSubDto fhCommRateSubDto = null;
        FhSectionReinsDto fhSectionReinsDto = null;

        ArrayList fhCommRateDtoList = new ArrayList();
        ArrayList fhCommRateSubDtoList = null;
        ArrayList fhSectionReinsDtoList = new ArrayList();
        ArrayList fhItemDtoList = new ArrayList();
        ArrayList treatyCleanDtoList = new ArrayList();
        // The underwriting year and treaty type read here choose which sibling treaties
        // queryTreatyAccPaidRate adds into the totals.
        fhTreatyDto = blFhTreatyFacade.findByPrimaryKey(treatyno);
        String uwYear = fhTreatyDto.getUwYear();
        String treatyType = fhTreatyDto.getTreatyType();
        // Item rates are read only from section A of the treaty.
        conditions =" treatyno = '" + quoteLiteral(treatyno) + "' and sectionno = 'A' ";
        fhItemDtoList = (ArrayList) blFhItemFacade.findByConditions(conditions);
        //查询满期充回充率方式查询
        treatyCleanDtoList = queryTreatyAccPaidRate(dbManager,uwYear,treatyType,treatyno,accperiod,startdate,flag);
        // Premium and both loss kinds are summed over every returned treaty in the group. The
        // ratio below is therefore a group ratio.
        double sumPremium = 0;//累计保费的合计值
        double sumPaidLoss = 0;//累计已决赔款的合计值
        double sumOsLoss = 0;//累计未决赔款的合计值
        if(treatyCleanDtoList!=null && treatyCleanDtoList.size()>0){
            for(int i=0;i<treatyCleanDtoList.size();i++){
                treatyCleanDtoForPaidRate = (TreatyCleanDto)treatyCleanDtoList.get(i);
                sumPremium+=treatyCleanDtoForPaidRate.getRePremium();
                sumPaidLoss+=treatyCleanDtoForPaidRate.getPaidLoss();
                sumOsLoss+=treatyCleanDtoForPaidRate.getOsLoss();

                // Only the row whose treaty number equals treatyno becomes the result. If the
                // group query returns no such row, the DTO created at the top is returned, with no
                // amounts and no accperiod set on it.
                if(treatyno.equals(treatyCleanDtoForPaidRate.getTreatyNo())){
                    treatyCleanDto = (TreatyCleanDto)treatyCleanDtoList.get(i);
                    treatyCleanDto.setAccperiod(accperiod);
                }
            }
        }
        String strFormat = fhTreatyDto.getPaidRateFormat();
        double taxRate = 0;//税率
        double paidRate = 0;//赔付率
        double shxfRate = 0; //  02  手续费
        // Item 03 supplies the tax rate and item 02 the fixed commission rate. If an item number
        // appears more than once, the later row wins. A missing item leaves its rate at 0.
        for(int i = 0; i < fhItemDtoList.size(); i++) {
            fhItemDto = (FhItemDto)fhItemDtoList.get(i);
            // 03 增值税税率
            if("03".equals(fhItemDto.getItemNo())) {
                taxRate = fhItemDto.getItemRate();
            }
            // 02 手续费 得到固定手续费率
            if("02".equals(fhItemDto.getItemNo())) {
                shxfRate = fhItemDto.getItemRate();
            }
        }
        //格式化赔付率的精度
        DecimalFormat decimalFormat = new DecimalFormat(strFormat);
        //计算赔付率
        if("10".equals(fhTreatyDto.getPaidRateFormula())){  //(已决赔款+未决赔款)/分保费
            paidRate = 100* (sumPaidLoss+sumOsLoss) / sumPremium;
        }else if("11".equals(fhTreatyDto.getPaidRateFormula())){   //(已决赔款+未决赔款)/(分保费*(1-税率))
            paidRate = 100* (sumPaidLoss+sumOsLoss) / (sumPremium * (1-taxRate));
        }else if("00".equals(fhTreatyDto.getPaidRateFormula())){   //已决赔款/分保费
            paidRate = 100* sumPaidLoss / sumPremium;
        }else if("01".equals(fhTreatyDto.getPaidRateFormula())){   //已决赔款/(分保费*(1-税率))
            paidRate = 100* sumPaidLoss / (sumPremium * (1-taxRate));
        }
        // The ratio is rounded by formatting it with the treaty pattern and parsing it back. With
        // a pattern of 0.00, 21.2766 becomes 21.28. The rounded value is the one compared against
        // the band limits.
        paidRate = Double.parseDouble(decimalFormat.format(paidRate));
        //如果计算出的赔付率为负数则按照0赋值
        if(paidRate<0){
            paidRate = 0;
        }
        //如果计算出的赔付率大于100则按照100赋值
        if(paidRate>100){
            paidRate = 100;
        }

        /**浮动手续费率部分START**/
        conditions = "treatyno = '" + quoteLiteral(treatyno) + "' ";
        fhCommRateSubDtoList = new ArrayList();
        fhCommRateSubDtoList = (ArrayList) blFhCommRateSubFacade.findByConditions(conditions);
        // Treaties with rows in FhCommRateSub get per-reinsurer commission bands weighted by
        // share. Other treaties fall through to a single band lookup in FhCommRate.
        if (fhCommRateSubDtoList != null && fhCommRateSubDtoList.size() > 0) {
            String conditionsSectionR = "treatyno = '" + quoteLiteral(treatyno) + "' and sectionno='A' ";
            String reinsCode = "";
            double JQcommRate = 0;
            fhSectionReinsDtoList = (ArrayList) blfhSectionReinsFacade.findByConditions(conditionsSectionR);
            // The per-reinsurer path needs the section A reinsurer list. Without it, the call
            // stops with an exception before any flags are changed.
            if (fhSectionReinsDtoList != null && fhSectionReinsDtoList.size() > 0) {
            } else {
                throw new Exception("合约：" + treatyno + "的分项分保接受人信息表fhSectionReins没有数据！");
            }
            conditionsSectionR="";
            //清除以前计算时标记的赔付率对应记录
            for (int s = 0; s < fhCommRateSubDtoList.size(); s++) {
                fhCommRateSubDto = (FhCommRateSubDto) fhCommRateSubDtoList.get(s);
                if ("10".equals(fhCommRateSubDto.getFlag())) {
                    fhCommRateSubDto.setFlag("00");
                    blFhCommRateSubFacade.update(fhCommRateSubDto);
                }
            }
            // For each section A reinsurer, finds the band holding the ratio among that
            // reinsurer's rows. The reinsurer's band rate times its share is added into
            // JQcommRate.
            for (int s = 0; s < fhSectionReinsDtoList.size(); s++) {
                fhCommRateSubDtoList = new ArrayList();
                fhSectionReinsDto = new FhSectionReinsDto();
                fhSectionReinsDto = (FhSectionReinsDto) fhSectionReinsDtoList.get(s);
                reinsCode = fhSectionReinsDto.getReinsCode();
                // Inside (0, 100) a band matches when lowpaidrate < ratio <= upperpaidrate. This
                // keeps a ratio lying on a shared boundary in only one band. At exactly 0 or 100
                // the lower limit becomes inclusive, so a band starting at 0 still matches a ratio
                // of 0.
                if(paidRate!=0 && paidRate!=100) {
                    conditionsSectionR = " treatyno = '" + quoteLiteral(treatyno) + "' and reinsCode ='" + quoteLiteral(reinsCode) + "' and upperpaidrate >= "+ paidRate +" and lowpaidrate < "+ paidRate +"   ";
                }else{
                    conditionsSectionR = " treatyno = '" + quoteLiteral(treatyno) + "' and reinsCode ='" + quoteLiteral(reinsCode) + "' and upperpaidrate >= "+ paidRate +" and lowpaidrate <= "+ paidRate +"   ";
                }
                fhCommRateSubDtoList = (ArrayList) blFhCommRateSubFacade.findByConditions(conditionsSectionR);
                if (fhCommRateSubDtoList != null && fhCommRateSubDtoList.size() > 0) {
                    fhCommRateSubDto =  new FhCommRateSubDto();
                    // Only the first matching band is used. Example: shares 60 and 40 with band
                    // rates 25 and 30 give 25*60 + 30*40 = 2700. That is stored below as 2700/100
                    // = 27. A reinsurer with no matching band adds nothing and is not flagged.
                    fhCommRateSubDto = (FhCommRateSubDto)fhCommRateSubDtoList.get(0);
                    JQcommRate += fhCommRateSubDto.getCommRate()*fhSectionReinsDto.getShareRate();
                    //标记赔付率对应的手续费率记录并保存接受人手续费率
                    fhCommRateSubDto.setFlag("10");
                    // The matched band keeps the reinsurer's own commission rate from the section
                    // record in commRate1. Flag 10 marks it for the commRate2 pass below.
                    fhCommRateSubDto.setCommRate1(fhSectionReinsDto.getCommRate());
                    blFhCommRateSubFacade.update(fhCommRateSubDto);
                }
            }
            // In this branch the floating rate is the share-weighted sum divided by 100. It is the
            // same value written to commRate2 below.
            treatyCleanDto.setPaidRate(paidRate);
            treatyCleanDto.setFloatCommRate(JQcommRate/100);//浮动手续费率（合约赔付率对应）
            treatyCleanDto.setTaxRate(taxRate);//税率
            treatyCleanDto.setCommonCommRate(shxfRate);// 手续费
            fhCommRateSubDtoList = new ArrayList();
            // Every row of the treaty that carries flag '10' gets the same combined rate. Only the
            // bands matched in this call carry it, since the flags of earlier calls were reset
            // above. Finding no such row is treated as a configuration error.
            String conditionsSectionR1 = " treatyno= '"+quoteLiteral(treatyno) + "' and flag='10' ";
            fhCommRateSubDtoList = (ArrayList) blFhCommRateSubFacade.findByConditions(conditionsSectionR1);
            if (fhCommRateSubDtoList != null && fhCommRateSubDtoList.size() > 0) {
                for(int t=0;t<fhCommRateSubDtoList.size();t++){
                    fhCommRateSubDto = (FhCommRateSubDto) fhCommRateSubDtoList.get(t);
                    fhCommRateSubDto.setCommRate2(JQcommRate/100);
                    blFhCommRateSubFacade.update(fhCommRateSubDto);
                }
            }else{
                throw new Exception("合约："+ treatyno +"的合约赔付率与浮动手续费关联子表fhCommRateSub数据配置有误！");
            }
        } else {
            // Here the band limits are appended to the treaty-only condition, using the same
            // boundary rule as the per-reinsurer lookup, and FhCommRate is queried.
            if(paidRate!=0 && paidRate!=100) {
                conditions += " and upperpaidrate >= "+ paidRate +" and lowpaidrate < "+ paidRate +"   ";
            }else {
                conditions += " and upperpaidrate >= "+ paidRate +" and lowpaidrate <= "+ paidRate +"   ";
            }
            fhCommRateDtoList = (ArrayList) blFhCommRateFacade.findByConditions(conditions);
            if (fhCommRateDtoList != null && fhCommRateDtoList.size() > 0) {
                // The first matching band is taken. If none matches, the FhCommRateDto constructed
                // at the top of the method supplies the rate.
                fhCommRateDto =  (FhCommRateDto)fhCommRateDtoList.get(0);
            }
            treatyCleanDto.setPaidRate(paidRate);
            treatyCleanDto.setFloatCommRate(fhCommRateDto.getCommRate());//浮动手续费率（合约赔付率对应）
            treatyCleanDto.setTaxRate(taxRate);//税率
            treatyCleanDto.setCommonCommRate(shxfRate);// 手续费
        }
        /**浮动手续费率部分END**/

        return treatyCleanDto;
    }

    //查询某个合约，某个帐期的分保费，已决赔款，未决赔款
    public TreatyCleanDto queryTreatyAcc(DBManager dbManager, String treatyno, String accperiod,
                                         String startdate, String flag) throws Exception {
        // Totals premium, paid loss and outstanding loss for one treaty, from startdate to the end
        // of the period named by accperiod. It uses the caller's dbManager and leaves it open.
        TreatyCleanDto treatyCleanDto = new TreatyCleanDto();
        double premium = 0.0;
        double commission = 0.0;
        double paidLoss = 0.0;
        double tax = 0.0;
        double osLoss = 0.0;
        String sqlStr = "";
        UICheckItemFacade checkItemFacade = new UICheckItemFacade();
        ResultSet resultSet = null;
        treatyCleanDto.setTreatyNo(treatyno);
        treatyCleanDto.setAccperiod(accperiod);

        String[] dates = new String[2];
        // Flag M takes the period end from UICheckItemFacade.byMonthGetDate, and Q takes it from
        // byLastMonthGetDate. Only the end date (dates[1]) is used. The start always comes from
        // the startdate argument.
        if("M".equals(flag)){
            dates = checkItemFacade.byMonthGetDate(accperiod);
        }else if("Q".equals(flag)) {
            dates = byLastMonthGetDate(accperiod);
        }
        //分保费,已决赔款,未决赔款
        sqlStr = queryTreatySQL;
        // replaceAll replaces every occurrence of a token. All the repeated startdateCondition,
        // enddateCondition and treatynoCondition spots in the template get the same escaped value.
        sqlStr = sqlStr.replaceAll("startdateCondition",literalReplacement(startdate));
        sqlStr = sqlStr.replaceAll("enddateCondition",literalReplacement(dates[1]));
        sqlStr = sqlStr.replaceAll("treatynoCondition",literalReplacement(treatyno));
        resultSet = dbManager.executeQuery(sqlStr);
        // The template groups by treaty and filters to one treaty number, so at most one row is
        // expected. The loop adds rows anyway.
        while (resultSet.next()) {
            premium += resultSet.getDouble("bf");
            paidLoss += resultSet.getDouble("yjpk");
            osLoss += resultSet.getDouble("wjpk");
        }
        resultSet.close();

        treatyCleanDto.setRePremium(premium);
        treatyCleanDto.setPaidLoss(paidLoss);
        treatyCleanDto.setOsLoss(osLoss);
        // Tax and commission are not read from the query. They stay 0, so paidFee is also 0.
        treatyCleanDto.setTax(tax);
        treatyCleanDto.setCommission(commission);
        treatyCleanDto.setPaidFee(commission + tax);

        return treatyCleanDto;
    }

    //查询个合约，某个帐期满期充回充率对应的分保费，已决赔款，未决赔款
    public ArrayList queryTreatyAccPaidRate(DBManager dbManager,String uwYear,String treatyType,
                                            String treatyno, String accperiod,
                                            String startdate, String flag) throws Exception {
        // Returns one DTO per treaty that shares this treaty's formal number, underwriting year
        // and type group. Each DTO holds net-of-tax premium, paid loss and outstanding loss up to
        // the period end. queryTreatyLossRate adds these into a group loss ratio.
        TreatyCleanDto treatyCleanDto = new TreatyCleanDto();
        String sqlStr = "";
        ArrayList treatyCleanDtoList = new ArrayList();
        UICheckItemFacade checkItemFacade = new UICheckItemFacade();
        ResultSet resultSet = null;

        BLFhTreatyAction fhTreatyAction = new BLFhTreatyAction();
        FhTreatyDto fhTreatyDto = new FhTreatyDto();
        String treatyformalNo = "" ;
        String[] dates = new String[2];
        if("M".equals(flag)){
            dates = checkItemFacade.byMonthGetDate(accperiod);
        }else if("Q".equals(flag)) {
            dates = byLastMonthGetDate(accperiod);
        }
        // The type becomes a ready SQL IN list. Types 21 and 31 are counted together, and 61
        // stands alone. Any other value is inserted as given, without quotes.
        if("61".equals(treatyType)){
            treatyType = "'61'";
        }else if("21".equals(treatyType) || "31".equals(treatyType)){
            treatyType = "'21','31'";
        }

        // The formal treaty number is read through the action with the caller's dbManager. It is
        // the key that links sibling treaties in the template.
        fhTreatyDto = fhTreatyAction.findByPrimaryKey(dbManager,treatyno);
        treatyformalNo = fhTreatyDto.getTreatyFormalNo();

        sqlStr = queryTreatySQLForPaidRate;
        sqlStr = sqlStr.replaceAll("startdateCondition",literalReplacement(startdate));
        // Matching is case-sensitive. Only the quoted placeholder treatyformalNo is replaced, and
        // the column name treatyformalno in the same template is left as is.
        sqlStr = sqlStr.replaceAll("treatyformalNo",literalReplacement(treatyformalNo));
        sqlStr = sqlStr.replaceAll("enddateCondition",literalReplacement(dates[1]));
        sqlStr = sqlStr.replaceAll("uwYearCondition",literalReplacement(uwYear));
        // The type list is inserted without literalReplacement because it already carries its own
        // quotes and commas, for example '21','31'.
        sqlStr = sqlStr.replaceAll("treatyTypeCondition",treatyType);

        resultSet = dbManager.executeQuery(sqlStr);
        // Columns are read by position: treaty number, premium, paid loss, outstanding loss. This
        // follows the select order of queryTreatySQLForPaidRate.
        while (resultSet.next()) {
            treatyCleanDto = new TreatyCleanDto();
            treatyCleanDto.setTreatyNo(resultSet.getString(1));
            treatyCleanDto.setRePremium(resultSet.getDouble(2));
            treatyCleanDto.setPaidLoss(resultSet.getDouble(3));
            treatyCleanDto.setOsLoss(resultSet.getDouble(4));
            treatyCleanDtoList.add(treatyCleanDto);
        }
        resultSet.close();

        return treatyCleanDtoList;
    }

                /**
                 * 根据清算帐期得到起止日期
                 *
                 * @param estimateAccPeriod String
                 * @return String[]
                 */
                public String[] byLastMonthGetDate(String estimateAccPeriod) {
                    // Keeps the first five characters of the period as a prefix. It then maps the
                    // suffix 03M, 06M, 09M or 12M to that quarter's first and last month-day,
                    // appended to the prefix. For example, suffix 06M yields prefix+4-1 and
                    // prefix+6-30. Any other suffix leaves both entries null, so each result
                    // becomes the prefix followed by the text null. A period shorter than five
                    // characters throws StringIndexOutOfBoundsException.
                    String year = estimateAccPeriod.substring(0, 5);
                    String month = estimateAccPeriod.substring(5);
                    String[] date = new String[2];

                    if (month.equals("03M")) {
                        date[0] = "1-1";
                        date[1] = "3-31";
                    } else if (month.equals("06M")) {
                        date[0] = "4-1";
                        date[1] = "6-30";
                    } else if (month.equals("09M")) {
                        date[0] = "7-1";
                        date[1] = "9-30";
                    } else if (month.equals("12M")) {
                        date[0] = "10-1";
                        date[1] = "12-31";
                    }
                    date[0] = year + date[0];
                    date[1] = year + date[1];
                    return date;
                }

                /**
                 * Per-treaty totals template: premium is the sum of payvalue for paytypes P and E,
                 * and paid loss for C and F, both by paydate in the range. Outstanding loss is O
                 * and F amounts on claims still open at the end date, minus C and F amounts from
                 * compensations underwritten with flag 1 or 3 by that date. Treaties whose
                 * stateflag is 6 are excluded. Appending 23:59:59 makes the end date include the
                 * whole day.
                 */
                private String queryTreatySQL =
                        " select treatyno,                                                         sum(bf) as bf,                                                                         sum(yjpk) as yjpk,                                                                     sum(wjpk) as wjpk                                                                 from (select treatyno,                                                                              sum(payvalue) bf,                                                                      0 as yjpk,                                                                             0 as wjpk                                                                         from fsobranchd                                                                       where 1 = 1                                                                              and paydate between date 'startdateCondition' and date                               'enddateCondition'                                                              \t\t\tand  treatyno in ('treatynoCondition')                                                                 and paytype in ('P', 'E')                                                            group by treatyno                                                                     union all                                                                              select treatyno,                                                                              0 as bf,                                                                               sum(payvalue) yjpk,                                                                    0 as wjpk                                                                         from fsobranchd                                                                       where 1 = 1                                                                              and paydate between date 'startdateCondition' and date                               'enddateCondition'                                                              \t\t\tand  treatyno in ('treatynoCondition')                                                                 and paytype in ('C', 'F')                                                            group by treatyno                                                                     union all                                                                              select t.treatyno, 0 as bf, 0 as yjpk, sum(wjpk) as wjpk                                 from (select d.treatyno, sum(d.payvalue) as wjpk                                               from florepay r, prplclaim l, fsobranchd d                                            where r.claimno = l.claimno                                                              and r.repayno = d.recertifyno                                                          and r.riskcode = d.riskcode                                           \t\t\tand  treatyno in ('treatynoCondition')                                                                         and d.paytype in ('O', 'F')                                                            and (l.endcasedate is null or                                                              l.endcasedate > to_date('enddateCondition 23:59:59', 'yyyy-MM-dd hh24:mi:ss'))                         and l.claimdate <= to_date('enddateCondition 23:59:59', 'yyyy-MM-dd hh24:mi:ss')                           and (l.canceldate is null or                                                               l.canceldate > to_date('enddateCondition 23:59:59', 'yyyy-MM-dd hh24:mi:ss'))                        group by d.treatyno                                                                   union all                                                                              select d.treatyno, -sum(d.payvalue) as wjpk                                       from prplclaim      l,                                                                      prplcompensate e,                                                                      fsobranchd     d,                                                                      florepay       r                                                                 where l.claimno = e.claimno                                                                 and e.compensateno = r.mainclaimno                                                     and r.repayno = d.recertifyno                                                          and r.riskcode = d.riskcode                                        \t\t\tand  treatyno in ('treatynoCondition')                                                                            and (l.endcasedate is null or                                                              l.endcasedate > to_date('enddateCondition 23:59:59', 'yyyy-MM-dd hh24:mi:ss'))                         and l.claimdate <= to_date('enddateCondition 23:59:59', 'yyyy-MM-dd hh24:mi:ss')                           and d.paytype in ('C', 'F')                                                            and e.underwriteflag in ('1', '3')                                                     and e.underwriteenddate <=                                                                 to_date('enddateCondition 23:59:59', 'yyyy-MM-dd hh24:mi:ss')                                        group by d.treatyno) t                                                         group by t.treatyno) a                                                         where  treatyno ='treatynoCondition'                                                   and exists (select 1 from fhtreaty fh where fh.treatyno= a.treatyno and fh.stateflag<>'6')     group by treatyno order by treatyno                                               ";



    /**
     * Returns one DTO per section of the treaty, holding premium and paid loss for the period. It
     * opens and closes its own database connection rather than using a caller's.
     */
    public Collection queryTreatyAccSectionDetail(
     String treatyno, String accperiod,
    String startdate,String flag) throws Exception{
    TreatyCleanDto treatyCleanDto = null;
    DBManager dbManager = new DBManager();
    double premium = 0.0;
    double commission = 0.0;
    double paidLoss = 0.0;
    double tax = 0.0;
    double osLoss = 0.0;
    String sqlStr = "";
    String sectionNo = "";
    Collection treatyCleanDtoList = new ArrayList();
    UICheckItemFacade checkItemFacade = new UICheckItemFacade();
    ResultSet resultSet = null;

    String[] dates = new String[2];
    // Every C in the period becomes M before the date lookup. The changed value is also the
    // accperiod stored on each returned DTO.
    accperiod = accperiod.replace("C", "M");
    if ("M".equals(flag)) {
      dates = checkItemFacade.byMonthGetDate(accperiod);
    }
    else if ("Q".equals(flag)) {
      // Quarter periods here use suffixes 1Q to 4Q, which byLastMonthGetDateForQ maps. The M...M
      // form is handled by byLastMonthGetDate instead.
      dates = byLastMonthGetDateForQ(accperiod);
    }

    try {
      // The data source name comes from the sysconst.REINS_JNDI setting. The query runs inside its
      // own transaction, which is committed after reading.
      dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));

      dbManager.beginTransaction();

      //分保费,已决赔款
      sqlStr = accSectionDetailSql;
      sqlStr = sqlStr.replaceAll("startdateCondition", literalReplacement(startdate));
      sqlStr = sqlStr.replaceAll("enddateCondition", literalReplacement(dates[1]));
      sqlStr = sqlStr.replaceAll("treatynoCondition", literalReplacement(treatyno));
      resultSet = dbManager.executeQuery(sqlStr);
      while (resultSet.next()) {
          treatyCleanDto = new TreatyCleanDto();
        premium = resultSet.getDouble("bf");
        paidLoss = resultSet.getDouble("yjpk");
        sectionNo = resultSet.getString("sectionno");

        treatyCleanDto.setRePremium(premium);
        treatyCleanDto.setPaidLoss(paidLoss);
        treatyCleanDto.setSectionno(sectionNo);
        treatyCleanDto.setTreatyNo(treatyno);
        treatyCleanDto.setAccperiod(accperiod);
        treatyCleanDtoList.add(treatyCleanDto);

      }

      resultSet.close();

      dbManager.commitTransaction();
    }
    catch (UserException ue) {
      // Both catch blocks roll back and rethrow the same exception, so callers see the original
      // failure.
      dbManager.rollbackTransaction();
      throw ue;
    }
    catch (Exception e) {
      dbManager.rollbackTransaction();
      throw e;
    }
    finally {
      // On success the result set has already been closed above. The JDBC contract makes a second
      // close a no-op, and the connection is closed on every path.
      if (resultSet != null) {
        resultSet.close();
      }

      dbManager.close();
    }

    return treatyCleanDtoList;
  }

  /**
   * Section-level template: premium (P, E) and paid loss (C, F) from payvalue by paydate, grouped
   * by treaty and section. It has no outstanding-loss part. Treaties with stateflag 6 are
   * excluded.
   */
  private String accSectionDetailSql =
          "   select treatyno,                                               sectionno,                                                                             sum(bf) as bf,                                                                         sum(yjpk) as yjpk                                                                 from (select treatyno,                                                                              sectionno,                                                                             sum(payvalue) bf,                                                                      0 as yjpk                                                                         from fsobranchd                                                                       where 1 = 1                                                                              and paydate between date 'startdateCondition' and date                                       'enddateCondition'                                                                   \t\t\tand  treatyno in ('treatynoCondition')                                                                  and paytype in ('P', 'E')                                                            group by treatyno , sectionno                                                         union all                                                                              select treatyno,                                                                              sectionno,                                                                             0 as bf,                                                                               sum(payvalue) yjpk                                                                from fsobranchd                                                                       where 1 = 1                                                                              and paydate between date 'startdateCondition' and date                                       'enddateCondition'                                                                   \t\t\tand  treatyno in ('treatynoCondition')                                                                  and paytype in ('C', 'F')                                                            group by treatyno,sectionno) a                                                 where exists (select 1 from fhtreaty fh where fh.treatyno= a.treatyno  and fh.stateflag<>'6')   group by treatyno ,sectionno order by treatyno,sectionno                                      ";





    /**
     * 以季的方式获取帐期开始及结束年月
     *
     * @param estimateAccPeriod String
     * @return String[]
     */

    public String[] byLastMonthGetDateForQ(String estimateAccPeriod) {
        // Same prefix and suffix split as byLastMonthGetDate, but the suffix is 1Q to 4Q. For
        // example, 3Q yields prefix+7-1 and prefix+9-30. Unmatched suffixes give prefix plus the
        // text null.
        String year = estimateAccPeriod.substring(0, 5);
        String month = estimateAccPeriod.substring(5);
        String[] date = new String[2];

        if (month.equals("1Q")) {
          date[0] = "1-1";
          date[1] = "3-31";
        }
        else if (month.equals("2Q")) {
          date[0] = "4-1";
          date[1] = "6-30";
        }
        else if (month.equals("3Q")) {
          date[0] = "7-1";
          date[1] = "9-30";
        }
        else if (month.equals("4Q")) {
          date[0] = "10-1";
          date[1] = "12-31";
        }
        date[0] = year + date[0];
        date[1] = year + date[1];
    return date;
  }


  /**
   * Group template: every branch limits treaties to those in fhtreaty with the given type list,
   * formal number and underwriting year, and a null flag. Premium here is notaxpremium, not
   * payvalue. Losses follow the same rules as queryTreatySQL. It has no stateflag filter and
   * returns one row per treaty.
   */
  private String queryTreatySQLForPaidRate =
        " select treatyno,                                              sum(bf) as bf,                                                                         sum(yjpk) as yjpk,                                                                     sum(wjpk) as wjpk                                                                 from (select treatyno,                                                                              sum(notaxpremium) bf,                                                                  0 as yjpk,                                                                             0 as wjpk                                                                         from fsobranchd                                                                       where 1 = 1                                                                              and paydate between date 'startdateCondition' and date                               'enddateCondition'                                                                \tand  treatyno in (select treatyno                                                            from fhtreaty                                               \t\t\t                 where treatytype in (treatyTypeCondition)                                               and treatyformalno ='treatyformalNo'                             \t                  and uwyear = 'uwYearCondition'                             \t\t\t                  and flag is null)                                          \t\t\t              and paytype in ('P', 'E')                                                            group by treatyno                                                                     union all                                                                              select treatyno,                                                                              0 as bf,                                                                               sum(payvalue) yjpk,                                                                    0 as wjpk                                                                         from fsobranchd                                                                       where 1 = 1                                                                              and paydate between date 'startdateCondition' and date                               'enddateCondition'                                                                \tand  treatyno in (select treatyno                                                            from fhtreaty                                               \t\t\t                 where treatytype in (treatyTypeCondition)                                               and treatyformalno ='treatyformalNo'                             \t                  and uwyear = 'uwYearCondition'                             \t\t\t                  and flag is null)                                          \t\t\t              and paytype in ('C', 'F')                                                            group by treatyno                                                                     union all                                                                              select t.treatyno, 0 as bf, 0 as yjpk, sum(wjpk) as wjpk                                 from (select d.treatyno, sum(d.payvalue) as wjpk                                               from florepay r, prplclaim l, fsobranchd d                                            where r.claimno = l.claimno                                                              and r.repayno = d.recertifyno                                                          and r.riskcode = d.riskcode                                                            and d.paytype in ('O', 'F')                                             \t\t\t\t  and  d.treatyno in (select treatyno                                                        from fhtreaty                                                                         where treatytype in (treatyTypeCondition)                                    \t\t\t   and treatyformalno ='treatyformalNo'                                                   and uwyear = 'uwYearCondition'                                                         and flag is null)                                                              and (l.endcasedate is null or                                                              l.endcasedate > to_date('enddateCondition 23:59:59', 'yyyy-MM-dd hh24:mi:ss'))                         and l.claimdate <= to_date('enddateCondition 23:59:59', 'yyyy-MM-dd hh24:mi:ss')                           and (l.canceldate is null or                                                               l.canceldate > to_date('enddateCondition 23:59:59', 'yyyy-MM-dd hh24:mi:ss'))                        group by d.treatyno                                                                   union all                                                                              select d.treatyno, -sum(d.payvalue) as wjpk                   \t\t                     from prplclaim      l,                                                                      prplcompensate e,                                                                      fsobranchd     d,                                                                      florepay       r                                                                 where l.claimno = e.claimno                                                                 and e.compensateno = r.mainclaimno                                                     and r.repayno = d.recertifyno                                                          and r.riskcode = d.riskcode                                          \t\t\t\t  and  d.treatyno in (select treatyno                                                        from fhtreaty                                                                         where treatytype in (treatyTypeCondition)                                    \t\t\t   and treatyformalno ='treatyformalNo'                                                   and uwyear = 'uwYearCondition'                                                         and flag is null)                                                                 and (l.endcasedate is null or                                                              l.endcasedate > to_date('enddateCondition 23:59:59', 'yyyy-MM-dd hh24:mi:ss'))                         and l.claimdate <= to_date('enddateCondition 23:59:59', 'yyyy-MM-dd hh24:mi:ss')                           and d.paytype in ('C', 'F')                                                            and e.underwriteflag in ('1', '3')                                                     and e.underwriteenddate <=                                                                 to_date('enddateCondition 23:59:59', 'yyyy-MM-dd hh24:mi:ss')                                        group by d.treatyno) t                                                         group by t.treatyno)                                                           group by treatyno order by treatyno                                               ";
}
