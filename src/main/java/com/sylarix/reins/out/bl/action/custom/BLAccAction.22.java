package com.sylarix.reins.out.bl.action.custom;

import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.common.dto.domain.FzItemDto;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFzAcc;
import com.sylarix.reins.function.insutil.bl.action.domain.BLPrpDcompanyAction;
import com.sylarix.reins.out.bl.action.domain.BLFsoBranchDAction;
import com.sylarix.reins.out.bl.action.domain.BLFsoReplanAction;
import com.sylarix.reins.out.bl.action.domain.BLFzAccAction;
import com.sylarix.reins.out.dto.custom.AccDto;
import com.sylarix.reins.out.dto.domain.FsoBranchDDto;
import com.sylarix.reins.out.dto.domain.FsoReplanDto;
import com.sylarix.reins.out.dto.domain.FzPayAccDto;
import com.sylarix.reins.out.dto.domain.FzPayItemDto;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.DBManager;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Builds reinsurance accounts (facultative ceded and accepted, cash-loss ceded), the vouchers for
 * ceded accounts and the pay-account records, and writes each new account number back onto the
 * source rows it came from.
 */
public class BLAccAction {

	/**
	 * 取合约在账期内G类账单的分项号
	 * @param treatyNo
	 * @param accPeriod
	 * @param dbManager
	 * @return
	 */
	private Collection getSectionInfo(String treatyNo, String accPeriod, DBManager dbManager) throws UserException,
			SQLException, Exception {
		Collection sectionList = new ArrayList<>();
		String statementStr = "";
		// 单引号转义，防止拼接SQL被注入
		statementStr = new StringBuilder().append(" SELECT DISTINCT sectionNo FROM FZACC WHERE treatyNo='")
				.append(String.valueOf(treatyNo).replace("'", "''")).append("' ").append("AND accPeriod ='")
				.append(String.valueOf(accPeriod).replace("'", "''")).append("' AND accKind='G'")
				.toString();
		System.out.println("===statementStr=" + statementStr);
		// Returns each section number once (DISTINCT) among the G-kind accounts of this treaty and
		// period.
		sectionList = new DBFzAcc(dbManager).getSectionInfo(statementStr);
		return sectionList;
	}

	/**
	 * 单引号转义，用于拼接SQL条件中的字符串值
	 */
	private static String escapeSql(String value) {
		// String.valueOf turns null into the text "null" instead of throwing. Doubling each quote
		// keeps the value inside the SQL literal, so AB'C becomes AB''C.
		return String.valueOf(value).replace("'", "''");
	}

