/*
 * Reads, saves, rewrites, deletes and settles an inward non-life treaty together with its account
 * bill, using one AccExcessOfLossDto to carry the treaty row, its treaty-keyed lists, the bill
 * header and the bill's child lists. Each public operation opens its own DBManager on the
 * sysconst.REINS_JNDI data source and passes that one connection to every action or DB class it
 * calls. It commits if all steps succeed, rolls back and rethrows on any exception, and always
 * closes in finally. Before writing, setTreatyNo and setAccExcessOfLossDtoDto stamp the treaty
 * number and account number onto every child DTO, so the written rows carry the keys that the
 * reads later filter on.
 */
package com.sylarix.reins.in.bl.facade;

import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.common.dto.domain.FzItemDto;
import com.sylarix.reins.common.dto.domain.FzPlanDetailDto;
import com.sylarix.reins.common.dto.domain.FzPlanMainDto;
import com.sylarix.reins.function.insutil.bl.action.custom.BLBillAction;
import com.sylarix.reins.out.bl.action.domain.BLFhXComRatioAction;
import com.sylarix.reins.out.bl.action.domain.BLFhXFinalReinsAction;
import com.sylarix.reins.out.bl.action.domain.BLFhXReinsAction;
import com.sylarix.reins.out.bl.action.domain.BLFhXRiskRateAction;
import com.sylarix.reins.out.bl.action.domain.BLFhXTreatyAction;
import com.sylarix.reins.out.bl.action.domain.BLFzAccAction;
import com.sylarix.reins.out.bl.action.domain.BLFzAccActionBase;
import com.sylarix.reins.out.bl.action.domain.BLFzItemAction;
import com.sylarix.reins.out.bl.action.domain.BLFzPlanDetailAction;
import com.sylarix.reins.out.bl.action.domain.BLFzPlanMainAction;
import com.sylarix.reins.out.dto.custom.AccExcessOfLossDto;
import com.sylarix.reins.out.dto.domain.FhXComRatioDto;
import com.sylarix.reins.out.dto.domain.FhXFinalReinsDto;
import com.sylarix.reins.out.dto.domain.FhXReinsDto;
import com.sylarix.reins.out.dto.domain.FhXRiskRateDto;
import com.sylarix.reins.out.dto.domain.FhXTreatyDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhXTreaty;
import com.sylarix.reins.payment.bl.action.domain.BLPrpJreinsFeeAction;
import com.sylarix.reins.payment.dto.domain.PrpJreinsFeeDto;
import com.sylarix.reins.payment.dto.domain.PrpJreinsFeeItemDto;
import com.sylarix.reins.payment.resource.dtofactory.domain.DBPrpJreinsFee;
import com.sylarix.reins.payment.resource.dtofactory.domain.DBPrpJreinsFeeItem;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Has no fields, so calls share no state through the instance; synchronized only serializes calls
 * made through the same facade object, and the two unsynchronized finders can run alongside them.
 */
public class BLFhXTreatyFacade {
	/**
	 * 根据条件查询合同信息
	 * @param conditions
	 * @return
	 * @throws SQLException
	 * @throws Exception
	 */
	public Collection findByConditions(String conditions) throws SQLException,
			Exception {
		Collection collection = new ArrayList();
		DBManager dbmanager = new DBManager();
		// The connection is opened before the try, so if opening fails, neither rollback nor close
		// runs for this call.
		dbmanager.open(AppConfig.get("sysconst.REINS_JNDI"));
		try {
			BLFhXTreatyAction blfhxtreatyaction = new BLFhXTreatyAction();
			// The caller's conditions text reaches the action unescaped, so the caller must quote
			// any values it puts into it.
			collection = blfhxtreatyaction.findByConditions(dbmanager,
					conditions);
			dbmanager.commitTransaction();
		} catch (Exception exception) {
			// Rolling back before rethrowing leaves no open transaction when the original
			// exception reaches the caller; close still runs in finally.
			dbmanager.rollbackTransaction();
			throw exception;
		} finally {
			dbmanager.close();
		}
		return collection;
	}

