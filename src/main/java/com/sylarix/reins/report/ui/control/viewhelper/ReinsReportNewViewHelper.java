/*
 * Converts the form parameters of an HTTP request into a FreportConditionDto with child DTO
 * collections, and builds a SQL-style filter string. The three public generate methods share one
 * private builder for the header fields and then attach a different mix of child lists. The
 * private list builders each read several parallel parameter arrays and create one DTO per index,
 * skipping index 0. generateTRCondition works separately: it turns search parameters into a
 * where-clause fragment and stores it in the session. escapeSql doubles single quotes in every
 * value inserted into a quoted literal.
 */
package com.sylarix.reins.report.ui.control.viewhelper;

import com.sylarix.reins.report.bl.facade.BLFreportRiskConfigFacade;
import com.sylarix.reins.report.dto.domain.FreportAmountBandsDto;
import com.sylarix.reins.report.dto.domain.FreportConditionDto;
import com.sylarix.reins.report.dto.domain.FreportNaturalAreaDto;
import com.sylarix.reins.report.dto.domain.FreportNaturalKindDto;
import com.sylarix.reins.report.dto.domain.FreportNaturalRiskDto;
import com.sylarix.reins.report.dto.domain.FreportRiskConfigDto;
import com.sylarix.reins.report.dto.domain.FreportSRSConditionDto;
import com.sylarix.reins.report.pub.UIReinsReportNewTool;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.utility.string.Str;

import java.util.ArrayList;
import java.util.Collection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * Has no fields and creates its helpers inside each call, so one instance carries no state between
 * requests.
 */
public class ReinsReportNewViewHelper {
    /**
     * @param request HttpServletRequest
     * @return FreportConditionDto
     */
    public FreportConditionDto generateFreportConditionDto1(HttpServletRequest request) throws Exception {
        // The header DTO comes from getFreportConditionDto; each setter below then attaches a list
        // built from the same request.
        FreportConditionDto freportConditionDto = new FreportConditionDto();
        //保存条件
        freportConditionDto = getFreportConditionDto(request);
        //风险险别
        freportConditionDto.setFreportRiskConfigDtoList(getFreportRiskConfigDtoList(request));
        //自然灾害险种
        freportConditionDto.setFreportNaturalRiskDtoList(getFreportNaturalRiskDtoList(request));
        //巨灾区域配置
        freportConditionDto.setFreportNaturalAreaDtoList(getFreportNaturalAreaDtoList(request));
        //损失段
        freportConditionDto.setFreportAmountBandsDtoList(getFreportAmountBandsDtoList(request));
        //附加石油化工巨灾险附加险设计
        freportConditionDto.setFreportNaturalKindDtoList(getFreportNaturalKindDtoList(request));
        // This variant fills all five child lists but no SRS settings, so the request must carry
        // every array the five builders read.
        return freportConditionDto;
    }

    /**
     * @param request HttpServletRequest
     * @return FreportConditionDto
     */
    public FreportConditionDto generateFreportConditionDto2(HttpServletRequest request) throws Exception {
        // This variant reads only the header fields and the area arrays, so the other child lists
        // stay at whatever FreportConditionDto holds by default.
        FreportConditionDto freportConditionDto = new FreportConditionDto();
        //保存条件
        freportConditionDto = getFreportConditionDto(request);
        //巨灾区域配置
        freportConditionDto.setFreportNaturalAreaDtoList(getFreportNaturalAreaDtoList(request));

        // Returns the header with only the natural-area list attached.
        return freportConditionDto;
    }

    /**
     * @param request HttpServletRequest
     * @return FreportConditionDto
     */
    public FreportConditionDto generateFreportConditionDto3(HttpServletRequest request) throws Exception {
        // This variant attaches natural-risk, area and natural-kind lists plus the single SRS
        // settings DTO, but no risk-config or amount-band lists.
        FreportConditionDto freportConditionDto = new FreportConditionDto();
        //保存条件
        freportConditionDto = getFreportConditionDto(request);
        //自然灾害险种
        freportConditionDto.setFreportNaturalRiskDtoList(getFreportNaturalRiskDtoList(request));
        //巨灾区域配置
        freportConditionDto.setFreportNaturalAreaDtoList(getFreportNaturalAreaDtoList(request));
        //附加石油化工巨灾险附加险设计
        freportConditionDto.setFreportNaturalKindDtoList(getFreportNaturalKindDtoList(request));
        //SRS参数设置
        freportConditionDto.setFreportSRSConditionDto(getFreportSRSConditionDto(request));

        // Returns the header with three lists and the SRS settings; the request must also carry
        // the share-rate fields that getFreportSRSConditionDto parses.
        return freportConditionDto;
    }

