/*
 * Builds the print data for treaty reinsurance bills by turning account rows and their item rows
 * into printable line lists with subtotals. prepareAccTtyBList and prepareAccTtyRList each load
 * the treaty, call getAccTtyBList or getAccTtyRList to split every account into per-item rows and
 * merge them back by account key, then insert subtotal rows whenever the account type changes.
 * getAccTtyBatchList groups accounts by currency (and optionally company) and adds per-treaty and
 * overall totals, with prepareAccTtyBatchList rejecting an empty outcome. The remaining methods
 * pass their arguments to DBTtyNewTRListPrint and turn a null answer into a UserException.
 */
package com.sylarix.reins.out.bl.action.custom;

import com.sylarix.reins.common.dto.custom.AccTtyBDto;
import com.sylarix.reins.common.dto.custom.AccTtyRDto;
import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.common.dto.domain.FzItemDto;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFzAcc;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFzItem;
import com.sylarix.reins.function.insutil.bl.action.domain.BLPrpDcompanyAction;
import com.sylarix.reins.function.insutil.dto.domain.PrpDcompanyDto;
import com.sylarix.reins.out.dto.custom.AccTtyBListPrintDto;
import com.sylarix.reins.out.dto.custom.AccTtyRListPrintDto;
import com.sylarix.reins.out.dto.domain.FhTreatyDto;
import com.sylarix.reins.out.resource.dtofactory.custom.DBTtyNewTRListPrint;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhTreaty;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * 合约账单清单打印
 */

public class BLAccTtyListPrintAction {

	/**
	 * Works in three steps: load the treaty, fetch the merged account rows, then walk them adding
	 * one subtotal row per run of equal account type. The walk relies on getAccTtyBList returning
	 * rows already ordered by account type, because a type that reappears later opens a second
	 * group with its own subtotal.
	 */
	public AccTtyBListPrintDto prepareAccTtyBList(String treatyNo,
			String accPeriod, String printType, DBManager dbManager)
			throws SQLException, Exception {

		// 返回的结果
		AccTtyBListPrintDto accTtyBListPrintDto = new AccTtyBListPrintDto();

		// 临时结果集
		Collection accTtyBDtoList = null;
		// Receives the data rows and the inserted subtotal rows in print order, and becomes the
		// list handed to the caller.
		Collection accTtyBPrintDtoList = new ArrayList();

		// 临时变量
		FhTreatyDto fhTreatyDto = null;
		AccTtyBDto accTtyBDto = null;
		AccTtyBDto sumAccTtyBDto = null;
		// Holds the raw account type code of the group being summed; the empty start value marks
		// that no row has been read yet.
		String accType = "";
		String accKind = "";

		// 小计的变量
		double uBalance = 0, uPremium = 0, uComm = 0, uTax = 0, uLoss = 0,
				uCashCall = 0, uOther = 0, UOS = 0;

		// 临时的变量
		Iterator iterator = null;

		// 获得合约信息
		fhTreatyDto = new DBFhTreaty(dbManager).findByPrimaryKey(treatyNo);
		// A missing treaty stops the print before any account query is run.
		if (fhTreatyDto == null) {
			throw new UserException(-98, -12001, this.getClass().getName()
					+ ".prepareAccTtyBList(" + treatyNo + "," + accPeriod + ")");
		}

		// 确定账单类型

		if (printType.substring(0, 1).equals("L")) { // 内部
			// Only the first character of printType is tested, so printType must be at least one
			// character long or substring throws.
			accKind = "02";
		} else {
			accKind = "01";
		}

		// 获得按帐户及项目拆分的账单
		accTtyBDtoList = getAccTtyBList(treatyNo, accPeriod, accKind, dbManager);
		// Both a null and an empty result end in the UserException in the else branch, so a
		// successful return always holds at least one data row and one subtotal row.
		if (accTtyBDtoList != null && accTtyBDtoList.size() != 0) {
			// 处理合约
			fhTreatyDto.setTreatyName(fhTreatyDto.getTreatyName() + "——"
					+ fhTreatyDto.getRefNo());
			// These changes are made on the DTO returned by findByPrimaryKey and happen only when
			// there are rows to print; the period and the wrapped currency text are what the
			// header shows.
			fhTreatyDto.setAccPeriod(accPeriod);
			fhTreatyDto.setCurrency("分保币种(" + fhTreatyDto.getCurrency() + ")");

			// 处理业务
			iterator = accTtyBDtoList.iterator();
			while (iterator.hasNext()) {
				accTtyBDto = (AccTtyBDto) iterator.next();
				// The first row sets the group, so the change test below cannot fire on it.
				if (accType.equals("")) {
					accType = accTtyBDto.getAccType();
				}

				// 判断账单类型，如果变化了，则将合计放到结果集中，初始化临时变量
				if (!accTtyBDto.getAccType().equals(accType)) {
					// 加入小计
					sumAccTtyBDto = new AccTtyBDto();
					// A change in raw account type closes the previous group: its running U-column
					// sums go into a row labelled in AccNo and appended before the current row.
					// Example: types 0, 0, 1 give row1, row2, subtotal(row1+row2), row3, then the
					// final subtotal(row3).
					sumAccTtyBDto.setAccNo("合计");
					sumAccTtyBDto.setUBalance(uBalance);
					sumAccTtyBDto.setUPremium(uPremium);
					sumAccTtyBDto.setUComm(uComm);
					sumAccTtyBDto.setUTax(uTax);
					sumAccTtyBDto.setULoss(uLoss);
					sumAccTtyBDto.setUCashCall(uCashCall);
					sumAccTtyBDto.setUOther(uOther);
					sumAccTtyBDto.setUOS(UOS);
					accTtyBPrintDtoList.add(sumAccTtyBDto);

					// 初始化账单类型, 小计
					accType = accTtyBDto.getAccType();
					// Resetting after the subtotal row has been built means the current row's
					// amounts are added only to the new group.
					uBalance = 0;
					uPremium = 0;
					uComm = 0;
					uTax = 0;
					uLoss = 0;
					uCashCall = 0;
					uOther = 0;
					UOS = 0;
				}

				// 设置账单类型的名称
				if (accTtyBDto.getAccType().equals("0")) {
					// The readable label replaces the code only after the group test, because
					// accType is set from the raw code; renaming first would make the next row of
					// the same type look like a new group.
					accTtyBDto.setAccType("基本");
				} else {
					accTtyBDto.setAccType("附加");
				}

				// 汇总小计
				uBalance += accTtyBDto.getUBalance();
				// Only the U-prefixed amounts are summed; the other amount columns of the rows are
				// not carried into the subtotal rows.
				uPremium += accTtyBDto.getUPremium();
				uComm += accTtyBDto.getUComm();
				uTax += accTtyBDto.getUTax();
				uLoss += accTtyBDto.getULoss();
				uCashCall += accTtyBDto.getUCashCall();
				uOther += accTtyBDto.getUOther();
				UOS += accTtyBDto.getUOS();

				// 加入临时集合
				accTtyBPrintDtoList.add(accTtyBDto);
			}

			// 加合计
			sumAccTtyBDto = new AccTtyBDto();
			// This last row is the subtotal of the final account type group only, not a grand
			// total over all groups.
			sumAccTtyBDto.setAccNo("合计");
			sumAccTtyBDto.setUBalance(uBalance);
			sumAccTtyBDto.setUPremium(uPremium);
			sumAccTtyBDto.setUComm(uComm);
			sumAccTtyBDto.setUTax(uTax);
			sumAccTtyBDto.setULoss(uLoss);
			sumAccTtyBDto.setUCashCall(uCashCall);
			sumAccTtyBDto.setUOther(uOther);
			sumAccTtyBDto.setUOS(UOS);
			accTtyBPrintDtoList.add(sumAccTtyBDto);

			// 赋值结果
			accTtyBListPrintDto.setAccTtyBList(accTtyBPrintDtoList);
			accTtyBListPrintDto.setFhTreatyDto(fhTreatyDto);
		} else {
			throw new UserException(-98, -12004, this.getClass().getName()
					+ ".prepareAccTtyBList(" + treatyNo + "," + accPeriod + ")");
		}

		return accTtyBListPrintDto;
	}

