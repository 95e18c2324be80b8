/*
 * Runs the lookups that report screens need against the database named by the sysconst.REINS_JNDI
 * setting, plus one date helper that does only string work. The lookups cover treaty underwriting
 * years, the reinsurers of a treaty or of a condition set, and reinsurer names for a code list.
 * Each query method opens its own DBManager, begins a transaction, builds SQL in a StringBuffer,
 * copies the rows into a new list, closes the ResultSet and commits. On any exception it rolls
 * back and rethrows, and the finally block closes the connection on both paths. No field is
 * shared, so the methods can be called in any order.
 */
package com.sylarix.reins.report.pub;

import com.sylarix.reins.utility.dto.domain.PrpDReinsDto;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

public class UIReportPrintTool {

	/**
	 * Lists distinct uwyear values in ascending order for treaties of type '21' and for type '31'
	 * treaties whose flag has no first character. No match gives an empty list, never null.
	 */
	public List<String> getTreatyUwYear() throws Exception {
		List<String> treatyUwYearList = new ArrayList<String>();
		String treatyUwYear;
		
		DBManager dbManager = new DBManager();
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();

			StringBuffer sqlBuffer = new StringBuffer();
			sqlBuffer.append(" select distinct uwyear ");
			sqlBuffer.append(" from fhtreaty ");
			sqlBuffer.append(" where treatytype = '21' ");
			sqlBuffer.append(" or (treatytype = '31' and substr(flag, 1, 1) is null) ");
		    sqlBuffer.append(" order by uwyear "); 

			ResultSet resultSet = dbManager.executeQuery(sqlBuffer.toString());
			while (resultSet.next()) {
				treatyUwYear = resultSet.getString("uwyear");
				treatyUwYearList.add(treatyUwYear);
			}
			resultSet.close();
			dbManager.commitTransaction();
		} catch (Exception e) {
			dbManager.rollbackTransaction();
			throw e;
		} finally {
			dbManager.close();
		}

