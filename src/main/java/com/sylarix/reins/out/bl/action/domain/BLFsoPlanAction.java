/*
 * Adds two payment-plan calculations on top of the inherited single-table operations on plan
 * records. createPlanDetailForFacAcc reads a policy's plan rows through DBFsoPlan and turns the
 * first currency's rows into dated shares of that currency's total fee. createPlanSplit builds new
 * plan rows for a notice by scaling each original fee by the ratio of split premium to original
 * premium for its currency. It then adjusts the last row of each currency so those rows add up to
 * the split premium. Neither method keeps state between calls, and convertDto has an empty body.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.custom.PlanDetailDto;
import com.sylarix.reins.out.dto.domain.FcoTotDto;
import com.sylarix.reins.out.dto.domain.FsoPlanDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFsoPlan;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * <p>BLFsoPlanAction extends BLFsoPlanActionBase is the business logic controller
 * class in business logic layer, coding another necessary processing methods. The
 * methods from base class should NEVER be override here.</p>
 */
public class BLFsoPlanAction extends BLFsoPlanActionBase {

    /**
     * <p>logger is a Logger object</p>
     */
    private static Logger logger = Logger.getLogger(BLFsoPlanAction.class);

    /**
    * 请求数据预处理的预留方法, 当前不做任何处理
    * @param dbManager: 数据库管理类
    * @param fsoPlanDto: 请求数据对象
    * @param mode: 当前操作类型(INSERT/UPDATE/DELETE)
    * @throws Exception: 调用者捕捉异常进行相应的处理
    */
    public void convertDto(DBManager dbManager, FsoPlanDto fsoPlanDto, String mode)
            throws Exception {
    }

    /**
     * 计算缴费计划
     * @param repolicyNo: 保单号
     * @param dbManager: 数据库管理类
     * @throws Exception: 调用者捕捉异常进行相应的处理
     */
    public Collection createPlanDetailForFacAcc(String repolicyNo, DBManager dbManager)
            throws Exception {
        Collection planList = new ArrayList();
        Collection planDetailList = new ArrayList();

        FsoPlanDto fsoPlanDto = null;
        PlanDetailDto planDetailDto = null;
        String currency = "";
        int i = 0;
        double sumPlanFee = 0;

        // Rows keep the order the query returns them in, and both loops below stop at the first
        // row whose currency differs. Rows of the first currency are therefore only counted while
        // they come before any row of another currency.
        planList = new DBFsoPlan(dbManager).createPlanDetailForFacAcc(repolicyNo);

        //汇总第一个币种的缴费金额
        Iterator itplan = planList.iterator();
        while (itplan.hasNext()) {
            // The counter only serves to spot the first row, which fixes the currency. With an
            // empty planList both loops are skipped and an empty list is returned.
            i++;
            fsoPlanDto = (FsoPlanDto) (itplan.next());
            if (i == 1) {
                currency = fsoPlanDto.getCurrency();
            }
            if (!currency.equals(fsoPlanDto.getCurrency())) {
                break;
            }
            sumPlanFee += fsoPlanDto.getPlanFee();
        }

        itplan = planList.iterator();
        while (itplan.hasNext()) {
            fsoPlanDto = (FsoPlanDto) (itplan.next());
            // This stops at the same point as the summing loop, so the rates cover exactly the
            // rows that went into sumPlanFee.
            if (!currency.equals(fsoPlanDto.getCurrency())) {
                break;
            }
            planDetailDto = new PlanDetailDto();
            planDetailDto.setPlanDate(fsoPlanDto.getPlanDate());
            // For example, fees of 300 and 700 give a sumPlanFee of 1000 and rates of 0.3 and 0.7,
            // which add up to 1 for that currency.
            planDetailDto.setRate(fsoPlanDto.getPlanFee() / sumPlanFee);
            planDetailList.add(planDetailDto);
        }
        return planDetailList;
    }

