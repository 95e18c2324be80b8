/*
 * Business layer for FxQryCol records, each identified by a qryCode plus a numeric serialNo. Every
 * call builds a fresh DBFxQryCol on the supplied DBManager and forwards to it, so no state is kept
 * between calls. In the three query methods an empty or whitespace-only where part becomes "1=1",
 * which matches all rows. A null where part is not handled and fails at trim().
 */
package com.sylarix.reins.utility.bl.action.domain;

import com.sylarix.reins.utility.dto.domain.FxQryColDto;
import com.sylarix.reins.utility.resource.dtofactory.domain.DBFxQryCol;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLFxQryColActionBase {
	
	private static Logger logger = Logger
			.getLogger(BLFxQryColActionBase.class);
	public BLFxQryColActionBase() {
	}
	
	public void insert(DBManager dbManager, FxQryColDto dto) throws Exception {

		DBFxQryCol dbFxQryCol = new DBFxQryCol(dbManager);
		dbFxQryCol.insert(dto);

	}

	/**
	 * Deletes by the two-part key of qryCode and serialNo, passing the double serialNo through as
	 * is.
	 */
	public void delete(DBManager dbManager, String qryCode, double serialNo)
			throws Exception {

		DBFxQryCol dbFxQryCol = new DBFxQryCol(dbManager);
		dbFxQryCol.delete(qryCode, serialNo);

	}

	public void deleteByConditions(DBManager dbManager, String strWherePart)
			throws Exception {

		DBFxQryCol dbFxQryCol = new DBFxQryCol(dbManager);
		dbFxQryCol.deleteByConditions(strWherePart);

	}

	public void update(DBManager dbManager, FxQryColDto dto) throws Exception {

		DBFxQryCol dbFxQryCol = new DBFxQryCol(dbManager);
		dbFxQryCol.update(dto);

	}

	public FxQryColDto findByPrimaryKey(DBManager dbManager, String qryCode,
			double serialNo) throws Exception {

		DBFxQryCol dbFxQryCol = new DBFxQryCol(dbManager);
		FxQryColDto dto = null;
		dto = dbFxQryCol.findByPrimaryKey(qryCode, serialNo);

		return dto;
	}

	/**
	 * The total comes from a count on SqlUtils.getWherePartForGetCount of the condition, separate
	 * from the page fetch, so the total and the page are read in two queries.
	 */
	public PageRecord findByConditions(DBManager dbManager,
			String strWherePart, int pageNo, int rowsPerPage) throws Exception {

		DBFxQryCol dbFxQryCol = new DBFxQryCol(dbManager);
		int totalRecords;
		Collection dtoRList = new ArrayList();

		if (strWherePart.trim().length() == 0)
			strWherePart = "1=1";

		totalRecords = dbFxQryCol.getCount(SqlUtils
				.getWherePartForGetCount(strWherePart));

		dtoRList = dbFxQryCol.findByConditions(strWherePart, pageNo,
				rowsPerPage);

		PageRecord dtoRecord = new PageRecord(totalRecords, pageNo, 1, rowsPerPage, dtoRList);

		return dtoRecord;
	}

	public Collection findByConditions(DBManager dbManager, String strWherePart)
			throws Exception {

		DBFxQryCol dbFxQryCol = new DBFxQryCol(dbManager);
		Collection dtoRList = new ArrayList();

		if (strWherePart.trim().length() == 0)
			strWherePart = "1=1";

		// Reuses the paged DB query, passing 0 as both the page number and the rows per page.
		dtoRList = dbFxQryCol.findByConditions(strWherePart, 0, 0);

		return dtoRList;
	}

	public int getCount(DBManager dbManager, String strWherePart)
			throws Exception {

		DBFxQryCol dbFxQryCol = new DBFxQryCol(dbManager);
		int totalRecords = 0;

		if (strWherePart.trim().length() == 0)
			strWherePart = "1=1";

		// Here the where part is counted as given, with no SqlUtils rewrite.
		totalRecords = dbFxQryCol.getCount(strWherePart);

		return totalRecords;
	}

}
