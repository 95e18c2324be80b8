/*
 * Business layer for FxForm records, each identified by riskCode together with fileType. Every
 * method creates a DBFxForm bound to the caller's DBManager and delegates one operation, and this
 * class opens, commits or closes nothing itself. In the query methods a blank where part becomes
 * "1=1", which matches all rows, while a null one throws at trim().
 */
package com.sylarix.reins.utility.bl.action.domain;

import com.sylarix.reins.utility.dto.domain.FxFormDto;
import com.sylarix.reins.utility.resource.dtofactory.domain.DBFxForm;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLFxFormActionBase {
	
	private static Logger logger = Logger
			.getLogger(BLFxFormActionBase.class);
	public BLFxFormActionBase() {
	}
	
	public void insert(DBManager dbManager, FxFormDto dto) throws Exception {

		DBFxForm dbFxForm = new DBFxForm(dbManager);
		dbFxForm.insert(dto);

	}

	public void delete(DBManager dbManager, String riskCode, String fileType)
			throws Exception {

		DBFxForm dbFxForm = new DBFxForm(dbManager);
		dbFxForm.delete(riskCode, fileType);

	}

	/**
	 * Unlike the query methods below, a blank where part is not replaced here and reaches DBFxForm
	 * unchanged.
	 */
	public void deleteByConditions(DBManager dbManager, String strWherePart)
			throws Exception {

		DBFxForm dbFxForm = new DBFxForm(dbManager);
		dbFxForm.deleteByConditions(strWherePart);

	}

	public void update(DBManager dbManager, FxFormDto dto) throws Exception {

		DBFxForm dbFxForm = new DBFxForm(dbManager);
		dbFxForm.update(dto);

	}

	/**
	 * Looks up one form by the riskCode and fileType pair and returns the DB object's result
	 * directly.
	 */
	public FxFormDto findByPrimaryKey(DBManager dbManager, String riskCode,
			String fileType) throws Exception {

		DBFxForm dbFxForm = new DBFxForm(dbManager);
		FxFormDto dto = null;
		dto = dbFxForm.findByPrimaryKey(riskCode, fileType);

		return dto;
	}

	public PageRecord findByConditions(DBManager dbManager,
			String strWherePart, int pageNo, int rowsPerPage) throws Exception {

		DBFxForm dbFxForm = new DBFxForm(dbManager);
		int totalRecords;
		Collection dtoRList = new ArrayList();

		if (strWherePart.trim().length() == 0)
			strWherePart = "1=1";

		// For example, with "" the count runs on the rewrite of "1=1" and the page query runs on
		// "1=1", so both cover the full table.
		totalRecords = dbFxForm.getCount(SqlUtils
				.getWherePartForGetCount(strWherePart));

		dtoRList = dbFxForm.findByConditions(strWherePart, pageNo, rowsPerPage);

		PageRecord dtoRecord = new PageRecord(totalRecords, pageNo, 1, rowsPerPage, dtoRList);

		return dtoRecord;
	}

	public Collection findByConditions(DBManager dbManager, String strWherePart)
			throws Exception {

		DBFxForm dbFxForm = new DBFxForm(dbManager);
		Collection dtoRList = new ArrayList();

		if (strWherePart.trim().length() == 0)
			strWherePart = "1=1";

		// Passing 0, 0 reuses the paged DB query to produce the unpaged list.
		dtoRList = dbFxForm.findByConditions(strWherePart, 0, 0);

		return dtoRList;
	}

	public int getCount(DBManager dbManager, String strWherePart)
			throws Exception {

		DBFxForm dbFxForm = new DBFxForm(dbManager);
		int totalRecords = 0;

		if (strWherePart.trim().length() == 0)
			strWherePart = "1=1";

		totalRecords = dbFxForm.getCount(strWherePart);

		return totalRecords;
	}

}
