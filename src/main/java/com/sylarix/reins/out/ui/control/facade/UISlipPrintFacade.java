/*
 * Prepares the data for a reinsurance slip printout and chooses the page that shows it. For the
 * RepolicyParticularsPrint type, it first takes the enquiry number, coinsFacType and danger number
 * from enquiry records. These are matched by policy number for printKind T, or by endorsement
 * number for P and E. BLSlipPrintFacade then builds the SlipPrintDto, per danger unit when a
 * non-zero danger number is known. The sum amount, sum premium and base share are then recomputed
 * from reendorsement, repolicy or danger-unit records. The finished DTO and two of its lists are
 * put on the request for the forwarded page.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.out.bl.facade.BLFcoRepolicyFacade;
import com.sylarix.reins.out.bl.facade.BLFpoReendorFacade;
import com.sylarix.reins.out.bl.facade.BLPrpCdangerUnitFacade;
import com.sylarix.reins.out.bl.facade.BLSlipPrintFacade;
import com.sylarix.reins.out.dto.custom.EnquiryDto;
import com.sylarix.reins.out.dto.custom.SlipPrintDto;
import com.sylarix.reins.out.dto.domain.FcoRepolicyDto;
import com.sylarix.reins.out.dto.domain.FeoEnquiryDto;
import com.sylarix.reins.out.dto.domain.FpoReendorDto;
import com.sylarix.reins.out.dto.domain.PrpCdangerUnitDto;
import com.sylarix.reins.out.ui.control.action.UIEnquiryAction;
import com.sylarix.reins.out.ui.control.action.UISlipPrintAction;
import com.sylarix.reins.utility.ui.control.action.UIFormatAction;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UISlipPrintFacade extends Action {
	
	public ActionForward execute(ActionMapping aActionMapping,
			ActionForm aForm, HttpServletRequest httpServletRequest,
			HttpServletResponse aHttpServletResponse) throws Exception {
		
		// printType and riskCode must be present: both are dereferenced below without a null
		// check, and riskCode needs at least two characters for substring(0,2).
		String printType = httpServletRequest.getParameter("printType");
		String type = httpServletRequest.getParameter("type");
		String riskCode = httpServletRequest.getParameter("riskCode");
		//P-保全，E-批改，T-新保
		String printKind = httpServletRequest.getParameter("printKind");
		String enquiryNo = httpServletRequest.getParameter("enquiryNo");
		String dangerNoStr = httpServletRequest.getParameter("dangerNo");
		
		// Zero means no danger unit and is kept when the parameter is absent or empty. It later
		// selects prepareSlipPrint instead of prepareSlipPrintByDangerNo and drops the dangerNo
		// filter from repolicy queries. A non-numeric value makes parseInt throw
		// NumberFormatException.
		int dangerNo = 0;
		if (dangerNoStr != null && !"".equals(dangerNoStr)) {
			dangerNo = Integer.parseInt(dangerNoStr);
		} 
		// These four numbers stay empty unless the RepolicyParticularsPrint branch fills them.
		// repolicyNo and reendorNo are copied into the DTO at the end in every case.
		String repolicyNo = "";		//分保单号
		String reendorNo = "";		//分保批单号
		String endorNo = "";
		String policyNo = "";
		String forward = "";		
		UISlipPrintAction uiSlipPrintAction = new UISlipPrintAction();
		//如果是新保打印，通过dangerNo取得相应的enquiryNo
		BLFpoReendorFacade blFpoReendorFacade = new BLFpoReendorFacade();
		BLFcoRepolicyFacade blFcoRepolicyFacade = new BLFcoRepolicyFacade();
		
		//该张保单分保总保额
		double sumAmount = 0;
		//该张保单分保总保费
		double sumPremium = 0;
		double coinsRate = 0;
		String coinsFacType = "";
		String conditions = "";
		//保全批单打印，传入的是reendorNo,要调用多个方法得到相关信息，dangerNo也是传入的
		if (printType.equals("RepolicyParticularsPrint")) {
			//取得enquiryNo
			UIEnquiryAction uiEnquiryAction = new UIEnquiryAction();
			Collection enquiryDtoList = new ArrayList();
			// The first query narrows by the current dangerNo. If it returns nothing, for instance
			// when dangerNo is still 0, it retries with only the policy number and enquiryType
			// 'P'.
			if (printKind.equals("T")) {
				repolicyNo = httpServletRequest.getParameter("repolicyNo");
				policyNo = httpServletRequest.getParameter("policyNo");
				enquiryDtoList = uiEnquiryAction.findByConditions(" policyNo='" + escapeSql(policyNo) + "' and enquiryType='P' and dangerno = " + dangerNo + "");
				if (enquiryDtoList == null || enquiryDtoList.size() == 0) {
					enquiryDtoList = uiEnquiryAction.findByConditions(" policyNo='" + escapeSql(policyNo) + "' and enquiryType='P' ");
				}
				// Each record overwrites the previous values, so the last enquiry returned wins.
				// With no records, enquiryNo keeps its request value and dangerNo keeps the parsed
				// parameter.
				Iterator itEnquiryDtoList = enquiryDtoList.iterator();
				while (itEnquiryDtoList.hasNext()) {
					EnquiryDto enquiryDto = (EnquiryDto) itEnquiryDtoList.next();
					FeoEnquiryDto feoEnquiryDto = enquiryDto.getFeoEnquiryDto();
					enquiryNo = feoEnquiryDto.getEnquiryNo();
					coinsFacType = feoEnquiryDto.getCoinsFacType();
					dangerNo = feoEnquiryDto.getDangerNo();
				}
			}
			// Same lookup as for T, keyed on the endorsement number, with the same fallback and
			// last-record-wins rule.
			if (printKind.equals("P") || printKind.equals("E")) {
				reendorNo = httpServletRequest.getParameter("reendorNo");
				endorNo = httpServletRequest.getParameter("endorNo");
				enquiryDtoList = uiEnquiryAction.findByConditions(" endorseNo='" + escapeSql(endorNo) + "' and dangerno = " + dangerNo + "");
				if (enquiryDtoList == null || enquiryDtoList.size() == 0) {
					enquiryDtoList = uiEnquiryAction.findByConditions(" endorseNo='" + escapeSql(endorNo) + "'");
				}
				Iterator itEnquiryDtoList = enquiryDtoList.iterator();
				while (itEnquiryDtoList.hasNext()) {
					EnquiryDto enquiryDto = (EnquiryDto) itEnquiryDtoList.next();
					FeoEnquiryDto feoEnquiryDto = enquiryDto.getFeoEnquiryDto();
					enquiryNo = feoEnquiryDto.getEnquiryNo();
					coinsFacType = feoEnquiryDto.getCoinsFacType();
					dangerNo = feoEnquiryDto.getDangerNo();
				}
			}		
			
		}
		SlipPrintDto slipPrintDto = null;
		// dangerNo may have been replaced by the enquiry's value above, so a request without
		// dangerNo can still take the per-danger-unit path.
		if (dangerNo != 0) {
			slipPrintDto = new BLSlipPrintFacade().prepareSlipPrintByDangerNo(enquiryNo, riskCode, printType, printKind, dangerNo);
		} else {
			slipPrintDto = new BLSlipPrintFacade().prepareSlipPrint(enquiryNo, riskCode, printType, printKind);
		}
		
		//根据riskCode判断SlipPrintDto中具体转发到哪个页面
		if (riskCode.substring(0,2).equals("01")) {
			forward = "SlipProperty";									//机损险
		} else if (riskCode.substring(0,2).equals("07") || riskCode.substring(0,2).equals("08")) {
			forward = "SlipEAICAI";										//工程险及特险
		} else if (riskCode.substring(0,2).equals("09") || riskCode.substring(0,2).equals("10")) {
			forward = "SlipCargo";										//货险
		} else if (riskCode.equals("1501")) {
			forward = "SlipPublic";										//公众险
		} else if (riskCode.equals("1515")) {
			forward = "SlipProducts";									//产品责任险
		} else if (riskCode.equals("1516")) {
			forward = "SlipEmployee";									//雇主责任险
		} else {
			forward = "SlipOthers";										//其他险种
		}
			
		//保全打印，则重取份共保份额，取保全临分分保
		if (printType.equals("RepolicyParticularsPrint")) {
			// For this print type, the risk-based forward chosen above is always replaced. Setting
			// coinsFacType to "1" makes the next condition true, so the recompute block always
			// runs here.
			forward = "SlipAllPublic";
			coinsFacType = "1";
			//若为共保，则重取份共保份额，取保单分保
			if ("1".equals(coinsFacType) || "2".equals(coinsFacType) || "one".equals(type)) {
				//根据printKind取相应的份共保份额
				FpoReendorDto fpoReendorDto = null;
				FcoRepolicyDto fcoRepolicyDto = null;
				if (printKind.equals("T")) {
					// With type "all", totals are summed over every matching record; otherwise
					// they come from the single repolicy named in the request.
					if ("all".equals(type)) {
						sumPremium = 0;
						sumAmount = 0;
						//若新保保全，取相应新保上的比例份额
						conditions = " policyno ='" + escapeSql(policyNo) + "' and endortimes = 0";
						// The endortimes = 0 rows are summed. For example, amounts 100 and 50 give
						// sumAmount 150. coinsRate is taken from the last row iterated.
						Collection collection = blFpoReendorFacade.findByConditions(conditions);
						if (collection.size() > 0) {
							Iterator it = collection.iterator();
							while (it.hasNext()) {
								fpoReendorDto = (FpoReendorDto) it.next();
								sumAmount += fpoReendorDto.getAmount();
								sumPremium += fpoReendorDto.getPremium();
							}
							coinsRate = fpoReendorDto.getBaseRate();
						} else {
							// Used when no such reendorsement exists: repolicy rows of the policy
							// are summed, narrowed to one danger unit when dangerNo is non-zero.
							conditions = " policyno ='" + escapeSql(policyNo) + "'";
							if (dangerNo != 0) {
								conditions += " and dangerNo = " + dangerNo + "";
							}
							collection = blFcoRepolicyFacade.findByConditions(conditions);
							
							Iterator it = collection.iterator();
							while (it.hasNext()) {
								fcoRepolicyDto = (FcoRepolicyDto) it.next();
								sumAmount += fcoRepolicyDto.getAmount();
								sumPremium += fcoRepolicyDto.getPremium();
							}
							coinsRate = fcoRepolicyDto.getBaseRate();
						}
					} else {
						//若为分险，保全保费、保额应取分险
						fcoRepolicyDto = blFcoRepolicyFacade.findByPrimaryKey(repolicyNo);

						// Amount and premium come from the policy's danger unit that the repolicy
						// points to, while the share rate comes from the repolicy itself.
						PrpCdangerUnitDto prpCdangerUnitDto = new BLPrpCdangerUnitFacade().findByPrimaryKey(policyNo, fcoRepolicyDto.getDangerNo());
						sumAmount = prpCdangerUnitDto.getAmount();
						sumPremium = prpCdangerUnitDto.getPremium();
						coinsRate = fcoRepolicyDto.getBaseRate();
					}
					
				} else if (printKind.equals("P") || printKind.equals("E")) {
					//取份共保分入批单，再根据保单号取出份共保比例。
					fpoReendorDto = new BLFpoReendorFacade().findByPrimaryKey(reendorNo);
					if (printKind.equals("P")) {
						if ("all".equals(type)) {
							sumPremium = 0;
							sumAmount = 0;
							//若保单号除去最近一次批改，份保费，保费不变
							conditions = " endorno ='" + escapeSql(fpoReendorDto.getEndorNo()) + "'";
							// All reendorsements with the same endorsement number are summed by
							// their change amounts, not full amounts. If none match, the totals
							// and coinsRate stay 0.
							Collection collection = blFpoReendorFacade.findByConditions(conditions);
							if (collection.size() > 0) {
								Iterator it = collection.iterator();
								while (it.hasNext()) {
									fpoReendorDto = (FpoReendorDto) it.next();
									sumAmount += fpoReendorDto.getAmountChg();
									sumPremium += fpoReendorDto.getPremiumChg();
								}
								coinsRate = fpoReendorDto.getBaseRate();
							}
						} else {
							sumAmount = fpoReendorDto.getAmountChg();
							sumPremium = fpoReendorDto.getPremiumChg();
							coinsRate = fpoReendorDto.getBaseRate();
						}
					} else {
						//若取消批改，保额、保费取分保单金额
						repolicyNo = fpoReendorDto.getRepolicyNo();						
						conditions = " policyno ='" + escapeSql(fpoReendorDto.getPolicyNo()) + "'";
						if (dangerNo != 0) {
							conditions += " and dangerNo = " + dangerNo + "";
						}
						Collection collection = blFcoRepolicyFacade.findByConditions(conditions);
						
						Iterator it = collection.iterator();
						while (it.hasNext()) {
							fcoRepolicyDto = (FcoRepolicyDto) it.next();
							sumAmount += fcoRepolicyDto.getAmount();
							sumPremium += fcoRepolicyDto.getPremium();
						}
						coinsRate = fcoRepolicyDto.getBaseRate();
					}
				}
				//重取结束
				slipPrintDto.setSumAmount(sumAmount);
				slipPrintDto.setSumPremium(sumPremium);
				slipPrintDto.setBaseShare(coinsRate);
			}
			// The two-character class code is set only for this print type.
			slipPrintDto.setClassCode(riskCode.substring(0,2));
		}
		slipPrintDto.setPrintType(printType);
		slipPrintDto.setPrintKind(printKind);
		slipPrintDto.setRepolicyNo(repolicyNo);
		slipPrintDto.setReendorNo(reendorNo);
		//转换为西方的时间格式。
		slipPrintDto.setCurrDateStr(UIFormatAction.toWestFormat(slipPrintDto.getCurrDateStr(),"MM.dd,yyyy"));
		httpServletRequest.setAttribute("slipPrintDto", slipPrintDto);
		// The two lists are exposed as separate request attributes so the page can read them
		// directly as well as through slipPrintDto.
		httpServletRequest.setAttribute("feoReinsReceiveList", slipPrintDto.getFeoReinsReceiveList());
		httpServletRequest.setAttribute("prpTplanDtoList", slipPrintDto.getPrpTplanDtoList());
        
		return aActionMapping.findForward(forward);
	}
	
	//单引号转义，防止拼接查询条件时被注入
	private static String escapeSql(String value) {
		// Doubles each single quote so the value stays inside its quoted SQL literal; for example,
		// a'b becomes a''b. null is returned as is, and string concatenation then renders it as
		// the text null.
		return value == null ? null : value.replace("'", "''");
	}
	
}
