/*
 * Builds the printable data for a facultative repayment calculation notice from one repayment
 * number. It loads the repayment record and rejects it when the record is missing, when pay plus
 * fee is zero, or when there are no share rows. It then fills the common fields, such as insured
 * name, risk and damage names and dates in MM.dd,yyyy form. Finally it groups the share rows into
 * one notice per reinsurer, each listing its currency amounts. getDamageEName and getRiskEName
 * turn codes into English names and fall back to the raw code when nothing is found.
 */
package com.sylarix.reins.out.bl.action.custom;

import com.sylarix.reins.function.insutil.bl.action.domain.BLPrpDcodeAction;
import com.sylarix.reins.function.insutil.bl.action.domain.BLPrpDriskAction;
import com.sylarix.reins.function.insutil.dto.domain.PrpDcodeDto;
import com.sylarix.reins.function.insutil.dto.domain.PrpDriskDto;
import com.sylarix.reins.out.dto.custom.FacRepayCalcNoticeDto;
import com.sylarix.reins.out.dto.custom.FacRepayCalcNoticePrintDto;
import com.sylarix.reins.out.dto.domain.FloRepayDto;
import com.sylarix.reins.out.dto.domain.FloShareDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFloRepay;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFloShare;
import com.sylarix.reins.utility.bl.action.domain.BLPrpDReinsAction;
import com.sylarix.reins.utility.dto.domain.PrpDReinsDto;
import com.sylarix.reins.utility.ui.control.action.UIFormatAction;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * This Class is FacRepayCalcNotice Print Transaction Action
 * 
 */
