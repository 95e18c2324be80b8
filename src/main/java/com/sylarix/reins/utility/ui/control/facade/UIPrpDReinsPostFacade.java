/*
 * Stores a reinsurer and its tax registration record submitted from a form, choosing the path from
 * the request parameter edittype. Both paths first build the reinsurer and tax DTOs from request
 * parameters through view helpers. "add" rejects a reinsurer code that already exists; otherwise
 * it saves the reinsurer, its accounts and its tax record. "edit" copies the stored reinsurer into
 * the history table under the next serial number, updates the current row, and then inserts or
 * updates the tax record by taxpayer code. A message and a return URL are placed on the request,
 * and any exception is rethrown to the caller.
 */
package com.sylarix.reins.utility.ui.control.facade;

import com.sylarix.reins.utility.bl.facade.BLPrpDReinsFacade;
import com.sylarix.reins.utility.bl.facade.BLPrpPReinsFacade;
import com.sylarix.reins.utility.bl.facade.BLPrpdreinstaxpatinfoFacade;
import com.sylarix.reins.utility.dto.domain.PrpDAccountDto;
import com.sylarix.reins.utility.dto.domain.PrpDReinsDto;
import com.sylarix.reins.utility.dto.domain.PrpPReinsDto;
import com.sylarix.reins.utility.dto.domain.PrpdreinstaxpatinfoDto;
import com.sylarix.reins.utility.ui.control.action.UIPrpDAccountAction;
import com.sylarix.reins.utility.ui.control.action.UIPrpDReinsAction;
import com.sylarix.reins.utility.ui.control.action.UIPrpDReinsTaxPatInfoAction;
import com.sylarix.reins.utility.ui.control.viewhelper.PrpDAccountViewHelper;
import com.sylarix.reins.utility.ui.control.viewhelper.PrpDReinsTaxPatInfoViewHelper;
import com.sylarix.reins.utility.ui.control.viewhelper.PrpDReinsViewHelper;
import com.sylarix.sysframework.exceptionlog.UserException;

import java.sql.SQLException;
import java.util.ArrayList;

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
 * <p>Title: UI</p>
 * <p>Description: 提交再保险人信息(包括编辑和增加) </p>
 *
 */
public class UIPrpDReinsPostFacade extends Action {
  String forward = "success";

