/*
 * Handles one Struts request for the risk category screens by reading the "edittype" parameter and
 * running one branch: add or replace a category, page through categories, assign selected risks to
 * a category, page through those assignments, load a category for editing, or delete one
 * assignment. Business facades are created per request and do the storage, while this class builds
 * the DTOs and the SQL condition strings. The two paging branches work with
 * FhRiskCategoryViewHealper, which saves the generated conditions in the session so that a later
 * request carrying rowsPerPage can reuse them. The branch that runs picks the forward name.
 */
package com.sylarix.reins.common.ui.control.facade;

import com.sylarix.reins.common.bl.facade.BLFhRiskCategoryFacade;
import com.sylarix.reins.common.bl.facade.BLFhRiskConfigFacade;
import com.sylarix.reins.common.dto.domain.FhRiskCategoryDto;
import com.sylarix.reins.common.dto.domain.FhRiskConfigDto;
import com.sylarix.reins.common.ui.control.viewhealper.FhRiskCategoryViewHealper;
import com.sylarix.reins.function.insutil.bl.facade.BLPrpDriskFacade;
import com.sylarix.reins.function.insutil.dto.domain.PrpDriskDto;
import com.sylarix.reins.utility.dto.custom.AbstractDto;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.reference.AppConfig;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UIFhRiskCategoryFacade extends Action {
	/**
	 * Dispatches risk category and risk category configuration actions by "edittype".
	 */
	public ActionForward execute(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse) throws Exception {

		String editType = httpServletRequest.getParameter("edittype");
		HttpSession session = httpServletRequest.getSession();
		String userCode = (String)session.getAttribute("userCode");
		// The edittype is copied into the request so the forwarded page can tell which action ran.
		httpServletRequest.setAttribute("edittype", editType);
		// A missing or unknown edittype matches no branch and keeps this default forward.
		String forward = "success";
		BLFhRiskCategoryFacade blFhRiskCategoryFacade = new BLFhRiskCategoryFacade();

		// add or replace a risk category
		if ("add".equals(editType)) {
			forward = editType;
			String riskCategoryCode = httpServletRequest.getParameter("riskCategoryCode");
			String riskCategoryName = httpServletRequest.getParameter("riskCategoryName");
			String validStatus = "1";
			FhRiskCategoryDto fhRiskCategoryDto = new FhRiskCategoryDto();
			fhRiskCategoryDto.setRiskCategoryCode(riskCategoryCode);
			fhRiskCategoryDto.setRiskCategoryName(riskCategoryName);
			fhRiskCategoryDto.setCreateCode(userCode);
			fhRiskCategoryDto.setCreateDate(new DateTime(DateTime.current(),
					16));
			fhRiskCategoryDto.setValidStatus(validStatus);
			// The condition "1 =1 " matches every row, so the new serial number is the table-wide
			// maximum plus one; with a current maximum of 7 the category gets 8.
			int count = blFhRiskCategoryFacade.getMaxSerialNo("1 =1 ");
			fhRiskCategoryDto.setSerialNo(count+1);
			// Deleting by code before inserting turns add into replace: a category with the same
			// code is rewritten with a fresh serial number, the current user as creator and valid
			// status 1.
			blFhRiskCategoryFacade.delete(riskCategoryCode);
			blFhRiskCategoryFacade.insert(fhRiskCategoryDto);

			// The addType flag tells the forwarded page that an add has just been saved.
			httpServletRequest.setAttribute("addType", "1");
		} 
		
		// query risk categories
		else if ("show".equals(editType)) {
			forward = editType;
			String conditions = "";
			PageRecord pageRecord = null;
			AbstractDto abstractDto = new AbstractDto();
			int pageNo = 0;
			int rowsPerPage = 0;
			FhRiskCategoryViewHealper viewHealper = new FhRiskCategoryViewHealper();
			// Without a pageNo parameter the first page is shown.
			if (httpServletRequest.getParameter("pageNo") != null){
				pageNo = Integer.parseInt(httpServletRequest.getParameter("pageNo"));
			}else{
				pageNo = 1;
			}
			// A rowsPerPage parameter marks a page change within an earlier search, so the
			// conditions saved in the session by that search are reused. Without it, conditions
			// are built from the form and the page size comes from the sysconst.ROWS_PERPAGE
			// setting.
			if(httpServletRequest.getParameter("rowsPerPage") != null){
				conditions = (String) session.getAttribute("conditionsRiskCategory");
				rowsPerPage = Integer.parseInt(httpServletRequest.getParameter("rowsPerPage"));					
			} else {
				conditions = viewHealper.requestGenQueryConditions(httpServletRequest);
				rowsPerPage = Integer.parseInt(AppConfig.get("sysconst.ROWS_PERPAGE"));
			}	

			pageRecord = blFhRiskCategoryFacade.findByConditions(conditions, pageNo, rowsPerPage);
			
			abstractDto.setPageNo(pageNo);
			abstractDto.setRowsPerPage(rowsPerPage);
			abstractDto.setRowsCount(pageRecord.getCount());
			
			// The helper rewrites each valid status as Y or N and publishes the list and the
			// paging data.
			viewHealper.prpdRiskCategoryListToRequest(httpServletRequest, pageRecord, abstractDto);
		}
		
		// assign the selected risks to a risk category
		else if ("addconfig".equals(editType)) {
			forward = editType;
			FhRiskConfigDto riskConfigDto = null;
			BLFhRiskConfigFacade blFhRiskConfigFacade = new BLFhRiskConfigFacade();
			ArrayList resultList = new ArrayList();
			ArrayList reserveConfigList = new ArrayList();

			// Each SelectRisks value may hold several comma-separated risk codes. A missing
			// parameter becomes an empty array, so both loops run zero times, nothing is deleted
			// and insertAll gets an empty list.
			String[] strSelectRisk = httpServletRequest.getParameterValues("SelectRisks");
			if (strSelectRisk == null) {
				strSelectRisk = new String[0];
			}
			String riskCategoryCode = httpServletRequest.getParameter("riskCategoryCode");
			BLFhRiskCategoryFacade blResRiskCategory = new BLFhRiskCategoryFacade();
			FhRiskCategoryDto resRiskCategoryDto = blResRiskCategory.findByPrimaryKey(riskCategoryCode);
			BLPrpDriskFacade blPrpDriskFacade = new BLPrpDriskFacade();
			
			// remove existing configuration rows for the selected risks first
			String delRiskCodes = "";
			for (int i = 0; i < strSelectRisk.length; i++) {
				String[] riskcode = strSelectRisk[i].split(",");
				for (int j = 0; j < riskcode.length; j++) {
					// Codes are collected with a leading comma that is stripped below; for values
					// "R1,R2" and "R3" the result is riskCode in('R1','R2','R3').
					delRiskCodes =delRiskCodes+",'"+escapeSql(riskcode[j])+"'";
				}
			}
			// Existing rows for the selected risks under this category are removed before the
			// insert, so assigning a risk again does not leave a duplicate row.
			if (delRiskCodes.length() > 0) {
				delRiskCodes =delRiskCodes.substring(1);
				String delConditions = "riskCode in("+delRiskCodes+") and riskCategoryCode = '"+escapeSql(riskCategoryCode)+"'";
				blFhRiskConfigFacade.deleteByConditions(delConditions);
			}
			
			for (int i = 0; i < strSelectRisk.length; i++) {
				String[] riskcode = strSelectRisk[i].split(",");
				for (int j = 0; j < riskcode.length; j++) {
					riskConfigDto = new FhRiskConfigDto();
					riskConfigDto.setRiskCategoryCode(riskCategoryCode);
					riskConfigDto.setRiskCategoryName(resRiskCategoryDto
							.getRiskCategoryName());
					// Class code, risk code and risk name are copied from the risk's own record
					// rather than taken from the request.
					PrpDriskDto prpDriskDto = blPrpDriskFacade.findByPrimaryKey(riskcode[j]);
					riskConfigDto.setClassCode(prpDriskDto.getClassCode());
					riskConfigDto.setRiskCode(prpDriskDto.getRiskCode());
					riskConfigDto.setRiskName(prpDriskDto.getRiskCName());
					riskConfigDto.setCreateCode(userCode);
					riskConfigDto.setCreateDate(new DateTime(DateTime.current(), 16));
					riskConfigDto.setValidStatus("1");
					reserveConfigList.add(riskConfigDto);
				}
			}
			// All new rows are inserted in one call after the loops have built them.
			blFhRiskConfigFacade.insertAll(reserveConfigList);

		} 

		// query risk category configurations
		else if ("showconfig".equals(editType)) {
			forward = editType;
			String conditions = "";
			PageRecord pageRecord = null;
			AbstractDto abstractDto = new AbstractDto();
			int pageNo = 0;
			int rowsPerPage = 0;
			FhRiskCategoryViewHealper viewHealper = new FhRiskCategoryViewHealper();
			BLFhRiskConfigFacade blFhRiskConfigFacade = new BLFhRiskConfigFacade();
			if (httpServletRequest.getParameter("pageNo") != null){
				pageNo = Integer.parseInt(httpServletRequest.getParameter("pageNo"));
			}else{
				pageNo = 1;
			}
			if(httpServletRequest.getParameter("rowsPerPage") != null){
				// This is the same session reuse as the category list, under the key that
				// requestGenQueryConditions1 writes.
				conditions = (String) session.getAttribute("conditionsRiskCategoryConfig");
				rowsPerPage = Integer.parseInt(httpServletRequest.getParameter("rowsPerPage"));					
			} else {
				conditions = viewHealper.requestGenQueryConditions1(httpServletRequest);
				rowsPerPage = Integer.parseInt(AppConfig.get("sysconst.ROWS_PERPAGE"));
			}	

			pageRecord = blFhRiskConfigFacade.findByConditions(conditions, pageNo, rowsPerPage);
			
			abstractDto.setPageNo(pageNo);
			abstractDto.setRowsPerPage(rowsPerPage);
			abstractDto.setRowsCount(pageRecord.getCount());

			// The assignment list is published under the same attribute names as the category
			// list, but its status values are not converted to Y or N.
			httpServletRequest.setAttribute("riskCateGoryListForm", pageRecord.getResult());
			httpServletRequest.setAttribute("abstractForm", abstractDto);
		} 
		else if("editRiskCategory".equals(editType))
		{
			forward = editType;
			String riskCategoryCode = httpServletRequest.getParameter("riskCategoryCode");
			FhRiskCategoryDto fhRiskCategoryDto = blFhRiskCategoryFacade.findByPrimaryKey(riskCategoryCode);
			httpServletRequest.setAttribute("fhRiskCategoryDto", fhRiskCategoryDto);
			
			// Editing reuses the "add" page with the loaded DTO, so saving it goes through the add
			// branch, which replaces the row.
			forward = "add";
		}
		else if("editRiskCategoryConfig".equals(editType))
		{
			forward = editType;
			String riskCategoryCode = httpServletRequest.getParameter("riskCategoryCode");
			String riskCode = httpServletRequest.getParameter("riskCode");
			BLFhRiskConfigFacade blFhRiskConfigFacade = new BLFhRiskConfigFacade();
			// Only the assignment matching both codes is deleted, and the request then forwards to
			// "success".
			String conditions = "riskCategoryCode = '"+escapeSql(riskCategoryCode)+"' and riskCode = '"+escapeSql(riskCode)+"'";
			blFhRiskConfigFacade.deleteByConditions(conditions);
			forward = "success";
		}
		return actionMapping.findForward(forward);
	}

	/**
	 * Doubles single quotes so a value can be placed inside a quoted SQL literal.
	 */
	private static String escapeSql(String value) {
		// For example, O'Brien becomes O''Brien, and a null value is returned as null.
		return value == null ? null : value.replace("'", "''");
	}
}
