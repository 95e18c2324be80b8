/*
 * Servlet handlers for reinsurance report tasks. They prepare the add and edit forms for a report
 * condition, save or soft-delete that condition, and page through saved conditions. They also
 * trigger data drawing and report generation, and load generated report grids for display. Each
 * method reads request parameters, builds SQL condition strings (quoting values through
 * escapeSql), calls business facades and hands results to the page only through request
 * attributes. The handlers share no fields; they are linked only by the taskCode and ReportType
 * parameters passed from page to page and by the session attributes conditions and userCode.
 */
package com.sylarix.reins.report.ui.control.action;

import com.sylarix.prpall.pubfun.PubTools;
import com.sylarix.reins.out.bl.facade.BLFhTreatyFacade;
import com.sylarix.reins.out.bl.facade.BLFhXTreatyFacade;
import com.sylarix.reins.out.dto.domain.FhTreatyDto;
import com.sylarix.reins.out.dto.domain.FhXTreatyDto;
import com.sylarix.reins.report.bl.facade.BLFreportAmountBandsFacade;
import com.sylarix.reins.report.bl.facade.BLFreportCodeFacade;
import com.sylarix.reins.report.bl.facade.BLFreportConditionFacade;
import com.sylarix.reins.report.bl.facade.BLFreportConfigFacade;
import com.sylarix.reins.report.bl.facade.BLFreportNaturalAreaFacade;
import com.sylarix.reins.report.bl.facade.BLFreportNaturalKindFacade;
import com.sylarix.reins.report.bl.facade.BLFreportNaturalRiskFacade;
import com.sylarix.reins.report.bl.facade.BLFreportResultLogFacade;
import com.sylarix.reins.report.bl.facade.BLFreportRiskConfigFacade;
import com.sylarix.reins.report.bl.facade.BLFreportSRSConditionFacade;
import com.sylarix.reins.report.bl.facade.BLReinsReportNewFacade;
import com.sylarix.reins.report.dto.domain.FreportCodeDto;
import com.sylarix.reins.report.dto.domain.FreportConditionDto;
import com.sylarix.reins.report.dto.domain.FreportConfigDto;
import com.sylarix.reins.report.dto.domain.FreportResultLogDto;
import com.sylarix.reins.report.dto.domain.FreportSRSConditionDto;
import com.sylarix.reins.report.pub.UIReinsReportNewTool;
import com.sylarix.reins.report.ui.control.viewhelper.ReinsReportNewViewHelper;
import com.sylarix.reins.utility.dto.custom.AbstractDto;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.web.control.BaseProcessAction;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * Every public handler takes the request and response and returns nothing. Each one rethrows any
 * exception unchanged, so failures reach the framework instead of becoming a page message.
 */
public class UIReinsReportNewAction extends BaseProcessAction {

	// 将值中的单引号转义后用于条件字符串
	private static String escapeSql(String value) {
		// Doubles each single quote so a value can sit inside a quoted SQL literal: a'b becomes
		// a''b. Null passes through as null, and string concatenation below then renders it as the
		// text null.
		return value == null ? null : value.replace("'", "''");
	}

