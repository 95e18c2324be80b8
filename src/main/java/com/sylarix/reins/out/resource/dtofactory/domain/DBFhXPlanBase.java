/*
 * Maps rows of the FhXPlan table to and from FhXPlanDto through one DBManager. It supports single
 * and batch insert, update and delete keyed on treatyNo, lookup by treatyNo, and queries, deletes
 * and counts driven by a caller-supplied condition. Each keyed method builds its SQL in a
 * StringBuffer and, when debug is on, logs a readable copy with the values spliced in. It then
 * prepares the statement on dbManager, binds parameters in column order and executes. The
 * seventeen-column order from treatyNo to flag is shared by the INSERT list, the SELECT lists and
 * the result-set reads, so adding or moving a column means changing all of them together.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FhXPlanDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class DBFhXPlanBase {

	/**
	 * Every method prepares, binds and executes on this one manager, so those three steps of one
	 * call must not interleave with another call on the same instance.
	 */
	protected DBManager dbManager = null;

	private static Logger logger = Logger.getLogger(DBFhXPlanBase.class);

	public DBFhXPlanBase(DBManager dbManager) {
		this.dbManager = dbManager;
	}

	/**
	 * 新增到数据库FhXPlan表
	 * 
	 * @param fhXPlanDto
	 * @throws Exception
	 * @return void
	 */
	public void insert(FhXPlanDto fhXPlanDto) throws Exception {

		StringBuffer strSql = new StringBuffer(200);
		strSql.append("INSERT INTO FhXPlan (");
		strSql.append("treatyNo,");
		strSql.append("layerNo,");
		strSql.append("sectionNo,");
		strSql.append("riskCategoryCode,");
		strSql.append("riskCategoryName,");
		strSql.append("riskCode,");
		strSql.append("riskName,");
		strSql.append("businessType1,");
		strSql.append("policyType,");
		strSql.append("currency,");
		strSql.append("estiEpi,");
		strSql.append("riskEstiEpi,");
		strSql.append("riskEpiRate,");
		strSql.append("createCode,");
		strSql.append("createDate,");
		strSql.append("validStatus,");
		strSql.append("flag ");
		strSql.append(") ");

		// The logged copy quotes text and date values and leaves the three doubles bare so it
		// reads like the real statement; it is built only under debug because it calls every
		// getter a second time.
		if (logger.isDebugEnabled()) {
			StringBuffer logInfo = new StringBuffer(strSql.length() * 4);
			logInfo.append(strSql.toString());
			logInfo.append("VALUES(");
			logInfo.append("'").append(fhXPlanDto.getTreatyNo()).append("',");
			logInfo.append("'").append(fhXPlanDto.getLayerNo()).append("',");
			logInfo.append("'").append(fhXPlanDto.getSectionNo()).append("',");
			logInfo.append("'").append(fhXPlanDto.getRiskCategoryCode()).append("',");
			logInfo.append("'").append(fhXPlanDto.getRiskCategoryName()).append("',");
			logInfo.append("'").append(fhXPlanDto.getRiskCode()).append("',");
			logInfo.append("'").append(fhXPlanDto.getRiskName()).append("',");
			logInfo.append("'").append(fhXPlanDto.getBusinessType1()).append("',");
			logInfo.append("'").append(fhXPlanDto.getPolicyType()).append("',");
			logInfo.append("'").append(fhXPlanDto.getCurrency()).append("',");
			logInfo.append("").append(fhXPlanDto.getEstiEpi()).append(",");
			logInfo.append("").append(fhXPlanDto.getRiskEstiEpi()).append(",");
			logInfo.append("").append(fhXPlanDto.getRiskEpiRate()).append(",");
			logInfo.append("'").append(fhXPlanDto.getCreateCode()).append("',");
			logInfo.append("'").append(fhXPlanDto.getCreateDate()).append("',");
			logInfo.append("'").append(fhXPlanDto.getValidStatus()).append("',");
			logInfo.append("'").append(fhXPlanDto.getFlag()).append("')");

			logger.debug(logInfo.toString());
		}

		// The placeholders are appended only after the log copy is taken. Their count of seventeen
		// must match both the column list above and the bind indexes 1 to 17 below.
		strSql.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");

		// The statement must be prepared before any setter runs, because the setters bind into the
		// statement prepared last on dbManager.
		dbManager.prepareStatement(strSql.toString());
		dbManager.setString(1, fhXPlanDto.getTreatyNo());
		dbManager.setString(2, fhXPlanDto.getLayerNo());
		dbManager.setString(3, fhXPlanDto.getSectionNo());
		dbManager.setString(4, fhXPlanDto.getRiskCategoryCode());
		dbManager.setString(5, fhXPlanDto.getRiskCategoryName());
		dbManager.setString(6, fhXPlanDto.getRiskCode());
		dbManager.setString(7, fhXPlanDto.getRiskName());
		dbManager.setString(8, fhXPlanDto.getBusinessType1());
		dbManager.setString(9, fhXPlanDto.getPolicyType());
		dbManager.setString(10, fhXPlanDto.getCurrency());
		// Indexes 11 to 13 are the three double columns and 15 is createDate, bound with
		// setDateTime; the rest are strings, in the same order as the column list.
		dbManager.setDouble(11, fhXPlanDto.getEstiEpi());
		dbManager.setDouble(12, fhXPlanDto.getRiskEstiEpi());
		dbManager.setDouble(13, fhXPlanDto.getRiskEpiRate());
		dbManager.setString(14, fhXPlanDto.getCreateCode());
		dbManager.setDateTime(15, fhXPlanDto.getCreateDate());
		dbManager.setString(16, fhXPlanDto.getValidStatus());
		dbManager.setString(17, fhXPlanDto.getFlag());
		dbManager.executePreparedUpdate();
	}

	/**
	 * 批量新增到数据库FhXPlan表
	 * 
	 * @param collection
	 * @throws Exception
	 * @return void
	 */
	public void insertAll(Collection collection) throws Exception {	

		StringBuffer strSql = new StringBuffer(200);
		strSql.append("INSERT INTO FhXPlan (");
		strSql.append("treatyNo,");
		strSql.append("layerNo,");
		strSql.append("sectionNo,");
		strSql.append("riskCategoryCode,");
		strSql.append("riskCategoryName,");
		strSql.append("riskCode,");
		strSql.append("riskName,");
		strSql.append("businessType1,");
		strSql.append("policyType,");
		strSql.append("currency,");
		strSql.append("estiEpi,");
		strSql.append("riskEstiEpi,");
		strSql.append("riskEpiRate,");
		strSql.append("createCode,");
		strSql.append("createDate,");
		strSql.append("validStatus,");
		strSql.append("flag ");
		strSql.append(") ");
		// The whole statement, placeholders included, is built at once because no per-row values
		// are logged here.
		strSql.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");

		if (logger.isDebugEnabled()) {
			logger.debug(strSql.toString());
		}
		// Prepared once outside the loop; each pass rebinds all seventeen parameters and queues
		// the row, so one statement serves the whole collection.
		dbManager.prepareStatement(strSql.toString());

		FhXPlanDto fhXPlanDto = null;
		for (Iterator iterator = collection.iterator(); iterator.hasNext();) {
			// Every element must be a FhXPlanDto; any other type throws ClassCastException partway
			// through, and rows queued before it are then never executed by this method.
			fhXPlanDto = (FhXPlanDto) iterator.next();
			dbManager.setString(1, fhXPlanDto.getTreatyNo());
			dbManager.setString(2, fhXPlanDto.getLayerNo());
			dbManager.setString(3, fhXPlanDto.getSectionNo());
			dbManager.setString(4, fhXPlanDto.getRiskCategoryCode());
			dbManager.setString(5, fhXPlanDto.getRiskCategoryName());
			dbManager.setString(6, fhXPlanDto.getRiskCode());
			dbManager.setString(7, fhXPlanDto.getRiskName());
			dbManager.setString(8, fhXPlanDto.getBusinessType1());
			dbManager.setString(9, fhXPlanDto.getPolicyType());
			dbManager.setString(10, fhXPlanDto.getCurrency());
			dbManager.setDouble(11, fhXPlanDto.getEstiEpi());
			dbManager.setDouble(12, fhXPlanDto.getRiskEstiEpi());
			dbManager.setDouble(13, fhXPlanDto.getRiskEpiRate());
			dbManager.setString(14, fhXPlanDto.getCreateCode());
			dbManager.setDateTime(15, fhXPlanDto.getCreateDate());
			dbManager.setString(16, fhXPlanDto.getValidStatus());
			dbManager.setString(17, fhXPlanDto.getFlag());
			dbManager.addBatch();
		}
		// Runs once after the loop. With an empty collection it is still called, with nothing
		// queued.
		dbManager.executePreparedUpdateBatch();
	}

	/**
	 * 根据主键treatyNo删除FhXPlan表中数据
	 * 
	 * @param treatyNo
	 * @throws Exception
	 * @return void
	 */
	public void delete(String treatyNo) throws Exception {

		
		// Removes every row whose treatyNo equals the argument and reports no row count to the
		// caller.
		StringBuffer strSql = new StringBuffer(100);
		strSql.append("DELETE FROM FhXPlan ");

		if (logger.isDebugEnabled()) {
			StringBuffer logInfo = new StringBuffer(strSql.length() * 4);
			logInfo.append(strSql.toString());
			logInfo.append("WHERE ");
			logInfo.append("treatyNo=").append("'").append(treatyNo).append("'");

			logger.debug(logInfo.toString());
		}

		strSql.append("WHERE ");
		strSql.append("treatyNo = ?");
		dbManager.prepareStatement(strSql.toString());
		dbManager.setString(1, treatyNo);
		dbManager.executePreparedUpdate();
	}
	
	/**
	 * 根据主键treatyNo更新FhXPlan表中数据
	 * 
	 * @param fhXPlanDto
	 * @throws Exception
	 * @return void
	 */
	public void update(FhXPlanDto fhXPlanDto) throws Exception {

		// The SET list covers every column except treatyNo, which appears only in the WHERE
		// clause. The key therefore cannot be changed through this method, and every other column
		// is overwritten, nulls included.
		StringBuffer strSql = new StringBuffer(200);
		strSql.append("UPDATE FhXPlan SET ");
		strSql.append("layerNo = ?, ");
		strSql.append("sectionNo = ?, ");
		strSql.append("riskCategoryCode = ?, ");
		strSql.append("riskCategoryName = ?, ");
		strSql.append("riskCode = ?, ");
		strSql.append("riskName = ?, ");
		strSql.append("businessType1 = ?, ");
		strSql.append("policyType = ?, ");
		strSql.append("currency = ?, ");
		strSql.append("estiEpi = ?, ");
		strSql.append("riskEstiEpi = ?, ");
		strSql.append("riskEpiRate = ?, ");
		strSql.append("createCode = ?, ");
		strSql.append("createDate = ?, ");
		strSql.append("validStatus = ?, ");
		strSql.append("flag = ? ");

		if (logger.isDebugEnabled()) {
			StringBuffer logInfo = new StringBuffer(strSql.length() * 4);
			
			// The log text is rebuilt from scratch rather than copied from strSql, because strSql
			// already holds placeholders instead of values.
			logInfo.append("UPDATE FhXPlan SET ");
			logInfo.append("layerNo = '" + fhXPlanDto.getLayerNo() + "', ");
			logInfo.append("sectionNo = '" + fhXPlanDto.getSectionNo() + "', ");
			logInfo.append("riskCategoryCode = '" + fhXPlanDto.getRiskCategoryCode() + "', ");
			logInfo.append("riskCategoryName = '" + fhXPlanDto.getRiskCategoryName() + "', ");
			logInfo.append("riskCode = '" + fhXPlanDto.getRiskCode() + "', ");
			logInfo.append("riskName = '" + fhXPlanDto.getRiskName() + "', ");
			logInfo.append("businessType1 = '" + fhXPlanDto.getBusinessType1() + "', ");
			logInfo.append("policyType = '" + fhXPlanDto.getPolicyType() + "', ");
			logInfo.append("currency = '" + fhXPlanDto.getCurrency() + "', ");
			logInfo.append("estiEpi = " + fhXPlanDto.getEstiEpi() + ", ");
			logInfo.append("riskEstiEpi = " + fhXPlanDto.getRiskEstiEpi() + ", ");
			logInfo.append("riskEpiRate = " + fhXPlanDto.getRiskEpiRate() + ", ");
			logInfo.append("createCode = '" + fhXPlanDto.getCreateCode() + "', ");
			logInfo.append("createDate = '" + fhXPlanDto.getCreateDate() + "', ");
			logInfo.append("validStatus = '" + fhXPlanDto.getValidStatus() + "', ");
			logInfo.append("flag = '" + fhXPlanDto.getFlag() + "' ");

			logInfo.append("WHERE ");
			logInfo.append("treatyNo=").append("'").append(fhXPlanDto.getTreatyNo()).append("'");

			logger.debug(logInfo.toString());
		}

		strSql.append("WHERE ");
		strSql.append("treatyNo = ?");
		dbManager.prepareStatement(strSql.toString());

		dbManager.setString(1, fhXPlanDto.getLayerNo());
		dbManager.setString(2, fhXPlanDto.getSectionNo());
		dbManager.setString(3, fhXPlanDto.getRiskCategoryCode());
		dbManager.setString(4, fhXPlanDto.getRiskCategoryName());
		dbManager.setString(5, fhXPlanDto.getRiskCode());
		dbManager.setString(6, fhXPlanDto.getRiskName());
		dbManager.setString(7, fhXPlanDto.getBusinessType1());
		dbManager.setString(8, fhXPlanDto.getPolicyType());
		dbManager.setString(9, fhXPlanDto.getCurrency());
		dbManager.setDouble(10, fhXPlanDto.getEstiEpi());
		dbManager.setDouble(11, fhXPlanDto.getRiskEstiEpi());
		dbManager.setDouble(12, fhXPlanDto.getRiskEpiRate());
		dbManager.setString(13, fhXPlanDto.getCreateCode());
		dbManager.setDateTime(14, fhXPlanDto.getCreateDate());
		dbManager.setString(15, fhXPlanDto.getValidStatus());
		dbManager.setString(16, fhXPlanDto.getFlag());
		// treatyNo is parameter 17 because the sixteen SET placeholders come first; changing the
		// SET list shifts this index.
		dbManager.setString(17, fhXPlanDto.getTreatyNo());
		
		dbManager.executePreparedUpdate();
	}


	/**
	 * 根据主键treatyNo查询FhXPlan表中数据
	 * 
	 * @param treatyNo
	 * @throws Exception
	 * @return FhXPlanDto
	 */
	public FhXPlanDto findByPrimaryKey(String treatyNo) throws Exception {
		
		// Reads back the same seventeen columns, in the same order, that insert writes.
		StringBuffer strSql = new StringBuffer(200);
		strSql.append("SELECT ");
		strSql.append("treatyNo,");
		strSql.append("layerNo,");
		strSql.append("sectionNo,");
		strSql.append("riskCategoryCode,");
		strSql.append("riskCategoryName,");
		strSql.append("riskCode,");
		strSql.append("riskName,");
		strSql.append("businessType1,");
		strSql.append("policyType,");
		strSql.append("currency,");
		strSql.append("estiEpi,");
		strSql.append("riskEstiEpi,");
		strSql.append("riskEpiRate,");
		strSql.append("createCode,");
		strSql.append("createDate,");
		strSql.append("validStatus,");
		strSql.append("flag ");
		strSql.append("FROM FhXPlan ");

		if (logger.isDebugEnabled()) {
			StringBuffer logInfo = new StringBuffer(strSql.length() * 4);
			logInfo.append(strSql.toString());
			logInfo.append("WHERE ");
			logInfo.append("treatyNo=").append("'").append(treatyNo).append("'");

			logger.debug(logInfo.toString());
		}

		strSql.append("WHERE ");
		strSql.append("treatyNo = ?");
		dbManager.prepareStatement(strSql.toString());
		dbManager.setString(1, treatyNo);
		ResultSet resultSet = dbManager.executePreparedQuery();
		
		// Stays null when no row matches. If several rows share the treatyNo, only the first
		// returned is read.
		FhXPlanDto fhXPlanDto = null;
		if (resultSet.next()) {
			fhXPlanDto = new FhXPlanDto();
			fhXPlanDto.setTreatyNo(dbManager.getString(resultSet, 1));
			fhXPlanDto.setLayerNo(dbManager.getString(resultSet, 2));
			fhXPlanDto.setSectionNo(dbManager.getString(resultSet, 3));
			fhXPlanDto.setRiskCategoryCode(dbManager.getString(resultSet, 4));
			fhXPlanDto.setRiskCategoryName(dbManager.getString(resultSet, 5));
			fhXPlanDto.setRiskCode(dbManager.getString(resultSet, 6));
			fhXPlanDto.setRiskName(dbManager.getString(resultSet, 7));
			fhXPlanDto.setBusinessType1(dbManager.getString(resultSet, 8));
			fhXPlanDto.setPolicyType(dbManager.getString(resultSet, 9));
			fhXPlanDto.setCurrency(dbManager.getString(resultSet, 10));
			fhXPlanDto.setEstiEpi(dbManager.getDouble(resultSet, 11));
			fhXPlanDto.setRiskEstiEpi(dbManager.getDouble(resultSet, 12));
			fhXPlanDto.setRiskEpiRate(dbManager.getDouble(resultSet, 13));
			fhXPlanDto.setCreateCode(dbManager.getString(resultSet, 14));
			// createDate is column 15; the other argument is passed through to getDateTime as it
			// stands.
			fhXPlanDto.setCreateDate(dbManager.getDateTime(resultSet, 13, 15));
			fhXPlanDto.setValidStatus(dbManager.getString(resultSet, 16));
			fhXPlanDto.setFlag(dbManager.getString(resultSet, 17));
		}
		// The result set is closed only on the normal path; an exception while reading skips this
		// line.
		resultSet.close();
		return fhXPlanDto;
		
	}
	
	/**
	 * 根据条件查询FhXPlan表中数据
	 * 
	 * @param conditions
	 * @param pageNo
	 * @param rowsPerPage
	 * @throws Exception
	 * @return Collection
	 */
	public Collection findByConditions(String conditions,
			int pageNo, int rowsPerPage) throws Exception {

		StringBuffer strSql = new StringBuffer(200);
		strSql.append("SELECT ");
		strSql.append("treatyNo,");
		strSql.append("layerNo,");
		strSql.append("sectionNo,");
		strSql.append("riskCategoryCode,");
		strSql.append("riskCategoryName,");
		strSql.append("riskCode,");
		strSql.append("riskName,");
		strSql.append("businessType1,");
		strSql.append("policyType,");
		strSql.append("currency,");
		strSql.append("estiEpi,");
		strSql.append("riskEstiEpi,");
		strSql.append("riskEpiRate,");
		strSql.append("createCode,");
		strSql.append("createDate,");
		strSql.append("validStatus,");
		strSql.append("flag ");
		// conditions follows WHERE verbatim, so it must be a complete predicate, for example
		// "treatyNo = 'T1' order by layerNo". To get every row, pass something like 1=1, since an
		// empty string leaves nothing after WHERE.
		strSql.append("FROM FhXPlan WHERE ");
		strSql.append(conditions);

		if (logger.isDebugEnabled()) {
			logger.debug(strSql.toString());
		}

		ResultSet resultSet = dbManager.executeQuery(strSql.toString());
		int count = 0;
		// For page 3 with 20 rows per page, locate is given 20 * 2 = 40, so reading resumes after
		// the first two pages. Pages 0 and 1 skip nothing.
		if (pageNo > 1) {
			dbManager.locate(resultSet, rowsPerPage * (pageNo - 1));
		}
		// rowsPerPage is only the list's starting capacity. A negative value makes ArrayList throw
		// IllegalArgumentException before any row is read.
		Collection co= new ArrayList(rowsPerPage);
		FhXPlanDto fhXPlanDto= null;

		while (resultSet.next()) {
			count++;
			// count is incremented before the test, so with rowsPerPage 20 the 21st row read
			// triggers the break and 20 rows are kept. A pageNo of 0 or less disables the limit
			// and every remaining row is read.
			if (pageNo > 0 && count > rowsPerPage)
				break;
			fhXPlanDto= new FhXPlanDto();
			fhXPlanDto.setTreatyNo(dbManager.getString(resultSet, 1));
			fhXPlanDto.setLayerNo(dbManager.getString(resultSet, 2));
			fhXPlanDto.setSectionNo(dbManager.getString(resultSet, 3));
			fhXPlanDto.setRiskCategoryCode(dbManager.getString(resultSet, 4));
			fhXPlanDto.setRiskCategoryName(dbManager.getString(resultSet, 5));
			fhXPlanDto.setRiskCode(dbManager.getString(resultSet, 6));
			fhXPlanDto.setRiskName(dbManager.getString(resultSet, 7));
			fhXPlanDto.setBusinessType1(dbManager.getString(resultSet, 8));
			fhXPlanDto.setPolicyType(dbManager.getString(resultSet, 9));
			fhXPlanDto.setCurrency(dbManager.getString(resultSet, 10));
			fhXPlanDto.setEstiEpi(dbManager.getDouble(resultSet, 11));
			fhXPlanDto.setRiskEstiEpi(dbManager.getDouble(resultSet, 12));
			fhXPlanDto.setRiskEpiRate(dbManager.getDouble(resultSet, 13));
			fhXPlanDto.setCreateCode(dbManager.getString(resultSet, 14));
			fhXPlanDto.setCreateDate(dbManager.getDateTime(resultSet, 13, 15));
			fhXPlanDto.setValidStatus(dbManager.getString(resultSet, 16));
			fhXPlanDto.setFlag(dbManager.getString(resultSet, 17));
			co.add(fhXPlanDto);
		}

		resultSet.close();
		return co;
		
	}
	
	/**
	 * 根据条件查询FhXPlan表中数据
	 * 
	 * @param conditions
	 * @throws Exception
	 * @return Collection
	 */
	public Collection findByConditions(String conditions) throws Exception {
		// Passing 0 for pageNo turns off both the skip and the row limit, so every matching row is
		// returned.
		return findByConditions(conditions,0,0);
	}
	
	/**
	 * 根据条件删除FhXPlan表中数据
	 * 
	 * @param conditions
	 * @throws Exception
	 * @return int
	 */
	public int deleteByConditions(String conditions) throws Exception {

		StringBuffer strSql = new StringBuffer(100);
		// conditions is appended verbatim after WHERE, under the same rules as findByConditions.
		strSql.append("DELETE FROM FhXPlan WHERE ");
		strSql.append(conditions);

		if (logger.isDebugEnabled()) {
			logger.debug(strSql.toString());
		}

		// Returns whatever executeUpdate reports for the statement, unchanged.
		int intRet = dbManager.executeUpdate(strSql.toString());

		return intRet;
		
	}
	
	/**
	 * 获取满足条件的记录数
	 * 
	 * @param conditions
	 * @throws Exception
	 * @return int
	 */
	public int getCount(String conditions) throws Exception {
		
		int intRet = -1;
		StringBuffer strSql = new StringBuffer(100);
		// The WHERE clause is built from conditions exactly as in findByConditions, so the same
		// predicate yields a count that matches that method's unpaged result.
		strSql.append("SELECT count(*) FROM FhXPlan WHERE ");
		strSql.append(conditions);

		if (logger.isDebugEnabled()) {
			logger.debug(strSql.toString());
		}

		ResultSet resultSet = dbManager.executeQuery(strSql.toString());

		// A count query yields one row, so the first row is read directly and the initial -1 is
		// always replaced when the query succeeds.
		resultSet.next();
		intRet = dbManager.getInt(resultSet, 1);
		resultSet.close();
		
		return intRet;
	}
	
}
