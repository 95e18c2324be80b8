/*
 * Maps rows of the PrpCreinscededReinsIn table to and from PrpCreinscededReinsInDto objects
 * through a DBManager passed in at construction. Single-row writes and key lookups build SQL with
 * ? placeholders, call prepareStatement on the manager, bind each value by position and then
 * execute. For that to work, the column list, the placeholder list and the bind indexes must keep
 * the same 49-column order. Methods that take a condition instead splice a caller-supplied
 * predicate into the SQL text and run it directly. Both readers copy result columns into DTO
 * setters by the same positions, and every method logs its SQL only when debug output is on.
 */
package com.sylarix.reins.reinsin.resource.dtofactory.domain;

import com.sylarix.reins.reinsin.dto.domain.PrpCreinscededReinsInDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Holds no per-row state; every method works through the shared dbManager, so one instance can
 * serve many calls in sequence as long as each call finishes its prepare-bind-execute steps before
 * the next begins.
 */
public class DBPrpCreinscededReinsInBase {
	/**
	 * The manager every method prepares and runs statements on; it stays null until the
	 * constructor assigns it, and any method called while it is null fails with a
	 * NullPointerException on its first dbManager call.
	 */
	protected DBManager dbManager=null;
	
	/**
	 * One logger is shared by all instances; its isDebugEnabled check decides whether each method
	 * builds the extra log text.
	 */
	private static Logger logger = Logger.getLogger(DBPrpCreinscededReinsInBase.class);
	/**  
	 * 构造函数  
	 * @param aManager 数据管理器  
	 */
	public DBPrpCreinscededReinsInBase(DBManager aManager) {
		// The manager is stored as given, not checked or copied, so this object works on whatever
		// connection state the caller's manager holds.
		dbManager=aManager;
	}
	/**  
	 * 插入一条记录  
	 * @param prpCreinscededReinsInDto 要插入的值  
	 */
	public void insert(PrpCreinscededReinsInDto prpCreinscededReinsInDto) throws Exception {
		// Stays null unless debug output is on, so the long readable copy of the statement is
		// built only when it will actually be logged.
		StringBuffer strBufLog = null;

		// 200 is only the starting capacity; StringBuffer grows as the 49 column names are
		// appended.
		StringBuffer sql = new StringBuffer(200);
		
		// The column names below fix the order that the VALUES placeholders and the setX indexes 1
		// to 49 must follow; inserting or removing a column means changing all three places
		// together.
		sql.append("INSERT INTO PrpCreinscededReinsIn (");
		sql.append("PolicyNo,");
		sql.append("RiskCode,");
		sql.append("OutPolicyNo,");
		sql.append("OriStartDate,");
		sql.append("OriEndDate,");
		sql.append("OutReinsCode,");
		sql.append("OutShareRate,");
		sql.append("OutLinkerName,");
		sql.append("ReinsCededType,");
		sql.append("OriOutReinsCode,");
		sql.append("BrokerCode,");
		sql.append("ChiefReinsCode,");
		sql.append("CreditFlag,");
		sql.append("ExchangeFlag,");
		sql.append("ExlFlag,");
		sql.append("ReinsMode,");
		sql.append("OfferedLine,");
		sql.append("SignedLine,");
		sql.append("OriCurrency,");
		sql.append("OriAmount,");
		sql.append("OriPremium,");
		sql.append("ReinsLiabBase,");
		sql.append("PmlRate,");
		sql.append("PmlAmount,");
		sql.append("NetFlag,");
		sql.append("CommOfferedLine,");
		sql.append("CommSignedLine,");
		sql.append("BrokerAgeRate,");
		sql.append("TaxRate,");
		sql.append("OthRate,");
		sql.append("DrawingRate,");
		sql.append("InterestRate,");
		sql.append("ReturnCycle,");
		sql.append("CosumClaim,");
		sql.append("TransferFlag,");
		sql.append("Dicdesc,");
		sql.append("Flag,");
		sql.append("Tax,");
		sql.append("Commission,");
		sql.append("Balance,");
		sql.append("DeductibleText,");
		sql.append("managerate,");
		sql.append("managecharge,");
		sql.append("Clauses, ");
		sql.append("TAXFLAG, ");
		sql.append("BROKERAGE, ");
		sql.append("BROKERAGETAXFEE, ");
		sql.append("BROKERAGETAXFEEWH, ");
		sql.append("BROKERAGETAXFEEES ");

		// The column list is closed here, before the debug branch, so the log text can reuse it
		// and then append literal values instead of placeholders.
		sql.append(") ");

		//判断是否输出Debug信息
		if (logger.isDebugEnabled()) {
			// Capacity is four times the column list's length, a rough guess that leaves room for
			// the appended values so the buffer rarely has to grow.
			strBufLog = new StringBuffer(sql.length() * 4);
			strBufLog.append(sql.toString());
			
		
			// The logged VALUES clause shows the DTO's values inline for reading. String and date
			// getters are wrapped in single quotes, while numeric ones are appended bare. This
			// text is only logged and is never sent to the database.
			strBufLog.append("VALUES(");
			strBufLog.append("'").append(prpCreinscededReinsInDto.getPolicyNo()).append("',");
			strBufLog.append("'").append(prpCreinscededReinsInDto.getRiskCode()).append("',");
			strBufLog.append("'").append(prpCreinscededReinsInDto.getOutPolicyNo()).append("',");
			strBufLog.append("'").append(prpCreinscededReinsInDto.getOriStartDate()).append("',");
			strBufLog.append("'").append(prpCreinscededReinsInDto.getOriEndDate()).append("',");
			strBufLog.append("'").append(prpCreinscededReinsInDto.getOutReinsCode()).append("',");
			// Numeric getters such as getOutShareRate are appended without quotes, so a rate of
			// 0.25 shows up as 0.25 rather than '0.25'.
			strBufLog.append("").append(prpCreinscededReinsInDto.getOutShareRate()).append(",");
			strBufLog.append("'").append(prpCreinscededReinsInDto.getOutLinkerName()).append("',");
			strBufLog.append("'").append(prpCreinscededReinsInDto.getReinsCededType()).append("',");
			strBufLog.append("'").append(prpCreinscededReinsInDto.getOriOutReinsCode()).append("',");
			strBufLog.append("'").append(prpCreinscededReinsInDto.getBrokerCode()).append("',");
			strBufLog.append("'").append(prpCreinscededReinsInDto.getChiefReinsCode()).append("',");
			strBufLog.append("'").append(prpCreinscededReinsInDto.getCreditFlag()).append("',");
			strBufLog.append("'").append(prpCreinscededReinsInDto.getExchangeFlag()).append("',");
			strBufLog.append("'").append(prpCreinscededReinsInDto.getExlFlag()).append("',");
			strBufLog.append("'").append(prpCreinscededReinsInDto.getReinsMode()).append("',");
			strBufLog.append("").append(prpCreinscededReinsInDto.getOfferedLine()).append(",");
			strBufLog.append("").append(prpCreinscededReinsInDto.getSignedLine()).append(",");
			strBufLog.append("'").append(prpCreinscededReinsInDto.getOriCurrency()).append("',");
			strBufLog.append("").append(prpCreinscededReinsInDto.getOriAmount()).append(",");
			strBufLog.append("").append(prpCreinscededReinsInDto.getOriPremium()).append(",");
			strBufLog.append("'").append(prpCreinscededReinsInDto.getReinsLiabBase()).append("',");
			strBufLog.append("").append(prpCreinscededReinsInDto.getPmlRate()).append(",");
			strBufLog.append("").append(prpCreinscededReinsInDto.getPmlAmount()).append(",");
			strBufLog.append("'").append(prpCreinscededReinsInDto.getNetFlag()).append("',");
			strBufLog.append("").append(prpCreinscededReinsInDto.getCommOfferedLine()).append(",");
			strBufLog.append("").append(prpCreinscededReinsInDto.getCommSignedLine()).append(",");
			strBufLog.append("").append(prpCreinscededReinsInDto.getBrokerAgeRate()).append(",");
			strBufLog.append("").append(prpCreinscededReinsInDto.getTaxRate()).append(",");
			strBufLog.append("").append(prpCreinscededReinsInDto.getOthRate()).append(",");
			strBufLog.append("").append(prpCreinscededReinsInDto.getDrawingRate()).append(",");
			strBufLog.append("").append(prpCreinscededReinsInDto.getInterestRate()).append(",");
			strBufLog.append("").append(prpCreinscededReinsInDto.getReturnCycle()).append(",");
			strBufLog.append("").append(prpCreinscededReinsInDto.getCosumClaim()).append(",");
			strBufLog.append("'").append(prpCreinscededReinsInDto.getTransferFlag()).append("',");
			strBufLog.append("'").append(prpCreinscededReinsInDto.getDicdesc()).append("',");
			strBufLog.append("'").append(prpCreinscededReinsInDto.getFlag()).append("',");
			strBufLog.append("").append(prpCreinscededReinsInDto.getTax()).append(",");
			strBufLog.append("").append(prpCreinscededReinsInDto.getCommission()).append(",");
			strBufLog.append("").append(prpCreinscededReinsInDto.getBalance()).append(",");
			strBufLog.append("'").append(prpCreinscededReinsInDto.getDeductibleText()).append("',");
			strBufLog.append("'").append(prpCreinscededReinsInDto.getClauses()).append("')");
			strBufLog.append("'").append(prpCreinscededReinsInDto.getTaxFlag()).append("')");
			strBufLog.append("'").append(prpCreinscededReinsInDto.getBrokeRage()).append("')");
			strBufLog.append("'").append(prpCreinscededReinsInDto.getBrokeRageTaxFee()).append("')");
			strBufLog.append("'").append(prpCreinscededReinsInDto.getBrokeRageTaxFeeWH()).append("')");
			strBufLog.append("'").append(prpCreinscededReinsInDto.getBrokeRageTaxFeeES()).append("')");
			// Only the log receives this text; the statement that is executed is the placeholder
			// form built on the sql buffer.
			logger.debug(strBufLog.toString());
		}
		
		// There are 49 question marks, one for each column named above; the count must match the
		// column list or the database rejects the statement.
		sql.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");

		// The statement must be prepared on the manager before any setX call, because the bindings
		// below target the statement prepared most recently.
		dbManager.prepareStatement(sql.toString());
		
		// Parameter indexes start at 1 and follow the column order exactly: index 1 is PolicyNo,
		// index 49 is BROKERAGETAXFEEES.
		dbManager.setString(1, prpCreinscededReinsInDto.getPolicyNo());
		dbManager.setString(2, prpCreinscededReinsInDto.getRiskCode());
		dbManager.setString(3, prpCreinscededReinsInDto.getOutPolicyNo());
		// Both date columns are bound through setDateTime rather than setString, matching how the
		// readers fetch them back with getDateTime.
		dbManager.setDateTime(4, prpCreinscededReinsInDto.getOriStartDate());
		dbManager.setDateTime(5, prpCreinscededReinsInDto.getOriEndDate());
		dbManager.setString(6, prpCreinscededReinsInDto.getOutReinsCode());
		// Rates and amounts are bound with setDouble, so the DTO's getter values travel as numbers
		// rather than text.
		dbManager.setDouble(7, prpCreinscededReinsInDto.getOutShareRate());
		dbManager.setString(8, prpCreinscededReinsInDto.getOutLinkerName());
		dbManager.setString(9, prpCreinscededReinsInDto.getReinsCededType());
		dbManager.setString(10, prpCreinscededReinsInDto.getOriOutReinsCode());
		dbManager.setString(11, prpCreinscededReinsInDto.getBrokerCode());
		dbManager.setString(12, prpCreinscededReinsInDto.getChiefReinsCode());
		dbManager.setString(13, prpCreinscededReinsInDto.getCreditFlag());
		dbManager.setString(14, prpCreinscededReinsInDto.getExchangeFlag());
		dbManager.setString(15, prpCreinscededReinsInDto.getExlFlag());
		dbManager.setString(16, prpCreinscededReinsInDto.getReinsMode());
		dbManager.setDouble(17, prpCreinscededReinsInDto.getOfferedLine());
		dbManager.setDouble(18, prpCreinscededReinsInDto.getSignedLine());
		dbManager.setString(19, prpCreinscededReinsInDto.getOriCurrency());
		dbManager.setDouble(20, prpCreinscededReinsInDto.getOriAmount());
		dbManager.setDouble(21, prpCreinscededReinsInDto.getOriPremium());
		dbManager.setString(22, prpCreinscededReinsInDto.getReinsLiabBase());
		dbManager.setDouble(23, prpCreinscededReinsInDto.getPmlRate());
		dbManager.setDouble(24, prpCreinscededReinsInDto.getPmlAmount());
		dbManager.setString(25, prpCreinscededReinsInDto.getNetFlag());
		dbManager.setDouble(26, prpCreinscededReinsInDto.getCommOfferedLine());
		dbManager.setDouble(27, prpCreinscededReinsInDto.getCommSignedLine());
		dbManager.setDouble(28, prpCreinscededReinsInDto.getBrokerAgeRate());
		dbManager.setDouble(29, prpCreinscededReinsInDto.getTaxRate());
		dbManager.setDouble(30, prpCreinscededReinsInDto.getOthRate());
		dbManager.setDouble(31, prpCreinscededReinsInDto.getDrawingRate());
		dbManager.setDouble(32, prpCreinscededReinsInDto.getInterestRate());
		// ReturnCycle is the one column bound with setLong, matching the getLong used for column
		// 33 in both readers.
		dbManager.setLong(33, prpCreinscededReinsInDto.getReturnCycle());
		dbManager.setDouble(34, prpCreinscededReinsInDto.getCosumClaim());
		dbManager.setString(35, prpCreinscededReinsInDto.getTransferFlag());
		dbManager.setString(36, prpCreinscededReinsInDto.getDicdesc());
		dbManager.setString(37, prpCreinscededReinsInDto.getFlag());
		dbManager.setDouble(38, prpCreinscededReinsInDto.getTax());
		dbManager.setDouble(39, prpCreinscededReinsInDto.getCommission());
		dbManager.setDouble(40, prpCreinscededReinsInDto.getBalance());
		dbManager.setString(41, prpCreinscededReinsInDto.getDeductibleText());
		// Positions 42 and 43 carry managerate and managecharge. The column list contains them, so
		// these two bindings keep the later indexes lined up with TAXFLAG at 45 and BROKERAGE at
		// 46.
		dbManager.setDouble(42, prpCreinscededReinsInDto.getManageRate());
		dbManager.setDouble(43, prpCreinscededReinsInDto.getManageCharge());
		dbManager.setString(44, prpCreinscededReinsInDto.getClauses());
		dbManager.setString(45, prpCreinscededReinsInDto.getTaxFlag());
		dbManager.setDouble(46, prpCreinscededReinsInDto.getBrokeRage());
		dbManager.setDouble(47, prpCreinscededReinsInDto.getBrokeRageTaxFee());
		dbManager.setDouble(48, prpCreinscededReinsInDto.getBrokeRageTaxFeeWH());
		dbManager.setDouble(49, prpCreinscededReinsInDto.getBrokeRageTaxFeeES());
		
		// A single row is written; any database error, such as a duplicate key or a value that
		// will not convert, comes back to the caller as the declared Exception.
		dbManager.executePreparedUpdate();
		
	}



