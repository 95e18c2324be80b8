/*
 * Handles a reinsurance endorsement as one unit. An EndorDto holds the endorsement header and its
 * item, total, coinsurance, clause and plane lists, and a PolicyDto holds the matching
 * contract-side records. Each operation splits that pair into its parts, hands each part to its
 * own BLFpo*Action or to the DBEndor and DBPolicy data factories, and then puts the result back
 * together. genEndor derives an endorsement by comparing a changed policy with the original, and
 * backWard rebuilds the earlier policy from an endorsement. dataSettle and policyToEndor work on
 * the objects passed in rather than building new ones. checkDel holds the deletion rules, while
 * delete itself performs no checks.
 */
package com.sylarix.reins.out.bl.action.custom;

import com.sylarix.reins.out.bl.action.domain.BLFpoClauseAction;
import com.sylarix.reins.out.bl.action.domain.BLFpoCoinsAction;
import com.sylarix.reins.out.bl.action.domain.BLFpoEndorAction;
import com.sylarix.reins.out.bl.action.domain.BLFpoItemAction;
import com.sylarix.reins.out.bl.action.domain.BLFpoPlaneAction;
import com.sylarix.reins.out.bl.action.domain.BLFpoTotAction;
import com.sylarix.reins.out.dto.custom.EndorDto;
import com.sylarix.reins.out.dto.custom.PolicyDto;
import com.sylarix.reins.out.dto.domain.FcoPolicyDto;
import com.sylarix.reins.out.dto.domain.FpoEndorDto;
import com.sylarix.reins.out.resource.dtofactory.custom.DBEndor;
import com.sylarix.reins.out.resource.dtofactory.custom.DBPolicy;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFloPay;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFpoEndor;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * This Class is Endor Transaction Action Type of All Contracts
 */
public class BLEndorAction {
	/**
	 * This Method is findByPrimaryKey Endor Message
	 * 
	 * @Param String endorNo
	 * @Param DBManager dbManager
	 * @Return Object EndorDto
	 */
	public EndorDto findByPrimaryKey(String endorNo, DBManager dbManager)
			throws SQLException, Exception {
		// Loads the whole endorsement, header and child lists, through DBEndor; findByConditions
		// reuses this for every header it finds.
		return new DBEndor().findByPrimaryKey(endorNo, dbManager);
	}

	/**
	 * This Method is Delete a Endor Message
	 * 
	 * @Param String endorNo
	 * @Param DBManager dbManager
	 */
	public void delete(String endorNo, DBManager dbManager) throws SQLException,
			Exception {
		// Removes the endorsement through DBEndor without running any of the rules in checkDel.
		new DBEndor().delete(endorNo, dbManager);
	}

	/**
	 * This Method is check before Delete a Endor Message
	 * 
	 * @Param String endorNo
	 * @Param DBManager dbManager
	 */
	public void checkDel(String endorNo, DBManager dbManager)
			throws UserException, SQLException, Exception {
		int count = 0;
		// The header supplies the notice number, update time, flag and post flag that the three
		// rejection rules below test; a null result fails on the next line.
		FpoEndorDto fpoEndorDto = new DBFpoEndor(dbManager)
				.findByPrimaryKey(endorNo);
		String noticeNo = fpoEndorDto.getNoticeNo();
		// 取出再保合同的最后一起理赔登记业务的登记日期
		String updateDTime = fpoEndorDto.getUpdateDTime();
		// 取出结算日期大于等于（不等于）这个日期的结算业务笔数
		String conditions = " noticeNo = '" + quoteLiteral(noticeNo)
				+ "' AND updateDTime > '" + quoteLiteral(updateDTime) + "'";
		// The rules run in order: flag, then post flag, then the settlement count, so the first
		// one that fails decides which error code the caller sees (-5001, -5002 or -5003). flag
		// must be at least six characters long, because its sixth character is read with
		// substring(5, 6) and a shorter value throws StringIndexOutOfBoundsException.
		String flag = fpoEndorDto.getFlag();
		// 判断比例合约类型分保合约批单申请表数据是否在账单业务确认表中已存在,是则不能删除
		if (flag.substring(5, 6).equals("1")) {// 若比例合约申请批单登记时已在账单确认表生成相应账单,则一律不能删除
			throw new UserException(-98, -5001, this.getClass().getName()
					+ ".checkDel(" + endorNo + ")");
		}
		// equals is called on the returned post flag, so a null post flag throws
		// NullPointerException rather than allowing deletion.
		if (fpoEndorDto.getPostFlag().equals("1")) { // 状态为“1'则不允许更改或删除
			throw new UserException(-98, -5002, this.getClass().getName()
					+ ".checkDel(" + endorNo + ")");
		}
		// 判断登记日期是否在结算日期前-》判断是否已经修改过
		count = new DBFloPay(dbManager).getCount(conditions);
		// Even one matching pay record blocks deletion. Example: an endorsement last updated at
		// time T, with one pay record on the same notice updated after T, gives a count of 1 and
		// error -5003.
		if (count > 0) {
			throw new UserException(-98, -5003, this.getClass().getName()
					+ ".checkDel(" + endorNo + ")");
		}
	}

