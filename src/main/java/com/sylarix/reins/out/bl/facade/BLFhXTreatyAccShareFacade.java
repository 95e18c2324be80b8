/*
 * Allocates a month's premium for a treaty across final reinsurers and then across branch
 * companies, stores the allocations, and later turns unsettled allocations into fee and fee-item
 * records. accShareList validates the treaty and builds premium statistics for each configured
 * section through getStatInfoList. It passes them to getFhxTreatyPremiumAccShare, which makes
 * first-round rows per reinsurer and second-round rows per branch; accShareList then replaces the
 * month's earlier unsettled rows with these in one transaction. settleAccShare reads second-round
 * rows (period P) or third-round rows (period C), writes one fee item per non-zero row and one fee
 * record per branch, reinsurer and final reinsurer, then marks the rows through setSettleFlag or
 * setSettleFlag1. Share rows are written with a flag whose first character is '0', which is the
 * value the settlement query for period P selects.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.reins.common.bl.action.domain.BLFhRiskConfigAction;
import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.out.bl.action.domain.BLFhXCompanyAction;
import com.sylarix.reins.out.bl.action.domain.BLFhXFinalReinsAction;
import com.sylarix.reins.out.bl.action.domain.BLFhXRiskRateAction;
import com.sylarix.reins.out.bl.action.domain.BLFhXSectionAction;
import com.sylarix.reins.out.bl.action.domain.BLFhXTreatyAction;
import com.sylarix.reins.out.bl.action.domain.BLFhxComShareAction;
import com.sylarix.reins.out.bl.action.domain.BLFhxRiskAction;
import com.sylarix.reins.out.bl.action.domain.BLFhxStatInfoAction;
import com.sylarix.reins.out.bl.action.domain.BLFzAccAction;
import com.sylarix.reins.out.dto.custom.FhxTreatyAccShareDto;
import com.sylarix.reins.out.dto.domain.FhXCompanyDto;
import com.sylarix.reins.out.dto.domain.FhXFinalReinsDto;
import com.sylarix.reins.out.dto.domain.FhXRiskRateDto;
import com.sylarix.reins.out.dto.domain.FhXSectionDto;
import com.sylarix.reins.out.dto.domain.FhXTreatyDto;
import com.sylarix.reins.out.dto.domain.FhxComShareDto;
import com.sylarix.reins.out.dto.domain.FhxStatInfoDto;
import com.sylarix.reins.payment.bl.action.domain.BLPrpJCPreinsFeeAction;
import com.sylarix.reins.payment.bl.action.domain.BLPrpJCPreinsFeeItemAction;
import com.sylarix.reins.payment.dto.domain.PrpJCPreinsFeeDto;
import com.sylarix.reins.payment.dto.domain.PrpJCPreinsFeeItemDto;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * The class has no fields; every method creates the action objects it needs, so an instance
 * carries no state from one call to the next.
 */
public class BLFhXTreatyAccShareFacade {
    /**
     * Opens its own connection from the sysconst.REINS_JNDI setting, runs the overload that takes
     * a DBManager inside one transaction, and commits. When the overload returns false because
     * there was nothing to settle, the commit still runs, with nothing written.
     */
    public boolean settleAccShare(String accno, String treatyNo, String yearMonth, String createrCode, String comCode,
		    String accperiod) throws Exception {
	boolean flag = true;
	DBManager dbManager = new DBManager();
	dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
	try {
	    dbManager.beginTransaction();
	    flag = this.settleAccShare(accno, treatyNo, yearMonth, createrCode, comCode, accperiod, dbManager);
	    dbManager.commitTransaction();
	} catch (Exception e) {
	    // Rolling back before rethrowing undoes any fee, item or flag writes the overload made
	    // before the failure; the finally block then closes the connection on both paths.
	    dbManager.rollbackTransaction();
	    throw e;
	} finally {
	    dbManager.close();
	}
	return flag;

    }

