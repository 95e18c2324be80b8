/*
 * Builds an inward reinsurance policy record from an existing direct policy and leaves saving it
 * to the caller. createRepolicy reads the policy main row by policy number, uses that row's
 * proposal number to read the ceded-reinsurance row, and looks up the company name by the policy's
 * company code. For class code "11" it also reads the first ship item. Amounts, dates and
 * identifiers come from the main row; rates, commission, tax and share come from the ceded row.
 * The remaining flags are fixed defaults. setAccFlag updates one stored record's flag directly
 * through DBFciRepolicy.
 */
package com.sylarix.reins.in.bl.action.domain;

import com.sylarix.prpall.dto.domain.PrpCitemShipDto;
import com.sylarix.prpall.dto.domain.PrpCmainDto;
import com.sylarix.prpall.dto.domain.PrpTreinsCededDto;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpCitemShip;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpCmain;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpTreinsCeded;
import com.sylarix.reins.function.insutil.dto.domain.PrpDcompanyDto;
import com.sylarix.reins.function.insutil.resource.dtofactory.domain.DBPrpDcompany;
import com.sylarix.reins.in.dto.domain.FciRepolicyDto;
import com.sylarix.reins.in.resource.dtofactory.domain.DBFciRepolicy;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.text.DecimalFormat;
import java.util.Collection;

/**
 * <p>
 * Title: JavaBean Action 的BL类。
 * </p>
 */
public class BLFciRepolicyAction extends BLFciRepolicyActionBase {
	private static Logger logger = Logger
			.getLogger(BLFciRepolicyAction.class);

	/**
	 * DTO转换方法
	 * 
	 * @param dbMgr
	 * @param fciRepolicyDto
	 * @param strInsertOrUpdate
	 * @throws Exception
	 */
	public void convertDto(DBManager dbMgr, FciRepolicyDto fciRepolicyDto,
			String strInsertOrUpdate) throws Exception {
	}
	
