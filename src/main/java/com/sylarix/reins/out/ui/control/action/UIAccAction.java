package com.sylarix.reins.out.ui.control.action;

import com.sylarix.reins.out.dto.custom.AccAddiDto;
import com.sylarix.reins.out.dto.domain.FhPeriodStateDto;
import com.sylarix.reins.out.dto.domain.FhTreatyDto;
import com.sylarix.reins.out.ui.model.AccCancelAccountCommand;
import com.sylarix.reins.out.ui.model.AccCheckAccFacCommand;
import com.sylarix.reins.out.ui.model.AccCheckAccTreatyCommand;
import com.sylarix.reins.out.ui.model.AccDeleteCommand;
import com.sylarix.reins.out.ui.model.AccFindByPrimaryKeyCommand;
import com.sylarix.reins.out.ui.model.AccSettleCLCommand;
import com.sylarix.reins.out.ui.model.AccSettleCancelCommand;
import com.sylarix.reins.out.ui.model.AccSettleFacCommand;
import com.sylarix.reins.out.ui.model.AccSettleFacNewCommand;
import com.sylarix.reins.out.ui.model.AccSettleTreatyCommand;
import com.sylarix.reins.out.ui.model.AccSettleTtyAccCommand;
import com.sylarix.reins.out.ui.model.AccUpdateCommand;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.exceptionlog.UserException;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

/**
 * Entry point for account operations. Most methods build one command object from their arguments
 * and run it; the period-list methods compute their results locally.
 */
public class UIAccAction {

	/**
	 * Updates an account
	 */
	public void update(AccAddiDto dto) throws SQLException, Exception {
		AccUpdateCommand cmd = new AccUpdateCommand(dto);

		cmd.execute();
	}

	/**
	 * Deletes one account
	 */
	public void delete(String accNo, String deleteDetail) throws SQLException,
			Exception {

		// The single number is wrapped in a collection so that one-item and bulk deletes go
		// through the same command.
		Collection accNoArray = new ArrayList();
		accNoArray.add(accNo);
		AccDeleteCommand command = new AccDeleteCommand(accNoArray, deleteDetail);
		command.execute();

	}

	public String cancel(String accNo, String comCode, String userCode)
			throws SQLException, Exception {
		AccCancelAccountCommand command = new AccCancelAccountCommand(accNo,
				comCode, userCode);
		// The command's result is cast to String, so any other result type throws
		// ClassCastException here.
		String str = (String) command.execute();
		return str;
	}

	/**
	 * Deletes several accounts; the first array element is skipped
	 */
	public void delete(String[] accNos) throws SQLException, Exception {

		Collection accNoArray = new ArrayList();
		// Starting at index 1 means an array of length 0 or 1 still reaches the command, with an
		// empty collection.
		for (int i = 1; i < accNos.length; i++)
			accNoArray.add(accNos[i]);

		// Bulk deletion always passes "Y" as the delete-detail flag, unlike the single delete,
		// which takes it from the caller.
		AccDeleteCommand command = new AccDeleteCommand(accNoArray, "Y");

		command.execute();
	}

	public AccAddiDto findByPrimaryKey(String accNo) throws SQLException,
			Exception {

		AccFindByPrimaryKeyCommand cmd = new AccFindByPrimaryKeyCommand(accNo);
		AccAddiDto accAddiDto = (AccAddiDto) cmd.execute();
		// Callers never get null back: a missing account raises a UserException naming this method
		// and the key.
		if (accAddiDto == null) {
			throw new UserException(-98, -1000, this.getClass().getName()
					+ ".findByPrimaryKey(" + accNo + ")");
		} else {
			return accAddiDto;
		}
	}

	// The sections of the given treaty
	
	public Collection getAccSectionNoSerial (String treatyNo) throws SQLException,
	Exception {

		Collection accPeriodSerial = new ArrayList();
		
		UIFhSectionAction action = new UIFhSectionAction();
		
		// quotes are doubled so the value stays inside the SQL literal
		String safeTreatyNo = treatyNo == null ? null : treatyNo.replace("'", "''");
		// A null treaty number becomes the text null inside the condition, so the lookup runs and
		// simply matches no row.
		accPeriodSerial = action.findByConditions("treatyNo='"+safeTreatyNo+"'");
		
		return accPeriodSerial;
	
	}

	
	