	/**  
	 * 插入集合中的所有记录  
	 * @param prpCreinscededReinsInDtos Collection of PrpCreinscededReinsInDto  
	 */
	public void insertAll(Collection prpCreinscededReinsInDtos) throws Exception {
		// Uses the same 49-column order as insert, so one prepared statement can be rebound for
		// every DTO in the collection.
		StringBuffer sql = new StringBuffer(200);
		
		sql.append("INSERT INTO PrpCreinscededReinsIn (");
		sql.append("PolicyNo,");
		sql.append("RiskCode,");
		sql.append("OutPolicyNo,");
		sql.append("OriStartDate,");
		sql.append("OriEndDate,");
		sql.append("OutReinsCode,");
		sql.append("OutShareRate,");
		sql.append("OutLinkerName,");
		sql.append("ReinsCededType,");
		sql.append("OriOutReinsCode,");
		sql.append("BrokerCode,");
		sql.append("ChiefReinsCode,");
		sql.append("CreditFlag,");
		sql.append("ExchangeFlag,");
		sql.append("ExlFlag,");
		sql.append("ReinsMode,");
		sql.append("OfferedLine,");
		sql.append("SignedLine,");
		sql.append("OriCurrency,");
		sql.append("OriAmount,");
		sql.append("OriPremium,");
		sql.append("ReinsLiabBase,");
		sql.append("PmlRate,");
		sql.append("PmlAmount,");
		sql.append("NetFlag,");
		sql.append("CommOfferedLine,");
		sql.append("CommSignedLine,");
		sql.append("BrokerAgeRate,");
		sql.append("TaxRate,");
		sql.append("OthRate,");
		sql.append("DrawingRate,");
		sql.append("InterestRate,");
		sql.append("ReturnCycle,");
		sql.append("CosumClaim,");
		sql.append("TransferFlag,");
		sql.append("Dicdesc,");
		sql.append("Flag,");
		sql.append("Tax,");
		sql.append("Commission,");
		sql.append("Balance,");
		sql.append("DeductibleText,");
		sql.append("managerate,");
		sql.append("managecharge,");
		sql.append("Clauses, ");
		sql.append("TAXFLAG, ");
		sql.append("BROKERAGE, ");
		sql.append("BROKERAGETAXFEE, ");
		sql.append("BROKERAGETAXFEEWH, ");
		sql.append("BROKERAGETAXFEEES ");
		

		sql.append(") ");
		
		// The placeholder statement is built in full before logging, because this method logs only
		// the SQL shape and not each row's values.
		sql.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");

		//判断是否输出Debug信息
		if (logger.isDebugEnabled()) {
			// One log line per batch is written, whatever the number of DTOs in the collection.
			logger.debug(sql.toString());
		}

		// The statement is prepared once, outside the loop; each pass only rebinds the 49
		// parameters and queues the row.
		dbManager.prepareStatement(sql.toString());
		
		// A null collection throws a NullPointerException here, before any row is bound.
		Iterator iPrpCreinscededReinsIn = prpCreinscededReinsInDtos.iterator();
		
		while (iPrpCreinscededReinsIn.hasNext()) {
			// Each element is cast to PrpCreinscededReinsInDto, so an element of any other type
			// throws a ClassCastException. That stops the loop before executePreparedUpdateBatch
			// runs.
			PrpCreinscededReinsInDto prpCreinscededReinsInDto = (PrpCreinscededReinsInDto) iPrpCreinscededReinsIn.next();
		
		// The bindings match insert index for index; a change to the column list there has to be
		// copied here as well.
		dbManager.setString(1, prpCreinscededReinsInDto.getPolicyNo());
		dbManager.setString(2, prpCreinscededReinsInDto.getRiskCode());
		dbManager.setString(3, prpCreinscededReinsInDto.getOutPolicyNo());
		dbManager.setDateTime(4, prpCreinscededReinsInDto.getOriStartDate());
		dbManager.setDateTime(5, prpCreinscededReinsInDto.getOriEndDate());
		dbManager.setString(6, prpCreinscededReinsInDto.getOutReinsCode());
		dbManager.setDouble(7, prpCreinscededReinsInDto.getOutShareRate());
		dbManager.setString(8, prpCreinscededReinsInDto.getOutLinkerName());
		dbManager.setString(9, prpCreinscededReinsInDto.getReinsCededType());
		dbManager.setString(10, prpCreinscededReinsInDto.getOriOutReinsCode());
		dbManager.setString(11, prpCreinscededReinsInDto.getBrokerCode());
		dbManager.setString(12, prpCreinscededReinsInDto.getChiefReinsCode());
		dbManager.setString(13, prpCreinscededReinsInDto.getCreditFlag());
		dbManager.setString(14, prpCreinscededReinsInDto.getExchangeFlag());
		dbManager.setString(15, prpCreinscededReinsInDto.getExlFlag());
		dbManager.setString(16, prpCreinscededReinsInDto.getReinsMode());
		dbManager.setDouble(17, prpCreinscededReinsInDto.getOfferedLine());
		dbManager.setDouble(18, prpCreinscededReinsInDto.getSignedLine());
		dbManager.setString(19, prpCreinscededReinsInDto.getOriCurrency());
		dbManager.setDouble(20, prpCreinscededReinsInDto.getOriAmount());
		dbManager.setDouble(21, prpCreinscededReinsInDto.getOriPremium());
		dbManager.setString(22, prpCreinscededReinsInDto.getReinsLiabBase());
		dbManager.setDouble(23, prpCreinscededReinsInDto.getPmlRate());
		dbManager.setDouble(24, prpCreinscededReinsInDto.getPmlAmount());
		dbManager.setString(25, prpCreinscededReinsInDto.getNetFlag());
		dbManager.setDouble(26, prpCreinscededReinsInDto.getCommOfferedLine());
		dbManager.setDouble(27, prpCreinscededReinsInDto.getCommSignedLine());
		dbManager.setDouble(28, prpCreinscededReinsInDto.getBrokerAgeRate());
		dbManager.setDouble(29, prpCreinscededReinsInDto.getTaxRate());
		dbManager.setDouble(30, prpCreinscededReinsInDto.getOthRate());
		dbManager.setDouble(31, prpCreinscededReinsInDto.getDrawingRate());
		dbManager.setDouble(32, prpCreinscededReinsInDto.getInterestRate());
		dbManager.setLong(33, prpCreinscededReinsInDto.getReturnCycle());
		dbManager.setDouble(34, prpCreinscededReinsInDto.getCosumClaim());
		dbManager.setString(35, prpCreinscededReinsInDto.getTransferFlag());
		dbManager.setString(36, prpCreinscededReinsInDto.getDicdesc());
		dbManager.setString(37, prpCreinscededReinsInDto.getFlag());
		dbManager.setDouble(38, prpCreinscededReinsInDto.getTax());
		dbManager.setDouble(39, prpCreinscededReinsInDto.getCommission());
		dbManager.setDouble(40, prpCreinscededReinsInDto.getBalance());
		dbManager.setString(41, prpCreinscededReinsInDto.getDeductibleText());
		dbManager.setDouble(42, prpCreinscededReinsInDto.getManageRate());
		dbManager.setDouble(43, prpCreinscededReinsInDto.getManageCharge());
		dbManager.setString(44, prpCreinscededReinsInDto.getClauses());
		dbManager.setString(45, prpCreinscededReinsInDto.getTaxFlag());
		dbManager.setDouble(46, prpCreinscededReinsInDto.getBrokeRage());
		dbManager.setDouble(47, prpCreinscededReinsInDto.getBrokeRageTaxFee());
		dbManager.setDouble(48, prpCreinscededReinsInDto.getBrokeRageTaxFeeWH());
		dbManager.setDouble(49, prpCreinscededReinsInDto.getBrokeRageTaxFeeES());

			// Each call to addBatch queues the values just bound as one row. For example, a
			// collection of three DTOs queues three rows that are all sent by the single batch
			// call below.
			dbManager.addBatch();
		
		}
		// The batch runs once, after the loop, so no row from the collection reaches the database
		// until every element has been bound and queued.
		dbManager.executePreparedUpdateBatch();
		
		return;
	}

