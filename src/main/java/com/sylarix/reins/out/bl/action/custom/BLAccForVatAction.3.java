package com.sylarix.reins.out.bl.action.custom;

import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.out.bl.action.domain.BLFsoBranchDAction;
import com.sylarix.reins.out.bl.action.domain.BLFsoReplanAction;
import com.sylarix.reins.out.bl.facade.BLFzAccFacade;
import com.sylarix.reins.out.dto.custom.AccDto;
import com.sylarix.reins.out.dto.domain.FsoBranchDDto;
import com.sylarix.reins.out.dto.domain.FsoReplanDto;
import com.sylarix.reins.payment.ui.control.action.UIPrpJreinsFeeAction;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;
import com.sylarix.utility.SysConst;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

public class BLAccForVatAction {

	/**
	 * 分保业务确认（记账）操作
	 *
	 * @param dbManager               DBManager 数据库处理对象
	 * @param treatyNo                字符串 合同编号
	 * @param sectionNo               字符串 合同板块号
	 * @param accPeriod               字符串 帐单期号
	 * @param accType                 字符串 账单类型
	 * @param userCode                字符串 操作用户代码
	 * @param comCode                 字符串 操作机构代码
	 * @throws Exception 结算异常
	 */
	public void concirmAcc(DBManager dbManager,  String treatyNo,	String sectionNo, String accPeriod, String accType,
    								String userCode, String comCode) throws Exception {
		// The stack trace is printed here and the same exception is rethrown to the caller.
		try {
			settleTtyAcc(treatyNo,sectionNo,accPeriod,accType,userCode,comCode);
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
	}

	/**
	 * 批量记账
	 *
	 * @param strAccPeriod       String 账期号
	 * @throws Exception 账务处理异常
	 */
	public void createAccSubVoucher(String strAccPeriod) throws Exception {
		//凭证账簿类型
		String strAccBookType = SysConst.getProperty("ACCBOOKTYPE");
		String strAccBookCode = "";
		// The book code is read only for book type "02"; for any other type it stays empty.
		if(strAccBookType.equals("02")){
			strAccBookCode = SysConst.getProperty("ACCBOOKCODE");
		}

		//中心机构
		String strCenterCode = "";

		//分公司机构
		String strBranchCode = "";

		//子系统标识
		String strAccType = "01";
		
		String accFlag = "";
		
		//为用户Code的默认值。
		String strUserCode = "0000000000";
		
		//业务单号
		String strBusinessNo = "";
		
		//合同编号
		String chTreatyNo = "";
		String ftType = "";
		String strOptType = "";

		String strHongChong = "";

		//结算时间
		String strPayRefDate = "";
		
		UIPrpJreinsFeeAction uiPrpJreinsFeeAction = new UIPrpJreinsFeeAction();
		//记账号码记录集合
		Vector VoucherNoVec= new Vector();
		// The utility UserException is only printed and the batch continues. Every other exception
		// is printed and rethrown.
		try{
			VoucherNoVec=transAccount(strAccBookType ,strAccBookCode ,strCenterCode ,strBranchCode ,strUserCode ,strAccType ,strAccPeriod,strBusinessNo ,chTreatyNo,strPayRefDate,accFlag,ftType);
		} catch (com.sylarix.utility.error.UserException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
	}

	/**
	 * 计算并写出对应临分分保单据的负债账
	 *
	 * @param recertifyNo  字符串 分保单号
	 * @param createrCode  字符串 操作用户代码;
	 * @param comCode      字符串 操作机构代码;
	 * @param dbManager       DBManager 数据库处理
	 * @throws UserException 用户逻辑异常
	 * @throws Exception     其他异常
	 */
	public void genFBAcc(String recertifyNo, String createrCode, String comCode, DBManager dbManager
	) throws UserException, Exception {

		BLFsoBranchDAction blFsoBranchDAction = new BLFsoBranchDAction();
		FzAccDto fzAccDto = null ;
		String conditions = "" ;
		
		
		BLAccAction blAccAction = new BLAccAction() ;
		AccDto accDto = new AccDto();
		Collection fsoBranchDDtoList = new ArrayList();
		FsoBranchDDto fsoBranchDDto = new FsoBranchDDto();
		Collection fzAccDtoList = new ArrayList();

		// The transaction is opened here but never committed or rolled back in this method, so the
		// caller must finish it on the same dbManager.
		dbManager.beginTransaction() ;

		//生成负债账户更新状态信息
		//按再保险单号生成负债账
		accDto = blAccAction.createOFacBAcc(recertifyNo, "6", createrCode,comCode, dbManager) ;
		//为保存负债账和明细进行设置
		fzAccDtoList = accDto.getFzAccDtoList();
		// Remarks must be set before saveFac so the stored accounts carry the "新账单" mark.
		if (fzAccDtoList != null && fzAccDtoList.size() > 0) {
			for (Iterator iter = fzAccDtoList.iterator(); iter.hasNext(); ) {
				fzAccDto = (FzAccDto) iter.next();
				fzAccDto.setRemarks("新账单") ;
			}
		}

		//保存负债账
		blAccAction.saveFac(accDto, dbManager);
		//保存临分负债账明细。
		blAccAction.saveOTtyBDetail(accDto, dbManager);

		// The write-back runs after both saves, so each detail points at an AccNo already stored
		// in this transaction.
		fzAccDtoList = accDto.getFzAccDtoList();
		if (fzAccDtoList != null && fzAccDtoList.size() > 0) {
			for (Iterator iter = fzAccDtoList.iterator(); iter.hasNext(); ) {

				fzAccDto = (FzAccDto) iter.next();

				//获得临分负债账记录集合后，需要写回明细的入帐状态为“已入账”和账单汇总号
				conditions = "ReCertifyNo='" + escapeQuotes(fzAccDto.getRecertifyNo()) + "'"
						   + " And ReinsMode like '3%'" //分出
						   + " AND PayCode ='" + escapeQuotes(fzAccDto.getPayCode()) + "'";

				fsoBranchDDtoList = blFsoBranchDAction.findByConditions(dbManager, conditions) ;
				
				// An account with no matching detail is left as saved, and the loop moves on.
				if( fsoBranchDDtoList == null || fsoBranchDDtoList.size() == 0) {
					continue;
				}
				
				// Every matching detail row is updated, not only the first one.
				for (Iterator iter1 = fsoBranchDDtoList.iterator(); iter1.hasNext(); ) {
					fsoBranchDDto = (FsoBranchDDto) iter1.next();
					fsoBranchDDto.setAccFlag("1") ;
					fsoBranchDDto.setAccNo(fzAccDto.getAccNo()) ;

					blFsoBranchDAction.update(dbManager, fsoBranchDDto);
				}
			}
		}
	}

	/**
	 * 计算并写出对应临分再保分的负债账
	 *
	 * @param recertifyNo  字符串 分保单号
	 * @param createrCode  字符串 操作用户代码;
	 * @param comCode      字符串 操作机构代码;
	 * @param dbManager       DBManager 数据库处理
	 * @throws UserException 用户逻辑异常
	 * @throws Exception     其他异常
	 */
	public void genFRAcc(String recertifyNo, String createrCode, String comCode, DBManager dbManager
	) throws UserException, Exception {

		BLFsoReplanAction blFsoReplanAction = new BLFsoReplanAction();
		FzAccDto fzAccDto = null ;
		String conditions = "", accKind = "" ;
		
		
		BLAccAction blAccAction = new BLAccAction() ;
		AccDto accDto = new AccDto();
		Collection fsoReplanDtoList = new ArrayList();
		FsoReplanDto fsoReplanDto = new FsoReplanDto();
		Collection fzAccDtoList = new ArrayList();

		//生成负债账户更新状态信息
		accDto = createOFacRAcc(recertifyNo, "2", createrCode,comCode, dbManager) ;
		//为保存负债账和明细进行设置
		fzAccDtoList = accDto.getFzAccDtoList();
		if (fzAccDtoList != null && fzAccDtoList.size() > 0) {
			for (Iterator iter = fzAccDtoList.iterator(); iter.hasNext(); ) {
				fzAccDto = (FzAccDto) iter.next();
				fzAccDto.setRemarks("新账单") ;
			}
		}

		//保存负债账
		blAccAction.saveFac(accDto, dbManager);
		//保存临分负债账明细。
		blAccAction.saveOTtyBDetail(accDto, dbManager);

		fzAccDtoList = accDto.getFzAccDtoList();
		if (fzAccDtoList != null && fzAccDtoList.size() > 0) {
			for (Iterator iter = fzAccDtoList.iterator(); iter.hasNext(); ) {

				fzAccDto = (FzAccDto) iter.next();

				// The kind chooses the key column: P matches on RePolicyNo, E on ReendorNo and C
				// on RepayNo. Each is narrowed to outgoing rows for the same ReinsCode/fReinsCode
				// pair.
				accKind = fzAccDto.getAccKind() ;
				//获得临分负债账记录集合后，需要写回明细的入帐状态和账单汇总号
				if(accKind.equals("P")){
					conditions = "RePolicyNo='" + escapeQuotes(fzAccDto.getRecertifyNo()) + "'"
							   + " And ReinsMode like '3%'" //分出
							   + " And PayType='P'"    //分单
							   + " And ReinsCode='" +  escapeQuotes(fzAccDto.getReinsCode()) + "'"
							   + " And fReinsCode='" +  escapeQuotes(fzAccDto.getFReinsCode()) + "'";
				}else if (accKind.equals("E")){
					conditions = "ReendorNo='" + escapeQuotes(fzAccDto.getRecertifyNo()) + "'"
							   + " And ReinsMode like '3%'" //分出
							   + " And PayType='E'"    //批单
							   + " And ReinsCode='" +  escapeQuotes(fzAccDto.getReinsCode()) + "'"
							   + " And fReinsCode='" +  escapeQuotes(fzAccDto.getFReinsCode()) + "'";
				}else if(accKind.equals("C")){
					conditions = "RepayNo='" + escapeQuotes(fzAccDto.getRecertifyNo()) + "'"
							   + " And ReinsMode like '3%'" //分出
							   + " And (PayType='C' Or PayType='C')"    //理赔
							   + " And ReinsCode='" +  escapeQuotes(fzAccDto.getReinsCode()) + "'"
							   + " And fReinsCode='" +  escapeQuotes(fzAccDto.getFReinsCode()) + "'";
				}


				fsoReplanDtoList = blFsoReplanAction.findByConditions(dbManager, conditions) ;
				
				if( fsoReplanDtoList != null && fsoReplanDtoList.size() != 0) {
					//只取第一条记录
					for (Iterator iter1 = fsoReplanDtoList.iterator(); iter1.hasNext(); ) {
						fsoReplanDto = (FsoReplanDto) iter1.next();
						break;
					}
				}
				
				// The replan record gets AccFlag "10", while the branch details in genFBAcc get
				// "1".
				fsoReplanDto.setAccFlag("10") ;
				fsoReplanDto.setAccNo(fzAccDto.getAccNo()) ;
				blFsoReplanAction.update(dbManager, fsoReplanDto);
			}
		}
	}

	/**
	 * 分保费确认（记账）操作
	 *
	 * @param recertifyNo                字符串 合同编号
	 * @param accPeriod              字符串 账期
	 * @param userCode               字符串 操作用户代码
	 * @param comCode                字符串 操作机构代码
	 * @throws Exception  其他异常
	 */
	public void concirmAccF(String recertifyNo, String accPeriod, String userCode, String comCode) throws Exception {
		DBManager dbManager = new DBManager();//数据库处理类
		BLAccIndividAction individAction = new BLAccIndividAction();
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();

			String reinsOutType = "";
			//单引号转义，防止条件语句被注入
			String safeRecertifyNo = recertifyNo == null ? null : recertifyNo.replace("'", "''");
			// Keeps only accounts for this recertifyNo whose Flag starts with '0'. The value is
			// quote-escaped, but the raw recertifyNo is what gets passed on to the settle calls.
			Collection fzAccList = new BLFzAccFacade().findByConditions(" recertifyNo = '"+safeRecertifyNo+"' and SubStr(Flag,0,1)='0' ");
			Iterator iter = fzAccList.iterator();
			// Each matching account row triggers one settle call for the whole recertifyNo.
			// optType "0" settles as "out" and "1" as "in"; any other value is skipped.
			while (iter.hasNext()) {
				FzAccDto fsoReplanDto = (FzAccDto) iter.next();
				String optType = fsoReplanDto.getOptType();
				if ("0".equals(optType)) {
					reinsOutType = "out";
					settleFacAcc(recertifyNo,userCode, accPeriod, comCode,reinsOutType, dbManager);
				} else if("1".equals(optType)){
					reinsOutType = "in";
					settleFacAccNew(recertifyNo,userCode, accPeriod, comCode,reinsOutType, dbManager);
				}
			}
			// All settle calls share one transaction, so a failure on any row undoes every row.
			dbManager.commitTransaction();
		} catch (Exception e) {
			// Any exception rolls back everything and is rethrown unchanged. The connection is
			// closed in finally on both paths.
			dbManager.rollbackTransaction();
			throw e;

		} finally {
			dbManager.close();
		}
	}

	/**
	 * 条件语句中的字符串值单引号转义
	 */
	private static String escapeQuotes(String value) {
		// Doubles each single quote so the value stays inside its SQL literal, e.g. A'1 becomes
		// A''1. A null value is returned as null.
		return value == null ? null : value.replace("'", "''");
	}
}
