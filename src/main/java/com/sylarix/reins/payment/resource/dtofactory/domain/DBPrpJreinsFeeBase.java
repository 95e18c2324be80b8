/*
 * Reads and writes reinsurance fee rows for three tables, PrpJreinsFee, PrpJCPreinsFee and
 * PrpJCPreinsFeeAll, and maps each row to and from a PrpJreinsFeeDto. All of the work goes through
 * the DBManager handed to the constructor. Every write follows the same sequence: build the column
 * list, optionally log a literal rendering of the statement, append one placeholder per column,
 * call prepareStatement, bind each value by position, then execute. The prepared statement lives
 * inside the shared manager, so on one instance each method's prepare, bind and execute steps must
 * finish before another method begins. Readers pick values by their position in the SELECT list,
 * so select order, placeholder count and binding indexes must stay in step whenever a column
 * changes.
 */
package com.sylarix.reins.payment.resource.dtofactory.domain;

import com.sylarix.reins.payment.dto.domain.PrpJreinsFeeDto;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Holds no state of its own apart from the manager and the logger. No method here calls commit,
 * rollback or close on the manager, so transaction and connection handling stays with whoever
 * built the DBManager. Result sets opened by the finder and count methods are closed before those
 * methods return normally.
 */
public class DBPrpJreinsFeeBase {
	/**
	 * Shared by every method for both preparing and executing statements. It is protected, so
	 * subclasses can issue their own statements through the same manager and its current prepared
	 * statement.
	 */
	protected DBManager dbManager = null;
	/**
	 * One static logger serves all instances. Most methods check isDebugEnabled before assembling
	 * the literal SQL text, which skips the string building entirely when debug output is off.
	 */
	private static Logger logger = Logger.getLogger(DBPrpJreinsFeeBase.class);
	/**
	 * 构造子
	 */
	public DBPrpJreinsFeeBase(DBManager dbManager){
		// The manager is stored exactly as given. A null argument is not rejected here and only
		// shows up as a NullPointerException at the first database call.
		this.dbManager = dbManager;
	}
	

	/**
	 * 对表PrpJreinsFee插入操作
	 * @return	void
	 * @param	prpJreinsFeeDto	各字段属性封装的DTO
	 */
	public void insert(PrpJreinsFeeDto prpJreinsFeeDto) throws Exception{
		
		// Builds an insert of all 41 PrpJreinsFee columns in the order listed below. The
		// 200-character starting capacity is only an initial size, because StringBuffer grows as
		// the column list passes it.
		StringBuffer strInsertSQL = new StringBuffer(200);
		strInsertSQL.append("INSERT INTO PrpJreinsFee (");
		strInsertSQL.append("AccNo,");
		strInsertSQL.append("PayAccNo,");
		strInsertSQL.append("PayNo,");
		strInsertSQL.append("OptType,");
		strInsertSQL.append("AccType,");
		strInsertSQL.append("AccKind,");
		strInsertSQL.append("ComCode,");
		strInsertSQL.append("TreatyType,");
		strInsertSQL.append("TreatyNo,");
		strInsertSQL.append("SectionNo,");
		strInsertSQL.append("TreatyName,");
		strInsertSQL.append("AccPeriod,");
		strInsertSQL.append("ReinsType,");
		strInsertSQL.append("ReinsCode,");
		strInsertSQL.append("ReinsName,");
		strInsertSQL.append("UwYear,");
		strInsertSQL.append("ClassCode,");
		strInsertSQL.append("RiskCode,");
		strInsertSQL.append("Currency1,");
		strInsertSQL.append("PlanFee,");
		strInsertSQL.append("Remark,");
		strInsertSQL.append("SepeFlag,");
		strInsertSQL.append("MakeComCode,");
		strInsertSQL.append("AccDate,");
		strInsertSQL.append("CreaterCode,");
		strInsertSQL.append("CreateDate,");
		strInsertSQL.append("BelongType,");
		strInsertSQL.append("CenterCode,");
		strInsertSQL.append("BranchCode,");
		strInsertSQL.append("AccBookType,");
		strInsertSQL.append("AccBookCode,");
		strInsertSQL.append("YearMonth,");
		strInsertSQL.append("VoucherNo,");
		strInsertSQL.append("ExchangeRate,");
		strInsertSQL.append("PlanFeeCNY,");
		strInsertSQL.append("PayRefFee,");
		strInsertSQL.append("RealPayRefFee,");
		strInsertSQL.append("businesstype1,");
		strInsertSQL.append("FReinsCode,");
		strInsertSQL.append("FReinsName,");
		// The last column is followed by a space instead of a comma, because the closing
		// parenthesis comes next. A column added after Flag needs the comma moved, or the
		// statement will not parse.
		strInsertSQL.append("Flag "); 
		strInsertSQL.append(") ");
		// The literal VALUES text exists only for the debug log and is never sent to the database.
		// Editing it therefore cannot change what is stored; the bindings further down decide
		// that.
		if (logger.isDebugEnabled()) {
			// The buffer is sized at four times the column list, which leaves room for the inlined
			// values without repeated regrowth.
			StringBuffer sbLoggerSQL = new StringBuffer(strInsertSQL.length() * 4);
			sbLoggerSQL.append(strInsertSQL.toString());
			sbLoggerSQL.append("VALUES(");
			sbLoggerSQL.append("'").append(prpJreinsFeeDto.getAccNo()).append("',");
			sbLoggerSQL.append("'").append(prpJreinsFeeDto.getPayAccNo()).append("',");
			// Numeric fields such as PayNo and the amounts are written without quotes, while text
			// and dates are wrapped in quotes. A null text field prints as the four letters null,
			// because StringBuffer.append renders a null reference that way.
			sbLoggerSQL.append("").append(prpJreinsFeeDto.getPayNo()).append(",");
			sbLoggerSQL.append("'").append(prpJreinsFeeDto.getOptType()).append("',");
			sbLoggerSQL.append("'").append(prpJreinsFeeDto.getAccType()).append("',");
			sbLoggerSQL.append("'").append(prpJreinsFeeDto.getAccKind()).append("',");
			sbLoggerSQL.append("'").append(prpJreinsFeeDto.getComCode()).append("',");
			sbLoggerSQL.append("'").append(prpJreinsFeeDto.getTreatyType()).append("',");
			sbLoggerSQL.append("'").append(prpJreinsFeeDto.getTreatyNo()).append("',");
			sbLoggerSQL.append("'").append(prpJreinsFeeDto.getSectionNo()).append("',");
			sbLoggerSQL.append("'").append(prpJreinsFeeDto.getTreatyName()).append("',");
			sbLoggerSQL.append("'").append(prpJreinsFeeDto.getAccPeriod()).append("',");
			sbLoggerSQL.append("'").append(prpJreinsFeeDto.getReinsType()).append("',");
			sbLoggerSQL.append("'").append(prpJreinsFeeDto.getReinsCode()).append("',");
			sbLoggerSQL.append("'").append(prpJreinsFeeDto.getReinsName()).append("',");
			sbLoggerSQL.append("'").append(prpJreinsFeeDto.getUwYear()).append("',");
			sbLoggerSQL.append("'").append(prpJreinsFeeDto.getClassCode()).append("',");
			sbLoggerSQL.append("'").append(prpJreinsFeeDto.getRiskCode()).append("',");
			sbLoggerSQL.append("'").append(prpJreinsFeeDto.getCurrency1()).append("',");
			sbLoggerSQL.append("").append(prpJreinsFeeDto.getPlanFee()).append(",");
			sbLoggerSQL.append("'").append(prpJreinsFeeDto.getRemark()).append("',");
			sbLoggerSQL.append("'").append(prpJreinsFeeDto.getSepeFlag()).append("',");
			sbLoggerSQL.append("'").append(prpJreinsFeeDto.getMakeComCode()).append("',");
			sbLoggerSQL.append("'").append(prpJreinsFeeDto.getAccDate()).append("',");
			sbLoggerSQL.append("'").append(prpJreinsFeeDto.getCreaterCode()).append("',");
			sbLoggerSQL.append("'").append(prpJreinsFeeDto.getCreateDate()).append("',");
			sbLoggerSQL.append("'").append(prpJreinsFeeDto.getBelongType()).append("',");
			sbLoggerSQL.append("'").append(prpJreinsFeeDto.getCenterCode()).append("',");
			sbLoggerSQL.append("'").append(prpJreinsFeeDto.getBranchCode()).append("',");
			sbLoggerSQL.append("'").append(prpJreinsFeeDto.getAccBookType()).append("',");
			sbLoggerSQL.append("'").append(prpJreinsFeeDto.getAccBookCode()).append("',");
			sbLoggerSQL.append("'").append(prpJreinsFeeDto.getYearMonth()).append("',");
			sbLoggerSQL.append("'").append(prpJreinsFeeDto.getVoucherNo()).append("',");
			sbLoggerSQL.append("").append(prpJreinsFeeDto.getExchangeRate()).append(",");
			sbLoggerSQL.append("").append(prpJreinsFeeDto.getPlanFeeCNY()).append(",");
			sbLoggerSQL.append("").append(prpJreinsFeeDto.getPayRefFee()).append(",");
			sbLoggerSQL.append("").append(prpJreinsFeeDto.getFReinsCode()).append(",");
			sbLoggerSQL.append("").append(prpJreinsFeeDto.getFReinsName()).append(",");
			sbLoggerSQL.append("").append(prpJreinsFeeDto.getRealPayRefFee()).append(",");
			sbLoggerSQL.append("'").append(prpJreinsFeeDto.getFlag()).append("')");
			logger.debug(sbLoggerSQL.toString());
		}
		// Holds 41 placeholders, one for each listed column. Adding a column means adding a column
		// name above, a placeholder here and a binding below at the matching index.
		strInsertSQL.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
		
		// prepareStatement must run before any setter, because the bindings apply to whatever
		// statement the manager currently holds. Calling a setter first would bind into a previous
		// method's statement.
		dbManager.prepareStatement(strInsertSQL.toString());
		dbManager.setString(1, prpJreinsFeeDto.getAccNo());
    	dbManager.setString(2, prpJreinsFeeDto.getPayAccNo() );
    	// PayNo is bound as an int. This matches the int parameter that delete and
    	// findByPrimaryKey take for the same key column.
    	dbManager.setInt(3, prpJreinsFeeDto.getPayNo() );
    	dbManager.setString(4, prpJreinsFeeDto.getOptType() );
    	dbManager.setString(5, prpJreinsFeeDto.getAccType());
		  dbManager.setString(6, prpJreinsFeeDto.getAccKind());
		  dbManager.setString(7, prpJreinsFeeDto.getComCode());
		  dbManager.setString(8, prpJreinsFeeDto.getTreatyType());
		  dbManager.setString(9, prpJreinsFeeDto.getTreatyNo());
		  dbManager.setString(10, prpJreinsFeeDto.getSectionNo());
		  dbManager.setString(11, prpJreinsFeeDto.getTreatyName());
		  dbManager.setString(12, prpJreinsFeeDto.getAccPeriod());
		  dbManager.setString(13, prpJreinsFeeDto.getReinsType());
		  dbManager.setString(14, prpJreinsFeeDto.getReinsCode());
		  dbManager.setString(15, prpJreinsFeeDto.getReinsName());
		  dbManager.setString(16, prpJreinsFeeDto.getUwYear());
		  dbManager.setString(17, prpJreinsFeeDto.getClassCode());
		  dbManager.setString(18, prpJreinsFeeDto.getRiskCode());
		  dbManager.setString(19, prpJreinsFeeDto.getCurrency1());
		  // Position 20, PlanFee, and positions 34 to 37, the exchange rate and the CNY and refund
		  // amounts, are the only columns bound with setDouble. Every other position except the
		  // two dates is bound as text.
		  dbManager.setDouble(20, prpJreinsFeeDto.getPlanFee());
		  dbManager.setString(21, prpJreinsFeeDto.getRemark());
		  dbManager.setString(22, prpJreinsFeeDto.getSepeFlag());
		  dbManager.setString(23, prpJreinsFeeDto.getMakeComCode());
		  // AccDate at position 24 and CreateDate at position 26 are passed through as the DTO
		  // already holds them. insertAll instead wraps both values in new DateTime objects before
		  // binding.
		  dbManager.setDateTime(24, prpJreinsFeeDto.getAccDate());
		  dbManager.setString(25, prpJreinsFeeDto.getCreaterCode());
		  dbManager.setDateTime(26, prpJreinsFeeDto.getCreateDate());
		  dbManager.setString(27, prpJreinsFeeDto.getBelongType());
		  dbManager.setString(28, prpJreinsFeeDto.getCenterCode());
		  dbManager.setString(29, prpJreinsFeeDto.getBranchCode());
		  dbManager.setString(30, prpJreinsFeeDto.getAccBookType());
		  dbManager.setString(31, prpJreinsFeeDto.getAccBookCode());
		  dbManager.setString(32, prpJreinsFeeDto.getYearMonth());
		  dbManager.setString(33, prpJreinsFeeDto.getVoucherNo());
		  dbManager.setDouble(34, prpJreinsFeeDto.getExchangeRate());
		  dbManager.setDouble(35, prpJreinsFeeDto.getPlanFeeCNY());
		  dbManager.setDouble(36, prpJreinsFeeDto.getPayRefFee());
		  dbManager.setDouble(37, prpJreinsFeeDto.getRealPayRefFee());
		  // Positions 38 to 40 carry businesstype1, FReinsCode and FReinsName. This is where the
		  // PrpJreinsFee layout departs from the two CP tables, which end with Flag and
		  // PZYEARMONTH instead.
		  dbManager.setString(38, prpJreinsFeeDto.getBusinessType1());
		  dbManager.setString(39, prpJreinsFeeDto.getFReinsCode());
		  dbManager.setString(40, prpJreinsFeeDto.getFReinsName());
		  dbManager.setString(41, prpJreinsFeeDto.getFlag());
    	// Runs the single-row insert. Whatever the driver raises, such as a duplicate key,
    	// propagates out of the method as the declared Exception, and nothing is caught here.
    	dbManager.executePreparedUpdate();	
	}
	
