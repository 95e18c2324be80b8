package com.sylarix.reins.out.bl.action.custom;

import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.out.bl.action.domain.BLFhFinalReinsAction;
import com.sylarix.reins.out.bl.action.domain.BLFhSectionAction;
import com.sylarix.reins.out.bl.action.domain.BLFhTreatyAction;
import com.sylarix.reins.out.bl.action.domain.BLFloRepayAction;
import com.sylarix.reins.out.bl.action.domain.BLFsoBranchDAction;
import com.sylarix.reins.out.bl.action.domain.BLFsoReplanAction;
import com.sylarix.reins.out.bl.action.domain.BLFzAccAction;
import com.sylarix.reins.out.dto.custom.AccDto;
import com.sylarix.reins.out.dto.domain.FhFinalReinsDto;
import com.sylarix.reins.out.dto.domain.FhSectionDto;
import com.sylarix.reins.out.dto.domain.FhTreatyDto;
import com.sylarix.reins.out.dto.domain.FloRepayDto;
import com.sylarix.reins.out.dto.domain.FsoReplanDto;
import com.sylarix.reins.out.dto.domain.FzPayAccDto;
import com.sylarix.reins.out.dto.domain.FzPayItemDto;
import com.sylarix.reins.out.dto.domain.FzReinsAccDto;
import com.sylarix.reins.out.dto.domain.FzReinsItemDto;
import com.sylarix.reins.out.resource.dtofactory.custom.DBAcc;
import com.sylarix.reins.utility.bl.action.domain.BLPrpDAccItemAction;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.DBManager;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

/**
 * Builds and saves reinsurance bills and their detail rows: cash loss bills per claim recovery and
 * B account bills per treaty section. Every database call uses the DBManager passed in by the
 * caller.
 */
public class BLAccAction {

