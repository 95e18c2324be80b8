/*
 * Turns the form fields of the non-life treaty and excess-of-loss summary pages into DTOs, and
 * pushes query results back onto the request for the JSP views. Most readers walk parallel request
 * arrays by a shared index, skip rows whose key field is blank, and pass each numeric cell through
 * ignoreStr so thousand separators are gone before parsing. The condition builders assemble SQL
 * WHERE fragments with escapeSql and also store them in the session under "conditions". The
 * summary methods share a ten-character flag: getFzAccDto writes the summary type into its ninth
 * character, and getXAccConditions, fzAccDtoListToRequest and accExcessOfLossDtoToRequest read it
 * back from there. The class keeps no fields, so one instance can serve any sequence of calls.
 */
package com.sylarix.reins.out.ui.control.viewhelper;

import com.sylarix.prpall.vat.bl.facade.BLPrpdriskkindtaxFacade;
import com.sylarix.prpall.vat.dto.domain.PrpdriskkindtaxDto;
import com.sylarix.reins.common.bl.facade.BLFhRiskCategoryFacade;
import com.sylarix.reins.common.bl.facade.BLFhRiskConfigFacade;
import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.common.dto.domain.FzItemDto;
import com.sylarix.reins.function.insutil.bl.facade.BLPrpDcurrencyFacade;
import com.sylarix.reins.function.insutil.dto.domain.PrpDcurrencyDto;
import com.sylarix.reins.function.insutil.ui.control.action.UIPrpDriskAction;
import com.sylarix.reins.out.bl.facade.BLFhXLayerSecFacade;
import com.sylarix.reins.out.bl.facade.BLFhXReinsFacade;
import com.sylarix.reins.out.bl.facade.BLFhXRiskRateFacade;
import com.sylarix.reins.out.bl.facade.BLFhXTreatyFacade;
import com.sylarix.reins.out.bl.facade.BLFhxComShareFacade;
import com.sylarix.reins.out.bl.facade.BLFhxLayerFacade;
import com.sylarix.reins.out.dto.custom.AccExcessOfLossDto;
import com.sylarix.reins.out.dto.custom.FhXLayerAllDto;
import com.sylarix.reins.out.dto.domain.FhXAdjustCalDto;
import com.sylarix.reins.out.dto.domain.FhXAdjustCalRiskDto;
import com.sylarix.reins.out.dto.domain.FhXAdjustDto;
import com.sylarix.reins.out.dto.domain.FhXCompanyDto;
import com.sylarix.reins.out.dto.domain.FhXFinalReinsDto;
import com.sylarix.reins.out.dto.domain.FhXLayerSecDto;
import com.sylarix.reins.out.dto.domain.FhXPaymentDto;
import com.sylarix.reins.out.dto.domain.FhXPlanDto;
import com.sylarix.reins.out.dto.domain.FhXReinsDto;
import com.sylarix.reins.out.dto.domain.FhXReinstTimesDto;
import com.sylarix.reins.out.dto.domain.FhXRiskRateDto;
import com.sylarix.reins.out.dto.domain.FhXSectionDto;
import com.sylarix.reins.out.dto.domain.FhXTreatyDto;
import com.sylarix.reins.out.dto.domain.FhxLayerDto;
import com.sylarix.reins.out.dto.domain.FhxRiskDto;
import com.sylarix.reins.utility.dto.custom.AbstractDto;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.utility.string.ChgDate;
import com.sylarix.utility.string.Str;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * ClassName: FhxTreatyAllViewHelper
 * Description: 非寿险合约登记视图帮助类
 */
public class FhxTreatyAllViewHelper {


    /**
     * Method: getFhxTreatyDto
     * Description: 取得合约基本信息
     * Param: HttpServletRequest
     * @return FhXTreatyDto
     * @throws Exception
     */
    public FhXTreatyDto getFhxTreatyDto(HttpServletRequest request) throws Exception {
        // Builds the treaty header from single-valued request parameters. Each amount and rate
        // goes through ignoreStr, so "1,250,000.00" is stored as 1250000.00 and a blank cell as 0,
        // but a parameter that is not posted at all reaches ignoreStr as null and fails there. The
        // layer count is passed to Integer.parseInt without comma stripping, so it must arrive as
        // plain digits.
        FhXTreatyDto fhxTreatyDto = new FhXTreatyDto();
        // 1.合约基础信息
        // 1.1合约号
        String treatyNo = request.getParameter("fhXTreatyTreatyNo");
        fhxTreatyDto.setTreatyCode(treatyNo);
        // 1.2摘要号
        String accNo = request.getParameter("AccNo");
        // A missing AccNo is stored as an empty reference number rather than null.
        if(accNo == null) {
            accNo = "";
        }
        fhxTreatyDto.setRefNo(accNo);
        String optType = request.getParameter("optType");
        fhxTreatyDto.setOptType(optType);
        // A treaty built here always starts with status "0"; getConditions can later filter the
        // list page on a ttystatus value.
        fhxTreatyDto.setTtyStatus("0");
        // 1.3外部合约号
        fhxTreatyDto.setExTreatyNo(request.getParameter("fhXTreatyExTreatyNo"));
        // 1.4合约中文名
        fhxTreatyDto.setTreatyName(request.getParameter("fhXTreatyTreatyName"));
        // 1.5合约中文简称
        fhxTreatyDto.setShortName(request.getParameter("fhXTreatyShortName"));
        // 1.6合约英文名
        fhxTreatyDto.setTreatyEName(request.getParameter("fhXTreatyTreatyEName"));
        // 1.7年度
        fhxTreatyDto.setUWYear(request.getParameter("fhXTreatyUwYear"));
        // 1.8合约类型
        String fhXTreatyTreatyType = request.getParameter("fhXTreatyTreatyType");
        fhxTreatyDto.setTreatyType(fhXTreatyTreatyType);
        // Maps the treaty type code to the NPrpType code: "73" gives "4", "72" gives "2", "71"
        // gives "1", "74" gives "5", and any other value, null included, gives "3". The same four
        // type codes decide which bound fields getFhXSectionDtoList and getFhXAdjustDtoList read.
        if("73".equals(fhXTreatyTreatyType)) {
            fhxTreatyDto.setNPrpType("4");
        } else if("72".equals(fhXTreatyTreatyType)) {
            fhxTreatyDto.setNPrpType("2");
        } else if("71".equals(fhXTreatyTreatyType)) {
            fhxTreatyDto.setNPrpType("1");
        } else if("74".equals(fhXTreatyTreatyType)) {
            fhxTreatyDto.setNPrpType("5");
        } else {
            fhxTreatyDto.setNPrpType("3");
        }
        // 1.9起始日期
        fhxTreatyDto.setStartDate(
                new DateTime(request.getParameter("fhXTreatyStartDate"), 13));
        // 1.10终止日期
        fhxTreatyDto.setEndDate(new DateTime(request.getParameter("fhXTreatyEndDate"), 13));
        // 1.11币种
        fhxTreatyDto.setMainCurr(request.getParameter("fhXTreatyCurreny"));
        // 1.12预估净签(去除千分位逗号)
        fhxTreatyDto.setEstiGnpi(Double.parseDouble(ignoreStr(request.getParameter("fhXTreatyEstiGNPI"), ",")));
        // 1.13年终签单
        fhxTreatyDto.setGnpi(Double.parseDouble(ignoreStr(request.getParameter("fhXTreatyGNPI"), ",")));
        // 1.14实际签单
        fhxTreatyDto.setActualGnpi(Double.parseDouble(ignoreStr(request.getParameter("fhXTreatyActualGNPI"), ",")));
        // 1.15合约备注
        fhxTreatyDto.setReMarks(request.getParameter("treatyText"));
        // 1.16展期截止日
        fhxTreatyDto.setExtEndDate(
                new DateTime(request.getParameter("fhXTreatyExtEndDate"), 13));
        // 1.17优惠利率
        fhxTreatyDto.setFavourRate(Double.parseDouble(ignoreStr(request.getParameter("fhXTreatyFavourRate"), ",")));
        // 1.18险层数
        fhxTreatyDto.setLayerCount(Integer.parseInt(request.getParameter("fhXTreatyLayerCount")));
        // 1.19录入人
        fhxTreatyDto.setCreateCode(getUserID(request));
        // 1.20录入日期
        fhxTreatyDto.setCreateDate(
                new DateTime(request.getParameter("fhXTreatyCreateDate"), 13));
        // 1.21 合约描述
        fhxTreatyDto.setTtyDesc("1");
        // DataFlag "1" marks treaties built by this method; once stored,
        // accExcessOfLossDtoToRequest takes its "0" branch only for treaties carrying "0", so
        // these use the section-layer name lookup there.
        fhxTreatyDto.setDataFlag("1");
        // Every flag position starts at "0"; the string has ten characters, the same width as the
        // summary flags built in getFzAccDto.
        fhxTreatyDto.setFlag("0000000000");
        // 1.24 建设费率
        fhxTreatyDto.setConstructRate(Double.parseDouble(ignoreStr(request.getParameter("constructRate"), ",")));
        // 1.25 教育费率
        fhxTreatyDto.setEducationRate(Double.parseDouble(ignoreStr(request.getParameter("educationRate"), ",")));
        // 1.26 地方教育费率
        fhxTreatyDto.setPlaceEducationRate(Double.parseDouble(ignoreStr(request.getParameter("placeEducationRate"), ",")));
        return fhxTreatyDto;
    }

    /**
     * Method: getFhXLayerDto
     * Description: 取得险层基本信息
     * Param: HttpServletRequest
     * @return FhXLayerSecDto
     * @throws Exception
     */
    public FhXLayerSecDto getFhXLayerDto(HttpServletRequest request) throws Exception {

        new ChgDate();
        // The layer header uses the parameters "treatyNo" and "treatyType", not the fhXTreaty*
        // fields read by getFhxTreatyDto. LayerSectionCount goes to Integer.parseInt without comma
        // stripping, and the creation date comes from the server clock rather than from the page.
        FhXLayerSecDto fhXLayerDto = new FhXLayerSecDto();
        // 1.合约号
        fhXLayerDto.setTreatyNo(request.getParameter("treatyNo"));
        // 2.合约类型
        fhXLayerDto.setTreatyType(request.getParameter("treatyType"));
        // 3.险层号
        fhXLayerDto.setLayerNo(request.getParameter("LayerNo"));
        // 4.险层名
        fhXLayerDto.setLayerCDesc(request.getParameter("LayerName"));
        // 5.币种
        fhXLayerDto.setCurrency(request.getParameter("LayerCurreny"));
        // 6.预估GNPI
        fhXLayerDto.setEstiGnpi(Double.parseDouble(ignoreStr(request.getParameter("LayerEstiGNPI"), ",")));
        // 7.预估保费收入
        fhXLayerDto.setEstipremium(Double.parseDouble(ignoreStr(request.getParameter("LayerEstiPremium"), ",")));
        // 8.最低预付保费
        fhXLayerDto.setMdp(Double.parseDouble(ignoreStr(request.getParameter("LayerMDP"), ",")));
        // 9.当前险层下的展开档数量
        fhXLayerDto.setSelectCount(Integer.parseInt(request.getParameter("LayerSectionCount")));
        // 10.录入人
        fhXLayerDto.setCreateCode(getUserID(request));
        // 11.录入日期
        fhXLayerDto.setCreateDate(new DateTime(DateTime.current(), 16));
        return fhXLayerDto;
    }

