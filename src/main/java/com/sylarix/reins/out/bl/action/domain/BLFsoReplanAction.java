/*
 * Builds, merges and splits payment-plan rows (FsoReplanDto) from share records, and reads and
 * updates stored plan rows through DBFsoReplan. The builders take share data from claim repayments
 * (FloShareDto with FloRepayDto), from coinsurance shares (FcoShareDto) and from endorsement
 * shares (FpoShareDto). Some append rows to a collection the caller passes in; others return a new
 * list. Helper methods split a row by belong-type statistics, group rows or statistics by key, and
 * convert between accounting-period codes such as "2023-02Q" and date ranges. The class declares
 * no instance fields, and every database call wraps the given DBManager in a new DBFsoReplan.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.in.dto.domain.FpiReendorDto;
import com.sylarix.reins.out.bl.action.custom.BLSffAction;
import com.sylarix.reins.out.dto.custom.ColResultDto;
import com.sylarix.reins.out.dto.custom.StatiPayValueDto;
import com.sylarix.reins.out.dto.custom.StatiPremDto;
import com.sylarix.reins.out.dto.domain.FcoShareDto;
import com.sylarix.reins.out.dto.domain.FloRepayDto;
import com.sylarix.reins.out.dto.domain.FloShareDto;
import com.sylarix.reins.out.dto.domain.FpoReendorDto;
import com.sylarix.reins.out.dto.domain.FpoShareDto;
import com.sylarix.reins.out.dto.domain.FsoReplanDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFsoReplan;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * The class holds no per-instance state apart from what the superclass may declare, so its results
 * depend only on the arguments and the database.
 */
public class BLFsoReplanAction extends BLFsoReplanActionBase {
	private static Logger logger = Logger.getLogger(BLFsoReplanAction.class);
	public BLFsoReplanAction() {
		super();
	}
	public void convertDto(DBManager dbManager, FsoReplanDto fsoReplanDto,
			String mode) throws Exception {
	}

	/**
	 * Passes the whole collection to DBFsoReplan.insertAll in one call; this is the usual end
	 * point for lists filled by the builder methods below.
	 */
	public void insert(Collection fsoReplanDtoList, DBManager dbManager)
			throws Exception {
		new DBFsoReplan(dbManager).insertAll(fsoReplanDtoList);
	}

	/**
	 * Returns true when at least one stored plan row matches the given number and pay type, has a
	 * reinsurance mode of the requested kind and has an accflag whose first character is '1'.
	 * optType and reinsMode must not be null, because equals is called on them directly.
	 */
	public boolean getAccFlag(String repolicyNo, String reinsMode,
			String optType, DBManager dbManager) throws Exception {
		String conditions = "";
		String conName = "";
		Collection fsoReplanDtoList = null;
		// quotes are doubled because the values go straight into the SQL condition
		String safeRepolicyNo = repolicyNo == null ? null : repolicyNo.replace("'", "''");
		// optType picks both the key column and the payType filter: "E" matches on reendorNo, "P"
		// matches on repolicyNo, and any other value matches on repayNo.
		if (optType.equals("E"))
		{
			conName = "reendorNo";
			conditions = "payType = '" + optType + "'";
		} else if (optType.equals("P"))
		{
			conName = "repolicyNo";
			conditions = "payType = '" + optType + "'";
		} else
		{
			// Any optType other than "E" or "P" ignores its own value and accepts rows of payType
			// C or F, the two types that crtRepayReplan writes for cession and fee repayments.
			conName = "repayNo";
			conditions = "(payType = 'C' OR payType = 'F')";
		}
		// An empty reinsMode accepts rows whose mode begins with '2' or '3'. A non-empty one must
		// match the first character exactly, so only its first character matters in practice.
		if (reinsMode.equals("")) {
			conditions = conditions
					+ " AND "
					+ conName
					+ " = '"
					+ safeRepolicyNo
					+ "' AND (SubStr(reinsmode,1,1) = '2' OR SubStr(reinsmode,1,1)='3') AND SubStr(accflag,1,1)='1'";
		} else {
			conditions = conditions + " AND " + conName + " = '" + safeRepolicyNo
					+ "' AND SubStr(reinsmode,1,1) = '" + reinsMode.replace("'", "''")
					+ "' AND SubStr(accflag,1,1)='1'";
		}
		// The two zero arguments are passed through unchanged to DBFsoReplan.findByConditions.
		fsoReplanDtoList = new DBFsoReplan(dbManager).findByConditions(
				conditions, 0, 0);
		// A null result is treated the same way as an empty one and gives false.
		if (fsoReplanDtoList != null && fsoReplanDtoList.size() > 0)
			return true;
		else
			return false;
	}

	/**
	 * Groups plan rows into new summary rows and adds their payValue together. Rows are grouped by
	 * the first character of reinsMode, payTimes, currency and payType. Rows of mode '3' ignore
	 * sectionNo and treatyNo; all other modes also require both of these to match. Output order
	 * follows the first occurrence of each group.
	 */
	public Collection sumReplan(Collection fsoReplanDtoList) throws Exception {
		boolean find = false;
		Collection sumFsoReplanDtoList = new ArrayList();
		FsoReplanDto fsoReplanDto = null;
		FsoReplanDto sumFsoReplanDto = null;
		Iterator itsumreplan = null;
		Iterator itreplan = fsoReplanDtoList.iterator();
		String reinsMode = "";
		String currency = "";
		String sectionNo = "";
		String payType = "";
		int payTimes = 0;
		String treatyNo = "";
		String reinsMode2 = "";
		String currency2 = "";
		String sectionNo2 = "";
		String payType2 = "";
		int payTimes2 = 0;
		String treatyNo2 = "";
		try {
			while (itreplan.hasNext()) {
				fsoReplanDto = (FsoReplanDto) itreplan.next();
				// Every input row rescans the summary list from the start, so the work grows with
				// the number of input rows times the number of groups.
				itsumreplan = sumFsoReplanDtoList.iterator();
				find = false;
				while (itsumreplan.hasNext()) {
					sumFsoReplanDto = (FsoReplanDto) itsumreplan.next();
					// substring(0, 1) expects a non-empty reinsMode on both rows; only that first
					// character is compared.
					reinsMode = sumFsoReplanDto.getReinsMode().substring(0, 1);
					currency = sumFsoReplanDto.getCurrency();
					sectionNo = sumFsoReplanDto.getSectionNo();
					payType = sumFsoReplanDto.getPayType();
					payTimes = sumFsoReplanDto.getPayTimes();
					treatyNo = sumFsoReplanDto.getTreatyNo();
					reinsMode2 = fsoReplanDto.getReinsMode().substring(0, 1);
					currency2 = fsoReplanDto.getCurrency();
					sectionNo2 = fsoReplanDto.getSectionNo();
					payType2 = fsoReplanDto.getPayType();
					payTimes2 = fsoReplanDto.getPayTimes();
					treatyNo2 = fsoReplanDto.getTreatyNo();
					// The summary row's mode decides which rule applies. Example: two mode-'3'
					// rows with the same payTimes, currency and payType but different treaties
					// (payValue 100 and 50) give one row of 150. Two mode-'2' rows in that
					// situation stay separate.
					if (reinsMode.equals("3")) {
						if (reinsMode.equals(reinsMode2)
								&& payTimes == payTimes2
								&& currency.equals(currency2)
								&& payType.equals(payType2)) {
							double payValue = sumFsoReplanDto.getPayValue()
									+ fsoReplanDto.getPayValue();
							sumFsoReplanDto.setPayValue(payValue);
							find = true;
							break;
						}
					} else {
						if (reinsMode.equals(reinsMode2)
								&& payTimes == payTimes2
								&& currency.equals(currency2)
								&& sectionNo.equals(sectionNo2)
								&& payType.equals(payType2)
								&& treatyNo.equals(treatyNo2)) {
							double payValue = sumFsoReplanDto.getPayValue()
									+ fsoReplanDto.getPayValue();
							sumFsoReplanDto.setPayValue(payValue);
							find = true;
							break;
						}
					}
				}
				// A new row is built from the first member of each group, so the input DTOs are
				// never changed. comCode, accPayDate and the business classification fields are
				// not carried into the summary row.
				if (!find) {
					sumFsoReplanDto = new FsoReplanDto();
					sumFsoReplanDto.setClassCode(fsoReplanDto.getClassCode());
					sumFsoReplanDto.setRiskCode(fsoReplanDto.getRiskCode());
					sumFsoReplanDto.setRepolicyNo(fsoReplanDto
							.getRepolicyNo());
					sumFsoReplanDto.setReendorNo(fsoReplanDto.getReendorNo());
					sumFsoReplanDto.setRepayNo(fsoReplanDto.getRepayNo());
					sumFsoReplanDto.setPayType(fsoReplanDto.getPayType());
					sumFsoReplanDto.setUwYear(fsoReplanDto.getUwYear());
					sumFsoReplanDto.setSerialNo(fsoReplanDto.getSerialNo());
					sumFsoReplanDto.setPayTimes(fsoReplanDto.getPayTimes());
					sumFsoReplanDto.setReinsMode(fsoReplanDto.getReinsMode());
					sumFsoReplanDto.setTreatyNo(fsoReplanDto.getTreatyNo());
					sumFsoReplanDto.setSectionNo(fsoReplanDto.getSectionNo());
					sumFsoReplanDto.setReinsType(fsoReplanDto.getReinsType());
					sumFsoReplanDto.setReinsNo(fsoReplanDto.getReinsNo());
					sumFsoReplanDto.setReinsCode(fsoReplanDto.getReinsCode());
					sumFsoReplanDto.setReinsName(fsoReplanDto.getReinsName());
					sumFsoReplanDto.setFReinsCode(fsoReplanDto.getFReinsCode());
					sumFsoReplanDto.setFReinsName(fsoReplanDto.getFReinsName());
					sumFsoReplanDto.setCurrency(fsoReplanDto.getCurrency());
					sumFsoReplanDto.setPayValue(fsoReplanDto.getPayValue());
					sumFsoReplanDto.setPayDate(fsoReplanDto.getPayDate());
					sumFsoReplanDto.setBelongType(fsoReplanDto.getBelongType());
					sumFsoReplanDto.setAccFlag(fsoReplanDto.getAccFlag());
					sumFsoReplanDto.setAccNo(fsoReplanDto.getAccNo());
					sumFsoReplanDto.setFlag(fsoReplanDto.getFlag());
					sumFsoReplanDto.setNoTaxPremium(fsoReplanDto.getNoTaxPremium());
					sumFsoReplanDto.setVatTaxRate(fsoReplanDto.getVatTaxRate());
					sumFsoReplanDto.setTaxFee(fsoReplanDto.getTaxFee());
					sumFsoReplanDtoList.add(sumFsoReplanDto);
				}
			}
		} catch (Exception e) {
			// Any exception during grouping is only printed. The caller then gets the rows summed
			// so far, with no exception raised.
			e.printStackTrace();
		}

		return sumFsoReplanDtoList;
	}
	public DateTime getPayDate(String treatyNo,String damageDate,DBManager dbManager)throws Exception
    {
		String payDate = "";
		DateTime dtPayDate = new DateTime(payDate, 13);
		return dtPayDate;
    }


