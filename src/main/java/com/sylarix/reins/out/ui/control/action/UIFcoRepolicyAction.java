/*
 * Turns reinsurance-out policy query screen input into a SQL condition string and runs repolicy
 * lookups. Every data method builds a one-shot command object, calls execute() and casts the
 * untyped result. requestGenQueryConditions reads the logged-in user from the session, combines
 * generic field filters with special-case request parameters and permission filters, and stores
 * the final string in the session under "conditions". findByConditions and getRowsCount take such
 * a string and do not alter it.
 */
package com.sylarix.reins.out.ui.control.action;

import com.sylarix.platform.dto.domain.PrpDuserDto;
import com.sylarix.platform.ui.control.action.UIPowerAction;
import com.sylarix.reins.out.dto.domain.FcoRepolicyDto;
import com.sylarix.reins.out.ui.model.FcoRepolicyFindByConditionsCommand;
import com.sylarix.reins.out.ui.model.FcoRepolicyFindByPrimaryKeyCommand;
import com.sylarix.reins.out.ui.model.FcoRepolicyGetInfoByNoticeNosCommand;
import com.sylarix.reins.out.ui.model.FcoRepolicyGetRowsCountCommand;
import com.sylarix.reins.out.ui.model.FcoRepolicyLogOffCommand;
import com.sylarix.reins.utility.ui.control.action.UIQueryAction;
import com.sylarix.sysframework.common.datatype.PageRecord;

