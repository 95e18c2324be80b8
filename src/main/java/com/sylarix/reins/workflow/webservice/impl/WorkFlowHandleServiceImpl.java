/*
 * Handles an XML request that creates or advances a reinsurance workflow and answers with an XML
 * PACKAGE/HEAD holding ERROR_CODE and ERROR_DESC. generateWorkFlow parses the request with
 * parseXmlToDto and validates it with checkParams. It then resolves the user's company and either
 * builds a new flow with createFlowInfo or loads the open log row for the business number and node
 * type. Depending on nodeStatus it updates that row, submits it through submitWorkFlow (which
 * builds next-node rows via getSubmitFlowInfo or getFixSubmitFlowInfo), or routes it back through
 * backWorkFlow. All changes are gathered in one WorkFlowDto and saved by a single
 * BLWorkFlowFacade.deal call, and every failure returns early with its own error code.
 */
package com.sylarix.reins.workflow.webservice.impl;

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
import com.sylarix.reins.workflow.webservice.WorkFlowHandleService;
import com.sylarix.sysframework.common.datatype.DateTime;

import java.io.StringReader;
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
 * Holds no state besides the logger; every call builds its own facades and DTOs, so calls do not
 * share data through the instance.
 */
public class WorkFlowHandleServiceImpl implements WorkFlowHandleService {
	/** 日志处理 */
	private static Logger logger = Logger.getLogger(WorkFlowHandleServiceImpl.class);

