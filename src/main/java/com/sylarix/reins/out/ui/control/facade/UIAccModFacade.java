/*
 * Saves an edited bill and forwards to a success page. A non-empty reinsIn parameter reloads the
 * bill by fzAccAccno and applies the request through requestToAccIn. Otherwise the bill kept in
 * the session is stamped with the updater and time, filled through requestToAcc, and given a
 * return URL. Both paths persist through UIAccAction.update and put the message in "content".
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.out.dto.custom.AccAddiDto;
import com.sylarix.reins.out.ui.control.action.UIAccAction;
import com.sylarix.reins.out.ui.control.viewhelper.AccViewHelper;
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

public class UIAccModFacade extends Action {

	public ActionForward execute(ActionMapping actionMapping,
			                     ActionForm actionForm,
			                     HttpServletRequest httpServletRequest,
			                     HttpServletResponse httpServletResponse)
	throws Exception {
		String forward = "";
		String content = "";
		String url = "";
		String recertifyNo = "";

		AccViewHelper accViewHelper = new AccViewHelper();
		UIAccAction uiAccAction = new UIAccAction();
		HttpSession session = httpServletRequest.getSession();
		AccAddiDto accAddiDto = new AccAddiDto();

		boolean reinsState = false;
		String reinsIn="";
		reinsIn = httpServletRequest.getParameter("reinsIn");
		// Both a null and an empty reinsIn choose the session path.
		if(reinsIn!=null && !reinsIn.equals("")){
			reinsState = true;
		}
		try{

			if(reinsState){//保存补残帐单
				String accno = httpServletRequest.getParameter("fzAccAccno");
				// On this path the bill comes from storage, not the session, so only the request
				// fields applied below change it.
				accAddiDto = uiAccAction.findByPrimaryKey(accno);
				accViewHelper.requestToAccIn(httpServletRequest, accAddiDto,accAddiDto.getFzAccDto().getAccType());
				uiAccAction.update(accAddiDto);
				content = "修改帐单成功";
				httpServletRequest.setAttribute("content", content);
				forward = "success";
			}else{//保存正常帐单
		        accAddiDto = (AccAddiDto)session.getAttribute("accAddiDto");
		        // recertifyNo must be non-null because equals is called on it; an empty value
		        // means there is no recertification page to return to.
		        recertifyNo=accAddiDto.getFzAccDto().getRecertifyNo();
				// The updater comes from the session attribute "userCode", and the update time is
				// the current time.
				accAddiDto.getFzAccDto().setUpdaterCode((String)session.getAttribute("userCode"));
				accAddiDto.getFzAccDto().setUpdateDate(DateTime.current());
				accViewHelper.requestToAcc(httpServletRequest, accAddiDto,
						accAddiDto.getFzAccDto().getAccType());
				uiAccAction.update(accAddiDto);

				content = "修改帐单成功";
				// Later checks override earlier ones: with recertifyNo "T123" and second accType
				// character "1", the maintenance URL wins over the query URL.
				if(!recertifyNo.equals("")){
					// biztype is the first character of recertifyNo, so "T123" passes "T".
					url = "/reins/recertifyQuery.do?operateType=Query&pageNo=1&biztype="+recertifyNo.substring(0,1);//返回参保查询
				}
				if(accAddiDto.getFzAccDto().getAccType().substring(1, 2).equals("2")){
					url = "/reins/legalTreatyQuery.do?rowsPerPage=8&operateType=Maintenance";//法定合同返回法定合同列表页面
				}
				if(accAddiDto.getFzAccDto().getAccType().substring(1, 2).equals("1")){
					url = "/reins/recertifyQuery.do?operateType=Maintenance&pageNo=1&biztype=T";//返回参保维护页面
				}
				// Left empty when no condition matches.
				httpServletRequest.setAttribute("url", url);
				httpServletRequest.setAttribute("content", content);
				forward = "success";
			}
		} catch (UserException usee) {
			throw usee;
		}
		catch (SQLException sqle) {
			throw sqle;
		}
		catch (Exception e) {
			throw e;
		}
		return actionMapping.findForward(forward);
	}

}
