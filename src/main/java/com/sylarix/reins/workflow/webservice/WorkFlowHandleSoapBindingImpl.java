/*
 * Turns one XML request into a reinsurance workflow operation and answers with an XML PACKAGE
 * whose HEAD holds ERROR_CODE and ERROR_DESC. generateWorkFlow runs every step: parseXmlToDto
 * fills an XmlMessageDto and checkParams validates it. Then either createFlowInfo builds a new
 * flow, or the open log row of the current node is looked up. After that, submitWorkFlow or the
 * getBack* methods add new log rows and path-log rows, numbered upward from the flow's current
 * maximum log and path numbers. None of these methods write anything; they only fill a WorkFlowDto
 * with create, update, submit and close flags plus DTOs, and BLWorkFlowFacade.deal persists that
 * object at the end. Each call builds its own facades, so the static logger is the only shared
 * state.
 */
package com.sylarix.reins.workflow.webservice;

import com.sylarix.claim.bl.facade.BLPrpDcompanyFacade;
import com.sylarix.claim.dto.custom.UserDto;
import com.sylarix.claim.dto.domain.PrpDcompanyDto;
import com.sylarix.claim.dto.domain.SwfNodeDto;
import com.sylarix.claim.dto.domain.SwfPathLogDto;
import com.sylarix.claim.ui.control.action.UIBillAction;
import com.sylarix.claim.ui.control.action.UIWorkFlowAction;
import com.sylarix.platform.bl.facade.BLSwfModelMainFacade;
import com.sylarix.platform.bl.facade.BLSwfModelUseFacade;
import com.sylarix.platform.dto.domain.SwfModelMainDto;
import com.sylarix.platform.dto.domain.SwfModelUseDto;
import com.sylarix.reins.workflow.bl.facade.BLSwfFlowMainReinsFacade;
import com.sylarix.reins.workflow.bl.facade.BLSwfLogReinsFacade;
import com.sylarix.reins.workflow.bl.facade.BLWorkFlowFacade;
import com.sylarix.reins.workflow.dto.domain.SwfFlowMainReinsDto;
import com.sylarix.reins.workflow.dto.domain.SwfLogReinsDto;
import com.sylarix.reins.workflow.dto.domain.WorkFlowDto;
import com.sylarix.reins.workflow.dto.domain.XmlMessageDto;
import com.sylarix.reins.workflow.webservice.impl.WorkFlowHandleServiceImpl;
import com.sylarix.sysframework.common.datatype.DateTime;

import java.io.StringReader;
import java.rmi.RemoteException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Logger;
import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.Node;
import org.dom4j.io.SAXReader;

/**
 *******************************************************************
 * <p>
 * Description：分出工作流的接口
 * </p>
 *******************************************************************
 */

public class WorkFlowHandleSoapBindingImpl implements WorkFlowHandleService {

