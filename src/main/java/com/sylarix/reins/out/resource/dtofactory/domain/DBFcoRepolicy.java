/*
 * Extends the generated FcoRepolicy data access with a query that picks reinsurance policies
 * having a first-installment premium payment plan (PayType 'P', PayTimes 1) whose pay date falls
 * within a range. Optional treaty, section and currency filters are appended as bound parameters,
 * while extra conditions are appended as raw SQL. Each matching row is mapped by column name into
 * a FcoRepolicyDto, and the DTOs are collected into a list. The query shares the dbManager
 * inherited from the base class, so prepare, bind and execute must run in that order.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FcoRepolicyDto;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

public class DBFcoRepolicy extends DBFcoRepolicyBase{
	private static Logger log = Logger.getLogger(DBFcoRepolicy.class.getName());
	public DBFcoRepolicy(DBManager dbManager) {
		super(dbManager);
	}
		
	
	/**
	 * treatyNo, sectionNo, currency and conditions must not be null, since equals is called on
	 * each of them. An empty string skips the related filter. conditions is appended verbatim, so
	 * it must begin with a connective such as " AND ".
	 */
	public Collection getReplanInfoOfPolicy(DateTime startDate, DateTime endDate, String treatyNo, String sectionNo, String currency, String conditions) throws SQLException, Exception {
		// DISTINCT collapses the repeated policy rows that appear when several replan rows join to
		// the same policy.
		String statementstr =" SELECT distinct fcoRepolicy.* FROM fcoRepolicy,fsoReplan "
		                                  +" WHERE fcoRepolicy.RepolicyNo=fsoReplan.RepolicyNo "
		                                  +" AND fsoReplan.PayDate BETWEEN ? "
		                                  +" AND ?"
		                                  +" AND fsoReplan.PayType='P' "
		                                  +" AND fsoReplan.PayTimes=1 ";
		// bound values in placeholder order
		ArrayList params = new ArrayList();
		// Dates are bound as their String.valueOf text. The params list must stay in the same
		// order as the placeholders, because index k of the list is bound to placeholder k + 1.
		params.add(String.valueOf(startDate));
		params.add(String.valueOf(endDate));
		// Each optional filter appends its placeholder and its value together, so the SQL text and
		// params stay aligned whatever combination of filters is present.
		if(!treatyNo.equals("")) { statementstr=statementstr+" AND fsoReplan.TreatyNo=? "; params.add(treatyNo); }
		if(!sectionNo.equals("")) { statementstr=statementstr+" AND fsoReplan.SectionNo=? "; params.add(sectionNo); }
		if(!currency.equals("")) { statementstr=statementstr+" AND fcoRepolicy.Currency =? "; params.add(currency); }
		if(!conditions.equals("")) statementstr=statementstr+conditions;
		log.debug(statementstr);							   
		Collection fcoRepolicyDtoList = new ArrayList();
		FcoRepolicyDto fcoRepolicyDto = null;
		dbManager.prepareStatement(statementstr);
		for (int index = 0; index < params.size(); index++) {
			dbManager.setString(index + 1, (String) params.get(index));
		}
		ResultSet resultSet = dbManager.executePreparedQuery();
		// Columns are read by name rather than by position, because the query selects
		// fcoRepolicy.* and the column order is therefore not fixed here.
		while (resultSet.next()) {
			// If mapping a row throws, the stack trace is printed, that row is left out, and the
			// loop goes on to the next row.
			try{
				fcoRepolicyDto = new FcoRepolicyDto();
				fcoRepolicyDto.setRepolicyNo(dbManager.getString(resultSet,"RepolicyNo"));
				fcoRepolicyDto.setPolicyNo(dbManager.getString(resultSet,"PolicyNo"));
				fcoRepolicyDto.setNoticeNo(dbManager.getString(resultSet,"NoticeNo"));
				fcoRepolicyDto.setClassCode(dbManager.getString(resultSet,"ClassCode"));
				fcoRepolicyDto.setRiskCode(dbManager.getString(resultSet,"RiskCode"));
				fcoRepolicyDto.setComCode(dbManager.getString(resultSet,"ComCode"));
				fcoRepolicyDto.setComName(dbManager.getString(resultSet,"ComName"));
				fcoRepolicyDto.setUwYear(dbManager.getString(resultSet,"UwYear"));
				fcoRepolicyDto.setReportDate(dbManager.getDateTime(resultSet,13,"ReportDate"));
				fcoRepolicyDto.setInsuredName(dbManager.getString(resultSet,"InsuredName"));
				fcoRepolicyDto.setPeriodFlag(dbManager.getString(resultSet,"PeriodFlag"));
				fcoRepolicyDto.setStartDate(dbManager.getDateTime(resultSet,13,"StartDate"));
				fcoRepolicyDto.setEndDate(dbManager.getDateTime(resultSet,13,"EndDate"));
				fcoRepolicyDto.setItemName(dbManager.getString(resultSet,"ItemName"));
				fcoRepolicyDto.setCurrency(dbManager.getString(resultSet,"Currency"));
				fcoRepolicyDto.setAmount(dbManager.getDouble(resultSet,"Amount"));
				fcoRepolicyDto.setPremium(dbManager.getDouble(resultSet,"Premium"));
				fcoRepolicyDto.setBaseRate(dbManager.getDouble(resultSet,"BaseRate"));
				fcoRepolicyDto.setBaseAmount(dbManager.getDouble(resultSet,"BaseAmount"));
				fcoRepolicyDto.setBasePremium(dbManager.getDouble(resultSet,"BasePremium"));
				fcoRepolicyDto.setShareRate(dbManager.getDouble(resultSet,"ShareRate"));
				fcoRepolicyDto.setReamount(dbManager.getDouble(resultSet,"Reamount"));
				fcoRepolicyDto.setRepremium(dbManager.getDouble(resultSet,"Repremium"));
				fcoRepolicyDto.setBrokerageRate(dbManager.getDouble(resultSet,"BrokerageRate"));
				fcoRepolicyDto.setBrokerage(dbManager.getDouble(resultSet,"Brokerage"));
				fcoRepolicyDto.setNetPremium(dbManager.getDouble(resultSet,"NetPremium"));
				fcoRepolicyDto.setTaxRate(dbManager.getDouble(resultSet,"TaxRate"));
				fcoRepolicyDto.setPayTimes(dbManager.getInt(resultSet,"PayTimes"));
				fcoRepolicyDto.setEndorTimes(dbManager.getInt(resultSet,"EndorTimes"));
				fcoRepolicyDto.setBusinessFlag(dbManager.getString(resultSet,"BusinessFlag"));
				fcoRepolicyDto.setReinsType(dbManager.getString(resultSet,"ReinsType"));
				fcoRepolicyDto.setRemarks(dbManager.getString(resultSet,"Remarks"));
				fcoRepolicyDto.setMakeComCode(dbManager.getString(resultSet,"MakeComCode"));
				fcoRepolicyDto.setCreaterCode(dbManager.getString(resultSet,"CreaterCode"));
				fcoRepolicyDto.setCreateDate(dbManager.getDateTime(resultSet,"CreateDate"));
				fcoRepolicyDto.setUpdaterCode(dbManager.getString(resultSet,"UpdaterCode"));
				fcoRepolicyDto.setUpdateDate(dbManager.getDateTime(resultSet,"UpdateDate"));
				fcoRepolicyDto.setSendFlag(dbManager.getString(resultSet,"SendFlag"));
				fcoRepolicyDto.setFlag(dbManager.getString(resultSet,"Flag"));
				fcoRepolicyDto.setUnderWriteEndDate(dbManager.getDateTime(resultSet,"UnderWriteEndDate"));
				
				// The tax-split amounts are mapped the same way as the other money fields.
				fcoRepolicyDto.setNoTaxPremium(dbManager.getDouble(resultSet,"NoTaxPremium"));
				fcoRepolicyDto.setTaxFee(dbManager.getDouble(resultSet,"TaxFee"));
				fcoRepolicyDto.setBaseNoTaxPremium(dbManager.getDouble(resultSet,"BaseNoTaxPremium"));
				fcoRepolicyDto.setBaseTaxFee(dbManager.getDouble(resultSet,"BaseTaxFee"));
				fcoRepolicyDto.setNoTaxRePremium(dbManager.getDouble(resultSet,"NoTaxRePremium"));
				fcoRepolicyDto.setReTaxFee(dbManager.getDouble(resultSet,"ReTaxFee"));
				fcoRepolicyDto.setNetNoTaxPremium(dbManager.getDouble(resultSet,"NetNoTaxPremium"));
				fcoRepolicyDto.setNetTaxFee(dbManager.getDouble(resultSet,"NetTaxFee"));
				
				
				fcoRepolicyDtoList.add(fcoRepolicyDto);	
			}catch(Exception ex){ex.printStackTrace();}

		}
		// When no rows match, the method returns an empty list, not null.
		resultSet.close();
		return fcoRepolicyDtoList;
	}
   
	
}
