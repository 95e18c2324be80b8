/*
 * Serves the treaty screens: it looks up one treaty by number, builds a paged list for the search
 * page, and saves a new treaty. queryList gets a condition string from requestGenQueryConditions,
 * adds fixed treaty-type exclusions and an ordering, runs a paged find command, and then fills
 * display names through transCodeToName. It then publishes the list, the paging data and the bare
 * conditions as request attributes. save reads a DTO from the request and inserts it only when no
 * treaty has the same underwriting year and type, reporting the outcome through the content and
 * url attributes.
 */
package com.sylarix.reins.out.ui.control.action;

import com.sylarix.reins.out.dto.domain.FhTreatyDto;
import com.sylarix.reins.out.ui.control.viewhelper.FhTreatyViewHelper;
import com.sylarix.reins.out.ui.model.FhTreatyFindByConditionsCommand;
import com.sylarix.reins.out.ui.model.FhTreatyFindByPrimaryKeyCommand;
import com.sylarix.reins.out.ui.model.FhTreatySaveCommand;
import com.sylarix.reins.utility.dto.custom.AbstractDto;
import com.sylarix.reins.utility.ui.control.action.UIQueryAction;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.reference.AppConfig;

import java.sql.SQLException;
import java.util.Collection;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * UI action for querying and saving treaties.
 */
public class UIFhTreatyAction{
	/**
	 * Finds a treaty by its treaty number.
	 */
	public FhTreatyDto findByPrimaryKey(String treatyNo) throws SQLException, Exception {
		FhTreatyFindByPrimaryKeyCommand fhTreatyFindByPrimaryKeyCommand = null;
		FhTreatyDto fhTreatyDto = null;

		fhTreatyFindByPrimaryKeyCommand = new FhTreatyFindByPrimaryKeyCommand(treatyNo);
		// The command result is cast to FhTreatyDto, so a command returning any other type fails
		// here with ClassCastException.
		fhTreatyDto = (FhTreatyDto)fhTreatyFindByPrimaryKeyCommand.execute();

		return fhTreatyDto;
	}

	/**
	 * Performs list query for search page.
	 */
	public void queryList(HttpServletRequest request,HttpServletResponse response) throws SQLException, Exception {
		FhTreatyFindByConditionsCommand fhTreatyFindByConditionsCommand = null;
		PageRecord pageRecord = null;
		int pageNo;
		int rowsPerPage;
		int rowsCount = 0;
		AbstractDto abstractDto = new AbstractDto();
		String conditions;
        String tempCondition = "";
		
		// A missing pageNo defaults to page 1, while a non-numeric value makes parseInt throw
		// NumberFormatException out of queryList.
		if (request.getParameter("pageNo") != null)
			pageNo = Integer.parseInt(request.getParameter("pageNo"));
		else
			pageNo = 1;
		
		/* Setting rows per page */
		rowsPerPage = Integer.parseInt(AppConfig.get("sysconst.ROWS_PERPAGE"));
		
		/* if the configured value is 0, use the default rows per page, the number is 10 */
		if (rowsPerPage == 0) 
			rowsPerPage = 10;
		
		/* Produce the query conditions according to the query fields from web page */
		conditions = this.requestGenQueryConditions(request);
		/* Exclude treaty types 81, 82, 91 and 92 from the list */
		 tempCondition = conditions + " and treatytype != '81' and treatytype != '82' and treatytype != '91' and treatytype != '92'" ;
		// The ordering is appended after the exclusions so that it ends the string; for example,
		// conditions "X" becomes "X and treatytype != '81' ... and treatytype != '92' Order by
		// TreatyNo".
		fhTreatyFindByConditionsCommand = new FhTreatyFindByConditionsCommand(tempCondition+" Order by TreatyNo",pageNo, rowsPerPage);
		pageRecord = (PageRecord)fhTreatyFindByConditionsCommand.execute();

		// The page record's count, together with pageNo and rowsPerPage, goes into the
		// abstractForm DTO that the page uses for paging.
		rowsCount = pageRecord.getCount();
		abstractDto.setPageNo(pageNo);
		abstractDto.setRowsPerPage(rowsPerPage);
		abstractDto.setRowsCount(rowsCount);
		
		// transCodeToName changes the DTOs in place, so the same collection stored as fhTreatyList
		// already carries the filled-in names.
		transCodeToName(pageRecord.getResult());
		request.setAttribute("fhTreatyList", pageRecord.getResult());
		request.setAttribute("abstractForm", abstractDto);
		// Only the request-derived conditions are stored here, without the type exclusions or the
		// ordering.
		request.setAttribute("conditions", conditions);
	}
	/**
	 * Fills in the state description and treaty type name of each treaty.
	 * @param treatyList
	 */
	public void transCodeToName(Collection treatyList) {
		// Every element must be an FhTreatyDto or the cast throws, and a null collection throws at
		// iterator().
		Iterator itTreatyList = treatyList.iterator();
		while(itTreatyList.hasNext()) {
			FhTreatyDto fhTreatyDto = (FhTreatyDto)itTreatyList.next();
			fhTreatyDto.setStateDesc(ICollections.transStateCodeToStateName(fhTreatyDto.getStateFlag()));
			fhTreatyDto.setTreatyTypeName(ICollections.transTreatyTypeCodeToTypeName(fhTreatyDto.getTreatyType()));
		}
	}
	
