/*
 * Serves the browser-facing add, edit, delete, existence check and paged search for modulus
 * records keyed by uwYear, classCode, riskCode, riskClass, itemCode and modulusFlag. Each public
 * method reads request parameters, builds one command object, runs it with executeCommand and
 * leaves the outcome as request attributes for the page that follows. prepareInsert and
 * prepareUpdate supply an empty or a loaded DTO together with an actionType of insert or update.
 * Insert, update and delete set a message in content and send the user back to the modulus
 * overview page through url.
 */
package com.sylarix.reins.out.ui.control.action;

import com.sylarix.reins.out.dto.domain.FhModulusDto;
import com.sylarix.reins.out.ui.control.viewhelper.FhModulusViewHelper;
import com.sylarix.reins.out.ui.model.FhModulusDeleteCommand;
import com.sylarix.reins.out.ui.model.FhModulusFindByConditionsCommand;
import com.sylarix.reins.out.ui.model.FhModulusFindByPrimaryKeyCommand;
import com.sylarix.reins.out.ui.model.FhModulusGetCountCommand;
import com.sylarix.reins.out.ui.model.FhModulusInsertCommand;
import com.sylarix.reins.out.ui.model.FhModulusUpdateCommand;
import com.sylarix.reins.utility.dto.custom.AbstractDto;
import com.sylarix.reins.utility.ui.control.action.UIQueryAction;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.ParamUtils;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.web.control.BaseProcessAction;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class UIFhModulusAction extends BaseProcessAction {

	public void insert(HttpServletRequest request,
			HttpServletResponse response) throws Exception {

		// 保存数据
		FhModulusViewHelper fhModulusViewHelper = new FhModulusViewHelper();
		// The view helper assembles the DTO from the request, and the insert command receives only
		// what the helper put there.
		FhModulusDto fhModulusDto = fhModulusViewHelper
				.getFhModulusDto(request);

		FhModulusInsertCommand command = new FhModulusInsertCommand(
				fhModulusDto);
		try {
			command.executeCommand();
			// The content and url attributes are set only after the command returns; on failure
			// the exception propagates and neither attribute is set, so no success message
			// appears.
			request.setAttribute("content", "保存数据成功!");
			request.setAttribute("url",
					"/reins/out/treaty/Modulus/QueryFhModulusOverview.jsp");

		} catch (Exception e) {
			throw e;
		}
	}

	public void prepareInsert(HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		FhModulusDto fhModulusDto = new FhModulusDto();
		request.setAttribute("actionType", "insert");
		request.setAttribute("fhModulusDto", fhModulusDto);
	}

	public void prepareQuery(HttpServletRequest request,
			HttpServletResponse response) throws Exception {
	}

	public void prepareUpdate(HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		ParamUtils paramUtils = new ParamUtils(request);

		String uwYear = paramUtils.getParameter("uwYear");
		String classCode = paramUtils.getParameter("classCode");
		String riskCode = paramUtils.getParameter("riskCode");
		String riskClass = paramUtils.getParameter("riskClass");
		String itemCode = paramUtils.getParameter("itemCode");
		String modulusFlag = paramUtils.getParameter("modulusFlag");

		// All six key parts are passed by position, so their order must match the command's
		// constructor.
		FhModulusFindByPrimaryKeyCommand command = new FhModulusFindByPrimaryKeyCommand(
				uwYear, classCode, riskCode, riskClass, itemCode, modulusFlag);
		// 得到dto
		FhModulusDto fhModulusDto = (FhModulusDto) command.executeCommand();
		request.setAttribute("fhModulusDto", fhModulusDto);

		request.setAttribute("actionType", "update");
	}

	public void delete(HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		ParamUtils paramUtils = new ParamUtils(request);
		String uwYear = paramUtils.getParameter("uwYear");
		String classCode = paramUtils.getParameter("classCode");
		String riskCode = paramUtils.getParameter("riskCode");
		String riskClass = paramUtils.getParameter("riskClass");
		String itemCode = paramUtils.getParameter("itemCode");
		String modulusFlag = paramUtils.getParameter("modulusFlag");
		// Uses the same six key parameter names as prepareUpdate, so the same key values select
		// the row for both editing and deleting.
		FhModulusDeleteCommand command = new FhModulusDeleteCommand(uwYear,
				classCode, riskCode, riskClass, itemCode, modulusFlag);

		try {
			command.executeCommand();
			request.setAttribute("content", "删除成功！");
			request.setAttribute("url",
					"/reins/out/treaty/Modulus/QueryFhModulusOverview.jsp");

		} catch (Exception e) {
			throw e;
		}

	}

	/**
	 * Counts rows that share the full six-part key read from the fhModulus-prefixed parameters and
	 * returns that count. A count above zero also puts 数据已经存在 in content, while zero leaves the
	 * request unchanged.
	 */
	public int checkExist(HttpServletRequest request,
			HttpServletResponse response) throws Exception {

		String conditions = "";
		ParamUtils paramUtils = new ParamUtils(request);
		String fhModulusUwYear = paramUtils.getParameter("fhModulusUwYear");
		String fhModulusClassCode = paramUtils
				.getParameter("fhModulusClassCode");
		String fhModulusRiskCode = paramUtils.getParameter("fhModulusRiskCode");
		String fhModulusRiskClass = paramUtils
				.getParameter("fhModulusRiskClass");
		String fhModulusItemCode = paramUtils.getParameter("fhModulusItemCode");
		String fhModulusModulusFlag = paramUtils
				.getParameter("fhModulusModulusFlag");

		// Each value goes through quoteSql and is then wrapped in single quotes, so O'Neil becomes
		// 'O''Neil'. A missing parameter stays null through quoteSql, and concatenation turns it
		// into the text null inside the quotes.
		conditions = "uwYear = '" + quoteSql(fhModulusUwYear) + "' and ClassCode ='"
				+ quoteSql(fhModulusClassCode) + "'";
		conditions = conditions + " and RiskCode='" + quoteSql(fhModulusRiskCode)
				+ "' and RiskClass='" + quoteSql(fhModulusRiskClass) + "'";
		conditions = conditions + " and ItemCode='" + quoteSql(fhModulusItemCode)
				+ "' and ModulusFlag='" + quoteSql(fhModulusModulusFlag) + "'";
		FhModulusGetCountCommand command = new FhModulusGetCountCommand(
				conditions);
		int rowCount = (Integer) command.executeCommand();
		if (rowCount > 0) {
			request.setAttribute("content", "数据已经存在！");
		}
		return rowCount;

	}

	// 转义单引号，避免参数值破坏SQL条件
	private static String quoteSql(String value) {
		// Doubles every single quote so the value stays one string literal inside the condition.
		// Null is returned as null, not turned into an empty string.
		return value == null ? null : value.replace("'", "''");
	}

	public void query(HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		// 分页处理
		int pageNo = 1, rowsPerPage = 10, rowsCount = 0;

		if (request.getParameter("pageNo") != null) {
			pageNo = Integer.parseInt(request.getParameter("pageNo"));
		} else {
			pageNo = 1;
		}

		// Page size comes from the sysconst.ROWS_PERPAGE setting. A configured 0 is replaced by
		// 10.
		rowsPerPage = Integer.parseInt(AppConfig.get("sysconst.ROWS_PERPAGE"));

		if (rowsPerPage == 0) {
			rowsPerPage = 10;
		}

		// The same condition string is also stored in the conditions attribute next to the
		// results.
		String conditions = requestGenQueryConditions(request);

		AbstractDto abstractDto = new AbstractDto();

		// 执行查询
		FhModulusFindByConditionsCommand command = new FhModulusFindByConditionsCommand(
				conditions, pageNo, rowsPerPage);
		try {
			PageRecord pageRecord = (PageRecord) command.executeCommand();
			// The rows of the page go to fhModulusOverview. The paging figures go to abstractForm
			// and are taken from the returned PageRecord, not from the requested pageNo and
			// rowsPerPage.
			request.setAttribute("fhModulusOverview", pageRecord.getResult());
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
		// Six fields, all strings (datatype 0), make up the search. UIQueryAction reads an
		// operator and a value for each field name from the request and joins them into one
		// condition string, so the parameters, datatypes, tags and values arrays must keep the
		// same length and order.
		int count = 6;
		String[] parameters = new String[count];// 请求中的参数
		String[] datatypes = new String[count];// 数据的类型:0=字符串
												// 1=数值型 2=日期型
		String[] tags = new String[count]; // 操作符
		String[] values = new String[count]; // 有关数值

		String conditions = "";
		UIQueryAction uiQueryAction = new UIQueryAction();

		parameters[0] = "uwYear";
		datatypes[0] = "0";
		parameters[1] = "classCode";
		datatypes[1] = "0";
		parameters[2] = "riskCode";
		datatypes[2] = "0";
		parameters[3] = "riskClass";
		datatypes[3] = "0";
		parameters[4] = "itemCode";
		datatypes[4] = "0";
		parameters[5] = "modulusFlag";
		datatypes[5] = "0";

		tags = uiQueryAction.getTags(httpServletRequest, parameters);
		values = uiQueryAction.getValues(httpServletRequest, parameters);

		conditions = uiQueryAction.getConditions(httpServletRequest,
				parameters, datatypes, tags, values);

		return conditions;
	}

	public void update(HttpServletRequest request,
			HttpServletResponse response) throws Exception {

		// 保存数据
		FhModulusViewHelper fhModulusViewHelper = new FhModulusViewHelper();
		FhModulusDto fhModulusDto = fhModulusViewHelper
				.getFhModulusDto(request);

		FhModulusUpdateCommand command = new FhModulusUpdateCommand(fhModulusDto);
		try {
			command.executeCommand();
			request.setAttribute("content", "保存数据成功！");
			request.setAttribute("url",
					"/reins/out/treaty/Modulus/QueryFhModulusOverview.jsp");
		} catch (Exception e) {
			throw e;
		}

	}

}