    /**
     *缴款计划拆分
     *if FCO_TOT.PREMIUM!=SUM(PLAN_FEE) then FCO_TOT.PREMIUM-SUM(PLAN_FEE)+PLAN_FEE
     *@param     fsoPlanDtoList    原缴费计划
     *@param     fcoTotDtoList     原应收保费
     */
    public Collection createPlanSplit(String noticeNo, Collection fsoPlanDtoList,
                                      Collection fcoTotSplitList, Collection fcoTotDtoList) throws
            Exception {
        Collection fsoPlanSplitList = new ArrayList();

        FcoTotDto fcoTotDto = null;
        FsoPlanDto fsoPlanDto = null; //原缴纳计划
        FsoPlanDto fsoPlanSplitDto = null; //拆分后缴纳计划
        FsoPlanDto lastPlanDto = null; //最后一次缴纳计划

        double sumPlanFee = 0, totPlanFee = 0; //缴纳计划总金额、应摊回分保费
        double premiumOrig = 0, premiumSplit = 0; //原保单金额、批改保单金额
        boolean find = false;
        String currency = "";

        Iterator iterator = null;
        Iterator itTot = null;
        Iterator itCurrency = null;
        Collection currencyList = new ArrayList();

        //====1.记录明细拆分====
        iterator = fsoPlanDtoList.iterator();
        while (iterator.hasNext()) {
            fsoPlanDto = (FsoPlanDto) (iterator.next());
            fsoPlanSplitDto = new FsoPlanDto();

            fsoPlanSplitDto.setNoticeNo(noticeNo);
            fsoPlanSplitDto.setPolicyNo(fsoPlanDto.getPolicyNo());
            fsoPlanSplitDto.setSerialNo(fsoPlanDto.getSerialNo());
            fsoPlanSplitDto.setPayNo(fsoPlanDto.getPayNo());
            fsoPlanSplitDto.setPlanDate(fsoPlanDto.getPlanDate());
            fsoPlanSplitDto.setCurrency(fsoPlanDto.getCurrency());

            //根据原fco_tot汇总数据计算缴纳计划应摊金额
            itTot = fcoTotDtoList.iterator();
            while (itTot.hasNext()) {
                fcoTotDto = (FcoTotDto) (itTot.next());
                if (fcoTotDto.getSCurrency().equals(fsoPlanSplitDto.getCurrency())) {
                    premiumOrig = fcoTotDto.getPremium();
                    break;
                }
            }

            itTot = fcoTotSplitList.iterator();
            while (itTot.hasNext()) {
                fcoTotDto = (FcoTotDto) (itTot.next());
                if (fcoTotDto.getSCurrency().equals(fsoPlanSplitDto.getCurrency())) {
                    premiumSplit = fcoTotDto.getPremium();
                    break;
                }
            }
            // For example, an original premium of 1000, a split premium of 250 and a plan fee of
            // 400 give 250 / 1000 * 400 = 100.
            fsoPlanSplitDto.setPlanFee(premiumSplit / premiumOrig * fsoPlanDto.getPlanFee());
            fsoPlanSplitList.add(fsoPlanSplitDto);
        }

        //====2.根据币种判断拆分后FSO_PLAN的汇总金额=FCO_TOT.PREMIUM====
        iterator = fsoPlanSplitList.iterator();
        while (iterator.hasNext()) {
            fsoPlanDto = (FsoPlanDto) (iterator.next());
            find = false;
            itCurrency = currencyList.iterator();
            while (itCurrency.hasNext()) {
                currency = (String) (itCurrency.next());
                if (currency.equals(fsoPlanDto.getCurrency())) {
                    find = true;
                    break;
                }
            }

            if (!find) {
                currencyList.add(fsoPlanDto.getCurrency());

                itTot = fcoTotSplitList.iterator();
                while (itTot.hasNext()) {
                    fcoTotDto = (FcoTotDto) (itTot.next());
                    if (fcoTotDto.getSCurrency().equals(fsoPlanDto.getCurrency())) {
                        totPlanFee = fcoTotDto.getPremium();
                        break;
                    }
                }
                sumPlanFee = 0; //缴纳计划总金额
                // This scans every split row of the current currency, summing their fees and
                // keeping the last one in list order. That last row absorbs the rounding
                // difference.
                itTot = fsoPlanSplitList.iterator();
                while (itTot.hasNext()) {
                    fsoPlanSplitDto = (FsoPlanDto) (itTot.next());
                    if (fsoPlanSplitDto.getCurrency().equals(fsoPlanDto.getCurrency())) {
                        lastPlanDto = fsoPlanSplitDto;
                        sumPlanFee += fsoPlanSplitDto.getPlanFee();
                    }
                }
                // For example, a split premium of 100 with scaled fees of 33.33, 33.33 and 33.33
                // sums to 99.99. The last fee then becomes 100 - 99.99 + 33.33 = 33.34, so the
                // currency total equals the premium.
                lastPlanDto.setPlanFee(totPlanFee - sumPlanFee + lastPlanDto.getPlanFee());
            }
        }
        // The returned rows are new objects carrying noticeNo. The input collections are only
        // read.
        return fsoPlanSplitList;
    }

}
