/*
 * Builds Oracle SQL that groups reinsurance bill rows (FzAcc, FzPayAcc, FzReinsAcc) and their item
 * rows (FzItem, FzPayItem, FzReinsItem), runs it through the inherited dbManager, and copies each
 * result row into a DTO that is collected into an ArrayList. Every query is one string put
 * together from fixed column lists, period values passed through escapeLiteral, and
 * caller-supplied condition fragments that are appended as given. The bill queries also return a
 * quoted, comma-separated list of the bill numbers merged into each group. The Diff variants add
 * rows of the named period and subtract all other matched rows, so their totals are a
 * period-against-rest difference. findAccGRByAccperiod folds the item rows into one encoded string
 * per treaty and reinsurer group, and its shape depends on the fzType argument.
 */
package com.sylarix.reins.common.resource.dtofactory.domain;

import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.common.dto.domain.FzItemDto;
import com.sylarix.reins.out.dto.domain.FzPayAccDto;
import com.sylarix.reins.out.dto.domain.FzPayItemDto;
import com.sylarix.reins.out.dto.domain.FzReinsAccDto;
import com.sylarix.reins.out.dto.domain.FzReinsItemDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Holds no state of its own; each finder is independent and relies only on the dbManager passed to
 * the superclass constructor and on the static logger.
 */
public class DBFzAccG extends DBFzAccBase {
	// 日志管理
	private static Logger logger = Logger.getLogger(DBFzAccG.class);

	/**
	 * 构造函数
	 * 
	 * @param dbManager
	 *            数据库直接操作类
	 */
	public DBFzAccG(DBManager dbManager) {
		// Every finder runs its SQL through this dbManager, so an instance is bound to that
		// manager's connection for its whole life.
		super(dbManager);
	}

	/**
	 * 转义SQL字符串常量中的单引号
	 * 
	 * @param value
	 *            字符串值
	 * @return 转义后的字符串
	 */
	private static String escapeLiteral(String value) {
		// Doubles each single quote so the value can sit inside a '...' SQL literal, for example
		// A'B becomes A''B. String.valueOf turns null into the four-letter text null, so a null
		// period ends up as the literal 'null' and matches no real period value.
		return String.valueOf(value).replace("'", "''");
	}

	/**
	 * 根据会计月份查询危险单位分组信息
	 * 
	 * @param accperiod
	 *            会计月份
	 * @return Collective Dto集合（危险单位信息）
	 * @throws Exception
	 *             异常
	 */
	public Collection findFzAccGByAccperiod(String accperiodG,String accperiod, String conditions)
			throws Exception {
		// Both period values are escaped before they are spliced into literals; conditions is not
		// escaped and must already be a valid SQL predicate, since it follows WHERE directly.
		accperiodG = escapeLiteral(accperiodG);
		accperiod = escapeLiteral(accperiod);
		// 200 is only the starting capacity; the buffer grows as the long column list is appended.
		StringBuffer sqlBuffer = new StringBuffer(200);
		sqlBuffer.append("SELECT ");
		sqlBuffer.append("OptType,");
		sqlBuffer.append("ComCode,");
		sqlBuffer.append("ComName,");
		sqlBuffer.append("InsuredName,");
		sqlBuffer.append("DamageDate,");
		sqlBuffer.append("TreatyNo,");
		sqlBuffer.append("SectionNo,");
		sqlBuffer.append("TreatyName,");
		// AccPeriod is a constant column holding accperiodG on every output row, not the stored
		// period, so it is left out of the GROUP BY and rows from several periods can merge into
		// one group.
		sqlBuffer.append("'"+accperiodG+"' as "+" AccPeriod,");
		sqlBuffer.append("RepolicyNo,");
		sqlBuffer.append("RecertifyNo,");
		sqlBuffer.append("DrcertifyNo,");
		sqlBuffer.append("DangerNo,");
		sqlBuffer.append("YourRef,");
		sqlBuffer.append("FacFlag,");
		sqlBuffer.append("ReinsType,");
		sqlBuffer.append("ReinsCode,");
		sqlBuffer.append("ReinsName,");
		sqlBuffer.append("PayCode,");
		sqlBuffer.append("PayName,");
		sqlBuffer.append("UwYear,");
		sqlBuffer.append("ClassCode,");
		sqlBuffer.append("RiskCode,");
		sqlBuffer.append("Currency1,");
		// Balance1 and Balance are summed over every row in the group, whatever its period; only
		// OsLoss is restricted to one period.
		sqlBuffer.append("sum(Balance1)"+" as Balance1 ,");
		sqlBuffer.append("ExchRate1,");
		sqlBuffer.append("Currency,");
		sqlBuffer.append("sum(Balance) as Balance,");
		// Oracle decode keeps OsLoss only on rows whose accperiod equals the given period and adds
		// zero otherwise. With rows P1 (OsLoss 100) and P2 (OsLoss 50) and accperiod P2, the
		// group's OsLoss is 50 while both balances still count.
		sqlBuffer.append("sum(decode(accperiod , '" + accperiod+ "' , OsLoss, 0 ))"+" as OsLoss,");
		sqlBuffer.append("Remarks,");
		sqlBuffer.append("Memo,");
		sqlBuffer.append("SepeFlag,");
		sqlBuffer.append("SettleType,");
		sqlBuffer.append("BelongType,");	
		sqlBuffer.append("BusinessFlag, ");
		// wm_concat joins the distinct accno values of the group with commas; the replace turns
		// each comma into ',' and the outer quotes wrap the whole result. Accnos A1 and A2 give
		// A1,A2 then A1','A2 and finally 'A1','A2', a list ready to drop into an IN clause. The
		// order of the numbers in the list is not set by this query.
		sqlBuffer.append(" ''''||replace(wm_concat(distinct accno) ,',' , ''',''')||'''' as accGStr ");
		sqlBuffer.append("FROM FzAcc where ");
		sqlBuffer.append(conditions);
		// The GROUP BY must repeat every plain column of the select list except the constant
		// AccPeriod; adding a column above without adding it here makes Oracle reject the query.
		sqlBuffer.append(" group by  ");
		sqlBuffer.append("OptType,");
		sqlBuffer.append("ComCode,");
		sqlBuffer.append("ComName,");
		sqlBuffer.append("InsuredName,");
		sqlBuffer.append("DamageDate,");
		sqlBuffer.append("TreatyNo,");
		sqlBuffer.append("SectionNo,");
		sqlBuffer.append("TreatyName,");
		sqlBuffer.append("RepolicyNo,");
		sqlBuffer.append("RecertifyNo,");
		sqlBuffer.append("DrcertifyNo,");
		sqlBuffer.append("DangerNo,");
		sqlBuffer.append("YourRef,");
		sqlBuffer.append("FacFlag,");
		sqlBuffer.append("ReinsType,");
		sqlBuffer.append("ReinsCode,");
		sqlBuffer.append("ReinsName,");
		sqlBuffer.append("PayCode,");
		sqlBuffer.append("PayName,");
		sqlBuffer.append("UwYear,");
		sqlBuffer.append("ClassCode,");
		sqlBuffer.append("RiskCode,");
		sqlBuffer.append("Currency1,");
		sqlBuffer.append("ExchRate1,");
		sqlBuffer.append("Currency,");
		sqlBuffer.append("Remarks,");
		sqlBuffer.append("Memo,");
		sqlBuffer.append("SepeFlag,");
		sqlBuffer.append("SettleType,");
		sqlBuffer.append("BelongType,");
		sqlBuffer.append("BusinessFlag ");

		// The result list starts empty, so a query that matches nothing returns an empty
		// collection rather than null.
		Collection mFzAccDto = new ArrayList();
		// The statement is prepared and then run with no parameters bound, because every value is
		// already inlined in the SQL text.
		dbManager.prepareStatement(sqlBuffer.toString());
		ResultSet rs = dbManager.executePreparedQuery();
		FzAccDto ldFzAccDto = null;
		int i = 0;
		// Each result row becomes one FzAccDto; the getters below read by column position, so
		// their numbers must track the select order exactly.
		while (rs.next()) {
			i = 1;
			ldFzAccDto = new FzAccDto();


			ldFzAccDto.setOptType(dbManager.getString( rs, 1 ));
			ldFzAccDto.setComCode(dbManager.getString( rs, 2 ));
			ldFzAccDto.setComName(dbManager.getString( rs, 3 ));
			ldFzAccDto.setInsuredName(dbManager.getString( rs, 4 ));
			// Position 5 is DamageDate; it is read through getDateTime with an extra argument of
			// 13, passed as dbManager expects.
			ldFzAccDto.setDamageDate(dbManager.getDateTime( rs, 13,5 ));
			ldFzAccDto.setTreatyNo(dbManager.getString( rs, 6 ));
			ldFzAccDto.setSectionNo(dbManager.getString( rs, 7 ));
			ldFzAccDto.setTreatyName(dbManager.getString( rs, 8 ));
			// Position 9 is the constant accperiodG column, so every DTO gets the same period
			// regardless of the rows grouped into it.
			ldFzAccDto.setAccPeriod(dbManager.getString( rs, 9 ));
			ldFzAccDto.setRepolicyNo(dbManager.getString( rs, 10 ));
			ldFzAccDto.setRecertifyNo(dbManager.getString( rs, 11 ));
			ldFzAccDto.setDrcertifyNo(dbManager.getString( rs, 12 ));
			// DangerNo at position 13 is read as an int, unlike the neighbouring text columns.
			ldFzAccDto.setDangerNo(dbManager.getInt( rs, 13 ));
			ldFzAccDto.setYourRef(dbManager.getString( rs, 14 ));
			ldFzAccDto.setFacFlag(dbManager.getString( rs, 15 ));
			ldFzAccDto.setReinsType(dbManager.getString( rs, 16 ));
			ldFzAccDto.setReinsCode(dbManager.getString( rs, 17 ));
			ldFzAccDto.setReinsName(dbManager.getString( rs, 18 ));
			ldFzAccDto.setPayCode(dbManager.getString( rs, 19 ));
			ldFzAccDto.setPayName(dbManager.getString( rs, 20 ));
			ldFzAccDto.setUwYear(dbManager.getString( rs, 21 ));
			ldFzAccDto.setClassCode(dbManager.getString( rs, 22 ));
			ldFzAccDto.setRiskCode(dbManager.getString( rs, 23 ));
			ldFzAccDto.setCurrency1(dbManager.getString( rs, 24 ));
			ldFzAccDto.setBalance1(dbManager.getDouble( rs, 25 ));
			ldFzAccDto.setExchRate1(dbManager.getDouble( rs, 26 ));
			ldFzAccDto.setCurrency(dbManager.getString( rs, 27 ));
			ldFzAccDto.setBalance(dbManager.getDouble( rs, 28 ));
			ldFzAccDto.setOsLoss(dbManager.getDouble( rs, 29 ));
			ldFzAccDto.setRemarks(dbManager.getString( rs, 30 ));
			ldFzAccDto.setMemo(dbManager.getString( rs, 31 ));
			ldFzAccDto.setSepeFlag(dbManager.getString( rs, 32 ));
			ldFzAccDto.setSettleType(dbManager.getString( rs, 33 ));
			ldFzAccDto.setBelongType(dbManager.getString( rs, 34 ));
			ldFzAccDto.setBusinessFlag(dbManager.getString( rs, 35 ));
			// Position 36 is the quoted accno list built by wm_concat, which lets a caller address
			// the original bills behind this grouped row.
			ldFzAccDto.setAccNoGStr(dbManager.getString( rs, 36 ));

			mFzAccDto.add(ldFzAccDto);
		}

		// The result set is closed only after the loop has read every row; the DTOs hold copied
		// values and do not depend on it.
		rs.close();

		return mFzAccDto;
	}