	// 新增常规再保报表任务信息
	public void addTRConditionBefore(HttpServletRequest request,
			HttpServletResponse response) throws Exception {

		// 取前台信息
		String treatyFormalNo = request.getParameter("treatyFormalNo");
		// The treaty number is used both to find the treaty and as the prefix of the new task
		// code. ReportType is stored on the new condition and also selects the template rows
		// loaded further down.
		String strReportType = request.getParameter("ReportType");
		// 实例化
		BLFhTreatyFacade blFhTreatyFacade = new BLFhTreatyFacade();
		// UIReinsReportNewTool turns the previous month into its last day; each facade below
		// serves one lookup table.
		UIReinsReportNewTool uiReinsReportNewTool = new UIReinsReportNewTool();
		BLFreportAmountBandsFacade blFreportAmountBandsFacade = new BLFreportAmountBandsFacade();

		BLFreportNaturalAreaFacade blFreportNaturalAreaFacade = new BLFreportNaturalAreaFacade();

		BLFreportNaturalRiskFacade blFreportNaturalRiskFacade = new BLFreportNaturalRiskFacade();

		BLFreportRiskConfigFacade blFreportRiskConfigFacade = new BLFreportRiskConfigFacade();

		BLFreportNaturalKindFacade blFreportNaturalKindFacade = new BLFreportNaturalKindFacade();

		BLFreportConditionFacade blFreportConditionFacade = new BLFreportConditionFacade();
		try {
			// 拿出当前系统日期
			DateTime dateTime = new DateTime(DateTime.current(),
					13);
			// Assumes the date text begins as yyyy-MM-dd: characters 0 to 3 give the year and 5 to
			// 6 the month, so yearMonth is the six-character yyyyMM of today.
			String yearMonth = dateTime.toString().substring(0, 4)
					+ dateTime.toString().substring(5, 7);
			// 往前倒退一个月的统计期
			PubTools pubTools = new PubTools();
			// stPreYearMonth is the month before yearMonth, and reportEndDate is its last day.
			// These become the end bounds when the treaty is still running.
			String stPreYearMonth = pubTools.GeneratePreYearMonth(yearMonth);
			// 获取上个月的末日
			String reportEndDate = uiReinsReportNewTool
					.getLastDayOfMonth(stPreYearMonth);

			// nowDate is today's date text with every dash removed. Appended to the treaty number
			// it forms the task-code prefix, so codes created on the same day share a prefix and
			// are told apart only by the counter.
			String nowDate = dateTime.toString().replaceAll("-", "");
			FhTreatyDto fhTreatyDto = null;
			FreportConditionDto freportConditionDto = new FreportConditionDto();
			
			// Only the first treaty returned is used. If none match, the condition stays an empty
			// DTO and only the template lists are loaded.
			String conditions = " treatyFormalNo = '" + escapeSql(treatyFormalNo) + "' ";

			Collection fhTreatyDtoList = blFhTreatyFacade
					.findByConditions(conditions);
			int taskCodeCount = 0;
			int taskNameCount = 0;
			int taskNameCountW = 0;
			String conditions1 = "";
			String conditionsW = "";
			// A null or empty result skips the whole block, leaving task code, name and all dates
			// unset on the DTO.
			if (fhTreatyDtoList != null && fhTreatyDtoList.size() > 0) {
				Iterator it = fhTreatyDtoList.iterator();
				if (it.hasNext()) {
					fhTreatyDto = (FhTreatyDto) it.next();
					// Counts existing tasks whose code starts with treatyFormalNo+nowDate and adds
					// one, giving today's next sequence number. For example, three existing codes
					// give 4, so the code ends in -04; twelve give 13 and the code ends in -13.
					// Past 99 the suffix simply grows to three digits.
					taskCodeCount = blFreportConditionFacade.getCount(" taskCode like '"
							+ escapeSql(treatyFormalNo + nowDate) + "%'") + 1;
					if (taskCodeCount < 10) {
						freportConditionDto.setTaskCode(treatyFormalNo
								+ nowDate + "-0" + taskCodeCount);
					} else {
						freportConditionDto.setTaskCode(treatyFormalNo
								+ nowDate + "-" + taskCodeCount);
					}
					// Both name patterns are counted, though only one is used below. Each pattern
					// includes yearMonth in parentheses, so the name counter restarts every
					// calendar month while the code counter restarts every day.
					conditions1 = " taskName like '" + escapeSql(fhTreatyDto.getUwYear())+ "年度非水合约续转报表查询任务" + "(" + yearMonth + ")%' ";
					conditionsW = " taskName like '" + escapeSql(fhTreatyDto.getTreatyFormalName())+ "年度水险合约续转报表查询任务" + "(" + yearMonth + ")%' ";
					taskNameCount = blFreportConditionFacade.getCount(conditions1) + 1;
					taskNameCountW = blFreportConditionFacade.getCount(conditionsW) + 1;
					// Flag W picks the name built from the treaty's formal name with the 水险
					// suffix. Any other flag, null included, picks the name built from the
					// underwriting year with the 非水 suffix. Both use the same pad-to-two-digits
					// rule as the task code.
					if("W".equals(fhTreatyDto.getFlag())){
						if (taskNameCountW < 10) {
							freportConditionDto.setTaskName(fhTreatyDto.getTreatyFormalName()
									+ "年度水险合约续转报表查询任务" + "(" + yearMonth
									+ ")-0" + taskNameCountW);
						} else {
							freportConditionDto.setTaskName(fhTreatyDto.getTreatyFormalName()
									+ "年度水险合约续转报表查询任务" + "(" + yearMonth
									+ ")-" + taskNameCountW);
						}
					}else{
						if (taskNameCount < 10) {
							freportConditionDto.setTaskName(fhTreatyDto.getUwYear()
									+ "年度非水合约续转报表查询任务" + "(" + yearMonth
									+ ")-0" + taskNameCount);
						} else {
							freportConditionDto.setTaskName(fhTreatyDto.getUwYear()
									+ "年度非水合约续转报表查询任务" + "(" + yearMonth
									+ ")-" + taskNameCount);
						}
					}

					// Type, treaty number and treaty name are copied straight from the request and
					// the treaty record; the underwriting year is stored separately from the name.
					freportConditionDto.setUwyear(fhTreatyDto.getUwYear());
					freportConditionDto.setReportType(strReportType);
					freportConditionDto.setTreatyFormalNo(fhTreatyDto
							.getTreatyFormalNo());
					freportConditionDto.setTreatyFormalName(fhTreatyDto
							.getTreatyFormalName());
					// 把起期止期赋值给报表条件表
					freportConditionDto.setStartdateStart(fhTreatyDto
							.getStartDate());
					// All three start bounds (start date, valid date, underwrite date) take the
					// treaty's start date, so the report window always opens when the treaty does.
					freportConditionDto.setValidDateStart(fhTreatyDto
							.getStartDate());
					freportConditionDto.setUnderWriteDateStart(fhTreatyDto
							.getStartDate());

					// The accounting-period start is the treaty start date rendered again in
					// DateTime format 12 with an M appended. Both end-period branches below build
					// their value the same way.
					String AccperiodStart = (new DateTime(
									fhTreatyDto.getStartDate(),
									12)).toString();
					freportConditionDto
							.setAccperiodStart(AccperiodStart + "M");
					// If today is already past the treaty end date, the treaty has expired and
					// every end bound uses that end date. Otherwise the window closes on the last
					// day of the previous month, so a running treaty is reported only through
					// completed months.
					if (dateTime.after(fhTreatyDto.getEndDate())) {
						freportConditionDto
								.setStartDateEnd(fhTreatyDto.getEndDate());
						freportConditionDto.setValidDateEnd(fhTreatyDto
								.getEndDate());
						freportConditionDto
								.setUnderWriteDateEnd(fhTreatyDto.getEndDate());

						String AccperiodEnd = (new DateTime(
										fhTreatyDto.getEndDate(),
										12)).toString();
						freportConditionDto.setAccperiodEnd(AccperiodEnd + "M");
					} else {
						// reportEndDate is a string here, so it is parsed back into a DateTime for
						// each end bound. The accounting-period end uses the same date in format
						// 12.
						freportConditionDto
								.setStartDateEnd(new DateTime(reportEndDate,
										13));
						freportConditionDto.setValidDateEnd(new DateTime(
								reportEndDate, 13));
						freportConditionDto.setUnderWriteDateEnd(new DateTime(
								reportEndDate, 13));

						String AccperiodEnd = (new DateTime(
										reportEndDate,
										12)).toString();
						freportConditionDto.setAccperiodEnd(AccperiodEnd + "M");
					}
				}
			}

			// 先把这些表列出来供选择输入
			conditions = " taskCode is null and ReportType = '" + escapeSql(strReportType)
					+ "' ";
			// 单位保险金额分档
			Collection freportAmountBandsDtoList = blFreportAmountBandsFacade
					.findByConditions(conditions);
			// 区域
			Collection freportNaturalAreaDtoList = blFreportNaturalAreaFacade
					.findByConditions(conditions);
			// 险种
			Collection freportNaturalRiskDtoList = blFreportNaturalRiskFacade
					.findByConditions(conditions);
			// 再保费用
			Collection freportNaturalKindDtoList = blFreportNaturalKindFacade
					.findByConditions(conditions);
			// 放费险种類别设置
			conditions = " taskCode is null and ReportType = '" + escapeSql(strReportType)
					+ "' order by serialno , riskcode";
			// All lookup lists are template rows not yet bound to any task (taskCode is null) for
			// this report type. Only the risk-config list is ordered, by serialno and then
			// riskcode, so the page shows it in a stable order.
			Collection freportRiskConfigDtoList = blFreportRiskConfigFacade
					.findByConditions(conditions);
			// editType ADD tells the page it is creating a new task; the JSP reads all results
			// from these request attributes.
			request.setAttribute("editType", "ADD");
			request.setAttribute("ReportType", strReportType);
			request.setAttribute("freportConditionDto", freportConditionDto);
			request.setAttribute("freportAmountBandsDtoList",
					freportAmountBandsDtoList);
			request.setAttribute("freportNaturalAreaDtoList",
					freportNaturalAreaDtoList);
			request.setAttribute("freportNaturalRiskDtoList",
					freportNaturalRiskDtoList);
			request.setAttribute("freportRiskConfigDtoList",
					freportRiskConfigDtoList);
			request.setAttribute("freportNaturalKindDtoList",
					freportNaturalKindDtoList);

		} catch (Exception e) {
			// Any failure is rethrown unchanged, and attributes already set on the request are
			// left in place.
			throw e;
		}
	}

