/*
 * Serves the UI layer for reinsurance accounts. Saving, deleting, loading, updating and settling
 * each build a command object and run it. It also fills a new account from a policy, endorsement,
 * repayment or treaty record, lists a treaty's accounting period codes, and works out balances and
 * payment plans on an AccountDto in memory. calPlanDetail reads the account balance and the plan
 * list that calBalance and calPlan set, so those two are expected to run first.
 */
package com.sylarix.reins.in.ui.control.action;

import com.sylarix.reins.common.dto.custom.AccountDto;
import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.common.dto.domain.FzItemDto;
import com.sylarix.reins.common.dto.domain.FzPlanDetailDto;
import com.sylarix.reins.common.dto.domain.FzPlanMainDto;
import com.sylarix.reins.in.dto.domain.FciRepolicyDto;
import com.sylarix.reins.in.dto.domain.FliRepayDto;
import com.sylarix.reins.in.dto.domain.FpiReendorDto;
import com.sylarix.reins.in.ui.model.AccDeleteCommand;
import com.sylarix.reins.in.ui.model.AccFindByPrimaryKeyInCommand;
import com.sylarix.reins.in.ui.model.AccSaveCommand;
import com.sylarix.reins.in.ui.model.AccSettleFacCommand;
import com.sylarix.reins.in.ui.model.AccSettleTreatyCommand;
import com.sylarix.reins.in.ui.model.AccUpdateCommand;
import com.sylarix.reins.out.dto.custom.AccAddiDto;
import com.sylarix.reins.out.dto.domain.FhTreatyDto;
import com.sylarix.reins.out.ui.control.action.UIFhTreatyAction;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.exceptionlog.UserException;

