/*
 * Runs a reinsurance arrangement calculation for the endorsement held in the session as
 * reendorDto, with the kind chosen by caltype: F for legal, L for facultative and H for treaty.
 * The original repolicy is loaded by the posted repolicyNo and stored in the session as
 * repolicyDto. Its share and abstract lists, together with the endorsement's own lists, go to the
 * matching UIReendorCalAction method. The resulting ReendorHandleInfoDto is applied to reendorDto
 * by updEndor, and reendorDto is then written to the request through ReendorViewHelper and back to
 * the session.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.out.dto.custom.ReendorDto;
import com.sylarix.reins.out.dto.custom.ReendorHandleInfoDto;
import com.sylarix.reins.out.dto.custom.RepolicyDto;
import com.sylarix.reins.out.dto.domain.FhTreatyDto;
import com.sylarix.reins.out.dto.domain.FpoReendorDto;
import com.sylarix.reins.out.ui.control.action.UIFhTreatyAction;
import com.sylarix.reins.out.ui.control.action.UIReendorCalAction;
import com.sylarix.reins.out.ui.control.action.UIRepolicyAction;
import com.sylarix.reins.out.ui.control.viewhelper.ReendorViewHelper;
import com.sylarix.reins.utility.ui.control.action.UIFormatAction;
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
 * 标题：批单分保计算处理类
 * 功能：根据用户选择分保的类型，调用不同的计算方法
 */
