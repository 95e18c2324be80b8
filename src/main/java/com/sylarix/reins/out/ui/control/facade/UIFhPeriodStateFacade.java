/*
 * Works out the start and end dates of an account period for one treaty and section, then passes
 * them to the page under the "list" forward, together with the period and section choice lists and
 * the request's own parameters. On the estimate path, when the requested period has no stored
 * state, the code looks back one period and falls back to the period calendar. Every other request
 * uses the stored state for accPeriod, or the calendar dates when there is none. The treaty used
 * throughout is the last entry of treatyNoS, and the treatyNoS and refNo arrays go back as
 * parallel lists.
 */
package com.sylarix.reins.out.ui.control.facade;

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

public class UIFhPeriodStateFacade extends Action {

	private static final Log logger = LogFactory.getLog(UIFhPeriodStateFacade.class);

	public ActionForward execute(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse) throws Exception {
		String estimateAccPeriod = httpServletRequest.getParameter("estimateAccPeriod");
		// This keeps the requested estimate period untouched, because estimateAccPeriod itself is
		// rewritten by the look-back loop; the TBDiff lookup and the page both use this copy.
		String estimateAccPeriodSel = httpServletRequest.getParameter("estimateAccPeriod");
		String accType = httpServletRequest.getParameter("accType");
		String accKind = httpServletRequest.getParameter("accKind");
		String accPeriod = httpServletRequest.getParameter("accPeriod");
		String sectionNo = httpServletRequest.getParameter("sectionNo");
		String treatyNo = httpServletRequest.getParameter("treatyNo");
		String repayNo = httpServletRequest.getParameter("repayNo");
		String treatyNoS[] = httpServletRequest.getParameterValues("treatyNoS"); //临分运行 多分出账  treatyNoS保存分出合同号的数组
		String refNoS[] = httpServletRequest.getParameterValues("refNo"); //临分运行  多分出账 refNoS保存保单号的数组

		List<String> listTreatyNo = new ArrayList<String>();
		List<String> listRefNo = new ArrayList<String>();
		String startDate = "";
		String endDate = "";
		String forward = "";
		double period = 0.00d;
		String accperiod = "";
		FhPeriodStateDto fhPeriodStateDto = null;

		UIFhPeriodStateAction uiFhPeriodStateAction = new UIFhPeriodStateAction();

		ColResultDto colResultDto = new ColResultDto();
		Collection fhAccDelayDtoList = new ArrayList();
		Collection accperiod1 = new ArrayList();
		AccViewHelper accViewHelper = new AccViewHelper();

		try {
			//取最后一个分出合同号
			treatyNo = treatyNoS[treatyNoS.length - 1];
			// The estimate path covers TB, TR and TBDiff with accKind I, and TBDetail with any
			// kind; every other combination takes the accPeriod branch.
			if ((accType.equals("TB") && accKind.equals("I")) || accType.equals("TBDetail") || (accType.equals("TR") && accKind
					.equals("I")) || (accType.equals("TBDiff") && accKind
					.equals("I"))) {
				if (logger.isDebugEnabled()) {
					logger.debug(
							"execute(ActionMapping, ActionForm, HttpServletRequest, HttpServletResponse) - estimateAccPeriod.substring(5,7)="
							+
							estimateAccPeriod.substring(5, 7));
				}
				fhPeriodStateDto = uiFhPeriodStateAction.findByPrimaryKey(treatyNo, sectionNo,
						estimateAccPeriod);
				if (fhPeriodStateDto != null) {
					startDate = fhPeriodStateDto.getStartDate().toString();
					endDate = fhPeriodStateDto.getEndDate().toString();
				}
				//没有该账期的前综时，取上一账期的前综；仍没有则使用账期日历中的日期
				while (fhPeriodStateDto == null) {
					// These are the calendar dates for the requested period, fetched before
					// estimateAccPeriod is stepped back; their end date becomes endDate in both
					// outcomes below.
					colResultDto = uiFhPeriodStateAction.pChgSerialToDate(estimateAccPeriod);
					UIFormatAction uiFormatAction = new UIFormatAction();
					// Characters 5 to 7 hold the two-digit period number, so "03" gives 2 after
					// the decrement.
					period = uiFormatAction.formatNumberToDouble(estimateAccPeriod.substring(5, 7));
					period = period - 1;
					// Period 01 wraps to the last period of the same frequency in the previous
					// year: Q to 04, M to 12, H to 06. Any other letter leaves 0, giving "00".
					if (period == 0) {
						estimateAccPeriod = (Integer.parseInt(estimateAccPeriod.substring(0, 4)) - 1) + estimateAccPeriod.substring(4);
						if (estimateAccPeriod.substring(7, 8).equals("Q")) {
							period = 4;
						}
						if (estimateAccPeriod.substring(7, 8).equals("M")) {
							period = 12;
						}
						if (estimateAccPeriod.substring(7, 8).equals("H")) {
							period = 6;
						}
					}

					//保留前面的0
					if (period < 10) {
						// DecimalFormat "#" drops the fraction, so 2.0 prints as "2" and becomes
						// "02", while 12.0 prints as "12" and takes the else branch.
						accperiod = "0" + (new DecimalFormat("#")).format(period).toString();
					} else {
						accperiod = (new DecimalFormat("#")).format(period).toString();
					}
					// The period is rebuilt from the first five characters, the two new digits and
					// the frequency letter; anything after index 8 is dropped.
					estimateAccPeriod = estimateAccPeriod.substring(0, 5) + accperiod +
							estimateAccPeriod.substring(7, 8);
					fhPeriodStateDto = uiFhPeriodStateAction.findByPrimaryKey(treatyNo,
							sectionNo,
							estimateAccPeriod);
					//找到上一账期的前综时，start为其end的下一天
					if (fhPeriodStateDto == null) {
						// Neither period has stored state, so the requested period's calendar
						// start is used, and the empty DTO ends the loop.
						startDate = colResultDto.getStartDate().toString();
						fhPeriodStateDto = new FhPeriodStateDto();
					} else {
						// The previous period's record was found, so the range starts the day
						// after that record ends.
						startDate = fhPeriodStateDto.getEndDate().addDay(1).toString();
					}
					endDate = colResultDto.getEndDate().toString();
				}

				// Only the start date is replaced here and the end date found above stays; with no
				// record, the earlier start stands.
				if (accType.equals("TBDiff") && accKind.equals("I")) {

					String estimateAccPeriod1 = estimateAccPeriodSel.substring(0, 7); //获取估计账期的真实账期。
					FhPeriodStateDto fhPeriodStateDto1 = uiFhPeriodStateAction.
							findByPrimaryKey(treatyNo, "A", estimateAccPeriod1); //找到该真实账期的合同级前综。

					if (null != fhPeriodStateDto1) {

						startDate = fhPeriodStateDto1.getStartDate().toString();

					}
				}
				httpServletRequest.setAttribute("repayNo", repayNo);
			} else {

				fhPeriodStateDto = uiFhPeriodStateAction.findByPrimaryKey(treatyNo, sectionNo,
						accPeriod);

				// With no stored state for accPeriod, both dates come straight from the period
				// calendar, with no look-back.
				if (fhPeriodStateDto == null) {
					colResultDto = uiFhPeriodStateAction.pChgSerialToDate(accPeriod);
					startDate = colResultDto.getStartDate().toString();
					endDate = colResultDto.getEndDate().toString();
				} else {
					startDate = fhPeriodStateDto.getStartDate().toString();
					endDate = fhPeriodStateDto.getEndDate().toString();
				}

			}
			if (logger.isDebugEnabled()) {
				logger.debug(
						"execute(ActionMapping, ActionForm, HttpServletRequest, HttpServletResponse) - fhAccDelayDtoListfhAccDelayDtoList" +
						fhAccDelayDtoList.size());
			}
			// The period and section choices for the chosen treaty go onto the request, with
			// accPeriod and sectionNo as the current selections.
			accperiod1 = new UIAccAction().getAccPeriodSerial(treatyNo);
			accViewHelper.accPeriodToRequest(httpServletRequest, accperiod1, accPeriod);

			accViewHelper.accSectionNoToRequest(httpServletRequest,
					(new UIAccAction()).getAccSectionNoSerial(
					treatyNo),
					sectionNo, "fhPeriodState");

			httpServletRequest.setAttribute("startDate", startDate);
			httpServletRequest.setAttribute("endDate", endDate);
			httpServletRequest.setAttribute("accType", accType);
			httpServletRequest.setAttribute("accKind", accKind);
			httpServletRequest.setAttribute("accPeriod", accPeriod);
			httpServletRequest.setAttribute("estimateAccPeriod", estimateAccPeriodSel);
			httpServletRequest.setAttribute("operateType", httpServletRequest.getParameter("operateType"));
			httpServletRequest.setAttribute("treatyNo", treatyNo);
			httpServletRequest.setAttribute("sectionNo", sectionNo);
			httpServletRequest.setAttribute("checkType", httpServletRequest.getParameter("checkType"));
			httpServletRequest.setAttribute("settleType", httpServletRequest.getParameter("settleType"));
			// getParameter returns only the first refNo value; the full array goes out below as
			// listRefNo.
			httpServletRequest.setAttribute("refNo", httpServletRequest.getParameter("refNo"));
			//接待运行 多分出账 保存treatyNoS和refNo参数到listTreatyNo和listRefNo中
			for (int i = 0; i < treatyNoS.length; i++) {
				listTreatyNo.add(treatyNoS[i]);
				listRefNo.add(refNoS[i]);
			}
			httpServletRequest.setAttribute("listTreatyNo", listTreatyNo);
			httpServletRequest.setAttribute("listRefNo", listRefNo);
			//接待运行 多分出账 把共有多少个出账数据传到页面循环
			String myCount = httpServletRequest.getParameter("myCount");
			httpServletRequest.setAttribute("myCount", myCount);
			// This is set last inside the try, so "list" is returned only when every step above
			// succeeded; the catch blocks rethrow each exception unchanged.
			forward = "list";
		} catch (UserException usee) {
			throw usee;
		} catch (SQLException sqle) {
			throw sqle;
		} catch (Exception e) {
			throw e;
		}
		if (logger.isDebugEnabled()) {
			logger.debug(
					"execute(ActionMapping, ActionForm, HttpServletRequest, HttpServletResponse) - forward-----------------------" +
					forward);
		}
		return actionMapping.findForward(forward);
	}

}