	/**
	 * Same flow as prepareAccTtyBList but for the R-type rows: sectionNo narrows the account
	 * query, the amounts summed are the plain columns plus share rate, and the treaty currency
	 * text is left unchanged.
	 */
	public AccTtyRListPrintDto prepareAccTtyRList(String treatyNo,
			String accPeriod, String printType, String sectionNo,
			DBManager dbManager) throws SQLException, Exception {

		// 返回的结果
		AccTtyRListPrintDto accTtyRListPrintDto = new AccTtyRListPrintDto();

		// 临时结果集
		Collection accTtyRDtoList = null;
		Collection accTtyRPrintDtoList = new ArrayList();

		// 临时变量
		FhTreatyDto fhTreatyDto = null;
		AccTtyRDto accTtyRDto = null;
		AccTtyRDto sumAccTtyRDto = null;
		String accType = "";
		String accKind = "";

		// 小计的变量
		double balance = 0, premium = 0, comm = 0, tax = 0, loss = 0,
				cashCall = 0, shareRate = 0, OS = 0;

		// 临时的变量
		Iterator iterator = null;

		// 获得合约信息
		fhTreatyDto = new DBFhTreaty(dbManager).findByPrimaryKey(treatyNo);
		if (fhTreatyDto == null) {
			throw new UserException(-98, -12001, this.getClass().getName()
					+ ".prepareAccTtyRList(" + treatyNo + "," + accPeriod + ")");
		}

		// 确定账单类型

		if (printType.substring(0, 1).equals("L")) { // 内部
			// As in the B variant, the first character of printType picks between two account kind
			// codes passed straight to the account query.
			accKind = "12";
		} else {
			accKind = "11";
		}

		// 获得按帐户及项目拆分的账单
		accTtyRDtoList = getAccTtyRList(treatyNo, accPeriod, accKind, sectionNo,
				dbManager);

		// A null or empty list ends in the UserException in the else branch rather than returning
		// an empty print DTO.
		if (accTtyRDtoList != null && accTtyRDtoList.size() != 0) {
			// 处理合约
			fhTreatyDto.setTreatyName(fhTreatyDto.getTreatyName() + "——"
					+ fhTreatyDto.getRefNo());
			fhTreatyDto.setAccPeriod(accPeriod);

			// 处理业务
			iterator = accTtyRDtoList.iterator();
			while (iterator.hasNext()) {
				accTtyRDto = (AccTtyRDto) iterator.next();
				if (accType.equals("")) {
					// Starts the first group from the first row's raw account type.
					accType = accTtyRDto.getAccType();
				}

				// 判断账单类型，如果变化了，则将合计放到结果集中，初始化临时变量
				if (!accTtyRDto.getAccType().equals(accType)) {
					// 加入小计
					sumAccTtyRDto = new AccTtyRDto();
					// Emits the subtotal of the finished group before the first row of the next
					// type is added, so each subtotal sits directly under its group.
					sumAccTtyRDto.setAccNo("合计");
					sumAccTtyRDto.setBalance(balance);
					sumAccTtyRDto.setPremium(premium);
					sumAccTtyRDto.setComm(comm);
					sumAccTtyRDto.setTax(tax);
					sumAccTtyRDto.setLoss(loss);
					sumAccTtyRDto.setCashCall(cashCall);
					sumAccTtyRDto.setShareRate(shareRate);
					sumAccTtyRDto.setOS(OS);
					accTtyRPrintDtoList.add(sumAccTtyRDto);

					// 初始化账单类型, 小计
					accType = accTtyRDto.getAccType();
					balance = 0;
					premium = 0;
					comm = 0;
					tax = 0;
					loss = 0;
					cashCall = 0;
					shareRate = 0;
					OS = 0;

				}

				// 设置账单类型的名称
				if (accTtyRDto.getAccType().equals("0")) {
					// Relabelled after the group test for the same reason as in the B variant:
					// accType keeps the raw code for comparison.
					accTtyRDto.setAccType("基本");
				} else {
					accTtyRDto.setAccType("附加");
				}

				// 汇总小计
				balance += accTtyRDto.getBalance();
				// Share rates are summed like the money columns, so a subtotal of two rows at 0.3
				// each shows 0.6.
				premium += accTtyRDto.getPremium();
				comm += accTtyRDto.getComm();
				tax += accTtyRDto.getTax();
				loss += accTtyRDto.getLoss();
				cashCall += accTtyRDto.getCashCall();
				shareRate += accTtyRDto.getShareRate();
				OS += accTtyRDto.getOS();

				// 加入临时集合
				accTtyRPrintDtoList.add(accTtyRDto);
			}

			// 加合计
			sumAccTtyRDto = new AccTtyRDto();
			// Closes the last group; with a single account type the list is the rows followed by
			// one subtotal.
			sumAccTtyRDto.setAccNo("合计");
			sumAccTtyRDto.setBalance(balance);
			sumAccTtyRDto.setPremium(premium);
			sumAccTtyRDto.setComm(comm);
			sumAccTtyRDto.setTax(tax);
			sumAccTtyRDto.setLoss(loss);
			sumAccTtyRDto.setCashCall(cashCall);
			sumAccTtyRDto.setShareRate(shareRate);
			sumAccTtyRDto.setOS(OS);
			accTtyRPrintDtoList.add(sumAccTtyRDto);

			// 赋值结果
			accTtyRListPrintDto.setAccTtyRList(accTtyRPrintDtoList);
			accTtyRListPrintDto.setFhTreatyDto(fhTreatyDto);
		} else {
			throw new UserException(-98, -12004, this.getClass().getName()
					+ ".prepareAccTtyRList(" + treatyNo + "," + accPeriod + ")");
		}
		return accTtyRListPrintDto;
	}