	// 编辑常规再保报表任务信息
	public void editConditionBefore(HttpServletRequest request,
			HttpServletResponse response) throws Exception {

		// 取前台信息
		String taskCode = request.getParameter("taskCode");
		// Unlike the add path, the parameter here is reportType in lower camel case. Task code and
		// report type together identify the stored condition and its task-bound rows.
		String strReportType = request.getParameter("reportType");
		// 实例化
		BLFreportAmountBandsFacade blFreportAmountBandsFacade = new BLFreportAmountBandsFacade();
		BLFreportNaturalAreaFacade blFreportNaturalAreaFacade = new BLFreportNaturalAreaFacade();

		BLFreportNaturalRiskFacade blFreportNaturalRiskFacade = new BLFreportNaturalRiskFacade();

		BLFreportRiskConfigFacade blFreportRiskConfigFacade = new BLFreportRiskConfigFacade();

		BLFreportNaturalKindFacade blFreportNaturalKindFacade = new BLFreportNaturalKindFacade();

		BLFreportConditionFacade blFreportConditionFacade = new BLFreportConditionFacade();
		
		BLFreportSRSConditionFacade blFreportSRSConditionFacade = new BLFreportSRSConditionFacade();

		try {
			// The same filter serves the condition and the four detail tables, so every list here
			// belongs to this task rather than to the templates.
			String conditions = " reporttype = '" + escapeSql(strReportType) +
								"'  and taskCode = '" + escapeSql(taskCode) + "' ";
			FreportConditionDto freportConditionDto = new FreportConditionDto();
			// The facade result is cast to ArrayList so that the first match can be taken with
			// get(0).
			ArrayList freportConditionDtoList = (ArrayList) blFreportConditionFacade
					.findByConditions(conditions);
			// With no match, the blank DTO created above is kept, so the freportConditionDto
			// attribute is never null.
			if (freportConditionDtoList != null
					&& freportConditionDtoList.size() > 0) {
				freportConditionDto = (FreportConditionDto) freportConditionDtoList
						.get(0);
			}
			// The SRS condition is looked up by taskCode alone and is put on the request for every
			// report type, not only SRS.
			FreportSRSConditionDto freportSRSConditionDto = blFreportSRSConditionFacade.findByPrimaryKey(taskCode);
			// 单位保险金额分档
			Collection freportAmountBandsDtoList = blFreportAmountBandsFacade
					.findByConditions(conditions);
			// 区域
			Collection freportNaturalAreaDtoList = blFreportNaturalAreaFacade
					.findByConditions(conditions);
			// 险种
			Collection freportNaturalRiskDtoList = blFreportNaturalRiskFacade
					.findByConditions(conditions);
			// 再保费用
			Collection freportNaturalKindDtoList = blFreportNaturalKindFacade
					.findByConditions(conditions);
			// The filter is rebuilt with an ordering clause for the risk-config list only; it
			// still selects this task's rows.
			conditions = " reporttype = '" + escapeSql(strReportType)
					+ "'  and taskCode = '" + escapeSql(taskCode)
					+ "'  order by serialno , riskcode";
			Collection freportRiskConfigDtoList = blFreportRiskConfigFacade
					.findByConditions(conditions);

			String editType = "EDIT";
			// A condition whose flag is 1 opens read-only (SHOW) instead of editable (EDIT).
			if("1".equals(freportConditionDto.getFlag())){
				editType = "SHOW";
			}
			request.setAttribute("editType", editType);
			request.setAttribute("ReportType", strReportType);
			
			request.setAttribute("freportSRSConditionDto", freportSRSConditionDto);
			
			request.setAttribute("freportConditionDto", freportConditionDto);
			// Values longer than 20 characters are blanked before the page renders. The DTO
			// attribute was set above, but the request holds the same object, so the page still
			// sees the blanked fields.
			if(freportConditionDto.getRiskCondition().length() > 20){
				freportConditionDto.setRiskCondition("");
			}
			if(freportConditionDto.getAccperiod().length() > 20){
				freportConditionDto.setAccperiod("");
			}
			request.setAttribute("freportAmountBandsDtoList",
					freportAmountBandsDtoList);
			request.setAttribute("freportNaturalAreaDtoList",
					freportNaturalAreaDtoList);
			request.setAttribute("freportNaturalRiskDtoList",
					freportNaturalRiskDtoList);
			request.setAttribute("freportRiskConfigDtoList",
					freportRiskConfigDtoList);
			request.setAttribute("freportNaturalKindDtoList",
					freportNaturalKindDtoList);
		} catch (Exception e) {
			throw e;
		}
	}

	// 删除常规再保报表任务信息
	public void deleteConditionBefore(HttpServletRequest request,
			HttpServletResponse response, String flag) throws Exception {
		// 取前台信息
		String taskCode = request.getParameter("taskCode");
		// flag comes from the caller: a plain delete passes something other than 1, and
		// saveTaskCondition passes 1.
		String strReportType = request.getParameter("reportType");
		String conditions1 = " reporttype = '" + escapeSql(strReportType)
				+ "'  and taskCode = '" + escapeSql(taskCode) + "' ";
		// Nothing is removed; update1 rewrites valuestatus on the matched rows. A delete sets it
		// to 0 for the task within its report type. Flag 1 sets it to 1, matching on taskCode
		// alone, which marks a just-saved task as active.
		String value = "valuestatus = '0' ";
		if("1".equals(flag)){
			conditions1 = "taskCode = '" + escapeSql(taskCode) + "' ";
			value = "valuestatus = '1' ";
		}
		BLFreportConditionFacade blFreportConditionFacade = new BLFreportConditionFacade();
		blFreportConditionFacade.update1(conditions1,value);
		// deleteType is set in both modes, so a save also reports delete to the page.
		String deleteType = "delete";

		request.setAttribute("deleteType", deleteType);

	}

	/**
	 * Builds the condition DTO from the posted form with the view-helper method that fits the
	 * report type: 01 uses 1, 02 or 03 use 2, and 04 uses 3. It saves the DTO under taskCode, then
	 * calls deleteConditionBefore with flag 1 to set valuestatus to 1 on that task's rows. The
	 * status update runs only if the save returned without throwing.
	 */
	public void saveTaskCondition(HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		ReinsReportNewViewHelper reinsReportNewViewHelper = new ReinsReportNewViewHelper();
		BLReinsReportNewFacade blReinsReportNewFacade = new BLReinsReportNewFacade();
		String taskCode = request.getParameter("taskCode");
		String ReportType = request.getParameter("ReportType");
		String flag = "";
		FreportConditionDto freportConditionDto = null;

		try {
			if ("01".equals(ReportType)) {// 常规再保
				freportConditionDto = reinsReportNewViewHelper
						.generateFreportConditionDto1(request);
			} else if ("02".equals(ReportType) || "03".equals(ReportType)) {// 长期再保
				freportConditionDto = reinsReportNewViewHelper
						.generateFreportConditionDto2(request);
			} else if ("04".equals(ReportType)) {// 分保
				freportConditionDto = reinsReportNewViewHelper
						.generateFreportConditionDto3(request);
			}
			blReinsReportNewFacade.saveFreportConditionDto(freportConditionDto,
					taskCode);
			flag = "1";
			deleteConditionBefore(request, response, flag);

		} catch (Exception e) {
			throw e;
		}

	}
	
	/**
	 * Pages through saved conditions; queryType is only passed back to the page.
	 */
	public void queryTRCondition(HttpServletRequest request,
			HttpServletResponse response, String queryType) throws Exception {
		ReinsReportNewViewHelper reinsReportNewViewHelper = new ReinsReportNewViewHelper();

		BLFreportConditionFacade blFreportConditionFacade = new BLFreportConditionFacade();
		try {
			String conditions = "";
			PageRecord pageRecord = null;
			AbstractDto abstractDto = new AbstractDto();
			// 获取当前页码,以pageNo为参数提交
			int pageNo = 0;
			int rowsPerPage = 0;
			// A missing pageNo means the first page. A non-numeric one makes Integer.parseInt
			// throw NumberFormatException, which propagates.
			if (request.getParameter("pageNo") != null) {
				pageNo = Integer.parseInt(request.getParameter("pageNo"));
			} else {
				pageNo = 1;
			}
			// 获取查询条件，获取传递的rowsPerPage参数，以此判断不同的情况：如果rowsPerPage不为空 ，证明是翻页操作，
			// 需要在session中取得查询sql；否则为正常查询操作
			if (request.getParameter("rowsPerPage") != null) {
				// A present rowsPerPage marks a page turn: the filter comes from the session
				// attribute conditions, which this method only reads, and the page size comes from
				// the request. A fresh search instead builds the filter from the form and uses the
				// configured sysconst.ROWS_PERPAGE.
				conditions = (String) request.getSession().getAttribute(
						"conditions");
				rowsPerPage = Integer.parseInt(request
						.getParameter("rowsPerPage"));
			} else {
				conditions = reinsReportNewViewHelper
						.generateTRCondition(request);
				rowsPerPage = Integer.parseInt(AppConfig
						.get("sysconst.ROWS_PERPAGE"));

			}
			// The facade returns one page of results plus the total count. Count, page number and
			// page size go into abstractForm for the pager.
			pageRecord = blFreportConditionFacade.findByConditions(conditions,
					pageNo, rowsPerPage);

			abstractDto.setPageNo(pageNo);
			abstractDto.setRowsPerPage(rowsPerPage);
			abstractDto.setRowsCount(pageRecord.getCount());

			request.setAttribute("reportConditionListForm",
					pageRecord.getResult());

			request.setAttribute("abstractForm", abstractDto);
			request.setAttribute("queryType", queryType);
		} catch (Exception e) {
			throw e;
		}
	}
	
