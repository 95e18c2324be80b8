/*
 * Struts action that, based on the actionType request parameter, calculates, lists, drills into or
 * sends to settlement the monthly estimated-premium (accperiod 'P') share results of a facultative
 * treaty. A full calculation with excel=0 runs the share action and then loads a paged summary
 * (sharetimes = 1 rows), and each summary row carries its matching sharetimes = 2 detail rows.
 * excel=1 instead loads every sharetimes = 2 row unpaged for spreadsheet display. Query conditions
 * are SQL fragments built from request values passed through escapeSql, and the first page stores
 * its fragment under the session key "conditions" so later page clicks reuse it. Every branch
 * hands its results to the forwarded view as request attributes.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.out.bl.facade.BLFhXLayerSecFacade;
import com.sylarix.reins.out.bl.facade.BLFhxComShareFacade;
import com.sylarix.reins.out.bl.facade.BLFhxLayerFacade;
import com.sylarix.reins.out.dto.domain.FhXLayerSecDto;
import com.sylarix.reins.out.dto.domain.FhxComShareDto;
import com.sylarix.reins.out.dto.domain.FhxLayerDto;
import com.sylarix.reins.out.ui.control.action.UIFhxTreatyAccShareAction;
import com.sylarix.reins.utility.dto.custom.AbstractDto;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.reference.AppConfig;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * 临分分账Facade
 */
public class UIFhxTreatyAccShareFacade extends Action {

	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		// The dispatch key; a value matching no branch leaves forward as the empty string.
		String actionType = request.getParameter("actionType");
		String forward = "";
		UIFhxTreatyAccShareAction uiFhxTreatyAccShareAction = new UIFhxTreatyAccShareAction();
		
