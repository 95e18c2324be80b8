/*
 * Saves an enquiry posted from the page, working on the EnquiryDto kept in the session under
 * "enquiryDto". Claim enquiries ("C") whose stored compensate number is null or empty go through
 * the deductible path in BLEnquiryFacade. Other claim enquiries and every other type are filled
 * from the page and saved through UIEnquiryAction. After saving, it picks the certificate number
 * for the type, re-runs the reinsurance simulation for confirmed enquiries, updates the workflow
 * log status and forwards to the success page.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.out.bl.facade.BLEnquiryFacade;
import com.sylarix.reins.out.dto.custom.EnquiryDto;
import com.sylarix.reins.out.mergeDanger.bl.facade.BLReinsUnitFacade;
import com.sylarix.reins.out.mergeDanger.ui.control.viewHelper.MergeDangerHelper;
import com.sylarix.reins.out.ui.control.action.UIEnquiryAction;
import com.sylarix.reins.out.ui.control.viewhelper.EnquiryViewHelper;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.undwrt.ui.control.viewhelper.WfLogQueryViewHelper;

import java.sql.SQLException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * The <code>UIEnquiryPostFacade</code> saves the FeoEnquiry submitted from the page
 * 
 */
public class UIEnquiryPostFacade extends Action{
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		String forward = "";
		String content = "";
		
		//对是否已确认做判断
		String verifyFlag = request.getParameter("feoEnquiryVerifyFlag");
		//the operate type
		String optType = request.getParameter("optType");
		
		//the enquiry type
		String enquiryType = request.getParameter("enquiryType");

		HttpSession session = request.getSession();		
		// The session must already hold "enquiryDto"; without it the next line throws
		// NullPointerException before anything is saved.
		EnquiryDto enquiryDto = (EnquiryDto)session.getAttribute("enquiryDto");
		//页面需要危险单位号
		int dangerNo = enquiryDto.getFeoEnquiryDto().getDangerNo();
		// Precedence makes this dangerNo + "", since "".trim() runs first, so danger number 5 is
		// set as the string "5".
		request.setAttribute("dangerNo", dangerNo + "".trim());
		
		BLReinsUnitFacade blReinsUnitFacade = new BLReinsUnitFacade();

		try {
			// according to the enquiry type, involve the methods
			//赔案询价
			if(enquiryType.equals("C") ){
				// enquiryType is already "C" here, so the path rests only on the compensate number
				// stored in the session DTO before the page data is applied.
				if(!"C".equals(enquiryType) || null == enquiryDto.getFeoEnquiryDto().getCompensateno() || "".equals(enquiryDto.getFeoEnquiryDto().getCompensateno())){
					// build enquiryDto, get the enquiryDto data from page to DTO
					enquiryDto = new EnquiryViewHelper().getDeductibleReinsEnquiryDto(request, enquiryDto, optType);
					BLEnquiryFacade blEnquiryFacade = new BLEnquiryFacade();
					blEnquiryFacade.manageDeductibleEnquiry(enquiryDto, enquiryType);
					
				}else{
					// build enquiryDto, get the enquiryDto data from page to DTO
					enquiryDto = new EnquiryViewHelper().getEnquiryDto(request, enquiryDto, optType);
					new UIEnquiryAction().save(enquiryDto, enquiryType);
				}
				
			}else{
				// build enquiryDto
				enquiryDto = new EnquiryViewHelper().getEnquiryDto(request,enquiryDto, optType);
				new UIEnquiryAction().save(enquiryDto, enquiryType);
			}
			
			WfLogQueryViewHelper wfLogQueryViewHelper = new WfLogQueryViewHelper();
			//按询价类型取单证号
			String certiNo = "";
			// For types not listed, such as "U", certiNo stays empty and is still passed to the
			// merge-flag lookup and the workflow log update.
			if(enquiryType.equals("T")){
				certiNo = enquiryDto.getFeoEnquiryDto().getProposalNo();
			}else if(enquiryType.equals("P")){
				certiNo = enquiryDto.getFeoEnquiryDto().getPolicyNo();
			}else if(enquiryType.equals("E")){
				certiNo = enquiryDto.getFeoEnquiryDto().getEndorseNo();
			}else if(enquiryType.equals("C")){
				certiNo = enquiryDto.getFeoEnquiryDto().getCompensateno();
			}
			
			// Only a verify flag of "3" leads on; null, empty or any other value skips the
			// re-simulation.
			if(verifyFlag!=null && !verifyFlag.equals("") && verifyFlag.equals("3")){//通过
				MergeDangerHelper mergeDangerHelper = new MergeDangerHelper();
				String flag = mergeDangerHelper.getMergeDangerFlag(certiNo, enquiryType);//取险类合并标志
				// Re-simulation runs only when the merge flag is "0". Type "U" uses
				// BLReinsUnitFacade with the policy number and type "P", while the other types use
				// their own certificate number.
				if("0".equals(flag)){//重新生成分保
					if(enquiryType.equals("T")){
						wfLogQueryViewHelper.simulateRepolicyByDangerNo(enquiryDto.getFeoEnquiryDto().getProposalNo(),enquiryDto.getFeoEnquiryDto().getClassCode(), "T");
					}else if(enquiryType.equals("P")){
						wfLogQueryViewHelper.simulateRepolicyByDangerNo(enquiryDto.getFeoEnquiryDto().getPolicyNo(),enquiryDto.getFeoEnquiryDto().getClassCode(), "P");
					}else if(enquiryType.equals("E")){
						wfLogQueryViewHelper.simulateRepolicyByDangerNo(enquiryDto.getFeoEnquiryDto().getEndorseNo(),enquiryDto.getFeoEnquiryDto().getClassCode(), "E");
					}else if(enquiryType.equals("U")){
						blReinsUnitFacade.simulateRepolicyByDangerNo(enquiryDto.getFeoEnquiryDto().getPolicyNo(),enquiryDto.getFeoEnquiryDto().getClassCode(), "P");
					}
				}
			}
			// Runs for every enquiry type, whatever the verify flag.
			wfLogQueryViewHelper.updateWflogReinsStatus(enquiryType, certiNo);

			// Uses the verify flag of the DTO after the page data was applied, not the raw request
			// parameter.
			if(enquiryType.equals("U")){
				//设置险别上每个业务的分保比例
				blReinsUnitFacade.updateEveryBussinessFacFlag(enquiryDto.getFeoEnquiryDto().getPolicyNo(),enquiryType,enquiryDto.getFeoEnquiryDto().getVerifyFlag());
			}
		} catch (UserException usee) {
			// Exceptions are rethrown unchanged, so on failure the success message and url are
			// never set.
			throw usee;
		} catch (SQLException sqle) {
			throw sqle;
		} catch (Exception e) {
			throw e;
		}
		
		// The enquiry number is read after the save, from the DTO built from the page.
		content = "询价单"+enquiryDto.getFeoEnquiryDto().getEnquiryNo()+"保存成功！";
		
		request.setAttribute("url", "/reins/feoEnquiryQuery.do?optType=Maintenance&pageNo=1");
		request.setAttribute("content", content);
		forward = "success";
	
		return mapping.findForward(forward);
	}
	
	
}