    /**
     * 现金赔款生成分保明细账
     *
     * @param accDto
     * @param fzPayAccList
     * @param fzPayItemList
     * @param fzReinsAccDtoList
     * @param fzReinsItemDtoList
     * @param dbManager
     * @throws Exception
     */
    private void crtCRAccReinsDetail(AccDto accDto, ArrayList fzPayAccList, ArrayList fzPayItemList,
                                     ArrayList fzReinsAccDtoList, ArrayList fzReinsItemDtoList, DBManager dbManager)
            throws Exception {

        // Splits each cash loss pay record into one reinsurance bill per final reinsurer of its
        // treaty, plus matching item rows.
        FzPayAccDto fzPayAccDto = null;
        FzPayItemDto fzPayItemDto = null;
        FzReinsAccDto fzReinsAccDto = null;
        FzReinsItemDto fzReinsItemDto = null;
        BLFhFinalReinsAction blFhFinalReinsAction = null;
        ArrayList fhFinalReinsDtoList = new ArrayList();
        // New lists are assigned to these parameters, so the caller's lists are neither read nor
        // filled. Results reach the caller only through accDto.
        fzReinsAccDtoList = new ArrayList();
        fzReinsItemDtoList = new ArrayList();
        FhFinalReinsDto fhFinalReinsDto = null;
        String reinsCode = "";
        String treatyNo = "";
        String reinsAccNo = "";
        // These running totals and num1 live for the whole call, across every pay record and
        // reinsurer.
        double balance = 0.0;
        double balance1 = 0.0;
        double itemValue = 0.0;
        double itemValue1 = 0.0;
        // count numbers reinsurer bills across all pay records in this call, not per record. It
        // supplies both the bill number suffix and the item number.
        int count = 0;
        int num1 = 1;

        // A null or empty pay list leaves accDto without reinsurance lists.
        if (fzPayAccList != null) {
            for (int i = 0; i < fzPayAccList.size(); i++) {
                fzPayAccDto = (FzPayAccDto) fzPayAccList.get(i);
                reinsCode = fzPayAccDto.getReinsCode();
                treatyNo = fzPayAccDto.getTreatyNo();
                blFhFinalReinsAction = new BLFhFinalReinsAction();
                // One bill is built per row returned here. No rows means no bill for this pay
                // record.
                fhFinalReinsDtoList = (ArrayList) blFhFinalReinsAction.getFinalReinsForTtyCR(treatyNo, reinsCode,
                        dbManager);
                for (int j = 0; j < fhFinalReinsDtoList.size(); j++) {
                    // num restarts at 1 for every reinsurer, so with two or more reinsurers each
                    // one takes the proportional branch below.
                    int num = 1;

                    count++;
                    fhFinalReinsDto = (FhFinalReinsDto) fhFinalReinsDtoList.get(j);
                    fzReinsAccDto = new FzReinsAccDto();
                    fzReinsAccDto.setPayAccNo(fzPayAccDto.getPayAccNo());
                    fzReinsAccDto.setAccNo(fzPayAccDto.getAccNo());
                    fzReinsAccDto.setOptType("0");
                    fzReinsAccDto.setAccType("15"); // 账单类型15：现金赔款
                    fzReinsAccDto.setAccKind("M");
                    fzReinsAccDto.setAccPeriod(fzPayAccDto.getAccPeriod());
                    fzReinsAccDto.setInsuredName(fzPayAccDto.getInsuredName());
                    fzReinsAccDto.setTreatyNo(fzPayAccDto.getTreatyNo());
                    fzReinsAccDto.setSectionNo(fzPayAccDto.getSectionNo());
                    fzReinsAccDto.setTreatyName(fzPayAccDto.getTreatyName());
                    fzReinsAccDto.setRepolicyNo(fzPayAccDto.getRepolicyNo());
                    fzReinsAccDto.setReCertifyNo(fzPayAccDto.getReCertifyNo());
                    fzReinsAccDto.setDrCertifyNo(fzPayAccDto.getDrCertifyNo());
                    fzReinsAccDto.setDangerNo(fzPayAccDto.getDangerNo());
                    fzReinsAccDto.setYourRef(fzPayAccDto.getYourRef());
                    fzReinsAccDto.setFacFlag(fzPayAccDto.getFacFlag());
                    fzReinsAccDto.setReinsType(fzPayAccDto.getReinsType());
                    fzReinsAccDto.setReinsCode(fzPayAccDto.getReinsCode());
                    fzReinsAccDto.setReinsName(fzPayAccDto.getReinsName());
                    fzReinsAccDto.setPayCode(fzPayAccDto.getPayCode());
                    fzReinsAccDto.setPayName(fzPayAccDto.getPayName());
                    fzReinsAccDto.setUwYear(fzPayAccDto.getUwYear());
                    fzReinsAccDto.setClassCode(fzPayAccDto.getClassCode());
                    fzReinsAccDto.setRiskCode(fzPayAccDto.getRiskCode());
                    fzReinsAccDto.setCurrency1(fzPayAccDto.getCurrency1());
                    fzReinsAccDto.setShareRate(fhFinalReinsDto.getShareRate());

                    // 按份额分摊金额，最后一笔取余额
                    if (fhFinalReinsDtoList.size() == 1) {
                        fzReinsAccDto.setBalance(fzPayAccDto.getBalance());
                        fzReinsAccDto.setBalance1(fzPayAccDto.getBalance1());
                    } else if (num != fhFinalReinsDtoList.size()) {
                        num++;
                        // Rescales from the pay record's share to this reinsurer's share. A
                        // balance of 1000 at share 20 is 50 per share point, so a reinsurer with
                        // share 5 gets 250. A zero share on the pay record makes double division
                        // give Infinity or NaN rather than throw.
                        fzReinsAccDto.setBalance1(fzPayAccDto.getBalance1() / fzPayAccDto.getShareRate()
                                * fhFinalReinsDto.getShareRate());
                        fzReinsAccDto.setBalance(fzPayAccDto.getBalance() / fzPayAccDto.getShareRate()
                                * fhFinalReinsDto.getShareRate());
                        balance = balance + fzPayAccDto.getBalance() / fzPayAccDto.getShareRate()
                                * fhFinalReinsDto.getShareRate();
                        balance1 = balance1 + fzPayAccDto.getBalance1() / fzPayAccDto.getShareRate()
                                * fhFinalReinsDto.getShareRate();
                    } else if (num == fhFinalReinsDtoList.size()) {
                        fzReinsAccDto.setBalance(fzPayAccDto.getBalance() - balance);
                        fzReinsAccDto.setBalance1(fzPayAccDto.getBalance1() - balance1);
                    }
                    fzReinsAccDto.setExchRate1(fzPayAccDto.getExchRate1());
                    fzReinsAccDto.setCurrency(fzPayAccDto.getCurrency());
                    fzReinsAccDto.setRemarks(fzPayAccDto.getRemarks());
                    fzReinsAccDto.setMemo(fzPayAccDto.getMemo());
                    fzReinsAccDto.setSepeFlag(fzPayAccDto.getSepeFlag());
                    // 结算方式
                    fzReinsAccDto.setSettleType(fzPayAccDto.getSettleType());
                    fzReinsAccDto.setMakeComCode(fzPayAccDto.getMakeComCode());
                    fzReinsAccDto.setCreaterCode(fzPayAccDto.getCreaterCode());
                    fzReinsAccDto.setUpdaterCode(fzPayAccDto.getUpdaterCode());
                    fzReinsAccDto.setBelongType(fzPayAccDto.getBelongType());
                    fzReinsAccDto.setBusinessFlag(fzPayAccDto.getBusinessFlag());
                    fzReinsAccDto.setFlag(fzPayAccDto.getFlag());
                    fzReinsAccDto.setBusinessType1(fzPayAccDto.getBusinessType1());
                    fzReinsAccDto.setFReinsCode(fhFinalReinsDto.getFReinsCode());
                    fzReinsAccDto.setFReinsName(fhFinalReinsDto.getFReinsName());
                    fzReinsAccDto.setComCode(fzPayAccDto.getComCode());
                    fzReinsAccDto.setComName(fzPayAccDto.getComName());
                    // 未决备用金初始值为零
                    fzReinsAccDto.setOSLoss(0.0);
                    // 记账日期(系统时间)
                    fzReinsAccDto.setAccDate(new DateTime(new Date()));
                    // 创建日期
                    fzReinsAccDto.setCreateDate(new DateTime(new Date()));

                    // 明细表主键由实赔单号加序号组成
                    if (count < 10) {
                        reinsAccNo = fzPayAccDto.getPayAccNo() + "0" + count;
                    } else {
                        reinsAccNo = fzPayAccDto.getPayAccNo() + count;
                    }
                    // fzPayItemList must not be null. Every item is scanned for every reinsurer,
                    // and only items whose pay bill number equals this record's are copied. An
                    // item with a null pay bill number throws.
                    Iterator iterator = fzPayItemList.iterator();
                    while (iterator.hasNext()) {
                        fzPayItemDto = (FzPayItemDto) iterator.next();
                        if (fzPayItemDto.getPayAccNo().equals(fzPayAccDto.getPayAccNo())) {
                            fzReinsItemDto = new FzReinsItemDto();
                            fzReinsItemDto.setReinsAccNo(reinsAccNo);
                            fzReinsItemDto.setPayAccNo(fzPayAccDto.getPayAccNo());
                            // Every item under one reinsurer bill gets the same item number, equal
                            // to that bill's suffix.
                            fzReinsItemDto.setItemNo(count);

                            // 按份额分摊金额，最后一笔取余额
                            if (fhFinalReinsDtoList.size() == 1) {
                                fzReinsItemDto.setItemValue(fzPayItemDto.getItemValue());
                                fzReinsItemDto.setItemValue1(fzPayItemDto.getItemValue1());
                            } else if (num1 != fhFinalReinsDtoList.size()) {
                                num1++;
                                fzReinsItemDto.setItemValue(fzPayItemDto.getItemValue() / fzPayItemDto.getItemRate()
                                        * fhFinalReinsDto.getShareRate());
                                fzReinsItemDto.setItemValue1(fzPayItemDto.getItemValue1() / fzPayItemDto.getItemRate()
                                        * fhFinalReinsDto.getShareRate());
                                itemValue = itemValue + fzPayItemDto.getItemValue() / fzPayItemDto.getItemRate()
                                        * fhFinalReinsDto.getShareRate();
                                itemValue1 = itemValue1 + fzPayItemDto.getItemValue1() / fzPayItemDto.getItemRate()
                                        * fhFinalReinsDto.getShareRate();
                            } else if (num1 == fhFinalReinsDtoList.size()) {
                                fzReinsItemDto.setItemValue(fzPayItemDto.getItemValue() - itemValue);
                                fzReinsItemDto.setItemValue1(fzPayItemDto.getItemValue1() - itemValue1);
                            }
                            fzReinsItemDto.setItemCode("12");
                            // The item rate becomes this reinsurer's share, replacing the pay
                            // item's rate.
                            fzReinsItemDto.setItemRate(fhFinalReinsDto.getShareRate());
                            fzReinsItemDto.setCurrency1(fzPayItemDto.getCurrency1());
                            fzReinsItemDto.setCurrency(fzPayItemDto.getCurrency());
                            fzReinsItemDto.setItemFlag(fzPayItemDto.getItemFlag());
                            fzReinsItemDto.setFlag(fzPayItemDto.getFlag());
                            fzReinsItemDto.setBusinessType1(fzPayItemDto.getBusinesstype1());
                            fzReinsItemDto.setItemName("现金赔款");
                            fzReinsItemDto.setRiskCode(fzPayItemDto.getRiskCode());
                            fzReinsItemDto.setPolicyType(fzPayItemDto.getPolicyType());
                            fzReinsItemDtoList.add(fzReinsItemDto);
                        }
                    }
                    fzReinsAccDto.setReinsAccNo(reinsAccNo);
                    fzReinsAccDtoList.add(fzReinsAccDto);
                    // The same two list objects are set on every pass, so after the loops accDto
                    // holds every bill and item built in this call.
                    accDto.setFzReinsAccDtoList(fzReinsAccDtoList);
                    accDto.setFzReinsItemDtoList(fzReinsItemDtoList);
                }
            }
        }
    }