	/**  
	 * 根据关键字删除记录  
	 * @param policyNo  
	 */
	public void delete(String policyNo) throws Exception {
		// Built only when debug output is on, to show the key value inline in the logged
		// statement.
		StringBuffer strBufLog = null;
		
		StringBuffer sql = new StringBuffer(100);
		// The trailing space lets the WHERE clause be appended directly, both in the log text and
		// in the executed SQL.
		sql.append("DELETE FROM PrpCreinscededReinsIn ");
		
		//判断是否输出Debug信息
		if (logger.isDebugEnabled()) {
			// The logged form quotes policyNo inline. For a key of P001 it reads DELETE FROM
			// PrpCreinscededReinsIn WHERE PolicyNo='P001'.
			strBufLog = new StringBuffer(sql.length() * 4);
			strBufLog.append(sql.toString());
			strBufLog.append("WHERE ");
			strBufLog.append("PolicyNo=").append("'").append(policyNo).append("'");
			
			logger.debug(strBufLog.toString());
		}
		
		// WHERE is added only after the debug branch has copied the bare DELETE text, so the
		// logged and executed statements each carry exactly one WHERE clause.
		sql.append("WHERE ");
		
		// Every row whose PolicyNo equals the argument is removed; the affected count is not
		// returned, so a key that matches nothing completes without any signal.
		sql.append("PolicyNo = ?");

		dbManager.prepareStatement(sql.toString());
		
		// policyNo is bound as a parameter and is never put into the executed SQL text.
		dbManager.setString(1, policyNo);
		
		// The statement runs immediately; this method does not commit or roll back anything
		// itself.
		dbManager.executePreparedUpdate();
		
		return;
	}

