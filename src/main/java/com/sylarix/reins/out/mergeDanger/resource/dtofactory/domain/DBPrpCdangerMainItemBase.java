/*
 * Reads and writes rows of the PrpCdangerMainItem table through a shared DBManager and maps each
 * row to and from a PrpCdangerMainItemDto. Single-row insert, update, delete and key lookup each
 * prepare one statement on the manager, bind its parameters by position, then execute it. The
 * batch insert prepares once and rebinds the same statement for every DTO. The condition-based
 * methods append a caller-supplied SQL predicate after WHERE and run it as plain text. The
 * 41-column order is repeated in the INSERT, the SELECT lists and every index-based bind or read,
 * so a column change must be made in all of them together.
 */
package com.sylarix.reins.out.mergeDanger.resource.dtofactory.domain;

import com.sylarix.reins.out.mergeDanger.dto.domain.PrpCdangerMainItemDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Row mapper for PrpCdangerMainItem, keyed on certiType, certiNo and unitCertiNo; it holds no
 * connection of its own and does all its work through the DBManager it is given.
 */
public class DBPrpCdangerMainItemBase {
	/**
	 * Shared by every method: prepareStatement leaves the current statement inside the manager,
	 * and the later setXxx and execute calls act on it, so calls on one manager must not
	 * interleave between a prepare and its execute.
	 */
	protected DBManager dbManager = null;

	/**
	 * One logger for the class; every method checks isDebugEnabled before building log text, so
	 * the extra string work happens only when debug logging is on.
	 */
	private static Logger logger = Logger.getLogger(DBPrpCdangerMainItemBase.class);

	/**
	 * Stores the manager as given; every method dereferences it, so a null manager fails on the
	 * first call rather than here.
	 */
	public DBPrpCdangerMainItemBase(DBManager aDBManager) {
		this.dbManager = aDBManager;
	}

