/*
 * Maps rows of the PrpCreinsShareUnit table to and from PrpCreinsShareUnitDto objects through a
 * DBManager handed in by the caller. Each method builds its SQL in a StringBuffer and sends it
 * through dbManager; the read methods then copy each result column into a DTO by its position.
 * Insert, update, delete and key lookup bind their values to ? placeholders, while
 * findByConditions, deleteByConditions and getCount append a WHERE predicate written by the caller
 * as plain text. The shown code never opens, commits or closes a connection; that stays with
 * whoever owns dbManager. With debug logging on, most statements are also logged with their values
 * written inline.
 */
package com.sylarix.reins.out.mergeDanger.resource.dtofactory.domain;

import com.sylarix.reins.out.mergeDanger.dto.domain.PrpCreinsShareUnitDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * The only state is the shared DBManager. The link between a column and a DTO property is
 * therefore just the column's position in each SQL string and the matching numeric index passed to
 * dbManager's setters and getters. When you change one, change the other in the same way.
 */
public class DBPrpCreinsShareUnitBase
{
	/**
	 * Every method sends its statements through this manager. It is protected so that subclasses
	 * can issue further statements through the same manager.
	 */
	protected DBManager dbManager = null;
	/**
	 * One logger is shared by all instances. It is used only to log SQL text when debug is
	 * enabled.
	 */
	private static Logger logger = Logger.getLogger(DBPrpCreinsShareUnitBase.class);
	/**
	 * The manager is stored as given and is not checked. A null manager therefore fails only at
	 * the first method call, with a NullPointerException on dbManager.
	 */
	public DBPrpCreinsShareUnitBase(DBManager dbManager)
	{
		this.dbManager = dbManager;
	}

