/*
 * Maps rows of the FhXRiskRate table to and from FhXRiskRateDto objects through a DBManager
 * supplied by the caller. It covers single and batch insert, update and delete by the treatyNo and
 * serialNo pair, condition-based queries with optional paging, a count, a next-serial helper and a
 * grouped sum query. Every method builds its SQL text, optionally logs it, then prepares, binds
 * and executes on the shared dbManager, so the binding state lives in that manager rather than in
 * this class. The 38 columns keep one fixed order across insert, select and the DTO reads, and
 * every numeric bind and read index depends on that order. Methods taking a conditions string
 * paste it verbatim after WHERE.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FhXRiskRateDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Keeps no row state between calls; each method builds and runs its own statement from scratch on
 * dbManager, so calls on one instance must not interleave their prepare, bind and execute steps.
 */
public class DBFhXRiskRateBase {

	/**
	 * Set once by the constructor and used by every method; being protected, subclasses can run
	 * further statements on the same manager.
	 */
	protected DBManager dbManager = null;
	/**
	 * Shared by all instances; every method checks isDebugEnabled before building log text, so the
	 * string work is skipped entirely when debug logging is off.
	 */
	private static Logger logger = Logger.getLogger(DBFhXRiskRateBase.class);

	/**
	 * Stores the given manager without checking it; a null manager makes the first database call
	 * of any method throw NullPointerException.
	 */
	public DBFhXRiskRateBase(DBManager dbManager) {
		this.dbManager = dbManager;
	}

	/**
	 * 添加一条记录
	 */
	public void insert(FhXRiskRateDto fhXRiskRateDto) throws Exception {
		// Inserts one row: the column list and the VALUES placeholders are built separately, and
		// bind index n fills the nth listed column, e.g. index 2 is serialNo bound as int and
		// index 25 is paydate bound as a date-time. Adding a column means appending it to the
		// list, adding one more '?', binding it at the matching index, and making the same change
		// in insertAll.
		StringBuffer sql = new StringBuffer(200);
		sql.append("INSERT INTO FhXRiskRate (");
		sql.append("treatyNo,");
		sql.append("serialNo,");
		sql.append("accType,");
		sql.append("optType,");
		sql.append("reinsCode,");
		sql.append("reinsName,");
		sql.append("riskCode,");
		sql.append("riskName,");
		sql.append("layerNo,");
		sql.append("layerName,");
		sql.append("itemCode,");
		sql.append("itemRate,");
		sql.append("itemValue,");
		sql.append("shareRate,");
		sql.append("shareValue,");
		sql.append("shareValue3,");
		sql.append("businessType1,");
		sql.append("policytype, ");
		sql.append("accNo,");
		sql.append("currency,");
		sql.append("flag, ");
		sql.append("sectionno, ");//分保安排号
		sql.append("freinscode,");//转分编码
		sql.append("freinsname,");//转分名称
		sql.append("paydate, ");//*缴费日期
		sql.append("riskCodeSub,");//险种子编码
		sql.append("riskNameSub,");//险种子名称
		sql.append("payNo, ");//*缴费期次
		sql.append("sharePremium, ");
        sql.append("noTaxSharePremium, ");
        sql.append("vatTax, ");
        sql.append("WVatTax, ");
        sql.append("constructFee, ");
        sql.append("educationFee, ");
        sql.append("placeeducationFee, ");
        sql.append("withholdFlag, ");
        sql.append("taxFlag, ");
        sql.append("taxRate ");
		sql.append(") ");
		// The debug text is built before the VALUES clause is appended, so sql here holds only the
		// column list; the quoted values are for reading the log only and are never sent to the
		// database.
		if( logger.isDebugEnabled() ){
			StringBuffer bug1 = new StringBuffer(sql.length()*4);
			bug1.append(sql.toString());
			bug1.append("VALUES(");
			bug1.append("'").append(fhXRiskRateDto.getTreatyNo()).append("',");
			bug1.append("'").append(fhXRiskRateDto.getSerialNo()).append("',");
			bug1.append("'").append(fhXRiskRateDto.getAccType()).append("',");
			bug1.append("'").append(fhXRiskRateDto.getOptType()).append("',");
			bug1.append("'").append(fhXRiskRateDto.getReinsCode()).append("',");
			bug1.append("'").append(fhXRiskRateDto.getReinsName()).append("',");
			bug1.append("'").append(fhXRiskRateDto.getRiskCode()).append("',");
			bug1.append("'").append(fhXRiskRateDto.getRiskName()).append("',");
			bug1.append("'").append(fhXRiskRateDto.getLayerNo()).append("',");
			bug1.append("'").append(fhXRiskRateDto.getItemCode()).append("',");
			bug1.append("").append(fhXRiskRateDto.getItemRate()).append(",");
			bug1.append("").append(fhXRiskRateDto.getItemValue()).append(",");
			bug1.append("").append(fhXRiskRateDto.getShareRate()).append(",");
			bug1.append("").append(fhXRiskRateDto.getShareValue()).append(",");
			bug1.append("").append(fhXRiskRateDto.getShareValue3()).append(",");
			bug1.append("'").append(fhXRiskRateDto.getBusinessType1()).append("',");
			bug1.append("'").append(fhXRiskRateDto.getAccNo()).append("',");
			bug1.append("'").append(fhXRiskRateDto.getCurrency()).append("',"); 
			bug1.append("'").append(fhXRiskRateDto.getFlag()).append("')");   
			logger.debug(bug1.toString());
		}
		// The number of '?' marks must equal the 38 columns listed above, one placeholder per
		// column in the same order.
		sql.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");

		// The set calls carry no statement handle, so they apply to the statement just prepared on
		// dbManager; preparing, all 38 binds and execution must run in this order with no other
		// statement prepared in between.
		dbManager.prepareStatement(sql.toString());
		dbManager.setString(1, fhXRiskRateDto.getTreatyNo());
		dbManager.setInt(2, fhXRiskRateDto.getSerialNo());
		dbManager.setString(3, fhXRiskRateDto.getAccType());
		dbManager.setString(4, fhXRiskRateDto.getOptType());
		dbManager.setString(5, fhXRiskRateDto.getReinsCode());
		dbManager.setString(6, fhXRiskRateDto.getReinsName());
		dbManager.setString(7, fhXRiskRateDto.getRiskCode());
		dbManager.setString(8, fhXRiskRateDto.getRiskName());
		dbManager.setString(9, fhXRiskRateDto.getLayerNo());
		dbManager.setString(10, fhXRiskRateDto.getLayerName());
		dbManager.setString(11, fhXRiskRateDto.getItemCode());
		dbManager.setDouble(12, fhXRiskRateDto.getItemRate());
		dbManager.setDouble(13, fhXRiskRateDto.getItemValue());
		dbManager.setDouble(14, fhXRiskRateDto.getShareRate());
		dbManager.setDouble(15, fhXRiskRateDto.getShareValue());
		dbManager.setDouble(16, fhXRiskRateDto.getShareValue3());
		dbManager.setString(17, fhXRiskRateDto.getBusinessType1());
		dbManager.setString(18, fhXRiskRateDto.getPolicyType());
		dbManager.setString(19, fhXRiskRateDto.getAccNo());
		dbManager.setString(20, fhXRiskRateDto.getCurrency());
		dbManager.setString(21, fhXRiskRateDto.getFlag());
		dbManager.setString(22, fhXRiskRateDto.getSectionNo());
		dbManager.setString(23, fhXRiskRateDto.getFreinsCode());
		dbManager.setString(24, fhXRiskRateDto.getFreinsName());
		// paydate is the only column bound through setDateTime; amounts and rates go through
		// setDouble and the text columns through setString.
		dbManager.setDateTime(25, fhXRiskRateDto.getPayDate());
		dbManager.setString(26, fhXRiskRateDto.getRiskCodeSub());
		dbManager.setString(27, fhXRiskRateDto.getRiskNameSub());
		dbManager.setString(28, fhXRiskRateDto.getPayNo());
		dbManager.setDouble(29, fhXRiskRateDto.getSharePremium());
		dbManager.setDouble(30, fhXRiskRateDto.getNoTaxSharePremium());
		dbManager.setDouble(31, fhXRiskRateDto.getVatTax());
		dbManager.setDouble(32, fhXRiskRateDto.getWVatTax());
		dbManager.setDouble(33, fhXRiskRateDto.getConstructFee());
		dbManager.setDouble(34, fhXRiskRateDto.getEducationFee());
		dbManager.setDouble(35, fhXRiskRateDto.getPlaceeducationFee());
		dbManager.setString(36, fhXRiskRateDto.getWithholdFlag());
		dbManager.setString(37, fhXRiskRateDto.getTaxFlag());
		dbManager.setDouble(38, fhXRiskRateDto.getTaxRate());
		
		// Runs the single insert; any database error propagates as the declared Exception, with no
		// retry or rollback in this method.
		dbManager.executePreparedUpdate();
	}


