/*
 * Copies rows of the FpiRetot table to and from FpiRetotDto objects through one DBManager passed
 * to the constructor. A row is keyed by ReendorNo together with SCurrency. Each method follows the
 * same order on dbManager: prepare or build the SQL, bind values by position, execute, then read
 * result columns by position. The insert and select lists share one 17-column order. The
 * condition-based methods append caller-supplied SQL text after "Where", so the caller's text
 * decides which rows are read, counted or deleted.
 */
package com.sylarix.reins.in.resource.dtofactory.domain;

import com.sylarix.reins.in.dto.domain.FpiRetotDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class DBFpiRetotBase {

	/**
	 * Every method sends its statements through this manager, and subclasses reach it because it
	 * is protected.
	 */
	protected DBManager dbManager = null;
	private static Logger logger = Logger.getLogger(DBFpiRetotBase.class);

	public DBFpiRetotBase(DBManager dbManager) {
		this.dbManager = dbManager;
	}

	/**
	 * Writes one full row, including both key columns, so an existing row with the same ReendorNo
	 * and SCurrency is not replaced here.
	 */
	public void insert(FpiRetotDto fpiRetotDto) throws Exception {
		String mainStatement = " Insert Into FpiRetot ( ReendorNo, RepolicyNo, YourEndorNo, YourPolicyNo, RiskCode, SCurrency, Amount, Premium, ExchRate, TCurrency, AmountEx, PremiumEx, AmountChg, PremiumChg, AmountExChg, PremiumExChg, Flag)";
		String statement = mainStatement
				+ " values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

		// The quoted text is built only when debug logging is on and is only logged, never
		// executed, so large inserts avoid the string cost when debug is off.
		if (logger.isDebugEnabled()) {
			String debugStatement = mainStatement
					+ " values("
					+ "'"
					+ fpiRetotDto.getReendorNo()
					+ "',"
					+ "'"
					+ fpiRetotDto.getRepolicyNo()
					+ "',"
					+ "'"
					+ fpiRetotDto.getYourEndorNo()
					+ "',"
					+ "'"
					+ fpiRetotDto.getYourPolicyNo()
					+ "',"
					+ "'"
					+ fpiRetotDto.getRiskCode()
					+ "',"
					+ "'"
					+ fpiRetotDto.getSCurrency()
					+ "',"
					+ "'"
					+ fpiRetotDto.getAmount()
					+ "',"
					+ "'"
					+ fpiRetotDto.getPremium()
					+ "',"
					+ "'"
					+ fpiRetotDto.getExchRate()
					+ "',"
					+ "'"
					+ fpiRetotDto.getTCurrency()
					+ "',"
					+ "'"
					+ fpiRetotDto.getAmountEx()
					+ "',"
					+ "'"
					+ fpiRetotDto.getPremiumEx()
					+ "',"
					+ "'"
					+ fpiRetotDto.getAmountChg()
					+ "',"
					+ "'"
					+ fpiRetotDto.getPremiumChg()
					+ "',"
					+ "'"
					+ fpiRetotDto.getAmountExChg()
					+ "',"
					+ "'"
					+ fpiRetotDto.getPremiumExChg()
					+ "',"
					+ "'"
					+ fpiRetotDto.getFlag() + "')";
			logger.debug(new StringBuilder().append(debugStatement).toString());

		}

		// Placeholders 1 to 17 follow the column list above in order. Text columns are bound with
		// setString and amount, premium and rate columns with setDouble, so a new column must be
		// added to the list, the placeholders and the bindings together.
		dbManager.prepareStatement(statement);
		dbManager.setString(1, fpiRetotDto.getReendorNo());
		dbManager.setString(2, fpiRetotDto.getRepolicyNo());
		dbManager.setString(3, fpiRetotDto.getYourEndorNo());
		dbManager.setString(4, fpiRetotDto.getYourPolicyNo());
		dbManager.setString(5, fpiRetotDto.getRiskCode());
		dbManager.setString(6, fpiRetotDto.getSCurrency());
		dbManager.setDouble(7, fpiRetotDto.getAmount());
		dbManager.setDouble(8, fpiRetotDto.getPremium());
		dbManager.setDouble(9, fpiRetotDto.getExchRate());
		dbManager.setString(10, fpiRetotDto.getTCurrency());
		dbManager.setDouble(11, fpiRetotDto.getAmountEx());
		dbManager.setDouble(12, fpiRetotDto.getPremiumEx());
		dbManager.setDouble(13, fpiRetotDto.getAmountChg());
		dbManager.setDouble(14, fpiRetotDto.getPremiumChg());
		dbManager.setDouble(15, fpiRetotDto.getAmountExChg());
		dbManager.setDouble(16, fpiRetotDto.getPremiumExChg());
		dbManager.setString(17, fpiRetotDto.getFlag());

		dbManager.executePreparedUpdate();
		logger.info("DBFpiRetotBase.insert() success!");
	}

	/**
	 * Each element must be a FpiRetotDto, or the cast throws ClassCastException. The rows are
	 * inserted one at a time in iteration order, and a failure stops the loop after the earlier
	 * inserts have already been executed.
	 */
	public void insertAll(Collection fpiRetotDtos) throws Exception {
		Iterator iterator = fpiRetotDtos.iterator();
		FpiRetotDto fpiRetotDto = null;
		while (iterator.hasNext()) {
			fpiRetotDto = (FpiRetotDto) iterator.next();
			this.insert(fpiRetotDto);
		}
	}

	/**
	 * Removes the row or rows matching both key values. Matching no row is not treated as an
	 * error.
	 */
	public void delete(String ReendorNo, String SCurrency) throws Exception {
		String statement = " Delete From FpiRetot Where  ReendorNo = ? And  SCurrency = ?";

		if (logger.isDebugEnabled()) {
			String debugStatement = "Delete From FpiRetot Where "
					+ " ReendorNo = '" + ReendorNo + "' And " + " SCurrency = '"
					+ SCurrency + "'";
			logger.debug(new StringBuilder().append(debugStatement).toString());

		}

		dbManager.prepareStatement(statement);
		dbManager.setString(1, ReendorNo);
		dbManager.setString(2, SCurrency);

		dbManager.executePreparedUpdate();
		logger.info("DBFpiRetotBase.delete() success!");
	}

	/**
	 * Overwrites every non-key column of the row found by the DTO's ReendorNo and SCurrency, so
	 * the key columns themselves never change through this method.
	 */
	public void update(FpiRetotDto fpiRetotDto) throws Exception {
		String statement = " Update FpiRetot Set"
				+ " RepolicyNo = ?, YourEndorNo = ?, YourPolicyNo = ?, RiskCode = ?, Amount = ?, Premium = ?, ExchRate = ?, TCurrency = ?, AmountEx = ?, PremiumEx = ?, AmountChg = ?, PremiumChg = ?, AmountExChg = ?, PremiumExChg = ?, Flag = ? Where "
				+ " ReendorNo = ? And  SCurrency = ?";
		// The logged text lists the key columns in the SET part as well, but the executed
		// statement below sets only the 15 non-key columns.
		if (logger.isDebugEnabled()) {
			String debugStatement = "Update FpiRetot Set "
					+ " ReendorNo = '" + fpiRetotDto.getReendorNo() + "',"
					+ " RepolicyNo = '" + fpiRetotDto.getRepolicyNo() + "',"
					+ " YourEndorNo = '" + fpiRetotDto.getYourEndorNo() + "',"
					+ " YourPolicyNo = '" + fpiRetotDto.getYourPolicyNo() + "',"
					+ " RiskCode = '" + fpiRetotDto.getRiskCode() + "',"
					+ " SCurrency = '" + fpiRetotDto.getSCurrency() + "',"
					+ " Amount = '" + fpiRetotDto.getAmount() + "',"
					+ " Premium = '" + fpiRetotDto.getPremium() + "',"
					+ " ExchRate = '" + fpiRetotDto.getExchRate() + "',"
					+ " TCurrency = '" + fpiRetotDto.getTCurrency() + "',"
					+ " AmountEx = '" + fpiRetotDto.getAmountEx() + "',"
					+ " PremiumEx = '" + fpiRetotDto.getPremiumEx() + "',"
					+ " AmountChg = '" + fpiRetotDto.getAmountChg() + "',"
					+ " PremiumChg = '" + fpiRetotDto.getPremiumChg() + "',"
					+ " AmountExChg = '" + fpiRetotDto.getAmountExChg() + "',"
					+ " PremiumExChg = '" + fpiRetotDto.getPremiumExChg() + "',"
					+ " Flag = '" + fpiRetotDto.getFlag() + "'"
					+ " Where " + " ReendorNo = '" + fpiRetotDto.getReendorNo()
					+ "' And " + " SCurrency = '" + fpiRetotDto.getSCurrency()
					+ "'";
			logger.debug(new StringBuilder().append(debugStatement).toString());

		}

		// The 15 SET values take positions 1 to 15, and the two key values take 16 and 17 to match
		// the Where clause.
		dbManager.prepareStatement(statement);
		dbManager.setString(1, fpiRetotDto.getRepolicyNo());
		dbManager.setString(2, fpiRetotDto.getYourEndorNo());
		dbManager.setString(3, fpiRetotDto.getYourPolicyNo());
		dbManager.setString(4, fpiRetotDto.getRiskCode());
		dbManager.setDouble(5, fpiRetotDto.getAmount());
		dbManager.setDouble(6, fpiRetotDto.getPremium());
		dbManager.setDouble(7, fpiRetotDto.getExchRate());
		dbManager.setString(8, fpiRetotDto.getTCurrency());
		dbManager.setDouble(9, fpiRetotDto.getAmountEx());
		dbManager.setDouble(10, fpiRetotDto.getPremiumEx());
		dbManager.setDouble(11, fpiRetotDto.getAmountChg());
		dbManager.setDouble(12, fpiRetotDto.getPremiumChg());
		dbManager.setDouble(13, fpiRetotDto.getAmountExChg());
		dbManager.setDouble(14, fpiRetotDto.getPremiumExChg());
		dbManager.setString(15, fpiRetotDto.getFlag());
		dbManager.setString(16, fpiRetotDto.getReendorNo());
		dbManager.setString(17, fpiRetotDto.getSCurrency());

		dbManager.executePreparedUpdate();
		logger.info("DBFpiRetotBase.update() success!");
	}

	/**
	 * Returns null when no row matches. When several rows match, only the first is copied.
	 */
	public FpiRetotDto findByPrimaryKey(String ReendorNo, String SCurrency) throws Exception {
		String mainStatement = " Select ReendorNo, RepolicyNo, YourEndorNo, YourPolicyNo, RiskCode, SCurrency, Amount, Premium, ExchRate, TCurrency, AmountEx, PremiumEx, AmountChg, PremiumChg, AmountExChg, PremiumExChg, Flag From FpiRetot";
		String statement = mainStatement + " Where " + " ReendorNo = ? And "
				+ " SCurrency = ?";

		FpiRetotDto fpiRetotDto = null;
		if (logger.isDebugEnabled()) {
			String debugStatement = mainStatement + " Where "
					+ " ReendorNo = '" + ReendorNo + "' And "
					+ " SCurrency = '" + SCurrency + "'";
			logger.debug(new StringBuilder().append(debugStatement).toString());

		}
		dbManager.prepareStatement(statement);
		dbManager.setString(1, ReendorNo);
		dbManager.setString(2, SCurrency);

		ResultSet rs = dbManager.executePreparedQuery();
		// Result columns are read by position in the select-list order, so changing that list
		// means renumbering these reads.
		if (rs.next()) {
			fpiRetotDto = new FpiRetotDto();

			fpiRetotDto.setReendorNo(dbManager.getString(rs, 1));
			fpiRetotDto.setRepolicyNo(dbManager.getString(rs, 2));
			fpiRetotDto.setYourEndorNo(dbManager.getString(rs, 3));
			fpiRetotDto.setYourPolicyNo(dbManager.getString(rs, 4));
			fpiRetotDto.setRiskCode(dbManager.getString(rs, 5));
			fpiRetotDto.setSCurrency(dbManager.getString(rs, 6));
			fpiRetotDto.setAmount(dbManager.getDouble(rs, 7));
			fpiRetotDto.setPremium(dbManager.getDouble(rs, 8));
			fpiRetotDto.setExchRate(dbManager.getDouble(rs, 9));
			fpiRetotDto.setTCurrency(dbManager.getString(rs, 10));
			fpiRetotDto.setAmountEx(dbManager.getDouble(rs, 11));
			fpiRetotDto.setPremiumEx(dbManager.getDouble(rs, 12));
			fpiRetotDto.setAmountChg(dbManager.getDouble(rs, 13));
			fpiRetotDto.setPremiumChg(dbManager.getDouble(rs, 14));
			fpiRetotDto.setAmountExChg(dbManager.getDouble(rs, 15));
			fpiRetotDto.setPremiumExChg(dbManager.getDouble(rs, 16));
			fpiRetotDto.setFlag(dbManager.getString(rs, 17));
		}
		// The result set is closed before returning because the DTO holds plain copied values.
		rs.close();
		logger.info("DBFpiRetotBase.findByPrimaryKey() success!");
		return fpiRetotDto;
	}

	/**
	 * With curPage 0 or below, every matching row is returned and pageSize is ignored. Otherwise
	 * only the requested page of pageSize rows is returned.
	 */
	public Collection findByConditions(String sqlCriteria, int curPage, int pageSize) throws Exception {
		String statement = "Select ReendorNo, RepolicyNo, YourEndorNo, YourPolicyNo, RiskCode, SCurrency, Amount, Premium, ExchRate, TCurrency, AmountEx, PremiumEx, AmountChg, PremiumChg, AmountExChg, PremiumExChg, Flag From FpiRetot Where " + sqlCriteria;
		logger.debug(statement);
		Collection dtoCollection = new ArrayList();
		FpiRetotDto fpiRetotDto = null;
		ResultSet rs = dbManager.executeQuery(statement);
		int i = 0;
		// skip the rows of earlier pages; curPage 0 returns every row
		if (curPage > 1) {
			// With curPage 3 and pageSize 10, this positions past 20 rows, so the loop below reads
			// rows 21 to 30. curPage 1 needs no skip.
			dbManager.locate(rs, pageSize * (curPage - 1));
		}
		while (rs.next()) {
			i++;
			// The counter starts at 0 after any skip, so on the 11th row with pageSize 10 it
			// reaches 11 and ends the page.
			if (curPage > 0 && i > pageSize)
				break;
			fpiRetotDto = new FpiRetotDto();

			fpiRetotDto.setReendorNo(dbManager.getString(rs, 1));
			fpiRetotDto.setRepolicyNo(dbManager.getString(rs, 2));
			fpiRetotDto.setYourEndorNo(dbManager.getString(rs, 3));
			fpiRetotDto.setYourPolicyNo(dbManager.getString(rs, 4));
			fpiRetotDto.setRiskCode(dbManager.getString(rs, 5));
			fpiRetotDto.setSCurrency(dbManager.getString(rs, 6));
			fpiRetotDto.setAmount(dbManager.getDouble(rs, 7));
			fpiRetotDto.setPremium(dbManager.getDouble(rs, 8));
			fpiRetotDto.setExchRate(dbManager.getDouble(rs, 9));
			fpiRetotDto.setTCurrency(dbManager.getString(rs, 10));
			fpiRetotDto.setAmountEx(dbManager.getDouble(rs, 11));
			fpiRetotDto.setPremiumEx(dbManager.getDouble(rs, 12));
			fpiRetotDto.setAmountChg(dbManager.getDouble(rs, 13));
			fpiRetotDto.setPremiumChg(dbManager.getDouble(rs, 14));
			fpiRetotDto.setAmountExChg(dbManager.getDouble(rs, 15));
			fpiRetotDto.setPremiumExChg(dbManager.getDouble(rs, 16));
			fpiRetotDto.setFlag(dbManager.getString(rs, 17));
			dtoCollection.add(fpiRetotDto);
		}
		rs.close();
		logger.info("DBFpiRetotBase.findByConditions() success!");
		return dtoCollection;
	}

	/**
	 * Passing curPage 0 makes the paged version return all rows matching the criteria.
	 */
	public Collection findByConditions(String sqlCriteria) throws Exception {
		return this.findByConditions(sqlCriteria, 0, 0);
	}

	/**
	 * sqlCriteria must be a complete condition because it follows "Where" directly. For example,
	 * "1=1" matches and deletes every row. The count returned is whatever dbManager.executeUpdate
	 * reports.
	 */
	public int deleteByConditions(String sqlCriteria) throws Exception {
		String statement = "Delete From FpiRetot Where " + sqlCriteria;
		logger.debug(statement);
		int result = dbManager.executeUpdate(statement);
		logger.info("DBFpiRetotBase.deleteByConditions() success!");
		return result;
	}

	/**
	 * A count query always yields exactly one row, so rs.next() is called once and column 1 holds
	 * the number of matching rows. The initial -1 is always overwritten before returning.
	 */
	public int getCount(String sqlCriteria) throws Exception {
		int result = -1;
		String statement = "Select count(*) from FpiRetot Where " + sqlCriteria;
		logger.debug(statement);
		ResultSet rs = dbManager.executeQuery(statement);
		rs.next();
		result = dbManager.getInt(rs, 1);
		rs.close();
		logger.info("DBFpiRetotBase.getCount() success!");
		return result;
	}

}
