/*
 * Query-side helpers for facultative accounts with no state of their own. The lookup methods each
 * build AccFacFindByConditionsCommand with a different argument set, and that set decides what
 * execute returns: a PageRecord, a collection, a String array or nothing. The two condition
 * builders describe request fields with parallel arrays and let UIQueryAction turn them into a
 * condition string. That string is also stored in the session.
 */
package com.sylarix.reins.out.ui.control.action;

import com.sylarix.platform.dto.domain.PrpDuserDto;
import com.sylarix.reins.out.ui.model.AccFacFindByConditionsCommand;
import com.sylarix.reins.out.ui.model.FcoRepolicyLogOffCommand;
import com.sylarix.reins.utility.ui.control.action.UIQueryAction;
import com.sylarix.sysframework.common.datatype.PageRecord;

import java.util.Collection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * UI 层
 * account 业务操作
 *
 */
public class UIAccFacQueryAction  {
	/**
	 * 从UI层接收业务传进来的参数，并根据业务进行UI层简单的校验
	 * 调用BL层的Command操作BL层，得到操作结果
	 * 并把操作的结果返回给UI层
	 * 
	 */
	public PageRecord findByConditions(String conditions,int pageNo,int rowsPerPage,String accType,
			String reinsCode) throws Exception{
		// Paged search; the command's result is cast to PageRecord.
		AccFacFindByConditionsCommand accFacFindByConditionsCommand = new AccFacFindByConditionsCommand(conditions,pageNo,rowsPerPage,accType,reinsCode);
		return (PageRecord)accFacFindByConditionsCommand.execute();
	}
	
	//生成单据列表
	public Collection findByConditions(String[] accNos) throws Exception{
		// Looks up the account documents named by the given account numbers.
		AccFacFindByConditionsCommand accFacFindByConditionsCommand = new AccFacFindByConditionsCommand(accNos);
		return (Collection)accFacFindByConditionsCommand.execute();
	}
	
	//取得再保公司名称地址
	public String[] findByPrimaryKey(String reinsCode) throws Exception{
		// Returns the reinsurer information the command yields for this code as a String array.
		AccFacFindByConditionsCommand accFacFindByConditionsCommand = new AccFacFindByConditionsCommand(reinsCode);
		String[] reinsInfo = (String[])accFacFindByConditionsCommand.execute();
		return reinsInfo;
	}
	
	//再保计划列表和单据列表的联系纽带，通过再保计划编号
	public void findByKeys(String[] facSerialNum ,String operateType) throws Exception{
		// Runs the command for the given serial numbers and operation type; any result is
		// discarded.
		AccFacFindByConditionsCommand accFacFindByConditionsCommand = new AccFacFindByConditionsCommand(facSerialNum ,operateType);
		accFacFindByConditionsCommand.execute();
	}
	