	/**
	 * Static logger shared by all requests. It is registered under the WorkFlowHandleServiceImpl
	 * category, so entries from this class appear under that name.
	 */
	private static Logger logger = Logger
			.getLogger(WorkFlowHandleServiceImpl.class);
	/**
	 * 根据报文创建、更新、提交或退回工作流
	 */
	public String generateWorkFlow(String xml) throws RemoteException {
		// 接收xml信息（密码不写入日志）
		logger.info(xml == null ? null : xml.replaceAll(
				"(?s)<PASSWORD>.*?</PASSWORD>", "<PASSWORD>***</PASSWORD>"));
		// 返回xml
		String rtnXml = "";
		// 设置变量
		XmlMessageDto xmlMessageDto = null;
		// 解析xml
		try {
			// 解析xml，返回结果
			xmlMessageDto = this.parseXmlToDto(xml);
		} catch (Exception e) {
			// 异常结束，输出error
			rtnXml = "<?xml version='1.0' encoding='UTF-8'?>"
					+ "<PACKAGE>"
					+ "<HEAD>"
					+ "<ERROR_CODE>0006</ERROR_CODE>"
					+ "<ERROR_DESC>参数错误："
					+ e.getMessage() + "</ERROR_DESC>"
					+ "</HEAD>" + "</PACKAGE>";
			// 返回
			return rtnXml;
		}
		// 对xml内容进行验证
		String checkResult = this.checkParams(xmlMessageDto);
		// checkParams returns the sentinel "1" on success and a readable message otherwise. That
		// message becomes ERROR_DESC under code 0006, the same code a parse failure gets, so a
		// caller cannot tell the two apart by code alone.
		if (!"1".equals(checkResult)) {
			// 打印 error
			logger.error(checkResult);
			// 赋值返回
			rtnXml = "<?xml version='1.0' encoding='UTF-8'?>"
					+ "<PACKAGE>"
					+ "<HEAD>"
					+ "<ERROR_CODE>0006</ERROR_CODE>"
					+ "<ERROR_DESC>参数错误："
					+ checkResult + "</ERROR_DESC>"
					+ "</HEAD>" + "</PACKAGE>";
			// 结束，返回
			return rtnXml;

		}
		// 设置操作人信息
		UserDto user = new UserDto();
		// set 用户编号
		user.setUserCode(xmlMessageDto.getUserCode());
		// set 用户名称
		user.setUserName(xmlMessageDto.getUserName());
		// set 用户机构编号
		user.setComCode(xmlMessageDto.getUserComCode());
		// set 用户机构名称
		if (xmlMessageDto.getUserComCode() != null
				&& !"".equals(xmlMessageDto.getUserComCode())) {
			// 取得机构信息
			BLPrpDcompanyFacade blPrpDcompanyFacade = new BLPrpDcompanyFacade();
			// 机构
			PrpDcompanyDto prpDcompany = null;
			// The requesting user's company row is read only to get its Chinese name for the
			// user's comName. getSubmitFlowInfo later copies that name onto each next node as its
			// department name.
			try {
				// 根据机构代码查询机构
				prpDcompany = blPrpDcompanyFacade.findByPrimaryKey(user
						.getComCode());
			} catch (Exception e) {
				// The exception detail goes only to standard error. The caller gets the fixed 0001
				// "system exception" reply and no workflow work is attempted.
				e.printStackTrace();
				// 系统异常
				rtnXml = "<?xml version='1.0' encoding='UTF-8'?>"
						+ "<PACKAGE>"
						+ "<HEAD>"
						+ "<ERROR_CODE>0001</ERROR_CODE>"
						+ "<ERROR_DESC>系统异常</ERROR_DESC>" + "</HEAD>"
						+ "</PACKAGE>";
				// 返回
				return rtnXml;
			}
			// 机构不存在
			if (prpDcompany == null) {
				// An unknown user company code stops processing with 0002, before any flow lookup
				// or creation.
				rtnXml = "<?xml version='1.0' encoding='UTF-8'?>"
						+ "<PACKAGE>"
						+ "<HEAD>"
						+ "<ERROR_CODE>0002</ERROR_CODE>"
						+ "<ERROR_DESC>机构不存在</ERROR_DESC>" + "</HEAD>"
						+ "</PACKAGE>";
				// 返回
				return rtnXml;
			}
			// 机构名称set
			user.setComName(prpDcompany.getComCName());
		} else {

			user.setComName("未知");
		}
		// 工作流接口
		UIWorkFlowAction uiWorkFlowAction = new UIWorkFlowAction();
		// 工作流dto 结果
		WorkFlowDto workFlowDto = new WorkFlowDto();
		// 工作流dto 工作
		WorkFlowDto workFlowDtoTemp = new WorkFlowDto();
		// 工作流日志dto 赋值
		SwfLogReinsDto swfLogReinsDto = null;
		// 工作流 日志dto集合
		ArrayList submitLogList = new ArrayList();
		// 工作流路径日志dto集合
		ArrayList<SwfPathLogDto> submitPathLogList = new ArrayList<SwfPathLogDto>();
		// 工作流dto
		SwfLogReinsDto swfLogReinsFunctionInDto = new SwfLogReinsDto();
		// set 日志编号
		swfLogReinsFunctionInDto.setLogNo(0);
		// set 业务号
		swfLogReinsFunctionInDto.setBusinessNo(xmlMessageDto.getBusinessNo());
		// set 机构编号
		swfLogReinsFunctionInDto.setComCode(xmlMessageDto.getComCode());
		// set 险种编号
		swfLogReinsFunctionInDto.setRiskCode(xmlMessageDto.getRiskCode());
		// set 保单号
		swfLogReinsFunctionInDto.setPolicyNo(xmlMessageDto.getPolicyNo());
		// set 被保险人
		swfLogReinsFunctionInDto.setInsuredName(xmlMessageDto.getInsuredName());
		// set 节点结束状态（明示）
		swfLogReinsFunctionInDto.setEndFlag(xmlMessageDto.getEndFlag());
		// set 种类标识
		swfLogReinsFunctionInDto.setTypeFlag(xmlMessageDto.getTypeFlag());
		// set 节点状态
		swfLogReinsFunctionInDto.setNodeStatus(xmlMessageDto.getNodeStatus());
		// set 关联编号
		swfLogReinsFunctionInDto.setKeyOut(xmlMessageDto.getKeyOut());
		// set 新节点列表情报
		swfLogReinsFunctionInDto.setNextNodeListType(xmlMessageDto
				.getNextNodeListType());
		// set 再保编号
		swfLogReinsFunctionInDto.setRepolicyNo(xmlMessageDto.getRepolicyNo());
		// set 下一环节业务号
		swfLogReinsFunctionInDto
				.setNextBusinessNo(xmlMessageDto.getNextBusinessNo());
		// set 下一环节业务名称
		swfLogReinsFunctionInDto.setBusinessName(xmlMessageDto
				.getNextBusinessName());
		// set 业务类型
		swfLogReinsFunctionInDto.setBusinessType(xmlMessageDto.getBusinessType());
		// set 上一环节业务号
		swfLogReinsFunctionInDto.setKeyIn(xmlMessageDto.getBusinessNo());

		// 取得当前节点类型set
		String curNodeType = xmlMessageDto.getCurNodeType();

		// 接口参数
		// 最大日志编号
		int logMaxNo = 0;
		// 最大路径编号
		int pathMaxNo = 0;
		// 如果是创建
		if ("1".equals(xmlMessageDto.getCreateFlag())) {
			// Create branch. createFlowInfo builds the flow main row and log row 1 in memory. A
			// failure (no flow number could be issued, no matching model, or an unknown or
			// non-numeric MODELNO) comes back as 0003 with the exception text. After success the
			// code fixes logMaxNo at 2 and pathMaxNo at 1, because the new flow holds only log 1
			// and no paths. A submit in the same request therefore numbers its first next node log
			// 2 and its first path 1.
			try {
				// 生成工作流
				workFlowDto = this.createFlowInfo(user,
						xmlMessageDto.getBusinessNo(),
						xmlMessageDto.getComCode(), xmlMessageDto.getRiskCode(),
						xmlMessageDto.getPolicyNo(),
						xmlMessageDto.getInsuredName(),
						xmlMessageDto.getRepolicyNo(),
						xmlMessageDto.getModelNo());
				// 输出Info
				logger.info("创建工作流成功！");
			} catch (Exception e) {
				// 输出错误
				logger.error("创建工作流失败！");
				// 错误返回
				rtnXml = "<?xml version='1.0' encoding='UTF-8'?>"
						+ "<PACKAGE>"
						+ "<HEAD>"
						+ "<ERROR_CODE>0003</ERROR_CODE>"
						+ "<ERROR_DESC>创建工作流失败："
						+ e.getMessage() + "</ERROR_DESC>"
						+ "</HEAD>" + "</PACKAGE>";
				// 结束
				return rtnXml;
			}

			// 保存需要新增的日志信息
			swfLogReinsDto = workFlowDto.getCreateSwfLogReinsDto();
			// set 工作流日志sto业务名称
			swfLogReinsDto.setBusinessName(swfLogReinsFunctionInDto
					.getBusinessName());
			// set 工作流日志sto业务类型
			swfLogReinsDto.setBusinessType(swfLogReinsFunctionInDto
					.getBusinessType());
			// 最大日志编号 赋值
			logMaxNo = 2;
			// 最大路径编号 赋值
			pathMaxNo = 1;

		} else {
			// 工作流日志dto集合 赋值
			Collection swfLogDtoColl = null;
			// Non-create branch: the open log row of the current node is looked up. It must match
			// the business number and node type and have NodeStatus below '4'; that is a string
			// comparison, so '0' to '3' qualify. The match is narrowed by reinsurance policy
			// number when one was sent. Every value is quoted through escapeSql. If several rows
			// match, only the first one returned is used.
			try {
				// 生成工作流接口
				BLSwfLogReinsFacade blSwfLogReinsFacade = new BLSwfLogReinsFacade();
				// sql
				String condition = " BUSINESSNO='"
						+ escapeSql(xmlMessageDto.getBusinessNo()) + "' And NodeType ='"
						+ escapeSql(xmlMessageDto.getCurNodeType())
						+ "' And (NodeStatus<'4')";
				// 再保编号 不为null 且 不为空
				if (swfLogReinsFunctionInDto.getRepolicyNo() != null
						&& !("").equals(swfLogReinsFunctionInDto
								.getRepolicyNo())) {
					// The reinsurance policy filter is added only for a non-empty value. An empty
					// REPOLICYNO tag is parsed as "" and so does not filter.
					condition += " and RepolicyNo='"
							+ escapeSql(swfLogReinsFunctionInDto.getRepolicyNo()) + "'";
				}
				// 根据条件查询工作流日志
				swfLogDtoColl = blSwfLogReinsFacade.findByConditions(condition);
				// 异常处理
			} catch (Exception e) {
				// A query failure is reported as 0001. An empty result is a separate case,
				// reported as 0004 below.
				e.printStackTrace();
				// 系统错误
				rtnXml = "<?xml version='1.0' encoding='UTF-8'?>"
						+ "<PACKAGE>"
						+ "<HEAD>"
						+ "<ERROR_CODE>0001</ERROR_CODE>"
						+ "<ERROR_DESC>系统异常</ERROR_DESC>" + "</HEAD>"
						+ "</PACKAGE>";
				// 返回
				return rtnXml;
			}
			// 如果查询结果没有
			if (!swfLogDtoColl.iterator().hasNext()) {
				// 输出错误
				logger.error("未找到businessNo='" + xmlMessageDto.getBusinessNo()
						+ "' and nodeType='" + xmlMessageDto.getCurNodeType()
						+ "'的节点！");
				// 输出错误内容
				rtnXml = "<?xml version='1.0' encoding='UTF-8'?>"
						+ "<PACKAGE>"
						+ "<HEAD>"
						+ "<ERROR_CODE>0004</ERROR_CODE>"
						+ "<ERROR_DESC>获取当前工作流信息失败</ERROR_DESC>"
						+ "</HEAD>" + "</PACKAGE>";
				// 返回
				return rtnXml;
			}
			// 取得当前节点日志
			swfLogReinsDto = (SwfLogReinsDto) swfLogDtoColl.iterator().next();
			// 取得最大日志编号和最大路径编号
			try {
				// 生成工作流对象
				BLSwfLogReinsFacade blSwfLogReinsFacade = new BLSwfLogReinsFacade();
				// 得到最大日志编号
				logMaxNo = blSwfLogReinsFacade.getMaxLogNo(swfLogReinsDto
						.getFlowID());
				// 得到最大路径 编号
				pathMaxNo = uiWorkFlowAction
						.getSwfPathLogMaxPathNo(swfLogReinsDto.getFlowID());
				// 处理异常
			} catch (Exception e) {
				// Both maximum numbers seed every new log and path row built later in this
				// request. Failing to read either one aborts with 0001 before anything is built.
				e.printStackTrace();
				// 系统异常
				rtnXml = "<?xml version='1.0' encoding='UTF-8'?>"
						+ "<PACKAGE>"
						+ "<HEAD>"
						+ "<ERROR_CODE>0001</ERROR_CODE>"
						+ "<ERROR_DESC>系统异常</ERROR_DESC>" + "</HEAD>"
						+ "</PACKAGE>";
				// 返回
				return rtnXml;
			}
		}

		// 处理工作流信息
		if (swfLogReinsDto != null) {
			// 如果工作流已结束
			try {
				// 生成工作流主表信息接口
				BLSwfFlowMainReinsFacade blSwfFlowMainReinsFacade = new BLSwfFlowMainReinsFacade();
				// 根据流程编号和流程状态查询主表，
				int count = blSwfFlowMainReinsFacade.getCount(
						"flowid ='" + swfLogReinsDto.getFlowID()
								+ "' and FLOWSTATUS='0'");
				// 查询结果大于0，执行结束工作流
				if (count > 0) {
					// A flow whose main row already has FLOWSTATUS '0' is refused with 0007. '0'
					// is the value submitWorkFlow and createFlowInfo's close handling put on a
					// closed flow. Before replying, deal is still called with checkClose set on
					// the otherwise unchanged workFlowDto.
					workFlowDto.setCheckClose(true);
					BLWorkFlowFacade blWorkFlowFacade = new BLWorkFlowFacade();
					// 按结束检查处理
					blWorkFlowFacade.deal(workFlowDto);
					// set 返回值
					rtnXml = "<?xml version='1.0' encoding='UTF-8'?>"
							+ "<PACKAGE>"
							+ "<HEAD>"
							+ "<ERROR_CODE>0007</ERROR_CODE>"
							+ "<ERROR_DESC>工作流已结束，不可操作</ERROR_DESC>"
							+ "</HEAD>" + "</PACKAGE>";
					// 结束
					return rtnXml;
				}
			} catch (Exception e) {
				// 异常处理
				rtnXml = "<?xml version='1.0' encoding='UTF-8'?>"
						+ "<PACKAGE>"
						+ "<HEAD>"
						+ "<ERROR_CODE>0001</ERROR_CODE>"
						+ "<ERROR_DESC>系统异常</ERROR_DESC>" + "</HEAD>"
						+ "</PACKAGE>";
				// 返回
				return rtnXml;
			}

			// 节点状态
			String nodeStatus = xmlMessageDto.getNodeStatus();
			// 节点状态为0、1、3，或当前节点非extra且状态为2：更新当前节点
			if (nodeStatus.equals("0") || nodeStatus.equals("1")
					|| (nodeStatus.equals("2") && !("extra").equals(curNodeType))
					|| nodeStatus.equals("3")) {
				// 设置处理结果
				swfLogReinsDto.setNodeStatus(nodeStatus);
				// 处理人信息
				swfLogReinsDto.setHandlerCode(user.getUserCode());
				// Routing by NODESTATUS happens here. Status 0, 1 or 3, or 2 on a node that is not
				// 'extra', only rewrites the current row and marks it for update. Status 4, or 2
				// on an 'extra' node, submits. Status 5 returns. Status 6 passes checkParams but
				// matches none of these branches, so only the create/close fix-ups and deal run.
				// The handler recorded is the requesting user from the message body.
				swfLogReinsDto.setHandlerName(user.getUserName());
				swfLogReinsDto.setKeyOut(xmlMessageDto.getKeyOut());
				// swfLogReinsDto set 处理时间
				swfLogReinsDto.setHandleTime(new DateTime(DateTime.current(),
						16).toString());
				// 如果种类标识不为空且长度大于0
				if (xmlMessageDto.getTypeFlag() != null
						&& xmlMessageDto.getTypeFlag().length() > 0) {
					// TYPEFLAG overwrites the stored type flag only when sent non-empty. An
					// omitted tag parses to "" and leaves the row's flag as it was.
					swfLogReinsDto.setTypeFlag(xmlMessageDto.getTypeFlag());
				}
				// 工作流dto 更新
				workFlowDto.setUpdate(true);
				// 工作流dto 更新swflogDto设置分出的
				workFlowDto.setUpdateSwfLogReinsDto(swfLogReinsDto);
			}
			// 节点状态为4，或当前节点为extra且状态为2：提交
			if (nodeStatus.equals("4")
					|| (nodeStatus.equals("2") && ("extra").equals(curNodeType))) {
				// 是否明示结束
				swfLogReinsDto.setEndFlag(xmlMessageDto.getEndFlag());
				// 处理结果
				swfLogReinsDto.setNodeStatus(nodeStatus);
				// 下一环节业务号
				swfLogReinsDto.setNextBusinessNo(xmlMessageDto
						.getNextBusinessNo());
				// 上一环节业务号
				swfLogReinsDto.setKeyIn(xmlMessageDto.getBusinessNo());
				// 关联编号
				swfLogReinsDto.setKeyOut(xmlMessageDto.getKeyOut());
				// 保单号再次赋值
				swfLogReinsDto.setPolicyNo(xmlMessageDto.getPolicyNo());
				// 提交时间
				swfLogReinsDto.setSubmitTime(new DateTime(DateTime.current(),
						16).toString());

				// 如果种类标识不为空且长度大于0
				if (xmlMessageDto.getTypeFlag() != null
						&& xmlMessageDto.getTypeFlag().length() > 0) {
					// Same rule as in the update branch: an empty TYPEFLAG keeps the current row's
					// stored flag.
					swfLogReinsDto.setTypeFlag(xmlMessageDto.getTypeFlag());
				}

				// submitWorkFlow either closes the flow or builds next-node rows numbered from
				// logMaxNo and pathMaxNo. It receives the current row already carrying ENDFLAG,
				// NEXTBUSINESSNO and KEYOUT from the message, plus the message-level DTO.
				try {
					// 生成下一工作流
					workFlowDtoTemp = this.submitWorkFlow(user, swfLogReinsDto,
							swfLogReinsFunctionInDto, logMaxNo, pathMaxNo);
				} catch (Exception e) {
					e.printStackTrace();
					// Every stack frame is written at error level before the reply. Any failure
					// while building next nodes, including "指定节点不存在" from getFixSubmitFlowInfo,
					// becomes code 0008.
					StackTraceElement[] traceElements = e.getStackTrace();
					for (StackTraceElement se : traceElements) {
						logger.error("提交工作流失败！");
						logger.error(se.getLineNumber() + ":" + se.getClassName()
								+ se.getMethodName() + "--" + se.toString());
					}
					rtnXml = "<?xml version='1.0' encoding='UTF-8'?>"
							+ "<PACKAGE>"
							+ "<HEAD>"
							+ "<ERROR_CODE>0008</ERROR_CODE>"
							+ "<ERROR_DESC>生成下一工作流节点失败</ERROR_DESC>"
							+ "</HEAD>" + "</PACKAGE>";
					return rtnXml;
				}
				// 工作流更新
				workFlowDto.setUpdate(workFlowDtoTemp.getUpdate());
				// 工作流更新
				workFlowDto.setUpdateSwfLogReinsDto(workFlowDtoTemp
						.getUpdateSwfLogReinsDto());
				// 工作流更新
				workFlowDto.setUpdateSwfLogReins2Dto(workFlowDtoTemp
						.getUpdateSwfLogReins2Dto());
				// 工作流日志
				submitLogList = workFlowDtoTemp.getSubmitSwfLogDtoList();
				// submitWorkFlow can return a null submit list, for example on a close or when no
				// next model node exists. An empty list is substituted so the merge below and the
				// later setters always get a list. Each new row takes its business name and type
				// from NEXTBUSINESSNAME and BUSINESSTYPE in the message.
				if (submitLogList == null) {
					submitLogList = new ArrayList();
				} else {

					Iterator it = submitLogList.iterator();
					SwfLogReinsDto tDto = null;
					while (it.hasNext()) {
						tDto = (SwfLogReinsDto) it.next();
						tDto.setBusinessName(swfLogReinsFunctionInDto
								.getBusinessName());
						tDto.setBusinessType(swfLogReinsFunctionInDto
								.getBusinessType());

					}
				}

				// 工作流路径日志
				submitPathLogList = workFlowDtoTemp
						.getSubmitSwfPathLogDtoList();
				// Same null guard for path-log rows, because the merge below may add to this list.
				if (submitPathLogList == null) {
					submitPathLogList = new ArrayList<SwfPathLogDto>();
				}
				// 如果提交
				if (workFlowDto.getSubmit()) {
					// Submit rows already present in workFlowDto from before this step are
					// appended after the newly built ones. They receive the same business name and
					// type, so one deal call inserts both sets.
					Iterator it = workFlowDto.getSubmitSwfLogDtoList()
							.iterator();
					SwfLogReinsDto tDto = null;
					while (it.hasNext()) {
						tDto = (SwfLogReinsDto) it.next();
						tDto.setBusinessName(swfLogReinsFunctionInDto
								.getBusinessName());
						tDto.setBusinessType(swfLogReinsFunctionInDto
								.getBusinessType());

						// The cast to Object only satisfies the raw ArrayList. The element is
						// still a SwfLogReinsDto.
						submitLogList.add((Object) tDto);
					}
					// 设定工作流路径日志信息
					Iterator<SwfPathLogDto> it1 = workFlowDto
							.getSubmitSwfPathLogDtoList().iterator();
					// Path-log rows from the earlier submit set are appended in their original
					// order after the new paths.
					while (it1.hasNext()) {
						submitPathLogList.add(it1.next());
					}
				}
				// Submit, close and status are taken from the submit result. They replace whatever
				// workFlowDto held, while the lists keep the merged content built above.
				workFlowDto.setSubmit(workFlowDtoTemp.getSubmit());
				workFlowDto.setSubmitSwfLogDtoList(submitLogList);
				workFlowDto.setSubmitSwfPathLogDtoList(submitPathLogList);
				workFlowDto.setClose(workFlowDtoTemp.getClose());
				workFlowDto.setCloseSwfFlowMainDto(workFlowDtoTemp
						.getCloseSwfFlowMainDto());
				workFlowDto.setStatus(workFlowDtoTemp.getStatus());
			}
			// 如果创建和更新
			if (workFlowDto.getCreate() && workFlowDto.getUpdate()) {
				// 设定创建结果
				workFlowDto.setCreateSwfLogReinsDto(workFlowDto
						.getUpdateSwfLogReinsDto());
				// When a flow is created and its first row updated in the same request, that row
				// exists only in memory. The updated version therefore becomes the row to insert
				// and the update flag is cleared, so deal does not try to update a row that was
				// never stored.
				workFlowDto.setUpdate(false);
			}
			// 如果创建和结束
			if (workFlowDto.getCreate() && workFlowDto.getClose()) {
				// When a flow is created and closed in one request, the main row to close is the
				// newly created one, set to status '0'. This replaces the main row submitWorkFlow
				// read from the database, which does not exist yet for a new flow ID.
				SwfFlowMainReinsDto swfFlowMainReinsDto = workFlowDto
						.getCreateSwfFlowMainDto();
				swfFlowMainReinsDto.setFlowStatus("0");
				workFlowDto.setCloseSwfFlowMainDto(swfFlowMainReinsDto);
			}
			// 如果状态为5 退回
			if (nodeStatus.equals("5")) {
				// Return branch. workFlowDto is replaced entirely by backWorkFlow's result, so
				// create, update or close settings made earlier in this method are not carried
				// into deal. Failures report 0001.
				try {
					// 设定退回
					workFlowDto = this.backWorkFlow(user,
							swfLogReinsDto.getFlowID(),
							swfLogReinsDto.getLogNo(),
							swfLogReinsFunctionInDto);
				} catch (Exception e) {
					e.printStackTrace();
					rtnXml = "<?xml version='1.0' encoding='UTF-8'?>"
							+ "<PACKAGE>"
							+ "<HEAD>"
							+ "<ERROR_CODE>0001</ERROR_CODE>"
							+ "<ERROR_DESC>系统异常</ERROR_DESC>" + "</HEAD>"
							+ "</PACKAGE>";
					return rtnXml;
				}
			}

			// 保存工作流信息
			logger.info("start 保存工作流数据");
			// 生成对象
			BLWorkFlowFacade blWorkFlowFacade = new BLWorkFlowFacade();
			// All inserts, updates and the close collected in workFlowDto are handed to deal in
			// one call. Any exception becomes 0001.
			try {
				// 处理实例
				blWorkFlowFacade.deal(workFlowDto);
			} catch (Exception e) {
				e.printStackTrace();
				logger.info("error   保存工作流数据出错");
				// 系统异常
				rtnXml = "<?xml version='1.0' encoding='UTF-8'?>"
						+ "<PACKAGE>"
						+ "<HEAD>"
						+ "<ERROR_CODE>0001</ERROR_CODE>"
						+ "<ERROR_DESC>系统异常</ERROR_DESC>" + "</HEAD>"
						+ "</PACKAGE>";
				return rtnXml;
			}
			// Logged only after deal returns normally. The error path above logs its own message.
			logger.info("end   保存工作流数据");
		}
		// 返回成功
		rtnXml = "<?xml version='1.0' encoding='UTF-8'?>"
				+ "<PACKAGE>"
				+ "<HEAD>"
				+ "<ERROR_CODE>0000</ERROR_CODE>"
				+ "<ERROR_DESC>成功</ERROR_DESC>" + "</HEAD>"
				+ "</PACKAGE>";
		// Code 0000 is returned only when every earlier step ran without an early return.
		return rtnXml;
	}

