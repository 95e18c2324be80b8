/*
 * Serves the recertification query screen for several kinds of reinsurance business, chosen by the
 * biztype parameter: cb, pg, lp, InTreaty or Acc. It runs one paged query through
 * UIRecertifyAction and then sends the result to the view helper that matches the business type,
 * or straight onto the request for treaty lists. Acc mode lists treaties as well, and also loads
 * the accounts of the treaty chosen in chooseflag. It marks that treaty in the list and then shows
 * the InTreaty page. The biztype that is finally used becomes both the forward name and a request
 * attribute.
 */
package com.sylarix.reins.in.ui.control.facade;

import com.sylarix.reins.in.ui.control.action.UIFzAccAction;
import com.sylarix.reins.in.ui.control.action.UIRecertifyAction;
import com.sylarix.reins.in.ui.control.viewhelper.FciRepolicyViewHelper;
import com.sylarix.reins.in.ui.control.viewhelper.FliRepayViewHelper;
import com.sylarix.reins.in.ui.control.viewhelper.FpiReendorViewHelper;
import com.sylarix.reins.out.dto.domain.FhTreatyDto;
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

public class UIRecertifyFacade extends Action {
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        String forward = "";
        String conditions = "";
        String  conditions1="";
        PageRecord pageRecord = null;
        Collection collection = null;
        Collection fzAccDtoList =null;
        AbstractDto abstractDto = new AbstractDto();
     
        FciRepolicyViewHelper fciRepolicyViewHelper = new FciRepolicyViewHelper();
        FpiReendorViewHelper fpiReendorViewHelper = new FpiReendorViewHelper();
        FliRepayViewHelper fliRepayViewHelper = new FliRepayViewHelper();
        UIRecertifyAction uiRecertifyAction = new UIRecertifyAction();
        HttpSession session = request.getSession();
        String treatyNo = "";
        String bizetype = request.getParameter("biztype");//再保业务类型，cb：成保单；pg：分批单；lp：赔案。
        System.out.println("biztype1"+bizetype);
        String optType = request.getParameter("optType");
        int pageNo = 0;
        int rowsPerPage= 0;
        String[] chooseflag = request.getParameterValues("chooseflag");//再保业务编号。

        // pageNo and the choice of conditions are decided separately: a missing pageNo always
        // means page 1, whatever else is sent.
        try {
            //取当前页代码
            if(request.getParameter("pageNo")!=null)
                pageNo = Integer.parseInt(request.getParameter("pageNo"));
            else
                pageNo = 1;
            //取查询条件
            if(request.getParameter("rowsPerPage")!=null){
                // The rowsPerPage parameter, not pageNo, marks a paging request: the saved session
                // conditions are reused and the page size comes from the request. A first search
                // with pageNo=2 but no rowsPerPage still gets fresh conditions and the configured
                // page size.
                conditions = (String)session.getAttribute("conditions");
                rowsPerPage = Integer.parseInt(request.getParameter("rowsPerPage"));//每页显示数取request中的值
            }else{
                conditions = uiRecertifyAction.requestGenQueryConditions(request,bizetype);
                rowsPerPage = Integer.parseInt(AppConfig.get("sysconst.ROWS_PERPAGE"));//每页显示数取系统固定值；
            }

            // Acc mode queries with the business type "InTreaty", so its page holds the same
            // treaty list as InTreaty mode. Only the later account lookup differs.
            if(bizetype.equals("Acc")){
                pageRecord = uiRecertifyAction.findByConditions(conditions,"InTreaty",pageNo,rowsPerPage);
            }else{
                pageRecord = uiRecertifyAction.findByConditions(conditions,bizetype,pageNo,rowsPerPage);
            }
            collection = pageRecord.getResult();
            //设置页面分页信息
            abstractDto.setPageNo(pageNo);
            abstractDto.setRowsPerPage(rowsPerPage);
            // The row count is the total across all pages, which the paging controls on the page
            // need.
            abstractDto.setRowsCount(pageRecord.getCount());
            //设置页面显示数据
            System.out.println("bizeType"+bizetype);
            // Each business type has its own view helper. A biztype matching none of these
            // branches gets no data on the request, but still forwards under its own name.
            if(bizetype.equals("cb")){
                fciRepolicyViewHelper.fciRepolicyListToRequest(request,collection,abstractDto);
            }else if(bizetype.equals("pg")){
                fpiReendorViewHelper.fpiReendorListToRequest(request,collection,abstractDto);
            }else if (bizetype.equals("lp")){
                fliRepayViewHelper.fliRepayListToRequest(request,collection,abstractDto);
            } else if (bizetype.equals("InTreaty")){
            	
            	 // Treaty lists need no conversion, so the raw result and the paging DTO go
            	 // straight to the request under the names the page reads.
            	 request.setAttribute("fhTreatyList", collection);
            	 request.setAttribute("abstractForm", abstractDto);
            }else if (bizetype.equals("Acc")){
            	 // The treaty number is the second value of chooseflag, so at least two values
            	 // must be sent.
            	 treatyNo = chooseflag[1];//分保协议号。
                 // Single quotes in the treaty number are doubled before it goes into the
                 // condition text, so O'Hara becomes O''Hara and stays one literal. AccKind 'G'
                 // limits the lookup to that kind of account.
                 conditions1= " TreatyNo = '"+treatyNo.replace("'", "''")+"' AND AccKind ='G'";
                 
                 UIFzAccAction uiFzAccAction  = new UIFzAccAction();
                 fzAccDtoList = uiFzAccAction.findByConditions(conditions1);//根据条件查询分保帐户信息表。
                 //标记所选的分保协议
                 Iterator itTreaty = collection.iterator();
                 FhTreatyDto fhTreatyDto = null;
                 while(itTreaty.hasNext()){
                 	fhTreatyDto = (FhTreatyDto)itTreaty.next();
                 	if(fhTreatyDto.getTreatyNo().equals(treatyNo)){
                 		fhTreatyDto.setChooseNo(treatyNo);
                 		break;
                 	}
                 }
                 request.setAttribute("fhTreatyList", collection);
             	 request.setAttribute("abstractForm", abstractDto);
                 request.setAttribute("fzAccList",fzAccDtoList);
             	 // biztype is rewritten to InTreaty, so the forward and the biztype attribute lead
             	 // to the treaty page, which now also holds fzAccList.
             	 bizetype="InTreaty";
            }

            forward = bizetype;

            // optType is passed back unchanged, so the page keeps the mode it was opened in.
            request.setAttribute("optType",optType);
            request.setAttribute("biztype",bizetype);
             System.out.println("biztype2"+bizetype);
        } catch (UserException usee) {
            throw usee;
        }catch (SQLException sqle) {
            throw sqle;
        } catch (Exception e) {
            throw e;
        }

        return mapping.findForward(forward);
    }
}