	/**
	 * Loads only the treaty row for treatyNo; unlike the two-argument overload below, it reads
	 * none of the bill or child rows.
	 */
	public FhXTreatyDto findByPrimaryKey(String treatyNo) throws SQLException,
			Exception {
		FhXTreatyDto fhxtreatydto = new FhXTreatyDto();
		DBManager dbmanager = new DBManager();
		dbmanager.open(AppConfig.get("sysconst.REINS_JNDI"));
		try {
			BLFhXTreatyAction blfhxtreatyaction = new BLFhXTreatyAction();
			fhxtreatydto = blfhxtreatyaction.findByPrimaryKey(dbmanager, treatyNo);
			dbmanager.commitTransaction();
		} catch (Exception exception) {
			dbmanager.rollbackTransaction();
			throw exception;
		} finally {
			dbmanager.close();
		}
		return fhxtreatydto;
	}

	/**
	 * 分入非寿险合同信息查询
	 * @param treatyNo
	 * @param accNo
	 * @return
	 * @throws Exception
	 */
	public synchronized com.sylarix.reins.out.dto.custom.AccExcessOfLossDto findByPrimaryKey(
			String treatyNo, String accNo) throws Exception {
		// Gathers every part of one treaty and its bill in a single transaction: rows keyed by
		// treatyNo (treaty, reins, final reins, com ratio, risk rate) and rows keyed by accNo
		// (bill header, items, plan main, plan detail), ready for a caller to edit and pass to
		// update.
		AccExcessOfLossDto accexcessoflossdto = new AccExcessOfLossDto();
		DBManager dbmanager = new DBManager();
		BLFzAccAction blfzacction = new BLFzAccAction();
		BLFhXTreatyAction blfhxtreatyaction = new BLFhXTreatyAction();
		BLFhXReinsAction blfhxreinsaction = new BLFhXReinsAction();
		BLFhXFinalReinsAction blfhxfinalreinsaction = new BLFhXFinalReinsAction();
		BLFzItemAction blfzitemaction = new BLFzItemAction();
		BLFzPlanMainAction blfzplanmainaction = new BLFzPlanMainAction();
		BLFzPlanDetailAction blfzplandetaillaction = new BLFzPlanDetailAction();
		BLFhXComRatioAction blfComRatioAction = new BLFhXComRatioAction();
		BLFhXRiskRateAction blfhRiskRateAction = new BLFhXRiskRateAction();
		FhXTreatyDto fhxtreatydto = null;
		Collection fhXReinsDtoList = null;
		Collection fhXFinalReinsDtoList = null;
		FzAccDto fzaccdto = null;
		Collection fzItemDtoList = null;
		Collection fzPlanMainDtoList = null;
		Collection fzPlanDetailDtoList = null;
		Collection fhXComRatioDtoList = null;
		Collection fhXRiskRateDtoList = null;
		try {
			// Here open sits inside the try, so a failure to open still reaches rollback and
			// close.
			dbmanager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbmanager.beginTransaction();
			// Example: treatyNo A'B becomes the condition TreatyNo='A''B', which keeps the literal
			// closed at the intended quote.
			String conditions = " TreatyNo='" + escapeSql(treatyNo) + "'";
			// The treaty and the bill header are fetched by key, while the reins and final-reins
			// lists share the one escaped condition.
			fhxtreatydto = blfhxtreatyaction.findByPrimaryKey(dbmanager, treatyNo);
			fhXReinsDtoList = blfhxreinsaction.findByConditions(dbmanager, conditions);
			fhXFinalReinsDtoList = blfhxfinalreinsaction.findByConditions(dbmanager, conditions);
			fzaccdto = blfzacction.findByPrimaryKey(dbmanager, accNo);
			fzItemDtoList = blfzitemaction.fzXGetFzItemList(dbmanager, accNo);
			fzPlanMainDtoList = blfzplanmainaction
					.getFzPlanMainList(dbmanager, accNo);
			fzPlanDetailDtoList = blfzplandetaillaction.fzXGetPlanDetailList(
					dbmanager, accNo);
			fhXComRatioDtoList = blfComRatioAction.findByConditions(dbmanager, " TreatyNo='" + escapeSql(treatyNo) + "'");
			// Only risk-rate rows with accType 'YG' are read; update deletes the same subset
			// before reinserting, so rows with other accType values under this treaty are
			// untouched by both.
			fhXRiskRateDtoList = blfhRiskRateAction.findByConditions(dbmanager, " TreatyNo='" + escapeSql(treatyNo) + "' and accType='YG'");
			// 合同信息
			accexcessoflossdto.setFhxTreatyDto(fhxtreatydto);
			// 比例分保再保险人手续费计算规则
			accexcessoflossdto.setFhXReinsList(fhXReinsDtoList);
			// 非比例分保份数信息
			accexcessoflossdto.setFhXFinalReinsList(fhXFinalReinsDtoList);
			// 账单主表信息
			accexcessoflossdto.setFzAccDto(fzaccdto);
			// 账单子表信息 项目表
			accexcessoflossdto.setFzItemList(fzItemDtoList);
			// 账单子表信息表次
			accexcessoflossdto.setFzPlanMainDtoList(fzPlanMainDtoList);
			// 账单子表子表信息 表次信息
			accexcessoflossdto.setFzPlanDetailDtoList(fzPlanDetailDtoList);
			//组合费用与比例信息
			accexcessoflossdto.setFhXComRatioList(fhXComRatioDtoList);
			//附加费用信息
			accexcessoflossdto.setFhXRiskRateList(fhXRiskRateDtoList);
			dbmanager.commitTransaction();
		} catch (Exception exception) {
			dbmanager.rollbackTransaction();
			throw exception;
		} finally {
			dbmanager.close();
		}
		return accexcessoflossdto;
	}