import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class UIAccAction {

	public UIAccAction() {
	}

	/**
	 * The account number comes back as the command's untyped result, cast to String; comCode and
	 * type pass through unchanged.
	 */
	public String save(AccountDto accountDto, String comCode, String type)
			throws SQLException, Exception {
		AccSaveCommand accSaveCommand = new AccSaveCommand(accountDto, comCode,
				type);
		String accNo = (String) accSaveCommand.execute();

		return accNo;
	}

	/**
	 * Index 0 of accNos is never passed on: {"x","A1","A2"} deletes only A1 and A2. An array of
	 * length 0 or 1 gives an empty collection.
	 */
	public void delete(String[] accNos) throws SQLException, Exception {
		Collection accNoArray = new ArrayList();
		for (int i = 1; i < accNos.length; i++) {
			accNoArray.add(accNos[i]);
		}
		AccDeleteCommand accDeleteCommand = new AccDeleteCommand(accNoArray);
		accDeleteCommand.execute();

	}
	/**
	 * A missing account raises a UserException whose message holds this class's name and the
	 * requested accNo, so callers never get null.
	 */
	public AccAddiDto findByPrimaryKey(String accNo) throws SQLException,
			Exception {
		AccAddiDto accAddiDto = null;
		AccFindByPrimaryKeyInCommand accFindByPrimaryKeyCommand = new AccFindByPrimaryKeyInCommand(
				accNo);
		accAddiDto = (AccAddiDto) accFindByPrimaryKeyCommand.execute();
		if (accAddiDto == null) {
			throw new UserException(-98, -1000, getClass().getName()
					+ ".findByPrimaryKey(" + accNo + ")");
		}

		return accAddiDto;
	}
	/**
	 * type is compared case-sensitively against "cb", "pg", "lp" and "Treaty"; any other value
	 * returns an FzAccDto with no fields set, and a null type throws NullPointerException. The
	 * three non-treaty branches differ in accKind (P, E or C) and in the number copied to
	 * recertifyNo.
	 */
	public FzAccDto accInit(String certifyNo, String type) throws SQLException,
			Exception {
		// copy acc info from cb,pg,lp or treaty
		FzAccDto fzAccDto = new FzAccDto();
		if (type.equals("cb")) {
			FciRepolicyDto fciRepolicyDto = new UIFciRepolicyAction()
					.findByPrimaryKey(certifyNo);
			fzAccDto.setClassCode(fciRepolicyDto.getClassCode());
			fzAccDto.setRiskCode(fciRepolicyDto.getRiskCode());
			fzAccDto.setAccKind("P");
			fzAccDto.setAccType("10");
			fzAccDto.setCurrency(fciRepolicyDto.getCurrency());
			fzAccDto.setComCode(fciRepolicyDto.getComCode());
			fzAccDto.setInsuredName(fciRepolicyDto.getInsuredName());
			fzAccDto.setUwYear(fciRepolicyDto.getUwYear());
			fzAccDto.setRepolicyNo(fciRepolicyDto.getRepolicyNo());
			// For "cb" the policy number fills both repolicyNo and recertifyNo.
			fzAccDto.setRecertifyNo(fciRepolicyDto.getRepolicyNo());
			// Settle type is "3" for class code "13" and "6" otherwise; the same rule repeats in
			// the "pg" and "lp" branches.
			if (fciRepolicyDto.getClassCode().equals("13")) {
				fzAccDto.setSettleType("3");
			} else {
				fzAccDto.setSettleType("6");
			}
		}
		if (type.equals("pg")) {
			FpiReendorDto fpiReendorDto = new UIFpiReendorAction()
					.findByPrimaryKey(certifyNo);
			fzAccDto.setClassCode(fpiReendorDto.getClassCode());
			fzAccDto.setRiskCode(fpiReendorDto.getRiskCode());
			fzAccDto.setAccKind("E");
			fzAccDto.setAccType("10");
			fzAccDto.setCurrency(fpiReendorDto.getCurrency());
			fzAccDto.setComCode(fpiReendorDto.getComCode());
			fzAccDto.setInsuredName(fpiReendorDto.getInsuredName());
			fzAccDto.setUwYear(fpiReendorDto.getUwYear());
			fzAccDto.setRepolicyNo(fpiReendorDto.getRepolicyNo());
			// Here recertifyNo is the endorsement number, not the policy number.
			fzAccDto.setRecertifyNo(fpiReendorDto.getReendorNo());
			if (fpiReendorDto.getClassCode().equals("13")) {
				fzAccDto.setSettleType("3");
			} else {
				fzAccDto.setSettleType("6");
			}
		}
		if (type.equals("lp")) {
			FliRepayDto fliRepayDto = new UIFliRepayAction()
					.findByPrimaryKey(certifyNo);
			fzAccDto.setClassCode(fliRepayDto.getClassCode());
			fzAccDto.setRiskCode(fliRepayDto.getRiskCode());
			fzAccDto.setAccKind("C");
			fzAccDto.setAccType("10");
			fzAccDto.setCurrency(fliRepayDto.getCurrency());
			fzAccDto.setComCode(fliRepayDto.getComCode());
			fzAccDto.setInsuredName(fliRepayDto.getInsuredName());
			fzAccDto.setUwYear(fliRepayDto.getUwYear());
			fzAccDto.setRepolicyNo(fliRepayDto.getRepolicyNo());
			// Here recertifyNo is the repayment number.
			fzAccDto.setRecertifyNo(fliRepayDto.getRepayNo());
			if (fliRepayDto.getClassCode().equals("13")) {
				fzAccDto.setSettleType("3");
			} else {
				fzAccDto.setSettleType("6");
			}
		}
		if(type.equals("Treaty")){
			FhTreatyDto fhTreatyDto  =new UIFhTreatyAction().findByPrimaryKey(certifyNo);
			// Treaty accounts use accType "11" and a fixed exchange rate of 1, and copy no
			// currency or company from the treaty.
			fzAccDto.setAccType("11");
			fzAccDto.setExchRate1(1);
			fzAccDto.setSepeFlag("0");
			fzAccDto.setReinsType("1");
			// Each one-letter period code maps to its display label; any other code leaves
			// periodType unset.
			if(fhTreatyDto.getAccPeriod().equals("Y")){
			fzAccDto.setPeriodType("年");
			}
			if(fhTreatyDto.getAccPeriod().equals("H")){
			fzAccDto.setPeriodType("半年");
			}
			if(fhTreatyDto.getAccPeriod().equals("Q")){
			fzAccDto.setPeriodType("季度");
			}
			if(fhTreatyDto.getAccPeriod().equals("M")){
			fzAccDto.setPeriodType("月");
			}
			fzAccDto.setAccKind("G");
			fzAccDto.setTreatyNo(fhTreatyDto.getTreatyNo());
			fzAccDto.setTreatyName(fhTreatyDto.getTreatyName());
			DateTime nowTime =new DateTime();
			// keep only the date part (yyyy-MM-dd) of the current time
			nowTime = new DateTime(DateTime.current().toString().substring(0,10));
			fzAccDto.setSettleDate(nowTime);
			
		}

		return fzAccDto;
	}

	/**
	 * Returns null when the treaty is not found; otherwise the list is built from the treaty's
	 * period code and its start and end dates.
	 */
	public Collection getAccPeriodSerial(String treatyNo) throws SQLException,
			Exception {
		FhTreatyDto fhTreatyDto = null;
		String accPeriod = "";
		DateTime startDate = null;
		DateTime endDate = null;
		fhTreatyDto = new UIFhTreatyAction()
				.findByPrimaryKey(treatyNo);
		if (fhTreatyDto != null) {
			accPeriod = fhTreatyDto.getAccPeriod();
			startDate = fhTreatyDto.getStartDate();
			endDate = fhTreatyDto.getEndDate();
			return getAccPeriodSerial(accPeriod, startDate, endDate);
		} else {
			return null;
		}

	}

	/**
	 * Only the years of the two dates count, so every calendar year from start to end is covered
	 * whole. Period code "M" over 2020 to 2021 gives 24 codes, "2020-01M" to "2021-12M". "Q" gives
	 * "2020-01Q" to "2020-04Q", "H" gives "-01H" and "-02H", and "Y" gives one "-01Y" per year.
	 * Any other code gives an empty list. An end year one before the start year also gives an
	 * empty list, and an earlier end year throws NegativeArraySizeException.
	 */
	private Collection getAccPeriodSerial(String accType, DateTime startDate,
			DateTime endDate) throws SQLException, Exception {
		Collection accPeriodSerial = new ArrayList();
		int startYear = startDate.getYear();
		int endYear = endDate.getYear();
		int i = 0, j = 0;
		String[] arrYear = new String[endYear - startYear + 1];
		for (i = 0; i < endYear - startYear + 1; i++) {
			arrYear[i] = String.valueOf(startYear + i);
		}
		for (j = 0; j < arrYear.length; j++) {
			if (accType.equals("M")) {
				for (i = 1; i <= 12; i++) {
					// Months below 10 get a leading zero so every code keeps the same width.
					if (i < 10) {
						accPeriodSerial.add(arrYear[j] + "-" + "0" + i + "M");
					} else {
						accPeriodSerial.add(arrYear[j] + "-" + i + "M");
					}
				}
			} else if (accType.equals("Q")) {
				for (i = 1; i <= 4; i++) {
					accPeriodSerial.add(arrYear[j] + "-" + "0" + i + "Q");
				}
			} else if (accType.equals("H")) {
				for (i = 1; i <= 2; i++) {
					accPeriodSerial.add(arrYear[j] + "-" + "0" + i + "H");
				}
			} else if (accType.equals("Y")) {
				accPeriodSerial.add(arrYear[j] + "-" + "0" + 1 + "Y");
			}

		}
		return accPeriodSerial;
	}

	/**
	 * Items flagged "C" add to the balance and every other flag subtracts: C 500 and D 200 give
	 * 300. An empty item list gives 0, and a null flag throws NullPointerException.
	 */
	public void calBalance(AccountDto accountDto) throws SQLException,
			Exception {
		String itemFlag = "";
		double balance = 0;
		FzItemDto fzItemDto = null;
		Iterator itfzitem = accountDto.getFzItemDtoList().iterator();
		System.out.println("--------calbalance"); 
		while (itfzitem.hasNext()) {
			fzItemDto = (FzItemDto) itfzitem.next();
			itemFlag = fzItemDto.getItemFlag();
			if (itemFlag.equals("C")) {
				balance += fzItemDto.getItemValue();
			} else {
				balance -= fzItemDto.getItemValue();
			}

		}
		FzAccDto fzAccDto = accountDto.getFzAccDto();
		fzAccDto.setBalance(balance);
		// balance and balance1 always get the same value.
		fzAccDto.setBalance1(balance);
		System.out.println("------balance" + "=" + balance);

	}
	/**
	 * Builds one detail row for every pair of item and plan, so 2 items and 3 plans give 6 rows.
	 * Each run discards the earlier rows and sets a fresh list on the account. If there are no
	 * plans, no rows are made.
	 */
	public void calPlanDetail(AccountDto accountDto) throws SQLException,
			Exception {
		DecimalFormat idecimalFormat = new DecimalFormat("0.00");
		DecimalFormat idecimalFormatOne = new DecimalFormat("0.0");
		int itemCount = 0, i = 0;
		double itemtot = 0;
		Iterator itfzitem = null;
		Iterator itfzplandetail = null;
		FzPlanDetailDto fzPlanDetailDto = new FzPlanDetailDto();
		FzPlanMainDto fzPlanMainDto = new FzPlanMainDto();
		FzItemDto fzItemDto = null;
		FzAccDto fzAccDto = accountDto.getFzAccDto();
		Collection fzItemDtoList = accountDto.getFzItemDtoList();
		Collection mergePlanDetailList = accountDto.getMergePlanDetailList(); 
		// The list read from the DTO is replaced at once, so details from a previous run are not
		// kept.
		mergePlanDetailList = new ArrayList();
		Collection mergePlanList = accountDto.getMergePlanList();
		itfzitem = fzItemDtoList.iterator();
		while (itfzitem.hasNext()) {
			fzItemDto = (FzItemDto) itfzitem.next();

			System.out.println("-------fzitem.size()" + fzItemDtoList.size());

			// A new plan iterator for each item means every item is split across all plans.
			Iterator itfzplan = mergePlanList.iterator();
			itemtot = 0;
			itemCount = 0;// init per itemtot
			while (itfzplan.hasNext()) {
				itemCount++;// counts the plans handled for this item
				fzPlanMainDto = (FzPlanMainDto) itfzplan.next();
				fzPlanDetailDto = new FzPlanDetailDto();
				// Reinsurance number and currency number are fixed at 1, matching the single plan
				// that calPlan builds.
				fzPlanDetailDto.setAccNo(accountDto.getFzAccDto().getAccNo());
				fzPlanDetailDto.setSerialNo(fzPlanMainDto.getSerialNo());
				fzPlanDetailDto.setReinsNo(1); 
				fzPlanDetailDto.setItemNo(fzItemDto.getItemNo());
				System.out.println("-----itemcunt=" + itemCount);
				fzPlanDetailDto.setItemCode(fzItemDto.getItemCode());
				System.out
						.println("---------fzPlanDetailDto.setItemCode" + fzPlanDetailDto.getItemCode());
				fzPlanDetailDto.setItemName(fzItemDto.getItemName());
				fzPlanDetailDto.setCurrency(fzItemDto.getCurrency());
				// Non-final rows get the plan's share of the item pro rata, e.g. plan balance 300
				// of account balance 1000 on item 500 gives 150.00, and none of it when the account
				// balance is zero; JPY rounds to one decimal, other currencies to two.
				if (itemCount != mergePlanList.size()) {
					if (fzItemDto.getCurrency().equals("JPY")) {
						fzPlanDetailDto.setItemValue(Double
								.parseDouble(idecimalFormatOne
										.format((fzAccDto.getBalance() == 0 ? 0 : fzPlanMainDto.getBalance()
												/ fzAccDto.getBalance())
												* fzItemDto.getItemValue())));
					} else {
						fzPlanDetailDto.setItemValue(Double
								.parseDouble(idecimalFormat
										.format((fzAccDto.getBalance() == 0 ? 0 : fzPlanMainDto.getBalance()
												/ fzAccDto.getBalance())
												* fzItemDto.getItemValue())));
					}
					System.out.println("------itemvalue=" + fzPlanDetailDto.getItemValue()); 
				} else {
					System.out.println("最后一项");
					System.out.println("fzItemDto.getItemValue()"
							+ fzItemDto.getItemValue());

					if (fzItemDto.getCurrency().equals("JPY")) {
						// Math.abs on the total keeps the remainder right for items not flagged
						// "C", whose running total goes negative, e.g. -150 still gives 500 - 150.
						fzPlanDetailDto.setItemValue(Math.abs(Double
								.parseDouble(idecimalFormatOne
										.format(fzItemDto.getItemValue()-Math.abs(itemtot)))));
					} else {
						fzPlanDetailDto.setItemValue(Math.abs(Double
								.parseDouble(idecimalFormat.
										format(fzItemDto.getItemValue()-Math.abs(itemtot)))));

					}
					System.out.println("------itemvalue=" + fzPlanDetailDto.getItemValue());

				}
				fzPlanDetailDto.setItemFlag(fzItemDto.getItemFlag());
				fzPlanDetailDto.setCurrNo(1);
				// The running total takes the item's sign: rows flagged "C" add to it and all
				// others subtract, which the remainder step above relies on.
				if(fzPlanDetailDto.getItemFlag().equals("C")){
					itemtot += fzPlanDetailDto.getItemValue();
				}else{
					itemtot-=fzPlanDetailDto.getItemValue();
				}
				System.out.println("itemtot"+itemtot);
				System.out.println("------add");
				mergePlanDetailList.add(fzPlanDetailDto);
			}
		}

		accountDto.setMergePlanDetailList(mergePlanDetailList);
	}
	public void update(AccountDto accountDto) throws SQLException, Exception {
		AccUpdateCommand accUpdateCommand = new AccUpdateCommand(accountDto);
		accUpdateCommand.execute();
	}
	/**
	 * Replaces any existing plan list with exactly one plan: serial number 1, one payment, the
	 * whole account balance, nothing paid, settle type "5" and status "0". The account's reinsurer
	 * code and name fill both the reinsurer fields and the F-prefixed reinsurer fields.
	 */
	public void calPlan(AccountDto accountDto) throws SQLException, Exception {
		DecimalFormat idecimalFormat = new DecimalFormat("0.00");
		DecimalFormat idecimalFormatOne = new DecimalFormat("0.0");
		FzPlanMainDto fzPlanMainDto = new FzPlanMainDto();
		FzAccDto fzAccDto = accountDto.getFzAccDto();
		Collection mergePlanList = new ArrayList();
		fzPlanMainDto.setAccNo(fzAccDto.getAccNo());
		fzPlanMainDto.setReinsNo(1); 
		fzPlanMainDto.setReinsCode(fzAccDto.getReinsCode());
		fzPlanMainDto.setReinsName(fzAccDto.getReinsName());
		fzPlanMainDto.setFReinsCode(fzAccDto.getReinsCode());
		fzPlanMainDto.setFReinsName(fzAccDto.getReinsName());
		fzPlanMainDto.setYourRef(fzAccDto.getYourRef());
		fzPlanMainDto.setPayTimes(1); 
		fzPlanMainDto.setSerialNo(1);
		fzPlanMainDto.setCurrency(fzAccDto.getCurrency());
		fzPlanMainDto.setBalance(fzAccDto.getBalance());
		fzPlanMainDto.setPaidValue(0);
		fzPlanMainDto.setSettleDate(fzAccDto.getSettleDate());
		fzPlanMainDto.setSettleType("5");
		fzPlanMainDto.setSettleStatus("0");
		fzPlanMainDto.setCurrNo(1);
		mergePlanList.add(fzPlanMainDto);

		accountDto.setMergePlanList(mergePlanList);
	}

	public void settleTreaty(String accNo,String comCode,String userCode) throws UserException,
			SQLException, Exception {
		AccSettleTreatyCommand accSettleTreatyCommand = new AccSettleTreatyCommand(accNo,comCode,userCode);
		accSettleTreatyCommand.execute();
	}
	/**
	 * Unlike settleTreaty, this is keyed by the recertify number rather than the account number.
	 */
	public void settleFac(String recertifyNo,String comCode,String userCode) throws UserException,
			SQLException, Exception {
		AccSettleFacCommand accSettleFacCommand = new AccSettleFacCommand(recertifyNo,comCode,userCode);
		accSettleFacCommand.execute();
	}	
}