    /**
     * Works inside the caller's transaction and never commits or rolls back itself. It returns
     * false only when the selection finds no share rows; otherwise it returns true after inserting
     * items, inserting fees and marking the rows.
     */
    public boolean settleAccShare(String accNo, String treatyNo, String yearMonth, String createrCode, String comCode,
		    String accperiod, DBManager dbManager) throws Exception {
	boolean returnFlag = true;
	try {
	    BLFhXTreatyAction blFhXTreatyAction = new BLFhXTreatyAction();
	    BLFhxComShareAction blFhxComShareAction = new BLFhxComShareAction();
	    BLPrpJCPreinsFeeAction blPrpJCPreinsFeeAction = new BLPrpJCPreinsFeeAction();
	    BLPrpJCPreinsFeeItemAction blPrpJCPreinsFeeItemAction = new BLPrpJCPreinsFeeItemAction();
	    FhXTreatyDto fhXTreatyDto = blFhXTreatyAction.findByPrimaryKey(dbManager, treatyNo);
	    BLFzAccAction blFzAccAction = new BLFzAccAction();
	    // Only a missing treaty or an empty-string treaty code raises the exception; the treaty's
	    // refNo, name and underwriting year are read later for every fee record.
	    if (fhXTreatyDto == null || "".equals(fhXTreatyDto.getTreatyCode())) {
		throw new Exception("没有合约" + treatyNo);
	    }
	    // The account named by the treaty's refNo supplies account number, type, kind, operation
	    // type and account date for period P items and fees; the result is not checked for null
	    // before the P branch reads it.
	    FzAccDto fzAccDto = blFzAccAction.findByPrimaryKey(dbManager,fhXTreatyDto.getRefNo());//根据账户编号查询账户
	    // The account passed in as accNo supplies the period C fees, including their reinsurer
	    // code, name and type, so it must exist whenever C rows are settled.
	    FzAccDto fzAccDtoC=blFzAccAction.findByPrimaryKey(dbManager,accNo);
	    // If accperiod is neither P nor C, the condition stays empty, that empty string is what
	    // findByConditions receives, and no settle flag is written at the end.
	    String conditions = "";
	    
	    // Period P takes second-round rows (sharetimes 2) for the treaty and month that carry a
	    // branch code and whose flag starts with '0', from any account. accperiod is concatenated
	    // unescaped, but inside this branch it equals the literal P.
	    if("P".equals(accperiod)){ //上半年
		conditions = " treatyNo = '" + escapeSql(treatyNo) + "' and yearMonth = '" + escapeSql(yearMonth) + "' and accperiod = '" + accperiod + "'"
				+ " and sharetimes = 2 and comcode is not null and substr(flag , 1 ,1 ) = 0  ";
	    }else if("C".equals(accperiod)){ //下半年
		// Period C also filters on the account and takes third-round rows (sharetimes 3); it has
		// no flag filter, so a row is selected again on every run of this method.
		conditions = " accno='"+escapeSql(accNo)+"' and  treatyNo = '" + escapeSql(treatyNo) + "' and yearMonth = '" + escapeSql(yearMonth) + "' and accperiod = '" + accperiod + "'"
				+ " and sharetimes = 3 and comcode is not null  ";
	    }   
	    Collection comShareList = blFhxComShareAction.findByConditions(dbManager, conditions);
	    // Nothing matched: return false before any insert or flag update, so a repeated settlement
	    // of an already settled month writes nothing.
	    if(comShareList == null ||comShareList.size() == 0){
		returnFlag = false;
		return returnFlag;
	    }
	    // One timestamp is shared by every fee record created in this run.
	    DateTime dateTime = new DateTime(DateTime.current(), 13);
	    Collection prpJCPreinsFeeItemList = new ArrayList();
	    Collection prpJCPreinsFeeList = new ArrayList();
	    PrpJCPreinsFeeItemDto prpJCPreinsFeeItemDto = null;
	    PrpJCPreinsFeeDto prpJCPreinsFeeDto = null;
	    // Set to true when the current share row is added into a fee record built earlier in this
	    // loop; it is reset to false for each non-zero row.
	    boolean flag = false;
	    for(Iterator iterator = comShareList.iterator() ; iterator.hasNext() ; ){
		FhxComShareDto fhxComShareDto = (FhxComShareDto)iterator.next();
		// Zero-valued rows are skipped entirely: they produce no item and do not change any fee
		// total.
		if(fhxComShareDto.getShareValue() != 0){ //判断金额为不等0
		    flag = false;
		    prpJCPreinsFeeItemDto = new PrpJCPreinsFeeItemDto();
		    // The branch is chosen by the row's own period, which the query above forces to equal
		    // the accperiod parameter. A row with any other period would leave the account, payer,
		    // item number and code fields of its item unset.
		    if("P".equals(fhxComShareDto.getAccperiod())){
           	   
           	prpJCPreinsFeeItemDto.setAccNo(fzAccDto.getAccNo());
           	prpJCPreinsFeeItemDto.setPayAccNo(fhxComShareDto.getReinsCode());
           	prpJCPreinsFeeItemDto.setPayNo(1);
           	// The layer number must parse as an integer; otherwise NumberFormatException
           	// propagates and the wrapper rolls the whole settlement back.
           	prpJCPreinsFeeItemDto.setItemNo(Integer.parseInt(fhxComShareDto.getLayerNo()));  
           	prpJCPreinsFeeItemDto.setItemCode("01");
           	prpJCPreinsFeeItemDto.setItemFlag("C");
           	prpJCPreinsFeeItemDto.setFtType("P"); //币种类型
           	
               }else if("C".equals(fhxComShareDto.getAccperiod())){
           	prpJCPreinsFeeItemDto.setAccNo(accNo);
           	prpJCPreinsFeeItemDto.setPayAccNo(accNo);
           	prpJCPreinsFeeItemDto.setPayNo(1);
           	prpJCPreinsFeeItemDto.setItemNo(Integer.parseInt(fhxComShareDto.getLayerNo()));  
           	prpJCPreinsFeeItemDto.setItemCode("11");
           	prpJCPreinsFeeItemDto.setItemFlag("D");
           	prpJCPreinsFeeItemDto.setFtType("L"); //币种类型
           	
               }
		    // Each item records the branch code as its name and the raw share value as its amount;
		    // rate, exchange rate and CNY amount are left at zero.
		    prpJCPreinsFeeItemDto.setItemName(fhxComShareDto.getComCode());
		    prpJCPreinsFeeItemDto.setItemRate(0.0);
		    prpJCPreinsFeeItemDto.setCurrency1(fhxComShareDto.getCurrency()); //币别
		    prpJCPreinsFeeItemDto.setItemValue(fhxComShareDto.getShareValue());
		    prpJCPreinsFeeItemDto.setExchangeRate(0.0);	
		    prpJCPreinsFeeItemDto.setPlanFeeCNY(0.0);
		    prpJCPreinsFeeItemDto.setYearMonth(fhxComShareDto.getYearMonth());
		    prpJCPreinsFeeItemDto.setRiskCode(fhxComShareDto.getRiskCode());
		    prpJCPreinsFeeItemDto.setBusinessType1(fhxComShareDto.getBusinessType1());
		    prpJCPreinsFeeItemDto.setPolicyType(fhxComShareDto.getPolicyType());
		    
		    // Items are not merged: each non-zero share row becomes exactly one item, while fees
		    // below are merged.
		    prpJCPreinsFeeItemList.add(prpJCPreinsFeeItemDto);
		    
		    // Fee records are merged on branch code plus reinsurer code plus final reinsurer code.
		    // Example: two rows for the same three codes with 100.00 and 50.25 give two items but
		    // one fee whose planFee is 150.25. Because a fee is only created when no match exists,
		    // each key appears at most once in the list.
		    for(Iterator it = prpJCPreinsFeeList.iterator() ; it.hasNext() ; ){
			prpJCPreinsFeeDto = (PrpJCPreinsFeeDto)it.next();
			if(fhxComShareDto.getComCode().equals(prpJCPreinsFeeDto.getComCode())
				&& fhxComShareDto.getReinsCode().equals(prpJCPreinsFeeDto.getReinsCode())
				&& fhxComShareDto.getFinalReinsCode().equals(prpJCPreinsFeeDto.getFreinsCode())){
			    // Both period branches add the share value to planFee in the same way.
			    flag = true;
			    if("P".equals(fhxComShareDto.getAccperiod())){
           	       
           	       prpJCPreinsFeeDto.setPlanFee(prpJCPreinsFeeDto.getPlanFee()
           		       + fhxComShareDto.getShareValue());
           	   
                       }else if("C".equals(fhxComShareDto.getAccperiod())){
           	       
           	       prpJCPreinsFeeDto.setPlanFee(prpJCPreinsFeeDto.getPlanFee()
                           		+ fhxComShareDto.getShareValue());
                     
           	   }
			}
		    }
		    
		    // First row seen for this key: start a fee whose planFee is this row's value. For P
		    // the payer is the row's reinsurer and the account fields come from the treaty's
		    // account; for C the account, payer and reinsurer fields all come from the passed
		    // account.
		    if(!flag){
			prpJCPreinsFeeDto = new PrpJCPreinsFeeDto();
			if("P".equals(fhxComShareDto.getAccperiod())){
			    prpJCPreinsFeeDto.setPlanFee(fhxComShareDto.getShareValue());
			    prpJCPreinsFeeDto.setAccNo(fzAccDto.getAccNo());
			    prpJCPreinsFeeDto.setPayAccNo(fhxComShareDto.getReinsCode());
			    prpJCPreinsFeeDto.setPayNo(1);
			    prpJCPreinsFeeDto.setOptType(fzAccDto.getOptType());
			    prpJCPreinsFeeDto.setAccType(fzAccDto.getAccType());
			    prpJCPreinsFeeDto.setAccKind(fzAccDto.getAccKind());
			    prpJCPreinsFeeDto.setComCode(fhxComShareDto.getComCode()); //入账分公司应该从出账公司中取
			    prpJCPreinsFeeDto.setTreatyType("73");
				prpJCPreinsFeeDto.setTreatyNo(treatyNo);
				prpJCPreinsFeeDto.setSectionNo("");
				prpJCPreinsFeeDto.setTreatyName(fhXTreatyDto.getTreatyName());	
			    prpJCPreinsFeeDto.setAccPeriod(fhxComShareDto.getAccperiod());
			    prpJCPreinsFeeDto.setReinsType("");
			    prpJCPreinsFeeDto.setReinsCode(fhxComShareDto.getReinsCode());
			    prpJCPreinsFeeDto.setReinsName(fhxComShareDto.getReinsName());
			    prpJCPreinsFeeDto.setFreinsCode(fhxComShareDto.getFinalReinsCode());
			    prpJCPreinsFeeDto.setFreinsName(fhxComShareDto.getFreinsName());
			    prpJCPreinsFeeDto.setUwYear(fhXTreatyDto.getUWYear());
			    prpJCPreinsFeeDto.setClassCode("");
			    prpJCPreinsFeeDto.setRiskCode("");
			    prpJCPreinsFeeDto.setCurrency1(fhxComShareDto.getCurrency()); //币别
			    prpJCPreinsFeeDto.setAccDate(fzAccDto.getAccDate());
			}else if("C".equals(fhxComShareDto.getAccperiod())){
			    prpJCPreinsFeeDto.setPlanFee(fhxComShareDto.getShareValue());
			    // For period C the account and payer are the same account number, mirroring the
			    // items built above.
			    prpJCPreinsFeeDto.setAccNo(fzAccDtoC.getAccNo());
			    prpJCPreinsFeeDto.setPayAccNo(fzAccDtoC.getAccNo());
			    prpJCPreinsFeeDto.setPayNo(1);
			    prpJCPreinsFeeDto.setOptType(fzAccDtoC.getOptType());
			    prpJCPreinsFeeDto.setAccType(fzAccDtoC.getAccType());
			    prpJCPreinsFeeDto.setAccKind(fzAccDtoC.getAccKind());
			    prpJCPreinsFeeDto.setComCode(fhxComShareDto.getComCode()); //入账分公司应该从出账公司中取
			    prpJCPreinsFeeDto.setTreatyType("73");
			    prpJCPreinsFeeDto.setTreatyNo(treatyNo);
			    prpJCPreinsFeeDto.setSectionNo("");
			    prpJCPreinsFeeDto.setTreatyName(fhXTreatyDto.getTreatyName());
			    prpJCPreinsFeeDto.setAccPeriod(fhxComShareDto.getAccperiod());
			    prpJCPreinsFeeDto.setReinsType(fzAccDtoC.getReinsType());
			    prpJCPreinsFeeDto.setReinsCode(fzAccDtoC.getReinsCode());
			    prpJCPreinsFeeDto.setReinsName(fzAccDtoC.getReinsName());
			    prpJCPreinsFeeDto.setFreinsCode(fhxComShareDto.getFinalReinsCode());
			    prpJCPreinsFeeDto.setFreinsName(fhxComShareDto.getFreinsName());
			    prpJCPreinsFeeDto.setUwYear(fhXTreatyDto.getUWYear());
			    prpJCPreinsFeeDto.setClassCode(""); //险种分类码
			    prpJCPreinsFeeDto.setRiskCode("");
			    prpJCPreinsFeeDto.setCurrency1(fhxComShareDto.getCurrency()); //币别
			    prpJCPreinsFeeDto.setAccDate(fzAccDtoC.getAccDate());
			}
			// Fields common to both periods: the operator's company as makeComCode, the creator
			// code, sepeFlag 0, flag 1, and zero CNY and paid amounts.
			prpJCPreinsFeeDto.setRemark("");
			prpJCPreinsFeeDto.setSepeFlag("0");
			prpJCPreinsFeeDto.setMakeComCode(comCode);
			prpJCPreinsFeeDto.setCreaterCode(createrCode);
			prpJCPreinsFeeDto.setCreateDate(dateTime);
			prpJCPreinsFeeDto.setBelongType("00");
			prpJCPreinsFeeDto.setCenterCode("");
			prpJCPreinsFeeDto.setBranchCode("");
			prpJCPreinsFeeDto.setAccBookType("");
			prpJCPreinsFeeDto.setAccBookCode("");
			// yearMonth is left empty while the share row's month is kept in pzYearMonth; the
			// value comes from the first row of each key, since later rows for the same key only
			// add to planFee.
			prpJCPreinsFeeDto.setYearMonth("");
			prpJCPreinsFeeDto.setVoucherNo("");
			prpJCPreinsFeeDto.setExchangeRate(0.0);
			prpJCPreinsFeeDto.setPlanFeeCNY(0.0);
			prpJCPreinsFeeDto.setPayRefFee(0.00);
			prpJCPreinsFeeDto.setRealPayRefFee(0.00);
			prpJCPreinsFeeDto.setFlag("1");
			prpJCPreinsFeeDto.setPzYearMonth(fhxComShareDto.getYearMonth());
			prpJCPreinsFeeList.add(prpJCPreinsFeeDto);
		    }
		}
	    }
	    // Items are inserted before fees, and both lists can be empty when every selected row was
	    // zero; the share rows are still marked in that case.
	    blPrpJCPreinsFeeItemAction.insertAll(dbManager, prpJCPreinsFeeItemList);
	    blPrpJCPreinsFeeAction.insertAll(dbManager, prpJCPreinsFeeList);
	    // The flag update is chosen by the accperiod parameter; period C also passes the account
	    // so that only that account's rows are affected.
	    if("P".equals(accperiod)){
		blFhxComShareAction.setSettleFlag(dbManager, treatyNo, yearMonth, accperiod);
	    }else if("C".equals(accperiod)){
		blFhxComShareAction.setSettleFlag1(dbManager, treatyNo, yearMonth, accperiod,accNo);
	    }
	} catch (Exception e) {
	    // Rethrown unchanged; rollback is left to whoever owns the transaction.
	    throw e;
	}
	return returnFlag;
    }