	/**
	 * 分入非寿险合同信息入库
	 * @param accexcessoflossdto
	 * @param comCode
	 * @return
	 * @throws Exception
	 */
	public synchronized String insert(AccExcessOfLossDto accexcessoflossdto,
			String comCode) throws Exception {
		// The DTO must have a non-null FzAccDto and FhxTreatyDto and non-null child lists, because
		// the stamping helpers dereference all of them.
		DBManager dbmanager = new DBManager();
		BLFzAccActionBase blfzacctionbase = new BLFzAccActionBase();
		BLFhXTreatyAction blfhxtreatyaction = new BLFhXTreatyAction();
		BLFhXReinsAction blfhxreinsaction = new BLFhXReinsAction();

		BLFhXFinalReinsAction blfhxfinalreinsaction = new BLFhXFinalReinsAction();
		BLFzItemAction blfzitemaction = new BLFzItemAction();
		BLFzPlanMainAction blfzplanmainaction = new BLFzPlanMainAction();
		BLFzPlanDetailAction blfzplandetaillaction = new BLFzPlanDetailAction();
		BLFhXComRatioAction blfComRatioAction = new BLFhXComRatioAction();
		BLFhXRiskRateAction blfhxriskrateaction = new BLFhXRiskRateAction();
		BLBillAction blbillaction = new BLBillAction();
		try {
			dbmanager.open(AppConfig.get("sysconst.REINS_JNDI"));
			// Both numbers are drawn through the same dbmanager after beginTransaction. The treaty
			// number comes first because setTreatyNo must stamp it on the treaty, the bill header
			// and the treaty-keyed lists before any row is inserted.
			dbmanager.beginTransaction();
			// 生成非寿险合同号
			String treatyNo = blbillaction.getFhxTreatyNo(dbmanager, "O", "R",
					accexcessoflossdto.getFzAccDto().getUwYear());
			// 将生成的合同号设置到各 DTO 中
			accexcessoflossdto = setTreatyNo(accexcessoflossdto, treatyNo);
			// 生成业务号，付款账单号
			String accNo = blbillaction.getNo(dbmanager, "X", comCode,
					Integer.parseInt(accexcessoflossdto.getFzAccDto().getUwYear()),"N","R","00",
					accexcessoflossdto.getIsessionID());
			// Reaching this line means uwYear parsed as an int; a non-numeric year throws
			// NumberFormatException before any insert, and the transaction rolls back. The account
			// number becomes AccNo on the bill and its children and RefNo on the treaty.
			accexcessoflossdto = setAccExcessOfLossDtoDto(accexcessoflossdto,
					accNo);

			// 分入非寿险合同主体信息
			blfhxtreatyaction.insert(dbmanager, accexcessoflossdto
					.getFhxTreatyDto());
			// 比例分保再保险人手续费计算规则
			blfhxreinsaction.insertDtoList(dbmanager, accexcessoflossdto
					.getFhXReinsList());
			// 非比例分保份数信息
			blfhxfinalreinsaction.insertAll(dbmanager, accexcessoflossdto
					.getFhXFinalReinsList());
			// 分入非寿险合同账单主表信息插入
			blfzacctionbase.insert(dbmanager, accexcessoflossdto
					.getFzAccDto());
			// 分入非寿险合同账单子表信息项目表
			blfzitemaction.fzXInsertList(dbmanager, accexcessoflossdto
					.getFzItemList());
			// 分入非寿险合同账单子表信息表次表
			blfzplanmainaction.fzXInsertList(dbmanager, accexcessoflossdto
					.getFzPlanMainDtoList());
			// 分入非寿险合同账单子表子表信息表次表
			blfzplandetaillaction.fzXInsertList(dbmanager, accexcessoflossdto
					.getFzPlanDetailDtoList());
			//组合费用与比例信息
			blfComRatioAction.insertAll(dbmanager, accexcessoflossdto
					.getFhXComRatioList());
			//附加费用信息
			blfhxriskrateaction.fzXInsertList(dbmanager, accexcessoflossdto
					.getFhXRiskRateList());
			// All nine inserts share one transaction, so the treaty and its bill become visible
			// together or not at all.
			dbmanager.commitTransaction();
			// Only the treaty number is returned; the generated account number remains on the
			// caller's own DTO, in its FzAccDto, because the helpers mutate and return the same
			// instance.
			return treatyNo;
		} catch (Exception exception) {
			dbmanager.rollbackTransaction();
			throw exception;
		} finally {
			dbmanager.close();
		}
	}

