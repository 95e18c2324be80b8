package com.sylarix.reins.out.bl.action.custom;

import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.common.dto.domain.FzItemDto;
import com.sylarix.reins.common.dto.domain.FzPlanDetailDto;
import com.sylarix.reins.common.dto.domain.FzPlanMainDto;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFzItem;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFzPlanDetail;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFzPlanMain;
import com.sylarix.reins.in.dto.domain.FciRepolicyDto;
import com.sylarix.reins.in.dto.domain.FliRepayDto;
import com.sylarix.reins.in.dto.domain.FpiReendorDto;
import com.sylarix.reins.in.resource.dtofactory.domain.DBFciRepolicy;
import com.sylarix.reins.in.resource.dtofactory.domain.DBFliRepay;
import com.sylarix.reins.in.resource.dtofactory.domain.DBFpiReendor;
import com.sylarix.reins.out.bl.action.domain.BLFzAccAction;
import com.sylarix.reins.out.dto.domain.FloRepayDto;
import com.sylarix.reins.out.dto.domain.FpoReendorDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhTreaty;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFloRepay;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFpoReendor;
import com.sylarix.reins.payment.dto.domain.PrpJreinsFacDto;
import com.sylarix.reins.payment.dto.domain.PrpJreinsFeeDto;
import com.sylarix.reins.payment.dto.domain.PrpJreinsFeeItemDto;
import com.sylarix.reins.payment.resource.dtofactory.domain.DBPrpJreinsFac;
import com.sylarix.reins.payment.resource.dtofactory.domain.DBPrpJreinsFee;
import com.sylarix.reins.payment.resource.dtofactory.domain.DBPrpJreinsFeeItem;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.reference.DBManager;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Builds settlement bills from accounting data: one fee row per plan main row, one fee item row
 * per plan detail row under each item, and one facultative row per account.
 */
public class BLAccAction {

