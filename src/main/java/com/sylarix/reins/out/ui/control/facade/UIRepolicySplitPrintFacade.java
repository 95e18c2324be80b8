/*
 * Loads the split-print data for one reinsurance policy through UIRepolicyPrintAction. It hands
 * that data with the request to PrintRepolicySplitViewHelper. It forwards to "SplitY" when
 * classCode starts with "09", "10" or "11", and to "Split" otherwise. The console lines only trace
 * progress.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.out.dto.custom.SplitPrintDto;
import com.sylarix.reins.out.ui.control.action.UIRepolicyPrintAction;
import com.sylarix.reins.out.ui.control.viewhelper.PrintRepolicySplitViewHelper;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Class: UIRepolicySplitPrintFacade
 * Comments: 分保单打印选择界面数据对象查询
 */

public class UIRepolicySplitPrintFacade extends Action{

	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		//取得分保单号
		String repolicyNo = request.getParameter("repolicyNo");
		//取得险类代码
		String classCode = request.getParameter("classCode");
		//创建后台数据查询对象--把各个模块值放入该对象后，传到JSP解析
		UIRepolicyPrintAction uiRepolicyPrintAction = new UIRepolicyPrintAction();
		System.out.println("开始");
		// The data is keyed by repolicyNo alone, and classCode affects only which page renders it.
		SplitPrintDto splitPrintDto = uiRepolicyPrintAction.getSplitPrintDto(repolicyNo);
		System.out.println("repolicyNO: "+repolicyNo);
		//根据险类代码选择输出页面
		String forward = "";
		System.out.println("-----switch-----"+classCode.substring(0,2));
		//Y为安工险种，有不同的格式
		if(classCode.substring(0,2).equals("09") ){
            forward = "SplitY";
        } 
		else if (classCode.substring(0,2).equals("10") ){
            forward = "SplitY";
        }
		else if (classCode.substring(0,2).equals("11") ){
            forward = "SplitY";
        }
		else{
			forward = "Split";
		}
		System.out.println("-----switch-----"+forward);
		request.getSession();		
		PrintRepolicySplitViewHelper printRepolicySplitViewHelper = new PrintRepolicySplitViewHelper();	
		System.out.println("Step1");
		// The view helper receives the same SplitPrintDto whichever page was chosen, so both pages
		// must read the same request data.
		printRepolicySplitViewHelper.setRequest(request,splitPrintDto);
		System.out.println("Step2");		
		System.out.println("-------------UIRepolicySplitPrintQueryFacade execute------------------");	
		return mapping.findForward(forward);
	}
}