	/**
	 * 插入
	 *@param prpCreinsShareUnitDto PrpCreinsShareUnitDto
	 */
	public void insert(PrpCreinsShareUnitDto prpCreinsShareUnitDto) throws Exception
	{
		// The debug text and the real statement share this column list. Its 35 names must stay in
		// the same order as setter indexes 1 to 35 further down.
		StringBuffer sql = new StringBuffer(200);

		sql.append("INSERT INTO PrpCreinsShareUnit (");
		sql.append("unitCertiNo,");
		sql.append("certiType,");
		sql.append("policyNo,");
		sql.append("proposalNo,");
		sql.append("dangerNo,");
		sql.append("serialNo,");
		sql.append("reinsMode,");
		sql.append("treatyNo,");
		sql.append("refNo,");
		sql.append("sectionNo,");
		sql.append("reinsType,");
		sql.append("reinsNo,");
		sql.append("reinsCode,");
		sql.append("reinsName,");
		sql.append("freinsCode,");
		sql.append("freinsName,");
		sql.append("payCode,");
		sql.append("payName,");
		sql.append("shareRate,");
		sql.append("currency,");
		sql.append("amount,");
		sql.append("premium,");
		sql.append("commRate,");
		sql.append("commission,");
		sql.append("taxRate,");
		sql.append("othRate,");
		sql.append("currencyFlag,");
		sql.append("facFlag,");
		sql.append("remarks,");
		sql.append("flag,");
		sql.append("limitAmount,");
		sql.append("acceptanceAmount, ");
		sql.append("dangerDesc,");
		sql.append("sumnotaxpremium,");
		sql.append("sumtaxfee ");
		sql.append(") ");

		// The debug copy writes the values inline so the log reads like a complete statement. Text
		// values are wrapped in quotes and numbers are not, and a null string is appended as the
		// word null inside quotes. This text is only logged and is never executed.
		if (logger.isDebugEnabled())
		{
			StringBuffer valueSql = new StringBuffer(sql.length() * 4);

			// The column part is copied here, before the placeholder VALUES clause is added to sql
			// below. The logged text and the executed text therefore differ only in their VALUES
			// clause.
			valueSql.append(sql.toString());
			valueSql.append("VALUES(");

			valueSql.append("'").append(prpCreinsShareUnitDto.getUnitCertiNo()).append("',");
			valueSql.append("'").append(prpCreinsShareUnitDto.getCertiType()).append("',");
			valueSql.append("'").append(prpCreinsShareUnitDto.getPolicyNo()).append("',");
			valueSql.append("'").append(prpCreinsShareUnitDto.getProposalNo()).append("',");
			valueSql.append("").append(prpCreinsShareUnitDto.getDangerNo()).append(",");
			valueSql.append("").append(prpCreinsShareUnitDto.getSerialNo()).append(",");
			valueSql.append("'").append(prpCreinsShareUnitDto.getReinsMode()).append("',");
			valueSql.append("'").append(prpCreinsShareUnitDto.getTreatyNo()).append("',");
			valueSql.append("'").append(prpCreinsShareUnitDto.getRefNo()).append("',");
			valueSql.append("'").append(prpCreinsShareUnitDto.getSectionNo()).append("',");
			valueSql.append("'").append(prpCreinsShareUnitDto.getReinsType()).append("',");
			valueSql.append("").append(prpCreinsShareUnitDto.getReinsNo()).append(",");
			valueSql.append("'").append(prpCreinsShareUnitDto.getReinsCode()).append("',");
			valueSql.append("'").append(prpCreinsShareUnitDto.getReinsName()).append("',");
			valueSql.append("'").append(prpCreinsShareUnitDto.getFreinsCode()).append("',");
			valueSql.append("'").append(prpCreinsShareUnitDto.getFreinsName()).append("',");
			valueSql.append("'").append(prpCreinsShareUnitDto.getPayCode()).append("',");
			valueSql.append("'").append(prpCreinsShareUnitDto.getPayName()).append("',");
			valueSql.append("").append(prpCreinsShareUnitDto.getShareRate()).append(",");
			valueSql.append("'").append(prpCreinsShareUnitDto.getCurrency()).append("',");
			valueSql.append("").append(prpCreinsShareUnitDto.getAmount()).append(",");
			valueSql.append("").append(prpCreinsShareUnitDto.getPremium()).append(",");
			valueSql.append("").append(prpCreinsShareUnitDto.getCommRate()).append(",");
			valueSql.append("").append(prpCreinsShareUnitDto.getCommission()).append(",");
			valueSql.append("").append(prpCreinsShareUnitDto.getTaxRate()).append(",");
			valueSql.append("").append(prpCreinsShareUnitDto.getOthRate()).append(",");
			valueSql.append("'").append(prpCreinsShareUnitDto.getCurrencyFlag()).append("',");
			valueSql.append("'").append(prpCreinsShareUnitDto.getFacFlag()).append("',");
			valueSql.append("'").append(prpCreinsShareUnitDto.getRemarks()).append("',");
			valueSql.append("'").append(prpCreinsShareUnitDto.getFlag()).append("',");
			valueSql.append("").append(prpCreinsShareUnitDto.getLimitAmount()).append(",");
			valueSql.append("").append(prpCreinsShareUnitDto.getAcceptanceAmount()).append(",");
			valueSql.append("'").append(prpCreinsShareUnitDto.getDangerDesc()).append("',");
			valueSql.append("").append(prpCreinsShareUnitDto.getSumNoTaxPremium()).append(",");
			valueSql.append("").append(prpCreinsShareUnitDto.getSumTaxFee()).append(")");
			logger.debug(valueSql.toString());
		}
		// There are exactly 35 placeholders, one per listed column. To add a column, add a name, a
		// ? and a setter with the next index, all in the same order.
		sql.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");

		// The setters below bind to the statement just prepared on dbManager. They must come after
		// this call and before executePreparedUpdate.
		dbManager.prepareStatement(sql.toString());
		dbManager.setString(1, prpCreinsShareUnitDto.getUnitCertiNo());
		dbManager.setString(2, prpCreinsShareUnitDto.getCertiType());
		dbManager.setString(3, prpCreinsShareUnitDto.getPolicyNo());
		dbManager.setString(4, prpCreinsShareUnitDto.getProposalNo());
		// dangerNo, serialNo and reinsNo (index 12) are bound as ints. They are three of the seven
		// key columns that delete, update and findByPrimaryKey match on.
		dbManager.setInt(5, prpCreinsShareUnitDto.getDangerNo());
		dbManager.setInt(6, prpCreinsShareUnitDto.getSerialNo());
		dbManager.setString(7, prpCreinsShareUnitDto.getReinsMode());
		dbManager.setString(8, prpCreinsShareUnitDto.getTreatyNo());
		dbManager.setString(9, prpCreinsShareUnitDto.getRefNo());
		dbManager.setString(10, prpCreinsShareUnitDto.getSectionNo());
		dbManager.setString(11, prpCreinsShareUnitDto.getReinsType());
		dbManager.setInt(12, prpCreinsShareUnitDto.getReinsNo());
		dbManager.setString(13, prpCreinsShareUnitDto.getReinsCode());
		dbManager.setString(14, prpCreinsShareUnitDto.getReinsName());
		dbManager.setString(15, prpCreinsShareUnitDto.getFreinsCode());
		dbManager.setString(16, prpCreinsShareUnitDto.getFreinsName());
		dbManager.setString(17, prpCreinsShareUnitDto.getPayCode());
		dbManager.setString(18, prpCreinsShareUnitDto.getPayName());
		// Rates and amounts from here on are bound as Java doubles. The database receives the
		// binary double value, not an exact decimal.
		dbManager.setDouble(19, prpCreinsShareUnitDto.getShareRate());
		dbManager.setString(20, prpCreinsShareUnitDto.getCurrency());
		dbManager.setDouble(21, prpCreinsShareUnitDto.getAmount());
		dbManager.setDouble(22, prpCreinsShareUnitDto.getPremium());
		dbManager.setDouble(23, prpCreinsShareUnitDto.getCommRate());
		dbManager.setDouble(24, prpCreinsShareUnitDto.getCommission());
		dbManager.setDouble(25, prpCreinsShareUnitDto.getTaxRate());
		dbManager.setDouble(26, prpCreinsShareUnitDto.getOthRate());
		dbManager.setString(27, prpCreinsShareUnitDto.getCurrencyFlag());
		dbManager.setString(28, prpCreinsShareUnitDto.getFacFlag());
		dbManager.setString(29, prpCreinsShareUnitDto.getRemarks());
		dbManager.setString(30, prpCreinsShareUnitDto.getFlag());
		dbManager.setDouble(31, prpCreinsShareUnitDto.getLimitAmount());
		dbManager.setDouble(32, prpCreinsShareUnitDto.getAcceptanceAmount());
		dbManager.setString(33, prpCreinsShareUnitDto.getDangerDesc());
		dbManager.setDouble(34, prpCreinsShareUnitDto.getSumNoTaxPremium());
		dbManager.setDouble(35, prpCreinsShareUnitDto.getSumTaxFee());

		// Runs the single insert. Nothing here catches errors, so any failure during execution
		// reaches the caller as an Exception.
		dbManager.executePreparedUpdate();
	}

