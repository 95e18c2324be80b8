/*
 * Builds the display data for a reinsurance policy page from a RepolicyDto and stores it as
 * request attributes. repolicyDtoToRequest fills in class and risk names through code lookups. It
 * then walks the abstract rows twice against trial reinsurance records: the first pass totals
 * amount, share rate, premium and acceptance amount into a summary row, and the second sets each
 * row's treaty name and acceptance amount. After that it derives share modes, fac boolean flags,
 * the co-insurance flag, instalment status and the unreinsured amount and premium, then publishes
 * the forms. getShareList separately filters a share collection by the first character of its
 * mode.
 */
package com.sylarix.reins.out.ui.control.viewhelper;

import com.sylarix.prpall.dto.domain.PrpCmainDto;
import com.sylarix.prpall.ui.control.action.UIPrpCmainAction;
import com.sylarix.reins.out.bl.facade.BLFpoReendorFacade;
import com.sylarix.reins.out.bl.facade.BLPrpCreinsTrialFacade;
import com.sylarix.reins.out.bl.facade.BLPrpPreinsTrialFacade;
import com.sylarix.reins.out.dto.custom.RepolicyDto;
import com.sylarix.reins.out.dto.domain.FcoAbstractDto;
import com.sylarix.reins.out.dto.domain.FcoFacDto;
import com.sylarix.reins.out.dto.domain.FcoRepolicyDto;
import com.sylarix.reins.out.dto.domain.FcoShareDto;
import com.sylarix.reins.out.dto.domain.FhTreatyDto;
import com.sylarix.reins.out.dto.domain.FpoReendorDto;
import com.sylarix.reins.out.dto.domain.PrpCreinsTrialDto;
import com.sylarix.reins.out.dto.domain.PrpPreinsTrialDto;
import com.sylarix.reins.out.ui.control.action.UIFcoRecoinsAction;
import com.sylarix.reins.out.ui.control.action.UIFhTreatyAction;
import com.sylarix.reins.out.ui.view.formbean.FlagForm;
import com.sylarix.reins.out.ui.view.formbean.UnReForm;
import com.sylarix.reins.utility.dto.custom.CodeNameDto;
import com.sylarix.reins.utility.ui.control.action.UICodeAction;
import com.sylarix.reins.utility.ui.control.action.UIFormatAction;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;

public class RepolicyViewHelper {
	public void RepolicyViewHelper() {
	}