	/**
	 * 工作流生成接口
	 */
	@Override
	public String generateWorkFlow(String xml) {
		// The (?s) flag lets the lazy match span line breaks, so the content of each PASSWORD
		// element is replaced by asterisks before the request is logged; a null request is logged
		// as null.
		logger.info(xml == null ? null : xml.replaceAll("(?s)<PASSWORD>.*?</PASSWORD>", "<PASSWORD>******</PASSWORD>"));
		String rtnXml = "";
		XmlMessageDto xmlMessageDto = null;
		// Any parse failure reaches here as the single fixed message from parseXmlToDto and is
		// returned under code 0006. This includes a null or malformed request and a missing HEAD
		// or BODY element.
		try {
			xmlMessageDto = parseXmlToDto(xml);
		} catch (Exception e) {
			rtnXml = "<?xml version='1.0' encoding='UTF-8'?><PACKAGE><HEAD>"
					+ "<ERROR_CODE>0006</ERROR_CODE><ERROR_DESC>参数错误：" + e.getMessage() + "</ERROR_DESC>"
					+ "</HEAD></PACKAGE>";
			return rtnXml;
		}
		
		// checkParams returns the literal "1" on success and otherwise the first failing message,
		// which is echoed in ERROR_DESC under code 0006.
		String checkResult = this.checkParams(xmlMessageDto);
		if (!"1".equals(checkResult)) {
			logger.error(checkResult);
			rtnXml = "<?xml version='1.0' encoding='UTF-8'?><PACKAGE><HEAD>"
					+ "<ERROR_CODE>0006</ERROR_CODE><ERROR_DESC>参数错误：" + checkResult + "</ERROR_DESC>"
					+ "</HEAD></PACKAGE>";
			return rtnXml;
		}
		
		
		// The handler identity comes entirely from the request body. checkParams has already
		// rejected a null or empty user company code, so the "未知" branch below is reached only if
		// that check changes.
		UserDto user = new UserDto();
		user.setUserCode(xmlMessageDto.getUserCode());
		user.setUserName(xmlMessageDto.getUserName());
		user.setComCode(xmlMessageDto.getUserComCode());
		if (xmlMessageDto.getUserComCode() == null || "".equals(xmlMessageDto.getUserComCode())) {
			user.setComName("未知");
		} else {
			BLPrpDcompanyFacade blPrpDcompanyFacade = new BLPrpDcompanyFacade();
			PrpDcompanyDto prpDcompany = null;
			try {
				// A lookup exception returns 0001 and an unknown company returns 0002. Otherwise
				// the company's ComCName becomes the user's ComName, which getSubmitFlowInfo later
				// copies into each next node's DeptName.
				prpDcompany = blPrpDcompanyFacade.findByPrimaryKey(user.getComCode());
			} catch (Exception e) {
				e.printStackTrace();
				rtnXml = "<?xml version='1.0' encoding='UTF-8'?><PACKAGE><HEAD>"
						+ "<ERROR_CODE>0001</ERROR_CODE><ERROR_DESC>系统异常</ERROR_DESC>" + "</HEAD></PACKAGE>";
				return rtnXml;
			}
			
			if (prpDcompany == null) {
				rtnXml = "<?xml version='1.0' encoding='UTF-8'?><PACKAGE><HEAD>"
						+ "<ERROR_CODE>0002</ERROR_CODE><ERROR_DESC>机构不存在</ERROR_DESC>"
						+ "</HEAD></PACKAGE>";
				return rtnXml;
			}
			user.setComName(prpDcompany.getComCName());
		}
		
		
		UIWorkFlowAction uiWorkFlowAction = new UIWorkFlowAction();
		WorkFlowDto workFlowDto = new WorkFlowDto();
		WorkFlowDto workFlowDtoTemp = new WorkFlowDto();
		SwfLogReinsDto swfLogReinsDto = null;
		ArrayList submitLogList = new ArrayList();
        ArrayList submitPathLogList = new ArrayList();
		// Carries the request values down into submitWorkFlow and backWorkFlow; the fields set
		// below come from the message, with LogNo fixed at 0.
		SwfLogReinsDto swfLogReinsFunctionInDto = new SwfLogReinsDto();
		
		swfLogReinsFunctionInDto.setLogNo(0);
		swfLogReinsFunctionInDto.setBusinessNo(xmlMessageDto.getBusinessNo());
		swfLogReinsFunctionInDto.setComCode(xmlMessageDto.getComCode());
		swfLogReinsFunctionInDto.setRiskCode(xmlMessageDto.getRiskCode());
		swfLogReinsFunctionInDto.setPolicyNo(xmlMessageDto.getPolicyNo());
		swfLogReinsFunctionInDto.setInsuredName(xmlMessageDto.getInsuredName());
		swfLogReinsFunctionInDto.setEndFlag(xmlMessageDto.getEndFlag());
		swfLogReinsFunctionInDto.setTypeFlag(xmlMessageDto.getTypeFlag());
		swfLogReinsFunctionInDto.setNodeStatus(xmlMessageDto.getNodeStatus());
		swfLogReinsFunctionInDto.setKeyOut(xmlMessageDto.getKeyOut());
		swfLogReinsFunctionInDto.setNextNodeListType(xmlMessageDto.getNextNodeListType());
		swfLogReinsFunctionInDto.setRepolicyNo(xmlMessageDto.getRepolicyNo());
		
		// Starting numbers for new log and path rows; each builder receives a copy and increments
		// its own copy for every row it adds.
		int logMaxNo = 0;
		int pathMaxNo = 0;
		
		// CreateFlag "1" builds a new flow. Any other value, including the empty string produced
		// by a missing CREATEFLAG, works on an existing flow.
		if ("1".equals(xmlMessageDto.getCreateFlag())) {
// 创建工作流
			try {
				workFlowDto = this.createFlowInfo(user, xmlMessageDto.getBusinessNo(),
						xmlMessageDto.getComCode(), xmlMessageDto.getRiskCode(), 
						xmlMessageDto.getPolicyNo(), xmlMessageDto.getInsuredName(),
						xmlMessageDto.getRepolicyNo(), xmlMessageDto.getModelNo());
				logger.info("创建工作流成功！");
			} catch (Exception e) {
				logger.error("创建工作流失败！");
				rtnXml = "<?xml version='1.0' encoding='UTF-8'?><PACKAGE><HEAD>"
						+ "<ERROR_CODE>0003</ERROR_CODE><ERROR_DESC>创建工作流失败："
						+ e.getMessage() + "</ERROR_DESC>"
						+ "</HEAD></PACKAGE>";
				return rtnXml;
			}
			// The newly built first log row becomes the current node, so a status 0 to 4 request
			// acts on it in the same call.
			swfLogReinsDto = workFlowDto.getCreateSwfLogReinsDto();

            // createFlowInfo has just assigned log number 1 and no paths exist yet, so new rows
            // start from log 2 and path 1.
            logMaxNo = 2;
            pathMaxNo = 1;
        } else {
// 更新已存在工作流
        	Collection swfLogDtoColl = null;
        	try {
				BLSwfLogReinsFacade blSwfLogReinsFacade = new BLSwfLogReinsFacade();
				// Finds open rows for this business number and node type. NodeStatus is compared
				// as text against '4', so statuses "0" to "3" match while "4" and above do not.
				// escapeSql doubles single quotes in the two request values.
				swfLogDtoColl = blSwfLogReinsFacade.findByConditions(" BUSINESSNO='"
						+ escapeSql(xmlMessageDto.getBusinessNo()) + "' And NodeType ='"
						+ escapeSql(xmlMessageDto.getCurNodeType())
						+ "' And (NodeStatus<'4')");
			} catch (Exception e) {
				e.printStackTrace();
				rtnXml = "<?xml version='1.0' encoding='UTF-8'?><PACKAGE><HEAD>"
						+ "<ERROR_CODE>0001</ERROR_CODE><ERROR_DESC>系统异常</ERROR_DESC>"
						+ "</HEAD></PACKAGE>";
				return rtnXml;
			}
        	
            // An empty result returns 0004; when several rows match, only the first one the facade
            // returns is used.
            if (!swfLogDtoColl.iterator().hasNext()) {
                logger.error("未找到businessNo='" + xmlMessageDto.getBusinessNo()
        				 + "' and nodeType='" + xmlMessageDto.getCurNodeType() + "'的节点！");
                rtnXml = "<?xml version='1.0' encoding='UTF-8'?><PACKAGE><HEAD>"
                		+ "<ERROR_CODE>0004</ERROR_CODE><ERROR_DESC>获取当前工作流信息失败</ERROR_DESC>"
                		+ "</HEAD></PACKAGE>";
                return rtnXml;
            }
			
            swfLogReinsDto = (SwfLogReinsDto) swfLogDtoColl.iterator().next();
            try {
                // Numbering for new rows continues from the values UIWorkFlowAction reports for
                // this flow's existing log and path rows.
                logMaxNo = uiWorkFlowAction.getSwfLogMaxLogNo(swfLogReinsDto.getFlowID());
                pathMaxNo = uiWorkFlowAction.getSwfPathLogMaxPathNo(swfLogReinsDto.getFlowID());
            } catch (Exception e) {
				e.printStackTrace();
				rtnXml = "<?xml version='1.0' encoding='UTF-8'?><PACKAGE><HEAD>"
						+ "<ERROR_CODE>0001</ERROR_CODE><ERROR_DESC>系统异常</ERROR_DESC>"
						+ "</HEAD></PACKAGE>";
				return rtnXml;
			}
        }
		
		// When no current row is available, nothing is saved and code 0000 is still returned.
		if (swfLogReinsDto != null) {
			// 处理待更新节点
			try {
			    //判断主流程是否被关闭
			    BLSwfFlowMainReinsFacade blSwfFlowMainReinsFacade = new BLSwfFlowMainReinsFacade();
			    // A main row with FLOWSTATUS '0' counts as closed. In that case workFlowDto is
			    // passed to deal with CheckClose set, and the request is refused with 0007.
			    int count = blSwfFlowMainReinsFacade.getCount("flowid ='" +
			            swfLogReinsDto.getFlowID() + "' and FLOWSTATUS='0'");
			    if (count > 0) {
			        workFlowDto.setCheckClose(true);
			        BLWorkFlowFacade blWorkFlowFacade = new BLWorkFlowFacade();
			        blWorkFlowFacade.deal(workFlowDto);
			        rtnXml = "<?xml version='1.0' encoding='UTF-8'?><PACKAGE><HEAD>"
			        		+ "<ERROR_CODE>0007</ERROR_CODE><ERROR_DESC>工作流已结束，不可操作</ERROR_DESC>"
			        		+ "</HEAD></PACKAGE>";
			        return rtnXml;
			    }				    
			} catch (Exception e) {
				rtnXml = "<?xml version='1.0' encoding='UTF-8'?><PACKAGE><HEAD>"
						+ "<ERROR_CODE>0001</ERROR_CODE><ERROR_DESC>系统异常</ERROR_DESC>"
						+ "</HEAD></PACKAGE>";
				return rtnXml;
			}
				
			// After checkParams, nodeStatus is one of "0" to "6", so the equals calls below never
			// meet null. Statuses 0 to 3 only record the new status, handler, KeyOut and handling
			// time on the current row.
			String nodeStatus = xmlMessageDto.getNodeStatus();
			if (nodeStatus.equals("0")
					|| nodeStatus.equals("1")
					|| nodeStatus.equals("2")
					|| nodeStatus.equals("3")) {
		
				swfLogReinsDto.setNodeStatus(nodeStatus);
				swfLogReinsDto.setHandlerCode(user.getUserCode());
				swfLogReinsDto.setHandlerName(user.getUserName());
				swfLogReinsDto.setKeyOut(xmlMessageDto.getKeyOut());
				swfLogReinsDto.setHandleTime(new DateTime(DateTime.current(), 16).toString());
				// TypeFlag is overwritten only when the request supplies a non-empty value, so a
				// blank TYPEFLAG keeps the stored one.
				if (xmlMessageDto.getTypeFlag() != null && xmlMessageDto.getTypeFlag().length() > 0) {
					swfLogReinsDto.setTypeFlag(xmlMessageDto.getTypeFlag());
				}
				
				workFlowDto.setUpdate(true);
				workFlowDto.setUpdateSwfLogReinsDto(swfLogReinsDto);
			}

			// Submit copies the request's end flag, status, KeyOut and policy number onto the
			// current row first. submitWorkFlow then reads that EndFlag to choose between closing
			// the flow and creating next nodes.
			if (nodeStatus.equals("4")) { // 提交
				
				swfLogReinsDto.setEndFlag(xmlMessageDto.getEndFlag());
				swfLogReinsDto.setNodeStatus(nodeStatus);
				swfLogReinsDto.setKeyOut(xmlMessageDto.getKeyOut());
				swfLogReinsDto.setPolicyNo(xmlMessageDto.getPolicyNo());
				
				swfLogReinsDto.setSubmitTime(new DateTime(DateTime.current(), 16).toString());
				if (xmlMessageDto.getTypeFlag() != null && xmlMessageDto.getTypeFlag().length() > 0) {
					swfLogReinsDto.setTypeFlag(xmlMessageDto.getTypeFlag());
				}
				try {
					// submitWorkFlow edits the handler and type fields of the same swfLogReinsDto
					// object, so those changes are also visible on the current row here.
					workFlowDtoTemp = submitWorkFlow(user,
							swfLogReinsDto, swfLogReinsFunctionInDto, logMaxNo, pathMaxNo);
				} catch (Exception e) {
					e.printStackTrace();
					// Each stack frame is logged after its own repeated heading line, and code
					// 0008 is then returned.
					StackTraceElement[] traceElements = e.getStackTrace();
					for (StackTraceElement se : traceElements) {
						logger.error("提交工作流失败！");
						logger.error(se.getLineNumber() + ":" + se.getClassName()
								+ se.getMethodName() + "--" + se.toString());
					}
					
					rtnXml = "<?xml version='1.0' encoding='UTF-8'?><PACKAGE><HEAD>"
							+ "<ERROR_CODE>0008</ERROR_CODE><ERROR_DESC>生成下一工作流节点失败</ERROR_DESC>"
							+ "</HEAD></PACKAGE>";
					return rtnXml;
				}	
		
				// 覆盖
				workFlowDto.setUpdate(workFlowDtoTemp.getUpdate());
				workFlowDto.setUpdateSwfLogReinsDto(workFlowDtoTemp.getUpdateSwfLogReinsDto());
                workFlowDto.setUpdateSwfLogReins2Dto(workFlowDtoTemp.getUpdateSwfLogReins2Dto());
		
				// Null lists from the submit result are replaced with empty ones, so the merge and
				// deal always receive lists.
				submitLogList = workFlowDtoTemp.getSubmitSwfLogDtoList();
            	if (submitLogList == null) {
                    submitLogList = new ArrayList();
                }
		
				submitPathLogList = workFlowDtoTemp.getSubmitSwfPathLogDtoList();
            	if (submitPathLogList == null) {
                    submitPathLogList = new ArrayList();
                }
				// 叠加
				if (workFlowDto.getSubmit()) {
					for (Iterator it = workFlowDto.getSubmitSwfLogDtoList().iterator();it.hasNext();) {
						submitLogList.add(it.next());
					}
					for (Iterator it = workFlowDto.getSubmitSwfPathLogDtoList().iterator();it.hasNext();) {
						submitPathLogList.add(it.next());
					}
				}
				workFlowDto.setSubmit(workFlowDtoTemp.getSubmit());
				workFlowDto.setSubmitSwfLogDtoList(submitLogList);
				workFlowDto.setSubmitSwfPathLogDtoList(submitPathLogList);
		
				// 覆盖
				workFlowDto.setClose(workFlowDtoTemp.getClose());
				workFlowDto.setCloseSwfFlowMainDto(workFlowDtoTemp.getCloseSwfFlowMainDto());
				workFlowDto.setStatus(workFlowDtoTemp.getStatus());
			}// end if (nodeStatus.equals("4"))

			// For a flow created in this call the current row has not been stored yet. The updated
			// row is therefore moved into the create slot and saved by insertion instead of by
			// update.
			if (workFlowDto.getCreate() && workFlowDto.getUpdate()) {
				workFlowDto.setCreateSwfLogReinsDto(workFlowDto.getUpdateSwfLogReinsDto());
				workFlowDto.setUpdate(false);
			}
		
			// Likewise, closing a flow created in this call marks the new main row with status "0"
			// and uses it as the row to close.
			if (workFlowDto.getCreate() && workFlowDto.getClose()) {
				SwfFlowMainReinsDto swfFlowMainReinsDto = workFlowDto.getCreateSwfFlowMainDto();
				swfFlowMainReinsDto.setFlowStatus("0");
				workFlowDto.setCloseSwfFlowMainDto(swfFlowMainReinsDto);
			}

			// Going back builds a fresh WorkFlowDto from the stored current row and replaces
			// workFlowDto, so only what backWorkFlow returns is saved.
			if (nodeStatus.equals("5")) { // 回退
				try {
					workFlowDto = this.backWorkFlow(user,
							swfLogReinsDto.getFlowID(), swfLogReinsDto.getLogNo(),
							swfLogReinsFunctionInDto);
				} catch (Exception e) {
					e.printStackTrace();
					rtnXml = "<?xml version='1.0' encoding='UTF-8'?><PACKAGE><HEAD>"
							+ "<ERROR_CODE>0001</ERROR_CODE><ERROR_DESC>系统异常</ERROR_DESC>"
							+ "</HEAD></PACKAGE>";
					return rtnXml;
				}
			} // end if (nodeStatus.equals("5"))

			logger.info("start 保存工作流数据");
			// All inserts, updates and closes gathered above go to deal in one call, and an
			// exception there returns 0001. For status "6" none of the branches above apply, so
			// only data from creating the flow, if any, reaches deal.
			BLWorkFlowFacade blWorkFlowFacade = new BLWorkFlowFacade();
			try {
				blWorkFlowFacade.deal(workFlowDto);
			} catch (Exception e) {
				e.printStackTrace();
                logger.info("error   保存工作流数据出错");
				rtnXml = "<?xml version='1.0' encoding='UTF-8'?><PACKAGE><HEAD>"
						+ "<ERROR_CODE>0001</ERROR_CODE><ERROR_DESC>系统异常</ERROR_DESC>"
						+ "</HEAD></PACKAGE>";
				return rtnXml;
			}
			logger.info("end   保存工作流数据");
		} // end if (swfLogReinsDto != null)
		rtnXml = "<?xml version='1.0' encoding='UTF-8'?><PACKAGE><HEAD>"
				+ "<ERROR_CODE>0000</ERROR_CODE><ERROR_DESC>成功</ERROR_DESC>"
				+ "</HEAD></PACKAGE>";
		return rtnXml;
	}
	