	/**
	 * 解析xml报文
	 * 
	 * @param sendXml
	 * @return
	 */
	private XmlMessageDto parseXmlToDto(String sendXml) throws Exception {

		// XmlMessageDto实例
		XmlMessageDto xmlMessageDto = new XmlMessageDto();

		// Any exception while reading the document is replaced by the generic "报文格式错误" and
		// surfaces as code 0006. This includes a null request, malformed XML, or a missing HEAD or
		// BODY, where the element call returns null and the next call throws.
		try {
			// 解析xml（禁止DOCTYPE，防止外部实体注入）
			SAXReader reader = new SAXReader();
			reader.setFeature(
					"http://apache.org/xml/features/disallow-doctype-decl", true);
			// A null request makes the StringReader constructor throw, which lands in the catch
			// below. A null request therefore never reaches checkParams.
			Document document = reader.read(new StringReader(sendXml));
			// 设置跟元素
			Element packet = document.getRootElement();

			// HEAD
			Element head = packet.element("HEAD");

			// user
			this.parseNode(head.selectSingleNode("USER"));

			// password
			this.parseNode(head.selectSingleNode("PASSWORD"));

			// BODY
			Element body = packet.element("BODY");

			// userCode
			xmlMessageDto.setUserCode(this.parseNode(body
					.selectSingleNode("USERCODE")));

			// userName
			xmlMessageDto.setUserName(this.parseNode(body
					.selectSingleNode("USERNAME")));

			// userComCode
			xmlMessageDto.setUserComCode(this.parseNode(body
					.selectSingleNode("USERCOMCODE")));

			// businessNo
			xmlMessageDto.setBusinessNo(this.parseNode(body
					.selectSingleNode("BUSINESSNO")));

			// curNodeType
			xmlMessageDto.setCurNodeType(this.parseNode(body
					.selectSingleNode("CURNODETYPE")));

			// comCode
			xmlMessageDto.setComCode(this.parseNode(body
					.selectSingleNode("COMCODE")));

			// riskCode
			xmlMessageDto.setRiskCode(this.parseNode(body
					.selectSingleNode("RISKCODE")));

			// policyNo
			xmlMessageDto.setPolicyNo(this.parseNode(body
					.selectSingleNode("POLICYNO")));

			// insuredName
			xmlMessageDto.setInsuredName(this.parseNode(body
					.selectSingleNode("INSUREDNAME")));

			// endFlag
			xmlMessageDto.setEndFlag(this.parseNode(body
					.selectSingleNode("ENDFLAG")));

			// nextBusinessNo
			xmlMessageDto.setNextBusinessNo(this.parseNode(body
					.selectSingleNode("NEXTBUSINESSNO")));

			// nextBusinessName
			xmlMessageDto.setNextBusinessName(this.parseNode(body
					.selectSingleNode("NEXTBUSINESSNAME")));

			// typeFlag
			xmlMessageDto.setTypeFlag(this.parseNode(body
					.selectSingleNode("TYPEFLAG")));

			// nodeStatus
			xmlMessageDto.setNodeStatus(this.parseNode(body
					.selectSingleNode("NODESTATUS")));

			// keyOut
			xmlMessageDto.setKeyOut(this.parseNode(body
					.selectSingleNode("KEYOUT")));

			// nextNodeListType
			xmlMessageDto.setNextNodeListType(this.parseNode(body
					.selectSingleNode("NEXTNODELISTTYPE")));

			// createFlag
			xmlMessageDto.setCreateFlag(this.parseNode(body
					.selectSingleNode("CREATEFLAG")));

			// repolicyNo
			xmlMessageDto.setRepolicyNo(this.parseNode(body
					.selectSingleNode("REPOLICYNO")));

			// modelNo
			xmlMessageDto.setModelNo(this.parseNode(body
					.selectSingleNode("MODELNO")));

			// businessType
			xmlMessageDto.setBusinessType(this.parseNode(body
					.selectSingleNode("BUSINESSTYPE")));
		} catch (Exception e) {
			// The original cause is printed to standard error only. The rethrown exception carries
			// just the fixed message.
			e.printStackTrace();
			throw new Exception("报文格式错误");
		}
		// Every field is either the element text or "" for an absent tag, never null. Later equals
		// calls on fields such as NEXTNODELISTTYPE rely on this.
		return xmlMessageDto;
	}