	/**
	 * Rewrites a saved treaty and bill in place. The treaty row and bill header are updated, while
	 * reins, com-ratio, accType 'YG' risk-rate rows and all bill children are deleted and
	 * reinserted from the DTO. treatyNo and accNo must be the existing keys, since they drive both
	 * the stamping and the deletes.
	 */
	public synchronized void update(
			AccExcessOfLossDto accexcessoflossdto, String treatyNo, String accNo)
			throws Exception {
		DBManager dbmanager = new DBManager();

		BLFhXTreatyAction blfhxtreatyaction = new BLFhXTreatyAction();
		BLFhXReinsAction blfhxreinsaction = new BLFhXReinsAction();
		BLFzAccAction blfzacction = new BLFzAccAction();
		BLFzItemAction blfzitemaction = new BLFzItemAction();
		BLFzPlanMainAction blfzplanmainaction = new BLFzPlanMainAction();
		BLFzPlanDetailAction blfzplandetaillaction = new BLFzPlanDetailAction();
		BLFhXComRatioAction blfComRatioAction = new BLFhXComRatioAction();
		BLFhXRiskRateAction blfhxriskrateaction = new BLFhXRiskRateAction();
		try {
			dbmanager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbmanager.beginTransaction();
			// Stamping comes before the treaty update, so the rows reinserted below carry treatyNo
			// even if the caller left it blank on them.
			accexcessoflossdto = setTreatyNo(
					accexcessoflossdto, treatyNo);
			// 分入非寿险合同主体信息更新
			blfhxtreatyaction.update(dbmanager, accexcessoflossdto
					.getFhxTreatyDto());
			//比例分保再保险人手续费计算规则：先删除后重新插入
			blfhxreinsaction.deleteByConditions(dbmanager, " treatyno='"
					+ escapeSql(treatyNo) + "'");
			// Delete-then-insert means a reins row dropped from the list disappears, and an empty
			// list leaves the treaty with no reins rows.
			blfhxreinsaction.insertDtoList(dbmanager, accexcessoflossdto
					.getFhXReinsList());

			// The account number is stamped only now, after the reins rows are written, and before
			// the bill header update and the child deletes and inserts that depend on it.
			accexcessoflossdto = setAccExcessOfLossDtoDto(
					accexcessoflossdto, accNo);
			// 分入非寿险合同账单主表信息更新
			blfzacction.update(dbmanager, accexcessoflossdto
					.getFzAccDto());
			// 子表表次表表次子表
			blfzplandetaillaction.deleteList(dbmanager, accNo);
			// 分入非寿险合同账单子表信息表次表
			blfzplanmainaction.deleteList(dbmanager, accNo);
			// 项目表
			blfzitemaction.deleteList(dbmanager, accNo);
			//组合费用与比例信息
			blfComRatioAction.deleteByConditions(dbmanager, " treatyno='" + escapeSql(treatyNo) + "'");
			//附加费用信息
			blfhxriskrateaction.deleteByConditions(dbmanager, " treatyno='"+ escapeSql(treatyNo) + "' and accType ='YG'");
			
			
			
			// 分入非寿险合同账单子表信息项目表
			blfzitemaction.fzXInsertList(dbmanager, accexcessoflossdto
					.getFzItemList());
			// 分入非寿险合同账单子表信息表次表
			blfzplanmainaction.fzXInsertList(dbmanager,
					accexcessoflossdto.getFzPlanMainDtoList());
			// 分入非寿险合同账单子表子表信息表次表
			blfzplandetaillaction.fzXInsertList(dbmanager,
					accexcessoflossdto.getFzPlanDetailDtoList());
			//组合费用与比例信息
			blfComRatioAction.insertAll(dbmanager, accexcessoflossdto.getFhXComRatioList());
			//附加费用信息
			blfhxriskrateaction.fzXInsertList(dbmanager,accexcessoflossdto.getFhXRiskRateList());
			// Every delete and its reinsert commit together; if any insert fails, the rollback
			// restores the rows deleted above.
			dbmanager.commitTransaction();
		} catch (Exception exception) {
			dbmanager.rollbackTransaction();
			throw exception;
		} finally {
			dbmanager.close();
		}
	}

