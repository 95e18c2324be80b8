/*
 * Reads and deletes account rows through a DBManager: most methods build or receive SQL text, run
 * it through the manager and copy each result row, by column position, into a DTO collection.
 * Every value the class itself adds to SQL text goes through escapeSql first, while queries passed
 * in whole by callers run as given. getValueForCrtRAcc is the one multi-step path: it copies an
 * account-and-item select into a temporary table named for that call, negates values whose
 * itemFlag is D, sums them by item code, account type and currency, and then drops the table.
 * delete and findByPrimaryKey work on one account number across the account, item and two plan
 * tables.
 */
package com.sylarix.reins.legal.resource.dtofactory.custom;

import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.common.dto.domain.FzItemDto;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFzAcc;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFzItem;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFzPlanDetail;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFzPlanMain;
import com.sylarix.reins.legal.dto.custom.AccountDto;
import com.sylarix.reins.out.dto.custom.AccAddiDto;
import com.sylarix.reins.out.dto.custom.ExistAccDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFsoBranchD;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.UUID;

/**
 * Holds no instance state, and every method takes the DBManager to run on, so the caller decides
 * where each call's statements go.
 */
public class DBAccLegal {
	private static Logger log = Logger.getLogger(DBFsoBranchD.class.getName());
	
	// doubles single quotes so a value stays inside its SQL string literal
	private static String escapeSql(String value) {
		// A null passes through, and string concatenation then writes the word null between the
		// quotes, so the condition compares with the text null.
		if (value == null) {
			return null;
		}
		return value.replace("'", "''");
	}
	
	/**
	 * Builds one account-number condition and applies it to four tables in turn: the plan detail,
	 * plan main and item rows go before the fzAcc row itself.
	 */
	public void delete(String pkInf, DBManager manager) throws SQLException,
			Exception {
		String conValue = " AccNo = " + "'" + escapeSql(pkInf) + "'";
		
		new DBFzPlanDetail(manager).deleteByConditions(conValue);
		new DBFzPlanMain(manager).deleteByConditions(conValue);
		new DBFzItem(manager).deleteByConditions(conValue);
		new DBFzAcc(manager).deleteByConditions(conValue);
	}
	
