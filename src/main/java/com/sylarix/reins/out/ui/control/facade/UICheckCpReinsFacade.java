/*
 * Checks a bill before it is generated: for each risk code and businessType1 pair on the bill, it
 * counts approved policies whose effective date falls within the treaty's period. The first pair
 * with no such policy becomes a label (translated business type, a dash, the risk's Chinese name)
 * written as xmlText in a small GBK XML response. An empty xmlText means every pair passed. Errors
 * are logged and answered with status 500 while the response is uncommitted, and execute returns
 * null because it writes the response itself.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.prpall.bl.facade.BLPrpCmainFacade;
import com.sylarix.reins.common.dto.domain.FzItemDto;
import com.sylarix.reins.function.insutil.bl.facade.BLPrpDriskFacade;
import com.sylarix.reins.function.insutil.dto.domain.PrpDriskDto;
import com.sylarix.reins.out.bl.facade.BLFhXTreatyFacade;
import com.sylarix.reins.out.bl.facade.BLFzAccFacade;
import com.sylarix.reins.out.dto.domain.FhXTreatyDto;
import com.sylarix.utiall.blsvr.BLPrpDcode;

import java.util.Collection;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * 超赔账单生成校验处理
 */
public class UICheckCpReinsFacade extends Action {
	public ActionForward execute(ActionMapping phActionMapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {

		String cpTreatyNo = request.getParameter("cpTreatyNo");
		String xmlText = "";
		// 账单号
		String AccNo = request.getParameter("accNo");
		BLFhXTreatyFacade blFhXTreatyFacade = new BLFhXTreatyFacade();
		BLPrpCmainFacade blPrpCmainFacade = new BLPrpCmainFacade();
		BLFzAccFacade blFzAccFacade = new BLFzAccFacade();
		try {
			Collection fzItemDtoList = blFzAccFacade.getFzItemRiskAndBusiType1(AccNo);
			FhXTreatyDto fhXTreatyDto = blFhXTreatyFacade
					.findByPrimaryKey(cpTreatyNo);
			int count = 0;
			Iterator iterator = fzItemDtoList.iterator();
			FzItemDto fzItemDto = null;
			while (iterator.hasNext()) {
				fzItemDto = (FzItemDto) iterator.next();
				// 校验条件：cmain时间介于该合约起期和止期中间；险类 业务类型一致；核保标记为“通过”或“通过（特殊业务）”
				count = blPrpCmainFacade.getCount(" riskcode='" + fzItemDto.getRiskCode()
						+ "' and businessType1='"
						+ fzItemDto.getBusinessType1()
						+ "' and underwriteflag in('1','3')"
							+" and case when startdate - underwriteenddate > 0 then startdate else underwriteenddate end "
							+" between"
							+" date'"
							+ fhXTreatyDto.getStartDate()
							+ "' and date'"
							+ fhXTreatyDto.getEndDate() + "'");
				// A positive count means the pair is covered within the treaty period, so the next
				// item is checked.
				if (count > 0)
					continue;
				BLPrpDriskFacade blPrpDriskFacade = new BLPrpDriskFacade();
				PrpDriskDto prpDriskDto = blPrpDriskFacade
						.findByPrimaryKey(fzItemDto.getRiskCode());
				BLPrpDcode blPrpDcode = new BLPrpDcode();
				xmlText = blPrpDcode.translateCode("BusinessType1", fzItemDto
						.getBusinessType1(), true)
						+ "-" + prpDriskDto.getRiskCName();
				// Stops at the first uncovered pair, so at most one is reported per request.
				break;
			}
			// reset clears any buffered output so the XML is the whole body.
			response.reset();
			response.setContentType("text/xml;charset=GBK");
			String xml = "<?xml version=\"1.0\" encoding=\"GBK\"?>"
					+ "<root>" + "<xmlText>" + xmlText + "</xmlText>" + "</root>";
			response.getWriter().write(xml);
			response.getWriter().flush();
			response.getWriter().close();
		} catch (Exception e) {
			e.printStackTrace();
			try {
				if (!response.isCommitted()) {
					response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return null;

	}
}