    /**
     * 现金赔款生成账单
     *
     * @param recertifyNo ：分赔案编码
     * @param treatyNo    ：合同编码
     * @param sectionNo   ：分单号
     * @param createrCode ：操作人
     * @param comCode     ：机构
     * @param serialNo    ：分保方式
     * @param accperiod   ：账单日期
     * @param dbManager   ：数据连接
     */
    public void genCRAcc(String recertifyNo, String treatyNo, String sectionNo, String createrCode, String comCode,
                         String serialNo,String accperiod, DBManager dbManager) throws Exception {

        // Builds and saves one cash loss bill per reinsurance plan of the recovery whose mode
        // starts with 2 and whose pay value is positive.
        AccDto accDto = new AccDto();
        BLAccAction blAccAction = new BLAccAction();
        BLFsoReplanAction blFsoReplanAction = new BLFsoReplanAction();
        BLFhTreatyAction blFhTreatyAction = new BLFhTreatyAction();
        FhTreatyDto fhTreatyDto = new FhTreatyDto();
        FsoReplanDto fsoReplanDto = null;
        ArrayList fzAccDtos = null;
        // 单引号转义后拼入查询条件
        String safeRecertifyNo = recertifyNo == null ? null : recertifyNo.replace("'", "''");

        // 同一分赔案已生成现金赔款账单则报错
        String conditions = " recertifyNo = '" + safeRecertifyNo + "'" + "AND OptType = '0' AND AccType = '15' AND accKind = 'M'";
        // The duplicate check runs once for the whole recovery, before any plan is processed, so
        // bills saved later in this call do not trip it.
        Collection accList = new BLFzAccAction().findByConditions(dbManager, conditions);
        if (accList.size() > 0) {
            throw new Exception("分赔案" + recertifyNo + "现金赔款账单已生成！");
        } else {
            BLFloRepayAction blFloRepayAction = new BLFloRepayAction();
            // The recovery record is read once and shared by every plan's bill.
            FloRepayDto floRepayDto = (FloRepayDto) blFloRepayAction.findByPrimaryKey(dbManager, recertifyNo);

            // 获取分保方式以2开头的分保方案
            Collection payValueList = blFsoReplanAction.findByConditions(dbManager, " repayno = '" + safeRecertifyNo
                    + "' and reinsmode like '2%'");
            Iterator itfsoreplan = payValueList.iterator();
            while (itfsoreplan.hasNext()) {
                fsoReplanDto = (FsoReplanDto) itfsoreplan.next();
                if (fsoReplanDto.getPayValue() > 0) // 赔款金额大于0
                {
                    // Each plan's treaty overwrites the treatyNo argument. The sectionNo argument
                    // is not used; section and underwriting year come from the plan.
                    treatyNo = fsoReplanDto.getTreatyNo();
                    fhTreatyDto = (FhTreatyDto) blFhTreatyAction.findByPrimaryKey(dbManager, treatyNo);
                    accDto = blAccAction.createCashLossR(recertifyNo, fhTreatyDto, floRepayDto,
                            fsoReplanDto.getSectionNo(), fsoReplanDto.getUwYear(), "1", createrCode, comCode,
                            serialNo,accperiod, dbManager);
                    // For each plan, the bill is saved, then its B detail, then its reinsurance
                    // detail, before the next plan is read.
                    blAccAction.save(accDto, dbManager); // 保存现金赔款账单
                    blAccAction.saveOTtyBDetail(accDto, dbManager);
                    blAccAction.saveOTtyReinsDetail(accDto, dbManager);
                }
            }

        }
    }