	/**
	 * 根据会计月份查询条目明细分组信息
	 * 
	 * @param conditions
	 *            查询条件
	 * @return Dto集合（条目信息）
	 * @throws Exception
	 *             异常
	 */
	public Collection findFzItemGByAccperiod(String conditions)
			throws Exception {
		// Sums item values of FzItem grouped by item code, both currencies, both flags, risk code,
		// businesstype1 and policytype; it takes no period, so any period filter must be inside
		// conditions.
		StringBuffer sql = new StringBuffer(200);
		sql.append("SELECT ");
		sql.append("ItemCode,");
		sql.append("Currency1,");
		sql.append("sum(ItemValue1) as ItemValue1,");
		sql.append("Currency,");
		sql.append("sum(ItemValue) as ItemValue,");
		sql.append("ItemFlag,");
		sql.append("Flag, ");
		sql.append("RiskCode, ");
		sql.append("businesstype1, ");
		sql.append("policytype ");
		// conditions follows WHERE directly and must be a complete predicate; FzItem has no alias
		// here, so the fragment refers to bare column names.
		sql.append("FROM FzItem WHERE ");
		sql.append(conditions);
		// Currency1 and Currency are grouping keys, so values in different currencies are never
		// summed together.
		sql.append(" group by ItemCode,");
		sql.append("Currency1,");
		sql.append("Currency,");
		sql.append("ItemFlag,");
		sql.append("Flag, ");
		sql.append("RiskCode, ");
		sql.append("businesstype1, ");
		sql.append("policytype ");
		// The guard avoids building the SQL string for the log when debug output is off.
		if (logger.isDebugEnabled()) {
			logger.debug(sql.toString());
		}
		// Runs the plain SQL directly, unlike the prepared-statement path used for the FzAcc
		// queries.
		ResultSet rs = dbManager.executeQuery(sql.toString());
		int i = 0;
		Collection mFzItemDto = new ArrayList();
		FzItemDto ldFzAccItemDto = null;
		// Column positions follow the select list: 3 and 5 are the two sums, 6 and 7 the flags, 8
		// RiskCode, 9 businesstype1, 10 policytype.
		while (rs.next()) {
			ldFzAccItemDto = new FzItemDto();
			ldFzAccItemDto.setItemCode(dbManager.getString( rs, 1 ));
			ldFzAccItemDto.setCurrency1(dbManager.getString( rs, 2 ));
			ldFzAccItemDto.setItemValue1(dbManager.getDouble( rs, 3 ));
			ldFzAccItemDto.setCurrency(dbManager.getString( rs, 4 ));
			ldFzAccItemDto.setItemValue(dbManager.getDouble( rs, 5 ));
			ldFzAccItemDto.setItemFlag(dbManager.getString( rs, 6 ));
			ldFzAccItemDto.setFlag(dbManager.getString( rs, 7 ));
			ldFzAccItemDto.setRiskCode(dbManager.getString( rs, 8 ));
			ldFzAccItemDto.setBusinessType1(dbManager.getString( rs, 9 ));
			ldFzAccItemDto.setPolicyType(dbManager.getString( rs, 10 ));
			mFzItemDto.add(ldFzAccItemDto);
		}

		rs.close();
		return mFzItemDto;
	}

	
	/**
	 * 根据会计月份查询危险单位分组信息
	 * 
	 * @param accperiod
	 *            会计月份
	 * @return Collective Dto集合（危险单位信息）
	 * @throws Exception
	 *             异常
	 */
	public Collection findFzPayAccGByAccperiod(String accperiodG,String accperiod, String conditions)
			throws Exception {
		// Same grouping as the FzAcc query but over FzPayAcc, with Businesstype1 as an extra
		// grouping key and payaccno as the merged bill number.
		accperiodG = escapeLiteral(accperiodG);
		accperiod = escapeLiteral(accperiod);
		StringBuffer sqlBuffer = new StringBuffer(200);
		sqlBuffer.append("SELECT ");
		sqlBuffer.append("OptType,");
		sqlBuffer.append("ComCode,");
		sqlBuffer.append("ComName,");
		sqlBuffer.append("InsuredName,");
		sqlBuffer.append("DamageDate,");
		sqlBuffer.append("TreatyNo,");
		sqlBuffer.append("SectionNo,");
		sqlBuffer.append("TreatyName,");
		// As for FzAcc, the AccPeriod output is the constant accperiodG and stays out of the GROUP
		// BY.
		sqlBuffer.append("'"+accperiodG+"' as "+" AccPeriod,");
		sqlBuffer.append("RepolicyNo,");
		sqlBuffer.append("ReCertifyNo,");
		sqlBuffer.append("DrCertifyNo,");
		sqlBuffer.append("DangerNo,");
		sqlBuffer.append("YourRef,");
		sqlBuffer.append("FacFlag,");
		sqlBuffer.append("ReinsType,");
		sqlBuffer.append("ReinsCode,");
		sqlBuffer.append("ReinsName,");
		sqlBuffer.append("PayCode,");
		sqlBuffer.append("PayName,");
		sqlBuffer.append("UwYear,");
		sqlBuffer.append("ClassCode,");
		sqlBuffer.append("RiskCode,");
		sqlBuffer.append("Currency1,");
		sqlBuffer.append("sum(Balance1)"+" as Balance1,");
		sqlBuffer.append("ExchRate1,");
		sqlBuffer.append("Currency,");
		sqlBuffer.append("sum(Balance) as Balance,");
		// Only rows of the given accperiod contribute OsLoss; balances are summed over all matched
		// rows.
		sqlBuffer.append("sum(decode(accperiod , '" + accperiod+ "' , OsLoss, 0 ))"+" as OsLoss,");
		sqlBuffer.append("Remarks,");
		sqlBuffer.append("Memo,");
		sqlBuffer.append("SepeFlag,");
		sqlBuffer.append("SettleType,");
		sqlBuffer.append("BelongType,");
		sqlBuffer.append("BusinessFlag,");
		// Businesstype1 is both selected and grouped, so bills that differ only in it stay in
		// separate output rows.
		sqlBuffer.append("Businesstype1,");
		// Builds the quoted payaccno list, for example bills X and Y give 'X','Y', read back at
		// position 37.
		sqlBuffer.append(" ''''||replace(wm_concat(distinct payaccno) ,',' , ''',''')||'''' as payAccGStr ");
		// conditions follows WHERE and must be a full predicate over FzPayAcc columns; no alias is
		// defined in this query.
		sqlBuffer.append("FROM FzPayAcc WHERE ");
		sqlBuffer.append(conditions);
		sqlBuffer.append(" group by ");
		sqlBuffer.append("OptType,");
		sqlBuffer.append("ComCode,");
		sqlBuffer.append("ComName,");
		sqlBuffer.append("InsuredName,");
		sqlBuffer.append("DamageDate,");
		sqlBuffer.append("TreatyNo,");
		sqlBuffer.append("SectionNo,");
		sqlBuffer.append("TreatyName,");
		sqlBuffer.append("RepolicyNo,");
		sqlBuffer.append("ReCertifyNo,");
		sqlBuffer.append("DrCertifyNo,");
		sqlBuffer.append("DangerNo,");
		sqlBuffer.append("YourRef,");
		sqlBuffer.append("FacFlag,");
		sqlBuffer.append("ReinsType,");
		sqlBuffer.append("ReinsCode,");
		sqlBuffer.append("ReinsName,");
		sqlBuffer.append("PayCode,");
		sqlBuffer.append("PayName,");
		sqlBuffer.append("UwYear,");
		sqlBuffer.append("ClassCode,");
		sqlBuffer.append("RiskCode,");
		sqlBuffer.append("Currency1,");
		sqlBuffer.append("ExchRate1,");
		sqlBuffer.append("Currency,");
		sqlBuffer.append("Remarks,");
		sqlBuffer.append("Memo,");
		sqlBuffer.append("SepeFlag,");
		sqlBuffer.append("SettleType,");
		sqlBuffer.append("BelongType,");
		sqlBuffer.append("BusinessFlag,");
		sqlBuffer.append("Businesstype1");

		if (logger.isDebugEnabled()) {
			logger.debug(sqlBuffer.toString());
		}
		// Unlike the FzAcc queries, this one goes through executeQuery with the SQL text.
		ResultSet rs = dbManager.executeQuery(sqlBuffer.toString());
		int i = 0;
		Collection mFzPayAccDto = new ArrayList();
		FzPayAccDto ldFzPayAccDto = null;
		while (rs.next()) {
			i++;
			ldFzPayAccDto = new FzPayAccDto();

			ldFzPayAccDto.setOptType(dbManager.getString( rs, 1 ));
			ldFzPayAccDto.setComCode(dbManager.getString( rs, 2 ));
			ldFzPayAccDto.setComName(dbManager.getString( rs, 3 ));
			ldFzPayAccDto.setInsuredName(dbManager.getString( rs, 4 ));
			// DamageDate at position 5 is read the same way as in the FzAcc query.
			ldFzPayAccDto.setDamageDate(dbManager.getDateTime( rs, 13,5 ));
			ldFzPayAccDto.setTreatyNo(dbManager.getString( rs, 6 ));
			ldFzPayAccDto.setSectionNo(dbManager.getString( rs, 7 ));
			ldFzPayAccDto.setTreatyName(dbManager.getString( rs, 8 ));
			ldFzPayAccDto.setAccPeriod(dbManager.getString( rs, 9 ));
			ldFzPayAccDto.setRepolicyNo(dbManager.getString( rs, 10 ));
			ldFzPayAccDto.setReCertifyNo(dbManager.getString( rs, 11 ));
			ldFzPayAccDto.setDrCertifyNo(dbManager.getString( rs, 12 ));
			ldFzPayAccDto.setDangerNo(dbManager.getInt( rs, 13 ));
			ldFzPayAccDto.setYourRef(dbManager.getString( rs, 14 ));
			ldFzPayAccDto.setFacFlag(dbManager.getString( rs, 15 ));
			ldFzPayAccDto.setReinsType(dbManager.getString( rs, 16 ));
			ldFzPayAccDto.setReinsCode(dbManager.getString( rs, 17 ));
			ldFzPayAccDto.setReinsName(dbManager.getString( rs, 18 ));
			ldFzPayAccDto.setPayCode(dbManager.getString( rs, 19 ));
			ldFzPayAccDto.setPayName(dbManager.getString( rs, 20 ));
			ldFzPayAccDto.setUwYear(dbManager.getString( rs, 21 ));
			ldFzPayAccDto.setClassCode(dbManager.getString( rs, 22 ));
			ldFzPayAccDto.setRiskCode(dbManager.getString( rs, 23 ));
			ldFzPayAccDto.setCurrency1(dbManager.getString( rs, 24 ));
			ldFzPayAccDto.setBalance1(dbManager.getDouble( rs, 25 ));
			ldFzPayAccDto.setExchRate1(dbManager.getDouble( rs, 26 ));
			ldFzPayAccDto.setCurrency(dbManager.getString( rs, 27 ));
			ldFzPayAccDto.setBalance(dbManager.getDouble( rs, 28 ));
			// OsLoss at position 29 is the period-filtered sum; the setter on this DTO is spelled
			// setOSLoss.
			ldFzPayAccDto.setOSLoss(dbManager.getDouble( rs, 29 ));
			ldFzPayAccDto.setRemarks(dbManager.getString( rs, 30 ));
			ldFzPayAccDto.setMemo(dbManager.getString( rs, 31 ));
			ldFzPayAccDto.setSepeFlag(dbManager.getString( rs, 32 ));
			ldFzPayAccDto.setSettleType(dbManager.getString( rs, 33 ));
			ldFzPayAccDto.setBelongType(dbManager.getString( rs, 34 ));
			ldFzPayAccDto.setBusinessFlag(dbManager.getString( rs, 35 ));
			// One more column than the FzAcc query shifts the bill list from 36 to 37; position 36
			// is Businesstype1.
			ldFzPayAccDto.setBusinessType1(dbManager.getString( rs, 36 ));
			ldFzPayAccDto.setPayAccGStr(dbManager.getString( rs, 37 ));
			mFzPayAccDto.add(ldFzPayAccDto);
		}
		
		rs.close();
		return mFzPayAccDto;
	}
	
