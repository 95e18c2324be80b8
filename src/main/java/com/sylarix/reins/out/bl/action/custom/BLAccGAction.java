/*
 * Builds settlement bills for a treaty by reading already stored bill rows through DBFzAccG,
 * giving them new bill numbers, and writing a four-level set of records: acc rows with their items
 * and payment plans, pay acc rows with pay items, and reins acc rows with reins items. genTBAccG
 * and genTBAccDiff renumber the fetched DTOs in place and query each lower level by the source
 * numbers of the level above. genTRAccG instead creates new acc and pay acc DTOs and parses each
 * row's delimited item string. All three resolve item names against a reference item list loaded
 * once per run, using the two iCal… helpers, and finish through save or saveDiff. genTBAccG and
 * genTRAccG first run an existence check that throws UserException before any number is drawn, and
 * they then call a status update on a collaborator after saving.
 */
package com.sylarix.reins.out.bl.action.custom;

import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.common.dto.domain.FzItemDto;
import com.sylarix.reins.common.dto.domain.FzPlanDetailDto;
import com.sylarix.reins.common.dto.domain.FzPlanMainDto;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFzAcc;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFzAccG;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFzItem;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFzPlanDetail;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFzPlanMain;
import com.sylarix.reins.function.insutil.bl.action.custom.BLBillAction;
import com.sylarix.reins.out.bl.action.domain.BLFhSectionAction;
import com.sylarix.reins.out.bl.action.domain.BLFsoBranchDAction;
import com.sylarix.reins.out.bl.action.domain.BLFsoReplanAction;
import com.sylarix.reins.out.dto.custom.AccDto;
import com.sylarix.reins.out.dto.domain.FhSectionDto;
import com.sylarix.reins.out.dto.domain.FzPayAccDto;
import com.sylarix.reins.out.dto.domain.FzPayItemDto;
import com.sylarix.reins.out.dto.domain.FzReinsAccDto;
import com.sylarix.reins.out.dto.domain.FzReinsItemDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFzPayAcc;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFzPayItem;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFzReinsAcc;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFzReinsItem;
import com.sylarix.reins.utility.bl.action.domain.BLPrpDAccItemAction;
import com.sylarix.reins.utility.dto.domain.PrpDAccItemDto;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Declares no fields, so instances carry no state between calls; each public method creates its
 * own DAO and action objects from the DBManager it is given.
 */
public class BLAccGAction {

	/**
	 * 根据科目设置Item的名称和ItemFlag，并累计余额
	 * 
	 * @param accType 账单类型，"R" 取英文名称，其余取中文名称
	 * @param accItemList 科目集合
	 * @param fzItemDto ItemDto
	 * @param premium 用于判断取正向还是负向名称的值
	 * @param currentBalance 当前余额
	 * @return 累计后的余额
	 * @throws Exception
	 */
	public double iCalItemValueAndPosition(String accType, Collection accItemList, FzItemDto fzItemDto,
			 double premium, double currentBalance) throws Exception {
		// Starts as a blank DTO, so when accItemList is empty the name and place lookups below
		// read from this blank object.
		PrpDAccItemDto accItemDto = new PrpDAccItemDto();
		Iterator ititem = accItemList.iterator();
		double balance = 0.0;
		// 查询并赋值相关信息
		while (ititem.hasNext()) {
			// A linear scan that stops at the first reference entry whose code equals the item's
			// code. When nothing matches, accItemDto keeps the last entry of the list, and that
			// entry's names and place are used. Each entry's code must be non-null because equals
			// is called on it.
			accItemDto = (PrpDAccItemDto) ititem.next();
			if ((accItemDto.getAccItemCode()).equals(fzItemDto.getItemCode()))
				break;
		}

		// The sign of premium picks positive or negative wording, and zero counts as positive.
		// Callers pass the item's own itemValue1, so a value of -50 yields the negative name.
		if (premium >= 0) {
			// accType "R" selects the English name and any other value selects the Chinese one;
			// callers here pass "B" or "R". A null accType would throw here.
			if (accType.equals("R")) {
				fzItemDto.setItemName(accItemDto.getPositiveEName());
			} else {
				fzItemDto.setItemName(accItemDto.getPositiveCName());
			}
		} else {
			if (accType.equals("R")) {
				fzItemDto.setItemName(accItemDto.getNegativeEName());
			} else {
				fzItemDto.setItemName(accItemDto.getNegativeCName());
			}
		}
		// ItemFlag
		fzItemDto.setItemFlag(accItemDto.getItemPlace());
		// 计算余额
		if (fzItemDto.getItemFlag().equals("C")) {
			// Under flag C the item value is added, except for item code "08" with flag "1", which
			// leaves the balance unchanged. Example: a current balance of 100 and itemValue1 of 30
			// give 130 under C, and code 08 with flag 1 gives 100.
			if ("08".equals(fzItemDto.getItemCode())
					&& "1".equals(fzItemDto.getFlag())) {
				balance = currentBalance;
			} else {
				balance = currentBalance + fzItemDto.getItemValue1();
			}
		} else {
			// ItemFlag 不为 "C" 时减去
			balance = currentBalance - fzItemDto.getItemValue1();
		}
		// Returns the running total, which callers feed back as currentBalance for the next item.
		// With 100 and 30 under any flag other than C, the result is 70.
		return balance;
	}

	/**
	 * 根据科目代码取得PayItem的名称
	 * 
	 * @param accType 账单类型，"R" 取英文名称，其余取中文名称
	 * @param accItemList 科目集合
	 * @param itemCode 科目代码
	 * @param premium 用于判断取正向还是负向名称的值
	 * @return 科目名称
	 * @throws Exception
	 */
	public String iCalPayItemValueAndPosition(String accType,
			Collection accItemList, String itemCode, double premium)
			throws Exception {
		// Uses the same lookup as iCalItemValueAndPosition but only returns a name and modifies no
		// DTO. With an empty list the names come from this blank DTO.
		PrpDAccItemDto accItemDto = new PrpDAccItemDto();
		Iterator ititem = accItemList.iterator();
		double balance = 0.0;
		String itemName = "";
		// 查询并赋值相关信息
		while (ititem.hasNext()) {
			// Stops at the first matching code. If none matches, the last entry's names are
			// returned.
			accItemDto = (PrpDAccItemDto) ititem.next();
			if ((accItemDto.getAccItemCode()).equals(itemCode))
				break;
		}

		// A zero or positive premium selects positive wording. Every caller passes the item's
		// itemValue1 here.
		if (premium >= 0) {
			if (accType.equals("R")) {
				itemName = accItemDto.getPositiveEName();
			} else {
				itemName = accItemDto.getPositiveCName();
			}
		} else {
			if (accType.equals("R")) {
				itemName = accItemDto.getNegativeEName();
			} else {
				itemName = accItemDto.getNegativeCName();
			}
		}

		return itemName;
	}

