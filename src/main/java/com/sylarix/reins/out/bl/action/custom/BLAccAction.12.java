package com.sylarix.reins.out.bl.action.custom;

import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.function.insutil.bl.action.domain.BLPrpDcompanyAction;
import com.sylarix.reins.out.dto.custom.AccPayValueDto;
import com.sylarix.reins.out.dto.custom.AccPremiumDto;
import com.sylarix.reins.out.dto.custom.AccRepayDto;
import com.sylarix.reins.out.dto.custom.ComInforDto;
import com.sylarix.reins.out.resource.dtofactory.custom.DBRepay;
import com.sylarix.sysframework.reference.DBManager;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Merges reinsurance premiums, paid losses, outstanding losses and cash losses into per-company
 * rows, and keeps the premium and loss totals those rows are measured against.
 */
public class BLAccAction {

    /**
     * 根据传入的分保再保保费、赔款、未决赔款、现金赔款信息，将其合并到comInfoList中
     * 参数：comInfoList(保费情况信息),accPremiumDtoList(分保再保保费),accPayValueDtoList（分保再保赔款）,
     *      cashLossList（现金赔款）,accOsDtoList（分保再保未决赔款）
     * 结果：comInfoList(加入了所有的保费，赔款，未决赔款和现金赔款),sumPremiumList(保费总计),
     *         sumPayList(赔款总计)
     * @throws Exception
     */
    public void iCrtOTtyBCalComInfo(Collection comInfoList,
                                    Collection accPremiumDtoList,
                                    Collection accPayValueDtoList,
                                    Collection cashLossList, Collection accOsDtoList,
                                    Collection sumPremiumList,
                                    Collection sumPayList, DBManager dbManager) throws Exception {
        AccPremiumDto accPremiumDto = new AccPremiumDto();
        AccPayValueDto sumPremiumDto = new AccPayValueDto();
        ComInforDto comInfoDto = new ComInforDto();
        AccPayValueDto payValueDto = new AccPayValueDto();
        AccPayValueDto payDto = new AccPayValueDto();
        AccRepayDto osLossDto = new AccRepayDto();
        FzAccDto cashLossDto = new FzAccDto();

        Iterator itcominfo = comInfoList.iterator();
        Iterator itsumpremium = sumPremiumList.iterator();

        DecimalFormat idecimalFormat = new DecimalFormat("0.00");
        DecimalFormat idecimalFormatTen = new DecimalFormat("0.0000000000");

        boolean find = false;

        ArrayList comInforVatTaxDtoList = new ArrayList();
        Iterator itcominfovat = comInforVatTaxDtoList.iterator();
        ComInforDto comInfoDtovat = new ComInforDto();

        //分保再保保费
        if(accPremiumDtoList.size() != 0) {
            for(Iterator it = accPremiumDtoList.iterator(); it.hasNext(); ) {

                accPremiumDto = (AccPremiumDto) it.next();
                //若计算出的分保保费结果不为0
                if(accPremiumDto.getPremium() != 0) {
                    //逐个将保费加入到comInfoList
                    itcominfo = comInfoList.iterator();
                    while(itcominfo.hasNext()) {
                        // find is reset for each row tried, so after the loop it tells whether any
                        // row matched. A matching row stops the search, so only the first match
                        // receives the amount.
                        find = false;
                        comInfoDto = (ComInforDto) itcominfo.next();
                        if(comInfoDto.getComCode().equals(accPremiumDto.
                                getPayCode()) &&
                                comInfoDto.getBelongType().equals(accPremiumDto.
                                getBelongType()) &&
                                comInfoDto.getBusinessFlag().equals(accPremiumDto.
                                getBusinessFlag()) &&
                                comInfoDto.getCurrency().equals(accPremiumDto.
                                getCurrency())) {
                            find = true;
                            // Every amount is rounded to two decimals before it is added, e.g.
                            // 12.3456 becomes 12.35. Sums are therefore built from rounded parts
                            // rather than rounded once at the end.
                            comInfoDto.setPremium(comInfoDto.getPremium() +
                                                  Double.parseDouble(idecimalFormat.
                                    format(
                                    accPremiumDto.getPremium())));
                            break;
                        }
                    }
                    // No row matched the four keys. A new row is made and the company name is
                    // looked up from the database, once per new row.
                    if(!find) {
                        comInfoDto = new ComInforDto();
                        comInfoDto.setComCode(accPremiumDto.getPayCode());
                        comInfoDto.setComName(new BLPrpDcompanyAction().
                                              getComCName(dbManager,
                                               accPremiumDto.getPayCode()));
                        comInfoDto.setComType(accPremiumDto.getCoinsType());
                        comInfoDto.setBusinessFlag(accPremiumDto.
                                getBusinessFlag());
                        comInfoDto.setBelongType(accPremiumDto.getBelongType());
                        comInfoDto.setCurrency(accPremiumDto.getCurrency());
                        comInfoDto.setPremium(Double.parseDouble(idecimalFormat.
                                format(
                                accPremiumDto.getPremium())));
                        comInfoList.add(comInfoDto);
                    }

                    //按税标志分别汇总保费及税额
                    itcominfovat = comInforVatTaxDtoList.iterator();
                    while(itcominfovat.hasNext()) {
                        find = false;
                        comInfoDto = (ComInforDto) itcominfovat.next();
                        if(comInfoDto.getComCode().equals(accPremiumDto.
                                getPayCode()) &&
                                comInfoDto.getBelongType().equals(accPremiumDto.
                                getBelongType()) &&
                                comInfoDto.getBusinessFlag().equals(accPremiumDto.
                                getBusinessFlag()) &&
                                comInfoDto.getTaxFlag().equals(accPremiumDto.
                                getTaxFlag()) &&
                                comInfoDto.getCurrency().equals(accPremiumDto.
                                getCurrency())) {
                            find = true;
                            comInfoDto.setTaxFee(comInfoDto.getTaxFee() +
                                                 Double.parseDouble(
                                                         idecimalFormat.format(
                                    accPremiumDto.getTaxFee())));
                            comInfoDto.setPremium(comInfoDto.getPremium() +
                                                  Double.parseDouble(idecimalFormat.
                                    format(accPremiumDto.getPremium())));
                            break;
                        }
                    }
                    if(!find) {
                        comInfoDto = new ComInforDto();
                        comInfoDto.setComCode(accPremiumDto.getPayCode());
                        comInfoDto.setComName(new BLPrpDcompanyAction().getComCName(
                                dbManager, accPremiumDto.getPayCode()));
                        comInfoDto.setComType(accPremiumDto.getCoinsType());
                        comInfoDto.setBusinessFlag(accPremiumDto.getBusinessFlag());
                        comInfoDto.setBelongType(accPremiumDto.getBelongType());
                        comInfoDto.setCurrency(accPremiumDto.getCurrency());

                        comInfoDto.setTaxFlag(accPremiumDto.getTaxFlag());
                        comInfoDto.setTaxFee(Double.
                                             parseDouble(idecimalFormat.format(
                                accPremiumDto.getTaxFee())));
                        comInfoDto.setPremium(Double.parseDouble(idecimalFormat.format(
                                accPremiumDto.getPremium())));

                        comInforVatTaxDtoList.add(comInfoDto);
                    }

                    //判断该分保项所对应的账单是否已由保费加入汇总的保费合计(sumPremiumList)中
                    find = false;
                    // Premium totals are keyed by belong type and currency only, so rows from
                    // different companies and business flags share one total, which is what makes
                    // premiumRate a share of that total.
                    for(itsumpremium = sumPremiumList.iterator();
                                itsumpremium.hasNext(); ) {
                        sumPremiumDto = (AccPayValueDto) itsumpremium.
                                        next();
                        //若加入则返回找到,并跳出循环，去找下一个
                        if(sumPremiumDto.getBelongType().equals(accPremiumDto.
                                getBelongType())
                           && sumPremiumDto.getCurrency().equals(accPremiumDto.
                                getCurrency())) {
                            find = true;
                            // payValueBusi counts only tax flag "0" premiums, while payValue below
                            // counts every premium whatever its tax flag.
                            if("0".equals(accPremiumDto.getTaxFlag())) {
                                sumPremiumDto.setPayValueBusi(sumPremiumDto.
                                        getPayValueBusi() +
                                        Double.parseDouble(idecimalFormat.format(
                                        accPremiumDto.getPremium())));
                            }
                            sumPremiumDto.setPayValue(sumPremiumDto.getPayValue() +
                                                      Double.parseDouble(idecimalFormat.
                                    format(accPremiumDto.getPremium())));
                            break;
                        }
                    }
                    //若该分项对应的账单未加入到汇总的保费合计(sumPremiumList)中
                    if(!find) {
                        sumPremiumDto = new AccPayValueDto();
                        sumPremiumDto.setCurrency(accPremiumDto.getCurrency());
                        sumPremiumDto.setBusinessFlag(accPremiumDto.
                                getBusinessFlag());
                        sumPremiumDto.setBelongType(accPremiumDto.getBelongType());
                        if("0".equals(accPremiumDto.getTaxFlag())) {
                            sumPremiumDto.setPayValueBusi(Double.
                                    parseDouble(idecimalFormat.format(
                                    accPremiumDto.getPremium())));
                        }
                        sumPremiumDto.setPayValue(Double.parseDouble(idecimalFormat.
                                format(accPremiumDto.getPremium())));
                        sumPremiumList.add(sumPremiumDto);
                    }
                }
            }
        }
        //挂接按税标志汇总的明细，并计算保费比例
        for(itcominfo = comInfoList.iterator(); itcominfo.hasNext(); ) {
            comInfoDto = (ComInforDto) itcominfo.next();
            for(itcominfovat = comInforVatTaxDtoList.iterator();
                        itcominfovat.hasNext(); ) {
                comInfoDtovat = (ComInforDto) itcominfovat.next();
                if(comInfoDto.getComCode().equals(
                        comInfoDtovat.getComCode())
                   && comInfoDto.getBelongType().equals(
                        comInfoDtovat.getBelongType())
                   && comInfoDto.getBusinessFlag().equals(
                        comInfoDtovat.getBusinessFlag())
                   && comInfoDto.getCurrency().equals(
                        comInfoDtovat.getCurrency())) {
                    comInfoDto.getComInforVatTaxDtoList().add(comInfoDtovat);
                    // Only tax flag "0" rows feed premiumBusi, in step with how payValueBusi is
                    // totalled in sumPremiumList, so premiumBusiRate compares like with like.
                    if("0".equals(comInfoDtovat.getTaxFlag())) {
                        comInfoDto.setPremiumBusi(comInfoDto.getPremiumBusi() +
                                                  Double.parseDouble(
                                                          idecimalFormat.format(
                                comInfoDtovat.getPremium())));
                    }
                }
            }
            for(itsumpremium = sumPremiumList.iterator();
                        itsumpremium.hasNext(); ) {
                sumPremiumDto = (AccPayValueDto) itsumpremium.
                                next();
                if(comInfoDto.getBelongType().equals(sumPremiumDto.
                        getBelongType())
                   && comInfoDto.getCurrency().equals(sumPremiumDto.
                        getCurrency())) {
                    if(sumPremiumDto.getPayValue() != 0) {
                        // The rate is rounded to ten decimals, e.g. 100 / 300 gives 0.3333333333.
                        // When the total is zero the rate is left at whatever value the row
                        // already held.
                        comInfoDto.setPremiumRate(Double.parseDouble(idecimalFormatTen.
                                format(comInfoDto.
                                       getPremium() /
                                       sumPremiumDto.getPayValue())));
                    }
                    if(sumPremiumDto.getPayValueBusi() != 0) {
                        comInfoDto.setPremiumBusiRate(Double.parseDouble(
                                idecimalFormatTen.format(comInfoDto.
                                getPremiumBusi() /
                                sumPremiumDto.getPayValueBusi())));
                    }
                    break;
                }
            }
        }
        //分保再保赔款
        if(accPayValueDtoList.size() != 0) {
            //逐个将分保再保赔款加入到comInfoDto中
            for(Iterator itpayvalue = accPayValueDtoList.iterator(); itpayvalue.
                    hasNext(); ) {
                payValueDto = (AccPayValueDto) itpayvalue.next();

                // Zero losses are skipped, so they neither create a row nor touch sumPayList.
                if(payValueDto.getPayValue() != 0) {
                    itcominfo = comInfoList.iterator();
                    while(itcominfo.hasNext()) {
                        find = false;
                        comInfoDto = (ComInforDto) itcominfo.next();
                        // Paid losses only match rows whose belong type is "00", whatever belong
                        // type the premium rows used. An unmatched loss creates a new row with
                        // belong type "00".
                        if(comInfoDto.getComCode().equals(payValueDto.getPayCode())
                           && comInfoDto.getBusinessFlag().equals(payValueDto.
                                getBusinessFlag())
                           && comInfoDto.getBelongType().equals("00")
                           && comInfoDto.getCurrency().equals(payValueDto.getCurrency())) {
                            find = true;
                            comInfoDto.setLoss(comInfoDto.getLoss() +
                                               Double.parseDouble(idecimalFormat.
                                format(payValueDto.getPayValue())));
                            break;
                        }
                    }
                    if(!find) {
                        comInfoDto = new ComInforDto();
                        comInfoDto.setComCode(payValueDto.getPayCode());
                        comInfoDto.setComName(new BLPrpDcompanyAction().getComCName(
                                dbManager, payValueDto.getPayCode()));
                        comInfoDto.setComType(payValueDto.getCoinsType());
                        comInfoDto.setBusinessFlag(payValueDto.getBusinessFlag());
                        comInfoDto.setBelongType("00");
                        comInfoDto.setCurrency(payValueDto.getCurrency());
                        comInfoDto.setLoss(Double.parseDouble(idecimalFormat.format(
                                payValueDto.getPayValue())));
                        comInfoList.add(comInfoDto);
                    }

                    find = false;
                    //赔款合计只累加到sumPayList的第一项中
                    Iterator itpay = sumPayList.iterator();
                    if(itpay.hasNext()) {
                        find = true;
                        payDto = (AccPayValueDto) itpay.next();
                        payDto.setPayValue(payDto.getPayValue() +
                                           Double.parseDouble(idecimalFormat.
                                format(payValueDto.getPayValue())));
                    }
                    //若分项对应的账单未加入到汇总赔款合计(sumPayList)中
                    if(!find) {
                        // Reached only when sumPayList was empty. The payDto instance held by this
                        // method is added, and later losses accumulate into it through the branch
                        // above, so the list keeps a single entry.
                        payDto.setCurrency(payValueDto.getCurrency());
                        payDto.setBusinessFlag(payValueDto.getBusinessFlag());
                        payDto.setBusinesstype1(payValueDto.getBusinesstype1());
                        payDto.setPayValue(Double.parseDouble(idecimalFormat.format(
                                payValueDto.getPayValue())));
                        sumPayList.add(payDto);
                    }
                }
            }
        }
        //分保再保未决赔款
        if(accOsDtoList.size() != 0) {
            //逐个将的分保再保未决赔款加入到comInfoDto中
            for(Iterator itos = accOsDtoList.iterator(); itos.hasNext(); ) {
                osLossDto = (AccRepayDto) itos.next();
                if(osLossDto.getSumPayValue() != 0) {
                        itcominfo = comInfoList.iterator();
                        while(itcominfo.hasNext()) {
                            find = false;
                            comInfoDto = (ComInforDto) itcominfo.next();
                            // Outstanding losses use the same keys as paid losses, including the
                            // fixed belong type "00".
                            if(comInfoDto.getComCode().equals(osLossDto.getComCode())
                               && comInfoDto.getBusinessFlag().equals(osLossDto.
                                    getBusinessFlag())
                               && comInfoDto.getBelongType().equals("00")
                               && comInfoDto.getCurrency().equals(osLossDto.getCurrency())) {
                                find = true;
                                comInfoDto.setOsLoss(comInfoDto.getOsLoss() +
                                                     Double.parseDouble(
                                                             idecimalFormat.format(
                                        osLossDto.getSumPayValue())));
                                break;
                            }
                        }
                        if(!find) {
                            comInfoDto = new ComInforDto();
                            comInfoDto.setComCode(osLossDto.getComCode());
                            comInfoDto.setComName(new BLPrpDcompanyAction().
                                                  getComCName(dbManager,
                                    osLossDto.getComCode()));
                            comInfoDto.setBusinessFlag(osLossDto.getBusinessFlag());
                            comInfoDto.setBelongType("00");
                            comInfoDto.setCurrency(osLossDto.getCurrency());
                            comInfoDto.setOsLoss(Double.parseDouble(idecimalFormat.
                                    format(osLossDto.getSumPayValue())));
                            comInfoList.add(comInfoDto);
                        }

                }
            }
        }
        //处理现金赔款
        if(cashLossList.size() != 0) {
            //逐个吧现金赔款加到comInfoDto中
            for(Iterator itcashloss = cashLossList.iterator(); itcashloss.hasNext(); ) {
                cashLossDto = (FzAccDto) itcashloss.next();
                // Cash balances are added without rounding and only to a row that already matches.
                // A cash loss with no matching row is not recorded.
                if(cashLossDto.getBalance() != 0) {
                    itcominfo = comInfoList.iterator();
                    while(itcominfo.hasNext()) {
                        find = false;
                        comInfoDto = (ComInforDto) itcominfo.next();
                        if(comInfoDto.getComCode().equals(cashLossDto.getPayCode())
                           && comInfoDto.getBusinessFlag().equals(cashLossDto.
                                getBusinessFlag())
                           && comInfoDto.getBelongType().equals(cashLossDto.
                                getBelongType())
                           && comInfoDto.getCurrency().equals(cashLossDto.getCurrency())) {
                            find = true;
                            comInfoDto.setCashLoss(comInfoDto.getCashLoss() +
                                                   cashLossDto.getBalance());
                            break;
                        }
                        find = false;
                        if(false != false) {
                            comInfoDto.setComCode(cashLossDto.getPayCode());
                            comInfoDto.setBusinessFlag(cashLossDto.getBusinessFlag());
                            comInfoDto.setBelongType(cashLossDto.getBelongType());
                            comInfoDto.setCurrency(cashLossDto.getCurrency());
                            comInfoDto.setCashLoss(cashLossDto.getBalance());
                            comInfoList.add(comInfoDto);
                        }
                    }
                }
            }
        }
    }
    /**
     * Fetches outstanding-loss rows for one treaty section through DBRepay. The result is a
     * collection a caller can pass as accOsDtoList above.
     */
    public Collection iCrtOTtyBCalOSLoss(String treatyNo, String sectionNo,
                                         String startDate, String endDate,
                                         String classCode,
                                         String type, DBManager dbManager) throws Exception {
            Collection accOsDtoList = new ArrayList();
            accOsDtoList = new DBRepay().getRepayInfoOfTty(treatyNo, sectionNo, "",
                     classCode, endDate, "B", "",
                     type, dbManager);
            return accOsDtoList;

    }
}