	/**
	 * Nothing is written here; the returned DTO must be persisted separately, for example through
	 * insert. The DBManager is shared by all lookups and never closed.
	 */
	public FciRepolicyDto createRepolicy(String strPolicyNo, int intDangerNo, String strRepolicyNo, String strCreaterCode, DBManager dbManager) throws Exception{
	
		DBPrpTreinsCeded dbPrpTreinsCeded = new DBPrpTreinsCeded(dbManager);
		PrpTreinsCededDto prpTreinsCededDto = new PrpTreinsCededDto();
		
		DBPrpCmain dbPrpCmain = new DBPrpCmain(dbManager);
		PrpCmainDto prpCmainDto = new PrpCmainDto();
		
		PrpCitemShipDto prpCitemShipDto = new PrpCitemShipDto();
		
		FciRepolicyDto fciRepolicyDto = new FciRepolicyDto();
		
		DBPrpDcompany dbPrpDcompany = new DBPrpDcompany(dbManager);
		PrpDcompanyDto prpDcompanyDto = new PrpDcompanyDto();
		
		
		double dblBaseAmount = 0.0;
		double dblBasePremium = 0.0;
		double dblBaseRate = 0.0;
		double othRate = 0.0;
		String comName = "";
		
		DBPrpCitemShip dbPrpCitemShip = new DBPrpCitemShip(dbManager);
		Collection prpCitemShipDtoList = null;
		
		// Every later step depends on this row; if the lookup yields null, getProposalNo throws
		// NullPointerException.
		prpCmainDto = dbPrpCmain.findByPrimaryKey(strPolicyNo);
		
		String proposalno = prpCmainDto.getProposalNo();
		
		DecimalFormat decimalFormat = new DecimalFormat("0.00");
		
		// The ceded row is keyed by the proposal number taken from the policy, not by the policy
		// number itself. A null result fails at getProposalNo below.
		prpTreinsCededDto = dbPrpTreinsCeded.findByPrimaryKey(proposalno);
		
		fciRepolicyDto.setRepolicyNo(strRepolicyNo);
		fciRepolicyDto.setPolicyNo(strPolicyNo);
		// The notice number is filled with the policy number as well.
		fciRepolicyDto.setNoticeNo(strPolicyNo);
		fciRepolicyDto.setDangerNo(intDangerNo);
		fciRepolicyDto.setProposalNo(prpTreinsCededDto.getProposalNo());
		fciRepolicyDto.setClassCode(prpCmainDto.getClassCode());
		fciRepolicyDto.setRiskCode(prpCmainDto.getRiskCode());
		fciRepolicyDto.setComCode(prpCmainDto.getComCode());
		
		dblBaseAmount = prpCmainDto.getSumAmount();
		dblBasePremium = prpCmainDto.getSumPremium();
		dblBaseRate = prpTreinsCededDto.getSignedLine();
		othRate = prpTreinsCededDto.getOthRate();
		double commSignedLine = prpTreinsCededDto.getCommSignedLine();
		double brokerageRate = prpTreinsCededDto.getBrokerageRate();
		double taxRate = prpTreinsCededDto.getTaxRate();
		
		prpDcompanyDto = dbPrpDcompany.findByPrimaryKey(prpCmainDto.getComCode());
		
		// A missing company leaves the name as the empty string instead of failing.
		if (prpDcompanyDto != null){
			comName = prpDcompanyDto.getComCName();
		}
		
		fciRepolicyDto.setComName(comName);
		
		
		// The underwriting year is the year of the policy start date, stored as a string.
		fciRepolicyDto.setUwYear(Integer.toString(prpCmainDto.getStartDate().getYear()));
		
		// The report date and create date are each built from the current time with the same
		// conversion, so they can differ slightly.
		fciRepolicyDto.setReportDate(new DateTime(DateTime.current().toString(15)));
		
		if(prpCmainDto.getClassCode().equals("11")){
	        // 单引号转义后拼入查询条件
	        prpCitemShipDtoList = dbPrpCitemShip.findByConditions("PolicyNo = '"+ String.valueOf(strPolicyNo).replace("'", "''") + "'");
	        // Only the first ship row is used. If none is found, the blank PrpCitemShipDto created
	        // earlier supplies the item name.
	        if(prpCitemShipDtoList != null && prpCitemShipDtoList.size() > 0){
	        	prpCitemShipDto = (PrpCitemShipDto)prpCitemShipDtoList.iterator().next();
	        }
	        fciRepolicyDto.setItemName(prpCitemShipDto.getShipCName());
		}
        
		fciRepolicyDto.setInsuredName(prpCmainDto.getInsuredName());
		fciRepolicyDto.setStartDate(prpCmainDto.getStartDate());
		
		// A policy with no end date gets period flag "1" and no end date; otherwise the flag is
		// "0" and the end date is copied.
		if(prpCmainDto.getEndDate() == null){
			fciRepolicyDto.setPeriodFlag("1");
		}else {
			fciRepolicyDto.setPeriodFlag("0");
	        fciRepolicyDto.setEndDate(prpCmainDto.getEndDate());
		}
		
        fciRepolicyDto.setCurrency(prpCmainDto.getCurrency());
        fciRepolicyDto.setAmount(prpCmainDto.getSumAmount());
        fciRepolicyDto.setPremium(prpCmainDto.getSumPremium());
        fciRepolicyDto.setBaseRate(dblBaseRate);
        // Formatting with "0.00" and then parsing rounds to two decimals; for example, 1234.567
        // becomes "1234.57" and then 1234.57. Amount and premium above keep full precision.
        fciRepolicyDto.setBaseAmount(Double.parseDouble(decimalFormat.format(dblBaseAmount)));
        fciRepolicyDto.setBasePremium(Double.parseDouble(decimalFormat.format(dblBasePremium)));
        
        fciRepolicyDto.setBusinessFlag("0");
        fciRepolicyDto.setEndorTimes(0);
        fciRepolicyDto.setMakeComCode(prpCmainDto.getComCode());
        fciRepolicyDto.setCreaterCode(strCreaterCode);
        fciRepolicyDto.setCreateDate(new DateTime(DateTime.current().toString(15)));
        fciRepolicyDto.setSendFlag("0");
        fciRepolicyDto.setEndorseFlag("0");
        fciRepolicyDto.setFlag("0");
        fciRepolicyDto.setUnderWriteFlag("1");
        
        fciRepolicyDto.setUnderWriteCode(prpCmainDto.getUnderWriteCode());
        fciRepolicyDto.setUnderWriteEndDate(prpCmainDto.getUnderWriteEndDate());
        fciRepolicyDto.setUpdateDate(prpCmainDto.getUpdateDate());
        fciRepolicyDto.setUpdaterCode(prpCmainDto.getUpdaterCode());
        fciRepolicyDto.setReinsType("1");
        fciRepolicyDto.setPayTimes(1);
        fciRepolicyDto.setOthRate(othRate);
        fciRepolicyDto.setTaxRate(taxRate);
        fciRepolicyDto.setOutShareRate(prpTreinsCededDto.getOutShareRate());
        fciRepolicyDto.setCommRate(commSignedLine);
        fciRepolicyDto.setCommission(prpTreinsCededDto.getCommission());
        fciRepolicyDto.setBrokerageRate(brokerageRate);
        // The brokerage rate is treated as a percentage of the base premium; for example, a
        // premium of 20000 at rate 2.5 gives 20000 × 2.5 / 100 = 500.00 after rounding.
        fciRepolicyDto.setBrokerage(Double.parseDouble(decimalFormat.format(dblBasePremium * brokerageRate / 100)));
        fciRepolicyDto.setTax(prpTreinsCededDto.getTax());
        
		return fciRepolicyDto;
	}

	/**
	 * 设置FciRepolicy中的AccFlag
	 * @param strRepolicyNo
	 * @param strAccFlag
	 * @param dbManager
	 * @throws Exception
	 */
	public void setAccFlag(String strRepolicyNo, String strAccFlag, DBManager dbManager) throws Exception{
		// A single delegated call to the DB layer; no DTO is loaded or checked first.
		DBFciRepolicy dbFciRepolicy = new DBFciRepolicy (dbManager);
		dbFciRepolicy.setAccFlag(strRepolicyNo, strAccFlag);        
		
	}
}