	/**
	 * Inserts one row by binding all 41 DTO fields to positional placeholders and executing a
	 * single prepared update; the DTO must not be null, since every getter is called on it.
	 */
	public void insert(PrpCdangerMainItemDto prpCdangerMainItemDto) throws Exception {
		StringBuffer strBuff = new StringBuffer(200);
		// The order of these column names fixes the meaning of parameter indexes 1 to 41 bound
		// further down; inserting or moving a column here shifts every later index.
		strBuff.append("INSERT INTO PrpCdangerMainItem (");
		strBuff.append("certiType,");
		strBuff.append("certiNo,");
		strBuff.append("unitCertiNo,");
		strBuff.append("policyNo,");
		strBuff.append("riskCode,");
		strBuff.append("riskName,");
		strBuff.append("classCode,");
		strBuff.append("className,");
		strBuff.append("currency,");
		strBuff.append("amount,");
		strBuff.append("premium,");
		strBuff.append("disfee,");
		strBuff.append("chgAmount,");
		strBuff.append("chgPremium,");
		strBuff.append("chgDisfee,");
		strBuff.append("dangerShare,");
		strBuff.append("retentionValue,");
		strBuff.append("surplusReten,");
		strBuff.append("remarks,");
		strBuff.append("flag,");
		strBuff.append("unitAmount,");
		strBuff.append("limitAmount,");
		strBuff.append("chgLimitAmount,");
		strBuff.append("quantity,");
		strBuff.append("chgQuantity,");
		strBuff.append("rationtype,");
		strBuff.append("zhflag,");
		strBuff.append("dumRiskCode,");
		strBuff.append("acceptanceFlag ,");
		strBuff.append("calculateFlag ,");
		strBuff.append("EnquiryNo ,");
		strBuff.append("facAddFlag, ");
		strBuff.append("preUnitCertiNo, ");
		strBuff.append("ReCertifyNo, ");
		strBuff.append("dangerno, ");
		strBuff.append("dangerDesc, ");
		strBuff.append("addressName,");
		strBuff.append("noTaxPremium,");
		strBuff.append("taxFee,");
		strBuff.append("chgNoTaxPremium,");
		strBuff.append("chgTaxFee ");
		strBuff.append(") ");

		// Builds a readable copy of the statement with the values written inline, purely for the
		// debug log; it is never executed, and the statement actually run uses the placeholders
		// appended afterwards.
		if (logger.isDebugEnabled()) {
			// The factor of four is only an initial capacity hint for the log buffer; StringBuffer
			// grows past it if the values are longer.
			StringBuffer aStrBuff = new StringBuffer(strBuff.length() * 4);
			aStrBuff.append(strBuff.toString());
			aStrBuff.append("VALUES(");
			aStrBuff.append("'").append(prpCdangerMainItemDto.getCertiType()).append("',");
			aStrBuff.append("'").append(prpCdangerMainItemDto.getCertiNo()).append("',");
			aStrBuff.append("'").append(prpCdangerMainItemDto.getUnitCertiNo()).append("',");
			aStrBuff.append("'").append(prpCdangerMainItemDto.getPolicyNo()).append("',");
			aStrBuff.append("'").append(prpCdangerMainItemDto.getRiskCode()).append("',");
			aStrBuff.append("'").append(prpCdangerMainItemDto.getRiskName()).append("',");
			aStrBuff.append("'").append(prpCdangerMainItemDto.getClassCode()).append("',");
			aStrBuff.append("'").append(prpCdangerMainItemDto.getClassName()).append("',");
			aStrBuff.append("'").append(prpCdangerMainItemDto.getCurrency()).append("',");
			aStrBuff.append("").append(prpCdangerMainItemDto.getAmount()).append(",");
			aStrBuff.append("").append(prpCdangerMainItemDto.getPremium()).append(",");
			aStrBuff.append("").append(prpCdangerMainItemDto.getDisfee()).append(",");
			aStrBuff.append("").append(prpCdangerMainItemDto.getChgAmount()).append(",");
			aStrBuff.append("").append(prpCdangerMainItemDto.getChgPremium()).append(",");
			aStrBuff.append("").append(prpCdangerMainItemDto.getChgDisfee()).append(",");
			aStrBuff.append("").append(prpCdangerMainItemDto.getDangerShare()).append(",");
			aStrBuff.append("").append(prpCdangerMainItemDto.getRetentionValue()).append(",");
			aStrBuff.append("").append(prpCdangerMainItemDto.getSurplusReten()).append(",");
			aStrBuff.append("'").append(prpCdangerMainItemDto.getRemarks()).append("',");
			aStrBuff.append("'").append(prpCdangerMainItemDto.getFlag()).append("',");
			aStrBuff.append("").append(prpCdangerMainItemDto.getUnitAmount()).append(",");
			aStrBuff.append("").append(prpCdangerMainItemDto.getLimitAmount()).append(",");
			aStrBuff.append("").append(prpCdangerMainItemDto.getChgLimitAmount()).append(",");
			aStrBuff.append("").append(prpCdangerMainItemDto.getQuantity()).append(",");
			aStrBuff.append("").append(prpCdangerMainItemDto.getChgQuantity()).append(",");
			aStrBuff.append("'").append(prpCdangerMainItemDto.getRationtype()).append("',");
			aStrBuff.append("'").append(prpCdangerMainItemDto.getZhflag()).append("',");
			aStrBuff.append("'").append(prpCdangerMainItemDto.getDumRiskCode()).append("',");
			aStrBuff.append("'").append(prpCdangerMainItemDto.getAcceptanceFlag()).append("'");
			aStrBuff.append("'").append(prpCdangerMainItemDto.getDangerDesc()).append("',");
			aStrBuff.append("'").append(prpCdangerMainItemDto.getAddressName()).append("',)");
			aStrBuff.append("").append(prpCdangerMainItemDto.getNoTaxPremium()).append(",");
			aStrBuff.append("").append(prpCdangerMainItemDto.getTaxFee()).append(",");
			aStrBuff.append("").append(prpCdangerMainItemDto.getChgNoTaxPremium()).append(",");
			aStrBuff.append("").append(prpCdangerMainItemDto.getChgTaxFee()).append(")");
			logger.debug(aStrBuff.toString());
		}

		// Exactly 41 placeholders, one for each column named above; the counts must stay equal or
		// the prepare or the execute will fail.
		strBuff.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
		// The statement has to be prepared before any setXxx call, because the binds apply to
		// whatever statement the manager currently holds.
		dbManager.prepareStatement(strBuff.toString());

		// Indexes 1 to 9 are the three key columns followed by six text columns, bound as strings
		// in the same order as the column list.
		dbManager.setString(1, prpCdangerMainItemDto.getCertiType());
		dbManager.setString(2, prpCdangerMainItemDto.getCertiNo());
		dbManager.setString(3, prpCdangerMainItemDto.getUnitCertiNo());
		dbManager.setString(4, prpCdangerMainItemDto.getPolicyNo());
		dbManager.setString(5, prpCdangerMainItemDto.getRiskCode());
		dbManager.setString(6, prpCdangerMainItemDto.getRiskName());
		dbManager.setString(7, prpCdangerMainItemDto.getClassCode());
		dbManager.setString(8, prpCdangerMainItemDto.getClassName());
		dbManager.setString(9, prpCdangerMainItemDto.getCurrency());
		// Amount, premium, fee and share values at indexes 10 to 18 are bound as doubles, matching
		// their numeric columns.
		dbManager.setDouble(10, prpCdangerMainItemDto.getAmount());
		dbManager.setDouble(11, prpCdangerMainItemDto.getPremium());
		dbManager.setDouble(12, prpCdangerMainItemDto.getDisfee());
		dbManager.setDouble(13, prpCdangerMainItemDto.getChgAmount());
		dbManager.setDouble(14, prpCdangerMainItemDto.getChgPremium());
		dbManager.setDouble(15, prpCdangerMainItemDto.getChgDisfee());
		dbManager.setDouble(16, prpCdangerMainItemDto.getDangerShare());
		dbManager.setDouble(17, prpCdangerMainItemDto.getRetentionValue());
		dbManager.setDouble(18, prpCdangerMainItemDto.getSurplusReten());
		dbManager.setString(19, prpCdangerMainItemDto.getRemarks());
		dbManager.setString(20, prpCdangerMainItemDto.getFlag());
		dbManager.setDouble(21, prpCdangerMainItemDto.getUnitAmount());
		dbManager.setDouble(22, prpCdangerMainItemDto.getLimitAmount());
		dbManager.setDouble(23, prpCdangerMainItemDto.getChgLimitAmount());
		dbManager.setDouble(24, prpCdangerMainItemDto.getQuantity());
		dbManager.setDouble(25, prpCdangerMainItemDto.getChgQuantity());
		dbManager.setString(26, prpCdangerMainItemDto.getRationtype());
		dbManager.setString(27, prpCdangerMainItemDto.getZhflag());
		dbManager.setString(28, prpCdangerMainItemDto.getDumRiskCode());
		dbManager.setString(29, prpCdangerMainItemDto.getAcceptanceFlag());
		dbManager.setString(30, prpCdangerMainItemDto.getCalculateFlag());
		dbManager.setString(31, prpCdangerMainItemDto.getEnquiryNo());
		dbManager.setString(32, prpCdangerMainItemDto.getFacAddFlag());
		dbManager.setString(33, prpCdangerMainItemDto.getPreUnitCertiNo());
		dbManager.setString(34, prpCdangerMainItemDto.getReCertifyNo());
		// dangerNo is the only integer column in the row; indexes 36 to 41 after it are the
		// description and address text, then four tax-related doubles.
		dbManager.setInt(35, prpCdangerMainItemDto.getDangerNo());
		dbManager.setString(36, prpCdangerMainItemDto.getDangerDesc());
		dbManager.setString(37, prpCdangerMainItemDto.getAddressName());
		dbManager.setDouble(38, prpCdangerMainItemDto.getNoTaxPremium());
		dbManager.setDouble(39, prpCdangerMainItemDto.getTaxFee());
		dbManager.setDouble(40, prpCdangerMainItemDto.getChgNoTaxPremium());
		dbManager.setDouble(41, prpCdangerMainItemDto.getChgTaxFee());

		// Runs the single insert; a duplicate key or a constraint failure surfaces as the
		// exception thrown from here.
		dbManager.executePreparedUpdate();
	}

