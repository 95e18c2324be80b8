/*
 * Handles web requests for retention rows keyed by uwYear, riskCode and riskClass: blank and
 * loaded forms, a duplicate check, insert, update, delete and a paged query. Each handler reads
 * request parameters, either through ParamUtils or the view helper, runs one command object and
 * writes results back as request attributes such as fhRiskClassRetenDto, actionType, content, url
 * and abstractForm. The query path builds its WHERE fragment with UIQueryAction, fetches one page,
 * then fills risk names on that page's DTOs in place.
 */
package com.sylarix.reins.out.ui.control.action;

import com.sylarix.reins.function.insutil.ui.control.action.UIPrpDriskAction;
import com.sylarix.reins.out.dto.domain.FhRiskClassRetenDto;
import com.sylarix.reins.out.ui.control.viewhelper.FhRiskClassRetenViewHelper;
import com.sylarix.reins.out.ui.model.FhRiskClassRetenDeleteCommand;
import com.sylarix.reins.out.ui.model.FhRiskClassRetenFindByConditionsCommand;
import com.sylarix.reins.out.ui.model.FhRiskClassRetenFindByPrimaryKeyCommand;
import com.sylarix.reins.out.ui.model.FhRiskClassRetenGetCountCommand;
import com.sylarix.reins.out.ui.model.FhRiskClassRetenInsertCommand;
import com.sylarix.reins.out.ui.model.FhRiskClassRetenUpdateCommand;
import com.sylarix.reins.utility.dto.custom.AbstractDto;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.ParamUtils;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.web.control.BaseProcessAction;

