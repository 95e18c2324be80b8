/*
 * Fills a premium VAT request from a policy or an endorsement, sends it to
 * PremiumVATServer.vatCalculate, and writes the returned totals of tax-free premium and VAT back
 * onto the first main schema record. Both deal methods build the request header from a main record
 * and one ItemKindDto per item kind of the policy, converting empty amounts with chgStrZero before
 * parsing. dealRePolicyForYGZ works from the policy main record and does nothing when the policy
 * has no item kinds; dealReendorForYGZ uses the endorsement main record and its change premium.
 */
package com.sylarix.reins.in.ui.model;

import com.sylarix.prpall.schema.PrpPfeeSchema;
import com.sylarix.prpall.vat.dto.domain.ItemKindDto;
import com.sylarix.prpall.vat.dto.domain.PremiumVATDto;
import com.sylarix.prpall.vat.service.PremiumVATServer;
import com.sylarix.reins.in.blsvr.cb.BLPolicy;
import com.sylarix.reins.in.blsvr.cb.BLPrpCitemKind;
import com.sylarix.reins.in.blsvr.cb.BLPrpCmain;
import com.sylarix.reins.in.blsvr.pg.BLEndorse;
import com.sylarix.reins.in.schema.PrpCitemKindSchema;
import com.sylarix.reins.in.schema.PrpCmainSchema;
import com.sylarix.reins.in.schema.PrpPmainSchema;

import java.util.ArrayList;

/**
 * <p>Title:Reins</p>
 * <p>Description: VAT calculation for inward policies and endorsements.</p>
 */

public class VatCommonService
{
    public VatCommonService()
    {
    }


    /**
     * Builds a VAT request with formula 2 and business type C from the first policy main record,
     * then stores the service's sum no-tax premium and sum tax fee on that record. The whole
     * calculation is skipped when there are no item kinds, leaving the record unchanged.
     */
    public void dealRePolicyForYGZ(BLPolicy blPolicy) throws Exception
    {
        PremiumVATServer premiumVATServer = new PremiumVATServer();//增值税保费计算接口服务类



        PremiumVATDto pvatDto = new PremiumVATDto();//增值税保费计算接口业务DTO
        ArrayList<ItemKindDto> itemKindList = new ArrayList<ItemKindDto>();

        BLPrpCmain blPrpCmain = blPolicy.getBLPrpCmain();
        PrpCmainSchema prpCmainSchema = null;
        if (blPrpCmain.getSize() > 0)
        {
            prpCmainSchema = blPrpCmain.getArr(0);
        }

        BLPrpCitemKind blPrpCitemKind = blPolicy.getBLPrpCitemKind();
        if (blPrpCitemKind.getSize() > 0)
        {
            pvatDto.setFormula("2");//增值税计算公式。1：简式计算；2：繁式计算
            pvatDto.setVatFeeType("1");//1：共保（+1）；2：再保（+2）；3：新单；4：销单；5：退保

            pvatDto.setBusinessType("C");//业务类型。C：出单；E：批单
            pvatDto.setBusinessNo(prpCmainSchema.getProposalNo());//单证号：投保单号
            pvatDto.setComcode(prpCmainSchema.getComCode());//机构代码
            pvatDto.setRiskCode(prpCmainSchema.getRiskCode());//险种号
            pvatDto.setCurrency(prpCmainSchema.getCurrency());//币别
            // chgStrZero turns a null or empty sum premium into 0.0; any other non-numeric text
            // still throws NumberFormatException.
            pvatDto.setSumPremium(Double.parseDouble(chgStrZero(prpCmainSchema.getSumPremium())));//保费合计

            ItemKindDto itemKindDto = null;
            // Each item kind becomes one list entry in the same order; for example a record with
            // amount null and premium 120 yields amount 0.0 and premium 120.0.
            for (int i = 0; i < blPrpCitemKind.getSize(); i++)
            {
                PrpCitemKindSchema prpCitemKindSchema =
                        blPrpCitemKind.getArr(i);
                itemKindDto = new ItemKindDto();

                itemKindDto.setBusinessNo(prpCitemKindSchema.getPolicyNo());//单证号
                itemKindDto.setRiskCode(prpCitemKindSchema.getRiskCode());//险种代码
                itemKindDto.setItemKindNo(prpCitemKindSchema.getItemKindNo());//险别序号
                itemKindDto.setKindCode(prpCitemKindSchema.getKindCode());//险别代码
                itemKindDto.setAmount(Double.parseDouble(chgStrZero(prpCitemKindSchema.
                        getAmount())));//保额
                itemKindDto.setPremium(Double.parseDouble(chgStrZero(
                        prpCitemKindSchema.getPremium())));//保费

                itemKindList.add(itemKindDto);
            }
            pvatDto.setItemKindList(itemKindList);//险别明细列表

            PremiumVATDto premiumVATDto = premiumVATServer.vatCalculate(
                    pvatDto);
            prpCmainSchema.setNoTaxPremium(premiumVATDto.getSumNoTaxPremium());//不含税保费总计
            prpCmainSchema.setTaxFee(premiumVATDto.getSumTaxFee());//保费增值税税额总计

        }
    }


