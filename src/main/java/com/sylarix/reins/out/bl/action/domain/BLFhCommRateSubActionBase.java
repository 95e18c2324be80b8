/*
 * Reads and writes TB_FH_COMM_RATE_SUB rows, keyed by treaty number, reinsurer code and serial
 * number. Every method creates a fresh DBFhCommRateSub on the caller's DBManager and passes the
 * call on to it. No fields carry state between calls, so the order of calls does not matter to
 * this class. Query and count methods turn a blank condition into one that matches all rows.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FhCommRateSubDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhCommRateSub;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Action ：TB_FH_COMM_RATE_SUB
 */

public class BLFhCommRateSubActionBase {

	private static Logger logger = Logger.getLogger(BLFhCommRateActionBase.class);

	/**
	 * 新增一条TB_FH_COMM_RATE_SUB记录
	 * 
	 * @param dbManager
	 * @param fhCommRateSubDto
	 */

	public void insert(DBManager dbManager, FhCommRateSubDto fhCommRateSubDto)
			throws Exception {
		DBFhCommRateSub dbFhCommRateSub = new DBFhCommRateSub(dbManager);
		dbFhCommRateSub.insert(fhCommRateSubDto);
	}


	/**
	 * 删除TB_FH_COMM_RATE_SUB的一条记录
	 * 
	 * @param dbManager
	 * @param treatyNo
	 * @param reinsCode
	 * @param serialNo
	 */

	public void delete(DBManager dbManager, String treatyNo,
			String reinsCode, int serialNo) throws Exception {
		DBFhCommRateSub dbFhCommRateSub = new DBFhCommRateSub(dbManager);
		// All three key parts, treatyNo, reinsCode and serialNo, are needed to address the one row
		// to remove.
		dbFhCommRateSub.delete(treatyNo, reinsCode, serialNo);
	}


	/**
	 * 按条件删除TB_FH_COMM_RATE_SUB的数据
	 * 
	 * @param dbManager
	 * @param sql
	 *            删除条件
	 */

	public void deleteByConditions(DBManager dbManager, String sql)
			throws Exception {
		DBFhCommRateSub dbFhCommRateSub = new DBFhCommRateSub(dbManager);
		// The condition text is forwarded as given. No blank-string substitution happens here,
		// unlike in the query methods.
		dbFhCommRateSub.deleteByConditions(sql);
	}


	/**
	 * 更新一条TB_FH_COMM_RATE_SUB记录
	 *
	 * @param dbManager
	 * @param fhCommRateSubDto
	 */

	public void update(DBManager dbManager, FhCommRateSubDto fhCommRateSubDto)
			throws Exception {
		DBFhCommRateSub dbFhCommRateSub = new DBFhCommRateSub(dbManager);
		dbFhCommRateSub.update(fhCommRateSubDto);
	}


	/**
	 * 按照主键查询TB_FH_COMM_RATE_SUB
	 * 
	 * @param dbManager
	 * @param treatyNo
	 * @param reinsCode
	 * @param serialNo
	 * @return Dto
	 */

	public FhCommRateSubDto findByPrimaryKey(DBManager dbManager,
			String treatyNo, String reinsCode, int serialNo)
			throws Exception {
		DBFhCommRateSub dbFhCommRateSub = new DBFhCommRateSub(dbManager);
		FhCommRateSubDto fhCommRateSubDto = null;
		// The result is returned exactly as DBFhCommRateSub produces it for the three-part key.
		fhCommRateSubDto = dbFhCommRateSub.findByPrimaryKey(treatyNo,
				reinsCode, serialNo);
		return fhCommRateSubDto;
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
		DBFhCommRateSub dbFhCommRateSub = new DBFhCommRateSub(dbManager);
		Collection fhCommRateSubDtoList = new ArrayList();
		// trim() makes a null condition throw NullPointerException. A condition of only spaces
		// becomes 1=1, so the count and the page then cover the whole table.
		if (condition.trim().length() == 0)
			condition = "1=1";
		// The count runs on the condition after SqlUtils.getWherePartForGetCount has processed it,
		// while the page query gets the unprocessed condition.
		int totoalRow = dbFhCommRateSub.getCount(SqlUtils
				.getWherePartForGetCount(condition));
		// The page number and page size go to DBFhCommRateSub without range checks. For example,
		// pageNumber 3 with rowsOfPage 10 is handed on as exactly 3 and 10.
		fhCommRateSubDtoList = dbFhCommRateSub.findByConditions(condition,
				pageNumber, rowsOfPage);
		PageRecord record = new PageRecord(totoalRow, pageNumber

		, 1, rowsOfPage, fhCommRateSubDtoList);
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
		DBFhCommRateSub dbFhCommRateSub = new DBFhCommRateSub(dbManager);
		Collection fhCommRateSubDtoList = new ArrayList();
		// Without paging, every matching row is loaded at once.
		if (condition.trim().length() == 0)
			condition = "1=1";
		fhCommRateSubDtoList = dbFhCommRateSub.findByConditions(condition);
		return fhCommRateSubDtoList;
	}


	/**
	 * 分析表TB_FH_COMM_RATE_SUB的行数
	 * 
	 * @param dbManager
	 * @param condition
	 *            查询条件
	 * @return 指定条件的行数
	 */

	public int getCount(DBManager dbManager, String condition)
			throws Exception {
		DBFhCommRateSub dbFhCommRateSub = new DBFhCommRateSub(dbManager);
		if (condition.trim().length() == 0)
			condition = "1=1";
		// The count here takes the condition as given, not the SqlUtils-processed form used by the
		// paged query.
		int number = dbFhCommRateSub.getCount(condition);
		return number;
	}
}