	/**
	 * 转义SQL条件中的单引号
	 * 
	 * @param value
	 * @return
	 */
	private static String escapeSql(String value) {
		// Doubles each single quote, so a value like a'b becomes a''b inside a quoted SQL literal;
		// null is returned as null.
		if (value == null) {
			return null;
		}
		return value.replace("'", "''");
	}
	
	/**
	 * 解析接收到的报文
	 * 
	 * @param sendXml
	 */
	private XmlMessageDto parseXmlToDto(String sendXml) throws Exception {
		
		XmlMessageDto xmlMessageDto = new XmlMessageDto();
		
		try {
			
			// 创建Document，不解析外部实体
			SAXReader reader = new SAXReader();
			// External general and parameter entities are switched off before reading, so entity
			// references to outside resources are not loaded.
			reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			Document document = reader.read(new StringReader(sendXml));
			// 获取根元素
			Element packet = document.getRootElement();

			// HEAD and BODY must both exist under the root element; a missing one raises a
			// NullPointerException, which the catch below turns into the format error.
			Element head = packet.element("HEAD");
			this.parseNode(head.selectSingleNode("USER"));
			this.parseNode(head.selectSingleNode("PASSWORD"));

			Element body = packet.element("BODY");
			
			// Each field is the text of the matching BODY child. A missing child gives an empty
			// string rather than null, so later equals and length calls on these values do not
			// meet null.
			xmlMessageDto.setUserCode(this.parseNode(body.selectSingleNode("USERCODE")));
			xmlMessageDto.setUserName(this.parseNode(body.selectSingleNode("USERNAME")));
			xmlMessageDto.setUserComCode(this.parseNode(body.selectSingleNode("USERCOMCODE")));
			xmlMessageDto.setBusinessNo(this.parseNode(body.selectSingleNode("BUSINESSNO")));
			xmlMessageDto.setCurNodeType(this.parseNode(body.selectSingleNode("CURNODETYPE")));
			xmlMessageDto.setComCode(this.parseNode(body.selectSingleNode("COMCODE")));
			xmlMessageDto.setRiskCode(this.parseNode(body.selectSingleNode("RISKCODE")));
			xmlMessageDto.setPolicyNo(this.parseNode(body.selectSingleNode("POLICYNO")));
			xmlMessageDto.setInsuredName(this.parseNode(body.selectSingleNode("INSUREDNAME")));
			xmlMessageDto.setEndFlag(this.parseNode(body.selectSingleNode("ENDFLAG")));
			xmlMessageDto.setNextBusinessNo(this.parseNode(body.selectSingleNode("NEXTBUSINESSNO")));
			xmlMessageDto.setTypeFlag(this.parseNode(body.selectSingleNode("TYPEFLAG")));
			xmlMessageDto.setNodeStatus(this.parseNode(body.selectSingleNode("NODESTATUS")));
			xmlMessageDto.setKeyOut(this.parseNode(body.selectSingleNode("KEYOUT")));
			xmlMessageDto.setNextNodeListType(this.parseNode(body.selectSingleNode("NEXTNODELISTTYPE")));
			xmlMessageDto.setCreateFlag(this.parseNode(body.selectSingleNode("CREATEFLAG")));
			xmlMessageDto.setRepolicyNo(this.parseNode(body.selectSingleNode("REPOLICYNO")));
			xmlMessageDto.setModelNo(this.parseNode(body.selectSingleNode("MODELNO")));

		} catch (Exception e) {
			e.printStackTrace();
			throw new Exception("报文格式错误");
		}
		return xmlMessageDto;
	}

	/**
	 * 返回节点内容，如果节点不存在，则返回空字符串
	 * 
	 * 
	 * @param node
	 * @return
	 */
	private static String parseNode(Node node) {
		// Returns "" for a missing node so that callers treat absent and empty elements alike.
		if (node == null) {
			return "";
		}
		return node.getText();
	}
	