    /**
     * Sends the endorsement's change premium, with business type E and the endorsement number,
     * together with the policy's item kinds, and stores the returned totals on the endorsement's
     * first main record.
     */
    public void dealReendorForYGZ(BLEndorse blEndorse, BLPolicy blPolicy) throws
            Exception
    {
        try
        {
            PremiumVATServer premiumVATServer = new PremiumVATServer();//增值税保费计算接口服务类



            PremiumVATDto chgvatDto = new PremiumVATDto();//增值税保费计算接口业务DTO
            ArrayList<ItemKindDto> chgitemKindList = new ArrayList<ItemKindDto>();


            // The header's organisation, risk code and currency come from the endorsement main
            // record, not from the policy.
            PrpPmainSchema prpPmainSchema =
                    blEndorse.getBLPrpPmain().getArr(0);

            BLPrpCmain blPrpCmain = blPolicy.getBLPrpCmain();
            PrpPfeeSchema prpPfeeSchema = null;
            ItemKindDto itemKindDto = null;
            String endorseNo = prpPmainSchema.getEndorseNo();


            PrpCmainSchema prpCmainSchema = null;
            if (blPrpCmain.getSize() > 0)
            {
                prpCmainSchema = blPrpCmain.getArr(0);
            }



            chgvatDto.setFormula("2");
            chgvatDto.setVatFeeType("1");
            chgvatDto.setBusinessType("E");
            chgvatDto.setBusinessNo(endorseNo);
            chgvatDto.setComcode(prpPmainSchema.getComCode());
            chgvatDto.setRiskCode(prpPmainSchema.getRiskCode());
            chgvatDto.setCurrency(prpPmainSchema.getCurrency());
            chgvatDto.setSumPremium(Double.parseDouble(chgStrZero(prpPmainSchema.
                    getChgPremium())));

            // Item kinds are read from blPolicy, so each entry carries the policy number while the
            // header carries endorseNo.
            BLPrpCitemKind blPrpCitemKind = blPolicy.getBLPrpCitemKind();
            for (int i = 0; i < blPrpCitemKind.getSize(); i++)
            {
                PrpCitemKindSchema prpCitemKindSchema =
                        blPrpCitemKind.getArr(i);
                itemKindDto = new ItemKindDto();
                itemKindDto.setBusinessNo(prpCitemKindSchema.getPolicyNo());
                itemKindDto.setRiskCode(prpCitemKindSchema.getRiskCode());
                itemKindDto.setItemKindNo(prpCitemKindSchema.getItemKindNo());
                itemKindDto.setKindCode(prpCitemKindSchema.getKindCode());
                itemKindDto.setAmount(Double.parseDouble(chgStrZero(
                        prpCitemKindSchema.getAmount())));
                itemKindDto.setPremium(Double.parseDouble(chgStrZero(
                        prpCitemKindSchema.getPremium())));
                chgitemKindList.add(itemKindDto);
            }
            chgvatDto.setItemKindList(chgitemKindList);


            PremiumVATDto premiumVATDto = premiumVATServer.vatCalculate(
                    chgvatDto);
            // The totals go on the endorsement record only; the policy main record keeps its own
            // values.
            prpPmainSchema.setNoTaxPremium(premiumVATDto.getSumNoTaxPremium());
            prpPmainSchema.setTaxFee(premiumVATDto.getSumTaxFee());

        }
        catch (Exception ex)
        {
            // The stack trace is printed and the same exception rethrown, so callers still see the
            // failure.
            ex.printStackTrace();
            throw ex;
        }
    }


    /**
     * 函数功能说明：将空值转化为"0"
     *
     * @param str String：传入值
     * @return String：转化后的值
     */
    public String chgStrZero(String str)
    {
        // Only null and the empty string become "0"; any other text, including blanks, is returned
        // unchanged.
        if (str == null || str.equals(""))
        {
            str = "0";
        }
        return str;
    }

}