	/**
	 * Doubles single quotes so the value can stand inside a SQL string literal
	 */
	private static String quoteLiteral(String value) {
		// Null passes through unchanged, so concatenating it into the conditions string puts the
		// text null between the quotes.
		if (value == null) {
			return null;
		}
		// Example: O'Neil becomes O''Neil, which SQL reads back as O'Neil inside a quoted literal.
		return value.replace("'", "''");
	}

	/**
	 * This Method is backWard Endor to Policy
	 * 
	 * @Param EndorDto endorDto, PolicyDto policyDto
	 * @Return Object PolicyDto
	 */
	public PolicyDto backWard(EndorDto endorDto, PolicyDto policyDto)
			throws SQLException, Exception {
		BLFpoEndorAction blFpoEndorAction = new BLFpoEndorAction();
		BLFpoItemAction blFpoItemAction = new BLFpoItemAction();
		BLFpoTotAction blFpoTotAction = new BLFpoTotAction();
		BLFpoCoinsAction blFpoCoinsAction = new BLFpoCoinsAction();
		BLFpoClauseAction blFpoClauseAction = new BLFpoClauseAction();
		Collection fpoItemDtoList = new ArrayList(), fcoItemDtoList = new ArrayList(), fpoTotDtoList = new ArrayList(), fcoTotDtoList = new ArrayList(), fpoCoinsDtoList = new ArrayList(), fcoCoinsDtoList = new ArrayList(), fpoClauseDtoList = new ArrayList(), fcoClauseDtoList = new ArrayList();
		Collection fcoItemDtoList1 = new ArrayList(), fcoTotDtoList1 = new ArrayList(), fcoCoinsDtoList1 = new ArrayList(), fcoClauseDtoList1 = new ArrayList();
		PolicyDto policyNewDto = new PolicyDto();
		FpoEndorDto fpoEndorDto = endorDto.getFpoEndorDto();
		FcoPolicyDto fcoPolicyDto = policyDto.getFcoPolicyDto();
		FcoPolicyDto fcoPolicyDto1 = new FcoPolicyDto();
		// The header is always reversed, whatever the child lists hold, and the result becomes the
		// main record of a new PolicyDto.
		fcoPolicyDto1 = blFpoEndorAction.backWard(fpoEndorDto, fcoPolicyDto);
		policyNewDto.setFcoPolicyDto(fcoPolicyDto1);
		fpoItemDtoList = endorDto.getFpoItemDtoList();
		// A child list is reversed only when the endorsement has entries of that kind. With an
		// empty list, the policy's existing list object is reused as is, so the input and the
		// returned PolicyDto share it. A null list from the endorsement throws
		// NullPointerException here.
		if (fpoItemDtoList.size() > 0) {
			fcoItemDtoList = policyDto.getFcoItemDtoList();
			fcoItemDtoList1 = blFpoItemAction.backWard(fpoItemDtoList,
					fcoItemDtoList);
			policyNewDto.setFcoItemDtoList(fcoItemDtoList1);
		} else {
			policyNewDto.setFcoItemDtoList(policyDto.getFcoItemDtoList());
		}
		fpoTotDtoList = endorDto.getFpoTotDtoList();
		// Totals, coinsurance and clauses below follow the same rule as items: reverse when the
		// endorsement has entries, otherwise reuse the policy's list.
		if (fpoTotDtoList.size() > 0) {
			fcoTotDtoList = policyDto.getFcoTotDtoList();
			fcoTotDtoList1 = blFpoTotAction.backWard(fpoTotDtoList,
					fcoTotDtoList);
			policyNewDto.setFcoTotDtoList(fcoTotDtoList1);
		} else {
			policyNewDto.setFcoTotDtoList(policyDto.getFcoTotDtoList());
		}
		fpoCoinsDtoList = endorDto.getFpoCoinsDtoList();
		if (fpoCoinsDtoList.size() > 0) {
			fcoCoinsDtoList = policyDto.getFcoCoinsDtoList();
			fcoCoinsDtoList1 = blFpoCoinsAction.backWard(fpoCoinsDtoList,
					fcoCoinsDtoList);
			policyNewDto.setFcoCoinsDtoList(fcoCoinsDtoList1);
		} else {
			policyNewDto.setFcoCoinsDtoList(policyDto.getFcoCoinsDtoList());
		}
		fpoClauseDtoList = endorDto.getFpoClauseDtoList();
		if (fpoClauseDtoList.size() > 0) {
			fcoClauseDtoList = policyDto.getFcoClauseDtoList();
			fcoClauseDtoList1 = blFpoClauseAction.backWard(fpoClauseDtoList,
					fcoClauseDtoList);
			policyNewDto.setFcoClauseDtoList(fcoClauseDtoList1);
		} else {
			policyNewDto.setFcoClauseDtoList(policyDto.getFcoClauseDtoList());
		}
		return policyNewDto;
	}