	/**  
	 * 根据关键字更新记录  
	 * @param prpCreinscededReinsInDto 要更新的值  
	 */
	public void update(PrpCreinscededReinsInDto prpCreinscededReinsInDto) throws Exception {
		// Holds a readable copy of the UPDATE with values inline, built only when debug output is
		// on.
		StringBuffer strBufLog = null;
		
		StringBuffer sql = new StringBuffer(200);
		// PolicyNo is left out of the SET list because it is the key used in the WHERE clause;
		// this method can therefore never change a row's PolicyNo.
		sql.append("UPDATE PrpCreinscededReinsIn SET ");
		
		// The 48 SET columns take placeholders 1 to 48 in this order, and the key takes the 49th
		// at the end.
		sql.append("RiskCode = ?, ");
		sql.append("OutPolicyNo = ?, ");
		sql.append("OriStartDate = ?, ");
		sql.append("OriEndDate = ?, ");
		sql.append("OutReinsCode = ?, ");
		sql.append("OutShareRate = ?, ");
		sql.append("OutLinkerName = ?, ");
		sql.append("ReinsCededType = ?, ");
		sql.append("OriOutReinsCode = ?, ");
		sql.append("BrokerCode = ?, ");
		sql.append("ChiefReinsCode = ?, ");
		sql.append("CreditFlag = ?, ");
		sql.append("ExchangeFlag = ?, ");
		sql.append("ExlFlag = ?, ");
		sql.append("ReinsMode = ?, ");
		sql.append("OfferedLine = ?, ");
		sql.append("SignedLine = ?, ");
		sql.append("OriCurrency = ?, ");
		sql.append("OriAmount = ?, ");
		sql.append("OriPremium = ?, ");
		sql.append("ReinsLiabBase = ?, ");
		sql.append("PmlRate = ?, ");
		sql.append("PmlAmount = ?, ");
		sql.append("NetFlag = ?, ");
		sql.append("CommOfferedLine = ?, ");
		sql.append("CommSignedLine = ?, ");
		sql.append("BrokerAgeRate = ?, ");
		sql.append("TaxRate = ?, ");
		sql.append("OthRate = ?, ");
		sql.append("DrawingRate = ?, ");
		sql.append("InterestRate = ?, ");
		sql.append("ReturnCycle = ?, ");
		sql.append("CosumClaim = ?, ");
		sql.append("TransferFlag = ?, ");
		sql.append("Dicdesc = ?, ");
		sql.append("Flag = ?, ");
		sql.append("Tax = ?, ");
		sql.append("Commission = ?, ");
		sql.append("Balance = ?, ");
		sql.append("DeductibleText = ?, ");
		sql.append("managerate = ?, ");
		sql.append("managecharge = ?, ");
		sql.append("Clauses = ?, ");
		
		sql.append("TAXFLAG =?, ");
		sql.append("BROKERAGE =?, ");
		sql.append("BROKERAGETAXFEE=?, ");
		sql.append("BROKERAGETAXFEEWH=?, ");
		// The last SET item has no trailing comma, because WHERE follows directly after it.
		sql.append("BROKERAGETAXFEEES=? ");
		
		//判断是否输出Debug信息
		if (logger.isDebugEnabled()) {
			// The log text is built separately from the SQL, with each value quoted or bare as in
			// insert. It is only written to the log.
			strBufLog = new StringBuffer(sql.length() * 4);
			strBufLog.append("UPDATE PrpCreinscededReinsIn SET ");
			
			strBufLog.append("RiskCode = ").append("'" + prpCreinscededReinsInDto.getRiskCode() + "'").append(", ");
			strBufLog.append("OutPolicyNo = ").append("'" + prpCreinscededReinsInDto.getOutPolicyNo() + "'").append(", ");
			strBufLog.append("OriStartDate = ").append("'" + prpCreinscededReinsInDto.getOriStartDate() + "'").append(", ");
			strBufLog.append("OriEndDate = ").append("'" + prpCreinscededReinsInDto.getOriEndDate() + "'").append(", ");
			strBufLog.append("OutReinsCode = ").append("'" + prpCreinscededReinsInDto.getOutReinsCode() + "'").append(", ");
			strBufLog.append("OutShareRate = ").append(prpCreinscededReinsInDto.getOutShareRate()).append(", ");
			strBufLog.append("OutLinkerName = ").append("'" + prpCreinscededReinsInDto.getOutLinkerName() + "'").append(", ");
			strBufLog.append("ReinsCededType = ").append("'" + prpCreinscededReinsInDto.getReinsCededType() + "'").append(", ");
			strBufLog.append("OriOutReinsCode = ").append("'" + prpCreinscededReinsInDto.getOriOutReinsCode() + "'").append(", ");
			strBufLog.append("BrokerCode = ").append("'" + prpCreinscededReinsInDto.getBrokerCode() + "'").append(", ");
			strBufLog.append("ChiefReinsCode = ").append("'" + prpCreinscededReinsInDto.getChiefReinsCode() + "'").append(", ");
			strBufLog.append("CreditFlag = ").append("'" + prpCreinscededReinsInDto.getCreditFlag() + "'").append(", ");
			strBufLog.append("ExchangeFlag = ").append("'" + prpCreinscededReinsInDto.getExchangeFlag() + "'").append(", ");
			strBufLog.append("ExlFlag = ").append("'" + prpCreinscededReinsInDto.getExlFlag() + "'").append(", ");
			strBufLog.append("ReinsMode = ").append("'" + prpCreinscededReinsInDto.getReinsMode() + "'").append(", ");
			strBufLog.append("OfferedLine = ").append(prpCreinscededReinsInDto.getOfferedLine()).append(", ");
			strBufLog.append("SignedLine = ").append(prpCreinscededReinsInDto.getSignedLine()).append(", ");
			strBufLog.append("OriCurrency = ").append("'" + prpCreinscededReinsInDto.getOriCurrency() + "'").append(", ");
			strBufLog.append("OriAmount = ").append(prpCreinscededReinsInDto.getOriAmount()).append(", ");
			strBufLog.append("OriPremium = ").append(prpCreinscededReinsInDto.getOriPremium()).append(", ");
			strBufLog.append("ReinsLiabBase = ").append("'" + prpCreinscededReinsInDto.getReinsLiabBase() + "'").append(", ");
			strBufLog.append("PmlRate = ").append(prpCreinscededReinsInDto.getPmlRate()).append(", ");
			strBufLog.append("PmlAmount = ").append(prpCreinscededReinsInDto.getPmlAmount()).append(", ");
			strBufLog.append("NetFlag = ").append("'" + prpCreinscededReinsInDto.getNetFlag() + "'").append(", ");
			strBufLog.append("CommOfferedLine = ").append(prpCreinscededReinsInDto.getCommOfferedLine()).append(", ");
			strBufLog.append("CommSignedLine = ").append(prpCreinscededReinsInDto.getCommSignedLine()).append(", ");
			strBufLog.append("BrokerAgeRate = ").append(prpCreinscededReinsInDto.getBrokerAgeRate()).append(", ");
			strBufLog.append("TaxRate = ").append(prpCreinscededReinsInDto.getTaxRate()).append(", ");
			strBufLog.append("OthRate = ").append(prpCreinscededReinsInDto.getOthRate()).append(", ");
			strBufLog.append("DrawingRate = ").append(prpCreinscededReinsInDto.getDrawingRate()).append(", ");
			strBufLog.append("InterestRate = ").append(prpCreinscededReinsInDto.getInterestRate()).append(", ");
			strBufLog.append("ReturnCycle = ").append(prpCreinscededReinsInDto.getReturnCycle()).append(", ");
			strBufLog.append("CosumClaim = ").append(prpCreinscededReinsInDto.getCosumClaim()).append(", ");
			strBufLog.append("TransferFlag = ").append("'" + prpCreinscededReinsInDto.getTransferFlag() + "'").append(", ");
			strBufLog.append("Dicdesc = ").append("'" + prpCreinscededReinsInDto.getDicdesc() + "'").append(", ");
			strBufLog.append("Flag = ").append("'" + prpCreinscededReinsInDto.getFlag() + "'").append(", ");
			strBufLog.append("Tax = ").append(prpCreinscededReinsInDto.getTax()).append(", ");
			strBufLog.append("Commission = ").append(prpCreinscededReinsInDto.getCommission()).append(", ");
			strBufLog.append("Balance = ").append(prpCreinscededReinsInDto.getBalance()).append(", ");
			strBufLog.append("DeductibleText = ").append("'" + prpCreinscededReinsInDto.getDeductibleText() + "'").append(", ");
			strBufLog.append("Clauses = ").append("'" + prpCreinscededReinsInDto.getClauses() + "'").append(" ");
			
			strBufLog.append("WHERE ");
			// The key is logged as a quoted literal after WHERE, the same form that delete and
			// findByPrimaryKey use.
			strBufLog.append("PolicyNo=").append("'").append(prpCreinscededReinsInDto.getPolicyNo()).append("'");
			
			logger.debug(strBufLog.toString());
		}
		
		// WHERE goes onto the executed SQL only after logging, so the placeholder form and the
		// literal form stay separate.
		sql.append("WHERE ");
		
		sql.append("PolicyNo = ?");

		dbManager.prepareStatement(sql.toString());
		
		// Binding starts at RiskCode with index 1, one lower than insert, because PolicyNo has
		// moved to the end; each index here is the insert index minus one.
		dbManager.setString(1, prpCreinscededReinsInDto.getRiskCode());
		dbManager.setString(2, prpCreinscededReinsInDto.getOutPolicyNo());
		dbManager.setDateTime(3, prpCreinscededReinsInDto.getOriStartDate());
		dbManager.setDateTime(4, prpCreinscededReinsInDto.getOriEndDate());
		dbManager.setString(5, prpCreinscededReinsInDto.getOutReinsCode());
		dbManager.setDouble(6, prpCreinscededReinsInDto.getOutShareRate());
		dbManager.setString(7, prpCreinscededReinsInDto.getOutLinkerName());
		dbManager.setString(8, prpCreinscededReinsInDto.getReinsCededType());
		dbManager.setString(9, prpCreinscededReinsInDto.getOriOutReinsCode());
		dbManager.setString(10, prpCreinscededReinsInDto.getBrokerCode());
		dbManager.setString(11, prpCreinscededReinsInDto.getChiefReinsCode());
		dbManager.setString(12, prpCreinscededReinsInDto.getCreditFlag());
		dbManager.setString(13, prpCreinscededReinsInDto.getExchangeFlag());
		dbManager.setString(14, prpCreinscededReinsInDto.getExlFlag());
		dbManager.setString(15, prpCreinscededReinsInDto.getReinsMode());
		dbManager.setDouble(16, prpCreinscededReinsInDto.getOfferedLine());
		dbManager.setDouble(17, prpCreinscededReinsInDto.getSignedLine());
		dbManager.setString(18, prpCreinscededReinsInDto.getOriCurrency());
		dbManager.setDouble(19, prpCreinscededReinsInDto.getOriAmount());
		dbManager.setDouble(20, prpCreinscededReinsInDto.getOriPremium());
		dbManager.setString(21, prpCreinscededReinsInDto.getReinsLiabBase());
		dbManager.setDouble(22, prpCreinscededReinsInDto.getPmlRate());
		dbManager.setDouble(23, prpCreinscededReinsInDto.getPmlAmount());
		dbManager.setString(24, prpCreinscededReinsInDto.getNetFlag());
		dbManager.setDouble(25, prpCreinscededReinsInDto.getCommOfferedLine());
		dbManager.setDouble(26, prpCreinscededReinsInDto.getCommSignedLine());
		dbManager.setDouble(27, prpCreinscededReinsInDto.getBrokerAgeRate());
		dbManager.setDouble(28, prpCreinscededReinsInDto.getTaxRate());
		dbManager.setDouble(29, prpCreinscededReinsInDto.getOthRate());
		dbManager.setDouble(30, prpCreinscededReinsInDto.getDrawingRate());
		dbManager.setDouble(31, prpCreinscededReinsInDto.getInterestRate());
		dbManager.setLong(32, prpCreinscededReinsInDto.getReturnCycle());
		dbManager.setDouble(33, prpCreinscededReinsInDto.getCosumClaim());
		dbManager.setString(34, prpCreinscededReinsInDto.getTransferFlag());
		dbManager.setString(35, prpCreinscededReinsInDto.getDicdesc());
		dbManager.setString(36, prpCreinscededReinsInDto.getFlag());
		dbManager.setDouble(37, prpCreinscededReinsInDto.getTax());
		dbManager.setDouble(38, prpCreinscededReinsInDto.getCommission());
		dbManager.setDouble(39, prpCreinscededReinsInDto.getBalance());
		dbManager.setString(40, prpCreinscededReinsInDto.getDeductibleText());
		dbManager.setDouble(41, prpCreinscededReinsInDto.getManageRate());
		dbManager.setDouble(42, prpCreinscededReinsInDto.getManageCharge());
		dbManager.setString(43, prpCreinscededReinsInDto.getClauses());
		dbManager.setString(44, prpCreinscededReinsInDto.getTaxFlag());
		dbManager.setDouble(45, prpCreinscededReinsInDto.getBrokeRage());
		dbManager.setDouble(46, prpCreinscededReinsInDto.getBrokeRageTaxFee());
		dbManager.setDouble(47, prpCreinscededReinsInDto.getBrokeRageTaxFeeWH());
		dbManager.setDouble(48, prpCreinscededReinsInDto.getBrokeRageTaxFeeES());
		// The key is bound last, at position 49, to fill the placeholder in WHERE PolicyNo = ?. If
		// no row has this PolicyNo, the update changes nothing.
		dbManager.setString(49, prpCreinscededReinsInDto.getPolicyNo());
		
		// Every SET column is overwritten with the DTO's current values, so fields the caller left
		// unset are written with whatever their getters return.
		dbManager.executePreparedUpdate();
		
		return;
	}