	/**
	 * 报文中元素校验
	 * 
	 * @param xmlMessageDto
	 * @return
	 */
	public String checkParams(XmlMessageDto xmlMessageDto) {
		// Checks run in a fixed order and the first failure wins. Policy number, insured name,
		// create flag, model number and the other remaining fields are not checked. On success the
		// method returns "1" rather than an empty result.
		if (xmlMessageDto.getUserCode() == null || "".equals(xmlMessageDto.getUserCode())) {
			return "用户代码userCode不可为空！";
		}
		
		if (xmlMessageDto.getUserComCode() == null || "".equals(xmlMessageDto.getUserComCode())) {
			return "用户登录机构userComCode不可为空！";
		}
		
		if (xmlMessageDto.getBusinessNo() == null || "".equals(xmlMessageDto.getBusinessNo())) {
			return "业务号businessNo不可为空！";
		}
		
		if (xmlMessageDto.getCurNodeType() == null || "".equals(xmlMessageDto.getCurNodeType())) {
			return "当前节点类型curNodeType不可为空！";
		}
		
		if (xmlMessageDto.getComCode() == null || "".equals(xmlMessageDto.getComCode())) {
			return "归属机构comCode不可为空！";
		}
		
		if (xmlMessageDto.getRiskCode() == null || "".equals(xmlMessageDto.getRiskCode())) {
			return "险种riskCode不可为空！";
		}
		
		if (xmlMessageDto.getEndFlag() == null || "".equals(xmlMessageDto.getEndFlag())) {
			return "节点结束状态endFlag不可为空！";
		}
		
		if (xmlMessageDto.getNodeStatus() == null || "".equals(xmlMessageDto.getNodeStatus())) {
			return "节点状态nodeStatus不可为空！";
		} else {
			final String nodeStatus = xmlMessageDto.getNodeStatus();
			// Only the exact strings "0" to "6" are accepted; for example, "7" or " 4" returns the
			// invalid-status message.
			if ("4".equals(nodeStatus)
					|| "0".equals(nodeStatus)
					|| "1".equals(nodeStatus)
					|| "2".equals(nodeStatus)
					|| "3".equals(nodeStatus)
					|| "5".equals(nodeStatus)
					|| "6".equals(nodeStatus)) {
				return "1";
			} else {
				return "无效的节点状态nodeStatus！";
			}
		}
	}
	
	
	/**
	 * 回退工作流
	 * 
	 * @param user
	 * @param flowID
	 * @param logNo
	 * @param swfLogReinsFunctionInDto
	 * @return
	 */
	private WorkFlowDto backWorkFlow(UserDto user, String flowID,
			int logNo, SwfLogReinsDto swfLogReinsFunctionInDto) throws Exception {
		// With NextNodeListType "1", the request's node list is used when present; an empty or
		// missing list falls back to the nearest earlier row of the requested node type. Any other
		// value returns to the rows that led into the current one.
		WorkFlowDto workFlowDto = new WorkFlowDto();
		if (swfLogReinsFunctionInDto.getNextNodeListType().equals("1")) {
            if (swfLogReinsFunctionInDto.getSwfLogReinsList() != null &&
            		swfLogReinsFunctionInDto.getSwfLogReinsList().size() > 0) {
            	workFlowDto = this.getBackFlowInfoByNextNodeList(user, flowID,
                        logNo, swfLogReinsFunctionInDto);
            } else {
            	workFlowDto = this.getBackFlowInfoByVerif(user, flowID,
                        logNo, swfLogReinsFunctionInDto);
            }
        } else {
        	workFlowDto = this.getBackFlowInfo(user, flowID, logNo);
        }
		return workFlowDto;
	}
		
	/**
	 * 回退工作流
	 * 
	 * @param user
	 * @param flowID
	 * @param logNo
	 * @return
	 */
	public WorkFlowDto getBackFlowInfo(UserDto user, String flowID, int logNo)
			throws Exception {
		UIWorkFlowAction uiWorkFlowAction = new UIWorkFlowAction();
		WorkFlowDto workFlowDto = new WorkFlowDto();
		SwfLogReinsDto swfLogReinsDto = new SwfLogReinsDto();
		
		BLSwfLogReinsFacade blSwfLogReinsFacade = new BLSwfLogReinsFacade();
		// Loads the current row by flow and log number; its model number is stamped on every
		// generated path.
		swfLogReinsDto = blSwfLogReinsFacade.findByPrimaryKey(flowID, logNo);
		int modelNo = swfLogReinsDto.getModelNo();
		
		Collection swfLogDtoBackList = new ArrayList();
		// Selects the rows that start a path ending at the current log number, that is, the rows
		// that handed work to this one.
		swfLogDtoBackList = blSwfLogReinsFacade.findByConditions(" flowID ='" + flowID
											+ "' and logNo in ( select startnodeno from swfpathLog where flowID ='"
											+ flowID + "' and endnodeno =" + logNo + ")");
		
		if (swfLogDtoBackList != null) {
			Iterator it = swfLogDtoBackList.iterator();
			// New rows and paths are numbered upward from these starting values. For example,
			// starting at log 9 and path 8 with two predecessors gives rows 9 and 10, joined by
			// paths 8 and 9.
			int llogNo = uiWorkFlowAction.getSwfLogMaxLogNo(flowID);
			int pathNo = uiWorkFlowAction.getSwfPathLogMaxPathNo(flowID);
			ArrayList swfLogDtoList = new ArrayList();
			ArrayList swfPathLogDtoList = new ArrayList();
			while (it.hasNext()) {
				SwfLogReinsDto swfLogDtoTemp = new SwfLogReinsDto();
				// Each predecessor row serves as a template: its number, flow-in time, status "3",
				// title and before-handler are replaced, and it is queued as a new row numbered
				// llogNo.
				swfLogDtoTemp = (SwfLogReinsDto) it.next();
				
				swfLogDtoTemp.setLogNo(llogNo);
				swfLogDtoTemp.setFlowInTime(new DateTime(DateTime.current(), 16).toString());
				swfLogDtoTemp.setNodeStatus("3");
				String titleAttr = swfLogDtoTemp.getNodeName() + "节点"
									+ "流入时间：" + swfLogReinsDto.getFlowInTime() + " 上一节点操作人:" + user.getUserName();
				swfLogDtoTemp.setTitleStr(titleAttr);

				swfLogDtoTemp.setBeforeHandlerCode(user.getUserCode());
				swfLogDtoTemp.setBeforeHandlerName(user.getUserName());
				swfLogDtoList.add(swfLogDtoTemp);
				
				// 生成路径
				SwfPathLogDto swfPathLogDto = new SwfPathLogDto();
				// Each path runs from the current row to the new copy. The copy's number must
				// already be set before this call, because the path's end number is read from it.
				swfPathLogDto = this.getSwfPathLogDtoInfoBySwfLog(swfPathLogDto,
										swfLogReinsDto, swfLogDtoTemp, flowID, modelNo, pathNo);
				swfPathLogDtoList.add(swfPathLogDto);
				
				llogNo = llogNo + 1;
				pathNo = pathNo + 1;
			}

			workFlowDto.setSubmitSwfLogDtoList(swfLogDtoList);
			workFlowDto.setSubmitSwfPathLogDtoList(swfPathLogDtoList);
			workFlowDto.setSubmit(true);
	
			// The current row is marked "5" with a submit time and queued as the update, while the
			// copies are queued as submit rows.
			swfLogReinsDto.setNodeStatus("5");
			swfLogReinsDto.setSubmitTime(new DateTime(DateTime.current(), 16).toString());
			
			workFlowDto.setUpdate(true);
			workFlowDto.setUpdateSwfLogReinsDto(swfLogReinsDto);
		}
		return workFlowDto;
	}
	
	/**
	 * 回退工作流
	 * 
	 * @param httpServletRequest
	 * @param flowID
	 * @param logNo
	 * @param keyOut
	 * @return
	 */
	public WorkFlowDto getBackFlowInfo(HttpServletRequest httpServletRequest,
			String flowID, int logNo, String keyOut) throws Exception {
		// Takes the user from the session attribute "user" and returns to the model's previous
		// nodes rather than to logged rows.
		HttpSession session = httpServletRequest.getSession();
		UserDto user = (UserDto) session.getAttribute("user");
		
		UIWorkFlowAction uiWorkFlowAction = new UIWorkFlowAction();
		WorkFlowDto workFlowDto = new WorkFlowDto();
		SwfLogReinsDto swfLogReinsDto = new SwfLogReinsDto();
		
		BLSwfLogReinsFacade blSwfLogReinsFacade = new BLSwfLogReinsFacade();
		swfLogReinsDto = blSwfLogReinsFacade.findByPrimaryKey(flowID, logNo);
		int modelNo = swfLogReinsDto.getModelNo();
		int nodeNo = swfLogReinsDto.getNodeNo();
		
		Collection swfNodeDtoList = new ArrayList();
		// findModelPerviousNodes gives the template nodes before the current node number in this
		// model; each one becomes a new row with status "7".
		swfNodeDtoList = uiWorkFlowAction.findModelPerviousNodes(modelNo, nodeNo);
		
		if (swfNodeDtoList != null) {
			Iterator it = swfNodeDtoList.iterator();
			int llogNo = uiWorkFlowAction.getSwfLogMaxLogNo(flowID);
			int pathNo = uiWorkFlowAction.getSwfPathLogMaxPathNo(flowID);
			ArrayList swfLogDtoList = new ArrayList();
			ArrayList swfPathLogDtoList = new ArrayList();
			while (it.hasNext()) {
				SwfNodeDto swfNodeDto = new SwfNodeDto();
				swfNodeDto = (SwfNodeDto) it.next();
				
				SwfLogReinsDto swfLogDtoTemp = new SwfLogReinsDto();
				swfLogDtoTemp = this.getSwfLogDtoInfoBySwfNode(
							swfLogDtoTemp, swfNodeDto, user, flowID, modelNo,
							llogNo, "7", swfLogReinsDto.getBusinessNo(), swfLogReinsDto);
				swfLogDtoTemp.setKeyOut(keyOut);
				swfLogDtoTemp.setHandleDept(swfLogReinsDto.getHandleDept());
				swfLogDtoTemp.setHandlerCode(swfLogReinsDto.getBeforeHandlerCode());
				swfLogDtoTemp.setHandlerName(swfLogReinsDto.getBeforeHandlerName());
				swfLogDtoTemp.setHandleTime(swfLogReinsDto.getHandleTime());
				swfLogDtoList.add(swfLogDtoTemp);
				
				// 生成路径
				SwfPathLogDto swfPathLogDto = new SwfPathLogDto();
				swfPathLogDto = this.getSwfPathLogDtoInfoBySwfLog(swfPathLogDto,
										swfLogReinsDto, swfLogDtoTemp, flowID, modelNo, pathNo);
				swfPathLogDtoList.add(swfPathLogDto);
				
				llogNo = llogNo + 1;
				pathNo = pathNo + 1;
			}

			workFlowDto.setSubmitSwfLogDtoList(swfLogDtoList);
			workFlowDto.setSubmitSwfPathLogDtoList(swfPathLogDtoList);
			workFlowDto.setSubmit(true);
			
			// Unlike the other back paths, no submit time is set on the current row here.
			swfLogReinsDto.setNodeStatus("5");
			
			workFlowDto.setUpdate(true);
			workFlowDto.setUpdateSwfLogReinsDto(swfLogReinsDto);
		}
		return workFlowDto;
	}