	/**
	 * Inserts every DTO in the collection as one JDBC batch: the SQL is prepared once, and each
	 * element rebinds all 41 parameters and adds itself to the batch before a single batch
	 * execution.
	 */
	public void insertAll(Collection prpCdangerMainItemDtoList) throws Exception {
		StringBuffer strBuff = new StringBuffer(200);
		strBuff.append("INSERT INTO PrpCdangerMainItem (");
		strBuff.append("certiType,");
		strBuff.append("certiNo,");
		strBuff.append("unitCertiNo,");
		strBuff.append("policyNo,");
		strBuff.append("riskCode,");
		strBuff.append("riskName,");
		strBuff.append("classCode,");
		strBuff.append("className,");
		strBuff.append("currency,");
		strBuff.append("amount,");
		strBuff.append("premium,");
		strBuff.append("disfee,");
		strBuff.append("chgAmount,");
		strBuff.append("chgPremium,");
		strBuff.append("chgDisfee,");
		strBuff.append("dangerShare,");
		strBuff.append("retentionValue,");
		strBuff.append("surplusReten,");
		strBuff.append("remarks,");
		strBuff.append("flag,");
		strBuff.append("unitAmount,");
		strBuff.append("limitAmount,");
		strBuff.append("chgLimitAmount,");
		strBuff.append("quantity,");
		strBuff.append("chgQuantity,");
		strBuff.append("rationtype,");
		strBuff.append("zhflag,");
		strBuff.append("dumRiskCode,");
		strBuff.append("acceptanceFlag ,");
		strBuff.append("calculateFlag ,");
		strBuff.append("EnquiryNo ,");
		strBuff.append("facAddFlag, ");
		strBuff.append("preUnitCertiNo, ");
		strBuff.append("ReCertifyNo, ");
		strBuff.append("dangerNo, ");
		strBuff.append("dangerDesc, ");
		strBuff.append("addressName,");
		strBuff.append("noTaxPremium,");
		strBuff.append("taxFee,");
		strBuff.append("chgNoTaxPremium,");
		strBuff.append("chgTaxFee ");
		strBuff.append(") ");

		// Same column list and 41 placeholders as insert; since no values are known yet, only the
		// placeholder SQL is logged.
		strBuff.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
		if (logger.isDebugEnabled())
			logger.debug(strBuff.toString());
		// Prepared once outside the loop, so every row reuses the same statement and only its
		// parameter values change.
		dbManager.prepareStatement(strBuff.toString());

		// The raw Collection is iterated in its own order, which becomes the order the rows are
		// added to the batch.
		Iterator it = prpCdangerMainItemDtoList.iterator();
		PrpCdangerMainItemDto prpCdangerMainItemDto = null;

		while (it.hasNext()) {
			// Each element must be a PrpCdangerMainItemDto; any other type throws
			// ClassCastException, and a null element fails on its first getter.
			prpCdangerMainItemDto = (PrpCdangerMainItemDto) it.next();

			// All 41 indexes are rebound for every row, so no value carries over from the previous
			// element in the batch.
			dbManager.setString(1, prpCdangerMainItemDto.getCertiType());
			dbManager.setString(2, prpCdangerMainItemDto.getCertiNo());
			dbManager.setString(3, prpCdangerMainItemDto.getUnitCertiNo());
			dbManager.setString(4, prpCdangerMainItemDto.getPolicyNo());
			dbManager.setString(5, prpCdangerMainItemDto.getRiskCode());
			dbManager.setString(6, prpCdangerMainItemDto.getRiskName());
			dbManager.setString(7, prpCdangerMainItemDto.getClassCode());
			dbManager.setString(8, prpCdangerMainItemDto.getClassName());
			dbManager.setString(9, prpCdangerMainItemDto.getCurrency());
			dbManager.setDouble(10, prpCdangerMainItemDto.getAmount());
			dbManager.setDouble(11, prpCdangerMainItemDto.getPremium());
			dbManager.setDouble(12, prpCdangerMainItemDto.getDisfee());
			dbManager.setDouble(13, prpCdangerMainItemDto.getChgAmount());
			dbManager.setDouble(14, prpCdangerMainItemDto.getChgPremium());
			dbManager.setDouble(15, prpCdangerMainItemDto.getChgDisfee());
			dbManager.setDouble(16, prpCdangerMainItemDto.getDangerShare());
			dbManager.setDouble(17, prpCdangerMainItemDto.getRetentionValue());
			dbManager.setDouble(18, prpCdangerMainItemDto.getSurplusReten());
			dbManager.setString(19, prpCdangerMainItemDto.getRemarks());
			dbManager.setString(20, prpCdangerMainItemDto.getFlag());
			dbManager.setDouble(21, prpCdangerMainItemDto.getUnitAmount());
			dbManager.setDouble(22, prpCdangerMainItemDto.getLimitAmount());
			dbManager.setDouble(23, prpCdangerMainItemDto.getChgLimitAmount());
			dbManager.setDouble(24, prpCdangerMainItemDto.getQuantity());
			dbManager.setDouble(25, prpCdangerMainItemDto.getChgQuantity());
			dbManager.setString(26, prpCdangerMainItemDto.getRationtype());
			dbManager.setString(27, prpCdangerMainItemDto.getZhflag());
			dbManager.setString(28, prpCdangerMainItemDto.getDumRiskCode());
			dbManager.setString(29, prpCdangerMainItemDto.getAcceptanceFlag());
			dbManager.setString(30, prpCdangerMainItemDto.getCalculateFlag());
			dbManager.setString(31, prpCdangerMainItemDto.getEnquiryNo());
			dbManager.setString(32, prpCdangerMainItemDto.getFacAddFlag());
			dbManager.setString(33, prpCdangerMainItemDto.getPreUnitCertiNo());
			dbManager.setString(34, prpCdangerMainItemDto.getReCertifyNo());
			dbManager.setInt(35, prpCdangerMainItemDto.getDangerNo());
			dbManager.setString(36, prpCdangerMainItemDto.getDangerDesc());
			dbManager.setString(37, prpCdangerMainItemDto.getAddressName());
			dbManager.setDouble(38, prpCdangerMainItemDto.getNoTaxPremium());
			dbManager.setDouble(39, prpCdangerMainItemDto.getTaxFee());
			dbManager.setDouble(40, prpCdangerMainItemDto.getChgNoTaxPremium());
			dbManager.setDouble(41, prpCdangerMainItemDto.getChgTaxFee());

			// Queues the current bindings as one batch entry; nothing reaches the database until
			// the batch is executed after the loop.
			dbManager.addBatch();
		}

		// Executes all queued rows together; with an empty collection it is still called, with no
		// rows added.
		dbManager.executePreparedUpdateBatch();
	}