    /**
     * 页面参数转化为保存条件
     *
     * @param request HttpServletRequest
     * @return FreportConditionDto
     * @throws Exception
     */
    private FreportConditionDto getFreportConditionDto(HttpServletRequest request) throws Exception {
        // Created per call and used only to look up the current user ID for createCode.
        UIReinsReportNewTool uiReinsReportNewTool = new UIReinsReportNewTool();

        FreportConditionDto freportConditionDto = new FreportConditionDto();
        // Every value is copied as sent; none is trimmed or checked here, so a missing parameter
        // becomes null on the DTO.
        String ReportType = request.getParameter("ReportType");
        String treatyFormalNo = request.getParameter("treatyFormalNo");
        String treatyFormalName = request.getParameter("treatyFormalName");
        String taskCode = request.getParameter("taskCode");
        String taskName = request.getParameter("taskName");
        String startDateStart = request.getParameter("startDateStart");
        String startDateEnd = request.getParameter("startDateEnd");
        String validdateStart = request.getParameter("validdateStart");
        String validdateEnd = request.getParameter("validdateEnd");
        String underWriteDateStart = request.getParameter("underWriteDateStart");
        String underWriteDateEnd = request.getParameter("underWriteDateEnd");
        String accperiodStart = request.getParameter("accperiodStart");
        String accperiodEnd = request.getParameter("accperiodEnd");
        String riskCondition = request.getParameter("riskCondition");
        String uwyear = request.getParameter("uwyear");
        String accperiod = request.getParameter("accPeriod");
        freportConditionDto.setTaskCode(taskCode);
        freportConditionDto.setTaskName(taskName);
        freportConditionDto.setReportType(ReportType);
        freportConditionDto.setTreatyFormalNo(treatyFormalNo);
        freportConditionDto.setTreatyFormalName(treatyFormalName);
        // The six date bounds pass through DateTime with the same format constant 13, so all of
        // them must arrive in that one format.
        freportConditionDto.setStartdateStart(new DateTime(startDateStart, 13));
        freportConditionDto.setStartDateEnd(new DateTime(startDateEnd, 13));
        freportConditionDto.setValidDateStart(new DateTime(validdateStart, 13));
        freportConditionDto.setValidDateEnd(new DateTime(validdateEnd, 13));
        freportConditionDto.setUnderWriteDateStart(new DateTime(underWriteDateStart, 13));
        freportConditionDto.setUnderWriteDateEnd(new DateTime(underWriteDateEnd, 13));
        freportConditionDto.setAccperiodStart(accperiodStart);
        freportConditionDto.setAccperiodEnd(accperiodEnd);
        freportConditionDto.setRiskCondition(riskCondition);
        // The creator is taken from the request through UIReinsReportNewTool, not from a form
        // field.
        freportConditionDto.setCreateCode(uiReinsReportNewTool.getUserID(request));
        // The creation stamp is the current time at format 16, which differs from the format used
        // for the form dates.
        freportConditionDto.setCreateDate(new DateTime(DateTime.current(), 16));
        // Flag always starts as an empty string, never null.
        freportConditionDto.setFlag("");
        freportConditionDto.setUwyear(uwyear);
        freportConditionDto.setAccperiod(accperiod);
        return freportConditionDto;
    }

