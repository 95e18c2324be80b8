/*
 * Moves rows of the PrpPdangerUnit table to and from PrpPdangerUnitDto objects through the
 * DBManager given to the constructor, which every method uses to prepare, bind, run and read its
 * statements. Writes go through insert, the batched insertAll, update and the two delete forms;
 * reads go through findByPrimaryKey, the paged findByConditions overloads, findByConditionsForShow
 * with its three looked-up names, and getCount. A row is addressed by the pair EndorseNo and
 * DangerNo, the only columns in every key-based WHERE clause. Values are matched purely by
 * position, so each column list, its placeholders and the numbered setter or getter calls must
 * stay in the same order. When debug logging is on, most methods first log a readable SQL text
 * with the values written in.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.PrpPdangerUnitDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class DBPrpPdangerUnitBase {
  /**
   * Shared by every method for all database work. The prepare, set and execute calls carry no
   * statement handle, so the manager keeps the current statement between them; within one method
   * those calls must run in sequence with no other statement prepared on the same manager in
   * between. Starts as null and is set only by the constructor, so a null manager fails on the
   * first call. It is protected, so subclasses reach the same manager.
   */
  protected DBManager dbManager = null;
  /**
   * Static, so one logger serves all instances; each method asks isDebugEnabled before building
   * its debug text, so that string work is skipped entirely when debug output is off.
   */
  private static Logger logger = Logger.getLogger(DBPrpPdangerUnitBase.class);
	/**
	 * Only stores the manager; nothing in this class ever opens, commits or closes it, so the
	 * connection and transaction stay under the caller's control for as long as this object is
	 * used.
	 */
	public DBPrpPdangerUnitBase(DBManager dbManager) {
		this.dbManager = dbManager;
	}

	/**
	 * @param prpPdangerUnitDto PrpPdangerUnitDto
	 */
	public void insert(PrpPdangerUnitDto prpPdangerUnitDto) throws Exception {
		// Writes one row in a single prepared statement: the 60-name column list is built first,
		// then 60 placeholders, then values bound by index 1 to 60 in list order. Unlike insertAll
		// it names neither UnitAmount nor othvalue1, so those two columns get whatever the table
		// gives rows that omit them. The buffer starts at 200 characters and grows as needed, so
		// the starting size only affects copying, not the result.
		StringBuffer insertSql = new StringBuffer(200);
		insertSql.append("INSERT INTO PrpPdangerUnit (");
		insertSql.append("EndorseNo,");
		insertSql.append("PolicyNo,");
		insertSql.append("RiskCode,");
		// DangerNo is the second half of the row key used by delete, update and findByPrimaryKey,
		// and is bound with setInt at index 4 below.
		insertSql.append("DangerNo,");
		insertSql.append("DangerDesc,");
		insertSql.append("AddressName,");
		insertSql.append("RiskLevel,");
		insertSql.append("RiskLevelDesc,");
		insertSql.append("RiskClass,");
		insertSql.append("RiskClassDesc,");
		insertSql.append("Business,");
		insertSql.append("BusinessDesc,");
		insertSql.append("ItemKind,");
		insertSql.append("ItemKindDesc,");
		insertSql.append("Currency,");
		insertSql.append("Amount,");
		insertSql.append("Premium,");
		insertSql.append("DisFee,");
		insertSql.append("ChgAmount,");
		insertSql.append("ChgPremium,");
		insertSql.append("ChgDisFee,");
		// From Amount to DangerShare the columns take doubles at indexes 16 to 22, so their order
		// here must match the setDouble calls below one for one.
		insertSql.append("DangerShare,");
		insertSql.append("RetCurrency,");
		insertSql.append("RetentionValue,");
		insertSql.append("SpeCurrency,");
		insertSql.append("SpeRate,");
		insertSql.append("SpeValue,");
		insertSql.append("GroupFlag,");
		insertSql.append("EndorseTimes,");
		insertSql.append("ReinsureFlag,");
		insertSql.append("ReMarks,");
		insertSql.append("Flag,");
		insertSql.append("CoinsFlag,");
		insertSql.append("ShareHolderFlag,");
		// From here the separator becomes a comma and a space; the extra space changes nothing in
		// the SQL, only the commas matter.
		insertSql.append("BusinessFlag, ");
		insertSql.append("limitamount, ");
		insertSql.append("chglimitamount, ");
		insertSql.append("quantity, ");
		insertSql.append("chgquantity, ");
		insertSql.append("rationtype, ");
		insertSql.append("ZHflag, ");
		insertSql.append("dumRiskCode, ");
		insertSql.append("unitDangerFlag, ");
		insertSql.append("acceptanceFlag, ");
		insertSql.append("retentionRate, ");
		insertSql.append("retentionRateFlag, ");
		insertSql.append("businessnature,");		
		insertSql.append("policybiztype,");		
		insertSql.append("policytype,");		
		insertSql.append("businesstype1,");		
		insertSql.append("businesstype,");		
		insertSql.append("othflag,");		
		insertSql.append("businessprovince,");		
		insertSql.append("businesstown,");		
		insertSql.append("businesscounty,");		
		insertSql.append("businessareaname,");		
		insertSql.append("sumNoTaxPremium,");
		insertSql.append("sumtaxfee,");
		insertSql.append("chgNoTaxPremium,");	
		// The last column carries no comma so the closing parenthesis can follow; adding a column
		// after it means putting a comma on this entry and adding a matching placeholder and bind
		// call.
		insertSql.append("chgtaxfee ");	
		insertSql.append(") ");

		// Built before the VALUES clause is appended, so it copies just the column list and then
		// writes values in directly for reading in the log. It is never executed. The starting
		// capacity of four times the column list only leaves room for the values; StringBuffer
		// grows past it if needed.
		if (logger.isDebugEnabled()) {
			StringBuffer debugSql = new StringBuffer(insertSql.length() * 4);
			debugSql.append(insertSql.toString());
			debugSql.append("VALUES(");
			// Text values are wrapped in single quotes and numbers are written bare. A null getter
			// result shows up as the word null, because StringBuffer.append turns a null String
			// into those four characters.
			debugSql.append("'").append(prpPdangerUnitDto.getEndorseNo()).append("',");  
			debugSql.append("'").append(prpPdangerUnitDto.getPolicyNo()).append("',");   
			debugSql.append("'").append(prpPdangerUnitDto.getRiskCode()).append("',");  
			debugSql.append("").append(prpPdangerUnitDto.getDangerNo()).append(",");  
			debugSql.append("'").append(prpPdangerUnitDto.getDangerDesc()).append("',"); 
			debugSql.append("'").append(prpPdangerUnitDto.getAddressName()).append("',");
			debugSql.append("'").append(prpPdangerUnitDto.getRiskLevel()).append("',");        
			debugSql.append("'").append(prpPdangerUnitDto.getRiskLevelDesc()).append("',");   
			debugSql.append("'").append(prpPdangerUnitDto.getRiskClass()).append("',"); 
			debugSql.append("'").append(prpPdangerUnitDto.getRiskClassDesc()).append("',");  
			debugSql.append("'").append(prpPdangerUnitDto.getBusiness()).append("',");           
			debugSql.append("'").append(prpPdangerUnitDto.getBusinessDesc()).append("',");    
			debugSql.append("'").append(prpPdangerUnitDto.getItemKind()).append("',");           
			debugSql.append("'").append(prpPdangerUnitDto.getItemKindDesc()).append("',");   
			debugSql.append("'").append(prpPdangerUnitDto.getCurrency()).append("',");           
			debugSql.append("").append(prpPdangerUnitDto.getAmount()).append(",");           
			debugSql.append("").append(prpPdangerUnitDto.getPremium()).append(",");        
			debugSql.append("").append(prpPdangerUnitDto.getDisFee()).append(",");           
			debugSql.append("").append(prpPdangerUnitDto.getChgAmount()).append(",");        
			debugSql.append("").append(prpPdangerUnitDto.getChgPremium()).append(","); 
			debugSql.append("").append(prpPdangerUnitDto.getChgDisFee()).append(",");        
			debugSql.append("").append(prpPdangerUnitDto.getDangerShare()).append(",");        
			debugSql.append("'").append(prpPdangerUnitDto.getRetCurrency()).append("',"); 
			debugSql.append("").append(prpPdangerUnitDto.getRetentionValue()).append(",");        
			debugSql.append("'").append(prpPdangerUnitDto.getSpeCurrency()).append("',");          
			debugSql.append("").append(prpPdangerUnitDto.getSpeRate()).append(",");
			debugSql.append("").append(prpPdangerUnitDto.getSpeValue()).append(",");         
			debugSql.append("'").append(prpPdangerUnitDto.getGroupFlag()).append("',");          
			debugSql.append("").append(prpPdangerUnitDto.getEndorseTimes()).append(","); 
			debugSql.append("'").append(prpPdangerUnitDto.getReinsureFlag()).append("',");       
			debugSql.append("'").append(prpPdangerUnitDto.getReMarks()).append("',");         
			debugSql.append("'").append(prpPdangerUnitDto.getFlag()).append("',");         
			debugSql.append("'").append(prpPdangerUnitDto.getCoinsFlag()).append("',"); 
			debugSql.append("'").append(prpPdangerUnitDto.getShareHolderFlag()).append("',");   
			debugSql.append("'").append(prpPdangerUnitDto.getBusinessFlag()).append("',");
			debugSql.append("'").append(prpPdangerUnitDto.getLimitAmount()).append("',"); 
			debugSql.append("'").append(prpPdangerUnitDto.getChgLimitAmount()).append("',");          
			debugSql.append("'").append(prpPdangerUnitDto.getQuantity()).append("',");
			debugSql.append("'").append(prpPdangerUnitDto.getChgQuantity()).append("',");          
			debugSql.append("'").append(prpPdangerUnitDto.getRationtype()).append("',");
			debugSql.append("'").append(prpPdangerUnitDto.getZHflag()).append("',");
			debugSql.append("'").append(prpPdangerUnitDto.getDumriskcode()).append("',");
			debugSql.append("'").append(prpPdangerUnitDto.getUnitDangerFlag()).append("',");
			debugSql.append("'").append(prpPdangerUnitDto.getAcceptanceFlag()).append("',");
			debugSql.append("'").append(prpPdangerUnitDto.getRetentionRate()).append("',");
			debugSql.append("'").append(prpPdangerUnitDto.getRetentionRateFlag()).append("',");          			
			debugSql.append("").append(prpPdangerUnitDto.getUnitDangerFlag()).append(",");
			debugSql.append("").append(prpPdangerUnitDto.getAcceptanceFlag()).append(",");          
			debugSql.append("").append(prpPdangerUnitDto.getRetentionRate()).append(",");
			debugSql.append("").append(prpPdangerUnitDto.getRetentionRateFlag()).append(")");          				
			logger.debug(debugSql.toString());

		}
		// Must have exactly as many question marks as there are names in the column list, 60 here;
		// a new column needs one more placeholder and a bind call with the next index.
		insertSql.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");

		// Preparing must come before any set call, because the set calls fill the statement the
		// manager has just prepared. Indexes start at 1 and follow the column list, so index 1 is
		// EndorseNo and index 60 is chgtaxfee.
		dbManager.prepareStatement(insertSql.toString());
		dbManager.setString(1, prpPdangerUnitDto.getEndorseNo());
		dbManager.setString(2, prpPdangerUnitDto.getPolicyNo());
		dbManager.setString(3, prpPdangerUnitDto.getRiskCode());
		// DangerNo and, at index 29, EndorseTimes are the only values bound as int; the rest are
		// strings or doubles to match the DTO getters.
		dbManager.setInt(4, prpPdangerUnitDto.getDangerNo());
		dbManager.setString(5, prpPdangerUnitDto.getDangerDesc());
		dbManager.setString(6, prpPdangerUnitDto.getAddressName());
		dbManager.setString(7, prpPdangerUnitDto.getRiskLevel());
		dbManager.setString(8, prpPdangerUnitDto.getRiskLevelDesc());
		dbManager.setString(9, prpPdangerUnitDto.getRiskClass());
		dbManager.setString(10, prpPdangerUnitDto.getRiskClassDesc());
		dbManager.setString(11, prpPdangerUnitDto.getBusiness());
		dbManager.setString(12, prpPdangerUnitDto.getBusinessDesc());
		dbManager.setString(13, prpPdangerUnitDto.getItemKind());
		dbManager.setString(14, prpPdangerUnitDto.getItemKindDesc());
		dbManager.setString(15, prpPdangerUnitDto.getCurrency());
		dbManager.setDouble(16, prpPdangerUnitDto.getAmount());
		dbManager.setDouble(17, prpPdangerUnitDto.getPremium());
		dbManager.setDouble(18, prpPdangerUnitDto.getDisFee());
		dbManager.setDouble(19, prpPdangerUnitDto.getChgAmount());
		dbManager.setDouble(20, prpPdangerUnitDto.getChgPremium());
		dbManager.setDouble(21, prpPdangerUnitDto.getChgDisFee());
		dbManager.setDouble(22, prpPdangerUnitDto.getDangerShare()); 
		dbManager.setString(23, prpPdangerUnitDto.getRetCurrency());
		dbManager.setDouble(24, prpPdangerUnitDto.getRetentionValue());
		dbManager.setString(25, prpPdangerUnitDto.getSpeCurrency());
		dbManager.setDouble(26, prpPdangerUnitDto.getSpeRate());
		dbManager.setDouble(27, prpPdangerUnitDto.getSpeValue()); 
		dbManager.setString(28, prpPdangerUnitDto.getGroupFlag());
		dbManager.setInt(29, prpPdangerUnitDto.getEndorseTimes());
		dbManager.setString(30, prpPdangerUnitDto.getReinsureFlag());
		dbManager.setString(31, prpPdangerUnitDto.getReMarks());
		dbManager.setString(32, prpPdangerUnitDto.getFlag());
		dbManager.setString(33, prpPdangerUnitDto.getCoinsFlag());
		dbManager.setString(34, prpPdangerUnitDto.getShareHolderFlag());
		dbManager.setString(35, prpPdangerUnitDto.getBusinessFlag());
		// limitamount, chglimitamount, quantity and chgquantity are bound as doubles at 36 to 39,
		// and retentionRate as a double at 45, between string flags.
		dbManager.setDouble(36, prpPdangerUnitDto.getLimitAmount());
		dbManager.setDouble(37, prpPdangerUnitDto.getChgLimitAmount());
		dbManager.setDouble(38, prpPdangerUnitDto.getQuantity());
		dbManager.setDouble(39, prpPdangerUnitDto.getChgQuantity());
		dbManager.setString(40, prpPdangerUnitDto.getRationtype());
		dbManager.setString(41, prpPdangerUnitDto.getZHflag());
		dbManager.setString(42, prpPdangerUnitDto.getDumriskcode());
		dbManager.setString(43, prpPdangerUnitDto.getUnitDangerFlag());
		dbManager.setString(44, prpPdangerUnitDto.getAcceptanceFlag());
		dbManager.setDouble(45, prpPdangerUnitDto.getRetentionRate());
		dbManager.setString(46, prpPdangerUnitDto.getRetentionRateFlag());
		dbManager.setString(47, prpPdangerUnitDto.getBusinessNature());
		dbManager.setString(48, prpPdangerUnitDto.getPolicyBizType());
		dbManager.setString(49, prpPdangerUnitDto.getPolicyType());
		dbManager.setString(50, prpPdangerUnitDto.getBusinessType1());
		dbManager.setString(51, prpPdangerUnitDto.getBusinessType());
		dbManager.setString(52, prpPdangerUnitDto.getOthFlag());
		dbManager.setString(53, prpPdangerUnitDto.getBusinessProvince());
		dbManager.setString(54, prpPdangerUnitDto.getBusinessTown());
		dbManager.setString(55, prpPdangerUnitDto.getBusinessCounty());
		dbManager.setString(56, prpPdangerUnitDto.getBusinessAreaName());
		dbManager.setDouble(57, prpPdangerUnitDto.getSumNoTaxPremium());
		dbManager.setDouble(58, prpPdangerUnitDto.getSumTaxFee());
		dbManager.setDouble(59, prpPdangerUnitDto.getChgNoTaxPremium()); 
		// Index 60 is the last placeholder; any new column goes after this with index 61 and an
		// extra question mark in the VALUES clause.
		dbManager.setDouble(60, prpPdangerUnitDto.getChgTaxFee());
		
		// Runs the single-row insert. Nothing here catches exceptions, so any failure from the
		// manager, such as a duplicate key or a type mismatch, reaches the caller unchanged.
		dbManager.executePreparedUpdate();
	}
	/**
	 * @param collection collection of PrpPdangerUnitDto
	 */
	public void insertAll(Collection collection) throws Exception {
		// Writes many rows with one prepared statement and one batch run. Its list has 62 columns,
		// adding UnitAmount at 36 and othvalue1 at 61, so from limitamount on every index is one
		// higher than in insert: limitamount is 36 there and 37 here.
		StringBuffer insertSql = new StringBuffer(200);
		insertSql.append("INSERT INTO PrpPdangerUnit (");
		insertSql.append("EndorseNo,");
		insertSql.append("PolicyNo,");
		insertSql.append("RiskCode,");
		insertSql.append("DangerNo,");
		insertSql.append("DangerDesc,");
		insertSql.append("AddressName,");
		insertSql.append("RiskLevel,");
		insertSql.append("RiskLevelDesc,");
		insertSql.append("RiskClass,");
		insertSql.append("RiskClassDesc,");
		insertSql.append("Business,");
		insertSql.append("BusinessDesc,");
		insertSql.append("ItemKind,");
		insertSql.append("ItemKindDesc,");
		insertSql.append("Currency,");
		insertSql.append("Amount,");
		insertSql.append("Premium,");
		insertSql.append("DisFee,");
		insertSql.append("ChgAmount,");
		insertSql.append("ChgPremium,");
		insertSql.append("ChgDisFee,");
		insertSql.append("DangerShare,");
		insertSql.append("RetCurrency,");
		insertSql.append("RetentionValue,");
		insertSql.append("SpeCurrency,");
		insertSql.append("SpeRate,");
		insertSql.append("SpeValue,");
		insertSql.append("GroupFlag,");
		insertSql.append("EndorseTimes,");
		insertSql.append("ReinsureFlag,");
		insertSql.append("ReMarks,");
		insertSql.append("Flag,");
		insertSql.append("CoinsFlag,");
		insertSql.append("ShareHolderFlag,");
		insertSql.append("BusinessFlag, ");
		// UnitAmount appears in this batch insert only; insert, update and the finders neither
		// write nor read it.
		insertSql.append("UnitAmount, ");
		insertSql.append("limitamount, ");
		insertSql.append("chglimitamount, ");
		insertSql.append("quantity, ");
		insertSql.append("chgquantity, ");
		insertSql.append("rationtype, ");
		insertSql.append("ZHflag, ");
		insertSql.append("dumRiskCode, ");
		insertSql.append("unitDangerFlag, ");
		insertSql.append("acceptanceFlag, ");
		insertSql.append("retentionRate, ");
		insertSql.append("retentionRateFlag, ");
		insertSql.append("businessnature,");		
		insertSql.append("policybiztype,");		
		insertSql.append("policytype,");		
		insertSql.append("businesstype1,");		
		insertSql.append("businesstype,");		
		insertSql.append("othflag,");		
		insertSql.append("businessprovince,");		
		insertSql.append("businesstown,");		
		insertSql.append("businesscounty,");		
		insertSql.append("businessareaname,");		
		insertSql.append("sumNoTaxPremium,");
		insertSql.append("sumtaxfee,");
		insertSql.append("chgNoTaxPremium,");	
		// othvalue1 sits just before chgtaxfee, which pushes chgtaxfee to index 62 in this
		// statement.
		insertSql.append("othvalue1,");
		insertSql.append("chgtaxfee ");	
		insertSql.append(") ");
		
		// 62 placeholders, one for each name in the column list above; the two counts must stay
		// equal.
		insertSql.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
		
		// Only the statement with placeholders is logged, since one text is shared by every row
		// and the values change per row.
		if (logger.isDebugEnabled()) {
			logger.debug(insertSql.toString());
		}
			// Prepared once before the loop and reused for each element, so the SQL text is parsed
			// once however many rows follow.
			dbManager.prepareStatement(insertSql.toString());
			// A null collection throws NullPointerException here. The raw iterator gives Objects,
			// and the cast below throws ClassCastException for any element that is not a
			// PrpPdangerUnitDto.
			Iterator i = collection.iterator();
			while (i.hasNext()) {			
				PrpPdangerUnitDto prpPdangerUnitDto = (PrpPdangerUnitDto) i.next();
				dbManager.setString(1, prpPdangerUnitDto.getEndorseNo());
				dbManager.setString(2, prpPdangerUnitDto.getPolicyNo());
				dbManager.setString(3, prpPdangerUnitDto.getRiskCode());
				dbManager.setInt(4, prpPdangerUnitDto.getDangerNo());
				dbManager.setString(5, prpPdangerUnitDto.getDangerDesc());
				dbManager.setString(6, prpPdangerUnitDto.getAddressName());
				dbManager.setString(7, prpPdangerUnitDto.getRiskLevel());
				dbManager.setString(8, prpPdangerUnitDto.getRiskLevelDesc());
				dbManager.setString(9, prpPdangerUnitDto.getRiskClass());
				dbManager.setString(10, prpPdangerUnitDto.getRiskClassDesc());
				dbManager.setString(11, prpPdangerUnitDto.getBusiness());
				dbManager.setString(12, prpPdangerUnitDto.getBusinessDesc());
				dbManager.setString(13, prpPdangerUnitDto.getItemKind());
				dbManager.setString(14, prpPdangerUnitDto.getItemKindDesc());
				dbManager.setString(15, prpPdangerUnitDto.getCurrency());
				dbManager.setDouble(16, prpPdangerUnitDto.getAmount());
				dbManager.setDouble(17, prpPdangerUnitDto.getPremium());
				dbManager.setDouble(18, prpPdangerUnitDto.getDisFee());
				dbManager.setDouble(19, prpPdangerUnitDto.getChgAmount());
				dbManager.setDouble(20, prpPdangerUnitDto.getChgPremium());
				dbManager.setDouble(21, prpPdangerUnitDto.getChgDisFee());
				dbManager.setDouble(22, prpPdangerUnitDto.getDangerShare());
				dbManager.setString(23, prpPdangerUnitDto.getRetCurrency());
				dbManager.setDouble(24, prpPdangerUnitDto.getRetentionValue());
				dbManager.setString(25, prpPdangerUnitDto.getSpeCurrency());
				dbManager.setDouble(26, prpPdangerUnitDto.getSpeRate());
				dbManager.setDouble(27, prpPdangerUnitDto.getSpeValue());
				dbManager.setString(28, prpPdangerUnitDto.getGroupFlag());
				dbManager.setInt(29, prpPdangerUnitDto.getEndorseTimes());
				dbManager.setString(30, prpPdangerUnitDto.getReinsureFlag());
				dbManager.setString(31, prpPdangerUnitDto.getReMarks());
				dbManager.setString(32, prpPdangerUnitDto.getFlag());
				dbManager.setString(33, prpPdangerUnitDto.getCoinsFlag());
				dbManager.setString(34, prpPdangerUnitDto.getShareHolderFlag());
				dbManager.setString(35, prpPdangerUnitDto.getBusinessFlag());
				// UnitAmount takes index 36, which is why every later index in this loop is one
				// above its counterpart in insert.
				dbManager.setDouble(36, prpPdangerUnitDto.getUnitamount());
				dbManager.setDouble(37, prpPdangerUnitDto.getLimitAmount());
				dbManager.setDouble(38, prpPdangerUnitDto.getChgLimitAmount());
				dbManager.setDouble(39, prpPdangerUnitDto.getQuantity());
				dbManager.setDouble(40, prpPdangerUnitDto.getChgQuantity());
				dbManager.setString(41, prpPdangerUnitDto.getRationtype());
				dbManager.setString(42, prpPdangerUnitDto.getZHflag());
				dbManager.setString(43, prpPdangerUnitDto.getDumriskcode());
				dbManager.setString(44, prpPdangerUnitDto.getUnitDangerFlag());
				dbManager.setString(45, prpPdangerUnitDto.getAcceptanceFlag());
				dbManager.setDouble(46, prpPdangerUnitDto.getRetentionRate());
				dbManager.setString(47, prpPdangerUnitDto.getRetentionRateFlag());
				dbManager.setString(48, prpPdangerUnitDto.getBusinessNature());
				dbManager.setString(49, prpPdangerUnitDto.getPolicyBizType());
				dbManager.setString(50, prpPdangerUnitDto.getPolicyType());
				dbManager.setString(51, prpPdangerUnitDto.getBusinessType1());
				dbManager.setString(52, prpPdangerUnitDto.getBusinessType());
				dbManager.setString(53, prpPdangerUnitDto.getOthFlag());
				dbManager.setString(54, prpPdangerUnitDto.getBusinessProvince());
				dbManager.setString(55, prpPdangerUnitDto.getBusinessTown());
				dbManager.setString(56, prpPdangerUnitDto.getBusinessCounty());
				dbManager.setString(57, prpPdangerUnitDto.getBusinessAreaName());
				dbManager.setDouble(58, prpPdangerUnitDto.getSumNoTaxPremium());
				dbManager.setDouble(59, prpPdangerUnitDto.getSumTaxFee());
				dbManager.setDouble(60, prpPdangerUnitDto.getChgNoTaxPremium());
				// othvalue1 is bound as a string, unlike the doubles around it, and must keep
				// index 61 to match its place in the column list.
				dbManager.setString(61, prpPdangerUnitDto.getOthValue1());
				dbManager.setDouble(62, prpPdangerUnitDto.getChgTaxFee());
				// Queues the current set of 62 values. Every index is set again on each pass, so
				// no value from an earlier element carries into the next queued row.
				dbManager.addBatch();
			}

		// Runs all queued rows together after the loop. With an empty collection no row was queued
		// and no set call was made before this call.
		dbManager.executePreparedUpdateBatch();
	}

	/**
	 * @param endorseNo java.lang.String
	 * @param dangerNo int
	 */
	public void delete(String endorseNo, int dangerNo) throws Exception {
		// Deletes the row or rows whose EndorseNo and DangerNo both match the arguments, using
		// placeholders so the values are bound rather than written into the SQL.
		StringBuffer deleteSql = new StringBuffer(100);
		deleteSql.append("DELETE FROM PrpPdangerUnit ");
		// The debug copy is taken before the WHERE clause is appended, then gets its own WHERE
		// with the values written in, so the log shows concrete values while the executed text
		// keeps placeholders.
		if (logger.isDebugEnabled()) {
			StringBuffer debugSql = new StringBuffer(deleteSql.length() * 4);
			debugSql.append(deleteSql.toString());
			debugSql.append("WHERE ");
			debugSql.append("EndorseNo=").append("'").append(endorseNo).append("' AND ");
			debugSql.append("DangerNo=").append("").append(dangerNo).append("");

			logger.debug(debugSql.toString());

		}
		// Appended only after the debug copy; moving these lines above the debug block would make
		// the log show the placeholder clause followed by a second WHERE.
		deleteSql.append("WHERE ");
		deleteSql.append("EndorseNo = ? And ");
		deleteSql.append("DangerNo = ?");

			dbManager.prepareStatement(deleteSql.toString());
			// Index 1 is the EndorseNo placeholder and index 2 the DangerNo placeholder, the order
			// they appear in the WHERE clause.
			dbManager.setString(1, endorseNo);
			dbManager.setInt(2, dangerNo);
			// Any count the manager may return is not used, so nothing here checks whether a row
			// matched.
			dbManager.executePreparedUpdate();
	}
	/**
	 * @param prpPdangerUnitDto PrpPdangerUnitDto
	 */
	public void update(PrpPdangerUnitDto prpPdangerUnitDto) throws Exception {
		// Rewrites every listed non-key column of the row found by EndorseNo and DangerNo. The key
		// columns appear only in the WHERE clause, so a row's key cannot be changed here; that
		// takes a delete and a new insert. UnitAmount is not in the SET list, while othvalue1 is.
		StringBuffer updateSql = new StringBuffer(200);
		updateSql.append("UPDATE PrpPdangerUnit SET ");
		updateSql.append("PolicyNo = ?, ");
		updateSql.append("RiskCode = ?, ");
		updateSql.append("DangerDesc = ?, ");
		updateSql.append("AddressName = ?, ");
		updateSql.append("RiskLevel = ?, ");
		updateSql.append("RiskLevelDesc = ?, ");
		updateSql.append("RiskClass = ?, ");
		updateSql.append("RiskClassDesc = ?, ");
		updateSql.append("Business = ?, ");
		updateSql.append("BusinessDesc = ?, ");
		updateSql.append("ItemKind = ?, ");
		updateSql.append("ItemKindDesc = ?, ");
		updateSql.append("Currency = ?, ");
		updateSql.append("Amount = ?, ");
		updateSql.append("Premium = ?, ");
		updateSql.append("DisFee = ?, ");
		updateSql.append("ChgAmount = ?, ");
		updateSql.append("ChgPremium = ?, ");
		updateSql.append("ChgDisFee = ?, ");
		updateSql.append("DangerShare = ?, ");
		updateSql.append("RetCurrency = ?, ");
		updateSql.append("RetentionValue = ?, ");
		updateSql.append("SpeCurrency = ?, ");
		updateSql.append("SpeRate = ?, ");
		updateSql.append("SpeValue = ?, ");
		updateSql.append("GroupFlag = ?, ");
		updateSql.append("EndorseTimes = ?, ");
		updateSql.append("ReinsureFlag = ?, ");
		updateSql.append("ReMarks = ?, ");
		updateSql.append("Flag = ?, ");
		updateSql.append("CoinsFlag = ?, ");
		updateSql.append("ShareHolderFlag = ?, ");
		updateSql.append("BusinessFlag = ?, ");
		updateSql.append("limitamount = ?, ");
		updateSql.append("chglimitamount = ?, ");
		updateSql.append("quantity = ?, ");
		updateSql.append("chgquantity = ?, ");
		updateSql.append("rationtype = ?, ");
		updateSql.append("ZHflag = ?, ");
		updateSql.append("dumRiskCode = ?, ");
		updateSql.append("unitDangerFlag=?, ");
		updateSql.append("acceptanceFlag = ?, ");
		updateSql.append("RetentionRate=?, ");
		updateSql.append("RetentionRateFlag = ?, ");
		updateSql.append("businessnature= ?,");		
		updateSql.append("policybiztype= ?,");		
		updateSql.append("policytype= ?,");		
		updateSql.append("businesstype1= ?,");		
		updateSql.append("businesstype= ?,");		
		updateSql.append("othflag= ?,");		
		updateSql.append("businessprovince= ?,");		
		updateSql.append("businesstown= ?,");		
		updateSql.append("businesscounty= ?,");		
		updateSql.append("businessareaname= ?,");		
		updateSql.append("sumNoTaxPremium=?,");
		updateSql.append("sumtaxfee=?,");
		updateSql.append("chgNoTaxPremium=?,");	
		// othvalue1 is set at placeholder 58 and chgtaxfee, the last SET column, at 59.
		updateSql.append("othvalue1=?,");
		updateSql.append("chgtaxfee=? ");
		
		// Builds a separate readable text from scratch instead of copying updateSql, because each
		// value has to sit inside its own SET clause rather than in one VALUES list.
		if (logger.isDebugEnabled()) {
			StringBuffer debugSql = new StringBuffer(updateSql.length() * 4);
			debugSql.append("UPDATE PrpPdangerUnit SET ");

			debugSql.append("PolicyNo = '" + prpPdangerUnitDto.getPolicyNo() + "', ");
			debugSql.append("RiskCode = '" + prpPdangerUnitDto.getRiskCode() + "', ");
			debugSql.append("DangerDesc = '" + prpPdangerUnitDto.getDangerDesc() + "', ");
			debugSql.append("AddressName = '" + prpPdangerUnitDto.getAddressName() + "', ");
			debugSql.append("RiskLevel = '" + prpPdangerUnitDto.getRiskLevel() + "', ");
			debugSql.append("RiskLevelDesc = '" + prpPdangerUnitDto.getRiskLevelDesc() + "', ");
			debugSql.append("RiskClass = '" + prpPdangerUnitDto.getRiskClass() + "', ");
			debugSql.append("RiskClassDesc = '" + prpPdangerUnitDto.getRiskClassDesc() + "', ");
			debugSql.append("Business = '" + prpPdangerUnitDto.getBusiness() + "', ");
			debugSql.append("BusinessDesc = '" + prpPdangerUnitDto.getBusinessDesc() + "', ");
			debugSql.append("ItemKind = '" + prpPdangerUnitDto.getItemKind() + "', ");
			debugSql.append("ItemKindDesc = '" + prpPdangerUnitDto.getItemKindDesc() + "', ");
			debugSql.append("Currency = '" + prpPdangerUnitDto.getCurrency() + "', ");
			debugSql.append("Amount = " + prpPdangerUnitDto.getAmount() + ", ");
			debugSql.append("Premium = " + prpPdangerUnitDto.getPremium() + ", ");
			debugSql.append("DisFee = " + prpPdangerUnitDto.getDisFee() + ", ");
			debugSql.append("ChgAmount = " + prpPdangerUnitDto.getChgAmount() + ", ");
			debugSql.append("ChgPremium = " + prpPdangerUnitDto.getChgPremium() + ", ");
			debugSql.append("ChgDisFee = " + prpPdangerUnitDto.getChgDisFee() + ", ");
			debugSql.append("DangerShare = " + prpPdangerUnitDto.getDangerShare() + ", ");
			debugSql.append("RetCurrency = '" + prpPdangerUnitDto.getRetCurrency() + "', ");
			debugSql.append("RetentionValue = " + prpPdangerUnitDto.getRetentionValue() + ", ");
			debugSql.append("SpeCurrency = '" + prpPdangerUnitDto.getSpeCurrency() + "', ");
			debugSql.append("SpeRate = " + prpPdangerUnitDto.getSpeRate() + ", ");
			debugSql.append("SpeValue = " + prpPdangerUnitDto.getSpeValue() + ", ");
			debugSql.append("GroupFlag = '" + prpPdangerUnitDto.getGroupFlag() + "', ");
			debugSql.append("EndorseTimes = " + prpPdangerUnitDto.getEndorseTimes() + ", ");
			debugSql.append("ReinsureFlag = '" + prpPdangerUnitDto.getReinsureFlag() + "', ");
			debugSql.append("ReMarks = '" + prpPdangerUnitDto.getReMarks() + "', ");
			debugSql.append("Flag = '" + prpPdangerUnitDto.getFlag() + "', ");
			debugSql.append("CoinsFlag = '" + prpPdangerUnitDto.getCoinsFlag() + "', ");
			debugSql.append("ShareHolderFlag = '" + prpPdangerUnitDto.getShareHolderFlag() + "', ");
			debugSql.append("BusinessFlag = '" + prpPdangerUnitDto.getBusinessFlag() + "', ");
			debugSql.append("limitamount = '" + prpPdangerUnitDto.getLimitAmount() + "', ");
			debugSql.append("chglimitamount = '" + prpPdangerUnitDto.getChgLimitAmount() + "', ");
			debugSql.append("quantity = '" + prpPdangerUnitDto.getQuantity() + "', ");
			debugSql.append("chgquantity = '" + prpPdangerUnitDto.getChgQuantity() + "', ");
			debugSql.append("rationtype = '" + prpPdangerUnitDto.getRationtype() + "', ");
			debugSql.append("ZHflag = '" + prpPdangerUnitDto.getZHflag() + "', ");
			debugSql.append("dumRiskCode = '" + prpPdangerUnitDto.getDumriskcode() + "', ");
			debugSql.append("unitDangerFlag = '" + prpPdangerUnitDto.getUnitDangerFlag() + "', ");
			debugSql.append("acceptanceFlag = '" + prpPdangerUnitDto.getAcceptanceFlag() + "', ");
			debugSql.append("RetentionRate = '" + prpPdangerUnitDto.getRetentionRate() + "', ");
			debugSql.append("RetentionRateFlag = '" + prpPdangerUnitDto.getRetentionRateFlag() + "',");			
			debugSql.append("sumNoTaxPremium = " + prpPdangerUnitDto.getSumNoTaxPremium() + ", ");
			debugSql.append("sumtaxfee = " + prpPdangerUnitDto.getSumTaxFee() + ", ");
			debugSql.append("chgNoTaxPremium = " + prpPdangerUnitDto.getChgNoTaxPremium() + ", ");
			debugSql.append("othvalue1 = '" + prpPdangerUnitDto.getOthValue1() + "', ");
			debugSql.append("chgtaxfee = " + prpPdangerUnitDto.getChgTaxFee() + " ");
			
			debugSql.append("WHERE ");
			debugSql.append("EndorseNo=").append("'").append(prpPdangerUnitDto.getEndorseNo()).append("' AND ");
			debugSql.append("DangerNo=").append("").append(prpPdangerUnitDto.getDangerNo()).append("");

			logger.debug(debugSql.toString());

		}

		// The WHERE clause goes after the SET list, so its two placeholders come last, at 60 and
		// 61.
		updateSql.append("WHERE ");
		updateSql.append("EndorseNo = ? And ");
		updateSql.append("DangerNo = ?");

			dbManager.prepareStatement(updateSql.toString());
			// Indexes 1 to 59 follow the SET list in order, starting with PolicyNo; a new SET
			// column must go in at its place and push every later index, including the two key
			// indexes, up by one.
			dbManager.setString(1, prpPdangerUnitDto.getPolicyNo());
			dbManager.setString(2, prpPdangerUnitDto.getRiskCode());
			dbManager.setString(3, prpPdangerUnitDto.getDangerDesc());
			dbManager.setString(4, prpPdangerUnitDto.getAddressName());
			dbManager.setString(5, prpPdangerUnitDto.getRiskLevel());
			dbManager.setString(6, prpPdangerUnitDto.getRiskLevelDesc());
			dbManager.setString(7, prpPdangerUnitDto.getRiskClass());
			dbManager.setString(8, prpPdangerUnitDto.getRiskClassDesc());
			dbManager.setString(9, prpPdangerUnitDto.getBusiness());
			dbManager.setString(10, prpPdangerUnitDto.getBusinessDesc());
			dbManager.setString(11, prpPdangerUnitDto.getItemKind());
			dbManager.setString(12, prpPdangerUnitDto.getItemKindDesc());
			dbManager.setString(13, prpPdangerUnitDto.getCurrency());
			dbManager.setDouble(14, prpPdangerUnitDto.getAmount());
			dbManager.setDouble(15, prpPdangerUnitDto.getPremium());
			dbManager.setDouble(16, prpPdangerUnitDto.getDisFee());
			dbManager.setDouble(17, prpPdangerUnitDto.getChgAmount());
			dbManager.setDouble(18, prpPdangerUnitDto.getChgPremium());
			dbManager.setDouble(19, prpPdangerUnitDto.getChgDisFee());
			dbManager.setDouble(20, prpPdangerUnitDto.getDangerShare());
			dbManager.setString(21, prpPdangerUnitDto.getRetCurrency());
			dbManager.setDouble(22, prpPdangerUnitDto.getRetentionValue());
			dbManager.setString(23, prpPdangerUnitDto.getSpeCurrency());
			dbManager.setDouble(24, prpPdangerUnitDto.getSpeRate());
			dbManager.setDouble(25, prpPdangerUnitDto.getSpeValue());
			dbManager.setString(26, prpPdangerUnitDto.getGroupFlag());
			dbManager.setInt(27, prpPdangerUnitDto.getEndorseTimes());
			dbManager.setString(28, prpPdangerUnitDto.getReinsureFlag());
			dbManager.setString(29, prpPdangerUnitDto.getReMarks());
			dbManager.setString(30, prpPdangerUnitDto.getFlag());
			dbManager.setString(31, prpPdangerUnitDto.getCoinsFlag());
			dbManager.setString(32, prpPdangerUnitDto.getShareHolderFlag());
			dbManager.setString(33, prpPdangerUnitDto.getBusinessFlag());
			dbManager.setDouble(34, prpPdangerUnitDto.getLimitAmount());
			dbManager.setDouble(35, prpPdangerUnitDto.getChgLimitAmount());
			dbManager.setDouble(36, prpPdangerUnitDto.getQuantity());
			dbManager.setDouble(37, prpPdangerUnitDto.getChgQuantity());
			dbManager.setString(38, prpPdangerUnitDto.getRationtype());
			dbManager.setString(39, prpPdangerUnitDto.getZHflag());
			dbManager.setString(40, prpPdangerUnitDto.getDumriskcode());
			dbManager.setString(41, prpPdangerUnitDto.getUnitDangerFlag());
			dbManager.setString(42, prpPdangerUnitDto.getAcceptanceFlag());
			dbManager.setDouble(43, prpPdangerUnitDto.getRetentionRate());
			dbManager.setString(44, prpPdangerUnitDto.getRetentionRateFlag());
			dbManager.setString(45, prpPdangerUnitDto.getBusinessNature());
			dbManager.setString(46, prpPdangerUnitDto.getPolicyBizType());
			dbManager.setString(47, prpPdangerUnitDto.getPolicyType());
			dbManager.setString(48, prpPdangerUnitDto.getBusinessType1());
			dbManager.setString(49, prpPdangerUnitDto.getBusinessType());
			dbManager.setString(50, prpPdangerUnitDto.getOthFlag());
			dbManager.setString(51, prpPdangerUnitDto.getBusinessProvince());
			dbManager.setString(52, prpPdangerUnitDto.getBusinessTown());
			dbManager.setString(53, prpPdangerUnitDto.getBusinessCounty());
			dbManager.setString(54, prpPdangerUnitDto.getBusinessAreaName());
			dbManager.setDouble(55, prpPdangerUnitDto.getSumNoTaxPremium());
			dbManager.setDouble(56, prpPdangerUnitDto.getSumTaxFee());
			dbManager.setDouble(57, prpPdangerUnitDto.getChgNoTaxPremium());
			dbManager.setString(58, prpPdangerUnitDto.getOthValue1());
			dbManager.setDouble(59, prpPdangerUnitDto.getChgTaxFee());
			// The key values are bound last because their placeholders follow all 59 SET
			// placeholders: EndorseNo at 60 and DangerNo at 61.
			dbManager.setString(60, prpPdangerUnitDto.getEndorseNo());
			dbManager.setInt(61, prpPdangerUnitDto.getDangerNo());
			// Any count the manager may return is not used, so nothing here checks whether a row
			// matched the key.
			dbManager.executePreparedUpdate();
	}
	/**
	 * @param endorseNo java.lang.String
	 * @param dangerNo int
	 */
	public PrpPdangerUnitDto findByPrimaryKey(String endorseNo, int dangerNo) throws Exception {
		// Reads the row matching EndorseNo and DangerNo into a new DTO, or returns null when none
		// matches. The select list has 61 columns in a fixed order, and the getter indexes below
		// depend on that order.
		StringBuffer selectSql = new StringBuffer(200);
		selectSql.append("SELECT ");
		selectSql.append("EndorseNo,");
		selectSql.append("PolicyNo,");
		selectSql.append("RiskCode,");
		selectSql.append("DangerNo,");
		selectSql.append("DangerDesc,");
		selectSql.append("AddressName,");
		selectSql.append("RiskLevel,");
		selectSql.append("RiskLevelDesc,");
		selectSql.append("RiskClass,");
		selectSql.append("RiskClassDesc,");
		selectSql.append("Business,");
		selectSql.append("BusinessDesc,");
		selectSql.append("ItemKind,");
		selectSql.append("ItemKindDesc,");
		selectSql.append("Currency,");
		selectSql.append("Amount,");
		selectSql.append("Premium,");
		selectSql.append("DisFee,");
		selectSql.append("ChgAmount,");
		selectSql.append("ChgPremium,");
		selectSql.append("ChgDisFee,");
		selectSql.append("DangerShare,");
		selectSql.append("RetCurrency,");
		selectSql.append("RetentionValue,");
		selectSql.append("SpeCurrency,");
		selectSql.append("SpeRate,");
		selectSql.append("SpeValue,");
		selectSql.append("GroupFlag,");
		selectSql.append("EndorseTimes,");
		selectSql.append("ReinsureFlag,");
		selectSql.append("ReMarks,");
		selectSql.append("Flag,");
		selectSql.append("CoinsFlag,");
		selectSql.append("ShareHolderFlag,");
		selectSql.append("BusinessFlag, ");
		selectSql.append("limitamount, ");
		selectSql.append("chglimitamount, ");
		selectSql.append("quantity, ");
		selectSql.append("chgquantity, ");
		selectSql.append("rationtype, ");
		selectSql.append("ZHflag, ");
		selectSql.append("dumRiskCode, ");
		selectSql.append("unitDangerFlag, ");
		selectSql.append("acceptanceFlag, ");
		selectSql.append("retentionRate, ");
		selectSql.append("retentionRateFlag, ");
		selectSql.append("businessnature,");		
		selectSql.append("policybiztype,");		
		selectSql.append("policytype,");		
		selectSql.append("businesstype1,");		
		selectSql.append("businesstype,");		
		selectSql.append("othflag,");		
		selectSql.append("businessprovince,");		
		selectSql.append("businesstown,");		
		selectSql.append("businesscounty,");		
		selectSql.append("businessareaname,");		
		selectSql.append("sumNoTaxPremium,");
		selectSql.append("sumtaxfee,");
		selectSql.append("chgNoTaxPremium,");	
		// othvalue1 is read at position 60 and chgtaxfee at 61; UnitAmount is not selected, so
		// that DTO field keeps its initial value.
		selectSql.append("othvalue1,");
		selectSql.append("chgtaxfee ");

		// FROM is appended before the debug copy is taken, so the log shows the complete select
		// followed by its own literal WHERE clause.
		selectSql.append("FROM PrpPdangerUnit ");
		if (logger.isDebugEnabled()) {
			StringBuffer debugSql = new StringBuffer(selectSql.length() * 4);
			debugSql.append(selectSql.toString());
			debugSql.append("WHERE ");
			debugSql.append("EndorseNo=").append("'").append(endorseNo).append("' AND ");
			debugSql.append("DangerNo=").append("").append(dangerNo).append("");

			logger.debug(debugSql.toString());

		}
		selectSql.append("WHERE ");
		selectSql.append("EndorseNo = ? And ");
		selectSql.append("DangerNo = ?");

			// The key is bound through placeholders here while the debug text above shows it
			// written in, so the logged and executed statements differ only in how the values
			// appear.
			dbManager.prepareStatement(selectSql.toString());
			dbManager.setString(1, endorseNo);
			dbManager.setInt(2, dangerNo);
			ResultSet resultSet = dbManager.executePreparedQuery();
		
		// Stays null unless a row is found, so callers must check for null before using the
		// result.
		PrpPdangerUnitDto prpPdangerUnitDto = null;
		// Only the first row is read; any further rows with the same key pair are left in the
		// result set and ignored.
		if (resultSet.next()) {
			prpPdangerUnitDto = new PrpPdangerUnitDto();
			// Each getter index refers to the position in the select list: 1 is EndorseNo, 4 is
			// DangerNo read as int, 29 is EndorseTimes read as int.
			prpPdangerUnitDto.setEndorseNo(dbManager.getString(resultSet, 1));
			prpPdangerUnitDto.setPolicyNo(dbManager.getString(resultSet, 2));
			prpPdangerUnitDto.setRiskCode(dbManager.getString(resultSet, 3));
			prpPdangerUnitDto.setDangerNo(dbManager.getInt(resultSet, 4));
			prpPdangerUnitDto.setDangerDesc(dbManager.getString(resultSet, 5));
			prpPdangerUnitDto.setAddressName(dbManager.getString(resultSet, 6));
			prpPdangerUnitDto.setRiskLevel(dbManager.getString(resultSet, 7));
			prpPdangerUnitDto.setRiskLevelDesc(dbManager.getString(resultSet, 8));
			prpPdangerUnitDto.setRiskClass(dbManager.getString(resultSet, 9));
			prpPdangerUnitDto.setRiskClassDesc(dbManager.getString(resultSet, 10));
			prpPdangerUnitDto.setBusiness(dbManager.getString(resultSet, 11));
			prpPdangerUnitDto.setBusinessDesc(dbManager.getString(resultSet, 12));
			prpPdangerUnitDto.setItemKind(dbManager.getString(resultSet, 13));
			prpPdangerUnitDto.setItemKindDesc(dbManager.getString(resultSet, 14));
			prpPdangerUnitDto.setCurrency(dbManager.getString(resultSet, 15));
			prpPdangerUnitDto.setAmount(dbManager.getDouble(resultSet, 16));
			prpPdangerUnitDto.setPremium(dbManager.getDouble(resultSet, 17));
			prpPdangerUnitDto.setDisFee(dbManager.getDouble(resultSet, 18));
			prpPdangerUnitDto.setChgAmount(dbManager.getDouble(resultSet, 19));
			prpPdangerUnitDto.setChgPremium(dbManager.getDouble(resultSet, 20));
			prpPdangerUnitDto.setChgDisFee(dbManager.getDouble(resultSet, 21));
			prpPdangerUnitDto.setDangerShare(dbManager.getDouble(resultSet, 22));
			prpPdangerUnitDto.setRetCurrency(dbManager.getString(resultSet, 23));
			prpPdangerUnitDto.setRetentionValue(dbManager.getDouble(resultSet, 24));
			prpPdangerUnitDto.setSpeCurrency(dbManager.getString(resultSet, 25));
			prpPdangerUnitDto.setSpeRate(dbManager.getDouble(resultSet, 26));
			prpPdangerUnitDto.setSpeValue(dbManager.getDouble(resultSet, 27));
			prpPdangerUnitDto.setGroupFlag(dbManager.getString(resultSet, 28));
			prpPdangerUnitDto.setEndorseTimes(dbManager.getInt(resultSet, 29));
			prpPdangerUnitDto.setReinsureFlag(dbManager.getString(resultSet, 30));
			prpPdangerUnitDto.setReMarks(dbManager.getString(resultSet, 31));
			prpPdangerUnitDto.setFlag(dbManager.getString(resultSet, 32));
			prpPdangerUnitDto.setCoinsFlag(dbManager.getString(resultSet, 33));
			prpPdangerUnitDto.setShareHolderFlag(dbManager.getString(resultSet, 34)); 
			prpPdangerUnitDto.setBusinessFlag(dbManager.getString(resultSet, 35)); 
			prpPdangerUnitDto.setLimitAmount(dbManager.getDouble(resultSet, 36));
			prpPdangerUnitDto.setChgLimitAmount(dbManager.getDouble(resultSet, 37));
			prpPdangerUnitDto.setQuantity(dbManager.getDouble(resultSet, 38));
			prpPdangerUnitDto.setChgQuantity(dbManager.getDouble(resultSet, 39));
			prpPdangerUnitDto.setRationtype(dbManager.getString(resultSet, 40));
			prpPdangerUnitDto.setZHflag(dbManager.getString(resultSet, 41)); 
			prpPdangerUnitDto.setDumriskcode(dbManager.getString(resultSet, 42)); 
			prpPdangerUnitDto.setUnitDangerFlag(dbManager.getString(resultSet, 43)); 
			prpPdangerUnitDto.setAcceptanceFlag(dbManager.getString(resultSet, 44)); 
			prpPdangerUnitDto.setRetentionRate(dbManager.getDouble(resultSet, 45));
			prpPdangerUnitDto.setRetentionRateFlag(dbManager.getString(resultSet, 46)); 			
			// From 47 to 61 the indexes follow the columns after retentionRateFlag; a column added
			// before them would shift each of these up by one, for example businessnature from 47
			// to 48.
			prpPdangerUnitDto.setBusinessNature(dbManager.getString(resultSet, 47));
			prpPdangerUnitDto.setPolicyBizType(dbManager.getString(resultSet, 48));
			prpPdangerUnitDto.setPolicyType(dbManager.getString(resultSet, 49));
			prpPdangerUnitDto.setBusinessType1(dbManager.getString(resultSet, 50));
			prpPdangerUnitDto.setBusinessType(dbManager.getString(resultSet, 51));
			prpPdangerUnitDto.setOthFlag(dbManager.getString(resultSet, 52));
			prpPdangerUnitDto.setBusinessProvince(dbManager.getString(resultSet, 53));
			prpPdangerUnitDto.setBusinessTown(dbManager.getString(resultSet, 54));
			prpPdangerUnitDto.setBusinessCounty(dbManager.getString(resultSet, 55));
			prpPdangerUnitDto.setBusinessAreaName(dbManager.getString(resultSet, 56));
			prpPdangerUnitDto.setSumNoTaxPremium(dbManager.getDouble(resultSet, 57));
			prpPdangerUnitDto.setSumTaxFee(dbManager.getDouble(resultSet, 58));
			prpPdangerUnitDto.setChgNoTaxPremium(dbManager.getDouble(resultSet, 59));
			prpPdangerUnitDto.setOthValue1(dbManager.getString(resultSet, 60));
			prpPdangerUnitDto.setChgTaxFee(dbManager.getDouble(resultSet, 61));
		} else {
			// A miss is logged at info level, not thrown, and the method goes on to return null.
			logger.info("DBPrpPdangerUnitBase.findByPrimaryKey() failure!");
		}
		// All values have already been copied into the DTO, so the result set can be closed before
		// returning; the method does not close it if an exception occurs earlier.
		resultSet.close();
		return prpPdangerUnitDto;
	}
	
	/**
	 * @param conditions java.lang.String
	 */
	public Collection findByConditions(String conditions, int currentPageNumber,
			int pageSize) throws Exception {
		// Returns one page of rows that match a caller-supplied condition, using the same 61
		// columns and getter indexes as findByPrimaryKey. A page number of 0 turns paging off and
		// returns every match.
		StringBuffer selectSql = new StringBuffer(200);
		selectSql.append("SELECT ");
		selectSql.append("EndorseNo,");
		selectSql.append("PolicyNo,");
		selectSql.append("RiskCode,");
		selectSql.append("DangerNo,");
		selectSql.append("DangerDesc,");
		selectSql.append("AddressName,");
		selectSql.append("RiskLevel,");
		selectSql.append("RiskLevelDesc,");
		selectSql.append("RiskClass,");
		selectSql.append("RiskClassDesc,");
		selectSql.append("Business,");
		selectSql.append("BusinessDesc,");
		selectSql.append("ItemKind,");
		selectSql.append("ItemKindDesc,");
		selectSql.append("Currency,");
		selectSql.append("Amount,");
		selectSql.append("Premium,");
		selectSql.append("DisFee,");
		selectSql.append("ChgAmount,");
		selectSql.append("ChgPremium,");
		selectSql.append("ChgDisFee,");
		selectSql.append("DangerShare,");
		selectSql.append("RetCurrency,");
		selectSql.append("RetentionValue,");
		selectSql.append("SpeCurrency,");
		selectSql.append("SpeRate,");
		selectSql.append("SpeValue,");
		selectSql.append("GroupFlag,");
		selectSql.append("EndorseTimes,");
		selectSql.append("ReinsureFlag,");
		selectSql.append("ReMarks,");
		selectSql.append("Flag,");
		selectSql.append("CoinsFlag,");
		selectSql.append("ShareHolderFlag,");
		selectSql.append("BusinessFlag, ");
		selectSql.append("limitamount, ");
		selectSql.append("chglimitamount, ");
		selectSql.append("quantity, ");
		selectSql.append("chgquantity, ");
		selectSql.append("rationtype, ");
		selectSql.append("ZHflag, ");
		selectSql.append("dumRiskCode, ");
		selectSql.append("unitDangerFlag, ");
		selectSql.append("acceptanceFlag, ");
		selectSql.append("retentionRate, ");
		selectSql.append("retentionRateFlag, ");
		selectSql.append("businessnature,");		
		selectSql.append("policybiztype,");		
		selectSql.append("policytype,");		
		selectSql.append("businesstype1,");		
		selectSql.append("businesstype,");		
		selectSql.append("othflag,");		
		selectSql.append("businessprovince,");		
		selectSql.append("businesstown,");		
		selectSql.append("businesscounty,");		
		selectSql.append("businessareaname,");		
		selectSql.append("sumNoTaxPremium,");
		selectSql.append("sumtaxfee,");
		selectSql.append("chgNoTaxPremium,");	
		selectSql.append("othvalue1,");
		selectSql.append("chgtaxfee ");
		// The conditions text is appended verbatim after WHERE, so it must be a complete
		// predicate; an empty value leaves WHERE with nothing after it.
		selectSql.append("FROM PrpPdangerUnit WHERE ");
		selectSql.append(conditions);

		if (logger.isDebugEnabled()) {
			logger.debug(selectSql.toString());
		}

		// Runs the full text without placeholders, since any values are already written into the
		// conditions string.
		ResultSet resultSet = dbManager.executeQuery(selectSql.toString());
		int counter = 0;
		// skip the rows of the preceding pages
		if (currentPageNumber > 1) {
			// Moves past the rows of earlier pages; with pageSize 20 and page 3 the call gets 20 *
			// 2 = 40, so reading resumes at row 41. Pages 0 and 1 start from the first row.
			dbManager.locate(resultSet, pageSize * (currentPageNumber - 1));
		}
		// The list starts with room for one page; a pageSize of 0 is allowed and the list just
		// grows, while a negative pageSize makes ArrayList throw IllegalArgumentException.
		Collection collection = new ArrayList(pageSize);
		PrpPdangerUnitDto prpPdangerUnitDto = null;
		// Counts rows read after the skip. With pageSize 20 on page 3, rows 41 to 60 give counter
		// 1 to 20 and are kept; the next row gives 21 and stops the loop. With page 0 the limit
		// test is skipped and all remaining rows are kept.
		while (resultSet.next()) {
			counter++;
			if ((currentPageNumber > 0) && (counter > pageSize)) {
				break;
			}
			// A new DTO is made for each row because each one is added to the list; reusing one
			// object would fill the list with references to a single row.
			prpPdangerUnitDto = new PrpPdangerUnitDto();
			prpPdangerUnitDto.setEndorseNo(dbManager.getString(resultSet, 1));
			prpPdangerUnitDto.setPolicyNo(dbManager.getString(resultSet, 2));
			prpPdangerUnitDto.setRiskCode(dbManager.getString(resultSet, 3));
			prpPdangerUnitDto.setDangerNo(dbManager.getInt(resultSet, 4));
			prpPdangerUnitDto.setDangerDesc(dbManager.getString(resultSet, 5));
			prpPdangerUnitDto.setAddressName(dbManager.getString(resultSet, 6));
			prpPdangerUnitDto.setRiskLevel(dbManager.getString(resultSet, 7));
			prpPdangerUnitDto.setRiskLevelDesc(dbManager.getString(resultSet, 8));
			prpPdangerUnitDto.setRiskClass(dbManager.getString(resultSet, 9));
			prpPdangerUnitDto.setRiskClassDesc(dbManager.getString(resultSet, 10));
			prpPdangerUnitDto.setBusiness(dbManager.getString(resultSet, 11));
			prpPdangerUnitDto.setBusinessDesc(dbManager.getString(resultSet, 12));
			prpPdangerUnitDto.setItemKind(dbManager.getString(resultSet, 13));
			prpPdangerUnitDto.setItemKindDesc(dbManager.getString(resultSet, 14));
			prpPdangerUnitDto.setCurrency(dbManager.getString(resultSet, 15));
			prpPdangerUnitDto.setAmount(dbManager.getDouble(resultSet, 16));
			prpPdangerUnitDto.setPremium(dbManager.getDouble(resultSet, 17));
			prpPdangerUnitDto.setDisFee(dbManager.getDouble(resultSet, 18));
			prpPdangerUnitDto.setChgAmount(dbManager.getDouble(resultSet, 19));
			prpPdangerUnitDto.setChgPremium(dbManager.getDouble(resultSet, 20));
			prpPdangerUnitDto.setChgDisFee(dbManager.getDouble(resultSet, 21));
			prpPdangerUnitDto.setDangerShare(dbManager.getDouble(resultSet, 22));
			prpPdangerUnitDto.setRetCurrency(dbManager.getString(resultSet, 23));
			prpPdangerUnitDto.setRetentionValue(dbManager.getDouble(resultSet, 24));
			prpPdangerUnitDto.setSpeCurrency(dbManager.getString(resultSet, 25));
			prpPdangerUnitDto.setSpeRate(dbManager.getDouble(resultSet, 26));
			prpPdangerUnitDto.setSpeValue(dbManager.getDouble(resultSet, 27));
			prpPdangerUnitDto.setGroupFlag(dbManager.getString(resultSet, 28));
			prpPdangerUnitDto.setEndorseTimes(dbManager.getInt(resultSet, 29));
			prpPdangerUnitDto.setReinsureFlag(dbManager.getString(resultSet, 30));
			prpPdangerUnitDto.setReMarks(dbManager.getString(resultSet, 31));
			prpPdangerUnitDto.setFlag(dbManager.getString(resultSet, 32)); 
			prpPdangerUnitDto.setCoinsFlag(dbManager.getString(resultSet, 33)); 
			prpPdangerUnitDto.setShareHolderFlag(dbManager.getString(resultSet, 34)); 
			prpPdangerUnitDto.setBusinessFlag(dbManager.getString(resultSet, 35)); 
			prpPdangerUnitDto.setLimitAmount(dbManager.getDouble(resultSet, 36));
			prpPdangerUnitDto.setChgLimitAmount(dbManager.getDouble(resultSet, 37));
			prpPdangerUnitDto.setQuantity(dbManager.getDouble(resultSet, 38));
			prpPdangerUnitDto.setChgQuantity(dbManager.getDouble(resultSet, 39));
			prpPdangerUnitDto.setRationtype(dbManager.getString(resultSet, 40));
			prpPdangerUnitDto.setZHflag(dbManager.getString(resultSet, 41)); 
			prpPdangerUnitDto.setDumriskcode(dbManager.getString(resultSet, 42)); 
			prpPdangerUnitDto.setUnitDangerFlag(dbManager.getString(resultSet, 43)); 
			prpPdangerUnitDto.setAcceptanceFlag(dbManager.getString(resultSet, 44)); 
			prpPdangerUnitDto.setRetentionRate(dbManager.getDouble(resultSet, 45));
			prpPdangerUnitDto.setRetentionRateFlag(dbManager.getString(resultSet, 46));
			prpPdangerUnitDto.setBusinessNature(dbManager.getString(resultSet, 47));
			prpPdangerUnitDto.setPolicyBizType(dbManager.getString(resultSet, 48));
			prpPdangerUnitDto.setPolicyType(dbManager.getString(resultSet, 49));
			prpPdangerUnitDto.setBusinessType1(dbManager.getString(resultSet, 50));
			prpPdangerUnitDto.setBusinessType(dbManager.getString(resultSet, 51));
			prpPdangerUnitDto.setOthFlag(dbManager.getString(resultSet, 52));
			prpPdangerUnitDto.setBusinessProvince(dbManager.getString(resultSet, 53));
			prpPdangerUnitDto.setBusinessTown(dbManager.getString(resultSet, 54));
			prpPdangerUnitDto.setBusinessCounty(dbManager.getString(resultSet, 55));
			prpPdangerUnitDto.setBusinessAreaName(dbManager.getString(resultSet, 56));
			prpPdangerUnitDto.setSumNoTaxPremium(dbManager.getDouble(resultSet, 57));
			prpPdangerUnitDto.setSumTaxFee(dbManager.getDouble(resultSet, 58));
			prpPdangerUnitDto.setChgNoTaxPremium(dbManager.getDouble(resultSet, 59));
			prpPdangerUnitDto.setOthValue1(dbManager.getString(resultSet, 60));
			prpPdangerUnitDto.setChgTaxFee(dbManager.getDouble(resultSet, 61));
			// Rows are added in the order the result set gives them, which is whatever order the
			// conditions text asks for, if any.
			collection.add(prpPdangerUnitDto);
		}
		// The result set is closed before returning; the collection may be empty but is never
		// null.
		resultSet.close();
		return collection;
	}

	/**
	 * Same paging and conditions handling as findByConditions, but adds three looked-up names
	 * after retentionRateFlag: the insured name, the risk name and the company name. Those three
	 * take positions 47 to 49, so every later column sits three places further on than in
	 * findByConditions, for example businessnature at 50 instead of 47.
	 */
	public Collection findByConditionsForShow(String conditions, int currentPageNumber,
			int pageSize) throws Exception {
		StringBuffer selectSql = new StringBuffer(200);
		selectSql.append("SELECT ");
		selectSql.append("EndorseNo,");
		selectSql.append("PolicyNo,");
		selectSql.append("RiskCode,");
		selectSql.append("DangerNo,");
		selectSql.append("DangerDesc,");
		selectSql.append("AddressName,");
		selectSql.append("RiskLevel,");
		selectSql.append("RiskLevelDesc,");
		selectSql.append("RiskClass,");
		selectSql.append("RiskClassDesc,");
		selectSql.append("Business,");
		selectSql.append("BusinessDesc,");
		selectSql.append("ItemKind,");
		selectSql.append("ItemKindDesc,");
		selectSql.append("Currency,");
		selectSql.append("Amount,");
		selectSql.append("Premium,");
		selectSql.append("DisFee,");
		selectSql.append("ChgAmount,");
		selectSql.append("ChgPremium,");
		selectSql.append("ChgDisFee,");
		selectSql.append("DangerShare,");
		selectSql.append("RetCurrency,");
		selectSql.append("RetentionValue,");
		selectSql.append("SpeCurrency,");
		selectSql.append("SpeRate,");
		selectSql.append("SpeValue,");
		selectSql.append("GroupFlag,");
		selectSql.append("EndorseTimes,");
		selectSql.append("ReinsureFlag,");
		selectSql.append("ReMarks,");
		selectSql.append("Flag,");
		selectSql.append("CoinsFlag,");
		selectSql.append("ShareHolderFlag,");
		selectSql.append("BusinessFlag, ");
		selectSql.append("limitamount, ");
		selectSql.append("chglimitamount, ");
		selectSql.append("quantity, ");
		selectSql.append("chgquantity, ");
		selectSql.append("rationtype, ");
		selectSql.append("ZHflag, ");
		selectSql.append("dumRiskCode, ");
		selectSql.append("unitDangerFlag, ");
		selectSql.append("acceptanceFlag, ");
		selectSql.append("retentionRate, ");
		selectSql.append("retentionRateFlag, ");		
		// Scalar subqueries run for each returned unit row; when no matching prppmain or prpdrisk
		// row exists the value comes back as null.
		selectSql.append("(select insuredname from prppmain where prppmain.endorseno=PrpPdangerUnit.endorseno) insuredname,");
		selectSql.append("(select riskcname from prpdrisk where prpdrisk.riskcode=PrpPdangerUnit.riskcode) riskcname,");
		// Nested lookup: the inner query takes the comcode of the prppmain row with the same
		// endorseno, and the outer one reads that code's comcname from prpdcompany.
		selectSql.append("(select comcname from prpdcompany where comcode = (select comcode from prppmain where prppmain.endorseno=PrpPdangerUnit.endorseno)) comcname, ");
		selectSql.append("businessnature,");		
		selectSql.append("policybiztype,");		
		selectSql.append("policytype,");		
		selectSql.append("businesstype1,");		
		selectSql.append("businesstype,");		
		selectSql.append("othflag,");		
		selectSql.append("businessprovince,");		
		selectSql.append("businesstown,");		
		selectSql.append("businesscounty,");		
		selectSql.append("businessareaname,");		
		selectSql.append("sumNoTaxPremium,");
		selectSql.append("sumtaxfee,");
		selectSql.append("chgNoTaxPremium,");	
		selectSql.append("othvalue1,");
		selectSql.append("chgtaxfee ");	
		selectSql.append("FROM PrpPdangerUnit WHERE ");
		selectSql.append(conditions);

		if (logger.isDebugEnabled()) {
			logger.debug(selectSql.toString());
		}

		// Runs the full text as given, with no placeholders, as in findByConditions.
		ResultSet resultSet = dbManager.executeQuery(selectSql.toString());
		int counter = 0;
		// skip the rows of the preceding pages
		if (currentPageNumber > 1) {
			// Same skip as findByConditions: pageSize 10 on page 2 gives 10 * 1 = 10, so reading
			// starts at row 11.
			dbManager.locate(resultSet, pageSize * (currentPageNumber - 1));
		}
		Collection collection = new ArrayList(pageSize);
		PrpPdangerUnitDto prpPdangerUnitDto = null;
		while (resultSet.next()) {
			counter++;
			// Stops at the first row past one page, but only when a page number above 0 was given;
			// page 0 returns every matching row.
			if ((currentPageNumber > 0) && (counter > pageSize)) {
				break;
			}
			prpPdangerUnitDto = new PrpPdangerUnitDto();
			prpPdangerUnitDto.setEndorseNo(dbManager.getString(resultSet, 1));
			prpPdangerUnitDto.setPolicyNo(dbManager.getString(resultSet, 2));
			prpPdangerUnitDto.setRiskCode(dbManager.getString(resultSet, 3));
			prpPdangerUnitDto.setDangerNo(dbManager.getInt(resultSet, 4));
			prpPdangerUnitDto.setDangerDesc(dbManager.getString(resultSet, 5));
			prpPdangerUnitDto.setAddressName(dbManager.getString(resultSet, 6));
			prpPdangerUnitDto.setRiskLevel(dbManager.getString(resultSet, 7));
			prpPdangerUnitDto.setRiskLevelDesc(dbManager.getString(resultSet, 8));
			prpPdangerUnitDto.setRiskClass(dbManager.getString(resultSet, 9));
			prpPdangerUnitDto.setRiskClassDesc(dbManager.getString(resultSet, 10));
			prpPdangerUnitDto.setBusiness(dbManager.getString(resultSet, 11));
			prpPdangerUnitDto.setBusinessDesc(dbManager.getString(resultSet, 12));
			prpPdangerUnitDto.setItemKind(dbManager.getString(resultSet, 13));
			prpPdangerUnitDto.setItemKindDesc(dbManager.getString(resultSet, 14));
			prpPdangerUnitDto.setCurrency(dbManager.getString(resultSet, 15));
			prpPdangerUnitDto.setAmount(dbManager.getDouble(resultSet, 16));
			prpPdangerUnitDto.setPremium(dbManager.getDouble(resultSet, 17));
			prpPdangerUnitDto.setDisFee(dbManager.getDouble(resultSet, 18));
			prpPdangerUnitDto.setChgAmount(dbManager.getDouble(resultSet, 19));
			prpPdangerUnitDto.setChgPremium(dbManager.getDouble(resultSet, 20));
			prpPdangerUnitDto.setChgDisFee(dbManager.getDouble(resultSet, 21));
			prpPdangerUnitDto.setDangerShare(dbManager.getDouble(resultSet, 22));
			prpPdangerUnitDto.setRetCurrency(dbManager.getString(resultSet, 23));
			prpPdangerUnitDto.setRetentionValue(dbManager.getDouble(resultSet, 24));
			prpPdangerUnitDto.setSpeCurrency(dbManager.getString(resultSet, 25));
			prpPdangerUnitDto.setSpeRate(dbManager.getDouble(resultSet, 26));
			prpPdangerUnitDto.setSpeValue(dbManager.getDouble(resultSet, 27));
			prpPdangerUnitDto.setGroupFlag(dbManager.getString(resultSet, 28));
			prpPdangerUnitDto.setEndorseTimes(dbManager.getInt(resultSet, 29));
			prpPdangerUnitDto.setReinsureFlag(dbManager.getString(resultSet, 30));
			prpPdangerUnitDto.setReMarks(dbManager.getString(resultSet, 31));
			prpPdangerUnitDto.setFlag(dbManager.getString(resultSet, 32)); 
			prpPdangerUnitDto.setCoinsFlag(dbManager.getString(resultSet, 33)); 
			prpPdangerUnitDto.setShareHolderFlag(dbManager.getString(resultSet, 34)); 
			prpPdangerUnitDto.setBusinessFlag(dbManager.getString(resultSet, 35)); 
			prpPdangerUnitDto.setLimitAmount(dbManager.getDouble(resultSet, 36));
			prpPdangerUnitDto.setChgLimitAmount(dbManager.getDouble(resultSet, 37));
			prpPdangerUnitDto.setQuantity(dbManager.getDouble(resultSet, 38));
			prpPdangerUnitDto.setChgQuantity(dbManager.getDouble(resultSet, 39));
			prpPdangerUnitDto.setRationtype(dbManager.getString(resultSet, 40));
			prpPdangerUnitDto.setZHflag(dbManager.getString(resultSet, 41));
			prpPdangerUnitDto.setDumriskcode(dbManager.getString(resultSet, 42)); 
			prpPdangerUnitDto.setUnitDangerFlag(dbManager.getString(resultSet, 43)); 
			prpPdangerUnitDto.setAcceptanceFlag(dbManager.getString(resultSet, 44)); 
			prpPdangerUnitDto.setRetentionRate(dbManager.getDouble(resultSet, 45));
			prpPdangerUnitDto.setRetentionRateFlag(dbManager.getString(resultSet, 46));
			// Positions 47 to 49 hold the three looked-up names in the order the subqueries appear
			// in the select list.
			prpPdangerUnitDto.setInsuredName(dbManager.getString(resultSet,47));
			prpPdangerUnitDto.setRiskCName(dbManager.getString(resultSet, 48));
			prpPdangerUnitDto.setComCName(dbManager.getString(resultSet, 49));
			// From here each index is three higher than in findByConditions, ending with chgtaxfee
			// at 64 instead of 61.
			prpPdangerUnitDto.setBusinessNature(dbManager.getString(resultSet, 50));
			prpPdangerUnitDto.setPolicyBizType(dbManager.getString(resultSet, 51));
			prpPdangerUnitDto.setPolicyType(dbManager.getString(resultSet, 52));
			prpPdangerUnitDto.setBusinessType1(dbManager.getString(resultSet, 53));
			prpPdangerUnitDto.setBusinessType(dbManager.getString(resultSet, 54));
			prpPdangerUnitDto.setOthFlag(dbManager.getString(resultSet, 55));
			prpPdangerUnitDto.setBusinessProvince(dbManager.getString(resultSet, 56));
			prpPdangerUnitDto.setBusinessTown(dbManager.getString(resultSet, 57));
			prpPdangerUnitDto.setBusinessCounty(dbManager.getString(resultSet, 58));
			prpPdangerUnitDto.setBusinessAreaName(dbManager.getString(resultSet, 59));
			prpPdangerUnitDto.setSumNoTaxPremium(dbManager.getDouble(resultSet, 60));
			prpPdangerUnitDto.setSumTaxFee(dbManager.getDouble(resultSet, 61));
			prpPdangerUnitDto.setChgNoTaxPremium(dbManager.getDouble(resultSet, 62));
			prpPdangerUnitDto.setOthValue1(dbManager.getString(resultSet, 63));
			prpPdangerUnitDto.setChgTaxFee(dbManager.getDouble(resultSet, 64));
			collection.add(prpPdangerUnitDto);
		}
		// The result set is closed before returning the collection, which may be empty but is
		// never null.
		resultSet.close();
		return collection;
	}
	
	/**
	 * @param conditions java.lang.String
	 */
	public Collection findByConditions(String conditions) throws Exception {
		// Page 0 and page size 0 mean no skip and no row limit, and the list starts with capacity
		// 0 and grows, so every row matching the conditions is returned.
		return findByConditions(conditions, 0, 0);
	}
	/**
	 * @param conditions java.lang.String
	 */
	public int deleteByConditions(String conditions) throws Exception {
		// Deletes every row matching the caller-supplied condition in one unprepared statement;
		// the conditions text is appended verbatim after WHERE, so it must be a complete
		// predicate.
		StringBuffer deleteSql = new StringBuffer(100);
		deleteSql.append("DELETE FROM PrpPdangerUnit WHERE ");
		deleteSql.append(conditions);

		if (logger.isDebugEnabled()) {
			logger.debug(deleteSql.toString());
		}

		// Returns whatever dbManager.executeUpdate reports for the statement, with no check on the
		// value.
		int result = dbManager.executeUpdate(deleteSql.toString());
		return result;
	}
	/**
	 * @param conditions java.lang.String
	 */
	public int getCount(String conditions) throws Exception {
		// The starting -1 is always replaced by the value read below before the method returns.
		int result = -1;
		StringBuffer selectSql = new StringBuffer(100);
		// count(*) with no GROUP BY gives exactly one row even when nothing matches, so a single
		// next() always reaches a row and a match count of none reads as 0.
		selectSql.append("SELECT count(*) FROM PrpPdangerUnit WHERE ");
		selectSql.append(conditions);

		if (logger.isDebugEnabled()) {
			logger.debug(selectSql.toString());
		}

		ResultSet resultSet = dbManager.executeQuery(selectSql.toString());
		// Moves to that single row; its return value is not needed because the row is always
		// there.
		resultSet.next();
		// Column 1 is the count, read as int through the manager.
		result = dbManager.getInt(resultSet, 1);
		// The count has already been copied into result, so the result set can be closed before
		// returning.
		resultSet.close();
		return result;
	}
}
