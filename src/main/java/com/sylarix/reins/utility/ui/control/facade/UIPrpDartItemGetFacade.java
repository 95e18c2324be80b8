/*
 * Acts on one subject/item mapping identified by a seven-part key taken from request parameters:
 * accYear, optType, accType, treatyType, accItemCode, voucherType and articleFlag. The edittype
 * parameter selects the path. delete removes the record, then redisplays a page of the list using
 * the conditions the list facade stored in the session. edit and every other value load the record
 * by the same key and send it to an edit view or a read-only view. The key values go to delete and
 * findByPrimaryKey in the same order.
 */
package com.sylarix.reins.utility.ui.control.facade;

import com.sylarix.reins.utility.dto.custom.AbstractDto;
import com.sylarix.reins.utility.dto.domain.PrpDartItemDto;
import com.sylarix.reins.utility.ui.control.action.UIPrpDartItemAction;
import com.sylarix.reins.utility.ui.control.viewhelper.PrpDartItemViewHelper;
import com.sylarix.sysframework.common.datatype.PageRecord;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * 对用户选择的科目、项目信息或返回所要显示的其它信息列表
 * 
 * 
 */
public class UIPrpDartItemGetFacade extends Action {

	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		PrpDartItemDto prpdArtItemDto = new PrpDartItemDto();
		System.out.println("UIPrpDartItemGet");
		String artItemCode = request.getParameter("ArtItemCode");
		String accYear = request.getParameter("accYear");
		String optType = request.getParameter("optType");
		String accType = request.getParameter("accType");
		String accItemCode = request.getParameter("accItemCode");
		String voucherType = request.getParameter("voucherType");
		String treatyType = request.getParameter("treatyType");
		String articleFlag = request.getParameter("articleFlag");
		System.out.println("articleFlag==" + articleFlag);
		prpdArtItemDto.setAccYear(accYear);
		prpdArtItemDto.setOptType(optType);
		prpdArtItemDto.setAccType(accType);
		prpdArtItemDto.setAccItemCode(accItemCode);
		prpdArtItemDto.setVoucherType(voucherType);
		prpdArtItemDto.setTreatyType(treatyType);
		prpdArtItemDto.setArticleFlag(articleFlag);
		System.out.println("accYear=" + accYear);
		System.out.println("voucherType=" + voucherType);
		String type = request.getParameter("edittype");
		String condition = "";
		System.out.println("type=" + type);
		int pageNo = 0;
		int rowsPerPage = 0;
		int rowsCount = 0;
		String conditions = "";
		PageRecord prpdArtItemListDto = null;
		AbstractDto abstractDto = new AbstractDto();

		HttpSession session = request.getSession();
		UIPrpDartItemAction uiPrpAction = new UIPrpDartItemAction();
		PrpDartItemViewHelper prpdArtItemViewHelper = new PrpDartItemViewHelper();
		String forward;

		// edittype is compared with equals directly, so every request to this facade must carry
		// it.
		if (type.equals("delete")) {
			System.out.println(artItemCode);
			uiPrpAction.delete(accYear, optType, accType, treatyType,
					accItemCode, voucherType, articleFlag);
			// The page number defaults to 1 when absent, as in the list facade.
			if (request.getParameter("pageNo") != null) {
				pageNo = Integer.parseInt(request.getParameter("pageNo"));
			} else {
				pageNo = 1;
			}
			// The session conditions and the page size are used only when rowsPerPage is sent.
			// Otherwise conditions stays the empty string and rowsPerPage stays 0, and both go to
			// findByConditions and getRowsCount unchanged.
			if (request.getParameter("rowsPerPage") != null) {
				conditions = (String) session.getAttribute("conditionsArtItem");
				rowsPerPage = Integer.parseInt(request
						.getParameter("rowsPerPage"));
			}
			// The list is re-read after the delete, so the count and the requested pageNo are
			// applied to the data without the removed record.
			prpdArtItemListDto = uiPrpAction.findByConditions(conditions,
					pageNo, rowsPerPage);
			rowsCount = uiPrpAction.getRowsCount(conditions);
			abstractDto.setPageNo(pageNo);
			abstractDto.setRowsPerPage(rowsPerPage);
			abstractDto.setRowsCount(rowsCount);
			forward = "result";
			prpdArtItemViewHelper.prpDartItemListToRequest(request,
					prpdArtItemListDto, abstractDto);

		} else {
			// Only the exact value edit opens the edit view. Every other value that is not delete,
			// including add, goes to ShowArtItem.
			if (type.equals("edit")) {
				forward = "EditArtItem";
			} else {
				forward = "ShowArtItem";
			}

			// The looked-up DTO replaces the one assembled from the parameters above, so the view
			// shows the stored values.
			prpdArtItemDto = uiPrpAction.findByPrimaryKey(accYear, optType,
					accType, treatyType, accItemCode, voucherType, articleFlag);
			System.out.println("forward----------" + forward);
			prpdArtItemViewHelper.prpDartItemDtoToRequest(request,
					prpdArtItemDto);
		}

		return mapping.findForward(forward);
	}
}