	/**
	 * Turns a period code of the form year, dash, number, period letter into a two-element array
	 * of start and end dates in yyyy-MM-dd form. Example: "2023-02Q" gives year "2023", num 2 and
	 * type Q, so the result is 2023-04-01 to 2023-06-30. This is the reverse of getAccPeriod.
	 */
	public String[] chgSerialToDate(String accPeriod) throws Exception {
		int pos = 0;
		String startDate = "";
		String endDate = "";
		int num = 0;
		String year = "";
		String startEndDate[] = new String[2];
		String periodType = null;

		System.out.println("accPeriodaccPeriod" + accPeriod);

		// An empty code returns null instead of an array; a null code throws, because equals is
		// called on it.
		if (accPeriod.equals("")) {
			return null;
		}
		pos = accPeriod.indexOf("-");
		// The dash must come after the first character. Otherwise the date fields keep their empty
		// defaults and the method returns two empty strings.
		if (pos > 0) {
			// The year is always the first four characters. The number is parsed from the text
			// between the dash and the final letter, so "2023-2Q" also works, while a non-numeric
			// middle throws NumberFormatException.
			year = accPeriod.substring(0, 4);
			num = Integer.parseInt(accPeriod.substring(pos + 1, accPeriod.length() - 1));
			periodType = accPeriod.substring(accPeriod.length() - 1,
					accPeriod.length());
			// A yearly code ignores num and always covers the whole calendar year.
			if (periodType.equals("Y")) {
				startDate = year + "-01-01";
				endDate = year + "-12-31";
			} else if (periodType.equals("H")) {
				// A half-year number of 1 gives January to June; any other value, including 0 or
				// 3, gives July to December.
				if (num == 1) {
					startDate = year + "-01-01";
					endDate = year + "-06-30";
				} else {
					startDate = year + "-07-01";
					endDate = year + "-12-31";
				}
			} else if (periodType.equals("Q")) {
				// Quarter numbers 1 to 3 map to their quarters, and any other value falls through
				// to the fourth quarter.
				if (num == 1) {
					startDate = year + "-01-01";
					endDate = year + "-03-31";
				} else if (num == 2) {
					startDate = year + "-04-01";
					endDate = year + "-06-30";
				} else if (num == 3) {
					startDate = year + "-07-01";
					endDate = year + "-09-30";
				} else {
					startDate = year + "-10-01";
					endDate = year + "-12-31";
				}
			} else if (periodType.equals("M")) {
				// Month numbers 1 to 11 map to their months, and every other value, including 13,
				// yields December.
				if (num == 1) {
					startDate = year + "-01-01";
					endDate = year + "-01-31";
				} else if (num == 2) {
					startDate = year + "-02-01";
					// last day of February: the day before March 1st
					endDate = new DateTime(year + "-03-01",
							13).addDay(-1).toString();
				} else if (num == 3) {
					startDate = year + "-03-01";
					endDate = year + "-03-31";
				} else if (num == 4) {
					startDate = year + "-04-01";
					endDate = year + "-04-30";
				} else if (num == 5) {
					startDate = year + "-05-01";
					endDate = year + "-05-31";
				} else if (num == 6) {
					startDate = year + "-06-01";
					endDate = year + "-06-30";
				} else if (num == 7) {
					startDate = year + "-07-01";
					endDate = year + "-07-31";
				} else if (num == 8) {
					startDate = year + "-08-01";
					endDate = year + "-08-31";
				} else if (num == 9) {
					startDate = year + "-09-01";
					endDate = year + "-09-30";
				} else if (num == 10) {
					startDate = year + "-10-01";
					endDate = year + "-10-31";
				} else if (num == 11) {
					startDate = year + "-11-01";
					endDate = year + "-11-30";
				} else {
					startDate = year + "-12-01";
					endDate = year + "-12-31";
				}
			}
		}
		// A period letter other than Y, H, Q or M also leaves both dates empty.
		startEndDate[0] = startDate;
		startEndDate[1] = endDate;
		return startEndDate;
	}

	/**
	 * Builds the period code that contains payDate, as the year, a dash, a two-digit number and
	 * the period letter. Example: payDate 2023-08-15 gives "2023-08M", "2023-03Q", "2023-02H" or
	 * "2023-01Y". chgSerialToDate turns each of these back into its date range.
	 */
	public String getAccPeriod(String periodType, DateTime payDate)
			throws Exception {
		String accPeriod = "";
		int year = 0;
		int part = 0;
		// The date is rebuilt from its string form, and only its year and month are used.
		DateTime dtPayDate = new DateTime(payDate.toString(),
				13);
		year = dtPayDate.getYear();
		if (periodType.equals("M")) {
			part = dtPayDate.getMonth();
			// Months 1 to 9 are padded with a zero, so codes always have two digits between the
			// dash and the letter.
			if (part <= 9) {
				accPeriod = String.valueOf(year) + "-0" + String.valueOf(part)
						+ "M";
			} else {
				accPeriod = String.valueOf(year) + "-" + String.valueOf(part)
						+ "M";
			}

		} else if (periodType.equals("Q")) {
			part = dtPayDate.getMonth();
			// Integer division maps months to quarters: month 8 gives (8-1)/3+1 = 3, and month 12
			// gives 4. Since the result is at most 4, the fixed "-0" prefix always yields two
			// digits.
			part = (part - 1) / 3 + 1;
			accPeriod = String.valueOf(year) + "-0" + String.valueOf(part)
					+ "Q";

		} else if (periodType.equals("H")) {
			part = dtPayDate.getMonth();
			// Months 1 to 6 give (m-1)/6+1 = 1, and months 7 to 12 give 2.
			part = (part - 1) / 6 + 1;
			accPeriod = String.valueOf(year) + "-0" + String.valueOf(part)
					+ "H";

		} else if (periodType.equals("Y")) {
			accPeriod = String.valueOf(year) + "-01Y";
		}
		// An unknown periodType returns an empty string.
		return accPeriod;
	}

