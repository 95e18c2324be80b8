/*
 * Saves a reins account kept in the session under "prpdAccountDto", picking insert or update from
 * the "edittype" request parameter. For "add" it refuses an account already stored for the same
 * reins code and currency, or one whose reins code has no matching reins record; otherwise it
 * passes the request and DTO to the view helper and saves the DTO. For "edit" it does the same
 * helper step and then updates the DTO without either check. Each completed path leaves a message
 * in request attribute "content" and a return URL in "url", then forwards by name.
 */
package com.sylarix.reins.utility.ui.control.facade;

import com.sylarix.reins.utility.dto.domain.PrpDAccountDto;
import com.sylarix.reins.utility.ui.control.action.UIPrpDAccountAction;
import com.sylarix.reins.utility.ui.control.action.UIPrpDReinsAction;
import com.sylarix.reins.utility.ui.control.viewhelper.PrpDAccountViewHelper;
import com.sylarix.sysframework.exceptionlog.UserException;

import java.sql.SQLException;
import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * 提交帐户信息
 */
public class UIPrpdAccountPostFacade extends Action {

    String forward = "success";

    public UIPrpdAccountPostFacade() {
    }

    public ActionForward execute(ActionMapping actionMapping,
                                 ActionForm actionForm,
                                 HttpServletRequest httpServletRequest,
                                 HttpServletResponse httpServletResponse) throws
            Exception {
        String content = "";
        // This local shadows the field of the same name, and only the local reaches findForward;
        // an edittype other than "add" or "edit" leaves it empty.
        String forward = "";

        String type = httpServletRequest.getParameter("edittype");
        HttpSession session = httpServletRequest.getSession();
        // The DTO is not built here; it must already be in the session, and its reins code and
        // currency drive both existence checks.
        PrpDAccountDto prpdAccountDto = (PrpDAccountDto) session.
                                        getAttribute("prpdAccountDto");
        UIPrpDAccountAction uiPrpdAccountAction = new UIPrpDAccountAction();
        UIPrpDReinsAction uiPrpdReinsAction = new UIPrpDReinsAction();
        PrpDAccountViewHelper prpdAccountViewHelper = new
                PrpDAccountViewHelper();
        try {
            System.out.println("UIPrpdAccountPost");

            if (type.equals("add")) {
                // First check: an account with this reins code and currency already exists, so the
                // add fails with forward "failure".
                if (uiPrpdAccountAction.isExist(prpdAccountDto.getReinsCode(),
                                                "", prpdAccountDto.getCurrency())) {
                    content = "已存在该接受人帐户信息！";
                    System.out.println(content);
                    forward = "failure";
                    httpServletRequest.setAttribute("content",
                        content);
                } else {
                    // Second check: the reins code itself must exist through the reins action
                    // before an account can be attached to it.
                    if (!uiPrpdReinsAction.isExist(prpdAccountDto.getReinsCode())) {
                        content = "不存在改接受人，无法保存！";
                        System.out.println(content);
                        forward = "failure";
                        httpServletRequest.setAttribute("content",
                                content);
                    } else {
                        System.out.println("before save!");
                        // The request goes to the view helper together with the DTO and its reins
                        // code before anything is saved.
                        prpdAccountViewHelper.addPrpDAccount(httpServletRequest, prpdAccountDto,
                                                             prpdAccountDto.getReinsCode());
                        ArrayList prpdAccountDtoList = new ArrayList();
                        prpdAccountDtoList.add(prpdAccountDto);
                        // save takes a list, so the single DTO is wrapped in a one-element list.
                        uiPrpdAccountAction.save(prpdAccountDtoList);
                        content = "接受人帐户信息保存成功";
                        System.out.println(content);
                        forward = "success";
                        httpServletRequest.setAttribute("content",
                                content);
                    }
                }
            } else if (type.equals("edit")) {
                prpdAccountViewHelper.editPrpDAccount(httpServletRequest, prpdAccountDto);
                uiPrpdAccountAction.update(prpdAccountDto);

                content = "接受人帐户信息更新成功";
                System.out.println(content);
                forward = "success";
                httpServletRequest.setAttribute("content", content);
            }
            // Set on every path that finishes, failures included, so the result page always gets
            // the same query link.
            httpServletRequest.setAttribute("url",
                                            "/reins/prpdReinsQuery.do?rowsPerPage=8");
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
