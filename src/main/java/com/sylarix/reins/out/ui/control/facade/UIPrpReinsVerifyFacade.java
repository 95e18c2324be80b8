/*
 * Serves the reinsurance verification screens and chooses the page to show from the request's
 * operateType. "Show" and "Edit" load one ReinsVerifyDto by certiNo plus certiType and forward to
 * a page for that type. Every other operateType runs a paged query and forwards to "List";
 * "Verify" first saves the verification built from the request. The query conditions are kept in
 * the session so that later paging requests, which carry rowsPerPage, reuse the previous search.
 * Page size comes from the sysconst.ROWS_PERPAGE setting unless the request supplies it.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.out.dto.custom.ReinsVerifyDto;
import com.sylarix.reins.out.dto.domain.PrpReinsVerifyDto;
import com.sylarix.reins.out.ui.control.action.UIPrpReinsVerifyAction;
import com.sylarix.reins.out.ui.control.viewhelper.PrpReinsVerifyViewHelper;
import com.sylarix.reins.utility.dto.custom.AbstractDto;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.AppConfig;

import java.sql.SQLException;
import java.util.Collection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UIPrpReinsVerifyFacade extends Action {
  /* （非 Javadoc）
 * @see org.apache.struts.action.Action#execute(org.apache.struts.action.ActionMapping, org.apache.struts.action.ActionForm, javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
 */
 public ActionForward execute(ActionMapping actionMapping,
                               ActionForm actionForm,
                               HttpServletRequest httpServletRequest,
                               HttpServletResponse httpServletResponse) throws Exception {


   // operateType picks the branch: "Show" or "Edit" opens one record, and any other value lists
   // records.
   String operateType          = httpServletRequest.getParameter("operateType");
   String forward              = "";
   String conditions           = "";
   String certiNo              = "";
   String certiType            = "";

   Collection collection      = null;
   // abstractDto carries the paging state (page number, page size, row count) to the view.
   AbstractDto abstractDto    = new AbstractDto();
   int pageNo                 = 0;
   int rowsPerPage            = 0;

   ReinsVerifyDto reinsVerifyDto     = null;
   PrpReinsVerifyDto prpReinsVerifyDto     = null;
   PageRecord pageRecord       = null;
   PrpReinsVerifyViewHelper prpReinsVerifyViewHelper = new PrpReinsVerifyViewHelper();
   UIPrpReinsVerifyAction uiPrpReinsVerifyAction = new UIPrpReinsVerifyAction();
   HttpSession session        = httpServletRequest.getSession();

System.out.println("-------operateType--------"+operateType);
   try {
     if (operateType.equals("Show") || operateType.equals("Edit")) {
       certiNo                = httpServletRequest.getParameter("certiNo");
       certiType              = httpServletRequest.getParameter("certiType");

	   // The lookup needs both certiNo and certiType, because the page chosen below depends on the
	   // type as well.
	   reinsVerifyDto         = uiPrpReinsVerifyAction.findByPKAndType(certiNo,certiType);
	 System.out.println(certiNo);
	 System.out.println(certiType);
	 System.out.println(reinsVerifyDto);
       // Here pageNo is required: a missing or non-numeric value makes parseInt throw
       // NumberFormatException, which the final catch rethrows.
       pageNo                 = Integer.parseInt(httpServletRequest.getParameter("pageNo"));
       rowsPerPage            = Integer.parseInt(AppConfig.get("sysconst.ROWS_PERPAGE"));
       abstractDto.setPageNo(pageNo);
       abstractDto.setRowsPerPage(rowsPerPage);
       httpServletRequest.setAttribute("reinsVerifyDto", reinsVerifyDto);
       httpServletRequest.setAttribute("abstractForm", abstractDto);


       // The forward name is the operation plus the certiType letter, so Edit with certiType "Y"
       // gives "EditY". Only T, P, E, Y and J are mapped, and any other type leaves forward empty.
       if (operateType.equals("Show")) {
         if (certiType.equals("T")) {
           forward = "ShowT";
         } else if (certiType.equals("P")) {
           forward = "ShowP";
         } else if(certiType.equals("E")){
           forward = "ShowE";
         } else if (certiType.equals("Y")) {
             forward = "ShowY";
           }
        else if(certiType.equals("J")){
      	  forward = "ShowJ";
          }
       } else {
         if (certiType.equals("T")) {
           forward = "EditT";
         } else if (certiType.equals("P")) {
           forward = "EditP";
         } else if(certiType.equals("E")){
           forward = "EditE";
         } else if (certiType.equals("Y")) {
             forward = "EditY";
           }
        else if(certiType.equals("J")){
      	  forward = "EditJ";
          }
       }
     } else {
       if (operateType.equals("Verify")) {

   	    // The view helper builds the verification record from the request fields and it is saved
   	    // first. Control then falls through to the listing code, so the refreshed list is
   	    // returned.
   	    prpReinsVerifyDto =prpReinsVerifyViewHelper.getVerifyInfo(httpServletRequest);
   	    uiPrpReinsVerifyAction.verify(prpReinsVerifyDto);

       }


       // Without a pageNo parameter the list opens on page 1.
       if (httpServletRequest.getParameter("pageNo") != null) {
         pageNo               = Integer.parseInt(httpServletRequest.getParameter("pageNo"));
       } else {
         pageNo               = 1;
       }

       // A rowsPerPage parameter marks a paging request: the conditions saved in the session are
       // reused and no new conditions are built.
       if (httpServletRequest.getParameter("rowsPerPage") != null) {
         conditions           = (String) session.getAttribute("conditions");
         rowsPerPage          = Integer.parseInt(httpServletRequest.getParameter("rowsPerPage"));
       } else {
         if (httpServletRequest.getParameter("certiNoTag")==null) {
           // The default filter selects records with ReinsState '9' and any CertiType except 'P'.
           // It is stored in the session so that later paging requests use it.
           conditions         = " ReinsState='9' AND CertiType<>'P' ";
           session.setAttribute("conditions",conditions);
         } else {
           // Conditions built from the search form are not written to the session in this branch.
           conditions         = uiPrpReinsVerifyAction.requestGenQueryConditions(httpServletRequest);
         }
         rowsPerPage          = Integer.parseInt(AppConfig.get("sysconst.ROWS_PERPAGE"));
       }
       // findByConditions returns one page of results plus the total count, and the count goes
       // into abstractDto so the view can draw page navigation.
       pageRecord             = uiPrpReinsVerifyAction.findByConditions(conditions, pageNo, rowsPerPage);
       collection             = pageRecord.getResult();

       abstractDto.setPageNo(pageNo);
       abstractDto.setRowsPerPage(rowsPerPage);
       abstractDto.setRowsCount(pageRecord.getCount());

       prpReinsVerifyViewHelper.prpReinsVerifyDtoListToRequest(httpServletRequest, collection, abstractDto);
       forward              = "List";
     }
System.out.println("pageNo:"+pageNo);
System.out.println("rowPerP:"+rowsPerPage);
System.out.println("conditions:"+conditions);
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