	/**
	 * 取得合同分保清单信息列表
	 * 
	 * @param treatyNo
	 * @param accPeriod
	 * @param reinsCode
	 * @param sectionNo
	 * @param currency
	 * @param acckind
	 * @param dbManager
	 * @return
	 * @throws SQLException
	 * @throws Exception
	 */
	public Collection prepareAccTtyNewTRList(String treatyNo, String accPeriod,
			String reinsCode, String sectionNo, String currency, String acckind,
			DBManager dbManager) throws SQLException, Exception {
		// 返回的结果
		Collection accTtyNewTRListPrintList = null;
		// Returns whatever findByConditions yields; only a null result is treated as an error, so
		// an empty collection passes through to the caller.
		DBTtyNewTRListPrint dbTtyNewTRListPrint = new DBTtyNewTRListPrint();
		accTtyNewTRListPrintList = dbTtyNewTRListPrint.findByConditions(
				treatyNo, accPeriod, reinsCode, sectionNo, currency, acckind,
				dbManager);
		// The message carries treatyNo, accPeriod, reinsCode and the DBManager's string form for
		// the log.
		if (accTtyNewTRListPrintList == null) {
			throw new UserException(-98, -12001, this.getClass().getName()
					+ ".prepareAccTtyNewTRList(" + treatyNo + ", " + accPeriod
					+ ", " + reinsCode + ", " + dbManager + ")");
		}
		return accTtyNewTRListPrintList;
	}

	/**
	 * 根据合同号，账期，区分分保币种取得分保清单列表
	 * 
	 * @param treatyNo
	 * @param accPeriod
	 * @param sectionNo
	 * @param currency
	 * @param acckind
	 * @param dbManager
	 * @return
	 * @throws SQLException
	 * @throws Exception
	 */
	public Collection prepareAccTtyNewTRByCurrencyList(String treatyNo,
			String accPeriod, String sectionNo, String currency,
			String acckind, DBManager dbManager) throws SQLException, Exception {
		Collection accTtyNewTRByCurrencyList = null;
		// Queries by treaty, period, section, currency and kind; no reinsCode is passed in this
		// variant.
		DBTtyNewTRListPrint dbTtyNewTRListPrint = new DBTtyNewTRListPrint();
		accTtyNewTRByCurrencyList = dbTtyNewTRListPrint
				.queryTtyNewTRReinsByCurrencyList(treatyNo, accPeriod,
						sectionNo, currency, acckind, dbManager);
		// Null becomes a UserException; an empty collection is returned as is.
		if (accTtyNewTRByCurrencyList == null) {
			throw new UserException(-98, -12001, this.getClass().getName()
					+ ".prepareAccTtyNewTRByCurrencyList(" + treatyNo + ", "
					+ accPeriod + ", " + acckind + ", " + dbManager + ")");
		}
		return accTtyNewTRByCurrencyList;
	}

	/**
	 * 根据合同号、账期、区分币种取得分保清单的大小列表
	 * 
	 * @param treatyNo
	 * @param accPeriod
	 * @param sectionNo
	 * @param currency
	 * @param acckind
	 * @param dbManager
	 * @return
	 * @throws SQLException
	 * @throws Exception
	 */
	public Collection accTtyNewTRByCurrencySizeList(String treatyNo,
			String accPeriod, String sectionNo, String currency,
			String acckind, DBManager dbManager) throws SQLException, Exception {
		Collection accTtyNewTRByCurrencyReinsSizeList = null;
		// Delegates the size query to DBTtyNewTRListPrint with the same arguments as
		// prepareAccTtyNewTRByCurrencyList.
		DBTtyNewTRListPrint dbTtyNewTRListPrint = new DBTtyNewTRListPrint();
		accTtyNewTRByCurrencyReinsSizeList = dbTtyNewTRListPrint
				.queryTtyNewTRReinsByCurrencySize(treatyNo, accPeriod,
						sectionNo, currency, acckind, dbManager);
		if (accTtyNewTRByCurrencyReinsSizeList == null) {
			throw new UserException(-98, -12001, this.getClass().getName()
					+ ".accTtyNewTRByCurrencyReinsSizeList(" + treatyNo + ", "
					+ accPeriod + ", " + acckind + ", " + dbManager + ")");
		}
		return accTtyNewTRByCurrencyReinsSizeList;
	}

	/**
	 * 根据账期、接受公司、区分币种取得分保清单的大小列表
	 * 
	 * @return Collection
	 * @throws Exception
	 */
	public Collection accTtyNewTRByReinsCodeCurrencySizeList(String accPeriod,
			String reinsCode, String acckind, DBManager dbManager)
			throws SQLException, Exception {
		Collection accTtyNewTRByCurrencyReinsSizeList = null;
		DBTtyNewTRListPrint dbTtyNewTRListPrint = new DBTtyNewTRListPrint();
		// Selects by period, reinsurer and kind only, across all treaties.
		accTtyNewTRByCurrencyReinsSizeList = dbTtyNewTRListPrint
				.queryTtyNewTRReinsByReinsCodeCurrencySize(accPeriod,
						reinsCode, acckind, dbManager);
		if (accTtyNewTRByCurrencyReinsSizeList == null) {
			throw new UserException(-98, -12001, this.getClass().getName()
					+ ".accTtyNewTRByReinsCodeCurrencySizeList(" + accPeriod
					+ ", " + reinsCode + ", " + acckind + ", " + dbManager
					+ ")");
		}
		return accTtyNewTRByCurrencyReinsSizeList;
	}

	/**
	 * 取得合同分保清单的大小列表
	 * 
	 * @param treatyNo
	 * @param accPeriod
	 * @param reinsCode
	 * @param sectionNo
	 * @param currency
	 * @param acckind
	 * @param dbManager
	 * @return
	 * @throws SQLException
	 * @throws Exception
	 */
	public Collection accTtyNewTRReinsSizeList(String treatyNo,
			String accPeriod, String reinsCode, String sectionNo,
			String currency, String acckind, DBManager dbManager)
			throws SQLException, Exception {
		// 返回的结果
		Collection accTtyNewTRReinsSizeList = null;
		// Same guard as the other delegates: only a null collection raises the UserException.
		DBTtyNewTRListPrint dbTtyNewTRListPrint = new DBTtyNewTRListPrint();
		accTtyNewTRReinsSizeList = dbTtyNewTRListPrint
				.queryTtyNewTRReinsSizeList(treatyNo, accPeriod, reinsCode,
						sectionNo, currency, acckind, dbManager);
		if (accTtyNewTRReinsSizeList == null) {
			throw new UserException(-98, -12001, this.getClass().getName()
					+ ".prepareAccTtyNewTRList(" + treatyNo + ", " + accPeriod
					+ ", " + reinsCode + ", " + acckind + ", " + dbManager + ")");
		}
		return accTtyNewTRReinsSizeList;
	}

