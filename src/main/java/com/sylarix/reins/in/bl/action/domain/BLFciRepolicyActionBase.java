/*
 * Business layer for DBFciRepolicy, where each method wraps a new DBFciRepolicy on the caller's
 * DBManager and forwards a single call. Unlike the sibling clause, item and coinsurance layers, a
 * row here is identified by the repolicy number alone. Query and count methods replace a blank
 * condition with "1=1" so that it matches every row, and a null condition throws
 * NullPointerException at trim().
 */
package com.sylarix.reins.in.bl.action.domain;

import com.sylarix.reins.in.dto.domain.FciRepolicyDto;
import com.sylarix.reins.in.resource.dtofactory.domain.DBFciRepolicy;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

/**
 * <p>
 * Title: JavaBean Action 的BLBase类。
 * </p>
 */
public class BLFciRepolicyActionBase {

	private static Logger logger = Logger
			.getLogger(BLFciRepolicyActionBase.class);

	/**
	 * add方法。新添加对象资料。
	 */
	public void insert(DBManager dbMgr, FciRepolicyDto fciRepolicyDto)
			throws Exception {
		DBFciRepolicy dbFciRepolicy = new DBFciRepolicy(dbMgr);
		dbFciRepolicy.insert(fciRepolicyDto);
	}

	/**
	 * delete方法。删除一条数据。
	 */
	public void delete(DBManager dbMgr, String strRepolicyNo) throws Exception {
		DBFciRepolicy dbFciRepolicy = new DBFciRepolicy(dbMgr);
		// Deletes by repolicy number only, since this table has no serial-number key part.
		dbFciRepolicy.delete(strRepolicyNo);
	}

	/**
	 * 根据条件删除数据
	 * 
	 * @param dbMgr
	 * @param strCondition
	 * @throws Exception
	 */
	public void deleteByConditions(DBManager dbMgr, String strCondition)
			throws Exception {
		DBFciRepolicy dbFciRepolicy = new DBFciRepolicy(dbMgr);
		// The condition is forwarded unchanged; a blank string is not defaulted to "1=1" on this
		// path.
		dbFciRepolicy.deleteByConditions(strCondition);
	}

	/**
	 * update方法。更新一条数据。
	 */
	public void update(DBManager dbMgr, FciRepolicyDto fciRepolicyDto)
			throws Exception {
		DBFciRepolicy dbFciRepolicy = new DBFciRepolicy(dbMgr);
		dbFciRepolicy.update(fciRepolicyDto);
	}

	/**
	 * findByPrimaryKey方法。依据主键查询一条数据。
	 */
	public FciRepolicyDto findByPrimaryKey(DBManager dbMgr,
			String strRepolicyNo) throws Exception {
		DBFciRepolicy dbFciRepolicy = new DBFciRepolicy(dbMgr);
		FciRepolicyDto fciRepolicyDto = null;
		fciRepolicyDto = dbFciRepolicy.findByPrimaryKey(strRepolicyNo);
		return fciRepolicyDto;
	}

	/**
	 * findByConditions方法。依据条件查询数据。
	 */
	public PageRecord findByConditions(DBManager dbMgr, String strCondition,
			int pageNo, int rowsPerPage) throws Exception {
		DBFciRepolicy dbFciRepolicy = new DBFciRepolicy(dbMgr);
		Collection colFciRepolicy = new ArrayList();
		if (strCondition.trim().length() == 0) {
			strCondition = "1=1";
		}
		// The count uses the condition as rewritten by SqlUtils.getWherePartForGetCount, while the
		// page fetch uses the raw text, so both must select the same rows. The results are packed
		// with the page number and size into the page record.
		int intRowCount = dbFciRepolicy.getCount(SqlUtils
				.getWherePartForGetCount(strCondition));
		colFciRepolicy = dbFciRepolicy.findByConditions(strCondition, pageNo,
				rowsPerPage);
		PageRecord pageRecord = new PageRecord(intRowCount, pageNo,
				1, rowsPerPage, colFciRepolicy);
		return pageRecord;
	}

	/**
	 * Unpaged variant: after the blank-condition default, it calls the one-argument DB finder
	 * rather than passing page arguments of 0 as the sibling layers do.
	 */
	public Collection findByConditions(DBManager dbMgr, String strCondition)
			throws Exception {
		DBFciRepolicy dbFciRepolicy = new DBFciRepolicy(dbMgr);
		Collection colFciRepolicy = new ArrayList();
		if (strCondition.trim().length() == 0) {
			strCondition = "1=1";
		}
		colFciRepolicy = dbFciRepolicy.findByConditions(strCondition);
		return colFciRepolicy;
	}

	/**
	 * getCount方法。依据条件查询数据库中的记录数。
	 */
	public int getCount(DBManager dbMgr, String strCondition) throws Exception {
		DBFciRepolicy dbFciRepolicy = new DBFciRepolicy(dbMgr);
		if (strCondition.trim().length() == 0) {
			strCondition = "1=1";
		}
		// Counts on the condition as given, skipping the SqlUtils rewriting done in the paged
		// query.
		int intCount = dbFciRepolicy.getCount(strCondition);
		return intCount;
	}
}