	/**
	 * 回退工作流，回退到之前最近的指定类型节点
	 * 
	 * @param user
	 * @param flowID
	 * @param logNo
	 * @param swfLogReinsFunctionInDto
	 * @return
	 */
	public WorkFlowDto getBackFlowInfoByVerif(UserDto user, String flowID, int logNo,
            SwfLogReinsDto swfLogReinsFunctionInDto) throws Exception {
        UIWorkFlowAction uiWorkFlowAction = new UIWorkFlowAction();
        WorkFlowDto workFlowDto = new WorkFlowDto();
        SwfLogReinsDto swfLogReinsDto = new SwfLogReinsDto();
        
        BLSwfLogReinsFacade blSwfLogReinsFacade = new BLSwfLogReinsFacade();
        swfLogReinsDto = blSwfLogReinsFacade.findByPrimaryKey(flowID, logNo);
        int modelNo = swfLogReinsDto.getModelNo();
        
        SwfLogReinsDto swfLogNextNode = new SwfLogReinsDto();
        // Walks backwards from the previous log number to 1 and stops at the first row whose
        // trimmed node type equals the requested one. If none matches, the last row loaded (log 1)
        // is used. If logNo is 1 or less, the loop never runs and an empty SwfLogReinsDto is used.
        for (int i = logNo - 1; i > 0; i--) {
        	swfLogNextNode = blSwfLogReinsFacade.findByPrimaryKey(flowID, i);
            if (swfLogNextNode.getNodeType().trim().equals(swfLogReinsFunctionInDto.getNodeType())) {
                break;
            }
        }
        
        int llogNo = uiWorkFlowAction.getSwfLogMaxLogNo(flowID);
        int pathNo = uiWorkFlowAction.getSwfPathLogMaxPathNo(flowID);
        ArrayList swfLogDtoList = new ArrayList();
        ArrayList swfPathLogDtoList = new ArrayList();
        
        // The found row is reused as the new row: it is renumbered and gets fresh flow-in and
        // handle times, a cleared submit time and status "3".
        swfLogNextNode.setLogNo(llogNo);
        swfLogNextNode.setFlowInTime(new DateTime(DateTime.current(), 16).toString());
        swfLogNextNode.setSubmitTime("");
        swfLogNextNode.setHandleTime(new DateTime(DateTime.current(), 16).toString());
        
        swfLogNextNode.setNodeStatus("3");
        String titleAttr = swfLogNextNode.getNodeName() + "节点" + "流入时间："
            + swfLogReinsDto.getFlowInTime() + " 上一节点操作人:" + user.getUserName();
        swfLogNextNode.setTitleStr(titleAttr);
        
        swfLogNextNode.setBeforeHandlerCode(user.getUserCode());
        swfLogNextNode.setBeforeHandlerName(user.getUserName());
        
        // BusinessType is replaced only when the request supplies a non-empty one.
        if (swfLogReinsFunctionInDto.getBusinessType() != null
                && !swfLogReinsFunctionInDto.getBusinessType().equals("")) {
        	swfLogNextNode.setBusinessType(swfLogReinsFunctionInDto.getBusinessType());
        }
        
        swfLogDtoList.add(swfLogNextNode);
        
        // 生成路径
        SwfPathLogDto swfPathLogDto = new SwfPathLogDto();
        // A single path leads from the current row to the renumbered row, which is the only new
        // row queued.
        swfPathLogDto = this.getSwfPathLogDtoInfoBySwfLog(swfPathLogDto,
                                    swfLogReinsDto, swfLogNextNode, flowID, modelNo, pathNo);
        swfPathLogDtoList.add(swfPathLogDto);
        
        workFlowDto.setSubmitSwfLogDtoList(swfLogDtoList);
        workFlowDto.setSubmitSwfPathLogDtoList(swfPathLogDtoList);
        workFlowDto.setSubmit(true);

        swfLogReinsDto.setNodeStatus("5");
        swfLogReinsDto.setSubmitTime(new DateTime(DateTime.current(), 16).toString());
        
        workFlowDto.setUpdate(true);
        workFlowDto.setUpdateSwfLogReinsDto(swfLogReinsDto);
        return workFlowDto;
    }
	