	/**
	 * Inserts one row into PrpJCPreinsFee, which has 39 columns. The first 37 match PrpJreinsFee,
	 * and the list then ends with Flag and PZYEARMONTH. The DTO's HongChongFlag fills the Flag
	 * column and the DTO's Flag fills PZYEARMONTH. updateCP uses the same mapping when it matches
	 * on PZYEARMONTH, and findCPByConditions uses it when it reads column 39 back into Flag.
	 */
	public void insertCP(PrpJreinsFeeDto prpJreinsFeeDto) throws Exception{
		
		StringBuffer strInsertSQL = new StringBuffer(200);
		strInsertSQL.append("INSERT INTO PrpJCPreinsFee (");
		strInsertSQL.append("AccNo,");
		strInsertSQL.append("PayAccNo,");
		strInsertSQL.append("PayNo,");
		strInsertSQL.append("OptType,");
		strInsertSQL.append("AccType,");
		strInsertSQL.append("AccKind,");
		strInsertSQL.append("ComCode,");
		strInsertSQL.append("TreatyType,");
		strInsertSQL.append("TreatyNo,");
		strInsertSQL.append("SectionNo,");
		strInsertSQL.append("TreatyName,");
		strInsertSQL.append("AccPeriod,");
		strInsertSQL.append("ReinsType,");
		strInsertSQL.append("ReinsCode,");
		strInsertSQL.append("ReinsName,");
		strInsertSQL.append("UwYear,");
		strInsertSQL.append("ClassCode,");
		strInsertSQL.append("RiskCode,");
		strInsertSQL.append("Currency1,");
		strInsertSQL.append("PlanFee,");
		strInsertSQL.append("Remark,");
		strInsertSQL.append("SepeFlag,");
		strInsertSQL.append("MakeComCode,");
		strInsertSQL.append("AccDate,");
		strInsertSQL.append("CreaterCode,");
		strInsertSQL.append("CreateDate,");
		strInsertSQL.append("BelongType,");
		strInsertSQL.append("CenterCode,");
		strInsertSQL.append("BranchCode,");
		strInsertSQL.append("AccBookType,");
		strInsertSQL.append("AccBookCode,");
		strInsertSQL.append("YearMonth,");
		strInsertSQL.append("VoucherNo,");
		strInsertSQL.append("ExchangeRate,");
		strInsertSQL.append("PlanFeeCNY,");
		strInsertSQL.append("PayRefFee,");
		strInsertSQL.append("RealPayRefFee,");
		// Flag is followed by a comma here, because PZYEARMONTH closes the list on the next line
		// together with the parenthesis.
		strInsertSQL.append("Flag, ");
		strInsertSQL.append("PZYEARMONTH) ");
		
		// Unlike insert, this log text is assembled on every call, without an isDebugEnabled
		// check. logger.debug still decides whether anything is actually written out.
		StringBuffer sbLoggerSQL = new StringBuffer(strInsertSQL.length() * 4);
		sbLoggerSQL.append(strInsertSQL.toString());
		sbLoggerSQL.append("VALUES(");
		sbLoggerSQL.append("'").append(prpJreinsFeeDto.getAccNo()).append("',");
		sbLoggerSQL.append("'").append(prpJreinsFeeDto.getPayAccNo()).append("',");
		sbLoggerSQL.append("").append(prpJreinsFeeDto.getPayNo()).append(",");
		sbLoggerSQL.append("'").append(prpJreinsFeeDto.getOptType()).append("',");
		sbLoggerSQL.append("'").append(prpJreinsFeeDto.getAccType()).append("',");
		sbLoggerSQL.append("'").append(prpJreinsFeeDto.getAccKind()).append("',");
		sbLoggerSQL.append("'").append(prpJreinsFeeDto.getComCode()).append("',");
		sbLoggerSQL.append("'").append(prpJreinsFeeDto.getTreatyType()).append("',");
		sbLoggerSQL.append("'").append(prpJreinsFeeDto.getTreatyNo()).append("',");
		sbLoggerSQL.append("'").append(prpJreinsFeeDto.getSectionNo()).append("',");
		sbLoggerSQL.append("'").append(prpJreinsFeeDto.getTreatyName()).append("',");
		sbLoggerSQL.append("'").append(prpJreinsFeeDto.getAccPeriod()).append("',");
		sbLoggerSQL.append("'").append(prpJreinsFeeDto.getReinsType()).append("',");
		sbLoggerSQL.append("'").append(prpJreinsFeeDto.getReinsCode()).append("',");
		sbLoggerSQL.append("'").append(prpJreinsFeeDto.getReinsName()).append("',");
		sbLoggerSQL.append("'").append(prpJreinsFeeDto.getUwYear()).append("',");
		sbLoggerSQL.append("'").append(prpJreinsFeeDto.getClassCode()).append("',");
		sbLoggerSQL.append("'").append(prpJreinsFeeDto.getRiskCode()).append("',");
		sbLoggerSQL.append("'").append(prpJreinsFeeDto.getCurrency1()).append("',");
		sbLoggerSQL.append("").append(prpJreinsFeeDto.getPlanFee()).append(",");
		sbLoggerSQL.append("'").append(prpJreinsFeeDto.getRemark()).append("',");
		sbLoggerSQL.append("'").append(prpJreinsFeeDto.getSepeFlag()).append("',");
		sbLoggerSQL.append("'").append(prpJreinsFeeDto.getMakeComCode()).append("',");
		sbLoggerSQL.append("'").append(prpJreinsFeeDto.getAccDate()).append("',");
		sbLoggerSQL.append("'").append(prpJreinsFeeDto.getCreaterCode()).append("',");
		sbLoggerSQL.append("'").append(prpJreinsFeeDto.getCreateDate()).append("',");
		sbLoggerSQL.append("'").append(prpJreinsFeeDto.getBelongType()).append("',");
		sbLoggerSQL.append("'").append(prpJreinsFeeDto.getCenterCode()).append("',");
		sbLoggerSQL.append("'").append(prpJreinsFeeDto.getBranchCode()).append("',");
		sbLoggerSQL.append("'").append(prpJreinsFeeDto.getAccBookType()).append("',");
		sbLoggerSQL.append("'").append(prpJreinsFeeDto.getAccBookCode()).append("',");
		sbLoggerSQL.append("'").append(prpJreinsFeeDto.getYearMonth()).append("',");
		sbLoggerSQL.append("'").append(prpJreinsFeeDto.getVoucherNo()).append("',");
		sbLoggerSQL.append("").append(prpJreinsFeeDto.getExchangeRate()).append(",");
		sbLoggerSQL.append("").append(prpJreinsFeeDto.getPlanFeeCNY()).append(",");
		sbLoggerSQL.append("").append(prpJreinsFeeDto.getPayRefFee()).append(",");
		sbLoggerSQL.append("").append(prpJreinsFeeDto.getRealPayRefFee()).append(",");
		sbLoggerSQL.append("").append("''").append(",");
		sbLoggerSQL.append("'").append(prpJreinsFeeDto.getFlag()).append("')");
		logger.debug(sbLoggerSQL.toString());
		
		// Holds 39 placeholders, matching the 39 columns listed for PrpJCPreinsFee.
		strInsertSQL.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
		
		dbManager.prepareStatement(strInsertSQL.toString());

		dbManager.setString(1, prpJreinsFeeDto.getAccNo());
    	dbManager.setString(2, prpJreinsFeeDto.getPayAccNo() );
    	dbManager.setInt(3, prpJreinsFeeDto.getPayNo() );
    	dbManager.setString(4, prpJreinsFeeDto.getOptType() );
    	dbManager.setString(5, prpJreinsFeeDto.getAccType());
		  dbManager.setString(6, prpJreinsFeeDto.getAccKind());
		  dbManager.setString(7, prpJreinsFeeDto.getComCode());
		  dbManager.setString(8, prpJreinsFeeDto.getTreatyType());
		  dbManager.setString(9, prpJreinsFeeDto.getTreatyNo());
		  dbManager.setString(10, prpJreinsFeeDto.getSectionNo());
		  dbManager.setString(11, prpJreinsFeeDto.getTreatyName());
		  dbManager.setString(12, prpJreinsFeeDto.getAccPeriod());
		  dbManager.setString(13, prpJreinsFeeDto.getReinsType());
		  dbManager.setString(14, prpJreinsFeeDto.getReinsCode());
		  dbManager.setString(15, prpJreinsFeeDto.getReinsName());
		  dbManager.setString(16, prpJreinsFeeDto.getUwYear());
		  dbManager.setString(17, prpJreinsFeeDto.getClassCode());
		  dbManager.setString(18, prpJreinsFeeDto.getRiskCode());
		  dbManager.setString(19, prpJreinsFeeDto.getCurrency1());
		  dbManager.setDouble(20, prpJreinsFeeDto.getPlanFee());
		  dbManager.setString(21, prpJreinsFeeDto.getRemark());
		  dbManager.setString(22, prpJreinsFeeDto.getSepeFlag());
		  dbManager.setString(23, prpJreinsFeeDto.getMakeComCode());
		  dbManager.setDateTime(24, prpJreinsFeeDto.getAccDate());
		  dbManager.setString(25, prpJreinsFeeDto.getCreaterCode());
		  dbManager.setDateTime(26, prpJreinsFeeDto.getCreateDate());
		  dbManager.setString(27, prpJreinsFeeDto.getBelongType());
		  dbManager.setString(28, prpJreinsFeeDto.getCenterCode());
		  dbManager.setString(29, prpJreinsFeeDto.getBranchCode());
		  dbManager.setString(30, prpJreinsFeeDto.getAccBookType());
		  dbManager.setString(31, prpJreinsFeeDto.getAccBookCode());
		  dbManager.setString(32, prpJreinsFeeDto.getYearMonth());
		  dbManager.setString(33, prpJreinsFeeDto.getVoucherNo());
		  dbManager.setDouble(34, prpJreinsFeeDto.getExchangeRate());
		  dbManager.setDouble(35, prpJreinsFeeDto.getPlanFeeCNY());
		  dbManager.setDouble(36, prpJreinsFeeDto.getPayRefFee());
		  dbManager.setDouble(37, prpJreinsFeeDto.getRealPayRefFee());
		  // Position 38 is the Flag column and takes HongChongFlag. Position 39 is PZYEARMONTH and
		  // takes the DTO's Flag, so callers must load the PZYEARMONTH value into Flag before
		  // calling.
		  dbManager.setString(38, prpJreinsFeeDto.getHongChongFlag());
		  dbManager.setString(39, prpJreinsFeeDto.getFlag());
    	dbManager.executePreparedUpdate();	
	}
	