	/**
	 * Appends plan rows for one repayment share to fsoReplanDtoList. The share's payType chooses
	 * the row type: "0" gives C rows, "2" gives O rows and "1" gives F rows. Shares whose
	 * reinsMode begins with '2' can be split into a portion set by belong-type statistics and a
	 * remainder. All other modes get one row carrying the full share value.
	 */
	public void crtRepayReplan(Collection fsoReplanDtoList, int serialNoValue,
			FloRepayDto floRepayDto, FloShareDto floShareDto,
			Collection statiPayValueList, DateTime payDate, double baseRate,
			DBManager dbManager) throws Exception {
		FsoReplanDto fsoReplanDto = new FsoReplanDto();
		String uwYear = floRepayDto.getUwYear();
		Iterator iteratorPayValue = null;
		DecimalFormat idecimalFormat = new DecimalFormat("0.00");
		String belongType = "";
		double payValue = 0;

		double payValueAll = 0;
		double payValueOut = 0;

		// The three payType checks are separate ifs, but a share has one payType, so at most one
		// block runs.
		if (floShareDto.getPayType().equals("0")) {
			if (floShareDto.getReinsMode().substring(0, 1).equals("2")) {
				fsoReplanDto = new FsoReplanDto();
				// With no statistics, a single C row with the full share value and belong type
				// "00" is written at serialNoValue itself, without the increment used in the other
				// branch.
				if (statiPayValueList.size() <= 0) {
					belongType = "00";

					payValue = floShareDto.getPayValue();
					crtReplanCValue(serialNoValue, belongType, payValue,
							floShareDto, floRepayDto, uwYear, payDate,
							fsoReplanDtoList);
				} else {
					iteratorPayValue = statiPayValueList.iterator();
					while (iteratorPayValue.hasNext()) {
						StatiPayValueDto statiPayValueDto = (StatiPayValueDto) iteratorPayValue
								.next();
						// belongType is overwritten on every pass, so both rows written below
						// carry the belong type of the last statistics entry.
						belongType = statiPayValueDto.getStatiBelongType();
						// payValueAll is the share value rounded to two decimals. It is the same
						// on every pass, and payValue adds up all the statistics amounts.
						payValueAll = Double
								.parseDouble(idecimalFormat
										.format(floShareDto.getPayValue()));
						payValue = payValue
								+ statiPayValueDto.getStatiPayValue();
					}
					double sumFee=floRepayDto.getSumFee();
					double sumPay=floRepayDto.getSumPay();
					double repaySum=sumFee+sumPay;
					
					// The share is split in proportion to the statistics total over the repayment
					// sum. Example: payValueAll 1000.00, statistics total 300, sumFee 200 and
					// sumPay 800 give 1000 * 300 / 1000 = 300 and a remainder of 700.
					payValue = payValueAll * payValue /repaySum;
					// Only the remainder is rounded to two decimals, and the proportional part is
					// stored unrounded.
					payValueOut = Double.parseDouble(idecimalFormat
							.format(payValueAll - payValue));
					crtReplanCValue(serialNoValue, belongType, payValue,
							floShareDto, floRepayDto, uwYear, payDate,
							fsoReplanDtoList);
					// serialNoValue is a primitive parameter, so this increment is local. The
					// caller's counter does not move, and the caller must advance it past the
					// numbers used here.
					serialNoValue++;
					crtReplanCValue(serialNoValue, belongType, payValueOut,
							floShareDto, floRepayDto, uwYear, payDate,
							fsoReplanDtoList);
				}
			} else {
				// Shares whose mode does not begin with '2' produce one row at serialNoValue + 1
				// that copies the full share value.
				serialNoValue = serialNoValue + 1;
				fsoReplanDto = new FsoReplanDto();
				fsoReplanDto.setRepolicyNo(floShareDto.getRepolicyNo());
				// reendorNo receives the repolicy number, as in the crtReplan*Value helpers.
				fsoReplanDto.setReendorNo(floShareDto.getRepolicyNo());
				fsoReplanDto.setRepayNo(floShareDto.getRepayNo());
				fsoReplanDto.setClassCode(floShareDto.getClassCode());
				fsoReplanDto.setRiskCode(floRepayDto.getRiskCode());
				fsoReplanDto.setComCode(floRepayDto.getComCode());
				fsoReplanDto.setPayType("C");
				fsoReplanDto.setUwYear(uwYear);
				fsoReplanDto.setSerialNo(serialNoValue);
				fsoReplanDto.setPayTimes(1);
				fsoReplanDto.setReinsMode(floShareDto.getReinsMode());
				fsoReplanDto.setTreatyNo(floShareDto.getTreatyNo());
				fsoReplanDto.setSectionNo(floShareDto.getSectionNo());
				fsoReplanDto.setReinsType(floShareDto.getReinsType());
				fsoReplanDto.setReinsNo(floShareDto.getReinsNo());
				fsoReplanDto.setReinsCode(floShareDto.getReinsCode());
				fsoReplanDto.setReinsName(floShareDto.getReinsName());
				fsoReplanDto.setFReinsCode(floShareDto.getFReinsCode());
				fsoReplanDto.setFReinsName(floShareDto.getFReinsName());
				fsoReplanDto.setCurrency(floShareDto.getTCurrency());
				fsoReplanDto.setPayValue(floShareDto.getPayValue());
				fsoReplanDto.setBusinessNature(floRepayDto
						.getBusinessNature());
				fsoReplanDto.setPolicyBizType(floRepayDto.getPolicyBizType());				
				fsoReplanDto.setPolicyType(floRepayDto.getPolicyType());
				fsoReplanDto.setBusinessType(floRepayDto.getBusinessType());
				fsoReplanDto.setBusinessType1(floRepayDto
						.getBusinessType1());
				fsoReplanDto.setOthFlag(floRepayDto.getOthFlag());
				fsoReplanDto.setBusinessProvince(floRepayDto
						.getBusinessProvince());
				fsoReplanDto.setBusinessTown(floRepayDto.getBusinessTown());
				fsoReplanDto
						.setBusinessCounty(floRepayDto.getBusinessCounty());
				fsoReplanDto.setBusinessAreaName(floRepayDto
						.getBusinessAreaName());
				fsoReplanDto.setPayDate(new DateTime(payDate,
						13));
				fsoReplanDto.setAccPayDate(new DateTime(payDate,
						13));
				fsoReplanDto.setBelongType("00");
				fsoReplanDto.setAccFlag("00");
				fsoReplanDto.setFlag("0");
				// Without a tax split, noTaxPremium equals the full pay value, and the VAT rate
				// and tax fee are zero.
				fsoReplanDto.setNoTaxPremium(floShareDto.getPayValue());
				fsoReplanDto.setVatTaxRate(0.0);
				fsoReplanDto.setTaxFee(0);
				fsoReplanDtoList.add(fsoReplanDto);
			}

		}
		// payType "2" follows the same pattern as the block above, but writes O rows through
		// crtReplanOValue.
		if (floShareDto.getPayType().equals("2")) {
			if (floShareDto.getReinsMode().substring(0, 1).equals("2")) {
				fsoReplanDto = new FsoReplanDto();
				if (statiPayValueList.size() <= 0) {
					belongType = "00";

					payValue = floShareDto.getPayValue();
					crtReplanOValue(serialNoValue, belongType, payValue,
							floShareDto, floRepayDto, uwYear, payDate,
							fsoReplanDtoList);
				} else {
					iteratorPayValue = statiPayValueList.iterator();
					while (iteratorPayValue.hasNext()) {
						StatiPayValueDto statiPayValueDto = (StatiPayValueDto) iteratorPayValue
								.next();
						// Here belongType is assigned after the sum, but it still ends as the last
						// entry's value, as in the C block.
						payValueAll = Double
								.parseDouble(idecimalFormat
										.format(floShareDto.getPayValue()));
						payValue = payValue
								+ statiPayValueDto.getStatiPayValue();
						belongType = statiPayValueDto.getStatiBelongType();

					}
					double sumFee=floRepayDto.getSumFee();
					double sumPay=floRepayDto.getSumPay();
					double repaySum=sumFee+sumPay;
					
					// The proportional split uses the same formula as for C rows, so the same
					// worked numbers apply.
					payValue = payValueAll * payValue / repaySum;
					payValueOut = Double.parseDouble(idecimalFormat
							.format(payValueAll - payValue));
					crtReplanOValue(serialNoValue, belongType, payValue,
							floShareDto, floRepayDto, uwYear, payDate,
							fsoReplanDtoList);
					serialNoValue++;
					crtReplanOValue(serialNoValue, belongType, payValueOut,
							floShareDto, floRepayDto, uwYear, payDate,
							fsoReplanDtoList);
				}
			} else {
				// This single full-value O row also takes serialNoValue + 1.
				serialNoValue = serialNoValue + 1;
				fsoReplanDto = new FsoReplanDto();
				fsoReplanDto.setRepolicyNo(floShareDto.getRepolicyNo());
				fsoReplanDto.setReendorNo(floShareDto.getRepolicyNo());
				fsoReplanDto.setRepayNo(floShareDto.getRepayNo());
				fsoReplanDto.setClassCode(floShareDto.getClassCode());
				fsoReplanDto.setRiskCode(floRepayDto.getRiskCode());
				fsoReplanDto.setComCode(floRepayDto.getComCode());
				fsoReplanDto.setPayType("O");
				fsoReplanDto.setUwYear(uwYear);
				fsoReplanDto.setSerialNo(serialNoValue);
				fsoReplanDto.setPayTimes(1);
				fsoReplanDto.setReinsMode(floShareDto.getReinsMode());
				fsoReplanDto.setTreatyNo(floShareDto.getTreatyNo());
				fsoReplanDto.setSectionNo(floShareDto.getSectionNo());
				fsoReplanDto.setReinsType(floShareDto.getReinsType());
				fsoReplanDto.setReinsNo(floShareDto.getReinsNo());
				fsoReplanDto.setReinsCode(floShareDto.getReinsCode());
				fsoReplanDto.setReinsName(floShareDto.getReinsName());
				fsoReplanDto.setFReinsCode(floShareDto.getFReinsCode());
				fsoReplanDto.setFReinsName(floShareDto.getFReinsName());
				fsoReplanDto.setCurrency(floShareDto.getTCurrency());
				fsoReplanDto.setBusinessNature(floRepayDto
						.getBusinessNature());
				fsoReplanDto.setPolicyBizType(floRepayDto
						.getPolicyBizType());
				fsoReplanDto.setPolicyType(floRepayDto.getPolicyType());
				fsoReplanDto.setBusinessType(floRepayDto.getBusinessType());
				fsoReplanDto.setBusinessType1(floRepayDto
						.getBusinessType1());
				fsoReplanDto.setOthFlag(floRepayDto.getOthFlag());
				fsoReplanDto.setBusinessProvince(floRepayDto
						.getBusinessProvince());
				fsoReplanDto.setBusinessTown(floRepayDto.getBusinessTown());
				fsoReplanDto
						.setBusinessCounty(floRepayDto.getBusinessCounty());
				fsoReplanDto.setBusinessAreaName(floRepayDto
						.getBusinessAreaName());
				fsoReplanDto.setPayValue(floShareDto.getPayValue());
				fsoReplanDto.setPayDate(new DateTime(payDate,
						13));
				fsoReplanDto.setAccPayDate(new DateTime(payDate,
						13));
				fsoReplanDto.setBelongType("00");
				fsoReplanDto.setAccFlag("00");
				fsoReplanDto.setFlag("0");
				fsoReplanDto.setNoTaxPremium(floShareDto.getPayValue());
				fsoReplanDto.setVatTaxRate(0.0);
				fsoReplanDto.setTaxFee(0);
				fsoReplanDtoList.add(fsoReplanDto);
			}
		}

		// payType "1" produces F rows through crtReplanFValue, with the same proportional or
		// full-value logic.
		if (floShareDto.getPayType().equals("1")) {
			if (floShareDto.getReinsMode().substring(0, 1).equals("2")) {
				fsoReplanDto = new FsoReplanDto();
				if (statiPayValueList.size() <= 0) {
					belongType = "00";

					payValue = floShareDto.getPayValue();

					crtReplanFValue(serialNoValue, belongType, payValue,
							floShareDto, floRepayDto, uwYear, payDate,
							fsoReplanDtoList);
				} else {
					iteratorPayValue = statiPayValueList.iterator();
					while (iteratorPayValue.hasNext()) {
						StatiPayValueDto statiPayValueDto = (StatiPayValueDto) iteratorPayValue
								.next();
						belongType = statiPayValueDto.getStatiBelongType();
						payValueAll = Double
								.parseDouble(idecimalFormat
										.format(floShareDto.getPayValue()));
						payValue = payValue
								+ statiPayValueDto.getStatiPayValue();
					}
					double sumFee=floRepayDto.getSumFee();
					double sumPay=floRepayDto.getSumPay();
					double repaySum=sumFee+sumPay;
					
					payValue = payValueAll * payValue / repaySum;
					payValueOut = Double.parseDouble(idecimalFormat
							.format(payValueAll - payValue));
					crtReplanFValue(serialNoValue, belongType, payValue,
							floShareDto, floRepayDto, uwYear, payDate,
							fsoReplanDtoList);
					serialNoValue++;
					crtReplanFValue(serialNoValue, belongType, payValueOut,
							floShareDto, floRepayDto, uwYear, payDate,
							fsoReplanDtoList);
				}
			} else {
				// This single full-value F row also takes serialNoValue + 1.
				serialNoValue = serialNoValue + 1;
				fsoReplanDto = new FsoReplanDto();
				fsoReplanDto.setRepolicyNo(floShareDto.getRepolicyNo());
				fsoReplanDto.setReendorNo(floShareDto.getRepolicyNo());
				fsoReplanDto.setRepayNo(floShareDto.getRepayNo());
				fsoReplanDto.setClassCode(floShareDto.getClassCode());
				fsoReplanDto.setRiskCode(floRepayDto.getRiskCode());
				fsoReplanDto.setComCode(floRepayDto.getComCode());
				fsoReplanDto.setPayType("F");
				fsoReplanDto.setUwYear(uwYear);
				fsoReplanDto.setSerialNo(serialNoValue);
				fsoReplanDto.setPayTimes(1);
				fsoReplanDto.setReinsMode(floShareDto.getReinsMode());
				fsoReplanDto.setTreatyNo(floShareDto.getTreatyNo());
				fsoReplanDto.setSectionNo(floShareDto.getSectionNo());
				fsoReplanDto.setReinsType(floShareDto.getReinsType());
				fsoReplanDto.setReinsNo(floShareDto.getReinsNo());
				fsoReplanDto.setReinsCode(floShareDto.getReinsCode());
				fsoReplanDto.setReinsName(floShareDto.getReinsName());
				fsoReplanDto.setFReinsCode(floShareDto.getFReinsCode());
				fsoReplanDto.setFReinsName(floShareDto.getFReinsName());
				fsoReplanDto.setCurrency(floShareDto.getTCurrency());
				fsoReplanDto.setBusinessNature(floRepayDto
						.getBusinessNature());
				fsoReplanDto.setPolicyBizType(floRepayDto
						.getPolicyBizType());

				fsoReplanDto.setPolicyType(floRepayDto.getPolicyType());
				fsoReplanDto.setBusinessType(floRepayDto.getBusinessType());
				fsoReplanDto.setBusinessType1(floRepayDto
						.getBusinessType1());
				fsoReplanDto.setOthFlag(floRepayDto.getOthFlag());
				fsoReplanDto.setBusinessProvince(floRepayDto
						.getBusinessProvince());
				fsoReplanDto.setBusinessTown(floRepayDto.getBusinessTown());
				fsoReplanDto
						.setBusinessCounty(floRepayDto.getBusinessCounty());
				fsoReplanDto.setBusinessAreaName(floRepayDto
						.getBusinessAreaName());
				fsoReplanDto.setPayValue(floShareDto.getPayValue());
				fsoReplanDto.setPayDate(new DateTime(payDate,
						13));
				fsoReplanDto.setAccPayDate(new DateTime(payDate,
						13));
				fsoReplanDto.setBelongType("00");
				fsoReplanDto.setAccFlag("00");
				fsoReplanDto.setFlag("0");
				fsoReplanDto.setNoTaxPremium(floShareDto.getPayValue());
				fsoReplanDto.setVatTaxRate(0.0);
				fsoReplanDto.setTaxFee(0);
				fsoReplanDtoList.add(fsoReplanDto);
			}
		}
	}