	/**
	 * 生成TB合约的提单(分批处理)
	 * 
	 * @return void
	 * @throws UserException
	 */
	public void genTBAccG(String treatyNo, String sectionNo, String serialNo,
			String businessFlag, String createrCode, String makeComCode,
			String startDate, String endDate, String accType, String accKind,
			DBManager dbManager) throws UserException, Exception {

		// Collects the eight result lists at the end so that they are saved in one call.
		AccDto accDto = new AccDto();
		FhSectionDto fhSectionDto = new FhSectionDto();
		Collection sectionList = new ArrayList();
		BLFsoBranchDAction blFsoBranchDAction = new BLFsoBranchDAction();
		BLFhSectionAction blFhSectionAction = new BLFhSectionAction();
		BLAccGAction blAccGAction = new BLAccGAction();

		String conditions = "";

		// An empty sectionNo selects every section of the treaty, and otherwise only the named
		// section is loaded. sectionNo must be non-null because equals is called on it.
		if (sectionNo.equals("")) {
			conditions = "treatyNo='" + escapeSql(treatyNo) + "'";
			sectionList = blFhSectionAction.findByConditions(dbManager,
					conditions);
		} else {
			fhSectionDto = blFhSectionAction.findByPrimaryKey(dbManager,
					treatyNo, sectionNo);
			sectionList.add(fhSectionDto);
		}

		// 查询全部科目
		PageRecord prpdAccItemList = new BLPrpDAccItemAction().findByConditions(dbManager, " 1 =1 ", 0,
				0);

		// BLBillAction supplies a fresh bill number for each acc row below. The reference item
		// list loaded just above, fetched with the condition 1 =1, is reused for every name lookup
		// in this run.
		BLBillAction blBillAction = new BLBillAction();
		DBFzAccG dbFzAccG = new DBFzAccG(dbManager);
		// Each of these eight lists is appended to across all acc rows and handed to save
		// together.
		Collection fzAccDtoList = new ArrayList();
		Collection fzItemDtoList = new ArrayList();
		Collection fzPlanList = new ArrayList();
		Collection fzDetailList = new ArrayList();

		Collection fzPayAccDtoList = new ArrayList();
		Collection fzPayItemDtoList = new ArrayList();
		Collection fzReinsAccDtoList = new ArrayList();
		Collection fzReinsItemDtoList = new ArrayList();

		// 处理结算期，返回各个变量
		String[] accperiodArr = getAccperiodG(serialNo);
		// For serialNo YYYY-03M or YYYY-01Q, accperiodG is YYYY-01Q, accperiodArr[1] is the quoted
		// list of that quarter's three months, and accperiod is YYYY-03M.
		String accperiodG = accperiodArr[0];
		String accperiod = accperiodArr[2];
		String accNo = "";
		String accNoGStr = "";

		// Throws UserException if fzAcc already holds an optType 0 row for this treaty and
		// quarter. It runs before any bill number is drawn or row is built. Passing "G" makes the
		// check use accType 02 and accKind G.
		this.existFzAccDN(treatyNo, accperiodG, "G", dbManager);

		// Takes one timestamp and stamps it on every row created in this run, so all rows share
		// the same create and acc dates.
		DateTime dateTime = new DateTime(DateTime.current().toString(),
				16);

		// Sets the base filter for source rows: this treaty, accType 01 and accKind I. The section
		// and month filters are appended below, and the same string is reused for the pay acc and
		// reins acc queries.
		conditions = "treatyNo='" + escapeSql(treatyNo)
				+ "' And accType = '01' And  accKind = 'I'";

		if (!"".equals(sectionNo)) {
			conditions = conditions + " And sectionNo ='" + escapeSql(sectionNo) + "' ";
		}
		// accperiodArr[1] is already a quoted, comma-separated list, so it goes into the IN clause
		// as it stands. It is empty when serialNo matched no quarter.
		conditions = conditions + " And accperiod in ("
				+ accperiodArr[1] + ")";
		// Each returned FzAccDto is itself renumbered and stored as the new quarterly acc row, not
		// copied into a new object.
		fzAccDtoList = dbFzAccG.findFzAccGByAccperiod(accperiodG, accperiod, conditions);

		FzAccDto fzAccDto = null;
		Iterator fzAccDtoListIterator = fzAccDtoList.iterator();
		while (fzAccDtoListIterator.hasNext()) {
			fzAccDto = (FzAccDto) fzAccDtoListIterator.next();
			// Draws a new bill number for every acc row, using its underwriting year parsed as an
			// int; a non-numeric uwYear throws NumberFormatException. This accNo keys every item,
			// plan, pay and reins row built in this iteration.
			accNo = blBillAction.getNo(dbManager, "O", makeComCode, Integer
					.parseInt(fzAccDto.getUwYear()), "T", "B", "00", "");
			fzAccDto.setAccNo(accNo);
			fzAccDto.setAccType(accType);
			fzAccDto.setAccKind(accKind);
			fzAccDto.setMakeComCode(makeComCode);
			fzAccDto.setCreateDate(dateTime);
			fzAccDto.setCreaterCode(createrCode);
			fzAccDto.setAccDate(dateTime);
			fzAccDto.setFlag("0020000000");
			// getAccNoGStr returns this row's source acc numbers in IN-list form. It drives both
			// the item query and the pay acc query below.
			accNoGStr = fzAccDto.getAccNoGStr();

			// Builds one plan main row per acc, with a paid value of zero and the balance,
			// currency and settle type copied from the acc.
			FzPlanMainDto fzPlanDto = new FzPlanMainDto();
			fzPlanDto.setAccNo(fzAccDto.getAccNo());
			fzPlanDto.setPayTimes(1);
			fzPlanDto.setSerialNo(1);
			fzPlanDto.setReinsNo(1);
			fzPlanDto.setReinsCode(fzAccDto.getComCode());
			fzPlanDto.setFReinsCode(fzAccDto.getComCode());
			fzPlanDto.setCurrency(fzAccDto.getCurrency());
			fzPlanDto.setBalance(fzAccDto.getBalance());
			fzPlanDto.setPaidValue(0.0);
			fzPlanDto.setSettleType(fzAccDto.getSettleType());
			fzPlanDto.setFlag("0000000000");
			fzPlanDto.setReinsCode(fzAccDto.getComCode());
			fzPlanDto.setFReinsCode(fzAccDto.getComCode());			
			fzPlanList.add(fzPlanDto);

			// balance and index restart for each acc, so items are numbered 1, 2, 3 and so on
			// within each bill.
			double balance = 0;
			int index = 1;
			String conditionsItem = " accno in (" + accNoGStr + ")";
			Collection fzItemDtoListTemp = dbFzAccG.findFzItemGByAccperiod(conditionsItem );
			Iterator fzItemDtoListIterator = fzItemDtoListTemp.iterator();
			while (fzItemDtoListIterator.hasNext()) {
				FzItemDto fzItemDto = (FzItemDto) fzItemDtoListIterator
						.next();
				// 设置科目名称和ItemFlag，累计余额
				balance = this.iCalItemValueAndPosition("B", prpdAccItemList.getResult(),
						fzItemDto,fzItemDto.getItemValue1(), balance);
				// accNo and itemNo are set on the item before the plan detail below copies them,
				// and the call above has already replaced its name and flag. Moving these steps
				// after the copy would give the detail stale values.
				fzItemDto.setAccNo(accNo);
				fzItemDto.setItemNo(index++);
				fzItemDtoList.add(fzItemDto);
				// 计划明细
				FzPlanDetailDto fzDetailDto = new FzPlanDetailDto();
				// Each item yields one plan detail that mirrors its number, code, name, currency,
				// value and flag, with serial, reins and currency numbers fixed at 1.
				fzDetailDto.setAccNo(fzItemDto.getAccNo());
				fzDetailDto.setSerialNo(1);
				fzDetailDto.setReinsNo(1);
				fzDetailDto.setItemNo(fzItemDto.getItemNo());
				fzDetailDto.setItemCode(fzItemDto.getItemCode());
				fzDetailDto.setItemName(fzItemDto.getItemName());
				fzDetailDto.setCurrency(fzItemDto.getCurrency());
				fzDetailDto.setItemValue(fzItemDto.getItemValue());
				fzDetailDto.setItemFlag(fzItemDto.getItemFlag());
				fzDetailDto.setFlag(fzItemDto.getFlag());
				fzDetailDto.setCurrNo(1);
				
				fzDetailList.add(fzDetailDto);
			}
			
			// The pay acc query reuses the acc filter and narrows it to the same source acc
			// numbers as this acc row.
			String conditionsPayAcc = conditions + " and accno in (" + accNoGStr
			+ ")";
	Collection fzPayAccDtoListTemp = dbFzAccG.findFzPayAccGByAccperiod(accperiodG, accperiod, conditionsPayAcc);
	Iterator fzPayAccDtoListIterator = fzPayAccDtoListTemp.iterator();
	int countPayAcc = 1;
	
	// This loop, and the reins loop inside it, sit inside the acc loop despite their indentation.
	// They run once per acc row, and countPayAcc restarts at 1 for each bill.
	while (fzPayAccDtoListIterator.hasNext()) {
		FzPayAccDto fzPayAccDto = (FzPayAccDto) fzPayAccDtoListIterator.next();
		String payAccNo = "";
		// A pay acc number is accNo, then riskCode, then a counter padded to two digits: the 3rd
		// row ends in 03 and the 12th in 12. Past 99 the counter grows to three digits.
		if (countPayAcc < 10){
			payAccNo = accNo + fzPayAccDto.getRiskCode() +  "0" + countPayAcc;
		} else {
			payAccNo = accNo + fzPayAccDto.getRiskCode() + countPayAcc;
		}
		countPayAcc ++;
		
		fzPayAccDto.setPayAccNo(payAccNo);
		fzPayAccDto.setAccNo(accNo);
		fzPayAccDto.setAccType(accType);
		fzPayAccDto.setAccKind(accKind);
		fzPayAccDto.setMakeComCode(makeComCode);
		fzPayAccDto.setCreateDate(dateTime);
		fzPayAccDto.setCreaterCode(createrCode);
		fzPayAccDto.setAccDate(dateTime);
		fzPayAccDto.setFlag("0000000000");
		fzPayAccDtoList.add(fzPayAccDto);
		
		// getPayAccGStr lists this row's source pay acc numbers in IN-list form. It selects the
		// pay items and, combined with the acc filter, the reins accs.
		String payAccNoGStr = fzPayAccDto.getPayAccGStr();
		String conditionsPayItem = " payaccno in (" + payAccNoGStr + ")";
		
		Collection fzPayItemDtoListTemp = dbFzAccG.findFzPayItemGByAccperiod(conditionsPayItem);
		Iterator fzPayItemDtoListTempIterator = fzPayItemDtoListTemp.iterator();
		int countPayItem = 1;
		while (fzPayItemDtoListTempIterator.hasNext()) {
			FzPayItemDto fzPayItemDto = (FzPayItemDto) fzPayItemDtoListTempIterator.next();
			// Pay items are re-keyed to the new payAccNo and renumbered from 1 within each pay
			// acc. Their names use the Chinese wording because "B" is passed.
			fzPayItemDto.setPayAccNo(payAccNo);
			fzPayItemDto.setItemNo(countPayItem++);
			fzPayItemDto.setItemName(
					this.iCalPayItemValueAndPosition("B", prpdAccItemList.getResult(),
						fzPayItemDto.getItemCode(),fzPayItemDto.getItemValue1()));
			
			fzPayItemDtoList.add(fzPayItemDto);
			
		}
		
		// Reins accs are filtered by the acc conditions plus the source pay acc numbers of this
		// pay acc.
		String conditionsReinsAcc = conditions + " and  payaccno in (" + payAccNoGStr + ") " ;
		
		Collection fzReinsAccDtoListTemp = dbFzAccG.findFzReinsAccGByAccperiod(accperiodG, accperiod, conditionsReinsAcc);
		Iterator fzReinsAccDtoListTempIterator = fzReinsAccDtoListTemp.iterator();
		int countReinsAcc = 1;
		while (fzReinsAccDtoListTempIterator.hasNext()) {
			FzReinsAccDto fzReinsAccDto = (FzReinsAccDto) fzReinsAccDtoListTempIterator.next();
			String reinsAccNo = "";
			// A reins acc number is payAccNo plus a two-digit counter, so the first ends in 01.
			// The counter restarts for each pay acc.
			if (countReinsAcc < 10){
				reinsAccNo = payAccNo + "0" + countReinsAcc;
			}else{
				reinsAccNo = payAccNo + countReinsAcc;
			}
			countReinsAcc ++;
			fzReinsAccDto.setReinsAccNo(reinsAccNo);
			fzReinsAccDto.setPayAccNo(payAccNo);
			fzReinsAccDto.setAccNo(accNo);
			
			fzReinsAccDto.setAccType(accType);
			fzReinsAccDto.setAccKind(accKind);
			fzReinsAccDto.setMakeComCode(makeComCode);
			fzReinsAccDto.setCreateDate(dateTime);
			fzReinsAccDto.setCreaterCode(createrCode);
			fzReinsAccDto.setAccDate(dateTime);
			fzReinsAccDto.setFlag("0000000000");
			fzReinsAccDtoList.add(fzReinsAccDto);
			
			// getReinsAccGStr gives the source reins acc numbers whose items are copied under this
			// reins acc.
			String reinsAccGStr = fzReinsAccDto.getReinsAccGStr();
			String conditionsReinsItem = " reinsaccno in (" + reinsAccGStr + ") ";
			
			Collection fzReinsItemDtoListTemp = dbFzAccG.findFzReinsItemGByAccperiod(conditionsReinsItem);
			Iterator fzReinsItemDtoListTempIterator = fzReinsItemDtoListTemp.iterator();
			int countReinsItem = 1;
			while (fzReinsItemDtoListTempIterator.hasNext()) {
				FzReinsItemDto fzReinsItemDto = (FzReinsItemDto) fzReinsItemDtoListTempIterator.next();
				// Each reins item is re-keyed to all three new numbers and renumbered from 1
				// within its reins acc.
				fzReinsItemDto.setReinsAccNo(reinsAccNo);
				fzReinsItemDto.setPayAccNo(payAccNo);
				fzReinsItemDto.setAccNo(accNo);
				fzReinsItemDto.setItemNo(countReinsItem ++);
				
				fzReinsItemDto.setItemName(
						this.iCalPayItemValueAndPosition("B", prpdAccItemList.getResult(),
							fzReinsItemDto.getItemCode(),fzReinsItemDto.getItemValue1()));
				
				fzReinsItemDtoList.add(fzReinsItemDto);
				
			}
		
		}
	}
		}

		// The lists are attached only after every loop has run. With no source rows they stay
		// empty, yet save and updateForTtyBG are still called. Saving comes before updateForTtyBG,
		// which receives this same accDto together with the start and end dates.
		accDto.setFzAccDtoList(fzAccDtoList);
		accDto.setFzItemDtoList(fzItemDtoList);
		accDto.setFzPlanMainDtoList(fzPlanList);
		accDto.setFzPlanDetailDtoList(fzDetailList);
		accDto.setFzPayAccDtoList(fzPayAccDtoList);
		accDto.setFzPayItemDtoList(fzPayItemDtoList);
		accDto.setFzReinsAccDtoList(fzReinsAccDtoList);
		accDto.setFzReinsItemDtoList(fzReinsItemDtoList);
		// 保存提单
		blAccGAction.save(accDto, dbManager);
		// 更新b表的状态
		blFsoBranchDAction.updateForTtyBG(accDto, startDate, endDate, dbManager);
	}

