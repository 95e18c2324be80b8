/*
 * Query and maintenance entry points for FcoPolicy records. requestGenQueryConditions builds a SQL
 * condition string from request parameters. Twelve standard fields go through UIQueryAction, then
 * Flag-position, insured-name and permission clauses are appended, and the result is saved in the
 * session under "conditions". findByConditions and getRowsCount take such a string to fetch one
 * page or the matching row count. findByPrimaryKey and logOff act on a single record by notice
 * number. Each method builds and executes a fresh command, so nothing is shared between calls
 * except that session attribute.
 */
package com.sylarix.reins.out.ui.control.action;

import com.sylarix.platform.dto.domain.PrpDuserDto;
import com.sylarix.platform.ui.control.action.UIPowerAction;
import com.sylarix.reins.out.dto.domain.FcoPolicyDto;
import com.sylarix.reins.out.ui.model.FcoPolicyFindByConditionsCommand;
import com.sylarix.reins.out.ui.model.FcoPolicyFindByPrimaryKeyCommand;
import com.sylarix.reins.out.ui.model.FcoPolicyGetRowsCountCommand;
import com.sylarix.reins.out.ui.model.FcoPolicyLogOffCommand;
import com.sylarix.reins.utility.ui.control.action.UIQueryAction;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.ParamUtils;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public class UIFcoPolicyAction {
    /**
     * pageNo and rowsPerPage are passed unchanged to the command, which returns that page of rows
     * matching the conditions.
     */
    public PageRecord findByConditions(String conditions, int pageNo, int rowsPerPage) throws Exception {
        FcoPolicyFindByConditionsCommand fcoPolicyFindByConditionsCommand
            = new FcoPolicyFindByConditionsCommand(conditions, pageNo, rowsPerPage);
        return (PageRecord) fcoPolicyFindByConditionsCommand.execute();
    }

    public int getRowsCount(String conditions) throws Exception {
        FcoPolicyGetRowsCountCommand fcoPolicyGetRowsCountCommand = new FcoPolicyGetRowsCountCommand(conditions);
        Integer intObject = (Integer) fcoPolicyGetRowsCountCommand.execute();
        // Unboxing throws NullPointerException if the command returns null.
        return ((int) intObject);
    }

    /**
     * 根据请求参数生成查询条件，并存入session
     * @param httpServletRequest 请求
     * @return 查询条件
     * @throws Exception
     */
    public String requestGenQueryConditions(HttpServletRequest httpServletRequest) throws Exception {
        System.out.println("viewhelper");
        // Entry i of parameters, datatypes, tags and values describes the same field. Adding a
        // field means enlarging all four arrays and filling both parameters and datatypes at the
        // new index.
        String[] parameters = new String[12];
        String[] datatypes = new String[12];
        String[] tags = new String[12];
        String[] values = new String[12];
        String conditions = "";

        UIQueryAction uiQueryAction = new UIQueryAction();
        HttpSession session = httpServletRequest.getSession();
        parameters[0] = "policyNo";//临分保单号码
        datatypes[0] = "0";
        parameters[1] = "classCode";//临分险类
        datatypes[1] = "0";
        parameters[2] = "riskCode";//临分险种
        datatypes[2] = "0";
        parameters[3] = "comCode";//管理机构
        datatypes[3] = "0";
        parameters[4] = "uwYear";//业务年度
        datatypes[4] = "0";
        parameters[5] = "mainPolicyNo";//主约单号(间接临分)
        datatypes[5] = "0";
        parameters[6] = "currency";//临分币种
        datatypes[6] = "0";
        parameters[7] = "noticeNo";//临分通知书号
        datatypes[7] = "0";
        parameters[8] = "updaterCode";//修改人代码
        datatypes[8] = "0";

        parameters[9] = "startDate";//业务起期
        datatypes[9] = "2";
        parameters[10] = "reportDate";//上报日期
        datatypes[10] = "2";
        parameters[11] = "remarks";//备注
        datatypes[11] = "0";
        // getConditions merges each field's name, type code, tag and value into the base
        // condition; the extra clauses below are appended to it, each starting with AND.
        tags = uiQueryAction.getTags(httpServletRequest, parameters);
        values = uiQueryAction.getValues(httpServletRequest, parameters);
        conditions = uiQueryAction.getConditions(httpServletRequest, parameters, datatypes, tags, values);

        //再生成其他组合条件，放到conditions的后面

        if (!httpServletRequest.getParameter("reinsMode").equals("")) { //临分模式
            // Each of these filters tests one character of the Flag column: position 8 for
            // reinsMode, 6 for arrange, 4 for coinsType and 10 for operateState. For example,
            // reinsMode=1 appends AND SubStr(Flag,8,1) = '1'. reinsMode, arrange and coinsType
            // must be present in the request because equals is called on them directly, while
            // operateState may be absent.
            conditions = conditions + " AND SubStr(Flag,8,1) = '" + escapeSql(httpServletRequest.getParameter("reinsMode")) + "'";
        }

        if (!httpServletRequest.getParameter("arrange").equals("")) { //安排形式
            conditions = conditions + " AND SubStr(Flag,6,1) = '" + escapeSql(httpServletRequest.getParameter("arrange")) + "'";
        }
        if (!httpServletRequest.getParameter("coinsType").equals("")) { //共保方式
            conditions = conditions + " AND SubStr(Flag,4,1) = '" + escapeSql(httpServletRequest.getParameter("coinsType")) + "'";
        }

        if (httpServletRequest.getParameter("operateState") != null && !(httpServletRequest.getParameter("operateState")).equals("")) { //状态
            conditions = conditions + " AND SubStr(Flag,10,1) = '" + escapeSql(httpServletRequest.getParameter("operateState")) + "'";
        }
         // 增加被保险人的查询

            if (httpServletRequest.getParameter("insuredName") != null && !(httpServletRequest.getParameter("insuredName")).equals("")) {
                // insuredNameTag picks the match. "*" wraps the name in % for a LIKE on
                // insuredName or conveyName, "=" requires an exact match on either, and any other
                // tag adds nothing. For example, abc with "*" appends AND ( insuredName LIKE
                // '%abc%' OR conveyName LIKE '%abc%' ). The parentheses keep the OR inside the AND
                // chain. When a name is sent, insuredNameTag must be sent too.
                if (httpServletRequest.getParameter("insuredNameTag").equals("*")) {
                    conditions = conditions + " AND ( insuredName LIKE '%" + escapeSql(httpServletRequest.getParameter("insuredName")) + "%'";
                    conditions = conditions + " OR  conveyName LIKE '%" + escapeSql(httpServletRequest.getParameter("insuredName")) + "%' )";
                }
                else if (httpServletRequest.getParameter("insuredNameTag").equals("=")) {
                    conditions = conditions + " AND ( insuredName = '" + escapeSql(httpServletRequest.getParameter("insuredName")) + "'";
                    conditions = conditions + " OR  conveyName = '" + escapeSql(httpServletRequest.getParameter("insuredName")) + "' )";
                }
            }

        //分析传来的参数值
        ParamUtils paramUtils = new ParamUtils(httpServletRequest);
        // taskCode and groupCode, together with the session user, decide the permission clause
        // that UIPowerAction.addPower appends last.
        String taskCode = paramUtils.getParameter("taskCode");
        String groupCode = paramUtils.getParameter("groupCode");
        //增加权限控制
        PrpDuserDto user = (PrpDuserDto ) session.getAttribute("user");
        conditions = conditions + UIPowerAction.addPower(user, taskCode, "FcoPolicy", groupCode);
        // The finished conditions are kept in the session under "conditions" as well as returned.
        session.setAttribute("conditions", conditions);
        System.out.println(conditions);
        return conditions;
    }

    // 转义单引号，防止拼接SQL时被注入
    private static String escapeSql(String value) {
        // Doubles every single quote so the value fits inside a quoted SQL literal, e.g. it's
        // becomes it''s; null is returned as null.
        return value == null ? null : value.replace("'", "''");
    }

    public FcoPolicyDto findByPrimaryKey(String noticeNo) throws Exception {
        FcoPolicyFindByPrimaryKeyCommand fcoPolicyFindByPrimaryKeyCommand
            = new FcoPolicyFindByPrimaryKeyCommand(noticeNo);
        FcoPolicyDto fcoPolicyDto = new FcoPolicyDto();
        // The cast assumes execute returns an FcoPolicyDto for the notice number.
        fcoPolicyDto = (FcoPolicyDto) fcoPolicyFindByPrimaryKeyCommand.execute();
        return fcoPolicyDto;
    }

    public void logOff(String noticeNo) throws Exception {
        // Nothing is returned; a failure reaches the caller only as an exception.
        FcoPolicyLogOffCommand fcoPolicyLogOffCommand = new FcoPolicyLogOffCommand(noticeNo);
        fcoPolicyLogOffCommand.execute();
    }
}