	/**
	 * Appends one O row with the given serial number, belong type and value. The row takes its
	 * policy, treaty and reinsurer fields from the share and its risk, company and business fields
	 * from the repayment. It returns the same collection it was given.
	 */
	public Collection crtReplanOValue(int serialONoValue, String belongType,
			double payValue, FloShareDto floShareDto,
			FloRepayDto floRepayDto, String uwYear, DateTime payDate,
			Collection fsoReplanDtoList) throws Exception {
		FsoReplanDto fsoReplanDto = new FsoReplanDto();
		fsoReplanDto.setRepolicyNo(floShareDto.getRepolicyNo());
		fsoReplanDto.setReendorNo(floShareDto.getRepolicyNo());
		// Unlike crtReplanCValue and the inline rows in crtRepayReplan, the O and F builders take
		// repayNo from the repayment record, not from the share.
		fsoReplanDto.setRepayNo(floRepayDto.getRepayNo());
		fsoReplanDto.setClassCode(floShareDto.getClassCode());
		fsoReplanDto.setRiskCode(floRepayDto.getRiskCode());
		fsoReplanDto.setComCode(floRepayDto.getComCode());
		fsoReplanDto.setPayType("O");
		fsoReplanDto.setUwYear(uwYear);
		fsoReplanDto.setSerialNo(serialONoValue);
		fsoReplanDto.setPayTimes(1);
		fsoReplanDto.setReinsMode(floShareDto.getReinsMode());
		fsoReplanDto.setTreatyNo(floShareDto.getTreatyNo());
		fsoReplanDto.setSectionNo(floShareDto.getSectionNo());
		fsoReplanDto.setReinsType(floShareDto.getReinsType());
		fsoReplanDto.setReinsNo(floShareDto.getReinsNo());
		fsoReplanDto.setReinsCode(floShareDto.getReinsCode());
		fsoReplanDto.setReinsName(floShareDto.getReinsName());
		fsoReplanDto.setFReinsCode(floShareDto.getFReinsCode());
		fsoReplanDto.setFReinsName(floShareDto.getFReinsName());
		fsoReplanDto.setCurrency(floShareDto.getTCurrency());
		fsoReplanDto.setBusinessNature(floRepayDto.getBusinessNature());
		fsoReplanDto.setPolicyBizType(floRepayDto.getPolicyBizType());
		fsoReplanDto.setPolicyType(floRepayDto.getPolicyType());
		fsoReplanDto.setBusinessType(floRepayDto.getBusinessType());
		fsoReplanDto.setBusinessType1(floRepayDto.getBusinessType1());
		fsoReplanDto.setOthFlag(floRepayDto.getOthFlag());
		fsoReplanDto.setBusinessProvince(floRepayDto.getBusinessProvince());
		fsoReplanDto.setBusinessTown(floRepayDto.getBusinessTown());
		fsoReplanDto.setBusinessCounty(floRepayDto.getBusinessCounty());
		fsoReplanDto.setBusinessAreaName(floRepayDto.getBusinessAreaName());
		fsoReplanDto.setPayValue(payValue);
		fsoReplanDto.setPayDate(new DateTime(payDate, 13));
		fsoReplanDto.setAccPayDate(new DateTime(payDate, 13));
		fsoReplanDto.setBelongType(belongType);
		fsoReplanDto.setAccFlag("00");
		fsoReplanDto.setFlag("0");
		// noTaxPremium is set equal to the whole payValue, with a VAT rate and tax fee of zero.
		fsoReplanDto.setNoTaxPremium(payValue);
		fsoReplanDto.setVatTaxRate(0.0);
		fsoReplanDto.setTaxFee(0);
		fsoReplanDtoList.add(fsoReplanDto);

		return fsoReplanDtoList;

	}