public class BLFacRepayCalcNoticePrintAction {
	/**
	 * This Method is prepare a RepayCalcNotice Message
	 * 
	 * @Param String repayNo
	 * @Param DBManager dbManager
	 * @Return Object FacRepayCalcNoticePrintDto
	 */
	public FacRepayCalcNoticePrintDto prepareFacRepayCalcNotice(
			String repayNo, DBManager dbManager) throws SQLException,
			Exception {
		FacRepayCalcNoticePrintDto facRepayCalcNoticePrintDto = new FacRepayCalcNoticePrintDto();
		FacRepayCalcNoticeDto facRepayCalcNoticeDto = null;
		Collection facRepayCalcNoticeDtoList = new ArrayList();
		Collection payCurrencyList = null;
		Collection floShareDtoList = null;
		FloRepayDto floRepayDto = null;
		FloShareDto floShareDto = null, payCurrencyDto = null;
		PrpDReinsDto prpDReinsDto = null;
		double sumPayFee = 0d;
		String preReinsCode = "";
		Iterator iterator = null;
		// The checks run in order: a missing record gives -8001, zero pay plus fee gives -8019,
		// and no share rows gives -8020.
		floRepayDto = new DBFloRepay(dbManager).findByPrimaryKey(repayNo);
		if (floRepayDto == null) {
			throw new UserException(-98, -8001, this.getClass().getName()
					+ ".prepareFacRepayCalcNotice(" + repayNo + ")");
		}
		// Example: sumPay 500 and sumFee -500 add up to 0 and are rejected, even though neither is
		// zero on its own.
		sumPayFee = floRepayDto.getSumPay() + floRepayDto.getSumFee();
		if (sumPayFee == 0d) {
			throw new UserException(-98, -8019, this.getClass().getName()
					+ ".prepareFacRepayCalcNotice(" + repayNo + ")");
		}
		floShareDtoList = new DBFloShare(dbManager).getFacInfo(repayNo);
		if (floShareDtoList == null || floShareDtoList.size() == 0) {
			throw new UserException(-98, -8020, this.getClass().getName()
					+ ".prepareFacRepayCalcNotice(" + repayNo + ")");
		}
		facRepayCalcNoticePrintDto.setInsuredName(floRepayDto
				.getInsuredName());
		facRepayCalcNoticePrintDto.setType(getRiskEName(floRepayDto
				.getRiskCode(), dbManager));
		UIFormatAction uiFormatAction = new UIFormatAction();
		DateTime dateTime = new DateTime();
		// Takes the first ten characters of the current time's text and rewrites them in western
		// form as the report date.
		facRepayCalcNoticePrintDto.setReportDate(uiFormatAction.toWestFormat(
				dateTime.current().toString().substring(0, 10), "MM.dd,yyyy"));
		facRepayCalcNoticePrintDto.setPayNo(floRepayDto.getPayNo());
		facRepayCalcNoticePrintDto.setPolicyNo(floRepayDto.getPolicyNo());
		uiFormatAction = new UIFormatAction();
		// getDamageDate must not be null, since toString is called on it.
		facRepayCalcNoticePrintDto.setDamageDate(uiFormatAction
				.toWestFormat(floRepayDto.getDamageDate().toString(),
						"MM.dd,yyyy"));
		facRepayCalcNoticePrintDto.setDamageReason(getDamageEName(
				floRepayDto.getDamageReason(), dbManager));

		// shares arrive grouped by reinsurer; start a new notice whenever the reinsurer changes
		iterator = floShareDtoList.iterator();
		while (iterator.hasNext()) {
			floShareDto = (FloShareDto) iterator.next();
			// Grouping depends on the rows for one reinsurer being next to each other; if a code
			// appears again after a different one, it gets a second notice. Example: A/USD, A/EUR,
			// B/USD gives two notices, A with two currency entries and B with one. A row with an
			// empty reinsurance code also opens a new notice every time, because preReinsCode then
			// equals the empty string.
			if (preReinsCode.equals("")
					|| (!floShareDto.getReinsCode().equals(preReinsCode))) {
				facRepayCalcNoticeDto = new FacRepayCalcNoticeDto();
				payCurrencyList = new ArrayList();
				facRepayCalcNoticeDto.setPayCurrencyList(payCurrencyList);
				facRepayCalcNoticeDtoList.add(facRepayCalcNoticeDto);
				// If the reinsurer is not found, the notice is still listed, but without a name,
				// fax or address.
				prpDReinsDto = new BLPrpDReinsAction().findByPrimaryKey(
						dbManager, floShareDto.getReinsCode());
				if (prpDReinsDto != null) {
					facRepayCalcNoticeDto.setReinsName(prpDReinsDto
							.getLongName());
					facRepayCalcNoticeDto.setFax("(Fax:"
							+ prpDReinsDto.getFacFax() + ")");
					facRepayCalcNoticeDto.setReinsAddr(prpDReinsDto.getEAddr());
				}
				payCurrencyDto = new FloShareDto();
				payCurrencyList.add(payCurrencyDto);
				payCurrencyDto.setTCurrency(floShareDto.getTCurrency());
				payCurrencyDto.setPayValue(floShareDto.getPayValue());
			} else {
				// Adds the same kind of currency entry as above to the current reinsurer's list,
				// without opening a new notice.
				payCurrencyDto = new FloShareDto();
				payCurrencyList.add(payCurrencyDto);
				payCurrencyDto.setTCurrency(floShareDto.getTCurrency());
				payCurrencyDto.setPayValue(floShareDto.getPayValue());
			}
			preReinsCode = floShareDto.getReinsCode();
		}
		facRepayCalcNoticePrintDto
				.setFacRepayCalcNoticeDtoList(facRepayCalcNoticeDtoList);
		return facRepayCalcNoticePrintDto;
	}

	/**
	 * This Method is Damage Reason
	 */
	public String getDamageEName(String damageCode, DBManager dbManager)
			throws SQLException, Exception {
		PrpDcodeDto prpDcodeDto = null;
		String damageReason = "";
		// Looks the code up under the code type DamageCode and returns its English name, or the
		// damage code itself when nothing matches.
		prpDcodeDto = new BLPrpDcodeAction().findByPrimaryKey(dbManager,
				"DamageCode", damageCode);
		if (prpDcodeDto != null) {
			damageReason = prpDcodeDto.getCodeEName();
		} else {
			damageReason = damageCode;
		}
		return damageReason;
	}

	/**
	 * This Method is RiskName
	 */
	public String getRiskEName(String riskCode, DBManager dbManager)
			throws SQLException, Exception {
		PrpDriskDto prpDriskDto = null;
		String riskEName = "";
		// Returns the risk's English name, or the risk code itself when no risk record is found.
		prpDriskDto = new BLPrpDriskAction().findByPrimaryKey(dbManager,
				riskCode);
		if (prpDriskDto != null) {
			riskEName = prpDriskDto.getRiskEName();
		} else {
			riskEName = riskCode;
		}
		return riskEName;
	}
}