	/**
	 * Deletes the row matching all three key parts; the WHERE clause uses AND, so a row is removed
	 * only when certiType, certiNo and unitCertiNo all match.
	 */
	public void delete(String certiType, String certiNo, String unitCertiNo) throws Exception {
		StringBuffer strBuff = new StringBuffer(100);
		strBuff.append("DELETE FROM PrpCdangerMainItem ");

		// Log-only copy with the key values quoted inline; the executed statement binds them as
		// parameters instead.
		if (logger.isDebugEnabled()) {
			StringBuffer aStrBuff = new StringBuffer(strBuff.length() * 4);
			aStrBuff.append(strBuff.toString());
			aStrBuff.append("WHERE ");
			aStrBuff.append("certiType=").append("'").append(certiType).append("' AND ");
			aStrBuff.append("certiNo=").append("'").append(certiNo).append("' AND ");
			aStrBuff.append("unitCertiNo=").append("'").append(unitCertiNo).append("'");
			logger.debug(aStrBuff.toString());
		}

		// The WHERE clause is appended after the logging so the buffer still holds just the DELETE
		// prefix while the log copy is built.
		strBuff.append("WHERE ");
		strBuff.append("certiType = ? And ");
		strBuff.append("certiNo = ? And ");
		strBuff.append("unitCertiNo = ?");
		dbManager.prepareStatement(strBuff.toString());

		// Parameter order follows the WHERE clause: type, number, then unit number.
		dbManager.setString(1, certiType);
		dbManager.setString(2, certiNo);
		dbManager.setString(3, unitCertiNo);

		dbManager.executePreparedUpdate();
	}