	/**
	 * 获得按帐户及项目拆分的账单
	 * 
	 * @return
	 */

	public Collection getAccTtyBList(String treatyNo, String accPeriod,
			String accType, DBManager dbManager) throws SQLException, Exception {
		// 临时结果集
		Collection accTtyBList = new ArrayList();
		// Fetches account rows, attaches one derived row per bill item, then merges rows with
		// identical account key fields into one row per account whose amounts are the sums.
		// Returns null when no accounts match, which callers treat as nothing to print.
		Collection accTtyBDtoList = null;
		Collection fzItemDtoList = null;

		// 临时变量
		Iterator iterator = null;
		Iterator itItem = null;
		Iterator itTot = null;
		String accNo = "";
		boolean find = false;
		AccTtyBDto accTtyBDto = null;
		AccTtyBDto newAccTtyBDto = null;
		FzItemDto fzItemDto = null;
		// Stays empty unless accPeriod names a quarter, in which case it becomes the OR condition
		// passed to DBFzAcc. accPeriod must be at least eight characters or substring throws.
		String periodWhere = "";

		// 根据条件，加工出实际的账单期
		if (accPeriod.substring(5, 8).equals("01Q")) {
			// A quarter period is widened to its three month periods plus the quarter itself; for
			// YYYY-01Q the condition matches YYYY-01M, YYYY-02M, YYYY-03M and YYYY-01Q, with the
			// year taken from the first four characters.
			periodWhere = " fzacc.AccPeriod ='" + accPeriod.substring(0, 4)
					+ "-01M' Or fzacc.AccPeriod ='"
					+ accPeriod.substring(0, 4) + "-02M' Or fzacc.AccPeriod ='"
					+ accPeriod.substring(0, 4) + "-03M' Or fzacc.AccPeriod ='"
					+ accPeriod.substring(0, 4) + "-01Q'";
		}
		if (accPeriod.substring(5, 8).equals("02Q")) {
			periodWhere = " fzacc.AccPeriod ='" + accPeriod.substring(0, 4)
					+ "-04M' Or fzacc.AccPeriod ='"
					+ accPeriod.substring(0, 4) + "-05M' Or fzacc.AccPeriod ='"
					+ accPeriod.substring(0, 4) + "-06M' Or fzacc.AccPeriod ='"
					+ accPeriod.substring(0, 4) + "-02Q'";
		}
		if (accPeriod.substring(5, 8).equals("03Q")) {
			periodWhere = " fzacc.AccPeriod ='" + accPeriod.substring(0, 4)
					+ "-07M' Or fzacc.AccPeriod ='"
					+ accPeriod.substring(0, 4) + "-08M' Or fzacc.AccPeriod ='"
					+ accPeriod.substring(0, 4) + "-09M' Or fzacc.AccPeriod ='"
					+ accPeriod.substring(0, 4) + "-03Q'";
		}
		if (accPeriod.substring(5, 8).equals("04Q")) {
			periodWhere = " fzacc.AccPeriod ='" + accPeriod.substring(0, 4)
					+ "-10M' Or fzacc.AccPeriod ='"
					+ accPeriod.substring(0, 4) + "-11M' Or fzacc.AccPeriod ='"
					+ accPeriod.substring(0, 4) + "-12M' Or fzacc.AccPeriod ='"
					+ accPeriod.substring(0, 4) + "-04Q'";
		}

		// 按帐查询
		accTtyBDtoList = new DBFzAcc(dbManager).getAccTtyBList(treatyNo,
				periodWhere, accType);

		// Items are queried only when there are accounts; the else branch returns null.
		if (accTtyBDtoList != null && accTtyBDtoList.size() != 0) {
			// 查询帐单的所有项目
			fzItemDtoList = new ArrayList();
			for (iterator = accTtyBDtoList.iterator(); iterator.hasNext();) {
				// Items are collected account by account in the same order as the account rows,
				// which the split loop below needs because it reads both lists in step.
				fzItemDtoList.addAll(new DBFzItem(dbManager).getAccItemList(((AccTtyBDto) iterator.next()).getAccNo()));
			}

			// 申明一个临时的FzItemDto
			fzItemDto = new FzItemDto();
			// A blank FzItemDto is appended as the last element, so the unconditional
			// itItem.next() after the last real item still has something to return instead of
			// throwing NoSuchElementException.
			fzItemDtoList.add(fzItemDto);
			// One item iterator is shared across all accounts; each account picks up where the
			// previous one stopped.
			itItem = fzItemDtoList.iterator();

			// 按项目拆分账
			iterator = accTtyBDtoList.iterator();
			while (iterator.hasNext()) {

				// 复制临时账单
				accTtyBDto = (AccTtyBDto) iterator.next();
				accNo = accTtyBDto.getAccNo();
				// The account row goes into the list before its item rows, so it becomes the first
				// row of its key in the merge below and collects their sums.
				accTtyBList.add(accTtyBDto);

				// 拆分
				while (itItem.hasNext()) {
					// 为项目开始和分账帐没有切换作准备
					if (fzItemDto == null || fzItemDto.getAccNo().equals("")) {
						// A null held item or one with an empty account number is replaced by the
						// next item; otherwise the item left over from the previous account's
						// break is reused for the current account.
						fzItemDto = (FzItemDto) itItem.next();
					}

					// 处理按项目拆分账
					// 判断是否进入下个分账，如果是进入下个分账，则退出循环查询下个分账
					if (fzItemDto.getAccNo().equals(accNo)) {
						// 如果该项目为贷方，修改符号
						if (fzItemDto.getItemFlag().equals("D")) {
							// The flip is applied to the FzItemDto itself, both columns, so a D
							// item of 20 and 30 becomes -20 and -30 before it is filed under its
							// item code.
							fzItemDto.setItemValue(-1.0
									* fzItemDto.getItemValue());
							fzItemDto.setItemValue1(-1.0
									* fzItemDto.getItemValue1());
						}
						// The new row copies every field that the merge step compares, so it
						// always falls into the same bucket as its account row.
						newAccTtyBDto = new AccTtyBDto();
						newAccTtyBDto.setAccDate(accTtyBDto.getAccDate());
						newAccTtyBDto.setAccPeriod(accTtyBDto.getAccPeriod());
						newAccTtyBDto.setAccType(accTtyBDto.getAccType());
						newAccTtyBDto.setComCode(accTtyBDto.getComCode());
						newAccTtyBDto.setComName(accTtyBDto.getComName());
						newAccTtyBDto.setUwYear(accTtyBDto.getUwYear());
						newAccTtyBDto.setAccNo(accTtyBDto.getAccNo());
						newAccTtyBDto.setCurrency(accTtyBDto.getCurrency());
						// 归入相关项目
						if (fzItemDto.getItemCode().equals("01")) { // 01项目 账单保费
							newAccTtyBDto.setPremium(fzItemDto.getItemValue());
							newAccTtyBDto
									.setUPremium(fzItemDto.getItemValue1());

						} else if (fzItemDto.getItemCode().equals("02")) {// 02项目
																			// 扣手续费
							newAccTtyBDto.setComm(fzItemDto.getItemValue());
							newAccTtyBDto.setUComm(fzItemDto.getItemValue1());

						} else if (fzItemDto.getItemCode().equals("03")) { // 03项目
																			// 营业税
							newAccTtyBDto.setTax(fzItemDto.getItemValue());
							newAccTtyBDto.setUTax(fzItemDto.getItemValue1());

						} else if (fzItemDto.getItemCode().equals("11")) { // 11项目
																			// 赔款
							newAccTtyBDto.setLoss(fzItemDto.getItemValue());
							newAccTtyBDto.setULoss(fzItemDto.getItemValue1());

						} else if (fzItemDto.getItemCode().equals("12")) { // 12项目
																			// 现金赔款
							newAccTtyBDto
									.setCashCall(fzItemDto.getItemValue());
							newAccTtyBDto.setUCashCall(fzItemDto
									.getItemValue1());

						} else {
							newAccTtyBDto.setOther(fzItemDto.getItemValue());
							newAccTtyBDto.setUOther(fzItemDto.getItemValue1());
						}

						// 加入结果集
						accTtyBList.add(newAccTtyBDto);
						// Advances to the next item for the same account; after the last real item
						// this returns the blank placeholder, whose account number will not match
						// and ends the inner loop.
						fzItemDto = (FzItemDto) itItem.next();

					} else { // 进入下个分保帐
						// A mismatched item is not consumed; it stays in fzItemDto and is tested
						// against the next account. If items are out of account order, every
						// following account breaks here at once and gets no item rows.
						break;
					}
				}
			}

			// 汇总
			accTtyBDtoList = new ArrayList();

			// Each row is compared with every bucket collected so far, so rows merge into the
			// first earlier row with the same key, and bucket order follows first appearance.
			iterator = accTtyBList.iterator();
			while (iterator.hasNext()) {
				accTtyBDto = (AccTtyBDto) iterator.next();
				find = false;

				// 如果临时结果集中有相同的分账且币种相同则累加到那里
				itTot = accTtyBDtoList.iterator();
				while (itTot.hasNext()) {
					newAccTtyBDto = (AccTtyBDto) itTot.next();
					// 判断帐户各字段及币种是否相等，如果相等，则累加
					if (newAccTtyBDto.getAccType().equals(
							accTtyBDto.getAccType())
							&& newAccTtyBDto.getAccDate().toString().equals(
									accTtyBDto.getAccDate().toString())
							&& newAccTtyBDto.getAccPeriod().equals(
									accTtyBDto.getAccPeriod())
							&& newAccTtyBDto.getComCode().equals(
									accTtyBDto.getComCode())
							&& newAccTtyBDto.getComName().equals(
									accTtyBDto.getComName())
							&& newAccTtyBDto.getUwYear().equals(
									accTtyBDto.getUwYear())
							&& newAccTtyBDto.getAccNo().equals(
									accTtyBDto.getAccNo())
							&& newAccTtyBDto.getCurrency().equals(
									accTtyBDto.getCurrency())) {

						// On a key match every amount column is added into the bucket row in
						// place. Example: an account row plus an 01 item of 100 and a D-flagged 02
						// item of 20 end as one row with premium increased by 100 and comm by -20.
						newAccTtyBDto.setBalance(newAccTtyBDto.getBalance()
								+ accTtyBDto.getBalance());
						newAccTtyBDto.setPremium(newAccTtyBDto.getPremium()
								+ accTtyBDto.getPremium());
						newAccTtyBDto.setComm(newAccTtyBDto.getComm()
								+ accTtyBDto.getComm());
						newAccTtyBDto.setTax(newAccTtyBDto.getTax()
								+ accTtyBDto.getTax());
						newAccTtyBDto.setLoss(newAccTtyBDto.getLoss()
								+ accTtyBDto.getLoss());
						newAccTtyBDto.setCashCall(newAccTtyBDto.getCashCall()
								+ accTtyBDto.getCashCall());
						newAccTtyBDto.setOther(newAccTtyBDto.getOther()
								+ accTtyBDto.getOther());
						newAccTtyBDto.setOS(newAccTtyBDto.getOS()
								+ accTtyBDto.getOS());

						newAccTtyBDto.setUBalance(newAccTtyBDto.getUBalance()
								+ accTtyBDto.getUBalance());
						newAccTtyBDto.setUPremium(newAccTtyBDto.getUPremium()
								+ accTtyBDto.getUPremium());
						newAccTtyBDto.setUComm(newAccTtyBDto.getUComm()
								+ accTtyBDto.getUComm());
						newAccTtyBDto.setUTax(newAccTtyBDto.getUTax()
								+ accTtyBDto.getUTax());
						newAccTtyBDto.setULoss(newAccTtyBDto.getULoss()
								+ accTtyBDto.getULoss());
						newAccTtyBDto.setUCashCall(newAccTtyBDto
								.getUCashCall()
								+ accTtyBDto.getUCashCall());
						newAccTtyBDto
								.setUOther(newAccTtyBDto.getUOther()
										+ accTtyBDto.getUOther());
						newAccTtyBDto
								.setUOS(newAccTtyBDto.getUOS()
										+ accTtyBDto.getUOS());
						// ExchRate1 is summed like the amounts, so a bucket holding three rows
						// carries the sum of their three ExchRate1 values.
						newAccTtyBDto.setExchRate1(newAccTtyBDto
								.getExchRate1()
								+ accTtyBDto.getExchRate1());

						find = true;
						break; // 退出查找
					}
				}

				// 没找到，把帐加入集合
				if (!find) {
					// A row with a new key becomes a bucket itself and is returned as part of the
					// result.
					accTtyBDtoList.add(accTtyBDto);
				}
			}

		} else {
			// Null rather than an empty list signals that no account matched.
			return null;
		}
		return accTtyBDtoList;
	}

