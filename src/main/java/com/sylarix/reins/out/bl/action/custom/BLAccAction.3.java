package com.sylarix.reins.out.bl.action.custom;

import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.out.bl.action.domain.BLFcoFacAction;
import com.sylarix.reins.out.bl.action.domain.BLFcoRepolicyAction;
import com.sylarix.reins.out.bl.action.domain.BLFloRepayAction;
import com.sylarix.reins.out.bl.action.domain.BLFpoReendorAction;
import com.sylarix.reins.out.bl.action.domain.BLFsoBranchDAction;
import com.sylarix.reins.out.bl.action.domain.BLFsoReplanAction;
import com.sylarix.reins.out.bl.action.domain.BLFzAccAction;
import com.sylarix.reins.out.dto.custom.AccDto;
import com.sylarix.reins.out.dto.custom.RecertifyDto;
import com.sylarix.reins.out.dto.domain.FcoRepolicyDto;
import com.sylarix.reins.out.dto.domain.FhSectionDto;
import com.sylarix.reins.out.dto.domain.FhTreatyDto;
import com.sylarix.reins.out.dto.domain.FloRepayDto;
import com.sylarix.reins.out.dto.domain.FpoReendorDto;
import com.sylarix.reins.out.resource.dtofactory.custom.DBAcc;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.DBManager;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Builds and checks the facultative and treaty reinsurance summaries. All database reads go
 * through the caller's DBManager, and the summaries are returned in an AccDto rather than saved
 * here.
 */
public class BLAccAction {

	/**
	 * 检查临分摘要
	 * 
	 * @param recertifyNo
	 * @param dbManager
	 * @throws UserException
	 * @throws SQLException
	 */
	public void checkAccFac(String recertifyNo, DBManager dbManager) throws UserException, SQLException, Exception {
		String conditions = "";
		Collection fzAccDtoList = null;
		// fz_acc表中无摘要
		fzAccDtoList = new BLFzAccAction().getOFacAccB(recertifyNo, "", dbManager);
		if (fzAccDtoList == null || fzAccDtoList.size() == 0) {
			// The inward summary is checked first, so a recertify number with neither summary
			// fails with -9009 and never reaches the outward check.
			throw new UserException(-98, -9009, this.getClass().getName() + ".checkAccFac(" + recertifyNo + ")");
		}
		fzAccDtoList = new BLFzAccAction().getOFacAccR(recertifyNo, "", dbManager);
		if (fzAccDtoList == null || fzAccDtoList.size() == 0) {
			throw new UserException(-98, -9010, this.getClass().getName() + ".checkAccFac(" + recertifyNo + ")");
		} else {
			Iterator it = fzAccDtoList.iterator();
			while (it.hasNext()) {
				FzAccDto fzAccDto = (FzAccDto) it.next();
				// 标志的第一位为2，表示出错
				if (fzAccDto.getFlag().substring(0, 1).equals("2")) {
					throw new UserException(-98, -9007, this.getClass().getName() + ".checkAccFac(" + recertifyNo + ")");
				}
			}
		}
		// 检查标志第一位不为2的摘要明细
		conditions = " WHERE a.recertifyNo = '" + quoteLiteral(recertifyNo) + "' AND a.optType = '0' " + " AND SubStr(a.Flag,1,1) <> '2' ";
		boolean flag = false;
		// 检查acc 如果有异常则抛出异常
		checkAcc(conditions, "", "", "", dbManager);
	}

	/**
	 * 检查临分结算摘要，返回分入摘要
	 * 
	 * @param recertifyNo
	 * @param dbManager
	 * @return
	 * @throws SQLException
	 */
	public Collection checkSettleFac(String recertifyNo, DBManager dbManager) throws SQLException, Exception {
		BLFzAccAction blFzAccAction = new BLFzAccAction();
		Collection fzAccDtoList = null;
		// Any -9009, -9010 or -9007 error from the full check is thrown before the inward summary
		// lookup, so -9037 only means the check passed but no type-0 inward summary exists.
		checkAccFac(recertifyNo, dbManager);
		fzAccDtoList = blFzAccAction.getOFacAccB(recertifyNo, "0", dbManager); // 分入摘要
		if (fzAccDtoList == null || fzAccDtoList.size() == 0) {
			throw new UserException(-98, -9037, this.getClass().getName() + ".checkSettleFac(" + recertifyNo + ")");
		}
		return fzAccDtoList;
	}