	/**
	 * Writes the same 39-column layout into PrpJCPreinsFeeAll. It differs from insertCP only at
	 * position 38, where the Flag column always receives an empty string instead of HongChongFlag.
	 * The DTO's Flag still lands in PZYEARMONTH, which is the value findCPAllMonthByConditions
	 * later reads back into Flag.
	 */
	public void insertCPAllMonth(PrpJreinsFeeDto prpJreinsFeeDto) throws Exception{
		
		StringBuffer strInsertSQL = new StringBuffer(200);
		strInsertSQL.append("INSERT INTO PrpJCPreinsFeeAll (");
		strInsertSQL.append("AccNo,");
		strInsertSQL.append("PayAccNo,");
		strInsertSQL.append("PayNo,");
		strInsertSQL.append("OptType,");
		strInsertSQL.append("AccType,");
		strInsertSQL.append("AccKind,");
		strInsertSQL.append("ComCode,");
		strInsertSQL.append("TreatyType,");
		strInsertSQL.append("TreatyNo,");
		strInsertSQL.append("SectionNo,");
		strInsertSQL.append("TreatyName,");
		strInsertSQL.append("AccPeriod,");
		strInsertSQL.append("ReinsType,");
		strInsertSQL.append("ReinsCode,");
		strInsertSQL.append("ReinsName,");
		strInsertSQL.append("UwYear,");
		strInsertSQL.append("ClassCode,");
		strInsertSQL.append("RiskCode,");
		strInsertSQL.append("Currency1,");
		strInsertSQL.append("PlanFee,");
		strInsertSQL.append("Remark,");
		strInsertSQL.append("SepeFlag,");
		strInsertSQL.append("MakeComCode,");
		strInsertSQL.append("AccDate,");
		strInsertSQL.append("CreaterCode,");
		strInsertSQL.append("CreateDate,");
		strInsertSQL.append("BelongType,");
		strInsertSQL.append("CenterCode,");
		strInsertSQL.append("BranchCode,");
		strInsertSQL.append("AccBookType,");
		strInsertSQL.append("AccBookCode,");
		strInsertSQL.append("YearMonth,");
		strInsertSQL.append("VoucherNo,");
		strInsertSQL.append("ExchangeRate,");
		strInsertSQL.append("PlanFeeCNY,");
		strInsertSQL.append("PayRefFee,");
		strInsertSQL.append("RealPayRefFee,");
		strInsertSQL.append("Flag, ");
		strInsertSQL.append("PZYEARMONTH) ");
		
		// As in insertCP, this log text is built unconditionally, and the logger's level decides
		// whether it is printed.
		StringBuffer sbLoggerSQL = new StringBuffer(strInsertSQL.length() * 4);
		sbLoggerSQL.append(strInsertSQL.toString());
		sbLoggerSQL.append("VALUES(");
		sbLoggerSQL.append("'").append(prpJreinsFeeDto.getAccNo()).append("',");
		sbLoggerSQL.append("'").append(prpJreinsFeeDto.getPayAccNo()).append("',");
		sbLoggerSQL.append("").append(prpJreinsFeeDto.getPayNo()).append(",");
		sbLoggerSQL.append("'").append(prpJreinsFeeDto.getOptType()).append("',");
		sbLoggerSQL.append("'").append(prpJreinsFeeDto.getAccType()).append("',");
		sbLoggerSQL.append("'").append(prpJreinsFeeDto.getAccKind()).append("',");
		sbLoggerSQL.append("'").append(prpJreinsFeeDto.getComCode()).append("',");
		sbLoggerSQL.append("'").append(prpJreinsFeeDto.getTreatyType()).append("',");
		sbLoggerSQL.append("'").append(prpJreinsFeeDto.getTreatyNo()).append("',");
		sbLoggerSQL.append("'").append(prpJreinsFeeDto.getSectionNo()).append("',");
		sbLoggerSQL.append("'").append(prpJreinsFeeDto.getTreatyName()).append("',");
		sbLoggerSQL.append("'").append(prpJreinsFeeDto.getAccPeriod()).append("',");
		sbLoggerSQL.append("'").append(prpJreinsFeeDto.getReinsType()).append("',");
		sbLoggerSQL.append("'").append(prpJreinsFeeDto.getReinsCode()).append("',");
		sbLoggerSQL.append("'").append(prpJreinsFeeDto.getReinsName()).append("',");
		sbLoggerSQL.append("'").append(prpJreinsFeeDto.getUwYear()).append("',");
		sbLoggerSQL.append("'").append(prpJreinsFeeDto.getClassCode()).append("',");
		sbLoggerSQL.append("'").append(prpJreinsFeeDto.getRiskCode()).append("',");
		sbLoggerSQL.append("'").append(prpJreinsFeeDto.getCurrency1()).append("',");
		sbLoggerSQL.append("").append(prpJreinsFeeDto.getPlanFee()).append(",");
		sbLoggerSQL.append("'").append(prpJreinsFeeDto.getRemark()).append("',");
		sbLoggerSQL.append("'").append(prpJreinsFeeDto.getSepeFlag()).append("',");
		sbLoggerSQL.append("'").append(prpJreinsFeeDto.getMakeComCode()).append("',");
		sbLoggerSQL.append("'").append(prpJreinsFeeDto.getAccDate()).append("',");
		sbLoggerSQL.append("'").append(prpJreinsFeeDto.getCreaterCode()).append("',");
		sbLoggerSQL.append("'").append(prpJreinsFeeDto.getCreateDate()).append("',");
		sbLoggerSQL.append("'").append(prpJreinsFeeDto.getBelongType()).append("',");
		sbLoggerSQL.append("'").append(prpJreinsFeeDto.getCenterCode()).append("',");
		sbLoggerSQL.append("'").append(prpJreinsFeeDto.getBranchCode()).append("',");
		sbLoggerSQL.append("'").append(prpJreinsFeeDto.getAccBookType()).append("',");
		sbLoggerSQL.append("'").append(prpJreinsFeeDto.getAccBookCode()).append("',");
		sbLoggerSQL.append("'").append(prpJreinsFeeDto.getYearMonth()).append("',");
		sbLoggerSQL.append("'").append(prpJreinsFeeDto.getVoucherNo()).append("',");
		sbLoggerSQL.append("").append(prpJreinsFeeDto.getExchangeRate()).append(",");
		sbLoggerSQL.append("").append(prpJreinsFeeDto.getPlanFeeCNY()).append(",");
		sbLoggerSQL.append("").append(prpJreinsFeeDto.getPayRefFee()).append(",");
		sbLoggerSQL.append("").append(prpJreinsFeeDto.getRealPayRefFee()).append(",");
		sbLoggerSQL.append("").append("''").append(",");
		sbLoggerSQL.append("'").append(prpJreinsFeeDto.getFlag()).append("')");
		logger.debug(sbLoggerSQL.toString());
		
		strInsertSQL.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
		
		dbManager.prepareStatement(strInsertSQL.toString());

		dbManager.setString(1, prpJreinsFeeDto.getAccNo());
    	dbManager.setString(2, prpJreinsFeeDto.getPayAccNo() );
    	dbManager.setInt(3, prpJreinsFeeDto.getPayNo() );
    	dbManager.setString(4, prpJreinsFeeDto.getOptType() );
    	dbManager.setString(5, prpJreinsFeeDto.getAccType());
		  dbManager.setString(6, prpJreinsFeeDto.getAccKind());
		  dbManager.setString(7, prpJreinsFeeDto.getComCode());
		  dbManager.setString(8, prpJreinsFeeDto.getTreatyType());
		  dbManager.setString(9, prpJreinsFeeDto.getTreatyNo());
		  dbManager.setString(10, prpJreinsFeeDto.getSectionNo());
		  dbManager.setString(11, prpJreinsFeeDto.getTreatyName());
		  dbManager.setString(12, prpJreinsFeeDto.getAccPeriod());
		  dbManager.setString(13, prpJreinsFeeDto.getReinsType());
		  dbManager.setString(14, prpJreinsFeeDto.getReinsCode());
		  dbManager.setString(15, prpJreinsFeeDto.getReinsName());
		  dbManager.setString(16, prpJreinsFeeDto.getUwYear());
		  dbManager.setString(17, prpJreinsFeeDto.getClassCode());
		  dbManager.setString(18, prpJreinsFeeDto.getRiskCode());
		  dbManager.setString(19, prpJreinsFeeDto.getCurrency1());
		  dbManager.setDouble(20, prpJreinsFeeDto.getPlanFee());
		  dbManager.setString(21, prpJreinsFeeDto.getRemark());
		  dbManager.setString(22, prpJreinsFeeDto.getSepeFlag());
		  dbManager.setString(23, prpJreinsFeeDto.getMakeComCode());
		  dbManager.setDateTime(24, prpJreinsFeeDto.getAccDate());
		  dbManager.setString(25, prpJreinsFeeDto.getCreaterCode());
		  dbManager.setDateTime(26, prpJreinsFeeDto.getCreateDate());
		  dbManager.setString(27, prpJreinsFeeDto.getBelongType());
		  dbManager.setString(28, prpJreinsFeeDto.getCenterCode());
		  dbManager.setString(29, prpJreinsFeeDto.getBranchCode());
		  dbManager.setString(30, prpJreinsFeeDto.getAccBookType());
		  dbManager.setString(31, prpJreinsFeeDto.getAccBookCode());
		  dbManager.setString(32, prpJreinsFeeDto.getYearMonth());
		  dbManager.setString(33, prpJreinsFeeDto.getVoucherNo());
		  dbManager.setDouble(34, prpJreinsFeeDto.getExchangeRate());
		  dbManager.setDouble(35, prpJreinsFeeDto.getPlanFeeCNY());
		  dbManager.setDouble(36, prpJreinsFeeDto.getPayRefFee());
		  dbManager.setDouble(37, prpJreinsFeeDto.getRealPayRefFee());
		  // A constant empty string is bound to the Flag column, whatever the DTO holds. Whether
		  // the database keeps it as an empty value or as NULL depends on the database in use.
		  dbManager.setString(38, "");
		  dbManager.setString(39, prpJreinsFeeDto.getFlag());
    	dbManager.executePreparedUpdate();	
	}
	
	/***
	 * 对表PrpJreinsFee批量插入，每100条提交一次批处理
	 * @param col
	 * @throws Exception
	 */
	public void insertAll(Collection col) throws Exception{
		
	  	// Inserts every element of col into PrpJreinsFee through one prepared statement and JDBC
	  	// batches, using the same 41 columns as insert. Each element must be a PrpJreinsFeeDto, or
	  	// the cast inside the loop throws ClassCastException partway through. An empty collection
	  	// still prepares the statement but never adds or executes a batch.
	  	StringBuffer strInsertSQL = new StringBuffer(200);
		strInsertSQL.append("INSERT INTO PrpJreinsFee (");
		strInsertSQL.append("AccNo,");
		strInsertSQL.append("PayAccNo,");
		strInsertSQL.append("PayNo,");
		strInsertSQL.append("OptType,");
		strInsertSQL.append("AccType,");
		strInsertSQL.append("AccKind,");
		strInsertSQL.append("ComCode,");
		strInsertSQL.append("TreatyType,");
		strInsertSQL.append("TreatyNo,");
		strInsertSQL.append("SectionNo,");
		strInsertSQL.append("TreatyName,");
		strInsertSQL.append("AccPeriod,");
		strInsertSQL.append("ReinsType,");
		strInsertSQL.append("ReinsCode,");
		strInsertSQL.append("ReinsName,");
		strInsertSQL.append("UwYear,");
		strInsertSQL.append("ClassCode,");
		strInsertSQL.append("RiskCode,");
		strInsertSQL.append("Currency1,");
		strInsertSQL.append("PlanFee,");
		strInsertSQL.append("Remark,");
		strInsertSQL.append("SepeFlag,");
		strInsertSQL.append("MakeComCode,");
		strInsertSQL.append("AccDate,");
		strInsertSQL.append("CreaterCode,");
		strInsertSQL.append("CreateDate,");
		strInsertSQL.append("BelongType,");
		strInsertSQL.append("CenterCode,");
		strInsertSQL.append("BranchCode,");
		strInsertSQL.append("AccBookType,");
		strInsertSQL.append("AccBookCode,");
		strInsertSQL.append("YearMonth,");
		strInsertSQL.append("VoucherNo,");
		strInsertSQL.append("ExchangeRate,");
		strInsertSQL.append("PlanFeeCNY,");
		strInsertSQL.append("PayRefFee,");
		strInsertSQL.append("RealPayRefFee,");
		strInsertSQL.append("businesstype1,");
		strInsertSQL.append("FReinsCode,");
		strInsertSQL.append("FReinsName,");
		// The last column again ends with a space, not a comma, because the closing parenthesis
		// follows.
		strInsertSQL.append("Flag "); 
		strInsertSQL.append(") ");
 	// The placeholders are appended before logging, so the debug line shows question marks rather
 	// than the values of any element.
 	strInsertSQL.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
   if (logger.isDebugEnabled()) {
           logger.debug(strInsertSQL.toString());
       }
      // The statement is prepared once, outside the loop. Each pass rebinds all 41 positions and
      // then queues them. JDBC parameters keep their last value until reset, so a skipped binding
      // would silently reuse the previous element's value.
      dbManager.prepareStatement(strInsertSQL.toString());
          // Zero-based index of the current element. It is compared with col.size() minus one to
          // recognise the last element, and tested modulo 100 to decide on intermediate flushes.
          int i=0;
          for(Iterator it =col.iterator() ;it.hasNext();){
               PrpJreinsFeeDto prpJreinsFeeDto =(PrpJreinsFeeDto) it.next();
               dbManager.setString(1, prpJreinsFeeDto.getAccNo());
         	dbManager.setString(2, prpJreinsFeeDto.getPayAccNo() );
         	dbManager.setInt(3, prpJreinsFeeDto.getPayNo() );
         	dbManager.setString(4, prpJreinsFeeDto.getOptType() );
         	dbManager.setString(5, prpJreinsFeeDto.getAccType());
     		    dbManager.setString(6, prpJreinsFeeDto.getAccKind());
     		    dbManager.setString(7, prpJreinsFeeDto.getComCode());
     		    dbManager.setString(8, prpJreinsFeeDto.getTreatyType());
     		    dbManager.setString(9, prpJreinsFeeDto.getTreatyNo());
     		    dbManager.setString(10, prpJreinsFeeDto.getSectionNo());
     		    dbManager.setString(11, prpJreinsFeeDto.getTreatyName());
     		    dbManager.setString(12, prpJreinsFeeDto.getAccPeriod());
     		    dbManager.setString(13, prpJreinsFeeDto.getReinsType());
     		    dbManager.setString(14, prpJreinsFeeDto.getReinsCode());
     		    dbManager.setString(15, prpJreinsFeeDto.getReinsName());
     		    dbManager.setString(16, prpJreinsFeeDto.getUwYear());
     		    dbManager.setString(17, prpJreinsFeeDto.getClassCode());
     		    dbManager.setString(18, prpJreinsFeeDto.getRiskCode());
     		    dbManager.setString(19, prpJreinsFeeDto.getCurrency1());
     		    dbManager.setDouble(20, prpJreinsFeeDto.getPlanFee());
     		    dbManager.setString(21, prpJreinsFeeDto.getRemark());
     		    dbManager.setString(22, prpJreinsFeeDto.getSepeFlag());
     		    dbManager.setString(23, prpJreinsFeeDto.getMakeComCode());
     		    // AccDate is wrapped in a new DateTime with the argument 13, the same argument the
     		    // finder methods pass to getDateTime when they read this column. The single-row
     		    // insert binds the DTO's value directly instead.
     		    dbManager.setDateTime(24, new DateTime(prpJreinsFeeDto.getAccDate(),13));
     		    dbManager.setString(25, prpJreinsFeeDto.getCreaterCode());
     		    // CreateDate is converted the same way as AccDate, so both date columns of a
     		    // batched row go through identical construction.
     		    dbManager.setDateTime(26, new DateTime(prpJreinsFeeDto.getCreateDate(),13));
     		    dbManager.setString(27, prpJreinsFeeDto.getBelongType());
     		    dbManager.setString(28, prpJreinsFeeDto.getCenterCode());
     		    dbManager.setString(29, prpJreinsFeeDto.getBranchCode());
     		    dbManager.setString(30, prpJreinsFeeDto.getAccBookType());
     		    dbManager.setString(31, prpJreinsFeeDto.getAccBookCode());
     		    dbManager.setString(32, prpJreinsFeeDto.getYearMonth());
     		    dbManager.setString(33, prpJreinsFeeDto.getVoucherNo());
     		    dbManager.setDouble(34, prpJreinsFeeDto.getExchangeRate());
     		    dbManager.setDouble(35, prpJreinsFeeDto.getPlanFeeCNY());
     		    dbManager.setDouble(36, prpJreinsFeeDto.getPayRefFee());
     		    dbManager.setDouble(37, prpJreinsFeeDto.getRealPayRefFee());
     		    dbManager.setString(38, prpJreinsFeeDto.getBusinessType1());
     		    dbManager.setString(39, prpJreinsFeeDto.getFReinsCode());
     		    dbManager.setString(40, prpJreinsFeeDto.getFReinsName());
     		    dbManager.setString(41, prpJreinsFeeDto.getFlag());
           // Queues the current bindings as one batch entry. Nothing reaches the database until
           // executePreparedUpdateBatch runs.
           dbManager.addBatch();
           // Flushes when the index is a non-zero multiple of 100 or the element is the last one.
           // For 250 elements: index 100 sends 101 rows, index 200 sends 100 rows and index 249
           // sends the last 49. With one element, index 0 equals size minus one, so that element
           // is flushed at once. The size is read on every pass, so col must not change while it
           // is being iterated.
           if(  (i%100==0 && i!=0) || i==col.size()-1){
               dbManager.executePreparedUpdateBatch();
               // Clears the batch on the underlying statement after each flush, so the next flush
               // sends only the rows added since then.
               dbManager.getStatement().clearBatch();
           }
           i++;
      }
	   
	}

