/*
 * Handles a Struts request to print treaty account lists. It checks the session user's print power
 * for the requested printType, reads the query parameters, and then does one of two things: it
 * fills the request with the choices needed to pick an accounting period, or, once a period is
 * given, it loads the matching list data and names the view to show. The branch is chosen by the
 * printType value, its second character, whether a period was sent, and treatyNoC. Each branch
 * sets its own request attributes and forward name. Request values written into SQL condition text
 * pass through sqlLiteral first, and exceptions from any step reach the caller unchanged.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.platform.dto.domain.PrpDuserDto;
import com.sylarix.platform.ui.control.action.LogUtils;
import com.sylarix.platform.ui.control.action.UIPowerAction;
import com.sylarix.reins.out.bl.facade.BLFhTreatyFacade;
import com.sylarix.reins.out.dto.custom.AccTtyBListPrintDto;
import com.sylarix.reins.out.dto.custom.AccTtyRListPrintDto;
import com.sylarix.reins.out.dto.domain.FhTreatyDto;
import com.sylarix.reins.out.ui.control.action.UIAccAction;
import com.sylarix.reins.out.ui.control.action.UIAccTtyListPrintAction;
import com.sylarix.reins.out.ui.control.action.UIFhReinsAction;
import com.sylarix.reins.out.ui.control.action.UIFhSectionReinsAction;
import com.sylarix.reins.out.ui.control.action.UIFhTreatyAction;
import com.sylarix.reins.out.ui.control.viewhelper.AccTtyListPrintViewHelper;
import com.sylarix.reins.out.ui.control.viewhelper.AccViewHelper;
import com.sylarix.reins.utility.ui.control.action.UIFormatAction;
import com.sylarix.reins.utility.ui.control.action.UIPrpDReinsAction;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.exceptionlog.UserException;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Struts action with a single entry point, execute, which returns the forward name that the chosen
 * branch sets in the local variable forward.
 */