	/**
	 * 创建临分分入摘要
	 * 
	 * @param strRecertifyNo
	 *            String
	 * @param strSettleType
	 *            String
	 * @param strCreaterCode
	 *            String
	 * @param strComCode
	 *            String
	 * @param dbManager
	 *            DBManager
	 * @return AccDto
	 * @throws SQLException
	 */
	public AccDto createOFacBAcc(String strRecertifyNo, String strSettleType, String strCreaterCode, String strComCode, DBManager dbManager)
			throws SQLException, Exception {

		BLFcoRepolicyAction blFcoRepolicyAction = new BLFcoRepolicyAction();
		BLFcoFacAction blFcoFacAction = new BLFcoFacAction();
		BLFsoReplanAction blFsoReplanAction = new BLFsoReplanAction();
		BLFzAccAction blFzAccAction = new BLFzAccAction();

		AccDto accDto = new AccDto();
		RecertifyDto recertifyDto = new RecertifyDto();
		Collection facReinsList = new ArrayList();
		Collection accList = new ArrayList();

		Collection fzAccDtoList = new ArrayList();
		Collection fzItemDtoList = new ArrayList();
		Collection fzPlanMainDtoList = new ArrayList();
		Collection fzPlanDetailDtoList = new ArrayList();

		Collection typComInforList = new ArrayList();
		Collection typAccItemList = new ArrayList();
		Collection typPayValueList = new ArrayList();

		Collection fzPayAccList = new ArrayList();
		Collection fzPayItemList = new ArrayList();

		// The first character of the recertify number picks the source record: P for a contract, E
		// for an endorsement, C for a repay. An empty number makes substring throw, and any other
		// prefix fills none of the fields below.
		String payType = strRecertifyNo.substring(0, 1);
		String repolicyNo = "";
		String conditions = "";

		if (payType.equals("P")) {
			FcoRepolicyDto fcoRepolicyDto = blFcoRepolicyAction.findByPrimaryKey(dbManager, strRecertifyNo);
			recertifyDto.setRepolicyNo(fcoRepolicyDto.getRepolicyNo()); // 临分合同号
			recertifyDto.setComCode(fcoRepolicyDto.getComCode()); // 管理机构
			recertifyDto.setComName(fcoRepolicyDto.getComName());
			recertifyDto.setClassCode(fcoRepolicyDto.getClassCode()); // 险类
			recertifyDto.setRiskCode(fcoRepolicyDto.getRiskCode()); // 险种
			recertifyDto.setItemName(fcoRepolicyDto.getItemName()); // 项目名称
			recertifyDto.setInsuredName(fcoRepolicyDto.getInsuredName()); // 被保险人
			recertifyDto.setDrCertifyNo(fcoRepolicyDto.getPolicyNo()); // 保单号
			recertifyDto.setDangerNo(fcoRepolicyDto.getDangerNo()); // 危险单位
			recertifyDto.setUwYear(fcoRepolicyDto.getUwYear()); // 统计年度
		}

		if (payType.equals("E")) {
			BLFpoReendorAction blFpoReendorAction = new BLFpoReendorAction();
			FpoReendorDto fpoReendorDto = blFpoReendorAction.findByPrimaryKey(dbManager, strRecertifyNo);

			recertifyDto.setRepolicyNo(fpoReendorDto.getRepolicyNo()); // 临分合同号
			recertifyDto.setComCode(fpoReendorDto.getComCode()); // 管理机构
			recertifyDto.setComName(fpoReendorDto.getComName());
			recertifyDto.setClassCode(fpoReendorDto.getClassCode()); // 险类
			recertifyDto.setRiskCode(fpoReendorDto.getRiskCode()); // 险种
			recertifyDto.setItemName(fpoReendorDto.getItemName()); // 项目名称
			recertifyDto.setInsuredName(fpoReendorDto.getInsuredName()); // 被保险人
			recertifyDto.setDrCertifyNo(fpoReendorDto.getEndorNo()); // 批单号
			recertifyDto.setDangerNo(fpoReendorDto.getDangerNo()); // 危险单位
			recertifyDto.setUwYear(fpoReendorDto.getUwYear()); // 统计年度
		}

		if (payType.equals("C")) {
			BLFloRepayAction blFloRepayAction = new BLFloRepayAction();
			FloRepayDto floRepayDto = blFloRepayAction.findByPrimaryKey(dbManager, strRecertifyNo);

			recertifyDto.setRepolicyNo(floRepayDto.getRepolicyNo()); // 临分合同号
			recertifyDto.setComCode(floRepayDto.getComCode()); // 管理机构
			recertifyDto.setComName(floRepayDto.getComName());
			recertifyDto.setClassCode(floRepayDto.getClassCode()); // 险类
			recertifyDto.setRiskCode(floRepayDto.getRiskCode()); // 险种
			recertifyDto.setItemName(floRepayDto.getItemName()); // 项目名称
			recertifyDto.setInsuredName(floRepayDto.getInsuredName()); // 被保险人
			recertifyDto.setDrCertifyNo(floRepayDto.getPayNo()); // 赔付号
			recertifyDto.setDangerNo(floRepayDto.getDangerNo()); // 危险单位
			recertifyDto.setUwYear(floRepayDto.getUwYear()); // 统计年度
		}

		repolicyNo = recertifyDto.getRepolicyNo();
		// The contract is read again by its own number. Underwriting year and risk code for the
		// summary always come from it, even when the recertify number is an endorsement or repay.
		FcoRepolicyDto fcoRepolicyDto = blFcoRepolicyAction.findByPrimaryKey(dbManager, repolicyNo);

		conditions = " repolicyNo = '" + quoteLiteral(repolicyNo) + "'";
		facReinsList = blFcoFacAction.findByConditions(dbManager, conditions);

		// typComInforList and typPayValueList are passed in empty and read by the premium and
		// summary steps below, so this call must stay first.
		crtOFacBCalComInfo(typComInforList, strRecertifyNo, payType, typPayValueList, dbManager); // 计算基本信息

		// 取再保计划摘要
		Collection fsoReplanList = new ArrayList();
		// Contract plans are matched by contract number and endorsement plans by endorsement
		// number. For C the plan list stays empty and no premium items are built.
		if (payType.equals("P")) {
			fsoReplanList = blFsoReplanAction.findByConditions(dbManager,
					" repolicyNo = '" + quoteLiteral(repolicyNo) + "' AND PayType='" + payType + "' ");
		}
		if (payType.equals("E")) {
			fsoReplanList = blFsoReplanAction.findByConditions(dbManager,
					" reendorNo = '" + quoteLiteral(strRecertifyNo) + "' AND PayType='" + payType + "' ");
		}
		// 保费、批单保费（PE)
		if (payType.equals("P") || payType.equals("E")) {
			crtOFacBCalAccItemPE(typAccItemList, facReinsList, typPayValueList, fsoReplanList, recertifyDto);
		}

		// AccType 00 selects existing inward summaries of operation type 0. They go to the summary
		// step together with the new items.
		conditions = " recertifyNo = '" + quoteLiteral(strRecertifyNo) + "'" + "AND OptType = '0' AND AccType = '00'";
		accList = blFzAccAction.findByConditions(dbManager, conditions);
		crtOFacBCalComAcc(payType, fcoRepolicyDto.getUwYear(), strComCode, fcoRepolicyDto.getRiskCode(), typComInforList, typAccItemList, accList,
				fzAccDtoList, fzItemDtoList, dbManager);
		// 生成分保计划账摘要
		if (fzAccDtoList.size() > 0) {
			crtOFacBSetAccDetail(payType, recertifyDto, strRecertifyNo, strComCode, strCreaterCode, fzAccDtoList, fzItemDtoList,
					fzPlanMainDtoList, fzPlanDetailDtoList, dbManager);
		}
		// 根据a_reins_code 分别生产摘要明细
		if (fzAccDtoList.size() > 0) {
			crtOFacBAccDetail(strComCode, strCreaterCode, fzAccDtoList, fzItemDtoList, fzPayAccList, fzPayItemList, dbManager);
		}
		accDto.setFzAccDtoList(fzAccDtoList);
		accDto.setFzItemDtoList(fzItemDtoList);
		accDto.setFzPlanMainDtoList(fzPlanMainDtoList);
		accDto.setFzPlanDetailDtoList(fzPlanDetailDtoList);
		return accDto;
	}

