/*
 * Loads the reinsurance danger-unit data of a policy and rewrites it into the policy-side unit,
 * item, total, plan, coinsurance and risk tables. getCDangerInfo reads the current rows through
 * the BL action classes and derives totals and updated amounts from them. It then keeps the risk
 * rows aside, clears every table for that policy and danger number through delete, writes the
 * rebuilt set back with save and re-inserts the kept risk rows. getCdangerInfoFromT instead copies
 * the inquiry-side tables, which are keyed by proposal number, into the policy-side tables under
 * the given policy number, after clearing that policy's rows. Every query condition is built as
 * text with escapeLiteral, and every step runs on the caller's DBManager; nothing here commits or
 * rolls back, so transaction scope belongs to the caller.
 */
package com.sylarix.reins.out.bl.action.custom;

import com.sylarix.prpall.dto.domain.PrpCitemKindDto;
import com.sylarix.prpall.dto.domain.PrpClimitDto;
import com.sylarix.prpall.dto.domain.PrpTmainDto;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpCitemKind;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpClimit;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpCmain;
import com.sylarix.reins.out.bl.action.domain.BLPrpCdangerCoinsAction;
import com.sylarix.reins.out.bl.action.domain.BLPrpCdangerItemAction;
import com.sylarix.reins.out.bl.action.domain.BLPrpCdangerPlanAction;
import com.sylarix.reins.out.bl.action.domain.BLPrpCdangerRiskAction;
import com.sylarix.reins.out.bl.action.domain.BLPrpCdangerTotAction;
import com.sylarix.reins.out.bl.action.domain.BLPrpCdangerUnitAction;
import com.sylarix.reins.out.bl.action.domain.BLPrpCreinsShareAction;
import com.sylarix.reins.out.bl.action.domain.BLPrpCreinsTrialAction;
import com.sylarix.reins.out.bl.action.domain.BLPrpTdangerCoinsAction;
import com.sylarix.reins.out.bl.action.domain.BLPrpTdangerItemAction;
import com.sylarix.reins.out.bl.action.domain.BLPrpTdangerPlanAction;
import com.sylarix.reins.out.bl.action.domain.BLPrpTdangerRiskAction;
import com.sylarix.reins.out.bl.action.domain.BLPrpTdangerTotAction;
import com.sylarix.reins.out.bl.action.domain.BLPrpTdangerUnitAction;
import com.sylarix.reins.out.dto.custom.CDangerDto;
import com.sylarix.reins.out.dto.domain.PrpCdangerCoinsDto;
import com.sylarix.reins.out.dto.domain.PrpCdangerItemDto;
import com.sylarix.reins.out.dto.domain.PrpCdangerPlanDto;
import com.sylarix.reins.out.dto.domain.PrpCdangerRiskDto;
import com.sylarix.reins.out.dto.domain.PrpCdangerTotDto;
import com.sylarix.reins.out.dto.domain.PrpCdangerUnitDto;
import com.sylarix.reins.out.dto.domain.PrpTdangerCoinsDto;
import com.sylarix.reins.out.dto.domain.PrpTdangerItemDto;
import com.sylarix.reins.out.dto.domain.PrpTdangerPlanDto;
import com.sylarix.reins.out.dto.domain.PrpTdangerRiskDto;
import com.sylarix.reins.out.dto.domain.PrpTdangerTotDto;
import com.sylarix.reins.out.dto.domain.PrpTdangerUnitDto;
import com.sylarix.reins.out.mergeDanger.ui.control.viewHelper.MergeDangerHelper;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpCdangerCoins;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpCdangerItem;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpCdangerPlan;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpCdangerRisk;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpCdangerTot;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpCdangerUnit;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.DBManager;
import com.sylarix.undwrt.bl.action.custom.BLPrpallAction;
import com.sylarix.undwrt.bl.action.custom.BLReinsAction;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Holds no fields and builds fresh action or DB helper objects on every call, so one instance can
 * serve any number of calls in sequence.
 */