	/**
	 * This Method is Data Settle from Endor to Policy
	 * 
	 * @Param EndorDto endorDto, PolicyDto policyDto
	 * @Return Object PolicyDto
	 */
	public PolicyDto dataSettle(EndorDto endorDto, PolicyDto policyDto)
			throws SQLException, Exception {
		BLFpoEndorAction blFpoEndorAction = new BLFpoEndorAction();
		BLFpoItemAction blFpoItemAction = new BLFpoItemAction();
		BLFpoTotAction blFpoTotAction = new BLFpoTotAction();
		Collection fpoItemDtoList = new ArrayList(), fcoItemDtoList = new ArrayList(), fpoTotDtoList = new ArrayList(), fcoTotDtoList = new ArrayList();
		FpoEndorDto fpoEndorDto = endorDto.getFpoEndorDto();
		FcoPolicyDto fcoPolicyDto = policyDto.getFcoPolicyDto();
		// No result from this delegate call is used, so the header settlement has to take effect
		// on fcoPolicyDto itself; the item and total steps work the same way.
		blFpoEndorAction.dataSettle(fpoEndorDto, fcoPolicyDto);
		fpoItemDtoList = endorDto.getFpoItemDtoList();
		// An empty endorsement list skips its step entirely; only the header, items and totals are
		// settled by this method.
		if (fpoItemDtoList.size() > 0) {
			fcoItemDtoList = policyDto.getFcoItemDtoList();
			blFpoItemAction.dataSettle(fpoItemDtoList, fcoItemDtoList);
		}
		fpoTotDtoList = endorDto.getFpoTotDtoList();
		if (fpoTotDtoList.size() > 0) {
			fcoTotDtoList = policyDto.getFcoTotDtoList();
			blFpoTotAction.dataSettle(fpoTotDtoList, fcoTotDtoList);
		}
		// Returns the same instance it received, not a copy.
		return policyDto;
	}

	/**
	 * This Method is Sum Premium by ReEndor
	 * 
	 * @Param String reendorNo, String treatyNo, String sectionNo
	 * @Param DBManager dbManager
	 * @Return Object Collection
	 */
	public Collection sumPremByReendor(String reendorNo, String treatyNo,
			String sectionNo, DBManager dbManager) throws SQLException,
			Exception {
		// Passes the three keys straight to DBEndor; the filtering and summing happen there.
		return new DBEndor().sumPremByReendor(reendorNo, treatyNo, sectionNo,
				dbManager);
	}

