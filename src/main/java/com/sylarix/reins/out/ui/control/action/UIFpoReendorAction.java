/*
 * Builds and runs queries for reinsurance-out endorsements. requestGenQueryConditions turns
 * request parameters, the logged-in user's powers and company scope into SQL WHERE text. It saves
 * that text under "conditions" and the treaty number and tag under fpoReendorTreatyNo and
 * fpoReendorTreatyNoTag, because findByConditions and getRowsCount take the treaty values as
 * separate arguments. logOff wraps one reendor number in its command.
 */
package com.sylarix.reins.out.ui.control.action;

import com.sylarix.platform.dto.domain.PrpDuserDto;
import com.sylarix.platform.ui.control.action.UIPowerAction;
import com.sylarix.reins.out.ui.model.FpoReendorLogOffCommand;
import com.sylarix.reins.out.ui.model.ReendorFindByConditionsCommand;
import com.sylarix.reins.out.ui.model.ReendorGetRowsCountCommand;
import com.sylarix.reins.utility.ui.control.action.UIQueryAction;
import com.sylarix.sysframework.common.datatype.PageRecord;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public class UIFpoReendorAction {
	/**
	 * 条件查询合同主表信息
	 * @param conditions 查询条件
	 * @param pageNo 显示页码
	 * @param rowsPerPage 每页显示的数据行数
	 * @return PageRecord 分页对象
	 */
	public PageRecord findByConditions(
								String conditions,
								String treatyNo,
								String treatyNoTag, 
								int pageNo, 
								int rowsPerPage)throws Exception {
		//实例化一个ReendorFindByConditionsCommand对象
		ReendorFindByConditionsCommand reendorFindByConditionsCommand 
										= new ReendorFindByConditionsCommand(conditions,treatyNo, treatyNoTag, pageNo, rowsPerPage);
		//调用ReendorFindByConditionsCommand的Execute方法
		return (PageRecord)reendorFindByConditionsCommand.execute();
	}
	/**
	 * 得到查询集合大小的方法
	 * @param conditions 查询条件
	 * @return int
	 */
	public int getRowsCount(String conditions, String treatyNo, String treatyNoTag)throws Exception{
		//实例化一个ReendorGetRowsCountCommand对象
		ReendorGetRowsCountCommand  reendorGetRowsCountCommand
									=new ReendorGetRowsCountCommand(conditions, treatyNo, treatyNoTag);
		//调用ReendorGetRowsCountCommand的Execute方法
		Integer intObject 
				=(Integer)reendorGetRowsCountCommand.execute();
		return intObject;
	}
	
	/**
	 * 此方法根据查询条件页面得到的request对象，生成用来查询的后台查询条件，并将后台查询条件放到session中
	 * 
	 * @param request
	 * @return java.lang.String
	 */
	public String requestGenQueryConditions(HttpServletRequest request)throws Exception {
		// Index i in all four arrays describes one field, and the length 17 matches param[0]
		// through param[16].
		String[] param = new String[17];
		String[] type = new String[17];
		String[] tags = new String[17];
		String[] values = new String[17];
		
		String sql = "";
		// 实例化一个查询条件处理类
		UIQueryAction uiQueryAction = new UIQueryAction();
		HttpSession session = request.getSession();
		String type1 = request.getParameter("type");
		// IncludeSubCompany decides the company filter added at the end: when it is absent or "1",
		// UIPowerAction.addPower is used, and any other value uses addPowerOnlySelf.
		String includeSubCom = request.getParameter("IncludeSubCompany");
		PrpDuserDto prpduser = null;
		String loginUserCode = "";
		String loginComCode = "";
		// The session must already hold a PrpDuserDto under "user". The same object later drives
		// the reinsType power checks and the company filter.
		prpduser = (PrpDuserDto)session.getAttribute("user");
		loginUserCode = prpduser.getUserCode();
		loginComCode = prpduser.getComCode();
		//请按照规范设置param,以方便在传入uiQueryAction后生成sql串
		param[0] = "reendorNo";
		type[0] = "0";
		param[1] = "endorNo";
		type[1] = "0";
		param[2] = "repolicyNo";
		type[2] = "0";
		param[3] = "policyNo";
		type[3] = "0";
		param[4] = "classCode";
		type[4] = "0";
		param[5] = "riskCode";
		type[5] = "0";
		param[6] = "comCode";
		type[6] = "0";
		param[7] = "endorDate";
		type[7] = "2";
		param[8] = "endorType";
		type[8] = "0";
		param[9] = "uwYear";
		type[9] = "0";
		param[10] = "postFlag";
		type[10] = "0";
		param[11] = "reinsType";
		type[11] = "0";
		param[12] = "startDate";
		type[12] = "2";
		param[13] = "updaterCode";
		type[13] = "0";
		param[14] = "reportDate";
		type[14] = "2";
		param[15] = "currency";
		type[15] = "0";
		param[16] = "dangerNo";
		// dangerNo is the only numeric field (type "1"); dates use "2" and everything else is text
		// "0".
		type[16] = "1";

		//以下是固定的对于相应数据类型显示相应标签的代码
		//如果type = 0则认为是字符串，标签是“like”
		//如果type = 1则认为是数字，标签是“=”
		//如果type = 2则认为是日期，标签是“=”
		tags = uiQueryAction.getTags(request, param);
		//取页面传过来的参数值，并将其固定部分去掉只剩字段域名称方便后面生成sql语句
		values = uiQueryAction.getValues(request, param);
		//根据前面处理好的地方生成sql语句
		sql = uiQueryAction.getConditions(request, param, type, tags, values);
		String prpallCertino = request.getParameter("prpallCertino");
		// When prpallCertino is sent with biztype P, E or C, every field condition built above is
		// discarded and replaced by a single equality on policyno, endorno or payno. Other biztype
		// values keep the generated text, and all the filters below are still appended after it.
		if(null!=prpallCertino){//按业务类型用单证号替换查询条件
			String biztype = request.getParameter("biztype");
			if("P".equals(biztype)){
				sql = " policyno='"+escapeSql(prpallCertino)+"'";
			}else if("E".equals(biztype)){
				sql = " endorno='"+escapeSql(prpallCertino)+"'";
			}else if("C".equals(biztype)){
				sql = " payno='"+escapeSql(prpallCertino)+"'";
			}
		}
		if(request.getParameter("reinsureFlag") != null && !request.getParameter("reinsureFlag").equals("")){
			sql = sql + " AND reinsureFlag = '" + escapeSql(request.getParameter("reinsureFlag"))+"'";
		}
		// Type "A" marks the approval path. There, an explicit approve value must match and also
		// rules out UnderWriteFlag '0', and without one only flags '1' and '9' are listed. On any
		// other path, approve is just an optional equality filter.
		if(type1 != null && type1.equals("A")){
			//如果是从审批进入
			if(request.getParameter("approve") != null && !request.getParameter("approve").equals("")){
				sql = sql + " AND UnderWriteFlag  = '" + escapeSql(request.getParameter("approve")) + "'"
						  + " AND UnderWriteFlag <> '0'";
			}else{
				//默认的只查询待核保和自动拒保的信息
				sql = sql + " AND (UnderWriteFlag  = '1' OR UnderWriteFlag  = '9')";
			}
		}else{
			if(request.getParameter("approve") != null && !request.getParameter("approve").equals("")){
				sql = sql + " AND UnderWriteFlag  = '" + escapeSql(request.getParameter("approve")) + "'";
			}
		}
		if(request.getParameter("insuredName") != null && !request.getParameter("insuredName").equals("")){
			// insuredNameTag must be present whenever insuredName is non-empty. "*" searches
			// insuredName or itemName by substring, "=" by exact value, and any other tag adds
			// nothing.
			if(request.getParameter("insuredNameTag").equals("*")){
				sql =sql+" AND ( insuredName LIKE '%" + escapeSql(request.getParameter("insuredName"))+"%'";
				sql =sql + " OR  itemName LIKE '%" + escapeSql(request.getParameter("insuredName"))+"%' )";
			}else if(request.getParameter("insuredNameTag").equals("=")){
				sql =sql+" AND ( insuredName = '" + escapeSql(request.getParameter("insuredName"))+"'";
				sql =sql + " OR  itemName = '" + escapeSql(request.getParameter("insuredName"))+"' )";
			}
		}
		//如果没有分出分入权限，还需要移除掉该类型数据
		if(!UIPowerAction.checkPowerReturn(prpduser,"reins.reinsout.reendor.query.treaty")
				&& !UIPowerAction.checkPowerReturn(prpduser,"reins.reinsout.reendor.query.facacc")){
			// The two power codes decide which reinsType values survive. Without either power,
			// types 0, 1 and 2 are all excluded; without the treaty power only 1 and 2 remain;
			// without the facacc power only 0 and 2 remain; with both, 0, 1 and 2 are allowed.
			sql = sql + " and reinsType not in ('0','1','2') ";
		}else if(!UIPowerAction.checkPowerReturn(prpduser,"reins.reinsout.reendor.query.treaty")){
			sql = sql + " and reinsType in ('1','2') ";
		}else if(!UIPowerAction.checkPowerReturn(prpduser,"reins.reinsout.reendor.query.facacc")){
			sql = sql + " and reinsType in ('0','2') ";
		}else{
			sql = sql + " and reinsType in ('0','1','2') ";
		}
		//如果不包含下级则只加自身的，否则就都加
		if(includeSubCom == null || includeSubCom.equals("1"))
			sql += UIPowerAction.addPower(prpduser, "fporeendor", "", "ComCode");
		else //只加自身
			sql += UIPowerAction.addPowerOnlySelf(prpduser, "fporeendor", "", "ComCode");
		System.out.println("UIFpoReendorAction conditions@@" + sql);
		// The treaty number and tag are not part of the WHERE text; they are kept beside it in the
		// session for the find and count commands, which take them separately.
		session.setAttribute("fpoReendorTreatyNo", request.getParameter("treatyNo"));
		session.setAttribute("fpoReendorTreatyNoTag", request.getParameter("treatyNoTag"));
		session.setAttribute("conditions", sql);
		return sql;
	}
	
	/**
	 * 临分注销
	 * @param reendorNo 临分批单号
	 */
	public void logOff(String reendorNo)throws Exception{
		//实例化一个FpoReendorLogOffCommand对象
		FpoReendorLogOffCommand  fpoReendorLogOffCommand
									=new FpoReendorLogOffCommand(reendorNo);
		//调用FpoReendorLogOffCommand的Execute方法
		fpoReendorLogOffCommand.execute();
	}

	/**
	 * 转义SQL字符串值中的单引号
	 */
	private static String escapeSql(String value) {
		// Doubles each single quote, the same as in the other actions, and returns null for null.
		return value == null ? null : value.replace("'", "''");
	}
	
}