	/**
	 * 添加多条记录
	 */
	public void insertAll(Collection fhXRiskRateList) throws Exception {
		// Inserts every element of the collection with one prepared statement, binding the same 38
		// columns in the same order as insert and queuing each row before a single batch
		// execution. Elements must be FhXRiskRateDto, otherwise the cast inside the loop throws
		// ClassCastException before the batch is executed by this method.
		FhXRiskRateDto fhXRiskRateDto = null;
		StringBuffer sql = new StringBuffer(200);
		sql.append("INSERT INTO FhXRiskRate (");
		sql.append("treatyNo,");
		sql.append("serialNo,");
		sql.append("accType,");
		sql.append("optType,");
		sql.append("reinsCode,");
		sql.append("reinsName,");
		sql.append("riskCode,");
		sql.append("riskName,");
		sql.append("layerNo,");
		sql.append("layerName,");
		sql.append("itemCode,");
		sql.append("itemRate,");
		sql.append("itemValue,");
		sql.append("shareRate,");
		sql.append("shareValue,");
		sql.append("shareValue3,");
		sql.append("businessType1,");
		sql.append("policytype, ");
		sql.append("accNo,");
		sql.append("currency,");
		sql.append("flag, ");
		sql.append("sectionno, ");//分保安排号
		sql.append("freinscode,");//转分编码
		sql.append("freinsname,");//转分名称
		sql.append("paydate, ");//*缴费日期
		sql.append("riskCodeSub,");//险种子编码
		sql.append("riskNameSub,");//险种子名称
		sql.append("payNo, ");//*缴费期次
		sql.append("sharePremium, ");
        sql.append("noTaxSharePremium, ");
        sql.append("vatTax, ");
        sql.append("WVatTax, ");
        sql.append("constructFee, ");
        sql.append("educationFee, ");
        sql.append("placeeducationFee, ");
        sql.append("withholdFlag, ");
        sql.append("taxFlag, ");
        sql.append("taxRate ");
		sql.append(") ");
		sql.append("VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");

		// Only the placeholder SQL is logged, once for the whole batch; per-row values never
		// appear in the log here.
		if( logger.isDebugEnabled() ){
			logger.debug(sql.toString());
		}

		// Prepared once outside the loop; each pass overwrites all 38 bindings, so no value
		// carries over from the previous element.
		dbManager.prepareStatement(sql.toString());
		Iterator itr = fhXRiskRateList.iterator();
		while (itr.hasNext()) {
			fhXRiskRateDto = (FhXRiskRateDto) itr.next();
			dbManager.setString(1, fhXRiskRateDto.getTreatyNo());
			dbManager.setInt(2, fhXRiskRateDto.getSerialNo());
			dbManager.setString(3, fhXRiskRateDto.getAccType());
			dbManager.setString(4, fhXRiskRateDto.getOptType());
			dbManager.setString(5, fhXRiskRateDto.getReinsCode());
			dbManager.setString(6, fhXRiskRateDto.getReinsName());
			dbManager.setString(7, fhXRiskRateDto.getRiskCode());
			dbManager.setString(8, fhXRiskRateDto.getRiskName());
			dbManager.setString(9, fhXRiskRateDto.getLayerNo());
			dbManager.setString(10, fhXRiskRateDto.getLayerName());
			dbManager.setString(11, fhXRiskRateDto.getItemCode());
			dbManager.setDouble(12, fhXRiskRateDto.getItemRate());
			dbManager.setDouble(13, fhXRiskRateDto.getItemValue());
			dbManager.setDouble(14, fhXRiskRateDto.getShareRate());
			dbManager.setDouble(15, fhXRiskRateDto.getShareValue());
			dbManager.setDouble(16, fhXRiskRateDto.getShareValue3());
			dbManager.setString(17, fhXRiskRateDto.getBusinessType1());
			dbManager.setString(18, fhXRiskRateDto.getPolicyType());
			dbManager.setString(19, fhXRiskRateDto.getAccNo());
			dbManager.setString(20, fhXRiskRateDto.getCurrency());
			dbManager.setString(21, fhXRiskRateDto.getFlag());
			dbManager.setString(22, fhXRiskRateDto.getSectionNo());
			dbManager.setString(23, fhXRiskRateDto.getFreinsCode());
			dbManager.setString(24, fhXRiskRateDto.getFreinsName());
			dbManager.setDateTime(25, fhXRiskRateDto.getPayDate());
			dbManager.setString(26, fhXRiskRateDto.getRiskCodeSub());
			dbManager.setString(27, fhXRiskRateDto.getRiskNameSub());
			dbManager.setString(28, fhXRiskRateDto.getPayNo());
			dbManager.setDouble(29, fhXRiskRateDto.getSharePremium());
			dbManager.setDouble(30, fhXRiskRateDto.getNoTaxSharePremium());
			dbManager.setDouble(31, fhXRiskRateDto.getVatTax());
			dbManager.setDouble(32, fhXRiskRateDto.getWVatTax());
			dbManager.setDouble(33, fhXRiskRateDto.getConstructFee());
			dbManager.setDouble(34, fhXRiskRateDto.getEducationFee());
			dbManager.setDouble(35, fhXRiskRateDto.getPlaceeducationFee());
			dbManager.setString(36, fhXRiskRateDto.getWithholdFlag());
			dbManager.setString(37, fhXRiskRateDto.getTaxFlag());
			dbManager.setDouble(38, fhXRiskRateDto.getTaxRate());
			// Queues the current bindings as one row of the batch; bindings that are set but not
			// queued would not be inserted.
			dbManager.addBatch();
		}

		// Sends all queued rows together, only after the iterator has consumed the whole
		// collection.
		dbManager.executePreparedUpdateBatch();
	}