	/**
	 * 生成TR合约的提单(分批处理) 
	 * 
	 * @return void
	 * @throws UserException
	 */
	public void genTRAccG(String treatyNo, String sectionNo, String serialNo,
			 String businessFlag, String createrCode,
			String makeComCode, String startDate, String endDate,
			String accType,String accKind, DBManager dbManager)
			throws UserException, Exception {

		// Fills the same eight lists as genTBAccG, but creates new acc, pay acc and item DTOs from
		// the fetched rows instead of renumbering them.
		AccDto accDto = new AccDto();
		FhSectionDto fhSectionDto = new FhSectionDto();
		Collection sectionList = new ArrayList();
		BLFsoReplanAction blFsoReplanAction = new BLFsoReplanAction();
		BLFhSectionAction blFhSectionAction = new BLFhSectionAction();
		BLAccGAction blAccGAction = new BLAccGAction();

		String conditions = "";

		// Selects sections the same way as genTBAccG does, and a null sectionNo would throw.
		if (sectionNo.equals("")) {
			conditions = "treatyNo='" + escapeSql(treatyNo) + "'";
			sectionList = blFhSectionAction.findByConditions(dbManager,
					conditions);
		} else {
			fhSectionDto = blFhSectionAction.findByPrimaryKey(dbManager,
					treatyNo, sectionNo);
			sectionList.add(fhSectionDto);
		}

		// 查询全部科目
		PageRecord prpdAccItemList = new BLPrpDAccItemAction().findByConditions(dbManager,
				" 1 =1  ", 0, 0);

		BLBillAction blBillAction = new BLBillAction();
		DBFzAccG dbFzAccG = new DBFzAccG(dbManager);
		Collection fzAccDtoList = new ArrayList();
		Collection fzItemDtoList = new ArrayList();
		Collection fzPlanList = new ArrayList();
		Collection fzDetailList = new ArrayList();

		Collection fzPayAccDtoList = new ArrayList();
		Collection fzPayItemDtoList = new ArrayList();
		Collection fzReinsAccDtoList = new ArrayList();
		Collection fzReinsItemDtoList = new ArrayList();

		// 处理结算期，返回各个变量
		String[] accperiodArr = getAccperiodG(serialNo);
		// Uses the quarter code at index 0 for period fields and the existence check, the month
		// list at index 1 for the filter, and the last month at index 2 as a direct query
		// argument.
		String accperiodG = accperiodArr[0];
		String accNo = "";
		
		this.exsitFzAccDW(treatyNo, accperiodG, accKind, dbManager);

		DateTime dateTime = new DateTime(DateTime.current().toString(),
				16);
		
		 String itemStr = "";
		 // itemStr and itemArr are shared by the acc, pay acc and reins acc stages. Each stage
		 // overwrites them from its own row before parsing.
		 String[] itemArr = new String[10];
		
		
		// Unlike the filter in genTBAccG, this one begins with "and", so it is shaped to follow
		// another clause rather than stand alone.
		conditions = "and treatyNo='" + escapeSql(treatyNo)
				+ "' And accType = '01' And  accKind = 'I'";

		if (!"".equals(sectionNo)) {
			conditions = conditions + " And sectionNo ='" + escapeSql(sectionNo) + "' ";
		}
		conditions = conditions + " And accperiod in ( "+ accperiodArr[1] +" )";
		// Fetches with the same filter and month three times, choosing the level by the last
		// argument. Every element of all three results is read as an FzReinsAccDto.
		Collection fzAccListTemp = dbFzAccG.findAccGRByAccperiod(conditions, accperiodArr[2],"acc");
		Collection fzPayAccListTemp = dbFzAccG.findAccGRByAccperiod(conditions, accperiodArr[2],"payacc");
		Collection fzReinsAccListTemp = dbFzAccG.findAccGRByAccperiod(conditions, accperiodArr[2],"reinsacc");
		
		FzReinsAccDto fzReinsAccDto = null;
		FzPayAccDto fzPayAccDto = null;
		FzAccDto fzAccDto = null;
		Iterator fzReinsAccListTempIterator = fzAccListTemp.iterator();
		
		// All pay and reins work below is nested inside this loop, so each acc-level row scans the
		// whole pay-level and reins-level lists.
		while (fzReinsAccListTempIterator.hasNext()) {
			fzReinsAccDto = (FzReinsAccDto) fzReinsAccListTempIterator.next();
			fzAccDto = new FzAccDto();
			// Draws a new bill number per acc row from the row's uwYear parsed as an int.
			accNo = blBillAction.getNo(dbManager, "O", makeComCode, Integer.parseInt(fzReinsAccDto.getUwYear()), 
					"T", "R", "00", "");
			fzAccDto.setAccNo(accNo);
			fzAccDto.setAccType(accType);
			fzAccDto.setAccKind(accKind);
			fzAccDto.setAccPeriod(accperiodG);
			fzAccDto.setOptType(fzReinsAccDto.getOptType());
			fzAccDto.setTreatyNo(fzReinsAccDto.getTreatyNo());
			fzAccDto.setSectionNo(fzReinsAccDto.getSectionNo());
			
			fzAccDto.setTreatyName(fzReinsAccDto.getTreatyName());
			fzAccDto.setReinsType(fzReinsAccDto.getReinsType());
			fzAccDto.setReinsCode(fzReinsAccDto.getReinsCode());
			fzAccDto.setReinsName(fzReinsAccDto.getReinsName());
			// The payer code and name are copied from the reinsurer fields.
			fzAccDto.setPayCode(fzReinsAccDto.getReinsCode());
			fzAccDto.setPayName(fzReinsAccDto.getReinsName());
			fzAccDto.setUwYear(fzReinsAccDto.getUwYear());
			fzAccDto.setCurrency1(fzReinsAccDto.getCurrency1());
			fzAccDto.setShareRate(fzReinsAccDto.getShareRate());
			
			fzAccDto.setBalance1(fzReinsAccDto.getBalance1());
			fzAccDto.setExchRate1(fzReinsAccDto.getExchRate1());
			fzAccDto.setCurrency(fzReinsAccDto.getCurrency());
			fzAccDto.setBalance(fzReinsAccDto.getBalance());
			fzAccDto.setOsLoss(fzReinsAccDto.getOSLoss());
			
			// The separation flag, settle type and belong type are fixed for every created acc;
			// the pay acc and reins acc stages set the same values.
			fzAccDto.setSepeFlag("0");
			fzAccDto.setSettleType("1");
			fzAccDto.setBelongType("00");
			
			
			fzAccDto.setMakeComCode(makeComCode);
			fzAccDto.setCreateDate(dateTime);
			fzAccDto.setCreaterCode(createrCode);
			fzAccDto.setAccDate(dateTime);
			fzAccDto.setFlag("0020000000");
			fzAccDtoList.add(fzAccDto);

			// Builds one plan main per acc. Its reins code and name end up taken from the acc's
			// reinsurer, with settle status 0 and currency number 1.
			FzPlanMainDto fzPlanDto = new FzPlanMainDto();
			fzPlanDto.setAccNo(fzAccDto.getAccNo());
			fzPlanDto.setPayTimes(1);
			fzPlanDto.setSerialNo(1);
			fzPlanDto.setReinsNo(1);
			fzPlanDto.setReinsCode(fzAccDto.getComCode());
			fzPlanDto.setFReinsCode(fzAccDto.getComCode());
			fzPlanDto.setCurrency(fzAccDto.getCurrency());
			fzPlanDto.setBalance(fzAccDto.getBalance());
			fzPlanDto.setPaidValue(0.0);
			fzPlanDto.setSettleType(fzAccDto.getSettleType());
			fzPlanDto.setSettleStatus("0");
			fzPlanDto.setCurrNo(1);
			fzPlanDto.setFlag("0000000000");
			fzPlanDto.setReinsCode(fzAccDto.getReinsCode());
			fzPlanDto.setReinsName(fzAccDto.getReinsName());
			fzPlanDto.setFReinsCode(fzAccDto.getReinsCode());
			fzPlanDto.setFReinsName(fzAccDto.getReinsName());
			fzPlanList.add(fzPlanDto);	

			
			
			// itemStr holds comma-separated segments, one per item. Each segment has eight
			// #-separated fields: code, flag, value, value1, currency1, currency, flag and
			// businessType1.
			itemStr = fzReinsAccDto.getItemStr();
			
			// String.split drops trailing empty strings, so a segment whose last fields are empty
			// yields fewer than eight parts, and reading those fields then throws
			// ArrayIndexOutOfBoundsException. A null itemStr throws NullPointerException.
			itemArr = itemStr.split(",");
			
			Iterator itaccitem = prpdAccItemList.getResult().iterator();
			int itemno = 1;
				// The outer loop walks the reference items and the inner loop walks the segments.
				// Items therefore come out in reference-list order, a segment whose code is not in
				// the list produces nothing, and a code listed twice produces two items.
				while(itaccitem.hasNext()){
					PrpDAccItemDto accItemDto = (PrpDAccItemDto) itaccitem.next();
				if (itemArr.length > 0) {
						for (int i = 0; i < itemArr.length; i++) {
							String[] itemDetail = itemArr[i].split("#");
							if (itemDetail[0].equals(accItemDto.getAccItemCode())) {
								FzItemDto fzItemDto = new FzItemDto();
								fzItemDto.setAccNo(accNo);
								fzItemDto.setItemNo(itemno++);
								fzItemDto.setItemCode(itemDetail[0]);
								fzItemDto.setItemFlag(itemDetail[1]);
								// An empty value field becomes 0.0, and any other text must parse
								// as a double or NumberFormatException is thrown.
								if (itemDetail[2] != null&& !"".equals(itemDetail[2])) {
									fzItemDto.setItemValue(
												Double.parseDouble(itemDetail[2]));
								} else {
									fzItemDto.setItemValue(0.0);
								}
								if (itemDetail[3] != null&& !"".equals(itemDetail[3])) {
									fzItemDto.setItemValue1(
												Double.parseDouble(itemDetail[3]));
								} else {
									fzItemDto.setItemValue1(0.0);
								}
								fzItemDto.setCurrency1(itemDetail[4]);
								fzItemDto.setCurrency(itemDetail[5]);
								fzItemDto.setFlag(itemDetail[6]);
								fzItemDto.setBusinessType1(itemDetail[7]);

								// The name uses English wording because "R" is passed, positive or
								// negative by the sign of value1.
								fzItemDto.setItemName(this
										.iCalPayItemValueAndPosition("R",
												prpdAccItemList.getResult(),
												fzItemDto.getItemCode(),
												fzItemDto.getItemValue1()));

								fzItemDtoList.add(fzItemDto);

								// 生成提单后的计划明细
								FzPlanDetailDto fzDetailDto = new FzPlanDetailDto();
								// The plan detail copies the item after its number and name are
								// set, with serial, reins and currency numbers fixed at 1.
								fzDetailDto.setAccNo(fzItemDto.getAccNo());
								fzDetailDto.setSerialNo(1);
								fzDetailDto.setReinsNo(1);
								fzDetailDto.setItemNo(fzItemDto.getItemNo());
								fzDetailDto.setItemCode(fzItemDto.getItemCode());
								fzDetailDto.setItemName(fzItemDto.getItemName());
								fzDetailDto.setCurrency(fzItemDto.getCurrency());
								fzDetailDto.setItemValue(fzItemDto.getItemValue());
								fzDetailDto.setItemFlag(fzItemDto.getItemFlag());
								fzDetailDto.setFlag(fzItemDto.getFlag());
								fzDetailDto.setCurrNo(1);
								fzDetailList.add(fzDetailDto);
							}
						}
				}
			}
				// Pay-level rows are matched to the current acc by treaty, section and reins code.
				// countPayAcc restarts at 1 for each acc and advances only on a match.
				Iterator fzPayAccDtoListIterator = fzPayAccListTemp.iterator();
				int countPayAcc = 1;
				while (fzPayAccDtoListIterator.hasNext()) {
					// The fzReinsAccDto variable is reused for the pay-level row, so from here on
					// it no longer refers to the acc-level row.
					fzReinsAccDto = (FzReinsAccDto) fzPayAccDtoListIterator.next();
					fzPayAccDto = new FzPayAccDto();
					//拿到对应关系
					if(fzAccDto.getTreatyNo().equals(fzReinsAccDto.getTreatyNo()) &&
							fzAccDto.getSectionNo().equals(fzReinsAccDto.getSectionNo()) && 
							fzAccDto.getReinsCode().equals(fzReinsAccDto.getReinsCode()))
					{
					
				String payAccNo="";
				 if(countPayAcc<10)
				 {
				    // Uses the same numbering as genTBAccG: accNo, then riskCode, then a two-digit
				    // counter, so the 7th match ends in 07.
				    payAccNo=accNo+fzReinsAccDto.getRiskCode()+"0"+countPayAcc;
				 }
				 else
				 {
					 payAccNo=accNo+fzReinsAccDto.getRiskCode()+countPayAcc;
				 }

				 countPayAcc++;
					
				// The new pay acc copies the matched row's fields, including classCode, riskCode
				// and businessType1, which the reins matching below compares.
				fzPayAccDto.setPayAccNo(payAccNo);
				fzPayAccDto.setAccNo(accNo);
				fzPayAccDto.setAccType(accType);
				fzPayAccDto.setAccKind(accKind);
				fzPayAccDto.setAccPeriod(accperiodG);
				fzPayAccDto.setOptType(fzReinsAccDto.getOptType());
				fzPayAccDto.setTreatyNo(fzReinsAccDto.getTreatyNo());
				fzPayAccDto.setSectionNo(fzReinsAccDto.getSectionNo());
				fzPayAccDto.setTreatyName(fzReinsAccDto.getTreatyName());
				fzPayAccDto.setReinsType(fzReinsAccDto.getReinsType());
				fzPayAccDto.setReinsCode(fzReinsAccDto.getReinsCode());
				fzPayAccDto.setReinsName(fzReinsAccDto.getReinsName());
				fzPayAccDto.setPayCode(fzReinsAccDto.getReinsCode());
				fzPayAccDto.setPayName(fzReinsAccDto.getReinsName());
				fzPayAccDto.setUwYear(fzReinsAccDto.getUwYear());
				fzPayAccDto.setCurrency1(fzReinsAccDto.getCurrency1());
				fzPayAccDto.setShareRate(fzReinsAccDto.getShareRate());
				fzPayAccDto.setBalance1(fzReinsAccDto.getBalance1());
				fzPayAccDto.setExchRate1(fzReinsAccDto.getExchRate1());
				fzPayAccDto.setCurrency(fzReinsAccDto.getCurrency());
				fzPayAccDto.setBalance(fzReinsAccDto.getBalance());
				fzPayAccDto.setOSLoss(fzReinsAccDto.getOSLoss());
				fzPayAccDto.setClassCode(fzReinsAccDto.getClassCode());
				fzPayAccDto.setRiskCode(fzReinsAccDto.getRiskCode());
				fzPayAccDto.setBusinessType1(fzReinsAccDto.getBusinessType1());
				fzPayAccDto.setSepeFlag("0");
				fzPayAccDto.setSettleType("1");
				fzPayAccDto.setBelongType("00");
				fzPayAccDto.setMakeComCode(makeComCode);
				fzPayAccDto.setCreateDate(dateTime);
				fzPayAccDto.setCreaterCode(createrCode);
				fzPayAccDto.setAccDate(dateTime);
				fzPayAccDto.setFlag("0000000000");
				fzPayAccDtoList.add(fzPayAccDto);
				
				// Parses the pay-level row's own item string with the same field layout and
				// ordering rules as the acc stage.
				itemStr = fzReinsAccDto.getItemStr();
				
				itemArr = itemStr.split(",");
				
				Iterator itpayaccitem = prpdAccItemList.getResult().iterator();
				int payitemno = 1;
					while(itpayaccitem.hasNext()){
						PrpDAccItemDto accItemDto = (PrpDAccItemDto) itpayaccitem.next();
					if (itemArr.length > 0) {
							for (int i = 0; i < itemArr.length; i++) {
								String[] itemDetail = itemArr[i].split("#");
								if (itemDetail[0].equals(accItemDto.getAccItemCode())) {
									FzPayItemDto fzPayItemDto = new FzPayItemDto();
									fzPayItemDto.setPayAccNo(payAccNo);
									fzPayItemDto.setAccNo(accNo);
									fzPayItemDto.setItemNo(payitemno++);
									fzPayItemDto.setItemNo(itemno++);
									fzPayItemDto.setItemCode(itemDetail[0]);
									fzPayItemDto.setItemFlag(itemDetail[1]);
									if (itemDetail[2] != null&& !"".equals(itemDetail[2])) {
										fzPayItemDto.setItemValue(
													Double.parseDouble(itemDetail[2]));
									} else {
										fzPayItemDto.setItemValue(0.0);
									}
									if (itemDetail[3] != null&& !"".equals(itemDetail[3])) {
										fzPayItemDto.setItemValue1(
													Double.parseDouble(itemDetail[3]));
									} else {
										fzPayItemDto.setItemValue1(0.0);
									}
									fzPayItemDto.setCurrency1(itemDetail[4]);
									fzPayItemDto.setCurrency(itemDetail[5]);
									fzPayItemDto.setFlag(itemDetail[6]);
									fzPayItemDto.setBusinesstype1(itemDetail[7]);
									
									// The name uses English wording because "R" is passed, signed
									// by value1.
									fzPayItemDto.setItemName(this
											.iCalPayItemValueAndPosition("R",
													prpdAccItemList.getResult()
															, fzPayItemDto.getItemCode(),
															fzPayItemDto.getItemValue1()));
									
									fzPayItemDtoList.add(fzPayItemDto);
											}
								}
						}
					}
					
					
					// This scan runs only for a matched pay acc, so each reins-level row is
					// attached under every pay acc it matches, and countReinsAcc restarts at 1 for
					// each pay acc.
					Iterator fzReinsAccDtoListTempIterator = fzReinsAccListTemp.iterator();
					int countReinsAcc = 1;
					while (fzReinsAccDtoListTempIterator.hasNext()) {
						 
						fzReinsAccDto = (FzReinsAccDto) fzReinsAccDtoListTempIterator.next();
						
						// Compares six fields, calling equals on the pay acc's values, so those
						// values must be non-null.
						if (fzPayAccDto.getTreatyNo().equals(fzReinsAccDto.getTreatyNo()) &&
								fzPayAccDto.getSectionNo().equals(fzReinsAccDto.getSectionNo()) &&
								fzPayAccDto.getReinsCode().equals(fzReinsAccDto.getReinsCode()) &&
								fzPayAccDto.getClassCode().equals(fzReinsAccDto.getClassCode()) &&
								fzPayAccDto.getRiskCode().equals(fzReinsAccDto.getRiskCode()) &&
								fzPayAccDto.getBusinessType1().equals(fzReinsAccDto.getBusinessType1()))
						{
							
						String reinsAccNo = "";
						if (countReinsAcc < 10){
							// A reins acc number is payAccNo plus a two-digit counter, so the 10th
							// ends in 10.
							reinsAccNo = payAccNo + "0" + countReinsAcc;
						}else{
							reinsAccNo = payAccNo + countReinsAcc;
						}
						countReinsAcc ++;
						
						
						// Unlike at the acc and pay levels, the fetched reins row itself is
						// renumbered and stored rather than copied into a new DTO.
						fzReinsAccDto.setReinsAccNo(reinsAccNo);
						fzReinsAccDto.setPayAccNo(payAccNo);
						fzReinsAccDto.setAccNo(accNo);
						
						fzReinsAccDto.setAccType(accType);
						fzReinsAccDto.setAccKind(accKind);
						fzReinsAccDto.setAccPeriod(accperiodG);
						fzReinsAccDto.setSepeFlag("0");
						fzReinsAccDto.setSettleType("1");
						fzReinsAccDto.setBelongType("00");
						fzReinsAccDto.setMakeComCode(makeComCode);
						fzReinsAccDto.setCreateDate(dateTime);
						fzReinsAccDto.setCreaterCode(createrCode);
						fzReinsAccDto.setAccDate(dateTime);
						fzReinsAccDto.setFlag("0000000000");
						fzReinsAccDtoList.add(fzReinsAccDto);
						
						// Parses this row's item string the same way to build its reins items.
						itemStr = fzReinsAccDto.getItemStr();
						itemArr = itemStr.split(",");
						
						Iterator itreinsaccitem = prpdAccItemList.getResult().iterator();
						int reinsitemno = 1;
							while(itreinsaccitem.hasNext()){
								PrpDAccItemDto accItemDto = (PrpDAccItemDto) itreinsaccitem.next();
							if (itemArr.length > 0) {
									for (int i = 0; i < itemArr.length; i++) {
										String[] itemDetail = itemArr[i].split("#");
										if (itemDetail[0].equals(accItemDto.getAccItemCode())) {
											FzReinsItemDto fzReinsItemDto = new FzReinsItemDto();
											fzReinsItemDto.setReinsAccNo(reinsAccNo);
											fzReinsItemDto.setPayAccNo(payAccNo);
											fzReinsItemDto.setAccNo(accNo);
											fzReinsItemDto.setItemNo(reinsitemno++);
											fzReinsItemDto.setItemNo(itemno++);
											fzReinsItemDto.setItemCode(itemDetail[0]);
											fzReinsItemDto.setItemFlag(itemDetail[1]);
											if (itemDetail[2] != null&& !"".equals(itemDetail[2])) {
												fzReinsItemDto.setItemValue(
															Double.parseDouble(itemDetail[2]));
											} else {
												fzReinsItemDto.setItemValue(0.0);
											}
											if (itemDetail[3] != null&& !"".equals(itemDetail[3])) {
												fzReinsItemDto.setItemValue1(
															Double.parseDouble(itemDetail[3]));
											} else {
												fzReinsItemDto.setItemValue1(0.0);
											}
											fzReinsItemDto.setCurrency1(itemDetail[4]);
											fzReinsItemDto.setCurrency(itemDetail[5]);
											fzReinsItemDto.setFlag(itemDetail[6]);
											fzReinsItemDto.setBusinessType1(itemDetail[7]);
											
											// The name uses English wording because "R" is passed.
											fzReinsItemDto.setItemName(this
													.iCalPayItemValueAndPosition("R",
															prpdAccItemList.getResult(), 
															fzReinsItemDto.getItemCode(),
															fzReinsItemDto.getItemValue1()));
											
											fzReinsItemDtoList.add(fzReinsItemDto);
									   }
									}
							     }
								}
							}
						}
					}
					
				}
				}
		// The lists are attached after all loops have run, and empty lists are still passed to
		// save.
		accDto.setFzAccDtoList(fzAccDtoList);
		accDto.setFzItemDtoList(fzItemDtoList);
		accDto.setFzPlanMainDtoList(fzPlanList);
		accDto.setFzPlanDetailDtoList(fzDetailList);
		accDto.setFzPayAccDtoList(fzPayAccDtoList);
		accDto.setFzPayItemDtoList(fzPayItemDtoList);
		accDto.setFzReinsAccDtoList(fzReinsAccDtoList);
		accDto.setFzReinsItemDtoList(fzReinsItemDtoList);
		// 保存提单
		blAccGAction.save(accDto, dbManager);
		// 更新状态
		if (fzAccDto != null) {
			blFsoReplanAction.updateForTtyR(fzAccDto.getUwYear(), fzAccDto
					.getTreatyNo(), startDate, endDate, accKind, dbManager);
		}
	}

