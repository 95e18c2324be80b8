/*
 * Reads a page of PrpJCoinsFee rows into PrpJCoinsFeeDto objects through the DBManager passed to
 * the constructor and kept by the base class. findByConditionsForRequest builds a fixed 61-column
 * SELECT, appends the caller's WHERE predicate, skips the rows of earlier pages and then copies at
 * most one page of rows, reading every column by position. In the query the class, risk and
 * company codes are replaced by their names from the prpdclass, prpdrisk and prpdcompany tables,
 * so those three DTO fields receive names rather than codes.
 */
package com.sylarix.reins.coins.resource.dtofactory.domain;

import com.sylarix.reins.coins.dto.domain.PrpJCoinsFeeDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Domain - Data Access 对象实现: PrpJCoinsFee
 */
public class DBPrpJCoinsFee extends DBPrpJCoinsFeeBase {
	/**
	 * Used only to log the generated SQL at debug level.
	 */
	private static Logger logger = Logger.getLogger(DBPrpJCoinsFee.class);

	/**
	 * 构造函数
	 * 
	 * @param dbManager
	 */
	public DBPrpJCoinsFee(DBManager dbManager) {
		super(dbManager);
	}
	
	/**
	 * 根据传来的条件查询数据, 返回一个DTO集合
	 * @param conditions
	 * @param pageNo
	 * @param rowsPerPage
	 * @return DTO集合
	 * @throws Exception
	 */
	public Collection findByConditionsForRequest(String conditions, int pageNo, int rowsPerPage) throws Exception {
		// conditions is appended verbatim after WHERE, so it must be a complete SQL predicate
		// without the keyword itself. pageNo counts from 1, and a pageNo of 0 or less turns paging
		// off so that every matching row is returned. rowsPerPage also sizes the list up front,
		// and ArrayList rejects a negative capacity with IllegalArgumentException.
		final StringBuffer strSQL = new StringBuffer(200);

		strSQL.append("SELECT ");
		strSQL.append("certiType,");
		strSQL.append("certiNo,");
		strSQL.append("policyNo,");
		strSQL.append("serialNo,");
		strSQL.append("payRefReason,");
		strSQL.append("claimNo,");
		// Each lookup subquery is aliased back to the original column name. A code with no entry
		// in its lookup table yields NULL for that column.
		strSQL.append("(select classname from prpdclass where prpdclass.classCode = PrpJCoinsFee.classCode ) classCode,");
		strSQL.append("(select riskcname from prpdrisk  where prpdrisk.riskcode = PrpJCoinsFee.riskcode ) riskCode,");
		strSQL.append("contractNo,");
		strSQL.append("appliCode,");
		strSQL.append("appliName,");
		strSQL.append("insuredCode,");
		strSQL.append("insuredName,");
		strSQL.append("startDate,");
		strSQL.append("endDate,");
		strSQL.append("validDate,");
		strSQL.append("payNo,");
		strSQL.append("currency1,");
		strSQL.append("planFee,");
		strSQL.append("planDate,");
		strSQL.append("(select comcname from prpdcompany  where prpdcompany.comCode = PrpJCoinsFee.comCode ) comCode,");
		strSQL.append("makeCom,");
		strSQL.append("agentCode,");
		strSQL.append("handler1Code,");
		strSQL.append("handlerCode,");
		strSQL.append("underwriteDate,");
		strSQL.append("coinsFlag,");
		strSQL.append("coinsCode,");
		strSQL.append("coinsName,");
		strSQL.append("coinsType,");
		strSQL.append("centerCode,");
		strSQL.append("branchCode,");
		strSQL.append("accBookType,");
		strSQL.append("accBookCode,");
		strSQL.append("yearMonth,");
		strSQL.append("voucherNo,");
		strSQL.append("exchangeRate,");
		strSQL.append("planFeeCNY,");
		strSQL.append("payRefFee,");
		strSQL.append("realPayRefFee,");
		strSQL.append("flag,");
		strSQL.append("businessNature,");
		strSQL.append("othFlag,");
		strSQL.append("carNatureCode,");
		strSQL.append("useNatureCode,");
		strSQL.append("carProperty,");
		strSQL.append("payComCode,");
		strSQL.append("businessType,");
		strSQL.append("businessType1,");
		
		strSQL.append("payRefState,");
		strSQL.append("recoverySerialNo,");
		strSQL.append("commFee,");
		strSQL.append("taxFee,");
		strSQL.append("manageFee,");
		strSQL.append("commRate,");
		strSQL.append("taxRate,");
		strSQL.append("manageRate,");
		strSQL.append("lCenterCode,");
		strSQL.append("ntPlanFee,");
		strSQL.append("vaTax,");
		// The last column has no trailing comma because FROM follows, so a column added after it
		// needs one. The column order here fixes the indexes 1 to 61 read in the loop below.
		strSQL.append("lVoucherNo ");

		strSQL.append("FROM PrpJCoinsFee WHERE ");
		strSQL.append(conditions);

		// The guard avoids building the SQL text when debug logging is off.
		if (logger.isDebugEnabled()) {
			logger.debug(strSQL.toString());
		}

		final ResultSet rs = dbManager.executeQuery(strSQL.toString());
		int iRowNum = 0;
		// Rows of earlier pages are skipped before reading: with rowsPerPage 20 and pageNo 3, the
		// first 40 rows are passed over. Page 1 and a non-positive pageNo need no skip.
		if (pageNo > 1) {
			dbManager.locate(rs, rowsPerPage * (pageNo - 1));
		}

		final Collection prpJCoinsFeeDtoSet = new ArrayList(rowsPerPage);
		PrpJCoinsFeeDto prpJCoinsFeeDto = null;

		// rs.next() runs first, so once a page is full the loop still advances one row before the
		// counter test stops it. The counter only increments when pageNo is positive, because &&
		// short-circuits. For example, with rowsPerPage 20 the loop adds 20 DTOs and stops on the
		// 21st fetched row.
		while (rs.next()
				&& !(pageNo > 0 && ++iRowNum > rowsPerPage)) {
			prpJCoinsFeeDto = new PrpJCoinsFeeDto();
			// Values are read by position, not by name, so each index must match the place of its
			// column in the SELECT above. The lookup columns at 7, 8 and 21 carry names rather
			// than codes.
			prpJCoinsFeeDto.setCertiType(dbManager.getString(rs, 1));
			prpJCoinsFeeDto.setCertiNo(dbManager.getString(rs, 2));
			prpJCoinsFeeDto.setPolicyNo(dbManager.getString(rs, 3));
			prpJCoinsFeeDto.setSerialNo(dbManager.getInt(rs, 4));
			prpJCoinsFeeDto.setPayRefReason(dbManager.getString(rs, 5));
			prpJCoinsFeeDto.setClaimNo(dbManager.getString(rs, 6));
			prpJCoinsFeeDto.setClassCode(dbManager.getString(rs, 7));
			prpJCoinsFeeDto.setRiskCode(dbManager.getString(rs, 8));
			prpJCoinsFeeDto.setContractNo(dbManager.getString(rs, 9));
			prpJCoinsFeeDto.setAppliCode(dbManager.getString(rs, 10));
			prpJCoinsFeeDto.setAppliName(dbManager.getString(rs, 11));
			prpJCoinsFeeDto.setInsuredCode(dbManager.getString(rs, 12));
			prpJCoinsFeeDto.setInsuredName(dbManager.getString(rs, 13));
			// Every date column here is read through dbManager.getDateTime with 13 passed
			// alongside its index.
			prpJCoinsFeeDto.setStartDate(dbManager.getDateTime(rs, 13, 14));
			prpJCoinsFeeDto.setEndDate(dbManager.getDateTime(rs, 13, 15));
			prpJCoinsFeeDto.setValidDate(dbManager.getDateTime(rs, 13, 16));
			prpJCoinsFeeDto.setPayNo(dbManager.getInt(rs, 17));
			prpJCoinsFeeDto.setCurrency1(dbManager.getString(rs, 18));
			prpJCoinsFeeDto.setPlanFee(dbManager.getDouble(rs, 19));
			prpJCoinsFeeDto.setPlanDate(dbManager.getDateTime(rs, 13, 20));
			prpJCoinsFeeDto.setComCode(dbManager.getString(rs, 21));
			prpJCoinsFeeDto.setMakeCom(dbManager.getString(rs, 22));
			prpJCoinsFeeDto.setAgentCode(dbManager.getString(rs, 23));
			prpJCoinsFeeDto.setHandler1Code(dbManager.getString(rs, 24));
			prpJCoinsFeeDto.setHandlerCode(dbManager.getString(rs, 25));
			prpJCoinsFeeDto.setUnderwriteDate(dbManager.getDateTime(rs, 13, 26));
			prpJCoinsFeeDto.setCoinsFlag(dbManager.getString(rs, 27));
			prpJCoinsFeeDto.setCoinsCode(dbManager.getString(rs, 28));
			prpJCoinsFeeDto.setCoinsName(dbManager.getString(rs, 29));
			prpJCoinsFeeDto.setCoinsType(dbManager.getString(rs, 30));
			prpJCoinsFeeDto.setCenterCode(dbManager.getString(rs, 31));
			prpJCoinsFeeDto.setBranchCode(dbManager.getString(rs, 32));
			prpJCoinsFeeDto.setAccBookType(dbManager.getString(rs, 33));
			prpJCoinsFeeDto.setAccBookCode(dbManager.getString(rs, 34));
			prpJCoinsFeeDto.setYearMonth(dbManager.getString(rs, 35));
			prpJCoinsFeeDto.setVoucherNo(dbManager.getString(rs, 36));
			prpJCoinsFeeDto.setExchangeRate(dbManager.getDouble(rs, 37));
			prpJCoinsFeeDto.setPlanFeeCNY(dbManager.getDouble(rs, 38));
			prpJCoinsFeeDto.setPayRefFee(dbManager.getDouble(rs, 39));
			prpJCoinsFeeDto.setRealPayRefFee(dbManager.getDouble(rs, 40));
			prpJCoinsFeeDto.setFlag(dbManager.getString(rs, 41));
			prpJCoinsFeeDto.setBusinessNature(dbManager.getString(rs, 42));
			prpJCoinsFeeDto.setOthFlag(dbManager.getString(rs, 43));
			prpJCoinsFeeDto.setCarNatureCode(dbManager.getString(rs, 44));
			prpJCoinsFeeDto.setUseNatureCode(dbManager.getString(rs, 45));
			prpJCoinsFeeDto.setCarProperty(dbManager.getDouble(rs, 46));
			prpJCoinsFeeDto.setPayComCode(dbManager.getString(rs, 47));
			prpJCoinsFeeDto.setBusinessType(dbManager.getString(rs, 48));
			prpJCoinsFeeDto.setBusinessType1(dbManager.getString(rs, 49));
			prpJCoinsFeeDto.setPayRefState(dbManager.getString(rs, 50));
			prpJCoinsFeeDto.setRecoverySerialNo(dbManager.getString(rs, 51));
			prpJCoinsFeeDto.setCommFee(dbManager.getDouble(rs, 52));
			prpJCoinsFeeDto.setTaxFee(dbManager.getDouble(rs, 53));
			prpJCoinsFeeDto.setManageFee(dbManager.getDouble(rs, 54));
			prpJCoinsFeeDto.setCommRate(dbManager.getDouble(rs, 55));
			prpJCoinsFeeDto.setTaxRate(dbManager.getDouble(rs, 56));
			prpJCoinsFeeDto.setManageRate(dbManager.getDouble(rs, 57));
			prpJCoinsFeeDto.setLCenterCode(dbManager.getString(rs, 58));
			prpJCoinsFeeDto.setNtPlanFee(dbManager.getDouble(rs, 59));
			prpJCoinsFeeDto.setVaTax(dbManager.getDouble(rs, 60));
			prpJCoinsFeeDto.setLVoucherNo(dbManager.getString(rs, 61));
			prpJCoinsFeeDtoSet.add(prpJCoinsFeeDto);
		}

		// The result set is closed only after the page is copied. When paging is on, the list
		// holds at most rowsPerPage DTOs.
		rs.close();
		return prpJCoinsFeeDtoSet;
	}
}