	/**
	 * 插入
	 *@param cols Collection of PrpCreinsShareUnitDto objects
	 */
	public void insertAll(Collection cols) throws Exception
	{
		// Uses the same column list and placeholder order as insert, so both methods store the
		// same row for the same DTO. Keep the two lists in step when adding columns.
		StringBuffer sql = new StringBuffer(200);

		sql.append("INSERT INTO PrpCreinsShareUnit (");
		sql.append("unitCertiNo,");
		sql.append("certiType,");
		sql.append("policyNo,");
		sql.append("proposalNo,");
		sql.append("dangerNo,");
		sql.append("serialNo,");
		sql.append("reinsMode,");
		sql.append("treatyNo,");
		sql.append("refNo,");
		sql.append("sectionNo,");
		sql.append("reinsType,");
		sql.append("reinsNo,");
		sql.append("reinsCode,");
		sql.append("reinsName,");
		sql.append("freinsCode,");
		sql.append("freinsName,");
		sql.append("payCode,");
		sql.append("payName,");
		sql.append("shareRate,");
		sql.append("currency,");
		sql.append("amount,");
		sql.append("premium,");
		sql.append("commRate,");
		sql.append("commission,");
		sql.append("taxRate,");
		sql.append("othRate,");
		sql.append("currencyFlag,");
		sql.append("facFlag,");
		sql.append("remarks,");
		sql.append("flag,");
		sql.append("limitAmount,");
		sql.append("acceptanceAmount, ");
		sql.append("dangerDesc, ");
		sql.append("sumnotaxpremium, ");
		sql.append("sumtaxfee ");
		sql.append(") ");
		// Here VALUES is appended before logging. The debug line therefore shows only
		// placeholders, because row values differ on every loop pass.
		sql.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");

		if (logger.isDebugEnabled())
		{
			logger.debug(sql.toString());
		}

		// The statement is prepared once for the whole collection. Each loop pass rebinds all 35
		// parameters on that one statement.
		dbManager.prepareStatement(sql.toString());

		PrpCreinsShareUnitDto prpCreinsShareUnitDto = null;

		// The collection is untyped and its elements are cast. An element that is not a
		// PrpCreinsShareUnitDto throws ClassCastException, and a null element throws
		// NullPointerException at the first getter. In both cases the method leaves before the
		// batch is executed.
		for (Iterator iterator = cols.iterator();iterator.hasNext();)
		{
			prpCreinsShareUnitDto = (PrpCreinsShareUnitDto)iterator.next();
			dbManager.setString(1, prpCreinsShareUnitDto.getUnitCertiNo());
			dbManager.setString(2, prpCreinsShareUnitDto.getCertiType());
			dbManager.setString(3, prpCreinsShareUnitDto.getPolicyNo());
			dbManager.setString(4, prpCreinsShareUnitDto.getProposalNo());
			dbManager.setInt(5, prpCreinsShareUnitDto.getDangerNo());
			dbManager.setInt(6, prpCreinsShareUnitDto.getSerialNo());
			dbManager.setString(7, prpCreinsShareUnitDto.getReinsMode());
			dbManager.setString(8, prpCreinsShareUnitDto.getTreatyNo());
			dbManager.setString(9, prpCreinsShareUnitDto.getRefNo());
			dbManager.setString(10, prpCreinsShareUnitDto.getSectionNo());
			dbManager.setString(11, prpCreinsShareUnitDto.getReinsType());
			dbManager.setInt(12, prpCreinsShareUnitDto.getReinsNo());
			dbManager.setString(13, prpCreinsShareUnitDto.getReinsCode());
			dbManager.setString(14, prpCreinsShareUnitDto.getReinsName());
			dbManager.setString(15, prpCreinsShareUnitDto.getFreinsCode());
			dbManager.setString(16, prpCreinsShareUnitDto.getFreinsName());
			dbManager.setString(17, prpCreinsShareUnitDto.getPayCode());
			dbManager.setString(18, prpCreinsShareUnitDto.getPayName());
			dbManager.setDouble(19, prpCreinsShareUnitDto.getShareRate());
			dbManager.setString(20, prpCreinsShareUnitDto.getCurrency());
			dbManager.setDouble(21, prpCreinsShareUnitDto.getAmount());
			dbManager.setDouble(22, prpCreinsShareUnitDto.getPremium());
			dbManager.setDouble(23, prpCreinsShareUnitDto.getCommRate());
			dbManager.setDouble(24, prpCreinsShareUnitDto.getCommission());
			dbManager.setDouble(25, prpCreinsShareUnitDto.getTaxRate());
			dbManager.setDouble(26, prpCreinsShareUnitDto.getOthRate());
			dbManager.setString(27, prpCreinsShareUnitDto.getCurrencyFlag());
			dbManager.setString(28, prpCreinsShareUnitDto.getFacFlag());
			dbManager.setString(29, prpCreinsShareUnitDto.getRemarks());
			dbManager.setString(30, prpCreinsShareUnitDto.getFlag());
			dbManager.setDouble(31, prpCreinsShareUnitDto.getLimitAmount());
			dbManager.setDouble(32, prpCreinsShareUnitDto.getAcceptanceAmount());
			dbManager.setString(33, prpCreinsShareUnitDto.getDangerDesc());
			dbManager.setDouble(34, prpCreinsShareUnitDto.getSumNoTaxPremium());
			dbManager.setDouble(35, prpCreinsShareUnitDto.getSumTaxFee());
			// Queues the current parameter values as one batch entry. All 35 values are set on
			// every pass, so nothing from the previous element carries over.
			dbManager.addBatch();
		}

		// Sends all queued rows in one call. With three DTOs in cols, that is one batch execution
		// carrying three inserts.
		dbManager.executePreparedUpdateBatch();
	}