	/**
	 * 根据主键删除一条记录
	 */
	public void delete(String treatyNo, String serialNo) throws Exception {
		// Deletes the row whose treatyNo and serialNo both match; the debug log shows the same
		// filter with the arguments inlined, while execution uses the two placeholders.
		StringBuffer sql = new StringBuffer(100);
		sql.append("DELETE FROM FhXRiskRate ");
		if( logger.isDebugEnabled() ){
			StringBuffer bug2 = new StringBuffer(sql.length()*4);
			bug2.append(sql.toString());
			bug2.append("WHERE ");
			bug2.append("treatyNo=").append("'").append(treatyNo).append("' AND ");
			bug2.append("serialNo=").append("'").append(serialNo).append("'");
			logger.debug(bug2.toString());
		}
		sql.append("WHERE ");
		sql.append("treatyNo = ? And ");
		sql.append("serialNo = ?");
		dbManager.prepareStatement(sql.toString());
		dbManager.setString(1, treatyNo);
		dbManager.setString(2, serialNo);
		// A key that matches no row deletes nothing, and this method returns no affected count to
		// tell that case apart.
		dbManager.executePreparedUpdate();
	}


	/**
	 * 根据主键修改一条记录
	 */
	public void update(FhXRiskRateDto fhXRiskRateDto) throws Exception {
		// Overwrites every non-key column of the row matched by treatyNo and serialNo with the
		// DTO's values, so a field never set on the DTO is written as well. The key columns are
		// not in the SET list and cannot be changed through this method.
		StringBuffer sql = new StringBuffer(200);
		sql.append("UPDATE FhXRiskRate SET ");
		sql.append("accType = ?, ");
		sql.append("optType = ?, ");
		sql.append("reinsCode = ?, ");
		sql.append("reinsName = ?, ");
		sql.append("riskCode = ?, ");
		sql.append("riskName = ?, ");
		sql.append("layerNo = ?, ");
		sql.append("layerName = ?, ");
		sql.append("itemCode = ?, ");
		sql.append("itemRate = ?, ");
		sql.append("itemValue = ?, ");
		sql.append("shareRate = ?, ");
		sql.append("shareValue = ?, ");
		sql.append("shareValue3 = ?, ");
		sql.append("businessType1 = ?, ");
		sql.append("policytype = ?, ");	
		sql.append("accNo = ?, ");
		sql.append("currency = ?, ");
		sql.append("flag = ?, ");
		sql.append("sectionno = ?, ");//分保安排号
		sql.append("freinscode = ?,");//转分编码
		sql.append("freinsname = ?,");//转分名称
		sql.append("paydate = ?, ");//*缴费日期
		sql.append("riskCodeSub = ?, ");//险种子编码
		sql.append("riskNameSub = ?, ");//险种子名称
		sql.append("payNo = ?, ");//*缴费期次
		sql.append("sharePremium = ?, ");
        sql.append("noTaxSharePremium = ? ,");
        sql.append("vatTax = ? ,");
        sql.append("WVatTax = ? ,");
        sql.append("constructFee = ? ,");
        sql.append("educationFee = ? ,");
        sql.append("placeeducationFee = ? ,");
        sql.append("withholdFlag = ? ,");
        sql.append("taxFlag = ? ,");
        sql.append("taxRate = ? ");
		// The logged statement mirrors the executed one with values inlined in quotes; it is for
		// reading only and is never executed.
		if( logger.isDebugEnabled() ){
			StringBuffer bug3 = new StringBuffer(sql.length()*4);
			bug3.append("UPDATE FhXRiskRate SET ");
			bug3.append("accType = '" + fhXRiskRateDto.getAccType() + "', ");
			bug3.append("optType = '" + fhXRiskRateDto.getOptType() + "', ");
			bug3.append("reinsCode = '" + fhXRiskRateDto.getReinsCode() + "', ");
			bug3.append("reinsName = '" + fhXRiskRateDto.getReinsName() + "', ");
			bug3.append("riskCode = '" + fhXRiskRateDto.getRiskCode() + "', ");
			bug3.append("riskName = '" + fhXRiskRateDto.getRiskName() + "', ");
			bug3.append("layerNo = '" + fhXRiskRateDto.getLayerNo() + "', ");
			bug3.append("itemCode = '" + fhXRiskRateDto.getItemCode() + "', ");
			bug3.append("itemRate = " + fhXRiskRateDto.getItemRate() + ", ");
			bug3.append("itemValue = " + fhXRiskRateDto.getItemValue() + ", ");
			bug3.append("shareRate = " + fhXRiskRateDto.getShareRate() + ", ");
			bug3.append("shareValue = " + fhXRiskRateDto.getShareValue() + ", ");
			bug3.append("shareValue3 = " + fhXRiskRateDto.getShareValue3() + ", ");
			bug3.append("businessType1 = '" + fhXRiskRateDto.getBusinessType1() + "', ");
			bug3.append("accNo = '" + fhXRiskRateDto.getAccNo() + "', ");
			bug3.append("currency = '" + fhXRiskRateDto.getCurrency() + "', ");
			bug3.append("flag = '" + fhXRiskRateDto.getFlag() + "' ");
			bug3.append("WHERE ");
			bug3.append("treatyNo=").append("'").append(fhXRiskRateDto.getTreatyNo()).append("' AND ");
			bug3.append("serialNo=").append("'").append(fhXRiskRateDto.getSerialNo()).append("'");
			logger.debug(bug3.toString());
		}
		sql.append("WHERE ");
		sql.append("treatyNo = ? And ");
		sql.append("serialNo = ?");
		// Bind indexes run two lower than in insert because the key columns move to the end:
		// accType is 3 in insert but 1 here, taxRate is 38 there and 36 here, and then treatyNo
		// and serialNo take 37 and 38 for the WHERE clause.
		dbManager.prepareStatement(sql.toString());
		dbManager.setString(1, fhXRiskRateDto.getAccType());
		dbManager.setString(2, fhXRiskRateDto.getOptType());
		dbManager.setString(3, fhXRiskRateDto.getReinsCode());
		dbManager.setString(4, fhXRiskRateDto.getReinsName());
		dbManager.setString(5, fhXRiskRateDto.getRiskCode());
		dbManager.setString(6, fhXRiskRateDto.getRiskName());
		dbManager.setString(7, fhXRiskRateDto.getLayerNo());
		dbManager.setString(8, fhXRiskRateDto.getLayerName());
		dbManager.setString(9, fhXRiskRateDto.getItemCode());
		dbManager.setDouble(10, fhXRiskRateDto.getItemRate());
		dbManager.setDouble(11, fhXRiskRateDto.getItemValue());
		dbManager.setDouble(12, fhXRiskRateDto.getShareRate());
		dbManager.setDouble(13, fhXRiskRateDto.getShareValue());
		dbManager.setDouble(14, fhXRiskRateDto.getShareValue3());
		dbManager.setString(15, fhXRiskRateDto.getBusinessType1());
		dbManager.setString(16, fhXRiskRateDto.getPolicyType());
		dbManager.setString(17, fhXRiskRateDto.getAccNo());
		dbManager.setString(18, fhXRiskRateDto.getCurrency());
		dbManager.setString(19, fhXRiskRateDto.getFlag());
		dbManager.setString(20, fhXRiskRateDto.getSectionNo());
		dbManager.setString(21, fhXRiskRateDto.getFreinsCode());
		dbManager.setString(22, fhXRiskRateDto.getFreinsName());
		dbManager.setDateTime(23, fhXRiskRateDto.getPayDate());
		dbManager.setString(24, fhXRiskRateDto.getRiskCodeSub());
		dbManager.setString(25, fhXRiskRateDto.getRiskNameSub());
		dbManager.setString(26, fhXRiskRateDto.getPayNo());
		dbManager.setDouble(27, fhXRiskRateDto.getSharePremium());
		dbManager.setDouble(28, fhXRiskRateDto.getNoTaxSharePremium());
		dbManager.setDouble(29, fhXRiskRateDto.getVatTax());
		dbManager.setDouble(30, fhXRiskRateDto.getWVatTax());
		dbManager.setDouble(31, fhXRiskRateDto.getConstructFee());
		dbManager.setDouble(32, fhXRiskRateDto.getEducationFee());
		dbManager.setDouble(33, fhXRiskRateDto.getPlaceeducationFee());
		dbManager.setString(34, fhXRiskRateDto.getWithholdFlag());
		dbManager.setString(35, fhXRiskRateDto.getTaxFlag());
		dbManager.setDouble(36, fhXRiskRateDto.getTaxRate());
		
		dbManager.setString(37, fhXRiskRateDto.getTreatyNo());
		dbManager.setInt(38, fhXRiskRateDto.getSerialNo());
		// Affects zero rows when the key is not found, and nothing here reports that case to the
		// caller.
		dbManager.executePreparedUpdate();
	}