	/**
	 * 按付款机构级别（总公司、省公司、中支公司）生成临分凭证，并设置结算标志
	 */
	public void sunnyCreateVoucher(String recertifyNo, String accPeriod, String userCode, String icomCode,
			DBManager dbManager) throws UserException, SQLException, Exception {
		Collection fzAccBDtoList = null;
		Collection fzAccRDtoList = null;
		Iterator iterator = null;
		FzAccDto fzAccDto = null;
		String lastFlag = "";
		String comCode = "00000000";
		// The counter is 1-based, so only the last account equals size(). With 3 accounts the
		// flags run N, N, Y.
		int i = 1;
		fzAccBDtoList = new BLFzAccAction().getOFacAccB(recertifyNo, "1", dbManager);
		fzAccRDtoList = new BLFzAccAction().getOFacAccR(recertifyNo, "1", dbManager);
		// Both totals arrays are sized from the R list, so that list must not be null. They are
		// created once and passed to every voucher call, so the totals build up across all B
		// accounts and must not be re-created inside the loop.
		double[] sumBalanceS = new double[fzAccRDtoList.size() + 1];
		double[] sumBalance = new double[fzAccRDtoList.size() + 1];
		if (fzAccBDtoList != null) {
			System.out.println("\u786e\u8ba4\u5bf9\u5185\u5e10\u5355");
			iterator = fzAccBDtoList.iterator();
			while (iterator.hasNext()) {
				fzAccDto = (FzAccDto) iterator.next();
				// 最后一条账单标记为Y
				if (i == fzAccBDtoList.size()) {
					lastFlag = "Y";
				} else {
					lastFlag = "N";
				}
				comCode = fzAccDto.getPayCode();
				System.out.println("----------lastFlag===" + lastFlag);
				// The order of these tests matters. "00000000" also ends in six and four zeros,
				// and a code like "12000000" also ends in four zeros, so the head-office test must
				// come first and the province test before the county test. A pay code shorter than
				// 8 characters throws here. A code matching no level creates no voucher, but i
				// still advances.
				if (comCode.equals("00000000")) {
					System.out.println("\u603b\u516c\u53f8");
					new BLVoucherAction()
							.createFacVoucherInfo(fzAccDto, fzAccRDtoList, accPeriod, userCode, icomCode, lastFlag, "0",
							sumBalanceS, sumBalance, dbManager);
				} else if (comCode.substring(2, 8).equals("000000")) {
					System.out.println("\u7701\u516c\u53f8");
					new BLVoucherAction()
							.createFacVoucherInfo(fzAccDto, fzAccRDtoList, accPeriod, userCode, icomCode, lastFlag, "1",
							sumBalanceS, sumBalance, dbManager);
					new BLVoucherAction()
							.createFacYVoucherInfo(fzAccDto, fzAccRDtoList, accPeriod, userCode, icomCode, lastFlag,
							sumBalanceS, sumBalance, dbManager);
				} else if (comCode.substring(4, 8).equals("0000")) {
					System.out.println("\u4e2d\u652f\u516c\u53f8");
					new BLVoucherAction()
							.createFacVoucherInfo(fzAccDto, fzAccRDtoList, accPeriod, userCode, icomCode, lastFlag, "2",
							sumBalanceS, sumBalance, dbManager);
					new BLVoucherAction().createFacSVoucherInfo(fzAccDto, accPeriod, userCode, icomCode, dbManager);
					new BLVoucherAction()
							.createFacYVoucherInfo(fzAccDto, fzAccRDtoList, accPeriod, userCode, icomCode, lastFlag,
							sumBalanceS, sumBalance, dbManager);
				}
				i++;
			}
		}
		// Runs even when the B list is null or empty, so the settle flag is set whether or not any
		// voucher was made.
		new BLFzAccAction().setSettleFlagFac(recertifyNo, accPeriod, dbManager);
	}

	/**
	 * 生成临分分出账单，并回写分支机构明细的账单号
	 */
	public void genFBAcc(String recertifyNo, String createrCode, String comCode, DBManager dbManager)
			throws UserException, Exception {
		BLFsoBranchDAction blFsoBranchDAction = new BLFsoBranchDAction();
		FzAccDto fzAccDto = null;
		String conditions = "";
		BLAccAction blAccAction = new BLAccAction();
		AccDto accDto = new AccDto();
		Collection fsoBranchDDtoList = new ArrayList<>();
		FsoBranchDDto fsoBranchDDto = new FsoBranchDDto();
		Collection fzAccDtoList = new ArrayList<>();
		dbManager.beginTransaction();
		accDto = blAccAction.createOFacBAcc(recertifyNo, "6", createrCode, comCode, dbManager);
		blAccAction.saveFac(accDto, dbManager);
		blAccAction.saveOTtyBDetail(accDto, dbManager);
		fzAccDtoList = accDto.getFzAccDtoList();
		if (fzAccDtoList != null && fzAccDtoList.size() > 0) {
			Iterator iter = fzAccDtoList.iterator();
			while (iter.hasNext()) {
				fzAccDto = (FzAccDto) iter.next();
				// Every branch detail whose ReinsMode starts with 3 and that has the same
				// recertify number and pay code is marked AccFlag "1" and given this account's
				// number.
				conditions = new StringBuilder().append("ReCertifyNo='").append(escapeSql(fzAccDto.getRecertifyNo()))
						.append("'").append(" And ReinsMode like '3%'").append(" AND PayCode ='")
						.append(escapeSql(fzAccDto.getPayCode())).append("'").toString();
				fsoBranchDDtoList = blFsoBranchDAction.findByConditions(dbManager, conditions);
				if (fsoBranchDDtoList != null && fsoBranchDDtoList.size() != 0) {
					Iterator iter1 = fsoBranchDDtoList.iterator();
					while (iter1.hasNext()) {
						fsoBranchDDto = (FsoBranchDDto) iter1.next();
						fsoBranchDDto.setAccFlag("1");
						fsoBranchDDto.setAccNo(fzAccDto.getAccNo());
						blFsoBranchDAction.update(dbManager, fsoBranchDDto);
					}
				}
			}
			return;
		}
		// Reached only when no accounts were created; the success path returns inside the if.
		throw new UserException(-98, -9051, getClass().getName() + ".genFBAcc(" + recertifyNo + ")");
	}