    /**
     * 页面参数转化为风险险别
     *
     * @param request HttpServletRequest
     * @return Collection
     * @throws Exception
     */
    private Collection getFreportRiskConfigDtoList(HttpServletRequest request) throws Exception {
        // The facade supplies the serial number and category name that the form does not send.
        BLFreportRiskConfigFacade blFreportRiskConfigFacade = new BLFreportRiskConfigFacade();
        Collection collection = new ArrayList();
        FreportRiskConfigDto freportRiskConfigDto = null;
        String ReportType = request.getParameter("ReportType");
        String taskCode = request.getParameter("taskCode");
        String taskName = request.getParameter("taskName");
        String[] riskCodeA = request.getParameterValues("riskCodeA");
        String[] riskNameA = request.getParameterValues("riskNameA");
        String[] riskCategoryCode = request.getParameterValues("riskCategoryCode");

        // Rebuilt for every row, so each lookup uses only that row's category.
        String conditions = "";
        // Index 0 of each array is never read, so a form that posts three values per array yields
        // two DTOs. riskNameA and riskCategoryCode are read at the same index and must be at least
        // as long as riskCodeA.
        for (int i = 1; i < riskCodeA.length; i++) {
            freportRiskConfigDto = new FreportRiskConfigDto();
            freportRiskConfigDto.setTaskCode(taskCode);
            freportRiskConfigDto.setTaskName(taskName);
            freportRiskConfigDto.setReportType(ReportType);
            freportRiskConfigDto.setRiskCode(riskCodeA[i]);
            freportRiskConfigDto.setRiskName(riskNameA[i]);
            freportRiskConfigDto.setRiskCategoryCode(riskCategoryCode[i]);

            // Looks up the row with a null taskCode for this report type and category. For
            // example, ReportType X and category C'1 give "taskCode is null and ReportType = 'X'
            // and RiskCategoryCode = 'C''1'".
            conditions = "  taskCode is null and ReportType = '"+escapeSql(ReportType)+"' and RiskCategoryCode = '"+ escapeSql(riskCategoryCode[i]) +"'";
            // One facade query runs per row, so the number of queries grows with the number of
            // posted risk codes.
            FreportRiskConfigDto dtoTemp = blFreportRiskConfigFacade.findRiskConfigDtoByConditions(conditions);
            // The serial number and category name come from the matched row, so rows sharing a
            // category get the same values.
            freportRiskConfigDto.setSerialNo(dtoTemp.getSerialNo());

            freportRiskConfigDto.setRiskCategoryName(dtoTemp.getRiskCategoryName());
            collection.add(freportRiskConfigDto);
        }
        return collection;
    }

    /**
     * 页面参数转化为自然灾害险种
     *
     * @param request HttpServletRequest
     * @return Collection
     * @throws Exception
     */
    private Collection getFreportNaturalRiskDtoList(HttpServletRequest request) throws Exception {
        Collection collection = new ArrayList();
        FreportNaturalRiskDto freportNaturalRiskDto = null;
        String ReportType = request.getParameter("ReportType");
        String taskCode = request.getParameter("taskCode");
        String taskName = request.getParameter("taskName");
        String[] riskCode = request.getParameterValues("riskCodeB");
        String[] riskName = request.getParameterValues("riskNameB");
        String[] TyphoonFlood = request.getParameterValues("TyphoonFlood");
        String[] Earthquake = request.getParameterValues("Earthquake");
        //險種屬性
        String[] riskTypeB = request.getParameterValues("riskTypeB");
        // riskCodeB drives the loop from index 1. riskNameB, TyphoonFlood, Earthquake and
        // riskTypeB are read at the same index and must be at least as long.
        for (int i = 1; i < riskCode.length; i++) {
            freportNaturalRiskDto = new FreportNaturalRiskDto();
            freportNaturalRiskDto.setTaskCode(taskCode);
            freportNaturalRiskDto.setTaskName(taskName);
            freportNaturalRiskDto.setReportType(ReportType);
            freportNaturalRiskDto.setRiskCode(riskCode[i]);
            freportNaturalRiskDto.setRiskName(riskName[i]);
            // The typhoon/flood and earthquake values are stored exactly as posted, with no
            // conversion.
            freportNaturalRiskDto.setTyphoonFlood(TyphoonFlood[i]);
            freportNaturalRiskDto.setEarthQuake(Earthquake[i]);
            freportNaturalRiskDto.setRiskType(riskTypeB[i]);
            collection.add(freportNaturalRiskDto);
        }
        return collection;
    }

    /**
     * 页面参数转化为巨灾地址
     *
     * @param request HttpServletRequest
     * @return Collection
     * @throws Exception
     */
    private Collection getFreportNaturalAreaDtoList(HttpServletRequest request) throws Exception {
        Collection collection = new ArrayList();
        FreportNaturalAreaDto freportNaturalAreaDto = null;
        String ReportType = request.getParameter("ReportType");
        String taskCode = request.getParameter("taskCode");
        String taskName = request.getParameter("taskName");
        String[] serialNo = request.getParameterValues("serialNoC");
        String[] areaCode = request.getParameterValues("areaCode");
        String[] areaName = request.getParameterValues("areaName");
        // serialNoC sets the row count from index 1. areaCode and areaName must line up with it
        // index by index.
        for (int i = 1; i < serialNo.length; i++) {
            freportNaturalAreaDto = new FreportNaturalAreaDto();
            freportNaturalAreaDto.setTaskCode(taskCode);
            freportNaturalAreaDto.setTaskName(taskName);
            freportNaturalAreaDto.setReportType(ReportType);
            freportNaturalAreaDto.setSerialNo(serialNo[i]);
            freportNaturalAreaDto.setAreaCode(areaCode[i]);
            freportNaturalAreaDto.setAreaName(areaName[i]);
            collection.add(freportNaturalAreaDto);
        }
        return collection;
    }

