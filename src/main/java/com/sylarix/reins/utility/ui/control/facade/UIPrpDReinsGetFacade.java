/*
 * Handles the GET side of reinsurer maintenance in Struts and dispatches on the request parameter
 * edittype. "delete" removes a reinsurer and its tax record, then rebuilds a paged list. Three
 * branches work on one bank account of a reinsurer: one prepares its form, one saves it, one
 * deletes it. "editDAccount" updates an account and also writes a copy to the account history
 * table. Any other value loads the reinsurer for a show or edit page, either from the history
 * table when serialNo is given or from the current table together with its accounts and tax
 * record. Results go out only as request attributes, plus a forward name that the mapping resolves
 * to a view.
 */
package com.sylarix.reins.utility.ui.control.facade;

import com.sylarix.reins.utility.bl.facade.BLPrpDAccountFacade;
import com.sylarix.reins.utility.bl.facade.BLPrpPAccountFacade;
import com.sylarix.reins.utility.bl.facade.BLPrpPReinsFacade;
import com.sylarix.reins.utility.dto.custom.AbstractDto;
import com.sylarix.reins.utility.dto.domain.PrpDAccountDto;
import com.sylarix.reins.utility.dto.domain.PrpDReinsDto;
import com.sylarix.reins.utility.dto.domain.PrpPAccountDto;
import com.sylarix.reins.utility.dto.domain.PrpPReinsDto;
import com.sylarix.reins.utility.dto.domain.PrpdreinstaxpatinfoDto;
import com.sylarix.reins.utility.ui.control.action.UIPrpDAccountAction;
import com.sylarix.reins.utility.ui.control.action.UIPrpDReinsAction;
import com.sylarix.reins.utility.ui.control.action.UIPrpDReinsTaxPatInfoAction;
import com.sylarix.reins.utility.ui.control.viewhelper.PrpDAccountViewHelper;
import com.sylarix.reins.utility.ui.control.viewhelper.PrpDReinsViewHelper;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.exceptionlog.UserException;

import java.util.ArrayList;
import java.util.Collection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * 
 * <p/>
 * <p>Description: 显示具体某个再保险人</p>
 *
 */

public class UIPrpDReinsGetFacade extends Action {
  	public UIPrpDReinsGetFacade(){	
	}