public class BLCDangerGetAction {
	/**
	 * 保费测算获得超赔超赔风险单位数据信息
	 * 
	 * @param policyNo
	 *            保单号
	 */
	public void getCDangerInfo(String policyNo, DBManager dbManager)
			throws UserException, Exception {

		// The order of the reads below matters. The unit row is fetched first because its risk
		// code feeds the coinsurance lookup and the total summary. The totals are computed from
		// the coinsurance list, and updateAmount needs both the coinsurance and the total lists.
		// If the unit lookup yields null, the first getRiskCode call throws before anything is
		// deleted.
		CDangerDto cDangerDto = new CDangerDto();
		// 根据保单获得基本风险单位信息
		PrpCdangerUnitDto prpCdangerUnitDto = null;// 基本信息
		// These empty lists are replaced by the lookup results below, so save receives exactly
		// what each action returns; a null result is skipped by save rather than written.
		Collection prpCdangerItemDtoList = new ArrayList();// 明细
		Collection prpCdangerTotDtoList = new ArrayList();// 汇总
		Collection prpCdangerPlanDtoList = new ArrayList();// 计划
		Collection prpCdangerCoinsDtoList = new ArrayList();// 共保

		// 基础信息
		prpCdangerUnitDto = new BLPrpCdangerUnitAction().getInfoByPolicyNo(
				dbManager, policyNo);
		// 明细信息
		prpCdangerItemDtoList = new BLPrpCdangerItemAction()
				.getInfoByPolicyNo(dbManager, policyNo);
		// 计划信息
		prpCdangerPlanDtoList = new BLPrpCdangerPlanAction()
				.getInfoByPolicyNo(dbManager, policyNo);
		// 共保信息
		prpCdangerCoinsDtoList = new BLPrpCdangerCoinsAction()
				.getInfoByPolicyNo(dbManager, prpCdangerUnitDto.getRiskCode(),
						policyNo);

		// 汇总计划金额
		prpCdangerTotDtoList = new BLPrpCdangerTotAction().getInfoByPolicyNo(
				dbManager, policyNo, prpCdangerUnitDto.getRiskCode(),
				prpCdangerCoinsDtoList);
		// 更新金额相关内容
		prpCdangerUnitDto = new BLPrpCdangerUnitAction().updateAmount(
				prpCdangerUnitDto, prpCdangerCoinsDtoList, prpCdangerTotDtoList);

		// 设置
		cDangerDto.setPrpCdangerUnitDto(prpCdangerUnitDto);
		// The lists are stored exactly as returned and are inserted wholesale by save. The danger
		// number used by the risk read and by delete comes from the unit object returned by
		// updateAmount, not from the first read.
		cDangerDto.setPrpCdangerItemDtoList(prpCdangerItemDtoList);
		cDangerDto.setPrpCdangerTotDtoList(prpCdangerTotDtoList);
		cDangerDto.setPrpCdangerPlanDtoList(prpCdangerPlanDtoList);
		cDangerDto.setPrpCdangerCoinsDtoList(prpCdangerCoinsDtoList);

		// 风险信息在清除前先读出,保存后写回
		Collection prpCdangerRiskDtoList = new BLPrpCdangerRiskAction()
				.findByConditions(dbManager, " policyNo = '" + escapeLiteral(policyNo)
						+ "' And DangerNo = " + prpCdangerUnitDto.getDangerNo());

		// 清除已存在的再分保数据
		this.delete(policyNo, prpCdangerUnitDto.getDangerNo(), dbManager);

		// 保存所有再分保数据
		save(cDangerDto, dbManager);
		// The risk rows read before delete are written back here. delete removes the
		// PrpCdangerRisk rows for this policy and danger number, and save never writes risk rows,
		// so without this loop the risk information would be lost. The trial and share rows
		// removed by delete are not restored by this method.
		for (Object riskDto : prpCdangerRiskDtoList) {
			new BLPrpCdangerRiskAction().insert(dbManager, (PrpCdangerRiskDto) riskDto);
		}

	}