	public String requestPrintQueryConditions(HttpServletRequest httpServletRequest) throws Exception {
		// The parameters, dataFrom and datatypes arrays are parallel: index i names a request
		// field, the table alias it belongs to and the datatype code passed to UIQueryAction.
		String[] parameters = new String[8];
		String[] dataFrom = new String[8];
		String[] datatypes = new String[8];
		String[] tags = new String[8];
		String[] values = new String[8];
		String conditions = "";
		UIQueryAction uiQueryAction = new UIQueryAction();

		HttpSession session = httpServletRequest.getSession();
		String bl = httpServletRequest.getParameter("queryType");
		String indcate = httpServletRequest.getParameter("IncludeSubCompany");

		// A "user" attribute must be in the session; without it the call fails before any
		// condition is built.
		PrpDuserDto prpDuserDto = (PrpDuserDto) session
				.getAttribute("user");
		String userCode = prpDuserDto.getUserCode();
		String comCode = prpDuserDto.getComCode();
		
		
		parameters[0] = "comCode";
		dataFrom[0] = "fzacc";
		datatypes[0] = "0";
		
		parameters[1] = "currency";
		dataFrom[1] = "fzplanmain";
		datatypes[1] = "0";
		
		parameters[2] = "uwYear";
		dataFrom[2] = "fzacc";
		datatypes[2] = "0";
		
		parameters[3] = "accType";
		dataFrom[3] = "fzacc";
		datatypes[3] = "0";
		
		parameters[4] = "facFlag";
		dataFrom[4] = "fzacc";
		datatypes[4] = "0";
		
		parameters[5] = "reinsCode";
		dataFrom[5] = "fzplanmain";
		datatypes[5] = "0";
		
		// payDate comes from fsoRePlan and facSerialNo uses a different datatype code; the codes
		// are passed through to UIQueryAction as they stand.
		parameters[6] = "payDate";
		dataFrom[6] = "fsoRePlan";
		datatypes[6] = "2";
		
		parameters[7] = "facSerialNo";
		dataFrom[7] = "fzplanmain";
		datatypes[7] = "1";
		
		// Tags and values are read from the request for the same eight fields, then all arrays go
		// to getConditions in matching order.
		tags = uiQueryAction.getTags(httpServletRequest, parameters);
		values = uiQueryAction.getValues(httpServletRequest, parameters);
		conditions = uiQueryAction.getConditions(httpServletRequest, parameters, datatypes, tags, values, dataFrom);
		// Stored in the session as well as returned, so later requests can reuse the conditions.
		session.setAttribute("conditions", conditions);
		return conditions;
	}
	
	/**
	 * Branch variant with six fields: it drops facFlag and reinsCode and takes payDate from the
	 * alias "d".
	 */
	public String requestBranchdPrintQueryConditions(HttpServletRequest httpServletRequest) throws Exception {
		String[] parameters = new String[6];
		String[] dataFrom = new String[6];
		String[] datatypes = new String[6];
		String[] tags = new String[6];
		String[] values = new String[6];
		String conditions = "";
		UIQueryAction uiQueryAction = new UIQueryAction();

		HttpSession session = httpServletRequest.getSession();
		String bl = httpServletRequest.getParameter("queryType");
		String indcate = httpServletRequest.getParameter("IncludeSubCompany");

		PrpDuserDto prpDuserDto = (PrpDuserDto) session
				.getAttribute("user");
		String userCode = prpDuserDto.getUserCode();
		String comCode = prpDuserDto.getComCode();
		
		
		parameters[0] = "comCode";
		dataFrom[0] = "fzacc";
		datatypes[0] = "0";
		
		parameters[1] = "currency";
		dataFrom[1] = "fzplanmain";
		datatypes[1] = "0";
		
		parameters[2] = "uwYear";
		dataFrom[2] = "fzacc";
		datatypes[2] = "0";
		
		parameters[3] = "accType";
		dataFrom[3] = "fzacc";
		datatypes[3] = "0";
		
		parameters[4] = "payDate";
		dataFrom[4] = "d";
		datatypes[4] = "2";
		
		parameters[5] = "facSerialNo";
		dataFrom[5] = "fzplanmain";
		datatypes[5] = "1";
		
		tags = uiQueryAction.getTags(httpServletRequest, parameters);
		values = uiQueryAction.getValues(httpServletRequest, parameters);
		conditions = uiQueryAction.getConditions(httpServletRequest, parameters, datatypes, tags, values, dataFrom);
		session.setAttribute("conditions", conditions);
		return conditions;
	}
	
	/**
	 * 单据注销
	 * @param repolicyNo
	 * @throws Exception
	 */
	public void logOff(String repolicyNo) throws Exception{
		// Cancels the given document through its own command.
		FcoRepolicyLogOffCommand fcoRepolicyLogOffCommand = new FcoRepolicyLogOffCommand(repolicyNo);
		fcoRepolicyLogOffCommand.execute();
	}
	
}