	// Using the treaty's period type, start date and end date, lists the
	// serial numbers of its accounting periods
	public Collection getAccPeriodSerial(String treatyNo) throws SQLException,
			Exception {
		FhTreatyDto fhTreatyDto = null;
		String accPeriod = "";
		DateTime startDate = null;
		DateTime endDate = null;

		UIFhTreatyAction action = new UIFhTreatyAction();
		fhTreatyDto = action.findByPrimaryKey(treatyNo);
		if (fhTreatyDto != null) {
			accPeriod = fhTreatyDto.getAccPeriod();
			startDate = fhTreatyDto.getStartDate();

			System.out.println("---------fhTreatyDto.getCleanMode()-----"
					+ fhTreatyDto.getCleanMode());
			if (fhTreatyDto.getCleanMode().equals("0")) {
				System.out.println("======"+ new DateTime().current().toString().substring(0, 4)+ "-12-31");
				// With clean mode "0" the end date is 31 December of the current year, taking the
				// first four characters of the current date text as the year. A null clean mode
				// throws before this test.
				endDate = new DateTime(new DateTime().current().toString()
						.substring(0, 4)
						+ "-12-31", 13);
			} else {
				endDate = fhTreatyDto.getCloseDate();
			}
			return getAccPeriodSerial(accPeriod, startDate, endDate);
		} else {
			// An unknown treaty yields null rather than an empty collection, so callers must check
			// for null.
			return null;
		}

	}

	// Generate the settlement period	
	public Collection genAccPeriod(String treatyNo, String userCode, String uwyearStr)
			throws SQLException, Exception {
		FhTreatyDto fhTreatyDto = null;
		String accPeriod = "";
		String uwYear = "";
		DateTime startDate = null;
		DateTime endDate = null;

		UIFhTreatyAction action = new UIFhTreatyAction();
		fhTreatyDto = action.findByPrimaryKey(treatyNo);
		if (fhTreatyDto != null) {
			accPeriod = fhTreatyDto.getAccPeriod();
			startDate = fhTreatyDto.getStartDate();
			uwYear = fhTreatyDto.getUwYear();

			System.out.println("---------fhTreatyDto.getCleanMode()-----"
					+ fhTreatyDto.getCleanMode());
			if (fhTreatyDto.getCleanMode().equals("0")) {
				System.out.println("======"+ new DateTime().current().toString().substring(0, 4)
								+ "-12-31");
				endDate = new DateTime(new DateTime().current().toString()
						.substring(0, 4)
						+ "-12-31", 13);
			} else {
				endDate = fhTreatyDto.getCloseDate();
			}
			// A non-empty uwyearStr replaces the treaty's own underwriting year as the year the
			// periods are built for.
			if (uwyearStr != null && !"".equals(uwyearStr)) {
				uwYear = uwyearStr;
			}
			return genAccPeriodS(treatyNo, uwYear, userCode);
		} else {
			// An unknown treaty yields null rather than an empty collection.
			return null;
		}
	}