    /**
     * Method: getFhXSectionDtoList
     * Description: 取得险层下的展开档集合
     * Param: HttpServletRequest
     * @return Collection
     * @throws Exception
     */
    public Collection getFhXSectionDtoList(HttpServletRequest request) throws Exception {
        // Collects one section row per non-blank SectionNo; the layer-level values read next are
        // shared by every row, while the Section* arrays are read in parallel by the same index.
        Collection fhXSectionDtoList = new ArrayList();
        FhXSectionDto fhXSectionDto = null;

        // 查询参数：合约号、险层号、险层名、合约类型、币种（公用）
        String treatyNo = request.getParameter("treatyNo");
        String layerNo = request.getParameter("LayerNo");
        String layerCDesc = request.getParameter("LayerName");
        String treatyType = request.getParameter("treatyType");
        String currrency = request.getParameter("LayerCurreny");
        // 参数：展开档号、展开档名、起点、起赔点、止点、止赔点、预估GNPI、预估GNPI比例、预估保费、
        // 预估保费比例、最低预付保费（不公用）
        String SectionNo[] = request.getParameterValues("SectionNo");//展开档号
        String SectionName[] = request.getParameterValues("SectionName");//展开档名
        String SectionStartPoint[] = request.getParameterValues("SectionStartPoint");//展开档起点
        String SectionStartLimit[] = request.getParameterValues("SectionStartLimit");//展开档起赔点
        String SectionEndPoint[] = request.getParameterValues("SectionEndPoint");//展开档止点
        String SectionEndLimit[] = request.getParameterValues("SectionEndLimit");//展开档止赔点
        String SectionEstiGNPI[] = request.getParameterValues("SectionEstiGNPI");//展开档预估GNPI
        String SectionEstiGNPIRate[] = request.getParameterValues("SectionEstiGNPIRate");//展开档预估GNPI比例
        String SectionEstiPremium[] = request.getParameterValues("SectionEstiPremium");//展开档预估保费
        String SectionEstiPremiumRate[] = request.getParameterValues("SectionEstiPremiumRate");//展开档预估保费比例
        String SectionMDP[] = request.getParameterValues("SectionMDP");//展开档最低预付保费


        // Looping over SectionNo but indexing the other arrays by i keeps them aligned even when
        // blank rows are skipped: with SectionNo {"1", "", "2"}, the two rows are built from
        // entries 0 and 2 of every array.
        for(int i = 0; i < SectionNo.length; i++) {
            String strSectionNo = SectionNo[i];
            if(strSectionNo == null || "".equals(strSectionNo)) {
                continue;
            }
            fhXSectionDto = new FhXSectionDto();
            fhXSectionDto.setTreatyNo(treatyNo);
            fhXSectionDto.setLayerNo(layerNo);
            fhXSectionDto.setLayerCdesc(layerCDesc);
            fhXSectionDto.setSectionNo(SectionNo[i]);
            fhXSectionDto.setSectionName(SectionName[i]);
            fhXSectionDto.setCurrency(currrency);
            // Type "73" takes all four bounds (start point, start limit, end point, end limit);
            // types "72", "71" and "74" take only the two limits; for any other type the posted
            // bounds are not parsed and the DTO keeps its initial values.
            if("73".equals(treatyType)) {
                fhXSectionDto.setStartPoint(Double.parseDouble(ignoreStr(SectionStartPoint[i], ",")));
                fhXSectionDto.setStartLimit(Double.parseDouble(ignoreStr(SectionStartLimit[i], ",")));
                fhXSectionDto.setEndPoint(Double.parseDouble(ignoreStr(SectionEndPoint[i], ",")));
                fhXSectionDto.setEndLimit(Double.parseDouble(ignoreStr(SectionEndLimit[i], ",")));
            } else if("72".equals(treatyType) || "71".equals(treatyType) || "74".equals(treatyType)) {
                fhXSectionDto.setStartLimit(Double.parseDouble(ignoreStr(SectionStartLimit[i], ",")));
                fhXSectionDto.setEndLimit(Double.parseDouble(ignoreStr(SectionEndLimit[i], ",")));
            }
            // These five amounts are parsed for every treaty type; a blank cell becomes 0 through
            // ignoreStr.
            fhXSectionDto.setEstiGnpi(Double.parseDouble(ignoreStr(SectionEstiGNPI[i], ",")));
            fhXSectionDto.setEstiGnpiRate(Double.parseDouble(ignoreStr(SectionEstiGNPIRate[i], ",")));
            fhXSectionDto.setEstiPremium(Double.parseDouble(ignoreStr(SectionEstiPremium[i], ",")));
            fhXSectionDto.setEstiPremiumRate(Double.parseDouble(ignoreStr(SectionEstiPremiumRate[i], ",")));
            fhXSectionDto.setMdp(Double.parseDouble(ignoreStr(SectionMDP[i], ",")));
            fhXSectionDtoList.add(fhXSectionDto);
        }
        return fhXSectionDtoList;
    }

    /**
     * Method: getFhXRiskDtoList
     * Description: 取得险层下的险种集合
     * Param: HttpServletRequest
     * @return Collection
     * @throws Exception
     */
    public Collection getFhXRiskDtoList(HttpServletRequest request) throws Exception {
        // Builds one risk row per non-blank RiskCode, tagging each with the treaty and layer
        // numbers shared by the whole request.
        Collection fhXRiskDtoList = new ArrayList();
        FhxRiskDto fhXRiskDto = null;
        PrpdriskkindtaxDto prpdriskkindtaxDto = null;
        DecimalFormat df = new DecimalFormat("#.00");

        // 查询参数：合约号、险层号
        String treatyNo = request.getParameter("treatyNo");
        String layerNo = request.getParameter("LayerNo");
        // 参数：展开档号、险种号、险种名、汇率、预估EPI、预估EPI分出、预估保费收入
        String RiskSectionNo[] = request.getParameterValues("RiskSectionNo");//展开档号
        String RiskCode[] = request.getParameterValues("RiskCode");//险种代码
        String RiskName[] = request.getParameterValues("RiskName");//险种名称
        String RiskPolicyType[] = request.getParameterValues("RiskPolicyType");//保单类型
        String RiskCurrency[] = request.getParameterValues("RiskCurrency");//币种代码
        String RiskShareCurrencyName[] = request.getParameterValues("RiskShareCurrencyName");//币种名称
        String RiskRate[] = request.getParameterValues("RiskRate");//汇率
        String RiskEPI[] = request.getParameterValues("RiskEPI");//预估EPI
        String RiskEPIRate[] = request.getParameterValues("RiskEPIRate");//预估EPI分出
        String RiskEstiPremium[] = request.getParameterValues("RiskEstiPremium");//预估保费收入

        for(int i = 0; i < RiskCode.length; i++) {
            String strRiskCode = RiskCode[i];
            if(strRiskCode == null || "".equals(strRiskCode)) {
                continue;
            }
            fhXRiskDto = new FhxRiskDto();
            fhXRiskDto.setTreatyNo(treatyNo);
            fhXRiskDto.setLayerNo(layerNo);
            fhXRiskDto.setSectionNo(RiskSectionNo[i]);
            fhXRiskDto.setRiskCode(RiskCode[i]);
            fhXRiskDto.setPolicyType(RiskPolicyType[i]);
            fhXRiskDto.setCurrency(RiskCurrency[i]);
            fhXRiskDto.setEstipiRate(Double.parseDouble(ignoreStr(RiskEPIRate[i], ",")));
            fhXRiskDto.setEstiPremium(Double.parseDouble(ignoreStr(RiskEstiPremium[i], ",")));
            // The EPI rate, premium and EPI each go through ignoreStr, so blank cells are stored
            // as 0.
            fhXRiskDto.setEstipi(Double.parseDouble(ignoreStr(RiskEPI[i], ",")));
            fhXRiskDtoList.add(fhXRiskDto);
        }
        return fhXRiskDtoList;
    }

    /**
     * Method: getFhXAdjustDtoList
     * Description: 获取调整比例集合
     * Param: HttpServletRequest
     * @return Collection
     * @throws Exception
     */
    public Collection getFhXAdjustDtoList(HttpServletRequest request) throws Exception {
        // Builds one rate-ladder row per non-blank upper bound, tagged with the shared treaty and
        // layer numbers.
        Collection fhXAdjustDtoList = new ArrayList();
        FhXAdjustDto fhXAdjustDto = null;

        // 查询参数：合约号、险层号、合约类型
        String treatyNo = request.getParameter("treatyNo");
        String layerNo = request.getParameter("LayerNo");
        String treatyType = request.getParameter("treatyType");
        // 参数：展开档号、赔付率/赔款限额上限、赔付率/赔款限额下限 、费率梯度、调整日期
        String AdjustSectionNo[] = request.getParameterValues("AdjustSectionNo");//展开档号
        String AdjustPaidRateMax[] = request.getParameterValues("AdjustPaidRateMax");//赔付率/赔款限额上限
        String AdjustPaidRateMin[] = request.getParameterValues("AdjustPaidRateMin");//赔付率/赔款限额下限
        String AdjustRate[] = request.getParameterValues("AdjustRate");//费率梯度
        String AdjustDate[] = request.getParameterValues("AdjustDate");//调整日期

        // The driving array is AdjustPaidRateMax, so a row whose upper bound is blank is dropped
        // even when its other cells are filled.
        for(int i = 0; i < AdjustPaidRateMax.length; i++) {
            String strAdjustPaidRateMax = AdjustPaidRateMax[i];
            if(strAdjustPaidRateMax == null || "".equals(strAdjustPaidRateMax)) {
                continue;
            }
            fhXAdjustDto = new FhXAdjustDto();
            fhXAdjustDto.setTreatyNo(treatyNo);
            fhXAdjustDto.setLayerNo(layerNo);
            fhXAdjustDto.setSectionNo(AdjustSectionNo[i]);
            // The same two form columns feed different properties by treaty type: for "73" they
            // become PaidRateMax and PaidRateMin, for "72", "71" and "74" PaidLimitMax and
            // PaidLimitMin, and for any other type neither pair is set.
            if ("73".equals(treatyType)) {
                fhXAdjustDto.setPaidRateMax(Double.parseDouble(ignoreStr(AdjustPaidRateMax[i], ",")));
                fhXAdjustDto.setPaidRateMin(Double.parseDouble(ignoreStr(AdjustPaidRateMin[i], ",")));
            } else if ("72".equals(treatyType) || "71".equals(treatyType) || "74".equals(treatyType)) {
                fhXAdjustDto.setPaidLimitMax(Double.parseDouble(ignoreStr(AdjustPaidRateMax[i], ",")));
                fhXAdjustDto.setPaidLimitMin(Double.parseDouble(ignoreStr(AdjustPaidRateMin[i], ",")));
            }
            fhXAdjustDto.setAdjustRate(Double.parseDouble(ignoreStr(AdjustRate[i], ",")));
            // Each adjustment date is parsed per row, so one malformed date aborts the whole list.
            fhXAdjustDto.setAdjustDate(new DateTime(AdjustDate[i], 13));
            fhXAdjustDtoList.add(fhXAdjustDto);
        }
        return fhXAdjustDtoList;
    }

    /**
     * Method: getFhXReinsDtoList
     * Description: 取得再保分配集合
     * Param: HttpServletRequest
     * @return Collection
     * @throws Exception
     */
    public Collection getFhXReinsDtoList(HttpServletRequest request) throws Exception {
        // Builds one reinsurer share row per non-blank ReinsCode, each tied to its section through
        // ReinsSectionNo.
        Collection fhXReinsDtoList = new ArrayList();
        FhXReinsDto fhXReinsDto = null;

        // 查询参数：合约号、险层号、合约类型（公用）
        String treatyNo = request.getParameter("treatyNo");
        String layerNo = request.getParameter("LayerNo");
        String treatyType = request.getParameter("treatyType");

        // 参数：展开档号、公司编码、公司中文名 、经纪标志、承保份额
        String ReinsSectionNo[] = request.getParameterValues("ReinsSectionNo");//展开档号
        String ReinsCode[] = request.getParameterValues("ReinsCode");//公司编码
        String ReinsName[] = request.getParameterValues("ReinsName");//公司中文名
        String ReinsBrokerFlag[] = request.getParameterValues("ReinsBrokerFlag");//经纪标志
        String ReinsShareRate[] = request.getParameterValues("ReinsShareRate");//承保份额

        // generateXAdjustAcc reads FhXReinsDto rows for a treaty and matches them by layer and
        // section number when it splits adjustment amounts among reinsurers.
        for(int i = 0; i < ReinsCode.length; i++) {
            String strReinsCode = ReinsCode[i];
            if(strReinsCode == null || "".equals(strReinsCode)) {
                continue;
            }
            fhXReinsDto = new FhXReinsDto();
            fhXReinsDto.setTreatyNo(treatyNo);
            fhXReinsDto.setLayerNo(layerNo);
            fhXReinsDto.setSectionNo(ReinsSectionNo[i]);
            fhXReinsDto.setReinsCode(ReinsCode[i]);
            fhXReinsDto.setReinsName(ReinsName[i]);
            // ShareRate is a percentage: generateXAdjustAcc divides it by 100, so 25 here means a
            // quarter of the amount.
            fhXReinsDto.setShareRate(Double.parseDouble(ignoreStr(ReinsShareRate[i], ",")));
            fhXReinsDto.setBrokerFlag(ReinsBrokerFlag[i]);
            fhXReinsDtoList.add(fhXReinsDto);
        }
        return fhXReinsDtoList;
    }