public class UIAccTtyListPrintFacade extends Action {
	/**
	 * Method execute
	 * @param mapping ActionMapping
	 * @param form ActionForm
	 * @param request HttpServletRequest
	 * @param response HttpServletResponse
	 * @return ActionForward
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) throws Exception {
		// printType drives every branch below and is dereferenced with no null check. PrintKind,
		// with its capital P, is only passed on in the TtyBatch branch.
		String printType = request.getParameter("printType");
		String printKind = request.getParameter("PrintKind");

		String forward = "";
		String treatyNo = "";
		String refNo = "";
		String comCode = "";
		String currency = "";
		String accPeriod = "";
		String includeSubCom = "";
		String reinsCode = "";
		String sectionNo = "";
		String reinsCodeSzie = "";
		// This default is replaced by the treatyNoC request parameter below, which may be null.
		String treatyNoC = "0";
		AccTtyRListPrintDto accTtyRListPrintDto = null;
		AccTtyBListPrintDto accTtyBListPrintDto = null;
		Collection accCompanyDtoList = null;
		FhTreatyDto fhTreatyDto = null;
		Collection accReinsList = null;
		Collection accTtyNewTRListPrintList = null;
		Collection accReinsSizeList = null;
		Collection accCurrencySizeList = null;
		Collection accPrpDReinsList = null;
		String printDate = "";
		String outType = "";
		String accKind = "";
		Collection accTtyNewTRListByCurrencyPrintList = null;
		Collection accTtyNewTRListByReinsCodePrintList = null;
		AccTtyListPrintViewHelper accTtyListPrintViewHelper = new AccTtyListPrintViewHelper();
		UIAccTtyListPrintAction uiAccTtyListPrintAction = new UIAccTtyListPrintAction();
		PrpDuserDto iPrpDuserDto = new PrpDuserDto();
		String acckind = "";

		// The session user feeds the power check, the audit log entry, the default comCode for
		// TtyBatch and the user code given to the batch list.
		iPrpDuserDto = (PrpDuserDto) request.getSession().getAttribute("user");

		System.out.println("outside checkPower printType " + printType);
		// These five printType values, ignoring surrounding whitespace, and any value whose second
		// character is R or B trigger a permission check. The first three and R types need the
		// outside print power, and BatchB, TtyBatch and B types need the inside one.
		if (printType.trim().equals("BatchR") || printType.trim().equals("NEWTR") || printType.trim().equals("NEWTRByCurrency")
				|| printType.substring(1, 2).equals("R")) { //分出分入
			System.out.println("outside checkPower printType1 " + printType);
			try {
				// A UserException from the power check propagates out of execute, so no list data
				// is loaded for a user without the required power.
				UIPowerAction.checkPower(iPrpDuserDto, "reins.reinsout.ttyacc.print.outside");

			}

			catch (UserException usse) {
				throw usse;
			}
		}
		else if (printType.trim().equals("BatchB") || printType.trim().equals("TtyBatch")
				|| printType.substring(1, 2).equals("B")) {
			System.out.println("inside checkPower printType " + printType);
			// substring(1, 2) is the second character of printType, so "BatchB" and "BatchR" give
			// "a" and "NEWTR" gives "E", so the B and R list branches below name BatchB and BatchR
			// as well. printType must be non-null and at least two characters long.
			System.out.println("UIAccTtyListPrintFacade inside checkPower printType " + printType.substring(1, 2));

			try {

				UIPowerAction.checkPower(iPrpDuserDto, "reins.reinsout.ttyacc.print.inside");
			}

			catch (UserException usse) {
				throw usse;
			}
		}
		try {
			// The log entry is written before any parameters are read, so it is recorded even if a
			// later step throws.
			LogUtils.info(iPrpDuserDto, "分出子系统合同帐务清单打印", iPrpDuserDto.getUserName() + "打印成功");
			treatyNo = request.getParameter("treatyNo");
			refNo = request.getParameter("refNo");
			accPeriod = request.getParameter("estimateAccPeriod");
			comCode = request.getParameter("comCode");
			currency = request.getParameter("currency");
			includeSubCom = request.getParameter("includeSubCom");
			// treatyNoC splits NEWTR into two branches: null, "0" or "" gives the single-treaty
			// list, and "1" gives the list by reinsurer.
			treatyNoC = request.getParameter("treatyNoC");
			acckind = request.getParameter("acckindradio");
			// Prefers estimateAccPeriod and falls back to accPeriod only when the estimate
			// parameter is absent, not when it is empty.
			if (accPeriod == null) {
				accPeriod = request.getParameter("accPeriod");
			}

			//增加查询相应打印条件

			String conditions = " And 1=1";

			Collection accTtyBatchPrintList = new ArrayList();
			// TtyBatch leaves comCode out of the condition text because it receives comCode as a
			// separate argument, and when none is sent it defaults to the user's company.
			if (comCode != null && !comCode.equals("") && !printType.equals("TtyBatch")) {
				conditions = conditions + " And comCode ='" + sqlLiteral(comCode) + "'";
			}
			if (printType.equals("TtyBatch")) {
				if (comCode == null || comCode.equals("")) {
					comCode = iPrpDuserDto.getComCode();
				}
			}

			if (currency != null && !currency.equals("")) {
				conditions = conditions + " And currency ='" + sqlLiteral(currency) + "'";
			}
			if (acckind != null && !acckind.equals("")) {
				conditions = conditions + " And acckind ='" + sqlLiteral(acckind) + "'";
			}
			//合同帐务清单打印查询当前条件中统账期
			if ( ! (printType.substring(1, 2).equals("B") || printType.substring(1, 2).equals("R")) || (accPeriod != null && !accPeriod.equals(""))) {

				// NEWTR without a period gets its own forward, and it also receives the reinsurers
				// of every FhSectionReins row, since " 1=1 " matches them all.
				if (printType.trim().equals("NEWTR") && (accPeriod == null || accPeriod.equals(""))) {
					AccViewHelper accViewHelper = new AccViewHelper();
					request.setAttribute("treatyNo", treatyNo);
					request.setAttribute("refNo", refNo);
					request.setAttribute("printType", printType);
					accViewHelper.accPeriodToRequest(request,
							new UIAccAction().getAccPeriodSerial(treatyNo));
					accViewHelper.accSectionNoToRequest(request,
							new UIAccAction().getAccSectionNoSerial(treatyNo), "TtyListPrint");
					accViewHelper.accCompanyToRequest(request, accCompanyDtoList);
					accViewHelper.accReinsToRequest(request,
							new UIFhReinsAction().findByConditions(
							"treatyNo = '" + sqlLiteral(treatyNo) + "'"));
					accViewHelper.accFHReinsToRequest(request,
							new UIFhSectionReinsAction().
							findByConditions(" 1=1 "));
					forward = "AccPeriodNewTR";
				}
				else if (printType.trim().equals("NEWTRByCurrency") && (accPeriod == null || accPeriod.equals(""))) {
					AccViewHelper accViewHelper = new AccViewHelper();
					request.setAttribute("treatyNo", treatyNo);
					request.setAttribute("refNo", refNo);
					request.setAttribute("printType", printType);
					accViewHelper.accPeriodToRequest(request,
							new UIAccAction().getAccPeriodSerial(treatyNo));
					accViewHelper.accSectionNoToRequest(request,
							new UIAccAction().getAccSectionNoSerial(treatyNo), "TtyListPrint");
					accViewHelper.accCompanyToRequest(request, accCompanyDtoList);

					accViewHelper.accReinsToRequest(request, new UIFhReinsAction().findByConditions(
							"treatyNo = '" + sqlLiteral(treatyNo) + "'"));
					forward = "AccPeriod";
				}
				//有统账期时,取相应的统账期数据
				else if (accPeriod != null && !accPeriod.equals("")) {
					if (printType.substring(1, 2).equals("B") || printType.trim().equals("BatchB")) {
						accTtyBListPrintDto = uiAccTtyListPrintAction.prepareAccTtyBList(treatyNo,
								accPeriod, printType);
						accTtyListPrintViewHelper.accTtyBListToRequest(request, accTtyBListPrintDto);
						forward = "AccTtyBList";
					}
					else if (printType.substring(1, 2).equals("R") || printType.trim().equals("BatchR")) {
						// A missing parameter, the literal text "null" and a blank value all
						// become "", so the R list gets one empty marker for "no section".
						sectionNo = request.getParameter("sectionNo");
						if (sectionNo == null || "null".equals(sectionNo) || sectionNo.trim().equals(""))
							sectionNo = "";

						accTtyRListPrintDto = uiAccTtyListPrintAction.prepareAccTtyRList(treatyNo,
								accPeriod, printType, sectionNo);
						accTtyListPrintViewHelper.accTtyRListToRequest(request, accTtyRListPrintDto);
						forward = "AccTtyRList";
					}
					else if (printType.trim().equals("NEWTR") && (treatyNoC == null ||
							treatyNoC.equals("0") || treatyNoC.equals(""))) {
						// For acckind G the period is re-read from accPeriod, replacing any value
						// that came from estimateAccPeriod.
						if (acckind.equals("G")) {
							accPeriod = request.getParameter("accPeriod");
						}
						String reinsListSQL = "";
						reinsCode = request.getParameter("reinsCode");
						sectionNo = request.getParameter("sectionNo");
						currency = request.getParameter("currency");
						outType = request.getParameter("outType");
						fhTreatyDto = new UIFhTreatyAction().findByPrimaryKey(treatyNo);
						// 合同名称
						request.setAttribute("fhTreatyDto", fhTreatyDto);
						// 分入公司地址等信息
						if (!reinsCode.trim().equals("") && reinsCode.trim() != "") {
							reinsListSQL = " reinsCode = '" + sqlLiteral(reinsCode) + "'";
						}
						accPrpDReinsList = new UIPrpDReinsAction().findByConditionsOnCollection(
								reinsListSQL);
						request.setAttribute("accPrpDReinsList", accPrpDReinsList);

						// 合同下面分入公司信息
						reinsListSQL = "";
						// This second query is always limited to the treaty and is narrowed to the
						// reinsurer only when one was chosen.
						reinsListSQL = "treatyNo = '" + sqlLiteral(treatyNo) + "' ";
						if (!reinsCode.trim().equals("") && reinsCode.trim() != "") {
							reinsListSQL = reinsListSQL + " AND reinsCode = '" + sqlLiteral(reinsCode) + "'";
						}
						accReinsList = new UIFhReinsAction().findByConditions(reinsListSQL);
						request.setAttribute("accReinsList", accReinsList);
						accTtyNewTRListPrintList =
								uiAccTtyListPrintAction.prepareAccTtyNewTRList(
								treatyNo, accPeriod, reinsCode, sectionNo, currency, acckind);
						request.setAttribute("accTtyNewTRListPrintList",
								accTtyNewTRListPrintList);
						// 与该分入公司有关的险种编码个数
						accReinsSizeList =
								uiAccTtyListPrintAction.prepareAccTtyNewTRReinsSzieList(
								treatyNo, accPeriod, reinsCode, sectionNo, currency, acckind);
						request.setAttribute("accReinsSizeList", accReinsSizeList);
						request.setAttribute("reinsCodeSzie", reinsCodeSzie);
						// The current time is formatted by toWestFormat with the pattern
						// MM.dd,yyyy to give the print date shown on the list.
						DateTime currentDate = new DateTime(DateTime.current(), 13);
						UIFormatAction uiFormatAction = new UIFormatAction();
						printDate = uiFormatAction.toWestFormat(currentDate.toString(),
								"MM.dd,yyyy");
						request.setAttribute("accPeriod", accPeriod);
						request.setAttribute("printDate", printDate);
						request.setAttribute("currency", currency);
						request.setAttribute("treatyNo", treatyNo);
						request.setAttribute("printType", printType);
						request.setAttribute("sectionNo", sectionNo);
						request.setAttribute("reinsCode", reinsCode);
						request.setAttribute("outType", outType);
						forward = "AccTtyNewTRList";
					}
					else if (printType.trim().equals("NEWTRByCurrency")) {
						if (acckind.equals("G")) {
							accPeriod = request.getParameter("accPeriod");
						}
						sectionNo = request.getParameter("sectionNo");
						currency = request.getParameter("currency");
						outType = request.getParameter("outType");
						fhTreatyDto = new UIFhTreatyAction().findByPrimaryKey(treatyNo);
						// 合同名称
						request.setAttribute("fhTreatyDto", fhTreatyDto);
						// The currency list and its size list take the same five arguments, so
						// both describe the same treaty, period, section, currency and acckind.
						accTtyNewTRListByCurrencyPrintList = uiAccTtyListPrintAction.prepareAccTtyNewTRByCurrencyList(treatyNo, accPeriod, sectionNo, currency, acckind);
						request.setAttribute("accTtyNewTRListByCurrencyPrintList", accTtyNewTRListByCurrencyPrintList);

						accCurrencySizeList = uiAccTtyListPrintAction.prepareAccTtyNewTRByCurrencySzieList(treatyNo, accPeriod, sectionNo, currency, acckind);
						request.setAttribute("accCurrencySizeList", accCurrencySizeList);
						DateTime currentDate = new DateTime(DateTime.current(), 13);
						UIFormatAction uiFormatAction = new UIFormatAction();
						printDate = uiFormatAction.toWestFormat(currentDate.toString(),
								"MM.dd,yyyy");
						request.setAttribute("accPeriod", accPeriod);
						request.setAttribute("printDate", printDate);
						request.setAttribute("currency", currency);
						request.setAttribute("treatyNo", treatyNo);
						request.setAttribute("printType", printType);
						request.setAttribute("sectionNo", sectionNo);
						request.setAttribute("reinsCode", reinsCode);
						request.setAttribute("outType", outType);
						forward = "AccTtyNewTRByCurrencyList";
					}
					//                分出分入批量打印清单
					else if (printType.equals("TtyBatch")) {
						// 分出分入选择的账单种类
						accKind = request.getParameter("accKind");
						request.setAttribute("accKind", accKind);
						// 分出分入选择的账期(日常/预估)
						if (accKind.trim().equals("D") || accKind.trim().equals("B")) {
							accPeriod = request.getParameter("accPeriod");
						}
						else {
							accPeriod = request.getParameter("estimateAccPeriod");
						}
						// The batch list is the only consumer of the conditions text built above,
						// alongside the user code, comCode and the includeSubCom flag.
						accTtyBatchPrintList =
								uiAccTtyListPrintAction.prepareAccTtyBatchList(
								accPeriod, conditions, printType,
								iPrpDuserDto.getUserCode(), includeSubCom, comCode, accKind, printKind);
						request.setAttribute("accTtyBatchPrintList",
								accTtyBatchPrintList);
						forward = "AccTtyBatchList";
					}
					// NEWTR 按分入公司打印的清单
					else if (printType.trim().equals("NEWTR") && treatyNoC.equals("1")) {
						outType = request.getParameter("outType");
						// The selected reinsurer codes are joined into a quoted, comma-separated
						// list; for example, R1 and R2 give 'R1','R2'. At least one reins value
						// must be sent, because element 0 is read unconditionally.
						String[] reinsCodeArr = request.getParameterValues("reins");
						StringBuffer reinsCodeStringBuffer = new StringBuffer();
						reinsCodeStringBuffer.append("");
						reinsCodeStringBuffer.append("'" + sqlLiteral(reinsCodeArr[0]) + "'");
						for (int i = 1; i < reinsCodeArr.length; i++) {
							reinsCodeStringBuffer.append(",'" + sqlLiteral(reinsCodeArr[i]) + "'");
						}
						String reinsListSQL = "";
						// 分入公司可能选择所有的情况
						if (reinsCodeArr[0].equals("")) {
							reinsCode = "";
						}
						else {
							reinsCode = reinsCodeStringBuffer.toString();
							reinsListSQL = "reinscode in (" + reinsCode + ")";
						}
						StringBuffer accPeriodStringBuffer = new StringBuffer();
						String[] accPeriodArr = null;

						// acckind G takes its periods from accPeriod. Any other kind takes them
						// from estimateAccPeriod, and if none were sent it raises a UserException
						// instead of continuing.
						if(acckind.equals("G")){
							accPeriodArr = request.getParameterValues("accPeriod");
						}
						else{
							accPeriodArr = request.getParameterValues("estimateAccPeriod");
							System.out.println(accPeriodArr);
							if(accPeriodArr == null){
                                throw new UserException(-98, -997,
                                        this.getClass().getName() + "----------你没有选择预估帐单期");

							}
						}
						accPeriodStringBuffer.append("");
						// Periods are quoted and joined the same way as reinsurers, so P1 and P2
						// become 'P1','P2'. This joined text is what both list queries and the
						// accPeriod attribute receive.
						accPeriodStringBuffer.append("'" + sqlLiteral(accPeriodArr[0]) + "'");
						for (int i = 1; i < accPeriodArr.length; i++) {
							accPeriodStringBuffer.append(",'" + sqlLiteral(accPeriodArr[i]) + "'");
						}
						//取分入公司地址章节
						accReinsList = new UIFhReinsAction().findByConditions(reinsListSQL);
						request.setAttribute("accReinsList", accReinsList);
						accTtyNewTRListByReinsCodePrintList =
								uiAccTtyListPrintAction.prepareAccTtyNewTRByReinsCodeList(
								accPeriodStringBuffer.toString(), reinsCode,acckind);
						request.setAttribute("accTtyNewTRListByReinsCodePrintList",
								accTtyNewTRListByReinsCodePrintList);
						accCurrencySizeList = uiAccTtyListPrintAction.prepareAccTtyNewTRByReinsCodeCurrencySzieList(accPeriodStringBuffer.toString(), reinsCode,acckind);
						request.setAttribute("accCurrencySizeList", accCurrencySizeList);
						forward = "AccTtyNewTRByReinsCodeReinsList";
						DateTime currentDate = new DateTime(DateTime.current(), 13);
						UIFormatAction uiFormatAction = new UIFormatAction();
						printDate = uiFormatAction.toWestFormat(currentDate.toString(),
								"MM.dd,yyyy");
						request.setAttribute("accPeriod", accPeriodStringBuffer.toString());
						request.setAttribute("printDate", printDate);
						request.setAttribute("currency", currency);
						request.setAttribute("printType", printType);
						request.setAttribute("reinsCode", reinsCode);
						request.setAttribute("outType", outType);
						request.setAttribute("treatyNoC", treatyNoC);
					}
				}
				else {

					// Reached when a period is absent and printType is not NEWTR, NEWTRByCurrency,
					// or a B or R type by its second character, for example BatchB or TtyBatch.
					AccViewHelper accViewHelper = new AccViewHelper();
                    BLFhTreatyFacade blFhTreatyFacade = new BLFhTreatyFacade();
                    String myConditions = " TreatyNo='" + sqlLiteral(treatyNo) + "'";
                    Collection fhtreatyCollction = blFhTreatyFacade.findByConditions(myConditions);
                    FhTreatyDto myFhTreatyDto = new FhTreatyDto();
                    String uwYear = "";

                    // Only the first treaty returned supplies uwYear, and it stays "" when no
                    // treaty matches.
                    Iterator iTemp = fhtreatyCollction.iterator();
                    if (iTemp.hasNext()) {
                        myFhTreatyDto = (FhTreatyDto) iTemp.next();
                        uwYear = myFhTreatyDto.getUwYear();
                    }
                    request.setAttribute("uwYear", uwYear);

					// The treaty's reinsurer details are looked up through a subquery on fhreins
					// and stored only when the result is non-empty.
					if (treatyNo != null && treatyNo.length() > 0) {
						String sql = " reinscode in (select reinscode from fhreins  where treatyno = '"
								+ sqlLiteral(treatyNo) + "')   ";

						accPrpDReinsList = new UIPrpDReinsAction().findByConditionsOnCollection(sql);
						if (accPrpDReinsList != null && accPrpDReinsList.size() > 0) {
							request.setAttribute("accPrpDReinsList", accPrpDReinsList);
						}
					}

					request.setAttribute("treatyNo", treatyNo);
					request.setAttribute("refNo", refNo);
					request.setAttribute("printType", printType);
					accViewHelper.accPeriodToRequest(request,
							new UIAccAction().getAccPeriodSerial(treatyNo));
					accViewHelper.accSectionNoToRequest(request,
							new UIAccAction().getAccSectionNoSerial(treatyNo), "TtyListPrint");
					accViewHelper.accCompanyToRequest(request, accCompanyDtoList);
					forward = "AccPeriod";
				}
			}
			else {
				AccViewHelper accViewHelper = new AccViewHelper();
				request.setAttribute("treatyNo", treatyNo);
				request.setAttribute("refNo", refNo);
				request.setAttribute("printType", printType);
				accViewHelper.accPeriodToRequest(request,
						new UIAccAction().getAccPeriodSerial(treatyNo));
				accViewHelper.accSectionNoToRequest(request,
						new UIAccAction().getAccSectionNoSerial(treatyNo), "TtyListPrint");
				accViewHelper.accCompanyToRequest(request, accCompanyDtoList);
				forward = "AccPeriod";
			}

		}
		catch (UserException usse) {
			throw usse;
		}
		catch (SQLException sqle) {
			throw sqle;
		}
		catch (Exception e) {
			throw e;
		}
		// The forward name is resolved against the action mapping's configured forwards.
		return mapping.findForward(forward);
	}

	/**
	 * Doubles each single quote so that a value can sit inside a quoted SQL string; for example,
	 * a'b becomes a''b. A null input is returned as null.
	 */
	private static String sqlLiteral(String value) {
		return value == null ? null : value.replaceAll("'", "''");
	}
}
