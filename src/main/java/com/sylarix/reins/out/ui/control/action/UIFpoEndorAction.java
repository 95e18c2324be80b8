/*
 * Gives endorsement screens their queries and log-off. The find, count and log-off methods each
 * wrap their arguments in the matching command object and return the cast result of its execute
 * call. The two condition builders only produce SQL WHERE text from request parameters, and
 * running a query is left to the find and count methods, which take such text as their conditions
 * argument. Every user value spliced into that text passes through escapeSql first.
 */
package com.sylarix.reins.out.ui.control.action;

import com.sylarix.reins.out.dto.domain.FpoEndorDto;
import com.sylarix.reins.out.ui.model.FpoEndorFindByConditionsCommand;
import com.sylarix.reins.out.ui.model.FpoEndorFindByPrimaryKeyCommand;
import com.sylarix.reins.out.ui.model.FpoEndorGetRowsCountCommand;
import com.sylarix.reins.out.ui.model.FpoEndorLogOffCommand;
import com.sylarix.reins.utility.ui.control.action.UIQueryAction;
import com.sylarix.sysframework.common.datatype.PageRecord;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public class UIFpoEndorAction {
	/**
	 * 条件查询合同主表信息
	 * @param conditions 查询条件
	 * @param pageNo 显示页码
	 * @param rowsPerPage 每页显示的数据行数
	 * @return PageRecord 分页对象
	 */
	public PageRecord findByConditions(
								String conditions, 
								int pageNo, 
								int rowsPerPage)throws Exception {
		//实例化一个FpoEndorFindByConditionsCommand对象
		FpoEndorFindByConditionsCommand fpoEndorFindByConditionsCommand 
										= new FpoEndorFindByConditionsCommand(conditions, pageNo, rowsPerPage);
		//调用FpoEndorFindByConditionsCommand的Execute方法
		return (PageRecord)fpoEndorFindByConditionsCommand.execute();
	}
	
	/**
	 * 主键查找方法
	 * @param endorNo 合同批单号
	 * @return Dto 合同主表实体
	 */
	public FpoEndorDto findByPrimaryKey(String endorNo)throws Exception{
		//实例化一个FpoEndorFindByPrimaryKeyCommand对象
		FpoEndorFindByPrimaryKeyCommand fpoEndorFindByPrimaryKeyCommand
										= new FpoEndorFindByPrimaryKeyCommand(endorNo);
		//调用FpoEndorFindByPrimaryKeyCommand的Execute方法
		return (FpoEndorDto)fpoEndorFindByPrimaryKeyCommand.execute();
	}
	/**
	 * 得到查询集合大小的方法
	 * @param conditions 查询条件
	 * @return int
	 */
	public int getRowsCount(String conditions)throws Exception{
		//实例化一个FpoEndorGetRowsCountCommand对象
		FpoEndorGetRowsCountCommand  fpoEndorGetRowsCountCommand
									=new FpoEndorGetRowsCountCommand(conditions);
		//调用FpoEndorGetRowsCountCommand的Execute方法
		Integer intObject 
				=(Integer)fpoEndorGetRowsCountCommand.execute();
		return intObject;
	}
    
	
	/**
	 * 此方法根据查询条件页面得到的request对象，生成用来查询的后台查询条件，并将后台查询条件放到session中
	 * 
	 * @param request
	 * @return java.lang.String
	 */
	public String requestGenQueryConditions(HttpServletRequest request) {
		// The four arrays line up by index, so param[i], type[i], tags[i] and values[i] all
		// describe one field. The length 15 must match the number of param entries set below.
		String[] param = new String[15];
		String[] type = new String[15];
		String[] tags = new String[15];
		String[] values = new String[15];
		
		String sql = "";
		// 实例化一个查询条件处理类
		UIQueryAction uiQueryAction = new UIQueryAction();
		HttpSession session = request.getSession();
		
		//请按照规范设置param,以方便在传入uiQueryAction后生成sql串
		param[0] = "endorNo";
		// Text fields get type "0" and the three date fields (endorDate, startDate, reportDate)
		// get "2"; no field here uses the numeric type.
		type[0] = "0";
		param[1] = "policyNo";
		type[1] = "0";
		param[2] = "classCode";
		type[2] = "0";
		param[3] = "riskCode";
		type[3] = "0";
		param[4] = "comCode";
		type[4] = "0";
		param[5] = "endorDate";
		type[5] = "2";
		param[6] = "endorType";
		type[6] = "0";
		param[7] = "uwYear";
		type[7] = "0";
		param[8] = "currency";
		type[8] = "0";
		param[9] = "noticeNo";
		type[9] = "0";
		param[10] = "startDate";
		type[10] = "2";
		param[11] = "updaterCode";
		type[11] = "0";
		param[12] = "reportDate";
		type[12] = "2";
		param[13] = "mainPolicyNo";
		type[13] = "0";
		param[14] = "remarks";
		type[14] = "0";
				
		//以下是固定的对于相应数据类型显示相应标签的代码
		//如果type = 0则认为是字符串，标签是“like”
		//如果type = 1则认为是数字，标签是“=”
		//如果type = 2则认为是日期，标签是“=”
		tags = uiQueryAction.getTags(request, param);
		//取页面传过来的参数值，并将其固定部分去掉只剩字段域名称方便后面生成sql语句
		values = uiQueryAction.getValues(request, param);
		//根据前面处理好的地方生成sql语句
		sql = uiQueryAction.getConditions(request, param, type, tags, values);
		// reinsMode, coinsType and arrange are read without a null check, so the search page must
		// always send them, and an empty value skips the filter. Each non-empty value pins one
		// character of the Flag column; for example, reinsMode "1" appends AND SubStr(Flag,8,1) =
		// '1'.
		if(!request.getParameter("reinsMode").equals("")){
		sql = sql + " AND SubStr(Flag,8,1) = '" + escapeSql(request.getParameter("reinsMode"))+"'";
		}
		if(!request.getParameter("coinsType").equals("")){
		sql = sql + " AND SubStr(Flag,4,1) = '" + escapeSql(request.getParameter("coinsType"))+"'";
		}
		if(!request.getParameter("arrange").equals("")){
		sql = sql + " AND SubStr(Flag,6,1) = '" + escapeSql(request.getParameter("arrange"))+"'";
		}
		// Unlike the three filters above, operateState may be left out of the request entirely;
		// when it is absent or empty, the tenth Flag character is not filtered.
		if(request.getParameter("operateState")!= null && !request.getParameter("operateState").equals("")){
		sql = sql + " AND SubStr(Flag,10,1) = '" + escapeSql(request.getParameter("operateState"))+"'";
		}
		if(request.getParameter("insuredName") !=null && !request.getParameter("insuredName").equals("")){
			// The name may match either insuredName or conveyName: tag "*" does a substring LIKE
			// and "=" an exact match, and any other tag adds nothing. insuredNameTag must be sent
			// whenever insuredName is non-empty.
			if(request.getParameter("insuredNameTag").equals("*")){
				sql =sql+" AND ( insuredName LIKE '%" + escapeSql(request.getParameter("insuredName"))+"%'";
				sql =sql + " OR  conveyName LIKE '%" + escapeSql(request.getParameter("insuredName"))+"%' )";
			}else if(request.getParameter("insuredNameTag").equals("=")){
				sql =sql+" AND ( insuredName = '" + escapeSql(request.getParameter("insuredName"))+"'";
				sql =sql + " OR  conveyName = '" + escapeSql(request.getParameter("insuredName"))+"' )";
			}
		}
		// The same text is both stored in the session under "conditions" and returned, so a caller
		// can take it from either place.
		session.setAttribute("conditions", sql);
		System.out.println(sql);
		
		return sql;
	}
	
	/**
	 * 根据通知书号、批单日期和批单号生成查询条件
	 * @param request
	 * @return
	 */
	public String getQueryCondition(HttpServletRequest request){
		String sql = "";
		
		String endorNo = request.getParameter("endorNo");
		String noticeNo = request.getParameter("noticeNo");
		String endorDate = request.getParameter("endorDate");
		// It keeps rows with the same notice number whose endorsement date and number are at or
		// after the given ones, newest first. endorDate must fit the yyyy-mm-dd HH24:MI:SS mask,
		// and because the text ends in ORDER BY, nothing may be appended after it.
		sql = "NoticeNo = '" + escapeSql(noticeNo) + "' AND EndorDate >=" + "to_date('"+ escapeSql(endorDate) + "','yyyy-mm-dd HH24:MI:SS')"
					+ " AND EndorNo >='" + escapeSql(endorNo) + "' ORDER BY EndorDate DESC,EndorNo DESC";
		System.out.println(sql);
		return sql;
	}
	/**
	 * 合同批单注销
	 * @param endorNo 合同批单号
	 */
	public void logOff(String endorNo)throws Exception{
		//实例化一个FpoEndorLogOffCommand对象
		FpoEndorLogOffCommand  fpoEndorLogOffCommand
									=new FpoEndorLogOffCommand(endorNo);
		//调用FpoEndorLogOffCommand的Execute方法
		fpoEndorLogOffCommand.execute();
	}

	/**
	 * 转义SQL字符串值中的单引号
	 */
	private static String escapeSql(String value) {
		// Doubling every single quote keeps the value inside its quoted SQL literal, so a'b
		// becomes a''b; null is passed through as null.
		return value == null ? null : value.replace("'", "''");
	}
}