    /**
     * Method: getFhXFinalReinsDtoList
     * Description: 取得最终再保分配集合
     * Param: HttpServletRequest
     * @return Collection
     * @throws Exception
     */
    public Collection getFhXFinalReinsDtoList(HttpServletRequest request) throws Exception {
        // Builds the final share rows, which add a paying reinsurer and a withholding flag to the
        // reinsurer share.
        Collection fhXFinalReinsDtoList = new ArrayList();
        FhXFinalReinsDto fhXFinalReinsDto = null;

        // 查询参数：合约号、险层号、合约类型（公用）
        String treatyNo = request.getParameter("treatyNo");
        String layerNo = request.getParameter("LayerNo");
        String treatyType = request.getParameter("treatyType");
        // 参数：展开档号、再保代码、再保名称、经纪标志、代付再保代码、代付再保名称、承保份额、代扣备付金标志
        String FinalReinsSectionNo[] = request.getParameterValues("FinalReinsSectionNo");//展开档号
        String FinalReinsReinsCode[] = request.getParameterValues("FinalReinsReinsCode");//再保代码
        String FinalReinsReinsName[] = request.getParameterValues("FinalReinsReinsName");//再保名称
        String FinalReinsBrokerFlag[] = request.getParameterValues("FinalReinsBrokerFlag");//经纪标志
        String FinalReinsCode[] = request.getParameterValues("FinalReinsCode");//代付再保代码
        String FinalReinsName[] = request.getParameterValues("FinalReinsName");//代付再保名称
        String FinalReinsShareRate[] = request.getParameterValues("FinalReinsShareRate");//承保份额
        String FinalWithHoldFlag[] = request.getParameterValues("withHoldFlag");//代扣备付金标志


        // Rows are driven by FinalReinsReinsCode; the paying reinsurer comes from the separate
        // FinalReinsCode and FinalReinsName arrays and the withholding flag from the
        // "withHoldFlag" parameter, all aligned by index.
        for(int i = 0; i < FinalReinsReinsCode.length; i++) {
            String strFinalReinsReinsCode = FinalReinsReinsCode[i];
            if(strFinalReinsReinsCode == null || "".equals(strFinalReinsReinsCode)) {
                continue;
            }
            fhXFinalReinsDto = new FhXFinalReinsDto();
            fhXFinalReinsDto.setTreatyNo(treatyNo);
            fhXFinalReinsDto.setLayerNo(layerNo);
            fhXFinalReinsDto.setSectionNo(FinalReinsSectionNo[i]);
            fhXFinalReinsDto.setReinsCode(FinalReinsReinsCode[i]);
            fhXFinalReinsDto.setReinsName(FinalReinsReinsName[i]);
            fhXFinalReinsDto.setBrokerFlag(FinalReinsBrokerFlag[i]);
            fhXFinalReinsDto.setFreinsCode(FinalReinsCode[i]);
            fhXFinalReinsDto.setFreinsName(FinalReinsName[i]);
            fhXFinalReinsDto.setShareRate(Double.parseDouble(ignoreStr(FinalReinsShareRate[i], ",")));
            fhXFinalReinsDto.setWithHoldFlag(FinalWithHoldFlag[i]);
            fhXFinalReinsDtoList.add(fhXFinalReinsDto);
        }
        return fhXFinalReinsDtoList;
    }

    /**
     * Method: getFhXPaymentDtoList
     * Description: 取得付款计划集合
     * Param: HttpServletRequest
     * @return Collection
     * @throws Exception
     */
    public Collection getFhXPaymentDtoList(HttpServletRequest request) throws Exception {
        // Builds one payment-plan row per non-blank serial number, tagged with the shared treaty
        // and layer numbers.
        Collection fhXPaymentDtoList = new ArrayList();
        FhXPaymentDto fhXPaymentDto = null;

        // 查询参数：合约号、险层号、合约类型（公用）
        String treatyNo = request.getParameter("treatyNo");
        String layerNo = request.getParameter("LayerNo");
        String treatyType = request.getParameter("treatyType");

        // 参数：展开档号、序列号、付款日期、支付币种、再保保费
        String PaymentSectionNo[] = request.getParameterValues("PaymentSectionNo");//展开档号
        String PaymentSerialno[] = request.getParameterValues("PaymentSerialno");//序列号
        String PaymentPayDate[] = request.getParameterValues("PaymentPayDate");//付款日期
        String PaymentCurrency[] = request.getParameterValues("PaymentCurrency");//支付币种
        String PaymentPremium[] = request.getParameterValues("PaymentPremium");//再保保费

        // Rows are keyed by PaymentSerialno; a blank serial number drops the row together with its
        // date and premium.
        for(int i = 0; i < PaymentSerialno.length; i++) {
            String strPaymentSerialno = PaymentSerialno[i];
            if(strPaymentSerialno == null || "".equals(strPaymentSerialno)) {
                continue;
            }
            fhXPaymentDto = new FhXPaymentDto();
            fhXPaymentDto.setTreatyNo(treatyNo);
            fhXPaymentDto.setLayerNo(layerNo);
            fhXPaymentDto.setSectionNo(PaymentSectionNo[i]);
            fhXPaymentDto.setSerialno(PaymentSerialno[i]);
            // Each payment date is parsed per row, so one malformed date aborts the whole list.
            fhXPaymentDto.setPayDate(new DateTime(PaymentPayDate[i], 13));
            fhXPaymentDto.setCurrency(PaymentCurrency[i]);
            fhXPaymentDto.setPayPremium(Double.parseDouble(ignoreStr(PaymentPremium[i], ",")));
            fhXPaymentDtoList.add(fhXPaymentDto);
        }
        return fhXPaymentDtoList;
    }

    /**
     * Method: getFhXReinsTTimesDtoList
     * Description: 取得恢复次数集合
     * Param: HttpServletRequest
     * @return Collection
     * @throws Exception
     */
    public Collection getFhXReinsTTimesDtoList(HttpServletRequest request) throws Exception {
        // Builds one reinstatement row per non-blank reinstatement count.
        Collection fhXReinsTTimesDtoList = new ArrayList();
        FhXReinstTimesDto fhXReinstTimesDto = null;

        // 查询参数：合约号、险层号、合约类型（公用）
        String treatyNo = request.getParameter("treatyNo");
        String layerNo = request.getParameter("LayerNo");
        String treatyType = request.getParameter("treatyType");
        // 参数：展开档号、恢复次数、恢复方式、恢复费率、收费比例
        String ReinsTSectionNo[] = request.getParameterValues("ReinsTSectionNo");//展开档号
        String ReinsTTimes[] = request.getParameterValues("ReinsTTimes");//恢复次数
        String ReinsTType[] = request.getParameterValues("ReinsTType");//恢复方式
        String ReinsTRate[] = request.getParameterValues("ReinsTRate");//恢复费率
        String ReinsTChargeRate[] = request.getParameterValues("ReinsTChargeRate");//收费比例

        for(int i = 0; i < ReinsTTimes.length; i++) {
            String strReinsTTimes = ReinsTTimes[i];
            if(strReinsTTimes == null || "".equals(strReinsTTimes)) {
                continue;
            }
            fhXReinstTimesDto = new FhXReinstTimesDto();
            fhXReinstTimesDto.setTreatyNo(treatyNo);
            fhXReinstTimesDto.setLayerNo(layerNo);
            fhXReinstTimesDto.setSectionNo(ReinsTSectionNo[i]);
            // The reinstatement count and type are kept as text; only the two rates are parsed as
            // numbers.
            fhXReinstTimesDto.setReinstTimes(ReinsTTimes[i]);
            fhXReinstTimesDto.setReinstType(ReinsTType[i]);
            fhXReinstTimesDto.setReinstRate(Double.parseDouble(ignoreStr(ReinsTRate[i], ",")));
            fhXReinstTimesDto.setChargeRate(Double.parseDouble(ignoreStr(ReinsTChargeRate[i], ",")));
            fhXReinsTTimesDtoList.add(fhXReinstTimesDto);
        }
        return fhXReinsTTimesDtoList;
    }

    /**
     * Method: getFhXCompanyDtoList
     * Description: 取得签单公司集合
     * Param: HttpServletRequest
     * @return Collection
     * @throws Exception
     */
    public Collection getFhXCompanyDtoList(HttpServletRequest request) throws Exception {
        // Builds one signing-company row per non-blank company code.
        Collection fhXCompanyDtoList = new ArrayList();
        FhXCompanyDto fhXCompanyDto = null;

        // 查询参数：合约号、险层号、合约类型（公用）
        String treatyNo = request.getParameter("treatyNo");
        String layerNo = request.getParameter("LayerNo");
        String treatyType = request.getParameter("treatyType");
        // 参数：展开档号、签单公司代码、签单公司名
        String ComCodeSectionNo[] = request.getParameterValues("ComCodeSectionNo");//展开档号
        String ComCodeCode[] = request.getParameterValues("ComCodeCode");//签单公司代码
        String ComCodeName[] = request.getParameterValues("ComCodeName");//签单公司名

        // These rows carry only codes and names, so no numeric parsing can fail in this loop.
        for(int i = 0; i < ComCodeCode.length; i++) {
            String strComCodeCode = ComCodeCode[i];
            if(strComCodeCode == null || "".equals(strComCodeCode)) {
                continue;
            }
            fhXCompanyDto = new FhXCompanyDto();
            fhXCompanyDto.setTreatyNo(treatyNo);
            fhXCompanyDto.setLayerNo(layerNo);
            fhXCompanyDto.setSectionNo(ComCodeSectionNo[i]);
            fhXCompanyDto.setComCode(ComCodeCode[i]);
            fhXCompanyDto.setComCName(ComCodeName[i]);
            fhXCompanyDtoList.add(fhXCompanyDto);
        }
        return fhXCompanyDtoList;
    }

    /**
     * Method: generateFhXLayerAllDto
     * Description: 取得险层所有集合：险层、展开档、险别、调整、再保分配、最终分配、付款计划、恢复次数、签单公司
     * Param: HttpServletRequest
     * @return FhXLayerAllDto
     * @throws Exception
     */
    public FhXLayerAllDto generateFhXLayerAllDto(HttpServletRequest request) throws Exception {
        // Runs all nine readers against the same request. They only read parameters and the
        // session, so their order does not change the result, but an exception in any of them
        // abandons the whole bundle.
        FhXLayerAllDto fhXLayerAllDto = new FhXLayerAllDto();

        // 险层
        fhXLayerAllDto.setFhXLayerSecDto(getFhXLayerDto(request));
        // 展开档
        fhXLayerAllDto.setFhXSectionDtoList(getFhXSectionDtoList(request));
        // 险别
        fhXLayerAllDto.setFhXRiskDtoList(getFhXRiskDtoList(request));
        // 调整
        fhXLayerAllDto.setFhXAdjustDtoList(getFhXAdjustDtoList(request));
        // 再保分配
        fhXLayerAllDto.setFhXReinsDtoList(getFhXReinsDtoList(request));
        // 最终分配
        fhXLayerAllDto.setFhXFinalReinsDtoList(getFhXFinalReinsDtoList(request));
        // 付款计划
        fhXLayerAllDto.setFhXPaymentDtoList(getFhXPaymentDtoList(request));
        // 恢复次数
        fhXLayerAllDto.setFhXReinsTTimesDtoList(getFhXReinsTTimesDtoList(request));
        // 签单公司
        fhXLayerAllDto.setFhXCompanyDtoList(getFhXCompanyDtoList(request));
        return fhXLayerAllDto;
    }

    /**
     * Method: getItemName
     * Description: 取得费用名称
     * Param: String itemCode
     * @return String
     */
    public String getItemName(String itemCode) {
        // Maps a fee item code to its display name; any unlisted code, null included, yields an
        // empty string, and the comparisons are exact, so "1" does not match "01".
        String itemName = "";
        if("01".equals(itemCode)) {
            itemName = "分保费";
        } else if("02".equals(itemCode)) {
            itemName = "手续费";
        } else if("05".equals(itemCode)) {
            itemName = "经纪费";
        } else if("03".equals(itemCode)) {
            itemName = "税";
        } else if("04".equals(itemCode)) {
            itemName = "其它费用";
        } else if("41".equals(itemCode)) {
            itemName = "存益手续费";
        } else if("11".equals(itemCode)) {
            itemName = "赔款";
        } else if("12".equals(itemCode)) {
            itemName = "现金赔款";
        }
        return itemName;
    }

