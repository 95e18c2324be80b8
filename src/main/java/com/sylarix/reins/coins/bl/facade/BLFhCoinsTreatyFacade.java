/*
 * Manages co-insurance treaties as a whole. A treaty is a main row plus three child lists
 * (proportions, companies and risks), all tied together by treaty number. Each public method opens
 * its own DBManager on the REINS JNDI source and closes it in finally; the methods that write do
 * all their work inside one transaction, which they roll back and rethrow on any failure.
 * insertAll, updateAll and deleteAll keep the main row and its children in step, and
 * findByPrimaryKeyAll reassembles them. Two checks look for other active treaties that overlap in
 * dates, risks and companies. The write methods and validateFhTreaty are synchronized on the
 * facade instance.
 */
package com.sylarix.reins.coins.bl.facade;

import com.sylarix.reins.coins.bl.action.domain.BLFhCoinsAction;
import com.sylarix.reins.coins.bl.action.domain.BLFhCoinsCompanyAction;
import com.sylarix.reins.coins.bl.action.domain.BLFhCoinsRiskAction;
import com.sylarix.reins.coins.bl.action.domain.BLFhCoinsTreatyAction;
import com.sylarix.reins.coins.dto.domain.FhCoinsCompanyDto;
import com.sylarix.reins.coins.dto.domain.FhCoinsDto;
import com.sylarix.reins.coins.dto.domain.FhCoinsRiskDto;
import com.sylarix.reins.coins.dto.domain.FhCoinsTreatyDto;
import com.sylarix.reins.function.insutil.bl.action.custom.BLBillAction;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class BLFhCoinsTreatyFacade extends BLFhCoinsTreatyFacadeBase {
	private static Logger logger = Logger
			.getLogger(BLFhCoinsTreatyFacade.class);

	/**
	 * 校验是否存在与之相同的协议
	 * @throws Exception
	 */
	public String valideFhCoinsTreaty(FhCoinsTreatyDto fhCoinsTreatyDto) throws Exception{
		// Returns one HTML-formatted block for each row of an active treaty that clashes with the
		// treaty being entered, or an empty string when none does.
		DBManager dbManager = new DBManager();
		ResultSet result = null;
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();
			String startDate = escapeSqlLiteral(fhCoinsTreatyDto.getStartDate().toString());
			String endDate = escapeSqlLiteral(fhCoinsTreatyDto.getEndDate().toString());

			// Builds quoted, comma-separated lists for the IN clauses: company codes A and B give
			// ",'A','B'", and the leading comma is then cut off to leave "'A','B'". Risk codes are
			// handled the same way below.
			String comCodeStr = "";
			String riskCodeStr ="";
			Iterator it = fhCoinsTreatyDto.getFhCoinsCompanyList().iterator();
			while (it.hasNext()){
				FhCoinsCompanyDto fhCoinsCompanyDto = (FhCoinsCompanyDto) it.next();
				comCodeStr =comCodeStr + ",'"+escapeSqlLiteral(fhCoinsCompanyDto.getComCode())+"'";
			}
			if(comCodeStr.length()>0){
				comCodeStr= comCodeStr.substring(1);
			}
			it = fhCoinsTreatyDto.getFhCoinsRiskList().iterator();
			while (it.hasNext()){
				FhCoinsRiskDto fhCoinsRiskDto = (FhCoinsRiskDto) it.next();
				riskCodeStr =riskCodeStr +  ",'"+escapeSqlLiteral(fhCoinsRiskDto.getRiskCode())+"'";
			}
	     	if(riskCodeStr.length()>0){
	     		riskCodeStr= riskCodeStr.substring(1);
	     	}
			
			Collection c = new ArrayList();
			// A row counts as a clash when its risk matches and the two periods overlap strictly
			// (new end after existing start and new start before existing end, so periods that
			// only touch do not clash). Its company must also be one of the given companies, one
			// of their ancestors reached through uppercomcode, or any level-1 company.
			String validSql = " select a.treatyno,a.startdate,a.enddate,b.riskcode,b.riskname,c.comcode,c.comname from fhcoinstreaty a," +
					"fhcoinsrisk b, fhcoinscompany c where  a.stateflag = '1' and a.treatyno = b.treatyno and a.treatyno = c.treatyno and riskcode in ("+ riskCodeStr+")" +
					" and '"+endDate+"'>startdate and '"+startDate+"' < enddate" 
					+" and comcode in(select comcode from prpdcompany d where d.validstatus='1' " +
					"  start with comcode in ("+comCodeStr+")" +
					" connect by nocycle prior uppercomcode = comcode union all select comcode from prpdcompany d where d.comlevel='1')";
			result = dbManager.executeQuery(validSql);
			String treatyNoTemp = "";
			String startDateTemp ="";
			String endDateTemp = "";
			String comCodeTemp = "";
			String riskCodeTemp ="";
			String result2 ="";
			// A treaty joined to several matching risks or companies produces one block for each
			// combination, so the same treaty number can appear more than once.
			while (result.next()) {
				  treatyNoTemp = dbManager.getString(result,"TreatyNo");
				  startDateTemp = dbManager.getDateTime(result,13,"StartDate").toString();
				  endDateTemp =dbManager.getDateTime(result,13,"EndDate").toString();
				  riskCodeTemp = dbManager.getString(result,"RiskCode") +"-"+dbManager.getString(result,"riskName");
				  comCodeTemp  = dbManager.getString(result,"ComCode")+"-"+dbManager.getString(result,"comName");
				  result2 = result2 +" 存在协议："+treatyNoTemp+" 日期区间为："+startDateTemp+"—"+endDateTemp+" <br/>"+
				  "险种为："+riskCodeTemp+" <br/>机构为："+comCodeTemp+" <br/>与本次录入合约重复!<br/>";
			}
			
			dbManager.commitTransaction();
			return result2;
		} catch (Exception e) {
			dbManager.rollbackTransaction();
			throw e;
		} finally {
			dbManager.close();
		}
	}
	/**
	 * 添加一条记录之分保协议合约信息、机构信息、险种信息
	 * 
	 * @param fhCoinsTreatyDto
	 * @return 返回新生成的协议号
	 * @throws Exception
	 */
	public synchronized String insertAll(FhCoinsTreatyDto fhCoinsTreatyDto)
			throws Exception {
		DBManager dbManager = new DBManager();
		BLFhCoinsTreatyAction blFhCoinsTreatyAction = new BLFhCoinsTreatyAction();
		BLFhCoinsAction blFhCoinsAction = new BLFhCoinsAction();
		BLFhCoinsCompanyAction blFhCoinsCompanyAction = new BLFhCoinsCompanyAction();
		BLFhCoinsRiskAction blFhCoinsRiskAction = new BLFhCoinsRiskAction();

		BLBillAction blBillAction = new BLBillAction();
		String treatyno = "";
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();

			// The number is obtained first because every row inserted below must carry it; it is
			// drawn on the same connection and depends on the treaty's underwriting year.
			treatyno = blBillAction.getFhCoinsTreatyNo(dbManager, "C", "P",
					fhCoinsTreatyDto.getUwYear());

			// 更新协议号
			setTreatyNo(fhCoinsTreatyDto, treatyno);

			// 保存协议主表信息
			blFhCoinsTreatyAction.insert(dbManager, fhCoinsTreatyDto);

			// 保存协议比例表信息
			blFhCoinsAction.insertAll(dbManager, fhCoinsTreatyDto
					.getFhCoinsList());

			// 保存协议机构表信息
			blFhCoinsCompanyAction.insertAll(dbManager, fhCoinsTreatyDto
					.getFhCoinsCompanyList());

			// 保存协议险种表信息
			blFhCoinsRiskAction.insertAll(dbManager, fhCoinsTreatyDto
					.getFhCoinsRiskList());

			// The commit comes only after all four tables are written, so a failed child insert
			// leaves no partial treaty, and the new number is returned only on success.
			dbManager.commitTransaction();
		} catch (Exception e) {
			dbManager.rollbackTransaction();
			throw e;
		} finally {
			dbManager.close();
		}
		return treatyno;
	}

	/**
	 * 设置修改之后的协议单号
	 * 
	 * @param fhCoinsTreatyDto
	 * @param treatyno
	 */
	public void setTreatyNo(FhCoinsTreatyDto fhCoinsTreatyDto, String treatyno) {
		/*
		 * fhCoinsTreatyDto,fhCoinsDto,fhCoinsRiskDto,fhCoinsCompanyDto 设置合约号
		 */
		fhCoinsTreatyDto.setTreatyNo(treatyno);

		// All three child lists must be non-null ArrayLists, because the casts would otherwise
		// throw; one variable is reused for each list in turn.
		ArrayList fhCoinsDtoList = (ArrayList) fhCoinsTreatyDto
				.getFhCoinsList();
		for (int i = 0; i < fhCoinsDtoList.size(); i++) {
			FhCoinsDto fhCoinsDto = (FhCoinsDto) fhCoinsDtoList.get(i);
			fhCoinsDto.setTreatyNo(treatyno);
		}

		fhCoinsDtoList = (ArrayList) fhCoinsTreatyDto.getFhCoinsCompanyList();
		for (int i = 0; i < fhCoinsDtoList.size(); i++) {
			FhCoinsCompanyDto fhCoinsCompanyDto = (FhCoinsCompanyDto) fhCoinsDtoList
					.get(i);
			fhCoinsCompanyDto.setTreatyNo(treatyno);
		}

		fhCoinsDtoList = (ArrayList) fhCoinsTreatyDto.getFhCoinsRiskList();
		for (int i = 0; i < fhCoinsDtoList.size(); i++) {
			FhCoinsRiskDto fhCoinsRiskDto = (FhCoinsRiskDto) fhCoinsDtoList
					.get(i);
			fhCoinsRiskDto.setTreatyNo(treatyno);
		}
	}

	/**
	 * 按协议号查询协议及其比例、机构、险种信息
	 * 
	 * @param treatyNo
	 * @return 协议信息
	 * @throws Exception
	 */
	public FhCoinsTreatyDto findByPrimaryKeyAll(String treatyNo)
			throws Exception {
		DBManager dbManager = new DBManager();
		BLFhCoinsTreatyAction blFhCoinsTreatyAction = new BLFhCoinsTreatyAction();
		BLFhCoinsAction blFhCoinsAction = new BLFhCoinsAction();
		BLFhCoinsCompanyAction blFhCoinsCompanyAction = new BLFhCoinsCompanyAction();
		BLFhCoinsRiskAction blFhCoinsRiskAction = new BLFhCoinsRiskAction();

		FhCoinsTreatyDto fhCoinsTreatyDto = null;
		try {
			// This method only reads, so no transaction is opened. The main row must exist,
			// because a null result would fail at the first setter below.
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));

			fhCoinsTreatyDto = blFhCoinsTreatyAction.findByPrimaryKey(
					dbManager, treatyNo);

			// The children are fetched with raw condition strings, so the number is quote-escaped
			// before it is embedded.
			String treatyNoLiteral = escapeSqlLiteral(treatyNo);

			fhCoinsTreatyDto.setFhCoinsList(blFhCoinsAction.findByConditions(
					dbManager, " TreatyNo='" + treatyNoLiteral + "'"));

			fhCoinsTreatyDto
					.setFhCoinsCompanyList(blFhCoinsCompanyAction
							.findByConditions(dbManager, " TreatyNo='"
									+ treatyNoLiteral + "'"));

			fhCoinsTreatyDto
					.setFhCoinsRiskList(blFhCoinsRiskAction.findByConditions(
							dbManager, " TreatyNo='" + treatyNoLiteral + "'"));

		} catch (Exception exception) {
			throw exception;
		} finally {
			dbManager.close();
		}
		return fhCoinsTreatyDto;
	}

	/**
	 * 修改更新协议
	 * 
	 * @param fhCoinsTreatyDto
	 * @param treatyNo
	 * @throws Exception
	 */
	public synchronized void updateAll(FhCoinsTreatyDto fhCoinsTreatyDto,
			String treatyNo) throws Exception {

		DBManager dbManager = new DBManager();
		BLFhCoinsTreatyAction blFhCoinsTreatyAction = new BLFhCoinsTreatyAction();
		BLFhCoinsAction blFhCoinsAction = new BLFhCoinsAction();
		BLFhCoinsCompanyAction blFhCoinsCompanyAction = new BLFhCoinsCompanyAction();
		BLFhCoinsRiskAction blFhCoinsRiskAction = new BLFhCoinsRiskAction();
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();

			// 更新协议号
			setTreatyNo(fhCoinsTreatyDto, treatyNo);

			// 更新协议主表信息
			blFhCoinsTreatyAction.update(dbManager, fhCoinsTreatyDto);

			String treatyNoLiteral = escapeSqlLiteral(treatyNo);

			// 更新协议比例
			blFhCoinsAction.deleteByConditions(dbManager, " treatyno='"
					+ treatyNoLiteral + "'");
			blFhCoinsAction.insertAll(dbManager, fhCoinsTreatyDto
					.getFhCoinsList());

			// 更新协议机构
			blFhCoinsCompanyAction.deleteByConditions(dbManager, " treatyno='"
					+ treatyNoLiteral + "'");
			blFhCoinsCompanyAction.insertAll(dbManager, fhCoinsTreatyDto
					.getFhCoinsCompanyList());

			// 更新协议险种
			blFhCoinsRiskAction.deleteByConditions(dbManager, " treatyno='"
					+ treatyNoLiteral + "'");
			blFhCoinsRiskAction.insertAll(dbManager, fhCoinsTreatyDto
					.getFhCoinsRiskList());

			dbManager.commitTransaction();
		} catch (Exception e) {
			dbManager.rollbackTransaction();
			throw e;
		} finally {
			dbManager.close();
		}

	}

	/**
	 * 删除协议
	 * 
	 * @param treatyNo
	 * @throws Exception
	 */
	public synchronized void deleteAll(String treatyNo) throws Exception {
		DBManager dbManager = new DBManager();
		BLFhCoinsTreatyAction blFhCoinsTreatyAction = new BLFhCoinsTreatyAction();
		BLFhCoinsAction blFhCoinsAction = new BLFhCoinsAction();
		BLFhCoinsCompanyAction blFhCoinsCompanyAction = new BLFhCoinsCompanyAction();
		BLFhCoinsRiskAction blFhCoinsRiskAction = new BLFhCoinsRiskAction();
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();

			String treatyNoLiteral = escapeSqlLiteral(treatyNo);
			// The children are deleted before the main row, and all four deletes share one
			// transaction, so they commit or roll back together.
			blFhCoinsAction.deleteByConditions(dbManager, " treatyno='"
					+ treatyNoLiteral + "'");
			blFhCoinsCompanyAction.deleteByConditions(dbManager, " treatyno='"
					+ treatyNoLiteral + "'");
			blFhCoinsRiskAction.deleteByConditions(dbManager, " treatyno='"
					+ treatyNoLiteral + "'");
			blFhCoinsTreatyAction.delete(dbManager, treatyNo);

			dbManager.commitTransaction();
		} catch (Exception e) {
			dbManager.rollbackTransaction();
			throw e;
		} finally {
			dbManager.close();
		}

	}

	/**
	 * 校验合约
	 * 
	 * @param treatyNo
	 * @param startDate
	 * @param endDate
	 * @param comCodeStr
	 * @param riskCodeStr
	 * @return
	 * @throws Exception
	 */
	public synchronized Collection validateFhTreaty(String treatyNo,
			String startDate, String endDate, String comCodeStr,
			String riskCodeStr) throws Exception {

		DBManager dbManager = new DBManager();
		BLFhCoinsTreatyAction blFhCoinsTreatyAction = new BLFhCoinsTreatyAction();
		Collection c = null;
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();

			// The overlap test is inclusive here: periods that share even one boundary date count
			// as clashing, unlike the strict test in valideFhCoinsTreaty. The dates are escaped,
			// but comCodeStr and riskCodeStr go in as given, so callers must pass ready-quoted
			// lists such as 'A','B'.
			String condition = " and ( '" + escapeSqlLiteral(startDate)
					+ "' <= enddate and '" + escapeSqlLiteral(endDate)
					+ "' >= startdate ) "
					+ " and b.comcode in(" + comCodeStr
					+ ") and c.riskcode in (" + riskCodeStr + ") ";
			// An empty treatyNo checks against every treaty. Otherwise that treaty is excluded, so
			// a stored treaty is never reported as clashing with itself.
			if (!"".equals(treatyNo))
				condition = condition + " and a.treatyNo!='" + escapeSqlLiteral(treatyNo) + "'";

			c = blFhCoinsTreatyAction.findUnionByConditions(dbManager,
					condition);
			dbManager.commitTransaction();
		} catch (Exception e) {
			dbManager.rollbackTransaction();
			throw e;
		} finally {
			dbManager.close();
		}

		return c;
	}

	/**
	 * Doubles each single quote so the value can sit inside a quoted SQL literal: a'b becomes
	 * a''b. A null input is returned as null, which string concatenation then renders as the text
	 * null.
	 */
	private static String escapeSqlLiteral(String value) {
		if (value == null) {
			return null;
		}
		return value.replaceAll("'", "''");
	}

}
