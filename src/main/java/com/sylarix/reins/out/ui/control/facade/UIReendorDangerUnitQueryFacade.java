/*
 * Lists endorsement danger units one page at a time. A first request builds the condition through
 * UIReendorDangerUnitAction, and a paging request reuses the condition string kept in the session.
 * Each row on the page has its endorseNo split into a start part and an end part, and its premium
 * is reduced by disFee. The page and its paging data then go on the request as
 * prpPdangerUnitListForm and abstractForm.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.out.dto.domain.PrpPdangerUnitDto;
import com.sylarix.reins.out.ui.control.action.UIReendorDangerUnitAction;
import com.sylarix.reins.utility.dto.custom.AbstractDto;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.AppConfig;

import java.sql.SQLException;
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
 * 标题：批单查询进行查询处理
 * 功能：查询批单的危险单位
 */
public class UIReendorDangerUnitQueryFacade extends Action {
	public ActionForward execute(ActionMapping actionMapping,
			ActionForm actionForm, HttpServletRequest httpServletRequest,
			HttpServletResponse httpServletResponse) throws Exception {

		String conditions = "";
		String forward = "";
		Collection prpPdangerUnitDtoList = null;
		AbstractDto abstractDto = new AbstractDto();
		int pageNo = 0;
		int rowsPerPage = 0;
		UIReendorDangerUnitAction uiReendorDangerUnitAction = new UIReendorDangerUnitAction();
		PrpPdangerUnitDto prpPdangerUnitDto=null;
		HttpSession session = httpServletRequest.getSession(); 
		PageRecord pageRecord = null;
		String endorseNo="";  
		int end=0;
		try {
			// Only a first request builds new conditions; pageNo selects a page of the earlier
			// query.
			if (httpServletRequest.getParameter("pageNo") != null) {
				conditions = (String) session.getAttribute("conditions");
				pageNo = Integer.parseInt(httpServletRequest
						.getParameter("pageNo"));
			} else {
				pageNo = 1;
				conditions = uiReendorDangerUnitAction
						.requestGenQueryConditions(httpServletRequest);
			}
			// The page size always comes from sysconst.ROWS_PERPAGE.
			rowsPerPage = Integer.parseInt(AppConfig.get("sysconst.ROWS_PERPAGE"));
			System.out.println("查询批单危险单位的条件--------"+conditions);
			pageRecord = uiReendorDangerUnitAction.findByConditions(conditions,
					pageNo, rowsPerPage);
			// A null result skips the row processing but is still put on the request as the list.
			prpPdangerUnitDtoList = pageRecord.getResult();
			//遍历页面显示的信息
			if (prpPdangerUnitDtoList != null) {
				Iterator iter=prpPdangerUnitDtoList.iterator();
				while(iter.hasNext()){
					// Rows are changed in place, so the page shows the adjusted values. For
					// example, a premium of 1000 with a disFee of 50 is displayed as 950.
					prpPdangerUnitDto=(PrpPdangerUnitDto)iter.next();
					//处理批单起始止单号
				    endorseNo=prpPdangerUnitDto.getEndorseNo();
				    // For A#B, end is 1, so endorseNo becomes A, endorseNoEnd becomes B and the
				    // shown text stays A#B. Only the first # splits, so A#B#C gives A and B#C.
				    end=endorseNo.indexOf("#");
				    //如果是起始批单号和终止批单号,则截取,起始#止批单号,设置部分在前台显示
				    if(end > 0){
				       //设置止批单号
					   prpPdangerUnitDto.setEndorseNoEnd(endorseNo.substring(end+1));
				       //设置起始批单号
					   prpPdangerUnitDto.setEndorseNo(endorseNo.substring(0,end));
					   prpPdangerUnitDto.setEndorseNoShow(prpPdangerUnitDto.getEndorseNo()+"#"+prpPdangerUnitDto.getEndorseNoEnd());
				    }else{
				    	//标记endorseNoEnd设置为没有
					   prpPdangerUnitDto.setEndorseNoEnd("nohave");
					   // With no # at all, or a # at index 0, the end is marked nohave and the
					   // full number is shown unchanged.
					   prpPdangerUnitDto.setEndorseNoShow(prpPdangerUnitDto.getEndorseNo());
				    }
				    //批单表中的保费确实要减去手续费后才是真正的保费
					prpPdangerUnitDto.setPremium(prpPdangerUnitDto.getPremium()-prpPdangerUnitDto.getDisFee());
				}
			}           
			abstractDto.setPageNo(pageNo);
			abstractDto.setRowsPerPage(rowsPerPage);
			// The row count is the total for the whole query, not for this page, so the page can
			// work out how many pages exist.
			abstractDto.setRowsCount(pageRecord.getCount());
			httpServletRequest.setAttribute("abstractForm",abstractDto);
			httpServletRequest.setAttribute("prpPdangerUnitListForm",prpPdangerUnitDtoList);
			// forward is set only after the whole page is processed, so an exception leaves it
			// unused.
			forward = "success";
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
