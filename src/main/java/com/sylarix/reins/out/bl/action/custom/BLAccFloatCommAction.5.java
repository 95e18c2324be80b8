package com.sylarix.reins.out.bl.action.custom;
import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.common.dto.domain.FzItemDto;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFzAcc;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFzItem;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFzPlanDetail;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFzPlanMain;
import com.sylarix.reins.out.bl.action.domain.BLFhTreatyAction;
import com.sylarix.reins.out.bl.action.domain.BLFsoReplanAction;
import com.sylarix.reins.out.dto.custom.AccDto;
import com.sylarix.reins.out.dto.custom.AccFloatCommisionDto;
import com.sylarix.reins.out.dto.domain.FhSectionDto;
import com.sylarix.reins.out.dto.domain.FhTreatyDto;
import com.sylarix.reins.out.dto.domain.FzPayAccDto;
import com.sylarix.reins.out.dto.domain.FzPayItemDto;
import com.sylarix.reins.out.resource.dtofactory.custom.DBRepay;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFzPayAcc;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFzPayItem;
import com.sylarix.reins.utility.dto.domain.PrpDAccItemDto;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class BLAccFloatCommAction {

	/**
	 * Finds the account item whose code matches the pay item's code. It names the pay item by the
	 * sign of premium and by accType, "R" picking the English names and anything else the Chinese
	 * ones. It copies the debit/credit side and returns the new running balance.
	 */
	public double iCalPayItemValueAndPosition(String accType, Collection accItemList, FzPayItemDto fzPayItemDto,
			double premium, double currentBalance) throws Exception {
		PrpDAccItemDto accItemDto = new PrpDAccItemDto();

		// 1.账户借贷方取值
		Iterator ititem = accItemList.iterator();
		double balance = 0;
		// If no code matches, the loop ends on the last item of the list. On an empty list, the
		// blank dto created above is used.
		while (ititem.hasNext()) {
			accItemDto = (PrpDAccItemDto) ititem.next();
			if (accItemDto.getAccItemCode().equals(fzPayItemDto.getItemCode()))
				break;
		}
		if (premium >= 0) {
			if (accType.equals("R"))
				fzPayItemDto.setItemName(accItemDto.getPositiveEName());
			else {
				fzPayItemDto.setItemName(accItemDto.getPositiveCName());
			}
		} else {
			if (accType.equals("R"))
				fzPayItemDto.setItemName(accItemDto.getNegativeEName());
			else {
				fzPayItemDto.setItemName(accItemDto.getNegativeCName());
			}
		}
		fzPayItemDto.setItemFlag(accItemDto.getItemPlace());// 借贷方

		// Credit ("C") adds itemValue1 and any other flag subtracts it. For example, a balance of
		// 100 with itemValue1 30 gives 130 on credit and 70 on debit. premium only chooses the
		// positive or negative name.
		if (fzPayItemDto.getItemFlag().equals("C")) {// 贷方
			balance = currentBalance + fzPayItemDto.getItemValue1();
		} else {// 借方
			balance = currentBalance - fzPayItemDto.getItemValue1();
		}
		return balance;
	}

	/**
	 * 取截止到 endDate 的合约分账赔款信息。
	 * 
	 * @param treatyNo
	 *            合同号
	 * @param sectionNo
	 *            分账号
	 * @param endDate
	 *            终止日期
	 * @return 赔款信息集合
	 * @throws Exception
	 */
	public Collection iCrtOTtyBDetailCalOSLoss(String treatyNo,
			String sectionNo, String endDate, DBManager dbManager)
			throws Exception {
		Collection accOsDtoList = new ArrayList();
		// 1. 获取 赔款明细
		accOsDtoList = new DBRepay().getRepayInfoOfTtyDetail(treatyNo,
				sectionNo, "", endDate, dbManager);
		return accOsDtoList;
	}

	/**
	 * 生成浮动手续费明细：对收付机构与账单机构相同、且在旧收付账中找不到对应记录的浮动手续费，
	 * 生成 fzPayAcc 及其浮动手续费 fzPayItem。
	 * 
	 * @param fzPayAccList
	 *            生成的收付账
	 * @param fzPayItemList
	 *            生成的收付账明细
	 * @param fzItemList
	 *            分账因子
	 * @param fzPayAccListOld
	 *            已有的收付账
	 * @param accFloatCommisionDtoList
	 *            分出比例合约浮动手续费信息
	 */
	public void iCrtOTtyBDetailPayExistsFloatComm(
			Collection fzPayAccList, Collection fzPayItemList,
			FzAccDto fzAccDto, Collection fzItemList,
			Collection fzPayAccListOld, Collection fzPayItemListOld,
			Collection accFloatCommisionDtoList, PageRecord prpdAccItemList,
			Collection fhItemList, String createrCode, String makeComCode,
			DBManager dbManager) throws Exception {

		DecimalFormat decimalFormat = new DecimalFormat("0.00");

		Iterator itFzItemList = null;
		FzItemDto fzItemDto = new FzItemDto();
		FzAccDto fzAccDtoTem = new FzAccDto();
		AccFloatCommisionDto accFloatCommisionDto = new AccFloatCommisionDto();
		String strPayAccNo = ""; // 收付账号
		Iterator itAccFloatCommisionDtoList = null;
		String accNo = "";
		String conditions = "";
		double dblItemValue1 = 0;
		double dblItemValue2 = 0;
		double dblCurrValue = 0;
		double dblCurrValue1 = 0;
		double dblSumBalance1 = 0;
		double dblSumBalance = 0;
		double[] dblSumItemValue1 = null;
		double[] dblSumItemValue = null;
		double balance = 0;
		double balance1 = 0;
		int intEndCount = 0;
		int intCount = 0;
		boolean find = false;

		accNo = fzAccDto.getAccNo();

		// Sized one past the factor count because each sum is indexed by itemNo, so item numbers
		// must lie between 0 and fzItemList.size(). For example, three factors numbered 1 to 3
		// give arrays of length 4, and an itemNo of 4 would throw ArrayIndexOutOfBoundsException.
		dblSumItemValue1 = new double[fzItemList.size() + 1];
		dblSumItemValue = new double[fzItemList.size() + 1];

		itFzItemList = fzItemList.iterator();

		if (accFloatCommisionDtoList.size() != 0) {
			intEndCount = accFloatCommisionDtoList.size();
			itAccFloatCommisionDtoList = accFloatCommisionDtoList.iterator();
			while (itAccFloatCommisionDtoList.hasNext()) {
				accFloatCommisionDto = (AccFloatCommisionDto) itAccFloatCommisionDtoList
						.next();
				// Only commission entries whose paycode equals the bill's comCode produce pay
				// accounts.
				if (accFloatCommisionDto.getPaycode().equals(
						fzAccDto.getComCode())) {
					balance = 0;
					balance1 = 0;
					// The pay account number is accNo + riskCode + the counter padded to two
					// digits. For example, accNo "A1", riskCode "0301" and count 3 give
					// "A1030103", and count 12 gives "A1030112". From 100 on, the counter takes
					// three digits. The counter is shared by every matching commission entry in
					// this call, so numbers stay distinct within one run.
					if (++intCount < 10) {
						strPayAccNo = accNo + accFloatCommisionDto.getRiskCode()
								+ "0" + intCount;
					} else {
						strPayAccNo = accNo + accFloatCommisionDto.getRiskCode()
								+ intCount;
					}
					Iterator it = fzPayAccListOld.iterator();
					String riskCode1 = "";
					String comCode = "";
					String businessType1 = "";
					while (it.hasNext()) {
						FzPayAccDto fzPayAccDtoOld = (FzPayAccDto) it.next();

						// If an old pay account already holds this number, the counter moves on by
						// one. This check is made in a single pass over the old list, one step per
						// matching record.
						if (strPayAccNo.equals(fzPayAccDtoOld.getPayAccNo())) {
							if (++intCount < 10) {
								strPayAccNo = accNo
										+ accFloatCommisionDto.getRiskCode()
										+ "0" + intCount;
							} else {
								strPayAccNo = accNo
										+ accFloatCommisionDto.getRiskCode()
										+ intCount;
							}
						}
						riskCode1 = fzPayAccDtoOld.getRiskCode();
						comCode = fzPayAccDtoOld.getComCode();
						businessType1 = fzPayAccDtoOld.getBusinessType1();

						// An old pay account counts as the same commission only when risk code,
						// comCode and businessType1 all match. Then no new account is built.
						if (accFloatCommisionDto.getRiskCode().equals(riskCode1)
								&& accFloatCommisionDto.getComcode().equals(
										comCode)
								&& accFloatCommisionDto.getBusinessType1()
										.equals(businessType1)) {
							find = true;
							break;
						}
						find = false;
					}
					if (find == false) {// 旧收付账中没有对应记录时新建

						FzPayAccDto fzPayAccDto = new FzPayAccDto();
						fzPayAccDto.setPayAccNo(strPayAccNo);
						fzPayAccDto.setAccNo(fzAccDto.getAccNo());
						fzPayAccDto.setOptType(fzAccDto.getOptType());
						fzPayAccDto.setAccType(fzAccDto.getAccType());
						fzPayAccDto.setAccKind(fzAccDto.getAccKind());
						fzPayAccDto.setComCode(accFloatCommisionDto
								.getComcode());
						fzPayAccDto.setComName(accFloatCommisionDto
								.getComName());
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
						fzPayAccDto.setPayCode(fzAccDto.getPayCode());
						fzPayAccDto.setPayName(fzAccDto.getPayName());
						fzPayAccDto
								.setUwYear(fzAccDto.getUwYear());
						// The class code is the first two characters of the risk code. A risk code
						// shorter than two characters throws StringIndexOutOfBoundsException.
						fzPayAccDto.setClassCode(accFloatCommisionDto
								.getRiskCode().substring(0, 2));
						fzPayAccDto.setRiskCode(accFloatCommisionDto
								.getRiskCode());
						fzPayAccDto.setShareRate(fzAccDto.getShareRate());
						fzPayAccDto.setCurrency1(fzAccDto.getCurrency1());
						fzPayAccDto.setExchRate1(fzAccDto.getExchRate1());
						fzPayAccDto.setCurrency(fzAccDto.getCurrency());

						fzPayAccDto.setRemarks(fzAccDto.getRemarks());
						fzPayAccDto.setMemo(fzAccDto.getMemo());
						fzPayAccDto.setSepeFlag(fzAccDto.getSepeFlag());
						fzPayAccDto.setSettleType(fzAccDto.getSettleType());
						fzPayAccDto.setMakeComCode(makeComCode);
						fzPayAccDto.setAccDate(fzAccDto.getAccDate());

						fzPayAccDto.setCreaterCode(createrCode);
						DateTime dateTime = new DateTime();
						fzPayAccDto.setCreateDate(dateTime.current());
						fzPayAccDto.setBelongType(fzAccDto
								.getBelongType());
						fzPayAccDto.setBusinessFlag(fzAccDto.getBusinessFlag());
						fzPayAccDto.setBusinessType1(accFloatCommisionDto
								.getBusinessType1());

						fzPayAccDto.setFlag("0000000000");

						itFzItemList = fzItemList.iterator();
						// 只取代码和标志均为 22 的第一个分账因子
						while (itFzItemList.hasNext()) {
							fzItemDto = (FzItemDto) itFzItemList.next();
							if (!"22".equals(fzItemDto
									.getItemCode())
									|| !"22".equals(fzItemDto
											.getFlag()))
								continue;
							FzPayItemDto fzPayItemDto = new FzPayItemDto();
							fzPayItemDto.setPayAccNo(strPayAccNo);
							fzPayItemDto.setItemNo(fzItemDto.getItemNo());
							fzPayItemDto.setItemCode(fzItemDto.getItemCode());
							fzPayItemDto.setItemName(fzItemDto.getItemName());
							fzPayItemDto.setItemRate(fzItemDto.getItemRate());
							fzPayItemDto.setCurrency1(fzItemDto.getCurrency1());
							fzPayItemDto.setCurrency(fzItemDto.getCurrency());
							fzPayItemDto.setItemFlag(fzItemDto.getItemFlag());
							fzPayItemDto.setBusinesstype1(accFloatCommisionDto
									.getBusinessType1());

							fzPayItemDto.setFlag(fzItemDto.getFlag());
							// 原币金额
							dblCurrValue1 = Double
									.parseDouble(decimalFormat
											.format(accFloatCommisionDto.getFloatCommision()));
							fzPayItemDto.setItemValue1(dblCurrValue1);
							dblSumItemValue1[fzItemDto.getItemNo()] += dblCurrValue1;
							// 按 exchRate1 换算后的金额
							dblCurrValue = Double
									.parseDouble(decimalFormat
											.format(accFloatCommisionDto.getFloatCommision()
													* fzAccDto.getExchRate1()));
							fzPayItemDto.setItemValue(dblCurrValue);
							dblSumItemValue[fzItemDto.getItemNo()] += dblCurrValue1;

							// 根据itemCode取余额放借贷方
							balance = iCalPayItemValueAndPosition("B",
									prpdAccItemList.getResult(), fzPayItemDto,
									dblCurrValue, balance);
							balance1 = iCalPayItemValueAndPosition("B",
									prpdAccItemList.getResult(), fzPayItemDto,
									dblCurrValue1, balance1);

							// This is set after the two balance calls so that this fixed name
							// replaces the one they picked from the account item.
							fzPayItemDto.setItemName("浮动手续费");

							fzPayItemList.add(fzPayItemDto);

							break;
						}
						fzPayAccDto.setBalance(balance);
						fzPayAccDto.setBalance1(balance1);
						fzPayAccList.add(fzPayAccDto);
					}

				}
			}
		}

	}

	public void genTRAcc(String treatyNo, String recertifyNo,
			Collection sectionList, String serialNo, String createrCode,
			String comCode, String startDate, String endDate,
			String businessFlag, String accKind, DBManager dbManager)
			throws UserException, Exception {
		BLAccIndividAction blAccIndividAction = new BLAccIndividAction();
		AccDto accDto = new AccDto();
		FhTreatyDto fhTreatyDto = new FhTreatyDto();
		FhSectionDto fhSectionDto = new FhSectionDto();
		BLFsoReplanAction blFsoReplanAction = new BLFsoReplanAction();
		BLFhTreatyAction blFhTreatyAction = new BLFhTreatyAction();

		// Runs before any section is processed, so a repeated period stops generation before
		// anything is written.
		exsitFzAccDW(treatyNo, serialNo, accKind, dbManager);
		if (sectionList.size() != 0) {
			Iterator itsection = sectionList.iterator();
			boolean flag = false;
			while (itsection.hasNext()) {
				fhSectionDto = (FhSectionDto) itsection.next();
				// The treaty is looked up by recertifyNo. treatyNo is used only in the existence
				// check.
				fhTreatyDto = blFhTreatyAction
						.findByPrimaryKey(dbManager, recertifyNo);

				accDto = createOTtyRAcc(recertifyNo, fhSectionDto
						.getSectionNo(), serialNo, createrCode, comCode,
						startDate, endDate, fhTreatyDto, fhSectionDto, accKind,
						dbManager);
				// Once one section yields bills, flag stays true. Later sections are then saved
				// whenever their bill list is non-null, even if it is empty.
				if (accDto.getFzAccDtoList() != null
						&& accDto.getFzAccDtoList().size() != 0) {
					flag = true;
				}
				if (accDto != null && accDto.getFzAccDtoList() != null && flag) {
					Collection fzAccDtoCollection = accDto.getFzAccDtoList();
					Iterator fzAccDtoIterator = fzAccDtoCollection.iterator();
					while (fzAccDtoIterator.hasNext()) {
						FzAccDto fzAccDto = (FzAccDto) fzAccDtoIterator.next();
					}

					// 财务换算
					accDto = blAccIndividAction.exchTRAcc(accDto, endDate,
							dbManager);
					save(accDto, dbManager);
					blFsoReplanAction.updateForTtyR(fhTreatyDto.getUwYear(),
							fhTreatyDto.getTreatyNo(), startDate, endDate,
							accKind, dbManager);
				}
			}
			// Thrown when no section produced any bill. An empty section list is reported
			// separately with code 200.
			if (!flag)
				throw new UserException(-98, -24002, this.getClass().getName());
		} else {
			throw new UserException(-3, 200, this.getClass().getName());
		}
	}

	/**
	 * 生成分出合同之账单
	 * 
	 * @throws Exception
	 */
	public void genCRAcc(String treatyNo, String recertifyNo,
			Collection sectionList, String serialNo, String createrCode,
			String comCode, String startDate, String endDate,
			String businessFlag, String accKind, DBManager dbManager)
			throws UserException, Exception {
		BLAccIndividAction blAccIndividAction = new BLAccIndividAction();
		AccDto accDto = new AccDto();
		FhTreatyDto fhTreatyDto = new FhTreatyDto();
		FhSectionDto fhSectionDto = new FhSectionDto();
		BLFsoReplanAction blFsoReplanAction = new BLFsoReplanAction();
		BLFhTreatyAction blFhTreatyAction = new BLFhTreatyAction();

		// Same steps as genTRAcc: existence check first, then per-section creation, exchange, save
		// and plan update.
		exsitFzAccDW(treatyNo, serialNo, accKind, dbManager);
		if (sectionList.size() != 0) {
			Iterator itsection = sectionList.iterator();
			boolean flag = false;
			while (itsection.hasNext()) {
				fhSectionDto = (FhSectionDto) itsection.next();
				fhTreatyDto = blFhTreatyAction
						.findByPrimaryKey(dbManager, recertifyNo);

				accDto = createOTtyRAcc(recertifyNo, fhSectionDto
						.getSectionNo(), serialNo, createrCode, comCode,
						startDate, endDate, fhTreatyDto, fhSectionDto, accKind,
						dbManager);
				if (accDto.getFzAccDtoList() != null
						&& accDto.getFzAccDtoList().size() != 0) {
					flag = true;
				}
				if (accDto != null && accDto.getFzAccDtoList() != null && flag) {
					Collection fzAccDtoCollection = accDto.getFzAccDtoList();
					Iterator fzAccDtoIterator = fzAccDtoCollection.iterator();
					while (fzAccDtoIterator.hasNext()) {
						FzAccDto fzAccDto = (FzAccDto) fzAccDtoIterator.next();
					}

					// 财务换算
					accDto = blAccIndividAction.exchTRAcc(accDto, endDate,
							dbManager);
					save(accDto, dbManager);
					blFsoReplanAction.updateForTtyR(fhTreatyDto.getUwYear(),
							fhTreatyDto.getTreatyNo(), startDate, endDate,
							accKind, dbManager);
				}
			}
			if (!flag)
				throw new UserException(-98, -24002, this.getClass().getName());
		} else {
			throw new UserException(-3, 200, this.getClass().getName());
		}
	}

	/**
	 * 判断账单是否存在此年、此期的台账
	 * 
	 * @throws SQLException
	 * @throws Exception
	 * @throws UserException
	 */
	public void exsitFzAccDW(String treatyNo, String serialNo, String accKind,
			DBManager dbManager) throws Exception, SQLException, UserException {
		String accType = "";
		// accKind "I" checks accType "11", and every other kind checks "12". A null accKind throws
		// NullPointerException here.
		if (accKind.equals("I")) {
			accType = "11";
		} else {
			accType = "12";
		}
		// 单引号转义，防止拼接 SQL 被注入
		String sqlString = "SELECT 1 "
				+ " FROM fzAcc "
				+ " WHERE treatyNo = '"
				+ String.valueOf(treatyNo).replace("'", "''")
				+ "' "
				+ " AND optType = '0' " + " AND accType = '" + accType + "' "
				+ " AND accPeriod = '" + String.valueOf(serialNo).replace("'", "''")
				+ "' " + " AND acckind = '"
				+ String.valueOf(accKind).replace("'", "''") + "'";
		ResultSet resultSet = dbManager.executeQuery(sqlString);
		// Any matching row means a bill for this treaty, period and kind already exists.
		// Generation is then refused with code -9040.
		if (resultSet.next()) {
			throw new UserException(-98, -9040, this.getClass().getName());
		}
	}

	/**
	 * 生成分出合同明细账单
	 * 
	 * @throws Exception
	 */
	public void genTRDetailAcc(String recertifyNo, String treatyNo,
			Collection sectionList, String serialNo, String createrCode,
			String comCode, String startDate, String endDate, String accKind,
			DBManager dbManager) throws Exception {
		AccDto accDto = new AccDto();
		FhSectionDto fhSectionDto = new FhSectionDto();
		BLAccIndividAction blAccIndividAction = new BLAccIndividAction();
		// Unlike genTRAcc, an empty section list does nothing here and raises no error.
		if (sectionList.size() != 0) {
			Iterator itsection = sectionList.iterator();
			while (itsection.hasNext()) {
				fhSectionDto = (FhSectionDto) itsection.next();

				accDto = createOTtyRDetailAcc(treatyNo, fhSectionDto
						.getSectionNo(), serialNo, startDate, endDate,
						createrCode, comCode, accKind, dbManager);
				if (accDto != null && accDto.getFzPayAccDtoList() != null) {
					// 财务换算
					accDto = blAccIndividAction.exchTRDetailAcc(accDto,
							endDate, dbManager);

					// Pay accounts are saved before checkPayAccToAcc runs, so the check sees this
					// section's new rows.
					saveOTtyBDetail(accDto, dbManager);
					checkPayAccToAcc(treatyNo, fhSectionDto.getSectionNo(),
							serialNo, accKind, dbManager);
				}
			}
		}
	}

	/**
	 * Inserts each list only when it is non-null, in the order bills, items, plan main, plan
	 * detail.
	 */
	public void save(AccDto accDto, DBManager dbManager) throws SQLException,
			Exception {
		DBFzAcc dbFzAcc = new DBFzAcc(dbManager);
		DBFzItem dbFzItem = new DBFzItem(dbManager);
		DBFzPlanMain dbFzPlanMain = new DBFzPlanMain(dbManager);
		DBFzPlanDetail dbFzPlanDetail = new DBFzPlanDetail(dbManager);

		if (accDto.getFzAccDtoList() != null)
			dbFzAcc.insertAll(accDto.getFzAccDtoList());
		if (accDto.getFzItemDtoList() != null)
			dbFzItem.insertAll(accDto.getFzItemDtoList());
		if (accDto.getFzPlanMainDtoList() != null)
			dbFzPlanMain.insertAll(accDto.getFzPlanMainDtoList());
		if (accDto.getFzPlanDetailDtoList() != null)
			dbFzPlanDetail.insertAll(accDto.getFzPlanDetailDtoList());
	}

	/**
	 * Inserts pay accounts before their pay items. A null list is skipped.
	 */
	public void saveOTtyBDetail(AccDto accDto, DBManager dbManager)
			throws SQLException, Exception {
		DBFzPayAcc dbFzPayAcc = new DBFzPayAcc(dbManager);
		DBFzPayItem dbFzPayItem = new DBFzPayItem(dbManager);

		if (accDto.getFzPayAccDtoList() != null)
			dbFzPayAcc.insertAll(accDto.getFzPayAccDtoList());
		if (accDto.getFzPayItemDtoList() != null)
			dbFzPayItem.insertAll(accDto.getFzPayItemDtoList());
	}
}