	/**
	 * 创建临分分出摘要
	 * 
	 * @param strRecertifyNo
	 *            String
	 * @param strSettleType
	 *            String
	 * @param strCreaterCode
	 *            String
	 * @param strComCode
	 *            String
	 * @param dbManager
	 *            DBManager
	 * @return AccDto
	 * @throws SQLException
	 */
	public AccDto createOFacRAcc(String strRecertifyNo, String strSettleType, String strCreaterCode, String strComCode, DBManager dbManager)
			throws SQLException, Exception {

		BLFcoRepolicyAction blFcoRepolicyAction = new BLFcoRepolicyAction();
		BLFcoFacAction blFcoFacAction = new BLFcoFacAction();
		BLFsoReplanAction blFsoReplanAction = new BLFsoReplanAction();
		BLFzAccAction blFzAccAction = new BLFzAccAction();

		AccDto accDto = new AccDto();
		RecertifyDto recertifyDto = new RecertifyDto();
		Collection facReinsList = new ArrayList();
		Collection facReinsAllList = new ArrayList();
		Collection premiumList = new ArrayList();
		Collection payList = new ArrayList();
		Collection feeList = new ArrayList();
		Collection accList = new ArrayList();

		Collection fzAccDtoList = new ArrayList();
		Collection fzItemDtoList = new ArrayList();
		Collection fzPlanMainDtoList = new ArrayList();
		Collection fzPlanDetailDtoList = new ArrayList();

		Collection fzPayAccList = new ArrayList();
		Collection fzPayItemList = new ArrayList();
		String strRecertifyType = "";
		// Same prefix rule as the inward case. strRecertifyType is also the column name used to
		// find the plan records, so it must match the prefix.
		String strPayType = strRecertifyNo.substring(0, 1);
		String strRepolicyNo = "";
		String strConditions = "";
		int intDangerNo = 0;

		if (strPayType.equals("P")) {
			strRecertifyType = "repolicyNo";
			FcoRepolicyDto fcoRepolicyDto = blFcoRepolicyAction.findByPrimaryKey(dbManager, strRecertifyNo);

			recertifyDto.setRepolicyNo(fcoRepolicyDto.getRepolicyNo()); // 临分合同号
			recertifyDto.setDangerNo(fcoRepolicyDto.getDangerNo()); // 危险单位
			recertifyDto.setComCode(fcoRepolicyDto.getComCode()); // 管理机构
			recertifyDto.setComName(fcoRepolicyDto.getComName());
			recertifyDto.setClassCode(fcoRepolicyDto.getClassCode()); // 险类
			recertifyDto.setRiskCode(fcoRepolicyDto.getRiskCode()); // 险种
			recertifyDto.setItemName(fcoRepolicyDto.getItemName()); // 项目名称
			recertifyDto.setInsuredName(fcoRepolicyDto.getInsuredName()); // 被保险人
			recertifyDto.setDrCertifyNo(fcoRepolicyDto.getPolicyNo()); // 保单号
			recertifyDto.setUwYear(fcoRepolicyDto.getUwYear()); // 统计年度
		}

		if (strPayType.equals("E")) {
			BLFpoReendorAction blFpoReendorAction = new BLFpoReendorAction();
			strRecertifyType = "reendorNo";
			FpoReendorDto fpoReendorDto = blFpoReendorAction.findByPrimaryKey(dbManager, strRecertifyNo);

			recertifyDto.setRepolicyNo(fpoReendorDto.getRepolicyNo()); // 临分合同号
			recertifyDto.setDangerNo(fpoReendorDto.getDangerNo()); // 危险单位
			recertifyDto.setComCode(fpoReendorDto.getComCode()); // 管理机构
			recertifyDto.setComName(fpoReendorDto.getComName());
			recertifyDto.setClassCode(fpoReendorDto.getClassCode()); // 险类
			recertifyDto.setRiskCode(fpoReendorDto.getRiskCode()); // 险种
			recertifyDto.setItemName(fpoReendorDto.getItemName()); // 项目名称
			recertifyDto.setInsuredName(fpoReendorDto.getInsuredName()); // 被保险人
			recertifyDto.setDrCertifyNo(fpoReendorDto.getEndorNo()); // 批单号
			recertifyDto.setUwYear(fpoReendorDto.getUwYear()); // 统计年度
		}

		if (strPayType.equals("C")) {
			BLFloRepayAction blFloRepayAction = new BLFloRepayAction();
			strRecertifyType = "repayNo";
			FloRepayDto floRepayDto = blFloRepayAction.findByPrimaryKey(dbManager, strRecertifyNo);

			recertifyDto.setRepolicyNo(floRepayDto.getRepolicyNo()); // 临分合同号
			recertifyDto.setDangerNo(floRepayDto.getDangerNo()); // 危险单位
			recertifyDto.setComCode(floRepayDto.getComCode()); // 管理机构
			recertifyDto.setComName(floRepayDto.getComName());
			recertifyDto.setClassCode(floRepayDto.getClassCode()); // 险类
			recertifyDto.setRiskCode(floRepayDto.getRiskCode()); // 险种
			recertifyDto.setItemName(floRepayDto.getItemName()); // 项目名称
			recertifyDto.setInsuredName(floRepayDto.getInsuredName()); // 被保险人
			recertifyDto.setDrCertifyNo(floRepayDto.getPayNo()); // 赔付号
			recertifyDto.setUwYear(floRepayDto.getUwYear()); // 统计年度
		}
		strRepolicyNo = recertifyDto.getRepolicyNo();
		FcoRepolicyDto fcoRepolicyDto = blFcoRepolicyAction.findByPrimaryKey(dbManager, strRepolicyNo);

		// 查询临分合同下的险别
		facReinsList = blFcoFacAction.getReinsForFacRAll(dbManager, strRepolicyNo);
		// 查询临分合同下的险别
		facReinsAllList = blFcoFacAction.getReinsForFacR(dbManager, strRepolicyNo);

		// Premium records are read under the recertify prefix. For a repay, both C and F plan
		// records are read, and the step fails with -9048 only when both are empty.
		if (strPayType.equals("P") || strPayType.equals("E")) {
			// 查询再保计划的保费记录
			premiumList = blFsoReplanAction.getFacRPayValueAll(strRecertifyType, strRecertifyNo, strPayType, dbManager);
		} else {
			// 查询再保计划的C类记录
			payList = blFsoReplanAction.getFacRPayValueAll(strRecertifyType, strRecertifyNo, "C", dbManager);
			// 查询再保计划的F类记录
			feeList = blFsoReplanAction.getFacRPayValueAll(strRecertifyType, strRecertifyNo, "F", dbManager);
			if (payList.size() == 0 && feeList.size() == 0) {
				throw new UserException(-98, -9048, this.getClass().getName() + ".crtOFacBCalComInfo(" + strRecertifyNo + ")");
			}
		}

		// AccType 10 selects existing outward summaries of operation type 0, as opposed to 00 on
		// the inward side.
		strConditions = " RecertifyNo = '" + quoteLiteral(strRecertifyNo) + "'" + "AND OptType = '0' " + "AND AccType = '10'";
		accList = blFzAccAction.findByConditions(dbManager, strConditions);

		// Uses the same prefix split as the plan lookup above. P and E go to premium cession and
		// every other prefix to claim cession, so the two branches must stay aligned.
		if (strPayType.equals("P") || strPayType.equals("E")) { // 保费分出
			crtOFacRPrem(fcoRepolicyDto.getUwYear(), strComCode, fcoRepolicyDto.getRiskCode(), facReinsList, premiumList, accList, fzAccDtoList,
					fzItemDtoList, recertifyDto, dbManager);
		} else { // 赔款分出
			crtOFacRPay(fcoRepolicyDto.getUwYear(), strComCode, fcoRepolicyDto.getRiskCode(), accList, facReinsList, fzAccDtoList, fzItemDtoList,
					payList, feeList, dbManager);
		}

		// 生成分保计划账摘要
		if (fzAccDtoList.size() > 0) {
			crtOFacRSetAccDetail(fzAccDtoList, fzItemDtoList, fzPlanMainDtoList, fzPlanDetailDtoList, recertifyDto, strRecertifyNo, strPayType,
					strSettleType, strComCode, strCreaterCode, dbManager);
		}

		// 根据a_reins_code 分别生产摘要明细
		if (fzAccDtoList.size() > 0) {
			crtOFacBAccDetail(strComCode, strCreaterCode, fzAccDtoList, fzItemDtoList, fzPayAccList, fzPayItemList, dbManager);
		}

		accDto.setFzAccDtoList(fzAccDtoList);
		accDto.setFzItemDtoList(fzItemDtoList);
		accDto.setFzPlanMainDtoList(fzPlanMainDtoList);
		accDto.setFzPlanDetailDtoList(fzPlanDetailDtoList);
		// The outward result also carries the pay summary and pay item lists filled by
		// crtOFacBAccDetail.
		accDto.setFzPayAccDtoList(fzPayAccList);
		accDto.setFzPayItemDtoList(fzPayItemList);

		return accDto;
	}

