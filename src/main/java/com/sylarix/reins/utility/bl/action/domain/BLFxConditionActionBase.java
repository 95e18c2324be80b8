/*
 * Business layer for FxCondition records keyed by a numeric conCode. Each method creates a
 * DBFxCondition on the caller's DBManager and forwards a single call, leaving connection and
 * transaction control to the caller. The query methods turn an empty or blank where part into
 * "1=1" so that every row matches. A null where part throws at trim().
 */
package com.sylarix.reins.utility.bl.action.domain;

import com.sylarix.reins.utility.dto.domain.FxConditionDto;
import com.sylarix.reins.utility.resource.dtofactory.domain.DBFxCondition;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLFxConditionActionBase {

	private static Logger logger = Logger
			.getLogger(BLFxConditionActionBase.class);

	public BLFxConditionActionBase() {
	}

	public void insert(DBManager dbManager, FxConditionDto dto)
			throws Exception {

		DBFxCondition dbFxCondition = new DBFxCondition(dbManager);
		dbFxCondition.insert(dto);

	}

	/**
	 * The key is a double and is passed to the DB object as is.
	 */
	public void delete(DBManager dbManager, double conCode) throws Exception {

		DBFxCondition dbFxCondition = new DBFxCondition(dbManager);
		dbFxCondition.delete(conCode);

	}

	public void deleteByConditions(DBManager dbManager, String strWherePart)
			throws Exception {

		DBFxCondition dbFxCondition = new DBFxCondition(dbManager);
		dbFxCondition.deleteByConditions(strWherePart);

	}

	public void update(DBManager dbManager, FxConditionDto dto)
			throws Exception {

		DBFxCondition dbFxCondition = new DBFxCondition(dbManager);
		dbFxCondition.update(dto);

	}

	public FxConditionDto findByPrimaryKey(DBManager dbManager, double conCode)
			throws Exception {

		DBFxCondition dbFxCondition = new DBFxCondition(dbManager);
		FxConditionDto dto = null;
		dto = dbFxCondition.findByPrimaryKey(conCode);

		return dto;
	}

	/**
	 * The count and the page come from two queries. The count uses
	 * SqlUtils.getWherePartForGetCount on the condition, the page query uses the condition
	 * unchanged, and both results go into a PageRecord with the page number and size.
	 */
	public PageRecord findByConditions(DBManager dbManager, String strWherePart,
			int pageNo, int rowsPerPage) throws Exception {

		DBFxCondition dbFxCondition = new DBFxCondition(dbManager);
		int totalRecords;
		Collection dtoRList = new ArrayList();

		if (strWherePart.trim().length() == 0)
			strWherePart = "1=1";

		totalRecords = dbFxCondition.getCount(SqlUtils
				.getWherePartForGetCount(strWherePart));

		dtoRList = dbFxCondition.findByConditions(strWherePart, pageNo,
				rowsPerPage);

		PageRecord dtoRecord = new PageRecord(totalRecords, pageNo, 1,
				rowsPerPage, dtoRList);

		return dtoRecord;
	}

	/**
	 * No separate unpaged query is used here, because the paged DB method is called with 0 for
	 * both the page number and the rows per page.
	 */
	public Collection findByConditions(DBManager dbManager, String strWherePart)
			throws Exception {

		DBFxCondition dbFxCondition = new DBFxCondition(dbManager);
		Collection dtoRList = new ArrayList();

		if (strWherePart.trim().length() == 0)
			strWherePart = "1=1";

		dtoRList = dbFxCondition.findByConditions(strWherePart, 0, 0);

		return dtoRList;
	}

	/**
	 * Counts with the where part as given, without the SqlUtils rewrite used by the paged search.
	 */
	public int getCount(DBManager dbManager, String strWherePart)
			throws Exception {

		DBFxCondition dbFxCondition = new DBFxCondition(dbManager);
		int totalRecords = 0;

		if (strWherePart.trim().length() == 0)
			strWherePart = "1=1";

		totalRecords = dbFxCondition.getCount(strWherePart);

		return totalRecords;
	}

}