    /**
     * Method: getUserID
     * Description: 取得用户编码
     * Param: request
     * @return String
     * @throws Exception
     */
    public String getUserID(HttpServletRequest request) throws Exception {
        String userCode = "";
        // request.getSession() creates a session when none exists, in which case the attribute is
        // absent and null is returned; a stored value that is not a String makes the cast throw
        // ClassCastException.
        HttpSession session = request.getSession();
        userCode = (String) session.getAttribute("userCode");
        return userCode;
    }

    /**
     * Method: getMax
     * Description: 取得一维数组最大值
     * Param: array
     * @return int
     */
    public int getMax(int[] array) {
        // Seeds the maximum with the first element, so the array must hold at least one value; for
        // {3, 9, 4} the loop from index 1 raises max to 9 and keeps it.
        int max = array[0];
        int len = array.length;
        for(int i = 1; i < len; i++) {
            if(array[i] > max) {
                max = array[i];
            }
        }
        return max;
    }

    /**
     * Method: getMax
     * Description: 取得一维ArrayList最大值
     * Param: arl
     * @return int
     */
    public int getMax(ArrayList arl) {
        // Starts from 0 rather than from the first element, so the result is never negative: [-5,
        // -2] gives 0, and an empty list gives 0.
        int max = 0, len = 0, mid = 0;
        len = arl.size();
        for(int i = 0; i < len; i++) {
            // Each element is converted through toString and Integer.parseInt, so numeric strings
            // and Integer values both work, while a non-numeric entry throws
            // NumberFormatException.
            mid = Integer.parseInt(arl.get(i).toString());
            if(mid > max) {
                max = mid;
            }
        }
        return max;
    }

    /**
     * Method: getConditions
     * Description: 取得合约list页面的条件
     * Param: HttpServletRequest
     * @return String
     * @throws Exception
     */
    public String getConditions(HttpServletRequest request) throws Exception {
        // Starts from an always-true predicate so every filter below can be appended with a
        // leading " and ".
        String conditions = " 1 =1 ";
        String treatyNo = "";
        // 1.合约号
        if(request.getParameter("treatyNo") != null) {
            treatyNo = request.getParameter("treatyNo").trim();
            if(!"".equals(treatyNo)) {
                // escapeSql doubles embedded single quotes, so a value such as A'1 is written as
                // 'A''1' and the quoted literal stays intact.
                conditions = conditions + " and  treatyCode ='" + escapeSql(treatyNo) + "'";
            }
        }

        // 2.合约名
        if(request.getParameter("treatyName") != null) {
            String treatyName = request.getParameter("treatyName").trim();

            if(!"".equals(treatyName)) {
                conditions = conditions + " and  treatyName ='" + escapeSql(treatyName) + "'";
            }
        }
        // 3.年份
        String uwYearSign = request.getParameter("uwYearTag");
        String uwYear = "";
        // Year and short name are trimmed only when present; a null stays null and is handed as
        // such to Str.convertString, together with its match-mode flag from uwYearTag or
        // shortNameTag.
        if(request.getParameter("uwYear") != null) {
            uwYear = request.getParameter("uwYear").trim();
        } else {
            uwYear = request.getParameter("uwYear");
        }
        // 4.中文简称
        String shortNameSign = request.getParameter("shortNameTag");
        String shortName = "";
        if(request.getParameter("shortName") != null) {
            shortName = request.getParameter("shortName").trim();
        } else {
            shortName = request.getParameter("shortName");
        }
        // 合约状态
        String ttyStatus = request.getParameter("ttyStatus");
        // The status filter is skipped for null, empty or "all", so the list page can show
        // treaties of every status.
        if(ttyStatus != null && !"".equals(ttyStatus) && !"all".equals(ttyStatus)) {
            conditions = conditions + " and  ttystatus='" + escapeSql(ttyStatus) + "'";
        }
        // 合约类型
        String treatyType = request.getParameter("treatyType");
        if(treatyType != null && !"".equals(treatyType)) {
            treatyType = request.getParameter("treatyType").trim();
            conditions = conditions + " and  treatyType='" + escapeSql(treatyType) + "'";
        }
        // 所有条件拼装
        conditions = conditions + Str.convertString("UwYear", uwYear, uwYearSign);
        conditions = conditions + Str.convertString("shortName", shortName, shortNameSign);

        if(conditions == null || "".equals(conditions)) {
            // 给conditions一个恒成立条件
            conditions = "1=1";
        }
        // 存入session
        HttpSession session = request.getSession();
        session.setAttribute("conditions", conditions);
        return conditions;
    }

    /**
     * Method: getXAccConditions
     * Description: 取得非寿险摘要查询条件
     * Param: HttpServletRequest
     * @return String
     * @throws Exception
     */
    public String getXAccConditions(HttpServletRequest request) throws Exception {
        String conditions;
        // 按opttype生成默认条件
        String opttype = request.getParameter("opttype");
        // The base predicate always restricts to acctype '13', the AccType that getFzAccDto
        // assigns. opttype is '1' only when the parameter is exactly "1"; any other value, null
        // included, gives '0'.
        if ("1".equals(opttype))
            conditions = " opttype='1' And acctype='13' ";
        else
            conditions = " opttype='0' And acctype='13' ";

        // 1. 摘要号
        String accNoSign = request.getParameter("AccNoSign");
        String accNo = "";
        // Each text field is trimmed when present; the *Sign parameter read beside it chooses the
        // match mode passed to Str.convertString.
        if (request.getParameter("AccNo") != null) {
            accNo = request.getParameter("AccNo").trim();
        } else {
            accNo = request.getParameter("AccNo");
        }
        // 2. 合约号
        String treatyNoSign = request.getParameter("treatyNoSign");
        String treatyNo = "";
        if (request.getParameter("treatyNo") != null) {
            treatyNo = request.getParameter("treatyNo").trim();
        } else {
            treatyNo = request.getParameter("treatyNo");
        }
        // 3. 再保公司
        String reinsCodeSign = request.getParameter("reinsCodeSign");
        String reinsCode = "";
        if (request.getParameter("reinsCode") != null) {
            reinsCode = request.getParameter("reinsCode").trim();
        } else {
            reinsCode = request.getParameter("reinsCode");
        }
        // 4. 业务年度
        String uwYearSign = request.getParameter("uwYearSign");
        String uwYear = "";
        if (request.getParameter("uwYear") != null) {
            uwYear = request.getParameter("uwYear").trim();
        } else {
            uwYear = request.getParameter("uwYear");
        }
        // 5. 币种（原币）
        String currencySign = request.getParameter("currencySign");
        String currency = "";
        if (request.getParameter("currency") != null) {
            currency = request.getParameter("currency").trim();
        } else {
            currency = request.getParameter("currency");
        }
        // 6. 账单类别(保费，赔款)
        String accType = request.getParameter("accType");
        // SQL substr is 1-based, so position 9 is Java index 8 of the flag, where getFzAccDto
        // places accType; accType "2" therefore matches flags such as "0000000023".
        if (accType != null && !"".equals(accType)) {
            //flag第9位代表账单类别
            conditions += " and substr(fzacc.flag,9,1)='"+escapeSql(accType)+"'";
        }
        // 7.根据前台用户对字符类型查询的要求，拼装处理输入信息
        conditions += Str.convertString("AccNo", accNo, accNoSign);
        conditions += Str.convertString("TreatyNo", treatyNo, treatyNoSign);
        conditions += Str.convertString("ReinsCode", reinsCode, reinsCodeSign);
        conditions += Str.convertString("UwYear", uwYear, uwYearSign);
        conditions += Str.convertString("Currency", currency, currencySign);

        if (conditions == null || "".equals(conditions)) {
            // 给conditions一个恒成立条件
            conditions = "1=1";
        }
        // SendFlag tests the first flag character and is appended after all other filters; flags
        // built by getFzAccDto always hold "0" there.
        String sendFlag = request.getParameter("SendFlag");
        if (sendFlag != null && !"".equals(sendFlag)) {
            conditions += " and substr(fzacc.flag,1,1)='"+escapeSql(sendFlag)+"'";
        }
        // 存入session
        HttpSession session = request.getSession();
        session.setAttribute("conditions", conditions);
        return conditions;
    }

    /**
     * Method: fhxtreatyListToRequest
     * Description: 转换非寿险合约列表为Request
     * Param: HttpServletRequest httpServletRequest, Collection fhxtreatyList
     * @return void
     * @throws Exception
     */
    public void fhxtreatyListToRequest(HttpServletRequest httpServletRequest, Collection fhxtreatyList) throws Exception {
        // Copies accPeriod from the request parameters to a request attribute so the list view can
        // read it next to the treaty list.
        String accPeriod = httpServletRequest.getParameter("accPeriod");
        httpServletRequest.setAttribute("accPeriod",accPeriod);
        httpServletRequest.setAttribute("FhXTreatyListForm", fhxtreatyList);
    }

    /**
     * Method: fzAccDtoListToRequest
     * Description: 转换合约下的摘要号为Request
     * Param: HttpServletRequest httpServletRequest, Collection fzAccDtoList,
     *        AbstractDto abstractDto
     * @return void
     * @throws Exception
     */
    public void fzAccDtoListToRequest(HttpServletRequest httpServletRequest, Collection fzAccDtoList,
                                      AbstractDto abstractDto) throws Exception {
        // Rewrites each FzAccDto in place before the collection is exposed, so the caller's
        // objects come back rounded and labelled.
        Iterator it = fzAccDtoList.iterator();
        DecimalFormat idecimalFormat = new DecimalFormat("0.000000");
        DecimalFormat idecimalFormatTow = new DecimalFormat("0.00");
        FzAccDto fzAccDto = null;

        String flag = "";
        while(it.hasNext()) {
            fzAccDto = (FzAccDto) it.next();
            // Formatting and reparsing rounds the share rate to six decimals and the balance to
            // two: 12.3456789 becomes 12.345679 and 1234.567 becomes 1234.57. DecimalFormat rounds
            // half-even by default.
            fzAccDto.setShareRate(Double.parseDouble(idecimalFormat.format(fzAccDto.getShareRate())));
            fzAccDto.setBalance(Double.parseDouble(idecimalFormatTow.format(fzAccDto.getBalance())));

            // The P/C label is only a first choice: the flag test below overwrites it whenever the
            // flag's last two characters match a known code.
            if("P".equals(fzAccDto.getAccPeriod())) {
                fzAccDto.setAccKindName("保费账单");
            } else if("C".equals(fzAccDto.getAccPeriod())) {
                fzAccDto.setAccKindName("赔款账单");
            }

            // 根据flag末两位显示账单类型
            flag = fzAccDto.getFlag().substring(8);
            // 预付保费账单
            if("13".equals(flag)) {
                fzAccDto.setAccKindName("预付保费账单");
            }
            // 调整保费账单
            else if("23".equals(flag)) {
                fzAccDto.setAccKindName("调整保费账单");
            }
            // 赔款账单
            else if("02".equals(flag) || "32".equals(flag)) {
                fzAccDto.setAccKindName("赔款账单");
            }
            // 正式账单
            else if("04".equals(flag)) {
                // "04" is the whole flag getFzAccDto writes when fzaccType is "G".
                fzAccDto.setAccKindName("正式账单");
            }
            //保费账单
            else if("03".equals(flag)) {
                fzAccDto.setAccKindName("保费账单");
            }
        }
        // 转成Request所用格式
        httpServletRequest.setAttribute("myAbstractForm", abstractDto);
        httpServletRequest.setAttribute("myFzAccDtoListForm", fzAccDtoList);
    }

