/*
 * Converts business-rule condition records between HTTP requests and FxConditionDto objects. The
 * two ToRequest methods resolve class and risk codes into display names through UICodeAction and
 * store the DTOs on the request. The list version also turns the validity flag into Y or N.
 * getFxConditionDto builds a new DTO from the submitted form fields. requestGenQueryConditions
 * builds a condition string from the search fields through UIQueryAction, appends filters for
 * condition type and validity, and saves it in the session under conditionsCondition.
 */
package com.sylarix.reins.utility.ui.control.viewhelper;

import com.sylarix.reins.utility.dto.custom.AbstractDto;
import com.sylarix.reins.utility.dto.custom.CodeNameDto;
import com.sylarix.reins.utility.dto.domain.FxConditionDto;
import com.sylarix.reins.utility.ui.control.action.UICodeAction;
import com.sylarix.reins.utility.ui.control.action.UIFormatAction;
import com.sylarix.reins.utility.ui.control.action.UIQueryAction;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.datatype.PageRecord;

import java.util.Collection;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/***fs业务规则**/
public class FxConditionViewHelper {

    /**
     * Enriches every record on the page in place before exposing pageRecord's result as
     * fxConditionListForm, with the paging data as abstractForm. Each non-empty code causes one
     * codeQuery call, so a page of n records can make up to 2n lookups.
     */
    public void fxConditionListToRequest(HttpServletRequest httpServletRequest,
                                         PageRecord pageRecord,
                                         AbstractDto abstractDto) throws
            Exception {
        FxConditionDto fxConditionDto = null;
        Iterator it = pageRecord.getResult().iterator();
        UICodeAction uiCodeAction = new UICodeAction();
        Collection codeNameDtoList = null;
        Iterator itcodename = null;
        CodeNameDto codeNameDto = null;
        while (it.hasNext()) {
            fxConditionDto = (FxConditionDto) it.next();
            String validstatus = "";
            //险类名称
            if (!fxConditionDto.getClassCode().equals("")) {
                System.out.println(fxConditionDto.getClassCode());
                codeNameDtoList = uiCodeAction.codeQuery("ClassCode",
                        fxConditionDto.getClassCode(), "code", "");
                itcodename = codeNameDtoList.iterator();
                // When the query returns several rows, the loop overwrites the name each time, so
                // the last row wins. When it returns none, the code itself is shown; for example,
                // a class code 01 with no match displays 01 as its name.
                if (codeNameDtoList.size()!=0) {
                    while (itcodename.hasNext()) {
                        codeNameDto = (CodeNameDto) itcodename.next();
                        fxConditionDto.setClassName(codeNameDto.getCodeName());
                    }
                } else {
                    fxConditionDto.setClassName(fxConditionDto.getClassCode());
                }
            }
            //险种名称
            if (!fxConditionDto.getRiskCode().equals("")) {
                codeNameDtoList = uiCodeAction.codeQuery("RiskCode",
                        fxConditionDto.getRiskCode(), "code", "");
                itcodename = codeNameDtoList.iterator();
                if (codeNameDtoList.size()!=0) {
                    while (itcodename.hasNext()) {
                        codeNameDto = (CodeNameDto) itcodename.next();
                        fxConditionDto.setRiskName(codeNameDto.getCodeName());
                    }
                } else {
                    fxConditionDto.setRiskName(fxConditionDto.getRiskCode());
                }
            }
            // "1" becomes Y and anything else becomes N, changing the DTO in place, so later reads
            // of validStatus see the display letter, not the stored code.
            validstatus = fxConditionDto.getValidStatus();
            if (validstatus.equals("1")) {
                fxConditionDto.setValidStatus("Y");
            } else {
                fxConditionDto.setValidStatus("N");
            }
        }
        httpServletRequest.setAttribute("fxConditionListForm",
                                        pageRecord.getResult());
        httpServletRequest.setAttribute("abstractForm", abstractDto);
    }

    /**
     * Resolves names for a single DTO the same way as the list method, but leaves validStatus as
     * stored, so an edit form receives the raw code.
     */
    public void fxConditionDtoToRequest(HttpServletRequest httpServletRequest,
                                        FxConditionDto fxConditionDto) throws
            Exception {
        UICodeAction uiCodeAction = new UICodeAction();
        Collection codeNameDtoList = null;
        Iterator itcodename = null;
        CodeNameDto codeNameDto = null;
        //险类名称
        if (!fxConditionDto.getClassCode().equals("")) {
            System.out.println(fxConditionDto.getClassCode());
            codeNameDtoList = uiCodeAction.codeQuery("ClassCode",
                    fxConditionDto.getClassCode(), "code", "");
            itcodename = codeNameDtoList.iterator();
            if (codeNameDtoList.size()!=0) {
                while (itcodename.hasNext()) {
                    codeNameDto = (CodeNameDto) itcodename.next();
                    fxConditionDto.setClassName(codeNameDto.getCodeName());
                }
            } else {
                fxConditionDto.setClassName(fxConditionDto.getClassCode());
            }
        }
        //险种名称
        if (!fxConditionDto.getRiskCode().equals("")) {
            codeNameDtoList = uiCodeAction.codeQuery("RiskCode",
                    fxConditionDto.getRiskCode(), "code", "");
            itcodename = codeNameDtoList.iterator();
            if (codeNameDtoList.size()!=0) {
                while (itcodename.hasNext()) {
                    codeNameDto = (CodeNameDto) itcodename.next();
                    fxConditionDto.setRiskName(codeNameDto.getCodeName());
                }
            } else {
                fxConditionDto.setRiskName(fxConditionDto.getRiskCode());
            }
        }
        httpServletRequest.setAttribute("fxConditionForm", fxConditionDto);
    }