	/**
	 * Overwrites the non-key columns of the row identified by the DTO's three key fields; the key
	 * fields themselves are used only in the WHERE clause and never changed.
	 */
	public void update(PrpCdangerMainItemDto prpCdangerMainItemDto) throws Exception {
		StringBuffer strBuff = new StringBuffer(200);
		// This SET list covers 36 columns; dangerDesc and addressName are not in it, so an update
		// leaves their stored values unchanged whatever the DTO holds.
		strBuff.append("UPDATE PrpCdangerMainItem SET ");
		strBuff.append("policyNo = ?, ");
		strBuff.append("riskCode = ?, ");
		strBuff.append("riskName = ?, ");
		strBuff.append("classCode = ?, ");
		strBuff.append("className = ?, ");
		strBuff.append("currency = ?, ");
		strBuff.append("amount = ?, ");
		strBuff.append("premium = ?, ");
		strBuff.append("disfee = ?, ");
		strBuff.append("chgAmount = ?, ");
		strBuff.append("chgPremium = ?, ");
		strBuff.append("chgDisfee = ?, ");
		strBuff.append("dangerShare = ?, ");
		strBuff.append("retentionValue = ?, ");
		strBuff.append("surplusReten = ?, ");
		strBuff.append("remarks = ?, ");
		strBuff.append("flag = ?, ");
		strBuff.append("unitAmount = ?, ");
		strBuff.append("limitAmount = ?, ");
		strBuff.append("chgLimitAmount = ?, ");
		strBuff.append("quantity = ?, ");
		strBuff.append("chgQuantity = ?, ");
		strBuff.append("rationtype = ?, ");
		strBuff.append("zhflag = ?, ");
		strBuff.append("dumRiskCode = ?, ");
		strBuff.append("acceptanceFlag = ? ,");
		strBuff.append("calculateFlag = ? ,");
		strBuff.append("EnquiryNo = ? ,");
		strBuff.append("facAddFlag= ?, ");
		strBuff.append("preUnitCertiNo= ?, ");
		strBuff.append("ReCertifyNo =?, ");
		strBuff.append("dangerNo=?, ");
		strBuff.append("noTaxPremium =?, ");
		strBuff.append("taxFee =?, ");
		strBuff.append("chgNoTaxPremium =?, ");
		strBuff.append("chgTaxFee =? ");
		// Builds an inline-valued version of the update for the debug log only; it is not
		// executed.
		if (logger.isDebugEnabled()) {
			StringBuffer aStrBuff = new StringBuffer(strBuff.length() * 4);
			aStrBuff.append("UPDATE PrpCdangerMainItem SET ");
			aStrBuff.append("policyNo = '" + prpCdangerMainItemDto.getPolicyNo() + "', ");
			aStrBuff.append("riskCode = '" + prpCdangerMainItemDto.getRiskCode() + "', ");
			aStrBuff.append("riskName = '" + prpCdangerMainItemDto.getRiskName() + "', ");
			aStrBuff.append("classCode = '" + prpCdangerMainItemDto.getClassCode() + "', ");
			aStrBuff.append("className = '" + prpCdangerMainItemDto.getClassName() + "', ");
			aStrBuff.append("currency = '" + prpCdangerMainItemDto.getCurrency() + "', ");
			aStrBuff.append("amount = " + prpCdangerMainItemDto.getAmount() + ", ");
			aStrBuff.append("premium = " + prpCdangerMainItemDto.getPremium() + ", ");
			aStrBuff.append("disfee = " + prpCdangerMainItemDto.getDisfee() + ", ");
			aStrBuff.append("chgAmount = " + prpCdangerMainItemDto.getChgAmount() + ", ");
			aStrBuff.append("chgPremium = " + prpCdangerMainItemDto.getChgPremium() + ", ");
			aStrBuff.append("chgDisfee = " + prpCdangerMainItemDto.getChgDisfee() + ", ");
			aStrBuff.append("dangerShare = " + prpCdangerMainItemDto.getDangerShare() + ", ");
			aStrBuff.append("retentionValue = " + prpCdangerMainItemDto.getRetentionValue() + ", ");
			aStrBuff.append("surplusReten = " + prpCdangerMainItemDto.getSurplusReten() + ", ");
			aStrBuff.append("remarks = '" + prpCdangerMainItemDto.getRemarks() + "', ");
			aStrBuff.append("flag = '" + prpCdangerMainItemDto.getFlag() + "', ");
			aStrBuff.append("unitAmount = " + prpCdangerMainItemDto.getUnitAmount() + ", ");
			aStrBuff.append("limitAmount = " + prpCdangerMainItemDto.getLimitAmount() + ", ");
			aStrBuff.append("chgLimitAmount = " + prpCdangerMainItemDto.getChgLimitAmount() + ", ");
			aStrBuff.append("quantity = " + prpCdangerMainItemDto.getQuantity() + ", ");
			aStrBuff.append("chgQuantity = " + prpCdangerMainItemDto.getChgQuantity() + ", ");
			aStrBuff.append("rationtype = '" + prpCdangerMainItemDto.getRationtype() + "', ");
			aStrBuff.append("zhflag = '" + prpCdangerMainItemDto.getZhflag() + "', ");
			aStrBuff.append("dumRiskCode = '" + prpCdangerMainItemDto.getDumRiskCode() + "', ");
			aStrBuff.append("acceptanceFlag = '" + prpCdangerMainItemDto.getAcceptanceFlag() + "', ");
			aStrBuff.append("noTaxPremium = " + prpCdangerMainItemDto.getNoTaxPremium() + ", ");
			aStrBuff.append("taxFee = " + prpCdangerMainItemDto.getTaxFee() + ", ");
			aStrBuff.append("chgNoTaxPremium = " + prpCdangerMainItemDto.getChgNoTaxPremium() + ", ");
			aStrBuff.append("chgTaxFee = " + prpCdangerMainItemDto.getChgTaxFee() + ", ");
			aStrBuff.append("WHERE ");
			aStrBuff.append("certiType=").append("'").append(prpCdangerMainItemDto.getCertiType()).append("' AND ");
			aStrBuff.append("certiNo=").append("'").append(prpCdangerMainItemDto.getCertiNo()).append("' AND ");
			aStrBuff.append("unitCertiNo=").append("'").append(prpCdangerMainItemDto.getUnitCertiNo()).append("'");
			logger.debug(aStrBuff.toString());
		}

		// The key predicate comes last, so its three placeholders take indexes 37 to 39, after the
		// 36 SET placeholders.
		strBuff.append("WHERE ");
		strBuff.append("certiType = ? And ");
		strBuff.append("certiNo = ? And ");
		strBuff.append("unitCertiNo = ?");
		dbManager.prepareStatement(strBuff.toString());

		// SET parameters are bound in the exact order of the SET list, starting with policyNo at
		// index 1 because the key columns are not being set.
		dbManager.setString(1, prpCdangerMainItemDto.getPolicyNo());
		dbManager.setString(2, prpCdangerMainItemDto.getRiskCode());
		dbManager.setString(3, prpCdangerMainItemDto.getRiskName());
		dbManager.setString(4, prpCdangerMainItemDto.getClassCode());
		dbManager.setString(5, prpCdangerMainItemDto.getClassName());
		dbManager.setString(6, prpCdangerMainItemDto.getCurrency());
		// Indexes 7 to 15 are the amount, premium, fee, share and retention doubles.
		dbManager.setDouble(7, prpCdangerMainItemDto.getAmount());
		dbManager.setDouble(8, prpCdangerMainItemDto.getPremium());
		dbManager.setDouble(9, prpCdangerMainItemDto.getDisfee());
		dbManager.setDouble(10, prpCdangerMainItemDto.getChgAmount());
		dbManager.setDouble(11, prpCdangerMainItemDto.getChgPremium());
		dbManager.setDouble(12, prpCdangerMainItemDto.getChgDisfee());
		dbManager.setDouble(13, prpCdangerMainItemDto.getDangerShare());
		dbManager.setDouble(14, prpCdangerMainItemDto.getRetentionValue());
		dbManager.setDouble(15, prpCdangerMainItemDto.getSurplusReten());
		dbManager.setString(16, prpCdangerMainItemDto.getRemarks());
		dbManager.setString(17, prpCdangerMainItemDto.getFlag());
		dbManager.setDouble(18, prpCdangerMainItemDto.getUnitAmount());
		dbManager.setDouble(19, prpCdangerMainItemDto.getLimitAmount());
		dbManager.setDouble(20, prpCdangerMainItemDto.getChgLimitAmount());
		dbManager.setDouble(21, prpCdangerMainItemDto.getQuantity());
		dbManager.setDouble(22, prpCdangerMainItemDto.getChgQuantity());
		dbManager.setString(23, prpCdangerMainItemDto.getRationtype());
		dbManager.setString(24, prpCdangerMainItemDto.getZhflag());
		dbManager.setString(25, prpCdangerMainItemDto.getDumRiskCode());
		dbManager.setString(26, prpCdangerMainItemDto.getAcceptanceFlag());
		dbManager.setString(27, prpCdangerMainItemDto.getCalculateFlag());
		dbManager.setString(28, prpCdangerMainItemDto.getEnquiryNo());
		dbManager.setString(29, prpCdangerMainItemDto.getFacAddFlag());
		dbManager.setString(30, prpCdangerMainItemDto.getPreUnitCertiNo());
		dbManager.setString(31, prpCdangerMainItemDto.getReCertifyNo());
		// dangerNo is bound as an int at index 32, directly followed by the four tax doubles at 33
		// to 36.
		dbManager.setInt(32, prpCdangerMainItemDto.getDangerNo());
		dbManager.setDouble(33, prpCdangerMainItemDto.getNoTaxPremium());
		dbManager.setDouble(34, prpCdangerMainItemDto.getTaxFee());
		dbManager.setDouble(35, prpCdangerMainItemDto.getChgNoTaxPremium());
		dbManager.setDouble(36, prpCdangerMainItemDto.getChgTaxFee());
		// Indexes 37 to 39 fill the WHERE clause; a DTO whose key matches no row updates nothing.
		dbManager.setString(37, prpCdangerMainItemDto.getCertiType());
		dbManager.setString(38, prpCdangerMainItemDto.getCertiNo());
		dbManager.setString(39, prpCdangerMainItemDto.getUnitCertiNo());

		dbManager.executePreparedUpdate();
	}