	/**
	 * 对表PrpJreinsFee删除操作
	 * @return	void
	 * @param	accNo	账单号码
	 * @param	payAccNo	支付账单号码
	 * @param	payNo	支付批次号
	 */
	public void delete(String accNo, String payAccNo, int payNo) throws Exception{
		
		// Deletes by the three-column key AccNo, PayAccNo and PayNo. The method returns nothing,
		// so a caller cannot tell whether a row actually matched; deleteByConditions returns a
		// count when that matters.
		StringBuffer strDeleteSQL = new StringBuffer(100);
		strDeleteSQL.append("DELETE FROM PrpJreinsFee ");
		//打印SQL语句，便于调试
		if (logger.isDebugEnabled()) {
			StringBuffer sbLoggerSQL = new StringBuffer(strDeleteSQL.length() * 4);
			sbLoggerSQL.append(strDeleteSQL.toString());
			sbLoggerSQL.append("WHERE ");
			sbLoggerSQL.append("AccNo=").append("'").append(accNo).append("' AND ");
			sbLoggerSQL.append("PayAccNo=").append("'").append(payAccNo).append("' AND ");
			sbLoggerSQL.append("PayNo=").append("").append(payNo).append("");
			logger.debug(sbLoggerSQL.toString());
		}
		// The WHERE clause is appended after the log block. The log can therefore inline literal
		// values, while the executed text keeps placeholders 1 to 3 in key order.
		strDeleteSQL.append("WHERE ");
		strDeleteSQL.append("AccNo = ? And ");
		strDeleteSQL.append("PayAccNo = ? And ");
		strDeleteSQL.append("PayNo = ?");
		
		dbManager.prepareStatement(strDeleteSQL.toString());
		dbManager.setString(1, accNo);
		dbManager.setString(2, payAccNo);
		dbManager.setInt(3, payNo);
    	
    	dbManager.executePreparedUpdate();	
	}
	
	/**
	 * 对表PrpJreinsFee进行更新操作
	 * @return	void
	 * @param	prpJreinsFeeDto	各字段属性封装的DTO
	 */
	public void update(PrpJreinsFeeDto prpJreinsFeeDto) throws Exception{
		
		// Rewrites every non-key column of the PrpJreinsFee row whose AccNo, PayAccNo and PayNo
		// match the DTO; the key columns themselves are never changed. Placeholders 1 to 38 follow
		// the SET list and 39 to 41 belong to the WHERE key, so a column added to SET shifts the
		// key indexes by one. If no row matches, the UPDATE changes nothing, and that is not an
		// SQL error.
		StringBuffer strUpdateSQL = new StringBuffer(200);
        strUpdateSQL.append("UPDATE PrpJreinsFee SET ");
        strUpdateSQL.append("OptType = ?, ");
        strUpdateSQL.append("AccType = ?, ");
        strUpdateSQL.append("AccKind = ?, ");
        strUpdateSQL.append("ComCode = ?, ");
        strUpdateSQL.append("TreatyType = ?, ");
        strUpdateSQL.append("TreatyNo = ?, ");
        strUpdateSQL.append("SectionNo = ?, ");
        strUpdateSQL.append("TreatyName = ?, ");
        strUpdateSQL.append("AccPeriod = ?, ");
        strUpdateSQL.append("ReinsType = ?, ");
        strUpdateSQL.append("ReinsCode = ?, ");
        strUpdateSQL.append("ReinsName = ?, ");
        strUpdateSQL.append("UwYear = ?, ");
        strUpdateSQL.append("ClassCode = ?, ");
        strUpdateSQL.append("RiskCode = ?, ");
        strUpdateSQL.append("Currency1 = ?, ");
        strUpdateSQL.append("PlanFee = ?, ");
        strUpdateSQL.append("Remark = ?, ");
        strUpdateSQL.append("SepeFlag = ?, ");
        strUpdateSQL.append("MakeComCode = ?, ");
        strUpdateSQL.append("AccDate = ?, ");
        strUpdateSQL.append("CreaterCode = ?, ");
        strUpdateSQL.append("CreateDate = ?, ");
        strUpdateSQL.append("BelongType = ?, ");
        strUpdateSQL.append("CenterCode = ?, ");
        strUpdateSQL.append("BranchCode = ?, ");
        strUpdateSQL.append("AccBookType = ?, ");
        strUpdateSQL.append("AccBookCode = ?, ");
        strUpdateSQL.append("YearMonth = ?, ");
        strUpdateSQL.append("VoucherNo = ?, ");
        strUpdateSQL.append("ExchangeRate = ?, ");
        strUpdateSQL.append("PlanFeeCNY = ?, ");
        strUpdateSQL.append("PayRefFee = ?, ");
        strUpdateSQL.append("RealPayRefFee = ?, ");
        strUpdateSQL.append("businesstype1 = ?, ");
        strUpdateSQL.append("FReinsCode = ?,");
        strUpdateSQL.append("FReinsName = ?,");
        // The last assignment has no trailing comma, because the WHERE clause is appended directly
        // after it.
        strUpdateSQL.append("Flag = ? ");
        //打印SQL语句，便于调试
        if (logger.isDebugEnabled()) {
	        // This text is built only for the debug log and is never executed. The statement that
	        // actually runs is the placeholder form held in strUpdateSQL.
	        StringBuffer sbLoggerSQL = new StringBuffer(strUpdateSQL.length() * 4);
	        sbLoggerSQL.append("UPDATE PrpJreinsFee SET ");
	        sbLoggerSQL.append("OptType = '" + prpJreinsFeeDto.getOptType() + "', ");
	        sbLoggerSQL.append("AccType = '" + prpJreinsFeeDto.getAccType() + "', ");
	        sbLoggerSQL.append("AccKind = '" + prpJreinsFeeDto.getAccKind() + "', ");
	        sbLoggerSQL.append("ComCode = '" + prpJreinsFeeDto.getComCode() + "', ");
	        sbLoggerSQL.append("TreatyType = '" + prpJreinsFeeDto.getTreatyType() + "', ");
	        sbLoggerSQL.append("TreatyNo = '" + prpJreinsFeeDto.getTreatyNo() + "', ");
	        sbLoggerSQL.append("SectionNo = '" + prpJreinsFeeDto.getSectionNo() + "', ");
	        sbLoggerSQL.append("TreatyName = '" + prpJreinsFeeDto.getTreatyName() + "', ");
	        sbLoggerSQL.append("AccPeriod = '" + prpJreinsFeeDto.getAccPeriod() + "', ");
	        sbLoggerSQL.append("ReinsType = '" + prpJreinsFeeDto.getReinsType() + "', ");
	        sbLoggerSQL.append("ReinsCode = '" + prpJreinsFeeDto.getReinsCode() + "', ");
	        sbLoggerSQL.append("ReinsName = '" + prpJreinsFeeDto.getReinsName() + "', ");
	        sbLoggerSQL.append("UwYear = '" + prpJreinsFeeDto.getUwYear() + "', ");
	        sbLoggerSQL.append("ClassCode = '" + prpJreinsFeeDto.getClassCode() + "', ");
	        sbLoggerSQL.append("RiskCode = '" + prpJreinsFeeDto.getRiskCode() + "', ");
	        sbLoggerSQL.append("Currency1 = '" + prpJreinsFeeDto.getCurrency1() + "', ");
	        sbLoggerSQL.append("PlanFee = " + prpJreinsFeeDto.getPlanFee() + ", ");
	        sbLoggerSQL.append("Remark = '" + prpJreinsFeeDto.getRemark() + "', ");
	        sbLoggerSQL.append("SepeFlag = '" + prpJreinsFeeDto.getSepeFlag() + "', ");
	        sbLoggerSQL.append("MakeComCode = '" + prpJreinsFeeDto.getMakeComCode() + "', ");
	        sbLoggerSQL.append("AccDate = '" + prpJreinsFeeDto.getAccDate() + "', ");
	        sbLoggerSQL.append("CreaterCode = '" + prpJreinsFeeDto.getCreaterCode() + "', ");
	        sbLoggerSQL.append("CreateDate = '" + prpJreinsFeeDto.getCreateDate() + "', ");
	        sbLoggerSQL.append("BelongType = '" + prpJreinsFeeDto.getBelongType() + "', ");
	        sbLoggerSQL.append("CenterCode = '" + prpJreinsFeeDto.getCenterCode() + "', ");
	        sbLoggerSQL.append("BranchCode = '" + prpJreinsFeeDto.getBranchCode() + "', ");
	        sbLoggerSQL.append("AccBookType = '" + prpJreinsFeeDto.getAccBookType() + "', ");
	        sbLoggerSQL.append("AccBookCode = '" + prpJreinsFeeDto.getAccBookCode() + "', ");
	        sbLoggerSQL.append("YearMonth = '" + prpJreinsFeeDto.getYearMonth() + "', ");
	        sbLoggerSQL.append("VoucherNo = '" + prpJreinsFeeDto.getVoucherNo() + "', ");
	        sbLoggerSQL.append("ExchangeRate = " + prpJreinsFeeDto.getExchangeRate() + ", ");
	        sbLoggerSQL.append("PlanFeeCNY = " + prpJreinsFeeDto.getPlanFeeCNY() + ", ");
	        sbLoggerSQL.append("PayRefFee = " + prpJreinsFeeDto.getPayRefFee() + ", ");
	        sbLoggerSQL.append("RealPayRefFee = " + prpJreinsFeeDto.getRealPayRefFee() + ", ");
	        sbLoggerSQL.append("FReinsCode = " + prpJreinsFeeDto.getFReinsCode() + ", ");
	        sbLoggerSQL.append("FReinsName = " + prpJreinsFeeDto.getFReinsName() + ", ");
	        sbLoggerSQL.append("Flag = '" + prpJreinsFeeDto.getFlag() + "' ");
	        sbLoggerSQL.append("WHERE ");
	        sbLoggerSQL.append("AccNo=").append("'").append(prpJreinsFeeDto.getAccNo()).append("' AND ");
	        sbLoggerSQL.append("PayAccNo=").append("'").append(prpJreinsFeeDto.getPayAccNo()).append("' AND ");
	        sbLoggerSQL.append("PayNo=").append("").append(prpJreinsFeeDto.getPayNo()).append("");
        	logger.debug(sbLoggerSQL.toString());
        }
        // The WHERE clause is added only after logging, matching the order used by delete, so the
        // literal rendering and the prepared text are built independently.
        strUpdateSQL.append("WHERE ");
        strUpdateSQL.append("AccNo = ? And ");
        strUpdateSQL.append("PayAccNo = ? And ");
        strUpdateSQL.append("PayNo = ?");
        dbManager.prepareStatement(strUpdateSQL.toString());
        
        // Indexes 1 to 38 must follow the SET list exactly. For example, PlanFee is the 17th
        // assignment, so it is bound at 17 with setDouble.
        dbManager.setString(1, prpJreinsFeeDto.getOptType());
        dbManager.setString(2, prpJreinsFeeDto.getAccType());
        dbManager.setString(3, prpJreinsFeeDto.getAccKind());
        dbManager.setString(4, prpJreinsFeeDto.getComCode());
        dbManager.setString(5, prpJreinsFeeDto.getTreatyType());
        dbManager.setString(6, prpJreinsFeeDto.getTreatyNo());
        dbManager.setString(7, prpJreinsFeeDto.getSectionNo());
        dbManager.setString(8, prpJreinsFeeDto.getTreatyName());
        dbManager.setString(9, prpJreinsFeeDto.getAccPeriod());
        dbManager.setString(10, prpJreinsFeeDto.getReinsType());
        dbManager.setString(11, prpJreinsFeeDto.getReinsCode());
        dbManager.setString(12, prpJreinsFeeDto.getReinsName());
        dbManager.setString(13, prpJreinsFeeDto.getUwYear());
        dbManager.setString(14, prpJreinsFeeDto.getClassCode());
        dbManager.setString(15, prpJreinsFeeDto.getRiskCode());
        dbManager.setString(16, prpJreinsFeeDto.getCurrency1());
        dbManager.setDouble(17, prpJreinsFeeDto.getPlanFee());
        dbManager.setString(18, prpJreinsFeeDto.getRemark());
        dbManager.setString(19, prpJreinsFeeDto.getSepeFlag());
        dbManager.setString(20, prpJreinsFeeDto.getMakeComCode());
        dbManager.setDateTime(21, prpJreinsFeeDto.getAccDate());
        dbManager.setString(22, prpJreinsFeeDto.getCreaterCode());
        dbManager.setDateTime(23, prpJreinsFeeDto.getCreateDate());
        dbManager.setString(24, prpJreinsFeeDto.getBelongType());
        dbManager.setString(25, prpJreinsFeeDto.getCenterCode());
        dbManager.setString(26, prpJreinsFeeDto.getBranchCode());
        dbManager.setString(27, prpJreinsFeeDto.getAccBookType());
        dbManager.setString(28, prpJreinsFeeDto.getAccBookCode());
        dbManager.setString(29, prpJreinsFeeDto.getYearMonth());
        dbManager.setString(30, prpJreinsFeeDto.getVoucherNo());
        dbManager.setDouble(31, prpJreinsFeeDto.getExchangeRate());
        dbManager.setDouble(32, prpJreinsFeeDto.getPlanFeeCNY());
        dbManager.setDouble(33, prpJreinsFeeDto.getPayRefFee());
        dbManager.setDouble(34, prpJreinsFeeDto.getRealPayRefFee());
        dbManager.setString(35, prpJreinsFeeDto.getBusinessType1());
        dbManager.setString(36, prpJreinsFeeDto.getFReinsCode());
        dbManager.setString(37, prpJreinsFeeDto.getFReinsName());
        dbManager.setString(38, prpJreinsFeeDto.getFlag());
        
        // The key bindings come last, because the WHERE clause sits after all 38 SET placeholders.
        dbManager.setString(39, prpJreinsFeeDto.getAccNo());
        dbManager.setString(40, prpJreinsFeeDto.getPayAccNo());
        dbManager.setInt(41, prpJreinsFeeDto.getPayNo());
    	
    	dbManager.executePreparedUpdate();	
	}