	/*******************************************************************************************************************
	 * 针对差错处理，存提单
	 * 
	 * @param accDto
	 * @param accperiod
	 * @param dbManager
	 * @throws SQLException
	 * @throws Exception
	 */
	public void saveDiff(AccDto accDto, String accperiod,
			DBManager dbManager) throws SQLException, Exception {
		// Deletes the stored rows of the given accperiod across all eight tables and then inserts
		// the new lists. The deletions filter only on accperiod, not on a treaty.
		DBFzAcc dbFzAcc = new DBFzAcc(dbManager);
		DBFzItem dbFzItem = new DBFzItem(dbManager);
		DBFzPlanMain dbFzPlanMain = new DBFzPlanMain(dbManager);
		DBFzPlanDetail dbFzPlanDetail = new DBFzPlanDetail(dbManager);
		DBFzPayAcc dbFzPayAcc = new DBFzPayAcc(dbManager);
		DBFzPayItem dbFzPayItem = new DBFzPayItem(dbManager);
		DBFzReinsAcc dbFzReinsAcc = new DBFzReinsAcc(dbManager);
		DBFzReinsItem dbFzReinsItem = new DBFzReinsItem(dbManager);
		String conditions = "";

		// Child rows go first: pay items are found through fzpayacc, so they must be deleted while
		// those pay acc rows still exist.
		conditions = " payaccno in (select payaccno from fzpayacc where accperiod = '"
				+ escapeSql(accperiod) + "')";
		dbFzPayItem.deleteByConditions(conditions);

		conditions = " accperiod = '" + escapeSql(accperiod) + "' ";
		dbFzPayAcc.deleteByConditions(conditions);

		// Plan details, plan mains and items are found through fzacc, which is why fzacc is
		// deleted last.
		conditions = "  accno in (select accno from fzacc where accperiod = '"
				+ escapeSql(accperiod) + "') ";
		dbFzPlanDetail.deleteByConditions(conditions);
		conditions = " accno in (select accno from fzacc where accperiod = '"
				+ escapeSql(accperiod) + "') ";
		dbFzPlanMain.deleteByConditions(conditions);
		// Reins items are deleted before reins accs for the same reason, since the subquery reads
		// fzreinsacc.
		conditions = "  reinsaccno in (select reinsaccno from fzreinsacc where accperiod = '"
				+ escapeSql(accperiod) + "')  ";
		dbFzReinsItem.deleteByConditions(conditions);
		conditions = "  accperiod = '" + escapeSql(accperiod) + "' ";
		dbFzReinsAcc.deleteByConditions(conditions);
		conditions = "  accno in (select accno from fzacc where accperiod = '"
				+ escapeSql(accperiod) + "') ";
		dbFzItem.deleteByConditions(conditions);
		conditions = "  accperiod = '" + escapeSql(accperiod) + "' ";
		dbFzAcc.deleteByConditions(conditions);

		// Inserts in the same order as save. A null list is skipped, and an empty one is still
		// passed to insertAll.
		if (accDto.getFzAccDtoList() != null) {
			dbFzAcc.insertAll(accDto.getFzAccDtoList());
		}
		if (accDto.getFzItemDtoList() != null) {
			dbFzItem.insertAll(accDto.getFzItemDtoList());
		}
		if (accDto.getFzPlanMainDtoList() != null) {
			dbFzPlanMain.insertAll(accDto.getFzPlanMainDtoList());
		}
		if (accDto.getFzPlanDetailDtoList() != null) {
			dbFzPlanDetail.insertAll(accDto.getFzPlanDetailDtoList());
		}
		if (accDto.getFzPayAccDtoList() != null) {
			dbFzPayAcc.insertAll(accDto.getFzPayAccDtoList());
		}
		if (accDto.getFzPayItemDtoList() != null) {
			dbFzPayItem.insertAll(accDto.getFzPayItemDtoList());
		}
		if (accDto.getFzReinsAccDtoList() != null) {
			dbFzReinsAcc.insertAll(accDto.getFzReinsAccDtoList());
		}
		if (accDto.getFzReinsItemDtoList() != null) {
			dbFzReinsItem.insertAll(accDto.getFzReinsItemDtoList());
		}

	}

