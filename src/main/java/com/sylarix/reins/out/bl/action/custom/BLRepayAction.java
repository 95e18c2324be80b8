/*
 * Splits a claim's reinsurance payments into repay cases and posts them as ledger rows. genRepay
 * and genRepayIn reserve a number through BLBillAction, build a repay header with its item, total,
 * abstract and share lists, and persist them. They call deleteNo on success and putNo on failure.
 * arrangeRepay rebuilds the share rows from retention, extended-treaty, treaty and per-item mode
 * rules, then renumbers them. createBPay and createBPayIn turn stored share rows into replan,
 * branch and branch-detail rows per coinsurance share and set the header's underwrite flag to "1",
 * which chkPayShareDel reverses.
 */
package com.sylarix.reins.out.bl.action.custom;

import com.sylarix.claim.bl.action.domain.BLPrpLclaimAction;
import com.sylarix.claim.bl.action.domain.BLPrpLclaimLossAction;
import com.sylarix.claim.dto.domain.PrpLclaimDto;
import com.sylarix.claim.dto.domain.PrpLclaimLossDto;
import com.sylarix.claim.dto.domain.SwfLogDto;
import com.sylarix.claim.resource.dtofactory.domain.DBSwfLog;
import com.sylarix.prpall.dto.domain.PrpCmainDto;
import com.sylarix.prpall.dto.domain.PrpLcompensateDto;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpCmain;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpLcompensate;
import com.sylarix.reins.function.insutil.bl.action.custom.BLBillAction;
import com.sylarix.reins.function.insutil.bl.action.domain.BLPrpDclassAction;
import com.sylarix.reins.function.insutil.bl.action.domain.BLPrpDcompanyAction;
import com.sylarix.reins.function.insutil.bl.action.domain.BLPrpDriskAction;
import com.sylarix.reins.function.insutil.dto.domain.PrpDclassDto;
import com.sylarix.reins.function.insutil.dto.domain.PrpDcompanyDto;
import com.sylarix.reins.function.insutil.dto.domain.PrpDriskDto;
import com.sylarix.reins.in.bl.action.domain.BLFliRepayAction;
import com.sylarix.reins.in.dto.domain.FliRepayDto;
import com.sylarix.reins.in.resource.dtofactory.domain.DBFliRepay;
import com.sylarix.reins.out.bl.action.domain.BLFcoAbstractAction;
import com.sylarix.reins.out.bl.action.domain.BLFcoFacAction;
import com.sylarix.reins.out.bl.action.domain.BLFcoRecoinsAction;
import com.sylarix.reins.out.bl.action.domain.BLFcoShareAction;
import com.sylarix.reins.out.bl.action.domain.BLFhReinsAction;
import com.sylarix.reins.out.bl.action.domain.BLFhTreatyAction;
import com.sylarix.reins.out.bl.action.domain.BLFloAbstractAction;
import com.sylarix.reins.out.bl.action.domain.BLFloChargeAction;
import com.sylarix.reins.out.bl.action.domain.BLFloItemAction;
import com.sylarix.reins.out.bl.action.domain.BLFloPayAction;
import com.sylarix.reins.out.bl.action.domain.BLFloPersonLossAction;
import com.sylarix.reins.out.bl.action.domain.BLFloReitemAction;
import com.sylarix.reins.out.bl.action.domain.BLFloRepayAction;
import com.sylarix.reins.out.bl.action.domain.BLFloRetotAction;
import com.sylarix.reins.out.bl.action.domain.BLFloShareAction;
import com.sylarix.reins.out.bl.action.domain.BLFloTotAction;
import com.sylarix.reins.out.bl.action.domain.BLFsoBranchAction;
import com.sylarix.reins.out.bl.action.domain.BLFsoBranchDAction;
import com.sylarix.reins.out.bl.action.domain.BLFsoReplanAction;
import com.sylarix.reins.out.bl.action.domain.BLPrpLdangerUnitAction;
import com.sylarix.reins.out.dto.custom.RepayDto;
import com.sylarix.reins.out.dto.custom.StatiPayValueDto;
import com.sylarix.reins.out.dto.domain.FcoAbstractDto;
import com.sylarix.reins.out.dto.domain.FcoFacDto;
import com.sylarix.reins.out.dto.domain.FcoRecoinsDto;
import com.sylarix.reins.out.dto.domain.FcoRepolicyDto;
import com.sylarix.reins.out.dto.domain.FcoShareDto;
import com.sylarix.reins.out.dto.domain.FhReinsDto;
import com.sylarix.reins.out.dto.domain.FhTreatyDto;
import com.sylarix.reins.out.dto.domain.FloAbstractDto;
import com.sylarix.reins.out.dto.domain.FloPayDto;
import com.sylarix.reins.out.dto.domain.FloReitemDto;
import com.sylarix.reins.out.dto.domain.FloRepayDto;
import com.sylarix.reins.out.dto.domain.FloRetotDto;
import com.sylarix.reins.out.dto.domain.FloShareDto;
import com.sylarix.reins.out.dto.domain.FsoBranchDDto;
import com.sylarix.reins.out.dto.domain.FsoBranchDto;
import com.sylarix.reins.out.dto.domain.FsoReplanDto;
import com.sylarix.reins.out.dto.domain.PrpLdangerUnitDto;
import com.sylarix.reins.out.resource.dtofactory.custom.DBRepay;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Holds no instance state apart from the static logger, and every method creates its own helper
 * actions, so checkRepay and checkRepayIn can each work on a fresh instance with the same result.
 */
public class BLRepayAction {
	
	/**
	 * Used only for debug messages, each guarded by isDebugEnabled so the message strings are
	 * built only when debug logging is on.
	 */
	private static final Log logger = LogFactory.getLog(BLRepayAction.class);

	/**
	 * Doubles every single quote so the value can sit inside a quoted SQL literal; for example
	 * AB'C becomes AB''C. A null input returns null, and string concatenation then inserts the
	 * text null into the condition.
	 */
	private static String sqlLiteral(String value) {
		return value == null ? null : value.replaceAll("'", "''");
	}

	/**
	 * 生成直接业务分赔案
	 * 
	 * @param certiNo
	 *            赔案号
	 * @param dangerNo
	 *            危险单位号
	 * @param comCode
	 *            机构代码
	 * @param userCode
	 *            操作员代码
	 * @return 分赔案号
	 * @exception UserException
	 *                若生成分赔案过程中出现业务错误，则抛出异常。
	 * @exception SQLException
	 *                若数据库操作错误，则抛出异常。
	 * @exception Exception
	 *                若生成分赔案过程中出现错误，则抛出异常。
	 */
	public String genRepayIn(String certiNo, int dangerNo,
			String comCode, String userCode, DBManager dbManager,int ClaimAddTimes)
			throws UserException, SQLException, Exception {
		
		// Starts empty so the catch block always has a value to hand back to the number pool; if
		// the failure comes before getNo returns, putNo is called with the empty string.
		String newRepayNo = "";
		// The same table name is passed to getNo, putNo and deleteNo, so the reservation, the
		// release and the consumption of the number all act on one numbering sequence.
		String tableName = "flirepay";
		FliRepayDto fliRepayDto = null;
		RepayDto repayDto = null;
		BLBillAction blBillAction = new BLBillAction();
		BLPrpLdangerUnitAction blPrpLdangerUnitAction = new BLPrpLdangerUnitAction();
		PrpLdangerUnitDto  prpLdangerUnitDto =   new  PrpLdangerUnitDto ();
		try {

			// Reads the danger unit by claim number, unit number and claim-add count; its risk
			// code and policy number drive the numbering below, and a null result would fail at
			// the first getter.
			prpLdangerUnitDto = blPrpLdangerUnitAction
					.findByPrimaryKey(dbManager, certiNo,dangerNo,ClaimAddTimes);
			String riskCode = prpLdangerUnitDto.getRiskCode();
			String policyNo = prpLdangerUnitDto.getPolicyNo();
			PrpCmainDto prpCmainDto = new DBPrpCmain(dbManager)
					.findByPrimaryKey(policyNo);
			// The underwriting year is the first four characters of the policy start date's string
			// form, so that form must begin with a four-digit year or Integer.parseInt below
			// throws NumberFormatException.
			String uwYear = prpCmainDto.getStartDate().toString().substring(0, 4);
			// The comCode argument is overwritten with the policy's own company code, so the
			// caller's value affects neither the number nor the record passed to createRepay.
			comCode = prpCmainDto.getComCode();
			newRepayNo = blBillAction.getNo(dbManager, tableName, riskCode,
					comCode, Integer.parseInt(uwYear), "0");
			// getNo reports that no number could be issued by returning "-1"; the method stops
			// here with a UserException before anything is written.
			if (newRepayNo.equals("-1")) {
				throw new UserException(-98, -7007, this.getClass().getName());
			}
			
			// Duplicate guard: a reinsure flag of "1" on the danger unit means a repay case
			// already exists. The check runs after a number was reserved, so the catch block below
			// returns that number to the pool.
			if(prpLdangerUnitDto.getReinsureFlag().equals("1")){
				 throw new Exception("分赔案已经生成,不能重复生成");
			}
			// Replaces the argument with the unit number stored on the loaded record, so
			// createRepay receives the stored value.
			dangerNo = prpLdangerUnitDto.getDangerNo();
			
			// BLFliRepayAction builds the inward repay record for this unit under the reserved
			// number; a null result returns the number to the pool and raises an error code that
			// embeds the claim number.
			fliRepayDto = new BLFliRepayAction().createRepay(certiNo, dangerNo,
					newRepayNo, comCode, userCode, dbManager,ClaimAddTimes);
			if (fliRepayDto == null) {
				blBillAction.putNo(dbManager, tableName, newRepayNo);
				throw new UserException(-98, -7008, this.getClass().getName()
						+ ".genRepay(" + certiNo + "," + certiNo + ")");
			}

			// Update and underwrite-end timestamps both use the current time, and the underwrite
			// flag goes straight to "1", so this inward case needs no separate underwriting step
			// after generation.
			fliRepayDto.setUpdateDate(new DateTime(new Date(), 13));
			fliRepayDto.setUpdaterCode(userCode);
			
			//直接业务分赔案状态处理为已核销
			fliRepayDto.setUnderWriteFlag("1");
			fliRepayDto.setUnderWriteEndDate(new DateTime(new Date(), 13));
			
			//核销人为生成分赔案的操作员
			fliRepayDto.setUpdaterCode(userCode);
			
			// The number is read back from the DTO, so the delete, insert and deleteNo calls below
			// all use the number the record actually carries.
			newRepayNo = fliRepayDto.getRepayNo();
			// Deleting by number before inserting makes the write replace any leftover row with
			// the same number rather than fail on a duplicate key.
			new DBFliRepay(dbManager).delete(newRepayNo);

			new DBFliRepay(dbManager).insert(fliRepayDto);
			// Consumes the reserved number only after the insert succeeded; any earlier failure
			// reaches the catch block, which returns the number instead.
			blBillAction.deleteNo(dbManager, tableName, newRepayNo);
		} catch (Exception e) {
			// Every failure, including the UserExceptions thrown above, returns the number to the
			// pool and then rethrows the original exception unchanged.
			blBillAction.putNo(dbManager, tableName, newRepayNo);
			throw e;
		}
		return newRepayNo;
	}
	
	/**
	 * 产生直接业务台帐
	 * 
	 * @param dbManager
	 * @param repayNo
	 * @param userCode
	 * @return
	 * @throws UserException
	 * @throws SQLException
	 * @throws Exception
	 */
	public boolean checkRepayIn(String repayNo, String userCode, DBManager dbManager)
	    throws UserException, SQLException, Exception {
	    
		FloRepayDto floRepayDto = null;
		boolean checkResult = false;
		try {
			floRepayDto = new BLFloRepayAction().findByPrimaryKey(dbManager,repayNo);
			// Runs the inward ledger posting on a fresh instance and passes its boolean result
			// through; the catch rethrows unchanged, so callers see the original exception type.
			checkResult = new BLRepayAction().createBPayIn(repayNo, userCode, dbManager);
			return checkResult;
		} catch (Exception e) {
			throw e;
		}
	}
	
