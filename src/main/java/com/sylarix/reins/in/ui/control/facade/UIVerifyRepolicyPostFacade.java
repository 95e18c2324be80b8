/*
 * Records one reviewer's decision on an inward reinsurance policy and, on approval, turns it into
 * an executable policy with its bill. The Struts action reads the decision, certificate number and
 * remarks from the request and the reviewer from the session. It then runs every database step
 * inside a single pooled transaction. Approval ("1") builds the policy and bill, flags the main
 * record and copies the policy to its origin table. Rejection ("2") only flags the record. Every
 * outcome ends with a new row in the review log, and the user is forwarded to the review query
 * page.
 */
package com.sylarix.reins.in.ui.control.facade;

import com.sylarix.reins.in.bl.action.custom.BLAccAction;
import com.sylarix.reins.in.blsvr.cb.BLPolicy;
import com.sylarix.reins.in.blsvr.cb.BLPolicyOrigin;
import com.sylarix.reins.in.blsvr.cb.BLPrpCmain;
import com.sylarix.reins.in.dbsvr.cb.DBPrpCmain;
import com.sylarix.reins.in.dto.domain.FciRepolicyDto;
import com.sylarix.reins.in.dto.domain.PrpReinsNotionDto;
import com.sylarix.reins.in.resource.dtofactory.domain.DBFciRepolicy;
import com.sylarix.reins.in.resource.dtofactory.domain.DBReinsinWflog;
import com.sylarix.reins.in.schema.PrpCmainSchema;
import com.sylarix.reins.in.ui.control.action.VerifyRepolicyAction;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.reference.DBManager;
import com.sylarix.utility.SysConfig;
import com.sylarix.utility.database.DbPool;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * @description 再保审核录单-需要复核后生成可执行保单
 */
public class UIVerifyRepolicyPostFacade extends Action {
	/**
	 * 执行方法
	 * 
	 * @parameter ActionMapping,ActionForm
	 *                ,HttpServletRequest,HttpServletResponse
	 * @return ActionForward
	 * @throws Exception
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		String forward = "";
		String content = "";
		/**
		 * 数据库链接
		 */
		DbPool dbPool = new DbPool();
		// The pool must be opened on this data source before getDBManager is asked for it, so both
		// helpers built on dbManager share the same connection.
		dbPool.open(SysConfig.getProperty("DDCCDATASOURCE"));
		DBManager dbManager = dbPool
				.getDBManager(SysConfig.getProperty("DDCCDATASOURCE"));
		/**
		 * 界面信息字段
		 */
		String reinsState = request.getParameter("reinsState");
		String CertiNo = request.getParameter("prpReinsVerifyCertiNo");
		String reinsHandleText = request.getParameter("reinsHandleText");

		/**
		 * session信息
		 */
		HttpSession session = request.getSession();
		String UserCode = (String) session.getAttribute("userCode");

		/**
		 * BL对象
		 */
		BLPrpCmain blprpCmain = new BLPrpCmain();
		BLPolicyOrigin blpolicyOrigin = new BLPolicyOrigin();
		BLPolicy iBLPolicy = new BLPolicy();
		PrpCmainSchema prpCmainSchema = null;
		DBPrpCmain dbPrpCmain = new DBPrpCmain();
		PrpReinsNotionDto prpReinsNotionDto = null;
		/**
		 * DB处理
		 */
		DBReinsinWflog dbReinsinWflog = new DBReinsinWflog(dbManager);
		// Everything up to the log insert commits or rolls back as one unit, whether it goes
		// through dbManager or dbPool.
		try {
			dbPool.beginTransaction();
			/**
			 * 在审核日志表中插入记录
			 */
			prpReinsNotionDto = new PrpReinsNotionDto();
			prpReinsNotionDto.setCertiNo(CertiNo);
			/**
			 * 查询出该CertiNo在审核日志表中的记录总数
			 */
			String conditions = " certino='"
					+ (CertiNo == null ? null : CertiNo.replace("'", "''")) + "'";
			int max = dbReinsinWflog.getCount(conditions);
			// The serial number is one more than the rows already logged for this certificate, so
			// with 3 earlier reviews the new row gets 4.
			prpReinsNotionDto.setSerialNo(max + 1);
			prpReinsNotionDto.setVerifierCode(UserCode);
			prpReinsNotionDto.setVerifyDate(new DateTime(DateTime.current(),
					13));
			prpReinsNotionDto.setVerifyText(reinsHandleText);
			prpReinsNotionDto.setFlag(reinsState);
			// reinsState=1审核 通过
			if (reinsState.equals("1")) {
				VerifyRepolicyAction blrepolicyAction = new VerifyRepolicyAction();
				blprpCmain.getData(CertiNo);
				// Approval needs the main policy row; without it an exception aborts and rolls
				// back the whole transaction.
				if (blprpCmain.getSize() > 0)
					prpCmainSchema = blprpCmain.getArr(0);
				else 
					throw new Exception("分入保单信息不存在！");
					
				// 生成可执行保单
				blrepolicyAction.genRepolicyIn(CertiNo,
							1, prpCmainSchema.getComCode(), prpCmainSchema
									.getOperatorCode(), dbManager);
				
				// 业务到账
				BLAccAction blAccAction = new BLAccAction();
				DBFciRepolicy dbfcirepolicy = new DBFciRepolicy(dbManager);
				FciRepolicyDto fciRepolicyDto = new FciRepolicyDto();
			
				// The bill is issued under the company code of the freshly generated executable
				// policy, so this lookup must come after genRepolicyIn.
				fciRepolicyDto = dbfcirepolicy.findByPrimaryKeyByPolicyNo(CertiNo);
				String comCode=fciRepolicyDto.getComCode();
				blAccAction.genAccNew(CertiNo,comCode,dbManager);
				
				//更新审核标志
				dbPrpCmain.getInfo(dbPool,CertiNo);
				dbPrpCmain.setUnderWriteFlag("1");
				dbPrpCmain.setUnderWriteEndDate(new DateTime(DateTime.current(),
						13).toString());
				dbPrpCmain.update(dbPool);
				// The policy is read back after the flag update, so the copy made for the origin
				// table carries the approved state.
				iBLPolicy.getData(dbPool,CertiNo);
				blpolicyOrigin.policyToOriginPolicy(dbPool, iBLPolicy);

			} else if (reinsState.equals("2")) {
				// 更新审核标志
				dbPrpCmain.getInfo(dbPool,CertiNo);
				dbPrpCmain.setUnderWriteFlag("2");
				dbPrpCmain.update(dbPool);

				prpReinsNotionDto.setVerifyText(reinsHandleText);
			} else {
				// Any state other than 1 or 2 changes no policy data and only logs a fixed
				// pending-confirmation text.
				prpReinsNotionDto.setVerifyText("审核待确认状态");
			}
			dbReinsinWflog.insert(prpReinsNotionDto);
			dbPool.commitTransaction();
		} catch (Exception e) {
			e.printStackTrace();
			dbPool.rollbackTransaction();
			throw e;
		} finally {
			dbPool.close();
		}
		// This message is built only after a successful commit, and it mentions the bill only when
		// one was generated.
		if (reinsState.equals("1")) {
			content = "分入审核信息" + CertiNo + "保存成功!账单已生成！";
		} else {
			content = "分入审核信息" + CertiNo + "保存成功!";
		}
		request.setAttribute("url",
				"/reins/ReinsinVerifyQuery.do?biztype=verifycb");
		request.setAttribute("content", content);
		forward = "success";
		return mapping.findForward(forward);

	}

}