	/**
	 * Appends one F row, field for field the same as crtReplanOValue except for payType "F", and
	 * returns the same collection.
	 */
	public Collection crtReplanFValue(int serialFNoValue, String belongType,
			double payValue, FloShareDto floShareDto,
			FloRepayDto floRepayDto, String uwYear, DateTime payDate,
			Collection fsoReplanDtoList) throws Exception {
		FsoReplanDto fsoReplanDto = new FsoReplanDto();
		fsoReplanDto.setRepolicyNo(floShareDto.getRepolicyNo());
		fsoReplanDto.setReendorNo(floShareDto.getRepolicyNo());
		fsoReplanDto.setRepayNo(floRepayDto.getRepayNo());
		fsoReplanDto.setClassCode(floShareDto.getClassCode());
		fsoReplanDto.setRiskCode(floRepayDto.getRiskCode());
		fsoReplanDto.setComCode(floRepayDto.getComCode());
		fsoReplanDto.setPayType("F");
		fsoReplanDto.setUwYear(uwYear);
		fsoReplanDto.setSerialNo(serialFNoValue);
		fsoReplanDto.setPayTimes(1);
		fsoReplanDto.setReinsMode(floShareDto.getReinsMode());
		fsoReplanDto.setTreatyNo(floShareDto.getTreatyNo());
		fsoReplanDto.setSectionNo(floShareDto.getSectionNo());
		fsoReplanDto.setReinsType(floShareDto.getReinsType());
		fsoReplanDto.setReinsNo(floShareDto.getReinsNo());
		fsoReplanDto.setReinsCode(floShareDto.getReinsCode());
		fsoReplanDto.setReinsName(floShareDto.getReinsName());
		fsoReplanDto.setFReinsCode(floShareDto.getFReinsCode());
		fsoReplanDto.setFReinsName(floShareDto.getFReinsName());
		fsoReplanDto.setCurrency(floShareDto.getTCurrency());
		fsoReplanDto.setBusinessNature(floRepayDto.getBusinessNature());
		fsoReplanDto.setPolicyBizType(floRepayDto.getPolicyBizType());
		fsoReplanDto.setPolicyType(floRepayDto.getPolicyType());
		fsoReplanDto.setBusinessType(floRepayDto.getBusinessType());
		fsoReplanDto.setBusinessType1(floRepayDto.getBusinessType1());
		fsoReplanDto.setOthFlag(floRepayDto.getOthFlag());
		fsoReplanDto.setBusinessProvince(floRepayDto.getBusinessProvince());
		fsoReplanDto.setBusinessTown(floRepayDto.getBusinessTown());
		fsoReplanDto.setBusinessCounty(floRepayDto.getBusinessCounty());
		fsoReplanDto.setBusinessAreaName(floRepayDto.getBusinessAreaName());
		fsoReplanDto.setPayValue(payValue);
		fsoReplanDto.setPayDate(new DateTime(payDate, 13));
		fsoReplanDto.setAccPayDate(new DateTime(payDate, 13));
		fsoReplanDto.setBelongType(belongType);
		fsoReplanDto.setAccFlag("00");
		fsoReplanDto.setFlag("0");
		fsoReplanDto.setNoTaxPremium(payValue);
		fsoReplanDto.setVatTaxRate(0.0);
		fsoReplanDto.setTaxFee(0);
		fsoReplanDtoList.add(fsoReplanDto);
		return fsoReplanDtoList;

	}

	/**
	 * Appends one C row built like the O and F rows, but takes repayNo from the share record, and
	 * returns the same collection.
	 */
	public Collection crtReplanCValue(int serialCNoValue, String belongType,
			double payValue, FloShareDto floShareDto,
			FloRepayDto floRepayDto, String uwYear, DateTime payDate,
			Collection fsoReplanDtoList) throws Exception {
		FsoReplanDto fsoReplanDto = new FsoReplanDto();
		fsoReplanDto.setBelongType(belongType);
		fsoReplanDto.setPayValue(payValue);
		fsoReplanDto.setRepolicyNo(floShareDto.getRepolicyNo());
		fsoReplanDto.setReendorNo(floShareDto.getRepolicyNo());
		fsoReplanDto.setRepayNo(floShareDto.getRepayNo());
		fsoReplanDto.setClassCode(floShareDto.getClassCode());
		fsoReplanDto.setRiskCode(floRepayDto.getRiskCode());
		fsoReplanDto.setComCode(floRepayDto.getComCode());
		fsoReplanDto.setPayType("C");
		fsoReplanDto.setUwYear(uwYear);
		fsoReplanDto.setSerialNo(serialCNoValue);
		fsoReplanDto.setPayTimes(1);
		fsoReplanDto.setReinsMode(floShareDto.getReinsMode());
		fsoReplanDto.setTreatyNo(floShareDto.getTreatyNo());
		fsoReplanDto.setSectionNo(floShareDto.getSectionNo());
		fsoReplanDto.setReinsType(floShareDto.getReinsType());
		fsoReplanDto.setReinsNo(floShareDto.getReinsNo());
		fsoReplanDto.setReinsCode(floShareDto.getReinsCode());
		fsoReplanDto.setReinsName(floShareDto.getReinsName());
		fsoReplanDto.setFReinsCode(floShareDto.getFReinsCode());
		fsoReplanDto.setFReinsName(floShareDto.getFReinsName());
		fsoReplanDto.setCurrency(floShareDto.getTCurrency());
		fsoReplanDto.setBusinessNature(floRepayDto.getBusinessNature());
		fsoReplanDto.setPolicyBizType(floRepayDto.getPolicyBizType());
		fsoReplanDto.setPolicyType(floRepayDto.getPolicyType());
		fsoReplanDto.setBusinessType(floRepayDto.getBusinessType());
		fsoReplanDto.setBusinessType1(floRepayDto.getBusinessType1());
		fsoReplanDto.setOthFlag(floRepayDto.getOthFlag());
		fsoReplanDto.setBusinessProvince(floRepayDto.getBusinessProvince());
		fsoReplanDto.setBusinessTown(floRepayDto.getBusinessTown());
		fsoReplanDto.setBusinessCounty(floRepayDto.getBusinessCounty());
		fsoReplanDto.setBusinessAreaName(floRepayDto.getBusinessAreaName());
		fsoReplanDto.setPayDate(new DateTime(payDate, 13));
		fsoReplanDto.setAccPayDate(new DateTime(payDate, 13));
		fsoReplanDto.setAccFlag("00");
		fsoReplanDto.setFlag("0");
		fsoReplanDto.setNoTaxPremium(payValue);
		fsoReplanDto.setVatTaxRate(0.0);
		fsoReplanDto.setTaxFee(0);
		fsoReplanDtoList.add(fsoReplanDto);
		return fsoReplanDtoList;

	}

	/**
	 * Builds one P row per run of consecutive coinsurance shares that agree on the first character
	 * of reinsMode, reinsCode, fReinsCode and currency. The premiums of each run are added
	 * together. Only neighbouring shares merge, so the input must already be ordered by these keys
	 * for each group to give a single row.
	 */
	public Collection crtReplanExceptTty(DateTime payDate,
			Collection fcoShareExtTtyList, String riskCode, String uwYear)
			throws Exception {
		int i = 0;
		String ReinsMode = "";
		String ReinsCode = "";
		String Currency = "";
		String finalReinsCode = "";
		int updateflag = 0;
		double ReplanPayValue = 0;
		double PayValue = 0;
		int curr = 0;
		Iterator itshare = null;
		Iterator itreplan = null;
		Collection fsoReplanDtoList = new ArrayList();
		FcoShareDto fcoShareDto = null;
		FsoReplanDto fsoReplanDto = null;
		itshare = fcoShareExtTtyList.iterator();
		while (itshare.hasNext()) {
			fcoShareDto = (FcoShareDto) itshare.next();
			updateflag = 0;
			// The comparison is against the keys remembered from the previous share. Example:
			// shares A (100) and B (50) with equal keys, followed by C (20) with another
			// reinsCode, give two rows of 150 and 20.
			if (fcoShareDto.getReinsMode().substring(0, 1).equals(ReinsMode)
					&& fcoShareDto.getReinsCode().equals(ReinsCode)
					&& fcoShareDto.getFReinsCode().equals(finalReinsCode)
					&& fcoShareDto.getCurrency().equals(Currency)) {
				// Walks the whole list to read the payValue of the last row, which is the row the
				// current run is adding to. After the loop, fsoReplanDto still refers to that last
				// row.
				if (fsoReplanDtoList.size() > 0) {
					itreplan = fsoReplanDtoList.iterator();
					curr = 0;
					while (itreplan.hasNext()) {
						curr++;
						fsoReplanDto = (FsoReplanDto) itreplan.next();
						if (curr == fsoReplanDtoList.size()) {
							ReplanPayValue = fsoReplanDto.getPayValue();
						}
					}
				}
				PayValue = fcoShareDto.getPremium() + ReplanPayValue;
				updateflag = 1;
			} else {
				PayValue = fcoShareDto.getPremium();
			}
			if (updateflag == 0) {
				fsoReplanDtoList = setReplan("P", "00", 1, payDate, PayValue,
						fcoShareDto, fsoReplanDtoList, riskCode, uwYear);
			} else {
				// A merged share changes the last row's payValue in place instead of appending a
				// new row.
				fsoReplanDto.setPayValue(PayValue);
			}
			// These keys are saved after each share, whether it merged or not, so the next share
			// is compared with this one.
			ReinsCode = fcoShareDto.getReinsCode();
			ReinsMode = fcoShareDto.getReinsMode().substring(0, 1);
			Currency = fcoShareDto.getCurrency();
			finalReinsCode = fcoShareDto.getFReinsCode();
		}
		return fsoReplanDtoList;
	}