	/**  
	 * 根据关键字查询记录  
	 * @param policyNo  
	 * @return PrpCreinscededReinsInDto  
	 */
	public PrpCreinscededReinsInDto findByPrimaryKey(String policyNo) throws Exception {
		// Built only under debug logging, to show the lookup with its key written inline.
		StringBuffer strBufLog = null;
		
		StringBuffer sql = new StringBuffer(200);
		// The selected columns follow the insert order, so result index n here matches parameter
		// index n in insert.
		sql.append("SELECT ");
		sql.append("PolicyNo,");
		sql.append("RiskCode,");
		sql.append("OutPolicyNo,");
		sql.append("OriStartDate,");
		sql.append("OriEndDate,");
		sql.append("OutReinsCode,");
		sql.append("OutShareRate,");
		sql.append("OutLinkerName,");
		sql.append("ReinsCededType,");
		sql.append("OriOutReinsCode,");
		sql.append("BrokerCode,");
		sql.append("ChiefReinsCode,");
		sql.append("CreditFlag,");
		sql.append("ExchangeFlag,");
		sql.append("ExlFlag,");
		sql.append("ReinsMode,");
		sql.append("OfferedLine,");
		sql.append("SignedLine,");
		sql.append("OriCurrency,");
		sql.append("OriAmount,");
		sql.append("OriPremium,");
		sql.append("ReinsLiabBase,");
		sql.append("PmlRate,");
		sql.append("PmlAmount,");
		sql.append("NetFlag,");
		sql.append("CommOfferedLine,");
		sql.append("CommSignedLine,");
		sql.append("BrokerAgeRate,");
		sql.append("TaxRate,");
		sql.append("OthRate,");
		sql.append("DrawingRate,");
		sql.append("InterestRate,");
		sql.append("ReturnCycle,");
		sql.append("CosumClaim,");
		sql.append("TransferFlag,");
		sql.append("Dicdesc,");
		sql.append("Flag,");
		sql.append("Tax,");
		sql.append("Commission,");
		sql.append("Balance,");
		sql.append("DeductibleText,");
		sql.append("managerate,");
		sql.append("managecharge,");
		sql.append("Clauses, ");
		sql.append("TAXFLAG, ");
		sql.append("BROKERAGE, ");
		sql.append("BROKERAGETAXFEE, ");
		sql.append("BROKERAGETAXFEEWH, ");
		sql.append("BROKERAGETAXFEEES ");
		// The FROM clause is appended before the debug branch so the log line can add a literal
		// WHERE clause to the same text.
		sql.append("FROM PrpCreinscededReinsIn ");

		//判断是否输出Debug信息
		if (logger.isDebugEnabled()) {
			strBufLog = new StringBuffer(sql.length() * 4);
			strBufLog.append(sql.toString());
			strBufLog.append("WHERE ");
			strBufLog.append("PolicyNo=").append("'").append(policyNo).append("'");
			
			logger.debug(strBufLog.toString());
		}
		
		// The executed query uses a placeholder for the key instead of the literal value shown in
		// the log.
		sql.append("WHERE ");

		sql.append("PolicyNo = ?");
		
		dbManager.prepareStatement(sql.toString());
		
		dbManager.setString(1, policyNo);
		
		// The result set is owned by this method and is closed once the single row has been read.
		ResultSet resultSet=dbManager.executePreparedQuery();

		// Stays null when no row matches, which is what callers receive for an unknown key.
		PrpCreinscededReinsInDto prpCreinscededReinsInDto = null;
    	// Only the first row is read; if several rows share the PolicyNo, the rest are ignored.
    	if (resultSet.next()) {
    		prpCreinscededReinsInDto = new PrpCreinscededReinsInDto();
    		
    		// Columns are read by position, so each index must match the SELECT list above: 1 is
    		// PolicyNo, 49 is BROKERAGETAXFEEES.
    		prpCreinscededReinsInDto.setPolicyNo(dbManager.getString(resultSet, 1));
	    	prpCreinscededReinsInDto.setRiskCode(dbManager.getString(resultSet, 2));
	    	prpCreinscededReinsInDto.setOutPolicyNo(dbManager.getString(resultSet, 3));
	    	// Dates are read through getDateTime, which takes the extra argument 13 and the column
	    	// position, here 4 for OriStartDate and 5 for OriEndDate.
	    	prpCreinscededReinsInDto.setOriStartDate(dbManager.getDateTime(resultSet, 13, 4));
	    	prpCreinscededReinsInDto.setOriEndDate(dbManager.getDateTime(resultSet, 13, 5));
	    	prpCreinscededReinsInDto.setOutReinsCode(dbManager.getString(resultSet, 6));
	    	prpCreinscededReinsInDto.setOutShareRate(dbManager.getDouble(resultSet, 7));
	    	prpCreinscededReinsInDto.setOutLinkerName(dbManager.getString(resultSet, 8));
	    	prpCreinscededReinsInDto.setReinsCededType(dbManager.getString(resultSet, 9));
	    	prpCreinscededReinsInDto.setOriOutReinsCode(dbManager.getString(resultSet, 10));
	    	prpCreinscededReinsInDto.setBrokerCode(dbManager.getString(resultSet, 11));
	    	prpCreinscededReinsInDto.setChiefReinsCode(dbManager.getString(resultSet, 12));
	    	prpCreinscededReinsInDto.setCreditFlag(dbManager.getString(resultSet, 13));
	    	prpCreinscededReinsInDto.setExchangeFlag(dbManager.getString(resultSet, 14));
	    	prpCreinscededReinsInDto.setExlFlag(dbManager.getString(resultSet, 15));
	    	prpCreinscededReinsInDto.setReinsMode(dbManager.getString(resultSet, 16));
	    	prpCreinscededReinsInDto.setOfferedLine(dbManager.getDouble(resultSet, 17));
	    	prpCreinscededReinsInDto.setSignedLine(dbManager.getDouble(resultSet, 18));
	    	prpCreinscededReinsInDto.setOriCurrency(dbManager.getString(resultSet, 19));
	    	prpCreinscededReinsInDto.setOriAmount(dbManager.getDouble(resultSet, 20));
	    	prpCreinscededReinsInDto.setOriPremium(dbManager.getDouble(resultSet, 21));
	    	prpCreinscededReinsInDto.setReinsLiabBase(dbManager.getString(resultSet, 22));
	    	prpCreinscededReinsInDto.setPmlRate(dbManager.getDouble(resultSet, 23));
	    	prpCreinscededReinsInDto.setPmlAmount(dbManager.getDouble(resultSet, 24));
	    	prpCreinscededReinsInDto.setNetFlag(dbManager.getString(resultSet, 25));
	    	prpCreinscededReinsInDto.setCommOfferedLine(dbManager.getDouble(resultSet, 26));
	    	prpCreinscededReinsInDto.setCommSignedLine(dbManager.getDouble(resultSet, 27));
	    	prpCreinscededReinsInDto.setBrokerAgeRate(dbManager.getDouble(resultSet, 28));
	    	prpCreinscededReinsInDto.setTaxRate(dbManager.getDouble(resultSet, 29));
	    	prpCreinscededReinsInDto.setOthRate(dbManager.getDouble(resultSet, 30));
	    	prpCreinscededReinsInDto.setDrawingRate(dbManager.getDouble(resultSet, 31));
	    	prpCreinscededReinsInDto.setInterestRate(dbManager.getDouble(resultSet, 32));
	    	// Column 33 is read with getLong to match the setLong used when ReturnCycle is
	    	// written.
	    	prpCreinscededReinsInDto.setReturnCycle(dbManager.getLong(resultSet, 33));
	    	prpCreinscededReinsInDto.setCosumClaim(dbManager.getDouble(resultSet, 34));
	    	prpCreinscededReinsInDto.setTransferFlag(dbManager.getString(resultSet, 35));
	    	prpCreinscededReinsInDto.setDicdesc(dbManager.getString(resultSet, 36));
	    	prpCreinscededReinsInDto.setFlag(dbManager.getString(resultSet, 37));
	    	prpCreinscededReinsInDto.setTax(dbManager.getDouble(resultSet, 38));
	    	prpCreinscededReinsInDto.setCommission(dbManager.getDouble(resultSet, 39));
	    	prpCreinscededReinsInDto.setBalance(dbManager.getDouble(resultSet, 40));
	    	prpCreinscededReinsInDto.setDeductibleText(dbManager.getString(resultSet, 41));
	    	prpCreinscededReinsInDto.setManageRate(dbManager.getDouble(resultSet, 42));
	    	prpCreinscededReinsInDto.setManageCharge(dbManager.getDouble(resultSet, 43));
	    	prpCreinscededReinsInDto.setClauses(dbManager.getString(resultSet, 44));
	    	prpCreinscededReinsInDto.setTaxFlag(dbManager.getString(resultSet, 45));
	    	prpCreinscededReinsInDto.setBrokeRage(dbManager.getDouble(resultSet, 46));
	    	prpCreinscededReinsInDto.setBrokeRageTaxFee(dbManager.getDouble(resultSet, 47));
	    	prpCreinscededReinsInDto.setBrokeRageTaxFeeWH(dbManager.getDouble(resultSet, 48));
	    	prpCreinscededReinsInDto.setBrokeRageTaxFeeES(dbManager.getDouble(resultSet, 49));
    	}
		// Closed only after every column has been copied into the DTO.
		resultSet.close();

		// Returns either a fully populated DTO or null; never a partly filled one.
		return prpCreinscededReinsInDto;
	}