	private Collection getAccPeriodSerial(String accType, DateTime startDate,
			DateTime endDate) throws SQLException, Exception {
		Collection accPeriodSerial = new ArrayList();
		int startYear = startDate.getYear();
		int endYear = endDate.getYear();// Every year from the start date to the end date goes into the year array
		int j=0;// Temporary variables
		// One slot per calendar year, both ends included: 2022 to 2024 gives 3 slots. An end year
		// before the start year makes the size negative and the array allocation throws.
		String[] arrYear = new String[endYear - startYear + 1];

		int getStartMonth = startDate.getMonth();
		int getEndMonth = endDate.getMonth();
		System.out.println("getStartMonth=" + getStartMonth
				+ "/getEndmonth=" + getEndMonth);

		// For quarters, the start month / 3 (rounded up) gives the first quarter
		// and the end month / 3 (rounded up) gives the last quarter
		int i;
		for (i = 0; i < endYear - startYear + 1; i++) {
			arrYear[i] = String.valueOf(startYear + i);
			System.out.println("arrYear[i]=" + arrYear[i]);
		}
		// Only the quarterly branch looks at the start and end months. Monthly, half-yearly and
		// yearly list every period of each year. A type other than M, Q, H or Y adds nothing, and
		// a null type throws on equals.
		for (j = 0; j < arrYear.length; j++)// Generate by cycle
		{
			if (accType.equals("M"))// monthly
			{
				for (i = 1; i <= 12; i++) {
					if (i < 10)
						accPeriodSerial.add(arrYear[j] + "-0" + i + "M");
					else
						accPeriodSerial.add(arrYear[j] + "-" + i + "M");
				}
			} else if (accType.equals("Q"))// quarterly
			{
				// A partly covered quarter counts as a whole quarter
				int temp = 0;
				// Quarters are numbered 1 to 4 within a year.
				int startNo = 0;// First quarter
				int endNo = 0;// Last quarter
				int k = 0;
				if (j == 0 && arrYear.length > 1)// First of several years: from the start quarter to Q4
				{
					temp = getStartMonth % 3;
					if (temp == 1 || temp == 2) {
						k = 1;
					} else {
						k = 0;
					}
					// Rounds the month up to its quarter: a month value of 5 gives 5 / 3 = 1 plus
					// 1 for the remainder 2, so quarter 2. A value of 6 gives 2 with no remainder,
					// so also quarter 2.
					startNo = getStartMonth / 3 + k;// Round up
					for (i = startNo; i <= 4; i++) {
						accPeriodSerial.add(arrYear[j] + "-0" + i + "Q");
					}
				} else if (j == arrYear.length - 1 && arrYear.length > 1)// Last of several years: from Q1 to the end quarter
				{
					temp = getEndMonth % 3;
					if (temp == 1 || temp == 2) {
						k = 1;
					} else {
						k = 0;
					}
					endNo = getEndMonth / 3 + k;
					for (i = 1; i <= endNo; i++) {
						accPeriodSerial.add(arrYear[j] + "-0" + i + "Q");
					}
				} else if (arrYear.length == 1)// Single year: from the start quarter to the end quarter
				{
					temp = getStartMonth % 3;
					if (temp == 1 || temp == 2) {
						k = 1;
					} else {
						k = 0;
					}
					startNo = getStartMonth / 3 + k;

					temp = getEndMonth % 3;
					if (temp == 1 || temp == 2) {
						k = 1;
					} else {
						k = 0;
					}
					endNo = getEndMonth / 3 + k;

					// In a single year, an end month in an earlier quarter than the start month
					// adds no quarter at all.
					for (i = startNo; i <= endNo; i++) {
						accPeriodSerial.add(arrYear[j] + "-0" + i + "Q");
					}
				} else {
					// Years strictly between the first and last get all four quarters.
					for (i = 1; i <= 4; i++) {
						accPeriodSerial.add(arrYear[j] + "-0" + i + "Q");
					}
				}
			} else if (accType.equals("H"))// half-yearly
			{
				for (i = 1; i <= 2; i++) {
					accPeriodSerial.add(arrYear[j] + "-0" + i + "H");
				}
			} else if (accType.equals("Y"))// yearly
			{
				accPeriodSerial.add(arrYear[j] + "-0" + 1 + "Y");
			}
		}

		return accPeriodSerial;
	}