	/**
	 * 生成临分分入账单，并按账单类别（P/E/C）回写再保计划的账单号
	 */
	public void genFRAcc(String recertifyNo, String createrCode, String comCode, DBManager dbManager)
			throws UserException, Exception {
		BLFsoReplanAction blFsoReplanAction = new BLFsoReplanAction();
		FzAccDto fzAccDto = null;
		String conditions = "";
		String accKind = "";
		BLAccAction blAccAction = new BLAccAction();
		AccDto accDto = new AccDto();
		Collection fsoReplanDtoList = new ArrayList<>();
		FsoReplanDto fsoReplanDto = new FsoReplanDto();
		Collection fzAccDtoList = new ArrayList<>();
		accDto = blAccAction.createOFacRAcc(recertifyNo, "2", createrCode, comCode, dbManager);
		blAccAction.saveFac(accDto, dbManager);
		blAccAction.saveOTtyBDetail(accDto, dbManager);
		fzAccDtoList = accDto.getFzAccDtoList();
		if (fzAccDtoList != null && fzAccDtoList.size() > 0) {
			Iterator iter = fzAccDtoList.iterator();
			while (iter.hasNext()) {
				fzAccDto = (FzAccDto) iter.next();
				// The account kind chooses the key column compared with the account's recertify
				// number: P uses RePolicyNo, E uses ReendorNo, C uses RepayNo. All three also
				// match on the reinsurer code pair.
				accKind = fzAccDto.getAccKind();
				if (accKind.equals("P")) {
					conditions = new StringBuilder().append("RePolicyNo='").append(escapeSql(fzAccDto.getRecertifyNo()))
							.append("'").append(" And ReinsMode like '3%'").append(" And PayType='P'")
							.append(" And ReinsCode='").append(escapeSql(fzAccDto.getReinsCode())).append("'")
							.append(" And fReinsCode='").append(escapeSql(fzAccDto.getFReinsCode())).append("'")
							.toString();
				} else if (accKind.equals("E")) {
					conditions = new StringBuilder().append("ReendorNo='").append(escapeSql(fzAccDto.getRecertifyNo()))
							.append("'").append(" And ReinsMode like '3%'").append(" And PayType='E'")
							.append(" And ReinsCode='").append(escapeSql(fzAccDto.getReinsCode())).append("'")
							.append(" And fReinsCode='").append(escapeSql(fzAccDto.getFReinsCode())).append("'")
							.toString();
				} else if (accKind.equals("C")) {
					conditions = new StringBuilder().append("RepayNo='").append(escapeSql(fzAccDto.getRecertifyNo()))
							.append("'").append(" And ReinsMode like '3%'").append(" And (PayType='C' Or PayType='C')")
							.append(" And ReinsCode='").append(escapeSql(fzAccDto.getReinsCode())).append("'")
							.append(" And fReinsCode='").append(escapeSql(fzAccDto.getFReinsCode())).append("'")
							.toString();
				}
				fsoReplanDtoList = blFsoReplanAction.findByConditions(dbManager, conditions);
				if (fsoReplanDtoList != null && fsoReplanDtoList.size() != 0) {
					Iterator iter1 = fsoReplanDtoList.iterator();
					// Only the first matching plan row receives the account number.
					if (iter1.hasNext()) {
						fsoReplanDto = (FsoReplanDto) iter1.next();
					}
				}
				fsoReplanDto.setAccFlag("10");
				fsoReplanDto.setAccNo(fzAccDto.getAccNo());
				blFsoReplanAction.update(dbManager, fsoReplanDto);
			}
			return;
		}
		throw new UserException(-98, -9051, getClass().getName() + ".genFRAcc(" + recertifyNo + ")");
	}

