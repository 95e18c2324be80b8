package com.sylarix.reins.out.bl.facade;

import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.common.dto.domain.FzItemDto;
import com.sylarix.reins.common.dto.domain.FzPlanDetailDto;
import com.sylarix.reins.common.dto.domain.FzPlanMainDto;
import com.sylarix.reins.out.bl.action.domain.BLFhXTreatyAction;
import com.sylarix.reins.out.bl.action.domain.BLFzAccAction;
import com.sylarix.reins.out.bl.action.domain.BLFzItemAction;
import com.sylarix.reins.out.bl.action.domain.BLFzPlanDetailAction;
import com.sylarix.reins.out.bl.action.domain.BLFzPlanMainAction;
import com.sylarix.reins.out.bl.action.domain.BLFzReinsItemAction;
import com.sylarix.reins.out.dto.domain.FhXTreatyDto;
import com.sylarix.reins.out.dto.domain.FzReinsAccDto;
import com.sylarix.reins.out.dto.domain.FzReinsItemDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFzReinsAcc;
import com.sylarix.reins.payment.bl.action.domain.BLPrpJreinsFeeAction;
import com.sylarix.reins.payment.dto.domain.PrpJreinsFeeDto;
import com.sylarix.reins.payment.dto.domain.PrpJreinsFeeItemDto;
import com.sylarix.reins.payment.dto.domain.PrpJreinsSubFeeDto;
import com.sylarix.reins.payment.dto.domain.PrpJreinsSubFeeItemDto;
import com.sylarix.reins.payment.resource.dtofactory.domain.DBPrpJreinsFee;
import com.sylarix.reins.payment.resource.dtofactory.domain.DBPrpJreinsFeeItem;
import com.sylarix.reins.payment.resource.dtofactory.domain.DBPrpJreinsSubFee;
import com.sylarix.reins.payment.resource.dtofactory.domain.DBPrpJreinsSubFeeItem;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Facade that turns one account's plan and item data into payment fee, sub-fee and item rows, all
 * within one database transaction.
 */
public class BLFhXTreatyAllFacade {

