/*
 * Handles the approval of reinsurance policy (repolicy) records, or the undoing of an approval. It
 * reads the operation type apptype and the repolicy number from the request, and the approver from
 * the session's userCode. Depending on apptype, it calls UIRepolicyAction to approve or to undo,
 * and for an undo it first checks UIFzAccAction for linked account records. Finally it sets a
 * message and a return URL for a notice page.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.out.ui.control.action.UIFhAccDelayAction;
import com.sylarix.reins.out.ui.control.action.UIFzAccAction;
import com.sylarix.reins.out.ui.control.action.UIRepolicyAction;
import com.sylarix.sysframework.exceptionlog.UserException;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * 分保单录入信息复核功能
 */
public class UIRepolicyApproveFacade extends Action{
	public ActionForward execute(ActionMapping actionMapping, ActionForm actionForm,
                                 HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse) throws Exception {
		
        // The repolicy number is taken from the second chooseflag value, so the request must carry
        // at least two chooseflag values; apptype must also be present, because it is compared
        // without a null check.
        String[] chooseflag = httpServletRequest.getParameterValues("chooseflag");
        String forward = "";
        String   repolicyNo = "";
        String   approverCode = "";
        String   apptype = httpServletRequest.getParameter("apptype");
        System.out.println("apptype"+apptype);
// 拼写返回告知界面信息
	    String content = "";
	    String url = "";
        UIRepolicyAction RepolicyAction =new  UIRepolicyAction ();
        ArrayList list=new  ArrayList();
        UIFhAccDelayAction fhAccDelayAction =new  UIFhAccDelayAction ();
        HttpSession session= httpServletRequest.getSession();
        approverCode = (String)session.getAttribute("userCode");
        repolicyNo = chooseflag[1];
        Collection fhAccDelaycolletion = new ArrayList();
        try{
        //如果用户进行复核操作
        if (apptype.equals("A")){
        	   UIFzAccAction   fzAccAction =new  UIFzAccAction ();
                // The record is loaded by primary key before approval, but the returned value is
                // not used.
                RepolicyAction.findByPrimaryKey(repolicyNo);
                System.out.println("------------------------");
                RepolicyAction.approveRepolicy(repolicyNo,approverCode);
                content="分保单复核成功";
                forward="success";
          }
        //如果用户进行复核作废操作
        if (apptype.equals("U")){
      	  UIFzAccAction   fzAccAction =new  UIFzAccAction ();
      	  // 单引号转义，防止拼接的查询条件被篡改
      	  Collection co = fzAccAction.findByConditions("repolicyNo='"+repolicyNo.replace("'", "''")+"'");;
      	  if(co.size()!= 0){
        		  // Throwing here skips approveUndoRepolicy, so the approval stays in place.
        		  throw new UserException(-98,-9039,this.getClass().getName());
        	  }
      				    RepolicyAction.approveUndoRepolicy(repolicyNo,approverCode);
      				    content="分保单复核作废成功";
      				    forward="success";
      	  }
        
        
        // The same query-page URL is used for both operations.
        url = "/reins/fcoRepolicyQuery.do?operateType=Query&pageNo=1&queryType=A";
        //生成一个告知界面
        httpServletRequest.setAttribute("content",content);
	    httpServletRequest.setAttribute("url",url);
        }
        catch(com.sylarix.sysframework.exceptionlog.UserException usee) {
           throw usee;
        }
        catch(SQLException sqle) {
            throw sqle;
        }
        catch(Exception e) {
            throw e;
        }
        // For an apptype other than "A" or "U", forward and content stay empty, and findForward is
        // called with an empty name.
        return actionMapping.findForward(forward);
    }
}