	/**
	 * Updates only the accounting columns, CenterCode through PlanFeeCNY, of a PrpJCPreinsFee row;
	 * amounts, codes and names are left alone. The row is matched on AccNo, PayAccNo, PayNo,
	 * ComCode and PZYEARMONTH. PZYEARMONTH is taken from the DTO's Flag, following the same
	 * mapping insertCP uses. If nothing matches, the statement changes no rows and no error is
	 * raised.
	 */
	public void updateCP(PrpJreinsFeeDto prpJreinsFeeDto) throws Exception{
		
		StringBuffer strUpdateSQL = new StringBuffer(200);
        strUpdateSQL.append("UPDATE PrpJCPreinsFee SET ");
        strUpdateSQL.append("CenterCode = ?, ");
        strUpdateSQL.append("BranchCode = ?, ");
        strUpdateSQL.append("AccBookType = ?, ");
        strUpdateSQL.append("AccBookCode = ?, ");
        strUpdateSQL.append("YearMonth = ?, ");
        strUpdateSQL.append("VoucherNo = ?, ");
        strUpdateSQL.append("ExchangeRate = ?, ");
        // PlanFeeCNY ends the SET list with a space instead of a comma, because the WHERE clause
        // follows.
        strUpdateSQL.append("PlanFeeCNY = ? "); 
        //打印SQL语句，便于调试
        if (logger.isDebugEnabled()) {
	        // This text is built for the debug log only. What runs is the placeholder statement in
	        // strUpdateSQL.
	        StringBuffer sbLoggerSQL = new StringBuffer(strUpdateSQL.length() * 4);
	        sbLoggerSQL.append("UPDATE PrpJreinsFee SET ");
	        sbLoggerSQL.append("CenterCode = '" + prpJreinsFeeDto.getCenterCode() + "', ");
	        sbLoggerSQL.append("BranchCode = '" + prpJreinsFeeDto.getBranchCode() + "', ");
	        sbLoggerSQL.append("AccBookType = '" + prpJreinsFeeDto.getAccBookType() + "', ");
	        sbLoggerSQL.append("AccBookCode = '" + prpJreinsFeeDto.getAccBookCode() + "', ");
	        sbLoggerSQL.append("YearMonth = '" + prpJreinsFeeDto.getYearMonth() + "', ");
	        sbLoggerSQL.append("VoucherNo = '" + prpJreinsFeeDto.getVoucherNo() + "', ");
	        sbLoggerSQL.append("ExchangeRate = " + prpJreinsFeeDto.getExchangeRate() + ", ");
	        sbLoggerSQL.append("PlanFeeCNY = " + prpJreinsFeeDto.getPlanFeeCNY() + ", ");
	        sbLoggerSQL.append("WHERE ");
	        sbLoggerSQL.append("AccNo=").append("'").append(prpJreinsFeeDto.getAccNo()).append("' AND ");
	        sbLoggerSQL.append("PayAccNo=").append("'").append(prpJreinsFeeDto.getPayAccNo()).append("' AND ");
	        sbLoggerSQL.append("PayNo=").append("'").append(prpJreinsFeeDto.getPayNo()).append("' AND ");
	        sbLoggerSQL.append("Comcode=").append("'").append(prpJreinsFeeDto.getComCode()).append("' and ");
	        sbLoggerSQL.append("PZYEARMONTH=").append("'").append(prpJreinsFeeDto.getFlag()).append("'  ");
        	logger.debug(sbLoggerSQL.toString());
        }
        strUpdateSQL.append("WHERE ");
        strUpdateSQL.append("AccNo = ? And ");
        strUpdateSQL.append("PayAccNo = ? And ");
        strUpdateSQL.append("PayNo = ? And ");
        // ComCode and PZYEARMONTH narrow the match beyond the three-column key that PrpJreinsFee
        // uses, so the same AccNo, PayAccNo and PayNo can appear once per ComCode and month in
        // this table.
        strUpdateSQL.append("ComCode = ? and  PZYEARMONTH = ?");
        dbManager.prepareStatement(strUpdateSQL.toString());
        
        // Indexes 1 to 8 follow the SET list, and 9 to 13 follow the WHERE list in order.
        dbManager.setString(1, prpJreinsFeeDto.getCenterCode());
        dbManager.setString(2, prpJreinsFeeDto.getBranchCode());
        dbManager.setString(3, prpJreinsFeeDto.getAccBookType());
        dbManager.setString(4, prpJreinsFeeDto.getAccBookCode());
        dbManager.setString(5, prpJreinsFeeDto.getYearMonth());
        dbManager.setString(6, prpJreinsFeeDto.getVoucherNo());
        dbManager.setDouble(7, prpJreinsFeeDto.getExchangeRate());
        dbManager.setDouble(8, prpJreinsFeeDto.getPlanFeeCNY());
        dbManager.setString(9, prpJreinsFeeDto.getAccNo());
        dbManager.setString(10, prpJreinsFeeDto.getPayAccNo());
        dbManager.setInt(11, prpJreinsFeeDto.getPayNo());
        dbManager.setString(12, prpJreinsFeeDto.getComCode());
        // The DTO's Flag supplies the PZYEARMONTH value to match, consistent with insertCP storing
        // Flag in that column.
        dbManager.setString(13, prpJreinsFeeDto.getFlag());
        
        
    	
    	dbManager.executePreparedUpdate();	
	}
	
