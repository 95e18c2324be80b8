/*
 * Prepares account-item DTOs for pages and builds them from form input. The two ...ToRequest
 * methods fill the display-name fields from the stored type codes, then publish the DTOs as
 * request attributes. requestGenQueryConditions turns four search fields into a condition string
 * through UIQueryAction and also keeps that string in the session. getPrpDartItemDto builds a new
 * DTO from request parameters, the session's userCode and the current time. The code-to-label
 * mapping is written out in both publishing methods, so a new code must be added in both for lists
 * and single items to show the same label.
 */
package com.sylarix.reins.utility.ui.control.viewhelper;

import com.sylarix.reins.utility.dto.custom.AbstractDto;
import com.sylarix.reins.utility.dto.domain.PrpDartItemDto;
import com.sylarix.reins.utility.ui.control.action.UIQueryAction;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.datatype.PageRecord;

import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * 类PrpDartItemViewHelper.java的实现描述：对内会计科目转换类
 *
 *  1、在HttpServletRequest和DTO之间转换
 */
public class PrpDartItemViewHelper {

    /**
     * 【转换】<br>
     *
     * 将分页结果放进HttpServletRequest中<br>
     *
     * @param request: HttpServletRequest<br>
     * @param pageRecord: 分页结果<br>
     * @param dto: 分页摘要信息<br>
     */
    public void prpDartItemListToRequest(HttpServletRequest request, PageRecord pageRecord, AbstractDto dto) {
        PrpDartItemDto prpDartItemDto = null;
        // Walks the page's result list in place. Every element must be a PrpDartItemDto or the
        // cast throws ClassCastException, and the labels are set on the same objects that are
        // later stored on the request.
        Iterator it = pageRecord.getResult().iterator();
        while (it.hasNext()) {
            prpDartItemDto = (PrpDartItemDto) it.next();
            // accType, voucherType and optType must be non-null because equals is called on them.
            // A code that matches no branch leaves its name field as it was; for example, accType
            // "02" gets no accTypeName.
            if (prpDartItemDto.getAccType().equals("01")) {
                prpDartItemDto.setAccTypeName("合同对内帐单");
            }
            if (prpDartItemDto.getAccType().equals("00")) {
                prpDartItemDto.setAccTypeName("临分对内帐单");
            }
            if (prpDartItemDto.getAccType().equals("10")) {
                prpDartItemDto.setAccTypeName("临分对外帐单");
            }
            if (prpDartItemDto.getAccType().equals("11")) {
                prpDartItemDto.setAccTypeName("合同对外帐单");
            }
            // Each field is tested with separate ifs. Because the compared values are distinct, at
            // most one branch fires per field.
            if (prpDartItemDto.getVoucherType().equals("0")) {
                prpDartItemDto.setVoucherTypeName("实收实付凭证");
            }
            if (prpDartItemDto.getVoucherType().equals("1")) {
                prpDartItemDto.setVoucherTypeName("应收应付凭证");
            }
            if (prpDartItemDto.getOptType().equals("0")) {
                prpDartItemDto.setOptTypeName("分出业务");
            }
            if (prpDartItemDto.getOptType().equals("1")) {
                prpDartItemDto.setOptTypeName("分入业务");
            }
        }

        // The mutated result list is published under prpdArtItemListForm and the summary dto under
        // abstractForm, and the page reads these exact keys.
        request.setAttribute("prpdArtItemListForm", pageRecord.getResult());
        request.setAttribute("abstractForm", dto);

    }

    /**
     * 【转换】<br>
     *
     * 将PrpDartItemDto放进HttpServletRequest中<br>
     *
     * @param request: HttpServletRequest<br>
     *
     * @param prpDartItemDto: 待放入的对内会计科目对象<br>
     */
    public void prpDartItemDtoToRequest(HttpServletRequest request, PrpDartItemDto prpDartItemDto) {
        // This is the same code-to-label mapping as the list method, applied to one DTO, and it
        // has the same non-null requirement on the three codes.
        if (prpDartItemDto.getAccType().equals("01")) {
            prpDartItemDto.setAccTypeName("合同对内帐单");
        }
        if (prpDartItemDto.getAccType().equals("00")) {
            prpDartItemDto.setAccTypeName("临分对内帐单");
        }
        if (prpDartItemDto.getAccType().equals("10")) {
            prpDartItemDto.setAccTypeName("临分对外帐单");
        }
        if (prpDartItemDto.getAccType().equals("11")) {
            prpDartItemDto.setAccTypeName("合同对外帐单");
        }
        if (prpDartItemDto.getVoucherType().equals("0")) {
            prpDartItemDto.setVoucherTypeName("实收实付凭证");
        }
        if (prpDartItemDto.getVoucherType().equals("1")) {
            prpDartItemDto.setVoucherTypeName("应收应付凭证");
        }
        if (prpDartItemDto.getOptType().equals("0")) {
            prpDartItemDto.setOptTypeName("分出业务");
        }
        if (prpDartItemDto.getOptType().equals("1")) {
            prpDartItemDto.setOptTypeName("分入业务");
        }
        // A single item is published under prpDartItemForm, a key separate from the list's key.
        request.setAttribute("prpDartItemForm", prpDartItemDto);

    }

