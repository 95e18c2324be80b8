/*
 * Reads and writes rows of the PrpCreinsTrial table as PrpCreinsTrialDto objects, sending all SQL
 * through one DBManager passed in at construction. Each method builds its SQL in a StringBuffer,
 * logs it when debug logging is on, then prepares or executes it on the manager and binds or reads
 * values by position. A row is identified by the triple PolicyNo, DangerNo, SerialNo, which
 * delete, update and findByPrimaryKey use. Insert, insertAll and both selects list the twenty
 * columns in the same order, so indexes 1 to 20 line up across them. The condition-based methods
 * append caller-supplied WHERE text as it is.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.PrpCreinsTrialDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class DBPrpCreinsTrialBase {
	/**
	 * Every method runs its statement on this one manager and none of them closes it, so the
	 * caller owns its lifecycle and any transaction around these calls.
	 */
	protected DBManager dbManager = null;

	/**
	 * Shared by all instances; each method checks isDebugEnabled first, so the debug strings are
	 * only built when they will be written.
	 */
	private static Logger logger = Logger.getLogger(DBPrpCreinsTrialBase.class);

	/**
	 * 构造子
	 */
	public DBPrpCreinsTrialBase(DBManager dbManager) {
		// Stored without a null check; a null manager fails with a NullPointerException on the
		// first database call, not here.
		this.dbManager = dbManager;
	}

	/**
	 * insert object into table
	 * @param prpCreinsTrialDto
	 * @throws Exception
	 */
	public void insert(PrpCreinsTrialDto prpCreinsTrialDto) throws Exception {

		// The capacity of 200 is only a starting size; the buffer grows as the twenty column names
		// are appended.
		StringBuffer sql = new StringBuffer(200);
		sql.append("INSERT INTO PrpCreinsTrial (");
		//保单号码
		sql.append("PolicyNo,");
		//投保单号
		sql.append("ProposalNo,");
		//危险单位编码
		sql.append("DangerNo,");
		//顺序号
		sql.append("SerialNo,");
		//险别
		sql.append("DangerDesc,");
		//临分合约标志
		sql.append("ReinsMode,");
		//合约编码
		sql.append("TreatyNo,");
		//层编码
		sql.append("SectionNo,");
		//分保比例
		sql.append("ShareRate,");
		//币别
		sql.append("Currency,");
		//分保保费
		sql.append("Amount,");
		//保费
		sql.append("Premium,");
		//手续费
		sql.append("Commission,");
		//分入手续费标志 
		sql.append("Flag, ");
		//分保责任金额
		sql.append("acceptanceAmount, ");
		//额度
		sql.append("limitamount,");
		//计税保费  
		sql.append("noTaxPremium,");
		//含税标志 
		sql.append("taxflag,");
		//增值税率 
		sql.append("vatTaxRate,");
		//调整值  
		sql.append("taxFee ");
		sql.append(") ");
		// Builds a separate string with the DTO values written inline, used only for the log line;
		// it is never executed, so its quoting has no effect on what reaches the database.
		if (logger.isDebugEnabled()) {
			StringBuffer debugsql = new StringBuffer(sql.length() * 4);
			debugsql.append(sql.toString());
			debugsql.append("VALUES(");
			debugsql.append("'").append(prpCreinsTrialDto.getPolicyNo()).append("',");
			debugsql.append("'").append(prpCreinsTrialDto.getProposalNo()).append("',");
			debugsql.append("").append(prpCreinsTrialDto.getDangerNo()).append(",");
			debugsql.append("").append(prpCreinsTrialDto.getSerialNo()).append(",");
			debugsql.append("'").append(prpCreinsTrialDto.getDangerDesc()).append("',");
			debugsql.append("'").append(prpCreinsTrialDto.getReinsMode()).append("',");
			debugsql.append("'").append(prpCreinsTrialDto.getTreatyNo()).append("',");
			debugsql.append("'").append(prpCreinsTrialDto.getSectionNo()).append("',");
			debugsql.append("").append(prpCreinsTrialDto.getShareRate()).append(",");
			debugsql.append("'").append(prpCreinsTrialDto.getCurrency()).append("',");
			debugsql.append("").append(prpCreinsTrialDto.getAmount()).append(",");
			debugsql.append("").append(prpCreinsTrialDto.getPremium()).append(",");
			debugsql.append("").append(prpCreinsTrialDto.getCommission()).append(",");
			debugsql.append("").append(prpCreinsTrialDto.getFlag()).append(",");
			debugsql.append("").append(prpCreinsTrialDto.getAcceptanceAmount()).append(",");
			debugsql.append("'").append(prpCreinsTrialDto.getLimitAmount()).append("',");
			debugsql.append("").append(prpCreinsTrialDto.getNoTaxPremium()).append(",");
			debugsql.append("'").append(prpCreinsTrialDto.getTaxFlag()).append("',");
			debugsql.append("").append(prpCreinsTrialDto.getVatTaxRate()).append(",");
			debugsql.append("").append(prpCreinsTrialDto.getTaxFee()).append(" )");
			logger.debug(debugsql.toString());
		}

		// The twenty placeholders must match the twenty columns above; adding a column means
		// changing the column list, the placeholder count and the binding indexes together.
		sql.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
		dbManager.prepareStatement(sql.toString());

		// Binding indexes follow the column order, from PolicyNo at 1 to taxFee at 20.
		dbManager.setString(1,prpCreinsTrialDto.getPolicyNo());
		dbManager.setString(2,prpCreinsTrialDto.getProposalNo());
		// DangerNo and SerialNo are bound as int, the text columns with setString and all amounts
		// and rates with setDouble.
		dbManager.setInt(3,prpCreinsTrialDto.getDangerNo());
		dbManager.setInt(4,prpCreinsTrialDto.getSerialNo());
		dbManager.setString(5,prpCreinsTrialDto.getDangerDesc());
		dbManager.setString(6,prpCreinsTrialDto.getReinsMode());
		dbManager.setString(7,prpCreinsTrialDto.getTreatyNo());
		dbManager.setString(8,prpCreinsTrialDto.getSectionNo());
		dbManager.setDouble(9,prpCreinsTrialDto.getShareRate());
		dbManager.setString(10,prpCreinsTrialDto.getCurrency());
		dbManager.setDouble(11,prpCreinsTrialDto.getAmount());
		dbManager.setDouble(12,prpCreinsTrialDto.getPremium());
		dbManager.setDouble(13,prpCreinsTrialDto.getCommission());
		dbManager.setString(14,prpCreinsTrialDto.getFlag());
		dbManager.setDouble(15,prpCreinsTrialDto.getAcceptanceAmount());
		dbManager.setDouble(16,prpCreinsTrialDto.getLimitAmount());
		dbManager.setDouble(17,prpCreinsTrialDto.getNoTaxPremium());
		dbManager.setString(18,prpCreinsTrialDto.getTaxFlag());
		dbManager.setDouble(19,prpCreinsTrialDto.getVatTaxRate());
		dbManager.setDouble(20,prpCreinsTrialDto.getTaxFee());
		// Runs once, inserting the single row described by the DTO.
		dbManager.executePreparedUpdate();
	}

	/**
	 * insert collection into table
	 * @param collection
	 * @throws Exception
	 */
	public void insertAll(Collection collection) throws Exception {
		// Uses the same column list and order as insert, so both methods bind identical indexes.
		StringBuffer sql = new StringBuffer(200);
		sql.append("INSERT INTO PrpCreinsTrial (");
		//保单号码
		sql.append("PolicyNo,");
		//投保单号
		sql.append("ProposalNo,");
		//危险单位编码
		sql.append("DangerNo,");
		//顺序号
		sql.append("SerialNo,");
		//险别
		sql.append("DangerDesc,");
		//临分合约标志
		sql.append("ReinsMode,");
		//合约编码
		sql.append("TreatyNo,");
		//层编码
		sql.append("SectionNo,");
		//分保比例
		sql.append("ShareRate,");
		//币别
		sql.append("Currency,");
		//分保保费
		sql.append("Amount,");
		//保费
		sql.append("Premium,");
		//手续费
		sql.append("Commission,");
		//分入手续费标志 
		sql.append("Flag, ");
		//分保责任金额
		sql.append("acceptanceAmount, ");
		//额度
		sql.append("limitamount,");
		//计税保费  
		sql.append("noTaxPremium ,");
		//含税标志 
		sql.append("taxflag,");
		//增值税率 
		sql.append("vatTaxRate,");
		//调整值  
		sql.append("taxFee ");
		sql.append(") ");
		// Placeholders are appended before logging, so the debug line shows question marks rather
		// than values.
		sql.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");

		if (logger.isDebugEnabled()) {
			logger.debug(sql.toString());
		}
		// Prepared once and reused for every element; each pass rebinds all twenty parameters
		// before queuing.
		dbManager.prepareStatement(sql.toString());
		// Every element must be a PrpCreinsTrialDto, or the cast below throws ClassCastException.
		// An empty collection queues no rows before the batch is executed.
		Iterator i = collection.iterator();

		while (i.hasNext()) {
			PrpCreinsTrialDto prpCreinsTrialDto = (PrpCreinsTrialDto) i.next();
			dbManager.setString(1,prpCreinsTrialDto.getPolicyNo());
			dbManager.setString(2,prpCreinsTrialDto.getProposalNo());
			dbManager.setInt(3,prpCreinsTrialDto.getDangerNo());
			dbManager.setInt(4,prpCreinsTrialDto.getSerialNo());
			dbManager.setString(5,prpCreinsTrialDto.getDangerDesc());
			dbManager.setString(6,prpCreinsTrialDto.getReinsMode());
			dbManager.setString(7,prpCreinsTrialDto.getTreatyNo());
			dbManager.setString(8,prpCreinsTrialDto.getSectionNo());
			dbManager.setDouble(9,prpCreinsTrialDto.getShareRate());
			dbManager.setString(10,prpCreinsTrialDto.getCurrency());
			dbManager.setDouble(11,prpCreinsTrialDto.getAmount());
			dbManager.setDouble(12,prpCreinsTrialDto.getPremium());
			dbManager.setDouble(13,prpCreinsTrialDto.getCommission());
			dbManager.setString(14,prpCreinsTrialDto.getFlag());
			dbManager.setDouble(15,prpCreinsTrialDto.getAcceptanceAmount());
			dbManager.setDouble(16,prpCreinsTrialDto.getLimitAmount());
			dbManager.setDouble(17,prpCreinsTrialDto.getNoTaxPremium());
			dbManager.setString(18,prpCreinsTrialDto.getTaxFlag());
			dbManager.setDouble(19,prpCreinsTrialDto.getVatTaxRate());
			dbManager.setDouble(20,prpCreinsTrialDto.getTaxFee());
			// Queues the current bindings as one batch entry; the next pass overwrites all twenty,
			// so no value carries over from one element to the next.
			dbManager.addBatch();
		}
		// Sends all queued rows in a single batch call after the loop.
		dbManager.executePreparedUpdateBatch();
	}

	/**
	 * delete one row by primary key
	 * @param policyNo
	 * @param dangerNo
	 * @param serialNo
	 * @throws Exception
	 */
	public void delete(String policyNo, int dangerNo, int serialNo) throws Exception {

		StringBuffer sql = new StringBuffer(100);
		sql.append("DELETE FROM PrpCreinsTrial ");

		if (logger.isDebugEnabled()) {
			StringBuffer debugsql = new StringBuffer(sql.length() * 4);
			debugsql.append(sql.toString());
			debugsql.append("WHERE ");
			debugsql.append("PolicyNo=").append("'").append(policyNo).append("' AND ");
			debugsql.append("DangerNo=").append("").append(dangerNo).append(" AND ");
			debugsql.append("SerialNo=").append("").append(serialNo).append("");
			logger.debug(debugsql.toString());
		}

		// The placeholder WHERE clause is appended only after the debug block, which writes its
		// own copy with the key values inline.
		sql.append("WHERE ");
		sql.append("PolicyNo = ? And ");
		sql.append("DangerNo = ? And ");
		sql.append("SerialNo = ?");

		dbManager.prepareStatement(sql.toString());

		// Bound in the same order as the placeholders: PolicyNo, then DangerNo, then SerialNo.
		dbManager.setString(1,policyNo);
		dbManager.setInt(2,dangerNo);
		dbManager.setInt(3,serialNo);
		dbManager.executePreparedUpdate();
	}

	/**
	 * update one row by primary key
	 * @param prpCreinsTrialDto
	 * @throws Exception
	 */
	public void update(PrpCreinsTrialDto prpCreinsTrialDto) throws Exception {

		StringBuffer sql = new StringBuffer(200);

		// SET lists every non-key column; PolicyNo, DangerNo and SerialNo appear only in the WHERE
		// clause, so this method never changes a row's key.
		sql.append("UPDATE PrpCreinsTrial SET ");
		//投保单号
		sql.append("ProposalNo = ?, ");
		//险别
		sql.append("DangerDesc = ?, ");
		//临分合约标志
		sql.append("ReinsMode = ?, ");
		//合约编码
		sql.append("TreatyNo = ?, ");
		//层编码
		sql.append("SectionNo = ?, ");
		//分保比例
		sql.append("ShareRate = ?, ");
		//币别
		sql.append("Currency = ?, ");
		//分保保费
		sql.append("Amount = ?, ");
		//保费
		sql.append("Premium = ?, ");
		//手续费
		sql.append("Commission = ?, ");
		//分入手续费标志 
		sql.append("Flag = ?, ");
		//分保责任金额
		sql.append("acceptanceAmount = ?, ");
		//额度
		sql.append("limitamount =?, ");
		//计税保费  
		sql.append("noTaxPremium  = ?,");
		//含税标志 
		sql.append("taxflag  = ?,");
		//增值税率 
		sql.append("vatTaxRate  = ?,");
		//调整值  
		sql.append("taxFee  = ? ");

		if (logger.isDebugEnabled()) {
			StringBuffer debugsql = new StringBuffer(sql.length() * 4);
			debugsql.append(sql.toString());
			// Criteria
			debugsql.append("WHERE ");
			debugsql.append("PolicyNo=").append("'")
					.append(prpCreinsTrialDto.getPolicyNo()).append("' AND ");
			debugsql.append("DangerNo=").append("")
					.append(prpCreinsTrialDto.getDangerNo()).append(" AND ");
			debugsql.append("SerialNo=").append("")
					.append(prpCreinsTrialDto.getSerialNo()).append("");
			logger.debug(debugsql.toString());
		}

		sql.append("WHERE ");
		sql.append("PolicyNo = ? And ");
		sql.append("DangerNo = ? And ");
		sql.append("SerialNo = ?");

		dbManager.prepareStatement(sql.toString());
		// Indexes differ from insert: 1 to 17 follow the SET list from ProposalNo to taxFee, with
		// the key columns moved to the end.
		dbManager.setString(1, prpCreinsTrialDto.getProposalNo());
		dbManager.setString(2, prpCreinsTrialDto.getDangerDesc());
		dbManager.setString(3, prpCreinsTrialDto.getReinsMode());
		dbManager.setString(4, prpCreinsTrialDto.getTreatyNo());
		dbManager.setString(5, prpCreinsTrialDto.getSectionNo());
		dbManager.setDouble(6, prpCreinsTrialDto.getShareRate());
		dbManager.setString(7, prpCreinsTrialDto.getCurrency());
		dbManager.setDouble(8, prpCreinsTrialDto.getAmount());
		dbManager.setDouble(9, prpCreinsTrialDto.getPremium());
		dbManager.setDouble(10, prpCreinsTrialDto.getCommission());
		dbManager.setString(11, prpCreinsTrialDto.getFlag());
		dbManager.setDouble(12, prpCreinsTrialDto.getAcceptanceAmount());
		dbManager.setDouble(13, prpCreinsTrialDto.getLimitAmount());
		dbManager.setDouble(14,prpCreinsTrialDto.getNoTaxPremium());
		dbManager.setString(15,prpCreinsTrialDto.getTaxFlag());
		dbManager.setDouble(16,prpCreinsTrialDto.getVatTaxRate());
		dbManager.setDouble(17,prpCreinsTrialDto.getTaxFee());

		// Primary Key
		dbManager.setString(18, prpCreinsTrialDto.getPolicyNo());
		// The key triple fills 18 to 20, matching the three WHERE placeholders appended after the
		// seventeen SET placeholders.
		dbManager.setInt(19, prpCreinsTrialDto.getDangerNo());
		dbManager.setInt(20, prpCreinsTrialDto.getSerialNo());

		// If no row has this key the statement simply changes nothing.
		dbManager.executePreparedUpdate();
	}

	/**
	 * find one row by primary key
	 * @param policyNo
	 * @param dangerNo
	 * @param serialNo
	 * @return the row, or null if none matches
	 * @throws Exception
	 */
	public PrpCreinsTrialDto findByPrimaryKey(String policyNo, int dangerNo,
			int serialNo) throws Exception {

		StringBuffer sql = new StringBuffer(200);

		// Selects the same twenty columns in the same order as insert, so result indexes 1 to 20
		// map onto the same DTO fields.
		sql.append("SELECT ");
		//保单号码
		sql.append("PolicyNo,");
		//投保单号
		sql.append("ProposalNo,");
		//危险单位编码
		sql.append("DangerNo,");
		//顺序号
		sql.append("SerialNo,");
		//险别
		sql.append("DangerDesc,");
		//临分合约标志
		sql.append("ReinsMode,");
		//合约编码
		sql.append("TreatyNo,");
		//层编码
		sql.append("SectionNo,");
		//分保比例
		sql.append("ShareRate,");
		//币别
		sql.append("Currency,");
		//分保保费
		sql.append("Amount,");
		//保费
		sql.append("Premium,");
		//手续费
		sql.append("Commission,");
		//分入手续费标志 
		sql.append("Flag, ");
		//分保责任金额
		sql.append("acceptanceAmount, ");
		//额度
		sql.append("limitamount,");
		//计税保费  
		sql.append("noTaxPremium,");
		//含税标志 
		sql.append("taxflag,");
		//增值税率 
		sql.append("vatTaxRate,");
		//调整值  
		sql.append("taxFee ");
		sql.append("FROM PrpCreinsTrial ");

		if (logger.isDebugEnabled()) {
			StringBuffer debugsql = new StringBuffer(sql.length() * 4);
			debugsql.append(sql.toString());
			debugsql.append("WHERE ");
			debugsql.append("PolicyNo=").append("'").append(policyNo).append("' AND ");
			debugsql.append("DangerNo=").append("").append(dangerNo).append(" AND ");
			debugsql.append("SerialNo=").append("").append(serialNo).append("");
			logger.debug(debugsql.toString());
		}

		sql.append("WHERE ");
		sql.append("PolicyNo = ? And ");
		sql.append("DangerNo = ? And ");
		sql.append("SerialNo = ?");

		dbManager.prepareStatement(sql.toString());

		dbManager.setString(1,policyNo);
		dbManager.setInt(2,dangerNo);
		dbManager.setInt(3,serialNo);
		// Only the first row is read below; if more than one row matched, the rest are ignored.
		ResultSet resultSet = dbManager.executePreparedQuery();
		PrpCreinsTrialDto prpCreinsTrialDto = null;
		if (resultSet.next()) {
			prpCreinsTrialDto = new PrpCreinsTrialDto();
			// Result indexes follow the SELECT order, from PolicyNo at 1 to taxFee at 20.
			prpCreinsTrialDto.setPolicyNo(dbManager.getString(resultSet,1));
			prpCreinsTrialDto.setProposalNo(dbManager.getString(resultSet,2));
			prpCreinsTrialDto.setDangerNo(dbManager.getInt(resultSet,3));
			prpCreinsTrialDto.setSerialNo(dbManager.getInt(resultSet,4));
			prpCreinsTrialDto.setDangerDesc(dbManager.getString(resultSet,5));
			prpCreinsTrialDto.setReinsMode(dbManager.getString(resultSet,6));
			prpCreinsTrialDto.setTreatyNo(dbManager.getString(resultSet,7));
			prpCreinsTrialDto.setSectionNo(dbManager.getString(resultSet,8));
			prpCreinsTrialDto.setShareRate(dbManager.getDouble(resultSet,9));
			prpCreinsTrialDto.setCurrency(dbManager.getString(resultSet,10));
			prpCreinsTrialDto.setAmount(dbManager.getDouble(resultSet,11));
			prpCreinsTrialDto.setPremium(dbManager.getDouble(resultSet,12));
			prpCreinsTrialDto.setCommission(dbManager.getDouble(resultSet,13));
			prpCreinsTrialDto.setFlag(dbManager.getString(resultSet,14));
			prpCreinsTrialDto.setAcceptanceAmount(dbManager.getDouble(resultSet,15));
			prpCreinsTrialDto.setLimitAmount(dbManager.getDouble(resultSet,16));
			prpCreinsTrialDto.setNoTaxPremium(dbManager.getDouble(resultSet,17));
			prpCreinsTrialDto.setTaxFlag(dbManager.getString(resultSet,18));
			prpCreinsTrialDto.setVatTaxRate(dbManager.getDouble(resultSet,19));
			prpCreinsTrialDto.setTaxFee(dbManager.getDouble(resultSet,20));
		} else {
			// When no row matches, this is logged at info level and the method returns null, so
			// callers must check for null.
			logger.info("DBPrpCreinsTrialBase.findByPrimaryKey() failure!");
		}
		// Closed on both the found and not-found paths before returning.
		resultSet.close();

		return prpCreinsTrialDto;
	}

	/**
	 * find rows by conditions, one page at a time when pageNo > 0
	 * @param conditions
	 * @param pageNo
	 * @param pageSize
	 * @throws Exception
	 */
	public Collection findByConditions(String conditions, int pageNo, int pageSize) throws Exception {

		StringBuffer sql = new StringBuffer(200);
		sql.append("SELECT ");
		//保单号码
		sql.append("PolicyNo,");
		//投保单号
		sql.append("ProposalNo,");
		//危险单位编码
		sql.append("DangerNo,");
		//顺序号
		sql.append("SerialNo,");
		//险别
		sql.append("DangerDesc,");
		//临分合约标志
		sql.append("ReinsMode,");
		//合约编码
		sql.append("TreatyNo,");
		//层编码
		sql.append("SectionNo,");
		//分保比例
		sql.append("ShareRate,");
		//币别
		sql.append("Currency,");
		//分保保费
		sql.append("Amount,");
		//保费
		sql.append("Premium,");
		//手续费
		sql.append("Commission,");
		//分入手续费标志 
		sql.append("Flag, ");
		//分保责任金额
		sql.append("acceptanceAmount, ");
		//额度
		sql.append("limitamount,");
		//计税保费  
		sql.append("noTaxPremium ,");
		//含税标志 
		sql.append("taxflag,");
		//增值税率 
		sql.append("vatTaxRate,");
		//调整值  
		sql.append("taxFee ");
		// The conditions text is appended right after WHERE as given, so it must be a complete SQL
		// condition; no ORDER BY is added, so any ordering has to come from that text.
		sql.append("FROM PrpCreinsTrial WHERE ");
		sql.append(conditions);

		if (logger.isDebugEnabled()) {
			logger.debug(sql.toString());
		}

		// Runs as a plain query, because the conditions arrive as SQL text with no parameters to
		// bind.
		ResultSet resultSet = dbManager.executeQuery(sql.toString());
		int i = 0;
		// For pages after the first, locate is called with the number of rows on earlier pages;
		// for example pageNo 3 with pageSize 10 passes 20.
		if (pageNo > 1)
			dbManager.locate(resultSet, pageSize * (pageNo - 1));
		// pageSize only sets the starting capacity; with 0, as in the unpaged overload, the list
		// starts empty and grows, and a negative value makes ArrayList throw
		// IllegalArgumentException.
		Collection collection = new ArrayList(pageSize);
		PrpCreinsTrialDto prpCreinsTrialDto = null;

		// i counts the rows read on this page.
		while (resultSet.next()) {
			i++;
			// When pageNo is positive, reading row pageSize + 1 ends the loop, so at most pageSize
			// DTOs are returned; for example with pageSize 10, i reaches 11 and ten rows have been
			// added. When pageNo is 0 or below, every row is read.
			if (pageNo > 0 && i > pageSize) {
				break;
			}
			prpCreinsTrialDto = new PrpCreinsTrialDto();
			prpCreinsTrialDto.setPolicyNo(dbManager.getString(resultSet,1));
			prpCreinsTrialDto.setProposalNo(dbManager.getString(resultSet,2));
			prpCreinsTrialDto.setDangerNo(dbManager.getInt(resultSet,3));
			prpCreinsTrialDto.setSerialNo(dbManager.getInt(resultSet,4));
			prpCreinsTrialDto.setDangerDesc(dbManager.getString(resultSet,5));
			prpCreinsTrialDto.setReinsMode(dbManager.getString(resultSet,6));
			prpCreinsTrialDto.setTreatyNo(dbManager.getString(resultSet,7));
			prpCreinsTrialDto.setSectionNo(dbManager.getString(resultSet,8));
			prpCreinsTrialDto.setShareRate(dbManager.getDouble(resultSet,9));
			prpCreinsTrialDto.setCurrency(dbManager.getString(resultSet,10));
			prpCreinsTrialDto.setAmount(dbManager.getDouble(resultSet,11));
			prpCreinsTrialDto.setPremium(dbManager.getDouble(resultSet,12));
			prpCreinsTrialDto.setCommission(dbManager.getDouble(resultSet,13));
			prpCreinsTrialDto.setFlag(dbManager.getString(resultSet,14));
			prpCreinsTrialDto.setAcceptanceAmount(dbManager.getDouble(resultSet,15));
			prpCreinsTrialDto.setLimitAmount(dbManager.getDouble(resultSet,16));
			prpCreinsTrialDto.setNoTaxPremium(dbManager.getDouble(resultSet,17));
			prpCreinsTrialDto.setTaxFlag(dbManager.getString(resultSet,18));
			prpCreinsTrialDto.setVatTaxRate(dbManager.getDouble(resultSet,19));
			prpCreinsTrialDto.setTaxFee(dbManager.getDouble(resultSet,20));
			// One new DTO is added per row in result order, so the collection keeps the database
			// order.
			collection.add(prpCreinsTrialDto);
		}
		resultSet.close();

		return collection;
	}

	/**
	 * find all rows matching the conditions, without paging
	 * @param conditions
	 * @throws Exception
	 */
	public Collection findByConditions(String conditions) throws Exception {
		// Passing pageNo 0 turns off both the locate step and the page limit, so every matching
		// row is returned.
		return findByConditions(conditions, 0, 0);
	}

	/**
	 * delete rows by conditions
	 * @param conditions
	 * @return number of deleted rows
	 * @throws Exception
	 */
	public int deleteByConditions(String conditions) throws Exception {

		StringBuffer sql = new StringBuffer(100);
		// The conditions text is appended as given, so its content alone decides which rows are
		// deleted.
		sql.append("DELETE FROM PrpCreinsTrial WHERE ");
		sql.append(conditions);

		if (logger.isDebugEnabled()) {
			logger.debug(sql.toString());
		}

		int updateCount;
		// The count comes straight from executeUpdate and is returned unchanged.
		updateCount = dbManager.executeUpdate(sql.toString());

		return updateCount;
	}

	/**
	 * count rows matching the conditions
	 * @param conditions
	 * @throws Exception
	 */
	public int getCount(String conditions) throws Exception {
		// The -1 is always overwritten by the read below.
		int count = -1;

		StringBuffer sql = new StringBuffer(100);
		sql.append("SELECT count(*) FROM PrpCreinsTrial WHERE ");
		sql.append(conditions);

		if (logger.isDebugEnabled()) {
			logger.debug(sql.toString());
		}

		ResultSet resultSet = dbManager.executeQuery(sql.toString());
		// count(*) without GROUP BY yields exactly one row, so next() is called without checking
		// its result.
		resultSet.next();
		// Reads the single count column.
		count = dbManager.getInt(resultSet, 1);
		resultSet.close();

		return count;
	}
}
