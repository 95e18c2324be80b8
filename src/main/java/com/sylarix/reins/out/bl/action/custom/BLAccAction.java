package com.sylarix.reins.out.bl.action.custom;

import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.common.dto.domain.FzCancelDto;
import com.sylarix.reins.common.dto.domain.FzItemDto;
import com.sylarix.reins.common.dto.domain.FzPlanDetailDto;
import com.sylarix.reins.common.dto.domain.FzPlanMainDto;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFzAcc;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFzItem;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFzPlanDetail;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFzPlanMain;
import com.sylarix.reins.dto.domain.PrpjReinsSettleDetailDto;
import com.sylarix.reins.function.insutil.bl.action.custom.BLBillAction;
import com.sylarix.reins.function.insutil.bl.action.domain.BLPrpDcompanyAction;
import com.sylarix.reins.function.insutil.dto.domain.PrpDcompanyDto;
import com.sylarix.reins.function.insutil.resource.dtofactory.domain.DBPrpDcompany;
import com.sylarix.reins.in.dto.domain.FciRepolicyDto;
import com.sylarix.reins.in.dto.domain.FliRepayDto;
import com.sylarix.reins.in.dto.domain.FpiReendorDto;
import com.sylarix.reins.in.resource.dtofactory.domain.DBFciRepolicy;
import com.sylarix.reins.in.resource.dtofactory.domain.DBFliRepay;
import com.sylarix.reins.in.resource.dtofactory.domain.DBFpiReendor;
import com.sylarix.reins.out.bl.action.domain.BLFcoFacAction;
import com.sylarix.reins.out.bl.action.domain.BLFcoRepolicyAction;
import com.sylarix.reins.out.bl.action.domain.BLFhFinalReinsAction;
import com.sylarix.reins.out.bl.action.domain.BLFhItemAction;
import com.sylarix.reins.out.bl.action.domain.BLFhPeriodStateAction;
import com.sylarix.reins.out.bl.action.domain.BLFhReinsAction;
import com.sylarix.reins.out.bl.action.domain.BLFhSectionAction;
import com.sylarix.reins.out.bl.action.domain.BLFhSectionReinsAction;
import com.sylarix.reins.out.bl.action.domain.BLFhTreatyAction;
import com.sylarix.reins.out.bl.action.domain.BLFloRepayAction;
import com.sylarix.reins.out.bl.action.domain.BLFpoReendorAction;
import com.sylarix.reins.out.bl.action.domain.BLFsoBranchDAction;
import com.sylarix.reins.out.bl.action.domain.BLFsoReplanAction;
import com.sylarix.reins.out.bl.action.domain.BLFzAccAction;
import com.sylarix.reins.out.bl.action.domain.BLFzCancelAction;
import com.sylarix.reins.out.bl.action.domain.BLFzItemAction;
import com.sylarix.reins.out.bl.action.domain.BLFzPayAccAction;
import com.sylarix.reins.out.bl.action.domain.BLFzPayItemAction;
import com.sylarix.reins.out.bl.action.domain.BLFzPlanDetailAction;
import com.sylarix.reins.out.bl.action.domain.BLFzPlanMainAction;
import com.sylarix.reins.out.bl.action.domain.BLFzReinsItemAction;
import com.sylarix.reins.out.bl.action.domain.BLPrpCdangerPlanAction;
import com.sylarix.reins.out.bl.facade.BLFhCommRateSubFacade;
import com.sylarix.reins.out.dto.custom.AccAddiDto;
import com.sylarix.reins.out.dto.custom.AccDto;
import com.sylarix.reins.out.dto.custom.AccItemDto;
import com.sylarix.reins.out.dto.custom.AccPayValueDto;
import com.sylarix.reins.out.dto.custom.AccPremiumDto;
import com.sylarix.reins.out.dto.custom.AccRepayDto;
import com.sylarix.reins.out.dto.custom.ColResultDto;
import com.sylarix.reins.out.dto.custom.ComInforDto;
import com.sylarix.reins.out.dto.custom.ExistAccDto;
import com.sylarix.reins.out.dto.custom.PayValueDto;
import com.sylarix.reins.out.dto.custom.PlanDetailDto;
import com.sylarix.reins.out.dto.custom.RecertifyDto;
import com.sylarix.reins.out.dto.custom.ValueForReinsDto;
import com.sylarix.reins.out.dto.domain.FcoFacDto;
import com.sylarix.reins.out.dto.domain.FcoRepolicyDto;
import com.sylarix.reins.out.dto.domain.FhCommRateSubDto;
import com.sylarix.reins.out.dto.domain.FhFinalReinsDto;
import com.sylarix.reins.out.dto.domain.FhItemDto;
import com.sylarix.reins.out.dto.domain.FhPeriodStateDto;
import com.sylarix.reins.out.dto.domain.FhReinsDto;
import com.sylarix.reins.out.dto.domain.FhSectionDto;
import com.sylarix.reins.out.dto.domain.FhSectionReinsDto;
import com.sylarix.reins.out.dto.domain.FhTreatyDto;
import com.sylarix.reins.out.dto.domain.FjSettleDto;
import com.sylarix.reins.out.dto.domain.FloRepayDto;
import com.sylarix.reins.out.dto.domain.FpoReendorDto;
import com.sylarix.reins.out.dto.domain.FsoBranchDDto;
import com.sylarix.reins.out.dto.domain.FsoReplanDto;
import com.sylarix.reins.out.dto.domain.FzPayAccDto;
import com.sylarix.reins.out.dto.domain.FzPayItemDto;
import com.sylarix.reins.out.dto.domain.FzReinsAccDto;
import com.sylarix.reins.out.dto.domain.FzReinsItemDto;
import com.sylarix.reins.out.resource.dtofactory.custom.DBAcc;
import com.sylarix.reins.out.resource.dtofactory.custom.DBRepay;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhFinalReins;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhTreaty;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFloRepay;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFpoReendor;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFsoBranchD;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFsoReplan;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFzPayAcc;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFzPayItem;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFzReinsAcc;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFzReinsItem;
import com.sylarix.reins.payment.dto.domain.PrpJreinsFacDto;
import com.sylarix.reins.payment.dto.domain.PrpJreinsFeeDto;
import com.sylarix.reins.payment.dto.domain.PrpJreinsFeeItemDto;
import com.sylarix.reins.payment.dto.domain.PrpJreinsSubFeeDto;
import com.sylarix.reins.payment.dto.domain.PrpJreinsSubFeeItemDto;
import com.sylarix.reins.payment.resource.dtofactory.domain.DBPrpJreinsFac;
import com.sylarix.reins.payment.resource.dtofactory.domain.DBPrpJreinsFee;
import com.sylarix.reins.payment.resource.dtofactory.domain.DBPrpJreinsFeeItem;
import com.sylarix.reins.payment.resource.dtofactory.domain.DBPrpJreinsSubFee;
import com.sylarix.reins.payment.resource.dtofactory.domain.DBPrpJreinsSubFeeItem;
import com.sylarix.reins.utility.bl.action.domain.BLPrpDAccItemAction;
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
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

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

    /**
     * For each value row without an existing bill, builds one FzAccDto and its FzItemDto rows and
     * appends them to fzAccList and fzItemList. Nothing is written to the database here apart from
     * whatever getNo does.
     */
    public void iCrtOTtyRAcc(String treatyNo,String sectionNo,String uwYear,
        String accPeriod,String makeComCode,Collection fhSectionReinsList,
        Collection valueForReinsList,
        Collection fzAccList,Collection fzItemList,DBManager dbManager)
        throws UserException,Exception{
        BLBillAction blBillAction = new BLBillAction();
        Collection existAccList = null;
        String conditions = "1=1";
        PageRecord prpdAccItemList = null;
        Collection fhItemList = null;
        ValueForReinsDto valueForReinsDto = new ValueForReinsDto();
        FhItemDto fhItemDto = new FhItemDto();

        DecimalFormat idecimalFormat = new DecimalFormat("0.00");//保留两位小数


        String accType = "";
        String accNo = "";
        boolean find = false;
        double premium = 0.0;//金额
        double payValue = 0.0;
        double balance = 0.0;
        double itemvalue = 0.0;
        double cashLoss = 0.0;
        int itemNo = 0;
        int count = 0;

        // All account item codes are loaded once ("1=1"). They supply each item's name and
        // debit/credit direction, and an empty table is an error (-11001).
        prpdAccItemList = new BLPrpDAccItemAction()
            .findByConditions(dbManager,conditions,0,0);
         if(prpdAccItemList.getResult().size() == 0){
              throw new UserException(
                  -98, -11001, getClass().getName() + ".iCrtOTtyRAcc(" +
                  treatyNo + "," + sectionNo + ")");
          }

        //单引号转义，防止条件串被注入
        conditions = " treatyNo ='" + String.valueOf(treatyNo).replace("'", "''")
                     + "' and SectionNo = '"
                     + String.valueOf(sectionNo).replace("'", "''") + "' AND subStr(flag,1,1) = '1'";
        // Only FhItem rows whose flag starts with '1' for this treaty and section are used. Having
        // none is an error (-11002).
        fhItemList = new BLFhItemAction().findByConditions(dbManager,
                     conditions);
        if (fhItemList.size() == 0) {
           throw new UserException(-98, -11002,
                                   getClass().getName() + ".iCrtOTtyRAcc("
                                   + treatyNo + "," + sectionNo + ")");
       }

        // Bills already present for this treaty, section and period, used to skip values that are
        // already billed.
        existAccList = new DBAcc().getOTreatyR(treatyNo, sectionNo,accPeriod,"","",dbManager);

        Iterator itvalue = valueForReinsList.iterator();
        while(itvalue.hasNext()){
            //数据准备
            count++;
            itemNo = 1;
          balance = 0.0;
          find = false;
          valueForReinsDto = (ValueForReinsDto)itvalue.next();
          // Amounts are rounded to two decimals by formatting and parsing back, for example
          // 100.456 becomes 100.46.
          premium = Double.parseDouble(idecimalFormat.format(valueForReinsDto.getPremium()));//金额

          payValue = Double.parseDouble(idecimalFormat.format(valueForReinsDto.getPay()));
          cashLoss = Double.parseDouble(idecimalFormat.format(valueForReinsDto.getCashLoss()));
          // BelongType "00" gives type "0" and any other value gives "1". This digit is compared
          // with the fourth character of an existing bill's flag.
          if(valueForReinsDto.getBelongType().equals("00")){
              accType = "0";
          }else{
              accType = "1";
          }
          if(existAccList.size() != 0){
                  Iterator itexistacc = existAccList.iterator();
                  while(itexistacc.hasNext()){
                  ExistAccDto existAccDto = new ExistAccDto();
                      existAccDto = (ExistAccDto)itexistacc.next();
                      // A value is matched to an existing bill by reinsurer code, that flag
                      // character and currency. The first match stops the search, and no new bill
                      // is built for this value.
                      if((valueForReinsDto.getReinsCode().equals(existAccDto.getReinsCode()))
                          &&(accType.equals(existAccDto.getFlag().substring(3,4)))
                          &&(valueForReinsDto.getCurrency().equals(existAccDto.getCurrency()))){
                          find = true;
                          break;
                      }
                  }
              }
          if(find == false){
          FzAccDto fzAccDto = new FzAccDto();
          // A new bill number is drawn for every new bill. uwYear must be numeric or parseInt
          // throws NumberFormatException.
          accNo = blBillAction.getNo(dbManager,"O",makeComCode,
                      Integer.parseInt(uwYear),"T","R","00","");
          fzAccDto.setAccNo(accNo);//账单号
          FzItemDto fzItemDto = new FzItemDto();
          fzItemDto.setAccNo(fzAccDto.getAccNo());
          fzItemDto.setItemNo(itemNo);
          fzItemDto.setItemCode("01");//摊保费
          fzItemDto.setFlag("0");//税标志：营业税保费（同B账）
          fzItemDto.setItemValue1(premium);
          fzItemDto.setCurrency(valueForReinsDto.getCurrency());//原币币别
          fzItemDto.setCurrency1(valueForReinsDto.getCurrency());//结算币别

          // The running balance is threaded through every item of this bill in order and ends up
          // as Balance1 of the bill header.
          balance = iCalItemValueAndPosition("R",prpdAccItemList.getResult(),
                                 fzItemDto,premium,balance);//计算账单项方法
          fzItemList.add(fzItemDto);

          Iterator itItem = fhItemList.iterator();
          while(itItem.hasNext()){
              fzItemDto = new FzItemDto();
              fhItemDto = (FhItemDto)itItem.next();
              if(fhItemDto.getBelongType().equals(valueForReinsDto.getBelongType())){
                  // Item amount is its rate as a percentage of the premium, rounded to two
                  // decimals. For example, rate 25 on premium 1000.00 gives 250.00.
                  itemvalue = Double.parseDouble(idecimalFormat.format((fhItemDto.getItemRate()*premium)/100));
                  // Item numbers restart at 1 for each bill. With two matching FhItems the bill
                  // gets 1 premium (01), 2 and 3 the FhItems, 4 code 11 and 5 code 12.
                  itemNo++;
                  fzItemDto.setAccNo(fzAccDto.getAccNo());
                  fzItemDto.setItemNo(itemNo);
                  fzItemDto.setItemCode(fhItemDto.getItemNo());
                  fzItemDto.setItemRate(fhItemDto.getItemRate());
                  fzItemDto.setCurrency(valueForReinsDto.getCurrency());//原币币别
                  fzItemDto.setCurrency1(valueForReinsDto.getCurrency());//结算币别
                  fzItemDto.setItemValue1(itemvalue);
                  balance = iCalItemValueAndPosition("R",prpdAccItemList.getResult(),
                                   fzItemDto,premium,balance);//计算账单项方法
                  fzItemList.add(fzItemDto);
              }
          }
          fzItemDto = new FzItemDto();
                itemNo++;
              fzItemDto.setAccNo(fzAccDto.getAccNo());
              fzItemDto.setItemNo(itemNo);
              fzItemDto.setItemCode("11");//摊赔款
              fzItemDto.setItemValue1(payValue);
              fzItemDto.setCurrency(valueForReinsDto.getCurrency());//原币币别
              fzItemDto.setCurrency1(valueForReinsDto.getCurrency());//结算币别
              balance = iCalItemValueAndPosition("R",prpdAccItemList.getResult(),
                               fzItemDto,payValue,balance);//计算账单项方法
              fzItemList.add(fzItemDto);

              fzItemDto = new FzItemDto();
                      itemNo++;
                      fzItemDto.setAccNo(fzAccDto.getAccNo());
                      fzItemDto.setItemNo(itemNo);
                      fzItemDto.setItemCode("12");//现金赔款
                      fzItemDto.setItemValue1(cashLoss);
                      fzItemDto.setCurrency(valueForReinsDto.getCurrency());//原币币别
                      fzItemDto.setCurrency1(valueForReinsDto.getCurrency());//结算币别
                      balance = iCalItemValueAndPosition("R",prpdAccItemList.getResult(),
                                       fzItemDto,cashLoss,balance);//计算账单项方法
                      fzItemList.add(fzItemDto);

          //按再保人填写账单主信息
          Iterator itreins = fhSectionReinsList.iterator();
                      while(itreins.hasNext()){
                            FhSectionReinsDto fhSectionReinsDto = new FhSectionReinsDto();
                            fhSectionReinsDto = (FhSectionReinsDto)itreins.next();
                            // Only the first section reinsurer with the same code fills the
                            // header, and only then is the bill added to fzAccList.
                            if(fhSectionReinsDto.getReinsCode().equals(valueForReinsDto.getReinsCode())){
                                fzAccDto.setReinsCode(fhSectionReinsDto.getReinsCode());
                                fzAccDto.setReinsName(fhSectionReinsDto.getReinsName());
                                fzAccDto.setPayCode(fhSectionReinsDto.getReinsCode());
                                fzAccDto.setPayName(fhSectionReinsDto.getReinsName());
                                fzAccDto.setShareRate(fhSectionReinsDto.getShareRate());
                                fzAccDto.setSectionNo(sectionNo);
                                fzAccDto.setOsLoss(valueForReinsDto.getOsLoss());
                                fzAccDto.setBalance1(balance);
                                // Original and settlement currency are the same here, so Balance
                                // equals Balance1.
                                fzAccDto.setBalance(fzAccDto.getBalance1());//原币等于结算币
                                fzAccDto.setCurrency(valueForReinsDto.getCurrency());
                                fzAccDto.setCurrency1(valueForReinsDto.getCurrency());
                                fzAccDto.setMakeComCode(makeComCode);
                                fzAccDto.setBelongType(valueForReinsDto.getBelongType());
                                fzAccDto.setFlag("0000000000");
                                fzAccDto.setReinsType("0");
                                // The seventh flag character is '1' for any belongType other than
                                // "00".
                                if(valueForReinsDto.getBelongType().equals("00")){
                                    fzAccDto.setFlag("0000000000");
                                }else{
                                    fzAccDto.setFlag("0000001000");
                                }
                                fzAccList.add(fzAccDto);
                                break;
                            }

                      }

          }
  }
    }



    public Collection getValueForCrtRAcc(String treatyNo,String sectionNo,String accPeriod,
        String accType,DBManager dbManager)
            throws UserException,Exception{
                return new DBAcc().getValueForCrtRAcc(treatyNo,sectionNo,accPeriod,accType,dbManager);
    }


    //方法名：计算账单及方向
    //参数：accType 账单类型，R为再保
    public double calItemValueAndPosition(String accType,Collection codeList,FzItemDto fzItemDto,
        double premium,double  currenctBalance)
        throws SQLException,Exception{
        // Finds the row for the item's code and takes its English name for type "R", or its
        // Chinese name otherwise. ItemFlag comes from ItemPlace. Returns the balance plus the
        // value for a credit item, minus it otherwise, for example 100 and a debit item of 30
        // gives 70.
        PrpDAccItemDto prpDAccItemDto = null;

        Iterator itcode = codeList.iterator();
        double balance = 0.0;
         while(itcode.hasNext()){
             prpDAccItemDto = (PrpDAccItemDto)itcode.next();
             if(prpDAccItemDto.getAccItemCode().equals(fzItemDto.getItemCode())){
                 break;
             }
         }

        if(accType.equals("R")){
             fzItemDto.setItemName(prpDAccItemDto.getPositiveEName());
         }else{
            fzItemDto.setItemName(prpDAccItemDto.getPositiveCName());
        }
        //根据账项代码取出账项类型，属于借方项目还是贷方项目，将其保存到账项的ItemFlag中
        fzItemDto.setItemFlag(prpDAccItemDto.getItemPlace());

        //根据账单项方向及账单项合计算帐户余额
        if(fzItemDto.getItemFlag().equals("C")){//贷方
            // Any flag other than "C" is treated as debit.
            balance = currenctBalance + fzItemDto.getItemValue1();
        }else{//借方
            balance = currenctBalance - fzItemDto.getItemValue1();
        }
        return balance;
    }

    /**
     * 对账单明细，账户
     * 取出数据，对账单明细分币别、账单项合计，计算对内比对外是否平衡；
     * 对账户分币别合计余额及未决赔款，计算是否平衡
     * @param conditions：必要的查询条件（如再保合同号，分保合同号）
     * @param dbManager
     * @return String型 message：不平的串，空串为平了
     * @throws UserException
     * @throws Exception
     */
     public String checkAcc(String conditions,String treatyno,String sectionNo,String accPeriod,DBManager dbManager)
         throws UserException,  SQLException,Exception{

         //变量声明
         String itemCode = "";
         // Compares item totals and account totals per settlement currency after sign
         // normalisation. Differences go into the message, and small item differences may be
         // adjusted in the database.
         String currency1 = "";
         String positiveCName = "";
         String accKind = "";
         String message = "";

         double itemValue1 = 0.0;//item原币赔款
         double balance1 = 0.0;//结算摊赔款
         double oSLoss = 0.0;

         Collection fzAccDtoList = null;
         Collection fzItemDtoList = null;
         Collection tempItemDtoList = null;
         Collection tempAccDtoList = null;
         Collection prpDAccItemDtoList = null;

         FzAccDto fzAccDto = null;
         FzAccDto tempAccDto = null;
         FzItemDto fzItemDto = null;
         FzItemDto tempItemDto = null;

         Iterator iterator = null;
         Iterator itTemp = null;

		 List itemValueList=new ArrayList();//帐单项不平时，存放调整帐单项数据

		 DecimalFormat idecimalFormat = new DecimalFormat("0.00");//保留两位小数




         //对账单的明细
         fzItemDtoList = new DBAcc().getItemInfo(conditions,dbManager);
         //获取账单类别
         accKind = new DBAcc().getAccKind(conditions,dbManager);
         // An empty bill kind returns the failure message at once. Kind "C" skips the item check
         // and only accounts are compared.
         if (accKind.equals("")) {
             return "获取帐单项目信息失败";
         } else if (!accKind.equals("C")) {
             if (fzItemDtoList != null) { //过滤方向
                 iterator = fzItemDtoList.iterator();
                 while (iterator.hasNext()) {
                     fzItemDto = (FzItemDto) iterator.next();
                     // Sign normalisation: reinsurance bills (first AccType char '1') are negated,
                     // and debit items are negated again. An outward credit of 100 and a
                     // reinsurance credit of 100 become +100 and -100, so each item and currency
                     // total should sum to 0.
                     if (fzItemDto.getAccType().substring(0, 1).equals("1")) { //再保账单，金额反向
                         fzItemDto.setItemValue1( -1 * fzItemDto.getItemValue1());
                     }
                     if (fzItemDto.getItemFlag().equals("D")) { //对RI金额反向
                         fzItemDto.setItemValue1( -1 * fzItemDto.getItemValue1());
                     }
                 }
             }

             iterator = fzItemDtoList.iterator();
             while(iterator.hasNext()){
                 fzItemDto = (FzItemDto)iterator.next();
		     }

             //对账单进行对内比对外的核对
             tempItemDtoList = new ArrayList();
             if (fzItemDtoList != null) {
                 iterator = fzItemDtoList.iterator();
                 while (iterator.hasNext()) {
                     fzItemDto = (FzItemDto) iterator.next();
                     itemCode = fzItemDto.getItemCode();
                     currency1 = fzItemDto.getCurrency1();
                     itemValue1 = fzItemDto.getItemValue1();
                     // Zero items are not summed.
                     if (itemValue1 != 0) {
                         //保存合计
                         boolean find = false;
                         itTemp = tempItemDtoList.iterator();
                         while (itTemp.hasNext()) {
                             tempItemDto = (FzItemDto) itTemp.next();
                             if (tempItemDto.getCurrency1().equals(currency1) &&
                                 tempItemDto.getItemCode().equals(itemCode)) {
                                 find = true;
                                  // The sum is rounded to two decimals after each addition, so
                                  // small double residues do not leave a nonzero total.
                                  tempItemDto.setItemValue1(Double.parseDouble(idecimalFormat.format(itemValue1 + tempItemDto.getItemValue1())));//保留两位小数
                                 break;
                             }
                         }
                         if (!find) {
                             tempItemDto = new FzItemDto();
                             tempItemDto.setItemCode(itemCode);
                             tempItemDto.setCurrency1(currency1);
                             tempItemDto.setItemValue1(itemValue1);
                             tempItemDtoList.add(tempItemDto);
                         }
                     }
                 }
             }


             itTemp = tempItemDtoList.iterator();
             while (itTemp.hasNext()) {
                 fzItemDto = (FzItemDto) itTemp.next();
             }

             if (tempItemDtoList != null) {
                 itTemp = tempItemDtoList.iterator();
                 while (itTemp.hasNext()) {
                     tempItemDto = (FzItemDto) itTemp.next();
                     //对内比对外有差异，取出来以提供给错误信息
                     if (tempItemDto.getItemValue1() != 0) {
						 // The code is escaped before being placed in the condition. The name is
						 // only used in the message.
						 prpDAccItemDtoList =new BLPrpDAccItemAction().findByConditions(dbManager, " AccItemCode = '"+String.valueOf(tempItemDto.getItemCode()).replace("'", "''")+"'");
						 if(prpDAccItemDtoList!=null&&prpDAccItemDtoList.iterator().hasNext()){
							 positiveCName=((PrpDAccItemDto)prpDAccItemDtoList.iterator().next()).getPositiveCName();
						 }


                         message = message + "帐单项" +  positiveCName +  "对内比对外差"+ tempItemDto.getCurrency1() +
                                   tempItemDto.getItemValue1() + " " + "\n";
					     // Every nonzero item and currency total is kept for the 0.5 test and
					     // possible adjustment.
					     itemValueList.add(tempItemDto);
                     }
                 }
             }
         }



         //对账户进行核对
         fzAccDtoList = new DBAcc().getAccInfo(conditions,dbManager);
         if (fzAccDtoList != null) { //过滤方向
             iterator = fzAccDtoList.iterator();
             while (iterator.hasNext()) {
                 fzAccDto = (FzAccDto) iterator.next();
                 // Accounts of reinsurance bills have both balance and outstanding loss negated.
                 // Unlike items, there is no further debit flip here.
                 if (fzAccDto.getAccType().substring(0, 1).equals("1")) { //再保账单，金额反向
                     fzAccDto.setBalance1(fzAccDto.getBalance1() * -1);
                     fzAccDto.setOsLoss(fzAccDto.getOsLoss() * -1);
                 }
             }
         }

         //对帐户进行对内比对外的核对
         tempAccDtoList = new ArrayList();
         if (fzAccDtoList != null) {
             iterator = fzAccDtoList.iterator();
             while (iterator.hasNext()) {
                 fzAccDto = (FzAccDto) iterator.next();
                 balance1 = fzAccDto.getBalance1();
                 oSLoss = fzAccDto.getOsLoss();
                 currency1 = fzAccDto.getCurrency1();
                 // Accounts with both balance and outstanding loss at zero are skipped.
                 if (balance1 == 0&&oSLoss==0) {
                     continue;
                 }
                 //保存合计
                 boolean find = false;
                 itTemp = tempAccDtoList.iterator();
                 while (itTemp.hasNext()) {
                     tempAccDto = (FzAccDto) itTemp.next();
                     // Account totals are grouped by settlement currency only.
                     if (tempAccDto.getCurrency1().equals(currency1)) {
                          tempAccDto.setBalance1(Double.parseDouble(idecimalFormat.format(tempAccDto.getBalance1() + balance1)));
                          tempAccDto.setOsLoss(Double.parseDouble(idecimalFormat.format(tempAccDto.getOsLoss() + oSLoss)));
                         find = true;
                         break;
                     }
                 }
                 if (!find) {

                     tempAccDto = new FzAccDto();
                     tempAccDto.setCurrency1(currency1);
                     tempAccDto.setBalance1(balance1);
                      tempAccDto.setOsLoss(oSLoss);
                     tempAccDtoList.add(tempAccDto);
                 }
             }
         }
         if (tempAccDtoList != null) {
             itTemp = tempAccDtoList.iterator();
             while (itTemp.hasNext()) {
                 tempAccDto = (FzAccDto) itTemp.next();
                 if (tempAccDto.getBalance1() != 0) {
                     message = message + "帐单余额相差" + tempAccDto.getCurrency1() +
                               tempAccDto.getBalance1() +"\n";
                 }
                 if (tempAccDto.getOsLoss() != 0) {
                     message = message + "未决赔款相差" + tempAccDto.getCurrency1() +
                               tempAccDto.getOsLoss() +"\n";
                 }
             }
         }

		 //判断相差值绝对值是否大于0.5
         double itemvalue=0.0;
         boolean itemValueSurpassFlag=false;//是否超过0.5标志

         // Only item differences decide the outcome. When no item difference exceeds 0.5, the
         // method returns an empty string, even if account balance or outstanding-loss lines were
         // added to the message.
         for(int i=0;i<itemValueList.size();i++){
			 itemvalue=((FzItemDto)itemValueList.get(i)).getItemValue1();
			 // The test is strictly greater than 0.5. A difference of -0.5 is adjusted, while 0.51
			 // makes the method return the message unchanged.
			 if(Math.abs(itemvalue)>0.5){
				 itemValueSurpassFlag=true;
				 break;
			 }
		 }
		 //若超过0.5，直接返回message
         if(itemValueSurpassFlag){
			 return message;
         }
             //未超过0.5，调整差异
         else{
			 if(!itemValueSurpassFlag&&itemValueList.size()>0){
				 // Item differences of at most 0.5 are written back to the bills by
				 // changeDifferent before the empty message is returned.
				 changeDifferent(treatyno,sectionNo,accPeriod,itemValueList,dbManager);
                 message="";
			 }else
					 message="";
		 }

         return message;
     }
	 //调整帐单不平差异
     public void changeDifferent(String treatyno,String sectionNo,String accPeriod,List itemValueList,DBManager dbManager) throws UserException,  SQLException,Exception {
		 // For each item difference, adjusts the first bill returned by getTRAccno: its item
		 // amount, its plan record and then its first payment record, each by the difference.
		 DBAcc dbAcc= new DBAcc();
		 List accNolist = new ArrayList();
		 List payAccNolist = new ArrayList();

		 FzItemDto difFzItemDto=null;

		 String accno="";
		 String payAccno="";

		 for(int i=0;i<itemValueList.size();i++){
			 difFzItemDto=(FzItemDto)itemValueList.get(i);
			 //获取符合条件的账单号
			 accNolist = (ArrayList) dbAcc.getTRAccno(treatyno,sectionNo,accPeriod,difFzItemDto.getItemCode(),dbManager);
			 if (accNolist != null && accNolist.size() > 0) {
				accno = ((FzAccDto) accNolist.get(0)).getAccNo();
				//调整帐单明细的金额，核对轨迹的金额  参数：单号，账单项code，相差值，连接对象
				dbAcc.changeFzAcc(accno,difFzItemDto.getItemCode(),difFzItemDto.getItemValue1(),dbManager);
				dbAcc.changeFzPlanmain(accno,difFzItemDto.getItemCode(),
									   difFzItemDto.getItemValue1(),dbManager);
			 }
			 payAccNolist = (ArrayList) dbAcc.getPayAccno(accno,difFzItemDto.getItemCode(),dbManager);
			 if(payAccNolist != null && payAccNolist.size() != 0){
				 payAccno = ((FzPayAccDto)payAccNolist.get(0)).getPayAccNo();
				 //更新支付表
				 dbAcc.changePayAcc(payAccno,difFzItemDto.getItemCode(),difFzItemDto.getItemValue1(),dbManager);
			 }
		 }
	 }


	 //调整帐单不平差异
     public void changeDifferentReins(String treatyno,String sectionNo,String accPeriod,List itemValueList,DBManager dbManager) throws UserException,  SQLException,Exception {
		 // For each reinsurance-level difference, adjusts only the first row matched on item,
		 // reinsurer codes, risk code, business type and flag. Item "01" goes through
		 // changeReinsAcc1 and all others through changeReinsAcc.
		 DBAcc dbAcc= new DBAcc();
		 List reinsAccNolist = new ArrayList();
		 List payAccNolist = new ArrayList();

		 FzReinsItemDto difFzItemDto=null;

		 String accno="";
		 String payAccno="";
		 String reinsAccno="";

		 for(int i=0;i<itemValueList.size();i++){
			 difFzItemDto=(FzReinsItemDto)itemValueList.get(i);
			 //获取符合条件的账单号
			 reinsAccNolist = (ArrayList) dbAcc.getTRReinsAccno(
				 treatyno,sectionNo,accPeriod,difFzItemDto.getItemCode(),difFzItemDto.getReinsCode(),difFzItemDto.getFReinsCode(),difFzItemDto.getRiskCode(),difFzItemDto.getBusinessType1(),difFzItemDto.getFlag(),dbManager);
			if (reinsAccNolist != null && reinsAccNolist.size() > 0) {
				reinsAccno=((FzReinsAccDto)reinsAccNolist.get(0)).getReinsAccNo();
				payAccno=((FzReinsAccDto)reinsAccNolist.get(0)).getPayAccNo();
				accno=((FzReinsAccDto)reinsAccNolist.get(0)).getAccNo();
				//调整帐单明细的金额
				if("01".equals(difFzItemDto.getItemCode())){
					dbAcc.changeReinsAcc1(reinsAccno,payAccno,accno,difFzItemDto.getItemCode(),difFzItemDto.getItemValue1(),difFzItemDto.getFlag(),dbManager);
				}else{
					dbAcc.changeReinsAcc(reinsAccno,payAccno,accno,difFzItemDto.getItemCode(),difFzItemDto.getItemValue1(),difFzItemDto.getFlag(),dbManager);
				}
			}
		 }
	 }

	/**
	 * 检查临分摘要
	 * 
	 * @param recertifyNo
	 * @param dbManager
	 * @throws UserException
	 * @throws SQLException
	 */
	public void checkAccFac(String recertifyNo, DBManager dbManager) throws UserException, SQLException, Exception {
		String conditions = "";
		Collection fzAccDtoList = null;
		// fz_acc表中无摘要
		fzAccDtoList = new BLFzAccAction().getOFacAccB(recertifyNo, "", dbManager);
		if (fzAccDtoList == null || fzAccDtoList.size() == 0) {
			// The inward summary is checked first, so a recertify number with neither summary
			// fails with -9009 and never reaches the outward check.
			throw new UserException(-98, -9009, this.getClass().getName() + ".checkAccFac(" + recertifyNo + ")");
		}
		fzAccDtoList = new BLFzAccAction().getOFacAccR(recertifyNo, "", dbManager);
		if (fzAccDtoList == null || fzAccDtoList.size() == 0) {
			throw new UserException(-98, -9010, this.getClass().getName() + ".checkAccFac(" + recertifyNo + ")");
		} else {
			Iterator it = fzAccDtoList.iterator();
			while (it.hasNext()) {
				FzAccDto fzAccDto = (FzAccDto) it.next();
				// 标志的第一位为2，表示出错
				if (fzAccDto.getFlag().substring(0, 1).equals("2")) {
					throw new UserException(-98, -9007, this.getClass().getName() + ".checkAccFac(" + recertifyNo + ")");
				}
			}
		}
		// 检查标志第一位不为2的摘要明细
		conditions = " WHERE a.recertifyNo = '" + quoteLiteral(recertifyNo) + "' AND a.optType = '0' " + " AND SubStr(a.Flag,1,1) <> '2' ";
		boolean flag = false;
		// 检查acc 如果有异常则抛出异常
		checkAcc(conditions, "", "", "", dbManager);
	}

	/**
	 * 检查临分结算摘要，返回分入摘要
	 * 
	 * @param recertifyNo
	 * @param dbManager
	 * @return
	 * @throws SQLException
	 */
	public Collection checkSettleFac(String recertifyNo, DBManager dbManager) throws SQLException, Exception {
		BLFzAccAction blFzAccAction = new BLFzAccAction();
		Collection fzAccDtoList = null;
		// Any -9009, -9010 or -9007 error from the full check is thrown before the inward summary
		// lookup, so -9037 only means the check passed but no type-0 inward summary exists.
		checkAccFac(recertifyNo, dbManager);
		fzAccDtoList = blFzAccAction.getOFacAccB(recertifyNo, "0", dbManager); // 分入摘要
		if (fzAccDtoList == null || fzAccDtoList.size() == 0) {
			throw new UserException(-98, -9037, this.getClass().getName() + ".checkSettleFac(" + recertifyNo + ")");
		}
		return fzAccDtoList;
	}

	/**
	 * 创建临分分入摘要
	 * 
	 * @param strRecertifyNo
	 *            String
	 * @param strSettleType
	 *            String
	 * @param strCreaterCode
	 *            String
	 * @param strComCode
	 *            String
	 * @param dbManager
	 *            DBManager
	 * @return AccDto
	 * @throws SQLException
	 */
	public AccDto createOFacBAcc(String strRecertifyNo, String strSettleType, String strCreaterCode, String strComCode, DBManager dbManager)
			throws SQLException, Exception {

		BLFcoRepolicyAction blFcoRepolicyAction = new BLFcoRepolicyAction();
		BLFcoFacAction blFcoFacAction = new BLFcoFacAction();
		BLFsoReplanAction blFsoReplanAction = new BLFsoReplanAction();
		BLFzAccAction blFzAccAction = new BLFzAccAction();

		AccDto accDto = new AccDto();
		RecertifyDto recertifyDto = new RecertifyDto();
		Collection facReinsList = new ArrayList();
		Collection accList = new ArrayList();

		Collection fzAccDtoList = new ArrayList();
		Collection fzItemDtoList = new ArrayList();
		Collection fzPlanMainDtoList = new ArrayList();
		Collection fzPlanDetailDtoList = new ArrayList();

		Collection typComInforList = new ArrayList();
		Collection typAccItemList = new ArrayList();
		Collection typPayValueList = new ArrayList();

		Collection fzPayAccList = new ArrayList();
		Collection fzPayItemList = new ArrayList();

		// The first character of the recertify number picks the source record: P for a contract, E
		// for an endorsement, C for a repay. An empty number makes substring throw, and any other
		// prefix fills none of the fields below.
		String payType = strRecertifyNo.substring(0, 1);
		String repolicyNo = "";
		String conditions = "";

		if (payType.equals("P")) {
			FcoRepolicyDto fcoRepolicyDto = blFcoRepolicyAction.findByPrimaryKey(dbManager, strRecertifyNo);
			recertifyDto.setRepolicyNo(fcoRepolicyDto.getRepolicyNo()); // 临分合同号
			recertifyDto.setComCode(fcoRepolicyDto.getComCode()); // 管理机构
			recertifyDto.setComName(fcoRepolicyDto.getComName());
			recertifyDto.setClassCode(fcoRepolicyDto.getClassCode()); // 险类
			recertifyDto.setRiskCode(fcoRepolicyDto.getRiskCode()); // 险种
			recertifyDto.setItemName(fcoRepolicyDto.getItemName()); // 项目名称
			recertifyDto.setInsuredName(fcoRepolicyDto.getInsuredName()); // 被保险人
			recertifyDto.setDrCertifyNo(fcoRepolicyDto.getPolicyNo()); // 保单号
			recertifyDto.setDangerNo(fcoRepolicyDto.getDangerNo()); // 危险单位
			recertifyDto.setUwYear(fcoRepolicyDto.getUwYear()); // 统计年度
		}

		if (payType.equals("E")) {
			BLFpoReendorAction blFpoReendorAction = new BLFpoReendorAction();
			FpoReendorDto fpoReendorDto = blFpoReendorAction.findByPrimaryKey(dbManager, strRecertifyNo);

			recertifyDto.setRepolicyNo(fpoReendorDto.getRepolicyNo()); // 临分合同号
			recertifyDto.setComCode(fpoReendorDto.getComCode()); // 管理机构
			recertifyDto.setComName(fpoReendorDto.getComName());
			recertifyDto.setClassCode(fpoReendorDto.getClassCode()); // 险类
			recertifyDto.setRiskCode(fpoReendorDto.getRiskCode()); // 险种
			recertifyDto.setItemName(fpoReendorDto.getItemName()); // 项目名称
			recertifyDto.setInsuredName(fpoReendorDto.getInsuredName()); // 被保险人
			recertifyDto.setDrCertifyNo(fpoReendorDto.getEndorNo()); // 批单号
			recertifyDto.setDangerNo(fpoReendorDto.getDangerNo()); // 危险单位
			recertifyDto.setUwYear(fpoReendorDto.getUwYear()); // 统计年度
		}

		if (payType.equals("C")) {
			BLFloRepayAction blFloRepayAction = new BLFloRepayAction();
			FloRepayDto floRepayDto = blFloRepayAction.findByPrimaryKey(dbManager, strRecertifyNo);

			recertifyDto.setRepolicyNo(floRepayDto.getRepolicyNo()); // 临分合同号
			recertifyDto.setComCode(floRepayDto.getComCode()); // 管理机构
			recertifyDto.setComName(floRepayDto.getComName());
			recertifyDto.setClassCode(floRepayDto.getClassCode()); // 险类
			recertifyDto.setRiskCode(floRepayDto.getRiskCode()); // 险种
			recertifyDto.setItemName(floRepayDto.getItemName()); // 项目名称
			recertifyDto.setInsuredName(floRepayDto.getInsuredName()); // 被保险人
			recertifyDto.setDrCertifyNo(floRepayDto.getPayNo()); // 赔付号
			recertifyDto.setDangerNo(floRepayDto.getDangerNo()); // 危险单位
			recertifyDto.setUwYear(floRepayDto.getUwYear()); // 统计年度
		}

		repolicyNo = recertifyDto.getRepolicyNo();
		// The contract is read again by its own number. Underwriting year and risk code for the
		// summary always come from it, even when the recertify number is an endorsement or repay.
		FcoRepolicyDto fcoRepolicyDto = blFcoRepolicyAction.findByPrimaryKey(dbManager, repolicyNo);

		conditions = " repolicyNo = '" + quoteLiteral(repolicyNo) + "'";
		facReinsList = blFcoFacAction.findByConditions(dbManager, conditions);

		// typComInforList and typPayValueList are passed in empty and read by the premium and
		// summary steps below, so this call must stay first.
		crtOFacBCalComInfo(typComInforList, strRecertifyNo, payType, typPayValueList, dbManager); // 计算基本信息

		// 取再保计划摘要
		Collection fsoReplanList = new ArrayList();
		// Contract plans are matched by contract number and endorsement plans by endorsement
		// number. For C the plan list stays empty and no premium items are built.
		if (payType.equals("P")) {
			fsoReplanList = blFsoReplanAction.findByConditions(dbManager,
					" repolicyNo = '" + quoteLiteral(repolicyNo) + "' AND PayType='" + payType + "' ");
		}
		if (payType.equals("E")) {
			fsoReplanList = blFsoReplanAction.findByConditions(dbManager,
					" reendorNo = '" + quoteLiteral(strRecertifyNo) + "' AND PayType='" + payType + "' ");
		}
		// 保费、批单保费（PE)
		if (payType.equals("P") || payType.equals("E")) {
			crtOFacBCalAccItemPE(typAccItemList, facReinsList, typPayValueList, fsoReplanList, recertifyDto);
		}

		// AccType 00 selects existing inward summaries of operation type 0. They go to the summary
		// step together with the new items.
		conditions = " recertifyNo = '" + quoteLiteral(strRecertifyNo) + "'" + "AND OptType = '0' AND AccType = '00'";
		accList = blFzAccAction.findByConditions(dbManager, conditions);
		crtOFacBCalComAcc(payType, fcoRepolicyDto.getUwYear(), strComCode, fcoRepolicyDto.getRiskCode(), typComInforList, typAccItemList, accList,
				fzAccDtoList, fzItemDtoList, dbManager);
		// 生成分保计划账摘要
		if (fzAccDtoList.size() > 0) {
			crtOFacBSetAccDetail(payType, recertifyDto, strRecertifyNo, strComCode, strCreaterCode, fzAccDtoList, fzItemDtoList,
					fzPlanMainDtoList, fzPlanDetailDtoList, dbManager);
		}
		// 根据a_reins_code 分别生产摘要明细
		if (fzAccDtoList.size() > 0) {
			crtOFacBAccDetail(strComCode, strCreaterCode, fzAccDtoList, fzItemDtoList, fzPayAccList, fzPayItemList, dbManager);
		}
		accDto.setFzAccDtoList(fzAccDtoList);
		accDto.setFzItemDtoList(fzItemDtoList);
		accDto.setFzPlanMainDtoList(fzPlanMainDtoList);
		accDto.setFzPlanDetailDtoList(fzPlanDetailDtoList);
		return accDto;
	}

	/**
	 * 创建临分分出摘要
	 * 
	 * @param strRecertifyNo
	 *            String
	 * @param strSettleType
	 *            String
	 * @param strCreaterCode
	 *            String
	 * @param strComCode
	 *            String
	 * @param dbManager
	 *            DBManager
	 * @return AccDto
	 * @throws SQLException
	 */
	public AccDto createOFacRAcc(String strRecertifyNo, String strSettleType, String strCreaterCode, String strComCode, DBManager dbManager)
			throws SQLException, Exception {

		BLFcoRepolicyAction blFcoRepolicyAction = new BLFcoRepolicyAction();
		BLFcoFacAction blFcoFacAction = new BLFcoFacAction();
		BLFsoReplanAction blFsoReplanAction = new BLFsoReplanAction();
		BLFzAccAction blFzAccAction = new BLFzAccAction();

		AccDto accDto = new AccDto();
		RecertifyDto recertifyDto = new RecertifyDto();
		Collection facReinsList = new ArrayList();
		Collection facReinsAllList = new ArrayList();
		Collection premiumList = new ArrayList();
		Collection payList = new ArrayList();
		Collection feeList = new ArrayList();
		Collection accList = new ArrayList();

		Collection fzAccDtoList = new ArrayList();
		Collection fzItemDtoList = new ArrayList();
		Collection fzPlanMainDtoList = new ArrayList();
		Collection fzPlanDetailDtoList = new ArrayList();

		Collection fzPayAccList = new ArrayList();
		Collection fzPayItemList = new ArrayList();
		String strRecertifyType = "";
		// Same prefix rule as the inward case. strRecertifyType is also the column name used to
		// find the plan records, so it must match the prefix.
		String strPayType = strRecertifyNo.substring(0, 1);
		String strRepolicyNo = "";
		String strConditions = "";
		int intDangerNo = 0;

		if (strPayType.equals("P")) {
			strRecertifyType = "repolicyNo";
			FcoRepolicyDto fcoRepolicyDto = blFcoRepolicyAction.findByPrimaryKey(dbManager, strRecertifyNo);

			recertifyDto.setRepolicyNo(fcoRepolicyDto.getRepolicyNo()); // 临分合同号
			recertifyDto.setDangerNo(fcoRepolicyDto.getDangerNo()); // 危险单位
			recertifyDto.setComCode(fcoRepolicyDto.getComCode()); // 管理机构
			recertifyDto.setComName(fcoRepolicyDto.getComName());
			recertifyDto.setClassCode(fcoRepolicyDto.getClassCode()); // 险类
			recertifyDto.setRiskCode(fcoRepolicyDto.getRiskCode()); // 险种
			recertifyDto.setItemName(fcoRepolicyDto.getItemName()); // 项目名称
			recertifyDto.setInsuredName(fcoRepolicyDto.getInsuredName()); // 被保险人
			recertifyDto.setDrCertifyNo(fcoRepolicyDto.getPolicyNo()); // 保单号
			recertifyDto.setUwYear(fcoRepolicyDto.getUwYear()); // 统计年度
		}

		if (strPayType.equals("E")) {
			BLFpoReendorAction blFpoReendorAction = new BLFpoReendorAction();
			strRecertifyType = "reendorNo";
			FpoReendorDto fpoReendorDto = blFpoReendorAction.findByPrimaryKey(dbManager, strRecertifyNo);

			recertifyDto.setRepolicyNo(fpoReendorDto.getRepolicyNo()); // 临分合同号
			recertifyDto.setDangerNo(fpoReendorDto.getDangerNo()); // 危险单位
			recertifyDto.setComCode(fpoReendorDto.getComCode()); // 管理机构
			recertifyDto.setComName(fpoReendorDto.getComName());
			recertifyDto.setClassCode(fpoReendorDto.getClassCode()); // 险类
			recertifyDto.setRiskCode(fpoReendorDto.getRiskCode()); // 险种
			recertifyDto.setItemName(fpoReendorDto.getItemName()); // 项目名称
			recertifyDto.setInsuredName(fpoReendorDto.getInsuredName()); // 被保险人
			recertifyDto.setDrCertifyNo(fpoReendorDto.getEndorNo()); // 批单号
			recertifyDto.setUwYear(fpoReendorDto.getUwYear()); // 统计年度
		}

		if (strPayType.equals("C")) {
			BLFloRepayAction blFloRepayAction = new BLFloRepayAction();
			strRecertifyType = "repayNo";
			FloRepayDto floRepayDto = blFloRepayAction.findByPrimaryKey(dbManager, strRecertifyNo);

			recertifyDto.setRepolicyNo(floRepayDto.getRepolicyNo()); // 临分合同号
			recertifyDto.setDangerNo(floRepayDto.getDangerNo()); // 危险单位
			recertifyDto.setComCode(floRepayDto.getComCode()); // 管理机构
			recertifyDto.setComName(floRepayDto.getComName());
			recertifyDto.setClassCode(floRepayDto.getClassCode()); // 险类
			recertifyDto.setRiskCode(floRepayDto.getRiskCode()); // 险种
			recertifyDto.setItemName(floRepayDto.getItemName()); // 项目名称
			recertifyDto.setInsuredName(floRepayDto.getInsuredName()); // 被保险人
			recertifyDto.setDrCertifyNo(floRepayDto.getPayNo()); // 赔付号
			recertifyDto.setUwYear(floRepayDto.getUwYear()); // 统计年度
		}
		strRepolicyNo = recertifyDto.getRepolicyNo();
		FcoRepolicyDto fcoRepolicyDto = blFcoRepolicyAction.findByPrimaryKey(dbManager, strRepolicyNo);

		// 查询临分合同下的险别
		facReinsList = blFcoFacAction.getReinsForFacRAll(dbManager, strRepolicyNo);
		// 查询临分合同下的险别
		facReinsAllList = blFcoFacAction.getReinsForFacR(dbManager, strRepolicyNo);

		// Premium records are read under the recertify prefix. For a repay, both C and F plan
		// records are read, and the step fails with -9048 only when both are empty.
		if (strPayType.equals("P") || strPayType.equals("E")) {
			// 查询再保计划的保费记录
			premiumList = blFsoReplanAction.getFacRPayValueAll(strRecertifyType, strRecertifyNo, strPayType, dbManager);
		} else {
			// 查询再保计划的C类记录
			payList = blFsoReplanAction.getFacRPayValueAll(strRecertifyType, strRecertifyNo, "C", dbManager);
			// 查询再保计划的F类记录
			feeList = blFsoReplanAction.getFacRPayValueAll(strRecertifyType, strRecertifyNo, "F", dbManager);
			if (payList.size() == 0 && feeList.size() == 0) {
				throw new UserException(-98, -9048, this.getClass().getName() + ".crtOFacBCalComInfo(" + strRecertifyNo + ")");
			}
		}

		// AccType 10 selects existing outward summaries of operation type 0, as opposed to 00 on
		// the inward side.
		strConditions = " RecertifyNo = '" + quoteLiteral(strRecertifyNo) + "'" + "AND OptType = '0' " + "AND AccType = '10'";
		accList = blFzAccAction.findByConditions(dbManager, strConditions);

		// Uses the same prefix split as the plan lookup above. P and E go to premium cession and
		// every other prefix to claim cession, so the two branches must stay aligned.
		if (strPayType.equals("P") || strPayType.equals("E")) { // 保费分出
			crtOFacRPrem(fcoRepolicyDto.getUwYear(), strComCode, fcoRepolicyDto.getRiskCode(), facReinsList, premiumList, accList, fzAccDtoList,
					fzItemDtoList, recertifyDto, dbManager);
		} else { // 赔款分出
			crtOFacRPay(fcoRepolicyDto.getUwYear(), strComCode, fcoRepolicyDto.getRiskCode(), accList, facReinsList, fzAccDtoList, fzItemDtoList,
					payList, feeList, dbManager);
		}

		// 生成分保计划账摘要
		if (fzAccDtoList.size() > 0) {
			crtOFacRSetAccDetail(fzAccDtoList, fzItemDtoList, fzPlanMainDtoList, fzPlanDetailDtoList, recertifyDto, strRecertifyNo, strPayType,
					strSettleType, strComCode, strCreaterCode, dbManager);
		}

		// 根据a_reins_code 分别生产摘要明细
		if (fzAccDtoList.size() > 0) {
			crtOFacBAccDetail(strComCode, strCreaterCode, fzAccDtoList, fzItemDtoList, fzPayAccList, fzPayItemList, dbManager);
		}

		accDto.setFzAccDtoList(fzAccDtoList);
		accDto.setFzItemDtoList(fzItemDtoList);
		accDto.setFzPlanMainDtoList(fzPlanMainDtoList);
		accDto.setFzPlanDetailDtoList(fzPlanDetailDtoList);
		// The outward result also carries the pay summary and pay item lists filled by
		// crtOFacBAccDetail.
		accDto.setFzPayAccDtoList(fzPayAccList);
		accDto.setFzPayItemDtoList(fzPayItemList);

		return accDto;
	}

	/**
	 * 生成合约分出账，accKind取G
	 * treatyNo：合约号 sectionNo：险别代码 serialNo：起始年或计算起期
	 * createrCode：操作员代码 makeComCode：生成账单的机构 startDate：当前账期起 endDate：当前账期止
	 */
	public AccDto createOTtyBAcc(String treatyNo, String sectionNo, String serialNo, String businessFlag, String createrCode, String makeComCode,
			String startDate, String endDate, FhTreatyDto fhTreatyDto, FhSectionDto fhSectionDto, DBManager dbManager) throws SQLException,
			Exception {

		// Short form that always uses summary kind G.
		return createOTtyBAcc(treatyNo, sectionNo, serialNo, businessFlag, createrCode, makeComCode, startDate, endDate, "G", fhTreatyDto,
				fhSectionDto, dbManager);

	}

	/**
	 * 生成合约分出账
	 * treatyNo：合约号 sectionNo：险别代码 serialNo：起始年或计算起期
	 * createrCode：操作员代码 makeComCode：生成账单的机构 startDate：当前账期起 endDate：当前账期止
	 * 合约或险别为空时抛出异常
	 */
	public AccDto createOTtyBAcc(String treatyNo, String sectionNo, String serialNo, String businessFlag, String createrCode, String makeComCode,
			String startDate, String endDate, String accKind, FhTreatyDto fhTreatyDto, FhSectionDto fhSectionDto, DBManager dbManager)
			throws UserException, SQLException, Exception {

		AccDto accDto = new AccDto();

		Collection accPremiumDtoList = new ArrayList();
		Collection accPayValueDtoList = new ArrayList();
		Collection accOsDtoList = new ArrayList();

		Collection exsitAccList = new ArrayList();
		Collection comInfoList = new ArrayList();
		Collection sumPremiumList = new ArrayList();
		Collection sumPayList = new ArrayList();
		Collection accItemList = new ArrayList();

		Collection fzAccList = new ArrayList();
		Collection fzItemList = new ArrayList();
		Collection fzPlanList = new ArrayList();
		Collection fzDetailList = new ArrayList();
		Collection cashLossList = new ArrayList();

		String uwYear = "";
		String classCode = "";

		// Checked before any lookup, because underwriting year and class code are read from these
		// two objects.
		if (fhTreatyDto == null || fhSectionDto == null) {
			throw new UserException(-98, -12001, this.getClass().getName() + ".createOTtyBAcc(" + treatyNo + "," + sectionNo + ")");
		}
		uwYear = fhTreatyDto.getUwYear();
		classCode = fhSectionDto.getClassCode();

		// 原保险的保费数据
		if (classCode.equals("11")) {
			accPremiumDtoList = new BLFsoBranchDAction().getTtyPremiumC(treatyNo, sectionNo, startDate, endDate, businessFlag, dbManager);
		} else {
			accPremiumDtoList = new BLFsoBranchDAction().getTtyPremium(treatyNo, sectionNo, startDate, endDate, businessFlag, dbManager);
		}
		// 原保险的赔款数据
		accPayValueDtoList = new BLFsoBranchDAction().getTtyPayvalue(treatyNo, sectionNo, startDate, endDate, businessFlag, dbManager);
		// 原保险的未决数据
		accOsDtoList = iCrtOTtyBCalOSLoss(treatyNo, sectionNo, startDate, endDate, classCode, businessFlag, dbManager);
		// With no premium, claim or outstanding data for the period, an empty AccDto is returned.
		// Cash losses and existing summaries are then never read.
		if (accPremiumDtoList.size() == 0 && accPayValueDtoList.size() == 0 && accOsDtoList.size() == 0) {
			return accDto;
		}

		// 已收已付赔款
		cashLossList = new DBAcc().getAccCashLoss(treatyNo, sectionNo, serialNo, businessFlag, "0", dbManager);
		// 已存在的摘要
		exsitAccList = new DBAcc().GetOTreatyB(treatyNo, sectionNo, serialNo, "", "", accKind, "", dbManager);

		// 插入摘要
		iCrtOTtyBCalComInfo(comInfoList, accPremiumDtoList, accPayValueDtoList, cashLossList, accOsDtoList, sumPremiumList, sumPayList, dbManager);// 生成公共摘要部分

		// sumPremiumList is passed in empty to the common-info step above and read here, so the
		// two calls must keep this order.
		iCrtOTtyBCalAccItem(accItemList, fhTreatyDto, fhSectionDto, sumPremiumList, dbManager);// 生成摘要项部分

		// Existing summaries of the same treaty, section, serial number and kind are passed in
		// with the new common info and items.
		iCrtOTtyBCalComAcc(accOsDtoList, uwYear, makeComCode, comInfoList, accItemList, exsitAccList, fzAccList, fzItemList, businessFlag,
				fhSectionDto, dbManager);// 生成摘要部分

		// The AccDto is replaced by the one built from the summaries. When no summary was
		// produced, the empty AccDto is returned.
		if (fzAccList.size() != 0) {
			accDto = iCrtOTtyBSetAccDetail(uwYear, serialNo, "7", makeComCode, createrCode, fhTreatyDto, fhSectionDto, fzAccList, fzItemList,
					fzPlanList, fzDetailList, accKind);
		}

		return accDto;
	}

	/**
	 * 将字符串转义为SQL字符串字面量内容（单引号加倍）
	 */
	private static String quoteLiteral(String value) {
		// Doubling quotes keeps the value inside the SQL literal, so O'Neil becomes O''Neil. Null
		// is returned as is, and string concatenation then puts the text null inside the quotes.
		return value == null ? null : value.replace("'", "''");
	}

    /**
     * 按支付对象及机构险种汇总手续费，生成冲手续费的帐单、明细、支付计划及分保帐单
     * 
     * @param treatyNo
     *            String 合同号
     * @param sectionNo
     *            String 分约号
     * @param serialNo
     *            String 结算期
     * @param businessFlag
     *            String 业务标记
     * @param makeComCode
     *            String 操作机构
     * @param startDate
     *            String 起始日期
     * @param endDate
     *            String 结束日期
     * @param accKind
     *            String 帐单类型
     * @return AccDto
     * @throws UserException
     * @throws SQLException
     * @throws Exception
     */
    public AccDto createOneceAcc(AccDto accDto, String treatyNo,
            String sectionNo, String serialNo, String businessFlag,
            String createrCode,
            String makeComCode, String startDate,
            String endDate, String accKind, FhTreatyDto fhTreatyDto,
            FhSectionDto fhSectionDto, DBManager dbManager)
            throws UserException, SQLException, Exception {

        // The method runs in four passes. It reads summed rows per company and risk, builds one
        // bill per pay code, builds one pay account per company and risk, and then numbers each
        // reins row under its pay account.
        BLBillAction blBillAction = new BLBillAction();
        BLFhItemAction fhItemAction = new BLFhItemAction();
        FhItemDto fhItemDto = new FhItemDto();
        String statementstr = "";
        ArrayList fzReinsaccList = new ArrayList();
        ArrayList fzReinsItemDtoList = new ArrayList();

        FzReinsAccDto fzReinsAccDto = null;

        String accNo = "";
        String accNo1 = "";
        double shareBalance = 0;

        DateTime accDate = new DateTime();
        accDate = DateTime.current(); // 获取当前时间
        DecimalFormat idecimalFormat = new DecimalFormat("#.00");
        double shouTax = 0;

        fhItemDto = fhItemAction.findByPrimaryKey(
                dbManager,
                treatyNo,
                sectionNo,
                "02", "00");
        // The item rate is stored as a percentage, so a rate of 6 becomes 0.06 here. The value is
        // written straight into the SQL text below as a multiplier on the summed item 01 value.
        shouTax = fhItemDto.getItemRate() / 100;

        try {
            // Selected columns are read back by position: 19 grouped columns (1-19), 8 flagged
            // sums (20-27), then fbf 28, shxf 29, 营业tax 30, thpk 31 and value 32. Adding or
            // reordering a column shifts every index used in the read loop.
            statementstr = ""
                    + "select ta.comcode,                                                                                 "
                    + " ta.comname,                                                                                 "
                    + " ta.treatyno,                                                                                "
                    + " ta.sectionno,                                                                               "
                    + " ta.treatyname,                                                                              "
                    + " ta.reinstype,                                                                               "
                    + " ta.reinscode,                                                                               "
                    + " ta.reinsname,                                                                               "
                    + " ta.paycode,                                                                                 "
                    + " ta.payname,                                                                                 "
                    + " ta.uwyear,                                                                                  "
                    + " ta.classcode,                                                                               "
                    + " ta.riskcode,                                                                                "
                    + " ta.currency,                                                                                "
                    + " ta.belongtype,                                                                              "
                    + " ta.businessflag,                                                                            "
                    + " ta.freinscode,                                                                              "
                    + " ta.freinsname,                                                                              "
                    + " ta.businesstype1,                                                                            "
                    + " sum(decode(ti.itemcode || ti.flag, '010', ti.itemvalue, 0)) as fbf营业税,                     "
                    + " sum(decode(ti.itemcode || ti.flag, '011', ti.itemvalue, 0)) as fbf应税保费,                   "
                    + " sum(decode(ti.itemcode || ti.flag, '012', ti.itemvalue, 0)) as fbf免税保费,                   "
                    + " sum(decode(ti.itemcode || ti.flag, '080', ti.itemvalue, 0)) as taxvatd非代扣,                 "
                    + " sum(decode(ti.itemcode || ti.flag, '081', ti.itemvalue, 0)) as taxvatf代扣,                  "
                    + " sum(decode(ti.itemcode || ti.flag, '091', ti.itemvalue, 0)) as taxf1,                       "
                    + " sum(decode(ti.itemcode || ti.flag, '092', ti.itemvalue, 0)) as taxf2,                       "
                    + " sum(decode(ti.itemcode || ti.flag, '093', ti.itemvalue, 0)) as taxf3,                       "
                    + " sum(decode(ti.itemcode, '01', ti.itemvalue, 0)) as fbf,                                     "
                    + " sum(decode(ti.itemcode, '02', ti.itemvalue, 0)) as shxf,                                    "
                    + " sum(decode(ti.itemcode, '03', ti.itemvalue, 0)) as 营业tax,                                  "
                    + " sum(decode(ti.itemcode, '11', ti.itemvalue, 0)) as thpk,                                    "
                    + " round(sum(decode(ti.itemcode, '01', ti.itemvalue, 0))*"
                    + shouTax
                    + " - \t\t\t\t "
                    + "\t\t\t\t\t\t\t"
                    + "sum(decode(ti.itemcode, '02', ti.itemvalue, 0)) ,2)as value\t\t "
                    + "  from fzreinsacc ta, fzreinsitem ti                                                        "
                    + " where ta.payaccno = ti.payaccno                                                            "
                    + "   and ta.reinsaccno = ti.reinsaccno                                                        "
                    + "   and ta.opttype = '0'                                                                     "
                    + "   and ta.acctype = '01'                                                                    "
                    + "   and ta.acckind = 'I'                                                                     "
                    + "   and ta.treatyno = '"
                    + quoteLiteral(treatyNo)
                    + "'                                        \t\t\t\t "
                    + "   and ta.sectionno='" + quoteLiteral(sectionNo) + "'                                       \t\t\t\t\t "
                    + "  group by ta.comcode,                                                "
                    + "          ta.comname,                                                 "
                    + "          ta.treatyno,                                                "
                    + "          ta.sectionno,                                               "
                    + "          ta.treatyname,                                              "
                    + "          ta.reinstype,                                               "
                    + "          ta.reinscode,                                               "
                    + "          ta.reinsname,                                               "
                    + "          ta.paycode,                                                 "
                    + "          ta.payname,                                                 "
                    + "          ta.uwyear,                                                  "
                    + "          ta.classcode,                                               "
                    + "          ta.riskcode,                                                "
                    + "          ta.currency,                                                "
                    + "          ta.belongtype,                                              "
                    + "          ta.businessflag,                                            "
                    + "          ta.freinscode,                                              "
                    + "          ta.freinsname,                                   \t\t   "
                    + "          ta.businesstype1          \t\t\t\t\t\t\t\t   "
                    + "    ORDER BY ta.paycode\t\t\t\t\t\t\t\t   \t\t\t   ";

            ResultSet resultSet1 = dbManager.executeQuery(statementstr);
            while (resultSet1.next()) {
                fzReinsAccDto = new FzReinsAccDto();
                fzReinsAccDto.setComCode(dbManager.getString(resultSet1, 1)); // 公司代码
                fzReinsAccDto.setComName(dbManager.getString(resultSet1, 2)); // 公司名称
                fzReinsAccDto.setPayCode(dbManager.getString(resultSet1, 9));// 支付对象代码
                fzReinsAccDto.setPayName(dbManager.getString(resultSet1, 10));// 支付对象名称
                // Column 32 is round(fbf * shouTax - shxf, 2), and the balance stores its
                // negation. For example, fbf 1000 at rate 6 gives 60; with shxf 80 the value is
                // -20 and the balance is 20.
                fzReinsAccDto.setBalance1(-1
                        * Double.parseDouble(dbManager.getString(resultSet1, 32))); // 结余
                fzReinsAccDto.setBalance(-1
                        * Double.parseDouble(dbManager.getString(resultSet1, 32))); // 结余
                fzReinsAccDto.setReinsCode(dbManager.getString(resultSet1, 7));
                fzReinsAccDto.setReinsName(dbManager.getString(resultSet1, 8));
                fzReinsAccDto.setFReinsCode(dbManager.getString(resultSet1, 17));
                fzReinsAccDto.setFReinsName(dbManager.getString(resultSet1, 18));
                fzReinsAccDto.setClassCode(dbManager.getString(resultSet1, 12));
                fzReinsAccDto.setRiskCode(dbManager.getString(resultSet1, 13));

                // Treaty name and underwriting year come from the passed treaty DTO, not from the
                // query columns, so every row shares them.
                fzReinsAccDto.setTreatyNo(treatyNo);
                fzReinsAccDto.setSectionNo(sectionNo);
                fzReinsAccDto.setTreatyName(fhTreatyDto.getTreatyName());
                fzReinsAccDto.setAccPeriod(serialNo);
                fzReinsAccDto.setDangerNo(0);
                fzReinsAccDto.setUwYear(fhTreatyDto.getUwYear());

                // One timestamp, taken once before the query, is used as account and create date
                // for every record this call builds.
                fzReinsAccDto.setAccDate(accDate);
                fzReinsAccDto.setCreaterCode(createrCode);
                fzReinsAccDto.setCreateDate(accDate);

                fzReinsaccList.add(fzReinsAccDto);

            }
            resultSet1.close();
            FzAccDto fzAccDto = null;
            FzItemDto fzItemDto = null;

            ArrayList fzAccList = new ArrayList();
            ArrayList fzItemList = new ArrayList();
            ArrayList fzPlanList = new ArrayList();
            ArrayList fzDetailList = new ArrayList();
            ArrayList fzPayaccList = new ArrayList();
            ArrayList fzpayitemList = new ArrayList();
            FzPlanMainDto fzPlanDto = null;
            FzPlanDetailDto fzDetailDto = null;
            FzPayAccDto fzPayAccDto = null;
            FzPayItemDto fzPayItemDto = null;
            int i = 0;

            boolean isadd = false;
            double taxfee = 0;

            // 按支付对象汇总，每个支付对象生成一张帐单
            Iterator reinsacclist = fzReinsaccList.iterator();
            while (reinsacclist.hasNext()) {
                isadd = false;
                taxfee = 0;
                FzReinsAccDto fzReinsAccDto1 = (FzReinsAccDto) reinsacclist
                        .next();
                // The position i follows the iterator, so fzReinsaccList.get(i) is always the
                // current row. If an earlier row has the same pay code, this row was already
                // summed and is skipped. Both branches must increase i, or the back-scan and the
                // forward sum drift off the current row.
                for (int j = 0; j < i; j++) {
                    FzReinsAccDto fzReinsAccDto2 = (FzReinsAccDto) fzReinsaccList
                            .get(j);
                    if (fzReinsAccDto2.getPayCode().equals(
                            fzReinsAccDto1.getPayCode())) {
                        isadd = true;
                        break;
                    }
                }

                if (isadd) {
                    i = i + 1;
                } else {
                    // Both branches start from the current row's balance1. The else branch also
                    // adds every later row with the same pay code. The result is one total per
                    // distinct pay code, whatever order the rows arrive in.
                    if (i == fzReinsaccList.size() - 1) {
                        taxfee = fzReinsAccDto1.getBalance1();
                    } else {
                        taxfee = fzReinsAccDto1.getBalance1();
                        for (int k = i + 1; k < fzReinsaccList.size(); k++) {
                            FzReinsAccDto fzReinsAccDto3 = (FzReinsAccDto) fzReinsaccList
                                    .get(k);
                            if (fzReinsAccDto3.getPayCode().equals(
                                    fzReinsAccDto1.getPayCode())) {
                                taxfee += fzReinsAccDto3.getBalance1();
                            }
                        }
                    }

                    // The number generator is called once per distinct pay code. The treaty's
                    // underwriting year must parse as an integer. If it does not, the exception is
                    // passed on to the caller and nothing is set on accDto.
                    accNo = blBillAction.getNo(dbManager,
                            "O",
                            makeComCode, Integer
                                    .parseInt(fhTreatyDto.getUwYear()),
                            "T", "B", "00", "");
                    // The bill number is the generated number with every "B0" replaced by "B1".
                    // The bill, its fee item, its plan, its detail and the pay and reins numbers
                    // built from it all share this number.
                    accNo1 = accNo.replace("B0", "B1");
                    fzItemDto = new FzItemDto();
                    fzItemDto.setAccNo(accNo1);
                    fzItemDto.setItemNo(3);
                    fzItemDto.setItemCode("02");
                    fzItemDto.setItemName("手续费");
                    fzItemDto.setItemRate(0);
                    fzItemDto.setCurrency1("CNY");
                    fzItemDto.setCurrency("CNY");
                    // The total is rounded to two places through the "#.00" format before it is
                    // stored. The fee item carries the negative and the bill balance the positive.
                    // For example, taxfee 20.456 gives an item value of -20.46 and a bill balance
                    // of 20.46.
                    fzItemDto
                            .setItemValue1(-1
                                    * Double.parseDouble(idecimalFormat
                                            .format(taxfee)));
                    fzItemDto.setItemValue(-1
                            * Double.parseDouble(idecimalFormat.format(taxfee)));
                    fzItemDto.setItemFlag("D");
                    fzItemDto.setFlag("02");
                    fzItemDto.setRiskCode("0000");
                    fzItemDto.setBusinessType1("00");
                    fzItemDto.setPolicyType("00");

                    fzItemList.add(fzItemDto);

                    fzAccDto = new FzAccDto();

                    fzAccDto.setAccNo(accNo1);
                    fzAccDto.setOptType("0");
                    fzAccDto.setAccType("01");
                    fzAccDto.setAccKind("I");
                    fzAccDto.setComCode(fzReinsAccDto1.getPayCode());
                    fzAccDto.setComName(fzReinsAccDto1.getPayName());
                    fzAccDto.setTreatyNo(fhTreatyDto.getTreatyNo());
                    fzAccDto.setSectionNo(fhSectionDto.getSectionNo());
                    fzAccDto.setTreatyName(fhTreatyDto.getTreatyName());
                    fzAccDto.setAccPeriod(serialNo);
                    fzAccDto.setDangerNo(0);
                    fzAccDto.setPayCode(fzReinsAccDto1.getPayCode());
                    fzAccDto.setPayName(fzReinsAccDto1.getPayName());
                    fzAccDto.setUwYear(fhTreatyDto.getUwYear());
                    fzAccDto.setCurrency1("CNY");
                    fzAccDto
                            .setBalance1(Double.parseDouble(idecimalFormat
                                    .format(taxfee))); // 结余
                    fzAccDto.setExchRate1(1);
                    fzAccDto.setCurrency("CNY");
                    fzAccDto.setBalance(Double.parseDouble(idecimalFormat
                            .format(taxfee)));// 结余

                    fzAccDto.setOsLoss(0);
                    fzAccDto.setRemarks("冲手续费");
                    fzAccDto.setSepeFlag("0");
                    fzAccDto.setSettleType("7");
                    fzAccDto.setMakeComCode("0000000500");
                    fzAccDto.setAccDate(accDate);
                    fzAccDto.setCreaterCode(createrCode);
                    fzAccDto.setCreateDate(accDate);
                    fzAccDto.setBelongType("00");
                    fzAccDto.setBusinessFlag("9");
                    // This builds the ten-character flag "0020000000", the same length as the
                    // other flags set in this method.
                    fzAccDto.setFlag("0" + "020" + "000000");

                    fzAccList.add(fzAccDto);
                    // The share total adds up the bills' rounded balances and is rounded once more
                    // at 312, so the rates set below are computed from the stored amounts.
                    shareBalance += fzAccDto.getBalance1();
                    i = i + 1;
                }
            }

            shareBalance = Double.parseDouble(idecimalFormat
                    .format(shareBalance));
            if (fzAccList != null && fzAccList.size() > 0) {
                Iterator itacc = fzAccList.iterator();
                while (itacc.hasNext()) {
                    FzAccDto fzAccDto1 = (FzAccDto) itacc.next();
                    // The share rate is set only when the total is positive. Otherwise each bill
                    // keeps whatever share rate FzAccDto starts with. For example, balances 20 and
                    // 30 give rates 0.4 and 0.6.
                    if (shareBalance > 0) {
                        fzAccDto1.setShareRate(fzAccDto1.getBalance1()
                                / shareBalance);
                    }
                    // Each bill gets a single plan with one payment and no amount paid yet. The
                    // plan carries the bill's full balance. The reinsurer code is the bill's
                    // company code, which holds the pay code.
                    fzPlanDto = new FzPlanMainDto();
                    fzPlanDto.setAccNo(fzAccDto1.getAccNo());
                    fzPlanDto.setPayTimes(1);
                    fzPlanDto.setSerialNo(1);
                    fzPlanDto.setReinsNo(1);
                    fzPlanDto.setReinsCode(fzAccDto1.getComCode());
                    fzPlanDto.setFReinsCode(fzAccDto1.getComCode());
                    fzPlanDto.setCurrency(fzAccDto1.getCurrency());
                    fzPlanDto.setBalance(fzAccDto1.getBalance());
                    fzPlanDto.setPaidValue(0);
                    fzPlanDto.setSettleType(fzAccDto1.getSettleType());
                    fzPlanDto.setRemarks("冲手续费");
                    fzPlanDto.setFlag("0000000000");
                    fzPlanList.add(fzPlanDto);
                }
            }

            if (fzItemList != null && fzItemList.size() > 0) {
                Iterator ititem = fzItemList.iterator();
                while (ititem.hasNext()) {
                    FzItemDto fzItemDto1 = (FzItemDto) ititem.next();
                    // Each fee item gets one plan detail line with the same number, code, value
                    // and flag.
                    fzDetailDto = new FzPlanDetailDto();
                    fzDetailDto.setAccNo(fzItemDto1.getAccNo());
                    fzDetailDto.setSerialNo(1);
                    fzDetailDto.setReinsNo(1);
                    fzDetailDto.setItemNo(fzItemDto1.getItemNo());
                    fzDetailDto.setItemCode(fzItemDto1.getItemCode());
                    fzDetailDto.setItemName(fzItemDto1.getItemName());
                    fzDetailDto.setCurrency(fzItemDto1.getCurrency());
                    fzDetailDto.setItemValue(fzItemDto1.getItemValue());
                    fzDetailDto.setItemFlag(fzItemDto1.getItemFlag());
                    fzDetailDto.setCurrNo(1);
                    fzDetailDto.setFlag(fzItemDto1.getFlag());
                    fzDetailList.add(fzDetailDto);
                }
            }

            // 生成fzPayAccDto,fzPayItemDto
            String strPayAccNo = "";
            int intCount = 0;
            boolean isadd0 = false;
            double taxfee0 = 0;
            int n = 0;

            Iterator reinsacclist1 = fzReinsaccList.iterator();

            while (reinsacclist1.hasNext()) {
                isadd0 = false;
                taxfee0 = 0;
                FzReinsAccDto fzReinsAccDto1 = (FzReinsAccDto) reinsacclist1
                        .next();
                for (int m = 0; m < n; m++) {
                    FzReinsAccDto fzReinsAccDto2 = (FzReinsAccDto) fzReinsaccList
                            .get(m);
                    // This is the same skip-or-sum pattern as the bill loop, keyed on company code
                    // plus risk code instead of pay code. n must increase on both paths to stay
                    // equal to the iterator position.
                    if (fzReinsAccDto2.getComCode().equals(
                            fzReinsAccDto1.getComCode())
                            && fzReinsAccDto2.getRiskCode().equals(
                                    fzReinsAccDto1.getRiskCode())) {
                        isadd0 = true;
                        break;
                    }
                }

                if (isadd0) {
                    n = n + 1;
                } else {
                    if (n == fzReinsaccList.size() - 1) {
                        taxfee0 = fzReinsAccDto1.getBalance1();
                    } else {
                        taxfee0 = fzReinsAccDto1.getBalance1();
                        for (int k = n + 1; k < fzReinsaccList.size(); k++) {
                            FzReinsAccDto fzReinsAccDto3 = (FzReinsAccDto) fzReinsaccList
                                    .get(k);
                            if (fzReinsAccDto3.getComCode().equals(
                                    fzReinsAccDto1.getComCode())
                                    && fzReinsAccDto3.getRiskCode().equals(
                                            fzReinsAccDto1.getRiskCode())) {
                                taxfee0 += fzReinsAccDto3.getBalance1();
                            }
                        }
                    }

                    FzAccDto fzAccDto0 = null;
                    // The pay account attaches to the first bill whose pay code matches the
                    // current row. Every row's pay code produced a bill above, so a match is
                    // found. If one company and risk group spans several pay codes, its total
                    // still goes under the bill of the group's first row.
                    for (int f = 0; f < fzAccList.size(); f++) {
                        fzAccDto0 = new FzAccDto();
                        fzAccDto0 = (FzAccDto) fzAccList.get(f);
                        if (fzAccDto0.getPayCode().equals(
                                fzReinsAccDto1.getPayCode())) {
                            accNo = fzAccDto0.getAccNo();
                            break;
                        }
                    }

                    // intCount is not reset per bill, so pay account suffixes keep counting across
                    // all bills. Below 10 the suffix is padded to two digits, e.g. bill number +
                    // "03". From 10 on the plain number is appended, so the 100th suffix has three
                    // digits.
                    if ((++intCount) < 10) {
                        strPayAccNo = accNo + "0" + intCount;
                    } else {
                        strPayAccNo = accNo + intCount;
                    }

                    // As with the bill, the pay item carries the negated rounded total and the pay
                    // account the positive total.
                    fzPayItemDto = new FzPayItemDto();
                    fzPayItemDto.setPayAccNo(strPayAccNo);
                    fzPayItemDto.setItemNo(3);
                    fzPayItemDto.setItemCode("02");
                    fzPayItemDto.setItemName("手续费");
                    fzPayItemDto.setItemRate(0);
                    fzPayItemDto.setCurrency1("CNY");
                    fzPayItemDto
                            .setItemValue1(-1
                                    * Double.parseDouble(idecimalFormat
                                            .format(taxfee0)));
                    fzPayItemDto.setItemValue(-1
                            * Double.parseDouble(idecimalFormat
                                    .format(taxfee0)));
                    fzPayItemDto.setCurrency("CNY");
                    fzPayItemDto.setItemFlag("D");
                    fzPayItemDto.setFlag("02");
                    fzPayItemDto.setBusinesstype1("00");
                    fzpayitemList.add(fzPayItemDto);

                    fzPayAccDto = new FzPayAccDto();
                    fzPayAccDto.setPayAccNo(strPayAccNo);
                    fzPayAccDto.setAccNo(accNo);
                    fzPayAccDto.setOptType("0");
                    fzPayAccDto.setAccType("01");
                    fzPayAccDto.setAccKind("I");
                    fzPayAccDto.setComCode(fzReinsAccDto1.getComCode());
                    fzPayAccDto.setComName(fzReinsAccDto1.getComName());
                    fzPayAccDto.setTreatyNo(fhTreatyDto.getTreatyNo());
                    fzPayAccDto.setSectionNo(fhSectionDto.getSectionNo());
                    fzPayAccDto.setTreatyName(fhTreatyDto.getTreatyName());
                    fzPayAccDto.setAccPeriod(serialNo);
                    fzPayAccDto.setDangerNo(0);
                    fzPayAccDto.setPayCode(fzReinsAccDto1.getPayCode());
                    fzPayAccDto.setPayName(fzReinsAccDto1.getPayName());
                    fzPayAccDto.setUwYear(fhTreatyDto.getUwYear());
                    fzPayAccDto.setClassCode(fzReinsAccDto1.getClassCode());
                    fzPayAccDto.setRiskCode(fzReinsAccDto1.getRiskCode());
                    // The share rate, settle type, account date and create date are copied from
                    // the owning bill found above.
                    fzPayAccDto.setShareRate(fzAccDto0.getShareRate());
                    fzPayAccDto.setCurrency1("CNY");
                    fzPayAccDto.setBalance1(Double.parseDouble(idecimalFormat
                            .format(taxfee0)));// 结余
                    fzPayAccDto.setExchRate1(1);
                    fzPayAccDto.setCurrency("CNY");
                    fzPayAccDto.setBalance(Double.parseDouble(idecimalFormat
                            .format(taxfee0))); // 结余
                    fzPayAccDto.setOSLoss(0);
                    fzPayAccDto.setRemarks("冲手续费");
                    fzPayAccDto.setSepeFlag("0");
                    fzPayAccDto.setSettleType(fzAccDto0.getSettleType());
                    fzPayAccDto.setMakeComCode("0000000500");
                    fzPayAccDto.setAccDate(fzAccDto0.getAccDate());
                    fzPayAccDto.setCreaterCode(createrCode);
                    fzPayAccDto.setCreateDate(fzAccDto0.getCreateDate());
                    fzPayAccDto.setBelongType("00");
                    fzPayAccDto.setBusinessFlag("9");
                    fzPayAccDto.setFlag("0000000000");
                    fzPayAccDto.setBusinessType1("00");
                    fzPayaccList.add(fzPayAccDto);

                    n = n + 1;
                }

            }

            String strPayAccNo1 = "";
            String strReinsAccNo = "";
            String strAccNo1 = "";

            int intCount1 = 0;
            FzReinsItemDto fzReinsItemDto = null;
            FzReinsAccDto fzReinsAccDto0 = null;
            Iterator fzPayaccList2 = fzPayaccList.iterator();
            while (fzPayaccList2.hasNext()) {
                intCount1 = 0;
                FzPayAccDto fzPayAccDto0 = (FzPayAccDto) fzPayaccList2.next();
                // Every reins row whose company and risk code match this pay account is updated in
                // place. These are the same objects that end up in the returned reins list, so
                // they gain their bill, pay and reins numbers here. intCount1 restarts for each
                // pay account, giving suffixes 01, 02 and so on.
                for (int f = 0; f < fzReinsaccList.size(); f++) {
                    fzReinsAccDto0 = new FzReinsAccDto();
                    fzReinsAccDto0 = (FzReinsAccDto) fzReinsaccList.get(f);
                    if (fzPayAccDto0.getComCode().equals(
                            fzReinsAccDto0.getComCode())
                            && fzPayAccDto0.getRiskCode().equals(
                                    fzReinsAccDto0.getRiskCode())) {
                        strPayAccNo1 = fzPayAccDto0.getPayAccNo();
                        strAccNo1 = fzPayAccDto0.getAccNo();

                        if ((++intCount1) < 10) {
                            strReinsAccNo = strPayAccNo1 + "0" + intCount1;
                        } else {
                            strReinsAccNo = strPayAccNo1 + intCount1;
                        }

                        // The reins row gets settle type "7" directly rather than copying it from
                        // its bill, which is also set to "7".
                        fzReinsAccDto0.setReinsAccNo(strReinsAccNo);
                        fzReinsAccDto0.setPayAccNo(strPayAccNo1);
                        fzReinsAccDto0.setAccNo(strAccNo1);
                        fzReinsAccDto0.setOptType("0");
                        fzReinsAccDto0.setAccType("01");
                        fzReinsAccDto0.setAccKind("I");
                        fzReinsAccDto0.setCurrency1("CNY");
                        fzReinsAccDto0.setCurrency("CNY");
                        fzReinsAccDto0.setExchRate1(1);
                        fzReinsAccDto0.setOSLoss(0);
                        fzReinsAccDto0.setRemarks("冲手续费");
                        fzReinsAccDto0.setSepeFlag("0");
                        fzReinsAccDto0.setSettleType("7");
                        fzReinsAccDto0.setMakeComCode("0000000500");
                        fzReinsAccDto0.setBelongType("00");
                        fzReinsAccDto0.setBusinessFlag("9");
                        fzReinsAccDto0.setFlag("0000000000");
                        fzReinsAccDto0.setBusinessType1("00");

                        fzReinsItemDto = new FzReinsItemDto();

                        fzReinsItemDto.setReinsAccNo(strReinsAccNo);
                        fzReinsItemDto.setPayAccNo(strPayAccNo1);
                        fzReinsItemDto.setItemNo(3);
                        fzReinsItemDto.setItemCode("02");
                        fzReinsItemDto.setItemName("手续费");
                        fzReinsItemDto.setItemRate(0);
                        fzReinsItemDto.setCurrency1("CNY");
                        fzReinsItemDto.setCurrency("CNY");
                        // The reins item is the negated row balance without further rounding. This
                        // is safe only because the SQL already rounded the value to two places.
                        fzReinsItemDto.setItemValue1(-1 * fzReinsAccDto0.getBalance1());
                        fzReinsItemDto.setItemValue(-1 * fzReinsAccDto0.getBalance());
                        fzReinsItemDto.setItemFlag("D");
                        fzReinsItemDto.setFlag("02");
                        fzReinsItemDto.setBusinessType1("00");

                        fzReinsItemDtoList.add(fzReinsItemDto);
                    }
                }
            }

            // All eight lists are handed to accDto together, and only when at least one bill was
            // built. With no matching reins rows, accDto comes back exactly as passed in.
            if (fzAccList != null && fzAccList.size() > 0) {

                accDto.setFzAccDtoList(fzAccList);
                accDto.setFzItemDtoList(fzItemList);
                accDto.setFzPlanMainDtoList(fzPlanList);
                accDto.setFzPlanDetailDtoList(fzDetailList);
                accDto.setFzPayAccDtoList(fzPayaccList);
                accDto.setFzPayItemDtoList(fzpayitemList);

                accDto.setFzReinsAccDtoList(fzReinsaccList);
                accDto.setFzReinsItemDtoList(fzReinsItemDtoList);
            }

        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
        return accDto;
    }

    /**
     * 生成外比例合约帐（差额帐）
     * 合约或分项信息为空时抛出异常；无保费、赔款及未决数据时返回空的AccDto
     */
    public AccDto createOTtyBAccDiff(String treatyNo, String sectionNo,String serialNo, String businessFlag, String createrCode, String makeComCode,String startDate, String endDate, String accKind,	FhTreatyDto fhTreatyDto, FhSectionDto fhSectionDto,DBManager dbManager) throws UserException, SQLException,Exception {
    	AccDto accDto = new AccDto();

    	Collection accPremiumDtoList = new ArrayList();
    	Collection accPayValueDtoList = new ArrayList();
    	Collection accOsDtoList = new ArrayList();
    	Collection exsitAccList = new ArrayList();
    	Collection comInfoList = new ArrayList();
    	Collection sumPremiumList = new ArrayList();
    	Collection sumPayList = new ArrayList();
    	Collection accItemList = new ArrayList();
    	Collection fzAccList = new ArrayList();
    	Collection fzItemList = new ArrayList();
    	Collection fzPlanList = new ArrayList();
    	Collection fzDetailList = new ArrayList();
    	Collection cashLossList = new ArrayList();

    	String uwYear = "";
    	String classCode = "";

        // A treaty and a section are both required. Without them, error -12001 is thrown before
        // any data is read.
        if (fhTreatyDto != null && fhSectionDto != null) {
            uwYear = fhTreatyDto.getUwYear();
            classCode = fhSectionDto.getClassCode();

        } else {
            UserException eu = new UserException(-98, -12001, getClass().getName()
                            + ".createOTtyBAcc(" + treatyNo + "," + sectionNo + ")");

            throw eu;
        }

        // 监测-->计算净保费-->外比-->1.2计算保费准备金
        if(classCode.equals("11")) { //数据库中含已经签单的保费
        	accPremiumDtoList = new BLFsoBranchDAction().getTtyPremiumC(treatyNo, sectionNo, startDate,endDate, businessFlag, dbManager);
        }else {
        	accPremiumDtoList = new BLFsoBranchDAction().getTtyPremium(treatyNo, sectionNo, startDate,endDate, businessFlag, dbManager);
        }
        accPayValueDtoList = new BLFsoBranchDAction().getTtyPayvalue(treatyNo, sectionNo, startDate,endDate, businessFlag, dbManager);


        // 监测-->计算净保费-->外比-->1.3计算赔款准备金
        accOsDtoList = iCrtOTtyBCalOSLoss(treatyNo, sectionNo, startDate, endDate, classCode, businessFlag, dbManager);

        // Account data is built only when at least one of premium, pay value or outstanding loss
        // is present. Otherwise the empty AccDto is returned.
        if (!(accPremiumDtoList.size() == 0 && accPayValueDtoList.size() == 0 && accOsDtoList.size() == 0)) {

	        // 0.1提取现金赔款数据
			cashLossList = new DBAcc().getAccCashLoss(treatyNo, sectionNo, serialNo, businessFlag, "0", dbManager);
	        //获取已汇总出账的数据
	        exsitAccList = new DBAcc().GetOTreatyB(treatyNo, sectionNo, serialNo, "","", accKind, "", dbManager);

	        // This call fills comInfoList, sumPremiumList and sumPayList in place, so it must run
	        // before the steps that read them.
	        iCrtOTtyBCalComInfo(comInfoList, accPremiumDtoList, accPayValueDtoList, cashLossList, accOsDtoList, sumPremiumList, sumPayList, dbManager);

	        // 0额外统计信息
	        iCrtOTtyBCalAccItem(accItemList, fhTreatyDto, fhSectionDto, sumPremiumList, dbManager);

	        // 2计算各公司数据
	        // 利用保费收入 赔款准备金来计算
	        iCrtOTtyBCalComAcc(accOsDtoList, uwYear, makeComCode, comInfoList, accItemList, exsitAccList, fzAccList, fzItemList, businessFlag, fhSectionDto, dbManager);

	        // 3设置数据
	        if (fzAccList.size() != 0) {
	            accDto = iCrtOTtyBSetAccDetail(uwYear, serialNo, "7", makeComCode, createrCode, fhTreatyDto, fhSectionDto, fzAccList, fzItemList, fzPlanList, fzDetailList, accKind);
	        }
        }
        return accDto;
    }


    /**
     * 创建外比例合约帐的明细帐信息
     *
     * @param treatyNo
     * @param sectionNo
     * @param serialNo
     * @param createrCode
     * @param makeComCode
     * @param startDate
     * @param endDate
     * @param dbManager
     * @return
     * @throws SQLException
     * @throws Exception
     */
    public AccDto createOTtyBDetailAcc(String treatyNo, String sectionNo, String serialNo, String createrCode, String makeComCode, String startDate, String endDate,
    		DBManager dbManager) throws SQLException, Exception {
    	// This overload loads PrpDAccItem with the condition " 1 =1 " and defaults accKind to "G".
    	PageRecord prpdAccItemList = new BLPrpDAccItemAction().findByConditions(dbManager, " 1 =1 ", 0, 0);
    	return createOTtyBDetailAcc(treatyNo, sectionNo, serialNo, createrCode, makeComCode, startDate, endDate, "G", prpdAccItemList, dbManager);
    }

    /**
     * 创建外比例合约帐的明细帐信息
     *
     * @param treatyNo
     * @param sectionNo
     * @param serialNo
     * @param createrCode
     * @param makeComCode
     * @param startDate
     * @param endDate
     * @param accKind
     * @param prpdAccItemList
     * @param dbManager
     * @return
     * @throws SQLException
     * @throws Exception
     */
    public AccDto createOTtyBDetailAcc(String treatyNo, String sectionNo, String serialNo, String createrCode, String makeComCode, String startDate, String endDate
    		, String accKind, PageRecord prpdAccItemList, DBManager dbManager) throws SQLException, Exception {
    	BLFzItemAction blFzItemAction = new BLFzItemAction();
    	BLFsoBranchDAction blFsoBranchDAction = new BLFsoBranchDAction();
    	AccDto accDto = new AccDto();

    	Collection fzAccList = null;
    	Collection fzItemList = null;
    	Collection fzPayAccList = new ArrayList();
    	Collection fzPayItemList = new ArrayList();
    	Collection fzPayAccExistList = null;
    	Collection fzCashLossList = null;
    	Collection accOsDtoList = null;
    	Collection fsoBranchDPremList = null;
    	Collection fsoBranchDPayValueList = null;
     	Collection fsoBranchDPremList1 = null;
		Collection fsoBranchDPremListVat = null;
     	Collection fsoBranchDPayValueList1 = null;

		Iterator itFzAccList = null;
     	Iterator itFsoBranchDPremList1 = null;
		Iterator itFsoBranchDPremListVat = null;
     	Iterator itFsoBranchDPayValueList1 = null;

     	FsoBranchDDto fsoBranchDDto = null;
     	FsoBranchDDto fsoBranchDDtoVat = null;

     	Collection fhItemList = null;

    	String accNo = "";
        String conditions = "";
        String accType = "01";

        // accType is "02" for accKind "G" and "01" for every other value, including null.
        if ("G".equals(accKind)) {
        	accType = "02";
        }

    	/** 1、			检查当季是否已经做过本分合约的业务季结******/
    	/** 1.1.	明细帐中存在本季已作的帐 **/
    	conditions = " treatyNo = '" + escapeLiteral(treatyNo) + "' " + "AND sectionNo = '" + escapeLiteral(sectionNo) + "' "
    					+ "AND accPeriod = '" + escapeLiteral(serialNo) + "' " + "AND accKind = '" + escapeLiteral(accKind) + "' "
    					+ "AND accType = '" + escapeLiteral(accType) + "'";
    	fzAccList = new DBFzAcc(dbManager).findByConditions(conditions);

    	// Detail accounts are built from the summary accounts of this period. If none exist, error
    	// -9042 is thrown before anything is read or built.
    	if(fzAccList.size() == 0){
    		 UserException eu = new UserException(-98, -9042, getClass().getName()
                             + ".createOTtyBDetailAcc("
							+ treatyNo + "," + sectionNo + ")");
             throw eu;
    	}

    	/** 1.2.	收支明细帐中存在本季已作的帐 **/
    	fzPayAccExistList = new BLFzPayAccAction().findByConditions(dbManager, conditions);

    	// If pay accounts already exist for this treaty, section, period, accKind and accType,
    	// error -9040 is thrown. This stops a second run from producing duplicate pay accounts.
    	if(fzPayAccExistList.size() != 0){
    		UserException eu = new UserException(-98, -9040, getClass().getName()
                            + ".createOTtyBDetailAcc("
							+ treatyNo + "," + sectionNo + ")");
            throw eu;
    	}

    	/** 2、			提取现金赔款数据**/
        conditions = " treatyNo = '" + escapeLiteral(treatyNo) + "' " + "AND sectionNo = '" + escapeLiteral(sectionNo) + "' "
				+ "AND accPeriod = '" + escapeLiteral(serialNo) + "' " + "AND accKind = 'M' "
				+ "AND accType = '01'";
        fzCashLossList = new DBFzAcc(dbManager).findByConditions(conditions);

        //1.2.2	计算各再保公司的应摊赔款
        accOsDtoList = iCrtOTtyBDetailCalOSLoss(treatyNo, sectionNo, endDate, dbManager);

        conditions = " TreatyNo ='" + escapeLiteral(treatyNo) + "' AND sectionNo ='" + escapeLiteral(sectionNo) + "'";
        fhItemList = new BLFhItemAction().findByConditions(dbManager, conditions);

        fsoBranchDPremList = blFsoBranchDAction.getDetailPremInfo(accNo, accType, dbManager);
        //不含税保费用于形成分帐,在统计为账单生成时含税保费更好，所以这里不含税保费和含税保费都需要
        fsoBranchDPremList = new ArrayList();
        fsoBranchDPayValueList = new ArrayList();

        fsoBranchDPremList1 = new ArrayList();
        fsoBranchDPayValueList1 = new ArrayList();
        fsoBranchDPremList1 = blFsoBranchDAction.getDetailPremInfoByTreaty(treatyNo, sectionNo, startDate, endDate,accType, dbManager);

		fsoBranchDPremListVat = blFsoBranchDAction.getDetailPremInfoByTreatyVat(treatyNo, sectionNo, startDate, endDate,accType, dbManager);
        fsoBranchDPayValueList1 = blFsoBranchDAction.getDetailPayValueInfoByTreaty(treatyNo, sectionNo, startDate, endDate, accType,dbManager);

        //这里是将不含税保费和含税保费做匹配
		itFsoBranchDPremList1 = fsoBranchDPremList1.iterator();
		while(itFsoBranchDPremList1.hasNext()){

			fsoBranchDDto = (FsoBranchDDto)itFsoBranchDPremList1.next();
			itFsoBranchDPremListVat = fsoBranchDPremListVat.iterator();

			while(itFsoBranchDPremListVat.hasNext()){
				fsoBranchDDtoVat = (FsoBranchDDto)itFsoBranchDPremListVat.next();

				if(fsoBranchDDtoVat.getAccNo().equals(fsoBranchDDto.getAccNo())
						&& fsoBranchDDtoVat.getComCode().equals(fsoBranchDDto.getComCode())
						&& fsoBranchDDtoVat.getRiskCode().equals(fsoBranchDDto.getRiskCode())
						&& fsoBranchDDtoVat.getBusinessType1().equals(fsoBranchDDto.getBusinessType1())){
					// A VAT row is attached to every pre-tax row with the same accNo, comCode,
					// riskCode and businessType1, so one VAT row can attach to several pre-tax
					// rows. A VAT row with a null accNo, comCode, riskCode or businessType1 throws
					// a NullPointerException.
					fsoBranchDDto.getFsoBranchDVatList().add(fsoBranchDDtoVat);

					//taxFlag为0时，税额计入保费
					if("0".equals(fsoBranchDDtoVat.getTaxFlag())){
						// With taxFlag "0" the tax is folded into the pre-tax premium, e.g.
						// premiumBusi 100 plus VAT payValue 6 gives 106. Each matching VAT row
						// adds again, so duplicate VAT rows inflate the premium.
						fsoBranchDDto.setPremiumBusi(fsoBranchDDto.getPremiumBusi() + fsoBranchDDtoVat.getPayValue());
					}
				}
			}
		}

    	//    FzAcc为分帐
        itFzAccList = fzAccList.iterator();
        FzAccDto fzAccDto = null;
        while (itFzAccList.hasNext()) {

        	fzAccDto = (FzAccDto) itFzAccList.next();
        	accNo = fzAccDto.getAccNo();

        	fzItemList = blFzItemAction.findByConditions(dbManager, " accNo = '" + escapeLiteral(accNo) +"' ");

        	fsoBranchDPremList = new ArrayList();
        	fsoBranchDPayValueList = new ArrayList();
        	// Only premium and pay-value rows whose accNo equals this account's accNo are passed
        	// on. Rows matching no FzAcc are never used.
        	itFsoBranchDPremList1 = fsoBranchDPremList1.iterator();
        	while(itFsoBranchDPremList1.hasNext()){
        		fsoBranchDDto = (FsoBranchDDto)itFsoBranchDPremList1.next();
        		if(accNo.equals(fsoBranchDDto.getAccNo())){
        			fsoBranchDPremList.add(fsoBranchDDto);
        		}
        	}

        	itFsoBranchDPayValueList1 = fsoBranchDPayValueList1.iterator();
        	while(itFsoBranchDPayValueList1.hasNext()){
        		fsoBranchDDto = (FsoBranchDDto)itFsoBranchDPayValueList1.next();
        		if (accNo.equals(fsoBranchDDto.getAccNo())) {
        			fsoBranchDPayValueList.add(fsoBranchDDto);
        		}
        	}

        	// fzPayAccList and fzPayItemList are filled by this call and accumulate across all
        	// accounts.
        	iCrtOTtyBDetailPay(fzPayAccList, fzPayItemList, fzAccDto,fzItemList,
        			fzCashLossList,	accOsDtoList,createrCode, makeComCode, prpdAccItemList,fhItemList, fsoBranchDPremList, fsoBranchDPayValueList,dbManager);

        }


        // 设置数据
        accDto.setFzPayAccDtoList(fzPayAccList);
        accDto.setFzPayItemDtoList(fzPayItemList);


        return accDto;
    }

    /**
     * 转义SQL字符串常量中的单引号
     */
    private static String escapeLiteral(String value) {
        // Doubling each single quote keeps a value inside its quoted SQL literal, e.g. O'Neil
        // becomes O''Neil. A null is returned as null, and string concatenation then writes 'null'
        // into the condition.
        return value == null ? null : value.replace("'", "''");
    }

	/**
	 * Folds pay values, facultative placements and replan rows into typAccItemList in place; the
	 * caller's collection is the output, one entry per item code, currency and flag. Tax items are
	 * built before the commission, tax-rate and other-fee items.
	 */
	public void crtOFacBCalAccItemPE(Collection typAccItemList,
			Collection facReinsList, Collection typPayValueList,
			Collection fsoReplanList, RecertifyDto recertify) throws SQLException, Exception {
		AccItemDto typAccItem = null;
		FcoFacDto typFac = null;
		PayValueDto typPayValue = null;
		ValueForReinsDto typValueForReins = null;
		Collection valueForReinsList = new ArrayList();
		Iterator itpayvalue = typPayValueList.iterator();
		Iterator itvaluereins = null;

		DecimalFormat idecimalFormat = new DecimalFormat("0.00");
		boolean findFlag = false;

		double sumFacShare = 0;
		double itemValue = 0;

		FsoReplanDto typReplan = null;
		
		Hashtable table = new BLAccTaxRateAction().taxRateCollection();
		
		int i=0;
		while (itpayvalue.hasNext()) {
			i++;
			typPayValue = (PayValueDto) itpayvalue.next();
			findFlag = false;
			Iterator itaccitem = typAccItemList.iterator();
			// The match is on currency only, so a pay value is added to the first item in that
			// currency whatever its code. A new "01" item appears only when no item has the
			// currency yet.
			while (itaccitem.hasNext()) {
				typAccItem = (AccItemDto) itaccitem.next();
				if (typPayValue.getCurrency()
						.equals(typAccItem.getCurrency())) {
					typAccItem.setItemValue(typAccItem.getItemValue()
							+ typPayValue.getPayValue());
					findFlag = true;
					break;
				}

			}

			if (!findFlag) {
				typAccItem = new AccItemDto();
				typAccItem.setItemCode("01");
				typAccItem.setCurrency(typPayValue.getCurrency());
				typAccItem.setItemValue(typPayValue.getPayValue());
				typAccItem.setFlag(typPayValue.getTaxFlag());

				// The add comes after the iterator is finished, so the list is never changed
				// during iteration.
				typAccItemList.add(typAccItem);
			}

		}

		Iterator itfac = facReinsList.iterator();
		while (itfac.hasNext()) {
			typFac = (FcoFacDto) itfac.next();
			
			sumFacShare += typFac.getSignedLine();
		}
		
		Iterator itreplan = fsoReplanList.iterator();
		while (itreplan.hasNext()) {
			typReplan = (FsoReplanDto) itreplan.next();

			typValueForReins = new ValueForReinsDto();
			typValueForReins.setReinsNo(typReplan.getReinsNo());
			typValueForReins.setReinsCode(typReplan.getReinsCode());
			typValueForReins.setFReinsCode(typReplan.getFReinsCode());
			typValueForReins.setCurrency(typReplan.getCurrency());
			typValueForReins.setPremium(typReplan.getNoTaxPremium());
			typValueForReins.setTaxFlag(typReplan.getTaxFlag());
			typValueForReins.setTaxFee(typReplan.getTaxFee());
			// premiumBusi is only filled when the tax flag is "0", so only those rows can yield a
			// non-zero "03" amount below.
			if ("0".equals(typValueForReins.getTaxFlag())) {
				typValueForReins.setPremiumBusi(typReplan.getNoTaxPremium());
			}

			valueForReinsList.add(typValueForReins);
		}		

		// With no replan rows nothing beyond the pay-value merge is produced.
		if (valueForReinsList.size() > 0) {
			itfac = facReinsList.iterator();
			while (itfac.hasNext()) {
				typFac = (FcoFacDto) itfac.next();

				// Placements with commit flag "0" add nothing; every other placement is paired
				// with each replan row matching both reinsCode and fReinsCode.
				if (typFac.getCommitFlag().equals("0")) {
					continue;
				}

				itvaluereins = valueForReinsList.iterator();
				while (itvaluereins.hasNext()) {
					typValueForReins = (ValueForReinsDto) itvaluereins.next();

					if (typValueForReins.getReinsCode().equals(
							typFac.getReinsCode())
							&& typValueForReins.getFReinsCode().equals(
									typFac.getFReinsCode())) {

						// Any tax flag other than "0" makes the tax fee, rounded to two decimals,
						// feed the "08" and "09" items below.
						if (!"0".equals(typValueForReins.getTaxFlag())) {
							// 税额
							itemValue = Double.parseDouble(idecimalFormat
									.format(typValueForReins.getTaxFee()));

							double taxKindRate = 0;

							findFlag = false;
							Iterator itaccitem = typAccItemList.iterator();
							while (itaccitem.hasNext()) {
								typAccItem = (AccItemDto) itaccitem.next();
								if (typAccItem.getCurrency().equals(
										typValueForReins.getCurrency())
										&& typAccItem.getItemCode().equals("08")
										&& typAccItem.getFlag().equals("0")) {
									findFlag = true;
									// The withhold flag decides which "08" item gets the tax. With
									// "0" it goes to flag "0", otherwise to flag "1". A newly
									// created item on the other side holds 0.
									if ("0".equals(typFac.getWithHoldFlag())) {
										typAccItem
												.setItemValue(typAccItem.getItemValue()
														+ itemValue);
									} else {
										typAccItem.setItemValue(typAccItem
												.getItemValue() + 0);
									}

									break;
								}
							}

							if (!findFlag) {
								typAccItem = new AccItemDto();
								typAccItem.setItemCode("08");
								typAccItem.setCurrency(typValueForReins
										.getCurrency());
								typAccItem.setFlag("0");
								if ("0".equals(typFac.getWithHoldFlag())) {
									typAccItem.setItemValue(itemValue);
								} else {
									typAccItem.setItemValue(0);
								}

								typAccItemList.add(typAccItem);
							}

							findFlag = false;
							itaccitem = typAccItemList.iterator();
							while (itaccitem.hasNext()) {
								typAccItem = (AccItemDto) itaccitem.next();
								if (typAccItem.getCurrency().equals(
										typValueForReins.getCurrency())
										&& typAccItem.getItemCode().equals("08")
										&& typAccItem.getFlag().equals("1")) {
									findFlag = true;
									if ("0".equals(typFac.getWithHoldFlag())) {
										typAccItem.setItemValue(typAccItem
												.getItemValue() + 0);
									} else {
										typAccItem
												.setItemValue(typAccItem.getItemValue()
														+ itemValue);
									}
									break;
								}
							}

							if (!findFlag) {
								typAccItem = new AccItemDto();
								typAccItem.setItemCode("08");
								typAccItem.setCurrency(typValueForReins
										.getCurrency());
								typAccItem.setFlag("1");
								typAccItem.setItemValue(itemValue);
								if ("0".equals(typFac.getWithHoldFlag())) {
									typAccItem.setItemValue(0);
								} else {
									typAccItem.setItemValue(itemValue);
								}

								typAccItemList.add(typAccItem);
							}

							findFlag = false;
							itaccitem = typAccItemList.iterator();
							while (itaccitem.hasNext()) {
								typAccItem = (AccItemDto) itaccitem.next();
								if (typAccItem.getCurrency().equals(
										typValueForReins.getCurrency())
										&& typAccItem.getItemCode().equals("09")
										&& typAccItem.getFlag().equals("1")) {
									findFlag = true;
									// The existing "09" item grows by tax times the rate for
									// comCode and this flag. The rate is a string parsed as a
									// double, so a non-numeric rate throws NumberFormatException.
									typAccItem
											.setItemValue(typAccItem
													.getItemValue()
													+ itemValue
													* Double.parseDouble(new BLAccTaxRateAction()
															.keyToTaxRate(
																	recertify  //comCode 
																			.getComCode(),
																	typAccItem
																			.getFlag(),
																	table)));
									break;
								}
							}

							if (!findFlag) {
								typAccItem = new AccItemDto();
								typAccItem.setItemCode("09");
								typAccItem.setCurrency(typValueForReins
										.getCurrency());
								typAccItem.setFlag("1");
								typAccItem.setItemValue(itemValue);

								taxKindRate = Double
										.parseDouble(new BLAccTaxRateAction()
												.keyToTaxRate(
														recertify  //comCode 
																.getComCode(),
														typAccItem.getFlag(),
														table));

								// A new "09" item starts at 0 when the withhold flag is "0".
								// Otherwise it holds tax times rate, e.g. 200.00 at 0.07 gives
								// 14.0.
								if ("0".equals(typFac.getWithHoldFlag())) {
									typAccItem.setItemValue(0);
								} else {
									typAccItem
											.setItemValue(itemValue
													* taxKindRate);
								}

								typAccItemList.add(typAccItem);
							}

							findFlag = false;
							itaccitem = typAccItemList.iterator();
							while (itaccitem.hasNext()) {
								typAccItem = (AccItemDto) itaccitem.next();
								if (typAccItem.getCurrency().equals(
										typValueForReins.getCurrency())
										&& typAccItem.getItemCode().equals("09")
										&& typAccItem.getFlag().equals("2")) {
									findFlag = true;
									typAccItem
											.setItemValue(typAccItem
													.getItemValue()
													+ itemValue
													* Double.parseDouble(new BLAccTaxRateAction()
															.keyToTaxRate(
																	recertify  //comCode 
																			.getComCode(),
																	typAccItem
																			.getFlag(),
																	table)));
									break;
								}
							}

							if (!findFlag) {
								typAccItem = new AccItemDto();
								typAccItem.setItemCode("09");
								typAccItem.setCurrency(typValueForReins
										.getCurrency());
								typAccItem.setFlag("2");

								taxKindRate = Double
										.parseDouble(new BLAccTaxRateAction()
												.keyToTaxRate(
														recertify  //comCode 
																.getComCode(),
														typAccItem.getFlag(),
														table));

								if ("0".equals(typFac.getWithHoldFlag())) {
									typAccItem.setItemValue(0);
								} else {
									typAccItem
											.setItemValue(itemValue
													* taxKindRate);
								}

								typAccItemList.add(typAccItem);
							}

							findFlag = false;
							itaccitem = typAccItemList.iterator();
							while (itaccitem.hasNext()) {
								typAccItem = (AccItemDto) itaccitem.next();
								if (typAccItem.getCurrency().equals(
										typValueForReins.getCurrency())
										&& typAccItem.getItemCode().equals("09")
										&& typAccItem.getFlag().equals("3")) {
									findFlag = true;
									typAccItem
											.setItemValue(typAccItem
													.getItemValue()
													+ itemValue
													* Double.parseDouble(new BLAccTaxRateAction()
															.keyToTaxRate(
																	recertify  //comCode 
																			.getComCode(),
																	typAccItem
																			.getFlag(),
																	table)));
									break;
								}
							}

							if (!findFlag) {
								typAccItem = new AccItemDto();
								typAccItem.setItemCode("09");
								typAccItem.setCurrency(typValueForReins
										.getCurrency());
								typAccItem.setFlag("3");

								taxKindRate = Double
										.parseDouble(new BLAccTaxRateAction()
												.keyToTaxRate(
														recertify  //comCode 
																.getComCode(),
														typAccItem.getFlag(),
														table));

								if ("0".equals(typFac.getWithHoldFlag())) {
									typAccItem.setItemValue(0);
								} else {
									typAccItem
											.setItemValue(itemValue
													* taxKindRate);
								}

								typAccItemList.add(typAccItem);
							}
						}

						// 保费 * 佣金比例 / 100
						itemValue = Double.parseDouble(idecimalFormat
								.format(typValueForReins.getPremium()
										* typFac.getSignedComm() / 100));
						// Zero amounts are skipped so no empty "02" item is added. Example:
						// premium 10000 at signed commission 25 gives 2500.00.
						if (itemValue != 0) {
							findFlag = false;
							Iterator itaccitem = typAccItemList.iterator();
							while (itaccitem.hasNext()) {
								typAccItem = (AccItemDto) itaccitem.next();
								if (typAccItem.getCurrency().equals(
										typValueForReins.getCurrency())
										&& typAccItem.getItemCode().equals("02")) {
									findFlag = true;
									typAccItem
											.setItemValue(typAccItem
													.getItemValue()
													+ itemValue);
									break;
								}
							}

							if (!findFlag) {
								typAccItem = new AccItemDto();

								typAccItem.setItemCode("02");
								typAccItem.setCurrency(typValueForReins
										.getCurrency());
								typAccItem.setItemValue(itemValue);

								typAccItemList.add(typAccItem);
							}
						}

						// 业务保费 * 税率 / 100
						itemValue = Double.parseDouble(idecimalFormat
								.format(typValueForReins.getPremiumBusi()
										* typFac.getTaxRate() / 100));
						// Business premium times the placement tax rate, e.g. 10000 at 6 gives
						// 600.00.
						if (itemValue != 0) {
							findFlag = false;
							Iterator itaccitem = typAccItemList.iterator();
							while (itaccitem.hasNext()) {
								typAccItem = (AccItemDto) itaccitem.next();
								if (typAccItem.getCurrency().equals(
										typValueForReins.getCurrency())
										&& typAccItem.getItemCode().equals("03")) {
									findFlag = true;
									typAccItem
											.setItemValue(typAccItem
													.getItemValue()
													+ itemValue);
									break;
								}
							}

							if (!findFlag) {
								typAccItem = new AccItemDto();
								typAccItem.setItemCode("03");
								typAccItem.setCurrency(typValueForReins
										.getCurrency());
								typAccItem.setItemValue(itemValue);

								typAccItemList.add(typAccItem);
							}
						}

						// 其他费用 itemValue
						itemValue = Double.parseDouble(idecimalFormat
								.format(typValueForReins.getPremium()
										* typFac.getOthRate() / 100));
						// Other fees use the no-tax premium, e.g. 10000 at 1.5 gives 150.00.
						if (itemValue != 0) {
							findFlag = false;
							Iterator itaccitem = typAccItemList.iterator();
							while (itaccitem.hasNext()) {
								typAccItem = (AccItemDto) itaccitem.next();
								if (typAccItem.getCurrency().equals(
										typValueForReins.getCurrency())
										&& typAccItem.getItemCode().equals("04")) {
									findFlag = true;
									typAccItem
											.setItemValue(typAccItem
													.getItemValue()
													+ itemValue);
									break;
								}
							}

							if (!findFlag) {
								typAccItem = new AccItemDto();
								typAccItem.setItemCode("04");
								typAccItem.setCurrency(typValueForReins
										.getCurrency());
								typAccItem.setItemValue(itemValue);

								typAccItemList.add(typAccItem);
							}
						}
					}
				}
			}
		}

		Iterator itaccitem = typAccItemList.iterator();
		while (itaccitem.hasNext()) {
			typAccItem = (AccItemDto) itaccitem.next();
		}

	}
	

	/**
	 * Builds one FzAccDto per company and currency not yet in accList, with its FzItemDto lines
	 * and balance1, appending to fzAccDtoList and fzItemDtoList.
	 */
	public void crtOFacBCalComAcc(String payType, String uwYear,
			String comCode, String riskCode, Collection typComInforList,
			Collection typAccItemList, Collection accList,
			Collection fzAccDtoList, Collection fzItemDtoList,
			DBManager conn) throws SQLException, Exception {

		BLPrpDAccItemAction action = new BLPrpDAccItemAction();
		
		BLBillAction billAction = new BLBillAction();

		FzAccDto typFzAcc = null;
		FzAccDto typFzAccOld = null;
		FzItemDto typFzItem = null;
		ComInforDto typComInfor = null;
		AccItemDto typAccItem = null;
		PrpDAccItemDto typAccItemCode = null;

		Collection codeList = new ArrayList();
		Iterator itcominfor = typComInforList.iterator();

		DecimalFormat idecimalFormat = new DecimalFormat("0.00");
		DecimalFormat idecimalFormatOne = new DecimalFormat("0.0");

		String accNo = "";
		boolean findFlag = false;
		double balance1 = 0;
		double itemValue = 0;
		int itemNo = 0;
		String classCode = "";

		// riskCode must have at least two characters or substring throws.
		classCode = riskCode.substring(0, 2);
		// All item codes are read once here and scanned for every item below.
		codeList = action.findByConditions(conn, "1=1");

		while (itcominfor.hasNext()) {
			typComInfor = (ComInforDto) itcominfor.next();

			// A company and currency pair already in accList is skipped, so running again adds no
			// duplicate accounts.
			if (accList.size() > 0) {
				findFlag = false;

				Iterator itacc = accList.iterator();
				while (itacc.hasNext()) {
					typFzAccOld = (FzAccDto) itacc.next();

					if (typFzAccOld.getComCode().equals(
							typComInfor.getComCode())
							&& typFzAccOld.getCurrency1()
									.equals(typComInfor.getCurrency())) {
						findFlag = true;
						break;
					}
				}

				if (findFlag) {
					continue;
				}
			}

			// uwYear must parse as an integer. A number is drawn only for pairs that get a new
			// account.
			accNo = billAction.getNo(conn, "O", comCode, Integer
					.parseInt(uwYear), "F", "B", classCode, "");

			typFzAcc = new FzAccDto();
			typFzAcc.setAccNo(accNo);

			itemNo = 0;
			balance1 = 0;

			// Pay types other than "P" and "E" get a single "11" item carrying the loss. No
			// accumulated items are used.
			if (!payType.equals("P")  && !payType.equals("E")) 
			{
				typFzItem = new FzItemDto();

				// JPY amounts are rounded to one decimal, all others to two.
				if (typComInfor.getCurrency().equals("JPY")) {
					itemValue = Double.parseDouble(idecimalFormatOne
							.format(typComInfor.getLoss()));
				} else {
					itemValue = Double.parseDouble(idecimalFormat
							.format(typComInfor.getLoss()));
				}

				typFzItem.setAccNo(typFzAcc.getAccNo());
				typFzItem.setItemNo(itemNo + 1);
				typFzItem.setItemCode("11");
				typFzItem.setBusinessType1(typComInfor.getBusinessType1());
				typFzItem.setCurrency1(typComInfor.getCurrency());
				typFzItem.setItemValue1(itemValue);

				Iterator itcode = codeList.iterator();
				while (itcode.hasNext()) {
					typAccItemCode = (PrpDAccItemDto) itcode.next();

					// codeList must contain "11". Its name and side label the item.
					if (typAccItemCode.getAccItemCode().equals("11")) {
						break;
					}
				}

				typFzItem.setItemName(typAccItemCode.getPositiveCName());
				typFzItem.setItemFlag(typAccItemCode.getItemPlace());

				// Side "C" adds to balance1 and any other side subtracts.
				if (typFzItem.getItemFlag().equals("C")) {
					balance1 += typFzItem.getItemValue1();
				} else {
					balance1 -= typFzItem.getItemValue1();
				}

				fzItemDtoList.add(typFzItem);

			} else
			{
				
				Iterator itaccitem = typAccItemList.iterator();

				while (itaccitem.hasNext()) {
					typAccItem = (AccItemDto) itaccitem.next();

					if (typAccItem.getCurrency().equals(
							typComInfor.getCurrency())) {
						typFzItem = new FzItemDto();

						// Item "01" takes the company's own premium. Other items are the
						// accumulated total times its share, e.g. 2500 at 40 gives 1000.00.
						if (typAccItem.getItemCode().equals("01")) {
							if (typAccItem.getCurrency().equals("JPY")) {
								itemValue = Double.parseDouble(idecimalFormatOne
										.format(typComInfor.getPremium()));
							} else {
								itemValue = Double.parseDouble(idecimalFormat
										.format(typComInfor.getPremium()));
							}
						} else {
							if (typAccItem.getCurrency().equals("JPY")) {
								itemValue = Double.parseDouble(idecimalFormatOne
										.format(typAccItem.getItemValue()
												* typComInfor
														.getPremiumRate() / 100));
							} else {
								itemValue = Double.parseDouble(idecimalFormat
										.format(typAccItem.getItemValue()
												* typComInfor
														.getPremiumRate() / 100));
							}
						}

						// Item numbers restart at 1 for each account and follow list order.
						itemNo += 1;

						typFzItem.setAccNo(typFzAcc.getAccNo());
						typFzItem.setItemNo(itemNo);
						typFzItem.setItemCode(typAccItem.getItemCode());
						typFzItem.setBusinessType1(typComInfor
								.getBusinessType1());
						typFzItem.setCurrency1(typAccItem.getCurrency());
						typFzItem.setFlag(typAccItem.getFlag());
						typFzItem.setItemValue1(itemValue);

						Iterator itcode = codeList.iterator();
						while (itcode.hasNext()) {
							typAccItemCode = (PrpDAccItemDto) itcode.next();

							if (typAccItemCode.getAccItemCode().equals(
									typAccItem.getItemCode())) {
								break;
							}
						}

						typFzItem.setItemName(typAccItemCode.getPositiveCName());
						typFzItem.setItemFlag(typAccItemCode.getItemPlace());

						if (typFzItem.getItemFlag().equals("C")) {
							// A "C"-side "08" item with flag "1" is kept as a line but left out of
							// balance1. All other "C" items add to it.
							if (!"08".equals(typFzItem.getItemCode())
									|| !"1".equals(typFzItem.getFlag())) {
								balance1 += typFzItem.getItemValue1();
							}
						} else {
							balance1 -= typFzItem.getItemValue1();
						}

						fzItemDtoList.add(typFzItem);
					}
				}
			}

			typFzAcc.setPayCode(typComInfor.getComCode());
			typFzAcc.setPayName(typComInfor.getComName());
			typFzAcc.setRiskCode(typComInfor.getRiskCode());
			typFzAcc.setComCode(typFzAcc.getPayCode());
			typFzAcc.setTreatyNo(typComInfor.getTreatyNo());
			// The account keeps the share rate that scaled its items.
			typFzAcc.setShareRate(typComInfor.getPremiumRate());
			typFzAcc.setCurrency1(typComInfor.getCurrency());
			typFzAcc.setBusinessType1(typComInfor.getBusinessType1());
			typFzAcc.setBalance1(balance1);

			// Company type "1" gets the first flag pattern and every other type gets the second.
			if (typComInfor.getComType().equals("1")) {
				typFzAcc.setFlag("0010000000");
			} else {
				typFzAcc.setFlag("0020000000");
			}

			fzAccDtoList.add(typFzAcc);
		}
	}

	/**
	 * Adds premium (payType "P" or "E") or loss (any other payType) per company and currency into
	 * typComInforList, and per currency into typPayValueList. Both lists are appended to and
	 * updated in place, so entries already in them are included in the sums and the rates.
	 */
	public void crtOFacBCalComInfo(Collection typComInforList,
			String recertifyNo, String payType,
			Collection typPayValueList, DBManager dbManager)
			throws SQLException, Exception {
		BLFsoBranchDAction blFsoBranchDAction = new BLFsoBranchDAction();

		PayValueDto payValueDto = null;
		FsoBranchDDto fsoBranchDDto = null;
		ComInforDto comInforDto = null,comInforDtoVat = null;
        Collection typComInfotListVat = new ArrayList();
        Collection payValueList = new ArrayList();
        Iterator itfsobranchd = null,itpayvalue = null;
        boolean findFlag1 = false,findFlag2 = false;
        String payTypeWhere = "";
        // "C" also selects rows of type "F". Any other payType leaves the filter empty and is
        // handled by the loss branch below.
        if(payType.equals("P") || payType.equals("E")){
        	payTypeWhere = " payType='" + payType + "'";
        }
        else if(payType.equals("C")){
        	payTypeWhere = " payType in('C','F')";
        }
        payValueList =  blFsoBranchDAction.getFacPremium(recertifyNo,payTypeWhere,dbManager);
        
        if(payType.equals("P") || payType.equals("E")){
           if(payValueList.size() > 0){
              itfsobranchd = payValueList.iterator();
              while(itfsobranchd.hasNext()) {
                 fsoBranchDDto = (FsoBranchDDto)itfsobranchd.next();
                 // Rows with a zero pay value are skipped entirely, including their tax fee and
                 // their VAT entry.
                 if(fsoBranchDDto.getPayValue() != 0){
                    findFlag1 = false;
                    Iterator itcominfor = typComInforList.iterator();
                    while(itcominfor.hasNext()) {
                       comInforDto = (ComInforDto)itcominfor.next(); 
                       // A company is matched by code and currency only, and only the first match
                       // is updated.
                       if(comInforDto.getComCode().equals(fsoBranchDDto.getPayCode())
                    		   &&comInforDto.getCurrency().equals(fsoBranchDDto.getCurrency())) {
                    	   findFlag1 = true;
                    	   comInforDto.setPremium(comInforDto.getPremium() + fsoBranchDDto.getPayValue());
                    	   // Only rows with tax flag "0" count towards premiumBusi. Every row
                    	   // counts towards premium.
                    	   if("0".equals(fsoBranchDDto.getTaxFlag())){
                    		   comInforDto.setPremiumBusi(comInforDto.getPremiumBusi()+fsoBranchDDto.getPayValue()); 
                    	   }
                    	   findFlag2 = false;
                    	   itpayvalue = typPayValueList.iterator();
                    	   while(itpayvalue.hasNext()){
                    		   payValueDto = (PayValueDto)itpayvalue.next();
                    		   if(payValueDto.getCurrency().equals(fsoBranchDDto.getCurrency())){
                    			   payValueDto.setPayValue(payValueDto.getPayValue() + fsoBranchDDto.getPayValue());
                    			   // The tax flag on a currency total is overwritten by each row,
                    			   // so it holds the flag of the last row added.
                    			   payValueDto.setTaxFlag(fsoBranchDDto.getTaxFlag());
                    			   payValueDto.setTaxFee(payValueDto.getTaxFee() + fsoBranchDDto.getTaxFee());
                    			   findFlag2 = true;
                    			   break;
                    		   }
                    	   }
                    	   if(!findFlag2){
                    		   payValueDto = new PayValueDto();
                    		   payValueDto.setCurrency(fsoBranchDDto.getCurrency());
                    		   payValueDto.setPayValue(fsoBranchDDto.getPayValue());
                    		   payValueDto.setTaxFlag(fsoBranchDDto.getTaxFlag());
                    		   payValueDto.setTaxFee(fsoBranchDDto.getTaxFee());
                    		   typPayValueList.add(payValueDto);
                    	   }
                    	   break; 
                       }  
                    }
                    if(!findFlag1){
                       comInforDto = new ComInforDto();
                       comInforDto.setComType(fsoBranchDDto.getCoinsType());
                       comInforDto.setComCode(fsoBranchDDto.getPayCode());
                       comInforDto.setComName(getComName(dbManager,fsoBranchDDto.getPayCode()));
                       comInforDto.setCurrency(fsoBranchDDto.getCurrency());
                       comInforDto.setTreatyNo(fsoBranchDDto.getTreatyNo());
                       comInforDto.setPremium(fsoBranchDDto.getPayValue());
                       if("0".equals(fsoBranchDDto.getTaxFlag())){
                    	   comInforDto.setPremiumBusi(fsoBranchDDto.getPayValue()); 
                       } 
                       comInforDto.setBusinessType1(fsoBranchDDto.getBusinessType1());
                       comInforDto.setRiskCode(fsoBranchDDto.getRiskCode());
                       comInforDto.setTaxFlag(fsoBranchDDto.getTaxFlag());
                       typComInforList.add(comInforDto);
                       
                       findFlag2 = false;
                 	   itpayvalue = typPayValueList.iterator();
                 	   while(itpayvalue.hasNext()){
                 		   payValueDto = (PayValueDto)itpayvalue.next();
                 		   if(payValueDto.getCurrency().equals(fsoBranchDDto.getCurrency())){
                 			   payValueDto.setPayValue(payValueDto.getPayValue() + fsoBranchDDto.getPayValue());
                 			   payValueDto.setTaxFlag(fsoBranchDDto.getTaxFlag());
                 			   payValueDto.setTaxFee(payValueDto.getTaxFee() + fsoBranchDDto.getTaxFee());
                 			   findFlag2 = true;
                 			   break;
                 		   }
                 	   }
                 	   if(!findFlag2){
                 		   payValueDto = new PayValueDto();
                 		   payValueDto.setCurrency(fsoBranchDDto.getCurrency());
                 		   payValueDto.setPayValue(fsoBranchDDto.getPayValue());
                 		   payValueDto.setTaxFlag(fsoBranchDDto.getTaxFlag());
                 		   payValueDto.setTaxFee(fsoBranchDDto.getTaxFee());
                 		   typPayValueList.add(payValueDto);
                 	   }
                    }
                    // accumulate VAT tax per company and currency
                    findFlag1 = false;
                    // This loop has no break, so every VAT entry matching the company code and
                    // currency collects the tax fee and premium. A new entry keeps the company
                    // type, business type and tax flag of the first row seen for that key.
                    Iterator itcominforVat = typComInfotListVat.iterator();
                    while(itcominforVat.hasNext()){
                    	comInforDtoVat = (ComInforDto)itcominforVat.next(); 
                        if(comInforDtoVat.getComCode().equals(fsoBranchDDto.getPayCode())
                     		   &&comInforDtoVat.getCurrency().equals(fsoBranchDDto.getCurrency())) {
                       		findFlag1 = true;
                       		comInforDtoVat.setTaxFee(comInforDtoVat.getTaxFee() + fsoBranchDDto.getTaxFee());
                       		comInforDtoVat.setPremium(comInforDtoVat.getPremium() + fsoBranchDDto.getPayValue());
                        }
                     }
                    if(!findFlag1){
                        comInforDtoVat = new ComInforDto();
                        comInforDtoVat.setComType(fsoBranchDDto.getCoinsType());
                        comInforDtoVat.setComCode(fsoBranchDDto.getPayCode());
                        comInforDtoVat.setComName(getComName(dbManager,fsoBranchDDto.getPayCode()));
                        comInforDtoVat.setCurrency(fsoBranchDDto.getCurrency());
                        comInforDtoVat.setTreatyNo(fsoBranchDDto.getTreatyNo());
                        comInforDtoVat.setPremium(fsoBranchDDto.getPayValue());
                        comInforDtoVat.setTaxFee(fsoBranchDDto.getTaxFee());
                        comInforDtoVat.setTaxFlag(fsoBranchDDto.getTaxFlag());
                        comInforDtoVat.setBusinessType1(fsoBranchDDto.getBusinessType1());
                        comInforDtoVat.setRiskCode(fsoBranchDDto.getRiskCode());
                        typComInfotListVat.add(comInforDtoVat);
                    }
                 }
              }
              // attach the VAT entries to their matching company entries
             Iterator itcominfor = typComInforList.iterator();
             while(itcominfor.hasNext()){
          	   comInforDto = (ComInforDto)itcominfor.next();
          	 Iterator itcominforVat = typComInfotListVat.iterator();
          	 while(itcominforVat.hasNext()){
          		comInforDtoVat = (ComInforDto)itcominforVat.next();
          		// A VAT entry is attached to a company only when all five fields agree. The first
          		// pass grouped rows by company code and currency only, so entries that differ in
          		// any of the other fields stay unattached.
          		if(comInforDto.getComType().equals(comInforDtoVat.getComType())
            	   &&comInforDto.getComCode().equals(comInforDtoVat.getComCode())
            	   &&comInforDto.getCurrency().equals(comInforDtoVat.getCurrency())
            	   &&comInforDto.getBusinessType1().equals(comInforDtoVat.getBusinessType1())
            	   &&comInforDto.getTaxFlag().equals(comInforDtoVat.getTaxFlag())){
            	   comInforDto.getComInforVatTaxDtoList().add(comInforDtoVat);
            	   if("0".equals(comInforDtoVat.getTaxFlag())){
            		   comInforDto.setPremiumBusi(comInforDto.getPremiumBusi()+comInforDtoVat.getPremium());   
            	   }  
               }
          	 }  
             }
           }
          }
        else{
           // An empty result is an error only for the loss path. For premium types an empty result
           // simply leaves both lists unchanged.
           if(payValueList.size() <= 0){
              throw new UserException(-98,-9048,this.getClass().getName()+
    				".crtOFacBCalComInfo("+recertifyNo+")");
           }
           itfsobranchd = payValueList.iterator();
          while(itfsobranchd.hasNext()) {
        	  fsoBranchDDto = (FsoBranchDDto)itfsobranchd.next();
        	  if(fsoBranchDDto.getPayValue() != 0){
        		  findFlag1 = false;
        		  Iterator itcominfor = typComInforList.iterator();
        		  while(itcominfor.hasNext()) {
        			  comInforDto = (ComInforDto)itcominfor.next(); 
        			  if(comInforDto.getComCode().equals(fsoBranchDDto.getPayCode())
        					  &&comInforDto.getCurrency().equals(fsoBranchDDto.getCurrency())){
            			  findFlag1 = true;
            			  comInforDto.setLoss(comInforDto.getLoss() + fsoBranchDDto.getPayValue());
            			  itpayvalue = typPayValueList.iterator();
            			  while(itpayvalue.hasNext()){
            				  payValueDto = (PayValueDto)itpayvalue.next();
            				  if(payValueDto.getCurrency().equals(fsoBranchDDto.getCurrency())){
            					  payValueDto.setPayValue(payValueDto.getPayValue() + fsoBranchDDto.getPayValue());
                			  }
                		  } 
                		  break; 
            		  }  
        		  }
            	  if(!findFlag1){
                   comInforDto = new ComInforDto();
                   comInforDto.setComType(fsoBranchDDto.getCoinsType());
                   comInforDto.setComCode(fsoBranchDDto.getPayCode());
                   comInforDto.setComName(getComName(dbManager,fsoBranchDDto.getPayCode()));
                   comInforDto.setCurrency(fsoBranchDDto.getCurrency());
                   comInforDto.setTreatyNo(fsoBranchDDto.getTreatyNo());
                   comInforDto.setLoss(fsoBranchDDto.getPayValue());
            	   comInforDto.setBusinessType1(fsoBranchDDto.getBusinessType1());
                   comInforDto.setRiskCode(fsoBranchDDto.getRiskCode());

                   typComInforList.add(comInforDto);

                   payValueDto = new PayValueDto();
                   payValueDto.setCurrency(fsoBranchDDto.getCurrency());
                   payValueDto.setPayValue(fsoBranchDDto.getPayValue());
                   typPayValueList.add(payValueDto);
            	  }
        	  }
          }
       }           
        
        // Each company's rate is its own amount as a percentage of the total for its currency. For
        // example, a premium of 250 against a currency total of 1000 gives 25.0. Because the
        // division is done in double, a currency total of zero gives Infinity or NaN instead of
        // throwing.
        Iterator itcominfor = typComInforList.iterator();
        while(itcominfor.hasNext()){
     	   comInforDto = (ComInforDto)itcominfor.next();
     	   itpayvalue = typPayValueList.iterator();
     	   while(itpayvalue.hasNext()){
     		   payValueDto = (PayValueDto)itpayvalue.next();
     		   if(comInforDto.getCurrency().equals(payValueDto.getCurrency())){
     			  // Rates are set only for premium types. Every other payType sets the loss rate.
     			  if(payType.equals("P") || payType.equals("E")){
     				 comInforDto.setPremiumRate(comInforDto.getPremium()/payValueDto.getPayValue()*100); 
     		      }
     		      else{
     				  comInforDto.setLossRate(comInforDto.getLoss()/payValueDto.getPayValue()*100); 
     			  }
     		 }
     	   }
        }
       
	}

	/**
	 * For each account, copies recertification data onto it, converts its items into plan detail
	 * rows, and builds one plan main record per payment plan. The passed DTOs are changed in place
	 * and the results are appended to the given lists.
	 */
	public void crtOFacBSetAccDetail(String payType,RecertifyDto recertifyDto, String recertifyNo,
						String comCode, String createrCode, Collection fzAccDtoList,
						Collection fzItemDtoList, Collection fzPlanMainDtoList,
						Collection fzPlanDetailDtoList,DBManager dbManager) throws SQLException, Exception{
		
		 BLPrpCdangerPlanAction blPrpCdangerPlanAction = new BLPrpCdangerPlanAction();
		 
		 FzPlanDetailDto fzPlanDetailDto = null;
		 FzPlanMainDto fzPlanMainDto = null;
		 FzAccDto  fzAccDto = null;
		 FzItemDto fzItemDto = null;
		 FhTreatyDto fhTreatyDto = null;
		 
		 PlanDetailDto planDetailDto = null;
		 
		 Collection planDetailList = new ArrayList();
		 
		 Iterator itfzacc = fzAccDtoList.iterator();
		 DecimalFormat idecimalFormat = new DecimalFormat("0.00");
		 
		 double[] arrBalance = null;// balance per payment plan, indexed by serial number
		 double itemValue = 0.0;

		 int count = 0;
		 while (itfzacc.hasNext()) {
			 fzAccDto = (FzAccDto) itfzacc.next();
			 // Plan details are loaded only for premium accounts. For any other payType,
			 // planDetailList stays empty, so each item gets one detail row and each account gets
			 // one plan main record. The list is declared outside the loop and reloaded for every
			 // account.
			 if(payType.equals("P")){
				 planDetailList = blPrpCdangerPlanAction.createPlanDetailForFacAcc(recertifyDto.getRepolicyNo(),recertifyDto.getDangerNo(),dbManager);
			 }
			 // Plan serial numbers start at 1, so index 0 of arrBalance is never used and the
			 // array needs one extra slot. When there are no plans the array is not read, because
			 // the single plan main record takes the account balance instead.
			 if (planDetailList.size() > 0) {
				 arrBalance = new double[planDetailList.size() + 1];
			 } else {
				 arrBalance = new double[2];
			 }

			 fzAccDto.setOptType("0");
			 fzAccDto.setAccType("00");
			 fzAccDto.setAccKind(payType);
			 fzAccDto.setUwYear(recertifyDto.getUwYear());
			 fzAccDto.setInsuredName(recertifyDto.getInsuredName());
			 if(payType.equals("C")){
				 fzAccDto.setDamageDate(recertifyDto.getDamageDate());
				 fzAccDto.setRemarks(recertifyDto.getDamageReason());
			 }
			 // copy recertification data onto the account
				fzAccDto.setRepolicyNo(recertifyDto.getRepolicyNo());
				fzAccDto.setRecertifyNo(recertifyNo);
				fzAccDto.setDrcertifyNo(recertifyDto.getDrCertifyNo());
				fzAccDto.setDangerNo(recertifyDto.getDangerNo());
				 fzAccDto.setComCode(recertifyDto.getComCode());
				fzAccDto.setComName(recertifyDto.getComName());
				fzAccDto.setUwYear(recertifyDto.getUwYear());
				fzAccDto.setClassCode(recertifyDto.getClassCode());
				fzAccDto.setRiskCode(recertifyDto.getRiskCode());

			// The account is kept in its original currency, so the rate is 1.0 and currency and
			// balance are copied from the "1" fields.
			fzAccDto.setExchRate1(1.0);
			fzAccDto.setCurrency(fzAccDto.getCurrency1());
			fzAccDto.setBalance(fzAccDto.getBalance1());
			fzAccDto.setSepeFlag("0");
			fzAccDto.setSettleType("8");
			fzAccDto.setMakeComCode(comCode);
			fzAccDto.setAccDate(new DateTime().current());
			fzAccDto.setCreaterCode(createrCode);
			fzAccDto.setCreateDate(fzAccDto.getAccDate());

			// The treaty's accDate is used below as the number of days added to each settle date.
			fhTreatyDto = new BLFhTreatyAction().findByPrimaryKey(dbManager,
					fzAccDto.getTreatyNo());

			// build plan details from the account items
			Iterator itfzitem = fzItemDtoList.iterator();

			while (itfzitem.hasNext()) {
				fzItemDto = (FzItemDto) itfzitem.next();

				// Only items whose accNo equals this account's accNo are converted.
				if (fzItemDto.getAccNo().equals(fzAccDto.getAccNo())) {
					// Currency and item value are replaced by their "1" counterparts before
					// splitting, matching the account itself.
					fzItemDto.setCurrency(fzItemDto.getCurrency1());
					fzItemDto.setItemValue(fzItemDto.getItemValue1());
					itemValue = fzItemDto.getItemValue();

					if (planDetailList.size() > 0) {
						count = 0;
						Iterator itplandetail = planDetailList.iterator();

						while (itplandetail.hasNext()) {
							count++;
							planDetailDto = (PlanDetailDto) itplandetail.next();

							fzPlanDetailDto = new FzPlanDetailDto();

							fzPlanDetailDto.setAccNo(fzItemDto.getAccNo());
							fzPlanDetailDto.setSerialNo(count);
							fzPlanDetailDto.setReinsNo(1);
							fzPlanDetailDto.setItemNo(fzItemDto.getItemNo());
							fzPlanDetailDto.setItemCode(fzItemDto.getItemCode());
							fzPlanDetailDto.setItemName(fzItemDto.getItemName());
							fzPlanDetailDto.setCurrency(fzItemDto.getCurrency());
							fzPlanDetailDto.setBusinessType1(fzItemDto.getBusinessType1());
							if(fzPlanDetailDto.getCurrency().equals("JPY")){
							  // The share is rounded to two decimals through DecimalFormat, which
							  // rounds half-even by default. Because of that, `itemValue` can only
							  // be reduced by the rounded amount.
							  fzPlanDetailDto.setItemValue(Double.parseDouble(idecimalFormat.format(fzItemDto.getItemValue() * planDetailDto.getRate())));
                            }
							else{
                                fzPlanDetailDto.setItemValue(Double.parseDouble(idecimalFormat.format(fzItemDto.getItemValue() * planDetailDto.getRate())));
                            }
							fzPlanDetailDto.setItemFlag(fzItemDto.getItemFlag());
							fzPlanDetailDto.setFlag(fzItemDto.getFlag());
							fzPlanDetailDto.setCurrNo(1);
							
							// The last plan takes whatever remains of the item value rather than
							// its own rounded share, so the split always adds up to the item
							// exactly. For example, an item of 100.00 over three plans at a rate
							// of one third each gives 33.33, 33.33 and 33.34.
							if (count == planDetailList.size()) { // last plan takes the remainder
								fzPlanDetailDto.setItemValue(itemValue);
							} else {
								itemValue = itemValue - fzPlanDetailDto.getItemValue();
							}

							// credit items add to the plan balance, debit items subtract
							if (fzItemDto.getItemFlag().equals("C")) {
								
								// A credit item with code "08" and flag "1" still gets its detail
								// row written, but adds nothing to the plan balance.
								if ("08".equals(fzItemDto.getItemCode())&& "1".equals(fzItemDto.getFlag())) {
									arrBalance[count] = arrBalance[count] + 0;
								}else{ arrBalance[count] = arrBalance[count]+ fzPlanDetailDto.getItemValue();}
								
							} else {
								// Any item flag other than "C" is treated as a debit and reduces
								// the plan balance.
								arrBalance[count] = arrBalance[count]- fzPlanDetailDto.getItemValue();
							}

							fzPlanDetailDtoList.add(fzPlanDetailDto);
						}

					} else {
						fzPlanDetailDto = new FzPlanDetailDto();

						fzPlanDetailDto.setAccNo(fzItemDto.getAccNo());
						fzPlanDetailDto.setSerialNo(1);
						fzPlanDetailDto.setReinsNo(1);
						fzPlanDetailDto.setItemNo(fzItemDto.getItemNo());
						fzPlanDetailDto.setItemCode(fzItemDto.getItemCode());
						fzPlanDetailDto.setItemName(fzItemDto.getItemName());
						fzPlanDetailDto.setCurrency(fzItemDto.getCurrency());
						fzPlanDetailDto.setItemValue(fzItemDto.getItemValue());
						fzPlanDetailDto.setItemFlag(fzItemDto.getItemFlag());
						fzPlanDetailDto.setFlag(fzItemDto.getFlag());
						fzPlanDetailDto.setBusinessType1(fzItemDto.getBusinessType1());
						fzPlanDetailDto.setCurrNo(1);
						fzPlanDetailDtoList.add(fzPlanDetailDto);
					}
				}
			}

			// build plan main records
			count = 0;

			if (planDetailList.size() > 0) {
				Iterator itplandetail = planDetailList.iterator();

				while (itplandetail.hasNext()) {
					count++;
					planDetailDto = (PlanDetailDto) itplandetail.next();

					fzPlanMainDto = new FzPlanMainDto();

					fzPlanMainDto.setAccNo(fzAccDto.getAccNo());
					// Every plan main record carries the total number of plans as payTimes.
					fzPlanMainDto.setPayTimes(planDetailList.size());
					fzPlanMainDto.setSerialNo(count);
					fzPlanMainDto.setReinsNo(1);
					fzPlanMainDto.setReinsCode(fzAccDto.getReinsCode());
					fzPlanMainDto.setReinsName(fzAccDto.getReinsName());
					fzPlanMainDto.setFReinsCode(fzAccDto.getReinsCode());
					fzPlanMainDto.setFReinsName(fzAccDto.getReinsName());
					fzPlanMainDto.setShareRate(fzAccDto.getShareRate());
					fzPlanMainDto.setCurrency(fzAccDto.getCurrency());
					// The balance is the net of credits and debits accumulated for this plan's
					// serial number in the item loop above.
					fzPlanMainDto.setBalance(arrBalance[count]);
					fzPlanMainDto.setPaidValue(0);
					// The settle date is the plan date moved forward by the treaty's day offset.
					fzPlanMainDto.setSettleDate(planDetailDto.getPlanDate().addDay(fhTreatyDto.getAccDate()));
					fzPlanMainDto.setSettleType(fzAccDto.getSettleType());
					fzPlanMainDto.setSettleStatus("0");
					fzPlanMainDto.setCurrNo(1);
					fzPlanMainDto.setFlag("0000000000");

					fzPlanMainDtoList.add(fzPlanMainDto);
				}
			} else {
				fzPlanMainDto = new FzPlanMainDto();

				fzPlanMainDto.setAccNo(fzAccDto.getAccNo());
				fzPlanMainDto.setPayTimes(1);
				fzPlanMainDto.setSerialNo(1);
				fzPlanMainDto.setReinsNo(1);
				fzPlanMainDto.setReinsCode(fzAccDto.getReinsCode());
				fzPlanMainDto.setReinsName(fzAccDto.getReinsName());
				fzPlanMainDto.setFReinsCode(fzAccDto.getReinsCode());
				fzPlanMainDto.setFReinsName(fzAccDto.getReinsName());
				fzPlanMainDto.setShareRate(fzAccDto.getShareRate());
				fzPlanMainDto.setCurrency(fzAccDto.getCurrency());
				fzPlanMainDto.setBalance(fzAccDto.getBalance());
				fzPlanMainDto.setPaidValue(0);
				// Without payment plans the settle date counts from today instead of from a plan
				// date.
				fzPlanMainDto.setSettleDate(new DateTime().current().addDay(fhTreatyDto.getAccDate()));
				fzPlanMainDto.setSettleType(fzAccDto.getSettleType());
				fzPlanMainDto.setSettleStatus("0");
				fzPlanMainDto.setCurrNo(1);
				fzPlanMainDto.setFlag("0000000000");
				fzPlanMainDtoList.add(fzPlanMainDto);
			}
		}
	}

    /**
     * Builds one pay account per entry in fzAccDtoList, plus pay items copied from fzItemDtoList,
     * and appends them to fzPayAccList and fzPayItemList. An empty account list adds nothing.
     */
    public void crtOFacBAccDetail(String comCode, String createrCode, Collection fzAccDtoList, Collection fzItemDtoList, Collection fzPayAccList, Collection fzPayItemList, DBManager dbManager) throws SQLException, Exception{          
        FzAccDto fzAccDto=null;
        FzItemDto fzItemDto=null;
        FzPayItemDto fzPayItemDto=null;
        Iterator itfzacc = fzAccDtoList.iterator();
        DecimalFormat idecimalFormat = new DecimalFormat("0.00");
        int intCount = 0;
        int intEndCount = 0;
        String strPayAccNo="";
        if(fzAccDtoList.size()!=0){
            intEndCount = fzAccDtoList.size();
            while(itfzacc.hasNext()){    
                intCount = intCount+1;
                fzAccDto = (FzAccDto)itfzacc.next();
                if(intCount<10){
                    // The pay account number is accNo + riskCode + a counter padded to two digits.
                    // The counter runs across the whole list and is not reset per account. For
                    // example, accNo "A", risk "0301" and the 3rd entry give "A030103". From the
                    // 100th entry on, the suffix becomes three digits.
                    strPayAccNo = fzAccDto.getAccNo()+fzAccDto.getRiskCode()+"0"+intCount;
                }else{
                    strPayAccNo = fzAccDto.getAccNo()+fzAccDto.getRiskCode()+intCount;
                }
                FzPayAccDto fzPayAccDto = new FzPayAccDto();
                fzPayAccDto.setPayAccNo(strPayAccNo);
                fzPayAccDto.setAccNo(fzAccDto.getAccNo());
                fzPayAccDto.setOptType(fzAccDto.getOptType());
                fzPayAccDto.setAccType(fzAccDto.getAccType());
                fzPayAccDto.setAccKind(fzAccDto.getAccKind());                  
                fzPayAccDto.setComCode(fzAccDto.getComCode());            
                fzPayAccDto.setComName(new BLPrpDcompanyAction().getComCName(dbManager,fzAccDto.getComCode()));   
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
                // The class code is the first two characters of the risk code. A risk code shorter
                // than two characters throws here.
                fzPayAccDto.setClassCode(fzAccDto.getRiskCode().substring(0,2));
                fzPayAccDto.setRiskCode(fzAccDto.getRiskCode());
                fzPayAccDto.setShareRate(fzAccDto.getShareRate());
                fzPayAccDto.setCurrency1(fzAccDto.getCurrency1());
                fzPayAccDto.setExchRate1(fzAccDto.getExchRate1());
                fzPayAccDto.setCurrency(fzAccDto.getCurrency());
                fzPayAccDto.setRemarks(fzAccDto.getRemarks());
                fzPayAccDto.setMemo(fzAccDto.getMemo());
                fzPayAccDto.setSepeFlag(fzAccDto.getSepeFlag());
                fzPayAccDto.setSettleType(fzAccDto.getSettleType());
                fzPayAccDto.setMakeComCode(comCode);
                fzPayAccDto.setAccDate(fzAccDto.getAccDate());
                fzPayAccDto.setCreaterCode(createrCode);
                DateTime dTime = new DateTime();
                // The create date is taken separately for each account, so accounts in one run can
                // carry slightly different times.
                fzPayAccDto.setCreateDate(dTime.current());
                fzPayAccDto.setBelongType(fzAccDto.getBelongType());
                fzPayAccDto.setBusinessFlag(fzAccDto.getBusinessFlag());
                // Every pay account starts with the ten-character flag "0000000000".
                fzPayAccDto.setFlag("0000000000");
                fzPayAccDto.setBusinessType1(fzAccDto.getBusinessType1());
                // Every item is scanned for every account and matched on accNo. Each match becomes
                // a pay item under the same pay account number.
                Iterator itfzItem = fzItemDtoList.iterator();
                while(itfzItem.hasNext()){    
                    fzItemDto = (FzItemDto)itfzItem.next();
                    if(fzItemDto.getAccNo().equals(fzAccDto.getAccNo()))   
                    {                    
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
                        fzPayItemList.add(fzPayItemDto);                      
                    }
                }
                // Balances are copied unchanged from the source account and are not recomputed
                // from the items.
                fzPayAccDto.setBalance(fzAccDto.getBalance());
                fzPayAccDto.setBalance1(fzAccDto.getBalance1());
                fzPayAccList.add(fzPayAccDto);
            }
        }
        
    }
   /*
    *根据FSO_REPLAN、FCO_FAC生成分出临分账户(FZ_ACC)及账户项目(FZ_ITEM)，
    *分保费项目代码为"11"，费用项目代码为"13"；日元金额保留一位小数，其它币种保留两位小数。
    */
    public void crtOFacRPay(String uwYear,String comCode,String riskCode,Collection accList,Collection facReinsList,
        Collection fzAccDtoList,Collection fzItemDtoList,Collection payList,Collection feeList, DBManager dbManager)throws SQLException,Exception {
        BLBillAction blBillAction = new BLBillAction();    
        BLPrpDAccItemAction blPrpDAccItemAction = new BLPrpDAccItemAction();
        FsoReplanDto fsoReplanDto=null;  
        FcoFacDto facDto = null;
        FzAccDto fzAccOldDto=null; 
        FzAccDto accDto=null;
        FzItemDto fzItemDto=null;        
        Collection codeList = new ArrayList();
        Iterator itacc = null;
        Iterator itfzacc = null;
        DecimalFormat idecimalFormat = new DecimalFormat("0.00");
        DecimalFormat idecimalFormatOne = new DecimalFormat("0.0");
        String accNo = "";
        boolean findFlag = false;
        double balance1 = 0.0;
        String classCode = "";      
        classCode= riskCode.substring(0,2);
        // The condition "1=1" loads every item-code row. They are passed to
        // calItemValueAndPosition for each item.
        codeList = blPrpDAccItemAction.findByConditions(dbManager,"1=1");
        //处理分保费列表
        if (payList.size()>0){
            Iterator itpay = payList.iterator();
            while(itpay.hasNext()){
                fsoReplanDto = (FsoReplanDto)itpay.next(); 
                Iterator itfacreins = facReinsList.iterator();
                while(itfacreins.hasNext()){
                    facDto = (FcoFacDto)itfacreins.next();
                    if(facDto.getReinsCode().equals(fsoReplanDto.getReinsCode()) && facDto.getFReinsCode().equals(fsoReplanDto.getFReinsCode())){
                        break;
                    }
                }
                // Rows with a zero signed line or a zero pay value create no account. The check
                // reads facDto as left by the search above, which is the matched row if one was
                // found.
                if(facDto.getSignedLine()==0||fsoReplanDto.getPayValue()==0){
                    continue;
                }
                findFlag = false;
                //查找已有账户中是否存在对应的账户
                if (accList.size()>0){
                    itacc = accList.iterator();
                    while (itacc.hasNext()){
                        fzAccOldDto = (FzAccDto)itacc.next();
                        // An account that already exists for the same reinsurer, the same
                        // FReinsCode and the same currency means this premium row is skipped
                        // entirely.
                        if(fzAccOldDto.getReinsCode().equals(facDto.getReinsCode()) && fzAccOldDto.getFReinsCode().equals(facDto.getFReinsCode())&& fzAccOldDto.getCurrency1().equals(fsoReplanDto.getCurrency())){
                            findFlag = true;
                            break;
                        }
                    }
                    if(findFlag){//已存在对应账户
                        continue;
                    }                    
                }
                //未找到对应账户,新增账户
                //生成新的FzAccDto 
                balance1 = 0.0;
                // Every new account takes a fresh number from getNo. Premium rows are not checked
                // against accounts opened earlier in this loop, so two rows with the same
                // reinsurer and currency each open their own account.
                accNo = blBillAction.getNo(dbManager,"O", comCode,Integer.parseInt(uwYear),"F","R",classCode,"");
                accDto = new FzAccDto();
                accDto.setAccNo(accNo);
                //生成新的FzItemDto
                fzItemDto = new FzItemDto();
                fzItemDto.setAccNo(accNo);
                fzItemDto.setItemNo(1);
                fzItemDto.setItemCode("11");
                fzItemDto.setBusinessType1(fsoReplanDto.getBusinessType1());
                fzItemDto.setCurrency1(fsoReplanDto.getCurrency());                                  
                // JPY amounts keep one decimal and all other currencies keep two. For example,
                // 1234.567 becomes 1234.6 in JPY and 1234.57 otherwise. DecimalFormat rounds
                // half-even by default. Only ItemValue1 is rounded: calItemValueAndPosition
                // receives the unrounded pay value.
                if (fzItemDto.getCurrency1().equals("JPY")){
                    fzItemDto.setItemValue1(Double.parseDouble(idecimalFormatOne.format(fsoReplanDto.getPayValue())));  
                }else{
                    fzItemDto.setItemValue1(Double.parseDouble(idecimalFormat.format(fsoReplanDto.getPayValue())));  
                }
                fzItemDtoList.add(fzItemDto);
                // The balance starts at 0.0 for each new account, so it reflects only this premium
                // item.
                balance1 = calItemValueAndPosition("R",codeList,fzItemDto,fsoReplanDto.getPayValue(),balance1);
                //设置账户信息
                accDto.setFacFlag(facDto.getFacFlag());
                accDto.setReinsType(fsoReplanDto.getReinsType());
                accDto.setReinsCode(facDto.getReinsCode());
                accDto.setReinsName(facDto.getReinsName());
                accDto.setFReinsCode(facDto.getFReinsCode());
                accDto.setFReinsName(facDto.getFReinsName());
                accDto.setPayCode(facDto.getPayCode());
                accDto.setPayName(facDto.getPayName());   
                accDto.setShareRate(facDto.getSignedLine());
                accDto.setCurrency1(fsoReplanDto.getCurrency());
                accDto.setBalance1(balance1);
                accDto.setBusinessType1(fsoReplanDto.getBusinessType1());
                accDto.setTreatyNo(fsoReplanDto.getTreatyNo());
                fzAccDtoList.add(accDto);               
            }
        }   
        //处理费用列表
        if (feeList.size()>0){
            Iterator itfee = feeList.iterator();
            while(itfee.hasNext()){
                fsoReplanDto = (FsoReplanDto)itfee.next();    
                findFlag = false;
                //查找已有账户中是否存在对应的账户
                if (accList.size()>0){
                    itacc = accList.iterator();
                    while (itacc.hasNext()){
                        fzAccOldDto = (FzAccDto)itacc.next();
                        if(fzAccOldDto.getReinsCode().equals(fsoReplanDto.getReinsCode()) && fzAccOldDto.getFReinsCode().equals(fsoReplanDto.getFReinsCode())&& fzAccOldDto.getCurrency1().equals(fsoReplanDto.getCurrency())){
                            findFlag = true;
                            break;
                        }
                    }
                    if(findFlag){//已存在对应账户
                        continue;
                    }                    
                }
                findFlag = false;                
                //查找本次已生成的账户中是否存在对应的账户
                if (fzAccDtoList.size()>0){
                    itfzacc = fzAccDtoList.iterator();
                    while (itfzacc.hasNext()){
                        accDto = (FzAccDto)itfzacc.next();
                        // A fee joins an account opened in this run when reinsurer, FReinsCode and
                        // currency all match. It becomes item 2 with code "13", after premium item
                        // 1.
                        if(accDto.getReinsCode().equals(fsoReplanDto.getReinsCode()) && accDto.getFReinsCode().equals(fsoReplanDto.getFReinsCode())&& accDto.getCurrency1().equals(fsoReplanDto.getCurrency())){
                            //找到对应账户,在原账户上增加项目,金额为0则不处理
                            findFlag = true;
                              // A zero fee adds no item, but it still counts as found, so no new
                              // account is opened for it.
                              if(fsoReplanDto.getPayValue()!=0){
                                  balance1 = accDto.getBalance1();
                                  //生成账户项目
                                  fzItemDto = new FzItemDto();
                                  fzItemDto.setAccNo(accDto.getAccNo());
                                  fzItemDto.setItemNo(2);
                                  fzItemDto.setItemCode("13");
                                  fzItemDto.setBusinessType1(fsoReplanDto.getBusinessType1());
                                  fzItemDto.setCurrency1(fsoReplanDto.getCurrency());   
                                  if (fzItemDto.getCurrency1().equals("JPY")){ 
                                      fzItemDto.setItemValue1(Double.parseDouble(idecimalFormatOne.format(fsoReplanDto.getPayValue())));  
                                  }else{
                                      fzItemDto.setItemValue1(Double.parseDouble(idecimalFormat.format(fsoReplanDto.getPayValue())));  
                                  }
                                  fzItemDtoList.add(fzItemDto);
                                  balance1 = calItemValueAndPosition("R",codeList,fzItemDto,fsoReplanDto.getPayValue(),balance1);
                                  //更新账户余额
                                  accDto.setBalance1(balance1);
                              }
                              // Only the first matching account receives the fee.
                              break;
                        }                     
                    }                    
                }               
                // This branch has no zero check, so a zero fee still opens an account of its own,
                // with the fee as item 1.
                if(!findFlag){//未找到对应账户,新增账户
                    balance1 = 0.0;
                    accNo = blBillAction.getNo(dbManager,"O", comCode,Integer.parseInt(uwYear),"F","R",classCode,"");
                    accDto = new FzAccDto();
                    accDto.setAccNo(accNo);
                    //生成新的FzItemDto
                    fzItemDto = new FzItemDto();
                    fzItemDto.setAccNo(accNo);
                    fzItemDto.setItemNo(1);
                    fzItemDto.setItemCode("13");
                    fzItemDto.setBusinessType1(fsoReplanDto.getBusinessType1());
                    fzItemDto.setCurrency1(fsoReplanDto.getCurrency());             
                    if (fzItemDto.getCurrency1().equals("JPY")){
                        fzItemDto.setItemValue1(Double.parseDouble(idecimalFormatOne.format(fsoReplanDto.getPayValue())));  
                    }else{
                        fzItemDto.setItemValue1(Double.parseDouble(idecimalFormat.format(fsoReplanDto.getPayValue())));  
                    }
                    balance1 = calItemValueAndPosition("R",codeList,fzItemDto,fsoReplanDto.getPayValue(),balance1);
                    fzItemDtoList.add(fzItemDto);
                    //设置账户信息
                    Iterator itfacreins = facReinsList.iterator();
                    // The account is added to fzAccDtoList once for every facultative row with the
                    // same reinsurer and FReinsCode. With no matching row the account is never
                    // added, although its item was already added above.
                    while(itfacreins.hasNext()){
                        facDto = (FcoFacDto)itfacreins.next();
                        if(facDto.getReinsCode().equals(fsoReplanDto.getReinsCode()) && facDto.getFReinsCode().equals(fsoReplanDto.getFReinsCode())){
                            accDto.setFacFlag(facDto.getFacFlag());
                            accDto.setReinsType(fsoReplanDto.getReinsType());
                            accDto.setReinsCode(facDto.getReinsCode());
                            accDto.setReinsName(facDto.getReinsName());
                            accDto.setFReinsCode(facDto.getFReinsCode());
                            accDto.setFReinsName(facDto.getFReinsName());
                            accDto.setPayCode(facDto.getPayCode());
                            accDto.setPayName(facDto.getPayName());   
                            accDto.setShareRate(facDto.getSignedLine());  
                            accDto.setBusinessType1(fsoReplanDto.getBusinessType1());
                            accDto.setCurrency1(fsoReplanDto.getCurrency());
                            accDto.setBalance1(balance1);
                            accDto.setTreatyNo(fsoReplanDto.getTreatyNo());
                            fzAccDtoList.add(accDto);                          
                        }
                    }
                }
            } 
        }
    }
    /* 生成分出合约账户：提取保费、分保费、未决赔款及现金赔款，
     * 按归属类型生成分保明细，再生成账户、账户项目及账户结果对象
     */
    public AccDto createOTtyRAcc(String strTreatyNo
                     ,String sectionNo
                     ,String strSerialNo
                     ,String strCreaterCode
                     ,String strMakeComCode
                     ,String strStartDate
                     ,String strEndDate
                     ,FhTreatyDto fhTreatyDto
                     ,FhSectionDto fhSectionDto
                     ,String accKind
                     , DBManager dbManager) throws UserException , SQLException , Exception{
        AccDto accDto = new AccDto();
        Collection premiumList  = new ArrayList();
        Collection payValueList = new ArrayList();        
        Collection fhSectionReinsList = new ArrayList();
        Collection valueForReinsList = new ArrayList();
        Collection fzAccList = new ArrayList();
        Collection fzItemList = new ArrayList();
        Collection fzPlanList = new ArrayList();
        Collection fzDetailList = new ArrayList();
        Collection osList = new ArrayList();
        Collection fzCashLossList = new ArrayList();
        String uwYear = fhTreatyDto.getUwYear();
        String strCon = "";
        String strProvide = "";
        //现金赔款账期条件
        String strAccPeriod = "";
        int intCount = 0;
        if(fhTreatyDto!=null){
        //提取保费
            if(fhSectionDto.getClassCode().equals("01")){
                premiumList = new BLFsoReplanAction().getOTtyRPremiumC(strTreatyNo
                                                                        ,sectionNo
                                                                        ,uwYear
                                                                        ,strStartDate
                                                                        ,strEndDate
                                                                        ,accKind , dbManager);
                
            }else{
                premiumList = new BLFsoReplanAction().getOTtyRPremium(strTreatyNo
                                                                        ,sectionNo
                                                                        ,uwYear
                                                                        ,strStartDate
                                                                        ,strEndDate
                                                                        ,accKind , dbManager);
                
            }

        
        //提取分保费
            payValueList = new BLFsoReplanAction().getOTtyRPayvalue(strTreatyNo
                                                                        ,sectionNo
                                                                        ,uwYear
                                                                        ,strStartDate
                                                                        ,strEndDate
                                                                        ,accKind , dbManager);
            //未决赔款  
            osList = iCrtOTtyRCalOSLoss(strTreatyNo                         
                                        ,sectionNo
                                        ,strStartDate
                                        ,strEndDate
                                        ,fhSectionDto.getClassCode() , dbManager);
            //按批次号的季度或月份拼接账期条件,提取现金赔款
               if(strSerialNo.substring(5,8).equals("01Q")){
                    // The batch number must be at least 8 characters, or substring throws.
                    // Characters 0-3 are taken as the year and 5-7 as the period code. For "01Q"
                    // to "04Q" the three months of that quarter are joined with ' ,' separators: a
                    // batch starting "2023-02Q" gives "2023-04M' ,'2023-05M' ,'2023-06M ". If none
                    // of the five checks match, the period stays "".
                    strAccPeriod = quoteLiteral(strSerialNo.substring(0,4))+"-01M' ,'"+quoteLiteral(strSerialNo.substring(0,4))+"-02M' ,'"+quoteLiteral(strSerialNo.substring(0,4))+"-03M "   ;
                }
                if(strSerialNo.substring(5,8).equals("02Q")){
                    strAccPeriod = quoteLiteral(strSerialNo.substring(0,4))+"-04M' ,'"+quoteLiteral(strSerialNo.substring(0,4))+"-05M' ,'"+quoteLiteral(strSerialNo.substring(0,4))+"-06M "  ;
                }
                if(strSerialNo.substring(5,8).equals("03Q")){
                    strAccPeriod = quoteLiteral(strSerialNo.substring(0,4))+"-07M' ,'"+quoteLiteral(strSerialNo.substring(0,4))+"-08M' ,'"+quoteLiteral(strSerialNo.substring(0,4))+"-09M "   ;
                }
                if(strSerialNo.substring(5,8).equals("04Q")){
                    strAccPeriod = quoteLiteral(strSerialNo.substring(0,4))+"-10M' ,'"+quoteLiteral(strSerialNo.substring(0,4))+"-11M' ,'"+quoteLiteral(strSerialNo.substring(0,4))+"-12M "  ; 
                }
                // This check runs after the quarter checks, so a monthly batch (character 7 is
                // "M") overrides them and the whole batch number is used as the period.
                if(strSerialNo.substring(7,8).equals("M")){
                    strAccPeriod = quoteLiteral(strSerialNo);
                    }
                fzCashLossList = new DBAcc().getAccCashLoss(strTreatyNo
                                                        ,sectionNo
                                                        ,strAccPeriod
                                                        ,""
                                                        ,"1" , dbManager);
                // Accounts are built only when premium, reinsurance pay or outstanding loss data
                // exist. Cash losses alone do not trigger them, and in that case the empty AccDto
                // created above is returned.
                if(premiumList.size()!=0||payValueList.size()!=0||osList.size()!=0){ 
                    //提取分保区段明细
                    strCon = " TreatyNo ='"+escapeLiteral(strTreatyNo)+"' AND sectionNo = '"+escapeLiteral(sectionNo)+"'";
                    fhSectionReinsList = new BLFhSectionReinsAction().findByConditions(dbManager,strCon);
                    Iterator itPermium = premiumList.iterator();
                    FsoReplanDto premiumDto = null;
                    //首条记录按其归属类型生成,遇到不同归属类型时再按该类型生成一次后结束
                    if(premiumList.size()>0){
                        while(itPermium.hasNext()){
                            premiumDto = (FsoReplanDto)itPermium.next();
                            intCount = intCount+1;
                            if(intCount==1){
                                strProvide = premiumDto.getBelongType();
                                iCrtOTtyRAccCrtRsReins(fhTreatyDto
                                                       ,fhSectionDto
                                                       ,sectionNo
                                                       ,premiumList
                                                       ,payValueList
                                                       ,valueForReinsList
                                                       ,osList
                                                       ,fzCashLossList
                                                       ,strProvide , dbManager);
                            }
                            // On the first record strProvide equals that record's own type, so
                            // this branch cannot generate the same type twice.
                            if(!strProvide.equals(premiumDto.getBelongType())){
                                iCrtOTtyRAccCrtRsReins(fhTreatyDto
                                                       ,fhSectionDto
                                                       ,sectionNo
                                                       ,premiumList
                                                       ,payValueList
                                                       ,valueForReinsList
                                                       ,osList
                                                       ,fzCashLossList
                                                       ,premiumDto.getBelongType() , dbManager);
                                break;
                            }
                        }
                    }else{
                            // With no premium records, details are generated once under belong
                            // type "00".
                            iCrtOTtyRAccCrtRsReins(fhTreatyDto
                                                        ,fhSectionDto
                                                        ,sectionNo
                                                        ,premiumList
                                                        ,payValueList
                                                        ,valueForReinsList
                                                        ,osList
                                                        ,fzCashLossList
                                                        ,"00" , dbManager);
                    }
                    iCrtOTtyRAcc(strTreatyNo                    //分保协议号
                            ,sectionNo                          //分保区段号
                            ,uwYear                             //作业年度
                            ,strSerialNo                        //批次号
                            ,strMakeComCode                     //做帐公司
                            ,fhSectionReinsList                 //分保区段明细 
                            ,valueForReinsList                  //分保待摊明细
                            ,fzAccList                          //账户(待生成对象)
                            ,fzItemList                         //账户项目(待生成对象)
                            ,dbManager);                      
    
              //生成账户结果对象
              if(fzAccList.size()!=0){  
                  accDto = iCrtOTtyRSetAccDetail(uwYear                        //作业年度 
                                      ,strSerialNo                             //批次号
                                      ,"1"
                                      ,strCreaterCode                          //创建人代码 
                                      ,fhTreatyDto                             //合约
                                      ,fhSectionReinsList                      //分保区段     
                                      ,fzAccList                    //FZ_ACC
                                      ,fzItemList                   //FZ_ITEM
                                      ,fzPlanList                   //FZ_PLAN
                                      ,fzDetailList                 //FZ_DETAIL 
                                      ,accKind);
              }else{    
                  // Input data existed, but iCrtOTtyRAcc produced no account, so this is reported
                  // as a user error instead of returning an empty result.
                  throw new UserException(-98,-9051,
                      this.getClass().getName()+".iCrtOTtyRAcc("
                      +strTreatyNo+","
                      +sectionNo+")");    
              }                                            
            }
            
        
        }else{    
          throw new UserException(-98,-12001,
              this.getClass().getName()+".createOTtyRAcc("
              +strTreatyNo+","
              +sectionNo+")");    
    }
        return accDto;
    }

    /**
     * 创建对外合约分保的支付帐
     */
    public AccDto createOTtyRDetailAcc(String fstTreatyNo, String fSectionNo, String sSerialNo, String sAccStart,
                                       String sAccEnd, String sCreateCode, String sMakeComCode, String sAccFlag,
                                       DBManager dbManager) throws SQLException, Exception {
        // Creates the payable accounts for one treaty section and one period. If no matching
        // detail account exists, it returns an AccDto whose lists were never set.
        BLFzItemAction iBLFzItemAction = new BLFzItemAction();
        BLFsoReplanAction iBLFsoReplanAction = new BLFsoReplanAction();
        AccDto iAccDto = new AccDto();

        Collection iFzAccList = new ArrayList();
        Collection iFzItemList = new ArrayList();
        Collection iFzPayAccList = new ArrayList();
        Collection iFzPayItemList = new ArrayList();
        Collection iFzPayAccExistList = new ArrayList();
        Collection iFzCashLossList = new ArrayList();
        Collection iAccOsDtoList = new ArrayList();
        Collection iFsoReplanPremList= new ArrayList();
        Collection iFsoReplanPayValueList= new ArrayList();

        Iterator itFzAccList = null;
        Collection iFhItemList = null;
        String sAccNo = "";
        String sWhereClause = "";
        // This check runs before the blank-flag default below, so a null or empty flag queries
        // kind G with account type 11. Type 12 applies only when the caller passes exactly "G".
        String sAccType = "11";
        if ("G".equals(sAccFlag)) {
            sAccType = "12";
        }
        // From here on a blank flag counts as G, both in the queries and in the premium and
        // pay-value lookups.
        if (sAccFlag == null || sAccFlag.equals("")) {
            sAccFlag = "G";
        }

        //Step 01
        sWhereClause = " treatyNo = '" + quoteLiteral(fstTreatyNo) + "' " +
                "AND sectionNo = '" + quoteLiteral(fSectionNo) + "' " +
                "AND accPeriod = '" + quoteLiteral(sSerialNo) + "' " +
                "AND accKind = '" + quoteLiteral(sAccFlag) + "' " +
                "AND accType = '" + quoteLiteral(sAccType) + "'";
        iFzAccList = new DBFzAcc(dbManager).findByConditions(sWhereClause);
        if (iFzAccList.size() == 0) {
            return iAccDto;
        }

        //Step 02
        //对外支付帐和正常的明细帐会计期相同
        iFzPayAccExistList = (new BLFzPayAccAction()).findByConditions(dbManager, sWhereClause);
        if (iFzPayAccExistList.size() != 0) {
            throw new UserException(-98, -9040,
                this.getClass().getName() + ".createOTtyRDetailAcc(" + fstTreatyNo + "," + fSectionNo + ")");
        }

        //Step 03
        sWhereClause = " treatyNo = '" + quoteLiteral(fstTreatyNo) + "' " +
                "AND sectionNo = '" + quoteLiteral(fSectionNo) + "' " +
                "AND accPeriod = '" + quoteLiteral(sSerialNo) + "' " +
                "AND accKind = 'M' " +
                "AND accType = '15'";
        // Cash-loss accounts always use kind M and type 15 for the same period, whatever the flag
        // is. The list may be empty and is passed through as it is.
        iFzCashLossList = new DBFzAcc(dbManager).findByConditions(sWhereClause);

        //Step 04
        sWhereClause = " TreatyNo ='" + quoteLiteral(fstTreatyNo) + "' AND sectionNo ='" + quoteLiteral(fSectionNo) + "'";
        // Items for the whole treaty section, with no period filter.
        iFhItemList = new BLFhItemAction().findByConditions(dbManager,sWhereClause);
        // Step 05：取前期已付帐数值对象Collection

        iAccOsDtoList = (new DBRepay()).getRepayInfoOfTtyRDetail(fstTreatyNo, fSectionNo, "", sAccEnd, dbManager);

        // Every account item code, loaded once before the loop and shared by all detail accounts.
        PageRecord iPrpDAccItemList = (new BLPrpDAccItemAction()).findByConditions(dbManager," 1= 1",0,0);

        itFzAccList = iFzAccList.iterator();

        //取分出保费及支付金额
        iFsoReplanPremList=iBLFsoReplanAction.getOTtyRDetailPremium(fstTreatyNo, fSectionNo, sAccStart, sAccEnd, sAccFlag, dbManager);
        iFsoReplanPayValueList=iBLFsoReplanAction.getOTtyRDetailPayvalue(fstTreatyNo, fSectionNo, sAccStart, sAccEnd, sAccFlag, dbManager);

        //对每一个明细帐处理
        while (itFzAccList.hasNext()) {
            FzAccDto accDto = (FzAccDto)itFzAccList.next();
            sAccNo = accDto.getAccNo();
            iFzItemList = iBLFzItemAction.findByConditions(dbManager," accNo = '" + quoteLiteral(sAccNo) + "' ");

            // Reinsurer record keyed by the treaty and this account's reins code.
            FhReinsDto iFhReinsDto = new BLFhReinsAction().findByPrimaryKey(dbManager,fstTreatyNo,
                accDto.getReinsCode());

            // The two pay lists are handed in before the first account and returned unchanged
            // afterwards. Whatever the helper adds therefore accumulates across all detail
            // accounts.
            iCrtOTtyRDetailPay(fstTreatyNo,fSectionNo,sAccStart,sAccEnd,iFzPayAccList,iFzPayItemList,
                accDto,iFzItemList,iFzCashLossList,iAccOsDtoList,sCreateCode,sMakeComCode,sAccFlag,
                iFhReinsDto,iPrpDAccItemList,iFhItemList,iFsoReplanPremList,iFsoReplanPayValueList,dbManager);
        }

        iAccDto.setFzPayAccDtoList(iFzPayAccList);
        iAccDto.setFzPayItemDtoList(iFzPayItemList);
        return iAccDto;
    }

    /**创建临分分保保费的明细账和明细帐项*/
    public void crtOFacRPrem(String sAccPeriod, String sMakeComCode, String sRiskCode,
            Collection iFcoFacList, Collection iFsoReplanList,
            Collection iFzAccOldList,
            Collection iFzAccList, Collection iFzItemList,
            RecertifyDto iRecertifyDto, DBManager dbManager) throws
            SQLException, Exception {
        // For each committed facultative reinsurer, every replan row whose reinsurer and final
        // reinsurer both match gets a new account and its items. Results are only appended to
        // iFzAccList and iFzItemList; nothing is returned.
        BLBillAction iBLBillAction = new BLBillAction();
        BLPrpDAccItemAction iBLPrpDAccItemAction = new BLPrpDAccItemAction();
        FcoFacDto iFcoFacDto = null;
        FsoReplanDto iFsoReplanDto = null;
        FzAccDto iFzAccOldDto = null;
        FzAccDto iFzAccDto = null;
        FzItemDto iFzItemDto = null;
        Collection iCodeList = new ArrayList();

        Iterator itfacreins = iFcoFacList.iterator();
        // Two decimals in general. The one-decimal format is used for JPY premium, commission and
        // other fees. For example, 1234.567 becomes 1234.57, or 1234.6 in JPY.
        DecimalFormat idecimalFormat = new DecimalFormat("0.00"); //定义保留小数
        DecimalFormat idecimalFormatOne = new DecimalFormat("0.0");

        String sAccNo = "";
        boolean findFlag = false;
        double dPayValue = 0; //临分支付金额
        double dBalance1 = 0; //余额
        double dItemValue1 = 0; //帐项金额
        int dItemNo = 0; //帐项号
        String sClassCode;
        // sRiskCode needs at least two characters, or substring throws. Those two characters are
        // the class code passed to the number generator.
        sClassCode = sRiskCode.substring(0, 2);
        //初始化所有税率
        Hashtable ihContainer = (new BLAccTaxRateAction()).taxRateCollection();
        double dTaxKindRate = 0;

        //Step 01 取所有科目项---->codeList
        iCodeList = iBLPrpDAccItemAction.findByConditions(dbManager,"1=1");

        //Step 02 循环每个临分分保人
        while (itfacreins.hasNext()) {
            iFcoFacDto = (FcoFacDto) itfacreins.next();
            //如果未分核标识
            if (iFcoFacDto.getCommitFlag().equals("0"))
                continue;
            //循环取临分保项值
            Iterator itpremium = iFsoReplanList.iterator();
            while (itpremium.hasNext()) {
                iFsoReplanDto = (FsoReplanDto) itpremium.next();
                //Step3:判断是否重复
                dPayValue = iFsoReplanDto.getPayValue(); //分出保费
                // Reset for every replan row, so an earlier match does not carry over.
                findFlag = false;
                if (iFzAccOldList.size() > 0) {
                    Iterator itacc = iFzAccOldList.iterator();
                    while (itacc.hasNext()) {
                        iFzAccOldDto = (FzAccDto) itacc.next();
                        //同一分保公司同一币种已有帐则跳过
                        if (iFzAccOldDto.getReinsCode().equals(iFcoFacDto.getReinsCode()) &&
                            iFzAccOldDto.getCurrency1().equals(iFsoReplanDto.getCurrency())) {
                            findFlag = true;
                            break;
                        }
                    }
                    if (findFlag == true)
                        continue;
                }

                //Step 04 分保公司和最终分保公司一致时生成帐
                if (iFcoFacDto.getReinsCode().equals(iFsoReplanDto.getReinsCode()) &&
                    iFcoFacDto.getFReinsCode().equals(iFsoReplanDto.getFReinsCode())) {
                    // Item numbers and the balance restart for each new account, so items are
                    // numbered 1, 2, 3 and so on per account.
                    dItemNo = 0;
                    dBalance1 = 0;
                    //初始化填充Dto项值
                    sAccNo = iBLBillAction.getNo(dbManager, "O",
                                                 sMakeComCode,
                                                 Integer.parseInt(sAccPeriod), //年度
                                                 "F",
                                                 "R", sClassCode, "");
                    iFzAccDto = new FzAccDto();
                    iFzAccDto.setAccNo(sAccNo);
                    //Step 05 分出保费帐项
                    dItemNo++;
                    iFzItemDto = new FzItemDto();
                    iFzItemDto.setAccNo(sAccNo);
                    iFzItemDto.setItemNo(dItemNo);
                    // Item 01 is the ceded premium, rounded for display. The balance call receives
                    // the unrounded dPayValue.
                    iFzItemDto.setItemCode("01");
                    iFzItemDto.setFlag(iFsoReplanDto.getTaxFlag());
                    iFzItemDto.setBusinessType1(iFsoReplanDto.getBusinessType1());
                    iFzItemDto.setCurrency1(iFsoReplanDto.getCurrency());
                    if (iFzItemDto.getCurrency1().equals("JPY"))
                        iFzItemDto.setItemValue1(Double.parseDouble(idecimalFormatOne.format(dPayValue)));
                    else iFzItemDto.setItemValue1(Double.parseDouble(idecimalFormat.format(dPayValue)));
                    iFzItemList.add(iFzItemDto);
                    dBalance1 = calItemValueAndPosition("R", iCodeList, iFzItemDto, dPayValue, dBalance1);
                    //--------------------------------------------------------------------------------------
                    // 税费帐项
                    if(!"0".equals(iFsoReplanDto.getTaxFlag())){
                        dItemNo++;
                        iFzItemDto = new FzItemDto();
                        iFzItemDto.setAccNo(sAccNo);
                        iFzItemDto.setItemNo(dItemNo);
                        iFzItemDto.setBusinessType1(iFsoReplanDto.getBusinessType1());
                        iFzItemDto.setCurrency1(iFsoReplanDto.getCurrency());
                        iFzItemDto.setItemCode("08");
                        iFzItemDto.setFlag("0");
                        if ("0".equals(iFcoFacDto.getWithHoldFlag())){
                            if(iFzItemDto.getCurrency1().equals("JPY"))
                                iFzItemDto.setItemValue1(Double.parseDouble(idecimalFormat.format(iFsoReplanDto.getTaxFee())));
                            else iFzItemDto.setItemValue1(Double.parseDouble(idecimalFormat.format(iFsoReplanDto.getTaxFee())));
                        }else{
                            iFzItemDto.setItemValue1(0);
                        }
                        iFzItemList.add(iFzItemDto);
                        dBalance1 = iCalItemValueAndPositionForFR("R", iCodeList, iFzItemDto,
                    		iFsoReplanDto.getTaxFee(), dBalance1);

                        dItemNo++;
                        iFzItemDto = new FzItemDto();
                        iFzItemDto.setAccNo(sAccNo);
                        iFzItemDto.setItemNo(dItemNo);
                        iFzItemDto.setBusinessType1(iFsoReplanDto.getBusinessType1());
                        iFzItemDto.setCurrency1(iFsoReplanDto.getCurrency());
                        iFzItemDto.setItemCode("08");
                        iFzItemDto.setFlag("1");
                        if ("0".equals(iFcoFacDto.getWithHoldFlag())){
                        	iFzItemDto.setItemValue1(0);
                        }else{
                        	if(iFzItemDto.getCurrency1().equals("JPY"))
                                iFzItemDto.setItemValue1(Double.parseDouble(idecimalFormat.format(iFsoReplanDto.getTaxFee())));
                        	else iFzItemDto.setItemValue1(Double.parseDouble(idecimalFormat.format(iFsoReplanDto.getTaxFee())));
                        }
                        iFzItemList.add(iFzItemDto);
                        dBalance1 = iCalItemValueAndPositionForFR("R", iCodeList, iFzItemDto,
                    		iFsoReplanDto.getTaxFee(), dBalance1);

                        dItemNo++;
                        iFzItemDto = new FzItemDto();
                        iFzItemDto.setAccNo(sAccNo);
                        iFzItemDto.setItemNo(dItemNo);
                        iFzItemDto.setBusinessType1(iFsoReplanDto.getBusinessType1());
                        iFzItemDto.setCurrency1(iFsoReplanDto.getCurrency());
                        iFzItemDto.setItemCode("09");
                        iFzItemDto.setFlag("1");
                        if ("0".equals(iFcoFacDto.getWithHoldFlag())){
                        	iFzItemDto.setItemValue1(0);
                        }else{
                        	// The rate comes back as a string and is keyed by this item's flag.
                        	// For example, a tax fee of 1000 at rate 0.07 gives 70.00.
                        	dTaxKindRate = Double.parseDouble((new BLAccTaxRateAction()).
                                keyToTaxRate(iRecertifyDto.getComCode(),
                                iFzItemDto.getFlag(), ihContainer));
                        	if(iFzItemDto.getCurrency1().equals("JPY"))
                                iFzItemDto.setItemValue1(Double.parseDouble(idecimalFormat.format(iFsoReplanDto.getTaxFee()*dTaxKindRate)));
                        	else iFzItemDto.setItemValue1(Double.parseDouble(idecimalFormat.format(iFsoReplanDto.getTaxFee()*dTaxKindRate)));
                        }
                        iFzItemList.add(iFzItemDto);
                        dBalance1 = iCalItemValueAndPositionForFR("R", iCodeList, iFzItemDto,
                    		iFsoReplanDto.getTaxFee(), dBalance1);

                        dItemNo++;
                        iFzItemDto = new FzItemDto();
                        iFzItemDto.setAccNo(sAccNo);
                        iFzItemDto.setItemNo(dItemNo);
                        iFzItemDto.setBusinessType1(iFsoReplanDto.getBusinessType1());
                        iFzItemDto.setCurrency1(iFsoReplanDto.getCurrency());
                        iFzItemDto.setItemCode("09");
                        iFzItemDto.setFlag("2");
                        if ("0".equals(iFcoFacDto.getWithHoldFlag())){
                        	iFzItemDto.setItemValue1(0);
                        }else{
                        	dTaxKindRate = Double.parseDouble((new BLAccTaxRateAction()).
                                keyToTaxRate(iRecertifyDto.getComCode(),
                                iFzItemDto.getFlag(), ihContainer));
                        	if(iFzItemDto.getCurrency1().equals("JPY"))
                                iFzItemDto.setItemValue1(Double.parseDouble(idecimalFormat.format(iFsoReplanDto.getTaxFee()*dTaxKindRate)));
                        	else iFzItemDto.setItemValue1(Double.parseDouble(idecimalFormat.format(iFsoReplanDto.getTaxFee()*dTaxKindRate)));
                        }
                        iFzItemList.add(iFzItemDto);
                        dBalance1 = iCalItemValueAndPositionForFR("R", iCodeList, iFzItemDto,
                    		iFsoReplanDto.getTaxFee(), dBalance1);

                        dItemNo++;
                        iFzItemDto = new FzItemDto();
                        iFzItemDto.setAccNo(sAccNo);
                        iFzItemDto.setItemNo(dItemNo);
                        iFzItemDto.setBusinessType1(iFsoReplanDto.getBusinessType1());
                        iFzItemDto.setCurrency1(iFsoReplanDto.getCurrency());
                        iFzItemDto.setItemCode("09");
                        iFzItemDto.setFlag("3");
                        if ("0".equals(iFcoFacDto.getWithHoldFlag())){
                        	iFzItemDto.setItemValue1(0);
                        }else{
                        	dTaxKindRate = Double.parseDouble((new BLAccTaxRateAction()).
                                keyToTaxRate(iRecertifyDto.getComCode(),
                                iFzItemDto.getFlag(), ihContainer));
                        	if(iFzItemDto.getCurrency1().equals("JPY"))
                                iFzItemDto.setItemValue1(Double.parseDouble(idecimalFormat.format(iFsoReplanDto.getTaxFee()*dTaxKindRate)));
                        	else iFzItemDto.setItemValue1(Double.parseDouble(idecimalFormat.format(iFsoReplanDto.getTaxFee()*dTaxKindRate)));
                        }
                        iFzItemList.add(iFzItemDto);
                        dBalance1 = iCalItemValueAndPositionForFR("R", iCodeList, iFzItemDto,
                        	iFsoReplanDto.getTaxFee(), dBalance1);
                    }
                    //--------------------------------------------------------------------------------------
                    // 计算手续费
                    if (iFsoReplanDto.getCurrency().equals("JPY"))
                        dItemValue1 = Double.parseDouble(idecimalFormatOne.format(
                            iFcoFacDto.getSignedComm() * dPayValue / 100));
                    else dItemValue1 = Double.parseDouble(idecimalFormat.format(
                    	iFcoFacDto.getSignedComm() * dPayValue / 100));
                    // A zero amount writes no item and does not advance the item number, so
                    // numbering stays consecutive.
                    if (dItemValue1 != 0) {
                        dItemNo++;
                        iFzItemDto = new FzItemDto();
                        iFzItemDto.setAccNo(sAccNo);
                        iFzItemDto.setItemNo(dItemNo);
                        iFzItemDto.setItemCode("02");
                        iFzItemDto.setBusinessType1(iFsoReplanDto.getBusinessType1());
                        iFzItemDto.setItemRate(iFcoFacDto.getSignedComm());
                        iFzItemDto.setCurrency1(iFsoReplanDto.getCurrency());
                        iFzItemDto.setItemValue1(dItemValue1);
                        iFzItemList.add(iFzItemDto);
                        //统计借贷合计
                        dBalance1 = calItemValueAndPosition("R", iCodeList, iFzItemDto,
                            dPayValue, dBalance1);
                    }
                    // 计算税额
                    if (iFsoReplanDto.getCurrency().equals("JPY"))
                    	dItemValue1 = Double.parseDouble(idecimalFormatOne.format(
                                iFcoFacDto.getTaxRate() * iFsoReplanDto.getPayValueBusi() / 100));
                    else dItemValue1 = Double.parseDouble(idecimalFormat.format(
                    		iFcoFacDto.getTaxRate() * iFsoReplanDto.getPayValueBusi() / 100));
                    if (dItemValue1 != 0) {
                        dItemNo++;
                        iFzItemDto = new FzItemDto();
                        iFzItemDto.setAccNo(sAccNo);
                        iFzItemDto.setItemNo(dItemNo);
                        iFzItemDto.setItemCode("03");
                        iFzItemDto.setBusinessType1(iFsoReplanDto.getBusinessType1());
                        iFzItemDto.setItemRate(iFcoFacDto.getTaxRate());
                        iFzItemDto.setCurrency1(iFsoReplanDto.getCurrency());
                        iFzItemDto.setItemValue1(dItemValue1);
                        iFzItemList.add(iFzItemDto);
                        //统计借贷合计
                        dBalance1 = calItemValueAndPosition("R", iCodeList, iFzItemDto,
                            dPayValue, dBalance1);
                    }

                    // 计算其它费用
                    if (iFsoReplanDto.getCurrency().equals("JPY"))
                        dItemValue1 = Double.parseDouble(idecimalFormatOne.format(
                            iFcoFacDto.getOthRate() * dPayValue / 100));
                    else dItemValue1 = Double.parseDouble(idecimalFormat.format(
                    	iFcoFacDto.getOthRate() * dPayValue / 100));
                    // Other fees follow the same percentage-of-premium rule as commission.
                    if (dItemValue1 != 0) {
                        dItemNo++;
                        iFzItemDto = new FzItemDto();
                        iFzItemDto.setAccNo(sAccNo);
                        iFzItemDto.setItemNo(dItemNo);
                        iFzItemDto.setItemCode("04");
                        iFzItemDto.setBusinessType1(iFsoReplanDto.getBusinessType1());
                        iFzItemDto.setItemRate(iFcoFacDto.getOthRate());
                        iFzItemDto.setCurrency1(iFsoReplanDto.getCurrency());
                        iFzItemDto.setItemValue1(dItemValue1);
                        iFzItemList.add(iFzItemDto);
                        //统计借贷合计
                        dBalance1 = calItemValueAndPosition("R", iCodeList, iFzItemDto,
                            dPayValue, dBalance1);
                    }
                    //Step 07 主分项帐的其它项目初始填充
                    iFzAccDto.setFacFlag(iFcoFacDto.getFacFlag());
                    iFzAccDto.setReinsType(iFsoReplanDto.getReinsType());
                    iFzAccDto.setReinsCode(iFcoFacDto.getReinsCode()); //分保公司(临分接受方)
                    iFzAccDto.setReinsName(iFcoFacDto.getReinsName()); //分保公司名称
                    iFzAccDto.setFReinsCode(iFcoFacDto.getFReinsCode());
                    iFzAccDto.setFReinsName(iFcoFacDto.getFReinsName());
                    iFzAccDto.setPayCode(iFcoFacDto.getPayCode());
                    iFzAccDto.setPayName(iFcoFacDto.getPayName());
                    // The share rate is taken from the signed line.
                    iFzAccDto.setShareRate(iFcoFacDto.getSignedLine());
                    iFzAccDto.setCurrency1(iFsoReplanDto.getCurrency());
                    iFzAccDto.setTreatyNo(iFsoReplanDto.getTreatyNo());
                    iFzAccDto.setBusinessType1(iFsoReplanDto.getBusinessType1());
                    iFzAccDto.setBalance1(dBalance1);
                    iFzAccList.add(iFzAccDto);
                }
            }
        }
    }

  /** 
   * 创建分保账单 
   * @param fzAccDtoList  分保账单信息列表
   * @param fzItemDtoList  账单明细保费
   * @param fzPlanMainDtoList  分保计划
   * @param fzPlanDetailDtoList  分保计划明细 
   * @param payType  支付类型：P按缴费计划分期，E保费，C赔款
   * @param settleType  账单结算类型
   * @throws SQLException
   * @throws Exception
   */
  public void crtOFacRSetAccDetail(Collection fzAccDtoList, Collection fzItemDtoList, Collection fzPlanMainDtoList,
  		Collection fzPlanDetailDtoList, RecertifyDto recertifyDto,String recertifyNo,
  		String payType,String settleType,String comCode,String createrCode,DBManager dbManager)
      throws SQLException,Exception{
  	
  		BLPrpCdangerPlanAction blPrpCdangerPlanAction = new BLPrpCdangerPlanAction();
			FzAccDto fzAccDto = null;
			FzItemDto fzItemDto = null;
			FzPlanDetailDto fzPlanDetailDto = null;
			FzPlanMainDto fzPlanMainDto = null;
			PlanDetailDto planDetailDto = null;
			FhTreatyDto fhTreatyDto = null;
			// Starts empty and is reloaded only when payType is "P". For every other pay type each
			// account falls back to a single period.
			Collection planDetailList = new ArrayList();
      Iterator itfzacc = fzAccDtoList.iterator();
      Iterator itplandetail = null;
      Iterator itfzitem = null;
    	// Rounds each period amount to two decimals. Both currency branches below use this same
    	// format, JPY included.
    	DecimalFormat idecimalFormat = new DecimalFormat("0.00");
    	String repolicyNo="";
    	double[] arrBalance = null;
    	double itemValue=0;
    	int count = 0;
  	//得到再保险单号
  	repolicyNo = recertifyDto.getRepolicyNo();
    
    // Each account in fzAccDtoList is completed in place. Its detail rows and plan rows are
    // appended to the caller's collections.
    while (itfzacc.hasNext()){
      fzAccDto = (FzAccDto) itfzacc.next();
      
      //得到此再保单下的分期列表
      if (payType.equals("P")){
      	planDetailList = blPrpCdangerPlanAction.createPlanDetailForFacAcc(
      			repolicyNo,recertifyDto.getDangerNo(), dbManager);
      	
      	
      }//支付分期结束
      // Index 0 is never used. Periods are counted from 1, so n periods need n+1 slots, and the
      // single-period case uses only slot 1.
      if (planDetailList.size() > 0){
	      //设定一个维度，数量是分期数+1
	      arrBalance = new double[planDetailList.size()+1];
     }else {
     	arrBalance = new double[2];
     }
          
      fzAccDto.setOptType("0");
      fzAccDto.setAccType("10");
      fzAccDto.setAccKind(payType);
      fzAccDto.setInsuredName(recertifyDto.getInsuredName());
      if (payType.equals("C")){
      	fzAccDto.setDamageDate(recertifyDto.getDamageDate());
      	fzAccDto.setRemarks(recertifyDto.getDamageReason());
      }
      fzAccDto.setRepolicyNo(repolicyNo);
      fzAccDto.setRecertifyNo(recertifyNo);
			fzAccDto.setDrcertifyNo(recertifyDto.getDrCertifyNo());
			fzAccDto.setDangerNo(recertifyDto.getDangerNo());
			fzAccDto.setComCode(recertifyDto.getComCode());
			fzAccDto.setComName(recertifyDto.getComName());
			fzAccDto.setUwYear(recertifyDto.getUwYear());
			fzAccDto.setClassCode(recertifyDto.getClassCode());
			fzAccDto.setRiskCode(recertifyDto.getRiskCode());
			
			fzAccDto.setExchRate1(1D);
			
			// The working currency and balance are copied from the "1" fields, with exchRate1 set
			// to 1.
			fzAccDto.setCurrency(fzAccDto.getCurrency1());
			fzAccDto.setBalance(fzAccDto.getBalance1());
			fzAccDto.setSepeFlag("0");
			fzAccDto.setSettleType(settleType);
			fzAccDto.setMakeComCode(comCode);
			//账单时间取当前时间
			fzAccDto.setAccDate(new DateTime().current());
			fzAccDto.setCreaterCode(createrCode);
			fzAccDto.setCreateDate(fzAccDto.getAccDate()); 
			fzAccDto.setFlag("0000000000");
			
			// Looked up once per account. Its accDate is the number of days added to every settle
			// date below.
			fhTreatyDto = new BLFhTreatyAction().findByPrimaryKey(dbManager,fzAccDto.getTreatyNo());
	    
	    itfzitem = fzItemDtoList.iterator();

	    while (itfzitem.hasNext()) {	 
	      fzItemDto = (FzItemDto) itfzitem.next();
	      
      	// The whole item list is scanned for each account. Only items whose accNo matches this
      	// account contribute.
      	if (fzItemDto.getAccNo().equals(fzAccDto.getAccNo())){
      		fzItemDto.setCurrency(fzItemDto.getCurrency1());
      		fzItemDto.setItemValue(fzItemDto.getItemValue1());
      		itemValue = fzItemDto.getItemValue();
      		
      		//如果是支付再保费，需要根据此接受分保人的缴费方式生成再保费明细
	      	if (planDetailList.size() > 0){
	        	// Resets for each item, so every item's periods are numbered from 1. arrBalance
	        	// then sums all items of the same period into one slot.
	        	count = 0;
	        	itplandetail = planDetailList.iterator();
	      		
	        	while (itplandetail.hasNext()){
	        		//处理PLANDETAIL
        			count ++;
        			planDetailDto = (PlanDetailDto) itplandetail.next();
      				fzPlanDetailDto = new FzPlanDetailDto();
	      				
	      			//生成一个FF_PLANDETAIL
      				fzPlanDetailDto.setAccNo(fzItemDto.getAccNo());
      				fzPlanDetailDto.setSerialNo(count);
      				fzPlanDetailDto.setReinsNo(1);
      				fzPlanDetailDto.setItemNo(fzItemDto.getItemNo());
      				fzPlanDetailDto.setItemCode(fzItemDto.getItemCode());     //账单条目类型
      				fzPlanDetailDto.setItemName(fzItemDto.getItemName());
      				fzPlanDetailDto.setBusinessType1(fzItemDto.getBusinessType1());
      				fzPlanDetailDto.setCurrency(fzItemDto.getCurrency());
      				//明细四舍五入的差额由最后一期承担
      				if (fzPlanDetailDto.getCurrency().equals("JPY")){
	      				//计算每期应付保费
	      				fzPlanDetailDto.setItemValue(Double.parseDouble(
	      						idecimalFormat.format(fzItemDto.getItemValue()*planDetailDto.getRate())));
      				}else{
      					fzPlanDetailDto.setItemValue(Double.parseDouble(
	      						idecimalFormat.format(fzItemDto.getItemValue()*planDetailDto.getRate())));
      				}
      				fzPlanDetailDto.setItemFlag(fzItemDto.getItemFlag()); 
      				fzPlanDetailDto.setCurrNo(1);
      				fzPlanDetailDto.setFlag(fzItemDto.getFlag());
      				//如果是最后一期，要计算四舍五入
      				if (count == planDetailList.size()){
      					fzPlanDetailDto.setItemValue(itemValue);
      				} else {
      					itemValue = itemValue - fzPlanDetailDto.getItemValue();
      				}
      				// Items with flag "C" raise the period balance and all other flags lower it.
      				if (fzItemDto.getItemFlag().equals("C")){
      					// 支付流程中 手工
      					if("08".equals(fzItemDto.getItemCode()) && "1".equals(fzItemDto.getFlag())){
      						arrBalance[count] = arrBalance[count] + 0;
      					}
      					else{
      						arrBalance[count] = arrBalance[count] + fzPlanDetailDto.getItemValue();
      					}
      				}else {
      					arrBalance[count] = arrBalance[count] - fzPlanDetailDto.getItemValue();
      				}
      				fzPlanDetailDtoList.add(fzPlanDetailDto);
	      		} //支付分期循环
	      		
	      	} else {
	      		//生成一个一期的明细
	      		fzPlanDetailDto = new FzPlanDetailDto();
	  	      fzPlanDetailDto.setAccNo(fzItemDto.getAccNo());
	  	      fzPlanDetailDto.setSerialNo(1);
	  	      fzPlanDetailDto.setReinsNo(1);
	  	      fzPlanDetailDto.setItemNo(fzItemDto.getItemNo());
	  	      fzPlanDetailDto.setItemCode(fzItemDto.getItemCode()); 
	  	      fzPlanDetailDto.setItemName(fzItemDto.getItemName());
	  	      fzPlanDetailDto.setCurrency(fzItemDto.getCurrency());
	  	      fzPlanDetailDto.setItemValue(fzItemDto.getItemValue());
	  	      fzPlanDetailDto.setItemFlag(fzItemDto.getItemFlag()); 
	  	      fzPlanDetailDto.setBusinessType1(fzItemDto.getBusinessType1());
	  	      fzPlanDetailDto.setCurrNo(1);
	  	      fzPlanDetailDto.setFlag(fzItemDto.getFlag());
	  	    	if (fzItemDto.getItemFlag().equals("C")){
	  	    		// 支付流程中 手工
	  					if("08".equals(fzItemDto.getItemCode()) && "1".equals(fzItemDto.getFlag())){
	  						arrBalance[1] = arrBalance[1] + 0;
	  					}
	  					else{
	  						arrBalance[1] = arrBalance[1] + fzPlanDetailDto.getItemValue();
	  					}
	  	      }else {
	  	      	arrBalance[1] = arrBalance[1] - fzPlanDetailDto.getItemValue();
	  	      }
	  	      fzPlanDetailDtoList.add(fzPlanDetailDto);
	      	}//生成一期账单明细
	
	      }// if fzacc=fzitem ok  	
	      	
	    }//while item ok  



      // Reset so that plan serial numbers run 1..n in the same order as the detail serials and the
      // arrBalance slots.
      count = 0;
      if (planDetailList.size() > 0){
      	itplandetail = planDetailList.iterator();
      	while (itplandetail.hasNext()){
       		//处理planmain
      		count ++;
      		planDetailDto = (PlanDetailDto) itplandetail.next();
      	  fzPlanMainDto = new FzPlanMainDto();
	
       		fzPlanMainDto.setAccNo(fzAccDto.getAccNo());
       		fzPlanMainDto.setPayTimes(planDetailList.size());
       		fzPlanMainDto.setSerialNo(count);
       		fzPlanMainDto.setReinsNo(1);
       		fzPlanMainDto.setReinsCode(fzAccDto.getReinsCode());
       		fzPlanMainDto.setReinsName(fzAccDto.getReinsName());
       		fzPlanMainDto.setFReinsCode(fzAccDto.getFReinsCode());
       		fzPlanMainDto.setFReinsName(fzAccDto.getFReinsName());
       		fzPlanMainDto.setShareRate(fzAccDto.getShareRate());
	      	fzPlanMainDto.setCurrency(fzAccDto.getCurrency());
	      	// The balance for period n is the net sum built in slot n by the item loop.
	      	fzPlanMainDto.setBalance(arrBalance[count]);
	      	fzPlanMainDto.setPaidValue(0D);
	      	// The settle date is the planned date plus the treaty's accDate days.
	      	fzPlanMainDto.setSettleDate(planDetailDto.getPlanDate().addDay(fhTreatyDto.getAccDate()));
	      	fzPlanMainDto.setSettleType(fzAccDto.getSettleType());
	      	fzPlanMainDto.setSettleStatus("0");
	      	fzPlanMainDto.setCurrNo(1);
	      	fzPlanMainDto.setFlag("0000000000");
	      	fzPlanMainDtoList.add(fzPlanMainDto);
      	}//支付分期循环
      	
      } else {
      	fzPlanMainDto = new FzPlanMainDto();

	    	fzPlanMainDto.setAccNo(fzAccDto.getAccNo());
	    	fzPlanMainDto.setPayTimes(1);
	    	fzPlanMainDto.setSerialNo(1);
	    	fzPlanMainDto.setReinsNo(1);
	    	fzPlanMainDto.setReinsCode(fzAccDto.getReinsCode());
	    	fzPlanMainDto.setReinsName(fzAccDto.getReinsName());
	    	fzPlanMainDto.setFReinsCode(fzAccDto.getFReinsCode());
	    	fzPlanMainDto.setFReinsName(fzAccDto.getFReinsName());
	    	fzPlanMainDto.setShareRate(fzAccDto.getShareRate());
	     	fzPlanMainDto.setCurrency(fzAccDto.getCurrency());
	    	// The single-period plan takes the account balance rather than the arrBalance slot.
	    	fzPlanMainDto.setBalance(fzAccDto.getBalance());
				fzPlanMainDto.setPaidValue(0D);
				// With no payment schedule, the settle date counts from today.
				fzPlanMainDto.setSettleDate(new DateTime().current().addDay(fhTreatyDto.getAccDate()));
				fzPlanMainDto.setSettleType(fzAccDto.getSettleType());
	      fzPlanMainDto.setSettleStatus("0");
	      fzPlanMainDto.setCurrNo(1);
	      fzPlanMainDto.setFlag("0000000000");
	      // 支付流程中 手工
	      if (payType.equals("E"))
	      	fzPlanMainDto.setRemarks("premium");  //保费支付
	      if (payType.equals("C"))
	      	fzPlanMainDto.setRemarks("paidloss");  //赔款支付
	      fzPlanMainDtoList.add(fzPlanMainDto);
      	
      }
      	
    }//while acc
  }
  
  
  /**
   *   创建临分分保计划 每一个临分分保计划对应的是一个实际的再保公司
   * @param facReinsAllList  所有临分条约的接受分保方信息列表
   * @param fzPlanMainDtoList  分保计划
   * @param fzPlanDetailDtoList  分保计划明细 
   * @throws SQLException
   * @throws Exception
   */
  public void crtOFacRSplitFReins(Collection facReinsAllList, FzAccDto fzAccDto, 
      Collection fzItemDtoList,Collection fzPlanMainDtoList,Collection fzPlanDetailDtoList,
      DBManager dbManager)
      throws SQLException,Exception{
    
    BLFzPlanMainAction blFzPlanMainAction = new BLFzPlanMainAction();
    BLFzPlanDetailAction blFzPlanDetailAction = new BLFzPlanDetailAction();
    FzPlanMainDto reinsPlanDto = null;
    FzPlanMainDto fzPlanMainDto = null;
    FzPlanDetailDto reinsDetailDto = null;
    FzPlanDetailDto fzPlanDetailDto = null;
    FcoFacDto fcoFacDto = null;
    Collection reinsPlanList = new ArrayList();
    Collection reinsDetailList = new ArrayList();
    Iterator itfzplanmain = fzPlanMainDtoList.iterator();
    Iterator itfzplandetail = null;
    Iterator itfacreins = null;
    String reinsCode = "";
    double[] arrItemValue = null;
    double balance = 0;
		double balanceTmp = 0;
		double shareRate = 0D;
    double reinsNo = 0;
    int currReinsNo = 0;
    int j = 0;
    int i = 0;
    int k = 0;
    int m = 0;
    int count=0;
    int detailPosition = 0;
    int firstFacPos = 0;
    
    // 找到list中的Fzacc的位置
    while (itfzplanmain.hasNext()){
			// Gives the 1-based position of the first plan row for this account.
			j++;
			fzPlanMainDto = (FzPlanMainDto) itfzplanmain.next();
			if (fzPlanMainDto.getAccNo().equals(fzAccDto.getAccNo())){
				break;
			}
		}
    
    itfzplanmain = fzPlanMainDtoList.iterator();
    while (itfzplanmain.hasNext()){
      fzPlanMainDto = (FzPlanMainDto) itfzplanmain.next();
			// Skips the rows before that position. The break below then stops at the first row of
			// another account, so an account's plan rows are expected to be contiguous.
			if (++i < j){continue;}
    	if (!fzPlanMainDto.getAccNo().equals(fzAccDto.getAccNo())) {
      	break;
      }
    	//取得该PlanMain的分保保费
    	//进行拆分处理
    	reinsCode = fzPlanMainDto.getReinsCode();
    	balance = fzPlanMainDto.getBalance();
    	shareRate = fzPlanMainDto.getShareRate();
      currReinsNo = fzPlanMainDto.getReinsNo();
		  reinsNo = fzPlanMainDto.getReinsNo();
		  
		  // 判断当前分保人在打印配账条的第几个
			itfacreins = facReinsAllList.iterator();
			k = 0;
			// firstFacPos is the 1-based position of the first receiver with this reinsCode. That
			// receiver keeps the existing plan row and the other receivers get new ones.
			while (itfacreins.hasNext()){
				k ++;
				fcoFacDto = (FcoFacDto) itfacreins.next();
				if (fcoFacDto.getReinsCode().equals(reinsCode)){
					firstFacPos = k;
					break;
				}
			}
			//将第一个分保人的保费等信息回填
			fzPlanMainDto.setFReinsCode(fcoFacDto.getFReinsCode());
			fzPlanMainDto.setFReinsName(fcoFacDto.getFReinsName());
			fzPlanMainDto.setShareRate(fcoFacDto.getSignedLine());
      
      //找到与该FzPlanMain配套的FzPlanDetail
			itfzplandetail = fzPlanDetailDtoList.iterator();
			k = 0;
			// detailPosition is the 1-based position of the first detail for this account and
			// serial number.
			while (itfzplandetail.hasNext()){
				k ++;
				fzPlanDetailDto = (FzPlanDetailDto) itfzplandetail.next();
				if (fzPlanDetailDto.getAccNo().equals(fzPlanMainDto.getAccNo())
					&& fzPlanDetailDto.getSerialNo() == fzPlanMainDto.getSerialNo()){
					detailPosition = k;
					break;
				}
			}	
			//取出对应的所有再保费明细
      arrItemValue = new double[10];  //每期10笔再保费
          
      //获取分保费明细
      itfzplandetail = fzPlanDetailDtoList.iterator();
      k = 0;
      count = 0;
      while (itfzplandetail.hasNext()) {
        k++;
        if (k < detailPosition){
      		continue;
      	}
      	
      	fzPlanDetailDto = (FzPlanDetailDto) itfzplandetail.next();
      	
      	if (fzPlanDetailDto.getReinsNo() == reinsNo &&
	      		fzPlanDetailDto.getAccNo().equals(fzPlanMainDto.getAccNo())
	      		&& fzPlanDetailDto.getSerialNo() == fzPlanMainDto.getSerialNo())
	      {
	      	count ++;
	        // Keeps the amounts from before any split. Every later receiver's share is taken from
	        // these values, because the originals are reduced below.
	        arrItemValue[count] = fzPlanDetailDto.getItemValue();
	      }
      }//再保明细处理结束
      
      //找到当前分保公司下面的其余的接受分保方
			itfacreins = facReinsAllList.iterator();
			k = 0;
			while (itfacreins.hasNext()){
				// Passes over the receivers up to and including the first one. The break then
				// stops at the first receiver of another reinsurer, so one reinsurer's receivers
				// must sit together in facReinsAllList.
				if (++k <= firstFacPos){itfacreins.next(); continue;}
				fcoFacDto = (FcoFacDto) itfacreins.next();
				if (!fcoFacDto.getReinsCode().equals(reinsCode)){
					break;
				}
				
			  //生成新的再保费单和再保费费明		
	      reinsPlanDto = new FzPlanMainDto();
	      reinsPlanDto = blFzPlanMainAction.copyDto(fzPlanMainDto);
	      // Each extra receiver takes the next reinsNo after the last one issued.
	      reinsPlanDto.setReinsNo(currReinsNo + 1);
	      reinsPlanDto.setFReinsCode(fcoFacDto.getFReinsCode());
        reinsPlanDto.setFReinsName(fcoFacDto.getFReinsName());
        reinsPlanDto.setShareRate(fcoFacDto.getSignedLine());
        currReinsNo = reinsPlanDto.getReinsNo();
	      balanceTmp = 0D;
         
        //冗余分保费中的每一笔
	      m = 0;
	      // Starts at 1 to line up with the arrItemValue slots. This relies on matching details
	      // coming back in the same order as when they were captured.
	      count = 1;  //用于匹配再保金额
        itfzplandetail = fzPlanDetailDtoList.iterator();
        while (itfzplandetail.hasNext()) {
          m++;
          if (m < detailPosition){
        		continue;
        	}
        	fzPlanDetailDto = (FzPlanDetailDto) itfzplandetail.next();
        	// Only details still carrying the original reinsNo are split. Rows created for other
        	// receivers are left alone.
        	if (fzPlanDetailDto.getReinsNo() != reinsNo ||
              !fzPlanDetailDto.getAccNo().equals(fzAccDto.getAccNo())
              || fzPlanDetailDto.getSerialNo() != fzPlanMainDto.getSerialNo()){
          	continue;
          }
        	/* 生成新的再保明细，老明细扣除新明细的金额*/
        	reinsDetailDto = new FzPlanDetailDto();
        	/* 复制老再保明细*/
          reinsDetailDto = blFzPlanDetailAction.copyDto(fzPlanDetailDto);
          reinsDetailDto.setReinsNo(reinsPlanDto.getReinsNo());
          
          // Share = original amount × receiver's signed line / plan share rate. Example: 1000 at
          // share 20 with a signed line of 5 gives 250. A share rate of 0 gives infinity or NaN,
          // not an exception.
          reinsDetailDto.setItemValue(
          		arrItemValue[count] * fcoFacDto.getSignedLine()/shareRate);
          if (reinsDetailDto.getItemFlag().equals("C")){
            balanceTmp = balanceTmp + reinsDetailDto.getItemValue();
          } else {
            balanceTmp = balanceTmp - reinsDetailDto.getItemValue();
          }
          
          //调整老明细
          fzPlanDetailDto.setItemValue(
          		fzPlanDetailDto.getItemValue() - reinsDetailDto.getItemValue());
          reinsDetailList.add(reinsDetailDto);
          count ++;
          
        }//老再保明细处理
        //生成的reinsPlandto
        reinsPlanDto.setBalance(balanceTmp);
        reinsPlanList.add(reinsPlanDto);
        // The original plan keeps whatever balance the new receiver plans did not take. It is
        // written back after the last receiver.
        balance = balance - reinsPlanDto.getBalance();
			}//处理其余的一个分保人下的一期
			//处理完毕回填原来的值
			fzPlanMainDto.setBalance(balance);
    }//一次账单处理
    
   }
  
  /**
   * 删除数据方法
   * @param accNo       账单号
   * @param deleteDetail      账单类型-是否删除账单明细、分期付款信息、核销信息
   */
  public void delete(String accNo,String deleteDetail,DBManager dbManager) throws UserException, SQLException,Exception{
    new DBAcc().delete(accNo,deleteDetail,dbManager);
  }

  /**
   * 根据账单号获得账单信息
   * @param accNo       账单号
   */
  public AccAddiDto findByPrimaryKey(String accNo,DBManager dbManager)throws SQLException,Exception{
    return new DBAcc().findByPrimaryKey(accNo,dbManager);
  }
  
  /**
   * Returns an empty string when no company has this code.
   */
  public String getComName(DBManager dbManager,String comCode)
		throws Exception {

		DBPrpDcompany dbPrpDcompany = new DBPrpDcompany(dbManager);
		PrpDcompanyDto prpDcompanyDto = new PrpDcompanyDto();
		String comName = "";
		
		prpDcompanyDto = dbPrpDcompany.findByPrimaryKey(comCode);
		if(prpDcompanyDto != null){
			comName = prpDcompanyDto.getComCName();
		}
		return comName;
	}
  

  public Collection getCompanyInfo(DBManager dbManager)
		throws SQLException, Exception {

			return new DBAcc().getCompanyInfo(dbManager);
	}

  
  /**
   * 根据账单条目编码（分保费、赔款等）取得对应的名称及所属方向
   * @param fzItemDto         账单条目信息
   * @param accItemList        账单条目明细列表保存账单目编码对应的相关信息
   * @return 按收支方向累计后的余额
   */
  public double iCalItemValueAndPosition(String accType,Collection accItemList,
  		FzItemDto fzItemDto, double premium, double currentBalance) 
			throws Exception {
		//用已取出的条目编码与accItemList中的条目编码进行匹配，取出accItemDto
		PrpDAccItemDto  accItemDto = new PrpDAccItemDto();
		Iterator ititem = accItemList.iterator();
		double balance = 0;
    // If no code matches, the last entry in the list is used. An empty list leaves the freshly
    // built dto.
    while (ititem.hasNext()){
			accItemDto = (PrpDAccItemDto) ititem.next();
			if (accItemDto.getAccItemCode().equals(fzItemDto.getItemCode())){
		  	break;
		  }
		}
		//判断保费属于正负费用，赔付属于正负赔款
		if (premium >= 0) {
			if (accType.equals("R")){
				fzItemDto.setItemName(accItemDto.getPositiveEName());
			} else {
  			fzItemDto.setItemName(accItemDto.getPositiveCName());
	  	}
	  	
		} else {
	  	if (accType.equals("R")){
	  		fzItemDto.setItemName(accItemDto.getNegativeEName());
	  	} else {
  			fzItemDto.setItemName(accItemDto.getNegativeCName());
  		}
	  }
	  //判断方向，--添加项目收支方向
	  fzItemDto.setItemFlag(accItemDto.getItemPlace());
	  // The balance always moves by itemValue1, whatever the premium's sign: up for "C" and down
	  // for any other flag.
	  if (fzItemDto.getItemFlag().equals("C")){
    	balance = currentBalance + fzItemDto.getItemValue1();
	  } else {
	  	balance = currentBalance - fzItemDto.getItemValue1();
	  }

	  return balance;
  }
  
  
  /**
   * 根据账单条目编码（分保费、赔款等）取得对应的名称
   * @param fzItemDto        账单条目信息
   * @param accItemList        账单条目明细列表保存账单目编码对应的相关信息
   */
  public void iCalItemName(String accType,Collection accItemList,
  		FzItemDto fzItemDto, double premium) 
			throws Exception {
	  	
		//用已取出的条目编码与accItemList中的条目编码进行匹配，取出accItemDto
		PrpDAccItemDto  accItemDto = new PrpDAccItemDto();
		Iterator ititem = accItemList.iterator();
    // Same lookup as iCalItemValueAndPosition. The last entry is used when nothing matches.
    while (ititem.hasNext()){
			accItemDto = (PrpDAccItemDto) ititem.next();
			if (accItemDto.getAccItemCode().equals(fzItemDto.getItemCode())){
		  	break;
		  }
		}
		//判断保费属于正负费用，赔付属于正负赔款
		if (premium >= 0) {
			if (accType.equals("R")){
				fzItemDto.setItemName(accItemDto.getPositiveEName());
			} else {
  			fzItemDto.setItemName(accItemDto.getPositiveCName());
	  	}
	  	
		} else {
	  	if (accType.equals("R")){
	  		fzItemDto.setItemName(accItemDto.getNegativeEName());
	  	} else {
  			fzItemDto.setItemName(accItemDto.getNegativeCName());
  		}
	  }
  }

    /**
     * 生成外责分保合同账单科目项
     * 按各再保人份额分摊流水保费，最后一个再保人取扎差金额，
     * 再按合同科目比例累计各科目金额，并追加科目11、12
     * @param accItemList：账单科目摊回比例及金额信息
     * @param fhTreatyDto：接收的合同信息
     * @param fhSectionDto：接收的合同险类信息 
     * @param sumPremiumList：流水保费数据
     * @throws Exception 
     */
    public void iCrtOTtyBCalAccItem(Collection accItemList,FhTreatyDto fhTreatyDto,FhSectionDto fhSectionDto,Collection sumPremiumList,DBManager dbManager) throws Exception{
    	//初始化
    	AccItemDto accItemDto = new AccItemDto();
    	FhReinsDto fhReinsDto = new FhReinsDto();
    	AccPayValueDto sumPremiumDto = new AccPayValueDto();
    	ValueForReinsDto valueForReinsDto = new ValueForReinsDto();
    	BLFhItemAction blFhItemAction=new BLFhItemAction();
    	FhItemDto fhItemDto=new FhItemDto();
    	Collection fhReinsList=new ArrayList();
    	Collection valueForReinsList = new ArrayList();
    	Collection fhItemList=new ArrayList();
    	Iterator itsumpremium = sumPremiumList.iterator();
    	DecimalFormat idecimalFormat = new DecimalFormat("0.00");
    	DecimalFormat idecimalFormatTen = new DecimalFormat("0.0000000000");
    	boolean find = false;
    	// Slot j-1 holds the running sum of rounded shares for the j-th stream row. This depends
    	// on sumPremiumList iterating in the same order on every pass. The extra slot is never
    	// written.
    	double[] sumpremium = new double[sumPremiumList.size()+1];
    	double[] sumpremiumBusi = new double[sumPremiumList.size()+1];
    	double reinsrate = 0.0;
    	double ratetemp = 0.0;
    	double itemvalue = 0.0;
    	int i = 0;
    	int j = 0;
    	String treatyNo = fhSectionDto.getTreatyNo();
    	String sectionNo = fhSectionDto.getSectionNo();
    	String conditions = "";

    	// The "01" entry goes in first. If the list was empty on entry, a size of 1 at the later
    	// check means no item amount was accumulated.
    	accItemDto.setItemCode("01");
    	accItemList.add(accItemDto);
    	//初始化险类当前、扎差分保费
    	conditions = " treatyNo = '"+quoteLiteral(treatyNo)+"'";
		fhReinsList = new BLFhReinsAction().findByConditions(dbManager, conditions);
		Iterator itreins = fhReinsList.iterator();
    	// Runs fhReinsList.size() - 1 times, so one share is never computed from its rate; that
    	// share comes from the remainder pass below. With a single reinsurer the loop is skipped
    	// and the remainder pass carries the whole amount.
    	for (i=1; i < fhReinsList.size(); i++){
		    fhReinsDto = (FhReinsDto)itreins.next();
		    reinsrate =fhReinsDto.getShareRate();
		    itsumpremium = sumPremiumList.iterator(); 
		    j=0;
		    while(itsumpremium.hasNext()){
		    	j++;
		    	sumPremiumDto = (AccPayValueDto)itsumpremium.next();
		    	valueForReinsDto = new ValueForReinsDto();
		    	valueForReinsDto.setReinsCode(fhReinsDto.getReinsCode());
		    	valueForReinsDto.setShareRate(fhReinsDto.getShareRate());	    	
		    	valueForReinsDto.setBelongType(sumPremiumDto.getBelongType());
		    	valueForReinsDto.setCurrency(sumPremiumDto.getCurrency());
		    	// Share rates are percentages, hence the division by 100. Each share is rounded to
		    	// two decimals by formatting and parsing back, and DecimalFormat rounds half-even
		    	// by default.
		    	valueForReinsDto.setPremiumBusi(Double.parseDouble(idecimalFormat.format(sumPremiumDto.getPayValueBusi()*reinsrate/100)));
		    	valueForReinsDto.setPremium(Double.parseDouble(idecimalFormat.format(sumPremiumDto.getPayValue()*reinsrate/100)));
		    	//设置扎差再保费金额
		    	sumpremium[j-1]=sumpremium[j-1]+valueForReinsDto.getPremium();
		    	sumpremiumBusi[j-1]=sumpremiumBusi[j-1]+valueForReinsDto.getPremiumBusi();
		    	valueForReinsList.add(valueForReinsDto);
		    }
		}
    	if (fhTreatyDto.getTreatyType().equals("31")){
    		reinsrate =Double.parseDouble(idecimalFormatTen.format(100 - ratetemp));
    	}else{
    		reinsrate =fhReinsDto.getShareRate();
    	}
    	itsumpremium = sumPremiumList.iterator(); 
    	j=0;
    	while(itsumpremium.hasNext()){
    		j++;
    		sumPremiumDto = (AccPayValueDto)itsumpremium.next();
    		valueForReinsDto = new ValueForReinsDto();
    		valueForReinsDto.setReinsCode(fhReinsDto.getReinsCode());
    		valueForReinsDto.setShareRate(fhReinsDto.getShareRate());	    	
    		valueForReinsDto.setBelongType(sumPremiumDto.getBelongType());
    		valueForReinsDto.setCurrency(sumPremiumDto.getCurrency());
    		// The remainder row takes the stream amount minus the rounded shares already written,
    		// so the rows for one stream line always add up to it exactly. Example: 100.01 split
    		// at 33.33% twice gives 33.33 + 33.33, which leaves 33.35 here.
    		valueForReinsDto.setPremiumBusi(Double.parseDouble(idecimalFormat.format(sumPremiumDto.getPayValueBusi()-sumpremiumBusi[j-1])));
    		valueForReinsDto.setPremium(Double.parseDouble(idecimalFormat.format(sumPremiumDto.getPayValue()-sumpremium[j-1])));
    		valueForReinsList.add(valueForReinsDto);
    	}
    	// BEGIN 新增计算科目所需的利息数
    	conditions = " treatyNo = '"+quoteLiteral(treatyNo)+"' AND sectionNo ='"+quoteLiteral(sectionNo)+"' AND subStr(flag,1,1) = '1' ";
    	fhItemList=blFhItemAction.findByConditions(dbManager, conditions);
    	if (valueForReinsList.size()!=0){
    		Iterator itvalueforreins = valueForReinsList.iterator();
    		while (itvalueforreins.hasNext()){
    			Iterator itinterest=fhItemList.iterator();
    			valueForReinsDto = (ValueForReinsDto)itvalueforreins.next();
    			while(itinterest.hasNext()){
    				fhItemDto = (FhItemDto)itinterest.next();
    				if (fhItemDto.getBelongType().equals(valueForReinsDto.getBelongType())){
    					// Item "03" is computed from the business-basis premium and every other
    					// item from the plain premium. The per-customer pass applies the same
    					// split.
    					if ("03".equals(fhItemDto.getItemNo())){
    						itemvalue = Double.parseDouble(idecimalFormat.format(valueForReinsDto.getPremiumBusi() * fhItemDto.getItemRate()/100));
    					}else{
    						itemvalue = Double.parseDouble(idecimalFormat.format(valueForReinsDto.getPremium() * fhItemDto.getItemRate()/100));
    					}
    					//科目项存在新增数量到科目项
    					Iterator itaccitem=accItemList.iterator();
    					find=false;
    					while(itaccitem.hasNext()){
    						accItemDto = (AccItemDto)itaccitem.next();
    						// Entries are keyed by item code, belong type and currency. A repeat
    						// adds to the existing value and re-rounds the sum to two decimals.
    						if (accItemDto.getItemCode().equals(fhItemDto.getItemNo())
    	        					&&accItemDto.getBelongType().equals(fhItemDto.getBelongType())
    	        					&&accItemDto.getCurrency().equals(valueForReinsDto.getCurrency())){
    	        				accItemDto.setItemValue(Double.parseDouble(idecimalFormat.format(accItemDto.getItemValue()+itemvalue)));
    	        				find =true;
    	        				break;
    	        			}
    					}
    					//科目项不存在,添加到Collection
    					if (!find){
    						accItemDto = new AccItemDto();
    	        			accItemDto.setItemCode(fhItemDto.getItemNo());
    	        			accItemDto.setBelongType(fhItemDto.getBelongType());
    	        			accItemDto.setBusinessFlag("0");
    	                	accItemDto.setCurrency(valueForReinsDto.getCurrency());
    	                	accItemDto.setItemValue(itemvalue);
    	                	accItemList.add(accItemDto);
    	        		}
    				}
    			}
    		}
    	}
    	// END 新增计算科目所需的利息数
    	if (accItemList.size()==1){
    		Iterator itinterestitem=fhItemList.iterator();
    		while(itinterestitem.hasNext()){
    			fhItemDto = (FhItemDto)itinterestitem.next();
    			accItemDto = new AccItemDto();
    			accItemDto.setItemCode(fhItemDto.getItemNo());
    			accItemDto.setBelongType(fhItemDto.getBelongType());
            	accItemList.add(accItemDto);
    		}
    	}
    	//构造科目项当前赔款、扎差赔款
    	accItemDto = new AccItemDto();
    	accItemDto.setItemCode("11");
    	accItemDto.setBelongType("00");
    	accItemList.add(accItemDto);
    	accItemDto = new AccItemDto();
    	accItemDto.setItemCode("12");
    	accItemDto.setBelongType("00");
    	accItemList.add(accItemDto);
    }

    /**
     * 为每个账单客户生成外责分保合同账单及账单科目项
     * 已存在账单的客户跳过
     * @param accOsDtoList：总账数据
     * @param uwYear：业务年度
     * @param makeComCode：账单管理机构
     * @param comInfoList：账单客户信息
     * @param accItemList：账单科目摊回比例及金额信息
     * @param existAccList：已经存在的账单信息               
     * @param fzAccList：生成的账单信息
     * @param fzItemList：生成的账单科目信息
     * @param type：理算类型，为0时按业务标志区分账单
     * @throws Exception 
     */
    public void iCrtOTtyBCalComAcc(Collection accOsDtoList,String uwYear,String makeComCode,
    		Collection comInfoList,Collection accItemList,Collection existAccList,
    		Collection fzAccList,Collection fzItemList ,String type,FhSectionDto fhSectionDto,DBManager dbManager) throws Exception{
    	//初始化
    	BLBillAction blBillAction = new BLBillAction();
    	PageRecord prpdAccItemList = null;
    	DecimalFormat idecimalFormat = new DecimalFormat("0.00");
    	boolean find = false;
    	boolean finditem = false;
    	double balance= 0.0;
    	double itemValue1 = 0;
    	int count = 0;
    	int count1 = 0;
    	int select = 0;
    	int itemno=0;
    	String conditions = "1=1";
    	String acctype = "";
    	String accNo="";
    	String belongType="";
    	//构造科目项
    	prpdAccItemList = new BLPrpDAccItemAction().findByConditions(dbManager, conditions, 0, 0);
    	//判断客户信息是否为空，并遍历
    	ArrayList comInfoVatList = new ArrayList();
    	Iterator itcominfo = comInfoList.iterator();
    	while (itcominfo.hasNext()){
    		count ++;
    		ComInforDto comInfoDto = (ComInforDto)itcominfo.next();
    		// Account type is "0" for belong type "00" and "1" otherwise. It is matched against
    		// the fourth character of an existing account's flag, so those flags need at least
    		// four characters.
    		if (comInfoDto.getBelongType().equals("00")){
    			acctype = "0";
    		}else{
    			acctype="1";
    		}
    		//判断账单信息是否存在,如果存在则退出当前客户循环
    		find = false;
    		if (existAccList.size()!=0){
    			Iterator itexistacc = existAccList.iterator();
            	while(itexistacc.hasNext()){
            		ExistAccDto existAccDto = (ExistAccDto)itexistacc.next();
	            	// With type "0", a customer counts as billed only under the same business
	            	// flag, so one company can hold one account per business flag.
	            	if (type.equals("0")){
	            		if (comInfoDto.getComCode().equals(existAccDto.getComCode()) &&
		            			acctype.equals(existAccDto.getFlag().substring(3,4))&&
		            			comInfoDto.getBusinessFlag().equals(existAccDto.getBusinessFlag())){
		            		find =true;
		            	}
	            	}else{
	            		if (comInfoDto.getComCode().equals(existAccDto.getComCode()) &&
		            			acctype.equals(existAccDto.getFlag().substring(3,4))){
	            			find =true;
		            	}
	            	}
            	}
    		}
        	// A skipped customer takes no account number.
        	if (find){
        		continue;
        	}
        	//产生账单号
        	accNo = blBillAction.getNo(dbManager,"O",makeComCode,Integer.parseInt(uwYear),"T","B","00","");
        	FzAccDto fzAccDto = new FzAccDto();
            fzAccDto.setAccNo(accNo);
            //设置属险类业务类型
        	belongType=comInfoDto.getBelongType();
        	//遍历科目项
        	Iterator itaccitem = accItemList.iterator();
        	// Item numbers and the balance restart for each account, so item numbers run 1, 2, 3
        	// and so on within one account.
        	count1 = 0;
        	balance = 0.0;
        	itemno=0;
        	while(itaccitem.hasNext()){
        		count1 ++;
        		AccItemDto accItemDto = (AccItemDto)itaccitem.next();
        		finditem = false;
        		select = 0;
        		if (accItemDto.getItemCode().equals("11")){
        			select =1;
    			}
        		if (accItemDto.getItemCode().equals("01")){
        			select =2;
    			}
        		if (accItemDto.getItemCode().equals("12")){
        			select =3;
    			}
        		switch (select ){
        			case 1:
        				itemValue1 = Double.parseDouble(idecimalFormat.format(comInfoDto.getLoss()));
        				finditem = true;
        				itemno++;
        				break;
        			case 2:
        				//存在VAT明细时，根据所有VAT明细产生科目数据
        	    		comInfoVatList = comInfoDto.getComInforVatTaxDtoList();
        	    		// With VAT details, one "01" row per detail replaces the single premium
        	    		// row. The break below leaves the switch with finditem false, so the
        	    		// generic row after the switch is not added.
        	    		if(comInfoVatList != null &&comInfoVatList.size()>0){
        	    			Iterator iteratorvat = comInfoVatList.iterator();	
        	        		while (iteratorvat.hasNext()) {                                        
        	        			ComInforDto comInforDtoVat = (ComInforDto) iteratorvat.next();
		  	        			itemValue1 = Double.parseDouble(idecimalFormat.format(comInforDtoVat.getPremium()));
		  	        			itemno++;
		  	        			FzItemDto fzItemDto = new FzItemDto();
		  	                	fzItemDto.setAccNo(fzAccDto.getAccNo());
		  	                	fzItemDto.setItemNo(itemno);
		  	                	fzItemDto.setItemCode(accItemDto.getItemCode());
		  	                	fzItemDto.setCurrency1(comInforDtoVat.getCurrency());
		  	                	fzItemDto.setItemValue1(itemValue1);
		  	                	fzItemDto.setFlag(comInforDtoVat.getTaxFlag());
		  	            		//计算科目摊回金额，并为科目项定位
		  	                	balance = iCalItemValueAndPosition("B",prpdAccItemList.getResult(),fzItemDto,itemValue1,balance);
		  	                	// 重新规整科目项的值
		  	                	fzItemDto.setCurrency(fzItemDto.getCurrency1());
		  	                	fzItemDto.setItemValue(fzItemDto.getItemValue1());
		  	                	fzItemList.add(fzItemDto);  
		  	                   
		  	                	//含税时追加税额科目：两条08（C），三条09（D）
		  	                	if("1".equals(comInforDtoVat.getTaxFlag())){
		  	                		itemValue1 = Double.parseDouble(idecimalFormat.format(comInforDtoVat.getTaxFee()));
				  	        		itemno++;
				  	        		fzItemDto = new FzItemDto();
				  	        		fzItemDto.setAccNo(fzAccDto.getAccNo());
				  	            	fzItemDto.setItemNo(itemno);
				  	            	fzItemDto.setItemCode("08");
				  	            	fzItemDto.setCurrency1(comInforDtoVat.getCurrency());
				  	            	fzItemDto.setItemValue1(itemValue1);
				  	            	fzItemDto.setFlag("0");
				  	            	//为当前公司客户创建特殊科目
									iCalItemName("B",prpdAccItemList.getResult(),fzItemDto,itemValue1);
									// 重新规整科目项的值
									fzItemDto.setCurrency(fzItemDto.getCurrency1());
									fzItemDto.setItemValue(fzItemDto.getItemValue1());
				  	            	fzItemDto.setItemFlag("C");
									fzItemList.add(fzItemDto);
									itemValue1 = Double.parseDouble(idecimalFormat.format(comInforDtoVat.getTaxFee()));
									itemno++;
				  	        		fzItemDto = new FzItemDto();
				  	        		fzItemDto.setAccNo(fzAccDto.getAccNo());
				  	            	fzItemDto.setItemNo(itemno);
				  	            	fzItemDto.setItemCode("08");
				  	            	fzItemDto.setCurrency1(comInforDtoVat.getCurrency());
				  	            	fzItemDto.setItemValue1(itemValue1);
				  	            	fzItemDto.setFlag("1");
		  	                		iCalItemName("B", prpdAccItemList.getResult(), fzItemDto, itemValue1);
		  	                		// 重新规整科目项的值
		  	                		fzItemDto.setCurrency(fzItemDto.getCurrency1());
		  	                		fzItemDto.setItemValue(fzItemDto.getItemValue1());
				  	            	fzItemDto.setItemFlag("C");
				  	            	
									fzItemList.add(fzItemDto);
									itemValue1 = Double.parseDouble(idecimalFormat.format(comInforDtoVat.getTaxFee()));
									itemno++;
				  	        		fzItemDto = new FzItemDto();
				  	        		fzItemDto.setAccNo(fzAccDto.getAccNo());
				  	            	fzItemDto.setItemNo(itemno);
				  	            	fzItemDto.setItemCode("09");
				  	            	fzItemDto.setCurrency1(comInforDtoVat.getCurrency());
				  	            	fzItemDto.setItemValue1(itemValue1);
				  	            	fzItemDto.setFlag("1");
		  	                		iCalItemName("B", prpdAccItemList.getResult(), fzItemDto, itemValue1);
		  	                		// 重新规整科目项的值
		  	                		fzItemDto.setCurrency(fzItemDto.getCurrency1());
		  	                		fzItemDto.setItemValue(fzItemDto.getItemValue1());
				  	            	fzItemDto.setItemFlag("D");
									fzItemList.add(fzItemDto);
									itemValue1 = Double.parseDouble(idecimalFormat.format(comInforDtoVat.getTaxFee()));
									itemno++;
				  	        		fzItemDto = new FzItemDto();
				  	        		fzItemDto.setAccNo(fzAccDto.getAccNo());
				  	            	fzItemDto.setItemNo(itemno);
				  	            	fzItemDto.setItemCode("09");
				  	            	fzItemDto.setCurrency1(comInforDtoVat.getCurrency());
				  	            	fzItemDto.setItemValue1(itemValue1);
				  	            	fzItemDto.setFlag("2");
		  	                		iCalItemName("B", prpdAccItemList.getResult(), fzItemDto, itemValue1);
		  	                		// 重新规整科目项的值
		  	                		fzItemDto.setCurrency(fzItemDto.getCurrency1());
		  	                		fzItemDto.setItemValue(fzItemDto.getItemValue1());
				  	            	fzItemDto.setItemFlag("D");
									fzItemList.add(fzItemDto);
									itemValue1 = Double.parseDouble(idecimalFormat.format(comInforDtoVat.getTaxFee()));
									itemno++;
				  	        		fzItemDto = new FzItemDto();
				  	        		fzItemDto.setAccNo(fzAccDto.getAccNo());
				  	            	fzItemDto.setItemNo(itemno);
				  	            	fzItemDto.setItemCode("09");
				  	            	fzItemDto.setCurrency1(comInforDtoVat.getCurrency());
				  	            	fzItemDto.setItemValue1(itemValue1);
				  	            	fzItemDto.setFlag("3");
		  	                		iCalItemName("B", prpdAccItemList.getResult(), fzItemDto, itemValue1);
		  	                		// 重新规整科目项的值
		  	                		fzItemDto.setCurrency(fzItemDto.getCurrency1());
		  	                		fzItemDto.setItemValue(fzItemDto.getItemValue1());
				  	            	fzItemDto.setItemFlag("D");
									fzItemList.add(fzItemDto);
								}
						}
        	        		//VAT明细已生成科目项，不再按客户保费生成
        	        		finditem = false;
        	        		break;
        	    		}
        				itemValue1 = Double.parseDouble(idecimalFormat.format(comInfoDto.getPremium()));
        				finditem = true;
        				itemno++;
        				break;
        			case 3:
        				itemValue1 = Double.parseDouble(idecimalFormat.format(comInfoDto.getCashLoss()));
        				finditem = true;
        				itemno++;
	        			break;
        			default:       				
	        			//根据险类属性比较科目和客户
	        			if (comInfoDto.getBelongType().equals(accItemDto.getBelongType())&&
	        					comInfoDto.getCurrency().equals(accItemDto.getCurrency())){
	        				itemno++;
	        				if ("03".equals(accItemDto.getItemCode())){	
	        					itemValue1 = Double.parseDouble(idecimalFormat.format(accItemDto.getItemValue()*comInfoDto.getPremiumBusiRate()));
	        				}else{
	        					itemValue1 = Double.parseDouble(idecimalFormat.format(accItemDto.getItemValue()*comInfoDto.getPremiumRate()));
	        				}
	        				finditem = true;
	        			}
	        			break;
        			}
        		if (finditem){
        			FzItemDto fzItemDto = new FzItemDto();
        			fzItemDto.setAccNo(fzAccDto.getAccNo());
        			fzItemDto.setItemNo(itemno);
        			fzItemDto.setItemCode(accItemDto.getItemCode());
        			fzItemDto.setCurrency1(comInfoDto.getCurrency());
        			fzItemDto.setItemValue1(itemValue1);
        			// For these rows the flag holds the item code.
        			fzItemDto.setFlag(accItemDto.getItemCode());
        			//计算科目摊回金额，并为科目项定位
            		balance = iCalItemValueAndPosition("B",prpdAccItemList.getResult(),fzItemDto,itemValue1,balance);
            		// 重新规整科目项的值
            		fzItemDto.setCurrency(fzItemDto.getCurrency1());
            		fzItemDto.setItemValue(fzItemDto.getItemValue1());
            		fzItemList.add(fzItemDto);
        		}
        	}
        	//为当前公司客户填充数据
        	fzAccDto.setPayCode(comInfoDto.getComCode());
        	fzAccDto.setComCode(fzAccDto.getPayCode());
        	fzAccDto.setComName(comInfoDto.getComName());
        	fzAccDto.setPayName(comInfoDto.getComName());
        	//摊回比例
        	fzAccDto.setShareRate(comInfoDto.getPremiumRate());
        	//币种赋值
        	fzAccDto.setCurrency1(comInfoDto.getCurrency());
        	//余额
        	fzAccDto.setBalance1(balance);
        	fzAccDto.setFlag("0000000000");
        	//业务标志
        	if (type.equals("0")){
        		fzAccDto.setBusinessFlag(comInfoDto.getBusinessFlag());
        	}else{
        		// Without splitting by business flag, the account is marked "9".
        		fzAccDto.setBusinessFlag("9");
        	}
        	//汇率
        	fzAccDto.setExchRate1(1);
        	fzAccDto.setCurrency(fzAccDto.getCurrency1());
        	fzAccDto.setBalance(fzAccDto.getBalance1());
        	// The third character carries the company type (1 or 2), and the seventh is set just
        	// below from the belong type. Example: company type "1" with belong type "05" gives
        	// "0010001000".
        	if (comInfoDto.getComType().equals("1")){
        		fzAccDto.setFlag("0010000000");
        	}else{
        		fzAccDto.setFlag("0020000000");
        	}
        	//根据险类属性设置标志位第7位
        	if (belongType.equals("00")){
        		fzAccDto.setFlag(fzAccDto.getFlag().substring(0,6)+"0"+fzAccDto.getFlag().substring(7));
        		//赋值未决赔款
        		fzAccDto.setOsLoss(comInfoDto.getOsLoss());
        		//为险类属性赋值
        		fzAccDto.setBelongType("00");
        	}else{
        		fzAccDto.setOsLoss(0);
        		fzAccDto.setFlag(fzAccDto.getFlag().substring(0,6)+"1"+fzAccDto.getFlag().substring(7));
        		//为险类属性赋值 
        		fzAccDto.setBelongType(belongType);
        	}
        	fzAccList.add(fzAccDto);
    	}
    }

    /**
     * 根据传入的分保再保保费、赔款、未决赔款、现金赔款信息，将其合并到comInfoList中
     * 参数：comInfoList(保费情况信息),accPremiumDtoList(分保再保保费),accPayValueDtoList（分保再保赔款）,
     *      cashLossList（现金赔款）,accOsDtoList（分保再保未决赔款）
     * 结果：comInfoList(加入了所有的保费，赔款，未决赔款和现金赔款),sumPremiumList(保费总计),
     *         sumPayList(赔款总计)
     * @throws Exception
     */
    public void iCrtOTtyBCalComInfo(Collection comInfoList,
                                    Collection accPremiumDtoList,
                                    Collection accPayValueDtoList,
                                    Collection cashLossList, Collection accOsDtoList,
                                    Collection sumPremiumList,
                                    Collection sumPayList, DBManager dbManager) throws Exception {
        AccPremiumDto accPremiumDto = new AccPremiumDto();
        AccPayValueDto sumPremiumDto = new AccPayValueDto();
        ComInforDto comInfoDto = new ComInforDto();
        AccPayValueDto payValueDto = new AccPayValueDto();
        AccPayValueDto payDto = new AccPayValueDto();
        AccRepayDto osLossDto = new AccRepayDto();
        FzAccDto cashLossDto = new FzAccDto();

        Iterator itcominfo = comInfoList.iterator();
        Iterator itsumpremium = sumPremiumList.iterator();

        DecimalFormat idecimalFormat = new DecimalFormat("0.00");
        DecimalFormat idecimalFormatTen = new DecimalFormat("0.0000000000");

        boolean find = false;

        ArrayList comInforVatTaxDtoList = new ArrayList();
        Iterator itcominfovat = comInforVatTaxDtoList.iterator();
        ComInforDto comInfoDtovat = new ComInforDto();

        //分保再保保费
        if(accPremiumDtoList.size() != 0) {
            for(Iterator it = accPremiumDtoList.iterator(); it.hasNext(); ) {

                accPremiumDto = (AccPremiumDto) it.next();
                //若计算出的分保保费结果不为0
                if(accPremiumDto.getPremium() != 0) {
                    //逐个将保费加入到comInfoList
                    itcominfo = comInfoList.iterator();
                    while(itcominfo.hasNext()) {
                        // find is reset for each row tried, so after the loop it tells whether any
                        // row matched. A matching row stops the search, so only the first match
                        // receives the amount.
                        find = false;
                        comInfoDto = (ComInforDto) itcominfo.next();
                        if(comInfoDto.getComCode().equals(accPremiumDto.
                                getPayCode()) &&
                                comInfoDto.getBelongType().equals(accPremiumDto.
                                getBelongType()) &&
                                comInfoDto.getBusinessFlag().equals(accPremiumDto.
                                getBusinessFlag()) &&
                                comInfoDto.getCurrency().equals(accPremiumDto.
                                getCurrency())) {
                            find = true;
                            // Every amount is rounded to two decimals before it is added, e.g.
                            // 12.3456 becomes 12.35. Sums are therefore built from rounded parts
                            // rather than rounded once at the end.
                            comInfoDto.setPremium(comInfoDto.getPremium() +
                                                  Double.parseDouble(idecimalFormat.
                                    format(
                                    accPremiumDto.getPremium())));
                            break;
                        }
                    }
                    // No row matched the four keys. A new row is made and the company name is
                    // looked up from the database, once per new row.
                    if(!find) {
                        comInfoDto = new ComInforDto();
                        comInfoDto.setComCode(accPremiumDto.getPayCode());
                        comInfoDto.setComName(new BLPrpDcompanyAction().
                                              getComCName(dbManager,
                                               accPremiumDto.getPayCode()));
                        comInfoDto.setComType(accPremiumDto.getCoinsType());
                        comInfoDto.setBusinessFlag(accPremiumDto.
                                getBusinessFlag());
                        comInfoDto.setBelongType(accPremiumDto.getBelongType());
                        comInfoDto.setCurrency(accPremiumDto.getCurrency());
                        comInfoDto.setPremium(Double.parseDouble(idecimalFormat.
                                format(
                                accPremiumDto.getPremium())));
                        comInfoList.add(comInfoDto);
                    }

                    //按税标志分别汇总保费及税额
                    itcominfovat = comInforVatTaxDtoList.iterator();
                    while(itcominfovat.hasNext()) {
                        find = false;
                        comInfoDto = (ComInforDto) itcominfovat.next();
                        if(comInfoDto.getComCode().equals(accPremiumDto.
                                getPayCode()) &&
                                comInfoDto.getBelongType().equals(accPremiumDto.
                                getBelongType()) &&
                                comInfoDto.getBusinessFlag().equals(accPremiumDto.
                                getBusinessFlag()) &&
                                comInfoDto.getTaxFlag().equals(accPremiumDto.
                                getTaxFlag()) &&
                                comInfoDto.getCurrency().equals(accPremiumDto.
                                getCurrency())) {
                            find = true;
                            comInfoDto.setTaxFee(comInfoDto.getTaxFee() +
                                                 Double.parseDouble(
                                                         idecimalFormat.format(
                                    accPremiumDto.getTaxFee())));
                            comInfoDto.setPremium(comInfoDto.getPremium() +
                                                  Double.parseDouble(idecimalFormat.
                                    format(accPremiumDto.getPremium())));
                            break;
                        }
                    }
                    if(!find) {
                        comInfoDto = new ComInforDto();
                        comInfoDto.setComCode(accPremiumDto.getPayCode());
                        comInfoDto.setComName(new BLPrpDcompanyAction().getComCName(
                                dbManager, accPremiumDto.getPayCode()));
                        comInfoDto.setComType(accPremiumDto.getCoinsType());
                        comInfoDto.setBusinessFlag(accPremiumDto.getBusinessFlag());
                        comInfoDto.setBelongType(accPremiumDto.getBelongType());
                        comInfoDto.setCurrency(accPremiumDto.getCurrency());

                        comInfoDto.setTaxFlag(accPremiumDto.getTaxFlag());
                        comInfoDto.setTaxFee(Double.
                                             parseDouble(idecimalFormat.format(
                                accPremiumDto.getTaxFee())));
                        comInfoDto.setPremium(Double.parseDouble(idecimalFormat.format(
                                accPremiumDto.getPremium())));

                        comInforVatTaxDtoList.add(comInfoDto);
                    }

                    //判断该分保项所对应的账单是否已由保费加入汇总的保费合计(sumPremiumList)中
                    find = false;
                    // Premium totals are keyed by belong type and currency only, so rows from
                    // different companies and business flags share one total, which is what makes
                    // premiumRate a share of that total.
                    for(itsumpremium = sumPremiumList.iterator();
                                itsumpremium.hasNext(); ) {
                        sumPremiumDto = (AccPayValueDto) itsumpremium.
                                        next();
                        //若加入则返回找到,并跳出循环，去找下一个
                        if(sumPremiumDto.getBelongType().equals(accPremiumDto.
                                getBelongType())
                           && sumPremiumDto.getCurrency().equals(accPremiumDto.
                                getCurrency())) {
                            find = true;
                            // payValueBusi counts only tax flag "0" premiums, while payValue below
                            // counts every premium whatever its tax flag.
                            if("0".equals(accPremiumDto.getTaxFlag())) {
                                sumPremiumDto.setPayValueBusi(sumPremiumDto.
                                        getPayValueBusi() +
                                        Double.parseDouble(idecimalFormat.format(
                                        accPremiumDto.getPremium())));
                            }
                            sumPremiumDto.setPayValue(sumPremiumDto.getPayValue() +
                                                      Double.parseDouble(idecimalFormat.
                                    format(accPremiumDto.getPremium())));
                            break;
                        }
                    }
                    //若该分项对应的账单未加入到汇总的保费合计(sumPremiumList)中
                    if(!find) {
                        sumPremiumDto = new AccPayValueDto();
                        sumPremiumDto.setCurrency(accPremiumDto.getCurrency());
                        sumPremiumDto.setBusinessFlag(accPremiumDto.
                                getBusinessFlag());
                        sumPremiumDto.setBelongType(accPremiumDto.getBelongType());
                        if("0".equals(accPremiumDto.getTaxFlag())) {
                            sumPremiumDto.setPayValueBusi(Double.
                                    parseDouble(idecimalFormat.format(
                                    accPremiumDto.getPremium())));
                        }
                        sumPremiumDto.setPayValue(Double.parseDouble(idecimalFormat.
                                format(accPremiumDto.getPremium())));
                        sumPremiumList.add(sumPremiumDto);
                    }
                }
            }
        }
        //挂接按税标志汇总的明细，并计算保费比例
        for(itcominfo = comInfoList.iterator(); itcominfo.hasNext(); ) {
            comInfoDto = (ComInforDto) itcominfo.next();
            for(itcominfovat = comInforVatTaxDtoList.iterator();
                        itcominfovat.hasNext(); ) {
                comInfoDtovat = (ComInforDto) itcominfovat.next();
                if(comInfoDto.getComCode().equals(
                        comInfoDtovat.getComCode())
                   && comInfoDto.getBelongType().equals(
                        comInfoDtovat.getBelongType())
                   && comInfoDto.getBusinessFlag().equals(
                        comInfoDtovat.getBusinessFlag())
                   && comInfoDto.getCurrency().equals(
                        comInfoDtovat.getCurrency())) {
                    comInfoDto.getComInforVatTaxDtoList().add(comInfoDtovat);
                    // Only tax flag "0" rows feed premiumBusi, in step with how payValueBusi is
                    // totalled in sumPremiumList, so premiumBusiRate compares like with like.
                    if("0".equals(comInfoDtovat.getTaxFlag())) {
                        comInfoDto.setPremiumBusi(comInfoDto.getPremiumBusi() +
                                                  Double.parseDouble(
                                                          idecimalFormat.format(
                                comInfoDtovat.getPremium())));
                    }
                }
            }
            for(itsumpremium = sumPremiumList.iterator();
                        itsumpremium.hasNext(); ) {
                sumPremiumDto = (AccPayValueDto) itsumpremium.
                                next();
                if(comInfoDto.getBelongType().equals(sumPremiumDto.
                        getBelongType())
                   && comInfoDto.getCurrency().equals(sumPremiumDto.
                        getCurrency())) {
                    if(sumPremiumDto.getPayValue() != 0) {
                        // The rate is rounded to ten decimals, e.g. 100 / 300 gives 0.3333333333.
                        // When the total is zero the rate is left at whatever value the row
                        // already held.
                        comInfoDto.setPremiumRate(Double.parseDouble(idecimalFormatTen.
                                format(comInfoDto.
                                       getPremium() /
                                       sumPremiumDto.getPayValue())));
                    }
                    if(sumPremiumDto.getPayValueBusi() != 0) {
                        comInfoDto.setPremiumBusiRate(Double.parseDouble(
                                idecimalFormatTen.format(comInfoDto.
                                getPremiumBusi() /
                                sumPremiumDto.getPayValueBusi())));
                    }
                    break;
                }
            }
        }
        //分保再保赔款
        if(accPayValueDtoList.size() != 0) {
            //逐个将分保再保赔款加入到comInfoDto中
            for(Iterator itpayvalue = accPayValueDtoList.iterator(); itpayvalue.
                    hasNext(); ) {
                payValueDto = (AccPayValueDto) itpayvalue.next();

                // Zero losses are skipped, so they neither create a row nor touch sumPayList.
                if(payValueDto.getPayValue() != 0) {
                    itcominfo = comInfoList.iterator();
                    while(itcominfo.hasNext()) {
                        find = false;
                        comInfoDto = (ComInforDto) itcominfo.next();
                        // Paid losses only match rows whose belong type is "00", whatever belong
                        // type the premium rows used. An unmatched loss creates a new row with
                        // belong type "00".
                        if(comInfoDto.getComCode().equals(payValueDto.getPayCode())
                           && comInfoDto.getBusinessFlag().equals(payValueDto.
                                getBusinessFlag())
                           && comInfoDto.getBelongType().equals("00")
                           && comInfoDto.getCurrency().equals(payValueDto.getCurrency())) {
                            find = true;
                            comInfoDto.setLoss(comInfoDto.getLoss() +
                                               Double.parseDouble(idecimalFormat.
                                format(payValueDto.getPayValue())));
                            break;
                        }
                    }
                    if(!find) {
                        comInfoDto = new ComInforDto();
                        comInfoDto.setComCode(payValueDto.getPayCode());
                        comInfoDto.setComName(new BLPrpDcompanyAction().getComCName(
                                dbManager, payValueDto.getPayCode()));
                        comInfoDto.setComType(payValueDto.getCoinsType());
                        comInfoDto.setBusinessFlag(payValueDto.getBusinessFlag());
                        comInfoDto.setBelongType("00");
                        comInfoDto.setCurrency(payValueDto.getCurrency());
                        comInfoDto.setLoss(Double.parseDouble(idecimalFormat.format(
                                payValueDto.getPayValue())));
                        comInfoList.add(comInfoDto);
                    }

                    find = false;
                    //赔款合计只累加到sumPayList的第一项中
                    Iterator itpay = sumPayList.iterator();
                    if(itpay.hasNext()) {
                        find = true;
                        payDto = (AccPayValueDto) itpay.next();
                        payDto.setPayValue(payDto.getPayValue() +
                                           Double.parseDouble(idecimalFormat.
                                format(payValueDto.getPayValue())));
                    }
                    //若分项对应的账单未加入到汇总赔款合计(sumPayList)中
                    if(!find) {
                        // Reached only when sumPayList was empty. The payDto instance held by this
                        // method is added, and later losses accumulate into it through the branch
                        // above, so the list keeps a single entry.
                        payDto.setCurrency(payValueDto.getCurrency());
                        payDto.setBusinessFlag(payValueDto.getBusinessFlag());
                        payDto.setBusinesstype1(payValueDto.getBusinesstype1());
                        payDto.setPayValue(Double.parseDouble(idecimalFormat.format(
                                payValueDto.getPayValue())));
                        sumPayList.add(payDto);
                    }
                }
            }
        }
        //分保再保未决赔款
        if(accOsDtoList.size() != 0) {
            //逐个将的分保再保未决赔款加入到comInfoDto中
            for(Iterator itos = accOsDtoList.iterator(); itos.hasNext(); ) {
                osLossDto = (AccRepayDto) itos.next();
                if(osLossDto.getSumPayValue() != 0) {
                        itcominfo = comInfoList.iterator();
                        while(itcominfo.hasNext()) {
                            find = false;
                            comInfoDto = (ComInforDto) itcominfo.next();
                            // Outstanding losses use the same keys as paid losses, including the
                            // fixed belong type "00".
                            if(comInfoDto.getComCode().equals(osLossDto.getComCode())
                               && comInfoDto.getBusinessFlag().equals(osLossDto.
                                    getBusinessFlag())
                               && comInfoDto.getBelongType().equals("00")
                               && comInfoDto.getCurrency().equals(osLossDto.getCurrency())) {
                                find = true;
                                comInfoDto.setOsLoss(comInfoDto.getOsLoss() +
                                                     Double.parseDouble(
                                                             idecimalFormat.format(
                                        osLossDto.getSumPayValue())));
                                break;
                            }
                        }
                        if(!find) {
                            comInfoDto = new ComInforDto();
                            comInfoDto.setComCode(osLossDto.getComCode());
                            comInfoDto.setComName(new BLPrpDcompanyAction().
                                                  getComCName(dbManager,
                                    osLossDto.getComCode()));
                            comInfoDto.setBusinessFlag(osLossDto.getBusinessFlag());
                            comInfoDto.setBelongType("00");
                            comInfoDto.setCurrency(osLossDto.getCurrency());
                            comInfoDto.setOsLoss(Double.parseDouble(idecimalFormat.
                                    format(osLossDto.getSumPayValue())));
                            comInfoList.add(comInfoDto);
                        }

                }
            }
        }
        //处理现金赔款
        if(cashLossList.size() != 0) {
            //逐个吧现金赔款加到comInfoDto中
            for(Iterator itcashloss = cashLossList.iterator(); itcashloss.hasNext(); ) {
                cashLossDto = (FzAccDto) itcashloss.next();
                // Cash balances are added without rounding and only to a row that already matches.
                // A cash loss with no matching row is not recorded.
                if(cashLossDto.getBalance() != 0) {
                    itcominfo = comInfoList.iterator();
                    while(itcominfo.hasNext()) {
                        find = false;
                        comInfoDto = (ComInforDto) itcominfo.next();
                        if(comInfoDto.getComCode().equals(cashLossDto.getPayCode())
                           && comInfoDto.getBusinessFlag().equals(cashLossDto.
                                getBusinessFlag())
                           && comInfoDto.getBelongType().equals(cashLossDto.
                                getBelongType())
                           && comInfoDto.getCurrency().equals(cashLossDto.getCurrency())) {
                            find = true;
                            comInfoDto.setCashLoss(comInfoDto.getCashLoss() +
                                                   cashLossDto.getBalance());
                            break;
                        }
                        find = false;
                        if(false != false) {
                            comInfoDto.setComCode(cashLossDto.getPayCode());
                            comInfoDto.setBusinessFlag(cashLossDto.getBusinessFlag());
                            comInfoDto.setBelongType(cashLossDto.getBelongType());
                            comInfoDto.setCurrency(cashLossDto.getCurrency());
                            comInfoDto.setCashLoss(cashLossDto.getBalance());
                            comInfoList.add(comInfoDto);
                        }
                    }
                }
            }
        }
    }
    /**
     * Fetches outstanding-loss rows for one treaty section through DBRepay. The result is a
     * collection a caller can pass as accOsDtoList above.
     */
    public Collection iCrtOTtyBCalOSLoss(String treatyNo, String sectionNo,
                                         String startDate, String endDate,
                                         String classCode,
                                         String type, DBManager dbManager) throws Exception {
            Collection accOsDtoList = new ArrayList();
            accOsDtoList = new DBRepay().getRepayInfoOfTty(treatyNo, sectionNo, "",
                     classCode, endDate, "B", "",
                     type, dbManager);
            return accOsDtoList;

    }

	/**
	 * Splits one reinsurance account into pay accounts per branch entry, appending them to
	 * fzPayAccList and their items to fzPayItemList.
	 */
	public void iCrtOTtyBDetailPay(Collection fzPayAccList, Collection fzPayItemList, FzAccDto fzAccDto, Collection fzItemList, Collection fzCashLossList, Collection accOsDtoList, String createrCode, String makeComCode, PageRecord prpdAccItemList, Collection fhItemList, Collection fsoBranchDPremList1, Collection fsoBranchDPayValueList1, DBManager dbManager) throws Exception {
		DecimalFormat decimalFormat = new DecimalFormat("0.00");

		BLFsoBranchDAction blFsoBranchDAction = new BLFsoBranchDAction();

		FzItemDto fzItemDto = null;
		FzAccDto fzCashLossDto = null;
		FsoBranchDDto fsoBranchDDto = null;
		FsoBranchDDto fsoBranchDPayDto = null;
		Collection fsoBranchDPremList = null;//自留险种列表
		Collection fsoBranchDPayValueList = null;//现金赔款列表
		Iterator itFzItemList = null;
		Iterator itFsoBranchDPremList = null;
		Iterator itFsoBranchDPayValueList = null;
		Collection fsoBranchDPremListVat = null;//自留险种税种列表
		Iterator itFsoBranchDPremListVat = null;
		FsoBranchDDto fsoBranchDDtoVat = null;
		Iterator itFzCashLossList = null;

		FzPayItemDto fzPayItemDto = null;
		String strPayAccNo = "";
		String accNo = "";
		String conditions = "";
		double dblItemValue1 = 0.00;
		double dblCurrValue = 0.00;
		double dblCurrValue1 = 0.00;
		double dblSumBalance1 = 0.00;
		double dblSumBalance = 0.00;
		double[] dblSumItemValue1 = null;
		double[] dblSumItemValue = null;
		boolean find;
		ArrayList riskComCode = new ArrayList();
		double balance=0.0;
		double balance1=0.0;
		int intEndCount = 0;
		int intCount = 0;
		find = false;
		accNo = fzAccDto.getAccNo();
		// Sized size()+1 and indexed by getItemNo(), so item numbers must lie between 0 and the
		// number of items.
		dblSumItemValue1 = new double[fzItemList.size() + 1];
		dblSumItemValue = new double[fzItemList.size() + 1];
		//只有存在非零的01/08/09/11项目时，才使用传入的摊分列表
		itFzItemList = fzItemList.iterator();
		while(itFzItemList.hasNext()) {
			fzItemDto = (FzItemDto)itFzItemList.next();
			dblSumItemValue1[fzItemDto.getItemNo()] = 0;
			dblSumItemValue[fzItemDto.getItemNo()] = 0;
			fsoBranchDPremList = new ArrayList();
			fsoBranchDPayValueList = new ArrayList();
			if(fzItemDto.getItemCode().equals("01") || fzItemDto.getItemCode().equals("08") || fzItemDto.getItemCode().equals("09") || fzItemDto.getItemCode().equals("11")) {							
				dblItemValue1 = fzItemDto.getItemValue1();
				if (dblItemValue1 != 0.00) {
					fsoBranchDPremList = fsoBranchDPremList1;
					fsoBranchDPayValueList = fsoBranchDPayValueList1;
					break;
				}	
			}
		}

		if (fsoBranchDPremList.size() != 0 || fsoBranchDPayValueList.size() != 0) {
			intEndCount = fsoBranchDPremList.size();
			itFsoBranchDPremList = fsoBranchDPremList.iterator();
			while(itFsoBranchDPremList.hasNext()) {
				intCount++;
				balance=0.0;
				balance1=0.0;
				fsoBranchDDto = (FsoBranchDDto)itFsoBranchDPremList.next();
				// The pay account number is accNo + riskCode + counter, with the counter
				// zero-padded to two digits: count 3 gives "03" and count 12 gives "12". The
				// counter carries on in the second loop, so numbers never repeat within one call.
				if (intCount < 10) {
					strPayAccNo = accNo + fsoBranchDDto.getRiskCode() + "0" + intCount;
				} else {
					strPayAccNo = accNo + fsoBranchDDto.getRiskCode() + intCount;
				}

				FzPayAccDto fzPayAccDto = new FzPayAccDto();
				fzPayAccDto.setPayAccNo(strPayAccNo);
				fzPayAccDto.setAccNo(fzAccDto.getAccNo());
				fzPayAccDto.setOptType(fzAccDto.getOptType());
				fzPayAccDto.setAccType(fzAccDto.getAccType());
				fzPayAccDto.setAccKind(fzAccDto.getAccKind());
				fzPayAccDto.setComCode(fsoBranchDDto.getComCode());
				fzPayAccDto.setComName(new BLPrpDcompanyAction().getComCName(dbManager,fsoBranchDDto.getComCode()));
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
				// The risk code must have at least two characters.
				fzPayAccDto.setClassCode(fsoBranchDDto.getRiskCode().substring(0, 2));
				fzPayAccDto.setRiskCode(fsoBranchDDto.getRiskCode());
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
				fzPayAccDto.setBelongType(fzAccDto.getBelongType());
				fzPayAccDto.setBusinessFlag(fzAccDto.getBusinessFlag());
				fzPayAccDto.setBusinessType1(fsoBranchDDto.getBusinessType1());
				fzPayAccDto.setFlag("0000000000");	
				//用于判断分出险种现金赔款是否合并				
				FzPayAccDto fzPayAccDtoOld = new FzPayAccDto();
				fzPayAccDtoOld.setComCode(fsoBranchDDto.getComCode());
				fzPayAccDtoOld.setRiskCode(fsoBranchDDto.getRiskCode());
				fzPayAccDtoOld.setBusinessType1(fsoBranchDDto.getBusinessType1());
				riskComCode.add(fzPayAccDtoOld);
				itFzItemList = fzItemList.iterator();
				while(itFzItemList.hasNext()) {					
					fzItemDto = (FzItemDto)itFzItemList.next();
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
					fzPayItemDto.setBusinesstype1(fzPayAccDto.getBusinessType1());
					if(fzItemDto.getItemCode().equals("01") || fzItemDto.getItemCode().equals("08") || fzItemDto.getItemCode().equals("09") || fzItemDto.getItemCode().equals("11") || fzItemDto.getItemCode().equals("12")) {
						 if(fzItemDto.getItemCode().equals("01")) {
							// Takes the PayValue of the first VAT entry whose taxFlag equals this
							// item's flag.
							fsoBranchDPremListVat = fsoBranchDDto.getFsoBranchDVatList();
							itFsoBranchDPremListVat = fsoBranchDPremListVat.iterator();
							String taxFlag;
							while(itFsoBranchDPremListVat.hasNext()) {
								fsoBranchDDtoVat = (FsoBranchDDto)itFsoBranchDPremListVat.next();
								taxFlag = fsoBranchDDtoVat.getTaxFlag();
								if (fzItemDto.getFlag().equals(taxFlag)) {
									// Rounding goes through format and parseDouble, so the default
									// locale must use '.' as its decimal separator. The converted
									// value is rounded from the unrounded amount, not from
									// dblCurrValue1. For example, 10.126 at rate 7 gives 70.88,
									// not 10.13 × 7 = 70.91.
									dblCurrValue1 = Double.parseDouble(decimalFormat.format(fsoBranchDDtoVat.getPayValue()));
									fzPayItemDto.setItemValue1(dblCurrValue1);
									dblSumItemValue1[fzItemDto.getItemNo()] += dblCurrValue1;
									dblCurrValue = Double.parseDouble(decimalFormat.format(fsoBranchDDtoVat.getPayValue() * fzAccDto.getExchRate1()));
									fzPayItemDto.setItemValue(dblCurrValue);
									dblSumItemValue[fzItemDto.getItemNo()] += dblCurrValue;
									break;
								}												
							}
						} else if (fzItemDto.getItemCode().equals("08")) {
							// Items 08 and 09 both read TaxFee from the first VAT entry with
							// taxFlag "1".
							fsoBranchDPremListVat = fsoBranchDDto.getFsoBranchDVatList();
							itFsoBranchDPremListVat = fsoBranchDPremListVat.iterator();
							String taxFlag;//税种
							while(itFsoBranchDPremListVat.hasNext()) {
								fsoBranchDDtoVat = (FsoBranchDDto)itFsoBranchDPremListVat.next();
								taxFlag = fsoBranchDDtoVat.getTaxFlag();
								if ("1".equals(taxFlag)) {
									dblCurrValue1 = Double.parseDouble(decimalFormat.format(fsoBranchDDtoVat.getTaxFee()));
									fzPayItemDto.setItemValue1(dblCurrValue1);
									dblSumItemValue1[fzItemDto.getItemNo()] += dblCurrValue1;
									dblCurrValue = Double.parseDouble(decimalFormat.format(fsoBranchDDtoVat.getTaxFee() * fzAccDto.getExchRate1()));
									fzPayItemDto.setItemValue(dblCurrValue);
									dblSumItemValue[fzItemDto.getItemNo()] += dblCurrValue;
									break;
								}												
							}
						} else if (fzItemDto.getItemCode().equals("09")) {
							fsoBranchDPremListVat = fsoBranchDDto.getFsoBranchDVatList();
							itFsoBranchDPremListVat = fsoBranchDPremListVat.iterator();
							String taxFlag;//税种
							while(itFsoBranchDPremListVat.hasNext()) {
								fsoBranchDDtoVat = (FsoBranchDDto)itFsoBranchDPremListVat.next();
								taxFlag = fsoBranchDDtoVat.getTaxFlag();
								if ("1".equals(taxFlag)) {
									dblCurrValue1 = Double.parseDouble(decimalFormat.format(fsoBranchDDtoVat.getTaxFee()));
									fzPayItemDto.setItemValue1(dblCurrValue1);
									dblSumItemValue1[fzItemDto.getItemNo()] += dblCurrValue1;
									dblCurrValue = Double.parseDouble(decimalFormat.format(fsoBranchDDtoVat.getTaxFee() * fzAccDto.getExchRate1()));
									fzPayItemDto.setItemValue(dblCurrValue);
									dblSumItemValue[fzItemDto.getItemNo()] += dblCurrValue;
									break;
								}												
							}
						} else if (fzItemDto.getItemCode().equals("11")) {//赔款
							// Matched on risk, company and businessType1. If several entries
							// match, the item keeps the last value while the running sums add
							// every match.
							itFsoBranchDPayValueList = fsoBranchDPayValueList.iterator();
							while(itFsoBranchDPayValueList.hasNext()) {
								fsoBranchDPayDto = (FsoBranchDDto)itFsoBranchDPayValueList.next();
								if (fsoBranchDPayDto.getRiskCode().equals(fsoBranchDDto.getRiskCode()) && fsoBranchDPayDto.getComCode().equals(fsoBranchDDto.getComCode()) && fsoBranchDPayDto.getBusinessType1().equals(fsoBranchDDto.getBusinessType1())) {
									dblCurrValue1 = Double.parseDouble(decimalFormat.format(fsoBranchDPayDto.getPayValue()));
									fzPayItemDto.setItemValue1(dblCurrValue1);
									dblSumItemValue1[fzItemDto.getItemNo()] += dblCurrValue1;
									dblCurrValue = Double.parseDouble(decimalFormat.format(fsoBranchDPayDto.getPayValue() * fzAccDto.getExchRate1()));
									fzPayItemDto.setItemValue(dblCurrValue);
									dblSumItemValue[fzItemDto.getItemNo()] += dblCurrValue;
							    }
							}
						}else if (fzItemDto.getItemCode().equals("12")) {//现金赔款
							// Cash loss balances are matched on the same three keys as the payment
							// list.
							itFzCashLossList = fzCashLossList.iterator();
							while(itFzCashLossList.hasNext()) {
								fzCashLossDto = (FzAccDto)itFzCashLossList.next();
								if ((fzCashLossDto.getRiskCode().equals(fsoBranchDDto.getRiskCode())) &&
								    (fzCashLossDto.getComCode().equals(fsoBranchDDto.getComCode())) &&
								    (fzCashLossDto.getBusinessType1().equals(fsoBranchDDto.getBusinessType1())))
								    {
									dblCurrValue1 = Double.parseDouble(decimalFormat.format(fzCashLossDto.getBalance()));
									fzPayItemDto.setItemValue1(dblCurrValue1);
									dblSumItemValue1[fzItemDto.getItemNo()] += dblCurrValue1;
									dblCurrValue = Double.parseDouble(decimalFormat.format(fzCashLossDto.getBalance() * fzAccDto.getExchRate1()));
									fzPayItemDto.setItemValue(dblCurrValue);
									dblSumItemValue[fzItemDto.getItemNo()] += dblCurrValue;
								}
							}
						}
					} else {
						Iterator ititem = fhItemList.iterator();
						while (ititem.hasNext()) {
							FhItemDto fhItemDto = (FhItemDto)ititem.next();
							// Rate items are matched by item code, and the first match ends the
							// search. With no match the item keeps no values.
							if (fhItemDto.getItemNo().equals(fzItemDto.getItemCode())) {
								// The last branch gets the item total minus what earlier branches
								// received, so the parts add up exactly. For example, 100.00 over
								// three branches gives 33.33, 33.33 and then 33.34.
								if (intCount == intEndCount) {
									fzPayItemDto.setItemValue1(fzItemDto.getItemValue1() - dblSumItemValue1[fzItemDto.getItemNo()]);
									fzPayItemDto.setItemValue(fzItemDto.getItemValue() - dblSumItemValue[fzItemDto.getItemNo()]);
								} else {
								if ("03".equals(fhItemDto.getItemNo())) {
									// Item 03 is apportioned on PremiumBusi and the others on
									// NoTaxPremium, with the rate in percent. For example, rate 25
									// on 1000.00 gives 250.00.
									dblCurrValue1 = Double.parseDouble(decimalFormat.format(fhItemDto.getItemRate() * fsoBranchDDto.getPremiumBusi() / 100));
									fzPayItemDto.setItemValue1(dblCurrValue1);
									dblSumItemValue1[fzItemDto.getItemNo()] += dblCurrValue1;
									dblCurrValue = Double.parseDouble(decimalFormat.format(fhItemDto.getItemRate() * fsoBranchDDto.getPremiumBusi() * fzAccDto.getExchRate1() / 100));
									fzPayItemDto.setItemValue(dblCurrValue);
									dblSumItemValue[fzItemDto.getItemNo()] += dblCurrValue;
								} else {
									dblCurrValue1 = Double.parseDouble(decimalFormat.format(fhItemDto.getItemRate() * fsoBranchDDto.getNoTaxPremium() / 100));
									fzPayItemDto.setItemValue1(dblCurrValue1);
									dblSumItemValue1[fzItemDto.getItemNo()] += dblCurrValue1;
									dblCurrValue = Double.parseDouble(decimalFormat.format(fhItemDto.getItemRate() * fsoBranchDDto.getNoTaxPremium() * fzAccDto.getExchRate1() / 100));
									fzPayItemDto.setItemValue(dblCurrValue);
									dblSumItemValue[fzItemDto.getItemNo()] += dblCurrValue;
								}
								}
								break;
							}
						}					
					}
					//计算余额(摊回部分)
					balance=iCalPayItemValueAndPosition("B", prpdAccItemList.getResult(),fzPayItemDto, dblCurrValue,balance);
					balance1=iCalPayItemValueAndPosition("B", prpdAccItemList.getResult(),fzPayItemDto, dblCurrValue1,balance1);
					fzPayItemList.add(fzPayItemDto);
				}
				//计算余额(摊回部分)
				if (intCount == intEndCount) {
					balance1 = fzAccDto.getBalance1() - dblSumBalance1;
					balance = fzAccDto.getBalance() - dblSumBalance;
				} else {
					// Earlier branches add their rounded balances to the running sums that the
					// last branch subtracts from.
					dblCurrValue = Double.parseDouble(decimalFormat.format(balance));
					dblSumBalance1 = dblSumBalance1 + Double.parseDouble(decimalFormat.format(balance1));
					dblCurrValue1 = Double.parseDouble(decimalFormat.format(balance1));
					dblSumBalance = dblSumBalance + dblCurrValue;
					dblCurrValue = Double.parseDouble(decimalFormat.format((fzAccDto.getOsLoss() * fsoBranchDDto.getPayValue()) / dblItemValue1));	
				}		
				fzPayAccDto.setBalance(balance);
				fzPayAccDto.setBalance1(balance1);
				// Outstanding loss is matched on company, currency, businessType1 and risk. The
				// last match wins, and with no match OSLoss is left unset.
				Iterator itOsloss = accOsDtoList.iterator();
				while (itOsloss.hasNext()) {
					AccRepayDto osLossDto = (AccRepayDto)itOsloss.next();
					if ((fzPayAccDto.getComCode().equals(osLossDto.getComCode())) && (fzPayAccDto.getCurrency().equals(osLossDto.getCurrency())) && (fzPayAccDto.getBusinessType1().equals(osLossDto.getBusinessType1())) && (fzPayAccDto.getRiskCode().equals(osLossDto.getRiskCode()))) {
						fzPayAccDto.setOSLoss(osLossDto.getSumPayValue());
					}
				}
				fzPayAccList.add(fzPayAccDto);
			}
		}

		double totalPayBalance1 = 0.00;
		double totalPayBalance = 0.00;
		int fsoBranchdPayValueIndex = 0;
        //判断是否还有自留险种，现金赔款务账户
        itFsoBranchDPayValueList = fsoBranchDPayValueList.iterator();
		while(itFsoBranchDPayValueList.hasNext()) {
			fsoBranchDPayDto = (FsoBranchDDto)itFsoBranchDPayValueList.next();		
			balance=0.0;
			balance1=0.0;
			//账号需要判断是否是按险种生成。
			Iterator it=riskComCode.iterator();
			String riskCode1="";
			String comCode="";
			String businessType1="";
            while (it.hasNext()) {
            	FzPayAccDto fzPayAccDtoOld = (FzPayAccDto)it.next();
            	riskCode1=fzPayAccDtoOld.getRiskCode();
            	comCode=fzPayAccDtoOld.getComCode();
            	businessType1=fzPayAccDtoOld.getBusinessType1();
				if(fsoBranchDPayDto.getRiskCode().equals(riskCode1) && fsoBranchDPayDto.getComCode().equals(comCode) && fsoBranchDPayDto.getBusinessType1().equals(businessType1)) {
					find=true;
					break;
				}
				find=false;
			}
            if(!find) {
				if (++intCount < 10) {
					strPayAccNo = accNo + fsoBranchDPayDto.getRiskCode() + "0" + intCount;
				} else {
					strPayAccNo = accNo + fsoBranchDPayDto.getRiskCode() + intCount;
				}
				// Counts the extra accounts, to locate the last per-branch account afterwards.
				++ fsoBranchdPayValueIndex;
				FzPayAccDto fzPayAccDto = new FzPayAccDto();
				fzPayAccDto.setPayAccNo(strPayAccNo);
				fzPayAccDto.setAccNo(fzAccDto.getAccNo());
				fzPayAccDto.setOptType(fzAccDto.getOptType());
				fzPayAccDto.setAccType(fzAccDto.getAccType());
				fzPayAccDto.setAccKind(fzAccDto.getAccKind());
				fzPayAccDto.setComCode(fsoBranchDPayDto.getComCode());
				fzPayAccDto.setComName(new BLPrpDcompanyAction().getComCName(dbManager,fsoBranchDPayDto.getComCode()));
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
				fzPayAccDto.setClassCode(fsoBranchDPayDto.getRiskCode().substring(0, 2));
				fzPayAccDto.setRiskCode(fsoBranchDPayDto.getRiskCode());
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
				fzPayAccDto.setBelongType(fzAccDto.getBelongType());
				fzPayAccDto.setBusinessFlag(fzAccDto.getBusinessFlag());
				fzPayAccDto.setBusinessType1(fsoBranchDPayDto.getBusinessType1());
				fzPayAccDto.setFlag("0000000000");
				fzPayItemDto = new FzPayItemDto();
				fzPayItemDto.setPayAccNo(strPayAccNo);
				// The item number and currencies come from the last fzItemDto assigned above: the
				// last item of fzItemList if the per-branch loop ran, otherwise the item where the
				// pre-scan stopped.
				fzPayItemDto.setItemNo(fzItemDto.getItemNo());
				fzPayItemDto.setItemCode("11");
				fzPayItemDto.setItemName("赔款");
				fzPayItemDto.setItemRate(0);
				fzPayItemDto.setCurrency1(fzItemDto.getCurrency1());
				fzPayItemDto.setCurrency(fzItemDto.getCurrency());
				fzPayItemDto.setFlag("11");
				fzPayItemDto.setBusinesstype1(fsoBranchDPayDto.getBusinessType1());
								
				dblCurrValue1 = Double.parseDouble(decimalFormat.format(fsoBranchDPayDto.getPayValue()));
				fzPayItemDto.setItemValue1(dblCurrValue1);
				dblCurrValue = Double.parseDouble(decimalFormat.format(fsoBranchDPayDto.getPayValue() * fzAccDto.getExchRate1()));
				fzPayItemDto.setItemValue(dblCurrValue);

				//计算余额(摊回部分)
				balance=iCalPayItemValueAndPosition("B", prpdAccItemList.getResult(),fzPayItemDto, dblCurrValue,balance);
				balance1=iCalPayItemValueAndPosition("B", prpdAccItemList.getResult(),fzPayItemDto, dblCurrValue1,balance1);			

				fzPayAccDto.setBalance(balance);
				fzPayAccDto.setBalance1(balance1);	
				totalPayBalance1 = totalPayBalance1 + balance1;
				totalPayBalance = totalPayBalance + balance;
				Iterator itOsloss = accOsDtoList.iterator();
				while (itOsloss.hasNext()) {
					AccRepayDto osLossDto = (AccRepayDto)itOsloss.next();
					if ((fzPayAccDto.getComCode().equals(osLossDto.getComCode())) && (fzPayAccDto.getCurrency().equals(osLossDto.getCurrency())) && (fzPayAccDto.getBusinessType1().equals(osLossDto.getBusinessType1())) && (fzPayAccDto.getRiskCode().equals(osLossDto.getRiskCode()))) {
						fzPayAccDto.setOSLoss(osLossDto.getSumPayValue());
					}
				}
				fzPayItemList.add(fzPayItemDto);
				fzPayAccList.add(fzPayAccDto);
			}
		}
		//如果有现金赔款账户，修改自留险种赔款账户的应收赔款
		if (((ArrayList)fzPayAccList).size() - fsoBranchdPayValueIndex > 0 && fsoBranchDPremList.size() != 0) {
			FzPayAccDto fzPayAccDto = (FzPayAccDto)((ArrayList)fzPayAccList).get(((ArrayList)fzPayAccList).size() - fsoBranchdPayValueIndex - 1);
			double newBalance1 = fzPayAccDto.getBalance1() - totalPayBalance1;
			double newBalance = fzPayAccDto.getBalance() - totalPayBalance;
			fzPayAccDto.setBalance1(newBalance1);
			fzPayAccDto.setBalance(newBalance);
		}

		// Exact comparison, so only a balance of exactly zero takes this path.
		if (fzAccDto.getBalance() == 0) {
			CreateaOnlyOSLoss(fzAccDto, accOsDtoList, fzPayAccList, createrCode, dbManager);
		}
	}

    /**
     * Appends one payment record to fzPayAccList for each entry in accOsDtoList whose company and
     * currency equal the account's. Nothing is saved here, and an empty or non-matching list adds
     * nothing.
     */
    public void CreateaOnlyOSLoss(FzAccDto fzAccDto, Collection accOsDtoList, Collection fzPayAccList, String createrCode, DBManager dbManager) throws Exception {
        Iterator itOsloss = accOsDtoList.iterator();
        int intCount = 0;
        String strPayAccNo = "";
                while (itOsloss.hasNext()) {
                    AccRepayDto osLossDto = (AccRepayDto)itOsloss.next();
                    // Account company code and currency must not be null, or this throws. Entries
                    // with other values are skipped and do not advance the sequence.
                    if (fzAccDto.getComCode().equals(osLossDto.getComCode()) &&
                        fzAccDto.getCurrency().equals(osLossDto.getCurrency())) {
                        // The counter runs over all matches, not per risk code. For example, the
                        // third match with risk code 0301 on account A gives A030103. From the
                        // 100th match on, the suffix has three digits.
                        intCount++;
                        // Payable number: account number + risk code + two-digit sequence
                        if (intCount < 10)
                            strPayAccNo = fzAccDto.getAccNo() + osLossDto.getRiskCode() + "0" + intCount;
                        else
                            strPayAccNo = fzAccDto.getAccNo() + osLossDto.getRiskCode() + intCount;

                        FzPayAccDto fzPayAccDto = new FzPayAccDto();
                        fzPayAccDto.setPayAccNo(strPayAccNo);
                        fzPayAccDto.setAccNo(fzAccDto.getAccNo());
                        fzPayAccDto.setOptType(fzAccDto.getOptType());
                        fzPayAccDto.setAccType(fzAccDto.getAccType());
                        fzPayAccDto.setAccKind(fzAccDto.getAccKind());
                        fzPayAccDto.setComCode(fzAccDto.getComCode());
                        // The company name is read from the database once per matching entry, not
                        // once per account.
                        fzPayAccDto.setComName(new BLPrpDcompanyAction().getComCName(dbManager,fzAccDto.getComCode()));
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
	                    // The risk code must have at least two characters, or substring throws.
	                    fzPayAccDto.setClassCode(osLossDto.getRiskCode().substring(0,2));
                        fzPayAccDto.setRiskCode(osLossDto.getRiskCode());
                        fzPayAccDto.setShareRate(fzAccDto.getShareRate());
                        fzPayAccDto.setCurrency1(fzAccDto.getCurrency1());
                        fzPayAccDto.setExchRate1(fzAccDto.getExchRate1());
                        fzPayAccDto.setCurrency(fzAccDto.getCurrency());
                        fzPayAccDto.setRemarks(fzAccDto.getRemarks());
                        fzPayAccDto.setMemo(fzAccDto.getMemo());
                        fzPayAccDto.setSepeFlag(fzAccDto.getSepeFlag());
                        fzPayAccDto.setSettleType(fzAccDto.getSettleType());
                        fzPayAccDto.setMakeComCode(fzAccDto.getMakeComCode());
                        fzPayAccDto.setAccDate(fzAccDto.getAccDate());
                        fzPayAccDto.setCreaterCode(createrCode);
                        // Each record takes its own current time, so records built in one call may
                        // differ slightly.
                        fzPayAccDto.setCreateDate(DateTime.current());
                        fzPayAccDto.setBelongType(fzAccDto.getBelongType());
                        fzPayAccDto.setBusinessFlag(fzAccDto.getBusinessFlag());
                        fzPayAccDto.setFlag("0000000000");
                        fzPayAccDto.setBusinessType1(osLossDto.getBusinessType1());
                        // The outstanding loss comes from the entry, while the other fields come
                        // from the account.
                        fzPayAccDto.setOSLoss(osLossDto.getSumPayValue());

                        fzPayAccList.add(fzPayAccDto);
                    }
                }
    }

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

	/**
	 * 设置分保账户主表信息，并生成对应的计划主表和计划详细表数据
	 * @return AccDto accDto 账户数据类
	 * @throws Exception
	 */
    public AccDto iCrtOTtyBSetAccDetail(String uwYear,String accPeriod,String settleType,String makeComCode,String createrCode,FhTreatyDto fhTreatyDto,FhSectionDto fhSectionDto,Collection fzAccList,Collection fzItemList,Collection fzPlanList,Collection fzDetailList,String accKind ) throws Exception{
		// Accounts of kind "G" get type 02 and all others get type 01. setFlag relies on these two
		// codes.
		String accType="01";//帐单类型为01
		if("G".equals(accKind)){
			accType = "02";
		}
		AccDto accDto = new AccDto();
		FzAccDto fzAccDto = null;
		FzItemDto fzItemDto = null;	
		FzPlanMainDto fzPlanDto = null;
		FzPlanDetailDto fzDetailDto = null;
		//将账户总表信息加入主表链表中
		Iterator itacc = fzAccList.iterator();
		// One timestamp is used as the account date for every account in this batch.
		DateTime accDate = new DateTime();
		accDate = DateTime.current();
		// The caller's collections are filled in place and also returned inside accDto.
		while(itacc.hasNext()){
			fzAccDto = (FzAccDto)itacc.next();
			fzAccDto.setOptType("0");
			fzAccDto.setAccType(accType); 
			fzAccDto.setAccKind(accKind);//账单种类
			fzAccDto.setTreatyNo(fhTreatyDto.getTreatyNo());
			fzAccDto.setSectionNo(fhSectionDto.getSectionNo());
			fzAccDto.setTreatyName(fhTreatyDto.getTreatyName());			
			fzAccDto.setAccPeriod(accPeriod);
			fzAccDto.setUwYear(uwYear);
			fzAccDto.setClassCode(fhSectionDto.getClassCode());			
			fzAccDto.setRemarks("");			
			fzAccDto.setSepeFlag("0");
			fzAccDto.setSettleType(settleType);//0-清帐、1-往来、2-冻结
			fzAccDto.setAccDate(accDate);//帐单制作日期	
			fzAccDto.setMakeComCode(makeComCode);//帐单制作机构	
			fzAccDto.setCreaterCode(createrCode);//建立人代码
			//将分保计划主表信息加入到该账户计划主表中
			fzPlanDto = new FzPlanMainDto();
			fzPlanDto.setAccNo(fzAccDto.getAccNo());
			fzPlanDto.setPayTimes(1);
			fzPlanDto.setSerialNo(1);
			fzPlanDto.setReinsNo(1);
			// The plan's reinsurer and former reinsurer codes are both taken from the account's
			// ComCode.
			fzPlanDto.setReinsCode(fzAccDto.getComCode());
			fzPlanDto.setFReinsCode(fzAccDto.getComCode());
			fzPlanDto.setCurrency(fzAccDto.getCurrency());//币种
			fzPlanDto.setBalance(fzAccDto.getBalance());//帐户余额
			fzPlanDto.setPaidValue(0.00);
			fzPlanDto.setSettleType(fzAccDto.getSettleType());//清算方式往来-清帐-冻结账户
			fzPlanDto.setFlag("0000000000");//默认flag
			fzPlanList.add(fzPlanDto);
			
		}
		//将各项数据加入计划详细表中
		Iterator ititem = fzItemList.iterator();
		// Each item becomes one plan detail with serial, reins and currency numbers fixed at 1.
		// Details are matched to their plan only by accNo.
		while (ititem.hasNext()){
			fzItemDto = (FzItemDto)ititem.next();
			fzDetailDto = new FzPlanDetailDto();
			fzDetailDto.setAccNo(fzItemDto.getAccNo()); 
			fzDetailDto.setSerialNo(1); 
			fzDetailDto.setReinsNo(1); 
			fzDetailDto.setItemNo(fzItemDto.getItemNo());
			fzDetailDto.setItemCode(fzItemDto.getItemCode());
			fzDetailDto.setItemName(fzItemDto.getItemName());
			fzDetailDto.setCurrency(fzItemDto.getCurrency());
			fzDetailDto.setItemValue(fzItemDto.getItemValue());
			fzDetailDto.setItemFlag(fzItemDto.getItemFlag());
			fzDetailDto.setCurrNo(1);
			fzDetailDto.setFlag(fzItemDto.getFlag());
			fzDetailList.add(fzDetailDto);
		}
		accDto.setFzAccDtoList(fzAccList);//总表链表
		accDto.setFzItemDtoList(fzItemList);//项目数据表链表
		accDto.setFzPlanMainDtoList(fzPlanList);//计划主表链表
		accDto.setFzPlanDetailDtoList(fzDetailList);//计划详细表链表
		return accDto;
	}
	
	
	
		
	/**
	 * 计算分保合同的未决赔款，按币种汇总
	 * @param treatyNo
	 * @param sectionNo
	 * @param startDate
	 * @param endDate
	 * @param classCode
	 * @return Collection osNewList
	 * @throws Exception
	 */
    public Collection iCrtOTtyRCalOSLoss(String treatyNo, String sectionNo, String startDate, String endDate, String classCode,DBManager dbManager) throws Exception {
		Collection osNewList = new ArrayList();
		AccRepayDto osNewDto = new AccRepayDto(); //未决数据重新改写到该dto中
		AccRepayDto osDto = new AccRepayDto(); //从数据库中查询出的数据
		Collection osList = new ArrayList(); //从数据库中查询出的结果集
		boolean find = true;
		int count = 0;
		osList = new DBRepay().getRepayInfoOfTty(treatyNo,sectionNo,"",classCode,endDate,"R","","",dbManager);
		Iterator it = osList.iterator();
		// Sums SumPayValue per currency in first-seen order. For example, rows USD 100, EUR 50,
		// USD 30 give USD 130 and EUR 50.
		while(it.hasNext()){
			osDto = (AccRepayDto)it.next();
			count++;
			if(count == 1){
				AccRepayDto os = new AccRepayDto();
				os.setOutStanding(osDto.getSumPayValue());
				os.setCurrency(osDto.getCurrency());
				osNewList.add(os);
				continue;
			}
			Iterator itos = osNewList.iterator();
			while(itos.hasNext()){
				osNewDto =(AccRepayDto)itos.next(); 
				find = true;
				// A null currency on a stored row throws here.
				if(!osNewDto.getCurrency().equals(osDto.getCurrency())){
					find = false;
				}else{
					osNewDto.setOutStanding(osDto.getSumPayValue()+osNewDto.getOutStanding());
					break;
				}
			}
			// find holds the result of the last comparison only. It is false only when no existing
			// entry matched this row's currency.
			if(!find){
				AccRepayDto os = new AccRepayDto();
				os.setOutStanding(osDto.getSumPayValue());
				os.setCurrency(osDto.getCurrency());
				osNewList.add(os);
			}
		}
		return osNewList;
	}
	
	
	
	/**
	 * 查找分保往来单位的信息
	 *    1、必须的参数有PayCode
	 * @param payCode
	 * @return PrpDcompanyDto prpDcompanyDto
	 * @throws Exception
	 */
	public PrpDcompanyDto pGetPayInfo(String payCode, DBManager dbManager) throws Exception{
		BLPrpDcompanyAction blPrpDcompanyAction = new BLPrpDcompanyAction();
		PrpDcompanyDto prpDcompanyDto = new PrpDcompanyDto();
		// Returns the lookup result directly, and the dto created on the line above is discarded.
		prpDcompanyDto = blPrpDcompanyAction.findByPrimaryKey(dbManager,payCode);
		return prpDcompanyDto;
	}
	
	
	
	/**
	 * 存储分保账户数据
	 *    DTO中链表为空时不执行对应的插入操作
	 * @param accDto
	 * @param dbManager
	 * @throws SQLException
	 * @throws Exception
	 */
	public void save(AccDto accDto, DBManager dbManager) throws SQLException, Exception{
		DBFzAcc dbFzAcc = new DBFzAcc(dbManager);
		DBFzItem dbFzItem = new DBFzItem(dbManager);
		DBFzPlanMain dbFzPlanMain = new DBFzPlanMain(dbManager);
		DBFzPlanDetail dbFzPlanDetail = new DBFzPlanDetail(dbManager);
		
		// A null list skips its insert. An empty list is still passed to insertAll.
		if(accDto.getFzAccDtoList() != null){
			dbFzAcc.insertAll(accDto.getFzAccDtoList());
		}
		if(accDto.getFzItemDtoList() != null){
			dbFzItem.insertAll(accDto.getFzItemDtoList());
		}
		if(accDto.getFzPlanMainDtoList() != null){
			dbFzPlanMain.insertAll(accDto.getFzPlanMainDtoList());
		}
		if(accDto.getFzPlanDetailDtoList() != null){
			dbFzPlanDetail.insertAll(accDto.getFzPlanDetailDtoList());
		}
	}
	//fac保存方法
	public void saveFac(AccDto accDto, DBManager dbManager) throws SQLException, Exception{
		DBFzAcc dbFzAcc = new DBFzAcc(dbManager);
		DBFzItem dbFzItem = new DBFzItem(dbManager);
		DBFzPlanMain dbFzPlanMain = new DBFzPlanMain(dbManager);
		DBFzPlanDetail dbFzPlanDetail = new DBFzPlanDetail(dbManager);
		
		if(accDto.getFzAccDtoList() != null){
			dbFzAcc.insertAll(accDto.getFzAccDtoList());
		}
		if(accDto.getFzItemDtoList() != null){
			dbFzItem.insertAllFac(accDto.getFzItemDtoList());
		}
		if(accDto.getFzPlanMainDtoList() != null){
			dbFzPlanMain.insertAll(accDto.getFzPlanMainDtoList());
		}
		if(accDto.getFzPlanDetailDtoList() != null){
			dbFzPlanDetail.insertAllFac(accDto.getFzPlanDetailDtoList());
		}
	}
	
	
	/**
	 * 存储分入账户数据
	 *    DTO中链表为空时不执行对应的插入操作
	 * @param accDto
	 * @param dbManager
	 * @throws SQLException
	 * @throws Exception
	 */
	public void saveOTtyBDetail(AccDto accDto, DBManager dbManager) throws SQLException, Exception{
		DBFzPayAcc dbFzPayAcc = new DBFzPayAcc(dbManager);
		DBFzPayItem dbFzPayItem = new DBFzPayItem(dbManager);

		if(accDto.getFzPayAccDtoList() != null){
			dbFzPayAcc.insertAll(accDto.getFzPayAccDtoList());
		}
		if(accDto.getFzPayItemDtoList() != null){
			dbFzPayItem.insertAll(accDto.getFzPayItemDtoList());
		}
	}
	
	
	/**
	 * 存储分出账户数据
	 *    DTO中链表为空时不执行对应的插入操作
	 * @param accDto
	 * @param dbManager
	 * @throws SQLException
	 * @throws Exception
	 */
	public void saveOTtyReinsDetail(AccDto accDto, DBManager dbManager) throws SQLException, Exception{
		DBFzReinsAcc dbFzReinsAcc = new DBFzReinsAcc(dbManager);
		DBFzReinsItem dbFzReinsItem = new DBFzReinsItem(dbManager);

		if(accDto.getFzReinsAccDtoList() != null){
			dbFzReinsAcc.insertAll(accDto.getFzReinsAccDtoList());
		}
		if(accDto.getFzReinsItemDtoList() != null){
			dbFzReinsItem.insertAll(accDto.getFzReinsItemDtoList());
		}
	}
	
	
	/**
	 * 恢复账单对应的账期状态标志及分保数据的入账标志
	 *    1、必须的参数有fzaccdto
	 * @param dbManager
	 * @throws UserException
	 * @throws SQLException
	 * @throws Exception
	 */
	public void setFlag(FzAccDto fzAccDto, DBManager dbManager) throws UserException, SQLException, Exception{
		FsoBranchDDto fsoBranchDDto = null;
		FsoReplanDto fsoReplanDto = null;
		Iterator iterator = null;
		Collection collection = null;
		ColResultDto colResultDto = null;
		String conditionsStr = "";
		String accPeriod = "";
		String treatyNo = "";
		// Single quotes in the account number are doubled by quoteLiteral before the value is
		// spliced into the SQL text. The type 02 branch replaces this condition with one on
		// FormalAccNo.
		conditionsStr = " AccNo ='" + quoteLiteral(fzAccDto.getAccNo()) + "'";
		//恢复fh_period_state状态标志
		BLFhPeriodStateAction blFhPeriodStateAction = new BLFhPeriodStateAction();
		// The period state row is reset to "0" before the account type is examined, so it is
		// cleared for every type. A missing row is skipped.
		FhPeriodStateDto fhPeriodStateDto = blFhPeriodStateAction.findByPrimaryKey(dbManager,fzAccDto.getTreatyNo(),fzAccDto.getSectionNo(),fzAccDto.getAccPeriod());
		if(fhPeriodStateDto != null){
			fhPeriodStateDto.setStateFlag("0");
			blFhPeriodStateAction.update(dbManager, fhPeriodStateDto);
		}
		// A null AccType throws here. Types 01 and 02 are the ones set by iCrtOTtyBSetAccDetail,
		// and 11 and 12 are the ones set by iCrtOTtyRSetAccDetail.
		if(fzAccDto.getAccType().equals("01")){
			//恢复fso_branch_d中的accNo和accflag字段
			new DBFsoBranchD(dbManager).updateByConditions(conditionsStr, " AccNo='', AccFlag='0' ");
		}else if(fzAccDto.getAccType().equals("02")){
			//恢复fso_branch_d中的formalaccNo和accflag字段
			conditionsStr = " FormalAccNo ='" + quoteLiteral(fzAccDto.getAccNo()) + "'";
			new DBFsoBranchD(dbManager).updateByConditions(conditionsStr, " FormalAccNo='', AccFlag='0' ");
		}else if(fzAccDto.getAccType().equals("10")){
			//恢复FsoReplan中的accNo和accflag字段
			new DBFsoReplan(dbManager).updateByConditions(conditionsStr, " AccNo='', AccFlag=('0'||substr(accflag,2,1)) ");
		} else{
			accPeriod = fzAccDto.getAccPeriod();
			treatyNo = fzAccDto.getTreatyNo();
			colResultDto = new BLSffAction().pChgSerialToDate(accPeriod);
			// Type 11 resets only the second AccFlag character, e.g. "11" becomes "10". Every
			// other type, including 12, resets the first character. Both branches select rows by
			// treaty and a PayDate range taken from accPeriod.
			if(fzAccDto.getAccType().equals("11")){//FOR直接账单入账
				conditionsStr = " TreatyNo ='" + quoteLiteral(treatyNo) + "'" 
		     				  + " AND PayDate >= SYLARIX_to_date('" + quoteLiteral(String.valueOf(colResultDto.getStartDate())) + "','yyyy-mm-dd')"
		     				  + " AND PayDate <= SYLARIX_to_date('" + quoteLiteral(String.valueOf(colResultDto.getEndDate())) + "','yyyy-mm-dd') ";
		     	new DBFsoReplan(dbManager).updateByConditions(conditionsStr, " AccFlag=(substr(accflag,1,1) || '0') ");
			}else{//按合同入账
				colResultDto = new BLSffAction().pChgSerialToDate(accPeriod);
				conditionsStr = " TreatyNo ='" + quoteLiteral(treatyNo) + "'" 
		     				  + " AND PayDate >= SYLARIX_to_date('" + quoteLiteral(String.valueOf(colResultDto.getStartDate())) + "','yyyy-mm-dd')"
		     				  + " AND PayDate <= SYLARIX_to_date('" + quoteLiteral(String.valueOf(colResultDto.getEndDate())) + "','yyyy-mm-dd') ";
		     	new DBFsoReplan(dbManager).updateByConditions(conditionsStr, " AccFlag=('0'||substr(accflag,2,1)) ");
			}
		}
	}
	
	
	/**
	 * 更新分保账户数据
	 *    1、必须的参数有accaddidto
	 * @param accAddiDto
	 * @param dbManager
	 * @throws SQLException
	 * @throws Exception
	 */
	public void update(AccAddiDto accAddiDto, DBManager dbManager) throws SQLException, Exception{
		DBFzAcc dbFzAcc = new DBFzAcc(dbManager);
		DBFzItem dbFzItem = new DBFzItem(dbManager);
		DBFzPlanMain dbFzPlanMain = new DBFzPlanMain(dbManager);
		DBFzPlanDetail dbFzPlanDetail = new DBFzPlanDetail(dbManager);
		
		String accNo = accAddiDto.getFzAccDto().getAccNo();
		String conditions = " accNo = '" + quoteLiteral(accNo) + "'";
		
		//计划详细表和计划主表数据
		dbFzPlanDetail.deleteByConditions(conditions);
		dbFzPlanMain.deleteByConditions(conditions);
		if(accAddiDto.getFzPlanMainDtoList() != null){
			dbFzPlanMain.insertAll(accAddiDto.getFzPlanMainDtoList());
		}
		if(accAddiDto.getFzPlanDetailDtoList() != null){
			dbFzPlanDetail.insertAll(accAddiDto.getFzPlanDetailDtoList());
		}
		//账户项目数据
		dbFzItem.deleteByConditions(conditions);
		if(accAddiDto.getFzItemDtoList() != null){
			dbFzItem.insertAll(accAddiDto.getFzItemDtoList());
		}
		//更新账单总表数据
		dbFzAcc.update(accAddiDto.getFzAccDto());
	}
	
	public double iCalPayItemValueAndPosition(String accType,Collection accItemList,FzPayItemDto fzPayItemDto,double premium, double currentBalance) throws Exception {
		PrpDAccItemDto accItemDto = new PrpDAccItemDto();
		Iterator ititem = accItemList.iterator();
		double balance = 0.00;
		// If no entry matches the item code, the last entry of accItemList is used. If the list is
		// empty, an empty dto is used.
		while(ititem.hasNext()){
			accItemDto = (PrpDAccItemDto)ititem.next();
			if(accItemDto.getAccItemCode().equals(fzPayItemDto.getItemCode())) break;
		}
		// A premium of zero counts as positive. Type "R" takes the English name and any other type
		// takes the Chinese name.
		if(premium>=0){
			if(accType.equals("R"))
				fzPayItemDto.setItemName(accItemDto.getPositiveEName());//自动按业务英文简称录入
			else
				fzPayItemDto.setItemName(accItemDto.getPositiveCName());//自动按业务中文简称录入
		}else{
			if(accType.equals("R"))
				fzPayItemDto.setItemName(accItemDto.getNegativeEName());//自动按业务英文简称录入
			else
				fzPayItemDto.setItemName(accItemDto.getNegativeCName());//自动按业务中文简称录入
		}
		fzPayItemDto.setItemFlag(accItemDto.getItemPlace()); //自动按账户项目属性录入
		//自动计算帐户余额值
		if(fzPayItemDto.getItemFlag().equals("C")){
			balance = currentBalance + fzPayItemDto.getItemValue1();
		}else{
			balance = currentBalance - fzPayItemDto.getItemValue1();
		}
		return balance;
		
		
	}
	public double iCalReinsItemValueAndPosition(FzReinsItemDto fzReinsItemDto, double currentBalance) throws Exception {
		double balance = 0.00;
		//自动计算帐户余额值
		if(fzReinsItemDto.getItemFlag().equals("C")){
			// A "C" item with code "08" and flag "1" leaves the balance unchanged.
			if("08".equals(fzReinsItemDto.getItemCode())&&"1".equals(fzReinsItemDto.getFlag())){
				balance = currentBalance;
			}else{
				balance = currentBalance + fzReinsItemDto.getItemValue1();
			}
		}else{
			balance = currentBalance - fzReinsItemDto.getItemValue1();
		}
		return balance;
	}

	/**
	 * 设置分出账户主表信息，并按各账户生成计划主表和计划详细表数据
	 * @return AccDto accDto 账户数据类
	 * @throws Exception
	 */
	public AccDto iCrtOTtyRSetAccDetail(String uwYear,String accPeriod,String settleType,String createrCode,FhTreatyDto fhTreatyDto,Collection fhReinsList,Collection fzAccList,Collection fzItemList,Collection fzPlanList,Collection fzDetailList,String accKind) throws Exception{
		Iterator itacc = fzAccList.iterator();
		AccDto accDto = new AccDto();
		double balance = 0.00;
		int count = 0;
		int count1 = 0;
		int count2 = 0;
		// Accounts of kind "G" get type 12 and all others get type 11. In setFlag, 11 has its own
		// branch and 12 falls into the final branch.
		String accType = "11";
		if("G".equals(accKind)){
			accType = "12";
		}
		while(itacc.hasNext()){
			count++;
			FzAccDto fzAccDto = (FzAccDto)itacc.next();
			fzAccDto.setOptType("0");
			fzAccDto.setAccType(accType);
			fzAccDto.setAccKind(accKind);//账单种类
			fzAccDto.setTreatyNo(fhTreatyDto.getTreatyNo());
			fzAccDto.setTreatyName(fhTreatyDto.getTreatyName());
			fzAccDto.setAccPeriod(accPeriod);
			fzAccDto.setUwYear(uwYear);
			fzAccDto.setClassCode("");
			// The exchange rate is fixed at 1 and Balance is copied from Balance1, so the plan is
			// built on original-currency amounts.
			fzAccDto.setExchRate1(1.00);
			fzAccDto.setBalance(fzAccDto.getBalance1());
			fzAccDto.setRemarks("");
			fzAccDto.setSepeFlag("0");
			fzAccDto.setSettleType(settleType);
			fzAccDto.setAccDate(DateTime.current());//帐单制作日期
			fzAccDto.setCreaterCode(createrCode);//建立人代码
			//本账户下的项目金额取原币金额
			Iterator ititem = fzItemList.iterator();
			FzItemDto fzItemDto = new FzItemDto();
			count1 = 0;
			// The whole item list is scanned once for each account. Only items whose accNo matches
			// this account get ItemValue replaced by ItemValue1.
			while(ititem.hasNext()){
				count1++;
				fzItemDto = (FzItemDto)ititem.next();
				if(fzItemDto.getAccNo().equals(fzAccDto.getAccNo())){
					fzItemDto.setItemValue(fzItemDto.getItemValue1());
				}
			}
			balance = fzAccDto.getBalance1();
			FzPlanMainDto fzPlanMainDto = new FzPlanMainDto();
			// The plan is added to the list before it is filled in. It is the same object, so the
			// list sees the values set by iAddPlanInfo.
			fzPlanList.add(fzPlanMainDto);
			iAddPlanInfo(1.00, fzAccDto, fzPlanMainDto, balance);
			//本账户下的项目加入计划详细表
			count2 = 0;
			ititem = fzItemList.iterator();
			// This pass runs after the ItemValue overwrite, so each plan detail receives the
			// original-currency value.
			while(ititem.hasNext()){
				count2++;
				fzItemDto = (FzItemDto)ititem.next();
				if(fzItemDto.getAccNo().equals(fzAccDto.getAccNo())){
					FzPlanDetailDto fzPlanDetailDto = new FzPlanDetailDto();
					iAddPlanDetailInfo(1, fzItemDto, fzPlanDetailDto, fzItemDto.getItemValue());
					fzDetailList.add(fzPlanDetailDto);
				}
			}
		}
		accDto.setFzAccDtoList(fzAccList);//总表链表
		accDto.setFzItemDtoList(fzItemList);//项目数据表链表
		accDto.setFzPlanMainDtoList(fzPlanList);//计划主表链表
		accDto.setFzPlanDetailDtoList(fzDetailList);//计划详细表链表
		return accDto;
	}

	/**
	 * 按账户主表信息填写计划主表，结算日期为当前日期后30天
	 * @throws Exception
	 */
	public void iAddPlanInfo(double reinsNo, FzAccDto fzAccDto, FzPlanMainDto fzPlanMainDto, double balance) throws Exception{
		fzPlanMainDto.setAccNo(fzAccDto.getAccNo());
		fzPlanMainDto.setPayTimes(1);
		fzPlanMainDto.setSerialNo(1);
		fzPlanMainDto.setCurrency(fzAccDto.getCurrency());
		fzPlanMainDto.setBalance(balance);
		fzPlanMainDto.setPaidValue(0.00);
		// The settle date is 30 days after the moment of the call. The reinsurer and former
		// reinsurer fields both copy the account's reinsurer.
		fzPlanMainDto.setSettleDate(DateTime.current().addDay(30));
		fzPlanMainDto.setSettleType(fzAccDto.getSettleType());
		fzPlanMainDto.setSettleStatus("0");
		fzPlanMainDto.setCurrNo(1);
		fzPlanMainDto.setFlag("0000000000");//默认flag
		fzPlanMainDto.setReinsNo(1);
		fzPlanMainDto.setReinsCode(fzAccDto.getReinsCode());
		fzPlanMainDto.setReinsName(fzAccDto.getReinsName());
		fzPlanMainDto.setFReinsCode(fzAccDto.getReinsCode());
		fzPlanMainDto.setFReinsName(fzAccDto.getReinsName());
		fzPlanMainDto.setShareRate(fzAccDto.getShareRate());
	}

	/**
	*功能描述：添加结算方案明细
	*参数描述:
	*/
	public void iAddPlanDetailInfo(int reinsNo,FzItemDto fzItemDto,FzPlanDetailDto fzPlanDetailDto,double itemValue) throws Exception{
		//回写fzPlanDetailDto
		fzPlanDetailDto.setAccNo(fzItemDto.getAccNo());//分保帐单号
		// Serial number and currency sequence are always 1. The other fields come from fzItemDto,
		// and the given DTO is changed in place.
		fzPlanDetailDto.setSerialNo(1);//结算期间
		fzPlanDetailDto.setReinsNo(reinsNo);//起始结算编号
		fzPlanDetailDto.setItemNo(fzItemDto.getItemNo());//账单项目编号
		fzPlanDetailDto.setItemCode(fzItemDto.getItemCode());//分保科目编码
		fzPlanDetailDto.setItemName(fzItemDto.getItemName());//分保科目名称
		fzPlanDetailDto.setCurrency(fzItemDto.getCurrency());//币别
		fzPlanDetailDto.setItemValue(itemValue);//项目金额
		fzPlanDetailDto.setItemFlag(fzItemDto.getItemFlag());//结算方向
		fzPlanDetailDto.setCurrNo(1);//币别序号
	}

	/**
	*功能描述：生成账单
	*参数描述:
	*/
  	public AccDto createOTtyDAcc(String treatyNo,String sectionNo,String serialNo,String businessFlag,String createrCode,String makeComCode,String startDate,String endDate,FhTreatyDto fhTreatyDto,FhSectionDto fhSectionDto,DBManager dbManager)throws SQLException,Exception{
  	    //对象声明
  	    AccDto accDto = new AccDto();
  	    Collection accPremiumDtoList = new ArrayList();//溢缴保费
  	    Collection exsitAccList = new ArrayList();//已存在的账单
  	    Collection comInfoList = new ArrayList();//算计结果
  	    Collection sumPremiumList = new ArrayList();//总溢交保费
  	    Collection accItemList = new ArrayList();//账户项目
  	    Collection fzAccList = new ArrayList();//分保单帐
  	    Collection fzItemList = new ArrayList();//分保帐项目数据
  	    Collection fzPlanList = new ArrayList();//分保帐结算方案

  	    Collection fzDetailList = new ArrayList();//fzPlanDetailDtoList集合

  	    //变量定义
  	    String uwYear = "";//年度

  	    //判断参数
  	    if(fhTreatyDto == null ||fhSectionDto==null ){
            // Thrown before any database access when either DTO is null.
            throw new UserException(-98,-12001,this.getClass().getName() + ".createOTtyBAcc("+treatyNo+","+sectionNo+")");
        }
      //取合约年度作为生成账单的年度
        uwYear = fhTreatyDto.getUwYear();

  	    //从《结算管理系统》取出[接口表]结算保费
  	    accPremiumDtoList = new BLFsoBranchDAction().getTtyPremiumD(treatyNo,sectionNo,startDate,endDate,businessFlag,dbManager);
  	    // With no premium rows, nothing is read or created and an empty AccDto is returned.
  	    if(accPremiumDtoList.size()!=0){
	        //取出已有账单
	          exsitAccList = new DBAcc().GetOTreatyB(treatyNo,sectionNo,serialNo,"","","D","",dbManager);
	        //按分公司以及保费类型分别计算保费
	          iCrtOTtyDCalComInfo(comInfoList,accPremiumDtoList,sumPremiumList,dbManager);
	        //帐单按项目分别计算
	          iCrtOTtyDCalAccItem(accItemList,fhTreatyDto,fhSectionDto,sumPremiumList,dbManager);
	        //按分公司生成帐单
	          iCrtOTtyDCalComAcc(uwYear,makeComCode,comInfoList,accItemList,exsitAccList,fzAccList,fzItemList,businessFlag,fhSectionDto,dbManager);

	          //插入帐单
	          if(fzAccList.size()!=0){
	              accDto = iCrtOTtyBSetAccDetail(uwYear,serialNo,"7",makeComCode,createrCode,fhTreatyDto,fhSectionDto,fzAccList,fzItemList,fzPlanList,fzDetailList,"D");
	          }

  	    }

  	   return accDto;
  	}

  	/**
  	*功能描述：计分公司、保费类型、币别
  	*生成rtnValue-->保费的收入,准备帐单数据
  	*参数描述:
  	*/
  	public void iCrtOTtyDCalComInfo(Collection comInfoList,Collection accPremiumDtoList,Collection sumPremiumList,DBManager dbManager)throws Exception{
  	    //对象声明
  	    AccPremiumDto accPremiumDto = new AccPremiumDto();//溢缴保费集合
  	    AccPayValueDto sumPremiumDto = new AccPayValueDto();//保费原币总收入

  	    ComInforDto comInfoDto = new ComInforDto();//算计结果
        //iterator
        Iterator itcominfo = comInfoList.iterator();
        Iterator itsumpremium = sumPremiumList.iterator();
        //number format
        DecimalFormat idecimalFormat = new DecimalFormat("0.00");
        DecimalFormat idecimalFormatTen = new DecimalFormat("0.0000000000");
        //变量定义
        boolean find = false;

      //计算保费总额(原币和本币)合并分公司,分保币种,保费类型
        if(accPremiumDtoList.size()!=0){
          Iterator it = accPremiumDtoList.iterator();
          while(it.hasNext()){
          	accPremiumDto = (AccPremiumDto)it.next();

          	// Zero premiums are skipped, so they never create a company row or a total.
          	if(accPremiumDto.getPremium()!=0){
            	itcominfo = comInfoList.iterator();
	            while(itcominfo.hasNext()){
	                find = false;
	                comInfoDto = (ComInforDto)itcominfo.next();
	                // A company row is keyed by pay code, belongType, business flag and currency.
	                if(comInfoDto.getComCode().equals(accPremiumDto.getPayCode()) && comInfoDto.getBelongType().equals(accPremiumDto.getBelongType()) && comInfoDto.getBusinessFlag().equals(accPremiumDto.getBusinessFlag()) && comInfoDto.getCurrency().equals(accPremiumDto.getCurrency())){
	                    find = true;
	                    //保费累计
	                    comInfoDto.setPremium( comInfoDto.getPremium()   + Double.parseDouble(idecimalFormat.format(accPremiumDto.getPremium())));
	                    break;
	                }
	            }
	            if(!find){
	                comInfoDto = new ComInforDto();
	                comInfoDto.setComCode(accPremiumDto.getPayCode());
	                comInfoDto.setComName(new BLPrpDcompanyAction().getComCName(dbManager,accPremiumDto.getPayCode()));
	                comInfoDto.setComType(accPremiumDto.getCoinsType());
	                comInfoDto.setBusinessFlag(accPremiumDto.getBusinessFlag());
	                comInfoDto.setBelongType(accPremiumDto.getBelongType());
	                comInfoDto.setCurrency(accPremiumDto.getCurrency());
	                //保费累计
	                comInfoDto.setPremium( Double.parseDouble(idecimalFormat.format(accPremiumDto.getPremium())));
	                comInfoList.add(comInfoDto);
	            }

	            //计算保费总额
	            find = false;
	            itsumpremium = sumPremiumList.iterator();
	            while(itsumpremium.hasNext()){
	                sumPremiumDto =  (AccPayValueDto)itsumpremium.next();
	                // Totals are keyed only by belongType and currency. The business flag of the
	                // first record in each group is the one kept.
	                if(sumPremiumDto.getBelongType().equals(accPremiumDto.getBelongType()) && sumPremiumDto.getCurrency().equals(accPremiumDto.getCurrency())){
	                    find = true;
	                    //保费累计
	                    sumPremiumDto.setPayValue(sumPremiumDto.getPayValue() + Double.parseDouble(idecimalFormat.format(accPremiumDto.getPremium())));
	                    break;
	                }
	            }
	            if(!find){
	                sumPremiumDto = new AccPayValueDto();
	                sumPremiumDto.setCurrency(accPremiumDto.getCurrency());
	                sumPremiumDto.setBusinessFlag(accPremiumDto.getBusinessFlag());
	                sumPremiumDto.setBelongType(accPremiumDto.getBelongType());
	                //保费累计
	                sumPremiumDto.setPayValue( Double.parseDouble(idecimalFormat.format(accPremiumDto.getPremium())));
	                sumPremiumList.add(sumPremiumDto);
	            }
	          }//end of if(accPremiumDto.getPremium()!=0){
          }//end of while(it.hasNext()){
        }//end of if(accPremiumDtoList.size()!=0){


          //计算保费比例
	      itcominfo = comInfoList.iterator();
	      while(itcominfo.hasNext()){
	          comInfoDto = (ComInforDto)itcominfo.next();
	          itsumpremium = sumPremiumList.iterator();
	          while(itsumpremium.hasNext()){
	              sumPremiumDto =  (AccPayValueDto)itsumpremium.next();
	              if(comInfoDto.getBelongType().equals(sumPremiumDto.getBelongType()) && comInfoDto.getCurrency().equals(sumPremiumDto.getCurrency())){
	                  // The rate is company premium over the total for the same belongType and
	                  // currency, rounded to 10 places. For example, 300 of 1000 gives 0.3.
	                  comInfoDto.setPremiumRate(Double.parseDouble(idecimalFormatTen.format(comInfoDto.getPremium()/sumPremiumDto.getPayValue())));
	                  break;
	              }
	          }
	      }//end of while(itcominfo.hasNext()){
  	}

  	/**
  	*功能描述：帐单按项目分别计算
  	*生成rtnValue
  	*参数描述:
  	*/
  	public void iCrtOTtyDCalAccItem(Collection accItemList,FhTreatyDto fhTreatyDto,FhSectionDto fhSectionDto,Collection sumPremiumList,DBManager dbManager)throws Exception{
  	  //对象声明
  	  	AccItemDto accItemDto = new AccItemDto();//项目列表
	    FhReinsDto fhReinsDto = new FhReinsDto();//接受公司的分保单帐数据i
	    AccPayValueDto sumPremiumDto = new AccPayValueDto();//保费总额
	    ValueForReinsDto valueForReinsDto = new ValueForReinsDto();//可分摊给接受公司的金额
	    BLFhItemAction blFhItemAction = new BLFhItemAction();
	    FhItemDto fhItemDto = new FhItemDto();//项目汇率

	    //collection
	    Collection fhReinsList = new ArrayList();//接受公司信息列表
	    Collection valueForReinsList = new ArrayList();//帐单
	    Collection fhItemList = new ArrayList();//项目汇率

	    //iterator
	    Iterator itsumpremium = sumPremiumList.iterator();
	    //number format
	    DecimalFormat idecimalFormat = new DecimalFormat("0.00");
	    //变量定义
	    boolean find = false;
	    // Slot j-1 pairs with the j-th entry of sumPremiumList. Both passes walk that list in the
	    // same order, so the two stay aligned.
	    double[] sumpremium = new double[sumPremiumList.size() + 1];
	    double reinsrate = 0;//接受人比例
	    double itemvalue = 0;
	    int i= 0;
	    int j = 0;
	    String treatyNo = fhSectionDto.getTreatyNo();
 	    String sectionNo = fhSectionDto.getSectionNo();
 	    String conditions = "";
	    // The premium item "01" always comes first and has no belongType or currency. In
	    // iCrtOTtyDCalComAcc it is billed with each company's own premium instead of a rate share.
	    accItemDto.setItemCode("01");
	    accItemList.add(accItemDto);
  	    //取接受人层保费帐单

  	    conditions = " treatyNo = '"+quoteLiteral(treatyNo)+"'";
  	    fhReinsList = new BLFhReinsAction().findByConditions(dbManager,conditions);
  	    //iterator
  	    Iterator itreins = fhReinsList.iterator();
  	    // Every reinsurer except one gets a row here, since the loop runs size minus one times.
  	    // The row that follows carries the code and rate of the last reinsurer this loop read, or
  	    // those of the blank FhReinsDto if the list has a single entry.
  	    for(i=1;i<fhReinsList.size();i++){
  	        fhReinsDto = (FhReinsDto)itreins.next();
  	        reinsrate = fhReinsDto.getShareRate();
  	        itsumpremium = sumPremiumList.iterator();
  	        j = 0;
  	        while(itsumpremium.hasNext()){
  	            j++;
  	            sumPremiumDto =  (AccPayValueDto)itsumpremium.next();
  	            valueForReinsDto = new ValueForReinsDto();
  	            valueForReinsDto.setReinsCode(fhReinsDto.getReinsCode());
  	            valueForReinsDto.setShareRate(fhReinsDto.getShareRate());
  	            valueForReinsDto.setBelongType(sumPremiumDto.getBelongType());
  	            valueForReinsDto.setCurrency(sumPremiumDto.getCurrency());
  	          	//接受公司的保费收入 = 保费总和*接受公司比例
  	            valueForReinsDto.setPremium(Double.parseDouble(idecimalFormat.format(sumPremiumDto.getPayValue() * reinsrate/100)));
  	            //保费累计
  	            sumpremium[j-1] = sumpremium[j-1] + valueForReinsDto.getPremium();
  	            valueForReinsList.add(valueForReinsDto);
  	        }
  	    }

  	    //计算公司的净结
  	    reinsrate = fhReinsDto.getShareRate();
	      itsumpremium = sumPremiumList.iterator();
	      j = 0;
	      while(itsumpremium.hasNext()){
    	            j++;
    	            sumPremiumDto =  (AccPayValueDto)itsumpremium.next();
    	            valueForReinsDto = new ValueForReinsDto();
    	            valueForReinsDto.setReinsCode(fhReinsDto.getReinsCode());
    	            valueForReinsDto.setShareRate(fhReinsDto.getShareRate());
    	            valueForReinsDto.setBelongType(sumPremiumDto.getBelongType());
    	            valueForReinsDto.setCurrency(sumPremiumDto.getCurrency());
    	          	//公司的保费收入 = 保费总和 - 接受公司保费和
    	          	valueForReinsDto.setPremium(Double.parseDouble(idecimalFormat.format(sumPremiumDto.getPayValue() - sumpremium[j-1])));
    	            valueForReinsList.add(valueForReinsDto);
    	        }

  	    //取出所有的项目汇率（只取入账金额）
	      conditions = " treatyNo = '"+quoteLiteral(treatyNo)+"' AND sectionNo ='"+quoteLiteral(sectionNo)+"' AND subStr(flag,1,1) = '1' ";
	      fhItemList = blFhItemAction.findByConditions(dbManager,conditions);

      if(valueForReinsList.size()!=0){
          Iterator itvalueforreins = valueForReinsList.iterator();
          while(itvalueforreins.hasNext()){
            Iterator itinterest = fhItemList.iterator();

            valueForReinsDto = (ValueForReinsDto) itvalueforreins.next();
            while(itinterest.hasNext()){
            	fhItemDto =(FhItemDto)itinterest.next();
	            // Items are matched to premium rows by belongType alone. Rows for several
	            // reinsurers add into the same item.
	            if(fhItemDto.getBelongType().equals(valueForReinsDto.getBelongType())){
	                //项目金额 = 溢交保费金额*项目比例
	                itemvalue = Double.parseDouble(idecimalFormat.format(valueForReinsDto.getPremium() * fhItemDto.getItemRate()/100));
	                Iterator itaccitem = accItemList.iterator();
	                find = false;
		            while(itaccitem.hasNext()){
		                accItemDto = (AccItemDto)itaccitem.next();
		                if(accItemDto.getItemCode().equals(fhItemDto.getItemNo()) && accItemDto.getBelongType().equals(fhItemDto.getBelongType()) && accItemDto.getCurrency().equals(valueForReinsDto.getCurrency())){
         		        	accItemDto.setItemValue(Double.parseDouble(idecimalFormat.format(accItemDto.getItemValue() + itemvalue)));
		                    find = true;
		                    break;
		                }
		            }
		            if(!find){
		                accItemDto = new AccItemDto();
		                accItemDto.setItemCode(fhItemDto.getItemNo());
		                accItemDto.setBelongType(fhItemDto.getBelongType());
		                accItemDto.setBusinessFlag("0");
		                accItemDto.setCurrency(valueForReinsDto.getCurrency());
		                accItemDto.setItemValue(itemvalue);
		                accItemList.add(accItemDto);
		            }
	            }
  	            }
          }
      }//end of if(valueForReinsList.size()!=0){
  	  }
  	/**
  	*功能描述：帐单按公司生成
  	*生成rtnValue
  	*参数描述:
  	*/
  	public void iCrtOTtyDCalComAcc(String uwYear,String makeComCode,Collection comInfoList,Collection accItemList,Collection existAccList,Collection fzAccList,Collection fzItemList,String type,FhSectionDto fhSectionDto,DBManager dbManager)throws Exception{
  	    //对象声明
  	    BLBillAction blBillAction = new BLBillAction();
  	    PageRecord prpdAccItemList = null;
  	    //number format
  	    DecimalFormat idecimalFormat = new DecimalFormat("0.00");
  	    //变量定义
  	    boolean find = false;
  	    boolean finditem = false;
  	    // Slot count1-1 pairs with the count1-th entry of accItemList. This relies on the list
  	    // keeping one order for every company.
  	    double[] sumItemValue = new double[accItemList.size()+1];
  	 	double balance = 0;
	    double itemValue1 = 0;
	    int count = 0;
	    int count1 = 0;
	    int select = 0;
	    int itemno = 0;
	    String conditions = "1=1";
  	    String acctype = "";
  	    String accNo = "";
  	    String belongType = "";
  	    //取出所有账户项目
	    prpdAccItemList = new BLPrpDAccItemAction().findByConditions(dbManager,conditions,0,0);
	    //iterator
        Iterator itcominfo = comInfoList.iterator();
        while(itcominfo.hasNext()){
            count++;
            ComInforDto comInfoDto = (ComInforDto)itcominfo.next();
            // belongType "00" maps to account type "0". Every other value maps to "1".
            if(comInfoDto.getBelongType().equals("00")){
          	  acctype = "0";
            }
            else {
          	  acctype = "1";
            }
            find = false;
            if(existAccList.size()!=0){
          	  //已存在账单不做
  	          Iterator itexistacc = existAccList.iterator();
  	          while(itexistacc.hasNext()){
  	              ExistAccDto existAccDto = (ExistAccDto)itexistacc.next();
  	              if(type.equals("0")){
  	                  // acctype is compared with the fourth character of the existing flag, so
  	                  // every existing flag must be at least four characters long. For type "0"
  	                  // the business flag must match too, while other types ignore it.
  	                  if(comInfoDto.getComCode().equals(existAccDto.getComCode()) && acctype.equals(existAccDto.getFlag().substring(3,4)) &&   comInfoDto.getBusinessFlag().equals(existAccDto.getBusinessFlag())){
  	                      find = true;
  	                  }
  	              }else{
  	                  if(comInfoDto.getComCode().equals(existAccDto.getComCode()) && acctype.equals(existAccDto.getFlag().substring(3,4))  ){
  	                      find = true;
  	                  }
  	              }

          	  }
            }
            // A company that already has a matching account is skipped, but it still advanced
            // count.
            if(find){
          	  //原来已经处理过就不做了
  	          continue;
            }
            //生成分保账单号
            accNo = blBillAction.getNo(dbManager,"O",makeComCode,Integer.parseInt(uwYear),"T","B","00","");
            FzAccDto fzAccDto = new FzAccDto();
            fzAccDto.setAccNo(accNo);
            belongType = comInfoDto.getBelongType();//归属层
            //账单项目
	        Iterator itaccitem = accItemList.iterator();
	        count1 = 0;
	        balance = 0;
	        itemno = 0;
	        while(itaccitem.hasNext()){
            	count1++;
            	AccItemDto accItemDto =  (AccItemDto)itaccitem.next();
            	finditem = false;
            	//判断项目和公司类型
            	select = 0;

            	if(accItemDto.getItemCode().equals("01")){
			    	select = 2;
			    }

			    switch(select){
			    //保费
			    	case 2:
			    	  itemValue1 = Double.parseDouble(idecimalFormat.format(comInfoDto.getPremium()));
			    	  finditem = true;
			    	  // itemno grows only for items that produce a row, so item numbers within one
			    	  // account run 1, 2, 3 with no gaps.
			    	  itemno ++;
	               break;
	              //其它项目
	           default:
	                // Items other than "01" go only to companies with the same belongType and
	                // currency.
	                if(comInfoDto.getBelongType().equals(accItemDto.getBelongType()) && comInfoDto.getCurrency().equals(accItemDto.getCurrency())){
	                    //项目金额 = 总项目金额 * 公司比例
	                    itemno ++;
	                    // count is the position in comInfoList and also counts companies skipped
	                    // as already billed. The company at the last position takes the item total
	                    // minus what earlier companies got, so the shares add up exactly. With 100
	                    // split at 0.3333333333 three ways, that gives 33.33, 33.33 and 33.34.
	                    if(count == comInfoList.size()){
	                      //最后一计公司项目 = 总项目 - 其余公司分摊项目和
	                      itemValue1 = Double.parseDouble(idecimalFormat.format(accItemDto.getItemValue() - sumItemValue[count1-1]));
	                    }else{
	                      itemValue1 = Double.parseDouble(idecimalFormat.format(accItemDto.getItemValue() * comInfoDto.getPremiumRate()));
	                    }
	                    finditem = true;
	                }
	                break;
              }
              if(!finditem){
          	    continue;
              }
              //计算累计项目金额
              sumItemValue[count1-1]= Double.parseDouble(idecimalFormat.format(sumItemValue[count1-1] + itemValue1 ));

              //生成FzItemDto记录
              FzItemDto fzItemDto = new FzItemDto();
              fzItemDto.setAccNo(fzAccDto.getAccNo());
              fzItemDto.setItemNo(itemno);
              fzItemDto.setItemCode(accItemDto.getItemCode());
              fzItemDto.setCurrency1(comInfoDto.getCurrency());
              fzItemDto.setItemValue1(itemValue1);
              //计算账额余额和项目比例
              balance =iCalItemValueAndPosition("B",prpdAccItemList.getResult(),fzItemDto,itemValue1,balance);
              fzItemDto.setCurrency(fzItemDto.getCurrency1());
              fzItemDto.setItemValue(fzItemDto.getItemValue1());
			  fzItemList.add(fzItemDto);

           }

	      fzAccDto.setPayCode(comInfoDto.getComCode());
	      fzAccDto.setComCode(fzAccDto.getPayCode());
	      fzAccDto.setComName(comInfoDto.getComName());
	      fzAccDto.setPayName(comInfoDto.getComName());
	      // The share rate written to the account is the company's premium rate worked out in
	      // iCrtOTtyDCalComInfo.
	      fzAccDto.setShareRate(comInfoDto.getPremiumRate());
	      fzAccDto.setCurrency1(comInfoDto.getCurrency());
	      fzAccDto.setBalance1(balance);
	      //账单标志
	      fzAccDto.setFlag("0000000000");

	      // Type "0" keeps the company's business flag. Any other type writes "9".
	      if(type.equals("0")){
	        fzAccDto.setBusinessFlag(comInfoDto.getBusinessFlag());
	      }else{
	        fzAccDto.setBusinessFlag("9");
	      }

	      // The rate is 1, so the base currency and balance just copy the original ones.
	      fzAccDto.setExchRate1(1.0);
	      //币种、余额与原币相同
	      fzAccDto.setCurrency(fzAccDto.getCurrency1());
	      fzAccDto.setBalance(fzAccDto.getBalance1());

	      //公司性质
	      if(comInfoDto.getComType().equals("1")){
	      		//中资
	            fzAccDto.setFlag("0010000000");
	      }
	      else{
	          //其他
	          fzAccDto.setFlag("0020000000");
	      }
	      //账单类型
	      if(belongType.equals("00")){
    	        // Character 7 of the flag marks the account type: "0" for belongType "00" and "1"
    	        // otherwise. For example, "0010000000" becomes "0010001000".
    	        fzAccDto.setFlag(fzAccDto.getFlag().substring(0,6)+"0"+fzAccDto.getFlag().substring(7));
    	        // Outstanding loss is carried only for belongType "00". Other accounts get "0".
    	        fzAccDto.setOsLossStr(idecimalFormat.format(comInfoDto.getOsLoss()));
    	        fzAccDto.setBelongType("00");
	      }else{
    	        fzAccDto.setOsLossStr("0");
    	        fzAccDto.setFlag(fzAccDto.getFlag().substring(0,6)+"1"+fzAccDto.getFlag().substring(7));
    	        fzAccDto.setBelongType(belongType);
 	      }
	      fzAccList.add(fzAccDto);
        }//end of while(itcominfo .hasNext()){
  	}

	/**
	 * 生成临分C类和合约B类账
	 * @param fhTreatyDto 合约
	 * @param fhSectionDto 账户
	 * @throws Exception
	 */
	public AccDto createOTtyCAcc(String treatyNo, 
			String sectionNo, 
			String serialNo, 
			String businessFlag, 
			String createrCode, 
			String makeComCode, 
			FhTreatyDto fhTreatyDto, 
			FhSectionDto fhSectionDto, 
			DBManager dbManager) throws SQLException, Exception {
		AccDto accDto = new AccDto();
		Collection accItemDtoList = new ArrayList();
		Collection accCountList = new ArrayList();
		Collection itemCountList = new ArrayList();
		Collection exsitAccList = new ArrayList();
		Collection exsitAccList1 = new ArrayList();
		Collection accList = new ArrayList();
		Collection fzAccList = new ArrayList();
		Collection fzItemList = new ArrayList();
		Collection fzPlanList = new ArrayList();
		Collection fzDetailList = new ArrayList();
		String uwYear = "";
		String accPeriod = "";
		if (fhTreatyDto == null || fhSectionDto == null) {
			throw new UserException(-98,-12001, this.getClass().getName() + ".createOTtyBAcc(" + treatyNo + "," + sectionNo + ")");
		}
		uwYear = fhTreatyDto.getUwYear();
		//取账期
		if (serialNo.substring(5,8).equals("01Q")) {
			accPeriod = " a.AccPeriod ='" + quoteLiteral(serialNo.substring(0,4)) + "-01M' Or a.AccPeriod ='" + quoteLiteral(serialNo.substring(0,4)) + "-02M' Or a.AccPeriod ='" + quoteLiteral(serialNo.substring(0,4)) + "-03M' Or a.AccPeriod ='" + quoteLiteral(serialNo.substring(0,4)) + "-01Q'";
		}
		if (serialNo.substring(5,8).equals("02Q")) {
			accPeriod = " a.AccPeriod ='" + quoteLiteral(serialNo.substring(0,4)) + "-04M' Or a.AccPeriod ='" + quoteLiteral(serialNo.substring(0,4)) + "-05M' Or a.AccPeriod ='" + quoteLiteral(serialNo.substring(0,4)) + "-06M' Or a.AccPeriod ='" + quoteLiteral(serialNo.substring(0,4)) + "-02Q'";
		}
		if (serialNo.substring(5,8).equals("03Q")) {
			accPeriod = " a.AccPeriod ='" + quoteLiteral(serialNo.substring(0,4)) + "-07M' Or a.AccPeriod ='" + quoteLiteral(serialNo.substring(0,4)) + "-08M' Or a.AccPeriod ='" + quoteLiteral(serialNo.substring(0,4)) + "-09M' Or a.AccPeriod ='" + quoteLiteral(serialNo.substring(0,4)) + "-03Q'";
		}
		if (serialNo.substring(5,8).equals("04Q")) {
			accPeriod = " a.AccPeriod ='" + quoteLiteral(serialNo.substring(0,4)) + "-10M' Or a.AccPeriod ='" + quoteLiteral(serialNo.substring(0,4)) + "-11M' Or a.AccPeriod ='" + quoteLiteral(serialNo.substring(0,4)) + "-12M' Or a.AccPeriod ='" + quoteLiteral(serialNo.substring(0,4)) + "-04Q'";
		}
		//资金项目帐的统计
		accItemDtoList = new DBAcc().getAccItemInfo(treatyNo, sectionNo, accPeriod, dbManager);
		if (accItemDtoList.size() == 0) {
			return accDto;
		}
		//未决赔款的统计
		accList = new DBAcc().getAccOsLossInfo(treatyNo, sectionNo, accPeriod, dbManager);
		exsitAccList = new DBAcc().getMaxAcc(treatyNo, sectionNo, accPeriod, dbManager);
		//已生成的B类帐
		exsitAccList1 = new DBAcc().GetOTreatyB(treatyNo, sectionNo, serialNo, "", "", "B", "", dbManager);
		if (exsitAccList.size() == 0 || exsitAccList1.size() != 0) {
			throw new UserException(-98,-9043, this.getClass().getName() + ".createOTtyCAcc(" + treatyNo + "," + sectionNo + ")");
		}			
		accCountList = new DBAcc().getCountAcc(treatyNo, sectionNo, accPeriod, dbManager);
		itemCountList = new DBAcc().getCountItem(treatyNo, sectionNo, accPeriod, dbManager);
		//生成C类账
		iCrtOTtyCCalComAcc(uwYear,makeComCode, accItemDtoList,accList, accCountList, itemCountList, exsitAccList, fzAccList, fzItemList, fhSectionDto, treatyNo, sectionNo, dbManager);
		if (fzAccList.size() != 0) {
			//生成B类账序列
			accDto = iCrtOTtyBSetAccDetail(uwYear, serialNo, "7", makeComCode, createrCode, fhTreatyDto, fhSectionDto, fzAccList, fzItemList, fzPlanList, fzDetailList,"B");
			return accDto;
		}
		return accDto;
	}

	/**
	 * 生成C类账计算金额及拼表
	 * @throws Exception
	 */
	public void iCrtOTtyCCalComAcc(String uwYear,
			String makeComCode,
			Collection accItemList,
			Collection accOsLossList,
			Collection accCountList,
			Collection itemCountList,
			Collection existAccList,
			Collection fzAccList,
			Collection fzItemList,
			FhSectionDto fhSectionDto, 
			String treatyNo,
			String sectionNo,
			DBManager dbManager) throws Exception {
		//目的：生成临分C类账数据
		PageRecord prpdAccItemList = null;
		DecimalFormat idecimalFormat = new DecimalFormat("0.00");
		boolean find = false;
		boolean findNotZero = false;
		double balance = 0;
		double itemValue1 = 0;
		int count = 0;
		int itemno = 0;
		String conditions = "1=1";
		String accNo = "";
		Collection accItemNewList = new ArrayList();
		Collection accNewList = new ArrayList();
		Iterator itaccItem,ititemNew,itosloss,itexistacc,itacccount,itaccNew;
		ExistAccDto existAccDto = null;
		FzItemDto accItemDto = null;
		FzItemDto accItemNewDto = null;
		FzAccDto fzAccDto = null;
		FzAccDto fzAccNewDto = null;
		BLBillAction blBillAction = new BLBillAction();
		//取资金项目配置
		prpdAccItemList = new BLPrpDAccItemAction().findByConditions(dbManager, conditions, 0, 0);
		//给accItemNewList赋值
		itaccItem = accItemList.iterator();
		while (itaccItem.hasNext()) {
			count++;
			accItemDto = (FzItemDto)itaccItem.next();
			if (count == 1) {
				accItemNewDto = new FzItemDto();
				accItemNewDto.setCurrency(accItemDto.getCurrency());
				accItemNewDto.setBelongType(accItemDto.getBelongType());
				accItemNewDto.setItemCode(accItemDto.getItemCode());
				if (accItemDto.getAccType().equals("01")) {
					accItemNewDto.setItemValue(accItemDto.getItemValue());
				}
				if (accItemDto.getAccType().equals("11")) {
					accItemNewDto.setItemValue1(accItemDto.getItemValue());
				}
				accItemNewList.add(accItemNewDto);
				continue;
			}
			ititemNew = accItemNewList.iterator();
			find = false;
			while (ititemNew.hasNext()) {
				accItemNewDto = (FzItemDto)ititemNew.next();
				if (accItemNewDto.getCurrency().equals(accItemDto.getCurrency()) && accItemNewDto.getBelongType().equals(accItemDto.getBelongType())) {
					if (accItemNewDto.getItemCode().equals(accItemDto.getItemCode())) {
						if (accItemDto.getAccType().equals("01")) {
							accItemNewDto.setItemValue(accItemDto.getItemValue());
						}
						if (accItemDto.getAccType().equals("11")) {
							accItemNewDto.setItemValue1(accItemDto.getItemValue());
						}
						find = true;
					}
				}
			}
			if (!find) {
				accItemNewDto = new FzItemDto();
				accItemNewDto.setCurrency(accItemDto.getCurrency());
				accItemNewDto.setBelongType(accItemDto.getBelongType());
				accItemNewDto.setItemCode(accItemDto.getItemCode());
				if (accItemDto.getAccType().equals("01")) {
					accItemNewDto.setItemValue(accItemDto.getItemValue());
				}
				if (accItemDto.getAccType().equals("11")) {
					accItemNewDto.setItemValue1(accItemDto.getItemValue());
				}
				accItemNewList.add(accItemNewDto);
			}
		}
		//给accNewList赋值
		count = 0;
		itosloss = accOsLossList.iterator();
		while (itosloss.hasNext()) {
			count++;
			FzAccDto fzAccDto2 = (FzAccDto)itosloss.next();
			if (count == 1) {
				fzAccNewDto = new FzAccDto();
				fzAccNewDto.setCurrency(fzAccDto2.getCurrency());
				fzAccNewDto.setBelongType(fzAccDto2.getBelongType());
				if (fzAccDto2.getAccType().equals("01")) {
					fzAccNewDto.setBalance(fzAccDto2.getOsLoss());
				}
				if (fzAccDto2.getAccType().equals("11")) {
					fzAccNewDto.setBalance1(fzAccDto2.getOsLoss());
				}
				accNewList.add(fzAccNewDto);
				continue;
			}
			itaccNew = accNewList.iterator();
			find = false;
			while (itaccNew.hasNext()) {
				fzAccNewDto = (FzAccDto)itaccNew.next();
				if (fzAccNewDto.getCurrency().equals(fzAccDto2.getCurrency()) && fzAccNewDto.getBelongType().equals(fzAccDto2.getBelongType())) {
					if (fzAccDto2.getAccType().equals("01")) {
						fzAccNewDto.setBalance(fzAccDto2.getOsLoss());
					}
					if (fzAccDto2.getAccType().equals("11")) {
						fzAccNewDto.setBalance1(fzAccDto2.getOsLoss());
					}
					find = true;
				}
			}
			if (!find) {
				fzAccNewDto = new FzAccDto();
				fzAccNewDto.setCurrency(fzAccDto2.getCurrency());
				fzAccNewDto.setBelongType(fzAccDto2.getBelongType());
				if (fzAccDto2.getAccType().equals("01")) {
					fzAccNewDto.setBalance(fzAccDto2.getOsLoss());
				}
				if (fzAccDto2.getAccType().equals("11")) {
					fzAccNewDto.setBalance1(fzAccDto2.getOsLoss());
				}
				accNewList.add(fzAccNewDto);
			}
		}
		if (existAccList.size() != 0) {
			itexistacc = existAccList.iterator();
			if (itexistacc.hasNext()) {
				existAccDto = (ExistAccDto)itexistacc.next();
			}
		}
		itacccount = accCountList.iterator();
		while (itacccount.hasNext()) {
			ExistAccDto accCountDto = (ExistAccDto)itacccount.next();
			//取账号
			accNo = blBillAction.getNo(dbManager, "O", makeComCode, Integer.parseInt(uwYear), "T", "B", "00", "");
			fzAccDto = new FzAccDto();
			fzAccDto.setAccNo(accNo);
			//生成多币余额
			ititemNew = accItemNewList.iterator();
			balance = 0;
			findNotZero = false;
			while (ititemNew.hasNext()) {
				accItemDto = (FzItemDto)ititemNew.next();
				if (accItemDto.getCurrency().equals(accCountDto.getCurrency()) && accItemDto.getBelongType().equals(accCountDto.getBelongType())) {
					//生成资金项目帐明细表项
					itemValue1 = Double.parseDouble(idecimalFormat.format(accItemDto.getItemValue1() - accItemDto.getItemValue()));
					if (itemValue1 != 0) {
						findNotZero = true;
					}
					itemno++;
					FzItemDto fzItemDto = new FzItemDto();
					fzItemDto.setAccNo(fzAccDto.getAccNo());
					fzItemDto.setItemNo(itemno);
					if (itemValue1 != 0) {
						if (accItemDto.getItemCode().equals("01")) {
							throw new UserException(-98,-9044, this.getClass().getName() + ".iCrtOTtyCCalComAcc(" + treatyNo + "," + sectionNo + ")");
						}
					}
					fzItemDto.setItemCode(accItemDto.getItemCode());
					fzItemDto.setCurrency1(accItemDto.getCurrency());
					fzItemDto.setItemValue1(itemValue1);
					balance = iCalItemValueAndPosition("B",prpdAccItemList.getResult(), fzItemDto, itemValue1, balance);
					fzItemDto.setCurrency(fzItemDto.getCurrency1());
					fzItemDto.setItemValue(fzItemDto.getItemValue1());
					if (findNotZero) {
						fzItemList.add(fzItemDto);
					}
				}				
			}
			fzAccDto.setPayCode(existAccDto.getPayCode());
			fzAccDto.setComCode(existAccDto.getComCode());
			fzAccDto.setComName(existAccDto.getComName());
			fzAccDto.setPayName(existAccDto.getPayName());
			fzAccDto.setClassCode(existAccDto.getClassCode());
			fzAccDto.setRiskCode(existAccDto.getRiskCode());		
			fzAccDto.setCurrency1(accCountDto.getCurrency());
			fzAccDto.setBalance1(balance);
			fzAccDto.setFlag("0000000000");
			fzAccDto.setExchRate1(1);
			fzAccDto.setCurrency(fzAccDto.getCurrency1());
			fzAccDto.setBalance(fzAccDto.getBalance1());
			//找到未决赔款
			itaccNew = accNewList.iterator();
			while (itaccNew.hasNext()) {
				fzAccNewDto = (FzAccDto)itaccNew.next();
				if (fzAccNewDto.getBelongType().equals(accCountDto.getBelongType()) && fzAccNewDto.getCurrency().equals(accCountDto.getCurrency())) {
					fzAccDto.setOsLoss(Double.parseDouble(idecimalFormat.format(fzAccNewDto.getBalance1() - fzAccNewDto.getBalance())));
				}
			}
			//判断合计行
			if (accCountDto.getBelongType().equals("00")) {
				fzAccDto.setFlag("0000000000");
			} else {
				fzAccDto.setFlag("0001000000");
			}	
			fzAccDto.setBelongType(accCountDto.getBelongType());
			if (findNotZero) {
				fzAccList.add(fzAccDto);
			}
		}
	}

	/**
	 * 检查账务状态
	 * 
	 * @param accNo  账务号
	 * @param sectionNo  险类
	 * @param accKind  账务类型
	 * @param accPeriod  账期
	 * 
	 * @throws UserException
	 * @throws SQLException
	 * @throws Exception
	 */
	public String checkAccTreaty(String accNo, String sectionNo, String accKind, String accPeriod, DBManager dbManager) throws UserException, SQLException, Exception {
		String conditions = "";
		String accPeriodWhere = " a.AccPeriod ='" + quoteLiteral(accPeriod) + "'";
		
		if (accKind.equals("G") || accKind.equals("X") ) {
			if (sectionNo != null && !sectionNo.equals("")) {
				conditions = " Where a.TreatyNo = '" + quoteLiteral(accNo) + "' AND a.sectionNo ='" + quoteLiteral(sectionNo) + "' AND a.accKind in('G','B','D')";
			} else {
				conditions = " Where a.TreatyNo = '" + quoteLiteral(accNo) + "' AND a.accKind in('G','B','D')";
			}
			
			if (!accPeriod.equals("")) {
				if (accPeriod.substring(5,8).equals("01Q")) {
					accPeriodWhere = " a.AccPeriod ='" + quoteLiteral(accPeriod.substring(0,4)) + "-01M' Or a.AccPeriod ='" + quoteLiteral(accPeriod.substring(0,4)) + "-02M' Or a.AccPeriod ='" + quoteLiteral(accPeriod.substring(0,4)) + "-03M' Or a.AccPeriod ='" + quoteLiteral(accPeriod.substring(0,4)) + "-01Q'";
				}
				if (accPeriod.substring(5,8).equals("02Q")) {
					accPeriodWhere = " a.AccPeriod ='" + quoteLiteral(accPeriod.substring(0,4)) + "-04M' Or a.AccPeriod ='" + quoteLiteral(accPeriod.substring(0,4)) + "-05M' Or a.AccPeriod ='" + quoteLiteral(accPeriod.substring(0,4)) + "-06M' Or a.AccPeriod ='" + quoteLiteral(accPeriod.substring(0,4)) + "-02Q'";
				}
				if (accPeriod.substring(5,8).equals("03Q")) {
					accPeriodWhere = " a.AccPeriod ='" + quoteLiteral(accPeriod.substring(0,4)) + "-07M' Or a.AccPeriod ='" + quoteLiteral(accPeriod.substring(0,4)) + "-08M' Or a.AccPeriod ='" + quoteLiteral(accPeriod.substring(0,4)) + "-09M' Or a.AccPeriod ='" + quoteLiteral(accPeriod.substring(0,4)) + "-03Q'";
				}
				if (accPeriod.substring(5,8).equals("04Q")) {
					accPeriodWhere = " a.AccPeriod ='" + quoteLiteral(accPeriod.substring(0,4)) + "-10M' Or a.AccPeriod ='" + quoteLiteral(accPeriod.substring(0,4)) + "-11M' Or a.AccPeriod ='" + quoteLiteral(accPeriod.substring(0,4)) + "-12M' Or a.AccPeriod ='" + quoteLiteral(accPeriod.substring(0,4)) + "-04Q'";
				}
				conditions += " AND (" + accPeriodWhere + ")";
			}
		} else {
			conditions = " Where a.RecertifyNo = '" + quoteLiteral(accNo) + "' AND a.accKind = '" + quoteLiteral(accKind) + "' ";
		}
		
		conditions += " AND a.optType = '0' ";
		checkReinsAcc(conditions, accNo, sectionNo, accPeriod, dbManager);
		return checkReinsAcc(conditions, accNo, sectionNo, accPeriod, dbManager);
	}

	/**
	 * Builds cash loss accounts for one recertifyNo under one treaty, plus one plan main per
	 * account and one plan detail per item. The lists in the result are empty when every company
	 * already has an account.
	 */
	public AccDto createCashLossB(String recertifyNo, String treatyNo, String sectionNo, String settleType, String createrCode,
			String comCode, String serialNo, String accPeriod, DBManager dbManager ) throws Exception{
		
		        BLFhTreatyAction blFhTreatyAction = new BLFhTreatyAction();
		        BLFloRepayAction blFloRepayAction = new BLFloRepayAction();
		        BLFzAccAction blFzAccAction = new BLFzAccAction();
		        
		        Collection typComInforList = new ArrayList();
		        Collection accList = new ArrayList();
		        Collection fzAccDtoList = new ArrayList();
		        Collection fzItemDtoList = new ArrayList();
		        Collection fzPlanMainDtoList = new ArrayList();
		        Collection fzPlanDetailDtoList = new ArrayList();
		        
		        AccDto accDto = new AccDto();
		        String uwYear = "";
		        String conditions = "";
		        
		        FhTreatyDto fhTreatyDto = blFhTreatyAction.findByPrimaryKey(dbManager, treatyNo);
		        FloRepayDto floRepayDto = blFloRepayAction.findByPrimaryKey(dbManager, recertifyNo);
		        uwYear = fhTreatyDto.getUwYear();
		        
		        //1.	计算出各公司的赔款金
		        crtOCLBCalComInfo(recertifyNo, uwYear, typComInforList, treatyNo, dbManager);
		        
		        // quotes in the values are doubled so they stay inside the SQL literals
		        conditions   = " treatyNo ='" + (treatyNo == null ? null : treatyNo.replace("'", "''")) + "' AND recertifyNo = '"
		                      +(recertifyNo == null ? null : recertifyNo.replace("'", "''")) + "'" 
		                      +" AND OptType = '0' AND AccType = '01' AND accKind = 'M' ";
		        // These conditions match the OptType, AccType and AccKind set on each new account
		        // further down, so accounts made by an earlier run are found here.
		        accList = blFzAccAction.findByConditions(dbManager, conditions);
		        crtOCLBCalComAcc(uwYear, comCode, typComInforList, accList, fzAccDtoList, fzItemDtoList, dbManager);
		        
		        if(fzAccDtoList.size()>0){
		        	 Iterator itfzAcc = fzAccDtoList.iterator();
		        	 FzAccDto fzAccDto = null;
		        	 while(itfzAcc.hasNext()){
		        		 fzAccDto = (FzAccDto)itfzAcc.next();
		        		 fzAccDto.setOptType("0");
		        		 fzAccDto.setAccType("01");
		        		 fzAccDto.setAccKind("M");
		        		 fzAccDto.setRepolicyNo(floRepayDto.getRepolicyNo());
		        		 fzAccDto.setComName(floRepayDto.getComName());
		        		 fzAccDto.setRecertifyNo(recertifyNo);
		        		 fzAccDto.setDrcertifyNo(floRepayDto.getPayNo());
		        		 // Class "C" takes the insured name from the item name.
		        		 if(floRepayDto.getClassCode().equals("C")){
		        			 fzAccDto.setInsuredName(floRepayDto.getItemName());
		        		 }else{
		        			 fzAccDto.setInsuredName(floRepayDto.getInsuredName());
		        		 }
		        		 fzAccDto.setDamageDate(floRepayDto.getDamageDate());
		        		 fzAccDto.setRemarks(floRepayDto.getDamageReason());
		        		 fzAccDto.setTreatyNo(fhTreatyDto.getTreatyNo());
		        		 fzAccDto.setTreatyName(fhTreatyDto.getTreatyName());
		        		 fzAccDto.setSectionNo(sectionNo);
		        		 fzAccDto.setUwYear(uwYear);
		        		 // The original-currency fields become the account fields, so the rate is
		        		 // 1.00.
		        		 fzAccDto.setCurrency(fzAccDto.getCurrency1());
		        		 fzAccDto.setExchRate1(1.00);
		        		 fzAccDto.setBalance(fzAccDto.getBalance1());
		        		 fzAccDto.setSepeFlag("0"); 
		        		 fzAccDto.setSettleType(settleType);
		        		 fzAccDto.setMakeComCode(comCode);
		        		 fzAccDto.setAccDate(new DateTime().current());
		        		 fzAccDto.setCreaterCode(createrCode);
		        		 fzAccDto.setFlag("0000000000"); 
		        		 fzAccDto.setBusinessFlag("9");
		        		 
		        		 FzPlanMainDto fzPlanMainDto = new FzPlanMainDto();
		        		 // The plan main is keyed by the account number made in crtOCLBCalComAcc.
		        		 fzPlanMainDto.setAccNo(fzAccDto.getAccNo());
		        		 fzPlanMainDto.setPayTimes(1);
		        		 fzPlanMainDto.setSerialNo(1);
		        		 fzPlanMainDto.setCurrency(fzAccDto.getCurrency());
		        		 fzPlanMainDto.setPaidValue(0.00);
		        		 // The plan settles 14 days after the current date.
		        		 fzPlanMainDto.setSettleDate(new DateTime().current().addDay(14));
		        		 fzPlanMainDto.setSettleType(fzAccDto.getSettleType());
		        		 fzPlanMainDto.setSettleStatus("0");
		        		 fzPlanMainDto.setCurrNo(0);
		        		 fzPlanMainDto.setReinsNo(1);
		        		 fzPlanMainDto.setReinsCode(fzAccDto.getComCode());
		        		 fzPlanMainDto.setFReinsCode(fzAccDto.getComCode());
		        		 fzPlanMainDto.setBalance(fzAccDto.getBalance());
		        		 fzPlanMainDto.setRemarks("Cash Call");
		        		 
		        		 fzPlanMainDtoList.add(fzPlanMainDto);
		        	 }
		        	
		        	 // Items get the same copy, and each detail uses serial 1 to match its plan
		        	 // main.
		        	 Iterator itfzItem = fzItemDtoList.iterator();
		        	 FzItemDto fzItemDto = null;
		        	 while(itfzItem.hasNext()){
		        		 fzItemDto = (FzItemDto)itfzItem.next();
		        		 fzItemDto.setCurrency(fzItemDto.getCurrency1());
		        		 fzItemDto.setItemValue(fzItemDto.getItemValue1());
		        		 
		        		 FzPlanDetailDto fzPlanDetailDto = new FzPlanDetailDto();
		        		 fzPlanDetailDto.setAccNo(fzItemDto.getAccNo());
		        		 fzPlanDetailDto.setSerialNo(1);
		        		 fzPlanDetailDto.setItemNo(fzItemDto.getItemNo());
		        		 fzPlanDetailDto.setItemCode(fzItemDto.getItemCode());
		        		 fzPlanDetailDto.setItemName(fzItemDto.getItemName());
		        		 fzPlanDetailDto.setCurrency(fzItemDto.getCurrency());
		        		 fzPlanDetailDto.setItemValue(fzItemDto.getItemValue());
		        		 fzPlanDetailDto.setItemFlag(fzItemDto.getItemFlag());
		        		 fzPlanDetailDto.setCurrNo(0);
		        		 fzPlanDetailDto.setReinsNo(1);
		        		 
		        		 fzPlanDetailDtoList.add(fzPlanDetailDto);
		        	 }
		        }
		       
		        accDto.setFzAccDtoList(fzAccDtoList);
		        accDto.setFzItemDtoList(fzItemDtoList);
		        accDto.setFzPlanMainDtoList(fzPlanMainDtoList);
		        accDto.setFzPlanDetailDtoList(fzPlanDetailDtoList);
				return accDto;
     }
	
	 /**
	  * Turns each pay value row for the recertifyNo, treaty and uwYear into a ComInforDto and
	  * appends it to the caller's typComInforList. Nothing is added when there are no rows.
	  */
	 public void crtOCLBCalComInfo(String recertifyNo,String uwYear,Collection typComInforList,String treatyNo,
			 DBManager dbManager) throws Exception { 
			 Collection payValueList = new ArrayList(); 
			 BLFsoBranchDAction blFsoBranchDAction = new BLFsoBranchDAction();
			 payValueList=blFsoBranchDAction.getTtyCLPayvalue(recertifyNo,treatyNo, uwYear, dbManager); 
			 if(payValueList.size()>0){
			 Iterator itfsobranchd = payValueList.iterator(); 
			 FsoBranchDDto fsoBranchDDto = null;
			 ComInforDto comInforDto = null; 
			 while(itfsobranchd.hasNext()){
			 fsoBranchDDto =(FsoBranchDDto)itfsobranchd.next(); 
			 comInforDto = new ComInforDto();
			 comInforDto.setPayCode(fsoBranchDDto.getPayCode());
			 comInforDto.setComCode(fsoBranchDDto.getComCode());
			 comInforDto.setBelongType(fsoBranchDDto.getBelongType());
			 comInforDto.setAccPayDate(fsoBranchDDto.getAccPayDate());
			 comInforDto.setLoss(fsoBranchDDto.getPayValue()); 
			 comInforDto.setOsLoss(fsoBranchDDto.getOSLoss()); 
			 comInforDto.setCurrency(fsoBranchDDto.getCurrency());
			 typComInforList.add(comInforDto); 
			 }
			 } 
		 }
		     
	 /**
	  * Adds to fzAccDtoList one account for each company in typComInforList that has no match in
	  * accList, and to fzItemDtoList at most one loss item (code "12") per account. Both lists
	  * belong to the caller.
	  */
	 public void crtOCLBCalComAcc(String uwYear, String comCode, Collection typComInforList, Collection accList, 
	            Collection fzAccDtoList, Collection fzItemDtoList, DBManager dbManager) throws Exception{
	        
	        BLPrpDAccItemAction blPrpDAccItemAction = new BLPrpDAccItemAction();
	        BLBillAction blBillAction = new BLBillAction();
	        
	        Collection codeList = new ArrayList();
	        FzItemDto fzItemDto = null;
	        FzAccDto fzAccOldDto = null;
	        FzAccDto fzAccDto = null;
	        ComInforDto comInforDto = null;
	        PrpDAccItemDto prpDAccItemDto = null;
	        double itemValue = 0.00;
	        double balance1 = 0.00;
	        String accNo = "";
	        String accPeriod = "";
	        boolean findFlag = false;
	        
	        // All account item codes are read once, before the company loop.
	        codeList = blPrpDAccItemAction.findByConditions(dbManager, "1=1" );
	        Iterator itcominfor = typComInforList.iterator();
	        while(itcominfor.hasNext()){
	               comInforDto = (ComInforDto)itcominfor.next();
	               // A company that already has an account in accList is skipped, so running this
	               // again for the same treaty and recertifyNo adds no duplicate accounts. When
	               // accList is empty, every company gets a new account.
	               if(accList.size()>0){
	                     findFlag = false;
	                     Iterator itacc = accList.iterator();
	                     while(itacc.hasNext()){
	                            fzAccOldDto = (FzAccDto)itacc.next();
	                            if(fzAccOldDto.getComCode().equals(comInforDto.getComCode())){
	                                   findFlag = true;
	                                   break;
	                            }
	                     }
	                     if(findFlag){
	                            continue;
	                     }
	               }
	               
	               // Each company gets its own new account number. Integer.parseInt throws if
	               // uwYear is null or not numeric.
	               accNo = blBillAction.getNo(dbManager, "O", comCode, Integer.parseInt(uwYear),"T", "B", "00", "");
	               fzAccDto = new FzAccDto();
	               fzAccDto.setAccNo(accNo);
	               
	               // Reset for each company, because the variable is reused across the loop.
	               balance1 = 0.00;
	               itemValue = comInforDto.getLoss();
	               // A zero loss creates no item, but the account is still added with balance1 of
	               // 0.
	               if(!(itemValue==0)){
	                     fzItemDto = new FzItemDto();
	                     fzItemDto.setAccNo(fzAccDto.getAccNo());
	                     fzItemDto.setItemNo(1);
	                     fzItemDto.setItemCode("12");        	//12 表示 赔款

	                     fzItemDto.setCurrency1(comInforDto.getCurrency());
	                     fzItemDto.setItemValue1(itemValue);
	                     // The loop stops on the code "12" row, and prpDAccItemDto keeps that row
	                     // for the name and side lookups below.
	                     Iterator itcode = codeList.iterator();
	                     while(itcode.hasNext()){
	                            prpDAccItemDto = (PrpDAccItemDto)itcode.next();
	                            if(prpDAccItemDto.getAccItemCode().equals("12")){
	                                   break;
	                            }
	                     }
	                     // With item place "C", a loss of 500 gives flag C and balance1 500, and a
	                     // loss of -500 gives flag D and balance1 500. With place "D" both give
	                     // -500, so the balance sign follows the item place, not the sign of the
	                     // loss.
	                     if(itemValue>0.00){
	                            fzItemDto.setItemName(prpDAccItemDto.getPositiveCName());
	                            fzItemDto.setItemFlag(prpDAccItemDto.getItemPlace());
	                     }
	                     else{
	                            fzItemDto.setItemName(prpDAccItemDto.getNegativeCName());
	                            if(prpDAccItemDto.getItemPlace().toUpperCase().equals("C")){
	                                   fzItemDto.setItemFlag("D");
	                            }
	                            else{
	                                   fzItemDto.setItemFlag("C");
	                            }
	                     }
	                     if(fzItemDto.getItemFlag().equals("C")){
	                            balance1 += fzItemDto.getItemValue1();
	                     }
	                     else{
	                            balance1 = balance1 - fzItemDto.getItemValue1();
	                     }
	                     fzItemDtoList.add(fzItemDto);
	               }

	               fzAccDto.setPayCode(comInforDto.getPayCode());
	               fzAccDto.setComCode(comInforDto.getComCode());
	               fzAccDto.setBelongType(comInforDto.getBelongType());
	               // The period is the first seven characters of the pay date's text plus "M". A
	               // null date or text shorter than seven characters throws here.
	               accPeriod = comInforDto.getAccPayDate().toString().substring(0, 7) + "M";
	               fzAccDto.setAccPeriod(accPeriod);
	               fzAccDto.setCurrency1(comInforDto.getCurrency());
	               fzAccDto.setBalance1(balance1);
	               fzAccDto.setOsLoss(comInforDto.getOsLoss());
	               fzAccDtoList.add(fzAccDto);
	        }    
	 }

    /** 
     * 功能名称 ：createCashLossR
     * 入口参数 ：
     * 	     recertifyNo - 再保业务赔案编号
     *       fhTreatyDto - 再保条约主表
     *       floRepayDto - 再保业务赔案转移分出表
     *       sectionNo - 层次号
     *       uwYear - 统计年度
     *       settleType - 结算类型
     *       createrCode - 制单人代码
     *       comCode - 机构代码
     *       serialNo - 计划流水号
     *       accPeriod - 入账期
     *       dbManager - 数据库连接对象
     * 返回值   ：
     *       AccDto - 结算Dto
     * 说明     ：创建再保摊回计划
     */
    public AccDto createCashLossR(String recertifyNo, FhTreatyDto fhTreatyDto, FloRepayDto floRepayDto, String sectionNo, String uwYear, String settleType, String createrCode, String comCode,
                                  String serialNo, String accPeriod, DBManager dbManager) throws Exception {

        BLFhTreatyAction blFhTreatyAction = new BLFhTreatyAction();
        BLFloRepayAction blFloRepayAction = new BLFloRepayAction();
        BLFzAccAction blFzAccAction = new BLFzAccAction();
        BLFsoReplanAction blFsoReplanAction = new BLFsoReplanAction();

        BLFhReinsAction blFhReinsAction = new BLFhReinsAction();

        Collection fsoReplanList = new ArrayList();
        Collection accList = new ArrayList();
        Collection fzAccDtoList = new ArrayList();
        Collection fzItemDtoList = new ArrayList();
        Collection fzPlanMainDtoList = new ArrayList();
        Collection fzPlanDetailDtoList = new ArrayList();

        Collection fhReinsDtoAllList = new ArrayList();
        Collection fhReinsDtoList = new ArrayList();
        Collection valueForReinsList = new ArrayList();

        ArrayList fzPayAccList = new ArrayList();
        ArrayList fzPayItemList = new ArrayList();
        ArrayList fzReinsAccDtoList = new ArrayList();
        ArrayList fzReinsItemDtoList = new ArrayList();

        AccDto accDto = new AccDto();
        DecimalFormat idecimalFormat = new DecimalFormat("0.00");

        //本赔案计算的理赔金额

        String conditions = "";
        String belongType = "";
        String reinscode = "";
        double osLoss = 0; //未决赔款
        double payValue = 0; //理赔金额
        double payValueTmp = 0;
        String treatyNo = "";
        int count = 0;
        Iterator itfzAcc = null;
        FzAccDto fzAccDto = new FzAccDto();

        fsoReplanList = blFsoReplanAction.getOCLRPay(recertifyNo, uwYear, fhTreatyDto.getTreatyNo(), dbManager);

        Iterator itfsoreplan = fsoReplanList.iterator();
        while (itfsoreplan.hasNext()) {
            FsoReplanDto fsoReplanDto = (FsoReplanDto) itfsoreplan.next();
            // Outstanding records ("O") only set osLoss, so the last one read wins; all other
            // records are summed into payValue, and belongType and accPeriod come from the last
            // such record. The accPeriod argument is replaced by the first seven characters of the
            // pay date plus "M".
            if (fsoReplanDto.getPayType().equals("O")) {
                osLoss = fsoReplanDto.getPayValue();
            } else {
                payValue += fsoReplanDto.getPayValue();
                belongType = fsoReplanDto.getBelongType();
                accPeriod = (fsoReplanDto.getPayDate().toString()).substring(0, 7) + "M";
            }
        }
        // A zero total means nothing is recoverable, so no account is built. Only exactly zero is
        // rejected; a negative total goes on.
        if (payValue == 0) {
            throw new UserException(-98, -9049, this.getClass().getName() + ".createCashLossR(" + recertifyNo + ")");
        }

        //取该条约下所有分保公司信息
        fhReinsDtoAllList = blFhReinsAction.getReinsForTtyR(fhTreatyDto.getTreatyNo(), dbManager);
        //取最终分保公司信息
        fhReinsDtoList = blFhReinsAction.getReinsInfo(fhTreatyDto.getTreatyNo(), "", "1", dbManager);

        Iterator itfhreins = fhReinsDtoAllList.iterator();
        count = 0;

        while (itfhreins.hasNext()) {
            // count is 1-based and follows the list order, so reinsNo gives each reinsurer's
            // position in fhReinsDtoAllList.
            count++;
            FhReinsDto fhReinsDto = (FhReinsDto) itfhreins.next();

            ValueForReinsDto valueForReinsDto = new ValueForReinsDto();

            //构造理赔计算Dto
            valueForReinsDto.setReinsNo(count);
            valueForReinsDto.setReinsCode(fhReinsDto.getReinsCode());
            // Each reinsurer's share is rounded to two decimals. Example: payValue 1000.00 at
            // shareRate 33.333 gives 333.33.
            valueForReinsDto.setPay(Double.parseDouble(idecimalFormat.format(payValue * fhReinsDto.getShareRate() / 100)));

            valueForReinsDto.setReinsName(fhReinsDto.getReinsName());
            valueForReinsDto.setPayCode(fhReinsDto.getReinsCode());
            valueForReinsDto.setPayName(fhReinsDto.getReinsName());
            payValueTmp += valueForReinsDto.getPay();
            //最后一家分保公司承担舍入尾差
            if (count == fhReinsDtoAllList.size()) {
                // payValueTmp already includes this pay, so the last reinsurer gets payValue minus
                // the others' sum. Example: three shares of 333.33 total 999.99, so the last gets
                // 1000.00 - 999.99 + 333.33 = 333.34. If the rates do not add up to 100, the last
                // reinsurer takes the whole difference, not just the rounding. This value is not
                // rounded again.
                valueForReinsDto.setPay(payValue - payValueTmp + valueForReinsDto.getPay());
            }

            valueForReinsList.add(valueForReinsDto);


        }

        // Fills fzAccDtoList and fzItemDtoList in place, with one account per reinsurer in
        // fhReinsDtoAllList.
        crtOCLRAcc(uwYear, comCode, fhReinsDtoAllList, fhReinsDtoList, valueForReinsList, accList, fzAccDtoList, fzItemDtoList, dbManager);

        // With no accounts, an empty AccDto is returned and none of its lists are set.
        if (fzAccDtoList.size() > 0) {
            itfzAcc = fzAccDtoList.iterator();
            while (itfzAcc.hasNext()) {
                fzAccDto = (FzAccDto) itfzAcc.next();
                fzAccDto.setOptType("0");
                fzAccDto.setAccType("15");
                fzAccDto.setAccKind("M");
                fzAccDto.setRepolicyNo(floRepayDto.getRepolicyNo());

                fzAccDto.setRecertifyNo(recertifyNo);
                fzAccDto.setDrcertifyNo(floRepayDto.getClaimNo());
                fzAccDto.setComCode(floRepayDto.getComCode());
                fzAccDto.setComName(floRepayDto.getComName());
                fzAccDto.setDangerNo(floRepayDto.getDangerNo());
                fzAccDto.setClassCode(floRepayDto.getClassCode());
                fzAccDto.setRiskCode(floRepayDto.getRiskCode());
                fzAccDto.setBusinessType1(floRepayDto.getBusinessType1());
                if (floRepayDto.getClassCode().equals("C")) {
                    fzAccDto.setInsuredName(floRepayDto.getItemName());
                } else {
                    fzAccDto.setInsuredName(floRepayDto.getInsuredName());
                }

                fzAccDto.setOsLoss(osLoss);
                fzAccDto.setDamageDate(floRepayDto.getDamageDate());
                fzAccDto.setRemarks(floRepayDto.getDamageReason());
                fzAccDto.setTreatyNo(fhTreatyDto.getTreatyNo());
                fzAccDto.setTreatyName(fhTreatyDto.getTreatyName());
                fzAccDto.setSectionNo(sectionNo);
                fzAccDto.setAccPeriod(accPeriod);
                fzAccDto.setUwYear(uwYear);

                fzAccDto.setCurrency1(fhTreatyDto.getCurrency());  //币种
                fzAccDto.setCurrency(fzAccDto.getCurrency1());  //币种


                // The rate is fixed at 1.0 and both currencies are the treaty currency, so balance
                // equals balance1.
                fzAccDto.setExchRate1(1.0);
                fzAccDto.setBalance(fzAccDto.getBalance1());
                fzAccDto.setSepeFlag("0");

                fzAccDto.setSettleType(settleType);
                fzAccDto.setMakeComCode(comCode);
                DateTime systemDateTime = new DateTime();
                fzAccDto.setAccDate(DateTime.current());
                fzAccDto.setCreaterCode(createrCode);
                fzAccDto.setFlag("0000000000");

                fzAccDto.setBelongType(belongType);
                fzAccDto.setBusinessFlag("9");

                FzPlanMainDto fzPlanMainDto = new FzPlanMainDto();
                fzPlanMainDto.setAccNo(fzAccDto.getAccNo());
                fzPlanMainDto.setPayTimes(1);
                fzPlanMainDto.setSerialNo(1);
                fzPlanMainDto.setCurrency(fzAccDto.getCurrency());
                fzPlanMainDto.setPaidValue(0.0);
                DateTime systemDateTime2 = new DateTime();
                // The plan falls due 14 days after the current date.
                fzPlanMainDto.setSettleDate(DateTime.current().addDay(14));
                fzPlanMainDto.setSettleType(fzAccDto.getSettleType());
                fzPlanMainDto.setSettleStatus("0");
                fzPlanMainDto.setCurrNo(0);
                // Each account gets a single plan with payTimes 1 and serialNo 1, so the whole
                // balance is settled in one instalment.
                fzPlanMainDto.setReinsNo(1);
                fzPlanMainDto.setShareRate(fzAccDto.getShareRate());
                fzPlanMainDto.setReinsCode(fzAccDto.getReinsCode());
                fzPlanMainDto.setFReinsCode(fzAccDto.getReinsCode());
                fzPlanMainDto.setReinsName(fzAccDto.getReinsName());
                fzPlanMainDto.setFReinsName(fzAccDto.getReinsName());
                fzPlanMainDto.setBalance(fzAccDto.getBalance());
                fzPlanMainDto.setRemarks("Cash Call");
                fzPlanMainDtoList.add(fzPlanMainDto);

            }
            // fzAccDto is the last account from the loop above. Its currency stands for every
            // item, because all accounts carry the treaty currency.
            Iterator itfzItem = fzItemDtoList.iterator();
            while (itfzItem.hasNext()) {
                FzItemDto fzItemDto = (FzItemDto) itfzItem.next();
                fzItemDto.setCurrency(fzAccDto.getCurrency());
                fzItemDto.setCurrency1(fzAccDto.getCurrency1());
                fzItemDto.setItemValue(fzItemDto.getItemValue1());

                fzItemDto.setBusinessType1(floRepayDto.getBusinessType1());
                FzPlanDetailDto fzPlanDetailDto = new FzPlanDetailDto();
                // Plan details use the same serialNo 1 and reinsNo 1 as the plan main rows, which
                // keeps each detail matched to its account's single plan.
                fzPlanDetailDto.setAccNo(fzItemDto.getAccNo());
                fzPlanDetailDto.setSerialNo(1);
                fzPlanDetailDto.setItemNo(fzItemDto.getItemNo());
                fzPlanDetailDto.setItemCode(fzItemDto.getItemCode());
                fzPlanDetailDto.setItemName(fzItemDto.getItemName());
                fzPlanDetailDto.setCurrency(fzItemDto.getCurrency());
                fzPlanDetailDto.setItemValue(fzItemDto.getItemValue());
                fzPlanDetailDto.setItemFlag(fzItemDto.getItemFlag());
                fzPlanDetailDto.setCurrNo(0);
                fzPlanDetailDto.setReinsNo(1);
                fzPlanDetailDtoList.add(fzPlanDetailDto);

            }
            accDto.setFzAccDtoList(fzAccDtoList);
            accDto.setFzItemDtoList(fzItemDtoList);
            accDto.setFzPlanMainDtoList(fzPlanMainDtoList);
            accDto.setFzPlanDetailDtoList(fzPlanDetailDtoList);

            //再保账单
            itfzAcc = fzAccDtoList.iterator();
            while (itfzAcc.hasNext()) {
                fzAccDto = (FzAccDto) itfzAcc.next();
                if (fzAccDto.getReinsType().equals("0")) {
                    iCrtOTtyRSplitFReins(dbManager, fhReinsDtoList, accDto, fzAccDto);
                }
            }

            // Runs after the plan lists are set on accDto. It fills fzPayAccList and
            // fzPayItemList, which are stored on accDto before crtCRAccReinsDetail receives it.
            crtCRAccDetail(createrCode, fzAccDtoList, fzItemDtoList, fzPayAccList, fzPayItemList, dbManager);

            accDto.setFzPayAccDtoList(fzPayAccList);
            accDto.setFzPayItemDtoList(fzPayItemList);

            crtCRAccReinsDetail(accDto, fzPayAccList, fzPayItemList, fzReinsAccDtoList, fzReinsItemDtoList, dbManager);
        }

        return accDto;
    }

    /**
     * 功能名称 ：crtOCLRAcc
     * 入口参数 ：
     *         uwYear - 统计年度
     *         comCode - 机构代码
	 *         fhReinsDtoAllList - 保存再保分出公司信息
	 *         fhReinsDtoList - 最终分出公司信息
	 *         valueForReinsList - 再保理赔计算
	 *         accList - 结算Dto列表
	 *		   dbManager - 数据库连接对象
     * 输出参数 ：
     * 		   fzAccDtoList - 再保结算Dto列表
	 *         fzItemDtoList -再保结算项目Dto列表
     * 说明     ：按分保公司生成摊回结算单及其结算项目
     */
    public void crtOCLRAcc(String uwYear, String comCode, Collection fhReinsDtoAllList, Collection fhReinsDtoList,
                           Collection valueForReinsList, Collection accList, Collection fzAccDtoList, Collection fzItemDtoList, DBManager dbManager)
            throws Exception {

        // Builds one recovery account per reinsurer of the treaty, adding an item only when that
        // reinsurer's share is positive. The results are appended to the caller's fzAccDtoList and
        // fzItemDtoList.
        BLPrpDAccItemAction blPrpDAccItemAction = new BLPrpDAccItemAction();
        BLBillAction blBillAction = new BLBillAction();


        Collection codeList = new ArrayList();

        PrpDAccItemDto prpDAccItemDto = new PrpDAccItemDto();

        boolean findFlag = false;
        double balance1 = 0;
        double loss = 0;
        String accNo = "";
        int itemNo = 0;
        String condition = "";

        // All account item codes are read once and searched in memory for every reinsurer.
        codeList = blPrpDAccItemAction.findByConditions(dbManager, "1=1");


        Iterator itfhreinsall = fhReinsDtoAllList.iterator();
        while (itfhreinsall.hasNext()) {
            FhReinsDto fhReinsAllDto = (FhReinsDto) itfhreinsall.next();
            Iterator itacclist = accList.iterator();
            loss = 0;
            balance1 = 0;


            Iterator itreinsvalue = valueForReinsList.iterator();
            // A match needs both reinsCode and payCode to equal the reinsurer's code.
            // createCashLossR sets both to reinsCode from this same list, so each reinsurer finds
            // its own share.
            while (itreinsvalue.hasNext()) {
                ValueForReinsDto valueForReinsDto = (ValueForReinsDto) itreinsvalue.next();
                if (valueForReinsDto.getReinsCode().equals(fhReinsAllDto.getReinsCode()) && valueForReinsDto.getPayCode().equals(fhReinsAllDto.getReinsCode())) {
                    loss = valueForReinsDto.getPay();
                    break;
                }
            }

            //得到结算单号
            accNo = blBillAction.getNo(dbManager, "O", comCode, Integer.parseInt(uwYear), "T", "R", "00", "");

            FzAccDto fzAccDto = new FzAccDto();
            fzAccDto.setAccNo(accNo);


            if (loss > 0) {
                // itemNo keeps counting across all reinsurers, so item numbers are unique within
                // one call, not within one account.
                itemNo++;
                balance1 = 0;

                FzItemDto fzItemDto = new FzItemDto();
                fzItemDto.setAccNo(fzAccDto.getAccNo());
                fzItemDto.setItemNo(itemNo);
                fzItemDto.setItemCode("12");
                fzItemDto.setItemValue1(loss);
                fzItemDto.setItemRate(fhReinsAllDto.getShareRate());
                // Takes the first account item record with code "12" to supply the item name and
                // its debit or credit side.
                Iterator itcode = codeList.iterator();
                while (itcode.hasNext()) {
                    prpDAccItemDto = (PrpDAccItemDto) itcode.next();
                    if (prpDAccItemDto.getAccItemCode().equals("12")) {
                        break;
                    }
                }
                if (loss > 0) {
                    fzItemDto.setItemName(prpDAccItemDto.getPositiveCName());
                    fzItemDto.setItemFlag(prpDAccItemDto.getItemPlace());
                } else {
                    fzItemDto.setItemName(prpDAccItemDto.getNegativeCName());
                    if (prpDAccItemDto.getItemPlace().toUpperCase().equals("C")) {
                        fzItemDto.setItemFlag("D");
                    } else {
                        fzItemDto.setItemFlag("C");
                    }
                }
                // Credit items raise the balance and debit items lower it. Example: loss 333.34
                // gives balance1 333.34 on side "C" and -333.34 on side "D".
                if (fzItemDto.getItemFlag().equals("C")) {
                    balance1 += fzItemDto.getItemValue1();
                } else {
                    balance1 -= fzItemDto.getItemValue1();
                }

                fzItemDtoList.add(fzItemDto);
            }

            Iterator itfhreins = fhReinsDtoList.iterator();
            while (itfhreins.hasNext()) {
                FhReinsDto fhReinsDto = (FhReinsDto) itfhreins.next();

                // reinsType is "1" when the reinsurer has no DBFhFinalReins row for the treaty,
                // and "0" when it has one. It is set only for reinsurers that also appear in
                // fhReinsDtoList.
                if (fhReinsDto.getReinsCode().equals(fhReinsAllDto.getReinsCode())) {
                    condition = " TreatyNo = '" + quoteLiteral(fhReinsDto.getTreatyNo()) + "' AND ReinsCode = '" + quoteLiteral(fhReinsDto.getReinsCode()) + "'";
                    if (new DBFhFinalReins(dbManager).getCount(condition) == 0) {
                        fzAccDto.setReinsType("1");
                    } else {
                        fzAccDto.setReinsType("0");
                    }
                }
            }
            // The payer fields repeat the reinsurer fields, so each reinsurer is the payer on its
            // own account.
            fzAccDto.setReinsCode(fhReinsAllDto.getReinsCode());
            fzAccDto.setReinsName(fhReinsAllDto.getReinsName());
            fzAccDto.setPayCode(fhReinsAllDto.getReinsCode());
            fzAccDto.setPayName(fhReinsAllDto.getReinsName());
            fzAccDto.setShareRate(fhReinsAllDto.getShareRate());
            fzAccDto.setBalance1(balance1);
            fzAccDto.setBalance(fzAccDto.getBalance1());
            fzAccDtoList.add(fzAccDto);
        }
    }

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
						fsoReplanDto.setAccFlag("10");
						fsoReplanDto.setAccNo(fzAccDto.getAccNo());
						blFsoReplanAction.update(dbManager, fsoReplanDto);
					}
				}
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

	/**
	 * Settles one recertify number from FzAcc rows of the given account kind. Each account yields
	 * one fee header per FzPlanMain row and one fee item per FzPlanDetail row of each of its
	 * FzItem rows. If no account matches, empty collections are inserted and the flag step still
	 * runs.
	 */
	public void settleCashAcc(String recertifyNo,String operatorCode,String accPeriod,String makeComCode,String accKindCash,DBManager dbManager ) throws Exception {
		
		Collection coll = new ArrayList();
		Collection coll1 = new ArrayList();

		Collection dtosAcc = new ArrayList();
	
		//循环结算现金帐保费

		//保费
		BLFzAccAction acc = new BLFzAccAction();
		String conditionsacc = "";
		conditionsacc += " recertifyno='"+escapeSql(recertifyNo)+"'";
		conditionsacc += " and opttype='0' and acctype='15' and acckind ='"+escapeSql(accKindCash)+"' and flag like '0%'";
		//查找数据

		dtosAcc=new BLFzAccAction().findByConditions(dbManager,conditionsacc);
		Iterator itfzacc=dtosAcc.iterator();

		while (itfzacc.hasNext()) {
			FzAccDto dto = (FzAccDto)itfzacc.next();
			
			// Overwritten by each account's own period, so the value passed in has no effect after
			// the first row.
			accPeriod=dto.getAccPeriod();
			
			String conditionsfzplanmain = "";
			conditionsfzplanmain += " accno='"+escapeSql(dto.getAccNo())+"'";
			
			String conditionsfzitem = "";
			conditionsfzitem += " accno='"+escapeSql(dto.getAccNo())+"'";
			Collection fzItemDtos = new DBFzItem(dbManager).findByConditions(conditionsfzitem);
			
			String businessType1 = "";
			
			if(fzItemDtos.size()>0){
				Iterator itfzitem=fzItemDtos.iterator();
				// Only the first item's business type is taken; it is then stamped on every fee
				// header of this account.
				FzItemDto fzItemDto = (FzItemDto)itfzitem.next();
				
			    businessType1 = fzItemDto.getBusinessType1();
			}
			
			// An account with no FzItem rows also lands here, since businessType1 stays empty.
			// Nothing has been inserted yet, so the exception leaves this call with no written fee
			// rows, even for accounts already collected.
			if(businessType1==null||"".equals(businessType1))
			{
				throw new Exception(recertifyNo+"业务政策性标志为空，请联系统管理员!");
			}			
			
			//查找业务汇总数据
			Collection fzPlanMainDtos = new DBFzPlanMain(dbManager).findByConditions(conditionsfzplanmain);
			Iterator itfzplanmain=fzPlanMainDtos.iterator();
			while (itfzplanmain.hasNext()) {
				FzPlanMainDto fzPlanMainDto = (FzPlanMainDto)itfzplanmain.next();
				//入账
				PrpJreinsFeeDto prpJreinsFeeDto=new PrpJreinsFeeDto();
			
				prpJreinsFeeDto.setAccNo(dto.getAccNo());    						//结算账号
				// The pay account number is the recertify number followed by the plan serial
				// number, e.g. "R001" and 3 give "R0013". Line 137 builds it the same way, so
				// header and item rows share the same key.
				prpJreinsFeeDto.setPayAccNo(dto.getRecertifyNo()+fzPlanMainDto.getSerialNo());			//缴款账号
				prpJreinsFeeDto.setPayNo(fzPlanMainDto.getSerialNo());  			//缴款序号
				prpJreinsFeeDto.setOptType(dto.getOptType());        				//分入分出
				prpJreinsFeeDto.setAccType(dto.getAccType());        				//帐户类型
				prpJreinsFeeDto.setAccKind(dto.getAccKind());        				//账套类型
				prpJreinsFeeDto.setComCode(dto.getComCode());							//第三方公司代码
				// The treaty is looked up by treaty number once for every plan row, and its type
				// is copied onto the header.
				prpJreinsFeeDto.setTreatyType(new DBFhTreaty(dbManager).findByPrimaryKey(dto.getTreatyNo()).getTreatyType());	 				//合同类型
				prpJreinsFeeDto.setBusinessType1(businessType1);	 				//业务性质
				prpJreinsFeeDto.setTreatyNo(dto.getTreatyNo());     				//合同号
				prpJreinsFeeDto.setSectionNo(dto.getSectionNo());   				//标的
				prpJreinsFeeDto.setTreatyName(dto.getTreatyName()); 				//合同名称
				prpJreinsFeeDto.setAccPeriod(dto.getAccPeriod());   				//帐期
				prpJreinsFeeDto.setReinsType(dto.getReinsType());   				//合同之下分入公司类型
				prpJreinsFeeDto.setReinsCode(dto.getReinsCode());   				//合同之下分入公司代码
				prpJreinsFeeDto.setReinsName(dto.getReinsName());   				//合同之下分入公司名称
				prpJreinsFeeDto.setUwYear(dto.getUwYear());    						//年度
				prpJreinsFeeDto.setClassCode(dto.getClassCode());   				//大险类
				prpJreinsFeeDto.setRiskCode(dto.getRiskCode());     				//险种
				prpJreinsFeeDto.setCurrency1(dto.getCurrency());  //币别..................
				prpJreinsFeeDto.setPlanFee(dto.getBalance());       				//业务总额
				prpJreinsFeeDto.setRemark(dto.getRemarks());        				//缴款内容描述
				prpJreinsFeeDto.setSepeFlag(dto.getSepeFlag());        			//是否为调整数
				prpJreinsFeeDto.setMakeComCode(dto.getMakeComCode());				//分入公司对应分出公司
				prpJreinsFeeDto.setAccDate(DateTime.current());
				prpJreinsFeeDto.setCreaterCode(operatorCode);
				prpJreinsFeeDto.setCreateDate(DateTime.current());
				prpJreinsFeeDto.setBelongType(dto.getBelongType());
				prpJreinsFeeDto.setFReinsCode(dto.getFReinsCode());
				prpJreinsFeeDto.setFReinsName(dto.getFReinsName());
				prpJreinsFeeDto.setAccPeriod(dto.getAccPeriod());
				coll.add(prpJreinsFeeDto);
			}

			//业务明细
			Iterator itfzitem=fzItemDtos.iterator();
			while (itfzitem.hasNext()){
				FzItemDto fzItemDto = (FzItemDto)itfzitem.next();
				String conditionsfzplandetail = "";
				// Plan details are matched by account number and the item's number, so each detail
				// row is tied to one FzItem.
				conditionsfzplandetail += " accno='"+escapeSql(fzItemDto.getAccNo())+"' and itemno="+fzItemDto.getItemNo()+"";
				Collection fzPlanDetailDtos = new DBFzPlanDetail(dbManager).findByConditions(conditionsfzplandetail);
				Iterator itfzplandetail=fzPlanDetailDtos.iterator();
				while (itfzplandetail.hasNext()) {
					FzPlanDetailDto fzPlanDetailDto = (FzPlanDetailDto)itfzplandetail.next();
					//业务明细
					PrpJreinsFeeItemDto prpJreinsFeeItemDto=new PrpJreinsFeeItemDto();
					prpJreinsFeeItemDto.setAccNo(fzItemDto.getAccNo());  				//结算账号
					prpJreinsFeeItemDto.setPayAccNo(dto.getRecertifyNo()+fzPlanDetailDto.getSerialNo());    			//缴款账号
					prpJreinsFeeItemDto.setPayNo(fzPlanDetailDto.getSerialNo());    					//缴款序号
					prpJreinsFeeItemDto.setItemNo(fzItemDto.getItemNo());   						//项目编号
					prpJreinsFeeItemDto.setItemCode(fzPlanDetailDto.getItemCode());  					//项目编号代码
					prpJreinsFeeItemDto.setItemRate(fzItemDto.getItemRate());  				//项目计算比例
					prpJreinsFeeItemDto.setCurrency1(fzPlanDetailDto.getCurrency());					//币别..................
					prpJreinsFeeItemDto.setItemValue(fzPlanDetailDto.getItemValue());       //分帐单元科目金额
					prpJreinsFeeItemDto.setItemFlag(fzPlanDetailDto.getItemFlag());     				//项目标志
					prpJreinsFeeItemDto.setBusinessType1(fzPlanDetailDto.getBusinessType1());     				//业务性质
					prpJreinsFeeItemDto.setItemName(fzPlanDetailDto.getItemName());         			//项目名称
					prpJreinsFeeItemDto.setFlag(fzPlanDetailDto.getFlag());               			//状态
					coll1.add(prpJreinsFeeItemDto);						//入项目帐
				}
			}
					
		}
		//插入分入汇总信息
		new DBPrpJreinsFee(dbManager).insertAll(coll);

		//插入分入项目信息
		DBPrpJreinsFeeItem dBPrpJreinsFeeItem=null;			
			
		dBPrpJreinsFeeItem =new DBPrpJreinsFeeItem(dbManager);

		// All inserts run only after every account has been collected, and the settle flag is
		// written last. An exception in either insert therefore skips the flag update.
		dBPrpJreinsFeeItem.insertAll(coll1);

		//写入已结帐标志
		new BLFzAccAction().setSettleFlagFac(recertifyNo, "", dbManager);
	}
	
	
    /**
     * Settles one recertify number from the pay-account and reins-account tables. Pay accounts
     * become fee headers and reins accounts become sub fee headers; their item rows become fee
     * items and sub fee items.
     */
    public void settleCRAcc(String recertifyNo,String operatorCode,String accPeriod,String makeComCode,String accKindCash,DBManager dbManager ) throws Exception {
		
		Collection coll = new ArrayList();
		Collection coll1 = new ArrayList();
		
		Collection fzPayAccDtos = new ArrayList();
		FzPayAccDto dto = new FzPayAccDto();
		
		Collection coll3 = new ArrayList();
		
		Collection fzReinsAccDtos = new ArrayList();
		FzReinsAccDto reinsAccDto = new FzReinsAccDto();
		
		Collection coll5 = new ArrayList();
		
		String treatyNo="";
		String treatySectionNo = "";
		
		String conditionsacc = "";
		conditionsacc += " recertifyno='"+escapeSql(recertifyNo)+"'";
		conditionsacc += " and opttype='0' and acctype='15' and acckind ='"+escapeSql(accKindCash)+"' and flag like '0%'";
		
		// The extra substr test keeps the same rows as flag like '0%': both require the first
		// character of flag to be '0'.
		fzPayAccDtos = new DBFzPayAcc(dbManager).findByConditions(conditionsacc+" AND substr(flag,1,1)= '0'");
		
		Iterator itfzpayacc=fzPayAccDtos.iterator();

		while (itfzpayacc.hasNext()) {
				
				dto = (FzPayAccDto)itfzpayacc.next();
				
				//入账，缴款汇总信息
				PrpJreinsFeeDto prpJreinsFeeDto=new PrpJreinsFeeDto();
			
				prpJreinsFeeDto.setAccNo(dto.getAccNo());    						//结算账号
				prpJreinsFeeDto.setPayAccNo(dto.getPayAccNo());			//缴款账号
				// Unlike settleCashAcc, which numbers rows by plan serial, this path always uses
				// pay number 1. Sub fee and item rows below use 1 as well, so they line up with
				// these headers.
				prpJreinsFeeDto.setPayNo(1);  			//缴款序号
				
				//取临分的合同号
				treatyNo = dto.getTreatyNo();
				//取临分的标的号
				treatySectionNo = dto.getSectionNo();
				
				prpJreinsFeeDto.setOptType(dto.getOptType());        				//分入分出
				prpJreinsFeeDto.setAccType(dto.getAccType());        				//帐户类型
				prpJreinsFeeDto.setAccKind(dto.getAccKind());        				//账套类型
				
				prpJreinsFeeDto.setComCode(dto.getComCode());							//第三方公司代码
				prpJreinsFeeDto.setTreatyType(new DBFhTreaty(dbManager).findByPrimaryKey(dto.getTreatyNo()).getTreatyType());	 				//合同类型
				prpJreinsFeeDto.setTreatyNo(dto.getTreatyNo());     				//合同号
				prpJreinsFeeDto.setSectionNo(dto.getSectionNo());   				//标的
				prpJreinsFeeDto.setTreatyName(dto.getTreatyName()); 				//合同名称
				prpJreinsFeeDto.setAccPeriod(dto.getAccPeriod());   				//帐期
				prpJreinsFeeDto.setReinsType(dto.getReinsType());   				//合同之下分入公司类型
				prpJreinsFeeDto.setReinsCode(dto.getReinsCode());   				//合同之下分入公司代码
				prpJreinsFeeDto.setReinsName(dto.getReinsName());   				//合同之下分入公司名称
				prpJreinsFeeDto.setUwYear(dto.getUwYear());    						//年度
				prpJreinsFeeDto.setClassCode(dto.getClassCode());   				//大险类
				prpJreinsFeeDto.setRiskCode(dto.getRiskCode());     				//险种
				prpJreinsFeeDto.setCurrency1(dto.getCurrency());  				//币别..................
				prpJreinsFeeDto.setPlanFee(dto.getBalance());       				//业务总额
				prpJreinsFeeDto.setRemark(dto.getRemarks());        				//缴款内容描述
				prpJreinsFeeDto.setSepeFlag(dto.getSepeFlag());        			//是否为调整数
				// The make company comes from the argument here, not from the row as in
				// settleCashAcc.
				prpJreinsFeeDto.setMakeComCode(makeComCode);				//三方公司代码对应分出公司
				prpJreinsFeeDto.setAccDate(DateTime.current());
				prpJreinsFeeDto.setCreaterCode(operatorCode);
				prpJreinsFeeDto.setCreateDate(DateTime.current());

				prpJreinsFeeDto.setBelongType(dto.getBelongType());
				prpJreinsFeeDto.setBusinessType1(dto.getBusinessType1());

				coll.add(prpJreinsFeeDto);
		}
		
		fzReinsAccDtos = new DBFzReinsAcc(dbManager).findByConditions(conditionsacc+" AND substr(flag,1,1)= '0'");
		
		//插入分入明细信息
		Iterator itfzReinsacc=fzReinsAccDtos.iterator();

		while (itfzReinsacc.hasNext()) {
				
				reinsAccDto = (FzReinsAccDto)itfzReinsacc.next();
			
				PrpJreinsSubFeeDto prpJreinsSubFeeDto=new PrpJreinsSubFeeDto();
				
				prpJreinsSubFeeDto.setReinsAccNo(reinsAccDto.getReinsAccNo());
				prpJreinsSubFeeDto.setAccNo(reinsAccDto.getAccNo());    						//结算账号
				prpJreinsSubFeeDto.setPayAccNo(reinsAccDto.getPayAccNo());			//缴款账号
				prpJreinsSubFeeDto.setPayNo(1);  			//缴款序号
				prpJreinsSubFeeDto.setOptType(reinsAccDto.getOptType());        				//分入分出
				prpJreinsSubFeeDto.setAccType(reinsAccDto.getAccType());        				//帐户类型
				prpJreinsSubFeeDto.setAccKind(reinsAccDto.getAccKind());        				//账套类型
				prpJreinsSubFeeDto.setComCode(reinsAccDto.getComCode());							//第三方公司代码
				prpJreinsSubFeeDto.setTreatyType(new DBFhTreaty(dbManager).findByPrimaryKey(reinsAccDto.getTreatyNo()).getTreatyType());	 				//合同类型
				prpJreinsSubFeeDto.setTreatyNo(reinsAccDto.getTreatyNo());     				//合同号
				prpJreinsSubFeeDto.setSectionNo(reinsAccDto.getSectionNo());   				//标的
				prpJreinsSubFeeDto.setTreatyName(reinsAccDto.getTreatyName()); 				//合同名称
				prpJreinsSubFeeDto.setAccPeriod(reinsAccDto.getAccPeriod());   				//帐期
				prpJreinsSubFeeDto.setReinsType(reinsAccDto.getReinsType());   				//合同之下分入公司类型
				prpJreinsSubFeeDto.setReinsCode(reinsAccDto.getReinsCode());   				//合同之下分入公司代码
				prpJreinsSubFeeDto.setReinsName(reinsAccDto.getReinsName());   				//合同之下分入公司名称
				prpJreinsSubFeeDto.setUwYear(reinsAccDto.getUwYear());    						//年度
				prpJreinsSubFeeDto.setClassCode(reinsAccDto.getClassCode());   				//大险类
				prpJreinsSubFeeDto.setRiskCode(reinsAccDto.getRiskCode());     				//险种
				prpJreinsSubFeeDto.setCurrency1(reinsAccDto.getCurrency());  				//币别..................
				prpJreinsSubFeeDto.setPlanFee(reinsAccDto.getBalance());       				//业务总额
				prpJreinsSubFeeDto.setRemark(reinsAccDto.getRemarks());        				//缴款内容描述
				prpJreinsSubFeeDto.setSepeFlag(reinsAccDto.getSepeFlag());        			//是否为调整数
				prpJreinsSubFeeDto.setMakeComCode(makeComCode);				//分入公司对应分出公司
				prpJreinsSubFeeDto.setAccDate(DateTime.current());
				prpJreinsSubFeeDto.setCreaterCode(operatorCode);
				prpJreinsSubFeeDto.setCreateDate(DateTime.current());
				prpJreinsSubFeeDto.setBelongType(reinsAccDto.getBelongType());
				prpJreinsSubFeeDto.setBusinessType1(reinsAccDto.getBusinessType1());
				
				prpJreinsSubFeeDto.setFReinsCode(reinsAccDto.getFReinsCode());							//再保转出公司代码
				prpJreinsSubFeeDto.setFReinsName(reinsAccDto.getFReinsName());							//再保转出公司名称
				
				coll3.add(prpJreinsSubFeeDto);
		}
		
		//业务明细
		conditionsacc = "";
		conditionsacc += " recertifyno='"+escapeSql(recertifyNo)+"'";
		conditionsacc += " and opttype='0' and acctype='15' and acckind ='"+escapeSql(accKindCash)+"' and a.flag like '0%'";
		Collection fzPayItemDtos = new ArrayList();
		BLFzPayItemAction payItemAction = new BLFzPayItemAction();
		fzPayItemDtos = payItemAction.getItemInfo(conditionsacc+" AND substr(a.flag,1,1)= '0'", dbManager);
		Iterator itfzpayitemacc=fzPayItemDtos.iterator();
		
		while (itfzpayitemacc.hasNext()){
			FzPayItemDto fzPayItemDto = (FzPayItemDto)itfzpayitemacc.next();
			//业务明细
			PrpJreinsFeeItemDto prpJreinsFeeItemDto=new PrpJreinsFeeItemDto();
			prpJreinsFeeItemDto.setAccNo(fzPayItemDto.getAccNo());  				//结算账号
			prpJreinsFeeItemDto.setPayAccNo(fzPayItemDto.getPayAccNo());				//缴款账号
			prpJreinsFeeItemDto.setPayNo(1);    					//缴款序号
			prpJreinsFeeItemDto.setItemNo(fzPayItemDto.getItemNo());   						//项目编号
			prpJreinsFeeItemDto.setItemCode(fzPayItemDto.getItemCode());  					//项目编号代码
			prpJreinsFeeItemDto.setItemRate(fzPayItemDto.getItemRate());  				//项目计算比例
			prpJreinsFeeItemDto.setCurrency1(fzPayItemDto.getCurrency());				//币别..................
			prpJreinsFeeItemDto.setItemValue(fzPayItemDto.getItemValue());       //分帐单元科目金额
			prpJreinsFeeItemDto.setItemFlag(fzPayItemDto.getItemFlag());     				//项目标志
			prpJreinsFeeItemDto.setFlag(fzPayItemDto.getFlag());               			//状态
			prpJreinsFeeItemDto.setItemName(fzPayItemDto.getItemName());         			//账单项目名称
			prpJreinsFeeItemDto.setBusinessType1(fzPayItemDto.getBusinesstype1());         			//业务性质
			coll1.add(prpJreinsFeeItemDto);						//入项目帐
		}
		
		//插入分入项目信息
		Collection fzReinsItemDtos = new ArrayList();
		BLFzReinsItemAction reinsItemAction = new BLFzReinsItemAction();
		// This reuses the a.flag conditions built for the pay items, so both item queries select
		// the same account scope.
		fzReinsItemDtos = reinsItemAction.getItemInfo(conditionsacc+" AND substr(a.flag,1,1)= '0'", dbManager);
		Iterator itfzReinsItemacc=fzReinsItemDtos.iterator();

		while (itfzReinsItemacc.hasNext()){
			FzReinsItemDto fzReinsItemDto = (FzReinsItemDto)itfzReinsItemacc.next();
			//业务明细
			PrpJreinsSubFeeItemDto prpJreinsSubFeeItemDto=new PrpJreinsSubFeeItemDto();
			prpJreinsSubFeeItemDto.setReinsAccNo(fzReinsItemDto.getReinsAccNo());
			prpJreinsSubFeeItemDto.setAccNo(fzReinsItemDto.getAccNo());  				//结算账号
			prpJreinsSubFeeItemDto.setPayAccNo(fzReinsItemDto.getPayAccNo());			//缴款账号
			prpJreinsSubFeeItemDto.setPayNo(1);    					//缴款序号
			prpJreinsSubFeeItemDto.setItemNo(fzReinsItemDto.getItemNo());   						//项目编号
			prpJreinsSubFeeItemDto.setItemCode(fzReinsItemDto.getItemCode());  					//项目编号代码
			prpJreinsSubFeeItemDto.setItemRate(fzReinsItemDto.getItemRate());  				//项目计算比例
			prpJreinsSubFeeItemDto.setCurrency1(fzReinsItemDto.getCurrency());				//币别..................
			prpJreinsSubFeeItemDto.setItemValue(fzReinsItemDto.getItemValue());       //分帐单元科目金额
			prpJreinsSubFeeItemDto.setItemFlag(fzReinsItemDto.getItemFlag());     				//项目标志
			prpJreinsSubFeeItemDto.setFlag(fzReinsItemDto.getFlag());               			//状态
			prpJreinsSubFeeItemDto.setItemName(fzReinsItemDto.getItemName());         			//账单项目名称
		
			coll5.add(prpJreinsSubFeeItemDto);						//入项目帐
		}
		
		//插入分入汇总信息
		new DBPrpJreinsFee(dbManager).insertAll(coll);

		//插入分入项目信息
		DBPrpJreinsFeeItem dBPrpJreinsFeeItem=null;			
			
		dBPrpJreinsFeeItem =new DBPrpJreinsFeeItem(dbManager);

		// Insert order: fee headers, fee items, sub fees, then sub fee items. The cash settle flag
		// follows only after all four succeed.
		dBPrpJreinsFeeItem.insertAll(coll1);
		//插入分入明细信息
		new DBPrpJreinsSubFee(dbManager).insertAll(coll3);
		//插入分入项目信息
		new DBPrpJreinsSubFeeItem(dbManager).insertAll(coll5);
		
		// This runs only after all four inserts have returned.
		new BLFzAccAction().setSettleFlagCash(recertifyNo, operatorCode, dbManager);
	}

    /**
     * 判断是否对存在分保费现金给付的账单进行冲销，如果该账单分保费已经做过冲销，则不能在冲销；
     * 也不能对没有分保费现金给付的账单做现金给付冲销
     *
     * @param fzAccDto
     * @return true 校验通过，未通过时抛出异常
     * @throws SQLException
     * @throws Exception
     */
    public boolean checkCashCancelAcc(FzAccDto fzAccDto, DBManager dbManager) throws SQLException, Exception {
        String accNo = fzAccDto.getAccNo();
        //条件中使用的账单号，单引号转义
        String quotedAccNo = accNo == null ? null : accNo.replace("'", "''");
        // The 9th flag character is '1' once an account has been cancelled (see genCancelAccCash).
        String conditions = " accno = '" + quotedAccNo + "' and substr(flag,9,1)='1' ";
        DBFzAcc dbFzAcc = new DBFzAcc(dbManager);
        if (dbFzAcc.getCount(conditions) > 0) {
            // An already-cancelled account is rejected only when its kind is "L". Other kinds pass
            // this check.
            if ("L".equals(fzAccDto.getAccKind())) throw new UserException(-98, -9027, "该赔案：" + fzAccDto.getRecertifyNo() + ",已经做过冲销，无需再次冲销！");
        }
        // A first flag character of 0 means the bill has not been transferred to finance. A
        // non-digit first character throws NumberFormatException, and a null flag throws
        // NullPointerException.
        if (Integer.parseInt(fzAccDto.getFlag().substring(0, 1)) == 0) {
            throw new UserException(-98, -9028, "赔案：" + fzAccDto.getRecertifyNo() + "下的账单未转财务,不能生成冲销账单！");
        }
        return true;
    }

    /**
     * 生成分赔案现金给付的冲销账单信息
     *
     * @param recertifyNo 赔案号
     * @param comCode     机构代码
     * @param userCode    登录人
     * @param dbManager
     * @throws Exception
     */
    public void genCancelAccCash(String recertifyNo, String comCode, String userCode, DBManager dbManager) throws Exception {
        String accNo = "";
        String riskCode = "";
        int serialNo = 1;  //对应的tt_plan_pay_acc表生成流水号，如果为9（含）以下，险种代码后面加个0
        int count = 0; //关联tt_reins_acc表自然流水号
        AccDto accDto = new AccDto();
        BLAccAction blAccAction = new BLAccAction();
        BLBillAction blBillAction = new BLBillAction();
        //各种列表
        Collection fzAccDtoListOld = new ArrayList();
        Collection fzItemDtoListOld = new ArrayList();
        Collection fzPlanMainDtoListOld = new ArrayList();
        Collection fzPlanDetailDtoListOld = new ArrayList();
        Collection fzPayAccDtoListOld = new ArrayList();
        Collection fzPayItemtoListOld = new ArrayList();
        Collection fzReinsAccDtoListOld = new ArrayList();
        Collection fzReinsItemtoListOld = new ArrayList();
        //对象
        FzAccDto fzAccDtoOld = null;
        FzAccDto fzAccDto = null;
        FzItemDto fzItemDto = null;
        FzPlanMainDto fzPlanMainDto = null;
        FzPlanDetailDto fzPlanDetailDto = null;
        FzPayAccDto fzPayAccDto = null;
        FzPayItemDto fzPayItemDto = null;
        FzReinsAccDto fzReinsAccDto = null;
        FzReinsItemDto fzReinsItemDto = null;
        //迭代器
        Iterator iterator = null;
        //条件中使用的赔案号，单引号转义
        String safeRecertifyNo = recertifyNo == null ? null : recertifyNo.replace("'", "''");
        //条件
        String conditions = " recertifyNo = '" + safeRecertifyNo + "'"
                + "AND OptType = '0' AND AccType = '15' AND accKind = 'L'";
        //判断TT_FZ_ACC 中是否已经存在了现金给付冲销账单
        Collection accList = new BLFzAccAction().findByConditions(dbManager, conditions);
        // Any existing accKind 'L' cash bill for the case stops the run, so a case is never
        // reversed twice.
        if (accList.size() > 0) {
            throw new Exception("分赔案" + recertifyNo + "现金赔款账单已生成！");
        }
        DBAcc acc = new DBAcc();
        //判断是否对存在分保费现金给付的账单进行冲销(tt_fz_acc)
        conditions = " recertifyNo = '" + safeRecertifyNo + "' "
                + "and acctype = '15' and acckind ='M' ";
        fzAccDtoListOld = new DBFzAcc(dbManager).findByConditions(conditions, 0, 0);
        // A null or empty result means there is no cash payment bill to reverse.
        if (fzAccDtoListOld == null || fzAccDtoListOld.size() <= 0) {
            throw new Exception("未查询到分赔案" + recertifyNo + "对应的现金赔款帐单，无法冲销");
        }
        Iterator itr1 = fzAccDtoListOld.iterator();
        FzAccDto fzAccDtoFirst = (FzAccDto) itr1.next();

        // Only the first old account is checked. Every account found for the case is then
        // reversed, each into a new cancel bill.
        if (checkCashCancelAcc(fzAccDtoFirst, dbManager)) {
            Iterator itr = fzAccDtoListOld.iterator();
            while (itr.hasNext()) {
                //循环新生成的tt_fz_acc存储到集合中
                Collection fzAccDtoListNew = new ArrayList(1);
                Collection fzItemDtoListNew = new ArrayList(1);
                Collection fzPlanMainDtoListNew = new ArrayList(1);
                Collection fzPlanDetailDtoListNew = new ArrayList(1);
                Collection fzPayAccDtoListNew = new ArrayList(1);
                Collection fzPayItemDtoListNew = new ArrayList(1);
                Collection fzReinsAccDtoListNew = new ArrayList();
                Collection fzReinsItemDtoListNew = new ArrayList();
                Collection reinsItemList = new ArrayList();
                //获取旧fzAcc
                fzAccDto = (FzAccDto) itr.next();
                accNo = fzAccDto.getAccNo();
                //根据accNo获取项目acc，分保acc，分保费acc，退保
                AccDto accDtoOld = acc.findAccDtoByPrimaryKey(accNo, dbManager);
                new DBFzAcc(dbManager);
                Iterator itrs = accDtoOld.getFzAccDtoList().iterator();
                fzAccDtoOld = (FzAccDto) itrs.next();
                //生成新的分保acc
                String newAccNo = blBillAction.getNo(dbManager, "O", comCode, Integer.parseInt(fzAccDto.getUwYear()), "T", accNo.substring(3, 4), "00", "");
                //更新tt_fz_acc (AccBalance/Balance、AccKind、CreateDate、UpdateDate、AccDate、UpdaterCode、CreaterCode、MakeComCode、flag)
                fzAccDto.setAccNo(newAccNo);
                // Multiplying by -1 reverses each amount, so the cancel bill offsets the original.
                // For example, 1500.0 becomes -1500.0.
                fzAccDto.setBalance1(fzAccDto.getBalance1() * -1);
                fzAccDto.setBalance(fzAccDto.getBalance() * -1);
                fzAccDto.setAccKind("L");
                fzAccDto.setCreateDate(DateTime.current());
                fzAccDto.setUpdateDate(DateTime.current());
                fzAccDto.setAccDate(DateTime.current());
                fzAccDto.setUpdaterCode(userCode);
                fzAccDto.setCreaterCode(userCode);
                fzAccDto.setMakeComCode(comCode);
                // A first flag character of '0' leaves the new cancel bill not yet transferred to
                // finance. This is the same state that checkCashCancelAcc rejects on an original
                // bill.
                fzAccDto.setFlag("0" + fzAccDto.getFlag().substring(1));
                //添加到fzAccDtoListNew集合里面
                fzAccDtoListNew.add(fzAccDto);
                //存储这个分保案的riskCode
                riskCode = fzAccDto.getRiskCode();
                //获取旧fzItem
                fzItemDtoListOld = accDtoOld.getFzItemDtoList();
                if (fzItemDtoListOld != null) {
                    // Only the last element of the list is kept. If the list is null, the value
                    // from an earlier loop pass, or null, is used.
                    for (iterator = fzItemDtoListOld.iterator(); iterator.hasNext(); ) {
                        fzItemDto = (FzItemDto) iterator.next();
                    }
                }
                fzItemDto.setAccNo(newAccNo);
                fzItemDto.setItemValue1(fzItemDto.getItemValue1() * -1);
                fzItemDto.setItemValue(fzItemDto.getItemValue() * -1);
                //添加到fzItemDtoListNew
                fzItemDtoListNew.add(fzItemDto);

                //获取旧fzPlanMain
                fzPlanMainDtoListOld = accDtoOld.getFzPlanMainDtoList();
                if (fzPlanMainDtoListOld != null) {
                    for (iterator = fzPlanMainDtoListOld.iterator(); iterator.hasNext(); ) {
                        fzPlanMainDto = (FzPlanMainDto) iterator.next();
                    }
                }
                fzPlanMainDto.setAccNo(newAccNo);
                fzPlanMainDto.setBalance(fzPlanMainDto.getBalance() * -1);
                // The reversed plan starts unsettled, with no settle number and nothing paid.
                fzPlanMainDto.setPaidValue(0);
                fzPlanMainDto.setSettleStatus("0");
                fzPlanMainDto.setSettleNo("");
                fzPlanMainDto.setCurrNo(0);
                //添加到fzPlanMainDtoListNew集合
                fzPlanMainDtoListNew.add(fzPlanMainDto);

                //获取旧fzPlanDetail
                fzPlanDetailDtoListOld = accDtoOld.getFzPlanDetailDtoList();
                if (fzPlanDetailDtoListOld != null) {
                    for (iterator = fzPlanDetailDtoListOld.iterator(); iterator.hasNext(); ) {
                        fzPlanDetailDto = (FzPlanDetailDto) iterator.next();
                    }
                }
                fzPlanDetailDto.setAccNo(newAccNo);
                fzPlanDetailDto.setItemValue(fzPlanDetailDto.getItemValue() * -1);
                // Settled amount and currency are cleared so that the reversed detail starts
                // unsettled.
                fzPlanDetailDto.setItemValueS(0);
                fzPlanDetailDto.setSettleNo("");
                fzPlanDetailDto.setCurrencyS("");
                //添加到fzPlanDetailDtoListNew集合
                fzPlanDetailDtoListNew.add(fzPlanDetailDto);

                String payAccNo = "";
                //存储旧的payAccNo
                String payAccNoOld = "";
                //存储旧的ReinsAccNo
                String reinsAccNoOld = "";
                //生成新的payAccNo
                if (++serialNo < 10) {
                    payAccNo = newAccNo + riskCode + "0" + serialNo;
                } else {
                    payAccNo = newAccNo + riskCode + serialNo;
                }
                //获取旧fzPay
                fzPayAccDtoListOld = accDtoOld.getFzPayAccDtoList();
                // Pay and reinsurance records are built only when the old account has a pay list.
                // Otherwise the saved lists for them stay empty.
                if (fzPayAccDtoListOld != null) {
                    for (iterator = fzPayAccDtoListOld.iterator(); iterator.hasNext(); ) {
                        fzPayAccDto = (FzPayAccDto) iterator.next();
                    }
                    fzPayAccDto.setAccNo(newAccNo);
                    fzPayAccDto.setPayAccNo(payAccNo);
                    fzPayAccDto.setBalance(fzPayAccDto.getBalance() * -1);
                    fzPayAccDto.setBalance1(fzPayAccDto.getBalance1() * -1);
                    fzPayAccDto.setAccKind("L");
                    // This copies the flag from fzAccDto after line 144 reset its first character
                    // to '0'. That step has to run first.
                    fzPayAccDto.setFlag("0" + fzAccDto.getFlag().substring(1));
                    fzPayAccDto.setCreateDate(DateTime.current());
                    //设置CreateDate和AccDate的值
                    fzPayAccDto.setAccDate(DateTime.current());
                    fzPayAccDto.setCreaterCode(userCode);
                    fzPayAccDto.setMakeComCode(comCode);
                    //添加到fzPayAccDtoListNew集合
                    fzPayAccDtoListNew.add(fzPayAccDto);
                    //fzPayItem
                    fzPayItemtoListOld = accDtoOld.getFzPayItemDtoList();
                    if (fzPayItemtoListOld != null) {
                        for (iterator = fzPayItemtoListOld.iterator(); iterator.hasNext(); ) {
                            fzPayItemDto = (FzPayItemDto) iterator.next();
                        }
                    }
                    fzPayItemDto.setPayAccNo(payAccNo);
                    fzPayItemDto.setItemValue(fzPayItemDto.getItemValue() * -1);
                    fzPayItemDto.setItemValue1(fzPayItemDto.getItemValue1() * -1);
                    //添加fzPayItemDto 到过PayItemDtoListNew集合里面
                    fzPayItemDtoListNew.add(fzPayItemDto);

                    //开始执行fzreins部分
                    fzReinsAccDtoListOld = accDtoOld.getFzReinsAccDtoList();
                    String reinsAccNo = "";
                    if (fzReinsAccDtoListOld != null) {
                        for (iterator = fzReinsAccDtoListOld.iterator(); iterator.hasNext(); ) {
                            // count is never reset between old accounts, so reinsurance numbers
                            // keep counting across the whole case. For example, two entries on the
                            // first account get suffixes 01 and 02, and the next account's first
                            // entry gets 03. The suffix is zero-padded below 10 and takes three
                            // digits past 99.
                            count = count + 1;
                            fzReinsAccDto = (FzReinsAccDto) iterator.next();
                            //存储旧的ReinsAccNo
                            reinsAccNoOld = fzReinsAccDto.getReinsAccNo();
                            fzReinsAccDto.setAccNo(newAccNo);
                            //设置新的AccNo值
                            fzReinsAccDto.setPayAccNo(payAccNo);
                            //设置新的payAccNo的值
                            //设置新的ReinsAccNo自动生成流水号
                            if (count < 10) {
                                reinsAccNo = payAccNo + "0" + count;
                            } else {
                                reinsAccNo = payAccNo + count;
                            }
                            fzReinsAccDto.setReinsAccNo(reinsAccNo);
                            //设置反转余额
                            fzReinsAccDto.setBalance(fzReinsAccDto.getBalance() * -1);
                            fzReinsAccDto.setBalance1(fzReinsAccDto.getBalance1() * -1);
                            //设置AccKind、FLag、CreateDate、AccDate、CreaterCode、MakeComCode
                            fzReinsAccDto.setAccKind("L");
                            fzReinsAccDto.setFlag("0" + fzAccDto.getFlag().substring(1));
                            fzReinsAccDto.setCreateDate(DateTime.current());
                            fzReinsAccDto.setAccDate(DateTime.current());
                            fzReinsAccDto.setCreaterCode(userCode);
                            fzReinsAccDto.setMakeComCode(comCode);
                            fzReinsAccDtoListNew.add(fzReinsAccDto);
                            //fzReinsItem部分
                            fzReinsItemtoListOld = accDtoOld.getFzReinsItemDtoList();
                            if (fzReinsItemtoListOld != null) {
                                for (Iterator iterator2 = fzReinsItemtoListOld.iterator(); iterator2.hasNext(); ) {
                                    fzReinsItemDto = (FzReinsItemDto) iterator2.next();
                                    // Items are matched by the reinsurance number saved before
                                    // line 255 renumbers the entry. Capturing reinsAccNoOld after
                                    // setReinsAccNo would match nothing.
                                    if (reinsAccNoOld.equals(fzReinsItemDto.getReinsAccNo())) {
                                        fzReinsItemDto.setItemValue(fzReinsItemDto.getItemValue() * -1);
                                        //设置反转值
                                        fzReinsItemDto.setItemValue1(fzReinsItemDto.getItemValue1() * -1);
                                        fzReinsItemDto.setReinsAccNo(reinsAccNo);
                                        //设置新的ReinsAccNo流水号
                                        fzReinsItemDto.setPayAccNo(payAccNo);
                                        //设置新生成的payAccNo的流水号
                                        fzReinsItemDtoListNew.add(fzReinsItemDto);
                                    }
                                }
                            }

                        }
                    }
                }
                //对accdto进行封装
                accDto.setFzAccDtoList(fzAccDtoListNew);
                accDto.setFzItemDtoList(fzItemDtoListNew);
                accDto.setFzPlanMainDtoList(fzPlanMainDtoListNew);
                accDto.setFzPlanDetailDtoList(fzPlanDetailDtoListNew);
                accDto.setFzPayAccDtoList(fzPayAccDtoListNew);
                accDto.setFzPayItemDtoList(fzPayItemDtoListNew);
                accDto.setFzReinsAccDtoList(fzReinsAccDtoListNew);
                accDto.setFzReinsItemDtoList(fzReinsItemDtoListNew);

                //标记旧FzAcc已冲销（flag第9位置1）
                fzAccDtoOld.setFlag(fzAccDtoOld.getFlag().substring(0, 8) + "1" + fzAccDtoOld.getFlag().substring(9));
                // The flag is written through fzAccDtoOld, not fzAccDto, because fzAccDto already
                // carries the new account number and negated balances.
                new DBFzAcc(dbManager).update(fzAccDtoOld);
                //保存
                blAccAction.save(accDto, dbManager);
                blAccAction.saveOTtyBDetail(accDto, dbManager);
                blAccAction.saveOTtyReinsDetail(accDto, dbManager);
            }
        }
    }

    /**
     * 产生分出结算单－再保合同（按险种产生理算单、理算项目表）
     */
    public void iCrtOTtyCRDetailPay(String fpsNo,String fpolicyNo
    		,String fbeGinDate,String fendDate,
    		Collection fsetACCNewList, Collection accPayFeeList,FzAccDto fzAccDto,
    		Collection fzItemList, Collection fzCashLossList, 
    		Collection prpTOSLossList,String userCode,String comCode, String accKind,
    		FhReinsDto fhReinsDto, PageRecord prpdAccItemList, 
    		Collection fhItemList,Collection fsoReplanPremList1, Collection fsoReplanPayValueList1,
    		DBManager dbmanager) throws Exception{
    	// Every split amount is rounded to two decimals by formatting with this pattern and
    	// parsing back. DecimalFormat rounds half-even by default.
    	DecimalFormat ldf = new DecimalFormat("0.00");
    	BLFsoReplanAction blFsoReplanAction = new BLFsoReplanAction();
    	FzItemDto fzItemDto = null;
    	FzAccDto fzCashLossDto = null;
    	FsoReplanDto fsoReplanDto = null;
    	FsoReplanDto fsoReplanPayDto = null;//赔款
    	Collection fsoReplanPremList = null;
    	Collection fsoReplanPayValueList=null;//赔款
    	Iterator itFzItemList = null;
    	Iterator itFsoReplanPremList = null;
    	Iterator itFsoReplanPayValueList = null;//赔款
    	Iterator itFzCashLossList = null;
    	String strPayAccNo = "";
    	String accNo = "";
    	String fendno = "";
    	double dblItemValue1 = 0.00;
    	double dblCurrValue = 0.00;
    	double dblCurrValue1 = 0.00;
    	double dblOSLoss = 0.00;//未决赔款
    	double dblSumBalance1 = 0.00;
    	double dblSumBalance = 0.00;
    	double dblSumOSLoss = 0.00;//未决赔款
    	double[] dblSumItemValue1 = null;
    	double[] dblSumItemValue = null;
    	ArrayList riskComCode = new ArrayList();//缓存险种
    	// 用于处理会计明细数据
    	double pa = 0.00;
    	double pa1 = 0.00;
    	int size = 0;
    	int i = 0;
    	int number=0;
    	boolean find = false;
    	accNo = fzAccDto.getAccNo();
    	// Both arrays are indexed directly by item number, so every item number in fzItemList must
    	// lie between 0 and fzItemList.size(). A larger number throws
    	// ArrayIndexOutOfBoundsException.
    	dblSumItemValue1 = new double[fzItemList.size() + 1];
    	dblSumItemValue = new double[fzItemList.size() + 1];
    	itFzItemList = fzItemList.iterator();
    	// This loop stops at the first premium ("01") or claim ("11") item whose ItemValue1 is
    	// non-zero. Only then are the per-risk lists used. Otherwise both stay empty and no
    	// premium bills are produced. fzItemList must not be empty, because the two lists are
    	// first assigned only inside this loop.
    	while(itFzItemList.hasNext()){
    		fzItemDto = (FzItemDto)itFzItemList.next();
    		dblSumItemValue1[fzItemDto.getItemNo()] = 0.00;
    		dblSumItemValue[fzItemDto.getItemNo()] = 0.00;
    		//保费或赔款项目金额不为零时才按险种拆分
    		fsoReplanPremList = new ArrayList();
    		fsoReplanPayValueList = new ArrayList();
    		if((fzItemDto.getItemCode().equals("01")) || (fzItemDto.getItemCode().equals("11"))){
    			dblItemValue1 = fzItemDto.getItemValue1();
    			if(dblItemValue1!=0){
    				fsoReplanPremList = fsoReplanPremList1;
    				fsoReplanPayValueList = fsoReplanPayValueList1;
    				break;
    			}
    		}
    	}
    	// Premium bills are built only when a split list has entries. size fixes which bill is the
    	// last one and therefore takes the remainders.
    	if((fsoReplanPremList.size()!=0)||(fsoReplanPayValueList.size()!=0)){
    		size = fsoReplanPremList.size();
    		itFsoReplanPremList = fsoReplanPremList.iterator();
    		while(itFsoReplanPremList.hasNext()){
    			i++;
    			pa = 0.00;
    			pa1 = 0.00;
    			fsoReplanDto = (FsoReplanDto)itFsoReplanPremList.next();

            	//产生该险种的分出账单
            	
            		if(i<10){
            			// Below ten the sequence gets a leading zero ("...01" to "...09"). From
            			// ten on it is appended as is ("...10"). i is shared with the claim-only
            			// loop, so numbering continues there.
            			strPayAccNo = accNo + fsoReplanDto.getRiskCode() + "0"
            			+ i;
            		}else{
            			strPayAccNo = accNo + fsoReplanDto.getRiskCode()
        	            + i;
	                }
            	
            	
            	FzPayAccDto fzPayAccDto = new FzPayAccDto();
            	fzPayAccDto.setPayAccNo(strPayAccNo);
            	fzPayAccDto.setAccNo(fzAccDto.getAccNo());
            	fzPayAccDto.setOptType(fzAccDto.getOptType());
            	fzPayAccDto.setAccType(fzAccDto.getAccType());
            	fzPayAccDto.setAccKind(fzAccDto.getAccKind());
            	fzPayAccDto.setComCode(fsoReplanDto.getComCode());
            	// The company name is looked up through dbmanager once for every bill.
            	fzPayAccDto.setComName(new BLPrpDcompanyAction().getComCName(dbmanager,
            			fsoReplanDto.getComCode()));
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
            	// The class code is the first two characters of the risk code, so risk codes
            	// shorter than two characters throw here.
            	fzPayAccDto.setClassCode(fsoReplanDto.getRiskCode().substring(0, 2));
            	fzPayAccDto.setRiskCode(fsoReplanDto.getRiskCode());
            	fzPayAccDto.setShareRate(fzAccDto.getShareRate());
            	fzPayAccDto.setCurrency1(fzAccDto.getCurrency1());
            	fzPayAccDto.setExchRate1(fzAccDto.getExchRate1());
            	fzPayAccDto.setCurrency(fzAccDto.getCurrency());
            	fzPayAccDto.setRemarks(fzAccDto.getRemarks());
            	fzPayAccDto.setMemo(fzAccDto.getMemo());
            	fzPayAccDto.setSepeFlag(fzAccDto.getSepeFlag());
            	fzPayAccDto.setSettleType(fzAccDto.getSettleType());
            	fzPayAccDto.setMakeComCode(comCode);
            	fzPayAccDto.setAccDate(fzAccDto.getAccDate());
            	fzPayAccDto.setCreaterCode(userCode);
            	fzPayAccDto.setCreateDate(new DateTime().current());
            	fzPayAccDto.setBelongType(fzAccDto.getBelongType());
            	fzPayAccDto.setBusinessFlag(fzAccDto.getBusinessFlag());
            	fzPayAccDto.setBusinessType1(fsoReplanDto.getBusinessType1());
            	fzPayAccDto.setFlag("0000000000");
            	//缓存险种
            	FzPayAccDto fzPayAccDtoOld = new FzPayAccDto();
            	fzPayAccDtoOld.setRiskCode(fsoReplanDto.getRiskCode());
            	riskComCode.add(fzPayAccDtoOld);
            	
            	itFzItemList = fzItemList.iterator();
            	while(itFzItemList.hasNext()){
            		fzItemDto = (FzItemDto)itFzItemList.next();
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
            		
            		if((!fzItemDto.getItemCode().equals("01")) && (!fzItemDto.getItemCode().equals("11"))&& (!fzItemDto.getItemCode().equals("12"))){// 其它损益项目
            		
            			Iterator ititem = fhItemList.iterator();
            			while(ititem.hasNext()){
            				FhItemDto fhItemDto = (FhItemDto)ititem.next();
            				if(fhItemDto.getItemNo().equals(fzItemDto.getItemCode())){
            					// The last premium bill takes the account total minus what the
            					// earlier bills received, so the rounded parts add up exactly. For
            					// example, 100.00 split in three gives 33.33, 33.33 and then 34.34
            					// is impossible: the last gets 100.00 - 66.66 = 33.34.
            					if(i == size){
            						fzPayItemDto.setItemValue1(fzItemDto.getItemValue1() - dblSumItemValue1[fzItemDto.getItemNo()]);
            						fzPayItemDto.setItemValue(fzItemDto.getItemValue() - dblSumItemValue[fzItemDto.getItemNo()]);
            					}else{
            						//金额-系数
            						dblCurrValue1 = Double.parseDouble(ldf.format(fhItemDto.getItemRate()* fsoReplanDto.getPayValue()* fhReinsDto.getShareRate()/10000.0));
                					//回填本位币金额
                					fzPayItemDto.setItemValue1(dblCurrValue1);
                					//累计本位币金额
                					dblSumItemValue1[fzItemDto.getItemNo()] = dblSumItemValue1[fzItemDto.getItemNo()] + dblCurrValue1;
                					//计算金额
                					dblCurrValue = Double.parseDouble(ldf.format(fhItemDto.getItemRate()* fsoReplanDto.getPayValue()* fhReinsDto.getShareRate()*fzAccDto.getExchRate1()/10000.0));
                					//回填原币金额
                					fzPayItemDto.setItemValue(dblCurrValue);
                					//累计原币金额
                					dblSumItemValue[fzItemDto.getItemNo()] = dblSumItemValue[fzItemDto.getItemNo()] + dblCurrValue;
            					}
            				}
            			}
        			
            		}else if(fzItemDto.getItemCode().equals("01")){//保费
            			if(i == size){
            				fzPayItemDto.setItemValue1(fzItemDto.getItemValue1() - dblSumItemValue1[fzItemDto.getItemNo()]);
            				fzPayItemDto.setItemValue(fzItemDto.getItemValue() - dblSumItemValue[fzItemDto.getItemNo()]);
            			}else{
            				//金额-系数
            				dblCurrValue1 = Double.parseDouble(ldf.format(fsoReplanDto.getPayValue()* fhReinsDto.getShareRate()/100.0));
            				//回填本位币金额
            				fzPayItemDto.setItemValue1(dblCurrValue1);
            				//累计本位币金额
            				dblSumItemValue1[fzItemDto.getItemNo()] = dblSumItemValue1[fzItemDto.getItemNo()] + dblCurrValue1;
            				//计算金额
            				dblCurrValue = Double.parseDouble(ldf.format(fsoReplanDto.getPayValue() * fzAccDto.getExchRate1()* fhReinsDto.getShareRate()/100.0));
            				//回填原币金额
            				fzPayItemDto.setItemValue(dblCurrValue);
            				//累计原币金额
            				dblSumItemValue[fzItemDto.getItemNo()] = dblSumItemValue[fzItemDto.getItemNo()] + dblCurrValue;
            			}

            		}else if(fzItemDto.getItemCode().equals("11")){//赔款
            			
            			itFsoReplanPayValueList = fsoReplanPayValueList.iterator();
            			while(itFsoReplanPayValueList.hasNext()){
            				fsoReplanPayDto = (FsoReplanDto)itFsoReplanPayValueList.next();
            				if((fsoReplanPayDto.getRiskCode().equals(fsoReplanDto.getRiskCode()))&&
            						(fsoReplanPayDto.getBusinessType1().equals(fsoReplanDto.getBusinessType1()))){
            					number++;
            					// number counts matching claim rows across all bills and is never
            					// reset. It carries on into the claim-only loop below. The row
            					// that brings it up to the list size takes the remainder instead
            					// of a computed share.
            					if(number < fsoReplanPayValueList.size()){
            						//金额-系数
                    				dblCurrValue1 = Double.parseDouble(ldf.format(fsoReplanPayDto.getPayValue()* fhReinsDto.getShareRate()/100.0));
                    				//回填本位币金额
                    				fzPayItemDto.setItemValue1(dblCurrValue1);
                    				//累计本位币金额
                    				dblSumItemValue1[fzItemDto.getItemNo()] = dblSumItemValue1[fzItemDto.getItemNo()] + dblCurrValue1;
                    				//计算金额
                    				dblCurrValue = Double.parseDouble(ldf.format(fsoReplanPayDto.getPayValue() * fhReinsDto.getShareRate()* fzAccDto.getExchRate1()/100.0));
                    				//回填原币金额
                    				fzPayItemDto.setItemValue(dblCurrValue);
                    				//累计原币金额
                    				dblSumItemValue[fzItemDto.getItemNo()] = dblSumItemValue[fzItemDto.getItemNo()] + dblCurrValue;
            					}else{
            						fzPayItemDto.setItemValue1(fzItemDto.getItemValue1() - dblSumItemValue1[fzItemDto.getItemNo()]);
                    				fzPayItemDto.setItemValue(fzItemDto.getItemValue() - dblSumItemValue[fzItemDto.getItemNo()]);
            					}
            				}
            			}
            			
            		}else if(fzItemDto.getItemCode().equals("12")){//冲销赔款
        				// Write-off amounts come from the cash-loss row with the same risk code
        				// and business type as this bill.
        				itFzCashLossList = fzCashLossList.iterator();
        				while(itFzCashLossList.hasNext()){
        					fzCashLossDto = (FzAccDto)itFzCashLossList.next();
        					if((fzCashLossDto.getRiskCode().equals((fsoReplanDto.getRiskCode())))&&
        							(fzCashLossDto.getBusinessType1().equals((fsoReplanDto.getBusinessType1())))){
                				if(i == size){
                					fzPayItemDto.setItemValue1(fzItemDto.getItemValue1() - dblSumItemValue1[fzItemDto.getItemNo()]);
                    				fzPayItemDto.setItemValue(fzItemDto.getItemValue() - dblSumItemValue[fzItemDto.getItemNo()]);
                				}else{
                					//金额-系数
                					dblCurrValue1 = Double.parseDouble(ldf.format(fzCashLossDto.getBalance() * fhReinsDto.getShareRate()/100.0));
                					//回填本位币金额
                					fzPayItemDto.setItemValue1(dblCurrValue1);
                					//累计本位币金额
                					dblSumItemValue1[fzItemDto.getItemNo()] = dblSumItemValue1[fzItemDto.getItemNo()] + dblCurrValue1;
                					//计算金额
                					dblCurrValue = Double.parseDouble(ldf.format(fzCashLossDto.getBalance() * fhReinsDto.getShareRate()* fzAccDto.getExchRate1()/100.0));
                					//回填原币金额
                					fzPayItemDto.setItemValue(dblCurrValue);
                					//累计原币金额
                					dblSumItemValue[fzItemDto.getItemNo()] = dblSumItemValue[fzItemDto.getItemNo()] + dblCurrValue;
                				}
                			}
            			}
        			
            		}
            		// pa and pa1 are passed back in on every item, so each call builds on the
            		// running balance of this bill.
            		pa = iCalPayItemValueAndPosition("R",prpdAccItemList.getResult(), fzPayItemDto, dblCurrValue, pa);
            		pa1 = iCalPayItemValueAndPosition("R",prpdAccItemList.getResult(), fzPayItemDto, dblCurrValue1, pa1);
            		accPayFeeList.add(fzPayItemDto);
            	}
            	//余额计算
            	if(i == size){
    				//余额计算
    				pa1 = fzAccDto.getBalance1() - dblSumBalance1;
    				pa = fzAccDto.getBalance() - dblSumBalance;
    			}else{
    				//余额计算
    				dblCurrValue = Double.parseDouble(ldf.format(pa));
    				//回填账单余额
    				dblSumBalance1 = dblSumBalance1 + Double.parseDouble(ldf.format(pa1));
    				
    				//余额计算
    				dblCurrValue1 = Double.parseDouble(ldf.format(pa1));
    				//回填账单余额
    				dblSumBalance = dblSumBalance + dblCurrValue;
    				
    				//未决赔款
    				dblCurrValue = Double.parseDouble(ldf.format(fzAccDto.getOsLoss() * fsoReplanDto.getPayValue()/ dblItemValue1));
    				
    			}
    			
    			fzPayAccDto.setBalance(pa);
    			fzPayAccDto.setBalance1(pa1);
    			
    			//未决款更新
    			Iterator itOsloss = prpTOSLossList.iterator();
    			while(itOsloss.hasNext()){
    				AccRepayDto osLossDto = (AccRepayDto)itOsloss.next();
    				// The outstanding loss is matched on risk code and currency only. Every
    				// matching row overwrites the previous value.
    				if((fzPayAccDto.getRiskCode().equals(osLossDto.getRiskCode()))&&(fzPayAccDto.getCurrency().equals(osLossDto.getCurrency()))){
    					if(i == size){
    						fzPayAccDto.setOSLoss(osLossDto.getSumPayValue() - dblSumOSLoss);
    						
    					}else{
    						//赔款 * 合同分保额占公司分保额的比率
    						dblOSLoss = Double.parseDouble(ldf.format(osLossDto.getSumPayValue() * fhReinsDto.getShareRate()/100.0));
    						fzPayAccDto.setOSLoss(dblOSLoss);
    						//累加合同分保
    						dblSumOSLoss = dblSumOSLoss + dblOSLoss;
    					}
    				}
    			}
    			
    			fsetACCNewList.add(fzPayAccDto);
    		}
    	}
    	
    	//赔款项目信息
    	FzItemDto fzItemPayDto = null;
    	// This is the account's first claim item. Its totals supply the remainder for the last
    	// claim-only bill.
    	itFzItemList = fzItemList.iterator();
		while(itFzItemList.hasNext()){
			fzItemDto = (FzItemDto)itFzItemList.next();
			if((fzItemDto.getItemCode().equals("11"))&&(fzItemDto.getAccNo().equals(fzAccDto.getAccNo()))){
				fzItemPayDto = fzItemDto;
				break;
			}
		}
		
		double blacneBalance1 = 0.00;
    	double blacneBalance = 0.00;
		
    	int t=0;
    	itFsoReplanPayValueList = fsoReplanPayValueList.iterator();
    	while(itFsoReplanPayValueList.hasNext()){
    		fsoReplanPayDto = (FsoReplanDto)itFsoReplanPayValueList.next();
			pa = 0.00;
    		pa1 = 0.00;
    		//预检索险类
    		Iterator it = riskComCode.iterator();
    		String riskCode1="";
    		String businessType1="";
    		while(it.hasNext()){
    			FzPayAccDto fzPayAccDtoOld = (FzPayAccDto)it.next();
	    		riskCode1 = fzPayAccDtoOld.getRiskCode();
	    		businessType1 = fzPayAccDtoOld.getBusinessType1();
	    		if(fsoReplanPayDto.getRiskCode().equals(riskCode1)){
	    			find = true;
	    			break;
	    		}else{
	    			find = false;
	    		}
    		}
    		// A claim row for a risk without a premium bill gets its own bill. t counts these
    		// bills for the deduction at the end.
    		if(find == false){
	    		i++;
	    		number++;
	    		if(i<10){
	    			strPayAccNo = accNo + (fsoReplanPayDto.getRiskCode()) + "0"
	    			+ i;
	    		}else{
	    			strPayAccNo = accNo + (fsoReplanPayDto.getRiskCode())
		            + i;
		        }
	    		t++;
	    		FzPayAccDto fzPayAccDto = new FzPayAccDto();
	    		fzPayAccDto.setPayAccNo(strPayAccNo);
	    		fzPayAccDto.setAccNo(fzAccDto.getAccNo());
	    		fzPayAccDto.setOptType(fzAccDto.getOptType());
	    		fzPayAccDto.setAccType(fzAccDto.getAccType());
	    		fzPayAccDto.setAccKind(fzAccDto.getAccKind());
	    		fzPayAccDto.setComCode(fsoReplanPayDto.getComCode());
	    		fzPayAccDto.setComName(new BLPrpDcompanyAction().getComCName(dbmanager,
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
	    		fzPayAccDto.setClassCode(fsoReplanPayDto.getRiskCode().substring(0, 2));
	    		fzPayAccDto.setRiskCode(fsoReplanPayDto.getRiskCode());
	    		fzPayAccDto.setShareRate(fzAccDto.getShareRate());
	    		fzPayAccDto.setCurrency1(fzAccDto.getCurrency1());
	    		fzPayAccDto.setExchRate1(fzAccDto.getExchRate1());
	    		fzPayAccDto.setCurrency(fzAccDto.getCurrency());
	    		fzPayAccDto.setRemarks(fzAccDto.getRemarks());
	    		fzPayAccDto.setMemo(fzAccDto.getMemo());
	    		fzPayAccDto.setSepeFlag(fzAccDto.getSepeFlag());
	    		fzPayAccDto.setSettleType(fzAccDto.getSettleType());
	    		fzPayAccDto.setMakeComCode(comCode);
	    		fzPayAccDto.setAccDate(fzAccDto.getAccDate());
	    		fzPayAccDto.setCreaterCode(userCode);
	    		fzPayAccDto.setCreateDate(new DateTime().current());
	    		fzPayAccDto.setBelongType(fzAccDto.getBelongType());
	    		fzPayAccDto.setBusinessFlag(fzAccDto.getBusinessFlag());
	        	
	    		fzPayAccDto.setBusinessType1(fsoReplanPayDto.getBusinessType1());
	    		fzPayAccDto.setFlag("0000000000");
	    		
	    		//产生理算项目------------begin
	        	FzPayItemDto fzPayItemDto = new FzPayItemDto();
				fzPayItemDto.setPayAccNo(strPayAccNo);
				fzPayItemDto.setItemNo(fzItemDto.getItemNo());
				fzPayItemDto.setItemCode("11");
				fzPayItemDto.setItemName("赔款");
				fzPayItemDto.setItemRate(0.00);
				fzPayItemDto.setCurrency1(fzItemDto.getCurrency1());
				fzPayItemDto.setCurrency(fzItemDto.getCurrency());
				fzPayItemDto.setBusinesstype1(fsoReplanPayDto.getBusinessType1());
				fzPayItemDto.setFlag("");
	     		
				// As above, the claim row that reaches the list size takes the claim item total
				// less everything already allocated.
				if(number < fsoReplanPayValueList.size()){
					//金额-系数
					dblCurrValue1 = Double.parseDouble(ldf.format(fsoReplanPayDto.getPayValue()* fhReinsDto.getShareRate()/100.0));
    				//计算金额
    				dblCurrValue = Double.parseDouble(ldf.format(fsoReplanPayDto.getPayValue() * fzAccDto.getExchRate1()* fhReinsDto.getShareRate()/100.0));
    				//累计原币金额
    				dblSumItemValue[fzItemDto.getItemNo()] = dblSumItemValue[fzItemDto.getItemNo()] + dblCurrValue;
    				//回填本位币金额
    				fzPayItemDto.setItemValue1(dblCurrValue1);
					
    				//累计本位币金额
					dblSumItemValue1[fzItemDto.getItemNo()] = dblSumItemValue1[fzItemDto.getItemNo()] + dblCurrValue1;

					//回填原币金额
					fzPayItemDto.setItemValue(dblCurrValue);
				}else{
					fzPayItemDto.setItemValue1(fzItemPayDto.getItemValue1() - dblSumItemValue1[fzItemPayDto.getItemNo()]);
					fzPayItemDto.setItemValue(fzItemPayDto.getItemValue() - dblSumItemValue[fzItemPayDto.getItemNo()]);
				}
				//计算余额
				pa = iCalPayItemValueAndPosition("R",prpdAccItemList.getResult(), fzPayItemDto, dblCurrValue, pa);
				pa1 = iCalPayItemValueAndPosition("R",prpdAccItemList.getResult(), fzPayItemDto, dblCurrValue1, pa1);
				fzPayAccDto.setBalance(pa);
				fzPayAccDto.setBalance1(pa1);
				//未决款更新:赔款 * 合同分保额占公司分保额的比率
				Iterator itOsloss = prpTOSLossList.iterator();
    			while(itOsloss.hasNext()){
    				AccRepayDto osLossDto = (AccRepayDto)itOsloss.next();
					if((fzPayAccDto.getRiskCode().equals(osLossDto.getRiskCode()))&&
							(fzPayAccDto.getBusinessType1().equals(osLossDto.getBusinessType1()))&&
							(fzPayAccDto.getCurrency().equals(osLossDto.getCurrency()))){
						// Unlike the premium bills, this match also requires the business type,
						// and the value is not rounded.
						fzPayAccDto.setOSLoss(osLossDto.getSumPayValue() * fhReinsDto.getShareRate()/100);
    				}
    			}
        		// These sums collect the claim-only bill balances to be deducted from the last
        		// premium bill.
        		blacneBalance1 = blacneBalance1 + pa1;
        		blacneBalance = blacneBalance + pa;
        		//产生理算项目------------end
				accPayFeeList.add(fzPayItemDto);
		    	//产生分出赔款账单
		    	fsetACCNewList.add(fzPayAccDto);
    		}
        	
    	}
    	//从最后一张保费账单的余额中扣除新增赔款账单的余额
    	size = fsetACCNewList.size();
    	// The entry at size - t - 1 is the last bill appended before the claim-only bills. Its
    	// balance was set from the account balance, so the claim-only balances are taken out of
    	// it. For example, 400.00 less 120.00 of claim-only balances leaves 280.00. The cast needs
    	// fsetACCNewList to be an ArrayList.
    	if(((size - t) > 0) && (fsoReplanPremList.size()!=0)){
    		FzPayAccDto fzPayAccDto = (FzPayAccDto)((ArrayList)fsetACCNewList).get(size - t - 1);
    		pa1 = fzPayAccDto.getBalance1() - blacneBalance1;
    		pa = fzPayAccDto.getBalance() - blacneBalance;	
    		fzPayAccDto.setBalance1(pa1);
    		fzPayAccDto.setBalance(pa);
    	}   	
    }

    /**
     * 现金赔款生成分保明细账
     *
     * @param accDto
     * @param fzPayAccList
     * @param fzPayItemList
     * @param fzReinsAccDtoList
     * @param fzReinsItemDtoList
     * @param dbManager
     * @throws Exception
     */
    private void crtCRAccReinsDetail(AccDto accDto, ArrayList fzPayAccList, ArrayList fzPayItemList,
                                     ArrayList fzReinsAccDtoList, ArrayList fzReinsItemDtoList, DBManager dbManager)
            throws Exception {

        // Splits each cash loss pay record into one reinsurance bill per final reinsurer of its
        // treaty, plus matching item rows.
        FzPayAccDto fzPayAccDto = null;
        FzPayItemDto fzPayItemDto = null;
        FzReinsAccDto fzReinsAccDto = null;
        FzReinsItemDto fzReinsItemDto = null;
        BLFhFinalReinsAction blFhFinalReinsAction = null;
        ArrayList fhFinalReinsDtoList = new ArrayList();
        // New lists are assigned to these parameters, so the caller's lists are neither read nor
        // filled. Results reach the caller only through accDto.
        fzReinsAccDtoList = new ArrayList();
        fzReinsItemDtoList = new ArrayList();
        FhFinalReinsDto fhFinalReinsDto = null;
        String reinsCode = "";
        String treatyNo = "";
        String reinsAccNo = "";
        // These running totals and num1 serve one pay record at a time and restart for each.
        double balance = 0.0;
        double balance1 = 0.0;
        double itemValue = 0.0;
        double itemValue1 = 0.0;
        // count numbers reinsurer bills across all pay records in this call, not per record. It
        // supplies both the bill number suffix and the item number.
        int count = 0;
        int num1 = 1;

        // A null or empty pay list leaves accDto without reinsurance lists.
        if (fzPayAccList != null) {
            for (int i = 0; i < fzPayAccList.size(); i++) {
                fzPayAccDto = (FzPayAccDto) fzPayAccList.get(i);
                reinsCode = fzPayAccDto.getReinsCode();
                treatyNo = fzPayAccDto.getTreatyNo();
                blFhFinalReinsAction = new BLFhFinalReinsAction();
                // One bill is built per row returned here. No rows means no bill for this pay
                // record.
                fhFinalReinsDtoList = (ArrayList) blFhFinalReinsAction.getFinalReinsForTtyCR(treatyNo, reinsCode,
                        dbManager);
                // num and num1 count this pay record's final reinsurers, so the last of them takes
                // what the others leave of its balance and items.
                int num = 1;
                num1 = 1;
                balance = 0.0;
                balance1 = 0.0;
                itemValue = 0.0;
                itemValue1 = 0.0;
                for (int j = 0; j < fhFinalReinsDtoList.size(); j++) {
                    count++;
                    fhFinalReinsDto = (FhFinalReinsDto) fhFinalReinsDtoList.get(j);
                    fzReinsAccDto = new FzReinsAccDto();
                    fzReinsAccDto.setPayAccNo(fzPayAccDto.getPayAccNo());
                    fzReinsAccDto.setAccNo(fzPayAccDto.getAccNo());
                    fzReinsAccDto.setOptType("0");
                    fzReinsAccDto.setAccType("15"); // 账单类型15：现金赔款
                    fzReinsAccDto.setAccKind("M");
                    fzReinsAccDto.setAccPeriod(fzPayAccDto.getAccPeriod());
                    fzReinsAccDto.setInsuredName(fzPayAccDto.getInsuredName());
                    fzReinsAccDto.setTreatyNo(fzPayAccDto.getTreatyNo());
                    fzReinsAccDto.setSectionNo(fzPayAccDto.getSectionNo());
                    fzReinsAccDto.setTreatyName(fzPayAccDto.getTreatyName());
                    fzReinsAccDto.setRepolicyNo(fzPayAccDto.getRepolicyNo());
                    fzReinsAccDto.setReCertifyNo(fzPayAccDto.getReCertifyNo());
                    fzReinsAccDto.setDrCertifyNo(fzPayAccDto.getDrCertifyNo());
                    fzReinsAccDto.setDangerNo(fzPayAccDto.getDangerNo());
                    fzReinsAccDto.setYourRef(fzPayAccDto.getYourRef());
                    fzReinsAccDto.setFacFlag(fzPayAccDto.getFacFlag());
                    fzReinsAccDto.setReinsType(fzPayAccDto.getReinsType());
                    fzReinsAccDto.setReinsCode(fzPayAccDto.getReinsCode());
                    fzReinsAccDto.setReinsName(fzPayAccDto.getReinsName());
                    fzReinsAccDto.setPayCode(fzPayAccDto.getPayCode());
                    fzReinsAccDto.setPayName(fzPayAccDto.getPayName());
                    fzReinsAccDto.setUwYear(fzPayAccDto.getUwYear());
                    fzReinsAccDto.setClassCode(fzPayAccDto.getClassCode());
                    fzReinsAccDto.setRiskCode(fzPayAccDto.getRiskCode());
                    fzReinsAccDto.setCurrency1(fzPayAccDto.getCurrency1());
                    fzReinsAccDto.setShareRate(fhFinalReinsDto.getShareRate());

                    // 按份额分摊金额，最后一笔取余额
                    if (fhFinalReinsDtoList.size() == 1) {
                        fzReinsAccDto.setBalance(fzPayAccDto.getBalance());
                        fzReinsAccDto.setBalance1(fzPayAccDto.getBalance1());
                    } else if (num != fhFinalReinsDtoList.size()) {
                        num++;
                        // Rescales from the pay record's share to this reinsurer's share. A
                        // balance of 1000 at share 20 is 50 per share point, so a reinsurer with
                        // share 5 gets 250. A zero share on the pay record makes double division
                        // give Infinity or NaN rather than throw.
                        fzReinsAccDto.setBalance1(fzPayAccDto.getBalance1() / fzPayAccDto.getShareRate()
                                * fhFinalReinsDto.getShareRate());
                        fzReinsAccDto.setBalance(fzPayAccDto.getBalance() / fzPayAccDto.getShareRate()
                                * fhFinalReinsDto.getShareRate());
                        balance = balance + fzPayAccDto.getBalance() / fzPayAccDto.getShareRate()
                                * fhFinalReinsDto.getShareRate();
                        balance1 = balance1 + fzPayAccDto.getBalance1() / fzPayAccDto.getShareRate()
                                * fhFinalReinsDto.getShareRate();
                    } else if (num == fhFinalReinsDtoList.size()) {
                        fzReinsAccDto.setBalance(fzPayAccDto.getBalance() - balance);
                        fzReinsAccDto.setBalance1(fzPayAccDto.getBalance1() - balance1);
                    }
                    fzReinsAccDto.setExchRate1(fzPayAccDto.getExchRate1());
                    fzReinsAccDto.setCurrency(fzPayAccDto.getCurrency());
                    fzReinsAccDto.setRemarks(fzPayAccDto.getRemarks());
                    fzReinsAccDto.setMemo(fzPayAccDto.getMemo());
                    fzReinsAccDto.setSepeFlag(fzPayAccDto.getSepeFlag());
                    // 结算方式
                    fzReinsAccDto.setSettleType(fzPayAccDto.getSettleType());
                    fzReinsAccDto.setMakeComCode(fzPayAccDto.getMakeComCode());
                    fzReinsAccDto.setCreaterCode(fzPayAccDto.getCreaterCode());
                    fzReinsAccDto.setUpdaterCode(fzPayAccDto.getUpdaterCode());
                    fzReinsAccDto.setBelongType(fzPayAccDto.getBelongType());
                    fzReinsAccDto.setBusinessFlag(fzPayAccDto.getBusinessFlag());
                    fzReinsAccDto.setFlag(fzPayAccDto.getFlag());
                    fzReinsAccDto.setBusinessType1(fzPayAccDto.getBusinessType1());
                    fzReinsAccDto.setFReinsCode(fhFinalReinsDto.getFReinsCode());
                    fzReinsAccDto.setFReinsName(fhFinalReinsDto.getFReinsName());
                    fzReinsAccDto.setComCode(fzPayAccDto.getComCode());
                    fzReinsAccDto.setComName(fzPayAccDto.getComName());
                    // 未决备用金初始值为零
                    fzReinsAccDto.setOSLoss(0.0);
                    // 记账日期(系统时间)
                    fzReinsAccDto.setAccDate(new DateTime(new Date()));
                    // 创建日期
                    fzReinsAccDto.setCreateDate(new DateTime(new Date()));

                    // 明细表主键由实赔单号加序号组成
                    if (count < 10) {
                        reinsAccNo = fzPayAccDto.getPayAccNo() + "0" + count;
                    } else {
                        reinsAccNo = fzPayAccDto.getPayAccNo() + count;
                    }
                    // fzPayItemList must not be null. Every item is scanned for every reinsurer,
                    // and only items whose pay bill number equals this record's are copied. An
                    // item with a null pay bill number throws.
                    Iterator iterator = fzPayItemList.iterator();
                    while (iterator.hasNext()) {
                        fzPayItemDto = (FzPayItemDto) iterator.next();
                        if (fzPayItemDto.getPayAccNo().equals(fzPayAccDto.getPayAccNo())) {
                            fzReinsItemDto = new FzReinsItemDto();
                            fzReinsItemDto.setReinsAccNo(reinsAccNo);
                            fzReinsItemDto.setPayAccNo(fzPayAccDto.getPayAccNo());
                            // Every item under one reinsurer bill gets the same item number, equal
                            // to that bill's suffix.
                            fzReinsItemDto.setItemNo(count);

                            // 按份额分摊金额，最后一笔取余额
                            if (fhFinalReinsDtoList.size() == 1) {
                                fzReinsItemDto.setItemValue(fzPayItemDto.getItemValue());
                                fzReinsItemDto.setItemValue1(fzPayItemDto.getItemValue1());
                            } else if (num1 != fhFinalReinsDtoList.size()) {
                                num1++;
                                fzReinsItemDto.setItemValue(fzPayItemDto.getItemValue() / fzPayItemDto.getItemRate()
                                        * fhFinalReinsDto.getShareRate());
                                fzReinsItemDto.setItemValue1(fzPayItemDto.getItemValue1() / fzPayItemDto.getItemRate()
                                        * fhFinalReinsDto.getShareRate());
                                itemValue = itemValue + fzPayItemDto.getItemValue() / fzPayItemDto.getItemRate()
                                        * fhFinalReinsDto.getShareRate();
                                itemValue1 = itemValue1 + fzPayItemDto.getItemValue1() / fzPayItemDto.getItemRate()
                                        * fhFinalReinsDto.getShareRate();
                            } else if (num1 == fhFinalReinsDtoList.size()) {
                                fzReinsItemDto.setItemValue(fzPayItemDto.getItemValue() - itemValue);
                                fzReinsItemDto.setItemValue1(fzPayItemDto.getItemValue1() - itemValue1);
                            }
                            fzReinsItemDto.setItemCode("12");
                            // The item rate becomes this reinsurer's share, replacing the pay
                            // item's rate.
                            fzReinsItemDto.setItemRate(fhFinalReinsDto.getShareRate());
                            fzReinsItemDto.setCurrency1(fzPayItemDto.getCurrency1());
                            fzReinsItemDto.setCurrency(fzPayItemDto.getCurrency());
                            fzReinsItemDto.setItemFlag(fzPayItemDto.getItemFlag());
                            fzReinsItemDto.setFlag(fzPayItemDto.getFlag());
                            fzReinsItemDto.setBusinessType1(fzPayItemDto.getBusinesstype1());
                            fzReinsItemDto.setItemName("现金赔款");
                            fzReinsItemDto.setRiskCode(fzPayItemDto.getRiskCode());
                            fzReinsItemDto.setPolicyType(fzPayItemDto.getPolicyType());
                            fzReinsItemDtoList.add(fzReinsItemDto);
                        }
                    }
                    fzReinsAccDto.setReinsAccNo(reinsAccNo);
                    fzReinsAccDtoList.add(fzReinsAccDto);
                    // The same two list objects are set on every pass, so after the loops accDto
                    // holds every bill and item built in this call.
                    accDto.setFzReinsAccDtoList(fzReinsAccDtoList);
                    accDto.setFzReinsItemDtoList(fzReinsItemDtoList);
                }
            }
        }
    }

    /**
     * 现金赔款生成账单
     *
     * @param recertifyNo ：分赔案编码
     * @param treatyNo    ：合同编码
     * @param sectionNo   ：分单号
     * @param createrCode ：操作人
     * @param comCode     ：机构
     * @param serialNo    ：分保方式
     * @param accperiod   ：账单日期
     * @param dbManager   ：数据连接
     */
    public void genCRAcc(String recertifyNo, String treatyNo, String sectionNo, String createrCode, String comCode,
                         String serialNo,String accperiod, DBManager dbManager) throws Exception {

        // Builds and saves one cash loss bill per reinsurance plan of the recovery whose mode
        // starts with 2 and whose pay value is positive.
        AccDto accDto = new AccDto();
        BLAccAction blAccAction = new BLAccAction();
        BLFsoReplanAction blFsoReplanAction = new BLFsoReplanAction();
        BLFhTreatyAction blFhTreatyAction = new BLFhTreatyAction();
        FhTreatyDto fhTreatyDto = new FhTreatyDto();
        FsoReplanDto fsoReplanDto = null;
        ArrayList fzAccDtos = null;
        // 单引号转义后拼入查询条件
        String safeRecertifyNo = recertifyNo == null ? null : recertifyNo.replace("'", "''");

        // 同一分赔案已生成现金赔款账单则报错
        String conditions = " recertifyNo = '" + safeRecertifyNo + "'" + "AND OptType = '0' AND AccType = '15' AND accKind = 'M'";
        // The duplicate check runs once for the whole recovery, before any plan is processed, so
        // bills saved later in this call do not trip it.
        Collection accList = new BLFzAccAction().findByConditions(dbManager, conditions);
        if (accList.size() > 0) {
            throw new Exception("分赔案" + recertifyNo + "现金赔款账单已生成！");
        } else {
            BLFloRepayAction blFloRepayAction = new BLFloRepayAction();
            // The recovery record is read once and shared by every plan's bill.
            FloRepayDto floRepayDto = blFloRepayAction.findByPrimaryKey(dbManager, recertifyNo);

            // 获取分保方式以2开头的分保方案
            Collection payValueList = blFsoReplanAction.findByConditions(dbManager, " repayno = '" + safeRecertifyNo
                    + "' and reinsmode like '2%'");
            Iterator itfsoreplan = payValueList.iterator();
            while (itfsoreplan.hasNext()) {
                fsoReplanDto = (FsoReplanDto) itfsoreplan.next();
                if (fsoReplanDto.getPayValue() > 0) // 赔款金额大于0
                {
                    // Each plan's treaty overwrites the treatyNo argument. The sectionNo argument
                    // is not used; section and underwriting year come from the plan.
                    treatyNo = fsoReplanDto.getTreatyNo();
                    fhTreatyDto = blFhTreatyAction.findByPrimaryKey(dbManager, treatyNo);
                    accDto = blAccAction.createCashLossR(recertifyNo, fhTreatyDto, floRepayDto,
                            fsoReplanDto.getSectionNo(), fsoReplanDto.getUwYear(), "1", createrCode, comCode,
                            serialNo,accperiod, dbManager);
                    // For each plan, the bill is saved, then its B detail, then its reinsurance
                    // detail, before the next plan is read.
                    blAccAction.save(accDto, dbManager); // 保存现金赔款账单
                    blAccAction.saveOTtyBDetail(accDto, dbManager);
                    blAccAction.saveOTtyReinsDetail(accDto, dbManager);
                }
            }

        }
    }

    /**
     * 生成B账，账单种类默认为G
     *
     * @param treatyNo
     * @param sectionNo
     * @param serialNo
     * @param businessFlag
     * @param createrCode
     * @param comCode
     * @param startDate
     * @param endDate
     * @throws Exception
     */
    public void genTBAcc(String treatyNo, String sectionNo, String serialNo, String businessFlag, String createrCode,
                         String comCode, String startDate, String endDate, DBManager dbManager) throws Exception {
        genTBAcc(treatyNo, sectionNo, serialNo, businessFlag, createrCode, comCode, startDate, endDate, "G", dbManager);
    }

    /**
     * 生成B账
     *
     * @param treatyNo     ：合同编码
     * @param sectionNo    : 分单号,可为空
     * @param serialNo
     * @param createrCode
     * @param comCode      ：机构
     * @param businessFlag
     * @param startDate
     * @param endDate
     * @param accKind
     * @throws Exception
     */
    public void genTBAcc(String treatyNo, String sectionNo, String serialNo, String businessFlag, String createrCode,
                         String comCode, String startDate, String endDate, String accKind, DBManager dbManager) throws UserException,
            Exception {

        // Builds and saves B account bills for each section of a treaty. It then builds
        // reinsurance detail for the whole treaty, serial number and bill kind.
        AccDto accDto = new AccDto();
        FhTreatyDto fhTreatyDto = new FhTreatyDto();
        FhSectionDto fhSectionDto = new FhSectionDto();
        Collection sectionList = new ArrayList();

        BLFsoBranchDAction blFsoBranchDAction = new BLFsoBranchDAction();
        BLFhTreatyAction blFhTreatyAction = new BLFhTreatyAction();
        BLFhSectionAction blFhSectionAction = new BLFhSectionAction();

        BLAccAction blAccAction = new BLAccAction();
        BLAccFloatCommAction blAccFloatCommAction = new BLAccFloatCommAction();
        boolean existsFloat = false;

        // 分单号为空时取合同下所有分单
        if (sectionNo.equals("")) {
            String conditions = "treatyNo='" + (treatyNo == null ? null : treatyNo.replace("'", "''")) + "'";
            sectionList = blFhSectionAction.findByConditions(dbManager, conditions);
        } else {
            fhSectionDto = blFhSectionAction.findByPrimaryKey(dbManager, treatyNo, sectionNo);
            sectionList.add(fhSectionDto);
        }

        BLPrpDAccItemAction blPrpDAccItemAction = new BLPrpDAccItemAction();
        // The account item list is loaded once and reused for every section's detail in the
        // non-float path.
        PageRecord prpdAccItemList = blPrpDAccItemAction.findByConditions(dbManager, " 1 =1 ", 0, 0);

        // Runs before any bill is built, so an exception from it ends the call with nothing saved
        // here.
        existFzAccDN(treatyNo, serialNo, accKind, dbManager);
        fhTreatyDto = blFhTreatyAction.findByPrimaryKey(dbManager, treatyNo);
        // The float check is made once per treaty and picks the builder for every section.
        existsFloat = blFhTreatyAction.checkExistsFloatTtreaty(treatyNo, serialNo, dbManager);
        if (sectionList.size() == 0) {
            throw new UserException(-3, 200, this.getClass().getName());// 未找到分单
        } else {
            // flag is set once any section yields a non-empty bill list, and it is never cleared.
            // At the end it decides whether the call fails.
            boolean flag = false;
            // 逐个分单生成B账及明细
            Iterator itsection = sectionList.iterator();
            while (itsection.hasNext()) {
                fhSectionDto = (FhSectionDto) itsection.next();
                if (existsFloat) {
                    accDto = blAccFloatCommAction.createOTtyBAcc(treatyNo, fhSectionDto.getSectionNo(),
                            serialNo, businessFlag, createrCode, comCode, startDate, endDate, accKind, fhTreatyDto,
                            fhSectionDto, dbManager);
                    // 避免生成空账单
                    if (accDto.getFzAccDtoList()!=null && accDto.getFzAccDtoList().size() != 0){
                        flag = true;
                    }
                    if (accDto != null && accDto.getFzAccDtoList() != null && flag == true) {
                        Collection fzAccDtoCollection = accDto.getFzAccDtoList();
                        Iterator fzAccDtoIterator = fzAccDtoCollection.iterator();
                        while (fzAccDtoIterator.hasNext()) {
                            FzAccDto fzAccDto = (FzAccDto) fzAccDtoIterator.next();
                        }
                        // The bill is saved first, then branch records are updated with it. accDto
                        // is then replaced by the detail result, so the bill object is no longer
                        // held.
                        blAccAction.save(accDto, dbManager);

                        blFsoBranchDAction.updateForTtyB(accDto, fhSectionDto, startDate, endDate, dbManager);
                        accDto = blAccFloatCommAction.createOTtyBDetailAcc(treatyNo, fhSectionDto
                                .getSectionNo(), serialNo, createrCode, comCode, startDate, endDate, accKind, dbManager);
                        blAccFloatCommAction.saveOTtyBDetail(accDto, dbManager);
                        // Only the float path runs this check after saving the detail.
                        blAccFloatCommAction.checkPayAccToAcc(treatyNo, fhSectionDto.getSectionNo(), serialNo, accKind,
                                dbManager);
                    }
                } else {
                    accDto = blAccAction.createOTtyBAcc(treatyNo, fhSectionDto.getSectionNo(), serialNo,
                            businessFlag, createrCode, comCode, startDate, endDate, accKind, fhTreatyDto, fhSectionDto,
                            dbManager);

                    if (accDto.getFzAccDtoList()!=null && accDto.getFzAccDtoList().size() != 0){
                        flag = true;
                    }
                    if (accDto != null && accDto.getFzAccDtoList() != null && flag == true) {
                        Collection fzAccDtoCollection = accDto.getFzAccDtoList();
                        Iterator fzAccDtoIterator = fzAccDtoCollection.iterator();
                        while (fzAccDtoIterator.hasNext()) {
                            FzAccDto fzAccDto = (FzAccDto) fzAccDtoIterator.next();
                        }
                        blAccAction.save(accDto, dbManager);

                        blFsoBranchDAction.updateForTtyB(accDto, fhSectionDto, startDate, endDate, dbManager);
                        accDto = blAccAction.createOTtyBDetailAcc(treatyNo, fhSectionDto.getSectionNo(),
                                serialNo, createrCode, comCode, startDate, endDate, accKind, prpdAccItemList, dbManager);
                        blAccAction.saveOTtyBDetail(accDto, dbManager);
                    }
                }
            }
            // These treaty-wide steps run even when no section produced a bill. The error below is
            // raised only after they finish.
            blAccAction.createOTyBAccDeTailReins(treatyNo, serialNo, accKind, dbManager);
            DBAcc DBAcc = new DBAcc();
            DBAcc.updateOTyBAccDeTailByReinsAcc(treatyNo, serialNo, accKind, dbManager);
            if (flag != true) {
                // Raised when no section produced a non-empty bill list.
                throw new UserException(-98, -24002, this.getClass().getName());
            }
        }

    }

    /**
     * Builds one account per section of the treaty for the period, then saves it with its branch
     * and detail records. It throws -9040 when the account already exists, -24002 when no section
     * yields accounts and -3/200 when the treaty has no sections.
     */
    public void ChongSXFTBAcc(String treatyNo, String sectionNo,
            String serialNo, String businessFlag, String createrCode,
            String comCode, String startDate, String endDate, String accKind,
            DBManager dbManager) throws UserException, Exception {
        AccDto accDtoT = null; // 账单数据集合
        FhTreatyDto fhTreatyDto = new FhTreatyDto(); // 合同数据集合
        FhSectionDto fhSectionDto = new FhSectionDto(); // 险类数据集合
        Collection sectionList = new ArrayList();
        BLFsoBranchDAction blFsoBranchDAction = new BLFsoBranchDAction();
        BLFhTreatyAction blFhTreatyAction = new BLFhTreatyAction();
        BLFhSectionAction blFhSectionAction = new BLFhSectionAction();
        BLAccAction blAccAction = new BLAccAction();
        new BLAccFloatCommAction();
        // 浮动佣金
        boolean existsFloat = false;
        // 险别判定，是针对所有的险类还是单个的险类
        if (sectionNo.equals("")) {
            // An empty sectionNo means every section of the treaty. A null sectionNo throws
            // NullPointerException on the check above.
            String conditions = "treatyNo='" + sqlLiteral(treatyNo) + "'";
            sectionList = blFhSectionAction.findByConditions(dbManager,
                    conditions);
        } else {
            fhSectionDto = blFhSectionAction.findByPrimaryKey(dbManager,
                    treatyNo, sectionNo);
            // 向险别集合中添加数据
            sectionList.add(fhSectionDto);
        }
        // 从账户科目表中获取数据
        BLPrpDAccItemAction blPrpDAccItemAction = new BLPrpDAccItemAction();
        PageRecord prpdAccItemList = blPrpDAccItemAction.findByConditions(
                dbManager, " 1 =1 ", 0, 0);
        // 获取当前合同的详细信息
        fhTreatyDto = blFhTreatyAction.findByPrimaryKey(dbManager, treatyNo);
        // 备注形如“冲手续费”+8位账期时，只检查是否已生成冲手续费账单
        if (fhTreatyDto.getRemarks() != null
                && fhTreatyDto.getRemarks().length() >= 12
                && !"".equals(fhTreatyDto.getRemarks())
                && "冲手续费".equals(fhTreatyDto.getRemarks().substring(0, 4))
                && serialNo.equals(fhTreatyDto.getRemarks().substring(4, 12))) {
            // In this case only an earlier account with remarks '冲手续费' for this treaty, period and
            // kind blocks the run, and existFzAccDN is not called.
            DBFzAcc dbFzAcc = new DBFzAcc(dbManager);
            String conditions = " treatyNo = '" + sqlLiteral(treatyNo)
                    + "' and accType = '01' and accPeriod = '"
                    + sqlLiteral(fhTreatyDto.getRemarks().substring(4, 12))
                    + "' and accKind = '" + sqlLiteral(accKind)
                    + "' and remarks='冲手续费' ";
            Collection FzAccCollection = dbFzAcc.findByConditions(conditions);
            if (FzAccCollection != null && FzAccCollection.size() > 0) {
                throw new UserException(-98, -9040, getClass().getName());
            }
        } else {
            // This is the general existence check for the treaty, period and kind, used when the
            // remark marker does not apply.
            existFzAccDN(treatyNo, serialNo, accKind, dbManager);
        }
        if (sectionList.size() != 0) {
            // Once any section yields accounts, flag stays true for the rest of the loop, so it
            // records whether at least one section produced accounts.
            boolean flag = false;
            Iterator itsection = sectionList.iterator();
            while (itsection.hasNext()) {
                // 分别为每个险类生成一个账单
                accDtoT = new AccDto();
                fhSectionDto = (FhSectionDto) itsection.next();
                accDtoT = blAccAction.createOneceAcc(accDtoT, treatyNo,
                        fhSectionDto.getSectionNo(), serialNo, businessFlag,
                        createrCode, comCode, startDate, endDate, accKind,
                        fhTreatyDto, fhSectionDto, dbManager);
                if (accDtoT.getFzAccDtoList() != null
                        && accDtoT.getFzAccDtoList().size() != 0)
                    flag = true;
                if (accDtoT != null && accDtoT.getFzAccDtoList() != null
                        && flag) {
                    blAccAction.save(accDtoT, dbManager);
                    blFsoBranchDAction.updateForTtyB(accDtoT, fhSectionDto,
                            startDate, endDate, dbManager);
                    blAccAction.saveOTtyBDetail(accDtoT, dbManager);
                    saveOTtyReinsDetail(accDtoT, dbManager);
                }
            }
            // Runs once after the loop and before the flag check, so it still executes when the
            // method then throws -24002.
            DBAcc dbAcc = new DBAcc();
            dbAcc.updateOTyBAccDeTailByReinsAcc(treatyNo, serialNo, accKind,
                    dbManager);
            if (!flag) {
                throw new UserException(-98, -24002, getClass().getName());
            }
        } else {
            // The treaty has no sections to bill.
            throw new UserException(-3, 200, getClass().getName());
        }
    }

    /*
     * 建立差值账单的分细目支付单
     */
    public AccDto createOTtyBDetailAccDiff(String treatyNo,
            String sectionNo, String serialNo, String createrCode,
            String makeComCode, String startDate, String endDate,
            String accKind, PageRecord prpdAccItemList, DBManager dbManager)
            throws SQLException, Exception {
        BLFzItemAction blFzItemAction = new BLFzItemAction();
        BLFsoBranchDAction blFsoBranchDAction = new BLFsoBranchDAction();
        AccDto accDto = new AccDto();
        Collection fzAccList = null;
        Collection fzItemList = null;
        Collection fzPayAccList = new ArrayList();
        Collection fzPayItemList = new ArrayList();
        Collection fzPayAccExistList = null;
        Collection fzCashLossList = null;
        Collection accOsDtoList = null;
        Collection fsoBranchDPremList = null;
        Collection fsoBranchDPayValueList = null;
        Collection fsoBranchDPremList1 = null;
        Collection fsoBranchDPayValueList1 = null;
        Iterator itFzAccList = null;
        Iterator itFsoBranchDPremList1 = null;
        Iterator itFsoBranchDPayValueList1 = null;
        FsoBranchDDto fsoBranchDDto = null;
        Collection fhItemList = null;
        String accNo = "";
        String conditions = "";
        String accType = "01";
        // 首先得到收付标记
        if ("G".equals(accKind)) {
            accType = "02";
        }
        // 读取所要处理的账单
        conditions = " treatyNo = '" + sqlLiteral(treatyNo) + "' "
                + "AND sectionNo = '" + sqlLiteral(sectionNo) + "' "
                + "AND accPeriod = '" + sqlLiteral(serialNo) + "' "
                + "AND accKind = '" + sqlLiteral(accKind) + "' "
                + "AND accType = '" + accType + "'";

        fzAccList = new DBFzAcc(dbManager).findByConditions(conditions);
        // No matching account for this section and period means there is nothing to split into pay
        // items.
        if (fzAccList.size() == 0) {
            // 不存在有效账单！
            throw new UserException(-98, -9042, getClass().getName()
                    + ".createOTtyBDetailAcc(" + treatyNo + "," + sectionNo
                    + ")");
        }
        // 是否已存在支付单，如果存在则报错
        fzPayAccExistList = new BLFzPayAccAction().findByConditions(dbManager,
                conditions);
        // Pay items are built only once per account set, so an existing pay account stops the run
        // with -9040.
        if (fzPayAccExistList.size() != 0) {
            throw new UserException(-98, -9040, getClass().getName()
                    + ".createOTtyBDetailAcc(" + treatyNo + "," + sectionNo
                    + ")");
        }

        // 读取该账单对应的现金赔款
        conditions = " treatyNo = '" + sqlLiteral(treatyNo) + "' "
                + "AND sectionNo = '" + sqlLiteral(sectionNo) + "' "
                + "AND accPeriod = '" + sqlLiteral(serialNo) + "' "
                + "AND accKind = 'M' " + "AND accType = '01'";
        fzCashLossList = new DBFzAcc(dbManager).findByConditions(conditions);
        // 建立OS Loss账户
        accOsDtoList = iCrtOTtyBDetailCalOSLoss(treatyNo, sectionNo, endDate,
                dbManager);
        // 合同明细查询
        conditions = " TreatyNo ='" + sqlLiteral(treatyNo)
                + "' AND sectionNo ='" + sqlLiteral(sectionNo) + "'";
        BLFhItemAction blFhItemAction = new BLFhItemAction();
        fhItemList = blFhItemAction.findByConditions(dbManager, conditions);
        // 获取分保保费
        fsoBranchDPremList1 = new ArrayList();
        fsoBranchDPayValueList1 = new ArrayList();
        // Premium and pay-value rows are loaded once for the whole treaty and section. Each
        // account later takes only its own share of them.
        fsoBranchDPremList1 = blFsoBranchDAction
                .getDetailPremInfoByTreatyDiff(treatyNo, sectionNo, startDate,
                        endDate, accType, dbManager);
        fsoBranchDPayValueList1 = blFsoBranchDAction
                .getDetailPayValueInfoByTreatyDiff(treatyNo, sectionNo,
                        startDate, endDate, accType, dbManager);
        itFzAccList = fzAccList.iterator();
        FzAccDto fzAccDto = null;
        while (itFzAccList.hasNext()) {
            fzAccDto = (FzAccDto) itFzAccList.next();
            accNo = fzAccDto.getAccNo();
            fzItemList = blFzItemAction.findByConditions(dbManager, " accNo = '"
                    + sqlLiteral(accNo) + "' ");

            // 按账单的付款人和币别筛选分保明细
            fsoBranchDPremList = new ArrayList();
            fsoBranchDPayValueList = new ArrayList();
            itFsoBranchDPremList1 = fsoBranchDPremList1.iterator();
            while (itFsoBranchDPremList1.hasNext()) {
                fsoBranchDDto = (FsoBranchDDto) itFsoBranchDPremList1.next();
                if (fzAccDto.getPayCode().equals(fsoBranchDDto.getPayCode())
                        && fzAccDto.getCurrency().equals(
                                fsoBranchDDto.getCurrency())) {
                    fsoBranchDPremList.add(fsoBranchDDto);
                }
            }
            itFsoBranchDPayValueList1 = fsoBranchDPayValueList1.iterator();
            while (itFsoBranchDPayValueList1.hasNext()) {
                fsoBranchDDto = (FsoBranchDDto) itFsoBranchDPayValueList1
                        .next();
                if (fzAccDto.getPayCode().equals(fsoBranchDDto.getPayCode())
                        && fzAccDto.getCurrency().equals(
                                fsoBranchDDto.getCurrency())) {
                    fsoBranchDPayValueList.add(fsoBranchDDto);
                }
            }

            // 生成付款
            iCrtOTtyBDetailPay(fzPayAccList, fzPayItemList, fzAccDto,
                    fzItemList, fzCashLossList, accOsDtoList, createrCode,
                    makeComCode, prpdAccItemList, fhItemList,
                    fsoBranchDPremList, fsoBranchDPayValueList, dbManager);

        }
        accDto.setFzPayAccDtoList(fzPayAccList);
        accDto.setFzPayItemDtoList(fzPayItemList);
        return accDto;
    }

    /*
     * 建立差值账单
     */
    public void genTBDiffAcc(String treatyNo, String sectionNo,
            String serialNo, String businessFlag, String createrCode,
            String comCode, String startDate, String endDate, String accKind,
            DBManager dbManager) throws UserException, Exception {
        AccDto accDto = new AccDto();
        FhTreatyDto fhTreatyDto = new FhTreatyDto();
        FhSectionDto fhSectionDto = new FhSectionDto();
        Collection sectionList = new ArrayList();
        new BLFsoBranchDAction();
        BLFhTreatyAction blFhTreatyAction = new BLFhTreatyAction();
        BLFhSectionAction blFhSectionAction = new BLFhSectionAction();
        BLAccAction blAccAction = new BLAccAction();

        if (sectionNo.equals("")) {
            String conditions = "treatyNo='" + sqlLiteral(treatyNo) + "'";
            sectionList = blFhSectionAction.findByConditions(dbManager,
                    conditions);
        } else {
            fhSectionDto = blFhSectionAction.findByPrimaryKey(dbManager,
                    treatyNo, sectionNo);
            // 险别信息添加
            sectionList.add(fhSectionDto);
        }
        // 账期只取前7位
        serialNo = serialNo.substring(0, 7);
        PageRecord prpdAccItemList = new BLPrpDAccItemAction()
                .findByConditions(dbManager, " 1 =1 ", 0, 0);

        existFzAccDN(treatyNo, serialNo, accKind, dbManager);

        // 获取当前合同的详细信息
        fhTreatyDto = blFhTreatyAction.findByPrimaryKey(dbManager, treatyNo);
        // 存在险类时，逐个险类生成差值账单
        if (sectionList.size() != 0) {
            boolean flag = false;
            Iterator itsection = sectionList.iterator();
            while (itsection.hasNext()) {
                fhSectionDto = (FhSectionDto) itsection.next();

                // 生成差值账户
                accDto = blAccAction.createOTtyBAccDiff(treatyNo,
                        fhSectionDto.getSectionNo(), serialNo, businessFlag,
                        createrCode, comCode, startDate, endDate, accKind,
                        fhTreatyDto, fhSectionDto, dbManager);

                if (accDto.getFzAccDtoList() != null
                        && accDto.getFzAccDtoList().size() != 0)
                    flag = true;
                // save() has to run before createOTtyBDetailAccDiff, because that method reads
                // back the accounts just saved for this section and period and throws -9042 if it
                // finds none.
                if (accDto != null && accDto.getFzAccDtoList() != null && flag) {
                    // 保存差值账户数据
                    blAccAction.save(accDto, dbManager);
                    // 生成差值账户细目
                    accDto = blAccAction.createOTtyBDetailAccDiff(treatyNo,
                            fhSectionDto.getSectionNo(), serialNo, createrCode,
                            comCode, startDate, endDate, accKind,
                            prpdAccItemList, dbManager);
                    // 保存账单
                    blAccAction.saveOTtyBDetail(accDto, dbManager);
                }
            }
            // Runs once after the loop and before the flag check, so it still executes when no
            // section produced accounts.
            blAccAction.createOTyBAccDeTailReins(treatyNo, serialNo, accKind,
                    dbManager);
            if (!flag) {
                // 合约所有险类均未生成账单
                throw new UserException(-98, -24002, getClass().getName());
            }
        } else {
            // 无险类信息，不必往后运行了
            throw new UserException(-3, 200, getClass().getName());
        }
    }

    /*
     * 将值转为SQL字符串常量内容（单引号加倍）
     */
    private static String sqlLiteral(String value) {
        // Doubling single quotes keeps a value inside its SQL literal. Example: A'B becomes A''B.
        // A null stays null, and concatenating it puts the text null into the condition.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * 按分出摊回方案将支付账户及其明细分解为往来账户及往来明细，并保存
     * 
     * @param treatyNo
     *            合约号
     * @param serialNo
     *            账期
     * @param accKind
     *            核算类型
     * @param dbManager
     *            数据库管理对象
     * @exception Exception
     */
    public void createOTyBAccDeTailReins(String treatyNo, String serialNo,
            String accKind, DBManager dbManager) throws Exception {

        // 初始化DecimalFormat
        DecimalFormat decimalFormat = new DecimalFormat("0.00");

        // 查询分出摊回方案
        BLFhFinalReinsAction blFhFinalReinsAction = new BLFhFinalReinsAction();

        // 查询摊回税率
        BLAccTaxRateAction blAccTaxRateAction = new BLAccTaxRateAction();

        // 分出佣金信息查询Facade
        BLFhCommRateSubFacade fhCommRateSubFacade = new BLFhCommRateSubFacade();
        ArrayList fhCommRateSubDtoList = null;

        // 分出摊回方案List
        Collection fhFinalReinsDtoList = new ArrayList();
        // 查询分出摊回方案
        fhFinalReinsDtoList = blFhFinalReinsAction
                .findFinalReinsShareByTreatyNoForTB(dbManager, treatyNo);

        FhFinalReinsDto fhFinalReinsDto = new FhFinalReinsDto();

        DBFzReinsAcc dbFzReinsAcc = new DBFzReinsAcc(dbManager);
        DBFzReinsItem dbFzReinsItem = new DBFzReinsItem(dbManager);
        new DBFzPayItem(dbManager);

        Collection fzReinsAccList = new ArrayList();
        Collection fzReinsItemList = new ArrayList();
        Collection fzReinsAccList1 = new ArrayList();
        Collection fzReinsItemList1 = new ArrayList();
        Collection fzReinsItemListTemp = new ArrayList();
        Collection fzAccList = null;

        Iterator itFhFinalReinsList = null;
        Iterator itFzReinsAccList = null;
        Iterator itFzReinsItemList = null;
        Iterator itFzAccList = null;

        FzReinsAccDto fzReinsAccDto = null;
        FzReinsItemDto fzReinsItemDto = null;
        FzReinsAccDto fzReinsAccDto1 = null;
        FzReinsItemDto fzReinsItemDto1 = null;

        FhCommRateSubDto fhCommRateSubDto = null;

        int intCount = 0;
        // 摊回方个数
        int intEndCount = 0;

        // 账户核算结果信息Dto
        AccDto accDto = new AccDto();

        // 核算类型，默认01，G对应02，Q对应14
        String accType = "01";
        // G and Q choose their own account types. Any other accKind, null included, uses 01.
        if ("G".equals(accKind)) // 分保费进行核算
        {
            accType = "02";
        } else if ("Q".equals(accKind))
        {
            accType = "14";
        }
        // 支付账户代码
        String payAccNo = "";

        // 当前摊回方的分出标志
        String withholdflg = "";

        // 当前摊回比例
        double reallypaidRate = 0.0;

        boolean isFhcommSub = false;
        // 查询分出佣金分段信息
        String fhcommConditions = " treatyNo = '" + quoteSql(treatyNo) + "' ";
        fhCommRateSubDtoList = new ArrayList();
        fhCommRateSubDtoList = (ArrayList) fhCommRateSubFacade
                .findByConditions(fhcommConditions);
        // True when any commission segment exists for the treaty. Only then are 02 items scaled by
        // segment.
        if (fhCommRateSubDtoList != null && fhCommRateSubDtoList.size() > 0) {
            isFhcommSub = true;
        }

        // 查询账户信息
        String conditions = " treatyNo = '" + quoteSql(treatyNo) + "' "
                + "AND accPeriod = '" + quoteSql(serialNo) + "' " + "AND accKind = '"
                + quoteSql(accKind) + "' " + "AND accType = '" + accType + "'";
        fzReinsAccList = dbFzReinsAcc
                .findByConditionsReins(conditions);

        // 查询账户信息
        DBFzAcc dbFzAcc = new DBFzAcc(dbManager);
        fzAccList = dbFzAcc.findByConditions(conditions);

        // Items come back ordered by itemno, which decides which 08 item wins when an account has
        // more than one.
        conditions = " payaccno in (select payaccno from fzpayacc "
                + "where  treatyNo = '" + quoteSql(treatyNo) + "' "
                + "AND accPeriod = '" + quoteSql(serialNo) + "' " + "AND accKind = '"
                + quoteSql(accKind) + "' " + "AND accType = '" + accType + "' ) "
                + "order by itemno";
        fzReinsItemList = dbFzReinsItem
                .findByConditionsReins(conditions);

        // 存在分出摊回方案时才进行分解
        if (fhFinalReinsDtoList != null && fhFinalReinsDtoList.size() > 0) {
            // 总合分摊金额
            double[] dblSumItemValue1 = null;

            // 总合分摊金额
            double[] dblSumItemValue = null;

            // 分出原币金额
            double dblCurrValue1 = 0.0;

            // 分出本币金额
            double dblCurrValue = 0.0;

            // 未决赔款
            double dblOSLoss = 0.0;

            // 原币余额
            double balance1 = 0.0;

            // 本币余额
            double balance = 0.0;

            // 累计原币余额
            double dblSumBalance1 = 0.0;

            // 累计本币余额
            double dblSumBalance = 0.0;

            // 合计未决赔款
            double dblSumOSLoss = 0.0;

            // 支付账户代码 + 摊回方序号
            String reinsAccNo = "";

            double taxKindRate = 0.0;

            // Loaded once and reused for every 09 item.
            Hashtable table = blAccTaxRateAction.taxRateCollection();

            // 获取摊回方个数
            intEndCount = fhFinalReinsDtoList.size();

            // 该摊回只为一个摊回方
            if (intEndCount == 1) {
                // The finder's result must be an ArrayList for this cast.
                fhFinalReinsDto = (FhFinalReinsDto) ((ArrayList) fhFinalReinsDtoList)
                        .get(0);

                withholdflg = fhFinalReinsDto.getWithholdflag();

                // 逐个支付账户设置摊回方信息，并处理税金和进项税
                itFzReinsAccList = fzReinsAccList.iterator();
                while (itFzReinsAccList.hasNext()) {
                    // With a single reinsurer the pay accounts and their items are changed in
                    // place and saved as they are. The whole item list goes to accDto, including
                    // items whose payAccNo matched no account, which get no reinsAccNo here.
                    fzReinsAccDto = (FzReinsAccDto) itFzReinsAccList.next();

                    fzReinsAccDto.setReinsCode(fhFinalReinsDto.getReinsCode());
                    fzReinsAccDto.setReinsName(fhFinalReinsDto.getReinsName());
                    fzReinsAccDto.setShareRate(fhFinalReinsDto.getShareRate());
                    fzReinsAccDto.setFReinsCode(fhFinalReinsDto
                            .getFReinsCode());
                    fzReinsAccDto.setFReinsName(fhFinalReinsDto
                            .getFReinsName());
                    // 唯一摊回方的序号固定为01
                    fzReinsAccDto.setReinsAccNo(fzReinsAccDto.getPayAccNo() + "01");
                    // 本币和原币余额清零
                    balance1 = 0.0;
                    balance = 0.0;

                    payAccNo = fzReinsAccDto.getPayAccNo();
                    fzReinsItemListTemp = new ArrayList();
                    itFzReinsItemList = fzReinsItemList.iterator();
                    int tempCount = 0;
                    while (itFzReinsItemList.hasNext()) {
                        fzReinsItemDto = (FzReinsItemDto) itFzReinsItemList
                                .next();
                        if (payAccNo.equals(fzReinsItemDto.getPayAccNo())) {

                            fzReinsItemDto.setReinsAccNo(fzReinsAccDto
                                    .getReinsAccNo());

                            // 非分出与分出摊回方的税金和进项税处理方式不同
                            if ("0".equals(withholdflg)) {
                                // 非分出时往来账户代码为支付账户代码+01
                                fzReinsItemDto.setReinsAccNo(fzReinsItemDto
                                        .getPayAccNo()
                                        + "01");
                                // 非分出时，flag为1的08项以及09项金额置0
                                if ("08".equals(fzReinsItemDto.getItemCode())
                                        && "1".equals(fzReinsItemDto.getFlag())) {
                                    dblCurrValue1 = 0.0;
                                    dblCurrValue = 0.0;
                                    fzReinsItemDto.setItemValue1(dblCurrValue1);
                                    fzReinsItemDto.setItemValue(dblCurrValue);
                                }
                                if ("09".equals(fzReinsItemDto.getItemCode())) {
                                    dblCurrValue1 = 0.0;
                                    dblCurrValue = 0.0;
                                    fzReinsItemDto.setItemValue1(dblCurrValue1);
                                    fzReinsItemDto.setItemValue(dblCurrValue);
                                }
                            } else {
                                // 分出时，flag为0的08项金额置0
                                if ("08".equals(fzReinsItemDto.getItemCode())
                                        && "0".equals(fzReinsItemDto.getFlag())) {
                                    dblCurrValue1 = 0.0;
                                    dblCurrValue = 0.0;
                                    fzReinsItemDto.setItemValue1(dblCurrValue1);
                                    fzReinsItemDto.setItemValue(dblCurrValue);
                                }
                                if ("09".equals(fzReinsItemDto.getItemCode())) // 09项按税率计算本币和原币
                                {
                                    // The rate is looked up by the account's pay code and the
                                    // item's flag in the table loaded once above, and must parse
                                    // as a number.
                                    taxKindRate = Double.parseDouble(blAccTaxRateAction
                                            .keyToTaxRate(fzReinsAccDto
                                                    .getPayCode(),
                                                    fzReinsItemDto.getFlag(),
                                                    table));
                                    // Rounded to two decimals through DecimalFormat and parsed
                                    // back. The format uses the default locale's decimal
                                    // separator, which parseDouble must be able to read.
                                    dblCurrValue1 = Double
                                            .parseDouble(decimalFormat
                                                    .format(fzReinsItemDto
                                                            .getItemValue1()
                                                            * taxKindRate));
                                    dblCurrValue = Double
                                            .parseDouble(decimalFormat
                                                    .format(fzReinsItemDto
                                                            .getItemValue()
                                                            * taxKindRate));
                                    fzReinsItemDto.setItemValue1(dblCurrValue1);
                                    fzReinsItemDto.setItemValue(dblCurrValue);

                                }

                            }

                            // 按计算公式累计余额
                            balance = iCalReinsItemValueAndPosition(
                                    fzReinsItemDto, balance);
                            balance1 = iCalReinsItemValueAndPosition(
                                    fzReinsItemDto, balance1);

                        }
                    }
                    fzReinsAccDto.setBalance(balance);
                    fzReinsAccDto.setBalance1(balance1);

                }

                accDto.setFzReinsAccDtoList(fzReinsAccList);
                accDto.setFzReinsItemDtoList(fzReinsItemList);

            }// 如果该摊回只为一个摊回方
            // 多个摊回方时按比例依次分解
            else {

                // 分出与非分出摊回比例合计
                double shareRateF = 0.0;
                double shareRateD = 0.0;

                // 非分出税金（本币、原币）
                double taxfeeD = 0.0;
                double taxfeeD1 = 0.0;

                // 分出税金（本币、原币）
                double taxfeeF = 0.0;
                double taxfeeF1 = 0.0;

                // 非分出与分出摊回方的计数
                int countD = 0;
                int countF = 0;
                int intEndCountD = 0;
                int intEndCountF = 0;

                itFhFinalReinsList = fhFinalReinsDtoList.iterator();
                while (itFhFinalReinsList.hasNext()) {
                    fhFinalReinsDto = (FhFinalReinsDto) itFhFinalReinsList
                            .next();
                    withholdflg = fhFinalReinsDto.getWithholdflag();
                    // Only withholdflag "1" adds to the withholding totals. Every other value,
                    // null included, adds to shareRateD.
                    if ("1".equals(withholdflg)) {
                        shareRateF += fhFinalReinsDto.getFShareRate();
                        intEndCountF++;

                    } else {
                        shareRateD += fhFinalReinsDto.getFShareRate();

                    }

                }
                // Count of non-withholding reinsurers, used to spot the last one of that group.
                intEndCountD = intEndCount - intEndCountF;

                itFzReinsAccList = fzReinsAccList.iterator();
                while (itFzReinsAccList.hasNext()) {
                    fzReinsAccDto = (FzReinsAccDto) itFzReinsAccList.next();
                    payAccNo = fzReinsAccDto.getPayAccNo();

                    // 初始化数据
                    fzReinsItemListTemp = new ArrayList();
                    itFzReinsItemList = fzReinsItemList.iterator();
                    int tempCount = 0;
                    // 08项税金（本币、原币）
                    double taxfee = 0.0;
                    double taxfee1 = 0.0;
                    while (itFzReinsItemList.hasNext()) {
                        fzReinsItemDto = (FzReinsItemDto) itFzReinsItemList
                                .next();
                        if (payAccNo.equals(fzReinsItemDto.getPayAccNo())) {
                            fzReinsItemListTemp.add(fzReinsItemDto);
                            // 取该账户明细的最大项序号
                            if (tempCount < fzReinsItemDto.getItemNo()) {
                                tempCount = fzReinsItemDto.getItemNo();
                            }
                            //税金
                            if ("08".equals(fzReinsItemDto.getItemCode())) {
                                // If an account has several 08 items, the last one in itemNo order
                                // wins, because the item query is ordered by itemno. The flag is
                                // not checked here.
                                taxfee = fzReinsItemDto.getItemValue();
                                taxfee1 = fzReinsItemDto.getItemValue1();
                            }
                        }
                    }

                    // 按最大项序号分配累计数组
                    dblSumItemValue1 = new double[tempCount + 1];
                    dblSumItemValue = new double[tempCount + 1];
                    // 初始化数据
                    dblCurrValue1 = 0.0;
                    dblCurrValue = 0.0;
                    balance1 = 0.0;
                    balance = 0.0;
                    dblSumBalance1 = 0.0;
                    dblSumBalance = 0.0;
                    intCount = 0;
                    dblSumOSLoss = 0.0;
                    // 按分出比例拆分税金，其余归非分出

                    taxfeeF = Double.parseDouble(decimalFormat.format(taxfee
                            * shareRateF / 100.0));
                    taxfeeF1 = Double.parseDouble(decimalFormat.format(taxfee1
                            * shareRateF / 100.0));
                    taxfeeD = Double.parseDouble(decimalFormat
                            .format(taxfee - taxfeeF));
                    taxfeeD1 = Double.parseDouble(decimalFormat
                            .format(taxfee1 - taxfeeF1));

                    countD = 0;
                    countF = 0;
                    itFhFinalReinsList = fhFinalReinsDtoList.iterator();
                    while (itFhFinalReinsList.hasNext()) {
                        // intCount is the 1-based position of the reinsurer in the scheme. It is
                        // reset for each pay account, and equality with intEndCount marks the last
                        // reinsurer.
                        intCount++;
                        fhFinalReinsDto = (FhFinalReinsDto) itFhFinalReinsList
                                .next();
                        withholdflg = fhFinalReinsDto.getWithholdflag();
                        if ("0".equals(withholdflg)) {
                            // countD and countF hold the position within each group and are
                            // compared with the group sizes to find the last reinsurer of a group.
                            countD += 1;
                        } else {
                            countF += 1;
                        }

                        // The suffix is always two digits for the 1st to 99th reinsurer. For
                        // example, payAccNo P1 with the 3rd reinsurer gives P103 and with the 12th
                        // gives P112. From the 100th on, the suffix grows to three digits.
                        if (intCount < 10) {
                            reinsAccNo = payAccNo + "0" + intCount;
                        } else {
                            reinsAccNo = payAccNo + "" + intCount;
                        }
                        fzReinsAccDto1 = new FzReinsAccDto();
                        // 将支付账户的相关属性Copy给往来账户
                        fzReinsAccDto1.convertPayAccToReinsAcc(fzReinsAccDto);

                        fzReinsAccDto1.setReinsAccNo(reinsAccNo);
                        fzReinsAccDto1
                                .setReinsCode(fhFinalReinsDto.getReinsCode());
                        fzReinsAccDto1
                                .setReinsName(fhFinalReinsDto.getReinsName());
                        fzReinsAccDto1
                                .setShareRate(fhFinalReinsDto.getShareRate());
                        fzReinsAccDto1.setFReinsCode(fhFinalReinsDto
                                .getFReinsCode());
                        fzReinsAccDto1.setFReinsName(fhFinalReinsDto
                                .getFReinsName());

                        // Outstanding loss is split only when non-zero. The last reinsurer is
                        // given OSLoss minus dblSumOSLoss instead of its rounded share, while the
                        // running total still grows by the rounded share.
                        if (fzReinsAccDto.getOSLoss() != 0.0) {
                            dblOSLoss = Double.parseDouble(decimalFormat
                                    .format(fzReinsAccDto.getOSLoss()
                                            * fhFinalReinsDto.getFShareRate()
                                            / 100.0));
                            fzReinsAccDto1.setOSLoss(dblOSLoss);
                            if (intCount == intEndCount) {
                                fzReinsAccDto1.setOSLoss(fzReinsAccDto
                                        .getOSLoss()
                                        - dblSumOSLoss);
                            }
                            dblSumOSLoss += dblOSLoss;
                        }
                        balance1 = 0.0;
                        balance = 0.0;
                        ArrayList fzReinsItemListTemp1 = new ArrayList();
                        itFzReinsItemList = fzReinsItemListTemp.iterator();
                        while (itFzReinsItemList.hasNext()) {
                            fzReinsItemDto = (FzReinsItemDto) itFzReinsItemList
                                    .next();
                            fzReinsItemDto1 = new FzReinsItemDto();
                            // 将支付账户的相关属性Copy给往来账户
                            fzReinsItemDto1
                                    .convertPayItemToReinsItem(fzReinsItemDto);
                            fzReinsItemDto1.setReinsAccNo(reinsAccNo);
                            // First pass for this reinsurer. It copies the account's items and
                            // sets the 08 and 09 values that belong to the reinsurer's group
                            // before any splitting.
                            if ("0".equals(withholdflg)) {
                                // 非分出时，flag为1的08项金额置0
                                if ("08".equals(fzReinsItemDto1.getItemCode())
                                        && "1".equals(fzReinsItemDto1.getFlag())) {
                                    dblCurrValue1 = 0.0;
                                    dblCurrValue = 0.0;
                                    fzReinsItemDto1.setItemValue1(dblCurrValue1);
                                    fzReinsItemDto1.setItemValue(dblCurrValue);
                                }
                                // The non-withholding group's tax goes to the flag-0 08 item in
                                // full. It is split among the group in the second pass.
                                if ("08".equals(fzReinsItemDto1.getItemCode())
                                        && "0".equals(fzReinsItemDto1.getFlag())) // 非分出税金的本币和原币
                                {
                                    dblCurrValue1 = taxfeeD1;
                                    dblCurrValue = taxfeeD;
                                    fzReinsItemDto1.setItemValue1(dblCurrValue1);
                                    fzReinsItemDto1.setItemValue(dblCurrValue);
                                }
                                if ("09".equals(fzReinsItemDto1.getItemCode())) {
                                    dblCurrValue1 = 0.0;
                                    dblCurrValue = 0.0;
                                    fzReinsItemDto1.setItemValue1(dblCurrValue1);
                                    fzReinsItemDto1.setItemValue(dblCurrValue);
                                }
                            } else {
                                // 分出时，flag为0的08项金额置0
                                if ("08".equals(fzReinsItemDto1.getItemCode())
                                        && "0".equals(fzReinsItemDto1.getFlag())) {
                                    dblCurrValue1 = 0.0;
                                    dblCurrValue = 0.0;
                                    fzReinsItemDto1.setItemValue1(dblCurrValue1);
                                    fzReinsItemDto1.setItemValue(dblCurrValue);
                                }
                                // The withholding group's tax goes to the flag-1 08 item in full.
                                // It is split among the group in the second pass.
                                if ("08".equals(fzReinsItemDto1.getItemCode())
                                        && "1".equals(fzReinsItemDto1.getFlag())) // 分出方税金的本币和原币
                                {
                                    dblCurrValue1 = taxfeeF1;
                                    dblCurrValue = taxfeeF;
                                    fzReinsItemDto1.setItemValue1(dblCurrValue1);
                                    fzReinsItemDto1.setItemValue(dblCurrValue);
                                }
                                if ("09".equals(fzReinsItemDto1.getItemCode())) {
                                    // Input tax for a withholding reinsurer is the withholding
                                    // group's 08 tax times the rate for the pay code and the item
                                    // flag. It is not computed from the item's own value. The
                                    // result is then split across withholding reinsurers in the
                                    // second pass.
                                    taxKindRate = Double.parseDouble(blAccTaxRateAction
                                            .keyToTaxRate(fzReinsAccDto
                                                    .getPayCode(),
                                                    fzReinsItemDto1.getFlag(),
                                                    table));
                                    dblCurrValue1 = Double
                                            .parseDouble(decimalFormat
                                                    .format(taxfeeF1
                                                            * taxKindRate));
                                    dblCurrValue = Double
                                            .parseDouble(decimalFormat
                                                    .format(taxfeeF
                                                            * taxKindRate));
                                    fzReinsItemDto1.setItemValue1(dblCurrValue1);
                                    fzReinsItemDto1.setItemValue(dblCurrValue);
                                }
                            }
                            fzReinsItemListTemp1.add(fzReinsItemDto1);
                        }
                        // This second pass reads the first-pass copies, so the 08 and 09 values
                        // set above for the reinsurer's group are what get split among that
                        // group's reinsurers.
                        itFzReinsItemList = fzReinsItemListTemp1.iterator();
                        while (itFzReinsItemList.hasNext()) {
                            fzReinsItemDto = (FzReinsItemDto) itFzReinsItemList
                                    .next();
                            fzReinsItemDto1 = new FzReinsItemDto();

                            // 将支付账户的相关属性Copy给往来账户
                            fzReinsItemDto1
                                    .convertPayItemToReinsItem(fzReinsItemDto);

                            fzReinsItemDto1.setReinsAccNo(reinsAccNo);
                            // An empty flag is replaced by the item code.
                            if ("".equals(fzReinsItemDto1.getFlag())
                                    || fzReinsItemDto1.getFlag().length() == 0) {
                                fzReinsItemDto1.setFlag(fzReinsItemDto1
                                        .getItemCode());
                            }

                            // 08、09以外的项按摊回比例分摊，最后一个摊回方取差额
                            if (!"09".equals(fzReinsItemDto.getItemCode())
                                    && !"08".equals(fzReinsItemDto.getItemCode())) {
                                // The last reinsurer overall takes the item value minus what the
                                // earlier reinsurers got under the same itemNo, so the shares add
                                // up to the item exactly despite two-decimal rounding. For
                                // example, 100.00 split 33.33 / 66.67 gives 33.33, then 100.00 -
                                // 33.33 = 66.67. For a 02 item the earlier shares may have been
                                // commission-scaled, but the last reinsurer's copy is unscaled, so
                                // its remainder is taken against the raw value.
                                if (intCount == intEndCount) {
                                    // 最后一个摊回方取差额
                                    fzReinsItemDto1
                                            .setItemValue1(fzReinsItemDto
                                                    .getItemValue1()
                                                    - dblSumItemValue1[fzReinsItemDto
                                                            .getItemNo()]);
                                    fzReinsItemDto1
                                            .setItemValue(fzReinsItemDto
                                                    .getItemValue()
                                                    - dblSumItemValue[fzReinsItemDto
                                                            .getItemNo()]);
                                } else if ("02".equals(fzReinsItemDto.getItemCode())
                                        && isFhcommSub) {
                                    // Looked up again for every reinsurer and every 02 item, since
                                    // each reinsurer's segment is keyed by its own FReinsCode.
                                    String fhcommConditions1 = " treatyNo='"
                                            + quoteSql(treatyNo) + "' and reinscode='"
                                            + quoteSql(fhFinalReinsDto.getFReinsCode())
                                            + "' and flag='10' ";
                                    fhCommRateSubDtoList = new ArrayList();
                                    fhCommRateSubDtoList = (ArrayList) fhCommRateSubFacade
                                            .findByConditions(fhcommConditions1);
                                    if (fhCommRateSubDtoList != null
                                            && fhCommRateSubDtoList.size() > 0) {
                                        fhCommRateSubDto = new FhCommRateSubDto();
                                        fhCommRateSubDto = (FhCommRateSubDto) fhCommRateSubDtoList
                                                .get(0);
                                        // Scale the commission item by (commRate - commRate1) /
                                        // (commRate2 - commRate1) before taking this reinsurer's
                                        // share. For example, with commRate1 10, commRate2 20 and
                                        // commRate 15 the factor is 0.5, so 200.00 becomes 100.00,
                                        // and a 30 FShareRate then gives 30.00. The item changed
                                        // here is this reinsurer's copy in fzReinsItemListTemp1,
                                        // which is rebuilt for every reinsurer, so the next
                                        // reinsurer starts again from the unscaled value.
                                        fzReinsItemDto
                                                .setItemValue1(fzReinsItemDto
                                                        .getItemValue1()
                                                        / (fhCommRateSubDto
                                                                .getCommRate2() - fhCommRateSubDto
                                                                .getCommRate1())
                                                        * (fhCommRateSubDto
                                                                .getCommRate() - fhCommRateSubDto
                                                                .getCommRate1()));
                                        dblCurrValue1 = Double
                                                .parseDouble(decimalFormat
                                                        .format(fzReinsItemDto
                                                                .getItemValue1()
                                                                * fhFinalReinsDto
                                                                        .getFShareRate()
                                                                / 100.0));
                                        fzReinsItemDto1.setItemValue1(dblCurrValue1);
                                        dblSumItemValue1[fzReinsItemDto
                                                .getItemNo()] += dblCurrValue1;

                                        fzReinsItemDto
                                                .setItemValue(fzReinsItemDto
                                                        .getItemValue()
                                                        / (fhCommRateSubDto
                                                                .getCommRate2() - fhCommRateSubDto
                                                                .getCommRate1())
                                                        * (fhCommRateSubDto
                                                                .getCommRate() - fhCommRateSubDto
                                                                .getCommRate1()));
                                        dblCurrValue = Double
                                                .parseDouble(decimalFormat
                                                        .format(fzReinsItemDto
                                                                .getItemValue()
                                                                * fhFinalReinsDto
                                                                        .getFShareRate()
                                                                / 100.0));
                                        fzReinsItemDto1.setItemValue(dblCurrValue);
                                        dblSumItemValue[fzReinsItemDto.getItemNo()] += dblCurrValue;

                                    } else {
                                        // Only reached for a reinsurer that is not last, when the
                                        // treaty has commission segments but none with flag 10 for
                                        // this reinsurer's FReinsCode. The whole calculation stops
                                        // and nothing is saved.
                                        throw new Exception("合约：" + treatyNo
                                                + "未取到表fhCommRateSub相关数据！");
                                    }
                                } else {
                                    // Plain share of the whole item. For example, 1000.00 * 33.33
                                    // / 100 = 333.30, rounded to two decimals.
                                    dblCurrValue1 = Double.parseDouble(decimalFormat
                                            .format(fzReinsItemDto.getItemValue1()
                                                    * fhFinalReinsDto
                                                            .getFShareRate()
                                                    / 100.0));
                                    fzReinsItemDto1.setItemValue1(dblCurrValue1);
                                    dblSumItemValue1[fzReinsItemDto.getItemNo()] += dblCurrValue1;

                                    dblCurrValue = Double.parseDouble(decimalFormat
                                            .format(fzReinsItemDto.getItemValue()
                                                    * fhFinalReinsDto
                                                            .getFShareRate()
                                                    / 100.0));
                                    fzReinsItemDto1.setItemValue(dblCurrValue);
                                    dblSumItemValue[fzReinsItemDto.getItemNo()] += dblCurrValue;
                                }

                                balance = iCalReinsItemValueAndPosition(
                                        fzReinsItemDto1, balance);
                                balance1 = iCalReinsItemValueAndPosition(
                                        fzReinsItemDto1, balance1);
                            } else if (intEndCountF == countF
                                    && "1".equals(withholdflg)) {
                                // 最后一个分出摊回方取差额
                                if (("08".equals(fzReinsItemDto
                                        .getItemCode()) && "1"
                                        .equals(fzReinsItemDto.getFlag()))
                                        || "09".equals(fzReinsItemDto
                                                .getItemCode())) {
                                    fzReinsItemDto1
                                            .setItemValue1(fzReinsItemDto
                                                    .getItemValue1()
                                                    - dblSumItemValue1[fzReinsItemDto
                                                            .getItemNo()]);
                                    fzReinsItemDto1
                                            .setItemValue(fzReinsItemDto
                                                    .getItemValue()
                                                    - dblSumItemValue[fzReinsItemDto
                                                            .getItemNo()]);
                                    balance = iCalReinsItemValueAndPosition(
                                            fzReinsItemDto1, balance);
                                    balance1 = iCalReinsItemValueAndPosition(
                                            fzReinsItemDto1, balance1);
                                }
                            } else if (intEndCountD == countD
                                    && "0".equals(withholdflg)) {
                                // 最后一个非分出摊回方取差额
                                if ("08".equals(fzReinsItemDto
                                        .getItemCode())
                                        && "0".equals(fzReinsItemDto
                                                .getFlag())) {
                                    fzReinsItemDto1
                                            .setItemValue1(fzReinsItemDto
                                                    .getItemValue1()
                                                    - dblSumItemValue1[fzReinsItemDto
                                                            .getItemNo()]);
                                    fzReinsItemDto1
                                            .setItemValue(fzReinsItemDto
                                                    .getItemValue()
                                                    - dblSumItemValue[fzReinsItemDto
                                                            .getItemNo()]);
                                    balance = iCalReinsItemValueAndPosition(
                                            fzReinsItemDto1, balance);
                                    balance1 = iCalReinsItemValueAndPosition(
                                            fzReinsItemDto1, balance1);
                                }

                            } else if ("0".equals(withholdflg)) {
                                // 非分出摊回方以非分出比例合计为基数
                                if (shareRateD != 0) {
                                    // For 08 and 09, a reinsurer gets FShareRate / shareRateD of
                                    // the group amount that the first pass set for non-withholding
                                    // reinsurers. For example, with taxfee 100.00 and shareRateF
                                    // 60, taxfeeD is 40.00. Non-withholding reinsurers at 25 and
                                    // 15 then get 40.00 * 25 / 40 = 25.00, and the last one gets
                                    // 40.00 - 25.00 = 15.00.
                                    dblCurrValue1 = Double
                                            .parseDouble(decimalFormat
                                                    .format(fzReinsItemDto
                                                            .getItemValue1()
                                                            * fhFinalReinsDto
                                                                    .getFShareRate()
                                                            / shareRateD));
                                    fzReinsItemDto1
                                            .setItemValue1(dblCurrValue1);
                                    dblSumItemValue1[fzReinsItemDto
                                            .getItemNo()] += dblCurrValue1;
                                    dblCurrValue = Double
                                            .parseDouble(decimalFormat
                                                    .format(fzReinsItemDto
                                                            .getItemValue()
                                                            * fhFinalReinsDto
                                                                    .getFShareRate()
                                                            / shareRateD));
                                    fzReinsItemDto1
                                            .setItemValue(dblCurrValue);
                                    dblSumItemValue[fzReinsItemDto
                                            .getItemNo()] += dblCurrValue;
                                } else {
                                    dblCurrValue1 = 0.0;
                                    fzReinsItemDto1
                                            .setItemValue1(dblCurrValue1);
                                    dblSumItemValue1[fzReinsItemDto
                                            .getItemNo()] += dblCurrValue1;
                                    dblCurrValue = 0.0;
                                    fzReinsItemDto1
                                            .setItemValue(dblCurrValue);
                                    dblSumItemValue[fzReinsItemDto
                                            .getItemNo()] += dblCurrValue;
                                }

                                balance = iCalReinsItemValueAndPosition(
                                        fzReinsItemDto1, balance);
                                balance1 = iCalReinsItemValueAndPosition(
                                        fzReinsItemDto1, balance1);

                            } else // 分出的摊回方
                            {
                                // With no withholding share rate the items are set to zero, so
                                // nothing is divided by zero.
                                if (shareRateF != 0) {
                                    dblCurrValue1 = Double
                                            .parseDouble(decimalFormat
                                                    .format(fzReinsItemDto
                                                            .getItemValue1()
                                                            * fhFinalReinsDto
                                                                    .getFShareRate()
                                                            / shareRateF));
                                    fzReinsItemDto1
                                            .setItemValue1(dblCurrValue1);
                                    dblSumItemValue1[fzReinsItemDto
                                            .getItemNo()] += dblCurrValue1;
                                    dblCurrValue = Double
                                            .parseDouble(decimalFormat
                                                    .format(fzReinsItemDto
                                                            .getItemValue()
                                                            * fhFinalReinsDto
                                                                    .getFShareRate()
                                                            / shareRateF));
                                    fzReinsItemDto1
                                            .setItemValue(dblCurrValue);
                                    dblSumItemValue[fzReinsItemDto
                                            .getItemNo()] += dblCurrValue;
                                } else {
                                    dblCurrValue1 = 0.0;
                                    fzReinsItemDto1
                                            .setItemValue1(dblCurrValue1);
                                    dblSumItemValue1[fzReinsItemDto
                                            .getItemNo()] += dblCurrValue1;
                                    dblCurrValue = 0.0;
                                    fzReinsItemDto1
                                            .setItemValue(dblCurrValue);
                                    dblSumItemValue[fzReinsItemDto
                                            .getItemNo()] += dblCurrValue;
                                }
                                balance = iCalReinsItemValueAndPosition(
                                        fzReinsItemDto1, balance);
                                balance1 = iCalReinsItemValueAndPosition(
                                        fzReinsItemDto1, balance1);
                            }
                            fzReinsItemList1.add(fzReinsItemDto1);
                        }
                        fzReinsAccDto1.setBalance(balance);
                        fzReinsAccDto1.setBalance1(balance1);
                        fzReinsAccList1.add(fzReinsAccDto1);
                    }
                }
                accDto.setFzReinsAccDtoList(fzReinsAccList1);
                accDto.setFzReinsItemDtoList(fzReinsItemList1);

            }// 如果该摊回有多个摊回方

            // 保存往来账户及往来明细
            saveOTtyReinsDetail(accDto, dbManager);

        }

    }

    /**
     * 将字符串值转为SQL字符串字面量内容（单引号加倍）
     */
    private static String quoteSql(String value) {
        // A null value stays null. Doubling single quotes keeps the value inside the surrounding
        // SQL literal.
        return value == null ? null : value.replace("'", "''");
    }

    //生成再保溢额摊回帐
    public void createOTyRAccDeTailReins(String treatyNo,  String serialNo, String accKind, DBManager dbManager) throws Exception {
        /*
         table fzreinsacc 再保溢额摊回帐表,原table fzpayacc
         table fzreinsitem再保溢额摊回帐明细表，原table fzpayitem
           */
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        DBFzReinsAcc dbFzReinsAcc = new DBFzReinsAcc(dbManager);
        DBFzReinsItem dbFzReinsItem = new DBFzReinsItem(dbManager);
        Collection fzReinsAccList = new ArrayList();    //再保溢额摊回帐表 原table fzpayacc
        Collection fzReinsItemList = new ArrayList();   //再保溢额摊回帐明细表 原table fzpayitem
        Iterator itFzReinsAccList = null;
        Iterator itFzReinsItemList = null;
        FzReinsAccDto fzReinsAccDto = null;
        FzReinsItemDto fzReinsItemDto = null;
        AccDto accDto = new AccDto();
        // Account type 11 is the default and 12 is used for account kind G. The same value filters
        // both the account query and the item query.
        String accType = "11";
        if ("G".equals(accKind)) {
            accType = "12";
        }
        String payAccNo = "";
        // Caller values are escaped with sqlText before being placed in quotes. accType is always
        // one of two literals.
        String conditions = " treatyNo = '" + sqlText(treatyNo) + "' " +
                "AND accPeriod = '" + sqlText(serialNo) + "' " +
                "AND accKind = '" + sqlText(accKind) + "' " +
                "AND accType = '" + accType + "'";
        fzReinsAccList = dbFzReinsAcc.findByConditionsReins(conditions);
        // 优化明细Fz表查询，可节省为每一个父表循环子表所用的时间。
        conditions = " payaccno in " +
                "(select payaccno from fzpayacc where  treatyNo = '" + sqlText(treatyNo) + "' " +
                "AND accPeriod = '" + sqlText(serialNo) + "' " +
                "AND accKind = '" + sqlText(accKind) + "' " +
                "AND accType = '" + accType + "' ) order by itemno";
        // All items of the selected accounts come from one query ordered by item number. They are
        // matched to their account in memory below instead of being queried once per account.
        fzReinsItemList = dbFzReinsItem.findByConditionsReins(conditions);

        BLFhFinalReinsAction blFhFinalReinsAction = new BLFhFinalReinsAction();
        Collection fhFinalReinsDtoList = new ArrayList();
        Collection fhFinalReinsStrList = new ArrayList();
        Iterator itFhFinalReinsList = null;
        //结算再保份额表 fhfinalreins
        fhFinalReinsDtoList = blFhFinalReinsAction.findFinalReinsShareByTreatyNoForTR(dbManager, treatyNo);
        itFhFinalReinsList = fhFinalReinsDtoList.iterator();
        // These are the codes of reinsurers that have final shares, checked with contains for each
        // account.
        while (itFhFinalReinsList.hasNext()) {
            FhFinalReinsDto fhFinalReinsDto = (FhFinalReinsDto) itFhFinalReinsList.next();
            fhFinalReinsStrList.add(fhFinalReinsDto.getReinsCode());
        }
        FhFinalReinsDto fhFinalReinsDto = new FhFinalReinsDto();
        FzReinsAccDto fzReinsAccDto1 = null;
        FzReinsItemDto fzReinsItemDto1 = null;
        Collection fzReinsItemListTemp = new ArrayList();
        Collection fzReinsAccList1 = new ArrayList();
        Collection fzReinsItemList1 = new ArrayList();
        int intCount;
        int intEndCount = 0;
        double[] dblSumItemValue1 = null;
        double[] dblSumItemValue = null;
        double dblCurrValue1;
        double dblCurrValue;
        double dblOSLoss, dblSumOSLoss;
        double balance1, balance, dblSumBalance1, dblSumBalance;
        String reinsAccNo = "";
        String reinsCode = "";
        itFzReinsAccList = fzReinsAccList.iterator();
        //生成再保溢额摊回帐 根据明细里面的再保公司代码显示相对应的再保公司分保比例
        while (itFzReinsAccList.hasNext()) {
            fzReinsAccDto = (FzReinsAccDto) itFzReinsAccList.next();
            //再保公司在结算再保份额表中存在时，再保摊回帐要进行分保拆分
            if (fhFinalReinsStrList.contains(fzReinsAccDto.getReinsCode())) {
                payAccNo = fzReinsAccDto.getPayAccNo();
                reinsCode = fzReinsAccDto.getReinsCode();
                //得到指定的AccNo的明细

                fzReinsItemListTemp = new ArrayList();
                itFzReinsItemList = fzReinsItemList.iterator();
                int tempCount = 0;
                while (itFzReinsItemList.hasNext()) {
                    fzReinsItemDto = (FzReinsItemDto) itFzReinsItemList.next();
                    if (payAccNo.equals(fzReinsItemDto.getPayAccNo())) {
                        fzReinsItemListTemp.add(fzReinsItemDto);
                        if (tempCount < fzReinsItemDto.getItemNo()) {
                            tempCount = fzReinsItemDto.getItemNo();
                        }
                    }
                }

                // The arrays are indexed directly by itemNo, so they are sized to the highest item
                // number plus one. They are rebuilt for every account, so sums never carry over
                // between accounts. With no matching items the size is one.
                dblSumItemValue1 = new double[tempCount + 1];
                dblSumItemValue = new double[tempCount + 1];
                dblCurrValue1 = 0;
                dblCurrValue = 0;
                balance1 = 0;
                balance = 0;
                dblSumBalance1 = 0;
                dblSumBalance = 0;
                dblSumOSLoss = 0;

                intCount = 0;
                itFhFinalReinsList = fhFinalReinsDtoList.iterator();
                if (payAccNo.endsWith("504")) {
                    System.out.println(intEndCount);
                }
                while (itFhFinalReinsList.hasNext()) {
                    fhFinalReinsDto = (FhFinalReinsDto) itFhFinalReinsList.next();
                    if (reinsCode.equals(fhFinalReinsDto.getReinsCode())) {
                        // The share whose running position equals getFCount() is treated as the
                        // last one and receives the remainders. The remainder is only assigned
                        // when the counter actually reaches that value.
                        intEndCount = fhFinalReinsDto.getFCount();
                        intCount++;
                        if (intCount < 10) {
                            // The sub-account number appends a two-digit counter to the pay
                            // account number. The 3rd share of account X becomes X03 and the 12th
                            // becomes X12.
                            reinsAccNo = payAccNo + "0" + intCount;
                        } else {
                            reinsAccNo = payAccNo + "" + intCount;
                        }

                        fzReinsAccDto1 = new FzReinsAccDto();
                        //1.1 填写 FzReinsAcc
                        fzReinsAccDto1.convertPayAccToReinsAcc(fzReinsAccDto);
                        fzReinsAccDto1.setReinsAccNo(reinsAccNo);
                        //存放再保溢额摊回帐与临分再保公司之间的分保比例
                        fzReinsAccDto1.setShareRate(fhFinalReinsDto.getShareRate());
                        fzReinsAccDto1.setFReinsCode(fhFinalReinsDto.getFReinsCode());
                        fzReinsAccDto1.setFReinsName(fhFinalReinsDto.getFReinsName());

                        // The share rate is a percentage, and each share is rounded to two
                        // decimals through the "0.00" format. For example, an outstanding loss of
                        // 1000.00 at 33.33 gives 333.30.
                        if (fzReinsAccDto.getOSLoss() != 0) {
                            //计算摊回款
                            dblOSLoss = Double.parseDouble(decimalFormat.format(fzReinsAccDto.getOSLoss() * fhFinalReinsDto.getFShareRate() / 100)); //此比例是百分率.
                            fzReinsAccDto1.setOSLoss(dblOSLoss);
                            if (intCount == intEndCount) {//到了最后一个,需要处理
                                System.out.println(dblOSLoss + "-" + fzReinsAccDto.getOSLoss() + "-" + dblSumOSLoss);
                                // The last share takes the original amount minus what earlier
                                // shares received, so the parts add up exactly. With two earlier
                                // shares of 333.30, the last gets 1000.00 - 666.60 = 333.40.
                                fzReinsAccDto1.setOSLoss(fzReinsAccDto.getOSLoss() - dblSumOSLoss);
                                System.out.println(fzReinsAccDto.getOSLoss() - dblSumOSLoss);
                            }
                            dblSumOSLoss = dblSumOSLoss + dblOSLoss;
                        }
                        // Balances restart for every sub-account and are rebuilt from its own
                        // items: balance1 from the original values through
                        // iCalReinsItemValueAndPosition, balance from the converted values.
                        balance1 = 0;
                        balance = 0;

                        itFzReinsItemList = fzReinsItemListTemp.iterator();
                        while (itFzReinsItemList.hasNext()) {
                            fzReinsItemDto = (FzReinsItemDto) itFzReinsItemList.next();
                            fzReinsItemDto1 = new FzReinsItemDto();
                            //1.2 填写 FzReinsItem
                            fzReinsItemDto1.convertPayItemToReinsItem(fzReinsItemDto);
                            fzReinsItemDto1.setReinsAccNo(reinsAccNo);
                            // An empty flag is filled with the item code.
                            if ("".equals(fzReinsItemDto1.getFlag()) || fzReinsItemDto1.getFlag().length() == 0) {
                                fzReinsItemDto1.setFlag(fzReinsItemDto1.getItemCode());
                            }
                            // The remainder rule applies per item number. An item of 100.00 split
                            // three ways at 33.33 yields 33.33, 33.33 and 33.34. Earlier shares
                            // are summed into the arrays indexed by itemNo.
                            if (intCount == intEndCount) {//到了最后一个,需要处理,取的是余额.
                                fzReinsItemDto1.setItemValue1(fzReinsItemDto.getItemValue1() - dblSumItemValue1[fzReinsItemDto.getItemNo()]);
                                fzReinsItemDto1.setItemValue(fzReinsItemDto.getItemValue() - dblSumItemValue[fzReinsItemDto.getItemNo()]);
                            } else {
                                dblCurrValue1 = Double.parseDouble(decimalFormat.format(fzReinsItemDto.getItemValue1() * fhFinalReinsDto.getFShareRate() / 100));//此比例是百分率.
                                fzReinsItemDto1.setItemValue1(dblCurrValue1);
                                dblSumItemValue1[fzReinsItemDto.getItemNo()] += dblCurrValue1;
                                dblCurrValue = Double.parseDouble(decimalFormat.format(fzReinsItemDto.getItemValue() * fhFinalReinsDto.getFShareRate() / 100));//此比例是百分率.
                                fzReinsItemDto1.setItemValue(dblCurrValue);
                                dblSumItemValue[fzReinsItemDto.getItemNo()] += dblCurrValue;
                            }
                            // The converted balance adds the converted values on the sides on which
                            // iCalReinsItemValueAndPosition adds the original values to balance1.
                            if (!"C".equals(fzReinsItemDto1.getItemFlag())) {
                                balance -= fzReinsItemDto1.getItemValue();
                            } else if (!"08".equals(fzReinsItemDto1.getItemCode()) || !"1".equals(fzReinsItemDto1.getFlag())) {
                                balance += fzReinsItemDto1.getItemValue();
                            }
                            balance1 = this.iCalReinsItemValueAndPosition(fzReinsItemDto1, balance1);
                            fzReinsItemList1.add(fzReinsItemDto1);
                        }

                        // As with the item amounts, the last sub-account's balances are the
                        // account totals minus what earlier sub-accounts received.
                        if (intCount == intEndCount) {//到了最后一个,需要处理,取总数减去已分摊的和.
                            balance1 = fzReinsAccDto.getBalance1() - dblSumBalance1;
                            balance = fzReinsAccDto.getBalance() - dblSumBalance;
                        } else {
                            dblCurrValue = Double.parseDouble(decimalFormat.format(balance));
                            dblSumBalance += dblCurrValue;
                            dblCurrValue1 = Double.parseDouble(decimalFormat.format(balance1));
                            dblSumBalance1 += dblCurrValue1;
                        }
                        fzReinsAccDto1.setBalance(balance);
                        fzReinsAccDto1.setBalance1(balance1);
                        fzReinsAccList1.add(fzReinsAccDto1);
                    }
                } //End While
            } else {

                //1.2 此再保公司没有进行分保,直接填写.
                fzReinsAccDto.setReinsAccNo(fzReinsAccDto.getPayAccNo() + "01");
                // An unsplit account gets suffix 01 and names its own reinsurer as the final
                // reinsurer. Its items below get the same suffix.
                fzReinsAccDto.setFReinsCode(fzReinsAccDto.getReinsCode());
                fzReinsAccDto.setFReinsName(fzReinsAccDto.getReinsName());

                //copy到再保详细表
                itFzReinsItemList = fzReinsItemList.iterator();
                payAccNo = fzReinsAccDto.getPayAccNo();
                while (itFzReinsItemList.hasNext()) {
                    fzReinsItemDto = (FzReinsItemDto) itFzReinsItemList.next();
                    // These item objects are changed in place and added as they are, not copied.
                    if (payAccNo.equals(fzReinsItemDto.getPayAccNo())) {
                        fzReinsItemDto.setReinsAccNo(fzReinsItemDto.getPayAccNo() + "01");
                        fzReinsItemDto.setBusinessType1(fzReinsItemDto.getBusinessType1());
                        if ("".equals(fzReinsItemDto.getFlag()) || fzReinsItemDto.getFlag().length() == 0) {
                            fzReinsItemDto.setFlag(fzReinsItemDto.getItemCode());
                        }
                        fzReinsItemList1.add(fzReinsItemDto);
                    }
                }
                fzReinsAccList1.add(fzReinsAccDto);
            }
        }   //End While
        // Nothing is saved until every account has been processed, and both lists are saved in one
        // call.
        accDto.setFzReinsAccDtoList(fzReinsAccList1);
        accDto.setFzReinsItemDtoList(fzReinsItemList1);
        //再保公司 FzReinsAcc 和 FzReinsItem 生成完毕.

        saveOTtyReinsDetail(accDto, dbManager);
    }

    /**
     * Returns a text with one line per imbalance found. An empty string means nothing is left to
     * report.
     */
    public String checkReinsAcc(String conditions, String treatyno, String sectionNo, String accPeriod, DBManager dbManager)
            throws UserException, SQLException, Exception {

        String itemCode = "";
        String reinsCode = "";
        String fReinsCode = "";
        String riskCode = "";
        String currency1 = "";
        String businessType1 = "";
        String flag = "";
        String positiveCName = "";
        String accKind = "";
        String message = "";
        double itemValue1 = 0.0;

        double balance1 = 0.0;
        double oSLoss = 0.0;
        Collection fzAccDtoList = null;      //帐单信息明细表
        Collection fzItemDtoList = null;    //帐单收付方向明细表
        Collection tempItemDtoList = null;      //帐单收付方向汇总表
        Collection tempAccDtoList = null;
        Collection prpDAccItemDtoList = null;
        FzReinsAccDto fzAccDto = null;      //用于更新帐单信息明细表
        FzReinsAccDto tempAccDto = null;       //  定义个新的变量，以便更新时不影响原始值
        FzReinsItemDto fzItemDto = null;        //用于更新帐单收付方向表
        FzReinsItemDto tempItemDto = null;
        Iterator iterator = null;
        Iterator itTemp = null;
        List itemValueList = new ArrayList();
        DecimalFormat idecimalFormat = new DecimalFormat("0.00");

        //检查再保帐是否平衡
        fzItemDtoList = new DBAcc().getReinsItemInfo(conditions, dbManager);

        accKind = new DBAcc().getAccKind(conditions, dbManager);
        // An empty account kind ends the check with an error text before any comparison.
        if (accKind.equals("")) {
            return "获取帐单项目信息失败";
        }
        if (!accKind.equals("C")) {
            //按帐单类型和借贷标志调整明细金额的符号
            if (fzItemDtoList != null) {
                iterator = fzItemDtoList.iterator();
                while (iterator.hasNext()) {
                    fzItemDto = (FzReinsItemDto) iterator.next();
                    // These are two independent sign flips. An account type starting with 1
                    // negates the value, and item flag D negates it again, so an item with both
                    // keeps its stored sign.
                    if (fzItemDto.getAccType().substring(0, 1).equals("1")) {        // 帐单类型以1开头时借贷相反
                        fzItemDto.setItemValue1(-1 * fzItemDto.getItemValue1());
                    }
                    if (fzItemDto.getItemFlag().equals("D")) {       // 如果借贷标志为贷方借贷相反
                        fzItemDto.setItemValue1(-1 * fzItemDto.getItemValue1());
                    }
                }
            }
            tempItemDtoList = new ArrayList();
            if (fzItemDtoList != null) {
                //1.4  按币种、项目、业务类型、再保公司、标志和险种汇总非零明细金额
                iterator = fzItemDtoList.iterator();
                while (iterator.hasNext()) {
                    fzItemDto = (FzReinsItemDto) iterator.next();
                    itemCode = fzItemDto.getItemCode();
                    currency1 = fzItemDto.getCurrency1();
                    itemValue1 = fzItemDto.getItemValue1();
                    reinsCode = fzItemDto.getReinsCode();

                    riskCode = fzItemDto.getRiskCode();
                    fReinsCode = fzItemDto.getFReinsCode();
                    flag = fzItemDto.getFlag();
                    businessType1 = fzItemDto.getBusinessType1();
                    // Zero items are skipped. Non-zero items are summed per currency, item code,
                    // business type, reinsurer, final reinsurer, flag and risk code, and each
                    // running total is rounded to two decimals. A group that does not net to zero
                    // is an inner/outer mismatch.
                    if (itemValue1 != 0) {
                        boolean find = false;
                        itTemp = tempItemDtoList.iterator();
                        while (itTemp.hasNext()) {
                            tempItemDto = (FzReinsItemDto) itTemp.next();
                            if (tempItemDto.getCurrency1().equals(currency1)
                                    && tempItemDto.getItemCode().equals(itemCode)
                                    && tempItemDto.getBusinessType1().equals(businessType1)
                                    && tempItemDto.getReinsCode().equals(reinsCode)
                                    && tempItemDto.getFReinsCode().equals(fReinsCode)
                                    && tempItemDto.getFlag().equals(flag)
                                    && tempItemDto.getRiskCode().equals(riskCode)) {
                                find = true;
                                tempItemDto.setItemValue1(Double.parseDouble(idecimalFormat.format(itemValue1 + tempItemDto.getItemValue1())));
                                break;
                            }
                        }
                        if (!find) {
                            tempItemDto = new FzReinsItemDto();
                            tempItemDto.setReinsCode(reinsCode);
                            tempItemDto.setFReinsCode(fReinsCode);
                            tempItemDto.setRiskCode(riskCode);

                            tempItemDto.setItemCode(itemCode);
                            tempItemDto.setFlag(flag);
                            tempItemDto.setCurrency1(currency1);
                            tempItemDto.setItemValue1(itemValue1);
                            tempItemDto.setBusinessType1(businessType1);
                            tempItemDtoList.add(tempItemDto);
                        }
                    }
                }   //End Of While
            }
            //2.2 判断帐单明细表对各币种，在添加借贷方的情况下（非CNX），对内核算中的金额各项目应内外一致.
            if (tempItemDtoList != null) {
                itTemp = tempItemDtoList.iterator();
                while (itTemp.hasNext()) {
                    tempItemDto = (FzReinsItemDto) itTemp.next();
                    if (tempItemDto.getItemValue1() != 0) {     // 汇总后金额不为0，内外不一致
                        prpDAccItemDtoList = new BLPrpDAccItemAction().findByConditions(dbManager, " AccItemCode = '" + sqlText(tempItemDto.getItemCode()) + "'");
                        if (prpDAccItemDtoList != null && prpDAccItemDtoList.iterator().hasNext()) {
                            positiveCName = ((PrpDAccItemDto) prpDAccItemDtoList.iterator().next()).getPositiveCName();
                        }
                        message += "帐单项" + positiveCName + "对内比对外差" +
                                tempItemDto.getCurrency1() + tempItemDto.getItemValue1() + " \n";
                        itemValueList.add(tempItemDto);
                    }
                }
            }
        }
        //检查帐单信息明细表与付款项汇总表是否一致
        fzAccDtoList = new DBAcc().getReinsAccInfo(conditions, dbManager);
        //帐单类型以1开头时 借贷相反
        if (fzAccDtoList != null) {
            iterator = fzAccDtoList.iterator();
            while (iterator.hasNext()) {
                fzAccDto = (FzReinsAccDto) iterator.next();
                //借方项是负数
                if (fzAccDto.getAccType().substring(0, 1).equals("1")) {
                    // This is the same sign rule as for items: balance and outstanding loss of
                    // account types starting with 1 are negated before summing.
                    fzAccDto.setBalance1(fzAccDto.getBalance1() * -1);
                    fzAccDto.setOSLoss(fzAccDto.getOSLoss() * -1);
                }
            }
        }
        //对于以上同时大于零与小于零的进行汇总
        tempAccDtoList = new ArrayList();
        if (fzAccDtoList != null) {
            iterator = fzAccDtoList.iterator();
            while (iterator.hasNext()) {
                fzAccDto = (FzReinsAccDto) iterator.next();
                balance1 = fzAccDto.getBalance1();      // 余额记录金额
                oSLoss = fzAccDto.getOSLoss();       // 未决记录金额
                currency1 = fzAccDto.getCurrency1();

                reinsCode = fzAccDto.getReinsCode();
                fReinsCode = fzAccDto.getFReinsCode();
                riskCode = fzAccDto.getRiskCode();
                businessType1 = fzAccDto.getBusinessType1();
                // Accounts are grouped on the same keys without item code and flag. An account is
                // skipped only when both balance and outstanding loss are zero.
                if (balance1 != 0 || oSLoss != 0) {        // 余额或未决金额不等于0时汇总
                    boolean find = false;
                    itTemp = tempAccDtoList.iterator();
                    while (itTemp.hasNext()) {
                        tempAccDto = (FzReinsAccDto) itTemp.next();
                        if (tempAccDto.getCurrency1().equals(currency1)
                                && tempAccDto.getBusinessType1().equals(businessType1)
                                && tempAccDto.getReinsCode().equals(reinsCode)
                                && tempAccDto.getFReinsCode().equals(fReinsCode)
                                && tempAccDto.getRiskCode().equals(riskCode)) {
                            tempAccDto.setBalance1(Double.parseDouble(idecimalFormat.format(tempAccDto.getBalance1() + balance1)));
                            tempAccDto.setOSLoss(Double.parseDouble(idecimalFormat.format(tempAccDto.getOSLoss() + oSLoss)));
                            find = true;
                            break;
                        }
                    }
                    //找不到就重新加入一个
                    if (!find) {
                        tempAccDto = new FzReinsAccDto();
                        tempAccDto.setReinsCode(reinsCode);
                        tempAccDto.setFReinsCode(fReinsCode);
                        tempAccDto.setRiskCode(riskCode);
                        tempAccDto.setCurrency1(currency1);
                        tempAccDto.setBalance1(balance1);
                        tempAccDto.setOSLoss(oSLoss);
                        tempAccDto.setBusinessType1(businessType1);
                        tempAccDtoList.add(tempAccDto);
                    }
                }
            }   // End Of While
        }
        // 添加错误信息
        if (tempAccDtoList != null) {
            itTemp = tempAccDtoList.iterator();
            while (itTemp.hasNext()) {
                tempAccDto = (FzReinsAccDto) itTemp.next();

                if (tempAccDto.getBalance1() != 0) {
                    message = message + "帐单余额相差" + tempAccDto.getCurrency1() + tempAccDto.getBalance1() + "\n";
                }
                if (tempAccDto.getOSLoss() != 0) {
                    message = message + "未决赔款相差" + tempAccDto.getCurrency1() + tempAccDto.getOSLoss() + "\n";
                }
            }
        }
        double itemvalue = 0.0;
        boolean itemValueSurpassFlag = false;
        for (int i = 0; i < itemValueList.size(); i++) {
            itemvalue = ((FzReinsItemDto) itemValueList.get(i)).getItemValue1();
            // Only item differences above 0.5 in absolute value are reported. When every item
            // difference is within 0.5, changeDifferentReins gets them and the whole message is
            // cleared, account-level differences included. With no item differences the message is
            // also cleared. For accKind C, which never fills itemValueList, the method always
            // returns an empty string.
            if (Math.abs(itemvalue) > 0.5) {
                itemValueSurpassFlag = true;
                break;
            }
        }
        if (itemValueSurpassFlag) {
        } else if (!itemValueSurpassFlag && itemValueList.size() > 0) {
            changeDifferentReins(treatyno, sectionNo, accPeriod, itemValueList, dbManager);
            message = "";
        } else {
            message = "";
        }
        return message;
    }

    //检查统计单是否存在，已存在时抛出异常
    public void existFzAccDN(String treatyNo,  String serialNo,String accKind, DBManager dbManager) throws SQLException, Exception,UserException {
        DBFzAcc dbFzAcc = new DBFzAcc(dbManager);
        String accType = "";
        if(accKind.equals("I")){
            accType = "01";
        }else{
            accType = "02";
        }
        String conditions = " treatyNo = '" + sqlText(treatyNo) + "' and optType = '0' and accType = '" + accType+ "' and accPeriod = '" + sqlText(serialNo) + "' and accKind = '" + sqlText(accKind) + "'";
        Collection FzAccCollection = dbFzAcc.findByConditions(conditions);
        // For the treaties named in this literal an existing statement is tolerated. The query
        // still runs for them.
        if("OP201617,OP201621".indexOf(treatyNo)>-1){//这些合同不校验统计单
                              
        }else{
            // Any matching existing statement aborts with UserException -98/-9040.
            if (FzAccCollection != null && FzAccCollection.size() > 0) {
                throw new UserException(-98, -9040, this.getClass().getName());
            }            
        }


    }

    //将字符串值写入SQL字符串常量时对单引号进行转义
    private static String sqlText(String value) {
        // Doubles every single quote, so A'B becomes A''B inside a quoted SQL literal. Null is
        // returned unchanged.
        if (value == null) {
            return null;
        }
        return value.replace("'", "''");
    }

	/**generate treaty Bdetail account
	 * @param treatyNo
	 * @param sectionNo
	 * @param serialNo
	 * @param createrCode
	 * @param comCode
	 * @param startDate
	 * @param endDate
	 * @param dbManager
	 * @throws Exception
	 *
	 */
	public void genTBDetailAcc(String treatyNo, String sectionNo, String serialNo,
			String createrCode, String comCode, String startDate, String endDate,
			DBManager dbManager) throws Exception {

		AccDto accDto = new AccDto();
		FhSectionDto fhSectionDto = new FhSectionDto();
		Collection sectionList = new ArrayList();
		BLAccAction blAccAction = new BLAccAction() ;//当前类的引用

		// An empty section number means every section found for the treaty in the period;
		// sectionNo must not be null.
		if (sectionNo.equals("")) {
			sectionList = (new BLFsoBranchDAction()).getTtySection(treatyNo, startDate, endDate, dbManager);

			// No sections in the period means there is nothing to bill.
			if(sectionList.size()==0){//没有相关险种特征，不用生成账单
				return;
			}else{
				Iterator itsection = sectionList.iterator();
				while (itsection.hasNext()) {
					fhSectionDto = (FhSectionDto)itsection.next();
					accDto = blAccAction.createOTtyBDetailAcc(
					treatyNo, fhSectionDto.getSectionNo(), serialNo, createrCode,
					comCode, startDate, endDate, dbManager);
					// A section that yields no account is skipped and the loop goes on.
					if(accDto!=null){
						blAccAction.saveOTtyBDetail(accDto, dbManager);
					}
				}
			}
		}else{
			accDto = blAccAction.createOTtyBDetailAcc(
					treatyNo, sectionNo, serialNo, createrCode, comCode,
					startDate, endDate, dbManager);
			System.out.println("before save detail!");
			if(accDto!=null){
			  blAccAction.saveOTtyBDetail(accDto, dbManager);
			  System.out.println("before updateflag");
			}
		}
	}


	/**generate treaty Rdetail datas
	 * @param recertifyNo
	 * @param treatyNo
	 * @param sectionList
	 * @param serialNo
	 * @param createrCode
	 * @param comCode
	 * @param startDate
	 * @param endDate
	 * @param accKind
	 * @param dbManager
	 * @throws Exception
	 *
	 */
	public void genTRDetailAcc(String recertifyNo, String treatyNo, Collection sectionList, String serialNo,
			String createrCode, String comCode, String startDate, String endDate, String accKind,
			DBManager dbManager) throws Exception {

		AccDto accDto = new AccDto();
		FhSectionDto fhSectionDto = new FhSectionDto();

		//对账单类
		BLAccIndividAction blAccIndividAction = new BLAccIndividAction();

		if (sectionList.size() != 0) {
			Iterator itsection = sectionList.iterator();
			while(itsection.hasNext()) {
				fhSectionDto = (FhSectionDto)itsection.next();
				accDto = createOTtyRDetailAcc(
					treatyNo, fhSectionDto.getSectionNo(), serialNo, startDate, endDate, createrCode,
					comCode, accKind, dbManager);
				// Only sections with a payment account list are exchanged and saved; exchange has
				// to run before save.
				if(accDto != null && accDto.getFzPayAccDtoList() != null) {
					accDto = blAccIndividAction.exchTRDetailAcc(accDto, endDate, dbManager);
					saveOTtyBDetail(accDto, dbManager);
					System.out.println("before updateflag");
				}
			}
		}
	}

	/**Generate Tty D data
	 * @param treatyNo
	 * @param recertifyNo
	 * @param sectionList
	 * @param serialNo
	 * @param createrCode
	 * @param comCode
	 * @param startDate
	 * @param endDate
	 * @param businessFlag
	 * @param dbManager
	 * @throws Exception
	 */
	public void genTDAcc(String treatyNo, String recertifyNo,Collection sectionList, String serialNo,
			String createrCode, String comCode, String startDate, String endDate,String businessFlag,
			DBManager dbManager) throws Exception {
		BLAccAction blAccAction = new BLAccAction();
		AccDto accDto = new AccDto();
		FhTreatyDto  fhTreatyDto = new FhTreatyDto();
		FhSectionDto fhSectionDto = new FhSectionDto();
		BLFsoBranchDAction blFsoBranchDAction = new BLFsoBranchDAction();
		BLFsoReplanAction blFsoReplanAction = new BLFsoReplanAction();
		BLFhTreatyAction blFhTreatyAction = new BLFhTreatyAction();
		BLFhSectionAction blFhSectionAction = new BLFhSectionAction();

		// An empty section list returns without creating any account.
		if(sectionList.size()==0){//没有相关险种特征，不用生成账单
			return;
		}else{
			Iterator itsection = sectionList.iterator();
			while (itsection.hasNext()) {
				fhSectionDto = (FhSectionDto)itsection.next();
				// The same recertifyNo is looked up on every pass, so each section gets the same
				// treaty record.
				fhTreatyDto = blFhTreatyAction.findByPrimaryKey(dbManager,recertifyNo);

				accDto = blAccAction.createOTtyDAcc(
				treatyNo, fhSectionDto.getSectionNo(), serialNo, businessFlag,
				createrCode,comCode, startDate, endDate,fhTreatyDto,fhSectionDto,dbManager);
				System.out.println("before save!");
				blAccAction.save(accDto, dbManager);
				System.out.println("before update flag");

			}
		}
	}

	/**Generate Tty C data
	 * @param treatyNo
	 * @param recertifyNo
	 * @param sectionList
	 * @param serialNo
	 * @param createrCode
	 * @param comCode
	 * @param startDate
	 * @param endDate
	 * @param businessFlag
	 * @param dbManager
	 * @throws Exception
	 */
	public void genTCAcc(String treatyNo,String recertifyNo, Collection sectionList, String serialNo, String createrCode,
			String comCode, String startDate, String endDate, String businessFlag,
			DBManager dbManager) throws Exception {

		BLAccAction blAccAction = new BLAccAction();
		AccDto accDto = new AccDto();
		FhTreatyDto  fhTreatyDto = new FhTreatyDto();
		FhSectionDto fhSectionDto = new FhSectionDto();
		BLFhTreatyAction blFhTreatyAction = new BLFhTreatyAction();
		BLFhSectionAction blFhSectionAction = new BLFhSectionAction();

		// An empty section list returns without creating any account.
		if(sectionList.size() != 0) {
			Iterator itsection = sectionList.iterator();
			while(itsection.hasNext()) {
				fhSectionDto = (FhSectionDto)itsection.next();
				// The same recertifyNo is looked up on every pass, so each section gets the same
				// treaty record.
				fhTreatyDto = blFhTreatyAction.findByPrimaryKey(dbManager,recertifyNo);

				accDto = blAccAction.createOTtyCAcc(treatyNo, fhSectionDto.getSectionNo(), serialNo, businessFlag,
						createrCode,comCode,fhTreatyDto,fhSectionDto,dbManager);
				System.out.println("before save!");
				blAccAction.save(accDto, dbManager);
				System.out.println("before update flag");
			}
		}
	}

	/**generate treatyR data
	 * @param treatyNo
	 * @param recertifyNo
	 * @param sectionList
	 * @param serialNo
	 * @param createrCode
	 * @param comCode
	 * @param startDate
	 * @param endDate
	 * @param businessFlag
	 * @param accKind
	 * @param dbManager
	 * @throws Exception
	 */
	public void genTRAcc(String treatyNo, String recertifyNo, Collection sectionList, String serialNo,
			String createrCode, String comCode, String startDate, String endDate, String businessFlag,
			String accKind, DBManager dbManager)
			throws UserException, Exception {
			BLAccIndividAction blAccIndividAction = new BLAccIndividAction();
			AccDto accDto = new AccDto();
			FhTreatyDto fhTreatyDto = new FhTreatyDto();
			FhSectionDto fhSectionDto = new FhSectionDto();
			BLFsoReplanAction blFsoReplanAction = new BLFsoReplanAction();
			BLFhTreatyAction blFhTreatyAction = new BLFhTreatyAction();

			fhTreatyDto = blFhTreatyAction.findByPrimaryKey(dbManager,recertifyNo);

			//已存在账单基础数据时抛出异常
			exsitFzAccDW(treatyNo, serialNo, accKind ,dbManager);

			//取出section账单
			if (sectionList.size() != 0) {
				// Once any section yields a non-empty account list this stays true for the rest of
				// the loop, so later sections with a non-null but empty list still go through
				// exchange, save and the replan update.
				boolean flag = false;
				Iterator itsection = sectionList.iterator();
				while (itsection.hasNext()) {
					fhSectionDto = (FhSectionDto)itsection.next();
					accDto = createOTtyRAcc(recertifyNo, fhSectionDto.getSectionNo(), serialNo, createrCode,
							comCode, startDate, endDate, fhTreatyDto, fhSectionDto, accKind, dbManager);

					if (accDto.getFzAccDtoList() != null && accDto.getFzAccDtoList().size() != 0) {
						flag = true;
					}

					if (accDto != null && accDto.getFzAccDtoList() != null && flag) {

						//添加打印账单信息
						Collection fzAccDtoCollection = accDto.getFzAccDtoList();
						Iterator fzAccDtoIterator = fzAccDtoCollection.iterator();
						while (fzAccDtoIterator.hasNext()) {
							FzAccDto fzAccDto = (FzAccDto)fzAccDtoIterator.next();
							System.err.println("AccNo===" + fzAccDto.getAccNo());
							System.err.println("TreatyNo===" + fzAccDto.getTreatyNo());
							System.err.println("OptType===" + fzAccDto.getOptType());
							System.err.println("AccType===" + fzAccDto.getAccType());
							System.err.println("AccPeriod===" + fzAccDto.getAccPeriod());
							System.err.println("AccKind===" + fzAccDto.getAccKind());
						}

						// Exchange runs before save so that the saved rows carry the exchanged
						// amounts; the replan update below uses the year and treaty number of the
						// record looked up by recertifyNo, not the treatyNo parameter.
						accDto = blAccIndividAction.exchTRAcc(accDto, endDate, dbManager);
						save(accDto, dbManager);
						//更新replan表的账单标志
						blFsoReplanAction.updateForTtyR(
								fhTreatyDto.getUwYear(), fhTreatyDto.getTreatyNo(), startDate,
								endDate, accKind, dbManager);
					}
				}
				// Reached only when no section produced account rows, so in that case nothing has
				// been saved or flagged.
				if (!flag) {
					throw new UserException(-98, -24002, this.getClass().getName());
				}
			}else {
				// Unlike the other generators, an empty section list is an error here rather than
				// a silent return.
				throw new UserException(-3, 200, this.getClass().getName());
			}
	}


//======================================辅助方法==========================================
	//是否存在符合条件的账单基础数据
	public void exsitFzAccDW(String treatyNo ,String serialNo,String accKind ,DBManager dbManager)throws Exception,
	SQLException,UserException{
			String sqlString = "";
			ResultSet resultSet;
			String accType = "";
			// Kind "I" checks type "11"; any other kind checks "12". accKind must not be null.
			if(accKind.equals("I")){
				accType = "11";
			}else{
				accType = "12";
			}
			// 单引号转义，防止SQL注入
			sqlString = "SELECT 1 "
					+" FROM fzAcc "
					+" WHERE treatyNo = '"+String.valueOf(treatyNo).replace("'", "''")+"' "
					+" AND optType = '0' "
					+" AND accType = '"+accType+"' "
					+" AND accPeriod = '"+String.valueOf(serialNo).replace("'", "''")+"' "
					+" AND acckind = '"+accKind.replace("'", "''")+"'";
			resultSet = dbManager.executeQuery(sqlString);
			// A single matching row is enough to refuse generation.
			if (resultSet.next()) {
				throw new UserException(-98, -9040, this.getClass().getName());
			}
	  }


	/**
	 * 确认是否有未生成账单 根据treatyno,sectionno
	 * @param treatyNo
	 * @param sectionNo
	 * @param dbManager
	 * @throws UserException
	 * @throws SQLException
	 */
	public void verifyTtyAcc(String treatyNo, String sectionNo, String accPeriod,String accFlag,DBManager dbManager)
					throws UserException, SQLException, Exception {

		DateTime startDate = new com.sylarix.sysframework.common.datatype.DateTime();
		DateTime endDate = new com.sylarix.sysframework.common.datatype.DateTime();
		Collection accPremiumDtoList = new ArrayList();
		ColResultDto colResultDto = null;
		colResultDto = new BLSffAction().pChgSerialToDate(accPeriod);
		// When the period cannot be converted, both dates keep their freshly constructed values.
		if (colResultDto != null) {
			startDate = colResultDto.getStartDate();
			endDate = colResultDto.getEndDate();
		}
		// Any flag other than "TB" or "TR" leaves the list empty, so the check passes.
		if(accFlag.equals("TB")){
			accPremiumDtoList = (new DBFsoBranchD(dbManager)).getTtyNotForAcc(treatyNo, sectionNo, startDate, endDate);
		}else if(accFlag.equals("TR")){
			accPremiumDtoList = (new DBFsoReplan(dbManager)).getTtyNotForAcc(treatyNo, sectionNo, startDate, endDate);
		}
		if (accPremiumDtoList.size() > 0) {
			throw new UserException(-98, -9047, getClass().getName() + ".verifyTtyAcc(" + treatyNo + "," + sectionNo + ")");
		}
	}

	/**
	 * 确认是否有未生成账单
	 * @param recertifyNo
	 * @param dbManager
	 * @throws UserException
	 * @throws SQLException
	 */
	public void verifyFacAcc(String recertifyNo, DBManager dbManager)
					throws UserException, SQLException, Exception {

				Collection accPremiumDtoListB = new ArrayList();
				Collection accPremiumDtoListR = new ArrayList();
				accPremiumDtoListB = (new DBFsoBranchD(dbManager)).getFacNotForAcc(recertifyNo);
				accPremiumDtoListR = (new DBFsoReplan(dbManager)).getFacNotForAcc(recertifyNo);
				// Throws when either the branch or the replan lookup still has rows not yet in an
				// account.
				if (!(accPremiumDtoListB.size() <= 0 && accPremiumDtoListR.size() <= 0)) {
					throw new UserException(-98, -9047, getClass().getName() + ".verifyTtyAcc(" + recertifyNo + ")");
				}
	}

  /**
   * Method settleFacAcc.进行临分账务的结算
   *
   * @param reinsOutType
   * @throws Exception
   */
  public void settleFacAcc(String recertifyNo, String userCode,String accPeriod , String comCode, String reinsOutType,
		DBManager dbManager) throws Exception {

	// Rows for every account are collected here and inserted only after the loop: fee records
	// first, then their items, then the facultative rows, and only then are the settle flags
	// updated.
	Collection prpJreinsFeeList = new ArrayList();   // 对应的临分账存储结构
	Collection prpJreinsFeeItemList = new ArrayList();// 对应的临分费用明细结构
	Collection prpJreinsTempList = new ArrayList();// 对应的临分临分数据
	Collection fzAccDtoList = new ArrayList();

	BLFzAccAction blFzAccAction = new BLFzAccAction();
	//根据分入分出类型的不同得到不同的待结算列表
	if ("in".equals(reinsOutType)) {
		// Only the exact string "in" selects inward accounts; any other value, null included, is
		// treated as outward.
		fzAccDtoList = new BLFzAccAction().getINFacAccR(recertifyNo, "0",dbManager);
	}else {
		fzAccDtoList = new BLFzAccAction().getOFacAccR(recertifyNo, "0",dbManager);
	}

	//对每一条账档，增加条目
	for (Iterator itfzacc = fzAccDtoList.iterator(); itfzacc
			.hasNext();) {

		// Each pending account yields its fee and item rows plus exactly one facultative data row.
		FzAccDto fzAccDto = (FzAccDto) itfzacc.next();

		//查出本条记录对应的分账计划总表分录
		String conditionsfzplanmain = " accno='" + escapeSqlLiteral(fzAccDto.getAccNo())
				+ "'";

		//根据accno取第一条记录的业务政策性标志
		Collection fzpayaccList = new DBFzPayAcc(dbManager).findByConditions(conditionsfzplanmain);
		String businessType1 = ""; // 业务政策性标志
		if(fzpayaccList!=null && fzpayaccList.size()>0){
		    	Iterator fzpayaccListIterator = fzpayaccList.iterator();
		    	if (fzpayaccListIterator.hasNext()) {
					FzPayAccDto object = (FzPayAccDto) fzpayaccListIterator.next();
					businessType1 = object.getBusinessType1();
		   	 }
		}
		// Only the first pay-account row's policy flag is read. A null or empty flag throws here,
		// and since all inserts run after the account loop, this call then writes no rows.
		if (businessType1 == null || "".equals(businessType1)) {
			throw new Exception(recertifyNo + "业务政策性标志为空，请联系统管理员!");
		}

		// The same account-number condition selects the plan main rows.
		Collection fzPlanMainDtoList = new DBFzPlanMain(dbManager).findByConditions(conditionsfzplanmain);
		Iterator itfzplanmain = fzPlanMainDtoList.iterator();

		//每条分账计划主表记录生成一条临分账记录
		while (itfzplanmain.hasNext()) {

			FzPlanMainDto fzPlanMainDto = (FzPlanMainDto) itfzplanmain
					.next();

			// One fee record per plan main row. Its pay account number joins the certificate
			// number and serial number as text, so certificate "R001" with serial 3 gives "R0013".
			// Item rows built below use the same rule so they match.
			PrpJreinsFeeDto prpJreinsFeeDto = new PrpJreinsFeeDto();

			// ②	输出型账户号码
			prpJreinsFeeDto.setAccNo(fzAccDto.getAccNo());

			// ③	输出型合同每期账户号码
			// 由RecertifyNo加上SerialNo组成
			prpJreinsFeeDto.setPayAccNo(fzAccDto.getRecertifyNo()
					+ fzPlanMainDto.getSerialNo());

			// ④	输出型合同每期案件号码
			prpJreinsFeeDto.setPayNo(fzPlanMainDto.getSerialNo());

			// ⑤	操作类型
			prpJreinsFeeDto.setOptType(fzAccDto.getOptType());
			// ⑥	账户类别
			prpJreinsFeeDto.setAccType(fzAccDto.getAccType());
			// ⑦	账户种类
			prpJreinsFeeDto.setAccKind(fzAccDto.getAccKind());
			// ⑧	管理机构
			prpJreinsFeeDto.setComCode(fzAccDto.getComCode());
			// ⑨	业务类别
			//不直接取fzAccDto的treatytype
			//如果是输出型的，则从合约表重新取合约类型

			if ("in".equals(reinsOutType)) {
				// Inward accounts always get treaty type "91" and no policy flag. The flag fetched
				// above is copied only on the outward branch, though the empty-flag check applies
				// to both.
				prpJreinsFeeDto.setTreatyType("91");
			} else {
				// Outward accounts take the treaty type from the treaty table by treaty number
				// instead of from the account.
				prpJreinsFeeDto.setTreatyType(new DBFhTreaty(dbManager).findByPrimaryKey(fzAccDto.getTreatyNo())
								.getTreatyType());
				prpJreinsFeeDto.setBusinessType1(businessType1); // 业务政策性标志
			}

			// ⑩	合约号码
			prpJreinsFeeDto.setTreatyNo(fzAccDto.getTreatyNo());
			// (11)	险别代码
			prpJreinsFeeDto.setSectionNo(fzAccDto.getSectionNo());
			// (12)	合约名称
			prpJreinsFeeDto.setTreatyName(fzAccDto.getTreatyName());
			// (13)	会计期间
			prpJreinsFeeDto.setAccPeriod(fzAccDto.getAccPeriod());
			// (14) 公司类型
			prpJreinsFeeDto.setReinsType(fzAccDto.getReinsType());
			// (15) 公司代码
			prpJreinsFeeDto.setReinsCode(fzAccDto.getReinsCode());
			// (16) 公司名称
			prpJreinsFeeDto.setReinsName(fzAccDto.getReinsName());

			// (18) 合约起始年度
			prpJreinsFeeDto.setUwYear(fzAccDto.getUwYear());
			// (19) 险类代码
			prpJreinsFeeDto.setClassCode(fzAccDto.getClassCode());
			// (20) 险种代码
			prpJreinsFeeDto.setRiskCode(fzAccDto.getRiskCode());
			// (21) 币别代码
			prpJreinsFeeDto.setCurrency1(fzAccDto.getCurrency());
			// (22)	分保费用
			prpJreinsFeeDto.setPlanFee(fzAccDto.getBalance());

			// (24) 分账描述
			prpJreinsFeeDto.setRemark(fzAccDto.getRemarks());

			// (25) 财务结算标志
			prpJreinsFeeDto.setSepeFlag(fzAccDto.getSepeFlag());

			// (26)	操作机构
			prpJreinsFeeDto.setMakeComCode(fzAccDto.getMakeComCode());

			// (27) 入账日期，使用当前时间
			DateTime dateTime = new DateTime();
			prpJreinsFeeDto.setAccDate(dateTime.current());

			// (28) 制作人代码--用户代码
			prpJreinsFeeDto.setCreaterCode(userCode);

			// (29) 制作日期
			prpJreinsFeeDto.setCreateDate(dateTime.current());

			prpJreinsFeeDto.setBelongType(fzAccDto.getBelongType());
			prpJreinsFeeDto.setFReinsCode(fzAccDto.getFReinsCode());
			prpJreinsFeeDto.setFReinsName(fzAccDto.getFReinsName());

			prpJreinsFeeList.add(prpJreinsFeeDto);

		}//所有的fzplanmain循环放到临分主表存储结构

		//分账计划明细分录
		String conditionsfzitem = " accno='" + escapeSqlLiteral(fzAccDto.getAccNo()) + "'";
		Collection fzItemDtoList = new DBFzItem(dbManager).findByConditions(conditionsfzitem);

		Iterator itfzitem = fzItemDtoList.iterator();

		while (itfzitem.hasNext()) {

			FzItemDto fzItemDto = (FzItemDto) itfzitem.next();

			// itemno is compared unquoted, as a number; only the account number needs escaping.
			String conditionsfzplandetail = " accno='"
					+ escapeSqlLiteral(fzItemDto.getAccNo()) + "' and itemno="
					+ fzItemDto.getItemNo() + "";

			Collection fzPlanDetailDtoList = new DBFzPlanDetail(dbManager).findByConditions(conditionsfzplandetail);

			Iterator itfzplandetail = fzPlanDetailDtoList.iterator();

			// 每一条detail生成一条费用明细
			while (itfzplandetail.hasNext()) {

				// One fee item per plan detail row of the account's fee item, keyed by the
				// detail's serial number.
				FzPlanDetailDto fzPlanDetailDto = (FzPlanDetailDto) itfzplandetail
						.next();

				PrpJreinsFeeItemDto prpJreinsFeeItemDto = new PrpJreinsFeeItemDto();

				// ①	输出型账户号码
				prpJreinsFeeItemDto.setAccNo(fzItemDto.getAccNo());
				// ②	输出型合同每期账户号码
				prpJreinsFeeItemDto.setPayAccNo(fzAccDto.getRecertifyNo()
						+ fzPlanDetailDto.getSerialNo());
				// ③	输出型合同每期案件号码
				prpJreinsFeeItemDto.setPayNo(fzPlanDetailDto.getSerialNo());
				// ④	费用号码
				prpJreinsFeeItemDto.setItemNo(fzItemDto.getItemNo());
				// ⑤	费用类型代码
				prpJreinsFeeItemDto
						.setItemCode(fzPlanDetailDto.getItemCode());
				// (6)	分保费率
				prpJreinsFeeItemDto.setItemRate(fzItemDto.getItemRate());
				// (7)	币别代码
				prpJreinsFeeItemDto.setCurrency1(fzPlanDetailDto.getCurrency());
				// (8)	费用金额
				prpJreinsFeeItemDto.setItemValue(fzPlanDetailDto.getItemValue());
				// (9)	费用标志
				prpJreinsFeeItemDto.setItemFlag(fzPlanDetailDto.getItemFlag());
				// (10) 业务政策性标志
				prpJreinsFeeItemDto.setBusinessType1(fzPlanDetailDto.getBusinessType1());
				// (11) 本位币分出公司金额方向标志
				prpJreinsFeeItemDto.setFlag(fzItemDto.getFlag());

				prpJreinsFeeItemList.add(prpJreinsFeeItemDto);
			}
		}

		//按账户种类生成临分数据
		String acckind = fzAccDto.getAccKind();
		String recertifyno = fzAccDto.getRecertifyNo();

		// 如果是保单

		if ("P".equals(acckind)) {

			double sumAmount = 0.00;
			double sumPremium = 0.00;
			double shareRate = 0.00;

			if ("in".equals(reinsOutType)) {
				FciRepolicyDto fciRepolicyDto = new DBFciRepolicy(dbManager).findByPrimaryKey(recertifyno);
				sumAmount = fciRepolicyDto.getAmount();
				sumPremium = fciRepolicyDto.getPremium();
				shareRate = fciRepolicyDto.getOutShareRate();
			} else {
				// Outward policies read the endorsement row with endortimes=0; if none matches,
				// amount, premium and share rate stay 0.
				String conditionsfporeendor = " repolicyno='" + escapeSqlLiteral(recertifyno) +
					"' and endortimes=0";
				Collection FpoReendorDtoList = new DBFpoReendor(dbManager).findByConditions(conditionsfporeendor);

				Iterator itfporeendor = FpoReendorDtoList.iterator();

				if (itfporeendor.hasNext()) {
					FpoReendorDto fpoReendorDto = (FpoReendorDto) itfporeendor
							.next();
					sumAmount = fpoReendorDto.getAmount();
					sumPremium = fpoReendorDto.getPremium();
					shareRate = fpoReendorDto.getShareRate();
				}

			}

			PrpJreinsFacDto prpJreinsTempDto = new PrpJreinsFacDto();
			prpJreinsTempDto.setAccNo(fzAccDto.getAccNo());
			prpJreinsTempDto.setCertiNo(fzAccDto.getDrcertifyNo());
			prpJreinsTempDto.setPolicyNo(fzAccDto.getPolicyNo());
			prpJreinsTempDto.setReCertiNo(recertifyno);

			prpJreinsTempDto.setComCode(fzAccDto.getComCode());
			prpJreinsTempDto.setCurrency(fzAccDto.getCurrency());

			prpJreinsTempDto.setSumAmount(sumAmount);
			prpJreinsTempDto.setSumPremium(sumPremium);
			// Net premium is set equal to gross premium, and policies carry no pay value.
			prpJreinsTempDto.setNetPremium(sumPremium);
			prpJreinsTempDto.setShareRate(shareRate);
			prpJreinsTempDto.setFlag(fzAccDto.getFlag());

			prpJreinsTempDto.setSumPayValue(0.00);

			prpJreinsTempList.add(prpJreinsTempDto);
		}
		else if ("E".equals(acckind)) {
			// Endorsements carry the changes in amount and premium, not totals.
			double amountChg = 0.00;
			double premiumChg = 0.00;
			double shareRate = 0.00;

			if ("in".equals(reinsOutType)) {
				FpiReendorDto fpiReendorDto = new DBFpiReendor(dbManager).findByPrimaryKey(recertifyno);
				amountChg = fpiReendorDto.getAmountChg();
				premiumChg = fpiReendorDto.getPremiumChg();
				shareRate = fpiReendorDto.getOutShareRate();
			} else {

				FpoReendorDto fpoReendorDto = new DBFpoReendor(dbManager).findByPrimaryKey(recertifyno);
				amountChg = fpoReendorDto.getAmountChg();
				premiumChg = fpoReendorDto.getPremiumChg();
				shareRate = fpoReendorDto.getShareRate();
			}

			PrpJreinsFacDto prpJreinsTempDto = new PrpJreinsFacDto();
			prpJreinsTempDto.setAccNo(fzAccDto.getAccNo());
			prpJreinsTempDto.setCertiNo(fzAccDto.getDrcertifyNo());
			prpJreinsTempDto.setPolicyNo(fzAccDto.getPolicyNo());
			prpJreinsTempDto.setReCertiNo(recertifyno);

			prpJreinsTempDto.setComCode(fzAccDto.getComCode());
			prpJreinsTempDto.setCurrency(fzAccDto.getCurrency());

			prpJreinsTempDto.setSumAmount(amountChg);
			prpJreinsTempDto.setSumPremium(premiumChg);
			prpJreinsTempDto.setNetPremium(premiumChg);
			prpJreinsTempDto.setShareRate(shareRate);
			prpJreinsTempDto.setFlag(fzAccDto.getFlag());

			prpJreinsTempDto.setSumPayValue(0.00);

			prpJreinsTempList.add(prpJreinsTempDto);

		}
		else {

			// Any account kind other than P or E lands here: no premium or share rate, and the fee
			// sum goes into the pay value.
			FloRepayDto floRepayDto = null;
			FliRepayDto fliRepayDto = null;
			double sumFee = 0.00;
			double amount = 0.00;

			if ("in".equals(reinsOutType)) {
				fliRepayDto = new DBFliRepay(dbManager).findByPrimaryKey(recertifyno);
				amount = fliRepayDto.getAmount();
				sumFee = fliRepayDto.getSumFee();
			} else {
				floRepayDto = new DBFloRepay(dbManager).findByPrimaryKey(recertifyno);
				amount = floRepayDto.getAmount();
				sumFee = floRepayDto.getSumFee();
			}
			PrpJreinsFacDto prpJreinsTempDto = new PrpJreinsFacDto();
			prpJreinsTempDto.setAccNo(fzAccDto.getAccNo());
			prpJreinsTempDto.setCertiNo(fzAccDto.getDrcertifyNo());
			prpJreinsTempDto.setPolicyNo(fzAccDto.getPolicyNo());
			prpJreinsTempDto.setReCertiNo(recertifyno);

			prpJreinsTempDto.setComCode(fzAccDto.getComCode());
			prpJreinsTempDto.setCurrency(fzAccDto.getCurrency());

			prpJreinsTempDto.setSumAmount(amount);
			prpJreinsTempDto.setSumPremium(0.00);
			prpJreinsTempDto.setNetPremium(0.00);
			prpJreinsTempDto.setShareRate(0.00);
			prpJreinsTempDto.setFlag(fzAccDto.getFlag());
			prpJreinsTempDto.setSumPayValue(sumFee);
			prpJreinsTempList.add(prpJreinsTempDto);
		}

	} //fzaclist的循环

	// 父表insert
	new DBPrpJreinsFee(dbManager).insertAll(prpJreinsFeeList);


	//子表insert
	new DBPrpJreinsFeeItem(dbManager).insertAll(prpJreinsFeeItemList);

	//临分数据insert
	new DBPrpJreinsFac(dbManager).insertAll(prpJreinsTempList);

	//进行结算标志更新
	new BLFzAccAction().setSettleFlagFac(recertifyNo, "",dbManager);
}

  /**
   * Doubles each single quote so the value can sit inside a quoted SQL literal, e.g. a'b becomes
   * a''b. Null is returned as null, which string concatenation turns into the text null.
   */
  private static String escapeSqlLiteral(String value) {
	return value == null ? null : value.replaceAll("'", "''");
  }

	// Settles the facultative accounts for a recertify number: builds fee, fee item
	// and facultative records from the account, plan and item data, then inserts them
	// and updates the settlement flag.
	public void settleFacAccNew(String recertifyNo, String userCode,
			String accPeriod, String comCode, String reinsOutType,
			DBManager db) throws Exception {
		double sumAmount = 0.00; // 保额赋初值
		double sumPremium = 0.00; // 保费额赋初值
		double shareRate = 0.00; // 分出赋初值
		Collection FpoReendorDtoList; // 分出批单赋初值
		FpoReendorDto fpoReendorDto; // 分出批单赋初值
		FciRepolicyDto fciRepolicyDto; // 分入赋初值
		FzAccDto fzAccDto; // 核算主表赋初值
		Collection fzAccDtoList; // 核算主表赋初值
		Iterator itfzacc;
		FzPlanMainDto fzPlanMainDto; // 分保方案主表赋初值
		Collection fzPlanMainDtoList; // 分保方案主表赋初值
		Iterator itfzplanmain;
		PrpJreinsFeeDto prpJreinsFeeDto; // 分保帐单
		Collection prpJreinsFeeList; // 分保帐单集合
		String conditionsfzplanmain; // 分保方案主表赋初值
		String conditionsfzplandetail; // 分保明细赋初值
		String conditionsfzitem; // 分保方案条款赋初值
		String conditionsfporeendor; // 分出批单查询条件
		Iterator itfporeendor;
		Collection fzItemDtoList; // 分保方案条款赋初值
		Iterator itfzitem;
		FzItemDto fzItemDto; // 分保方案条款赋初值
		Iterator itfzplandetail;
		FzPlanDetailDto fzPlanDetailDto; // 分保明细赋初值
		Collection prpJreinsFeeItemList; // 帐单明细集合
		PrpJreinsFeeItemDto prpJreinsFeeItemDto; // 帐单明细
		Collection fzPlanDetailDtoList; // 分保明细赋初值
		PrpJreinsFacDto prpJreinsTempDto; // 临分帐单表（临时表）赋初值
		FloRepayDto floRepayDto; // 分出清单赋初值
		FliRepayDto fliRepayDto; // 分入清单赋初值
		Collection prpJreinsTempList; // 临分帐单表（临时表）赋初值
		String acckind;
		String recertifyno;

		prpJreinsFeeList = new ArrayList(); // 分保帐单集合
		prpJreinsFeeItemList = new ArrayList(); // 帐单明细集合
		prpJreinsTempList = new ArrayList(); // 临分帐单表（临时表）赋初值，保额，保费，分出率
		fzAccDtoList = new ArrayList(); // 核算主表赋初值

		// 清算临分发票
		new BLFzAccAction();
		// Only the exact value "in" selects the inward tables; any other value, null included,
		// takes the outward path here and in every later branch.
		if ("in".equals(reinsOutType)) {
			fzAccDtoList = new BLFzAccAction().getINFacAccR(recertifyNo, "0",
					db); // 分保核算表赋初值 核算主表赋初值
		} else {
			fzAccDtoList = new BLFzAccAction().getOFacAccR(recertifyNo, "0",
					db); // 分保核算表赋初值 核算主表赋初值
		}
		itfzacc = fzAccDtoList.iterator();
		while (itfzacc.hasNext()) { // 循环主表 主方案
			fzAccDto = (FzAccDto) itfzacc.next();
			// 插入主方案
			conditionsfzplanmain = " accno='" + quoteLiteral(fzAccDto.getAccNo()) + "'"; // 分保方案主表赋初值
			fzPlanMainDtoList = new DBFzPlanMain(db)
					.findByConditions(conditionsfzplanmain); // 分保方案主表赋初值
			itfzplanmain = fzPlanMainDtoList.iterator();
			while (itfzplanmain.hasNext()) { // 循环主方案
				fzPlanMainDto = (FzPlanMainDto) itfzplanmain.next(); // 分保方案主表赋初值
				// One fee row is built for each plan main row of the account; an account with no
				// plan rows adds none.
				prpJreinsFeeDto = new PrpJreinsFeeDto(); // 分保帐单
				prpJreinsFeeDto.setAccNo(fzAccDto.getAccNo());
				// 帐单号 = 核算编号 + 主帐单序号
				prpJreinsFeeDto.setPayAccNo(fzAccDto.getRecertifyNo()
						+ fzPlanMainDto.getSerialNo());
				prpJreinsFeeDto.setPayNo(fzPlanMainDto.getSerialNo());// 主帐单序号
				prpJreinsFeeDto.setOptType(fzAccDto.getOptType()); // 业务类型
																	// /
																	// 核算类型
				prpJreinsFeeDto.setAccType(fzAccDto.getAccType());
				prpJreinsFeeDto.setAccKind(fzAccDto.getAccKind());
				prpJreinsFeeDto.setComCode(fzAccDto.getComCode());
				// 合同类型
				if ("in".equals(reinsOutType)) {
					// Inward business always gets treaty type "91"; outward business reads the
					// type from the treaty row keyed by the account's treaty number, one lookup
					// per plan row.
					prpJreinsFeeDto.setTreatyType("91");
				} else {
					prpJreinsFeeDto
							.setTreatyType((new DBFhTreaty(db))
									.findByPrimaryKey(fzAccDto.getTreatyNo())
									.getTreatyType());
				}
				prpJreinsFeeDto.setTreatyNo(fzAccDto.getTreatyNo());
				prpJreinsFeeDto.setSectionNo(fzAccDto.getSectionNo());
				prpJreinsFeeDto.setTreatyName(fzAccDto.getTreatyName());
				prpJreinsFeeDto.setAccPeriod(fzAccDto.getAccPeriod());
				prpJreinsFeeDto.setReinsType(fzAccDto.getReinsType());
				prpJreinsFeeDto.setReinsCode(fzAccDto.getReinsCode());
				prpJreinsFeeDto.setReinsName(fzAccDto.getReinsName());
				prpJreinsFeeDto.setUwYear(fzAccDto.getUwYear());
				prpJreinsFeeDto.setClassCode(fzAccDto.getClassCode());
				prpJreinsFeeDto.setRiskCode(fzAccDto.getRiskCode());
				prpJreinsFeeDto.setCurrency1(fzAccDto.getCurrency());
				prpJreinsFeeDto.setPlanFee(fzAccDto.getBalance());
				prpJreinsFeeDto.setRemark(fzAccDto.getRemarks());
				prpJreinsFeeDto.setSepeFlag(fzAccDto.getSepeFlag());
				prpJreinsFeeDto.setMakeComCode(fzAccDto.getMakeComCode());
				// DateTime.current() is called separately for the account date and the create
				// date, so the two can differ slightly.
				prpJreinsFeeDto.setAccDate(DateTime.current());
				prpJreinsFeeDto.setCreaterCode(userCode);
				prpJreinsFeeDto.setCreateDate(DateTime.current());
				prpJreinsFeeDto.setBelongType(fzAccDto.getBelongType());
				prpJreinsFeeDto.setFReinsCode(fzAccDto.getFReinsCode());
				prpJreinsFeeDto.setFReinsName(fzAccDto.getFReinsName());
				// 主方案放入集合
				prpJreinsFeeList.add(prpJreinsFeeDto);
			}
			// 插入项
			conditionsfzitem = " accno='" + quoteLiteral(fzAccDto.getAccNo()) + "'"; // 分保方案条款赋初值
			fzItemDtoList = new DBFzItem(db)
					.fzXFindByConditions(conditionsfzitem); // 分保方案条款赋初值
			itfzitem = fzItemDtoList.iterator();
			while (itfzitem.hasNext()) { // 循环方案条款
				fzItemDto = (FzItemDto) itfzitem.next(); // 分保方案条款
				// The item number is compared unquoted, as a number, while the account number is
				// quoted.
				conditionsfzplandetail = " accno='" + quoteLiteral(fzItemDto.getAccNo())
						+ "' and itemno=" + fzItemDto.getItemNo() + ""; // 分保明细查询条件
				fzPlanDetailDtoList = new DBFzPlanDetail(db)
						.findByConditions(conditionsfzplandetail); // 分保明细赋初值
				itfzplandetail = fzPlanDetailDtoList.iterator();
				while (itfzplandetail.hasNext()) { // 循环分保明细
					fzPlanDetailDto = (FzPlanDetailDto) itfzplandetail.next(); // 分保明细
					prpJreinsFeeItemDto = new PrpJreinsFeeItemDto(); // 分保方案明细
					prpJreinsFeeItemDto.setAccNo(fzItemDto.getAccNo());
					// 帐单号 = 核算编号 + 子帐单序号
					prpJreinsFeeItemDto.setPayAccNo(fzAccDto.getRecertifyNo()
							+ fzPlanDetailDto.getSerialNo());
					prpJreinsFeeItemDto.setPayNo(fzPlanDetailDto
							.getSerialNo());
					prpJreinsFeeItemDto.setItemNo(fzItemDto.getItemNo());
					prpJreinsFeeItemDto.setItemCode(fzPlanDetailDto
							.getItemCode());
					prpJreinsFeeItemDto.setItemRate(fzItemDto.getItemRate());
					prpJreinsFeeItemDto.setCurrency1(fzPlanDetailDto
							.getCurrency());
					prpJreinsFeeItemDto.setItemValue(fzPlanDetailDto
							.getItemValue());
					prpJreinsFeeItemDto.setItemFlag(fzPlanDetailDto
							.getItemFlag());
					prpJreinsFeeItemDto.setFlag(fzPlanDetailDto.getFlag());
					prpJreinsFeeItemDto.setBusinessType1(fzItemDto
							.getBusinessType1());
					// 主项放入集合
					prpJreinsFeeItemList.add(prpJreinsFeeItemDto);
				}
			}
			acckind = fzAccDto.getAccKind();
			recertifyno = fzAccDto.getRecertifyNo();
			// Any account kind other than "P" or "E", null included, takes the claim branch.
			if ("P".equals(acckind)) {
				// Totals are reset for each account, so an outward policy whose original
				// endorsement row is not found records zero amount, premium and rate instead of
				// the previous account's values.
				sumAmount = 0.00; // 保额赋初值
				sumPremium = 0.00; // 保费额赋初值
				shareRate = 0.00; // 分出赋初值
				if ("in".equals(reinsOutType)) {
					fciRepolicyDto = new DBFciRepolicy(db)
							.findByPrimaryKey(recertifyno);
					sumAmount = fciRepolicyDto.getAmount();
					sumPremium = fciRepolicyDto.getPremium();
					shareRate = fciRepolicyDto.getOutShareRate();
				} else {
					// endortimes=0 selects the rows with endorsement count zero; only the first
					// row returned is used, and with no match the three totals stay zero.
					conditionsfporeendor = " repolicyno='" + quoteLiteral(recertifyno)
							+ "' and endortimes=0"; // 临时变量赋初值
					// 取得临分批单
					FpoReendorDtoList = new DBFpoReendor(db)
							.findByConditions(conditionsfporeendor);
					itfporeendor = FpoReendorDtoList.iterator();
					if (itfporeendor.hasNext()) {
						fpoReendorDto = (FpoReendorDto) itfporeendor.next();
						sumAmount = fpoReendorDto.getAmount();
						sumPremium = fpoReendorDto.getPremium();
						shareRate = fpoReendorDto.getShareRate();
					}
				}
				prpJreinsTempDto = new PrpJreinsFacDto(); // 临分帐单
				prpJreinsTempDto.setAccNo(fzAccDto.getAccNo());
				prpJreinsTempDto.setCertiNo(fzAccDto.getDrcertifyNo());
				prpJreinsTempDto.setPolicyNo(fzAccDto.getPolicyNo());
				prpJreinsTempDto.setReCertiNo(recertifyno);
				prpJreinsTempDto.setComCode(fzAccDto.getComCode());
				prpJreinsTempDto.setCurrency(fzAccDto.getCurrency());
				prpJreinsTempDto.setSumAmount(sumAmount);
				prpJreinsTempDto.setSumPremium(sumPremium);
				// Net premium is set equal to the sum premium; no deduction is applied here.
				prpJreinsTempDto.setNetPremium(sumPremium);
				prpJreinsTempDto.setShareRate(shareRate);
				prpJreinsTempDto.setFlag(fzAccDto.getFlag());
				// Policy rows start with zero pay value; only claim rows carry a paid amount.
				prpJreinsTempDto.setSumPayValue(0.00);
				// Each account adds exactly one facultative row, whichever of the three branches
				// it takes.
				prpJreinsTempList.add(prpJreinsTempDto);
			} else if ("E".equals(acckind)) {
				sumAmount = 0.00; // 保额赋初值
				sumPremium = 0.00; // 保费额赋初值
				shareRate = 0.00; // 分出赋初值
				if ("in".equals(reinsOutType)) {
					FpiReendorDto fpiReendorDto = new DBFpiReendor(
							db).findByPrimaryKey(recertifyno);
					// Endorsement accounts carry the changed amount and premium, not the running
					// totals used for "P" accounts.
					sumAmount = fpiReendorDto.getAmountChg();
					sumPremium = fpiReendorDto.getPremiumChg();
					shareRate = fpiReendorDto.getOutShareRate();
				} else {
					fpoReendorDto = new DBFpoReendor(
							db).findByPrimaryKey(recertifyno);
					sumAmount = fpoReendorDto.getAmountChg();
					sumPremium = fpoReendorDto.getPremiumChg();
					shareRate = fpoReendorDto.getShareRate();
				}
				prpJreinsTempDto = new PrpJreinsFacDto(); // 临分帐单
				prpJreinsTempDto.setAccNo(fzAccDto.getAccNo());
				prpJreinsTempDto.setCertiNo(fzAccDto.getDrcertifyNo());
				prpJreinsTempDto.setPolicyNo(fzAccDto.getPolicyNo());
				prpJreinsTempDto.setReCertiNo(recertifyno);
				prpJreinsTempDto.setComCode(fzAccDto.getComCode());
				prpJreinsTempDto.setCurrency(fzAccDto.getCurrency());
				prpJreinsTempDto.setSumAmount(sumAmount);
				prpJreinsTempDto.setSumPremium(sumPremium);
				prpJreinsTempDto.setNetPremium(sumPremium);
				prpJreinsTempDto.setShareRate(shareRate);
				prpJreinsTempDto.setFlag(fzAccDto.getFlag());
				prpJreinsTempDto.setSumPayValue(0.00);
				prpJreinsTempList.add(prpJreinsTempDto);
			} else {
				// 临赔
				floRepayDto = null;
				fliRepayDto = null;
				double sumFee = 0.00;
				double amount = 0.00;
				if ("in".equals(reinsOutType)) {
					fliRepayDto = new DBFliRepay(db)
							.findByPrimaryKey(recertifyno);
					// Claim rows put the fee in the pay value and leave premium, net premium and
					// share rate at zero, unlike the "P" and "E" rows.
					amount = fliRepayDto.getAmount();
					sumFee = fliRepayDto.getSumFee();
				} else {
					floRepayDto = new DBFloRepay(db)
							.findByPrimaryKey(recertifyno);
					amount = floRepayDto.getAmount();
					sumFee = floRepayDto.getSumFee();
				}

				prpJreinsTempDto = new PrpJreinsFacDto(); // 临分帐单
				prpJreinsTempDto.setAccNo(fzAccDto.getAccNo());
				prpJreinsTempDto.setCertiNo(fzAccDto.getDrcertifyNo());
				prpJreinsTempDto.setPolicyNo(fzAccDto.getPolicyNo());
				prpJreinsTempDto.setReCertiNo(recertifyno);
				prpJreinsTempDto.setComCode(fzAccDto.getComCode());
				prpJreinsTempDto.setCurrency(fzAccDto.getCurrency());
				prpJreinsTempDto.setSumAmount(amount);
				prpJreinsTempDto.setSumPremium(0.00);
				prpJreinsTempDto.setNetPremium(0.00);
				prpJreinsTempDto.setShareRate(0.00);
				prpJreinsTempDto.setFlag(fzAccDto.getFlag());
				prpJreinsTempDto.setSumPayValue(sumFee);
				prpJreinsTempList.add(prpJreinsTempDto);
			}
		}// 循环结束
		// 批量插入帐单、帐单明细及临分帐单
		(new DBPrpJreinsFee(db)).insertAll(prpJreinsFeeList);
		(new DBPrpJreinsFeeItem(db)).insertAllReinsIn(prpJreinsFeeItemList);
		(new DBPrpJreinsFac(db)).insertAll(prpJreinsTempList);
		// 更新核算主表中的结算标志
		new BLFzAccAction().setSettleFlagFac(recertifyNo, "", db);
	}

    /**
     * Copies the matching account and item rows into the four fee tables, then calls
     * setSettleFlagTty for the same treaty, section, period and kind. The four lists are filled
     * completely before anything is written, so a failure while building rows inserts nothing.
     */
    public void settleTtyAcc(String treatyNo, String sectionNo,
                             String accPeriod, String userCode, String userComCode, String accKind,
                             DBManager dbManager) throws Exception {
        Collection prpJreinsFeeList = new ArrayList(); 
        Collection prpJreinsFeeItemList = new ArrayList(); 
        Collection fzPayAccDtoList = new ArrayList(); 
        FzPayAccDto fzPayAccDto = new FzPayAccDto(); 
        Collection fzPayItemDtoList = new ArrayList(); 

        Collection prpJreinsSubFeeList = new ArrayList(); 
        Collection prpJreinsSubFeeItemList = new ArrayList(); 
        Collection fzReinsAccDtoList = new ArrayList(); 
        FzReinsAccDto fzReinsAccDto = new FzReinsAccDto(); 
        Collection fzReinsItemDtoList = new ArrayList(); 

        
//      查找所有条件的应收账单结算
        String conditions = "";
        // An empty sectionNo leaves out the section filter, so every section of the treaty in that
        // period and kind is settled. A null sectionNo throws here.
        if (sectionNo.equals(""))
            conditions = " treatyNo ='" + quoteLiteral(treatyNo) + "'" +
            			 " AND accPeriod ='" + quoteLiteral(accPeriod) + "'" +
            			 " AND accKind='" + quoteLiteral(accKind) + "'" ;
        else
            conditions = " treatyNo ='" + quoteLiteral(treatyNo) + "'" + " AND sectionNo='" + quoteLiteral(sectionNo) + "'"+
            			 " AND accPeriod ='" + quoteLiteral(accPeriod) + "'" +
            			 " AND accKind='" + quoteLiteral(accKind) + "'";
        
        // Only account rows whose flag starts with '0' are read. These reads come before
        // setSettleFlagTty, the last step of this method.
        fzPayAccDtoList = new DBFzPayAcc(dbManager).findByConditions(conditions+" AND substr(flag,1,1)= '0'");
        Iterator itfzpayacc = fzPayAccDtoList.iterator();
        while (itfzpayacc.hasNext()) {
            fzPayAccDto = (FzPayAccDto) itfzpayacc.next();
            PrpJreinsFeeDto prpJreinsFeeDto = new PrpJreinsFeeDto();
            prpJreinsFeeDto.setAccNo(fzPayAccDto.getAccNo());
            prpJreinsFeeDto.setPayAccNo(fzPayAccDto.getPayAccNo());
            // Every generated fee row gets pay number 1, and so do the item and sub-fee rows
            // below.
            prpJreinsFeeDto.setPayNo(1);
            prpJreinsFeeDto.setOptType(fzPayAccDto.getOptType());
            prpJreinsFeeDto.setAccType(fzPayAccDto.getAccType());
            prpJreinsFeeDto.setAccKind(fzPayAccDto.getAccKind());
            prpJreinsFeeDto.setComCode(fzPayAccDto.getComCode());
            // The treaty type is read by primary key once per account row, not once per call.
            prpJreinsFeeDto.setTreatyType(new DBFhTreaty(dbManager).
                                          findByPrimaryKey(fzPayAccDto.
                    getTreatyNo()).getTreatyType());
            prpJreinsFeeDto.setTreatyNo(fzPayAccDto.getTreatyNo());
            prpJreinsFeeDto.setSectionNo(fzPayAccDto.getSectionNo());
            prpJreinsFeeDto.setTreatyName(fzPayAccDto.getTreatyName());
            prpJreinsFeeDto.setAccPeriod(fzPayAccDto.getAccPeriod());
            prpJreinsFeeDto.setReinsType(fzPayAccDto.getReinsType());
            prpJreinsFeeDto.setReinsCode(fzPayAccDto.getReinsCode());
            prpJreinsFeeDto.setReinsName(fzPayAccDto.getReinsName());
            prpJreinsFeeDto.setUwYear(fzPayAccDto.getUwYear());
            prpJreinsFeeDto.setClassCode(fzPayAccDto.getClassCode());
            prpJreinsFeeDto.setRiskCode(fzPayAccDto.getRiskCode());
            prpJreinsFeeDto.setCurrency1(fzPayAccDto.getCurrency());
            // The account balance becomes the planned fee.
            prpJreinsFeeDto.setPlanFee(fzPayAccDto.getBalance());
            prpJreinsFeeDto.setRemark(fzPayAccDto.getRemarks());
            prpJreinsFeeDto.setSepeFlag(fzPayAccDto.getSepeFlag());
            prpJreinsFeeDto.setMakeComCode(userComCode);
            prpJreinsFeeDto.setAccDate(new DateTime().current());
            prpJreinsFeeDto.setCreaterCode(userCode);
            prpJreinsFeeDto.setCreateDate(new DateTime().current());
            prpJreinsFeeDto.setBelongType(fzPayAccDto.getBelongType());
            prpJreinsFeeDto.setBusinessType1(fzPayAccDto.getBusinessType1());
            prpJreinsFeeList.add(prpJreinsFeeDto);
        }
      
        // Same conditions and flag filter as the pay accounts, applied to the reins account table.
        fzReinsAccDtoList = new DBFzReinsAcc(dbManager).findByConditions(conditions+" AND substr(flag,1,1)= '0'");
        Iterator itfzReinsacc = fzReinsAccDtoList.iterator();
        while (itfzReinsacc.hasNext()) {
            fzReinsAccDto = (FzReinsAccDto) itfzReinsacc.next();            
            PrpJreinsSubFeeDto prpJreinsSubFeeDto =new PrpJreinsSubFeeDto();
            prpJreinsSubFeeDto.setReinsAccNo(fzReinsAccDto.getReinsAccNo());
            prpJreinsSubFeeDto.setAccNo(fzReinsAccDto.getAccNo());
            prpJreinsSubFeeDto.setPayAccNo(fzReinsAccDto.getPayAccNo());
            prpJreinsSubFeeDto.setPayNo(1);
            prpJreinsSubFeeDto.setOptType(fzReinsAccDto.getOptType());
            prpJreinsSubFeeDto.setAccType(fzReinsAccDto.getAccType());
            prpJreinsSubFeeDto.setAccKind(fzReinsAccDto.getAccKind());
            prpJreinsSubFeeDto.setComCode(fzReinsAccDto.getComCode());
            prpJreinsSubFeeDto.setTreatyType(new DBFhTreaty(dbManager).
                                             findByPrimaryKey(fzReinsAccDto.
                    getTreatyNo()).getTreatyType());
            prpJreinsSubFeeDto.setTreatyNo(fzReinsAccDto.getTreatyNo());
            prpJreinsSubFeeDto.setSectionNo(fzReinsAccDto.getSectionNo());
            prpJreinsSubFeeDto.setTreatyName(fzReinsAccDto.getTreatyName());
            prpJreinsSubFeeDto.setAccPeriod(fzReinsAccDto.getAccPeriod());
            prpJreinsSubFeeDto.setReinsType(fzReinsAccDto.getReinsType());
            prpJreinsSubFeeDto.setReinsCode(fzReinsAccDto.getReinsCode());
            prpJreinsSubFeeDto.setReinsName(fzReinsAccDto.getReinsName());
            prpJreinsSubFeeDto.setUwYear(fzReinsAccDto.getUwYear());
            prpJreinsSubFeeDto.setClassCode(fzReinsAccDto.getClassCode());
            prpJreinsSubFeeDto.setRiskCode(fzReinsAccDto.getRiskCode());
            prpJreinsSubFeeDto.setCurrency1(fzReinsAccDto.getCurrency());
            prpJreinsSubFeeDto.setPlanFee(fzReinsAccDto.getBalance());
            prpJreinsSubFeeDto.setRemark(fzReinsAccDto.getRemarks());            
            prpJreinsSubFeeDto.setSepeFlag(fzReinsAccDto.getSepeFlag());
            prpJreinsSubFeeDto.setMakeComCode(userComCode);
            prpJreinsSubFeeDto.setAccDate(new DateTime().current());
            prpJreinsSubFeeDto.setCreaterCode(userCode);
            prpJreinsSubFeeDto.setCreateDate(new DateTime().current());
            prpJreinsSubFeeDto.setBelongType(fzReinsAccDto.getBelongType());
            prpJreinsSubFeeDto.setBusinessType1(fzReinsAccDto.getBusinessType1());
            // Only sub-fee rows carry the FReins code and name.
            prpJreinsSubFeeDto.setFReinsCode(fzReinsAccDto.getFReinsCode());
            prpJreinsSubFeeDto.setFReinsName(fzReinsAccDto.getFReinsName());
            prpJreinsSubFeeList.add(prpJreinsSubFeeDto);

        }

        // The item lookups test the flag on alias a, not on the bare column used by the account
        // lookups.
        fzPayItemDtoList = new BLFzPayItemAction().getItemInfo(
                conditions+" AND substr(a.flag,1,1)= '0'", dbManager);
        Iterator itfzpayitemacc = fzPayItemDtoList.iterator();
        while (itfzpayitemacc.hasNext()) {
            FzPayItemDto fzPayItemDto = (FzPayItemDto) itfzpayitemacc.next();
            PrpJreinsFeeItemDto prpJreinsFeeItemDto = new PrpJreinsFeeItemDto();
            prpJreinsFeeItemDto.setAccNo(fzPayItemDto.getAccNo());
            prpJreinsFeeItemDto.setPayAccNo(fzPayItemDto.getPayAccNo());
            prpJreinsFeeItemDto.setPayNo(1);
            prpJreinsFeeItemDto.setItemNo(fzPayItemDto.getItemNo());
            prpJreinsFeeItemDto.setItemCode(fzPayItemDto.getItemCode());     
            prpJreinsFeeItemDto.setItemRate(fzPayItemDto.getItemRate());
            prpJreinsFeeItemDto.setCurrency1(fzPayItemDto.getCurrency());
            prpJreinsFeeItemDto.setItemValue(fzPayItemDto.getItemValue());      
            prpJreinsFeeItemDto.setItemFlag(fzPayItemDto.getItemFlag());            
            prpJreinsFeeItemDto.setFlag(fzPayItemDto.getFlag());
            prpJreinsFeeItemDto.setItemName(fzPayItemDto.getItemName());
            prpJreinsFeeItemDto.setBusinessType1(fzPayItemDto.getBusinesstype1());
            prpJreinsFeeItemList.add(prpJreinsFeeItemDto);
         
        }
 
        fzReinsItemDtoList= new BLFzReinsItemAction().getItemInfo(
                conditions+" AND substr(a.flag,1,1)= '0'", dbManager);
        Iterator itfzReinsItemacc = fzReinsItemDtoList.iterator();
        while (itfzReinsItemacc.hasNext()) {
            FzReinsItemDto fzReinsItemDto = (FzReinsItemDto) itfzReinsItemacc.next();
            PrpJreinsSubFeeItemDto prpJreinsSubFeeItemDto = new PrpJreinsSubFeeItemDto();
            prpJreinsSubFeeItemDto.setReinsAccNo(fzReinsItemDto.getReinsAccNo());
            prpJreinsSubFeeItemDto.setAccNo(fzReinsItemDto.getAccNo());
            prpJreinsSubFeeItemDto.setPayAccNo(fzReinsItemDto.getPayAccNo());
            prpJreinsSubFeeItemDto.setPayNo(1);
            prpJreinsSubFeeItemDto.setItemNo(fzReinsItemDto.getItemNo());
            prpJreinsSubFeeItemDto.setItemCode(fzReinsItemDto.getItemCode());   
            prpJreinsSubFeeItemDto.setItemRate(fzReinsItemDto.getItemRate());
            prpJreinsSubFeeItemDto.setCurrency1(fzReinsItemDto.getCurrency());
            prpJreinsSubFeeItemDto.setItemValue(fzReinsItemDto.getItemValue());           
            prpJreinsSubFeeItemDto.setItemFlag(fzReinsItemDto.getItemFlag());            
            prpJreinsSubFeeItemDto.setFlag(fzReinsItemDto.getFlag());
            prpJreinsSubFeeItemDto.setItemName(fzReinsItemDto.getItemName());
            prpJreinsSubFeeItemDto.setBusinessType1(fzReinsItemDto.getBusinessType1());
            prpJreinsSubFeeItemList.add(prpJreinsSubFeeItemDto);
        }
        
        // Insert order is fee, fee item, sub fee, sub fee item. All four run before the settle
        // flags are set, so a failed insert leaves the flags as they were.
        new DBPrpJreinsFee(dbManager).insertAll(prpJreinsFeeList);
        new DBPrpJreinsFeeItem(dbManager).insertAll(prpJreinsFeeItemList);   
        new DBPrpJreinsSubFee(dbManager).insertAll(prpJreinsSubFeeList);
        new DBPrpJreinsSubFeeItem(dbManager).insertAll(prpJreinsSubFeeItemList);    
             
        // The empty string is passed as the sixth argument to setSettleFlagTty.
        new BLFzAccAction().setSettleFlagTty(treatyNo, sectionNo, accPeriod,
                                             userCode,accKind,"",dbManager);
    }

    /**
     * 判断保单危险单位是否已生成账单，已生成则抛出异常
     * @param policyNo
     * @param dangerNo
     * @param dbManager
     * @throws Exception
     * @return boolean
     */
    public boolean getAccFacOptFlag(String policyNo, int dangerNo,
                                    DBManager dbManager
                                    ) throws Exception {
        // Checks whether a bill already exists for the policy and danger unit, using accType 10 or
        // 00 and acckind P. If one exists it throws UserException(-98, -24002) and does not return
        // true. A normal return is always false.
        boolean AccOptFlag = false;
        Collection result = new ArrayList();
        // dangerNo is written into the condition as a quoted literal, for example 3 becomes '3'.
        String condition = " drcertifyNo= '" + quoteLiteral(policyNo) + "' and dangerNo= '" +
                           dangerNo + "' and " +
                           "(accType='10' or accType ='00') and acckind='P'";
        System.out.println(condition); 
        System.out.println(result.size());   
        // Any single matching row is enough to raise the exception.
        result = new DBFzAcc(dbManager).findByConditions(condition);
        if (result.size() > 0) {
            AccOptFlag = true;
            throw new UserException(-98, -24002,this.getClass().getName());
        }
        return AccOptFlag;
    }

    /**
     * 概述:
     *
     * @param settleNo String
     * @param dbManager DBManager
     * @throws Exception
     * @return Collection
     */
    public Collection getAccR(String settleNo, DBManager dbManager) throws
            Exception {
        // Appends the FR, TR, CP, clean and cash results to one list in that order. The call order
        // decides the order of the returned list.
        Collection accSettleList = new ArrayList();
        DBAcc dbAcc = new DBAcc();

        dbAcc.getAccFR(settleNo, accSettleList, dbManager);
        dbAcc.getAccTR(settleNo, accSettleList, dbManager);
        dbAcc.getAccCP(settleNo, accSettleList, dbManager);
        dbAcc.getAccClean(settleNo, accSettleList, dbManager);
        dbAcc.getAccCash(settleNo, accSettleList, dbManager);
        return accSettleList;
    }

    /**
     * 获取保单批改信息
     *
     * @param settleNo String
     * @param dbManager DBManager
     * @return Collection
     */
    public Collection getAccOptType(String settleNo, DBManager dbManager) throws
            Exception {
        // The empty list is replaced by the collection that DBAcc returns.
        Collection accSettleList = new ArrayList();
        DBAcc dbAcc = new DBAcc();
        accSettleList = dbAcc.getAccOptType(settleNo, dbManager);
        return accSettleList;
    }

    /**
     * 获取发票信息
     *
     * @param fjSettleDto FjSettleDto
     * @param dbManager DBManager
     * @return Collection
     * @throws Exception
     */
    public Collection getAccInvoice(FjSettleDto fjSettleDto, DBManager dbManager) throws
            Exception {
        // DBAcc fills the passed list in place.
        Collection accInvoiceList = new ArrayList();
        DBAcc dbAcc = new DBAcc();
        dbAcc.getAccInvoice(fjSettleDto, accInvoiceList, dbManager);
        return accInvoiceList;
    }

    /**
     * 获取账单详细信息
     *
     * @param fjSettleDto FjSettleDto
     * @param dbManager DBManager
     * @return Collection
     * @throws Exception
     */
    public Collection getSettleDetail(FjSettleDto fjSettleDto,
                                      DBManager dbManager) throws Exception {
        // Collects FacR, TR and CPR detail rows into one list, then numbers them.
        Collection accSettleDetailList = new ArrayList();
        DBAcc dbAcc = new DBAcc();

        dbAcc.getSettleDetailFacR(fjSettleDto, accSettleDetailList, dbManager);
        dbAcc.getSettleDetailTR(fjSettleDto, accSettleDetailList, dbManager);
        dbAcc.getSettleDetailCPR(fjSettleDto, accSettleDetailList, dbManager);
        // Serial numbers start at 1 and follow list order, so they run across all three sources.
        // For example, with 2 FacR rows and 3 TR rows, the TR rows get 3, 4 and 5. Reordering the
        // calls above changes the numbers.
        Iterator<PrpjReinsSettleDetailDto> ite = accSettleDetailList.iterator();
        PrpjReinsSettleDetailDto prpjReinsSettleDetailDto = null;
        int serialno = 1;
        while (ite.hasNext()) {
            prpjReinsSettleDetailDto = ite.next();
            // The serial is stored as a string.
            prpjReinsSettleDetailDto.setSerialno("" + (serialno++));
        }
        return accSettleDetailList;
    }
    
    /**
     * 获取账单详细信息
     *
     * @param fjSettleDto FjSettleDto
     * @param dbManager DBManager
     * @return Collection
     * @throws Exception
     */
    public Collection getSettleDetailFR(FjSettleDto fjSettleDto,DBManager dbManager) throws Exception {
        // Lists FR rows first and FR2 rows after them, then numbers both from 1 in that order.
        Collection accSettleDetailList = new ArrayList();
        DBAcc dbAcc = new DBAcc();
        dbAcc.getSettleDetailFR(fjSettleDto, accSettleDetailList, dbManager);
        dbAcc.getSettleDetailFR2(fjSettleDto, accSettleDetailList, dbManager);
        Iterator<PrpjReinsSettleDetailDto> ite = accSettleDetailList.iterator();
        PrpjReinsSettleDetailDto prpjReinsSettleDetailDto = null;
        int serialno = 1;
        while (ite.hasNext()) {
          prpjReinsSettleDetailDto = ite.next();
          prpjReinsSettleDetailDto.setSerialno("" + (serialno++));
        }
        return accSettleDetailList;
    }
    
    /**
     * 获取账单详细信息
     *
     * @param fjSettleDto FjSettleDto
     * @param dbManager DBManager
     * @return Collection
     * @throws Exception
     */
    public Collection getSettleDetailFR2(FjSettleDto fjSettleDto,DBManager dbManager) throws Exception {
        // Returns only the FR2 rows, without assigning serial numbers.
        Collection accSettleDetailList = new ArrayList();
        DBAcc dbAcc = new DBAcc();
        dbAcc.getSettleDetailFR2(fjSettleDto, accSettleDetailList, dbManager);
        return accSettleDetailList;
    }    
    
    /**
     * 获取再保withHolding信息
     *
     * @param settleNo String
     * @param dbManager DBManager
     * @return Collection
     */
    public Collection getReinsWithHoldingFC(String settleNo,
                                            DBManager dbManager) throws
            Exception {
        // Fac rows come first, then TR rows.
        Collection reinsWithHoldingList = new ArrayList();
        DBAcc dbAcc = new DBAcc();
        dbAcc.getReinsWithHoldingFaC(settleNo, reinsWithHoldingList, dbManager);
        dbAcc.getReinsWithHoldingTR(settleNo, reinsWithHoldingList, dbManager);
        return reinsWithHoldingList;
    }
    
    /**
     * 获取再保withHolding信息
     *
     * @param settleNo String
     * @param dbManager DBManager
     * @return Collection
     */
    public Collection getReinsWithHoldingFR(String settleNo,DBManager dbManager) throws Exception {
        // FR rows come first, then FR2 rows, in the same list.
        Collection reinsWithHoldingList = new ArrayList();
        DBAcc dbAcc = new DBAcc();
        dbAcc.getReinsWithHoldingFR(settleNo, reinsWithHoldingList, dbManager);
        dbAcc.getReinsWithHoldingFR2(settleNo, reinsWithHoldingList, dbManager);
        return reinsWithHoldingList;
    }
    
    /**
     * 获取再保withHolding信息
     *
     * @param settleNo String
     * @param dbManager DBManager
     * @return Collection
     */
    public Collection getReinsWithHoldingFR2(String settleNo,DBManager dbManager) throws Exception {
        // Returns only the FR2 withholding rows.
        Collection reinsWithHoldingList = new ArrayList();
        DBAcc dbAcc = new DBAcc();
        dbAcc.getReinsWithHoldingFR2(settleNo, reinsWithHoldingList, dbManager);
        return reinsWithHoldingList;
    }

    /**
     * 获取再保withHoldingItem信息
     *
     * @param settleNo String
     * @param dbManager DBManager
     * @return Collection
     */
    public Collection getReinsWithHoldingItemFC(String settleNo,
                                                DBManager dbManager) throws
            Exception {
        // FaC item rows come first, then TR item rows.
        Collection swithDetailList = new ArrayList();
        DBAcc dbAcc = new DBAcc();

        dbAcc.getReinsWithHoldingItemFaC(settleNo, swithDetailList, dbManager);
        dbAcc.getReinsWithHoldingItemTR(settleNo, swithDetailList, dbManager);
        return swithDetailList;
    }

    /**
     * 获取再保withHoldingItem信息
     *
     * @param settleNo String
     * @param dbManager DBManager
     * @return Collection
     */
    public Collection getReinsWithHoldingItemFR(String settleNo,DBManager dbManager) throws Exception {
        // FR item rows come first, then FR2 item rows.
        Collection swithDetailList = new ArrayList();
        DBAcc dbAcc = new DBAcc();

        dbAcc.getReinsWithHoldingItemFR(settleNo, swithDetailList, dbManager);
        dbAcc.getReinsWithHoldingItemFR2(settleNo, swithDetailList, dbManager);
        return swithDetailList;
    }

    /**
     * 获取再保withHoldingItem信息
     *
     * @param settleNo String
     * @param dbManager DBManager
     * @return Collection
     */
    public Collection getReinsWithHoldingItemFR2(String settleNo,DBManager dbManager) throws Exception {
        // Returns only the FR2 withholding item rows.
        Collection swithDetailList = new ArrayList();
        DBAcc dbAcc = new DBAcc();
        dbAcc.getReinsWithHoldingItemFR2(settleNo, swithDetailList, dbManager);
        return swithDetailList;
    }
    
    

    /**
     * 设置科目名称及借贷方向并计算余额
     *
     * @param accType String
     * @param accItemList Collection
     * @param fzItemDto FzItemDto
     * @param premium double
     * @param currentBalance double
     * @return double
     * @throws Exception
     */
    public double iCalItemValueAndPositionForFR(String accType,
                                                Collection accItemList,
                                                FzItemDto fzItemDto,
                                                double premium,
                                                double currentBalance) throws
            Exception {
        // Looks up the account item for fzItemDto's code. It sets the item's name and place on
        // fzItemDto and returns currentBalance moved by itemValue1.
        PrpDAccItemDto accItemDto = new PrpDAccItemDto();
        Iterator ititem = accItemList.iterator();
        double balance = 0;
        // Stops at the first entry whose accItemCode equals the item code. accItemDto keeps that
        // entry.
        while (ititem.hasNext()) {
            accItemDto = (PrpDAccItemDto) ititem.next();
            if (accItemDto.getAccItemCode().equals(fzItemDto.getItemCode())) { // 首先获取会计科目

                break;
            }
        }

        // Only the sign of premium picks the name, and zero counts as positive. The balance uses
        // itemValue1, not premium.
        if (premium >= 0) {
            // accType R takes the EName getters and any other accType takes the CName getters. A
            // null accType throws.
            if (accType.equals("R")) {
                fzItemDto.setItemName(accItemDto.getPositiveEName());
            } else {
                fzItemDto.setItemName(accItemDto.getPositiveCName());
            }
        } else {
            if (accType.equals("R")) {
                fzItemDto.setItemName(accItemDto.getNegativeEName());
            } else {
                fzItemDto.setItemName(accItemDto.getNegativeCName());
            }
        }

        // The place from the account item becomes the item flag that decides the direction below.
        fzItemDto.setItemFlag(accItemDto.getItemPlace());

        //C-贷方
        if (fzItemDto.getItemFlag().equals("C")) {
            //科目08且标志为1时余额不变
            if ("08".equals(fzItemDto.getItemCode()) ) {
                if("1".equals(fzItemDto.getFlag())){
                   balance = currentBalance;
                }
                else{
                   balance = currentBalance + fzItemDto.getItemValue1(); 
                }
                
            } else {
                balance = currentBalance + fzItemDto.getItemValue1();
            }
        } else {

            balance = currentBalance - fzItemDto.getItemValue1();
        }
        return balance;
    }

    /**
     * 生成账单的冲销账单：按原账单（及其项目、计划、分入、分出明细）生成金额取反的新账单，
     * 记录冲销关系（FzCancel），原账单标志第2位置1
     *
     * @param accNo    原账单号
     * @param comCode  机构代码
     * @param userCode 登录人
     * @param dbManager
     * @return 冲销账单号
     * @throws Exception
     */
    public String genCancelAcc(String accNo, String comCode, String userCode, DBManager dbManager) throws Exception {
        FzAccDto fzAccDtoOld = new BLFzAccAction().findByPrimaryKey(dbManager, accNo);
        if (fzAccDtoOld == null)
            throw new UserException(-98, -9001, getClass().getName() + ".genCancelAcc(" + accNo + ")");
        //未转财务的账单不能冲销
        if (fzAccDtoOld.getFlag().substring(0, 1).equals("0"))
            throw new UserException(-98, -9028, getClass().getName() + ".genCancelAcc(" + accNo + ")");
        //已冲销的账单不能再冲销
        if (fzAccDtoOld.getFlag().substring(1, 2).equals("1"))
            throw new UserException(-98, -9035, getClass().getName() + ".genCancelAcc(" + accNo + "):冲销帐单号为"
                    + new BLFzCancelAction().findByPrimaryKey(dbManager, accNo).getCancelNo());
        //新账单号与原账单同一号段：业务类型 + 账单类型 + "A" + 分出分入标志 + 险类 + 年度 + 机构
        String newAccNo = new BLBillAction().getNo(dbManager, accNo.substring(0, 1), comCode,
                Integer.parseInt(accNo.substring(6, 10)), accNo.substring(1, 2), accNo.substring(3, 4),
                accNo.substring(4, 6), "");
        //冲销账单未确认、未冲销
        String newFlag = "00" + fzAccDtoOld.getFlag().substring(2);
        AccDto accDto = new DBAcc().findAccDtoByPrimaryKey(accNo, dbManager);
        Iterator iterator = null;
        for (iterator = accDto.getFzAccDtoList().iterator(); iterator.hasNext();) {
            FzAccDto fzAccDto = (FzAccDto) iterator.next();
            fzAccDto.setAccNo(newAccNo);
            fzAccDto.setBalance1(fzAccDto.getBalance1() * -1);
            fzAccDto.setBalance(fzAccDto.getBalance() * -1);
            fzAccDto.setCreateDate(DateTime.current());
            fzAccDto.setUpdateDate(DateTime.current());
            fzAccDto.setAccDate(DateTime.current());
            fzAccDto.setUpdaterCode(userCode);
            fzAccDto.setCreaterCode(userCode);
            fzAccDto.setMakeComCode(comCode);
            fzAccDto.setFlag(newFlag);
        }
        for (iterator = accDto.getFzItemDtoList().iterator(); iterator.hasNext();) {
            FzItemDto fzItemDto = (FzItemDto) iterator.next();
            fzItemDto.setAccNo(newAccNo);
            fzItemDto.setItemValue1(fzItemDto.getItemValue1() * -1);
            fzItemDto.setItemValue(fzItemDto.getItemValue() * -1);
        }
        for (iterator = accDto.getFzPlanMainDtoList().iterator(); iterator.hasNext();) {
            FzPlanMainDto fzPlanMainDto = (FzPlanMainDto) iterator.next();
            fzPlanMainDto.setAccNo(newAccNo);
            fzPlanMainDto.setBalance(fzPlanMainDto.getBalance() * -1);
            fzPlanMainDto.setPaidValue(0);
            fzPlanMainDto.setSettleStatus("0");
            fzPlanMainDto.setSettleNo("");
            fzPlanMainDto.setCurrNo(0);
        }
        for (iterator = accDto.getFzPlanDetailDtoList().iterator(); iterator.hasNext();) {
            FzPlanDetailDto fzPlanDetailDto = (FzPlanDetailDto) iterator.next();
            fzPlanDetailDto.setAccNo(newAccNo);
            fzPlanDetailDto.setItemValue(fzPlanDetailDto.getItemValue() * -1);
            fzPlanDetailDto.setItemValueS(0);
            fzPlanDetailDto.setSettleNo("");
            fzPlanDetailDto.setCurrencyS("");
        }
        //分入、分出明细号以账单号开头，换成冲销账单号
        for (iterator = accDto.getFzPayAccDtoList().iterator(); iterator.hasNext();) {
            FzPayAccDto fzPayAccDto = (FzPayAccDto) iterator.next();
            fzPayAccDto.setAccNo(newAccNo);
            fzPayAccDto.setPayAccNo(newAccNo + fzPayAccDto.getPayAccNo().substring(accNo.length()));
            fzPayAccDto.setBalance(fzPayAccDto.getBalance() * -1);
            fzPayAccDto.setBalance1(fzPayAccDto.getBalance1() * -1);
            fzPayAccDto.setFlag(newFlag);
            fzPayAccDto.setCreateDate(DateTime.current());
            fzPayAccDto.setAccDate(DateTime.current());
            fzPayAccDto.setCreaterCode(userCode);
            fzPayAccDto.setMakeComCode(comCode);
        }
        for (iterator = accDto.getFzPayItemDtoList().iterator(); iterator.hasNext();) {
            FzPayItemDto fzPayItemDto = (FzPayItemDto) iterator.next();
            fzPayItemDto.setPayAccNo(newAccNo + fzPayItemDto.getPayAccNo().substring(accNo.length()));
            fzPayItemDto.setItemValue(fzPayItemDto.getItemValue() * -1);
            fzPayItemDto.setItemValue1(fzPayItemDto.getItemValue1() * -1);
        }
        for (iterator = accDto.getFzReinsAccDtoList().iterator(); iterator.hasNext();) {
            FzReinsAccDto fzReinsAccDto = (FzReinsAccDto) iterator.next();
            fzReinsAccDto.setAccNo(newAccNo);
            fzReinsAccDto.setPayAccNo(newAccNo + fzReinsAccDto.getPayAccNo().substring(accNo.length()));
            fzReinsAccDto.setReinsAccNo(newAccNo + fzReinsAccDto.getReinsAccNo().substring(accNo.length()));
            fzReinsAccDto.setBalance(fzReinsAccDto.getBalance() * -1);
            fzReinsAccDto.setBalance1(fzReinsAccDto.getBalance1() * -1);
            fzReinsAccDto.setFlag(newFlag);
            fzReinsAccDto.setCreateDate(DateTime.current());
            fzReinsAccDto.setAccDate(DateTime.current());
            fzReinsAccDto.setCreaterCode(userCode);
            fzReinsAccDto.setMakeComCode(comCode);
        }
        for (iterator = accDto.getFzReinsItemDtoList().iterator(); iterator.hasNext();) {
            FzReinsItemDto fzReinsItemDto = (FzReinsItemDto) iterator.next();
            fzReinsItemDto.setPayAccNo(newAccNo + fzReinsItemDto.getPayAccNo().substring(accNo.length()));
            fzReinsItemDto.setReinsAccNo(newAccNo + fzReinsItemDto.getReinsAccNo().substring(accNo.length()));
            fzReinsItemDto.setItemValue(fzReinsItemDto.getItemValue() * -1);
            fzReinsItemDto.setItemValue1(fzReinsItemDto.getItemValue1() * -1);
        }
        save(accDto, dbManager);
        saveOTtyBDetail(accDto, dbManager);
        saveOTtyReinsDetail(accDto, dbManager);
        //记录冲销关系
        FzCancelDto fzCancelDto = new FzCancelDto();
        fzCancelDto.setSourceNo(accNo);
        fzCancelDto.setCancelNo(newAccNo);
        fzCancelDto.setCancelDate(DateTime.current());
        fzCancelDto.setCreaterCode(userCode);
        new BLFzCancelAction().insert(dbManager, fzCancelDto);
        //原账单置为已冲销
        fzAccDtoOld.setFlag(fzAccDtoOld.getFlag().substring(0, 1) + "1" + fzAccDtoOld.getFlag().substring(2));
        new DBFzAcc(dbManager).update(fzAccDtoOld);
        return newAccNo;
    }

}