	/**
	 * 生成现金赔款分出账单，并回写分支机构明细
	 */
	public void genCBAcc(String recertifyNo, String treatyNo, String sectionNo, String createrCode, String comCode,
			String serialNo, String accperiod, DBManager dbManager) throws Exception {
		AccDto accDto = new AccDto();
		BLFsoBranchDAction blFsoBranchDAction = new BLFsoBranchDAction();
		FzAccDto fzAccDto = null;
		BLAccAction blAccAction = new BLAccAction();
		accDto = blAccAction.createCashLossB(recertifyNo, treatyNo, sectionNo, "7", createrCode, comCode, serialNo,
				accperiod, dbManager);
		blAccAction.save(accDto, dbManager);
		// The account list must not be null. If it is empty, nothing is written back and no error
		// is raised, unlike genFBAcc and genFRAcc.
		Iterator itfzacc = accDto.getFzAccDtoList().iterator();
		while (itfzacc.hasNext()) {
			fzAccDto = (FzAccDto) itfzacc.next();
			blFsoBranchDAction.updateForLossB(fzAccDto.getAccNo(), treatyNo, recertifyNo, fzAccDto.getComCode(),
					dbManager);
		}
	}

	/**
	 * 根据账单及账单明细组装支付账单和支付明细
	 * @param createrCode
	 * @param fzAccDtoList
	 * @param fzItemDtoList
	 * @param fzPayAccList 输出的支付账单
	 * @param fzPayItemList 输出的支付明细
	 * @param dbManager
	 * @throws SQLException
	 * @throws Exception
	 */
	public void crtCRAccDetail(String createrCode, Collection fzAccDtoList, Collection fzItemDtoList,
			Collection fzPayAccList, Collection fzPayItemList, DBManager dbManager) throws SQLException, Exception {
		FzAccDto fzAccDto = null;
		FzItemDto fzItemDto = null;
		FzPayItemDto fzPayItemDto = null;
		// fzPayAccList and fzPayItemList are outputs owned by the caller. They are only appended
		// to, never cleared. An empty account list leaves both unchanged.
		Iterator itfzacc = fzAccDtoList.iterator();
		new DecimalFormat("0.00");
		int intCount = 0;
		int intEndCount = 0;
		String strPayAccNo = "";
		if (fzAccDtoList.size() != 0) {
			intEndCount = fzAccDtoList.size();
			while (itfzacc.hasNext()) {
				intCount++;
				fzAccDto = (FzAccDto) itfzacc.next();
				// 支付账单号 = 账单号 + 险种 + 两位序号
				if (intCount < 10) {
					strPayAccNo = fzAccDto.getAccNo() + fzAccDto.getRiskCode() + "0" + intCount;
				} else {
					strPayAccNo = fzAccDto.getAccNo() + fzAccDto.getRiskCode() + intCount;
				}
				FzPayAccDto fzPayAccDto = new FzPayAccDto();
				fzPayAccDto.setPayAccNo(strPayAccNo);
				fzPayAccDto.setAccNo(fzAccDto.getAccNo());
				fzPayAccDto.setOptType(fzAccDto.getOptType());
				fzPayAccDto.setAccType(fzAccDto.getAccType());
				fzPayAccDto.setAccKind(fzAccDto.getAccKind());
				fzPayAccDto.setComCode(fzAccDto.getComCode()); // 保单管理公司
				fzPayAccDto.setComName(new BLPrpDcompanyAction().getComCName(dbManager, fzAccDto.getComCode()));
				fzPayAccDto.setInsuredName(fzAccDto.getInsuredName());
				fzPayAccDto.setDamageDate(fzAccDto.getDamageDate());
				fzPayAccDto.setTreatyNo(fzAccDto.getTreatyNo());
				fzPayAccDto.setSectionNo(fzAccDto.getSectionNo());
				fzPayAccDto.setTreatyName(fzAccDto.getTreatyName());
				fzPayAccDto.setAccPeriod(fzAccDto.getAccPeriod());
				fzPayAccDto.setRepolicyNo(fzAccDto.getRepolicyNo());
				fzPayAccDto.setReCertifyNo(fzAccDto.getRecertifyNo());
				fzPayAccDto.setDrCertifyNo(fzAccDto.getDrcertifyNo());
				fzPayAccDto.setDangerNo(fzAccDto.getDangerNo());
				fzPayAccDto.setYourRef(fzAccDto.getYourRef());
				fzPayAccDto.setFacFlag(fzAccDto.getFacFlag());
				fzPayAccDto.setReinsType(fzAccDto.getReinsType());
				fzPayAccDto.setReinsCode(fzAccDto.getReinsCode());
				fzPayAccDto.setReinsName(fzAccDto.getReinsName());
				fzPayAccDto.setPayCode(fzAccDto.getPayCode()); // 被分保公司
				fzPayAccDto.setPayName(fzAccDto.getPayName());
				fzPayAccDto.setUwYear(fzAccDto.getUwYear());
				// The class code is the first two characters of the risk code, so the risk code
				// needs at least two characters.
				fzPayAccDto.setClassCode(fzAccDto.getRiskCode().substring(0, 2));
				fzPayAccDto.setRiskCode(fzAccDto.getRiskCode());
				fzPayAccDto.setShareRate(fzAccDto.getShareRate());
				fzPayAccDto.setCurrency1(fzAccDto.getCurrency1());
				fzPayAccDto.setExchRate1(fzAccDto.getExchRate1());
				fzPayAccDto.setCurrency(fzAccDto.getCurrency());
				fzPayAccDto.setRemarks(fzAccDto.getRemarks());
				fzPayAccDto.setMemo(fzAccDto.getMemo());
				fzPayAccDto.setSepeFlag(fzAccDto.getSepeFlag());
				fzPayAccDto.setSettleType(fzAccDto.getSettleType());
				fzPayAccDto.setMakeComCode(fzAccDto.getComCode());
				fzPayAccDto.setAccDate(fzAccDto.getAccDate());
				fzPayAccDto.setCreaterCode(createrCode);
				fzPayAccDto.setCreateDate(new DateTime().current());
				fzPayAccDto.setBelongType(fzAccDto.getBelongType());
				fzPayAccDto.setBusinessFlag(fzAccDto.getBusinessFlag());
				fzPayAccDto.setFlag("0000000000");
				fzPayAccDto.setBusinessType1(fzAccDto.getBusinessType1());
				// The full item list is scanned again for every account, matching on account
				// number. Each matched item gets the same pay account number as its account. Item
				// account numbers must not be null.
				Iterator itfzItem = fzItemDtoList.iterator();
				// 取属于当前账单的明细
				while (itfzItem.hasNext()) {
					fzItemDto = (FzItemDto) itfzItem.next();
					if (fzItemDto.getAccNo().equals(fzAccDto.getAccNo())) {
						fzPayItemDto = new FzPayItemDto();
						fzPayItemDto.setPayAccNo(strPayAccNo);
						fzPayItemDto.setItemNo(fzItemDto.getItemNo());
						fzPayItemDto.setItemCode(fzItemDto.getItemCode());
						fzPayItemDto.setItemName(fzItemDto.getItemName());
						fzPayItemDto.setItemRate(fzItemDto.getItemRate());
						fzPayItemDto.setCurrency1(fzItemDto.getCurrency1());
						fzPayItemDto.setCurrency(fzItemDto.getCurrency());
						fzPayItemDto.setItemFlag(fzItemDto.getItemFlag());
						fzPayItemDto.setFlag(fzItemDto.getFlag());
						fzPayItemDto.setItemRate(fzItemDto.getItemRate());
						fzPayItemDto.setItemValue(fzItemDto.getItemValue());
						fzPayItemDto.setItemValue1(fzItemDto.getItemValue1());
						fzPayItemDto.setBusinesstype1(fzItemDto.getBusinessType1());
						fzPayItemDto.setPolicyType(fzItemDto.getPolicyType());
						fzPayItemDto.setRiskCode(fzItemDto.getRiskCode());
						fzPayItemList.add(fzPayItemDto);
					}
				}
				fzPayAccDto.setBusinessType1(fzItemDto.getBusinessType1());
				fzPayAccDto.setBalance(fzAccDto.getBalance());
				fzPayAccDto.setBalance1(fzAccDto.getBalance1());
				fzPayAccList.add(fzPayAccDto);
			}
		}
	}
}
