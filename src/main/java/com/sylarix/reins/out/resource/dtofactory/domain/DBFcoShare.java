/*
 * Reads reinsurance share rows from the FcoShare table for one RepolicyNo and turns each row into
 * an FcoShareDto. Each public query builds its SQL by joining literals passed through
 * escapeLiteral, runs it through the inherited dbManager, copies the same 24 columns into a new
 * DTO per row and returns them in an ArrayList in query order. getInfoExceptTty and
 * getShareInfoLegTty split the rows by whether ReinsMode starts with 2 or 0, while
 * getShareInfoByReinsMode filters by a prefix the caller supplies. Every result set and its
 * statement are closed in a finally block through closeResultSet.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FcoShareDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;

public class DBFcoShare extends DBFcoShareBase {
	private static Logger log = Logger.getLogger(DBFcoShare.class.getName());

	public DBFcoShare(DBManager dbm) {
		super(dbm);
	}

	/**
	 * Doubles every single quote so the value stays inside one SQL string literal, so O'Neil
	 * becomes O''Neil; a null comes back as null, which StringBuffer.append then writes as the
	 * text null.
	 */
	private static String escapeLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Takes the statement before closing the result set, since a closed ResultSet may no longer
	 * report it; the finally block closes the statement even when rs.close throws.
	 */
	private static void closeResultSet(ResultSet rs) throws SQLException {
		Statement stmt = rs.getStatement();
		try {
			rs.close();
		} finally {
			if (stmt != null) {
				stmt.close();
			}
		}
	}

	/**
	 * 查询出该分出保单下分出方式不以2或0开头的记录,按分出方式首位、接受人代码、币别排序.
	 * 
	 * @param repolicyNo
	 *            String
	 * @return Collection
	 * @throws SQLException
	 * @throws Exception
	 */
	public Collection getInfoExceptTty(String repolicyNo) throws SQLException,
			Exception {
		int group = 0;
		FcoShareDto dto = null;
		Collection coll = new ArrayList();

		StringBuffer sql = new StringBuffer();
		sql.append("Select * from FcoShare Where RepolicyNo = '");
		sql.append(escapeLiteral(repolicyNo));
		sql.append("'");
		// A row whose ReinsMode is NULL fails both <> tests in SQL, so it is left out here and
		// also by the LIKE tests in getShareInfoLegTty.
		sql
				.append(" AND SUBSTR(ReinsMode,1,1)<>'2' AND SUBSTR(ReinsMode,1,1)<>'0' ");
		// Rows group by the first character of ReinsMode, then by ReinsCode, then by Currency;
		// rows with modes 31 and 12 come out with 12 first.
		sql
				.append("ORDER BY SUBSTR(ReinsMode,1,1),ReinsCode,Currency")
				.toString();
		
		// The try begins only once rs exists, so a failed query throws with nothing to close and
		// no partial collection is returned.
		ResultSet rs = dbManager.executeQuery(sql.toString());
		try {
		while (rs.next()) {
			dto = new FcoShareDto();

			dto.setRepolicyNo(rs.getString("RepolicyNo"));
			dto.setClassCode(rs.getString("ClassCode"));
			// getInt and getDouble return 0 for SQL NULL, so in the DTO a missing number looks the
			// same as zero.
			dto.setSerialNo(rs.getInt("SerialNo"));
			dto.setReinsMode(rs.getString("ReinsMode"));
			dto.setTreatyNo(rs.getString("TreatyNo"));
			dto.setSectionNo(rs.getString("SectionNo"));
			dto.setRefNo(rs.getString("RefNo"));
			dto.setReinsType(rs.getString("ReinsType"));
			dto.setReinsNo(rs.getInt("ReinsNo"));
			dto.setReinsCode(rs.getString("ReinsCode"));
			dto.setReinsName(rs.getString("ReinsName"));
			dto.setFReinsCode(rs.getString("FReinsCode"));
			dto.setFReinsName(rs.getString("FReinsName"));
			dto.setShareRate(rs.getDouble("ShareRate"));
			dto.setCurrency(rs.getString("Currency"));
			dto.setAmount(rs.getDouble("Amount"));
			dto.setPremium(rs.getDouble("Premium"));
			dto.setCurrencyFlag(rs.getString("CurrencyFlag"));
			dto.setPayTimes(rs.getInt("PayTimes"));
			dto.setRemarks(rs.getString("Remarks"));
			dto.setFlag(rs.getString("Flag"));
			dto.setNoTaxPremium(rs.getDouble("NoTaxPremium"));
			dto.setVatTaxRate(rs.getDouble("VatTaxRate"));
			dto.setTaxFee(rs.getDouble("TaxFee"));
			// The same column-to-field mapping is repeated in the other two queries, so a column
			// added to FcoShareDto has to be copied into all three loops.
			coll.add(dto);
		}
		} finally {
			closeResultSet(rs);
		}
		return coll;
	}

	/**
	 * Returns rows whose ReinsMode starts with fixPropCode, ordered by SerialNo. Quotes are
	 * escaped but % and _ are not, so they still act as LIKE wildcards, and an empty fixPropCode
	 * matches every non-null ReinsMode.
	 */
	public Collection getShareInfoByReinsMode(String repolicyNo,String fixPropCode) throws SQLException, Exception {
		
		int group = 0;
		FcoShareDto dto = null;
		Collection coll = new ArrayList();
		
		StringBuffer sql = new StringBuffer();
		sql.append("Select * from FcoShare Where RepolicyNo = '");
		sql.append(escapeLiteral(repolicyNo));
		sql.append("'");
		sql.append(" AND ReinsMode Like '").append(escapeLiteral(fixPropCode)).append("%'");
		sql.append("Order by SerialNo").toString();
		
		ResultSet rs = dbManager.executeQuery(sql.toString());
		try {
		while (rs.next()) {
			dto = new FcoShareDto();

			dto.setRepolicyNo(rs.getString("RepolicyNo"));
			dto.setClassCode(rs.getString("ClassCode"));
			dto.setSerialNo(rs.getInt("SerialNo"));
			dto.setReinsMode(rs.getString("ReinsMode"));
			dto.setTreatyNo(rs.getString("TreatyNo"));
			dto.setSectionNo(rs.getString("SectionNo"));
			dto.setRefNo(rs.getString("RefNo"));
			dto.setReinsType(rs.getString("ReinsType"));
			dto.setReinsNo(rs.getInt("ReinsNo"));
			dto.setReinsCode(rs.getString("ReinsCode"));
			dto.setReinsName(rs.getString("ReinsName"));
			dto.setFReinsCode(rs.getString("FReinsCode"));
			dto.setFReinsName(rs.getString("FReinsName"));
			dto.setShareRate(rs.getDouble("ShareRate"));
			dto.setCurrency(rs.getString("Currency"));
			dto.setAmount(rs.getDouble("Amount"));
			dto.setPremium(rs.getDouble("Premium"));
			dto.setCurrencyFlag(rs.getString("CurrencyFlag"));
			dto.setPayTimes(rs.getInt("PayTimes"));
			dto.setRemarks(rs.getString("Remarks"));
			dto.setFlag(rs.getString("Flag"));
			dto.setNoTaxPremium(rs.getDouble("NoTaxPremium"));
			dto.setVatTaxRate(rs.getDouble("VatTaxRate"));
			dto.setTaxFee(rs.getDouble("TaxFee"));
			coll.add(dto);
		}
		} finally {
			closeResultSet(rs);
		}
		return coll;
		
	}
	
	//合约分出2
	public Collection getShareInfoLegTty(String repolicyNo) throws SQLException, Exception {
		int count = 0;
		FcoShareDto dto = null;
		Collection coll = new ArrayList();

		StringBuffer sql = new StringBuffer();
		sql.append("Select * from FcoShare Where RepolicyNo = '");
		sql.append(escapeLiteral(repolicyNo));
		sql.append("'");
		sql.append(" AND (ReinsMode Like '2%' OR ReinsMode Like '0%') ");
		sql.append("Order by SerialNo").toString();
		ResultSet rs = dbManager.executeQuery(sql.toString());
		try {
		while (rs.next()) {
			dto = new FcoShareDto();

			dto.setRepolicyNo(rs.getString("RepolicyNo"));
			dto.setClassCode(rs.getString("ClassCode"));
			dto.setSerialNo(rs.getInt("SerialNo"));
			dto.setReinsMode(rs.getString("ReinsMode"));
			dto.setTreatyNo(rs.getString("TreatyNo"));
			dto.setSectionNo(rs.getString("SectionNo"));
			dto.setRefNo(rs.getString("RefNo"));
			dto.setReinsType(rs.getString("ReinsType"));
			dto.setReinsNo(rs.getInt("ReinsNo"));
			dto.setReinsCode(rs.getString("ReinsCode"));
			dto.setReinsName(rs.getString("ReinsName"));
			dto.setFReinsCode(rs.getString("FReinsCode"));
			dto.setFReinsName(rs.getString("FReinsName"));
			dto.setShareRate(rs.getDouble("ShareRate"));
			dto.setCurrency(rs.getString("Currency"));
			dto.setAmount(rs.getDouble("Amount"));
			dto.setPremium(rs.getDouble("Premium"));
			dto.setCurrencyFlag(rs.getString("CurrencyFlag"));
			dto.setPayTimes(rs.getInt("PayTimes"));
			dto.setRemarks(rs.getString("Remarks"));
			dto.setFlag(rs.getString("Flag"));
			dto.setNoTaxPremium(rs.getDouble("NoTaxPremium"));
			dto.setVatTaxRate(rs.getDouble("VatTaxRate"));
			dto.setTaxFee(rs.getDouble("TaxFee"));
			coll.add(dto);
		}
		} finally {
			closeResultSet(rs);
		}
		return coll;
	}
	
}