	/**
	 * Appends one plan row of the given pay type, belong type, pay times and value, built from a
	 * coinsurance share, and returns the same collection. serialNo is always 1, so every row made
	 * here shares that serial number.
	 */
	public Collection setReplan(String opttype, String belongtype,
			int paytimes, DateTime paydate, double payvalue,
			FcoShareDto fcoShareDto, Collection fsoReplanDtoList,
			String riskCode, String uwYear) throws Exception {
		FsoReplanDto fsoReplanDto = new FsoReplanDto();
		fsoReplanDto.setRepolicyNo(fcoShareDto.getRepolicyNo());
		// reendorNo and repayNo both receive the repolicy number.
		fsoReplanDto.setReendorNo(fcoShareDto.getRepolicyNo());
		fsoReplanDto.setRepayNo(fcoShareDto.getRepolicyNo());
		fsoReplanDto.setClassCode(fcoShareDto.getClassCode());
		fsoReplanDto.setRiskCode(riskCode);
		fsoReplanDto.setPayType(opttype);
		fsoReplanDto.setUwYear(uwYear);
		fsoReplanDto.setSerialNo(1);
		fsoReplanDto.setPayTimes(paytimes);
		fsoReplanDto.setReinsMode(fcoShareDto.getReinsMode());
		fsoReplanDto.setTreatyNo(fcoShareDto.getTreatyNo());
		fsoReplanDto.setSectionNo(fcoShareDto.getSectionNo());
		fsoReplanDto.setCurrency(fcoShareDto.getCurrency());
		fsoReplanDto.setPayValue(payvalue);
		// The same paydate reference is stored as both payDate and accPayDate.
		fsoReplanDto.setPayDate(paydate);
		fsoReplanDto.setAccPayDate(paydate);
		fsoReplanDto.setAccFlag("00");
		fsoReplanDto.setFlag("0");
		// The tax fields come from the share as a whole and not from payvalue. A row that holds
		// only part of the share therefore still carries the share's full noTaxPremium and tax
		// fee.
		fsoReplanDto.setNoTaxPremium(fcoShareDto.getNoTaxPremium());
		fsoReplanDto.setVatTaxRate(fcoShareDto.getVatTaxRate());
		fsoReplanDto.setTaxFee(fcoShareDto.getTaxFee());
		fsoReplanDto.setBelongType(belongtype);
		// Reinsurer identity fields are filled only for shares whose mode begins with '3'; other
		// rows leave them unset.
		if (fcoShareDto.getReinsMode().substring(0, 1).equals("3")) {
			fsoReplanDto.setReinsType(fcoShareDto.getReinsType());
			fsoReplanDto.setReinsNo(fcoShareDto.getReinsNo());
			fsoReplanDto.setReinsCode(fcoShareDto.getReinsCode());
			fsoReplanDto.setReinsName(fcoShareDto.getReinsName());
			fsoReplanDto.setFReinsCode(fcoShareDto.getFReinsCode());
			fsoReplanDto.setFReinsName(fcoShareDto.getFReinsName());
		}
		fsoReplanDtoList.add(fsoReplanDto);
		return fsoReplanDtoList;
	}

	/**
	 * Appends P rows for the first share that matches treatyNo and sectionNo. There is one row per
	 * grouped belong-type statistic, plus a final "00" row holding the rest of the share premium.
	 */
	public void crtReplanTty(DateTime payDate, Collection fsoReplanDtoList,
			Collection fcoShareDtoList, Collection statiPremDtoList,
			String treatyNo, String sectionNo, double coinsShareMeOfRepolicy,
			String riskCode, String uwYear) throws Exception {
		String belongType = "";
		int i = 0;
		int ifFind = -1;
		FcoShareDto fcoShareDto = null;
		StatiPremDto statiPremDto = null;
		Collection statiPremOfRepolicyDtoList = new ArrayList();
		DecimalFormat idecimalFormat = new DecimalFormat("0.00");
		Iterator itshare = fcoShareDtoList.iterator();
		// Only the first matching share is used, and any later match is ignored.
		while (itshare.hasNext()) {
			fcoShareDto = (FcoShareDto) itshare.next();
			if (fcoShareDto.getTreatyNo().equals(treatyNo)
					&& fcoShareDto.getSectionNo().equals(sectionNo)) {
				ifFind = 0;
				break;
			}
		}
		// When no share matches, the method returns without appending anything.
		if (ifFind < 0) {
			return;
		}
		double payValueBase = fcoShareDto.getPremium();
		if (statiPremDtoList.size() < 0) {
			setReplan("P", "00", 1, payDate, payValueBase, fcoShareDto,
					fsoReplanDtoList, riskCode, uwYear);
			return;
		}
		statiPremOfRepolicyDtoList = new BLPrpCdangerUnitAction()
				.sumStatiPremium(statiPremDtoList);
		double shareRate = fcoShareDto.getShareRate();
		Iterator itstat = statiPremOfRepolicyDtoList.iterator();
		while (itstat.hasNext()) {
			statiPremDto = (StatiPremDto) itstat.next();
			double statiPremPremium = statiPremDto.getStatiPremPremium();
			// Each statistic is scaled by our coinsurance share and then by the share rate, both
			// given as percentages. Example: statistic 1000, coinsShareMeOfRepolicy 50 and
			// shareRate 40 give 1000 * 50/100 * 40/100 = 200.
			statiPremPremium = statiPremPremium * coinsShareMeOfRepolicy / 100;
			statiPremPremium = statiPremPremium * shareRate / 100;

			double payValue = Double.parseDouble(idecimalFormat
					.format(statiPremPremium));
			belongType = statiPremDto.getStatiPremBelongType();
			// The remainder is rounded to two decimals after each subtraction. Continuing the
			// example, a share premium of 500 minus 200 leaves 300.
			payValueBase = Double.parseDouble(idecimalFormat.format(payValueBase
					- payValue));
			setReplan("P", belongType, 1, payDate, payValue, fcoShareDto,
					fsoReplanDtoList, riskCode, uwYear);
		}
		// The leftover premium gets belong type "00". When the grouped statistics are empty, this
		// single row carries the whole share premium.
		setReplan("P", "00", 1, payDate, payValueBase, fcoShareDto,
				fsoReplanDtoList, riskCode, uwYear);
	}

	/**
	 * Returns a new list with one E row for each endorsement share whose premium change is
	 * non-zero. The row's pay value is the change, and the policy and business fields come from
	 * the inbound endorsement record.
	 */
	public Collection crtReendorReplanIn(FpiReendorDto fpiReendorDto,
			Collection fpoShareDtoList, DateTime payDate, DBManager dbManager)
			throws Exception {
		int i = 0;
		String treatyNo = "";
		String currency = "";
		String riskCode = "";
		Collection fsoReplanDtoList = new ArrayList();
		Iterator itfposhare = fpoShareDtoList.iterator();
		FpoShareDto fpoShareDto = null;
		FsoReplanDto fsoReplanDto = null;
		String reinsMode = "";
		riskCode = fpiReendorDto.getRiskCode();

		while (itfposhare.hasNext()) {
			// i counts every share, including the skipped ones, so serial numbers follow list
			// positions and can have gaps. For example, changes of 10, 0 and -5 get serials 1 and
			// 3.
			i = i + 1;
			fpoShareDto = (FpoShareDto) itfposhare.next();
			// Only an exact 0.0 change is skipped, so a tiny non-zero change still produces a row.
			if (fpoShareDto.getPremiumChg() != 0.0) {
				reinsMode = fpoShareDto.getReinsMode().substring(0, 1);
				fsoReplanDto = new FsoReplanDto();
				fsoReplanDto.setClassCode(fpoShareDto.getClassCode());
				fsoReplanDto.setRiskCode(riskCode);
				fsoReplanDto.setRepolicyNo(fpoShareDto.getRepolicyNo());
				fsoReplanDto.setReendorNo(fpoShareDto.getReendorNo());
				// repayNo receives the repolicy number, because an endorsement row has no
				// repayment of its own.
				fsoReplanDto.setRepayNo(fpoShareDto.getRepolicyNo());
				fsoReplanDto.setPayType("E");
				fsoReplanDto.setUwYear(fpiReendorDto.getUwYear());
				fsoReplanDto.setSerialNo(i);
				fsoReplanDto.setPayTimes(1);
				fsoReplanDto.setReinsMode(fpoShareDto.getReinsMode());
				fsoReplanDto.setTreatyNo(fpoShareDto.getTreatyNo());
				fsoReplanDto.setSectionNo(fpoShareDto.getSectionNo());
				fsoReplanDto.setReinsType(fpoShareDto.getReinsType());
				fsoReplanDto.setReinsNo(fpoShareDto.getReinsNo());
				fsoReplanDto.setReinsCode(fpoShareDto.getReinsCode());
				fsoReplanDto.setReinsName(fpoShareDto.getReinsName());
				fsoReplanDto.setFReinsCode(fpoShareDto.getFReinsCode());
				fsoReplanDto.setFReinsName(fpoShareDto.getFReinsName());
				fsoReplanDto.setCurrency(fpoShareDto.getCurrency());
				fsoReplanDto.setPayValue(fpoShareDto.getPremiumChg());
				fsoReplanDto.setBusinessNature(fpiReendorDto
						.getBusinessNature());
				fsoReplanDto.setPolicyBizType(fpiReendorDto
						.getPolicyBizType());
				fsoReplanDto.setPolicyType(fpiReendorDto.getPolicyType());
				fsoReplanDto.setBusinessType(fpiReendorDto.getBusinessType());
				fsoReplanDto.setBusinessType1(fpiReendorDto.getBusinessType1());
				fsoReplanDto.setOthFlag(fpiReendorDto.getOthFlag());
				fsoReplanDto.setBusinessProvince(fpiReendorDto
						.getBusinessProvince());
				fsoReplanDto.setBusinessTown(fpiReendorDto.getBusinessTown());
				fsoReplanDto.setBusinessCounty(fpiReendorDto
						.getBusinessCounty());
				fsoReplanDto.setBusinessAreaName(fpiReendorDto
						.getBusinessAreaName());
				// This variant sets payDate but no accPayDate; crtReendorReplan sets both.
				fsoReplanDto.setPayDate(payDate);
				fsoReplanDto.setAccFlag("00");
				fsoReplanDto.setBelongType("00");
				fsoReplanDto.setFlag("0");
				// The tax fields use the change amounts of the share, matching the payValue taken
				// from getPremiumChg.
				fsoReplanDto.setNoTaxPremium(fpoShareDto.getChgNoTaxPremium());
				fsoReplanDto.setVatTaxRate(fpoShareDto.getVatTaxRate());
				fsoReplanDto.setTaxFee(fpoShareDto.getChgTaxFee());
				fsoReplanDtoList.add(fsoReplanDto);
			}
		}
		return fsoReplanDtoList;
	}