	/**
	 * Draws the base data for a task using the facade method for its type. An unrecognised
	 * ReportType does nothing and raises no error.
	 */
	public void drawDataTRBase(HttpServletRequest request,
			HttpServletResponse response) throws Exception {

		BLReinsReportNewFacade blReinsReportNewFacade = new BLReinsReportNewFacade();
		String taskCode = request.getParameter("taskCode");
		String ReportType = request.getParameter("ReportType");
		try {
			if ("01".equals(ReportType)) {// 常规再保

				blReinsReportNewFacade.drawDataTRBase(taskCode, ReportType);
			} else if ("02".equals(ReportType) || "03".equals(ReportType)) {// 长期再保
				blReinsReportNewFacade.drawDataCPTRBase(taskCode, ReportType);
			} else if ("04".equals(ReportType)) {//分保

				blReinsReportNewFacade.drawDataSRSBase(taskCode, ReportType);
			}
		} catch (Exception e) {
			throw e;
		}

	}

	/**
	 * Runs the generator for each checked report code, logs every result and composes a summary
	 * page.
	 */
	public void drawDataTR(HttpServletRequest request,
			HttpServletResponse response) throws Exception {

		BLReinsReportNewFacade blReinsReportNewFacade = new BLReinsReportNewFacade();
		BLFreportResultLogFacade blFreportResultLogFacade = new BLFreportResultLogFacade();
		String taskCode = request.getParameter("taskCode");
		String ReportType = request.getParameter("ReportType");
		// CheckReportCode holds every checkbox ticked on the page, one report code each.
		String[] reportCodeArr = request.getParameterValues("CheckReportCode");
		FreportResultLogDto freportResultLogDto = new FreportResultLogDto();
		try {
			Collection resultMsgList = new ArrayList();
			HttpSession session = request.getSession();
			String userCode = (String) session.getAttribute("userCode");
			// The tests are independent ifs, not else-if. Codes ending in 0301, 0402, 0601 and
			// 0901 must match exactly. The 0401, 05, 07 and 08 families match any code containing
			// that text, so variants such as TreatyRenewal0401 plus a suffix reach the same
			// generator with their full code. A code that matches no test produces no log entry.
			for (int i = 0; i < reportCodeArr.length; i++) {
				String reportCode = reportCodeArr[i];
				if ("TreatyRenewal0301".equals(reportCode)) {
					
					freportResultLogDto = blReinsReportNewFacade
					.generateTreatyRenewal0301(reportCode, taskCode);
					// The generator returns the log DTO; the operator from the session attribute
					// userCode is stamped on it before it is collected.
					freportResultLogDto.setOperateCode(userCode);
					resultMsgList.add(freportResultLogDto);
				}
				if (reportCode.indexOf("TreatyRenewal0401") > -1) {
					
				freportResultLogDto = blReinsReportNewFacade
						.generateTreatyRenewal0401(reportCode, taskCode);
				freportResultLogDto.setOperateCode(userCode);
				resultMsgList.add(freportResultLogDto);
				}
				if ("TreatyRenewal0402".equals(reportCode)) {
					
				freportResultLogDto = blReinsReportNewFacade
						.generateTreatyRenewal0402(reportCode, taskCode);
				freportResultLogDto.setOperateCode(userCode);
				resultMsgList.add(freportResultLogDto);
				}
				if (reportCode.indexOf("TreatyRenewal05") > -1) {
					
				freportResultLogDto = blReinsReportNewFacade
						.generateTreatyRenewal05(reportCode, taskCode);
				freportResultLogDto.setOperateCode(userCode);
				resultMsgList.add(freportResultLogDto);
				}
				if ("TreatyRenewal0601".equals(reportCode)) {
					
				freportResultLogDto = blReinsReportNewFacade
						.generateTreatyRenewal0601(reportCode, taskCode);
				freportResultLogDto.setOperateCode(userCode);
				resultMsgList.add(freportResultLogDto);
				}
				if (reportCode.indexOf("TreatyRenewal07") > -1) {
					
				freportResultLogDto = blReinsReportNewFacade
						.generateTreatyRenewal07(reportCode, taskCode);
				freportResultLogDto.setOperateCode(userCode);
				resultMsgList.add(freportResultLogDto);
				}
				if (reportCode.indexOf("TreatyRenewal08") > -1) {
				
				freportResultLogDto = blReinsReportNewFacade
						.generateTreatyRenewal08(reportCode, taskCode);
				freportResultLogDto.setOperateCode(userCode);
				resultMsgList.add(freportResultLogDto);
				}
				if ("TreatyRenewal0901".equals(reportCode)) {
					
				freportResultLogDto = blReinsReportNewFacade
						.generateTreatyRenewal0901(reportCode, taskCode);
				freportResultLogDto.setOperateCode(userCode);
				resultMsgList.add(freportResultLogDto);
				}
			}
			request.setAttribute("resultMsgList", resultMsgList);
			// All collected logs are written in one insertAll call after every generator has run.
			// If a generator throws, none of the logs from this request are written.
			blFreportResultLogFacade.insertAll(resultMsgList);
			String message = "报表生成结果：<br/>";
			for (Iterator it = resultMsgList.iterator(); it.hasNext();) {
				freportResultLogDto = (FreportResultLogDto) it.next();
				// A resultFlag of 1 counts as success; any other value, null included, is reported
				// as failure. For example, two codes with flags 1 and 0 give the heading, one
				// success line and one failure line, each ending in <br/>.
				if ("1".equals(freportResultLogDto.getResultFlag())) {
					message = message + freportResultLogDto.getReportCode()
							+ "生成成功！<br/>";
				} else {
					message = message + freportResultLogDto.getReportCode()
							+ "生成失败！<br/>";
				}
			}
			// The summary is also printed to standard output before it is handed to the page as
			// content.
			System.out.println(message);
			request.setAttribute("content", message);
			// The result page links back to the renewal task report query for the same type and
			// task.
			request
					.setAttribute(
							"url",
							"/reins/out/reportnew/renewal/TreatyTaskReportQuery.jsp?ReportType="
									+ ReportType + "&taskCode=" + taskCode);

		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Loads one generated report for display. The report's config row supplies the layout size
	 * (layRow, layCol), the display name, and the flag that chooses the facade query.
	 */
	public void queryTreatyRerport(HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		String taskCode = request.getParameter("taskCode");
		String reportCode = request.getParameter("ReportCode");
		String ReportType = request.getParameter("ReportType");

		BLReinsReportNewFacade blReinsReportNewFacade = new BLReinsReportNewFacade();
		BLFreportConfigFacade blFreportConfigFacade = new BLFreportConfigFacade();
		BLFreportConditionFacade blFreportConditionFacade = new BLFreportConditionFacade();
		BLFreportCodeFacade blFreportCodeFacade = new BLFreportCodeFacade();
		try {

			FreportConditionDto freportConditionDto = blFreportConditionFacade
					.findByPrimaryKey(taskCode);

			// The config row for this report code provides the grid size: layRow becomes maxRow
			// and layCol becomes maxCol.
			String conditions = " reportCode = '" + escapeSql(reportCode)+ "' ";
			FreportConfigDto freportConfigDto = blFreportConfigFacade
					.findFreportConfigDto(conditions);

			int maxRow = freportConfigDto.getLayRow();
			int maxCol = freportConfigDto.getLayCol();

			String flag = freportConfigDto.getFlag();

			Collection freportCodeDtoList = null;
			// The 0401 family is split into sections: one grid per serial code, each stored under
			// its own attribute name.
			if (reportCode.indexOf("TreatyRenewal0401") > -1) {
				Collection reportSerialList = null;
				Collection colNameList = null;
				Collection freportCodeDtoList1 = null;

				// 先查询出大的reportserialno，然后根据每个reportserialno取对应明细的List
				conditions = " codetype = 'TRDevStatRepSerial' "
						+ " and validstatus = '1' order by newcodecode ";
				// Serial codes are the valid TRDevStatRepSerial entries in newcodecode order,
				// which fixes the section order on the page.
				reportSerialList = blFreportCodeFacade
						.findByConditions(conditions);
				
				// Column headers are TRDevStatAccperiod codes whose codecname is one of the
				// accounting periods recorded for this task in freportacc with acctype 12. Only
				// periods the task actually covered become columns.
				conditions = " codeType = 'TRDevStatAccperiod' and codecname " +
						"in (select accperiod  from freportacc where taskcode = '"+ escapeSql(taskCode) + "' " +
						"and acctype = '12') " +
						" and validstatus = '1' order by newcodecode ";
				
				colNameList = blFreportCodeFacade
						.findByConditions(conditions);
				
				
				int reportserialno = 0;
				FreportCodeDto freportCodeDto1;
				for (Iterator it1 = reportSerialList.iterator(); it1.hasNext();) {
					freportCodeDto1 = (FreportCodeDto) it1.next();
					
					
					// The serial's newCodeCode becomes part of the attribute name: serial 3 is
					// stored as freportCodeDtoList3, and the page pairs it with reportSerialList.
					reportserialno = freportCodeDto1.getNewCodeCode();

					
					freportCodeDtoList1 = blReinsReportNewFacade
							.queryTreatyRerportTreatyRenewal0401(reportCode,
									taskCode, reportserialno, maxRow, maxCol);

					request.setAttribute("freportCodeDtoList"
							+ reportserialno, freportCodeDtoList1);
			
				}

				request.setAttribute("reportSerialList", reportSerialList);
				request.setAttribute("colNameList", colNameList);
			} else {
				// Flag 0 uses queryTreatyRerport and flag 1 uses queryTreatyRerport1; any other
				// flag leaves the list null.
				if ("0".equals(flag)) {
					freportCodeDtoList = blReinsReportNewFacade
							.queryTreatyRerport(reportCode, taskCode, maxRow,
									maxCol);
				} else if ("1".equals(flag)) {
					freportCodeDtoList = blReinsReportNewFacade
							.queryTreatyRerport1(reportCode, taskCode, maxRow,
									maxCol);
				}
				request.setAttribute("freportCodeDtoList", freportCodeDtoList);
			}
			String reportName = freportConfigDto.getReportName();
			// The task identifiers are echoed back so the page can build links to other reports of
			// the same task.
			request.setAttribute("maxRow", maxRow);
			request.setAttribute("maxCol", maxCol);
			request.setAttribute("reportName", reportName);
			request.setAttribute("taskCode", taskCode);
			request.setAttribute("ReportCode", reportCode);
			request.setAttribute("ReportType", ReportType);
			request.setAttribute("freportConditionDto", freportConditionDto);

		} catch (Exception e) {
			throw e;
		}
	}
	
	//新增长期再保报表条件信息
	public void addXTRConditionBefore(HttpServletRequest request,
	HttpServletResponse response) throws Exception {
		
		//取出前台信息
		String treatyFormalNo = request.getParameter("treatyFormalNo");
		// Prepares a new long-term task. The treaty is read by primary key from the long-term
		// treaty facade; unlike the regular path, no treaty list is searched and no accounting
		// period is set.
		String strReportType = request.getParameter("ReportType");
		
		//实例化
		BLFhXTreatyFacade blFhXTreatyFacade = new BLFhXTreatyFacade();
		UIReinsReportNewTool uiReinsReportNewTool = new UIReinsReportNewTool();
		
		BLFreportNaturalAreaFacade blFreportNaturalAreaFacade = new BLFreportNaturalAreaFacade();
		
		BLFreportConditionFacade blFreportConditionFacade = new BLFreportConditionFacade();
		
		try{
			//拿出当前系统的日期
			DateTime dateTime = new DateTime(DateTime.current(), 13);
			String yearMonth = dateTime.toString().substring(0,4)
			+ dateTime.toString().substring(5,7);
			//往前倒退一个月算出统计期
			PubTools pubTools = new PubTools();
			String stPreYearMonth = pubTools.GeneratePreYearMonth(yearMonth);
			
			//获取上个月的末日
			String reportEndDate = uiReinsReportNewTool.getLastDayOfMonth(stPreYearMonth);
			
			String nowDate = dateTime.toString().replaceAll("-", "");
			//从合约表select出数据来赋值给报表条件表
			FreportConditionDto freportConditionDto = new FreportConditionDto();
			
			String conditions = "";
			
					FhXTreatyDto fhTreatyDto = blFhXTreatyFacade.findByPrimaryKey(treatyFormalNo);
					//把合约代码，及当前时间，作为主键
					int taskCodeCount = blFreportConditionFacade.getCount(" taskCode like '"+ escapeSql(treatyFormalNo +nowDate)+ "%'")+1;
					if(taskCodeCount<10){
						freportConditionDto.setTaskCode(fhTreatyDto.getTreatyCode()+nowDate+"-0"+taskCodeCount);
					}else{
						freportConditionDto.setTaskCode(fhTreatyDto.getTreatyCode()+nowDate+"-"+taskCodeCount);
					}
					// The name counter matches the treaty name followed by (yyyyMM), so it
					// restarts each month.
					int taskNameCount = blFreportConditionFacade.getCount(" taskName like '"+ escapeSql(fhTreatyDto.getTreatyName()) +"("+yearMonth+")%'")+1;
					if(taskNameCount<10){
						freportConditionDto.setTaskName(fhTreatyDto.getTreatyName()+"("+yearMonth+")-0"+taskNameCount);
					}else{
						freportConditionDto.setTaskName(fhTreatyDto.getTreatyName()+"("+yearMonth+")-"+taskNameCount);
					}
					
					freportConditionDto.setReportType(strReportType);
					
					freportConditionDto.setTreatyFormalNo(fhTreatyDto.getTreatyCode());
					freportConditionDto.setTreatyFormalName(fhTreatyDto.getTreatyName());
					
					//把起期止期赋值给报表条件表
					freportConditionDto.setStartdateStart(fhTreatyDto.getStartDate());
					freportConditionDto.setValidDateStart(fhTreatyDto.getStartDate());
					freportConditionDto.setUnderWriteDateStart(fhTreatyDto.getStartDate());
					
					// Uses the same end-bound rule as the regular task: an expired treaty ends at
					// its own end date, and a running one at the last day of the previous month.
					if(dateTime.after(fhTreatyDto.getEndDate())){
						freportConditionDto.setStartDateEnd(fhTreatyDto.getEndDate());
						freportConditionDto.setValidDateEnd(fhTreatyDto.getEndDate());
						freportConditionDto.setUnderWriteDateEnd(fhTreatyDto.getEndDate());
					}else {
						freportConditionDto.setStartDateEnd(new DateTime(reportEndDate, 13));
						freportConditionDto.setValidDateEnd(new DateTime(reportEndDate, 13));
						freportConditionDto.setUnderWriteDateEnd(new DateTime(reportEndDate, 13));
					}
			
			//先把区域表列出来，供选择输入
			conditions = " taskCode is null and ReportType = '" + escapeSql(strReportType)
			+ "' ";
			
			//区域
			Collection freportNaturalAreaDtoList = blFreportNaturalAreaFacade
			.findByConditions(conditions);
			
			// Only the area template list is offered for this type.
			request.setAttribute("editType", "ADD");
			request.setAttribute("ReportType", strReportType);
			request.setAttribute("freportConditionDto", freportConditionDto);
			request.setAttribute("freportNaturalAreaDtoList", freportNaturalAreaDtoList);
			
		}catch(Exception e){
			throw e;
		}
	}

	/**
	 * Generates long-term reports. Unlike drawDataTR, every code must match exactly, and tableType
	 * is carried only into the return link. Logs are written together after all generators return.
	 */
	public void drawDataCPTR(HttpServletRequest request,
			HttpServletResponse response) throws Exception {

		BLReinsReportNewFacade blReinsReportNewFacade = new BLReinsReportNewFacade();
		BLFreportResultLogFacade blFreportResultLogFacade = new BLFreportResultLogFacade();
		String taskCode = request.getParameter("taskCode");
		String ReportType = request.getParameter("ReportType");
		String tableType = request.getParameter("tableType");
		String[] reportCodeArr = request.getParameterValues("CheckReportCode");
		FreportResultLogDto freportResultLogDto = new FreportResultLogDto();
		try {
			Collection resultMsgList = new ArrayList();
			HttpSession session = request.getSession();
			String userCode = (String) session.getAttribute("userCode");
			for (int i = 0; i < reportCodeArr.length; i++) {
				String reportCode = reportCodeArr[i];
				if ("XTreatyRenewal310201".equals(reportCode)) {
					
					freportResultLogDto = blReinsReportNewFacade
					.generateXTreatyRenewal310201(reportCode, taskCode);
					freportResultLogDto.setOperateCode(userCode);
					resultMsgList.add(freportResultLogDto);
				}
				if ("XTreatyRenewal310202".equals(reportCode)) {
					
					freportResultLogDto = blReinsReportNewFacade
					.generateXTreatyRenewal310202(reportCode, taskCode);
					freportResultLogDto.setOperateCode(userCode);
					resultMsgList.add(freportResultLogDto);
				}
				if ("XTreatyRenewal310301".equals(reportCode)) {
					
					freportResultLogDto = blReinsReportNewFacade
					.generateXTreatyRenewal310301(reportCode, taskCode);
					freportResultLogDto.setOperateCode(userCode);
					resultMsgList.add(freportResultLogDto);
				}
				if ("XTreatyRenewal310401".equals(reportCode)) {
					
					freportResultLogDto = blReinsReportNewFacade
					.generateXTreatyRenewal310401(reportCode, taskCode);
					freportResultLogDto.setOperateCode(userCode);
					resultMsgList.add(freportResultLogDto);
				}
				if ("XTreatyRenewal310402".equals(reportCode)) {
					
					freportResultLogDto = blReinsReportNewFacade
					.generateXTreatyRenewal310402(reportCode, taskCode);
					freportResultLogDto.setOperateCode(userCode);
					resultMsgList.add(freportResultLogDto);
				}
				if ("XTreatyRenewal310403".equals(reportCode)) {
					
					freportResultLogDto = blReinsReportNewFacade
					.generateXTreatyRenewal310403(reportCode, taskCode);
					freportResultLogDto.setOperateCode(userCode);
					resultMsgList.add(freportResultLogDto);
				}
				if ("XTreatyRenewal320201".equals(reportCode)) {
					
					freportResultLogDto = blReinsReportNewFacade
					.generateXTreatyRenewal320201(reportCode, taskCode);
					freportResultLogDto.setOperateCode(userCode);
					resultMsgList.add(freportResultLogDto);
				}
				if ("XTreatyRenewal320301".equals(reportCode)) {
					
					freportResultLogDto = blReinsReportNewFacade
					.generateXTreatyRenewal320301(reportCode, taskCode);
					freportResultLogDto.setOperateCode(userCode);
					resultMsgList.add(freportResultLogDto);
				}
				if ("XTreatyRenewal320401".equals(reportCode)) {
					
					freportResultLogDto = blReinsReportNewFacade
					.generateXTreatyRenewal320401(reportCode, taskCode);
					freportResultLogDto.setOperateCode(userCode);
					resultMsgList.add(freportResultLogDto);
				}
				if ("XTreatyRenewal314931".equals(reportCode)) {
					
					freportResultLogDto = blReinsReportNewFacade
					.generateXTreatyRenewal314931(reportCode, taskCode);
					freportResultLogDto.setOperateCode(userCode);
					resultMsgList.add(freportResultLogDto);
				}
				if ("XTreatyRenewal314941".equals(reportCode)) {
					
					freportResultLogDto = blReinsReportNewFacade
					.generateXTreatyRenewal314941(reportCode, taskCode);
					freportResultLogDto.setOperateCode(userCode);
					resultMsgList.add(freportResultLogDto);
				}
				if ("XTreatyRenewal314942".equals(reportCode)) {
					
					freportResultLogDto = blReinsReportNewFacade
					.generateXTreatyRenewal314942(reportCode, taskCode);
					freportResultLogDto.setOperateCode(userCode);
					resultMsgList.add(freportResultLogDto);
				}
			}
			request.setAttribute("resultMsgList", resultMsgList);
			blFreportResultLogFacade.insertAll(resultMsgList);
			String message = "报表生成结果：<br/>";
			for (Iterator it = resultMsgList.iterator(); it.hasNext();) {
				freportResultLogDto = (FreportResultLogDto) it.next();
				if ("1".equals(freportResultLogDto.getResultFlag())) {
					message = message + freportResultLogDto.getReportCode()
							+ "生成成功！<br/>";
				} else {
					message = message + freportResultLogDto.getReportCode()
							+ "生成失败！<br/>";
				}
			}
			System.out.println(message);
			request.setAttribute("content", message);
			// The return link goes to the xrenewal query page and keeps tableType as well as type
			// and task.
			request
					.setAttribute(
							"url",
							"/reins/out/reportnew/xrenewal/TreatyTaskReportQuery.jsp?ReportType="
									+ ReportType + "&tableType=" + tableType + "&taskCode=" + taskCode);

		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Shows one long-term report: three codes are split by area, and every other code is one grid.
	 */
	public void queryCPTreatyRerport(HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		String taskCode = request.getParameter("taskCode");
		String reportCode = request.getParameter("ReportCode");
		String ReportType = request.getParameter("ReportType");
		String tableType = request.getParameter("tableType");
		BLReinsReportNewFacade blReinsReportNewFacade = new BLReinsReportNewFacade();
		BLFreportConfigFacade blFreportConfigFacade = new BLFreportConfigFacade();
		BLFreportConditionFacade blFreportConditionFacade = new BLFreportConditionFacade();
		try {

			FreportConditionDto freportConditionDto = blFreportConditionFacade
					.findByPrimaryKey(taskCode);

			String conditions = " reportCode = '" + escapeSql(reportCode) + "' ";
			FreportConfigDto freportConfigDto = blFreportConfigFacade
					.findFreportConfigDto(conditions);

			int maxRow = freportConfigDto.getLayRow();
			int maxCol = freportConfigDto.getLayCol();

			String flag = freportConfigDto.getFlag();

			Collection freportCodeDtoList = null;
			if ("XTreatyRenewal310202".equals(reportCode)||"XTreatyRenewal320201".equals(reportCode)||"XTreatyRenewal314931".equals(reportCode)) {
				BLFreportCodeFacade blFreportCodeFacade = new BLFreportCodeFacade();
				if("XTreatyRenewal310202".equals(reportCode)){//工程险分风险区域
					// Each split report uses its own code type. Only codes whose codecode already
					// appears as a comcode in freportresult for this task and report, with flag
					// and validstatus 1, are kept, so only areas with generated data become
					// sections.
					conditions = " codeType = 'XTRUWStatsRiskSeri' " +
							" and codecode in (select distinct comcode from freportresult " +
							" where taskCode = '"+ escapeSql(taskCode) + "' and reportcode = '"+escapeSql(reportCode)+"' ) "
							+ " and flag = '1' and validstatus = '1' order by newcodecode ";
				}else if ("XTreatyRenewal320201".equals(reportCode)){//分区域
					conditions = " codeType = 'XTRStatsFishRiskSeri' " +
							" and codecode in (select distinct comcode from freportresult " +
							" where taskCode = '"+ escapeSql(taskCode) + "' and reportcode = '"+escapeSql(reportCode)+"' ) "
							+ " and flag = '1' and validstatus = '1' order by newcodecode ";
				}else if ("XTreatyRenewal314931".equals(reportCode)){//分区域
					conditions = " codeType = 'XTRStatsForRiskSeri' " +
							" and codecode in (select distinct comcode from freportresult " +
							" where taskCode = '"+ escapeSql(taskCode) + "' and reportcode = '"+escapeSql(reportCode)+"' ) "
							+ " and flag = '1' and validstatus = '1' order by newcodecode ";
				}
				
				Collection colNameList = null;
				
				colNameList = blFreportCodeFacade
						.findByConditions(conditions);
				
				FreportCodeDto freportCodeDto;
				for (Iterator it = colNameList.iterator(); it.hasNext();) {
					freportCodeDto = (FreportCodeDto) it.next();
					// Each area's codeCode is passed to the facade as riskCode. The grid is stored
					// under freportCodeDtoList followed by its newCodeCode; for example,
					// newCodeCode 2 gives freportCodeDtoList2.
					String riskCode = freportCodeDto.getCodeCode();
					freportCodeDtoList = blReinsReportNewFacade
					.queryCPTreatyRerportArea(reportCode,
							taskCode, riskCode, maxRow, maxCol);
					request.setAttribute("freportCodeDtoList"
							+ freportCodeDto.getNewCodeCode(), freportCodeDtoList);
				}

				request.setAttribute("colNameList", colNameList);
			} else {

				freportCodeDtoList = blReinsReportNewFacade
						.queryCPTreatyRerport(reportCode, taskCode, maxRow,
								maxCol);

				request.setAttribute("freportCodeDtoList", freportCodeDtoList);
				// For a single grid, maxRow is replaced by the number of rows returned, so the
				// page draws the rows that exist rather than the configured layout height. The
				// split branch keeps the configured value.
				maxRow = freportCodeDtoList.size();
			}
			String reportName = freportConfigDto.getReportName();
			request.setAttribute("maxRow", maxRow);
			request.setAttribute("maxCol", maxCol);
			request.setAttribute("reportName", reportName);
			request.setAttribute("taskCode", taskCode);
			request.setAttribute("ReportCode", reportCode);
			request.setAttribute("ReportType", ReportType);
			request.setAttribute("tableType", tableType);
			request.setAttribute("freportConditionDto", freportConditionDto);

		} catch (Exception e) {
			throw e;
		}
	}
	
	//新增分保报表条件信息
	public void addSRSConditionBefore(HttpServletRequest request,
	HttpServletResponse response) throws Exception {
		
		//取出前台信息
		String treatyFormalNo = request.getParameter("treatyFormalNo");
		// Prepares a new SRS task. Here treatyFormalNo holds a period text rather than a treaty
		// number: characters 0 to 3 are read as the year and 5 to 6 as the quarter. It must be at
		// least seven characters long, or substring throws.
		String strReportType = request.getParameter("ReportType");
		UIReinsReportNewTool uiReinsReportNewTool = new UIReinsReportNewTool();
		
		BLFreportNaturalAreaFacade blFreportNaturalAreaFacade = new BLFreportNaturalAreaFacade();
		
		BLFreportNaturalRiskFacade blFreportNaturalRiskFacade = new BLFreportNaturalRiskFacade();

		BLFreportNaturalKindFacade blFreportNaturalKindFacade = new BLFreportNaturalKindFacade();
		
		BLFreportConditionFacade blFreportConditionFacade = new BLFreportConditionFacade();
		
		BLFreportSRSConditionFacade blFreportSRSConditionFacade = new BLFreportSRSConditionFacade();
		try{
	        FreportConditionDto freportConditionDto = new FreportConditionDto();
	        String conditions = " treatyFormalNo = '" + escapeSql(treatyFormalNo) + "' ";
		 
			int taskCodeCount = 0;
			// The code is SRS plus the period text plus a counter, counted across all earlier
			// tasks for that period rather than per day. For example, two earlier tasks give -03.
			taskCodeCount = blFreportConditionFacade.getCount(" taskCode like 'SRS" + escapeSql(treatyFormalNo) + "%'") + 1;
			if(taskCodeCount<10){
				freportConditionDto.setTaskCode("SRS" + treatyFormalNo +"-0" + taskCodeCount);
			}else{
				freportConditionDto.setTaskCode("SRS" + treatyFormalNo + "-" + taskCodeCount);
			}
			
			int taskNameCount = 0;

			// The name counter matches the year-and-quarter name prefix and uses the same
			// two-digit padding.
			taskNameCount = blFreportConditionFacade.getCount(" taskName like '"+ escapeSql(treatyFormalNo.substring(0,4)) + "年" + escapeSql(treatyFormalNo.substring(5,7)) +"季度偿付能力报表查询任务%'") + 1;
			if(taskNameCount<10){
				freportConditionDto.setTaskName(treatyFormalNo.substring(0,4) + "年" + treatyFormalNo.substring(5,7) + "季度偿付能力报表查询任务-0"+taskNameCount);
			}else{
				freportConditionDto.setTaskName(treatyFormalNo.substring(0,4) + "年" + treatyFormalNo.substring(5,7) + "季度偿付能力报表查询任务-"+taskNameCount);
			}
			
			freportConditionDto.setUwyear(treatyFormalNo.substring(0,4));
			freportConditionDto.setReportType(strReportType);
			
			freportConditionDto.setTreatyFormalNo(treatyFormalNo);
			freportConditionDto.setTreatyFormalName(treatyFormalNo.substring(0,4) + "年" + treatyFormalNo.substring(5,7) +"季度");
			
			//把起期止期赋值给报表条件表
			freportConditionDto.setStartdateStart(new DateTime(treatyFormalNo.substring(0, 4)+"-01-01", 13));
			// The window runs from January 1 of the year to the date from getLastYearMonth. The
			// accounting period runs from that year's month 01 to getLastYearMonth1, and the full
			// period text is stored as accperiod.
			freportConditionDto.setStartDateEnd(new DateTime(uiReinsReportNewTool.getLastYearMonth(treatyFormalNo), 13));
			//统计期
			freportConditionDto.setAccperiodStart(treatyFormalNo.substring(0, 4)+"01");
			freportConditionDto.setAccperiodEnd(uiReinsReportNewTool.getLastYearMonth1(treatyFormalNo));
			freportConditionDto.setAccperiod(treatyFormalNo);
			
			//先把这三张表列出来，供选择输入
			conditions = " taskCode is null and ReportType = '" + escapeSql(strReportType)
			+ "' ";
			
			//区域
			Collection freportNaturalAreaDtoList = blFreportNaturalAreaFacade
			.findByConditions(conditions);
			
			//风险
			Collection freportNaturalRiskDtoList = blFreportNaturalRiskFacade
			.findByConditions(conditions);
			
			//费用
			Collection freportNaturalKindDtoList = blFreportNaturalKindFacade
			.findByConditions(conditions);
			
			//偿付能力报表条件
			conditions = " taskCode is null ";
			// The SRS settings form starts from the first template row with no task; if there is
			// none, an empty DTO is used so the attribute is never null.
			ArrayList freportSRSConditionDtoList = (ArrayList) blFreportSRSConditionFacade.findByConditions(conditions);
			FreportSRSConditionDto freportSRSConditionDto = new FreportSRSConditionDto();
			
			if(freportSRSConditionDtoList != null
					&& freportSRSConditionDtoList.size() > 0){
				freportSRSConditionDto = (FreportSRSConditionDto) freportSRSConditionDtoList.get(0);
			}
			
			request.setAttribute("editType", "ADD");
			request.setAttribute("ReportType", strReportType);
			request.setAttribute("freportConditionDto", freportConditionDto);
			request.setAttribute("freportNaturalAreaDtoList", freportNaturalAreaDtoList);
			request.setAttribute("freportNaturalRiskDtoList", freportNaturalRiskDtoList);
			request.setAttribute("freportNaturalKindDtoList", freportNaturalKindDtoList);
			request.setAttribute("freportSRSConditionDto", freportSRSConditionDto);
			
		}catch(Exception e){
			throw e;
		}
	}
	
	/**
	 * Generates SRS001 to SRS005 for the checked codes. Logging, summary and link follow the same
	 * steps as drawDataCPTR but return to the srs query page.
	 */
	public void drawDataSRS(HttpServletRequest request,
			HttpServletResponse response) throws Exception {

		BLReinsReportNewFacade blReinsReportNewFacade = new BLReinsReportNewFacade();
		BLFreportResultLogFacade blFreportResultLogFacade = new BLFreportResultLogFacade();
		String taskCode = request.getParameter("taskCode");
		String ReportType = request.getParameter("ReportType");
		String tableType = request.getParameter("tableType");
		String[] reportCodeArr = request.getParameterValues("CheckReportCode");
		FreportResultLogDto freportResultLogDto = new FreportResultLogDto();
		try {
			Collection resultMsgList = new ArrayList();
			HttpSession session = request.getSession();
			String userCode = (String) session.getAttribute("userCode");
			for (int i = 0; i < reportCodeArr.length; i++) {
				String reportCode = reportCodeArr[i];
				if ("SRS001".equals(reportCode)) {
					
					freportResultLogDto = blReinsReportNewFacade
					.generateSRS001(reportCode, taskCode);
					freportResultLogDto.setOperateCode(userCode);
					resultMsgList.add(freportResultLogDto);
				}
				if ("SRS002".equals(reportCode)) {
					
					freportResultLogDto = blReinsReportNewFacade
					.generateSRS002(reportCode, taskCode);
					freportResultLogDto.setOperateCode(userCode);
					resultMsgList.add(freportResultLogDto);
				}
				if ("SRS003".equals(reportCode)) {
					
					freportResultLogDto = blReinsReportNewFacade
					.generateSRS003(reportCode, taskCode);
					freportResultLogDto.setOperateCode(userCode);
					resultMsgList.add(freportResultLogDto);
				}
				if ("SRS004".equals(reportCode)) {
					
					freportResultLogDto = blReinsReportNewFacade
					.generateSRS004(reportCode, taskCode);
					freportResultLogDto.setOperateCode(userCode);
					resultMsgList.add(freportResultLogDto);
				}
				if ("SRS005".equals(reportCode)) {
					
					freportResultLogDto = blReinsReportNewFacade
					.generateSRS005(reportCode, taskCode);
					freportResultLogDto.setOperateCode(userCode);
					resultMsgList.add(freportResultLogDto);
				}
			}
			request.setAttribute("resultMsgList", resultMsgList);
			blFreportResultLogFacade.insertAll(resultMsgList);
			String message = "报表生成结果：<br/>";
			for (Iterator it = resultMsgList.iterator(); it.hasNext();) {
				freportResultLogDto = (FreportResultLogDto) it.next();
				if ("1".equals(freportResultLogDto.getResultFlag())) {
					message = message + freportResultLogDto.getReportCode()
							+ "生成成功！<br/>";
				} else {
					message = message + freportResultLogDto.getReportCode()
							+ "生成失败！<br/>";
				}
			}
			System.out.println(message);
			request.setAttribute("content", message);
			request
					.setAttribute(
							"url",
							"/reins/out/reportnew/srs/TreatyTaskReportQuery.jsp?ReportType="
									+ ReportType + "&tableType=" + tableType + "&taskCode=" + taskCode);

		} catch (Exception e) {
			throw e;
		}
	}

	public void querySRSRerport(HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		String taskCode = request.getParameter("taskCode");
		String reportCode = request.getParameter("ReportCode");
		String ReportType = request.getParameter("ReportType");
		String tableType = request.getParameter("tableType");
		BLReinsReportNewFacade blReinsReportNewFacade = new BLReinsReportNewFacade();
		BLFreportConfigFacade blFreportConfigFacade = new BLFreportConfigFacade();
		BLFreportConditionFacade blFreportConditionFacade = new BLFreportConditionFacade();
		BLFreportSRSConditionFacade blFreportSRSConditionFacade = new BLFreportSRSConditionFacade();
		try {

			FreportConditionDto freportConditionDto = blFreportConditionFacade
					.findByPrimaryKey(taskCode);
			// The SRS settings are loaded by the same taskCode as the main condition and sent to
			// the page with it.
			FreportSRSConditionDto freportSRSConditionDto = blFreportSRSConditionFacade
					.findByPrimaryKey(taskCode);


			String conditions = " reportCode = '" + escapeSql(reportCode) + "' ";
			FreportConfigDto freportConfigDto = blFreportConfigFacade
					.findFreportConfigDto(conditions);

			int maxRow = freportConfigDto.getLayRow();
			int maxCol = freportConfigDto.getLayCol();

			String flag = freportConfigDto.getFlag();

			// SRS001 is fetched as two parts (selectors 1 and 2) and SRS002 as three (1, 2, 3),
			// each under its own attribute. Every other code is one list fetched with an empty
			// selector. The page must read the attribute names of the branch it expects.
			if ("SRS001".equals(reportCode)) {
				Collection freportCodeDtoList = null;
				Collection freportCodeDtoCPList = null;

				freportCodeDtoList = blReinsReportNewFacade.querySRSRerport(
						reportCode, taskCode, "1");
				freportCodeDtoCPList = blReinsReportNewFacade.querySRSRerport(
						reportCode, taskCode, "2");

				request.setAttribute("freportCodeDtoCPList",
						freportCodeDtoCPList);
				request.setAttribute("freportCodeDtoList", freportCodeDtoList);
			} else if ("SRS002".equals(reportCode)) {
				Collection freportCodeDtoDList = null;
				Collection freportCodeDtoFList = null;
				Collection freportCodeDtoDFList = null;

				freportCodeDtoDList = blReinsReportNewFacade.querySRSRerport(
						reportCode, taskCode, "1");
				freportCodeDtoFList = blReinsReportNewFacade.querySRSRerport(
						reportCode, taskCode, "2");
				freportCodeDtoDFList = blReinsReportNewFacade.querySRSRerport(
						reportCode, taskCode, "3");

				request.setAttribute("freportCodeDtoDList",
						freportCodeDtoDList);
				request.setAttribute("freportCodeDtoFList",
						freportCodeDtoFList);
				request.setAttribute("freportCodeDtoDFList",
						freportCodeDtoDFList);
			} else {
				Collection freportCodeDtoList = null;
				freportCodeDtoList = blReinsReportNewFacade.querySRSRerport(
						reportCode, taskCode, "");

				request.setAttribute("freportCodeDtoList", freportCodeDtoList);
			}
			// maxRow and maxCol stay at the configured layout for every SRS report.
			String reportName = freportConfigDto.getReportName();
			request.setAttribute("maxRow", maxRow);
			request.setAttribute("maxCol", maxCol);
			request.setAttribute("reportName", reportName);
			request.setAttribute("taskCode", taskCode);
			request.setAttribute("ReportCode", reportCode);
			request.setAttribute("ReportType", ReportType);
			request.setAttribute("tableType", tableType);
			request.setAttribute("freportConditionDto", freportConditionDto);
			request.setAttribute("freportSRSConditionDto", freportSRSConditionDto);

		} catch (Exception e) {
			throw e;
		}
	}
	
}
