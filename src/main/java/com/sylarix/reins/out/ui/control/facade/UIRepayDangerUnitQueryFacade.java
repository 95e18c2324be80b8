/*
 * Handles the danger-unit query request. It builds or reuses a SQL condition string and fetches
 * one page of PrpLdangerUnitDto rows through UIRepayDangerUnitAction. It then splits each row's
 * certificate number into start and end parts and puts the paging data and the list on the request
 * for the "success" forward. On paging requests the condition string is only read from the session
 * under "conditions". This class never writes that attribute, so an earlier request must have
 * stored it there.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.out.dto.domain.PrpLdangerUnitDto;
import com.sylarix.reins.out.ui.control.action.UIRepayDangerUnitAction;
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
 * Function:风险单位查询
 */
public class UIRepayDangerUnitQueryFacade extends Action {
    public ActionForward execute(ActionMapping actionMapping,
                                 ActionForm actionForm, HttpServletRequest httpServletRequest,
                                 HttpServletResponse httpServletResponse) throws Exception {
        String conditions = "", forward = "";
        Collection collection = null;
        AbstractDto abstractDto = new AbstractDto();
        int pageNo = 0, rowsPerPage = 0;
        UIRepayDangerUnitAction uiRepayDangerUnitAction = new UIRepayDangerUnitAction();
        HttpSession session = httpServletRequest.getSession();
        PageRecord pageRecord = null;
        try {
            // A pageNo parameter marks a paging click, so the condition string saved in the
            // session is reused rather than rebuilt from the form fields; a first request always
            // starts at page 1.
            if (httpServletRequest.getParameter("pageNo") != null) {
                conditions = (String) session.getAttribute("conditions");
                pageNo = Integer.parseInt(httpServletRequest.getParameter("pageNo"));
            } else {
                pageNo = 1;
                conditions = uiRepayDangerUnitAction.requestGenQueryConditions(httpServletRequest);
            }
            // Page size comes from the sysconst.ROWS_PERPAGE setting; a missing or non-numeric
            // value makes parseInt throw, and the exception propagates out of execute.
            rowsPerPage = Integer.parseInt(AppConfig.get("sysconst.ROWS_PERPAGE"));
            //按条件查询风险单位信息
            pageRecord = uiRepayDangerUnitAction.findByConditions(conditions, pageNo, rowsPerPage);
            collection = pageRecord.getResult();
            //对证书号做处理
            if(collection != null){
            	Iterator iter = collection.iterator();
                while(iter.hasNext()){
                	PrpLdangerUnitDto prpLdangerUnitDto = (PrpLdangerUnitDto)iter.next();
                	String certiNo = prpLdangerUnitDto.getCertiNo();
                    // '#' separates the start and end certificate numbers in one stored value;
                    // getCertiNo must not return null, or indexOf throws.
                    int end = certiNo.indexOf("#");
                    //如果有，证明前面是证书号开始，后面是证书号终止;如果没有，证明证书号开始和终止号一致
    				if (end > 0) {
    					prpLdangerUnitDto.setCertiNoEnd(certiNo.substring(end + 1));
    					prpLdangerUnitDto.setCertiNo(certiNo.substring(0, end));
                        prpLdangerUnitDto.setCertiNoShow(prpLdangerUnitDto.getCertiNo() + "#" + prpLdangerUnitDto.getCertiNoEnd());
                    }else {
                    	// "nohave" marks a row whose start and end numbers are the same single
                    	// value; CertiNoShow then shows just that number.
                    	prpLdangerUnitDto.setCertiNoEnd("nohave");
                        prpLdangerUnitDto.setCertiNoShow(prpLdangerUnitDto.getCertiNo());
                    }
                }
            }
            abstractDto.setPageNo(pageNo);
            abstractDto.setRowsPerPage(rowsPerPage);
            // getCount is the total across all pages; the page view uses it together with pageNo
            // and rowsPerPage to draw its paging controls.
            abstractDto.setRowsCount(pageRecord.getCount());
            
            httpServletRequest.setAttribute("abstractForm", abstractDto);
            httpServletRequest.setAttribute("prpLdangerUnitListForm", collection);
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