	/**
	 * 根据主键查询记录
	 */
	public FhXRiskRateDto findByPrimaryKey(String treatyNo, String serialNo) throws Exception {
		// Selects the 38 columns for one key and returns a filled DTO, or null when no row
		// matches.
		StringBuffer sql = new StringBuffer(200);
		sql.append("SELECT ");
		sql.append("treatyNo,");
		sql.append("serialNo,");
		sql.append("accType,");
		sql.append("optType,");
		sql.append("reinsCode,");
		sql.append("reinsName,");
		sql.append("riskCode,");
		sql.append("riskName,");
		sql.append("layerNo,");
		sql.append("layerName,");
		sql.append("itemCode,");
		sql.append("itemRate,");
		sql.append("itemValue,");
		sql.append("shareRate,");
		sql.append("shareValue,");
		sql.append("shareValue3,");
		sql.append("businessType1,");
		sql.append("policytype,");	
		sql.append("accNo,");
		sql.append("currency,");
		sql.append("flag, ");
		sql.append("sectionno, ");//分保安排号
		sql.append("freinscode,");//转分编码
		sql.append("freinsname,");//转分名称
		sql.append("paydate, ");//*缴费日期
		sql.append("riskCodeSub,");//险种子编码
		sql.append("riskNameSub,");//险种子名称
		sql.append("payNo, ");//*缴费期次
		sql.append("sharePremium , ");
        sql.append("noTaxSharePremium , ");
        sql.append("vatTax , ");
        sql.append("WVatTax , ");
        sql.append("constructFee , ");
        sql.append("educationFee , ");
        sql.append("placeeducationFee , ");
        sql.append("withholdFlag , ");
        sql.append("taxFlag , ");
        sql.append("taxRate  ");
		sql.append("FROM FhXRiskRate ");
		if( logger.isDebugEnabled() ){
			StringBuffer bug4 = new StringBuffer(sql.length()*4);
			bug4.append(sql.toString());
			bug4.append("WHERE ");
			bug4.append("treatyNo=").append("'").append(treatyNo).append("' AND ");
			bug4.append("serialNo=").append("'").append(serialNo).append("'");
			logger.debug(bug4.toString());
		}
		sql.append("WHERE ");
		sql.append("treatyNo = ? And ");
		sql.append("serialNo = ?");
		dbManager.prepareStatement(sql.toString());
		dbManager.setString(1, treatyNo);
		dbManager.setString(2, serialNo);
		ResultSet rs = dbManager.executePreparedQuery();
		FhXRiskRateDto fhXRiskRateDto = null;
		// Only the first row is read; the getter indexes 1 to 38 follow the SELECT list order, so
		// reordering that list means renumbering every read below.
		if( rs.next() ){
			fhXRiskRateDto = new FhXRiskRateDto();
			fhXRiskRateDto.setTreatyNo(dbManager.getString(rs, 1));
			fhXRiskRateDto.setSerialNo(dbManager.getInt(rs, 2));
			fhXRiskRateDto.setAccType(dbManager.getString(rs, 3));
			fhXRiskRateDto.setOptType(dbManager.getString(rs, 4));
			fhXRiskRateDto.setReinsCode(dbManager.getString(rs, 5));
			fhXRiskRateDto.setReinsName(dbManager.getString(rs, 6));
			fhXRiskRateDto.setRiskCode(dbManager.getString(rs, 7));
			fhXRiskRateDto.setRiskName(dbManager.getString(rs, 8));
			fhXRiskRateDto.setLayerNo(dbManager.getString(rs, 9));
			fhXRiskRateDto.setLayerName(dbManager.getString(rs, 10));
			fhXRiskRateDto.setItemCode(dbManager.getString(rs, 11));
			fhXRiskRateDto.setItemRate(dbManager.getDouble(rs, 12));
			fhXRiskRateDto.setItemValue(dbManager.getDouble(rs, 13));
			fhXRiskRateDto.setShareRate(dbManager.getDouble(rs, 14));
			fhXRiskRateDto.setShareValue(dbManager.getDouble(rs, 15));
			fhXRiskRateDto.setShareValue3(dbManager.getDouble(rs, 16));
			fhXRiskRateDto.setBusinessType1(dbManager.getString(rs, 17));
			fhXRiskRateDto.setPolicyType(dbManager.getString(rs, 18));
			fhXRiskRateDto.setAccNo(dbManager.getString(rs, 19));
			fhXRiskRateDto.setCurrency(dbManager.getString(rs, 20));
			fhXRiskRateDto.setFlag(dbManager.getString(rs, 21));
			fhXRiskRateDto.setSectionNo(dbManager.getString(rs, 22));
			fhXRiskRateDto.setFreinsCode(dbManager.getString(rs, 23));
			fhXRiskRateDto.setFreinsName(dbManager.getString(rs, 24));
			fhXRiskRateDto.setPayDate(dbManager.getDateTime(rs, 13, 25));
			fhXRiskRateDto.setRiskCodeSub(dbManager.getString(rs, 26));
			fhXRiskRateDto.setRiskNameSub(dbManager.getString(rs, 27));
			fhXRiskRateDto.setPayNo(dbManager.getString(rs, 28));
			fhXRiskRateDto.setSharePremium(dbManager.getDouble(rs, 29));
			fhXRiskRateDto.setNoTaxSharePremium(dbManager.getDouble(rs, 30));
			fhXRiskRateDto.setVatTax(dbManager.getDouble(rs, 31));
			fhXRiskRateDto.setWVatTax(dbManager.getDouble(rs, 32));
			fhXRiskRateDto.setConstructFee(dbManager.getDouble(rs, 33));
			fhXRiskRateDto.setEducationFee(dbManager.getDouble(rs, 34));
			fhXRiskRateDto.setPlaceeducationFee(dbManager.getDouble(rs, 35));
			fhXRiskRateDto.setWithholdFlag(dbManager.getString(rs, 36));
			fhXRiskRateDto.setTaxFlag(dbManager.getString(rs, 37));
			fhXRiskRateDto.setTaxRate(dbManager.getDouble(rs, 38));
		}
		// Closed before returning, so the caller receives only the DTO built from the row.
		rs.close();
		return fhXRiskRateDto;
	}