	/**
	 * Removes every row of one danger unit of a policy from the risk, trial, share, plan, total,
	 * item, coinsurance and unit tables, in that order and with one shared condition. All eight
	 * deletes use the same DBManager, so a failure part way leaves the earlier deletes pending in
	 * the caller's transaction.
	 */
	public void delete(String policyNo, int dangerNo, DBManager dbManager)
			throws Exception {

		// Only the policy number is quoted and escaped; the int danger number is appended bare.
		// For example, policy AB'1 with danger 3 gives " policyNo = 'AB''1' And DangerNo = 3".
		String conditions = " policyNo = '" + escapeLiteral(policyNo) + "' And DangerNo = "
				+ dangerNo;
		new BLPrpCdangerRiskAction().deleteByConditions(dbManager, conditions);
		new BLPrpCreinsTrialAction().deleteByConditions(dbManager, conditions);
		new BLPrpCreinsShareAction().deleteByConditions(dbManager, conditions);

		new BLPrpCdangerPlanAction().deleteByConditions(dbManager, conditions);
		new BLPrpCdangerTotAction().deleteByConditions(dbManager, conditions);
		new BLPrpCdangerItemAction().deleteByConditions(dbManager, conditions);
		new BLPrpCdangerCoinsAction()
				.deleteByConditions(dbManager, conditions);
		new BLPrpCdangerUnitAction().deleteByConditions(dbManager, conditions);

	}

	/**
	 * Works like delete, except that the trial and share rows are kept unless the merge flag marks
	 * the unit as not merged. The helper is not given dbManager, so its flag lookup does not run
	 * through the caller's DBManager.
	 */
	public void delete1(String policyNo, int dangerNo, DBManager dbManager)
			throws Exception {

		String conditions = " policyNo = '" + escapeLiteral(policyNo) + "' And DangerNo = "
				+ dangerNo;
		MergeDangerHelper mergeDangerHelperT = new MergeDangerHelper();
		String mergeDangerFlag = mergeDangerHelperT.getMergeDangerFlagByDanger(policyNo, "P", dangerNo);
		// The constant-first equals means a null flag, like any value other than "0", counts as a
		// merged unit and leaves the trial and share rows in place.
		if("0".equals(mergeDangerFlag)){//不是汇总单位
			new BLPrpCreinsTrialAction().deleteByConditions(dbManager, conditions);
			new BLPrpCreinsShareAction().deleteByConditions(dbManager, conditions);
		}
		// The risk row is deleted here whether or not the unit is merged, and then the same
		// sequence as in delete follows.
		new BLPrpCdangerRiskAction().deleteByConditions(dbManager, conditions);

		new BLPrpCdangerPlanAction().deleteByConditions(dbManager, conditions);
		new BLPrpCdangerTotAction().deleteByConditions(dbManager, conditions);
		new BLPrpCdangerItemAction().deleteByConditions(dbManager, conditions);
		new BLPrpCdangerCoinsAction()
				.deleteByConditions(dbManager, conditions);
		new BLPrpCdangerUnitAction().deleteByConditions(dbManager, conditions);

	}

	/**
	 * 保存
	 * 
	 * @param cDangerDto
	 *            中的所有数据项
	 * @param dbManager
	 */
	public void save(CDangerDto cDangerDto, DBManager dbManager)
			throws Exception {
		// 保存基本信息
		if (cDangerDto.getPrpCdangerUnitDto() != null) {
			// Each part is written only when non-null: the unit as a single insert and the four
			// lists through insertAll. Risk rows are never written here, which is why
			// getCDangerInfo re-inserts them itself. The caller must clear the existing rows
			// first, as getCDangerInfo does, or these inserts land beside the old ones.
			DBPrpCdangerUnit dbPrpCdangerUnit = new DBPrpCdangerUnit(dbManager);
			dbPrpCdangerUnit.insert(cDangerDto.getPrpCdangerUnitDto());
		}
		// 保存明细
		if (cDangerDto.getPrpCdangerItemDtoList() != null) {
			DBPrpCdangerItem dbPrpCdangerItem = new DBPrpCdangerItem(dbManager);
			dbPrpCdangerItem.insertAll(cDangerDto.getPrpCdangerItemDtoList());
		}

		// 保存汇总
		if (cDangerDto.getPrpCdangerTotDtoList() != null) {
			DBPrpCdangerTot dbPrpCdangerTot = new DBPrpCdangerTot(dbManager);
			dbPrpCdangerTot.insertAll(cDangerDto.getPrpCdangerTotDtoList());
		}
		// 保存计划
		if (cDangerDto.getPrpCdangerPlanDtoList() != null) {
			DBPrpCdangerPlan dbPrpCdangerPlan = new DBPrpCdangerPlan(dbManager);
			dbPrpCdangerPlan.insertAll(cDangerDto.getPrpCdangerPlanDtoList());
		}
		// 保存共保
		if (cDangerDto.getPrpCdangerCoinsDtoList() != null) {
			DBPrpCdangerCoins dbPrpCdangerCoins = new DBPrpCdangerCoins(
					dbManager);
			dbPrpCdangerCoins
					.insertAll(cDangerDto.getPrpCdangerCoinsDtoList());
		}

	}