	/**
	 * Builds one period-state record per month and per quarter of uwYear. Nothing is saved here;
	 * the caller receives the records.
	 */
	private Collection genAccPeriodS(String treatyNo, String uwYear,
			String userCode) throws SQLException, Exception {
		Collection accPeriodSerial = new ArrayList();
		FhPeriodStateDto fhPeriodStateDto = null;
		DateTime startDate = null;
		DateTime endDate = null;
		int i,j=0;
		for (i = 1; i <= 12; i++) {
			fhPeriodStateDto = new FhPeriodStateDto();
				switch(i){
				case 1: 
					startDate = new DateTime(uwYear+"-"+1+"-1" , 13);
					// A month ends on the day before the first of the next month, so February's
					// length comes from the calendar and is not fixed here.
					endDate = new DateTime(uwYear+"-"+2+"-1" , 13).addDay(-1);
					break;
				case 2: 
					startDate = new DateTime(uwYear+"-"+2+"-1" , 13);
					endDate = new DateTime(uwYear+"-"+3+"-1" , 13).addDay(-1);
					break;
				case 3: 
					startDate = new DateTime(uwYear+"-"+3+"-1" , 13);
					endDate = new DateTime(uwYear+"-"+4+"-1" , 13).addDay(-1);
					break;
				case 4: 
					startDate = new DateTime(uwYear+"-"+4+"-1" , 13);
					endDate = new DateTime(uwYear+"-"+5+"-1" , 13).addDay(-1);
					break;
				case 5: 
					startDate = new DateTime(uwYear+"-"+5+"-1" , 13);
					endDate = new DateTime(uwYear+"-"+6+"-1" , 13).addDay(-1);
					break;
				case 6: 
					startDate = new DateTime(uwYear+"-"+6+"-1" , 13);
					endDate = new DateTime(uwYear+"-"+7+"-1" , 13).addDay(-1);
					break;
				case 7: 
					startDate = new DateTime(uwYear+"-"+7+"-1" , 13);
					endDate = new DateTime(uwYear+"-"+8+"-1" , 13).addDay(-1);
					break;
				case 8: 
					startDate = new DateTime(uwYear+"-"+8+"-1" , 13);
					endDate = new DateTime(uwYear+"-"+9+"-1" , 13).addDay(-1);
					break;
				case 9: 
					startDate = new DateTime(uwYear+"-"+9+"-1" , 13);
					endDate = new DateTime(uwYear+"-"+10+"-1" , 13).addDay(-1);
					break;
				case 10: 
					startDate = new DateTime(uwYear+"-"+10+"-1" , 13);
					endDate = new DateTime(uwYear+"-"+11+"-1" , 13).addDay(-1);
					break;
				case 11: 
					startDate = new DateTime(uwYear+"-"+11+"-1" , 13);
					endDate = new DateTime(uwYear+"-"+12+"-1" , 13).addDay(-1);
					break;
				case 12: 
					startDate = new DateTime(uwYear+"-"+12+"-1" , 13);
					// December has no following month inside uwYear, so its end date is written
					// out.
					endDate = new DateTime(uwYear+"-12-31" , 13);
					break;
			
				}	
				if (i < 10) {
					fhPeriodStateDto.setTreatyNo(treatyNo);
					fhPeriodStateDto.setAccPeriod(uwYear + "-0" + i + "M");
					fhPeriodStateDto.setStartDate(startDate);
					fhPeriodStateDto.setEndDate(endDate);
					fhPeriodStateDto.setOperatorCode(userCode);
					fhPeriodStateDto.setOperateDate(new DateTime(new Date()));
					fhPeriodStateDto.setStateFlag("1");
					fhPeriodStateDto.setSectionNo("A");
				} else {
					fhPeriodStateDto.setTreatyNo(treatyNo);
					
					fhPeriodStateDto.setAccPeriod(uwYear + "-" + i + "M");
					
					fhPeriodStateDto.setStartDate(startDate);
					fhPeriodStateDto.setEndDate(endDate);
					fhPeriodStateDto.setOperatorCode(userCode);
					fhPeriodStateDto.setOperateDate(new DateTime(new Date()));
					fhPeriodStateDto.setStateFlag("1");
					fhPeriodStateDto.setSectionNo("A");
				}
			accPeriodSerial.add(fhPeriodStateDto);
		}
		
		
		// Four quarters follow the twelve months, so the result always holds 16 entries in that
		// order, all with state flag "1" and section "A".
		for (i = 1; i <= 4; i++) {
			fhPeriodStateDto = new FhPeriodStateDto();
				if(i <= 4){
					switch(i){
					case 1: 
						startDate = new DateTime(uwYear+"-"+1+"-1" , 13);
						endDate = new DateTime(uwYear+"-"+3+"-31" , 13);
						break;
					case 2: 
						startDate = new DateTime(uwYear+"-"+4+"-1" , 13);
						endDate = new DateTime(uwYear+"-"+6+"-30" , 13);
						break;
					case 3: 
						startDate = new DateTime(uwYear+"-"+7+"-1" , 13);
						endDate = new DateTime(uwYear+"-"+9+"-30" , 13);
						break;
					case 4: 
						startDate = new DateTime(uwYear+"-"+10+"-1" , 13);
						endDate = new DateTime(uwYear+"-"+12+"-31" , 13);
						break;
					}
					fhPeriodStateDto.setTreatyNo(treatyNo);
					fhPeriodStateDto.setAccPeriod(uwYear + "-0" + i + "Q");
					fhPeriodStateDto.setStartDate(startDate);
					fhPeriodStateDto.setEndDate(endDate);
					fhPeriodStateDto.setOperatorCode(userCode);
					fhPeriodStateDto.setOperateDate(new DateTime(new Date()));
					fhPeriodStateDto.setStateFlag("1");
					fhPeriodStateDto.setSectionNo("A");
				}
			accPeriodSerial.add(fhPeriodStateDto);
		}
		
		return accPeriodSerial;
	}

	
	/**
	 * Checks a treaty account against its accounting period
	 * @throws java.sql.SQLException
	 * @throws Exception
	 */
	public void checkAccTreaty(String accNo, String sectionNo, String accKind,
			String accPeriod) throws UserException, SQLException, Exception {
		AccCheckAccTreatyCommand cmd = new AccCheckAccTreatyCommand(accNo, sectionNo,
				accKind, accPeriod);
		cmd.execute();
	}