	/**
	 * Same logic as crtReendorReplanIn, but reads the policy and business fields from an outbound
	 * endorsement record and also sets accPayDate. Serial numbers again follow list positions,
	 * including skipped shares.
	 */
	public Collection crtReendorReplan(FpoReendorDto fpoReendorDto,
			Collection fpoShareDtoList, DateTime payDate, DBManager dbManager)
			throws Exception {
		int i = 0;
		String treatyNo = "";
		String currency = "";
		String riskCode = "";
		Collection fsoReplanDtoList = new ArrayList();
		Iterator itfposhare = fpoShareDtoList.iterator();
		FpoShareDto fpoShareDto = null;
		FsoReplanDto fsoReplanDto = null;
		String reinsMode = "";
		riskCode = fpoReendorDto.getRiskCode();
		while (itfposhare.hasNext()) {
			i = i + 1;
			fpoShareDto = (FpoShareDto) itfposhare.next();
			if (fpoShareDto.getPremiumChg() != 0.0) {
				reinsMode = fpoShareDto.getReinsMode().substring(0, 1);
				fsoReplanDto = new FsoReplanDto();
				fsoReplanDto.setClassCode(fpoShareDto.getClassCode());
				fsoReplanDto.setRiskCode(riskCode);
				fsoReplanDto.setRepolicyNo(fpoShareDto.getRepolicyNo());
				fsoReplanDto.setReendorNo(fpoShareDto.getReendorNo());
				fsoReplanDto.setRepayNo(fpoShareDto.getRepolicyNo());
				fsoReplanDto.setPayType("E");
				fsoReplanDto.setUwYear(fpoReendorDto.getUwYear());
				fsoReplanDto.setSerialNo(i);
				fsoReplanDto.setPayTimes(1);
				fsoReplanDto.setReinsMode(fpoShareDto.getReinsMode());
				fsoReplanDto.setTreatyNo(fpoShareDto.getTreatyNo());
				fsoReplanDto.setSectionNo(fpoShareDto.getSectionNo());
				fsoReplanDto.setReinsType(fpoShareDto.getReinsType());
				fsoReplanDto.setReinsNo(fpoShareDto.getReinsNo());
				fsoReplanDto.setReinsCode(fpoShareDto.getReinsCode());
				fsoReplanDto.setReinsName(fpoShareDto.getReinsName());
				fsoReplanDto.setFReinsCode(fpoShareDto.getFReinsCode());
				fsoReplanDto.setFReinsName(fpoShareDto.getFReinsName());
				fsoReplanDto.setCurrency(fpoShareDto.getCurrency());
				fsoReplanDto.setPayValue(fpoShareDto.getPremiumChg());
				fsoReplanDto.setBusinessNature(fpoReendorDto
						.getBusinessNature());
				fsoReplanDto.setBusinessType(fpoReendorDto.getBusinessType());
				fsoReplanDto
						.setBusinessType1(fpoReendorDto.getBusinessType1());
				fsoReplanDto.setPolicyBizType(fpoReendorDto
						.getPolicyBizType());
				fsoReplanDto.setPolicyType(fpoReendorDto.getPolicyType());
				fsoReplanDto.setOthFlag(fpoReendorDto.getOthFlag());
				fsoReplanDto.setBusinessProvince(fpoReendorDto
						.getBusinessProvince());
				fsoReplanDto.setBusinessTown(fpoReendorDto.getBusinessTown());
				fsoReplanDto
						.setBusinessCounty(fpoReendorDto.getBusinessCounty());
				fsoReplanDto.setBusinessAreaName(fpoReendorDto
						.getBusinessAreaName());
				fsoReplanDto.setPayDate(payDate);
				// The same payDate reference is stored in both date fields.
				fsoReplanDto.setAccPayDate(payDate);
				fsoReplanDto.setAccFlag("00");
				fsoReplanDto.setBelongType("00");
				fsoReplanDto.setFlag("0");
				fsoReplanDto.setNoTaxPremium(fpoShareDto.getChgNoTaxPremium());
				fsoReplanDto.setVatTaxRate(fpoShareDto.getVatTaxRate());
				fsoReplanDto.setTaxFee(fpoShareDto.getChgTaxFee());
				fsoReplanDtoList.add(fsoReplanDto);
			}
		}
		return fsoReplanDtoList;
	}

	/**
	 * Splits part of one plan row into rows per belong type, in proportion to the grouped
	 * statistics, and appends them to fsoReplanDtoList. The original row keeps the rest of its
	 * value. premiumChg is the amount that the statistics are measured against.
	 */
	public void splitReplanTty(double premiumChg,
			Collection statiPremDtoList, Collection fsoReplanDtoList,
			FsoReplanDto fsoReplanDto) throws Exception {
		Collection statiPremForReplanList = new ArrayList();
		// Grouping goes through this class's sumStatiPremium, which adds into the caller's
		// statistics objects, as noted there.
		statiPremForReplanList = sumStatiPremium(statiPremDtoList);
		double statiPrem = 0.0;
		double payValue = 0.0;
		double premTmp = 0.0;
		payValue = fsoReplanDto.getPayValue();
		Iterator itstatiPrem = statiPremForReplanList.iterator();
		while (itstatiPrem.hasNext()) {
			StatiPremDto statiPremDto = (StatiPremDto) itstatiPrem.next();
			// Example: row payValue 100, premiumChg 400 and statistics A 80, B 40 give portions
			// 80*100/400 = 20 and 40*100/400 = 10. No rounding is applied.
			statiPrem = statiPremDto.getStatiPremPremium() * payValue
					/ premiumChg;
			setReplanForSplit(fsoReplanDtoList, fsoReplanDto, statiPrem,
					(statiPremDto.getStatiPremBelongType()));
			premTmp = premTmp + statiPrem;
		}
		// Continuing the example, the original row is left with 100 - 30 = 70. Its noTaxPremium
		// and tax fields are not changed.
		fsoReplanDto.setPayValue(payValue - premTmp);
	}

	/**
	 * Appends a copy of fsoReplanDto that carries statiPrem as its value and the given belong
	 * type. sectionNo, the reinsurer fields, accPayDate and the business fields are not copied.
	 */
	public void setReplanForSplit(Collection fsoReplanDtoList,
			FsoReplanDto fsoReplanDto, double statiPrem, String belongType)
			throws Exception {
		FsoReplanDto fsoReplanTmpDto = new FsoReplanDto();
		fsoReplanTmpDto.setClassCode(fsoReplanDto.getClassCode());
		fsoReplanTmpDto.setRepolicyNo(fsoReplanDto.getRepolicyNo());
		fsoReplanTmpDto.setReendorNo(fsoReplanDto.getReendorNo());
		fsoReplanTmpDto.setRepayNo(fsoReplanDto.getRepayNo());
		fsoReplanTmpDto.setPayType(fsoReplanDto.getPayType());
		fsoReplanTmpDto.setUwYear(fsoReplanDto.getUwYear());
		// The split row keeps the original's serialNo, so a row and its splits share one serial
		// number.
		fsoReplanTmpDto.setSerialNo(fsoReplanDto.getSerialNo());
		fsoReplanTmpDto.setPayTimes(fsoReplanDto.getPayTimes());
		fsoReplanTmpDto.setReinsMode(fsoReplanDto.getReinsMode());
		fsoReplanTmpDto.setTreatyNo(fsoReplanDto.getTreatyNo());
		fsoReplanTmpDto.setCurrency(fsoReplanDto.getCurrency());
		fsoReplanTmpDto.setPayValue(statiPrem);
		fsoReplanTmpDto.setPayDate(fsoReplanDto.getPayDate());
		fsoReplanTmpDto.setAccFlag(fsoReplanDto.getAccFlag());
		fsoReplanTmpDto.setBelongType(belongType);
		fsoReplanTmpDto.setFlag(fsoReplanDto.getFlag());
		// noTaxPremium equals the portion itself, with a VAT rate and tax fee of zero.
		fsoReplanTmpDto.setNoTaxPremium(statiPrem);
		fsoReplanTmpDto.setVatTaxRate(0.0);
		fsoReplanTmpDto.setTaxFee(0.0);
		fsoReplanDtoList.add(fsoReplanTmpDto);
	}

