/*
 * Turns the rows of a caller-supplied claim query into printable repayment records, each carrying
 * the reinsurers that share that policy. For every outer row it maps 21 columns by position. It
 * then runs a second query against FloShare on a separate connection, opened from the
 * sysconst.REINS_JNDI setting and closed before the next row. Any exception is printed and
 * rethrown unchanged.
 */
package com.sylarix.reins.out.resource.dtofactory.custom;

import com.sylarix.reins.out.dto.custom.FloReinsureDto;
import com.sylarix.reins.out.dto.custom.FloRepayPrintDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFcoRepolicy;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

public class DBFloRepayPrint {
	private static Logger log = Logger.getLogger(DBFcoRepolicy.class.getName());
	
	/**
	 * strsql must return its columns in the order read below: 1 to 12 as text, 13 to 15 as
	 * doubles, 16 as an int, 17 to 19 as doubles and 20 to 21 as text.
	 */
	public Collection getFloRepayDetail(String strsql, DBManager dbManager) throws SQLException, Exception {
		ResultSet result = dbManager.executeQuery(strsql);
		Collection floRepayDetaillist = new ArrayList();
		FloRepayPrintDto floRepayPrintDto = null;
		try{
			while (result.next()) {
				floRepayPrintDto = new FloRepayPrintDto();   
				floRepayPrintDto.setComName(dbManager.getString(result,1));
				floRepayPrintDto.setPolicyNo(dbManager.getString(result,2));
				floRepayPrintDto.setNwYear(dbManager.getString(result,3));
				floRepayPrintDto.setClaimNo(dbManager.getString(result,4));
				floRepayPrintDto.setClassCode(dbManager.getString(result,5));
				floRepayPrintDto.setRiskCode(dbManager.getString(result,6));
				floRepayPrintDto.setDangerno(dbManager.getString(result,7));
				floRepayPrintDto.setInsuredName(dbManager.getString(result,8));
				floRepayPrintDto.setAddressName(dbManager.getString(result,9));
				
				floRepayPrintDto.setPeriod(dbManager.getString(result,10));
				floRepayPrintDto.setDamageDate(dbManager.getString(result,11));
				floRepayPrintDto.setDamageReason(dbManager.getString(result,12));
				floRepayPrintDto.setAmount(dbManager.getDouble(result,13));
				floRepayPrintDto.setOutStanding(dbManager.getDouble(result,14));
				floRepayPrintDto.setPaidloss(dbManager.getDouble(result,15));
				floRepayPrintDto.setPayTimes(dbManager.getInt(result,16));
				
				floRepayPrintDto.setShareRate(dbManager.getDouble(result,17));
				floRepayPrintDto.setPayvalue(dbManager.getDouble(result,18));
				floRepayPrintDto.setBaseRate(dbManager.getDouble(result,19));
				floRepayPrintDto.setClauseCode(dbManager.getString(result,20));
				floRepayPrintDto.setCurrency(dbManager.getString(result,21));
	            System.out.println("setInsuredName:"+floRepayPrintDto.getInsuredName());
				String temp_str = "";
				// 分入方式第2-3位为71、72、73时标记为'Y'
				temp_str = "select FloShare.ReinsName,FloShare.ShareRate,FloShare.payvalue,case substr(FloShare.reinsmode,2,2) when '71' then 'Y' when '72' then 'Y' when '73' then 'Y' else 'N' end from FloShare where ReinsMode like '3%' and PayType in ('0','1') and policyno='"+escapeSql(dbManager.getString(result,2))+"'";
				// The share query gets its own DBManager, so the outer dbManager and its open
				// result are not used for it.
				DBManager temp_dbManager = new DBManager();
				ResultSet remp_result = null;
				Collection reinsurerlist = new ArrayList();
				FloReinsureDto floReinsureDto = null;
				try {
				temp_dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
				remp_result = temp_dbManager.executeQuery(temp_str);
				// Column 4 is the Y/N flag computed in the SQL; the share rate is kept as text,
				// while the paid value is read as a double.
				while (remp_result.next()) {
					floReinsureDto = new FloReinsureDto();
					floReinsureDto.setReinsName(temp_dbManager.getString(remp_result,1));
					floReinsureDto.setShareRate(temp_dbManager.getString(remp_result,2));
					floReinsureDto.setPayValue(temp_dbManager.getDouble(remp_result, 3));
					floReinsureDto.setIsSca(temp_dbManager.getString(remp_result,4));
		            System.out.println("setReinsName:"+temp_dbManager.getString(remp_result,1)+"setShareRate:"+temp_dbManager.getString(remp_result,2)+"setIsSca:"+temp_dbManager.getString(remp_result,4));
					reinsurerlist.add(floReinsureDto);
				}
				} finally {
					if (remp_result != null) {
						remp_result.close();
					}
					temp_dbManager.close();
				}
				// A policy with no matching share rows still gets an empty reinsurer list rather
				// than null.
				floRepayPrintDto.setReinsurerDtoList(reinsurerlist);
				floRepayDetaillist.add(floRepayPrintDto);
				System.out.println("floRepayPrintDto ComName=" + dbManager.getString(result,1)+" PolicyNo= " + dbManager.getString(result,2)+" ClauseCode="+dbManager.getString(result,20));
			}
		    result.close();
	        return floRepayDetaillist;
		}catch(Exception e){
			e.printStackTrace();
			throw e;
		}
	}

	/**
	 * Doubles single quotes so they stay inside the literal; null passes through unchanged.
	 */
	private static String escapeSql(String value) {
		return value == null ? null : value.replaceAll("'", "''");
	}
}
