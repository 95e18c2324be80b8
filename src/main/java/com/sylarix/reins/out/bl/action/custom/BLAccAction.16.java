package com.sylarix.reins.out.bl.action.custom;

import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.common.dto.domain.FzItemDto;
import com.sylarix.reins.common.dto.domain.FzPlanDetailDto;
import com.sylarix.reins.common.dto.domain.FzPlanMainDto;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFzAcc;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFzItem;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFzPlanDetail;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFzPlanMain;
import com.sylarix.reins.function.insutil.bl.action.domain.BLPrpDcompanyAction;
import com.sylarix.reins.function.insutil.dto.domain.PrpDcompanyDto;
import com.sylarix.reins.out.bl.action.domain.BLFhPeriodStateAction;
import com.sylarix.reins.out.dto.custom.AccAddiDto;
import com.sylarix.reins.out.dto.custom.AccDto;
import com.sylarix.reins.out.dto.custom.AccRepayDto;
import com.sylarix.reins.out.dto.custom.ColResultDto;
import com.sylarix.reins.out.dto.domain.FhPeriodStateDto;
import com.sylarix.reins.out.dto.domain.FhSectionDto;
import com.sylarix.reins.out.dto.domain.FhTreatyDto;
import com.sylarix.reins.out.dto.domain.FsoBranchDDto;
import com.sylarix.reins.out.dto.domain.FsoReplanDto;
import com.sylarix.reins.out.dto.domain.FzPayItemDto;
import com.sylarix.reins.out.dto.domain.FzReinsItemDto;
import com.sylarix.reins.out.resource.dtofactory.custom.DBRepay;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFsoBranchD;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFsoReplan;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFzPayAcc;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFzPayItem;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFzReinsAcc;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFzReinsItem;
import com.sylarix.reins.utility.dto.domain.PrpDAccItemDto;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.DBManager;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Builds, saves, updates and rolls back reinsurance accounts using the caller's DBManager. No
 * method here commits or rolls back the transaction.
 */
public class BLAccAction {
	