   	/**
   	 * edittype is required, because every branch tests it with equals on the parameter value.
   	 * reinsCode is used in every branch, and serialNo is needed only by the account and history
   	 * branches.
   	 */
   	public ActionForward execute(
		     ActionMapping mapping,
		     ActionForm form,
		     HttpServletRequest request,
		     HttpServletResponse response) throws UserException, Exception{
		System.out.println("UIPrpdReinsGet");
		String reinscode=request.getParameter("reinsCode");
		String serialNo=request.getParameter("serialNo");
        System.out.println(reinscode);
        String type = request.getParameter("edittype");
        String condition="";
        System.out.println(type);
        // These defaults matter only to the delete branch: they stay at 0 and "" unless the paging
        // parameters below override them.
        int pageNo = 0;
        int rowsPerPage = 0;
        int rowsCount = 0;
        PageRecord pageRecord = null;
        String conditions = "";
        PageRecord reinsList = null;
        AbstractDto abstractDto = new AbstractDto();
        
        String forward;
        HttpSession session = request.getSession();
        
        PrpDReinsDto prpdReinsDto = new PrpDReinsDto();
        PrpPReinsDto prppReinsDto = new PrpPReinsDto();
        PrpdreinstaxpatinfoDto prpDReinsTaxPatInfoDto = new PrpdreinstaxpatinfoDto();

        BLPrpPReinsFacade prpPReinsFacade = new BLPrpPReinsFacade();
        
        UIPrpDReinsAction uiPrpdReinsAction = new UIPrpDReinsAction();
        UIPrpDAccountAction uiPrpdAccountAction = new UIPrpDAccountAction();
        UIPrpDReinsTaxPatInfoAction uiPrpDReinsTaxPatInfoAction = new UIPrpDReinsTaxPatInfoAction();

        PrpDReinsViewHelper prpdReinsViewHelper = new PrpDReinsViewHelper();
        PrpDAccountViewHelper prpDAccountViewHelper = new PrpDAccountViewHelper();
        
        // The reinsurer row is deleted first, then the tax record keyed by the same code, and only
        // then is the list queried, so the deleted entry no longer appears in it.
        if (type.equals("delete")) {
        	System.out.println(reinscode);
        	uiPrpdReinsAction.delete(reinscode);
        	
        	//删除税务信息
        	uiPrpDReinsTaxPatInfoAction.deleteByPrimaryKey(reinscode);
        	System.out.println("delete!!!!!");
        	
	        // A missing pageNo means page 1, while a non-numeric value makes parseInt throw
	        // NumberFormatException.
	        if (request.getParameter("pageNo") != null) {
	            pageNo = Integer.parseInt(request.getParameter("pageNo"));
	        }
	        else{
	        	pageNo=1;
	        }
	        System.out.println(pageNo);
	        // The stored search conditions are reused from the session only when rowsPerPage is
	        // sent. For example, pageNo=3 with rowsPerPage=20 queries page 3 of 20 rows under the
	        // earlier search. Without rowsPerPage, the query runs with empty conditions and 0 rows
	        // per page.
	        if (request.getParameter("rowsPerPage") != null) {
	            conditions = (String)session.getAttribute("conditionsReins");
	            System.out.println(conditions);
	            rowsPerPage = Integer.parseInt(request.getParameter("rowsPerPage"));
	        }
	        reinsList = uiPrpdReinsAction.findByConditions(conditions, pageNo, rowsPerPage);
	        // The count uses the same conditions as the page query, so the page number and total
	        // shown in the view agree.
	        rowsCount = uiPrpdReinsAction.getRowsCount(conditions);
	        abstractDto.setPageNo(pageNo);
	        abstractDto.setRowsPerPage(rowsPerPage);
	        abstractDto.setRowsCount(rowsCount);
	        
	        prpdReinsViewHelper.prpdReinsListToRequest(request,reinsList,abstractDto);
	        forward = "result";
        }
        else if (type.equals("addDAccount")) {
        	  // One form serves both adding and editing an account. A non-empty serialNo loads the
        	  // existing account so the form is pre-filled, and a null or empty serialNo leaves it
        	  // blank.
        	  prpdReinsDto = uiPrpdReinsAction.findByPrimaryKey(reinscode);
              request.setAttribute("prpdReinsDto",prpdReinsDto);
              
              if(serialNo != null && !"".equals(serialNo)){
            	  //编辑
            	  BLPrpDAccountFacade blPrpDAccountFacade = new BLPrpDAccountFacade();
            	  PrpDAccountDto prpDAccountDto = blPrpDAccountFacade.findByPrimaryKey(reinscode, Integer.parseInt(serialNo));
            	  request.setAttribute("prpDAccountDto",prpDAccountDto);
              }
              forward = "addDAccount";
        }
        else if (type.equals("saveDAccount")) {
        	//处理添加帐号事件
        	ArrayList prpAccountList = new ArrayList();
        	PrpDAccountDto prpDAccountDto = new PrpDAccountDto();
        	// Every existing account of the reinsurer is loaded (the two zeros are the paging
        	// arguments). The new account is filled from the request, appended to the list, and
        	// the whole list is saved together.
        	prpAccountList = (ArrayList)uiPrpdAccountAction.findByConditions("reinscode ='"+escapeSql(reinscode)+"'",0,0).getResult();
        	prpDAccountViewHelper.addPrpDAccount(request,prpDAccountDto,reinscode);
        	prpAccountList.add(prpDAccountDto);
        	uiPrpdAccountAction.save(prpAccountList);
        	forward = "success";
     	   	request.setAttribute("content","账户信息保存成功！");	
     	   	// After saving, the view returns to the show page of the same reinsurer.
     	   	request.setAttribute("url","/reins/getReinsCode.do?reinsCode="+reinscode+"&edittype=show");
        }
        else if (type.equals("deleteDAccount")) {
        	//处理删除帐号事件
        	BLPrpDAccountFacade blPrpDAccountFacade = new BLPrpDAccountFacade();
        	// serialNo must be numeric here, or parseInt throws before anything is deleted.
        	blPrpDAccountFacade.delete(reinscode, Integer.parseInt(serialNo));
        	forward = "success";
     	   	request.setAttribute("content","账户信息删除成功！");
     	   	request.setAttribute("url","/reins/getReinsCode.do?reinsCode="+reinscode+"&edittype=edit");
        }
        else if (type.equals("editDAccount")) {
        	//处理编辑帐号事件
        	BLPrpDAccountFacade blPrpDAccountFacade = new BLPrpDAccountFacade();
        	// The stored account is loaded first, and then only the fields the view helper takes
        	// from the request are overwritten, so any other stored values carry into the update.
        	PrpDAccountDto prpDAccountDto = blPrpDAccountFacade.findByPrimaryKey(reinscode, Integer.parseInt(serialNo));
        	prpDAccountViewHelper.editPrpDAccount(request,prpDAccountDto);
        	blPrpDAccountFacade.update(prpDAccountDto);
        	
        	//保存账户历史记录
        	BLPrpPAccountFacade blPrpPAccountFacade = new BLPrpPAccountFacade();
        	// The history row copies the account after the edit, field by field, so it records the
        	// values just saved.
        	PrpPAccountDto prpPAccountDto = new PrpPAccountDto();
        	prpPAccountDto.setAccountName(prpDAccountDto.getAccountName());
        	prpPAccountDto.setAccounts(prpDAccountDto.getAccounts());
        	prpPAccountDto.setAddr(prpDAccountDto.getAddr());
        	prpPAccountDto.setBank(prpDAccountDto.getBank());
        	prpPAccountDto.setCurrency(prpDAccountDto.getCurrency());
        	prpPAccountDto.setEndDate(prpDAccountDto.getEndDate());
        	prpPAccountDto.setFlag(prpDAccountDto.getFlag());
        	prpPAccountDto.setReinsCode(prpDAccountDto.getReinsCode());
        	// The history row's ReinsSerialNo comes from getMaxReinsSerialNo for this reinsurer
        	// and account serial number.
        	prpPAccountDto.setReinsSerialNo(blPrpPAccountFacade.getMaxReinsSerialNo(reinscode, serialNo));
        	prpPAccountDto.setSerialNo(prpDAccountDto.getSerialNo());
        	prpPAccountDto.setStartDate(prpDAccountDto.getStartDate());
        	prpPAccountDto.setValidStatus(prpDAccountDto.getValidStatus());
        	prpPAccountDto.setProvinceCode(prpDAccountDto.getProvinceCode());
        	prpPAccountDto.setCityCode(prpDAccountDto.getCityCode());
        	prpPAccountDto.setAccountType(prpDAccountDto.getAccountType());
        	prpPAccountDto.setBankType(prpDAccountDto.getBankType());
        	prpPAccountDto.setAccountFlag(prpDAccountDto.getAccountFlag());
        	blPrpPAccountFacade.save(prpPAccountDto);
        	
        	forward = "success";
     	   	request.setAttribute("content","账户信息修改成功！");
     	   	request.setAttribute("url","/reins/getReinsCode.do?reinsCode="+reinscode+"&edittype=edit");
        }
        else {
		   // Only "edit" selects the editable page, and every other value, including "show",
		   // selects the read-only page.
		   if(type.equals("edit")){
	       	forward="EditReinsCode";
		   }
		   else {
		   	forward= "ShowReinsCode";
		   }
		   
	        // A serialNo selects a historical snapshot of the reinsurer. Only null is checked
	        // here, so an empty serialNo still reaches parseInt and throws.
	        if(serialNo!=null){

	        	prppReinsDto = prpPReinsFacade.findByPrimaryKey(reinscode,Integer.parseInt(serialNo));
	        	prpdReinsViewHelper.prppReinsDtoToRequest(request,prppReinsDto);
	        	prpDReinsTaxPatInfoDto = uiPrpDReinsTaxPatInfoAction.selectByPrimaryKey(reinscode);
	        	request.setAttribute("prpDReinsTaxPatInfoDto", prpDReinsTaxPatInfoDto);

            	//获得账户信息
	        	condition=" ReinsCode='"+escapeSql(reinscode)+"' and ReinsSerialNo='"+Integer.parseInt(serialNo)+"'";
	        	BLPrpPAccountFacade prpPAccountFacade = new BLPrpPAccountFacade();
	        	ArrayList arr = (ArrayList)prpPAccountFacade.findByConditions(condition);
	        	request.setAttribute("prpdAccountListForm",arr);
	        }
	        else{
	        	System.out.println("forward----------"+forward);		
	        	prpdReinsDto = uiPrpdReinsAction.findByPrimaryKey(reinscode);
	        	prpdReinsViewHelper.prpdReinsDtoToRequest(request,prpdReinsDto);
			   
	       	 	// Ordering by serialno puts the lowest-numbered account first. That first account
	       	 	// is the one exposed below as prpDAccountDto.
	       	 	condition=" ReinsCode='"+escapeSql(reinscode)+"' order by serialno ";
	       	
	       	 	pageRecord = uiPrpdAccountAction.findByConditions(condition,0,0);
	       	 	Collection dAccountList = pageRecord.getResult();
	       	 
	       	 	//获得接受人税务登记签名信息
            	prpDReinsTaxPatInfoDto = uiPrpDReinsTaxPatInfoAction.selectByPrimaryKey(reinscode);
            	request.setAttribute("prpDReinsTaxPatInfoDto", prpDReinsTaxPatInfoDto);
		        request.setAttribute("prpdAccountListForm",dAccountList);
		        // prpDAccountDto is set only when the reinsurer has at least one account. The full
		        // list is always set, even when it is empty.
		        if(dAccountList.size()>0){	
		        	request.setAttribute("prpDAccountDto",dAccountList.iterator().next());
		        }
	        }
	    }		
	    // Each branch assigns forward, so the mapping always receives one of the names chosen
	    // above.
	    return mapping.findForward(forward);
 	}

   	//转义条件值中的单引号
   	private static String escapeSql(String value){
   		// Doubling single quotes keeps a code such as O'Hare inside its quoted literal as O''Hare.
   		// A null value is returned unchanged.
   		return value == null ? null : value.replace("'", "''");
   	}
}