	/**
	 * Settles an account: copies fee, sub-fee and item data for the account
	 * into the payment tables inside one transaction. Returns false when fee
	 * records for the account already exist.
	 */
	public Boolean settleAcc(String accNo, String userCode, String comCode) throws Exception {

		DBManager dbManager = new DBManager();

		BLFhXTreatyAllShareFacade blFhXTreatyAllShareFacade = new BLFhXTreatyAllShareFacade();

		BLFhXTreatyAction blFhXTreatyAction = new BLFhXTreatyAction();
		BLFzAccAction blFzAcctionBase = new BLFzAccAction();
		BLFzItemAction blFzItemAction = new BLFzItemAction();
		BLFzPlanMainAction blFzPlanMainAction = new BLFzPlanMainAction();
		BLFzPlanDetailAction blFzPlanDetailAction = new BLFzPlanDetailAction();
		BLPrpJreinsFeeAction blPrpJreinsFee = new BLPrpJreinsFeeAction();

		PrpJreinsFeeDto prpJreinsFeeDto = new PrpJreinsFeeDto();

		FzAccDto fzAccDto = null;

		FzReinsAccDto fzReinsAccDto = null;

		Collection fzItemDtoList = null;
		Collection fzPlanMainDtoList = null;
		Collection fzPlanDetailDtoList = null;
		Collection prpJreinsFeeItemList = new ArrayList();
		Collection prpJreinsSubFeeList = new ArrayList();
		Collection prpJreinsSubFeeItemList = new ArrayList();
		Collection fzReinsAccDtoList = new ArrayList();
		Collection fzReinsItemDtoList = new ArrayList();

		try {
			//开启数据库
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();

			// 拼入SQL条件前转义单引号
			String safeAccNo = accNo == null ? null : accNo.replace("'", "''");
			// Built once and reused for the count check and the reins-account query, so both see
			// the same escaped account number.
			String strConditions = " AccNo = '" + safeAccNo + "' ";
			int count = blPrpJreinsFee.getCount(dbManager, strConditions);

			// Any existing fee row for the account means it has already been settled. The method
			// then returns false without writing anything, and the finally block still closes the
			// connection.
			if (count != 0) {
				return false;
			}

			fzAccDto = blFzAcctionBase.findByPrimaryKey(dbManager, accNo);
			fzItemDtoList = blFzItemAction.fzXGetFzItemList(dbManager, accNo);
			fzPlanMainDtoList = blFzPlanMainAction.getFzPlanMainList(dbManager, accNo);
			fzPlanDetailDtoList = blFzPlanDetailAction.fzXGetPlanDetailList(dbManager, accNo);

			FhXTreatyDto fhXTreatyDto = blFhXTreatyAction.findByPrimaryKey(dbManager, fzAccDto.getTreatyNo());

			String dataFlag = fhXTreatyDto.getDataFlag();

			// A single fee DTO is reused, so every pass overwrites the same fields and only one
			// fee row is written at the end. PayNo ends up as the SerialNo of the last plan-main
			// record. With no plan-main records, the fee row is still inserted with none of these
			// fields set.
			Iterator itfzplanmain = fzPlanMainDtoList.iterator();
			while (itfzplanmain.hasNext()) {
				FzPlanMainDto fzPlanMainDto = (FzPlanMainDto) itfzplanmain.next();
				prpJreinsFeeDto.setAccNo(fzAccDto.getAccNo());
				prpJreinsFeeDto.setPayAccNo(fzAccDto.getAccNo());
				prpJreinsFeeDto.setPayNo(fzPlanMainDto.getSerialNo());
				prpJreinsFeeDto.setOptType(fzAccDto.getOptType());
				prpJreinsFeeDto.setAccType(fzAccDto.getAccType());
				prpJreinsFeeDto.setAccKind(fzAccDto.getAccKind());
				prpJreinsFeeDto.setComCode(fzAccDto.getComCode());
				prpJreinsFeeDto.setTreatyType(fhXTreatyDto.getTreatyType());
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
				prpJreinsFeeDto.setMakeComCode(comCode);
				prpJreinsFeeDto.setAccDate(fzAccDto.getAccDate());
				prpJreinsFeeDto.setCreaterCode(userCode);
				// The create time is taken on each pass, so the fee row keeps the timestamp from
				// the last plan-main record.
				DateTime createDate = new DateTime();
				prpJreinsFeeDto.setCreateDate(createDate.current());
				prpJreinsFeeDto.setBelongType(fzAccDto.getBelongType());

				// With dataFlag "0", one sub-fee row is built per plan-main record from the
				// account itself. PayNo is fixed at 1, and the sub-fee carries the BusinessType1
				// and FReins fields that the fee row does not.
				if ("0".equals(dataFlag)) {
					PrpJreinsSubFeeDto prpJreinsSubFeeDto = new PrpJreinsSubFeeDto();
					prpJreinsSubFeeDto.setReinsAccNo(fzAccDto.getAccNo());
					prpJreinsSubFeeDto.setAccNo(fzAccDto.getAccNo());
					prpJreinsSubFeeDto.setPayAccNo(fzAccDto.getAccNo());
					prpJreinsSubFeeDto.setPayNo(1);
					prpJreinsSubFeeDto.setOptType(fzAccDto.getOptType());
					prpJreinsSubFeeDto.setAccType(fzAccDto.getAccType());
					prpJreinsSubFeeDto.setAccKind(fzAccDto.getAccKind());
					prpJreinsSubFeeDto.setComCode(fzAccDto.getComCode());
					prpJreinsSubFeeDto.setTreatyType(fhXTreatyDto.getTreatyType());
					prpJreinsSubFeeDto.setTreatyNo(fzAccDto.getTreatyNo());
					prpJreinsSubFeeDto.setSectionNo(fzAccDto.getSectionNo());
					prpJreinsSubFeeDto.setTreatyName(fzAccDto.getTreatyName());
					prpJreinsSubFeeDto.setAccPeriod(fzAccDto.getAccPeriod());
					prpJreinsSubFeeDto.setReinsType(fzAccDto.getReinsType());
					prpJreinsSubFeeDto.setReinsCode(fzAccDto.getReinsCode());
					prpJreinsSubFeeDto.setReinsName(fzAccDto.getReinsName());
					prpJreinsSubFeeDto.setUwYear(fzAccDto.getUwYear());
					prpJreinsSubFeeDto.setClassCode(fzAccDto.getClassCode());
					prpJreinsSubFeeDto.setRiskCode(fzAccDto.getRiskCode());
					prpJreinsSubFeeDto.setCurrency1(fzAccDto.getCurrency());
					prpJreinsSubFeeDto.setPlanFee(fzAccDto.getBalance());
					prpJreinsSubFeeDto.setRemark(fzAccDto.getRemarks());
					prpJreinsSubFeeDto.setSepeFlag(fzAccDto.getSepeFlag());
					prpJreinsSubFeeDto.setMakeComCode(comCode);
					prpJreinsSubFeeDto.setAccDate(fzAccDto.getAccDate());
					prpJreinsSubFeeDto.setCreaterCode(userCode);
					DateTime createDateSub = new DateTime();
					prpJreinsSubFeeDto.setCreateDate(createDateSub.current());
					prpJreinsSubFeeDto.setBelongType(fzAccDto.getBelongType());
					prpJreinsSubFeeDto.setBusinessType1(fzAccDto.getBusinessType1());
					prpJreinsSubFeeDto.setFReinsCode(fzAccDto.getFReinsCode());
					prpJreinsSubFeeDto.setFReinsName(fzAccDto.getFReinsName());
					prpJreinsSubFeeList.add(prpJreinsSubFeeDto);
				}

			}

			Iterator itfzitem = fzItemDtoList.iterator();
			Iterator itfzplandetail = fzPlanDetailDtoList.iterator();
			while (itfzitem.hasNext()) {

				FzItemDto fzItemDto = (FzItemDto) itfzitem.next();
				// Items and plan details are paired by position, so both lists must come back in
				// matching order. A plan-detail list shorter than the item list makes next() throw
				// NoSuchElementException, which rolls back the whole settlement. Extra plan-detail
				// records are ignored.
				FzPlanDetailDto fzPlanDetailDto = (FzPlanDetailDto) itfzplandetail.next();
				PrpJreinsFeeItemDto prpJreinsFeeItemDto = new PrpJreinsFeeItemDto();
				prpJreinsFeeItemDto.setAccNo(fzItemDto.getAccNo());
				prpJreinsFeeItemDto.setPayAccNo(fzAccDto.getAccNo());
				prpJreinsFeeItemDto.setPayNo(fzPlanDetailDto.getSerialNo());
				prpJreinsFeeItemDto.setItemNo(fzItemDto.getItemNo());
				prpJreinsFeeItemDto.setItemCode(fzPlanDetailDto.getItemCode());
				prpJreinsFeeItemDto.setItemRate(fzItemDto.getItemRate());
				prpJreinsFeeItemDto.setCurrency1(fzPlanDetailDto.getCurrency());
				prpJreinsFeeItemDto.setItemValue(fzPlanDetailDto.getItemValue());
				prpJreinsFeeItemDto.setItemFlag(fzPlanDetailDto.getItemFlag());
				prpJreinsFeeItemDto.setFlag(fzPlanDetailDto.getFlag());
				prpJreinsFeeItemDto.setRiskCode(fzPlanDetailDto.getRiskCode());
				prpJreinsFeeItemDto.setBusinessType1(fzPlanDetailDto.getBusinessType1());
				prpJreinsFeeItemDto.setPolicyType(fzPlanDetailDto.getPolicyType());

				prpJreinsFeeItemList.add(prpJreinsFeeItemDto);
				// Sub-fee items take their account numbers from the plan detail, while the rate
				// still comes from the paired item.
				if ("0".equals(dataFlag)) {
					PrpJreinsSubFeeItemDto prpJreinsSubFeeItemDto = new PrpJreinsSubFeeItemDto();
					prpJreinsSubFeeItemDto.setReinsAccNo(fzPlanDetailDto.getAccNo());
					prpJreinsSubFeeItemDto.setAccNo(fzPlanDetailDto.getAccNo());
					prpJreinsSubFeeItemDto.setPayAccNo(fzPlanDetailDto.getAccNo());
					prpJreinsSubFeeItemDto.setPayNo(fzPlanDetailDto.getSerialNo());
					prpJreinsSubFeeItemDto.setItemNo(fzPlanDetailDto.getItemNo());
					prpJreinsSubFeeItemDto.setItemCode(fzPlanDetailDto.getItemCode());
					prpJreinsSubFeeItemDto.setItemRate(fzItemDto.getItemRate());
					prpJreinsSubFeeItemDto.setCurrency1(fzPlanDetailDto.getCurrency());
					prpJreinsSubFeeItemDto.setItemValue(fzPlanDetailDto.getItemValue());
					prpJreinsSubFeeItemDto.setItemFlag(fzPlanDetailDto.getItemFlag());
					prpJreinsSubFeeItemDto.setFlag(fzPlanDetailDto.getFlag());
					prpJreinsSubFeeItemDto.setItemName(fzPlanDetailDto.getItemName());
					prpJreinsSubFeeItemDto.setRiskCode(fzPlanDetailDto.getRiskCode());
					prpJreinsSubFeeItemDto.setBusinessType1(fzPlanDetailDto.getBusinessType1());
					prpJreinsSubFeeItemDto.setPolicyType(fzPlanDetailDto.getPolicyType());

					prpJreinsSubFeeItemList.add(prpJreinsSubFeeItemDto);
				}
			}

			// With dataFlag "1", sub-fee and sub-fee-item rows come from the reins-account and
			// reins-item tables instead of the plan data. Any other dataFlag value produces only
			// the fee row and fee items.
			if ("1".equals(dataFlag)) {
				DBFzReinsAcc dbFzReinsAcc = new DBFzReinsAcc(dbManager);
				// This reuses the escaped AccNo condition built earlier and adds a filter so only
				// reins-account rows whose flag starts with '0' are copied.
				fzReinsAccDtoList = dbFzReinsAcc.findByConditions(strConditions + " AND substr(flag,1,1)= '0'");

				Iterator itfzReinsacc = fzReinsAccDtoList.iterator();

				while (itfzReinsacc.hasNext()) {
					fzReinsAccDto = (FzReinsAccDto) itfzReinsacc.next();

					PrpJreinsSubFeeDto prpJreinsSubFeeDto = new PrpJreinsSubFeeDto();
					prpJreinsSubFeeDto.setReinsAccNo(fzReinsAccDto.getReinsAccNo());
					prpJreinsSubFeeDto.setAccNo(fzReinsAccDto.getAccNo());
					prpJreinsSubFeeDto.setPayAccNo(fzReinsAccDto.getPayAccNo());
					prpJreinsSubFeeDto.setPayNo(1);
					prpJreinsSubFeeDto.setOptType(fzReinsAccDto.getOptType());
					prpJreinsSubFeeDto.setAccType(fzReinsAccDto.getAccType());
					prpJreinsSubFeeDto.setAccKind(fzReinsAccDto.getAccKind());
					prpJreinsSubFeeDto.setComCode(fzReinsAccDto.getComCode());
					prpJreinsSubFeeDto.setTreatyType(fhXTreatyDto.getTreatyType());
					prpJreinsSubFeeDto.setTreatyNo(fzReinsAccDto.getTreatyNo());
					prpJreinsSubFeeDto.setSectionNo(fzReinsAccDto.getSectionNo());
					prpJreinsSubFeeDto.setTreatyName(fzReinsAccDto.getTreatyName());
					prpJreinsSubFeeDto.setAccPeriod(fzReinsAccDto.getAccPeriod());
					prpJreinsSubFeeDto.setReinsType(fzReinsAccDto.getReinsType());
					prpJreinsSubFeeDto.setReinsCode(fzReinsAccDto.getReinsCode());
					prpJreinsSubFeeDto.setReinsName(fzReinsAccDto.getReinsName());
					prpJreinsSubFeeDto.setUwYear(fzReinsAccDto.getUwYear());
					prpJreinsSubFeeDto.setClassCode(fzReinsAccDto.getClassCode());
					prpJreinsSubFeeDto.setRiskCode(fzReinsAccDto.getRiskCode());
					prpJreinsSubFeeDto.setCurrency1(fzReinsAccDto.getCurrency());
					prpJreinsSubFeeDto.setPlanFee(fzReinsAccDto.getBalance());
					prpJreinsSubFeeDto.setRemark(fzReinsAccDto.getRemarks());
					prpJreinsSubFeeDto.setSepeFlag(fzReinsAccDto.getSepeFlag());
					prpJreinsSubFeeDto.setMakeComCode(comCode);
					prpJreinsSubFeeDto.setAccDate(fzReinsAccDto.getAccDate());
					prpJreinsSubFeeDto.setCreaterCode(userCode);
					DateTime createDateSub = new DateTime();
					prpJreinsSubFeeDto.setCreateDate(createDateSub.current());
					prpJreinsSubFeeDto.setBelongType(fzReinsAccDto.getBelongType());
					prpJreinsSubFeeDto.setBusinessType1(fzReinsAccDto.getBusinessType1());
					prpJreinsSubFeeDto.setFReinsCode(fzReinsAccDto.getFReinsCode());
					prpJreinsSubFeeDto.setFReinsName(fzReinsAccDto.getFReinsName());
					prpJreinsSubFeeList.add(prpJreinsSubFeeDto);

				}
				//回写费用条目
				boolean itemFlag = false;
				// This replaces the earlier condition. The alias a. must match the table alias
				// used inside getItemInfoCP, and the first flag character must be '0' just as in
				// the account query above.
				strConditions = " a.AccNo = '" + safeAccNo + "'  AND substr(a.flag,1,1)= '0' ";
				BLFzReinsItemAction blFzReinsItemAction = new BLFzReinsItemAction();
				fzReinsItemDtoList = blFzReinsItemAction.getItemInfoCP(strConditions, dbManager);
				Iterator itfzReinsItemacc = fzReinsItemDtoList.iterator();
				while (itfzReinsItemacc.hasNext()) {
					FzReinsItemDto fzReinsItemDto = (FzReinsItemDto) itfzReinsItemacc.next();
					itemFlag = false;
					Iterator iterator = prpJreinsFeeItemList.iterator();
					PrpJreinsFeeItemDto prpJreinsFeeItemDto = null;
					while (iterator.hasNext()) {
						prpJreinsFeeItemDto = (PrpJreinsFeeItemDto) iterator.next();
						itemFlag = true;
					}

					itemFlag = false;
					if (itemFlag != false) {
						PrpJreinsFeeItemDto prpJreinsFeeItemDto1 = new PrpJreinsFeeItemDto();
						prpJreinsFeeItemDto1.setAccNo(fzReinsItemDto.getAccNo());
						prpJreinsFeeItemDto1.setPayAccNo(fzReinsItemDto.getAccNo());
						prpJreinsFeeItemDto1.setPayNo(1);
						prpJreinsFeeItemDto1.setItemNo(fzReinsItemDto.getItemNo());
						prpJreinsFeeItemDto1.setItemCode(fzReinsItemDto.getItemCode());
						prpJreinsFeeItemDto1.setItemRate(fzReinsItemDto.getItemRate());
						prpJreinsFeeItemDto1.setCurrency1(fzReinsItemDto.getCurrency());
						prpJreinsFeeItemDto1.setItemValue(fzReinsItemDto.getItemValue());
						prpJreinsFeeItemDto1.setItemFlag(fzReinsItemDto.getItemFlag());
						prpJreinsFeeItemDto1.setFlag(fzReinsItemDto.getFlag());
						prpJreinsFeeItemDto1.setRiskCode(fzReinsItemDto.getRiskCode());
						prpJreinsFeeItemDto1.setBusinessType1(fzReinsItemDto.getBusinessType1());
						prpJreinsFeeItemDto1.setPolicyType(fzReinsItemDto.getPolicyType());
						prpJreinsFeeItemList.add(prpJreinsFeeItemDto1);
					}
					// Each reins item yields exactly one sub-fee item, with PayNo fixed at 1 to
					// match the sub-fee rows built above.
					PrpJreinsSubFeeItemDto prpJreinsSubFeeItemDto = new PrpJreinsSubFeeItemDto();
					prpJreinsSubFeeItemDto.setReinsAccNo(fzReinsItemDto.getReinsAccNo());
					prpJreinsSubFeeItemDto.setAccNo(fzReinsItemDto.getAccNo());
					prpJreinsSubFeeItemDto.setPayAccNo(fzReinsItemDto.getPayAccNo());
					prpJreinsSubFeeItemDto.setPayNo(1);
					prpJreinsSubFeeItemDto.setItemNo(fzReinsItemDto.getItemNo());
					prpJreinsSubFeeItemDto.setItemCode(fzReinsItemDto.getItemCode());
					prpJreinsSubFeeItemDto.setItemRate(fzReinsItemDto.getItemRate());
					prpJreinsSubFeeItemDto.setCurrency1(fzReinsItemDto.getCurrency());
					prpJreinsSubFeeItemDto.setItemValue(fzReinsItemDto.getItemValue());
					prpJreinsSubFeeItemDto.setItemFlag(fzReinsItemDto.getItemFlag());
					prpJreinsSubFeeItemDto.setFlag(fzReinsItemDto.getFlag());
					prpJreinsSubFeeItemDto.setItemName(fzReinsItemDto.getItemName());
					prpJreinsSubFeeItemDto.setRiskCode(fzReinsItemDto.getRiskCode());
					prpJreinsSubFeeItemDto.setBusinessType1(fzReinsItemDto.getBusinessType1());
					prpJreinsSubFeeItemDto.setPolicyType(fzReinsItemDto.getPolicyType());
					prpJreinsSubFeeItemList.add(prpJreinsSubFeeItemDto);
				}
			}
			// All four inserts and the flag update below share one DBManager. They commit together
			// at the end or roll back together on any exception. Empty lists are passed to the
			// insert methods unchanged.
			DBPrpJreinsFee dbPrpJreinsFee = new DBPrpJreinsFee(dbManager);
			dbPrpJreinsFee.insert(prpJreinsFeeDto);
			DBPrpJreinsFeeItem dbPrpJreinsFeeItem = new DBPrpJreinsFeeItem(dbManager);
			dbPrpJreinsFeeItem.fzXInsertAll(prpJreinsFeeItemList);

			DBPrpJreinsSubFee dbPrpJreinsSubFee = new DBPrpJreinsSubFee(dbManager);
			dbPrpJreinsSubFee.insertAll(prpJreinsSubFeeList);
			DBPrpJreinsSubFeeItem dbPrpJreinsSubFeeItem = new DBPrpJreinsSubFeeItem(dbManager);
			dbPrpJreinsSubFeeItem.insertAll(prpJreinsSubFeeItemList);
			BLFzAccAction blFzAccAction = new BLFzAccAction();
			// This runs on the same DBManager, so its update lands in the settlement transaction.
			blFzAccAction.setSettleFlagFacOfLoss(accNo, dbManager);

			// The tenth character of the account flag is read directly. A flag shorter than ten
			// characters throws StringIndexOutOfBoundsException, and a null flag throws
			// NullPointerException. Either one rolls back everything inserted above.
			String flag = fzAccDto.getFlag();
			//flag第10位为4
			if ("4".equals(flag.substring(9, 10))) {
				//账期为C时进行分摊结算
				if ("C".equals(fzAccDto.getAccPeriod())) {
					// Share settlement receives the open DBManager, so any failure there also
					// undoes the inserts made in this method. It runs only when both the flag
					// character and the period "C" match.
					blFhXTreatyAllShareFacade.settleAccShare(accNo, fzAccDto.getTreatyNo(), "", userCode,
							comCode, "C", dbManager);
				}
			}
			dbManager.commitTransaction();
		} catch (Exception e) {
			dbManager.rollbackTransaction();
			throw e;
		} finally {
			// This always runs, including on the early return false path, so the connection is
			// released in every case.
			dbManager.close();
		}
		return true;
	}

}
