/*
 * Reads and writes the TB_FH_COMM_RATE table, where a row is keyed by treaty number and serial
 * number. Each method builds a new DBFhCommRate on the caller's DBManager and hands the work to
 * it, so calls can come in any order and no state is kept between them. Connection and transaction
 * handling stay with the DBManager that the caller supplies. The query and count methods treat a
 * blank condition as matching every row.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FhCommRateDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhCommRate;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Action ：TB_FH_COMM_RATE
 *
 */

public class BLFhCommRateActionBase {

	private static Logger logger = Logger.getLogger(BLFhCommRateActionBase.class);

	/**
	 * 新增一条TB_FH_COMM_RATE记录
	 * 
	 * @param dbManager
	 * @param fhCommRateDto
	 */

	public void insert(DBManager dbManager, FhCommRateDto fhCommRateDto)
			throws Exception {
		DBFhCommRate dbFhCommRate = new DBFhCommRate(dbManager);
		dbFhCommRate.insert(fhCommRateDto);
	}


	/**
	 * 删除TB_FH_COMM_RATE的一条记录
	 * 
	 * @param dbManager
	 * @param treatyNo
	 * @param serialNo
	 */

	public void delete(DBManager dbManager, String treatyNo, int serialNo)
			throws Exception {
		// The row is picked by the pair treatyNo and serialNo, which is the same key that
		// findByPrimaryKey takes.
		DBFhCommRate dbFhCommRate = new DBFhCommRate(dbManager);
		dbFhCommRate.delete(treatyNo, serialNo);
	}


	/**
	 * 按条件删除TB_FH_COMM_RATE的数据
	 * 
	 * @param dbManager
	 * @param sql
	 *            删除条件
	 */

	public void deleteByConditions(DBManager dbManager, String sql)
			throws Exception {
		// The sql text goes to DBFhCommRate unchanged; unlike the query methods, a blank string is
		// not replaced by 1=1 here.
		DBFhCommRate dbFhCommRate = new DBFhCommRate(dbManager);
		dbFhCommRate.deleteByConditions(sql);
	}


	/**
	 * 更新一条TB_FH_COMM_RATE记录
	 *
	 * @param dbManager
	 * @param fhCommRateDto
	 */

	public void update(DBManager dbManager, FhCommRateDto fhCommRateDto)
			throws Exception {
		DBFhCommRate dbFhCommRate = new DBFhCommRate(dbManager);
		dbFhCommRate.update(fhCommRateDto);
	}


	/**
	 * 按照主键查询TB_FH_COMM_RATE
	 * 
	 * @param dbManager
	 * @param treatyNo
	 * @param serialNo
	 * @return Dto
	 */

	public FhCommRateDto findByPrimaryKey(DBManager dbManager,
			String treatyNo, int serialNo) throws Exception {
		DBFhCommRate dbFhCommRate = new DBFhCommRate(dbManager);
		FhCommRateDto fhCommRateDto = null;
		// Returns whatever DBFhCommRate.findByPrimaryKey yields for the key pair, with no further
		// checks in this layer.
		fhCommRateDto = dbFhCommRate.findByPrimaryKey(treatyNo, serialNo);
		return fhCommRateDto;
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
		DBFhCommRate dbFhCommRate = new DBFhCommRate(dbManager);
		Collection fhCommRateDtoList = new ArrayList();
		// A null condition throws NullPointerException from trim(). Whitespace-only text such as "
		// " becomes 1=1, a where clause that is true for every row.
		if (condition.trim().length() == 0)
			condition = "1=1";
		// The total row count uses the condition as reshaped by SqlUtils.getWherePartForGetCount,
		// while the page query below uses the condition as given.
		int totoalRow = dbFhCommRate.getCount(SqlUtils
				.getWherePartForGetCount(condition));
		// pageNumber and rowsOfPage pass through unchecked. For example, page 2 with 20 rows per
		// page is whatever DBFhCommRate selects for those two numbers.
		fhCommRateDtoList = dbFhCommRate.findByConditions(condition,
				pageNumber, rowsOfPage);
		PageRecord record = new PageRecord(totoalRow, pageNumber

		, 1, rowsOfPage, fhCommRateDtoList);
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
		DBFhCommRate dbFhCommRate = new DBFhCommRate(dbManager);
		Collection fhCommRateDtoList = new ArrayList();
		if (condition.trim().length() == 0)
			condition = "1=1";
		fhCommRateDtoList = dbFhCommRate.findByConditions(condition);
		return fhCommRateDtoList;
	}


	/**
	 * 分析表TB_FH_COMM_RATE的行数
	 * 
	 * @param dbManager
	 * @param condition
	 *            查询条件
	 * @return 指定条件的行数
	 */

	public int getCount(DBManager dbManager, String condition)
			throws Exception {
		DBFhCommRate dbFhCommRate = new DBFhCommRate(dbManager);
		if (condition.trim().length() == 0)
			condition = "1=1";
		// The same blank-to-1=1 rule applies, but the condition is counted as given, without the
		// SqlUtils reshaping that the paged query uses.
		int number = dbFhCommRate.getCount(condition);
		return number;
	}
}