    /**
     * 页面参数转化为损失段
     *
     * @param request HttpServletRequest
     * @return Collection
     * @throws Exception
     */
    private Collection getFreportAmountBandsDtoList(HttpServletRequest request) throws Exception {
        UIReinsReportNewTool uiReinsReportNewTool = new UIReinsReportNewTool();
        Collection collection = new ArrayList();
        FreportAmountBandsDto freportAmountBandsDto = null;
        String ReportType = request.getParameter("ReportType");
        String taskCode = request.getParameter("taskCode");
        String taskName = request.getParameter("taskName");
        String[] serialNo = request.getParameterValues("serialNoD");
        String[] amountBands = request.getParameterValues("amountBands");
        String[] amountMin = request.getParameterValues("amountMin");
        String[] amountMax = request.getParameterValues("amountMax");
        // serialNoD drives the loop from index 1. amountBands, amountMin and amountMax are read in
        // parallel at the same index.
        for (int i = 1; i < serialNo.length; i++) {
            freportAmountBandsDto = new FreportAmountBandsDto();
            freportAmountBandsDto.setTaskCode(taskCode);
            freportAmountBandsDto.setTaskName(taskName);
            freportAmountBandsDto.setReportType(ReportType);
            freportAmountBandsDto.setSerialNo(serialNo[i]);
            freportAmountBandsDto.setAmountBands(amountBands[i]);
            // The minimum goes through ignoreStr with a comma argument and then
            // Double.parseDouble. If the result is not numeric, a NumberFormatException ends the
            // whole build.
            freportAmountBandsDto.setAmountMin(Double.parseDouble(uiReinsReportNewTool.ignoreStr(amountMin[i], ",")));
            // Only an empty maximum takes the else branch, which stores the fixed value
            // 9.999999999999998E13. Any other value is parsed the same way as the minimum.
            if (!"".equals(amountMax[i]))
                freportAmountBandsDto.setAmountMax(Double.parseDouble(uiReinsReportNewTool.ignoreStr(amountMax[i], ",")));
            else
                freportAmountBandsDto.setAmountMax(9.999999999999998E13);
            collection.add(freportAmountBandsDto);
        }
        return collection;
    }

    /**
     * 页面参数转化为附加石油化工巨灾险附加险设计
     *
     * @param request HttpServletRequest
     * @return Collection
     * @throws Exception
     */
    private Collection getFreportNaturalKindDtoList(HttpServletRequest request) throws Exception {
        Collection collection = new ArrayList();
        FreportNaturalKindDto freportNaturalKindDto = null;
        String ReportType = request.getParameter("ReportType");
        String taskCode = request.getParameter("taskCode");
        String taskName = request.getParameter("taskName");
        String[] riskCode = request.getParameterValues("riskCodeE");
        String[] riskName = request.getParameterValues("riskNameE");
        String[] kindCode = request.getParameterValues("kindCodeE");
        String[] kindName = request.getParameterValues("kindNameE");
        String[] naturalType = request.getParameterValues("naturalTypeE");
        // riskCodeE sets the row count from index 1. riskNameE, kindCodeE, kindNameE and
        // naturalTypeE are read at the same index and must be at least as long.
        for (int i = 1; i < riskCode.length; i++) {
            freportNaturalKindDto = new FreportNaturalKindDto();
            freportNaturalKindDto.setTaskCode(taskCode);
            freportNaturalKindDto.setTaskName(taskName);
            freportNaturalKindDto.setReportType(ReportType);
            freportNaturalKindDto.setRiskCode(riskCode[i]);
            freportNaturalKindDto.setRiskName(riskName[i]);
            freportNaturalKindDto.setKindCode(kindCode[i]);
            freportNaturalKindDto.setKindName(kindName[i]);
            freportNaturalKindDto.setNaturalType(naturalType[i]);
            collection.add(freportNaturalKindDto);
        }
        return collection;
    }