	/**
	 * 生成业务号设置 AccNo
	 * @param accexcessoflossdto
	 * @param accNo
	 * @return
	 */
	public AccExcessOfLossDto setAccExcessOfLossDtoDto(
			AccExcessOfLossDto accexcessoflossdto, String accNo) {
		// Mutates the passed DTO and returns the same instance. Every list must be non-null, or
		// iterator() throws NullPointerException; an empty list is simply skipped.
		accexcessoflossdto.getFzAccDto().setAccNo(accNo);
		accexcessoflossdto.getFhxTreatyDto().setRefNo(accNo);
		// 分入非寿险合同账单子表信息项目表
		Collection fzItemDtoList = accexcessoflossdto.getFzItemList();
		Iterator iterator = fzItemDtoList.iterator();
		// This do-while with a break on !hasNext walks the list exactly as the for loops below do.
		do {
			if (!iterator.hasNext())
				break;
			FzItemDto fzitemdto = (FzItemDto) iterator.next();
			fzitemdto.setAccNo(accNo);
		} while (true);
		// 账单子表信息表次表
		Collection fzPlanMainDtoList = accexcessoflossdto.getFzPlanMainDtoList();
		for (iterator = fzPlanMainDtoList.iterator(); iterator.hasNext();) {
			FzPlanMainDto fzplanmaindto = (FzPlanMainDto) iterator.next();
			fzplanmaindto.setAccNo(accNo);
		}
		// 账单子表子表信息 表次信息
		Collection fzPlanDetailDtoList = accexcessoflossdto.getFzPlanDetailDtoList();
		for (iterator = fzPlanDetailDtoList.iterator(); iterator.hasNext();) {
			FzPlanDetailDto fzplandetaildto = (FzPlanDetailDto) iterator
					.next();
			fzplandetaildto.setAccNo(accNo);
		}
		
		// Risk-rate rows carry both keys, so they get AccNo here and TreatyNo from setTreatyNo.
		Collection fhXRiskRateDtoList = accexcessoflossdto.getFhXRiskRateList();
		for (iterator = fhXRiskRateDtoList.iterator(); iterator.hasNext();) {
			FhXRiskRateDto fhxriskratedto = (FhXRiskRateDto) iterator
					.next();
			fhxriskratedto.setAccNo(accNo);
		}
		return accexcessoflossdto;
	}