	public void checkAccFac(String recertifyNo) throws UserException,
			SQLException, Exception {
		AccCheckAccFacCommand cmd = new AccCheckAccFacCommand(recertifyNo);
		cmd.execute();
	}

	/**
	 * Settles a treaty account
	 * @param treatyNo           ---treaty number
	 * @param accPeriod          ---accounting period
	 * @param accType            ---period type: M -- monthly; Q -- quarterly;
	 *            H -- half-yearly; Y -- yearly
	 * @param userCode           ---operator
	 * @param comCode            ---operating organization
	 * @throws java.sql.SQLException
	 * @throws Exception
	 */
	public void settleTreaty(String treatyNo, String accPeriod, String accType,
			String userCode, String comCode) throws UserException,
			SQLException, Exception {
		AccSettleTreatyCommand cmd = new AccSettleTreatyCommand(treatyNo, accPeriod,
				accType, userCode, comCode);
		cmd.execute();
	}

	/**
	 * Settles a repayment
	 * @param repayNo           --------repayment number
	 * @param userCode          --------operator
	 * @param comCode           --------operating organization
	 * @throws java.sql.SQLException
	 * @throws Exception
	 */
	public void settleCL(String repayNo, String userCode, String comCode)
			throws UserException, SQLException, Exception {
		AccSettleCLCommand cmd = new AccSettleCLCommand(repayNo, userCode,
				comCode);
		cmd.execute();
	}

	/**
	 * Cancels a settlement
	 * @param accNo                  ---------account number
	 * @param userCode               ---------operator
	 * @param comCode                ---------operating organization
	 * @throws java.sql.SQLException
	 * @throws Exception
	 */
	public void settleCancel(String accNo, String userCode, String comCode)
			throws UserException, SQLException, Exception {
		AccSettleCancelCommand cmd = new AccSettleCancelCommand(accNo, userCode,
				comCode);
		cmd.execute();
	}

	/**
	 * Settles a facultative account
	 * @param recertifyNo         ---------facultative cession number
	 * @param accPeriod           ---------accounting period
	 * @param userCode            ---------operator
	 * @param comCode             ---------operating organization
	 * @param reinsOutType        ---------outward reinsurance type
	 * @throws java.sql.SQLException
	 * @throws Exception
	 */
	public void settleFac(String recertifyNo, String accPeriod, String userCode,
			String comCode, String reinsOutType) throws UserException,
			SQLException, Exception {
		AccSettleFacCommand cmd = new AccSettleFacCommand(recertifyNo, accPeriod,
				userCode, comCode, reinsOutType);
		cmd.execute();
	}

	/**
	 * Settles a facultative account, new calculation
	 * @param recertifyNo         ---------facultative cession number
	 * @param accPeriod           ---------accounting period
	 * @param userCode            ---------operator
	 * @param comCode             ---------operating organization
	 * @param reinsOutType        ---------outward reinsurance type
	 * @throws java.sql.SQLException
	 * @throws Exception
	 */
	public void settleFacNew(String recertifyNo, String accPeriod,
			String userCode, String comCode, String reinsOutType)
			throws UserException, SQLException, Exception {
		AccSettleFacNewCommand cmd = new AccSettleFacNewCommand(recertifyNo,
				accPeriod, userCode, comCode, reinsOutType);
		cmd.execute();
	}

	/**
	 * Settles a treaty account for one section
	 * @param treatyNo            ---------treaty number
	 * @param sectionNo           ---------section number
	 * @param accPeriod           ---------accounting period
	 * @param accType             ---------period type: M -- monthly, Q -- quarterly,
	 *            H -- half-yearly, Y -- yearly
	 * @param userCode            ---------operator
	 * @param comCode             ---------operating organization
	 * @throws java.sql.SQLException
	 * @throws Exception
	 */
	public void settleTtyAcc(String treatyNo, String sectionNo, String accPeriod,
			String accType, String userCode, String comCode)
			throws UserException, SQLException, Exception {

		AccSettleTtyAccCommand cmd = new AccSettleTtyAccCommand(treatyNo, sectionNo,
				accPeriod, accType, userCode, comCode);
		cmd.execute();
	}

}
