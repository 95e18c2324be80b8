/*
 * Builds search conditions for re-endorsement danger units from request parameters and runs a
 * paged query with them. requestGenQueryConditions has UIQueryAction turn four fields into a
 * condition string, puts a ReinsureFlag test in front, stores the result in the session and
 * returns it. findByConditions passes such a string, a page number and a page size to
 * PrpPdangerUnitFindByConditionsCommand and returns its PageRecord.
 */
package com.sylarix.reins.out.ui.control.action;

import com.sylarix.reins.out.ui.model.PrpPdangerUnitFindByConditionsCommand;
import com.sylarix.reins.utility.ui.control.action.UIQueryAction;
import com.sylarix.sysframework.common.datatype.PageRecord;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public class UIReendorDangerUnitAction
{
  public UIReendorDangerUnitAction()
  {

  }

  public PageRecord findByConditions(String conditions,int pageNo ,int rowsPerPage)
      throws Exception
  {
    PageRecord pageRecord=null;
    PrpPdangerUnitFindByConditionsCommand prpPdangerUnitFindByConditionsCommand = new
        PrpPdangerUnitFindByConditionsCommand(conditions,pageNo ,rowsPerPage);
    pageRecord=(PageRecord)prpPdangerUnitFindByConditionsCommand.execute();
    return pageRecord;
  }
  
  /****************************************************************************
	 * 生成查询条件
	 ***************************************************************************/
	public String requestGenQueryConditions(HttpServletRequest httpServletRequest) 
	{
		System.out.println("UIReendorDangerUnitAction + Step1");
		HttpSession session = httpServletRequest.getSession();

		// 设置需要进行查询的变量
		String[] parameterNames = new String[4];// 检索的查询条件名称
		String[] parameterDatatypes = new String[4];// 查询条件的数据类型
		String[] parameterTags = new String[4];// 查询条件的比较符号
		String[] parameterValues = new String[4];// 查询条件的数据值
		String sql = "";

		// 生成查询条件
		UIQueryAction uiqueryaction = new UIQueryAction();
		// The names, datatypes, tags and values arrays are parallel: index i of each describes the
		// same field, so a new field needs all four arrays enlarged.
		parameterNames[0] = "endorseNo";
		parameterDatatypes[0] = "0";		
		parameterNames[1] = "dangerNo";
		parameterDatatypes[1] = "0";
		parameterNames[2] = "riskCode";
		parameterDatatypes[2] = "0";		
		parameterNames[3] = "currency";
		parameterDatatypes[3] = "0";		
		
		// 获得标记符
		parameterTags = uiqueryaction.getTags(httpServletRequest,
				parameterNames);

		// 获得查询条件值
		parameterValues = uiqueryaction.getValues(httpServletRequest,
				parameterNames);

		// 生成查询条件
		sql = uiqueryaction.getConditions(httpServletRequest,
				parameterNames, parameterDatatypes, parameterTags,
				parameterValues);

		// 从页面中获取批单状态，添加分保标志条件
		sql = " ReinsureFlag='" + String.valueOf(httpServletRequest.getParameter("ReinsureFlagHidden")).replace("'", "''") + "' AND " + sql;

		// The ReinsureFlagHidden value has its single quotes doubled so it stays one quoted
		// literal, and it is joined in front of the generated conditions by AND. UIRepayAction and
		// UIRepayDangerUnitAction write the same "conditions" session key, so the latest call
		// wins.
		session.setAttribute("conditions", sql);
		return sql;
	}

}