	/**
	 * 获得按帐户及项目拆分的账单
	 * 
	 * @return
	 */

	public Collection getAccTtyRList(String treatyNo, String accPeriod,
			String accType, String sectionNo, DBManager dbManager)
			throws SQLException, Exception {
		// 临时结果集
		Collection accTtyRList = new ArrayList();
		// Same split-and-merge as getAccTtyBList, but the period is used as given and items are
		// fetched in one query by treaty, period and kind; sectionNo filters only the accounts, so
		// the item list must still follow the account order for the pairing to hold.
		Collection accTtyRDtoList = null;
		Collection fzItemDtoList = null;

		// 临时变量
		Iterator iterator = null;
		Iterator itItem = null;
		Iterator itTot = null;

		String accNo = "";
		boolean find = false;
		AccTtyRDto accTtyRDto = null;
		AccTtyRDto newAccTtyRDto = null;
		FzItemDto fzItemDto = null;

		// 按帐查询
		accTtyRDtoList = new DBFzAcc(dbManager).getAccTtyRList(treatyNo,
				accPeriod, accType, sectionNo);
		if (accTtyRDtoList != null && accTtyRDtoList.size() != 0) {
			// 查询帐单的所有项目
			fzItemDtoList = new DBFzItem(dbManager).getAccTtyRItemList(
					treatyNo, accPeriod, accType);

			// 申明一个临时的FzItemDto
			fzItemDto = new FzItemDto();
			// Placeholder at the end of the items, serving the same purpose as in getAccTtyBList:
			// the last itItem.next() returns it instead of throwing.
			fzItemDtoList.add(fzItemDto);
			itItem = fzItemDtoList.iterator();

			// 按项目拆分账
			iterator = accTtyRDtoList.iterator();
			while (iterator.hasNext()) {

				// 复制临时账单
				accTtyRDto = (AccTtyRDto) iterator.next();
				accNo = accTtyRDto.getAccNo();
				accTtyRList.add(accTtyRDto);

				// 拆分
				while (itItem.hasNext()) {
					// 为项目开始和分账帐没有切换作准备
					if (fzItemDto == null || fzItemDto.getAccNo().equals("")) {
						fzItemDto = (FzItemDto) itItem.next();
					}

					// 处理按项目拆分账
					// 判断是否进入下个分账，如果是进入下个分账，则退出循环查询下个分账
					if (fzItemDto.getAccNo().equals(accNo)) {
						// 如果该项目为贷方，修改符号
						if (fzItemDto.getItemFlag().equals("D")) {
							// Only ItemValue is negated; this row type has no second value column.
							fzItemDto.setItemValue(-1.0
									* fzItemDto.getItemValue());
						}
						newAccTtyRDto = new AccTtyRDto();
						newAccTtyRDto.setAccNo(accTtyRDto.getAccNo());
						newAccTtyRDto.setAccPeriod(accTtyRDto.getAccPeriod());
						newAccTtyRDto.setAccType(accTtyRDto.getAccType());
						newAccTtyRDto.setReinsCode(accTtyRDto.getReinsCode());
						newAccTtyRDto.setReinsName(accTtyRDto.getReinsName());
						// Share rate is copied so the item rows match their account row in the
						// merge, which compares share rate as part of the key.
						newAccTtyRDto.setShareRate(accTtyRDto.getShareRate());

						// 归入相关项目
						if (fzItemDto.getItemCode().equals("01")) { // 01项目
																	// 保费
							newAccTtyRDto.setPremium(fzItemDto.getItemValue());

						} else if (fzItemDto.getItemCode().equals("02")) {// 02项目
																			// 手续费
							newAccTtyRDto.setComm(fzItemDto.getItemValue());

						} else if (fzItemDto.getItemCode().equals("03")) { // 03项目
																			// 营业税
							newAccTtyRDto.setTax(fzItemDto.getItemValue());

						} else if (fzItemDto.getItemCode().equals("11")) { // 11项目
																			// 赔款
							newAccTtyRDto.setLoss(fzItemDto.getItemValue());

						} else if (fzItemDto.getItemCode().equals("12")) { // 12项目
																			// 现金赔款
							newAccTtyRDto.setCashCall(fzItemDto.getItemValue());

						} else {
							newAccTtyRDto.setOther(fzItemDto.getItemValue());
						}

						// 加入结果集
						accTtyRList.add(newAccTtyRDto);
						fzItemDto = (FzItemDto) itItem.next();

					} else { // 进入下个分保帐
						break;
					}
				}
			}

			// 汇总
			accTtyRDtoList = new ArrayList();

			iterator = accTtyRList.iterator();
			while (iterator.hasNext()) {
				accTtyRDto = (AccTtyRDto) iterator.next();
				find = false;

				// Share rates are compared with ==, so two rows of one account merge only when
				// their share rates are exactly equal doubles.
				itTot = accTtyRDtoList.iterator();
				while (itTot.hasNext()) {
					newAccTtyRDto = (AccTtyRDto) itTot.next();

					// 判断除币种和币别ID外其他字段是否相等，如果相等，则累加
					if (newAccTtyRDto.getAccType().equals(
							accTtyRDto.getAccType())
							&& newAccTtyRDto.getAccPeriod().equals(
									accTtyRDto.getAccPeriod())
							&& newAccTtyRDto.getReinsCode().equals(
									accTtyRDto.getReinsCode())
							&& newAccTtyRDto.getReinsName().equals(
									accTtyRDto.getReinsName())
							&& newAccTtyRDto.getAccNo().equals(
									accTtyRDto.getAccNo())
							&& newAccTtyRDto.getShareRate() == accTtyRDto
									.getShareRate()) {

						newAccTtyRDto.setBalance(newAccTtyRDto.getBalance()
								+ accTtyRDto.getBalance());
						newAccTtyRDto.setPremium(newAccTtyRDto.getPremium()
								+ accTtyRDto.getPremium());
						newAccTtyRDto.setComm(newAccTtyRDto.getComm()
								+ accTtyRDto.getComm());
						newAccTtyRDto.setTax(newAccTtyRDto.getTax()
								+ accTtyRDto.getTax());
						newAccTtyRDto.setLoss(newAccTtyRDto.getLoss()
								+ accTtyRDto.getLoss());
						newAccTtyRDto.setCashCall(newAccTtyRDto.getCashCall()
								+ accTtyRDto.getCashCall());
						newAccTtyRDto.setOther(newAccTtyRDto.getOther()
								+ accTtyRDto.getOther());
						newAccTtyRDto.setOS(newAccTtyRDto.getOS()
								+ accTtyRDto.getOS());

						find = true;
						break; // 退出查找
					}
				}

				// 没找到，把帐加入集合
				if (!find) {
					accTtyRDtoList.add(accTtyRDto);
				}
			}
		} else {
			// As in the B helper, no matching account yields null, which prepareAccTtyRList turns
			// into a UserException.
			return null;
		}

		return accTtyRDtoList;
	}