    /**
     * Recomputes the period P allocation for one treaty and month in its own transaction. It
     * returns false, before any write, when some P share row for that month already has a flag
     * starting with '1'; otherwise it replaces the month's statistics and unsettled shares and
     * returns true.
     */
    public boolean accShareList(String treatyNo, String yearMonth, String createrCode, String comCode) throws Exception {

	boolean flag = true;
	DBManager dbManager = new DBManager();
	dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
	try {
	    dbManager.beginTransaction();
	    SimpleDateFormat formatter = null;
	    // Used only to compare the treaty end date with the month's last day, so both strings must
	    // start with a yyyy-MM-dd date for parse to succeed.
	    formatter = new SimpleDateFormat("yyyy-MM-dd");
	    BLFhXTreatyAction blFhXTreatyAction = new BLFhXTreatyAction();
	    BLFhxComShareAction blFhxComShareAction = new BLFhxComShareAction();
	    BLFhxStatInfoAction blFhxStatInfoAction = new BLFhxStatInfoAction();
	    BLFhXCompanyAction blFhXCompanyAction = new BLFhXCompanyAction();
	    BLFhxRiskAction blFhxRiskAction = new BLFhxRiskAction();
	    BLFhXSectionAction blFhXSectionAction = new BLFhXSectionAction();
	    BLFhRiskConfigAction blFhRiskConfigAction = new BLFhRiskConfigAction();
	    FhxTreatyAccShareDto fhxTreatyAccShareDto = null;

	    // 校验合约
	    FhXTreatyDto fhXTreatyDto = blFhXTreatyAction.findByPrimaryKey(dbManager, treatyNo); // 根据合约号查询合约
	    // Same rule as in settleAccShare: only a missing treaty or an empty-string treaty code is
	    // rejected.
	    if (fhXTreatyDto == null || "".equals(fhXTreatyDto.getTreatyCode())) {
		throw new Exception("没有合约" + treatyNo);
	    }

	    //分摊校验
	    String conditions = " treatyNo = '" + escapeSql(treatyNo) + "' and yearMonth = '" + escapeSql(yearMonth) + "' and accperiod = 'P' and substr(flag , 1 ,1 ) = '1'";
	    // Rows whose flag starts with '1' are never deleted below, so refusing here keeps a fresh
	    // computation from being inserted next to them.
	    Collection comSharehasList = blFhxComShareAction.findByConditions(dbManager, conditions);
	    if (comSharehasList != null && comSharehasList.size() > 0) {
		flag = false;
		return flag;
	    }

	    // The premium window runs from the treaty start date to the earlier of the month's last
	    // day and the treaty end date.
	    String startDate = fhXTreatyDto.getStartDate().toString(); // 取合约起期
	    String treatyEndDate = fhXTreatyDto.getEndDate().toString(); // 取合约止期
	    String endDate = getEndDateByMonth(yearMonth);
	    // endorseValidDate keeps the month's last day even when the treaty ended earlier, so
	    // endorsement validity dates are bounded by the month, not by the treaty.
	    String endorseValidDate = endDate;
	    // Strict less-than: when the treaty ends on the month's last day itself, endDate stays the
	    // computed month end.
	    if (formatter.parse(treatyEndDate).compareTo(formatter.parse(endDate)) < 0) {
		endDate = treatyEndDate;
	    }
	    String comCodeStr = "";
	    String riskCodeStr = "";
	    // 查询本合约下所有的公司代码配置（包括老分出）
	    conditions = " treatyNo = '" + escapeSql(treatyNo) + "' ";
	    ArrayList comCodeList = (ArrayList) blFhXCompanyAction.findByConditions(dbManager, conditions);
	    // 查询本合约下所有的险种代码配置（包括老分出）
	    ArrayList riskCodeList = (ArrayList) blFhxRiskAction.findByConditions(dbManager, conditions);
	    // 查询本合约下所有的赔款分摊配置
	    ArrayList sectionList = (ArrayList) blFhXSectionAction.findByConditions(dbManager, conditions);
	    Collection statInfoList = new ArrayList();
	    // Statistics are gathered only for configured sections; with none, statInfoList stays
	    // empty and every rate row later sees zero premium for the current month.
	    if (sectionList != null && sectionList.size() > 0) {
		FhXSectionDto fhXSectionDto = null;
		String layerNo = ""; // 层号
		String sectionNo = ""; // 区段号
		Collection statInfoListTemp = new ArrayList();
		for (int i = 0; i < sectionList.size(); i++) {
		    fhXSectionDto = (FhXSectionDto) sectionList.get(i);

		    layerNo = fhXSectionDto.getLayerNo();
		    sectionNo = fhXSectionDto.getSectionNo();

		    // Rebuilt for each section from the company rows whose layer and section match, as a
		    // quoted, escaped, comma-joined list such as 'A','B'.
		    comCodeStr = "";
		    if (comCodeList != null && comCodeList.size() > 0) {
			for (int j = 0; j < comCodeList.size(); j++) {
			    FhXCompanyDto fhXCompanyDto = (FhXCompanyDto) comCodeList.get(j);
			    if (layerNo.equals(fhXCompanyDto.getLayerNo()) && sectionNo.equals(fhXCompanyDto.getSectionNo())) {
				comCodeStr = comCodeStr + "'" + escapeSql(fhXCompanyDto.getComCode()) + "'" + ",";
			    }
			}
		    }
		    // Drops the trailing comma.
		    if (!"".equals(comCodeStr)) {
			comCodeStr = comCodeStr.substring(0, comCodeStr.length() - 1);
		    } else {
			// When no company matches, a fixed placeholder code keeps the SQL IN list from being
			// empty, which would be a syntax error.
			comCodeStr = "'0000000000'";
		    }
		    // 获取指定条件下的分出保费和赔款
		    statInfoListTemp = getStatInfoList(dbManager, treatyNo, layerNo, sectionNo, startDate, endDate, endorseValidDate, yearMonth, comCodeStr);
		    statInfoList.addAll(statInfoListTemp);
		}
	    }

	    // Computed before the deletes below, so the serial numbers read inside continue after
	    // every existing share row, including the ones about to be removed.
	    fhxTreatyAccShareDto = getFhxTreatyPremiumAccShare(dbManager, treatyNo, yearMonth, createrCode, comCode, statInfoList);
	    // 删除原有赔款和保费分出临分合约统计
	    conditions = " treatyNo = '" + escapeSql(treatyNo) + "' and yearMonth = '" + escapeSql(yearMonth) + "' and accperiod = 'P' ";
	    blFhxStatInfoAction.deleteByConditions(dbManager, conditions);
	    // 根据合约号删除原有的保费、赔款、摊回再保分摊表
	  
	    conditions = " treatyNo = '" + escapeSql(treatyNo) + "' and yearMonth = '" + escapeSql(yearMonth) + "' and accperiod = 'P' and substr(flag , 1 ,1 ) = '0'";
	    blFhxComShareAction.deleteByConditions(dbManager, conditions);

	    // 第一分摊 临分与合约分配 入库 ，第二次分摊 分公司分配 入库
	    blFhxStatInfoAction.insertAll(dbManager, fhxTreatyAccShareDto.getStatInfoList());
	    blFhxComShareAction.insertAll(dbManager, fhxTreatyAccShareDto.getComShareList());
	    dbManager.commitTransaction();
	} catch (Exception e) {
	    dbManager.rollbackTransaction();
	    throw e;
	} finally {
	    dbManager.close();
	}
	return flag;
    }

