/*
 * Splits reinsurance figures into FsoBranchDto rows, one per cession line and participating party,
 * and saves them through DBFsoBranch. The first crtBranch and crtBranchOfEndor prorate each share
 * row of a policy or endorsement across the participants by share rate. Each rounds to cents and
 * adds the rounding remainder to the last row of that share. The second crtBranch builds summary
 * rows per notice: it first splits a ceded line among participants and then gives the first
 * participant the retained balance. It relies on setBranch to build and append each row. Callers
 * pass data in and get a new collection back; the class keeps no per-call state.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.custom.CoinsByRepolicyDto;
import com.sylarix.reins.out.dto.custom.ReendorDto;
import com.sylarix.reins.out.dto.custom.RepolicyDto;
import com.sylarix.reins.out.dto.domain.FcoAbstractDto;
import com.sylarix.reins.out.dto.domain.FcoPolicyDto;
import com.sylarix.reins.out.dto.domain.FcoRecoinsDto;
import com.sylarix.reins.out.dto.domain.FcoRepolicyDto;
import com.sylarix.reins.out.dto.domain.FcoRetotDto;
import com.sylarix.reins.out.dto.domain.FcoShareDto;
import com.sylarix.reins.out.dto.domain.FpoAbstractDto;
import com.sylarix.reins.out.dto.domain.FpoRecoinsDto;
import com.sylarix.reins.out.dto.domain.FpoReendorDto;
import com.sylarix.reins.out.dto.domain.FpoShareDto;
import com.sylarix.reins.out.dto.domain.FsoBranchDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFsoBranch;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

public class BLFsoBranchAction extends BLFsoBranchActionBase {

	private static Logger logger = Logger.getLogger(BLFsoBranchAction.class);

	public BLFsoBranchAction() {
	}

	/**
	 * Has an empty body, so calling it changes neither fsoBranchDto nor the database.
	 */
	public void convertDto(DBManager dbManager, FsoBranchDto fsoBranchDto, String mode) throws Exception {
	}

	/**
	 * Writes the whole collection in one insertAll call, using the DBManager the caller passes in.
	 */
	public void insert(Collection fsoBranchDtoList, DBManager dbManager) throws Exception {

		new DBFsoBranch(dbManager).insertAll(fsoBranchDtoList);
	}

	/**
	 * Builds one row per share row and non-"3" participant from repolicyDto's share and
	 * participant lists. The share rate, amount, premium and no-tax premium are scaled by
	 * participant share / baseRate and rounded. The last row of each share then absorbs that
	 * share's rounding remainder.
	 */
	public Collection crtBranch(RepolicyDto repolicyDto, Collection fcoShareDtoList,
			String approveCode) throws SQLException, Exception {
		Collection fsoBranchDtoList = new ArrayList();
		Collection fcoRecoinsDtoList = new ArrayList();
		Collection fcoShareDtoList2 = new ArrayList();
		FcoShareDto fcoShareDto = null;
		FcoRecoinsDto fcoRecoinsDto = null;
		FsoBranchDto fsoBranchDto = null;
		FcoRepolicyDto fcoRepolicyDto = null;
		Iterator itcoshare = null;
		Iterator itcoshare2 = null;
		Iterator itcorecoins = null;
		String coinsType = "";
		String payCode = "";
		String comCode = "";
		String reinsCode = "";
		String repolicyNo = "";
		double baseRate = 0.00;
		double amount = 0.00;
		double premium = 0.00;
		double noTaxPremium = 0.00;
		double taxFee = 0.00;
		DecimalFormat idecimalFormat = new DecimalFormat("0.00");
		DecimalFormat idecimalFormatSix = new DecimalFormat("0.000000");
		fcoRecoinsDtoList = repolicyDto.getFcoRecoinsDtoList();
		fcoShareDtoList2 = repolicyDto.getFcoShareDtoList();
		itcoshare = fcoShareDtoList.iterator();
		itcoshare2 = fcoShareDtoList2.iterator();
		// i is never reset between shares, so serial numbers run 1, 2, 3… across the whole
		// returned list rather than restarting per share.
		int i = 0;
		// baseRate is the divisor that turns a participant's share rate into a fraction of the
		// share row; it is derived from the same participant list that the loop below walks.
		baseRate = new BLFcoRecoinsAction().getBaseRate(fcoRecoinsDtoList);
		fcoRepolicyDto = repolicyDto.getFcoRepolicyDto();
		comCode = fcoRepolicyDto.getComCode();
		while (itcoshare2.hasNext()) {
			fcoShareDto = (FcoShareDto) itcoshare2.next();
			double sumPremium = 0.00;
			double sumNoTaxPremium = 0.00;
			double sumAmount = 0.00;
			itcorecoins = fcoRecoinsDtoList.iterator();
			while (itcorecoins.hasNext()) {
				fcoRecoinsDto = (FcoRecoinsDto) itcorecoins.next();
				// Participants of type "3" get no row and add nothing to the running sums. Any gap
				// they leave is therefore pushed onto the last row by the remainder step after the
				// loop.
				if (fcoRecoinsDto.getCoinsType().equals("3")) {
					continue;
				}
				i++;
				fsoBranchDto = new FsoBranchDto();
				fsoBranchDto.setRecertifyNo(fcoShareDto.getRepolicyNo());
				fsoBranchDto.setSerialNo(i);
				fsoBranchDto.setClassCode(fcoRepolicyDto.getClassCode());
				fsoBranchDto.setRiskCode(fcoRepolicyDto.getRiskCode());
				fsoBranchDto.setCoinsType("0");
				fsoBranchDto.setComCode(fcoRecoinsDto.getCoinsCode());
				fsoBranchDto.setPayCode(fcoRecoinsDto.getPayCode());
				fsoBranchDto.setReinsMode(fcoShareDto.getReinsMode());
				fsoBranchDto.setTreatyNo(fcoShareDto.getTreatyNo());
				fsoBranchDto.setTreatyName("");
				fsoBranchDto.setSectionNo(fcoShareDto.getSectionNo());
				// Six-decimal rounding; for example, share 40 × participant 30 / baseRate 90 =
				// 13.333333.
				fsoBranchDto.setShareRate(Double.parseDouble(idecimalFormatSix.format((fcoShareDto.getShareRate()
						* fcoRecoinsDto.getShareRate() / baseRate))));
				fsoBranchDto.setCurrency(fcoShareDto.getCurrency());
				// Two-decimal rounding; for example, amount 10.00 split as 30/90 three times gives
				// 3.33 each, with a sum of 9.99.
				amount = Double.parseDouble(idecimalFormat.format((fcoShareDto.getAmount()
						* fcoRecoinsDto.getShareRate() / baseRate)));
				premium = Double.parseDouble(idecimalFormat.format((fcoShareDto.getPremium()
						* fcoRecoinsDto.getShareRate() / baseRate)));
				fsoBranchDto.setAmount(amount);
				fsoBranchDto.setPremium(premium);
				sumAmount += amount;
				sumPremium += premium;
				noTaxPremium = Double.parseDouble(idecimalFormat.format((fcoShareDto.getNoTaxPremium()
						* fcoRecoinsDto.getShareRate() / baseRate)));
				// Tax is taken from the already-rounded premium and no-tax premium, so each row's
				// tax fee, no-tax premium and premium add up exactly.
				taxFee = Double.parseDouble(idecimalFormat.format(premium - noTaxPremium));
				fsoBranchDto.setNoTaxPremium(noTaxPremium);
				fsoBranchDto.setTaxFee(taxFee);
				fsoBranchDto.setVatTaxRate(fcoShareDto.getVatTaxRate());
				sumNoTaxPremium += noTaxPremium;
				fsoBranchDto.setOptType("P");
				fsoBranchDto.setNoticeNo(fcoRepolicyDto.getNoticeNo());
				fsoBranchDto.setPolicyNo(fcoRepolicyDto.getPolicyNo());
				fsoBranchDto.setUwYear(fcoRepolicyDto.getUwYear());
				fsoBranchDto.setInsuredName(fcoRepolicyDto.getInsuredName());
				fsoBranchDto.setBusinessFlag(fcoRepolicyDto.getBusinessFlag());
				fsoBranchDto.setCreaterCode(approveCode);
				fsoBranchDto.setCreateDate(new DateTime(DateTime.current(), 13));
				fsoBranchDto.setSendFlag("0");
				fsoBranchDto.setBusinessNature(fcoRepolicyDto.getBusinessNature());
				fsoBranchDto.setBusinessType(fcoRepolicyDto.getBusinessType());
				fsoBranchDto.setBusinessType1(fcoRepolicyDto.getBusinessType1());
				fsoBranchDto.setPolicyBizType(fcoRepolicyDto.getPolicyBizType());
				fsoBranchDto.setPolicyType(fcoRepolicyDto.getPolicyType());
				fsoBranchDto.setOthFlag(fcoRepolicyDto.getOthFlag());
				fsoBranchDto.setBusinessProvince(fcoRepolicyDto.getBusinessProvince());
				fsoBranchDto.setBusinessTown(fcoRepolicyDto.getBusinessTown());
				fsoBranchDto.setBusinessCounty(fcoRepolicyDto.getBusinessCounty());
				fsoBranchDto.setBusinessAreaName(fcoRepolicyDto.getBusinessAreaName());
				fsoBranchDtoList.add(fsoBranchDto);
			}
			// 尾差计入最后一条明细
			fsoBranchDto.setAmount(fsoBranchDto.getAmount() + fcoShareDto.getAmount() - sumAmount);
			// The remainder for each field is the share row's total minus the sum of the rows just
			// built. In the 10.00 example, the last row becomes 3.33 + 10.00 − 9.99 = 3.34.
			fsoBranchDto.setPremium(fsoBranchDto.getPremium() + fcoShareDto.getPremium() - sumPremium);
			fsoBranchDto.setNoTaxPremium(fsoBranchDto.getNoTaxPremium() + fcoShareDto.getNoTaxPremium()
					- sumNoTaxPremium);
			// Tax is recomputed after the remainder step so the adjusted last row still satisfies
			// tax fee = premium − no-tax premium.
			fsoBranchDto.setTaxFee(Double.parseDouble(idecimalFormat.format(fsoBranchDto.getPremium()
					- fsoBranchDto.getNoTaxPremium())));
		}
		return fsoBranchDtoList;
	}

	/**
	 * Endorsement counterpart of crtBranch. It splits each endorsement share row's change amounts
	 * across the non-"3" participants, with the endorsement's own base rate as divisor. It marks
	 * rows "E", and the last row per share takes the rounding remainder.
	 */
	public Collection crtBranchOfEndor(ReendorDto reendorDto, String approveCode) throws SQLException, Exception {
		Collection fsoBranchDtoList = new ArrayList();
		Collection fpoRecoinsDtoList = new ArrayList();
		Collection fpoShareDtoList = new ArrayList();
		FpoShareDto fpoShareDto = null;
		FpoRecoinsDto fpoRecoinsDto = null;
		FsoBranchDto fsoBranchDto = null;
		FpoReendorDto fpoReendorDto = new FpoReendorDto();
		fpoRecoinsDtoList = reendorDto.getFpoRecoinsDtoList();
		fpoShareDtoList = reendorDto.getFpoShareDtoList();
		Iterator itposhare = null;
		Iterator itposhare2 = null;
		Iterator itporecoins = null;
		itposhare = fpoShareDtoList.iterator();
		String coinsType = "";
		String payCode = "";
		String comCode = "";
		String reinsCode = "";
		String repolicyNo = "";
		double baseRate = 100.00;
		double sumAmount = 0.00;
		double amount = 0.00;
		double sumPremium = 0.00;
		double premium = 0.00;
		DecimalFormat idecimalFormat = new DecimalFormat("0.00");
		DecimalFormat idecimalFormatSix = new DecimalFormat("0.000000");
		double noTaxPremium = 0.00;
		double taxFee = 0.00;
		double sumNoTaxPremium = 0.00;
		double sumTaxFee = 0.00;
		int i = 0;
		fpoReendorDto = reendorDto.getFpoReendorDto();
		comCode = fpoReendorDto.getComCode();
		// The 100 set above is only an initial value; the divisor actually used comes from the
		// endorsement record.
		baseRate = fpoReendorDto.getBaseRate();
		DateTime createDate = new DateTime(new Date(), 13);
		while (itposhare.hasNext()) {
			fpoShareDto = (FpoShareDto) itposhare.next();
			// Sums are reset for each share row, so the remainder step below corrects only that
			// share's rows.
			sumAmount = 0.00;
			sumPremium = 0.00;
			sumNoTaxPremium = 0.00;
			sumTaxFee = 0.00;
			itporecoins = fpoRecoinsDtoList.iterator();
			while (itporecoins.hasNext()) {
				fpoRecoinsDto = (FpoRecoinsDto) itporecoins.next();
				if (fpoRecoinsDto.getCoinsType().equals("3")) {
					continue;
				}
				i++;
				fsoBranchDto = new FsoBranchDto();
				fsoBranchDto.setRecertifyNo(fpoShareDto.getReendorNo());
				fsoBranchDto.setSerialNo(i);
				fsoBranchDto.setClassCode(fpoReendorDto.getClassCode());
				fsoBranchDto.setRiskCode(fpoReendorDto.getRiskCode());
				fsoBranchDto.setCoinsType("0");
				fsoBranchDto.setComCode(fpoRecoinsDto.getCoinsCode());
				fsoBranchDto.setPayCode(fpoRecoinsDto.getPayCode());
				fsoBranchDto.setReinsMode(fpoShareDto.getReinsMode());
				fsoBranchDto.setTreatyNo(fpoShareDto.getTreatyNo());
				fsoBranchDto.setTreatyName("");
				fsoBranchDto.setSectionNo(fpoShareDto.getSectionNo());
				fsoBranchDto.setShareRate(Double.parseDouble(idecimalFormatSix.format((fpoShareDto.getShareRate()
						* fpoRecoinsDto.getShareRate() / baseRate))));
				fsoBranchDto.setCurrency(fpoShareDto.getCurrency());
				// Uses change amounts (AmountChg, PremiumChg, ChgNoTaxPremium) rather than totals,
				// so the rows describe the endorsement's change.
				amount = Double.parseDouble(idecimalFormat.format((fpoShareDto.getAmountChg()
						* fpoRecoinsDto.getShareRate() / baseRate)));
				premium = Double.parseDouble(idecimalFormat.format((fpoShareDto.getPremiumChg()
						* fpoRecoinsDto.getShareRate() / baseRate)));
				noTaxPremium = Double.parseDouble(idecimalFormat.format((fpoShareDto.getChgNoTaxPremium()
						* fpoRecoinsDto.getShareRate() / baseRate)));
				taxFee = Double.parseDouble(idecimalFormat.format(premium - noTaxPremium));

				sumAmount += amount;
				sumPremium += premium;
				sumNoTaxPremium += noTaxPremium;
				// The tax sum is kept here because the remainder step below corrects tax against
				// the share's own ChgTaxFee instead of recomputing it from premium.
				sumTaxFee += taxFee;
				fsoBranchDto.setAmount(amount);
				fsoBranchDto.setPremium(premium);
				fsoBranchDto.setOptType("E");
				fsoBranchDto.setNoticeNo(fpoReendorDto.getNoticeNo());
				fsoBranchDto.setPolicyNo(fpoReendorDto.getPolicyNo());
				fsoBranchDto.setUwYear(fpoReendorDto.getUwYear());
				fsoBranchDto.setInsuredName(fpoReendorDto.getInsuredName());
				fsoBranchDto.setBusinessFlag(fpoReendorDto.getBusinessFlag());
				fsoBranchDto.setCreaterCode(approveCode);
				fsoBranchDto.setCreateDate(new DateTime(new Date(), 13));
				fsoBranchDto.setSendFlag("0");
				fsoBranchDto.setBusinessNature(fpoReendorDto.getBusinessNature());
				fsoBranchDto.setBusinessType(fpoReendorDto.getBusinessType());
				fsoBranchDto.setBusinessType1(fpoReendorDto.getBusinessType1());
				fsoBranchDto.setPolicyBizType(fpoReendorDto.getPolicyBizType());
				fsoBranchDto.setPolicyType(fpoReendorDto.getPolicyType());
				fsoBranchDto.setOthFlag(fpoReendorDto.getOthFlag());
				fsoBranchDto.setBusinessProvince(fpoReendorDto.getBusinessProvince());
				fsoBranchDto.setBusinessTown(fpoReendorDto.getBusinessTown());
				fsoBranchDto.setBusinessCounty(fpoReendorDto.getBusinessCounty());
				fsoBranchDto.setBusinessAreaName(fpoReendorDto.getBusinessAreaName());
				fsoBranchDto.setNoTaxPremium(noTaxPremium);
				fsoBranchDto.setVatTaxRate(fpoShareDto.getVatTaxRate());
				fsoBranchDto.setTaxFee(taxFee);

				fsoBranchDtoList.add(fsoBranchDto);
			}

			// 尾差计入最后一条明细
			fsoBranchDto.setAmount(fsoBranchDto.getAmount() + fpoShareDto.getAmountChg() - sumAmount);
			fsoBranchDto.setPremium(fsoBranchDto.getPremium() + fpoShareDto.getPremiumChg() - sumPremium);
			fsoBranchDto.setNoTaxPremium(fsoBranchDto.getNoTaxPremium() + fpoShareDto.getChgNoTaxPremium()
					- sumNoTaxPremium);
			// Unlike crtBranch, the tax remainder is the difference from the share's stated tax
			// change, so the row's tax fee equals the share's ChgTaxFee minus the tax already
			// given to earlier rows.
			fsoBranchDto.setTaxFee(fsoBranchDto.getTaxFee() + fpoShareDto.getChgTaxFee() - sumTaxFee);
		}
		return fsoBranchDtoList;
	}

	/**
	 * 生成分公司参与人级汇总信息
	 * 
	 * @param fcoAbstractDtoList
	 *            再保摘要集合
	 * @param retotByNoticeNoTcryList
	 *            按分保通知单汇总的FCO_RETOT集合
	 * @param fcoPolicyDtoList
	 *            FCO_POLICY集合
	 * @param coinsByRepolicyList
	 *            再保参与人信息集合
	 * @param recoinsByPayCodeList
	 *            按客户编码的参与人集合
	 * @param approveCode
	 *            操作员编码
	 * @param optType
	 *            操作类型<br>
	 *            P--------保单<br>
	 *            E--------批单
	 * @return Collection fsoBranchDtoList <br>
	 */
	public Collection crtBranch(Collection fcoAbstractDtoList, Collection retotByNoticeNoTcryList,
			Collection fcoPolicyDtoList, Collection coinsByRepolicyList, Collection recoinsByPayCodeList,
			String approveCode, char optType, String arrange, double facSharePiccOfRepolicy,
			double coinsSharePiccOfNotice) throws SQLException, Exception {
		// 分公司我方参与人级汇总
		String noticeNo = "";
		// For each notice, this method first splits the first abstract's ceded line (mode other
		// than "1") among participants, then splits the retained balance (mode "1"). In both
		// stages the first participant's row is held aside, reduced by each carve-out, and
		// appended last. serialNo runs across all notices.
		String coinsCode = "";
		String payCode = "";
		String coinsType = "";
		double amountOfNotice = 0.00;
		double premiumOfNotice = 0.00;
		double amountOfNoticeByRen = 0.00;
		double premiumOfNoticeByRen = 0.00;
		double shareOfNoticeByRen = 0.00;
		double shareOfCoins = 0.00;
		double amountOfCoins = 0.00;
		double premiumOfCoins = 0.00;
		double coinsShare = 0.00;
		int serialNo = 0;
		double shareOfRepolicy = 0.00;
		int curr = 0;// 迭代次数
		int curr1 = 0;
		FcoRetotDto fcoRetotByNotice = null;
		FsoBranchDto fsoBranchDto = null;
		Collection coinsInNoticeList = new ArrayList();
		Collection fsoBranchDtoList = new ArrayList();
		Collection branchOfFirCoins = new ArrayList();
		FcoPolicyDto fcoPolicyDto = null;
		CoinsByRepolicyDto coinsByRepolicyDto = null;
		BLFcoPolicyAction blFcoPolicyAction = new BLFcoPolicyAction();
		BLFcoCoinsAction blFcoCoinsAction = new BLFcoCoinsAction();
		Iterator itabstract = null;
		Iterator itcoins = null;
		Iterator itbranchfir = null;
		Iterator itretot = null;
		// Any exception is printed and swallowed, so the caller receives whatever rows were built
		// before the failure.
		try {
			itretot = retotByNoticeNoTcryList.iterator();
			while (itretot.hasNext()) {
				fcoRetotByNotice = new FcoRetotDto();
				fcoRetotByNotice = (FcoRetotDto) itretot.next();
				noticeNo = fcoRetotByNotice.getNoticeNo();
				// 取得计算再保的保单的全部再保参与人信息
				coinsInNoticeList = blFcoCoinsAction.getCoinsInNotice(coinsByRepolicyList, noticeNo);
				// A notice with no matching FCO_POLICY record produces no rows.
				fcoPolicyDto = blFcoPolicyAction.search(fcoPolicyDtoList, noticeNo);
				if (fcoPolicyDto == null) {
					continue;
				}

				// Notice totals are read only for 'P'; for any other optType, amountOfNotice and
				// premiumOfNotice keep their earlier values.
				switch (optType) {
				case 'P':
					amountOfNotice = fcoRetotByNotice.getAmountEx();
					premiumOfNotice = fcoRetotByNotice.getPremiumEx();
					break;
				}

				// Our side's balance starts at notice amount × our coinsurance share; for example,
				// 1000 × 60 / 100 = 600. Ceded rows are later subtracted from it.
				amountOfNoticeByRen = amountOfNotice * coinsSharePiccOfNotice / 100;// 剔除再剔除后的明细子公司参与人余额累计
				premiumOfNoticeByRen = premiumOfNotice * coinsSharePiccOfNotice / 100;// 剔除再剔除后的明细子公司参与人余额累计
				// The balance share starts at 100 and is reduced by each ceded row's share rate.
				shareOfNoticeByRen = 100;// 余额份额
				FcoAbstractDto fcoAbstractDto = null;
				itabstract = fcoAbstractDtoList.iterator();
				System.out.println("fcoAbstractDtoList size:" + fcoAbstractDtoList.size());
				// Only the first abstract in fcoAbstractDtoList is considered for the ceded stage.
				if (itabstract.hasNext()) {
					fcoAbstractDto = (FcoAbstractDto) itabstract.next();
					System.out.println("fcoAbstractDto reinsmode:" + fcoAbstractDto.getReinsMode());
					if (!fcoAbstractDto.getReinsMode().equals("1")) {

						branchOfFirCoins = new ArrayList();
						shareOfRepolicy = fcoAbstractDto.getShareRate();// 我方全部再保险幅份额

						// 第一个再保参与人信息
						coinsByRepolicyDto = new CoinsByRepolicyDto();
						System.out.println("coinsInNoticeList.size()" + coinsInNoticeList.size());
						// The loop breaks on its first pass, so this just takes the first
						// participant in the list.
						itcoins = coinsInNoticeList.iterator();
						curr = 0;
						while (itcoins.hasNext()) {
							coinsByRepolicyDto = (CoinsByRepolicyDto) itcoins.next();
							if (++curr == 1) {
								break;// 第一个一切险人
							}
						}
						coinsCode = coinsByRepolicyDto.getCoinsCode();
						payCode = coinsByRepolicyDto.getPayCode();
						coinsType = coinsByRepolicyDto.getCoinsType();
						// Facultative lines with arrange "1" use the policy-level facultative
						// share; for example, fac 12 and coinsurance share 60 give shareOfCoins
						// 20, and the amount is 1000 × 12 / 100 = 120.
						if (fcoAbstractDto.getReinsMode().equals("3") && arrange.equals("1")) {
							shareOfCoins = (facSharePiccOfRepolicy / coinsSharePiccOfNotice) * 100;
							amountOfCoins = amountOfNotice * (facSharePiccOfRepolicy / 100);
							premiumOfCoins = premiumOfNotice * (facSharePiccOfRepolicy / 100);
						} else {
							shareOfCoins = fcoAbstractDto.getShareRate();
							// 如果是批单,分出比例应是合同分出比例
							if (optType == 'E' && fcoAbstractDto.getReinsMode().equals("2")) {
								FpoAbstractDto fpoAbstractDto = (FpoAbstractDto) fcoAbstractDto;
								amountOfCoins = fpoAbstractDto.getAmountChg();
								premiumOfCoins = fpoAbstractDto.getPremiumChg();
								if (fcoAbstractDto.getReinsMode().equals("2")) {
									System.out.println("合同的amountofCoins---" + amountOfCoins);
								}

							} else {
								// For example, a notice of 1000 with coinsurance share 60 and
								// abstract share 20 gives 1000 × 0.6 × 0.2 = 120.
								amountOfCoins = amountOfNotice * (coinsSharePiccOfNotice / 100)
										* (shareOfCoins / 100);
								if (fcoAbstractDto.getReinsMode().equals("0")) {
								}
								premiumOfCoins = premiumOfNotice * (coinsSharePiccOfNotice / 100)
										* (shareOfCoins / 100);
							}
						}
						serialNo++;
						// The first participant's row goes into the separate branchOfFirCoins
						// list, so it can still be reduced before it is added to the result.
						branchOfFirCoins = setBranch(approveCode, optType, coinsType, payCode, coinsCode, serialNo,
								amountOfCoins, premiumOfCoins, shareOfCoins, fcoAbstractDto, fcoPolicyDto,
								branchOfFirCoins);
						curr = 0;
						// The loop skips the first participant (curr 1) and prices only the later
						// ones.
						if (coinsInNoticeList.size() > 1) {
							itcoins = coinsInNoticeList.iterator();
							while (itcoins.hasNext()) {
								curr++;
								coinsByRepolicyDto = (CoinsByRepolicyDto) itcoins.next();
								if (curr > 1) {
									coinsCode = coinsByRepolicyDto.getCoinsCode();
									payCode = coinsByRepolicyDto.getPayCode();
									coinsType = coinsByRepolicyDto.getCoinsType();
									coinsShare = coinsByRepolicyDto.getShareRate();
									if (fcoAbstractDto.getReinsMode().equals("3") && arrange.equals("1")) {
										if (!coinsType.equals("2")) {
											// Each participant's facultative share is the policy
											// share scaled by its part of our coinsurance; for
											// example, 12 × 15 / 60 = 3. A type "2" participant
											// skips this step and keeps the figures from the
											// previous pass.
											shareOfCoins = facSharePiccOfRepolicy
													* (coinsShare / coinsSharePiccOfNotice);
											amountOfCoins = amountOfNotice * shareOfCoins / 100;
											premiumOfCoins = premiumOfNotice * shareOfCoins / 100;
											amountOfNoticeByRen -= amountOfCoins;
											premiumOfNoticeByRen -= premiumOfCoins;
											shareOfNoticeByRen -= shareOfCoins;
										}
										serialNo++;
										fsoBranchDtoList = setBranch(approveCode, optType, coinsType, payCode,
												coinsCode, serialNo, amountOfCoins, premiumOfCoins, shareOfCoins,
												fcoAbstractDto, fcoPolicyDto, fsoBranchDtoList);
									} else if (coinsType.equals("1")) {
										// For example, abstract share 20 and participant share 15
										// of 60 give 5. The amount is 1000 × 20 / 100 × 15 / 100 =
										// 30.
										shareOfCoins = shareOfRepolicy * (coinsShare / coinsSharePiccOfNotice);

										// 如果是批单,分出比例应为合同分出比例
										if (optType == 'E' && fcoAbstractDto.getReinsMode().equals("2")) {
											FpoAbstractDto fpoAbstractDto = (FpoAbstractDto) fcoAbstractDto;
											amountOfCoins = fpoAbstractDto.getAmountChg() * coinsShare
													/ coinsSharePiccOfNotice;
											premiumOfCoins = fpoAbstractDto.getPremiumChg() * coinsShare
													/ coinsSharePiccOfNotice;
										} else {
											amountOfCoins = amountOfNotice * shareOfRepolicy / 100 * coinsShare
													/ 100;
											premiumOfCoins = premiumOfNotice * shareOfRepolicy / 100 * coinsShare
													/ 100;
											System.out.println("第2个人amountOfNotice" + amountOfNotice);
											System.out.println("第2个人amountOfCoins" + amountOfCoins);
										}
										amountOfNoticeByRen -= amountOfCoins;
										premiumOfNoticeByRen -= premiumOfCoins;
										shareOfNoticeByRen -= shareOfCoins;
										serialNo++;
										fsoBranchDtoList = setBranch(approveCode, optType, coinsType, payCode,
												coinsCode, serialNo, amountOfCoins, premiumOfCoins, shareOfCoins,
												fcoAbstractDto, fcoPolicyDto, fsoBranchDtoList);
									}
									fsoBranchDto = new FsoBranchDto();
									curr1 = 0;
									System.out.println("coinsTypecoinsType" + coinsType);
									// Each type "1" participant's part is taken out of the first
									// participant's pending row; for example, 120 − 30 = 90 and
									// share 20 − 5 = 15.
									if (coinsType.equals("1")) {
										itbranchfir = branchOfFirCoins.iterator();
										while (itbranchfir.hasNext()) {
											curr1++;
											fsoBranchDto = (FsoBranchDto) itbranchfir.next();
											if (curr1 == 1) {
												System.out.println("为什么不更新第1个汇总信息");
												// 确定第二个再保人之后再写入本来要汇总入的第一个一切险信息
												System.out.println("amountOfCoins" + amountOfCoins);
												fsoBranchDto.setAmount(fsoBranchDto.getAmount() - amountOfCoins);
												System.out.println("fsoBranchDto.getAmount()"
														+ fsoBranchDto.getAmount());
												fsoBranchDto.setPremium(fsoBranchDto.getPremium() - premiumOfCoins);
												fsoBranchDto.setShareRate(fsoBranchDto.getShareRate() - shareOfCoins);
												break;// 只有第一个再保参与人
											}
										}
									}
								}
							}
						}

						// 第一个再保参与人信息
						curr1 = 0;
						// The first participant's row is appended after the other participants'
						// rows, so it carries a lower serial number than rows placed before it in
						// the list.
						fsoBranchDto = new FsoBranchDto();
						itbranchfir = branchOfFirCoins.iterator();
						while (itbranchfir.hasNext()) {
							curr1++;
							fsoBranchDto = (FsoBranchDto) itbranchfir.next();
							if (curr1 == 1) {
								fsoBranchDtoList.add(fsoBranchDto);
								break;// 第一个一切险人
							}
						}
						// Removing the first row as well leaves the retained balance; for example,
						// 600 − 30 − 90 = 480, with share 100 − 5 − 15 = 80.
						amountOfNoticeByRen -= fsoBranchDto.getAmount();// 剔除再剔除后的明细子公司参与人余额累计
						premiumOfNoticeByRen -= fsoBranchDto.getPremium();// 剔除再剔除后的明细子公司参与人余额累计
						shareOfNoticeByRen -= fsoBranchDto.getShareRate();// 余额份额
					}
				}
				curr = 0;
				// The retained stage runs whether or not a ceded stage ran; a fresh list again
				// holds the first participant's row aside.
				branchOfFirCoins = new ArrayList();
				// 第一个再保参与人信息
				itcoins = coinsInNoticeList.iterator();
				curr = 0;
				while (itcoins.hasNext()) {
					coinsByRepolicyDto = new CoinsByRepolicyDto();
					coinsByRepolicyDto = (CoinsByRepolicyDto) itcoins.next();
					if (++curr == 1) {
						break;// 第一个一切险人
					}
				}
				coinsCode = coinsByRepolicyDto.getCoinsCode();
				payCode = coinsByRepolicyDto.getPayCode();
				coinsType = coinsByRepolicyDto.getCoinsType();
				// The first participant starts with the whole remaining balance, and later
				// participants are carved out of it.
				amountOfCoins = amountOfNoticeByRen;
				premiumOfCoins = premiumOfNoticeByRen;
				shareOfCoins = shareOfNoticeByRen;// 余额份额
				itabstract = fcoAbstractDtoList.iterator();
				while (itabstract.hasNext()) {
					fcoAbstractDto = (FcoAbstractDto) itabstract.next();
					// The retained row is attached to the first abstract with mode "1".
					if (fcoAbstractDto.getReinsMode().equals("1")) {
						serialNo++;
						branchOfFirCoins = setBranch(approveCode, optType, coinsType, payCode, coinsCode, serialNo,
								amountOfCoins, premiumOfCoins, shareOfCoins, fcoAbstractDto, fcoPolicyDto,
								branchOfFirCoins);
						break;
					}
				}
				curr = 0;
				curr1 = 0;
				if (coinsInNoticeList.size() > 1) {
					itcoins = coinsInNoticeList.iterator();
					while (itcoins.hasNext()) {
						curr++;
						coinsByRepolicyDto = new CoinsByRepolicyDto();
						coinsByRepolicyDto = (CoinsByRepolicyDto) itcoins.next();
						// Only type "1" participants after the first get a share of the retained
						// balance.
						if (curr > 1 && coinsByRepolicyDto.getCoinsType().equals("1")) {
							coinsCode = coinsByRepolicyDto.getCoinsCode();
							payCode = coinsByRepolicyDto.getPayCode();
							coinsType = coinsByRepolicyDto.getCoinsType();
							coinsShare = coinsByRepolicyDto.getShareRate();
							// Each takes its fraction of the balance; for example, 480 × 15 / 60 =
							// 120 and share 80 × 15 / 60 = 20.
							amountOfCoins = amountOfNoticeByRen * (coinsShare / coinsSharePiccOfNotice);
							premiumOfCoins = premiumOfNoticeByRen * (coinsShare / coinsSharePiccOfNotice);
							shareOfCoins = shareOfNoticeByRen * (coinsShare / coinsSharePiccOfNotice);
							serialNo++;
							fsoBranchDtoList = setBranch(approveCode, optType, coinsType, payCode, coinsCode, serialNo,
									amountOfCoins, premiumOfCoins, shareOfCoins, fcoAbstractDto, fcoPolicyDto,
									fsoBranchDtoList);

							// curr1 is not reset between participants, so the pending row is
							// reduced only while curr1 equals 1; for example, 480 − 120 = 360 and
							// share 80 − 20 = 60.
							itbranchfir = branchOfFirCoins.iterator();
							while (itbranchfir.hasNext()) {
								curr1++;
								fsoBranchDto = (FsoBranchDto) itbranchfir.next();
								if (curr1 == 1) {
									// 确定第二个再保人之后再写入本来要汇总入的第一个成数计算信息
									fsoBranchDto.setAmount(fsoBranchDto.getAmount() - amountOfCoins);
									fsoBranchDto.setPremium(fsoBranchDto.getPremium() - premiumOfCoins);
									fsoBranchDto.setShareRate(fsoBranchDto.getShareRate() - shareOfCoins);
								}
							}
						}
					}
				}

				// 第一个再保参与人信息
				curr1 = 0;
				// Appends the first participant's retained row after the other retained rows.
				itbranchfir = branchOfFirCoins.iterator();
				while (itbranchfir.hasNext()) {
					fsoBranchDto = new FsoBranchDto();
					curr1++;
					fsoBranchDto = (FsoBranchDto) itbranchfir.next();
					if (curr1 == 1) {
						fsoBranchDtoList.add(fsoBranchDto);
						break;// 第一个
					}
				}
			}
			System.out.println("fsoBranchDtoList是" + fsoBranchDtoList.size() + "条");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return fsoBranchDtoList;
	}

	/**
	 * 生成一条分公司汇总信息并加入集合
	 * 
	 * @return Collection fsoBranchDtoList
	 */
	public Collection setBranch(String approveCode, char optType, String coinsType, String payCode, String coinsCode,
			int serialNo, double amountOfCoins, double premiumOfCoins, double shareOfCoins,
			FcoAbstractDto fcoAbstractDto, FcoPolicyDto fcoPolicyDto, Collection fsoBranchDtoList) throws SQLException,
			Exception {
		// Builds one row from the given figures plus the abstract's and policy's identifiers,
		// appends it to the caller's collection, and returns that same collection.
		FsoBranchDto fsoBranchDto = new FsoBranchDto();
		// For 'E' the abstract must be an FpoAbstractDto, because the recertify number is its
		// endorsement number; for 'P' the repolicy number is used instead.
		switch (optType) {
		case 'E':
			FpoAbstractDto fpoAbstractDto = (FpoAbstractDto) fcoAbstractDto;
			fsoBranchDto.setRecertifyNo(fpoAbstractDto.getReendorNo());
			break;
		case 'P':
			fsoBranchDto.setRecertifyNo(fcoAbstractDto.getRepolicyNo());
			break;
		}
		fsoBranchDto.setSerialNo(serialNo);
		fsoBranchDto.setCoinsType(coinsType); // 再保人角色
		fsoBranchDto.setComCode(coinsCode); // 机构代码
		fsoBranchDto.setPayCode(payCode); // 客户编码
		fsoBranchDto.setReinsMode(fcoAbstractDto.getReinsMode()); // 再保方式
		fsoBranchDto.setTreatyNo(fcoAbstractDto.getTreatyNo()); // 合同号
		fsoBranchDto.setCurrency(fcoAbstractDto.getCurrency()); // 币别代码
		fsoBranchDto.setOptType(String.valueOf(optType)); // 操作类型
		fsoBranchDto.setNoticeNo(fcoPolicyDto.getNoticeNo()); // 分保通知单号
		// Only endorsement rows carry an endorsement number; both cases copy the policy number.
		switch (optType) {
		case 'E':
			fsoBranchDto.setPolicyNo(fcoPolicyDto.getPolicyNo());
			fsoBranchDto.setEndorNo(fcoPolicyDto.getEndorNo());
			break;
		case 'P':
			fsoBranchDto.setPolicyNo(fcoPolicyDto.getPolicyNo());
			break;
		}
		fsoBranchDto.setUwYear(fcoPolicyDto.getUwYear()); // 核保年度
		fsoBranchDto.setRiskCode(fcoPolicyDto.getRiskCode()); // 险种代码
		fsoBranchDto.setInsuredName(fcoPolicyDto.getInsuredName()); // 被保险人名称
		fsoBranchDto.setSendFlag("0");
		fsoBranchDto.setBusinessFlag(fcoPolicyDto.getBusinessFlag());
		fsoBranchDto.setCreaterCode(approveCode);

		fsoBranchDto.setShareRate(shareOfCoins); // 份额
		fsoBranchDto.setAmount(amountOfCoins);
		fsoBranchDto.setPremium(premiumOfCoins);
		// The no-tax premium, VAT rate and tax fee are copied whole from the abstract and are not
		// scaled by shareOfCoins as the amount and premium are.
		fsoBranchDto.setNoTaxPremium(fcoAbstractDto.getNoTaxPremium());
		fsoBranchDto.setVatTaxRate(fcoAbstractDto.getVatTaxRate());
		fsoBranchDto.setTaxFee(fcoAbstractDto.getTaxFee());// 增值税金
		fsoBranchDtoList.add(fsoBranchDto);

		// Returns the list it was given, so callers that assign the result back keep working on
		// the same collection.
		return fsoBranchDtoList;
	}

}
