/*
 * Builds the AccPrintDto that holds the data for printing one account record (FzAccDto), either
 * the FacR kind or the treaty kind. prepareAccPrintFacR loads the account's FzItem rows. It passes
 * the account to the policy, endorsement or claim preparer according to AccKind, then fills in
 * display names for company, ReinsCode, PayCode and class. prepareAccPrintTreatyR does the same
 * lookups for a treaty account and takes its dates from the treaty record. Every method works
 * through the DBManager the caller passes in and keeps no state between calls; getRiskEName and
 * getComName are the shared code-to-name lookups.
 */
package com.sylarix.reins.in.bl.action.custom;

import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFzItem;
import com.sylarix.reins.function.insutil.bl.action.domain.BLPrpDclassAction;
import com.sylarix.reins.function.insutil.bl.action.domain.BLPrpDcodeAction;
import com.sylarix.reins.function.insutil.bl.action.domain.BLPrpDcompanyAction;
import com.sylarix.reins.function.insutil.bl.action.domain.BLPrpDriskAction;
import com.sylarix.reins.function.insutil.dto.domain.PrpDclassDto;
import com.sylarix.reins.function.insutil.dto.domain.PrpDcodeDto;
import com.sylarix.reins.function.insutil.dto.domain.PrpDcompanyDto;
import com.sylarix.reins.function.insutil.dto.domain.PrpDriskDto;
import com.sylarix.reins.in.bl.action.domain.BLFliRepayAction;
import com.sylarix.reins.in.bl.action.domain.BLFpiReendorAction;
import com.sylarix.reins.in.dto.custom.AccPrintDto;
import com.sylarix.reins.in.dto.custom.ReendorInDto;
import com.sylarix.reins.in.dto.custom.RepolicyDto;
import com.sylarix.reins.in.dto.domain.FciRepolicyDto;
import com.sylarix.reins.in.dto.domain.FciRetotDto;
import com.sylarix.reins.in.dto.domain.FliRepayDto;
import com.sylarix.reins.in.dto.domain.FpiReendorDto;
import com.sylarix.reins.in.dto.domain.FpiRetotDto;
import com.sylarix.reins.out.bl.action.custom.BLPayAction;
import com.sylarix.reins.out.bl.action.domain.BLFhTreatyAction;
import com.sylarix.reins.out.dto.domain.FhTreatyDto;
import com.sylarix.reins.utility.bl.action.domain.BLPrpDReinsAction;
import com.sylarix.reins.utility.dto.domain.PrpDReinsDto;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Has no fields: each method creates the action objects it needs and reads only through its
 * dbManager argument, so one instance can serve many calls.
 */
public class BLAccPrintAction {