	/**
	 * This Method is generate Endorsement Message from Policy Message
	 * 
	 * @Param PolicyDto policyDto, PolicyDto orignalPolicyDto, String
	 *        createrCode
	 * @Return Object EndorDto
	 */
	public EndorDto genEndor(PolicyDto policyDto, PolicyDto orignalPolicyDto,
			String createrCode) throws SQLException, Exception {
		String endorNo = "";
		EndorDto endorDto = new EndorDto();
		FpoEndorDto fpoEndorDto = new FpoEndorDto();
		Collection fpoItemDtoList = new ArrayList(), fpoTotDtoList = new ArrayList(), fpoCoinsDtoList = new ArrayList(), fpoClauseDtoList = new ArrayList();

		BLFpoEndorAction blFpoEndorAction = new BLFpoEndorAction();
		BLFpoItemAction blFpoItemAction = new BLFpoItemAction();
		BLFpoTotAction blFpoTotAction = new BLFpoTotAction();
		BLFpoCoinsAction blFpoCoinsAction = new BLFpoCoinsAction();
		BLFpoClauseAction blFpoClauseAction = new BLFpoClauseAction();
		// The header must be generated first, because its endorsement number is read next and
		// given to every child generator, so all child records share that number.
		fpoEndorDto = blFpoEndorAction.genFpoEndor(policyDto.getFcoPolicyDto(),
				orignalPolicyDto.getFcoPolicyDto(), createrCode);
		endorNo = fpoEndorDto.getEndorNo();
		// Each generator compares the changed policy's list with the original policy's list of the
		// same kind.
		fpoItemDtoList = blFpoItemAction
				.genFpoItem(policyDto.getFcoItemDtoList(),
						orignalPolicyDto.getFcoItemDtoList(), endorNo);
		fpoTotDtoList = blFpoTotAction.genFpoTot(policyDto.getFcoTotDtoList(),
				orignalPolicyDto.getFcoTotDtoList(), endorNo);
		fpoCoinsDtoList = blFpoCoinsAction.genFpoCoins(
				policyDto.getFcoCoinsDtoList(),
				orignalPolicyDto.getFcoCoinsDtoList(), endorNo);
		fpoClauseDtoList = blFpoClauseAction.genFpoClause(
				policyDto.getFcoClauseDtoList(),
				orignalPolicyDto.getFcoClauseDtoList(), endorNo);
		endorDto.setFpoEndorDto(fpoEndorDto);
		endorDto.setFpoItemDtoList(fpoItemDtoList);
		endorDto.setFpoTotDtoList(fpoTotDtoList);
		endorDto.setFpoCoinsDtoList(fpoCoinsDtoList);
		endorDto.setFpoClauseDtoList(fpoClauseDtoList);
		return endorDto;
	}

	/**
	 * This Method is Update a Endor Message and a Policy Message After
	 * Endorsement
	 * 
	 * @Param PolicyDto policyDto
	 * @Param EndorDto endorDto
	 * @Param DBManager dbManager
	 */
	public void save(PolicyDto policyDto, EndorDto endorDto,
			DBManager dbManager) throws SQLException, Exception {
		DBEndor dbEndor = new DBEndor();
		DBPolicy dbPolicy = new DBPolicy();
		// The endorsement is written before the policy, both through one dbManager. If the policy
		// update throws, the endorsement update has already been issued, and this method does no
		// commit or rollback of its own.
		dbEndor.update(endorDto, dbManager);
		dbPolicy.update(policyDto, dbManager);

	}

	/**
	 * This Method is Query a Endor Message for printing
	 * 
	 * @Param EndorDto endorDto
	 * @Return Object PolicyDto
	 */
	public PolicyDto reendorParticularsPrint(EndorDto endorDto)
			throws Exception {
		Collection fpoItemDtoList = endorDto.getFpoItemDtoList();
		FcoPolicyDto fcoPolicyDto = new FcoPolicyDto();
		Collection fcoItemDtoList = new ArrayList();
		FpoEndorDto fpoEndorDto = new FpoEndorDto();
		PolicyDto policyDto = new PolicyDto();

		fpoEndorDto = endorDto.getFpoEndorDto();
		BLFpoEndorAction blFpoEndorAction = new BLFpoEndorAction();
		// The print view is a PolicyDto built from the endorsement: BLFpoEndorAction converts the
		// header and BLFpoItemAction converts the items, and no other lists are set.
		fcoPolicyDto = blFpoEndorAction.reendorParticularsPrint(fpoEndorDto);
		policyDto.setFcoPolicyDto(fcoPolicyDto);

		BLFpoItemAction blFpoItemAction = new BLFpoItemAction();
		fcoItemDtoList = blFpoItemAction
				.reendorParticularsPrint(fpoItemDtoList);
		policyDto.setFcoItemDtoList(fcoItemDtoList);
		return policyDto;
	}