    /**
     * Method: ignoreStr
     * Description: 去除字符串中的指定字符（如千分位逗号），空串按0处理
     * Param: text, ignore
     * @return String
     */
    public String ignoreStr(String text, String ignore) {
        // An empty string becomes "0" so blank numeric cells parse as zero; null is not converted
        // and fails at indexOf, so callers must pass a present value.
        if ("".equals(text)) {
            text = "0";
        }
        int tend = 0, tsum = 0;
        // Each pass cuts out exactly one character at the found index, so it is meant for a
        // one-character ignore string: "1,234,567" becomes "1234,567", then "1234567", after which
        // indexOf returns -1 and the loop ends.
        while (tend != -1) {
            tend = text.indexOf(ignore);
            if (tend != -1) {
                tsum = text.length();
                text = text.substring(0, tend) + text.substring(tend + 1, tsum);
            }

        }
        return text;
    }

    /**
     * 转义SQL字符串字面量中的单引号，null原样返回
     */
    private String escapeSql(String value) {
        // Null passes through unchanged; otherwise each single quote is doubled, the escape used
        // inside SQL string literals, so "A'B" becomes "A''B".
        if (value == null) {
            return null;
        }
        return value.replace("'", "''");
    }

    /**
     * Method: accExcessOfLossDtoToRequest
     * Description: 转换AccExcessOfLossDto为Request设置
     * Param: request, accExcessOfLossDto
     * @return void
     * @throws Exception
     */
    public void accExcessOfLossDtoToRequest(HttpServletRequest request, AccExcessOfLossDto accExcessOfLossDto) throws Exception {
        // Decorates the summary bundle for display and copies its parts onto request attributes.
        // The treaty and both currency codes of the summary must exist in their tables, because
        // the looked-up DTOs are used directly.
        String fzaccType = request.getParameter("fzaccType");
        FzItemDto fzItemDto = null;
        FzAccDto fzAccDto = accExcessOfLossDto.getFzAccDto();

        // 取得非寿险合约
        BLFhXTreatyFacade blFhXTreatyFacade = new BLFhXTreatyFacade();
        String treatyNo =fzAccDto.getTreatyNo();
        // DataFlag is read from the stored treaty because the page does not post it; it chooses
        // the layer-name lookup further down.
        FhXTreatyDto fhXTreatyDto = blFhXTreatyFacade.findByPrimaryKey(treatyNo);
        // 合约数据标志（从合约获取，页面上没有传）
        String dataFlag = fhXTreatyDto.getDataFlag();
        // 根据险种代码得到险种名
        UIPrpDriskAction prpDriskAction = new UIPrpDriskAction();
        BLFhRiskCategoryFacade blFhRiskCategoryFacade =new BLFhRiskCategoryFacade();
        Iterator fzItemDtoList = accExcessOfLossDto.getFzItemList().iterator();
        // Risk names are filled in place on the bundle's FzItemDto objects, so the fzItemDtoList
        // attribute set later already shows them.
        while(fzItemDtoList.hasNext()) {
            fzItemDto = (FzItemDto)fzItemDtoList.next();
            fzItemDto.setRiskName(prpDriskAction.transCodeToName(fzItemDto.getRiskCode()));
        }

        // 取得币种中文名称
        BLPrpDcurrencyFacade currency =new BLPrpDcurrencyFacade();
        // SumValueC1 and SumValueC receive the Chinese names of currency1 and currency, the two
        // currencies in which the summary is stored.
        PrpDcurrencyDto prpDcurrencyDto = currency.findByPrimaryKey(fzAccDto.getCurrency1());
        fzAccDto.setSumValueC1(prpDcurrencyDto.getCurrencyCName());
        prpDcurrencyDto = currency.findByPrimaryKey(fzAccDto.getCurrency());
        fzAccDto.setSumValueC(prpDcurrencyDto.getCurrencyCName());

        // 摘要类型
        if ((fzaccType != null) && (!"".equals(fzaccType))) {
            request.setAttribute("fzaccType", fzaccType);
        }
        //合约类型
        String treatyType = request.getParameter("treatyType");
        if ((treatyType != null) && (!"".equals(treatyType))) {
            request.setAttribute("treatyType", treatyType);
        }
        String sepeFlag = fzAccDto.getSepeFlag();
        String accPeriod = fzAccDto.getAccPeriod();
        String flag = fzAccDto.getFlag();
        // Keeps only the ninth flag character, the accType digit that getFzAccDto inserts, e.g.
        // "1" from "0000000013".
        flag = flag.substring(8, 9);
        // 摘要号
        String accNo =fzAccDto.getAccNo();
        String calculateStr = "";
        // Only the first adjustment-calculation row supplies calculateStr; the texts of any
        // further rows are reachable only through the fhXAdjustCalDtoList attribute.
        if (accExcessOfLossDto.getFhXAdjustCalList() != null && accExcessOfLossDto.getFhXAdjustCalList().size() > 0) {
            Iterator iterator = accExcessOfLossDto.getFhXAdjustCalList().iterator();
            if (iterator.hasNext()) {
                FhXAdjustCalDto fhxCalculateDto =(FhXAdjustCalDto)iterator.next();
                calculateStr =fhxCalculateDto.getCalculateText();
            }
        }
        request.setAttribute("calculateStr", calculateStr);
        request.setAttribute("sumPayAmount", accExcessOfLossDto.getSumPayAmount());
        String viewType = "new";
        // A treaty whose DataFlag is "0" is shown with viewType "oldXAcc" and takes layer names
        // from FhxLayerDto rows; every other treaty keeps "new" and names layers through
        // BLFhXLayerSecFacade.transCodeToName.
        if("0".equals(dataFlag)) {
            viewType = "oldXAcc";
            // 赋值险层传值展示
            BLFhxLayerFacade blFhXLayerSecFacade = new BLFhxLayerFacade();
            ArrayList fhxLayerList = (ArrayList) blFhXLayerSecFacade.findByConditions("treatyNo = '" + escapeSql(treatyNo) + "'");
            Iterator it = accExcessOfLossDto.getFhXRiskRateList().iterator();
            FhXRiskRateDto fhXRiskRateDto = null;
            while (it.hasNext()) {
                fhXRiskRateDto = (FhXRiskRateDto) it.next();
                String sectionNo = fhXRiskRateDto.getSectionNo();
                String layerNo = fhXRiskRateDto.getLayerNo();
                // 如果展开档为空，设置为0
                if("".equals(sectionNo)) {
                    sectionNo = "0";
                }
                for(Iterator fhxLayerListIterator = fhxLayerList.iterator(); fhxLayerListIterator.hasNext();){
                    FhxLayerDto fhxLayerDto=(FhxLayerDto)fhxLayerListIterator.next();
                    if(sectionNo.equals(fhxLayerDto.getSectionNo()) && layerNo.equals(fhxLayerDto.getLayerNo())) {
                        fhXRiskRateDto.setLayerName(fhxLayerDto.getLayerCDesc());
                        break;
                    }
                }
            }
        }else{
            // 赋值险层传值展示
            BLFhXLayerSecFacade blFhXLayerSecFacade = new BLFhXLayerSecFacade();
            BLFhRiskConfigFacade blFhRiskConfigFacade = new BLFhRiskConfigFacade();
            Iterator it = accExcessOfLossDto.getFhXRiskRateList().iterator();
            FhXRiskRateDto fhXRiskRateDto = null;
            while (it.hasNext()) {
                fhXRiskRateDto = (FhXRiskRateDto) it.next();
                fhXRiskRateDto.setLayerName(blFhXLayerSecFacade.transCodeToName(treatyNo, fhXRiskRateDto.getLayerNo()));
            }
        }
        // An empty or absent risk-rate list overrides either choice with "old", whatever the
        // treaty's DataFlag.
        if(null == accExcessOfLossDto.getFhXRiskRateList() || accExcessOfLossDto.getFhXRiskRateList().size() == 0){
            viewType = "old";
        }
        request.setAttribute("flag", flag);
        request.setAttribute("sepeFlag", sepeFlag);
        request.setAttribute("accNo", accNo);
        request.setAttribute("accPeriod", accPeriod);

        // The bundle's lists are published as they are, apart from the in-place name fills above.
        request.setAttribute("fzaccdto", accExcessOfLossDto.getFzAccDto());
        request.setAttribute("fzItemDtoList", accExcessOfLossDto.getFzItemList());
        request.setAttribute("fzPlanMainDtoList", accExcessOfLossDto.getFzPlanMainDtoList());
        request.setAttribute("fzPlanDetailDtoList", accExcessOfLossDto.getFzPlanDetailDtoList());
        request.setAttribute("fhXRiskRateList", accExcessOfLossDto.getFhXRiskRateList());
        request.setAttribute("fhXReinsRateList", accExcessOfLossDto.getFhXReinsRateList());
        request.setAttribute("fzAccDtoList", accExcessOfLossDto.getFzAccDtoList());
        request.setAttribute("fhXAdjustCalDtoList", accExcessOfLossDto.getFhXAdjustCalList());
        request.setAttribute("viewType", viewType);
    }

    /**
     * Method: generateXAdjustAcc
     * Description: 根据cal页面数据，生成非寿险调整摘要
     * Param: request, id
     * @return AccExcessOfLossDto
     * @throws Exception
     */
    public AccExcessOfLossDto generateXAdjustAcc(HttpServletRequest request, String id) throws Exception {
        // Builds an adjustment summary by reading the page's per-layer calculation rows and
        // per-risk rows, then splitting each risk amount across the treaty's reinsurers for the
        // same layer and section.
        AccExcessOfLossDto accExcessOfLossDto = new AccExcessOfLossDto();
        // Both page readers run before any database lookup, so a malformed page value fails before
        // the treaty is read.
        Collection FhXAdjustCalDtoList = getFhXAdjustCalDtoList(request, id);
        Collection FhXRiskRateDtoListTemp = getFhXRiskRateDtoList(request, id);

        String treatyNo = request.getParameter("treatyNo");
        String accType = request.getParameter("accType");
        String currency = request.getParameter("currency");
        //根据层号找到再保公司列表，组装赔款进FhXRiskRateDto
        String conditions = "treatyNo = '"+escapeSql(treatyNo)+"'";

        BLFhXReinsFacade blFhXReinsFacade = new BLFhXReinsFacade();
        BLFhXRiskRateFacade blFhXRiskRateFacade = new BLFhXRiskRateFacade();
        BLFhXTreatyFacade blFhXTreatyFacade = new BLFhXTreatyFacade();
        // The treaty supplies OptType for every generated row. The reinsurer list covers every
        // layer and section of the treaty and is filtered per risk row below.
        FhXTreatyDto  fhXTreatyDto = blFhXTreatyFacade.findByPrimaryKey(treatyNo);
        Collection FhXReinsDtoList = blFhXReinsFacade.findByConditions(conditions);
        DecimalFormat decimalFormat = new DecimalFormat("0.000000");
        DecimalFormat decimalFormatTow = new DecimalFormat("0.00");
        FhXRiskRateDto fhXRiskRateDto = null;
        Collection FhXRiskRateDtoList = new ArrayList();
        Iterator it = FhXRiskRateDtoListTemp.iterator();
        // Serial numbers start from the value getMaxNo returns for this treaty and increase by one
        // for every generated row, across all risks and reinsurers.
        int serialNo  = blFhXRiskRateFacade.getMaxNo(conditions);
        while(it.hasNext()) {
            FhXRiskRateDto fhXRiskRateDtoTemp = (FhXRiskRateDto) it.next();
            String layerNo = fhXRiskRateDtoTemp.getLayerNo();
            String sectionNo = fhXRiskRateDtoTemp.getSectionNo();
            ArrayList reinsList= new ArrayList();
            Iterator itFhXReinsDtoList = FhXReinsDtoList.iterator();
            while(itFhXReinsDtoList.hasNext()){
                FhXReinsDto fhXReinsDto =(FhXReinsDto)itFhXReinsDtoList.next();
                // Reinsurers are matched on layer and section number only; a risk row with no
                // matching reinsurer produces no output row.
                if(layerNo.equals(fhXReinsDto.getLayerNo())
                        && sectionNo.equals(fhXReinsDto.getSectionNo())){
                    reinsList.add(fhXReinsDto);
                }
            }

            double shareRateTol = 0;
            double shareValueTol = 0;
            for(int i=0;i<reinsList.size();i++){
                FhXReinsDto fhXReinsDto = (FhXReinsDto) reinsList.get(i);
                fhXRiskRateDto = new FhXRiskRateDto();
                fhXRiskRateDto.setTreatyNo(treatyNo);
                fhXRiskRateDto.setSerialNo(serialNo++);
                fhXRiskRateDto.setPayNo(id);
                fhXRiskRateDto.setAccType("JS");
                fhXRiskRateDto.setOptType(fhXTreatyDto.getOptType());
                fhXRiskRateDto.setLayerNo(layerNo);
                fhXRiskRateDto.setLayerName(fhXRiskRateDtoTemp.getLayerName());
                fhXRiskRateDto.setSectionNo(sectionNo);
                fhXRiskRateDto.setReinsCode(fhXReinsDto.getReinsCode());
                fhXRiskRateDto.setReinsName(fhXReinsDto.getReinsName());
                fhXRiskRateDto.setReinsType(fhXReinsDto.getBrokerFlag());
                fhXRiskRateDto.setReinsShareRate(fhXReinsDto.getShareRate());
                fhXRiskRateDto.setRiskCode(fhXRiskRateDtoTemp.getRiskCode());
                fhXRiskRateDto.setRiskName(fhXRiskRateDtoTemp.getRiskName());
                fhXRiskRateDto.setBusinessType1(fhXRiskRateDtoTemp.getBusinessType1());
                // 根据摘要类型设置费用标识
                if ("1".equals(accType)) {
                    fhXRiskRateDto.setItemCode("2");
                } else if ("2".equals(accType)) {
                    fhXRiskRateDto.setItemCode("3");
                } else if ("3".equals(accType)) {
                    fhXRiskRateDto.setItemCode("4");
                }
                fhXRiskRateDto.setCurrency(currency);
                double shareRate = fhXReinsDto.getShareRate();
                double shareValue = 0.0;
                fhXRiskRateDto.setItemValue(fhXRiskRateDtoTemp.getItemValue());
                fhXRiskRateDto.setPayDate(fhXRiskRateDtoTemp.getPayDate());
                //如果是最后一个再保人，就用原始金额减去前面的总和
                if (i == reinsList.size() - 1) {
                    shareValue = (fhXRiskRateDtoTemp.getItemValue() - shareValueTol);
                } else {
                    // Earlier shares are rounded to two decimals before being added to
                    // shareValueTol, so the remainder absorbs all of the rounding drift.
                    shareValue = Double.parseDouble(decimalFormatTow.format(shareRate * fhXRiskRateDtoTemp.getItemValue() / 100d));
                    shareRateTol += shareRate;
                    shareValueTol += shareValue;
                }

                fhXRiskRateDto.setShareRate(shareRate);
                // ShareValue and ShareValue3 receive the same two-decimal amount.
                fhXRiskRateDto.setShareValue(Double.parseDouble(decimalFormatTow.format(shareValue)));
                fhXRiskRateDto.setShareValue3(Double.parseDouble(decimalFormatTow.format(shareValue)));
                FhXRiskRateDtoList.add(fhXRiskRateDto);
            }
        }

        // The bundle carries the per-reinsurer rows, not the per-risk rows read from the page;
        // those serve only as input to the split.
        accExcessOfLossDto.setFhXRiskRateList(FhXRiskRateDtoList);
        accExcessOfLossDto.setFhXAdjustCalList(FhXAdjustCalDtoList);

        return accExcessOfLossDto;
    }