	/**
	 * Entry point for FacR accounts; the passed fzAccDto is changed in place and also comes back
	 * inside the result.
	 */
	public AccPrintDto prepareAccPrintFacR(FzAccDto fzAccDto,
			DBManager dbManager) throws SQLException, Exception {
		AccPrintDto accPrintDto = new AccPrintDto();
		FliRepayDto fliRepayDto = null;
		FciRepolicyDto fciRepolicyDto = null;
		PrpDReinsDto prpDReinsDto = null;
		PrpDclassDto prpDclassDto = null;
		Collection fzItemDtoList = null;
		String accNo = "";
		String accKind = "";
		String recertifyNo = "";
		String aCurrency = "";
		String classCode = "";
		String currencyFlag = "";
		String conditions = "";
		Iterator iterator = null;

		accNo = fzAccDto.getAccNo();
		accKind = fzAccDto.getAccKind();
		recertifyNo = fzAccDto.getRecertifyNo();
		aCurrency = fzAccDto.getCurrency();
		classCode = fzAccDto.getClassCode();
		// The account number is put inside a quoted SQL literal, so quoteSql doubles any single
		// quote first.
		conditions = " AccNo = '" + quoteSql(accNo) + "'";
		fzItemDtoList = new DBFzItem(dbManager).findByConditions(conditions);
		System.out.println("accKind=" + accKind);
		// "P" goes to the policy preparer, "E" to the endorsement preparer and "C" to the claim
		// preparer. Any other kind leaves the freshly built AccPrintDto untouched.
		if (accKind.equals("P")) {
			accPrintDto = this.prepareAccPrintFacRPolicy(fzAccDto, dbManager);
		} else if (accKind.equals("E")) {
			accPrintDto = this.prepareAccPrintFacREndor(fzAccDto, dbManager);
		} else if (accKind.equals("C")) {
			accPrintDto = this.prepareAccPrintFacRPay(fzAccDto, dbManager);
		}
		// Each sub-preparer stores the same fzAccDto object it was given, so this picks up their
		// start date, end date and line changes.
		fzAccDto = accPrintDto.getFzAccDto();
		// ComCode is overwritten with a display form such as "Name(C01)", or with "" when no
		// company row matches.
		fzAccDto.setComCode(this.getComName(fzAccDto.getComCode(), dbManager));
		DateTime da = new DateTime();
		// AccDate is rebuilt from the first ten characters of the current date-time string, so any
		// later part of that string is dropped.
		fzAccDto.setAccDate(new DateTime(DateTime.current().toString()
				.substring(0, 10), 13));
		// With LongName "Alpha" and code "R01" this gives "Alpha(R01)". When no row is found,
		// ReinsName is left as it was.
		prpDReinsDto = new BLPrpDReinsAction().findByPrimaryKey(dbManager,
				fzAccDto.getReinsCode());
		if (prpDReinsDto != null) {
			fzAccDto.setReinsName(prpDReinsDto.getLongName() + "("
					+ fzAccDto.getReinsCode() + ")");
		}
		// PayCode is looked up in the same table as ReinsCode and formatted the same way.
		prpDReinsDto = new BLPrpDReinsAction().findByPrimaryKey(dbManager,
				fzAccDto.getPayCode());
		if (prpDReinsDto != null) {
			fzAccDto.setPayName(prpDReinsDto.getLongName() + "("
					+ fzAccDto.getPayCode() + ")");
		}
		// ClassName is set to "" rather than left unset when the class code has no row.
		prpDclassDto = new BLPrpDclassAction().findByPrimaryKey(dbManager,
				fzAccDto.getClassCode());
		if (prpDclassDto != null) {
			fzAccDto.setClassName(prpDclassDto.getClassName());
		} else {
			fzAccDto.setClassName("");
		}
		accPrintDto.setFzAccDto(fzAccDto);
		// Items are attached after the sub-preparer has run, so they replace any item list the
		// sub-preparer set.
		accPrintDto.setFzItemDtoList(fzItemDtoList);
		return accPrintDto;
	}