	/**
	 * 根据条件查询记录
	 * pageSize:每页记录数
	 * pageNo:页号
	 */
	public Collection findByConditions(String conditions, int pageNo, int pageSize) throws Exception {
		// Runs the 38-column select with the caller's conditions appended verbatim after WHERE, so
		// the text must be a complete SQL predicate; any ORDER BY the caller needs for a stable
		// page order must be inside it as well.
		StringBuffer sql = new StringBuffer(200);
		sql.append("SELECT ");
		sql.append("treatyNo,");
		sql.append("serialNo,");
		sql.append("accType,");
		sql.append("optType,");
		sql.append("reinsCode,");
		sql.append("reinsName,");
		sql.append("riskCode,");
		sql.append("riskName,");
		sql.append("layerNo,");
		sql.append("layerName,");
		sql.append("itemCode,");
		sql.append("itemRate,");
		sql.append("itemValue,");
		sql.append("shareRate,");
		sql.append("shareValue,");
		sql.append("shareValue3,");
		sql.append("businessType1,");
		sql.append("policytype,");	
		sql.append("accNo,");
		sql.append("currency,");
		sql.append("flag, ");
		sql.append("sectionno, ");//分保安排号
		sql.append("freinscode,");//转分编码
		sql.append("freinsname,");//转分名称
		sql.append("paydate, ");//*缴费日期
		sql.append("riskCodeSub,");//险种子编码
		sql.append("riskNameSub,");//险种子名称
		sql.append("payNo, ");//*缴费期次
		sql.append("sharePremium , ");
        sql.append("noTaxSharePremium , ");
        sql.append("vatTax , ");
        sql.append("WVatTax , ");
        sql.append("constructFee , ");
        sql.append("educationFee , ");
        sql.append("placeeducationFee , ");
        sql.append("withholdFlag , ");
        sql.append("taxFlag , ");
        sql.append("taxRate  ");
		sql.append("FROM FhXRiskRate WHERE ");
		sql.append(conditions);
		if( logger.isDebugEnabled() ){
			logger.debug(sql.toString());
		}

		// Paging is done on the client side: the full result is fetched and earlier rows are
		// skipped through dbManager.locate rather than limited in the SQL.
		ResultSet rs = dbManager.executeQuery(sql.toString());
		int i=0;
		// Example: pageNo 3 with pageSize 20 locates past 40 rows, so the loop below reads rows 41
		// to 60; pageNo 1, 0 or below skips nothing.
		if(pageNo>1){
			dbManager.locate(rs, pageSize*(pageNo-1));
		}
		// The capacity is only a starting size; pageSize 0 is accepted, while a negative pageSize
		// makes this constructor throw IllegalArgumentException.
		Collection fhXRiskRateDtoList = new ArrayList(pageSize);
		FhXRiskRateDto fhXRiskRateDto = null;
		while( rs.next() ){
			i++;
			// With pageNo above 0 the loop stops after pageSize rows, e.g. with pageSize 20 the
			// 21st row read breaks out without being added; pageNo 0 lifts the cap and returns
			// every row, and a positive pageNo with pageSize 0 breaks on the first row, giving an
			// empty list.
			if(pageNo>0 && i>pageSize){
				break;
			}
			fhXRiskRateDto = new FhXRiskRateDto();
			fhXRiskRateDto.setTreatyNo(dbManager.getString(rs, 1));
			fhXRiskRateDto.setSerialNo(dbManager.getInt(rs, 2));
			fhXRiskRateDto.setAccType(dbManager.getString(rs, 3));
			fhXRiskRateDto.setOptType(dbManager.getString(rs, 4));
			fhXRiskRateDto.setReinsCode(dbManager.getString(rs, 5));
			fhXRiskRateDto.setReinsName(dbManager.getString(rs, 6));
			fhXRiskRateDto.setRiskCode(dbManager.getString(rs, 7));
			fhXRiskRateDto.setRiskName(dbManager.getString(rs, 8));
			fhXRiskRateDto.setLayerNo(dbManager.getString(rs, 9));
			fhXRiskRateDto.setLayerName(dbManager.getString(rs, 10));
			fhXRiskRateDto.setItemCode(dbManager.getString(rs, 11));
			fhXRiskRateDto.setItemRate(dbManager.getDouble(rs, 12));
			fhXRiskRateDto.setItemValue(dbManager.getDouble(rs, 13));
			fhXRiskRateDto.setShareRate(dbManager.getDouble(rs, 14));
			fhXRiskRateDto.setShareValue(dbManager.getDouble(rs, 15));
			fhXRiskRateDto.setShareValue3(dbManager.getDouble(rs, 16));
			fhXRiskRateDto.setBusinessType1(dbManager.getString(rs, 17));
			fhXRiskRateDto.setPolicyType(dbManager.getString(rs, 18));
			fhXRiskRateDto.setAccNo(dbManager.getString(rs, 19));
			fhXRiskRateDto.setCurrency(dbManager.getString(rs, 20));
			fhXRiskRateDto.setFlag(dbManager.getString(rs, 21));
			fhXRiskRateDto.setSectionNo(dbManager.getString(rs, 22));
			fhXRiskRateDto.setFreinsCode(dbManager.getString(rs, 23));
			fhXRiskRateDto.setFreinsName(dbManager.getString(rs, 24));
			fhXRiskRateDto.setPayDate(dbManager.getDateTime(rs, 13, 25));
			fhXRiskRateDto.setRiskCodeSub(dbManager.getString(rs, 26));
			fhXRiskRateDto.setRiskNameSub(dbManager.getString(rs, 27));
			fhXRiskRateDto.setPayNo(dbManager.getString(rs, 28));
			fhXRiskRateDto.setSharePremium(dbManager.getDouble(rs, 29));
			fhXRiskRateDto.setNoTaxSharePremium(dbManager.getDouble(rs, 30));
			fhXRiskRateDto.setVatTax(dbManager.getDouble(rs, 31));
			fhXRiskRateDto.setWVatTax(dbManager.getDouble(rs, 32));
			fhXRiskRateDto.setConstructFee(dbManager.getDouble(rs, 33));
			fhXRiskRateDto.setEducationFee(dbManager.getDouble(rs, 34));
			fhXRiskRateDto.setPlaceeducationFee(dbManager.getDouble(rs, 35));
			fhXRiskRateDto.setWithholdFlag(dbManager.getString(rs, 36));
			fhXRiskRateDto.setTaxFlag(dbManager.getString(rs, 37));
			fhXRiskRateDto.setTaxRate(dbManager.getDouble(rs, 38));
			fhXRiskRateDtoList.add(fhXRiskRateDto);
		}
		rs.close();
		return fhXRiskRateDtoList;
	}