    /**
     * 根据条件查询赔款与分出信息进行分摊
     * 分摊规则： 
     * 第一次分摊：赔款与分出按照险种+分类代码+险别+业务来源分摊，按比例计算分出金额（分摊金额 保留两位小数）
     * 第二次分摊：分公司按险种+分类代码+险别对第一次分摊的 分出金额 进行分摊，按比例计算分摊分公司的具体金额（分摊金额 保留两位小数）
     * @param dbManager
     * @param treatyNo 分入合约号
     * @param yearMonth 账单月份--用于记录数据统计月份
     * @param createrCode 创建人代码
     * @param comCode 操作公司代码
     * @param statInfoList 保费统计信息
     * @return
     * @throws Exception
     */
    private FhxTreatyAccShareDto getFhxTreatyPremiumAccShare(DBManager dbManager, String treatyNo, String yearMonth, String createrCode, String comCode,
		    Collection statInfoList) throws Exception {
	// Works in two rounds. For each YG rate row it sums the current statistics with the same
	// layer, section and policy type, and turns that into an amount to cede. It splits the amount
	// across the layer's final reinsurers (round 1, sharetimes 1), then splits each reinsurer's
	// part across the branch statistics (round 2, sharetimes 2). Rounding differences are always
	// pushed onto the last element of each split, so the parts add up to the total being split.
	BLFhXRiskRateAction blFhXRiskRateAction = new BLFhXRiskRateAction();
	BLFhxComShareAction blFhxComShareAction = new BLFhxComShareAction();
	BLFhXFinalReinsAction blFhXFinalReinsAction = new BLFhXFinalReinsAction();

	FhxTreatyAccShareDto fhxTreatyAccShareDto = new FhxTreatyAccShareDto(); //分摊主结果集
	Collection listResult = new ArrayList(); // 保费分出分摊结果集
	Collection listResultFirst = new ArrayList(); //保费分出临分与合约分摊结果集
	Collection listResultSecond = new ArrayList(); //保费分出存量再保存与分公司分摊结果集
	Collection statInfoResultList = new ArrayList();

	DecimalFormat dFormat = new DecimalFormat("0.00");
	DecimalFormat dFormatSix = new DecimalFormat("0.000000");

	FhxComShareDto fhxComShareDto = null;
	DateTime dateTime = new DateTime(DateTime.current(), 13);
	//查询当前合约下的分摊序号当前最大序号
	int serialNo = blFhxComShareAction.getMaxSerialNo(dbManager, treatyNo) + 1;//得到当前合约下的最大序号

	//1. 获取本合约下的所有的保费赔款 风险费率/分配费率
	Collection riskRateList = blFhXRiskRateAction.findByConditions(dbManager, "treatyNo = '" + escapeSql(treatyNo) + "' and acctype = 'YG'  "); //保费
	// Final reinsurer rows for the whole treaty; they are filtered per rate row by layer and
	// section below.
	ArrayList reinsList = (ArrayList) blFhXFinalReinsAction.findByConditions(dbManager, " treatyNo = '" + escapeSql(treatyNo) + "' ");
	ArrayList reinsListTemp = new ArrayList();

	//循环风险费率/分配费率
	Iterator it = riskRateList.iterator();
	while (it.hasNext()) {
	    FhXRiskRateDto fhXRiskRateDto = (FhXRiskRateDto) it.next();
	    Collection nextDetailList = new ArrayList();
	    String riskCode = fhXRiskRateDto.getRiskCode();
	    String businessType1 = fhXRiskRateDto.getBusinessType1(); // 业务类型
	    boolean businessType1Flag = false;

	    if ("99".equals(businessType1)) {
		businessType1Flag = true;
	    }
	    String policyType = fhXRiskRateDto.getPolicyType(); // 保单类型

	    String sectionNo = fhXRiskRateDto.getSectionNo(); // 区段号
	    // An empty section number is treated as "0" for matching statistic and reinsurer rows.
	    if ("".equals(sectionNo)) {
		sectionNo = "0";
	    }
	    String layerNo = fhXRiskRateDto.getLayerNo(); //层号

	    double thisMonthPremium = 0.0; // 未结本月保费
	    double totalPremium = fhXRiskRateDto.getItemValue(); // 原来的未结保费总额
	    double MDPPremium = fhXRiskRateDto.getShareValue(); // 原来的MDP保费总额
	    double thisMonthRePremium = 0.0; //本月需要分出的保费

	    // 2.获取本合约下，某险种某险别的保费
	    Iterator payRefPremiumIterator = statInfoList.iterator(); // --保费
	    // Statistic rows are matched on layer, section and policy type only; the rate row's risk
	    // code and business type are not compared. Each matched row gets the operator, creator and
	    // timestamp stamped onto it before it is stored.
	    while (payRefPremiumIterator.hasNext()) {
		FhxStatInfoDto fhxStatInfoDto = (FhxStatInfoDto) payRefPremiumIterator.next();

		if (layerNo.equals(fhxStatInfoDto.getLayerNo()) && sectionNo.equals(fhxStatInfoDto.getSectionNo())) {

		    if (policyType.equals(fhxStatInfoDto.getPolicyType())) {
			thisMonthPremium += fhxStatInfoDto.getPayValue(); // 本月未结准备金变化
			fhxStatInfoDto.setMakeComCode(comCode);
			fhxStatInfoDto.setCreateCode(createrCode);
			fhxStatInfoDto.setCreateDate(dateTime);
			nextDetailList.add(fhxStatInfoDto);

			// A statistic row is added once for every rate row it matches, so when two rate rows
			// share layer, section and policy type the same row appears twice in the stored result
			// and counts toward both.
			statInfoResultList.add(fhxStatInfoDto);
		    }
		}

	    }

	    // 3.获取本保费层一共多少个分出临、存量再保合约 这里只是临分签单，存量再保使用的是分出的传统数据
	    reinsListTemp = new ArrayList();
	    // Reset for each rate row so it holds only this layer's and section's final reinsurers.
	    for (int i = 0; i < reinsList.size(); i++) {
		FhXFinalReinsDto fhXFinalReinsDto = (FhXFinalReinsDto) reinsList.get(i);
		if (layerNo.equals(fhXFinalReinsDto.getLayerNo()) && sectionNo.equals(fhXFinalReinsDto.getSectionNo())) {
		    reinsListTemp.add(fhXFinalReinsDto);
		}

	    }

	    // Fraction of the total premium that falls in the current month, capped at 1. Example: 300
	    // current over 1200 total gives 0.25. A zero total with positive current premium gives
	    // Infinity, which the cap turns into 1.
	    double shareRate = thisMonthPremium / totalPremium; //比例 未接案分出保费÷未接案总保费
	    if (shareRate > 1) {
		shareRate = 1;
	    }
	    // 1.保费分出
	    thisMonthRePremium = Double.parseDouble(dFormat.format(shareRate * MDPPremium));

	    // 4.第一次分摊 临分与合约合约分摊
	    // 通过循环 与合约层所有的合约进行分摊
	    double reinsShareValue = 0.00;
	    double reinsPreShareValue = 0.00;
	    // Treats each reinsurer's shareRate as a percentage. With no matching reinsurer rows the
	    // rate row produces no share rows at all.
	    for (int i = 0; i < reinsListTemp.size(); i++) {
		FhXFinalReinsDto fhXFinalReinsDto = (FhXFinalReinsDto) reinsListTemp.get(i);
		double reinsShareRate = fhXFinalReinsDto.getShareRate();
		fhxComShareDto = new FhxComShareDto();
		fhxComShareDto.setTreatyNo(treatyNo);
		fhxComShareDto.setSerialNo(serialNo++);
		fhxComShareDto.setOptType("0");
		fhxComShareDto.setAccType("0");
		fhxComShareDto.setAccperiod("P");
		fhxComShareDto.setSectionNo(sectionNo); // 区域号
		fhxComShareDto.setReinsCode(fhXFinalReinsDto.getReinsCode()); // 分出公司
		fhxComShareDto.setReinsName(fhXFinalReinsDto.getReinsName()); // 分出公司
		fhxComShareDto.setFinalReinsCode(fhXFinalReinsDto.getFreinsCode()); // 分入公司
		fhxComShareDto.setFreinsName(fhXFinalReinsDto.getFreinsName()); // 分入公司
		fhxComShareDto.setRiskCode(riskCode);
		fhxComShareDto.setLayerNo(layerNo);
		fhxComShareDto.setPolicyType(policyType);
		fhxComShareDto.setBusinessType1(businessType1); // 业务类型
		fhxComShareDto.setYearMonth(yearMonth);
		fhxComShareDto.setCurrency("CNY");
		// The inputs of the calculation are kept on the row: current premium, total premium, the
		// fraction as a percentage with six decimals, and the full amount to cede.
		fhxComShareDto.setCalParamValue1(thisMonthPremium);
		fhxComShareDto.setCalParamValue2(totalPremium);
		fhxComShareDto.setCalParamValue3(Double.parseDouble(dFormatSix.format((shareRate * 100))));
		fhxComShareDto.setCalParamValue4(MDPPremium);
		fhxComShareDto.setShareRate(reinsShareRate); //最终分出比例
		// The last reinsurer takes the remainder rather than its own percentage, so the parts
		// always sum exactly to the rounded total. Example: 1000.01 at 33.33, 33.33 and 33.34
		// gives 333.30, 333.30 and 333.41; if the percentages do not add up to 100 the difference
		// also lands on the last reinsurer.
		if (i == reinsListTemp.size() - 1) {
		    reinsShareValue = Double.parseDouble(dFormat.format((thisMonthRePremium - reinsPreShareValue)));
		} else {
		    reinsShareValue = Double.parseDouble(dFormat.format((reinsShareRate * thisMonthRePremium) / 100));
		    reinsPreShareValue += reinsShareValue;
		}
		fhxComShareDto.setShareValue(reinsShareValue); // 分摊保费
		fhxComShareDto.setShareTimes(1L); //标记第一次分摊
		fhxComShareDto.setShareRule("sectionNo,riskCode,layerNo,policyType,businessType1");
		fhxComShareDto.setMakeComCode(comCode);
		fhxComShareDto.setCreateCode(createrCode);
		fhxComShareDto.setCreateDate(dateTime);
		// A leading '0' is what the period P settlement query and accShareList's delete look for
		// as unsettled.
		fhxComShareDto.setFlag("0000000001");
		// All reinsurers of one rate row share this same detail list; the second round walks it
		// once for each of them.
		fhxComShareDto.setNextDetailList(nextDetailList);
		listResultFirst.add(fhxComShareDto);

	    }

	}

	// 5.第二次分摊 分公司分摊
	it = listResultFirst.iterator();
	// Second round: each first-round row's value is split over its detail statistics in proportion
	// to their premium relative to the first-round row's current-month premium (calParamValue1).
	while (it.hasNext()) {
	    FhxComShareDto fhxComShareDtoTemp = (FhxComShareDto) it.next();
	    Collection nextDatailList = fhxComShareDtoTemp.getNextDetailList();
	    Iterator nextDatailListIterator = nextDatailList.iterator();
	    // An empty detail list produces no second-round rows for that reinsurer, so its value is
	    // never settled through period P.
	    int endCount = nextDatailList.size();
	    int index = 0;
	    double tolMDPPremium = 0.0; // 本月需要分出的保费
	    double tolShare = 0.0;
	    while (nextDatailListIterator.hasNext()) {
		index++;
		FhxStatInfoDto fhxStatInfoDto = (FhxStatInfoDto) nextDatailListIterator.next();
		fhxComShareDto = new FhxComShareDto();
		fhxComShareDto.setTreatyNo(treatyNo);
		fhxComShareDto.setSerialNo(serialNo++);
		fhxComShareDto.setOptType("0");
		fhxComShareDto.setAccType("0");
		fhxComShareDto.setAccperiod("P");

		fhxComShareDto.setReinsCode(fhxComShareDtoTemp.getReinsCode()); // 分出公司
		fhxComShareDto.setReinsName(fhxComShareDtoTemp.getReinsName()); // 分出公司
		fhxComShareDto.setFinalReinsCode(fhxComShareDtoTemp.getFinalReinsCode()); // 分入公司
		fhxComShareDto.setFreinsName(fhxComShareDtoTemp.getFreinsName()); // 分入公司
		fhxComShareDto.setSectionNo(fhxStatInfoDto.getSectionNo()); // 数据统计区域号
		fhxComShareDto.setRiskCode(fhxStatInfoDto.getRiskCode()); // 数据统计险种
		fhxComShareDto.setLayerNo(fhxStatInfoDto.getLayerNo());
		fhxComShareDto.setPolicyType(fhxStatInfoDto.getPolicyType());
		fhxComShareDto.setBusinessType1(fhxStatInfoDto.getBusinessType1()); // 业务类型
		fhxComShareDto.setComCode(fhxStatInfoDto.getComCode()); // 分摊分公司
		fhxComShareDto.setYearMonth(yearMonth);
		fhxComShareDto.setCurrency("CNY");

		double thisMonthPremium = fhxStatInfoDto.getPayValue(); // 未接案保费
		double totalPremium = fhxComShareDtoTemp.getCalParamValue1(); // 原来的未接案保费总额
		double MDPPremium = fhxComShareDtoTemp.getShareValue(); // 保费分出
		double thisMonthRePremium = 0.0; //本月需要分出的保费
		// Capped at 1 as in the first round; the divisor is the summed current premium, so the
		// fractions of one detail list normally add up to 1.
		double shareRate = thisMonthPremium / totalPremium; //比例 未接案分出保费÷未接案总保费
		if (shareRate > 1) {
		    shareRate = 1;
		}
		// The last detail takes the unrounded remainder of the amount and 100 minus the
		// accumulated percentage. Example: 1500.00 over details of 200 and 100 gives 1000.00 at
		// 66.666667, then 500.00 at 33.333333.
		if (index == endCount) {
		    thisMonthRePremium = MDPPremium - tolMDPPremium;
		    shareRate = 100 - tolShare;
		    fhxComShareDto.setCalParamValue3(Double.parseDouble(dFormatSix.format(shareRate)));
		} else {
		    thisMonthRePremium = Double.parseDouble(dFormat.format((shareRate * MDPPremium)));
		    // Each percentage is rounded to six decimals before it is accumulated, and the running
		    // sum is rounded again, matching the figures stored on the earlier rows.
		    tolShare = Double.parseDouble(dFormatSix.format(tolShare + Double.parseDouble(dFormatSix.format(shareRate * 100))));
		    tolMDPPremium += thisMonthRePremium;
		    fhxComShareDto.setCalParamValue3(Double.parseDouble(dFormatSix.format((shareRate * 100))));
		}
		fhxComShareDto.setCalParamValue1(thisMonthPremium);
		fhxComShareDto.setCalParamValue2(totalPremium);

		fhxComShareDto.setCalParamValue4(MDPPremium);
		fhxComShareDto.setShareRate(fhxComShareDtoTemp.getShareRate());
		fhxComShareDto.setShareValue(thisMonthRePremium); // 分摊保费
		// Only second-round rows carry a branch code, which is why settlement for period P selects
		// sharetimes 2 with a non-null comcode.
		fhxComShareDto.setShareTimes(2L); //标记第二次分摊
		fhxComShareDto.setShareRule(fhxComShareDtoTemp.getShareRule() + ",comcode");
		fhxComShareDto.setMakeComCode(comCode);
		fhxComShareDto.setCreateCode(createrCode);
		fhxComShareDto.setCreateDate(dateTime);
		fhxComShareDto.setFlag("0000000001");
		listResultSecond.add(fhxComShareDto);

	    }
	}

	// First-round rows precede second-round rows in the stored list.
	listResult.addAll(listResultFirst);
	listResult.addAll(listResultSecond);
	fhxTreatyAccShareDto.setComShareList(listResult);

	fhxTreatyAccShareDto.setStatInfoList(statInfoResultList);

	return fhxTreatyAccShareDto;
    }