    /**
     * Method: getFhXRiskRateDtoList
     * Description: 从页面获得FhXRiskRateDto集合
     * Param: request, id
     * @return Collection
     * @throws Exception
     */
    public Collection getFhXRiskRateDtoList(HttpServletRequest request, String id) throws Exception {
        // Builds one per-risk row for each non-blank sectionLayerNoC entry. The same *C columns
        // also feed getFhXAdjustCalRiskDtoList, which is driven by riskCodeC instead.
        Collection FhXRiskRateDtoList = new ArrayList();
        FhXRiskRateDto fhXRiskRateDto = null;
        // 公用
        String treatyNo = request.getParameter("treatyNo");

        String[] sectionNoC = request.getParameterValues("sectionNoC");
        String[] sectionLayerNoC = request.getParameterValues("sectionLayerNoC");
        String[] riskCodeC = request.getParameterValues("riskCodeC");
        String[] riskNameC = request.getParameterValues("riskNameC");
        String[] riskCodeSubC = request.getParameterValues("riskCodeSubC");
        String[] riskNameSubC = request.getParameterValues("riskNameSubC");
        String[] businessType1C = request.getParameterValues("businessType1C");
        String[] policyTypeC = request.getParameterValues("policyTypeC");
        String[] ActualPremiumC = request.getParameterValues("ActualPremiumC");//实际保费
        String[] ActualPremiumShareRateC = request.getParameterValues("ActualShareRateC");
        String[] AdjustPremiumC = request.getParameterValues("AdjustPremiumC");//有效赔款

        String accDate = request.getParameter("accDate");//摘要日期
        String currency = request.getParameter("currency");//摘要币种
        // 摘要号使用传入的id
        int serialNo = 1;
        for(int i = 0; i < sectionLayerNoC.length; i++) {
            String LayerNo = sectionLayerNoC[i];
            if(LayerNo == null || "".equals(LayerNo)) {
                continue;
            }
            fhXRiskRateDto = new FhXRiskRateDto();
            fhXRiskRateDto.setTreatyNo(treatyNo);
            fhXRiskRateDto.setPayNo(id);
            fhXRiskRateDto.setSerialNo(serialNo++);
            fhXRiskRateDto.setLayerNo(sectionLayerNoC[i]);
            fhXRiskRateDto.setSectionNo(sectionNoC[i]);
            fhXRiskRateDto.setRiskCode(riskCodeC[i]);
            fhXRiskRateDto.setRiskName(riskNameC[i]);
            fhXRiskRateDto.setRiskCodeSub(riskCodeSubC[i]);
            fhXRiskRateDto.setRiskNameSub(riskNameSubC[i]);
            fhXRiskRateDto.setBusinessType1(businessType1C[i]);
            fhXRiskRateDto.setPolicyType(policyTypeC[i]);
            fhXRiskRateDto.setCurrency(currency);
            // PayDate is the summary date posted as accDate, the same for every row.
            fhXRiskRateDto.setPayDate(new DateTime(accDate, 13));
            // ItemValue comes from ActualPremiumC; this is the amount generateXAdjustAcc later
            // splits among reinsurers.
            fhXRiskRateDto.setItemValue(Double.parseDouble(ignoreStr(ActualPremiumC[i], ",")));
            fhXRiskRateDto.setShareRate(Double.parseDouble(ignoreStr(ActualPremiumShareRateC[i], ",")));
            // Looks up the tax setting of the sub risk code among records with taxflag '1', one
            // query per row. The first record found wins, and its rate is stored multiplied by
            // 100, so 0.06 becomes 6.0.
            String condition = " riskcode='"+escapeSql(fhXRiskRateDto.getRiskCodeSub())+"' and taxflag ='1' ";
            List<PrpdriskkindtaxDto> list= (List) new BLPrpdriskkindtaxFacade().findByConditions(condition);
            PrpdriskkindtaxDto prpdriskkindtaxDto = null;
            double taxRate = 0;
            if(null!=list&&list.size()>0){
                prpdriskkindtaxDto = list.get(0);
                taxRate = prpdriskkindtaxDto.getTaxRate();
                fhXRiskRateDto.setTaxFlag(prpdriskkindtaxDto.getTaxFlag());
                fhXRiskRateDto.setTaxRate(prpdriskkindtaxDto.getTaxRate()*100d);
            }else{
                // Without a matching record the row is marked with tax flag "2" and a zero rate.
                prpdriskkindtaxDto = new PrpdriskkindtaxDto();
                prpdriskkindtaxDto.setTaxFlag("2");
                fhXRiskRateDto.setTaxFlag("2");
                fhXRiskRateDto.setTaxRate(0.0d);
                taxRate = 0;
            }
            // ShareValue and ShareValue3 both come from AdjustPremiumC.
            fhXRiskRateDto.setShareValue(Double.parseDouble(ignoreStr(AdjustPremiumC[i], ",")));
            fhXRiskRateDto.setShareValue3(Double.parseDouble(ignoreStr(AdjustPremiumC[i], ",")));
            FhXRiskRateDtoList.add(fhXRiskRateDto);
        }
        return FhXRiskRateDtoList;
    }

    /**
     * Method: getFhXAdjustCalDtoList
     * Description: 从页面获得FhXAdjustCalDto集合
     * Param: request, id
     * @return Collection
     */
    public Collection getFhXAdjustCalDtoList(HttpServletRequest request, String id) {
        // Builds one calculation row per non-blank sectionLayerNo entry. Each row carries both the
        // converted figures and their original-currency counterparts from the *Ori arrays, all
        // aligned by index.
        Collection FhXAdjustCalDtoList = new ArrayList();
        FhXAdjustCalDto fhXAdjustCalDto = null;
        // 公用
        String treatyNo = request.getParameter("treatyNo");
        String[] sectionLayerNo = request.getParameterValues("sectionLayerNo");
        String[] sectionNo = request.getParameterValues("sectionNo");
        String[] sectionMDPOri = request.getParameterValues("sectionMDPOri");//原币种展开档最低预付保费
        String[] PayPremiumOri = request.getParameterValues("PayPremiumOri");//原币种展开档保费收入
        String[] ActualPremiumOri = request.getParameterValues("ActualPremiumOri");//原币种展开档预估签单
        String[] ActualSumPaidOri = request.getParameterValues("ActualSumPaidOri");//原币种展开档累计赔款
        String[] PaidRateOri = request.getParameterValues("PaidRateOri");//原币种展开档赔付率
        String[] AdjustPremiumRateOri = request.getParameterValues("AdjustPremiumRateOri");//原币种展开档调整比例
        String[] FinalPremiumOri = request.getParameterValues("FinalPremiumOri");//原币种展开档最终保费
        String[] AdjustPremiumOri = request.getParameterValues("AdjustPremiumOri");//原币种展开档调整费用

        String[] sectionMDP = request.getParameterValues("sectionMDP");//人民币展开档最低预付保费
        String[] PayPremium = request.getParameterValues("PayPremium");//人民币展开档保费收入
        String[] ActualPremium = request.getParameterValues("ActualPremium");//人民币展开档预估签单
        String[] ActualSumPaid = request.getParameterValues("ActualSumPaid");//人民币展开档累计赔款
        String[] PaidRate = request.getParameterValues("PaidRate");//人民币展开档赔付率
        String[] AdjustPremiumRate = request.getParameterValues("AdjustPremiumRate");//人民币展开档调整比例
        String[] FinalPremium = request.getParameterValues("FinalPremium");//人民币展开档最终保费
        String[] AdjustPremium = request.getParameterValues("AdjustPremium");//人民币展开档调整费用
        String accDate = request.getParameter("accDate");
        // The creation time is taken once, so every row of one call carries the same timestamp.
        DateTime dateTime = new DateTime(DateTime.current(), 16);
        // comCode and userCode come from the session rather than the page; an absent attribute
        // leaves the field null.
        String comCode = (String) request.getSession().getAttribute("comCode");
        String userCode = (String) request.getSession().getAttribute("userCode");
        String sectionCurrency =  request.getParameter("currency");
        String sumPaidType =  request.getParameter("sumPaidType"); //累计赔款录入方式

        String accType = request.getParameter("accType");

        int serialNo = 1;

        for(int i = 0; i < sectionLayerNo.length; i++) {
            // 这里主要是险层存在才取值
            String LayerNo = sectionLayerNo[i];
            if(LayerNo == null || "".equals(LayerNo)) {
                continue;
            }
            fhXAdjustCalDto = new FhXAdjustCalDto();
            fhXAdjustCalDto.setTreatyNo(treatyNo);
            fhXAdjustCalDto.setSerialNo(serialNo++);
            fhXAdjustCalDto.setId(id);
            fhXAdjustCalDto.setAccType(accType);
            fhXAdjustCalDto.setLayerNo(LayerNo);
            fhXAdjustCalDto.setSectionNo(sectionNo[i]);
            // The adjustment date is the summary date posted as accDate, shared by every row.
            fhXAdjustCalDto.setAdjustDate(new DateTime(accDate, 13));

            // MDP and the adjustment rate are stored only when accType is "2"; for other types
            // they keep the DTO's initial values even when the page posts them.
            if ("2".equals(accType))
            {
                fhXAdjustCalDto.setMdp(Double.parseDouble(ignoreStr(sectionMDP[i], ",")));      //人民币展开档最低预付保费
                fhXAdjustCalDto.setMdpOri(Double.parseDouble(ignoreStr(sectionMDPOri[i], ",")));//原币种展开档最低预付保费
                fhXAdjustCalDto.setAdjustRate(Double.parseDouble(ignoreStr(AdjustPremiumRate[i], ",")));      //人民币展开档调整比例
                fhXAdjustCalDto.setAdjustRateOri(Double.parseDouble(ignoreStr(AdjustPremiumRateOri[i], ",")));//原币种展开档调整比例
            }

            fhXAdjustCalDto.setPayPremium(Double.parseDouble(ignoreStr(PayPremium[i], ",")));      //人民币展开档保费收入
            fhXAdjustCalDto.setPayPremiumOri(Double.parseDouble(ignoreStr(PayPremiumOri[i], ",")));//原币种展开档保费收入
            fhXAdjustCalDto.setActualGnpi(Double.parseDouble(ignoreStr(ActualPremium[i], ",")));   //人民币展开档预估签单
            fhXAdjustCalDto.setSumPaid(Double.parseDouble(ignoreStr(ActualSumPaid[i], ",")));      //人民币展开档累计赔款
            fhXAdjustCalDto.setActualGnpiOri(Double.parseDouble(ignoreStr(ActualPremiumOri[i], ",")));//原币种展开档预估签单
            fhXAdjustCalDto.setSumPaidOri(Double.parseDouble(ignoreStr(ActualSumPaidOri[i], ",")));//原币种展开档累计赔款
            fhXAdjustCalDto.setPaidRate(Double.parseDouble(ignoreStr(PaidRate[i], ",")));        //人民币展开档赔付率
            fhXAdjustCalDto.setPaidRateOri(Double.parseDouble(ignoreStr(PaidRateOri[i], ",")));  //原币种展开档赔付率
            fhXAdjustCalDto.setFinalPremium(Double.parseDouble(ignoreStr(FinalPremium[i], ",")));//人民币展开档最终保费
            fhXAdjustCalDto.setAdjustPremium(Double.parseDouble(ignoreStr(AdjustPremium[i], ",")));//人民币展开档调整费用
            fhXAdjustCalDto.setFinalPremiumOri(Double.parseDouble(ignoreStr(FinalPremiumOri[i], ",")));//原币种展开档最终保费
            fhXAdjustCalDto.setAdjustPremiumOri(Double.parseDouble(ignoreStr(AdjustPremiumOri[i], ",")));//原币种展开档调整费用

            //获取CAL页面计算过程内容
            fhXAdjustCalDto.setCurrency(sectionCurrency);
            // The calculation text is looked up by a parameter name built from the layer number,
            // so layer "2" reads "calculateSectionPart2Process"; two sections of the same layer
            // therefore get the same text.
            String calculateText = request.getParameter("calculateSectionPart" + LayerNo + "Process");
            fhXAdjustCalDto.setCalculateText(calculateText);
            fhXAdjustCalDto.setMakeComCode(comCode);
            fhXAdjustCalDto.setCreateCode(userCode);
            fhXAdjustCalDto.setCreateDate(dateTime);
            // 根据累计赔款处理方式标志
            fhXAdjustCalDto.setFlag("000000000"+sumPaidType);
            fhXAdjustCalDto.setRemarks("");
            FhXAdjustCalDtoList.add(fhXAdjustCalDto);
        }
        return FhXAdjustCalDtoList;
    }