		return treatyUwYearList;
	}
	
	/**
	 * Takes type '31' treaties whose flag has a first character, the other side of the flag test
	 * in getTreatyUwYear. A year can appear in both lists when it has type '31' treaties on each
	 * side.
	 */
	public List<String> getTreatyUwYearWater() throws Exception {
		List<String> treatyUwYearList = new ArrayList<String>();
		String treatyUwYear;
		
		DBManager dbManager = new DBManager();
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();

			StringBuffer sqlBuffer = new StringBuffer();
			sqlBuffer.append(" select distinct uwyear ");
			sqlBuffer.append(" from fhtreaty ");
			sqlBuffer.append(" where  ");
			sqlBuffer.append(" treatytype = '31' and substr(flag, 1, 1) is not null ");
		    sqlBuffer.append(" order by uwyear "); 

			ResultSet resultSet = dbManager.executeQuery(sqlBuffer.toString());
			while (resultSet.next()) {
				treatyUwYear = resultSet.getString("uwyear");
				treatyUwYearList.add(treatyUwYear);
			}
			resultSet.close();
			dbManager.commitTransaction();
		} catch (Exception e) {
			dbManager.rollbackTransaction();
			throw e;
		} finally {
			dbManager.close();
		}

		return treatyUwYearList;
	}
	
	/**
	 * Returns the code and long name of each prpdreins row whose code appears in fhsectionreins
	 * for the treaty. Repeats in fhsectionreins collapse through the in subquery, and rows come
	 * back in no set order because the query has no order by.
	 */
	public  List<PrpDReinsDto> getReinsOfTreaty(String treatyNo) throws Exception{
		
		List<PrpDReinsDto> prpDReinsDtoList = new ArrayList<PrpDReinsDto>();
		
		DBManager dbManager = new DBManager();
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();

			StringBuffer sqlBuffer = new StringBuffer();
			sqlBuffer.append(" select reinscode, ");
			sqlBuffer.append(" longname ");
			sqlBuffer.append(" from   prpdreins ");
			sqlBuffer.append(" where  reinscode in (select distinct reinscode ");
			// treatyNo goes through escapeSql first, so a quote inside it is doubled and stays
			// part of the literal.
			sqlBuffer.append(" from   fhsectionreins where treatyNo='"+escapeSql(treatyNo)+"') ");
			
			ResultSet resultSet = dbManager.executeQuery(sqlBuffer.toString());
			while (resultSet.next()) {
				PrpDReinsDto prpDReinsDto=new PrpDReinsDto();
				prpDReinsDto.setReinsCode(resultSet.getString("reinscode"));
				prpDReinsDto.setLongName(resultSet.getString("longname"));
				prpDReinsDtoList.add(prpDReinsDto);
			}
			resultSet.close();
			dbManager.commitTransaction();
		} catch (Exception e) {
			dbManager.rollbackTransaction();
			throw e;
		} finally {
			dbManager.close();
		}

		return prpDReinsDtoList;
		
	}
	
	/**
	 * Turns a comma-separated list of reinsurer codes into a comma-separated list of their long
	 * names. For input R01,R02 the loop builds 'R01','R02' for the in clause. Names follow the
	 * database row order, not the input order. A code that is repeated or not found adds no name,
	 * and no match gives an empty string. A null argument throws NullPointerException at split,
	 * before any connection opens.
	 */
	public  String getReinsNameByReinsCode(String reinsCodeChuan) throws Exception{
		String reinsNameChuan="";
		String[] reinsCodeS=reinsCodeChuan.split(",");
		String reinsCodeQueryS="";
		for(int i=0;i<reinsCodeS.length;i++){
			// Only the last code gets no trailing comma, which keeps the in list valid SQL; a
			// single code gives one quoted literal.
			if(i!=reinsCodeS.length-1){
				reinsCodeQueryS += "'"+escapeSql(reinsCodeS[i]) + "',";
			}else{
				reinsCodeQueryS += "'"+escapeSql(reinsCodeS[i]) + "'";
			}
			
		}
		List<String> reinsNameList = new ArrayList<String>();
		String reinsName;
		
		DBManager dbManager = new DBManager();
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();

			StringBuffer sqlBuffer = new StringBuffer();
			sqlBuffer.append(" select longname from prpdreins where reinscode in (" + reinsCodeQueryS + ") ");

			ResultSet resultSet = dbManager.executeQuery(sqlBuffer.toString());
			while (resultSet.next()) {
				reinsName = resultSet.getString("longname");
				reinsNameList.add(reinsName);
			}
			resultSet.close();
			dbManager.commitTransaction();
		} catch (Exception e) {
			dbManager.rollbackTransaction();
			throw e;
		} finally {
			dbManager.close();
		}
		
		for (int i = 0; i < reinsNameList.size(); i++) {
			if (i != reinsNameList.size() - 1) {
				reinsNameChuan += reinsNameList.get(i) + ",";
			} else {
				reinsNameChuan += reinsNameList.get(i);
			}
		}
		
		return reinsNameChuan;
		
	}
	
	/**
	 * Returns the reinsurers, ordered by code with their long and short names, that appear in
	 * fhreins for any treaty the conditions select. conditions is appended verbatim after where 1
	 * = 1 inside the treaty subquery, so it must be empty or a fragment starting with and or or;
	 * it is not escaped here.
	 */
	public List<PrpDReinsDto> queryFhReinsByTreatyNo(String conditions) throws Exception {
		List<PrpDReinsDto> prpDReinsDtoList = new ArrayList<PrpDReinsDto>();
		
		DBManager dbManager = new DBManager();
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();

			StringBuffer sqlBuffer = new StringBuffer();
			sqlBuffer.append(" select distinct reinscode,longname,shortname ");
			sqlBuffer.append(" from ( ");
			sqlBuffer.append(" select distinct fr.reinscode as reinscode,r.longname as longname,r.shortname as shortname ");
			sqlBuffer.append(" from fhreins fr,prpdreins r ");
			sqlBuffer.append(" where fr.reinscode=r.reinscode ");
			sqlBuffer.append(" and fr.treatyno in ");
			sqlBuffer.append( "  (select treatyno from fhtreaty  where 1 = 1 ");
			sqlBuffer.append(conditions + " ) ");
			sqlBuffer.append(" )");
			sqlBuffer.append(" t ");
			sqlBuffer.append(" order by reinscode ");
			
			ResultSet resultSet = dbManager.executeQuery(sqlBuffer.toString());
			// The SQL is printed only after the query has run, so a query that fails throws before
			// its text is printed.
			System.out.println(sqlBuffer.toString());
			while (resultSet.next()) {
				PrpDReinsDto prpDReinsDto=new PrpDReinsDto();
				prpDReinsDto.setReinsCode(resultSet.getString("reinscode"));
				prpDReinsDto.setLongName(resultSet.getString("longname"));
				prpDReinsDto.setShortName(resultSet.getString("shortname"));
				prpDReinsDtoList.add(prpDReinsDto);
			}
			resultSet.close();
			dbManager.commitTransaction();
		} catch (Exception e) {
			dbManager.rollbackTransaction();
			throw e;
		} finally {
			dbManager.close();
		}

		return prpDReinsDtoList;

	}
	
	/**
	 * Works like queryFhReinsByTreatyNo but also adds every reinsurer with an fzacc row of acctype
	 * '10' or '13'. That second branch ignores conditions, so those reinsurers appear whatever the
	 * treaty filter is.
	 */
	public List<PrpDReinsDto> queryFhReinsByTreatyNoAndFacCP(String conditions) throws Exception {
		List<PrpDReinsDto> prpDReinsDtoList = new ArrayList<PrpDReinsDto>();
		
		DBManager dbManager = new DBManager();
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();

			StringBuffer sqlBuffer = new StringBuffer();
			sqlBuffer.append(" select distinct reinscode,longname,shortname ");
			sqlBuffer.append(" from ( ");
			sqlBuffer.append(" select distinct fr.reinscode as reinscode,r.longname as longname,r.shortname as shortname ");
			sqlBuffer.append(" from fhreins fr,prpdreins r ");
			sqlBuffer.append(" where fr.reinscode=r.reinscode ");
			sqlBuffer.append(" and fr.treatyno in ");
			sqlBuffer.append( "  (select treatyno from fhtreaty  where 1 = 1 ");
			sqlBuffer.append(conditions + " ) ");
			// union all keeps rows found by both branches; the outer select distinct then lists
			// each reinsurer once.
			sqlBuffer.append(" union all ");
			sqlBuffer.append(" select distinct r.reinscode as reinscode,r.longname as longname,r.shortname as shortname ");
			sqlBuffer.append(" from fzacc a,prpdreins r ");
			sqlBuffer.append(" where a.reinscode=r.reinscode ");
			sqlBuffer.append(" and a.acctype in ('10' , '13') ");
			sqlBuffer.append(" ) t ");
			sqlBuffer.append(" order by reinscode ");
			
			ResultSet resultSet = dbManager.executeQuery(sqlBuffer.toString());
			System.out.println(sqlBuffer.toString());
			while (resultSet.next()) {
				PrpDReinsDto prpDReinsDto=new PrpDReinsDto();
				prpDReinsDto.setReinsCode(resultSet.getString("reinscode"));
				prpDReinsDto.setLongName(resultSet.getString("longname"));
				prpDReinsDto.setShortName(resultSet.getString("shortname"));
				prpDReinsDtoList.add(prpDReinsDto);
			}
			resultSet.close();
			dbManager.commitTransaction();
		} catch (Exception e) {
			dbManager.rollbackTransaction();
			throw e;
		} finally {
			dbManager.close();
		}
		
		return prpDReinsDtoList;
	}
	
	/**
	 * Maps an account period to a quarter's bounds. date[0] and date[1] are the first and last
	 * day, prefixed with the first five characters; date[2] and date[3] are the first and last
	 * month, prefixed with the first four. For 2024-02Q the year part is 2024- and the quarter is
	 * 02Q, giving 2024-04-01, 2024-06-30, 202404 and 202406.
	 */
	public String[] getDateByQuarter(String accPeriod) {
		
		// accPeriod must have at least five characters, or substring throws
		// StringIndexOutOfBoundsException.
		String year = accPeriod.substring(0, 5);
		String quarter = accPeriod.substring(5);
		String[] date = new String[4];
		
		if (quarter.equals("01Q")) {
			date[0] = "01-01";
			date[1] = "03-31";
			date[2] = "01";
			date[3] = "03";
		} else if (quarter.equals("02Q")) {
			date[0] = "04-01";
			date[1] = "06-30";
			date[2] = "04";
			date[3] = "06";
		} else if (quarter.equals("03Q")) {
			date[0] = "07-01";
			date[1] = "09-30";
			date[2] = "07";
			date[3] = "09";
		} else if (quarter.equals("04Q")) {
			date[0] = "10-01";
			date[1] = "12-31";
			date[2] = "10";
			date[3] = "12";
		}
		
		// If the suffix matched none of 01Q to 04Q, the slots are still null here and each result
		// ends in the text null.
		date[0] = year + date[0];
		date[1] = year + date[1];
		date[2] = accPeriod.substring(0, 4) + date[2];
		date[3] = accPeriod.substring(0, 4) + date[3];
		
		return date;
	}

	// Doubles single quotes so a value can sit inside a quoted SQL literal.
	private static String escapeSql(String value) {
		// A null value stays null, and concatenating it into SQL puts the bare text null inside
		// the quotes.
		return value == null ? null : value.replace("'", "''");
	}
	
}