	/**
	 * 解析xmlnode
	 * 
	 * @param node
	 * @return
	 */
	private static String parseNode(Node node) {
		// An absent tag yields "" rather than null, so checkParams treats a missing tag and an
		// empty tag the same way.
		if (node == null) {
			return "";
		}
		// getText returns the element's text content. Surrounding whitespace is kept, so " 4 "
		// would fail the nodeStatus check.
		return node.getText();
	}

	/**
	 * 转义SQL字符串中的单引号
	 * 
	 * @param value
	 * @return
	 */
	private static String escapeSql(String value) {
		// null passes through unchanged. In a concatenated condition it then appears as the
		// literal text null inside the quotes.
		if (value == null) {
			return null;
		}
		// Each single quote is doubled so the value stays inside its SQL string literal. For
		// example, O'Brien becomes O''Brien.
		return value.replace("'", "''");
	}

	/**
	 * 验证参数
	 * 
	 * @param xmlMessageDto
	 * @return
	 */
	public String checkParams(XmlMessageDto xmlMessageDto) {

		// userCode
		if (xmlMessageDto.getUserCode() == null
				|| "".equals(xmlMessageDto.getUserCode())) {
			// Fields are checked in a fixed order and only the first failure is reported. A
			// request missing both userCode and businessNo reports only userCode.
			return "用户代码userCode不可为空！";
		}
		// userComCode
		if (xmlMessageDto.getUserComCode() == null
				|| "".equals(xmlMessageDto.getUserComCode())) {
			return "用户登录机构userComCode不可为空！";
		}
		// businessNo
		if (xmlMessageDto.getBusinessNo() == null
				|| "".equals(xmlMessageDto.getBusinessNo())) {
			return "业务号businessNo不可为空！";
		}
		// curNodeType
		if (xmlMessageDto.getCurNodeType() == null
				|| "".equals(xmlMessageDto.getCurNodeType())) {
			return "当前节点类型curNodeType不可为空！";
		}
		// comCode
		if (xmlMessageDto.getComCode() == null
				|| "".equals(xmlMessageDto.getComCode())) {
			return "归属机构comCode不可为空！";
		}
		// endFlag
		if (xmlMessageDto.getEndFlag() == null
				|| "".equals(xmlMessageDto.getEndFlag())) {
			return "节点结束状态endFlag不可为空！";
		}
		// nodeStatus
		if (xmlMessageDto.getNodeStatus() == null
				|| "".equals(xmlMessageDto.getNodeStatus())) {
			// nodeStatus must be present before the membership test below. That guarantees the
			// equals calls on it in generateWorkFlow never see null.
			return "节点状态nodeStatus不可为空！";
		}
		// nodeStatus
		String nodeStatus = xmlMessageDto.getNodeStatus();
		// Only the exact single-character strings "0" to "6" pass. "7", "04" or " 4" are rejected
		// with "无效的节点状态nodeStatus！".
		if (!"4".equals(nodeStatus) && !"0".equals(nodeStatus)
				&& !"1".equals(nodeStatus) && !"2".equals(nodeStatus)
				&& !"3".equals(nodeStatus) && !"5".equals(nodeStatus)
				&& !"6".equals(nodeStatus)) {
			return "无效的节点状态nodeStatus！";
		}
		// "1" is the success sentinel generateWorkFlow compares against. No valid error message
		// may ever equal "1".
		return "1";
	}

	/**
	 * 退回工作流
	 * 
	 * @param user
	 * @param flowID
	 * @param logNo
	 * @param swfLogReinsFunctionInDto
	 * @return
	 * @throws Exception
	 */
	private WorkFlowDto backWorkFlow(UserDto user, String flowID, int logNo,
			SwfLogReinsDto swfLogReinsFunctionInDto) throws Exception {

		// The return target is chosen by NEXTNODELISTTYPE. "1" with an explicit node list returns
		// to those nodes. "1" without a list searches backwards by node type. Any other value,
		// including "" from an absent tag, returns along the recorded path log.
		WorkFlowDto workFlowDto = new WorkFlowDto();
		if (swfLogReinsFunctionInDto.getNextNodeListType().equals("1")) {
			if (swfLogReinsFunctionInDto.getSwfLogReinsList() != null
					&& swfLogReinsFunctionInDto.getSwfLogReinsList().size() > 0) {
				workFlowDto = this.getBackFlowInfoByNextNodeList(user, flowID,
						logNo, swfLogReinsFunctionInDto);
			} else {
				workFlowDto = this.getBackFlowInfoByVerif(user, flowID, logNo,
						swfLogReinsFunctionInDto);
			}
		} else {
			// Falls back to the nodes that actually flowed into the current log row, as recorded
			// in the path log.
			workFlowDto = this.getBackFlowInfo(user, flowID, logNo);

		}
		return workFlowDto;
	}

	/**
	 * @param user
	 * @param flowID
	 * @param logNo
	 * @return
	 * @throws Exception
	 */
	public WorkFlowDto getBackFlowInfo(UserDto user, String flowID, int logNo)
			throws Exception {
		UIWorkFlowAction uiWorkFlowAction = new UIWorkFlowAction();
		WorkFlowDto workFlowDto = new WorkFlowDto();
		SwfLogReinsDto swfLogReinsDto = new SwfLogReinsDto();
		BLSwfLogReinsFacade blSwfLogReinsFacade = new BLSwfLogReinsFacade();
		// The current row is reloaded by flow ID and log number. The node status and submit time
		// set below go on this fresh copy, not on the caller's object.
		swfLogReinsDto = blSwfLogReinsFacade.findByPrimaryKey(flowID, logNo);
		int modelNo = swfLogReinsDto.getModelNo();

		// The subquery relies on path-log start and end node numbers holding log numbers, which is
		// what getSwfPathLogDtoInfoBySwfLog stores. It selects every log row with a path ending at
		// the current row.
		Collection<SwfLogReinsDto> swfLogDtoBackList = new ArrayList();

		// 查询流入当前节点的上一节点日志
		swfLogDtoBackList = blSwfLogReinsFacade.findByConditions(" flowID ='"
				+ flowID
				+ "' and logNo in ( select startnodeno from swfpathLog where flowID ='"
				+ flowID + "' and endnodeno =" + logNo + ")");

		if (swfLogDtoBackList != null) {
			Iterator it = swfLogDtoBackList.iterator();
			// Numbering example: if the maximum log number is 7 and the maximum path number is 5,
			// two predecessors become logs 7 and 8, linked by paths 5 and 6 from the current row.
			int llogNo = blSwfLogReinsFacade.getMaxLogNo(flowID);
			int pathNo = uiWorkFlowAction.getSwfPathLogMaxPathNo(flowID);
			ArrayList swfLogDtoList = new ArrayList();
			ArrayList<SwfPathLogDto> swfPathLogDtoList = new ArrayList<SwfPathLogDto>();

			while (it.hasNext()) {
				SwfLogReinsDto swfLogDtoTemp = new SwfLogReinsDto();
				// The predecessor DTO returned by the query is reused and modified in place. Only
				// its log number, times, status and before-handler change, so node, model and
				// business data are copied from the old row.
				swfLogDtoTemp = (SwfLogReinsDto) it.next();
				swfLogDtoTemp.setLogNo(llogNo);
				swfLogDtoTemp.setFlowInTime(new DateTime(DateTime.current(),
						16).toString());
				// Re-created predecessor rows get status '3', the same value the ByVerif and
				// ByNextNodeList returns use for a returned-to node.
				swfLogDtoTemp.setNodeStatus("3");
				String titleAttr = swfLogDtoTemp.getNodeName() + "节点"
						+ "流入时间：" + swfLogReinsDto.getFlowInTime()
						+ " 上一节点操作人:" + user.getUserName();
				swfLogDtoTemp.setTitleStr(titleAttr);
				swfLogDtoTemp.setBeforeHandlerCode(user.getUserCode());
				swfLogDtoTemp.setBeforeHandlerName(user.getUserName());

				swfLogDtoList.add(swfLogDtoTemp);

				// 设置工作流路径日志
				SwfPathLogDto swfPathLogDto = new SwfPathLogDto();
				this.getSwfPathLogDtoInfoBySwfLog(swfPathLogDto,
						swfLogReinsDto, swfLogDtoTemp, flowID, modelNo, pathNo);
				swfPathLogDtoList.add(swfPathLogDto);

				// 日志编号加1
				llogNo = llogNo + 1;
				// 路径编号加1
				pathNo = pathNo + 1;
			}

			workFlowDto.setSubmitSwfLogDtoList(swfLogDtoList);
			workFlowDto.setSubmitSwfPathLogDtoList(swfPathLogDtoList);
			workFlowDto.setSubmit(true);

			// 设置当前节点退回状态
			swfLogReinsDto.setNodeStatus("5");
			swfLogReinsDto.setSubmitTime(new DateTime(DateTime.current(),
					16).toString());
			workFlowDto.setUpdate(true);
			workFlowDto.setUpdateSwfLogReinsDto(swfLogReinsDto);
		}
		return workFlowDto;
	}