	/**
	 * 根据会计月份查询支出条目明细分组信息
	 * 
	 * @param conditions
	 *            查询条件
	 * @return Dto集合（支出条目信息）
	 * @throws Exception
	 *             异常
	 */
	public Collection findFzPayItemGByAccperiod(String conditions)
			throws Exception {
		// Sums FzPayItem values by item code, currencies, flags, businesstype1 and policytype;
		// this table has no RiskCode key, unlike the FzItem query.
		StringBuffer sql = new StringBuffer(200);
		sql.append("SELECT ");
		sql.append("ItemCode,");
		sql.append("Currency1,");
		sql.append("sum(ItemValue1) as ItemValue1,");
		sql.append("Currency,");
		sql.append("sum(ItemValue) as ItemValue,");
		sql.append("ItemFlag,");
		sql.append("Flag, ");
		sql.append("businesstype1, ");
		sql.append("policytype ");
		// conditions must be a complete predicate after WHERE; any period filter has to be written
		// into it.
		sql.append("FROM FzPayItem WHERE ");
		sql.append(conditions);
		sql.append(" group by ItemCode,");
		sql.append("Currency1,");
		sql.append("Currency,");
		sql.append("ItemFlag,");
		sql.append("Flag, ");
		sql.append("businesstype1, ");
		sql.append("policytype ");
		if (logger.isDebugEnabled()) {
			logger.debug(sql.toString());
		}
		ResultSet rs = dbManager.executeQuery(sql.toString());
		int i = 0;
		Collection mFzPayItemDto = new ArrayList();
		FzPayItemDto ldFzAccItemDto = null;
		while (rs.next()) {
			ldFzAccItemDto = new FzPayItemDto();
			ldFzAccItemDto.setItemCode(dbManager.getString( rs, 1 ));
			ldFzAccItemDto.setCurrency1(dbManager.getString( rs, 2 ));
			ldFzAccItemDto.setItemValue1(dbManager.getDouble( rs, 3 ));
			ldFzAccItemDto.setCurrency(dbManager.getString( rs, 4 ));
			ldFzAccItemDto.setItemValue(dbManager.getDouble( rs, 5 ));
			ldFzAccItemDto.setItemFlag(dbManager.getString( rs, 6 ));
			ldFzAccItemDto.setFlag(dbManager.getString( rs, 7 ));
			// Without RiskCode the positions shift down by one: businesstype1 is 8 and policytype
			// 9; the setter on this DTO is spelled setBusinesstype1.
			ldFzAccItemDto.setBusinesstype1(dbManager.getString( rs, 8 ));
			ldFzAccItemDto.setPolicyType(dbManager.getString( rs, 9 ));
			mFzPayItemDto.add(ldFzAccItemDto);
		}

		rs.close();
		return mFzPayItemDto;
	}
	
	/**
	 * 根据会计月份查询危险单位分组信息
	 * 
	 * @param accperiod
	 *            会计月份
	 * @return Collective Dto集合（危险单位信息）
	 * @throws Exception
	 *             异常
	 */
	public Collection findFzReinsAccGByAccperiod(String accperiodG,String accperiod, String conditions)
			throws Exception {
		// Groups FzReinsAcc like the FzPayAcc query and adds freinscode and freinsname as keys,
		// which moves the bill list to position 39.
		accperiodG = escapeLiteral(accperiodG);
		accperiod = escapeLiteral(accperiod);
		StringBuffer sql = new StringBuffer(200);
		sql.append("SELECT ");
		sql.append("optType,");
		sql.append("comCode,");
		sql.append("comName,");
		sql.append("insuredName,");
		sql.append("damageDate,");
		sql.append("treatyNo,");
		sql.append("sectionNo,");
		sql.append("treatyName,");
		sql.append("'"+accperiodG+"' as "+" AccPeriod,");
		sql.append("repolicyNo,");
		sql.append("reCertifyNo,");
		sql.append("drCertifyNo,");
		sql.append("dangerNo,");
		sql.append("yourRef,");
		sql.append("facFlag,");
		sql.append("reinsType,");
		sql.append("reinsCode,");
		sql.append("reinsName,");
		sql.append("payCode,");
		sql.append("payName,");
		sql.append("uwYear,");
		sql.append("classCode,");
		sql.append("riskCode,");
		sql.append("currency1,");
		sql.append("sum(Balance1)"+" as Balance1,");
		sql.append("exchRate1,");
		sql.append("currency,");
		sql.append("sum(Balance) as Balance,");
		// OsLoss is counted only on rows of the given period; the two balances take every matched
		// row.
		sql.append("sum(decode(accperiod , '" + accperiod+ "' , OsLoss, 0 ))"+" as OsLoss,");
		sql.append("remarks,");
		sql.append("memo,");
		sql.append("sepeFlag,");
		sql.append("settleType,");
		sql.append("belongType,");
		sql.append("businessFlag,");
		sql.append("businesstype1,");
		// freinscode and freinsname are grouping keys, so the same reinsurer under different
		// freinscode values yields separate rows.
		sql.append("freinscode,");
		sql.append("freinsname,");
		// Builds the quoted reinsaccno list, for example 'R1','R2', read back at position 39.
		sql.append(" ''''||replace(wm_concat(distinct reinsaccno) ,',' , ''',''')||'''' as reinsaccGStr ");
		// conditions follows WHERE and must be a full predicate; no alias is defined here.
		sql.append("FROM FzReinsAcc WHERE ");
		sql.append(conditions);
		sql.append(" group by ");
		sql.append("optType,");
		sql.append("comCode,");
		sql.append("comName,");
		sql.append("insuredName,");
		sql.append("damageDate,");
		sql.append("treatyNo,");
		sql.append("sectionNo,");
		sql.append("treatyName,");
		sql.append("repolicyNo,");
		sql.append("reCertifyNo,");
		sql.append("drCertifyNo,");
		sql.append("dangerNo,");
		sql.append("yourRef,");
		sql.append("facFlag,");
		sql.append("reinsType,");
		sql.append("reinsCode,");
		sql.append("reinsName,");
		sql.append("payCode,");
		sql.append("payName,");
		sql.append("uwYear,");
		sql.append("classCode,");
		sql.append("riskCode,");
		sql.append("currency1,");
		sql.append("exchRate1,");
		sql.append("currency,");
		sql.append("remarks,");
		sql.append("memo,");
		sql.append("sepeFlag,");
		sql.append("settleType,");
		sql.append("belongType,");
		sql.append("businessFlag,");
		sql.append("businesstype1,");
		sql.append("freinscode,");
		sql.append("freinsname");
		
		if (logger.isDebugEnabled()) {
			logger.debug(sql.toString());
		}
		// Runs the text SQL and maps each row to an FzReinsAccDto by position.
		ResultSet rs = dbManager.executeQuery(sql.toString());
		int i = 0;
		Collection mFzReinsAccDto = new ArrayList();
		FzReinsAccDto ldFzReinsAccDto = null;
		while (rs.next()) {
			i++;
			ldFzReinsAccDto = new FzReinsAccDto();
			ldFzReinsAccDto.setOptType(dbManager.getString( rs, 1 ));
			ldFzReinsAccDto.setComCode(dbManager.getString( rs, 2 ));
			ldFzReinsAccDto.setComName(dbManager.getString( rs, 3 ));
			ldFzReinsAccDto.setInsuredName(dbManager.getString( rs, 4 ));
			ldFzReinsAccDto.setDamageDate(dbManager.getDateTime( rs, 13,5 ));
			ldFzReinsAccDto.setTreatyNo(dbManager.getString( rs, 6 ));
			ldFzReinsAccDto.setSectionNo(dbManager.getString( rs, 7 ));
			ldFzReinsAccDto.setTreatyName(dbManager.getString( rs, 8 ));
			ldFzReinsAccDto.setAccPeriod(dbManager.getString( rs, 9 ));
			ldFzReinsAccDto.setRepolicyNo(dbManager.getString( rs, 10 ));
			ldFzReinsAccDto.setReCertifyNo(dbManager.getString( rs, 11 ));
			ldFzReinsAccDto.setDrCertifyNo(dbManager.getString( rs, 12 ));
			ldFzReinsAccDto.setDangerNo(dbManager.getInt( rs, 13 ));
			ldFzReinsAccDto.setYourRef(dbManager.getString( rs, 14 ));
			ldFzReinsAccDto.setFacFlag(dbManager.getString( rs, 15 ));
			ldFzReinsAccDto.setReinsType(dbManager.getString( rs, 16 ));
			ldFzReinsAccDto.setReinsCode(dbManager.getString( rs, 17 ));
			ldFzReinsAccDto.setReinsName(dbManager.getString( rs, 18 ));
			ldFzReinsAccDto.setPayCode(dbManager.getString( rs, 19 ));
			ldFzReinsAccDto.setPayName(dbManager.getString( rs, 20 ));
			ldFzReinsAccDto.setUwYear(dbManager.getString( rs, 21 ));
			ldFzReinsAccDto.setClassCode(dbManager.getString( rs, 22 ));
			ldFzReinsAccDto.setRiskCode(dbManager.getString( rs, 23 ));
			ldFzReinsAccDto.setCurrency1(dbManager.getString( rs, 24 ));
			ldFzReinsAccDto.setBalance1(dbManager.getDouble( rs, 25 ));
			ldFzReinsAccDto.setExchRate1(dbManager.getDouble( rs, 26 ));
			ldFzReinsAccDto.setCurrency(dbManager.getString( rs, 27 ));
			ldFzReinsAccDto.setBalance(dbManager.getDouble( rs, 28 ));
			ldFzReinsAccDto.setOSLoss( dbManager.getDouble( rs, 29 ));
			ldFzReinsAccDto.setRemarks(dbManager.getString( rs, 30 ));
			ldFzReinsAccDto.setMemo(dbManager.getString( rs, 31 ));
			ldFzReinsAccDto.setSepeFlag(dbManager.getString( rs, 32 ));
			ldFzReinsAccDto.setSettleType(dbManager.getString( rs, 33 ));
			ldFzReinsAccDto.setBelongType(dbManager.getString( rs, 34 ));
			ldFzReinsAccDto.setBusinessFlag(dbManager.getString( rs, 35 ));
			ldFzReinsAccDto.setBusinessType1(dbManager.getString( rs, 36 ));
			// Positions 37 and 38 are freinscode and freinsname, selected right after
			// businesstype1.
			ldFzReinsAccDto.setFReinsCode(dbManager.getString( rs, 37 ));
			ldFzReinsAccDto.setFReinsName(dbManager.getString( rs, 38 ));
			// The quoted reinsaccno list comes last at 39; a column added before it shifts this
			// index.
			ldFzReinsAccDto.setReinsAccGStr(dbManager.getString( rs, 39 ));
			mFzReinsAccDto.add(ldFzReinsAccDto);
		}

		rs.close();
		return mFzReinsAccDto;
	}
	