	/**
	 * Exceptions from any code, trial, treaty or policy lookup propagate to the caller, and
	 * attributes set before the failure stay on the request.
	 */
	public void repolicyDtoToRequest(HttpServletRequest httpServletRequest,
			RepolicyDto repolicyDto) throws Exception {
		// 保存于request中供页面显示
		Collection codeNameDtoList = new ArrayList();
		Iterator itcodename = null;
		CodeNameDto codeNameDto = null;
		UICodeAction uiCodeAction = new UICodeAction();
		UIFormatAction uiFormatAction = new UIFormatAction();
		httpServletRequest.setAttribute("repolicyForm", repolicyDto);
		FcoRepolicyDto fcoRepolicyDto = repolicyDto.getFcoRepolicyDto();
		// When several code names come back, the loop leaves the last one on the DTO, and an empty
		// result leaves ClassName as it was; the RiskCode block below follows the same rule for
		// RiskName.
		if (fcoRepolicyDto.getClassCode().length() > 0) {
			codeNameDtoList = uiCodeAction.codeQuery("ClassCode",
					fcoRepolicyDto.getClassCode(), "code", "");
			itcodename = codeNameDtoList.iterator();
			while (itcodename.hasNext()) {
				codeNameDto = (CodeNameDto) itcodename.next();
				fcoRepolicyDto.setClassName(codeNameDto.getCodeName());
			}
		}

		if (fcoRepolicyDto.getRiskCode().length() > 0) {
			codeNameDtoList = uiCodeAction.codeQuery("RiskCode",
					fcoRepolicyDto.getRiskCode(), "code", "");
			itcodename = codeNameDtoList.iterator();
			while (itcodename.hasNext()) {
				codeNameDto = (CodeNameDto) itcodename.next();
				fcoRepolicyDto.setRiskName(codeNameDto.getCodeName());
			}
		}
		// 以上是现在页面上显示
		double sumAmountZ = 0D;
		double sumAhareRateZ = 0D;
		double sumPremiumZ = 0D;
		double sumAcceptanceAmountZ = 0D;
		// 试算：
		String enquiryType = "P";
		String certiNo = fcoRepolicyDto.getPolicyNo();
		/** 保单号 */

		int dangerNo = fcoRepolicyDto.getDangerNo();
		String rationType = "";
		BLFpoReendorFacade blFpoReendorFacade = new BLFpoReendorFacade();
		// A reendor record found for the policy number switches both loops below from the policy
		// trial table, keyed by policy number, to the endorsement trial table, keyed by that
		// record's endorsement number; null means the policy-level path.
		FpoReendorDto fpoReendorDto = blFpoReendorFacade
				.findFpoReedorByConditions(certiNo);
		BLPrpCreinsTrialFacade blPrpCreinsTrialFacade = new BLPrpCreinsTrialFacade();
		BLPrpPreinsTrialFacade blPrpPreinsTrialFacade = new BLPrpPreinsTrialFacade();

		ArrayList prpPreinsTrialList = new ArrayList();
		ArrayList prpCreinsTrialList = new ArrayList();
		// Every money total and rate in this method is rounded to two decimals by formatting with
		// this pattern and parsing the text back, e.g. 1234.5678 becomes 1234.57.
		DecimalFormat idecimalFormat = new DecimalFormat("0.00");// 走仿真从试算取值
		Collection fcoAbstractDtoListZ = new ArrayList();
		fcoAbstractDtoListZ = repolicyDto.getFcoAbstractDtoList();
		FcoAbstractDto fcoAbstractDto = new FcoAbstractDto();
		Iterator iteratorZ = fcoAbstractDtoListZ.iterator();
		// Each abstract row adds its amount, share rate and premium to the totals, plus the
		// acceptance amount of the first trial row matching its treaty; a row with no trial match
		// adds no acceptance amount.
		while (iteratorZ.hasNext()) {
			fcoAbstractDto = (FcoAbstractDto) iteratorZ.next();

			// 统计临分的订单中的分保费分析信息
			if (null == fpoReendorDto) {
				// 分保比例
				prpCreinsTrialList = (ArrayList) blPrpCreinsTrialFacade
						.findByConditions("  policyno='" + quoteLiteral(certiNo)
								+ "' and dangerNo=" + dangerNo
								+ " and treatyNo='"
								+ quoteLiteral(fcoAbstractDto.getTreatyNo()) + "' ");
				if (prpCreinsTrialList != null
						&& prpCreinsTrialList.size() > 0) {
					PrpCreinsTrialDto Ctrial = (PrpCreinsTrialDto) prpCreinsTrialList
							.get(0);
					if (Ctrial != null) {
						sumAcceptanceAmountZ += Ctrial
								.getAcceptanceAmount();// 接受金额
						// 见很读过来的roptaionflag管标志位来确定分保方式（按保程溢）
						if (Ctrial.getFlag().equals("11")) {
							// rationType ends up holding the flag of the last processed trial row
							// whose flag is 11 or 10; other flags leave the earlier value, and
							// with no such row it stays empty.
							rationType = "11";
						}
						if (Ctrial.getFlag().equals("10")) {
							rationType = "10";
						}
					}
				}
			} else {
				// 分保比例
				prpPreinsTrialList = (ArrayList) blPrpPreinsTrialFacade
						.findByConditions("  endorseNo='"
								+ quoteLiteral(fpoReendorDto.getEndorNo())
								+ "' and dangerNo=" + dangerNo
								+ " and treatyNo='"
								+ quoteLiteral(fcoAbstractDto.getTreatyNo()) + "'");
				if (prpPreinsTrialList != null
						&& prpPreinsTrialList.size() > 0) {
					PrpPreinsTrialDto Ptrial = (PrpPreinsTrialDto) prpPreinsTrialList
							.get(0);
					if (Ptrial != null) {
						sumAcceptanceAmountZ += Ptrial
								.getAcceptanceAmount();// 接受金额

						// 见很读过来的roptaionflag管标志位来确定分保方式（按保程溢）
						if (Ptrial.getFlag().equals("11")) {
							rationType = "11";
						}
						if (Ptrial.getFlag().equals("10")) {
							rationType = "10";
						}
					}
				}
			}
			sumAmountZ += fcoAbstractDto.getAmount();
			sumAhareRateZ += fcoAbstractDto.getShareRate();
			sumPremiumZ += fcoAbstractDto.getPremium();

		}
		FcoAbstractDto fcoAbstractSum = new FcoAbstractDto();
		// Worked example: rows with amounts 300.25 and 199.75 give a summary amount of 500.0, and
		// the summary row also carries rationType as its flag.
		fcoAbstractSum.setAmount(Double.parseDouble(idecimalFormat
				.format(sumAmountZ)));
		fcoAbstractSum.setShareRate(Double.parseDouble(idecimalFormat
				.format(sumAhareRateZ)));
		fcoAbstractSum.setPremium(Double.parseDouble(idecimalFormat
				.format(sumPremiumZ)));
		fcoAbstractSum.setAcceptanceAmount((Double.parseDouble(idecimalFormat
				.format(sumAcceptanceAmountZ))));
		fcoAbstractSum.setFlag(rationType);

		Collection fcoAbstractDtos = repolicyDto.getFcoAbstractDtoList();// 前台分保中分按险种的分保信息
																			
		Iterator it = fcoAbstractDtos.iterator();

		UIFhTreatyAction uiFhTreatyAction = new UIFhTreatyAction();
		FhTreatyDto fhTreatyDto = new FhTreatyDto();
		// Second pass: the same per-treaty trial query is repeated so that each row gets its own
		// acceptance amount, and the treaty name shown is the treaty record's RefNo.
		while (it.hasNext()) {
			fcoAbstractDto = (FcoAbstractDto) it.next();
			fhTreatyDto = uiFhTreatyAction.findByPrimaryKey(fcoAbstractDto
					.getTreatyNo());
			fcoAbstractDto.setTreatyName(fhTreatyDto.getRefNo());

			if (null == fpoReendorDto) {
				prpCreinsTrialList = (ArrayList) blPrpCreinsTrialFacade
						.findByConditions("  policyno='" + quoteLiteral(certiNo)
								+ "' and dangerNo=" + dangerNo
								+ " and treatyNo='"
								+ quoteLiteral(fcoAbstractDto.getTreatyNo()) + "' ");
				if (prpCreinsTrialList != null && prpCreinsTrialList.size() > 0) {
					PrpCreinsTrialDto Ctrial = (PrpCreinsTrialDto) prpCreinsTrialList
							.get(0);
					if (Ctrial != null) {
						fcoAbstractDto.setAcceptanceAmount(Ctrial
								.getAcceptanceAmount());
					}
				}
			} else {
				prpPreinsTrialList = (ArrayList) blPrpPreinsTrialFacade
						.findByConditions("  endorseNo='"
								+ quoteLiteral(fpoReendorDto.getEndorNo()) + "' and dangerNo="
								+ dangerNo + " and treatyNo='"
								+ quoteLiteral(fcoAbstractDto.getTreatyNo()) + "'");
				if (prpPreinsTrialList != null && prpPreinsTrialList.size() > 0) {
					PrpPreinsTrialDto Ptrial = (PrpPreinsTrialDto) prpPreinsTrialList
							.get(0);
					if (Ptrial != null) {
						fcoAbstractDto.setAcceptanceAmount(Ptrial
								.getAcceptanceAmount());
					}
				}
			}
		}

		Collection fcoShareDtoList = repolicyDto.getFcoShareDtoList();
		String reinsMode = "";
		FcoShareDto fcoShareDto = null;
		Iterator itshare = fcoShareDtoList.iterator();
		// When a share's reinsMode has at least two characters, its first character, if it is 0 to
		// 3, is copied into mode, e.g. 31 gives mode 3; other leading characters leave mode
		// untouched.
		while (itshare.hasNext()) {
			fcoShareDto = (FcoShareDto) itshare.next();
			if (fcoShareDto.getReinsMode().length() > 1) {
				reinsMode = fcoShareDto.getReinsMode().substring(0, 1);
			}
			if (reinsMode.equals("0")) {
				fcoShareDto.setMode("0");
			}
			if (reinsMode.equals("1")) {
				fcoShareDto.setMode("1");
			}
			if (reinsMode.equals("2")) {
				fcoShareDto.setMode("2");
			}
			if (reinsMode.equals("3")) {
				fcoShareDto.setMode("3");
			}
		}

		Collection fcoFacDtoList = repolicyDto.getFcoFacDtoList();
		Iterator itfac = fcoFacDtoList.iterator();
		FcoFacDto fcoFacDto = null;
		// FacFlag, CurrencyFlag and CommitFlag equal to 1 turn on the matching boolean; any other
		// value leaves that boolean as it was.
		while (itfac.hasNext()) {
			fcoFacDto = (FcoFacDto) itfac.next();
			if (fcoFacDto.getFacFlag().equals("1")) {
				fcoFacDto.setFacFlagb(true);
			}
			if (fcoFacDto.getCurrencyFlag().equals("1")) {
				fcoFacDto.setCurrencyFlagb(true);
			}
			if (fcoFacDto.getCommitFlag().equals("1")) {
				fcoFacDto.setCommitFlagb(true);
			}

		}

		String flag = fcoRepolicyDto.getFlag();
		FlagForm fcoRePolicyFlagForm = new FlagForm();
		// A flag longer than two characters gives its second character as the unite flag, e.g.
		// 0100000 gives 1, while its length of seven keeps flag7 false below.
		if (flag.length() > 2) {
			fcoRepolicyDto.setUniteFlag(flag.substring(1, 2)); // 联合保险标志
		}
		// flag第八位为共保标志
		boolean fcoRepolicyFlag7 = false;
		if (flag.length() > 7) {
			if (flag.substring(7, 8).equals("1")) {
				fcoRepolicyFlag7 = true;
			}
		}
		fcoRePolicyFlagForm.setFlag7(fcoRepolicyFlag7);
		httpServletRequest.setAttribute("fcoRePolicyFlagForm",
				fcoRePolicyFlagForm);
		
		double amount = 0D;
		double premium = 0D;
		double baseAmount = 0D;
		double basePremium = 0D;
		double unReAmount = 0D;
		double unRePremium = 0D;
		double baseRate = 0D;
		double shareRate = 0D;
		double facAmount = 0D;
		double facPremium = 0D;
		double legAmount = 0D;
		double legPremium = 0D;
		double facShare = 0D;
		UIFcoRecoinsAction uiFcoRecoinsAction = new UIFcoRecoinsAction();
		Collection fcoAbstractDtoList = new ArrayList();
		Collection fcoRecoinsDtoList = new ArrayList();
		fcoAbstractDtoList = repolicyDto.getFcoAbstractDtoList();
		fcoRecoinsDtoList = repolicyDto.getFcoRecoinsDtoList();
		// amount and premium are the full policy figures used only in the co-insurance branch, and
		// baseAmount and basePremium are what the unreinsured part is measured against.
		amount = fcoRepolicyDto.getAmount();

		premium = fcoRepolicyDto.getPremium();

		baseAmount = fcoRepolicyDto.getBaseAmount();
		basePremium = fcoRepolicyDto.getBasePremium();
		baseRate = fcoRepolicyDto.getBaseRate();
		System.out.println("分保情况getShareRate：：："
				+ fcoRepolicyDto.getShareRate());
		Iterator itabstract = fcoAbstractDtoList.iterator();
		// legAmount and legPremium come from the row with reinsMode 0 and facAmount and facPremium
		// from the row with 3; each is taken from the last such row and not summed.
		while (itabstract.hasNext()) {
			System.out.println("分保情况：：：");
			fcoAbstractDto = new FcoAbstractDto();
			fcoAbstractDto = (FcoAbstractDto) itabstract.next();
			if (fcoAbstractDto.getReinsMode().equals("0")) {
				legAmount = fcoAbstractDto.getAmount();
				legPremium = fcoAbstractDto.getPremium();
			} else if (fcoAbstractDto.getReinsMode().equals("3")) {
				facAmount = fcoAbstractDto.getAmount();// 已经分保的临分
				facPremium = fcoAbstractDto.getPremium();
			}
			shareRate += fcoAbstractDto.getShareRate();
		}
		// Without co-insurance the unreinsured part is the base less the treaty and fac portions,
		// e.g. base amount 1000 with 300 at mode 0 and 200 at mode 3 leaves 500.
		if (fcoRepolicyFlag7 == false) {// 只分合约，非共保单
			unReAmount = Double.parseDouble(idecimalFormat.format(baseAmount
					- legAmount - facAmount));
			unRePremium = Double.parseDouble(idecimalFormat.format(basePremium
					- legPremium - facPremium));
		} else {

			// With co-insurance the fac portion is recomputed as a percentage of the full amount
			// and premium using the share from getCoinsShare, e.g. amount 2000 at share 25 gives
			// 500, so base 1000 less treaty 300 leaves 200.
			facShare = uiFcoRecoinsAction
					.getCoinsShare(fcoRecoinsDtoList, "1", "3");

			facAmount = Double.parseDouble(idecimalFormat.format((amount
					* facShare / 100)));

			facPremium = Double.parseDouble(idecimalFormat.format((premium
					* facShare / 100)));

			unReAmount = Double.parseDouble(idecimalFormat.format(baseAmount
					- legAmount - facAmount));
			unRePremium = Double.parseDouble(idecimalFormat.format(basePremium
					- legPremium - facPremium));
		}

		UIPrpCmainAction uiPrpCmainAction = new UIPrpCmainAction();
		PrpCmainDto prpCmainDto = new PrpCmainDto();
		String isInstalment = "";
		prpCmainDto = uiPrpCmainAction.findByPrimaryKey(fcoRepolicyDto
				.getPolicyNo());
		// More than one payment marks the policy as paid in instalments (Y); one payment or fewer
		// gives N.
		if (prpCmainDto.getPayTimes() > 1) {
			isInstalment = "Y";

		} else {
			isInstalment = "N";

		}
		fcoRepolicyDto.setIsInstalment(isInstalment);
		UnReForm unReForm = new UnReForm();
		unReForm.setUnReAmount(Double.parseDouble(idecimalFormat
				.format(unReAmount)));
		unReForm.setUnRePremium(Double.parseDouble(idecimalFormat
				.format(unRePremium)));

		// Retention value and rate come from the uretentionValue and uretentionRate request
		// parameters, converted by formatNumberToDouble and rounded to two decimals like the
		// totals.
		double retentionValue = UIFormatAction
				.formatNumberToDouble(httpServletRequest
						.getParameter("uretentionValue"));
		double retentionRate = UIFormatAction
				.formatNumberToDouble(httpServletRequest
						.getParameter("uretentionRate"));
		unReForm.seturetentionValue(Double.parseDouble(idecimalFormat
				.format(retentionValue)));
		unReForm.seturetentionRate(Double.parseDouble(idecimalFormat
				.format(retentionRate)));

		httpServletRequest.setAttribute("fcorepolicyForm", repolicyDto
				.getFcoRepolicyDto());
		httpServletRequest.setAttribute("unReForm", unReForm);
		httpServletRequest.setAttribute("fcoAbstractDtos", fcoAbstractDtos);
		httpServletRequest.setAttribute("fcoAbstractSum", fcoAbstractSum);
	}

	/**
	 * Doubles each single quote so a value can sit inside a quoted SQL literal in the conditions
	 * above, e.g. a'b becomes a''b; null is returned as null.
	 */
	private static String quoteLiteral(String value) {
		return value == null ? null : value.replaceAll("'", "''");
	}

	/**
	 * Returns a new collection, in input order, holding the shares whose reinsMode has at least
	 * two characters and starts with shareType, e.g. 31 is kept for shareType 3; a null shareType
	 * gives an empty result.
	 */
	public Collection getShareList(Collection fcoShareDtoList, String shareType) {
		Collection fcoShareDtoList1 = new ArrayList();
		FcoShareDto fcoShareDto = new FcoShareDto();
		String reinsMode = "";
		Iterator itshare = fcoShareDtoList.iterator();
		while (itshare.hasNext()) {
			fcoShareDto = (FcoShareDto) itshare.next();
			if (fcoShareDto.getReinsMode().length() > 1) {
				reinsMode = fcoShareDto.getReinsMode().substring(0, 1);
			}
			if (reinsMode.equals(shareType)) {
				fcoShareDtoList1.add(fcoShareDto);
			}
		}
		return fcoShareDtoList1;
	}
}