	/**
	 * Policy kind: the RecertifyNo is used as the repolicy number, and the result carries that
	 * policy's FciRetot rows.
	 */
	public AccPrintDto prepareAccPrintFacRPolicy(FzAccDto fzAccDto,
			DBManager dbManager) throws SQLException, Exception {
		AccPrintDto accPrintDto = new AccPrintDto();
		RepolicyDto repolicyDto = null;
		FciRepolicyDto fciRepolicyDto = null;
		ReendorInDto reendorDto = null;
		PrpDclassDto prpDclassDto = null;
		FciRetotDto fciRetotDto = null;
		Collection fciRetotDtoList = null;
		Collection reendorList = null;
		String accNo = "";
		String recertifyNo = "";
		String classCode = "";
		String conditions = "";
		String riskName = "";
		Iterator iterator = null;

		BLReendorAction blReendorAction = new BLReendorAction();
		BLRepolicyAction blRepolicyAction = new BLRepolicyAction();

		accNo = fzAccDto.getAccNo();
		recertifyNo = fzAccDto.getRecertifyNo();
		classCode = fzAccDto.getClassCode();

		// Newest endorsements come first, so the loop below ends on the oldest one.
		conditions = " repolicyNo = '" + quoteSql(recertifyNo) + "'"
				+ " Order By endorDate Desc";
		System.out.println("conditions" + conditions);
		// A missing policy stops the print with error -4001 and the account number in the message.
		repolicyDto = blRepolicyAction.findByPrimaryKey(recertifyNo, dbManager);
		if (repolicyDto == null) {
			throw new UserException(-98, -4001, this.getClass().getName()
					+ ".prepareAccPrintFacR(" + accNo + ")");
		}
		reendorList = new BLReendorAction().findByCondition(conditions,
				dbManager);
		if (reendorList != null) {
			iterator = reendorList.iterator();
			while (iterator.hasNext()) {
				reendorDto = (ReendorInDto) iterator.next();
			}
		}
		fciRepolicyDto = repolicyDto.getFciRepolicyDto();
		fzAccDto.setStartDate(fciRepolicyDto.getStartDate());
		System.out.println("StartDate" + fzAccDto.getStartDate());
		// classes 11, 09 and 10 with period flag "1" end at the current date
		if (fciRepolicyDto.getClassCode().equals("11")
				|| fciRepolicyDto.getClassCode().equals("09")
				|| fciRepolicyDto.getClassCode().equals("10")) {

			if (fciRepolicyDto.getPeriodFlag().equals("1")) {
				fzAccDto.setEndDate(new DateTime());
			} else {
				fzAccDto.setEndDate(fciRepolicyDto.getEndDate());
			}
		} else {
			fzAccDto.setEndDate(fciRepolicyDto.getEndDate());
		}
		if ("".equals(fzAccDto.getRemarks())) {
			System.out.println("fsasdf");
		}
		// ShareRate is held as a percent, so 25 becomes a line of 0.25.
		fzAccDto.setLine(fzAccDto.getShareRate() / 100d);
		fciRetotDtoList = repolicyDto.getFciRetotDtoList();
		// Each row's RiskCode is replaced in place by its English risk name. The code is kept when
		// the lookup returns "".
		iterator = fciRetotDtoList.iterator();
		while (iterator.hasNext()) {
			fciRetotDto = (FciRetotDto) iterator.next();
			riskName = this.getRiskEName(fciRetotDto.getRiskCode(), dbManager);
			if (!riskName.equals("")) {
				fciRetotDto.setRiskCode(riskName);
			} else {
				fciRetotDto.setRiskCode(fciRetotDto.getRiskCode());
			}
		}
		accPrintDto.setFzAccDto(fzAccDto);
		accPrintDto.setFciRetotDtoList(fciRetotDtoList);
		return accPrintDto;
	}