	/**
	 * 产生直接业务台帐
	 * 
	 * @param dbManager
	 * @param repayNo
	 * @param userCode
	 * @return
	 * @throws SQLException
	 * @throws Exception
	 */
	public boolean createBPayIn(String repayNo, String userCode, DBManager dbManager)
			throws SQLException, Exception {
		
		// Ledger rows are gathered in these lists and written only after every share row has been
		// processed, so a failure in the loop leaves none of this method's inserts done.
		Collection floShareDtoList = new ArrayList();// 分赔结算
		Collection floAbstractDtoList = new ArrayList();//赔款清细清单
		Collection fsoReplanDtoList = new ArrayList();// 台帐结算
		Collection fsoBranchDtoList = new ArrayList();// 台帐清细
		Collection fsoBranchDDtoList = new ArrayList();// 台帐清细
		Collection swfLogDtoList = new ArrayList();
		Collection fcoRecoinsDtoList = new ArrayList();
		// Default divisor for coinsurance shares; it is replaced below by getBaseRate, and each
		// branch amount is computed as share amount × coinsurance rate / baseRate.
		double baseRate = 100;
		double payValue = 0;
		FloShareDto floShareDto = new FloShareDto();
		FsoBranchDto fsoBranchDto = null;
		FsoBranchDDto fsoBranchDDto = null;
		FsoReplanDto fsoReplanDto = null;
		BLFloRepayAction blFloRepayAction = new BLFloRepayAction();
		BLPrpDcompanyAction blPrpDcompanyAction = new BLPrpDcompanyAction();
		FloRepayDto floRepayDto = null;
		double sumPay = 0;
		double sumFee = 0;
		double payValueTot = 0;
		int serialNo = 0;
		String payCode = "";
		String comCode = "";
		String conditions = "";
		String riskCode = "";
		String uwYear = "";
		String businessFlag = "";
		String payNo = "";//赔案号
		String claimNo = "";
		Iterator itShare = null;
		Iterator itBranch = null;
		Iterator itSwflog = null;
		DecimalFormat idecimalFormat = new DecimalFormat("0.00");
		DecimalFormat idecimalFormatSix = new DecimalFormat("0.000000");
		DateTime underWriteEndDate = null;
		PrpLcompensateDto prpLcompensateDto = null;
		PrpLclaimDto prpLclaimDto = null;
		SwfLogDto swfLogDto = null;
		DateTime payDate = null;
		String claimConditions = "";

		 // Loads the repay header that supplies the amounts, codes and descriptive fields copied
		 // onto every ledger row; a missing header fails at the first getter.
		 floRepayDto = blFloRepayAction.findByPrimaryKey(dbManager,
				repayNo);
		 sumPay = floRepayDto.getSumPay();
		 sumFee = floRepayDto.getSumFee();
		 riskCode = floRepayDto.getRiskCode();
		 comCode = floRepayDto.getComCode();
		 businessFlag = floRepayDto.getBusinessFlag();
		 uwYear = floRepayDto.getUwYear();
		 payNo = floRepayDto.getPayNo();
		 claimNo = floRepayDto.getClaimNo();
		 
		// Coinsurance rows of the repay's reinsurance policy; each one produces a branch row, and
		// one or two detail rows, for every share row processed below.
		fcoRecoinsDtoList = new BLFcoRecoinsAction().findByConditions(
				dbManager, " RepolicyNo = '"
						+ floRepayDto.getRepolicyNo() + "'");
		// The base rate is derived from the same coinsurance rows so the per-row shares are
		// divided by a total taken from the list itself.
		baseRate = new BLFcoRecoinsAction().getBaseRate(fcoRecoinsDtoList);

		// Chooses where the pay date comes from. A pay number different from the claim number,
		// with no "#" after the first character (indexOf returns -1 or 0), uses the compensation
		// record's underwrite end date; every other case reads the workflow log.
		if(!payNo.equals(claimNo)&&claimNo.indexOf("#")<=0){
			prpLcompensateDto = new DBPrpLcompensate(dbManager).findByPrimaryKey(claimNo);
			payDate = prpLcompensateDto.getUnderWriteEndDate();
		}else{
			// Selects workflow log rows of the claim node for this business number; the loop keeps
			// the submit time of the last row returned, so with several rows the row order of
			// findByConditions decides the date.
			claimConditions = " businessNo = '" + claimNo + "' " + "and nodeType='claim' ";
			swfLogDtoList = new DBSwfLog(dbManager).findByConditions(claimConditions);
			if (swfLogDtoList == null) {
				throw new UserException(-98, -8009, this.getClass().getName()
						+ ".createBPay(" + repayNo + ")");
			}
			// An empty log list leaves payDate null, which sends control to the fallback lookups
			// below.
			itSwflog = swfLogDtoList.iterator();
			while (itSwflog.hasNext()) {
				swfLogDto = (SwfLogDto) itSwflog.next();
				payDate = new DateTime(swfLogDto.getSubmitTime(), 13);
			}
			// Fallback when the log gave no date. With a nonzero outstanding recovery, the text
			// after "#" in the claim number is the loss serial, so "X#3" reads loss 3 of the pay
			// number and uses its input date. Otherwise the claim's end-case date is used. Without
			// "#", indexOf gives -1 and the whole claim number must parse as an integer.
			if(payDate == null || payDate.equals("")){
				PrpLclaimLossDto prpLclaimLossDto = null;
			
				if (floRepayDto.getOutStanding() != 0) {
					int serialNo2 = Integer.parseInt(claimNo.substring(claimNo
							.indexOf("#") + 1));
							BLPrpLclaimLossAction blPrpLclaimLossAction = new BLPrpLclaimLossAction();
							prpLclaimLossDto = blPrpLclaimLossAction
							.findByPrimaryKey(dbManager, payNo, serialNo2);
							payDate = prpLclaimLossDto.getInputDate();
				}else {
					prpLclaimDto = new BLPrpLclaimAction().findByPrimaryKey(
							dbManager, payNo);
					payDate = prpLclaimDto.getEndCaseDate();
				}
			}
			
		}

		payValueTot = sumPay + sumFee;

		// A header already flagged "1" stops the method, so ledger rows are never generated twice
		// for one repay; chkPayShareDel sets the flag back to "0" to allow regeneration.
		if (floRepayDto.getUnderWriteFlag().equals("1")) {
			throw new UserException(-98, -8008, this.getClass().getName()
			+ ".createBPay(" + repayNo + ")");
		} else {
		String treatyNo = "";
		String sectionNo = "";
		FloAbstractDto floAbstractDto = null;
		Collection statiPayValueList = new ArrayList();//分险种保额
		String belongType = "";//区分责任的谓词
		//查询后续赔款已经生成的清单
		RepayDto  repayDto = new DBRepay().findByPK(repayNo,dbManager);
		floAbstractDtoList = repayDto.getFloAbstractDtoList();
		Iterator itabstract = floAbstractDtoList.iterator();
		while(itabstract.hasNext()){
			floAbstractDto = (FloAbstractDto)itabstract.next(); 
			treatyNo = floAbstractDto.getTreatyNo();
			sectionNo = floAbstractDto.getSectionNo();
		}
		// Unlike createBPay, this selection does not exclude fee rows, so every pay type stored
		// for the repay is posted.
		conditions = " repayNo = '" + sqlLiteral(repayNo) + "'";
		
		if(logger.isDebugEnabled()) {
			logger.debug("createBPayIn(String, String, DBManager) - ----------repayNo--------'"+repayNo);
		}
		
		// A null result is an error, while an empty list simply produces no ledger rows and the
		// header is still flagged underwritten below.
		floShareDtoList = new BLFloShareAction().findByConditions(dbManager, conditions);//floshare
		if (floShareDtoList == null) {
			throw new UserException(-98, -8009, this.getClass().getName()
					+ ".createBPay(" + repayNo + ")");
		}
		itShare = floShareDtoList.iterator();//核来自floshare
		double payValueOut = 0;
		double payValueAll = 0;
		int serialNoValue = 0;
		int serialDNo = 0;
		while (itShare.hasNext()) {
			 floShareDto = (FloShareDto) itShare.next();
			 // For a non-empty claim number, the danger unit reports this share's payments grouped
			 // by statistical type, keyed by the share's treaty and section. Otherwise the list
			 // keeps its earlier contents: the initial empty list or the previous share's result.
			 if(claimNo!=null && !claimNo.equals("")){
				 treatyNo = floShareDto.getTreatyNo();
				 sectionNo = floShareDto.getSectionNo();
				 //查询分险种保额明细
				 BLPrpLdangerUnitAction blPrpLdangerUnitAction = new BLPrpLdangerUnitAction();
				 statiPayValueList = blPrpLdangerUnitAction.sumPayValueOnStatiType(claimNo,treatyNo,sectionNo,dbManager);
			 }
			// 生成台帐结算
			 serialNoValue = serialNoValue+1;
			 BLFsoReplanAction fsoReplanAction = new 	BLFsoReplanAction();
			 fsoReplanAction.crtRepayReplan(fsoReplanDtoList,serialNoValue,floRepayDto,floShareDto,statiPayValueList,payDate, baseRate,dbManager);
	
			double sumPayValue = 0;
			// One branch row is created per coinsurance row, and sumPayValue collects their
			// rounded amounts so the rounding difference can be pushed back afterwards.
			Iterator iterator = fcoRecoinsDtoList.iterator();
			FcoRecoinsDto fcoRecoinsDto = null;
			StatiPayValueDto statiPayValueDto = null;
			
			 while(iterator.hasNext()){
				 fcoRecoinsDto = (FcoRecoinsDto)iterator.next();
			  // This counter is not reset per share, so branch serial numbers run continuously
			  // across all shares of the repay and stay unique within it.
			  serialNo = serialNo + 1;
			  fsoBranchDto = new FsoBranchDto();
			  fsoBranchDto.setRecertifyNo(repayNo);
			  fsoBranchDto.setSerialNo(serialNo);
			  fsoBranchDto.setClassCode(floShareDto.getClassCode());
			  fsoBranchDto.setRiskCode(riskCode);
			  fsoBranchDto.setCoinsType("0");
			  fsoBranchDto.setComCode(fcoRecoinsDto.getCoinsCode());
			  fsoBranchDto.setPayCode(fcoRecoinsDto.getPayCode());
			  fsoBranchDto.setReinsMode(floShareDto.getReinsMode());
			  fsoBranchDto.setTreatyNo(floShareDto.getTreatyNo());
			  fsoBranchDto.setTreatyName("");
			  fsoBranchDto.setSectionNo(floShareDto.getSectionNo());
			  // Effective share is share rate × coinsurance rate / baseRate, rounded to six
			  // decimals; for example 40 × 50 / 100 gives 20.000000.
			  fsoBranchDto.setShareRate(Double.parseDouble(idecimalFormatSix.format(floShareDto.getShareRate()*fcoRecoinsDto.getShareRate()/baseRate)));
			  fsoBranchDto.setCurrency(floShareDto.getTCurrency());
			  fsoBranchDto.setAmount(0);
			  fsoBranchDto.setPremium(0);
			  // Coinsurance portion of the share amount, rounded to two decimals; for example
			  // 1000.00 × 33.33 / 100 gives 333.30, and that rounded value is what sumPayValue
			  // accumulates.
			  payValue = Double.parseDouble(idecimalFormat.format(floShareDto.getPayValue()*fcoRecoinsDto.getShareRate()/baseRate));//按共保份额分摊分赔金额
			  sumPayValue = sumPayValue+payValue;
			  // Pay types "0" (payment) and "1" (fee) post to payValue with operation "C"; type
			  // "2" (recovery) posts to osLoss with "O". Any other type sets neither amount,
			  // although sumPayValue has still grown.
			  if (floShareDto.getPayType().equals("0") || floShareDto.getPayType().equals("1"))
				{
					fsoBranchDto.setPayValue(payValue);
					fsoBranchDto.setOptType("C");
				} else if (floShareDto.getPayType().equals("2")) {
					fsoBranchDto.setOsLoss(payValue);
					fsoBranchDto.setOptType("O");
				}
				// The notice number field is filled with the policy number, as its trailing
				// comment notes, so both columns carry the same value.
				fsoBranchDto.setNoticeNo(floShareDto.getPolicyNo());//保单号
				fsoBranchDto.setPolicyNo(floShareDto.getPolicyNo());
				fsoBranchDto.setUwYear(uwYear);
				fsoBranchDto.setInsuredName(floRepayDto.getInsuredName());
				fsoBranchDto.setBusinessFlag(floRepayDto.getBusinessFlag());
				fsoBranchDto.setCreaterCode(userCode);
				fsoBranchDto.setCreateDate(new DateTime(DateTime.current(), 13));
				fsoBranchDto.setSendFlag("0");
				fsoBranchDto.setBusinessNature(floRepayDto.getBusinessNature());//业务来源
				fsoBranchDto.setPolicyBizType(floRepayDto.getPolicyBizType());//保单类型
				fsoBranchDto.setPolicyType(floRepayDto.getPolicyType());//单证类型
				fsoBranchDto.setBusinessType(floRepayDto.getBusinessType());//业务类型
				fsoBranchDto.setBusinessType1(floRepayDto.getBusinessType1());//业务类型1
				fsoBranchDto.setOthFlag(floRepayDto.getOthFlag());
				fsoBranchDto.setBusinessProvince(floRepayDto.getBusinessProvince());
				fsoBranchDto.setBusinessTown(floRepayDto.getBusinessTown());
				fsoBranchDto
						.setBusinessCounty(floRepayDto.getBusinessCounty());
				fsoBranchDto.setBusinessAreaName(floRepayDto
						.getBusinessAreaName());
				// The no-tax premium carries the same rounded amount, and both tax fields are
				// zero, so tax never reduces the posted figure.
				fsoBranchDto.setNoTaxPremium(payValue);
				fsoBranchDto.setTaxFee(0);
				fsoBranchDto.setVatTaxRate(0);
				
				fsoBranchDtoList.add(fsoBranchDto);
				 // Detail rows get their own running counter; it rises once per branch row and
				 // once more when the amount is split into a statistical-type part and a
				 // remainder.
				 serialDNo = serialDNo+1;
			  double branchDpayValue = 0;
			// Without a statistical breakdown, a single detail row with belong type "00" carries
			// the share's whole pay value rounded to two decimals, not the coinsurance portion
			// computed above.
			if(statiPayValueList.size() <= 0)
			  {
				  branchDpayValue = Double.parseDouble(idecimalFormat.format(floShareDto.getPayValue()));
					setBranchDValues(branchDpayValue,"00",serialDNo,repayNo,riskCode,baseRate,payDate,businessFlag,fcoRecoinsDto,floShareDto,fcoRecoinsDtoList,floRepayDto,fsoBranchDDtoList);
			  }
			  else
			  {
				  // Sums every statistical type's amount; belongType is left at the last entry's
				  // type, and payValueAll is the share's pay value rounded to two decimals.
				  Iterator iteratorPayValue = statiPayValueList.iterator();
				  while(iteratorPayValue.hasNext())
				  {
					  statiPayValueDto = (StatiPayValueDto) iteratorPayValue.next();
					  belongType = statiPayValueDto.getStatiBelongType();
					  payValueAll = Double.parseDouble(idecimalFormat.format(floShareDto.getPayValue()));
					  branchDpayValue += statiPayValueDto.getStatiPayValue();
				  }
				  double branchDsumFee = floRepayDto.getSumFee();
				  double branchDsumPay = floRepayDto.getSumPay();
				  double repaySum = branchDsumFee+branchDsumPay;
				  
				  // The statistical part is scaled by its weight in the repay total (fee + pay).
				  // Share 600, types summing to 300 and a repay total of 1000 give 180, and the
				  // "00" remainder is 420. A zero total yields an infinite or NaN double, not an
				  // exception.
				  branchDpayValue =  payValueAll*branchDpayValue/repaySum;
				  // Only the remainder is rounded to two decimals; the statistical-type portion is
				  // passed on unrounded.
				  payValueOut = Double.parseDouble(idecimalFormat.format(payValueAll-branchDpayValue));
					setBranchDValues(branchDpayValue,belongType,serialDNo,repayNo,riskCode,baseRate,payDate,businessFlag,fcoRecoinsDto,floShareDto,fcoRecoinsDtoList,floRepayDto,fsoBranchDDtoList);
					serialDNo = serialDNo + 1;
					setBranchDValues(payValueOut,"00",serialDNo,repayNo,riskCode,baseRate,payDate,businessFlag,fcoRecoinsDto,floShareDto,fcoRecoinsDtoList,floRepayDto,fsoBranchDDtoList);
			  }
			  }
			
			// After the coinsurance loop, the last branch row absorbs the rounding gap between the
			// share amount and the sum of the split amounts. Example: 100.00 over three 33.33%
			// shares gives 33.33 each and a sum of 99.99, so the last row becomes 33.34. This
			// needs at least one coinsurance row.
			if (floShareDto.getPayType().equals("0") || floShareDto.getPayType().equals("1"))
			{

				fsoBranchDto.setPayValue(fsoBranchDto.getPayValue() - sumPayValue
						+ floShareDto.getPayValue());
			} else if (floShareDto.getPayType().equals("2")) {

				fsoBranchDto.setOsLoss(fsoBranchDto.getOsLoss() - sumPayValue
						+ floShareDto.getPayValue());
			}
		}

		 // The underwrite end date is the current time here, whereas createBPay stores the pay
		 // date found above.
		 floRepayDto.setUpdateDate(new DateTime(new Date(), 13));
		 floRepayDto.setUpdaterCode(userCode);
		 floRepayDto.setUnderWriteFlag("1");
		 floRepayDto
		 .setUnderWriteEndDate(new DateTime(new Date(), 13));
		 floRepayDto.setUpdaterCode(userCode);	
 
		 // Rows are written in the order replan, branch, branch detail, then the header update,
		 // all through the caller's DBManager, so commit or rollback is left to the caller.
		 new BLFsoReplanAction().insert(fsoReplanDtoList,dbManager);
		 
		 // 将再保分摊信息入库
		 new BLFsoBranchAction().insert(fsoBranchDtoList,dbManager);
		 
		 new BLFsoBranchDAction().insert(fsoBranchDDtoList,dbManager);
		 
		 // Persisting the "1" flag is what makes a second call fail at the underwrite check above.
		 new BLFloRepayAction().update(dbManager,floRepayDto);
		}
		return true;
	}

	
	/**
	 * 持久化后续赔款
	 */
	public void insert(RepayDto repayDto, DBManager dbManager)
			throws SQLException, Exception {
		// DBRepay writes the header and its lists together; genRepay calls delete with the same
		// number first so the insert replaces any earlier rows.
		new DBRepay().insert(repayDto, dbManager);
	}

	/**
	 * 更新后续赔款
	 */
	public void update(String repayNo,RepayDto repayDto, DBManager dbManager)
			throws SQLException, Exception {
		new DBRepay().update(repayNo,repayDto, dbManager);
	}

	/**
	 * 删除后续赔款
	 * 
	 * @param repayNo
	 * @param dbManager
	 * @throws SQLException
	 * @throws Exception
	 */
	public void delete(String repayNo, DBManager dbManager)
			throws SQLException, Exception {
		FloRepayDto floRepayDto = null;
		FloPayDto floPayDto = null;
		// Removal is entirely delegated to DBRepay by repay number; nothing else is looked up or
		// changed here.
		new DBRepay().delete(repayNo, dbManager);

	}

	public RepayDto findByPK(String repayNo, DBManager dbManager)
			throws SQLException, Exception {
		// Loads the repay with its lists, then fills display names on the header from the class
		// and risk dictionaries.
		RepayDto repayDto = new DBRepay().findByPK(repayNo, dbManager);

		// The header must be present, because its class code is read immediately; a null header
		// fails here with a NullPointerException.
		FloRepayDto floRepayDto = repayDto.getFloRepayDto();
		PrpDclassDto prpDclassDto = null;
		PrpDriskDto prpDriskDto = null;
		prpDclassDto = new BLPrpDclassAction().findByPrimaryKey(dbManager,
				floRepayDto.getClassCode());
		// Each name is set only when its dictionary entry exists, so an unknown code leaves that
		// name as loaded.
		if (prpDclassDto != null) {
			floRepayDto.setClassName(prpDclassDto.getClassName());
		}
		prpDriskDto = new BLPrpDriskAction().findByPrimaryKey(dbManager,
				floRepayDto.getRiskCode());
		if (prpDriskDto != null) {
			floRepayDto.setRiskName(prpDriskDto.getRiskCName());
		}

		return repayDto;
	}

	public PageRecord findByCondAndTreatyNo(DBManager dbManager,
			String conditions, String treatyNo, String treatyNoTag,
			int pageNo, int rowsPerPage) throws Exception {
		// The page of rows and the total count come from two separate DBRepay calls with the same
		// conditions and treaty filter, so both describe the same result set.
		Collection collection = new DBRepay().findByConditions(conditions, treatyNo, treatyNoTag,
				pageNo, rowsPerPage, dbManager);
		// The count feeds the PageRecord total so page navigation covers all matching rows, not
		// just this page.
		int rowsCount = this.getRowsCount(conditions, treatyNo, treatyNoTag, dbManager);
		PageRecord pageRecord = new PageRecord(rowsCount, pageNo,
				1, rowsPerPage, collection);
		return pageRecord;
	}

	public int getRowsCount(String conditions, String treatyNo,String treatyNoTag, DBManager dbManager)
			throws Exception {
		return new DBRepay().getRowsCount(conditions, treatyNo, treatyNoTag, dbManager);
	}

	/**
	 * 创建一张分赔案
	 * 
	 * @param floPayDto
	 *            赔款主信息
	 * @param repolicyNo
	 *            再保保单号
	 * @return 分赔主信息
	 * @exception SQLException
	 *                若数据库操作错误，则抛出异常。
	 * @exception Exception
	 *                若生成分赔主信息过程中出现错误，则抛出异常。
	 */