	/**
	 * @param httpServletRequest
	 * @param flowID
	 * @param logNo
	 * @param keyOut
	 * @return
	 * @throws Exception
	 */
	public WorkFlowDto getBackFlowInfo(HttpServletRequest httpServletRequest,
			String flowID, int logNo, String keyOut) throws Exception {
		// 由session中获取用户信息
		HttpSession session = httpServletRequest.getSession();
		// 获取用户信息 设置操作者
		UserDto user = (UserDto) session.getAttribute("user");

		// This overload is not called within this class. It takes the operator from the session
		// attribute "user" and the predecessors from the model definition instead of the path log.
		UIWorkFlowAction uiWorkFlowAction = new UIWorkFlowAction();
		WorkFlowDto workFlowDto = new WorkFlowDto();
		SwfLogReinsDto swfLogReinsDto = new SwfLogReinsDto();
		BLSwfLogReinsFacade blSwfLogReinsFacade = new BLSwfLogReinsFacade();
		swfLogReinsDto = blSwfLogReinsFacade.findByPrimaryKey(flowID, logNo);
		int modelNo = swfLogReinsDto.getModelNo();
		int nodeNo = swfLogReinsDto.getNodeNo();

		Collection<SwfNodeDto> swfNodeDtoList = new ArrayList();

		// 查询模板中当前节点的上一节点
		swfNodeDtoList = uiWorkFlowAction.findModelPerviousNodes(modelNo,
				nodeNo);

		if (swfNodeDtoList != null) {
			Iterator it = swfNodeDtoList.iterator();
			int llogNo = blSwfLogReinsFacade.getMaxLogNo(flowID);
			int pathNo = uiWorkFlowAction.getSwfPathLogMaxPathNo(flowID);
			ArrayList swfLogDtoList = new ArrayList();
			ArrayList<SwfPathLogDto> swfPathLogDtoList = new ArrayList<SwfPathLogDto>();

			while (it.hasNext()) {
				SwfNodeDto swfNodeDto = new SwfNodeDto();
				swfNodeDto = (SwfNodeDto) it.next();

				SwfLogReinsDto swfLogDtoTemp = new SwfLogReinsDto();
				// Rows are built as fresh model-node rows with status "7". keyIn is the current
				// row's business number, and the business number itself comes from the current
				// row's nextBusinessNo inside getSwfLogDtoInfoBySwfNode.
				this.getSwfLogDtoInfoBySwfNode(swfLogDtoTemp, swfNodeDto, user,
						flowID, modelNo, llogNo, "7", swfLogReinsDto
								.getBusinessNo(), swfLogReinsDto);
				swfLogDtoTemp.setKeyOut(keyOut);

				swfLogDtoTemp.setHandleDept(swfLogReinsDto.getHandleDept());
				// The re-created node is assigned to the current row's previous handler, with the
				// current row's department and handle time, so the work goes back to whoever sent
				// it.
				swfLogDtoTemp.setHandlerCode(swfLogReinsDto
						.getBeforeHandlerCode());
				swfLogDtoTemp.setHandlerName(swfLogReinsDto
						.getBeforeHandlerName());
				swfLogDtoTemp.setHandleTime(swfLogReinsDto.getHandleTime());

				swfLogDtoList.add(swfLogDtoTemp);

				// 设置工作流路径日志
				SwfPathLogDto swfPathLogDto = new SwfPathLogDto();
				this.getSwfPathLogDtoInfoBySwfLog(swfPathLogDto,
						swfLogReinsDto, swfLogDtoTemp, flowID, modelNo, pathNo);
				swfPathLogDtoList.add(swfPathLogDto);

				// 日志编号加1
				llogNo = llogNo + 1;
				// 路径编号加1
				pathNo = pathNo + 1;
			}

			workFlowDto.setSubmitSwfLogDtoList(swfLogDtoList);
			workFlowDto.setSubmitSwfPathLogDtoList(swfPathLogDtoList);
			workFlowDto.setSubmit(true);

			// 设置当前节点退回状态
			swfLogReinsDto.setNodeStatus("5");
			workFlowDto.setUpdate(true);
			workFlowDto.setUpdateSwfLogReinsDto(swfLogReinsDto);
		}
		return workFlowDto;
	}

	/**
	 * 按校验信息退回
	 * 
	 * @param user
	 * @param flowID
	 * @param logNo
	 * @param swfLogReinsFunctionInDto
	 * @return
	 * @throws Exception
	 */
	public WorkFlowDto getBackFlowInfoByVerif(UserDto user, String flowID,
			int logNo, SwfLogReinsDto swfLogReinsFunctionInDto)
			throws Exception {
		UIWorkFlowAction uiWorkFlowAction = new UIWorkFlowAction();
		WorkFlowDto workFlowDto = new WorkFlowDto();
		SwfLogReinsDto swfLogReinsDto = new SwfLogReinsDto();
		BLSwfLogReinsFacade blSwfLogReinsFacade = new BLSwfLogReinsFacade();
		swfLogReinsDto = blSwfLogReinsFacade.findByPrimaryKey(flowID, logNo);
		int modelNo = swfLogReinsDto.getModelNo();

		SwfLogReinsDto swfLogNextNode = new SwfLogReinsDto();

		// 向前查找与指定节点类型相同的日志
		for (int i = logNo - 1; i > 0; i--) {
			swfLogNextNode = blSwfLogReinsFacade
					.findByPrimaryKey(flowID, i);

			if (swfLogNextNode.getNodeType().trim().equals(
					swfLogReinsFunctionInDto.getNodeType())) {
				break;
			}
		}
		int llogNo = blSwfLogReinsFacade.getMaxLogNo(flowID);
		int pathNo = uiWorkFlowAction.getSwfPathLogMaxPathNo(flowID);
		ArrayList swfLogDtoList = new ArrayList();
		ArrayList<SwfPathLogDto> swfPathLogDtoList = new ArrayList<SwfPathLogDto>();

		// The found row is copied forward as a new log number rather than reopened. Clearing the
		// submit time and setting status '3' makes it an open node again.
		swfLogNextNode.setLogNo(llogNo);
		swfLogNextNode.setFlowInTime(new DateTime(DateTime.current(),
				16).toString());
		swfLogNextNode.setSubmitTime("");
		swfLogNextNode.setHandleTime(new DateTime(DateTime.current(),
				16).toString());
		swfLogNextNode.setNodeStatus("3");
		String titleAttr = swfLogNextNode.getNodeName() + "节点" + "流入时间："
				+ swfLogReinsDto.getFlowInTime() + " 上一节点操作人:"
				+ user.getUserName();
		swfLogNextNode.setTitleStr(titleAttr);
		swfLogNextNode.setBeforeHandlerCode(user.getUserCode());
		swfLogNextNode.setBeforeHandlerName(user.getUserName());

		// 传入业务类型时覆盖
		if (swfLogReinsFunctionInDto.getBusinessType() != null
				&& !(swfLogReinsFunctionInDto.getBusinessType()).equals("")) {
			// BUSINESSTYPE from the message overrides the copied business type only when it is
			// non-empty. Otherwise the old row's type stays.
			swfLogNextNode.setBusinessType(swfLogReinsFunctionInDto
					.getBusinessType());
		}

		swfLogDtoList.add(swfLogNextNode);

		// 设置工作流路径日志
		SwfPathLogDto swfPathLogDto = new SwfPathLogDto();
		// A single path runs from the current row to the re-created one. pathNo is used as is,
		// with no increment, because only one row is built.
		this.getSwfPathLogDtoInfoBySwfLog(swfPathLogDto, swfLogReinsDto,
				swfLogNextNode, flowID, modelNo, pathNo);
		swfPathLogDtoList.add(swfPathLogDto);

		workFlowDto.setSubmitSwfLogDtoList(swfLogDtoList);
		workFlowDto.setSubmitSwfPathLogDtoList(swfPathLogDtoList);
		workFlowDto.setSubmit(true);

		// 设置当前节点退回状态
		swfLogReinsDto.setNodeStatus("5");
		swfLogReinsDto.setSubmitTime(new DateTime(DateTime.current(),
				16).toString());
		workFlowDto.setUpdate(true);
		workFlowDto.setUpdateSwfLogReinsDto(swfLogReinsDto);
		return workFlowDto;
	}

