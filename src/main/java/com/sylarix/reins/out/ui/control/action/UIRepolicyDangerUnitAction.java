/*
 * Supports a paged search of danger units. requestGenQueryConditions builds a condition string
 * from request fields and stores it in the session, and findByConditions runs the PrpCdangerUnit
 * query for one page of such a string. The session attribute conditions is the shared state, so it
 * must be built before later pages are fetched with it.
 */
package com.sylarix.reins.out.ui.control.action;

import com.sylarix.reins.out.ui.model.PrpCdangerUnitFindByConditionsCommand;
import com.sylarix.reins.utility.ui.control.action.UIQueryAction;
import com.sylarix.sysframework.common.datatype.PageRecord;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public class UIRepolicyDangerUnitAction
{
    public PageRecord findByConditions(final String conditions,final int pageNo,
					final int rowsPerPage) throws Exception
    {

        PageRecord pageRecord = null;

		// Returns the command's PageRecord for page pageNo with rowsPerPage rows; conditions
		// reaches the command as given, without escaping here.
		PrpCdangerUnitFindByConditionsCommand command = new PrpCdangerUnitFindByConditionsCommand(conditions,pageNo,rowsPerPage);
				
        pageRecord = (PageRecord)command.execute();
       
        return pageRecord;
    }
	
	/**
	 * 根据查询条件，组装sql语句并保存到session中,供翻页时使用
	 *
	 * @param	httpServletRequest	HttpServletRequest
	 *
	 * @return	生成的sql语句
	 *
	 */
	public String requestGenQueryConditions(HttpServletRequest httpServletRequest){
						
		System.out.println("UIRepolicyDangerUnitAction + Step1");
        HttpSession session = httpServletRequest.getSession();
		
		String[] fieldNames = new String[4]; //域名，在界面定义
		String[] fieldTypes = new String[4]; //域数据类型，如：0:java.lang.String,1:int
		String[] fieldTags = new String[4];
		String[] fieldValues = new String[4];
		String conditions = "";		
		
		UIQueryAction uiQueryAction=new UIQueryAction();
						
		//policyNo
		fieldNames[0] = "policyNo";
		fieldTypes[0] = "0";
		
		//dangerNo
		fieldNames[1] = "dangerNo";
		fieldTypes[1] = "0";
		
		//riskCode
		fieldNames[2] = "riskCode";			
		fieldTypes[2] = "0";
		
		//currency
		fieldNames[3] = "currency"; 
		fieldTypes[3] = "0";
								
		// Tags and values are read first because getConditions takes both arrays, which line up by
		// index with fieldNames.
		fieldTags = uiQueryAction.getTags(httpServletRequest, fieldNames);
		fieldValues = uiQueryAction.getValues(httpServletRequest, fieldNames);
		conditions = uiQueryAction.getConditions(httpServletRequest, fieldNames, fieldTypes, fieldTags, fieldValues);
				
		/*加入临分业务标志条件*/							
		conditions = " ReinsureFlag='" + escapeSql(httpServletRequest.getParameter("ReinsureFlagHidden")) + 
		"' AND " + conditions;
		
		// The stored string always starts with the ReinsureFlag test: for ReinsureFlagHidden 1 and
		// built conditions C it is " ReinsureFlag='1' AND C".
		session.setAttribute("conditions", conditions);
		return conditions;
	}

	/** Doubles single quotes so a request value cannot close the SQL string literal it is placed in. */
	private static String escapeSql(String value)
	{
		return value == null ? null : value.replace("'", "''");
	}
}