	/*******************************************************************************************************************
	 * 存提单
	 * 
	 * @param accDto
	 * @param dbManager
	 * @throws SQLException
	 * @throws Exception
	 */
	public void save(AccDto accDto, DBManager dbManager) throws SQLException,
			Exception {
		// Only inserts and never deletes: acc rows first, then items, plan mains, plan details,
		// pay accs, pay items, reins accs and reins items, skipping any null list. genTBAccG and
		// genTRAccG run their existence checks before calling this.
		DBFzAcc dbFzAcc = new DBFzAcc(dbManager);
		DBFzItem dbFzItem = new DBFzItem(dbManager);
		DBFzPlanMain dbFzPlanMain = new DBFzPlanMain(dbManager);
		DBFzPlanDetail dbFzPlanDetail = new DBFzPlanDetail(dbManager);
		DBFzPayAcc dbFzPayAcc = new DBFzPayAcc(dbManager);
		DBFzPayItem dbFzPayItem = new DBFzPayItem(dbManager);
		DBFzReinsAcc dbFzReinsAcc = new DBFzReinsAcc(dbManager);
		DBFzReinsItem dbFzReinsItem = new DBFzReinsItem(dbManager);

		if (accDto.getFzAccDtoList() != null) {
			dbFzAcc.insertAll(accDto.getFzAccDtoList());
		}
		if (accDto.getFzItemDtoList() != null) {
			dbFzItem.insertAll(accDto.getFzItemDtoList());
		}
		if (accDto.getFzPlanMainDtoList() != null) {
			dbFzPlanMain.insertAll(accDto.getFzPlanMainDtoList());
		}
		if (accDto.getFzPlanDetailDtoList() != null) {
			dbFzPlanDetail.insertAll(accDto.getFzPlanDetailDtoList());
		}
		if (accDto.getFzPayAccDtoList() != null) {
			dbFzPayAcc.insertAll(accDto.getFzPayAccDtoList());
		}
		if (accDto.getFzPayItemDtoList() != null) {
			dbFzPayItem.insertAll(accDto.getFzPayItemDtoList());
		}
		if (accDto.getFzReinsAccDtoList() != null) {
			dbFzReinsAcc.insertAll(accDto.getFzReinsAccDtoList());
		}
		if (accDto.getFzReinsItemDtoList() != null) {
			dbFzReinsItem.insertAll(accDto.getFzReinsItemDtoList());
		}

	}