	public FloRepayDto createRepay(FloPayDto floPayDto, String newRepayNo,
			String repolicyNo, String comCode, String userCode,
			DBManager dbManager) throws SQLException, Exception {

		Collection floItemDtoList = null;
		Collection floTotDtoList = null;
		Collection floPersonLossDtoList = null;
		Collection floChargeDtoList = null;

		FloRepayDto floRepayDto = null;
		FcoRepolicyDto fcoRepolicyDto = null;

		// Builds an outward repay header from a pay record in memory; nothing is persisted here,
		// and the caller supplies the number and persists the returned DTO.
		String claimNo = floPayDto.getClaimNo();
		String conditions = "";
		String where = "";
		DateTime exchDate;
		// Exchange date: the pay date when there is any payment or fee, otherwise the damage date,
		// so a case without payments converts at loss-time rates.
		if (floPayDto.getSumPay() > 0 || floPayDto.getSumFee() > 0) {
			exchDate = floPayDto.getPayDate();
		} else {
			exchDate = floPayDto.getDamageDate();
		}

		// Items, person losses and charges are read ordered by currency, while totals use the same
		// claim filter without an ordering clause.
		conditions = "claimNo = '" + claimNo + "' order by currency";
		where = "claimNo = '" + claimNo + "'";

		floItemDtoList = new BLFloItemAction().findByConditions(dbManager,
				conditions);

		floTotDtoList = new BLFloTotAction().findByConditions(dbManager, where);

		floPersonLossDtoList = new BLFloPersonLossAction().findByConditions(
				dbManager, conditions);

		floChargeDtoList = new BLFloChargeAction().findByConditions(dbManager,
				conditions);

		String damageDate = floPayDto.getDamageDate().toString();
		// Reads the reinsurance policy's main record valid at the damage date; it supplies the
		// policy number, currency, amount and the business and reinsure flags copied below.
		fcoRepolicyDto = new BLRepolicyAction().getReMainInfo(repolicyNo,
				damageDate, dbManager);
		floRepayDto = new FloRepayDto();
		floRepayDto.setRepayNo(newRepayNo);
		floRepayDto.setNoticeNo(floPayDto.getNoticeNo());
		floRepayDto.setRepolicyNo(fcoRepolicyDto.getRepolicyNo());
		floRepayDto.setClaimNo(claimNo);
		floRepayDto.setPayNo(floPayDto.getPayNo());
		floRepayDto.setPolicyNo(floPayDto.getPolicyNo());
		floRepayDto.setClassCode(floPayDto.getClassCode());
		floRepayDto.setRiskCode(floPayDto.getRiskCode());
		floRepayDto.setComCode(floPayDto.getComCode());
		floRepayDto.setComName(new BLPrpDcompanyAction().getComCName(
				dbManager, floPayDto.getComCode()));
		floRepayDto.setUwYear(floPayDto.getUwYear());
		floRepayDto.setReportDate(new DateTime(DateTime.current().toString(
				15)));
		floRepayDto.setInsuredName(floPayDto.getInsuredName());
		floRepayDto.setStartDate(floPayDto.getStartDate());
		floRepayDto.setEndDate(floPayDto.getEndDate());
		floRepayDto.setDamageDate(floPayDto.getDamageDate());
		floRepayDto.setDamageCode(floPayDto.getDamageCode());
		floRepayDto.setDamageReason(floPayDto.getDamageReason());
		// The repay takes the reinsurance policy's currency, and every amount below is expressed
		// in that currency.
		floRepayDto.setCurrency(fcoRepolicyDto.getCurrency());
		floRepayDto.setAmount(fcoRepolicyDto.getAmount());
		floRepayDto.setCreaterCode(userCode);
		floRepayDto.setCreateDate(new DateTime().current());
		floRepayDto.setMakeComCode(comCode);
		String tCurrency = fcoRepolicyDto.getCurrency();
		// Payment and fee totals are computed by BLPayAction in the reinsurance currency at the
		// exchange date chosen above, from the item, person-loss, total and charge lists.
		double sumPay = new BLPayAction().getSumValue(tCurrency,
				floItemDtoList, floPersonLossDtoList, floTotDtoList,
				exchDate, dbManager);
		double sumFee = new BLPayAction().getSumCharge(tCurrency,
				floChargeDtoList, floTotDtoList, exchDate, dbManager);
		// 追偿款折算为再保币别
		double outStanding = floPayDto.getOutStanding();
	    // The recovery amount is converted only when the pay record's currency differs from the
	    // reinsurance currency; otherwise it is copied as is.
	    if(!floPayDto.getCurrency().equals(tCurrency)) {
	    	outStanding = new BLPayAction().changeCurrency(outStanding,floPayDto.getCurrency(),tCurrency,exchDate,dbManager);
	    }
		floRepayDto.setOutStanding(outStanding);
		floRepayDto.setSumPay(sumPay);
		floRepayDto.setSumFee(sumFee);
		floRepayDto.setEndCaseFlag(floPayDto.getEndCaseFlag());
		// The end-case date is copied only when the end-case flag is "1"; for open cases the field
		// stays unset.
		if (floPayDto.getEndCaseFlag().equals("1")) {
			floRepayDto.setEndCaseDate(floPayDto.getEndCaseDate());
		}
		floRepayDto.setBusinessFlag(fcoRepolicyDto.getBusinessFlag());
		// New outward headers get reinsurance type "1" and send flag "0".
		floRepayDto.setReinsType("1");
		floRepayDto.setReinsureFlag(fcoRepolicyDto.getReinsureFlag());
		floRepayDto.setSendFlag("0");

		// The header still has underwrite and reinsure fields from the reinsurance policy only;
		// underwriting is set later by createBPay.
		return floRepayDto;
	}

	/**
	 * 若有扩展再保险合同，则计算扩展合同的分摊结算（包括扩展合同自留部分分摊、扩展合同溢额分摊）
	 * 
	 * @param floRepayDto
	 *            分赔主信息
	 * @param coinsShareRate
	 *            共保可用其构造再保分摊结算（包括临分、合同、扩展合同溢额）
	 * @param zlShareRate
	 *            获得扩展合同自留分摊结算
	 * @param exchDate
	 *            汇率日期
	 * @return 扩展合同的分摊结算
	 * @exception SQLException
	 *                若数据库操作错误，则抛出异常。
	 * @exception Exception
	 *                若生成分赔主信息过程中出现错误，则抛出异常。
	 */
	public Collection calExTreatyOfShare(FloRepayDto floRepayDto,
			double coinsShareRate, double zlShareRate, DateTime exchDate,
			DBManager dbManager) throws SQLException, Exception {

		FloShareDto xlShareDto = null;
		FhReinsDto fhReinsDto = null;
		FhTreatyDto fhTreatyDto = null;
		Iterator itTreaty = null;
		Iterator itReins = null;
		Collection fhTreatyDtoList = null;
		Collection fhReinsDtoList = null;
		Collection xlShareDtoList = new ArrayList();
		DecimalFormat idecimalFormat = new DecimalFormat("0.00");
		double facShareRate = 0;
		double retentionRate = 0;
		double sumPayFee = 0;
		double meSumPay = 0;
		double zlPay = 0;
		double facPay = 0;
		double sumXLPay = 0;
		double retentionValue = 0;
		double limitValue = 0;
		String treatyNo = "";
		String sCurrency = floRepayDto.getCurrency();
		String treatyCurr = "";
		String repolicyNo = "";

		// Our share of the loss: (payment + fee) × coinsurance rate, rounded to two decimals; for
		// example 10000 × 0.5 = 5000.00.
		sumPayFee = floRepayDto.getSumPay() + floRepayDto.getSumFee();
		repolicyNo = floRepayDto.getRepolicyNo();

		// Retained portion of our share; for example 5000.00 × 0.6 = 3000.00. This is the value
		// passed through the currency conversion below.
		meSumPay = Double.parseDouble(idecimalFormat.format(sumPayFee
				* coinsShareRate));
		zlPay = Double.parseDouble(idecimalFormat.format(meSumPay
				* zlShareRate));

		// Extended-treaty records for the reinsurance policy; a null or empty result returns the
		// empty list, meaning no extended shares.
		fhTreatyDtoList = new BLFhTreatyAction().getInfoXL(repolicyNo,
				dbManager);

		if (fhTreatyDtoList != null && fhTreatyDtoList.size() > 0) {
			itTreaty = fhTreatyDtoList.iterator();
			while (itTreaty.hasNext()) {
				fhTreatyDto = (FhTreatyDto) itTreaty.next();
				// Only treaties with state flag "1" are considered; others are skipped before any
				// amount is computed.
				if (!fhTreatyDto.getStateFlag().equals("1")) {
					continue;
				}

				treatyNo = fhTreatyDto.getTreatyNo();
				treatyCurr = fhTreatyDto.getCurrency();
				retentionValue = fhTreatyDto.getRetentionValue();
				limitValue = fhTreatyDto.getLimitValue();

				// Amounts are converted to the treaty currency: meSumPay at the exchange date,
				// zlPay at the current date.
				if (!sCurrency.equals(treatyCurr)) {

					meSumPay = new BLPayAction().changeCurrency(meSumPay,
							sCurrency, treatyCurr, exchDate, dbManager);
					zlPay = new BLPayAction().changeCurrency(zlPay, sCurrency,
							treatyCurr, DateTime.current(), dbManager);
				}

				// Only treaty type "71" is processed. For that type the retention rate is (100 −
				// reinsure rate) / 100; every other type is skipped.
				if (fhTreatyDto.getTreatyType().equals("71")) {
					retentionRate = (100 - fhTreatyDto.getReinsureRate()) / 100;
				} else {
					continue;
				}

				// Layer amount: the excess over retention, capped at the limit. meSumPay 5000 with
				// retention 2000 gives 3000 under a 5000 limit, or 1000 under a 1000 limit.
				if (meSumPay > retentionValue) {
					if (meSumPay > retentionValue + limitValue) {
						sumXLPay = limitValue;
					} else {
						sumXLPay = meSumPay - retentionValue;
					}

				} else {
					// A loss within retention returns null at once, discarding rows built for
					// earlier treaties; arrangeRepay treats null as having no extended shares.
					return null;
				}

				// Reinsurers of this treaty; a treaty with none contributes no rows and the loop
				// moves to the next treaty.
				fhReinsDtoList = new BLFhReinsAction().findByConditions(
						dbManager, " TreatyNo = '" + treatyNo + "' ");

				if (fhReinsDtoList == null || fhReinsDtoList.size() <= 0) {
					continue;
				}
				itReins = fhReinsDtoList.iterator();
				while (itReins.hasNext()) {
					fhReinsDto = (FhReinsDto) itReins.next();
					// Each reinsurer's amount is layer × share%, rounded to two decimals; for
					// example 1000 × 40% = 400.00.
					facShareRate = fhReinsDto.getShareRate() / 100;
					facPay = Double.parseDouble(idecimalFormat.format(sumXLPay
							* facShareRate));
					// The stored share rate is recomputed as that amount's percentage of our whole
					// share, so 400 of 5000 gives 8.00 rather than the treaty's 40.
					facShareRate = Double.parseDouble(idecimalFormat
							.format((facPay / meSumPay) * 100));
					xlShareDto = new FloShareDto();
					xlShareDto.setRepayNo(floRepayDto.getRepayNo());
					xlShareDto.setClaimNo(floRepayDto.getClaimNo());
					xlShareDto.setPayNo(floRepayDto.getPayNo());
					xlShareDto.setRepolicyNo(floRepayDto.getRepolicyNo());
					xlShareDto.setPolicyNo(floRepayDto.getPolicyNo());
					xlShareDto.setClassCode(floRepayDto.getClassCode());
					// Extended rows are always payment type "0", item "00" and mode "400"; their
					// exchange rate comes from the rate table at the exchange date.
					xlShareDto.setPayType("0");
					xlShareDto.setItemCode("00");
					xlShareDto.setReinsMode("400");
					xlShareDto.setTreatyNo(fhTreatyDto.getTreatyNo());
					xlShareDto.setRefNo(fhTreatyDto.getRefNo());
					xlShareDto.setReinsType(fhReinsDto.getBrokerFlag());
					xlShareDto.setReinsCode(fhReinsDto.getReinsCode());
					xlShareDto.setReinsName(fhReinsDto.getReinsName());
					xlShareDto.setShareRate(facShareRate);
					xlShareDto.setTCurrency(treatyCurr);
					xlShareDto.setPayValue(facPay);
					xlShareDto
							.setExchRate(new BLExchGetAction().getExchRate(
									sCurrency, treatyCurr, exchDate, dbManager));
					xlShareDto.setSCurrency(sCurrency);
					xlShareDtoList.add(xlShareDto);
				}
			}
		}

		// The list holds one row per reinsurer of each qualifying treaty.
		return xlShareDtoList;
	}