    /**
     * 生成B账，账单种类默认为G
     *
     * @param treatyNo
     * @param sectionNo
     * @param serialNo
     * @param businessFlag
     * @param createrCode
     * @param comCode
     * @param startDate
     * @param endDate
     * @throws Exception
     */
    public void genTBAcc(String treatyNo, String sectionNo, String serialNo, String businessFlag, String createrCode,
                         String comCode, String startDate, String endDate, DBManager dbManager) throws Exception {
        genTBAcc(treatyNo, sectionNo, serialNo, businessFlag, createrCode, comCode, startDate, endDate, "G", dbManager);
    }

    /**
     * 生成B账
     *
     * @param treatyNo     ：合同编码
     * @param sectionNo    : 分单号,可为空
     * @param serialNo
     * @param createrCode
     * @param comCode      ：机构
     * @param businessFlag
     * @param startDate
     * @param endDate
     * @param accKind
     * @throws Exception
     */
    public void genTBAcc(String treatyNo, String sectionNo, String serialNo, String businessFlag, String createrCode,
                         String comCode, String startDate, String endDate, String accKind, DBManager dbManager) throws UserException,
            Exception {

        // Builds and saves B account bills for each section of a treaty. It then builds
        // reinsurance detail for the whole treaty, serial number and bill kind.
        AccDto accDto = new AccDto();
        FhTreatyDto fhTreatyDto = new FhTreatyDto();
        FhSectionDto fhSectionDto = new FhSectionDto();
        Collection sectionList = new ArrayList();

        BLFsoBranchDAction blFsoBranchDAction = new BLFsoBranchDAction();
        BLFhTreatyAction blFhTreatyAction = new BLFhTreatyAction();
        BLFhSectionAction blFhSectionAction = new BLFhSectionAction();

        BLAccAction blAccAction = new BLAccAction();
        BLAccFloatCommAction blAccFloatCommAction = new BLAccFloatCommAction();
        boolean existsFloat = false;

        // 分单号为空时取合同下所有分单
        if (sectionNo.equals("")) {
            String conditions = "treatyNo='" + (treatyNo == null ? null : treatyNo.replace("'", "''")) + "'";
            sectionList = blFhSectionAction.findByConditions(dbManager, conditions);
        } else {
            fhSectionDto = (FhSectionDto) blFhSectionAction.findByPrimaryKey(dbManager, treatyNo, sectionNo);
            sectionList.add(fhSectionDto);
        }

        BLPrpDAccItemAction blPrpDAccItemAction = new BLPrpDAccItemAction();
        // The account item list is loaded once and reused for every section's detail in the
        // non-float path.
        PageRecord prpdAccItemList = blPrpDAccItemAction.findByConditions(dbManager, " 1 =1 ", 0, 0);

        // Runs before any bill is built, so an exception from it ends the call with nothing saved
        // here.
        existFzAccDN(treatyNo, serialNo, accKind, dbManager);
        fhTreatyDto = (FhTreatyDto) blFhTreatyAction.findByPrimaryKey(dbManager, treatyNo);
        // The float check is made once per treaty and picks the builder for every section.
        existsFloat = blFhTreatyAction.checkExistsFloatTtreaty(treatyNo, serialNo, dbManager);
        if (sectionList.size() == 0) {
            throw new UserException(-3, 200, this.getClass().getName());// 未找到分单
        } else {
            // flag is set once any section yields a non-empty bill list, and it is never cleared.
            // At the end it decides whether the call fails.
            boolean flag = false;
            // 逐个分单生成B账及明细
            Iterator itsection = sectionList.iterator();
            while (itsection.hasNext()) {
                fhSectionDto = (FhSectionDto) itsection.next();
                if (existsFloat) {
                    accDto = (AccDto) blAccFloatCommAction.createOTtyBAcc(treatyNo, fhSectionDto.getSectionNo(),
                            serialNo, businessFlag, createrCode, comCode, startDate, endDate, accKind, fhTreatyDto,
                            fhSectionDto, dbManager);
                    // 避免生成空账单
                    if (accDto.getFzAccDtoList()!=null && accDto.getFzAccDtoList().size() != 0){
                        flag = true;
                    }
                    if (accDto != null && accDto.getFzAccDtoList() != null && flag == true) {
                        Collection fzAccDtoCollection = accDto.getFzAccDtoList();
                        Iterator fzAccDtoIterator = fzAccDtoCollection.iterator();
                        while (fzAccDtoIterator.hasNext()) {
                            FzAccDto fzAccDto = (FzAccDto) fzAccDtoIterator.next();
                        }
                        // The bill is saved first, then branch records are updated with it. accDto
                        // is then replaced by the detail result, so the bill object is no longer
                        // held.
                        blAccAction.save(accDto, dbManager);

                        blFsoBranchDAction.updateForTtyB(accDto, fhSectionDto, startDate, endDate, dbManager);
                        accDto = (AccDto) blAccFloatCommAction.createOTtyBDetailAcc(treatyNo, fhSectionDto
                                .getSectionNo(), serialNo, createrCode, comCode, startDate, endDate, accKind, dbManager);
                        blAccFloatCommAction.saveOTtyBDetail(accDto, dbManager);
                        // Only the float path runs this check after saving the detail.
                        blAccFloatCommAction.checkPayAccToAcc(treatyNo, fhSectionDto.getSectionNo(), serialNo, accKind,
                                dbManager);
                    }
                } else {
                    accDto = (AccDto) blAccAction.createOTtyBAcc(treatyNo, fhSectionDto.getSectionNo(), serialNo,
                            businessFlag, createrCode, comCode, startDate, endDate, accKind, fhTreatyDto, fhSectionDto,
                            dbManager);

                    if (accDto.getFzAccDtoList()!=null && accDto.getFzAccDtoList().size() != 0){
                        flag = true;
                    }
                    if (accDto != null && accDto.getFzAccDtoList() != null && flag == true) {
                        Collection fzAccDtoCollection = accDto.getFzAccDtoList();
                        Iterator fzAccDtoIterator = fzAccDtoCollection.iterator();
                        while (fzAccDtoIterator.hasNext()) {
                            FzAccDto fzAccDto = (FzAccDto) fzAccDtoIterator.next();
                        }
                        blAccAction.save(accDto, dbManager);

                        blFsoBranchDAction.updateForTtyB(accDto, fhSectionDto, startDate, endDate, dbManager);
                        accDto = (AccDto) blAccAction.createOTtyBDetailAcc(treatyNo, fhSectionDto.getSectionNo(),
                                serialNo, createrCode, comCode, startDate, endDate, accKind, prpdAccItemList, dbManager);
                        blAccAction.saveOTtyBDetail(accDto, dbManager);
                    }
                }
            }
            // These treaty-wide steps run even when no section produced a bill. The error below is
            // raised only after they finish.
            blAccAction.createOTyBAccDeTailReins(treatyNo, serialNo, accKind, dbManager);
            DBAcc DBAcc = new DBAcc();
            DBAcc.updateOTyBAccDeTailByReinsAcc(treatyNo, serialNo, accKind, dbManager);
            if (flag != true) {
                // Raised when no section produced a non-empty bill list.
                throw new UserException(-98, -24002, this.getClass().getName());
            }
        }

    }
}