    /**
     * 页面参数转化为SRS参数设置
     *
     * @param request HttpServletRequest
     * @return FreportSRSConditionDto
     * @throws Exception
     */
    private FreportSRSConditionDto getFreportSRSConditionDto(HttpServletRequest request) throws Exception {
        // Used only for ignoreStr on the three share rates.
        UIReinsReportNewTool uiReinsReportNewTool = new UIReinsReportNewTool();
        FreportSRSConditionDto freportSRSConditionDto = new FreportSRSConditionDto();
        String taskCode = request.getParameter("taskCode");
        String taskName = request.getParameter("taskName");
        String drawReserveFlag = request.getParameter("drawReserveFlag");
        String shareRateA = request.getParameter("shareRateA");
        String shareRateB = request.getParameter("shareRateB");
        String shareRateC = request.getParameter("shareRateC");
        String reinsCode = request.getParameter("reinsCode");
        String reinsName = request.getParameter("reinsName");

        freportSRSConditionDto.setTaskCode(taskCode);
        freportSRSConditionDto.setTaskName(taskName);
        // Each share rate goes through ignoreStr with a comma argument before parseDouble. All
        // three rates are required, and a non-numeric result throws out of
        // generateFreportConditionDto3.
        freportSRSConditionDto.setShareRateA(Double.parseDouble(uiReinsReportNewTool.ignoreStr(shareRateA, ",")));
        freportSRSConditionDto.setShareRateB(Double.parseDouble(uiReinsReportNewTool.ignoreStr(shareRateB, ",")));
        freportSRSConditionDto.setShareRateC(Double.parseDouble(uiReinsReportNewTool.ignoreStr(shareRateC, ",")));
        // reinsCode and reinsName are copied together only when reinsCode is non-empty. When
        // reinsCode is null or blank, both stay at their DTO defaults even if a name was posted.
        if (!(reinsCode == null || "".equals(reinsCode))) {
            freportSRSConditionDto.setReinsCode(reinsCode);
            freportSRSConditionDto.setReinsName(reinsName);
        }
        // The flag is copied as posted, including null when the parameter is absent.
        freportSRSConditionDto.setDrawReserveFlag(drawReserveFlag);
        return freportSRSConditionDto;
    }

    /**
     * 根据页面参数生成查询条件，并存入session
     *
     * @param request HttpServletRequest
     * @return String
     */
    public String generateTRCondition(HttpServletRequest request) {

        // Starting with a condition that is always true lets every later filter begin with " and",
        // whether or not earlier filters were added.
        String conditions = " 1 = 1 ";

        String treatyFormalNo = request.getParameter("treatyFormalNo");
        String strReportType = request.getParameter("ReportType");

        String queryType = request.getParameter("queryType");


        // A filter is added only when the parameter is present and non-empty. For example,
        // treatyFormalNo A'B adds " and treatyFormalNo = 'A''B'".
        if (treatyFormalNo != null && !"".equals(treatyFormalNo)) {
            conditions = conditions + " and treatyFormalNo = '" + escapeSql(treatyFormalNo) + "'";
        }

        if (strReportType != null && !"".equals(strReportType)) {
            conditions = conditions + " and ReportType = '" + escapeSql(strReportType) + "'";
        }
        // The tag parameters are handed, with the field name and the escaped value, to
        // Str.convertString, and whatever it returns is appended.
        String taskCodeTag = request.getParameter("taskCodeTag");
        String taskCode = "";
        // taskCode is trimmed only when present. A missing parameter stays null, and escapeSql
        // passes null through to convertString.
        if (request.getParameter("taskCode") != null) taskCode = request.getParameter("taskCode").trim();
        else
            taskCode = request.getParameter("taskCode");
        String taskNameTag = request.getParameter("taskNameTag");
        String taskName = "";
        if (request.getParameter("taskName") != null) taskName = request.getParameter("taskName").trim();
        else
            taskName = request.getParameter("taskName");
        // The taskCode and taskName fragments are appended in this fixed order, after the treaty
        // and report-type filters.
        conditions = conditions + Str.convertString("taskCode", escapeSql(taskCode), taskCodeTag);
        conditions = conditions + Str.convertString("taskName", escapeSql(taskName), taskNameTag);
        // Only "1" and "0" add a valuestatus filter. Any other value adds nothing, so those
        // results are not narrowed by status.
        if (!"".equals(queryType)) {
            if ("1".equals(queryType)) conditions = conditions + " and valuestatus='1' ";
            if ("0".equals(queryType)) conditions = conditions + " and valuestatus='0' ";
        }


        // The finished string is stored under the session key "conditions", replacing any earlier
        // one, and is also returned to the caller.
        HttpSession session = request.getSession();
        session.setAttribute("conditions", conditions);
        return conditions;
    }

    /**
     * 转义SQL字符串中的单引号，null原样返回
     */
    private static String escapeSql(String value) {
        // Replaces each single quote with two, so "O'Neil" becomes "O''Neil" inside a quoted
        // literal. A null value comes back as null and other characters are left unchanged.
        return value == null ? null : value.replace("'", "''");
    }

}