	/**
	 * Unpaged form: pageNo 0 skips no rows and disables the pageSize cap, so every row matching
	 * the predicate is returned.
	 */
	public Collection findByConditions(String conditions) throws Exception {
		return findByConditions(conditions, 0, 0);
	}
	
	/**
	 * 根据条件删除记录
	 */
	public int deleteByConditions(String conditions) throws Exception {
		// Deletes every row matching the caller's verbatim predicate and returns the affected
		// count reported by dbManager.
		StringBuffer sql = new StringBuffer(100);
		sql.append("DELETE FROM FhXRiskRate WHERE ");
		sql.append(conditions);
		if( logger.isDebugEnabled() ){
			logger.debug(sql.toString());
		}

		int effectCount = dbManager.executeUpdate(sql.toString());
		return effectCount;
	}
	
	/**
	 * 根据accNo删除记录
	 */
	public int deleteList(String accNo) throws Exception {
		// Removes every row whose accNo equals the argument exactly and returns how many were
		// deleted.
		StringBuffer sql = new StringBuffer(100);
		sql.append("DELETE FROM FhXRiskRate WHERE accNo = ?");
		if( logger.isDebugEnabled() ){
			logger.debug(sql.toString());
		}

		dbManager.prepareStatement(sql.toString());
		dbManager.setString(1, accNo);
		int effectCount = dbManager.executePreparedUpdate();
		return effectCount;
	}
	