	/*******************************************************************
	 * 查询结算期
	 * 
	 * @param serialNo
	 * @return 季度结算期、季度内各月结算期列表、季度末月结算期
	 */
	private String[] getAccperiodG(String serialNo) {

		// Returns three strings: the quarter code, a quoted SQL list of the quarter's three
		// months, and the quarter's last month.
		String[] arr = new String[3];
		String accperiod = "", accperiodStr = "", accperiodLast = "";
		// serialNo is read as a four-character year, one separator character, then the period
		// code. Fewer than five characters throw StringIndexOutOfBoundsException.
		String year = serialNo.substring(0, 4);
		// Only the copy placed inside SQL quotes is escaped; the plain year forms the two returned
		// period codes.
		String yearLiteral = escapeSql(year);

		String month = serialNo.substring(5);
		// A middle month such as 02M, or any unmatched code, matches no branch, and all three
		// results then stay empty strings.
		if ("03M".equals(month) || "01Q".equals(month)) {
			accperiod = year + "-01Q";
			accperiodLast = year + "-03M";
			accperiodStr = "'" + yearLiteral + "-01M','" + yearLiteral + "-02M','" + yearLiteral
					+ "-03M'";

		}

		// Example: YYYY-06M and YYYY-02Q both give YYYY-02Q, then
		// 'YYYY-04M','YYYY-05M','YYYY-06M', then YYYY-06M.
		if ("06M".equals(month) || "02Q".equals(month)) {
			accperiod = year + "-02Q";
			accperiodLast = year + "-06M";
			accperiodStr = "'" + yearLiteral + "-04M','" + yearLiteral + "-05M','" + yearLiteral
					+ "-06M'";

		}

		if ("09M".equals(month) || "03Q".equals(month)) {
			accperiod = year + "-03Q";
			accperiodLast = year + "-09M";
			accperiodStr = "'" + yearLiteral + "-07M','" + yearLiteral + "-08M','" + yearLiteral
					+ "-09M'";

		}

		if ("12M".equals(month) || "04Q".equals(month)) {
			accperiod = year + "-04Q";
			accperiodLast = year + "-12M";
			accperiodStr = "'" + yearLiteral + "-10M','" + yearLiteral + "-11M','" + yearLiteral
					+ "-12M'";

		}
		arr[0] = accperiod;
		arr[1] = accperiodStr;
		arr[2] = accperiodLast;

		return arr;
	}

