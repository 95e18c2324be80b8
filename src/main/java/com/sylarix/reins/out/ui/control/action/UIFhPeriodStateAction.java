/*
 * Looks up a period-state record by treaty, section and accounting period, and turns an accounting
 * period code into its first and last calendar dates. pChgSerialToDate parses text made of a year,
 * a dash, a number and a trailing type letter Y, H, Q or M, and returns a ColResultDto holding the
 * matching start and end DateTime. The two methods share no state.
 */
package com.sylarix.reins.out.ui.control.action;

import com.sylarix.reins.out.dto.custom.ColResultDto;
import com.sylarix.reins.out.dto.domain.FhPeriodStateDto;
import com.sylarix.reins.out.ui.model.FhPeriodStateFindByPrimaryKeyCommand;
import com.sylarix.sysframework.common.datatype.DateTime;

import java.sql.SQLException;

public class UIFhPeriodStateAction {

	public FhPeriodStateDto findByPrimaryKey(String treatyNo, String sectionNo,
			String accPeriod) throws SQLException, Exception {
		// This command is run through execute, unlike the other actions here, which call
		// executeCommand.
		FhPeriodStateFindByPrimaryKeyCommand fhPeriodStateFindByPrimaryKeyCommand = new FhPeriodStateFindByPrimaryKeyCommand(
				treatyNo, sectionNo, accPeriod);
		return (FhPeriodStateDto) fhPeriodStateFindByPrimaryKeyCommand
				.execute();
	}

	public ColResultDto pChgSerialToDate(String accPeriod) throws Exception {
		int pos = 0;
		int periodLength = 0;
		int periodNumber = 0;
		String numberText = "";
		String periodType = "";
		String year = "";
		DateTime startDate = null;
		DateTime endDate = null;

		ColResultDto colResultDto = new ColResultDto();

		// 将形如"年份-序号类型"(类型为Y/H/Q/M)的账期转换为起止日期
		pos = accPeriod.indexOf("-");
		periodLength = accPeriod.length();
		if (pos > 0) {
			// The year is always the first four characters, wherever the dash sits.
			year = accPeriod.substring(0, 4);
			numberText = accPeriod.substring(pos + 1, periodLength - 1);
			// The number is parsed for every type, so even a Y period needs digits between the
			// dash and the letter, or parseInt throws.
			periodNumber = Integer.parseInt(numberText);
			periodType = accPeriod.substring(periodLength - 1, periodLength);
			if (periodType.equals("Y")) {
				startDate = new DateTime(year + "-1-1", 13);
				endDate = new DateTime(year + "-12-31", 13);
			}
			if (periodType.equals("H")) {
				// Number 1 gives the first half of the year. Any other number, including
				// out-of-range ones, gives the second half.
				if (periodNumber == 1) {
					startDate = new DateTime(year + "-1-1", 13);
					endDate = new DateTime(year + "-6-30", 13);
				} else {
					startDate = new DateTime(year + "-7-1", 13);
					endDate = new DateTime(year + "-12-31", 13);
				}
			}
			if (periodType.equals("Q")) {
				switch (periodNumber) {
				case 1: {
					startDate = new DateTime(year + "-1-1", 13);
					endDate = new DateTime(year + "-3-31", 13);
					break;
				}
				case 2: {
					startDate = new DateTime(year + "-4-1", 13);
					endDate = new DateTime(year + "-6-30", 13);
					break;
				}
				case 3: {
					startDate = new DateTime(year + "-7-1", 13);
					endDate = new DateTime(year + "-9-30", 13);
					break;
				}
				case 4: {
					startDate = new DateTime(year + "-10-1", 13);
					endDate = new DateTime(year + "-12-31", 13);
					break;
				}
				// A quarter outside 1 to 4 leaves both dates null.
				default:
					break;
				}
			}
			if (periodType.equals("M")) {
				switch (periodNumber) {
				case 1: {
					startDate = new DateTime(year + "-1-1", 13);
					// Each month's end is found as the first day of the next month minus one day,
					// so February ends on the 28th or 29th as the year requires. December is
					// written out as 12-31 because there is no next month in the same year.
					endDate = new DateTime(year + "-2-1", 13).addDay(-1);
					break;
				}
				case 2: {
					startDate = new DateTime(year + "-2-1", 13);
					endDate = new DateTime(year + "-3-1", 13).addDay(-1);
					break;
				}
				case 3: {
					startDate = new DateTime(year + "-3-1", 13);
					endDate = new DateTime(year + "-4-1", 13).addDay(-1);
					break;
				}
				case 4: {
					startDate = new DateTime(year + "-4-1", 13);
					endDate = new DateTime(year + "-5-1", 13).addDay(-1);
					break;
				}
				case 5: {
					startDate = new DateTime(year + "-5-1", 13);
					endDate = new DateTime(year + "-6-1", 13).addDay(-1);
					break;
				}
				case 6: {
					startDate = new DateTime(year + "-6-1", 13);
					endDate = new DateTime(year + "-7-1", 13).addDay(-1);
					break;
				}
				case 7: {
					startDate = new DateTime(year + "-7-1", 13);
					endDate = new DateTime(year + "-8-1", 13).addDay(-1);
					break;
				}
				case 8: {
					startDate = new DateTime(year + "-8-1", 13);
					endDate = new DateTime(year + "-9-1", 13).addDay(-1);
					break;
				}
				case 9: {
					startDate = new DateTime(year + "-9-1", 13);
					endDate = new DateTime(year + "-10-1", 13).addDay(-1);
					break;
				}
				case 10: {
					startDate = new DateTime(year + "-10-1", 13);
					endDate = new DateTime(year + "-11-1", 13).addDay(-1);
					break;
				}
				case 11: {
					startDate = new DateTime(year + "-11-1", 13);
					endDate = new DateTime(year + "-12-1", 13).addDay(-1);
					break;
				}
				case 12: {
					startDate = new DateTime(year + "-12-1", 13);
					endDate = new DateTime(year + "-12-31", 13);
					break;
				}
				default:
					break;
				}
			}
			// Runs for every dashed input, so an unknown type letter or an out-of-range number
			// stores null for both dates.
			colResultDto.setStartDate(startDate);
			colResultDto.setEndDate(endDate);
		}
		return colResultDto;
	}
}
