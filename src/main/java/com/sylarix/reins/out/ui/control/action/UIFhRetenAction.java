/*
 * Handles web requests for maintaining retention rows: it prepares blank or loaded forms, inserts,
 * updates, deletes, checks for duplicates and pages through a filtered list. Each handler reads
 * request parameters, passes them to a command object or to BLFhRetenFacade, then writes results
 * back as request attributes such as fhRetenDto, actionType, content, url and abstractForm for the
 * page to render. The query path builds a WHERE fragment through UIQueryAction, fetches one page,
 * then fills each row's risk name in place. getRetentionValue takes plain arguments instead of a
 * request and returns the largest matching retention value, with the SQL chosen by business type.
 */
package com.sylarix.reins.out.ui.control.action;

import com.sylarix.reins.function.insutil.ui.control.action.UIPrpDriskAction;
import com.sylarix.reins.out.bl.facade.BLFhRetenFacade;
import com.sylarix.reins.out.bl.facade.BLFhRetenFacadeBase;
import com.sylarix.reins.out.dto.domain.FhRetenDto;
import com.sylarix.reins.out.ui.control.viewhelper.FhRetenViewHelper;
import com.sylarix.reins.out.ui.model.FhRetenFindByConditionsCommand;
import com.sylarix.reins.out.ui.model.FhRetenGetCountCommand;
import com.sylarix.reins.out.ui.model.FhRetenInsertCommand;
import com.sylarix.reins.out.ui.model.FhRetenUpdateCommand;
import com.sylarix.reins.utility.dto.custom.AbstractDto;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.ParamUtils;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.web.control.BaseProcessAction;