	/**
	 * Endorsement kind: the RecertifyNo is the endorsement key, and its FpiRetot rows are
	 * converted into FciRetot rows for printing.
	 */
	public AccPrintDto prepareAccPrintFacREndor(FzAccDto fzAccDto,
			DBManager dbManager) throws SQLException, Exception {
		AccPrintDto accPrintDto = new AccPrintDto();
		FpiReendorDto fpiReendorDto = null;
		FpiRetotDto fpiRetotDto = null;
		Collection fpiRetotDtoList = new ArrayList();
		Collection fciRetotDtoList = new ArrayList();
		Collection reendorList = null;
		ReendorInDto reendorDto = null;
		RepolicyDto repolicyDto = null;
		DateTime endorDate = null;
		String accNo = "";
		String recertifyNo = "";
		String classCode = "";
		String repolicyNo = "";
		String conditions = "";
		Iterator iterator = null;
		String riskName = "";
		BLReendorAction blReendorAction = new BLReendorAction();

		accNo = fzAccDto.getAccNo();
		recertifyNo = fzAccDto.getRecertifyNo();
		classCode = fzAccDto.getClassCode();
		conditions = " AccNo = '" + quoteSql(accNo) + "'";
		fpiReendorDto = new BLFpiReendorAction().findByPrimaryKey(dbManager,
				recertifyNo);
		// An unknown endorsement stops the print with error -6001.
		if (fpiReendorDto == null) {
			throw new UserException(-98, -6001, this.getClass().getName()
					+ ".prepareAccPrintFacREndor(" + accNo + ")");
		}
		endorDate = fpiReendorDto.getEndorDate();
		repolicyNo = fpiReendorDto.getRepolicyNo();
		// Selects endorsements of the same policy dated on or after this one, newest first. The
		// loop below therefore leaves reendorDto on the row with the earliest endorDate in that
		// range.
		conditions = " repolicyNo='" + quoteSql(repolicyNo) + "'" + " AND "
				+ " endorDate >='" + endorDate + "'" + " Order By endorDate Desc";
		reendorList = new BLReendorAction().findByCondition(conditions,
				dbManager);
		System.out.println("reendorList" + reendorList.size());
        // The parent policy must exist even though only endorsement data is printed; otherwise
        // error -4001 is thrown.
        repolicyDto = new BLRepolicyAction().findByPrimaryKey(repolicyNo, dbManager);
        if (repolicyDto == null) {
            throw new UserException(-98, -4001, this.getClass().getName()+ ".prepareAccPrintFacREndor(" + accNo + ")");
        }
		if (reendorList != null) {
			iterator = reendorList.iterator();
			while (iterator.hasNext()) {
				reendorDto = (ReendorInDto) iterator.next();
			}
		}
		// From here on, dates, class and period flag come from the row chosen by the loop, not
		// from the record fetched by primary key.
		fpiReendorDto = reendorDto.getFpiReendorDto();
		fzAccDto.setStartDate(fpiReendorDto.getStartDate());
		if (fpiReendorDto.getClassCode().equals("11")
				|| fpiReendorDto.getClassCode().equals("09")
				|| fpiReendorDto.getClassCode().equals("10")) {
			if (fpiReendorDto.getPeriodFlag().equals("1")) {
				fzAccDto.setEndDate(new DateTime());
			} else {
				fzAccDto.setEndDate(fpiReendorDto.getEndDate());
			}
		} else {
			fzAccDto.setEndDate(fpiReendorDto.getEndDate());
		}
		fzAccDto.setLine(fzAccDto.getShareRate() / 100d);
		// Each FpiRetotDto is copied field by field into a new FciRetotDto, so the printout gets
		// the same list type as the policy path. Risk codes are swapped for English names as
		// before.
		fpiRetotDtoList = reendorDto.getFpiRetotDtoList();
		iterator = fpiRetotDtoList.iterator();
		while (iterator.hasNext()) {
			fpiRetotDto = (FpiRetotDto) iterator.next();
			FciRetotDto fciRetotDto = new FciRetotDto();
			fciRetotDto.setRiskCode(fpiRetotDto.getRiskCode());
			riskName = this.getRiskEName(fciRetotDto.getRiskCode(), dbManager);
			if (!riskName.equals("")) {
				fciRetotDto.setRiskCode(riskName);
			} else {
				fciRetotDto.setRiskCode(fciRetotDto.getRiskCode());
			}
			fciRetotDto.setRepolicyNo(fpiRetotDto.getRepolicyNo());
			fciRetotDto.setYourPolicyNo(fpiRetotDto.getYourPolicyNo());
			fciRetotDto.setSCurrency(fpiRetotDto.getSCurrency());
			fciRetotDto.setAmount(fpiRetotDto.getAmount());
			fciRetotDto.setPremium(fpiRetotDto.getPremium());
			fciRetotDto.setTCurrency(fpiRetotDto.getTCurrency());
			fciRetotDto.setAmountEx(fpiRetotDto.getAmountEx());
			fciRetotDto.setPremiumEx(fpiRetotDto.getPremiumEx());
			fciRetotDtoList.add(fciRetotDto);
		}

		accPrintDto.setFzAccDto(fzAccDto);
		accPrintDto.setFciRetotDtoList(fciRetotDtoList);
		return accPrintDto;
	}

