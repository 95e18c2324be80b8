/*
 * Handles list requests for reinsurance records. First it checks the user's query rights, choosing
 * which right code to check from the reinsType parameter. It then optionally deletes or logs off
 * one record by its repolicyNo. Last, it builds or reuses the query conditions, adds a fixed sort
 * order, fetches one page through UIFcoRepolicyAction, and FcoRepolicyViewHelper places the rows
 * and paging data in the request. The forward name is taken directly from the queryType parameter,
 * so the caller chooses the view.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.platform.dto.domain.PrpDuserDto;
import com.sylarix.platform.ui.control.action.UIPowerAction;
import com.sylarix.reins.out.ui.control.action.UIFcoRepolicyAction;
import com.sylarix.reins.out.ui.control.action.UIRepolicyAction;
import com.sylarix.reins.out.ui.control.viewhelper.FcoRepolicyViewHelper;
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

public class UIFcoRepolicyFacade extends Action {
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		// queryType is used unchanged as the forward name at the end, so it must match a forward
		// configured for this action.
		String forward = request.getParameter("queryType");
		String operateType = request.getParameter("operateType");
		String strConditions = "";
		String repolicyNo = "";
		AbstractDto abstractDto = new AbstractDto();
		int intPageNo = 0;
		int intRowsPerPage = 0;
		Collection col = null;
		HttpSession session = request.getSession();
		FcoRepolicyViewHelper fcoRepolicyViewHelper = new FcoRepolicyViewHelper();
		UIFcoRepolicyAction uiFcoRepolicyAction = new UIFcoRepolicyAction();
		PageRecord pageRecord = null;
		String reinsType = request.getParameter("reinsType");
        PrpDuserDto iPrpDuserDto = new PrpDuserDto();
		System.out.println("UIFcoRepolicyFacade reinsType:"+reinsType);
		iPrpDuserDto = (PrpDuserDto) request.getSession().getAttribute("user");
		// Mapping null to an empty string lets the equals checks below run without a null test,
		// and it sends a missing reinsType to the list branch.
		if(reinsType==null){
			reinsType = "";
		}
		if(reinsType!=null){
			// Type "0" requires the treaty query right and type "1" requires the facultative one.
			// Each is enforced through checkPower, whose outcome decides whether processing
			// continues.
			if(reinsType.equals("0")){  //合约 入口
				System.out.println("UIFcoRepolicyFacade reinsType=0");
				UIPowerAction.checkPower(iPrpDuserDto, "reins.reinsout.repolicy.query.treaty");
			}
			if(reinsType.equals("1")){ //临分分入口
				System.out.println("UIFcoRepolicyFacade reinsType=1");
				UIPowerAction.checkPower(iPrpDuserDto, "reins.reinsout.repolicy.query.facacc");
			}
			if(reinsType.equals("2")){//合约摊回入口
				// Type "2" passes when either right is held, as checkPowerReturn reports. Only
				// when both are missing does it fall through to checkPower on the treaty code.
				if(!UIPowerAction.checkPowerReturn(iPrpDuserDto, "reins.reinsout.repolicy.query.treaty")
						&&!UIPowerAction.checkPowerReturn(iPrpDuserDto, "reins.reinsout.repolicy.query.facacc")){
					System.out.println("UIFcoRepolicyFacade reinsType=2");
					UIPowerAction.checkPower(iPrpDuserDto, "reins.reinsout.repolicy.query.treaty");	
				}else{//因为不知道合约摊回是哪个操作（合约或临分有一个有权限就可以）
                    System.out.println("UIFcoRepolicyFacade power pass");
				}
			}
			// Any other type, including an empty one, also passes with either right. When the user
			// holds neither right, checkPower is called on the treaty code first and then on the
			// facacc code.
			if(!reinsType.equals("0")&&!reinsType.equals("1")&&!reinsType.equals("2")){//列表
				if(!UIPowerAction.checkPowerReturn(iPrpDuserDto, "reins.reinsout.repolicy.query.treaty")
						&&!UIPowerAction.checkPowerReturn(iPrpDuserDto, "reins.reinsout.repolicy.query.facacc")){
					System.out.println("UIFcoRepolicyFacade reinsType=null");
					UIPowerAction.checkPower(iPrpDuserDto, "reins.reinsout.repolicy.query.treaty");
					UIPowerAction.checkPower(iPrpDuserDto, "reins.reinsout.repolicy.query.facacc");
				}else{
					System.out.println("UIFcoRepolicyFacade power pass");
				}
			}
		}
		try {
			if (operateType.equals("Delete")) {
				repolicyNo = request.getParameter("repolicyNo");
				new UIRepolicyAction().delete(repolicyNo);
			}
			if (operateType.equals("logOff")) {
				repolicyNo = request.getParameter("repolicyNo");
				new UIFcoRepolicyAction().logOff(repolicyNo);

			}
			// With pageNo present, the conditions stored in the session are reused. Without it,
			// new conditions are built from the request and the listing starts at page 1.
			if (request.getParameter("pageNo") != null) {
				strConditions = (String) session.getAttribute("conditions");
				intPageNo = Integer.parseInt(request.getParameter("pageNo"));

			} else {
				strConditions = uiFcoRepolicyAction.requestGenQueryConditions(request);
				intPageNo = 1;
			}
			System.out.println("uiFcoRepolicyFacade conditions:"+strConditions);
			// The sort clause is added to the local string on every request, including the paging
			// path, so the string read from the session is expected to hold no ORDER BY. Example:
			// conditions "C" become "C order by startDate desc,policyNo desc".
			strConditions = strConditions+" order by startDate desc,policyNo desc";
			intRowsPerPage = Integer.parseInt(AppConfig.get("sysconst.ROWS_PERPAGE"));
			pageRecord = uiFcoRepolicyAction.findByConditions(strConditions, intPageNo, intRowsPerPage);
			col = pageRecord.getResult();

			// 6.Pass parameters to the next frame.
			abstractDto.setPageNo(intPageNo);
			abstractDto.setRowsPerPage(intRowsPerPage);
			abstractDto.setRowsCount(pageRecord.getCount());

			fcoRepolicyViewHelper.fcoRepolicyListToRequest(request, col, abstractDto);
		} catch (UserException usee) {
			throw usee;
		} catch (SQLException sqle) {
			throw sqle;
		} catch (Exception e) {
			throw e;
		}

		return (mapping.findForward(forward));
	}
}