	/**
	 * 设置分保账户主表信息，并生成对应的计划主表和计划详细表数据
	 * @return AccDto accDto 账户数据类
	 * @throws Exception
	 */
    public AccDto iCrtOTtyBSetAccDetail(String uwYear,String accPeriod,String settleType,String makeComCode,String createrCode,FhTreatyDto fhTreatyDto,FhSectionDto fhSectionDto,Collection fzAccList,Collection fzItemList,Collection fzPlanList,Collection fzDetailList,String accKind ) throws Exception{
		// Accounts of kind "G" get type 02 and all others get type 01. setFlag relies on these two
		// codes.
		String accType="01";//帐单类型为01
		if("G".equals(accKind)){
			accType = "02";
		}
		AccDto accDto = new AccDto();
		FzAccDto fzAccDto = null;
		FzItemDto fzItemDto = null;	
		FzPlanMainDto fzPlanDto = null;
		FzPlanDetailDto fzDetailDto = null;
		//将账户总表信息加入主表链表中
		Iterator itacc = fzAccList.iterator();
		// One timestamp is used as the account date for every account in this batch.
		DateTime accDate = new DateTime();
		accDate = DateTime.current();
		// The caller's collections are filled in place and also returned inside accDto.
		while(itacc.hasNext()){
			fzAccDto = (FzAccDto)itacc.next();
			fzAccDto.setOptType("0");
			fzAccDto.setAccType(accType); 
			fzAccDto.setAccKind(accKind);//账单种类
			fzAccDto.setTreatyNo(fhTreatyDto.getTreatyNo());
			fzAccDto.setSectionNo(fhSectionDto.getSectionNo());
			fzAccDto.setTreatyName(fhTreatyDto.getTreatyName());			
			fzAccDto.setAccPeriod(accPeriod);
			fzAccDto.setUwYear(uwYear);
			fzAccDto.setClassCode(fhSectionDto.getClassCode());			
			fzAccDto.setRemarks("");			
			fzAccDto.setSepeFlag("0");
			fzAccDto.setSettleType(settleType);//0-清帐、1-往来、2-冻结
			fzAccDto.setAccDate(accDate);//帐单制作日期	
			fzAccDto.setMakeComCode(makeComCode);//帐单制作机构	
			fzAccDto.setCreaterCode(createrCode);//建立人代码
			//将分保计划主表信息加入到该账户计划主表中
			fzPlanDto = new FzPlanMainDto();
			fzPlanDto.setAccNo(fzAccDto.getAccNo());
			fzPlanDto.setPayTimes(1);
			fzPlanDto.setSerialNo(1);
			fzPlanDto.setReinsNo(1);
			// The plan's reinsurer and former reinsurer codes are both taken from the account's
			// ComCode.
			fzPlanDto.setReinsCode(fzAccDto.getComCode());
			fzPlanDto.setFReinsCode(fzAccDto.getComCode());
			fzPlanDto.setCurrency(fzAccDto.getCurrency());//币种
			fzPlanDto.setBalance(fzAccDto.getBalance());//帐户余额
			fzPlanDto.setPaidValue(0.00);
			fzPlanDto.setSettleType(fzAccDto.getSettleType());//清算方式往来-清帐-冻结账户
			fzPlanDto.setFlag("0000000000");//默认flag
			fzPlanList.add(fzPlanDto);
			
		}
		//将各项数据加入计划详细表中
		Iterator ititem = fzItemList.iterator();
		// Each item becomes one plan detail with serial, reins and currency numbers fixed at 1.
		// Details are matched to their plan only by accNo.
		while (ititem.hasNext()){
			fzItemDto = (FzItemDto)ititem.next();
			fzDetailDto = new FzPlanDetailDto();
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
			fzDetailDto.setFlag(fzItemDto.getFlag());
			fzDetailList.add(fzDetailDto);
		}
		accDto.setFzAccDtoList(fzAccList);//总表链表
		accDto.setFzItemDtoList(fzItemList);//项目数据表链表
		accDto.setFzPlanMainDtoList(fzPlanList);//计划主表链表
		accDto.setFzPlanDetailDtoList(fzDetailList);//计划详细表链表
		return accDto;
	}
	
	
	
		
	/**
	 * 计算分保合同的未决赔款，按币种汇总
	 * @param treatyNo
	 * @param sectionNo
	 * @param startDate
	 * @param endDate
	 * @param classCode
	 * @return Collection osNewList
	 * @throws Exception
	 */
    public Collection iCrtOTtyRCalOSLoss(String treatyNo, String sectionNo, String startDate, String endDate, String classCode,DBManager dbManager) throws Exception {
		Collection osNewList = new ArrayList();
		AccRepayDto osNewDto = new AccRepayDto(); //未决数据重新改写到该dto中
		AccRepayDto osDto = new AccRepayDto(); //从数据库中查询出的数据
		Collection osList = new ArrayList(); //从数据库中查询出的结果集
		boolean find = true;
		int count = 0;
		osList = new DBRepay().getRepayInfoOfTty(treatyNo,sectionNo,"",classCode,endDate,"R","","",dbManager);
		Iterator it = osList.iterator();
		// Sums SumPayValue per currency in first-seen order. For example, rows USD 100, EUR 50,
		// USD 30 give USD 130 and EUR 50.
		while(it.hasNext()){
			osDto = (AccRepayDto)it.next();
			count++;
			if(count == 1){
				AccRepayDto os = new AccRepayDto();
				os.setOutStanding(osDto.getSumPayValue());
				os.setCurrency(osDto.getCurrency());
				osNewList.add(os);
				continue;
			}
			Iterator itos = osNewList.iterator();
			while(itos.hasNext()){
				osNewDto =(AccRepayDto)itos.next(); 
				find = true;
				// A null currency on a stored row throws here.
				if(!osNewDto.getCurrency().equals(osDto.getCurrency())){
					find = false;
				}else{
					osNewDto.setOutStanding(osDto.getSumPayValue()+osNewDto.getOutStanding());
					break;
				}
			}
			// find holds the result of the last comparison only. It is false only when no existing
			// entry matched this row's currency.
			if(!find){
				AccRepayDto os = new AccRepayDto();
				os.setOutStanding(osDto.getSumPayValue());
				os.setCurrency(osDto.getCurrency());
				osNewList.add(os);
			}
		}
		return osNewList;
	}
	
	
	