	/**
	 * 根据分摊信息计算自留部分的分摊结算
	 * 
	 * @param floRepayDto
	 *            分赔主信息
	 * @param coinsShareRate
	 *            共保可用其构造再保分摊结算（包括临分、合同、扩展合同溢额）
	 * @param exchDate
	 *            汇率日期
	 * @return 自留部分的分摊结算
	 * @exception SQLException
	 *                若数据库操作错误，则抛出异常。
	 * @exception Exception
	 *                若生成分赔主信息过程中出现错误，则抛出异常。
	 */
	public Collection calRetentionOfShare(Collection fcoShareDtoList,
			FloRepayDto floRepayDto, double coinsShareRate, DateTime exchDate,
			String itemCode, DBManager dbManager) throws SQLException,
			Exception {

		Collection floShareDtoList = new ArrayList();

		int serialNo = 0;
		FcoShareDto fcoShareDto = null;
		FloShareDto floShareDto = null;
		Iterator itShare = null;
		DecimalFormat idecimalFormat = new DecimalFormat("0.00");

		double pay = 0;
		double sumFee = 0;
		double outStanding = 0;
		double reinsPay = 0;
		double sumReinsPay = 0;
		double shareRate = 0;
		String sCurrency = floRepayDto.getCurrency();
		String tCurrency = "";

		// Up to three passes over the retention share rows: payments (type "0"), fees (type "1")
		// and recovery (type "2"). Each pass runs only when its amount is positive, and serialNo
		// keeps counting across passes.
		pay = floRepayDto.getSumPay();
		sumFee = floRepayDto.getSumFee();
		outStanding = floRepayDto.getOutStanding();

		// Each row's amount is the repay amount converted to the row's currency, times the
		// coinsurance rate and the share%, rounded to two decimals.
		if (pay > 0) {
			itShare = fcoShareDtoList.iterator();// 核赔款
			while (itShare.hasNext()) {
				fcoShareDto = (FcoShareDto) itShare.next();
				tCurrency = fcoShareDto.getCurrency();
				// For example a payment of 1000, coinsurance 0.5 and share 60 gives 1000 × 0.5 ×
				// 0.6 = 300.00.
				reinsPay = pay;
				if (!sCurrency.equals(tCurrency)) {
					reinsPay = new BLPayAction().changeCurrency(pay, sCurrency,
							tCurrency, exchDate, dbManager);
				}
				shareRate = fcoShareDto.getShareRate() / 100;
				// Payment rows are rounded individually, and no rounding difference is pushed onto
				// a last row here, unlike calTreatyOfShare.
				reinsPay = Double.parseDouble(idecimalFormat.format(reinsPay
						* coinsShareRate * shareRate));

				floShareDto = new FloShareDto();
				floShareDto.setRepayNo(floRepayDto.getRepayNo());
				floShareDto.setClaimNo(floRepayDto.getClaimNo());
				floShareDto.setPayNo(floRepayDto.getPayNo());
				floShareDto.setRepolicyNo(floRepayDto.getRepolicyNo());
				floShareDto.setPolicyNo(floRepayDto.getPolicyNo());
				floShareDto.setClassCode(floRepayDto.getClassCode());
				floShareDto.setSerialNo(serialNo);
				floShareDto.setPayType("0");// 0:赔款 1:费用 2:追偿款
				floShareDto.setItemCode("00");
				floShareDto.setReinsMode(fcoShareDto.getReinsMode());
				floShareDto.setTreatyNo(fcoShareDto.getTreatyNo());
				floShareDto.setRefNo(fcoShareDto.getRefNo());
				floShareDto.setReinsType(fcoShareDto.getReinsType());
				floShareDto.setReinsNo(fcoShareDto.getReinsNo());
				floShareDto.setReinsCode(fcoShareDto.getReinsCode());
				floShareDto.setReinsName(fcoShareDto.getReinsName());
				floShareDto.setFReinsCode(fcoShareDto.getFReinsCode());
				floShareDto.setFReinsName(fcoShareDto.getFReinsName());
				floShareDto.setShareRate(fcoShareDto.getShareRate());
				floShareDto.setTCurrency(tCurrency);
				floShareDto.setPayValue(reinsPay);
				floShareDto.setExchRate(new BLExchGetAction().getExchRate(
						sCurrency, tCurrency, exchDate, dbManager));
				floShareDto.setSCurrency(sCurrency);
				floShareDtoList.add(floShareDto);

				serialNo = serialNo + 1;
			}
		}

		// Fees are converted only when the currencies differ; otherwise the fee total is used
		// directly.
		if (sumFee > 0) {
			itShare = fcoShareDtoList.iterator();// 核费用
			while (itShare.hasNext()) {
				fcoShareDto = (FcoShareDto) itShare.next();

				tCurrency = fcoShareDto.getCurrency();
				shareRate = fcoShareDto.getShareRate() / 100;

				if (!sCurrency.equals(tCurrency)) {

					reinsPay = new BLPayAction().changeCurrency(sumFee, sCurrency,
							tCurrency, exchDate, dbManager);

				} else {
					reinsPay = sumFee;
				}

				floShareDto = new FloShareDto();
				floShareDto.setRepayNo(floRepayDto.getRepayNo());
				floShareDto.setClaimNo(floRepayDto.getClaimNo());
				floShareDto.setPayNo(floRepayDto.getPayNo());
				floShareDto.setRepolicyNo(floRepayDto.getRepolicyNo());
				floShareDto.setPolicyNo(floRepayDto.getPolicyNo());
				floShareDto.setClassCode(floRepayDto.getClassCode());
				floShareDto.setSerialNo(serialNo);
				floShareDto.setPayType("1");// 0:赔款 1:费用 2:追偿款
				// A fee row gets the item code only when one was supplied; with an empty code the
				// field stays unset on the new DTO.
				if (!itemCode.equals("")) {
					floShareDto.setItemCode(itemCode);
				}

				floShareDto.setReinsMode(fcoShareDto.getReinsMode());
				floShareDto.setTreatyNo(fcoShareDto.getTreatyNo());
				floShareDto.setRefNo(fcoShareDto.getRefNo());
				floShareDto.setReinsType(fcoShareDto.getReinsType());
				floShareDto.setReinsNo(fcoShareDto.getReinsNo());
				floShareDto.setReinsCode(fcoShareDto.getReinsCode());
				floShareDto.setReinsName(fcoShareDto.getReinsName());
				floShareDto.setFReinsCode(fcoShareDto.getFReinsCode());
				floShareDto.setFReinsName(fcoShareDto.getFReinsName());
				floShareDto.setShareRate(fcoShareDto.getShareRate());
				floShareDto.setTCurrency(tCurrency);
				floShareDto.setPayValue(Double.parseDouble(idecimalFormat
						.format(reinsPay * coinsShareRate * shareRate)));
				floShareDto.setExchRate(new BLExchGetAction().getExchRate(
						sCurrency, tCurrency, exchDate, dbManager));
				floShareDto.setSCurrency(sCurrency);
				floShareDtoList.add(floShareDto);
				serialNo = serialNo + 1;
			}
		}

		// Recovery rows follow the same formula but always carry pay type "2" and item "99".
		if (outStanding > 0) {
			itShare = fcoShareDtoList.iterator();// 核追偿款
			while (itShare.hasNext()) {
				fcoShareDto = (FcoShareDto) itShare.next();
				tCurrency = fcoShareDto.getCurrency();
				if (!sCurrency.equals(tCurrency)) {
					reinsPay = new BLPayAction().changeCurrency(outStanding,
							sCurrency, tCurrency, exchDate, dbManager);
				} else {
					reinsPay = outStanding;
				}

				shareRate = fcoShareDto.getShareRate() / 100;

				floShareDto = new FloShareDto();
				floShareDto.setRepayNo(floRepayDto.getRepayNo());
				floShareDto.setClaimNo(floRepayDto.getClaimNo());
				floShareDto.setPayNo(floRepayDto.getPayNo());
				floShareDto.setRepolicyNo(floRepayDto.getRepolicyNo());
				floShareDto.setPolicyNo(floRepayDto.getPolicyNo());
				floShareDto.setClassCode(floRepayDto.getClassCode());
				floShareDto.setSerialNo(serialNo);
				floShareDto.setPayType("2");
				// Fixed item code for recovery rows, independent of the itemCode argument.
				floShareDto.setItemCode("99");
				floShareDto.setReinsMode(fcoShareDto.getReinsMode());
				floShareDto.setTreatyNo(fcoShareDto.getTreatyNo());
				floShareDto.setRefNo(fcoShareDto.getRefNo());
				floShareDto.setReinsType(fcoShareDto.getReinsType());
				floShareDto.setReinsNo(fcoShareDto.getReinsNo());
				floShareDto.setReinsCode(fcoShareDto.getReinsCode());
				floShareDto.setReinsName(fcoShareDto.getReinsName());
				floShareDto.setFReinsCode(fcoShareDto.getFReinsCode());
				floShareDto.setFReinsName(fcoShareDto.getFReinsName());
				floShareDto.setShareRate(fcoShareDto.getShareRate());
				floShareDto.setTCurrency(tCurrency);
				floShareDto.setPayValue(Double.parseDouble(idecimalFormat
						.format(reinsPay * coinsShareRate * shareRate)));
				floShareDto.setExchRate(new BLExchGetAction().getExchRate(
						sCurrency, tCurrency, exchDate, dbManager));
				floShareDto.setSCurrency(sCurrency);
				floShareDtoList.add(floShareDto);
				serialNo = serialNo + 1;
			}
		}

		// Serial numbers here start at 0; arrangeRepay renumbers all rows from 1 later.
		return floShareDtoList;
	}

	/**
	 * 根据扩展合同的分摊结算获得扩展合同的自留和扩展合同的溢额
	 * 
	 * @param zlShareDtoList
	 *            自留分摊结算
	 * @param xlShareDtoList
	 *            扩展合同分摊结算
	 * @param floRepayDto
	 *            分赔主信息
	 * @return 扩展合同的分摊结算
	 * @exception SQLException
	 *                若数据库操作错误，则抛出异常。
	 * @exception Exception
	 *                若生成分赔主信息过程中出现错误，则抛出异常。
	 */
	public Collection calRetAndExcOfShare(Collection zlShareDtoList,
			Collection xlShareDtoList, FloRepayDto floRepayDto)
			throws SQLException, Exception {

		double payShareRate = 0;

		FloShareDto xlShareDto = null;
		FloShareDto zlShareDto = null;
		Iterator itXL = null;
		DecimalFormat idecimalFormat = new DecimalFormat("0.00");
		double sumFee = 0;
		double sumPay = 0;
		double sumXLShareRate = 0;
		double sumXLPay = 0;
		double xlPay = 0;
		double xlFee = 0;
		String sCurrency = "";

		// The extended-treaty total is split into payment and fee parts in the proportion of the
		// repay's payment to payment + fee.
		sumFee = floRepayDto.getSumFee();
		sumPay = floRepayDto.getSumPay();

		// Payment ratio rounded to two decimals; payment 800 and fee 200 give 0.80. With a zero
		// total the ratio stays 0, so the whole extended amount counts as fee.
		if (sumFee + sumPay > 0) {
			payShareRate = Double.parseDouble(idecimalFormat.format(sumPay
					/ (sumFee + sumPay)));
			double d = 1 - payShareRate;
		}

		// Sums the share rates and amounts of all extended rows; sCurrency ends as the last row's
		// currency.
		itXL = xlShareDtoList.iterator();
		while (itXL.hasNext()) {
			xlShareDto = (FloShareDto) itXL.next();
			sumXLShareRate = sumXLShareRate + xlShareDto.getShareRate();

			sCurrency = xlShareDto.getTCurrency();
			sumXLPay = sumXLPay + xlShareDto.getPayValue();

		}
		// Example: an extended total of 400 at ratio 0.80 gives 320.00 of payment and 80 of fee,
		// the fee being the unrounded difference.
		xlPay = Double.parseDouble(idecimalFormat.format(sumXLPay
				* payShareRate));
		xlFee = sumXLPay - xlPay;

		itXL = zlShareDtoList.iterator();
		while (itXL.hasNext()) {
			zlShareDto = (FloShareDto) itXL.next();

			// Retention rows whose mode starts with "1" are reduced by the summed extended share
			// rate and by the payment or fee part, according to pay type. Recovery rows and other
			// modes are left unchanged.
			if (zlShareDto.getReinsMode().substring(0, 1).equals("1")
					&& zlShareDto.getPayType().equals("0")) {
				zlShareDto.setShareRate(zlShareDto.getShareRate()
						- sumXLShareRate);
				zlShareDto.setPayValue(zlShareDto.getPayValue() - xlPay);
			} else if (zlShareDto.getReinsMode().substring(0, 1).equals("1")
					&& zlShareDto.getPayType().equals("1")) {
				zlShareDto.setShareRate(zlShareDto.getShareRate()
						- sumXLShareRate);
				zlShareDto.setPayValue(zlShareDto.getPayValue() - xlFee);
			}

		}

		// The extended rows are appended to the retention list itself, so the caller's list is
		// modified in place and returned.
		itXL = xlShareDtoList.iterator();
		while (itXL.hasNext()) {
			xlShareDto = (FloShareDto) itXL.next();

			zlShareDtoList.add(xlShareDto);
		}

		return zlShareDtoList;
	}

	/**
	 * 根据合同的分摊结算获得合同的留存结算
	 * 
	 * @param floRepayDto
	 *            分赔主信息
	 * @param coinsShareRate
	 *            共保可用其构造再保分摊结算（包括临分、合同）
	 * @param treatyShareRate
	 *            获得合同分摊结算
	 * @param exchDate
	 *            汇率日期
	 * @return 合同的留存结算
	 * @exception SQLException
	 *                若数据库操作错误，则抛出异常。
	 * @exception Exception
	 *                若成分赔主信息过程中出现错误，则抛出异常。
	 */
	public Collection calTreatyOfShare(Collection fcoShareDtoList,
			FloRepayDto floRepayDto, double coinsShareRate,
			double treatyShareRate, String itemCode, DateTime exchDate,
			DBManager dbManager) throws SQLException, Exception {

		Collection floShareDtoList = new ArrayList();

		double treatyPayValue = 0;
		int serialNo = 0;
		FloShareDto floShareDto = null;
		FcoShareDto fcoShareDto = null;
		Iterator itShare = null;
		DecimalFormat idecimalFormat = new DecimalFormat("0.00");

		double pay = 0;
		double sumFee = 0;
		double outStanding = 0;
		double reinsPay = 0;
		double sumReinsPay = 0;
		double shareRate = 0;
		String sCurrency = floRepayDto.getCurrency();
		String tCurrency = "";

		// Like calRetentionOfShare, but after each pass the last row absorbs the gap between the
		// rounded row amounts and the treaty total, amount × coinsurance × treatyShareRate.
		pay = floRepayDto.getSumPay();
		sumFee = floRepayDto.getSumFee();
		outStanding = floRepayDto.getOutStanding();

		// Example: payment 100, coinsurance 1, treatyShareRate 0.9 and two rows of 50% give 50 +
		// 50 = 100 against a treaty total of 90, so the last row becomes 50 + 90 − 100 = 40.00.
		if (pay > 0) {
			sumReinsPay = 0;
			itShare = fcoShareDtoList.iterator();// 核赔款
			while (itShare.hasNext()) {
				fcoShareDto = (FcoShareDto) itShare.next();
				tCurrency = fcoShareDto.getCurrency();

				// The payment is reread from the header on every row, so each conversion starts
				// from the source-currency amount and not from the previous row's converted value.
				pay = floRepayDto.getSumPay();
				if (!sCurrency.equals(tCurrency)) {

					pay = new BLPayAction().changeCurrency(pay, sCurrency,
							tCurrency, exchDate, dbManager);
				}
				shareRate = fcoShareDto.getShareRate() / 100;
				reinsPay = Double.parseDouble(idecimalFormat.format(pay
						* coinsShareRate * shareRate));
				// Recomputed on every row in that row's currency; the adjustment after the loop
				// uses the last row's value.
				treatyPayValue = Double.parseDouble(idecimalFormat
						.format(pay * coinsShareRate * treatyShareRate));
				sumReinsPay = reinsPay + sumReinsPay;

				floShareDto = new FloShareDto();
				floShareDto.setRepayNo(floRepayDto.getRepayNo());
				floShareDto.setClaimNo(floRepayDto.getClaimNo());
				floShareDto.setPayNo(floRepayDto.getPayNo());
				floShareDto.setRepolicyNo(floRepayDto.getRepolicyNo());
				floShareDto.setPolicyNo(floRepayDto.getPolicyNo());
				floShareDto.setClassCode(floRepayDto.getClassCode());
				floShareDto.setSerialNo(serialNo);
				floShareDto.setPayType("0");// 0:赔款 1:费用 2:追偿款
				floShareDto.setItemCode("00");
				floShareDto.setReinsMode(fcoShareDto.getReinsMode());
				floShareDto.setTreatyNo(fcoShareDto.getTreatyNo());
				floShareDto.setRefNo(fcoShareDto.getRefNo());
				floShareDto.setReinsType(fcoShareDto.getReinsType());
				floShareDto.setReinsNo(fcoShareDto.getReinsNo());
				floShareDto.setReinsCode(fcoShareDto.getReinsCode());
				floShareDto.setReinsName(fcoShareDto.getReinsName());
				floShareDto.setFReinsCode(fcoShareDto.getFReinsCode());
				floShareDto.setFReinsName(fcoShareDto.getFReinsName());
				floShareDto.setShareRate(fcoShareDto.getShareRate());
				floShareDto.setTCurrency(tCurrency);
				floShareDto.setPayValue(reinsPay);
				floShareDto.setExchRate(new BLExchGetAction().getExchRate(
						sCurrency, tCurrency, exchDate, dbManager));
				floShareDto.setSCurrency(sCurrency);
				floShareDtoList.add(floShareDto);
				serialNo = serialNo + 1;
			}

			// floShareDto is the last row built in this pass, so the list must hold at least one
			// share row; arrangeRepay calls this only with a non-empty list.
			reinsPay = floShareDto.getPayValue() + treatyPayValue
					- sumReinsPay;
			floShareDto.setPayValue(Double.parseDouble(idecimalFormat
					.format(reinsPay)));

		}

		// Fees repeat the payment logic with their own running sum and last-row adjustment, and
		// take the item code only when it is non-empty.
		if (sumFee > 0) {
			sumReinsPay = 0;
			itShare = fcoShareDtoList.iterator();// 核费用
			while (itShare.hasNext()) {
				fcoShareDto = (FcoShareDto) itShare.next();
				tCurrency = fcoShareDto.getCurrency();
				sumFee = floRepayDto.getSumFee();
				if (!sCurrency.equals(tCurrency)) {
					sumFee = new BLPayAction().changeCurrency(sumFee,
							sCurrency, tCurrency, exchDate, dbManager);
				}

				shareRate = fcoShareDto.getShareRate() / 100;
				reinsPay = Double.parseDouble(idecimalFormat.format(sumFee
						* coinsShareRate * shareRate));
				treatyPayValue = Double.parseDouble(idecimalFormat
						.format(sumFee * coinsShareRate * treatyShareRate));
				sumReinsPay = reinsPay + sumReinsPay;

				floShareDto = new FloShareDto();
				floShareDto.setRepayNo(floRepayDto.getRepayNo());
				floShareDto.setClaimNo(floRepayDto.getClaimNo());
				floShareDto.setPayNo(floRepayDto.getPayNo());
				floShareDto.setRepolicyNo(floRepayDto.getRepolicyNo());
				floShareDto.setPolicyNo(floRepayDto.getPolicyNo());
				floShareDto.setClassCode(floRepayDto.getClassCode());
				floShareDto.setSerialNo(serialNo);
				floShareDto.setPayType("1");// 0:赔款 1:费用 2:追偿款
				if (!itemCode.equals("")) {
					floShareDto.setItemCode(itemCode);
				}

				floShareDto.setReinsMode(fcoShareDto.getReinsMode());
				floShareDto.setTreatyNo(fcoShareDto.getTreatyNo());
				floShareDto.setRefNo(fcoShareDto.getRefNo());
				floShareDto.setReinsType(fcoShareDto.getReinsType());
				floShareDto.setReinsNo(fcoShareDto.getReinsNo());
				floShareDto.setReinsCode(fcoShareDto.getReinsCode());
				floShareDto.setReinsName(fcoShareDto.getReinsName());
				floShareDto.setFReinsCode(fcoShareDto.getFReinsCode());
				floShareDto.setFReinsName(fcoShareDto.getFReinsName());
				floShareDto.setShareRate(fcoShareDto.getShareRate());
				floShareDto.setTCurrency(tCurrency);
				floShareDto.setPayValue(reinsPay);
				floShareDto.setExchRate(new BLExchGetAction().getExchRate(
						sCurrency, tCurrency, exchDate, dbManager));
				floShareDto.setSCurrency(sCurrency);
				floShareDtoList.add(floShareDto);

				serialNo = serialNo + 1;
			}
			reinsPay = floShareDto.getPayValue() + treatyPayValue
					- sumReinsPay;
			floShareDto.setPayValue(Double.parseDouble(idecimalFormat
					.format(reinsPay)));
		}

		// Recovery rows use type "2" and item "99" and are also balanced against the treaty total
		// on the last row.
		if (outStanding > 0) {
			sumReinsPay = 0;
			itShare = fcoShareDtoList.iterator();// 核追偿款
			while (itShare.hasNext()) {
				fcoShareDto = (FcoShareDto) itShare.next();
				tCurrency = fcoShareDto.getCurrency();
				outStanding = floRepayDto.getOutStanding();
				if (!sCurrency.equals(tCurrency)) {
					outStanding = new BLPayAction().changeCurrency(
							outStanding, sCurrency, tCurrency, exchDate,
							dbManager);
				}

				shareRate = fcoShareDto.getShareRate() / 100;
				reinsPay = Double.parseDouble(idecimalFormat
						.format(outStanding * coinsShareRate * shareRate));
				treatyPayValue = Double.parseDouble(idecimalFormat
						.format(outStanding * coinsShareRate * treatyShareRate));
				sumReinsPay = reinsPay + sumReinsPay;

				floShareDto = new FloShareDto();
				floShareDto.setRepayNo(floRepayDto.getRepayNo());
				floShareDto.setClaimNo(floRepayDto.getClaimNo());
				floShareDto.setPayNo(floRepayDto.getPayNo());
				floShareDto.setRepolicyNo(floRepayDto.getRepolicyNo());
				floShareDto.setPolicyNo(floRepayDto.getPolicyNo());
				floShareDto.setClassCode(floRepayDto.getClassCode());
				floShareDto.setSerialNo(serialNo);
				floShareDto.setPayType("2");
				floShareDto.setItemCode("99");
				floShareDto.setReinsMode(fcoShareDto.getReinsMode());
				floShareDto.setTreatyNo(fcoShareDto.getTreatyNo());
				floShareDto.setRefNo(fcoShareDto.getRefNo());
				floShareDto.setReinsType(fcoShareDto.getReinsType());
				floShareDto.setReinsNo(fcoShareDto.getReinsNo());
				floShareDto.setReinsCode(fcoShareDto.getReinsCode());
				floShareDto.setReinsName(fcoShareDto.getReinsName());
				floShareDto.setFReinsCode(fcoShareDto.getFReinsCode());
				floShareDto.setFReinsName(fcoShareDto.getFReinsName());
				floShareDto.setShareRate(fcoShareDto.getShareRate());
				floShareDto.setTCurrency(tCurrency);
				floShareDto.setPayValue(reinsPay);
				floShareDto.setExchRate(new BLExchGetAction().getExchRate(
						sCurrency, tCurrency, exchDate, dbManager));
				floShareDto.setSCurrency(sCurrency);
				floShareDtoList.add(floShareDto);
				serialNo = serialNo + 1;
			}
			reinsPay = floShareDto.getPayValue() + treatyPayValue
					- sumReinsPay;
			floShareDto.setPayValue(Double.parseDouble(idecimalFormat
					.format(reinsPay)));
		}

		return floShareDtoList;
	}