	/**
	 * 从保单表中的限额-单位保险金额、保险项目-份数中获得1903险种的保险金额
	 * 
	 * @param policyNo
	 * @param dbManager
	 * @return
	 * @throws Exception
	 */
	public double getSumAmountFor1903(String policyNo, DBManager dbManager)
			throws Exception {
		// The result is the limit fee of the first limit row of type '04' multiplied by the
		// quantity of the first item-kind row of the policy. It stays 0.0 when either lookup
		// returns null or no rows.
		double sumAmount = 0.0;
		new DBPrpCmain(dbManager).findByPrimaryKey(policyNo);
		Collection prpClimitDtoList = new DBPrpClimit(dbManager)
				.findByConditions("policyNo = '" + escapeLiteral(policyNo)
						+ "' And LimitType='04'");
		Collection prpCitemKindDtoList = new DBPrpCitemKind(dbManager)
				.findByConditions("policyNo = '" + escapeLiteral(policyNo) + "'");
		// Both lists must be non-null and non-empty; if only one has rows, no product is formed
		// and 0.0 is returned.
		if (prpClimitDtoList != null && prpCitemKindDtoList != null
				&& prpClimitDtoList.size() > 0 && prpCitemKindDtoList.size() > 0) {
			PrpClimitDto prpClimitDto = (PrpClimitDto) prpClimitDtoList
					.iterator().next();
			PrpCitemKindDto prpCitemKindDto = (PrpCitemKindDto) prpCitemKindDtoList
					.iterator().next();
			// Only the first element each iterator yields is used, so with several rows the result
			// depends on the order the lookups return. For example, a limit fee of 50000 and a
			// quantity of 3 give 150000.0.
			sumAmount = prpClimitDto.getLimitFee() * prpCitemKindDto.getQuantity();
		}
		return sumAmount;
	}
	
	
	/**
	 * 将询价获得的超赔测算数据 保存到正式核保 超赔表中
	 * @param agreementNo 核保询价单号
	 * @param policyNo 核保保单号
	 * @param dbManager 数据操作工具
	 * @throws Exception 异常
	 */
	public void getCdangerInfoFromT(String agreementNo,String policyNo,DBManager dbManager) throws Exception{
		
		//保存前先清除可能存在的相同的单证号对应的数据
		String strCondition=" PolicyNo='"+escapeLiteral(policyNo)+"'";
		// These deletes match on PolicyNo alone, so they clear every danger unit of the policy,
		// unlike delete, which works on one danger number. The trial and share tables are not
		// touched here.
		new DBPrpCdangerItem(dbManager).deleteByConditions(strCondition);
		new DBPrpCdangerTot(dbManager).deleteByConditions(strCondition);
		new DBPrpCdangerPlan(dbManager).deleteByConditions(strCondition);
		new DBPrpCdangerRisk(dbManager).deleteByConditions(strCondition);
		new DBPrpCdangerCoins(dbManager).deleteByConditions(strCondition);
		new DBPrpCdangerUnit(dbManager).deleteByConditions(strCondition);
		
		// These holders are reassigned on every pass of the loops below. A fresh C-side object is
		// created per row, so no values carry over between rows.
		PrpTdangerUnitDto prpTdangerUnitDto = null;//超赔询价
		PrpTdangerPlanDto prpTdangerPlanDto = null;//超赔询价计划
		PrpTdangerItemDto prpTdangerItemDto = null;//超赔询价明细
		PrpTdangerTotDto prpTdangerTotDto = null;//超赔询价汇总
		PrpTdangerRiskDto prpTdangerRiskDto = null;//超赔询价风险
		PrpTdangerCoinsDto prpTdangerCoinsDto = null;//超赔询价共保
		
		PrpCdangerUnitDto prpCdangerUnitDto = null;//超赔正式
		PrpCdangerPlanDto prpCdangerPlanDto = null;//超赔正式计划
		PrpCdangerItemDto prpCdangerItemDto = null;//超赔正式明细
		PrpCdangerTotDto prpCdangerTotDto = null;//超赔正式汇总
		PrpCdangerRiskDto prpCdangerRiskDto = null;//超赔正式风险
		PrpCdangerCoinsDto prpCdangerCoinsDto = null;//超赔正式共保
		
		//超赔询价单
		strCondition="ProposalNo ='"+escapeLiteral(agreementNo)+"'";
		// All six copy sections read their source rows with the same ProposalNo condition built
		// from agreementNo.
		BLPrpTdangerUnitAction blPrpdangerUnitAction = new BLPrpTdangerUnitAction();
		// 获取PrpTdangerUnit中该单证号对应的数据list,存入数据超赔询单表中
		PrpTmainDto prpTmainDto = new BLPrpallAction().getPrpTmain(agreementNo,"T",dbManager);
		// flag comes from the offline-calculation check for the inquiry's risk code and company
		// code, and flag1 from the treaty-validity check for the year of its start date. Both are
		// computed once and apply to every copied unit. A null main record throws here, after the
		// deletes above have already run.
		boolean flag = new BLReinsAction().ifOfflineCalRisk(prpTmainDto.getRiskCode(),prpTmainDto.getComCode(),dbManager);
		boolean flag1 = new BLReinsAction().ifTreatyValid(String.valueOf(prpTmainDto.getStartDate().getYear()), dbManager);
		
		// The unit results are copied into a new list. The later sections cast the returned
		// collection straight to ArrayList, so those actions must return an ArrayList instance or
		// a ClassCastException follows.
		ArrayList dangerUnitList = new ArrayList(blPrpdangerUnitAction.findByConditions(dbManager, strCondition));
		// Each inquiry unit becomes one policy unit, field for field. The policy number replaces
		// the proposal key, and the reinsurance flag is derived rather than copied.
		for(int i =0;i<dangerUnitList.size();i++){
			prpTdangerUnitDto =(PrpTdangerUnitDto)dangerUnitList.get(i);
			prpCdangerUnitDto = new PrpCdangerUnitDto();
			// The target key is always the given policyNo; the source proposal number is not
			// carried into any copied row.
			prpCdangerUnitDto.setPolicyNo(policyNo);//保单号码
			prpCdangerUnitDto.setRiskCode(prpTdangerUnitDto.getRiskCode());//险种代码
			prpCdangerUnitDto.setDangerNo(prpTdangerUnitDto.getDangerNo());//风险单位号码
			prpCdangerUnitDto.setDangerDesc(prpTdangerUnitDto.getDangerDesc());//风险单位描述
			prpCdangerUnitDto.setAddressName(prpTdangerUnitDto.getAddressName());//风险地址
			prpCdangerUnitDto.setRiskLevel(prpTdangerUnitDto.getRiskLevel());//风险等级
			prpCdangerUnitDto.setRiskLevelDesc(prpTdangerUnitDto.getRiskLevelDesc());//风险等级说明
			prpCdangerUnitDto.setItemKind(prpTdangerUnitDto.getItemKind());//险别
			prpCdangerUnitDto.setItemKindDesc(prpTdangerUnitDto.getItemKindDesc());//险别说明
			prpCdangerUnitDto.setCurrency(prpTdangerUnitDto.getCurrency());//币别
			prpCdangerUnitDto.setAmount(prpTdangerUnitDto.getAmount());//保险金额
			prpCdangerUnitDto.setLimitAmount(prpTdangerUnitDto.getLimitAmount());//限额
			prpCdangerUnitDto.setUnitAmount(prpTdangerUnitDto.getUnitAmount());//单位保险金额
			prpCdangerUnitDto.setQuanTity(prpTdangerUnitDto.getQuanTity());//份数
			prpCdangerUnitDto.setPremium(prpTdangerUnitDto.getPremium());//保费
			prpCdangerUnitDto.setDisFee(prpTdangerUnitDto.getDisFee());//手续费
			prpCdangerUnitDto.setDangerShare(prpTdangerUnitDto.getDangerShare());//累计业务千分比份额
			prpCdangerUnitDto.setRetCurrency(prpTdangerUnitDto.getRetCurrency());//千分比自留额币种
			prpCdangerUnitDto.setRetentionValue(prpTdangerUnitDto.getRetentionValue());//千分比自留额
			prpCdangerUnitDto.setSpeCurrency(prpTdangerUnitDto.getSpeCurrency());//固定自留额币种
			prpCdangerUnitDto.setSpeRate(prpTdangerUnitDto.getSpeRate());//汇率
			prpCdangerUnitDto.setSpeValue(prpTdangerUnitDto.getSpeValue());//固定自留额
			prpCdangerUnitDto.setReMarks(prpTdangerUnitDto.getReMarks());//分保提示
			prpCdangerUnitDto.setFlag(prpTdangerUnitDto.getFlag());//正副危单标志
			prpCdangerUnitDto.setRationtype(prpTdangerUnitDto.getRationtype());
			//根据是否线下测算及分保计划是否有效设置再保险标志
			if(!flag && flag1){//非线下测算且询价年度分保计划有效
				prpCdangerUnitDto.setReinsureFlag("0");
			}else{
				prpCdangerUnitDto.setReinsureFlag("2");
			}
			prpCdangerUnitDto.setGroupFlag(prpTdangerUnitDto.getGroupFlag());//共保标志
			prpCdangerUnitDto.setCoinsFlag(prpTdangerUnitDto.getCoinsFlag());//分出共保标志
			prpCdangerUnitDto.setShareHolderFlag(prpTdangerUnitDto.getShareHolderFlag());//是否标的承保
			prpCdangerUnitDto.setBusinessFlag(prpTdangerUnitDto.getBusinessFlag());
			prpCdangerUnitDto.setZHflag(prpTdangerUnitDto.getZHflag());
			prpCdangerUnitDto.setDumriskcode(prpTdangerUnitDto.getDumriskcode());
			// Rows are inserted one at a time through the action, not in a batch, so an exception
			// mid-loop leaves earlier inserts pending in the caller's transaction.
			new BLPrpCdangerUnitAction().insert(dbManager, prpCdangerUnitDto);
		}
						
		//超赔询单明细表
		strCondition = "ProposalNo ='"+escapeLiteral(agreementNo)+"'";
		// 获取PrpTdangerItem中该单证号对应的数据list,存入数据超赔询单明细表中
		ArrayList dangerItemList = (ArrayList)new BLPrpTdangerItemAction().findByConditions(dbManager, strCondition);
		// Item rows are copied with their danger number and serial number unchanged, so they keep
		// pointing at the unit rows inserted above.
		for(int i =0;i<dangerItemList.size();i++){
			prpTdangerItemDto =(PrpTdangerItemDto)dangerItemList.get(i);
			prpCdangerItemDto = new PrpCdangerItemDto();
			prpCdangerItemDto.setPolicyNo(policyNo);//保单号码
			prpCdangerItemDto.setRiskCode(prpTdangerItemDto.getRiskCode());//险种代码
			prpCdangerItemDto.setDangerNo(prpTdangerItemDto.getDangerNo());//风险单位号码
			prpCdangerItemDto.setSerialNo(prpTdangerItemDto.getSerialNo());//明细序列号
			prpCdangerItemDto.setKindFlag(prpTdangerItemDto.getKindFlag());//险别标志
			prpCdangerItemDto.setKindName(prpTdangerItemDto.getKindName());//险别名称
			prpCdangerItemDto.setKindCode(prpTdangerItemDto.getKindCode());//险别类代码
			prpCdangerItemDto.setItemCode(prpTdangerItemDto.getItemCode());//项目代码
			prpCdangerItemDto.setItemDetailName(prpTdangerItemDto.getItemDetailName());//项目名称
			prpCdangerItemDto.setPostCode(prpTdangerItemDto.getPostCode());//邮政编码
			prpCdangerItemDto.setAddressName(prpTdangerItemDto.getAddressName());//地址
			prpCdangerItemDto.setCurrency(prpTdangerItemDto.getCurrency());//币别
			prpCdangerItemDto.setAmount(prpTdangerItemDto.getAmount());//保险金额
			prpCdangerItemDto.setPremium(prpTdangerItemDto.getPremium());//保费
			prpCdangerItemDto.setCalculateFlag(prpTdangerItemDto.getCalculateFlag());//是否计算免赔金额标志
			prpCdangerItemDto.setFlag(prpTdangerItemDto.getFlag());//正副危单标志
			prpCdangerItemDto.setDangerKindShare(prpTdangerItemDto.getDangerKindShare());//保险份额
			new BLPrpCdangerItemAction().insert(dbManager, prpCdangerItemDto);
		}
		
		//分级汇总信息表
		strCondition = "ProposalNo ='"+escapeLiteral(agreementNo)+"'";
		// 获取PrpTdangerTot中该单证号对应的数据list,存入分级汇总信息表中
		ArrayList dangerTotList = (ArrayList)new BLPrpTdangerTotAction().findByConditions(dbManager, strCondition);
		// Total rows carry both original-currency and converted amounts along with the exchange
		// rate. These are copied as stored and not recomputed here.
		for(int i =0;i<dangerTotList.size();i++){
			prpTdangerTotDto =(PrpTdangerTotDto)dangerTotList.get(i);
			prpCdangerTotDto = new PrpCdangerTotDto();
			prpCdangerTotDto.setPolicyNo(policyNo);//保单号码
			prpCdangerTotDto.setDangerNo(prpTdangerTotDto.getDangerNo());//风险单位号码
			prpCdangerTotDto.setSCurrency(prpTdangerTotDto.getSCurrency());//原币币别
			prpCdangerTotDto.setAmount(prpTdangerTotDto.getAmount());//总保险金额
			prpCdangerTotDto.setPremium(prpTdangerTotDto.getPremium());//保费
			prpCdangerTotDto.setTCurrency(prpTdangerTotDto.getTCurrency());//折算币别
			prpCdangerTotDto.setExchRate(prpTdangerTotDto.getExchRate());//汇率
			prpCdangerTotDto.setAmountEx(prpTdangerTotDto.getAmountEx());//折算后保险金额
			prpCdangerTotDto.setPremiumEx(prpTdangerTotDto.getPremiumEx());//折算后保费
			prpCdangerTotDto.setFlag(prpTdangerTotDto.getFlag());//正副危单标志
			new BLPrpCdangerTotAction().insert(dbManager, prpCdangerTotDto);
		}
		
		//风险信息表
		strCondition = "ProposalNo ='"+escapeLiteral(agreementNo)+"'";
		// 获取PrpTdangerRisk中该单证号对应的数据list,存入超赔风险信息表中
		ArrayList dangerRiskList = (ArrayList)new BLPrpTdangerRiskAction().findByConditions(dbManager, strCondition);
		// Risk rows are copied here directly, unlike getCDangerInfo, which has to save them before
		// its delete and restore them afterwards.
		for(int i =0;i<dangerRiskList.size();i++){
			prpTdangerRiskDto =(PrpTdangerRiskDto)dangerRiskList.get(i);
			prpCdangerRiskDto = new PrpCdangerRiskDto();
			prpCdangerRiskDto.setPolicyNo(policyNo);//保单号码
			prpCdangerRiskDto.setDangerNo(prpTdangerRiskDto.getDangerNo());//风险单位号码
			prpCdangerRiskDto.setSerialNo(prpTdangerRiskDto.getSerialNo());//风险信息序号
			prpCdangerRiskDto.setRiskClass(prpTdangerRiskDto.getRiskClass());//风险信息编码
			prpCdangerRiskDto.setRiskClassDesc(prpTdangerRiskDto.getRiskClassDesc());//风险信息描述
			prpCdangerRiskDto.setItemCode(prpTdangerRiskDto.getItemCode());//项目代码
			prpCdangerRiskDto.setItemName(prpTdangerRiskDto.getItemName());//项目名称
			prpCdangerRiskDto.setItemValue(prpTdangerRiskDto.getItemValue());//项目内容
			prpCdangerRiskDto.setBusiness(prpTdangerRiskDto.getBusiness());//是否标准业务
			prpCdangerRiskDto.setBusinessDesc(prpTdangerRiskDto.getBusinessDesc());//非标准业务说明
			prpCdangerRiskDto.setFlag(prpTdangerRiskDto.getFlag());//正副危单标志
			new BLPrpCdangerRiskAction().insert(dbManager, prpCdangerRiskDto);
		}
		
		//超赔询单计划表
		strCondition = "ProposalNo ='"+escapeLiteral(agreementNo)+"'";
		// 获取PrpTdangerPlan中该单证号对应的数据list,存入超赔询单计划表中
		ArrayList dangerPlanList = (ArrayList)new BLPrpTdangerPlanAction().findByConditions(dbManager, strCondition);
		// Plan rows are copied with their serial, payment number, date and fee unchanged.
		for(int i =0;i<dangerPlanList.size();i++){
			prpTdangerPlanDto =(PrpTdangerPlanDto)dangerPlanList.get(i);
			prpCdangerPlanDto = new PrpCdangerPlanDto();
			prpCdangerPlanDto.setPolicyNo(policyNo);//保单号码
			prpCdangerPlanDto.setDangerNo(prpTdangerPlanDto.getDangerNo());//风险单位号码
			prpCdangerPlanDto.setSerialNo(prpTdangerPlanDto.getSerialNo());//计划顺序号
			prpCdangerPlanDto.setPayNo(prpTdangerPlanDto.getPayNo());//交费序号
			prpCdangerPlanDto.setPlanDate(prpTdangerPlanDto.getPlanDate());//计划交费日期
			prpCdangerPlanDto.setCurrency(prpTdangerPlanDto.getCurrency());//币别
			prpCdangerPlanDto.setPlanFee(prpTdangerPlanDto.getPlanFee());//计划交费金额
			prpCdangerPlanDto.setFlag(prpTdangerPlanDto.getFlag());//正副危单标志
			new BLPrpCdangerPlanAction().insert(dbManager, prpCdangerPlanDto);
		}
		
		//超赔询单共保
		strCondition = "ProposalNo ='"+escapeLiteral(agreementNo)+"'";
		// 获取PrpTdangerCoins中该单证号对应的数据list,存入超赔询单共保表中
		ArrayList dangerCoinsList = (ArrayList)new BLPrpTdangerCoinsAction().findByConditions(dbManager, strCondition);
		// Coinsurance rows take the same policyNo as both policy number and main policy number,
		// and their flag is not copied from the source.
		for(int i =0;i<dangerCoinsList.size();i++){
			prpTdangerCoinsDto =(PrpTdangerCoinsDto)dangerCoinsList.get(i);
			prpCdangerCoinsDto = new PrpCdangerCoinsDto();
			prpCdangerCoinsDto.setPolicyNo(policyNo);
			prpCdangerCoinsDto.setDangerNo(prpTdangerCoinsDto.getDangerNo());
			// The main policy number is set to the target policy, not read from the inquiry row.
			prpCdangerCoinsDto.setMainPolicyNo(policyNo);
			prpCdangerCoinsDto.setSerialNo(prpTdangerCoinsDto.getSerialNo());
			prpCdangerCoinsDto.setCoinsCode(prpTdangerCoinsDto.getCoinsCode());
			prpCdangerCoinsDto.setCoinsName(prpTdangerCoinsDto.getCoinsName());
			prpCdangerCoinsDto.setCoinsType(prpTdangerCoinsDto.getCoinsType());
			prpCdangerCoinsDto.setCoinsRate(prpTdangerCoinsDto.getCoinsRate());
			prpCdangerCoinsDto.setChiefFlag(prpTdangerCoinsDto.getChiefFlag());
			prpCdangerCoinsDto.setProportionFlag(prpTdangerCoinsDto.getProportionFlag());
			prpCdangerCoinsDto.setCurrency(prpTdangerCoinsDto.getCurrency());
			prpCdangerCoinsDto.setCoinsAmount(prpTdangerCoinsDto.getCoinsAmount());
			prpCdangerCoinsDto.setCoinsPremium(prpTdangerCoinsDto.getCoinsPremium());
			prpCdangerCoinsDto.setMiddleCostFee(prpTdangerCoinsDto.getMiddleCostFee());
			// The flag is always written as an empty string, whatever the inquiry row holds.
			prpCdangerCoinsDto.setFlag("");
			new BLPrpCdangerCoinsAction().insert(dbManager, prpCdangerCoinsDto);
		}
	}

	/**
	 * Doubles each single quote so the value can sit inside a quoted SQL literal, for example
	 * O'Neil becomes O''Neil. String.valueOf turns a null argument into the text "null" instead of
	 * throwing. No other characters are altered.
	 */
	private static String escapeLiteral(String value) {
		return String.valueOf(value).replace("'", "''");
	}
}