  /**
   * When edittype is neither "add" nor "edit", neither branch runs and the local forward stays the
   * empty string. edittype must be present, because it is compared with equals.
   */
  public ActionForward execute(
		     ActionMapping mapping,
		     ActionForm form,
		     HttpServletRequest request,
		     HttpServletResponse response) throws Exception{

		     String content = "";
		     String forward = "";
		     String type = request.getParameter("edittype");
		     PrpDReinsDto prpDReinsDto = null;
		     PrpDAccountDto prpDAccountDto = null;
		     PrpdreinstaxpatinfoDto prpDReinsTaxPatInfoDto = null;
		     HttpSession session = request.getSession();

		     prpDReinsDto = (PrpDReinsDto)session.getAttribute("prpdReinsDto");
        	
        	 UIPrpDReinsAction uiPrpdReinsAction = new UIPrpDReinsAction();
        	 UIPrpDAccountAction uiPrpdAccountAction = new UIPrpDAccountAction();
        	 //税务信息BL和UI
        	 BLPrpdreinstaxpatinfoFacade blPrpdreinstaxinfo = new BLPrpdreinstaxpatinfoFacade();
        	 UIPrpDReinsTaxPatInfoAction uiPrpDReinsTaxPatInfoAction = new UIPrpDReinsTaxPatInfoAction();
        	 
        	 PrpDReinsViewHelper prpdReinsViewHelper = new PrpDReinsViewHelper();
        	 PrpDAccountViewHelper prpdAccountViewHelper = new PrpDAccountViewHelper();
        	 PrpDReinsTaxPatInfoViewHelper prpDReinsTaxPatInfoViewHelper = new PrpDReinsTaxPatInfoViewHelper();
        	
			 try{
				System.out.println("--UIPrpDReinsPost--");
				// Both DTOs are built from the request before the type test, so adding and editing
				// read the form the same way.
				prpDReinsDto = prpdReinsViewHelper.getPrpdRiensDto(request);
				prpDReinsTaxPatInfoDto = prpDReinsTaxPatInfoViewHelper.getTaxPayerInfoDto(request);
				if(type.equals("add")){
				    //获得账户信息

				    ArrayList prpDAccountDtoList = null;
				    prpDAccountDtoList = prpdAccountViewHelper.getPrpdAccountDtoList(request);
				    // A duplicate code sends the user to "failure" with a message, and nothing is
				    // written in that case.
				    if (uiPrpdReinsAction.isExist(prpDReinsDto.getReinsCode())) {
			            content = "已存在该接受人编码！";
			            System.out.println(content);
			            forward = "failure";
			            request.setAttribute("content",content);
			        }
					else{
				        // The reinsurer is saved first, then its account list, then its tax
				        // record, in that order.
				        uiPrpdReinsAction.save(prpDReinsDto);
				    	uiPrpdAccountAction.save(prpDAccountDtoList);
				    	uiPrpDReinsTaxPatInfoAction.insertTaxPatInfo(prpDReinsTaxPatInfoDto);
				    	content = "接受人" + prpDReinsDto.getReinsCode() + "信息保存成功！";
				    	System.out.println(content);
						forward = "success";
				    	request.setAttribute("content",content);
					}
				}		
				else if(type.equals("edit")){
			
	                 /**
			      	 * 备份接受人信息至PrpPReins
				  	 *
				  	 */
				  	BLPrpDReinsFacade blPrpDReinsFacade = new BLPrpDReinsFacade();
				 	PrpDReinsDto prpDReinsDtoOld = new PrpDReinsDto();
				 	// The stored row is read before the update below, so the history copy holds
				 	// the values from before this edit.
				 	prpDReinsDtoOld =  blPrpDReinsFacade.findByPrimaryKey(prpDReinsDto.getReinsCode());
				 	
	                 boolean check = false; 
	                 PrpPReinsDto prpPReinsDto = new PrpPReinsDto(); 
	                 check = true;
				if(!check){
					throw new Exception("再保接收人信息没有发生变化不允许保存！");
				}	
				else{
					BLPrpPReinsFacade prpPReinsFacade = new BLPrpPReinsFacade();
					// The next history serial number is the count of existing history rows for
					// this code plus one. With no rows it is 1, and with 3 rows it is 4. The code
					// is escaped before being placed in the condition.
					String conditions = "reinsCode='"+escapeSql(prpDReinsDto.getReinsCode())+"'";
					int maxNum = prpPReinsFacade.getCount(conditions);
						if(maxNum<1){
							prpPReinsDto.setSerialNo(1);
						}else{	
							prpPReinsDto.setSerialNo(maxNum+1);
						}
					prpPReinsDto.setAssessDate(prpDReinsDtoOld.getAssessDate());
					prpPReinsDto.setAssessDate2(prpDReinsDtoOld.getAssessDate2());
					prpPReinsDto.setAssessDate3(prpDReinsDtoOld.getAssessDate3());
					prpPReinsDto.setAssessDate4(prpDReinsDtoOld.getAssessDate4());
					prpPReinsDto.setAssessDate5(prpDReinsDtoOld.getAssessDate5());
					prpPReinsDto.setAssessLevel(prpDReinsDtoOld.getAssessLevel());
					prpPReinsDto.setAssessLevel2(prpDReinsDtoOld.getAssessLevel2());
					prpPReinsDto.setAssessLevel3(prpDReinsDtoOld.getAssessLevel3());
					prpPReinsDto.setAssessLevel4(prpDReinsDtoOld.getAssessLevel4());
					prpPReinsDto.setAssessLevel5(prpDReinsDtoOld.getAssessLevel5());
					prpPReinsDto.setCAddr(prpDReinsDtoOld.getCAddr());
					prpPReinsDto.setCapital(prpDReinsDtoOld.getCapital());
					prpPReinsDto.setCapitalReserves(prpDReinsDtoOld.getCapitalReserves());
					prpPReinsDto.setChgDate(prpDReinsDtoOld.getChgDate());
					prpPReinsDto.setCountryName(prpDReinsDtoOld.getCountryName());
					prpPReinsDto.setCurrencyFlag(prpDReinsDtoOld.getCurrencyFlag());
					prpPReinsDto.setCurrencyFlagName(prpDReinsDtoOld.getCurrencyFlagName());
					prpPReinsDto.setEAddr(prpDReinsDtoOld.getEAddr());
					prpPReinsDto.setFacEmail(prpDReinsDtoOld.getFacEmail());
					prpPReinsDto.setFacFax(prpDReinsDtoOld.getFacFax());
					prpPReinsDto.setFacLinker(prpDReinsDtoOld.getFacLinker());
					prpPReinsDto.setFacMobilPhone(prpDReinsDtoOld.getFacMobilPhone());
					prpPReinsDto.setFacPhone(prpDReinsDtoOld.getFacPhone());
					prpPReinsDto.setFlag(prpDReinsDtoOld.getFlag());
					prpPReinsDto.setIllegalFlag(prpDReinsDtoOld.getIllegalFlag());
					prpPReinsDto.setLocationFlag(prpDReinsDtoOld.getLocationFlag());
					prpPReinsDto.setLongName(prpDReinsDtoOld.getLongName());
					prpPReinsDto.setNewReinsCode(prpDReinsDtoOld.getNewReinsCode());
					prpPReinsDto.setOperatedTime(prpDReinsDtoOld.getOperatedTime());
					prpPReinsDto.setOperatorCode(prpDReinsDtoOld.getOperatorCode());
					prpPReinsDto.setRegionCode(prpDReinsDtoOld.getRegionCode());
					prpPReinsDto.setReinsCode(prpDReinsDtoOld.getReinsCode());
					prpPReinsDto.setReinsFlag(prpDReinsDtoOld.getReinsFlag());
					prpPReinsDto.setReinsKind(prpDReinsDtoOld.getReinsKind());
					prpPReinsDto.setReinsKindName(prpDReinsDtoOld.getReinsKindName());
					prpPReinsDto.setReinsType(prpDReinsDtoOld.getReinsType());
					prpPReinsDto.setReinsTypeName(prpDReinsDtoOld.getReinsTypeName());
					prpPReinsDto.setRemarks(prpDReinsDtoOld.getRemarks());
					prpPReinsDto.setShortName(prpDReinsDtoOld.getShortName());
					prpPReinsDto.setSolvencyFlag(prpDReinsDtoOld.getSolvencyFlag());
					prpPReinsDto.setTtyEmail(prpDReinsDtoOld.getTtyEmail());
					prpPReinsDto.setTtyFax(prpDReinsDtoOld.getTtyFax());
					prpPReinsDto.setTtyLinker(prpDReinsDtoOld.getTtyLinker());
					prpPReinsDto.setTtyMobilPhone(prpDReinsDtoOld.getTtyMobilPhone());
					prpPReinsDto.setTtyPhone(prpDReinsDtoOld.getTtyPhone());
					prpPReinsDto.setUpperReinsCode(prpDReinsDtoOld.getUpperReinsCode());
					// The history copy is stored with validStatus "0", while every other field is
					// copied unchanged from the stored row.
					prpPReinsDto.setValidStatus("0");
					prpPReinsDto.setValidStatusName(prpDReinsDtoOld.getValidStatusName());
					prpPReinsDto.setSrsk(prpDReinsDtoOld.getSrsk());
					prpPReinsDto.setSrsrf0(prpDReinsDtoOld.getSrsrf0());
					prpPReinsDto.setWebAddress(prpDReinsDtoOld.getWebAddress());
					// The history row is saved before the current row is overwritten, so the
					// previous values are archived first.
					prpPReinsFacade.save(prpPReinsDto);
				}
				 	// The update writes the reinsurer exactly as the view helper built it from the
				 	// request.
				 	uiPrpdReinsAction.update(prpDReinsDto);
		
				 	//税务信息表更新
				 	PrpdreinstaxpatinfoDto prpdreinstaxpatinfo = blPrpdreinstaxinfo.findByPrimaryKey(prpDReinsTaxPatInfoDto.getTaxpayercode());
					if(prpdreinstaxpatinfo == null){
					   	uiPrpDReinsTaxPatInfoAction.insertTaxPatInfo(prpDReinsTaxPatInfoDto);
					}else {
					   	uiPrpDReinsTaxPatInfoAction.updateTaxPayerInfo(prpDReinsTaxPatInfoDto);
					}
					
				 	content = "接受人" + prpDReinsDto.getReinsCode() + "信息更新成功!";
					
				 	System.out.println(content);
					forward = "success";
				    	request.setAttribute("content",content);
				}
			// The return URL is set on both add outcomes and on edit, so the "failure" page also
			// receives it.
			request.setAttribute("url","/reins/common/code/PrpdReinsQuery.jsp");
			} 
			catch(UserException usee){
			throw usee;
    		}
			catch(SQLException sqle){
			throw sqle;
    		}
			catch(Exception e){
    		throw e;
    		}
    		// When an exception is rethrown, this return is not reached.
    		return mapping.findForward(forward);
 	}

  //转义条件值中的单引号
  private static String escapeSql(String value){
	  // Single quotes are doubled so that a value like O'Hare stays inside its quoted literal as
	  // O''Hare. A null value passes through unchanged.
	  return value == null ? null : value.replace("'", "''");
  }
}
