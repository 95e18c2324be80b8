/*
 * Lists records for the verify pages one page at a time, with biztype choosing both the list and
 * the forward. The page number and page size come from the request or from defaults. On a new
 * search UIVerifyEditBeforeAction builds the query conditions from the request; when rowsPerPage
 * is present they are read from the session attribute conditions instead. findByConditions returns
 * one page and a total count, which go into an AbstractDto that the matching view helper puts on
 * the request with the rows.
 */
package com.sylarix.reins.in.ui.control.facade;

import com.sylarix.reins.in.ui.control.action.UIVerifyEditBeforeAction;
import com.sylarix.reins.in.ui.control.viewhelper.VerifyReendorViewHelper;
import com.sylarix.reins.in.ui.control.viewhelper.VerifyRepayViewHelper;
import com.sylarix.reins.in.ui.control.viewhelper.VerifyRepolicyViewHelper;
import com.sylarix.reins.utility.dto.custom.AbstractDto;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.AppConfig;

import java.sql.SQLException;
import java.util.Collection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UIVerifyEditBeforeFacade extends Action {
    public ActionForward execute(ActionMapping actionMapping,
                                 ActionForm actionForm,
                                 HttpServletRequest httpServletRequest,
                                 HttpServletResponse httpServletResponse) throws
            Exception {
        /*****************************************************************************************************************
         *  变量预定义
         ****************************************************************************************************************/
        String biztype = httpServletRequest.getParameter("biztype");
        System.out.println("biztype1" + biztype);
        String optType = httpServletRequest.getParameter("optType");
        String conditions = "", forward = "";
        Collection result = null; //不可预知返回集合类型，均为Object
        AbstractDto abstractDto = new AbstractDto(); //查询跳页功能
        int pageNo = 0, rowsPerPage = 0;
        VerifyRepolicyViewHelper verifyRepolicyViewHelper = new
                VerifyRepolicyViewHelper();
        VerifyReendorViewHelper cerifyReendorViewHelper = new
                VerifyReendorViewHelper();
        VerifyRepayViewHelper verifyRepayViewHelper = new
                VerifyRepayViewHelper();
        UIVerifyEditBeforeAction uiVerifyEditBeforeAction =
                new UIVerifyEditBeforeAction();
        HttpSession session = httpServletRequest.getSession();
        PageRecord pageRecord = (PageRecord) (null);
        try {
            /*********************************************************************************************************
             *  根据跳页参数获取当前页
             *********************************************************************************************************/
            if (httpServletRequest.getParameter("pageNo") != null) {
                pageNo = Integer.parseInt(httpServletRequest.
                                          getParameter("pageNo"));
            } else {
                pageNo = 1;
            }
            /*********************************************************************************************************
             *  判断是否为跳页，跳页时沿用session中的查询条件，否则根据请求生成查询条件
             *********************************************************************************************************/
            if (httpServletRequest.getParameter("rowsPerPage") != null) {
                // The conditions are only read here; this method does not store the ones it
                // builds.
                conditions = (String) session.getAttribute("conditions");
                //获取每页显示的记录数
                rowsPerPage = Integer.parseInt(httpServletRequest.
                                               getParameter("rowsPerPage"));
            } else {
                conditions = uiVerifyEditBeforeAction.
                             requestGenQueryConditions(httpServletRequest,
                        biztype);
                // A new search uses the page size configured as sysconst.ROWS_PERPAGE.
                rowsPerPage = Integer.parseInt(AppConfig.
                                               get("sysconst.ROWS_PERPAGE"));
            }
            // The returned PageRecord supplies both the rows to show and the total match count
            // used for paging.
            pageRecord = uiVerifyEditBeforeAction.findByConditions(conditions,
                    biztype, pageNo, rowsPerPage);
            result = pageRecord.getResult();
            abstractDto.setPageNo(pageNo); //当前页
            abstractDto.setRowsPerPage(rowsPerPage); //每页显示记录数
            // The total count, not the size of this page, is what lets the page work out how many
            // pages exist.
            abstractDto.setRowsCount(pageRecord.getCount());
            //根据业务类型列出分保单、批单或分赔案，将结果送给客户端显示
            System.out.println("bizeType" + biztype);
            // Any biztype other than verifycb, verifypg or verifylp puts no list on the request
            // but still forwards under its own name.
            if (biztype.equals("verifycb")) {
                verifyRepolicyViewHelper.fciRepolicyListToRequest(
                        httpServletRequest,
                        result, abstractDto);
            } else if (biztype.equals("verifypg")) {
                cerifyReendorViewHelper.fpiReendorListToRequest(
                        httpServletRequest, result, abstractDto);
            } else if (biztype.equals("verifylp")) {
                verifyRepayViewHelper.fliRepayListToRequest(
                        httpServletRequest, result, abstractDto);
            }
            // The forward name is the biztype itself, so each of the three values needs a forward
            // of the same name.
            forward = biztype;
            httpServletRequest.setAttribute("optType", optType);
            httpServletRequest.setAttribute("biztype", biztype);
            System.out.println("biztype2" + biztype);
        } catch (UserException usee) {
            throw usee;
        } catch (SQLException sqle) {
            throw sqle;
        } catch (Exception e) {
            throw e;
        }
        return actionMapping.findForward(forward);
    }

} // end of class
