package com.sylarix.reins.out.bl.action.custom;

import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.common.dto.domain.FzItemDto;
import com.sylarix.reins.function.insutil.bl.action.custom.BLBillAction;
import com.sylarix.reins.out.dto.custom.AccItemDto;
import com.sylarix.reins.out.dto.custom.ComInforDto;
import com.sylarix.reins.out.dto.custom.PayValueDto;
import com.sylarix.reins.out.dto.custom.RecertifyDto;
import com.sylarix.reins.out.dto.custom.ValueForReinsDto;
import com.sylarix.reins.out.dto.domain.FcoFacDto;
import com.sylarix.reins.out.dto.domain.FsoReplanDto;
import com.sylarix.reins.utility.bl.action.domain.BLPrpDAccItemAction;
import com.sylarix.reins.utility.dto.domain.PrpDAccItemDto;
import com.sylarix.sysframework.reference.DBManager;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;

public class BLAccAction {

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
}