    /**
     * Method: getFhXAdjustCalRiskDtoList
     * Description: 将JS计算给出的累计赔款信息存入合约摘要调整赔款险种基础表
     * Param: request, id, userID
     * @return Collection
     */
    public Collection getFhXAdjustCalRiskDtoList(HttpServletRequest request, String id, String userID){
        // Reads the same *C columns as getFhXRiskRateDtoList but maps them to claim fields:
        // ActualPremiumC becomes SumPaid here instead of ItemValue, and AdjustPremiumC becomes
        // SumBackPaid instead of ShareValue.
        Collection FhXAdjustCalRiskDtoList = new ArrayList();
        FhXAdjustCalRiskDto fhXAdjustCalRiskDto = null;
        // 公用
        String treatyNo = request.getParameter("treatyNo");
        String[] sectionNoC = request.getParameterValues("sectionNoC");//展开档代码
        String[] sectionLayerNoC = request.getParameterValues("sectionLayerNoC");//险层
        String[] riskCodeC = request.getParameterValues("riskCodeC");//险种分类代码
        String[] riskNameC = request.getParameterValues("riskNameC");//险种分类名称
        String[] riskCodeSubC = request.getParameterValues("riskCodeSubC"); //险种代码
        String[] riskNameSubC = request.getParameterValues("riskNameSubC");
        String[] businessType1C = request.getParameterValues("businessType1C");//业务大类编码
        String[] policyTypeC = request.getParameterValues("policyTypeC");//保单类型
        String[] ActualGnpiC = request.getParameterValues("ActualGnpiC");          //预估签单
        String[] ActualPremiumC = request.getParameterValues("ActualPremiumC");//累计赔款
        String[] PaidRateC = request.getParameterValues("PaidRateC");          //赔付率
        String[] SumValidPaidC = request.getParameterValues("SumValidPaidC");  //重算有效赔款
        String[] ActualPremiumShareRateC = request.getParameterValues("ActualShareRateC");
        String[] AdjustPremiumC = request.getParameterValues("AdjustPremiumC");

        String accDate = request.getParameter("accDate");//摘要录入日期
        String currency = request.getParameter("currency");//摘要币种
        String accType = request.getParameter("accType"); //摘要类型
        //累计赔款处理方式标志
        String sumPaidType = request.getParameter("sumPaidType");

        int serialNo = 1;
        // Rows are driven by riskCodeC, so a row with a layer but no risk category code is dropped
        // here, while getFhXRiskRateDtoList still keeps it.
        for(int i = 0; i < riskCodeC.length; i++) {
            String riskCode = riskCodeC[i];
            if(riskCode == null || "".equals(riskCode)) {
                continue;
            }
            fhXAdjustCalRiskDto = new FhXAdjustCalRiskDto();
            fhXAdjustCalRiskDto.setTreatyNo(treatyNo);
            fhXAdjustCalRiskDto.setId(id);
            fhXAdjustCalRiskDto.setAccType(accType);
            fhXAdjustCalRiskDto.setLayerNo(sectionLayerNoC[i]);
            fhXAdjustCalRiskDto.setSectionNo(sectionNoC[i]);
            fhXAdjustCalRiskDto.setRiskCategoryCode(riskCodeC[i]);
            fhXAdjustCalRiskDto.setRiskCode(riskCodeSubC[i]);
            fhXAdjustCalRiskDto.setBusinessType1(businessType1C[i]);
            fhXAdjustCalRiskDto.setPolicyType(policyTypeC[i]);
            fhXAdjustCalRiskDto.setAcctDate(new DateTime(accDate, 13));//录入日期

            fhXAdjustCalRiskDto.setActualGnpi(Double.parseDouble(ignoreStr(ActualGnpiC[i], ",")));   //预估签单
            fhXAdjustCalRiskDto.setSumPaid(Double.parseDouble(ignoreStr(ActualPremiumC[i], ",")));//累计赔款
            fhXAdjustCalRiskDto.setPaidRate(Double.parseDouble(ignoreStr(PaidRateC[i], ",")));    //赔付率
            fhXAdjustCalRiskDto.setSumValidPaid(Double.parseDouble(ignoreStr(SumValidPaidC[i], ",")));//重算有效赔款
            fhXAdjustCalRiskDto.setSumValidPaidRate(Double.parseDouble(ignoreStr(ActualPremiumShareRateC[i], ",")));
            fhXAdjustCalRiskDto.setSumBackPaid(Double.parseDouble(ignoreStr(AdjustPremiumC[i], ",")));//应退赔款
            fhXAdjustCalRiskDto.setCreatecode(userID);
            // Unlike getFhXAdjustCalDtoList, the creation date is taken per row, and the creator
            // comes from the userID argument rather than from the session.
            fhXAdjustCalRiskDto.setCreatedate(new DateTime(DateTime.current(), 13));
            // 根据累计赔款处理方式标志
            fhXAdjustCalRiskDto.setFlag("000000000"+sumPaidType);
            FhXAdjustCalRiskDtoList.add(fhXAdjustCalRiskDto);
        }
        return FhXAdjustCalRiskDtoList;
    }

    /**
     * Method: getAccExcessOfLossDto
     * Description: 更新摘要页面生成AccExcessOfLossDto
     * Param: HttpServletRequest
     * @return AccExcessOfLossDto
     * @throws Exception
     */
    public AccExcessOfLossDto getAccExcessOfLossDto(HttpServletRequest request) throws Exception {
        // Combines the summary header and the edited per-risk rows read from the same request, and
        // records the session user id on the bundle.
        AccExcessOfLossDto accExcessOfLossDto = new AccExcessOfLossDto();
        accExcessOfLossDto.setFzAccDto(getFzAccDto(request));
        accExcessOfLossDto.setFhXRiskRateList(getUpdateFhxRiskRateDtoList(request));
        accExcessOfLossDto.setIsessionID(getUserID(request));
        return accExcessOfLossDto;
    }

    /**
     * Method: getFzAccDto
     * Description: 更新摘要页面生成FzAccDto
     * Param: HttpServletRequest
     * @return FzAccDto
     * @throws Exception
     */
    public FzAccDto getFzAccDto(HttpServletRequest request) throws Exception {
        ChgDate idate = new ChgDate();
        // The header combines fixed codes with single-valued parameters. exchrate and sharerate
        // are parsed without ignoreStr, so they must be plain numbers, and a blank value throws
        // NumberFormatException. The session must also hold comCode, because its toString is
        // called directly.
        FzAccDto myFzAccDto = new FzAccDto();
        // 操作类型默认值，后面按页面传值覆盖
        myFzAccDto.setOptType("0");
        // 账单类型
        myFzAccDto.setAccType("13");
        // 账单种类
        myFzAccDto.setAccKind("F");
        //非寿险合约号
        myFzAccDto.setTreatyNo(request.getParameter("treatyNo"));
        //非寿险合约合约名称
        myFzAccDto.setTreatyName(request.getParameter("treatyName"));
        //账单类型，赔款账单/保费账单
        myFzAccDto.setAccPeriod(request.getParameter("accPeriod"));
        // 再保类型
        myFzAccDto.setReinsType(request.getParameter("reinsType"));
        // 再保公司
        myFzAccDto.setReinsCode(request.getParameter("reinsCode"));
        myFzAccDto.setReinsName(request.getParameter("reinsName"));
        // The payee is the reinsurer itself: PayCode and PayName repeat reinsCode and reinsName.
        myFzAccDto.setPayCode(request.getParameter("reinsCode"));
        myFzAccDto.setPayName(request.getParameter("reinsName"));
        // 业务年度
        myFzAccDto.setUwYear(request.getParameter("uwYear"));
        // 币种
        myFzAccDto.setCurrency1(request.getParameter("currency1"));
        myFzAccDto.setBalance1(Double.parseDouble(ignoreStr(request.getParameter("balance1"), ",")));
        //按原币种计算的合计金额
        myFzAccDto.setCurrency(request.getParameter("currency"));
        myFzAccDto.setBalance(Double.parseDouble(ignoreStr(request.getParameter("balance"), ",")));
        //汇率
        myFzAccDto.setExchRate1(Double.parseDouble(request.getParameter("exchrate")));
        // 结算方式
        myFzAccDto.setSettleType("1");
        // makeComCode取自session中的机构代码
        myFzAccDto.setMakeComCode(request.getSession().getAttribute("comCode").toString());
        myFzAccDto.setAccDate(new DateTime(request.getParameter("accDate"), 13));
        myFzAccDto.setCreaterCode(getUserID(request));
        myFzAccDto.setCreateDate(new DateTime(idate.getCurrentTime("yyyy-MM-dd HH:mm:ss"), 16));
        //分出比例
        myFzAccDto.setShareRate(Double.parseDouble(request.getParameter("sharerate")));
        // 所属类型
        myFzAccDto.setBelongType("00");
        myFzAccDto.setBusinessFlag("9");
        //非寿险申请标志
        myFzAccDto.setOptType(request.getParameter("optType"));
        // 本区分是区分账单信息是   摘要账单，赔款账单才使用的标记
        String fzaccType = request.getParameter("fzaccType");
        String accType = request.getParameter("accType");

        //根据账单类型设定flag
        if("C".equals(request.getParameter("accPeriod"))) {
            myFzAccDto.setFlag("0000000002");
        } else {
            myFzAccDto.setFlag("0000000003");
        }

        // 去掉flag首位，在第9位插入accType
        String flag = myFzAccDto.getFlag();
        // Dropping the first character and inserting accType before the last keeps ten characters
        // when accType has one character: "0000000003" with accType "2" becomes "00000000" + "2" +
        // "3" = "0000000023". getXAccConditions and fzAccDtoListToRequest read the accType back
        // from that ninth position.
        flag = flag.substring(1, 9) + accType + flag.substring(9, 10);
        myFzAccDto.setFlag(flag);
        //fzaccType为G时为原币赔款
        if("G".equals(fzaccType)){
            // fzaccType "G" replaces the whole flag and discards the accType digit;
            // fzAccDtoListToRequest labels "04" as a formal summary.
            myFzAccDto.setFlag("0000000004");
        }
        return myFzAccDto;

    }

