/*
 * Reads and writes TB_FH_EXCH_RATE rows, keyed by treaty number, exchange date, base currency and
 * exchange currency. Each method builds a new DBFhExchRate on the caller's DBManager and delegates
 * to it, so no state passes between calls. The paged query counts the matches before fetching one
 * page, and the query and count methods read a blank condition as all rows.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FhExchRateDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhExchRate;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLFhExchRateActionBase {

	private static Logger logger = Logger
			.getLogger(BLFhExchRateActionBase.class);

	/**
	 * 新增一条TB_FH_EXCH_RATE记录
	 * 
	 * @param dbManager
	 * @param fhExchRateDto
	 */

	public void insert(DBManager dbManager, FhExchRateDto fhExchRateDto)
			throws Exception {
		DBFhExchRate dbFhExchRate = new DBFhExchRate(dbManager);
		dbFhExchRate.insert(fhExchRateDto);
	}

	/**
	 * 删除TB_FH_EXCH_RATE的一条记录
	 * 
	 * @param dbManager
	 * @param treatyNo
	 * @param exchDate
	 * @param baseCurrency
	 * @param exchCurrency
	 */

	public void delete(DBManager dbManager, String treatyNo, DateTime exchDate,String baseCurrency, String exchCurrency)
			throws Exception {
		DBFhExchRate dbFhExchRate = new DBFhExchRate(dbManager);
		// The key combines a DateTime exchDate with two currency strings. baseCurrency and
		// exchCurrency are both Strings, so their order must follow the signature.
		dbFhExchRate.delete(treatyNo, exchDate, baseCurrency,exchCurrency);
	}

	/**
	 * 按条件删除TB_FH_EXCH_RATE的数据
	 * 
	 * @param dbManager
	 * @param sql
	 *            删除条件
	 */

	public void deleteByConditions(DBManager dbManager, String sql)
			throws Exception {
		DBFhExchRate dbFhExchRate = new DBFhExchRate(dbManager);
		// The condition goes to DBFhExchRate as given, with no replacement of an empty value.
		dbFhExchRate.deleteByConditions(sql);
	}

	/**
	 * 更新一条TB_FH_EXCH_RATE记录
	 * 
	 * @param dbManager
	 * @param fhExchRateDto
	 */

	public void update(DBManager dbManager, FhExchRateDto fhExchRateDto)
			throws Exception {
		DBFhExchRate dbFhExchRate = new DBFhExchRate(dbManager);
		dbFhExchRate.update(fhExchRateDto);
	}

	/**
	 * 按照主键查询TB_FH_EXCH_RATE
	 * 
	 * @param dbManager
	 * @param treatyNo
	 * @param exchDate
	 * @param baseCurrency
	 * @param exchCurrency
	 * @return Dto
	 */

	public FhExchRateDto findByPrimaryKey(DBManager dbManager,
			String treatyNo, DateTime exchDate, String baseCurrency,
			String exchCurrency) throws Exception {
		DBFhExchRate dbFhExchRate = new DBFhExchRate(dbManager);
		FhExchRateDto fhExchRateDto = null;
		// The lookup uses the same four-part key as delete, and the result comes back unchanged
		// from DBFhExchRate.
		fhExchRateDto = dbFhExchRate.findByPrimaryKey(treatyNo, exchDate, baseCurrency,
				exchCurrency);
		return fhExchRateDto;
	}

	/**
	 * 按照查询条件查询出指定页的数据
	 * 
	 * @param dbManager
	 * @param condition
	 *            查询条件
	 * @param pageNumber
	 *            查询的页数
	 * @param rowsOfPage
	 *            每页的行数
	 * @return 查询记录集
	 */

	public PageRecord findByConditions(DBManager dbManager,
			String condition, int pageNumber, int rowsOfPage)
			throws Exception {
		DBFhExchRate dbFhExchRate = new DBFhExchRate(dbManager);
		Collection fhExchRateDtoList = new ArrayList();
		// trim() throws NullPointerException on a null condition. A whitespace-only condition
		// becomes 1=1 and matches every exchange-rate row.
		if (condition.trim().length() == 0)
			condition = "1=1";
		// The total is counted on the condition after SqlUtils.getWherePartForGetCount has
		// processed it, while the page fetch below uses the original text.
		int totoalRow = dbFhExchRate.getCount(SqlUtils
				.getWherePartForGetCount(condition));
		// pageNumber and rowsOfPage are not validated here. For example, 4 and 25 reach
		// DBFhExchRate as 4 and 25.
		fhExchRateDtoList = dbFhExchRate.findByConditions(condition,
				pageNumber, rowsOfPage);
		PageRecord record = new PageRecord(totoalRow, pageNumber

		, 1, rowsOfPage, fhExchRateDtoList);
		return record;
	}

	/**
	 * 按照查询条件查询出所有数据，一般用于小型查询或下拉列表
	 * 
	 * @param dbManager
	 * @param condition
	 *            查询条件
	 * @return 查询结果集
	 */

	public Collection findByConditions(DBManager dbManager,
			String condition) throws Exception {
		DBFhExchRate dbFhExchRate = new DBFhExchRate(dbManager);
		Collection fhExchRateDtoList = new ArrayList();
		// The same blank rule applies, and all matching rows are returned in one collection.
		if (condition.trim().length() == 0)
			condition = "1=1";
		fhExchRateDtoList = dbFhExchRate.findByConditions(condition);
		return fhExchRateDtoList;
	}

	/**
	 * 分析表TB_FH_EXCH_RATE的行数
	 * 
	 * @param dbManager
	 * @param condition
	 *            查询条件
	 * @return 指定条件的行数
	 */

	public int getCount(DBManager dbManager, String condition)
			throws Exception {
		DBFhExchRate dbFhExchRate = new DBFhExchRate(dbManager);
		if (condition.trim().length() == 0)
			condition = "1=1";
		// The condition is counted as given here, unlike the SqlUtils-processed count in the paged
		// query.
		int number = dbFhExchRate.getCount(condition);
		return number;
	}
}
