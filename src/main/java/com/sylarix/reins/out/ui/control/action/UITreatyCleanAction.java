/*
 * Builds the condition text for treaty clean-up and query screens, and runs paged treaty searches
 * with it. requestGenQueryConditions starts from the base conditions that UIFhTreatyAction derives
 * from the request. It appends filters chosen by the bizeType and operateType pair, stores the
 * result in the session under "conditions" and returns it. findByConditions takes such a string,
 * appends the TreatyNo ordering and runs FhTreatyFindByConditionsCommand for one page. The class
 * holds no fields, so each call stands alone.
 */
package com.sylarix.reins.out.ui.control.action;

import com.sylarix.platform.dto.domain.PrpDuserDto;
import com.sylarix.reins.out.ui.model.FhTreatyFindByConditionsCommand;
import com.sylarix.sysframework.common.datatype.PageRecord;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public class UITreatyCleanAction{

	/**
	 * 根据自定义组装的查询sql 传入页数及每页条数 查询出结果集
	 * @param queryConditions
	 * @param bizeType
	 * @param pageNo 页数
	 * @param rowsPerPage 每页条数
	 * @return 查询结果集
	 * @throws Exception
	 */
	public PageRecord findByConditions(String queryConditions,String bizeType,int pageNo,
			int rowsPerPage) throws Exception {
		PageRecord pageRecord=null;
        FhTreatyFindByConditionsCommand fhTreatyFindByConditionsCommand = null;
        // The "Query" and "Clean" branches build the same command. Any other bizeType leaves
        // pageRecord null, and a null bizeType throws NullPointerException from equals.
        if (bizeType.equals("Query")) {
        	// The ordering is appended straight after the caller's text, so queryConditions must
        	// end in a complete condition with no ordering of its own; "... And stateFlag = '4'"
        	// becomes "... And stateFlag = '4' Order by TreatyNo".
        	fhTreatyFindByConditionsCommand = new FhTreatyFindByConditionsCommand(queryConditions + " Order by TreatyNo",pageNo,rowsPerPage);
        	pageRecord =(PageRecord)fhTreatyFindByConditionsCommand.execute();
        }
        if (bizeType.equals("Clean")) {
        	fhTreatyFindByConditionsCommand = new FhTreatyFindByConditionsCommand(queryConditions + " Order by TreatyNo",pageNo,rowsPerPage);
        	pageRecord =(PageRecord)fhTreatyFindByConditionsCommand.execute();
        }
        return pageRecord;
	}
	
	/**
	 * 自定义条约的查询条件
	 * @param request 1
	 * @param bizeType 2
	 * @param operateType 3
	 * @return 自定义的查询结果
	 * @throws Exception
	 */
	public String requestGenQueryConditions(HttpServletRequest request,String bizeType,String operateType) throws Exception {
		String sql = "";
		String strResult = "";
		UIFhTreatyAction uifhTreatyAction = new UIFhTreatyAction();
		HttpSession session = request.getSession();
		PrpDuserDto prpDuserDto = (PrpDuserDto) session.getAttribute("user");
		
		// Every operation here except "Query" appends the same exclusion of treatyType 81, 82, 91
		// and 92, then a state filter: start wants stateFlag '4', timeSet and end want stateFlag
		// '7' (end also needs cleanStartDate set), and settle and Gen want stateFlag other than
		// '6' with floatcommflag '1'.
		if (bizeType.equals("Query")) {
			
			if (operateType.equals("start")) {
				sql = uifhTreatyAction.requestGenQueryConditions(request);
				strResult = sql + " AND treatyType <>'81' AND treatyType <> '82' AND treatyType <> '91'AND treatyType <> '92' And stateFlag = '4'";
			}else if (operateType.equals("timeSet")) {
				sql = uifhTreatyAction.requestGenQueryConditions(request);
				strResult = sql + " AND treatyType <>'81' AND treatyType <> '82' AND treatyType <> '91'AND treatyType <> '92' And stateFlag = '7'";				
			} else if (operateType.equals("profit")) {
				sql = uifhTreatyAction.requestGenQueryConditions(request);
				// Unlike the Clean branch, profit here does not filter on stateFlag. It keeps only
				// treaties that have an fhsectionreins row whose flag starts with '1'.
				strResult = sql + " AND treatyType <>'81' AND treatyType <> '82' AND treatyType <> '91'AND treatyType <> '92' and exists (select 1 from fhsectionreins ss where ss.treatyno = fhtreaty.treatyno and substr(ss.flag, 1, 1) = '1')";				
				
			} else if (operateType.equals("end")) {
				sql = uifhTreatyAction.requestGenQueryConditions(request);
				strResult = sql + " AND treatyType <>'81' AND treatyType <> '82' AND treatyType <> '91'AND treatyType <> '92' And stateFlag = '7' and cleanStartDate is not null";
			}else if (operateType.equals("settle")) {
				sql = uifhTreatyAction.requestGenQueryConditions(request);
				strResult = sql + " AND treatyType <>'81' AND treatyType <> '82' AND treatyType <> '91'AND treatyType <> '92' And stateFlag <>'6' and floatcommflag='1'";
			}else if (operateType.equals("Gen")) {
				sql = uifhTreatyAction.requestGenQueryConditions(request);
				strResult = sql + " AND treatyType <>'81' AND treatyType <> '82' AND treatyType <> '91'AND treatyType <> '92' And stateFlag <>'6' and floatcommflag='1'";				
			}else if (operateType.equals("Query")) {
				// operateType "Query" returns the base conditions with no extra filters.
				strResult = uifhTreatyAction.requestGenQueryConditions(request);
			}
		}
		else if (bizeType.equals("Clean")) {
			if (operateType.equals("start")) {
				sql = uifhTreatyAction.requestGenQueryConditions(request);
				strResult = sql + " AND treatyType <>'81' AND treatyType <> '82' AND treatyType <> '91'AND treatyType <> '92' And stateFlag = '4'";
			}else if (operateType.equals("timeSet")) {
				sql = uifhTreatyAction.requestGenQueryConditions(request);
				strResult = sql + " AND treatyType <>'81' AND treatyType <> '82' AND treatyType <> '91'AND treatyType <> '92' And stateFlag = '7'";				
			}else if (operateType.equals("profit")) {
				sql = uifhTreatyAction.requestGenQueryConditions(request);
				strResult = sql + " AND treatyType <>'81' AND treatyType <> '82' AND treatyType <> '91'AND treatyType <> '92' And stateFlag = '7' and cleanStartDate is not null";				
			}else if (operateType.equals("end")) {
				sql = uifhTreatyAction.requestGenQueryConditions(request);
				strResult = sql + " AND treatyType <>'81' AND treatyType <> '82' AND treatyType <> '91'AND treatyType <> '92' And stateFlag = '7' and cleanStartDate is not null";
			}
		}
		else{
			strResult = "";
		}
		
		// The session "conditions" value is replaced on every call. When bizeType or operateType
		// matches no branch it is replaced with an empty string.
		session.setAttribute("conditions",strResult);
		return strResult;
	}
	
	public String requestGenAccConditions(HttpServletRequest request,String bizeType,String operateType) throws Exception {
		String strResult = "";
		UIFhTreatyAction uifhTreatyAction = new UIFhTreatyAction();
		HttpSession session = request.getSession();
		PrpDuserDto prpDuserDto = (PrpDuserDto) session.getAttribute("user");
		// The result is always " and Flag = '1'" whatever bizeType and operateType are. This fixed
		// text also replaces the session "conditions" value.
		strResult = strResult + " and Flag = '1'";
		session.setAttribute("conditions",strResult);
		return strResult;
	}
}