	/**
	 * 删除
	 *@param unitcertino String
	 *@param certitype String
	 *@param policyno String
	 *@param proposalno String
	 *@param dangerno int
	 *@param serialno int
	 *@param reinsno int
	 */
	public void delete(String unitcertino, String certitype, String policyno, String proposalno, int dangerno, int serialno, int reinsno) throws Exception
	{
		// Deletes the rows whose seven key columns all equal the arguments. Each part is compared
		// with =, so none can be left out, and a null string argument matches no row because SQL =
		// never holds for NULL.
		StringBuffer sql = new StringBuffer(100);

		sql.append("DELETE FROM PrpCreinsShareUnit ");

		// Logs the WHERE clause with the values inline. The executed statement below uses
		// placeholders instead.
		if (logger.isDebugEnabled())
		{
			StringBuffer valueSql = new StringBuffer(sql.length() * 4);

			valueSql.append(sql.toString());
			valueSql.append("WHERE ");
			valueSql.append("unitCertiNo=").append("'").append(unitcertino).append("' AND ");
			valueSql.append("certiType=").append("'").append(certitype).append("' AND ");
			valueSql.append("policyNo=").append("'").append(policyno).append("' AND ");
			valueSql.append("proposalNo=").append("'").append(proposalno).append("' AND ");
			valueSql.append("dangerNo=").append("").append(dangerno).append(" AND ");
			valueSql.append("serialNo=").append("").append(serialno).append(" AND ");
			valueSql.append("reinsNo=").append("").append(reinsno).append("");
			logger.debug(valueSql.toString());
		}

		// The leading space in "WHERE " is not needed here, because the DELETE text above already
		// ends with a space.
		sql.append("WHERE ");
		sql.append("unitCertiNo = ? And ");
		sql.append("certiType = ? And ");
		sql.append("policyNo = ? And ");
		sql.append("proposalNo = ? And ");
		sql.append("dangerNo = ? And ");
		sql.append("serialNo = ? And ");
		sql.append("reinsNo = ?");

		// The seven parameters follow the WHERE order: four strings, then three ints.
		dbManager.prepareStatement(sql.toString());
		dbManager.setString(1, unitcertino);
		dbManager.setString(2, certitype);
		dbManager.setString(3, policyno);
		dbManager.setString(4, proposalno);
		dbManager.setInt(5, dangerno);
		dbManager.setInt(6, serialno);
		dbManager.setInt(7, reinsno);

		// The number of rows deleted is not returned. Use deleteByConditions when that count is
		// needed.
		dbManager.executePreparedUpdate();
	}