	/**
	 * 根据accNo删除记录（含accNo模糊匹配）
	 */
	public int deleteList1(String accNo) throws Exception {
		// Matches rows whose accNo equals the argument or contains it anywhere, e.g. 'A1' also
		// removes 'XA12'; '%' and '_' inside the argument act as LIKE wildcards, widening the
		// match further.
		String sql2 = " DELETE FROM FhXRiskRate WHERE ( accNo = ? or accno like ? )";
		if( logger.isDebugEnabled() ){
			logger.debug(sql2);
		}

		dbManager.prepareStatement(sql2);
		dbManager.setString(1, accNo);
		dbManager.setString(2, "%" + accNo + "%");
		int effectCount = dbManager.executePreparedUpdate();
		return effectCount;
	}

	/**
	 * Returns count(*) for the verbatim predicate; an aggregate without GROUP BY always yields
	 * exactly one row, so the single rs.next() positions on it, and the -1 start is overwritten
	 * whenever the query succeeds.
	 */
	public int getCount(String conditions) throws Exception {
		int count = -1;
		StringBuffer sql = new StringBuffer(100);
		sql.append("SELECT count(*) FROM FhXRiskRate WHERE ");
		sql.append(conditions);
		if( logger.isDebugEnabled() ){
			logger.debug(sql.toString());
		}


		ResultSet rs = dbManager.executeQuery(sql.toString());
		rs.next();
		count = dbManager.getInt(rs, 1);
		rs.close();

		return count;
	}

