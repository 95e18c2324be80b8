package com.sylarix.reins.out.bl.facade;

import com.sylarix.reins.common.bl.facade.BLFhRiskCategoryFacade;
import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.common.dto.domain.FzItemDto;
import com.sylarix.reins.common.dto.domain.FzPlanDetailDto;
import com.sylarix.reins.common.dto.domain.FzPlanMainDto;
import com.sylarix.reins.function.insutil.ui.control.action.UIPrpDriskAction;
import com.sylarix.reins.out.dto.domain.FhXFinalReinsDto;
import com.sylarix.reins.out.dto.domain.FhXLayerSecDto;
import com.sylarix.reins.out.dto.domain.FhXPaymentDto;
import com.sylarix.reins.out.dto.domain.FhXRiskRateDto;
import com.sylarix.reins.out.dto.domain.FhXSectionDto;
import com.sylarix.reins.out.dto.domain.FhXTreatyDto;
import com.sylarix.reins.out.dto.domain.FhxRiskDto;
import com.sylarix.sysframework.common.datatype.DateTime;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Builds risk-rate rows for a treaty's estimated premium (YG) and its settlements (JS), plus plain
 * plan records built from account data. Nothing here is saved. The callers receive the
 * collections.
 */
public class BLFhXTreatyAllFacade {

    /**
     * 起初保费形成FhXRiskRateDto结构的分层分单级风险和分保比例数据.
     * <br/>
     * 起初保费分保费用：起初保费分摊，分保责任范围下数据（即分摊给再保险人）.
     *
     * @param treatyNo
     * @param accType
     * @param userID
     * @param id
     * @return
     */
    public Collection generateFhXRiskRateDtoYGList(String treatyNo, String accType, String userID,
                                                   String id) throws Exception {
        BLFhXLayerSecFacade blFhXLayerFacade = new BLFhXLayerSecFacade();
        BLFhXTreatyFacade blFhXTreatyFacade = new BLFhXTreatyFacade();
        BLFhXRiskRateFacade blFhXRiskRateFacade = new BLFhXRiskRateFacade();
        BLFhxRiskFacade blFhxRiskFacade = new BLFhxRiskFacade();
        BLFhRiskCategoryFacade blFhRiskCategoryFacade = new BLFhRiskCategoryFacade();

        FhXTreatyDto fhXTreatyDto = null;
        Collection fhXRiskRateDtoList = new ArrayList();

        DecimalFormat itemRateFormat = new DecimalFormat("0.000000");

        try {
            fhXTreatyDto = blFhXTreatyFacade.findByPrimaryKey(treatyNo);

            // 单引号转义，防止SQL注入
            String conditions = " treatyno = '"
                    + (treatyNo == null ? null : treatyNo.replace("'", "''")) + "'  ";
            Collection FhXRiskDtoList = blFhxRiskFacade.findByConditions(conditions);
            // The first row receives exactly the getMaxNo value. Each later row adds one.
            int serialNo = blFhXRiskRateFacade.getMaxNo(conditions);
            FhXRiskRateDto fhXRiskRateDto = null;

            // Produces one YG row per risk record of the treaty. An empty risk list returns an
            // empty collection.
            for (Iterator itFhXRiskDtoList = FhXRiskDtoList.iterator(); itFhXRiskDtoList.hasNext();) {
                FhxRiskDto fhXRiskDto = (FhxRiskDto) itFhXRiskDtoList.next();

                fhXRiskRateDto = new FhXRiskRateDto();
                fhXRiskRateDto.setTreatyNo(treatyNo);
                fhXRiskRateDto.setSerialNo(serialNo++);
                fhXRiskRateDto.setAccType("YG");
                fhXRiskRateDto.setPayNo(id);
                fhXRiskRateDto.setOptType(fhXTreatyDto.getOptType());
                fhXRiskRateDto.setLayerNo(fhXRiskDto.getLayerNo());
                FhXLayerSecDto fhXLayerDto =
                        blFhXLayerFacade.findByPrimaryKey(treatyNo, fhXRiskDto.getLayerNo());
                // Takes the layer name from the layer record found by treaty and layer number.
                fhXRiskRateDto.setLayerName(fhXLayerDto.getLayerCDesc()); // 分层编码对应的分层名称
                fhXRiskRateDto.setSectionNo(fhXRiskDto.getSectionNo());
                fhXRiskRateDto.setPolicyType(fhXRiskDto.getPolicyType());
                fhXRiskRateDto.setRiskCode(fhXRiskDto.getRiskCode());
                fhXRiskRateDto.setRiskName(blFhRiskCategoryFacade.transCodeToName(fhXRiskDto
                        .getRiskCode()));
                fhXRiskRateDto.setBusinessType1("99");
                // accType only chooses the item code here. The row's own account type is always
                // "YG". Values other than "0" to "3" leave the item code unset.
                if ("0".equals(accType)) {
                    fhXRiskRateDto.setItemCode("1");
                } else if ("1".equals(accType)) {
                    fhXRiskRateDto.setItemCode("2");
                } else if ("2".equals(accType)) {
                    fhXRiskRateDto.setItemCode("3");
                } else if ("3".equals(accType)) {
                    fhXRiskRateDto.setItemCode("4");
                }
                fhXRiskRateDto.setCurrency(fhXRiskDto.getCurrency());
                // Rate and value come from the risk's estimated figures, not from any payment.
                fhXRiskRateDto.setItemRate(fhXRiskDto.getEstipiRate());
                fhXRiskRateDto.setItemValue(fhXRiskDto.getEstipi());
                // Estimate rows carry no reinsurer split. The share rate is 0 and the full
                // estimated premium goes into both share values.
                fhXRiskRateDto.setShareRate(0);
                fhXRiskRateDto.setShareValue(fhXRiskDto.getEstiPremium());
                fhXRiskRateDto.setShareValue3(fhXRiskDto.getEstiPremium());
                fhXRiskRateDto.setPayDate(fhXTreatyDto.getStartDate());
                fhXRiskRateDtoList.add(fhXRiskRateDto);
            }
        } catch (Exception e) {
            throw e;
        } finally {
        }
        return fhXRiskRateDtoList;
    }