	/**
	 * 根据会计月份查询分出条目明细分组信息
	 * 
	 * @param conditions
	 *            查询条件
	 * @return Dto集合（分出条目信息）
	 * @throws Exception
	 *             异常
	 */
	public Collection findFzReinsItemGByAccperiod(String conditions)
			throws Exception {
		// Sums FzReinsItem values by item code, currencies, flags, businesstype1 and policytype;
		// it takes no period argument.
		StringBuffer sql = new StringBuffer(200);
		sql.append("SELECT ");
		sql.append("ItemCode,");
		sql.append("Currency1,");
		sql.append("sum(ItemValue1) as ItemValue1,");
		sql.append("Currency,");
		sql.append("sum(ItemValue) as ItemValue,");
		sql.append("ItemFlag,");
		sql.append("Flag, ");
		sql.append("businesstype1, ");
		sql.append("policytype ");
		// conditions must be a full predicate over FzReinsItem after WHERE.
		sql.append("FROM FzReinsItem WHERE ");
		sql.append(conditions);
		sql.append(" group by ItemCode,");
		sql.append("Currency1,");
		sql.append("Currency,");
		sql.append("ItemFlag,");
		sql.append("Flag, ");
		sql.append("businesstype1, ");
		sql.append("policytype ");
		if (logger.isDebugEnabled()) {
			logger.debug(sql.toString());
		}
		ResultSet rs = dbManager.executeQuery(sql.toString());
		int i = 0;
		Collection mFzReinsItemDto = new ArrayList();
		FzReinsItemDto ldFzAccItemDto = null;
		while (rs.next()) {
			ldFzAccItemDto = new FzReinsItemDto();
			ldFzAccItemDto.setItemCode(dbManager.getString( rs, 1 ));
			ldFzAccItemDto.setCurrency1(dbManager.getString( rs, 2 ));
			ldFzAccItemDto.setItemValue1(dbManager.getDouble( rs, 3 ));
			ldFzAccItemDto.setCurrency(dbManager.getString( rs, 4 ));
			ldFzAccItemDto.setItemValue(dbManager.getDouble( rs, 5 ));
			ldFzAccItemDto.setItemFlag(dbManager.getString( rs, 6 ));
			ldFzAccItemDto.setFlag(dbManager.getString( rs, 7 ));
			// As in the pay-item query, there is no RiskCode, so businesstype1 is 8 and policytype
			// 9.
			ldFzAccItemDto.setBusinessType1(dbManager.getString( rs, 8 ));
			ldFzAccItemDto.setPolicyType(dbManager.getString( rs, 9 ));
			mFzReinsItemDto.add(ldFzAccItemDto);
		}

		rs.close();
		return mFzReinsItemDto;
	}