	/**
	 * 将字符串中的单引号转义后用于SQL字符串常量
	 */
	private static String escapeSql(String value) {
		// Doubles each single quote so the value can sit inside a quoted SQL literal, so a'b
		// becomes a''b. null stays null, and concatenating it produces the text null.
		return value == null ? null : value.replaceAll("'", "''");
	}

	
	public void existFzAccDN(String treatyNo, String serialNo, String accKind, DBManager dbManager)
		throws SQLException, Exception, UserException {
	DBFzAcc dbFzAcc = new DBFzAcc(dbManager);
	String accType = "";
	if(accKind.equals("I")){
		accType = "01";
	}else{
		accType = "02";
	}
	String conditions = " treatyNo = '" + escapeSql(treatyNo) + "' and optType = '0' and accType = '" + accType + "' and accPeriod = '" + escapeSql(serialNo) + "' and accKind = '" + escapeSql(accKind) + "'" ;
			
	// A null result and an empty collection both count as no existing bill.
	Collection FzAccCollection = dbFzAcc.findByConditions(conditions);

	if (FzAccCollection != null && FzAccCollection.size() > 0) {
		// 已存在本合约的账单。
		throw new UserException(-98, -9040, this.getClass().getName());		
	}

	}
	
	/**
	*判断当前结算期的分保单是否已经生成提单，如果已存在则抛出异常
	*/
	public void exsitFzAccDW(String treatyNo, String serialNo, String accKind,DBManager dbManager) 
	throws Exception,SQLException,UserException{
		
	    String accType ="";
	    if(accKind.equals("I")){
		    accType = "11";
		}else{
		    accType = "12";
		}
	
		// Only the presence of a row matters, so the query selects a constant.
		String sqlString = "SELECT 1  FROM fzAcc  WHERE treatyNo = '" + escapeSql(treatyNo) + "' "+
									 " AND optType = '0' "+
									 " AND accType = '" + accType + "' "+
									 " AND accPeriod = '" + escapeSql(serialNo) + "' "+
									 " AND acckind = '" + escapeSql(accKind) + "'";
		ResultSet resultSet = dbManager.executeQuery(sqlString);
		// A first row means a bill already exists, and UserException is thrown at once.
		if (resultSet.next()) {
			throw new UserException(-98, -9040, this.getClass().getName());
		}
		resultSet.close();
	}