	/**
	 * 查找分保往来单位的信息
	 *    1、必须的参数有PayCode
	 * @param payCode
	 * @return PrpDcompanyDto prpDcompanyDto
	 * @throws Exception
	 */
	public PrpDcompanyDto pGetPayInfo(String payCode, DBManager dbManager) throws Exception{
		BLPrpDcompanyAction blPrpDcompanyAction = new BLPrpDcompanyAction();
		PrpDcompanyDto prpDcompanyDto = new PrpDcompanyDto();
		// Returns the lookup result directly, and the dto created on the line above is discarded.
		prpDcompanyDto = blPrpDcompanyAction.findByPrimaryKey(dbManager,payCode);
		return prpDcompanyDto;
	}
	
	
	
	/**
	 * 存储分保账户数据
	 *    DTO中链表为空时不执行对应的插入操作
	 * @param accDto
	 * @param dbManager
	 * @throws SQLException
	 * @throws Exception
	 */
	public void save(AccDto accDto, DBManager dbManager) throws SQLException, Exception{
		DBFzAcc dbFzAcc = new DBFzAcc(dbManager);
		DBFzItem dbFzItem = new DBFzItem(dbManager);
		DBFzPlanMain dbFzPlanMain = new DBFzPlanMain(dbManager);
		DBFzPlanDetail dbFzPlanDetail = new DBFzPlanDetail(dbManager);
		
		// A null list skips its insert. An empty list is still passed to insertAll.
		if(accDto.getFzAccDtoList() != null){
			dbFzAcc.insertAll(accDto.getFzAccDtoList());
		}
		if(accDto.getFzItemDtoList() != null){
			dbFzItem.insertAll(accDto.getFzItemDtoList());
		}
		if(accDto.getFzPlanMainDtoList() != null){
			dbFzPlanMain.insertAll(accDto.getFzPlanMainDtoList());
		}
		if(accDto.getFzPlanDetailDtoList() != null){
			dbFzPlanDetail.insertAll(accDto.getFzPlanDetailDtoList());
		}
	}
	//fac保存方法
	public void saveFac(AccDto accDto, DBManager dbManager) throws SQLException, Exception{
		DBFzAcc dbFzAcc = new DBFzAcc(dbManager);
		DBFzItem dbFzItem = new DBFzItem(dbManager);
		DBFzPlanMain dbFzPlanMain = new DBFzPlanMain(dbManager);
		DBFzPlanDetail dbFzPlanDetail = new DBFzPlanDetail(dbManager);
		
		if(accDto.getFzAccDtoList() != null){
			dbFzAcc.insertAll(accDto.getFzAccDtoList());
		}
		if(accDto.getFzItemDtoList() != null){
			dbFzItem.insertAllFac(accDto.getFzItemDtoList());
		}
		if(accDto.getFzPlanMainDtoList() != null){
			dbFzPlanMain.insertAll(accDto.getFzPlanMainDtoList());
		}
		if(accDto.getFzPlanDetailDtoList() != null){
			dbFzPlanDetail.insertAllFac(accDto.getFzPlanDetailDtoList());
		}
	}
	
	
	/**
	 * 存储分入账户数据
	 *    DTO中链表为空时不执行对应的插入操作
	 * @param accDto
	 * @param dbManager
	 * @throws SQLException
	 * @throws Exception
	 */
	public void saveOTtyBDetail(AccDto accDto, DBManager dbManager) throws SQLException, Exception{
		DBFzPayAcc dbFzPayAcc = new DBFzPayAcc(dbManager);
		DBFzPayItem dbFzPayItem = new DBFzPayItem(dbManager);

		if(accDto.getFzPayAccDtoList() != null){
			dbFzPayAcc.insertAll(accDto.getFzPayAccDtoList());
		}
		if(accDto.getFzPayItemDtoList() != null){
			dbFzPayItem.insertAll(accDto.getFzPayItemDtoList());
		}
	}
	
	
	/**
	 * 存储分出账户数据
	 *    DTO中链表为空时不执行对应的插入操作
	 * @param accDto
	 * @param dbManager
	 * @throws SQLException
	 * @throws Exception
	 */
	public void saveOTtyReinsDetail(AccDto accDto, DBManager dbManager) throws SQLException, Exception{
		DBFzReinsAcc dbFzReinsAcc = new DBFzReinsAcc(dbManager);
		DBFzReinsItem dbFzReinsItem = new DBFzReinsItem(dbManager);

		if(accDto.getFzReinsAccDtoList() != null){
			dbFzReinsAcc.insertAll(accDto.getFzReinsAccDtoList());
		}
		if(accDto.getFzReinsItemDtoList() != null){
			dbFzReinsItem.insertAll(accDto.getFzReinsItemDtoList());
		}
	}
	
	
	/**
	 * 恢复账单对应的账期状态标志及分保数据的入账标志
	 *    1、必须的参数有fzaccdto
	 * @param dbManager
	 * @throws UserException
	 * @throws SQLException
	 * @throws Exception
	 */
	public void setFlag(FzAccDto fzAccDto, DBManager dbManager) throws UserException, SQLException, Exception{
		FsoBranchDDto fsoBranchDDto = null;
		FsoReplanDto fsoReplanDto = null;
		Iterator iterator = null;
		Collection collection = null;
		ColResultDto colResultDto = null;
		String conditionsStr = "";
		String accPeriod = "";
		String treatyNo = "";
		// Single quotes in the account number are doubled by quoteLiteral before the value is
		// spliced into the SQL text. The type 02 branch replaces this condition with one on
		// FormalAccNo.
		conditionsStr = " AccNo ='" + quoteLiteral(fzAccDto.getAccNo()) + "'";
		//恢复fh_period_state状态标志
		BLFhPeriodStateAction blFhPeriodStateAction = new BLFhPeriodStateAction();
		// The period state row is reset to "0" before the account type is examined, so it is
		// cleared for every type. A missing row is skipped.
		FhPeriodStateDto fhPeriodStateDto = blFhPeriodStateAction.findByPrimaryKey(dbManager,fzAccDto.getTreatyNo(),fzAccDto.getSectionNo(),fzAccDto.getAccPeriod());
		if(fhPeriodStateDto != null){
			fhPeriodStateDto.setStateFlag("0");
			blFhPeriodStateAction.update(dbManager, fhPeriodStateDto);
		}
		// A null AccType throws here. Types 01 and 02 are the ones set by iCrtOTtyBSetAccDetail,
		// and 11 and 12 are the ones set by iCrtOTtyRSetAccDetail.
		if(fzAccDto.getAccType().equals("01")){
			//恢复fso_branch_d中的accNo和accflag字段
			new DBFsoBranchD(dbManager).updateByConditions(conditionsStr, " AccNo='', AccFlag='0' ");
		}else if(fzAccDto.getAccType().equals("02")){
			//恢复fso_branch_d中的formalaccNo和accflag字段
			conditionsStr = " FormalAccNo ='" + quoteLiteral(fzAccDto.getAccNo()) + "'";
			new DBFsoBranchD(dbManager).updateByConditions(conditionsStr, " FormalAccNo='', AccFlag='0' ");
		}else if(fzAccDto.getAccType().equals("10")){
			//恢复FsoReplan中的accNo和accflag字段
			new DBFsoReplan(dbManager).updateByConditions(conditionsStr, " AccNo='', AccFlag=('0'||substr(accflag,2,1)) ");
		} else{
			accPeriod = fzAccDto.getAccPeriod();
			treatyNo = fzAccDto.getTreatyNo();
			colResultDto = new BLSffAction().pChgSerialToDate(accPeriod);
			// Type 11 resets only the second AccFlag character, e.g. "11" becomes "10". Every
			// other type, including 12, resets the first character. Both branches select rows by
			// treaty and a PayDate range taken from accPeriod.
			if(fzAccDto.getAccType().equals("11")){//FOR直接账单入账
				conditionsStr = " TreatyNo ='" + quoteLiteral(treatyNo) + "'" 
		     				  + " AND PayDate >= SYLARIX_to_date('" + quoteLiteral(String.valueOf(colResultDto.getStartDate())) + "','yyyy-mm-dd')"
		     				  + " AND PayDate <= SYLARIX_to_date('" + quoteLiteral(String.valueOf(colResultDto.getEndDate())) + "','yyyy-mm-dd') ";
		     	new DBFsoReplan(dbManager).updateByConditions(conditionsStr, " AccFlag=(substr(accflag,1,1) || '0') ");
			}else{//按合同入账
				colResultDto = new BLSffAction().pChgSerialToDate(accPeriod);
				conditionsStr = " TreatyNo ='" + quoteLiteral(treatyNo) + "'" 
		     				  + " AND PayDate >= SYLARIX_to_date('" + quoteLiteral(String.valueOf(colResultDto.getStartDate())) + "','yyyy-mm-dd')"
		     				  + " AND PayDate <= SYLARIX_to_date('" + quoteLiteral(String.valueOf(colResultDto.getEndDate())) + "','yyyy-mm-dd') ";
		     	new DBFsoReplan(dbManager).updateByConditions(conditionsStr, " AccFlag=('0'||substr(accflag,2,1)) ");
			}
		}
	}
	
	
	/**
	 * 更新分保账户数据
	 *    1、必须的参数有accaddidto
	 * @param accAddiDto
	 * @param dbManager
	 * @throws SQLException
	 * @throws Exception
	 */
	public void update(AccAddiDto accAddiDto, DBManager dbManager) throws SQLException, Exception{
		DBFzAcc dbFzAcc = new DBFzAcc(dbManager);
		DBFzItem dbFzItem = new DBFzItem(dbManager);
		DBFzPlanMain dbFzPlanMain = new DBFzPlanMain(dbManager);
		DBFzPlanDetail dbFzPlanDetail = new DBFzPlanDetail(dbManager);
		
		String accNo = accAddiDto.getFzAccDto().getAccNo();
		String conditions = " accNo = '" + quoteLiteral(accNo) + "'";
		
		//计划详细表和计划主表数据
		dbFzPlanDetail.deleteByConditions(conditions);
		dbFzPlanMain.deleteByConditions(conditions);
		if(accAddiDto.getFzPlanMainDtoList() != null){
			dbFzPlanMain.insertAll(accAddiDto.getFzPlanMainDtoList());
		}
		if(accAddiDto.getFzPlanDetailDtoList() != null){
			dbFzPlanDetail.insertAll(accAddiDto.getFzPlanDetailDtoList());
		}
		//账户项目数据
		dbFzItem.deleteByConditions(conditions);
		if(accAddiDto.getFzItemDtoList() != null){
			dbFzItem.insertAll(accAddiDto.getFzItemDtoList());
		}
		//更新账单总表数据
		dbFzAcc.update(accAddiDto.getFzAccDto());
	}
	
