/*
 * Saves or submits the reinsurance endorsement that UIReendorGetFacade placed in the session.
 * execute stamps the operator and the current time on the endorsement DTO, then calls
 * UIReendorAction.save when arrangetype is T, or submitsave with the session repolicyDto and
 * addretflag when it is S. Both paths set a message and a query URL on the request and forward to
 * success. reendorDto must already be in the session; without it, the call to getFpoReendorDto
 * fails.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.out.dto.custom.ReendorDto;
import com.sylarix.reins.out.dto.custom.RepolicyDto;
import com.sylarix.reins.out.dto.domain.FpoReendorDto;
import com.sylarix.reins.out.ui.control.action.UIReendorAction;
import com.sylarix.sysframework.common.datatype.DateTime;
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
 * <p>
 * 提交保存分保单Facade
 * </p>
 */
public class UIReendorPostFacade extends Action {

    /**
     * Default constructor
     */

    public UIReendorPostFacade() {
        // 构造函数
    }

    public ActionForward execute(ActionMapping mapping, ActionForm form,
                                 HttpServletRequest request, HttpServletResponse response)
            throws Exception {
    	String arrangetype = request.getParameter("arrangetype");
        String addretflag = request.getParameter("addretflag");
        HttpSession session = request.getSession();
        ReendorDto reendorDto = (ReendorDto) session
                .getAttribute("reendorDto");

        // The session userCode becomes the creator of the endorsement record.
        String createrCode = (String) session.getAttribute("userCode"); // 得到操作员
        FpoReendorDto fpoReendorDto = reendorDto.getFpoReendorDto();
        fpoReendorDto.setCreaterCode(createrCode);
        DateTime refreshDate = new DateTime();
        // The create date is refreshed on every save or submit, so a stored draft takes the time
        // of its latest submission.
        fpoReendorDto.setCreateDate(refreshDate.current());//批改提交日期
        String Overreendorno = reendorDto.getFpoReendorDto().getReendorNo();
        // Read for every request but passed on only by the submit branch.
        RepolicyDto repolicyDto = (RepolicyDto) session.getAttribute("repolicyDto");        
        String forward = "";
        String content = "";
        String url = "";

        UIReendorAction uiReendorAction = new UIReendorAction();
        try {
            // T stores a draft; S performs the full submit, which also needs the policy and
            // addretflag.
            if (arrangetype.equals("T")) {
                    uiReendorAction.save(reendorDto);//分保单录入保存
                    content = "分批安排暂存成功";
                    forward = "success";
            }
            
            if (arrangetype.equals("S")) {
                uiReendorAction.submitsave(reendorDto, repolicyDto,addretflag);//分保单录入提交保存
                content = "分批安排提交成功";
                forward = "success";
            }
            
            System.out.println("+++++++++++++"+content);
            // Set even when arrangetype matches neither branch; in that case content is empty and
            // forward is empty too.
            url = "/reins/fpoReendorQuery.do?operateType=Query&pageNo=1&queryType=Q";
            request.setAttribute("content", content);
            request.setAttribute("url", url); 
        }  catch (UserException usee) {
            throw usee;
        } catch (SQLException sqle) {
            throw sqle;
        } catch (Exception e) {
            throw e;
        }

        return mapping.findForward(forward);    
   }

}