	/**
	 * 修改
	 *@param prpCreinsShareUnitDto PrpCreinsShareUnitDto
	 */
	public void update(PrpCreinsShareUnitDto prpCreinsShareUnitDto) throws Exception
	{
		// Overwrites every non-key column except dangerDesc for the row named by the seven key
		// values in the DTO. The key columns and dangerDesc are left unchanged.
		StringBuffer sql = new StringBuffer(200);

		sql.append("UPDATE PrpCreinsShareUnit SET ");
		sql.append("reinsMode = ?, ");
		sql.append("treatyNo = ?, ");
		sql.append("refNo = ?, ");
		sql.append("sectionNo = ?, ");
		sql.append("reinsType = ?, ");
		sql.append("reinsCode = ?, ");
		sql.append("reinsName = ?, ");
		sql.append("freinsCode = ?, ");
		sql.append("freinsName = ?, ");
		sql.append("payCode = ?, ");
		sql.append("payName = ?, ");
		sql.append("shareRate = ?, ");
		sql.append("currency = ?, ");
		sql.append("amount = ?, ");
		sql.append("premium = ?, ");
		sql.append("commRate = ?, ");
		sql.append("commission = ?, ");
		sql.append("taxRate = ?, ");
		sql.append("othRate = ?, ");
		sql.append("currencyFlag = ?, ");
		sql.append("facFlag = ?, ");
		sql.append("remarks = ?, ");
		sql.append("flag = ?, ");
		sql.append("limitAmount = ?, ");
		sql.append("acceptanceAmount = ?,");
		sql.append("sumnotaxpremium = ?,");
		// The last SET item has no comma because the WHERE clause follows directly.
		sql.append("sumtaxfee = ? ");

		// Builds the statement again from its start instead of copying sql, so that each SET value
		// can appear inline. The text is only logged.
		if (logger.isDebugEnabled())
		{
			StringBuffer valueSql = new StringBuffer(sql.length() * 4);

			valueSql.append("UPDATE PrpCreinsShareUnit SET ");
			valueSql.append("reinsMode = '"+prpCreinsShareUnitDto.getReinsMode()+"', ");
			valueSql.append("treatyNo = '"+prpCreinsShareUnitDto.getTreatyNo()+"', ");
			valueSql.append("refNo = '"+prpCreinsShareUnitDto.getRefNo()+"', ");
			valueSql.append("sectionNo = '"+prpCreinsShareUnitDto.getSectionNo()+"', ");
			valueSql.append("reinsType = '"+prpCreinsShareUnitDto.getReinsType()+"', ");
			valueSql.append("reinsCode = '"+prpCreinsShareUnitDto.getReinsCode()+"', ");
			valueSql.append("reinsName = '"+prpCreinsShareUnitDto.getReinsName()+"', ");
			valueSql.append("freinsCode = '"+prpCreinsShareUnitDto.getFreinsCode()+"', ");
			valueSql.append("freinsName = '"+prpCreinsShareUnitDto.getFreinsName()+"', ");
			valueSql.append("payCode = '"+prpCreinsShareUnitDto.getPayCode()+"', ");
			valueSql.append("payName = '"+prpCreinsShareUnitDto.getPayName()+"', ");
			valueSql.append("shareRate = "+prpCreinsShareUnitDto.getShareRate()+", ");
			valueSql.append("currency = '"+prpCreinsShareUnitDto.getCurrency()+"', ");
			valueSql.append("amount = "+prpCreinsShareUnitDto.getAmount()+", ");
			valueSql.append("premium = "+prpCreinsShareUnitDto.getPremium()+", ");
			valueSql.append("commRate = "+prpCreinsShareUnitDto.getCommRate()+", ");
			valueSql.append("commission = "+prpCreinsShareUnitDto.getCommission()+", ");
			valueSql.append("taxRate = "+prpCreinsShareUnitDto.getTaxRate()+", ");
			valueSql.append("othRate = "+prpCreinsShareUnitDto.getOthRate()+", ");
			valueSql.append("currencyFlag = '"+prpCreinsShareUnitDto.getCurrencyFlag()+"', ");
			valueSql.append("facFlag = '"+prpCreinsShareUnitDto.getFacFlag()+"', ");
			valueSql.append("remarks = '"+prpCreinsShareUnitDto.getRemarks()+"', ");
			valueSql.append("flag = '"+prpCreinsShareUnitDto.getFlag()+"', ");
			valueSql.append("limitAmount = "+prpCreinsShareUnitDto.getLimitAmount()+", ");
			valueSql.append("acceptanceAmount = "+prpCreinsShareUnitDto.getAcceptanceAmount()+",");
			valueSql.append("sumnotaxpremium = "+prpCreinsShareUnitDto.getSumNoTaxPremium()+",");
			valueSql.append("sumtaxfee = "+prpCreinsShareUnitDto.getSumTaxFee()+" ");
			valueSql.append("WHERE ");
			valueSql.append("unitCertiNo=").append("'").append(prpCreinsShareUnitDto.getUnitCertiNo()).append("' AND ");
			valueSql.append("certiType=").append("'").append(prpCreinsShareUnitDto.getCertiType()).append("' AND ");
			valueSql.append("policyNo=").append("'").append(prpCreinsShareUnitDto.getPolicyNo()).append("' AND ");
			valueSql.append("proposalNo=").append("'").append(prpCreinsShareUnitDto.getProposalNo()).append("' AND ");
			valueSql.append("dangerNo=").append("").append(prpCreinsShareUnitDto.getDangerNo()).append(" AND ");
			valueSql.append("serialNo=").append("").append(prpCreinsShareUnitDto.getSerialNo()).append(" AND ");
			valueSql.append("reinsNo=").append("").append(prpCreinsShareUnitDto.getReinsNo()).append("");
			logger.debug(valueSql.toString());
		}

		// The key part matches delete and findByPrimaryKey, so all three address the same row for
		// the same seven values.
		sql.append("WHERE ");
		sql.append("unitCertiNo = ? And ");
		sql.append("certiType = ? And ");
		sql.append("policyNo = ? And ");
		sql.append("proposalNo = ? And ");
		sql.append("dangerNo = ? And ");
		sql.append("serialNo = ? And ");
		sql.append("reinsNo = ?");

		// The parameter order is fixed: indexes 1 to 27 follow the SET list and indexes 28 to 34
		// follow the WHERE list.
		dbManager.prepareStatement(sql.toString());

		// If a SET column is added, its setter goes into this first group and every key index
		// below shifts up by one. For example, unitCertiNo would move from 28 to 29.
		dbManager.setString(1, prpCreinsShareUnitDto.getReinsMode());
		dbManager.setString(2, prpCreinsShareUnitDto.getTreatyNo());
		dbManager.setString(3, prpCreinsShareUnitDto.getRefNo());
		dbManager.setString(4, prpCreinsShareUnitDto.getSectionNo());
		dbManager.setString(5, prpCreinsShareUnitDto.getReinsType());
		dbManager.setString(6, prpCreinsShareUnitDto.getReinsCode());
		dbManager.setString(7, prpCreinsShareUnitDto.getReinsName());
		dbManager.setString(8, prpCreinsShareUnitDto.getFreinsCode());
		dbManager.setString(9, prpCreinsShareUnitDto.getFreinsName());
		dbManager.setString(10, prpCreinsShareUnitDto.getPayCode());
		dbManager.setString(11, prpCreinsShareUnitDto.getPayName());
		dbManager.setDouble(12, prpCreinsShareUnitDto.getShareRate());
		dbManager.setString(13, prpCreinsShareUnitDto.getCurrency());
		dbManager.setDouble(14, prpCreinsShareUnitDto.getAmount());
		dbManager.setDouble(15, prpCreinsShareUnitDto.getPremium());
		dbManager.setDouble(16, prpCreinsShareUnitDto.getCommRate());
		dbManager.setDouble(17, prpCreinsShareUnitDto.getCommission());
		dbManager.setDouble(18, prpCreinsShareUnitDto.getTaxRate());
		dbManager.setDouble(19, prpCreinsShareUnitDto.getOthRate());
		dbManager.setString(20, prpCreinsShareUnitDto.getCurrencyFlag());
		dbManager.setString(21, prpCreinsShareUnitDto.getFacFlag());
		dbManager.setString(22, prpCreinsShareUnitDto.getRemarks());
		dbManager.setString(23, prpCreinsShareUnitDto.getFlag());
		dbManager.setDouble(24, prpCreinsShareUnitDto.getLimitAmount());
		dbManager.setDouble(25, prpCreinsShareUnitDto.getAcceptanceAmount());
		dbManager.setDouble(26, prpCreinsShareUnitDto.getSumNoTaxPremium());
		dbManager.setDouble(27, prpCreinsShareUnitDto.getSumTaxFee());

		// The key values come from the same DTO, so it must carry the key of the row to change.
		// The code here does not check how many rows were updated, so a key that matches no row
		// goes unnoticed.
		dbManager.setString(28, prpCreinsShareUnitDto.getUnitCertiNo());
		dbManager.setString(29, prpCreinsShareUnitDto.getCertiType());
		dbManager.setString(30, prpCreinsShareUnitDto.getPolicyNo());
		dbManager.setString(31, prpCreinsShareUnitDto.getProposalNo());
		dbManager.setInt(32, prpCreinsShareUnitDto.getDangerNo());
		dbManager.setInt(33, prpCreinsShareUnitDto.getSerialNo());
		dbManager.setInt(34, prpCreinsShareUnitDto.getReinsNo());

		dbManager.executePreparedUpdate();
	}