		// The user and company codes come from the login session and are passed to the calculation
		// and settlement actions as creator and company.
		HttpSession session = request.getSession();
		String createrCode = (String) session.getAttribute("userCode");
		String comCode = (String) session.getAttribute("comCode");
		if ("accShare".equals(actionType)) {
			forward = "accShare";
			// 临分协议号
			String treatyNo = request.getParameter("treatyNo");
			// 会计年月
			String yearMonth = request.getParameter("yearMonth");
			// 当值为 0 时，表示为结果显示，值为 1 时，表示以Excel形式展示当月预估保费分账结果
			String excel = request.getParameter("excel");
			// Only "0" recalculates. Any other value besides "1" loads no list but still forwards
			// to "accShare" with the excel attribute set.
			if("0".equals(excel))
			{
				// The summary list is loaded even when this returns false. In that case only the
				// message and the forward change, so the page still shows the earlier results.
				boolean flag = uiFhxTreatyAccShareAction.accShareList(
						treatyNo, yearMonth, createrCode, comCode);
	
				this.getComShareShowListToRequst(treatyNo, yearMonth, request);
				if (!flag) {
					request.setAttribute("content",
							"当月预估保费分摊结果已经送收付成功，不允许重新分摊！!");
					forward = "success";
				}
			}
			else if("1".equals(excel))
			{
				this.getComShareShowListToRequst1(treatyNo, yearMonth, request);
			}
			request.setAttribute("excel", excel);
		} else if ("accShareShow".equals(actionType)) {
			// 摊回预估保费追加／重选
			String treatyNo = request.getParameter("treatyNo");
			// 会计年月
			String yearMonth = request.getParameter("yearMonth");
			// Reloads existing results without recalculating, and paging requests arrive here too.
			this.getComShareShowListToRequst(treatyNo, yearMonth, request);
			
			// 当值为 0 时，表示为结果显示，值为 1 时，表示以Excel形式展示当月预估保费分账结果
			String excel = request.getParameter("excel");
			request.setAttribute("excel", excel);
			forward = "accShare";
		} else if ("accShareDetailShow".equals(actionType)) {
			// 摊回预估保费追加／重选
			this.getComShareDetailShowListToRequst(request);
			forward = "accShareDetailShow";
		} else if ("accShareSave".equals(actionType)) {
			// 临分协议号
			String treatyNo = request.getParameter("treatyNo");
			// 会计年月
			String yearMonth = request.getParameter("yearMonth");
			// 会计月份（P:预估；M:实际）
			String accperiod =  "P";
			// 送收付报文
			boolean flag = uiFhxTreatyAccShareAction.settleAccShare(
					"", treatyNo, yearMonth, createrCode, comCode, accperiod);
			// The message depends only on the returned flag; the forward is "success" either way.
			if (!flag) {
				request.setAttribute("content",
					"当月不存在需要送收付的预估保费分摊结果!");
			} else {
				request.setAttribute("content",
				"预估保费分摊结果送收付成功!");
			}
			forward = "success";
		}
		return (mapping.findForward(forward));
	}

	// 转义单引号，避免拼接查询条件时被注入
	private static String escapeSql(String value) {
		// Doubling each quote keeps a value inside its quoted literal, so a'b becomes a''b. Null
		// passes through as null.
		return value == null ? null : value.replace("'", "''");
	}
	
	//以ＥＸＣＥＬ形式展示当月预估保费分账结果
	private void getComShareShowListToRequst1(String treatyNo,String yearMonth,HttpServletRequest request) throws Exception{
		//构造查询临分分账表的条件，查询结果List
		String conditions = " treatyNo = '" + escapeSql(treatyNo) + "' and yearmonth = '" + escapeSql(yearMonth)
				+ "' and accperiod = 'P' and sharetimes = 2 order by sectionNo , riskCode , businessType1 ,"
				+ "policyType, layerNo,comcode ";
		
		// The condition uses sharetimes = 2 (the detail rows) with no paging, ordered by the same
		// keys as the paged summary plus comcode.
		BLFhxComShareFacade blFhxComShareFacade = new BLFhxComShareFacade();
		
		//查询所有相关险种分层信息
		BLFhxLayerFacade blFhxLayerFacade = new BLFhxLayerFacade();
		// Layers are fetched once per treaty and scanned for each share row. The cast requires the
		// facade to return an ArrayList.
		ArrayList<FhxLayerDto> fhxLayerList = (ArrayList<FhxLayerDto>)blFhxLayerFacade.findByConditions("treatyNo = '" + escapeSql(treatyNo) + "'");				
		
		Collection<FhxComShareDto> comShareList = blFhxComShareFacade.findByConditionsOnName(conditions);
		Iterator<FhxComShareDto> it = comShareList.iterator();		
		FhxComShareDto fhxComShareDto = null;
		while(it.hasNext())
		{
			fhxComShareDto = it.next();
				String riskCode_F = fhxComShareDto.getRiskCode();
				String businessType1_F = fhxComShareDto.getBusinessType1();
				String policyType_F = fhxComShareDto.getPolicyType();
				String sectionNo_F = fhxComShareDto.getSectionNo();
				String layerNo_F = fhxComShareDto.getLayerNo();
				
				// A share row with an empty section number is compared as section "0" against the
				// layer rows.
				if("".equals(sectionNo_F))
				{
					sectionNo_F = "0";
				}

				Iterator<FhxLayerDto> fhxLayerListIterator = fhxLayerList.iterator();
				while(fhxLayerListIterator.hasNext())
				{
					FhxLayerDto fhxLayerDto = fhxLayerListIterator.next();

					// The first layer matching both section and layer number supplies the name.
					// Rows with no match keep whatever layerName they already had.
					if(sectionNo_F.equals(fhxLayerDto.getSectionNo())
							&& layerNo_F.equals(fhxLayerDto.getLayerNo()))
					{
						fhxComShareDto.setLayerName(fhxLayerDto.getLayerCDesc());
						break;													
					}
				}
		}
		
			// No abstractForm attribute is set here, so the view gets no paging data for the Excel
			// form.
			request.setAttribute("comShareList", comShareList);
			request.setAttribute("yearMonth", yearMonth);
			request.setAttribute("treatyNo", treatyNo);	
	}

	/**
	 * 分账结果显示信息Dto to Request
	 * 
	 * @param treatyNo
	 *            协议号
	 * @param yearMonth
	 *            会计年月
	 * @param request
	 *            HttpServletRequest
	 */
	private void getComShareShowListToRequst(String treatyNo, String yearMonth,
			HttpServletRequest request) throws Exception {
		// When no pageNo parameter is sent, these start at page 1 with freshly built conditions.
		int pageNo = 0;
		int rowsPerPage = 0;
		int rowsCount = 0;

		String conditions = "";
		AbstractDto abstractDto = new AbstractDto();
		PageRecord pageRecord = null;

		HttpSession session = request.getSession();
		// A pageNo parameter means a page button was clicked. The stored conditions are reused,
		// but treatyNo and yearMonth from the arguments still drive the layer lookup and the
		// detail queries below.
		if (request.getParameter("pageNo") != null) {
			// 如果是点击分页按钮进行分页时，直接从session中获取条件
			conditions = (String) session.getAttribute("conditions");
			pageNo = Integer.parseInt(request.getParameter("pageNo"));
		} else {
			conditions = " treatyNo = '" + escapeSql(treatyNo) + "' and yearmonth = '"
					+ escapeSql(yearMonth) + "' and accperiod = 'P'"
					+ " and sharetimes = 1 order by sectionNo , riskCode , businessType1 ,"
					+ "policyType, layerNo,comcode ";
			pageNo = 1;
			// Saving the fragment here is what lets later page requests skip the treatyNo and
			// yearMonth parameters when filtering the summary.
			session.setAttribute("conditions", conditions);
		}
		// The page size comes from application configuration, and parseInt throws if the entry is
		// missing or not numeric.
		rowsPerPage = Integer.parseInt(AppConfig.get("sysconst.ROWS_PERPAGE"));

		BLFhxComShareFacade blFhxComShareFacade = new BLFhxComShareFacade();

		// 查询所有相关险种分层信息
		BLFhXLayerSecFacade blFhxLayerFacade = new BLFhXLayerSecFacade();
		// This path reads FhXLayerSec rows, not the FhxLayer rows used by the Excel method.
		ArrayList<FhXLayerSecDto> fhxLayerList = (ArrayList<FhXLayerSecDto>) blFhxLayerFacade.findByConditions("treatyNo = '" + escapeSql(treatyNo) + "'");

		pageRecord = blFhxComShareFacade.findByConditionsOnName(conditions,
				pageNo, rowsPerPage);
		Collection<FhxComShareDto> comShareList = pageRecord.getResult();
		Iterator<FhxComShareDto> it = comShareList.iterator();
		FhxComShareDto fhxComShareDto = null;
		while (it.hasNext()) {
			fhxComShareDto = it.next();

			String riskCode_F = fhxComShareDto.getRiskCode();
			String businessType1_F = fhxComShareDto.getBusinessType1();
			String policyType_F = fhxComShareDto.getPolicyType();
			String sectionNo_F = fhxComShareDto.getSectionNo();
			String layerNo_F = fhxComShareDto.getLayerNo();
			
			// An empty section becomes "0" so the detail query below filters on sectionNo = '0'.
			if("".equals(sectionNo_F))
			{
				sectionNo_F = "0";
			}

			Iterator<FhXLayerSecDto> fhxLayerListIterator = fhxLayerList
					.iterator();
			while (fhxLayerListIterator.hasNext()) {
				FhXLayerSecDto fhxLayerDto = fhxLayerListIterator.next();
						// Only the layer number is compared here; the section is ignored, so the
						// first layer with that number wins.
						if (layerNo_F.equals(fhxLayerDto.getLayerNo()))
						{
					fhxComShareDto.setLayerName(fhxLayerDto.getLayerCDesc());
					break;
				}
			}

			// Reusing the local variable leaves the session copy intact. Each summary row on the
			// page costs one more query: with 20 rows per page, a page issues 20 detail queries.
			conditions = " treatyNo = '" + escapeSql(treatyNo) + "' "
					+ " and accperiod = 'P' " + " and sharetimes = 2 "
					+ " and sectionNo = '" + escapeSql(sectionNo_F) + "' "
					+ " and riskCode = '" + escapeSql(riskCode_F) + "' "
					+ " and businessType1 = '" + escapeSql(businessType1_F) + "' "
					+ " and layerNo = '" + escapeSql(layerNo_F) + "' "
					+ " and policyType = '" + escapeSql(policyType_F) + "' "
					+ " and yearmonth = '" + escapeSql(yearMonth) + "' "
					+ " order by comCode ";
			

			Collection<FhxComShareDto> comShareDetailList = blFhxComShareFacade
					.findByConditionsOnName(conditions);
			// The view renders these nested detail rows under their summary row.
			fhxComShareDto.setNextDetailList(comShareDetailList);
		}
		// The total comes from the page record, not the page size, so the view can compute how
		// many pages exist.
		rowsCount = pageRecord.getCount();
		abstractDto.setPageNo(pageNo);
		abstractDto.setRowsPerPage(rowsPerPage);
		abstractDto.setRowsCount(rowsCount);
		
		request.setAttribute("abstractForm", abstractDto);
		request.setAttribute("comShareList", comShareList);
		request.setAttribute("yearMonth", yearMonth);
		request.setAttribute("treatyNo", treatyNo);
	}

	/**
	 * 追加／重选时选择某一分账结果表详细条目的处理方法
	 * 
	 * @param request
	 *            HttpServletRequest
	 */
	private void getComShareDetailShowListToRequst(HttpServletRequest request)
			throws Exception {
		// All keys arrive as request parameters from one summary row of the listing page.
		String treatyNo = request.getParameter("treatyNo"); // 协议号
		String yearMonth = request.getParameter("yearMonth"); // 会计年月
		String riskCode = request.getParameter("riskCode"); // 险种代码
		String businessType1 = request.getParameter("businessType1"); // 业务分类代码
		String policyType = request.getParameter("policyType"); // 险别代码
		String sectionNo = request.getParameter("sectionNo"); // 区段号
		String layerNo = request.getParameter("layerNo"); // 分层代码
		String excel = request.getParameter("excel");
		
		BLFhxComShareFacade blFhxComShareFacade = new BLFhxComShareFacade();
		
		// The converted "0" is also what goes back to the view as sectionNo, not the empty value
		// that was received.
		if("".equals(sectionNo))
		{
			sectionNo = "0";
		}

		// This uses the same filter as the nested detail query in getComShareShowListToRequst, so
		// the drill-down lists the same rows shown under that summary line.
		String conditions = " treatyNo = '" + escapeSql(treatyNo) + "' "
		+ " and accperiod = 'P' " + " and sharetimes = 2 "
		+ " and sectionNo = '" + escapeSql(sectionNo) + "' "
		+ " and riskCode = '" + escapeSql(riskCode) + "' "
		+ " and businessType1 = '" + escapeSql(businessType1) + "' "
		+ " and layerNo = '" + escapeSql(layerNo) + "' "
		+ " and policyType = '" + escapeSql(policyType) + "' "
		+ " and yearmonth = '" + escapeSql(yearMonth) + "' " + " order by comCode ";

		Collection<FhxComShareDto> comShareDetailList = blFhxComShareFacade
		.findByConditionsOnName(conditions);

		request.setAttribute("treatyNo", treatyNo);
		request.setAttribute("yearMonth", yearMonth);
		request.setAttribute("riskCode", riskCode);
		request.setAttribute("businessType1", businessType1);
		request.setAttribute("policyType", policyType);
		request.setAttribute("sectionNo", sectionNo);
		request.setAttribute("layerNo", layerNo);
		request.setAttribute("comShareDetailList", comShareDetailList);	
	}

	/**
	 * Copies the display mode and export type from the request into request attributes without
	 * touching any data.
	 */
	public void dealExportExcelData(HttpServletRequest request){
		String excel = request.getParameter("excel");
	    String exportType = request.getParameter("exportType");
		
		// 当值为 0 时，表示为结果显示；值为 1 时，表示以Excel形式展示当月预估保费分账结果
		request.setAttribute("excel",excel);
		
		// EXCEL导出内容
		request.setAttribute("exportType",exportType);
	}
}