	// Settles the facultative accounts for a recertify number: builds fee, fee item
	// and facultative records from the account, plan and item data, then inserts them
	// and updates the settlement flag.
	public void settleFacAccNew(String recertifyNo, String userCode,
			String accPeriod, String comCode, String reinsOutType,
			DBManager db) throws Exception {
		double sumAmount = 0.00; // 保额赋初值
		double sumPremium = 0.00; // 保费额赋初值
		double shareRate = 0.00; // 分出赋初值
		Collection FpoReendorDtoList; // 分出批单赋初值
		FpoReendorDto fpoReendorDto; // 分出批单赋初值
		FciRepolicyDto fciRepolicyDto; // 分入赋初值
		FzAccDto fzAccDto; // 核算主表赋初值
		Collection fzAccDtoList; // 核算主表赋初值
		Iterator itfzacc;
		FzPlanMainDto fzPlanMainDto; // 分保方案主表赋初值
		Collection fzPlanMainDtoList; // 分保方案主表赋初值
		Iterator itfzplanmain;
		PrpJreinsFeeDto prpJreinsFeeDto; // 分保帐单
		Collection prpJreinsFeeList; // 分保帐单集合
		String conditionsfzplanmain; // 分保方案主表赋初值
		String conditionsfzplandetail; // 分保明细赋初值
		String conditionsfzitem; // 分保方案条款赋初值
		String conditionsfporeendor; // 分出批单查询条件
		Iterator itfporeendor;
		Collection fzItemDtoList; // 分保方案条款赋初值
		Iterator itfzitem;
		FzItemDto fzItemDto; // 分保方案条款赋初值
		Iterator itfzplandetail;
		FzPlanDetailDto fzPlanDetailDto; // 分保明细赋初值
		Collection prpJreinsFeeItemList; // 帐单明细集合
		PrpJreinsFeeItemDto prpJreinsFeeItemDto; // 帐单明细
		Collection fzPlanDetailDtoList; // 分保明细赋初值
		PrpJreinsFacDto prpJreinsTempDto; // 临分帐单表（临时表）赋初值
		FloRepayDto floRepayDto; // 分出清单赋初值
		FliRepayDto fliRepayDto; // 分入清单赋初值
		Collection prpJreinsTempList; // 临分帐单表（临时表）赋初值
		String acckind;
		String recertifyno;

		prpJreinsFeeList = new ArrayList(); // 分保帐单集合
		prpJreinsFeeItemList = new ArrayList(); // 帐单明细集合
		prpJreinsTempList = new ArrayList(); // 临分帐单表（临时表）赋初值，保额，保费，分出率
		fzAccDtoList = new ArrayList(); // 核算主表赋初值

		// 清算临分发票
		new BLFzAccAction();
		// Only the exact value "in" selects the inward tables; any other value, null included,
		// takes the outward path here and in every later branch.
		if ("in".equals(reinsOutType)) {
			fzAccDtoList = new BLFzAccAction().getINFacAccR(recertifyNo, "0",
					db); // 分保核算表赋初值 核算主表赋初值
		} else {
			fzAccDtoList = new BLFzAccAction().getOFacAccR(recertifyNo, "0",
					db); // 分保核算表赋初值 核算主表赋初值
		}
		itfzacc = fzAccDtoList.iterator();
		while (itfzacc.hasNext()) { // 循环主表 主方案
			fzAccDto = (FzAccDto) itfzacc.next();
			// 插入主方案
			conditionsfzplanmain = " accno='" + quoteLiteral(fzAccDto.getAccNo()) + "'"; // 分保方案主表赋初值
			fzPlanMainDtoList = new DBFzPlanMain(db)
					.findByConditions(conditionsfzplanmain); // 分保方案主表赋初值
			itfzplanmain = fzPlanMainDtoList.iterator();
			while (itfzplanmain.hasNext()) { // 循环主方案
				fzPlanMainDto = (FzPlanMainDto) itfzplanmain.next(); // 分保方案主表赋初值
				// One fee row is built for each plan main row of the account; an account with no
				// plan rows adds none.
				prpJreinsFeeDto = new PrpJreinsFeeDto(); // 分保帐单
				prpJreinsFeeDto.setAccNo(fzAccDto.getAccNo());
				// 帐单号 = 核算编号 + 主帐单序号
				prpJreinsFeeDto.setPayAccNo(fzAccDto.getRecertifyNo()
						+ fzPlanMainDto.getSerialNo());
				prpJreinsFeeDto.setPayNo(fzPlanMainDto.getSerialNo());// 主帐单序号
				prpJreinsFeeDto.setOptType(fzAccDto.getOptType()); // 业务类型
																	// /
																	// 核算类型
				prpJreinsFeeDto.setAccType(fzAccDto.getAccType());
				prpJreinsFeeDto.setAccKind(fzAccDto.getAccKind());
				prpJreinsFeeDto.setComCode(fzAccDto.getComCode());
				// 合同类型
				if ("in".equals(reinsOutType)) {
					// Inward business always gets treaty type "91"; outward business reads the
					// type from the treaty row keyed by the account's treaty number, one lookup
					// per plan row.
					prpJreinsFeeDto.setTreatyType("91");
				} else {
					prpJreinsFeeDto
							.setTreatyType((new DBFhTreaty(db))
									.findByPrimaryKey(fzAccDto.getTreatyNo())
									.getTreatyType());
				}
				prpJreinsFeeDto.setTreatyNo(fzAccDto.getTreatyNo());
				prpJreinsFeeDto.setSectionNo(fzAccDto.getSectionNo());
				prpJreinsFeeDto.setTreatyName(fzAccDto.getTreatyName());
				prpJreinsFeeDto.setAccPeriod(fzAccDto.getAccPeriod());
				prpJreinsFeeDto.setReinsType(fzAccDto.getReinsType());
				prpJreinsFeeDto.setReinsCode(fzAccDto.getReinsCode());
				prpJreinsFeeDto.setReinsName(fzAccDto.getReinsName());
				prpJreinsFeeDto.setUwYear(fzAccDto.getUwYear());
				prpJreinsFeeDto.setClassCode(fzAccDto.getClassCode());
				prpJreinsFeeDto.setRiskCode(fzAccDto.getRiskCode());
				prpJreinsFeeDto.setCurrency1(fzAccDto.getCurrency());
				prpJreinsFeeDto.setPlanFee(fzAccDto.getBalance());
				prpJreinsFeeDto.setRemark(fzAccDto.getRemarks());
				prpJreinsFeeDto.setSepeFlag(fzAccDto.getSepeFlag());
				prpJreinsFeeDto.setMakeComCode(fzAccDto.getMakeComCode());
				// DateTime.current() is called separately for the account date and the create
				// date, so the two can differ slightly.
				prpJreinsFeeDto.setAccDate(DateTime.current());
				prpJreinsFeeDto.setCreaterCode(userCode);
				prpJreinsFeeDto.setCreateDate(DateTime.current());
				prpJreinsFeeDto.setBelongType(fzAccDto.getBelongType());
				prpJreinsFeeDto.setFReinsCode(fzAccDto.getFReinsCode());
				prpJreinsFeeDto.setFReinsName(fzAccDto.getFReinsName());
				// 主方案放入集合
				prpJreinsFeeList.add(prpJreinsFeeDto);
			}
			// 插入项
			conditionsfzitem = " accno='" + quoteLiteral(fzAccDto.getAccNo()) + "'"; // 分保方案条款赋初值
			fzItemDtoList = new DBFzItem(db)
					.fzXFindByConditions(conditionsfzitem); // 分保方案条款赋初值
			itfzitem = fzItemDtoList.iterator();
			while (itfzitem.hasNext()) { // 循环方案条款
				fzItemDto = (FzItemDto) itfzitem.next(); // 分保方案条款
				// The item number is compared unquoted, as a number, while the account number is
				// quoted.
				conditionsfzplandetail = " accno='" + quoteLiteral(fzItemDto.getAccNo())
						+ "' and itemno=" + fzItemDto.getItemNo() + ""; // 分保明细查询条件
				fzPlanDetailDtoList = new DBFzPlanDetail(db)
						.findByConditions(conditionsfzplandetail); // 分保明细赋初值
				itfzplandetail = fzPlanDetailDtoList.iterator();
				while (itfzplandetail.hasNext()) { // 循环分保明细
					fzPlanDetailDto = (FzPlanDetailDto) itfzplandetail.next(); // 分保明细
					prpJreinsFeeItemDto = new PrpJreinsFeeItemDto(); // 分保方案明细
					prpJreinsFeeItemDto.setAccNo(fzItemDto.getAccNo());
					// 帐单号 = 核算编号 + 子帐单序号
					prpJreinsFeeItemDto.setPayAccNo(fzAccDto.getRecertifyNo()
							+ fzPlanDetailDto.getSerialNo());
					prpJreinsFeeItemDto.setPayNo(fzPlanDetailDto
							.getSerialNo());
					prpJreinsFeeItemDto.setItemNo(fzItemDto.getItemNo());
					prpJreinsFeeItemDto.setItemCode(fzPlanDetailDto
							.getItemCode());
					prpJreinsFeeItemDto.setItemRate(fzItemDto.getItemRate());
					prpJreinsFeeItemDto.setCurrency1(fzPlanDetailDto
							.getCurrency());
					prpJreinsFeeItemDto.setItemValue(fzPlanDetailDto
							.getItemValue());
					prpJreinsFeeItemDto.setItemFlag(fzPlanDetailDto
							.getItemFlag());
					prpJreinsFeeItemDto.setFlag(fzPlanDetailDto.getFlag());
					prpJreinsFeeItemDto.setBusinessType1(fzItemDto
							.getBusinessType1());
					// 主项放入集合
					prpJreinsFeeItemList.add(prpJreinsFeeItemDto);
				}
			}
			acckind = fzAccDto.getAccKind();
			recertifyno = fzAccDto.getRecertifyNo();
			// Any account kind other than "P" or "E", null included, takes the claim branch.
			if ("P".equals(acckind)) {
				// Totals are reset for each account, so an outward policy whose original
				// endorsement row is not found records zero amount, premium and rate instead of
				// the previous account's values.
				sumAmount = 0.00; // 保额赋初值
				sumPremium = 0.00; // 保费额赋初值
				shareRate = 0.00; // 分出赋初值
				if ("in".equals(reinsOutType)) {
					fciRepolicyDto = new DBFciRepolicy(db)
							.findByPrimaryKey(recertifyno);
					sumAmount = fciRepolicyDto.getAmount();
					sumPremium = fciRepolicyDto.getPremium();
					shareRate = fciRepolicyDto.getOutShareRate();
				} else {
					// endortimes=0 selects the rows with endorsement count zero; only the first
					// row returned is used, and with no match the three totals stay zero.
					conditionsfporeendor = " repolicyno='" + quoteLiteral(recertifyno)
							+ "' and endortimes=0"; // 临时变量赋初值
					// 取得临分批单
					FpoReendorDtoList = new DBFpoReendor(db)
							.findByConditions(conditionsfporeendor);
					itfporeendor = FpoReendorDtoList.iterator();
					if (itfporeendor.hasNext()) {
						fpoReendorDto = (FpoReendorDto) itfporeendor.next();
						sumAmount = fpoReendorDto.getAmount();
						sumPremium = fpoReendorDto.getPremium();
						shareRate = fpoReendorDto.getShareRate();
					}
				}
				prpJreinsTempDto = new PrpJreinsFacDto(); // 临分帐单
				prpJreinsTempDto.setAccNo(fzAccDto.getAccNo());
				prpJreinsTempDto.setCertiNo(fzAccDto.getDrcertifyNo());
				prpJreinsTempDto.setPolicyNo(fzAccDto.getPolicyNo());
				prpJreinsTempDto.setReCertiNo(recertifyno);
				prpJreinsTempDto.setComCode(fzAccDto.getComCode());
				prpJreinsTempDto.setCurrency(fzAccDto.getCurrency());
				prpJreinsTempDto.setSumAmount(sumAmount);
				prpJreinsTempDto.setSumPremium(sumPremium);
				// Net premium is set equal to the sum premium; no deduction is applied here.
				prpJreinsTempDto.setNetPremium(sumPremium);
				prpJreinsTempDto.setShareRate(shareRate);
				prpJreinsTempDto.setFlag(fzAccDto.getFlag());
				// Policy rows start with zero pay value; only claim rows carry a paid amount.
				prpJreinsTempDto.setSumPayValue(0.00);
				// Each account adds exactly one facultative row, whichever of the three branches
				// it takes.
				prpJreinsTempList.add(prpJreinsTempDto);
			} else if ("E".equals(acckind)) {
				sumAmount = 0.00; // 保额赋初值
				sumPremium = 0.00; // 保费额赋初值
				shareRate = 0.00; // 分出赋初值
				if ("in".equals(reinsOutType)) {
					FpiReendorDto fpiReendorDto = new DBFpiReendor(
							db).findByPrimaryKey(recertifyno);
					// Endorsement accounts carry the changed amount and premium, not the running
					// totals used for "P" accounts.
					sumAmount = fpiReendorDto.getAmountChg();
					sumPremium = fpiReendorDto.getPremiumChg();
					shareRate = fpiReendorDto.getOutShareRate();
				} else {
					fpoReendorDto = new DBFpoReendor(
							db).findByPrimaryKey(recertifyno);
					sumAmount = fpoReendorDto.getAmountChg();
					sumPremium = fpoReendorDto.getPremiumChg();
					shareRate = fpoReendorDto.getShareRate();
				}
				prpJreinsTempDto = new PrpJreinsFacDto(); // 临分帐单
				prpJreinsTempDto.setAccNo(fzAccDto.getAccNo());
				prpJreinsTempDto.setCertiNo(fzAccDto.getDrcertifyNo());
				prpJreinsTempDto.setPolicyNo(fzAccDto.getPolicyNo());
				prpJreinsTempDto.setReCertiNo(recertifyno);
				prpJreinsTempDto.setComCode(fzAccDto.getComCode());
				prpJreinsTempDto.setCurrency(fzAccDto.getCurrency());
				prpJreinsTempDto.setSumAmount(sumAmount);
				prpJreinsTempDto.setSumPremium(sumPremium);
				prpJreinsTempDto.setNetPremium(sumPremium);
				prpJreinsTempDto.setShareRate(shareRate);
				prpJreinsTempDto.setFlag(fzAccDto.getFlag());
				prpJreinsTempDto.setSumPayValue(0.00);
				prpJreinsTempList.add(prpJreinsTempDto);
			} else {
				// 临赔
				floRepayDto = null;
				fliRepayDto = null;
				double sumFee = 0.00;
				double amount = 0.00;
				if ("in".equals(reinsOutType)) {
					fliRepayDto = new DBFliRepay(db)
							.findByPrimaryKey(recertifyno);
					// Claim rows put the fee in the pay value and leave premium, net premium and
					// share rate at zero, unlike the "P" and "E" rows.
					amount = fliRepayDto.getAmount();
					sumFee = fliRepayDto.getSumFee();
				} else {
					floRepayDto = new DBFloRepay(db)
							.findByPrimaryKey(recertifyno);
					amount = floRepayDto.getAmount();
					sumFee = floRepayDto.getSumFee();
				}

				prpJreinsTempDto = new PrpJreinsFacDto(); // 临分帐单
				prpJreinsTempDto.setAccNo(fzAccDto.getAccNo());
				prpJreinsTempDto.setCertiNo(fzAccDto.getDrcertifyNo());
				prpJreinsTempDto.setPolicyNo(fzAccDto.getPolicyNo());
				prpJreinsTempDto.setReCertiNo(recertifyno);
				prpJreinsTempDto.setComCode(fzAccDto.getComCode());
				prpJreinsTempDto.setCurrency(fzAccDto.getCurrency());
				prpJreinsTempDto.setSumAmount(amount);
				prpJreinsTempDto.setSumPremium(0.00);
				prpJreinsTempDto.setNetPremium(0.00);
				prpJreinsTempDto.setShareRate(0.00);
				prpJreinsTempDto.setFlag(fzAccDto.getFlag());
				prpJreinsTempDto.setSumPayValue(sumFee);
				prpJreinsTempList.add(prpJreinsTempDto);
			}
		}// 循环结束
		// 批量插入帐单、帐单明细及临分帐单
		(new DBPrpJreinsFee(db)).insertAll(prpJreinsFeeList);
		(new DBPrpJreinsFeeItem(db)).insertAllReinsIn(prpJreinsFeeItemList);
		(new DBPrpJreinsFac(db)).insertAll(prpJreinsTempList);
		// 更新核算主表中的结算标志
		new BLFzAccAction().setSettleFlagFac(recertifyNo, "", db);
	}

	// Doubles single quotes so the value stays inside a SQL string literal.
	private static String quoteLiteral(String value) {
		// Doubling quotes keeps the value inside the SQL literal, for example a'b becomes a''b; a
		// null stays null.
		return value == null ? null : value.replace("'", "''");
	}
}