	/**
	 * @param user
	 * @param flowID
	 * @param logNo
	 * @param swfLogReinsFunctionInDto
	 * @return
	 * @throws Exception
	 */
	public WorkFlowDto getBackFlowInfoByNextNodeList(UserDto user,
			String flowID, int logNo, SwfLogReinsDto swfLogReinsFunctionInDto)
			throws Exception {
		UIWorkFlowAction uiWorkFlowAction = new UIWorkFlowAction();
		WorkFlowDto workFlowDto = new WorkFlowDto();
		SwfLogReinsDto swfLogReinsDto = new SwfLogReinsDto();
		BLSwfLogReinsFacade blSwfLogReinsFacade = new BLSwfLogReinsFacade();
		swfLogReinsDto = blSwfLogReinsFacade.findByPrimaryKey(flowID, logNo);

		SwfLogReinsDto swfLogDto2 = null;
		// For a 'compe' node, another open 'compe' row in the same flow (status below '4', flow
		// status not '0', different log number) is treated as a sibling. The sibling is returned
		// together with the current row, and only the first such row found is used.
		if (swfLogReinsDto.getNodeType().equals("compe")) {
			String condition = "flowID ='" + flowID
					+ "' and nodetype='compe' and nodestatus < '4' and flowstatus != '0'";

			Collection swfLogList = blSwfLogReinsFacade.findByConditions(condition);
			Iterator itSwf = swfLogList.iterator();
			while (itSwf.hasNext()) {
				SwfLogReinsDto tmpSwfLog = (SwfLogReinsDto) itSwf.next();
				if (tmpSwfLog.getLogNo() != logNo) {
					swfLogDto2 = tmpSwfLog;
					break;
				}
			}
		}

        int modelNo = swfLogReinsDto.getModelNo();
        // Target rows come straight from the request DTO's list, not from the database. Each one
        // is re-numbered and reopened here.
        Collection swfNodeNextList = swfLogReinsFunctionInDto.getSwfLogReinsList();

        if (swfNodeNextList != null) {
			Iterator it = swfNodeNextList.iterator();
			int llogNo = blSwfLogReinsFacade.getMaxLogNo(flowID);
			int pathNo = uiWorkFlowAction.getSwfPathLogMaxPathNo(flowID);
			ArrayList swfLogDtoList = new ArrayList();
			ArrayList<SwfPathLogDto> swfPathLogDtoList = new ArrayList<SwfPathLogDto>();

			while (it.hasNext()) {

				SwfLogReinsDto swfLogDtoTemp = new SwfLogReinsDto();
				swfLogDtoTemp = (SwfLogReinsDto) it.next();
				swfLogDtoTemp.setLogNo(llogNo);
				swfLogDtoTemp.setFlowInTime(new DateTime(DateTime.current(),
						16).toString());

				// Handle time is set equal to the flow-in time just stamped, and the submit time
				// is cleared, so the target starts as untouched open work.
				swfLogDtoTemp.setHandleTime(swfLogDtoTemp.getFlowInTime());
				swfLogDtoTemp.setSubmitTime("");

				swfLogDtoTemp.setNodeStatus("3");
				String titleAttr = swfLogDtoTemp.getNodeName() + "节点"
						+ "流入时间：" + swfLogReinsDto.getFlowInTime()
						+ " 上一节点操作人:" + user.getUserName();
				swfLogDtoTemp.setTitleStr(titleAttr);
				swfLogDtoTemp.setBeforeHandlerCode(user.getUserCode());
				swfLogDtoTemp.setBeforeHandlerName(user.getUserName());

				// 以退回节点的节点类型作为业务类型
				swfLogDtoTemp.setBusinessType(swfLogReinsDto.getNodeType());

				swfLogDtoList.add(swfLogDtoTemp);

				// 设置工作流路径日志
				SwfPathLogDto swfPathLogDto = new SwfPathLogDto();
				this.getSwfPathLogDtoInfoBySwfLog(swfPathLogDto,
						swfLogReinsDto, swfLogDtoTemp, flowID, modelNo, pathNo);
				swfPathLogDtoList.add(swfPathLogDto);

				// With a sibling, each target uses two path numbers. Example: starting at path 10
				// with two targets gives paths 10 and 11 for the first (current, sibling) and 12
				// and 13 for the second.
				if (swfLogDto2 != null) {
					pathNo += 1;
					SwfPathLogDto swfPathLogDto2 = new SwfPathLogDto();
					this.getSwfPathLogDtoInfoBySwfLog(swfPathLogDto2,
							swfLogDto2, swfLogDtoTemp, flowID, modelNo, pathNo);
					swfPathLogDtoList.add(swfPathLogDto2);
				}

				// 日志编号加1
				llogNo = llogNo + 1;
				// 路径编号加1
				pathNo = pathNo + 1;
			}

			workFlowDto.setSubmitSwfLogDtoList(swfLogDtoList);
			workFlowDto.setSubmitSwfPathLogDtoList(swfPathLogDtoList);
			workFlowDto.setSubmit(true);

			// 设置当前节点退回状态
			swfLogReinsDto.setNodeStatus("5");
			swfLogReinsDto.setSubmitTime(new DateTime(DateTime.current(),
					16).toString());
			workFlowDto.setUpdate(true);
			workFlowDto.setUpdateSwfLogReinsDto(swfLogReinsDto);

			// The sibling gets status '5' and a submit time as a second update row, so both
			// parallel 'compe' rows close together.
			if (swfLogDto2 != null) {
				swfLogDto2.setNodeStatus("5");
				swfLogDto2.setSubmitTime(new DateTime(DateTime.current(),
						16).toString());
				workFlowDto.setUpdateSwfLogReins2Dto(swfLogDto2);
			}
		}

		return workFlowDto;
	}

	/**
	 * @param user
	 * @param swfLogReinsDto
	 * @param swfLogFunctionIn
	 * @param logNo
	 * @param pathNo
	 * @return
	 * @throws Exception
	 */
	private WorkFlowDto submitWorkFlow(UserDto user,
			SwfLogReinsDto swfLogReinsDto, SwfLogReinsDto swfLogFunctionIn,
			int logNo, int pathNo) throws Exception {
		WorkFlowDto workFlowDto = new WorkFlowDto();
		WorkFlowDto workFlowDtoTemp = new WorkFlowDto();
		// swfLogDtoTemp is the same object as swfLogReinsDto. The handler and type flag set on it
		// here also change the caller's current row.
		SwfLogReinsDto swfLogDtoTemp = swfLogReinsDto;

		// endFlag came from ENDFLAG in the message just before this call. "1" closes the whole
		// flow instead of creating next nodes.
		if (swfLogReinsDto.getEndFlag().equals("1")) {
			// 更新当前节点的的处理状态
			workFlowDto.setUpdate(true);
			swfLogDtoTemp.setHandlerCode(user.getUserCode());
			swfLogDtoTemp.setHandlerName(user.getUserName());
			workFlowDto.setUpdateSwfLogReinsDto(swfLogDtoTemp);
			workFlowDto.setClose(true);
			// 更新主表的状态
			SwfFlowMainReinsDto swfFlowMainReinsDto = new SwfFlowMainReinsDto();
			BLSwfFlowMainReinsFacade blSwfFlowMainReinsFacade = new BLSwfFlowMainReinsFacade();
			// The main row is read by trimmed flow ID and given a close date and status '0'. If no
			// row is found, the close DTO passed on is null.
			swfFlowMainReinsDto = blSwfFlowMainReinsFacade.findByPrimaryKey(swfLogReinsDto.getFlowID().trim());
			if (swfFlowMainReinsDto != null) {
				swfFlowMainReinsDto.setCloseDate(new DateTime(DateTime.current(), 13));
				swfFlowMainReinsDto.setFlowStatus("0");
			}
			workFlowDto.setCloseSwfFlowMainDto(swfFlowMainReinsDto);

			// A close returns without submit lists. generateWorkFlow replaces those null lists
			// with empty ones.
			return workFlowDto;
		}

        // NEXTNODELISTTYPE "1" means the caller names the next nodes. Any other value follows the
        // model's own next-node definition.
        if (swfLogFunctionIn.getNextNodeListType().equals("1")) {
			workFlowDtoTemp = this.getFixSubmitFlowInfo(user, swfLogReinsDto,
					swfLogFunctionIn, logNo, pathNo);
		} else {
			workFlowDtoTemp = this.getSubmitFlowInfo(user, swfLogReinsDto,
					swfLogFunctionIn.getKeyIn(), logNo, pathNo);
		}
		swfLogDtoTemp.setHandlerCode(user.getUserCode());
		swfLogDtoTemp.setHandlerName(user.getUserName());
        if (swfLogFunctionIn.getTypeFlag() != null
				&& swfLogFunctionIn.getTypeFlag().length() > 0) {
			swfLogDtoTemp.setTypeFlag(swfLogFunctionIn.getTypeFlag());
		}
		workFlowDto.setUpdate(true);

		// If the helper produced its own update row, that row wins. Otherwise the current row, now
		// stamped with the handler, is updated and the helper's rows are submitted.
		if (workFlowDtoTemp.getUpdate()) {
			workFlowDto.setUpdateSwfLogReinsDto(workFlowDtoTemp
					.getUpdateSwfLogReinsDto());
		} else {
			// 更新当前节点的的处理状态
			workFlowDto.setUpdateSwfLogReinsDto(swfLogDtoTemp);

			// submit is set true even when the helper found no next node and left its lists null.
			// Callers must therefore null-check both lists.
			workFlowDto.setSubmit(true);
			workFlowDto.setSubmitSwfLogDtoList(workFlowDtoTemp
					.getSubmitSwfLogDtoList());
			workFlowDto.setSubmitSwfPathLogDtoList(workFlowDtoTemp
					.getSubmitSwfPathLogDtoList());
		}

		return workFlowDto;
	}

	/**
	 * 按指定的下一节点列表生成提交信息
	 * 
	 * @param user
	 * @param swfLogFunctionInDto
	 * @param swfLogFunctionInOldDto
	 * @param logNo
	 * @param pathNo
	 * @return
	 * @throws Exception
	 */
	protected WorkFlowDto getFixSubmitFlowInfo(UserDto user,
			SwfLogReinsDto swfLogFunctionInDto,
			SwfLogReinsDto swfLogFunctionInOldDto, int logNo, int pathNo)
			throws Exception {

		new UIWorkFlowAction();
		WorkFlowDto workFlowDto = new WorkFlowDto();
		String flowID = swfLogFunctionInDto.getFlowID();
		int modelNo = swfLogFunctionInDto.getModelNo();

		Collection wfNodeDtoList = new ArrayList();
		ArrayList wfLogDtoList = new ArrayList();
		ArrayList<SwfPathLogDto> wfPathLogDtoList = new ArrayList<SwfPathLogDto>();

		Collection swfNodeNextList = new ArrayList();
        // The requested next nodes come from the message-level DTO passed as the old DTO. Each
        // entry needs at least a node type.
        swfNodeNextList = swfLogFunctionInOldDto.getSwfLogReinsList();

		Iterator itn = swfNodeNextList.iterator();
		String nodeType = "";
		while (itn.hasNext()) {

			SwfLogReinsDto swfLogNext = (SwfLogReinsDto) itn.next();
			nodeType = swfLogNext.getNodeType();

			// 根据模板和节点类型得到节点信息
			SwfNodeDto swfNodeDto = getFirstNodeTypeNode(modelNo, nodeType);
            // A requested node type with no node in this model is skipped silently. Only when
            // every entry is skipped does the method throw below.
            if (swfNodeDto == null) {
				continue;
			}
			// 设置下一节点的处理人
            if (swfLogNext.getHandlerCode().length() > 0) {
				swfNodeDto.setHandlerCode(swfLogNext.getHandlerCode());
				swfNodeDto.setHandlerName(swfLogNext.getHandlerName());
			}

			// Defaults come from the current row first. Each value on the request entry then
			// overrides them only when non-empty, or for scheduleID only when above 0. An entry
			// with typeFlag "" therefore keeps the current row's flag.
			swfNodeDto.setScheduleID(swfLogFunctionInDto.getScheduleID());
			swfNodeDto.setTypeFlag(swfLogFunctionInDto.getTypeFlag());
			swfNodeDto.setHandlerRange(swfLogFunctionInDto.getHandlerRange());
			swfNodeDto.setExigenceGree(swfLogFunctionInDto.getExigenceGree());
			swfNodeDto.setHandleDept(swfLogFunctionInDto.getNewHandleDept());
			swfNodeDto.setDeptName(swfLogFunctionInDto.getNewDeptName());

            if (swfLogNext.getScheduleID() > 0) {
				swfNodeDto.setScheduleID(swfLogNext.getScheduleID());
			}
            if (!swfLogNext.getTypeFlag().equals("")) {
				swfNodeDto.setTypeFlag(swfLogNext.getTypeFlag());
			}
            if (!swfLogNext.getHandlerRange().equals("")) {
				swfNodeDto.setHandlerRange(swfLogNext.getHandlerRange());
			}
            if (!swfLogNext.getExigenceGree().equals("")) {
				swfNodeDto.setExigenceGree(swfLogNext.getExigenceGree());
			}
            if (!swfLogNext.getNewHandleDept().equals("")) {
				swfNodeDto.setHandleDept(swfLogNext.getNewHandleDept());
			}
            if (!swfLogNext.getNewDeptName().equals("")) {
				swfNodeDto.setDeptName(swfLogNext.getNewDeptName());
			}
            if (!swfLogNext.getPolicyNo().equals("")) {
				swfNodeDto.setPolicyNo(swfLogNext.getPolicyNo());
			}
            if (!swfLogNext.getRiskCode().equals("")) {
				swfNodeDto.setRiskCode(swfLogNext.getRiskCode());
			}
            if (!swfLogNext.getKeyIn().equals("")) {
				swfNodeDto.setKeyIn(swfLogNext.getKeyIn());
			}
            if (!swfLogNext.getBusinessNo().equals("")) {
				swfNodeDto.setBusinessNo(swfLogNext.getBusinessNo());
			}

			wfNodeDtoList.add(swfNodeDto);
		}

		if (wfNodeDtoList.iterator().hasNext()) {

			Iterator it = wfNodeDtoList.iterator();
			while (it.hasNext()) {

				SwfNodeDto wfNodeDto = new SwfNodeDto();
				wfNodeDto = (SwfNodeDto) it.next();

				SwfLogReinsDto wfLogDtoTemp = new SwfLogReinsDto();
				// Each resolved node becomes a new log row with status "0" and keyIn set to the
				// message's keyIn, which generateWorkFlow set to BUSINESSNO. Its business number
				// comes from the current row's nextBusinessNo.
				this.getSwfLogDtoInfoBySwfNode(wfLogDtoTemp, wfNodeDto, user,
						flowID, modelNo, logNo, "0", swfLogFunctionInOldDto
								.getKeyIn(), swfLogFunctionInDto);
				wfLogDtoList.add(wfLogDtoTemp);

				// 日志编号加1
				logNo = logNo + 1;

				// 设置工作流路径日志
				SwfPathLogDto swfPathLogDto = new SwfPathLogDto();
				// Every new row gets a path from the current row. Log and path numbers both rise
				// by one per node, so three nodes starting at log 4 and path 2 become logs 4 to 6
				// and paths 2 to 4.
				this.getSwfPathLogDtoInfoBySwfLog(swfPathLogDto,
						swfLogFunctionInDto, wfLogDtoTemp, flowID, modelNo,
						pathNo);
				wfPathLogDtoList.add(swfPathLogDto);

				// 路径编号加1
				pathNo = pathNo + 1;
			}

			workFlowDto.setSubmitSwfLogDtoList(wfLogDtoList);
			workFlowDto.setSubmitSwfPathLogDtoList(wfPathLogDtoList);
			workFlowDto.setSubmit(true);
			return workFlowDto;
		} else {
			// Reached when the list is empty or no requested type exists in the model.
			// generateWorkFlow reports it as 0008.
			throw new Exception("指定节点不存在");
		}

	}