	/**
	 * 根据主键查询表PrpJreinsFee
	 * @return	PrpJreinsFeeDto对象
	 * @param	accNo	账单号码
	 * @param	payAccNo	支付账单号码
	 * @param	payNo	支付批次号
	 */
	public PrpJreinsFeeDto findByPrimaryKey(String accNo, String payAccNo, int payNo) throws Exception{
		
		// Selects the 41 columns in the same order that insert binds them, so result index n
		// always maps to the n-th column listed here. The DTO setters below depend on that order.
		StringBuffer strSelectSQL = new StringBuffer(200);
		strSelectSQL.append("SELECT ");
		strSelectSQL.append("AccNo,");
		strSelectSQL.append("PayAccNo,");
		strSelectSQL.append("PayNo,");
		strSelectSQL.append("OptType,");
		strSelectSQL.append("AccType,");
		strSelectSQL.append("AccKind,");
		strSelectSQL.append("ComCode,");
		strSelectSQL.append("TreatyType,");
		strSelectSQL.append("TreatyNo,");
		strSelectSQL.append("SectionNo,");
		strSelectSQL.append("TreatyName,");
		strSelectSQL.append("AccPeriod,");
		strSelectSQL.append("ReinsType,");
		strSelectSQL.append("ReinsCode,");
		strSelectSQL.append("ReinsName,");
		strSelectSQL.append("UwYear,");
		strSelectSQL.append("ClassCode,");
		strSelectSQL.append("RiskCode,");
		strSelectSQL.append("Currency1,");
		strSelectSQL.append("PlanFee,");
		strSelectSQL.append("Remark,");
		strSelectSQL.append("SepeFlag,");
		strSelectSQL.append("MakeComCode,");
		strSelectSQL.append("AccDate,");
		strSelectSQL.append("CreaterCode,");
		strSelectSQL.append("CreateDate,");
		strSelectSQL.append("BelongType,");
		strSelectSQL.append("CenterCode,");
		strSelectSQL.append("BranchCode,");
		strSelectSQL.append("AccBookType,");
		strSelectSQL.append("AccBookCode,");
		strSelectSQL.append("YearMonth,");
		strSelectSQL.append("VoucherNo,");
		strSelectSQL.append("ExchangeRate,");
		strSelectSQL.append("PlanFeeCNY,");
		strSelectSQL.append("PayRefFee,");
		strSelectSQL.append("RealPayRefFee,");
		strSelectSQL.append("businesstype1,");
		strSelectSQL.append("FReinsCode,");
		strSelectSQL.append("FReinsName,");
		strSelectSQL.append("Flag "); 
		strSelectSQL.append("FROM PrpJreinsFee ");
		//打印SQL语句，便于调试
		if (logger.isDebugEnabled()) {
			StringBuffer sbLoggerSQL = new StringBuffer(strSelectSQL.length() * 4);
			sbLoggerSQL.append(strSelectSQL.toString());
			sbLoggerSQL.append("WHERE ");
			sbLoggerSQL.append("AccNo=").append("'").append(accNo).append("' AND ");
			sbLoggerSQL.append("PayAccNo=").append("'").append(payAccNo).append("' AND ");
			sbLoggerSQL.append("PayNo=").append("").append(payNo).append("");
			logger.debug(sbLoggerSQL.toString());
		}
		// The WHERE clause comes after the debug block, so the logged text inlines the key values
		// while the prepared text keeps three placeholders.
		strSelectSQL.append("WHERE ");
		strSelectSQL.append("AccNo = ? And ");
		strSelectSQL.append("PayAccNo = ? And ");
		strSelectSQL.append("PayNo = ?");
		
		dbManager.prepareStatement(strSelectSQL.toString());
		dbManager.setString(1, accNo);
		dbManager.setString(2, payAccNo);
		dbManager.setInt(3, payNo);
		
		//创建一个ResultSet对象，用于接收执行SQL语句的查询结果
		ResultSet rsPrpJreinsFee = dbManager.executePreparedQuery();
		

		// Stays null when no row matches, and that null is what callers receive for a missing key.
		PrpJreinsFeeDto prpJreinsFeeDto = null;
		
        //如果结果集中有下一条记录，则取出该记录的值，并返回PrpJreinsFeeDto对象
        if(rsPrpJreinsFee.next()) {
            
        	// Only the first row is read. Any further rows with the same three key values are
        	// ignored.
        	prpJreinsFeeDto = new PrpJreinsFeeDto();
      	prpJreinsFeeDto.setAccNo(dbManager.getString(rsPrpJreinsFee, 1));
      	prpJreinsFeeDto.setPayAccNo(dbManager.getString(rsPrpJreinsFee, 2));
      	prpJreinsFeeDto.setPayNo(dbManager.getInt(rsPrpJreinsFee, 3));
      	prpJreinsFeeDto.setOptType(dbManager.getString(rsPrpJreinsFee, 4));
      	prpJreinsFeeDto.setAccType(dbManager.getString(rsPrpJreinsFee, 5));
      	prpJreinsFeeDto.setAccKind(dbManager.getString(rsPrpJreinsFee, 6));
      	prpJreinsFeeDto.setComCode(dbManager.getString(rsPrpJreinsFee, 7));
      	prpJreinsFeeDto.setTreatyType(dbManager.getString(rsPrpJreinsFee, 8));
      	prpJreinsFeeDto.setTreatyNo(dbManager.getString(rsPrpJreinsFee, 9));
      	prpJreinsFeeDto.setSectionNo(dbManager.getString(rsPrpJreinsFee, 10));
      	prpJreinsFeeDto.setTreatyName(dbManager.getString(rsPrpJreinsFee, 11));
      	prpJreinsFeeDto.setAccPeriod(dbManager.getString(rsPrpJreinsFee, 12));
      	prpJreinsFeeDto.setReinsType(dbManager.getString(rsPrpJreinsFee, 13));
      	prpJreinsFeeDto.setReinsCode(dbManager.getString(rsPrpJreinsFee, 14));
      	prpJreinsFeeDto.setReinsName(dbManager.getString(rsPrpJreinsFee, 15));
      	prpJreinsFeeDto.setUwYear(dbManager.getString(rsPrpJreinsFee, 16));
      	prpJreinsFeeDto.setClassCode(dbManager.getString(rsPrpJreinsFee, 17));
      	prpJreinsFeeDto.setRiskCode(dbManager.getString(rsPrpJreinsFee, 18));
      	prpJreinsFeeDto.setCurrency1(dbManager.getString(rsPrpJreinsFee, 19));
      	prpJreinsFeeDto.setPlanFee(dbManager.getDouble(rsPrpJreinsFee, 20));
      	prpJreinsFeeDto.setRemark(dbManager.getString(rsPrpJreinsFee, 21));
      	prpJreinsFeeDto.setSepeFlag(dbManager.getString(rsPrpJreinsFee, 22));
      	prpJreinsFeeDto.setMakeComCode(dbManager.getString(rsPrpJreinsFee, 23));
      	// Date columns are read through getDateTime with 13 as the second argument and the column
      	// index as the third. insertAll passes the same 13 when it builds DateTime values for
      	// these columns.
      	prpJreinsFeeDto.setAccDate(dbManager.getDateTime(rsPrpJreinsFee, 13, 24));
      	prpJreinsFeeDto.setCreaterCode(dbManager.getString(rsPrpJreinsFee, 25));
      	prpJreinsFeeDto.setCreateDate(dbManager.getDateTime(rsPrpJreinsFee, 13, 26));
      	prpJreinsFeeDto.setBelongType(dbManager.getString(rsPrpJreinsFee, 27));
      	prpJreinsFeeDto.setCenterCode(dbManager.getString(rsPrpJreinsFee, 28));
      	prpJreinsFeeDto.setBranchCode(dbManager.getString(rsPrpJreinsFee, 29));
      	prpJreinsFeeDto.setAccBookType(dbManager.getString(rsPrpJreinsFee, 30));
      	prpJreinsFeeDto.setAccBookCode(dbManager.getString(rsPrpJreinsFee, 31));
      	prpJreinsFeeDto.setYearMonth(dbManager.getString(rsPrpJreinsFee, 32));
      	prpJreinsFeeDto.setVoucherNo(dbManager.getString(rsPrpJreinsFee, 33));
      	prpJreinsFeeDto.setExchangeRate(dbManager.getDouble(rsPrpJreinsFee, 34));
      	prpJreinsFeeDto.setPlanFeeCNY(dbManager.getDouble(rsPrpJreinsFee, 35));
      	prpJreinsFeeDto.setPayRefFee(dbManager.getDouble(rsPrpJreinsFee, 36));
      	prpJreinsFeeDto.setRealPayRefFee(dbManager.getDouble(rsPrpJreinsFee, 37));
      	prpJreinsFeeDto.setBusinessType1(dbManager.getString(rsPrpJreinsFee, 38));
      	prpJreinsFeeDto.setFReinsCode(dbManager.getString(rsPrpJreinsFee, 39));
      	prpJreinsFeeDto.setFReinsName(dbManager.getString(rsPrpJreinsFee, 40));
      	prpJreinsFeeDto.setFlag(dbManager.getString(rsPrpJreinsFee, 41));	
        
        }
                
        // The result set is closed before returning. The DTO has already copied every value, so it
        // does not depend on the open cursor.
        rsPrpJreinsFee.close();        
                
        return prpJreinsFeeDto;
	}
	
	/**
	 * 根据辅助条件查询表PrpJreinsFee，并返回DTO对象的集合
	 * @return	PrpJreinsFeeDto对象的集合
	 * @param	conditions	辅助条件：SQL命令
	 * @param	pageNo	将要显示的页码，如：1
	 * @param	rowsPerPage	每页显示的记录数
	 */
	public Collection findByConditions(String conditions, int pageNo, int rowsPerPage) throws Exception{
		
		// Runs a caller-written predicate against PrpJreinsFee and returns one page of DTOs.
		// conditions is appended verbatim after WHERE, so it must be a complete, non-empty
		// predicate. It may end with ORDER BY, since nothing follows it in the statement.
		Collection cllPrpJreinsFee = null;
        //构造完整的SQL语句
        StringBuffer strSelectSQL = new StringBuffer(200);
		strSelectSQL.append("SELECT ");
		strSelectSQL.append("AccNo,");
		strSelectSQL.append("PayAccNo,");
		strSelectSQL.append("PayNo,");
		strSelectSQL.append("OptType,");
		strSelectSQL.append("AccType,");
		strSelectSQL.append("AccKind,");
		strSelectSQL.append("ComCode,");
		strSelectSQL.append("TreatyType,");
		strSelectSQL.append("TreatyNo,");
		strSelectSQL.append("SectionNo,");
		strSelectSQL.append("TreatyName,");
		strSelectSQL.append("AccPeriod,");
		strSelectSQL.append("ReinsType,");
		strSelectSQL.append("ReinsCode,");
		strSelectSQL.append("ReinsName,");
		strSelectSQL.append("UwYear,");
		strSelectSQL.append("ClassCode,");
		strSelectSQL.append("RiskCode,");
		strSelectSQL.append("Currency1,");
		strSelectSQL.append("PlanFee,");
		strSelectSQL.append("Remark,");
		strSelectSQL.append("SepeFlag,");
		strSelectSQL.append("MakeComCode,");
		strSelectSQL.append("AccDate,");
		strSelectSQL.append("CreaterCode,");
		strSelectSQL.append("CreateDate,");
		strSelectSQL.append("BelongType,");
		strSelectSQL.append("CenterCode,");
		strSelectSQL.append("BranchCode,");
		strSelectSQL.append("AccBookType,");
		strSelectSQL.append("AccBookCode,");
		strSelectSQL.append("YearMonth,");
		strSelectSQL.append("VoucherNo,");
		strSelectSQL.append("ExchangeRate,");
		strSelectSQL.append("PlanFeeCNY,");
		strSelectSQL.append("PayRefFee,");
		strSelectSQL.append("RealPayRefFee,");
		strSelectSQL.append("businesstype1,");
		strSelectSQL.append("FReinsCode,");
		strSelectSQL.append("FReinsName,");
		strSelectSQL.append("Flag "); 
		// The WHERE keyword is fixed here. A caller wanting every row has to pass a predicate that
		// is always true, such as 1=1.
		strSelectSQL.append("FROM PrpJreinsFee WHERE ");
		strSelectSQL.append(conditions);
		if (logger.isDebugEnabled()) {
			logger.debug(strSelectSQL.toString());
		}
		//创建一个ResultSet对象，用于接收执行SQL语句的查询结果
		ResultSet rsPrpJreinsFee = dbManager.executeQuery(strSelectSQL.toString());
		//用于记录本页已读取的记录数
		int intCount = 0;
		//使JDBC定位到:(页码-1)*每页显示的记录数
		if(pageNo > 1){
			// Asks locate to skip rowsPerPage*(pageNo-1) rows before reading. For example, pageNo
			// 3 with 20 rows per page passes 40. Pages 0 and 1 both start at the first row. The
			// query adds no ordering of its own, so stable pages need an ORDER BY inside
			// conditions. A very large product overflows int.
			dbManager.locate(rsPrpJreinsFee, rowsPerPage*(pageNo-1));
		}
		
		//创建用于存储PrpJreinsFeeDto对象的集合
        cllPrpJreinsFee = new ArrayList(rowsPerPage);
        
        // The list above starts with rowsPerPage as its capacity. The one-argument overload passes
        // 0, which gives an empty list that grows as rows arrive. A negative rowsPerPage makes the
        // ArrayList constructor throw IllegalArgumentException.
        PrpJreinsFeeDto prpJreinsFeeDto = null;  
        //如果结果集中有下一条记录，则将其值赋于PrpJreinsFeeDto对象
        while(rsPrpJreinsFee.next()){
        	// Counts the rows read on this page, including the row that triggers the stop.
        	intCount++;
        	// With pageNo 0, the limit is off and every remaining row is returned; the
        	// one-argument overload relies on this. With pageNo 1 and 20 rows per page, the 21st
        	// next() sets intCount to 21 and the loop stops without building a DTO. A positive
        	// pageNo with rowsPerPage 0 stops at the first row and returns an empty list.
        	if(pageNo > 0 && intCount > rowsPerPage){
        		break;
        	}
            prpJreinsFeeDto = new PrpJreinsFeeDto();
            
            prpJreinsFeeDto.setAccNo(dbManager.getString(rsPrpJreinsFee, 1));
        	prpJreinsFeeDto.setPayAccNo(dbManager.getString(rsPrpJreinsFee, 2));
        	prpJreinsFeeDto.setPayNo(dbManager.getInt(rsPrpJreinsFee, 3));
        	prpJreinsFeeDto.setOptType(dbManager.getString(rsPrpJreinsFee, 4));
        	prpJreinsFeeDto.setAccType(dbManager.getString(rsPrpJreinsFee, 5));
        	prpJreinsFeeDto.setAccKind(dbManager.getString(rsPrpJreinsFee, 6));
        	prpJreinsFeeDto.setComCode(dbManager.getString(rsPrpJreinsFee, 7));
        	prpJreinsFeeDto.setTreatyType(dbManager.getString(rsPrpJreinsFee, 8));
        	prpJreinsFeeDto.setTreatyNo(dbManager.getString(rsPrpJreinsFee, 9));
        	prpJreinsFeeDto.setSectionNo(dbManager.getString(rsPrpJreinsFee, 10));
        	prpJreinsFeeDto.setTreatyName(dbManager.getString(rsPrpJreinsFee, 11));
        	prpJreinsFeeDto.setAccPeriod(dbManager.getString(rsPrpJreinsFee, 12));
        	prpJreinsFeeDto.setReinsType(dbManager.getString(rsPrpJreinsFee, 13));
        	prpJreinsFeeDto.setReinsCode(dbManager.getString(rsPrpJreinsFee, 14));
        	prpJreinsFeeDto.setReinsName(dbManager.getString(rsPrpJreinsFee, 15));
        	prpJreinsFeeDto.setUwYear(dbManager.getString(rsPrpJreinsFee, 16));
        	prpJreinsFeeDto.setClassCode(dbManager.getString(rsPrpJreinsFee, 17));
        	prpJreinsFeeDto.setRiskCode(dbManager.getString(rsPrpJreinsFee, 18));
        	prpJreinsFeeDto.setCurrency1(dbManager.getString(rsPrpJreinsFee, 19));
        	prpJreinsFeeDto.setPlanFee(dbManager.getDouble(rsPrpJreinsFee, 20));
        	prpJreinsFeeDto.setRemark(dbManager.getString(rsPrpJreinsFee, 21));
        	prpJreinsFeeDto.setSepeFlag(dbManager.getString(rsPrpJreinsFee, 22));
        	prpJreinsFeeDto.setMakeComCode(dbManager.getString(rsPrpJreinsFee, 23));
        	prpJreinsFeeDto.setAccDate(dbManager.getDateTime(rsPrpJreinsFee, 13, 24));
        	prpJreinsFeeDto.setCreaterCode(dbManager.getString(rsPrpJreinsFee, 25));
        	prpJreinsFeeDto.setCreateDate(dbManager.getDateTime(rsPrpJreinsFee, 13, 26));
        	prpJreinsFeeDto.setBelongType(dbManager.getString(rsPrpJreinsFee, 27));
        	prpJreinsFeeDto.setCenterCode(dbManager.getString(rsPrpJreinsFee, 28));
        	prpJreinsFeeDto.setBranchCode(dbManager.getString(rsPrpJreinsFee, 29));
        	prpJreinsFeeDto.setAccBookType(dbManager.getString(rsPrpJreinsFee, 30));
        	prpJreinsFeeDto.setAccBookCode(dbManager.getString(rsPrpJreinsFee, 31));
        	prpJreinsFeeDto.setYearMonth(dbManager.getString(rsPrpJreinsFee, 32));
        	prpJreinsFeeDto.setVoucherNo(dbManager.getString(rsPrpJreinsFee, 33));
        	prpJreinsFeeDto.setExchangeRate(dbManager.getDouble(rsPrpJreinsFee, 34));
        	prpJreinsFeeDto.setPlanFeeCNY(dbManager.getDouble(rsPrpJreinsFee, 35));
        	prpJreinsFeeDto.setPayRefFee(dbManager.getDouble(rsPrpJreinsFee, 36));
        	prpJreinsFeeDto.setRealPayRefFee(dbManager.getDouble(rsPrpJreinsFee, 37));
        	prpJreinsFeeDto.setBusinessType1(dbManager.getString(rsPrpJreinsFee, 38));
          	prpJreinsFeeDto.setFReinsCode(dbManager.getString(rsPrpJreinsFee, 39));
          	prpJreinsFeeDto.setFReinsName(dbManager.getString(rsPrpJreinsFee, 40));
          	prpJreinsFeeDto.setFlag(dbManager.getString(rsPrpJreinsFee, 41));
            
            // Each row becomes a fresh DTO, and the list keeps the result-set order.
            cllPrpJreinsFee.add(prpJreinsFeeDto);
        
        }
                
        rsPrpJreinsFee.close();        
                
        // Never null: a query that matches nothing yields an empty list.
        return cllPrpJreinsFee;
	}