	/**
	 * 按合约、再保人汇总账单金额及条目明细
	 * @param conditions
	 *            追加在关联条件后的查询条件
	 * @param accperiod
	 *            会计月份
	 * @param fzType
	 *            账单类型（payacc、reinsacc 或其他）
	 * @return Dto集合
	 * @throws Exception
	 *             异常
	 */
	public Collection findAccGRByAccperiod(String conditions, String accperiod, String fzType)
			throws Exception {
		// Only accperiod is spliced into a literal here; conditions and fzType are used as given.
		accperiod = escapeLiteral(accperiod);
		// Builds a three-level query. The innermost joins bills to items per bill, the middle
		// level merges bills per treaty, reinsurer and item key while counting each bill's balance
		// once, and the outer level folds all item keys of a group into one string. fzType
		// "payacc" or "reinsacc" adds columns at every level; any other value drops them.
		StringBuffer sqlB = new StringBuffer(200);
		sqlB.append("select opttype,                                                                                       ");
		sqlB.append("       treatyno,                                                                                      ");
		sqlB.append("       sectionno,                                                                                     ");
		sqlB.append("       treatyname,                                                                                    ");
		sqlB.append("       reinstype,                                                                                     ");
		sqlB.append("       reinscode,                                                                                     ");
		// Looks up the reinsurer name from prpdreins by code; a scalar subquery that finds more
		// than one row makes Oracle fail the whole query, and one that finds none gives null.
		sqlB.append("       (select d.longname from prpdreins d where d.reinscode = f.reinscode) as reinsname,             ");
		sqlB.append("       uwyear,                                                                                        ");
		// classcode and riskcode are selected only for payacc and reinsacc, and the same test adds
		// them to the middle SELECT, both GROUP BYs and the row mapping, which must all stay in
		// step.
		if("payacc".equals(fzType)||"reinsacc".equals(fzType)){
			sqlB.append("       classcode,                                                                                     ");
			sqlB.append("       riskcode,                                                                                      ");
		}
		
		// For reinsacc the share rate comes from fhfinalreins matched on treaty, freinscode and
		// reinscode; this relies on freinscode also being carried into f, which the reinsacc
		// branches below do.
		if("reinsacc".equals(fzType)){//分出
			sqlB.append("       (select ff.sharerate                                                                           ");
			sqlB.append("          from fhfinalreins ff                                                                        ");
			sqlB.append("         where ff.treatyno = f.treatyno                                                               ");
			sqlB.append("           and ff.freinscode = f.freinscode                                                           ");
			sqlB.append("           and ff.reinscode = f.reinscode) as sharerate,                                              ");
		}else{
			sqlB.append("       (select ff.sharerate                                                                           ");
			sqlB.append("          from fhreins ff                                                                        ");
			sqlB.append("         where ff.treatyno = f.treatyno                                                               ");
			sqlB.append("           and ff.reinscode = f.reinscode) as sharerate,                                              ");
		}
		// The outer balances add up the middle rows, in which each bill's balance already appears
		// only once.
		sqlB.append("       currency1,                                                                                     ");
		sqlB.append("       sum(balance1) as balance1,                                                                     ");
		sqlB.append("       exchrate1,                                                                                     ");
		sqlB.append("       currency,                                                                                      ");
		sqlB.append("       sum(balance) as balance,                                                                       ");
		// The accperiod filter was applied to osloss in the innermost level, so the outer sum just
		// adds those values.
		sqlB.append("       sum(osloss) as osloss,                                                                         ");
		// For reinsacc, freinscode, its looked-up name and businesstype1 are extra outer columns;
		// freinscode needs the same lookup as reinscode against prpdreins.
		if("reinsacc".equals(fzType)){//分出
			sqlB.append("       freinscode,                                                                                    ");
			sqlB.append("       (select d.longname from prpdreins d where d.reinscode = f.freinscode) as freinsname,           ");
			sqlB.append("       businesstype1,                                                                                 ");
		}
		// For payacc only businesstype1 is added, without freinscode.
		if("payacc".equals(fzType)){
			sqlB.append("       businesstype1,                                                                                 ");
		}
		// Joins the eight item fields with # per item key and wm_concat joins the keys with
		// commas. An item with code C, flags F and G, values 10 and 20, currencies K1 and K2 and
		// type 01 becomes C#F#10#20#K1#K2#G#01, the second flag appearing seventh.
		sqlB.append("       wm_concat(itemitemcode||'#'||itemitemflag||'#'||itemvalue||'#'||itemvalue1||'#'||itemcurrency1||'#'||itemcurrency||'#'||itemflag||'#'||itembusinesstype1) as itemtr                                                       ");//条目字符，
		// The middle level f regroups the per-bill rows by treaty, reinsurer and item key, still
		// one row per item key.
		sqlB.append("  from (select ta.opttype,                                                                            ");
		sqlB.append("               ta.treatyno,                                                                           ");
		sqlB.append("               ta. sectionno,                                                                         ");
		sqlB.append("               ta.treatyname,                                                                         ");
		sqlB.append("               ta.reinstype,                                                                          ");
		sqlB.append("               ta.reinscode,                                                                          ");
		sqlB.append("               ta.uwyear,                                                                             ");
		if("payacc".equals(fzType)||"reinsacc".equals(fzType)){
			sqlB.append("               ta.classcode,                                                                          ");
			sqlB.append("               ta.riskcode,                                                                           ");
		}
		sqlB.append("               ta.currency1,                                                                          ");
		// Each bill's balance is taken only from its row numbered 1 by the window function. A bill
		// with balance 1000 spread over three item rows would otherwise be counted as 3000; with
		// the filter it counts 1000.
		sqlB.append("               sum(decode(ta.itemid, 1, balance1, 0)) as balance1,                                    ");
		sqlB.append("               ta.exchrate1,                                                                          ");
		sqlB.append("               ta.currency,                                                                            ");                                            
	    // The same itemid filter keeps the local-currency balance from being multiplied by the
	    // number of item rows.
	    sqlB.append("               sum(decode(ta.itemid, 1, balance, 0)) as balance,                                       ");
		// osloss gets the same once-per-bill treatment after the inner level has already kept only
		// the given period.
		sqlB.append("               sum(decode(ta.itemid, 1, ta.osloss, 0)) as osloss,                                      ");
		// For reinsacc the middle level carries freinscode and businesstype1 upward so the outer
		// level can select and group them.
		if("reinsacc".equals(fzType)){ //分出
			sqlB.append("               ta.freinscode,                                                                          ");
			sqlB.append("               ta.businesstype1,                                                                       ");
		}
		if("payacc".equals(fzType)){
			sqlB.append("               ta.businesstype1,                                                                       ");
		}
		// The item columns come from the inner aliases itemitemcode, itemcurrency1, itemcurrency,
		// itemitemflag and itemflag, chosen so they do not clash with the bill columns of the same
		// names.
		sqlB.append("               ta.itemitemcode as itemitemcode,                                                         ");
		sqlB.append("               ta.itemcurrency1 as itemcurrency1,                                                        ");
		sqlB.append("               ta.itemcurrency as itemcurrency,                                                          ");
		sqlB.append("               ta.itemitemflag as itemitemflag,                                                          ");
		sqlB.append("               ta.itemflag as itemflag,                                                                ");
		// For payacc and reinsacc the item businesstype1 is carried up; for any other type it is
		// replaced by the constant '00' and dropped from the middle GROUP BY.
		if("payacc".equals(fzType) || "reinsacc".equals(fzType)){
			sqlB.append("               ta.itembusinesstype1 as itembusinesstype1,                                              ");
		}else{
			sqlB.append("               '00' as itembusinesstype1,                                              ");
		}
		// Item values are summed without the itemid filter because every item row carries its own
		// value.
		sqlB.append("               sum(itemvalue) as itemvalue,                                                            ");
		sqlB.append("               sum(itemvalue1) as itemvalue1                                                           ");
		// The innermost query always reads fzreinsacc and fzreinsitem, whatever fzType is; fzType
		// only changes which columns the outer levels keep.
		sqlB.append("          from (select ta.reinsaccno,                                                                  ");
		sqlB.append("                       ta.opttype,                                                                     ");
		sqlB.append("                       ta.treatyno,                                                                    ");
		sqlB.append("                       ta. sectionno,                                                                  ");
		sqlB.append("                       ta.treatyname,                                                                  ");
		sqlB.append("                       ta.reinstype,                                                                   ");
		sqlB.append("                       ta.reinscode,                                                                   ");
		sqlB.append("                       ta.uwyear,                                                                      ");
		sqlB.append("                       ta.classcode,                                                                   ");
		sqlB.append("                       ta.riskcode,                                                                    ");
		sqlB.append("                       ta.currency1,                                                                   ");
		sqlB.append("                       sum(nvl(ta.balance1, 0)) as balance1,                                           ");
		sqlB.append("                       ta.exchrate1,                                                                   ");
		sqlB.append("                       ta.currency,                                                                    ");
		sqlB.append("                       sum(nvl(ta.balance, 0)) as balance,                                             ");
		// osloss is kept only on rows whose accperiod equals the given period, for example P2 with
		// rows P1 and P2 keeps only the P2 loss.
		sqlB.append("                       sum(decode(ta.accperiod,'"+accperiod+"',ta.osloss,0)) as osloss,                                                       ");
		sqlB.append("                       ta.freinscode,                                                                  ");
		sqlB.append("                       ta.businesstype1,                                                               ");
		sqlB.append("                       ti.itemcode as itemitemcode,                                                      ");
		sqlB.append("                       ti.currency1 as itemcurrency1,                                                     ");
		sqlB.append("                       ti.currency as itemcurrency,                                                     ");
		sqlB.append("                       ti.itemflag as itemitemflag,                                                     ");
		sqlB.append("                       ti.flag as itemflag,                                                            ");
		sqlB.append("                       ti.businesstype1 as itembusinesstype1,                                          ");
		sqlB.append("                       sum(nvl(ti.itemvalue, 0)) as itemvalue,                                         ");
		sqlB.append("                       sum(nvl(ti.itemvalue1, 0)) as itemvalue1,                                       ");
		// Numbers the rows of each bill from 1 upward; since the order key is the partition key
		// itself, which of a bill's rows gets 1 is not fixed, but exactly one does.
		sqlB.append("                       row_number() over(partition by ta.reinsaccno order by ta.reinsaccno) as itemid  ");
		// The join keeps only bills that have at least one item row, so a bill with no items adds
		// nothing to any total.
		sqlB.append("                  from fzreinsacc ta, fzreinsitem ti                                                   ");
		// conditions is placed right after this join predicate with no AND of its own, so it must
		// start with AND or be empty.
		sqlB.append("                 where ta.reinsaccno = ti.reinsaccno                                                   ");
		sqlB.append("                   "+conditions+"                                                      ");
		// The inner level groups per bill and item key, so each row is one item key of one bill
		// before the window numbering.
		sqlB.append("                 group by ta.reinsaccno,                                                               ");
		sqlB.append("                          ta.opttype,                                                                  ");
		sqlB.append("                          ta.treatyno,                                                                 ");
		sqlB.append("                          ta.sectionno,                                                                ");
		sqlB.append("                          ta.treatyname,                                                               ");
		sqlB.append("                          ta.reinstype,                                                                ");
		sqlB.append("                          ta.reinscode,                                                                ");
		sqlB.append("                          ta.uwyear,                                                                   ");
		sqlB.append("                          ta.classcode,                                                                ");
		sqlB.append("                          ta.riskcode,                                                                 ");
		sqlB.append("                          ta.currency1,                                                                ");
		sqlB.append("                          ta.exchrate1,                                                                ");
		sqlB.append("                          ta.currency,                                                                 ");
		sqlB.append("                          ta.freinscode,                                                               ");
		sqlB.append("                          ta.businesstype1,                                                            ");
		sqlB.append("                          ti.itemcode,                                                                 ");
		sqlB.append("                          ti.currency1,                                                                ");
		sqlB.append("                          ti.currency,                                                                 ");
		sqlB.append("                          ti.itemflag,                                                                 ");
		sqlB.append("                          ti.flag,                                                                     ");
		sqlB.append("                          ti.businesstype1) ta                                                         ");
		// The middle GROUP BY must hold every plain column the middle SELECT keeps, with the same
		// fzType tests.
		sqlB.append("         group by ta.opttype,                                                                          ");
		sqlB.append("                  ta.treatyno,                                                                         ");
		sqlB.append("                  ta.sectionno,                                                                        ");
		sqlB.append("                  ta.treatyname,                                                                       ");
		sqlB.append("                  ta.reinstype,                                                                        ");
		sqlB.append("                  ta.reinscode,                                                                        ");
		sqlB.append("                  ta.uwyear,                                                                           ");
		// These lines repeat the classcode and riskcode test from the SELECT; a mismatch here is a
		// GROUP BY error in Oracle.
		if("payacc".equals(fzType)||"reinsacc".equals(fzType)){
			sqlB.append("               ta.classcode,                                                                          ");
			sqlB.append("               ta.riskcode,                                                                           ");
		}
		sqlB.append("                  ta.currency1,                                                                        ");
		sqlB.append("                  ta.exchrate1,                                                                        ");
		sqlB.append("                  ta.currency,                                                                         ");
		if("reinsacc".equals(fzType)){ //分出
			sqlB.append("                  ta.freinscode,                                                                       ");
			sqlB.append("                  ta.businesstype1,                                                                    ");
		}
		if("payacc".equals(fzType)){
			sqlB.append("                  ta.businesstype1,                                                                    ");
		}
		sqlB.append("                  ta.itemitemcode,                                                                     ");
		sqlB.append("                  ta.itemcurrency1,                                                                    ");
		sqlB.append("                  ta.itemcurrency,                                                                     ");
		sqlB.append("                  ta.itemitemflag,                                                                     ");
		// For payacc and reinsacc the middle group also splits on the item businesstype1, and the
		// alias f closes this level in both branches.
		if("payacc".equals(fzType) || "reinsacc".equals(fzType)){
			sqlB.append("                  ta.itemflag,                                                                         ");
			sqlB.append("                  ta.itembusinesstype1) f                                                              ");
		}else{
			sqlB.append("                  ta.itemflag) f                                                              ");
		}
		// The outer GROUP BY lists every non-aggregated outer column except the scalar subqueries,
		// which depend only on grouped keys.
		sqlB.append(" group by opttype,                                                                                     ");
		sqlB.append("          treatyno,                                                                                    ");
		sqlB.append("          sectionno,                                                                                  ");
		sqlB.append("          treatyname,                                                                                 ");
		sqlB.append("          reinstype,                                                                                  ");
		sqlB.append("          reinscode,                                                                                  ");
		sqlB.append("          uwyear,                                                                                     ");
		// Kept in step with the outer SELECT's classcode and riskcode test.
		if("payacc".equals(fzType)||"reinsacc".equals(fzType)){
			sqlB.append("          classcode,                                                                                  ");
			sqlB.append("          riskcode,                                                                                   ");
		}
		if("reinsacc".equals(fzType)){ //分出
			sqlB.append("          freinscode,                                                                                 ");
			sqlB.append("          businesstype1,                                                                              ");
		}
		if("payacc".equals(fzType)){
			sqlB.append("          businesstype1,                                                                              ");
		}
		sqlB.append("          currency1,                                                                                  ");
		sqlB.append("          exchrate1,                                                                                  ");
		sqlB.append("          currency                                                                                    ");

		
		if (logger.isDebugEnabled()) {
			logger.debug(sqlB.toString());
		}
		// Runs the assembled text and maps rows by column name, so the order of columns above does
		// not matter here.
		ResultSet rs = dbManager.executeQuery(sqlB.toString());
		int i = 0;
		Collection mFzReinsAccDto = new ArrayList();
		FzReinsAccDto ldFzReinsAccDto = null;
		while (rs.next()) {
			i++;
			ldFzReinsAccDto = new FzReinsAccDto();
			// Names are matched against the SQL aliases; the mixed case of these names does not
			// change which column is read.
			ldFzReinsAccDto.setOptType(dbManager.getString( rs, "opttype" ));
			ldFzReinsAccDto.setTreatyNo(dbManager.getString( rs, "treatyno" ));
			ldFzReinsAccDto.setSectionNo(dbManager.getString( rs, "sectionno" ));
			ldFzReinsAccDto.setTreatyName(dbManager.getString( rs, "TreatyName" ));
			ldFzReinsAccDto.setReinsType(dbManager.getString( rs, "ReinsType" ));
			ldFzReinsAccDto.setReinsCode(dbManager.getString( rs, "ReinsCode" ));
			ldFzReinsAccDto.setReinsName(dbManager.getString( rs, "ReinsName" ));
			ldFzReinsAccDto.setUwYear(dbManager.getString( rs, "UwYear" ));
			// ClassCode and RiskCode are read only for the fzType values that selected them;
			// otherwise the named column is not in the result.
			if("payacc".equals(fzType)||"reinsacc".equals(fzType)){
				ldFzReinsAccDto.setClassCode(dbManager.getString( rs, "ClassCode" ));
				ldFzReinsAccDto.setRiskCode(dbManager.getString( rs, "RiskCode" ));
			}
			ldFzReinsAccDto.setCurrency1(dbManager.getString( rs, "Currency1" ));
			// ShareRate is the value of the scalar subquery and is null when no row matched there.
			ldFzReinsAccDto.setShareRate(dbManager.getDouble( rs, "ShareRate" ));
			ldFzReinsAccDto.setBalance1(dbManager.getDouble( rs, "Balance1" ));
			ldFzReinsAccDto.setExchRate1(dbManager.getDouble( rs, "ExchRate1" ));
			ldFzReinsAccDto.setCurrency(dbManager.getString( rs, "Currency" ));
			ldFzReinsAccDto.setBalance(dbManager.getDouble( rs, "Balance" ));
			ldFzReinsAccDto.setOSLoss( dbManager.getDouble( rs, "OSLoss" ));
			// For reinsacc the freinscode, its name and businesstype1 are read; for payacc only
			// businesstype1; other types leave them unset.
			if("reinsacc".equals(fzType)){
				ldFzReinsAccDto.setFReinsCode(dbManager.getString( rs, "FReinsCode" ));
				ldFzReinsAccDto.setFReinsName(dbManager.getString( rs, "FReinsName" ));
				ldFzReinsAccDto.setBusinessType1(dbManager.getString( rs, "BusinessType1" ));
			}
			if("payacc".equals(fzType)){
				ldFzReinsAccDto.setBusinessType1(dbManager.getString( rs, "BusinessType1" ));
			}
			// itemtr holds the comma- and #-separated item string built by wm_concat at the outer
			// level.
			ldFzReinsAccDto.setItemStr(dbManager.getString( rs, "itemtr" ));
			mFzReinsAccDto.add(ldFzReinsAccDto);
		}

		rs.close();
		return mFzReinsAccDto;
	}
	
	
	/**
	 * 根据会计月份查询危险单位分组信息
	 * 
	 * @param accperiod
	 *            会计月份
	 * @return Collective Dto集合（危险单位信息）
	 * @throws Exception
	 *             异常
	 */
	public Collection findFzAccGByAccperiodDiff(String accperiodG,String accperiod, String conditions)
			throws Exception {
		// Same columns and grouping as findFzAccGByAccperiod, but the balances are signed by
		// period; FzAcc is aliased ta, so conditions may use ta-qualified columns.
		accperiodG = escapeLiteral(accperiodG);
		accperiod = escapeLiteral(accperiod);
		StringBuffer sqlBuffer = new StringBuffer(200);
		sqlBuffer.append("SELECT ");
		sqlBuffer.append("OptType,");
		sqlBuffer.append("ComCode,");
		sqlBuffer.append("ComName,");
		sqlBuffer.append("InsuredName,");
		sqlBuffer.append("DamageDate,");
		sqlBuffer.append("TreatyNo,");
		sqlBuffer.append("SectionNo,");
		sqlBuffer.append("TreatyName,");
		sqlBuffer.append("'"+accperiodG+"' as "+" AccPeriod,");
		sqlBuffer.append("RepolicyNo,");
		sqlBuffer.append("RecertifyNo,");
		sqlBuffer.append("DrcertifyNo,");
		sqlBuffer.append("DangerNo,");
		sqlBuffer.append("YourRef,");
		sqlBuffer.append("FacFlag,");
		sqlBuffer.append("ReinsType,");
		sqlBuffer.append("ReinsCode,");
		sqlBuffer.append("ReinsName,");
		sqlBuffer.append("PayCode,");
		sqlBuffer.append("PayName,");
		sqlBuffer.append("UwYear,");
		sqlBuffer.append("ClassCode,");
		sqlBuffer.append("RiskCode,");
		sqlBuffer.append("Currency1,");
		// decode adds Balance1 on rows of the given period and subtracts it on every other matched
		// row. With P2 at 300 and P1 at 120, asking for P2 gives 180, the amount P2 differs from
		// the other periods.
		sqlBuffer.append("sum(decode(ta.accperiod , '" + accperiod+ "' ,Balance1,-Balance1))"+" as Balance1 ,");
		sqlBuffer.append("ExchRate1,");
		sqlBuffer.append("Currency,");
		// Balance uses the same sign rule, so the two balance columns remain consistent
		// differences.
		sqlBuffer.append("sum(decode(ta.accperiod , '" + accperiod+ "' ,Balance ,-Balance))"+" as Balance,");
		// OsLoss is not signed; only rows of the given period contribute and the rest add zero.
		sqlBuffer.append("sum(decode(accperiod , '" + accperiod+ "' , OsLoss, 0 ))"+" as OsLoss,");
		sqlBuffer.append("Remarks,");
		sqlBuffer.append("Memo,");
		sqlBuffer.append("SepeFlag,");
		sqlBuffer.append("SettleType,");
		sqlBuffer.append("BelongType,");
		sqlBuffer.append("BusinessFlag, ");
		sqlBuffer.append(" ''''||replace(wm_concat(distinct accno) ,',' , ''',''')||'''' as accGStr ");
		// conditions follows WHERE after the alias ta and must be a full predicate; it decides
		// which other periods are subtracted.
		sqlBuffer.append("FROM FzAcc ta where ");
		sqlBuffer.append(conditions);
		sqlBuffer.append(" group by  ");
		sqlBuffer.append("OptType,");
		sqlBuffer.append("ComCode,");
		sqlBuffer.append("ComName,");
		sqlBuffer.append("InsuredName,");
		sqlBuffer.append("DamageDate,");
		sqlBuffer.append("TreatyNo,");
		sqlBuffer.append("SectionNo,");
		sqlBuffer.append("TreatyName,");
		sqlBuffer.append("RepolicyNo,");
		sqlBuffer.append("RecertifyNo,");
		sqlBuffer.append("DrcertifyNo,");
		sqlBuffer.append("DangerNo,");
		sqlBuffer.append("YourRef,");
		sqlBuffer.append("FacFlag,");
		sqlBuffer.append("ReinsType,");
		sqlBuffer.append("ReinsCode,");
		sqlBuffer.append("ReinsName,");
		sqlBuffer.append("PayCode,");
		sqlBuffer.append("PayName,");
		sqlBuffer.append("UwYear,");
		sqlBuffer.append("ClassCode,");
		sqlBuffer.append("RiskCode,");
		sqlBuffer.append("Currency1,");
		sqlBuffer.append("ExchRate1,");
		sqlBuffer.append("Currency,");
		sqlBuffer.append("Remarks,");
		sqlBuffer.append("Memo,");
		sqlBuffer.append("SepeFlag,");
		sqlBuffer.append("SettleType,");
		sqlBuffer.append("BelongType,");
		sqlBuffer.append("BusinessFlag ");

		Collection mFzAccDto = new ArrayList();
		// As in the non-Diff FzAcc query, the SQL is prepared and run with no bound parameters.
		dbManager.prepareStatement(sqlBuffer.toString());
		ResultSet rs = dbManager.executePreparedQuery();
		FzAccDto ldFzAccDto = null;
		int i = 0;
		while (rs.next()) {
			i = 1;
			ldFzAccDto = new FzAccDto();

			ldFzAccDto.setOptType(dbManager.getString( rs, 1 ));
			ldFzAccDto.setComCode(dbManager.getString( rs, 2 ));
			ldFzAccDto.setComName(dbManager.getString( rs, 3 ));
			ldFzAccDto.setInsuredName(dbManager.getString( rs, 4 ));
			ldFzAccDto.setDamageDate(dbManager.getDateTime( rs, 13,5 ));
			ldFzAccDto.setTreatyNo(dbManager.getString( rs, 6 ));
			ldFzAccDto.setSectionNo(dbManager.getString( rs, 7 ));
			ldFzAccDto.setTreatyName(dbManager.getString( rs, 8 ));
			ldFzAccDto.setAccPeriod(dbManager.getString( rs, 9 ));
			ldFzAccDto.setRepolicyNo(dbManager.getString( rs, 10 ));
			ldFzAccDto.setRecertifyNo(dbManager.getString( rs, 11 ));
			ldFzAccDto.setDrcertifyNo(dbManager.getString( rs, 12 ));
			ldFzAccDto.setDangerNo(dbManager.getInt( rs, 13 ));
			ldFzAccDto.setYourRef(dbManager.getString( rs, 14 ));
			ldFzAccDto.setFacFlag(dbManager.getString( rs, 15 ));
			ldFzAccDto.setReinsType(dbManager.getString( rs, 16 ));
			ldFzAccDto.setReinsCode(dbManager.getString( rs, 17 ));
			ldFzAccDto.setReinsName(dbManager.getString( rs, 18 ));
			ldFzAccDto.setPayCode(dbManager.getString( rs, 19 ));
			ldFzAccDto.setPayName(dbManager.getString( rs, 20 ));
			ldFzAccDto.setUwYear(dbManager.getString( rs, 21 ));
			ldFzAccDto.setClassCode(dbManager.getString( rs, 22 ));
			ldFzAccDto.setRiskCode(dbManager.getString( rs, 23 ));
			ldFzAccDto.setCurrency1(dbManager.getString( rs, 24 ));
			// Positions 25 and 28 now hold the signed differences rather than plain sums.
			ldFzAccDto.setBalance1(dbManager.getDouble( rs, 25 ));
			ldFzAccDto.setExchRate1(dbManager.getDouble( rs, 26 ));
			ldFzAccDto.setCurrency(dbManager.getString( rs, 27 ));
			ldFzAccDto.setBalance(dbManager.getDouble( rs, 28 ));
			ldFzAccDto.setOsLoss(dbManager.getDouble( rs, 29 ));
			ldFzAccDto.setRemarks(dbManager.getString( rs, 30 ));
			ldFzAccDto.setMemo(dbManager.getString( rs, 31 ));
			ldFzAccDto.setSepeFlag(dbManager.getString( rs, 32 ));
			ldFzAccDto.setSettleType(dbManager.getString( rs, 33 ));
			ldFzAccDto.setBelongType(dbManager.getString( rs, 34 ));
			ldFzAccDto.setBusinessFlag(dbManager.getString( rs, 35 ));
			ldFzAccDto.setAccNoGStr(dbManager.getString( rs, 36 ));

			mFzAccDto.add(ldFzAccDto);
		}

		rs.close();

		return mFzAccDto;
	}
	
