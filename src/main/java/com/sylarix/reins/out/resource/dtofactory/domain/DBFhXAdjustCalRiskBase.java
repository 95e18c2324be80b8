/*
 * Maps rows of the FhXAdjustCalRisk table to and from FhXAdjustCalRiskDto objects through a
 * DBManager given at construction. Every statement lists the same 22 columns in one fixed order,
 * and the bind indices in the set calls and the read positions in the get calls follow that order,
 * so adding or moving a column means changing the SQL text, the bind indices and the read indices
 * together. Inserts, updates, deletes and key lookups use prepared statements keyed on treatyNo,
 * while findByConditions, deleteByConditions and getCount append a caller-supplied predicate after
 * WHERE and run it as plain SQL. When debug logging is on, several methods also log a copy of
 * their SQL with the values written inline, and that copy is never executed.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FhXAdjustCalRiskDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class DBFhXAdjustCalRiskBase {
	/**
	 * All SQL runs through this manager; in each method the set calls come after that method's own
	 * prepareStatement call and before its execute call, so that order must be kept when editing.
	 */
	protected DBManager dbManager = null;
	
	/**
	 * Shared by every instance; it is only read behind isDebugEnabled checks, so the inline-value
	 * SQL strings are built only when debug output is on.
	 */
	private static Logger logger = Logger.getLogger(DBFhXAdjustCalRiskBase.class);

	/**
	 * The manager is stored without a check; a null one fails with NullPointerException on the
	 * first method call, not here.
	 */
	public DBFhXAdjustCalRiskBase(DBManager dbManager) {
		this.dbManager = dbManager;
	}

	/**
	 * Writes one DTO as one row, binding all 22 columns in the same order as the column list built
	 * below.
	 */
	public void insert(FhXAdjustCalRiskDto fhXAdjustCalRiskDto)
			throws Exception {
		StringBuffer sb = new StringBuffer(200);

		sb.append("INSERT INTO FhXAdjustCalRisk (");
		sb.append("treatyNo,");
		sb.append("id,");
		sb.append("accType,");
		sb.append("layerNo,");
		sb.append("sectionNo,");
		sb.append("riskCategoryCode,");
		sb.append("riskCode,");
		sb.append("businessType1,");
		sb.append("policyType,");
		sb.append("acctDate,");
		sb.append("actualGnpi,");
		sb.append("sumPaid,");
		sb.append("paidRate,");
		sb.append("sumValidPaidTol,");
		sb.append("sumValidPaid,");
		sb.append("sumValidPaidRate,");
		sb.append("SumBackPaid,");
		sb.append("currency,");
		sb.append("createcode,");
		sb.append("createdate,");
		sb.append("flag,");
		sb.append("remarks ");
		sb.append(") ");
		
		// The column prefix is copied into sb2 before VALUES is added, so the logged text and the
		// executed text share the same column list but differ in their VALUES part.
		if (logger.isDebugEnabled()) {
			// Four times the prefix length is only an initial capacity; the StringBuffer grows if
			// the inline values are longer.
			StringBuffer sb2 = new StringBuffer(sb.length() * 4);
			sb2.append(sb.toString());
			sb2.append("VALUES(");
			sb2.append("'").append(fhXAdjustCalRiskDto.getTreatyNo()).append("',");
			sb2.append("'").append(fhXAdjustCalRiskDto.getId()).append("',");
			sb2.append("'").append(fhXAdjustCalRiskDto.getAccType()).append("',");
			sb2.append("'").append(fhXAdjustCalRiskDto.getLayerNo()).append("',");
			sb2.append("'").append(fhXAdjustCalRiskDto.getSectionNo()).append("',");
			sb2.append("'").append(fhXAdjustCalRiskDto.getRiskCategoryCode()).append("',");
			sb2.append("'").append(fhXAdjustCalRiskDto.getRiskCode()).append("',");
			sb2.append("'").append(fhXAdjustCalRiskDto.getBusinessType1()).append("',");
			sb2.append("'").append(fhXAdjustCalRiskDto.getPolicyType()).append("',");
			sb2.append("'").append(fhXAdjustCalRiskDto.getAcctDate()).append("',");
			// Numeric values are logged without quotes and text and dates with quotes, so a null
			// string field appears in the log as 'null' in quotes.
			sb2.append("").append(fhXAdjustCalRiskDto.getActualGnpi()).append(",");
			sb2.append("").append(fhXAdjustCalRiskDto.getSumPaid()).append(",");
			sb2.append("").append(fhXAdjustCalRiskDto.getPaidRate()).append(",");
			sb2.append("").append(fhXAdjustCalRiskDto.getSumValidPaidTol()).append(",");
			sb2.append("").append(fhXAdjustCalRiskDto.getSumValidPaid()).append(",");
			sb2.append("").append(fhXAdjustCalRiskDto.getSumValidPaidRate()).append(",");
			sb2.append("").append(fhXAdjustCalRiskDto.getSumBackPaid()).append(",");
			sb2.append("'").append(fhXAdjustCalRiskDto.getCurrency()).append("',");
			sb2.append("'").append(fhXAdjustCalRiskDto.getCreatecode()).append("',");
			sb2.append("'").append(fhXAdjustCalRiskDto.getCreatedate()).append("',");
			sb2.append("'").append(fhXAdjustCalRiskDto.getFlag()).append("',");
			sb2.append("'").append(fhXAdjustCalRiskDto.getRemarks()).append("')");
			logger.debug(sb2.toString());
		}
		
		// Exactly 22 placeholders, one per column listed above; a mismatch between this count, the
		// column list and the highest bind index makes the statement fail.
		sb.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");

		dbManager.prepareStatement(sb.toString());
		dbManager.setString(1, fhXAdjustCalRiskDto.getTreatyNo());
		dbManager.setString(2, fhXAdjustCalRiskDto.getId());
		dbManager.setString(3, fhXAdjustCalRiskDto.getAccType());
		dbManager.setString(4, fhXAdjustCalRiskDto.getLayerNo());
		dbManager.setString(5, fhXAdjustCalRiskDto.getSectionNo());
		dbManager.setString(6, fhXAdjustCalRiskDto.getRiskCategoryCode());
		dbManager.setString(7, fhXAdjustCalRiskDto.getRiskCode());
		dbManager.setString(8, fhXAdjustCalRiskDto.getBusinessType1());
		dbManager.setString(9, fhXAdjustCalRiskDto.getPolicyType());
		// The two date columns, acctDate at 10 and createdate at 20, go through setDateTime, and
		// positions 11 to 17 go through setDouble.
		dbManager.setDateTime(10, fhXAdjustCalRiskDto.getAcctDate());
		dbManager.setDouble(11, fhXAdjustCalRiskDto.getActualGnpi());
		dbManager.setDouble(12, fhXAdjustCalRiskDto.getSumPaid());
		dbManager.setDouble(13, fhXAdjustCalRiskDto.getPaidRate());
		dbManager.setDouble(14, fhXAdjustCalRiskDto.getSumValidPaidTol());
		dbManager.setDouble(15, fhXAdjustCalRiskDto.getSumValidPaid());
		dbManager.setDouble(16, fhXAdjustCalRiskDto.getSumValidPaidRate());
		dbManager.setDouble(17, fhXAdjustCalRiskDto.getSumBackPaid());
		dbManager.setString(18, fhXAdjustCalRiskDto.getCurrency());
		dbManager.setString(19, fhXAdjustCalRiskDto.getCreatecode());
		dbManager.setDateTime(20, fhXAdjustCalRiskDto.getCreatedate());
		dbManager.setString(21, fhXAdjustCalRiskDto.getFlag());
		dbManager.setString(22, fhXAdjustCalRiskDto.getRemarks());
		
		// Runs the single insert; a failure from the manager is passed on as the declared
		// Exception.
		dbManager.executePreparedUpdate();
	}

	/**
	 * Inserts every element of c as a batch over one prepared statement, so the SQL is built and
	 * prepared once however many elements there are.
	 */
	public void insertAll(Collection c) throws Exception {
		StringBuffer sb = new StringBuffer(200);

		sb.append("INSERT INTO FhXAdjustCalRisk (");
		sb.append("treatyNo,");
		sb.append("id,");
		sb.append("accType,");
		sb.append("layerNo,");
		sb.append("sectionNo,");
		sb.append("riskCategoryCode,");
		sb.append("riskCode,");
		sb.append("businessType1,");
		sb.append("policyType,");
		sb.append("acctDate,");
		sb.append("actualGnpi,");
		sb.append("sumPaid,");
		sb.append("paidRate,");
		sb.append("sumValidPaidTol,");
		sb.append("sumValidPaid,");
		sb.append("sumValidPaidRate,");
		sb.append("SumBackPaid,");
		sb.append("currency,");
		sb.append("createcode,");
		sb.append("createdate,");
		sb.append("flag,");
		sb.append("remarks ");
		sb.append(") ");
		// Here the placeholders are appended before logging, so the debug line shows question
		// marks rather than values.
		sb.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
		
		if (logger.isDebugEnabled()) {
			logger.debug(sb.toString());
		}
		
		dbManager.prepareStatement(sb.toString());
		FhXAdjustCalRiskDto fhXAdjustCalRiskDto = null;
		// A null collection fails at c.iterator(), and an element of any other type fails at the
		// cast with ClassCastException; since the batch runs only after the loop, nothing from
		// this call has been executed when either happens.
		for(Iterator i = c.iterator(); i.hasNext(); ) {
			fhXAdjustCalRiskDto = (FhXAdjustCalRiskDto)i.next();;

			dbManager.setString(1, fhXAdjustCalRiskDto.getTreatyNo());
			dbManager.setString(2, fhXAdjustCalRiskDto.getId());
			dbManager.setString(3, fhXAdjustCalRiskDto.getAccType());
			dbManager.setString(4, fhXAdjustCalRiskDto.getLayerNo());
			dbManager.setString(5, fhXAdjustCalRiskDto.getSectionNo());
			dbManager.setString(6, fhXAdjustCalRiskDto.getRiskCategoryCode());
			dbManager.setString(7, fhXAdjustCalRiskDto.getRiskCode());
			dbManager.setString(8, fhXAdjustCalRiskDto.getBusinessType1());
			dbManager.setString(9, fhXAdjustCalRiskDto.getPolicyType());
			dbManager.setDateTime(10, fhXAdjustCalRiskDto.getAcctDate());
			dbManager.setDouble(11, fhXAdjustCalRiskDto.getActualGnpi());
			dbManager.setDouble(12, fhXAdjustCalRiskDto.getSumPaid());
			dbManager.setDouble(13, fhXAdjustCalRiskDto.getPaidRate());
			dbManager.setDouble(14, fhXAdjustCalRiskDto.getSumValidPaidTol());
			dbManager.setDouble(15, fhXAdjustCalRiskDto.getSumValidPaid());
			dbManager.setDouble(16, fhXAdjustCalRiskDto.getSumValidPaidRate());
			dbManager.setDouble(17, fhXAdjustCalRiskDto.getSumBackPaid());
			dbManager.setString(18, fhXAdjustCalRiskDto.getCurrency());
			dbManager.setString(19, fhXAdjustCalRiskDto.getCreatecode());
			dbManager.setDateTime(20, fhXAdjustCalRiskDto.getCreatedate());
			dbManager.setString(21, fhXAdjustCalRiskDto.getFlag());
			dbManager.setString(22, fhXAdjustCalRiskDto.getRemarks());
			
			// Queues the values just bound; the next pass rebinds all 22 indices, so no value
			// carries over from the previous element.
			dbManager.addBatch();
		}
		
		// Sends all queued rows in one call after the loop has bound every element.
		dbManager.executePreparedUpdateBatch();
	}

	/**
	 * Removes every row whose treatyNo equals the argument, however many there are.
	 */
	public void delete(String treatyNo)
			throws Exception {
		StringBuffer sb = new StringBuffer(100);
		sb.append("DELETE FROM FhXAdjustCalRisk ");
		
		if (logger.isDebugEnabled()) {
			StringBuffer sb2 = new StringBuffer(sb.length() * 4);
			sb2.append(sb.toString());
			sb2.append("WHERE ");
			sb2.append("treatyNo=").append("'").append(treatyNo).append("'");
			logger.debug(sb2.toString());
		}
		
		// The WHERE clause is appended only after the debug branch, so the logged text builds its
		// own clause with the value inline.
		sb.append("WHERE ");
		sb.append("treatyNo = ?");

		dbManager.prepareStatement(sb.toString());
		dbManager.setString(1, treatyNo);
		
		dbManager.executePreparedUpdate();
	}

	/**
	 * Overwrites every other column of each row whose treatyNo matches the DTO's treatyNo,
	 * including createcode and createdate, with the DTO's current values.
	 */
	public void update(FhXAdjustCalRiskDto fhXAdjustCalRiskDto)
			throws Exception {
		StringBuffer sb = new StringBuffer(200);

		sb.append("UPDATE FhXAdjustCalRisk SET ");
		sb.append("id = ?, ");
		sb.append("accType = ?, ");
		sb.append("layerNo = ?, ");
		sb.append("sectionNo = ?, ");
		sb.append("riskCategoryCode = ?, ");
		sb.append("riskCode = ?, ");
		sb.append("businessType1 = ?, ");
		sb.append("policyType = ?, ");
		sb.append("acctDate = ?, ");
		sb.append("actualGnpi = ?, ");
		sb.append("sumPaid = ?, ");
		sb.append("paidRate = ?, ");
		sb.append("sumValidPaidTol = ?, ");
		sb.append("sumValidPaid = ?, ");
		sb.append("sumValidPaidRate = ?, ");
		sb.append("SumBackPaid = ?, ");
		sb.append("currency = ?, ");
		sb.append("createcode = ?, ");
		sb.append("createdate = ?, ");
		sb.append("flag = ?, ");
		sb.append("remarks = ? ");
		
		// The logged statement is built from scratch rather than from sb, because sb holds
		// placeholders that this branch replaces with inline values.
		if (logger.isDebugEnabled()) {
			StringBuffer sb2 = new StringBuffer(sb.length() * 4);
			sb2.append("UPDATE FhXAdjustCalRisk SET ");
			sb2.append("id = '" + fhXAdjustCalRiskDto.getId() + "', ");
			sb2.append("accType = '" + fhXAdjustCalRiskDto.getAccType() + "', ");
			sb2.append("layerNo = '" + fhXAdjustCalRiskDto.getLayerNo() + "', ");
			sb2.append("sectionNo = '" + fhXAdjustCalRiskDto.getSectionNo() + "', ");
			sb2.append("riskCategoryCode = '" + fhXAdjustCalRiskDto.getRiskCategoryCode() + "', ");
			sb2.append("riskCode = '" + fhXAdjustCalRiskDto.getRiskCode() + "', ");
			sb2.append("businessType1 = '" + fhXAdjustCalRiskDto.getBusinessType1() + "', ");
			sb2.append("policyType = '" + fhXAdjustCalRiskDto.getPolicyType() + "', ");
			sb2.append("acctDate = '" + fhXAdjustCalRiskDto.getAcctDate() + "', ");
			sb2.append("actualGnpi = " + fhXAdjustCalRiskDto.getActualGnpi() + ", ");
			sb2.append("sumPaid = " + fhXAdjustCalRiskDto.getSumPaid() + ", ");
			sb2.append("paidRate = " + fhXAdjustCalRiskDto.getPaidRate() + ", ");
			sb2.append("sumValidPaidTol = " + fhXAdjustCalRiskDto.getSumValidPaidTol() + ", ");
			sb2.append("sumValidPaid = " + fhXAdjustCalRiskDto.getSumValidPaid() + ", ");
			sb2.append("sumValidPaidRate = " + fhXAdjustCalRiskDto.getSumValidPaidRate() + ", ");
			sb2.append("SumBackPaid = " + fhXAdjustCalRiskDto.getSumBackPaid() + ", ");
			sb2.append("currency = '" + fhXAdjustCalRiskDto.getCurrency() + "', ");
			sb2.append("createcode = '" + fhXAdjustCalRiskDto.getCreatecode() + "', ");
			sb2.append("createdate = '" + fhXAdjustCalRiskDto.getCreatedate() + "', ");
			sb2.append("flag = '" + fhXAdjustCalRiskDto.getFlag() + "', ");
			sb2.append("remarks = '" + fhXAdjustCalRiskDto.getRemarks() + "' ");

			sb2.append("WHERE ");
			sb2.append("treatyNo=").append("'").append(fhXAdjustCalRiskDto.getTreatyNo()).append("'");
			logger.debug(sb2.toString());
		}
		
		// treatyNo is the only key column and is absent from the SET list, so it is bound last as
		// the 22nd parameter.
		sb.append("WHERE ");
		sb.append("treatyNo = ?");

		dbManager.prepareStatement(sb.toString());
		// Indices are shifted by one against insert, since treatyNo is not first here: id binds at
		// 1 instead of 2, and remarks at 21 instead of 22.
		dbManager.setString(1, fhXAdjustCalRiskDto.getId());
		dbManager.setString(2, fhXAdjustCalRiskDto.getAccType());
		dbManager.setString(3, fhXAdjustCalRiskDto.getLayerNo());
		dbManager.setString(4, fhXAdjustCalRiskDto.getSectionNo());
		dbManager.setString(5, fhXAdjustCalRiskDto.getRiskCategoryCode());
		dbManager.setString(6, fhXAdjustCalRiskDto.getRiskCode());
		dbManager.setString(7, fhXAdjustCalRiskDto.getBusinessType1());
		dbManager.setString(8, fhXAdjustCalRiskDto.getPolicyType());
		dbManager.setDateTime(9, fhXAdjustCalRiskDto.getAcctDate());
		dbManager.setDouble(10, fhXAdjustCalRiskDto.getActualGnpi());
		dbManager.setDouble(11, fhXAdjustCalRiskDto.getSumPaid());
		dbManager.setDouble(12, fhXAdjustCalRiskDto.getPaidRate());
		dbManager.setDouble(13, fhXAdjustCalRiskDto.getSumValidPaidTol());
		dbManager.setDouble(14, fhXAdjustCalRiskDto.getSumValidPaid());
		dbManager.setDouble(15, fhXAdjustCalRiskDto.getSumValidPaidRate());
		dbManager.setDouble(16, fhXAdjustCalRiskDto.getSumBackPaid());
		dbManager.setString(17, fhXAdjustCalRiskDto.getCurrency());
		dbManager.setString(18, fhXAdjustCalRiskDto.getCreatecode());
		dbManager.setDateTime(19, fhXAdjustCalRiskDto.getCreatedate());
		dbManager.setString(20, fhXAdjustCalRiskDto.getFlag());
		dbManager.setString(21, fhXAdjustCalRiskDto.getRemarks());
		dbManager.setString(22, fhXAdjustCalRiskDto.getTreatyNo());
		
		dbManager.executePreparedUpdate();
	}
	
	/**
	 * Reads the row whose treatyNo matches, returning null when there is none and only the first
	 * row when several match.
	 */
	public FhXAdjustCalRiskDto findByPrimaryKey(String treatyNo)
			throws Exception {
		StringBuffer sb = new StringBuffer(200);
		sb.append("SELECT ");
		sb.append("treatyNo,");
		sb.append("id,");
		sb.append("accType,");
		sb.append("layerNo,");
		sb.append("sectionNo,");
		sb.append("riskCategoryCode,");
		sb.append("riskCode,");
		sb.append("businessType1,");
		sb.append("policyType,");
		sb.append("acctDate,");
		sb.append("actualGnpi,");
		sb.append("sumPaid,");
		sb.append("paidRate,");
		sb.append("sumValidPaidTol,");
		sb.append("sumValidPaid,");
		sb.append("sumValidPaidRate,");
		sb.append("SumBackPaid,");
		sb.append("currency,");
		sb.append("createcode,");
		sb.append("createdate,");
		sb.append("flag,");
		sb.append("remarks ");
		sb.append("FROM FhXAdjustCalRisk ");

		if (logger.isDebugEnabled()) {
			StringBuffer sb2 = new StringBuffer(sb.length() * 4);
			sb2.append(sb.toString());
			sb2.append("WHERE ");
			sb2.append("treatyNo=").append("'").append(treatyNo).append("'");
			logger.debug(sb2.toString());
		}
		
		sb.append("WHERE ");
		sb.append("treatyNo = ?");

		dbManager.prepareStatement(sb.toString());
		dbManager.setString(1, treatyNo);
		
		// The returned ResultSet is read with rs.next() below and closed before return.
		ResultSet rs = dbManager.executePreparedQuery();

		FhXAdjustCalRiskDto fhXAdjustCalRiskDto = null;
		// Only one row is read; with no row, the DTO stays null and is returned as null.
		if(rs.next()) {
			fhXAdjustCalRiskDto = new FhXAdjustCalRiskDto();

			fhXAdjustCalRiskDto.setTreatyNo(dbManager.getString(rs, 1));
			fhXAdjustCalRiskDto.setId(dbManager.getString(rs, 2));
			fhXAdjustCalRiskDto.setAccType(dbManager.getString(rs, 3));
			fhXAdjustCalRiskDto.setLayerNo(dbManager.getString(rs, 4));
			fhXAdjustCalRiskDto.setSectionNo(dbManager.getString(rs, 5));
			fhXAdjustCalRiskDto.setRiskCategoryCode(dbManager.getString(rs, 6));
			fhXAdjustCalRiskDto.setRiskCode(dbManager.getString(rs, 7));
			fhXAdjustCalRiskDto.setBusinessType1(dbManager.getString(rs, 8));
			fhXAdjustCalRiskDto.setPolicyType(dbManager.getString(rs, 9));
			// The last argument is the column position, 10 for acctDate and 20 for createdate, and
			// the 13 before it is passed unchanged in every date read of this class.
			fhXAdjustCalRiskDto.setAcctDate(dbManager.getDateTime(rs, 13, 10));
			fhXAdjustCalRiskDto.setActualGnpi(dbManager.getDouble(rs, 11));
			fhXAdjustCalRiskDto.setSumPaid(dbManager.getDouble(rs, 12));
			fhXAdjustCalRiskDto.setPaidRate(dbManager.getDouble(rs, 13));
			fhXAdjustCalRiskDto.setSumValidPaidTol(dbManager.getDouble(rs, 14));
			fhXAdjustCalRiskDto.setSumValidPaid(dbManager.getDouble(rs, 15));
			fhXAdjustCalRiskDto.setSumValidPaidRate(dbManager.getDouble(rs, 16));
			fhXAdjustCalRiskDto.setSumBackPaid(dbManager.getDouble(rs, 17));
			fhXAdjustCalRiskDto.setCurrency(dbManager.getString(rs, 18));
			fhXAdjustCalRiskDto.setCreatecode(dbManager.getString(rs, 19));
			fhXAdjustCalRiskDto.setCreatedate(dbManager.getDateTime(rs, 13, 20));
			fhXAdjustCalRiskDto.setFlag(dbManager.getString(rs, 21));
			fhXAdjustCalRiskDto.setRemarks(dbManager.getString(rs, 22));
			
		}
		
		// Closed here because the DTO has already copied all 22 values out of the current row.
		rs.close();
		return fhXAdjustCalRiskDto;
	}

	/**
	 * Returns DTOs for the rows matching the predicate, optionally one page of them; pageNo 0 or
	 * less reads every row, and pageNo 1 or more reads at most rowsPerPage rows.
	 */
	public Collection findByConditions(String conditions, int pageNo,
			int rowsPerPage) throws Exception {
		StringBuffer sb = new StringBuffer(200);
		sb.append("SELECT ");
		sb.append("treatyNo,");
		sb.append("id,");
		sb.append("accType,");
		sb.append("layerNo,");
		sb.append("sectionNo,");
		sb.append("riskCategoryCode,");
		sb.append("riskCode,");
		sb.append("businessType1,");
		sb.append("policyType,");
		sb.append("acctDate,");
		sb.append("actualGnpi,");
		sb.append("sumPaid,");
		sb.append("paidRate,");
		sb.append("sumValidPaidTol,");
		sb.append("sumValidPaid,");
		sb.append("sumValidPaidRate,");
		sb.append("SumBackPaid,");
		sb.append("currency,");
		sb.append("createcode,");
		sb.append("createdate,");
		sb.append("flag,");
		sb.append("remarks ");
		sb.append("FROM FhXAdjustCalRisk WHERE ");
		// The conditions text follows WHERE directly and is run as given, so it must be a complete
		// predicate; an empty string leaves the statement ending in WHERE.
		sb.append(conditions);
		if (logger.isDebugEnabled()) {
			logger.debug(sb.toString());
		}
		
		ResultSet rs = dbManager.executeQuery(sb.toString());
		
		// Counts rows read on this page only; it starts at zero after any locate call, so it never
		// includes skipped rows.
		int index = 0;
		// For pageNo 3 and rowsPerPage 10, locate is called with 10 * (3 - 1) = 20, and the loop
		// then reads at most 10 rows; pageNo 1 skips this call and reads from the first row.
		if(pageNo > 1)
			dbManager.locate(rs, rowsPerPage * (pageNo-1));
		
		// rowsPerPage is only the initial capacity; ArrayList throws IllegalArgumentException if
		// it is negative, even when pageNo is 0 and no page limit applies.
		Collection<FhXAdjustCalRiskDto> c = new ArrayList<FhXAdjustCalRiskDto>(rowsPerPage);
		FhXAdjustCalRiskDto fhXAdjustCalRiskDto = null;
		while(rs.next()) {
			index++;
			// With rowsPerPage 10, the 11th row raises index to 11 and ends the loop before that
			// row is mapped, so exactly 10 DTOs are returned.
			if(pageNo > 0) {
				if(index > rowsPerPage)
					break;
			}
		
			fhXAdjustCalRiskDto = new FhXAdjustCalRiskDto();

			fhXAdjustCalRiskDto.setTreatyNo(dbManager.getString(rs, 1));
			fhXAdjustCalRiskDto.setId(dbManager.getString(rs, 2));
			fhXAdjustCalRiskDto.setAccType(dbManager.getString(rs, 3));
			fhXAdjustCalRiskDto.setLayerNo(dbManager.getString(rs, 4));
			fhXAdjustCalRiskDto.setSectionNo(dbManager.getString(rs, 5));
			fhXAdjustCalRiskDto.setRiskCategoryCode(dbManager.getString(rs, 6));
			fhXAdjustCalRiskDto.setRiskCode(dbManager.getString(rs, 7));
			fhXAdjustCalRiskDto.setBusinessType1(dbManager.getString(rs, 8));
			fhXAdjustCalRiskDto.setPolicyType(dbManager.getString(rs, 9));
			fhXAdjustCalRiskDto.setAcctDate(dbManager.getDateTime(rs, 13, 10));
			fhXAdjustCalRiskDto.setActualGnpi(dbManager.getDouble(rs, 11));
			fhXAdjustCalRiskDto.setSumPaid(dbManager.getDouble(rs, 12));
			fhXAdjustCalRiskDto.setPaidRate(dbManager.getDouble(rs, 13));
			fhXAdjustCalRiskDto.setSumValidPaidTol(dbManager.getDouble(rs, 14));
			fhXAdjustCalRiskDto.setSumValidPaid(dbManager.getDouble(rs, 15));
			fhXAdjustCalRiskDto.setSumValidPaidRate(dbManager.getDouble(rs, 16));
			fhXAdjustCalRiskDto.setSumBackPaid(dbManager.getDouble(rs, 17));
			fhXAdjustCalRiskDto.setCurrency(dbManager.getString(rs, 18));
			fhXAdjustCalRiskDto.setCreatecode(dbManager.getString(rs, 19));
			fhXAdjustCalRiskDto.setCreatedate(dbManager.getDateTime(rs, 13, 20));
			fhXAdjustCalRiskDto.setFlag(dbManager.getString(rs, 21));
			fhXAdjustCalRiskDto.setRemarks(dbManager.getString(rs, 22));

			c.add(fhXAdjustCalRiskDto);
		}

		rs.close();
		return c;
	}

	/**
	 * Passing pageNo 0 turns off the page limit and skips the locate call, so every matching row
	 * is returned.
	 */
	public Collection findByConditions(String conditions)
			throws Exception {
		return findByConditions(conditions, 0, 0);
	}

	/**
	 * Deletes all rows the predicate matches and returns the count the manager reports for the
	 * update.
	 */
	public int deleteByConditions(String conditions)
			throws Exception {
		StringBuffer sb = new StringBuffer(100);
		sb.append("DELETE FROM FhXAdjustCalRisk WHERE ");
		sb.append(conditions);
		
		if (logger.isDebugEnabled()) {
			logger.debug(sb.toString());
		}
		
		// Runs as a plain statement rather than a prepared one, because the predicate arrives as
		// finished SQL text with no parameters to bind.
		int rco = dbManager.executeUpdate(sb.toString());
		return rco;
	}

	/**
	 * Returns the number of rows matching the predicate, using the same appended-WHERE form as
	 * findByConditions.
	 */
	public int getCount(String conditions) throws Exception {
		// Starts at -1 but is always overwritten by the read below, since a count(*) query with no
		// GROUP BY returns exactly one row.
		int rco = -1;
		StringBuffer sb = new StringBuffer(100);
		sb.append("SELECT count(*) FROM FhXAdjustCalRisk WHERE ");
		sb.append(conditions);
		
		if (logger.isDebugEnabled()) {
			logger.debug(sb.toString());
		}
		
		ResultSet rs = dbManager.executeQuery(sb.toString());
		
		// The result of next() is not tested, because that single count row is always present.
		rs.next();
		rco = dbManager.getInt(rs, 1);
		
		rs.close();
		return rco;
	}
}