	/**
	 * Claim kind: the RecertifyNo is a repay key. Amounts are converted into the account currency
	 * and a damage reason is added.
	 */
	public AccPrintDto prepareAccPrintFacRPay(FzAccDto fzAccDto,
			DBManager dbManager) throws SQLException, Exception {
		AccPrintDto accPrintDto = new AccPrintDto();
		FliRepayDto fliRepayDto = null;
		PrpDcodeDto prpDcodeDto = null;
		RepolicyDto repolicyDto = null;
		Collection fciRetotDtoList = null;
		DateTime exchDate = null;
		DateTime damageDate = null;
		double sumAmount = 0;
		double sumPayFee = 0;
		double outStanding = 0;
		String accNo = "";
		String riskEName = "";
		String recertifyNo = "";
		String aCurrency = "";
		String classCode = "";
		String repolicyNo = "";
		String claimNo = "";
		String currencyFlag = "";
		Iterator iterator = null;
		String conditions = "";
		accNo = fzAccDto.getAccNo();
		recertifyNo = fzAccDto.getRecertifyNo();
		aCurrency = fzAccDto.getCurrency();
		classCode = fzAccDto.getClassCode();
		fliRepayDto = new BLFliRepayAction().findByPrimaryKey(dbManager,
				recertifyNo);
		if (fliRepayDto == null) {
			throw new UserException(-98, -8001, this.getClass().getName()
					+ ".prepareAccPrintFacRPay(" + accNo + ")");
		}
		// The policy number is read before the next lines rewrite it for display.
		repolicyNo = fliRepayDto.getRepolicyNo();
		damageDate = fliRepayDto.getDamageDate();
		conditions = " RepolicyNo='" + quoteSql(repolicyNo) + "'";
		exchDate = fliRepayDto.getDamageDate();
		// Policy "RP1" with repay number "3" is shown as "RP1/3".
		fliRepayDto.setRepolicyNo(fliRepayDto.getRepolicyNo() + "/"
				+ fliRepayDto.getRepayNo());
		riskEName = this.getRiskEName(fliRepayDto.getRiskCode(), dbManager);
		if (!riskEName.equals("")) {
			fliRepayDto.setRiskCode(riskEName);
		}
		fzAccDto.setStartDate(fliRepayDto.getStartDate());
		// An end date equal to "" means the current date is used and PolicyType is "1". Otherwise
		// the stored end date is used and PolicyType is "0".
		if (fliRepayDto.getEndDate().equals("")) {
			fzAccDto.setEndDate(new DateTime());
			fzAccDto.setPolicyType("1");
		} else {
			fzAccDto.setEndDate(fliRepayDto.getEndDate());
			fzAccDto.setPolicyType("0");
		}
		sumPayFee = fliRepayDto.getSumPay();
		// Converts from the repay currency into the account's currency at today's rate, not at the
		// damage date.
		sumPayFee = new BLPayAction()
				.changeCurrency(sumPayFee, fliRepayDto.getCurrency(), aCurrency,
						DateTime.current(), dbManager);
		outStanding = fliRepayDto.getOutStanding();
		outStanding = new BLPayAction()
				.changeCurrency(outStanding, fliRepayDto.getCurrency(),
						aCurrency, DateTime.current(), dbManager);
		fliRepayDto.setSumPay(sumPayFee);
		fliRepayDto.setOutStanding(outStanding);
		// Looks up the damage code under code type "DamageCode" and stores its English name, or ""
		// when no such code exists.
		prpDcodeDto = new BLPrpDcodeAction().findByPrimaryKey(dbManager,
				"DamageCode", fliRepayDto.getDamageCode());
		if (prpDcodeDto != null) {
			fliRepayDto.setDamageReason(prpDcodeDto.getCodeEName());
		} else {
			fliRepayDto.setDamageReason("");
		}
		accPrintDto.setFzAccDto(fzAccDto);
		accPrintDto.setFliRepayDto(fliRepayDto);
		return accPrintDto;
	}

	/**
	 * Returns "" when no company row matches. Otherwise it returns only the first row, formatted
	 * as "CName(ComCode)".
	 */
	public String getComName(String comCode, DBManager dbManager)
			throws SQLException, Exception {
		Collection prpDcompanyDtoList = null;
		PrpDcompanyDto prpDcompanyDto = null;
		Iterator iterator = null;
		String comName = "";
		String conditions = " ComCode = '" + quoteSql(comCode) + "'";
		prpDcompanyDtoList = new BLPrpDcompanyAction().findByConditions(
				dbManager, conditions);
		if (prpDcompanyDtoList == null || prpDcompanyDtoList.size() == 0) {
			return comName;
		}
		iterator = prpDcompanyDtoList.iterator();
		if (iterator.hasNext()) {
			prpDcompanyDto = (PrpDcompanyDto) iterator.next();
			comName = prpDcompanyDto.getComCName() + "("
					+ prpDcompanyDto.getComCode() + ")";
		}
		System.out.println("ComName:" + comName);
		return comName;
	}

