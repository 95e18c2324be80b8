/*
 * Gathers what the VerifyRepolicy page shows for a certificate. For Show or Maintenance it reads
 * the workflow log rows for certiNo through ReinsinWflogFacade. It also loads the main and ceded
 * data through BLPrpCmain and BLPrpCreinsCeded. All three go on the request, and control forwards
 * to "VerifyRepolicy". Other optType values set only the optType attribute and leave the forward
 * name empty.
 */
package com.sylarix.reins.in.ui.control.facade;

import com.sylarix.reins.in.bl.facade.ReinsinWflogFacade;
import com.sylarix.reins.in.blsvr.cb.BLPrpCmain;
import com.sylarix.reins.in.blsvr.cb.BLPrpCreinsCeded;

import java.util.Collection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UIVerifyRepolicyGetFacade extends Action
{
	public UIVerifyRepolicyGetFacade()
	{
	}
	
	public ActionForward execute(ActionMapping actionMapping,
			ActionForm actionForm,
			HttpServletRequest httpServletRequest,
			HttpServletResponse httpServletResponse)
	throws Exception
	{
		//取得页面传递的参数optType
		String optType = httpServletRequest.getParameter("optType");
		String forward = "";
		
		try
		{
			/*
			 * 维护 显示 
			 */
			if (optType.equals("Maintenance") || optType.equals("Show")){			
				//根据合同号查询合同
				//页面参数，合同号
				String certiNo = httpServletRequest.getParameter("certiNo");
				BLPrpCmain blprpCmain = new BLPrpCmain();
				BLPrpCreinsCeded blprpCreinsCeded = new BLPrpCreinsCeded();
				ReinsinWflogFacade reinsinWflogFacade = new ReinsinWflogFacade();
				Collection  reinsinWflogList = null;
				
				//转义单引号，防止拼接SQL注入
				String safeCertiNo = certiNo == null ? null : certiNo.replace("'", "''");
				// The sort clause rides inside the conditions string passed to the facade: certiNo
				// A'1 becomes certino='A''1' order by SerialNo. The log rows therefore come back
				// in serial order.
				String conditions = " certino='" + safeCertiNo + "' order by SerialNo";
				reinsinWflogList = reinsinWflogFacade.findByConditions(conditions);
				// Both BL loaders receive the raw certiNo; only the condition string is escaped.
				blprpCmain.getData(certiNo);
				blprpCreinsCeded.getData(certiNo);
				httpServletRequest.setAttribute("reinsinWflogList", reinsinWflogList);
				httpServletRequest.setAttribute("blprpCmain", blprpCmain);
				httpServletRequest.setAttribute("blprpCreinsCeded", blprpCreinsCeded);
				forward = "VerifyRepolicy";
			}
	
			httpServletRequest.setAttribute("optType", optType);
	
		}catch(Exception e){
			throw e;
		}
				
		return actionMapping.findForward(forward);
	}


}
