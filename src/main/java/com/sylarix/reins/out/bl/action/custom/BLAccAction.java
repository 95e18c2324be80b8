package com.sylarix.reins.out.bl.action.custom;

import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.out.bl.action.domain.BLFhSectionReinsAction;
import com.sylarix.reins.out.dto.custom.AccRepayDto;
import com.sylarix.reins.out.dto.custom.ValueForReinsDto;
import com.sylarix.reins.out.dto.domain.FhSectionDto;
import com.sylarix.reins.out.dto.domain.FhSectionReinsDto;
import com.sylarix.reins.out.dto.domain.FhTreatyDto;
import com.sylarix.reins.out.dto.domain.FsoReplanDto;
import com.sylarix.sysframework.reference.DBManager;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Splits the ceded premium, paid claims and outstanding claims of one treaty section among that
 * section's reinsurers, according to their share rates.
 */
public class BLAccAction {

	/**
	 * 再保险账户存储
	 * 
	 * @param fhTreatyDto
	 * @param fhSectionDto
	 * @param sectionNo
	 * @param premiumList
	 *            再保险分出保费
	 * @param payValueList
	 *            再保险赔款
	 * @param valueForReinsList
	 *            存储分保账户 数据
	 * @param osList
	 *            再保险未决赔款
	 * @param fzCashLossList
	 *            现金赔款存储list
	 * @param belongType
	 * @param dbManager
	 *            数据库连接
	 * @throws Exception
	 */
	public void iCrtOTtyRAccCrtRsReins(FhTreatyDto fhTreatyDto,
			FhSectionDto fhSectionDto, String sectionNo,
			Collection premiumList, Collection payValueList,
			Collection valueForReinsList, Collection osList,
			Collection fzCashLossList, String belongType, DBManager dbManager)
			throws Exception {
		// Each share except the last receives amount * shareRate / 100, rounded to two decimals.
		// For example, 1234.56 at a rate of 25.5 gives 314.81. The last share then receives the
		// total minus what the earlier shares received. The method adds entries to
		// valueForReinsList and sets flag "1" on the pay and outstanding records it allocates.
		FsoReplanDto payValueDto = new FsoReplanDto();// 再保险赔款
		FsoReplanDto premiumDto = new FsoReplanDto();// 再保险分出保费
		FzAccDto cashLossDto = new FzAccDto();// 现金赔款
		FhSectionReinsDto fhSectionReinsDto = new FhSectionReinsDto();// 分保比例
		ValueForReinsDto valueForReinsDto = new ValueForReinsDto();// 保存计算分保账户属性
		Collection reinsList = new ArrayList();// 存储分保比例dto
		Collection statiPremList = new ArrayList();
		Iterator itpremium = premiumList.iterator();
		Iterator itosList = osList.iterator();
		Iterator it = payValueList.iterator();
		Iterator itstatiPrem = statiPremList.iterator();
		Iterator itCashLos = fzCashLossList.iterator();

		// Every amount is rounded to two decimals by formatting with this pattern and parsing the
		// text back. DecimalFormat rounds half-even by default, so 0.125 becomes 0.12.
		DecimalFormat idecimalFormat = new DecimalFormat("0.00");
		// 实例化变量
		double payValue = 0.0;
		double reinsRate = 0.0;
		Collection osLossTempList = new ArrayList();// 保存关联区分分保账户上未决赔案
		Collection payValueTempList = new ArrayList();// 保存关联区分分保账户的赔款
		int count = 0;
		int countpremium = 0;
		int countos = 0;
		int countpay = 0;
		int countreins = 0;
		String conditions = "";
		boolean find = false;
		Iterator itpayValueTemp = null;
		Iterator itosLossTemp = null;
		AccRepayDto osDto = new AccRepayDto();
		FsoReplanDto statiPremDto = new FsoReplanDto();
		// This seeded entry stays first in statiPremList. With a single share it is the only
		// entry, and the single-share remainder step subtracts it without checking currency.
		statiPremList.add(statiPremDto);
		// 计算分段的本身分保比例
		conditions = " TreatyNo='" + String.valueOf(fhTreatyDto.getTreatyNo()).replace("'", "''")
				+ "' AND sectionNo='" + String.valueOf(sectionNo).replace("'", "''")
				+ "' and belongType='"
				+ String.valueOf(belongType).replace("'", "''") + "'";
		// The order of this list decides which share is last and therefore absorbs the rounding
		// remainder.
		reinsList = new BLFhSectionReinsAction().findByConditions(dbManager,
				conditions);
		// 置相应的数据为0
		if (reinsList.size() == 1) {
			it = payValueList.iterator();
			while (it.hasNext()) {
				payValueDto = (FsoReplanDto) it.next();
				FsoReplanDto payValueTempDto = new FsoReplanDto();
				payValueTempDto.setCurrency(payValueDto.getCurrency());
				payValueTempDto.setPayValue(0.0);
				payValueTempList.add(payValueTempDto);
			}
			it = osList.iterator();
			while (it.hasNext()) {
				osDto = (AccRepayDto) it.next();
				AccRepayDto osDtoTempDto = new AccRepayDto();
				osDtoTempDto.setCurrency(osDto.getCurrency());
				osDtoTempDto.setOutStanding(0.0);
				osLossTempList.add(osDtoTempDto);
			}
		}
		// 用分保比例去计算每份的分保数据
		Iterator itreins = reinsList.iterator();
		while (itreins.hasNext()) {
			fhSectionReinsDto = (FhSectionReinsDto) itreins.next();
			count++;
			reinsRate = fhSectionReinsDto.getShareRate();
			// 最后一份不参与分保单计算
			if (count == reinsList.size()) {
				// 做最后一份剩余分
				break;
			}
			// 有分保费时按比例分摊
			if (premiumList.size() != 0) {
				itpremium = premiumList.iterator();
				countpremium = 0;
				while (itpremium.hasNext()) {
					countpremium++;
					premiumDto = (FsoReplanDto) (itpremium.next());
					// Premium goes only to shares whose belong type equals that of the premium
					// record.
					if (premiumDto.getBelongType().equals(
							fhSectionReinsDto.getBelongType())) {
						valueForReinsDto = new ValueForReinsDto();
						valueForReinsDto
								.setReinsCode(fhSectionReinsDto.getReinsCode());
						valueForReinsDto.setShareRate(fhSectionReinsDto
								.getShareRate());
						valueForReinsDto.setBelongType(premiumDto
								.getBelongType());
						valueForReinsDto.setCurrency(premiumDto.getCurrency());
						valueForReinsDto
								.setPremium(Double
										.parseDouble(idecimalFormat
												.format(premiumDto.getPayValue()
														* reinsRate / 100)));
						// Claims and outstanding are split only for belong type "00". Shares of
						// other belong types get premium only.
						if (valueForReinsDto.getBelongType().equals("00")) {
							if (osList.size() != 0) {
								itosList = osList.iterator();
								countos = 0;
								while (itosList.hasNext()) {
									countos++;
									osDto = (AccRepayDto) itosList.next();
									if (osDto.getCurrency().equals(
											valueForReinsDto.getCurrency())) {
										valueForReinsDto
												.setOsLoss(Double
														.parseDouble(idecimalFormat
																.format(osDto
																		.getOutStanding()
																		* reinsRate
																		/ 100)));
										AccRepayDto osLossTempDto = new AccRepayDto();
										osLossTempDto
												.setOutStanding(Double.parseDouble(idecimalFormat.format(osLossTempDto
														.getOutStanding()
														+ valueForReinsDto
																.getOsLoss())));
										osLossTempDto.setCurrency(osDto
												.getCurrency());
										// The first share creates one accumulator entry per
										// currency. Later shares add into the existing entry of
										// the same currency.
										if (count == 1) {
											osLossTempList.add(osLossTempDto);
										} else {
											itosLossTemp = osLossTempList
													.iterator();
											while (itosLossTemp.hasNext()) {
												osLossTempDto = (AccRepayDto) itosLossTemp
														.next();
												if (premiumDto.getCurrency()
														.equals(osLossTempDto
																.getCurrency())) {
													osLossTempDto
															.setOutStanding(Double
																	.parseDouble(idecimalFormat
																			.format(osLossTempDto
																					.getOutStanding()
																					+ valueForReinsDto
																							.getOsLoss())));
												}
											}
										}
										osDto.setFlag("1");
									}
								}
							}

							if (payValueList.size() != 0) {
								it = payValueList.iterator();
								countpay++;
								while (it.hasNext()) {
									payValueDto = (FsoReplanDto) it.next();
									if (payValueDto.getCurrency().equals(
											valueForReinsDto.getCurrency())) {
										payValue = payValueDto.getPayValue();
										valueForReinsDto
												.setPay(Double
														.parseDouble(idecimalFormat
																.format(payValue
																		* reinsRate
																		/ 100)));
										// Marking the pay as allocated keeps the unmatched-pay
										// pass further down from booking it a second time for this
										// share.
										payValueDto
												.setFlag("1");
										FsoReplanDto payValueTempDto = new FsoReplanDto();
										payValueTempDto
												.setPayValue(Double
														.parseDouble(idecimalFormat
																.format(payValueTempDto
																		.getPayValue()
																		+ valueForReinsDto
																				.getPay())));
										payValueTempDto
												.setCurrency(payValueDto
														.getCurrency());
										if (count == 1) {
											payValueTempList
													.add(payValueTempDto);
										} else {
											// If no accumulator entry has this currency yet, a new
											// one is appended below.
											find = false;
											itpayValueTemp = payValueTempList
													.iterator();
											while (itpayValueTemp.hasNext()) {
												payValueTempDto = (FsoReplanDto) itpayValueTemp
														.next();
												if (premiumDto
														.getCurrency()
														.equals(payValueTempDto
																.getCurrency())) {
													payValueTempDto
															.setPayValue(Double
																	.parseDouble(idecimalFormat
																			.format(payValueTempDto
																					.getPayValue()
																					+ valueForReinsDto
																							.getPay())));
													find = true;
												}
											}
										}
										if (!find) {
											payValueTempDto = new FsoReplanDto();
											payValueTempDto
													.setPayValue(Double
															.parseDouble(idecimalFormat
																	.format(valueForReinsDto
																			.getPay())));
											payValueTempDto
													.setCurrency(payValueDto
															.getCurrency());
											payValueTempList
													.add(payValueTempDto);
										}
									}
								}
							}
						}
						// statiPremList totals, per currency, the premium already given to earlier
						// shares. The last share's premium is the total minus this figure.
						if (count == 1) {
							statiPremDto = new FsoReplanDto();
							statiPremDto.setPayValue(Double
									.parseDouble(idecimalFormat
											.format(valueForReinsDto
													.getPremium())));
							statiPremDto.setCurrency(premiumDto.getCurrency());
							find = true;
							statiPremList.add(statiPremDto);
						} else {
							find = false;
							itstatiPrem = statiPremList.iterator();
							while (itstatiPrem.hasNext()) {
								statiPremDto = (FsoReplanDto) itstatiPrem.next();
								if (premiumDto.getCurrency().equals(
										statiPremDto.getCurrency())) {
									statiPremDto
											.setPayValue(Double
													.parseDouble(idecimalFormat
															.format(statiPremDto
																	.getPayValue()
																	+ valueForReinsDto
																			.getPremium())));
									find = true;
								}

							}
						}
						if (!find) {
							statiPremDto = new FsoReplanDto();
							statiPremDto.setPayValue(Double
									.parseDouble(idecimalFormat
											.format(valueForReinsDto
													.getPremium())));
							statiPremDto.setCurrency(premiumDto.getCurrency());
							statiPremList.add(statiPremDto);
						}
						valueForReinsList.add(valueForReinsDto);
					}
				}
			}
			else {
				// 没有提取到分保费，只有赔款及未决赔款的情况
				if (fhSectionReinsDto.getBelongType().equals("00")) {
					// 如果有赔款时
					if (payValueList.size() != 0) {
						// With no premium at all, one entry is built per pay currency, and the
						// outstanding of the same currency is split alongside it.
						it = payValueList.iterator();
						countpay++;
						while (it.hasNext()) {
							payValueDto = (FsoReplanDto) it.next();
							valueForReinsDto = new ValueForReinsDto();
							valueForReinsDto.setReinsCode(fhSectionReinsDto
									.getReinsCode());
							valueForReinsDto.setShareRate(fhSectionReinsDto
									.getShareRate());
							valueForReinsDto
									.setBelongType("00");
							valueForReinsDto.setPremium(0.00D);
							payValue = payValueDto.getPayValue();
							valueForReinsDto
									.setPay(Double.parseDouble(idecimalFormat
											.format(payValueDto.getPayValue()
													* reinsRate / 100)));
							valueForReinsDto.setCurrency(payValueDto
									.getCurrency());
							payValueDto.setFlag("1");
							if (osList.size() != 0) {
								itosList = osList.iterator();
								countos = 0;
								while (itosList.hasNext()) {
									countos++;
									osDto = (AccRepayDto) itosList.next();
									if (osDto.getCurrency().equals(
											valueForReinsDto.getCurrency())) {
										valueForReinsDto
												.setOsLoss(Double
														.parseDouble(idecimalFormat
																.format(osDto
																		.getOutStanding()
																		* reinsRate
																		/ 100)));
										valueForReinsDto
												.setBusinessFlag("1");
										AccRepayDto osLossTempDto = new AccRepayDto();
										osLossTempDto
												.setOutStanding(Double.parseDouble(idecimalFormat.format(osLossTempDto
														.getOutStanding()
														+ valueForReinsDto
																.getOsLoss())));
										osLossTempDto.setCurrency(osDto
												.getCurrency());
										if (count == 1) {
											osLossTempList.add(osLossTempDto);
										}
									}
								}
							}
						}
					}
					// 如果无赔款时,只有未决赔付(只有此种只能情况多存储一条账户)
					if (payValueList.size() == 0 && premiumList.size() == 0
							&& osList.size() != 0) {
						// This is reached only when there is neither premium nor pay. Each
						// outstanding currency gets an entry with zero premium and pay, and its
						// share of outstanding is recorded for the last share's remainder.
						itosList = osList.iterator();
						countos = 0;
						while (itosList.hasNext()) {
							countos++;
							osDto = (AccRepayDto) itosList.next();
							valueForReinsDto = new ValueForReinsDto();
							valueForReinsDto.setReinsCode(fhSectionReinsDto
									.getReinsCode());
							valueForReinsDto.setShareRate(fhSectionReinsDto
									.getShareRate());
							valueForReinsDto
									.setBelongType("00");
							valueForReinsDto.setPremium(0.00D);
							valueForReinsDto.setPay(0.00D);
							valueForReinsDto.setCurrency(osDto.getCurrency());
							// 存储未决赔款
							if (osDto.getCurrency().equals(
									valueForReinsDto.getCurrency())) {
								valueForReinsDto
										.setOsLoss(Double
												.parseDouble(idecimalFormat
														.format(osDto
																.getOutStanding()
																* reinsRate
																/ 100)));
								valueForReinsDto
										.setBusinessFlag("1");
								AccRepayDto osLossTempDto = new AccRepayDto();
								osLossTempDto
										.setOutStanding(Double.parseDouble(idecimalFormat.format(osLossTempDto
												.getOutStanding()
												+ valueForReinsDto.getOsLoss())));
								osLossTempDto.setCurrency(osDto.getCurrency());
								osLossTempList.add(osLossTempDto);
							}
						}
					} else {
						// 累计已分摊的赔款
						if (count == 1) {
							// Pay is accumulated per currency so the last share can take the
							// remainder. This uses the pay record and entry left by the final pass
							// of the loop above.
							FsoReplanDto payValueTempDto = new FsoReplanDto();
							payValueTempDto.setPayValue(Double
									.parseDouble(idecimalFormat
											.format(valueForReinsDto.getPay())));
							payValueTempDto.setCurrency(payValueDto
									.getCurrency());
							find = true;
							payValueTempList.add(payValueTempDto);
						} else {
							find = false;
							itpayValueTemp = payValueTempList.iterator();
							while (itpayValueTemp.hasNext()) {
								FsoReplanDto payValueTempDto = (FsoReplanDto) itpayValueTemp
										.next();
								if (payValueDto.getCurrency().equals(
										payValueTempDto.getCurrency())) {
									payValueTempDto
											.setPayValue(Double
													.parseDouble(idecimalFormat
															.format(payValueTempDto
																	.getPayValue()
																	+ valueForReinsDto
																			.getPay())));
									find = true;
								}
							}
						}
						if (!find) {
							FsoReplanDto payValueTempDto = new FsoReplanDto();
							payValueTempDto
									.setPayValue(Double
											.parseDouble(idecimalFormat
													.format(valueForReinsDto
															.getPay())));
							payValueTempDto.setCurrency(payValueDto
									.getCurrency());
							payValueTempList.add(payValueTempDto);
						}
					}
					valueForReinsList.add(valueForReinsDto);
				}
			}
			// 异常赔款存储
			if (fhSectionReinsDto.getBelongType().equals("00")) {
				it = payValueList.iterator();
				while (it.hasNext()) {
					payValueDto = (FsoReplanDto) it.next();
					// 判断有赔款没有存储
					if (!(payValueDto.getFlag()
							.equals("1"))) {
						valueForReinsDto = new ValueForReinsDto();
						valueForReinsDto.setReinsCode(fhSectionReinsDto
								.getReinsCode());
						valueForReinsDto.setShareRate(fhSectionReinsDto
								.getShareRate());
						valueForReinsDto
								.setBelongType("00");
						valueForReinsDto.setPremium(0.00D);
						valueForReinsDto
								.setPay(Double.parseDouble(idecimalFormat
										.format(payValueDto.getPayValue()
												* reinsRate / 100)));
						valueForReinsDto.setOsLoss(0.00D);
						valueForReinsDto.setCurrency(payValueDto
								.getCurrency());
						valueForReinsList.add(valueForReinsDto);
						FsoReplanDto payValueTempDto = new FsoReplanDto();
						payValueTempDto.setPayValue(Double
								.parseDouble(idecimalFormat
										.format(payValueTempDto
												.getPayValue()
												+ valueForReinsDto.getPay())));
						payValueTempDto.setCurrency(payValueDto.getCurrency());
						payValueTempList.add(payValueTempDto);
					}
				}
			}
		}
		// 获取最后一份并且超过分保份数的分保费
		itreins = reinsList.iterator();
		countreins = 0;
		while (itreins.hasNext()) {
			countreins++;
			fhSectionReinsDto = (FhSectionReinsDto) itreins.next();
			// After the first loop, count equals the number of shares, so only the last share
			// passes this test. If no shares are found, neither loop body runs and only cash
			// losses are matched.
			if (countreins >= count) {
				countpremium = 0;
				// 如果有保费的
				if (premiumList.size() != 0) {
					itpremium = premiumList.iterator();
					while (itpremium.hasNext()) {
						countpremium++;
						premiumDto = (FsoReplanDto) (itpremium.next());
						if (fhSectionReinsDto.getBelongType().equals(
								premiumDto.getBelongType())) {
							valueForReinsDto = new ValueForReinsDto();
							valueForReinsDto.setReinsCode(fhSectionReinsDto
									.getReinsCode());
							valueForReinsDto.setShareRate(fhSectionReinsDto
									.getShareRate());
							valueForReinsDto.setBelongType(premiumDto
									.getBelongType());
							valueForReinsDto.setCurrency(premiumDto
									.getCurrency());
							Iterator itStatiPrem = statiPremList.iterator();
							while (itStatiPrem.hasNext()) {
								statiPremDto = (FsoReplanDto) itStatiPrem
										.next();
								// 只分摊一份的情况直接用总保费减去统计保费
								if (count == 1) {
									valueForReinsDto
											.setPremium(Double
													.parseDouble(idecimalFormat
															.format(premiumDto
																	.getPayValue()
																	- statiPremDto
																			.getPayValue())));
								} else {
									// With several shares, only the accumulated premium of the
									// same currency is subtracted.
									if (statiPremDto.getCurrency().equals(
											premiumDto.getCurrency())) {
										valueForReinsDto
												.setPremium(Double
														.parseDouble(idecimalFormat
																.format(premiumDto
																		.getPayValue()
																		- statiPremDto
																				.getPayValue())));
									}
								}
							}
							if (valueForReinsDto.getBelongType().equals("00")) {
								if (osList.size() != 0) {
									itosList = osList.iterator();
									while (itosList.hasNext()) {
										osDto = (AccRepayDto) itosList.next();
										if (osDto.getCurrency().equals(
												valueForReinsDto.getCurrency())) {
											Iterator itOsTemp = osLossTempList
													.iterator();
											while (itOsTemp.hasNext()) {
												AccRepayDto osTempDto = (AccRepayDto) itOsTemp
														.next();
												if (osTempDto.getCurrency()
														.equals(osDto
																.getCurrency())) {
													// The last share's outstanding is the currency total
													// minus the outstanding already given to earlier
													// shares in that currency.
													valueForReinsDto.setOsLoss(Double
															.parseDouble(idecimalFormat
																	.format(osDto
																			.getOutStanding()
																			- osTempDto
																					.getOutStanding())));
												}
											}
										}
									}
								}
								if (payValueList.size() != 0) {
									it = payValueList.iterator();
									while (it.hasNext()) {
										payValueDto = (FsoReplanDto) it.next();
										if (payValueDto.getCurrency().equals(
												valueForReinsDto.getCurrency())) {
											Iterator itPayTemp = payValueTempList
													.iterator();
											while (itPayTemp.hasNext()) {
												FsoReplanDto payValueTempDto = (FsoReplanDto) itPayTemp
														.next();
												if (payValueTempDto
														.getCurrency().equals(
																payValueDto
																		.getCurrency())) {
													// The last share's pay is the currency total minus
													// the pay accumulated for earlier shares in that
													// currency.
													valueForReinsDto.setPay(Double
															.parseDouble(idecimalFormat
																	.format(payValueDto
																			.getPayValue()
																			- payValueTempDto
																					.getPayValue())));
												}
											}
										}
									}
								}
							}
							valueForReinsList.add(valueForReinsDto);
						}
					}
				}
				// 如果无保费的账户
				else {
					if (fhSectionReinsDto.getBelongType().equals("00")) {
						if (payValueList.size() != 0) {
							// With no premium, the last share gets each pay currency's total minus
							// what earlier shares received, plus the outstanding remainder in that
							// currency.
							it = payValueList.iterator();
							while (it.hasNext()) {
								payValueDto = (FsoReplanDto) it.next();
								valueForReinsDto = new ValueForReinsDto();
								valueForReinsDto
										.setReinsCode(fhSectionReinsDto
												.getReinsCode());
								valueForReinsDto.setShareRate(fhSectionReinsDto
										.getShareRate());
								valueForReinsDto
										.setBelongType("00");
								valueForReinsDto.setPremium(0.00D);
								Iterator itPayTemp = payValueTempList
										.iterator();
								while (itPayTemp.hasNext()) {
									FsoReplanDto payValueTempDto = (FsoReplanDto) itPayTemp
											.next();
									if (payValueTempDto.getCurrency().equals(
											payValueDto.getCurrency())) {
										valueForReinsDto
												.setPay(Double
														.parseDouble(idecimalFormat
																.format(payValueDto
																		.getPayValue()
																		- payValueTempDto
																				.getPayValue())));
									}
									valueForReinsDto.setCurrency(payValueDto
											.getCurrency());
								}
								if (osList.size() != 0) {
									itosList = osList.iterator();
									while (itosList.hasNext()) {
										osDto = (AccRepayDto) itosList.next();
										if (osDto.getCurrency().equals(
												valueForReinsDto.getCurrency())) {
											Iterator itOsTemp = osLossTempList
													.iterator();
											while (itOsTemp.hasNext()) {
												AccRepayDto osTempDto = (AccRepayDto) itOsTemp
														.next();
												if (osTempDto.getCurrency()
														.equals(osDto
																.getCurrency())) {
													valueForReinsDto
															.setOsLoss(Double
																	.parseDouble(idecimalFormat
																			.format(osDto
																					.getOutStanding()
																					- osTempDto
																							.getOutStanding())));
												}
											}
										}
									}
								}
								valueForReinsList.add(valueForReinsDto);
							}
						}
						// 如果无赔款时,只有未决赔付
						if (payValueList.size() == 0 && premiumList.size() == 0
								&& osList.size() != 0) {
							itosList = osList.iterator();
							while (itosList.hasNext()) {
								osDto = (AccRepayDto) itosList.next();
								valueForReinsDto = new ValueForReinsDto();
								valueForReinsDto
										.setReinsCode(fhSectionReinsDto
												.getReinsCode());
								valueForReinsDto.setShareRate(fhSectionReinsDto
										.getShareRate());
								valueForReinsDto
										.setBelongType("00");
								valueForReinsDto.setPremium(0.00D);
								valueForReinsDto.setPay(0.00D);
								valueForReinsDto.setCurrency(osDto
										.getCurrency());
								Iterator itOsTemp = osLossTempList.iterator();
								// 累加未决
								double sumPreOutStanding = 0.0D;
								// Here the outstanding already allocated is summed over every
								// accumulator entry, regardless of currency, before being
								// subtracted.
								while (itOsTemp.hasNext()) {
									AccRepayDto osTempDto = (AccRepayDto) itOsTemp
											.next();
									sumPreOutStanding = sumPreOutStanding
											+ osTempDto.getOutStanding();
								}
								valueForReinsDto
										.setOsLoss(Double
												.parseDouble(idecimalFormat
														.format(osDto.getOutStanding()
																- sumPreOutStanding)));
							}
							valueForReinsList.add(valueForReinsDto);
						}
					}
				}
			}
		}
		// Cash loss balances are attached to entries with the same belong type, currency and
		// reinsurer code. If several cash loss records match one entry, the last one read wins.
		itCashLos = fzCashLossList.iterator();
		while (itCashLos.hasNext()) {
			cashLossDto = (FzAccDto) itCashLos.next();
			Iterator itvalueForReins = valueForReinsList.iterator();
			while (itvalueForReins.hasNext()) {
				valueForReinsDto = (ValueForReinsDto) itvalueForReins.next();
				if (cashLossDto.getBelongType().equals(
						valueForReinsDto.getBelongType())
						&& (cashLossDto.getCurrency().equals(valueForReinsDto
								.getCurrency()))) {
					if (cashLossDto.getReinsCode().equals(
							valueForReinsDto.getReinsCode()))
						valueForReinsDto.setCashLoss(cashLossDto.getBalance());
				}
			}

		}

	}

}
