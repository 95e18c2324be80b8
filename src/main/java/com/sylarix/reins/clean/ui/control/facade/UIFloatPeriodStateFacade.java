/*
 * Prepares the period-state page for a treaty and section by resolving a start and end date for
 * the requested estimate period and copying request parameters into request attributes. For the TB
 * and TR "I" kinds and for TBDetail it looks up the stored state of that period; if none exists it
 * steps back to the previous period and, where that period has a state row, starts the day after
 * its end, else at the requested period's start as computed by pChgSerialToDate. It also loads the
 * treaty's accounting periods and section numbers into the request through AccViewHelper, and
 * forwards to "list".
 */
package com.sylarix.reins.clean.ui.control.facade;

import com.sylarix.reins.out.dto.custom.ColResultDto;
import com.sylarix.reins.out.dto.domain.FhPeriodStateDto;
import com.sylarix.reins.out.ui.control.action.UIAccAction;
import com.sylarix.reins.out.ui.control.action.UIFhPeriodStateAction;
import com.sylarix.reins.out.ui.control.viewhelper.AccViewHelper;
import com.sylarix.reins.utility.ui.control.action.UIFormatAction;
import com.sylarix.sysframework.exceptionlog.UserException;

import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * <p>Title: 再保系统</p>
 * <p>ClassName: UIFloatPeriodStateFacade</p>
 */
public class UIFloatPeriodStateFacade extends Action {
	private static final Log logger = LogFactory
	.getLog(UIFloatPeriodStateFacade.class);