    /**
     * 更新摘要页面生成FhXRiskRateDto集合
     * @param request
     */
    public Collection getUpdateFhxRiskRateDtoList(HttpServletRequest request) throws Exception {
        // Rebuilds the per-risk rows of an edited summary; the header-level treaty, reinsurer,
        // currency, date and item code are copied onto every row.
        Collection myFhxRiskRateDtoList = new ArrayList();

        String[] itemNo =  request.getParameterValues("itemNo"); // 险层号
        String[] sectionNo =  request.getParameterValues("sectionNo"); // 展开档
        String[] riskCode =  request.getParameterValues("riskCode"); // 险种分类代码
        String[] riskName =  request.getParameterValues("riskName"); // 险种分类名称
        String[] riskCodeSub =  request.getParameterValues("riskCodeSub"); // 险种代码
        String[] riskNameSub =  request.getParameterValues("riskNameSub"); // 险种名称
        String[] mdpinPremium =  request.getParameterValues("mdpinPremium"); // 金额
        String currency =  request.getParameter("currency"); // 币种
        String[] itemValue =  request.getParameterValues("itemValue2"); // 分出金额
        String[] businessType1 =  request.getParameterValues("businessType1"); // 业务大类
        String[] policyType =  request.getParameterValues("policyType"); // 保单类型
        String[] shareRate =  request.getParameterValues("shareRateY"); // 承保份额
        String[] freinsCode =  request.getParameterValues("freinsCode"); // 代付再保代码
        String[] freinsName =  request.getParameterValues("freinsName"); // 代付再保名称
        String[] riskRate =  request.getParameterValues("riskRateY"); // 费率梯度
        String[] itemValue3 =  request.getParameterValues("itemValue3"); // 实际金额
        String[] layerName =  request.getParameterValues("layerName"); // 险层名
        // 本区分是区分账单信息是   摘要账单，赔款账单才使用的标记
        String fzaccType = request.getParameter("fzaccType");
        String accType = request.getParameter("accType");
        String optType =request.getParameter("optType");
        String treatyNo =request.getParameter("treatyNo");
        String reinsCode = request.getParameter("reinsCode");
        String reinsName = request.getParameter("reinsName");
        FhXRiskRateDto myFhXRiskRateDto = null;
        // 根据摘要类型得到费用标识
        String accType1 = "";
        // Applies the same accType to item-code mapping as generateXAdjustAcc: "1" gives "2", "2"
        // gives "3", "3" gives "4", and any other value gives an empty code.
        if ("1".equals(accType)) {
            accType1 = "2";
        } else if ("2".equals(accType)) {
            accType1 = "3";
        } else if ("3".equals(accType)) {
            accType1 = "4";
        }
        // 数据区第一行为隐藏行，从1开始取值
        for(int i = 1; (itemNo != null) && i < itemNo.length; i++) {
            myFhXRiskRateDto = new FhXRiskRateDto();
            myFhXRiskRateDto.setTreatyNo(request.getParameter("treatyNo"));
            myFhXRiskRateDto.setOptType(optType);
            myFhXRiskRateDto.setRiskCode(riskCode[i]);
            myFhXRiskRateDto.setRiskName(riskName[i]);
            // The itemNo column carries the layer number of each row.
            myFhXRiskRateDto.setLayerNo(itemNo[i]);
            myFhXRiskRateDto.setBusinessType1(businessType1[i]);
            myFhXRiskRateDto.setPolicyType(policyType[i]);
            myFhXRiskRateDto.setCurrency(currency);
            myFhXRiskRateDto.setReinsCode(reinsCode);
            myFhXRiskRateDto.setReinsName(reinsName);
            // 费用标识
            myFhXRiskRateDto.setItemCode(accType1);
            myFhXRiskRateDto.setPayDate(new DateTime(request.getParameter("accDate"),
                    13));
            //金额
            myFhXRiskRateDto.setItemValue(Double.parseDouble(ignoreStr(mdpinPremium[i], ",")));
            //承保份额
            myFhXRiskRateDto.setShareRate(Double.parseDouble(shareRate[i]));
            //分出金额
            myFhXRiskRateDto.setShareValue(Double.parseDouble(ignoreStr(itemValue[i], ",")));
            //实际分出金额
            myFhXRiskRateDto.setShareValue3(Double.parseDouble(ignoreStr(itemValue3[i], ",")));
            myFhXRiskRateDto.setSectionNo(sectionNo[i]);
            // The rate ladder value is parsed and stored only for accType "1".
            if ("1".equals(accType)) {
                //费率梯度
                myFhXRiskRateDto.setItemRate(Double.parseDouble(ignoreStr(riskRate[i], ",")));
            }
            // 本区分是区分账单信息是   摘要账单，赔款账单才使用的标记
            if ("G".equals(fzaccType))  //原币赔款
                myFhXRiskRateDto.setAccType("ZS");
            else
                myFhXRiskRateDto.setAccType("JS");
            myFhXRiskRateDto.setLayerName(layerName[i]); // 险层名
            myFhXRiskRateDto.setFreinsCode(freinsCode[i]); // 代付再保代码
            myFhXRiskRateDto.setFreinsName(freinsName[i]); // 代付再保名称
            myFhXRiskRateDto.setRiskCodeSub(riskCodeSub[i]); // 险种代码
            myFhXRiskRateDto.setRiskNameSub(riskNameSub[i]); // 险种名称
            myFhxRiskRateDtoList.add(myFhXRiskRateDto);
        }
        return myFhxRiskRateDtoList;
    }

    /**
     * Method: getComShareShowListToRequst1Acc
     * Description: 查询再保分出分公司分摊信息
     * Param: request
     * @return void
     * @throws Exception
     */
    private void getComShareShowListToRequst1Acc(HttpServletRequest request) throws Exception {
        // 页面取得数据
        // 1. 摘要
        String accNo = "";
        // AccNo and treatyNo are trimmed when present and used below as exact-match filters, not
        // through the Sign-based matching of getXAccConditions.
        if (request.getParameter("AccNo") != null) {
            accNo = request.getParameter("AccNo").trim();
        } else {
            accNo = request.getParameter("AccNo");
        }
        // 2. 合约
        String treatyNoSign = request.getParameter("treatyNoSign");
        String treatyNo = "";
        if (request.getParameter("treatyNo") != null) {
            treatyNo = request.getParameter("treatyNo").trim();
        } else {
            treatyNo = request.getParameter("treatyNo");
        }

        //拼装查询条件
        String conditions = " treatyNo = '" + escapeSql(treatyNo) + "' and accNo = '" + escapeSql(accNo) + "' and accperiod = 'C' and sharetimes=3 " +
                " order by reinscode, sectionNo , riskCode , businessType1 ,policyType, layerNo,comcode";
        // 加载业务对象
        BLFhxComShareFacade blFhxComShareFacade = new BLFhxComShareFacade();
        BLFhxLayerFacade blFhxLayerFacade  = new BLFhxLayerFacade();
        ArrayList fhxLayerList = (ArrayList) blFhxLayerFacade.findByConditions("treatyNo = '" + escapeSql(treatyNo) + "'");

        // The condition limits rows to claim period 'C' and sharetimes 3 and carries its own
        // order-by clause inside the string, so filter and sort order reach the facade together;
        // the result is published under comShareDetailList.
        Collection comShareList = blFhxComShareFacade.findByConditionsOnName(conditions);
        comShareList.iterator();

        // 转成Request所用格式
        request.setAttribute("comShareDetailList", comShareList);
    }

    /**
     * Method: getFhXPlanDtoList
     * Description: 取得计划集合
     * Param: HttpServletRequest
     * @return Collection
     * @throws Exception
     */
    public Collection getFhXPlanDtoList(HttpServletRequest request) throws Exception {
        // Builds one plan row per non-blank LayerNo entry, tagged with the shared treaty number.
        Collection fhXPlanDtoList = new ArrayList();
        FhXPlanDto fhXPlanDto = null;

        // 查询参数：合约号（公用）
        String treatyNo = request.getParameter("treatyNo");

        // 参数：险层号、险层名、展开档号
        String LayerNo[] = request.getParameterValues("LayerNo");
        String LayerNmae[] = request.getParameterValues("LayerNmae");
        String sectionNo[] = request.getParameterValues("sectionNo");
        // 3.2险种分类代码
        String RiskCategoryCode[] = request.getParameterValues("RiskCategoryCode");
        String RiskCategoryName[] = request.getParameterValues("RiskCategoryName");
        // 3.3险种代码
        String RiskCode[] = request.getParameterValues("RiskCode");
        String RiskName[] = request.getParameterValues("RiskName");
        // 3.4业务大类
        String BusinessType1[] = request.getParameterValues("BusinessType1");
        // 3.5保单类型
        String PolicyType[] = request.getParameterValues("PolicyType");
        // 3.6币种
        String Currency[] = request.getParameterValues("Currency");
        // 3.7 EPI
        String EstiEPI[] = request.getParameterValues("EstiEPI");
        // 3.8 预估险别EPI
        String RiskEstiEPI[] = request.getParameterValues("RiskEstiEPI");
        // 3.9 预估险别EPI 分出
        String RiskEPIRate[] = request.getParameterValues("RiskEPIRate");

        // Every other array, sectionNo included, must be aligned with LayerNo by index; a blank
        // layer number drops the whole row.
        for(int i = 0; i < LayerNo.length; i++) {
            String strLayerNo = LayerNo[i];
            if(strLayerNo == null || "".equals(strLayerNo)) {
                continue;
            }
            // Besides the page values, each kept row gets the current user, the current time,
            // ValidStatus "1" and an empty flag.
            fhXPlanDto = new FhXPlanDto();
            fhXPlanDto.setTreatyNo(treatyNo);
            fhXPlanDto.setLayerNo(LayerNo[i]);
            fhXPlanDto.setSectionNo(sectionNo[i]);
            fhXPlanDto.setRiskCategoryCode(RiskCategoryCode[i]);
            fhXPlanDto.setRiskCategoryName(RiskCategoryName[i]);
            fhXPlanDto.setRiskCode(RiskCode[i]);
            fhXPlanDto.setRiskName(RiskName[i]);
            fhXPlanDto.setBusinessType1(BusinessType1[i]);
            fhXPlanDto.setPolicyType(PolicyType[i]);
            fhXPlanDto.setCurrency(Currency[i]);
            // EPI
            fhXPlanDto.setEstiEpi(Double.parseDouble(ignoreStr(EstiEPI[i], ",")));
            // 预估险别EPI
            fhXPlanDto.setRiskEstiEpi(Double.parseDouble(ignoreStr(RiskEstiEPI[i], ",")));
            // 预估险别EPI 分出比例
            fhXPlanDto.setRiskEpiRate(Double.parseDouble(ignoreStr(RiskEPIRate[i], ",")));
            // 录入人
            fhXPlanDto.setCreateCode(getUserID(request));
            // 录入日期
            fhXPlanDto.setCreateDate(new DateTime(DateTime.current(), 16));
            // 状态
            fhXPlanDto.setValidStatus("1");
            // 标志
            fhXPlanDto.setFlag("");
            fhXPlanDtoList.add(fhXPlanDto);
        }
        return fhXPlanDtoList;
    }
}
