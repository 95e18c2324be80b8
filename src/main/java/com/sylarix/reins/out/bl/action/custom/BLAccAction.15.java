package com.sylarix.reins.out.bl.action.custom;

import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.common.dto.domain.FzItemDto;
import com.sylarix.reins.function.insutil.bl.action.domain.BLPrpDcompanyAction;
import com.sylarix.reins.out.bl.action.domain.BLFsoReplanAction;
import com.sylarix.reins.out.dto.custom.AccRepayDto;
import com.sylarix.reins.out.dto.domain.FhItemDto;
import com.sylarix.reins.out.dto.domain.FhReinsDto;
import com.sylarix.reins.out.dto.domain.FsoReplanDto;
import com.sylarix.reins.out.dto.domain.FzPayAccDto;
import com.sylarix.reins.out.dto.domain.FzPayItemDto;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.reference.DBManager;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Splits one outward treaty bill into per-risk detail accounts and their items.
 */
public class BLAccAction {
	/**
	 * 按险种拆分账单，生成摊回明细账单及账单项目
	 * 
	 * @param strTreatyNo
	 *            合约编号
	 * @param strSectionNo
	 *            节号
	 * @param strStartDate
	 *            开始日期
	 * @param strEndDate
	 *            结束日期
	 * @param fzPayAccList
	 *            生成的明细账单
	 * @param fzPayItemList
	 *            生成的明细账单项目
	 * @param fzAccDto
	 *            账单信息
	 * @param fzItemList
	 *            账单项目
	 * @param fzCashLossList
	 *            现金赔款
	 * @param AccOSLossList
	 *            未决赔款
	 * @param createrCode
	 *            创建人代码
	 * @param makeComCode
	 *            录入机构
	 * @param accKind
	 *            账单种类
	 * @param fhReinsDto
	 *            分保信息
	 * @param prpdAccItemList
	 *            账单项目配置
	 * @param fhItemList
	 *            分保项目
	 * @param recomDtoValue1
	 *            按险种的保费
	 * @param recomDtoPayValue1
	 *            按险种的赔款
	 * @param dbManager
	 *            数据库管理
	 * @throws Exception
	 */
	public void iCrtOTtyRDetailPay(
			// 参数
			String strTreatyNo, String strSectionNo,
			String strStartDate, String strEndDate,
			// 返回对象
			Collection fzPayAccList, Collection fzPayItemList,
			FzAccDto fzAccDto, Collection fzItemList,
			Collection fzCashLossList, Collection AccOSLossList,
			String createrCode, String makeComCode, String accKind,
			FhReinsDto fhReinsDto,PageRecord prpdAccItemList,
			// 临分项目取值
			Collection fhItemList, Collection recomDtoValue1, Collection recomDtoPayValue1,
			DBManager dbManager

	) throws Exception {
		// Every derived amount is rounded to two decimals through this format before it is summed.
		DecimalFormat Df = new DecimalFormat("0.00");
		BLFsoReplanAction blFsoReplanAction = new BLFsoReplanAction();
		// 现金赔款账单Dto
		FzAccDto fzCashLossDto = null;
		FsoReplanDto fsoReplanDto = null;
		FsoReplanDto fsoReplanPayDto = null;
		Collection recomDtoValue = null;
		Collection recomDtoPayValue = null;
		Iterator itFzItemList = null;
		Iterator itRecomDtoValue = null;
		Iterator itRecomDtoPayValue = null;
		Iterator itFzCashLossList = null;
		String strPayAccNo = "";
		String accNo = "";
		String conditions = "";
		double dblItemValue1 = 0.00;
		double dblcurrValue = 0.00;
		double dblcurrValue1 = 0.00;
		double losValue = 0.00;
		double sumbalance1 = 0.00;
		double sumbalance = 0.00;
		double sumOsloss = 0.00;
		double[] dblSumValue1 = null;
		double[] dblSumValue = null;
		ArrayList riskComCode = new ArrayList();
		double balance = 0.00;
		double balance1 = 0.00;
		int intEndCount = 0;
		int intCount = 0;
		int intPayCount = 0;
		boolean find = false;

		//从账单信息拿取账单号
		accNo = fzAccDto.getAccNo();

		FzItemDto fzItemDto = null;

		// Arrays are indexed directly by getItemNo(), so every item number must lie between 0 and
		// fzItemList.size().
		dblSumValue1 = new double[fzItemList.size() + 1];
		dblSumValue = new double[fzItemList.size() + 1];

		itFzItemList = fzItemList.iterator();
		while (itFzItemList.hasNext()) {
			fzItemDto = (FzItemDto) itFzItemList.next();

			dblSumValue1[fzItemDto.getItemNo()] = 0;
			dblSumValue[fzItemDto.getItemNo()] = 0;

			recomDtoValue = new ArrayList();
			recomDtoPayValue = new ArrayList();

			// The per-risk lists are used only when a "01" or "11" item has a non-zero
			// original-currency value. Otherwise both stay empty and no premium-based split is
			// made. The break keeps dblItemValue1 as that item's value.
			if (fzItemDto.getItemCode().equals("01")
					|| fzItemDto.getItemCode().equals("11")) {
				dblItemValue1 = fzItemDto.getItemValue1();
				if (dblItemValue1 != 0) {
					recomDtoValue = recomDtoValue1;
					recomDtoPayValue = recomDtoPayValue1;
					break;
				}
			}
		}
		if (recomDtoValue.size() != 0 || recomDtoPayValue.size() != 0) {
			
			intEndCount = recomDtoValue.size();
	
			itRecomDtoValue = recomDtoValue.iterator();

			while (itRecomDtoValue.hasNext()) {
				intCount++;
				balance = 0.00;
				balance1 = 0.00;

				fsoReplanDto = (FsoReplanDto) itRecomDtoValue.next();

				// The detail account number is the bill number, the risk code and a sequence
				// padded to two digits below 10. For example, bill "A1", risk "0301" and sequence
				// 3 give "A1030103". From 10 up, no padding is added.
				if (intCount < 10) {
					strPayAccNo = accNo + fsoReplanDto.getRiskCode() + "0"
							+ intCount;
				} else {
					strPayAccNo = accNo + fsoReplanDto.getRiskCode() + intCount;
				}

				FzPayAccDto fzPayAccDto = new FzPayAccDto();
				fzPayAccDto.setPayAccNo(strPayAccNo);
				fzPayAccDto.setAccNo(fzAccDto.getAccNo());
				fzPayAccDto.setOptType(fzAccDto.getOptType());
				fzPayAccDto.setAccType(fzAccDto.getAccType());
				fzPayAccDto.setAccKind(fzAccDto.getAccKind());
				fzPayAccDto.setComCode(fsoReplanDto.getComCode());

				fzPayAccDto.setComName(new BLPrpDcompanyAction().getComCName(dbManager, fsoReplanDto
						.getComCode()));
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
				fzPayAccDto.setUwYear(fzAccDto.getUwYear());
				// Risk codes must have at least two characters, and the first two become the class
				// code.
				fzPayAccDto.setClassCode(fsoReplanDto.getRiskCode()
						.substring(0, 2));
				fzPayAccDto.setRiskCode(fsoReplanDto.getRiskCode());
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
				fzPayAccDto.setCreateDate(new DateTime().current());
				fzPayAccDto.setBelongType(fzAccDto.getBelongType());
				fzPayAccDto.setBusinessFlag(fzAccDto.getBusinessFlag());
				fzPayAccDto.setBusinessType1((fsoReplanDto.getBusinessType1()));
				fzPayAccDto.setFlag("0000000000");

				// 记录已生成明细账单的险种
				FzPayAccDto fzPayAccDtoOld= new FzPayAccDto();
				fzPayAccDtoOld.setRiskCode(fsoReplanDto.getRiskCode());
				
				riskComCode.add(fzPayAccDtoOld);

				itFzItemList = fzItemList.iterator();
				while (itFzItemList.hasNext()) {
					fzItemDto = (FzItemDto) itFzItemList.next();

					FzPayItemDto fzPayItemDto = new FzPayItemDto();
					fzPayItemDto.setPayAccNo(strPayAccNo);
					fzPayItemDto.setItemNo(fzItemDto.getItemNo());
					fzPayItemDto.setItemCode(fzItemDto.getItemCode());
					fzPayItemDto.setItemName(fzItemDto.getItemName());
					fzPayItemDto.setItemRate(fzItemDto.getItemRate());
					fzPayItemDto.setCurrency1(fzItemDto.getCurrency1());
					fzPayItemDto.setCurrency(fzItemDto.getCurrency());
					fzPayItemDto.setItemFlag(fzItemDto.getItemFlag());
					fzPayItemDto.setFlag(fzItemDto.getFlag());

					if (!(fzItemDto.getItemCode().equals("01") || fzItemDto
							.getItemCode().equals("11")
							|| fzItemDto.getItemCode().equals("12"))) {

						Iterator ititem = fhItemList.iterator();
						while (ititem.hasNext()) {
							FhItemDto fhItemDto = (FhItemDto) ititem.next();

							if (fhItemDto.getItemNo().equals(
									fzItemDto.getItemCode())) {

								// Only the last premium row (intCount == intEndCount) gets the
								// bill item value minus what earlier rows took, so the rounded
								// pieces add up exactly. For example, 100.00 split three ways
								// gives 33.33, 33.33 and 33.34.
								if (intCount == intEndCount) {
									fzPayItemDto.setItemValue1(fzItemDto
											.getItemValue1()
											- dblSumValue1[fzItemDto
													.getItemNo()]);
									fzPayItemDto.setItemValue(fzItemDto
											.getItemValue()
											- dblSumValue[fzItemDto
													.getItemNo()]);
								} else {

									// Rate and share rate are both percentages, hence / 10000. For
									// example, rate 10, pay value 5000 and share rate 20 give
									// 100.00. Formatting with "0.00" and parsing rounds the value
									// to two decimals before it is summed.
									dblcurrValue1 = Double.parseDouble(Df
											.format((fhItemDto.getItemRate())
													* (fsoReplanDto
															.getPayValue())
													* fhReinsDto
															.getShareRate()
													/ 10000));

									fzPayItemDto.setItemValue1(dblcurrValue1);
									dblSumValue1[fzItemDto.getItemNo()] += dblcurrValue1;

									dblcurrValue = Double.parseDouble(Df
											.format((fhItemDto.getItemRate())
													* (fsoReplanDto
															.getPayValue())
													* fhReinsDto
													.getShareRate()
													* fzAccDto
															.getExchRate1()
													/ 10000));

									
									fzPayItemDto.setItemValue(dblcurrValue);
									dblSumValue[fzItemDto.getItemNo()] += dblcurrValue;
								}
							}
						}

					}

					else {
						if (fzItemDto.getItemCode().equals("01")) {
							if (intCount == intEndCount) {
								fzPayItemDto
										.setItemValue1(fzItemDto.getItemValue1()
												- dblSumValue1[fzItemDto
														.getItemNo()]);
								fzPayItemDto
										.setItemValue(fzItemDto.getItemValue()
												- dblSumValue[fzItemDto
														.getItemNo()]);
							} else {
								// Share rate is a percentage. For example, pay value 5000 and
								// share rate 20 give 1000.00; with exchRate1 7, the exchanged
								// value below is 7000.00.
								dblcurrValue1 = Double
										.parseDouble(Df.format((fsoReplanDto
												.getPayValue()
												* fhReinsDto.getShareRate() / 100)));
								fzPayItemDto.setItemValue1(dblcurrValue1);
								dblSumValue1[fzItemDto.getItemNo()] += dblcurrValue1;

								dblcurrValue = Double
										.parseDouble(Df.format((fsoReplanDto
												.getPayValue()
												* fzAccDto.getExchRate1()
												* fhReinsDto.getShareRate() / 100)));

								fzPayItemDto.setItemValue(dblcurrValue);
								dblSumValue[fzItemDto.getItemNo()] += dblcurrValue;
							}
						}

						else if (fzItemDto.getItemCode().equals("11")) {

							itRecomDtoPayValue = recomDtoPayValue.iterator();
							while (itRecomDtoPayValue.hasNext()) {
								fsoReplanPayDto = (FsoReplanDto) itRecomDtoPayValue
										.next();
								// Claim rows are matched to the current premium row on both risk
								// code and business type.
								if (fsoReplanPayDto.getRiskCode().equals(
										fsoReplanDto.getRiskCode())

										&& fsoReplanPayDto
												.getBusinessType1()
												.equals(
														fsoReplanDto
																.getBusinessType1()))

								{
									intPayCount += 1;

									// intPayCount counts matched claim rows across every premium
									// row and the claim-only pass below, not per item. The match
									// that brings it up to recomDtoPayValue.size() takes the
									// remainder instead of a computed share.
									if (intPayCount<recomDtoPayValue.size()) {
										dblcurrValue1 = Double
												.parseDouble(Df
														.format((fsoReplanPayDto
																.getPayValue()
																* fhReinsDto
																		.getShareRate() / 100)));
										fzPayItemDto.setItemValue1(dblcurrValue1);
										dblSumValue1[fzItemDto.getItemNo()] += dblcurrValue1;

										dblcurrValue = Double
												.parseDouble(Df
														.format((fsoReplanPayDto
																.getPayValue()
																* fhReinsDto
																		.getShareRate()
																* fzAccDto
																		.getExchRate1() / 100)));

										fzPayItemDto.setItemValue(dblcurrValue);
										dblSumValue[fzItemDto.getItemNo()] += dblcurrValue;

									} else {

										fzPayItemDto
												.setItemValue1(fzItemDto
														.getItemValue1()
														- dblSumValue1[fzItemDto
																.getItemNo()]);
										fzPayItemDto
												.setItemValue((fzItemDto
														.getItemValue()
														- dblSumValue[fzItemDto
																.getItemNo()]));

									}
								}
							}

						} else if (fzItemDto.getItemCode().equals("12")) {

							itFzCashLossList = fzCashLossList.iterator();
							while (itFzCashLossList.hasNext()) {
								fzCashLossDto = (FzAccDto) itFzCashLossList
										.next();

								// Cash-loss bills are matched on risk code and business type, and
								// their balance is split by share rate.
								if (fzCashLossDto.getRiskCode().equals(
										fsoReplanDto.getRiskCode())
										&& fzCashLossDto
												.getBusinessType1()
												.equals(
														fsoReplanDto
																.getBusinessType1())) {

									if (intCount == intEndCount) {
										fzPayItemDto
												.setItemValue1(fzItemDto
														.getItemValue1()
														- dblSumValue1[fzItemDto
																.getItemNo()]);
										fzPayItemDto
												.setItemValue(fzItemDto
														.getItemValue()
														- dblSumValue[fzItemDto
																.getItemNo()]);
									} else {

										dblcurrValue1 = Double
												.parseDouble(Df
														.format((fzCashLossDto
																.getBalance()
																* fhReinsDto
																		.getShareRate() / 100)));
										fzPayItemDto
												.setItemValue1(dblcurrValue1);
										dblSumValue1[fzItemDto.getItemNo()] += dblcurrValue1;

										dblcurrValue = Double
												.parseDouble(Df
														.format((fzCashLossDto
																.getBalance()
																* fhReinsDto
																		.getShareRate()
																* fzAccDto
																		.getExchRate1() / 100)));

										fzPayItemDto
												.setItemValue(dblcurrValue);

										dblSumValue[fzItemDto.getItemNo()] += dblcurrValue;
									}

								}
							}

						}
					}

					// The running balance is threaded through every item of this account, once for
					// the exchanged amount and once for the original currency.
					balance = iCalPayItemValueAndPosition("R", prpdAccItemList.getResult()
							, fzPayItemDto,dblcurrValue,balance);
					balance1 = iCalPayItemValueAndPosition("R", prpdAccItemList.getResult()
							, fzPayItemDto,dblcurrValue1,balance1);
					fzPayItemList.add(fzPayItemDto);

				}
				// The last premium row takes the bill balance minus the rounded balances of
				// earlier rows, so detail balances add up to the bill balance.
				if (intCount == intEndCount) {
					balance1 = fzAccDto.getBalance1() - sumbalance1;
					balance = fzAccDto.getBalance() - sumbalance;
				} else {
					dblcurrValue = Double.parseDouble(Df.format(balance));
					dblcurrValue1 = Double.parseDouble(Df.format(balance1));

					sumbalance1 += dblcurrValue1;
					sumbalance += dblcurrValue;

					dblcurrValue = Double.parseDouble(Df.format(fzAccDto
							.getOsLoss()
							* fsoReplanDto.getPayValue() / dblItemValue1));

				}
				fzPayAccDto.setBalance(balance);
				fzPayAccDto.setBalance1(balance1);

				Iterator itOsloss = AccOSLossList.iterator();

				while (itOsloss.hasNext()) {
					AccRepayDto osLossDto = (AccRepayDto) itOsloss.next();

					if (fzPayAccDto.getRiskCode().equals(
							osLossDto.getRiskCode())
							&& fzPayAccDto.getCurrency().equals(
									osLossDto.getCurrency())) {
						// Outstanding loss is matched on risk code and currency. Earlier rows get
						// a rounded share, and the last row gets the remainder.
						if (intCount == intEndCount) {
							fzPayAccDto.setOSLoss(osLossDto.getSumPayValue()
									- sumOsloss);
						} else {

							losValue = Double.parseDouble(Df.format(osLossDto
									.getSumPayValue()
									* fhReinsDto.getShareRate() / 100));

							fzPayAccDto.setOSLoss(losValue);

							sumOsloss += losValue;
						}
					}

				}
				fzPayAccList.add(fzPayAccDto);
			}
		}
		// Finds the bill's own claim item ("11"). Its value and item number bound the remainder
		// for claim-only accounts.
		FzItemDto fzItemPayDto = null;
		itFzItemList = fzItemList.iterator();
		while (itFzItemList.hasNext()) {
			fzItemDto = (FzItemDto) itFzItemList.next();
			if (fzItemDto.getItemCode().equals("11")
					&& fzItemDto.getAccNo().equals(fzAccDto.getAccNo())) {
				fzItemPayDto = fzItemDto;
				break;
			}
		}
		double totalPayBalance1 = 0;
		double totalPayBalance = 0;
		
		int fsoReplanPayValueIndex=0;
		// Second pass: claim rows whose risk code got no premium-based account get their own
		// detail account with a single claim item.
		itRecomDtoPayValue = recomDtoPayValue.iterator();
		while (itRecomDtoPayValue.hasNext()) {
			fsoReplanPayDto = (FsoReplanDto) itRecomDtoPayValue.next();
			balance = 0.00;
			balance1 = 0.00;
			// 检查该险种是否已生成明细账单
			Iterator it = riskComCode.iterator();
			String riskCode1 = "";
			String businessType1 = "";
			
			while (it.hasNext()) {
				FzPayAccDto fzPayAccDtoOld = (FzPayAccDto) it.next();
				riskCode1 = fzPayAccDtoOld.getRiskCode();
				businessType1 = fzPayAccDtoOld.getBusinessType1();
				
				
				if ((fsoReplanPayDto.getRiskCode()).equals(riskCode1)) {
					find = true;
					break;
				} else {
					find = false;
				}

			}

			// intCount continues from the premium pass so sequence numbers do not repeat within
			// the bill. intPayCount also advances so that the final claim row gets the remainder.
			if (!find) {
				intCount += 1;
				intPayCount += 1;
				if (intCount < 10) {
					strPayAccNo = accNo + fsoReplanPayDto.getRiskCode() + "0"
							+ intCount;
				} else {
					strPayAccNo = accNo + fsoReplanPayDto.getRiskCode()
							+ intCount;
				}
				// Counts claim-only accounts appended to the end of fzPayAccList. The adjustment
				// at the end relies on this count.
				fsoReplanPayValueIndex++;
				

				FzPayAccDto fzPayAccDto = new FzPayAccDto();

				fzPayAccDto.setPayAccNo(strPayAccNo);
				fzPayAccDto.setAccNo(fzAccDto.getAccNo());
				fzPayAccDto.setOptType(fzAccDto.getOptType());
				fzPayAccDto.setAccType(fzAccDto.getAccType());
				fzPayAccDto.setAccKind(fzAccDto.getAccKind());
				fzPayAccDto.setComCode(fsoReplanPayDto.getComCode());
				fzPayAccDto.setComName(new BLPrpDcompanyAction().getComCName(dbManager,
						fsoReplanPayDto.getComCode()));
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
				fzPayAccDto.setUwYear(fzAccDto.getUwYear());
				fzPayAccDto.setClassCode(fsoReplanPayDto.getRiskCode().substring(
						0, 2));
				fzPayAccDto.setRiskCode(fsoReplanPayDto.getRiskCode());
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
				fzPayAccDto.setCreateDate(new DateTime().current());
				fzPayAccDto.setBelongType(fzAccDto.getBelongType());
				fzPayAccDto.setBusinessFlag(fzAccDto.getBusinessFlag());
				fzPayAccDto.setBusinessType1(fsoReplanPayDto.getBusinessType1());
				fzPayAccDto.setFlag("0000000000");

				FzPayItemDto fzPayItemDto = new FzPayItemDto();

				fzPayItemDto.setPayAccNo(strPayAccNo);
				// fzItemDto is whatever the search above stopped on: the bill's "11" item when one
				// was found.
				fzPayItemDto.setItemNo(fzItemDto.getItemNo());
				fzPayItemDto.setItemCode("11");
				fzPayItemDto.setItemName("赔款");
				fzPayItemDto.setItemRate(0.00);
				fzPayItemDto.setCurrency1(fzItemDto.getCurrency1());
				fzPayItemDto.setCurrency(fzItemDto.getCurrency());
				fzPayItemDto.setBusinesstype1(fsoReplanPayDto
						.getBusinessType1());
				fzPayItemDto.setFlag("");

				if (intPayCount<recomDtoPayValue.size()
					) {
					dblcurrValue1 = Double.parseDouble(Df
							.format((fsoReplanPayDto.getPayValue()
									* fhReinsDto.getShareRate() / 100)));

					dblcurrValue = Double.parseDouble(Df
							.format((fsoReplanPayDto.getPayValue()
									* fzAccDto.getExchRate1()
									* fhReinsDto.getShareRate() / 100)));

					dblSumValue[fzItemDto.getItemNo()] += dblcurrValue;
					dblSumValue1[fzItemDto.getItemNo()] += dblcurrValue1;

					fzPayItemDto.setItemValue1(dblcurrValue1);
					fzPayItemDto.setItemValue(dblcurrValue);
				} else {

					// Needs fzItemPayDto, so the bill must have an "11" item with the same account
					// number when this branch is reached.
					fzPayItemDto.setItemValue1(fzItemPayDto.getItemValue1()
							- dblSumValue1[fzItemPayDto.getItemNo()]);
					fzPayItemDto.setItemValue((fzItemPayDto.getItemValue()
							- dblSumValue[fzItemPayDto.getItemNo()]));
				}
				balance = iCalPayItemValueAndPosition("R", prpdAccItemList.getResult()
						, fzPayItemDto,dblcurrValue,balance);
				balance1 = iCalPayItemValueAndPosition("R", prpdAccItemList.getResult()
						, fzPayItemDto,dblcurrValue1,balance1);

				fzPayAccDto.setBalance(balance);
				fzPayAccDto.setBalance1(balance1);

				Iterator itOsloss = AccOSLossList.iterator();

				while (itOsloss.hasNext()) {

					AccRepayDto osLossDto = (AccRepayDto) itOsloss.next();
					if (fzPayAccDto.getRiskCode().equals(
							osLossDto.getRiskCode())
							&& fzPayAccDto.getBusinessType1().equals(
									osLossDto.getBusinessType1())
							&& fzPayAccDto.getCurrency().equals(
									osLossDto.getCurrency())) {

						// Unlike the premium pass, no remainder is applied here and the value is
						// not rounded.
						fzPayAccDto.setOSLoss((osLossDto.getSumPayValue()
								* fhReinsDto.getShareRate() / 100));

					}
				}

				totalPayBalance1 += balance1;
				totalPayBalance+=balance;
				
				fzPayItemList.add(fzPayItemDto);
				fzPayAccList.add(fzPayAccDto);
			}
		}
		
		// fzPayAccList must be an ArrayList, otherwise the cast throws.
		ArrayList list=(ArrayList)fzPayAccList;
		//从按保费生成的最后一条明细账单中扣除仅有赔款的明细账单余额
		if(list.size()-fsoReplanPayValueIndex>0&&recomDtoValue.size()!=0){
			FzPayAccDto fzPayAccDto=(FzPayAccDto)list.get(list.size()-fsoReplanPayValueIndex-1);
			double newBalance1=fzPayAccDto.getBalance1()-totalPayBalance1;
			double newBalance=fzPayAccDto.getBalance()-totalPayBalance;
			fzPayAccDto.setBalance1(newBalance1);
			fzPayAccDto.setBalance(newBalance);
		}
		
	}
}