	/**
	 * Looks up one row by its three-part key and returns it as a new DTO, or null when no row
	 * matches.
	 */
	public PrpCdangerMainItemDto findByPrimaryKey(String certiType, String certiNo, String unitCertiNo)
			throws Exception {
		// The SELECT list repeats the INSERT column order, so result column indexes 1 to 41 mean
		// the same fields as the insert's parameter indexes.
		StringBuffer strBuff = new StringBuffer(200);
		strBuff.append("SELECT ");
		strBuff.append("certiType,");
		strBuff.append("certiNo,");
		strBuff.append("unitCertiNo,");
		strBuff.append("policyNo,");
		strBuff.append("riskCode,");
		strBuff.append("riskName,");
		strBuff.append("classCode,");
		strBuff.append("className,");
		strBuff.append("currency,");
		strBuff.append("amount,");
		strBuff.append("premium,");
		strBuff.append("disfee,");
		strBuff.append("chgAmount,");
		strBuff.append("chgPremium,");
		strBuff.append("chgDisfee,");
		strBuff.append("dangerShare,");
		strBuff.append("retentionValue,");
		strBuff.append("surplusReten,");
		strBuff.append("remarks,");
		strBuff.append("flag,");
		strBuff.append("unitAmount,");
		strBuff.append("limitAmount,");
		strBuff.append("chgLimitAmount,");
		strBuff.append("quantity,");
		strBuff.append("chgQuantity,");
		strBuff.append("rationtype,");
		strBuff.append("zhflag,");
		strBuff.append("dumRiskCode,");
		strBuff.append("acceptanceFlag ,");
		strBuff.append("calculateFlag ,");
		strBuff.append("EnquiryNo ,");
		strBuff.append("facAddFlag, ");
		strBuff.append("preUnitCertiNo, ");
		strBuff.append("ReCertifyNo, ");
		strBuff.append("dangerNo, ");
		strBuff.append("dangerDesc, ");
		strBuff.append("addressName,");
		strBuff.append("noTaxPremium,");
		strBuff.append("taxFee,");
		strBuff.append("chgNoTaxPremium,");
		strBuff.append("chgTaxFee ");
		strBuff.append("FROM PrpCdangerMainItem ");

		// Logs the query with the key values written inline; the executed version binds them as
		// parameters.
		if (logger.isDebugEnabled()) {
			StringBuffer aStrBuff = new StringBuffer(strBuff.length() * 4);
			aStrBuff.append(strBuff.toString());
			aStrBuff.append("WHERE ");
			aStrBuff.append("certiType=").append("'").append(certiType).append("' AND ");
			aStrBuff.append("certiNo=").append("'").append(certiNo).append("' AND ");
			aStrBuff.append("unitCertiNo=").append("'").append(unitCertiNo).append("'");
			logger.debug(aStrBuff.toString());
		}

		strBuff.append("WHERE ");
		strBuff.append("certiType = ? And ");
		strBuff.append("certiNo = ? And ");
		strBuff.append("unitCertiNo = ?");
		dbManager.prepareStatement(strBuff.toString());

		dbManager.setString(1, certiType);
		dbManager.setString(2, certiNo);
		dbManager.setString(3, unitCertiNo);

		// Runs the prepared query with the three key values bound at indexes 1 to 3.
		ResultSet rs = dbManager.executePreparedQuery();
		PrpCdangerMainItemDto prpCdangerMainItemDto = null;

		// Only the first row is read; if the key somehow matched several rows, the rest are
		// ignored.
		if (rs.next()) {
			prpCdangerMainItemDto = new PrpCdangerMainItemDto();

			// Each value is read by column index through the manager's getters, so the index must
			// match the SELECT list position.
			prpCdangerMainItemDto.setCertiType(dbManager.getString(rs, 1));
			prpCdangerMainItemDto.setCertiNo(dbManager.getString(rs, 2));
			prpCdangerMainItemDto.setUnitCertiNo(dbManager.getString(rs, 3));
			prpCdangerMainItemDto.setPolicyNo(dbManager.getString(rs, 4));
			prpCdangerMainItemDto.setRiskCode(dbManager.getString(rs, 5));
			prpCdangerMainItemDto.setRiskName(dbManager.getString(rs, 6));
			prpCdangerMainItemDto.setClassCode(dbManager.getString(rs, 7));
			prpCdangerMainItemDto.setClassName(dbManager.getString(rs, 8));
			prpCdangerMainItemDto.setCurrency(dbManager.getString(rs, 9));
			prpCdangerMainItemDto.setAmount(dbManager.getDouble(rs, 10));
			prpCdangerMainItemDto.setPremium(dbManager.getDouble(rs, 11));
			prpCdangerMainItemDto.setDisfee(dbManager.getDouble(rs, 12));
			prpCdangerMainItemDto.setChgAmount(dbManager.getDouble(rs, 13));
			prpCdangerMainItemDto.setChgPremium(dbManager.getDouble(rs, 14));
			prpCdangerMainItemDto.setChgDisfee(dbManager.getDouble(rs, 15));
			prpCdangerMainItemDto.setDangerShare(dbManager.getDouble(rs, 16));
			prpCdangerMainItemDto.setRetentionValue(dbManager.getDouble(rs, 17));
			prpCdangerMainItemDto.setSurplusReten(dbManager.getDouble(rs, 18));
			prpCdangerMainItemDto.setRemarks(dbManager.getString(rs, 19));
			prpCdangerMainItemDto.setFlag(dbManager.getString(rs, 20));
			prpCdangerMainItemDto.setUnitAmount(dbManager.getDouble(rs, 21));
			prpCdangerMainItemDto.setLimitAmount(dbManager.getDouble(rs, 22));
			prpCdangerMainItemDto.setChgLimitAmount(dbManager.getDouble(rs, 23));
			prpCdangerMainItemDto.setQuantity(dbManager.getDouble(rs, 24));
			prpCdangerMainItemDto.setChgQuantity(dbManager.getDouble(rs, 25));
			prpCdangerMainItemDto.setRationtype(dbManager.getString(rs, 26));
			prpCdangerMainItemDto.setZhflag(dbManager.getString(rs, 27));
			prpCdangerMainItemDto.setDumRiskCode(dbManager.getString(rs, 28));
			prpCdangerMainItemDto.setAcceptanceFlag(dbManager.getString(rs, 29));
			prpCdangerMainItemDto.setCalculateFlag(dbManager.getString(rs, 30));
			prpCdangerMainItemDto.setEnquiryNo(dbManager.getString(rs, 31));
			prpCdangerMainItemDto.setFacAddFlag(dbManager.getString(rs, 32));
			prpCdangerMainItemDto.setPreUnitCertiNo(dbManager.getString(rs, 33));
			prpCdangerMainItemDto.setReCertifyNo(dbManager.getString(rs, 34));
			// dangerNo is read as an int at index 35, mirroring the setInt used when writing.
			prpCdangerMainItemDto.setDangerNo(dbManager.getInt(rs, 35));
			prpCdangerMainItemDto.setDangerDesc(dbManager.getString(rs, 36));
			prpCdangerMainItemDto.setAddressName(dbManager.getString(rs, 37));
			prpCdangerMainItemDto.setNoTaxPremium(dbManager.getDouble(rs, 38));
			prpCdangerMainItemDto.setTaxFee(dbManager.getDouble(rs, 39));
			prpCdangerMainItemDto.setChgNoTaxPremium(dbManager.getDouble(rs, 40));
			prpCdangerMainItemDto.setChgTaxFee(dbManager.getDouble(rs, 41));

		}

		// The result set is closed before returning, so the DTO is fully populated and holds no
		// database resource.
		rs.close();

		// Null here means no matching row was found, so callers must test for it before using the
		// result.
		return prpCdangerMainItemDto;
	}

