/*
 * Saves a reinsurer relation submitted from the add or edit form and forwards to a success or
 * failure message page. execute rebuilds the relation from the request fields through
 * PrpDReinsRelateViewHelper. For add, it checks that the pair is new and that both reinsurer codes
 * exist through UIPrpDReinsAction before saving; for edit, it updates without those checks. Each
 * handled branch puts its message under content and a return URL under url on the request for the
 * message page.
 */
package com.sylarix.reins.utility.ui.control.facade;

import com.sylarix.reins.utility.dto.domain.PrpDReinsRelateDto;
import com.sylarix.reins.utility.ui.control.action.UIPrpDReinsAction;
import com.sylarix.reins.utility.ui.control.action.UIPrpDReinsRelateAction;
import com.sylarix.reins.utility.ui.control.viewhelper.PrpDReinsRelateViewHelper;
import com.sylarix.sysframework.exceptionlog.UserException;

import java.sql.SQLException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * 功能说明: 接受人主子关系查询/修改页面中反馈信息
 */
public class UIPrpDReinsRelatePostFacade extends Action {

    String forward = "success";

    public UIPrpDReinsRelatePostFacade() {
    }

    public ActionForward execute(ActionMapping actionMapping,
                                 ActionForm   actionForm,
                                 HttpServletRequest   httpServletRequest,
                                 HttpServletResponse  httpServletResponse)  throws  Exception
    {
        String content = "";
        // This local forward decides the mapping; if edittype is neither add nor edit it stays
        // empty, and findForward receives an empty name.
        String forward = "";
        String URL = "";
        // edittype must be present, because the equals calls below throw NullPointerException on
        // null.
        String type = httpServletRequest.getParameter("edittype");

        //-----Declare the ViewHelper----------//
        HttpSession session = httpServletRequest.getSession();
        PrpDReinsRelateDto prpdReinsRelateDto = (PrpDReinsRelateDto)session.getAttribute("prpdReinsRelateDto");
        UIPrpDReinsRelateAction uiPrpdReinsRelateAction = new UIPrpDReinsRelateAction();
        UIPrpDReinsAction uiPrpdReinsAction = new  UIPrpDReinsAction();

        PrpDReinsRelateViewHelper prpdReinsRelateViewHelper = new PrpDReinsRelateViewHelper();

        try{
            System.out.println("UIPrpdReinsRelatePost");

            // The relation is built from the submitted form fields, and this is the value that is
            // saved or updated below.
            prpdReinsRelateDto = prpdReinsRelateViewHelper.getPrpdReinsRelateDto(httpServletRequest);
            if(type.equals("add"))
            {
                // The duplicate check runs first, so an existing relation is reported as a failure
                // even when both codes are valid.
                if(uiPrpdReinsRelateAction.isExist(prpdReinsRelateDto.getReinsCode(),prpdReinsRelateDto.getUpperReinsCode()))
                {
                    content = "已存在该接受人主子关系！";
                    System.out.println(content);
                    forward = "failure";
                    httpServletRequest.setAttribute("content",content);
                }else if (uiPrpdReinsAction.isExist(prpdReinsRelateDto.getReinsCode()) && uiPrpdReinsAction.isExist(prpdReinsRelateDto.getUpperReinsCode()))  // 主、子接受人均须存在才可保存
                {
                    System.out.println("before save!");
                    uiPrpdReinsRelateAction.save(prpdReinsRelateDto);
                    content = "接受人主子关系保存成功";
                    System.out.println(content);
                    forward = "success";
                    httpServletRequest.setAttribute("content", content);
                }else
                {
                    // This branch is reached when either code is unknown to UIPrpDReinsAction, and
                    // nothing is saved.
                    content = "不存在改接受人，无法保存！";
                    System.out.println(content);
                    forward = "failure";
                    httpServletRequest.setAttribute("content", content);
                }
            }//end if type add
            else if(type.equals("edit"))
            {
                // Edit updates directly with no existence or duplicate check, so a database
                // failure surfaces as an exception rather than as a failure message.
                uiPrpdReinsRelateAction.update(prpdReinsRelateDto);
                content = "接受人主子关系更新成功";
                System.out.println(content);
                forward = "success";
                httpServletRequest.setAttribute("content", content);
            }//end if type equals edit

            // The same fixed return URL, with rowsPerPage=8, is set on success, on failure and
            // when edittype matches neither branch.
            URL = "/reins/prpdReinsQuery.do?rowsPerPage=8";
            httpServletRequest.setAttribute("url",URL);

        }catch (UserException usee)
        {
            throw usee;
        }catch (SQLException sqle)
        {
            throw sqle;
        }catch (Exception e)
        {
            throw e;
        }

        return actionMapping.findForward(forward);
    }//end method execute

}