	/**
	 * 按分保币别取得批量账单，每个币别一组，含合同小计和合计
	 * 
	 * @return
	 */

	public Collection getAccTtyBatchList(String accPeriod, String conditions,
			String accKind, String comCode, String printKind,
			DBManager dbManager) throws SQLException, Exception {
		// 临时结果集
		Collection accTtyBList = new ArrayList();
		Collection accTtyBDtoList = null;

		Collection fzItemDtoList = null;

		// 临时变量
		Iterator iterator = null;
		Iterator itItem = null;
		Iterator itTot = null;
		String accNo = "";
		boolean find = false;
		AccTtyBDto accTtyBDto = null;
		AccTtyBDto newAccTtyBDto = null;

		FzItemDto fzItemDto = null;
		String periodWhere = "";

		String comName = "";
		// The company name is looked up once for comCode and passed to every batch query; a
		// missing company leaves it empty.
		PrpDcompanyDto prpDcompanyDto = new BLPrpDcompanyAction()
				.findByPrimaryKey(dbManager, comCode);
		if (prpDcompanyDto != null) {
			comName = prpDcompanyDto.getComCName();
		}

		// 根据条件，加工出实际的账单期
		if (accKind.trim().equals("G")) {
			// Only kind G widens a quarter into its months; accPeriod must be at least eight
			// characters here, as substring is taken before any other check.
			if (accPeriod.substring(5, 8).equals("01Q")) {
				periodWhere = " fzacc.AccPeriod ='" + accPeriod.substring(0, 4)
						+ "-01M' Or fzacc.AccPeriod ='"
						+ accPeriod.substring(0, 4)
						+ "-02M' Or fzacc.AccPeriod ='"
						+ accPeriod.substring(0, 4)
						+ "-03M' Or fzacc.AccPeriod ='"
						+ accPeriod.substring(0, 4) + "-01Q'";
			} else if (accPeriod.substring(5, 8).equals("02Q")) {
				periodWhere = " fzacc.AccPeriod ='" + accPeriod.substring(0, 4)
						+ "-04M' Or fzacc.AccPeriod ='"
						+ accPeriod.substring(0, 4)
						+ "-05M' Or fzacc.AccPeriod ='"
						+ accPeriod.substring(0, 4)
						+ "-06M' Or fzacc.AccPeriod ='"
						+ accPeriod.substring(0, 4) + "-02Q'";
			} else if (accPeriod.substring(5, 8).equals("03Q")) {
				periodWhere = " fzacc.AccPeriod ='" + accPeriod.substring(0, 4)
						+ "-07M' Or fzacc.AccPeriod ='"
						+ accPeriod.substring(0, 4)
						+ "-08M' Or fzacc.AccPeriod ='"
						+ accPeriod.substring(0, 4)
						+ "-09M' Or fzacc.AccPeriod ='"
						+ accPeriod.substring(0, 4) + "-03Q'";
			} else if (accPeriod.substring(5, 8).equals("04Q")) {
				periodWhere = " fzacc.AccPeriod ='" + accPeriod.substring(0, 4)
						+ "-10M' Or fzacc.AccPeriod ='"
						+ accPeriod.substring(0, 4)
						+ "-11M' Or fzacc.AccPeriod ='"
						+ accPeriod.substring(0, 4)
						+ "-12M' Or fzacc.AccPeriod ='"
						+ accPeriod.substring(0, 4) + "-04Q'";
			} else { // 非季度
				// A non-quarter G period is matched exactly.
				periodWhere = " fzacc.AccPeriod ='" + accPeriod + "'";
			}
		} else {
			// All kinds other than G use the exact period.
			periodWhere = " fzacc.AccPeriod ='" + accPeriod + "'";
		}

		// 先根据账单期及条件找到分保币别的集合
		Collection comCurrencyList = new DBFzAcc(dbManager).getComCurrencyList(
				periodWhere, conditions, accKind, printKind);
		// Gets one inner list per currency group, in the order of comCurrencyList.
		Collection accTtyBatchPrintList = new ArrayList();

		// A null group list leaves the result empty, which prepareAccTtyBatchList turns into an
		// error.
		if (comCurrencyList != null) {
			Iterator iter = comCurrencyList.iterator();
			while (iter.hasNext()) {
				FzAccDto fzAccDto = (FzAccDto) iter.next();
				// 按分保币别账查询
				String conditions2 = conditions;

				// T filters each group by currency only; any other printKind filters by both
				// company code and currency, so one list is printed per company and currency pair.
				if (printKind.equals("T")) { // 汇总打印
					conditions2 += " And fzacc.currency='"
							+ fzAccDto.getCurrency() + "'";
				} else { // 单个分保公司打印
					conditions2 += " And fzacc.comcode='"
							+ fzAccDto.getComCode()
							+ "' And fzacc.currency='"
							+ fzAccDto.getCurrency() + "'";
				}
				// Each group has its own query built from a copy of conditions, so the extra
				// filters from one group do not carry over to the next.
				accTtyBDtoList = new DBFzAcc(dbManager).getAccTtyBatchList(
						periodWhere, conditions2, accKind, comName, printKind);

				// 定义小计和合计变量
				double sumBalance = 0, sumOS = 0, sumLoss = 0, sumPremium = 0, sumComm = 0, sumTax = 0, sumCashCall = 0, sumRetained = 0;
				// The tot variables sum the current treaty and are copied into its subtotal row;
				// the sum variables gather those subtotals into the group's total.
				double totBalance = 0, totOS = 0, totLoss = 0, totPremium = 0, totComm = 0, totTax = 0, totCashCall = 0, totRetained = 0;
				String treatyNo = "";

				// A fresh list per group keeps each currency's rows and totals separate in the
				// result.
				accTtyBList = new ArrayList();
				AccTtyBDto sumAccTtyBDto = null;

				iterator = accTtyBDtoList.iterator();
				while (iterator.hasNext()) {
					accTtyBDto = (AccTtyBDto) iterator.next();

					// The first row starts the first treaty and sets its running totals directly
					// instead of adding.
					if (treatyNo.equals("")) { // 处理第一个合同
						accTtyBList.add(accTtyBDto);
						treatyNo = accTtyBDto.getTreatyNo();
						totBalance = accTtyBDto.getBalance();
						totPremium = accTtyBDto.getPremium();
						totComm = accTtyBDto.getComm();
						totTax = accTtyBDto.getTax();
						totCashCall = accTtyBDto.getCashCall();
						totOS = accTtyBDto.getOS();
						totLoss = accTtyBDto.getLoss();
						totRetained = accTtyBDto.getRetained();
					} else {
						// Rows are grouped by adjacent treaty number, so the query must return one
						// treaty's rows together; a treaty that reappears later gets a second
						// subtotal.
						if (accTtyBDto.getTreatyNo().equals(treatyNo)) {
							accTtyBList.add(accTtyBDto);
							// 累加合同下的数值
							totBalance += accTtyBDto.getBalance();
							totPremium += accTtyBDto.getPremium();
							totComm += accTtyBDto.getComm();
							totTax += accTtyBDto.getTax();
							totCashCall += accTtyBDto.getCashCall();
							totOS += accTtyBDto.getOS();
							totLoss += accTtyBDto.getLoss();
							totRetained += accTtyBDto.getRetained();
						} else {
							// 输出合同下的小计
							if (!accTtyBDto.getTreatyNo().equals(treatyNo)) {
								// On a treaty change the finished treaty's subtotal is emitted and
								// added to the group total before the new row is listed. Example:
								// treaties A, A, B give A1, A2, subtotal(A), B1, subtotal(B),
								// total(A+B).
								sumAccTtyBDto = new AccTtyBDto();
								sumAccTtyBDto.setBalance(totBalance);
								sumAccTtyBDto.setOS(totOS);
								sumAccTtyBDto.setLoss(totLoss);
								sumAccTtyBDto.setPremium(totPremium);
								sumAccTtyBDto.setComm(totComm);
								sumAccTtyBDto.setTax(totTax);
								sumAccTtyBDto.setCashCall(totCashCall);
								sumAccTtyBDto.setRetained(totRetained);
								sumAccTtyBDto.setTreatyNo("小计");

								accTtyBList.add(sumAccTtyBDto);
								sumBalance += totBalance;
								sumPremium += totPremium;
								sumComm += totComm;
								sumTax += totTax;
								sumCashCall += totCashCall;
								sumOS += totOS;
								sumLoss += totLoss;
								sumRetained += totRetained;

								// The new treaty's first row is listed after the previous subtotal
								// and seeds the new running totals.
								accTtyBList.add(accTtyBDto);
								treatyNo = accTtyBDto.getTreatyNo();
								totBalance = accTtyBDto.getBalance();
								totPremium = accTtyBDto.getPremium();
								totComm = accTtyBDto.getComm();
								totTax = accTtyBDto.getTax();
								totCashCall = accTtyBDto.getCashCall();
								totOS = accTtyBDto.getOS();
								totLoss = accTtyBDto.getLoss();
								totRetained = accTtyBDto.getRetained();
							}
						}
					}
				}

				// 输出合同下的小计
				sumAccTtyBDto = new AccTtyBDto();
				// The last treaty's subtotal is written after the loop; with no rows in the group
				// this still adds an all-zero subtotal and total.
				sumAccTtyBDto.setBalance(totBalance);
				sumAccTtyBDto.setOS(totOS);
				sumAccTtyBDto.setLoss(totLoss);
				sumAccTtyBDto.setPremium(totPremium);
				sumAccTtyBDto.setComm(totComm);
				sumAccTtyBDto.setTax(totTax);
				sumAccTtyBDto.setCashCall(totCashCall);
				sumAccTtyBDto.setRetained(totRetained);
				sumAccTtyBDto.setTreatyNo("小计");

				accTtyBList.add(sumAccTtyBDto);
				sumBalance += totBalance;
				sumPremium += totPremium;
				sumComm += totComm;
				sumTax += totTax;
				sumCashCall += totCashCall;
				sumOS += totOS;
				sumLoss += totLoss;
				sumRetained += totRetained;

				// 输出合计
				sumAccTtyBDto = new AccTtyBDto();
				// The group total is the sum of all treaty subtotals, labelled through the treaty
				// number field like the subtotal rows.
				sumAccTtyBDto.setBalance(sumBalance);
				sumAccTtyBDto.setOS(sumOS);
				sumAccTtyBDto.setLoss(sumLoss);
				sumAccTtyBDto.setPremium(sumPremium);
				sumAccTtyBDto.setComm(sumComm);
				sumAccTtyBDto.setTax(sumTax);
				sumAccTtyBDto.setCashCall(sumCashCall);
				sumAccTtyBDto.setRetained(sumRetained);
				sumAccTtyBDto.setTreatyNo("合计");
				accTtyBList.add(sumAccTtyBDto);

				// The result holds one list per currency group, each ending in that group's total
				// row.
				accTtyBatchPrintList.add(accTtyBList);
			}
		}

		// Returns an empty collection, never null, when no currency groups were found.
		return accTtyBatchPrintList;
	}