	/**
	 * Returns the largest Serialno among rows matching the verbatim predicate, plus one.
	 */
	public int getMaxNo(String conditions) throws Exception {
		int count = -1;
		StringBuffer sql = new StringBuffer(100);
		sql.append("SELECT max(Serialno) FROM FhXRiskRate WHERE ");
		sql.append(conditions);
		if( logger.isDebugEnabled() ){
			logger.debug(sql.toString());
		}


		ResultSet rs = dbManager.executeQuery(sql.toString());
		rs.next();
		count = dbManager.getInt(rs, 1);
		// Example: a stored maximum of 7 comes back as 8, so callers get the next number rather
		// than the current maximum.
		count = count + 1 ;
		rs.close();

		return count;
	}
	/**
	 * Sums itemvalue, sharevalue and sharevalue3 over rows with acctype 'JS' that also match the
	 * caller's predicate, giving one result per distinct combination of the eleven grouped
	 * columns, returned as partly filled DTOs.
	 */
	public Collection findBySQL(String conditions) throws Exception {		
		Collection fhXRiskRateDtoList = new ArrayList();
		StringBuffer sql = new StringBuffer(100);
		sql.append("SELECT  treatyno, riskcode,riskname,reinscode,reinsname,layerno,layerName,sharerate,businesstype1,policytype,sectionno,");
		sql.append(" sum(itemvalue),");
		sql.append(" sum(sharevalue),");
		sql.append(" sum(sharevalue3)");
		sql.append(" FROM fhxriskrate where ");
		sql.append(conditions);
		// The caller's text is followed by AND, and since AND binds tighter than OR, a predicate
		// with a top-level OR must be wrapped in parentheses for the 'JS' filter to apply to all
		// of it.
		sql.append(" and acctype = 'JS'");
		// Lists the same eleven plain columns as the SELECT in another order, which does not
		// change the grouping; every non-summed column in the SELECT must stay in this list.
		sql.append("  group by treatyno,riskcode,reinscode, reinsname,riskname,layerno,layerName,sharerate,businesstype1,policytype,sectionno");
		if( logger.isDebugEnabled() ){
			logger.debug(sql.toString());
		}        
		                	
		ResultSet rs = dbManager.executeQuery(sql.toString());
		FhXRiskRateDto fhXRiskRateDto = null;
		// Indexes follow this query's own 14-column list, not the 38-column layout: the three sums
		// land in itemValue, shareValue and shareValue3, and fields not selected keep whatever
		// values a new FhXRiskRateDto starts with.
		while(rs.next()){
			fhXRiskRateDto = new FhXRiskRateDto();
			fhXRiskRateDto.setTreatyNo(dbManager.getString(rs, 1));
			fhXRiskRateDto.setRiskCode(dbManager.getString(rs, 2));
			fhXRiskRateDto.setRiskName(dbManager.getString(rs, 3));
			fhXRiskRateDto.setReinsCode(dbManager.getString(rs, 4));
			fhXRiskRateDto.setReinsName(dbManager.getString(rs, 5));
			fhXRiskRateDto.setLayerNo(dbManager.getString(rs, 6));		
			fhXRiskRateDto.setLayerName(dbManager.getString(rs, 7));
			fhXRiskRateDto.setShareRate(dbManager.getDouble(rs, 8));		
			fhXRiskRateDto.setBusinessType1(dbManager.getString(rs, 9));
			fhXRiskRateDto.setPolicyType(dbManager.getString(rs, 10));
			fhXRiskRateDto.setSectionNo(dbManager.getString(rs, 11));		
			fhXRiskRateDto.setItemValue(dbManager.getDouble(rs, 12));		
			fhXRiskRateDto.setShareValue(dbManager.getDouble(rs, 13));
			fhXRiskRateDto.setShareValue3(dbManager.getDouble(rs, 14));
			fhXRiskRateDtoList.add(fhXRiskRateDto);
		}
		rs.close();
		return fhXRiskRateDtoList;
	}
}