    /**
     * 生成分保费用：起初保费分摊，再保人分保数据（即再保人分摊比例）.
     *
     * @param treatyNo
     * @param accType
     * @param userID
     * @param payNo
     * @return
     */
    public Collection generateFhXRiskRateDtoList(String treatyNo, String accType, String userID,
                                                 String payNo) throws Exception {
        BLFhXLayerSecFacade blFhXLayerSecFacade = new BLFhXLayerSecFacade();
        BLFhxRiskFacade blFhXRiskFacade = new BLFhxRiskFacade();
        BLFhXReinsFacade blFhXReinsFacade = new BLFhXReinsFacade();
        BLFhXPaymentFacade blFhXPaymentFacade = new BLFhXPaymentFacade();
        BLFhXTreatyFacade blFhXTreatyFacade = new BLFhXTreatyFacade();
        BLFhXRiskRateFacade blFhXRiskRateFacade = new BLFhXRiskRateFacade();
        BLFhRiskCategoryFacade blFhRiskCategoryFacade = new BLFhRiskCategoryFacade();
        BLFhXFinalReinsFacade blFhXFinalReinsFacade = new BLFhXFinalReinsFacade();
        BLFhXSectionFacade blFhXSectionFacade = new BLFhXSectionFacade();
        UIPrpDriskAction uiPrpDriskAction = new UIPrpDriskAction();
        BLFhXPlanFacade blFhXPlanFacade = new BLFhXPlanFacade();

        FhXTreatyDto fhXTreatyDto = null;
        Collection fhXRiskRateDtoList = new ArrayList();

        DecimalFormat itemRateFormat = new DecimalFormat("0.000000");
        DecimalFormat itemValueFormat = new DecimalFormat("0.00");

        try {
            // Treaty-level option type is copied onto every generated row.
            fhXTreatyDto = blFhXTreatyFacade.findByPrimaryKey(treatyNo);
            // 单引号转义，防止SQL注入
            String conditions = " treatyno = '"
                    + (treatyNo == null ? null : treatyNo.replace("'", "''")) + "'  ";
            Collection FhXRiskDtoList = blFhXRiskFacade.findByConditions(conditions);
            Collection FhXFinalReinsDtoList = blFhXFinalReinsFacade.findByConditions(conditions);
            Collection FhXPaymentDtoList = blFhXPaymentFacade.findByConditions(conditions);
            Collection FhXSectionDtoList = blFhXSectionFacade.findByConditions(conditions);
            // Serial numbers start at the value returned by getMaxNo for this treaty and go up by
            // one per row created. Rows from both generators draw on the same sequence per call,
            // not across calls.
            int serialNo = blFhXRiskRateFacade.getMaxNo(conditions);

            FhXRiskRateDto fhXRiskRateDto = null;
            FhXPaymentDto fhXPaymentDto = null;
            FhXSectionDto fhXSectionDto = null;
            FhxRiskDto fhXRiskDto = null;
            FhXFinalReinsDto fhXFinalReinsDto = null;

            for (Iterator itFhXPaymentDtoList = FhXPaymentDtoList.iterator(); itFhXPaymentDtoList.hasNext();) {
                fhXPaymentDto = (FhXPaymentDto) itFhXPaymentDtoList.next();

                String layerNo = fhXPaymentDto.getLayerNo();
                String sectionNo = fhXPaymentDto.getSectionNo();
                // Pay date is copied onto every row of this payment. The adjustment loop later
                // matches on it.
                DateTime payDate = fhXPaymentDto.getPayDate();
                double payPremium = fhXPaymentDto.getPayPremium();
                double sectionEstiPremium = 0;                            //某分单级估计保费合计
                double riskRate = 0;
                double shareRate = 0;

                //求出某分单级估计保费合计
                for (Iterator itFhXSectionDtoList = FhXSectionDtoList.iterator(); itFhXSectionDtoList.hasNext();) {
                    fhXSectionDto = (FhXSectionDto) itFhXSectionDtoList.next();
                    // Only the first section with this layer and section is used. Later duplicates
                    // are ignored.
                    if (layerNo.equals(fhXSectionDto.getLayerNo()) &&
                            sectionNo.equals(fhXSectionDto.getSectionNo())) {
                        sectionEstiPremium = fhXSectionDto.getEstiPremium();
                        break;
                    }
                }

                //根据某分单级估计保费合计计算各险种的比例
                for (Iterator itFhXRiskDtoList = FhXRiskDtoList.iterator(); itFhXRiskDtoList.hasNext();) {
                    fhXRiskDto = (FhxRiskDto) itFhXRiskDtoList.next();

                    if (layerNo.equals(fhXRiskDto.getLayerNo()) &&
                            sectionNo.equals(fhXRiskDto.getSectionNo())) {
                        riskRate = 0;
                        if (sectionEstiPremium != 0) {
                            // The risk's share of its section's estimated premium, as a
                            // percentage. For example, 300 / 1200 × 100 = 25. It stays 0 when the
                            // section total is 0 or no section matched, so every share value for
                            // that risk becomes 0.
                            riskRate = fhXRiskDto.getEstiPremium() / sectionEstiPremium * 100;
                        }

                        //根据分层、分单级，查找分保公司分摊比例
                        for (Iterator itFhXReinsDtoList = FhXFinalReinsDtoList
                                .iterator(); itFhXReinsDtoList.hasNext();) {
                            fhXFinalReinsDto = (FhXFinalReinsDto) itFhXReinsDtoList.next();

                            if (layerNo.equals(fhXFinalReinsDto.getLayerNo()) &&
                                    sectionNo.equals(fhXFinalReinsDto.getSectionNo())) {
                                fhXRiskRateDto = new FhXRiskRateDto();
                                fhXRiskRateDto.setTreatyNo(treatyNo);
                                fhXRiskRateDto.setSerialNo(serialNo++);
                                fhXRiskRateDto.setAccType("JS");
                                fhXRiskRateDto.setPayNo(payNo);
                                fhXRiskRateDto.setOptType(fhXTreatyDto.getOptType());
                                fhXRiskRateDto.setLayerNo(layerNo);
                                fhXRiskRateDto.setLayerName(
                                        blFhXLayerSecFacade.transCodeToName(treatyNo, layerNo));

                                fhXRiskRateDto.setSectionNo(sectionNo);
                                fhXRiskRateDto.setReinsCode(fhXFinalReinsDto.getReinsCode());
                                fhXRiskRateDto.setReinsName(fhXFinalReinsDto.getReinsName());
                                fhXRiskRateDto.setFreinsCode(fhXFinalReinsDto.getFreinsCode());
                                fhXRiskRateDto.setFreinsName(fhXFinalReinsDto.getFreinsName());
                                fhXRiskRateDto.setReinsType(fhXFinalReinsDto.getBrokerFlag());
                                fhXRiskRateDto.setReinsShareRate(fhXFinalReinsDto.getShareRate());
                                fhXRiskRateDto.setRiskCode(fhXRiskDto.getRiskCode());
                                fhXRiskRateDto.setRiskName(
                                        blFhRiskCategoryFacade.transCodeToName(fhXRiskDto.getRiskCode()));
                                fhXRiskRateDto.setBusinessType1("99");
                                // Rate is cut to 6 decimals before it is stored. The share value
                                // below still uses the unrounded riskRate.
                                fhXRiskRateDto.setItemRate(Double.parseDouble(itemRateFormat.format(riskRate)));
                                fhXRiskRateDto.setShareRate(fhXFinalReinsDto.getShareRate());
                                fhXRiskRateDto.setWithholdFlag(fhXFinalReinsDto.getWithHoldFlag());
                                // Here only "1" to "3" map to an item code. Any other accType,
                                // including "0", leaves it unset.
                                if ("1".equals(accType)) {
                                    fhXRiskRateDto.setItemCode("2");
                                } else if ("2".equals(accType)) {
                                    fhXRiskRateDto.setItemCode("3");
                                } else if ("3".equals(accType)) {
                                    fhXRiskRateDto.setItemCode("4");
                                }

                                fhXRiskRateDto.setCurrency(fhXPaymentDto.getCurrency());
                                shareRate = fhXFinalReinsDto.getShareRate();
                                // The item value is the whole payment premium, not the risk's
                                // portion of it.
                                fhXRiskRateDto.setItemValue(payPremium);
                                fhXRiskRateDto.setShareRate(shareRate);
                                fhXRiskRateDto.setShareValue(Double.parseDouble(
                                        itemValueFormat.format(riskRate / 100 * shareRate * payPremium / 100)));
                                fhXRiskRateDto.setShareValue3(Double.parseDouble(
                                        itemValueFormat.format(riskRate / 100 * shareRate * payPremium / 100)));
                                fhXRiskRateDto.setPayDate(payDate);

                                fhXRiskRateDtoList.add(fhXRiskRateDto);
                            }
                        }
                    }
                }
            }

            //分摊结果修正（按层、分单级、到账日汇总与本次保费比较，若有误差差额加在第一条匹配的明细上）
            for (Iterator itFhXPaymentDtoList = FhXPaymentDtoList.iterator(); itFhXPaymentDtoList.hasNext();) {
                fhXPaymentDto = (FhXPaymentDto) itFhXPaymentDtoList.next();

                String layerNo = fhXPaymentDto.getLayerNo();
                String sectionNo = fhXPaymentDto.getSectionNo();
                DateTime payDate = fhXPaymentDto.getPayDate();
                double payPremium = fhXPaymentDto.getPayPremium();
                double shareRateTol = 0;
                double shareValueTol = 0;
                double shareValue3Tol = 0;

                //求出本分保责任范围（某层、某分单级、起初保费到账日）汇总分保费用
                for (Iterator itFhXRiskRateDtoList = fhXRiskRateDtoList
                        .iterator(); itFhXRiskRateDtoList.hasNext();) {
                    FhXRiskRateDto fhXRiskRateDtoTemp = (FhXRiskRateDto) itFhXRiskRateDtoList.next();

                    if (layerNo.equals(fhXRiskRateDtoTemp.getLayerNo()) &&
                            sectionNo.equals(fhXRiskRateDtoTemp.getSectionNo()) &&
                            payDate.equals(fhXRiskRateDtoTemp.getPayDate())) {
                        shareValueTol += fhXRiskRateDtoTemp.getShareValue();
                        shareValue3Tol += fhXRiskRateDtoTemp.getShareValue3();
                    }
                }

                //把误差加到第一条匹配的明细上
                for (Iterator itFhXRiskRateDtoList = fhXRiskRateDtoList
                        .iterator(); itFhXRiskRateDtoList.hasNext();) {
                    FhXRiskRateDto fhXRiskRateDtoTemp = (FhXRiskRateDto) itFhXRiskRateDtoList.next();

                    if (layerNo.equals(fhXRiskRateDtoTemp.getLayerNo()) &&
                            sectionNo.equals(fhXRiskRateDtoTemp.getSectionNo()) &&
                            payDate.equals(fhXRiskRateDtoTemp.getPayDate())) {
                        // Adds the gap between the payment premium and the group total to the
                        // first matching row only, so the rows of each group sum to payPremium.
                        // For example, three rows of 33.33 against a premium of 100 total 99.99,
                        // and the first becomes 33.34. This adjustment is not rounded again.
                        fhXRiskRateDtoTemp.setShareValue(fhXRiskRateDtoTemp.getShareValue() +
                                payPremium - shareValueTol);
                        fhXRiskRateDtoTemp.setShareValue3(fhXRiskRateDtoTemp.getShareValue3() +
                                payPremium - shareValue3Tol);
                        break;
                    }
                }
            }

        } catch (Exception e) {
            throw e;
        } finally {
        }
        return fhXRiskRateDtoList;
    }