	/**
	 * Joins the distinct, non-empty English risk names of the rows with commas, for example
	 * "Fire,Marine".
	 */
	public String getAllRiskEName(Collection fciRetotDtoList,
			DBManager dbManager) throws SQLException, Exception {
		FciRetotDto fciRetotDto = null;
		Iterator iterator = null;
		String riskEName = "";
		String allRiskEName = "";

		iterator = fciRetotDtoList.iterator();
		while (iterator.hasNext()) {
			fciRetotDto = (FciRetotDto) iterator.next();
			riskEName = this.getRiskEName(fciRetotDto.getRiskCode(), dbManager);
			if (allRiskEName.equals("")) {
				if (!riskEName.equals("")) {
					allRiskEName = riskEName;
				}
			} else {
				// indexOf is a substring test, so a name found anywhere inside the text built so
				// far is not added again.
				if (!riskEName.equals("")
						&& allRiskEName.indexOf(riskEName) < 0) {
					allRiskEName = allRiskEName + "," + riskEName;
				}
			}
		}
		return allRiskEName;
	}

	/**
	 * Returns "" rather than null when the risk code has no row, which the callers check before
	 * replacing codes.
	 */
	public String getRiskEName(String riskCode, DBManager dbManager) throws SQLException, Exception {
        PrpDriskDto prpDriskDto = null;
        String riskEName = "";
        prpDriskDto = new BLPrpDriskAction().findByPrimaryKey(dbManager,
                riskCode);
        if (prpDriskDto != null) {
            riskEName = prpDriskDto.getRiskEName();
        }
        return riskEName;
    }


	/**
	 * Treaty accounts have no kind dispatch. Items, names and dates come straight from the
	 * account, the lookup tables and the FhTreaty record for TreatyNo.
	 */
	public AccPrintDto prepareAccPrintTreatyR(FzAccDto fzAccDto,
			DBManager dbManager) throws SQLException, Exception {
		AccPrintDto accPrintDto = new AccPrintDto();
		PrpDReinsDto prpDReinsDto = null;
		PrpDclassDto prpDclassDto = null;
		Collection fzItemDtoList = null;
		FhTreatyDto fhTreatyDto = null;
		String accNo = "";
		String accKind = "";
		String conditions = "";
		String treatyNo = "";
		Iterator iterator = null;
		accNo = fzAccDto.getAccNo();
		treatyNo = fzAccDto.getTreatyNo();

		conditions = " AccNo = '" + quoteSql(accNo) + "'";
		fzItemDtoList = new DBFzItem(dbManager).findByConditions(conditions);

		fhTreatyDto = new BLFhTreatyAction().findByPrimaryKey(dbManager,
				treatyNo);

		DateTime da = new DateTime();
		fzAccDto.setAccDate(new DateTime(DateTime.current().toString()
				.substring(0, 10), 13));


		prpDReinsDto = new BLPrpDReinsAction().findByPrimaryKey(dbManager,
				fzAccDto.getReinsCode());
		if (prpDReinsDto != null) {
			fzAccDto.setReinsName(prpDReinsDto.getLongName() + "("
					+ fzAccDto.getReinsCode() + ")");
		}
		prpDReinsDto = new BLPrpDReinsAction().findByPrimaryKey(dbManager,
				fzAccDto.getPayCode());
		if (prpDReinsDto != null) {
			fzAccDto.setPayName(prpDReinsDto.getLongName() + "("
					+ fzAccDto.getPayCode() + ")");
		}
		prpDclassDto = new BLPrpDclassAction().findByPrimaryKey(dbManager,
				fzAccDto.getClassCode());
		if (prpDclassDto != null) {
			fzAccDto.setClassName(prpDclassDto.getClassName());
		} else {
			fzAccDto.setClassName("");
		}
		// The treaty is shown as "TreatyName(RefNo)", and its start and end dates become the
		// account period.
		fzAccDto.setTreatyName(fhTreatyDto.getTreatyName() + "("
				+ fhTreatyDto.getRefNo() + ")");
		fzAccDto.setStartDate(fhTreatyDto.getStartDate());
		fzAccDto.setEndDate(fhTreatyDto.getEndDate());
		accPrintDto.setFzAccDto(fzAccDto);
		accPrintDto.setFzItemDtoList(fzItemDtoList);
		return accPrintDto;
	}

	/**
	 * Doubles each single quote so the value stays inside the quoted literal it is concatenated
	 * into; null passes through as null.
	 */
	private static String quoteSql(String value) {
		if (value == null) {
			return null;
		}
		return value.replaceAll("'", "''");
	}

}