	/**
	 * 根据模板和节点类型得到节点信息
	 * 
	 * @param modelNo
	 * @param nodeType
	 * @return
	 */
	private SwfNodeDto getFirstNodeTypeNode(int modelNo, String nodeType)
			throws Exception {
		SwfNodeDto swfNodeDto = new SwfNodeDto();
		UIWorkFlowAction uiWorkFlowAction = new UIWorkFlowAction();
		// nodeType is concatenated without escapeSql. Types come from the request's node list.
		String conditions = "modelNo=" + modelNo + " and nodeType='" + nodeType
				+ "'";
		// Returns whatever the action finds as the first node for these conditions.
		// getFixSubmitFlowInfo treats a null result as "skip this entry".
		swfNodeDto = uiWorkFlowAction.findModelFirstNodeByCondition(conditions);
		return swfNodeDto;
	}

	/**
	 * 得到提交工作流节点信息
	 * 
	 * @param user
	 * @param swfLogReinsFunctionInDto
	 * @param KeyIn
	 * @param logNo
	 * @param pathNo
	 * @return
	 * @throws Exception
	 */
	protected WorkFlowDto getSubmitFlowInfo(UserDto user,
			SwfLogReinsDto swfLogReinsFunctionInDto, String KeyIn, int logNo,
			int pathNo) throws Exception {

		WorkFlowDto workFlowDto = new WorkFlowDto();
        String flowID = swfLogReinsFunctionInDto.getFlowID();
        int modelNo = swfLogReinsFunctionInDto.getModelNo();
        int nodeNo = swfLogReinsFunctionInDto.getNodeNo();

		Collection wfNodeDtoList = new ArrayList();
		ArrayList wfLogDtoList = new ArrayList();
		ArrayList<SwfPathLogDto> wfPathLogDtoList = new ArrayList<SwfPathLogDto>();

		UIWorkFlowAction uiWorkFlowAction = new UIWorkFlowAction();

		// Next nodes come from the model, starting at the current row's node number. The current
		// row's conditionBusinessNo is passed along for the action to use when choosing among
		// branches.
		wfNodeDtoList = uiWorkFlowAction.findModelNextNodes(modelNo, nodeNo,
                swfLogReinsFunctionInDto.getConditionBusinessNo());

		if (wfNodeDtoList.iterator().hasNext()) {

			Iterator it = wfNodeDtoList.iterator();
			while (it.hasNext()) {
				SwfNodeDto wfNodeDto = new SwfNodeDto();
				wfNodeDto = (SwfNodeDto) it.next();
                // The department name shown on each next node is the requesting user's company
                // name, or "未知" when that name is empty.
                if (!("").equals(user.getComName())) {
					wfNodeDto.setDeptName(user.getComName());
				} else {
					wfNodeDto.setDeptName("未知");
				}

                // The current row's type flag is pushed onto the model node only when non-empty.
                // It is copied again onto the built log row below.
                if (swfLogReinsFunctionInDto.getTypeFlag().length() > 0) {
					wfNodeDto.setTypeFlag(swfLogReinsFunctionInDto.getTypeFlag());
				}

				SwfLogReinsDto wfLogDtoTemp = new SwfLogReinsDto();

				// 赔款确认单处理 只能生成一个赔款确认单
				Collection wfLogHasSaveList = new ArrayList();
                if (wfNodeDto.getNodeType().equals("endca")) {
                    ArrayList wfLogHasSaveListTemp = (ArrayList) wfLogHasSaveList;
					wfLogHasSaveList = new ArrayList();
					for (int i = 0; i < wfLogHasSaveListTemp.size(); i++) {
                        String riskCode = ((SwfLogReinsDto) wfLogHasSaveListTemp.get(i)).getRiskCode();
                        if (swfLogReinsFunctionInDto.getRiskCode().equals(riskCode)) {
							wfLogHasSaveList.add(wfLogHasSaveListTemp.get(i));
							break;
						}
					}
				}
                // A new log row is built here. logNo rises only when a row is added, while pathNo
                // rises for every next node.
                if (wfLogHasSaveList.iterator().hasNext()) {
					wfLogDtoTemp = (SwfLogReinsDto) wfLogHasSaveList.iterator().next();
				} else {

					this.getSwfLogDtoInfoBySwfNode(wfLogDtoTemp, wfNodeDto,
							user, flowID, modelNo, logNo, "0", KeyIn,
                            swfLogReinsFunctionInDto);
                    // The type flag is set again after getSwfLogDtoInfoBySwfNode, because that
                    // method copies the model node's flag. The current row's flag therefore wins
                    // even when it is "".
                    wfLogDtoTemp.setTypeFlag(swfLogReinsFunctionInDto.getTypeFlag());
					wfLogDtoList.add(wfLogDtoTemp);

					// 日志编号加1
					logNo = logNo + 1;
				}

				// 设置工作流路径日志
				SwfPathLogDto swfPathLogDto = new SwfPathLogDto();
				this.getSwfPathLogDtoInfoBySwfLog(swfPathLogDto,
                        swfLogReinsFunctionInDto, wfLogDtoTemp, flowID, modelNo,
						pathNo);
				// Example: two next nodes with logNo 6 and pathNo 4 give logs 6 and 7 and paths 4
				// and 5, each path starting at the current row.
				wfPathLogDtoList.add(swfPathLogDto);

				// 路径编号加1
				pathNo = pathNo + 1;
			}

			workFlowDto.setSubmitSwfLogDtoList(wfLogDtoList);
			workFlowDto.setSubmitSwfPathLogDtoList(wfPathLogDtoList);
			workFlowDto.setSubmit(true);
		} else {
			// When the model has no next node, only status "9" is set. Submit stays unset and the
			// lists stay empty.
			workFlowDto.setStatus("9");
		}
		return workFlowDto;
	}

	/**
	 * 根据当前节点和下一节点日志设置路径日志
	 * 
	 * @param swfPathLogDto
	 * @param swfLogCurrDto
	 * @param swfLogNextDto
	 * @param flowID
	 * @param modelNo
	 * @param pathNo
	 * @return
	 */
	protected SwfPathLogDto getSwfPathLogDtoInfoBySwfLog(
			SwfPathLogDto swfPathLogDto, SwfLogReinsDto swfLogCurrDto,
			SwfLogReinsDto swfLogNextDto, String flowID, int modelNo, int pathNo)
			throws Exception {
		// 设置分支名称
		String pathName = "";

		// 设置工作流信息
		swfPathLogDto.setFlowID(flowID);
		// The DTO passed in is filled in place and also returned. Callers ignore the return value
		// and add the same object to their lists.
		swfPathLogDto.setPathNo(pathNo);
		swfPathLogDto.setModelNo(modelNo);
		pathName = "从 " + swfLogCurrDto.getNodeName() + " 到 "
				+ swfLogNextDto.getNodeName();
		swfPathLogDto.setPathName(pathName);
		// Start and end node numbers hold log numbers, not model node numbers. The path-log
		// subquery in getBackFlowInfo depends on this.
		swfPathLogDto.setStartNodeNo(swfLogCurrDto.getLogNo());
		swfPathLogDto.setStartNodeName(swfLogCurrDto.getNodeName());
		swfPathLogDto.setEndNodeNo(swfLogNextDto.getLogNo());
		swfPathLogDto.setEndNodeName(swfLogNextDto.getNodeName());
		swfPathLogDto.setFlag("");

		return swfPathLogDto;
	}