	/**
	 * 将合同号设置到各 DTO 中
	 * @param accexcessoflossdto
	 * @param treatyNo
	 * @return
	 */
	public AccExcessOfLossDto setTreatyNo(
			AccExcessOfLossDto accexcessoflossdto, String treatyNo) {
		// 设置合同主体信息
		accexcessoflossdto.getFhxTreatyDto().setTreatyCode(treatyNo);
		// The treaty DTO receives the number as TreatyCode, while the bill header receives it as
		// TreatyNo.
		accexcessoflossdto.getFzAccDto().setTreatyNo(treatyNo);
		// 比例分保再保险人手续费计算规则
		for (int i = 0; i < accexcessoflossdto.getFhXReinsList().size(); i++) {
			ArrayList list = (ArrayList) accexcessoflossdto.getFhXReinsList();
			FhXReinsDto fhxreinsdto = (FhXReinsDto) list.get(0);
			fhxreinsdto.setTreatyNo(treatyNo);
		}

		for (int i = 0; i < accexcessoflossdto.getFhXReinsList().size(); i++) {
			// Each child list is cast to ArrayList for indexed access, so a caller passing another
			// Collection type gets ClassCastException; a null list throws NullPointerException,
			// and an empty one skips the loop.
			ArrayList list = (ArrayList) accexcessoflossdto.getFhXReinsList();
			FhXReinsDto fhxreinsdto = (FhXReinsDto) list.get(i);
			fhxreinsdto.setTreatyNo(treatyNo);
		}

		//非比例分保份数信息
		for (int i = 0; i < accexcessoflossdto.getFhXFinalReinsList().size(); i++) {
			ArrayList list = (ArrayList) accexcessoflossdto.getFhXFinalReinsList();
			FhXFinalReinsDto fhxfinreinsdto = (FhXFinalReinsDto) list.get(i);
			fhxfinreinsdto.setTreatyNo(treatyNo);
		}
		//组合费用与比例信息
		for (int i = 0; i < accexcessoflossdto.getFhXComRatioList().size(); i++) {
			ArrayList list = (ArrayList) accexcessoflossdto.getFhXComRatioList();
			FhXComRatioDto fhxComRatioDto = (FhXComRatioDto) list.get(i);
			fhxComRatioDto.setTreatyNo(treatyNo);
		}
		
		//附加费用信息
		for (int i = 0; i < accexcessoflossdto.getFhXRiskRateList().size(); i++) {
			ArrayList list = (ArrayList) accexcessoflossdto.getFhXRiskRateList();
			FhXRiskRateDto fhxRiskRateDto = (FhXRiskRateDto) list.get(i);
			fhxRiskRateDto.setTreatyNo(treatyNo);
		}
		// Returns the same mutated instance, so a caller may ignore the return value.
		return accexcessoflossdto;
	}

