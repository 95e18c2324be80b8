/*
 * Gives the repay pages one entry point per operation: each method builds one command from its
 * arguments, runs it, and casts or unboxes the result. requestGenQueryConditions builds the
 * condition string from request parameters and the session user's powers, then stores it in the
 * session under "conditions". Its reinsType filter follows the two query powers. Treaty alone
 * allows '0','2'; facacc alone allows '1','2'; both allow all three; neither gives a not-in test
 * that excludes all three. Delete and logOff discard the command's result.
 */
package com.sylarix.reins.out.ui.control.action;

import com.sylarix.platform.dto.domain.PrpDuserDto;
import com.sylarix.platform.ui.control.action.UIPowerAction;
import com.sylarix.reins.out.dto.custom.GreatClaimDto;
import com.sylarix.reins.out.dto.custom.RepayDto;
import com.sylarix.reins.out.ui.model.ClaimFindByConditions;
import com.sylarix.reins.out.ui.model.PrintMessageFindByConditions;
import com.sylarix.reins.out.ui.model.RepayArrangeRepayCommand;
import com.sylarix.reins.out.ui.model.RepayCheckRepayCommand;
import com.sylarix.reins.out.ui.model.RepayChkPayShareDelCommand;
import com.sylarix.reins.out.ui.model.RepayDeleteCommand;
import com.sylarix.reins.out.ui.model.RepayFindByConditionsAndTreatyNoCommand;
import com.sylarix.reins.out.ui.model.RepayFindByPKCommand;
import com.sylarix.reins.out.ui.model.RepayGenRepayCommand;
import com.sylarix.reins.out.ui.model.RepayGetRowsCountCommand;
import com.sylarix.reins.out.ui.model.RepayLogOffCommand;
import com.sylarix.reins.utility.ui.control.action.UIQueryAction;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.exceptionlog.UserException;