import java.util.Collection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public class UIFcoRepolicyAction {

	/**
	 * Hands the condition fragment and paging values straight to the command, so the fragment must
	 * already be valid SQL, such as the one requestGenQueryConditions returns.
	 */
	public PageRecord findByConditions(String conditions, int pageNo, int rowsPerPage)throws  Exception{
		FcoRepolicyFindByConditionsCommand fcoRepolicyFindByConditionsCommand = new FcoRepolicyFindByConditionsCommand(conditions, pageNo, rowsPerPage);
		return (PageRecord)fcoRepolicyFindByConditionsCommand.execute();
	}

	/**
	 * The command returns a boxed Integer; a null result would throw when unboxed here.
	 */
	public int getRowsCount(String conditions) throws Exception{
		FcoRepolicyGetRowsCountCommand fcoRepolicyGetRowsCountCommand = new FcoRepolicyGetRowsCountCommand(conditions);
		Integer intObject = (Integer)fcoRepolicyGetRowsCountCommand.execute();
		return intObject.intValue();
	}
	
	/**
	 * The whole notice-number array goes to the command in one call, and the cast assumes the
	 * command returns a Collection.
	 */
	public Collection getInfoByNoticeNos(String[] noticeNo) throws Exception{
		FcoRepolicyGetInfoByNoticeNosCommand fcoRepolicyGetInfoByNoticeNosCommand = new FcoRepolicyGetInfoByNoticeNosCommand(noticeNo);
		return (Collection)fcoRepolicyGetInfoByNoticeNosCommand.execute();
	}
	
	/**生成保单查询的条件
	 * @param request
	 * @return
	 * @throws Exception 
	 */
	public String requestGenQueryConditions(HttpServletRequest request) throws Exception
	{
		// Starts empty and is replaced below by UIQueryAction's result, then only appended to.
		String conditions = "";
		// These four arrays are parallel: slot i of componentNames pairs with slot i of datatypes,
		// tags and values, so a new query field means growing all four to the same length.
		String componentNames[] = new String[12];
		String tags[] = new String[12];
		String datatypes[] = new String[12];
		String values[] = new String[12];

		UIQueryAction qa = new UIQueryAction();
    HttpSession session = request.getSession();
    String queryType = request.getParameter("queryType");
    //包含下级机构
    String IncludeSubCompany = request.getParameter("IncludeSubCompany");

    // Expects a PrpDuserDto under the session key "user"; without it the next call throws a
    // NullPointerException.
    PrpDuserDto loginUser = ((PrpDuserDto)session.getAttribute("user"));
    //用户编码
    String userCode = loginUser.getUserCode();
    //用户所属机构
    String comCode = loginUser.getComCode();
    String reinsType = request.getParameter("reinsType");
   	componentNames[0] = "policyNo"; 
    datatypes[0] = "0";	
    
    componentNames[1] = "dangerNo"; 
    datatypes[1] = "1";	
    
    componentNames[2] = "comCode"; 
    datatypes[2] = "0";	

    componentNames[3] = "classCode"; 
    datatypes[3] = "0";	
     
    componentNames[4] = "riskCode"; 
    datatypes[4] = "0";

    componentNames[5] = "uwYear"; 
    datatypes[5] = "0";	
       
    componentNames[6] = "currency"; 
    datatypes[6] = "0";	
    
    componentNames[7] = "startDate"; 
    datatypes[7] = "2";	   
    
    componentNames[8] = "repolicyNo"; 
    datatypes[8] = "0";	

    componentNames[9] = "reinsType"; 
    datatypes[9] = "0";	
    
    componentNames[10] = "enquiryNo"; 
    datatypes[10] = "0";	
    
    componentNames[11] = "proposalNo"; 
    datatypes[11] = "0";	
   	
    // UIQueryAction reads the tag and value for each component name from the request, replacing
    // the preallocated arrays.
    tags = qa.getTags(request,componentNames);

    values = qa.getValues(request, componentNames);
    conditions = qa.getConditions(request,componentNames, datatypes, tags, values);
    
    //保单号特殊处理
    String prpallCertino = request.getParameter("prpallCertino");
    // When prpallCertino is sent and biztype is P, E or C, the generic field conditions built
    // above are discarded and replaced by a single number match. Any other biztype keeps them.
    if(prpallCertino != null){
    	String biztype = request.getParameter("biztype");
    	if ("P".equals(biztype)) {
			conditions = " policyno='" + escapeSql(prpallCertino) + "'";
		} else if ("E".equals(biztype)) {
			conditions = " endorno='" + escapeSql(prpallCertino) + "'";
		} else if ("C".equals(biztype)) {
			conditions = " payno='" + escapeSql(prpallCertino) + "'";
		}
    }
    
    //保单审核状态
    if (request.getParameter("approve")!= null&& !(request.getParameter("approve").equals(""))) {
    	// The approval filter applies only for a non-empty parameter, and the quote escaping keeps
    	// the value inside its SQL literal.
    	conditions += " AND UnderWriteFlag      = '" + escapeSql(request.getParameter("approve")) + "'";
    }
    //临分接受状态
    if (request.getParameter("reinsureFlag")!= null&& !(request.getParameter("reinsureFlag").equals(""))&& !(request.getParameter("reinsureFlag").equals("6"))) {
    	// The value "6" adds no reinsureFlag filter, just like an empty value.
    	conditions += " AND reinsureFlag = '"+ escapeSql(request.getParameter("reinsureFlag")) + "'";
    }
    //被保险人
    if (request.getParameter("insuredName")!= null && !(request.getParameter("insuredName").equals("")) ) {
        // When insuredName is given, insuredNameTag must also be sent or this line throws. "*"
        // yields a LIKE '%name%' match, "=" an exact match, and any other tag adds nothing.
        if (request.getParameter("insuredNameTag").equals("*")) {
            conditions += " AND insuredName LIKE '%"+ escapeSql(request.getParameter("insuredName"))+ "%'";
        } else if (request.getParameter("insuredNameTag").equals("=")) {
            conditions += " AND  insuredName = '"+ escapeSql(request.getParameter("insuredName")) + "'";
        }
    }
    
    /*--------------------------权限重组 start---------------------------*/
      
   if(!(UIPowerAction.checkPowerReturn(loginUser, "reins.reinsout.repay.query.treaty"))
        &&(UIPowerAction.checkPowerReturn(loginUser, "reins.reinsout.repay.query.facacc"))){
        // The four permission checks cover every treaty/facacc combination, so exactly one
        // reinsType filter is appended. For example, facacc without treaty limits the result to
        // types '1' and '2'.
        conditions += " and reinsType in ('1','2') ";
    }
   if((UIPowerAction.checkPowerReturn(loginUser, "reins.reinsout.repay.query.treaty"))
        &&!(UIPowerAction.checkPowerReturn(loginUser, "reins.reinsout.repay.query.facacc"))){
        conditions += " and reinsType in ('0','2') ";
    }
    if((UIPowerAction.checkPowerReturn(loginUser, "reins.reinsout.repay.query.treaty")) && 
                  (UIPowerAction.checkPowerReturn(loginUser, "reins.reinsout.repay.query.facacc"))){
            conditions += " and reinsType in ('0','1','2') ";
    }
    if((!(UIPowerAction.checkPowerReturn(loginUser, "reins.reinsout.repay.query.treaty")))
      &&(!(UIPowerAction.checkPowerReturn(loginUser, "reins.reinsout.repay.query.facacc")))){
      conditions += " and reinsType not in ('0','1','2') ";
    }
     // A missing IncludeSubCompany counts the same as "1" and uses the wider addPower filter. Any
     // other value uses addPowerOnlySelf.
     if((IncludeSubCompany==null)||(IncludeSubCompany.equals("1")))
    {
       conditions += UIPowerAction.addPower(loginUser, "FcoRepolicy", "", "ComCode");
    }
    else 
    {
    	conditions += UIPowerAction.addPowerOnlySelf(loginUser, "FcoRepolicy", "", "ComCode");
    }
    /*--------------------------权限重组 end-----------------------------*/
    
	System.out.println("UIFcoRepolicyAction conditions@@"+conditions);
    // The string is stored in the session as well as returned, and any later call that writes the
    // "conditions" key replaces it.
    session.setAttribute("conditions", conditions);
    return conditions;	
	}

	//转义SQL字符串中的单引号
	private static String escapeSql(String value) {
		// Doubles each single quote so the value stays one SQL string literal, for example a'b
		// becomes a''b. Null passes through as null.
		return value == null ? null : value.replace("'", "''");
	}
	
	/**
	 * Returns whatever DTO the command finds for the repolicy number.
	 */
	public FcoRepolicyDto findByPrimaryKey(String repolicyNo) throws Exception {
		FcoRepolicyFindByPrimaryKeyCommand fcoRepolicyFindByPrimaryKeyCommand = new FcoRepolicyFindByPrimaryKeyCommand(
				repolicyNo);
		FcoRepolicyDto fcoRepolicyDto = new FcoRepolicyDto();
		fcoRepolicyDto = (FcoRepolicyDto) fcoRepolicyFindByPrimaryKeyCommand
				.execute();
		return fcoRepolicyDto;
	}
	
	/**
	 * Runs the log-off command for one repolicy number and returns nothing.
	 */
	public void logOff(String repolicyNo) throws Exception {
		FcoRepolicyLogOffCommand fcoRepolicyLogOffCommand = new FcoRepolicyLogOffCommand(repolicyNo);
		fcoRepolicyLogOffCommand.execute();
	}

	
}