	/**
	 * 根据币别或分保方式构造分赔结算
	 * 
	 * @param floRepayDto
	 *            分赔主信息
	 * @param floReitemDto
	 *            赔款分项信息
	 * @param floReTotDtoList
	 *            统计信息
	 * @param fcoShareDtoList
	 *            分摊结算(固定不变币别)
	 * @param coinsShareRate
	 *            共保可用其构造再保分摊结算（包括临分、合同、扩展合同溢额）
	 * @param outReins
	 *            是否使用了临分
	 * @param exchDate
	 *            汇率日期
	 * @param resultShareDtoList
	 *            分摊结算序列
	 * @exception SQLException
	 *                若数据库操作错误，则抛出异常。
	 * @exception Exception
	 *                若成分赔主信息过程中出现错误，则抛出异常。
	 */
	public Collection calLegAndFacOfShare(FloRepayDto floRepayDto,
			FloReitemDto floReitemDto, Collection floReTotDtoList,
			Collection fcoShareDtoList, double coinsShareRate,
			boolean outReins, DateTime exchDate,
			Collection resultShareDtoList, DBManager dbManager)
			throws SQLException, Exception {

		int serialNo = 0;
		double pay = 0;
		double sumPay = 0;
		double sumFee = 0;
		double reinsPay = 0;
		double shareRate = 0;
		double tPay = 0;
		double sumPayValue = 0;
		double exchRate = 0;

		String sCurrency = "";
		String tCurrency = "";
		String classCode = "";
		String repayNo = "";
		String pfCurrency = "";
		String treatyCurrecny = "";
		String payType = "";

		FcoShareDto fcoShareDto = null;
		FloShareDto floShareDto = null;
		Iterator itShare = null;

		DecimalFormat idecimalFormat = new DecimalFormat("0.00");

		// Works on one repay item: its currency is the source currency, and its own amount is
		// split among the rows.
		sCurrency = floReitemDto.getCurrency();
		repayNo = floReitemDto.getRepayNo();
		payType = floReitemDto.getPayType();
		pay = floReitemDto.getPayValue();
		sumPay = floRepayDto.getSumPay();
		sumFee = floRepayDto.getSumFee();
		pfCurrency = floRepayDto.getCurrency();
		classCode = floRepayDto.getClassCode();

		// sumPayValue is the item amount for a recovery item and payment + fee of the whole repay
		// otherwise.
		if (payType.equals("2")) {
			sumPayValue = pay;// 追偿款
		} else {
			sumPayValue = sumPay + sumFee;// 赔款+费用
		}

		itShare = fcoShareDtoList.iterator();// 核分摊

		while (itShare.hasNext()) {
			fcoShareDto = (FcoShareDto) itShare.next();

			// Only the first row whose mode starts with "0" is used (break). Its amount is item ×
			// coinsurance × share%, rounded, then multiplied by the exchange rate without rounding
			// again.
			if (fcoShareDto.getReinsMode().substring(0, 1).equals("0")) {
				tCurrency = fcoShareDto.getCurrency();
				shareRate = fcoShareDto.getShareRate() / 100;
				reinsPay = Double.parseDouble(idecimalFormat.format(pay
						* coinsShareRate * shareRate));
				exchRate = getExchRate(sCurrency, tCurrency, exchDate,
						floReTotDtoList, dbManager);
				// The exchange rate comes from getExchRate, so a rate recorded in the totals list
				// takes precedence over the rate table.
				reinsPay *= exchRate;

				floShareDto = new FloShareDto();
				floShareDto.setRepayNo(floReitemDto.getRepayNo());
				floShareDto.setClaimNo(floReitemDto.getClaimNo());
				floShareDto.setPayNo(floReitemDto.getPayNo());
				floShareDto.setRepolicyNo(floReitemDto.getRepolicyNo());
				floShareDto.setPolicyNo(floReitemDto.getPolicyNo());
				floShareDto.setClassCode(classCode);
				floShareDto.setSerialNo(serialNo);
				floShareDto.setPayType(floReitemDto.getPayType());
				floShareDto.setItemCode(floReitemDto.getItemCode());
				floShareDto.setReinsMode(fcoShareDto.getReinsMode());
				floShareDto.setTreatyNo(fcoShareDto.getTreatyNo());
				floShareDto.setReinsType(fcoShareDto.getReinsType());
				floShareDto.setReinsNo(fcoShareDto.getReinsNo());
				floShareDto.setReinsCode(fcoShareDto.getReinsCode());
				floShareDto.setReinsName(fcoShareDto.getReinsName());
				floShareDto.setFReinsCode(fcoShareDto.getFReinsCode());
				floShareDto.setFReinsName(fcoShareDto.getFReinsName());
				floShareDto.setShareRate(fcoShareDto.getShareRate());
				floShareDto.setTCurrency(tCurrency);
				floShareDto.setPayValue(reinsPay);
				floShareDto.setExchRate(exchRate);
				floShareDto.setSCurrency(sCurrency);
				resultShareDtoList.add(floShareDto);

				serialNo = serialNo + 1;
				break;
			}
		}// 核分摊

		// Every row whose mode starts with "3" gets a share of the item. Here the amount is
		// converted first, then multiplied and rounded.
		itShare = fcoShareDtoList.iterator();// 核临分
		while (itShare.hasNext()) {
			fcoShareDto = (FcoShareDto) itShare.next();

			if (fcoShareDto.getReinsMode().substring(0, 1).equals("3")) {
				reinsPay = pay;
				tCurrency = fcoShareDto.getCurrency();
				shareRate = fcoShareDto.getShareRate() / 100;
				exchRate = getExchRate(sCurrency, tCurrency, exchDate,
						floReTotDtoList, dbManager);
				reinsPay *= exchRate;
				// When the policy flag marks outward reinsurance, the coinsurance rate is not
				// applied: payment 1000, rate 1 and share 20% give 200.00 with the flag and 100.00
				// at coinsurance 0.5 without it.
				if (outReins) {
					reinsPay = Double.parseDouble(idecimalFormat
							.format(reinsPay * shareRate));
				} else {
					reinsPay = Double.parseDouble(idecimalFormat
							.format(reinsPay * shareRate * coinsShareRate));
				}

				floShareDto = new FloShareDto();
				floShareDto.setRepayNo(floReitemDto.getRepayNo());
				floShareDto.setClaimNo(floReitemDto.getClaimNo());
				floShareDto.setPayNo(floReitemDto.getPayNo());
				floShareDto.setRepolicyNo(floReitemDto.getRepolicyNo());
				floShareDto.setPolicyNo(floReitemDto.getPolicyNo());
				floShareDto.setClassCode(classCode);
				floShareDto.setSerialNo(serialNo);
				floShareDto.setPayType(floReitemDto.getPayType());
				floShareDto.setItemCode(floReitemDto.getItemCode());
				floShareDto.setReinsMode(fcoShareDto.getReinsMode());
				floShareDto.setTreatyNo(fcoShareDto.getTreatyNo());
				floShareDto.setReinsType(fcoShareDto.getReinsType());
				floShareDto.setReinsNo(fcoShareDto.getReinsNo());
				floShareDto.setReinsCode(fcoShareDto.getReinsCode());
				floShareDto.setReinsName(fcoShareDto.getReinsName());
				floShareDto.setFReinsCode(fcoShareDto.getFReinsCode());
				floShareDto.setFReinsName(fcoShareDto.getFReinsName());
				floShareDto.setShareRate(fcoShareDto.getShareRate());
				floShareDto.setTCurrency(tCurrency);
				floShareDto.setPayValue(reinsPay);
				floShareDto.setExchRate(exchRate);
				floShareDto.setSCurrency(sCurrency);
				resultShareDtoList.add(floShareDto);

				serialNo = serialNo + 1;
			}
		}

		// Rows are appended to the caller's collection, which is also returned; serials restart at
		// 0 on each call until arrangeRepay renumbers them.
		return resultShareDtoList;
	}

	/**
	 * 获取该标的的汇率从已生成的FloReTot中或汇率表
	 * 
	 * @param sCurrency
	 *            源币别
	 * @param tCurrency
	 *            目标币别
	 * @param exchDate
	 *            汇率日期
	 * @param floReTotDtoList
	 *            统计信息
	 * @return 指定币别构造分摊结算时的汇率
	 * @exception SQLException
	 *                若数据库操作错误，则抛出异常。
	 * @exception Exception
	 *                若生分赔主信息过程中出现错误，则抛出异常。
	 */
	public double getExchRate(String sCurrency, String tCurrency,
			DateTime exchDate, Collection floReTotDtoList, DBManager dbManager)
			throws SQLException, Exception {
		FloRetotDto floReTotDto = null;
		Iterator itReTot = null;
		double exchRate = 0;
		boolean getExchRate = false;

		// The first total row with the same source and target currency supplies the rate; only
		// when none matches is the rate table consulted at the exchange date.
		itReTot = floReTotDtoList.iterator();
		while (itReTot.hasNext()) {
			floReTotDto = (FloRetotDto) itReTot.next();
			if (floReTotDto.getSCurrency().equals(sCurrency)
					&& floReTotDto.getTCurrency().equals(tCurrency)) {
				exchRate = floReTotDto.getExchRate();
				getExchRate = true;
				break;
			}
		}

		// The table lookup happens only after a full scan without a match, so a stored rate of 0
		// on a matching row is still returned as 0.
		if (!getExchRate) {
			exchRate = new BLExchGetAction().getExchRate(sCurrency, tCurrency,
					exchDate, dbManager);
		}
		return exchRate;
	}

