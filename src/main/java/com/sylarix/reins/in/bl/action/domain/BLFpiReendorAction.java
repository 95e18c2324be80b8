/*
 * Builds reinsurance endorsement receipts and swaps their figures with the reinsurance policy they
 * belong to. createReendor reads the endorsement head, the danger unit, and the endorsement-level
 * and policy-level ceded records, then combines them with the given FciRepolicyDto into a new,
 * unsaved FpiReendorDto. reendorToRepolicy then exchanges a fixed set of fields between such a
 * receipt and its repolicy in memory. setAccFlag writes one flag through DBFpiReendor, and the
 * insert, update, delete and find operations come from BLFpiReendorActionBase.
 */
package com.sylarix.reins.in.bl.action.domain;

import com.sylarix.prpall.dto.domain.PrpCPreinsCededDto;
import com.sylarix.prpall.dto.domain.PrpPheadDto;
import com.sylarix.prpall.dto.domain.PrpPreinsCededDto;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpCPreinsCeded;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpPhead;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpPreinsCeded;
import com.sylarix.reins.in.dto.domain.FciRepolicyDto;
import com.sylarix.reins.in.dto.domain.FpiReendorDto;
import com.sylarix.reins.in.resource.dtofactory.domain.DBFpiReendor;
import com.sylarix.reins.out.bl.action.domain.BLPrpPdangerUnitAction;
import com.sylarix.reins.out.dto.domain.PrpPdangerUnitDto;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.text.DecimalFormat;

/**
 * Adds receipt-building, field swapping and flag setting on top of the inherited CRUD layer; the
 * logger and the empty convertDto are not used by the shown methods.
 */
public class BLFpiReendorAction extends BLFpiReendorActionBase {

    /**
     * implement logger
     */
    private static Logger logger = Logger.getLogger(BLFpiReendorAction.class);

    /**
     * constructor
     */
    public BLFpiReendorAction() {
    }

    /**
     * convertDto.
     *
     * @param dbManager
     * @param fpiReendorDto
     * @param mode
     * @throws Exception
     */
    public void convertDto(DBManager dbManager, FpiReendorDto fpiReendorDto, String mode)
            throws Exception {
    }