	/**
	 * 结算合同账单并生成付款记录；账单已有付款记录时返回 false
	 * @param treatyNo
	 * @param accNo
	 * @param userCode
	 * @return
	 * @throws Exception
	 */
	public synchronized Boolean settleXTreaty(String treatyNo, String accNo, String userCode)
			throws Exception {
		// Copies a bill into payment records: one PrpJreinsFee header built from the bill header
		// and one PrpJreinsFeeItem per bill item. It then flags the bill settled, all within one
		// transaction.
		DBManager dbmanager = new DBManager();
		BLFzAccActionBase blFzQuotaXSettleAction = new BLFzAccActionBase();
		BLFzItemAction blFzQuotaXItemAction = new BLFzItemAction();
		BLFzPlanMainAction blFzQuotaXPlanMainAction = new BLFzPlanMainAction();
		BLFzPlanDetailAction blFzQuotaXPlanDetailAction = new BLFzPlanDetailAction();
		PrpJreinsFeeDto prpJreinsFeeDto = new PrpJreinsFeeDto();

		FzAccDto fzAccDto = null;
		Collection fzItemDtoList = null;
		Collection fzPlanMainDtoList = null;
		Collection fzPlanDetailDtolist = null;
		Collection prpJreinsFeeItemDtoList = new ArrayList();
		
		try {
			dbmanager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbmanager.beginTransaction();
			BLPrpJreinsFeeAction blPrpJreinsFeeAction=new BLPrpJreinsFeeAction();
			DBFhXTreaty dbFhXTreaty = new DBFhXTreaty(dbmanager);
			// The treaty's settle status is written first but persists only if commit is reached;
			// both the early false return and any exception roll it back.
			dbFhXTreaty.updateSettleStatus(treatyNo,userCode);

			/**
			 * 根据 "AccNo" 在 PRP_JREINS_FEE 操作记录中查询
			 * 
			 */
			String strConditions = " AccNo = '" + escapeSql(accNo) + "' ";
			// 得到总的记录数
			int count = blPrpJreinsFeeAction.getCount(dbmanager, strConditions);

			// 如果返回的记录数不为零
			if (count != 0) {
				// Any existing fee row for this AccNo means the bill already has payment records.
				// Rolling back undoes the status update above, and finally still closes the
				// connection after false is returned.
				dbmanager.rollbackTransaction();
				return false;
			}

			fzAccDto = blFzQuotaXSettleAction.findByPrimaryKey(dbmanager, accNo);
			fzItemDtoList = blFzQuotaXItemAction.fzXGetFzItemList(dbmanager, accNo);
			fzPlanMainDtoList = blFzQuotaXPlanMainAction.getFzPlanMainList(dbmanager, accNo);
			fzPlanDetailDtolist = blFzQuotaXPlanDetailAction.fzXGetPlanDetailList(dbmanager, accNo);

			// The single fee DTO created before the try is refilled on every pass. Every field
			// except PayNo comes from fzAccDto and is the same each time, so the inserted header
			// carries the last plan-main row's SerialNo as PayNo. With no plan-main rows, the DTO
			// is inserted without these fields set.
			Iterator itfzplanmain = fzPlanMainDtoList.iterator();
			while (itfzplanmain.hasNext()) {
				FzPlanMainDto fzPlanMainDto = (FzPlanMainDto) itfzplanmain.next();
				prpJreinsFeeDto.setAccNo(fzAccDto.getAccNo());
				prpJreinsFeeDto.setPayAccNo(fzAccDto.getAccNo());
				prpJreinsFeeDto.setPayNo(fzPlanMainDto.getSerialNo());
				prpJreinsFeeDto.setOptType(fzAccDto.getOptType());// 操作类型
				prpJreinsFeeDto.setAccType(fzAccDto.getAccType());// 账单类型

				prpJreinsFeeDto.setAccKind(fzAccDto.getAccKind());
				prpJreinsFeeDto.setComCode(fzAccDto.getComCode());
				prpJreinsFeeDto.setTreatyType("73");
				prpJreinsFeeDto.setTreatyNo(fzAccDto.getTreatyNo());
				prpJreinsFeeDto.setSectionNo(fzAccDto.getSectionNo());// 所属层次
				prpJreinsFeeDto.setTreatyName(fzAccDto.getTreatyName());// 合同名称
				prpJreinsFeeDto.setAccPeriod(fzAccDto.getAccPeriod());// 账单期次
				prpJreinsFeeDto.setReinsType(fzAccDto.getReinsType());// 分保类型
				prpJreinsFeeDto.setReinsCode(fzAccDto.getReinsCode());
				prpJreinsFeeDto.setReinsName(fzAccDto.getReinsName());
				prpJreinsFeeDto.setUwYear(fzAccDto.getUwYear());
				prpJreinsFeeDto.setClassCode(fzAccDto.getClassCode());// 险类代码
				prpJreinsFeeDto.setRiskCode(fzAccDto.getRiskCode());// 险种代码
				prpJreinsFeeDto.setCurrency1(fzAccDto.getCurrency());// 货币代码
				// 账单金额
				prpJreinsFeeDto.setPlanFee(fzAccDto.getBalance());
				
				prpJreinsFeeDto.setRemark(fzAccDto.getRemarks());
				prpJreinsFeeDto.setSepeFlag(fzAccDto.getSepeFlag());
				prpJreinsFeeDto.setMakeComCode(fzAccDto.getMakeComCode());
				prpJreinsFeeDto.setAccDate(fzAccDto.getAccDate());
				prpJreinsFeeDto.setCreaterCode(fzAccDto.getCreaterCode());
				
				DateTime d=new DateTime();
				prpJreinsFeeDto.setCreateDate(d.current());
				prpJreinsFeeDto.setBelongType(fzAccDto.getBelongType());
			}// end while
			Iterator itfzitem = fzItemDtoList.iterator();
			// Items and plan details are paired by position: the nth item takes the nth detail's
			// SerialNo, item code and value. The detail list must be at least as long as the item
			// list, or next() throws NoSuchElementException and everything rolls back; extra
			// detail rows are ignored.
			Iterator itfzplandetail = fzPlanDetailDtolist.iterator();
			while (itfzitem.hasNext()) {
				FzItemDto fzItemDto = (FzItemDto) itfzitem.next();
				FzPlanDetailDto fzPlanDetailDto = (FzPlanDetailDto) itfzplandetail.next();

				PrpJreinsFeeItemDto prpJreinsFeeItemDto = new PrpJreinsFeeItemDto();
				prpJreinsFeeItemDto.setAccNo(fzItemDto.getAccNo());
				// PayAccNo matches the fee header's PayAccNo, which ties each item row to that
				// header.
				prpJreinsFeeItemDto.setPayAccNo(fzAccDto.getAccNo());
				prpJreinsFeeItemDto.setPayNo(fzPlanDetailDto.getSerialNo());
				prpJreinsFeeItemDto.setItemNo(fzItemDto.getItemNo());// 项目序号
				prpJreinsFeeItemDto.setItemCode(fzPlanDetailDto.getItemCode());// 项目代码
				prpJreinsFeeItemDto.setItemRate(fzItemDto.getItemRate());// 分保比例
				prpJreinsFeeItemDto.setCurrency1(fzPlanDetailDto.getCurrency());// 货币代码
				prpJreinsFeeItemDto.setItemValue(fzPlanDetailDto.getItemValue());// 项目金额
				prpJreinsFeeItemDto.setItemFlag(fzPlanDetailDto.getItemFlag());// 标志位
				prpJreinsFeeItemDto.setFlag(fzPlanDetailDto.getFlag());// 标志位
				prpJreinsFeeItemDto.setRiskCode(fzPlanDetailDto.getRiskCode());
				prpJreinsFeeItemDto.setBusinessType1(fzPlanDetailDto
						.getBusinessType1());// 业务类型
				prpJreinsFeeItemDto.setPolicyType(fzPlanDetailDto.getPolicyType());// 保单类型

				prpJreinsFeeItemDtoList.add(prpJreinsFeeItemDto);

			}// end while

			// 存入付款表
			DBPrpJreinsFee dbprpjreinsfee = new DBPrpJreinsFee(dbmanager);
			// The header is written before its items, both on the same connection and transaction.
			dbprpjreinsfee.insert(prpJreinsFeeDto);
			// 将子表存入付款子表
			DBPrpJreinsFeeItem dbprpjreinsfeeitem = new DBPrpJreinsFeeItem(dbmanager);
			dbprpjreinsfeeitem.fzXInsertAll(prpJreinsFeeItemDtoList);
			// 账单被结算后设置该账单的结算标志
			BLFzAccAction blFzAccAction = new BLFzAccAction();
			// The settle flag is set last, in the same transaction, so a bill is never flagged
			// without its fee rows being committed too.
			blFzAccAction.setSettleFlagFacOfLoss(accNo,dbmanager);
			dbmanager.commitTransaction();

		} catch (Exception exception) {
			dbmanager.rollbackTransaction();
			throw exception;
		} finally {
			dbmanager.close();
		}
		// Reached only after a successful commit; any exception skips this line and propagates
		// instead.
		return true;
	}