	/**
	 * 生成赔款清单和结算
	 * 
	 * @param repayNo
	 *            分赔案号
	 * @param userCode
	 *            操作员代码
	 * @return repayDto 后续赔款信息
	 * @exception SQLException
	 *                若数据库操作错误，则抛出异常。
	 * @exception Exception
	 *                生成后续赔款信息过程中出现错误，则抛出异常。
	 */
	public RepayDto arrangeRepay(String repayNo, String userCode,
			DBManager dbManager) throws Exception {

		int legCount = 0;
		int paySerialNo = 0;
		int outSerialNo = 0;
		String sCurrency = "";
		String tCurrency = "";
		String damageDate = "";
		String repolicyNo = "";
		String itemCode = "";
		String claimNo = "";
		String conditions = "";
		double outStanding = 0;
		double sumPay = 0;
		double coinsShareRate = 0;
		double zlShareRate = 0;
		double treatyShareRate = 0;
		double facShareRate = 0;
		boolean currencySame = false;
		boolean outReins = false;

		FloRepayDto floRepayDto = null;
		FloPayDto floPayDto = null;
		FcoFacDto fcoFacDto = null;
		FcoShareDto fcoShareDto = null;
		FloShareDto floShareDto = null;
		FcoShareDto fdShareDto = null;
		FcoShareDto lfShareDto = null;

		FloShareDto htShareDto = null;
		FloShareDto zlShareDto = null;
		FloReitemDto floReitemDto = null;
		FcoAbstractDto fcoAbstractDto = null;
		FloAbstractDto floAbstractDto = null;
		FcoRecoinsDto fcoRecoinsDto = null;

		FcoRepolicyDto fcoRepolicyDto = null;

		RepayDto repayDto = null;

		Collection fcoShareDtoList = null;
		Collection tempDtoList = null;
		Collection fcoRepolicyDtoList = null;
		Collection floReItemDtoList = null;
		Collection fcoAbstractDtoList = null;
		Collection floAbstractDtoList = null;
		Collection fcoRecoinsDtoList = null;
		Collection fcoFacDtoList = null;
		Collection xlShareDtoList = null;
		Collection floShareDtoList = null;
		Collection zlShareDtoList = null;
		Collection htShareDtoList = null;
		Collection floReTotDtoList = null;
		Collection outShareDtoList = null;
		Collection reShareDtoList = null;
		Collection resultShareDtoList = new ArrayList();

		Iterator itAbstract = null;
		Iterator itReItem = null;
		Iterator itShare = null;
		Iterator itHT = null;
		Iterator itZL = null;
		Iterator itFac = null;
		Iterator itResult = null;

		DateTime exchDate = null;

		conditions = "repayNo = '" + sqlLiteral(repayNo) + "'";
		// Loads the repay with its item and total lists, with class and risk names filled in by
		// findByPK.
		repayDto = this.findByPK(repayNo, dbManager);//查询赔款数据

		floRepayDto = repayDto.getFloRepayDto();
		floReItemDtoList = repayDto.getFloReItemDtoList();//赔款清单

		floReTotDtoList = repayDto.getFloReTotDtoList();
		if (floRepayDto == null) {
			throw new UserException(-98, -8001, this.getClass().getName()//不存在分赔案信息
					+ ".arrangeRepay(" + repayNo + ")");
		}
		outStanding = floRepayDto.getOutStanding();//追偿款
		sumPay = floRepayDto.getSumPay() + floRepayDto.getSumFee();//赔款+费用

		damageDate = floRepayDto.getDamageDate().toString();
		repolicyNo = floRepayDto.getRepolicyNo();
		claimNo = floRepayDto.getClaimNo();

		// The reinsurance policy valid at the damage date must exist and have underwrite flag "1";
		// either failure stops the method with its own error code.
		fcoRepolicyDto = new BLRepolicyAction().getReMainInfo(repolicyNo,
				damageDate, dbManager);

		if (fcoRepolicyDto == null) {
			throw new UserException(-98, -8002, this.getClass().getName()
					+ ".arrangeRepay(" + repayNo + ")");
		}
		// Any underwrite value other than "1", including an empty one, is rejected.
		if (!fcoRepolicyDto.getUnderWriteFlag().equals("1")) {

			throw new UserException(-98, -8003, this.getClass().getName()
					+ ".arrangeRepay(" + repayNo + ")");
		}

		floPayDto = new BLFloPayAction().findByPrimaryKey(dbManager, claimNo);

		if (floPayDto == null) {// 不存在赔案信息
			throw new UserException(-98, -7006, this.getClass().getName()
					+ ".arrangeRepay(" + repayNo + ")");
		}
		// 无赔款和费用时以出险日期作为汇率日期
		if (floPayDto.getSumPay() == 0 && floPayDto.getSumFee() == 0) {

			// The exchange date comes from the pay record, not the repay header: the damage date
			// when it has neither payment nor fee, else the pay date.
			exchDate = floPayDto.getDamageDate();

		} else {

			exchDate = floPayDto.getPayDate();
		}

		// With coinsurance flag "1" the coinsurance rows are required and give the coinsurance
		// rate; otherwise the rate is 1, meaning the whole amount is ours.
		if (fcoRepolicyDto.getCoinsFlag().equals("1")) {// 共保标志
			fcoRecoinsDtoList = new BLFcoRecoinsAction().getRecoinsInfo(
					repolicyNo, new DateTime(damageDate, 13),
					dbManager);
			if (fcoRecoinsDtoList == null || fcoRecoinsDtoList.size() <= 0) {

				throw new UserException(-98, -8004, this.getClass().getName()
						+ ".arrangeRepay(" + repayNo + ")");
			}
			coinsShareRate = new BLFcoRecoinsAction()
					.getCoinsShareRate(fcoRecoinsDtoList);
		} else {
			coinsShareRate = 1;
		}

		// The seventh character of the policy flag decides outward reinsurance for
		// calLegAndFacOfShare; the flag must be at least seven characters long.
		if (fcoRepolicyDto.getFlag().substring(6, 7).equals("1")) {
			outReins = true;
		} else {
			outReins = false;

		}

		// Share rows valid at the damage date feed every calculation below; only a null result is
		// an error.
		fcoShareDtoList = new BLFcoShareAction().getShareInfo(repolicyNo,
				damageDate, dbManager);
		if (fcoShareDtoList == null) {

			throw new UserException(-98, -8005, this.getClass().getName()
					+ ".arrangeRepay(" + repayNo + ")");
		}

		fcoAbstractDtoList = new BLFcoAbstractAction().getAbstractInfo(
				repolicyNo, damageDate, dbManager);

		if (fcoAbstractDtoList == null) {
			throw new UserException(-98, -8006, this.getClass().getName()
					+ ".arrangeRepay(" + repayNo + ")");
		}
		// Abstract rates by mode: "1" sets the retention rate and "3" the mode-3 rate (last row
		// wins), while "2" rows are summed into the treaty rate, so treaty rows of 20 and 10 give
		// 0.30.
		itAbstract = fcoAbstractDtoList.iterator();
		while (itAbstract.hasNext()) {
			fcoAbstractDto = (FcoAbstractDto) itAbstract.next();
			if (fcoAbstractDto.getReinsMode().equals("1")) {
				zlShareRate = fcoAbstractDto.getShareRate() / 100;
			} else if (fcoAbstractDto.getReinsMode().equals("2")) {
				treatyShareRate += (fcoAbstractDto.getShareRate() / 100);
			} else if (fcoAbstractDto.getReinsMode().equals("3")) {
				facShareRate = fcoAbstractDto.getShareRate() / 100;
			}

		}
		// The item code for fee rows is taken from the last fee item in the list.
		itReItem = floReItemDtoList.iterator();
		while (itReItem.hasNext()) {
			floReitemDto = (FloReitemDto) itReItem.next();
			if (floReitemDto.getPayType().equals("1")) {
				itemCode = floReitemDto.getItemCode();
			}
		}

		// Order matters: extended rows need the retention rate, and calRetAndExcOfShare needs both
		// the retention rows and the extended rows before the treaty rows are computed.
		xlShareDtoList = calExTreatyOfShare(floRepayDto, coinsShareRate,
				zlShareRate, exchDate, dbManager);
		// Retention rows are computed only when getZLShare finds any; otherwise zlShareDtoList
		// stays null.
		tempDtoList = new BLFcoShareAction().getZLShare(fcoShareDtoList);//取分摊结算自留
		if (tempDtoList != null && tempDtoList.size() > 0) {
			zlShareDtoList = calRetentionOfShare(tempDtoList, floRepayDto,
					coinsShareRate, exchDate, itemCode, dbManager);
		}

		// The two lists are merged only when both are non-empty; when either is empty, the
		// extended rows are not carried into the result.
		if (xlShareDtoList != null && xlShareDtoList.size() > 0
				&& zlShareDtoList != null && zlShareDtoList.size() > 0) {

			zlShareDtoList = calRetAndExcOfShare(zlShareDtoList, xlShareDtoList,
					floRepayDto);
		}

		// -----------------------------------------------------------------------------------
		tempDtoList = new ArrayList();
		// Treaty rows are computed only when getHTShare finds any; their rounding remainder is
		// settled inside calTreatyOfShare.
		tempDtoList = new BLFcoShareAction().getHTShare(fcoShareDtoList);
		if (tempDtoList != null && tempDtoList.size() > 0) {
			htShareDtoList = calTreatyOfShare(tempDtoList, floRepayDto,
					coinsShareRate, treatyShareRate, itemCode, exchDate,
					dbManager);
		}

        // ----------------------------------------------------------------------------------------------
		fcoFacDtoList = new BLFcoFacAction().getFacInfo(repolicyNo,
				damageDate, dbManager);

		// ----------------------------------------------------------------------------------
		itReItem = floReItemDtoList.iterator();
		// For each repay item, copies of the share rows to split it over are collected in
		// tempDtoList, preferring rows in the item's own currency.
		while (itReItem.hasNext()) {// 分核
			floReitemDto = (FloReitemDto) itReItem.next();

			sCurrency = floReitemDto.getCurrency();
			tCurrency = "";
			legCount = 0;
			currencySame = false;
			tempDtoList = new ArrayList();

			// The first mode-"0" row in the item's currency is copied and the search stops;
			// otherwise the currency of the first mode-"0" row seen is kept as the fallback.
			itShare = fcoShareDtoList.iterator();
			while (itShare.hasNext()) {
				fcoShareDto = (FcoShareDto) itShare.next();

				if (fcoShareDto.getReinsMode().substring(0, 1).equals("0")
						&& fcoShareDto.getCurrency().equals(sCurrency)) {

					fdShareDto = new FcoShareDto();
					fdShareDto.setRepolicyNo(fcoShareDto.getRepolicyNo());
					fdShareDto.setClassCode(fcoShareDto.getClassCode());
					fdShareDto.setReinsMode(fcoShareDto.getReinsMode());
					fdShareDto.setTreatyNo(fcoShareDto.getTreatyNo());
					fdShareDto.setRefNo(fcoShareDto.getRefNo());
					fdShareDto.setReinsType(fcoShareDto.getReinsType());
					fdShareDto.setReinsNo(fcoShareDto.getReinsNo());
					fdShareDto.setReinsCode(fcoShareDto.getReinsCode());
					fdShareDto.setReinsName(fcoShareDto.getReinsName());
					fdShareDto.setFReinsCode(fcoShareDto.getFReinsCode());
					fdShareDto.setFReinsName(fcoShareDto.getFReinsName());
					fdShareDto.setShareRate(fcoShareDto.getShareRate());
					fdShareDto.setAmount(fcoShareDto.getAmount());
					fdShareDto.setPremium(fcoShareDto.getPremium());
					fdShareDto.setCurrency(fcoShareDto.getCurrency());
					fdShareDto.setNoTaxPremium(fcoShareDto.getNoTaxPremium());
					fdShareDto.setVatTaxRate(fcoShareDto.getVatTaxRate());
					fdShareDto.setTaxFee(fcoShareDto.getTaxFee());

					tCurrency = fcoShareDto.getCurrency();

					tempDtoList.add(fdShareDto);
					currencySame = true;
					break;

				} else if (fcoShareDto.getReinsMode().substring(0, 1).equals(
						"0")) {
					legCount = legCount + 1;
					if (legCount == 1) {
						tCurrency = fcoShareDto.getCurrency();
					}
					currencySame = false;
				}

			}

			// Fallback: every mode-"0" row in the fallback currency is copied. With no mode-"0"
			// rows at all the fallback stays empty and nothing is copied.
			if (!currencySame) {//币别与分核币别不同


				itShare = fcoShareDtoList.iterator();
				while (itShare.hasNext()) {
					fcoShareDto = (FcoShareDto) itShare.next();

					if (fcoShareDto.getReinsMode().substring(0, 1).equals("0")
							&& fcoShareDto.getCurrency().equals(tCurrency)) {

						fdShareDto = new FcoShareDto();
						fdShareDto.setRepolicyNo(fcoShareDto.getRepolicyNo());
						fdShareDto.setClassCode(fcoShareDto.getClassCode());
						fdShareDto.setReinsMode(fcoShareDto.getReinsMode());
						fdShareDto.setTreatyNo(fcoShareDto.getTreatyNo());
						fdShareDto.setRefNo(fcoShareDto.getRefNo());
						fdShareDto.setReinsType(fcoShareDto.getReinsType());
						fdShareDto.setReinsNo(fcoShareDto.getReinsNo());
						fdShareDto.setReinsCode(fcoShareDto.getReinsCode());
						fdShareDto.setReinsName(fcoShareDto.getReinsName());
						fdShareDto.setFReinsCode(fcoShareDto.getFReinsCode());
						fdShareDto.setFReinsName(fcoShareDto.getFReinsName());
						fdShareDto.setShareRate(fcoShareDto.getShareRate());
						fdShareDto.setAmount(fcoShareDto.getAmount());
						fdShareDto.setPremium(fcoShareDto.getPremium());
						fdShareDto.setCurrency(fcoShareDto.getCurrency());
						fdShareDto.setNoTaxPremium(fcoShareDto
								.getNoTaxPremium());
						fdShareDto.setVatTaxRate(fcoShareDto.getVatTaxRate());
						fdShareDto.setTaxFee(fcoShareDto.getTaxFee());

						tCurrency = fcoShareDto.getCurrency();

						tempDtoList.add(fdShareDto);
					}

				}
			}

			// For each record from getFacInfo, mode-"3" share rows with the same reinsurance
			// number are matched, in the item's currency when one exists and otherwise in the
			// first such row's currency.
			if (fcoFacDtoList != null && fcoFacDtoList.size() > 0) {
				itFac = fcoFacDtoList.iterator();
				while (itFac.hasNext()) {
					fcoFacDto = (FcoFacDto) itFac.next();

					currencySame = false;
					legCount = 0;
					itShare = fcoShareDtoList.iterator();
					while (itShare.hasNext()) {
						fcoShareDto = (FcoShareDto) itShare.next();

						// The scan only decides which currency to use; copying happens in the
						// second pass.
						if (fcoShareDto.getReinsMode().substring(0, 1).equals(
								"3")
								&& fcoShareDto.getCurrency()
										.equals(sCurrency)
								&& fcoShareDto.getReinsNo() == fcoFacDto
										.getReinsNo()) {

							currencySame = true;
							break;
						}

						else if (fcoShareDto.getReinsMode().substring(0, 1)
								.equals("3")
								&& fcoShareDto.getReinsNo() == fcoFacDto
										.getReinsNo()) {

							legCount = legCount + 1;
							if (legCount == 1) {
								tCurrency = fcoShareDto.getCurrency();
							}

							currencySame = false;
						}
					}
					// Only rows with a positive share rate are copied, so zero-rate rows produce
					// no share rows.
					if (currencySame) {//币别相同
						itShare = fcoShareDtoList.iterator();
						while (itShare.hasNext()) {
							fcoShareDto = (FcoShareDto) itShare.next();

							if (fcoShareDto.getReinsMode().substring(0, 1)
									.equals("3")
									&& fcoShareDto.getCurrency().equals(
											sCurrency)
									&& fcoShareDto.getShareRate() > 0
									&& fcoShareDto.getReinsNo() == fcoFacDto
											.getReinsNo()) {

								lfShareDto = new FcoShareDto();
								lfShareDto.setRepolicyNo(fcoShareDto
										.getRepolicyNo());
								lfShareDto.setClassCode(fcoShareDto
										.getClassCode());
								lfShareDto.setReinsMode(fcoShareDto
										.getReinsMode());
								lfShareDto.setTreatyNo(fcoShareDto
										.getTreatyNo());
								lfShareDto.setRefNo(fcoShareDto.getRefNo());
								lfShareDto.setReinsType(fcoShareDto
										.getReinsType());
								lfShareDto.setReinsNo(fcoShareDto.getReinsNo());
								lfShareDto.setReinsCode(fcoShareDto
										.getReinsCode());
								lfShareDto.setReinsName(fcoShareDto
										.getReinsName());
								lfShareDto.setFReinsCode(fcoShareDto
										.getFReinsCode());
								lfShareDto.setFReinsName(fcoShareDto
										.getFReinsName());
								lfShareDto.setShareRate(fcoShareDto
										.getShareRate());
								lfShareDto.setAmount(fcoShareDto.getAmount());
								lfShareDto
										.setPremium(fcoShareDto.getPremium());
								lfShareDto.setCurrency(fcoShareDto
										.getCurrency());
								lfShareDto.setNoTaxPremium(fcoShareDto
										.getNoTaxPremium());
								lfShareDto.setVatTaxRate(fcoShareDto
										.getVatTaxRate());
								lfShareDto.setTaxFee(fcoShareDto.getTaxFee());

								tCurrency = fcoShareDto.getCurrency();
								tempDtoList.add(lfShareDto);
							}
						}

					} else {
						// The fallback currency comes from the first matching row seen in the scan
						// above.
						itShare = fcoShareDtoList.iterator();
						while (itShare.hasNext()) {
							fcoShareDto = (FcoShareDto) itShare.next();

							if (fcoShareDto.getReinsMode().substring(0, 1)
									.equals("3")
									&& fcoShareDto.getCurrency().equals(
											tCurrency)
									&& fcoShareDto.getShareRate() > 0
									&& fcoShareDto.getReinsNo() == fcoFacDto
											.getReinsNo()) {

								lfShareDto = new FcoShareDto();
								lfShareDto.setRepolicyNo(fcoShareDto
										.getRepolicyNo());
								lfShareDto.setClassCode(fcoShareDto
										.getClassCode());
								lfShareDto.setReinsMode(fcoShareDto
										.getReinsMode());
								lfShareDto.setTreatyNo(fcoShareDto
										.getTreatyNo());
								lfShareDto.setRefNo(fcoShareDto.getRefNo());
								lfShareDto.setReinsType(fcoShareDto
										.getReinsType());
								lfShareDto.setReinsNo(fcoShareDto.getReinsNo());
								lfShareDto.setReinsCode(fcoShareDto
										.getReinsCode());
								lfShareDto.setReinsName(fcoShareDto
										.getReinsName());
								lfShareDto.setFReinsCode(fcoShareDto
										.getFReinsCode());
								lfShareDto.setFReinsName(fcoShareDto
										.getFReinsName());
								lfShareDto.setShareRate(fcoShareDto
										.getShareRate());
								lfShareDto.setAmount(fcoShareDto.getAmount());
								lfShareDto
										.setPremium(fcoShareDto.getPremium());
								lfShareDto.setCurrency(fcoShareDto
										.getCurrency());
								lfShareDto.setNoTaxPremium(fcoShareDto
										.getNoTaxPremium());
								lfShareDto.setVatTaxRate(fcoShareDto
										.getVatTaxRate());
								lfShareDto.setTaxFee(fcoShareDto.getTaxFee());

								tCurrency = fcoShareDto.getCurrency();

								tempDtoList.add(lfShareDto);
							}

						}
					}
				}
			}

			// Items with no matching rows are skipped; otherwise their rows are appended to
			// resultShareDtoList.
			if (tempDtoList != null && tempDtoList.size() > 0) {

				resultShareDtoList = calLegAndFacOfShare(floRepayDto,
						floReitemDto, floReTotDtoList, tempDtoList,
						coinsShareRate, outReins, exchDate,
						resultShareDtoList, dbManager);
			}

		}// 分核

		// Retention and treaty rows are appended after all per-item rows, in that order.
		if (zlShareDtoList != null && zlShareDtoList.size() > 0) {
			itZL = zlShareDtoList.iterator();
			while (itZL.hasNext()) {
				zlShareDto = (FloShareDto) itZL.next();
				resultShareDtoList.add(zlShareDto);
			}
		}

		if (htShareDtoList != null && htShareDtoList.size() > 0) {
			itHT = htShareDtoList.iterator();
			while (itHT.hasNext()) {
				htShareDto = (FloShareDto) itHT.next();
				resultShareDtoList.add(htShareDto);
			}

		}

		// Serial numbers are reassigned 1..n across the combined list, replacing the per-method
		// numbering that each helper started at 0.
		if (resultShareDtoList != null && resultShareDtoList.size() > 0) {

			paySerialNo = 0;

			itResult = resultShareDtoList.iterator();
			while (itResult.hasNext()) {
				paySerialNo = paySerialNo + 1;
				floShareDto = (FloShareDto) itResult.next();
				floShareDto.setSerialNo(paySerialNo);
			}

		}

		// Abstract rows come from the policy abstracts scaled by the coinsurance rate.
		floAbstractDtoList = new BLFloAbstractAction().genAbstract(
				floRepayDto, fcoAbstractDtoList, coinsShareRate);

		repayDto = new RepayDto();
		floRepayDto.setUpdateDate(new DateTime().current());
		floRepayDto.setUpdaterCode(userCode);
		// The returned header is flagged reinsured but not persisted; the new RepayDto carries
		// only the header, shares and abstracts, not the item or total lists.
		floRepayDto.setReinsureFlag("1");

		repayDto.setFloRepayDto(floRepayDto);
		repayDto.setFloShareDtoList(resultShareDtoList);
		repayDto.setFloAbstractDtoList(floAbstractDtoList);

		return repayDto;
	}