    /**
     * 【转换】<br>
     * 从HttpServletRequest中获得查询条件<br>
     * 
     * @param request: HttpServletRequest<br>
     * 
     * @return String: 返回查询条件<br>
     */
    public String requestGenQueryConditions(HttpServletRequest request) {

        String[] propNames = new String[4];
        String[] propTypes = new String[4];
        String[] comOpers = new String[4];
        String[] logicOpers = new String[4];
        String conditions = "";

        UIQueryAction action = new UIQueryAction();

        HttpSession session = request.getSession();

        // The four arrays are parallel: slot i pairs a property name with a type. Adding a search
        // field means filling the same slot in every array and growing all four to the same
        // length.
        propNames[0] = "AccYear";
        propTypes[0] = "0";

        propNames[1] = "AccItemCode";
        propTypes[1] = "0";

        propNames[2] = "OptType";
        propTypes[2] = "0";

        propNames[3] = "voucherType";
        propTypes[3] = "0";

        // The operator arrays are read from the request by getTags and getValues for the same four
        // property names, and they are passed in that order to getConditions.
        comOpers = action.getTags(request, propNames);
        logicOpers = action.getValues(request, propNames);

        conditions = action.getConditions(request, propNames, propTypes, comOpers, logicOpers);
        // The condition string is kept in the session under conditionsArtItem, so it outlives this
        // request. Each call overwrites the previous value.
        session.setAttribute("conditionsArtItem", conditions);

        return conditions;
    }

    /**
     * 【转换】<br>
     * 从HttpServletRequest中组装对内会计科目对象<br>
     * 
     * @param request: HttpServletRequest
     * @return  : PrpDartItemDto <br>
     */
    public PrpDartItemDto getPrpDartItemDto(HttpServletRequest request) {
        // The operate date comes from DateTime.current() at the moment of assembly, not from the
        // form.
        DateTime operateDate = new DateTime();
        operateDate = DateTime.current();

        HttpSession session = request.getSession();
        // Every field is copied straight from a request parameter with no trimming or checking. A
        // parameter missing from the form is stored as null, because getParameter returns null for
        // it.
        PrpDartItemDto prpDartItemDto = new PrpDartItemDto();

        // 年份

        prpDartItemDto.setAccYear(request.getParameter("prpDArtItemAccYear"));
        //业务分类

        prpDartItemDto.setOptType(request.getParameter("optType"));


        // 账单类型
        prpDartItemDto.setAccType(request.getParameter("accType"));

        // 会计科目代码
        prpDartItemDto.setAccItemCode(request.getParameter("prpDArtItemAccItemCode"));
        // 会计科目名称
        prpDartItemDto.setAccItemName(request.getParameter("prpDArtItemAccItemName"));
        // 险种
        prpDartItemDto.setItemCode(request.getParameter("prpDArtItemItemCode"));
        //业务性质
        prpDartItemDto.setTreatyType(request.getParameter("treatyType"));

        prpDartItemDto.setArticleFlag(request.getParameter("articleFlag"));

        // 险种名称
        prpDartItemDto.setItemName(request.getParameter("prpDArtItemItemName"));

        prpDartItemDto.setItemFlag(request.getParameter("itemFlag"));

        prpDartItemDto.setVoucherType(request.getParameter("voucherType"));

        // The operator code comes from the session attribute userCode, not from the form. It is
        // null when the session lacks that attribute, and the cast fails if the attribute is not a
        // String.
        prpDartItemDto.setOperatorCode((String) session.getAttribute("userCode"));
        prpDartItemDto.setOperateDate(operateDate);

        System.out.println(session.getAttribute("userCode"));
        System.out.println(prpDartItemDto.getOperatorCode());

        return prpDartItemDto;
    }
}