	/**
	 * 根据会计月份查询条目明细分组信息
	 * 
	 * @return Dto集合（条目信息）
	 * @throws Exception
	 *             异常
	 */
	public Collection findFzItemGByAccperiodDiff(String conditionsItem, String conditions,
			String accperiod) throws Exception {
		// Joins FzItem to fzacc so each item can be signed by its bill's period; conditions
		// filters bills and conditionsItem filters items.
		accperiod = escapeLiteral(accperiod);
		StringBuffer sql = new StringBuffer(200);
		sql.append("SELECT ");
		sql.append("ti.ItemCode,");
		sql.append("ti.Currency1,");
		// Items of bills in the given period add and items of any other period subtract, for
		// example 50 in P2 and 20 in P1 give 30 for P2.
		sql.append("sum(decode(ta.accperiod , '" + accperiod
				+ "' , ti.itemvalue1,-ti.itemvalue1)) as ItemValue1,");
		sql.append("ti.Currency,");
		sql.append("sum(decode(ta.accperiod , '" + accperiod
				+ "' , ti.itemvalue,-ti.itemvalue)) as ItemValue,");
		sql.append("ti.ItemFlag,");
		sql.append("ti.Flag, ");
		sql.append("ti.RiskCode, ");
		sql.append("ti.businesstype1, ");
		sql.append("ti.policytype ");
		// The join keeps only items whose accno matches a bill, so the period sign always comes
		// from the owning bill.
		sql.append("FROM FzItem ti , fzacc ta WHERE ta.accno = ti.accno");
		// Each fragment is appended after its own AND, so both must be bare predicates without a
		// leading AND.
		sql.append(" and " + conditions);
		// conditionsItem is added after the bill conditions; both must use the ti or ta aliases
		// when a column name exists in both tables.
		sql.append(" and " + conditionsItem);
		// Grouping is on ti columns only; bill columns serve as filters and as the sign source,
		// not as keys.
		sql.append(" group by ti.ItemCode,");
		sql.append("ti.Currency1,");
		sql.append("ti.Currency,");
		sql.append("ti.ItemFlag,");
		sql.append("ti.Flag, ");
		sql.append("ti.RiskCode, ");
		sql.append("ti.businesstype1, ");
		sql.append("ti.policytype ");
		if (logger.isDebugEnabled()) {
			logger.debug(sql.toString());
		}
		ResultSet rs = dbManager.executeQuery(sql.toString());
		int i = 0;
		Collection mFzItemDto = new ArrayList();
		FzItemDto ldFzAccItemDto = null;
		while (rs.next()) {
			ldFzAccItemDto = new FzItemDto();
			ldFzAccItemDto.setItemCode(dbManager.getString( rs, 1 ));
			ldFzAccItemDto.setCurrency1(dbManager.getString( rs, 2 ));
			ldFzAccItemDto.setItemValue1(dbManager.getDouble( rs, 3 ));
			ldFzAccItemDto.setCurrency(dbManager.getString( rs, 4 ));
			ldFzAccItemDto.setItemValue(dbManager.getDouble( rs, 5 ));
			ldFzAccItemDto.setItemFlag(dbManager.getString( rs, 6 ));
			ldFzAccItemDto.setFlag(dbManager.getString( rs, 7 ));
			ldFzAccItemDto.setRiskCode(dbManager.getString( rs, 8 ));
			ldFzAccItemDto.setBusinessType1(dbManager.getString( rs, 9 ));
			ldFzAccItemDto.setPolicyType(dbManager.getString( rs, 10 ));
			mFzItemDto.add(ldFzAccItemDto);
		}

		rs.close();
		return mFzItemDto;
	}
	