	/**
	 * 取得批量账单
	 * 
	 * @param accPeriod
	 * @param conditions
	 * @param accKind
	 * @param comCode
	 * @param printKind
	 * @param dbManager
	 * @return
	 * @throws SQLException
	 * @throws Exception
	 */
	public Collection prepareAccTtyBatchList(String accPeriod,
			String conditions, String accKind, String comCode,
			String printKind, DBManager dbManager) throws SQLException,
			Exception {

		// 临时结果集
		Collection accTtyBatchPrintList = null;
		// All grouping and totals come from getAccTtyBatchList; this method only checks the
		// outcome.
		accTtyBatchPrintList = getAccTtyBatchList(accPeriod, conditions,
				accKind, comCode, printKind, dbManager);

		// 无结果时报错

		if (accTtyBatchPrintList == null || accTtyBatchPrintList.size() == 0) {
			// Empty output, as when no currency group matched, is reported as an error.
			throw new UserException(-98, -12004, this.getClass().getName()
					+ ".prepareAccTtyBList()");
		}

		return accTtyBatchPrintList;
	}

	/**
	 * 根据账期、接受公司取得分保清单列表
	 * 
	 * @return accTtyNewTRListPrintList
	 * @throws Exception
	 */
	public Collection prepareAccTtyNewTRByReinsCodeList(String accPeriod,
			String reinsCode, String acckind, DBManager dbManager)
			throws SQLException, Exception {
		Collection accTtyNewTRListPrintList = null;
		DBTtyNewTRListPrint dbTtyNewTRListPrint = new DBTtyNewTRListPrint();
		// Uses the four-argument findByConditions overload, selecting by period, reinsurer and
		// kind across all treaties; only a null result raises the UserException below.
		accTtyNewTRListPrintList = dbTtyNewTRListPrint.findByConditions(
				accPeriod, reinsCode, acckind, dbManager);
		if (accTtyNewTRListPrintList == null) {
			throw new UserException(-98, -12001, this.getClass().getName()
					+ ".prepareAccTtyNewTRByReinsCodeList(" + accPeriod + ", "
					+ reinsCode + ", " + acckind + ", " + dbManager + ")");
		}
		return accTtyNewTRListPrintList;
	}
}
