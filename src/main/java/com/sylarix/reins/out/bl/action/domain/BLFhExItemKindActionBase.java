/*
 * Handles TB_FH_EX_ITEM_KIND rows, whose key is made of treaty number, section number, risk code
 * and item kind, all held as strings. Each method makes a new DBFhExItemKind on the caller's
 * DBManager and delegates to it, keeping nothing between calls. The paged query first counts the
 * matching rows and then fetches one page, and both queries and counts treat a blank condition as
 * matching everything.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FhExItemKindDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhExItemKind;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLFhExItemKindActionBase {

	private static Logger logger = Logger
			.getLogger(BLFhExItemKindActionBase.class);

	/**
	 * 新增一条TB_FH_EX_ITEM_KIND记录
	 * 
	 * @param dbManager
	 * @param fhExItemKindDto
	 */

	public void insert(DBManager dbManager, FhExItemKindDto fhExItemKindDto)
			throws Exception {
		DBFhExItemKind dbFhExItemKind = new DBFhExItemKind(dbManager);
		dbFhExItemKind.insert(fhExItemKindDto);
	}

	/**
	 * 删除TB_FH_EX_ITEM_KIND的一条记录
	 * 
	 * @param dbManager
	 * @param treatyNo
	 * @param sectionNo
	 * @param riskCode
	 * @param itemKind
	 */

	public void delete(DBManager dbManager, String treatyNo,
			String sectionNo, String riskCode, String itemKind)
			throws Exception {
		DBFhExItemKind dbFhExItemKind = new DBFhExItemKind(dbManager);
		// The four key strings must be given in the order treatyNo, sectionNo, riskCode, itemKind,
		// because all of them are Strings and a swap would still compile.
		dbFhExItemKind.delete(treatyNo, sectionNo, riskCode, itemKind);
	}

	/**
	 * 按条件删除TB_FH_EX_ITEM_KIND的数据
	 * 
	 * @param dbManager
	 * @param sql
	 *            删除条件
	 */

	public void deleteByConditions(DBManager dbManager, String sql)
			throws Exception {
		DBFhExItemKind dbFhExItemKind = new DBFhExItemKind(dbManager);
		// The sql condition is passed on untouched, and a blank value is not turned into 1=1 here.
		dbFhExItemKind.deleteByConditions(sql);
	}

	/**
	 * 更新一条TB_FH_EX_ITEM_KIND记录
	 * 
	 * @param dbManager
	 * @param fhExItemKindDto
	 */

	public void update(DBManager dbManager, FhExItemKindDto fhExItemKindDto)
			throws Exception {
		DBFhExItemKind dbFhExItemKind = new DBFhExItemKind(dbManager);
		dbFhExItemKind.update(fhExItemKindDto);
	}

	/**
	 * 按照主键查询TB_FH_EX_ITEM_KIND
	 * 
	 * @param dbManager
	 * @param treatyNo
	 * @param sectionNo
	 * @param riskCode
	 * @param itemKind
	 * @return Dto
	 */

	public FhExItemKindDto findByPrimaryKey(DBManager dbManager,
			String treatyNo, String sectionNo, String riskCode,
			String itemKind) throws Exception {
		DBFhExItemKind dbFhExItemKind = new DBFhExItemKind(dbManager);
		FhExItemKindDto fhExItemKindDto = null;
		// The same four-string order applies to this lookup, and the DTO comes back exactly as
		// DBFhExItemKind returns it.
		fhExItemKindDto = dbFhExItemKind.findByPrimaryKey(treatyNo,
				sectionNo, riskCode, itemKind);
		return fhExItemKindDto;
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
		DBFhExItemKind dbFhExItemKind = new DBFhExItemKind(dbManager);
		Collection fhExItemKindDtoList = new ArrayList();
		// A null condition fails with NullPointerException at trim(). Text like "   " is replaced
		// with 1=1, which selects all rows.
		if (condition.trim().length() == 0)
			condition = "1=1";
		// The total is counted from the condition after SqlUtils.getWherePartForGetCount has
		// handled it, not from the raw condition used for the page.
		int totoalRow = dbFhExItemKind.getCount(SqlUtils
				.getWherePartForGetCount(condition));
		// No bounds check is made here. For example, pageNumber 1 and rowsOfPage 50 go straight to
		// DBFhExItemKind.
		fhExItemKindDtoList = dbFhExItemKind.findByConditions(condition,
				pageNumber, rowsOfPage);
		PageRecord record = new PageRecord(totoalRow, pageNumber

		, 1, rowsOfPage, fhExItemKindDtoList);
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
		DBFhExItemKind dbFhExItemKind = new DBFhExItemKind(dbManager);
		Collection fhExItemKindDtoList = new ArrayList();
		// This lookup follows the same blank-to-1=1 rule but returns all matches without paging.
		if (condition.trim().length() == 0)
			condition = "1=1";
		fhExItemKindDtoList = dbFhExItemKind.findByConditions(condition);
		return fhExItemKindDtoList;
	}

	/**
	 * 分析表TB_FH_EX_ITEM_KIND的行数
	 * 
	 * @param dbManager
	 * @param condition
	 *            查询条件
	 * @return 指定条件的行数
	 */

	public int getCount(DBManager dbManager, String condition)
			throws Exception {
		DBFhExItemKind dbFhExItemKind = new DBFhExItemKind(dbManager);
		if (condition.trim().length() == 0)
			condition = "1=1";
		// The count uses the plain condition, not the SqlUtils form used by the paged query.
		int number = dbFhExItemKind.getCount(condition);
		return number;
	}
}
