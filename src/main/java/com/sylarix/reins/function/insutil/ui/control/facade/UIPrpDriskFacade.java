/*
 * Serves Struts requests that need the list of risks for one class code. It queries PrpDrisk rows
 * with a classcode condition, puts the list on the request through PrpDriskViewHelper, and then
 * chooses the forward from the optType parameter. The list is set for every optType, so whichever
 * page is chosen can read it.
 */
package com.sylarix.reins.function.insutil.ui.control.facade;

import com.sylarix.reins.function.insutil.ui.control.action.UIPrpDriskAction;
import com.sylarix.reins.function.insutil.ui.control.viewhelper.PrpDriskViewHelper;
import com.sylarix.sysframework.exceptionlog.UserException;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UIPrpDriskFacade extends Action {
    public ActionForward execute(ActionMapping actionMapping, ActionForm actionForm,
                                 HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse) throws
        Exception {
        Collection prpDriskList = new ArrayList();
        UIPrpDriskAction uiPrpDriskAction = new UIPrpDriskAction();
        String classCode = httpServletRequest.getParameter("classCode");
        String optType = httpServletRequest.getParameter("optType");
        String forward = "";
        String conditions = "";
        PrpDriskViewHelper prpDriskViewHelper =  new PrpDriskViewHelper();
        try {
            //给出查询条件，单引号转义
            conditions = " classcode = '" + (classCode == null ? null : classCode.replace("'", "''")) + "'";
            prpDriskList = uiPrpDriskAction.findByConditions(conditions);
            //封装险种DTO的List传给页面
            prpDriskViewHelper.prpDriskToRequest(httpServletRequest,prpDriskList);
            //如果点中按钮&险种分出录入页面
            System.out.println("optType"+optType);
            // The optType tests are separate ifs rather than else-ifs, but the four values differ,
            // so at most one forward is chosen; any other value leaves forward as the empty
            // string.
            if(optType.equals("in")){
              forward = "success";
              //如果点中按钮&条件Tab页面
            }
            if(optType.equals("Query")){
              // For Query, the condition fields are copied from the request parameters into
              // request attributes under the same names, so the Condition page gets them as
              // attributes as well as parameters.
              httpServletRequest.setAttribute("conCode", httpServletRequest.getParameter("conCode"));
              httpServletRequest.setAttribute("uwYear", httpServletRequest.getParameter("uwYear"));
              httpServletRequest.setAttribute("conType", httpServletRequest.getParameter("conType"));
              httpServletRequest.setAttribute("currency", httpServletRequest.getParameter("currency"));
              httpServletRequest.setAttribute("validStatus", httpServletRequest.getParameter("validStatus"));

              forward = "Condition";

            }
            //新增一个条件
            if(optType.equals("Add")){
              forward = "ConditionAdd";
            }
            //编辑一个条件
            if(optType.equals("Edit")){
                forward = "ConditionEdit";
              }          
        } catch (UserException usee) {
            throw usee;
        } catch (SQLException sqle) {
            throw sqle;
        } catch (Exception e) {
            throw e;
        }
        return actionMapping.findForward(forward);
    }
}