	/**
	 * Returns the rows matching a raw SQL predicate, optionally paged: start is a 1-based page
	 * number and number the page size, while start of 0 or less returns every row.
	 */
	public Collection findByConditions(String condition, int start, int number) throws Exception {
		StringBuffer strBuff = new StringBuffer(200);
		strBuff.append("SELECT ");
		strBuff.append("certiType,");
		strBuff.append("certiNo,");
		strBuff.append("unitCertiNo,");
		strBuff.append("policyNo,");
		strBuff.append("riskCode,");
		strBuff.append("riskName,");
		strBuff.append("classCode,");
		strBuff.append("className,");
		strBuff.append("currency,");
		strBuff.append("amount,");
		strBuff.append("premium,");
		strBuff.append("disfee,");
		strBuff.append("chgAmount,");
		strBuff.append("chgPremium,");
		strBuff.append("chgDisfee,");
		strBuff.append("dangerShare,");
		strBuff.append("retentionValue,");
		strBuff.append("surplusReten,");
		strBuff.append("remarks,");
		strBuff.append("flag,");
		strBuff.append("unitAmount,");
		strBuff.append("limitAmount,");
		strBuff.append("chgLimitAmount,");
		strBuff.append("quantity,");
		strBuff.append("chgQuantity,");
		strBuff.append("rationtype,");
		strBuff.append("zhflag,");
		strBuff.append("dumRiskCode,");
		strBuff.append("acceptanceFlag ,");
		strBuff.append("calculateFlag ,");
		strBuff.append("EnquiryNo ,");
		strBuff.append("facAddFlag, ");
		strBuff.append("preUnitCertiNo, ");
		strBuff.append("ReCertifyNo, ");
		strBuff.append("dangerNo, ");
		strBuff.append("dangerdesc, ");
		strBuff.append("addressName,");
		strBuff.append("noTaxPremium,");
		strBuff.append("taxFee,");
		strBuff.append("chgNoTaxPremium,");
		strBuff.append("chgTaxFee ");
		// The query ends in WHERE, so condition must be a complete predicate; it is appended
		// verbatim with no parameter binding.
		strBuff.append("FROM PrpCdangerMainItem WHERE ");

		strBuff.append(condition);

		if (logger.isDebugEnabled()) {
			logger.debug(strBuff.toString());
		}

		// Runs the text directly rather than through a prepared statement, because the condition
		// is already embedded in the SQL.
		ResultSet rs = dbManager.executeQuery(strBuff.toString());
		int i = 0;

		// For later pages the result set is first passed to locate with an offset of whole pages;
		// for example start=3 and number=10 gives number*(start-1)=20, the count of rows on the
		// first two pages.
		if (start > 1) {
			dbManager.locate(rs, number * (start - 1));
		}

		// The page size is used as the initial list capacity; a negative number makes the
		// ArrayList constructor throw IllegalArgumentException.
		Collection tColl = new ArrayList(number);
		PrpCdangerMainItemDto dtoTemp = null;

		while (rs.next()) {
			i++;
			// When paging, reading stops once more than number rows have been seen, so start=1 and
			// number=10 yields rows 1 to 10; with start 0 the test never passes and every row is
			// read.
			if ((start > 0) && (i > number)) {
				break;
			}

			// A new DTO is created for each row, so the returned list never shares instances
			// between rows.
			dtoTemp = new PrpCdangerMainItemDto();

			dtoTemp.setCertiType(dbManager.getString(rs, 1));
			dtoTemp.setCertiNo(dbManager.getString(rs, 2));
			dtoTemp.setUnitCertiNo(dbManager.getString(rs, 3));
			dtoTemp.setPolicyNo(dbManager.getString(rs, 4));
			dtoTemp.setRiskCode(dbManager.getString(rs, 5));
			dtoTemp.setRiskName(dbManager.getString(rs, 6));
			dtoTemp.setClassCode(dbManager.getString(rs, 7));
			dtoTemp.setClassName(dbManager.getString(rs, 8));
			dtoTemp.setCurrency(dbManager.getString(rs, 9));
			dtoTemp.setAmount(dbManager.getDouble(rs, 10));
			dtoTemp.setPremium(dbManager.getDouble(rs, 11));
			dtoTemp.setDisfee(dbManager.getDouble(rs, 12));
			dtoTemp.setChgAmount(dbManager.getDouble(rs, 13));
			dtoTemp.setChgPremium(dbManager.getDouble(rs, 14));
			dtoTemp.setChgDisfee(dbManager.getDouble(rs, 15));
			dtoTemp.setDangerShare(dbManager.getDouble(rs, 16));
			dtoTemp.setRetentionValue(dbManager.getDouble(rs, 17));
			dtoTemp.setSurplusReten(dbManager.getDouble(rs, 18));
			dtoTemp.setRemarks(dbManager.getString(rs, 19));
			dtoTemp.setFlag(dbManager.getString(rs, 20));
			dtoTemp.setUnitAmount(dbManager.getDouble(rs, 21));
			dtoTemp.setLimitAmount(dbManager.getDouble(rs, 22));
			dtoTemp.setChgLimitAmount(dbManager.getDouble(rs, 23));
			dtoTemp.setQuantity(dbManager.getDouble(rs, 24));
			dtoTemp.setChgQuantity(dbManager.getDouble(rs, 25));
			dtoTemp.setRationtype(dbManager.getString(rs, 26));
			dtoTemp.setZhflag(dbManager.getString(rs, 27));
			dtoTemp.setDumRiskCode(dbManager.getString(rs, 28));
			dtoTemp.setAcceptanceFlag(dbManager.getString(rs, 29));
			dtoTemp.setCalculateFlag(dbManager.getString(rs, 30));
			dtoTemp.setEnquiryNo(dbManager.getString(rs, 31));
			dtoTemp.setFacAddFlag(dbManager.getString(rs, 32));
			dtoTemp.setPreUnitCertiNo(dbManager.getString(rs, 33));
			dtoTemp.setReCertifyNo(dbManager.getString(rs, 34));
			dtoTemp.setDangerNo(dbManager.getInt(rs, 35));
			dtoTemp.setDangerDesc(dbManager.getString(rs, 36));
			dtoTemp.setAddressName(dbManager.getString(rs, 37));
			dtoTemp.setNoTaxPremium(dbManager.getDouble(rs, 38));
			dtoTemp.setTaxFee(dbManager.getDouble(rs, 39));
			dtoTemp.setChgNoTaxPremium(dbManager.getDouble(rs, 40));
			dtoTemp.setChgTaxFee(dbManager.getDouble(rs, 41));

			// Rows are added in the order the result set returns them, which is whatever ordering
			// the condition imposes.
			tColl.add(dtoTemp);
		}

		// The result set is closed once the loop ends, whether it stopped at the page limit or ran
		// out of rows.
		rs.close();

		return tColl;
	}