	/**
	 * Follows the same predicate and paging rules as findByConditions, but against PrpJCPreinsFee,
	 * whose 39-column select ends with Flag and PZYEARMONTH. Column 38 is not read. Column 39,
	 * PZYEARMONTH, is stored into the DTO's Flag, mirroring how insertCP writes it. HongChongFlag,
	 * businesstype1, FReinsCode and FReinsName are never set on the returned DTOs.
	 */
	public Collection findCPByConditions(String conditions, int pageNo, int rowsPerPage) throws Exception{
		
		Collection cllPrpJreinsFee = null;
        //构造完整的SQL语句
        StringBuffer strSelectSQL = new StringBuffer(200);
		strSelectSQL.append("SELECT ");
		strSelectSQL.append("AccNo,");
		strSelectSQL.append("PayAccNo,");
		strSelectSQL.append("PayNo,");
		strSelectSQL.append("OptType,");
		strSelectSQL.append("AccType,");
		strSelectSQL.append("AccKind,");
		strSelectSQL.append("ComCode,");
		strSelectSQL.append("TreatyType,");
		strSelectSQL.append("TreatyNo,");
		strSelectSQL.append("SectionNo,");
		strSelectSQL.append("TreatyName,");
		strSelectSQL.append("AccPeriod,");
		strSelectSQL.append("ReinsType,");
		strSelectSQL.append("ReinsCode,");
		strSelectSQL.append("ReinsName,");
		strSelectSQL.append("UwYear,");
		strSelectSQL.append("ClassCode,");
		strSelectSQL.append("RiskCode,");
		strSelectSQL.append("Currency1,");
		strSelectSQL.append("PlanFee,");
		strSelectSQL.append("Remark,");
		strSelectSQL.append("SepeFlag,");
		strSelectSQL.append("MakeComCode,");
		strSelectSQL.append("AccDate,");
		strSelectSQL.append("CreaterCode,");
		strSelectSQL.append("CreateDate,");
		strSelectSQL.append("BelongType,");
		strSelectSQL.append("CenterCode,");
		strSelectSQL.append("BranchCode,");
		strSelectSQL.append("AccBookType,");
		strSelectSQL.append("AccBookCode,");
		strSelectSQL.append("YearMonth,");
		strSelectSQL.append("VoucherNo,");
		strSelectSQL.append("ExchangeRate,");
		strSelectSQL.append("PlanFeeCNY,");
		strSelectSQL.append("PayRefFee,");
		strSelectSQL.append("RealPayRefFee,");
		// Flag and PZYEARMONTH occupy result positions 38 and 39. Adding a column before them
		// shifts the index that the Flag setter reads.
		strSelectSQL.append("Flag ,PZYEARMONTH "); 
		strSelectSQL.append("FROM PrpJCPreinsFee WHERE ");
		strSelectSQL.append(conditions);
		if (logger.isDebugEnabled()) {
			logger.debug(strSelectSQL.toString());
		}
		//创建一个ResultSet对象，用于接收执行SQL语句的查询结果
		ResultSet rsPrpJreinsFee = dbManager.executeQuery(strSelectSQL.toString());
		//用于记录本页已读取的记录数
		int intCount = 0;
		//使JDBC定位到:(页码-1)*每页显示的记录数
		if(pageNo > 1){
			// Uses the same offset rule as the PrpJreinsFee query: pageNo 2 with 50 rows per page
			// asks locate to skip 50.
			dbManager.locate(rsPrpJreinsFee, rowsPerPage*(pageNo-1));
		}
		
		//创建用于存储PrpJreinsFeeDto对象的集合
        cllPrpJreinsFee = new ArrayList(rowsPerPage);
        
        PrpJreinsFeeDto prpJreinsFeeDto = null;  
        //如果结果集中有下一条记录，则将其值赋于PrpJreinsFeeDto对象
        while(rsPrpJreinsFee.next()){
        	intCount++;
        	// pageNo 0 disables the limit here too, which is how the one-argument overload returns
        	// every match.
        	if(pageNo > 0 && intCount > rowsPerPage){
        		break;
        	}
            prpJreinsFeeDto = new PrpJreinsFeeDto();
            
            prpJreinsFeeDto.setAccNo(dbManager.getString(rsPrpJreinsFee, 1));
        	prpJreinsFeeDto.setPayAccNo(dbManager.getString(rsPrpJreinsFee, 2));
        	prpJreinsFeeDto.setPayNo(dbManager.getInt(rsPrpJreinsFee, 3));
        	prpJreinsFeeDto.setOptType(dbManager.getString(rsPrpJreinsFee, 4));
        	prpJreinsFeeDto.setAccType(dbManager.getString(rsPrpJreinsFee, 5));
        	prpJreinsFeeDto.setAccKind(dbManager.getString(rsPrpJreinsFee, 6));
        	prpJreinsFeeDto.setComCode(dbManager.getString(rsPrpJreinsFee, 7));
        	prpJreinsFeeDto.setTreatyType(dbManager.getString(rsPrpJreinsFee, 8));
        	prpJreinsFeeDto.setTreatyNo(dbManager.getString(rsPrpJreinsFee, 9));
        	prpJreinsFeeDto.setSectionNo(dbManager.getString(rsPrpJreinsFee, 10));
        	prpJreinsFeeDto.setTreatyName(dbManager.getString(rsPrpJreinsFee, 11));
        	prpJreinsFeeDto.setAccPeriod(dbManager.getString(rsPrpJreinsFee, 12));
        	prpJreinsFeeDto.setReinsType(dbManager.getString(rsPrpJreinsFee, 13));
        	prpJreinsFeeDto.setReinsCode(dbManager.getString(rsPrpJreinsFee, 14));
        	prpJreinsFeeDto.setReinsName(dbManager.getString(rsPrpJreinsFee, 15));
        	prpJreinsFeeDto.setUwYear(dbManager.getString(rsPrpJreinsFee, 16));
        	prpJreinsFeeDto.setClassCode(dbManager.getString(rsPrpJreinsFee, 17));
        	prpJreinsFeeDto.setRiskCode(dbManager.getString(rsPrpJreinsFee, 18));
        	prpJreinsFeeDto.setCurrency1(dbManager.getString(rsPrpJreinsFee, 19));
        	prpJreinsFeeDto.setPlanFee(dbManager.getDouble(rsPrpJreinsFee, 20));
        	prpJreinsFeeDto.setRemark(dbManager.getString(rsPrpJreinsFee, 21));
        	prpJreinsFeeDto.setSepeFlag(dbManager.getString(rsPrpJreinsFee, 22));
        	prpJreinsFeeDto.setMakeComCode(dbManager.getString(rsPrpJreinsFee, 23));
        	prpJreinsFeeDto.setAccDate(dbManager.getDateTime(rsPrpJreinsFee, 13, 24));
        	prpJreinsFeeDto.setCreaterCode(dbManager.getString(rsPrpJreinsFee, 25));
        	prpJreinsFeeDto.setCreateDate(dbManager.getDateTime(rsPrpJreinsFee, 13, 26));
        	prpJreinsFeeDto.setBelongType(dbManager.getString(rsPrpJreinsFee, 27));
        	prpJreinsFeeDto.setCenterCode(dbManager.getString(rsPrpJreinsFee, 28));
        	prpJreinsFeeDto.setBranchCode(dbManager.getString(rsPrpJreinsFee, 29));
        	prpJreinsFeeDto.setAccBookType(dbManager.getString(rsPrpJreinsFee, 30));
        	prpJreinsFeeDto.setAccBookCode(dbManager.getString(rsPrpJreinsFee, 31));
        	prpJreinsFeeDto.setYearMonth(dbManager.getString(rsPrpJreinsFee, 32));
        	prpJreinsFeeDto.setVoucherNo(dbManager.getString(rsPrpJreinsFee, 33));
        	prpJreinsFeeDto.setExchangeRate(dbManager.getDouble(rsPrpJreinsFee, 34));
        	prpJreinsFeeDto.setPlanFeeCNY(dbManager.getDouble(rsPrpJreinsFee, 35));
        	prpJreinsFeeDto.setPayRefFee(dbManager.getDouble(rsPrpJreinsFee, 36));
        	prpJreinsFeeDto.setRealPayRefFee(dbManager.getDouble(rsPrpJreinsFee, 37));
          	// Index 39 is PZYEARMONTH. It is read into Flag, so a DTO read here can be passed
          	// straight to updateCP, which matches PZYEARMONTH using Flag.
          	prpJreinsFeeDto.setFlag(dbManager.getString(rsPrpJreinsFee, 39));
            
            cllPrpJreinsFee.add(prpJreinsFeeDto);
        
        }
                
        rsPrpJreinsFee.close();        
                
        // Returns an empty list, not null, when no row matches.
        return cllPrpJreinsFee;
	}
	