	/**
	 * 根据模板节点设置节点日志
	 * 
	 * @param swfLogReinsDto
	 * @param swfNodeDto
	 * @param user
	 * @param flowID
	 * @param modelNo
	 * @param logNo
	 * @param nodeStatus
	 * @param keyIn
	 * @param swfLogFunctionIn
	 * @return
	 */
	private SwfLogReinsDto getSwfLogDtoInfoBySwfNode(SwfLogReinsDto swfLogReinsDto,
			SwfNodeDto swfNodeDto, UserDto user, String flowID, int modelNo,
		int logNo, String nodeStatus,
			String keyIn, SwfLogReinsDto swfLogFunctionIn) throws Exception {

		// 设置swfLogDto信息
		swfLogReinsDto.setFlowID(flowID);
		// The DTO passed in is filled in place. Callers supply the log number they are about to
		// use and advance it themselves.
		swfLogReinsDto.setLogNo(logNo);
		swfLogReinsDto.setModelNo(modelNo);
		swfLogReinsDto.setNodeNo(swfNodeDto.getNodeNo());
		swfLogReinsDto.setNodeName(swfNodeDto.getNodeName());
		// The business number comes from nextBusinessNo on the row passed as swfLogFunctionIn,
		// which generateWorkFlow set from NEXTBUSINESSNO before submitting.
		swfLogReinsDto.setBusinessNo(swfLogFunctionIn.getNextBusinessNo());
		swfLogReinsDto.setBeforeHandlerCode(user.getUserCode());
		swfLogReinsDto.setBeforeHandlerName(user.getUserName());

		swfLogReinsDto.setTimeLimit(swfNodeDto.getTimeLimit());
		swfLogReinsDto.setHandleTime(new DateTime(DateTime.current(),
				16).toString());
		// nodeStatus comes from the caller: "0" when submitting and "7" in the session-based
		// return.
		swfLogReinsDto.setNodeStatus(nodeStatus);
		swfLogReinsDto.setFlowStatus("1");
		swfLogReinsDto.setPackageID("0");
		swfLogReinsDto.setFlag(swfNodeDto.getFlag());
		swfLogReinsDto.setTaskNo(swfNodeDto.getTaskNo());
		swfLogReinsDto.setTaskType(swfNodeDto.getTaskType());
		swfLogReinsDto.setNodeType(swfNodeDto.getNodeType());
		swfLogReinsDto.setRepolicyNo(swfLogFunctionIn.getRepolicyNo());
		swfLogReinsDto.setInsuredName(swfLogFunctionIn.getInsuredName());
		swfLogReinsDto.setRiskCode(swfLogFunctionIn.getRiskCode());
		swfLogReinsDto.setKeyIn(keyIn);
		// The type flag is copied from the model node. getSubmitFlowInfo overwrites it afterwards.
		swfLogReinsDto.setTypeFlag(swfNodeDto.getTypeFlag());

		swfLogReinsDto.setKeyOut("");
		swfLogReinsDto.setSubFlowID("0");
		swfLogReinsDto.setMainFlowID("0");
		swfLogReinsDto.setPosX(0);
		swfLogReinsDto.setPosY(0);
		swfLogReinsDto.setEndFlag(swfNodeDto.getEndFlag());
		swfLogReinsDto.setFlowInTime(new DateTime(DateTime.current(),
				16).toString());
		String titleAttr = swfNodeDto.getNodeName() + "节点" + "流入时间："
				+ swfLogReinsDto.getFlowInTime() + " 上一节点操作人:"
				+ user.getUserName();
		swfLogReinsDto.setTitleStr(titleAttr);
		swfLogReinsDto.setPolicyNo(swfLogFunctionIn.getPolicyNo());
		swfLogReinsDto.setHandlerCode(swfNodeDto.getHandlerCode());
		swfLogReinsDto.setHandlerName(swfNodeDto.getHandlerName());
		swfLogReinsDto.setComCode(swfLogFunctionIn.getComCode());

		swfLogReinsDto.setHandleDept(swfNodeDto.getHandleDept());
		swfLogReinsDto.setDeptName(swfNodeDto.getDeptName());

		// 理赔特殊处理
        if (swfLogReinsDto.getNodeType().equals("claim")
                && swfLogReinsDto.getHandleDept().equals("")) {
			swfLogReinsDto.setHandleDept(swfLogFunctionIn.getComCode());
		} else {
            if (swfLogReinsDto.getHandleDept().equals("")) {
                swfLogReinsDto.setHandleDept(swfLogFunctionIn.getNewHandleDept());
            }
            if (swfLogReinsDto.getHandleDept().equals("")) {
                swfLogReinsDto.setHandleDept(user.getComCode());
            }
		}

		return swfLogReinsDto;
	}

	/**
	 * 生成工作流
	 * 
	 * @param user
	 * @param businessNo
	 * @param comCode
	 * @param riskCode
	 * @param policyNo
	 * @param insuredName
	 * @param repolicyNo
	 * @param strModelNo
	 * @return
	 * @throws Exception
	 */
	protected WorkFlowDto createFlowInfo(UserDto user, String businessNo,
			String comCode, String riskCode, String policyNo,
			String insuredName, String repolicyNo, String strModelNo)
			throws Exception {

		WorkFlowDto workFlowDto = new WorkFlowDto();

		// The current calendar year is passed to the number generator together with the table
		// name, risk code and company code.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
		int year = Integer.parseInt(sdf.format(new Date()));

		String strTitle = "创建工作流程";
		String tableName = "swfflowmainreins";
		UIWorkFlowAction uiWorkFlowAction = new UIWorkFlowAction();
		UIBillAction uiBillAction = new UIBillAction();

		// An empty or null flow number is treated as failure. It is logged and thrown, and
		// generateWorkFlow reports it as 0003.
		String flowID = uiBillAction.getNo(tableName, riskCode, comCode, year);
		if (flowID == null || "".equals(flowID)) {
			logger.error("生成流程编号失败！");
			throw new Exception("生成流程编号失败！");
		}

		// 先根据机构和险种查找版面
		BLSwfModelUseFacade blSwfModelUseFacade = new BLSwfModelUseFacade();
		int modelNo = -1;
		// Without MODELNO, the first model-use row for this risk code, company code and modelType
		// '90' is used. With MODELNO, the value must parse as an integer and exist in the model
		// main table, otherwise the method throws.
		if(null==strModelNo||"".equals(strModelNo)){
			// 根据机构和险种查找一张版面
			Collection modelUseList = blSwfModelUseFacade.findByConditions(" riskCode ='"
					+ escapeSql(riskCode) + "' and comCode='" + escapeSql(comCode) +"' and modelType='90'");
	
			Iterator it = modelUseList.iterator();
			if(it.hasNext()){
				modelNo = ((SwfModelUseDto)it.next()).getModelNo();
			}
		}else{
			modelNo = Integer.parseInt(strModelNo);
		    //查找版面信息
			BLSwfModelMainFacade blSwfModelMainFacade = new BLSwfModelMainFacade();
			SwfModelMainDto swfModelMainDto = blSwfModelMainFacade.findByPrimaryKey(modelNo);
			if(swfModelMainDto == null){
				throw new Exception("模板号"+strModelNo+"不存在，请和管理员联系！");
			}
		}

		// -1 means the model-use lookup found nothing, because an explicit MODELNO either parsed
		// or already threw.
		if (modelNo < 0) {
			logger.error("没有发现险种为'" + riskCode + "'，机构为'" + comCode
					+ "'所配置的流程模板，请和管理员联系！");
			throw new Exception("没有发现险种为'" + riskCode + "'，机构为'" + comCode
					+ "'所配置的流程模板，请和管理员联系！");
		}

		// 生成工作流main表
		SwfFlowMainReinsDto swfFlowMainReinsDto = new SwfFlowMainReinsDto();
		swfFlowMainReinsDto.setFlowID(flowID);
		swfFlowMainReinsDto.setFlowName(businessNo);
		// The new main row starts with status '1'. generateWorkFlow treats '0' as closed, and the
		// flow name is the business number.
		swfFlowMainReinsDto.setFlowStatus("1");
		swfFlowMainReinsDto.setPolicyNo(policyNo);
		swfFlowMainReinsDto.setCreatDate(new DateTime(DateTime.current(),
				13));
		swfFlowMainReinsDto.setModelNo(modelNo);
		swfFlowMainReinsDto.setFlag("");
		workFlowDto.setCreateSwfFlowMainDto(swfFlowMainReinsDto);

		// 生成工作流Log表--创建节点
		int logNo = 1;
		// The first row always uses model node 1 as log 1. generateWorkFlow's logMaxNo 2 and
		// pathMaxNo 1 follow from this.
		int nodeNo = 1;

		SwfNodeDto swfNodeDto = new SwfNodeDto();
		swfNodeDto = uiWorkFlowAction.findModelNodeByPrimaryKey(modelNo, nodeNo);

		SwfLogReinsDto swfLogReinsDto = new SwfLogReinsDto();

		// swfLogReinsDto info
		swfLogReinsDto.setFlowID(flowID);
		swfLogReinsDto.setLogNo(logNo);
		swfLogReinsDto.setModelNo(modelNo);
		swfLogReinsDto.setNodeNo(nodeNo);
		swfLogReinsDto.setNodeName(swfNodeDto.getNodeName());
		swfLogReinsDto.setBusinessNo(businessNo);
		swfLogReinsDto.setHandleDept(user.getComCode());
		swfLogReinsDto.setHandlerCode(user.getUserCode());
		swfLogReinsDto.setHandlerName(user.getUserName());
		swfLogReinsDto.setInsuredName(insuredName);
		swfLogReinsDto.setRepolicyNo(repolicyNo);
		swfLogReinsDto.setTimeLimit(swfNodeDto.getTimeLimit());
		swfLogReinsDto.setHandleTime(new DateTime(DateTime.current(),
				16).toString());
		// The first row is open with status '1' and is assigned to the requesting user and that
		// user's company and department.
		swfLogReinsDto.setNodeStatus("1");
		swfLogReinsDto.setFlowStatus("1");
		swfLogReinsDto.setPackageID("0");
		swfLogReinsDto.setFlag(swfNodeDto.getFlag());
		swfLogReinsDto.setTaskNo(swfNodeDto.getTaskNo());
		swfLogReinsDto.setTaskType(swfNodeDto.getTaskType());
		swfLogReinsDto.setNodeType(swfNodeDto.getNodeType());
		swfLogReinsDto.setTitleStr(strTitle);
		swfLogReinsDto.setRiskCode(riskCode);

		swfLogReinsDto.setKeyIn(businessNo);
		swfLogReinsDto.setKeyOut("");

		swfLogReinsDto.setDeptName(user.getComName());
		swfLogReinsDto.setSubFlowID("0");
		swfLogReinsDto.setMainFlowID("0");
		swfLogReinsDto.setPosX(0);
		swfLogReinsDto.setPosY(0);
		swfLogReinsDto.setEndFlag(swfNodeDto.getEndFlag());
		swfLogReinsDto.setFlowInTime(new DateTime(DateTime.current(),
				16).toString());
		swfLogReinsDto.setPolicyNo(policyNo);
		swfLogReinsDto.setComCode(comCode);

		// workFlowDto
		workFlowDto.setCreateSwfLogReinsDto(swfLogReinsDto);
		// Only the create flag is set. generateWorkFlow may still update, submit or close this
		// flow in the same request before deal writes it.
		workFlowDto.setCreate(true);

		return workFlowDto;
	}
}