	/**
	 * 产生分赔台帐
	 * 
	 * @param dbManager
	 * @param repayNo
	 * @param userCode
	 * @return
	 * @throws SQLException
	 * @throws Exception
	 */
	public boolean createBPay(String repayNo, String userCode,
			DBManager dbManager) throws SQLException, Exception {

		 Collection floShareDtoList = new ArrayList();        //分赔结算
		 Collection floAbstractDtoList = new ArrayList();//赔款清细清单
		 Collection fsoReplanDtoList = new ArrayList();// 台帐结算
		 Collection fsoBranchDtoList = new ArrayList();// 台帐清细
		 Collection fsoBranchDDtoList = new ArrayList();// 台帐清细
		 Collection swfLogDtoList = new ArrayList();
		 Collection fcoRecoinsDtoList = new ArrayList();
		double baseRate = 100;
		double payValue = 0;
		FloShareDto floShareDto = new FloShareDto();
		FsoBranchDto fsoBranchDto = null;
		FsoBranchDDto fsoBranchDDto = null;
		FsoReplanDto fsoReplanDto = null;
		BLFloRepayAction blFloRepayAction = new BLFloRepayAction();
		BLPrpDcompanyAction blPrpDcompanyAction = new BLPrpDcompanyAction();
		FloRepayDto floRepayDto = null;
		double sumPay = 0;
		double sumFee = 0;
		double payValueTot = 0;
		int serialNo = 0;
		String payCode = "";
		String comCode = "";
		String conditions = "";
		String riskCode = "";
		String uwYear = "";
		String businessFlag = "";
		String payNo = "";//赔案号
		String claimNo = "";
		Iterator itShare = null;
		Iterator itBranch = null;
		Iterator itSwflog = null;
		DecimalFormat idecimalFormat = new DecimalFormat("0.00");
		DecimalFormat idecimalFormatSix = new DecimalFormat("0.000000");
		DateTime underWriteEndDate = null;
		PrpLcompensateDto prpLcompensateDto = null;
		PrpLclaimDto prpLclaimDto = null;
		SwfLogDto swfLogDto = null;
		DateTime payDate = null;
		String claimConditions = "";

		 // Outward counterpart of createBPayIn. It differs in four places: fee rows (type "1") are
		 // excluded, coinsurance rows of type "3" get no ledger rows, the date fallback is only
		 // the claim's end-case date, and the underwrite end date is the pay date.
		 floRepayDto = blFloRepayAction.findByPrimaryKey(dbManager,
				repayNo);
		 sumPay = floRepayDto.getSumPay();
		 sumFee = floRepayDto.getSumFee();
		 riskCode = floRepayDto.getRiskCode();
		 comCode = floRepayDto.getComCode();
		 businessFlag = floRepayDto.getBusinessFlag();
		 uwYear = floRepayDto.getUwYear();
		 payNo = floRepayDto.getPayNo();
		 claimNo = floRepayDto.getClaimNo();
		 
		fcoRecoinsDtoList = new BLFcoRecoinsAction().findByConditions(
				dbManager, " RepolicyNo = '"
						+ floRepayDto.getRepolicyNo() + "'");
		baseRate = new BLFcoRecoinsAction().getBaseRate(fcoRecoinsDtoList);

		// The same pay-date choice as createBPayIn: the compensation record when the pay number
		// differs and the claim number has no "#" after its first character.
		if(!payNo.equals(claimNo)&&claimNo.indexOf("#")<=0){
			prpLcompensateDto = new DBPrpLcompensate(dbManager).findByPrimaryKey(claimNo);
			payDate = prpLcompensateDto.getUnderWriteEndDate();
		}else{
			claimConditions = " businessNo = '" + claimNo + "' " + "and nodeType='claim' ";
			swfLogDtoList = new DBSwfLog(dbManager).findByConditions(claimConditions);
			if (swfLogDtoList == null) {
				throw new UserException(-98, -8009, this.getClass().getName()
						+ ".createBPay(" + repayNo + ")");
			}
			itSwflog = swfLogDtoList.iterator();
			while (itSwflog.hasNext()) {
				swfLogDto = (SwfLogDto) itSwflog.next();
				payDate = new DateTime(swfLogDto.getSubmitTime(), 13);
			}
			// With no workflow date, the claim's end-case date is used, whatever the outstanding
			// recovery amount.
			if(payDate == null || payDate.equals("")){
				//取结案时间
				prpLclaimDto = new BLPrpLclaimAction().findByPrimaryKey(dbManager,payNo);	
				payDate = prpLclaimDto.getEndCaseDate();
			}
			
		}

		payValueTot = sumPay + sumFee;

		// A header already underwritten stops the method, so the ledger is never posted twice
		// until chkPayShareDel resets the flag.
		if (floRepayDto.getUnderWriteFlag().equals("1")) {
			throw new UserException(-98, -8008, this.getClass().getName()
					+ ".createBPay(" + repayNo + ")");
		} else {
		String treatyNo = "";
		String sectionNo = "";
		FloAbstractDto floAbstractDto = null;
		Collection statiPayValueList = new ArrayList();//分险种保额
		String belongType = "";//区分责任的谓词
		//查询后续赔款已经生成的清单
		RepayDto  repayDto = new DBRepay().findByPK(repayNo,dbManager);
		floAbstractDtoList = repayDto.getFloAbstractDtoList();
		Iterator itabstract = floAbstractDtoList.iterator();
		while(itabstract.hasNext()){
			floAbstractDto = (FloAbstractDto)itabstract.next(); 
			treatyNo = floAbstractDto.getTreatyNo();
			sectionNo = floAbstractDto.getSectionNo();
		}
		// Fee rows are excluded from the selection, so only payment and recovery rows reach the
		// ledger here.
		conditions = " repayNo = '" + sqlLiteral(repayNo) + "' and paytype<>'1' ";
		floShareDtoList = new BLFloShareAction().findByConditions(dbManager, conditions);//floshare
		if (floShareDtoList == null) {
			throw new UserException(-98, -8009, this.getClass().getName()
					+ ".createBPay(" + repayNo + ")");
		}
		itShare = floShareDtoList.iterator();//核来自floshare
		double payValueOut = 0;
		double payValueAll = 0;
		int serialNoValue = 0;
		int serialDNo = 0;
		// The per-share processing matches createBPayIn: one replan row per share, then branch and
		// detail rows per coinsurance row.
		while (itShare.hasNext()) {
			 floShareDto = (FloShareDto) itShare.next();
			 if(claimNo!=null && !claimNo.equals("")){
				 treatyNo = floShareDto.getTreatyNo();
				 sectionNo = floShareDto.getSectionNo();
				 //查询分险种保额明细
				 BLPrpLdangerUnitAction blPrpLdangerUnitAction = new BLPrpLdangerUnitAction();
				 statiPayValueList = blPrpLdangerUnitAction.sumPayValueOnStatiType(claimNo,treatyNo,sectionNo,dbManager);
			 }
			// 生成台帐结算
			 serialNoValue = serialNoValue+1;
			 BLFsoReplanAction fsoReplanAction = new 	BLFsoReplanAction();
			 fsoReplanAction.crtRepayReplan(fsoReplanDtoList,serialNoValue,floRepayDto,floShareDto,statiPayValueList,payDate, baseRate,dbManager);
	
			double sumPayValue = 0;
			Iterator iterator = fcoRecoinsDtoList.iterator();
			FcoRecoinsDto fcoRecoinsDto = null;
			StatiPayValueDto statiPayValueDto = null;
			
			// 共保类型为3的记录不生成台帐清细
			 while(iterator.hasNext()){
				 fcoRecoinsDto = (FcoRecoinsDto)iterator.next();
				 // Coinsurance rows of type "3" get neither branch nor detail rows; the rounding
				 // adjustment then lands on the last branch row actually created.
				 if (fcoRecoinsDto.getCoinsType().equals("3")) {
						continue;
					}
			  serialNo = serialNo + 1;
			  fsoBranchDto = new FsoBranchDto();
			  fsoBranchDto.setRecertifyNo(repayNo);
			  fsoBranchDto.setSerialNo(serialNo);
			  fsoBranchDto.setClassCode(floShareDto.getClassCode());
			  fsoBranchDto.setRiskCode(riskCode);
			  fsoBranchDto.setCoinsType("0");
			  fsoBranchDto.setComCode(fcoRecoinsDto.getCoinsCode());
			  fsoBranchDto.setPayCode(fcoRecoinsDto.getPayCode());
			  fsoBranchDto.setReinsMode(floShareDto.getReinsMode());
			  fsoBranchDto.setTreatyNo(floShareDto.getTreatyNo());
			  fsoBranchDto.setTreatyName("");
			  fsoBranchDto.setSectionNo(floShareDto.getSectionNo());
			  fsoBranchDto.setShareRate(Double.parseDouble(idecimalFormatSix.format(floShareDto.getShareRate()*fcoRecoinsDto.getShareRate()/baseRate)));
			  fsoBranchDto.setCurrency(floShareDto.getTCurrency());
			  fsoBranchDto.setAmount(0);
			  fsoBranchDto.setPremium(0);
			  payValue = Double.parseDouble(idecimalFormat.format(floShareDto.getPayValue()*fcoRecoinsDto.getShareRate()/baseRate));//按共保份额分摊分赔金额
			  sumPayValue = sumPayValue+payValue;
			  if (floShareDto.getPayType().equals("0") || floShareDto.getPayType().equals("1"))
				{
					fsoBranchDto.setPayValue(payValue);
					fsoBranchDto.setOptType("C");
				} else if (floShareDto.getPayType().equals("2")) {
					fsoBranchDto.setOsLoss(payValue);
					fsoBranchDto.setOptType("O");
				}
				fsoBranchDto.setNoticeNo(floShareDto.getPolicyNo());//保单号
				fsoBranchDto.setPolicyNo(floShareDto.getPolicyNo());
				fsoBranchDto.setUwYear(uwYear);
				fsoBranchDto.setInsuredName(floRepayDto.getInsuredName());
				fsoBranchDto.setBusinessFlag(floRepayDto.getBusinessFlag());
				fsoBranchDto.setCreaterCode(userCode);
				fsoBranchDto.setCreateDate(new DateTime(DateTime.current(), 13));
				fsoBranchDto.setSendFlag("0");
				fsoBranchDto.setBusinessNature(floRepayDto.getBusinessNature());//业务来源
				fsoBranchDto.setPolicyBizType(floRepayDto.getPolicyBizType());//保单类型
				fsoBranchDto.setPolicyType(floRepayDto.getPolicyType());//单证类型
				fsoBranchDto.setBusinessType(floRepayDto.getBusinessType());//业务类型
				fsoBranchDto.setBusinessType1(floRepayDto.getBusinessType1());//业务类型1
				fsoBranchDto.setOthFlag(floRepayDto.getOthFlag());
				fsoBranchDto.setBusinessProvince(floRepayDto.getBusinessProvince());
				fsoBranchDto.setBusinessTown(floRepayDto.getBusinessTown());
				fsoBranchDto
						.setBusinessCounty(floRepayDto.getBusinessCounty());
				fsoBranchDto.setBusinessAreaName(floRepayDto
						.getBusinessAreaName());
				fsoBranchDto.setNoTaxPremium(payValue);
				fsoBranchDto.setTaxFee(0);
				fsoBranchDto.setVatTaxRate(0);
				
				// Each branch row is added before its detail rows are built, so the adjustment
				// after the loop still reaches the same object.
				fsoBranchDtoList.add(fsoBranchDto);
				
				// 填充台帐清细明细
				serialDNo = serialDNo+1;
			  double branchDpayValue = 0;
			if(statiPayValueList.size() <= 0)
			  {
				  branchDpayValue = Double.parseDouble(idecimalFormat.format(floShareDto.getPayValue()));
					setBranchDValues(branchDpayValue,"00",serialDNo,repayNo,riskCode,baseRate,payDate,businessFlag,fcoRecoinsDto,floShareDto,fcoRecoinsDtoList,floRepayDto,fsoBranchDDtoList);
			  }
			  else
			  {
				  Iterator iteratorPayValue = statiPayValueList.iterator();
				  while(iteratorPayValue.hasNext())
				  {
					  statiPayValueDto = (StatiPayValueDto) iteratorPayValue.next();
					  belongType = statiPayValueDto.getStatiBelongType();
					  payValueAll = Double.parseDouble(idecimalFormat.format(floShareDto.getPayValue()));
					  branchDpayValue += statiPayValueDto.getStatiPayValue();
				  }
				  double branchDsumFee = floRepayDto.getSumFee();
				  double branchDsumPay = floRepayDto.getSumPay();
				  double repaySum = branchDsumFee+branchDsumPay;
				  // 按险种赔付占分赔总额(sumFee+sumPay)的比例分摊
				  branchDpayValue =  payValueAll*branchDpayValue/repaySum;
				  // The remainder keeps belong type "00" and its own serial number.
				  payValueOut = Double.parseDouble(idecimalFormat.format(payValueAll-branchDpayValue));//第一条记录为险种部分，第二条记录为其余部分，归属类型用00
					setBranchDValues(branchDpayValue,belongType,serialDNo,repayNo,riskCode,baseRate,payDate,businessFlag,fcoRecoinsDto,floShareDto,fcoRecoinsDtoList,floRepayDto,fsoBranchDDtoList);
					serialDNo = serialDNo + 1;
					setBranchDValues(payValueOut,"00",serialDNo,repayNo,riskCode,baseRate,payDate,businessFlag,fcoRecoinsDto,floShareDto,fcoRecoinsDtoList,floRepayDto,fsoBranchDDtoList);
			  }
			  }
			
			// The last branch row absorbs the gap between the share amount and the sum of rounded
			// parts, as in createBPayIn.
			if (floShareDto.getPayType().equals("0") || floShareDto.getPayType().equals("1"))
			{

				fsoBranchDto.setPayValue(fsoBranchDto.getPayValue() - sumPayValue
						+ floShareDto.getPayValue());
			} else if (floShareDto.getPayType().equals("2")) {

				fsoBranchDto.setOsLoss(fsoBranchDto.getOsLoss() - sumPayValue
						+ floShareDto.getPayValue());
			}
		}

		 floRepayDto.setUpdateDate(new DateTime(new Date(), 13));
		 floRepayDto.setUpdaterCode(userCode);
		 floRepayDto.setUnderWriteFlag("1");
		 // The pay date found above becomes the underwrite end date, tying the ledger date to the
		 // claim's event date.
		 floRepayDto
		 .setUnderWriteEndDate(payDate);
		 floRepayDto.setUpdaterCode(userCode);	
 
		 // Written in the order replan, branch, branch detail, then header, all through the
		 // caller's DBManager.
		 new BLFsoReplanAction().insert(fsoReplanDtoList,dbManager);
		 
		 // 将再保分摊信息入库
		 new BLFsoBranchAction().insert(fsoBranchDtoList,dbManager);
		 
		 new BLFsoBranchDAction().insert(fsoBranchDDtoList,dbManager);
		 
		 new BLFloRepayAction().update(dbManager,floRepayDto);
		}
		return true;
	}
	/**
	 * set the values of fsobranchD
	 * @param payValue
	 * @param belongType
	 * @param serialDNo
	 * @param repayNo
	 * @param riskCode
	 * @param baseRate
	 * @param payDate
	 * @param businessFlag
	 * @param fcoRecoinsDto
	 * @param floShareDto
	 * @param fcoRecoinsDtoList
	 * @param floRepayDto
	 * @param fsoBranchDDtoList
	 * @throws Exception
	 */
	public void setBranchDValues(double payValue,String belongType,int serialDNo,String repayNo,String riskCode,double baseRate,DateTime payDate,
			String businessFlag,FcoRecoinsDto fcoRecoinsDto,FloShareDto floShareDto,Collection fcoRecoinsDtoList,FloRepayDto floRepayDto,
			Collection fsoBranchDDtoList) throws Exception
	{
		// Builds one branch-detail row for the given amount and belong type and appends it to the
		// caller's list.
		FsoBranchDDto fsoBranchDDto = new FsoBranchDDto();
		fsoBranchDDto.setRecertifyNo(repayNo);
		fsoBranchDDto.setSerialNo(serialDNo);
		fsoBranchDDto.setClassCode(floShareDto.getClassCode());
		fsoBranchDDto.setRiskCode(riskCode);
		fsoBranchDDto.setCoinsType("0");
		fsoBranchDDto.setComCode(fcoRecoinsDto.getCoinsCode());
		fsoBranchDDto.setPayCode(fcoRecoinsDto.getPayCode());
		fsoBranchDDto.setReinsMode(floShareDto.getReinsMode());
		fsoBranchDDto.setTreatyNo(floShareDto.getTreatyNo());
		fsoBranchDDto.setSectionNo(floShareDto.getSectionNo());
		fsoBranchDDto.setPayTimes(1);	// 赔付次数固定为1
		fsoBranchDDto.setCurrency(floShareDto.getTCurrency());
		// Pay types map "0" to "C", "1" to "F" and "2" to "O"; any other type leaves the detail
		// pay type unset.
		if (floShareDto.getPayType().equals("0")) {
			fsoBranchDDto.setPayType("C");
		}
		else if (floShareDto.getPayType().equals("1")) 
		{
			fsoBranchDDto.setPayType("F");
		}
		else if (floShareDto.getPayType().equals("2")) 
		{
			fsoBranchDDto.setPayType("O");
		}
		fsoBranchDDto.setPayValue(payValue);	
		// Pay date and accounting date both come from the same pay date.
		fsoBranchDDto.setPayDate(new DateTime(payDate, 13));
		fsoBranchDDto.setAccPayDate(new DateTime(payDate, 13));
		fsoBranchDDto.setBelongType(belongType);
		fsoBranchDDto.setBusinessFlag(businessFlag);
		// New detail rows start with accounting flag "0"; chkPayShareDel refuses to undo the
		// ledger once getAccFlag reports these rows as entered.
		fsoBranchDDto.setAccFlag("0");
		fsoBranchDDto.setUwYear(floRepayDto.getUwYear());
		fsoBranchDDto.setBusinessNature(floRepayDto.getBusinessNature());
		fsoBranchDDto.setPolicyBizType(floRepayDto.getPolicyBizType());
		fsoBranchDDto.setPolicyType(floRepayDto.getPolicyType());
		fsoBranchDDto.setBusinessType(floRepayDto.getBusinessType());
		fsoBranchDDto.setBusinessType1(floRepayDto.getBusinessType1());
		fsoBranchDDto.setOthFlag(floRepayDto.getOthFlag());
		fsoBranchDDto.setBusinessProvince(floRepayDto.getBusinessProvince());
		fsoBranchDDto.setBusinessTown(floRepayDto.getBusinessTown());
		fsoBranchDDto
				.setBusinessCounty(floRepayDto.getBusinessCounty());
		fsoBranchDDto.setBusinessAreaName(floRepayDto
				.getBusinessAreaName());
		fsoBranchDDto.setNoTaxPremium(payValue);
		fsoBranchDDto.setVatTaxRate(0);
		fsoBranchDDto.setTaxFee(0);
		fsoBranchDDtoList.add(fsoBranchDDto);
	}
	/**
	 * 获得付款单位代码和名称
	 * 
	 * @param payCode
	 *            来款单位代码
	 * @return 付款单位代码和付款单位名称
	 * @exception SQLException
	 *                若数据库操作错误，则抛出异常。
	 * @exception Exception
	 *                生成后续赔款信息过程中出现错误，则抛出异常。
	 */
	public String[] getPayInfo(String payCode, DBManager dbManager)
			throws SQLException, Exception {
		int i = 0;
		String[] payInfo = new String[2];
		String conditions = "";
		String comCode = "";
		Collection comDtoList = null;
		boolean find = false;
		PrpDcompanyDto comDto = null;
		Iterator itCom = null;
		BLPrpDcompanyAction blPrpDcompanyAction = new BLPrpDcompanyAction();

		// 取原保单的再保前来款单位代码及名称
		comDto = blPrpDcompanyAction.findByPrimaryKey(dbManager, payCode);
		// Direct hit: the company's outer pay code is element 0 and that code's company name is
		// element 1. The method returns here even when the name lookup finds nothing.
		if (comDto != null) {
			payInfo[0] = comDto.getOuterPayCode();
			comDto = blPrpDcompanyAction.findByPrimaryKey(dbManager,
					payInfo[0]);
			if (comDto != null) {
				payInfo[1] = comDto.getComCName();
			}
			return payInfo;
		}

		// Otherwise it scans companies with valid status '1' whose fourth ComType character is
		// '1'.
		conditions = "validStatus='1' AND SubStr(ComType,4,1)='1'";
		comDtoList = blPrpDcompanyAction.findByConditions(dbManager,
				conditions);

		// Tries ever shorter prefixes of the pay code, 6, 4 and then 2 characters, so "12345678"
		// tries "123456", "1234" and "12". The first company in list order with the same prefix
		// wins; codes shorter than six characters make substring throw.
		int steps = 3;
		for (i = 2; i <= (2 * steps); i += 2) {
			if (find) {
				break;
			}
			comCode = payCode.substring(0, 8 - i);
			itCom = comDtoList.iterator();
			while (itCom.hasNext()) {
				comDto = (PrpDcompanyDto) itCom.next();
				if (comDto.getComCode().substring(0, 8 - i).equals(comCode)) {
					payInfo[0] = comDto.getOuterPayCode();
					find = true;
					break;
				}
			}
		}
		// If no prefix matched, element 0 is still null and this lookup runs with a null key.
		comDto = blPrpDcompanyAction.findByPrimaryKey(dbManager, payInfo[0]);
		if (comDto != null) {
			payInfo[1] = comDto.getComCName();
		}

		return payInfo;
	}