	/**
	 * Reads PrpJCPreinsFeeAll with the same column layout, paging rules and mapping of PZYEARMONTH
	 * into Flag as findCPByConditions. The Flag column, which insertCPAllMonth fills with an empty
	 * string, is selected but never copied into the DTO.
	 */
	public Collection  findCPAllMonthByConditions(String conditions, int pageNo, int rowsPerPage) throws Exception{
		
		Collection cllPrpJreinsFee = null;
        //构造完整的SQL语句
        StringBuffer strSelectSQL = new StringBuffer(200);
		strSelectSQL.append("SELECT ");
		strSelectSQL.append("AccNo,");
		strSelectSQL.append("PayAccNo,");
		strSelectSQL.append("PayNo,");
		strSelectSQL.append("OptType,");
		strSelectSQL.append("AccType,");
		strSelectSQL.append("AccKind,");
		strSelectSQL.append("ComCode,");
		strSelectSQL.append("TreatyType,");
		strSelectSQL.append("TreatyNo,");
		strSelectSQL.append("SectionNo,");
		strSelectSQL.append("TreatyName,");
		strSelectSQL.append("AccPeriod,");
		strSelectSQL.append("ReinsType,");
		strSelectSQL.append("ReinsCode,");
		strSelectSQL.append("ReinsName,");
		strSelectSQL.append("UwYear,");
		strSelectSQL.append("ClassCode,");
		strSelectSQL.append("RiskCode,");
		strSelectSQL.append("Currency1,");
		strSelectSQL.append("PlanFee,");
		strSelectSQL.append("Remark,");
		strSelectSQL.append("SepeFlag,");
		strSelectSQL.append("MakeComCode,");
		strSelectSQL.append("AccDate,");
		strSelectSQL.append("CreaterCode,");
		strSelectSQL.append("CreateDate,");
		strSelectSQL.append("BelongType,");
		strSelectSQL.append("CenterCode,");
		strSelectSQL.append("BranchCode,");
		strSelectSQL.append("AccBookType,");
		strSelectSQL.append("AccBookCode,");
		strSelectSQL.append("YearMonth,");
		strSelectSQL.append("VoucherNo,");
		strSelectSQL.append("ExchangeRate,");
		strSelectSQL.append("PlanFeeCNY,");
		strSelectSQL.append("PayRefFee,");
		strSelectSQL.append("RealPayRefFee,");
		strSelectSQL.append("Flag ,PZYEARMONTH "); 
		// conditions follows WHERE verbatim, with the same requirements as the other finders: a
		// complete, non-empty predicate, optionally ending with ORDER BY.
		strSelectSQL.append("FROM PrpJCPreinsFeeAll WHERE ");
		strSelectSQL.append(conditions);
		if (logger.isDebugEnabled()) {
			logger.debug(strSelectSQL.toString());
		}
		//创建一个ResultSet对象，用于接收执行SQL语句的查询结果
		ResultSet rsPrpJreinsFee = dbManager.executeQuery(strSelectSQL.toString());
		//用于记录本页已读取的记录数
		int intCount = 0;
		//使JDBC定位到:(页码-1)*每页显示的记录数
		if(pageNo > 1){
			// Uses the same offset as the other finders: rowsPerPage*(pageNo-1) rows are skipped
			// only when pageNo exceeds 1.
			dbManager.locate(rsPrpJreinsFee, rowsPerPage*(pageNo-1));
		}
		
		//创建用于存储PrpJreinsFeeDto对象的集合
        cllPrpJreinsFee = new ArrayList(rowsPerPage);
        
        PrpJreinsFeeDto prpJreinsFeeDto = null;  
        //如果结果集中有下一条记录，则将其值赋于PrpJreinsFeeDto对象
        while(rsPrpJreinsFee.next()){
        	intCount++;
        	// The loop stops after rowsPerPage DTOs, unless pageNo is 0.
        	if(pageNo > 0 && intCount > rowsPerPage){
        		break;
        	}
            prpJreinsFeeDto = new PrpJreinsFeeDto();
            
            prpJreinsFeeDto.setAccNo(dbManager.getString(rsPrpJreinsFee, 1));
        	prpJreinsFeeDto.setPayAccNo(dbManager.getString(rsPrpJreinsFee, 2));
        	prpJreinsFeeDto.setPayNo(dbManager.getInt(rsPrpJreinsFee, 3));
        	prpJreinsFeeDto.setOptType(dbManager.getString(rsPrpJreinsFee, 4));
        	prpJreinsFeeDto.setAccType(dbManager.getString(rsPrpJreinsFee, 5));
        	prpJreinsFeeDto.setAccKind(dbManager.getString(rsPrpJreinsFee, 6));
        	prpJreinsFeeDto.setComCode(dbManager.getString(rsPrpJreinsFee, 7));
        	prpJreinsFeeDto.setTreatyType(dbManager.getString(rsPrpJreinsFee, 8));
        	prpJreinsFeeDto.setTreatyNo(dbManager.getString(rsPrpJreinsFee, 9));
        	prpJreinsFeeDto.setSectionNo(dbManager.getString(rsPrpJreinsFee, 10));
        	prpJreinsFeeDto.setTreatyName(dbManager.getString(rsPrpJreinsFee, 11));
        	prpJreinsFeeDto.setAccPeriod(dbManager.getString(rsPrpJreinsFee, 12));
        	prpJreinsFeeDto.setReinsType(dbManager.getString(rsPrpJreinsFee, 13));
        	prpJreinsFeeDto.setReinsCode(dbManager.getString(rsPrpJreinsFee, 14));
        	prpJreinsFeeDto.setReinsName(dbManager.getString(rsPrpJreinsFee, 15));
        	prpJreinsFeeDto.setUwYear(dbManager.getString(rsPrpJreinsFee, 16));
        	prpJreinsFeeDto.setClassCode(dbManager.getString(rsPrpJreinsFee, 17));
        	prpJreinsFeeDto.setRiskCode(dbManager.getString(rsPrpJreinsFee, 18));
        	prpJreinsFeeDto.setCurrency1(dbManager.getString(rsPrpJreinsFee, 19));
        	prpJreinsFeeDto.setPlanFee(dbManager.getDouble(rsPrpJreinsFee, 20));
        	prpJreinsFeeDto.setRemark(dbManager.getString(rsPrpJreinsFee, 21));
        	prpJreinsFeeDto.setSepeFlag(dbManager.getString(rsPrpJreinsFee, 22));
        	prpJreinsFeeDto.setMakeComCode(dbManager.getString(rsPrpJreinsFee, 23));
        	prpJreinsFeeDto.setAccDate(dbManager.getDateTime(rsPrpJreinsFee, 13, 24));
        	prpJreinsFeeDto.setCreaterCode(dbManager.getString(rsPrpJreinsFee, 25));
        	prpJreinsFeeDto.setCreateDate(dbManager.getDateTime(rsPrpJreinsFee, 13, 26));
        	prpJreinsFeeDto.setBelongType(dbManager.getString(rsPrpJreinsFee, 27));
        	prpJreinsFeeDto.setCenterCode(dbManager.getString(rsPrpJreinsFee, 28));
        	prpJreinsFeeDto.setBranchCode(dbManager.getString(rsPrpJreinsFee, 29));
        	prpJreinsFeeDto.setAccBookType(dbManager.getString(rsPrpJreinsFee, 30));
        	prpJreinsFeeDto.setAccBookCode(dbManager.getString(rsPrpJreinsFee, 31));
        	prpJreinsFeeDto.setYearMonth(dbManager.getString(rsPrpJreinsFee, 32));
        	prpJreinsFeeDto.setVoucherNo(dbManager.getString(rsPrpJreinsFee, 33));
        	prpJreinsFeeDto.setExchangeRate(dbManager.getDouble(rsPrpJreinsFee, 34));
        	prpJreinsFeeDto.setPlanFeeCNY(dbManager.getDouble(rsPrpJreinsFee, 35));
        	prpJreinsFeeDto.setPayRefFee(dbManager.getDouble(rsPrpJreinsFee, 36));
        	prpJreinsFeeDto.setRealPayRefFee(dbManager.getDouble(rsPrpJreinsFee, 37));
          	// As in findCPByConditions, column 39 (PZYEARMONTH) becomes the DTO's Flag.
          	prpJreinsFeeDto.setFlag(dbManager.getString(rsPrpJreinsFee, 39));
            
            cllPrpJreinsFee.add(prpJreinsFeeDto);
        
        }
                
        rsPrpJreinsFee.close();        
                
        // Returns an empty list, never null, when nothing matches.
        return cllPrpJreinsFee;
	}
	/**
	 * 根据辅助条件查询表PrpJreinsFee，并返回DTO对象的集合
	 * @return	PrpJreinsFeeDto对象的集合
	 * @param	conditions	辅助条件：SQL命令
	 */
	public Collection findByConditions(String conditions) throws Exception{
		
		// pageNo 0 turns off the page limit and skips locate, so every matching row is returned.
		// rowsPerPage 0 only sets the list's starting capacity.
		return findByConditions(conditions, 0, 0);
	}
	public Collection findCPByConditions(String conditions) throws Exception{
		
		// Returns every PrpJCPreinsFee row matching conditions, using the same 0, 0 convention as
		// the PrpJreinsFee overload.
		return findCPByConditions(conditions, 0, 0);
	}
	public Collection findCPAllMonthByConditions(String conditions) throws Exception{
		
		// Returns every PrpJCPreinsFeeAll row matching conditions, with no page limit.
		return findCPAllMonthByConditions(conditions, 0, 0);
	}
	/**
	 * 删除表PrpJreinsFee中符合辅助条件的记录
	 * @return	int	删除的记录数
	 * @param	conditions	辅助条件：SQL命令
	 */
	public int deleteByConditions(String conditions) throws Exception{
		
		// Deletes every PrpJreinsFee row matching the caller's predicate in one statement and
		// returns the affected row count. As with the finders, conditions is appended verbatim
		// after WHERE and must be a complete predicate.
		StringBuffer strDeleteSQL = new StringBuffer(100);
		strDeleteSQL.append("DELETE FROM PrpJreinsFee WHERE ");
		strDeleteSQL.append(conditions);
		if (logger.isDebugEnabled()) {
			logger.debug(strDeleteSQL.toString());
		}
		int intDeleteCount = 0;
    	
    	// Runs unprepared through executeUpdate, because the whole predicate is already in the
    	// text and there is nothing to bind.
    	intDeleteCount = dbManager.executeUpdate(strDeleteSQL.toString());
    	return intDeleteCount;
	}
	
	/**
	 * 统计表PrpJreinsFee中符合辅助条件的记录的记录数
	 * @return	int	统计的记录数
	 * @param	conditions	辅助条件：SQL命令
	 */
	public int getCount(String conditions) throws Exception{
		
		// Starts at -1 and is replaced by the count once the result row is read.
		int intCount = -1;
		StringBuffer strSelectSQL = new StringBuffer(100);
		strSelectSQL.append("SELECT count(*) FROM PrpJreinsFee WHERE ");
		strSelectSQL.append(conditions);
		if (logger.isDebugEnabled()) {
			logger.debug(strSelectSQL.toString());
		}
		//创建一个ResultSet对象，用于接收执行SQL语句的查询结果
		ResultSet rsPrpJreinsFee = dbManager.executeQuery(strSelectSQL.toString());
		// count(*) without GROUP BY yields exactly one row even when nothing matches, in which
		// case it holds 0. That is why the result of next() is not checked before column 1 is
		// read.
		rsPrpJreinsFee.next();
		intCount = dbManager.getInt(rsPrpJreinsFee, 1);
		
		rsPrpJreinsFee.close();	
	
		return intCount;	
	}
	/**
	 * Counts rows in PrpJcpreinsFee, which differs from PrpJCPreinsFee only in letter case;
	 * unquoted SQL names are matched without regard to case. The raw-predicate rule is the same as
	 * in getCount. This gives the total that matches findCPByConditions with the same conditions.
	 */
	public int getCpCount(String conditions) throws Exception{
		
		int intCount = -1;
		StringBuffer strSelectSQL = new StringBuffer(100);
		strSelectSQL.append("SELECT count(*) FROM PrpJcpreinsFee WHERE ");
		strSelectSQL.append(conditions);
		if (logger.isDebugEnabled()) {
			logger.debug(strSelectSQL.toString());
		}
		//创建一个ResultSet对象，用于接收执行SQL语句的查询结果
		ResultSet rsPrpJreinsFee = dbManager.executeQuery(strSelectSQL.toString());
		// The aggregate again always returns a single row, so next() is called only to move onto
		// it.
		rsPrpJreinsFee.next();
		intCount = dbManager.getInt(rsPrpJreinsFee, 1);
		
		rsPrpJreinsFee.close();	
	
		return intCount;	
	}
	/**
	 * Counts rows in PrpJcpreinsFeeall, which differs from PrpJCPreinsFeeAll only in letter case,
	 * under the same predicate rule. It pairs with findCPAllMonthByConditions when a caller needs
	 * a page count.
	 */
	public int getCountCpAll(String conditions) throws Exception{
		
		int intCount = -1;
		StringBuffer strSelectSQL = new StringBuffer(100);
		strSelectSQL.append("SELECT count(*) FROM PrpJcpreinsFeeall WHERE ");
		strSelectSQL.append(conditions);
		if (logger.isDebugEnabled()) {
			logger.debug(strSelectSQL.toString());
		}
		//创建一个ResultSet对象，用于接收执行SQL语句的查询结果
		ResultSet rsPrpJreinsFee = dbManager.executeQuery(strSelectSQL.toString());
		// A single aggregate row is always present, so column 1 is read directly after next().
		rsPrpJreinsFee.next();
		intCount = dbManager.getInt(rsPrpJreinsFee, 1);
		
		rsPrpJreinsFee.close();	
	
		// The count is returned after the result set has been closed, because the int value was
		// already copied out.
		return intCount;	
	}
}