	/**
	 * Removes a bill by accNo in one transaction: plan details, plan mains and items first, the
	 * header last. Treaty rows and any fee rows are left in place.
	 */
	public synchronized void deleteAcc(String accNo)
			throws Exception {
		DBManager dbmanager = new DBManager();
		BLFzAccAction blfzacction = new BLFzAccAction();
		BLFzItemAction blfzitemaction = new BLFzItemAction();
		BLFzPlanMainAction blfzplanmainaction = new BLFzPlanMainAction();
		BLFzPlanDetailAction blfzplandetaillaction = new BLFzPlanDetailAction();
		try {
			dbmanager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbmanager.beginTransaction();
			blfzplandetaillaction.deleteList(dbmanager, accNo);
			blfzplanmainaction.deleteList(dbmanager, accNo);
			// 项目表
			blfzitemaction.deleteList(dbmanager, accNo);
			blfzacction.delete(dbmanager, accNo);
			dbmanager.commitTransaction();
		} catch (Exception exception) {
			dbmanager.rollbackTransaction();
			throw exception;
		} finally {
			dbmanager.close();
		}
	}

	// 转义单引号，防止拼接条件时 SQL 注入
	private static String escapeSql(String value) {
		// Doubles each single quote, so A'B becomes A''B inside a quoted literal. A null value
		// returns null, which the callers' string concatenation writes as the text null.
		return value == null ? null : value.replace("'", "''");
	}

}