    /**
	 * 回退工作流或转交工作流，按指定的下一节点列表生成节点
	 * 
	 * @param user
	 * @param flowID
	 * @param logNo
	 * @param swfLogReinsFunctionInDto
	 * @return
	 */
	public WorkFlowDto getBackFlowInfoByNextNodeList(UserDto user, String flowID, int logNo,
            SwfLogReinsDto swfLogReinsFunctionInDto) throws Exception {
        UIWorkFlowAction uiWorkFlowAction = new UIWorkFlowAction();
        WorkFlowDto workFlowDto = new WorkFlowDto();
        SwfLogReinsDto swfLogReinsDto = new SwfLogReinsDto();
        
        BLSwfLogReinsFacade blSwfLogReinsFacade = new BLSwfLogReinsFacade();
        swfLogReinsDto = blSwfLogReinsFacade.findByPrimaryKey(flowID, logNo);
        SwfLogReinsDto swfLogDto2 = null;
        // When the current row is a "compe" node, another open "compe" row of the same flow is
        // looked up: status below '4', flow status not '0' and a different log number. The first
        // such row is closed together with the current one.
        if (swfLogReinsDto.getNodeType().equals("compe")) {
            String  condition = "flowID ='" + flowID
                + "' and nodetype='compe' and nodestatus < '4' and flowstatus != '0'";
            Collection swfLogList = blSwfLogReinsFacade.findByConditions(condition);
            for (Iterator itSwf = swfLogList.iterator(); itSwf.hasNext();) {
            	SwfLogReinsDto tmpSwfLog = (SwfLogReinsDto) itSwf.next();
                if (tmpSwfLog.getLogNo() != logNo) {
                    swfLogDto2 = tmpSwfLog;
                    break;
                }
            }
        }
        
        int modelNo = swfLogReinsDto.getModelNo();
        // The request supplies the rows to create. Each is renumbered and given status "3" and a
        // BusinessType equal to the current row's node type.
        Collection swfNodeNextList = swfLogReinsFunctionInDto.getSwfLogReinsList();
        if (swfNodeNextList != null) {
            Iterator it = swfNodeNextList.iterator();
            int llogNo = uiWorkFlowAction.getSwfLogMaxLogNo(flowID);
            int pathNo = uiWorkFlowAction.getSwfPathLogMaxPathNo(flowID);
            ArrayList swfLogDtoList = new ArrayList();
            ArrayList swfPathLogDtoList = new ArrayList();
        	while (it.hasNext()) {
                SwfLogReinsDto swfLogDtoTemp = new SwfLogReinsDto();
                swfLogDtoTemp = (SwfLogReinsDto) it.next();

                swfLogDtoTemp.setLogNo(llogNo);
                swfLogDtoTemp.setFlowInTime(new DateTime(DateTime.current(), 16).toString());
                swfLogDtoTemp.setHandleTime(swfLogDtoTemp.getFlowInTime());
                swfLogDtoTemp.setSubmitTime("");
                
                swfLogDtoTemp.setNodeStatus("3");
              String titleAttr = swfLogDtoTemp.getNodeName() + "节点" + "流入时间："
                + swfLogReinsDto.getFlowInTime() + " 上一节点操作人:" + user.getUserName();
                swfLogDtoTemp.setTitleStr(titleAttr);
                
                swfLogDtoTemp.setBeforeHandlerCode(user.getUserCode());
                swfLogDtoTemp.setBeforeHandlerName(user.getUserName());
                
                swfLogDtoTemp.setBusinessType(swfLogReinsDto.getNodeType());
                
                swfLogDtoList.add(swfLogDtoTemp);
                
                // 生成路径
                SwfPathLogDto swfPathLogDto = new SwfPathLogDto();
                swfPathLogDto = this.getSwfPathLogDtoInfoBySwfLog(swfPathLogDto,
                                     swfLogReinsDto, swfLogDtoTemp, flowID, modelNo, pathNo);
                swfPathLogDtoList.add(swfPathLogDto);
                
                // With a second compe row, each new row also gets a path from that row, so two
                // path numbers are used per row. For example, starting at path 10 with two rows,
                // paths 10 and 11 lead to the first row and paths 12 and 13 to the second.
                if (swfLogDto2 != null) {
                    
                    pathNo = pathNo + 1;
                    
                    SwfPathLogDto swfPathLogDto2 = new SwfPathLogDto();
                    swfPathLogDto2 = this.getSwfPathLogDtoInfoBySwfLog(swfPathLogDto2,
                                                swfLogDto2, swfLogDtoTemp, flowID, modelNo, pathNo);
                    swfPathLogDtoList.add(swfPathLogDto2);
                }
                
                llogNo = llogNo + 1;
                pathNo = pathNo + 1;
            }
                
        	workFlowDto.setSubmitSwfLogDtoList(swfLogDtoList);
        	workFlowDto.setSubmitSwfPathLogDtoList(swfPathLogDtoList);
        	workFlowDto.setSubmit(true);

        	swfLogReinsDto.setNodeStatus("5");
        	swfLogReinsDto.setSubmitTime(new DateTime(DateTime.current(), 16).toString());
            
        	workFlowDto.setUpdate(true);
        	workFlowDto.setUpdateSwfLogReinsDto(swfLogReinsDto);
        	
            // The second compe row is closed the same way and stored in its own update slot.
            if (swfLogDto2 != null) {
                swfLogDto2.setNodeStatus("5");
                swfLogDto2.setSubmitTime(new DateTime(DateTime.current(), 16).toString());
                workFlowDto.setUpdateSwfLogReins2Dto(swfLogDto2);
            }
        }
        return workFlowDto;
    }
	
	
	/**
	 * 提交工作流
	 * 
	 * @param user
	 * @param swfLogReinsDto
	 * @param swfLogFunctionIn
	 * @param logNo
	 * @param pathNo
	 * @return
	 */
	private WorkFlowDto submitWorkFlow(UserDto user,
			SwfLogReinsDto swfLogReinsDto, SwfLogReinsDto swfLogFunctionIn,
			int logNo, int pathNo) throws Exception {
		WorkFlowDto workFlowDto = new WorkFlowDto();
		WorkFlowDto workFlowDtoTemp = new WorkFlowDto();
		SwfLogReinsDto swfLogDtoTemp = swfLogReinsDto;
		// 如果当前节点的endFlag是1，则finish关闭结束整个流程
		if (swfLogReinsDto.getEndFlag().equals("1")) {
			workFlowDto.setUpdate(true);
			
			swfLogDtoTemp.setHandlerCode(user.getUserCode());
			swfLogDtoTemp.setHandlerName(user.getUserName());
			workFlowDto.setUpdateSwfLogReinsDto(swfLogDtoTemp);
			workFlowDto.setClose(true);
			SwfFlowMainReinsDto swfFlowMainReinsDto = new SwfFlowMainReinsDto();
			BLSwfFlowMainReinsFacade blSwfFlowMainReinsFacade = new BLSwfFlowMainReinsFacade();
			swfFlowMainReinsDto = blSwfFlowMainReinsFacade
					.findByPrimaryKey(swfLogReinsDto.getFlowID().trim());
			// If no main row is found, the close slot receives null.
			if (swfFlowMainReinsDto != null) {
				swfFlowMainReinsDto.setCloseDate(new DateTime(DateTime.current(), 13));
				swfFlowMainReinsDto.setFlowStatus("0");
			}
			workFlowDto.setCloseSwfFlowMainDto(swfFlowMainReinsDto);
			return workFlowDto;
		}// end if (swfLogReinsDto.getEndFlag().equals("1"))
		
		// NextNodeListType "1" builds the nodes listed in the request; any other value follows the
		// model's outgoing paths from the current node.
		if (swfLogFunctionIn.getNextNodeListType().equals("1")) { // 根据指定节点的标志生成工作流
			workFlowDtoTemp = this.getFixSubmitFlowInfo(user, swfLogReinsDto,
                    swfLogFunctionIn, logNo, pathNo);
		} else {
			workFlowDtoTemp = this.getSubmitFlowInfo(user, swfLogReinsDto,
                    swfLogFunctionIn.getKeyIn(), logNo, pathNo);
		}

		// swfLogDtoTemp is the same object as swfLogReinsDto, so these handler and type changes
		// also reach the caller's current row.
		swfLogDtoTemp.setHandlerCode(user.getUserCode());
		// 设置SWFLOGDTO.handlerName为当前用户
		swfLogDtoTemp.setHandlerName(user.getUserName());
		
		if (swfLogFunctionIn.getTypeFlag() != null
				&& swfLogFunctionIn.getTypeFlag().length() > 0) {
			swfLogDtoTemp.setTypeFlag(swfLogFunctionIn.getTypeFlag());
		}
		
		workFlowDto.setUpdate(true);
	
		// If the builder asked for an update, its update row is used. Otherwise the current row is
		// updated and the builder's new rows and paths are queued for insertion.
		if (workFlowDtoTemp.getUpdate()) {
			workFlowDto.setUpdateSwfLogReinsDto(workFlowDtoTemp.getUpdateSwfLogReinsDto());
		} else {
			workFlowDto.setUpdateSwfLogReinsDto(swfLogDtoTemp);
			workFlowDto.setSubmit(true);
			workFlowDto.setSubmitSwfLogDtoList(workFlowDtoTemp.getSubmitSwfLogDtoList());
			workFlowDto.setSubmitSwfPathLogDtoList(workFlowDtoTemp.getSubmitSwfPathLogDtoList());
		}
		return workFlowDto;
	}
	
