/*
 * Handles a submitted account item form. PrpDAccItemViewHelper rebuilds the item from the request
 * parameters, and UIPrpDAccItemAction then inserts or updates it depending on edittype. An add
 * first checks for an item with the same code and year, and forwards to failure with a message
 * instead of saving a duplicate. The result message goes into the content request attribute, and
 * url points back to the item query for the forwarded page.
 */
package com.sylarix.reins.utility.ui.control.facade;

import com.sylarix.reins.utility.dto.domain.PrpDAccItemDto;
import com.sylarix.reins.utility.ui.control.action.UIPrpDAccItemAction;
import com.sylarix.reins.utility.ui.control.action.UIPrpDReinsAction;
import com.sylarix.reins.utility.ui.control.viewhelper.PrpDAccItemViewHelper;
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
 * 提交帐单项目信息
 */
public class UIPrpdAccItemPostFacade extends Action {

    String forward = "success";

    public UIPrpdAccItemPostFacade() {
    }

    public ActionForward execute(ActionMapping actionMapping,
                                 ActionForm actionForm,
                                 HttpServletRequest httpServletRequest,
                                 HttpServletResponse httpServletResponse) throws
            Exception {
        String content = "";
        String forward = "";

        String type = httpServletRequest.getParameter("edittype");
        HttpSession session = httpServletRequest.getSession();
        PrpDAccItemDto prpdAccItemDto = (PrpDAccItemDto)session.getAttribute(
                "prpdAccItemDto");
        UIPrpDAccItemAction uiPrpdAccItemAction = new UIPrpDAccItemAction();
        UIPrpDReinsAction uiPrpdReinsAction = new UIPrpDReinsAction();
        PrpDAccItemViewHelper prpdAccItemViewHelper = new
                PrpDAccItemViewHelper();
        try {
            System.out.println("UIPrpdAccItemPost");
            // The DTO is built from the form fields and replaces the object read from the session
            // above.
            prpdAccItemDto = prpdAccItemViewHelper.getPrpdAccItemDto(
                    httpServletRequest);

            // The duplicate check uses the code and year pair, so a match makes the add a failure
            // rather than an overwrite.
            if (type.equals("add")) {
                if (uiPrpdAccItemAction.isExist(prpdAccItemDto.getAccItemCode(),
                                                prpdAccItemDto.getAccYear())) {
                    content = "已存在该帐单项目信息！";
                    System.out.println(content);
                    forward = "failure";
                    httpServletRequest.setAttribute("content",
                            content);
                } else {
                    System.out.println("before save!");
                    uiPrpdAccItemAction.save(prpdAccItemDto);

                    content = "帐单项目信息保存成功";
                    System.out.println(content);
                    forward = "success";
                    httpServletRequest.setAttribute("content",
                            content);
                }
            } else if (type.equals("edit")) {
                // An edit updates directly, with no existence check first.
                uiPrpdAccItemAction.update(prpdAccItemDto);

                content = "帐单项目信息更新成功";
                System.out.println(content);
                forward = "success";
                httpServletRequest.setAttribute("content", content);
            }
            // For an edittype other than add or edit, nothing is saved, no content is set and
            // forward stays an empty string.
            httpServletRequest.setAttribute("url",
                                            "/reins/prpdAccItemQuery.do");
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