	/**  
	 * 根据条件修饰查询记录，并可以对记录进行分页  
	 * @param condition  
	 * @param pageNo  
	 * @param rowsPerPage  
	 * @return Collection of PrpCreinscededReinsInDto  
	 */
	public Collection findByConditions(String condition, int pageNo, int rowsPerPage) throws Exception {
		// Counts rows read after any skip, and is used to stop once a page is full.
		int count = 0;
		
		StringBuffer sql = new StringBuffer(200);
		sql.append("SELECT ");
		sql.append("PolicyNo,");
		sql.append("RiskCode,");
		sql.append("OutPolicyNo,");
		sql.append("OriStartDate,");
		sql.append("OriEndDate,");
		sql.append("OutReinsCode,");
		sql.append("OutShareRate,");
		sql.append("OutLinkerName,");
		sql.append("ReinsCededType,");
		sql.append("OriOutReinsCode,");
		sql.append("BrokerCode,");
		sql.append("ChiefReinsCode,");
		sql.append("CreditFlag,");
		sql.append("ExchangeFlag,");
		sql.append("ExlFlag,");
		sql.append("ReinsMode,");
		sql.append("OfferedLine,");
		sql.append("SignedLine,");
		sql.append("OriCurrency,");
		sql.append("OriAmount,");
		sql.append("OriPremium,");
		sql.append("ReinsLiabBase,");
		sql.append("PmlRate,");
		sql.append("PmlAmount,");
		sql.append("NetFlag,");
		sql.append("CommOfferedLine,");
		sql.append("CommSignedLine,");
		sql.append("BrokerAgeRate,");
		sql.append("TaxRate,");
		sql.append("OthRate,");
		sql.append("DrawingRate,");
		sql.append("InterestRate,");
		sql.append("ReturnCycle,");
		sql.append("CosumClaim,");
		sql.append("TransferFlag,");
		sql.append("Dicdesc,");
		sql.append("Flag,");
		sql.append("Tax,");
		sql.append("Commission,");
		sql.append("Balance,");
		sql.append("DeductibleText,");
		sql.append("managerate,");
		sql.append("managecharge,");
		sql.append("Clauses, ");
		sql.append("TAXFLAG, ");
		sql.append("BROKERAGE, ");
		sql.append("BROKERAGETAXFEE, ");
		sql.append("BROKERAGETAXFEEWH, ");
		sql.append("BROKERAGETAXFEEES ");

		// The condition is appended verbatim after WHERE, so it must be a complete SQL predicate.
		// An empty string leaves a dangling WHERE that the database rejects.
		sql.append("FROM PrpCreinscededReinsIn WHERE ");
		// Ordering is whatever the condition text supplies, for example a trailing ORDER BY; page
		// boundaries are only stable if the caller includes one.
		sql.append(condition);

		//判断是否输出Debug信息
		if (logger.isDebugEnabled()) {
			logger.debug(sql.toString());
		}

		// Runs the text directly with no parameters, because the condition is already part of the
		// SQL string.
		ResultSet resultSet=dbManager.executeQuery(sql.toString());
		
		//若传入的页数大于1，则先定位到该页的第一条记录
		if (pageNo > 1) {
			// Skips the rows of earlier pages. With pageNo 3 and rowsPerPage 10, locate is given
			// 10 * (3 - 1) = 20, and reading starts from row 21.
			dbManager.locate(resultSet, rowsPerPage * (pageNo - 1));
		}

		// rowsPerPage is only the list's starting capacity, and 0 is allowed; a negative value
		// makes the ArrayList constructor throw IllegalArgumentException.
		Collection prpCreinscededReinsIns = new ArrayList(rowsPerPage);
		
		PrpCreinscededReinsInDto prpCreinscededReinsInDto = null;

		// Each call to next advances past one row; after locate, the first row returned belongs to
		// the requested page.
		while (resultSet.next()) {
			count++;
			
			// Paging applies only when pageNo is above 0. With rowsPerPage 10, the loop stops when
			// count reaches 11, so at most 10 DTOs are added. With pageNo 0 or below, no skip or
			// limit applies and every matching row is returned.
			if (pageNo > 0 && count > rowsPerPage) {
				break;
			}
			
        	// A new DTO is created for each row, so every element in the returned collection is a
        	// separate object.
        	prpCreinscededReinsInDto = new PrpCreinscededReinsInDto();
        	prpCreinscededReinsInDto.setPolicyNo(dbManager.getString(resultSet, 1));
        	prpCreinscededReinsInDto.setRiskCode(dbManager.getString(resultSet, 2));
        	prpCreinscededReinsInDto.setOutPolicyNo(dbManager.getString(resultSet, 3));
        	// The same getDateTime form as findByPrimaryKey is used, so both readers produce
        	// identical date values from a row.
        	prpCreinscededReinsInDto.setOriStartDate(dbManager.getDateTime(resultSet, 13, 4));
        	prpCreinscededReinsInDto.setOriEndDate(dbManager.getDateTime(resultSet, 13, 5));
        	prpCreinscededReinsInDto.setOutReinsCode(dbManager.getString(resultSet, 6));
        	prpCreinscededReinsInDto.setOutShareRate(dbManager.getDouble(resultSet, 7));
        	prpCreinscededReinsInDto.setOutLinkerName(dbManager.getString(resultSet, 8));
        	prpCreinscededReinsInDto.setReinsCededType(dbManager.getString(resultSet, 9));
        	prpCreinscededReinsInDto.setOriOutReinsCode(dbManager.getString(resultSet, 10));
        	prpCreinscededReinsInDto.setBrokerCode(dbManager.getString(resultSet, 11));
        	prpCreinscededReinsInDto.setChiefReinsCode(dbManager.getString(resultSet, 12));
        	prpCreinscededReinsInDto.setCreditFlag(dbManager.getString(resultSet, 13));
        	prpCreinscededReinsInDto.setExchangeFlag(dbManager.getString(resultSet, 14));
        	prpCreinscededReinsInDto.setExlFlag(dbManager.getString(resultSet, 15));
        	prpCreinscededReinsInDto.setReinsMode(dbManager.getString(resultSet, 16));
        	prpCreinscededReinsInDto.setOfferedLine(dbManager.getDouble(resultSet, 17));
        	prpCreinscededReinsInDto.setSignedLine(dbManager.getDouble(resultSet, 18));
        	prpCreinscededReinsInDto.setOriCurrency(dbManager.getString(resultSet, 19));
        	prpCreinscededReinsInDto.setOriAmount(dbManager.getDouble(resultSet, 20));
        	prpCreinscededReinsInDto.setOriPremium(dbManager.getDouble(resultSet, 21));
        	prpCreinscededReinsInDto.setReinsLiabBase(dbManager.getString(resultSet, 22));
        	prpCreinscededReinsInDto.setPmlRate(dbManager.getDouble(resultSet, 23));
        	prpCreinscededReinsInDto.setPmlAmount(dbManager.getDouble(resultSet, 24));
        	prpCreinscededReinsInDto.setNetFlag(dbManager.getString(resultSet, 25));
        	prpCreinscededReinsInDto.setCommOfferedLine(dbManager.getDouble(resultSet, 26));
        	prpCreinscededReinsInDto.setCommSignedLine(dbManager.getDouble(resultSet, 27));
        	prpCreinscededReinsInDto.setBrokerAgeRate(dbManager.getDouble(resultSet, 28));
        	prpCreinscededReinsInDto.setTaxRate(dbManager.getDouble(resultSet, 29));
        	prpCreinscededReinsInDto.setOthRate(dbManager.getDouble(resultSet, 30));
        	prpCreinscededReinsInDto.setDrawingRate(dbManager.getDouble(resultSet, 31));
        	prpCreinscededReinsInDto.setInterestRate(dbManager.getDouble(resultSet, 32));
        	prpCreinscededReinsInDto.setReturnCycle(dbManager.getLong(resultSet, 33));
        	prpCreinscededReinsInDto.setCosumClaim(dbManager.getDouble(resultSet, 34));
        	prpCreinscededReinsInDto.setTransferFlag(dbManager.getString(resultSet, 35));
        	prpCreinscededReinsInDto.setDicdesc(dbManager.getString(resultSet, 36));
        	prpCreinscededReinsInDto.setFlag(dbManager.getString(resultSet, 37));
        	prpCreinscededReinsInDto.setTax(dbManager.getDouble(resultSet, 38));
        	prpCreinscededReinsInDto.setCommission(dbManager.getDouble(resultSet, 39));
        	prpCreinscededReinsInDto.setBalance(dbManager.getDouble(resultSet, 40));
        	prpCreinscededReinsInDto.setDeductibleText(dbManager.getString(resultSet, 41));
        	prpCreinscededReinsInDto.setManageRate(dbManager.getDouble(resultSet, 42));
        	prpCreinscededReinsInDto.setManageCharge(dbManager.getDouble(resultSet, 43));
        	prpCreinscededReinsInDto.setClauses(dbManager.getString(resultSet, 44));
        	prpCreinscededReinsInDto.setTaxFlag(dbManager.getString(resultSet, 45));
        	prpCreinscededReinsInDto.setBrokeRage(dbManager.getDouble(resultSet, 46));
        	prpCreinscededReinsInDto.setBrokeRageTaxFee(dbManager.getDouble(resultSet, 47));
        	prpCreinscededReinsInDto.setBrokeRageTaxFeeWH(dbManager.getDouble(resultSet, 48));
        	prpCreinscededReinsInDto.setBrokeRageTaxFeeES(dbManager.getDouble(resultSet, 49));
			
			// Rows are added in result set order, so the list follows whatever order the condition
			// requested.
			prpCreinscededReinsIns.add(prpCreinscededReinsInDto);
		}
		
		resultSet.close();

		// An empty list, not null, is returned when nothing matches or when the page starts beyond
		// the last row.
		return prpCreinscededReinsIns;
	}