    /**
     * 根据批单及再保保单信息生成一张回执单
     *
     * @param reendorNo
     * @param endorseNo
     * @param dangerNo
     * @param fciRepolicyDto
     * @param createrCode
     * @param dbManager
     * @return fpiReendorDto
     * @throws Exception
     */
    public FpiReendorDto createReendor(String reendorNo, String endorseNo, int dangerNo,
            FciRepolicyDto fciRepolicyDto, String createrCode, DBManager dbManager)
            throws Exception {
        // All four figures start at 0 and are always overwritten below from the danger unit before
        // they are stored.
        double amount = 0;
        double premium = 0;
        double amountChg = 0;
        double premiumChg = 0;
        // Each money figure is formatted to two decimals with this pattern and parsed back, which
        // rounds the double; for example 1234.5678 becomes "1234.57" and then 1234.57.
        DecimalFormat df = new DecimalFormat("0.00");
        PrpCPreinsCededDto prpCPreinsCededDto = new PrpCPreinsCededDto();
        DBPrpCPreinsCeded dbPrpCPreinsCeded = new DBPrpCPreinsCeded(dbManager);
        DBPrpPreinsCeded dbPrpPreinsCeded = new DBPrpPreinsCeded(dbManager);
        PrpPreinsCededDto prpPreinsCededDto = new PrpPreinsCededDto();
        // The endorsement-level ceded record is keyed by the endorsement number; only its change
        // commission and change tax are used, at the commission and tax steps.
        prpPreinsCededDto = dbPrpPreinsCeded.findByPrimaryKey(endorseNo);
        PrpPheadDto prpPheadDto = new PrpPheadDto();
        DBPrpPhead dbPrpPhead = new DBPrpPhead(dbManager);
        FpiReendorDto fpiReendorDto = new FpiReendorDto();
        PrpPdangerUnitDto prpPdangerUnitDto = new PrpPdangerUnitDto();
        BLPrpPdangerUnitAction blPrpPdangerUnitAction = new BLPrpPdangerUnitAction();
        // The danger unit is keyed by endorsement number plus dangerNo, and this is the only use
        // of the dangerNo argument; the receipt's own dangerNo is copied from the repolicy further
        // down.
        prpPdangerUnitDto = blPrpPdangerUnitAction.findByPrimaryKey(dbManager, endorseNo, dangerNo);
        // The endorsement head has to be read first because its policy number is the key for the
        // policy-level ceded record on the next lookups.
        prpPheadDto = dbPrpPhead.findByPrimaryKey(endorseNo);
        String policyNo = prpPheadDto.getPolicyNo();
        prpCPreinsCededDto = dbPrpCPreinsCeded.findByPrimaryKey(policyNo);
        // The receipt and endorsement numbers come from the arguments; date and type come from the
        // endorsement head.
        fpiReendorDto.setReendorNo(reendorNo);
        fpiReendorDto.setEndorNo(endorseNo);
        fpiReendorDto.setEndorDate(prpPheadDto.getValidDate());
        fpiReendorDto.setEndorType(prpPheadDto.getEndorType());
        // Identity and classification fields are copied unchanged from the repolicy the receipt is
        // attached to.
        fpiReendorDto.setRepolicyNo(fciRepolicyDto.getRepolicyNo()); // 再保保单
        fpiReendorDto.setPolicyNo(fciRepolicyDto.getPolicyNo());
        fpiReendorDto.setNoticeNo(fciRepolicyDto.getNoticeNo());
        fpiReendorDto.setRiskCode(fciRepolicyDto.getRiskCode());
        fpiReendorDto.setInsuredName(fciRepolicyDto.getInsuredName());
        fpiReendorDto.setPeriodFlag(fciRepolicyDto.getPeriodFlag());
        fpiReendorDto.setItemName(fciRepolicyDto.getItemName());
        fpiReendorDto.setDangerNo(fciRepolicyDto.getDangerNo());
        fpiReendorDto.setClassCode(fciRepolicyDto.getClassCode());
        fpiReendorDto.setComCode(fciRepolicyDto.getComCode());
        fpiReendorDto.setComName(fciRepolicyDto.getComName());
        fpiReendorDto.setUwYear(fciRepolicyDto.getUwYear());
        // The report date is rebuilt from the current time through toString(15), while the create
        // date below uses DateTime.current() directly.
        fpiReendorDto.setReportDate(new DateTime(DateTime.current().toString(15)));
        // The period dates, tax rate and the later share and commission rates come from the
        // policy-level ceded record, not from the repolicy.
        fpiReendorDto.setStartDate(prpCPreinsCededDto.getOriStartDate());
        fpiReendorDto.setEndDate(prpCPreinsCededDto.getOriEndDate());
        fpiReendorDto.setCurrency(fciRepolicyDto.getCurrency());
        fpiReendorDto.setTaxRate(prpCPreinsCededDto.getTaxRate());
        // Pay times is fixed at 1 and the underwrite flag at "1", whatever the repolicy holds.
        fpiReendorDto.setPayTimes(1);
        fpiReendorDto.setBusinessFlag(fciRepolicyDto.getBusinessFlag());
        fpiReendorDto.setReinsType(fciRepolicyDto.getReinsType());
        fpiReendorDto.setCreaterCode(createrCode);
        fpiReendorDto.setCreateDate(DateTime.current());
        fpiReendorDto.setMakeComCode(fciRepolicyDto.getMakeComCode());
        fpiReendorDto.setProposalNo(fciRepolicyDto.getProposalNo());
        fpiReendorDto.setUnderWriteFlag("1");
        // The ceded amount after the endorsement is the unit amount plus its change; for example
        // 1000000 + 250000.004 rounds to 1250000.00.
        amount = Double.parseDouble(df
                .format(prpPdangerUnitDto.getAmount() + prpPdangerUnitDto.getChgAmount()));

        // The net premium is total premium less total discount fee: (premium + chgPremium) −
        // (disFee + chgDisFee). For example (5000 + 1000) − (200 + 50) = 5750.00.
        premium = Double.parseDouble(df.format((prpPdangerUnitDto.getPremium()
                + prpPdangerUnitDto.getChgPremium() - (prpPdangerUnitDto.getDisFee() + prpPdangerUnitDto
                .getChgDisFee()))));
        // The change figures use only the change parts; with the numbers above, premiumChg = 1000
        // − 50 = 950.00.
        amountChg = Double.parseDouble(df.format(prpPdangerUnitDto.getChgAmount()));
        premiumChg = Double.parseDouble(df.format(prpPdangerUnitDto.getChgPremium()
                - prpPdangerUnitDto.getChgDisFee()));
        // The same totals also fill baseAmount and basePremium below, so base and actual figures
        // start out equal on a new receipt.
        fpiReendorDto.setAmount(amount); // 分出保额
        fpiReendorDto.setPremium(premium); // 总保费
        fpiReendorDto.setAmountChg(amountChg);
        fpiReendorDto.setPremiumChg(premiumChg);
        // The base rate is the policy-level signed line, copied without rounding.
        fpiReendorDto.setBaseRate(prpCPreinsCededDto.getSignedLine());
        fpiReendorDto.setBaseAmount(amount);
        fpiReendorDto.setBasePremium(premium);
        fpiReendorDto.setSendFlag("0");
        fpiReendorDto.setOutShareRate(prpCPreinsCededDto.getOutShareRate());
        // Of the rates, only the commission rate is rounded to two decimals; the others are copied
        // as stored.
        fpiReendorDto.setCommRate(Double.parseDouble(df.format(prpCPreinsCededDto.getCommSignedLine())));
        // Commission and tax are taken as amounts from the endorsement-level ceded record and are
        // not recomputed from the rates set here.
        fpiReendorDto.setCommission(prpPreinsCededDto.getChgcommission());
        fpiReendorDto.setBrokerageRate(prpCPreinsCededDto.getBrokerageRate());
        // Brokerage is charged on the change premium only, with the rate taken as a percentage;
        // for example 950 × 2.5 / 100 = 23.75.
        fpiReendorDto.setBrokerage(Double.parseDouble(df
                .format(premiumChg * prpCPreinsCededDto.getBrokerageRate() / 100)));
        fpiReendorDto.setTax(prpPreinsCededDto.getChgtax());
        fpiReendorDto.setOthRate(prpCPreinsCededDto.getOthRate());
        // The underwriter code is the creator code passed in.
        fpiReendorDto.setUnderWriteCode(createrCode);

        // The receipt is only built and returned; this method only reads through dbManager and
        // stores nothing.
        return fpiReendorDto;
    }