	/**
	 * Groups statistics by belong type and adds their premiums together, keeping the order of
	 * first occurrence. Example: entries (A 10), (B 5), (A 7) give A 17 and B 5.
	 */
	public Collection sumStatiPremium(Collection statiPremDtoList)
			throws Exception {
		Collection sumStatiPrem = new ArrayList();
		int i = 0;
		boolean found = false;
		StatiPremDto statiPremDto = null;
		StatiPremDto sumStatiPremDto = null;
		Iterator itsumstatiPrem = null;
		Iterator itstatiPrem = statiPremDtoList.iterator();
		try {
			while (itstatiPrem.hasNext()) {
				statiPremDto = (StatiPremDto) itstatiPrem.next();
				itsumstatiPrem = sumStatiPrem.iterator();
				found = false;
				while (itsumstatiPrem.hasNext()) {
					sumStatiPremDto = (StatiPremDto) itsumstatiPrem.next();
					if (sumStatiPremDto.getStatiPremBelongType().equals(
							statiPremDto.getStatiPremBelongType())) {
						sumStatiPremDto
								.setStatiPremPremium(sumStatiPremDto
										.getStatiPremPremium()
										+ statiPremDto.getStatiPremPremium());
						found = true;
						break;
					}
				}
				if (!found) {
					// The first entry of each belong type is placed in the result as the same
					// object, not a copy. Later entries of that type are added into it, so the
					// caller's DTO changes.
					sumStatiPrem.add(statiPremDto);
				}
			}
		} catch (Exception e) {
			// An exception is only printed, and the groups built so far are returned.
			e.printStackTrace();
		}

		return sumStatiPrem;
	}

	/**
	 * Delegates to DBFsoReplan with the same three keys and returns its collection unchanged.
	 */
	public Collection getFacRPayValue(String strRecertifyType,
			String strRecertifyNo, String strPayType, DBManager dbManager)
			throws Exception {
		return new DBFsoReplan(dbManager).getFacRPayValue(strRecertifyType,
				strRecertifyNo, strPayType);
	}

	/**
	 * Delegates to DBFsoReplan.getFacRPayValueAll with the same keys.
	 */
	public Collection getFacRPayValueAll(String strRecertifyType,
			String strRecertifyNo, String strPayType, DBManager dbManager)
			throws Exception {
		return new DBFsoReplan(dbManager).getFacRPayValueAll(strRecertifyType,
				strRecertifyNo, strPayType);
	}

	/**
	 * This method and the four getOTty* methods below each pass their arguments, including
	 * dbManager, straight to the DBFsoReplan method of the same name.
	 */
	public Collection getOTtyRPremiumC(String treatyNo,
			String sectionNo, String uwYear, String startDate, String endDate,
			String accKind, DBManager dbManager) throws Exception {
		Collection collection = null;
		collection = new DBFsoReplan(dbManager).getOTtyRPremiumC(treatyNo,
				sectionNo, uwYear, startDate, endDate, accKind, dbManager);
		return collection;
	}

	public Collection getOTtyRPremium(String treatyNo, String sectionNo,
			String uwYear, String startDate, String endDate, String accKind,
			DBManager dbManager) throws Exception {
		Collection collection = null;
		collection = new DBFsoReplan(dbManager).getOTtyRPremium(treatyNo,
				sectionNo, uwYear, startDate, endDate, accKind, dbManager);
		return collection;
	}

	public Collection getOTtyRPayvalue(String treatyNo, String sectionNo,
			String uwYear, String startDate, String endDate, String accKind,
			DBManager dbManager) throws Exception {
		Collection collection = null;
		collection = new DBFsoReplan(dbManager).getOTtyRPayvalue(treatyNo,
				sectionNo, uwYear, startDate, endDate, accKind, dbManager);
		return collection;
	}

	public Collection getOTtyRDetailPremium(String treatyNo,
			String sectionNo, String startDate, String endDate, String accKind,
			DBManager dbManager) throws Exception {
		Collection collection = null;
		collection = new DBFsoReplan(dbManager).getOTtyRDetailPremium(
				treatyNo, sectionNo, startDate, endDate, accKind, dbManager);
		return collection;
	}

	public Collection getOTtyRDetailPayvalue(String treatyNo,
			String sectionNo, String startDate, String endDate,
			String accKind, DBManager dbManager) throws Exception {
		Collection collection = null;
		collection = new DBFsoReplan(dbManager).getOTtyRDetailPayvalue(
				treatyNo, sectionNo, startDate, endDate, accKind, dbManager);
		return collection;
	}

	/**
	 * accKind "G" and "I" choose different DBFsoReplan updates; any other value updates nothing
	 * and raises no error.
	 */
	public void updateForTtyR(String uwYear, String treatyNo, String startDate,
			String endDate, String accKind, DBManager dbManager)
			throws Exception {
		if (accKind.equals("G")) {
			new DBFsoReplan(dbManager).updateForTtyR(uwYear, treatyNo,
					startDate, endDate);
		} else if (accKind.equals("I")) {
			new DBFsoReplan(dbManager).updateForTtyRI(uwYear, treatyNo,
					startDate, endDate);
		}
	}

	/**
	 * Passes the repayment, treaty and year keys to DBFsoReplan.updateForLossR.
	 */
	public void updateForLossR(String repayNo, String treatyNo, String uwYear,
			DBManager dbManager) throws Exception {
		new DBFsoReplan(dbManager).updateForLossR(repayNo, treatyNo, uwYear);
	}

	/**
	 * Writes one row back through DBFsoReplan.update, overriding the base class version.
	 */
	@Override
	public void update(DBManager dbManager, FsoReplanDto fsoReplanDto)
			throws Exception {
		new DBFsoReplan(dbManager).update(fsoReplanDto);
	}

	/**
	 * Returns whatever DBFsoReplan.getOCLRPay finds for the repayment, year and treaty.
	 */
	public Collection getOCLRPay(String repayNo, String uwYear, String treatyNo,
			DBManager dbManager) throws Exception {
		return new DBFsoReplan(dbManager).getOCLRPay(repayNo, uwYear, treatyNo);
	}

	/**
	 * Counts how many periods of the code's length it takes from the end of accPeriod until
	 * payDate is covered, starting at 1 and capped at maxPayTimes. The period length comes from
	 * the code's final letter (M, Q, H or Y).
	 */
	public int getPayTimes(String accPeriod, int maxPayTimes, DateTime payDate)
			throws Exception {
		int payTimes = 1;
		ColResultDto colResultDto = null;
		// If BLSffAction returns no range for the code, the comparison uses this default DateTime
		// instead.
		DateTime endDate = new DateTime();
		colResultDto = new BLSffAction().pChgSerialToDate(accPeriod);
		if (colResultDto != null) {
			endDate = colResultDto.getEndDate();
		}
		payTimes = 1;
		// A non-negative day interval from payDate to endDate means the first period already
		// covers the payment, so the result is 1.
		if (DateTime.intervalDay(payDate, 0, endDate, 0) >= 0) {
			return payTimes;
		}
		while (DateTime.intervalDay(payDate, 0, endDate, 0) < 0) {
			if (accPeriod
					.substring(accPeriod.length() - 1, accPeriod.length())
					.equals("M")) {
				// Moving to the day after endDate, adding the months and stepping back one day
				// keeps period ends on month ends. For example, a quarter ending 2023-03-31 goes
				// to 2023-04-01, then 2023-07-01, then 2023-06-30.
				endDate = endDate.addDay(1).addMonth(1).addDay(-1);
			} else if (accPeriod.substring(accPeriod.length() - 1,
					accPeriod.length()).equals("Q")) {
				endDate = endDate.addDay(1).addMonth(3).addDay(-1);
			} else if (accPeriod.substring(accPeriod.length() - 1,
					accPeriod.length()).equals("H")) {
				endDate = endDate.addDay(1).addMonth(6).addDay(-1);
			} else if (accPeriod.substring(accPeriod.length() - 1,
					accPeriod.length()).equals("Y")) {
				endDate = endDate.addDay(1).addMonth(12).addDay(-1);
			}
			// One more period has been added, so the count grows until endDate reaches payDate.
			payTimes++;
		}
		// The cap is applied only after the loop, so the loop runs to the real count before it is
		// limited.
		if (payTimes > maxPayTimes) {
			payTimes = maxPayTimes;
		}

		return payTimes;
	}

	/**
	 * Passes the treaty, date range and accKind to DBFsoReplan.getTtySection; dbManager is used
	 * only to build the DBFsoReplan.
	 */
	public Collection getTtySection(String treatyNo, String startDate,
			String endDate, String accKind, DBManager dbManager)
			throws Exception {
		Collection collection = null;
		collection = new DBFsoReplan(dbManager).getTtySection(treatyNo,
				startDate, endDate, accKind);
		return collection;
	}
	/**
	 * Passes the treaty and date range to the DBFsoReplan query of the same name and returns its
	 * collection.
	 */
	public Collection getTtyPremiumExistFloatCommByRiskCode(String treatyNo,
			String startDate, String endDate, DBManager dbManager)
			throws Exception {
		Collection collection = null;
		collection = new DBFsoReplan(dbManager)
				.getTtyPremiumExistFloatCommByRiskCode(treatyNo, startDate,
						endDate);
		return collection;
	}

	/**
	 * Grouped by section rather than by risk code; otherwise the same delegation as the method
	 * above.
	 */
	public Collection getTtyPremiumExistFloatCommBySection(String treatyNo,
			String startDate, String endDate, DBManager dbManager)
			throws Exception {
		Collection collection = null;
		collection = new DBFsoReplan(dbManager)
				.getTtyPremiumExistFloatCommBySection(treatyNo, startDate,
						endDate);
		return collection;
	}
}