	/**
	 * Runs the caller's query as given, so its select list must give account type, item code,
	 * currency, item flag and a numeric value in that order; a row whose read throws is printed
	 * and left out while the loop goes on.
	 */
	public Collection getItemInfo(String strSQL, DBManager manager) throws SQLException, Exception {
		Collection col = new ArrayList();
		FzItemDto temItemDto = null;
		ResultSet rs = manager.executeQuery(strSQL);
		while (rs.next()) {
			try {
				temItemDto = new FzItemDto();
				temItemDto.setAccType(manager.getString(rs, 1));
				temItemDto.setItemCode(manager.getString(rs, 2));
				temItemDto.setCurrency1(manager.getString(rs, 3));
				temItemDto.setItemFlag(manager.getString(rs, 4));
				temItemDto.setItemValue1(manager.getDouble(rs, 5));
				col.add(temItemDto);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return col;
	}
	
	/**
	 * Each row overwrites the previous one, so the result is column 1 of the last row, or the
	 * empty string when the query returns no rows.
	 */
	public String getAccKind(String strSQL, DBManager manager) throws SQLException, Exception {
		String accKind = "";
		ResultSet rs = manager.executeQuery(strSQL);
		
		while (rs.next()) {
			try {
				accKind = manager.getString(rs, 1);
				
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return accKind;
	}
	
	/**
	 * Expects currency, balance, outstanding loss and account type in select positions 1 to 4; a
	 * failing row is printed and skipped.
	 */
	public Collection getAccInfo(String strSQL, DBManager manager) throws SQLException, Exception {
		Collection col = new ArrayList();
		FzAccDto temAccDto = null;
		ResultSet rs = manager.executeQuery(strSQL);
		while (rs.next()) {
			try {
				temAccDto = new FzAccDto();
				temAccDto.setCurrency1(manager.getString(rs, 1));
				temAccDto.setBalance1(manager.getDouble(rs, 2));
				temAccDto.setOsLoss(manager.getDouble(rs, 3));
				temAccDto.setAccType(manager.getString(rs, 4));
				col.add(temAccDto);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return col;
	}
	
	/**
	 * Returns null when no fzAcc row has this key; otherwise fills the DTO with the account and
	 * the item, plan main and plan detail rows that share its account number.
	 */
	public AccAddiDto findByPrimaryKey(String pkInfo, DBManager manager) throws SQLException, Exception {
		String conValue = " accNo = '" + escapeSql(pkInfo) + "'";
		if (new DBFzAcc(manager).findByPrimaryKey(pkInfo) == null ) {
			return null;
		}
		
		AccAddiDto dto = new AccAddiDto();
		dto.setFzAccDto(new DBFzAcc(manager).findByPrimaryKey(pkInfo));
		// The casts need findByConditions to hand back an ArrayList; any other Collection type
		// throws ClassCastException here.
		dto.setFzItemDtoList((ArrayList) new DBFzItem(manager).findByConditions(conValue,0,0));
		dto.setFzPlanMainDtoList((ArrayList) new DBFzPlanMain(manager).findByConditions(conValue,0,0));
		dto.setFzPlanDetailDtoList((ArrayList) new DBFzPlanDetail(manager).findByConditions(conValue,0,0));
		
		return dto;
	}
	
	/**
	 * Returns one AccountDto per item code, currency and account type, holding the net sum of item
	 * values for the treaty over one period or over the three monthly periods of a quarter.
	 */
	public Collection getValueForCrtRAcc(String treatyNo, String accPeriod, String type, DBManager manager) throws Exception {
		Collection col = new ArrayList();
		ResultSet rs = null;
		// accPeriod must have at least 8 characters, because characters 5 to 7 are read below; the
		// first five are kept as the prefix for the monthly codes.
		String year = escapeSql(accPeriod.substring(0,5));

		// The accType column in this select is not a.accType but the seventh character of a.flag,
		// and it is that value that the grouping and the DTO use.
		String temSt = "SELECT b.itemCode, a.currency, b.itemFlag, b.itemValue1, SubStr(a.flag,7,1) accType FROM fzAcc a, fzItem b WHERE a.accNo = b.accNo ";
		// An empty type falls back to account type 02; a null type throws NullPointerException.
		if (type.equals("")) {
			temSt = temSt + " AND a.accType = '02'";
		} else {
			temSt = temSt + " AND a.accType = '" + escapeSql(type) + "'";
		}
		// a quarter period expands to the list of its three monthly periods
		if(accPeriod.substring(5,8).equals("01Q")){
			// For example, a period whose characters 5 to 7 are 02Q becomes a list of three
			// values: its first five characters followed by 04M, 05M and 06M.
			accPeriod = "('" + year + "01M','" +  year + "02M','" +  year + "03M')";
		} else if (accPeriod.substring(5,8).equals("02Q")) {
			accPeriod = "('" + year + "04M','" +  year + "05M','" +  year + "06M')";
		} else if (accPeriod.substring(5,8).equals("03Q")) {
			accPeriod = "('" + year + "07M','" +  year + "08M','" +  year + "09M')";
		} else if (accPeriod.substring(5,8).equals("04Q")) {
			accPeriod = "('" + year + "10M','" +  year + "11M','" +  year + "12M')";
		} else {
			// Any other suffix keeps the whole period as a single quoted value in the IN list.
			accPeriod = "('" + escapeSql(accPeriod) + "')";
		}
		System.out.println("accPeriod"+accPeriod);	
		temSt = temSt + " AND a.treatyNo = '" + escapeSql(treatyNo) + "' "
						+ " AND a.accPeriod in " + accPeriod;
		// each call sums in a table of its own name, so that two runs at the same time do not meet on one table
		String sumTable = "t_sumValue" + UUID.randomUUID().toString().replace("-", "").substring(0, 20);
		// CREATE TABLE AS SELECT gives the temporary table the columns and types of the select
		// built above.
		String strSQL = "CREATE GLOBAL TEMPORARY Table " + sumTable + " As " + temSt;
		log.debug(strSQL);
		manager.executeUpdate(strSQL);
		
		strSQL = "INSERT INTO " + sumTable + " " + temSt; 
		manager.executeUpdate(strSQL);
		
		// Negating D rows lets the plain SUM below net them off: a row of 100 with another flag
		// and a row of 30 with flag D sum to 70.
		strSQL = "UPDATE " + sumTable + " SET itemValue1 = -itemValue1 WHERE itemFlag = 'D' ";
		log.debug(strSQL);
		manager.executeUpdate(strSQL);
		
		// The select order (item code, currency, account type, sum) differs from the GROUP BY
		// order; the reads below follow the select order.
		strSQL = "SELECT itemCode, currency, accType, SUM(itemValue1) itemValue FROM " + sumTable + " GROUP BY itemCode, accType, currency";
		log.debug(strSQL);
		rs = manager.executeQuery(strSQL);
		
		while (rs.next()) {
			try {
				AccountDto accItemDto = new AccountDto();
				accItemDto.setItemCode(manager.getString(rs, 1));
				System.out.println("0000000000");
				System.out.println("11111111111");
				System.out.println("2222222222");
				accItemDto.setCurrency(manager.getString(rs, 2));
				System.out.println("accitemdto.acctype="+accItemDto.getAccType());
				accItemDto.setAccType(manager.getString(rs, 3));
				
				accItemDto.setItemValue(manager.getDouble(rs, 4));
				System.out.println("accitemdto.ItemValue="+accItemDto.getItemValue());
				col.add(accItemDto);
			} catch (Exception e) {
				manager.executeUpdate("drop table " + sumTable);				
				e.printStackTrace();

			}
		}
		// Dropped only after every row has been read, because the result set is drawn from this
		// table.
		manager.executeUpdate("drop table " + sumTable);
		return col;
	}
	
	/**
	 * Empty accPeriod, classCode or accKind leave out their filter; iType 1 adds a test on the
	 * first character of flag, and any other value adds nothing.
	 */
	public Collection getOLegalB(String treatyNo, String accPeriod, String classCode, String iType, String accKind, DBManager manager) throws SQLException, Exception {
		// The (+) outer join keeps fzAcc rows that have no matching company, and their comCName
		// comes back null.
		String strSQL = "SELECT fzAcc.*, prpdCompany.comCName FROM fzAcc, prpdCompany WHERE fzAcc.comCode = prpdCompany.comCode(+) AND treatyNo = '"
						+ escapeSql(treatyNo) + "' "
						+ "AND optType = '0' "
						+ "AND accType = '02' ";
		if (!accPeriod.equals("")) {
			strSQL = strSQL + " AND accPeriod = '" + escapeSql(accPeriod) + "'" ;
		}
		
		if (!classCode.equals("")) {
			strSQL = strSQL + " AND classCode = '" + escapeSql(classCode) + "'" ;
		}
		
		if (iType.equals("1")) {
			strSQL = strSQL + " AND SubStr(fzAcc.Flag,1,1) = '1'" ;
		} 
		
		if (!accKind.equals("")) {
			strSQL = strSQL + " AND accKind = '" + escapeSql(accKind) + "'" ;
		}
		
		Collection col = new ArrayList();
		ExistAccDto dto = new ExistAccDto();
		log.debug(strSQL);

		// fzAcc.* is read by position, so columns 1 to 44 must keep the table's column order, with
		// comCName as column 45.
		ResultSet rs = manager.executeQuery(strSQL);
		while (rs.next()) {
			try {
				dto = new ExistAccDto();
		
				dto.setAccNo(manager.getString(rs, 1));
				dto.setOptType(manager.getString(rs, 2));
				dto.setAccType(manager.getString(rs, 3));
				dto.setAccKind(manager.getString(rs, 4));
				dto.setComCode(manager.getString(rs, 5));
				dto.setInsuredName(manager.getString(rs, 6));
				// Unlike the neighbouring columns, the damage date and, below, the account date
				// are read with getDateTime and an extra argument of 13.
				dto.setDamageDate(manager.getDateTime(rs, 13, 7));
				dto.setTreatyNo(manager.getString(rs, 8));
				dto.setTreatyName(manager.getString(rs, 9));
				dto.setAccPeriod(manager.getString(rs, 10));
				dto.setRepolicyNo(manager.getString(rs, 11));
				dto.setDrCertifyNo(manager.getString(rs, 12));
				dto.setYourRef(manager.getString(rs, 13));
				dto.setFacFlag(manager.getString(rs, 14));
				dto.setReinsType(manager.getString(rs, 15));
				dto.setReinsCode(manager.getString(rs, 16));
				dto.setReinsName(manager.getString(rs, 17));
				dto.setPayCode(manager.getString(rs, 18));
				dto.setPayName(manager.getString(rs, 19));
				dto.setUwYear(manager.getString(rs, 20));				
				dto.setClassCode(manager.getString(rs, 21));
				dto.setRiskCode(manager.getString(rs, 22));
				dto.setShareRate(manager.getDouble(rs, 23));				
				dto.setCurrency1(manager.getString(rs, 24));
				dto.setBalance1(manager.getDouble(rs, 25));
				dto.setExchRate1(manager.getDouble(rs, 26));
				dto.setCurrency(manager.getString(rs, 27));
				dto.setBalance(manager.getDouble(rs, 28));
				dto.setOSLoss(manager.getDouble(rs, 29));
				dto.setRemarks(manager.getString(rs, 30));
				dto.setMemo(manager.getString(rs, 31));
				dto.setSepeFlag(manager.getString(rs, 32));
				dto.setSettleType(manager.getString(rs, 33));
				dto.setMakeComCode(manager.getString(rs, 34));
				dto.setAccDate(manager.getDateTime(rs, 13, 35));
				dto.setCreaterCode(manager.getString(rs, 36));
				dto.setCreateDTime(manager.getString(rs, 37));
				dto.setUpdaterCode(manager.getString(rs, 38));
				dto.setUpdateDTime(manager.getString(rs, 39));
				dto.setBelongType(manager.getString(rs, 40));
				dto.setBusinessFlag(manager.getString(rs, 41));
				dto.setFlag(manager.getString(rs, 42));
								
				dto.setComName(manager.getString(rs, 43));				
				dto.setRecertifyNo(manager.getString(rs, 44));				
				dto.setComCName(manager.getString(rs, 45));
				
				col.add(dto);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return col;
	}
	
	/**
	 * Runs the caller's statement unchanged as an update; nothing is built or escaped here.
	 */
	public void setSettleFlag(String strSQL, DBManager manager) throws SQLException, Exception {
		manager.executeUpdate(strSQL);
	}
	
	/**
	 * Same filters and column mapping as getOLegalB, but for account type 12 with no iType test,
	 * and the join goes through makeComCode.
	 */
	public Collection getOLegalR(String treatyNo, String accPeriod, String classCode, String accKind, DBManager manager) throws Exception {
		// This join has no (+), so fzAcc rows whose makeComCode matches no company are left out of
		// the result.
		String strSQL = "SELECT fzAcc.*, prpDCompany.ComCName FROM fzAcc, prpDCompany WHERE fzAcc.makeComCode = prpDCompany.comCode AND treatyNo = '"
						+ escapeSql(treatyNo) + "' "
						+ "AND optType = '0' "
						+ "AND accType = '12' ";
		if (!accPeriod.equals("")) {
			strSQL = strSQL + " AND accPeriod = '" + escapeSql(accPeriod) + "'" ;
		}
		
		if (!classCode.equals("")) {
			strSQL = strSQL + " AND classCode = '" + escapeSql(classCode) + "'" ;
		}
		
		if (!accKind.equals("")) {
			strSQL = strSQL + " AND accKind = '" + escapeSql(accKind) + "'" ;
		}
		
		Collection col = new ArrayList();
		ExistAccDto temDto = new ExistAccDto();
		log.debug(strSQL);
		ResultSet rs = manager.executeQuery(strSQL);
		while (rs.next()) {
			try {
				temDto = new ExistAccDto();
				temDto.setAccNo(manager.getString(rs, 1));
				temDto.setOptType(manager.getString(rs, 2));
				temDto.setAccType(manager.getString(rs, 3));
				temDto.setAccKind(manager.getString(rs, 4));
				temDto.setComCode(manager.getString(rs, 5));
				temDto.setInsuredName(manager.getString(rs, 6));
				temDto.setDamageDate(manager.getDateTime(rs, 13, 7));
				temDto.setTreatyNo(manager.getString(rs, 8));
				temDto.setTreatyName(manager.getString(rs, 9));
				temDto.setAccPeriod(manager.getString(rs, 10));
				temDto.setRepolicyNo(manager.getString(rs, 11));
				temDto.setDrCertifyNo(manager.getString(rs, 12));
				temDto.setYourRef(manager.getString(rs, 13));
				temDto.setFacFlag(manager.getString(rs, 14));
				temDto.setReinsType(manager.getString(rs, 15));
				temDto.setReinsCode(manager.getString(rs, 16));
				temDto.setReinsName(manager.getString(rs, 17));
				temDto.setPayCode(manager.getString(rs, 18));
				temDto.setPayName(manager.getString(rs, 19));
				temDto.setUwYear(manager.getString(rs, 20));				
				temDto.setClassCode(manager.getString(rs, 21));
				temDto.setRiskCode(manager.getString(rs, 22));
				temDto.setShareRate(manager.getDouble(rs, 23));				
				temDto.setCurrency1(manager.getString(rs, 24));
				temDto.setBalance1(manager.getDouble(rs, 25));
				temDto.setExchRate1(manager.getDouble(rs, 26));
				temDto.setCurrency(manager.getString(rs, 27));
				temDto.setBalance(manager.getDouble(rs, 28));
				temDto.setOSLoss(manager.getDouble(rs, 29));
				temDto.setRemarks(manager.getString(rs, 30));
				temDto.setMemo(manager.getString(rs, 31));
				temDto.setSepeFlag(manager.getString(rs, 32));
				temDto.setSettleType(manager.getString(rs, 33));
				temDto.setMakeComCode(manager.getString(rs, 34));
				temDto.setAccDate(manager.getDateTime(rs, 13, 35));
				temDto.setCreaterCode(manager.getString(rs, 36));
				temDto.setCreateDTime(manager.getString(rs, 37));
				temDto.setUpdaterCode(manager.getString(rs, 38));
				temDto.setUpdateDTime(manager.getString(rs, 39));
				temDto.setBelongType(manager.getString(rs, 40));
				temDto.setBusinessFlag(manager.getString(rs, 41));
				temDto.setFlag(manager.getString(rs, 42));
				
				temDto.setComName(manager.getString(rs, 43));
				temDto.setRecertifyNo(manager.getString(rs, 44));				
				temDto.setComCName(manager.getString(rs, 45));
				System.out.println(temDto.getDamageDate());
				col.add(temDto);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Printed once for each row, whether or not that row's read succeeded.
			System.out.println("--------------------getOLegalR success-----------------");

		}
		return col;		
	}
}