	/**
	 * Unpaged form: start 0 turns off both the skipping and the row limit, so all matching rows
	 * are returned.
	 */
	public Collection findByConditions(String condition) throws Exception {
		return findByConditions(condition, 0, 0);
	}

	/**
	 * Deletes every row matching the raw predicate and returns the affected-row count reported by
	 * the manager.
	 */
	public int deleteByConditions(String condition) throws Exception {
		StringBuffer strBuff = new StringBuffer(100);
		strBuff.append("DELETE FROM PrpCdangerMainItem WHERE ");

		// condition is concatenated after WHERE as given; an empty condition leaves a bare WHERE
		// that the database will reject.
		strBuff.append(condition);

		if (logger.isDebugEnabled()) {
			logger.debug(strBuff.toString());
		}

		int i = dbManager.executeUpdate(strBuff.toString());

		return i;
	}

	/**
	 * Counts the rows matching the raw predicate with a single count(*) query.
	 */
	public int getCount(String conditions) throws Exception {
		// Starts at -1, but it is always overwritten below when the query succeeds; a failing
		// query throws instead of returning it.
		int iReturn = -1;

		StringBuffer strBuff = new StringBuffer(100);

		strBuff.append("SELECT count(*) FROM PrpCdangerMainItem WHERE ");

		strBuff.append(conditions);

		if (logger.isDebugEnabled()) {
			logger.debug(strBuff.toString());
		}

		ResultSet rs = dbManager.executeQuery(strBuff.toString());
		// The return value of next is not checked, since an aggregate count(*) query returns
		// exactly one row even when nothing matches.
		rs.next();

		// The count is read from the single result column, so zero matching rows gives 0.
		iReturn = dbManager.getInt(rs, 1);

		// The result set is closed before the count is returned.
		rs.close();

		return iReturn;
	}
}