    /**
     * 将回执单数据写入再保保单，原再保保单数据写回回执单
     *
     * @param fciRepolicyDto
     * @param fpiReendorDto
     * @param approveCode
     * @throws Exception
     */
    public void reendorToRepolicy(FciRepolicyDto fciRepolicyDto, FpiReendorDto fpiReendorDto,
            String approveCode) throws Exception {
        String lRepolicyNo = "";
        // The snapshot keeps the repolicy's values before they are overwritten. Without it, the
        // last block could not give the receipt the old values, and the swap would copy the new
        // ones back.
        FciRepolicyDto fciRepolicyDtotmp = new FciRepolicyDto();

        // The count is raised before the swap so the repolicy ends up with the raised value and
        // the receipt with the old one; for example repolicy 2 becomes receipt 3, then repolicy 3
        // and receipt 2.
        fpiReendorDto.setEndorTimes(fciRepolicyDto.getEndorTimes() + 1);

        // The same field list appears in all three blocks. A field added to one block but not the
        // others breaks the swap, and fields not listed, such as the receipt's change amounts and
        // endorsement data, stay as they were on both objects.
        fciRepolicyDtotmp.setRepolicyNo(fciRepolicyDto.getRepolicyNo());
        fciRepolicyDtotmp.setPolicyNo(fciRepolicyDto.getPolicyNo());
        fciRepolicyDtotmp.setNoticeNo(fciRepolicyDto.getNoticeNo());
        fciRepolicyDtotmp.setDangerNo(fciRepolicyDto.getDangerNo());
        fciRepolicyDtotmp.setProposalNo(fciRepolicyDto.getProposalNo());
        fciRepolicyDtotmp.setClassCode(fciRepolicyDto.getClassCode());
        fciRepolicyDtotmp.setRiskCode(fciRepolicyDto.getRiskCode());
        fciRepolicyDtotmp.setComCode(fciRepolicyDto.getComCode());
        fciRepolicyDtotmp.setComName(fciRepolicyDto.getComName());
        fciRepolicyDtotmp.setUwYear(fciRepolicyDto.getUwYear());
        fciRepolicyDtotmp.setReportDate(fciRepolicyDto.getReportDate());
        fciRepolicyDtotmp.setItemName(fciRepolicyDto.getItemName());
        fciRepolicyDtotmp.setInsuredName(fciRepolicyDto.getInsuredName());
        fciRepolicyDtotmp.setStartDate(fciRepolicyDto.getStartDate());
        fciRepolicyDtotmp.setPeriodFlag(fciRepolicyDto.getPeriodFlag());
        fciRepolicyDtotmp.setEndDate(fciRepolicyDto.getEndDate());
        fciRepolicyDtotmp.setCurrency(fciRepolicyDto.getCurrency());
        fciRepolicyDtotmp.setAmount(fciRepolicyDto.getAmount());
        fciRepolicyDtotmp.setPremium(fciRepolicyDto.getPremium());
        fciRepolicyDtotmp.setBaseRate(fciRepolicyDto.getBaseRate());
        fciRepolicyDtotmp.setBaseAmount(fciRepolicyDto.getBaseAmount());
        fciRepolicyDtotmp.setBasePremium(fciRepolicyDto.getBasePremium());
        fciRepolicyDtotmp.setBusinessFlag(fciRepolicyDto.getBusinessFlag());
        fciRepolicyDtotmp.setEndorTimes(fciRepolicyDto.getEndorTimes());
        fciRepolicyDtotmp.setRemarks(fciRepolicyDto.getRemarks());
        fciRepolicyDtotmp.setMakeComCode(fciRepolicyDto.getMakeComCode());
        fciRepolicyDtotmp.setCreaterCode(fciRepolicyDto.getCreaterCode());
        fciRepolicyDtotmp.setCreateDate(fciRepolicyDto.getCreateDate());
        fciRepolicyDtotmp.setSendFlag(fciRepolicyDto.getSendFlag());
        fciRepolicyDtotmp.setEndorseFlag(fciRepolicyDto.getEndorseFlag());
        fciRepolicyDtotmp.setFlag(fciRepolicyDto.getFlag());
        fciRepolicyDtotmp.setUnderWriteFlag(fciRepolicyDto.getUnderWriteFlag());
        fciRepolicyDtotmp.setUnderWriteCode(fciRepolicyDto.getUnderWriteCode());
        fciRepolicyDtotmp.setUnderWriteEndDate(fciRepolicyDto.getUnderWriteEndDate());
        fciRepolicyDtotmp.setUpdateDate(fciRepolicyDto.getUpdateDate());
        fciRepolicyDtotmp.setUpdaterCode(fciRepolicyDto.getUpdaterCode());
        fciRepolicyDtotmp.setReinsType(fciRepolicyDto.getReinsType());
        fciRepolicyDtotmp.setPayTimes(fciRepolicyDto.getPayTimes());
        fciRepolicyDtotmp.setOthFee(fciRepolicyDto.getOthFee());
        fciRepolicyDtotmp.setOthRate(fciRepolicyDto.getOthRate());
        fciRepolicyDtotmp.setTaxRate(fciRepolicyDto.getTaxRate());
        fciRepolicyDtotmp.setOutShareRate(fciRepolicyDto.getOutShareRate());
        fciRepolicyDtotmp.setCommRate(fciRepolicyDto.getCommRate());
        fciRepolicyDtotmp.setCommission(fciRepolicyDto.getCommission());
        fciRepolicyDtotmp.setBrokerageRate(fciRepolicyDto.getBrokerageRate());
        fciRepolicyDtotmp.setBrokerage(fciRepolicyDto.getBrokerage());
        fciRepolicyDtotmp.setTax(fciRepolicyDto.getTax());

        // The repolicy takes the receipt's figures, including the totals and the raised
        // endorsement count that createReendor and the line above produced.
        fciRepolicyDto.setRepolicyNo(fpiReendorDto.getRepolicyNo());
        fciRepolicyDto.setPolicyNo(fpiReendorDto.getPolicyNo());
        fciRepolicyDto.setNoticeNo(fpiReendorDto.getNoticeNo());
        fciRepolicyDto.setDangerNo(fpiReendorDto.getDangerNo());
        fciRepolicyDto.setProposalNo(fpiReendorDto.getProposalNo());
        fciRepolicyDto.setClassCode(fpiReendorDto.getClassCode());
        fciRepolicyDto.setRiskCode(fpiReendorDto.getRiskCode());
        fciRepolicyDto.setComCode(fpiReendorDto.getComCode());
        fciRepolicyDto.setComName(fpiReendorDto.getComName());
        fciRepolicyDto.setUwYear(fpiReendorDto.getUwYear());
        fciRepolicyDto.setReportDate(fpiReendorDto.getReportDate());
        fciRepolicyDto.setItemName(fpiReendorDto.getItemName());
        fciRepolicyDto.setInsuredName(fpiReendorDto.getInsuredName());
        fciRepolicyDto.setStartDate(fpiReendorDto.getStartDate());
        fciRepolicyDto.setPeriodFlag(fpiReendorDto.getPeriodFlag());
        fciRepolicyDto.setEndDate(fpiReendorDto.getEndDate());
        fciRepolicyDto.setCurrency(fpiReendorDto.getCurrency());
        fciRepolicyDto.setAmount(fpiReendorDto.getAmount());
        fciRepolicyDto.setPremium(fpiReendorDto.getPremium());
        fciRepolicyDto.setBaseRate(fpiReendorDto.getBaseRate());
        fciRepolicyDto.setBaseAmount(fpiReendorDto.getBaseAmount());
        fciRepolicyDto.setBasePremium(fpiReendorDto.getBasePremium());
        fciRepolicyDto.setBusinessFlag(fpiReendorDto.getBusinessFlag());
        fciRepolicyDto.setEndorTimes(fpiReendorDto.getEndorTimes());
        fciRepolicyDto.setRemarks(fpiReendorDto.getRemarks());
        fciRepolicyDto.setMakeComCode(fpiReendorDto.getMakeComCode());
        fciRepolicyDto.setCreaterCode(fpiReendorDto.getCreaterCode());
        fciRepolicyDto.setCreateDate(fpiReendorDto.getCreateDate());
        fciRepolicyDto.setSendFlag(fpiReendorDto.getSendFlag());
        fciRepolicyDto.setEndorseFlag(fpiReendorDto.getEndorseFlag());
        fciRepolicyDto.setFlag(fpiReendorDto.getFlag());
        fciRepolicyDto.setUnderWriteFlag(fpiReendorDto.getUnderWriteFlag());
        fciRepolicyDto.setUnderWriteCode(fpiReendorDto.getUnderWriteCode());
        fciRepolicyDto.setUnderWriteEndDate(fpiReendorDto.getUnderWriteEndDate());
        fciRepolicyDto.setUpdateDate(fpiReendorDto.getUpdateDate());
        fciRepolicyDto.setUpdaterCode(fpiReendorDto.getUpdaterCode());
        fciRepolicyDto.setReinsType(fpiReendorDto.getReinsType());
        fciRepolicyDto.setPayTimes(fpiReendorDto.getPayTimes());
        fciRepolicyDto.setOthFee(fpiReendorDto.getOthFee());
        fciRepolicyDto.setOthRate(fpiReendorDto.getOthRate());
        fciRepolicyDto.setTaxRate(fpiReendorDto.getTaxRate());
        fciRepolicyDto.setOutShareRate(fpiReendorDto.getOutShareRate());
        fciRepolicyDto.setCommRate(fpiReendorDto.getCommRate());
        fciRepolicyDto.setCommission(fpiReendorDto.getCommission());
        fciRepolicyDto.setBrokerageRate(fpiReendorDto.getBrokerageRate());
        fciRepolicyDto.setBrokerage(fpiReendorDto.getBrokerage());
        fciRepolicyDto.setTax(fpiReendorDto.getTax());

        // The receipt gets the snapshot, so it ends with the repolicy's values from before this
        // call. Only the two objects passed in are changed, and nothing is written to the database
        // here.
        fpiReendorDto.setRepolicyNo(fciRepolicyDtotmp.getRepolicyNo());
        fpiReendorDto.setPolicyNo(fciRepolicyDtotmp.getPolicyNo());
        fpiReendorDto.setNoticeNo(fciRepolicyDtotmp.getNoticeNo());
        fpiReendorDto.setDangerNo(fciRepolicyDtotmp.getDangerNo());
        fpiReendorDto.setProposalNo(fciRepolicyDtotmp.getProposalNo());
        fpiReendorDto.setClassCode(fciRepolicyDtotmp.getClassCode());
        fpiReendorDto.setRiskCode(fciRepolicyDtotmp.getRiskCode());
        fpiReendorDto.setComCode(fciRepolicyDtotmp.getComCode());
        fpiReendorDto.setComName(fciRepolicyDtotmp.getComName());
        fpiReendorDto.setUwYear(fciRepolicyDtotmp.getUwYear());
        fpiReendorDto.setReportDate(fciRepolicyDtotmp.getReportDate());
        fpiReendorDto.setItemName(fciRepolicyDtotmp.getItemName());
        fpiReendorDto.setInsuredName(fciRepolicyDtotmp.getInsuredName());
        fpiReendorDto.setStartDate(fciRepolicyDtotmp.getStartDate());
        fpiReendorDto.setPeriodFlag(fciRepolicyDtotmp.getPeriodFlag());
        fpiReendorDto.setEndDate(fciRepolicyDtotmp.getEndDate());
        fpiReendorDto.setCurrency(fciRepolicyDtotmp.getCurrency());
        fpiReendorDto.setAmount(fciRepolicyDtotmp.getAmount());
        fpiReendorDto.setPremium(fciRepolicyDtotmp.getPremium());
        fpiReendorDto.setBaseRate(fciRepolicyDtotmp.getBaseRate());
        fpiReendorDto.setBaseAmount(fciRepolicyDtotmp.getBaseAmount());
        fpiReendorDto.setBasePremium(fciRepolicyDtotmp.getBasePremium());
        fpiReendorDto.setBusinessFlag(fciRepolicyDtotmp.getBusinessFlag());
        fpiReendorDto.setEndorTimes(fciRepolicyDtotmp.getEndorTimes());
        fpiReendorDto.setRemarks(fciRepolicyDtotmp.getRemarks());
        fpiReendorDto.setMakeComCode(fciRepolicyDtotmp.getMakeComCode());
        fpiReendorDto.setCreaterCode(fciRepolicyDtotmp.getCreaterCode());
        fpiReendorDto.setCreateDate(fciRepolicyDtotmp.getCreateDate());
        fpiReendorDto.setSendFlag(fciRepolicyDtotmp.getSendFlag());
        fpiReendorDto.setEndorseFlag(fciRepolicyDtotmp.getEndorseFlag());
        fpiReendorDto.setFlag(fciRepolicyDtotmp.getFlag());
        fpiReendorDto.setUnderWriteFlag(fciRepolicyDtotmp.getUnderWriteFlag());
        fpiReendorDto.setUnderWriteCode(fciRepolicyDtotmp.getUnderWriteCode());
        fpiReendorDto.setUnderWriteEndDate(fciRepolicyDtotmp.getUnderWriteEndDate());
        fpiReendorDto.setUpdateDate(fciRepolicyDtotmp.getUpdateDate());
        fpiReendorDto.setUpdaterCode(fciRepolicyDtotmp.getUpdaterCode());
        fpiReendorDto.setReinsType(fciRepolicyDtotmp.getReinsType());
        fpiReendorDto.setPayTimes(fciRepolicyDtotmp.getPayTimes());
        fpiReendorDto.setOthFee(fciRepolicyDtotmp.getOthFee());
        fpiReendorDto.setOthRate(fciRepolicyDtotmp.getOthRate());
        fpiReendorDto.setTaxRate(fciRepolicyDtotmp.getTaxRate());
        fpiReendorDto.setOutShareRate(fciRepolicyDtotmp.getOutShareRate());
        fpiReendorDto.setCommRate(fciRepolicyDtotmp.getCommRate());
        fpiReendorDto.setCommission(fciRepolicyDtotmp.getCommission());
        fpiReendorDto.setBrokerageRate(fciRepolicyDtotmp.getBrokerageRate());
        fpiReendorDto.setBrokerage(fciRepolicyDtotmp.getBrokerage());
        fpiReendorDto.setTax(fciRepolicyDtotmp.getTax());
    }

    /**
     * 根据回执单号设置该回执单的ACC_FLAG
     *
     * @param reendorNo
     * @param accFlag
     * @param dbManager
     * @throws Exception
     */
    public void setAccFlag(String reendorNo, String accFlag, DBManager dbManager)
            throws Exception {

        // A new DBFpiReendor is bound to the caller's DBManager, and the flag for the given
        // receipt number is set through it.
        DBFpiReendor dbFpiReendor = new DBFpiReendor(dbManager);
        dbFpiReendor.setAccFlag(reendorNo, accFlag);

    }
}
