package com.sylarix.reins.out.bl.action.custom;

import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.common.dto.domain.FzItemDto;
import com.sylarix.reins.common.dto.domain.FzPlanDetailDto;
import com.sylarix.reins.common.dto.domain.FzPlanMainDto;
import com.sylarix.reins.function.insutil.bl.action.custom.BLBillAction;
import com.sylarix.reins.out.bl.action.domain.BLFhReinsAction;
import com.sylarix.reins.out.bl.action.domain.BLFhTreatyAction;
import com.sylarix.reins.out.bl.action.domain.BLFloRepayAction;
import com.sylarix.reins.out.bl.action.domain.BLFsoReplanAction;
import com.sylarix.reins.out.bl.action.domain.BLFzAccAction;
import com.sylarix.reins.out.dto.custom.AccDto;
import com.sylarix.reins.out.dto.custom.ValueForReinsDto;
import com.sylarix.reins.out.dto.domain.FhReinsDto;
import com.sylarix.reins.out.dto.domain.FhTreatyDto;
import com.sylarix.reins.out.dto.domain.FloRepayDto;
import com.sylarix.reins.out.dto.domain.FsoReplanDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhFinalReins;
import com.sylarix.reins.utility.bl.action.domain.BLPrpDAccItemAction;
import com.sylarix.reins.utility.dto.domain.PrpDAccItemDto;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.DBManager;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class BLAccAction {

    /** 
     * 功能名称 ：createCashLossR
     * 入口参数 ：
     * 	     recertifyNo - 再保业务赔案编号
     *       fhTreatyDto - 再保条约主表
     *       floRepayDto - 再保业务赔案转移分出表
     *       sectionNo - 层次号
     *       uwYear - 统计年度
     *       settleType - 结算类型
     *       createrCode - 制单人代码
     *       comCode - 机构代码
     *       serialNo - 计划流水号
     *       accPeriod - 入账期
     *       dbManager - 数据库连接对象
     * 返回值   ：
     *       AccDto - 结算Dto
     * 说明     ：创建再保摊回计划
     */
    public AccDto createCashLossR(String recertifyNo, FhTreatyDto fhTreatyDto, FloRepayDto floRepayDto, String sectionNo, String uwYear, String settleType, String createrCode, String comCode,
                                  String serialNo, String accPeriod, DBManager dbManager) throws Exception {

        BLFhTreatyAction blFhTreatyAction = new BLFhTreatyAction();
        BLFloRepayAction blFloRepayAction = new BLFloRepayAction();
        BLFzAccAction blFzAccAction = new BLFzAccAction();
        BLFsoReplanAction blFsoReplanAction = new BLFsoReplanAction();

        BLFhReinsAction blFhReinsAction = new BLFhReinsAction();

        Collection fsoReplanList = new ArrayList();
        Collection accList = new ArrayList();
        Collection fzAccDtoList = new ArrayList();
        Collection fzItemDtoList = new ArrayList();
        Collection fzPlanMainDtoList = new ArrayList();
        Collection fzPlanDetailDtoList = new ArrayList();

        Collection fhReinsDtoAllList = new ArrayList();
        Collection fhReinsDtoList = new ArrayList();
        Collection valueForReinsList = new ArrayList();

        ArrayList fzPayAccList = new ArrayList();
        ArrayList fzPayItemList = new ArrayList();
        ArrayList fzReinsAccDtoList = new ArrayList();
        ArrayList fzReinsItemDtoList = new ArrayList();

        AccDto accDto = new AccDto();
        DecimalFormat idecimalFormat = new DecimalFormat("0.00");

        //本赔案计算的理赔金额

        String conditions = "";
        String belongType = "";
        String reinscode = "";
        double osLoss = 0; //未决赔款
        double payValue = 0; //理赔金额
        double payValueTmp = 0;
        String treatyNo = "";
        int count = 0;
        Iterator itfzAcc = null;
        FzAccDto fzAccDto = new FzAccDto();

        fsoReplanList = blFsoReplanAction.getOCLRPay(recertifyNo, uwYear, fhTreatyDto.getTreatyNo(), dbManager);

        Iterator itfsoreplan = fsoReplanList.iterator();
        while (itfsoreplan.hasNext()) {
            FsoReplanDto fsoReplanDto = (FsoReplanDto) itfsoreplan.next();
            // Outstanding records ("O") only set osLoss, so the last one read wins; all other
            // records are summed into payValue, and belongType and accPeriod come from the last
            // such record. The accPeriod argument is replaced by the first seven characters of the
            // pay date plus "M".
            if (fsoReplanDto.getPayType().equals("O")) {
                osLoss = fsoReplanDto.getPayValue();
            } else {
                payValue += fsoReplanDto.getPayValue();
                belongType = fsoReplanDto.getBelongType();
                accPeriod = (fsoReplanDto.getPayDate().toString()).substring(0, 7) + "M";
            }
        }
        // A zero total means nothing is recoverable, so no account is built. Only exactly zero is
        // rejected; a negative total goes on.
        if (payValue == 0) {
            throw new UserException(-98, -9049, this.getClass().getName() + ".createCashLossR(" + recertifyNo + ")");
        }

        //取该条约下所有分保公司信息
        fhReinsDtoAllList = blFhReinsAction.getReinsForTtyR(fhTreatyDto.getTreatyNo(), dbManager);
        //取最终分保公司信息
        fhReinsDtoList = blFhReinsAction.getReinsInfo(fhTreatyDto.getTreatyNo(), "", "1", dbManager);

        Iterator itfhreins = fhReinsDtoAllList.iterator();
        count = 0;

        while (itfhreins.hasNext()) {
            // count is 1-based and follows the list order, so reinsNo gives each reinsurer's
            // position in fhReinsDtoAllList.
            count++;
            FhReinsDto fhReinsDto = (FhReinsDto) itfhreins.next();

            ValueForReinsDto valueForReinsDto = new ValueForReinsDto();

            //构造理赔计算Dto
            valueForReinsDto.setReinsNo(count);
            valueForReinsDto.setReinsCode(fhReinsDto.getReinsCode());
            // Each reinsurer's share is rounded to two decimals. Example: payValue 1000.00 at
            // shareRate 33.333 gives 333.33.
            valueForReinsDto.setPay(Double.parseDouble(idecimalFormat.format(payValue * fhReinsDto.getShareRate() / 100)));

            valueForReinsDto.setReinsName(fhReinsDto.getReinsName());
            valueForReinsDto.setPayCode(fhReinsDto.getReinsCode());
            valueForReinsDto.setPayName(fhReinsDto.getReinsName());
            payValueTmp += valueForReinsDto.getPay();
            //最后一家分保公司承担舍入尾差
            if (count == fhReinsDtoAllList.size()) {
                // payValueTmp already includes this pay, so the last reinsurer gets payValue minus
                // the others' sum. Example: three shares of 333.33 total 999.99, so the last gets
                // 1000.00 - 999.99 + 333.33 = 333.34. If the rates do not add up to 100, the last
                // reinsurer takes the whole difference, not just the rounding. This value is not
                // rounded again.
                valueForReinsDto.setPay(payValue - payValueTmp + valueForReinsDto.getPay());
            }

            valueForReinsList.add(valueForReinsDto);


        }

        // Fills fzAccDtoList and fzItemDtoList in place, with one account per reinsurer in
        // fhReinsDtoAllList.
        crtOCLRAcc(uwYear, comCode, fhReinsDtoAllList, fhReinsDtoList, valueForReinsList, accList, fzAccDtoList, fzItemDtoList, dbManager);

        // With no accounts, an empty AccDto is returned and none of its lists are set.
        if (fzAccDtoList.size() > 0) {
            itfzAcc = fzAccDtoList.iterator();
            while (itfzAcc.hasNext()) {
                fzAccDto = (FzAccDto) itfzAcc.next();
                fzAccDto.setOptType("0");
                fzAccDto.setAccType("15");
                fzAccDto.setAccKind("M");
                fzAccDto.setRepolicyNo(floRepayDto.getRepolicyNo());

                fzAccDto.setRecertifyNo(recertifyNo);
                fzAccDto.setDrcertifyNo(floRepayDto.getClaimNo());
                fzAccDto.setComCode(floRepayDto.getComCode());
                fzAccDto.setComName(floRepayDto.getComName());
                fzAccDto.setDangerNo(floRepayDto.getDangerNo());
                fzAccDto.setClassCode(floRepayDto.getClassCode());
                fzAccDto.setRiskCode(floRepayDto.getRiskCode());
                fzAccDto.setBusinessType1(floRepayDto.getBusinessType1());
                if (floRepayDto.getClassCode().equals("C")) {
                    fzAccDto.setInsuredName(floRepayDto.getItemName());
                } else {
                    fzAccDto.setInsuredName(floRepayDto.getInsuredName());
                }

                fzAccDto.setOsLoss(osLoss);
                fzAccDto.setDamageDate(floRepayDto.getDamageDate());
                fzAccDto.setRemarks(floRepayDto.getDamageReason());
                fzAccDto.setTreatyNo(fhTreatyDto.getTreatyNo());
                fzAccDto.setTreatyName(fhTreatyDto.getTreatyName());
                fzAccDto.setSectionNo(sectionNo);
                fzAccDto.setAccPeriod(accPeriod);
                fzAccDto.setUwYear(uwYear);

                fzAccDto.setCurrency1(fhTreatyDto.getCurrency());  //币种
                fzAccDto.setCurrency(fzAccDto.getCurrency1());  //币种


                // The rate is fixed at 1.0 and both currencies are the treaty currency, so balance
                // equals balance1.
                fzAccDto.setExchRate1(1.0);
                fzAccDto.setBalance(fzAccDto.getBalance1());
                fzAccDto.setSepeFlag("0");

                fzAccDto.setSettleType(settleType);
                fzAccDto.setMakeComCode(comCode);
                DateTime systemDateTime = new DateTime();
                fzAccDto.setAccDate(DateTime.current());
                fzAccDto.setCreaterCode(createrCode);
                fzAccDto.setFlag("0000000000");

                fzAccDto.setBelongType(belongType);
                fzAccDto.setBusinessFlag("9");

                FzPlanMainDto fzPlanMainDto = new FzPlanMainDto();
                fzPlanMainDto.setAccNo(fzAccDto.getAccNo());
                fzPlanMainDto.setPayTimes(1);
                fzPlanMainDto.setSerialNo(1);
                fzPlanMainDto.setCurrency(fzAccDto.getCurrency());
                fzPlanMainDto.setPaidValue(0.0);
                DateTime systemDateTime2 = new DateTime();
                // The plan falls due 14 days after the current date.
                fzPlanMainDto.setSettleDate(DateTime.current().addDay(14));
                fzPlanMainDto.setSettleType(fzAccDto.getSettleType());
                fzPlanMainDto.setSettleStatus("0");
                fzPlanMainDto.setCurrNo(0);
                // Each account gets a single plan with payTimes 1 and serialNo 1, so the whole
                // balance is settled in one instalment.
                fzPlanMainDto.setReinsNo(1);
                fzPlanMainDto.setShareRate(fzAccDto.getShareRate());
                fzPlanMainDto.setReinsCode(fzAccDto.getReinsCode());
                fzPlanMainDto.setFReinsCode(fzAccDto.getReinsCode());
                fzPlanMainDto.setReinsName(fzAccDto.getReinsName());
                fzPlanMainDto.setFReinsName(fzAccDto.getReinsName());
                fzPlanMainDto.setBalance(fzAccDto.getBalance());
                fzPlanMainDto.setRemarks("Cash Call");
                fzPlanMainDtoList.add(fzPlanMainDto);

            }
            // fzAccDto is the last account from the loop above. Its currency stands for every
            // item, because all accounts carry the treaty currency.
            Iterator itfzItem = fzItemDtoList.iterator();
            while (itfzItem.hasNext()) {
                FzItemDto fzItemDto = (FzItemDto) itfzItem.next();
                fzItemDto.setCurrency(fzAccDto.getCurrency());
                fzItemDto.setCurrency1(fzAccDto.getCurrency1());
                fzItemDto.setItemValue(fzItemDto.getItemValue1());

                fzItemDto.setBusinessType1(floRepayDto.getBusinessType1());
                FzPlanDetailDto fzPlanDetailDto = new FzPlanDetailDto();
                // Plan details use the same serialNo 1 and reinsNo 1 as the plan main rows, which
                // keeps each detail matched to its account's single plan.
                fzPlanDetailDto.setAccNo(fzItemDto.getAccNo());
                fzPlanDetailDto.setSerialNo(1);
                fzPlanDetailDto.setItemNo(fzItemDto.getItemNo());
                fzPlanDetailDto.setItemCode(fzItemDto.getItemCode());
                fzPlanDetailDto.setItemName(fzItemDto.getItemName());
                fzPlanDetailDto.setCurrency(fzItemDto.getCurrency());
                fzPlanDetailDto.setItemValue(fzItemDto.getItemValue());
                fzPlanDetailDto.setItemFlag(fzItemDto.getItemFlag());
                fzPlanDetailDto.setCurrNo(0);
                fzPlanDetailDto.setReinsNo(1);
                fzPlanDetailDtoList.add(fzPlanDetailDto);

            }
            accDto.setFzAccDtoList(fzAccDtoList);
            accDto.setFzItemDtoList(fzItemDtoList);
            accDto.setFzPlanMainDtoList(fzPlanMainDtoList);
            accDto.setFzPlanDetailDtoList(fzPlanDetailDtoList);

            //再保账单
            itfzAcc = fzAccDtoList.iterator();
            while (itfzAcc.hasNext()) {
                fzAccDto = (FzAccDto) itfzAcc.next();
                if (fzAccDto.getReinsType().equals("0")) {
                    iCrtOTtyRSplitFReins(dbManager, fhReinsDtoList, accDto, fzAccDto);
                }
            }

            // Runs after the plan lists are set on accDto. It fills fzPayAccList and
            // fzPayItemList, which are stored on accDto before crtCRAccReinsDetail receives it.
            crtCRAccDetail(createrCode, fzAccDtoList, fzItemDtoList, fzPayAccList, fzPayItemList, dbManager);

            accDto.setFzPayAccDtoList(fzPayAccList);
            accDto.setFzPayItemDtoList(fzPayItemList);

            crtCRAccReinsDetail(accDto, fzPayAccList, fzPayItemList, fzReinsAccDtoList, fzReinsItemDtoList, dbManager);
        }

        return accDto;
    }

    /**
     * 功能名称 ：crtOCLRAcc
     * 入口参数 ：
     *         uwYear - 统计年度
     *         comCode - 机构代码
	 *         fhReinsDtoAllList - 保存再保分出公司信息
	 *         fhReinsDtoList - 最终分出公司信息
	 *         valueForReinsList - 再保理赔计算
	 *         accList - 结算Dto列表
	 *		   dbManager - 数据库连接对象
     * 输出参数 ：
     * 		   fzAccDtoList - 再保结算Dto列表
	 *         fzItemDtoList -再保结算项目Dto列表
     * 说明     ：按分保公司生成摊回结算单及其结算项目
     */
    public void crtOCLRAcc(String uwYear, String comCode, Collection fhReinsDtoAllList, Collection fhReinsDtoList,
                           Collection valueForReinsList, Collection accList, Collection fzAccDtoList, Collection fzItemDtoList, DBManager dbManager)
            throws Exception {

        // Builds one recovery account per reinsurer of the treaty, adding an item only when that
        // reinsurer's share is positive. The results are appended to the caller's fzAccDtoList and
        // fzItemDtoList.
        BLPrpDAccItemAction blPrpDAccItemAction = new BLPrpDAccItemAction();
        BLBillAction blBillAction = new BLBillAction();


        Collection codeList = new ArrayList();

        PrpDAccItemDto prpDAccItemDto = new PrpDAccItemDto();

        boolean findFlag = false;
        double balance1 = 0;
        double loss = 0;
        String accNo = "";
        int itemNo = 0;
        String condition = "";

        // All account item codes are read once and searched in memory for every reinsurer.
        codeList = blPrpDAccItemAction.findByConditions(dbManager, "1=1");


        Iterator itfhreinsall = fhReinsDtoAllList.iterator();
        while (itfhreinsall.hasNext()) {
            FhReinsDto fhReinsAllDto = (FhReinsDto) itfhreinsall.next();
            Iterator itacclist = accList.iterator();


            Iterator itreinsvalue = valueForReinsList.iterator();
            // A match needs both reinsCode and payCode to equal the reinsurer's code.
            // createCashLossR sets both to reinsCode from this same list, so each reinsurer finds
            // its own share.
            while (itreinsvalue.hasNext()) {
                ValueForReinsDto valueForReinsDto = (ValueForReinsDto) itreinsvalue.next();
                if (valueForReinsDto.getReinsCode().equals(fhReinsAllDto.getReinsCode()) && valueForReinsDto.getPayCode().equals(fhReinsAllDto.getReinsCode())) {
                    loss = valueForReinsDto.getPay();
                    break;
                }
            }

            //得到结算单号
            accNo = blBillAction.getNo(dbManager, "O", comCode, Integer.parseInt(uwYear), "T", "R", "00", "");

            FzAccDto fzAccDto = new FzAccDto();
            fzAccDto.setAccNo(accNo);


            if (loss > 0) {
                // itemNo keeps counting across all reinsurers, so item numbers are unique within
                // one call, not within one account.
                itemNo++;
                balance1 = 0;

                FzItemDto fzItemDto = new FzItemDto();
                fzItemDto.setAccNo(fzAccDto.getAccNo());
                fzItemDto.setItemNo(itemNo);
                fzItemDto.setItemCode("12");
                fzItemDto.setItemValue1(loss);
                fzItemDto.setItemRate(fhReinsAllDto.getShareRate());
                // Takes the first account item record with code "12" to supply the item name and
                // its debit or credit side.
                Iterator itcode = codeList.iterator();
                while (itcode.hasNext()) {
                    prpDAccItemDto = (PrpDAccItemDto) itcode.next();
                    if (prpDAccItemDto.getAccItemCode().equals("12")) {
                        break;
                    }
                }
                if (loss > 0) {
                    fzItemDto.setItemName(prpDAccItemDto.getPositiveCName());
                    fzItemDto.setItemFlag(prpDAccItemDto.getItemPlace());
                } else {
                    fzItemDto.setItemName(prpDAccItemDto.getNegativeCName());
                    if (prpDAccItemDto.getItemPlace().toUpperCase().equals("C")) {
                        fzItemDto.setItemFlag("D");
                    } else {
                        fzItemDto.setItemFlag("C");
                    }
                }
                // Credit items raise the balance and debit items lower it. Example: loss 333.34
                // gives balance1 333.34 on side "C" and -333.34 on side "D".
                if (fzItemDto.getItemFlag().equals("C")) {
                    balance1 += fzItemDto.getItemValue1();
                } else {
                    balance1 -= fzItemDto.getItemValue1();
                }

                fzItemDtoList.add(fzItemDto);
            }

            Iterator itfhreins = fhReinsDtoList.iterator();
            while (itfhreins.hasNext()) {
                FhReinsDto fhReinsDto = (FhReinsDto) itfhreins.next();

                // reinsType is "1" when the reinsurer has no DBFhFinalReins row for the treaty,
                // and "0" when it has one. It is set only for reinsurers that also appear in
                // fhReinsDtoList.
                if (fhReinsDto.getReinsCode().equals(fhReinsAllDto.getReinsCode())) {
                    condition = " TreatyNo = '" + fhReinsDto.getTreatyNo() + "' AND ReinsCode = '" + fhReinsDto.getReinsCode() + "'";
                    if (new DBFhFinalReins(dbManager).getCount(condition) == 0) {
                        fzAccDto.setReinsType("1");
                    } else {
                        fzAccDto.setReinsType("0");
                    }
                }
            }
            // The payer fields repeat the reinsurer fields, so each reinsurer is the payer on its
            // own account.
            fzAccDto.setReinsCode(fhReinsAllDto.getReinsCode());
            fzAccDto.setReinsName(fhReinsAllDto.getReinsName());
            fzAccDto.setPayCode(fhReinsAllDto.getReinsCode());
            fzAccDto.setPayName(fhReinsAllDto.getReinsName());
            fzAccDto.setShareRate(fhReinsAllDto.getShareRate());
            fzAccDto.setBalance1(balance1);
            fzAccDto.setBalance(fzAccDto.getBalance1());
            fzAccDtoList.add(fzAccDto);
        }
    }



}
