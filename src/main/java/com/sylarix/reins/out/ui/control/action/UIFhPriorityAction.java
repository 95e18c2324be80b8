/*
 * Serves the browser-facing add, edit, delete, existence check and paged search for priority
 * records keyed by uwYear and treatyNo. Each public method reads request parameters, runs one
 * command with executeCommand and leaves its results as request attributes for the next page.
 * prepareInsert and prepareUpdate place an empty or a loaded DTO and an actionType of insert or
 * update. Insert, update and delete set a message in content and send the user back to the
 * priority overview page through url. Search filters come from UIQueryAction, and the page size
 * comes from the sysconst.ROWS_PERPAGE setting.
 */
package com.sylarix.reins.out.ui.control.action;

import com.sylarix.reins.out.dto.domain.FhPriorityDto;
import com.sylarix.reins.out.ui.control.viewhelper.FhPriorityViewHelper;
import com.sylarix.reins.out.ui.model.FhPriorityDeleteCommand;
import com.sylarix.reins.out.ui.model.FhPriorityFindByConditionsCommand;
import com.sylarix.reins.out.ui.model.FhPriorityFindByPrimaryKeyCommand;
import com.sylarix.reins.out.ui.model.FhPriorityGetCountCommand;
import com.sylarix.reins.out.ui.model.FhPriorityInsertCommand;
import com.sylarix.reins.out.ui.model.FhPriorityUpdateCommand;
import com.sylarix.reins.utility.dto.custom.AbstractDto;
import com.sylarix.reins.utility.ui.control.action.UIQueryAction;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.ParamUtils;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.web.control.BaseProcessAction;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class UIFhPriorityAction extends BaseProcessAction {

	public void insert(HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		// 保存数据
		FhPriorityViewHelper fhPriorityViewHelper = new FhPriorityViewHelper();
		// The view helper builds the DTO from the request. The success attributes below are set
		// only if executeCommand returns without throwing.
		FhPriorityDto fhPriorityDto = fhPriorityViewHelper
				.getFhPriorityDto(request);

		FhPriorityInsertCommand command = new FhPriorityInsertCommand(
				fhPriorityDto);
		try {
			command.executeCommand();
			request.setAttribute("content", "保存数据成功!");
			request.setAttribute("url",
					"/reins/out/treaty/priority/QueryFhPriorityOverview.jsp");

		} catch (Exception e) {
			throw e;
		}

	}

	public void prepareInsert(HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		FhPriorityDto fhPriorityDto = new FhPriorityDto();
		request.setAttribute("actionType", "insert");
		request.setAttribute("fhPriorityDto", fhPriorityDto);
	}

	public void prepareQuery(HttpServletRequest request,
			HttpServletResponse response) throws Exception {
	}

	public void prepareUpdate(HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		ParamUtils paramUtils = new ParamUtils(request);

		String uwYear = paramUtils.getParameter("uwYear");
		String treatyNo = paramUtils.getParameter("treatyNo");

		// uwYear and treatyNo together form the key and are passed in the order the constructor
		// takes them.
		FhPriorityFindByPrimaryKeyCommand command = new FhPriorityFindByPrimaryKeyCommand(
				uwYear, treatyNo);
		// 得到dto
		FhPriorityDto fhPriorityDto = (FhPriorityDto) command.executeCommand();
		request.setAttribute("fhPriorityDto", fhPriorityDto);

		request.setAttribute("actionType", "update");
	}

	public void delete(HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		ParamUtils paramUtils = new ParamUtils(request);
		String uwYear = paramUtils.getParameter("uwYear");
		String treatyNo = paramUtils.getParameter("treatyNo");
		// Uses the same uwYear and treatyNo parameter names as prepareUpdate, so one pair of
		// values identifies the row for both editing and deleting.
		FhPriorityDeleteCommand command = new FhPriorityDeleteCommand(uwYear,
				treatyNo);

		try {
			command.executeCommand();
			request.setAttribute("content", "删除成功！");
			request.setAttribute("url",
					"/reins/out/treaty/priority/QueryFhPriorityOverview.jsp");

		} catch (Exception e) {
			throw e;
		}

	}

	/**
	 * Reads the fhPriority-prefixed pair, counts rows with that uwYear and treatyNo, and returns
	 * the count. When the count is above zero, content names the treaty number, for example
	 * T01已经存在！ for treatyNo T01.
	 */
	public int checkExist(HttpServletRequest request,
			HttpServletResponse response) throws Exception {

		String conditions = "";
		ParamUtils paramUtils = new ParamUtils(request);
		String fhPriorityUwYear = paramUtils.getParameter("fhPriorityUwYear");
		String fhPriorityTreatyNo = paramUtils
				.getParameter("fhPriorityTreatyNo");

		// quoteSql doubles single quotes before each value is placed between quotes. A missing
		// parameter becomes the text null in the condition.
		conditions = "uwYear = '" + quoteSql(fhPriorityUwYear) + "' and treatyNo ='"
				+ quoteSql(fhPriorityTreatyNo) + "'";
		FhPriorityGetCountCommand command = new FhPriorityGetCountCommand(
				conditions);
		int rowCount = (Integer) command.executeCommand();
		if (rowCount > 0) {
			request.setAttribute("content", fhPriorityTreatyNo + "已经存在！");
		}
		return rowCount;

	}

	// 转义单引号，避免参数值破坏SQL条件
	private static String quoteSql(String value) {
		// Returns null for null, which concatenation later turns into the text null. Any other
		// value has each ' replaced by ''.
		return value == null ? null : value.replace("'", "''");
	}

	public void query(HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		// 分页处理
		int pageNo = 1, rowsPerPage = 10, rowsCount = 0;

		// Defaults to page 1 when pageNo is absent. A non-numeric pageNo makes parseInt throw
		// NumberFormatException.
		if (request.getParameter("pageNo") != null) {
			pageNo = Integer.parseInt(request.getParameter("pageNo"));
		} else {
			pageNo = 1;
		}
		rowsPerPage = Integer.parseInt(AppConfig.get("sysconst.ROWS_PERPAGE"));

		// A configured page size of 0 becomes 10.
		if (rowsPerPage == 0) {
			rowsPerPage = 10;
		}

		String conditions = requestGenQueryConditions(request);

		AbstractDto abstractDto = new AbstractDto();

		// 执行查询
		FhPriorityFindByConditionsCommand command = new FhPriorityFindByConditionsCommand(
				conditions, pageNo, rowsPerPage);
		try {
			PageRecord pageRecord = (PageRecord) command.executeCommand();
			// The paging figures in abstractForm come from the returned PageRecord, so they show
			// what the command actually returned rather than the requested values.
			request.setAttribute("fhPriorityOverview", pageRecord.getResult());
			abstractDto.setPageNo(pageRecord.getPageNo());
			abstractDto.setRowsPerPage(pageRecord.getRowsPerPage());
			abstractDto.setRowsCount(pageRecord.getCount());
			request.setAttribute("abstractForm", abstractDto);
			request.setAttribute("conditions", conditions);

		} catch (Exception e) {
			throw e;
		}

	}

	public String requestGenQueryConditions(
			HttpServletRequest httpServletRequest) {
		// The search filters on uwYear and treatyName, both as strings (datatype 0). UIQueryAction
		// takes an operator and a value for each name and joins them, so the four arrays must stay
		// in the same order.
		int count = 2;
		String[] parameters = new String[count];// 请求中的参数
		String[] datatypes = new String[count];// 数据的类型:0=字符串
												// 1=数值型 2=日期型
		String[] tags = new String[count]; // 操作符
		String[] values = new String[count]; // 有关数值
		String conditions = "";
		UIQueryAction uiQueryAction = new UIQueryAction();
		parameters[0] = "uwYear";
		datatypes[0] = "0";
		parameters[1] = "treatyName";
		datatypes[1] = "0";
		tags = uiQueryAction.getTags(httpServletRequest, parameters);
		values = uiQueryAction.getValues(httpServletRequest, parameters);
		conditions = uiQueryAction.getConditions(httpServletRequest,
				parameters, datatypes, tags, values);
		return conditions;
	}

	public void update(HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		// 保存数据
		FhPriorityViewHelper fhPriorityViewHelper = new FhPriorityViewHelper();
		FhPriorityDto fhPriorityDto = fhPriorityViewHelper
				.getFhPriorityDto(request);

		// Update fills its DTO with the same view helper as insert, so both read the same request
		// fields.
		FhPriorityUpdateCommand command = new FhPriorityUpdateCommand(
				fhPriorityDto);
		try {
			command.executeCommand();
			request.setAttribute("content", "保存数据成功！");
			request.setAttribute("url",
					"/reins/out/treaty/priority/QueryFhPriorityOverview.jsp");
		} catch (Exception e) {
			throw e;
		}

	}

}