public class UIReendorCalFacade extends Action {
	public ActionForward execute(ActionMapping actionMapping,
			ActionForm actionForm, HttpServletRequest httpServletRequest,
			HttpServletResponse httpServletResponse) throws Exception {
		String coinsShare = "";
		String forward = "success";

		// caltype is required. A value other than F, L or H leaves reendorHandleInfoDto as the new
		// empty instance, which still goes to updEndor.
		String caltype = httpServletRequest.getParameter("caltype");
		System.out.println("caltype"+caltype);
		String repolicyNo=httpServletRequest.getParameter("repolicyNo");
	    String arrangeType="";
		UIFormatAction uiFormatAction = new UIFormatAction();
		UIReendorCalAction uiReendorCalAction = new UIReendorCalAction();
		UIRepolicyAction uiRepolicyAction=new UIRepolicyAction();
		ReendorHandleInfoDto reendorHandleInfoDto = new ReendorHandleInfoDto();
		ReendorDto reendorDto = new ReendorDto();
		RepolicyDto repolicyDto=new RepolicyDto();
		Collection fcoShareDtoList = new ArrayList();
		Collection fpoShareDtoList = new ArrayList();
		Collection fcoAbstractDtoList = new ArrayList();
		Collection fpoAbstractDtoList = new ArrayList();
		FpoReendorDto fpoReendorDto = null;
		HttpSession session = httpServletRequest.getSession();
		// reendorDto must already be in the session from an earlier endorsement step, since its
		// lists are read right away.
		reendorDto = (ReendorDto) session.getAttribute("reendorDto");
		// The repolicy is loaded and stored in the session for every caltype, before any branch
		// runs.
		repolicyDto=uiRepolicyAction.findByPrimaryKey(repolicyNo);//自动带出
		session.setAttribute("repolicyDto", repolicyDto);
		// Share and abstract lists come from both sides: the fco lists from the repolicy and the
		// fpo lists from the endorsement. All three calculations take both sets.
		fcoShareDtoList = repolicyDto.getFcoShareDtoList();
		fpoShareDtoList = reendorDto.getFpoShareDtoList();
		fcoAbstractDtoList = repolicyDto.getFcoAbstractDtoList();
		fpoReendorDto = reendorDto.getFpoReendorDto();
		fpoAbstractDtoList = reendorDto.getFpoAbstractDtoList();
		try {
			// 法定分保
			if (caltype.equals("F")) {
				Collection fpoRetotDtoList = new ArrayList();
				fpoRetotDtoList = reendorDto.getFpoRetotDtoList();
				// The legal calculation receives the posted baseRate as an unparsed string.
				coinsShare = httpServletRequest.getParameter("baseRate");
				
				reendorHandleInfoDto = uiReendorCalAction.arrangeLegal(coinsShare, fpoRetotDtoList, fcoShareDtoList,
						fpoShareDtoList,fcoAbstractDtoList,fpoAbstractDtoList,fpoReendorDto);
			}
			// 临时分保
			if (caltype.equals("L")) {
				Collection fpoFacDtoList = new ArrayList();
				Collection fcoRetotDtoList = new ArrayList();
				Collection fpoRetotDtoList = new ArrayList();
				// The facultative calculation also takes the retot lists of both the repolicy and
				// the endorsement, plus the endorsement's fac list.
				fcoRetotDtoList=repolicyDto.getFcoRetotDtoList();
				fpoRetotDtoList=reendorDto.getFpoRetotDtoList();
				fpoFacDtoList = reendorDto.getFpoFacDtoList();
				reendorHandleInfoDto = uiReendorCalAction.arrangeFac(
						fpoReendorDto, fcoShareDtoList, fpoShareDtoList,
						fpoFacDtoList,fcoAbstractDtoList,fpoAbstractDtoList,
						fcoRetotDtoList,fpoRetotDtoList);
			}
			// 合同分保
			if (caltype.equals("H")) {
				System.out.println("合同计算开始ui");
				Collection fhTreatyDtoList = new ArrayList();
				FhTreatyDto fhTreatyDto = null;
				UIFhTreatyAction uiFhTreatyAction = new UIFhTreatyAction();

				String[] chooseflag = null;
				// chooseflag is read from entry 1 onward, and each value is looked up as a treaty
				// key and kept in posted order. For example, three posted values yield the two
				// treaties named in entries 1 and 2.
				chooseflag = httpServletRequest
						.getParameterValues("chooseflag");
				for (int i = 1; i < chooseflag.length; i++) {
					fhTreatyDto = uiFhTreatyAction.findByPrimaryKey(chooseflag[i]);
					fhTreatyDtoList.add(fhTreatyDto);
				}
				//用户填写的保额、保费,保留额
				double unReAmount = uiFormatAction.formatNumberToDouble(httpServletRequest.getParameter("unReAmount"));
				double unRePremium = uiFormatAction.formatNumberToDouble(httpServletRequest.getParameter("unRePremium"));
				// The retention value and rate come from the parameters uretentionValue and
				// uretentionRate, whose names differ from the local variables.
				double retAmount = uiFormatAction.formatNumberToDouble(httpServletRequest.getParameter("uretentionValue"));
				double retentionRate = uiFormatAction.formatNumberToDouble(httpServletRequest.getParameter("uretentionRate"));
System.out.println("合同计算开始ui"+"action");
System.out.println("uretentionRateuretentionRate^^^^"+retentionRate);
				reendorHandleInfoDto = uiReendorCalAction
						.arrangeTreaty(fpoReendorDto, unReAmount, unRePremium, retAmount,retentionRate, fcoShareDtoList,
								fpoShareDtoList, fcoAbstractDtoList,
								fpoAbstractDtoList, fhTreatyDtoList);
			}
			
			// updEndor applies the calculated result to the same reendorDto object that is then
			// shown and stored.
			uiReendorCalAction.updEndor(reendorHandleInfoDto,reendorDto);
			// The old reendorForm attribute is removed before the view helper writes the updated
			// endorsement onto the request.
			httpServletRequest.removeAttribute("reendorForm");
			ReendorViewHelper reendorViewHelper=new ReendorViewHelper();
			reendorViewHelper.reendorDtoToRequest(httpServletRequest, reendorDto);
			// reendorDto is stored back in the session so the next endorsement step sees the
			// calculated values.
			session.setAttribute("reendorDto",reendorDto); 		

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
