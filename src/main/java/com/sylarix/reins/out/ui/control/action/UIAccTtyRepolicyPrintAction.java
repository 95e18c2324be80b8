/*
 * Builds the data for the domestic reinsurance confirmation print. It fetches ledger rows through
 * a facade or command objects, makes column headings for each installment of an accounting period,
 * and collects the distinct currencies of repay and premium rows. getAllPayColName and
 * getAllSpePayColName call getColName once per installment, from 1 up to the maximum, and the
 * prefixed getColName wraps the plain one. The detail queries each build a command from their
 * arguments, run execute and cast its result to a Collection. No state is kept between calls.
 */
package com.sylarix.reins.out.ui.control.action;

import com.sylarix.reins.out.bl.facade.BLAccTtyRepolicyPrintFacade;
import com.sylarix.reins.out.dto.custom.AccFRDetailDto;
import com.sylarix.reins.out.dto.custom.AccFRRepayDetailDto;
import com.sylarix.reins.out.ui.model.AccFRDetailCommand;
import com.sylarix.reins.out.ui.model.AccFRRepayDetailCommand;
import com.sylarix.reins.out.ui.model.AccFRRepayDetailOutStandingCommand;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.exceptionlog.UserException;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class UIAccTtyRepolicyPrintAction {
	/**
	 * <p>
	 * Description:
	 * </p>
	 * 分类账－国内分保业务确认书打印
	 * 
	 * @param uwyear
	 *            业务年度
	 * @param startDate
	 *            起始日期
	 * @param endDate
	 *            终止日期
	 * @param businessFlag
	 *            业务范畴
	 * @param sectionNo
	 *            分项号
	 * @throws UserException
	 * @throws SQLException
	 * @throws Exception
	 */
	public Collection prepareAccTtyRepolicy(String uwyear,
			String startDate,String endDate, String businessFlag, String sectionNo)
			throws UserException, SQLException, Exception {
		Collection resultDtoList = new ArrayList();
		// A new facade is created on every call, so nothing is cached in this action.
		BLAccTtyRepolicyPrintFacade blAccTtyRepolicyPrintFacade = new BLAccTtyRepolicyPrintFacade();
		resultDtoList = blAccTtyRepolicyPrintFacade.prepareAccTtyRepolicy(
				uwyear, startDate, endDate, businessFlag, sectionNo);
		return resultDtoList;

	}

	/**
	 * <p>
	 * Description:
	 * </p>
	 * 分类账－国内分保业务确认书打印
	 * 
	 * @param accPeriod
	 *            会计期
	 * @param maxPayTimes
	 *            历史最大期次
	 * @throws Exception
	 */
	public Collection getAllPayColName(String accPeriod, int maxPayTimes)
			throws Exception {
		Collection resultDtoList = new ArrayList();
		int i = 0;
		// Installments run from 1 to maxPayTimes inclusive, so the list holds maxPayTimes headings
		// in order, and a count of zero or less gives an empty list.
		for (i = 1; i <= maxPayTimes; i++) {
			resultDtoList.add(this.getColName(accPeriod, i));
		}
		return resultDtoList;
	}
	/**
	 * <p>Description:</p>
	 * 得到每列的中文名
	 * 
	 * @param accPeriod
	 * @param maxPayTimes
	 * @param speType
	 * @return
	 * @throws Exception
	 */
	public Collection getAllSpePayColName(String accPeriod, int maxPayTimes,String speType)
			throws Exception {
		Collection resultDtoList = new ArrayList();
		int i = 0;
		// This is the same loop as getAllPayColName, but each heading carries the speType prefix
		// from the three-argument getColName.
		for (i = 1; i <= maxPayTimes; i++) {
			resultDtoList.add(this.getColName(accPeriod, i,speType));
		}
		return resultDtoList;
	}

	/**
	 * <p>
	 * Description:
	 * </p>
	 * 按会计期类型(M/Q/H/Y)和期次得到列名
	 * 
	 * @param accPeriod
	 * @param payTimes
	 * @return
	 * @throws Exception
	 */
	public String getColName(String accPeriod, int payTimes) throws Exception {
		String colName = "";
		String period = "";
		String dateStr = "";
		String accKind = "";
		// accPeriod is read by position: characters 0-4 are the year, 5-7 the period number and
		// the last character the kind (M, Q, H or Y), as in 2008-02Q. A string shorter than seven
		// characters throws StringIndexOutOfBoundsException here.
		period = accPeriod.substring(5, 7);
		// Installment 1 is the period itself, so the offset from the period's start is payTimes
		// minus one.
		payTimes--;
		accKind = accPeriod.substring(accPeriod.length() - 1,
				accPeriod.length());

		// For M, and for any kind not listed, colName stays empty.
		if (accKind.equals("M")) {

		} else if (accKind.equals("Q")) {
			if (period.equals("01")) {
				dateStr = accPeriod.substring(0, 4) + "-" + "01-01";
			} else if (period.equals("02")) {
				dateStr = accPeriod.substring(0, 4) + "-" + "04-01";
			} else if (period.equals("03")) {
				dateStr = accPeriod.substring(0, 4) + "-" + "07-01";
			} else if (period.equals("04")) {
				dateStr = accPeriod.substring(0, 4) + "-" + "10-01";
			}
			// The quarter's first day is moved forward payTimes*3 months, and the year and month
			// are read back from characters 0-4 and 5-7 of the result. Example: 2008-02Q with
			// payTimes 3 gives offset 2 and start 2008-04-01; six months later is month 10, so the
			// heading is 2008-04Q.
			dateStr = new DateTime(dateStr, 13)
					.addMonth(payTimes * 3).toString();
			colName = dateStr.substring(0, 4);
			if (dateStr.substring(5, 7).equals("01")
					|| dateStr.substring(5, 7).equals("02")
					|| dateStr.substring(5, 7).equals("03")) {
				colName += "-01Q";
			} else if (dateStr.substring(5, 7).equals("04")
					|| dateStr.substring(5, 7).equals("05")
					|| dateStr.substring(5, 7).equals("06")) {
				colName += "-02Q";
			} else if (dateStr.substring(5, 7).equals("07")
					|| dateStr.substring(5, 7).equals("08")
					|| dateStr.substring(5, 7).equals("09")) {
				colName += "-03Q";
			} else if (dateStr.substring(5, 7).equals("10")
					|| dateStr.substring(5, 7).equals("11")
					|| dateStr.substring(5, 7).equals("12")) {
				colName += "-04Q";
			}
		} else if (accKind.equals("H")) {
			if (period.equals("01")) {
				dateStr = accPeriod.substring(0, 4) + "-" + "01-01";
			} else if (period.equals("02")) {
				dateStr = accPeriod.substring(0, 4) + "-" + "07-01";
			}
			// Half-years step by six months, and months up to 6 count as the first half. Example:
			// 2008-02H with payTimes 2 starts at 2008-07-01, moves six months into January 2009
			// and yields 2009-1H.
			dateStr = new DateTime(dateStr, 13)
					.addMonth(payTimes * 6).toString();
			colName = dateStr.substring(0, 4);
			if (Integer.parseInt(dateStr.substring(5, 7)) <= 6) {
				colName += "-1H";
			} else {
				colName += "-2H";
			}
		} else if (accKind.equals("Y")) {
			// Yearly periods just add the offset to the year, so 2008-01Y with payTimes 3 gives
			// 2010-01Y.
			colName = (Integer.parseInt(accPeriod.substring(0, 4)) + payTimes) + "-01Y";
		}
		return colName;

	}
	/**
	 * <p>Description:</p>
	 * 列名前加上类型前缀
	 * 
	 * @param accPeriod
	 * @param payTimes
	 * @param speType
	 * @return
	 * @throws Exception
	 */
	public String getColName(String accPeriod, int payTimes,String speType) throws Exception {
		// The prefix and a single space go before the plain heading, so speType X on 2008-01Y with
		// payTimes 1 gives X 2008-01Y.
		return speType+" "+ this.getColName(accPeriod, payTimes);
	}

	/**
	 * <p>
	 * Description:
	 * </p>
	 * 
	 * @param startDate
	 *            起始日期
	 * @param endDate
	 *            终止日期
	 * @param treatyNo
	 *            合同号
	 * @param currency
	 *            币别
	 * @param reinsCode
	 *            再保人代码
	 * @param addSQL
	 *            附加查询条件
	 * @return
	 * @throws Exception
	 */
	public Collection getAccFRDetail(String startDate, String endDate,
			String treatyNo, String currency,String reinsCode,String addSQL) throws Exception {
		AccFRDetailCommand accFRDetailCommand = new AccFRDetailCommand(
				startDate, endDate, treatyNo, currency,reinsCode,addSQL);
		// The query work is done by the command, and this method only casts the result of execute.
		// A result that is not a Collection would fail with ClassCastException.
		Collection resultCollection = (Collection) accFRDetailCommand.execute();
		return resultCollection;
	}

	/**
	 * @param startDate
	 *            起始日期
	 * @param endDate
	 *            终止日期
	 * @param treatyNo
	 *            合同编号
	 * @param sectionNo
	 *            分项号
	 * @param reinsCode
	 *            再保人代码
	 * @param addSQL
	 *            附加查询条件
	 * @return
	 * @throws Exception
	 */
	public Collection getAccFRRepayDetail(String startDate, String endDate,
			String treatyNo, String sectionNo,String reinsCode,String addSQL) throws Exception {
		AccFRRepayDetailCommand accFRRepayDetailCommand = new AccFRRepayDetailCommand(
				startDate, endDate, treatyNo, sectionNo,reinsCode,addSQL);
		Collection resultCollection = (Collection) accFRRepayDetailCommand
				.execute();
		return resultCollection;
	}

	/**
	 * @param startDate
	 * @param endDate
	 * @param treatyNo
	 * @param sectionNo
	 * @param reinsCode
	 * @param addSQL
	 * @return
	 * @throws Exception
	 */
	public Collection getAccFRRepayDetailOutStanding(String startDate,
			String endDate, String treatyNo, String sectionNo,String reinsCode,String addSQL)
			throws Exception {
		AccFRRepayDetailOutStandingCommand accFRRepayDetailOutStandingCommand = new AccFRRepayDetailOutStandingCommand(
				startDate, endDate, treatyNo, sectionNo,reinsCode,addSQL);
		Collection resultCollection = (Collection) accFRRepayDetailOutStandingCommand
				.execute();
		return resultCollection;
	}

	/**
	 * <p>
	 * Description:
	 * </p>
	 * 得到所有支付款的币别清单
	 * 
	 * @param accFRRepayDetailList
	 * @return
	 */
	public Collection getCurrencyRepayList(Collection accFRRepayDetailList) {
		Collection outCurrencyList = new ArrayList();
		boolean lbFind = false;
		String tmp = "";
		// Currencies are kept in first-seen order. A currency is added only after a linear scan of
		// the list finds no equal entry, so the cost grows with rows times distinct currencies.
		Iterator itRepay = accFRRepayDetailList.iterator();
		Iterator itCurrency = null;

		while (itRepay.hasNext()) {
			AccFRRepayDetailDto accFRRepayDetailDto = (AccFRRepayDetailDto) itRepay
					.next();
			String currency = accFRRepayDetailDto.getCurrency();

			// 在列表中查找
			lbFind = false;
			itCurrency = outCurrencyList.iterator();
			while (itCurrency.hasNext()) {
				tmp = (String) itCurrency.next();
				if (tmp.equals(currency)) {
					lbFind = true;
					break;
				}
			}

			if (!lbFind) {
				outCurrencyList.add(currency);
			}
		}
		return outCurrencyList;
	}

	/**
	 * <p>
	 * Description:
	 * </p>
	 * 得到所有保费的币别清单
	 * 
	 * @param accFRRepolicyDetailList
	 * @return
	 */
	public Collection getCurrencyRepolicyList(
			Collection accFRRepolicyDetailList) {
		Collection outCurrencyList = new ArrayList();
		boolean lbFind = false;
		String tmp = "";
		Iterator itRepolicy = accFRRepolicyDetailList.iterator();
		Iterator itCurrency = null;
		while (itRepolicy.hasNext()) {
			// This uses the same de-duplication as getCurrencyRepayList, but every row must be an
			// AccFRDetailDto or the cast fails.
			AccFRDetailDto accFRDetailDto = (AccFRDetailDto) itRepolicy.next();
			String currency = accFRDetailDto.getCurrency();
			// 在列表中查找
			lbFind = false;
			itCurrency = outCurrencyList.iterator();
			while (itCurrency.hasNext()) {
				tmp = (String) itCurrency.next();
				if (tmp.equals(currency)) {
					lbFind = true;
					break;
				}
			}

			if (!lbFind) {
				outCurrencyList.add(currency);
			}
		}

		return outCurrencyList;
	}
}