	/**
	 * 使用key查询
	 *@param unitcertino String
	 *@param certitype String
	 *@param policyno String
	 *@param proposalno String
	 *@param dangerno int
	 *@param serialno int
	 *@param reinsno int
	 */
	public PrpCreinsShareUnitDto findByPrimaryKey(String unitcertino, String certitype, String policyno, String proposalno, int dangerno, int serialno, int reinsno) throws Exception
	{
		// Selects 34 columns and leaves out dangerDesc. The DTO returned by this method therefore
		// never has dangerDesc set, and position 33 here is sumnotaxpremium, not dangerDesc.
		StringBuffer sql = new StringBuffer(200);

		sql.append("SELECT ");
		sql.append("unitCertiNo,");
		sql.append("certiType,");
		sql.append("policyNo,");
		sql.append("proposalNo,");
		sql.append("dangerNo,");
		sql.append("serialNo,");
		sql.append("reinsMode,");
		sql.append("treatyNo,");
		sql.append("refNo,");
		sql.append("sectionNo,");
		sql.append("reinsType,");
		sql.append("reinsNo,");
		sql.append("reinsCode,");
		sql.append("reinsName,");
		sql.append("freinsCode,");
		sql.append("freinsName,");
		sql.append("payCode,");
		sql.append("payName,");
		sql.append("shareRate,");
		sql.append("currency,");
		sql.append("amount,");
		sql.append("premium,");
		sql.append("commRate,");
		sql.append("commission,");
		sql.append("taxRate,");
		sql.append("othRate,");
		sql.append("currencyFlag,");
		sql.append("facFlag,");
		sql.append("remarks,");
		sql.append("flag,");
		sql.append("limitAmount,");
		sql.append("acceptanceAmount,");
		sql.append("sumnotaxpremium,");
		sql.append("sumtaxfee ");
		// The trailing space keeps the table name apart from the WHERE keyword that is appended
		// later.
		sql.append("FROM PrpCreinsShareUnit ");

		if (logger.isDebugEnabled())
		{
			StringBuffer valueSql = new StringBuffer(sql.length() * 4);

			valueSql.append(sql.toString());
			valueSql.append("WHERE ");
			valueSql.append("unitCertiNo=").append("'").append(unitcertino).append("' AND ");
			valueSql.append("certiType=").append("'").append(certitype).append("' AND ");
			valueSql.append("policyNo=").append("'").append(policyno).append("' AND ");
			valueSql.append("proposalNo=").append("'").append(proposalno).append("' AND ");
			valueSql.append("dangerNo=").append("").append(dangerno).append(" AND ");
			valueSql.append("serialNo=").append("").append(serialno).append(" AND ");
			valueSql.append("reinsNo=").append("").append(reinsno).append("");
			logger.debug(valueSql.toString());
		}

		// All seven key columns are required, the same as in delete and update.
		sql.append("WHERE ");
		sql.append("unitCertiNo = ? And ");
		sql.append("certiType = ? And ");
		sql.append("policyNo = ? And ");
		sql.append("proposalNo = ? And ");
		sql.append("dangerNo = ? And ");
		sql.append("serialNo = ? And ");
		sql.append("reinsNo = ?");

		dbManager.prepareStatement(sql.toString());
		dbManager.setString(1, unitcertino);
		dbManager.setString(2, certitype);
		dbManager.setString(3, policyno);
		dbManager.setString(4, proposalno);
		dbManager.setInt(5, dangerno);
		dbManager.setInt(6, serialno);
		dbManager.setInt(7, reinsno);

		// Runs the statement prepared and bound above.
		ResultSet dbResultSet = dbManager.executePreparedQuery();

		// Stays null when no row matches, and that null is what the caller receives.
		PrpCreinsShareUnitDto prpCreinsShareUnitDto = null;

		// Only the first row is read. If the key matched several rows, the rest are ignored.
		if (dbResultSet.next())
		{
			prpCreinsShareUnitDto = new PrpCreinsShareUnitDto();

			// Getter indexes are 1-based positions in the SELECT list above, not column numbers in
			// the table.
			prpCreinsShareUnitDto.setUnitCertiNo(dbManager.getString(dbResultSet, 1));
			prpCreinsShareUnitDto.setCertiType(dbManager.getString(dbResultSet, 2));
			prpCreinsShareUnitDto.setPolicyNo(dbManager.getString(dbResultSet, 3));
			prpCreinsShareUnitDto.setProposalNo(dbManager.getString(dbResultSet, 4));
			prpCreinsShareUnitDto.setDangerNo(dbManager.getInt(dbResultSet, 5));
			prpCreinsShareUnitDto.setSerialNo(dbManager.getInt(dbResultSet, 6));
			prpCreinsShareUnitDto.setReinsMode(dbManager.getString(dbResultSet, 7));
			prpCreinsShareUnitDto.setTreatyNo(dbManager.getString(dbResultSet, 8));
			prpCreinsShareUnitDto.setRefNo(dbManager.getString(dbResultSet, 9));
			prpCreinsShareUnitDto.setSectionNo(dbManager.getString(dbResultSet, 10));
			prpCreinsShareUnitDto.setReinsType(dbManager.getString(dbResultSet, 11));
			prpCreinsShareUnitDto.setReinsNo(dbManager.getInt(dbResultSet, 12));
			prpCreinsShareUnitDto.setReinsCode(dbManager.getString(dbResultSet, 13));
			prpCreinsShareUnitDto.setReinsName(dbManager.getString(dbResultSet, 14));
			prpCreinsShareUnitDto.setFreinsCode(dbManager.getString(dbResultSet, 15));
			prpCreinsShareUnitDto.setFreinsName(dbManager.getString(dbResultSet, 16));
			prpCreinsShareUnitDto.setPayCode(dbManager.getString(dbResultSet, 17));
			prpCreinsShareUnitDto.setPayName(dbManager.getString(dbResultSet, 18));
			prpCreinsShareUnitDto.setShareRate(dbManager.getDouble(dbResultSet, 19));
			prpCreinsShareUnitDto.setCurrency(dbManager.getString(dbResultSet, 20));
			prpCreinsShareUnitDto.setAmount(dbManager.getDouble(dbResultSet, 21));
			prpCreinsShareUnitDto.setPremium(dbManager.getDouble(dbResultSet, 22));
			prpCreinsShareUnitDto.setCommRate(dbManager.getDouble(dbResultSet, 23));
			prpCreinsShareUnitDto.setCommission(dbManager.getDouble(dbResultSet, 24));
			prpCreinsShareUnitDto.setTaxRate(dbManager.getDouble(dbResultSet, 25));
			prpCreinsShareUnitDto.setOthRate(dbManager.getDouble(dbResultSet, 26));
			prpCreinsShareUnitDto.setCurrencyFlag(dbManager.getString(dbResultSet, 27));
			prpCreinsShareUnitDto.setFacFlag(dbManager.getString(dbResultSet, 28));
			prpCreinsShareUnitDto.setRemarks(dbManager.getString(dbResultSet, 29));
			prpCreinsShareUnitDto.setFlag(dbManager.getString(dbResultSet, 30));
			prpCreinsShareUnitDto.setLimitAmount(dbManager.getDouble(dbResultSet, 31));
			prpCreinsShareUnitDto.setAcceptanceAmount(dbManager.getDouble(dbResultSet, 32));
			// Indexes 33 and 34 are sumnotaxpremium and sumtaxfee here, one lower than in
			// findByConditions, because dangerDesc is absent from this SELECT.
			prpCreinsShareUnitDto.setSumNoTaxPremium(dbManager.getDouble(dbResultSet, 33));
			prpCreinsShareUnitDto.setSumTaxFee(dbManager.getDouble(dbResultSet, 34));
		}
		// Closed on both paths, whether or not a row was found.
		dbResultSet.close();
		return prpCreinsShareUnitDto;
	}

