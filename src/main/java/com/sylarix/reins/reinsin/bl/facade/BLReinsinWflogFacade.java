/*
 * Moves a reinsurance-in compensation record through review and logs each step. Submit, send back
 * and pass each come as a pair: a wrapper that opens its own transaction, and an overload that
 * runs inside a caller's DBManager. Each action calls generateReinsinWflogDto, which rejects the
 * step if the record's underwriteFlag forbids it and builds the next workflow log entry. The
 * action then writes that entry, sets the flag to 9, 2 or 1, and saves the record. Passing also
 * creates a repay record and its receivable accounting entries.
 */
package com.sylarix.reins.reinsin.bl.facade;

import com.sylarix.reins.function.insutil.bl.action.custom.BLBillAction;
import com.sylarix.reins.in.bl.action.custom.BLAccAction;
import com.sylarix.reins.in.bl.action.domain.BLFliRepayAction;
import com.sylarix.reins.in.dto.domain.FliRepayDto;
import com.sylarix.reins.in.resource.dtofactory.domain.DBFliRepay;
import com.sylarix.reins.reinsin.dto.domain.PrpCmainReinsinDto;
import com.sylarix.reins.reinsin.dto.domain.PrpLcompensateReinsinDto;
import com.sylarix.reins.reinsin.dto.domain.ReinsinWflogDto;
import com.sylarix.reins.reinsin.resource.dtofactory.domain.DBPrpCmainReinsin;
import com.sylarix.reins.reinsin.resource.dtofactory.domain.DBPrpLcompensateReinsin;
import com.sylarix.reins.reinsin.resource.dtofactory.domain.DBReinsinWflog;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class BLReinsinWflogFacade extends BLReinsinWflogFacadeBase {

	private static Logger logger = Logger.getLogger(BLReinsinWflogFacade.class);

	/**
	 * Commits only if the whole submit succeeds; on any exception it rolls back, rethrows and
	 * closes the connection.
	 */
	public void submitExamineAndVerify(String compensateNo, String verifierCode) throws Exception {
		DBManager dbManager = new DBManager();
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();
			submitExamineAndVerify(compensateNo, verifierCode, dbManager);
			dbManager.commitTransaction();
		} catch (Exception exception) {
			dbManager.rollbackTransaction();
			throw exception;
		} finally {
			dbManager.close();
		}
	}

	/**
	 * Logs a submit step with flag "0" and then sets underwriteFlag "9", the value
	 * generateReinsinWflogDto later rejects for a repeat submit.
	 */
	public void submitExamineAndVerify(String compensateNo, String verifierCode, DBManager dbManager) throws Exception {
		// 工作流记录
		DBReinsinWflog dbReinsinWflog = new DBReinsinWflog(dbManager);

		DateTime verifyDate = new DateTime(DateTime.current());
		String verifyText = "提交审核";

		// 根据理算书号构造工作流日志
		ReinsinWflogDto reinsinWflogDto = generateReinsinWflogDto(compensateNo, verifierCode, verifyDate, "", verifyText, "0", "submitExamineAndVerify", dbManager);

		// Clears any row with the same certiNo and serial number, so the insert below cannot meet
		// an existing row.
		dbReinsinWflog.delete(reinsinWflogDto.getCertiNo(), reinsinWflogDto.getSerialNo());
		dbReinsinWflog.insert(reinsinWflogDto);

		// 更新理算书
		DBPrpLcompensateReinsin dbPrpLcompensateReinsin = new DBPrpLcompensateReinsin(dbManager);
		// The record is read again here after generateReinsinWflogDto has already read it for its
		// checks.
		PrpLcompensateReinsinDto prpLcompensateReinsinDto = dbPrpLcompensateReinsin.findByPrimaryKey(compensateNo);
		prpLcompensateReinsinDto.setUnderwriteFlag("9");
		dbPrpLcompensateReinsin.update(prpLcompensateReinsinDto);
	}

	/**
	 * 
	 * @Description: 工作流日志记录
	 * @param certiNo
	 * @param verifierCode
	 * @param verifyDate
	 * @param verifyTime
	 * @param verifyText
	 * @param flag
	 * @param operateType
	 * @param dbManager
	 * @return
	 * @throws Exception
	 */
	public ReinsinWflogDto generateReinsinWflogDto(String certiNo, String verifierCode, DateTime verifyDate, String verifyTime, String verifyText, String flag,
			String operateType, DBManager dbManager) throws Exception {
		// A fresh DTO is used only when the certificate has no log rows yet; otherwise the newest
		// existing row's object is reused, and only the fields set at the end are overwritten.
		ReinsinWflogDto reinsinWflogDto = new ReinsinWflogDto();
		int serialNo = 0;

		// 验证当前理算书的状态
		DBPrpLcompensateReinsin dbPrpLcompensateReinsin = new DBPrpLcompensateReinsin(dbManager);
		// The checks below run only for the three operateType strings; any other value skips them
		// and still gets a log entry.
		PrpLcompensateReinsinDto prpLcompensateReinsinDto = dbPrpLcompensateReinsin.findByPrimaryKey(certiNo);

		// 提交审核
		if ("submitExamineAndVerify".equals(operateType)) {
			// Submit is refused when the flag is "9" (already submitted) or "1" (already passed).
			if ("9".equals(prpLcompensateReinsinDto.getUnderwriteFlag())) {
				throw new Exception("该理算书已经提交审核，无需重复提交！");
			}
			if ("1".equals(prpLcompensateReinsinDto.getUnderwriteFlag())) {
				throw new Exception("该理算书已经审核通过，无需提交审核！");
			}
		}
		// 下发修改操作
		else if ("backUpdate".equals(operateType)) {
			// Send-back is refused when the flag is "2" (already sent back) or "1" (already
			// passed).
			if ("2".equals(prpLcompensateReinsinDto.getUnderwriteFlag())) {
				throw new Exception("该理算书已经下发修改，无需重复操作！");
			}
			if ("1".equals(prpLcompensateReinsinDto.getUnderwriteFlag())) {
				throw new Exception("该理算书已经审核通过，不能下发修改！");
			}
		}
		// 审核通过操作
		else if ("verifyPass".equals(operateType)) {
			// Pass is refused when the flag is "1" or "2", so a submitted record ("9") can still
			// be passed or sent back.
			if ("1".equals(prpLcompensateReinsinDto.getUnderwriteFlag())) {
				throw new Exception("该理算书已经审核通过，无需重复操作！");
			}
			if ("2".equals(prpLcompensateReinsinDto.getUnderwriteFlag())) {
				throw new Exception("该理算书已经被其他操作人员下发修改，不能审核通过！");
			}
		}

		DBReinsinWflog dbReinsinWflog = new DBReinsinWflog(dbManager);
		// Descending serialno puts the highest serial number first, so get(0) holds the current
		// maximum.
		Collection reinsinWflogDtoCollection = dbReinsinWflog.findByConditions(" certiNo = '" + escapeSql(certiNo) + "' order by serialno desc ");
		if (reinsinWflogDtoCollection.size() > 0) {
			List reinsinWflogDtoList = new ArrayList(reinsinWflogDtoCollection);
			reinsinWflogDto = (ReinsinWflogDto) reinsinWflogDtoList.get(0);
			// 当前的流水号
			serialNo = reinsinWflogDto.getSerialNo();
		}

		// Newest serial 3 gives 4; a certificate with no log rows gets 1.
		serialNo = serialNo + 1;
		reinsinWflogDto.setCertiNo(certiNo);
		reinsinWflogDto.setSerialNo(serialNo);
		reinsinWflogDto.setVerifierCode(verifierCode);
		reinsinWflogDto.setVerifyDate(verifyDate);
		reinsinWflogDto.setVerifyTime(verifyTime);
		reinsinWflogDto.setVerifyText(verifyText);
		reinsinWflogDto.setFlag(flag);
		return reinsinWflogDto;
	}

	/**
	 * Own-transaction wrapper for send-back; a failure undoes both the log row and the flag
	 * change.
	 */
	public void backUpdate(String compensateNo, String verifierCode, String verifyState, String reinsHandleText) throws Exception {
		DBManager dbManager = new DBManager();
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();
			backUpdate(compensateNo, verifierCode, verifyState, reinsHandleText, dbManager);
			dbManager.commitTransaction();
		} catch (Exception exception) {
			dbManager.rollbackTransaction();
			throw exception;
		} finally {
			dbManager.close();
		}
	}

	/**
	 * Writes the caller's verifyState as the log flag, prefixes the handling text with the
	 * send-back label, and sets underwriteFlag "2".
	 */
	public void backUpdate(String compensateNo, String verifierCode, String verifyState, String reinsHandleText, DBManager dbManager) throws Exception {
		// 工作流记录
		DBReinsinWflog dbReinsinWflog = new DBReinsinWflog(dbManager);

		DateTime verifyDate = new DateTime(DateTime.current());
		String verifyText = "下发修改 " + reinsHandleText;

		// 根据理算书号构造工作流日志
		ReinsinWflogDto reinsinWflogDto = generateReinsinWflogDto(compensateNo, verifierCode, verifyDate, "", verifyText, verifyState, "backUpdate", dbManager);

		dbReinsinWflog.delete(reinsinWflogDto.getCertiNo(), reinsinWflogDto.getSerialNo());
		dbReinsinWflog.insert(reinsinWflogDto);

		// 更新理算书
		DBPrpLcompensateReinsin dbPrpLcompensateReinsin = new DBPrpLcompensateReinsin(dbManager);
		PrpLcompensateReinsinDto prpLcompensateReinsinDto = dbPrpLcompensateReinsin.findByPrimaryKey(compensateNo);
		prpLcompensateReinsinDto.setUnderwriteFlag("2");
		dbPrpLcompensateReinsin.update(prpLcompensateReinsinDto);
	}

	/**
	 * Own-transaction wrapper for pass, so the log, flag, repay record and accounting entries are
	 * committed together or rolled back together.
	 */
	public void verifyPass(String compensateNo, String verifierCode, String verifyState, String reinsHandleText) throws Exception {
		DBManager dbManager = new DBManager();
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();
			verifyPass(compensateNo, verifierCode, verifyState, reinsHandleText, dbManager);
			dbManager.commitTransaction();
		} catch (Exception exception) {
			dbManager.rollbackTransaction();
			throw exception;
		} finally {
			dbManager.close();
		}
	}

	/**
	 * Logs the pass and sets underwriteFlag "1", then uses the same transaction to number, build
	 * and store a repay record and generate its receivable entries.
	 */
	public void verifyPass(String compensateNo, String verifierCode, String verifyState, String reinsHandleText, DBManager dbManager) throws Exception {
		// 工作流记录
		DBReinsinWflog dbReinsinWflog = new DBReinsinWflog(dbManager);

		DateTime verifyDate = new DateTime(DateTime.current());
		String verifyText = "审核通过 " + reinsHandleText;

		// 根据理算书号构造工作流日志
		ReinsinWflogDto reinsinWflogDto = generateReinsinWflogDto(compensateNo, verifierCode, verifyDate, "", verifyText, verifyState, "verifyPass", dbManager);

		dbReinsinWflog.delete(reinsinWflogDto.getCertiNo(), reinsinWflogDto.getSerialNo());
		dbReinsinWflog.insert(reinsinWflogDto);

		// 更新原始理算书文件
		DBPrpLcompensateReinsin dbPrpLcompensateReinsin = new DBPrpLcompensateReinsin(dbManager);
		PrpLcompensateReinsinDto prpLcompensateReinsinDto = dbPrpLcompensateReinsin.findByPrimaryKey(compensateNo);
		prpLcompensateReinsinDto.setUnderwriteFlag("1");
		// Stamps the review end time along with the flag change in the same update.
		prpLcompensateReinsinDto.setUnderwriteEndDate(new DateTime(DateTime.current(), 16));
		dbPrpLcompensateReinsin.update(prpLcompensateReinsinDto);

		// 理算审核通过后同时生成应收账单
		String policyNo = prpLcompensateReinsinDto.getPolicyNo();

		BLBillAction blBillAction = new BLBillAction();
		BLFliRepayAction blFliRepayAction = new BLFliRepayAction();
		String sessionID = "001";
		// 获取纸质发票单号
		
		DBPrpCmainReinsin dbPrpCmainReinsin = new DBPrpCmainReinsin(dbManager);
		
		// The policy's main record supplies the risk code, company code and start-date year used
		// for numbering.
		PrpCmainReinsinDto pcmd = dbPrpCmainReinsin.findByPrimaryKey(policyNo);
		
		String riskCode = pcmd.getRiskCode();
		String comCode = pcmd.getComCode();
		pcmd.getOPERATORCODE();
		int year = pcmd.getSTARTDATE().getYear();

		// The number is drawn for the "flirepay" type from risk code, company code and start year;
		// the repay row and the accounting call below both use this one value.
		String rePayNo = blBillAction.getNo(dbManager, "flirepay", riskCode, comCode, year, sessionID);

		// 生成纸质发票对象
		FliRepayDto fliReyDto = blFliRepayAction.createReinsInRepay(prpLcompensateReinsinDto, rePayNo, comCode, verifierCode, dbManager);

		// 纸质发票信息记入相应的表
		DBFliRepay dbFliRepay = new DBFliRepay(dbManager);
		dbFliRepay.insert(fliReyDto);

		// 生成应收账单信息
		String businessType1 = prpLcompensateReinsinDto.getBusinessType1();
		BLAccAction blAccAction = new BLAccAction();
		// This runs after the repay row is inserted on the same dbManager, so both belong to one
		// transaction.
		blAccAction.genReinsInAccRepay(rePayNo, comCode, businessType1, dbManager);
	}

	// 转义SQL字符串中的单引号
	private static String escapeSql(String value) {
		// Doubles single quotes so certiNo can sit inside the quoted literal in the log query;
		// null is returned as null.
		return value == null ? null : value.replace("'", "''");
	}

}
