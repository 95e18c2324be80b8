/*
 * Handles the Struts requests for reinsurance bills (帐单), choosing the operation from the `type1`
 * request parameter. The operations are view or edit, delete, check, settle, bill-period lookup,
 * generation and saving, and reversal. Each branch reads its own request parameters and calls
 * `UIAccAction`, `BLAccFacade` or `AccViewHelper`. It then puts the result text, lists or DTOs
 * into request or session attributes and picks a forward name. The final `mapping.findForward`
 * resolves that name. `userCode` and `comCode` come from the HTTP session, and the settle and
 * reversal calls pass them on.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.common.dto.domain.FzItemDto;
import com.sylarix.reins.common.dto.domain.FzPlanMainDto;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFzItem;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFzPlanMain;
import com.sylarix.reins.function.insutil.dto.domain.PrpDcodeDto;
import com.sylarix.reins.out.bl.facade.BLAccFacade;
import com.sylarix.reins.out.dto.custom.AccAddiDto;
import com.sylarix.reins.out.ui.control.action.UIAccAction;
import com.sylarix.reins.out.ui.control.viewhelper.AccViewHelper;
import com.sylarix.reins.utility.bl.facade.BLPrpDCodeFacade;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.DBManager;
import com.sylarix.utility.string.Str;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UIAccFacade extends Action {

	public UIAccFacade() {
		super();
	}

	/**
	 * Runs one bill operation per request and returns the forward for its result page. Delete and
	 * Check return from inside their branches. Every other branch only sets `forward` and falls
	 * through to the return at the end. If `type1` matches no branch, `forward` stays the empty
	 * string.
	 */
	@SuppressWarnings("unchecked")
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) 
			throws Exception {
		/** 操作 */
		String type1 = request.getParameter("type1");
		// `acctype1` and `biztype1` are used only to build the forward name for outward Edit/show,
		// so they matter only on that path.
		String acctype1 = request.getParameter("acctype1");
		String biztype1 = request.getParameter("biztype1");
		String reinsType=request.getParameter("reinsType");
		String forward = "";
		String accType = "";
		String treatyNo = "";
		String[] treatyNo1=null;
		String sectionNo = "";
		String repayNo = "";
		String recertifyNo = "";
		String settleType = "";
		String checkType = "";
		String accKind = "";
		String accPeriod = "";
		Collection accPeriodList = new ArrayList();
		HttpSession session=request.getSession();
		// Read once from the session and passed unchanged to settle, reversal and bill-period
		// generation as the operator and company.
		String userCode = (String)session.getAttribute("userCode");
		String comCode = (String)session.getAttribute("comCode");
		String accNo = "";
		String[] accNos=null;
		String url = "";
		String content = "";
		String deleteDetail = "";
		AccAddiDto accAddiDto = new AccAddiDto();
		AccViewHelper accViewHelper = new AccViewHelper();
		UIAccAction uiAccAction = new UIAccAction();
		DBManager dbManager = null;
		DBFzItem dbFzItem = new DBFzItem(dbManager);
		DBFzPlanMain dbFzPlanMain = new DBFzPlanMain(dbManager);
		FzItemDto fzItemDto = new FzItemDto();
		FzPlanMainDto fzPlanMainDto = new FzPlanMainDto();
		try {
			// "Edit" and "show" share the lookup by `accNo`. Only "Edit" is blocked by the flag
			// check on the outward path.
			if (type1.equals("Edit")||type1.equals("show")) {
				accNo=request.getParameter("accNo");
				accAddiDto = uiAccAction.findByPrimaryKey(accNo);
				// Any `reinsType` other than "in", including a missing parameter, takes the
				// outward path.
				if(!"in".equals(reinsType)){//非分入的情况
					// A bill may be edited only while the first character of its flag is "0".
					// Otherwise a `UserException` with codes -98/-9038 naming the bill number
					// aborts the request. "show" skips this test.
					if(!accAddiDto.getFzAccDto().getFlag().substring(0,1).equals("0") && type1.equals("Edit")){
						throw new UserException(
								-98,
								-9038,
								this.getClass().getName()+".Edit("+accNo+")");
					}
					accViewHelper.AccToRequest(request, accAddiDto);
					session.setAttribute("accAddiDto", accAddiDto);
					// The forward name is the plain concatenation of the three parameters; for
					// example acctype1 "X", biztype1 "Y" and "Edit" give "XYEdit". The mapping
					// must define a forward for each combination the pages send.
					forward = acctype1 + biztype1 + type1;
				}else{
					// On the inward path the bill type code is replaced with its Chinese name
					// before display. The loaded DTO is changed in place, and it is not stored in
					// the session.
					if(accAddiDto!=null){
				    	FzAccDto fzAccDto=accAddiDto.getFzAccDto();
				    	String acctype="";
				    	if(fzAccDto!=null){
				    		acctype=fzAccDto.getAccType();
				    	}
				    	BLPrpDCodeFacade codeFacade=new BLPrpDCodeFacade();
				    	// Looks up the display name in the code table under code type "AccType".
				    	// If the bill has no `FzAccDto`, the lookup runs with an empty code and
				    	// its result is not used.
				    	PrpDcodeDto dCodeDto=codeFacade.findByPrimaryKey("AccType",acctype);
				    	if(fzAccDto!=null){
				    		fzAccDto.setAccType(dCodeDto.getCodeCName());
				    	}
				    }
					accViewHelper.AccToRequest(request, accAddiDto);
					request.setAttribute("type1", type1);
					// Inward bills of every kind share one page, so `type1` is passed along for
					// that page to tell view from edit.
					forward="reinsInAcc";
				}
			} else if (type1.equals("Delete")) {
				accNo=request.getParameter("accNo");
				accType = request.getParameter("accType");
				accAddiDto = uiAccAction.findByPrimaryKey(accNo);
				String operateType = request.getParameter("operateType");
				
				
				// The bill is loaded before deletion only to build the return URL. Kinds G, P, E
				// and C map to `biztype` T, P, E and C. `operateType` "Gen" or "Maintenance" is
				// kept as is, and any other value becomes "Settle".
				if (accAddiDto.getFzAccDto().getAccKind().equals("G")) {
					if(operateType.equals("Gen")){
						url = "/reins/recertifyQuery.do?pageNo=1&operateType=Gen&biztype=T";
					}else if(operateType.equals("Maintenance")){
						url = "/reins/recertifyQuery.do?pageNo=1&operateType=Maintenance&biztype=T";
					}else{
						url = "/reins/recertifyQuery.do?pageNo=1&operateType=Settle&biztype=T";
					}
				}
				if (accAddiDto.getFzAccDto().getAccKind().equals("P")) {
					if(operateType.equals("Gen")){
						url = "/reins/recertifyQuery.do?pageNo=1&operateType=Gen&biztype=P";
					}else if(operateType.equals("Maintenance")){
						url = "/reins/recertifyQuery.do?pageNo=1&operateType=Maintenance&biztype=P";
					}else{
						url = "/reins/recertifyQuery.do?pageNo=1&operateType=Settle&biztype=P";
					}
				}
				if (accAddiDto.getFzAccDto().getAccKind().equals("E")) {
					if(operateType.equals("Gen")){
						url = "/reins/recertifyQuery.do?pageNo=1&operateType=Gen&biztype=E";
					}else if(operateType.equals("Maintenance")){
						url = "/reins/recertifyQuery.do?pageNo=1&operateType=Maintenance&biztype=E";
					}else{
						url = "/reins/recertifyQuery.do?pageNo=1&operateType=Settle&biztype=E";
					}
				}
				// Kind M always returns to the Maintenance query with `biztype` L, whatever
				// `operateType` is. A kind outside G/P/E/M/C leaves `url` empty.
				if (accAddiDto.getFzAccDto().getAccKind().equals("M")) {
					url = "/reins/recertifyQuery.do?pageNo=1&operateType=Maintenance&biztype=L";
				}
				if (accAddiDto.getFzAccDto().getAccKind().equals("C")) {
					if(operateType.equals("Gen")){
						url = "/reins/recertifyQuery.do?pageNo=1&operateType=Gen&biztype=C";
					}else if(operateType.equals("Maintenance")){
						url = "/reins/recertifyQuery.do?pageNo=1&operateType=Maintenance&biztype=C";
					}else{
						url = "/reins/recertifyQuery.do?pageNo=1&operateType=Settle&biztype=C";
					}
				}
				
				deleteDetail=request.getParameter("DeleteDetail");
				request.setAttribute("url", url);
				request.setAttribute("content", "所选帐单已经删除");
				// Deletion happens only after the URL and message are set. If `delete` throws, the
				// exception propagates and no success page is shown.
				uiAccAction.delete(accNo,deleteDetail);
				forward = "successDel";
				return mapping.findForward(forward);
			} else if(type1.equals("Check")){
				checkType = request.getParameter("checkType");
				// Treaty check: the bill kind is always "G" here.
				if (checkType.equals("T")){
					treatyNo = request.getParameter("treatyNo");
					sectionNo = request.getParameter("sectionNo");
					// Without a `treatyNo` no check runs, and the message is only the "checked
					// without error" suffix.
					if (treatyNo != null){
						accKind = "G";
						accPeriod = request.getParameter("accPeriod");
						uiAccAction.checkAccTreaty(treatyNo, sectionNo, accKind, accPeriod);
						// An empty `sectionNo` means all sections, and the message then shows 全部
						// instead of a section number.
						if("".equals(sectionNo)){
							content = "合约 " + treatyNo + " Section 全部 帐单期 " + accPeriod;
						}else{
							content = "合约 " + treatyNo + " Section " + sectionNo + " 帐单期 " + accPeriod;
						}
					}
					request.setAttribute("content", content + " 内外帐单核对无误 ！");
					forward = "successCheck";
				} else if (checkType.equals("F")){
					List<String> sucessRecertifyNoCheckList = new ArrayList<String>();
				    List<String> failRecertifyNoCauseCheckList = new ArrayList<String>();
				    String biztype=request.getParameter("biztype");
				    String operateType = request.getParameter("operateType");
				    String functionType = request.getParameter("functionType");
				    String[] chooseRecertifyNoS = null;
				    // The `biztype` parameter decides which request field holds the chosen policy,
				    // endorsement or repay numbers.
				    if("P".equals(biztype)){
				    	chooseRecertifyNoS = request.getParameterValues("chooseRepolicyNo");
				    }else if("E".equals(biztype)){
				    	chooseRecertifyNoS = request.getParameterValues("chooseReendorNo");
				    }else if("C".equals(biztype)){
				    	chooseRecertifyNoS = request.getParameterValues("chooseRepayNo");
				    }
					
				    // Starts at index 1, so the first submitted value is never checked. Each
				    // number is checked with its own facade, and a failure is recorded instead of
				    // stopping the batch. For example, five values give four checks.
				    for(int index = 1;index < chooseRecertifyNoS.length;index++){
						try {
							BLAccFacade blAccFacade = new BLAccFacade();
							blAccFacade.checkAccFac(chooseRecertifyNoS[index]);
							sucessRecertifyNoCheckList.add(chooseRecertifyNoS[index]);
						} catch (UserException ue) {
							// A `UserException` keeps its message next to the number. Any other
							// exception is reported only as an internal data error. Both texts go
							// through `Str.encode` before reaching the page.
							String failMessage = Str.encode(chooseRecertifyNoS[index]+ " "+ ue.getErrorMessage());
							failRecertifyNoCauseCheckList.add(failMessage);
						} catch (Exception e) {
							String failMessage = Str.encode(chooseRecertifyNoS[index]+ "内部数据错误");
							failRecertifyNoCauseCheckList.add(failMessage);
						}
					}
					content = recertifyNo + "的临分帐单";
					request.setAttribute("sucessRecertifyNoCheckList",sucessRecertifyNoCheckList);
					request.setAttribute("failRepolicyNoCause",failRecertifyNoCauseCheckList);
					request.setAttribute("biztype", biztype);
					request.setAttribute("operateType", operateType);
					request.setAttribute("functionType", functionType);
					content = "临分帐单核对操作完成！";
					request.setAttribute("content", content);
					forward = "operateFacResult";
				}
				// Both check types return here. A `checkType` other than "T" or "F" leaves
				// `forward` empty.
				return mapping.findForward(forward);
			} else if (type1.equals("Settle")) {
				settleType = request.getParameter("settleType");
				List messAgeList = new ArrayList();
				if (settleType.equals("T")){
					treatyNo = request.getParameter("treatyNo");
				    // The session attribute "treatyNo" holds the array of treaties chosen for
				    // settlement. Like the fallback below, its slot 0 is skipped.
				    String[] chooseflag =  (String[])session.getAttribute("treatyNo");
				    //未取到合同号数组时，用单个合同号代替（下标从1开始）
				    if (chooseflag == null) chooseflag = new String[] {"", treatyNo};
					String heTong = "";
					// Runs once per treaty from index 1 to the end. Section, bill type and period
					// are re-read from the request on each pass, so every treaty is settled with
					// the same values.
					for(int i = 1;i <= chooseflag.length-1;i++){
						 
						sectionNo = request.getParameter("sectionNo");
						// Types "TR" and "TRG" take their period from `accPeriod`. All other types
						// take it from `estimateAccPeriod`.
						accType = request.getParameter("accType");
						/*分保帐*/
						if (accType.equals("TR") || accType.equals("TRG")){
							accPeriod = request.getParameter("accPeriod");
						}else{
							accPeriod = request.getParameter("estimateAccPeriod");
						}
						BLAccFacade blAccFacade = new BLAccFacade();
						// Each call's return text is collected in order, and the "settleMessage"
						// page shows the list.
						heTong = blAccFacade.settleTtyAcc(chooseflag[i],sectionNo,accPeriod,accType,userCode,comCode);
						messAgeList.add(heTong);
				    	UIAccAction uiAccAction1 =new UIAccAction();
					}
					// Joins the messages with newlines into `content`. Only `messAgeList` is put
					// into the request.
					for(int i = 0;i <= messAgeList.size()-1;i++){
						content = content + messAgeList.get(i) + "\n";
					}
					request.setAttribute("messAgeList", messAgeList);
		            forward = "settleMessage";
					return mapping.findForward(forward);
				} else if (settleType.equals("C")||settleType.equals("CL")){
					repayNo = request.getParameter("repayNo");
					// Settle type "C" settles with bill kind "M", and "CL" settles with kind "L".
					String acckind=settleType.equals("C")?"M":"L";
					BLAccFacade blAccFacade = new BLAccFacade();
					blAccFacade.settleCL(repayNo, userCode, accPeriod, comCode, acckind);
					content = repayNo + "的现金赔款";
					request.setAttribute("content", content + "帐单确认成功！");
					forward = "success";
				} else if (settleType.equals("F")){
					accPeriod = request.getParameter("accPeriod");
					String reinsOutType=request.getParameter("reinsOutType");
					// Inward facultative bills are settled one at a time by `recertifyNo` through
					// `settleFacNew`. Otherwise a batch of chosen numbers is processed as in the
					// facultative check.
					if("in".equals(reinsOutType)){
						recertifyNo = request.getParameter("recertifyNo");
						uiAccAction.settleFacNew(recertifyNo, accPeriod, userCode, comCode,reinsOutType);
						content = recertifyNo + "的临分帐单";
						request.setAttribute("content", content + "帐单确认成功！");
						forward = "success";
					}else{
						String operateType = request.getParameter("operateType");
						String functionType = request.getParameter("functionType");
					    List<String> sucessRecertifyNoConfirmList = new ArrayList<String>();
					    List<String> failRecertifyNoCauseConfirmList = new ArrayList<String>();
					    String[] chooseRecertifyNoS = null;
					    String biztype=request.getParameter("biztype");
					    if("P".equals(biztype)){
					    	chooseRecertifyNoS = request.getParameterValues("chooseRepolicyNo");
					    }else if("E".equals(biztype)){
					    	chooseRecertifyNoS = request.getParameterValues("chooseReendorNo");
					    }else if("C".equals(biztype)){
					    	chooseRecertifyNoS = request.getParameterValues("chooseRepayNo");
					    }
					    // As in the check loop, index 0 is skipped. Each settlement failure is
					    // caught and recorded, so one bad number does not stop the others.
					    for(int index = 1;index < chooseRecertifyNoS.length;index++){
							try {
								BLAccFacade blAccFacade = new BLAccFacade();
								blAccFacade.settleFac(chooseRecertifyNoS[index],userCode,accPeriod,comCode,reinsOutType);
								sucessRecertifyNoConfirmList.add(chooseRecertifyNoS[index]);
							} catch (UserException ue) {
								String failMessage = Str.encode(chooseRecertifyNoS[index]+ " "+ ue.getErrorMessage());
								failRecertifyNoCauseConfirmList.add(failMessage);
							} catch (Exception e) {
								String failMessage = Str.encode(chooseRecertifyNoS[index]+ " 内部数据错误！");
								failRecertifyNoCauseConfirmList.add(failMessage);
							}
						}
						content = "临分帐单确认操作完成！";
						request.setAttribute("sucessRecertifyNoConfirmList",sucessRecertifyNoConfirmList);
						request.setAttribute("failRecertifyNoCauseConfirmList",failRecertifyNoCauseConfirmList);
						request.setAttribute("biztype",biztype);
						request.setAttribute("content", content);
						request.setAttribute("operateType", operateType);
						request.setAttribute("functionType", functionType);
						// The same "operateFacResult" page serves both check and settlement. The
						// two runs store their success and failure lists under different attribute
						// names.
						forward = "operateFacResult";
					}
				} else if (settleType.equals("Cancel")){
					accNo = request.getParameter("accNo");
					// Settle type "Cancel" passes `accNo` to `settleCancel` together with the
					// operator and company.
					uiAccAction.settleCancel(accNo, userCode, comCode);
					content = accNo;
					request.setAttribute("content", content + "帐单确认成功");
					forward = "success";
				}
			} else if (type1.equals("findAccPeriod")) {
				treatyNo = request.getParameter("treatyNo");
				// Loads the bill-period sequence of one treaty, and `AccViewHelper` puts it into
				// the request for the "accdelay" page.
				accPeriodList = uiAccAction.getAccPeriodSerial(treatyNo);
				accViewHelper.accPeriodToRequest(request, accPeriodList);
				forward = "accdelay";
			} else if (type1.equals("genAccPeriod")) {
				treatyNo=request.getParameter("treatyNo");
				String uwyear= request.getParameter("uwyear");
				// Generates the bill periods of a treaty for the given underwriting year and hands
				// the list straight to the page as "accPeriodSerial".
				accPeriodList=uiAccAction.genAccPeriod(treatyNo, userCode,uwyear);
				request.setAttribute("accPeriodSerial", accPeriodList);
				forward="accPeriodList";
			} else if (type1.equals("saveAccPeriod")) {
				// `AccViewHelper` reads the periods to save from the request itself.
				accViewHelper.saveAccPeriod(request);
				request.setAttribute("content", "账单期保存成功");
				forward="success";
			} else if (type1.equals("Cancel")) {
				accNo = request.getParameter("accNo");
				// `cancel` returns the number of the new reversal bill. That value replaces
				// `accNo`, so the message shows the new bill, not the original.
				accNo = uiAccAction.cancel(accNo, comCode, userCode);
				request.setAttribute("content", "生成冲销帐单成功，帐单号为：" + accNo);
				forward="success";
			} else if (type1.equals("CancelCash")) {
				repayNo = request.getParameter("repayNo");
				accNo = request.getParameter("accNo");
				// Cash-claim reversal uses the same `cancel` call as a normal reversal, so only
				// `accNo` determines which bill is reversed.
				accNo = uiAccAction.cancel(accNo, comCode, userCode);
				request.setAttribute("content", "生成冲销帐单成功，帐单号为：" + accNo);
				forward="success";
			}
		} catch (UserException usse) {
			throw usse;
		} catch (SQLException sqle) {
			throw sqle;
		} catch (Exception e) {
			throw e;
		}
		// Resolves the forward for every branch that did not return early.
		return mapping.findForward(forward);
	}
}