	/**
	 * 生成合约分出账，accKind取G
	 * treatyNo：合约号 sectionNo：险别代码 serialNo：起始年或计算起期
	 * createrCode：操作员代码 makeComCode：生成账单的机构 startDate：当前账期起 endDate：当前账期止
	 */
	public AccDto createOTtyBAcc(String treatyNo, String sectionNo, String serialNo, String businessFlag, String createrCode, String makeComCode,
			String startDate, String endDate, FhTreatyDto fhTreatyDto, FhSectionDto fhSectionDto, DBManager dbManager) throws SQLException,
			Exception {

		// Short form that always uses summary kind G.
		return createOTtyBAcc(treatyNo, sectionNo, serialNo, businessFlag, createrCode, makeComCode, startDate, endDate, "G", fhTreatyDto,
				fhSectionDto, dbManager);

	}

	/**
	 * 生成合约分出账
	 * treatyNo：合约号 sectionNo：险别代码 serialNo：起始年或计算起期
	 * createrCode：操作员代码 makeComCode：生成账单的机构 startDate：当前账期起 endDate：当前账期止
	 * 合约或险别为空时抛出异常
	 */
	public AccDto createOTtyBAcc(String treatyNo, String sectionNo, String serialNo, String businessFlag, String createrCode, String makeComCode,
			String startDate, String endDate, String accKind, FhTreatyDto fhTreatyDto, FhSectionDto fhSectionDto, DBManager dbManager)
			throws UserException, SQLException, Exception {

		AccDto accDto = new AccDto();

		Collection accPremiumDtoList = new ArrayList();
		Collection accPayValueDtoList = new ArrayList();
		Collection accOsDtoList = new ArrayList();

		Collection exsitAccList = new ArrayList();
		Collection comInfoList = new ArrayList();
		Collection sumPremiumList = new ArrayList();
		Collection sumPayList = new ArrayList();
		Collection accItemList = new ArrayList();

		Collection fzAccList = new ArrayList();
		Collection fzItemList = new ArrayList();
		Collection fzPlanList = new ArrayList();
		Collection fzDetailList = new ArrayList();
		Collection cashLossList = new ArrayList();

		String uwYear = "";
		String classCode = "";

		// Checked before any lookup, because underwriting year and class code are read from these
		// two objects.
		if (fhTreatyDto == null || fhSectionDto == null) {
			throw new UserException(-98, -12001, this.getClass().getName() + ".createOTtyBAcc(" + treatyNo + "," + sectionNo + ")");
		}
		uwYear = fhTreatyDto.getUwYear();
		classCode = fhSectionDto.getClassCode();

		// 原保险的保费数据
		if (classCode.equals("11")) {
			accPremiumDtoList = new BLFsoBranchDAction().getTtyPremiumC(treatyNo, sectionNo, startDate, endDate, businessFlag, dbManager);
		} else {
			accPremiumDtoList = new BLFsoBranchDAction().getTtyPremium(treatyNo, sectionNo, startDate, endDate, businessFlag, dbManager);
		}
		// 原保险的赔款数据
		accPayValueDtoList = new BLFsoBranchDAction().getTtyPayvalue(treatyNo, sectionNo, startDate, endDate, businessFlag, dbManager);
		// 原保险的未决数据
		accOsDtoList = iCrtOTtyBCalOSLoss(treatyNo, sectionNo, startDate, endDate, classCode, businessFlag, dbManager);
		// With no premium, claim or outstanding data for the period, an empty AccDto is returned.
		// Cash losses and existing summaries are then never read.
		if (accPremiumDtoList.size() == 0 && accPayValueDtoList.size() == 0 && accOsDtoList.size() == 0) {
			return accDto;
		}

		// 已收已付赔款
		cashLossList = new DBAcc().getAccCashLoss(treatyNo, sectionNo, serialNo, businessFlag, "0", dbManager);
		// 已存在的摘要
		exsitAccList = new DBAcc().GetOTreatyB(treatyNo, sectionNo, serialNo, "", "", accKind, "", dbManager);

		// 插入摘要
		iCrtOTtyBCalComInfo(comInfoList, accPremiumDtoList, accPayValueDtoList, cashLossList, accOsDtoList, sumPremiumList, sumPayList, dbManager);// 生成公共摘要部分

		// sumPremiumList is passed in empty to the common-info step above and read here, so the
		// two calls must keep this order.
		iCrtOTtyBCalAccItem(accItemList, fhTreatyDto, fhSectionDto, sumPremiumList, dbManager);// 生成摘要项部分

		// Existing summaries of the same treaty, section, serial number and kind are passed in
		// with the new common info and items.
		iCrtOTtyBCalComAcc(accOsDtoList, uwYear, makeComCode, comInfoList, accItemList, exsitAccList, fzAccList, fzItemList, businessFlag,
				fhSectionDto, dbManager);// 生成摘要部分

		// The AccDto is replaced by the one built from the summaries. When no summary was
		// produced, the empty AccDto is returned.
		if (fzAccList.size() != 0) {
			accDto = iCrtOTtyBSetAccDetail(uwYear, serialNo, "7", makeComCode, createrCode, fhTreatyDto, fhSectionDto, fzAccList, fzItemList,
					fzPlanList, fzDetailList, accKind);
		}

		return accDto;
	}

	/**
	 * 将字符串转义为SQL字符串字面量内容（单引号加倍）
	 */
	private static String quoteLiteral(String value) {
		// Doubling quotes keeps the value inside the SQL literal, so O'Neil becomes O''Neil. Null
		// is returned as is, and string concatenation then puts the text null inside the quotes.
		return value == null ? null : value.replace("'", "''");
	}

}