    /**
     * 根据条件查询保费分出
     * 获取分出保费根据 险种+分类代码+保单类型+业务来源四个维度进行分组统计分出保费
     * @param dbManager
     * @param treatyNo 分入合约号
     * @param layerNo 层号
     * @param sectionNo 区段号
     * @param startDate 起保日期（保费起保日期）
     * @param endDate 终止日期（保费终止日期）（保费的终止日期要在赔案账单起始日期之内）
     * @param endorseValidDate 批单生效截止日期
     * @param yearMonth 账单月
     * @param comCodeStr 所有分摊公司代码
     * @return
     * @throws Exception
     */
    private Collection getStatInfoList(DBManager dbManager, String treatyNo, String layerNo, String sectionNo, String startDate, String endDate,
		    String endorseValidDate, String yearMonth, String comCodeStr) throws Exception {
	// Runs two queries over the same policy and endorsement premium sources and returns both
	// result sets in one list: rows grouped by risk, business type, mapped policy type and
	// company, followed by rows grouped without policy type. Each row is tagged with the given
	// treaty, layer, section, date window and month, and period P.
	StringBuffer sqlBuffer = new StringBuffer();
	String sqlTreatyNo = escapeSql(treatyNo);
	String sqlLayerNo = escapeSql(layerNo);
	String sqlSectionNo = escapeSql(sectionNo);

	/*
	 * 险种+险别+保单类型 分组
	 */
	sqlBuffer.append(" select riskcode,                                                                  ");
	sqlBuffer.append("        businesstype1,                                                             ");
	sqlBuffer.append("        policytype,                                                                ");
	sqlBuffer.append("        comcode,                                                                   ");
	// Each amount is rounded to two decimals before summing, so the total can differ from rounding
	// the raw sum.
	sqlBuffer.append("        sum(round(sumpremium, 2)) as sumpremium                                    ");
	sqlBuffer.append("   from (select p.riskcode,                                                        ");
	sqlBuffer.append("                p.businesstype1,                                                   ");
	// The policy type is replaced by its mapped code from prpdcode for code type
	// PolicyTypeReinsCP; a type with no active mapping becomes null and groups separately.
	sqlBuffer.append("                (select newcodecode                                                ");
	sqlBuffer.append("                   from prpdcode                                                   ");
	sqlBuffer.append("                  where codetype = 'PolicyTypeReinsCP'                             ");
	sqlBuffer.append("                    and validstatus = '1'                                          ");
	sqlBuffer.append("                    and codecode = p.policytype) as policytype,                    ");
	// The record's company is replaced by one taken from its chain of parent companies (walking
	// uppercomcode), limited to active rows with centerflag '1'; these mapped codes are what the
	// second round allocates to.
	sqlBuffer.append("                (select first_value(comcode) over(order by comlevel desc)          ");
	sqlBuffer.append("                   from prpdcompany dc                                             ");
	sqlBuffer.append("                  where centerflag = '1'                                           ");
	sqlBuffer.append("                    and validstatus = '1'                                          ");
	sqlBuffer.append("                    and rownum = 1                                                 ");
	sqlBuffer.append("                  start with comcode = p.comcode                                   ");
	sqlBuffer.append("                 connect by prior uppercomcode = comcode                           ");
	sqlBuffer.append("                        and prior comcode != comcode) as comcode,                  ");
	sqlBuffer.append("                p.sumpremium as sumpremium                                         ");
	// Policy records need underwrite flag 1 or 3, a fourth othflag character other than '1',
	// businessflag other than '1', and a class code not starting with YA.
	sqlBuffer.append("           from prpcmainorigin p                                                   ");
	sqlBuffer.append("          where 1 = 1                                                              ");
	sqlBuffer.append("            and p.underwriteflag in ('1', '3')                                     ");
	sqlBuffer.append("            and substr(p.othflag, 4, 1) != '1'                                     ");
	sqlBuffer.append("            and p.businessflag <> '1'                                              ");
	sqlBuffer.append("            and p.classcode not like 'YA%'                                         ");
	// The record's company must lie in the subtree below one of the configured companies, walking
	// down from parent to child.
	sqlBuffer.append("            and p.comcode in                                	");
	sqlBuffer.append("                (select comcode                              ");
	sqlBuffer.append("                   from prpdcompany dc                      ");
	sqlBuffer.append("                  where validstatus = '1'                   ");
	sqlBuffer.append("                  start with comcode in (" + comCodeStr + ")      ");
	sqlBuffer.append("                 connect by prior comcode = uppercomcode    ");
	sqlBuffer.append("                        and prior comcode != comcode)       ");
	// The risk must belong to a category listed in fhxrisk for this treaty, layer and section.
	sqlBuffer.append("            and p.riskcode in                               ");
	sqlBuffer.append("                (select riskcode                            ");
	sqlBuffer.append("                   from fhriskconfig                        ");
	sqlBuffer.append("                  where riskcategorycode in                 ");
	sqlBuffer.append("                        (select riskcode                    ");
	sqlBuffer.append("                           from fhxrisk                     ");
	sqlBuffer.append("                          where treatyno = '" + sqlTreatyNo + "'       ");
	sqlBuffer.append("                            and layerno = '" + sqlLayerNo + "'               ");
	sqlBuffer.append("                            and sectionno = '" + sqlSectionNo + "'))           ");
	// Both the start date and the underwriting end date must fall within the treaty-start to
	// end-date window.
	sqlBuffer.append("            and p.startdate between to_date('" + startDate + "', 'yyyy-mm-dd') and     ");
	sqlBuffer.append("                to_date('" + endDate + "', 'yyyy-mm-dd')                               ");
	sqlBuffer.append("            and p.underwriteenddate between                                        ");
	sqlBuffer.append("                to_date('" + startDate + "', 'yyyy-mm-dd') and                         ");
	sqlBuffer.append("                to_date('" + endDate + "', 'yyyy-mm-dd')                               ");
	sqlBuffer.append("         union all                                                                 ");
	sqlBuffer.append("         select cm.riskcode,                                                       ");
	sqlBuffer.append("                cm.businesstype1,                                                  ");
	sqlBuffer.append("                (select newcodecode                                                ");
	sqlBuffer.append("                   from prpdcode                                                   ");
	sqlBuffer.append("                  where codetype = 'PolicyTypeReinsCP'                             ");
	sqlBuffer.append("                    and validstatus = '1'                                          ");
	sqlBuffer.append("                    and codecode = cm.policytype) as policytype,                   ");
	sqlBuffer.append("                (select first_value(comcode) over(order by comlevel desc)          ");
	sqlBuffer.append("                   from prpdcompany dc                                             ");
	sqlBuffer.append("                  where centerflag = '1'                                           ");
	sqlBuffer.append("                    and validstatus = '1'                                          ");
	sqlBuffer.append("                    and rownum = 1                                                 ");
	sqlBuffer.append("                  start with comcode = cm.comcode                                  ");
	sqlBuffer.append("                 connect by prior uppercomcode = comcode                           ");
	sqlBuffer.append("                        and prior comcode != comcode) as comcode,                  ");
	// Endorsements contribute their premium change, pre-summed per risk, business type, raw policy
	// type and raw company before the outer grouping.
	sqlBuffer.append("                sum(cm.chgpremium) as sumpremium                                   ");
	sqlBuffer.append("           from prppmain cm, prpphead pd                                           ");
	sqlBuffer.append("          where cm.endorseno = pd.endorseno                                        ");
	// Endorsements are in scope when the later of the head's valid date and underwriting end date
	// falls between the treaty start and endorseValidDate, and the later of the main record's
	// start date and underwriting end date falls within the premium window.
	sqlBuffer.append("            and greatest(pd.validdate, pd.underwriteenddate) between               ");
	sqlBuffer.append("                to_date('" + startDate + "', 'yyyy-mm-dd') and                         ");
	sqlBuffer.append("                to_date('" + endorseValidDate + "', 'yyyy-mm-dd')                      ");
	sqlBuffer.append("            and substr(cm.othflag, 4, 1) != '1'                                    ");
	sqlBuffer.append("            and cm.comcode in                               		");
	sqlBuffer.append("                (select comcode                             	");
	sqlBuffer.append("                   from prpdcompany dc                      	");
	sqlBuffer.append("                  where validstatus = '1'                   	");
	sqlBuffer.append("                  start with comcode in (" + comCodeStr + ")      	");
	sqlBuffer.append("                 connect by prior comcode = uppercomcode    	");
	sqlBuffer.append("                        and prior comcode != comcode)       	");
	sqlBuffer.append("            and cm.riskcode in                              	");
	sqlBuffer.append("                (select riskcode                            	");
	sqlBuffer.append("                   from fhriskconfig                        	");
	sqlBuffer.append("                  where riskcategorycode in                 	");
	sqlBuffer.append("                        (select riskcode                    	");
	sqlBuffer.append("                           from fhxrisk                     	");
	sqlBuffer.append("                          where treatyno = '" + sqlTreatyNo + "'       	");
	sqlBuffer.append("                            and layerno = '" + sqlLayerNo + "'               	");
	sqlBuffer.append("                            and sectionno = '" + sqlSectionNo + "'))           	");
	sqlBuffer.append("            and greatest(cm.startdate, cm.underwriteenddate) between               ");
	sqlBuffer.append("                to_date('" + startDate + "', 'yyyy-mm-dd') and                         ");
	sqlBuffer.append("                to_date('" + endDate + "', 'yyyy-mm-dd')                               ");
	sqlBuffer.append("            and cm.endorseno = pd.endorseno                                        ");
	sqlBuffer.append("            and cm.businessflag <> '1'                                             ");
	sqlBuffer.append("            and cm.classcode not like 'YA%'                                        ");
	sqlBuffer.append("          group by cm.riskcode, cm.businesstype1, cm.policytype, cm.comcode) t     ");
	sqlBuffer.append("  group by riskcode, businesstype1, policytype, comcode                            ");
	// Groups whose rounded total is zero are dropped, so no statistic row carries a zero payValue.
	sqlBuffer.append("  having sum(round(sumpremium, 2)) <> 0                                            ");
	sqlBuffer.append("  order by riskcode, businesstype1, policytype, comcode                            ");
	ResultSet resultSet = dbManager.executeQuery(sqlBuffer.toString());
	// Serial numbers count from 1 within this first list only.
	int serialNo = 1;
	Collection list = new ArrayList();
	while (resultSet.next()) {
	    FhxStatInfoDto fhxStatInfoDto = new FhxStatInfoDto();
	    fhxStatInfoDto.setRiskCode(dbManager.getString(resultSet, 1));
	    fhxStatInfoDto.setBusinessType1(dbManager.getString(resultSet, 2));
	    fhxStatInfoDto.setPolicyType(dbManager.getString(resultSet, 3));
	    fhxStatInfoDto.setComCode(dbManager.getString(resultSet, 4));
	    fhxStatInfoDto.setPayValue(dbManager.getDouble(resultSet, 5));
	    fhxStatInfoDto.setTreatyNo(treatyNo);
	    fhxStatInfoDto.setSerialNo(serialNo++);
	    fhxStatInfoDto.setAccperiod("P");
	    fhxStatInfoDto.setStartDate(new DateTime(startDate, 13));
	    fhxStatInfoDto.setEndDate(new DateTime(endDate, 13));
	    fhxStatInfoDto.setYearMonth(yearMonth);
	    fhxStatInfoDto.setLayerNo(layerNo);
	    fhxStatInfoDto.setSectionNo(sectionNo);
	    list.add(fhxStatInfoDto);
	}

	/*
	 * 险种+险别 分组
	 */
	sqlBuffer = new StringBuffer();
	// Second query: same sources and filters, but without the policy type mapping or grouping.
	sqlBuffer.append(" select riskcode,                                                                  ");
	sqlBuffer.append("        businesstype1,                                                             ");
	sqlBuffer.append("        comcode,                                                                   ");
	sqlBuffer.append("        sum(round(sumpremium, 2)) as sumpremium                                    ");
	sqlBuffer.append("   from (select p.riskcode,                                                        ");
	sqlBuffer.append("                p.businesstype1,                                                   ");
	sqlBuffer.append("                (select first_value(comcode) over(order by comlevel desc)          ");
	sqlBuffer.append("                   from prpdcompany dc                                             ");
	sqlBuffer.append("                  where centerflag = '1'                                           ");
	sqlBuffer.append("                    and validstatus = '1'                                          ");
	sqlBuffer.append("                    and rownum = 1                                                 ");
	sqlBuffer.append("                  start with comcode = p.comcode                                   ");
	sqlBuffer.append("                 connect by prior uppercomcode = comcode                           ");
	sqlBuffer.append("                        and prior comcode != comcode) as comcode,                  ");
	sqlBuffer.append("                p.sumpremium as sumpremium                                         ");
	sqlBuffer.append("           from prpcmainorigin p                                                   ");
	sqlBuffer.append("          where 1 = 1                                                              ");
	sqlBuffer.append("            and p.underwriteflag in ('1', '3')                                     ");
	sqlBuffer.append("            and substr(p.othflag, 4, 1) != '1'                                     ");
	sqlBuffer.append("            and p.businessflag <> '1'                                              ");
	sqlBuffer.append("            and p.classcode not like 'YA%'                                         ");
	sqlBuffer.append("            and p.comcode in                                	");
	sqlBuffer.append("                (select comcode                              ");
	sqlBuffer.append("                   from prpdcompany dc                      ");
	sqlBuffer.append("                  where validstatus = '1'                   ");
	sqlBuffer.append("                  start with comcode in (" + comCodeStr + ")      ");
	sqlBuffer.append("                 connect by prior comcode = uppercomcode    ");
	sqlBuffer.append("                        and prior comcode != comcode)       ");
	sqlBuffer.append("            and p.riskcode in                               ");
	sqlBuffer.append("                (select riskcode                            ");
	sqlBuffer.append("                   from fhriskconfig                        ");
	sqlBuffer.append("                  where riskcategorycode in                 ");
	sqlBuffer.append("                        (select riskcode                    ");
	sqlBuffer.append("                           from fhxrisk                     ");
	sqlBuffer.append("                          where treatyno = '" + sqlTreatyNo + "'       ");
	sqlBuffer.append("                            and layerno = '" + sqlLayerNo + "'               ");
	sqlBuffer.append("                            and sectionno = '" + sqlSectionNo + "'))           ");
	sqlBuffer.append("            and p.startdate between to_date('" + startDate + "', 'yyyy-mm-dd') and     ");
	sqlBuffer.append("                to_date('" + endDate + "', 'yyyy-mm-dd')                               ");
	sqlBuffer.append("            and p.underwriteenddate between                                        ");
	sqlBuffer.append("                to_date('" + startDate + "', 'yyyy-mm-dd') and                         ");
	sqlBuffer.append("                to_date('" + endDate + "', 'yyyy-mm-dd')                               ");
	sqlBuffer.append("         union all                                                                 ");
	sqlBuffer.append("         select cm.riskcode,                                                       ");
	sqlBuffer.append("                cm.businesstype1,                                                  ");
	sqlBuffer.append("                (select first_value(comcode) over(order by comlevel desc)          ");
	sqlBuffer.append("                   from prpdcompany dc                                             ");
	sqlBuffer.append("                  where centerflag = '1'                                           ");
	sqlBuffer.append("                    and validstatus = '1'                                          ");
	sqlBuffer.append("                    and rownum = 1                                                 ");
	sqlBuffer.append("                  start with comcode = cm.comcode                                  ");
	sqlBuffer.append("                 connect by prior uppercomcode = comcode                           ");
	sqlBuffer.append("                        and prior comcode != comcode) as comcode,                  ");
	sqlBuffer.append("                sum(cm.chgpremium) as sumpremium                                   ");
	sqlBuffer.append("           from prppmain cm, prpphead pd                                           ");
	sqlBuffer.append("           where cm.endorseno = pd.endorseno                                        ");
	sqlBuffer.append("           and greatest(pd.validdate, pd.underwriteenddate) between                ");
	sqlBuffer.append("                to_date('" + startDate + "', 'yyyy-mm-dd') and                         ");
	sqlBuffer.append("                to_date('" + endorseValidDate + "', 'yyyy-mm-dd')                      ");
	sqlBuffer.append("            and substr(cm.othflag, 4, 1) != '1'                                    ");
	sqlBuffer.append("            and greatest(cm.startdate, cm.underwriteenddate) between               ");
	sqlBuffer.append("                to_date('" + startDate + "', 'yyyy-mm-dd') and                         ");
	sqlBuffer.append("                to_date('" + endDate + "', 'yyyy-mm-dd')                               ");
	sqlBuffer.append("            and cm.endorseno = pd.endorseno                                        ");
	sqlBuffer.append("            and cm.businessflag <> '1'                                             ");
	sqlBuffer.append("            and cm.classcode not like 'YA%'                                        ");
	sqlBuffer.append("            and cm.comcode in                               				");
	sqlBuffer.append("                (select comcode                             				");
	sqlBuffer.append("                   from prpdcompany dc                      				");
	sqlBuffer.append("                  where validstatus = '1'                   				");
	sqlBuffer.append("                  start with comcode in (" + comCodeStr + ")      				");
	sqlBuffer.append("                 connect by prior comcode = uppercomcode    				");
	sqlBuffer.append("                        and prior comcode != comcode)       				");
	sqlBuffer.append("            and cm.riskcode in                              				");
	sqlBuffer.append("                (select riskcode                            				");
	sqlBuffer.append("                   from fhriskconfig                        				");
	sqlBuffer.append("                  where riskcategorycode in                 				");
	sqlBuffer.append("                        (select riskcode                    				");
	sqlBuffer.append("                           from fhxrisk                     				");
	sqlBuffer.append("                          where treatyno = '" + sqlTreatyNo + "'       				");
	sqlBuffer.append("                            and layerno = '" + sqlLayerNo + "'               				");
	sqlBuffer.append("                            and sectionno = '" + sqlSectionNo + "'))           				");
	sqlBuffer.append("          group by cm.riskcode, cm.businesstype1, cm.comcode) t     					");
	// One row per risk, business type and company, covering all policy types together.
	sqlBuffer.append("  group by riskcode, businesstype1,comcode                            				");
	sqlBuffer.append("  having sum(round(sumpremium, 2)) <> 0                                            	");
	sqlBuffer.append("  order by riskcode, businesstype1, comcode                            				");
	resultSet = dbManager.executeQuery(sqlBuffer.toString());
	serialNo = 1;
	Collection list1 = new ArrayList();
	while (resultSet.next()) {
	    FhxStatInfoDto fhxStatInfoDto = new FhxStatInfoDto();
	    fhxStatInfoDto.setRiskCode(dbManager.getString(resultSet, 1));
	    fhxStatInfoDto.setBusinessType1(dbManager.getString(resultSet, 2));
	    fhxStatInfoDto.setComCode(dbManager.getString(resultSet, 3));
	    fhxStatInfoDto.setPayValue(dbManager.getDouble(resultSet, 4));
	    // These aggregate rows get policy type "00", so they are matched only by rate rows whose
	    // policy type is "00".
	    fhxStatInfoDto.setPolicyType("00");
	    fhxStatInfoDto.setTreatyNo(treatyNo);
	    // Restarting at 1 means serial numbers repeat between the detailed and aggregate rows of
	    // the same section.
	    fhxStatInfoDto.setSerialNo(serialNo++);
	    fhxStatInfoDto.setAccperiod("P");
	    fhxStatInfoDto.setStartDate(new DateTime(startDate, 13));
	    fhxStatInfoDto.setEndDate(new DateTime(endDate, 13));
	    fhxStatInfoDto.setYearMonth(yearMonth);
	    fhxStatInfoDto.setLayerNo(layerNo);
	    fhxStatInfoDto.setSectionNo(sectionNo);
	    list1.add(fhxStatInfoDto);
	}
	resultSet.close();

	// Detailed rows come first, aggregate rows after them.
	list.addAll(list1);

	return list;
    }