	/**
	 * This Method is Query Endor Messages by Conditions
	 * 
	 * @Param String conditions
	 * @Param DBManager dbManager
	 * @Return Object Collection
	 */
	public Collection findByConditions(String conditions, DBManager dbManager)
			throws Exception {
		EndorDto endorDto = null;
		Collection endorList = new ArrayList();
		Collection fpoEndorList = null;
		Iterator iterator = null;
		FpoEndorDto fpoEndorDto = new FpoEndorDto();
		BLFpoEndorAction blFpoEndorAction = new BLFpoEndorAction();
		// conditions is handed on as given. Each matching header then triggers a full
		// findByPrimaryKey load, so n matches mean n further loads.
		fpoEndorList = blFpoEndorAction.findByConditions(dbManager, conditions);
		// A null header list yields an empty collection rather than null.
		if (fpoEndorList != null) {
			iterator = fpoEndorList.iterator();
			while (iterator.hasNext()) {
				fpoEndorDto = (FpoEndorDto) iterator.next();
				endorDto = new EndorDto();
				endorDto = this.findByPrimaryKey(fpoEndorDto.getEndorNo(),
						dbManager);
				endorList.add(endorDto);
			}
		}
		return endorList;
	}

	/**
	 * This Method is fill an Endorsement Message from Policy Message
	 * 
	 * @Param EndorDto endorDto, PolicyDto policyDto, String approveCode
	 */
	public void policyToEndor(EndorDto endorDto, PolicyDto policyDto,
			String approveCode) throws Exception {

		int i = 0;
		Collection fpoTotDtoList = new ArrayList();
		Collection fcoTotDtoList = new ArrayList();
		Collection fpoItemDtoList = new ArrayList();
		Collection fcoItemDtoList = new ArrayList();
		Collection fpoCoinsDtoList = new ArrayList();
		Collection fcoCoinsDtoList = new ArrayList();
		Collection fpoClauseDtoList = new ArrayList();
		Collection fcoClauseDtoList = new ArrayList();
		Collection fpoPlaneDtoList = new ArrayList();
		Collection fcoPlaneDtoList = new ArrayList();

		Collection fpoCVSheetDtoList = new ArrayList();
		Collection fcoCVSheetDtoList = new ArrayList();

		BLFpoEndorAction blFpoEndorAction = new BLFpoEndorAction();
		BLFpoTotAction blFpoTotAction = new BLFpoTotAction();
		BLFpoItemAction blFpoItemAction = new BLFpoItemAction();
		BLFpoCoinsAction blFpoCoinsAction = new BLFpoCoinsAction();
		BLFpoClauseAction blFpoClauseAction = new BLFpoClauseAction();
		BLFpoPlaneAction blFpoPlaneAction = new BLFpoPlaneAction();

		FcoPolicyDto fcoPolicyDto = policyDto.getFcoPolicyDto();
		FpoEndorDto fpoEndorDto = endorDto.getFpoEndorDto();

		// The header is filled first. Each later step reads the endorsement number from
		// fpoEndorDto after that and passes it to totals, items, coinsurance, clauses and planes,
		// in that order.
		blFpoEndorAction.policyToEndor(fcoPolicyDto, fpoEndorDto, approveCode);

		fcoTotDtoList = policyDto.getFcoTotDtoList();
		fpoTotDtoList = endorDto.getFpoTotDtoList();
		// Each step gets the list objects held by endorDto itself, and nothing is set back on
		// endorDto afterwards.
		blFpoTotAction.policyToEndor(fpoTotDtoList, fcoTotDtoList, fpoEndorDto
				.getEndorNo());

		fpoItemDtoList = endorDto.getFpoItemDtoList();
		fcoItemDtoList = policyDto.getFcoItemDtoList();
		blFpoItemAction.policyToEndor(fpoItemDtoList, fcoItemDtoList,
				fpoEndorDto.getEndorNo());

		fpoCoinsDtoList = endorDto.getFpoCoinsDtoList();
		fcoCoinsDtoList = policyDto.getFcoCoinsDtoList();
		blFpoCoinsAction.policyToEndor(fpoCoinsDtoList, fcoCoinsDtoList,
				fpoEndorDto.getEndorNo());
		fpoClauseDtoList = endorDto.getFpoClauseDtoList();
		fcoClauseDtoList = policyDto.getFcoClauseDtoList();
		blFpoClauseAction.policyToEndor(fpoClauseDtoList, fcoClauseDtoList,
				fpoEndorDto.getEndorNo());
		fpoPlaneDtoList = endorDto.getFpoPlaneDtoList();
		fcoPlaneDtoList = policyDto.getFcoPlaneDtoList();
		blFpoPlaneAction.policyToEndor(fpoPlaneDtoList, fcoPlaneDtoList,
				fpoEndorDto.getEndorNo());
	}
}