    /**
     * The three numeric fields go through UIFormatAction.formatNumberToDouble before the DTO is
     * built, so formatted input is accepted in whatever form that helper parses.
     */
    public FxConditionDto getFxConditionDto(HttpServletRequest httpServletRequest) throws Exception
        {
             double pointvalue = UIFormatAction.formatNumberToDouble(httpServletRequest.
                 getParameter("fxConditionPointValue"));
             double topvalue = UIFormatAction.formatNumberToDouble(httpServletRequest.
                 getParameter("fxConditionTopValue"));
             double concode = UIFormatAction.formatNumberToDouble(httpServletRequest.
                 getParameter("fxConditionConCode"));
             DateTime StartDate;
             // A null or empty date falls back to the no-argument DateTime constructor, so an
             // omitted date never reaches the parsing constructor.
             if (httpServletRequest.getParameter("fxConditionStartDate") != null &&
                 !httpServletRequest.getParameter("fxConditionStartDate").equals(""))
             {
                 StartDate = new DateTime(httpServletRequest.getParameter(
                     "fxConditionStartDate"), 13);
             }
             else
             {
                 StartDate = new DateTime();
             }
             DateTime EndDate;
             if (httpServletRequest.getParameter("fxConditionEndDate") != null &&
                 !httpServletRequest.getParameter("fxConditionEndDate").equals(""))
             {
                 EndDate = new DateTime(httpServletRequest.getParameter(
                     "fxConditionEndDate"), 13);
             }
             else
             {
                 EndDate = new DateTime();
             }

            // Text fields are copied straight from the request, so an absent parameter becomes
            // null in the DTO. Note that conType, logic and validStatus use unprefixed parameter
            // names.
            FxConditionDto fxConditionDto = new FxConditionDto();
            fxConditionDto.setClassCode(httpServletRequest.getParameter(
                "fxConditionClassCode"));
            fxConditionDto.setRiskCode(httpServletRequest.getParameter("fxConditionRiskCode"));
            fxConditionDto.setUwYear(httpServletRequest.getParameter("fxConditionUwYear"));
            fxConditionDto.setConType(httpServletRequest.getParameter("conType"));
            fxConditionDto.setLogic(httpServletRequest.getParameter("logic"));
            fxConditionDto.setCurrency(httpServletRequest.getParameter("fxConditionCurrency"));
            fxConditionDto.setPointValue(pointvalue);
            fxConditionDto.setStartDate(StartDate);
            fxConditionDto.setEndDate(EndDate);
            fxConditionDto.setConName(httpServletRequest.getParameter("fxConditionConName"));
            fxConditionDto.setTopValue(topvalue);
            fxConditionDto.setConCode(concode);
            fxConditionDto.setValidStatus(httpServletRequest.getParameter("validStatus"));
            // Every DTO built here starts with the same fixed flag value, whatever the input.
            fxConditionDto.setFlag("0000000000");

            return fxConditionDto;
        }

    /**
     * Builds the condition fragment for the condition search. Six request fields, all with
     * datatype 0, are passed to UIQueryAction, which reads their tags and values and assembles the
     * base conditions. Extra filters are then appended, each starting with AND.
     */
    public String requestGenQueryConditions(HttpServletRequest request) {

        System.out.println("viewhelper");
        //定义字符串变量数组
        String[] parameters = new String[6];
        String[] datatypes = new String[6];
        String[] tags = new String[6];
        String[] values = new String[6];
        String conditions = "";

        //创建UIQueryAction类对象
        UIQueryAction uiQueryAction = new UIQueryAction();
        HttpSession session;
        session = request.getSession();

        parameters[0]="classCode";datatypes[0]="0";
        parameters[1]="riskCode";datatypes[1]="0";
        parameters[2]="newReinsCode";datatypes[2]="0";
        parameters[3]="conCode";datatypes[3]="0";
        parameters[4]="uwYear";datatypes[4]="0";
        parameters[5]="currency";datatypes[5]="0";

        // tags and values replace the arrays allocated above, so their length comes from
        // UIQueryAction.
        tags = uiQueryAction.getTags(request,parameters);
        values = uiQueryAction.getValues(request,parameters);
        conditions = uiQueryAction.getConditions(request,parameters,datatypes,tags,values);
        // conType must be present in the request. Only the five listed letters add a type filter;
        // any other value, including an empty one, leaves the type unrestricted.
        if(request.getParameter("conType").equals("V"))   {
            conditions += " AND ConType = 'V'";
        }
        if(request.getParameter("conType").equals("B")) {
            conditions += " AND ConType = 'B'";
        }
        if(request.getParameter("conType").equals("T")) {
            conditions += " AND ConType = 'T'";
        }
        if(request.getParameter("conType").equals("U")) {
            conditions += " AND ConType = 'U'";
        }
        if(request.getParameter("conType").equals("C")) {
            conditions += " AND ConType = 'C'";
        }
        // The form's validity choice is inverted against the stored column: a request value of 2
        // filters ValidStatus = '1', and 1 filters '0'. Any other value adds no validity filter,
        // and a missing validStatus parameter throws.
        if(request.getParameter("validStatus").equals("2")) {
            conditions += " AND ValidStatus = '1'";
        }
        if(request.getParameter("validStatus").equals("1")) {
            conditions += " AND ValidStatus = '0'";
        }

         // The finished string is stored in the session under conditionsCondition, where later
         // requests in the same session can read it.
         session.setAttribute("conditionsCondition",conditions);
         System.out.println(conditions);

        return conditions;
    }
}