import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class UIFhRiskClassRetenAction
    extends BaseProcessAction {

  public UIFhRiskClassRetenAction() {}

  /**
   * prepareQuery
   *
   * @param request HttpServletRequest
   * @param response HttpServletResponse
   * @throws Exception
   */
  public void prepareQuery(HttpServletRequest request,
                           HttpServletResponse response) throws
      Exception {
  }
  
  /**
   * prepareInsert
   *
   * @param request HttpServletRequest
   * @param response HttpServletResponse
   * @throws Exception
   */
  public void prepareInsert(HttpServletRequest request,
                            HttpServletResponse response) throws
      Exception {
    //1、准备空白结果集
	  FhRiskClassRetenDto fhRiskClassRetenDto = new FhRiskClassRetenDto();
    //2、输出数据
    request.setAttribute("actionType", "insert");
    // The DTO is blank so the form starts empty, and actionType insert separates this form from
    // the one prepareUpdate fills.
    request.setAttribute("fhRiskClassRetenDto", fhRiskClassRetenDto);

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
  	// The duplicate check reads fhReten-prefixed names, the same ones UIFhRetenAction.checkExist
  	// reads, while prepareUpdate and delete here read plain uwYear, riskCode and riskClass.
  	String uwYear = paramUtils.getParameter("fhRetenUwYear");
  	String riskCode = paramUtils.getParameter("fhRetenRiskCode");
  	String riskClass = paramUtils.getParameter("fhRetenRiskClass");
  	// Values are quote-escaped by escapeSql before they go into the literals; with 2021, R1 and C
  	// the text is uwYear = '2021' and riskCode ='R1' and riskClass='C' followed by two spaces.
  	conditions = "uwYear = '"+escapeSql(uwYear)+"' and riskCode ='"+escapeSql(riskCode)+"' and riskClass='"+escapeSql(riskClass)+"'  ";
  	//调用命令
      FhRiskClassRetenGetCountCommand command = new FhRiskClassRetenGetCountCommand(conditions);
      // The command must return a non-null Integer, and a count above zero both sets the message
      // and is returned, so callers can test for a value above zero.
      int rowCount = (Integer) command.executeCommand();
      if(rowCount>0){
      	//数据已经存在
          request.setAttribute("content", "数据已经存在！");
      }
  	return rowCount;
  }

  /**
   * prepareUpdate
   *
   * @param request HttpServletRequest
   * @param response HttpServletResponse
   * @throws Exception
   */
  public void prepareUpdate(HttpServletRequest request,
                            HttpServletResponse response) throws
      Exception {
    //1、获取主键字段
    ParamUtils paramUtils = new ParamUtils(request);
    // The three values form the primary key and are passed to
    // FhRiskClassRetenFindByPrimaryKeyCommand in this order, the same order delete uses.
    String uwYear = paramUtils.getParameter("uwYear");
	String riskCode = paramUtils.getParameter("riskCode");
	String riskClass = paramUtils.getParameter("riskClass");
//    3.构造Command对象
    FhRiskClassRetenFindByPrimaryKeyCommand command = new
        FhRiskClassRetenFindByPrimaryKeyCommand(uwYear, riskCode, riskClass);
    //4、执行业务方法，并接受处理结果
    FhRiskClassRetenDto fhRiskClassRetenDto = (FhRiskClassRetenDto)
        command.executeCommand();
    //5、输出结果
    request.setAttribute("fhRiskClassRetenDto", fhRiskClassRetenDto);
    // actionType update marks this form as an edit of a loaded row, unlike the blank insert form.
    request.setAttribute("actionType", "update");
  }
  
  /**
 * 修改
 *
 * @param request HttpServletRequest
 * @param response HttpServletResponse
 * @throws Exception
 */
  public void update(HttpServletRequest request,
                     HttpServletResponse response) throws
      Exception {
    // The view helper turns the request into a DTO, and insert uses the same helper, so both read
    // the form the same way.
    FhRiskClassRetenViewHelper fhRiskClassRetenViewHelper = new
    FhRiskClassRetenViewHelper();
    //1. 解析HttpRequest对象，获取业务DTO对象
    FhRiskClassRetenDto fhRiskClassRetenDto = fhRiskClassRetenViewHelper.
        getRiskClassRetenDto(request);

    //2. 调用命令
    FhRiskClassRetenUpdateCommand command = new
        FhRiskClassRetenUpdateCommand(fhRiskClassRetenDto);

    // The catch only rethrows, so content and url, which point at the risk-class overview page,
    // are set only when the command finishes.
    try {
      command.executeCommand();
      //3.处理结果
      request.setAttribute("content", "数据保存成功！");
      request.setAttribute("url",
      		"/reins/out/treaty/reten/QueryFhRiskClassRetenview.jsp");
    }
    catch (Exception ex) {
      throw ex;
    }
  }
  
  /**
   * 删除
   *
   * @param request HttpServletRequest
   * @param response HttpServletResponse
   * @throws Exception
   */
  public void delete(HttpServletRequest request,
                     HttpServletResponse response) throws Exception {
    //1、获取页面数据
    ParamUtils paramUtils = new ParamUtils(request);
    // delete reads the same plain key parameters as prepareUpdate, and the success message is
    // written only after the command returns.
    String uwYear = paramUtils.getParameter("uwYear");
	String riskCode = paramUtils.getParameter("riskCode");
	String riskClass = paramUtils.getParameter("riskClass");
    //2、构造Command对象
    FhRiskClassRetenDeleteCommand command =
        new FhRiskClassRetenDeleteCommand( uwYear, riskCode, riskClass);
    //3、执行业务方法
    command.executeCommand();
    //4、处理结果
    request.setAttribute("content", "删除成功！");
    request.setAttribute("url",
    		"/reins/out/treaty/reten/QueryFhRiskClassRetenview.jsp");
  }
  
  /**
   * 新增
   *
   * @param request HttpServletRequest
   * @param response HttpServletResponse
   * @throws Exception
   */
  public void insert(HttpServletRequest request,
                     HttpServletResponse response) throws Exception {
    FhRiskClassRetenViewHelper fhRiskClassRetenViewHelper = new
    FhRiskClassRetenViewHelper();
    //1. 解析HttpRequest对象，获取业务DTO对象
    FhRiskClassRetenDto fhRiskClassRetenDto = fhRiskClassRetenViewHelper.
        getRiskClassRetenDto(request);
    //2. 调用命令
    FhRiskClassRetenInsertCommand command = new FhRiskClassRetenInsertCommand(
        fhRiskClassRetenDto);

    // As in update, a failing insert propagates and leaves content and url unset.
    try {
      command.executeCommand();
      //3.处理结果
      request.setAttribute("content", "数据保存成功！");
      request.setAttribute("url",
    		  "/reins/out/treaty/reten/QueryFhRiskClassRetenview.jsp");
    }
    catch (Exception ex) {
      throw ex;
    }
  }
  
  /**
   * 查询
   *
   * @param request HttpServletRequest
   * @param response HttpServletResponse
   * @throws Exception
   */
  public void query(HttpServletRequest request,
                    HttpServletResponse response) throws Exception {
    //1. 解析HttpRequest对象，获取查询条件，生成condition
    int pageNo = 1;
    int rowsPerPage = 10;
    int rowsCount = 0;

    // Without a pageNo parameter the first page is shown, and a non-numeric value throws
    // NumberFormatException.
    if (request.getParameter("pageNo") != null) //是取得当前页
      pageNo = Integer.parseInt(request.getParameter("pageNo"));
    else
      pageNo = 1;

    // The configured page size replaces the default 10, and a setting of 0 is mapped back to 10.
    rowsPerPage = Integer.parseInt(AppConfig.get("sysconst.ROWS_PERPAGE"));
    if (rowsPerPage == 0)
      rowsPerPage = 10;

    String conditions = requestGenQueryConditions(request);

    // 添加 查询的抽象dto
    AbstractDto abstractDto = new AbstractDto();

    // Unlike UIFhRetenAction.query, no order by clause is added, so rows come back in whatever
    // order the command gives.
    FhRiskClassRetenFindByConditionsCommand command =
        new FhRiskClassRetenFindByConditionsCommand(conditions, pageNo,
                                               rowsPerPage);
    try {
      PageRecord pageRecord = (PageRecord) command.executeCommand();
      
      // transRiskCodeToName changes the DTOs inside the page result, so the collection put on the
      // request below already has risk names.
      transRiskCodeToName(pageRecord.getResult());

      //2. 处理结果, 放入处理结果Collection至HttpRequest对象，将请求导向适当的页面
      request.setAttribute("fhRiskClassRetenview", pageRecord.getResult());
      // Paging values are copied from the PageRecord into an AbstractDto, which is stored as
      // abstractForm.
      abstractDto.setPageNo(pageRecord.getPageNo());
      abstractDto.setRowsPerPage(pageRecord.getRowsPerPage());
      abstractDto.setRowsCount(pageRecord.getCount());
      request.setAttribute("abstractForm", abstractDto);

    }
    catch (Exception ex) {
      throw ex;
    }
    // This line is reached only when the query succeeds, and it keeps the bare filter text on the
    // request for the page.
    request.setAttribute("conditions", conditions);
  }

  /**
   * queryConditions
   *
   * @param httpServletRequest HttpServletRequest
   * @return String
   */
  public String requestGenQueryConditions(HttpServletRequest
                                          httpServletRequest) {
    // There are three parallel arrays, one slot per filter field: uwYear, riskCode and riskClass,
    // all with datatype "0".
    String[] parameters = new String[3];
    String[] datatypes = new String[3];
    String[] tags = new String[3];
    String[] values = new String[3];
    String conditions = "";

    com.sylarix.reins.utility.ui.control.action.UIQueryAction uiQueryAction =
        new com.sylarix.reins.utility.ui.control.action.UIQueryAction();
    parameters[0] = "uwYear";
    datatypes[0] = "0";
    parameters[1] = "riskCode";
    datatypes[1] = "0";
    parameters[2] = "riskClass";
    datatypes[2] = "0";
    
    // These lines print the fixed parameter names, not the request values, to standard output.
    System.out.println("uwYear--"+parameters[0]);
    System.out.println("riskCode--"+parameters[1]);
    System.out.println("riskClass--"+parameters[2]);

    // getTags and getValues read the request for the listed names, and getConditions combines them
    // into the WHERE fragment.
    tags = uiQueryAction.getTags(httpServletRequest, parameters);
    values = uiQueryAction.getValues(httpServletRequest, parameters);
    conditions = uiQueryAction.getConditions(httpServletRequest, parameters,
                                             datatypes, tags, values);
    return conditions;
  }

  /**
   * Sets each DTO's risk name from its risk code in place and returns the same collection; an
   * element that is not an FhRiskClassRetenDto makes the cast throw ClassCastException, and an
   * empty collection is returned untouched.
   */
  public java.util.Collection transRiskCodeToName(java.util.Collection
        fhRiskClassRetenDtoList) throws
        Exception
    {
        String riskName = "";
        Iterator itList = fhRiskClassRetenDtoList.iterator();
        while (itList.hasNext())
        {
        	FhRiskClassRetenDto fhRiskClassRetenDto = (FhRiskClassRetenDto) itList.next();
	            riskName = new
	                UIPrpDriskAction().
	                transCodeToName(fhRiskClassRetenDto.getRiskCode());
	            fhRiskClassRetenDto.setRiskName(riskName);
        }
        return fhRiskClassRetenDtoList;
    }

  // 转义SQL字符串字面量中的单引号
  private static String escapeSql(String value) {
    // This is the same quote doubling as in UIFhRetenAction: a'b becomes a''b, and null stays
    // null.
    return value == null ? null : value.replace("'", "''");
  }
}