	/**
	 * 取消核销
	 * 
	 * @param repayNo
	 *            分赔案号
	 * @param userCode
	 *            操作员代码
	 * @return boolean
	 * @exception SQLException
	 * @exception Exception
	 */
	public boolean chkPayShareDel(String repayNo, String userCode,
			DBManager dbManager) throws SQLException, Exception {
		FloRepayDto floRepayDto = null;
		floRepayDto = new BLFloRepayAction().findByPrimaryKey(dbManager,
				repayNo);

		// Undo preconditions: the repay must exist, must not be flagged "0", and neither its
		// replan rows nor its detail rows may be settled or entered.
		if (floRepayDto == null) {// 不存在分赔案信息
			throw new UserException(-98, -8001, this.getClass().getName()
					+ ".chkPayShareDel(" + repayNo + ")");
		}
		if (floRepayDto.getUnderWriteFlag().equals("0")) {// 未核销
			throw new UserException(-98, -8008, this.getClass().getName()
					+ ".chkPayShareDel(" + repayNo + ")");
		}

		// getAccFlag on the replan rows with type "C" reports settlement; a settled repay cannot
		// be undone.
		if (new BLFsoReplanAction().getAccFlag(repayNo, "", "C", dbManager)) {// 已结算
			throw new UserException(-98, -8016, this.getClass().getName()
					+ ".chkPayShareDel(" + repayNo + ")");
		}

		// Any detail row already entered in the accounts blocks the undo.
		if (new BLFsoBranchDAction().getAccFlag(repayNo, "", dbManager)) {// 已入账
			throw new UserException(-98, -8017, this.getClass().getName()
					+ ".chkPayShareDel(" + repayNo + ")");
		}

		floRepayDto.setUpdateDate(new DateTime().current());
		floRepayDto.setUpdaterCode(userCode);
		// Replan rows are deleted by repay number; branch and detail rows are keyed by recertify
		// number, which createBPay filled with the repay number.
		String conditions = "repayNo = '" + sqlLiteral(repayNo) + "'";
		new BLFsoReplanAction().deleteByConditions(dbManager, conditions);
		conditions = "recertifyNo = '" + sqlLiteral(repayNo) + "'";
		// Detail rows are deleted before branch rows.
		new BLFsoBranchDAction().deleteByConditions(dbManager, conditions);
		new BLFsoBranchAction().deleteByConditions(dbManager, conditions);
		// Resetting the flag to "0" lets createBPay or createBPayIn post the ledger again.
		floRepayDto.setUnderWriteFlag("0");
		new BLFloRepayAction().update(dbManager, floRepayDto);
		return true;
	}

	/**
	 * 生成新赔款号
	 * 
	 * @param certiNo
	 * @param dangerNo
	 * @param comCode
	 * @param userCode
	 * @param dbManager
	 * @return
	 * @throws SQLException
	 * @throws Exception
	 */
	public String getNewRepayNo(String certiNo, int dangerNo,
			String comCode, String userCode, DBManager dbManager,
			int ClaimAddTimes) throws SQLException, Exception {
		// Reserves a number for the "florepay" sequence from the danger unit's risk code, the
		// policy's company code and the underwriting year; the caller must consume it with
		// deleteNo or return it with putNo.
		BLBillAction blBillAction = new BLBillAction();
		PrpLdangerUnitDto prpLdangerUnitDto = new BLPrpLdangerUnitAction()
				.findByPrimaryKey(dbManager, certiNo, dangerNo,ClaimAddTimes);

		String riskCode = prpLdangerUnitDto.getRiskCode();
		String policyNo = prpLdangerUnitDto.getPolicyNo();
		String CertiNo = prpLdangerUnitDto.getCertiNo();

		PrpCmainDto prpCmainDto = new DBPrpCmain(dbManager)
				.findByPrimaryKey(policyNo);
		// The underwriting year is the first four characters of the policy start date's text,
		// which must parse as an integer.
		String uwYear = prpCmainDto.getStartDate().toString().substring(0, 4);
		String tableName = "florepay";
		comCode = prpCmainDto.getComCode();
		String newRepayNo = blBillAction.getNo(dbManager, tableName, riskCode,
				comCode, Integer.parseInt(uwYear), "0");
		// "-1" from getNo means no number was issued.
		if (newRepayNo.equals("-1")) {
			throw new UserException(-98, -7007, this.getClass().getName());
		}
		return newRepayNo;
	}

	/**
	 * 生成直接赔款的清单及结算
	 * 
	 * @param certiNo
	 *            赔案号
	 * @param dangerNo
	 *            危险单位号
	 * @param userCode
	 *            操作员代码
	 * @return repayDto 直接赔款信息
	 * @exception SQLException
	 *                若数据库操作错误，则抛出异常。
	 * @exception Exception
	 *                生成直接赔款信息过程中出现错误，则抛出异常。
	 */
	public RepayDto genRepayInfo(String certiNo, int dangerNo,
			String comCode, String userCode, DBManager dbManager,
			int ClaimAddTimes) throws SQLException, Exception {

		String repolicyNo = "";
		Collection floReItemDtoList = new ArrayList();
		Collection floReTotDtoList = new ArrayList();
		Collection floAbstractDtoList = new ArrayList();
		Collection floShareDtoList = new ArrayList();

		// Reserves the number first, then builds the header and its lists under it; nothing is
		// persisted here.
		String newRepayNo = getNewRepayNo(certiNo, dangerNo, comCode, userCode,
				dbManager,ClaimAddTimes);

		String tableName = "florepay";

		BLBillAction blBillAction = new BLBillAction();
		// 生成分赔主信息
		FloRepayDto floRepayDto = new BLFloRepayAction().createRepay(certiNo,
				dangerNo, newRepayNo, comCode, userCode, dbManager,ClaimAddTimes);
		// A null header returns the reserved number to the pool before the error is raised.
		if (floRepayDto == null) {
			blBillAction.putNo(dbManager, tableName, newRepayNo);
			throw new UserException(-98, -7008, this.getClass().getName()
					+ ".genRepay(" + certiNo + "," + certiNo + ")");
		}

		repolicyNo = floRepayDto.getRepolicyNo();

		// Items, totals, abstracts and shares are each built by their domain action for the same
		// unit, number and claim-add count.
		floReItemDtoList = new BLFloReitemAction().createReItem(certiNo,
				dangerNo, newRepayNo, dbManager,ClaimAddTimes);

		floReTotDtoList = new BLFloRetotAction().createRetot(certiNo, dangerNo,
				newRepayNo, dbManager,ClaimAddTimes);

		floAbstractDtoList = new BLFloAbstractAction().createAbstract(certiNo,
				dangerNo, newRepayNo, dbManager,ClaimAddTimes);

		// Share rows come straight from BLFloShareAction.createShare, not from arrangeRepay.
		floShareDtoList = new BLFloShareAction().createShare(certiNo, dangerNo,
				newRepayNo, dbManager,ClaimAddTimes);
		if(logger.isDebugEnabled()) {
			logger.debug("genRepayInfo(String, int, String, String, DBManager) - 5");
		}

		// The returned DTO carries all five parts, ready for insert.
		RepayDto repayDto = new RepayDto();
		repayDto.setFloRepayDto(floRepayDto);
		repayDto.setFloReItemDtoList(floReItemDtoList);
		repayDto.setFloReTotDtoList(floReTotDtoList);
		repayDto.setFloAbstractDtoList(floAbstractDtoList);
		repayDto.setFloShareDtoList(floShareDtoList);
		return repayDto;
	}

	/**
	 * 生成分赔案
	 * 
	 * @param certiNo
	 *            赔案号
	 * @param dangerNo
	 *            危险单位号
	 * @param userCode
	 *            操作员代码
	 * @return 分赔案号
	 * @exception UserException
	 *                若生成分赔案过程中出现业务错误，则抛出异常。
	 * @exception SQLException
	 *                若数据库操作错误，则抛出异常。
	 * @exception Exception
	 *                若生成分赔案过程中出现错误，则抛出异常。
	 */
	public String genRepay(String certiNo, int dangerNo, String comCode,
			String userCode, DBManager dbManager,int ClaimAddTimes)
			throws UserException, SQLException, Exception {

		String newRepayNo = "";
		String repolicyNo = "";
		String where = "";
		String tableName = "florepay";
		FloPayDto floPayDto = null;
		FloRepayDto floRepayDto = null;
		RepayDto repayDto = null;
		Collection floReItemDtoList = null;
		Collection floReTotDtoList = null;
		BLBillAction blBillAction = new BLBillAction();
		BLPrpLdangerUnitAction blPrpLdangerUnitAction = new BLPrpLdangerUnitAction();
		PrpLdangerUnitDto  prpLdangerUnitDto =   new  PrpLdangerUnitDto ();
		try {

			prpLdangerUnitDto = blPrpLdangerUnitAction
					.findByPrimaryKey(dbManager, certiNo,dangerNo,ClaimAddTimes);
			
			// A reinsure flag of "1" means a repay already exists for this unit; the check runs
			// before genRepayInfo, so no number has been reserved yet.
			if(prpLdangerUnitDto.getReinsureFlag().equals("1")){
				 throw new Exception("分赔案已经生成,不能重复生成");
			}
			dangerNo = prpLdangerUnitDto.getDangerNo();//重新赋值
			
			if(logger.isDebugEnabled()) {
				logger.debug("genRepay(String, int, String, String, DBManager) - genRepay dangerNo        1111      :"+dangerNo);
			}
			// The number is known here only once genRepayInfo has returned; it is read from the
			// returned header.
			repayDto = genRepayInfo(certiNo, dangerNo, comCode, userCode,
					dbManager,ClaimAddTimes);
			newRepayNo = repayDto.getFloRepayDto().getRepayNo();
			if(logger.isDebugEnabled()) {
				logger.debug("genRepay(String, int, String, String, DBManager) - genRepay newRepayNo:"+newRepayNo);
			}
			// Deleting by number before the insert replaces any stale rows with the same number.
			delete(newRepayNo, dbManager);
			insert(repayDto, dbManager);

			// The unit is reread after the insert and flagged "1", so later calls stop at the
			// duplicate guard.
			prpLdangerUnitDto = blPrpLdangerUnitAction
					.findByPrimaryKey(dbManager, certiNo,dangerNo,ClaimAddTimes);
			prpLdangerUnitDto.setReinsureFlag("1");
			blPrpLdangerUnitAction.update(dbManager, prpLdangerUnitDto);

			// The reserved number is consumed only after the insert and the flag update both
			// succeeded.
			blBillAction.deleteNo(dbManager, tableName, newRepayNo);

		} catch (Exception e) {
			// The number goes back to the pool only when it was already known; an empty value
			// means nothing was returned by genRepayInfo.
			if (newRepayNo != null && !newRepayNo.equals("")) {
				blBillAction.putNo(dbManager, tableName, newRepayNo);
			}
			throw e;
		}
		return newRepayNo;
	}
	
	/**
	 * 产生分赔台帐
	 * 
	 * @param dbManager
	 * @param repayNo
	 * @param userCode
	 * @return
	 * @throws UserException
	 * @throws SQLException
	 * @throws Exception
	 */
	public boolean checkRepay(String repayNo, String userCode,
			DBManager dbManager) throws UserException, SQLException, Exception {
		FloRepayDto floRepayDto = null;
		boolean checkResult = false;
		try {
			floRepayDto = new BLFloRepayAction().findByPrimaryKey(dbManager,
					repayNo);
			// Posts the ledger through createBPay on a fresh instance; its result and any
			// exception pass through unchanged.
			checkResult = new BLRepayAction().createBPay(repayNo, userCode,
					dbManager);
			return checkResult;
		} catch (Exception e) {
			throw e;
		}
	}

}