import java.util.Collection;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class UIFhRetenAction extends BaseProcessAction
{
    /**
     * 新增
     * @param request
     * @param response
     * @throws Exception
     */
    public void insert(HttpServletRequest request,
    			HttpServletResponse response) throws Exception{
    	// The view helper builds the DTO from the request, and update uses the same helper, so
    	// insert and update share one field mapping.
    	FhRetenViewHelper fhRetenViewHelper = new FhRetenViewHelper();
        //1. 解析HttpRequest对象，获取业务DTO对象
        FhRetenDto fhRetenDto = fhRetenViewHelper.getFhRetenDto(request);

        //2. 调用命令
        FhRetenInsertCommand command = new FhRetenInsertCommand(fhRetenDto);
        // The catch only rethrows, so a failing command leaves content and url unset and the
        // exception reaches the caller unchanged.
        try
        {
        	command.executeCommand();
            //3.处理结果
            request.setAttribute("content", "数据保存成功！");
            // content and url are set only after executeCommand returns, so the result page points
            // back to the overview only on a successful save.
            request.setAttribute("url","/reins/out/treaty/reten/QueryFhRetenOverview.jsp");
        }
        catch (Exception ex)
        {
                throw ex;
        }
    }
    /**
     * 准备新增操作
     * @param request
     * @param response
     * @throws Exception
     */
    public void prepareInsert(HttpServletRequest request,
    		HttpServletResponse response) throws Exception{
    	//准备空白结果集
    	FhRetenDto fhRetenDto = new FhRetenDto();
    	// The list from ICollections.getRetenFlag is handed to the form as retenFlagList, while
    	// the DTO is left empty so every field starts blank.
    	Collection retenFlagList = ICollections.getRetenFlag();// 保留标志
    	// actionType insert separates this blank form from the one prepareUpdate fills, which sets
    	// it to update.
    	request.setAttribute("actionType", "insert");
    	request.setAttribute("fhRetenDto",fhRetenDto);
    	request.setAttribute("retenFlagList",retenFlagList);
    }
    /**
     * 准备查询操作
     * @param request
     * @param response
     * @throws Exception
     */
    public void prepareQuery(HttpServletRequest request,
    		HttpServletResponse response) throws Exception{

    }
    /**
     * 准备修改操作
     * @param request
     * @param response
     * @throws Exception
     */
    public void prepareUpdate(HttpServletRequest request,
    		HttpServletResponse response) throws Exception{
		//获取主键字段
    	ParamUtils paramUtils = new ParamUtils(request);
    	// These six values are the composite key, passed to findByPrimaryKey1 in the same order
    	// that delete passes them to delete1.
    	String uwYear = paramUtils.getParameter("uwYear");
    	String riskCode = paramUtils.getParameter("riskCode");
    	String riskClass = paramUtils.getParameter("riskClass");
    	String grade = paramUtils.getParameter("grade");
    	String retenFlag = paramUtils.getParameter("retenFlag");
    	String businessType = paramUtils.getParameter("businessType");
		BLFhRetenFacade blFhRetenFacade = new BLFhRetenFacade();
		FhRetenDto fhRetenDto = blFhRetenFacade.findByPrimaryKey1(uwYear, riskCode, riskClass, grade, retenFlag, businessType);
		request.setAttribute("fhRetenDto",fhRetenDto);
        request.setAttribute("actionType", "update");
    }
    /**
     * 删除
     * @param request
     * @param response
     * @throws Exception
     */
    public void delete(HttpServletRequest request,
    		HttpServletResponse response) throws Exception{
		// delete1 takes the same six key fields as prepareUpdate, so the caller must send all of
		// them; the success message is written only if delete1 returns without throwing.
		ParamUtils paramUtils = new ParamUtils(request);
		String uwYear = paramUtils.getParameter("uwYear");
		String riskCode = paramUtils.getParameter("riskCode");
		String riskClass = paramUtils.getParameter("riskClass");
		String grade = paramUtils.getParameter("grade");
		String retenFlag = paramUtils.getParameter("retenFlag");
		String businessType = paramUtils.getParameter("businessType");
		BLFhRetenFacade blFhRetenFacade = new BLFhRetenFacade();
		blFhRetenFacade.delete1(uwYear, riskCode, riskClass, grade, retenFlag, businessType);
		//3.处理结果
        request.setAttribute("content","删除成功！");
        request.setAttribute("url","/reins/out/treaty/reten/QueryFhRetenOverview.jsp");
    }
    /**
     * 存在校验
     * @return
     * @throws Exception
     */
    public int checkExist(HttpServletRequest request,
    		HttpServletResponse response) throws Exception{
    	String conditions = "";
    	//获取名字相同的数据
    	ParamUtils paramUtils = new ParamUtils(request);
    	// The duplicate check reads fhReten-prefixed parameter names, unlike prepareUpdate and
    	// delete, and leaves businessType out, so rows that differ only in business type count as
    	// duplicates.
    	String uwYear = paramUtils.getParameter("fhRetenUwYear");
    	String riskCode = paramUtils.getParameter("fhRetenRiskCode");
    	String riskClass = paramUtils.getParameter("fhRetenRiskClass");
    	String grade = paramUtils.getParameter("fhRetenGrade");
    	String retenFlag = paramUtils.getParameter("fhRetenRetenFlag");
    	// Every value goes through escapeSql before it is quoted, so O'Neil becomes O''Neil and
    	// stays one literal; with uwYear 2020 the text starts uwYear = '2020' and riskCode ='...
    	conditions = "uwYear = '"+escapeSql(uwYear)+"' and riskCode ='"+escapeSql(riskCode)+"' and riskClass='"+escapeSql(riskClass)+"' and grade ='"+escapeSql(grade)+"' and retenFlag= '"+escapeSql(retenFlag)+"'";
    	//调用命令
        FhRetenGetCountCommand command = new FhRetenGetCountCommand(conditions);
        // The command result is unboxed to int, so it must be a non-null Integer.
        int rowCount = (Integer) command.executeCommand();
        if(rowCount>0){
        	//数据已经存在
            request.setAttribute("content", "数据已经存在！");
        }
    	// The caller gets the raw count: 0 means no match, and any positive number means a
    	// duplicate, with content already holding the message.
    	return rowCount;
    }
    /**
     * 主查询
     * @param request
     * @param response
     * @throws Exception
     */
    public void query(HttpServletRequest request,
    		HttpServletResponse response) throws Exception{
        //1. 解析HttpRequest对象，获取查询条件，生成condition
        int pageNo = 1;
        int rowsPerPage = 10;
        int rowsCount = 0;

        // A missing pageNo falls back to page 1, and a non-numeric one makes parseInt throw
        // NumberFormatException.
        if (request.getParameter("pageNo") != null)//是取得当前页
         pageNo = Integer.parseInt(request.getParameter("pageNo"));
        else
         pageNo = 1;

        // The configured page size replaces the initial 10, and a setting of 0 is mapped back to
        // 10, so "20" gives 20 rows and "0" gives 10; a non-numeric setting makes parseInt throw.
        rowsPerPage = Integer.parseInt(AppConfig.get("sysconst.ROWS_PERPAGE"));
        if (rowsPerPage == 0)
         rowsPerPage = 10;

        String conditions = requestGenQueryConditions(request);

        // 添加 查询的抽象dto
        AbstractDto abstractDto = new com.sylarix.reins.utility.dto.custom.AbstractDto();
        // The sort clause is appended only for the command, so the conditions stored on the
        // request at the end hold the bare filter.
        FhRetenFindByConditionsCommand command = new FhRetenFindByConditionsCommand(conditions + " order by uwyear ",pageNo,rowsPerPage);
        try
        {
        	   PageRecord pageRecord = (PageRecord) command.executeCommand();
        	   // Risk names are written into the DTOs of the current page in place, so the result
        	   // collection put on the request below already carries them.
        	   transRiskCodeToName(pageRecord.getResult());
        	   //2. 处理结果, 放入处理结果Collection至HttpRequest对象，将请求导向适当的页面
               request.setAttribute("fhRetenOverview", pageRecord.getResult());
	           // The paging values are copied from the PageRecord, not from the locals, so the
	           // page shows what the command actually used.
	           abstractDto.setPageNo(pageRecord.getPageNo());
	           abstractDto.setRowsPerPage(pageRecord.getRowsPerPage());
	           abstractDto.setRowsCount(pageRecord.getCount());
	           request.setAttribute("abstractForm", abstractDto);
        }
        catch (Exception ex)
        {
                throw ex;
        }
        request.setAttribute("conditions", conditions);
    }
    /**
     * queryConditions
     *
     * @param httpServletRequest HttpServletRequest
     * @return String
     */
   public String requestGenQueryConditions(HttpServletRequest httpServletRequest)
   {
     // The four arrays are parallel: slot i of parameters, datatypes, tags and values describes
     // one filter field. The fields are uwYear, riskCode, riskLevel and riskClass, each with
     // datatype "0".
     String[] parameters = new String[4];
     String[] datatypes = new String[4];
     String[] tags = new String[4];
     String[] values = new String[4];
 	 String conditions = "" ;

     com.sylarix.reins.utility.ui.control.action.UIQueryAction uiQueryAction =
       new com.sylarix.reins.utility.ui.control.action.UIQueryAction();
     parameters[0] = "uwYear";
     datatypes[0] = "0";
     parameters[1] = "riskCode";
     datatypes[1] = "0";
     parameters[2] = "riskLevel";
     datatypes[2] = "0";
     parameters[3] = "riskClass";
     datatypes[3] = "0";

     // Tags and values are read from the request for the same parameter names, then getConditions
     // joins them into the WHERE fragment that query pages with.
     tags = uiQueryAction.getTags(httpServletRequest,parameters);
     values = uiQueryAction.getValues(httpServletRequest,parameters);
     conditions = uiQueryAction.getConditions(httpServletRequest,parameters,
                                              datatypes,tags,values);
     return conditions;
   }

    /**
     * 修改
     * @param request
     * @param response
     * @throws Exception
     */
    public void update(HttpServletRequest request,
    		HttpServletResponse response) throws Exception{
    	// This follows the same flow as insert but uses the update command, and on success it
    	// sends the same message and overview url.
    	FhRetenViewHelper fhRetenViewHelper = new FhRetenViewHelper();
        //1. 解析HttpRequest对象，获取业务DTO对象
        FhRetenDto fhRetenDto = fhRetenViewHelper.getFhRetenDto(request);
        //2. 调用命令
        FhRetenUpdateCommand command = new FhRetenUpdateCommand(fhRetenDto);
        try
        {
        	command.executeCommand();
            //3.处理结果
            request.setAttribute("content", "数据保存成功！");
            request.setAttribute("url","/reins/out/treaty/reten/QueryFhRetenOverview.jsp");
        }
        catch (Exception ex)
        {
                throw ex;
        }
    }

    /**
     * Looks up each row's risk name from its risk code through UIPrpDriskAction and stores it on
     * the same DTO, then returns the same collection; an element that is not an FhRetenDto makes
     * the cast throw ClassCastException, and an empty collection comes back unchanged.
     */
    public java.util.Collection transRiskCodeToName(java.util.Collection
        fhRetenDtoList) throws
        Exception
    {
        String riskName = "";
        Iterator itList = fhRetenDtoList.iterator();
        while (itList.hasNext())
        {
        	FhRetenDto fhRetenDto = (FhRetenDto) itList.next();
	            riskName = new
	                UIPrpDriskAction().
	                transCodeToName(fhRetenDto.getRiskCode());
	            fhRetenDto.setRiskName(riskName);
        }
        return fhRetenDtoList;
    }
    
    /**
     * 
     * @description 根据业务号  险类 起期查询保留额
     * @param businessNo
     * @param businessType
     * @param startdate
     * @param dumRiskCode
     * @return double
     * @throws Exception
     */
    public double getRetentionValue(String businessNo, String businessType,
    		String startdate, String dumRiskCode) throws Exception{
    	String conditions = "";
    	double retentionValue = 0.0;
    	// businessType, and for T also dumRiskCode, must be non-null because equals is called on
    	// them. T with an empty dumRiskCode joins prptmain on proposalno, T with a code uses that
    	// code and the given startdate directly, E joins prppmain on endorseno and P joins
    	// prpcmain on policyno.
    	if(businessType.equals("T")){
    		if(dumRiskCode.equals("")){
    			// In each query a retention row applies when the start date falls in its startdate
    			// to enddate range, both ends inclusive, and max picks the largest value when
    			// several rows overlap.
    			conditions = "select max(f.retentionvalue) from fhreten f,prptmain t where f.riskcode=t.riskcode" 
    	    		 + " and t.proposalno='"+escapeSql(businessNo)+"' and t.startdate>=f.startdate and t.startdate<=f.enddate";
    		}else{
    			// startdate is placed inside a date literal, so it must be in a form the database
    			// accepts there.
    			conditions = "select max(f.retentionvalue) from fhreten f where f.riskcode='"+escapeSql(dumRiskCode)+"' "
    					+ " and date'"+escapeSql(startdate)+"'>=f.startdate and date'"+escapeSql(startdate)+"'<=f.enddate";
    		}
    		
    	}else if(businessType.equals("E")){
    		conditions = "select max(f.retentionvalue) from fhreten f,prppmain t where f.riskcode=t.riskcode" 
    	    		 + " and t.endorseno='"+escapeSql(businessNo)+"' and t.startdate>=f.startdate and t.startdate<=f.enddate";
    	}else if(businessType.equals("P")){
    		conditions = "select max(f.retentionvalue) from fhreten f,prpcmain t where f.riskcode=t.riskcode" 
    	    		 + " and t.policyno='"+escapeSql(businessNo)+"' and t.startdate>=f.startdate and t.startdate<=f.enddate";
    	}
    	
    	// For a business type other than T, E or P, no query text is built before this call.
    	BLFhRetenFacadeBase blFhRetenFacadeBase = new BLFhRetenFacadeBase();
    	retentionValue = blFhRetenFacadeBase.getRetentionValue(conditions);
    	return retentionValue;
    }

    // 转义SQL字符串字面量中的单引号
    private static String escapeSql(String value) {
    	// Doubling each single quote keeps the value inside one SQL string literal, so a'b becomes
    	// a''b; null is returned as is, and concatenation then writes it as the text null.
    	return value == null ? null : value.replace("'", "''");
    }
    
}
