/*
 * Records a reinsurance verification decision for a certificate in one database transaction. It
 * opens a pool on the DDCCDATASOURCE data source and builds a PrpReinsNotionDto log row numbered
 * after the existing log rows. It then acts on reinsState. "1" approves the header, refreshes the
 * core policy data, generates a number through VerifyReendorAction.genReendorIn and creates a bill
 * through BLAccAction. "2" marks the header rejected. "9" only changes the log text. The log row
 * is inserted for every state and then the transaction commits. Any exception rolls back and is
 * rethrown, and the pool is closed in all cases.
 */
package com.sylarix.reins.in.ui.control.facade;

import com.sylarix.reins.in.bl.action.custom.BLAccAction;
import com.sylarix.reins.in.bl.facade.ReinsinWflogFacade;
import com.sylarix.reins.in.blsvr.cb.BLCPolicy;
import com.sylarix.reins.in.blsvr.cb.BLPolicy;
import com.sylarix.reins.in.blsvr.pg.BLEndorse;
import com.sylarix.reins.in.blsvr.pg.BLPrpPhead;
import com.sylarix.reins.in.blsvr.pg.BLPrpPmain;
import com.sylarix.reins.in.dbsvr.pg.DBPrpPhead;
import com.sylarix.reins.in.dbsvr.pg.DBPrpPmain;
import com.sylarix.reins.in.dto.domain.PrpReinsNotionDto;
import com.sylarix.reins.in.resource.dtofactory.domain.DBReinsinWflog;
import com.sylarix.reins.in.schema.PrpPmainSchema;
import com.sylarix.reins.in.ui.control.action.VerifyReendorAction;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.reference.DBManager;
import com.sylarix.utiall.blsvr.BLPrpDuser;
import com.sylarix.utility.SysConfig;
import com.sylarix.utility.database.DbPool;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UIVerifyReendorPostFacade extends Action {

	/**
	 * 构造函数
	 */
	public UIVerifyReendorPostFacade() {
	}

	public ActionForward execute(ActionMapping actionMapping,
			ActionForm actionForm, HttpServletRequest httpServletRequest,
			HttpServletResponse httpServletResponse) throws Exception {
		// 新建数据库连接池
		DbPool dbPool = new DbPool();
		// This one DbPool carries the transaction and supplies the DBManager that is handed to
		// DBReinsinWflog, VerifyReendorAction and BLAccAction. The finally block below closes it
		// whether or not the work succeeds.
		dbPool.open(SysConfig.getProperty("DDCCDATASOURCE"));
		// 获取数据库连接对象
		DBManager dbManager = dbPool.getDBManager(SysConfig
				.getProperty("DDCCDATASOURCE"));

		// 页面传入参数reinsState 重保审核状态
		String reinsState = httpServletRequest.getParameter("reinsState");
		String strCertiNo = httpServletRequest
				.getParameter("prpReinsVerifyCertiNo");
		String reinsHandleText = httpServletRequest
				.getParameter("reinsHandleText");
		String iUserCode = (String) httpServletRequest.getSession()
				.getAttribute("userCode");
		BLPrpPmain blPrpPmain = new BLPrpPmain();
		// 承保数据BO
		BLCPolicy blCPolicy = new BLCPolicy();
		// 保单数据BO
		BLPolicy blPolicy = new BLPolicy();
		// 批单业务BO
		BLEndorse blEndorse = new BLEndorse();
		BLPrpPhead blPrpPhead = new BLPrpPhead();
		// 保单基本数据
		PrpPmainSchema prpPmainSchema = null;
		DBPrpPmain dbPrpPmain = new DBPrpPmain();
		// 保单抬头DB
		DBPrpPhead dbPrpPhead = new DBPrpPhead();
		// 用户信息
		BLPrpDuser blPrpDuser = new BLPrpDuser();

		// 日志facade
		ReinsinWflogFacade reinsinWflogFacade = new ReinsinWflogFacade();
		// 重保审核日志DTO
		PrpReinsNotionDto prpReinsNotionDto = new PrpReinsNotionDto();
		// 重保审核日志DB
		DBReinsinWflog dbReinsinWflog = new DBReinsinWflog(dbManager);

		// url
		String forward = "";
		// 提示信息
		String strMessage = "";

		try {

			// 开始事务
			dbPool.beginTransaction();

			prpReinsNotionDto.setCertiNo(strCertiNo);
			// 转义单引号，防止拼接SQL注入
			String safeCertiNo = strCertiNo == null ? null : strCertiNo.replace("'", "''");
			String conditions = " certino='" + safeCertiNo + "'";
			// Serial numbers follow the count of existing log rows for this certificate: with 3
			// rows, the new row gets serial 4. The count is read after the transaction has begun.
			int max = dbReinsinWflog.getCount(conditions);

			prpReinsNotionDto.setSerialNo(max + 1);
			prpReinsNotionDto.setVerifierCode(iUserCode);
			prpReinsNotionDto.setVerifyDate(new DateTime(DateTime.current(),
					13));
			prpReinsNotionDto.setVerifyText(reinsHandleText);

			// Order matters in this branch. getInfo must load the header before its policy number
			// is read for blCPolicy. blPrpPmain must be read before genReendorIn, which takes the
			// policy number, company code and operator code from its first row (getArr(0)).
			if (reinsState.equals("1")) {
				dbPrpPhead.getInfo(dbPool, strCertiNo);
				dbPrpPhead.setUnderWriteFlag("1");
				dbPrpPhead.setUnderWriteCode(iUserCode);
				dbPrpPhead.setUnderWriteName(blPrpDuser.translateCode(
						iUserCode, true));
				dbPrpPhead.setUnderWriteEndDate(new DateTime(
						DateTime.current(), 13).toString());
				dbPrpPhead.update(dbPool);

				// 更新承保核心数据
				blCPolicy.getData(dbPool, dbPrpPhead.getPolicyNo());

				// The core policy data is copied from the BLCPolicy form into BLPolicy and saved
				// with saveForEndor through the same pool.
				blPolicy.evaluateFromCPToC(blCPolicy);

				blPolicy.saveForEndor(dbPool);

				blPrpPmain.getData(dbPool, strCertiNo);
				prpPmainSchema = blPrpPmain.getArr(0);

				// 引用的ActionClass
				VerifyReendorAction verifyReendorAction = new VerifyReendorAction();

				// 调用批单生成的Action
				String reendorNo = verifyReendorAction.genReendorIn(strCertiNo,
						1, prpPmainSchema.getPolicyNo(), prpPmainSchema
								.getComCode(), prpPmainSchema.getOperatorCode(),
						dbManager);

				// 生成分入业务帐单
				BLAccAction blAccAction = new BLAccAction();
				// 生成帐单
				blAccAction.genAccReendorNew(reendorNo,
						prpPmainSchema.getComCode(), dbManager);

				// The log flag mirrors the header decision: "1" here and "2" for rejection. State
				// "9" leaves the flag unset.
				prpReinsNotionDto.setFlag("1");

				strMessage = "分入审核信息" + strCertiNo + "保存成功!账单已生成！";

			} else if (reinsState.equals("2")) { // 重保审核不通过
				dbPrpPhead.getInfo(dbPool, strCertiNo);
				dbPrpPhead.setUnderWriteFlag("2");
				dbPrpPhead.update(dbPool);

				strMessage = "分入审核信息" + strCertiNo + "不通过！";

				prpReinsNotionDto.setFlag("2");

			} else if (reinsState.equals("9")) { // 重保审核待确认

				// For "9" the header is not touched, and the fixed note replaces the text taken
				// from reinsHandleText. Any other state value still inserts the log row with only
				// the fields set above and no flag.
				prpReinsNotionDto.setVerifyText("审核待确认状态");

			}

			dbReinsinWflog.insert(prpReinsNotionDto);

			// The commit comes only after the log insert, so the header, policy, generated number,
			// bill and log row are committed together.
			dbPool.commitTransaction();

		} catch (Exception e) { // 如果批单或"保单BO"转换,或更新抬头有任何失败,那么回滚放弃批单提交

			strMessage = "系统错误，分入审核信息" + strCertiNo + "保存失败！";

			dbPool.rollbackTransaction();

			e.printStackTrace();

			throw e;

		} finally {

			// 释放数据库连接池中资源
			dbPool.close();

		}

		// These attributes are reached only after a commit, because the catch rethrows. The
		// success page links back to the ReinsinVerifyQuery list.
		httpServletRequest.setAttribute("url",
				"/reins/ReinsinVerifyQuery.do?biztype=verifypg");
		httpServletRequest.setAttribute("content", strMessage);
		forward = "success";
		return actionMapping.findForward(forward);
	}
}