	public double iCalPayItemValueAndPosition(String accType,Collection accItemList,FzPayItemDto fzPayItemDto,double premium, double currentBalance) throws Exception {
		PrpDAccItemDto accItemDto = new PrpDAccItemDto();
		Iterator ititem = accItemList.iterator();
		double balance = 0.00;
		// If no entry matches the item code, the last entry of accItemList is used. If the list is
		// empty, an empty dto is used.
		while(ititem.hasNext()){
			accItemDto = (PrpDAccItemDto)ititem.next();
			if(accItemDto.getAccItemCode().equals(fzPayItemDto.getItemCode())) break;
		}
		// A premium of zero counts as positive. Type "R" takes the English name and any other type
		// takes the Chinese name.
		if(premium>=0){
			if(accType.equals("R"))
				fzPayItemDto.setItemName(accItemDto.getPositiveEName());//自动按业务英文简称录入
			else
				fzPayItemDto.setItemName(accItemDto.getPositiveCName());//自动按业务中文简称录入
		}else{
			if(accType.equals("R"))
				fzPayItemDto.setItemName(accItemDto.getNegativeEName());//自动按业务英文简称录入
			else
				fzPayItemDto.setItemName(accItemDto.getNegativeCName());//自动按业务中文简称录入
		}
		fzPayItemDto.setItemFlag(accItemDto.getItemPlace()); //自动按账户项目属性录入
		//自动计算帐户余额值
		if(fzPayItemDto.getItemFlag().equals("C")){
			balance = currentBalance + fzPayItemDto.getItemValue1();
		}else{
			balance = currentBalance - fzPayItemDto.getItemValue1();
		}
		return balance;
		
		
	}
	public double iCalReinsItemValueAndPosition(FzReinsItemDto fzReinsItemDto, double currentBalance) throws Exception {
		double balance = 0.00;
		//自动计算帐户余额值
		if(fzReinsItemDto.getItemFlag().equals("C")){
			// A "C" item with code "08" and flag "1" leaves the balance unchanged.
			if("08".equals(fzReinsItemDto.getItemCode())&&"1".equals(fzReinsItemDto.getFlag())){
				balance = currentBalance;
			}else{
				balance = currentBalance + fzReinsItemDto.getItemValue1();
			}
		}else{
			balance = currentBalance - fzReinsItemDto.getItemValue1();
		}
		return balance;
	}

