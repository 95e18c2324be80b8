package com.sylarix.reins.out.bl.action.custom;

import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.common.dto.domain.FzPlanDetailDto;
import com.sylarix.reins.common.dto.domain.FzPlanMainDto;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFzAcc;
import com.sylarix.reins.out.bl.action.domain.BLFzAccAction;
import com.sylarix.reins.out.bl.action.domain.BLFzPayItemAction;
import com.sylarix.reins.out.bl.action.domain.BLFzPlanDetailAction;
import com.sylarix.reins.out.bl.action.domain.BLFzPlanMainAction;
import com.sylarix.reins.out.dto.custom.AccDto;
import com.sylarix.reins.out.dto.domain.FhFinalReinsDto;
import com.sylarix.reins.out.dto.domain.FhReinsDto;
import com.sylarix.reins.out.dto.domain.FhSectionDto;
import com.sylarix.reins.out.resource.dtofactory.custom.DBRepay;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhFinalReins;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.DBManager;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class BLAccAction {

	// 根据账户的记账结构按分保人份额分摊费用
	public void iCrtOTtyRSplitFReins(DBManager dbManager, Collection fhReinsList, AccDto accDto, FzAccDto fzAccDto)
			throws Exception {
		Collection fzitemList = accDto.getFzItemDtoList();
		Collection fzplanList = accDto.getFzPlanMainDtoList();
		Collection fzdetailList = accDto.getFzPlanDetailDtoList();
		Collection createFzItemList = new ArrayList();
		Collection createFzPlanList = new ArrayList();
		Collection createFzDetailList = new ArrayList();

		FzPlanMainDto fzplanDto = new FzPlanMainDto();
		FzPlanMainDto createFzPlanDto = new FzPlanMainDto();
		FzPlanDetailDto fzdetailDto = new FzPlanDetailDto();
		BLFzPlanMainAction bl = new BLFzPlanMainAction();
		BLFzPlanDetailAction blDetail = new BLFzPlanDetailAction();
		FzPlanDetailDto createFzdetailDto = null;

		FhReinsDto fhreinsDto = null;
		String reinsCode = "";
		double rBalance = 0;
		double pBalance = 0;
		double shareRate = 0;
		double ItemValue[] = null;

		Iterator itfzplanmain = fzplanList.iterator();
		int j = 0;
		int i = 0;
		int k = 0;
		int m = 0;
		int flag = 0;
		int start = 0;
		double detailReinsNo = 0;
		int createReinsNo = 0;
		int detailFlag = 0;

		// 处理多个再保合同相同分保人的处理
		String sql = "";
		Collection finalreinsList = null;
		Iterator itfinalreins = null;
		FhFinalReinsDto fhfinalreinsDto = null;
		// j becomes the 1-based position of the first plan row for this account; with no match it
		// is the list size.
		while (itfzplanmain.hasNext()) {
			j++;
			fzplanDto = (FzPlanMainDto) itfzplanmain.next();
			if (fzplanDto.getAccNo().equals(fzAccDto.getAccNo())) {
				break;
			}
		}

		itfzplanmain = fzplanList.iterator();
		// Processes the run of plan rows that starts at the first row of this account and stops at
		// the first row of another account. Rows of one account must therefore be adjacent in the
		// list.
		while (itfzplanmain.hasNext()) {
			fzplanDto = (FzPlanMainDto) itfzplanmain.next();
			i++;
			if (i < j) {
				continue;
			}
			if (!fzplanDto.getAccNo().equals(fzAccDto.getAccNo())) {
				break;
			}
			reinsCode = fzplanDto.getReinsCode();
			pBalance = fzplanDto.getBalance();
			shareRate = fzplanDto.getShareRate();
			createReinsNo = fzplanDto.getReinsNo();
			detailReinsNo = fzplanDto.getReinsNo();

			// 生成记账结构表记录
			Iterator itreins = fhReinsList.iterator();
			k = 0;
			// start is the 1-based position of the first entry with this reinsurer code. It is not
			// reset, so without a match it keeps the previous value and fhreinsDto is the last
			// entry.
			while (itreins.hasNext()) {
				k++;
				fhreinsDto = (FhReinsDto) itreins.next();
				if (fhreinsDto.getReinsCode().equals(reinsCode)) {
					start = k;
					break;
				}
			}
			// 处理多个合同公用分保人的记帐结构表中最终分保人的生成
			sql = " TreatyNo = '" + escapeSql(fhreinsDto.getTreatyNo()) + "' AND ReinsCode = '"
					+ escapeSql(fhreinsDto.getReinsCode()) + "'";

			// When a final reinsurer is registered for this treaty and reinsurer, its code and
			// name replace the reinsurer's own.
			finalreinsList = new DBFhFinalReins(dbManager).findByConditions(sql);
			if (finalreinsList.size() == 0) {
				// create fzplanmain
				fzplanDto.setFReinsCode(fhreinsDto.getReinsCode());
				fzplanDto.setFReinsName(fhreinsDto.getReinsName());
			} else {
				itfinalreins = finalreinsList.iterator();
				if (itfinalreins.hasNext()) {
					fhfinalreinsDto = (FhFinalReinsDto) itfinalreins.next();
				}
				// create fzplanmain
				fzplanDto.setFReinsCode(fhfinalreinsDto.getFReinsCode());
				fzplanDto.setFReinsName(fhfinalreinsDto.getFReinsName());
			}
			// The plan row now carries the first treaty's share, while shareRate keeps the old
			// value used as the divisor below.
			fzplanDto.setShareRate(fhreinsDto.getShareRate());

			// create fzplandetail
			Iterator itfzplandetail = fzdetailList.iterator();
			k = 0;
			while (itfzplandetail.hasNext()) {
				k++;
				fzdetailDto = (FzPlanDetailDto) itfzplandetail.next();
				if (fzdetailDto.getAccNo().equals(fzplanDto.getAccNo())) {
					detailFlag = k;
					break;
				}
			}
			// Snapshot of the original item values, taken before the split loop lowers each detail
			// in place. Without it, the second and later treaties would be scaled from amounts
			// that were already reduced. Slots start at 1, so at most nine matching details fit.
			ItemValue = new double[10];
			itfzplandetail = fzdetailList.iterator();
			k = 0;
			flag = 0;
			while (itfzplandetail.hasNext()) {
				k++;
				if (k < detailFlag) {
					continue;
				}
				fzdetailDto = (FzPlanDetailDto) itfzplandetail.next();
				if (fzdetailDto.getReinsNo() != detailReinsNo
						|| !fzdetailDto.getAccNo().equals(fzplanDto.getAccNo())) {
					continue;
				}
				flag++;
				ItemValue[flag] = fzdetailDto.getItemValue();
			}

			itreins = fhReinsList.iterator();
			k = 0;

			// Only entries directly after the first match that have the same reinsurer code are
			// split out. One reinsurer's treaties must be adjacent in the list, and the first of
			// them stays on the existing plan row.
			while (itreins.hasNext()) {
				k++;
				fhreinsDto = (FhReinsDto) itreins.next();
				if (k <= start) {
					continue;
				}
				if (!fhreinsDto.getReinsCode().equals(reinsCode)) {
					break;
				}

				createFzPlanDto = new FzPlanMainDto();
				createFzPlanDto = bl.copyDto(fzplanDto);
				// New rows are numbered one past the previous one, so successive treaties get
				// consecutive ReinsNo values after the original.
				createFzPlanDto.setReinsNo(createReinsNo + 1);
				sql = " TreatyNo = '" + escapeSql(fhreinsDto.getTreatyNo()) + "' AND ReinsCode = '"
						+ escapeSql(fhreinsDto.getReinsCode()) + "'";
				finalreinsList = new DBFhFinalReins(dbManager).findByConditions(sql);
				if (finalreinsList.size() == 0) {
					// create fzplanmain
					createFzPlanDto.setFReinsCode(fhreinsDto.getReinsCode());
					createFzPlanDto.setFReinsName(fhreinsDto.getReinsName());
				} else {
					itfinalreins = finalreinsList.iterator();
					if (itfinalreins.hasNext()) {
						fhfinalreinsDto = (FhFinalReinsDto) itfinalreins.next();
					}
					// create fzplanmain
					createFzPlanDto.setFReinsCode(fhfinalreinsDto.getFReinsCode());
					createFzPlanDto.setFReinsName(fhfinalreinsDto.getFReinsName());
				}
				createFzPlanDto.setShareRate(fhreinsDto.getShareRate());
				createReinsNo = createFzPlanDto.getReinsNo();
				rBalance = 0;
				m = 0;
				flag = 1;
				itfzplandetail = fzdetailList.iterator();
				while (itfzplandetail.hasNext()) {
					m++;
					if (m < detailFlag) {
						continue;
					}
					fzdetailDto = (FzPlanDetailDto) itfzplandetail.next();
					if (fzdetailDto.getReinsNo() != detailReinsNo
							|| !fzdetailDto.getAccNo().equals(fzAccDto.getAccNo())) {
						continue;
					}
					createFzdetailDto = new FzPlanDetailDto();
					createFzdetailDto = blDetail.copyDto(fzdetailDto);
					createFzdetailDto.setReinsNo(createFzPlanDto.getReinsNo());
					// Each extra treaty takes the snapshot value scaled by its own share over the
					// plan row's original share, e.g. 1000 * 10 / 40 = 250. A zero shareRate gives
					// Infinity or NaN, not an exception.
					createFzdetailDto.setItemValue(ItemValue[flag] * fhreinsDto.getShareRate() / shareRate);
					// "C" items raise the new row's balance; all other items lower it.
					if (createFzdetailDto.getItemFlag().equals("C")) {
						rBalance += createFzdetailDto.getItemValue();
					} else {
						rBalance -= createFzdetailDto.getItemValue();
					}
					// The original detail keeps only what was not moved, so the original and its
					// copies still add up to the starting value.
					fzdetailDto.setItemValue(fzdetailDto.getItemValue() - createFzdetailDto.getItemValue());
					createFzDetailList.add(createFzdetailDto);
					flag++;
				}
				createFzPlanDto.setBalance(rBalance);
				createFzPlanList.add(createFzPlanDto);
				// Balances follow the same rule: the original plan row ends with its balance minus
				// every new row's balance.
				pBalance -= createFzPlanDto.getBalance();
			}
			fzplanDto.setBalance(pBalance);
		}
	}

	// 合同层赔款明细计算OS
	public Collection iCrtOTtyBDetailCalOSLoss(String treatyNo, String sectionNo, String endDate, DBManager dbManager)
			throws Exception {
		Collection accOsdtoList = new ArrayList();

		// 取摊回赔款
		accOsdtoList = new DBRepay().getRepayInfoOfTtyDetail(treatyNo, sectionNo, "", endDate, dbManager);
		return accOsdtoList;
	}

	/**
	 * 合同结算：按机构级别生成凭证并设置结算标志
	 * 
	 */
	public void settleTtyAcc(String treatyNo, String sectionNo, String accPeriod, String accFlag, String userComCode,
			DBManager dbManager) throws Exception {

		Collection fzAccBDtoList = new ArrayList();
		Collection sectionList = new ArrayList();
		Collection FzPayItemDtoList = new ArrayList();
		Collection currencyList = new ArrayList();
		Collection fzAccRDtoList = new ArrayList();

		Iterator tempIterator = null;

		FzAccDto tempFzAccDto = new FzAccDto();
		BLFzPayItemAction blFzPayItemAction = new BLFzPayItemAction();

		String conditions = "";
		String accNo = "";
		String occurOrgan = "";
		// Every voucher and settle flag is created under this fixed organ code, whatever the
		// account's own organ is.
		String createOrgan = "00000000";
		int i = 0;

		// An empty sectionNo settles every section returned for the treaty and period. The
		// parameter is overwritten with each section in turn.
		if (sectionNo.equals("")) {
			sectionList = getSectionInfo(treatyNo, accPeriod, dbManager);
			Iterator it = sectionList.iterator();
			while (it.hasNext()) {
				FhSectionDto fhSectionDto = (FhSectionDto) it.next();
				sectionNo = fhSectionDto.getSectionNo();

				if (accFlag.equals("TB")) {// 账户类型为再保费用

					// Only rows whose first flag character is '0' are picked up.
					conditions = " TreatyNo ='" + escapeSql(treatyNo) + "' AND SectionNo ='" + escapeSql(sectionNo) + "' "
							+ " AND accPeriod ='" + escapeSql(accPeriod) + "' AND substr(flag,1,1)='0' " + " AND accKind='G' ";

					fzAccBDtoList = new BLFzAccAction().findByConditions(dbManager, conditions);
					// The transaction begun here is neither committed nor rolled back in this
					// method.
					dbManager.beginTransaction();
					// 根据机构来确定记几笔凭证

					if (fzAccBDtoList != null) {

						tempIterator = fzAccBDtoList.iterator();
						while (tempIterator.hasNext()) {
							tempFzAccDto = (FzAccDto) tempIterator.next();
							occurOrgan = tempFzAccDto.getComCode();
							conditions = " payAccNo in(select PayAccNo from fzPayAcc where AccNo = '"
									+ escapeSql(tempFzAccDto.getAccNo()) + "') " + " ORDER BY payAccNo";

							FzPayItemDtoList = blFzPayItemAction.findByConditions(dbManager, conditions);
							// 如果Balance和再保金额都是0，就不需要再产生凭证
							if (FzPayItemDtoList.size() == 0) {
								if (tempFzAccDto.getBalance() != 0) {
									throw new UserException(-98, -9045,
											this.getClass().getName() + ".createTtyBVoucherInfo()");
								} else {
									continue;
								}
							}
							// Organ codes are read as eight characters. All zeros gets level "0";
							// zeros in the last six gets level "1" plus a Y voucher; zeros in the
							// last four gets level "2" plus S and Y vouchers. The all-zero test
							// must come first because that code also matches the other two
							// patterns. Codes matching none of them get no voucher, and codes
							// shorter than eight characters throw StringIndexOutOfBoundsException.
							if (occurOrgan.equals("00000000")) { // 总

								System.out.println("总公司");
								new BLVoucherAction().createTtyBVoucherInfo(tempFzAccDto, createOrgan, userComCode, "0",
										dbManager);
								// i only counts vouchers for the log line.
								i = i + 1;
							} else if (occurOrgan.substring(2, 8).equals("000000")) { // 分，再保
								System.out.println("省公司");
								new BLVoucherAction().createTtyBVoucherInfo(tempFzAccDto, createOrgan, userComCode, "1",
										dbManager);
								new BLVoucherAction().createTtyBYVoucherInfo(tempFzAccDto, createOrgan, userComCode,
										dbManager);
								i = i + 2;

							} else if (occurOrgan.substring(4, 8).equals("0000")) { // 中
								System.out.println("中支公司");
								new BLVoucherAction().createTtyBVoucherInfo(tempFzAccDto, createOrgan, userComCode, "2",
										dbManager);
								new BLVoucherAction().createTtyBSVoucherInfo(tempFzAccDto, createOrgan, userComCode,
										dbManager);
								new BLVoucherAction().createTtyBYVoucherInfo(tempFzAccDto, createOrgan, userComCode,
										dbManager);
								i = i + 3;
							}
							System.out.println("凭证个数 i= " + i);
						}
					}
					// The settle flag is set only after all vouchers for the section, so an
					// exception thrown above means it is never reached.
					new BLFzAccAction().setSettleFlagTty(treatyNo, sectionNo, accPeriod, createOrgan, "G", "01",
							dbManager);
				} else {
					conditions = " TreatyNo ='" + escapeSql(treatyNo) + "' AND SectionNo ='" + escapeSql(sectionNo) + "' "
							+ " AND accPeriod ='" + escapeSql(accPeriod) + "' AND substr(flag,1,1)='0' " + " AND accType='01' "
							+ " AND accKind='B' ";

					fzAccBDtoList = new BLFzAccAction().findByConditions(dbManager, conditions);
					dbManager.beginTransaction();
					// 根据机构来确定记几笔凭证

					if (fzAccBDtoList.size() != 0) {
						tempIterator = fzAccBDtoList.iterator();

						while (tempIterator.hasNext()) {
							tempFzAccDto = (FzAccDto) tempIterator.next();
							occurOrgan = tempFzAccDto.getComCode();

							// Same organ rules as the TB branch, but with the C voucher and no pay
							// item check.
							if (occurOrgan.equals("00000000")) { // 总

								System.out.println("总");
								new BLVoucherAction().createTtyBCVoucherInfo(tempFzAccDto, createOrgan, userComCode,
										"0", dbManager);
							} else if (occurOrgan.substring(2, 8).equals("000000")) { // 分，再保
								System.out.println("分");
								new BLVoucherAction().createTtyBCVoucherInfo(tempFzAccDto, createOrgan, userComCode,
										"1", dbManager);
								new BLVoucherAction().createTtyBYVoucherInfo(tempFzAccDto, createOrgan, userComCode,
										dbManager);
							} else if (occurOrgan.substring(4, 8).equals("0000")) { // 中
								System.out.println("中");
								new BLVoucherAction().createTtyBCVoucherInfo(tempFzAccDto, createOrgan, userComCode,
										"2", dbManager);
								new BLVoucherAction().createTtyBSVoucherInfo(tempFzAccDto, createOrgan, userComCode,
										dbManager);
								new BLVoucherAction().createTtyBYVoucherInfo(tempFzAccDto, createOrgan, userComCode,
										dbManager);
							}
						}
					}
					conditions = " TreatyNo ='" + escapeSql(treatyNo) + "' AND SectionNo ='" + escapeSql(sectionNo) + "' " + ""
							+ " AND accPeriod ='" + escapeSql(accPeriod) + "'" + "AND substr(flag,1,1)='0' "
							+ " AND accType='11' ";
					// Reinsurer account rows (accType '11') get one voucher per currency; a
					// currency with no matching rows aborts with error -9046.
					currencyList = new DBFzAcc(dbManager).getCurrencyList(conditions);

					Iterator it1 = currencyList.iterator();
					while (it1.hasNext()) {
						String conditions_cur = "";
						FzAccDto fzAccCurrencyDto = (FzAccDto) it1.next();
						conditions_cur = " AND currency = '" + escapeSql(fzAccCurrencyDto.getCurrency()) + "'";
						conditions_cur = conditions + conditions_cur;
						fzAccRDtoList = new BLFzAccAction().findByConditions(dbManager, conditions_cur);
						if (fzAccRDtoList.size() == 0) {
							throw new UserException(-98, -9046, this.getClass().getName() + ".settleCancel(" + accNo
									+ ")");
						}
						new BLVoucherAction().createTtyRVoucherInfo(fzAccRDtoList, createOrgan, userComCode, dbManager);
					}
					new BLFzAccAction().setSettleFlagTtyR(treatyNo, sectionNo, accPeriod, createOrgan, dbManager);
				}
			}
		} else {// 账户明细结算
			if (accFlag.equals("TB")) {// 账户类型为再保费用
				System.out.println("获取预估明细帐单");
				conditions = " TreatyNo ='" + escapeSql(treatyNo) + "' AND SectionNo ='" + escapeSql(sectionNo) + "' " + " AND accPeriod ='"
						+ escapeSql(accPeriod) + "' AND substr(flag,1,1)='0' " + " AND accKind='G' ";
				System.out.println("获取预估明细帐单= " + conditions);
				fzAccBDtoList = new BLFzAccAction().findByConditions(dbManager, conditions);
				dbManager.beginTransaction();

				if (fzAccBDtoList != null) {
					tempIterator = fzAccBDtoList.iterator();

					while (tempIterator.hasNext()) {
						tempFzAccDto = (FzAccDto) tempIterator.next();
						occurOrgan = tempFzAccDto.getComCode();
						conditions = " payAccNo in(select PayAccNo from fzPayAcc where AccNo = '"
								+ escapeSql(tempFzAccDto.getAccNo()) + "') " + " ORDER BY payAccNo";

						FzPayItemDtoList = blFzPayItemAction.findByConditions(dbManager, conditions);
						// 如果Balance和再保金额都是0，就不需要再产生凭证
						if (FzPayItemDtoList.size() == 0) {
							if (tempFzAccDto.getBalance() != 0) {
								throw new UserException(-98, -9045,
										this.getClass().getName() + ".createTtyBVoucherInfo()");
							} else {
								continue;
							}
						}
						if (occurOrgan.equals("00000000")) { // 总

							System.out.println("总公司");
							new BLVoucherAction().createTtyBVoucherInfo(tempFzAccDto, createOrgan, userComCode, "0",
									dbManager);
							i = i + 1;
						} else if (occurOrgan.substring(2, 8).equals("000000")) { // 分，再保
							System.out.println("省公司");
							new BLVoucherAction().createTtyBVoucherInfo(tempFzAccDto, createOrgan, userComCode, "1",
									dbManager);
							new BLVoucherAction().createTtyBYVoucherInfo(tempFzAccDto, createOrgan, userComCode,
									dbManager);
							i = i + 2;

						} else if (occurOrgan.substring(4, 8).equals("0000")) { // 中
							System.out.println("中支公司");
							new BLVoucherAction().createTtyBVoucherInfo(tempFzAccDto, createOrgan, userComCode, "2",
									dbManager);
							new BLVoucherAction().createTtyBSVoucherInfo(tempFzAccDto, createOrgan, userComCode,
									dbManager);
							new BLVoucherAction().createTtyBYVoucherInfo(tempFzAccDto, createOrgan, userComCode,
									dbManager);
							i = i + 3;
						}
						System.out.println("凭证个数 i= " + i);
					}
				}
				System.out.println("设置标志位");
				new BLFzAccAction().setSettleFlagTty(treatyNo, sectionNo, accPeriod, createOrgan, "G", "01", dbManager);
			} else {
				conditions = " TreatyNo ='" + escapeSql(treatyNo) + "' AND SectionNo ='" + escapeSql(sectionNo) + "' " + " AND accPeriod ='"
						+ escapeSql(accPeriod) + "' AND substr(flag,1,1)='0' " + " AND accType='01' " + " AND accKind='B' ";
				System.out.println("----44444-conditions=" + conditions);
				fzAccBDtoList = new BLFzAccAction().findByConditions(dbManager, conditions);
				dbManager.beginTransaction();

				if (fzAccBDtoList.size() != 0) {
					tempIterator = fzAccBDtoList.iterator();

					while (tempIterator.hasNext()) {
						tempFzAccDto = (FzAccDto) tempIterator.next();
						occurOrgan = tempFzAccDto.getComCode();

						if (occurOrgan.equals("00000000")) { // 总

							System.out.println("总");
							new BLVoucherAction().createTtyBCVoucherInfo(tempFzAccDto, createOrgan, userComCode, "0",
									dbManager);
						} else if (occurOrgan.substring(2, 8).equals("000000")) { // 分，再保
							System.out.println("分");
							new BLVoucherAction().createTtyBCVoucherInfo(tempFzAccDto, createOrgan, userComCode, "1",
									dbManager);
							new BLVoucherAction().createTtyBYVoucherInfo(tempFzAccDto, createOrgan, userComCode,
									dbManager);
						} else if (occurOrgan.substring(4, 8).equals("0000")) { // 中
							System.out.println("中");
							new BLVoucherAction().createTtyBCVoucherInfo(tempFzAccDto, createOrgan, userComCode, "2",
									dbManager);
							new BLVoucherAction().createTtyBSVoucherInfo(tempFzAccDto, createOrgan, userComCode,
									dbManager);
							new BLVoucherAction().createTtyBYVoucherInfo(tempFzAccDto, createOrgan, userComCode,
									dbManager);
						}
					}
				}
				conditions = " TreatyNo ='" + escapeSql(treatyNo) + "' AND SectionNo ='" + escapeSql(sectionNo) + "' " + " AND accPeriod ='"
						+ escapeSql(accPeriod) + "'" + " AND accType='11' ";
				System.out.println("---------conditions=" + conditions);
				currencyList = new DBFzAcc(dbManager).getCurrencyList(conditions);

				Iterator it1 = currencyList.iterator();
				while (it1.hasNext()) {
					String conditions_cur = "";
					FzAccDto fzAccCurrencyDto = (FzAccDto) it1.next();
					conditions_cur = " AND currency = '" + escapeSql(fzAccCurrencyDto.getCurrency()) + "'";
					conditions_cur = conditions + conditions_cur;
					fzAccRDtoList = new BLFzAccAction().findByConditions(dbManager, conditions_cur);
					if (fzAccRDtoList.size() == 0) {
						throw new UserException(-98, -9046, this.getClass().getName() + ".settleCancel(" + accNo + ")");
					}
					new BLVoucherAction().createTtyRVoucherInfo(fzAccRDtoList, createOrgan, userComCode, dbManager);
				}
				new BLFzAccAction().setSettleFlagTtyR(treatyNo, sectionNo, accPeriod, createOrgan, dbManager);
			}
		}
	}

	// 转义SQL字符串常量中的单引号
	private static String escapeSql(String value) {
		// Doubles single quotes so values stay inside the quoted literals, e.g. a'b becomes a''b.
		// Null stays null, and concatenation then turns it into the text null.
		return value == null ? null : value.replace("'", "''");
	}

}