    /**
     * 新增摊回分保费用的明细数据.
     *
     * @param reinsNo
     * @param fzItemDtoList
     * @return
     * @throws Exception
     */
    public Collection iAddPlanDetailInfo(int reinsNo, Collection fzItemDtoList) throws Exception {
        // Builds one detail per item in the same order. An empty input gives an empty list.
        Collection fzPlanDetailDtoList = new ArrayList();

        for (Iterator itFzItemDtoList = fzItemDtoList.iterator(); itFzItemDtoList.hasNext();) {
            FzItemDto fzItemDto = (FzItemDto) itFzItemDtoList.next();

            FzPlanDetailDto fzPlanDetailDto = new FzPlanDetailDto();
            fzPlanDetailDto.setAccNo(fzItemDto.getAccNo());
            // Every detail gets serial number 1 and currency number 1, and all details share the
            // reinsNo that was passed in.
            fzPlanDetailDto.setSerialNo(1);
            fzPlanDetailDto.setReinsNo(reinsNo);
            fzPlanDetailDto.setItemNo(fzItemDto.getItemNo());
            fzPlanDetailDto.setItemCode(fzItemDto.getItemCode());
            fzPlanDetailDto.setItemName(fzItemDto.getItemName());
            fzPlanDetailDto.setCurrency(fzItemDto.getCurrency());
            fzPlanDetailDto.setRiskCode(fzItemDto.getRiskCode());
            fzPlanDetailDto.setItemValue(fzItemDto.getItemValue());
            fzPlanDetailDto.setItemFlag(fzItemDto.getItemFlag());
            fzPlanDetailDto.setBusinessType1(fzItemDto.getBusinessType1());
            fzPlanDetailDto.setCurrNo(1);
            fzPlanDetailDto.setPolicyType(fzItemDto.getPolicyType());
            fzPlanDetailDto.setFlag(fzItemDto.getFlag());

            fzPlanDetailDtoList.add(fzPlanDetailDto);
        }

        return fzPlanDetailDtoList;
    }