	/**
	 * 根据会计月份查询危险单位分组信息
	 * 
	 * @param accperiod
	 *            会计月份
	 * @return Collective Dto集合（危险单位信息）
	 * @throws Exception
	 *             异常
	 */
	public Collection findFzPayAccGByAccperiodDiff(String accperiodG,String accperiod, String conditions)
			throws Exception {
		// Signed version of the FzPayAcc grouping: rows of the given period add and others
		// subtract; FzPayAcc is aliased ta for the decode and for conditions.
		accperiodG = escapeLiteral(accperiodG);
		accperiod = escapeLiteral(accperiod);
		StringBuffer sqlBuffer = new StringBuffer(200);
		sqlBuffer.append("SELECT ");
		sqlBuffer.append("OptType,");
		sqlBuffer.append("ComCode,");
		sqlBuffer.append("ComName,");
		sqlBuffer.append("InsuredName,");
		sqlBuffer.append("DamageDate,");
		sqlBuffer.append("TreatyNo,");
		sqlBuffer.append("SectionNo,");
		sqlBuffer.append("TreatyName,");
		sqlBuffer.append("'"+accperiodG+"' as "+" AccPeriod,");
		sqlBuffer.append("RepolicyNo,");
		sqlBuffer.append("ReCertifyNo,");
		sqlBuffer.append("DrCertifyNo,");
		sqlBuffer.append("DangerNo,");
		sqlBuffer.append("YourRef,");
		sqlBuffer.append("FacFlag,");
		sqlBuffer.append("ReinsType,");
		sqlBuffer.append("ReinsCode,");
		sqlBuffer.append("ReinsName,");
		sqlBuffer.append("PayCode,");
		sqlBuffer.append("PayName,");
		sqlBuffer.append("UwYear,");
		sqlBuffer.append("ClassCode,");
		sqlBuffer.append("RiskCode,");
		sqlBuffer.append("Currency1,");
		// A payment bill of 400 in P2 and 150 in P1 yields 250 when asked for P2.
		sqlBuffer.append("sum(decode(ta.accperiod , '" + accperiod+ "' ,Balance1,-Balance1))"+" as Balance1 ,");
		sqlBuffer.append("ExchRate1,");
		sqlBuffer.append("Currency,");
		sqlBuffer.append("sum(decode(ta.accperiod , '" + accperiod+ "' ,Balance ,-Balance))"+" as Balance,");
		sqlBuffer.append("sum(decode(accperiod , '" + accperiod+ "' , OsLoss, 0 ))"+" as OsLoss,");
		sqlBuffer.append("Remarks,");
		sqlBuffer.append("Memo,");
		sqlBuffer.append("SepeFlag,");
		sqlBuffer.append("SettleType,");
		sqlBuffer.append("BelongType,");
		sqlBuffer.append("BusinessFlag,");
		sqlBuffer.append("Businesstype1,");
		sqlBuffer.append(" ''''||replace(wm_concat(distinct payaccno) ,',' , ''',''')||'''' as payAccGStr ");
		// conditions follows WHERE after the alias ta and must be a complete predicate.
		sqlBuffer.append("FROM FzPayAcc ta WHERE ");
		sqlBuffer.append(conditions);
		sqlBuffer.append(" group by ");
		sqlBuffer.append("OptType,");
		sqlBuffer.append("ComCode,");
		sqlBuffer.append("ComName,");
		sqlBuffer.append("InsuredName,");
		sqlBuffer.append("DamageDate,");
		sqlBuffer.append("TreatyNo,");
		sqlBuffer.append("SectionNo,");
		sqlBuffer.append("TreatyName,");
		sqlBuffer.append("RepolicyNo,");
		sqlBuffer.append("ReCertifyNo,");
		sqlBuffer.append("DrCertifyNo,");
		sqlBuffer.append("DangerNo,");
		sqlBuffer.append("YourRef,");
		sqlBuffer.append("FacFlag,");
		sqlBuffer.append("ReinsType,");
		sqlBuffer.append("ReinsCode,");
		sqlBuffer.append("ReinsName,");
		sqlBuffer.append("PayCode,");
		sqlBuffer.append("PayName,");
		sqlBuffer.append("UwYear,");
		sqlBuffer.append("ClassCode,");
		sqlBuffer.append("RiskCode,");
		sqlBuffer.append("Currency1,");
		sqlBuffer.append("ExchRate1,");
		sqlBuffer.append("Currency,");
		sqlBuffer.append("Remarks,");
		sqlBuffer.append("Memo,");
		sqlBuffer.append("SepeFlag,");
		sqlBuffer.append("SettleType,");
		sqlBuffer.append("BelongType,");
		sqlBuffer.append("BusinessFlag,");
		sqlBuffer.append("Businesstype1");

		if (logger.isDebugEnabled()) {
			logger.debug(sqlBuffer.toString());
		}
		ResultSet rs = dbManager.executeQuery(sqlBuffer.toString());
		int i = 0;
		Collection mFzPayAccDto = new ArrayList();
		FzPayAccDto ldFzPayAccDto = null;
		while (rs.next()) {
			i++;
			ldFzPayAccDto = new FzPayAccDto();

			ldFzPayAccDto.setOptType(dbManager.getString( rs, 1 ));
			ldFzPayAccDto.setComCode(dbManager.getString( rs, 2 ));
			ldFzPayAccDto.setComName(dbManager.getString( rs, 3 ));
			ldFzPayAccDto.setInsuredName(dbManager.getString( rs, 4 ));
			ldFzPayAccDto.setDamageDate(dbManager.getDateTime( rs, 13,5 ));
			ldFzPayAccDto.setTreatyNo(dbManager.getString( rs, 6 ));
			ldFzPayAccDto.setSectionNo(dbManager.getString( rs, 7 ));
			ldFzPayAccDto.setTreatyName(dbManager.getString( rs, 8 ));
			ldFzPayAccDto.setAccPeriod(dbManager.getString( rs, 9 ));
			ldFzPayAccDto.setRepolicyNo(dbManager.getString( rs, 10 ));
			ldFzPayAccDto.setReCertifyNo(dbManager.getString( rs, 11 ));
			ldFzPayAccDto.setDrCertifyNo(dbManager.getString( rs, 12 ));
			ldFzPayAccDto.setDangerNo(dbManager.getInt( rs, 13 ));
			ldFzPayAccDto.setYourRef(dbManager.getString( rs, 14 ));
			ldFzPayAccDto.setFacFlag(dbManager.getString( rs, 15 ));
			ldFzPayAccDto.setReinsType(dbManager.getString( rs, 16 ));
			ldFzPayAccDto.setReinsCode(dbManager.getString( rs, 17 ));
			ldFzPayAccDto.setReinsName(dbManager.getString( rs, 18 ));
			ldFzPayAccDto.setPayCode(dbManager.getString( rs, 19 ));
			ldFzPayAccDto.setPayName(dbManager.getString( rs, 20 ));
			ldFzPayAccDto.setUwYear(dbManager.getString( rs, 21 ));
			ldFzPayAccDto.setClassCode(dbManager.getString( rs, 22 ));
			ldFzPayAccDto.setRiskCode(dbManager.getString( rs, 23 ));
			ldFzPayAccDto.setCurrency1(dbManager.getString( rs, 24 ));
			ldFzPayAccDto.setBalance1(dbManager.getDouble( rs, 25 ));
			ldFzPayAccDto.setExchRate1(dbManager.getDouble( rs, 26 ));
			ldFzPayAccDto.setCurrency(dbManager.getString( rs, 27 ));
			ldFzPayAccDto.setBalance(dbManager.getDouble( rs, 28 ));
			ldFzPayAccDto.setOSLoss(dbManager.getDouble( rs, 29 ));
			ldFzPayAccDto.setRemarks(dbManager.getString( rs, 30 ));
			ldFzPayAccDto.setMemo(dbManager.getString( rs, 31 ));
			ldFzPayAccDto.setSepeFlag(dbManager.getString( rs, 32 ));
			ldFzPayAccDto.setSettleType(dbManager.getString( rs, 33 ));
			ldFzPayAccDto.setBelongType(dbManager.getString( rs, 34 ));
			ldFzPayAccDto.setBusinessFlag(dbManager.getString( rs, 35 ));
			// Position 36 is Businesstype1 and 37 the quoted payaccno list, as in the non-Diff pay
			// query.
			ldFzPayAccDto.setBusinessType1(dbManager.getString( rs, 36 ));
			ldFzPayAccDto.setPayAccGStr(dbManager.getString( rs, 37 ));
			mFzPayAccDto.add(ldFzPayAccDto);
		}
		
		rs.close();
		return mFzPayAccDto;
	}
	
	/**
	 * 根据会计月份查询支出条目明细分组信息
	 * 
	 * @return Dto集合（支出条目信息）
	 * @throws Exception
	 *             异常
	 */
	public Collection findFzPayItemGByAccperiodDiff(String conditionsPayItem, String conditionsPayAcc,
			String accperiod) throws Exception {
		// Signs FzPayItem values by their payment bill's period; conditionsPayAcc filters bills
		// and conditionsPayItem filters items.
		accperiod = escapeLiteral(accperiod);
		StringBuffer sql = new StringBuffer(200);
		sql.append("SELECT ");
		sql.append("ti.ItemCode,");
		sql.append("ti.Currency1,");
		sql.append("sum(decode(ta.accperiod , '" + accperiod
				+ "' , ti.itemvalue1,-ti.itemvalue1)) as ItemValue1,");
		sql.append("ti.Currency,");
		sql.append("sum(decode(ta.accperiod , '" + accperiod
				+ "' , ti.itemvalue,-ti.itemvalue)) as ItemValue,");
		sql.append("ti.ItemFlag,");
		sql.append("ti.Flag, ");
		sql.append("ti.businesstype1, ");
		sql.append("ti.policytype ");
		// Items are linked to bills through payaccno; an item with no matching bill is left out.
		sql.append("FROM FzPayItem ti , fzpayacc ta  WHERE ti.payaccno = ta.payaccno");
		// The bill fragment comes first, then the item fragment, each after its own AND, so
		// neither may start with AND.
		sql.append(" and " + conditionsPayAcc);
		sql.append(" and " + conditionsPayItem);
		sql.append(" group by ti.ItemCode,");
		sql.append("ti.Currency1,");
		sql.append("ti.Currency,");
		sql.append("ti.ItemFlag,");
		sql.append("ti.Flag, ");
		sql.append("ti.businesstype1, ");
		sql.append("ti.policytype ");
		if (logger.isDebugEnabled()) {
			logger.debug(sql.toString());
		}
		ResultSet rs = dbManager.executeQuery(sql.toString());
		int i = 0;
		Collection mFzPayItemDto = new ArrayList();
		FzPayItemDto ldFzAccItemDto = null;
		while (rs.next()) {
			ldFzAccItemDto = new FzPayItemDto();
			ldFzAccItemDto.setItemCode(dbManager.getString( rs, 1 ));
			ldFzAccItemDto.setCurrency1(dbManager.getString( rs, 2 ));
			ldFzAccItemDto.setItemValue1(dbManager.getDouble( rs, 3 ));
			ldFzAccItemDto.setCurrency(dbManager.getString( rs, 4 ));
			ldFzAccItemDto.setItemValue(dbManager.getDouble( rs, 5 ));
			ldFzAccItemDto.setItemFlag(dbManager.getString( rs, 6 ));
			ldFzAccItemDto.setFlag(dbManager.getString( rs, 7 ));
			// No RiskCode here, so businesstype1 is 8 and policytype 9, read through
			// setBusinesstype1.
			ldFzAccItemDto.setBusinesstype1(dbManager.getString( rs, 8 ));
			ldFzAccItemDto.setPolicyType(dbManager.getString( rs, 9 ));
			mFzPayItemDto.add(ldFzAccItemDto);
		}

		rs.close();
		return mFzPayItemDto;
	}
	