	/**
	 * 查询
	 *@param conditions SQL查询条件
	 *@param pageNo 页码
	 *@param rowsPerPage 每页记录数
	 *@return Collection of PrpCreinsShareUnitDto objects
	 */
	public Collection findByConditions(String conditions, int pageNo, int rowsPerPage) throws Exception
	{
		// Returns one page of the rows that match the caller's predicate, or every matching row
		// when pageNo is 0 or less. No ORDER BY is added, so which rows land on which page depends
		// on the order the database returns them, unless conditions itself ends with an ORDER BY.
		StringBuffer sql = new StringBuffer(200);

		sql.append("SELECT ");
		sql.append("unitCertiNo,");
		sql.append("certiType,");
		sql.append("policyNo,");
		sql.append("proposalNo,");
		sql.append("dangerNo,");
		sql.append("serialNo,");
		sql.append("reinsMode,");
		sql.append("treatyNo,");
		sql.append("refNo,");
		sql.append("sectionNo,");
		sql.append("reinsType,");
		sql.append("reinsNo,");
		sql.append("reinsCode,");
		sql.append("reinsName,");
		sql.append("freinsCode,");
		sql.append("freinsName,");
		sql.append("payCode,");
		sql.append("payName,");
		sql.append("shareRate,");
		sql.append("currency,");
		sql.append("amount,");
		sql.append("premium,");
		sql.append("commRate,");
		sql.append("commission,");
		sql.append("taxRate,");
		sql.append("othRate,");
		sql.append("currencyFlag,");
		sql.append("facFlag,");
		sql.append("remarks,");
		sql.append("flag,");
		sql.append("limitAmount,");
		sql.append("acceptanceAmount, ");
		// Unlike findByPrimaryKey, this list includes dangerdesc, which makes 35 columns. Each
		// getter index below is one higher than in findByPrimaryKey from position 33 on.
		sql.append("dangerdesc,");
		sql.append("sumnotaxpremium, ");
		sql.append("sumtaxfee ");
		// conditions is appended verbatim after WHERE. It must be a complete SQL predicate for
		// this table, such as policyNo = 'X'.
		sql.append("FROM PrpCreinsShareUnit WHERE ");
		sql.append(conditions);

		if (logger.isDebugEnabled())
		{
			logger.debug(sql.toString());
		}

		// A plain statement, not a prepared one. Nothing is bound, and the SQL runs exactly as
		// assembled.
		ResultSet dbResultSet = dbManager.executeQuery(sql.toString());
		// Counts the rows read after any skip, so it is the row's 1-based position within the
		// current page.
		int index = 0;

		// skip the rows of the preceding pages
		if (pageNo > 1)
		{
			// For pageNo 3 and rowsPerPage 10, this moves past 20 rows, so the loop starts at row
			// 21. pageNo 1 needs no skip, and 0 or negative values skip nothing.
			dbManager.locate(dbResultSet, rowsPerPage * (pageNo - 1));
		}

		// The argument is only the initial capacity. A negative rowsPerPage makes the ArrayList
		// constructor throw IllegalArgumentException before any row is read.
		Collection cols = new ArrayList(rowsPerPage);
		PrpCreinsShareUnitDto prpCreinsShareUnitDto = null;

		while (dbResultSet.next())
		{
			index++;

			// The page limit applies only when pageNo is positive. With rowsPerPage 10, the 11th
			// row read sets index to 11 and ends the loop, leaving 10 DTOs. A positive pageNo with
			// rowsPerPage 0 stops at the first row and returns an empty collection.
			if ((pageNo > 0) && (index > rowsPerPage))
			{
				break;
			}
			prpCreinsShareUnitDto = new PrpCreinsShareUnitDto();
			prpCreinsShareUnitDto.setUnitCertiNo(dbManager.getString(dbResultSet, 1));
			prpCreinsShareUnitDto.setCertiType(dbManager.getString(dbResultSet, 2));
			prpCreinsShareUnitDto.setPolicyNo(dbManager.getString(dbResultSet, 3));
			prpCreinsShareUnitDto.setProposalNo(dbManager.getString(dbResultSet, 4));
			prpCreinsShareUnitDto.setDangerNo(dbManager.getInt(dbResultSet, 5));
			prpCreinsShareUnitDto.setSerialNo(dbManager.getInt(dbResultSet, 6));
			prpCreinsShareUnitDto.setReinsMode(dbManager.getString(dbResultSet, 7));
			prpCreinsShareUnitDto.setTreatyNo(dbManager.getString(dbResultSet, 8));
			prpCreinsShareUnitDto.setRefNo(dbManager.getString(dbResultSet, 9));
			prpCreinsShareUnitDto.setSectionNo(dbManager.getString(dbResultSet, 10));
			prpCreinsShareUnitDto.setReinsType(dbManager.getString(dbResultSet, 11));
			prpCreinsShareUnitDto.setReinsNo(dbManager.getInt(dbResultSet, 12));
			prpCreinsShareUnitDto.setReinsCode(dbManager.getString(dbResultSet, 13));
			prpCreinsShareUnitDto.setReinsName(dbManager.getString(dbResultSet, 14));
			prpCreinsShareUnitDto.setFreinsCode(dbManager.getString(dbResultSet, 15));
			prpCreinsShareUnitDto.setFreinsName(dbManager.getString(dbResultSet, 16));
			prpCreinsShareUnitDto.setPayCode(dbManager.getString(dbResultSet, 17));
			prpCreinsShareUnitDto.setPayName(dbManager.getString(dbResultSet, 18));
			prpCreinsShareUnitDto.setShareRate(dbManager.getDouble(dbResultSet, 19));
			prpCreinsShareUnitDto.setCurrency(dbManager.getString(dbResultSet, 20));
			prpCreinsShareUnitDto.setAmount(dbManager.getDouble(dbResultSet, 21));
			prpCreinsShareUnitDto.setPremium(dbManager.getDouble(dbResultSet, 22));
			prpCreinsShareUnitDto.setCommRate(dbManager.getDouble(dbResultSet, 23));
			prpCreinsShareUnitDto.setCommission(dbManager.getDouble(dbResultSet, 24));
			prpCreinsShareUnitDto.setTaxRate(dbManager.getDouble(dbResultSet, 25));
			prpCreinsShareUnitDto.setOthRate(dbManager.getDouble(dbResultSet, 26));
			prpCreinsShareUnitDto.setCurrencyFlag(dbManager.getString(dbResultSet, 27));
			prpCreinsShareUnitDto.setFacFlag(dbManager.getString(dbResultSet, 28));
			prpCreinsShareUnitDto.setRemarks(dbManager.getString(dbResultSet, 29));
			prpCreinsShareUnitDto.setFlag(dbManager.getString(dbResultSet, 30));
			prpCreinsShareUnitDto.setLimitAmount(dbManager.getDouble(dbResultSet, 31));
			prpCreinsShareUnitDto.setAcceptanceAmount(dbManager.getDouble(dbResultSet, 32));
			// dangerDesc is filled here. This is the only read path in the class that sets it.
			prpCreinsShareUnitDto.setDangerDesc(dbManager.getString(dbResultSet, 33));
			prpCreinsShareUnitDto.setSumNoTaxPremium(dbManager.getDouble(dbResultSet, 34));
			prpCreinsShareUnitDto.setSumTaxFee(dbManager.getDouble(dbResultSet, 35));

			cols.add(prpCreinsShareUnitDto);
		}

		// Closed even when the loop stopped early at the page limit and rows were left unread.
		dbResultSet.close();

		return cols;
	}