    /**
     * 新增摊回分保费用的主记录.
     *
     * @param fzAccDto
     * @return
     * @throws Exception
     */
    public FzPlanMainDto iAddPlanInfo(FzAccDto fzAccDto) throws Exception {
        FzPlanMainDto fzPlanMainDto = new FzPlanMainDto();
        fzPlanMainDto.setAccNo(fzAccDto.getAccNo());
        // Builds a single plan record with one payment time, nothing paid yet and settle status
        // "0".
        fzPlanMainDto.setPayTimes(1);
        fzPlanMainDto.setSerialNo(1);
        fzPlanMainDto.setCurrency(fzAccDto.getCurrency());
        fzPlanMainDto.setBalance(fzAccDto.getBalance());
        fzPlanMainDto.setPaidValue(0);
        fzPlanMainDto.setSettleDate(fzAccDto.getAccDate());
        fzPlanMainDto.setSettleType(fzAccDto.getSettleType());
        fzPlanMainDto.setSettleStatus("0");
        fzPlanMainDto.setCurrNo(1);
        fzPlanMainDto.setFlag(fzAccDto.getFlag());
        // Reinsurer number and facility serial number are fixed at 1 for every plan built here.
        fzPlanMainDto.setReinsNo(1);
        fzPlanMainDto.setReinsCode(fzAccDto.getReinsCode());
        fzPlanMainDto.setReinsName(fzAccDto.getReinsName());
        // The F-reinsurer code and name are copied from the reinsurer fields of the account, so
        // both pairs are equal.
        fzPlanMainDto.setFReinsCode(fzAccDto.getReinsCode());
        fzPlanMainDto.setFReinsName(fzAccDto.getReinsName());
        fzPlanMainDto.setShareRate(fzAccDto.getShareRate());
        fzPlanMainDto.setFacSerialNo("1");

        return fzPlanMainDto;
    }

}