	/**
	 * 设置分出账户主表信息，并按各账户生成计划主表和计划详细表数据
	 * @return AccDto accDto 账户数据类
	 * @throws Exception
	 */
	public AccDto iCrtOTtyRSetAccDetail(String uwYear,String accPeriod,String settleType,String createrCode,FhTreatyDto fhTreatyDto,Collection fhReinsList,Collection fzAccList,Collection fzItemList,Collection fzPlanList,Collection fzDetailList,String accKind) throws Exception{
		Iterator itacc = fzAccList.iterator();
		AccDto accDto = new AccDto();
		double balance = 0.00;
		int count = 0;
		int count1 = 0;
		int count2 = 0;
		// Accounts of kind "G" get type 12 and all others get type 11. In setFlag, 11 has its own
		// branch and 12 falls into the final branch.
		String accType = "11";
		if("G".equals(accKind)){
			accType = "12";
		}
		while(itacc.hasNext()){
			count++;
			FzAccDto fzAccDto = (FzAccDto)itacc.next();
			fzAccDto.setOptType("0");
			fzAccDto.setAccType(accType);
			fzAccDto.setAccKind(accKind);//账单种类
			fzAccDto.setTreatyNo(fhTreatyDto.getTreatyNo());
			fzAccDto.setTreatyName(fhTreatyDto.getTreatyName());
			fzAccDto.setAccPeriod(accPeriod);
			fzAccDto.setUwYear(uwYear);
			fzAccDto.setClassCode("");
			// The exchange rate is fixed at 1 and Balance is copied from Balance1, so the plan is
			// built on original-currency amounts.
			fzAccDto.setExchRate1(1.00);
			fzAccDto.setBalance(fzAccDto.getBalance1());
			fzAccDto.setRemarks("");
			fzAccDto.setSepeFlag("0");
			fzAccDto.setSettleType(settleType);
			fzAccDto.setAccDate(DateTime.current());//帐单制作日期
			fzAccDto.setCreaterCode(createrCode);//建立人代码
			//本账户下的项目金额取原币金额
			Iterator ititem = fzItemList.iterator();
			FzItemDto fzItemDto = new FzItemDto();
			count1 = 0;
			// The whole item list is scanned once for each account. Only items whose accNo matches
			// this account get ItemValue replaced by ItemValue1.
			while(ititem.hasNext()){
				count1++;
				fzItemDto = (FzItemDto)ititem.next();
				if(fzItemDto.getAccNo().equals(fzAccDto.getAccNo())){
					fzItemDto.setItemValue(fzItemDto.getItemValue1());
				}
			}
			balance = fzAccDto.getBalance1();
			FzPlanMainDto fzPlanMainDto = new FzPlanMainDto();
			// The plan is added to the list before it is filled in. It is the same object, so the
			// list sees the values set by iAddPlanInfo.
			fzPlanList.add(fzPlanMainDto);
			iAddPlanInfo(1.00, fzAccDto, fzPlanMainDto, balance);
			//本账户下的项目加入计划详细表
			count2 = 0;
			ititem = fzItemList.iterator();
			// This pass runs after the ItemValue overwrite, so each plan detail receives the
			// original-currency value.
			while(ititem.hasNext()){
				count2++;
				fzItemDto = (FzItemDto)ititem.next();
				if(fzItemDto.getAccNo().equals(fzAccDto.getAccNo())){
					FzPlanDetailDto fzPlanDetailDto = new FzPlanDetailDto();
					iAddPlanDetailInfo(1, fzItemDto, fzPlanDetailDto, fzItemDto.getItemValue());
					fzDetailList.add(fzPlanDetailDto);
				}
			}
		}
		accDto.setFzAccDtoList(fzAccList);//总表链表
		accDto.setFzItemDtoList(fzItemList);//项目数据表链表
		accDto.setFzPlanMainDtoList(fzPlanList);//计划主表链表
		accDto.setFzPlanDetailDtoList(fzDetailList);//计划详细表链表
		return accDto;
	}