	/**
	 * 根据会计月份查询危险单位分组信息
	 * 
	 * @param accperiod
	 *            会计月份
	 * @return Collective Dto集合（危险单位信息）
	 * @throws Exception
	 *             异常
	 */
	public Collection findFzReinsAccGByAccperiodDiff(String accperiodG,String accperiod, String conditions)
			throws Exception {
		// Signed version of the FzReinsAcc grouping with the same 39-column layout; FzReinsAcc is
		// aliased ta.
		accperiodG = escapeLiteral(accperiodG);
		accperiod = escapeLiteral(accperiod);
		StringBuffer sql = new StringBuffer(200);
		sql.append("SELECT ");
		sql.append("optType,");
		sql.append("comCode,");
		sql.append("comName,");
		sql.append("insuredName,");
		sql.append("damageDate,");
		sql.append("treatyNo,");
		sql.append("sectionNo,");
		sql.append("treatyName,");
		sql.append("'"+accperiodG+"' as "+" AccPeriod,");
		sql.append("repolicyNo,");
		sql.append("reCertifyNo,");
		sql.append("drCertifyNo,");
		sql.append("dangerNo,");
		sql.append("yourRef,");
		sql.append("facFlag,");
		sql.append("reinsType,");
		sql.append("reinsCode,");
		sql.append("reinsName,");
		sql.append("payCode,");
		sql.append("payName,");
		sql.append("uwYear,");
		sql.append("classCode,");
		sql.append("riskCode,");
		sql.append("currency1,");
		// Balance1 adds rows of the given period and subtracts all other matched rows, for example
		// 500 minus 200 gives 300.
		sql.append("sum(decode(ta.accperiod , '" + accperiod+ "' ,Balance1,-Balance1))"+" as Balance1 ,");
		sql.append("ExchRate1,");
		sql.append("Currency,");
		sql.append("sum(decode(ta.accperiod , '" + accperiod+ "' ,Balance ,-Balance))"+" as Balance,");
		// OsLoss keeps only rows of the given period, without a sign flip.
		sql.append("sum(decode(accperiod , '" + accperiod+ "' , OsLoss, 0 ))"+" as OsLoss,");
		sql.append("remarks,");
		sql.append("memo,");
		sql.append("sepeFlag,");
		sql.append("settleType,");
		sql.append("belongType,");
		sql.append("businessFlag,");
		sql.append("businesstype1,");
		sql.append("freinscode,");
		sql.append("freinsname,");
		sql.append(" ''''||replace(wm_concat(distinct reinsaccno) ,',' , ''',''')||'''' as reinsaccGStr ");
		// conditions follows WHERE after the alias ta and must be a full predicate.
		sql.append("FROM FzReinsAcc ta WHERE ");
		sql.append(conditions);
		sql.append(" group by ");
		sql.append("optType,");
		sql.append("comCode,");
		sql.append("comName,");
		sql.append("insuredName,");
		sql.append("damageDate,");
		sql.append("treatyNo,");
		sql.append("sectionNo,");
		sql.append("treatyName,");
		sql.append("repolicyNo,");
		sql.append("reCertifyNo,");
		sql.append("drCertifyNo,");
		sql.append("dangerNo,");
		sql.append("yourRef,");
		sql.append("facFlag,");
		sql.append("reinsType,");
		sql.append("reinsCode,");
		sql.append("reinsName,");
		sql.append("payCode,");
		sql.append("payName,");
		sql.append("uwYear,");
		sql.append("classCode,");
		sql.append("riskCode,");
		sql.append("currency1,");
		sql.append("exchRate1,");
		sql.append("currency,");
		sql.append("remarks,");
		sql.append("memo,");
		sql.append("sepeFlag,");
		sql.append("settleType,");
		sql.append("belongType,");
		sql.append("businessFlag,");
		sql.append("businesstype1,");
		sql.append("freinscode,");
		sql.append("freinsname");
		
		if (logger.isDebugEnabled()) {
			logger.debug(sql.toString());
		}
		ResultSet rs = dbManager.executeQuery(sql.toString());
		int i = 0;
		Collection mFzReinsAccDto = new ArrayList();
		FzReinsAccDto ldFzReinsAccDto = null;
		while (rs.next()) {
			i++;
			ldFzReinsAccDto = new FzReinsAccDto();
			ldFzReinsAccDto.setOptType(dbManager.getString( rs, 1 ));
			ldFzReinsAccDto.setComCode(dbManager.getString( rs, 2 ));
			ldFzReinsAccDto.setComName(dbManager.getString( rs, 3 ));
			ldFzReinsAccDto.setInsuredName(dbManager.getString( rs, 4 ));
			ldFzReinsAccDto.setDamageDate(dbManager.getDateTime( rs, 13,5 ));
			ldFzReinsAccDto.setTreatyNo(dbManager.getString( rs, 6 ));
			ldFzReinsAccDto.setSectionNo(dbManager.getString( rs, 7 ));
			ldFzReinsAccDto.setTreatyName(dbManager.getString( rs, 8 ));
			ldFzReinsAccDto.setAccPeriod(dbManager.getString( rs, 9 ));
			ldFzReinsAccDto.setRepolicyNo(dbManager.getString( rs, 10 ));
			ldFzReinsAccDto.setReCertifyNo(dbManager.getString( rs, 11 ));
			ldFzReinsAccDto.setDrCertifyNo(dbManager.getString( rs, 12 ));
			ldFzReinsAccDto.setDangerNo(dbManager.getInt( rs, 13 ));
			ldFzReinsAccDto.setYourRef(dbManager.getString( rs, 14 ));
			ldFzReinsAccDto.setFacFlag(dbManager.getString( rs, 15 ));
			ldFzReinsAccDto.setReinsType(dbManager.getString( rs, 16 ));
			ldFzReinsAccDto.setReinsCode(dbManager.getString( rs, 17 ));
			ldFzReinsAccDto.setReinsName(dbManager.getString( rs, 18 ));
			ldFzReinsAccDto.setPayCode(dbManager.getString( rs, 19 ));
			ldFzReinsAccDto.setPayName(dbManager.getString( rs, 20 ));
			ldFzReinsAccDto.setUwYear(dbManager.getString( rs, 21 ));
			ldFzReinsAccDto.setClassCode(dbManager.getString( rs, 22 ));
			ldFzReinsAccDto.setRiskCode(dbManager.getString( rs, 23 ));
			ldFzReinsAccDto.setCurrency1(dbManager.getString( rs, 24 ));
			ldFzReinsAccDto.setBalance1(dbManager.getDouble( rs, 25 ));
			ldFzReinsAccDto.setExchRate1(dbManager.getDouble( rs, 26 ));
			ldFzReinsAccDto.setCurrency(dbManager.getString( rs, 27 ));
			ldFzReinsAccDto.setBalance(dbManager.getDouble( rs, 28 ));
			ldFzReinsAccDto.setOSLoss( dbManager.getDouble( rs, 29 ));
			ldFzReinsAccDto.setRemarks(dbManager.getString( rs, 30 ));
			ldFzReinsAccDto.setMemo(dbManager.getString( rs, 31 ));
			ldFzReinsAccDto.setSepeFlag(dbManager.getString( rs, 32 ));
			ldFzReinsAccDto.setSettleType(dbManager.getString( rs, 33 ));
			ldFzReinsAccDto.setBelongType(dbManager.getString( rs, 34 ));
			ldFzReinsAccDto.setBusinessFlag(dbManager.getString( rs, 35 ));
			ldFzReinsAccDto.setBusinessType1(dbManager.getString( rs, 36 ));
			ldFzReinsAccDto.setFReinsCode(dbManager.getString( rs, 37 ));
			ldFzReinsAccDto.setFReinsName(dbManager.getString( rs, 38 ));
			// The quoted reinsaccno list is last at 39, after freinscode at 37 and freinsname at
			// 38.
			ldFzReinsAccDto.setReinsAccGStr(dbManager.getString( rs, 39 ));
			mFzReinsAccDto.add(ldFzReinsAccDto);
		}

		rs.close();
		return mFzReinsAccDto;
	}
	
	/**
	 * 分出
	 * 根据会计月份查询分出条目明细分组信息
	 * 
	 * @return Dto集合（分出条目信息）
	 * @throws Exception
	 *             异常
	 */
	public Collection findFzReinsItemGByAccperiodDiff(String conditionsReinsItem, String conditionsReinsAcc,
			String accperiod) throws Exception {
		// Signs FzReinsItem values by their bill's period, the same way as the FzItem and
		// FzPayItem Diff queries.
		accperiod = escapeLiteral(accperiod);
		StringBuffer sql = new StringBuffer(200);
		sql.append("SELECT ");
		sql.append("ti.ItemCode,");
		sql.append("ti.Currency1,");
		sql.append("sum(decode(ta.accperiod , '" + accperiod
				+ "' , ti.itemvalue1,-ti.itemvalue1)) as ItemValue1,");
		sql.append("ti.Currency,");
		sql.append("sum(decode(ta.accperiod , '" + accperiod
				+ "' , ti.itemvalue,-ti.itemvalue)) as ItemValue,");
		sql.append("ti.ItemFlag,");
		sql.append("ti.Flag, ");
		sql.append("ti.businesstype1, ");
		sql.append("ti.policytype ");
		// The trailing space keeps the join predicate apart from the AND that follows.
		sql.append("FROM FzReinsItem ti, fzreinsacc ta WHERE ta.reinsaccno = ti.reinsaccno ");
		// Bill conditions come first, then item conditions, each after its own AND, so both must
		// be bare predicates.
		sql.append(" and " + conditionsReinsAcc);
		sql.append(" and " + conditionsReinsItem);
		sql.append(" group by ti.ItemCode,");
		sql.append("ti.Currency1,");
		sql.append("ti.Currency,");
		sql.append("ti.ItemFlag,");
		sql.append("ti.Flag, ");
		sql.append("ti.businesstype1, ");
		sql.append("ti.policytype ");
		if (logger.isDebugEnabled()) {
			logger.debug(sql.toString());
		}
		ResultSet rs = dbManager.executeQuery(sql.toString());
		int i = 0;
		Collection mFzReinsItemDto = new ArrayList();
		FzReinsItemDto ldFzAccItemDto = null;
		while (rs.next()) {
			ldFzAccItemDto = new FzReinsItemDto();
			ldFzAccItemDto.setItemCode(dbManager.getString( rs, 1 ));
			ldFzAccItemDto.setCurrency1(dbManager.getString( rs, 2 ));
			ldFzAccItemDto.setItemValue1(dbManager.getDouble( rs, 3 ));
			ldFzAccItemDto.setCurrency(dbManager.getString( rs, 4 ));
			ldFzAccItemDto.setItemValue(dbManager.getDouble( rs, 5 ));
			ldFzAccItemDto.setItemFlag(dbManager.getString( rs, 6 ));
			ldFzAccItemDto.setFlag(dbManager.getString( rs, 7 ));
			// Positions match the other item queries without RiskCode: 8 is businesstype1 and 9 is
			// policytype.
			ldFzAccItemDto.setBusinessType1(dbManager.getString( rs, 8 ));
			ldFzAccItemDto.setPolicyType(dbManager.getString( rs, 9 ));
			mFzReinsItemDto.add(ldFzAccItemDto);
		}

		rs.close();
		return mFzReinsItemDto;
	}
}