import java.sql.SQLException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public class UIRepayAction
{

	/**
	 * ========================================================================
	 * 方法描述：查询摊回表
	 * 
	 * @param conditions
	 *            /String
	 * @return： PageRecord
	 */
	public PageRecord findByConditions(String conditions, String treatyNo,
			String treatyNoTag, int pageNo, int rowsPerPage) throws Exception
	{

		// treatyNo and treatyNoTag travel apart from the condition string, which holds no treaty
		// field when built by requestGenQueryConditions.
		RepayFindByConditionsAndTreatyNoCommand repayFindByConditionsCommand = new RepayFindByConditionsAndTreatyNoCommand(
				conditions, treatyNo, treatyNoTag, pageNo, rowsPerPage);		  // 创建 Command	

		// 执行Command对象,并且返回分页记录
		return (PageRecord) repayFindByConditionsCommand.execute();
	}
	
	/**
	 * This one-argument overload returns a GreatClaimDto from PrintMessageFindByConditions rather
	 * than a PageRecord; Java chooses it by argument count.
	 */
	public GreatClaimDto findByConditions(String conditions) throws Exception {
		
		PrintMessageFindByConditions printMessageFindByConditions = new PrintMessageFindByConditions( conditions);
        
		return (GreatClaimDto)printMessageFindByConditions.execute();
	}

	/**
	 * ========================================================================
	 * 方法描述：查询摊赔表
	 * 
	 * @param conditions
	 *            /String
	 * @return： PageRecord
	 */
	public PageRecord findByConditions(String conditions, int pageNo,
			int rowsPerPage) throws Exception
	{

		ClaimFindByConditions claimFindByConditions = new ClaimFindByConditions(
				conditions, pageNo, rowsPerPage);

		// 执行ClaimFindByConditions对象,并且返回分页记录
		return (PageRecord) claimFindByConditions.execute();
	}

	/**
	 * ========================================================================
	 * 方法描述：获得摊赔总数
	 * 
	 * @param conditions
	 * @return： int
	 * @throws Exception
	 */
	public int getRowsCount(String conditions) throws Exception
	{

		RepayGetRowsCountCommand claimGetRowsCountCommand = new RepayGetRowsCountCommand(
				conditions);

		// The Integer is unboxed at the return, so a null result from the command would throw
		// NullPointerException there.
		Integer iRowCount = (Integer) claimGetRowsCountCommand.execute();

		return iRowCount.intValue();
	}

	/**
	 * ========================================================================
	 * 方法描述：获得修改或者查询的dto信息
	 * 
	 * @throws: Exception
	 */
	public RepayDto findByPK(String repayNo) throws Exception
	{

		RepayFindByPKCommand repayFindByPKCommand = new RepayFindByPKCommand(
				repayNo);

		// 执行Command对象,并且返回需要修改或者查看的信息
		return (RepayDto) repayFindByPKCommand.execute();
	}

	/**
	 * ========================================================================
	 * 摊赔删除
	 * 
	 * @throws: Exception
	 */
	public void delete(String repayNo) throws Exception
	{
		RepayDeleteCommand repayDeleteCommand = new RepayDeleteCommand(repayNo);

		repayDeleteCommand.execute();
	}
	
	//摊赔数据整理生成账单或科目
	  public boolean arrangeRepay(String repayNo, String userCode) throws Exception{
	    // 构造RepayArrangeRepayCommand对象
		  RepayArrangeRepayCommand repayArrangeRepayCommand = new RepayArrangeRepayCommand(repayNo,userCode);
	    
	    // 执行RepayArrangeRepayCommand对象
		  Boolean bObject = (Boolean) repayArrangeRepayCommand.execute();
	   
	    // Unboxing the Boolean means a null result throws NullPointerException rather than
	    // returning false; checkRepay and chckRepayDel do the same.
	    return bObject.booleanValue();
	  }
	  
	  //摊赔数据审核确认
	  public boolean checkRepay(String repayNo, String userCode) throws Exception{
	    // 构造RepayCheckRepayCommand对象
		  RepayCheckRepayCommand repayCheckRepayCommand = new RepayCheckRepayCommand(repayNo,userCode);
	    
	    // 执行RepayCheckRepayCommand对象
		  Boolean bObject = (Boolean) repayCheckRepayCommand.execute();
	   
	    return bObject.booleanValue();
	  }
	  

	  //摊赔数据审核不通过
	  public boolean chckRepayDel(String repayNo, String userCode) throws Exception{
		//构造RepayChkPayShareDelCommand对象
		  RepayChkPayShareDelCommand repayChkPayShareDelCommand = new RepayChkPayShareDelCommand(repayNo,userCode);
		 //执行RepayChkPayShareDelCommand对象
		  Boolean bObject = (Boolean) repayChkPayShareDelCommand.execute();
		 //返回判断标志
		  return bObject.booleanValue();
		 }
	/*
	 * 生成摊赔查询条件
	 */
	public String requestGenQueryConditions(HttpServletRequest httpServletRequest)
    throws Exception
    {
    	//摊赔表共有18个查询条件
		String[] parameterNames = new String[18];		// 存放检索的查询条件名称
		// The 18 entries below fill the parallel arrays index by index; a nineteenth field needs
		// all four arrays enlarged, or its assignment throws ArrayIndexOutOfBoundsException.
		String[] parameterDatatypes = new String[18];	// 存放查询条件的数据类型
		String[] parameterTags = new String[18];		// 存放查询条件的匹配符号
		String[] parameterValues = new String[18];		// 存放查询条件的数据值
		String sql = "";
		
	    UIQueryAction uiqueryaction = new UIQueryAction();
	    
	    HttpSession session = httpServletRequest.getSession();
	    // A missing IncludeSubCompany counts the same as "1", so subordinate companies are
	    // included unless the page sends another value.
	    String includeSubCom=httpServletRequest.getParameter("IncludeSubCompany");

	    
	    //获得当前用户的userCode和comCode
	    PrpDuserDto userDto = (PrpDuserDto) session.getAttribute("user");
	    // The session must hold a PrpDuserDto under "user"; without it userDto is null and this
	    // line throws NullPointerException. The same userDto later drives the power checks and the
	    // company restriction.
	    String userCode = userDto.getUserCode();
	    String comCode =  userDto.getComCode() ;
	 
	    // 增加条件
	    parameterNames[0] = "repayNo";
	    parameterDatatypes[0] = "0";
	    //摊赔类型
	    parameterNames[1] = "reinsType";
	    parameterDatatypes[1] = "0";
	    //赔款编号
	    parameterNames[2] = "payNo";
	    parameterDatatypes[2] = "0";
	    //出险日期
	    parameterNames[3] = "damageDate";
	    parameterDatatypes[3] = "2";
	    //保单/批单号
	    parameterNames[4] = "policyNo";
	    parameterDatatypes[4] = "0";
	    //再保单号
	    parameterNames[5] = "repolicyNo";
	    parameterDatatypes[5] = "0";
	    //当前处理人
	    parameterNames[6] = "updaterCode";
	    parameterDatatypes[6] = "0";
	    //险类
	    parameterNames[7] = "classCode";
	    parameterDatatypes[7] = "0";
	    //险种代码
	    parameterNames[8] = "riskCode";
	    parameterDatatypes[8] = "0";
	    //年度
	    parameterNames[9] = "uwYear";
	    parameterDatatypes[9] = "0";
	    //币别
	    parameterNames[10] = "currency";
	    parameterDatatypes[10] = "0";
	    //初始归属机构
	    parameterNames[11] = "comCode";
	    parameterDatatypes[11] = "0";
	    //结案标志
	    parameterNames[12] = "endCaseFlag";
	    parameterDatatypes[12] = "0";
	   	//起保日期
	    parameterNames[13] = "startDate";
	    parameterDatatypes[13] = "2";
	   	//报案日期
	    parameterNames[14] = "reportDate";
	    parameterDatatypes[14] = "2";
	    //出险代码
	    parameterNames[15] = "damageCode";
	    parameterDatatypes[15] = "0";	    
	    //报案号
	    parameterNames[16] = "claimNo";
	    parameterDatatypes[16] = "0";
	    //危险单位号
	    parameterNames[17] = "dangerNo";
	    parameterDatatypes[17] = "1";
	    
	    //标记符
	    parameterTags = uiqueryaction.getTags(httpServletRequest, parameterNames);
	    //查询条件值
	    parameterValues = uiqueryaction.getValues(httpServletRequest, parameterNames);

	    //生成查询条件
	    sql = uiqueryaction.getConditions(httpServletRequest, parameterNames,parameterDatatypes, parameterTags, parameterValues);
	    
	    //从页面中获取保单/批单号，添加上保单/批单号条件
	    String prpallCertino = httpServletRequest.getParameter("prpallCertino");
		// For biztype P, E or C, sql is replaced by a single equality on policyno, endorno or
		// payno, dropping what getConditions produced; any other biztype keeps those conditions.
		// Example: prpallCertino X'1 with biztype E gives " endorno='X''1'", and the later clauses
		// are joined to it by AND.
		if(prpallCertino != null){
			String biztype = httpServletRequest.getParameter("biztype");
			if ("P".equals(biztype)) {
				sql = " policyno='" + prpallCertino.replace("'", "''") + "'";
			} else if ("E".equals(biztype)) {
				sql = " endorno='" + prpallCertino.replace("'", "''") + "'";
			}else if("C".equals(biztype)){
				sql = " payno='" + prpallCertino.replace("'", "''") + "'";
			}
		}
		
	  //增加核赔状态的判断条件
		if (httpServletRequest.getParameter("approve") != null
				&& !httpServletRequest.getParameter("approve").equals("")) {
			// Each optional filter is appended only when its parameter is present and non-empty,
			// with single quotes doubled so the value stays one literal.
			sql = sql + " AND UnderWriteFlag = '"
					+ httpServletRequest.getParameter("approve").replace("'", "''") + "'";
		}

		//增加分保标志的判断条件
		if (httpServletRequest.getParameter("ReinsureFlag") != null
				&& !httpServletRequest.getParameter("ReinsureFlag").equals("")) {
			sql = sql + " AND ReinsureFlag   = '"
					+ httpServletRequest.getParameter("ReinsureFlag").replace("'", "''") + "'";
		}

	  //增加被保险人的判断条件
	  if(httpServletRequest.getParameter("insuredName")!=null && !httpServletRequest.getParameter("insuredName").equals(""))
	  {
		  // insuredNameTag picks the operator: "*" wraps the name in % for LIKE on insuredName or
		  // itemName, and "=" compares exactly; any other tag adds nothing. The brackets keep the
		  // OR from binding with the surrounding ANDs.
		  if(httpServletRequest.getParameter("insuredNameTag").equals("*"))
		  {
			  sql = sql + " AND ( insuredName LIKE '%" + httpServletRequest.getParameter("insuredName").replace("'", "''") + "%'";
			  sql = sql + " OR  itemName LIKE '%" + httpServletRequest.getParameter("insuredName").replace("'", "''") + "%' )";
		  }
		  else if(httpServletRequest.getParameter("insuredNameTag").equals("="))
		  {
			  sql = sql + " AND ( insuredName = '" + httpServletRequest.getParameter("insuredName").replace("'", "''") + "'";
			  sql = sql + " OR  itemName = '" + httpServletRequest.getParameter("insuredName").replace("'", "''") + "' )";
		  }
	  }
	  //增加摊赔分类的判断条件
	  //判断摊赔分类权限是处于哪一种状态
	  //1.同时具有合约和临分权限
	  //2.只具有合约权限
	  //3.只具有临分权限
	  if(!UIPowerAction.checkPowerReturn(userDto, "reins.reinsout.repay.query.treaty") &&UIPowerAction.checkPowerReturn(userDto, "reins.reinsout.repay.query.facacc")){
	  //如果只具有临分权限，则只显示摊赔分类为临分/合约临分的摊赔信息
		  sql = sql + " and reinsType in ('1','2') ";
	  }
		  else if(UIPowerAction.checkPowerReturn(userDto, "reins.reinsout.repay.query.treaty") && !UIPowerAction.checkPowerReturn(userDto, "reins.reinsout.repay.query.facacc")){
	  //如果只具有合约权限，则只显示摊赔分类为合约/合约临分的摊赔信息
			  sql = sql + " and reinsType in ('0','2') ";
		  }else if(UIPowerAction.checkPowerReturn(userDto, "reins.reinsout.repay.query.treaty") && UIPowerAction.checkPowerReturn(userDto, "reins.reinsout.repay.query.facacc")){
	  //如果具有合约和临分权限，则显示摊赔分类为合约/临分/合约临分的摊赔信息
			  sql = sql + " and reinsType in ('0','1','2') ";
	  }else{
	  //否则，都无法查看数据，数据条件设置为reinsType not in ('0','1','2')	 	  
		  sql = sql + " and reinsType not in ('0','1','2') ";
	  }
	    
	    //根据归属机构权限增加限制条件
		 if (includeSubCom == null || includeSubCom.equals("1")){//包含下级机构
		 	// The company restriction is appended last, after the reinsType clause, with its text
		 	// from UIPowerAction.addPower for "florepay" and column ComCode.
		 	sql = sql+UIPowerAction.addPower(userDto, "florepay", "","ComCode");
		 }
		 else//仅本级机构
		 {
			 // Any IncludeSubCompany value other than null or "1" restricts the query to the
			 // user's own company through addPowerOnlySelf.
			 sql = sql+UIPowerAction.addPowerOnlySelf(userDto,"florepay", "","ComCode");
		 }
	    System.out.println("UIRepayAction conditions@@"+ sql);
	    // This overwrites any "conditions" value left in the session by the danger-unit actions.
	    session.setAttribute("conditions",sql);
	    
	    return sql;
    }


	/**
	 * ==========================================================
	 * 功能描述：注销摊赔单
	 * @param repayNo摊赔单号
	 */
	public void logOff(String repayNo) throws Exception
	{
		RepayLogOffCommand repayLogOffCommand = new RepayLogOffCommand(repayNo);

		repayLogOffCommand.execute();

	}

	/**
	 * 功能描述：生成摊赔单。 根据赔款缮制生成摊赔单
	 * @param certiNo,单证号
	 * @param dangerNo,危险单位号
	 * @param comCode,机构
	 * @param createCode,操作员
	 */
	public String genRepay(String certiNo,int dangerNo,String comCode,String createCode) throws SQLException, UserException,Exception
	{
		// The command's String result is returned unchanged.
		RepayGenRepayCommand repayGenRepayCommand = new RepayGenRepayCommand(certiNo,dangerNo,comCode,createCode);
		return (String)repayGenRepayCommand.execute();
	}

}