	/**
	 * 按指定的下一节点列表生成待提交的节点
	 * 
	 * @param user
	 * @param swfLogFunctionInDto
	 * @param swfLogFunctionInOldDto
	 * @param logNo
	 * @param pathNo
	 * @return
	 */
	protected WorkFlowDto getFixSubmitFlowInfo(UserDto user,
			SwfLogReinsDto swfLogFunctionInDto, SwfLogReinsDto swfLogFunctionInOldDto, int logNo, int pathNo)
            throws Exception {
		// swfLogFunctionInDto is the current row and swfLogFunctionInOldDto is the request. For
		// each requested entry the first model node of that node type is used, and types the model
		// lacks are skipped.
		UIWorkFlowAction uiWorkFlowAction = new UIWorkFlowAction();
		WorkFlowDto workFlowDto = new WorkFlowDto();
		String flowID = swfLogFunctionInDto.getFlowID();
		int modelNo = swfLogFunctionInDto.getModelNo();
		
		Collection wfNodeDtoList = new ArrayList();
		ArrayList wfLogDtoList = new ArrayList();
		ArrayList wfPathLogDtoList = new ArrayList();
		// 按照指定的下一节点列表取模板中的节点
		Collection swfNodeNextList = new ArrayList();
		swfNodeNextList = swfLogFunctionInOldDto.getSwfLogReinsList();
		Iterator itn = swfNodeNextList.iterator();
		String nodeType = "";
		while (itn.hasNext()) {
            SwfLogReinsDto swfLogNext = (SwfLogReinsDto) itn.next();
            nodeType = swfLogNext.getNodeType();
            SwfNodeDto swfNodeDto = this.getFirstNodeTypeNode(modelNo, nodeType);
            
            if (swfNodeDto != null) {
            	// Defaults come from the current row, and non-empty values on the requested entry
            	// override them; a positive schedule ID overrides the default one. The entry's
            	// string fields are read with length or equals, so they must not be null.
            	if (swfLogNext.getHandlerCode().length() > 0) {
            		swfNodeDto.setHandlerCode(swfLogNext.getHandlerCode());
            		swfNodeDto.setHandlerName(swfLogNext.getHandlerName());
            	}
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
        }

		// If no requested type matched a model node, the call fails with "指定节点不存在", which
		// generateWorkFlow reports as 0008.
		if (wfNodeDtoList.iterator().hasNext()) {
			Iterator it = wfNodeDtoList.iterator();

			while (it.hasNext()) {
                SwfNodeDto wfNodeDto = new SwfNodeDto();
                wfNodeDto = (SwfNodeDto) it.next();
                
                SwfLogReinsDto wfLogDtoTemp = new SwfLogReinsDto();
                // New rows get status "0" and the request's KeyIn. Log and path numbers both
                // advance by one per node; for example, starting at 5 and 3, two nodes become rows
                // 5 and 6 with paths 3 and 4.
                wfLogDtoTemp = this.getSwfLogDtoInfoBySwfNode(wfLogDtoTemp, wfNodeDto,
                        user, flowID, modelNo, logNo, "0", swfLogFunctionInOldDto.getKeyIn(),
                        swfLogFunctionInDto);

                wfLogDtoList.add(wfLogDtoTemp);
                logNo = logNo + 1;
                
                SwfPathLogDto swfPathLogDto = new SwfPathLogDto();
                swfPathLogDto = this.getSwfPathLogDtoInfoBySwfLog(swfPathLogDto,
                		swfLogFunctionInDto, wfLogDtoTemp, flowID, modelNo, pathNo);
                wfPathLogDtoList.add(swfPathLogDto);
                pathNo = pathNo + 1;
            }

			workFlowDto.setSubmitSwfLogDtoList(wfLogDtoList);
			workFlowDto.setSubmitSwfPathLogDtoList(wfPathLogDtoList);
			workFlowDto.setSubmit(true);
		} else {
			throw new Exception("指定节点不存在");
		}
		return workFlowDto;
	}
	
	/**
	 * 取得模板中指定节点类型的第一个节点
	 * 
	 * @param modelNo
	 * @param nodeType
	 * @return
	 */
	private SwfNodeDto getFirstNodeTypeNode(int modelNo, String nodeType) throws Exception {
		SwfNodeDto swfNodeDto = new SwfNodeDto();
		UIWorkFlowAction uiWorkFlowAction = new UIWorkFlowAction();
		// Returns the first model node matching the model number and node type as
		// findModelFirstNodeByCondition gives it; the caller treats null as no such node.
		String conditions = "modelNo=" + modelNo + " and nodeType='" + nodeType + "'";
		
		swfNodeDto = uiWorkFlowAction.findModelFirstNodeByCondition(conditions);
		return swfNodeDto;
	}
	
	/**
	 * 生成待提交的节点
	 * 
	 * @param user
	 * @param swfLogReinsFunctionInDto
	 * @param KeyIn
	 * @param logNo
	 * @param pathNo
	 * @return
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
		ArrayList wfPathLogDtoList = new ArrayList();

		UIWorkFlowAction uiWorkFlowAction = new UIWorkFlowAction();
		// The model chooses the outgoing nodes from the current node number and the row's
		// ConditionBusinessNo.
		wfNodeDtoList = uiWorkFlowAction.findModelNextNodes(modelNo, nodeNo,
				swfLogReinsFunctionInDto.getConditionBusinessNo());
		
		if (wfNodeDtoList.iterator().hasNext()) {
			Iterator it = wfNodeDtoList.iterator();

			while (it.hasNext()) {
				SwfNodeDto wfNodeDto = new SwfNodeDto();
				wfNodeDto = (SwfNodeDto) it.next();
				
				// The user's company name, set from the company lookup in generateWorkFlow, labels
				// each next node; an empty name becomes "未知".
				if (!"".equals(user.getComName())) {
					wfNodeDto.setDeptName(user.getComName());
				} else {
					wfNodeDto.setDeptName("未知");
				}
				if (swfLogReinsFunctionInDto.getTypeFlag().length() > 0) {
					wfNodeDto.setTypeFlag(swfLogReinsFunctionInDto.getTypeFlag());
				}

				SwfLogReinsDto wfLogDtoTemp = new SwfLogReinsDto();
				Collection wfLogHasSaveList = new ArrayList();
				
				if (wfNodeDto.getNodeType().equals("backv")
						|| wfNodeDto.getNodeType().equals("compp")
						|| wfNodeDto.getNodeType().equals("veric")
						|| wfNodeDto.getNodeType().equals("verif")) {
                } 
				
				if (wfNodeDto.getNodeType().equals("endca")) {
                    ArrayList wfLogHasSaveListTemp = (ArrayList) wfLogHasSaveList;
                    wfLogHasSaveList = new ArrayList();
                    for (int i = 0; i < wfLogHasSaveListTemp.size(); i++) {
                        String riskCode = ((SwfLogReinsDto) wfLogHasSaveListTemp.get(i)).getRiskCode();
                        if (swfLogReinsFunctionInDto.getRiskCode().equals(
                        		riskCode)) {
                            wfLogHasSaveList.add((SwfLogReinsDto) wfLogHasSaveListTemp.get(i));
                            break;
                        }
                    }
                }
				
				// Log numbers advance only when a new row is built, while path numbers advance for
				// every next node, so each node gets exactly one path from the current row.
				if (wfLogHasSaveList.iterator().hasNext()) {
                	wfLogDtoTemp = (SwfLogReinsDto) wfLogHasSaveList.iterator().next();
                } else {
                	wfLogDtoTemp = this.getSwfLogDtoInfoBySwfNode(wfLogDtoTemp,
                            wfNodeDto, user, flowID, modelNo, logNo, "0", KeyIn,
                            swfLogReinsFunctionInDto);
                    wfLogDtoTemp.setTypeFlag(swfLogReinsFunctionInDto.getTypeFlag());
                    wfLogDtoList.add(wfLogDtoTemp);
                    logNo = logNo + 1;
                }

				SwfPathLogDto swfPathLogDto = new SwfPathLogDto();
				swfPathLogDto = this.getSwfPathLogDtoInfoBySwfLog(swfPathLogDto,
						swfLogReinsFunctionInDto, wfLogDtoTemp, flowID, modelNo, pathNo);
				
				wfPathLogDtoList.add(swfPathLogDto);
				pathNo = pathNo + 1;
			}

			workFlowDto.setSubmitSwfLogDtoList(wfLogDtoList);
			workFlowDto.setSubmitSwfPathLogDtoList(wfPathLogDtoList);
			workFlowDto.setSubmit(true);
		} else {
			
			workFlowDto.setStatus("9");	//返回这样一个状态 表明没有下一节点
		}
		return workFlowDto;
	}
	
	/**
	 * 根据当前节点和下一节点的相关属性，生成路径日志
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
		String pathName = "";
		// Fills and returns the same path object. Start and end numbers are read from the two
		// rows' current log numbers, so both must be final before the call. For example, rows 4
		// and 7 named A and B give the path "从 A 到 B" from 4 to 7.
		swfPathLogDto.setFlowID(flowID);
		swfPathLogDto.setPathNo(pathNo);
		swfPathLogDto.setModelNo(modelNo);

		pathName = "从 " + swfLogCurrDto.getNodeName() + " 到 "
                          + swfLogNextDto.getNodeName();
		swfPathLogDto.setPathName(pathName);
		
		swfPathLogDto.setStartNodeNo(swfLogCurrDto.getLogNo());
		swfPathLogDto.setStartNodeName(swfLogCurrDto.getNodeName());

		swfPathLogDto.setEndNodeNo(swfLogNextDto.getLogNo());
		swfPathLogDto.setEndNodeName(swfLogNextDto.getNodeName());

		swfPathLogDto.setFlag("");
		return swfPathLogDto;
	}
	
	/**
	 * 根据模板节点的各项数据，生成swfLog记录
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
	private SwfLogReinsDto getSwfLogDtoInfoBySwfNode(
			SwfLogReinsDto swfLogReinsDto, SwfNodeDto swfNodeDto, UserDto user,
			String flowID, int modelNo, int logNo, String nodeStatus, String keyIn,
			SwfLogReinsDto swfLogFunctionIn) throws Exception {

		swfLogReinsDto.setFlowID(flowID);
		swfLogReinsDto.setLogNo(logNo);
		swfLogReinsDto.setModelNo(modelNo);
		swfLogReinsDto.setNodeNo(swfNodeDto.getNodeNo());
		swfLogReinsDto.setNodeName(swfNodeDto.getNodeName());
	
		// The business number comes from swfLogFunctionIn, except that an "endca" node uses its
		// NextBusinessNo.
		swfLogReinsDto.setBusinessNo(swfLogFunctionIn.getBusinessNo());
		if (swfNodeDto.getNodeType().equals("endca")) {
			swfLogReinsDto.setBusinessNo(swfLogFunctionIn.getNextBusinessNo());	
		}
		swfLogReinsDto.setBeforeHandlerCode(user.getUserCode());
		swfLogReinsDto.setBeforeHandlerName(user.getUserName());
		swfLogReinsDto.setTimeLimit(swfNodeDto.getTimeLimit());
		swfLogReinsDto.setHandleTime(new DateTime(DateTime.current(), 16).toString());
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
		// KeyIn defaults to the given keyIn. A "certi" node takes swfLogFunctionIn's KeyIn
		// instead, and a "compe" node uses its own business number.
		if (swfLogReinsDto.getNodeType().equals("certi")) {
			swfLogReinsDto.setKeyIn(swfLogFunctionIn.getKeyIn());
		}
		if (swfLogReinsDto.getNodeType().equals("compe")) {
			swfLogReinsDto.setKeyIn(swfLogReinsDto.getBusinessNo());
		}
		
		swfLogReinsDto.setTypeFlag(swfNodeDto.getTypeFlag());
		swfLogReinsDto.setKeyOut("");
		swfLogReinsDto.setSubFlowID("0");
		swfLogReinsDto.setMainFlowID("0");
		swfLogReinsDto.setPosX(0);
		swfLogReinsDto.setPosY(0);
		swfLogReinsDto.setEndFlag(swfNodeDto.getEndFlag());
		swfLogReinsDto.setFlowInTime(new DateTime(DateTime.current(), 16).toString());
	
		String titleAttr = swfNodeDto.getNodeName() + "节点" + "流入时间："
						+ swfLogReinsDto.getFlowInTime() + " 上一节点操作人:" + user.getUserName();
	
		swfLogReinsDto.setTitleStr(titleAttr);
	
		swfLogReinsDto.setPolicyNo(swfLogFunctionIn.getPolicyNo());
		swfLogReinsDto.setHandlerCode(swfNodeDto.getHandlerCode());
		swfLogReinsDto.setHandlerName(swfNodeDto.getHandlerName());
		swfLogReinsDto.setComCode(swfLogFunctionIn.getComCode());
	
		swfLogReinsDto.setHandleDept(swfNodeDto.getHandleDept());
		swfLogReinsDto.setDeptName(swfNodeDto.getDeptName());
	
		// The handling department falls back in steps: first the template node's department. A
		// "claim" node with none takes swfLogFunctionIn's ComCode; any other node takes
		// swfLogFunctionIn's NewHandleDept, then the user's company code. For example, a non-claim
		// node with no department and an empty NewHandleDept ends with the user's ComCode.
		if (swfLogReinsDto.getNodeType().equals("claim") && swfLogReinsDto.getHandleDept().equals("")) {
			swfLogReinsDto.setHandleDept(swfLogFunctionIn.getComCode());//处理机构
		} else {
			if (swfLogReinsDto.getHandleDept().equals("")) {
				swfLogReinsDto.setHandleDept(swfLogFunctionIn.getNewHandleDept());//处理机构
			}
			if (swfLogReinsDto.getHandleDept().equals("")) {
				swfLogReinsDto.setHandleDept(user.getComCode());//处理机构
			}
		}	  
		return swfLogReinsDto;
	}
	
	/**
	 * 生成流程
	 * 
	 * @param user
	 *            用户信息
	 * @param businessNo
	 *            业务号
	 * @param comCode
	 *            使用的机构
	 * @param riskCode
	 *            险种代码
	 * @param policyNo
	 *            保单号
	 * @param insuredName
	 *            被保险人
	 * @param repolicyNo
	 *            分入保单号
	 * @param strModelNo
	 *            非必需， 模板代码，如果不传，根据险种和机构来默认选择
	 * @return
	 * @throws Exception
	 */
	protected WorkFlowDto createFlowInfo(UserDto user, String businessNo,
			String comCode, String riskCode, String policyNo, String insuredName, String repolicyNo, String strModelNo) throws Exception {
		WorkFlowDto workFlowDto = new WorkFlowDto();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
		// The current calendar year, the table name, the risk code and the company code are passed
		// to getNo to obtain the new flow number; a null or empty result fails the creation.
		int year = Integer.parseInt(sdf.format(new Date()));
		
		String strTitle = "创建工作流程";
		String tableName = "swfflowmainreins";
		UIWorkFlowAction uiWorkFlowAction = new UIWorkFlowAction();
		// 生成流程编号
		UIBillAction uiBillAction = new UIBillAction();
		String flowID = uiBillAction.getNo(tableName, riskCode, comCode, year);
		
		if (flowID == null || "".equals(flowID)) {
			logger.error("生成流程编号失败！");
			throw new Exception("生成流程编号失败！");
		}
		
		BLSwfModelUseFacade blSwfModelUseFacade = new BLSwfModelUseFacade();
		int modelNo = -1;
    
		// An explicit MODELNO must parse as an integer and exist in the model master. A
		// non-numeric value throws NumberFormatException, which generateWorkFlow reports as 0003.
		// Without one, the first model-use row for the risk and company with modelType '90' is
		// taken. The value -1 marks that no model was found.
		if (strModelNo != null && !"".equals(strModelNo)) {
			modelNo = Integer.parseInt(strModelNo);
			BLSwfModelMainFacade blSwfModelMainFacade = new BLSwfModelMainFacade();
			SwfModelMainDto swfModelMainDto = blSwfModelMainFacade.findByPrimaryKey(modelNo);
			if (swfModelMainDto == null) {
				throw new Exception("模板号" + strModelNo + "不存在，请和管理员联系！");
			}
		} else {
			Collection modelUseList = blSwfModelUseFacade.findByConditions(" riskCode ='" + escapeSql(riskCode)
											+ "' and comCode='" + escapeSql(comCode) + "'" 
											+ " and modelType='90'");
			for (Iterator it = modelUseList.iterator(); it.hasNext();) {
				SwfModelUseDto swfModelUseDto = (SwfModelUseDto) it.next();
				modelNo = swfModelUseDto.getModelNo();
				break;
			}
		}
		
		if (modelNo < 0) {
			logger.error("没有发现险种为'" + riskCode + "'，机构为'" + comCode + "'所配置的流程模板，请和管理员联系！");
			throw new Exception("没有发现险种为'" + riskCode + "'，机构为'" + comCode + "'所配置的流程模板，请和管理员联系！");
		}

		// The new main row gets status "1" and the business number as its name. Nothing is saved
		// here; generateWorkFlow passes the result to deal later.
		SwfFlowMainReinsDto swfFlowMainReinsDto = new SwfFlowMainReinsDto();
		swfFlowMainReinsDto.setFlowID(flowID);
		swfFlowMainReinsDto.setFlowName(businessNo);
		swfFlowMainReinsDto.setFlowStatus("1");
		swfFlowMainReinsDto.setPolicyNo(policyNo);
		swfFlowMainReinsDto.setCreatDate(new DateTime(DateTime.current(), 13));
		swfFlowMainReinsDto.setModelNo(modelNo);
		swfFlowMainReinsDto.setFlag("");
		
		workFlowDto.setCreateSwfFlowMainDto(swfFlowMainReinsDto);
	
		// 生成当前节点
		// 获得NodeNo
		int nodeNo = 1;
		SwfNodeDto swfNodeDto = new SwfNodeDto();
		swfNodeDto = uiWorkFlowAction.findModelNodeByPrimaryKey(modelNo, nodeNo);
		
		SwfLogReinsDto swfLogReinsDto = new SwfLogReinsDto();
		swfLogReinsDto.setFlowID(flowID);
		swfLogReinsDto.setLogNo(1);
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
		swfLogReinsDto.setHandleTime(new DateTime(DateTime.current(), 16).toString());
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
		swfLogReinsDto.setFlowInTime(new DateTime(DateTime.current(), 16).toString());
		swfLogReinsDto.setPolicyNo(policyNo);
		swfLogReinsDto.setComCode(comCode);
		
		workFlowDto.setCreateSwfLogReinsDto(swfLogReinsDto);
		// This method sets only the create fields; generateWorkFlow adds any update or submit data
		// afterwards.
		workFlowDto.setCreate(true);
		return workFlowDto;
	}
}
