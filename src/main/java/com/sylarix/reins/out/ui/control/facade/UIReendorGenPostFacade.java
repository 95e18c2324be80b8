/*
 * Generates a reinsurance endorsement number from a policy kept in the HTTP session and sends the
 * user to a result page. execute reads the mode from request parameters, takes the policy DTO and
 * operator data from the session, and hands them to UIReendorGenAction.genSingleReendor. The
 * success message, the follow-up query URL and the success forward are set only when type1 is S or
 * C. The policy must already be in the session under fcoRepolicyDto; otherwise a UserException is
 * thrown.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.out.dto.domain.FcoRepolicyDto;
import com.sylarix.reins.out.ui.control.action.UIReendorGenAction;
import com.sylarix.sysframework.exceptionlog.UserException;

import java.sql.SQLException;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * <p>
 * 生成分保单录入单据表过渡Facade
 * </p>
 */
public class UIReendorGenPostFacade extends Action {

    public UIReendorGenPostFacade() {
        // 构造函数
    }

    public ActionForward execute(ActionMapping mapping, ActionForm form,
                                 HttpServletRequest request, HttpServletResponse response)
            throws Exception {
        // Forward 目标
        String forward = "";
        String content = "";
        String reendorno = "";
        String url = "";
        FcoRepolicyDto fcoRepolicyDto = null;
        // type1 and datatype must be present, since equals is called on them directly.
        String type = request.getParameter("type1");
        String datatype = request.getParameter("datatype");
        String[] chooseflag = request.getParameterValues("chooseflag");
        String[] sCurrency = request.getParameterValues("SCurrency");
        String[] exchRate = request.getParameterValues("exchRate");
        UIReendorGenAction uiReendorGenAction = new UIReendorGenAction();
        // Stays empty for the single-currency path and is filled only when datatype is E.
        HashMap exchRates = new HashMap();
        HttpSession session = request.getSession();
        // comCode and userCode come from the session and are passed through as the company and
        // creator of the endorsement.
        String comCode = (String) session.getAttribute("comCode");
        String createrCode = (String) session.getAttribute("userCode");
        try {
            // 生成批改信息
            if ((type.equals("S")) || (type.equals("C"))) {
                fcoRepolicyDto = (FcoRepolicyDto) session
                        .getAttribute("fcoRepolicyDto");
                // 单一币种
                if (datatype.equals("F")) {
                    // Without a prior policy query there is nothing to endorse, so the request
                    // fails with error codes -98 and -4001 before any generation is attempted.
                    if (fcoRepolicyDto == null) {
                        // 保单没有查询
                        throw new UserException(-98, -4001, this.getClass()
                                .getName()
                                + ".genReendorInfo()");
                    }
                    reendorno = uiReendorGenAction.genSingleReendor(chooseflag,
                            fcoRepolicyDto, exchRates, comCode, createrCode);
                }
                // Checked separately from F rather than as else, so a datatype that is neither
                // leaves reendorno as an empty string.
                if (datatype.equals("E")) {
                    // 多种币种
                    for (int i = 0; i < exchRate.length; i++) {
                        exchRates.put(sCurrency[i], exchRate[i]);
                    }
                    // For multi-currency the notice numbers come from the session key noticeno
                    // instead of the checked boxes, and they take the place of chooseflag in the
                    // call below.
                    String[] NoticeNo = (String[]) session
							.getAttribute("noticeno");
                    if (fcoRepolicyDto == null) {
                        // 保单没有查询
                        throw new UserException(-98, -4001, this.getClass()
                                .getName()
                                + ".genReendorInfo()");
                    }
                    reendorno = uiReendorGenAction.genSingleReendor(NoticeNo,
                            fcoRepolicyDto, exchRates, comCode, createrCode);
                }
                // The message embeds whatever number the branch above produced.
                content = "生成分批单" + reendorno + "成功";
                request.setAttribute("content", content);
                forward = "success";
                // The follow-up page queries endorsements in gen mode starting from page 0.
                url = "/reins/fpoEndorQuery.do?operateType=Query&pageNo=0&operateEstate=K&operateCount=second&queryType=gen&oldType=gen";
                request.setAttribute("url", url);
            }

        } catch (UserException usee) {
            throw usee;
        } catch (SQLException sqle) {
            throw sqle;
        } catch (Exception e) {
            throw e;
        }
        // When type1 is neither S nor C, forward remains empty and no content or url attribute is
        // set.
        return mapping.findForward(forward);
    }
}