	/* （非 Javadoc）
	 * @see org.apache.struts.action.Action#execute(org.apache.struts.action.ActionMapping, org.apache.struts.action.ActionForm, javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
	 */
		public ActionForward execute(ActionMapping mapping, ActionForm form,
				HttpServletRequest request, HttpServletResponse response)
				throws Exception {
				
				String estimateAccPeriod=request.getParameter("estimateAccPeriod");
				// Keeps the requested period unchanged, because estimateAccPeriod is rewritten in
				// the loop below; this copy is what goes back to the page.
				String estimateAccPeriodSel=request.getParameter("estimateAccPeriod");
				String accType=request.getParameter("accType");
				String accKind=request.getParameter("accKind");
				String accPeriod=request.getParameter("accPeriod");//科目挂帐期
				String sectionNo=request.getParameter("sectionNo");
				String treatyNo=request.getParameter("treatyNo");
				String repayNo=request.getParameter("repayNo");
				String[] treatyNoS = request.getParameterValues("treatyNoS");
				String[] refNoS = request.getParameterValues("refNo");
				List<String> listTreatyNo = new ArrayList<String>();
				List<String> listRefNo = new ArrayList<String>();
				String startDate="";
				String endDate="";
				String forward="";
				double period=0;
				String accperiod="";
				FhPeriodStateDto fhPeriodStateDto=null;
				UIFhPeriodStateAction uiFhPeriodStateAction=new UIFhPeriodStateAction();
				ColResultDto colResultDto = new ColResultDto();
				Collection fhAccDelayDtoList=new ArrayList();
				Collection accperiod1=new ArrayList();
				AccViewHelper viewHelper=new AccViewHelper();
				try
				{
					
					
					// The last treatyNoS value replaces the treatyNo parameter, so the request
					// must carry at least one treatyNoS value.
					treatyNo=treatyNoS[treatyNoS.length-1];
					if((accType.equals("TB")&&accKind.equals("I"))||accType.equals("TBDetail")||(accType.equals("TR")&&accKind.equals("I"))){
					
						if(logger.isDebugEnabled())
							logger.debug("execute(ActionMapping, ActionForm, HttpServletRequest, HttpServletResponse) - estimateAccPeriod.substring(5,7)="+estimateAccPeriod.substring(5,7));
						// Periods have the form "yyyy-NNX", for example "2024-03Q": characters 5-6
						// are the period number and character 7 the kind (M, Q or H).
						fhPeriodStateDto=uiFhPeriodStateAction.findByPrimaryKey(treatyNo,sectionNo,estimateAccPeriod);
						
						if(fhPeriodStateDto!=null)
						{
							startDate=fhPeriodStateDto.getStartDate().toString();
							endDate=fhPeriodStateDto.getEndDate().toString();
						}
						// The body runs at most once: after the lookup either a found row or a new
						// empty FhPeriodStateDto leaves fhPeriodStateDto non-null.
						while(fhPeriodStateDto==null){
							// Date range of the requested period, taken before the period is
							// decremented; its end date becomes endDate in both branches.
							colResultDto = uiFhPeriodStateAction.pChgSerialToDate(estimateAccPeriod);
							UIFormatAction uiFormatAction=new UIFormatAction();
							period = uiFormatAction.formatNumberToDouble(estimateAccPeriod.substring(5,7));
							period--;
							// Wraps period 1 to the last period of its kind in the previous
							// year, so "2024-01Q" becomes "2023-04Q".
							if (period == 0){
								// Decrements only the year and keeps the rest, so "2024-01Q"
								// becomes "2023-01Q" before the period number is replaced.
								estimateAccPeriod = (Integer.parseInt(estimateAccPeriod.substring(0,4))-1)+estimateAccPeriod.substring(4);
								if ((estimateAccPeriod.substring(7, 8)).equals("Q")){
									period = 4;
								}
								if ((estimateAccPeriod.substring(7, 8)).equals("M")){
									period = 12;
								}
								if ((estimateAccPeriod.substring(7, 8)).equals("H")){
									period = 6;
								}
							}	
							// Zero-pads to two digits, so 3 gives "03" and 12 gives "12".
							if (period<10)
								accperiod = "0"+ new   DecimalFormat( "#").format(period).toString();
							else
								accperiod=new   DecimalFormat( "#").format(period).toString();
							// Rebuilds the period from the year prefix, padded number and kind
							// letter, for example "2024-" + "02" + "Q".
							estimateAccPeriod = estimateAccPeriod.substring(0,5)+accperiod+estimateAccPeriod.substring(7, 8);
							fhPeriodStateDto=uiFhPeriodStateAction.findByPrimaryKey(treatyNo,sectionNo,estimateAccPeriod);
							if(fhPeriodStateDto==null){
								startDate=colResultDto.getStartDate().toString();
								fhPeriodStateDto=new FhPeriodStateDto();
								
							}else{
								// With a state row for the previous period, the new period starts
								// the day after that row's end date.
								startDate=fhPeriodStateDto.getEndDate().addDay(1).toString();
							}
							endDate=colResultDto.getEndDate().toString();													  
						}
							request.setAttribute("repayNo",repayNo);
					}
					
					if(logger.isDebugEnabled())
						logger.debug("execute(ActionMapping, ActionForm, HttpServletRequest, HttpServletResponse) - fhAccDelayDtoListfhAccDelayDtoList"+fhAccDelayDtoList.size());
					// Accounting periods and section numbers are loaded for the resolved treatyNo,
					// the last selected treaty.
					accperiod1=new UIAccAction().getAccPeriodSerial(treatyNo);
					viewHelper.accPeriodToRequest(request,accperiod1,accPeriod);//记账月
					viewHelper.accSectionNoToRequest(request,new UIAccAction().getAccSectionNoSerial(treatyNo),sectionNo,"fhPeriodState");
					
					request.setAttribute("startDate",startDate);
					request.setAttribute("endDate",endDate);
					request.setAttribute("accType",accType);
					request.setAttribute("accKind",accKind);
					request.setAttribute("accPeriod",accPeriod);
					request.setAttribute("estimateAccPeriod",estimateAccPeriodSel);
					request.setAttribute("operateType",request.getParameter("operateType"));
					request.setAttribute("treatyNo",treatyNo);
					request.setAttribute("sectionNo",sectionNo);
					request.setAttribute("checkType",request.getParameter("checkType"));
					request.setAttribute("settleType",request.getParameter("settleType"));					
					request.setAttribute("refNo", request.getParameter("refNo"));
					// Pairs treaty numbers and reference numbers by index, so refNo must have at
					// least as many values as treatyNoS.
					for(int i=0;i<treatyNoS.length;i++){
						listTreatyNo.add(treatyNoS[i]);
						listRefNo.add(refNoS[i]);
					}
					request.setAttribute("listTreatyNo", listTreatyNo);
					request.setAttribute("listRefNo", listRefNo);	
					String myCount = request.getParameter("myCount");
					request.setAttribute("myCount", myCount);
					forward="list";
						
				} catch (UserException usee) {
					throw usee;
				}catch (SQLException sqle) {
					throw sqle;
				} catch (Exception e) {
					throw e;
				}
				if(logger.isDebugEnabled())
					logger.debug("execute(ActionMapping, ActionForm, HttpServletRequest, HttpServletResponse) - forward-----------------------"+forward);
				return mapping.findForward(forward);
			
	}

}