	/********************************************************************
	 * 针对差错调整,生成TB合约的提单(分批处理)
	 ********************************************************************/
	public void genTBAccDiff(String treatyNo, String sectionNo,
			String serialNo, String businessFlag, String createrCode,
			String makeComCode, String startDate, String endDate,
			String accType,String accKind, DBManager dbManager)
			throws UserException, Exception {

		// Follows genTBAccG's flow but reads through the Diff queries, which take ta-aliased
		// filters, and saves with saveDiff. No existence check is made and no status update
		// follows.
		AccDto accDto = new AccDto();
		FhSectionDto fhSectionDto = new FhSectionDto();
		Collection sectionList = new ArrayList();
		BLFsoBranchDAction blFsoBranchDAction = new BLFsoBranchDAction();
		BLFhSectionAction blFhSectionAction = new BLFhSectionAction();
		BLAccGAction blAccGAction = new BLAccGAction();

		String conditions = "";

		if (sectionNo.equals("")) {
			conditions = "treatyNo='" + escapeSql(treatyNo) + "'";
			sectionList = blFhSectionAction.findByConditions(dbManager,
					conditions);
		} else {
			fhSectionDto = blFhSectionAction.findByPrimaryKey(dbManager,
					treatyNo, sectionNo);
			sectionList.add(fhSectionDto);
		}

		// 查询全部科目
		PageRecord prpdAccItemList = new BLPrpDAccItemAction().findByConditions(dbManager, " 1 =1 ", 0,
				0);

		BLBillAction blBillAction = new BLBillAction();
		DBFzAccG dbFzAccG = new DBFzAccG(dbManager);
		Collection fzAccDtoList = new ArrayList();
		Collection fzItemDtoList = new ArrayList();
		Collection fzPlanList = new ArrayList();
		Collection fzDetailList = new ArrayList();

		Collection fzPayAccDtoList = new ArrayList();
		Collection fzPayItemDtoList = new ArrayList();
		Collection fzReinsAccDtoList = new ArrayList();
		Collection fzReinsItemDtoList = new ArrayList();

		// accperiodG keeps the whole serialNo and accperiod takes its first seven characters.
		// serialNo must have at least seven characters or substring throws.
		String accperiodG = serialNo;
		String accperiod = serialNo.substring(0, 7);
		String accNo = "";
		String accNoGStr = "";

		DateTime dateTime = new DateTime(DateTime.current().toString(),
				16);

		conditions = "ta.treatyNo='" + escapeSql(treatyNo)
				+ "' And ta.accType = '01' And  ta.accKind = 'I'";

		if (!"".equals(sectionNo)) {
			conditions = conditions + " And ta.sectionNo ='" + escapeSql(sectionNo) + "' ";
		}
		// Source rows come from every period up to serialNo, compared as strings, not only from
		// the months of one quarter.
		conditions = conditions + " And ta.accperiod <= '" + escapeSql(serialNo) + "' ";

		fzAccDtoList = dbFzAccG.findFzAccGByAccperiodDiff(accperiodG, accperiod,
				conditions);

		FzAccDto fzAccDto = null;
		Iterator fzAccDtoListIterator = fzAccDtoList.iterator();
		while (fzAccDtoListIterator.hasNext()) {
			fzAccDto = (FzAccDto) fzAccDtoListIterator.next();
			accNo = blBillAction.getNo(dbManager, "O", makeComCode, Integer
					.parseInt(fzAccDto.getUwYear()), "T", "B", "00", "");
			fzAccDto.setAccNo(accNo);
			fzAccDto.setAccType(accType);
			fzAccDto.setAccKind(accKind);
			fzAccDto.setMakeComCode(makeComCode);
			fzAccDto.setCreateDate(dateTime);
			fzAccDto.setCreaterCode(createrCode);
			fzAccDto.setAccDate(dateTime);
			// Each created acc, pay acc and reins acc gets a remark of serialNo followed by a
			// fixed suffix.
			fzAccDto.setRemarks(serialNo + "合约冲减");
			fzAccDto.setFlag("0020000000");
			accNoGStr = fzAccDto.getAccNoGStr();
			
			

			FzPlanMainDto fzPlanDto = new FzPlanMainDto();
			fzPlanDto.setAccNo(fzAccDto.getAccNo());
			fzPlanDto.setPayTimes(1);
			fzPlanDto.setSerialNo(1);
			fzPlanDto.setReinsNo(1);
			fzPlanDto.setReinsCode(fzAccDto.getComCode());
			fzPlanDto.setFReinsCode(fzAccDto.getComCode());
			fzPlanDto.setCurrency(fzAccDto.getCurrency());
			fzPlanDto.setBalance(fzAccDto.getBalance());
			fzPlanDto.setPaidValue(0.0);
			fzPlanDto.setSettleType(fzAccDto.getSettleType());
			fzPlanDto.setFlag("0000000000");
			fzPlanList.add(fzPlanDto);

			double balance = 0;
			int index = 1;
			// Items are fetched using both the source acc numbers and the full acc filter,
			// together with accperiod.
			String conditionsItem = " ta.accno in (" + accNoGStr + ")";
			
			Collection fzItemDtoListTemp = dbFzAccG.findFzItemGByAccperiodDiff(conditionsItem,conditions, accperiod);
			Iterator fzItemDtoListIterator = fzItemDtoListTemp.iterator();
			while (fzItemDtoListIterator.hasNext()) {
				FzItemDto fzItemDto = (FzItemDto) fzItemDtoListIterator
						.next();
				// 设置科目名称和ItemFlag，累计余额
				balance = this.iCalItemValueAndPosition("B", prpdAccItemList.getResult(),
						fzItemDto,fzItemDto.getItemValue1(), balance);
				// As in genTBAccG, accNo and itemNo are set before the plan detail copies them.
				fzItemDto.setAccNo(accNo);
				fzItemDto.setItemNo(index++);
				fzItemDtoList.add(fzItemDto);
				// 计划明细
				FzPlanDetailDto fzDetailDto = new FzPlanDetailDto();
				fzDetailDto.setAccNo(fzItemDto.getAccNo());
				fzDetailDto.setSerialNo(1);
				fzDetailDto.setReinsNo(1);
				fzDetailDto.setItemNo(fzItemDto.getItemNo());
				fzDetailDto.setItemCode(fzItemDto.getItemCode());
				fzDetailDto.setItemName(fzItemDto.getItemName());
				fzDetailDto.setCurrency(fzItemDto.getCurrency());
				fzDetailDto.setItemValue(fzItemDto.getItemValue());
				fzDetailDto.setItemFlag(fzItemDto.getItemFlag());
				fzDetailDto.setCurrNo(1);
				
				fzDetailList.add(fzDetailDto);
			}
			
			// The pay acc query adds this acc's source numbers to the ta-aliased filter.
			String conditionsPayAcc = conditions + " and ta.accno in (" + accNoGStr
			+ ")";
	
	Collection fzPayAccDtoListTemp = dbFzAccG.findFzPayAccGByAccperiodDiff(accperiodG, accperiod, conditionsPayAcc);
	Iterator fzPayAccDtoListIterator = fzPayAccDtoListTemp.iterator();
	int countPayAcc = 1;
	
	while (fzPayAccDtoListIterator.hasNext()) {
		FzPayAccDto fzPayAccDto = (FzPayAccDto) fzPayAccDtoListIterator.next();
		String payAccNo = "";
		// Uses the same two-digit counter scheme as genTBAccG, restarting for each acc.
		if (countPayAcc < 10){
			payAccNo = accNo + fzPayAccDto.getRiskCode() +  "0" + countPayAcc;
		} else {
			payAccNo = accNo + fzPayAccDto.getRiskCode() + countPayAcc;
		}
		countPayAcc ++;
		
		fzPayAccDto.setPayAccNo(payAccNo);
		fzPayAccDto.setAccNo(accNo);
		fzPayAccDto.setAccType(accType);
		fzPayAccDto.setAccKind(accKind);
		fzPayAccDto.setMakeComCode(makeComCode);
		fzPayAccDto.setCreateDate(dateTime);
		fzPayAccDto.setCreaterCode(createrCode);
		fzPayAccDto.setAccDate(dateTime);
		fzPayAccDto.setFlag("0000000000");
		fzPayAccDto.setRemarks(serialNo + "合约冲减");
		fzPayAccDtoList.add(fzPayAccDto);
		
		String payAccNoGStr = fzPayAccDto.getPayAccGStr();
		String conditionsPayItem = " ta.payaccno in (" + payAccNoGStr + ")";
		
		// Pay items also receive the pay acc filter and accperiod.
		Collection fzPayItemDtoListTemp = dbFzAccG.findFzPayItemGByAccperiodDiff(conditionsPayItem,conditionsPayAcc, accperiod);
		Iterator fzPayItemDtoListTempIterator = fzPayItemDtoListTemp.iterator();
		int countPayItem = 1;
		while (fzPayItemDtoListTempIterator.hasNext()) {
			FzPayItemDto fzPayItemDto = (FzPayItemDto) fzPayItemDtoListTempIterator.next();
			fzPayItemDto.setPayAccNo(payAccNo);
			fzPayItemDto.setItemNo(countPayItem++);
			fzPayItemDto.setItemName(
					this.iCalPayItemValueAndPosition("B", prpdAccItemList.getResult(),
						fzPayItemDto.getItemCode(),fzPayItemDto.getItemValue1()));
			
			fzPayItemDtoList.add(fzPayItemDto);
			
		}
		
		String conditionsReinsAcc = conditions + " and  ta.payaccno in (" + payAccNoGStr + ") " ;
		
		Collection fzReinsAccDtoListTemp = dbFzAccG.findFzReinsAccGByAccperiodDiff(accperiodG, accperiod, conditionsReinsAcc);
		Iterator fzReinsAccDtoListTempIterator = fzReinsAccDtoListTemp.iterator();
		int countReinsAcc = 1;
		while (fzReinsAccDtoListTempIterator.hasNext()) {
			FzReinsAccDto fzReinsAccDto = (FzReinsAccDto) fzReinsAccDtoListTempIterator.next();
			String reinsAccNo = "";
			// A reins acc number is payAccNo plus a two-digit counter, restarting for each pay
			// acc.
			if (countReinsAcc < 10){
				reinsAccNo = payAccNo + "0" + countReinsAcc;
			}else{
				reinsAccNo = payAccNo + countReinsAcc;
			}
			countReinsAcc ++;
			fzReinsAccDto.setReinsAccNo(reinsAccNo);
			fzReinsAccDto.setPayAccNo(payAccNo);
			fzReinsAccDto.setAccNo(accNo);
			
			fzReinsAccDto.setAccType(accType);
			fzReinsAccDto.setAccKind(accKind);
			fzReinsAccDto.setMakeComCode(makeComCode);
			fzReinsAccDto.setCreateDate(dateTime);
			fzReinsAccDto.setCreaterCode(createrCode);
			fzReinsAccDto.setAccDate(dateTime);
			fzReinsAccDto.setFlag("0000000000");
			fzReinsAccDto.setRemarks(serialNo + "合约冲减");
			fzReinsAccDtoList.add(fzReinsAccDto);
			
			String reinsAccGStr = fzReinsAccDto.getReinsAccGStr();
			String conditionsReinsItem = " ta.reinsaccno in (" + reinsAccGStr + ") ";
			
			// Reins items also receive the reins acc filter and accperiod.
			Collection fzReinsItemDtoListTemp = dbFzAccG.findFzReinsItemGByAccperiodDiff(conditionsReinsItem,conditionsReinsAcc, accperiod);
			Iterator fzReinsItemDtoListTempIterator = fzReinsItemDtoListTemp.iterator();
			int countReinsItem = 1;
			while (fzReinsItemDtoListTempIterator.hasNext()) {
				FzReinsItemDto fzReinsItemDto = (FzReinsItemDto) fzReinsItemDtoListTempIterator.next();
				fzReinsItemDto.setReinsAccNo(reinsAccNo);
				fzReinsItemDto.setPayAccNo(payAccNo);
				fzReinsItemDto.setAccNo(accNo);
				fzReinsItemDto.setItemNo(countReinsItem ++);
				
				fzReinsItemDto.setItemName(
						this.iCalPayItemValueAndPosition("B", prpdAccItemList.getResult(),
							fzReinsItemDto.getItemCode(),fzReinsItemDto.getItemValue1()));
				
				fzReinsItemDtoList.add(fzReinsItemDto);
				
			}
		
		}
	}
		}

		// Saves through saveDiff with the seven-character accperiod, so every stored row of that
		// period is deleted before these rows are inserted.
		accDto.setFzAccDtoList(fzAccDtoList);
		accDto.setFzItemDtoList(fzItemDtoList);
		accDto.setFzPlanMainDtoList(fzPlanList);
		accDto.setFzPlanDetailDtoList(fzDetailList);
		accDto.setFzPayAccDtoList(fzPayAccDtoList);
		accDto.setFzPayItemDtoList(fzPayItemDtoList);
		accDto.setFzReinsAccDtoList(fzReinsAccDtoList);
		accDto.setFzReinsItemDtoList(fzReinsItemDtoList);
		// 保存提单
		blAccGAction.saveDiff(accDto, accperiod, dbManager);
		
	}
	
}