	/**
	 * 按账户主表信息填写计划主表，结算日期为当前日期后30天
	 * @throws Exception
	 */
	public void iAddPlanInfo(double reinsNo, FzAccDto fzAccDto, FzPlanMainDto fzPlanMainDto, double balance) throws Exception{
		fzPlanMainDto.setAccNo(fzAccDto.getAccNo());
		fzPlanMainDto.setPayTimes(1);
		fzPlanMainDto.setSerialNo(1);
		fzPlanMainDto.setCurrency(fzAccDto.getCurrency());
		fzPlanMainDto.setBalance(balance);
		fzPlanMainDto.setPaidValue(0.00);
		// The settle date is 30 days after the moment of the call. The reinsurer and former
		// reinsurer fields both copy the account's reinsurer.
		fzPlanMainDto.setSettleDate(DateTime.current().addDay(30));
		fzPlanMainDto.setSettleType(fzAccDto.getSettleType());
		fzPlanMainDto.setSettleStatus("0");
		fzPlanMainDto.setCurrNo(1);
		fzPlanMainDto.setFlag("0000000000");//默认flag
		fzPlanMainDto.setReinsNo(1);
		fzPlanMainDto.setReinsCode(fzAccDto.getReinsCode());
		fzPlanMainDto.setReinsName(fzAccDto.getReinsName());
		fzPlanMainDto.setFReinsCode(fzAccDto.getReinsCode());
		fzPlanMainDto.setFReinsName(fzAccDto.getReinsName());
		fzPlanMainDto.setShareRate(fzAccDto.getShareRate());
	}

	/**
	 * 将值中的单引号转义，用于拼接SQL字符串常量
	 */
	private static String quoteLiteral(String value){
		// Doubles every single quote so the value can sit inside a quoted SQL literal, e.g. O'Neil
		// becomes O''Neil. A null value stays null, and string concatenation then writes the text
		// null between the quotes.
		return value == null ? null : value.replaceAll("'", "''");
	}
}