	/**
	 * Produces the query conditions according to the query fields from web page
	 */
	public String requestGenQueryConditions(HttpServletRequest httpServletRequest) {
		// The four arrays are parallel, so index i in each describes the same request field, and
		// all six fields use datatype "0"; the tags and values arrays are replaced by the getTags
		// and getValues results.
		String[] parameters = new String[6];
		String[] datatypes = new String[6];
		String[] tags = new String[6];
		String[] values = new String[6];
		String conditions = "";
        
        UIQueryAction uiQueryAction = new UIQueryAction();

		parameters[0] = "treatyType";
		datatypes[0] = "0";
		parameters[1] = "treatyNo";
		datatypes[1] = "0";
		parameters[2] = "refNo";
		datatypes[2] = "0";
		parameters[3] = "treatyName";
		datatypes[3] = "0";
		parameters[4] = "uwYear";
		datatypes[4] = "0";
		parameters[5] = "stateFlag";
		datatypes[5] = "0";

        tags = uiQueryAction.getTags(httpServletRequest, parameters);

        values = uiQueryAction.getValues(httpServletRequest, parameters);
	   
        conditions = uiQueryAction.getConditions(httpServletRequest,
                                          parameters, datatypes, tags, values);

		return conditions;
	}
	//保存一条合约信息。
	public void save(HttpServletRequest request,HttpServletResponse response) throws Exception {
		//获得从页面传过来的记录类型的
		FhTreatyViewHelper fhTreatyViewHelper = new FhTreatyViewHelper();
		FhTreatyDto fhTreatyDto = fhTreatyViewHelper.getFhTreatyDto(request);
		FhTreatySaveCommand fhTreatySaveCommand =null;
		String uwYear = fhTreatyDto.getUwYear();
		String treatyType = fhTreatyDto.getTreatyType();
		
		//根据业务年度和合约种类查询已有的合约信息

		String conditions = "uwYear='"+escapeSql(uwYear)+"' and treatyType ='"+ escapeSql(treatyType) +"'";
		FhTreatyFindByConditionsCommand command = new FhTreatyFindByConditionsCommand(conditions);
		Collection collection = (Collection)command.executeCommand();
		// Any existing row with the same year and type blocks the save, so the save command runs
		// only when the result is empty, and both branches point back to the same edit page.
		if (collection.size() >0) {
			
			//添加页面返回信息
			request.setAttribute("content","数据已经存在!");
			request.setAttribute("url", "/reins/out/treaty/EditFhTreaty_00.jsp");
		}else{
		    fhTreatySaveCommand=new FhTreatySaveCommand(fhTreatyDto);
			fhTreatySaveCommand.executeCommand();
			request.setAttribute("content","数据保存成功!");
			request.setAttribute("url", "/reins/out/treaty/EditFhTreaty_00.jsp");
		}
	}

	/**
	 * Doubles single quotes so the value stays inside its SQL string literal.
	 */
	private static String escapeSql(String value) {
		// Null is returned unchanged; otherwise every quote is doubled, so O'Brien becomes
		// O''Brien.
		return value == null ? null : value.replace("'", "''");
	}
}