	/**
	 * 查询
	 *@param conditions SQL查询条件
	 *@return Collection of PrpCreinsShareUnitDto objects
	 */
	public Collection findByConditions(String conditions) throws Exception
	{
		// A pageNo of 0 turns off both the skip and the page limit, so every matching row is
		// returned. The 0 for rowsPerPage only sizes the initial list, which then grows as rows
		// are added.
		return this.findByConditions(conditions, 0, 0);
	}

	/**
	 * 删除记录集
	 *@param conditions SQL查询条件
	 *@return int 删除的记录数
	 */
	public int deleteByConditions(String conditions) throws Exception
	{
		// Deletes every row the predicate matches, in one statement. The predicate is plain SQL
		// text, so a condition such as 1=1 removes every row in the table.
		StringBuffer sql = new StringBuffer(100);

		sql.append("DELETE FROM PrpCreinsShareUnit WHERE ");
		sql.append(conditions);

		if (logger.isDebugEnabled())
		{
			logger.debug(sql.toString());
		}

		// The value from executeUpdate is returned unchanged, so the caller gets the row count
		// that the manager reports.
		int deleteNum = dbManager.executeUpdate(sql.toString());

		return deleteNum;
	}

	/**
	 * 获取当前表的记录数
	 *@param conditions SQL查询条件
	 *@return int 表的记录总数
	 */
	public int getCount(String conditions) throws Exception
	{
		// The -1 start value is replaced whenever the query succeeds. A failure throws before the
		// return, so the caller never receives it.
		int rowNum = -1;
		StringBuffer sql = new StringBuffer(100);

		// The predicate is appended as in findByConditions. The same conditions string gives the
		// total that findByConditions would return with pageNo 0.
		sql.append("SELECT count(*) FROM PrpCreinsShareUnit WHERE ");
		sql.append(conditions);

		if (logger.isDebugEnabled())
		{
			logger.debug(sql.toString());
		}

		ResultSet resultSet = dbManager.executeQuery(sql.toString());

		// count(*) without GROUP BY always yields exactly one row, even when nothing matches, so
		// the result of next() is not checked. No matches comes back as 0.
		resultSet.next();
		// Reads the single count column at position 1.
		rowNum = dbManager.getInt(resultSet, 1);
		resultSet.close();
		return rowNum;
	}
}