	/**  
	 * 根据条件修饰查询记录  
	 * @param condition  
	 * @return Collection of PrpCreinscededReinsInDto  
	 */
	public Collection findByConditions(String condition) throws Exception {
		// Passing 0 for both arguments turns off paging: pageNo 0 skips the locate step and
		// disables the row limit, so every matching row is returned.
		return findByConditions(condition, 0, 0);
	}

	/**  
	 * 根据条件删除记录  
	 * @param condition  
	 * @return int  
	 */
	public int deleteByConditions(String condition) throws Exception {
		// The condition is appended verbatim after WHERE, so it must be a complete predicate; an
		// empty string leaves WHERE with nothing after it.
		StringBuffer sql = new StringBuffer(100);
		sql.append("DELETE FROM PrpCreinscededReinsIn WHERE ");
		sql.append(condition);
		
		//判断是否输出Debug信息
		if (logger.isDebugEnabled()) {
			logger.debug(sql.toString());
		}
		
		// Returns the count reported by executeUpdate, which is the number of rows the predicate
		// removed; 0 means nothing matched.
		int count = dbManager.executeUpdate(sql.toString());

		return count;
	}

	/**  
	 * 根据条件修饰查询记录数量  
	 * @param condition  
	 * @return int  
	 */
	public int getCount(String condition) throws Exception {
		// Starts at -1, but the value read from the count(*) row always replaces it before it is
		// returned.
		int count = -1;
		
		StringBuffer sql = new StringBuffer(100);
		sql.append("SELECT count(*) FROM PrpCreinscededReinsIn WHERE ");
		sql.append(condition);
		
		//判断是否输出Debug信息
		if (logger.isDebugEnabled()) {
			logger.debug(sql.toString());
		}
		// count(*) with no GROUP BY yields exactly one row, even when no rows match, in which case
		// it holds 0.
		ResultSet resultSet=dbManager.executeQuery(sql.toString());
		
		// The result of next is not checked, because the aggregate query always produces that one
		// row.
		resultSet.next();
		// Reads the single count column; for example, five matching rows return 5.
		count = dbManager.getInt(resultSet, 1);
		
		resultSet.close();
		
		return count;
	}

	


}
