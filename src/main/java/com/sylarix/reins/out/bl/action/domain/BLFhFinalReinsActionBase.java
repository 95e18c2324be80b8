package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FhFinalReinsDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhFinalReins;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

/**
 * TB_FH_FINAL_REINS的BL封装基类<br>
 */

public class BLFhFinalReinsActionBase {

	private static Logger logger = Logger
			.getLogger(BLFhFinalReinsActionBase.class);

	/**
	 * 新增一条TB_FH_FINAL_REINS记录
	 * @param dbManager - DBManager
	 * @param dto - FhFinalReinsDto
	 * @throws Exception
	 */

	public void insert(DBManager dbManager, FhFinalReinsDto dto)
			throws Exception {
		// Each call builds its own DBFhFinalReins on the caller's dbManager and never commits or
		// closes it.
		DBFhFinalReins db = new DBFhFinalReins(dbManager);
		db.insert(dto);
	}

	/**
	 * 删除TB_FH_FINAL_REINS的一条记录
	 * @param dbManager - DBManager
	 * @param treatyNo - String
	 * @param reinsCode - String
	 * @param fReinsCode - String
	 * @throws Exception
	 */

	public void delete(DBManager dbManager, String treatyNo, String reinsCode,
			String fReinsCode) throws Exception {
		DBFhFinalReins db = new DBFhFinalReins(dbManager);
		// The key has three parts: treatyNo, reinsCode and fReinsCode. All three must match for a
		// row to be removed.
		db.delete(treatyNo, reinsCode, fReinsCode);
	}

	/**
	 * 按条件删除TB_FH_FINAL_REINS的数据
	 * @param dbManager - DBManager
	 * @param sql - String
	 * @throws Exception
	 */

	public void deleteByConditions(DBManager dbManager, String sql)
			throws Exception {
		DBFhFinalReins db = new DBFhFinalReins(dbManager);
		// The condition goes to the delete as given. Unlike the finders, a blank one is not
		// replaced with 1=1.
		db.deleteByConditions(sql);
	}

	/**
	 * 更新一条TB_FH_FINAL_REINS记录
	 * @param dbManager - DBManager
	 * @param dto - FhFinalReinsDto
	 * @throws Exception
	 */

	public void update(DBManager dbManager, FhFinalReinsDto dto)
			throws Exception {
		DBFhFinalReins db = new DBFhFinalReins(dbManager);
		db.update(dto);
	}

	/**
	 * 按照主键查询TB_FH_FINAL_REINS
	 * @param dbManager - DBManager
	 * @param treatyNo - String
	 * @param reinsCode - String
	 * @param fReinsCode - String
	 * @throws Exception
	 * @return FhFinalReinsDto
	 */

	public FhFinalReinsDto findByPrimaryKey(DBManager dbManager,
			String treatyNo, String reinsCode, String fReinsCode)
			throws Exception {
		DBFhFinalReins db = new DBFhFinalReins(dbManager);
		FhFinalReinsDto dto = null;
		dto = db.findByPrimaryKey(treatyNo, reinsCode, fReinsCode);
		return dto;
	}

	/**
	 * 按照查询条件查询出指定页的数据
	 * @param dbManager - DBManager
	 * @param condition - String 查询条件
	 * @param pageNum - int 查询的页数
	 * @param num - int 每页的行数
	 * @throws Exception
	 * @return PageRecord 查询记录集
	 */

	public PageRecord findByConditions(DBManager dbManager, String condition,
			int pageNum, int num) throws Exception {
		DBFhFinalReins db = new DBFhFinalReins(dbManager);
		Collection list = new ArrayList();
		// A blank condition becomes the always-true 1=1 so every row matches. A null one throws
		// NullPointerException from trim.
		if (condition.trim().length() == 0)
			condition = "1=1";
		// The total covers all matches, not just this page: 45 matches with num 20 gives 45. It is
		// counted in a separate query from the page read below.
		int totoalRow = db.getCount(SqlUtils.getWherePartForGetCount(condition));
		list = db.findByConditions(condition, pageNum, num);
		PageRecord record = new PageRecord(totoalRow, pageNum, 1, num, list);
		return record;
	}

	/**
	 * 按照查询条件查询出所有数据，一般用于小型查询或下拉列表
	 * @param dbManager - DBManager
	 * @param condition - String 查询条件
	 * @throws Exception
	 * @return Collection 查询结果集
	 */

	public Collection findByConditions(DBManager dbManager, String condition)
			throws Exception {
		DBFhFinalReins db = new DBFhFinalReins(dbManager);
		Collection list = new ArrayList();
		if (condition.trim().length() == 0)
			condition = "1=1";
		list = db.findByConditions(condition);
		return list;
	}

	/**
	 * 分析表TB_FH_FINAL_REINS的行数
	 * @param dbManager - DBManager
	 * @param condition - String 查询条件
	 * @throws Exception 
	 * @return int - 指定条件的行数
	 */

	public int getCount(DBManager dbManager, String condition) throws Exception {
		DBFhFinalReins db = new DBFhFinalReins(dbManager);
		// An empty condition counts the whole table.
		if (condition.trim().length() == 0)
			condition = "1=1";
		return db.getCount(condition);
	}
}
