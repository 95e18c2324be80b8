/*
 * Struts action that fills request attributes for a danger-unit page, choosing the branch by the
 * businessType parameter, and then forwards to the matching view. Types E, P and T load detail,
 * item and plan currency lists through UIWflogQueryAction. In modify mode, T and E also look up a
 * maximum retention value. Type C loads one claim danger unit and its items, while showT and showE
 * run a paged list query. For the paged lists, the first request builds the where clause with
 * requestGenQueryConditions and stores it in the session under conditions. Later requests that
 * carry pageNo reuse that stored clause, so a page request depends on an earlier search in the
 * same session.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.prpall.dto.domain.PrpPmainDto;
import com.sylarix.prpall.dto.domain.PrpTmainDto;
import com.sylarix.reins.out.bl.facade.BLFhRetenFacade;
import com.sylarix.reins.out.bl.facade.BLPrpLdangerItemFacade;
import com.sylarix.reins.out.bl.facade.BLPrpLdangerUnitFacade;
import com.sylarix.reins.out.bl.facade.BLPrpPdangerUnitFacade;
import com.sylarix.reins.out.bl.facade.BLPrpTdangerUnitFacade;
import com.sylarix.reins.out.dto.domain.FhRetenDto;
import com.sylarix.reins.out.dto.domain.PrpLdangerUnitDto;
import com.sylarix.reins.utility.dto.custom.AbstractDto;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.undwrt.bl.facade.BLPrpTmainFacade;
import com.sylarix.undwrt.bl.facade.BLPrpallFacade;
import com.sylarix.undwrt.ui.control.action.UIWflogQueryAction;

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

public class UIShowDangerItemFacade extends Action {
	/**
	 * Reads the request parameters, runs one branch per businessType, and then maps the same type
	 * to a forward name; an unrecognised type leaves forward as the empty string passed to
	 * findForward.
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest httpServletRequest,
			HttpServletResponse httpServletResponse) throws Exception {
        String forward = "";
        String businessNo = "";
        String dangerNo = "";
        String businessType = "";
        String optType = "";
        String scaleOrDeclare = "";
        String othvalue1 = "";
        String conditions = "";
        String pageNo = "";
        int intPageNo = 0;
        Collection wholeList= null;
        HttpSession session = httpServletRequest.getSession();
        businessNo = httpServletRequest.getParameter("businessNo");
        String certiNo_end = httpServletRequest.getParameter("certiNoEnd");
        // The end certificate number is appended after a # separator unless it is absent, empty,
        // or the literal text null or nohave; for example businessNo P1 with certiNoEnd P9 becomes
        // P1#P9, and every branch below uses this combined value.
        if(certiNo_end!=null&&!certiNo_end.equals("")&&!certiNo_end.equals("null")&&!certiNo_end.equals("nohave")){
            businessNo = businessNo + "#" + certiNo_end;
        }
        businessType = httpServletRequest.getParameter("businessType");
    	dangerNo = httpServletRequest.getParameter("dangerNo");
    	optType = httpServletRequest.getParameter("optType");
    	scaleOrDeclare = httpServletRequest.getParameter("scaleOrDeclare");
    	// scaleOrDeclare, othvalue1 and optType are copied back as request attributes so the view
    	// can read them whichever branch runs.
    	httpServletRequest.setAttribute("scaleOrDeclare", scaleOrDeclare);
    	othvalue1 = httpServletRequest.getParameter("othvalue1");
    	httpServletRequest.setAttribute("othvalue1", othvalue1);
    	
    	httpServletRequest.setAttribute("optType", optType);
        UIWflogQueryAction wflog = new UIWflogQueryAction();
        Collection PDangerDetail = null;
        // businessType is compared by calling equals on it, so the parameter has to be present for
        // any branch to run.
        if( businessType.equals("E") || businessType.equals("P") || businessType.equals("T")){
     		PDangerDetail = wflog.getDangerDetail(businessType, businessNo, dangerNo);
     	    httpServletRequest.removeAttribute("DangerDetail");
     	    httpServletRequest.setAttribute("DangerDetail", PDangerDetail);
     	    Collection itemKindDto = new ArrayList();
     	    itemKindDto = wflog.getDangerItemList(businessNo, dangerNo, businessType);
     	    httpServletRequest.removeAttribute("ItemKind");
     	    httpServletRequest.setAttribute("ItemKind", itemKindDto);
     	    
     	    Collection PlistPlanCurrencyDetail = null;
     	    PlistPlanCurrencyDetail =wflog.getPlanCurrencyType(businessNo,businessType);
     	    // planCurrencyType is set only when the lookup returns a collection, so the view has
     	    // to cope with the attribute being absent.
     	    if(PlistPlanCurrencyDetail!=null){
     	    	httpServletRequest.setAttribute("planCurrencyType", PlistPlanCurrencyDetail);
     	    }
    	    // The retention ceiling is looked up only in modify mode; T reads the main record
    	    // through BLPrpTmainFacade and E through BLPrpallFacade, and both then build the same
    	    // retention clause.
    	    if(optType!=null&&"modify".equals(optType)){
    	    	if(businessType.equals("T")){
    	    		BLPrpTmainFacade pt = new BLPrpTmainFacade();
    	    		PrpTmainDto ppt =  pt.findByPrimaryKey(businessNo);
    	    		if(ppt!=null){
    	    			String riskCode = ppt.getRiskCode();       
    	    			// Selects retention rows for the record's risk code whose first Flag
    	    			// character is 1 and whose startdate to enddate range contains the
    	    			// record's start date, which is embedded as text in yyyy-mm-dd form.
    	    			conditions = " RiskCode = '"+riskCode+"' AND subStr(Flag,1,1)='1' and" +
						" SYLARIX_to_date('"+ppt.getStartDate()+"','yyyy-mm-dd') >=startdate " +
						"and SYLARIX_to_date('"+ppt.getStartDate()+"','yyyy-mm-dd')<= enddate ";
    	    			BLFhRetenFacade  fh = new BLFhRetenFacade();
    	    			Collection list = fh.findByConditions(conditions);
    	    			// When several rows match, only the first one returned is used; with no
    	    			// match, maxRetentionValue is left unset.
    	    			if(list.size()>0){
    	    				Iterator i = list.iterator();
    	    				FhRetenDto fhto = (FhRetenDto) i.next();
    	    				String maxRetentionValue = fhto.getRetentionValue()+"";
    	    				httpServletRequest.setAttribute("maxRetentionValue", maxRetentionValue);
    	    			}
    	    		}
    	    	}else if(businessType.equals("E")){
    	    		BLPrpallFacade all = new BLPrpallFacade();
                    PrpPmainDto pmain=all.getPrpPmain(businessNo);
    	    		if(pmain!=null){
    	    			String riskCode = pmain.getRiskCode();       
    	    			conditions = " RiskCode = '"+riskCode+"' AND subStr(Flag,1,1)='1' and" +
						" SYLARIX_to_date('"+pmain.getStartDate()+"','yyyy-mm-dd') >=startdate " +
						"and SYLARIX_to_date('"+pmain.getStartDate()+"','yyyy-mm-dd')<= enddate ";
    	    			BLFhRetenFacade  fh = new BLFhRetenFacade();
    	    			Collection list = fh.findByConditions(conditions);
    	    			if(list.size()>0){
    	    				Iterator i = list.iterator();
    	    				FhRetenDto fhto = (FhRetenDto) i.next();
    	    				String maxRetentionValue = fhto.getRetentionValue()+"";
    	    				httpServletRequest.setAttribute("maxRetentionValue", maxRetentionValue);
    	    			}
    	    		}
    	    	}
    	    }
     	}else if(businessType.equals("C")){
     		// The claim branch reads only the records with claim addition times 0, both for the
     		// unit and for its items.
     		int claimAddTimes = 0;
     		PrpLdangerUnitDto ldanger = new PrpLdangerUnitDto(); 
 		    BLPrpLdangerUnitFacade blldangerUnitFacade = new BLPrpLdangerUnitFacade();
 		   BLPrpLdangerItemFacade blldangerItemFacade = new BLPrpLdangerItemFacade();
 		   // dangerNo has to parse as an integer, otherwise Integer.parseInt throws
 		   // NumberFormatException before any item query runs.
 		   ldanger = blldangerUnitFacade.findByPrimaryKey(businessNo,Integer.parseInt(dangerNo),claimAddTimes);
 		   httpServletRequest.setAttribute("PrpLdangerUnitDto", ldanger);
 		   Collection PCDangerDetail = new ArrayList();
 		   // Matches the same certificate, danger number and claim addition times as the unit
 		   // lookup; dangerNo is written unquoted because it already parsed as an integer above.
 		   conditions = " certiNo ='"+escapeSql(businessNo) +"'"+" AND dangerNo="+dangerNo+" and ClaimAddTimes="+claimAddTimes;
 		   PCDangerDetail = blldangerItemFacade.findByConditions(conditions);
     		httpServletRequest.setAttribute("dangerItemList",PCDangerDetail);
     	}else if(businessType.equals("showT")){
    	  AbstractDto abstractDto = new AbstractDto();
    	  // Page size comes from the sysconst.ROWS_PERPAGE configuration entry and has to be an
    	  // integer string.
    	  int maxRow = Integer.parseInt(AppConfig.get("sysconst.ROWS_PERPAGE"));
    	  pageNo = httpServletRequest.getParameter("pageNo");
 		  // A pageNo parameter marks a paging request, which reuses the clause stored by the first
 		  // search, so changed form fields take effect only on a new search without pageNo.
 		  if (pageNo != null) {
 		   conditions = (String) session.getAttribute("conditions");
 		   intPageNo = Integer.parseInt(pageNo);
 		  }
 		  else {
 		    conditions = requestGenQueryConditions(httpServletRequest);
            // With no business number and scaleOrDeclare 1, the list is narrowed to a fixed set of
            // four risk codes.
            if(("".equals(businessNo)||businessNo==null)&&"1".equals(scaleOrDeclare)){
                conditions += " and riskcode in ('2208','2203','2207','2211') ";
            }
            // A non-empty business number restricts the list to that trimmed proposal number.
            if(businessNo!=null&&!"".equals(businessNo)){
                conditions =  conditions +" and proposalNo = '"+escapeSql(businessNo.trim())+"' ";
            }
 		    // The ordering is stored as part of the session clause, so every later page keeps the
 		    // same proposalNo then dangerno order.
 		    conditions += "order by proposalNo,dangerno ";
 		    session.setAttribute("conditions", conditions);
 		   intPageNo = 1;
 		  }
    	  BLPrpTdangerUnitFacade blPrpTdangerUnitFacade = new BLPrpTdangerUnitFacade();
    	  // Returns the requested page of rows together with the total count; the count, page
    	  // number and page size go into abstractForm for the view's pager.
    	  PageRecord pageRecord = blPrpTdangerUnitFacade.findByConditionsForShow(conditions,intPageNo,
    	    maxRow);
    	  wholeList = pageRecord.getResult();
    	  httpServletRequest.removeAttribute("DangerDetail");
    	  abstractDto.setPageNo(intPageNo);
    	  abstractDto.setRowsPerPage(maxRow);
    	  abstractDto.setRowsCount(pageRecord.getCount());
    	  httpServletRequest.setAttribute("DangerDetail", wholeList);
    	  httpServletRequest.setAttribute("abstractForm", abstractDto);
     	} else if(businessType.equals("showE")){
       	  // Same paging flow as showT, but over endorsement danger units, filtered and ordered by
       	  // endorseNo.
       	  AbstractDto abstractDto = new AbstractDto();
       	  int maxRow = Integer.parseInt(AppConfig.get("sysconst.ROWS_PERPAGE"));
       	  pageNo = httpServletRequest.getParameter("pageNo");
    		  if (pageNo != null) {
    		   conditions = (String) session.getAttribute("conditions");
    		   intPageNo = Integer.parseInt(pageNo);
    		  }else {
    		    conditions = requestGenQueryConditions(httpServletRequest);
                if(("".equals(businessNo)||businessNo==null)&&"1".equals(scaleOrDeclare)){
                    conditions += " and riskcode in ('2208','2203','2207','2211') ";
                }
                if(businessNo!=null&&!"".equals(businessNo)){
                    conditions =  conditions +" and endorseNo = '"+escapeSql(businessNo.trim())+"' ";
                }
    		    conditions += " order by endorseNo,dangerno ";
    		    session.setAttribute("conditions", conditions);
    		   intPageNo = 1;
    		  }
       	  BLPrpPdangerUnitFacade blPrpPdangerUnitFacade = new BLPrpPdangerUnitFacade();
       	  PageRecord pageRecord = blPrpPdangerUnitFacade.findByConditionsForShow(conditions,intPageNo,
       	    maxRow);
       	  wholeList = pageRecord.getResult();
       	  httpServletRequest.removeAttribute("DangerDetail");
       	  abstractDto.setPageNo(intPageNo);
       	  abstractDto.setRowsPerPage(maxRow);
       	  abstractDto.setRowsCount(pageRecord.getCount());
       	  httpServletRequest.setAttribute("DangerDetail", wholeList);
       	  httpServletRequest.setAttribute("abstractForm", abstractDto);
        	} 
    // P and T share one view, and every other known type has its own view.
    if( businessType.equals("P")||businessType.equals("T")){
    	forward = "showDangerItem";
    }else{ 
    	if(businessType.equals("E")){
    		forward = "showEndorseDangerItem";
    	}else if(businessType.equals("C")){
    		forward = "showRepayDangerItem";
    	}else if(businessType.equals("showT")){
    		forward = "showTDangerList";
    	}else if(businessType.equals("showE")){
    		forward = "showEDangerList";
    	}
    }
    return mapping.findForward(forward);
	}

	/**
	 * Builds the where clause for the danger unit list from the query form fields.
	 */
	public String requestGenQueryConditions(HttpServletRequest httpServletRequest) {
        // Starts from 1=1 so that each later filter can be appended with a leading and.
        String conditions = " 1=1 ";
        String classCode = httpServletRequest.getParameter("classCode");
        String riskCode = httpServletRequest.getParameter("riskCode");
        String retentionRateflag = httpServletRequest.getParameter("retentionRateflag");
        String scaleOrDeclare = httpServletRequest.getParameter("scaleOrDeclare");
        // classCode is a prefix match; for example AB gives riskcode like 'AB%'.
        if(classCode!=null&&!"".equals(classCode)){
            classCode = classCode.trim();
            conditions = conditions + " and riskcode like '" + escapeSql(classCode) + "%'";
        }
        if(riskCode!=null&&!"".equals(riskCode)){
            riskCode = riskCode.trim();
            String riskCodeTag = httpServletRequest.getParameter("riskCodeTag");
            // riskCodeTag * gives a contains match and = gives an exact match; any other tag adds
            // no risk code filter even when riskCode is filled in.
            if("*".equals(riskCodeTag)){
                conditions = conditions + " and riskcode like '%" + escapeSql(riskCode) + "%'";
            }else if("=".equals(riskCodeTag)){
                conditions = conditions + " and riskcode = '" + escapeSql(riskCode) + "' ";
            }
        }
        // With scaleOrDeclare 1 the flag maps to othvalue1, 1 to '1', 2 to '0' and 3 to '2', and
        // any other value adds nothing; retentionRateflag is trimmed here, so it has to be
        // present.
        if("1".equals(scaleOrDeclare)){
            if("1".equals(retentionRateflag.trim())){
                conditions = conditions + " and othvalue1='1' ";
            }else if("2".equals(retentionRateflag.trim())){
                conditions = conditions + " and othvalue1='0' ";
            }else if("3".equals(retentionRateflag.trim())){
                conditions = conditions + " and othvalue1='2' ";
            }
        }else{
            // In every other case the flag is matched directly against retentionRateFlag.
            conditions = conditions + " and retentionRateFlag='" + escapeSql(retentionRateflag) + "' ";
        }
        return conditions;
	}

	// Doubles single quotes so a value can sit inside a quoted SQL literal.
	private static String escapeSql(String value) {
        // For example it's becomes it''s; null is returned as null.
        return value == null ? null : value.replace("'", "''");
	}
}