    // 返回账单月（yyyyMM）最后一天，格式 yyyy-MM-dd
    private String getEndDateByMonth(String yearMonth) {
	// Expects at least six characters, yyyy then MM; a shorter string throws
	// StringIndexOutOfBoundsException and a non-numeric year throws NumberFormatException.
	double year = Double.parseDouble(yearMonth.substring(0, 4));
	String tempDate = yearMonth.substring(4, 6);
	if (tempDate.equals("01") || tempDate.equals("03") || tempDate.equals("05") || tempDate.equals("07") || tempDate.equals("08") || tempDate.equals("10")
			|| tempDate.equals("12")) {
	    tempDate = "31";
	} else if (tempDate.equals("04") || tempDate.equals("06") || tempDate.equals("09") || tempDate.equals("11")) {
	    tempDate = "30";
	} else if (tempDate.equals("02")) {
	    // Gregorian leap rule: a century year has 29 days in February only when divisible by 400;
	    // any other year when divisible by 4.
	    if (year % 100 == 0) {
		if (year % 400 == 0) {
		    tempDate = "29";
		} else {
		    tempDate = "28";
		}
	    } else {
		if (year % 4 == 0) {
		    tempDate = "29";
		} else {
		    tempDate = "28";
		}
	    }
	}
	// A month outside 01 to 12 matches no branch, so its own digits are used as the day; month 13
	// gives yyyy-13-13.
	String endDate = yearMonth.substring(0, 4) + "-" + yearMonth.substring(4, 6) + "-" + tempDate;
	return endDate;
    }

    // 转义SQL字符串字面量中的单引号
    private String escapeSql(String value) {
	// A null value stays null, and concatenating it into a condition produces the text null inside
	// the quotes.
	if (value == null) {
	    return null;
	}
	// Doubling each single quote keeps the value inside its SQL string literal; a'b becomes a''b.
	return value.replace("'", "''");
    }

}
